/*
 * Sets up logging from the runtime and build-time log roots, passing three empty lists and a null
 * last argument. It stores nothing in the StartupContext and runs first in ApplicationImpl's start
 * sequence.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1554649405 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        new LoggingSetupRecorder().initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, List.of(), List.of(), List.of(), null);
    }
}
