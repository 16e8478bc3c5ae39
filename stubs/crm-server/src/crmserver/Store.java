package crmserver;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

/** In-memory data of the stand-in server: companies (one "database" each), codes, uploaded files. */
final class Store {
    /** Menu catalog: id, name, group (1 documents, 2 reports, 3 basic data), as the app's home tiles know them. */
    static final String[][] MENUS = {
        {"1", "销售单", "1"}, {"2", "进货单", "1"}, {"18", "销售退货", "1"}, {"20", "进货退货", "1"}, {"12", "收款单", "1"},
        {"13", "付款单", "1"}, {"28", "同价调拨单", "1"}, {"43", "其它出库单", "1"}, {"41", "其它入库单", "1"},
        {"39", "其它收入单", "1"}, {"23", "一般费用单", "1"}, {"32", "现金费用单", "1"}, {"46", "报损单", "1"},
        {"48", "报溢单", "1"}, {"49", "盘点单", "1"}, {"54", "商品拆装单", "1"}, {"26", "看图开单", "1"},
        {"5", "库存信息", "2"}, {"8", "应收应付统计", "2"}, {"9", "销售排行", "2"}, {"10", "现金银行", "2"},
        {"27", "经营情况", "2"}, {"29", "单位进货统计", "2"}, {"30", "老板一张表", "2"}, {"31", "商品赠送统计", "2"},
        {"34", "序列号跟踪", "2"}, {"35", "序列号库存", "2"}, {"36", "销售成本表", "2"}, {"53", "往来对账", "2"},
        {"56", "商品退货统计", "2"}, {"6", "经营历程", "3"}, {"7", "业务草稿", "3"}, {"11", "单位信息", "3"},
        {"16", "商品信息", "3"}, {"24", "仓库信息", "3"}, {"25", "职员信息", "3"}, {"37", "云打印记录", "3"},
        {"44", "标签打印", "3"}, {"50", "盘点单列表", "3"}, {"52", "价格跟踪", "3"}};
    /** Auth kinds per menu; the auth number of a right is menuId * 10 + kind. */
    static final String[] AUTH_KINDS = {"", "查看", "新增", "修改删除", "过账", "打印"};

    final Map<String, Co> companies = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    JsonObject newCompany = new JsonObject();
    int nextCompanyId = 2000;

    static Store load() {
        Store st = new Store();
        try (InputStream in = CrmServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonObject c : J.list(J.a(seed, "Companies"))) {
                Co co = new Co(c);
                st.companies.put(co.db(), co);
                st.nextCompanyId = Math.max(st.nextCompanyId, co.id() + 1);
            }
            if (J.o(seed, "NewCompany") != null) st.newCompany = J.o(seed, "NewCompany");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return st;
    }

    Co byDb(String db) { return db == null || db.isEmpty() ? null : companies.get(db); }
    Co byName(String name) {
        for (Co c : companies.values()) if (c.name().equals(name == null ? "" : name.trim())) return c;
        return null;
    }

    Co register(String name, String phone, String userName) {
        int id = nextCompanyId++;
        JsonObject c = J.copy(newCompany);
        c.addProperty("CompanyID", id);
        c.addProperty("CompanyName", name.trim());
        c.addProperty("DBName", "crm_" + id);
        c.addProperty("DeadLine", LocalDate.now().plusDays(Math.max(1, J.i(newCompany, "TrialDays"))).toString());
        c.addProperty("UsePassword", 0);
        c.addProperty("IsTrial", true);
        c.add("Employees", J.arr(List.of(J.obj("ID", 1, "Name", userName.isEmpty() ? "管理员" : userName, "UserCode", "001",
            "TelNumber", phone, "Password", "", "IsAdmin", 1, "ERPRoleLimitID", 0, "ETypeID", "00000", "Disabled", 0, "IsBangding", 1))));
        Co co = new Co(c);
        companies.put(co.db(), co);
        return co;
    }

    /** One company database. Records are JsonObjects named with the app's field names. */
    static final class Co {
        final JsonObject info;
        final List<JsonObject> emps, roles, ktypes, ptypes, btypes, atypes, priceTypes;
        final List<JsonObject> docs = new ArrayList<>(), printJobs = new ArrayList<>();
        final Map<String, double[]> stock = new LinkedHashMap<>(); // "PTypeID|KTypeID" -> {qty, total}
        final Map<String, String> serials = new LinkedHashMap<>(); // "PTypeID|SnNo" -> KTypeID while in stock
        final List<JsonObject> printers;
        int nextVchCode = 1, nextEmpId = 1, nextRoleId = 1, nextPrintId = 1;

