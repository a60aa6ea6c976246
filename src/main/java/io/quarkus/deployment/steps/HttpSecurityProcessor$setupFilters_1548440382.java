/*
 * Builds the HTTP security and CORS handlers and stores each in the StartupContext for later
 * steps: basic authentication setup under proxykey42, the authentication handler under proxykey58,
 * the permission check under proxykey59 and the CORS handler under proxykey27.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupFilters_1548440382 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupFilters");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new HttpSecurityRecorder();
        context.putValue("proxykey42", ((HttpSecurityRecorder) locals[0]).setupBasicAuth(Config.HttpBuildTimeConfig));
        // Whether authentication is proactive comes from the build-time auth configuration.
        context.putValue("proxykey58", ((HttpSecurityRecorder) locals[0]).authenticationMechanismHandler(Config.HttpBuildTimeConfig.auth.proactive));
        context.putValue("proxykey59", ((HttpSecurityRecorder) locals[0]).permissionCheckHandler());
        // CORS reads the runtime HTTP root, where quarkus.http.cors is set.
        context.putValue("proxykey27", new CORSRecorder().corsHandler(Config.HttpConfiguration_2));
    }
}
