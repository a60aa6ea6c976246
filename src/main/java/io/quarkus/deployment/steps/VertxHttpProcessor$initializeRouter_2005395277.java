package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, new Object[27]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new VertxHttpRecorder();
        // Each call's result is stored under its own key. The addRoute calls below, and
        // mountFrameworkRouter in finalizeRouter, choose a router only by that key, so swapping
        // 116 and 117 would put the health and openapi handlers on the wrong router.
        context.putValue("proxykey116", ((VertxHttpRecorder) locals[0]).initializeRouter((Supplier)context.getValue("proxykey25")));
        context.putValue("proxykey117", ((VertxHttpRecorder) locals[0]).initializeRouter((Supplier)context.getValue("proxykey25")));
        // Each framework route object is kept in its own locals slot (2, 4, 8, 12, 16, 20) because
        // the same objects are reused at the end to register redirect routes on the other router.
        // Adding a framework path therefore needs both its handler route here and a matching
        // redirect route below.
        locals[1] = new BasicRoute();
        ((BasicRoute)locals[1]).setPath("/openapi");
        locals[2] = locals[1];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey117"), (Function)locals[2], (Handler)context.getValue("proxykey29"), HandlerType.valueOf("BLOCKING"));
        locals[3] = new BasicRoute();
        ((BasicRoute)locals[3]).setPath("/health");
        locals[4] = locals[3];
        // The health handlers are created here, one new instance per path, rather than read from
        // the context as the openapi handler is.
        locals[5] = new SmallRyeHealthHandler();
        locals[6] = locals[5];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey117"), (Function)locals[4], (Handler)locals[6], HandlerType.valueOf("BLOCKING"));
        locals[7] = new BasicRoute();
        ((BasicRoute)locals[7]).setPath("/health/live");
        locals[8] = locals[7];
        locals[9] = new SmallRyeLivenessHandler();
        locals[10] = locals[9];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey117"), (Function)locals[8], (Handler)locals[10], HandlerType.valueOf("BLOCKING"));
        locals[11] = new BasicRoute();
        ((BasicRoute)locals[11]).setPath("/health/ready");
        locals[12] = locals[11];
        locals[13] = new SmallRyeReadinessHandler();
        locals[14] = locals[13];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey117"), (Function)locals[12], (Handler)locals[14], HandlerType.valueOf("BLOCKING"));
        locals[15] = new BasicRoute();
        ((BasicRoute)locals[15]).setPath("/health/group");
        locals[16] = locals[15];
        locals[17] = new SmallRyeHealthGroupHandler();
        locals[18] = locals[17];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey117"), (Function)locals[16], (Handler)locals[18], HandlerType.valueOf("BLOCKING"));
        locals[19] = new BasicRoute();
        ((BasicRoute)locals[19]).setPath("/health/well");
        locals[20] = locals[19];
        locals[21] = new SmallRyeWellnessHandler();
        locals[22] = locals[21];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey117"), (Function)locals[20], (Handler)locals[22], HandlerType.valueOf("BLOCKING"));
        locals[23] = new BasicRoute();
        ((BasicRoute)locals[23]).setPath("/");
        ((BasicRoute)locals[23]).setOrder(10001);
        locals[24] = locals[23];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey116"), (Function)locals[24], (Handler)context.getValue("proxykey114"), HandlerType.valueOf("NORMAL"));
        locals[25] = new BasicRoute();
        ((BasicRoute)locals[25]).setPath("/*");
        ((BasicRoute)locals[25]).setOrder(10001);
        locals[26] = locals[25];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey116"), (Function)locals[26], (Handler)context.getValue("proxykey114"), HandlerType.valueOf("NORMAL"));
        ((VertxHttpRecorder) locals[0]).setNonApplicationRedirectHandler("/q/", "/");
        // Every call to getNonApplicationRedirectHandler returns the handler set just above; each
        // result is stored under its own key (119 to 124) and serves one redirect route.
        context.putValue("proxykey119", ((VertxHttpRecorder) locals[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey116"), (Function)locals[2], (Handler)context.getValue("proxykey119"), HandlerType.valueOf("BLOCKING"));
        context.putValue("proxykey120", ((VertxHttpRecorder) locals[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey116"), (Function)locals[4], (Handler)context.getValue("proxykey120"), HandlerType.valueOf("BLOCKING"));
        context.putValue("proxykey121", ((VertxHttpRecorder) locals[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey116"), (Function)locals[8], (Handler)context.getValue("proxykey121"), HandlerType.valueOf("BLOCKING"));
        context.putValue("proxykey122", ((VertxHttpRecorder) locals[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey116"), (Function)locals[12], (Handler)context.getValue("proxykey122"), HandlerType.valueOf("BLOCKING"));
        context.putValue("proxykey123", ((VertxHttpRecorder) locals[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey116"), (Function)locals[16], (Handler)context.getValue("proxykey123"), HandlerType.valueOf("BLOCKING"));
        context.putValue("proxykey124", ((VertxHttpRecorder) locals[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue)context.getValue("proxykey116"), (Function)locals[20], (Handler)context.getValue("proxykey124"), HandlerType.valueOf("BLOCKING"));
    }
}
