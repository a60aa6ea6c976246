package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class JacksonProcessor$jacksonSupport_1545147349 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        context.putValue("proxykey56", new JacksonRecorder().jacksonConfigSupport(Config.JacksonBuildTimeConfig));
    }
}
