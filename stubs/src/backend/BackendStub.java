/*
 * Stand-in for the app's backend: the five endpoints of ApiService over the JDK's HTTP server,
 * listening on this machine only. Workers, sites, vendors and service codes come from a data file;
 * each accepted report is appended as a JSON line to a reports file, and uploaded photos are kept
 * in the folder "<reports file>.uploads".
 *
 * Usage: BackendStub <port> <data file> <reports file>
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BackendStub {

    private static final String API = "/mobile/api/v1/";

    private final JsonObject data;
    private final File reports;
    private final File uploads;
    private final Set<String> handedOut = Collections.synchronizedSet(new HashSet<String>());

    public BackendStub(File dataFile, File reports) throws IOException {
        try (Reader reader = new FileReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        this.reports = reports;
        this.uploads = new File(reports.getPath() + ".uploads");
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("Backend stand-in on " + server.getAddress());
    }

    public static HttpServer start(int port, File dataFile, File reports) throws IOException {
        final BackendStub stub = new BackendStub(dataFile, reports);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API, exchange -> {
            try {
                stub.handle(exchange);
            } catch (RuntimeException | IOException e) {
                reply(exchange, 500, error(String.valueOf(e)));
            }
        });
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API.length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.equals("report/damage/upload_asset")) {
            uploadAsset(exchange, body);
            return;
        }
        JsonObject request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (path) {
            case "authorize/worker": {
                JsonObject worker = findByBadge("workers", request);
                if (worker == null) {
                    reply(exchange, 404, error("Unknown worker badge"));
                } else {
                    JsonObject response = new JsonObject();
                    response.add("id", worker.get("id"));
                    response.add("name", worker.get("name"));
                    reply(exchange, 200, response);
                }
                break;
            }
            case "authorize/site": {
                JsonObject site = findByBadge("sites", request);
                if (site == null) {
                    reply(exchange, 404, error("Unknown site badge"));
                } else {
                    JsonObject response = site.deepCopy();
                    response.remove("badges");
                    reply(exchange, 200, response);
                }
                break;
            }
            case "report/service": {
                JsonObject vendor = findVendor(request);
                if (vendor == null || findWorker(request) == null) {
                    reply(exchange, 400, error("Unknown site, vendor or worker"));
                } else if (!hasServiceCode(vendor, request.get("serviceCodeId"))) {
                    reply(exchange, 400, error("Unknown service code"));
                } else {
                    record("service", request);
                    reply(exchange, 200, new JsonObject());
                }
                break;
            }
            case "report/damage": {
                JsonArray photos = request.getAsJsonArray("assetPhotos");
                if (findVendor(request) == null || findWorker(request) == null) {
                    reply(exchange, 400, error("Unknown site, vendor or worker"));
                } else if (photos == null || photos.size() == 0 || !allHandedOut(photos)) {
                    reply(exchange, 400, error("Unknown asset photos"));
                } else {
                    record("damage", request);
                    reply(exchange, 200, new JsonObject());
                }
                break;
            }
            default:
                reply(exchange, 404, error("No such endpoint: " + path));
        }
    }

    private void uploadAsset(HttpExchange exchange, byte[] body) throws IOException {
        byte[] photo = multipartPart(body, exchange.getRequestHeaders().getFirst("Content-Type"), "photo");
        if (photo == null) {
            reply(exchange, 400, error("No photo in the upload"));
            return;
        }
        String id = UUID.randomUUID().toString();
        uploads.mkdirs();
        Files.write(new File(uploads, id).toPath(), photo);
        handedOut.add(id);
        JsonObject response = new JsonObject();
        response.addProperty("id", id);
        reply(exchange, 200, response);
    }

    /**
     * The bytes of the multipart part with the given name, or null when there is none.
     */
    static byte[] multipartPart(byte[] body, String contentType, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("name=\"" + name + "\"")) {
                return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
            start = next + 2;
        }
        return null;
    }

    private JsonObject findByBadge(String kind, JsonObject request) {
        for (JsonElement entry : data.getAsJsonArray(kind)) {
            for (JsonElement badge : entry.getAsJsonObject().getAsJsonArray("badges")) {
                if (badge.getAsJsonObject().get("id").equals(request.get("id"))
                        && badge.getAsJsonObject().get("method").equals(request.get("method"))) {
                    return entry.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject findWorker(JsonObject request) {
        return findById(data.getAsJsonArray("workers"), "id", request.get("workerId"));
    }

    private JsonObject findVendor(JsonObject request) {
        JsonObject site = findById(data.getAsJsonArray("sites"), "siteId", request.get("siteId"));
        return site == null ? null : findById(site.getAsJsonArray("vendors"), "id", request.get("vendorId"));
    }

    private static boolean hasServiceCode(JsonObject vendor, JsonElement serviceCodeId) {
        return findById(vendor.getAsJsonArray("serviceCodes"), "id", serviceCodeId) != null;
    }

    private static JsonObject findById(JsonArray entries, String key, JsonElement id) {
        for (JsonElement entry : entries) {
            if (id != null && !id.isJsonNull() && entry.getAsJsonObject().get(key).getAsLong() == id.getAsLong()) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean allHandedOut(JsonArray photos) {
        for (JsonElement photo : photos) {
            if (!handedOut.contains(photo.getAsString())) {
                return false;
            }
        }
        return true;
    }

    private synchronized void record(String type, JsonObject request) throws IOException {
        JsonObject line = request.deepCopy();
        line.addProperty("type", type);
        try (Writer writer = new FileWriter(reports, true)) {
            writer.write(new Gson().toJson(line) + "\n");
        }
    }

    private static JsonObject error(String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject error = new JsonObject();
        error.add("_global", messages);
        return error;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
