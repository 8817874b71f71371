// Stand-in server: methods of the door area (rooms and grants, doors, door QR code, open log, visitors, face photos, image upload).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public final class DoorMethods {

    static void register() {
        Server.on("api/door/queryRoomLists", DoorMethods::roomLists);
        Server.on("api/door/addEmpRoomList", DoorMethods::setRoomAccounts);
        Server.on("api/door/list", DoorMethods::doors);
        Server.on("api/door/linglingid", DoorMethods::linglingId);
        Server.on("api/door/code", DoorMethods::code);
        Server.on("api/door/remoteopen", DoorMethods::remoteOpen);
        Server.on("api/log/door/open", DoorMethods::openLog);
        Server.on("api/visi/add", DoorMethods::addVisitor);
        Server.on("api/faceimage/queryall", DoorMethods::faces);
        Server.on("api/faceimage/upload", DoorMethods::addFace);
        Server.on("api/faceimage/delete", DoorMethods::deleteFace);
        Server.on("api/image/upload", DoorMethods::uploadImage);
    }

    static List<JsonObject> all(Store db, String coll) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.list(coll)) l.add(e.getAsJsonObject());
        return l;
    }

    /** Rooms a company deals with: its own and the shared ones (no companyCode). */
    static boolean ofCompany(JsonObject room, String code) {
        String c = Store.str(room, "companyCode");
        return c == null || c.equals(code);
    }

    static boolean granted(Store db, String roomcode, String accid) {
        for (JsonObject g : db.where("doorGrants", "roomcode", roomcode)) {
            if (String.valueOf(accid).equals(Store.str(g, "accountid"))) return true;
        }
        return false;
    }

    static Object roomLists(Req r) {
        Store db = r.db();
        String code = r.get("companycode", "");
        JsonArray rooms = new JsonArray();
        for (JsonObject room : all(db, "rooms")) {
            if (!ofCompany(room, code)) continue;
            JsonArray alist = new JsonArray();
            for (JsonObject g : db.where("doorGrants", "roomcode", Store.str(room, "roomcode"))) {
                JsonObject a = db.find("accounts", Store.str(g, "accountid"));
                if (a == null || !code.equals(Store.str(a, "companyCode"))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("accountid", Store.str(a, "id"));
                m.addProperty("accountname", Store.str(a, "username"));
                alist.add(m);
            }
            JsonObject o = new JsonObject();
            o.addProperty("roomcode", Store.str(room, "roomcode"));
            o.addProperty("roomname", Store.str(room, "roomname"));
            o.add("alist", alist);
            rooms.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("roomlists", rooms);
        return o;
    }

    /** The room's grants for this company's accounts become exactly accountids. */
    static Object setRoomAccounts(Req r) {
        Store db = r.db();
        String code = r.get("companycode", ""), roomcode = r.get("roomcode", "");
        JsonObject room = db.find("rooms", "roomcode", roomcode);
        if (room == null || !ofCompany(room, code)) return Server.fail(Server.ERROR, "房间不存在");
        for (JsonObject g : db.where("doorGrants", "roomcode", roomcode)) {
            JsonObject a = db.find("accounts", Store.str(g, "accountid"));
            if (a != null && code.equals(Store.str(a, "companyCode"))) db.list("doorGrants").remove(g);
        }
        for (String accid : OrganisationMethods.ids(r.get("accountids"))) {
            JsonObject a = db.find("accounts", accid);
            if (a == null || !code.equals(Store.str(a, "companyCode"))) return Server.fail(Server.ERROR, "不是本企业员工");
            JsonObject g = new JsonObject();
            g.addProperty("roomcode", roomcode);
            g.addProperty("accountid", accid);
            db.list("doorGrants").add(g);
        }
        return new JsonObject();
    }

    static Object doors(Req r) {
        Store db = r.db();
        String accid = r.get("accountid", "");
        if (db.find("accounts", accid) == null) return Server.fail(Server.ERROR, "账号不存在");
        JsonArray out = new JsonArray();
        for (JsonObject d : all(db, "doors")) {
            String roomcode = Store.str(d, "roomcode");
            if (!granted(db, roomcode, accid)) continue;
            JsonObject room = db.find("rooms", "roomcode", roomcode);
            JsonObject o = d.deepCopy();
            o.addProperty("roomName", Store.str(room, "roomname"));
            out.add(o);
        }
        return out;
    }

    static Object linglingId(Req r) {
        JsonObject a = r.db().find("accounts", r.get("accountid", ""));
        if (a == null) return Server.fail(Server.ERROR, "账号不存在");
        JsonObject o = new JsonObject();
        o.addProperty("linglingId", "LL" + Store.str(a, "id"));
        return o;
    }

    /** My QR code: the rooms I may open; no data when I may open none. */
    static Object code(Req r) {
        Store db = r.db();
        String accid = r.get("accountid", "");
        if (!("LL" + accid).equals(r.get("linglingid"))) return Server.fail(Server.ERROR, "令令ID无效");
        StringBuilder rooms = new StringBuilder();
        for (JsonObject g : db.where("doorGrants", "accountid", accid)) rooms.append(rooms.length() == 0 ? "" : ",").append(Store.str(g, "roomcode"));
        if (rooms.length() == 0) return Server.ok(JsonNull.INSTANCE);
        JsonObject o = new JsonObject();
        o.addProperty("code", r.get("linglingid") + "|" + rooms + "|" + System.currentTimeMillis() / 60000);
        return o;
    }

    /** Opens a networked door by its serial number when the caller may open it and it is online. */
    static Object remoteOpen(Req r) {
        Store db = r.db();
        String sn = r.get("devsn", ""), accid = r.get("accountId", "");
        boolean open = false;
        for (JsonObject d : all(db, "doors")) {
            String key = Store.str(d, "controlKey");
            if (!"THINMOO".equals(Store.str(d, "devsupplier")) || key == null) continue;
            if (!sn.equals(Store.str(JsonParser.parseString(key).getAsJsonObject(), "dev_sn"))) continue;
            open = "1".equals(Store.str(d, "isNetworking")) && !"0".equals(Store.str(d, "online")) && granted(db, Store.str(d, "roomcode"), accid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", open);
        return o;
    }

    static Object openLog(Req r) {
        JsonObject log = new JsonObject();
        for (String k : new String[]{"accountid", "username", "companycode", "roomcode", "roomname", "equipmentid", "status", "phonetype", "message"}) {
            log.addProperty(k, r.get(k));
        }
        r.db().add("doorLogs", log);
        return new JsonObject();
    }

    static Object addVisitor(Req r) throws Exception {
        Store db = r.db();
        String name = r.get("invitername", "").trim(), time = r.get("stime", "").trim();
        if (db.find("accounts", r.get("accountid", "")) == null) return Server.fail(Server.ERROR, "账号不存在");
        if (name.isEmpty()) return Server.fail(Server.ERROR, "访客姓名不能为空");
        if (time.isEmpty()) return Server.fail(Server.ERROR, "请选择时间");
        JsonObject v = new JsonObject();
        for (String k : new String[]{"accountid", "username", "companycode", "buildcode", "louceng", "roomNumber", "invitername", "inviteripone", "stime"}) {
            v.addProperty(k, r.get(k));
        }
        db.add("visitors", v);
        JsonObject o = new JsonObject();
        String file = "visitor-" + Store.str(v, "id") + ".png";
        o.addProperty("url", r.serverUrl() + "/visitor?id=" + Store.str(v, "id"));
        r.server.files.put(file, new Req.Upload("file", file, "image/png", qr(Store.str(o, "url"))));
        o.addProperty("path", r.fileUrl(file));
        return o;
    }

    /** A PNG of the QR code of text. */
    static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static List<JsonObject> facesOf(Req r) {
        return r.db().where("faces", "accountid", r.get("accountId", ""));
    }

    static Object faces(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject f : facesOf(r)) {
            JsonObject o = new JsonObject();
            o.addProperty("url", Store.str(f, "url"));
            out.add(o);
        }
        return out;
    }

    /** faceImages is "index:url[,index:url…]"; each index holds one photo. */
    static Object addFace(Req r) {
        Store db = r.db();
        String accid = r.get("accountId", "");
        if (db.find("accounts", accid) == null) return Server.fail(Server.ERROR, "账号不存在");
        JsonArray out = new JsonArray();
        for (String item : OrganisationMethods.ids(r.get("faceImages"))) {
            int i = item.indexOf(':');
            String url = i < 0 ? "" : item.substring(i + 1);
            if (url.isEmpty()) return Server.fail(Server.ERROR, "图片地址不能为空");
            String index = item.substring(0, i);
            for (JsonObject f : facesOf(r)) if (index.equals(Store.str(f, "index"))) db.list("faces").remove(f);
            JsonObject f = new JsonObject();
            f.addProperty("accountid", accid);
            f.addProperty("supplierCode", r.get("supplierCode"));
            f.addProperty("index", index);
            f.addProperty("url", url);
            db.list("faces").add(f);
            JsonObject o = new JsonObject();
            o.addProperty("imageUrl", url);
            out.add(o);
        }
        return out;
    }

    static Object deleteFace(Req r) {
        boolean found = false;
        for (JsonObject f : facesOf(r)) {
            if (r.get("index", "").equals(Store.str(f, "index"))) found = r.db().list("faces").remove(f);
        }
        return found ? new JsonObject() : Server.fail(Server.ERROR, "没有人脸照片");
    }

    /** Stores the image part; the reply is read raw, its URLs under "date". */
    static Object uploadImage(Req r) {
        if (r.files().isEmpty()) return Server.oldFail("0", "请选择图片");
        JsonArray urls = new JsonArray();
        for (Req.Upload u : r.files()) urls.add(r.fileUrl(r.keep(u)));
        Server.Reply reply = Server.old(urls);
        reply.json.addProperty("code", "0000");
        return reply;
    }
}
