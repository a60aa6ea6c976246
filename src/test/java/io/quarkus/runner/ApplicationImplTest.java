package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ConnectException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.*;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {
    static ApplicationImpl app;
    static String base;

    @BeforeAll
    static void start() {
        System.setProperty("quarkus.http.port", "0");
        app = new ApplicationImpl();
        app.start(new String[] { "a", "b" });
        base = "http://localhost:" + System.getProperty("quarkus.http.port");
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path));
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void health() throws Exception {
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well" }) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode());
            assertEquals("{\"status\":\"UP\",\"checks\":[]}", response.body().replaceAll("\\s", ""));
        }
    }

    @Test
    void redirects() throws Exception {
        for (String path : new String[] { "/health", "/health/live", "/health/ready", "/health/group", "/health/well", "/openapi" }) {
            HttpResponse<String> response = get(path);
            assertEquals(301, response.statusCode());
            assertEquals("/q" + path, response.headers().firstValue("Location").orElse(null));
        }
    }

    @Test
    void openapi() throws Exception {
        assertTrue(get("/q/openapi").body().startsWith("---\nopenapi: 3.0.3"));
        assertTrue(get("/q/openapi?format=json").body().startsWith("{\n  \"openapi\" : \"3.0.3\""));
        assertTrue(get("/q/openapi", "Accept", "application/json").body().startsWith("{"));
    }

    @Test
    void jaxrs() throws Exception {
        HttpResponse<String> response = get("/no/such/path");
        assertEquals(404, response.statusCode());
        assertTrue(response.body().startsWith("RESTEASY003210"));
        assertEquals(404, get("/").statusCode());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stop() {
        assertTrue(app.isStarted());
        app.stop();
        assertThrows(ConnectException.class, () -> get("/q/health"));
    }
}
