// Stand-in for the app's backend: a small in-memory HTTP server (JDK httpserver), seeded from seed.json.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Server {

    /** A server method: a `method` name of the form field, or a path starting with "/". */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A finished reply; `json` is the envelope (null for binary bodies). */
    public static final class Reply {
        public final JsonObject json;
        final String type;
        final byte[] body;

        Reply(JsonObject json, String type, byte[] body) {
            this.json = json;
            this.type = type;
            this.body = body;
        }
    }

    public static final String UNKNOWN = "1003";
    public static final String ERROR = "2001";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mM4QyJgGNUwqmH4agAAWfdkH0+lDlAAAAAASUVORK5CYII=");
    static final Map<String, Handler> METHODS = new HashMap<>();

    static {
        // One line per area: <Area>Methods.register();
        LoginMethods.register();
        OrganisationMethods.register();
        DoorMethods.register();
        AccountMethods.register();
        CommerceMethods.register();
        SupplyMethods.register();
        MeetingMethods.register();
        AttendanceMethods.register();
        ApprovalMethods.register();
        CommunityMethods.register();
        ServiceMethods.register();
        ProfileMethods.register();
    }

    public static void on(String methodOrPath, Handler h) {
        METHODS.put(methodOrPath, h);
    }

    private final HttpServer http;
    private final String url;
    private Store db;
    final Map<String, Req.Upload> files = new HashMap<>();
    /** Issued tickets and tokens: value = account id (or what the issuer keeps). */
    final Map<String, String> tokens = new HashMap<>();
    int counter;

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return url;
    }

    public Store db() {
        return db;
    }

    public synchronized void reset() {
        db = new Store(Store.parse(seedText().replace("{server}", url)));
        files.clear();
        tokens.clear();
        counter = 0;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }

    public static Reply ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0000");
        o.addProperty("message", "成功");
        o.addProperty("result", 1);
        o.add("data", tree(data));
        return new Reply(o, null, null);
    }

    public static Reply fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", msg);
        o.addProperty("result", 0);
        o.add("data", JsonNull.INSTANCE);
        return new Reply(o, null, null);
    }

    /** The older BaseResponse envelope {status, msg, date} ("1" = success). */
    public static Reply old(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("msg", "success");
        o.add("date", tree(data));
        return new Reply(o, null, null);
    }

    public static Reply oldFail(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return new Reply(o, null, null);
    }

    public static Reply raw(String contentType, byte[] body) {
        return new Reply(null, contentType, body);
    }

    /** One page of `all`, in both paged shapes the beans read: {list,pages,total} and BasePageBean. */
    public static JsonObject page(JsonArray all, int currentPage, int pageSize) {
        int size = Math.max(pageSize, 1), cur = Math.max(currentPage, 1);
        JsonArray slice = new JsonArray();
        for (int i = (cur - 1) * size; i < all.size() && i < cur * size; i++) slice.add(all.get(i));
        int pages = (all.size() + size - 1) / size;
        JsonObject o = new JsonObject();
        o.add("list", slice);
        o.addProperty("pages", pages);
        o.addProperty("total", all.size());
        o.addProperty("currentPage", cur);
        o.addProperty("pageSize", size);
        o.add("contexts", slice);
        o.addProperty("currntPage", cur);
        o.addProperty("showPage", size);
        o.addProperty("totalNumber", all.size());
        o.addProperty("totalPage", pages);
        return o;
    }

    public static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    synchronized String keep(Req.Upload u) {
        String name = u.filename == null ? "" : u.filename;
        String id = "u" + (++counter) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        files.put(id, u);
        return id;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(this, ex);
            reply = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(ERROR, "服务器错误: " + e);
        }
        byte[] body = reply.json != null ? GSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8) : reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.json != null ? "application/json;charset=utf-8" : reply.type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private synchronized Reply dispatch(Req r) throws Exception {
        boolean older = r.path.startsWith("/sell/");
        Handler h = METHODS.get(r.path);
        if (h == null && r.has("method")) h = METHODS.get(r.get("method"));
        if (h == null) {
            if ("GET".equals(r.httpMethod)) return file(r);
            String msg = "未知的接口: " + r.get("method", r.path);
            return older ? oldFail("-1", msg) : fail(UNKNOWN, msg);
        }
        Object o = h.handle(r);
        if (o instanceof Reply) return (Reply) o;
        return older ? old(o) : ok(o);
    }

    /** GET of an uploaded file (/files/ID or ?id=ID, e.g. /uploadfile/download.do); anything else gets the placeholder image. Each path is noted in "downloads". */
    private Reply file(Req r) {
        String id = r.has("id") ? r.get("id") : r.path.substring(r.path.lastIndexOf('/') + 1);
        db.list("downloads").add(r.path);
        Req.Upload u = files.get(id);
        if (u == null) return raw("image/png", PLACEHOLDER);
        return raw(u.contentType == null ? "application/octet-stream" : u.contentType, u.data);
    }

    private static String seedText() {
        try {
            InputStream in = Server.class.getResourceAsStream("seed.json");
            if (in == null) in = new FileInputStream(new File("stubs/standin/server/seed.json"));
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
