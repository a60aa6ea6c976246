package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1502909918 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        context.putValue("proxykey46", new SmallRyeContextPropagationRecorder().initializeManagedExecutor((ExecutorService) context.getValue("proxykey34")));
    }
}
