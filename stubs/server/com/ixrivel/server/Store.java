/*
 * The backend replacement's state: tables of JSON rows loaded from seed.json (a number in a time
 * field there means "days from now"), uploaded files, SMS codes and sign-in tokens, with the small
 * helpers every module uses (field access, paging, absolute URLs, placeholder pictures).
 */
package com.ixrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Store {
    static final Set<String> TIMES = new HashSet<>(Arrays.asList("in_time", "end_time", "create_time",
            "check_time", "book_time", "contact_time", "charge_time", "reservation_time", "lastcheckin", "audit_time"));
    static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject seed;
    /** Uploaded files by relative path ("uploads/..."). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** phone -> {code, expiry seconds}. */
    final Map<String, String[]> codes = new ConcurrentHashMap<>();
    String base = "http://127.0.0.1/";

    Store(JsonObject seed) {
        this.seed = seed;
        long now = now();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = Collections.synchronizedList(new ArrayList<>());
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject row = el.getAsJsonObject().deepCopy();
                for (String k : TIMES) {
                    JsonElement v = row.get(k);
                    if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber())
                        row.addProperty(k, String.valueOf(now + Math.round(v.getAsDouble() * 86400)));
                }
                rows.add(row);
            }
            tables.put(e.getKey(), rows);
        }
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    JsonObject find(String table, String key, String value) {
        synchronized (t(table)) {
            for (JsonObject o : t(table)) if (s(o, key).equals(value)) return o;
        }
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (t(table)) {
            for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        }
        return out;
    }

    /** Adds a row with the next numeric id under `key`. */
    JsonObject insert(String table, String key, JsonObject row) {
        synchronized (t(table)) {
            long max = 0;
            for (JsonObject o : t(table)) max = Math.max(max, l(o, key));
            row.addProperty(key, String.valueOf(max + 1));
            t(table).add(row);
        }
        return row;
    }

    /** The user whose uid and token the request carries, or null (closed accounts have none). */
    JsonObject auth(Backend.Req r) {
        JsonObject u = find("users", "uid", r.get("uid"));
        if (u == null || s(u, "token").isEmpty() || !s(u, "token").equals(r.get("token"))) return null;
        return u;
    }

    /** Checks and uses up the code last sent to the phone. */
    boolean takeCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || code.isEmpty() || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < now()) return false;
        codes.remove(phone);
        return true;
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static long startOf(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        try {
            return Long.parseLong(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static List<String> list(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** Builds an object from key/value pairs; values may be strings, numbers, elements or lists. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(v == null ? "" : String.valueOf(v));
    }

    /** A one-element array, for the callers that cut "[" and "]" before parsing one object. */
    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** Page `p` (from 1) of `num` rows; all rows when no num is posted. */
    static <T> List<T> page(List<T> rows, Backend.Req r) {
        int num = r.getInt("num", 0), p = Math.max(1, r.getInt("p", 1));
        if (num <= 0) return rows;
        int from = Math.min(rows.size(), (p - 1) * num);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + num)));
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    String abs(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    static boolean phone(String v) {
        return v.matches("1\\d{10}");
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Keeps an uploaded file and returns its relative path. */
    synchronized String keep(String dir, String owner, byte[] bytes) {
        String ext = bytes.length > 3 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8 ? ".jpg" : ".png";
        String path = "uploads/" + dir + "/" + owner + "_" + (files.size() + 1) + ext;
        files.put(path, bytes);
        return path;
    }

    /** A small solid-colour PNG with a darker band, its colour taken from the name. */
    static byte[] png(String name) {
        int w = 120, h = 80, c = name.hashCode();
        int r = 120 + (c & 0x7f), g = 120 + ((c >> 8) & 0x7f), b = 120 + ((c >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            int k = y > h / 3 && y < h * 2 / 3 ? 60 : 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (r - k);
                raw[i++] = (byte) (g - k);
                raw[i++] = (byte) (b - k);
            }
        }
        Deflater z = new Deflater();
        z.setInput(raw);
        z.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!z.finished()) idat.write(buf, 0, z.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
