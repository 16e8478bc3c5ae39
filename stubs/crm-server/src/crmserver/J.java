package crmserver;

import com.google.gson.*;
import java.time.LocalDate;
import java.util.*;

/** Small JsonObject helpers: lenient getters, builders, paging, dates. */
final class J {
    private J() {}
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 20;

    static JsonElement el(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null) for (String key : o.keySet()) if (key.equalsIgnoreCase(k)) { e = o.get(key); break; }
        return e == null || e.isJsonNull() ? null : e;
    }
    static String s(JsonObject o, String k) {
        JsonElement e = el(o, k);
        if (e == null) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static double d(JsonObject o, String k) {
        JsonElement e = el(o, k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        try { return Double.parseDouble(p.getAsString().trim()); } catch (Exception x) { return 0; }
    }
    static int i(JsonObject o, String k) { return (int) Math.round(d(o, k)); }
    static boolean b(JsonObject o, String k) { return d(o, k) != 0 || s(o, k).equalsIgnoreCase("true"); }
    static boolean has(JsonObject o, String k) { return el(o, k) != null; }
    static JsonArray a(JsonObject o, String k) {
        JsonElement e = el(o, k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
    static JsonObject o(JsonObject o, String k) {
        JsonElement e = el(o, k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }
    static List<JsonObject> list(JsonArray arr) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : arr) if (e.isJsonObject()) r.add(e.getAsJsonObject());
        return r;
    }
    /** obj("A", 1, "B", "x") */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) put(o, (String) kv[n], kv[n + 1]);
        return o;
    }
    static JsonObject put(JsonObject o, String k, Object v) {
        o.add(k, v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        return o;
    }
    static JsonArray arr(Collection<?> c) {
        JsonArray a = new JsonArray();
        for (Object x : c) a.add(x instanceof JsonElement ? (JsonElement) x : GSON.toJsonTree(x));
        return a;
    }
    static JsonObject copy(JsonObject o) { return o.deepCopy(); }
    static double r2(double v) { return Math.round(v * 100.0) / 100.0; }
    static double r4(double v) { return Math.round(v * 10000.0) / 10000.0; }

    /** Fills ListData/HasNext with page `page` (0-based) of `all`; size <= 0 means everything. */
    static JsonObject page(JsonObject out, List<?> all, int page, int size) {
        if (size <= 0) { out.add("ListData", arr(all)); out.addProperty("HasNext", false); return out; }
        int from = Math.min(all.size(), Math.max(0, page) * size), to = Math.min(all.size(), from + size);
        out.add("ListData", arr(all.subList(from, to)));
        out.addProperty("HasNext", to < all.size());
        return out;
    }
    static boolean like(String hay, String needle) {
        return needle == null || needle.isEmpty() || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
    }
    static String today() { return LocalDate.now().toString(); }
    /** First 10 chars of a date/datetime string, or "" */
    static String day(String s) { return s == null || s.length() < 10 ? (s == null ? "" : s) : s.substring(0, 10); }
    static boolean inRange(String date, String begin, String end) {
        String d = day(date), b = day(begin), e = day(end);
        return (b.isEmpty() || d.compareTo(b) >= 0) && (e.isEmpty() || d.compareTo(e) <= 0);
    }
}
