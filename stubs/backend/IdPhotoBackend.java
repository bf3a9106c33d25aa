// Stand-in for the app's servers: the ID-photo service (POST /idphoto/make: the picture scaled to
// size, its plain background in the chosen colour, the chosen clothes over its lower part, and
// the print sheet; GET /files/<name>) and the app-config service (GET /app_config,
// GET /get_variable_info), in one small HTTP server on loopback. Settings come from
// stubs/backend.properties (system property backend.settings).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class IdPhotoBackend {
    private static final Gson GSON = new Gson();
    private static final Properties settings = new Properties();
    private static HttpServer server;
    private static File dir;
    /** The last body /idphoto/make received, for tests that check what the app sent. */
    public static volatile JsonObject lastRequest;

    /** The request body of /idphoto/make (the app's IdPhotoParameter). */
    private static class Parameter {
        Integer dpi, mmWidth, mmHeight, printMmWidth, printMmHeight;
        String base64, bgColor, printBgColor, dress;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /**
     * Starts the server on daemon threads and returns. A second call, or a port already held by
     * another running instance, does nothing.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        try (Reader in = new InputStreamReader(new FileInputStream(
                System.getProperty("backend.settings", "stubs/backend.properties")), StandardCharsets.UTF_8)) {
            settings.load(in);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(settings.getProperty("host")),
                    Integer.parseInt(settings.getProperty("port"))), 0);
            dir = Files.createTempDirectory("idphoto").toFile();
        } catch (BindException e) {
            return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/idphoto/make", IdPhotoBackend::make);
        server.createContext("/files/", IdPhotoBackend::file);
        server.createContext("/app_config", IdPhotoBackend::config);
        server.createContext("/get_variable_info", IdPhotoBackend::config);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Closes the port (a backend that cannot be reached) until the next start(). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void make(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        try {
            JsonObject body = GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            lastRequest = body;
            Parameter p = GSON.fromJson(body, Parameter.class);
            if (p == null || p.base64 == null || p.bgColor == null || p.printBgColor == null || p.dpi == null
                    || p.mmWidth == null || p.mmHeight == null || p.printMmWidth == null || p.printMmHeight == null) {
                throw new IllegalArgumentException("缺少参数");
            }
            BufferedImage src = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(p.base64)));
            if (src == null) {
                throw new IllegalArgumentException("图片无法识别");
            }
            int w = px(p.mmWidth, p.dpi), h = px(p.mmHeight, p.dpi);
            int sheetW = px(p.printMmWidth, p.dpi), sheetH = px(p.printMmHeight, p.dpi), gap = px(2, p.dpi);
            if ((long) w * h > 50_000_000L || (long) sheetW * sheetH > 50_000_000L) {
                throw new IllegalArgumentException("尺寸过大");
            }
            BufferedImage photo = canvas(w, h, p.bgColor);
            BufferedImage sheet = canvas(sheetW, sheetH, p.printBgColor);
            BufferedImage dress = p.dress == null ? null : dress(p.dress);
            double scale = Math.min((double) w / src.getWidth(), (double) h / src.getHeight());
            int sw = Math.max(1, (int) Math.round(src.getWidth() * scale));
            int sh = Math.max(1, (int) Math.round(src.getHeight() * scale));
            BufferedImage scaled = canvas(sw, sh, p.bgColor);
            draw(scaled, src, 0, 0, sw, sh);
            replaceBackground(scaled, photo.getRGB(0, 0));
            draw(photo, scaled, (w - sw) / 2, (h - sh) / 2, sw, sh);
            if (dress != null) {
                draw(photo, dress, 0, h - h / 3, w, h / 3);
            }
            int cols = Math.max(0, (sheetW - gap) / (w + gap)), rows = Math.max(0, (sheetH - gap) / (h + gap));
            int left = (sheetW - cols * (w + gap) + gap) / 2, top = (sheetH - rows * (h + gap) + gap) / 2;
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    draw(sheet, photo, left + c * (w + gap), top + r * (h + gap), w, h);
                }
            }
            String files = "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/";
            JsonObject data = new JsonObject();
            data.addProperty("idPhotoImage", files + save(photo));
            data.addProperty("printLayoutImage", files + save(sheet));
            data.addProperty("idPhotoCount", cols * rows);
            answer.add("data", data);
        } catch (JsonParseException | IllegalArgumentException e) {
            // Also bad base64, a colour that is not hex, or a size of 0 px (BufferedImage refuses it).
            answer.addProperty("code", 4001);
            answer.addProperty("msg", e instanceof JsonParseException ? "参数格式错误" : "参数错误: " + e.getMessage());
        }
        answer.addProperty("time", System.currentTimeMillis());
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The clothes picture of an id such as "man2": man/2.png in the folder of the dress.dir setting. */
    private static BufferedImage dress(String id) throws IOException {
        Matcher m = Pattern.compile("(man|woman|child)([1-9]\\d{0,3})").matcher(id);
        File f = m.matches() ? new File(settings.getProperty("dress.dir"), m.group(1) + "/" + m.group(2) + ".png") : null;
        BufferedImage image = f != null && f.isFile() ? ImageIO.read(f) : null;
        if (image == null) {
            throw new IllegalArgumentException("未知服装 " + id);
        }
        return image;
    }

    /**
     * Gives the picture's plain background the colour rgb: the pixels joined to its edge whose
     * colour is within 40 per channel of the top-left corner's.
     */
    private static void replaceBackground(BufferedImage image, int rgb) {
        int w = image.getWidth(), h = image.getHeight(), wall = image.getRGB(0, 0), n = 0;
        boolean[] seen = new boolean[w * h];
        int[] todo = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && near(image.getRGB(x, y), wall)) {
                seen[i] = true;
                todo[n++] = i;
            }
        }
        while (n > 0) {
            int i = todo[--n], x = i % w, y = i / w;
            image.setRGB(x, y, rgb);
            for (int j : new int[]{x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1}) {
                if (j >= 0 && !seen[j] && near(image.getRGB(j % w, j / w), wall)) {
                    seen[j] = true;
                    todo[n++] = j;
                }
            }
        }
    }

    private static boolean near(int c, int wall) {
        return Math.abs((c >> 16 & 255) - (wall >> 16 & 255)) <= 40 && Math.abs((c >> 8 & 255) - (wall >> 8 & 255)) <= 40
                && Math.abs((c & 255) - (wall & 255)) <= 40;
    }

    private static int px(int mm, int dpi) {
        return (int) Math.round(mm / 25.4 * dpi);
    }

    /** An RGB image filled with a hex colour such as "ffffff" or "#4e80da". */
    private static BufferedImage canvas(int w, int h, String color) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(color.replace("#", ""), 16)));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return image;
    }

    private static void draw(BufferedImage target, BufferedImage image, int x, int y, int w, int h) {
        Graphics2D g = target.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, x, y, w, h, null);
        g.dispose();
    }

    private static String save(BufferedImage image) throws IOException {
        String name = UUID.randomUUID() + ".jpg";
        ImageIO.write(image, "jpg", new File(dir, name));
        return name;
    }

    private static void file(HttpExchange ex) throws IOException {
        File f = new File(dir, new File(ex.getRequestURI().getPath()).getName());
        if (f.isFile()) {
            send(ex, 200, "image/jpeg", Files.readAllBytes(f.toPath()));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** /app_config and /get_variable_info for the app ids the settings define. */
    private static void config(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String appId = query.get("app_id");
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        if (appId == null || settings.getProperty(appId + ".review") == null) {
            answer.addProperty("status", 40004);
            answer.addProperty("msg", "unknown app id");
        } else if (ex.getRequestURI().getPath().equals("/app_config")) {
            data.addProperty("review", Boolean.parseBoolean(settings.getProperty(appId + ".review")));
            JsonObject info = values(appId + ".app_info.");
            info.addProperty("app_id", appId);
            data.add("app_info", info);
        } else {
            JsonObject val = values(appId + "." + query.get("key") + ".");
            if (val.size() == 0) {
                answer.addProperty("status", 40004);
                answer.addProperty("msg", "unknown key");
            } else {
                data.addProperty("key", query.get("key"));
                data.addProperty("val", val.toString());
            }
        }
        if (!answer.has("status")) {
            answer.addProperty("status", 10000);
            answer.addProperty("msg", "ok");
            answer.add("data", data);
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The settings under a prefix as a JSON object; whole numbers become JSON numbers. */
    private static JsonObject values(String prefix) {
        JsonObject o = new JsonObject();
        for (String name : settings.stringPropertyNames()) {
            if (name.startsWith(prefix)) {
                String v = settings.getProperty(name);
                if (v.matches("-?\\d{1,9}")) {
                    o.addProperty(name.substring(prefix.length()), Integer.parseInt(v));
                } else {
                    o.addProperty(name.substring(prefix.length()), v);
                }
            }
        }
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
