// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 with its state in memory.
// Each area adds a handler class (see Area) that answers the InterfaceUrl endpoints its jobs call
// with the envelope the app parses: {"status":200,"msg":"...","result":...}; 402 logs the user out.
// The pictures the areas name (picture(name)) it draws itself and serves at /pic/.
package com.android.autohome.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StandInServer {

    /** One area's endpoints; an implementation registers its paths in {@link #register}. */
    public interface Area {
        void register(StandInServer server);
    }

    /** Answers one endpoint: returns the whole JSON body to send, or the bytes of a file. */
    public interface Endpoint {
        Object answer(Call call);
    }

    /** One request as the server saw it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final String body;
        /** The body as sent (uploaded files keep their bytes here). */
        public final byte[] raw;

        Call(String method, String path, Map<String, String> params, Map<String, String> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String token() {
            String value = headers.get("token");
            return value == null ? "" : value;
        }
    }

    private static StandInServer running;

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> fallbacks = new ConcurrentHashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private final Map<Class<?>, Area> areas = new LinkedHashMap<>();
    private final Map<String, Integer> pictures = new ConcurrentHashMap<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        otherwise("/pic/", c -> pictures.containsKey(c.path) ? disc(pictures.get(c.path)) : envelope(404, "no such picture: " + c.path, null));
        for (Area area : ServiceLoader.load(Area.class, StandInServer.class.getClassLoader())) {
            areas.put(area.getClass(), area);
            area.register(this);
        }
    }

    /** Starts the server once and points the app's settings at it. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String base = running.url();
            System.setProperty("autohome.url", base);
            System.setProperty("autohome.mes.url", base);
            System.setProperty("autohome.zy.host", "127.0.0.1");
            System.setProperty("autohome.fota.host", "127.0.0.1");
            System.setProperty("autohome.ywl.dispatch", base);
            System.setProperty("autohome.ywl.api", base);
            System.setProperty("autohome.ywl.ws", "ws://");
            System.setProperty("alnolor.zot.url", base + "/zot/");
            System.setProperty("autohome.ezviz.url", base);
            System.setProperty("autohome.esptouch.device", WifiDevice.start().address());
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The address of a picture the server draws: one solid disc, each name in a colour of its own. */
    public synchronized String picture(String name) {
        pictures.computeIfAbsent("/pic/" + name, k -> pictures.size());
        return url() + "/pic/" + name;
    }

    private static byte[] disc(int index) {
        float h = index * 0.618034f % 1f * 6;
        int sector = (int) h, up = (int) (40 + 190 * (h - sector)), down = 270 - up;
        int[] rgb = new int[][]{{230, up, 40}, {down, 230, 40}, {40, 230, up}, {40, down, 230}, {up, 40, 230}, {230, 40, down}}[sector];
        int size = 48;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                int dx = 2 * x + 1 - size, dy = 2 * y + 1 - size;
                rows.write(rgb[0]);
                rows.write(rgb[1]);
                rows.write(rgb[2]);
                rows.write(dx * dx + dy * dy <= size * size ? 255 : 0);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 6, 0, 0, 0}).array());
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
            rows.writeTo(z);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    @SuppressWarnings("unchecked")
    public <T extends Area> T area(Class<T> type) {
        return (T) areas.get(type);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Answers every path under {@code prefix} that no area serves. */
    public void otherwise(String prefix, Endpoint endpoint) {
        fallbacks.put(prefix, endpoint);
    }

    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    public static JSONObject ok(Object result) {
        return envelope(200, "ok", result);
    }

    public static JSONObject fail(String msg) {
        return envelope(400, msg, null);
    }

    public static JSONObject envelope(int status, String msg, Object result) {
        JSONObject json = new JSONObject(true);
        json.put("status", status);
        json.put("msg", msg);
        json.put("result", result == null ? "" : result);
        return json;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = read(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, params);
        } else if (body.startsWith("{")) {
            JSONObject json = JSON.parseObject(body);
            for (String key : json.keySet()) {
                params.put(key, json.getString(key));
            }
        } else {
            decode(body, params);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        Call call = new Call(exchange.getRequestMethod(), path, params, headers, raw);
        synchronized (this) {
            calls.add(call);
        }
        Endpoint endpoint = endpoints.get(path);
        for (Map.Entry<String, Endpoint> e : fallbacks.entrySet()) {
            if (endpoint == null && path.startsWith(e.getKey())) {
                endpoint = e.getValue();
            }
        }
        Object answer;
        int code = 200;
        try {
            answer = endpoint == null ? envelope(404, "no such endpoint: " + path, null) : endpoint.answer(call);
        } catch (RuntimeException e) {
            code = 500;
            answer = envelope(500, String.valueOf(e), null);
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", answer instanceof byte[] ? "application/octet-stream"
                : answer instanceof String && ((String) answer).startsWith("<html>") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void decode(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Keeps the text parts of a multipart form and the file name of each file part. */
    private static void multipart(String body, Map<String, String> into) {
        for (String part : body.split("\r\n--")) {
            int nameAt = part.indexOf("name=\"");
            int split = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || split < 0) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            int fileAt = part.indexOf("filename=\"");
            String value = fileAt >= 0 && fileAt < split
                    ? part.substring(fileAt + 10, part.indexOf('"', fileAt + 10))
                    : part.substring(split + 4).replaceAll("\r\n$", "");
            into.put(name, value);
        }
    }
}
