/*
 * Turns document requests into stored in-memory documents, and answers the list, detail, payment,
 * serial-number and printing routes from them. build checks the input and works out lines, totals,
 * receivable and payable changes and settlements. save numbers and stores the result and, unless
 * it is a draft, calls apply, which moves stock, serials, partner balances, account totals and
 * settled amounts. Red-flushing, cancelling and editing a posted document first call apply with
 * sign -1 to undo those effects. A shortage found before posting is answered with its product list
 * and RemoveCheckFlag 1, and a retry that sends that flag skips the check.
 */
package crmserver;

import com.google.gson.*;
import crmserver.CrmServer.Ctx;
import crmserver.CrmServer.Fail;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * Documents: creation (draft or posted), posting, red-flush, cancel, delete, lists and details,
 * payments and settlement, stock counts, serial numbers, sharing and printing.
 *
 * A stored document: VchCode, VchType, Number, Date, BTypeID, ETypeID, KTypeID, KTypeID2, Summary,
 * Comment, Draft (1 draft / 0 posted), Red (1 = red-flushed), Total, Preferential, Paid, Settled,
 * ARDelta, APDelta, Lines [{PTypeID, KTypeID, KTypeID2?, Qty (base units), Dir (+1 in / -1 out),
 * Unit, URate, AssQty, AssPrice, Price, Discount, DiscountPrice, DiscountTotal, Total, Gift, Cost, SN}],
 * Accounts [{ATypeID, Total, Dir}], Balances [{VchCode, Total}].
 */
final class DocRoutes {
    private DocRoutes() {}

    static final Map<Integer, String[]> TYPES = new LinkedHashMap<>();
    static {
        Object[][] t = {{11, "XSD", "销售单"}, {45, "XSTH", "销售退货单"}, {34, "JHD", "进货单"}, {6, "JHTD", "进货退货单"},
            {8, "XSDD", "销售订单"}, {7, "JHDD", "进货订单"}, {4, "SKD", "收款单"}, {66, "FKD", "付款单"}, {17, "TJDB", "同价调拨单"},
            {139, "QTCKD", "其它出库单"}, {126, "QTRKD", "其它入库单"}, {9, "BSD", "报损单"}, {14, "BYD", "报溢单"},
            {16, "CZD", "商品拆装单"}, {306, "PDD", "盘点单"}, {35, "XJFY", "现金费用单"}, {36, "YBFY", "一般费用单"},
            {93, "QTSR", "其它收入单"}, {19, "TXCXZZ", "提现存现转账"}, {142, "XSHHD", "销售换货单"}, {143, "JHHHD", "进货换货单"}};
        for (Object[] r : t) TYPES.put((Integer) r[0], new String[]{(String) r[1], (String) r[2]});
    }
    static final Set<Integer> IN = Set.of(34, 45, 126, 14), OUT = Set.of(11, 6, 139, 9);
    static final Set<Integer> MONEY_IN = Set.of(11, 6, 4, 93, 142), MONEY_OUT = Set.of(45, 34, 66, 35, 36, 143);
    static final Set<Integer> NEED_BTYPE = Set.of(11, 45, 34, 6, 8, 7, 4, 66, 142, 143);
    static final Set<Integer> GOODS = Set.of(11, 45, 34, 6, 8, 7, 17, 139, 126, 9, 14, 16, 306, 142, 143);
    static String typeName(int t) { String[] n = TYPES.get(t); return n == null ? "单据" : n[1]; }
    static boolean posted(JsonObject d) { return J.i(d, "Draft") == 0 && J.i(d, "Red") == 0 && !J.b(d, "Deleted"); }

    static List<JsonObject> allLines(JsonObject d) { return J.list(J.a(d, "Lines")); }

    // ---------- numbers ----------
    static String nextNumber(Store.Co co, int vchType, String date) {
        String code = TYPES.containsKey(vchType) ? TYPES.get(vchType)[0] : "DJ";
        String prefix = code + "-" + J.day(date.isEmpty() ? J.today() : date).replace("-", "") + "-";
        int max = 0;
        for (JsonObject d : co.docs) {
            String n = J.s(d, "Number");
            if (n.startsWith(prefix)) try { max = Math.max(max, Integer.parseInt(n.substring(prefix.length()))); } catch (NumberFormatException ignored) { }
        }
        return prefix + String.format("%04d", max + 1);
    }

    // ---------- building ----------
    static JsonObject line(Store.Co co, JsonObject in, String k, int dir) {
        String pid = J.s(in, "PTypeID");
        JsonObject p = co.ptype(pid);
        if (p == null) throw new Fail("商品不存在: " + pid);
        if (J.i(p, "PSonNum") > 0) throw new Fail(J.s(p, "PFullName") + "是分类，不能开单");
        if (J.i(p, "IsStop") == 1) throw new Fail(J.s(p, "PFullName") + "已停用");
        int unit = J.i(in, "Unit");
        double rate = J.d(in, "DUnitRate") > 0 ? J.d(in, "DUnitRate") : BaseRoutes.rate(p, unit);
        double qty = J.d(in, "Qty");
        double ass = J.d(in, "DAssQty");
        if (qty == 0 && ass != 0) qty = ass * rate;
        if (ass == 0) ass = qty / rate;
        if (qty <= 0) throw new Fail(J.s(p, "PFullName") + "数量必须大于0");
        double amount = J.d(in, "DiscountTotal") != 0 ? J.d(in, "DiscountTotal") : J.d(in, "Total") != 0 ? J.d(in, "Total") : qty * J.d(in, "Price");
        double assPrice = J.d(in, "DAssPrice") != 0 ? J.d(in, "DAssPrice") : J.d(in, "Price") * rate;
        JsonArray sn = new JsonArray();
        for (JsonObject x : J.list(J.a(in, "SNDataList"))) if (!J.s(x, "SNNo").isEmpty()) sn.add(J.s(x, "SNNo"));
        return J.obj("PTypeID", pid, "KTypeID", k, "Qty", J.r4(qty), "Dir", dir, "Unit", unit, "URate", rate, "AssQty", J.r4(ass),
            "AssPrice", J.r4(assPrice), "Price", J.r4(qty == 0 ? 0 : (J.d(in, "Total") != 0 ? J.d(in, "Total") : amount) / qty),
            "Discount", J.has(in, "Discount") && J.d(in, "Discount") != 0 ? J.d(in, "Discount") : 1.0,
            "DiscountPrice", J.r4(amount / ass), "DiscountTotal", J.r2(amount), "Total", J.r2(J.d(in, "Total") != 0 ? J.d(in, "Total") : amount),
            "Gift", J.i(in, "NPstatus") == 1 ? 1 : 0, "Comment", J.s(in, "Comment"), "SN", sn,
            "JobNumber", J.s(in, "JobNumber"), "OutFactoryDate", J.s(in, "OutFactoryDate"), "UsefulEndDate", J.s(in, "UsefulEndDate"));
    }

