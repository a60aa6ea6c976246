/*
 * Completes HTTP routing on one VertxHttpRecorder. It creates a graceful shutdown handler and
 * mounts the router that initializeRouter stored under proxykey116 onto the one under proxykey117
 * at "/q/". It then builds a list of three prioritised filters and passes all of these, with the
 * generated live reload, HTTP and shutdown configs, to finalizeRouter. Every other input is read
 * from the StartupContext, so initializeRouter, ThreadPoolSetup and the steps that store the other
 * proxy keys used here must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, new Object[13]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new VertxHttpRecorder();
        // The handler is stored under proxykey126 before anything else, because the finalizeRouter
        // call at the end reads it back from the context as its GracefulShutdownFilter.
        context.putValue("proxykey126", ((VertxHttpRecorder) locals[0]).createGracefulShutdownHandler());
        ((VertxHttpRecorder) locals[0]).mountFrameworkRouter((RuntimeValue)context.getValue("proxykey116"), (RuntimeValue)context.getValue("proxykey117"), "/q/");
        locals[7] = new ArrayList();
        // Each filter pairs a handler taken from the context with a priority. The three filters
        // get 300, 200 and 100 and are added to the list in that order.
        locals[1] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter)locals[1]).setHandler((Handler)context.getValue("proxykey27"));
        ((Filters.SimpleFilter)locals[1]).setPriority(300);
        locals[2] = locals[1];
        locals[3] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter)locals[3]).setHandler((Handler)context.getValue("proxykey58"));
        ((Filters.SimpleFilter)locals[3]).setPriority(200);
        locals[4] = locals[3];
        locals[5] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter)locals[5]).setHandler((Handler)context.getValue("proxykey59"));
        ((Filters.SimpleFilter)locals[5]).setPriority(100);
        locals[6] = locals[5];
        ((Collection)locals[7]).add(locals[2]);
        ((Collection)locals[7]).add(locals[4]);
        ((Collection)locals[7]).add(locals[6]);
        locals[8] = locals[7];
        locals[9] = Config.LiveReloadConfig_2;
        // Optional.empty() and the null argument leave those two finalizeRouter inputs without a
        // value. The root path "/", the NORMAL launch mode and the false flag are passed as
        // constants.
        locals[10] = Optional.empty();
        locals[11] = Config.HttpConfiguration_2;
        locals[12] = Config.ShutdownConfig;
        ((VertxHttpRecorder) locals[0]).finalizeRouter((BeanContainer)context.getValue("proxykey105"), (Consumer)context.getValue("proxykey109"), (List)locals[8], (Supplier)context.getValue("proxykey25"), (LiveReloadConfig)locals[9], (Optional)locals[10], (RuntimeValue)context.getValue("proxykey116"), "/", LaunchMode.valueOf("NORMAL"), Boolean.valueOf(false), null, (HttpConfiguration)locals[11], (GracefulShutdownFilter)context.getValue("proxykey126"), (ShutdownConfig)locals[12], (Executor)context.getValue("proxykey34"));
    }
}
