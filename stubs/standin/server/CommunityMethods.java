// Stand-in server: methods of the park community feed (posts, pictures, likes, comments).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CommunityMethods {

    static void register() {
        Server.on("api/loc/image", CommunityMethods::image);
        Server.on("api/loc/issue", CommunityMethods::issue);
        Server.on("api/loc/list", r -> feed(r, null));
        Server.on("api/loc/mylist", r -> feed(r, company(r)));
        Server.on("api/loc/detail", CommunityMethods::detail);
        Server.on("api/loc/comment", CommunityMethods::like);
        Server.on("api/loc/reply", CommunityMethods::reply);
        Server.on("api/loc/delete", CommunityMethods::delete);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String company(Req r) {
        JsonObject a = r.account();
        return a != null ? Store.str(a, "companyCode") : r.get("companycode");
    }

    static String me(Req r) {
        JsonObject a = r.account();
        return a == null ? "" : Store.str(a, "id");
    }

    /** One uploaded picture; the reply is its id (UploadPictureResultEnity). */
    static Object image(Req r) {
        if (r.files().isEmpty()) return Server.fail(Server.ERROR, "请选择图片");
        JsonObject img = new JsonObject();
        img.addProperty("imageurl", r.fileUrl(r.keep(r.files().get(0))));
        r.db().add("postImages", img);
        JsonObject o = new JsonObject();
        o.add("id", img.get("id"));
        return o;
    }

    static Object issue(Req r) {
        String content = r.get("content", "").trim(), code = company(r);
        if (content.isEmpty()) return Server.fail(Server.ERROR, "内容不能为空");
        if (code == null) return Server.fail(Server.ERROR, "企业不存在");
        JsonArray images = new JsonArray();
        for (String id : r.get("imageids", "").split(",")) {
            JsonObject img = id.isEmpty() ? null : r.db().find("postImages", id);
            if (img != null) images.add(img.get("imageurl"));
        }
        JsonObject p = new JsonObject();
        p.addProperty("companycode", code);
        p.addProperty("accountid", me(r));
        p.addProperty("content", content);
        p.addProperty("createtime", now());
        p.add("images", images);
        p.add("likes", new JsonArray());
        r.db().add("posts", p);
        return "发布成功";
    }

    /** Newest first; of one company when given. */
    static Object feed(Req r, String code) {
        JsonArray rows = new JsonArray();
        List<JsonObject> posts = code == null ? all(r.db()) : r.db().where("posts", "companycode", code);
        for (int i = posts.size() - 1; i >= 0; i--) rows.add(row(r, posts.get(i)));
        return r.page(rows);
    }

    static List<JsonObject> all(Store db) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.list("posts")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject row(Req r, JsonObject p) {
        JsonObject o = new JsonObject();
        String content = Store.str(p, "content");
        o.add("id", p.get("id"));
        o.add("companycode", p.get("companycode"));
        o.add("createtime", p.get("createtime"));
        o.addProperty("digest", content.length() > 100 ? content.substring(0, 100) + "…" : content);
        JsonObject c = r.db().find("companies", "companyCode", Store.str(p, "companycode"));
        o.addProperty("companyname", c == null ? "" : Store.str(c, "companyName"));
        o.addProperty("logo", c == null ? "" : Store.str(c, "logo"));
        JsonArray images = new JsonArray();
        for (JsonElement url : p.getAsJsonArray("images")) {
            JsonObject img = new JsonObject();
            img.add("imageurl", url);
            images.add(img);
        }
        o.add("images", images);
        JsonArray likes = p.getAsJsonArray("likes");
        o.addProperty("likenum", likes.size());
        o.addProperty("already", likes.contains(new com.google.gson.JsonPrimitive(me(r))));
        o.addProperty("commentnum", r.db().where("postComments", "assmsgid", Store.str(p, "id")).size());
        return o;
    }

    static Object detail(Req r) {
        JsonObject p = r.db().find("posts", r.get("assmsgid"));
        if (p == null) return Server.fail(Server.ERROR, "动态不存在");
        JsonObject o = row(r, p);
        o.add("content", p.get("content"));
        o.add("commentreplyList", comments(r.db(), Store.str(p, "id"), "0", null));
        return o;
    }

    /** The comments under one parent, each with its replies (comList); replyid/replyname name the parent's author. */
    static JsonArray comments(Store db, String post, String parent, JsonObject parentAuthor) {
        JsonArray out = new JsonArray();
        for (JsonObject c : db.where("postComments", "assmsgid", post)) {
            if (!parent.equals(Store.str(c, "parentid"))) continue;
            JsonObject a = db.find("accounts", Store.str(c, "accountid"));
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("accountid", c.get("accountid"));
            o.add("content", c.get("content"));
            o.add("createtime", c.get("createtime"));
            o.addProperty("accountname", a == null ? "" : Store.str(a, "username"));
            o.addProperty("headimg", a == null ? "" : Store.str(a, "headimg"));
            o.addProperty("replyid", parentAuthor == null ? Store.str(c, "accountid") : Store.str(parentAuthor, "id"));
            o.addProperty("replyname", parentAuthor == null ? "" : Store.str(parentAuthor, "username"));
            o.add("comList", comments(db, post, Store.str(c, "id"), a));
            out.add(o);
        }
        return out;
    }

    /** type 1 likes, -1 takes the like back. */
    static Object like(Req r) {
        JsonObject p = r.db().find("posts", r.get("assmsgid"));
        if (p == null) return Server.fail(Server.ERROR, "动态不存在");
        JsonArray likes = p.getAsJsonArray("likes");
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(me(r));
        likes.remove(id);
        if ("1".equals(r.get("type"))) likes.add(id);
        return "成功";
    }

    static Object reply(Req r) {
        String content = r.get("content", "").trim(), post = r.get("assmsgid"), parent = r.get("parentid", "0");
        if (content.isEmpty()) return Server.fail(Server.ERROR, "评论内容不能为空");
        if (r.db().find("posts", post) == null) return Server.fail(Server.ERROR, "动态不存在");
        if (!"0".equals(parent) && r.db().find("postComments", parent) == null) return Server.fail(Server.ERROR, "评论不存在");
        JsonObject c = new JsonObject();
        c.addProperty("assmsgid", post);
        c.addProperty("parentid", parent);
        c.addProperty("accountid", me(r));
        c.addProperty("content", content);
        c.addProperty("createtime", now());
        r.db().add("postComments", c);
        return "成功";
    }

    static Object delete(Req r) {
        JsonObject p = r.db().find("posts", r.get("assmsgid"));
        if (p == null || !Store.str(p, "companycode").equals(company(r))) return Server.fail(Server.ERROR, "只能删除本企业的动态");
        r.db().remove("posts", Store.str(p, "id"));
        return "删除成功";
    }
}
