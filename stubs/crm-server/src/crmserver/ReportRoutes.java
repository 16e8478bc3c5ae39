package crmserver;

import com.google.gson.*;
import crmserver.CrmServer.Ctx;
import crmserver.CrmServer.Fail;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Function;

/** Home totals, stock queries and reports, all computed from stored documents and stock. */
final class ReportRoutes {
    private ReportRoutes() {}

    /** A posted goods line with its document. */
    record Row(JsonObject d, JsonObject l) {
        int t() { return J.i(d, "VchType"); }
        String p() { return J.s(l, "PTypeID"); }
        double qty() { return J.d(l, "Qty"); }
        double amount() { return J.d(l, "DiscountTotal"); }
        double cost() { return J.d(l, "Cost"); }
        boolean gift() { return J.i(l, "Gift") == 1; }
    }

    static List<JsonObject> docs(Store.Co co, Set<Integer> types, String begin, String end) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject d : co.docs) if (DocRoutes.posted(d) && (types == null || types.contains(J.i(d, "VchType"))) && J.inRange(J.s(d, "Date"), begin, end)) r.add(d);
        return r;
    }
    /** Lines of posted documents, filtered by the usual B/E/K/P ids of a request (empty = any). */
    static List<Row> rows(Ctx c, Set<Integer> types, String b, String e, String k, String p) {
        List<Row> r = new ArrayList<>();
        for (JsonObject d : docs(c.co(), types, c.s("BeginDate"), c.s("EndDate"))) {
            if (!b.isEmpty() && !J.s(d, "BTypeID").startsWith(b.equals("00000") ? "" : b)) continue;
            if (!e.isEmpty() && !J.s(d, "ETypeID").equals(e)) continue;
            for (JsonObject l : DocRoutes.allLines(d)) {
                if (!k.isEmpty() && !J.s(l, "KTypeID").equals(k)) continue;
                if (!p.isEmpty() && !p.equals("00000") && !J.s(l, "PTypeID").startsWith(p)) continue;
                r.add(new Row(d, l));
            }
        }
        return r;
    }
    static int sign(int t) { return t == 45 || t == 6 ? -1 : 1; }
    static String monthStart() { return LocalDate.now().withDayOfMonth(1).toString(); }

    static JsonObject stockEntity(Ctx c, JsonObject p, String k, Map<String, Double> ordered) {
        Store.Co co = c.co();
        String id = J.s(p, "PTypeID");
        boolean cls = J.i(p, "PSonNum") > 0;
        double q = cls ? BaseRoutes.classSum(co, id, k, true) : co.qty(id, k), tot = cls ? BaseRoutes.classSum(co, id, k, false) : co.total(id, k);
        double ord = ordered.getOrDefault(id, 0.0);
        List<JsonObject> imgs = J.list(J.a(p, "Images"));
        return J.obj("PTypeID", id, "PTypeName", J.s(p, "PFullName"), "PUserCode", J.s(p, "PUserCode"), "PSonNum", J.i(p, "PSonNum"),
            "Area", J.s(p, "Area"), "AssistUnitName", cls ? "" : BaseRoutes.assistQty(p, q), "BarCode", BaseRoutes.barcode(p), "CostingAuth", c.auth(16, 1),
            "IsStop", J.i(p, "IsStop"), "OrdQty", J.r4(ord), "XyQty", (int) Math.floor(q - ord), "Qty", J.r4(q), "Total", J.r2(tot),
            "Costing", J.r4(q == 0 ? co.avgCost(id, k) : tot / q), "Price", cls ? 0 : BaseRoutes.price(p, 0, "0001"), "Standard", J.s(p, "Standard"),
            "Type", J.s(p, "Type"), "URL", imgs.isEmpty() ? "" : J.s(imgs.get(0), "URL"), "PJobManCode", J.i(p, "PJobManCode"),
            "ImageList", BaseRoutes.imageList(p), "PTypeUnitList", BaseRoutes.units(p), "PTypePriceList", BaseRoutes.prices(co, p));
    }

    static JsonObject accountLine(Store.Co co, JsonObject d, JsonObject a) {
        double v = J.d(a, "Total") * J.i(a, "Dir");
        return J.obj("BTypeID", J.s(d, "BTypeID"), "Btypeid", J.s(d, "BTypeID"), "Name", co.bname(J.s(d, "BTypeID")), "Comment", J.s(d, "Comment"),
            "Date", J.s(d, "Date"), "ETypeID", J.s(d, "ETypeID"), "Increase", v > 0 ? J.r2(v) : 0.0, "Reduce", v < 0 ? J.r2(-v) : 0.0,
            "Income", J.r2(v), "Number", J.s(d, "Number"), "RowFontColor", "", "Total", J.r2(v), "VName", DocRoutes.typeName(J.i(d, "VchType")),
            "VchtypeName", DocRoutes.typeName(J.i(d, "VchType")), "VchCode", J.i(d, "VchCode"), "VchType", J.i(d, "VchType"), "Vchtype", J.i(d, "VchType"));
    }
    /** Journal of one money account between dates, with running balance. */
    static JsonObject accountJournal(Ctx c, String atype, double opening) {
        Store.Co co = c.co();
        JsonObject acc = co.atype(atype);
        if (acc == null) throw new Fail("账户不存在");
        double later = 0, before = 0, in = 0, out = 0;
        List<JsonObject> rows = new ArrayList<>();
        String begin = c.s("BeginDate"), end = c.s("EndDate");
        for (JsonObject d : docs(co, null, "", "")) for (JsonObject a : J.list(J.a(d, "Accounts"))) {
            if (!J.s(a, "ATypeID").equals(atype) || J.i(a, "Dir") == 0) continue;
            double v = J.d(a, "Total") * J.i(a, "Dir");
            String day = J.day(J.s(d, "Date"));
            if (!begin.isEmpty() && day.compareTo(J.day(begin)) < 0) before += v;
            else if (!end.isEmpty() && day.compareTo(J.day(end)) > 0) later += v;
            else { rows.add(accountLine(co, d, a)); if (v > 0) in += v; else out -= v; }
        }
        double start = J.d(acc, "Total") - later - (in - out);
        double bal = start;
        for (JsonObject r : rows) { bal += J.d(r, "Total"); r.addProperty("Balance", J.r2(bal)); }
        return J.obj("rows", J.arr(rows), "in", J.r2(in), "out", J.r2(out), "start", J.r2(start), "end", J.r2(bal));
    }

    /** Documents changing a partner's receivable/payable, with running balance (receivable minus payable). */
    static JsonObject partnerJournal(Ctx c, String b) {
        Store.Co co = c.co();
        JsonObject bt = co.btype(b);
        if (bt == null) throw new Fail("往来单位不存在");
        String begin = c.s("BeginDate"), end = c.s("EndDate");
        double before = 0, inRange = 0, later = 0;
        List<JsonObject[]> rows = new ArrayList<>();
        for (JsonObject d : docs(co, null, "", "")) {
            if (!J.s(d, "BTypeID").equals(b)) continue;
            double v = J.d(d, "ARDelta") - J.d(d, "APDelta");
            if (v == 0 && J.d(d, "Total") == 0) continue;
            String day = J.day(J.s(d, "Date"));
            if (!begin.isEmpty() && day.compareTo(J.day(begin)) < 0) before += v;
            else if (!end.isEmpty() && day.compareTo(J.day(end)) > 0) later += v;
            else { inRange += v; rows.add(new JsonObject[]{d}); }
        }
        double now = J.d(bt, "ARTotal") - J.d(bt, "APTotal");
        double start = now - later - inRange;
        return J.obj("start", J.r2(start), "end", J.r2(start + inRange), "docs", J.arr(rows.stream().map(r -> r[0]).toList()));
    }

    /** Income (00003...) and expense (00004...) items of 经营情况, each with its documents and amounts. */
    static Map<String, List<Object[]>> conditionNodes(Store.Co co, Map<String, String> names) {
        Map<String, List<Object[]>> m = new LinkedHashMap<>();
        names.put("0000300001", "销售收入"); names.put("0000300002", "其他收入"); names.put("0000400001", "销售成本");
        for (String k : names.keySet()) m.put(k, new ArrayList<>());
        int n = 2;
        Map<String, String> subject = new HashMap<>();
        for (JsonObject a : co.atypes) if (J.i(a, "Kind") == 2) {
            String id = String.format("00004%05d", n++);
            subject.put(J.s(a, "ATypeID"), id); names.put(id, J.s(a, "AFullName")); m.put(id, new ArrayList<>());
        }
        for (JsonObject d : docs(co, null, "", "")) {
            int t = J.i(d, "VchType");
            if (t == 11 || t == 45) {
                double cost = 0;
                for (JsonObject l : DocRoutes.allLines(d)) cost += J.d(l, "Cost");
                m.get("0000300001").add(new Object[]{d, sign(t) * J.d(d, "Total")});
                m.get("0000400001").add(new Object[]{d, sign(t) * cost});
            }
            for (JsonObject x : J.list(J.a(d, "Accounts"))) {
                JsonObject a = co.atype(J.s(x, "ATypeID"));
                if (a == null || J.i(x, "Dir") != 0) continue;
                if (J.i(a, "Kind") == 1) m.get("0000300002").add(new Object[]{d, J.d(x, "Total")});
                else if (subject.containsKey(J.s(a, "ATypeID"))) m.get(subject.get(J.s(a, "ATypeID"))).add(new Object[]{d, J.d(x, "Total")});
            }
        }
        return m;
    }

    static void register(CrmServer s) {
        s.on("CPPService/CPPHomeInfo", c -> {
            Store.Co co = c.co();
            JsonObject emp = c.emp();
            double ar = 0, stockQ = 0, stockT = 0;
            for (JsonObject b : co.btypes) if (J.i(b, "BSonNum") == 0) ar += J.d(b, "ARTotal");
            for (double[] v : co.stock.values()) { stockQ += v[0]; stockT += v[1]; }
            JsonArray list = new JsonArray();
            String[][] periods = {{J.today(), J.today()}, {monthStart(), J.today()}};
            for (int type = 0; type < 2; type++) {
                double sales = 0, salesQty = 0, cost = 0, collected = 0, buy = 0, buyQty = 0;
                for (JsonObject d : docs(co, null, periods[type][0], periods[type][1])) {
                    int t = J.i(d, "VchType");
                    if (t == 11 || t == 45) {
                        int sg = sign(t);
                        sales += sg * J.d(d, "Total");
                        collected += sg * J.d(d, "Paid");
                        for (JsonObject l : DocRoutes.allLines(d)) { salesQty += sg * J.d(l, "Qty"); cost += sg * J.d(l, "Cost"); }
                    } else if (t == 4) collected += J.d(d, "Total");
                    else if (t == 34 || t == 6) {
                        buy += sign(t) * J.d(d, "Total");
                        for (JsonObject l : DocRoutes.allLines(d)) buyQty += sign(t) * J.d(l, "Qty");
                    }
                }
                double maori = sales - cost;
                list.add(J.obj("Result", "", "Type", type, "SalesTotal", J.r2(sales), "SalesNum", J.r4(salesQty), "HuiKuane", J.r2(collected),
                    "ArTotalSum", J.r2(ar), "BuyQty", J.r4(buyQty), "BuyTotal", J.r2(buy), "StockQty", J.r4(stockQ), "StockTotal", J.r2(stockT),
                    "Maori", J.r2(maori), "MaoriRate", sales == 0 ? 0.0 : J.r2(maori / sales * 100)));
            }
            boolean admin = co.isAdmin(emp);
            return J.obj("HasNext", false, "ListData", list, "CostingAuth", admin ? 1 : c.auth(36, 1), "SalePriceAuth", 1, "StockAuth", admin ? 1 : c.auth(5, 1));
        });

        s.on("CPPService/BatchPtypeWarningList", c -> {
            Store.Co co = c.co();
            String limit = LocalDate.now().plusDays(Math.max(0, c.i("WaeningDay"))).toString();
            Map<String, JsonObject> seen = new LinkedHashMap<>();
            for (JsonObject d : docs(co, null, "", "")) for (JsonObject l : DocRoutes.allLines(d)) {
                String end = J.day(J.s(l, "UsefulEndDate"));
                if (J.i(l, "Dir") <= 0 || end.isEmpty() || end.compareTo(limit) > 0) continue;
                if (co.qty(J.s(l, "PTypeID"), J.s(l, "KTypeID")) <= 0) continue;
                seen.put(J.s(l, "PTypeID") + "|" + end, J.obj("PFullName", co.pname(J.s(l, "PTypeID")), "UsefulEndDate", end));
            }
            return J.page(J.obj(), new ArrayList<>(seen.values()), c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetStockInfo", c -> {
            Store.Co co = c.co();
            String k = c.s("KTypeID"), q = c.s("FilterNameOrCode").trim(), par = BaseRoutes.par(c.s("PTypeID"));
            boolean line = c.i("StockType") == 1 || !q.isEmpty(), hideZero = c.i("FilterType") == 1;
            if (!k.isEmpty() && co.ktype(k) == null) throw new Fail("仓库不存在");
            Map<String, Double> ordered = new HashMap<>();
            for (JsonObject d : docs(co, Set.of(8), "", "")) for (JsonObject l : DocRoutes.allLines(d))
                if (k.isEmpty() || J.s(d, "KTypeID").equals(k)) ordered.merge(J.s(l, "PTypeID"), J.d(l, "Qty"), Double::sum);
            List<JsonObject> out = new ArrayList<>();
            double sumQ = 0, sumT = 0;
            for (JsonObject p : co.ptypes) {
                String id = J.s(p, "PTypeID");
                boolean cls = J.i(p, "PSonNum") > 0;
                if (line ? cls || !(BaseRoutes.isRoot(par) || id.startsWith(par)) : !J.s(p, "ParID").equals(par)) continue;
                if (!q.isEmpty() && !(J.like(J.s(p, "PFullName"), q) || J.like(J.s(p, "PUserCode"), q) || J.like(BaseRoutes.barcode(p), q))) continue;
                JsonObject e = stockEntity(c, p, k, ordered);
                if (hideZero && Math.abs(J.d(e, "Qty")) < 1e-6) continue;
                out.add(e);
                sumQ += J.d(e, "Qty");
                sumT += J.d(e, "Total");
            }
            switch (c.i("SortType")) {
                case 0: out.sort(Comparator.comparingDouble(o -> J.d(o, "Qty"))); break;
                case 1: out.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "Qty")).reversed()); break;
                case 2: out.sort(Comparator.comparingDouble(o -> J.d(o, "Total"))); break;
                case 3: out.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "Total")).reversed()); break;
                default: out.sort(Comparator.comparing(o -> J.s(o, "PUserCode")));
            }
            return J.page(J.obj("Totoal", J.r2(sumT), "Qty", J.r4(sumQ), "CostingAuth", c.auth(16, 1)), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CPPStockDistribution", c -> {
            Store.Co co = c.co();
            JsonObject p = co.ptype(c.s("PTypeID"));
            if (p == null) throw new Fail("商品不存在");
            String q = c.s("FilterNameOrNumber").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : co.ktypes) {
                String kid = J.s(k, "KTypeID");
                if (!(J.like(J.s(k, "KFullName"), q) || J.like(J.s(k, "KUserCode"), q))) continue;
                double qty = co.qty(J.s(p, "PTypeID"), kid), tot = co.total(J.s(p, "PTypeID"), kid);
                if (c.i("DisplayZero") == 0 && c.has("DisplayZero") && Math.abs(qty) < 1e-6) continue;
                out.add(J.obj("KTypeID", kid, "KFullName", J.s(k, "KFullName"), "KUserCode", J.s(k, "KUserCode"), "KSonNum", 0, "Level", 1,
                    "ParID", J.s(k, "ParId"), "Qty", J.r4(qty), "Total", J.r2(tot), "CompanyID", co.id(), "CostingAuth", c.auth(16, 1),
                    "CheckedMode", "", "Date", J.today(), "UpdateTag", ""));
            }
            return J.page(J.obj(), out, c.page(), 0);
        });

        s.on("CPPService/GetCPPStockDetail", c -> {
            Store.Co co = c.co();
            String p = c.s("PTypeID"), k = c.s("KTypeID");
            List<JsonObject> out = new ArrayList<>();
            for (Row r : rows(c, null, "", "", "", p)) {
                int dir = J.i(r.l(), "Dir");
                if (dir == 0 || !J.s(r.l(), "PTypeID").equals(p)) continue;
                String k2 = J.s(r.l(), "KTypeID2");
                boolean here = k.isEmpty() || J.s(r.l(), "KTypeID").equals(k), there = !k2.isEmpty() && (k.isEmpty() || k2.equals(k));
                if (!here && !there) continue;
                double q = r.qty(), in = 0, outQ = 0;
                if (here) { if (dir > 0) in += q; else outQ += q; }
                if (there) { if (dir > 0) outQ += q; else in += q; }
                if (in == outQ && k.isEmpty()) continue; // a transfer inside "all warehouses" does not change the total
                out.add(J.obj("VchCode", J.i(r.d(), "VchCode"), "VchType", r.t(), "VchTypeName", DocRoutes.typeName(r.t()), "Number", J.s(r.d(), "Number"),
                    "Date", J.s(r.d(), "Date"), "EfullName", co.ename(J.s(r.d(), "ETypeID")), "PFullName", co.pname(p), "InStock", J.r4(in),
                    "OutStock", J.r4(outQ), "Price", J.r4(q == 0 ? 0 : r.cost() / q), "RedWord", null, "CostingAuth", c.auth(16, 1)));
            }
            Collections.reverse(out);
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetGoodsStocksBatchInfo", c -> {
            Store.Co co = c.co();
            String p = c.s("PTypeID"), k = c.s("KTypeID");
            if (co.ptype(p) == null) throw new Fail("商品不存在");
            // batches: remaining quantity per (warehouse, batch number) from posted lines
            Map<String, double[]> batches = new LinkedHashMap<>();
            Map<String, JsonObject> info = new HashMap<>();
            for (Row r : rows(c, null, "", "", "", p)) {
                if (!J.s(r.l(), "PTypeID").equals(p) || J.i(r.l(), "Dir") == 0) continue;
                String key = J.s(r.l(), "KTypeID") + "|" + J.s(r.l(), "JobNumber");
                double[] v = batches.computeIfAbsent(key, x -> new double[2]);
                v[0] += J.i(r.l(), "Dir") * r.qty();
                v[1] += J.i(r.l(), "Dir") * r.cost();
                info.putIfAbsent(key, r.l());
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject kt : co.ktypes) {
                String kid = J.s(kt, "KTypeID");
                if (!k.isEmpty() && !k.equals(kid)) continue;
                double docQty = 0;
                for (Map.Entry<String, double[]> e : batches.entrySet()) if (e.getKey().startsWith(kid + "|")) docQty += e.getValue()[0];
                double opening = co.qty(p, kid) - docQty;
                if (Math.abs(opening) > 1e-6) batches.put(kid + "|", new double[]{opening + batches.getOrDefault(kid + "|", new double[2])[0], opening * co.avgCost(p, kid)});
                for (Map.Entry<String, double[]> e : batches.entrySet()) {
                    if (!e.getKey().startsWith(kid + "|") || Math.abs(e.getValue()[0]) < 1e-6) continue;
                    JsonObject l = info.get(e.getKey());
                    double q = e.getValue()[0], t = q * co.avgCost(p, kid);
                    out.add(J.obj("KTypeID", kid, "PTypeID", p, "Qty", J.r4(q), "Total", J.r2(t), "Price", J.r4(co.avgCost(p, kid)),
                        "JobNumber", e.getKey().substring(kid.length() + 1), "OutfactoryDate", l == null ? "" : J.s(l, "OutFactoryDate"),
                        "UsefulendDate", l == null ? "" : J.s(l, "UsefulEndDate")));
                }
            }
            return J.page(J.obj("PFullName", co.pname(p), "KFullName", k.isEmpty() ? "全部仓库" : co.kname(k), "CostingAuth", c.auth(16, 1)), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/SalesRankingList", c -> {
            Store.Co co = c.co();
            String g = c.s("Type").isEmpty() ? "p" : c.s("Type");
            Map<String, double[]> agg = new LinkedHashMap<>(); // qty, amount, cost, total(before discount)
            for (Row r : rows(c, Set.of(11, 45), c.s("BTypeID"), c.s("ETypeID"), c.s("KTypeID"), c.s("PTypeID"))) {
                String key = g.equals("b") ? J.s(r.d(), "BTypeID") : g.equals("e") ? J.s(r.d(), "ETypeID") : r.p();
                double[] v = agg.computeIfAbsent(key, x -> new double[4]);
                int sg = sign(r.t());
                v[0] += sg * r.qty(); v[1] += sg * r.amount(); v[2] += sg * r.cost(); v[3] += sg * J.d(r.l(), "Total");
            }
            List<JsonObject> out = new ArrayList<>();
            double st = 0, sq = 0, sm = 0;
            for (Map.Entry<String, double[]> e : agg.entrySet()) {
                double[] v = e.getValue();
                JsonObject p = co.ptype(e.getKey());
                String name = g.equals("b") ? co.bname(e.getKey()) : g.equals("e") ? co.ename(e.getKey()) : co.pname(e.getKey());
                double margin = v[1] - v[2];
                st += v[1]; sq += v[0]; sm += margin;
                out.add(J.obj("PTypeID", g.equals("p") ? e.getKey() : "", "BTypeID", g.equals("b") ? e.getKey() : "", "ETypeID", g.equals("e") ? e.getKey() : "",
                    "Name", name, "QTY", J.r4(v[0]), "Tax_Total", J.r2(v[1]), "Total", J.r2(v[3]), "DiscountTotal", J.r2(v[1]), "CostTotal", J.r2(v[2]),
                    "CostPrice", v[0] == 0 ? 0 : J.r4(v[2] / v[0]), "GrossMargin", J.r2(margin), "GrossProfitRate", v[1] == 0 ? 0 : J.r4(margin / v[1]),
                    "Type", p == null ? "" : J.s(p, "Type"), "Standard", p == null ? "" : J.s(p, "Standard"), "PUserCode", p == null ? "" : J.s(p, "PUserCode")));
            }
            String key = c.i("RankingType") == 1 ? "QTY" : "Tax_Total";
            out.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, key)).reversed());
            return J.page(J.obj("SalesTotal", J.r2(st), "SalesNum", J.r4(sq), "PriceCheckAuth", 1, "GrossMarginSum", J.r2(sm),
                "GrossProfitRateSum", st == 0 ? 0 : J.r4(sm / st), "CostAuth", c.auth(36, 1)), out, c.page(), J.PAGE_SIZE);
        });

        Function<Set<Integer>, CrmServer.Route> salesAccount = types -> c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            int vt = c.i("VchType");
            for (Row r : rows(c, vt != 0 && types.contains(vt) ? Set.of(vt) : types, c.s("BTypeID"), c.s("EType"), c.s("KType"), c.s("PType"))) {
                JsonObject p = co.ptype(r.p());
                out.add(J.obj("BTypeID", J.s(r.d(), "BTypeID"), "BFullName", co.bname(J.s(r.d(), "BTypeID")), "DTypeID", "", "Date", J.s(r.d(), "Date"),
                    "EName", co.ename(J.s(r.d(), "ETypeID")), "ETypeID", J.s(r.d(), "ETypeID"), "FZUnit", p == null ? "" : BaseRoutes.assistUnits(p),
                    "Number", J.s(r.d(), "Number"), "PFullName", co.pname(r.p()), "PTypeID", r.p(), "PUserCode", p == null ? "" : J.s(p, "PUserCode"),
                    "Price", J.d(r.l(), "DiscountPrice"), "Qty", J.d(r.l(), "AssQty"), "RowFontColor", r.t() == 45 ? "T" : "", "SCDQty", BaseRoutes.fmt(r.qty()),
                    "Total", J.r2(sign(r.t()) * r.amount()), "UnitName", p == null ? "" : BaseRoutes.unitName(p, J.i(r.l(), "Unit")), "VchCode", J.i(r.d(), "VchCode"),
                    "VchType", r.t(), "Vname", DocRoutes.typeName(r.t())));
            }
            Collections.reverse(out);
            return J.page(J.obj("PriceCheckAuth", 1), out, c.page(), J.PAGE_SIZE);
        };
        s.on("CPPService/CPPGetSalesAccount", salesAccount.apply(Set.of(11, 45)));
        s.on("CPPService/GetPTypeReturnDetailList", salesAccount.apply(Set.of(45)));

        s.on("CPPService/FreebieList", c -> {
            Store.Co co = c.co();
            Map<String, double[]> agg = new LinkedHashMap<>();
            for (Row r : rows(c, Set.of(11, 45, 142), c.s("BTypeID"), c.s("ETypeID"), c.s("KTypeID"), c.s("PTypeID")))
                if (r.gift()) {
                    double[] v = agg.computeIfAbsent(r.p(), x -> new double[2]);
                    v[0] += sign(r.t()) * r.qty();
                    v[1] += sign(r.t()) * BaseRoutes.price(co.ptype(r.p()), 0, "0001") * r.qty();
                }
            List<JsonObject> out = new ArrayList<>();
            double qs = 0, ts = 0;
            for (Map.Entry<String, double[]> e : agg.entrySet()) {
                JsonObject p = co.ptype(e.getKey());
                double[] v = e.getValue();
                qs += v[0]; ts += v[1];
                out.add(J.obj("PTypeID", e.getKey(), "PFullName", co.pname(e.getKey()), "PUserCode", p == null ? "" : J.s(p, "PUserCode"),
                    "Qty", J.r4(v[0]), "Total", J.r2(v[1]), "Price", v[0] == 0 ? 0 : J.r4(v[1] / v[0]), "Unit1", p == null ? "" : BaseRoutes.unitName(p, 0),
                    "PunitName", p == null ? "" : BaseRoutes.unitName(p, 0), "ParID", p == null ? "" : J.s(p, "ParID"), "PSonNum", 0,
                    "IsStop", p == null ? 0 : J.i(p, "IsStop"), "SubsidiaryQty", p == null ? "" : BaseRoutes.assistQty(p, v[0])));
            }
            return J.page(J.obj("PriceCheckAuth", 1, "QtySum", J.r4(qs), "TotalSum", J.r2(ts)), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/FreebieDetailList", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            for (Row r : rows(c, Set.of(11, 45, 142), c.s("BTypeID"), c.s("ETypeID"), c.s("KTypeID"), c.s("PTypeID")))
                if (r.gift()) {
                    double price = BaseRoutes.price(co.ptype(r.p()), 0, "0001");
                    out.add(J.obj("Price", price, "Qty", (int) Math.round(sign(r.t()) * r.qty()), "Total", J.r2(sign(r.t()) * price * r.qty()),
                        "Number", J.s(r.d(), "Number"), "BFullName", co.bname(J.s(r.d(), "BTypeID")), "EFullName", co.ename(J.s(r.d(), "ETypeID")),
                        "VchCode", J.i(r.d(), "VchCode"), "VchType", r.t(), "RowFontColor", r.t() == 45 ? "T" : ""));
                }
            return J.page(J.obj("PriceCheckAuth", 1), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetPTypeReturnStatisticsList", c -> {
            Store.Co co = c.co();
            Map<String, double[]> agg = new LinkedHashMap<>(); // qty, amount, gift qty, gift amount, before discount
            for (Row r : rows(c, Set.of(45), c.s("BTypeID"), c.s("ETypeID"), c.s("KTypeID"), c.s("PTypeID"))) {
                double[] v = agg.computeIfAbsent(r.p(), x -> new double[5]);
                if (r.gift()) { v[2] += r.qty(); v[3] += r.amount(); } else { v[0] += r.qty(); v[1] += r.amount(); }
                v[4] += J.d(r.l(), "Total");
            }
            List<JsonObject> out = new ArrayList<>();
            double mt = 0, nt = 0;
            for (Map.Entry<String, double[]> e : agg.entrySet()) {
                JsonObject p = co.ptype(e.getKey());
                double[] v = e.getValue();
                mt += v[1]; nt += v[0] + v[2];
                out.add(J.obj("PTypeID", e.getKey(), "PTypeName", co.pname(e.getKey()), "PUserCode", p == null ? "" : J.s(p, "PUserCode"),
                    "Qty", J.r4(v[0]), "BackTotal", J.r2(v[4]), "BackTaxTotal", J.r2(v[1]), "BackTaxPrice", v[0] == 0 ? 0 : J.r4(v[1] / v[0]),
                    "Price", v[0] == 0 ? 0 : J.r4(v[1] / v[0]), "BackPresentQty", J.r4(v[2]), "BackPresentTotal", J.r2(v[3]), "BackSidEQty", 0.0,
                    "SonNum", 0, "ParID", p == null ? "" : J.s(p, "ParID"), "AssistUnitName", p == null ? "" : BaseRoutes.assistQty(p, v[0]),
                    "Standard", p == null ? "" : J.s(p, "Standard"), "BarCode", p == null ? "" : BaseRoutes.barcode(p), "Type", p == null ? "" : J.s(p, "Type"),
                    "FZUnit", p == null ? "" : BaseRoutes.assistUnits(p)));
            }
            int sort = c.i("SortType");
            if (sort == 1) out.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "Qty")).reversed());
            else if (sort == 2) out.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "BackTaxTotal")).reversed());
            return J.page(J.obj("MoneyTotal", J.r2(mt), "NumTotal", J.r4(nt), "SalesPower", 1), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetBuyOrder", c -> {
            Store.Co co = c.co();
            Map<String, double[]> agg = new LinkedHashMap<>(); // qty, amount
            for (Row r : rows(c, Set.of(34, 6), c.s("BTypeID"), c.s("ETypeID"), c.s("KTypeID"), c.s("PTypeID"))) {
                String b = J.s(r.d(), "BTypeID");
                double[] v = agg.computeIfAbsent(b, x -> new double[2]);
                v[0] += sign(r.t()) * r.qty(); v[1] += sign(r.t()) * r.amount();
            }
            List<JsonObject> out = new ArrayList<>();
            double tq = 0, tt = 0;
            for (Map.Entry<String, double[]> e : agg.entrySet()) {
                JsonObject b = co.btype(e.getKey());
                double[] v = e.getValue();
                tq += v[0]; tt += v[1];
                out.add(J.obj("BtypeID", e.getKey(), "BFullName", co.bname(e.getKey()), "BuserCode", b == null ? "" : J.s(b, "BUserCode"),
                    "Qty", J.r4(v[0]), "DisCountTotal", J.r2(v[1]), "DisCountPrice", v[0] == 0 ? 0 : J.r4(v[1] / v[0]), "Bsonnum", b == null ? 0 : J.i(b, "BSonNum")));
            }
            int sort = c.i("SortType");
            if (sort == 1) out.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "Qty")).reversed());
            else out.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "DisCountTotal")).reversed());
            return J.page(J.obj("Total", J.r2(tt), "Qty", J.r4(tq), "PriceCheckAuth", 1), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetBuyOrderDetail", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            for (Row r : rows(c, Set.of(34, 6), c.s("BTypeID"), c.s("ETypeID"), c.s("KTypeID"), c.s("PTypeID"))) {
                JsonObject p = co.ptype(r.p());
                int sg = sign(r.t());
                out.add(J.obj("VchType", r.t(), "VchCode", J.i(r.d(), "VchCode"), "PTypeID", r.p(), "ETypeID", J.s(r.d(), "ETypeID"),
                    "Qty", J.r4(sg * r.qty()), "Total", J.r2(sg * r.amount()), "Price", r.qty() == 0 ? 0 : J.r4(r.amount() / r.qty()), "RowFontColor", sg < 0 ? "T" : "",
                    "Date", J.s(r.d(), "Date"), "Number", J.s(r.d(), "Number"), "PFullName", co.pname(r.p()), "PUserCode", p == null ? "" : J.s(p, "PUserCode"),
                    "EFullName", co.ename(J.s(r.d(), "ETypeID")), "InStock", sg > 0 ? r.qty() : 0, "OutStock", sg < 0 ? r.qty() : 0));
            }
            Collections.reverse(out);
            return J.page(J.obj("PriceCheckAuth", 1), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CPPGetCashBank", c -> {
            Store.Co co = c.co();
            String month = monthStart();
            List<JsonObject> out = new ArrayList<>();
            double sum = 0;
            for (JsonObject a : co.atypes) {
                if (J.i(a, "Kind") != 0) continue;
                double monthMove = 0;
                for (JsonObject d : docs(co, null, month, J.today())) for (JsonObject x : J.list(J.a(d, "Accounts")))
                    if (J.s(x, "ATypeID").equals(J.s(a, "ATypeID"))) monthMove += J.d(x, "Total") * J.i(x, "Dir");
                double tot = J.d(a, "Total");
                sum += tot;
                out.add(J.obj("ATypeID", J.s(a, "ATypeID"), "Name", J.s(a, "AFullName"), "ASonNum", 0, "RowLevel", 1, "Total", J.r2(tot),
                    "AllTotal", J.r2(tot), "TTL", J.r2(monthMove), "TTL00", J.r2(tot - monthMove)));
            }
            return J.page(J.obj("MoneyTotal", J.r2(sum)), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CPPGetCashBankBill", c -> {
            JsonObject j = accountJournal(c, c.s("AtypeID"), c.d("LastBalanceYS"));
            List<JsonObject> rows = J.list(J.a(j, "rows"));
            Collections.reverse(rows);
            return J.page(J.obj("InComeTotal", J.d(j, "in"), "PayTotal", J.d(j, "out"), "Total", J.d(j, "end")), rows, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetDlyMemo", c -> {
            List<Object[]> node = conditionNodes(c.co(), new HashMap<>()).get(c.s("ATypeID"));
            if (node != null) { // an income or expense item of 经营情况: the documents behind it
                List<JsonObject> rows = new ArrayList<>();
                double sum = 0;
                for (Object[] x : node) {
                    JsonObject d = (JsonObject) x[0];
                    if (!J.inRange(J.s(d, "Date"), c.s("BeginDate"), c.s("EndDate"))) continue;
                    sum += (Double) x[1];
                    rows.add(accountLine(c.co(), d, J.obj("Total", (Double) x[1], "Dir", 1)));
                }
                Collections.reverse(rows);
                return J.page(J.obj("CurrentTotal", J.r2(sum)), rows, c.page(), J.PAGE_SIZE);
            }
            JsonObject j = accountJournal(c, c.s("ATypeID"), 0);
            List<JsonObject> rows = J.list(J.a(j, "rows"));
            Collections.reverse(rows);
            return J.page(J.obj("CurrentTotal", J.d(j, "end")), rows, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetAtypeInfo", c -> {
            Store.Co co = c.co();
            String month = monthStart();
            JsonArray out = new JsonArray();
            Map<String, double[]> sums = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (Map.Entry<String, List<Object[]>> e : conditionNodes(co, names).entrySet()) {
                double[] v = new double[2];
                for (Object[] x : e.getValue()) {
                    v[0] += (Double) x[1];
                    if (J.inRange(J.s((JsonObject) x[0], "Date"), month, J.today())) v[1] += (Double) x[1];
                }
                sums.put(e.getKey(), v);
            }
            double[] in = new double[2], ex = new double[2];
            for (Map.Entry<String, double[]> e : sums.entrySet()) for (int n = 0; n < 2; n++) (e.getKey().startsWith("00003") ? in : ex)[n] += e.getValue()[n];
            out.add(J.obj("ATypeID", "00003", "Aname", "收入", "Asonnum", "1", "Leveal", 1, "ParID", "00000", "Total", J.r2(in[0]), "Months", J.r2(in[1])));
            out.add(J.obj("ATypeID", "00004", "Aname", "费用", "Asonnum", "1", "Leveal", 1, "ParID", "00000", "Total", J.r2(ex[0]), "Months", J.r2(ex[1])));
            for (Map.Entry<String, double[]> e : sums.entrySet())
                out.add(J.obj("ATypeID", e.getKey(), "Aname", names.get(e.getKey()), "Asonnum", "0", "Leveal", 2, "ParID", e.getKey().substring(0, 5),
                    "Total", J.r2(e.getValue()[0]), "Months", J.r2(e.getValue()[1])));
            out.add(J.obj("ATypeID", "0000500002", "Aname", "年初至今盈利", "Asonnum", "0", "Leveal", 2, "ParID", "00005",
                "Total", J.r2(in[0] - ex[0]), "Months", J.r2(in[1] - ex[1])));
            return J.obj("AtypeInfo", out, "StartDate", month, "EndDate", J.today());
        });

        s.on("CPPService/GetBossTableList", c -> {
            Store.Co co = c.co();
            double sales = 0, cost = 0, buy = 0, collected = 0, paid = 0, fee = 0, income = 0, ret = 0;
            for (JsonObject d : docs(co, null, c.s("BeginDate"), c.s("EndDate"))) {
                int t = J.i(d, "VchType");
                double tot = J.d(d, "Total");
                switch (t) {
                    case 11: sales += tot; collected += J.d(d, "Paid"); for (JsonObject l : DocRoutes.allLines(d)) cost += J.d(l, "Cost"); break;
                    case 45: ret += tot; collected -= J.d(d, "Paid"); for (JsonObject l : DocRoutes.allLines(d)) cost -= J.d(l, "Cost"); break;
                    case 34: buy += tot; paid += J.d(d, "Paid"); break;
                    case 6: buy -= tot; paid -= J.d(d, "Paid"); break;
                    case 4: collected += tot; break;
                    case 66: paid += tot; break;
                    case 35: case 36: fee += tot; break;
                    case 93: income += tot; break;
                    default: break;
                }
            }
            double ar = 0, ap = 0, stock = 0, money = 0;
            for (JsonObject b : co.btypes) if (J.i(b, "BSonNum") == 0) { ar += J.d(b, "ARTotal"); ap += J.d(b, "APTotal"); }
            for (double[] v : co.stock.values()) stock += v[1];
            for (JsonObject a : co.atypes) if (J.i(a, "Kind") == 0) money += J.d(a, "Total");
            double pref = 0, in = 0, outQ = 0;
            for (JsonObject d : docs(co, null, c.s("BeginDate"), c.s("EndDate"))) {
                if (J.i(d, "VchType") == 11) pref += J.d(d, "Preferential");
                if (J.i(d, "VchType") == 45) pref -= J.d(d, "Preferential");
                for (JsonObject l : DocRoutes.allLines(d)) {
                    if (J.i(l, "Dir") > 0) in += J.d(l, "Cost");
                    if (J.i(l, "Dir") < 0) outQ += J.d(l, "Cost");
                }
            }
            double profit = sales - ret - cost;
            List<Object[]> items = new ArrayList<>(List.of(new Object[]{"一.销售毛利", profit}, new Object[]{"销售金额", sales - ret},
                new Object[]{"销售成本", cost}, new Object[]{"销售运费", 0.0}, new Object[]{"优惠", pref},
                new Object[]{"二.本期利润总额", profit - fee + income}, new Object[]{"收入", income}, new Object[]{"支出", fee},
                new Object[]{"三.进货总金额", buy}, new Object[]{"四.本期应收余额", ar}, new Object[]{"五.本期应付余额", ap},
                new Object[]{"六.本期资金总额", money}));
            double cash = 0;
            for (JsonObject a : co.atypes) if (J.i(a, "Kind") == 0 && J.s(a, "AFullName").equals("现金")) cash += J.d(a, "Total");
            items.add(new Object[]{"本期现金合计", cash});
            for (JsonObject a : co.atypes) if (J.i(a, "Kind") == 0 && J.s(a, "AFullName").equals("现金")) items.add(new Object[]{J.s(a, "AFullName"), J.d(a, "Total")});
            items.add(new Object[]{"本期银行存款合计", money - cash});
            for (JsonObject a : co.atypes) if (J.i(a, "Kind") == 0 && !J.s(a, "AFullName").equals("现金")) items.add(new Object[]{J.s(a, "AFullName"), J.d(a, "Total")});
            items.add(new Object[]{"七.当前库存余额", stock});
            items.add(new Object[]{"入库合计", in});
            items.add(new Object[]{"出库合计", outQ});
            items.add(new Object[]{"余额", stock});
            List<JsonObject> out = new ArrayList<>();
            for (int n = 0; n < items.size(); n++) out.add(J.obj("Orderid", n + 1, "Item", items.get(n)[0], "Total", J.r2((Double) items.get(n)[1])));
            return J.page(J.obj("Authority", co.isAdmin(c.emp()) || c.auth(30, 1) == 1), out, 0, 0);
        });

        s.on("CPPService/GetCommoditySaleCostList", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            double ct = 0, dt = 0, yh = 0, xs = 0;
            for (JsonObject d : docs(co, Set.of(11, 45), c.s("BeginDate"), c.s("EndDate"))) {
                if (!c.s("BTypeID").isEmpty() && !J.s(d, "BTypeID").equals(c.s("BTypeID")) || !c.s("ETypeID").isEmpty() && !J.s(d, "ETypeID").equals(c.s("ETypeID"))
                    || !c.s("KTypeID").isEmpty() && !J.s(d, "KTypeID").equals(c.s("KTypeID"))) continue;
                if (!c.s("PTypeID").isEmpty() && DocRoutes.allLines(d).stream().noneMatch(l -> J.s(l, "PTypeID").equals(c.s("PTypeID")))) continue;
                int sg = sign(J.i(d, "VchType"));
                double cost = 0, fee = 0;
                for (JsonObject l : DocRoutes.allLines(d)) { cost += J.d(l, "Cost"); fee += J.d(l, "DiscountTotal"); }
                double pref = J.d(d, "Preferential");
                ct += sg * cost; dt += sg * fee; xs += sg * (fee - cost); yh += sg * (fee - pref - cost);
                out.add(J.obj("VchCode", J.i(d, "VchCode"), "VchType", J.i(d, "VchType"), "Date", J.s(d, "Date"), "Summary", J.s(d, "Summary"),
                    "BTypeID", J.s(d, "BTypeID"), "BFullName", co.bname(J.s(d, "BTypeID")), "ETypeID", J.s(d, "ETypeID"), "EFullName", co.ename(J.s(d, "ETypeID")),
                    "Number", J.s(d, "Number"), "KTypeID", J.s(d, "KTypeID"), "KFullName", co.kname(J.s(d, "KTypeID")), "DiscountTotal", J.r2(sg * fee),
                    "CostTotal", J.r2(sg * cost), "FeeTotal", J.r2(sg * fee), "YhTotal", J.r2(sg * pref), "YHHProfit", J.r2(sg * (fee - pref - cost)),
                    "XSProfit", J.r2(sg * (fee - cost))));
            }
            Collections.reverse(out);
            return J.page(J.obj("CostAuth", c.auth(36, 1), "CostTotal", J.r2(ct), "DiscountTotal", J.r2(dt), "YHHProfit", J.r2(yh), "XSProfit", J.r2(xs)),
                out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetBillCostDetail", c -> {
            Store.Co co = c.co();
            JsonObject d = DocRoutes.needDoc(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : DocRoutes.allLines(d)) {
                double q = J.d(l, "Qty"), cost = J.d(l, "Cost"), fee = J.d(l, "DiscountTotal");
                out.add(J.obj("Date", J.s(d, "Date"), "PFullName", co.pname(J.s(l, "PTypeID")), "KFullName", co.kname(J.s(l, "KTypeID")),
                    "DiscountPrice", J.d(l, "DiscountPrice"), "CostPrice", q == 0 ? 0 : J.r4(cost / q), "FeeTotal", J.r2(fee), "Qty", J.d(l, "AssQty"),
                    "DiscountTotal", J.r2(fee), "CostTotal", J.r2(cost), "XSProfit", J.r2(fee - cost)));
            }
            return J.page(J.obj("CostAuth", c.auth(36, 1)), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CPPGetBTypeAccount", c -> {
            Store.Co co = c.co();
            String par = BaseRoutes.par(c.s("BTypeID1").isEmpty() ? c.s("BTypeID") : c.s("BTypeID1"));
            boolean line = c.i("TypeID") == -1;
            int f = c.i("FilterType");
            List<JsonObject> out = new ArrayList<>();
            double ars = 0, aps = 0;
            int row = 0;
            for (JsonObject b : co.btypes) {
                boolean leaf = J.i(b, "BSonNum") == 0;
                if (line ? !leaf || !(BaseRoutes.isRoot(par) || J.s(b, "BTypeID").startsWith(par)) : !J.s(b, "ParID").equals(par)) continue;
                JsonObject v = BaseRoutes.btypeView(c, b, ++row);
                double ar = J.d(v, "ARTotal"), ap = J.d(v, "APTotal");
                if (f == 1 && Math.abs(ar) < 0.005 || f == 2 && Math.abs(ap) < 0.005 || f == 3 && Math.abs(ar) < 0.005 && Math.abs(ap) < 0.005) continue;
                ars += ar; aps += ap;
                out.add(v);
            }
            return J.page(J.obj("ArTotalSum", J.r2(ars), "ApTotalSum", J.r2(aps), "AllTotalSum", J.r2(ars - aps), "ParID", par), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CPPGetAccountDetailed", c -> {
            Store.Co co = c.co();
            JsonObject j = partnerJournal(c, c.s("BTypeID"));
            int sg = c.i("Type") == 1 ? -1 : 1; // the payable tab counts what is owed to the partner
            double bal = sg * J.d(j, "start");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : J.list(J.a(j, "docs"))) {
                double v = sg * (J.d(d, "ARDelta") - J.d(d, "APDelta"));
                bal += v;
                out.add(J.obj("Btypeid", J.s(d, "BTypeID"), "Date", J.s(d, "Date"), "Income", J.r2(bal), "Increase", v > 0 ? J.r2(v) : 0.0,
                    "Reduce", v < 0 ? J.r2(-v) : 0.0, "Name", co.bname(J.s(d, "BTypeID")), "Number", J.s(d, "Number"), "RowFontColor", "",
                    "VchCode", J.i(d, "VchCode"), "Vchtype", J.i(d, "VchType"), "VchtypeName", DocRoutes.typeName(J.i(d, "VchType")), "Balance", J.r2(bal)));
            }
            Collections.reverse(out);
            return J.page(J.obj("CompanyName", co.bname(c.s("BTypeID")), "Balance", sg * J.d(j, "start")), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetWldzInfo", c -> {
            Store.Co co = c.co();
            JsonObject j = partnerJournal(c, c.s("BTypeID"));
            double bal = J.d(j, "start");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : J.list(J.a(j, "docs"))) {
                if (c.i("VchType") != 0 && J.i(d, "VchType") != c.i("VchType") || !c.s("ETypeID").isEmpty() && !J.s(d, "ETypeID").equals(c.s("ETypeID"))) continue;
                double v = J.d(d, "ARDelta") - J.d(d, "APDelta");
                bal += v;
                JsonObject b = co.btype(J.s(d, "BTypeID"));
                List<JsonObject> acc = J.list(J.a(d, "Accounts"));
                out.add(J.obj("ATypeId", acc.isEmpty() ? "" : J.s(acc.get(0), "ATypeID"), "AFullName", acc.isEmpty() ? "" : co.aname(J.s(acc.get(0), "ATypeID")),
                    "AddYS", v > 0 ? J.r2(v) : 0.0, "ReduceYS", v < 0 ? J.r2(-v) : 0.0, "BalanceYS", J.r2(bal), "BFullName", co.bname(J.s(d, "BTypeID")),
                    "BTypeID", J.s(d, "BTypeID"), "BUserCode", b == null ? "" : J.s(b, "BUserCode"), "Date", J.s(d, "Date"), "FeeType", 0,
                    "JsczTotal", J.d(d, "Paid"), "Number", J.s(d, "Number"), "Redold", J.i(d, "Red") == 1 ? "1" : "0", "Table", DocRoutes.typeName(J.i(d, "VchType")),
                    "UninvoceTotal", 0.0, "UsedType", "", "VchCode", J.i(d, "VchCode"), "VchType", J.i(d, "VchType"), "noinvoice", 0, "total", J.d(d, "Total")));
            }
            JsonObject r = J.page(J.obj("BalanceYS", J.d(j, "end"), "BeforeYSTota", J.d(j, "start"), "LastBalanceYS", J.r2(bal), "total", out.size(),
                "CostingAuth", c.auth(16, 1)), out, c.page(), J.PAGE_SIZE);
            return r;
        });

        s.on("CPPService/ShareReportContrast", c -> {
            Store.Co co = c.co();
            if (co.btype(c.s("BTypeID")) == null) throw new Fail("往来单位不存在");
            JsonObject j = partnerJournal(c, c.s("BTypeID"));
            String key = "wldz-" + co.db() + "-" + c.s("BTypeID") + "-" + System.nanoTime() + ".html";
            StringBuilder html = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>往来对账</title></head><body><h3>")
                .append(co.name()).append(" 往来对账: ").append(co.bname(c.s("BTypeID"))).append("</h3><p>").append(c.s("BeginDate")).append(" ~ ")
                .append(c.s("EndDate")).append("</p><table border=1><tr><th>日期</th><th>单据</th><th>编号</th><th>金额</th></tr>");
            for (JsonObject d : J.list(J.a(j, "docs")))
                html.append("<tr><td>").append(J.s(d, "Date")).append("</td><td>").append(DocRoutes.typeName(J.i(d, "VchType"))).append("</td><td>")
                    .append(J.s(d, "Number")).append("</td><td>").append(J.d(d, "ARDelta") - J.d(d, "APDelta")).append("</td></tr>");
            html.append("</table><p>期初: ").append(J.d(j, "start")).append(" 期末: ").append(J.d(j, "end")).append("</p></body></html>");
            c.srv.store.files.put(key, html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return J.obj("Obj", c.srv.baseUrl() + "FileService/File/" + key);
        });

        s.on("CPPService/GetPriceTrackList", c -> {
            Store.Co co = c.co();
            String b = c.s("BTypeID");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : co.ptypes) {
                if (J.i(p, "PSonNum") > 0 || !c.s("PTypeID").isEmpty() && !J.s(p, "PTypeID").equals(c.s("PTypeID"))) continue;
                JsonObject lastBuy = null, lastSale = null;
                String buyDate = "", saleDate = "", bname = "";
                for (JsonObject d : docs(co, Set.of(11, 34), "", "")) {
                    if (!b.isEmpty() && !J.s(d, "BTypeID").equals(b)) continue;
                    for (JsonObject l : DocRoutes.allLines(d)) if (J.s(l, "PTypeID").equals(J.s(p, "PTypeID")) && J.i(l, "Gift") == 0) {
                        if (J.i(d, "VchType") == 34) { lastBuy = l; buyDate = J.s(d, "Date"); } else { lastSale = l; saleDate = J.s(d, "Date"); bname = co.bname(J.s(d, "BTypeID")); }
                    }
                }
                if (lastBuy == null && lastSale == null) continue;
                out.add(J.obj("PTypeID", J.s(p, "PTypeID"), "PFullName", J.s(p, "PFullName"), "PUserCode", J.s(p, "PUserCode"), "BarCode", BaseRoutes.barcode(p),
                    "PUnit1", BaseRoutes.unitName(p, 0), "Standard", J.s(p, "Standard"), "Type", J.s(p, "Type"), "BFullName", b.isEmpty() ? bname : co.bname(b),
                    "BuyDate", buyDate, "BuyDiscount", lastBuy == null ? 0 : J.d(lastBuy, "Discount"), "CostPrice", lastBuy == null ? 0 : J.r4(J.d(lastBuy, "DiscountTotal") / Math.max(1e-9, J.d(lastBuy, "Qty"))),
                    "SaleDate", saleDate, "SaleDiscount", lastSale == null ? 0 : J.d(lastSale, "Discount"),
                    "SalePrice", lastSale == null ? 0 : J.r4(J.d(lastSale, "DiscountTotal") / Math.max(1e-9, J.d(lastSale, "Qty")))));
            }
            return J.page(J.obj("CostingAuth", c.auth(16, 1), "SaleOrderAuth", 1), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetSerialNumberInventoryInfo", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, String> e : co.serials.entrySet()) {
                String[] ps = e.getKey().split("\\|", 2);
                if (!c.s("PTypeID").isEmpty() && !ps[0].equals(c.s("PTypeID")) || !c.s("KTypeID").isEmpty() && !e.getValue().equals(c.s("KTypeID"))
                    || !J.like(ps[1], c.s("SnNo"))) continue;
                out.add(J.obj("PFullName", co.pname(ps[0]), "KFullName", co.kname(e.getValue()), "SnNo", ps[1]));
            }
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetSerialNumberTrackingInfo", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            for (Row r : rows(c, null, c.s("BTypeID"), c.s("ETypeID"), c.s("KTypeID"), c.s("PTypeID")))
                for (JsonElement sn : J.a(r.l(), "SN")) {
                    if (!J.like(sn.getAsString(), c.s("SnNo"))) continue;
                    int state = J.i(r.l(), "Dir") > 0 ? 1 : -1; // shown as 1 入库, -1 出库; asked for as 1 入库, 2 出库
                    if (c.i("State") != 0 && c.i("State") != (state > 0 ? 1 : 2)) continue;
                    out.add(J.obj("VchCode", J.i(r.d(), "VchCode"), "Number", J.s(r.d(), "Number"), "VchType", r.t(), "PFullName", co.pname(r.p()),
                        "BFullName", co.bname(J.s(r.d(), "BTypeID")), "KFullName", co.kname(J.s(r.l(), "KTypeID")), "SnNo", sn.getAsString(), "State", state,
                        "Date", J.s(r.d(), "Date")));
                }
            Collections.reverse(out);
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });
    }
}
