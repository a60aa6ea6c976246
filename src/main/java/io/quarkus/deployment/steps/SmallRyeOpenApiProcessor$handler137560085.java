/*
 * Builds the OpenAPI HTTP handler from the runtime OpenAPI root and stores it under proxykey29.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

public class SmallRyeOpenApiProcessor$handler137560085 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        context.putValue("proxykey29", new OpenApiRecorder().handler(Config.OpenApiRuntimeConfig));
    }
}
