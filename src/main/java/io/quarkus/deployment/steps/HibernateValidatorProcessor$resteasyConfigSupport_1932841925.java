package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$resteasyConfigSupport_1932841925 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.resteasyConfigSupport");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // No JSON provider for RESTEasy is on the class path, so JSON is not the default.
        context.putValue("proxykey63", new HibernateValidatorRecorder().resteasyConfigSupportSupplier(false));
    }
}
