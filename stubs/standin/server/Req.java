// Stand-in server: one request (query, form or multipart fields and files, headers, the caller's account).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {

    /** An uploaded multipart file. */
    public static final class Upload {
        public final String name, filename, contentType;
        public final byte[] data;

        Upload(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    public final String path, httpMethod;
    final Server server;
    private final HttpExchange ex;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();

    Req(Server server, HttpExchange ex) throws IOException {
        this.server = server;
        this.ex = ex;
        path = ex.getRequestURI().getPath();
        httpMethod = ex.getRequestMethod();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = Server.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            multipart(body, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    public Store db() {
        return server.db();
    }

    public boolean has(String name) {
        return fields.containsKey(name);
    }

    public String get(String name) {
        return get(name, null);
    }

    public String get(String name, String def) {
        List<String> v = fields.get(name);
        return v == null ? def : v.get(0);
    }

    /** The first of these fields that is sent and non-empty. */
    public String first(String... names) {
        for (String n : names) {
            String v = get(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    public List<String> all(String name) {
        List<String> v = fields.get(name);
        return v == null ? new ArrayList<String>() : v;
    }

    public int num(String name, int def) {
        try {
            return Integer.parseInt(get(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, List<String>> fields() {
        return fields;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    public List<Upload> files() {
        return files;
    }

    /** Stores an upload and returns its id; it is served back at fileUrl(id). */
    public String keep(Upload u) {
        return server.keep(u);
    }

    public String fileUrl(String id) {
        return server.url() + "/files/" + id;
    }

    public String serverUrl() {
        return server.url();
    }

    /** Issued tickets/tokens (cleared by reset). */
    public Map<String, String> tokens() {
        return server.tokens;
    }

    public int pageNo() {
        String v = first("currentPage", "currentpage", "pageNo", "page");
        return v == null ? 1 : Integer.parseInt(v.trim());
    }

    public int pageSize() {
        String v = first("pageSize", "pagesize", "pagenum", "rows");
        return v == null ? 10 : Integer.parseInt(v.trim());
    }

    /** The page the request asks for, out of `all`. */
    public JsonObject page(JsonArray all) {
        return Server.page(all, pageNo(), pageSize());
    }

    /** The caller's account: by a ticket this server issued, else by account id, else by mobile number. */
    public JsonObject account() {
        Store db = db();
        String t = get("ticket");
        if (t != null && server.tokens.containsKey(t)) return db.find("accounts", server.tokens.get(t));
        String id = first("accountid", "accountId", "accid", "operator");
        if (id != null) return db.find("accounts", id);
        String mobile = first("mobileno", "mobileNo", "userCode", "tel");
        return mobile == null ? null : db.find("accounts", "mobileno", mobile);
    }

    /** The caller's company: the account's, else by the company code sent. */
    public JsonObject company() {
        JsonObject a = account();
        String code = a != null ? Store.str(a, "companyCode") : first("companyCode", "companycode");
        return code == null ? null : db().find("companies", "companyCode", code);
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private void put(String name, String value) {
        List<String> v = fields.get(name);
        if (v == null) fields.put(name, v = new ArrayList<>());
        v.add(value);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, crlf2, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers), t = TYPE.matcher(headers);
            String name = n.find() ? n.group(1) : "";
            if (f.find()) files.add(new Upload(name, f.group(1), t.find() ? t.group(1) : null, content));
            else put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
