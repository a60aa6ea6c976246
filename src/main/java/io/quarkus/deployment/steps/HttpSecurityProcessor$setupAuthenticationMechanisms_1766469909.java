package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms_1766469909 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        context.putValue("proxykey42", new HttpSecurityRecorder().setupBasicAuth(Config.HttpBuildTimeConfig));
    }
}
