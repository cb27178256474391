/*
 * Stand-in for the app's servers (sso.account.example, shop.store.example, api.lessons.example,
 * www.quiz.example, www.api-a.example and WeChat's api.weixin.qq.com), which cannot be reached here.
 * It listens on 127.0.0.1:443 (TLS, with stubs/server/stub.p12) and :80; the JVM settings
 * -Djdk.net.hosts.file=stubs/server/hosts and -Djavax.net.ssl.trustStore=stubs/server/stub.p12 point
 * the app's host names at it. It answers in the {code, msg, data} envelope the app's converter reads,
 * from made-up content in stubs/server/data/*.json and from what the app writes, kept in memory. It
 * serves the files its data names (a picture as stubs/server/placeholder.png, any other file as
 * made-up bytes) and answers HTTP 404 to any other address.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    /** One endpoint: computes the data of the answer from the call, or throws Refusal. */
    public interface Endpoint {
        Object answer(Call call);
    }

    /** An answer with a code other than 200 and its message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> answerHeaders = new HashMap<>();
        public String body = "";

        public String param(String name) {
            return params.get(name);
        }

        /** The body as JSON (an empty object when there is none). */
        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** The caller's token: the access-token parameter or the Access_Token header. */
        public String token() {
            String token = params.get("access-token");
            return token != null && !token.isEmpty() ? token : headers.get("access_token");
        }
    }

    public static final Gson GSON = new Gson();
    private static final String ROOT = "stubs/server/";
    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    /** A file the data names: a URL, or a path the app joins to one of its resource hosts. */
    private static final Pattern FILE = Pattern.compile("(https?://)?[\\w./-]+\\.(png|mp3|mp4|pdf|pptx?|docx?|apk)\\b");
    private static final String[] RESOURCE_HOSTS = {"www.app-server.example/", "shop.store.example/"};
    /** The addresses (host and path) of the files the data names. */
    private static final Set<String> FILES = new HashSet<>();
    private static HttpsServer https;

    /** Starts the stand-in once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (https != null) {
            return;
        }
        // endpoints register here
        Jsb.register();
        AccountApi.register();
        Orders.register();
        Teacher.register();
        Quiz.register();
        Lessons.register();
        Market.register();
        Training.register();
        ImRelay.register();
        Home.register();
        for (File file : new File(ROOT + "data").listFiles()) {
            Matcher found = FILE.matcher(Files.readString(file.toPath()));
            while (found.find()) {
                if (found.group(1) != null) {
                    FILES.add(found.group().substring(found.group(1).length()));
                } else {
                    for (String host : RESOURCE_HOSTS) {
                        FILES.add(host + found.group());
                    }
                }
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ROOT + "stub.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", StandInServer::handle);
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", StandInServer::handle);
        http.start();
    }

    /** Adds an endpoint under its full address without scheme, e.g. "shop.store.example/api/v2.adv/index". */
    public static void on(String address, Endpoint endpoint) {
        ENDPOINTS.put(address, endpoint);
    }

    /** Reads a data file of stubs/server/data. */
    public static JsonElement data(String name) {
        try (Reader reader = new FileReader(ROOT + "data/" + name, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name.toLowerCase(), values.get(0)));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        call.body = body.toString(StandardCharsets.UTF_8);
        readParams(exchange.getRequestURI().getRawQuery(), call.params);
        String type = call.headers.get("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readParams(call.body, call.params);
        }
        String address = host + exchange.getRequestURI().getPath();
        if (FILES.contains(address)) {
            serveFile(exchange, address);
            return;
        }
        Endpoint endpoint = ENDPOINTS.get(address);
        JsonObject answer = new JsonObject();
        try {
            if (endpoint == null) {
                throw new Refusal(404, "not found");
            }
            answer.add("data", GSON.toJsonTree(endpoint.answer(call)));
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("msg", refusal.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        call.answerHeaders.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(endpoint == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** A file the data names: a picture is the placeholder, any other file made-up bytes. */
    private static void serveFile(HttpExchange exchange, String address) throws IOException {
        boolean picture = address.endsWith(".png");
        byte[] bytes = picture ? Files.readAllBytes(Paths.get(ROOT + "placeholder.png"))
                : ("stand-in file " + address + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", picture ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static void readParams(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                params.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
