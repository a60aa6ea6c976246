/*
 * Configures Vert.x from the Vert.x root in NORMAL launch mode with the shared ShutdownContext,
 * and stores four values for later steps. These are the Vert.x supplier under proxykey25, the main
 * and boss event loop suppliers under proxykey30 and proxykey31, and the event loop thread count
 * under proxykey36. Its blocking-operation detector is handed to BlockingOperationRecorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.List;

public class VertxCoreProcessor$build686543788 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new VertxCoreRecorder();
        // LaunchMode.valueOf("NORMAL") is the constant LaunchMode.NORMAL; the empty list passes no
        // further options.
        context.putValue("proxykey25", ((VertxCoreRecorder) locals[0]).configureVertx(Config.VertxConfiguration, LaunchMode.valueOf("NORMAL"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), List.of()));
        context.putValue("proxykey30", ((VertxCoreRecorder) locals[0]).mainSupplier());
        context.putValue("proxykey31", ((VertxCoreRecorder) locals[0]).bossSupplier());
        context.putValue("proxykey36", ((VertxCoreRecorder) locals[0]).calculateEventLoopThreads(Config.VertxConfiguration));
        new BlockingOperationRecorder().control(List.of(((VertxCoreRecorder) locals[0]).detector()));
    }
}
