/*
 * Creates an ArcRecorder, gets the ArcContainer with the shared ShutdownContext, and stores the
 * bean container under proxykey105 for later steps. It then gives the recorder the executor stored
 * under proxykey34; locals holds the recorder and the container between statements.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class ArcProcessor$initializeContainer647015011 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        try {
            locals[0] = new ArcRecorder();
            locals[1] = ((ArcRecorder) locals[0]).getContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
            context.putValue("proxykey105", ((ArcRecorder) locals[0]).initBeanContainer((ArcContainer) locals[1], List.of()));
            ((ArcRecorder) locals[0]).initExecutor((ExecutorService) context.getValue("proxykey34"));
        } catch (Exception e) {
            // Any exception, checked or not, comes out as an IllegalStateException wrapping it.
            throw new IllegalStateException(e);
        }
    }
}