    /** Builds a document from a CreateOrderIn / CreateCZOrderIn; does not store it. */
    static JsonObject build(Ctx c, boolean cz) {
        Store.Co co = c.co();
        int t = c.i("VchType");
        if (!TYPES.containsKey(t) || t == 306) throw new Fail("不支持的单据类型: " + t);
        if (cz && t != 16) throw new Fail("拆装单接口只接受商品拆装单");
        String b = c.s("BTypeID"), k = c.s("KTypeID"), k2 = c.s("KTypeID2");
        if (NEED_BTYPE.contains(t) && co.btype(b) == null) throw new Fail("请选择往来单位");
        if (!b.isEmpty() && co.btype(b) == null) throw new Fail("往来单位不存在");
        if (!b.isEmpty() && J.i(co.btype(b), "IsStop") == 1) throw new Fail("往来单位已停用");
        if (GOODS.contains(t) && co.ktype(k) == null) throw new Fail("请选择仓库");
        if ((t == 17) && (co.ktype(k2) == null || k2.equals(k))) throw new Fail("请选择不同的调出仓库");
        if (t == 16 && !k2.isEmpty() && co.ktype(k2) == null) throw new Fail("调出仓库不存在");
        String e = c.s("ETypeID").isEmpty() ? J.s(c.emp(), "ETypeID") : c.s("ETypeID");
        if (co.empByEType(e) == null) throw new Fail("经手人不存在");
        JsonArray lines = new JsonArray();
        List<JsonObject> in1 = J.list(c.a("PTypeList")), in2 = J.list(c.a("PTypeList2"));
        for (JsonObject l : in1) {
            int dir = IN.contains(t) ? 1 : OUT.contains(t) ? -1 : t == 17 ? -1 : t == 16 || t == 142 || t == 143 ? ("2".equals(J.s(l, "UsedType")) ? 1 : -1) : 0;
            // A transfer (17) names the receiving warehouse KTypeID and the sending one KTypeID2: its lines leave KTypeID2.
            // A disassembly (16) takes in to KTypeID and out of KTypeID2.
            JsonObject x = line(co, l, t == 17 || dir < 0 && t == 16 && !k2.isEmpty() ? k2 : k, dir);
            if (t == 17) x.addProperty("KTypeID2", k);
            lines.add(x);
        }
        for (JsonObject l : in2) { // second list: the outgoing side of a disassembly (UsedType 1), the incoming side of exchanges unless marked otherwise
            int dir = "1".equals(J.s(l, "UsedType")) && (t == 142 || t == 143 || t == 16) ? -1 : 1;
            if (!GOODS.contains(t) || t == 8 || t == 7) dir = 0;
            lines.add(line(co, l, (t == 16 ? dir < 0 : dir > 0) && !k2.isEmpty() ? k2 : k, dir));
        }
        if (GOODS.contains(t) && lines.size() == 0) throw new Fail("请选择商品");
        double goods = 0;
        for (JsonObject l : J.list(lines)) // exchanges: what goes to the customer (or comes from the supplier) minus what comes back
            if (J.i(l, "Gift") == 0) goods += (t == 142 ? -J.i(l, "Dir") : t == 143 ? J.i(l, "Dir") : 1) * J.d(l, "DiscountTotal");
        double pref = c.d("Preferential");
        // accounts: ATypeList entries (or the single AType) that are money accounts pay; subject entries are the amounts of fee/income docs
        List<JsonObject> accIn = J.list(c.a("ATypeList"));
        JsonObject single = J.o(c.in, "AType");
        if (single != null && !J.s(single, "ATypeID").isEmpty() && accIn.stream().noneMatch(a -> J.s(a, "ATypeID").equals(J.s(single, "ATypeID"))))
            accIn.add(t == 19 ? 0 : accIn.size(), single);
        JsonArray accounts = new JsonArray();
        double paid = 0, subjects = 0;
        int moneyDir = MONEY_IN.contains(t) ? 1 : MONEY_OUT.contains(t) ? -1 : 0;
        for (int n = 0; n < accIn.size(); n++) {
            JsonObject a = accIn.get(n);
            JsonObject acc = co.atype(J.s(a, "ATypeID"));
            double tot = J.d(a, "Total");
            if (acc == null) { if (tot != 0) throw new Fail("账户不存在: " + J.s(a, "ATypeID")); continue; }
            if (tot == 0) continue;
            if (J.i(acc, "Kind") != 0) { subjects += tot; accounts.add(J.obj("ATypeID", J.s(acc, "ATypeID"), "Total", tot, "Dir", 0)); continue; }
            int dir = t == 19 ? (n == 0 ? -1 : 1) : moneyDir;
            if (t == 19 && n == 0) continue; // the source of a transfer is booked below
            if (dir == 0) continue;
            paid += tot;
            accounts.add(J.obj("ATypeID", J.s(acc, "ATypeID"), "Total", tot, "Dir", dir));
        }
        double total;
        if (GOODS.contains(t)) total = J.r2(goods - pref);
        else if (t == 35 || t == 36 || t == 93) total = subjects != 0 ? subjects : c.d("NTotal");
        else total = paid != 0 ? paid : c.d("NTotal");
        if (t == 19) {
            if (accIn.isEmpty() || co.atype(J.s(accIn.get(0), "ATypeID")) == null) throw new Fail("请选择转出账户");
            accounts.add(J.obj("ATypeID", J.s(accIn.get(0), "ATypeID"), "Total", paid, "Dir", -1));
            total = paid;
        }
        // A cash expense is paid from the account named, else from cash (account code 1001).
        JsonObject cash = single != null && co.atype(J.s(single, "ATypeID")) != null ? co.atype(J.s(single, "ATypeID")) : Store.Co.find(co.atypes, "AUserCode", "1001");
        if (t == 35 && paid == 0 && cash != null) {
            accounts.add(J.obj("ATypeID", J.s(cash, "ATypeID"), "Total", total, "Dir", -1));
            paid = total;
        }
        if (!GOODS.contains(t) && total <= 0) throw new Fail("金额必须大于0");
        if (paid > Math.abs(total) + 0.005 && (t == 11 || t == 34 || t == 45 || t == 6)) throw new Fail("收付款金额不能大于单据金额");
        double ar = 0, ap = 0;
        switch (t) {
            case 11: case 142: ar = total - paid; break;
            case 45: ar = -(total - paid); break;
            case 34: case 143: ap = total - paid; break;
            case 6: ap = -(total - paid); break;
            case 4: ar = -(total + pref); break;
            case 66: ap = -(total + pref); break;
            case 36: if (!b.isEmpty()) ap = total - paid; break;
            case 93: if (!b.isEmpty()) ar = total - paid; break;
            default: break;
        }
        JsonArray bal = new JsonArray();
        double jieSum = 0;
        for (JsonObject x : J.list(c.a("BalanceList"))) {
            double jie = J.d(x, "JieTotal");
            if (jie == 0) continue;
            JsonObject target = co.doc(J.i(x, "VchCode"));
            if (target == null || !posted(target)) throw new Fail("结算的单据不存在或未过账");
            if (!J.s(target, "BTypeID").equals(b)) throw new Fail("结算的单据不属于该往来单位");
            if (Math.abs(jie) > Math.abs(unsettled(target)) + 0.005) throw new Fail(J.s(target, "Number") + "的结算金额大于未结金额");
            bal.add(J.obj("VchCode", J.i(x, "VchCode"), "Total", jie));
            jieSum += jie;
        }
        if (jieSum > total + pref + 0.005) throw new Fail("结算金额不能大于单据金额");
        String date = c.s("Date").isEmpty() ? J.today() : J.day(c.s("Date"));
        return J.obj("VchType", t, "Number", c.s("Number").trim(), "Date", date, "BTypeID", b, "ETypeID", e, "KTypeID", k,
            "KTypeID2", k2, "Summary", c.s("Summary"), "Comment", c.s("Comment"), "TradeNo", c.s("TradeNo"), "Total", J.r2(total),
            "Preferential", pref, "Paid", J.r2(paid), "Settled", 0.0, "ARDelta", J.r2(ar), "APDelta", J.r2(ap), "Lines", lines,
            "Accounts", accounts, "Balances", bal, "PrintNum", 0, "Red", 0);
    }