        Co(JsonObject c) {
            info = c;
            emps = J.list(J.a(c, "Employees"));
            roles = J.list(J.a(c, "Roles"));
            ktypes = J.list(J.a(c, "KTypes"));
            ptypes = J.list(J.a(c, "PTypes"));
            btypes = J.list(J.a(c, "BTypes"));
            atypes = J.list(J.a(c, "ATypes"));
            priceTypes = J.list(J.a(c, "PriceTypes"));
            JsonArray stockRows = J.a(c, "Stock");
            printers = J.list(J.a(c, "YunPrinters"));
            for (String k : List.of("Employees", "Roles", "KTypes", "PTypes", "BTypes", "ATypes", "PriceTypes", "Stock", "YunPrinters")) c.remove(k);
            for (JsonObject e : emps) nextEmpId = Math.max(nextEmpId, J.i(e, "ID") + 1);
            for (JsonObject r : roles) {
                nextRoleId = Math.max(nextRoleId, J.i(r, "ID") + 1);
                if (!J.has(r, "Limits")) {
                    JsonArray lim = new JsonArray();
                    for (JsonElement m : J.a(r, "Menus")) for (int k = 1; k < AUTH_KINDS.length; k++) lim.add(Integer.parseInt(m.getAsString()) * 10 + k);
                    r.add("Limits", lim);
                    r.remove("Menus");
                }
            }
            for (JsonObject k : ktypes) defaults(k, "ParId", "00000", "IsStop", 0, "KComment", "");
            for (JsonObject p : ptypes) {
                defaults(p, "PSonNum", 0, "IsStop", 0, "ShopSaleStatus", 0, "Standard", "", "Type", "", "Area", "", "PComment", "",
                    "UsefulLifeDay", 0, "PJobManCode", 0, "CostPrice", 0.0, "SNManCode", 0);
                if (!J.has(p, "Units")) p.add("Units", new JsonArray());
                if (!J.has(p, "Prices")) p.add("Prices", new JsonObject());
                if (!J.has(p, "Images")) p.add("Images", new JsonArray());
            }
            for (JsonObject b : btypes) defaults(b, "BSonNum", 0, "IsStop", 0, "AllowShopOrder", 0, "ARTotal", 0.0, "APTotal", 0.0,
                "BComment", "", "DefaultInput", "", "Person", "", "MoPhone", "", "TelAndAddress", "", "Area", "");
            for (JsonObject a : atypes) defaults(a, "BusinessCode", "", "Comment", "", "Kind", 0, "Total", 0.0, "ParID", "00000");
            seedStock(stockRows);
        }
        void seedStock(JsonArray rows) {
            for (JsonObject s : J.list(rows)) {
                JsonObject p = ptype(J.s(s, "PTypeID"));
                double qty = J.d(s, "Qty"), price = J.has(s, "Price") ? J.d(s, "Price") : p == null ? 0 : J.d(p, "CostPrice");
                move(J.s(s, "PTypeID"), J.s(s, "KTypeID"), qty, qty * price);
            }
        }
        static void defaults(JsonObject o, Object... kv) {
            for (int n = 0; n + 1 < kv.length; n += 2) if (!J.has(o, (String) kv[n])) J.put(o, (String) kv[n], kv[n + 1]);
        }

        int id() { return J.i(info, "CompanyID"); }
        String name() { return J.s(info, "CompanyName"); }
        String db() { return J.s(info, "DBName"); }
        boolean closed() { return J.b(info, "Closed"); }

