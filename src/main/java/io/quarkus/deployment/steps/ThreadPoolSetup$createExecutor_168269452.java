/*
 * Creates the application's executor at startup: ExecutorRecorder.setupRunTime gets the shutdown
 * context, the generated thread pool configuration and the NORMAL launch mode. Its result is
 * published in the StartupContext under proxykey34.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor_168269452 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = Config.ThreadPoolConfig;
        locals[0] = new ExecutorRecorder();
        // finalizeRouter reads proxykey34 as its Executor, so this step must run before that one.
        context.putValue("proxykey34", ((ExecutorRecorder) locals[0]).setupRunTime((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (ThreadPoolConfig)locals[1], LaunchMode.valueOf("NORMAL")));
    }
}
