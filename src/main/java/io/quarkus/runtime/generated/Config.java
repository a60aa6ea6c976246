/*
 * Builds the SmallRyeConfig in the static block and then fills each configuration root from it.
 * Java runs static initializers in textual order, so the config exists before the first root is
 * read and the roots fill top to bottom. Each root is a new object populated by
 * ConfigInstantiator's private handleObject under "quarkus." plus its name. Two roots can share a
 * prefix, for example HttpConfiguration_2 and HttpBuildTimeConfig both under quarkus.http.
 */
package io.quarkus.runtime.generated;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Method;

// The configuration roots the steps read, filled when this class is first used.
public class Config
{
    static {
        // ConfigInstantiator cannot fall back to the default of an Optional<ZoneId>, so it is given here.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true).withSources(new HttpHostConfigSource(Integer.MIN_VALUE))
                .withDefaultValue("quarkus.jackson.timezone", "UTC").build());
    }

    /**
     * If any root fails, the IllegalStateException from root makes initialization of this class
     * fail, and later uses of Config fail too.
     */
    public static ThreadPoolConfig ThreadPoolConfig = root("thread-pool", new ThreadPoolConfig());
    public static LiveReloadConfig LiveReloadConfig_2 = root("live-reload", new LiveReloadConfig());
    /**
     * Both HTTP roots read keys under quarkus.http, such as the port and cors properties set by
     * the test.
     */
    public static HttpConfiguration HttpConfiguration_2 = root("http", new HttpConfiguration());
    public static HttpBuildTimeConfig HttpBuildTimeConfig = root("http", new HttpBuildTimeConfig());
    public static ShutdownConfig ShutdownConfig = root("shutdown", new ShutdownConfig());
    public static VertxConfiguration VertxConfiguration = root("vertx", new VertxConfiguration());
    public static LogConfig LogConfig = root("log", new LogConfig());
    /**
     * LogConfig and LogBuildTimeConfig both read quarkus.log.
     */
    public static LogBuildTimeConfig LogBuildTimeConfig = root("log", new LogBuildTimeConfig());
    public static TlsConfig TlsConfig = root("tls", new TlsConfig());
    public static OidcConfig OidcConfig = root("oidc", new OidcConfig());
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig = root("smallrye-openapi", new OpenApiRuntimeConfig());
    /**
     * A dotted name works as is: this root reads keys under quarkus.resteasy.vertx.
     */
    public static ResteasyVertxConfig ResteasyVertxConfig = root("resteasy.vertx", new ResteasyVertxConfig());
    /**
     * Its time zone resolves to UTC through the default set in the static block, which the test
     * checks.
     */
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig = root("jackson", new JacksonBuildTimeConfig());

    // ConfigInstantiator.handleObject, with the root's own prefix rather than one from its class name.
    private static <T> T root(String name, T root) {
        try {
            // Looked up by its exact parameter list (String, Object, SmallRyeConfig) and made
            // accessible, because the method is private.
            Method fill = ConfigInstantiator.class.getDeclaredMethod("handleObject", String.class, Object.class, SmallRyeConfig.class);
            fill.setAccessible(true);
            // A static method, so null is passed as the receiver; the same root object passed in
            // is filled in place and returned.
            fill.invoke(null, "quarkus." + name, root, org.eclipse.microprofile.config.ConfigProvider.getConfig());
            return root;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
