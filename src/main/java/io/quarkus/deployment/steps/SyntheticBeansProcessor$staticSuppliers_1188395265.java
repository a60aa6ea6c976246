/*
 * Runs during class initialization and creates the values behind three bean types that
 * Default_ComponentsProvider declares as synthetic. It stores the Jackson config support under
 * proxykey56, the RESTEasy validation config support under proxykey63 and the reactive messaging
 * context under proxykey101. As the first step, its read of Config.JacksonBuildTimeConfig also
 * initializes Config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.List;

public class SyntheticBeansProcessor$staticSuppliers_1188395265 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.staticSuppliers");
        deploy_0(context, new Object[0]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // No JSON provider for RESTEasy is present, and no messaging mediators, workers, emitters or channels.
        context.putValue("proxykey56", new JacksonRecorder().jacksonConfigSupport(Config.JacksonBuildTimeConfig));
        context.putValue("proxykey63", new HibernateValidatorRecorder().resteasyConfigSupportSupplier(false));
        context.putValue("proxykey101", new SmallRyeReactiveMessagingRecorder().createContext(List.of(), List.of(), List.of(), List.of()));
    }
}
