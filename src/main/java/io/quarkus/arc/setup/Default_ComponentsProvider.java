package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.RouterProducer;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.vertx.ext.web.RoutingContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.PostConstruct;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.NormalScope;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.inject.Qualifier;
import javax.inject.Scope;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

// The program's beans. Nothing generates bean classes at build time here, so each bean is declared
// below: a library class is created through its @Inject constructor, its @Inject fields are filled
// from the container and the configuration, and its @PostConstruct methods are run.
public class Default_ComponentsProvider implements ComponentsProvider
{
    public Components getComponents() {
        List<InjectableBean<?>> beans = List.of(
                new Bean<>(RouterProducer.class),
                new Bean<>(OpenApiDocumentService.class),
                new Bean<>(SmallRyeHealthReporter.class),
                new Bean<>(LivenessHealthRegistry.class),
                new Bean<>(ReadinessHealthRegistry.class),
                new Bean<>(AsyncHealthCheckFactory.class),
                new CurrentVertxRequestBean());
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    static class Bean<T> implements InjectableBean<T>
    {
        final Class<?> beanClass;
        final Set<Type> types;
        final Set<Annotation> qualifiers;
        final Class<? extends Annotation> scope;
        final Function<CreationalContext<T>, T> creator;

        Bean(Class<T> beanClass) {
            this(beanClass, scope(beanClass), qualifier(beanClass), context -> instantiate(beanClass), beanClass);
        }

        Bean(Class<?> beanClass, Class<? extends Annotation> scope, Annotation qualifier, Function<CreationalContext<T>, T> creator, Class<?>... types) {
            this.beanClass = beanClass;
            this.types = new HashSet<>(List.of(types));
            this.types.add(Object.class);
            this.qualifiers = Set.of(qualifier == null ? Default.Literal.INSTANCE : qualifier, Any.Literal.INSTANCE);
            this.scope = scope;
            this.creator = creator;
        }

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

        public T get(CreationalContext<T> context) {
            return scope == Dependent.class ? create(context) : Arc.container().getActiveContext(scope).get(this, context);
        }
    }

    // A request-scoped bean is reached through a client proxy that finds the instance of the current request.
    static class CurrentVertxRequestBean extends Bean<CurrentVertxRequest>
    {
        CurrentVertxRequestBean() {
            super(CurrentVertxRequest.class);
        }

        public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> context) {
            return new CurrentVertxRequest() {
                CurrentVertxRequest current() {
                    return Arc.container().getActiveContext(RequestScoped.class).get(CurrentVertxRequestBean.this, context);
                }

                public RoutingContext getCurrent() {
                    return current().getCurrent();
                }

                public CurrentVertxRequest setCurrent(RoutingContext current) {
                    return current().setCurrent(current);
                }

                public CurrentVertxRequest setCurrent(RoutingContext current, Object other) {
                    return current().setCurrent(current, other);
                }

                public Object getOtherHttpContextObject() {
                    return current().getOtherHttpContextObject();
                }

                public void setOtherHttpContextObject(Object other) {
                    current().setOtherHttpContextObject(other);
                }
            };
        }
    }

    static <T> T instantiate(Class<T> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            for (Constructor<?> candidate : type.getDeclaredConstructors()) {
                if (candidate.isAnnotationPresent(Inject.class)) {
                    constructor = candidate;
                }
            }
            constructor.setAccessible(true);
            T instance = type.cast(constructor.newInstance(resolve(constructor)));
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        field.set(instance, resolve(field.getGenericType(), field));
                    }
                }
            }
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
        ConfigProperty property = element.getAnnotation(ConfigProperty.class);
        if (property != null) {
            SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
            return config.convert(config.getOptionalValue(property.name(), String.class).orElse(property.defaultValue()), (Class<?>) type);
        }
        List<Annotation> qualifiers = new ArrayList<>();
        for (Annotation annotation : element.getAnnotations()) {
            if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                qualifiers.add(annotation);
            }
        }
        Annotation[] required = qualifiers.toArray(new Annotation[0]);
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Instance.class) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            return Arc.container().select((Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument), required);
        }
        return Arc.container().instance(type, required).get();
    }

    static Class<? extends Annotation> scope(Class<?> type) {
        for (Annotation annotation : type.getAnnotations()) {
            if (annotation.annotationType().isAnnotationPresent(Scope.class) || annotation.annotationType().isAnnotationPresent(NormalScope.class)) {
                return annotation.annotationType();
            }
        }
        return Dependent.class;
    }

    static Annotation qualifier(Class<?> type) {
        for (Annotation annotation : type.getAnnotations()) {
            if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                return annotation;
            }
        }
        return null;
    }
}
