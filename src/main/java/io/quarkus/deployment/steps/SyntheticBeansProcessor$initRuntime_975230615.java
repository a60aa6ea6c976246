package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask
{
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // Each key pairs a bean type with a suffix, and its value is whatever an earlier step
        // stored under that proxy key; a key that was never stored makes the recorder fail, as
        // its supplier map takes no null supplier.
        locals[1] = new HashMap();
        ((Map)locals[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey31"));
        ((Map)locals[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey25"));
        ((Map)locals[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey46"));
        ((Map)locals[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey42"));
        ((Map)locals[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map)locals[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey30"));
        ((Map)locals[1]).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey48"));
        locals[2] = locals[1];
        // A fresh recorder is built here; it adds the map to the static supplier map that
        // initStatic created.
        locals[0] = new ArcRecorder();
        ((ArcRecorder) locals[0]).initRuntimeSupplierBeans((Map)locals[2]);
    }
}
