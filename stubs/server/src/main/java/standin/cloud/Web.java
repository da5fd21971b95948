// Part of the cloud stand-in (the IoT cloud service the app talks to): see CloudStandIn.
package standin.cloud;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The HTTP plumbing of the stand-in: routes, one request, one answer, and the error that becomes a JSON answer. */
final class Web {
    static final ObjectMapper JSON = new ObjectMapper();

    interface Handler { Object handle(Req r) throws Exception; }

    /** A method, a path pattern, whether a bearer token is needed, and what answers. */
    static final class Route {
        final String method; final Pattern path; final boolean bearer; final Handler handler;
        Route(String method, String path, boolean bearer, Handler handler) {
            this.method = method; this.path = Pattern.compile(path); this.bearer = bearer; this.handler = handler;
        }
    }

    /** An answer with a status that is not a plain 200 JSON object. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    /** One request: its path parts, query, body and headers; user is the signed-in email once the bearer is checked. */
    static final class Req {
        final HttpExchange ex; final String method, path, body; final Map<String, String> query;
        Matcher match; String user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            query = form(ex.getRequestURI().getRawQuery());
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String part(int i) { return URLDecoder.decode(match.group(i), StandardCharsets.UTF_8); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        /** host[:port] the request came to, as the app wrote it in its URL. */
        String host() { String h = header("Host"); return h == null || h.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h; }
        String base() { return "http://" + host(); }
        Map<String, String> form() { return form(body); }
        long num(String key, long dflt) {
            String v = query.get(key);
            if (v == null || v.isEmpty()) return dflt;
            try { return (long) Double.parseDouble(v); } catch (NumberFormatException e) { throw new Fail(400, "Bad number for " + key + ": " + v); }
        }
        /** The body as a JSON object; an empty body is an empty object. */
        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            if (body.isBlank()) return new LinkedHashMap<>();
            try {
                Object o = JSON.readValue(body, Object.class);
                if (o instanceof Map) return (Map<String, Object>) o;
            } catch (IOException ignored) { }
            throw new Fail(400, "The body is not a JSON object");
        }

        static Map<String, String> form(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null) return m;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    /** An answer: status, content type, bytes and extra headers. */
    static final class Resp {
        final int status; final String type; final byte[] body; final Map<String, String> headers = new LinkedHashMap<>();
        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Resp json(int status, Object o) {
            try { return new Resp(status, "application/json; charset=utf-8", JSON.writeValueAsBytes(o)); }
            catch (IOException e) { throw new IllegalStateException(e); }
        }
        static Resp html(int status, String html) { return new Resp(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
        static Resp redirect(String location) { return new Resp(303, null, new byte[0]).header("Location", location); }
        Resp header(String k, String v) { headers.put(k, v); return this; }

        void send(HttpExchange ex) throws IOException {
            if (type != null) ex.getResponseHeaders().set("Content-Type", type);
            ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
            headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        }
    }

    static Map<String, Object> error(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", status);
        m.put("message", message);
        return m;
    }

    /** Finds the route, checks the bearer through auth, runs the handler and sends what it returns. */
    static void dispatch(HttpExchange ex, List<Route> routes, java.util.function.Consumer<Req> auth) {
        Resp resp;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            Req r = new Req(ex);
            resp = Resp.json(404, error(404, "No such resource: " + r.method + " " + r.path));
            for (Route route : routes) {
                Matcher m = route.path.matcher(r.path);
                if (!m.matches()) continue;
                if (!route.method.equals(r.method)) { resp = Resp.json(405, error(405, "Method not allowed: " + r.method)); continue; }
                r.match = m;
                if (route.bearer) auth.accept(r);
                Object out = route.handler.handle(r);
                resp = out instanceof Resp ? (Resp) out : Resp.json(200, out);
                break;
            }
        } catch (Fail f) {
            resp = Resp.json(f.status, error(f.status, f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, error(500, "Stand-in error: " + e));
        }
        System.out.println(line + " -> " + resp.status);
        try { resp.send(ex); } catch (IOException e) { System.out.println("  (client went away: " + e.getMessage() + ")"); }
        finally { ex.close(); }
    }
}
