/*
 * Builds a map from generated bean identifiers to values that earlier startup steps stored in the
 * shared StartupContext, and hands that map to a new ArcRecorder through initStaticSupplierBeans.
 * deploy records the step name before doing the work, so the context knows which step is running.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // The values are read with context.getValue, so the steps that store proxykey101,
        // proxykey56 and proxykey63 must run before this one.
        locals[1] = new HashMap();
        ((Map)locals[1]).put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey101"));
        ((Map)locals[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey56"));
        ((Map)locals[1]).put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey63"));
        locals[2] = locals[1];
        locals[0] = new ArcRecorder();
        ((ArcRecorder) locals[0]).initStaticSupplierBeans((Map)locals[2]);
    }
}
