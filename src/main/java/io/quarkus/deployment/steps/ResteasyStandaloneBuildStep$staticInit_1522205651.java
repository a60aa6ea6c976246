/*
 * During class initialization, gives the standalone RESTEasy recorder a new ResteasyDeploymentImpl
 * with root path "/". ApplicationImpl runs the boot step, which starts the recorder, only later,
 * at start.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.jboss.resteasy.core.ResteasyDeploymentImpl;

public class ResteasyStandaloneBuildStep$staticInit_1522205651 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        new ResteasyStandaloneRecorder().staticInit(new ResteasyDeploymentImpl(), "/");
    }
}
