/*
 * Configures context propagation in a fixed order. The static part gets the Arc and RESTEasy
 * context providers and the Mutiny extension. The runtime part then gets the executor read under
 * proxykey34. Last, a managed executor is built from the same executor and stored under
 * proxykey46.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1502909918 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // The thread context providers and the extension found on the class path.
        locals[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) locals[0]).configureStaticInit(List.of(new ArcContextProvider(), new ResteasyContextProvider()), List.of(new MutinyContextManagerExtension()));
        ((SmallRyeContextPropagationRecorder) locals[0]).configureRuntime((ExecutorService) context.getValue("proxykey34"));
        // This is built after configureStaticInit and configureRuntime have run on the same
        // recorder.
        context.putValue("proxykey46", ((SmallRyeContextPropagationRecorder) locals[0]).initializeManagedExecutor((ExecutorService) context.getValue("proxykey34")));
    }
}
