// Part of the cloud stand-in (the IoT cloud service the app talks to): see CloudStandIn.
package standin.cloud;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

/** The web pages the app's WebViews load (Labs sign-in, FAQ, history graph, video) and the generated images. */
final class Pages {
    private static final Map<String, byte[]> PNGS = new ConcurrentHashMap<>();

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}table{border-collapse:collapse}"
                + "td,th{border:1px solid #ccc;padding:2px 6px}</style></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    /** The Labs sign-in form; it posts back to /oauth/authorize with the redirect_uri kept. */
    static String authorize(Map<String, String> q, String error) {
        StringBuilder hidden = new StringBuilder();
        for (String k : new String[]{"client_id", "redirect_uri", "response_type"})
            hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(q.getOrDefault(k, ""))).append("\">");
        return page("Sign in to authorize " + q.getOrDefault("client_id", "the app"),
                (error == null ? "" : "<p id=\"error\" style=\"color:red\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/oauth/authorize\">" + hidden
                + "<p><input id=\"email\" name=\"email\" type=\"email\" placeholder=\"Email\"></p>"
                + "<p><input id=\"password\" name=\"password\" type=\"password\" placeholder=\"Password\"></p>"
                + "<p><button id=\"submit\" type=\"submit\">Sign in</button></p></form>");
    }

    /** The cookie is set by the caller; the page then navigates on the client side so the app sees it. */
    static String callback() {
        return page("Signing in", "<p>Signed in. Continuing&hellip;</p><meta http-equiv=\"refresh\" content=\"1;url=/oauth/labs/done\">"
                + "<script>location.replace('/oauth/labs/done');</script>");
    }

    static String done() { return page("Signed in", "<p>You are signed in. The app continues by itself.</p>"); }

    static String faq() {
        return page("FAQ", "<dl><dt>What is this?</dt><dd>The local stand-in for the IoT cloud service.</dd>"
                + "<dt>How do I add a device?</dt><dd>Choose a prototype, name the device and save it.</dd>"
                + "<dt>Why is my device offline?</dt><dd>It has not posted data points in the last minute.</dd></dl>");
    }

    /** The graph page: the channel's points between start and end (oldest first), drawn as a line where they are numbers, and listed. */
    static String graph(String category, Store.Device d, Map<String, Object> channel, List<Map<String, Object>> pts) {
        StringBuilder rows = new StringBuilder(), line = new StringBuilder();
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        int numeric = 0;
        for (Map<String, Object> pt : pts) {
            Double v = Store.toDouble(String.valueOf(Store.map(pt.get("values")).get("value")));
            if (v != null) { min = Math.min(min, v); max = Math.max(max, v); numeric++; }
        }
        int i = 0;
        for (Map<String, Object> pt : pts) {
            Map<String, Object> values = Store.map(pt.get("values"));
            Double v = Store.toDouble(String.valueOf(values.get("value")));
            if (v != null) {
                double x = numeric < 2 ? 150 : 10 + 280.0 * i++ / (numeric - 1), y = max == min ? 60 : 110 - 100 * (v - min) / (max - min);
                line.append(String.format(java.util.Locale.ROOT, "%.1f,%.1f ", x, y));
            }
            StringBuilder cells = new StringBuilder();
            for (Entry<String, Object> e : values.entrySet()) cells.append(esc(e.getKey())).append('=').append(esc(e.getValue())).append(' ');
            rows.append("<tr><td>").append(esc(java.time.Instant.ofEpochMilli(Store.num(pt.get("recordedAt"))))).append("</td><td>")
                .append(cells).append("</td></tr>");
        }
        String svg = numeric == 0 ? "<p>No numeric values.</p>" : "<svg id=\"graph\" width=\"300\" height=\"120\" style=\"border:1px solid #ccc\">"
                + "<polyline fill=\"none\" stroke=\"#1e88e5\" stroke-width=\"2\" points=\"" + line.toString().trim() + "\"/></svg>"
                + "<p>min " + min + ", max " + max + "</p>";
        return page(d.name + " / " + channel.get("name"), "<p>category " + esc(category) + ", " + pts.size() + " point(s)</p>" + svg
                + "<table id=\"points\"><tr><th>recordedAt</th><th>values</th></tr>" + rows + "</table>");
    }

    /** The video page: no camera here, so a placeholder with the device's current image value. */
    static String video(Store.Device d, Map<String, Object> channel, String height) {
        return page(d.name + " / " + channel.get("name"), "<div id=\"video\" style=\"height:" + esc(height)
                + "px;max-height:100%;background:#222;color:#eee;display:flex;align-items:center;justify-content:center\">"
                + "No live stream on the stand-in (device " + esc(d.id) + ")</div>");
    }

    /** A small PNG for any image path, its colours taken from the path so different names look different. */
    static byte[] png(String path) {
        return PNGS.computeIfAbsent(path, p -> {
            int h = p.hashCode();
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x40 + (h & 0x7f), 0x40 + ((h >> 8) & 0x7f), 0x40 + ((h >> 16) & 0x7f)));
            g.fillRect(0, 0, 96, 96);
            g.setColor(Color.WHITE);
            g.fillOval(24, 24, 48, 48);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
            return out.toByteArray();
        });
    }
}
