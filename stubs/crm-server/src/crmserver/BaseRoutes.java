/*
 * Registers on a CrmServer the handlers for products and their categories, partners, warehouses,
 * staff, roles, accounts and file upload, all working on the company's in-memory lists, whose
 * JsonObjects they edit in place. The static helpers shape those records into what the app reads:
 * units and rates, assist-unit text, prices per unit and price type, and stock figures summed over
 * a category's leaf products. Create routes check names and codes for duplicates, take a new code
 * from nextCode and a new ID from childId, and turn a parent into a category only when ptypeUsed
 * or btypeUsed finds no data on it. Most lists go out through J.page.
 */
package crmserver;

import com.google.gson.*;
import crmserver.CrmServer.Ctx;
import crmserver.CrmServer.Fail;
import java.util.*;
import java.util.function.Predicate;

/** Basic data: products and categories, partners, warehouses, staff and roles, accounts, files. */
final class BaseRoutes {
    private BaseRoutes() {}

    static final String ROOT = "00000";
    static boolean isRoot(String par) { return par == null || par.isEmpty() || par.equals(ROOT) || par.equals("0"); }
    static String par(String par) { return isRoot(par) ? ROOT : par; }
    static String ok(String s) { return s == null ? "" : s; }

    // ---------- views ----------
    static JsonArray units(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject u : J.list(J.a(p, "Units")))
            out.add(J.obj("OrdID", J.i(u, "OrdID"), "Unit1", J.s(u, "Unit1"), "URate", J.d(u, "URate") == 0 ? 1 : J.d(u, "URate"),
                "BarCode", J.s(u, "BarCode"), "IsBase", J.i(u, "IsBase"), "Disable", J.i(u, "Disable")));
        return out;
    }
    static JsonObject baseUnit(JsonObject p) {
        for (JsonObject u : J.list(J.a(p, "Units"))) if (J.i(u, "IsBase") == 1) return u;
        List<JsonObject> l = J.list(J.a(p, "Units"));
        return l.isEmpty() ? null : l.get(0);
    }
    static JsonObject unit(JsonObject p, int unitId) {
        for (JsonObject u : J.list(J.a(p, "Units"))) if (J.i(u, "OrdID") == unitId) return u;
        return baseUnit(p);
    }
    static double rate(JsonObject p, int unitId) { JsonObject u = unit(p, unitId); return u == null || J.d(u, "URate") == 0 ? 1 : J.d(u, "URate"); }
    static String unitName(JsonObject p, int unitId) { JsonObject u = unit(p, unitId); return u == null ? "" : J.s(u, "Unit1"); }
    static String barcode(JsonObject p) { JsonObject u = baseUnit(p); return u == null || J.s(u, "BarCode").isEmpty() ? J.s(p, "BarCode") : J.s(u, "BarCode"); }
    /** "1箱=24瓶" style text of the auxiliary units. */
    static String assistUnits(JsonObject p) {
        JsonObject b = baseUnit(p);
        StringBuilder sb = new StringBuilder();
        for (JsonObject u : J.list(J.a(p, "Units")))
            if (u != b) sb.append(sb.length() > 0 ? "," : "").append("1").append(J.s(u, "Unit1")).append("=")
                .append(fmt(J.d(u, "URate"))).append(b == null ? "" : J.s(b, "Unit1"));
        return sb.toString();
    }
    /** Quantity of base units shown as e.g. "2箱3瓶". */
    static String assistQty(JsonObject p, double qty) {
        List<JsonObject> us = new ArrayList<>(J.list(J.a(p, "Units")));
        us.sort((a, b) -> Double.compare(J.d(b, "URate"), J.d(a, "URate")));
        if (us.size() < 2) return fmt(qty) + (us.isEmpty() ? "" : J.s(us.get(0), "Unit1"));
        StringBuilder sb = new StringBuilder(qty < 0 ? "-" : "");
        double left = Math.abs(qty);
        for (JsonObject u : us) {
            double r = J.d(u, "URate") <= 0 ? 1 : J.d(u, "URate");
            double n = r == 1 ? left : Math.floor(left / r + 1e-9);
            if (n > 0) { sb.append(fmt(n)).append(J.s(u, "Unit1")); left = J.r4(left - n * r); }
        }
        return sb.length() == 0 || sb.toString().equals("-") ? "0" : sb.toString();
    }
    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(J.r4(d)); }

    static JsonArray prices(Store.Co co, JsonObject p) {
        JsonArray out = new JsonArray();
        JsonObject pr = J.o(p, "Prices");
        if (pr == null) return out;
        for (String unitId : pr.keySet()) {
            JsonObject m = pr.getAsJsonObject(unitId);
            for (JsonObject t : co.priceTypes) if (m.has(J.s(t, "PrTypeID")))
                out.add(J.obj("UnitID", Integer.parseInt(unitId), "PrTypeID", J.s(t, "PrTypeID"), "PRDisName", J.s(t, "PrDisName"),
                    "Price", J.d(m, J.s(t, "PrTypeID")), "isChecked", false));
        }
        return out;
    }
    static double price(JsonObject p, int unitId, String prType) {
        JsonObject pr = J.o(p, "Prices");
        JsonObject m = pr == null ? null : J.o(pr, String.valueOf(unitId));
        return m == null ? 0 : J.d(m, prType);
    }
    static JsonArray priceTypes(Store.Co co) {
        JsonArray a = new JsonArray();
        for (JsonObject t : co.priceTypes) a.add(J.obj("PrTypeID", J.s(t, "PrTypeID"), "PrDisName", J.s(t, "PrDisName")));
        return a;
    }

    static JsonObject ptypeView(Ctx c, JsonObject p, String ktype) {
        Store.Co co = c.co();
        String id = J.s(p, "PTypeID");
        boolean cls = J.i(p, "PSonNum") > 0;
        double qty = cls ? classSum(co, id, ktype, true) : co.qty(id, ktype), tot = cls ? classSum(co, id, ktype, false) : co.total(id, ktype);
        JsonObject b = baseUnit(p);
        return J.obj("PTypeID", id, "ParID", J.s(p, "ParID"), "PFullName", J.s(p, "PFullName"), "PUserCode", J.s(p, "PUserCode"),
            "PSonNum", J.i(p, "PSonNum"), "Level", co.level(id), "Standard", J.s(p, "Standard"), "Type", J.s(p, "Type"),
            "Area", J.s(p, "Area"), "Comment", J.s(p, "PComment"), "BarCode", barcode(p), "IsStop", J.i(p, "IsStop"),
            "ShopSaleStatus", J.i(p, "ShopSaleStatus"), "UsefulLifeDay", J.i(p, "UsefulLifeDay"), "PJobManCode", J.i(p, "PJobManCode"),
            "SNManCode", J.i(p, "SNManCode"), "AssistUnitName", cls ? "" : assistQty(p, qty), "StandardName", "规格", "TypeName", "型号",
            "CostingAuth", c.auth(16, 1), "CostMode", 0, "Prec", 2, "KTypeID", ok(ktype), "Qty", J.r4(qty), "stockQty", J.r4(qty),
            "Total", J.r2(tot), "GoodPrice", J.r4(co.avgCost(id, ktype)), "CurruntUnitID", b == null ? 0 : J.i(b, "OrdID"),
            "ImageList", imageList(p), "PTypeUnitList", units(p), "PTypePriceList", prices(co, p),
            "PStatus", 0, "Discount", 1.0, "selectRate", 1.0, "selectCount", 0.0, "selectPrice", 0.0,
            "selectUnitID", b == null ? 0 : J.i(b, "OrdID"), "selectUnitName", b == null ? "" : J.s(b, "Unit1"));
    }
    static JsonArray imageList(JsonObject p) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonObject im : J.list(J.a(p, "Images")))
            out.add(J.obj("PTypeID", J.s(p, "PTypeID"), "URL", J.s(im, "URL"), "MobileThumbUrl", J.s(im, "MobileThumbUrl").isEmpty() ? J.s(im, "URL") : J.s(im, "MobileThumbUrl"),
                "Size", J.d(im, "Size"), "OrdID", n++));
        return out;
    }
    static double classSum(Store.Co co, String clsId, String ktype, boolean qty) {
        double s = 0;
        for (JsonObject p : co.ptypes)
            if (J.i(p, "PSonNum") == 0 && J.s(p, "PTypeID").startsWith(clsId) && !J.s(p, "PTypeID").equals(clsId))
                s += qty ? co.qty(J.s(p, "PTypeID"), ktype) : co.total(J.s(p, "PTypeID"), ktype);
        return s;
    }
    static boolean ptypeUsed(Store.Co co, String id) {
        for (JsonObject d : co.docs) for (JsonObject l : DocRoutes.allLines(d)) if (J.s(l, "PTypeID").equals(id)) return true;
        for (Map.Entry<String, double[]> e : co.stock.entrySet()) if (e.getKey().startsWith(id + "|") && Math.abs(e.getValue()[0]) > 1e-6) return true;
        return false;
    }
    static boolean btypeUsed(Store.Co co, String id) {
        for (JsonObject d : co.docs) if (J.s(d, "BTypeID").equals(id)) return true;
        JsonObject b = co.btype(id);
        return b != null && (Math.abs(J.d(b, "ARTotal")) > 1e-6 || Math.abs(J.d(b, "APTotal")) > 1e-6);
    }

    static JsonObject btypeView(Ctx c, JsonObject b, int row) {
        Store.Co co = c.co();
        String id = J.s(b, "BTypeID");
        double ar = J.d(b, "ARTotal"), ap = J.d(b, "APTotal");
        if (J.i(b, "BSonNum") > 0) {
            ar = 0; ap = 0;
            for (JsonObject x : co.btypes) if (J.i(x, "BSonNum") == 0 && J.s(x, "BTypeID").startsWith(id)) { ar += J.d(x, "ARTotal"); ap += J.d(x, "APTotal"); }
        }
        String ta = J.s(b, "TelAndAddress");
        return J.obj("BTypeID", id, "ParID", J.s(b, "ParID"), "BFullName", J.s(b, "BFullName"), "BUserCode", J.s(b, "BUserCode"),
            "BNamePy", "", "BSonNum", J.i(b, "BSonNum"), "Level", co.level(id), "RowIndex", row, "IsStop", J.i(b, "IsStop"),
            "ARTotal", J.r2(ar), "APTotal", J.r2(ap), "TelAndAddress", ta, "MoPhone", J.s(b, "MoPhone"), "Area", J.s(b, "Area"),
            "BComment", J.s(b, "BComment"), "Person", J.s(b, "Person"), "DefaultInput", J.s(b, "DefaultInput"),
            "DefaultInputName", co.ename(J.s(b, "DefaultInput")), "AllowShopOrder", J.i(b, "AllowShopOrder"));
    }

    static JsonObject kview(Store.Co co, JsonObject k, int row) {
        return J.obj("KTypeID", J.s(k, "KTypeID"), "RowIndex", row, "IsStop", J.i(k, "IsStop"), "ParId", J.s(k, "ParId"),
            "KFullName", J.s(k, "KFullName"), "KUserCode", J.s(k, "KUserCode"), "KComment", J.s(k, "KComment"), "Soncount", 0, "KSonnum", 0);
    }

    static JsonObject empView(Store.Co co, JsonObject e) {
        JsonObject r = co.role(J.i(e, "ERPRoleLimitID"));
        JsonArray roles = new JsonArray();
        for (JsonObject x : co.roles) roles.add(roleView(x, J.i(x, "ID") == J.i(e, "ERPRoleLimitID")));
        return J.obj("ID", J.i(e, "ID"), "Name", J.s(e, "Name"), "UserCode", J.s(e, "UserCode"), "TelNumber", J.s(e, "TelNumber"),
            "Remark", J.s(e, "Remark"), "ERPRoleLimitID", J.i(e, "ERPRoleLimitID"),
            "ERPRoleLimitName", J.i(e, "IsAdmin") == 1 ? "管理员" : r == null ? "" : J.s(r, "RoleName"),
            "Disabled", J.i(e, "Disabled"), "ETypeID", J.s(e, "ETypeID"), "Photo", J.s(e, "Photo"), "IsAdmin", J.i(e, "IsAdmin"),
            "IsBangding", J.i(e, "IsBangding"), "CPPRoleList", roles);
    }
    static JsonObject roleView(JsonObject r, boolean sel) {
        return J.obj("ID", J.i(r, "ID"), "RoleName", J.s(r, "RoleName"), "RoleCode", J.s(r, "RoleCode"), "selected", sel);
    }
    /** An account as the pickers list it: Total is the amount the user enters on the document (none yet). */
    static JsonObject aview(Store.Co co, JsonObject a) {
        return J.obj("ATypeID", J.s(a, "ATypeID"), "AFullName", J.s(a, "AFullName"), "AUserCode", J.s(a, "AUserCode"),
            "UsedType", J.i(a, "Kind"), "Total", 0.0, "BusinessCode", J.s(a, "BusinessCode"),
            "Comment", J.s(a, "Comment"), "Sonnum", 0);
    }

    static <T> List<T> filter(List<T> l, Predicate<T> p) { List<T> r = new ArrayList<>(); for (T t : l) if (p.test(t)) r.add(t); return r; }
    static void requireAdmin(Ctx c) { if (!c.co().isAdmin(c.emp())) throw new Fail("只有管理员可以进行此操作"); }

    /** The fields of a multipart/form-data body into [form]; answers the "file" part, or null when [raw] is no such body. */
    static byte[] multipart(byte[] raw, Map<String, String> form) {
        String s = new String(raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        int eol = s.indexOf("\r\n");
        if (!s.startsWith("--") || eol < 0) return null;
        byte[] file = null;
        for (String part : s.split(java.util.regex.Pattern.quote(s.substring(0, eol)))) {
            int h = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            byte[] body = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            if (m.group(1).equals("file")) file = body;
            else form.put(m.group(1), new String(body, java.nio.charset.StandardCharsets.UTF_8));
        }
        return file;
    }

    static void register(CrmServer s) {
        // ---------- products ----------
        CrmServer.Route list = c -> {
            Store.Co co = c.co();
            String q = c.s("FilterName").trim(), parId = par(c.s("ParID")), k = c.s("KTypeID");
            boolean line = c.i("IsLine") == 1 || !q.isEmpty(), hideStop = c.i("IsStop") == 1, hideZero = c.i("NeedShowStockQty") == 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : co.ptypes) {
                String id = J.s(p, "PTypeID");
                boolean cls = J.i(p, "PSonNum") > 0;
                if (line ? cls || !(isRoot(parId) || id.startsWith(parId)) : !J.s(p, "ParID").equals(parId)) continue;
                if (hideStop && J.i(p, "IsStop") == 1) continue;
                if (!q.isEmpty() && !(J.like(J.s(p, "PFullName"), q) || J.like(J.s(p, "PUserCode"), q) || J.like(J.s(p, "Standard"), q)
                    || J.list(J.a(p, "Units")).stream().anyMatch(u -> J.s(u, "BarCode").equals(q)))) continue;
                if (hideZero && !cls && Math.abs(co.qty(id, k)) < 1e-6) continue;
                JsonObject v = ptypeView(c, p, k);
                for (JsonObject u : J.list(J.a(p, "Units"))) if (J.s(u, "BarCode").equals(q)) v.addProperty("CurruntUnitID", J.i(u, "OrdID")); // the scanned unit
                out.add(v);
            }
            out.sort(Comparator.comparing(o -> J.s(o, "PUserCode")));
            JsonObject parent = co.ptype(parId);
            return J.page(J.obj("PriceCheckAuth", 1, "CostingAuth", c.auth(16, 1), "ParID", parId,
                "ParName", parent == null ? "全部商品" : J.s(parent, "PFullName"), "StandardName", "规格", "TypeName", "型号", "UseShop", 0), out, c.page(), J.PAGE_SIZE);
        };
        s.on("CPPService/GetPTypeList", list);
        s.on("CPPService/GetCPP_PTypeList", list);

        s.on("CPPService/GetPTypeClassList", c -> {
            Store.Co co = c.co();
            String q = c.s("FilterName").trim(), parId = par(c.s("ParID"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : co.ptypes) {
                if (J.i(p, "PSonNum") == 0) continue;
                if (q.isEmpty() ? !J.s(p, "ParID").equals(parId) : !(J.like(J.s(p, "PFullName"), q) || J.like(J.s(p, "PUserCode"), q))) continue;
                out.add(J.obj("PTypeID", J.s(p, "PTypeID"), "ParID", J.s(p, "ParID"), "PFullName", J.s(p, "PFullName"),
                    "PUserCode", J.s(p, "PUserCode"), "PSonNum", J.i(p, "PSonNum"), "Level", co.level(J.s(p, "PTypeID")), "selected", false));
            }
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetPTypeDetail", c -> {
            Store.Co co = c.co();
            JsonObject p = co.ptype(c.s("PTypeID"));
            if (p == null) throw new Fail("商品不存在");
            JsonObject par = co.ptype(J.s(p, "ParID"));
            return J.obj("PTypeID", J.s(p, "PTypeID"), "ParID", J.s(p, "ParID"), "ParUserCode", par == null ? "" : J.s(par, "PUserCode"),
                "PFullName", J.s(p, "PFullName"), "PUserCode", J.s(p, "PUserCode"), "PComment", J.s(p, "PComment"), "Area", J.s(p, "Area"),
                "BarCode", barcode(p), "Level", co.level(J.s(p, "PTypeID")), "Standard", J.s(p, "Standard"), "Type", J.s(p, "Type"),
                "UsefulLifeDay", J.i(p, "UsefulLifeDay"), "PJobManCode", J.i(p, "PJobManCode"), "ShopSaleStatus", J.i(p, "ShopSaleStatus"),
                "StandardName", "规格", "TypeName", "型号", "ModifyAndDeleteAuth", c.auth(16, 3), "PTypeJobEditAuth", ptypeUsed(co, J.s(p, "PTypeID")) ? 0 : 1,
                "ImageList", imageList(p), "PTypeUnitList", units(p), "PTypePriceList", prices(co, p), "PriceTypeList", priceTypes(co));
        });

        s.on("CPPService/CreatePType", c -> {
            Store.Co co = c.co();
            String name = c.s("FullName").trim(), code = c.s("UserCode").trim(), id = c.s("PTypeID"), parId = par(c.s("ParID"));
            boolean cls = c.i("PSonnum") > 0;
            if (name.isEmpty()) throw new Fail(cls ? "请输入分类名称" : "请输入商品名称");
            JsonObject p = id.isEmpty() ? null : co.ptype(id);
            if (!id.isEmpty() && p == null) throw new Fail("商品不存在");
            if (p == null) {
                JsonObject parent = co.ptype(parId);
                if (!isRoot(parId) && parent == null) throw new Fail("上级分类不存在");
                if (parent != null && J.i(parent, "PSonNum") == 0) {
                    if (ptypeUsed(co, parId)) throw new Fail("上级商品已有业务数据，不能添加下级");
                    parent.addProperty("PSonNum", 1);
                }
            }
            for (JsonObject o : co.ptypes) {
                if (o == p) continue;
                if (!code.isEmpty() && J.s(o, "PUserCode").equals(code)) throw new Fail("编号已存在");
                if (J.s(o, "PFullName").equals(name) && J.s(o, "ParID").equals(p == null ? parId : J.s(p, "ParID"))) throw new Fail("名称已存在");
            }
            JsonArray unitsIn = c.a("UnitList");
            JsonArray units = new JsonArray();
            JsonObject prices = new JsonObject();
            int n = 0;
            boolean anyBase = false;
            for (JsonObject u : J.list(unitsIn)) {
                n++;
                int ord = J.has(u, "OrdID") ? J.i(u, "OrdID") : n - 1; // units are numbered 0 (base), 1, 2 as the app's screens and settings number them
                String bc = J.s(u, "BarCode").trim();
                if (!bc.isEmpty()) for (JsonObject o : co.ptypes) if (o != p)
                    for (JsonObject ou : J.list(J.a(o, "Units"))) if (J.s(ou, "BarCode").equals(bc)) throw new Fail("条码" + bc + "已被" + J.s(o, "PFullName") + "使用");
                boolean base = J.i(u, "IsBase") == 1 || J.d(u, "URate") == 1 && !anyBase;
                anyBase |= base;
                units.add(J.obj("OrdID", ord, "Unit1", J.s(u, "Unit1"), "URate", J.d(u, "URate") <= 0 ? 1 : J.d(u, "URate"),
                    "BarCode", bc.isEmpty() && base ? c.s("BarCode") : bc, "IsBase", base ? 1 : 0, "Disable", J.i(u, "Disable")));
                JsonObject m = new JsonObject();
                for (JsonObject pr : J.list(J.a(u, "PriceList"))) m.addProperty(J.s(pr, "PrTypeID"), J.d(pr, "Price"));
                if (m.size() > 0) prices.add(String.valueOf(ord), m);
            }
            if (!cls && units.size() == 0 && (p == null || J.a(p, "Units").size() == 0)) units.add(J.obj("OrdID", 0, "Unit1", "个", "URate", 1, "BarCode", c.s("BarCode"), "IsBase", 1, "Disable", 0));
            if (code.isEmpty()) {
                String pp = p == null ? parId : J.s(p, "ParID");
                code = nextCode(co.ptypes, "PUserCode", "ParID", pp, co.ptype(pp) == null ? "" : J.s(co.ptype(pp), "PUserCode"));
            }
            if (p == null) {
                id = co.childId(co.ptypes, "PTypeID", "ParID", parId);
                p = J.obj("PTypeID", id, "ParID", parId, "IsStop", 0, "ShopSaleStatus", 0, "CostPrice", 0.0, "SNManCode", 0);
                co.ptypes.add(p);
            } else if (cls != (J.i(p, "PSonNum") > 0) && !cls) {
                for (JsonObject o : co.ptypes) if (J.s(o, "ParID").equals(id)) throw new Fail("该分类下还有商品，不能改为商品");
            }
            p.addProperty("PFullName", name);
            p.addProperty("PUserCode", code);
            p.addProperty("PSonNum", cls ? 1 : 0);
            p.addProperty("PComment", c.s("Commment").isEmpty() ? c.s("Comment") : c.s("Commment"));
            for (String k : List.of("Type", "Standard", "Area")) p.addProperty(k, c.s(k));
            p.addProperty("BarCode", c.s("BarCode"));
            p.addProperty("UsefulLifeDay", c.i("UsefulLifeDay"));
            p.addProperty("PJobManCode", c.i("PJobManCode"));
            if (!cls) { if (units.size() > 0) { p.add("Units", units); p.add("Prices", prices); } }
            else { p.add("Units", new JsonArray()); p.add("Prices", new JsonObject()); }
            JsonArray imgs = new JsonArray();
            for (JsonObject im : J.list(c.a("ImageList"))) {
                String url = J.s(im, "URL");
                if (!url.isEmpty() && !url.startsWith("http")) url = c.srv.baseUrl() + "FileService/File/"
                    + java.net.URLEncoder.encode(url, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20").replace("%2F", "/");
                imgs.add(J.obj("URL", url, "MobileThumbUrl", J.s(im, "MobileThumbUrl").isEmpty() ? url : J.s(im, "MobileThumbUrl"), "Size", J.d(im, "Size")));
            }
            p.add("Images", imgs);
            return J.obj("PTypeID", id);
        });

        s.on("CPPService/DeletePtype", c -> {
            Store.Co co = c.co();
            String id = c.s("PtypeId");
            JsonObject p = co.ptype(id);
            if (p == null) throw new Fail("商品不存在");
            if (J.i(p, "PSonNum") > 0) throw new Fail("该商品是分类，请删除分类");
            if (ptypeUsed(co, id)) throw new Fail("该商品已有库存或业务单据，不能删除");
            co.ptypes.remove(p);
            co.stock.keySet().removeIf(k -> k.startsWith(id + "|"));
            return J.obj();
        });

        s.on("CPPService/DeletePtypeClass", c -> {
            Store.Co co = c.co();
            String id = c.s("ID");
            JsonObject p = co.ptype(id);
            if (p == null) throw new Fail("分类不存在");
            for (JsonObject o : co.ptypes) if (J.s(o, "ParID").equals(id)) throw new Fail("该分类下还有商品，不能删除");
            if (ptypeUsed(co, id)) throw new Fail("该分类已有业务数据，不能删除");
            co.ptypes.remove(p);
            return J.obj();
        });

        s.on("CPPService/GetCodeByParCode", c -> {
            Store.Co co = c.co();
            String parId = par(c.s("ParID")), parCode = c.s("ParUserCode");
            switch (c.i("Type")) {
                case 0: return J.obj("Obj", nextCode(co.btypes, "BUserCode", "ParID", parId, isRoot(parId) ? "" : parCode)); // 000000000: no parent code
                case 1: {
                    // Products follow the stored parent's code (the app sends 000000000 when it has none).
                    JsonObject par = co.ptype(parId);
                    return J.obj("Obj", nextCode(co.ptypes, "PUserCode", "ParID", parId, par != null ? J.s(par, "PUserCode") : isRoot(parId) ? "" : parCode));
                }
                case 2: return J.obj("Obj", nextCode(co.ktypes, "KUserCode", "ParId", parId, parCode));
                case 4: return J.obj("Obj", nextCode(co.atypes, "AUserCode", "ParID", parId, parCode));
                default: throw new Fail("未知的编号类型");
            }
        });

        s.on("CPPService/GetPTypeInfoByBarCode", c -> {
            Store.Co co = c.co();
            String bc = c.s("BarCode").trim();
            for (JsonObject p : co.ptypes) for (JsonObject u : J.list(J.a(p, "Units")))
                if (!bc.isEmpty() && J.s(u, "BarCode").equals(bc)) {
                    JsonArray imgs = new JsonArray();
                    int n = 0;
                    for (JsonObject im : J.list(J.a(p, "Images"))) imgs.add(J.obj("Img", J.s(im, "URL"), "SortID", n++, "SysGoodsID", 0));
                    return J.obj("Obj", J.obj("BarCode", bc, "PFullName", J.s(p, "PFullName"), "Standard", J.s(p, "Standard"),
                        "UnitName", J.s(u, "Unit1"), "Note", J.s(p, "PComment"), "Price", fmt(price(p, J.i(u, "OrdID"), "0001")), "SysGoodsImages", imgs));
                }
            return J.obj(); // an unknown code: no goods info, the app keeps the scanned code
        });

        s.on("CPPService/GetCPPPriceType", c -> J.obj("Obj", priceTypes(c.co())));

        s.on("CPPService/PTypeIsStop", c -> {
            JsonObject p = c.co().ptype(c.s("PTypeID"));
            if (p == null) throw new Fail("商品不存在");
            int stop = c.i("IsStop") == 1 ? 1 : 0;
            String id = J.s(p, "PTypeID");
            for (JsonObject o : c.co().ptypes) if (J.s(o, "PTypeID").startsWith(id)) o.addProperty("IsStop", stop);
            return J.obj("Obj", stop == 1 ? "停用成功" : "启用成功");
        });

        s.on("CPPService/CreatePTypeChild", c -> {
            Store.Co co = c.co();
            JsonObject p = co.ptype(c.s("PTypeID"));
            if (p == null) return J.obj("Obj", "商品不存在");
            if (J.i(p, "PSonNum") > 0) return J.obj("Obj", "ok");
            if (ptypeUsed(co, J.s(p, "PTypeID"))) return J.obj("Obj", "该商品已有库存或业务单据，不能添加下级");
            p.addProperty("PSonNum", 1);
            p.add("Units", new JsonArray());
            p.add("Prices", new JsonObject());
            return J.obj("Obj", "ok");
        });

        s.on("CPPService/PTypeShopSaleStatus", c -> {
            throw new Fail("未开通网店，不能设置商品上架状态");
        });

        // ---------- files ----------
        s.on("FileService/GetEasyPutPolicy", c -> {
            c.emp();
            // Qiniu's form: access key, signature, url-safe Base64 of the put policy (scope, deadline).
            String policy = J.GSON.toJson(J.obj("scope", c.co().db(), "deadline", System.currentTimeMillis() / 1000 + 3600));
            // The middle part is a random UUID, not the HMAC-SHA1 of the encoded policy that
            // Qiniu's upload tokens carry, so the token is accepted only by this stub's own lookup
            // in store.codes.
            String token = "easycrm:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            s.store.codes.put("upload:" + token, c.co().db());
            return J.obj("Token", token, "LogToken", token.substring(0, 16));
        });
        s.on("FileService/Upload", c -> {
            // Qiniu's form upload (multipart: token, key, file), else the raw body with ?key=.
            Map<String, String> form = new HashMap<>();
            byte[] file = multipart(c.raw, form);
            if (file == null) file = c.raw;
            else if (!s.store.codes.containsKey("upload:" + form.get("token"))) throw new IllegalStateException("上传凭证无效");
            String key = form.getOrDefault("key", c.s("key"));
            if (key.isEmpty()) key = UUID.randomUUID().toString().replace("-", "");
            if (file == null || file.length == 0) throw new Fail("文件为空");
            s.store.files.put(key, file);
            // hash is a Java array hash in hex, not the content etag that Qiniu returns for an
            // upload.
            return J.obj("key", key, "hash", Integer.toHexString(Arrays.hashCode(file)), "size", file.length,
                "url", c.srv.baseUrl() + "FileService/File/" + key);
        });
        s.on("FileService/File/*", c -> {
            String key = c.path.substring("FileService/File/".length());
            byte[] b = s.store.files.get(key);
            if (b == null) throw new Fail("文件不存在");
            return J.obj("__raw", Base64.getEncoder().encodeToString(b), "__type", "application/octet-stream");
        });

        // ---------- partners ----------
        s.on("CPPService/GetBTypeList", c -> {
            Store.Co co = c.co();
            String q = c.s("Filter").trim(), parId = par(c.s("ParID"));
            int stop = J.has(c.in, "StopType") ? c.i("StopType") : -1; // the app's filter: -1 all, 0 in use, 1 stopped
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : co.btypes) {
                if (q.isEmpty() ? !J.s(b, "ParID").equals(parId)
                    : !(J.like(J.s(b, "BFullName"), q) || J.like(J.s(b, "BUserCode"), q) || J.like(J.s(b, "MoPhone"), q) || J.like(J.s(b, "Person"), q))) continue;
                if (stop == 0 && J.i(b, "IsStop") == 1 || stop == 1 && J.i(b, "IsStop") == 0) continue;
                out.add(b);
            }
            out.sort(Comparator.comparing(o -> J.s(o, "BUserCode")));
            List<JsonObject> views = new ArrayList<>();
            for (int n = 0; n < out.size(); n++) views.add(btypeView(c, out.get(n), n + 1));
            return J.page(J.obj("YSYFAuth", c.auth(8, 1) == 1, "UseShop", 0), views, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetParentBtype", c -> {
            Store.Co co = c.co();
            String q = c.s("FilterName").trim(), parId = par(c.s("ParID"));
            List<JsonObject> out = new ArrayList<>();
            // The screen's top level ("0") holds the one root row 全部单位 that every category is under.
            if (q.isEmpty() && c.s("ParID").equals("0"))
                return J.page(J.obj(), List.of(J.obj("BTypeID", ROOT, "BTypeName", "全部单位", "BUserCode", "", "BSonNum", 1, "ParID", "0",
                    "RState", 2, "selected", false)), c.page(), J.PAGE_SIZE);
            for (JsonObject b : co.btypes) {
                if (J.i(b, "BSonNum") == 0) continue;
                if (q.isEmpty() ? !J.s(b, "ParID").equals(parId) : !J.like(J.s(b, "BFullName"), q)) continue;
                if (c.i("IsStop") == 1 && J.i(b, "IsStop") == 1) continue;
                out.add(J.obj("BTypeID", J.s(b, "BTypeID"), "BTypeName", J.s(b, "BFullName"), "BUserCode", J.s(b, "BUserCode"),
                    "BSonNum", J.i(b, "BSonNum"), "ParID", J.s(b, "ParID"), "RState", 2, "selected", false));
            }
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CreateOrUpdateBtype", c -> {
            Store.Co co = c.co();
            String id = c.s("BTypeId"), name = c.s("BFullName").trim(), code = c.s("BUserCode").trim(), parId = par(c.s("Parid"));
            if (name.isEmpty()) throw new Fail("请输入单位名称");
            JsonObject b = id.isEmpty() ? null : co.btype(id);
            if (!id.isEmpty() && b == null) throw new Fail("往来单位不存在");
            for (JsonObject o : co.btypes) if (o != b) {
                if (J.s(o, "BFullName").equals(name)) throw new Fail("单位名称已存在");
                if (!code.isEmpty() && J.s(o, "BUserCode").equals(code)) throw new Fail("单位编号已存在");
            }
            if (code.isEmpty()) {
                String bp = b == null ? parId : J.s(b, "ParID");
                code = nextCode(co.btypes, "BUserCode", "ParID", bp, co.btype(bp) == null ? "" : J.s(co.btype(bp), "BUserCode"));
            }
            if (b == null) {
                JsonObject parent = co.btype(parId);
                if (!isRoot(parId) && parent == null) throw new Fail("上级分类不存在");
                if (parent != null && J.i(parent, "BSonNum") == 0) {
                    if (btypeUsed(co, parId)) throw new Fail("上级单位已有业务数据，不能添加下级");
                    parent.addProperty("BSonNum", 1);
                }
                b = J.obj("BTypeID", co.childId(co.btypes, "BTypeID", "ParID", parId), "ParID", parId, "IsStop", 0, "AllowShopOrder", 0,
                    "ARTotal", 0.0, "APTotal", 0.0);
                co.btypes.add(b);
            }
            b.addProperty("BFullName", name);
            b.addProperty("BUserCode", code);
            b.addProperty("BSonNum", c.i("PSonnum") > 0 ? 1 : J.i(b, "BSonNum"));
            b.addProperty("Tel", c.s("Tel"));
            b.addProperty("Address", c.s("Address"));
            // The edit screen shows TelAndAddress in its phone field and Area in its address field.
            b.addProperty("TelAndAddress", c.s("Tel"));
            b.addProperty("Area", c.s("Address"));
            b.addProperty("Person", c.s("Person"));
            b.addProperty("MoPhone", c.s("moPhone"));
            b.addProperty("BComment", c.s("Comment"));
            b.addProperty("DefaultInput", c.s("DefaultInput"));
            return J.obj("Obj", btypeView(c, b, 1));
        });

        s.on("CPPService/CreateBTypeChild", c -> {
            Store.Co co = c.co();
            JsonObject b = co.btype(c.s("BTypeID"));
            if (b == null) return J.obj("Obj", "往来单位不存在");
            if (J.i(b, "BSonNum") > 0) return J.obj("Obj", "ok");
            if (btypeUsed(co, J.s(b, "BTypeID"))) return J.obj("Obj", "该单位已有业务数据或往来余额，不能添加下级");
            b.addProperty("BSonNum", 1);
            return J.obj("Obj", "ok");
        });

        s.on("CPPService/BTypeIsStop", c -> {
            JsonObject b = c.co().btype(c.s("BTypeID"));
            if (b == null) throw new Fail("往来单位不存在");
            int stop = c.i("IsStop") == 1 ? 1 : 0;
            for (JsonObject o : c.co().btypes) if (J.s(o, "BTypeID").startsWith(J.s(b, "BTypeID"))) o.addProperty("IsStop", stop);
            return J.obj("Obj", stop == 1 ? "停用成功" : "启用成功");
        });

        s.on("CPPService/BTypeUseShop", c -> { throw new Fail("未开通网店，不能设置单位网店订货"); });

        s.on("CPPService/GetBTypeQRCode", c -> {
            Store.Co co = c.co();
            JsonObject b = co.btype(c.s("BTypeID"));
            if (b == null) throw new Fail("往来单位不存在");
            return J.obj("Obj", c.srv.baseUrl() + "Home/BType?db=" + co.db() + "&btype=" + J.s(b, "BTypeID") + "&name=" + java.net.URLEncoder.encode(J.s(b, "BFullName"), java.nio.charset.StandardCharsets.UTF_8));
        });

        s.on("CPPService/DeleteBType", c -> {
            Store.Co co = c.co();
            String id = c.s("ID");
            JsonObject b = co.btype(id);
            if (b == null) throw new Fail("往来单位不存在");
            for (JsonObject o : co.btypes) if (J.s(o, "ParID").equals(id)) throw new Fail("该分类下还有单位，不能删除");
            if (btypeUsed(co, id)) throw new Fail("该单位已有业务单据或往来余额，不能删除");
            co.btypes.remove(b);
            return J.obj();
        });

        // ---------- warehouses ----------
        s.on("CPPService/GetKTypeList", c -> {
            Store.Co co = c.co();
            String q = c.s("Filter").trim();
            boolean hideStop = c.i("IsStop") == 1; // the document pickers ask for usable warehouses only
            List<JsonObject> out = new ArrayList<>();
            int row = 0;
            for (JsonObject k : co.ktypes) {
                if (!q.isEmpty() && !(J.like(J.s(k, "KFullName"), q) || J.like(J.s(k, "KUserCode"), q))) continue;
                if (hideStop && J.i(k, "IsStop") == 1) continue;
                out.add(kview(co, k, ++row));
            }
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CreateOrUpdateKType", c -> {
            Store.Co co = c.co();
            String id = c.s("KTypeID"), name = c.s("KFullName").trim(), code = c.s("KUserCode").trim();
            if (name.isEmpty()) throw new Fail("请输入仓库名称");
            JsonObject k = id.isEmpty() ? null : co.ktype(id);
            if (!id.isEmpty() && k == null) throw new Fail("仓库不存在");
            for (JsonObject o : co.ktypes) if (o != k) {
                if (J.s(o, "KFullName").equals(name)) throw new Fail("仓库名称已存在");
                if (!code.isEmpty() && J.s(o, "KUserCode").equals(code)) throw new Fail("仓库编号已存在");
            }
            if (code.isEmpty()) code = nextCode(co.ktypes, "KUserCode", "ParId", ROOT, "");
            if (k == null) {
                k = J.obj("KTypeID", co.childId(co.ktypes, "KTypeID", "ParId", ROOT), "ParId", ROOT, "IsStop", 0);
                co.ktypes.add(k);
            }
            k.addProperty("KFullName", name);
            k.addProperty("KUserCode", code);
            k.addProperty("KComment", c.s("KComment"));
            return J.obj("KTypeID", J.s(k, "KTypeID"));
        });

        // ---------- staff & roles ----------
        s.on("CPPService/GetEmployeeList", c -> {
            Store.Co co = c.co();
            String q = c.s("FilterName").trim();
            boolean onlyStopped = J.b(c.in, "isStop");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : co.emps) {
                if (!(J.like(J.s(e, "Name"), q) || J.like(J.s(e, "TelNumber"), q) || J.like(J.s(e, "UserCode"), q))) continue;
                if (onlyStopped && J.i(e, "Disabled") == 0) continue;
                out.add(empView(co, e));
            }
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetEmployees", c -> {
            Store.Co co = c.co();
            String q = c.s("FilterName").trim();
            JsonArray out = new JsonArray();
            for (JsonObject e : co.emps)
                if (J.i(e, "Disabled") == 0 && (J.like(J.s(e, "Name"), q) || J.like(J.s(e, "UserCode"), q)))
                    out.add(J.obj("ETypeID", J.s(e, "ETypeID"), "Name", J.s(e, "Name"), "UserCode", J.s(e, "UserCode")));
            return J.obj("Obj", out);
        });

        s.on("CPPService/CreateEmployee", c -> {
            Store.Co co = c.co();
            requireAdmin(c);
            int id = c.i("ID");
            String name = c.s("Name").trim(), tel = c.s("TelNumber").trim(), code = c.s("UserCode").trim();
            if (name.isEmpty()) throw new Fail("请输入职员姓名");
            if (!AuthRoutes.phoneOk(tel)) throw new Fail("请输入正确的手机号");
            JsonObject e = id == 0 ? null : co.emp(id);
            if (id != 0 && e == null) throw new Fail("职员不存在");
            for (JsonObject o : co.emps) if (o != e) {
                if (J.s(o, "TelNumber").equals(tel)) throw new Fail("该手机号已被其他职员使用");
                if (!code.isEmpty() && J.s(o, "UserCode").equals(code)) throw new Fail("职员编号已存在");
            }
            int roleId = c.i("ERPRoleLimitID");
            if (roleId != 0 && co.role(roleId) == null) throw new Fail("角色不存在");
            if (e == null) {
                int nid = co.nextEmpId++;
                String etype = String.format("%05d", nid);
                while (co.empByEType(etype) != null) etype = String.format("%05d", ++nid);
                e = J.obj("ID", nid, "ETypeID", etype, "IsAdmin", 0, "IsBangding", 0, "Password", "", "Photo", "");
                co.nextEmpId = Math.max(co.nextEmpId, nid + 1);
                co.emps.add(e);
            }
            e.addProperty("Name", name);
            e.addProperty("TelNumber", tel);
            e.addProperty("UserCode", code.isEmpty() ? String.format("%03d", J.i(e, "ID")) : code);
            e.addProperty("Remark", c.s("Remark"));
            if (J.i(e, "IsAdmin") == 0) {
                e.addProperty("ERPRoleLimitID", roleId);
                e.addProperty("Disabled", c.i("Disabled") == 1 ? 1 : 0);
            }
            return J.obj("ID", J.i(e, "ID"));
        });

        s.on("CPPService/ResetBangding", c -> {
            requireAdmin(c);
            JsonObject e = c.co().emp(c.i("ID"));
            if (e == null) throw new Fail("职员不存在");
            e.addProperty("IsBangding", 0);
            e.addProperty("TelSnNumber", "");
            return J.obj();
        });

        s.on("CPPService/SetDisabled", c -> {
            requireAdmin(c);
            JsonObject e = c.co().emp(c.i("ID"));
            if (e == null) throw new Fail("职员不存在");
            if (J.i(e, "IsAdmin") == 1) throw new Fail("不能停用管理员");
            e.addProperty("Disabled", c.i("Disabled") == 1 ? 1 : 0);
            return J.obj();
        });

        s.on("CPPService/GetRoleList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : c.co().roles) out.add(roleView(r, false));
            return J.page(J.obj(), out, c.page(), 0);
        });

        s.on("CPPService/CreateRoleData", c -> {
            Store.Co co = c.co();
            requireAdmin(c);
            String name = c.s("RoleName").trim(), code = c.s("RoleCode").trim();
            if (name.isEmpty()) throw new Fail("请输入角色名称");
            int id = c.i("ID");
            JsonObject r = id == 0 ? null : co.role(id);
            if (id != 0 && r == null) throw new Fail("角色不存在");
            for (JsonObject o : co.roles) if (o != r && J.s(o, "RoleName").equals(name)) throw new Fail("角色名称已存在");
            if (r == null) { r = J.obj("ID", co.nextRoleId++, "Limits", new JsonArray()); co.roles.add(r); }
            r.addProperty("RoleName", name);
            r.addProperty("RoleCode", code.isEmpty() ? String.format("%02d", J.i(r, "ID")) : code);
            return J.obj("ID", J.i(r, "ID"));
        });

        s.on("CPPService/GetRoleLimitList", c -> {
            Store.Co co = c.co();
            JsonObject r = co.role(c.i("ERPRoleLimitID"));
            if (r == null) throw new Fail("角色不存在");
            Set<Integer> has = new HashSet<>();
            for (JsonElement e : J.a(r, "Limits")) has.add(e.getAsInt());
            List<JsonObject> out = new ArrayList<>();
            int type = c.i("Type");
            for (String[] m : Store.MENUS) {
                if (type != 0 && Integer.parseInt(m[2]) != type) continue;
                for (int k = 1; k < Store.AUTH_KINDS.length; k++) {
                    int num = Integer.parseInt(m[0]) * 10 + k;
                    out.add(J.obj("Name", m[1] + "-" + Store.AUTH_KINDS[k], "Auth", has.contains(num) ? 1 : 0, "AuthNumber", num));
                }
            }
            return J.page(J.obj(), out, c.page(), 100);
        });

        s.on("CPPService/SetRoleLimit", c -> {
            Store.Co co = c.co();
            requireAdmin(c);
            JsonObject r = co.role(c.i("ERPRoleLimitID"));
            if (r == null) throw new Fail("角色不存在");
            Set<Integer> has = new TreeSet<>();
            for (JsonElement e : J.a(r, "Limits")) has.add(e.getAsInt());
            for (JsonObject l : J.list(c.a("RoleLimitList"))) {
                if (J.i(l, "Auth") == 1) has.add(J.i(l, "AuthNumber")); else has.remove(J.i(l, "AuthNumber"));
            }
            r.add("Limits", J.arr(has));
            return J.obj("Obj", "ok");
        });

        // ---------- accounts & misc ----------
        s.on("CPPService/GetATypeList", c -> {
            Store.Co co = c.co();
            int type = c.i("Type");
            int kind = type == 0 || type == 3 ? 0 : c.i("VchType") == 93 ? 1 : 2;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : co.atypes) if (J.i(a, "Kind") == kind) out.add(aview(co, a));
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CreateAType", c -> {
            Store.Co co = c.co();
            String name = c.s("AFullName").trim(), code = c.s("AUserCode").trim();
            int kind = c.i("Type") == 0 ? 0 : c.i("Type") == 1 ? 2 : 1; // the app sends 0 account, 1 expense, 2 income
            if (name.isEmpty()) throw new Fail("请输入科目名称");
            JsonObject old = c.s("ATypeID").isEmpty() ? null : co.atype(c.s("ATypeID")); // an ATypeID edits that entry
            if (!c.s("ATypeID").isEmpty() && old == null) throw new Fail("科目不存在");
            for (JsonObject a : co.atypes) if (a != old) {
                if (J.s(a, "AFullName").equals(name)) throw new Fail("名称已存在");
                if (!code.isEmpty() && J.s(a, "AUserCode").equals(code)) throw new Fail("编号已存在");
            }
            if (old != null) {
                old.addProperty("AFullName", name);
                old.addProperty("AUserCode", code.isEmpty() ? J.s(old, "ATypeID") : code);
                old.addProperty("Comment", c.s("AComment"));
                return J.obj("Obj", J.s(old, "ATypeID"));
            }
            String par = kind == 0 ? "00001" : kind == 1 ? "00002" : "00003";
            String id = co.childId(co.atypes, "ATypeID", "ParID", par);
            co.atypes.add(J.obj("ATypeID", id, "ParID", par, "AFullName", name, "AUserCode", code.isEmpty() ? id : code, "Kind", kind,
                "Total", 0.0, "Comment", c.s("AComment"), "BusinessCode", ""));
            return J.obj("Obj", id);
        });

        s.on("CPPService/GetMTypeList", c -> {
            c.co();
            return J.obj("MTypeList", J.arr(List.of(J.obj("MFullName", c.co().name(), "MUserCode", "01"))));
        });
    }

    /** Next free code under a parent: parent code + 2 digits (or 2 digits at the root). */
    static String nextCode(List<JsonObject> list, String codeKey, String parKey, String parId, String parCode) {
        Set<String> used = new HashSet<>();
        for (JsonObject o : list) used.add(J.s(o, codeKey));
        int n = 1;
        for (JsonObject o : list) if (J.s(o, parKey).equals(parId)) n++;
        String code;
        do code = parCode + String.format("%02d", n++); while (used.contains(code));
        return code;
    }
}
