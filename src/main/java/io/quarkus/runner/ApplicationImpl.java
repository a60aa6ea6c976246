/*
 * Runs the StartupTask steps against one shared StartupContext, in the order they are passed to
 * deploy. Steps hand values to each other through keys in that context, so the order matters. For
 * example, VertxCoreProcessor stores proxykey25 before OidcBuildStep and the RESTEasy boot step
 * read it, and ArcProcessor stores proxykey105 before the boot step. doStop closes the same
 * context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;

// The application that Quarkus.run loads by this name: the static-init steps run once, when the
// class is initialized, and the runtime steps run in order at start.
public class ApplicationImpl extends Application
{
    /**
     * Static, so every instance and the test share it; the test reads proxykey126 from it.
     */
    static final StartupContext CONTEXT = new StartupContext();

    static {
        Timing.staticInitStarted();
        // Runs once per class loader, before any instance exists; the first step's use of Config
        // builds the configuration.
        deploy(new SyntheticBeansProcessor$staticSuppliers_1188395265(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ResteasyStandaloneBuildStep$staticInit_1522205651());
    }

    protected void doStart(String[] args) {
        // Stored before any step runs, so the command-line arguments are available when a step or
        // bean needs them; the test expects the bean with that qualifier to hold them.
        CONTEXT.setCommandLineArguments(args);
        deploy(new LoggingResourceProcessor$setupLoggingRuntimeInit1554649405(),
                new ThreadPoolSetup$createExecutor_168269452(),
                new ArcProcessor$initializeContainer647015011(),
                new VertxCoreProcessor$build686543788(),
                new VertxProcessor$build609260703(),
                new SmallRyeContextPropagationProcessor$build1502909918(),
                new HttpSecurityProcessor$setupFilters_1548440382(),
                new OidcBuildStep$setup1317469360(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new SmallRyeOpenApiProcessor$handler137560085(),
                new ResteasyStandaloneBuildStep$boot_1152971327(),
                new VertxHttpProcessor$initializeRouter_2005395277(),
                new VertxHttpProcessor$finalizeRouter_617594651(),
                new ShutdownListenerBuildStep$setupShutdown625872565(),
                new VertxHttpProcessor$openSocket_2064782366());
        // Logs the startup time with the application name, version strings, the feature list and
        // the active profile.
        Timing.printStartupTime(getName(), "1.0", "1.13.7.Final", "cdi, hibernate-validator, jackson, oidc, resteasy, security, smallrye-context-propagation, smallrye-health, smallrye-openapi, smallrye-reactive-messaging, vertx",
                ProfileManager.getActiveProfile(), false);
    }

    protected void doStop() {
        // Closing the context after start ends the server; the test expects refused connections
        // afterwards.
        CONTEXT.close();
    }

    public String getName() {
        return "service";
    }

    /**
     * Steps run one at a time in argument order, and an exception from one stops the rest.
     */
    private static void deploy(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(CONTEXT);
        }
    }
}
