/*
 * Sets up OIDC from the OIDC and TLS roots and the Vert.x supplier read under proxykey25, and
 * stores the result under proxykey48. VertxCoreProcessor stores that supplier and runs earlier in
 * the start sequence.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup1317469360 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        context.putValue("proxykey48", new OidcRecorder().setup(Config.OidcConfig, (Supplier) context.getValue("proxykey25"), Config.TlsConfig));
    }
}
