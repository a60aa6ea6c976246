/*
 * Registers the single shutdown listener read under proxykey126, together with the shutdown root.
 * The test checks the recorder's listener list against that value.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown625872565 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // List.of rejects null, so a listener must already be stored under proxykey126 when this
        // step runs.
        new ShutdownRecorder().setListeners(List.of((ShutdownListener) context.getValue("proxykey126")), Config.ShutdownConfig);
    }
}
