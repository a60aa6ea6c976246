/*
 * Configures Vert.x with VertxRecorder.configureVertx, passing the proxykey25 supplier, two new
 * maps, the NORMAL launch mode and the shutdown context. It then calls forceStart on the same
 * supplier and stores the result under proxykey87 for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // The two maps are separate instances passed as separate arguments, and both are still
        // empty when configureVertx receives them.
        locals[1] = new HashMap();
        locals[2] = locals[1];
        locals[3] = new HashMap();
        locals[4] = locals[3];
        locals[0] = new VertxRecorder();
        ((VertxRecorder) locals[0]).configureVertx((Supplier)context.getValue("proxykey25"), (Map)locals[2], LaunchMode.valueOf("NORMAL"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (Map)locals[4]);
        context.putValue("proxykey87", ((VertxRecorder) locals[0]).forceStart((Supplier)context.getValue("proxykey25")));
    }
}