    /** Stock shortages of a document that is about to be posted. */
    static List<JsonObject> shortages(Store.Co co, JsonObject d) {
        Map<String, Double> need = new LinkedHashMap<>();
        for (JsonObject l : allLines(d)) if (J.i(l, "Dir") < 0) need.merge(J.s(l, "PTypeID") + "|" + J.s(l, "KTypeID"), J.d(l, "Qty"), Double::sum);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Double> n : need.entrySet()) {
            String[] pk = n.getKey().split("\\|", 2);
            double have = co.qty(pk[0], pk[1]);
            if (have + 1e-6 < n.getValue())
                out.add(J.obj("PTypeID", pk[0], "PFullName", co.pname(pk[0]) + "(" + co.kname(pk[1]) + ")", "FirstValueType", 0, "CheckFirstName", "库存数量",
                    "CheckFirstValue", BaseRoutes.fmt(have), "SecondValueType", 0, "CheckSecondName", "出库数量", "CheckSecondValue", BaseRoutes.fmt(n.getValue()), "CostingAuth", 1));
        }
        return out;
    }

    /** Applies (sign 1) or reverses (sign -1) the effects of a document on stock, balances and accounts. */
    static void apply(Store.Co co, JsonObject d, int sign) {
        int t = J.i(d, "VchType");
        for (JsonObject l : allLines(d)) {
            String p = J.s(l, "PTypeID"), k = J.s(l, "KTypeID"), k2 = J.s(l, "KTypeID2");
            if (t == 306 && sign > 0) {
                double delta = J.r4(J.d(l, "PDNum") - co.qty(p, k));
                l.addProperty("StockQty", co.qty(p, k));
                l.addProperty("Qty", Math.abs(delta));
                l.addProperty("Dir", delta >= 0 ? 1 : -1);
            }
            int dir = J.i(l, "Dir");
            double q = J.d(l, "Qty");
            if (dir == 0 || q == 0) continue;
            if (sign > 0) {
                double cost = dir > 0 && (t == 34 || t == 143 || t == 16 && J.d(l, "DiscountTotal") > 0) ? J.d(l, "DiscountTotal") : co.avgCost(p, k) * q;
                l.addProperty("Cost", J.r4(cost));
            }
            double cost = J.d(l, "Cost");
            co.move(p, k, sign * dir * q, sign * dir * cost);
            if (!k2.isEmpty()) co.move(p, k2, -sign * dir * q, -sign * dir * cost);
            for (JsonElement sn : J.a(l, "SN")) {
                String key = p + "|" + sn.getAsString();
                boolean in = dir * sign > 0;
                if (in) co.serials.put(key, k2.isEmpty() ? k : k2); else co.serials.remove(key);
                if (!k2.isEmpty()) { if (sign > 0) co.serials.put(key, k2); else co.serials.put(key, k); }
            }
        }
        JsonObject b = co.btype(J.s(d, "BTypeID"));
        if (b != null) {
            b.addProperty("ARTotal", J.r2(J.d(b, "ARTotal") + sign * J.d(d, "ARDelta")));
            b.addProperty("APTotal", J.r2(J.d(b, "APTotal") + sign * J.d(d, "APDelta")));
        }
        for (JsonObject a : J.list(J.a(d, "Accounts"))) {
            JsonObject acc = co.atype(J.s(a, "ATypeID"));
            if (acc != null && J.i(a, "Dir") != 0) acc.addProperty("Total", J.r2(J.d(acc, "Total") + sign * J.i(a, "Dir") * J.d(a, "Total")));
        }
        for (JsonObject x : J.list(J.a(d, "Balances"))) {
            JsonObject target = co.doc(J.i(x, "VchCode"));
            if (target != null) target.addProperty("Settled", J.r2(J.d(target, "Settled") + sign * J.d(x, "Total")));
        }
    }

    /** Stores (or replaces) a built document; posts it unless it is a draft. Answers CreateReturnObj. */
    static JsonObject save(Ctx c, JsonObject d, int updateVchCode, boolean draft, List<Integer> removeFlags) {
        Store.Co co = c.co();
        int t = J.i(d, "VchType");
        String right = J.s(d, "Number");
        JsonObject old = updateVchCode > 0 ? co.doc(updateVchCode) : null;
        if (updateVchCode > 0 && (old == null || J.b(old, "Deleted"))) throw new Fail("要修改的单据不存在");
        if (old != null && J.i(old, "Red") == 1) throw new Fail("已红冲的单据不能修改");
        if (right.isEmpty()) d.addProperty("Number", right = old != null ? J.s(old, "Number") : nextNumber(co, t, J.s(d, "Date")));
        for (JsonObject o : co.docs) if (o != old && !J.b(o, "Deleted") && J.s(o, "Number").equals(right)) throw new Fail("单据编号已存在: " + right);
        if (old != null && posted(old)) apply(co, old, -1);
        if (!draft && !removeFlags.contains(1)) {
            List<JsonObject> sh = shortages(co, d);
            if (!sh.isEmpty()) {
                if (old != null && posted(old)) apply(co, old, 1);
                return J.obj("Obj", "库存不足", "VchCode", 0, "VchType", t, "PrintAuth", 0, "Gz", true, "RemoveCheckFlag", J.arr(List.of(1)),
                    "CheckPTypeList", J.arr(sh));
            }
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        if (old != null) {
            d.addProperty("VchCode", updateVchCode);
            d.addProperty("Settled", J.d(old, "Settled"));
            d.addProperty("PrintNum", J.i(old, "PrintNum"));
            co.docs.set(co.docs.indexOf(old), d);
        } else {
            d.addProperty("VchCode", co.nextVchCode++);
            co.docs.add(d);
        }
        d.addProperty("SaveDate", now);
        d.addProperty("InputNo", J.s(c.emp(), "ETypeID"));
        d.addProperty("InputName", J.s(c.emp(), "Name"));
        d.addProperty("Draft", draft ? 1 : 0);
        if (!draft) apply(co, d, 1);
        return createResult(c, d);
    }
    static JsonObject createResult(Ctx c, JsonObject d) {
        return J.obj("Obj", "ok", "VchCode", J.i(d, "VchCode"), "VchType", J.i(d, "VchType"), "PrintAuth", 1,
            "Gz", J.i(d, "Draft") == 0, "Receive", J.d(d, "Paid"), "RemoveCheckFlag", new JsonArray(), "CheckPTypeList", new JsonArray());
    }
    static List<Integer> flags(Ctx c) {
        List<Integer> r = new ArrayList<>();
        for (JsonElement e : c.a("RemoveCheckFlag")) try { r.add(e.getAsInt()); } catch (Exception ignored) { }
        return r;
    }
    static JsonObject needDoc(Ctx c) {
        JsonObject d = c.co().doc(c.i("VchCode"));
        if (d == null && !c.s("Number").isEmpty()) d = Store.Co.find(c.co().docs, "Number", c.s("Number"));
        if (d == null || J.b(d, "Deleted")) throw new Fail("单据不存在");
        return d;
    }
    static double unsettled(JsonObject d) {
        int t = J.i(d, "VchType");
        double open = J.d(d, "Total") - J.d(d, "Paid") - J.d(d, "Settled");
        return t == 45 || t == 6 ? -open : open;
    }

    // ---------- views ----------
    static JsonObject lineView(Store.Co co, JsonObject l, int row) {
        JsonObject p = co.ptype(J.s(l, "PTypeID"));
        if (p == null) p = J.obj("PTypeID", J.s(l, "PTypeID"));
        JsonArray sn = new JsonArray();
        for (JsonElement e : J.a(l, "SN")) sn.add(J.obj("PTypeID", J.s(l, "PTypeID"), "SNNo", e.getAsString()));
        return J.obj("PTypeID", J.s(l, "PTypeID"), "PFullName", J.s(p, "PFullName"), "PUserCode", J.s(p, "PUserCode"), "ParID", J.s(p, "ParID"),
            "Area", J.s(p, "Area"), "BarCode", BaseRoutes.barcode(p), "Standard", J.s(p, "Standard"), "Type", J.s(p, "Type"), "PComment", J.s(p, "PComment"),
            "CloRowNo", row, "DlyOrder", row, "Level", co.level(J.s(l, "PTypeID")), "PSonNum", 0, "PStatus", J.i(l, "Gift"), "Prec", 2,
            "Qty", J.d(l, "AssQty") != 0 ? J.d(l, "AssQty") : J.d(l, "Qty"), "Price", J.d(l, "AssPrice"), "Total", J.d(l, "Total"),
            "Discount", J.d(l, "Discount"), "DiscountPrice", J.d(l, "DiscountPrice"), "DiscountTotal", J.d(l, "DiscountTotal"),
            "Unit", J.i(l, "Unit"), "UName", BaseRoutes.unitName(p, J.i(l, "Unit")), "VchMemo", J.s(l, "Comment"),
            "KTypeID", J.s(l, "KTypeID"), "UsedType", J.i(l, "Dir") > 0 ? "2" : "1", "PDNum", J.d(l, "PDNum"), "StockQty", J.d(l, "StockQty"),
            "SNManCode", J.i(p, "SNManCode"), "SNDataList", sn, "GoodsOrderID", 0, "GoodsBatchID", "", "JobNumber", J.s(l, "JobNumber"),
            "OutFactoryDate", J.s(l, "OutFactoryDate"), "UsefulEndDate", J.s(l, "UsefulEndDate"), "PJobManCode", J.i(p, "PJobManCode"),
            "AssistUnitName", BaseRoutes.assistQty(p, J.d(l, "Qty")), "StandardName", "规格", "TypeName", "型号", "UsefulLifeDay", J.i(p, "UsefulLifeDay"),
            "ImageList", BaseRoutes.imageList(p), "PTypeUnitList", BaseRoutes.units(p), "PTypePriceList", BaseRoutes.prices(co, p));
    }
    static double qtySum(JsonObject d) { double q = 0; for (JsonObject l : allLines(d)) q += J.d(l, "Qty"); return q; }
    static String status(JsonObject d) {
        return J.b(d, "Deleted") ? "已删除" : J.i(d, "Red") == 1 ? "已红冲" : J.i(d, "Draft") == 1 ? "草稿" : "已过账";
    }
    static JsonObject listView(Ctx c, JsonObject d) {
        Store.Co co = c.co();
        return J.obj("VchCode", J.i(d, "VchCode"), "VchType", J.i(d, "VchType"), "VchTypeName", typeName(J.i(d, "VchType")),
            "PriceCheckAuth", 1, "Date", J.s(d, "Date"), "Number", J.s(d, "Number"), "Total", J.d(d, "Total"), "Qty", J.r4(qtySum(d)),
            "Summary", J.s(d, "Summary"), "BTypeID", J.s(d, "BTypeID"), "BFullName", co.bname(J.s(d, "BTypeID")),
            "ETypeID", J.s(d, "ETypeID"), "EFullName", co.ename(J.s(d, "ETypeID")), "KTypeID", J.s(d, "KTypeID"), "KTypeID2", J.s(d, "KTypeID2"),
            "KFullName", co.kname(J.s(d, "KTypeID")), "KFullName2", co.kname(J.s(d, "KTypeID2")), "Status", status(d), "SaveDate", J.s(d, "SaveDate"),
            "RowFontColor", J.i(d, "Red") == 1 ? "T" : "", "Comment", J.s(d, "Comment"), "PrintNum", J.i(d, "PrintNum"), "BillFrom", J.i(d, "BillFrom"));
    }
    static JsonObject detailView(Ctx c, JsonObject d) {
        Store.Co co = c.co();
        JsonObject b = co.btype(J.s(d, "BTypeID"));
        JsonArray pls = new JsonArray(), pls2 = new JsonArray(), accs = new JsonArray();
        int row = 0;
        int t = J.i(d, "VchType");
        for (JsonObject l : allLines(d)) {
            JsonObject v = lineView(co, l, ++row);
            if ((t == 142 || t == 143) && J.i(l, "Dir") > 0 || t == 16 && J.i(l, "Dir") < 0) pls2.add(v); else pls.add(v);
        }
        double[] inOut = new double[4]; // a 拆装单's in-lines (PLs) and out-lines (PLs2): quantity, amount
        for (JsonObject v : J.list(pls)) { inOut[0] += J.d(v, "Qty"); inOut[1] += J.d(v, "Total"); }
        for (JsonObject v : J.list(pls2)) { inOut[2] += J.d(v, "Qty"); inOut[3] += J.d(v, "Total"); }
        JsonObject main = null;
        for (JsonObject a : J.list(J.a(d, "Accounts"))) {
            JsonObject acc = co.atype(J.s(a, "ATypeID"));
            JsonObject v = J.obj("ATypeID", J.s(a, "ATypeID"), "AFullName", acc == null ? "" : J.s(acc, "AFullName"), "AUserCode", acc == null ? "" : J.s(acc, "AUserCode"),
                "Total", J.d(a, "Total"), "UsedType", acc == null ? 0 : J.i(acc, "Kind"), "BusinessCode", "", "Comment", "", "Sonnum", 0);
            accs.add(v);
            if (main == null && J.i(a, "Dir") != 0) main = v;
        }
        JsonArray bal = new JsonArray();
        for (JsonObject x : J.list(J.a(d, "Balances"))) {
            JsonObject o = co.doc(J.i(x, "VchCode"));
            if (o != null) bal.add(sfView(o, J.d(x, "Total")));
        }
        boolean p = posted(d);
        return J.obj("VchCode", J.i(d, "VchCode"), "VchType", t, "Number", J.s(d, "Number"), "Date", J.s(d, "Date"), "Draft", J.i(d, "Draft") == 1 ? 1 : J.i(d, "Red") == 1 ? 3 : 2,
            "BTypeID", J.s(d, "BTypeID"), "BFullName", co.bname(J.s(d, "BTypeID")), "ETypeID", J.s(d, "ETypeID"), "EFullName", co.ename(J.s(d, "ETypeID")),
            "KTypeID", J.s(d, "KTypeID"), "KFullName", co.kname(J.s(d, "KTypeID")), "KTypeID2", J.s(d, "KTypeID2"), "KFullName2", co.kname(J.s(d, "KTypeID2")),
            "InputNo", J.s(d, "InputNo"), "InputName", J.s(d, "InputName"), "SaveDate", J.s(d, "SaveDate"), "Summary", J.s(d, "Summary"),
            "Comment", J.s(d, "Comment"), "TradeNo", J.s(d, "TradeNo"), "Preferential", J.d(d, "Preferential"),
            "Total", J.r2(J.d(d, "Total") + J.d(d, "Preferential")), "YouHuiHou", J.d(d, "Total"), "PLs", pls, "PLs2", pls2,
            "AType", main, "ATypeList", accs, "BalanceList", bal, "StatisticalQty", J.r4(qtySum(d)),
            "TelAndAddress", b == null ? "" : J.s(b, "TelAndAddress"), "Address", b == null ? "" : J.s(b, "Address"), "Person", b == null ? "" : J.s(b, "Person"),
            "ArTotal", b == null ? 0 : J.d(b, "ARTotal"), "ApTotal", b == null ? 0 : J.d(b, "APTotal"), "BCYSYF", J.r2(unsettled(d)),
            "LJYSYF", b == null ? 0 : J.r2(J.d(b, "ARTotal") - J.d(b, "APTotal")), "CQYS", 0.0,
            "InMoney", t == 16 ? J.r2(inOut[1]) : MONEY_IN.contains(t) ? J.d(d, "Paid") : 0.0, "OutMoney", t == 16 ? J.r2(inOut[3]) : MONEY_OUT.contains(t) ? J.d(d, "Paid") : 0.0,
            "InNum", t == 16 ? J.r4(inOut[0]) : 0.0, "OutNum", t == 16 ? J.r4(inOut[2]) : 0.0,
            "ModifyAuth", J.i(d, "Red") == 0, "PrintAuth", true, "PostingAuth", J.i(d, "Draft") == 1, "PriceCheckAuth", true, "CheckAuth", true,
            "RedLimit", p ? 1 : 0, "DeleteOrderAuth", J.i(d, "Draft") == 1 ? 1 : 0, "CopyAuth", true, "FeeModifyAuth", 0,
            "QrCode", c.srv.baseUrl() + "Home/BillDetailView?db=" + co.db() + "&vchcode=" + J.i(d, "VchCode"), "BillFrom", J.i(d, "BillFrom"), "transPTypeList", new JsonArray());
    }
    static JsonObject sfView(JsonObject d, double jie) {
        double open = unsettled(d);
        return J.obj("VchCode", J.i(d, "VchCode"), "VchType", J.i(d, "VchType"), "VchName", typeName(J.i(d, "VchType")), "Number", J.s(d, "Number"),
            "VchTotal", J.d(d, "Total"), "BalanceTotal", J.r2(open), "Summary", J.s(d, "Summary"), "JieTotal", jie, "IsFinished", Math.abs(open) < 0.005 ? 1 : 0);
    }

    // ---------- PDD ----------
    static JsonObject pddListView(Store.Co co, JsonObject d) {
        double pd = 0;
        for (JsonObject l : allLines(d)) pd += J.d(l, "PDNum");
        return J.obj("VchCode", J.i(d, "VchCode"), "IsDraft", J.i(d, "Draft"), "VchType", 306, "Date", J.s(d, "Date"), "PDDate", J.s(d, "PDDate"),
            "PDNum", J.r4(pd), "Number", J.s(d, "Number"), "Comment", J.s(d, "Comment"), "ETypeID", J.s(d, "ETypeID"), "ETypeName", co.ename(J.s(d, "ETypeID")),
            "KTypeID", J.s(d, "KTypeID"), "KTypeName", co.kname(J.s(d, "KTypeID")), "SaveDate", J.s(d, "SaveDate"), "InputNo", J.s(d, "InputNo"),
            "InputName", J.s(d, "InputName"), "UpdateTag", J.s(d, "SaveDate"));
    }

    // ---------- printing ----------
    static JsonObject field(String db, String name, int style) {
        return J.obj("DBDataField", db, "DisName", name, "FieldName", db, "DataLength", 12, "DataHeight", 1, "DataType", 0, "Digit", 2,
            "DisplayStyle", style, "FieldType", 0, "FontSize", 0, "FontStyle", 0, "ID", db, "PrintEdition", 0, "VchType", 0, "Value", "", "LineNum", 0, "MarginLeft", 0);
    }
    static String templateJson(int vchType) {
        JsonObject page = J.obj(
            "TitlePage", J.obj("BlankLine", 0, "TableIndex", false, "Fields", J.arr(List.of(field("CompanyName", "公司名称", 1), field("VchTypeName", "单据名称", 1)))),
            "HanderPage", J.obj("BlankLine", 0, "TableIndex", false, "Fields", J.arr(List.of(field("Number", "单据编号", 0), field("Date", "日期", 0),
                field("BFullName", "往来单位", 0), field("EFullName", "经手人", 0), field("KFullName", "仓库", 0)))),
            "TablePage", J.obj("BlankLine", 0, "TableIndex", true, "Fields", J.arr(List.of(field("PFullName", "商品名称", 0), field("Qty", "数量", 2),
                field("Price", "单价", 2), field("Total", "金额", 2)))),
            "EndPage", J.obj("BlankLine", 2, "TableIndex", false, "Fields", J.arr(List.of(field("SumTotal", "合计金额", 0), field("Comment", "备注", 0)))));
        return J.GSON.toJson(J.obj("Pages", page, "VchType", vchType));
    }
    static final long TEMPLATE_STAMP = 1700000000000L;

    private static java.awt.Font billFont;
    /** The bill picture's font: Noto Sans CJK (Simplified Chinese) from Robolectric's runtime on the classpath, else the JVM's sans-serif. */
    static synchronized java.awt.Font billFont() {
        if (billFont == null) {
            billFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 16);
            try (java.io.InputStream in = DocRoutes.class.getClassLoader().getResourceAsStream("fonts/NotoSansCJK-Regular.ttc")) {
                java.awt.Font pick = null;
                if (in != null) for (java.awt.Font f : java.awt.Font.createFonts(in)) {
                    if (pick == null || !pick.getFamily(java.util.Locale.ROOT).endsWith(" SC") && f.getFamily(java.util.Locale.ROOT).endsWith(" SC")) pick = f;
                }
                if (pick != null) billFont = pick;
            } catch (Exception | Error noFont) {
                // keep sans-serif
            }
        }
        return billFont;
    }
    static List<String> billText(Store.Co co, JsonObject d) {
        List<String> s = new ArrayList<>();
        s.add(co.name());
        s.add(typeName(J.i(d, "VchType")));
        s.add("单号: " + J.s(d, "Number"));
        s.add("日期: " + J.s(d, "Date"));
        if (!J.s(d, "BTypeID").isEmpty()) s.add("单位: " + co.bname(J.s(d, "BTypeID")));
        if (!J.s(d, "KTypeID").isEmpty()) s.add("仓库: " + co.kname(J.s(d, "KTypeID")));
        s.add("--------------------------------");
        for (JsonObject l : allLines(d)) {
            JsonObject p = co.ptype(J.s(l, "PTypeID"));
            s.add(co.pname(J.s(l, "PTypeID")));
            s.add("  " + BaseRoutes.fmt(J.d(l, "AssQty")) + (p == null ? "" : BaseRoutes.unitName(p, J.i(l, "Unit"))) + " x " + J.d(l, "AssPrice") + " = " + J.d(l, "DiscountTotal"));
        }
        for (JsonObject a : J.list(J.a(d, "Accounts"))) s.add(co.aname(J.s(a, "ATypeID")) + ": " + J.d(a, "Total"));
        s.add("--------------------------------");
        s.add("合计: " + J.d(d, "Total") + "  已付: " + J.d(d, "Paid"));
        if (!J.s(d, "Comment").isEmpty()) s.add("备注: " + J.s(d, "Comment"));
        return s;
    }
    /** ESC/POS bytes (GBK text) for a document. */
    static byte[] escpos(Store.Co co, JsonObject d) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Charset gbk = Charset.forName("GBK");
        out.writeBytes(new byte[]{0x1B, 0x40});
        List<String> text = billText(co, d);
        for (int n = 0; n < text.size(); n++) {
            out.writeBytes(new byte[]{0x1B, 0x61, (byte) (n < 2 ? 1 : 0)});
            out.writeBytes((text.get(n) + "\n").getBytes(gbk));
        }
        out.writeBytes(new byte[]{0x1B, 0x64, 3, 0x1D, 0x56, 0x42, 0});
        return out.toByteArray();
    }

    static void register(CrmServer s) {
        s.on("CPPService/CPPGetOrderSetting", c -> {
            Store.Co co = c.co();
            JsonObject emp = c.emp();
            int t = c.i("VchType");
            JsonObject b = co.btype(c.s("BTypeID"));
            JsonArray accounts = new JsonArray();
            for (JsonObject a : co.atypes) if (J.i(a, "Kind") == 0)
                accounts.add(J.obj("ATypeID", J.s(a, "ATypeID"), "AFullName", J.s(a, "AFullName"), "AUserCode", J.s(a, "AUserCode"),
                    "Total", (int) Math.round(J.d(a, "Total")), "UsedType", 0));
            JsonArray priceOrder = new JsonArray(), priceTypes = new JsonArray();
            int n = 0;
            for (JsonObject pt : co.priceTypes) {
                priceOrder.add(J.obj("PPType", n++, "PRTypeID", J.s(pt, "PrTypeID")));
                priceTypes.add(J.obj("PrTypeID", J.s(pt, "PrTypeID"), "PrDisName", J.s(pt, "PrDisName")));
            }
            String def = b != null && !J.s(b, "DefaultInput").isEmpty() ? J.s(b, "DefaultInput") : J.s(emp, "ETypeID");
            int menu = t == 11 ? 1 : t == 34 ? 2 : t == 45 ? 18 : t == 6 ? 20 : t == 4 ? 12 : t == 66 ? 13 : 1;
            return J.obj("AccountList", accounts, "ArTotal", b == null ? 0 : J.d(b, "ARTotal"), "ApTotal", b == null ? 0 : J.d(b, "APTotal"),
                "DefaultInput", def, "DefaultInputName", co.ename(def), "DiscountModifyAuth", 1, "IsPosting", c.auth(menu, 4) == 1,
                "MoneyAuth", 1, "FreebieAuth", 1, "OrderNumber", nextNumber(co, t, J.today()), "PriceCheckAuth", 1, "PriceModifyAuth", 1,
                "PriceOrderList", priceOrder, "PriceTypeList", priceTypes, "YPTotal", 0, "YRTotal", 0, "BalanceMode", 0,
                "OrderWriteAnnex", 0, "OrderSelectAnnex", 0);
        });

        s.on("CPPService/GetOrderNumber", c -> {
            Store.Co co = c.co();
            String want = c.s("OrderNumber").trim();
            if (!want.isEmpty() && Store.Co.find(co.docs, "Number", want) == null) return J.obj("Obj", want);
            return J.obj("Obj", nextNumber(co, c.i("VchType"), c.s("OrderDate")));
        });

        s.on("CPPService/GetGoodStocksByYun", c -> {
            Store.Co co = c.co();
            String k = c.s("KTypeID"), b = c.s("BTypeID");
            int t = c.i("VchType");
            JsonArray out = new JsonArray();
            for (JsonObject x : J.list(c.a("PTypeIDs"))) {
                JsonObject p = co.ptype(J.s(x, "PTypeID"));
                if (p == null) continue;
                int unit = J.i(x, "UnitID");
                JsonObject u = BaseRoutes.unit(p, unit);
                unit = u == null ? unit : J.i(u, "OrdID");
                double rate = BaseRoutes.rate(p, unit);
                double def = t == 34 || t == 6 || t == 7 ? co.avgCost(J.s(p, "PTypeID"), k) * rate : BaseRoutes.price(p, unit, "0001");
                double last = lastPrice(co, b, t, J.s(p, "PTypeID"), unit);
                out.add(J.obj("PTypeID", J.s(p, "PTypeID"), "KTypeID", k, "KFullName", co.kname(k), "UnitID", unit,
                    "Qty", J.r4(co.qty(J.s(p, "PTypeID"), k)), "DefaultPrice", J.r4(def), "Price", J.r4(last > 0 ? last : def),
                    "Discount", 1.0, "GoodsOrderID", J.i(x, "GoodsOrderID"), "JobNumber", "", "OutFactoryDate", "", "GoodsBatchID", "", "UsefulEndDate", ""));
            }
            return J.obj("Obj", out);
        });

        s.on("CPPService/GetHistoryPriceList", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : co.docs) {
                if (!posted(d) || !J.s(d, "BTypeID").equals(c.s("BTypeID")) || c.i("VchType") != 0 && J.i(d, "VchType") != c.i("VchType")) continue;
                for (JsonObject l : allLines(d)) if (J.s(l, "PTypeID").equals(c.s("PTypeID"))) {
                    JsonObject p = co.ptype(J.s(l, "PTypeID"));
                    out.add(J.obj("Date", J.s(d, "Date"), "AssPrice", J.d(l, "AssPrice"), "AssDiscountPrice", J.d(l, "DiscountPrice"),
                        "Qty", J.d(l, "AssQty"), "Unit1", p == null ? "" : BaseRoutes.unitName(p, J.i(l, "Unit")), "checked", false));
                }
            }
            Collections.reverse(out);
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetLastSaleInfo", c -> {
            Store.Co co = c.co();
            for (int n = co.docs.size() - 1; n >= 0; n--) {
                JsonObject d = co.docs.get(n);
                if (!posted(d) || !J.s(d, "BTypeID").equals(c.s("BTypeID")) || c.i("VchType") != 0 && J.i(d, "VchType") != c.i("VchType")) continue;
                for (JsonObject l : allLines(d)) if (J.s(l, "PTypeID").equals(c.s("PTypeID"))) {
                    JsonObject p = co.ptype(J.s(l, "PTypeID"));
                    return J.obj("Obj", "上次" + typeName(J.i(d, "VchType")) + " " + J.s(d, "Date") + " " + BaseRoutes.fmt(J.d(l, "AssQty"))
                        + BaseRoutes.unitName(p, J.i(l, "Unit")) + " 单价" + J.d(l, "DiscountPrice"));
                }
            }
            return J.obj("Obj", "");
        });

        s.on("CPPService/GetHistoryOrderProducts", c -> {
            Store.Co co = c.co();
            Map<String, JsonObject[]> last = new LinkedHashMap<>(); // each product's last sale: document and line
            for (JsonObject d : co.docs)
                if (posted(d) && J.s(d, "BTypeID").equals(c.s("BTypeID")) && (c.i("VChType") == 0 || J.i(d, "VchType") == c.i("VChType"))
                    && J.inRange(J.s(d, "Date"), c.s("BeginDate"), c.s("EndDate")))
                    for (JsonObject l : allLines(d)) last.put(J.s(l, "PTypeID"), new JsonObject[]{d, l});
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, JsonObject[]> e : last.entrySet()) {
                JsonObject p = co.ptype(e.getKey()), d = e.getValue()[0], l = e.getValue()[1];
                if (p == null) continue;
                JsonObject v = BaseRoutes.ptypeView(c, p, c.s("KTypeID"));
                for (Object[] kv : new Object[][]{{"LastBillDate", J.s(d, "Date")}, {"HistorySalePrice", J.d(l, "DiscountPrice")},
                    {"HistoryTotal", J.d(l, "DiscountTotal")}, {"HistoryQty", J.d(l, "AssQty")}, {"UName", BaseRoutes.unitName(p, J.i(l, "Unit"))}})
                    J.put(v, (String) kv[0], kv[1]);
                out.add(v);
            }
            return J.page(J.obj("PriceCheckAuth", 1, "CostingAuth", 1, "ParID", BaseRoutes.ROOT, "ParName", "历史商品", "StandardName", "规格",
                "TypeName", "型号", "UseShop", 0), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetHistoryOrderProductByPTypeId", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : co.docs)
                if (posted(d) && J.s(d, "BTypeID").equals(c.s("BTypeID")) && (c.i("VChType") == 0 || J.i(d, "VchType") == c.i("VChType"))
                    && J.inRange(J.s(d, "Date"), c.s("BeginDate"), c.s("EndDate")))
                    for (JsonObject l : allLines(d)) if (J.s(l, "PTypeID").equals(c.s("PTypeID")))
                        out.add(0, J.obj("HistoryQty", J.d(l, "AssQty"), "HistorySalePrice", J.d(l, "DiscountPrice"), "HistoryTotal", J.d(l, "DiscountTotal"),
                            "LastBillDate", J.s(d, "Date"), "UName", BaseRoutes.unitName(co.ptype(J.s(l, "PTypeID")), J.i(l, "Unit"))));
            return J.page(J.obj("PriceCheckAuth", 1, "CostingAuth", 1), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CreateOrder", c -> {
            JsonObject d = build(c, false);
            d.addProperty("BillFrom", c.i("BillFrom")); // 1: an online-shop order
            return save(c, d, c.i("UpdateVchCode"), c.i("Draft") == 1, flags(c));
        });
        s.on("CPPService/CreateCZOrder", c -> {
            JsonObject d = build(c, true);
            return save(c, d, c.i("UpdateVchCode"), c.i("Draft") == 1, flags(c));
        });

        s.on("CPPService/CreateCPPPD", c -> {
            Store.Co co = c.co();
            String k = c.s("KTypeID");
            if (co.ktype(k) == null) throw new Fail("请选择仓库");
            JsonArray lines = new JsonArray();
            for (JsonObject x : J.list(c.a("PList"))) {
                JsonObject p = co.ptype(J.s(x, "PTypeID"));
                if (p == null || J.i(p, "PSonNum") > 0) throw new Fail("商品不存在: " + J.s(x, "PTypeID"));
                double rate = J.d(x, "URate") > 0 ? J.d(x, "URate") : 1;
                double counted = J.has(x, "PDNum") ? J.d(x, "PDNum") : J.d(x, "Qty") * rate;
                if (counted < 0) throw new Fail("盘点数量不能小于0");
                JsonArray sn = new JsonArray();
                for (JsonObject y : J.list(J.a(x, "SNDataList"))) sn.add(J.s(y, "SNNo"));
                lines.add(J.obj("PTypeID", J.s(p, "PTypeID"), "KTypeID", k, "PDNum", counted, "StockQty", co.qty(J.s(p, "PTypeID"), k),
                    "Qty", 0, "Dir", 0, "Unit", J.i(x, "UnitID"), "URate", rate, "AssQty", counted / rate, "AssPrice", J.d(x, "Price"),
                    "Price", J.d(x, "Price"), "DiscountPrice", J.d(x, "Price"), "DiscountTotal", J.d(x, "Total"), "Total", J.d(x, "Total"),
                    "Discount", 1.0, "Gift", 0, "SN", sn));
            }
            if (lines.size() == 0) throw new Fail("请选择盘点商品");
            String e = c.s("ETypeID").isEmpty() ? J.s(c.emp(), "ETypeID") : c.s("ETypeID");
            JsonObject d = J.obj("VchType", 306, "Number", c.s("Number").trim(), "Date", c.s("Date").isEmpty() ? J.today() : J.day(c.s("Date")),
                "PDDate", c.s("PDDate").isEmpty() ? J.today() : c.s("PDDate"), "BTypeID", "", "ETypeID", e, "KTypeID", k, "KTypeID2", "",
                "Summary", "", "Comment", c.s("Comment"), "Total", 0.0, "Preferential", 0.0, "Paid", 0.0, "Settled", 0.0, "ARDelta", 0.0,
                "APDelta", 0.0, "Lines", lines, "Accounts", new JsonArray(), "Balances", new JsonArray(), "PrintNum", 0, "Red", 0);
            return save(c, d, c.i("VchCode"), c.i("IsDraft") == 1, List.of(1));
        });

        s.on("CPPService/GetCPPPDList", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            for (int n = co.docs.size() - 1; n >= 0; n--) {
                JsonObject d = co.docs.get(n);
                if (J.i(d, "VchType") != 306 || J.b(d, "Deleted") || !J.like(J.s(d, "Number"), c.s("Number").trim())
                    || !J.inRange(J.s(d, "Date"), c.s("BeginDate"), c.s("EndDate"))) continue;
                out.add(pddListView(co, d));
            }
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetCPPPDDetail", c -> {
            Store.Co co = c.co();
            JsonObject d = needDoc(c);
            JsonObject v = pddListView(co, d);
            v.addProperty("vchType", 306);
            v.addProperty("vchCode", J.i(d, "VchCode"));
            JsonArray pl = new JsonArray();
            for (JsonObject l : allLines(d)) {
                JsonObject p = co.ptype(J.s(l, "PTypeID"));
                double stock = J.i(d, "Draft") == 1 ? co.qty(J.s(l, "PTypeID"), J.s(l, "KTypeID")) : J.d(l, "StockQty");
                double yk = J.d(l, "PDNum") - stock;
                JsonArray sn = new JsonArray();
                for (JsonElement e : J.a(l, "SN")) sn.add(J.obj("PTypeID", J.s(l, "PTypeID"), "SNNo", e.getAsString()));
                pl.add(J.obj("VchCode", J.i(d, "VchCode"), "Prec", 2, "GoodsNo", 0, "UnitID", J.i(l, "Unit"), "GoodSorderid", 0, "SNManCode", p == null ? 0 : J.i(p, "SNManCode"),
                    "DlyOrder", pl.size() + 1, "PJobManCode", 0, "UsefulLifeDay", 0, "PTypeID", J.s(l, "PTypeID"), "PTypeName", co.pname(J.s(l, "PTypeID")),
                    "FZPDNum", p == null ? "" : BaseRoutes.assistQty(p, J.d(l, "PDNum")), "UnitName", p == null ? "" : BaseRoutes.unitName(p, J.i(l, "Unit")),
                    "PUserCode", p == null ? "" : J.s(p, "PUserCode"), "Area", p == null ? "" : J.s(p, "Area"), "Standard", p == null ? "" : J.s(p, "Standard"),
                    "Type", p == null ? "" : J.s(p, "Type"), "UBarCode", p == null ? "" : BaseRoutes.barcode(p), "StockQty", stock, "Qty", J.d(l, "AssQty"),
                    "URate", J.d(l, "URate"), "Price", J.d(l, "Price"), "Total", J.d(l, "Total"), "PDNum", J.d(l, "PDNum"), "YKNum", J.r4(yk),
                    "YKTotal", J.r2(yk * co.avgCost(J.s(l, "PTypeID"), J.s(l, "KTypeID"))), "RetailPrice", p == null ? 0 : BaseRoutes.price(p, 0, "0001"),
                    "RetailTotal", p == null ? 0 : J.r2(BaseRoutes.price(p, 0, "0001") * J.d(l, "PDNum")), "SNDataList", sn,
                    "PTypeUnitList", p == null ? new JsonArray() : BaseRoutes.units(p)));
            }
            v.add("PList", pl);
            return J.obj("PriceAuth", 1, "PrintAuth", 1, "Obj", v);
        });

        s.on("CPPService/GetOrderList", c -> {
            Store.Co co = c.co();
            int draft = c.i("Draft"), t = c.i("VchType");
            String q = c.s("Filter").trim();
            List<JsonObject> docs = new ArrayList<>();
            for (JsonObject d : co.docs) {
                if (J.b(d, "Deleted") || J.i(d, "VchType") == 306) continue;
                if (draft == 1 && J.i(d, "Draft") != 1 || draft != 1 && draft != 0 && J.i(d, "Draft") == 1) continue;
                if (t != 0 && J.i(d, "VchType") != t) continue;
                if (!J.inRange(J.s(d, "Date"), c.s("BeginDate"), c.s("EndDate"))) continue;
                if (!c.s("BTypeID").isEmpty() && !J.s(d, "BTypeID").equals(c.s("BTypeID"))) continue;
                if (!c.s("ETypeID").isEmpty() && !J.s(d, "ETypeID").equals(c.s("ETypeID"))) continue;
                if (!c.s("KTypeID").isEmpty() && !J.s(d, "KTypeID").equals(c.s("KTypeID")) && !J.s(d, "KTypeID2").equals(c.s("KTypeID"))) continue;
                if (!c.s("PTypeID").isEmpty() && allLines(d).stream().noneMatch(l -> J.s(l, "PTypeID").equals(c.s("PTypeID")))) continue;
                if (!c.s("AnnexExplanation").isEmpty() && !J.like(J.s(d, "Comment"), c.s("AnnexExplanation"))) continue;
                if (!q.isEmpty() && !(J.like(J.s(d, "Number"), q) || J.like(co.bname(J.s(d, "BTypeID")), q) || J.like(J.s(d, "Summary"), q)
                    || J.like(J.s(d, "Comment"), q) || allLines(d).stream().anyMatch(l -> J.like(co.pname(J.s(l, "PTypeID")), q)))) continue;
                docs.add(d);
            }
            Comparator<JsonObject> cmp = c.i("SortType") == 2 ? Comparator.comparing(d -> J.s(d, "Number"))
                : c.i("SortType") == 3 ? Comparator.comparingDouble(d -> J.d(d, "Total"))
                : Comparator.<JsonObject, String>comparing(d -> J.s(d, "SaveDate")).thenComparingInt(d -> J.i(d, "VchCode"));
            docs.sort(c.i("IsDesc") == 0 && c.has("IsDesc") ? cmp : cmp.reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : docs) out.add(listView(c, d));
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/GetOrderDetail", c -> detailView(c, needDoc(c)));

        s.on("CPPService/PostingAccount", c -> {
            Store.Co co = c.co();
            JsonObject d = needDoc(c);
            if (J.i(d, "Draft") != 1) throw new Fail("单据已过账");
            if (J.i(d, "VchType") == 306) { d.addProperty("Draft", 0); apply(co, d, 1); return createResult(c, d); }
            if (!flags(c).contains(1)) {
                List<JsonObject> sh = shortages(co, d);
                if (!sh.isEmpty()) return J.obj("Obj", "库存不足", "VchCode", 0, "VchType", J.i(d, "VchType"), "PrintAuth", 0, "Gz", true,
                    "RemoveCheckFlag", J.arr(List.of(1)), "CheckPTypeList", J.arr(sh));
            }
            if (!c.s("TradeNo").isEmpty()) d.addProperty("TradeNo", c.s("TradeNo"));
            d.addProperty("Draft", 0);
            apply(co, d, 1);
            return createResult(c, d);
        });

        s.on("CPPService/CreateRed", c -> {
            Store.Co co = c.co();
            JsonObject d = needDoc(c);
            if (J.i(d, "Draft") == 1) throw new Fail("草稿单据不能红冲");
            if (J.i(d, "Red") == 1) throw new Fail("单据已红冲");
            for (JsonObject o : co.docs) if (posted(o)) for (JsonObject x : J.list(J.a(o, "Balances")))
                if (J.i(x, "VchCode") == J.i(d, "VchCode")) throw new Fail("单据已被" + J.s(o, "Number") + "结算，请先红冲结算单");
            apply(co, d, -1);
            d.addProperty("Red", 1);
            d.addProperty("RedBy", J.s(c.emp(), "Name"));
            return J.obj();
        });

        s.on("CPPService/DeleteDlyndx", c -> {
            JsonObject d = needDoc(c);
            if (J.i(d, "Draft") != 1 && J.i(d, "Red") == 0) throw new Fail("已过账的单据不能删除，请红冲");
            d.addProperty("Deleted", true);
            return J.obj();
        });

        s.on("CPPService/CancelDlyndx", c -> {
            Store.Co co = c.co();
            JsonObject d = needDoc(c);
            if (J.i(d, "Draft") == 1 && J.i(d, "BillFrom") == 1) { d.addProperty("Deleted", true); return J.obj(); } // 作废商城单据
            if (J.i(d, "Draft") == 1) throw new Fail("草稿单据无需撤销");
            if (J.i(d, "Red") == 1) throw new Fail("已红冲的单据不能撤销");
            for (JsonObject o : co.docs) if (posted(o)) for (JsonObject x : J.list(J.a(o, "Balances")))
                if (J.i(x, "VchCode") == J.i(d, "VchCode")) throw new Fail("单据已被" + J.s(o, "Number") + "结算，不能撤销");
            apply(co, d, -1);
            d.addProperty("Draft", 1);
            return J.obj();
        });

        s.on("CPPService/GetSFBalanceList", c -> {
            Store.Co co = c.co();
            int t = c.i("VchType");
            Set<Integer> kinds = t == 66 ? Set.of(34, 6, 143) : Set.of(11, 45, 142);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : co.docs)
                if (posted(d) && kinds.contains(J.i(d, "VchType")) && J.s(d, "BTypeID").equals(c.s("BTypeID"))
                    && Math.abs(unsettled(d)) > 0.005 && J.like(J.s(d, "Number"), c.s("Number").trim())) out.add(sfView(d, 0));
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CheckPayInfo", c -> {
            Store.Co co = c.co();
            JsonObject d = co.doc(c.i("VchCode"));
            // The app offers the scan for an account with a payment business code; so does the stand-in.
            JsonObject acc = co.atype(c.s("ATypeID").isEmpty() ? J.s(co.info, "QRPayATypeID") : c.s("ATypeID"));
            boolean open = acc != null && !J.s(acc, "BusinessCode").isEmpty();
            double pay = c.d("PayTotal");
            if (d == null) return J.obj("NeedPay", open && pay > 0);
            return J.obj("NeedPay", open && posted(d) && unsettled(d) > 0.005 && (pay <= 0 || pay <= unsettled(d) + 0.005));
        });

        s.on("CPPService/OrderPay", c -> {
            Store.Co co = c.co();
            if (c.s("TempToken").trim().length() < 10) throw new Fail("付款码无效");
            double pay = c.d("PayTotal");
            if (pay <= 0) throw new Fail("支付金额必须大于0");
            String acc = c.s("ATypeID").isEmpty() ? J.s(co.info, "QRPayATypeID") : c.s("ATypeID");
            if (co.atype(acc) == null) throw new Fail("收款账户不存在");
            if (J.s(co.atype(acc), "BusinessCode").isEmpty()) throw new Fail("该账户未开通扫码支付");
            JsonObject target = c.s("ErpBillNumber").isEmpty() ? null : Store.Co.find(co.docs, "Number", c.s("ErpBillNumber"));
            if (target != null && posted(target) && pay > unsettled(target) + 0.005) throw new Fail("支付金额大于单据未结金额");
            String trade = "QR" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", co.nextVchCode);
            if (target == null || !posted(target)) {
                // not yet stored: the order will be created with this TradeNo and the account as paid
                co.info.addProperty("LastTradeNo", trade);
                return J.obj("TradeNo", trade);
            }
            String b = J.s(target, "BTypeID");
            JsonObject rec = J.obj("VchType", 4, "Number", nextNumber(co, 4, J.today()), "Date", J.today(), "BTypeID", b, "ETypeID", J.s(c.emp(), "ETypeID"),
                "KTypeID", "", "KTypeID2", "", "Summary", "扫码收款 " + J.s(target, "Number"), "Comment", "", "TradeNo", trade, "Total", pay,
                "Preferential", 0.0, "Paid", pay, "Settled", 0.0, "ARDelta", -pay, "APDelta", 0.0, "Lines", new JsonArray(),
                "Accounts", J.arr(List.of(J.obj("ATypeID", acc, "Total", pay, "Dir", 1))),
                "Balances", J.arr(List.of(J.obj("VchCode", J.i(target, "VchCode"), "Total", pay))), "PrintNum", 0, "Red", 0);
            save(c, rec, 0, false, List.of(1));
            return J.obj("TradeNo", trade);
        });

        s.on("CPPService/GetBillShare", c -> {
            Store.Co co = c.co();
            JsonObject d = needDoc(c);
            return J.obj("ShareAddress", c.srv.baseUrl() + "Home/BillDetailView?db=" + co.db() + "&vchcode=" + J.i(d, "VchCode"),
                "CompanyInfo", co.name(), "BillCode", J.s(d, "Number"));
        });
        s.on("Home/BillDetailView", c -> {
            Store.Co co = c.srv.store.byDb(c.s("db"));
            JsonObject d = co == null ? null : co.doc(c.i("vchcode"));
            if (d == null) throw new Fail("单据不存在");
            StringBuilder html = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>").append(J.s(d, "Number")).append("</title></head><body><pre>");
            for (String line : billText(co, d)) html.append(line.replace("&", "&amp;").replace("<", "&lt;")).append('\n');
            html.append("</pre></body></html>");
            return J.obj("__raw", Base64.getEncoder().encodeToString(html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)), "__type", "text/html; charset=utf-8");
        });
        s.on("Home/BillDetailViewForImage", c -> {
            Store.Co co = c.co();
            JsonObject d = needDoc(c);
            List<String> text = billText(co, d);
            System.setProperty("java.awt.headless", "true");
            byte[] bytes;
            String key = "bill-" + co.db() + "-" + J.i(d, "VchCode");
            try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(400, 30 + 22 * text.size(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.setColor(java.awt.Color.BLACK);
            g.setFont(billFont().deriveFont(16f));
            for (int n = 0; n < text.size(); n++) g.drawString(text.get(n), 12, 26 + 22 * n);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            bytes = png.toByteArray();
            key += ".png";
            } catch (Throwable noGraphics) { // no font/graphics support: an SVG image of the same text
                StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"400\" height=\"" + (30 + 22 * text.size()) + "\">");
                for (int n = 0; n < text.size(); n++)
                    svg.append("<text x=\"12\" y=\"").append(26 + 22 * n).append("\">").append(text.get(n).replace("&", "&amp;").replace("<", "&lt;")).append("</text>");
                bytes = svg.append("</svg>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
                key += ".svg";
            }
            c.srv.store.files.put(key, bytes);
            return J.obj("ImagePath", "FileService/File/" + key);
        });

        s.on("CPPService/CPPCheckSnManCode", c -> {
            Store.Co co = c.co();
            boolean out = !J.b(c.in, "Type") || c.i("IfPDBill") == 1; // Type: check for repeats (goods coming in); a count check asks what is in stock
            List<JsonObject> bad = new ArrayList<>();
            for (JsonObject x : J.list(c.a("SnManCodeList"))) {
                String at = co.serials.get(J.s(x, "PTypeID") + "|" + J.s(x, "SnNo"));
                boolean ok = out ? at != null && (c.s("KTypeID").isEmpty() || at.equals(c.s("KTypeID"))) : at == null || c.i("IfPDBill") == 1;
                if (!ok) bad.add(J.obj("SnNo", J.s(x, "SnNo"), "PFullName", co.pname(J.s(x, "PTypeID"))));
            }
            return J.page(J.obj(), bad, 0, 0);
        });

        s.on("CPPService/GetSnManCode", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, String> e : co.serials.entrySet()) {
                String[] ps = e.getKey().split("\\|", 2);
                if (!ps[0].equals(c.s("PTypeID")) || !c.s("KTypeID").isEmpty() && !e.getValue().equals(c.s("KTypeID")) || !J.like(ps[1], c.s("Snno"))) continue;
                out.add(J.obj("DlyOrder", 0, "KtypeID", e.getValue(), "PtypeID", ps[0], "PfullName", co.pname(ps[0]), "KfullName", co.kname(e.getValue()), "SnNo", ps[1]));
            }
            JsonObject r = J.page(J.obj("PfullName", co.pname(c.s("PTypeID")), "KfullName", co.kname(c.s("KTypeID")), "Count", out.size()), out, c.page(), J.PAGE_SIZE);
            return r;
        });

        // ---------- printing ----------
        s.on("CPPService/GetCPPTelPrintTempList", c -> {
            Store.Co co = c.co();
            int t = c.i("VchType"), style = c.i("StyleType");
            List<JsonObject> out = new ArrayList<>();
            for (int st : new int[]{0, 1}) {
                if (style > 0 && style != st) continue;
                out.add(J.obj("ID", t * 10 + st + 1, "CompanyID", co.id(), "VchType", t, "TemplateName", typeName(t) + (st == 0 ? "(58mm)" : "(80mm)"),
                    "StyleType", st, "TemplateJson", templateJson(t)));
            }
            return J.page(J.obj(), out, 0, 0);
        });

        s.on("CPPService/GetCPPTelPrintTemplate", c -> {
            c.co();
            int t = c.i("VchType"), id = c.i("TemplateID") == 0 ? t * 10 + 1 : c.i("TemplateID");
            if (id / 10 != t) throw new Fail("打印模板不存在");
            boolean same = c.d("TimeStamp") == TEMPLATE_STAMP;
            return J.obj("TemplateID", id, "TemplateJson", same ? "" : templateJson(t), "UseLocal", same ? 1 : 0, "TimeStamp", TEMPLATE_STAMP);
        });

        s.on("CPPService/GetYunPrinterAndTemplateList", c -> {
            Store.Co co = c.co();
            int t = c.i("VchType");
            JsonArray printers = new JsonArray();
            for (JsonObject p : co.printers)
                printers.add(J.obj("CompanyID", co.id(), "ID", J.i(p, "ID"), "DiviceType", J.s(p, "DiviceType"), "Remark", J.s(p, "Remark"),
                    "StatusCode", J.i(p, "StatusCode"), "StatusStr", J.s(p, "StatusStr"), "Type", J.i(p, "Type")));
            JsonArray tpl = J.arr(List.of(J.obj("TemplateID", t * 10 + 1, "TemplateName", typeName(t) + "(58mm)"), J.obj("TemplateID", t * 10 + 2, "TemplateName", typeName(t) + "(80mm)")));
            return J.obj("Obj", J.obj("TemplateList", tpl, "YunPrintList", printers));
        });

        s.on("CPPService/GetCPPYunPrinterList", c -> {
            Store.Co co = c.co();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : co.printers)
                out.add(J.obj("ID", J.i(p, "ID"), "CompanyID", co.id(), "StatusCode", J.i(p, "StatusCode"), "StatusStr", J.s(p, "StatusStr"),
                    "DiviceType", J.s(p, "DiviceType"), "Remark", J.s(p, "Remark")));
            return J.page(J.obj(), out, 0, 0);
        });

        s.on("CPPService/CPPYunPrintBill", c -> {
            Store.Co co = c.co();
            JsonObject p = Store.Co.find(co.printers, "ID", String.valueOf(c.i("YunPrinterID")));
            if (p == null) throw new Fail("云打印机不存在");
            if (J.i(p, "StatusCode") != 1) throw new Fail("云打印机不在线");
            JsonObject d = needDoc(c);
            if (c.i("TemplateID") / 10 != J.i(d, "VchType")) throw new Fail("打印模板与单据类型不符");
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            d.addProperty("PrintNum", J.i(d, "PrintNum") + 1);
            int id = co.nextPrintId++;
            JsonObject emp = c.emp();
            co.printJobs.add(J.obj("ID", id, "YunPrinterID", J.i(p, "ID"), "CreateTime", now, "VchType", J.i(d, "VchType"), "VchCode", J.i(d, "VchCode"),
                "BillNumber", J.s(d, "Number"), "PrintQty", "1", "DbName", co.db(), "EmployeeID", J.i(emp, "ID"), "EmployeeName", J.s(emp, "Name"),
                "PrintStatus", "打印成功", "PrintTime", now, "PrintNumber", String.valueOf(J.i(d, "PrintNum")),
                "YunPrintDetials", J.arr(List.of(J.obj("ID", id, "YunPrintInfoID", id, "PrintStatus", "打印成功", "PrintTime", now,
                    "PrintNumber", String.valueOf(J.i(d, "PrintNum")), "EmployeeName", J.s(emp, "Name"))))));
            return J.obj();
        });

        s.on("CPPService/GetCPPYunPrintInfoList", c -> {
            Store.Co co = c.co();
            String q = c.s("FilterName").trim();
            List<JsonObject> out = new ArrayList<>();
            for (int n = co.printJobs.size() - 1; n >= 0; n--) {
                JsonObject j = co.printJobs.get(n);
                if (!J.inRange(J.s(j, "CreateTime"), c.s("BeginDate"), c.s("EndDate"))) continue;
                if (!q.isEmpty() && !(c.i("FilterType") == 1 ? J.like(J.s(j, "EmployeeName"), q) : J.like(J.s(j, "BillNumber"), q) || J.like(J.s(j, "EmployeeName"), q))) continue;
                out.add(j);
            }
            return J.page(J.obj(), out, c.page(), J.PAGE_SIZE);
        });

        s.on("CPPService/CPPPrintBill", c -> {
            Store.Co co = c.co();
            JsonObject d = needDoc(c);
            byte[] bytes = escpos(co, d);
            JsonArray ints = new JsonArray();
            for (byte b : bytes) ints.add(b & 0xFF);
            d.addProperty("PrintNum", J.i(d, "PrintNum") + 1);
            return J.obj("PrintDatas", J.arr(List.of(J.obj("IntFlag", 0, "PrintInfo", ints, "IntData", new JsonArray()))));
        });
    }

    static double lastPrice(Store.Co co, String b, int t, String p, int unit) {
        if (b.isEmpty()) return 0;
        for (int n = co.docs.size() - 1; n >= 0; n--) {
            JsonObject d = co.docs.get(n);
            if (!posted(d) || !J.s(d, "BTypeID").equals(b) || J.i(d, "VchType") != t) continue;
            for (JsonObject l : allLines(d)) if (J.s(l, "PTypeID").equals(p) && J.i(l, "Unit") == unit) return J.d(l, "DiscountPrice");
        }
        return 0;
    }
}
