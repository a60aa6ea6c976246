/*
 * Starts the HTTP server through VertxHttpRecorder.startServer. It passes the proxykey25 and
 * proxykey36 suppliers from earlier steps, the shutdown context, the generated build-time and
 * runtime HTTP configs, the NORMAL launch mode, the flags false and true, and an empty string. Any
 * Throwable is rethrown through rethrow$, so deploy needs no throws clause and callers see the
 * original exception.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        try {
            locals[1] = Config.HttpBuildTimeConfig;
            locals[2] = Config.HttpConfiguration_2;
            locals[0] = new VertxHttpRecorder();
            ((VertxHttpRecorder) locals[0]).startServer((Supplier)context.getValue("proxykey25"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (HttpBuildTimeConfig)locals[1], (HttpConfiguration)locals[2], LaunchMode.valueOf("NORMAL"), Boolean.valueOf(false), Boolean.valueOf(true), (Supplier)context.getValue("proxykey36"), "");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same Throwable object is thrown unchanged.
        // The RuntimeException return type exists only so the caller can write throw
        // rethrow$(...).
        throw (T) thrown;
    }
}
