/*
 * Gives the Arc container a fixed list of beans, each an instance of the nested Bean class. A bean
 * either builds its instance with instantiate, which calls a constructor reflectively, fills
 * @Inject fields through resolve and runs @PostConstruct methods, or, when made by synthetic,
 * takes it from ArcRecorder.supplierMap under a key built from its first type and qualifier. Both
 * resolve and Bean.get call Arc.container(), so instances can be created only once the container
 * is running. Every bean also gets Object among its types and @Any among its qualifiers.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.RouterProducer;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.context.SmallRyeThreadContext;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.vertx.core.Vertx;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.NormalScope;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Inject;
import javax.inject.Qualifier;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;

// The program's beans. Nothing generates bean classes at build time here, so each bean is declared
// below: a library class is created through its @Inject constructor, its @Inject fields are filled
// from the container and the configuration, and its @PostConstruct methods are run.
public class Default_ComponentsProvider implements ComponentsProvider
{
    /**
     * The boss and main event loop groups share the types EventLoopGroup and Object and differ
     * only in qualifier, which still gives them distinct identifiers and supplier keys. A bean
     * built from one class is typed only as that class and Object, so a lookup by a supertype or
     * interface does not find it.
     */
    public Components getComponents() {
        // List.of keeps this order and rejects null elements. The IdentityProviderManager bean is
        // application scoped and comes from the ipm() of a newly built
        // IdentityProviderManagerCreator.
        List<InjectableBean<?>> beans = List.of(
                new Bean<>(RouterProducer.class),
                new Bean<>(OpenApiDocumentService.class),
                new Bean<>(SmallRyeHealthReporter.class),
                new Bean<>(LivenessHealthRegistry.class),
                new Bean<>(ReadinessHealthRegistry.class),
                new Bean<>(AsyncHealthCheckFactory.class),
                // Without generated client proxies the request-scoped holder is one instance, which the
                // JAX-RS handler sets at the start of each request.
                new Bean<>(Singleton.class, null, c -> new CurrentVertxRequest(), CurrentVertxRequest.class),
                new Bean<>(HttpAuthenticator.class),
                new Bean<>(HttpAuthorizer.class),
                new Bean<>(AuthorizationController.class),
                new Bean<>(ApplicationScoped.class, null, c -> instantiate(IdentityProviderManagerCreator.class).ipm(), IdentityProviderManager.class),
                new Bean<>(Singleton.class, null, c -> new SmallRyeContextPropagationProvider().getAllThreadContext(), SmallRyeThreadContext.class, ThreadContext.class),
                synthetic(null, Vertx.class),
                synthetic(BossEventLoopGroup.Literal.INSTANCE, EventLoopGroup.class),
                synthetic(MainEventLoopGroup.Literal.INSTANCE, EventLoopGroup.class),
                synthetic(null, SmallRyeManagedExecutor.class, ManagedExecutor.class),
                synthetic(null, BasicAuthenticationMechanism.class, HttpAuthenticationMechanism.class),
                synthetic(new AnnotationLiteral<CommandLineArguments>() {}, Object.class, String[].class),
                synthetic(null, TenantConfigBean.class),
                synthetic(null, SmallRyeReactiveMessagingContext.class),
                synthetic(null, JacksonConfigSupport.class),
                synthetic(null, ResteasyConfigSupport.class));
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * An InjectableBean whose instance comes from a creator function; create calls that function
     * directly, while get goes through the active context of the bean's scope.
     */
    static class Bean<T> implements InjectableBean<T>
    {
        final Class<?> beanClass;
        final Set<Type> types;
        final Set<Annotation> qualifiers;
        final Class<? extends Annotation> scope;
        final Function<CreationalContext<T>, T> creator;

        /**
         * Takes the scope and the first qualifier from the class's own annotations, creates
         * instances with instantiate, and lists the class as its only type besides Object.
         */
        Bean(Class<T> beanClass) {
            this(scope(beanClass), annotated(beanClass, Qualifier.class), context -> instantiate(beanClass), beanClass);
        }

        /**
         * types needs at least one class, since the first becomes the bean class; an empty array
         * throws ArrayIndexOutOfBoundsException here.
         */
        Bean(Class<? extends Annotation> scope, Annotation qualifier, Function<CreationalContext<T>, T> creator, Class<?>... types) {
            this.beanClass = types[0];
            this.types = new HashSet<>(List.of(types));
            this.types.add(Object.class);
            this.qualifiers = Set.of(qualifier == null ? Default.Literal.INSTANCE : qualifier, Any.Literal.INSTANCE);
            this.scope = scope;
            this.creator = creator;
        }

        /**
         * Joins the string forms of both sets, so two beans get the same identifier only if they
         * share both types and qualifiers.
         */
        public String getIdentifier() {
            return types + "" + qualifiers;
        }

        public Class<?> getBeanClass() {
            return beanClass;
        }

        public Set<Type> getTypes() {
            return types;
        }

        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        public Class<? extends Annotation> getScope() {
            return scope;
        }

        public T create(CreationalContext<T> context) {
            return creator.apply(context);
        }

        /**
         * Because the lookup goes through the scope's context, a Singleton bean returns the
         * instance from its first create on every later call.
         */
        public T get(CreationalContext<T> context) {
            return Arc.container().getActiveContext(scope).get(this, context);
        }
    }

    // A bean made by the supplier that a step handed to ArcRecorder under the key of its first
    // type and the SHA-1 of its qualifier list.
    static Bean<Object> synthetic(Annotation qualifier, Class<?>... types) {
        try {
            // The key is the first type's name with dots turned into underscores, then an
            // underscore, then 40 hex digits of SHA-1 over "[]" or over "[@" plus the qualifier's
            // type name plus "]". For Vertx with no qualifier, that is io_vertx_core_Vertx_
            // followed by the digest of "[]". BigInteger(1, ...) reads the digest as positive, and
            // %040x puts back any leading zeros. Only the qualifier's type name is hashed, so
            // qualifiers of one type that differ in member values get the same key.
            String key = types[0].getName().replace('.', '_') + "_" + String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1")
                    .digest(("[" + (qualifier == null ? "" : "@" + qualifier.annotationType().getName()) + "]").getBytes())));
            // The supplier is looked up at creation and not here, so it only has to be in the map
            // by the first create.
            return new Bean<>(Singleton.class, qualifier, c -> ArcRecorder.supplierMap.get(key).get(), types);
        } catch (NoSuchAlgorithmException e) {
            // Java SE requires every platform to provide SHA-1.
            throw new IllegalStateException(e);
        }
    }

    static <T> T instantiate(Class<T> type) {
        try {
            Constructor<?> constructor = null;
            for (Constructor<?> candidate : type.getDeclaredConstructors()) {
                // An @Inject constructor replaces any earlier pick, while a no-argument one is
                // taken only if nothing has been picked yet, so @Inject always wins; among several
                // @Inject constructors, the last in declared order wins.
                if (candidate.isAnnotationPresent(Inject.class) || constructor == null && candidate.getParameterCount() == 0) {
                    constructor = candidate;
                }
            }
            // Allows private constructors to be called. A class with neither kind of constructor
            // reaches this line with null and throws NullPointerException.
            constructor.setAccessible(true);
            T instance = type.cast(constructor.newInstance(resolve(constructor)));
            // Climbs to Object so that inherited @Inject fields are filled too, subclass fields
            // first, all after the constructor has run.
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        field.set(instance, resolve(field.getGenericType(), field));
                    }
                }
            }
            // Runs only methods declared on the class itself, after every field is set; inherited
            // @PostConstruct methods are not run.
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(PostConstruct.class)) {
                    method.setAccessible(true);
                    method.invoke(instance);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + type, e);
        }
    }

    static Object[] resolve(Executable executable) {
        Object[] values = new Object[executable.getParameterCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = resolve(executable.getGenericParameterTypes()[i], executable.getParameters()[i]);
        }
        return values;
    }

    static Object resolve(Type type, AnnotatedElement element) {
        // A @ConfigProperty value is read as a String, falls back to the annotation's default when
        // it is unset, and is converted to the element's type. That type must be a plain class,
        // because a parameterized one such as Optional<String> fails the cast.
        ConfigProperty property = element.getAnnotation(ConfigProperty.class);
        if (property != null) {
            SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
            return config.convert(config.getOptionalValue(property.name(), String.class).orElse(property.defaultValue()), (Class<?>) type);
        }
        // Only the first qualifier on the element is passed to the container; with none, the
        // lookup uses no qualifiers.
        Annotation qualifier = annotated(element, Qualifier.class);
        Annotation[] required = qualifier == null ? new Annotation[0] : new Annotation[] { qualifier };
        // Instance<X> becomes a selection of the raw class of X, so Instance<List<String>> selects
        // List. Any other type is looked up and obtained at once.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Instance.class) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            return Arc.container().select((Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument), required);
        }
        return Arc.container().instance(type, required).get();
    }

    // A normal scope if the class declares one; the classes declared here are otherwise singletons.
    static Class<? extends Annotation> scope(Class<?> type) {
        Annotation scope = annotated(type, NormalScope.class);
        return scope == null ? Singleton.class : scope.annotationType();
    }

    // The first annotation of the element whose own type carries the given meta-annotation.
    static Annotation annotated(AnnotatedElement element, Class<? extends Annotation> meta) {
        for (Annotation annotation : element.getAnnotations()) {
            if (annotation.annotationType().isAnnotationPresent(meta)) {
                return annotation;
            }
        }
        return null;
    }
}
