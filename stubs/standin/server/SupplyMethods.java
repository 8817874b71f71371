// Stand-in server: methods of office supplies, vending machines and outstanding bills.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SupplyMethods {

    static void register() {
        Server.on("api/business/wjlist", SupplyMethods::groups);
        Server.on("api/business/typelist", r -> typeList(r.db(), r.get("cagegorycode"), r.get("typecode")));
        Server.on("api/business/wjdetail", SupplyMethods::product);
        Server.on("api/order/autoproduct", SupplyMethods::autoproduct);
        Server.on("api/receivables/obligation", SupplyMethods::bills);
    }

    /** Group 0 (stationery) first, then group 1 (equipment): each with its products and its category/type. */
    static Object groups(Req r) {
        JsonArray out = new JsonArray();
        for (String g : new String[]{"0", "1"}) {
            List<JsonObject> ps = r.db().where("stationery", "group", g);
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject p : ps) {
                JsonObject t = new JsonObject();
                t.add("categorycode", p.get("categorycode"));
                t.add("typecode", p.get("typecode"));
                types.put(Store.str(p, "typecode"), t);
            }
            JsonObject o = new JsonObject();
            o.add("product", Store.array(ps));
            o.add("typename", Store.array(new java.util.ArrayList<>(types.values())));
            out.add(o);
        }
        return out;
    }

    static Object typeList(Store db, String category, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject p : db.where("stationery", "typecode", type)) if (category == null || category.equals(Store.str(p, "categorycode"))) out.add(p);
        return out;
    }

    static Object product(Req r) {
        JsonObject p = r.db().find("stationery", "productcode", r.get("productcode"));
        if (p == null) return Server.fail(Server.ERROR, "商品不存在");
        JsonObject o = p.deepCopy();
        JsonObject c = r.db().find("companies", "companyCode", Store.str(p, "suppliercode"));
        if (c != null) o.add("companyShortname", c.get("companyShortname"));
        return o;
    }

    static JsonObject aisle(Store db, String machineNo, String aisleNo) {
        for (JsonObject v : db.where("vending", "machineNo", machineNo)) if (String.valueOf(aisleNo).equals(Store.str(v, "aisleNo"))) return v;
        return null;
    }

    /** QRCodeInfo "machineNo|aisleNo" names one aisle of a vending machine. */
    static Object autoproduct(Req r) {
        String[] q = r.get("QRCodeInfo", "").split("\\|");
        JsonObject v = q.length == 2 ? aisle(r.db(), q[0], q[1]) : null;
        return v == null ? Server.fail(Server.ERROR, "无效的售货机码") : v;
    }

    static Object bills(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : r.db().where("receivables", "companycode", CommerceMethods.code(r))) if ("0".equals(Store.str(b, "paystatus"))) out.add(b);
        return out;
    }
}
