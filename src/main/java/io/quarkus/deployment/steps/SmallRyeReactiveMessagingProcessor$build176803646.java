package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.List;

public class SmallRyeReactiveMessagingProcessor$build176803646 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // The application declares no mediators, workers, emitters or channels.
        context.putValue("proxykey101", new SmallRyeReactiveMessagingRecorder().createContext(List.of(), List.of(), List.of(), List.of()));
    }
}