        static JsonObject find(List<JsonObject> l, String key, String val) {
            for (JsonObject o : l) if (J.s(o, key).equals(val)) return o;
            return null;
        }
        JsonObject ptype(String id) { return find(ptypes, "PTypeID", id); }
        JsonObject btype(String id) { return find(btypes, "BTypeID", id); }
        JsonObject ktype(String id) { return find(ktypes, "KTypeID", id); }
        JsonObject atype(String id) { return find(atypes, "ATypeID", id); }
        JsonObject role(int id) { return find(roles, "ID", String.valueOf(id)); }
        JsonObject emp(int id) { return find(emps, "ID", String.valueOf(id)); }
        JsonObject empByPhone(String tel) { return find(emps, "TelNumber", tel); }
        JsonObject empByEType(String id) { return find(emps, "ETypeID", id); }
        JsonObject doc(int vchCode) { return find(docs, "VchCode", String.valueOf(vchCode)); }
        String pname(String id) { JsonObject p = ptype(id); return p == null ? "" : J.s(p, "PFullName"); }
        String bname(String id) { JsonObject b = btype(id); return b == null ? "" : J.s(b, "BFullName"); }
        String kname(String id) { JsonObject k = ktype(id); return k == null ? "" : J.s(k, "KFullName"); }
        String ename(String etypeId) { JsonObject e = empByEType(etypeId); return e == null ? "" : J.s(e, "Name"); }
        String aname(String id) { JsonObject a = atype(id); return a == null ? "" : J.s(a, "AFullName"); }

        /** Child id under a tree parent: parent id (root "00000" counts as empty) + 5 digits. */
        String childId(List<JsonObject> list, String idKey, String parKey, String parId) {
            String base = parId == null || parId.isEmpty() || parId.equals("00000") ? "" : parId;
            int max = 0;
            for (JsonObject o : list) {
                String id = J.s(o, idKey);
                if (id.length() == base.length() + 5 && id.startsWith(base)) max = Math.max(max, Integer.parseInt(id.substring(base.length())));
            }
            return base + String.format("%05d", max + 1);
        }
        int level(String id) { return Math.max(1, id.length() / 5); }

        // ---- stock ----
        double[] st(String p, String k) { return stock.computeIfAbsent(p + "|" + k, x -> new double[2]); }
        double qty(String p, String k) {
            if (k == null || k.isEmpty()) { double q = 0; for (JsonObject kt : ktypes) q += qty(p, J.s(kt, "KTypeID")); return q; }
            double[] s = stock.get(p + "|" + k);
            return s == null ? 0 : s[0];
        }
        double total(String p, String k) {
            if (k == null || k.isEmpty()) { double t = 0; for (JsonObject kt : ktypes) t += total(p, J.s(kt, "KTypeID")); return t; }
            double[] s = stock.get(p + "|" + k);
            return s == null ? 0 : s[1];
        }
        /** Moving-average unit cost in a warehouse; falls back to the company-wide average, then the product's cost price. */
        double avgCost(String p, String k) {
            double q = qty(p, k), t = total(p, k);
            if (q > 0.000001 && t > 0) return t / q;
            q = qty(p, ""); t = total(p, "");
            if (q > 0.000001 && t > 0) return t / q;
            JsonObject pt = ptype(p);
            return pt == null ? 0 : J.d(pt, "CostPrice");
        }
        void move(String p, String k, double qty, double total) {
            double[] s = st(p, k);
            s[0] = J.r4(s[0] + qty);
            s[1] = J.r4(s[1] + total);
            if (Math.abs(s[0]) < 0.00001) s[1] = 0;
        }

        // ---- menus / rights ----
        boolean isAdmin(JsonObject emp) { return emp != null && J.i(emp, "IsAdmin") == 1; }
        boolean hasRight(JsonObject emp, int authNumber) {
            if (emp == null || isAdmin(emp)) return true;
            JsonObject r = role(J.i(emp, "ERPRoleLimitID"));
            if (r == null) return false;
            for (JsonElement e : J.a(r, "Limits")) if (e.getAsInt() == authNumber) return true;
            return false;
        }
        JsonArray menus(JsonObject emp) {
            JsonArray out = new JsonArray();
            for (String[] m : MENUS) {
                int id = Integer.parseInt(m[0]);
                JsonObject o = J.obj("ID", m[0], "Name", m[1], "Remark", "", "IsCustomerMenu", false, "IsVirtualMenu", false, "ChildMenus", new JsonArray());
                String[] f = {"", "Check", "Add", "UpdateAndDeleted", "Posting", "Print"};
                for (int k = 1; k < f.length; k++) {
                    o.addProperty(f[k] + "Auth", hasRight(emp, id * 10 + k) ? 1 : 0);
                    o.addProperty(f[k] + "Number", id * 10 + k);
                }
                out.add(o);
            }
            return out;
        }
    }
}
