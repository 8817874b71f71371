// Stand-in server: the in-memory data, a JSON tree of top-level keys (collections are arrays of records with "id").
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Store {

    private final JsonObject root;

    Store(JsonObject root) {
        this.root = root;
    }

    static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public JsonObject root() {
        return root;
    }

    /** A top-level object (e.g. "park"). */
    public JsonObject obj(String key) {
        JsonElement e = root.get(key);
        if (e == null || !e.isJsonObject()) root.add(key, e = new JsonObject());
        return e.getAsJsonObject();
    }

    /** A collection (created empty when missing). */
    public JsonArray list(String coll) {
        JsonElement e = root.get(coll);
        if (e == null || !e.isJsonArray()) root.add(coll, e = new JsonArray());
        return e.getAsJsonArray();
    }

    public JsonObject find(String coll, Object id) {
        return find(coll, "id", id);
    }

    /** The first record whose field equals value (compared as text). */
    public JsonObject find(String coll, String field, Object value) {
        List<JsonObject> l = where(coll, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public List<JsonObject> where(String coll, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        String v = String.valueOf(value);
        for (JsonElement e : list(coll)) {
            if (e.isJsonObject() && v.equals(str(e.getAsJsonObject(), field))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The same records as a JsonArray (for page/ok). */
    public static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject o : records) a.add(o);
        return a;
    }

    /** Adds a record, giving it a new numeric id when it has none; returns it. */
    public JsonObject add(String coll, JsonObject rec) {
        if (!rec.has("id")) rec.addProperty("id", nextId(coll));
        list(coll).add(rec);
        return rec;
    }

    public long nextId(String coll) {
        long max = 0;
        for (JsonElement e : list(coll)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), "id")));
            } catch (RuntimeException ignored) {
            }
        }
        return max + 1;
    }

    /** Copies the given fields onto the record with this id; returns it (null if absent). */
    public JsonObject update(String coll, Object id, JsonObject fields) {
        JsonObject rec = find(coll, id);
        if (rec != null) for (Map.Entry<String, JsonElement> f : fields.entrySet()) rec.add(f.getKey(), f.getValue());
        return rec;
    }

    public boolean remove(String coll, Object id) {
        JsonObject rec = find(coll, id);
        return rec != null && list(coll).remove(rec);
    }

    /** A field as text (null if absent or JSON null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
