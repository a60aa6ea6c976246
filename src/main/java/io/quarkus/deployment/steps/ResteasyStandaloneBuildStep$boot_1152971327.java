/*
 * Starts the standalone RESTEasy recorder with the shared ShutdownContext. It then builds the
 * Vert.x request handler and stores it under proxykey114. That handler uses the Vert.x supplier
 * (proxykey25), the bean container (proxykey105), the executor (proxykey34), and the HTTP and
 * RESTEasy Vert.x roots. The Vert.x and Arc steps that store the first two run earlier in
 * ApplicationImpl.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot_1152971327 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new ResteasyStandaloneRecorder();
        ((ResteasyStandaloneRecorder) locals[0]).start((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), false);
        context.putValue("proxykey114", ((ResteasyStandaloneRecorder) locals[0]).vertxRequestHandler((Supplier) context.getValue("proxykey25"), (BeanContainer) context.getValue("proxykey105"), (Executor) context.getValue("proxykey34"), Config.HttpConfiguration_2, Config.ResteasyVertxConfig));
    }
}
