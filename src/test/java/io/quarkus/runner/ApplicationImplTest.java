/*
 * Starts ApplicationImpl once for every test, with a system-chosen port, CORS on and a five-second
 * shutdown timeout. The tests then check health, redirect, OpenAPI, JAX-RS, CORS and credential
 * behaviour over real HTTP, as well as the synthetic beans. stop is ordered last, with
 * Integer.MAX_VALUE, so the server stays up for the rest, which carry the default order.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.junit.jupiter.api.*;

import io.quarkus.arc.Arc;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {
    static ApplicationImpl app;
    static String base;

    @BeforeAll
    static void start() {
        // Set before ApplicationImpl is loaded, because its class initialization builds the
        // configuration from system properties once. Port 0 asks for any free port.
        System.setProperty("quarkus.http.port", "0");
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.shutdown.timeout", "5s");
        app = new ApplicationImpl();
        app.start(new String[] { "a", "b" });
        // Reads the property back after start, expecting it to hold the port that was actually
        // bound.
        base = "http://localhost:" + System.getProperty("quarkus.http.port");
    }

    /**
     * Headers come as name and value pairs, so an odd count throws ArrayIndexOutOfBoundsException;
     * each call uses a new client.
     */
    static HttpResponse<String> call(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path)).method(method, HttpRequest.BodyPublishers.noBody());
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void health() throws Exception {
        // The base path and the live, ready, group and well paths must all report UP with no
        // checks; whitespace is stripped so formatting does not matter.
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well" }) {
            HttpResponse<String> response = call("GET", "/q/health" + path);
            assertEquals(200, response.statusCode());
            assertEquals("{\"status\":\"UP\",\"checks\":[]}", response.body().replaceAll("\\s", ""));
        }
    }

    @Test
    void redirects() throws Exception {
        for (String path : new String[] { "/health", "/health/live", "/health/ready", "/health/group", "/health/well", "/openapi" }) {
            HttpResponse<String> response = call("GET", path);
            assertEquals(301, response.statusCode());
            // Each old path must redirect with 301 to the same path under /q.
            assertEquals("/q" + path, response.headers().firstValue("Location").orElse(null));
        }
    }

    @Test
    void openapi() throws Exception {
        // The format is YAML by default, and JSON when asked for with format=json or an Accept
        // header.
        assertTrue(call("GET", "/q/openapi").body().startsWith("---\nopenapi: 3.0.3"));
        assertTrue(call("GET", "/q/openapi?format=json").body().startsWith("{\n  \"openapi\" : \"3.0.3\""));
        assertTrue(call("GET", "/q/openapi", "Accept", "application/json").body().startsWith("{"));
    }

    @Test
    void jaxrs() throws Exception {
        HttpResponse<String> response = call("GET", "/no/such/path");
        assertEquals(404, response.statusCode());
        assertTrue(response.body().startsWith("RESTEASY003210"));
        // No resources are registered, so the root path is also 404.
        assertEquals(404, call("GET", "/").statusCode());
    }

    @Test
    void cors() throws Exception {
        // A preflight request: the response must echo the requesting origin and the requested
        // method.
        HttpResponse<String> response = call("OPTIONS", "/q/health", "Origin", "http://client.test", "Access-Control-Request-Method", "GET");
        assertEquals("http://client.test", response.headers().firstValue("access-control-allow-origin").orElse(null));
        assertEquals("GET", response.headers().firstValue("access-control-allow-methods").orElse(null));
    }

    @Test
    void unusedCredentials() throws Exception {
        // A Basic Authorization header on a path that needs no authentication must not change the
        // 200.
        assertEquals(200, call("GET", "/q/health", "Authorization", "Basic YTpi").statusCode());
    }

    @Test
    void syntheticBeans() throws Exception {
        // The arguments passed to start, the UTC time zone default from Config, and a managed
        // executor that runs a task and returns 7.
        assertArrayEquals(new String[] { "a", "b" }, Arc.container().instance(String[].class, new AnnotationLiteral<CommandLineArguments>() {}).get());
        assertEquals("UTC", Arc.container().instance(JacksonConfigSupport.class).get().getTimeZone().getId());
        assertEquals(7, Arc.container().instance(ManagedExecutor.class).get().supplyAsync(() -> 7).get());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stop() throws Exception {
        // Reads the recorder's private static listener list and expects exactly the listener
        // stored under proxykey126; after stop, connections must be refused.
        Field listeners = ShutdownRecorder.class.getDeclaredField("shutdownListeners");
        listeners.setAccessible(true);
        assertEquals(List.of(ApplicationImpl.CONTEXT.getValue("proxykey126")), listeners.get(null));
        app.stop();
        assertThrows(ConnectException.class, () -> call("GET", "/q/health"));
    }
}
