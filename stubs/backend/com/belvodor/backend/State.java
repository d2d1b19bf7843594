// Stand-in for the app's backend server: the state it keeps in memory (users, codes, tokens, ...).
package com.belvodor.backend;

import com.belvodor.backend.BackendStandIn.Fail;
import com.belvodor.backend.BackendStandIn.Req;
import com.google.gson.*;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

/** Entities are the app's JSON; keys starting with "_" are the server's own (owner "_user", ...), never sent. Requests hold its lock. */
public final class State {
    /** Seconds: verify code life, ringing, open payment, room member without heartbeat. */
    static final long CODE_TTL = 300, RING_TTL = 60, PAY_TTL = 900, BEAT_TTL = 90;
    static final String[] KINDS = {"blood_pressure", "blood_sugar", "weight", "uric_acid"};
    private static final Gson GSON = new Gson();

    final BackendStandIn backend;
    final SecureRandom random = new SecureRandom();
    /** mobile -> {code, issued at (s)} */
    public final Map<String, String[]> codes = new HashMap<>();
    /** token -> user id; rtc token -> user id */
    public final Map<String, String> tokens = new HashMap<>(), rtcTokens = new HashMap<>();
    /** user id -> User JSON; user id -> MemberInfo ("_end" s, "_popup" while a gift is unannounced) */
    public final Map<String, JsonObject> users = new LinkedHashMap<>(), members = new HashMap<>();
    /** user id -> uploaded push client id */
    public final Map<String, String> pushIds = new HashMap<>();
    /** file name -> bytes of uploaded files */
    public final Map<String, byte[]> files = new HashMap<>();
    /** user id -> family members (FamilyC JSON); user id -> (ebao product id -> count in cart) */
    public final Map<String, List<JsonObject>> family = new HashMap<>();
    public final Map<String, Map<String, Integer>> carts = new HashMap<>();
    /** Measurements ("_kind"), receive addresses, purchases, shop deliveries, consult orders, prescriptions, video-chat invitations */
    public final List<JsonObject> measures = new ArrayList<>(), addrs = new ArrayList<>(), purchases = new ArrayList<>(),
            deliveries = new ArrayList<>(), orders = new ArrayList<>(), prescriptions = new ArrayList<>(), invites = new ArrayList<>();
    /** TV boxes by id (data.json; "_user" once bound); RTC rooms by id */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>(), rooms = new HashMap<>();
    /** Clock in seconds; a test may move it. */
    public long now = System.currentTimeMillis() / 1000;
    private int seq = 1000;

    State(BackendStandIn backend) {
        this.backend = backend;
        for (JsonObject d : objs(backend.list("tv_devices"))) devices.put(str(d, "id"), d);
    }

    String next(String prefix) { return prefix + (++seq); }

    public String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    static String mobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        return mobile;
    }

    public synchronized String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile(mobile), new String[]{code, String.valueOf(now)});
        return code;
    }

    /** Checks and uses up a code; a wrong or expired one is refused. */
    public synchronized void checkCode(String mobile, String code) {
        String[] issued = codes.get(mobile);
        if (issued == null || !issued[0].equals(code)) throw new Fail(2, "验证码错误");
        if (now - Long.parseLong(issued[1]) > CODE_TTL) throw new Fail(3, "验证码已过期");
        codes.remove(mobile);
    }

    /** The user of that mobile; created on first login with data.json's family, measurements, addresses, purchases. */
    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) if (mobile.equals(u.get("mobile_no").getAsString())) return u;
        String id = String.valueOf(10000 + users.size() + 1);
        JsonObject u = o("id", id, "mobile_no", mobile, "nick_name", mobile.substring(0, 3) + "****" + mobile.substring(7), "is_vip", false);
        users.put(id, u);
        List<JsonObject> fam = objs(backend.list("family"));
        for (JsonObject f : fam) merge(f, o("id", next(""), "yybUserId", id));
        family.put(id, fam);
        for (JsonObject m : objs(backend.list("measurements"))) {
            int who = m.remove("member").getAsInt();
            long at = now - m.remove("days_ago").getAsLong() * 86400;
            JsonObject f = who < 0 ? null : fam.get(who);
            addMeasurement(id, m.remove("kind").getAsString(), str(f, "id"), f == null ? id : str(f, "patientYybUserId"), m).addProperty("measureTime", time(at));
        }
        for (JsonObject a : objs(backend.list("receive_addrs"))) addrs.add(merge(a, o("id", next(""), "user_id", id)));
        for (JsonObject p : objs(backend.list("purchases"))) purchases.add(merge(p, o("_user", id, "_last", now - p.remove("days_ago").getAsLong() * 86400)));
        return u;
    }

    public synchronized JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        return o("access_token", token, "expires_in", 7200, "token_type", "bearer", "scope", "app");
    }

    /**
     * The user of the request's token. An unknown or revoked token is answered with HTTP 401 on
     * the yyb service and with code 8 elsewhere, as the app's session checks read them.
     */
    public JsonObject user(Req req, boolean yyb) {
        String id = req.token == null ? null : tokens.get(req.token);
        if (id == null) throw new Fail(8, "登录已过期", yyb ? 401 : 200);
        return users.get(id);
    }

    String uid(Req req) { return str(user(req, "yyb".equals(req.service)), "id"); }

    /** An RTC token for the user (the assistant server's "Basic" credential). */
    public synchronized String rtcToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        rtcTokens.put(token, userId);
        return token;
    }

    String rtcUser(Req req) {
        String id = req.token == null ? null : rtcTokens.get(req.token);
        if (id == null) throw new Fail(401, "rtc token 无效", 401);
        return id;
    }

    /** Only the server (a purchase, an operator's gift) makes a user VIP, for `days` more; user/give_vip announces a gift once. */
    public synchronized JsonObject grantVip(String userId, int days, boolean gift) {
        JsonObject m = vip(userId) ? members.get(userId) : o("id", next(""), "member_no", "M" + userId + seq, "user_id", userId,
                "member_name", backend.data.get("member_name"), "start_time", time(now), "total_discount_amount", BigDecimal.ZERO, "_end", now);
        members.put(userId, m);
        long end = m.get("_end").getAsLong() + days * 86400L;
        merge(m, o("_end", end, "expired_time", time(end)));
        if (gift) m.addProperty("_popup", true);
        return m;
    }

    public boolean vip(String userId) {
        return members.containsKey(userId) && members.get(userId).get("_end").getAsLong() > now;
    }

    /** A reading a device or H5 page reports; values under the measure entities' keys (systolic, bloodSugar, ...). */
    public synchronized JsonObject addMeasurement(String userId, String kind, String familyMemberId, String memberUserId, JsonObject values) {
        JsonObject m = merge(o("measureTime", time(now)), values);
        measures.add(merge(m, o("id", next("m"), "_user", userId, "_kind", kind, "familyMemberId", familyMemberId, "memberUserId", memberUserId)));
        return m;
    }

    /** Whether the user may read the member: himself or one of his family (by member id or its user id). */
    boolean mayRead(String userId, String familyMemberId, String memberUserId) {
        if (userId.equals(memberUserId)) return true;
        for (JsonObject f : family.getOrDefault(userId, List.of()))
            if (same(familyMemberId, str(f, "id")) || same(memberUserId, str(f, "patientYybUserId"))) return true;
        return false;
    }

    /** The newest reading of that kind of the member, matching either id; null when there is none. */
    JsonObject latest(String kind, String familyMemberId, String memberUserId) {
        JsonObject best = null;
        for (JsonObject m : measures)
            if (kind.equals(str(m, "_kind")) && (same(familyMemberId, str(m, "familyMemberId")) || same(memberUserId, str(m, "memberUserId")))
                    && (best == null || str(m, "measureTime").compareTo(str(best, "measureTime")) > 0)) best = m;
        return best;
    }

    /** A consult order, the user as patient (OrderState: 0 wait pay, 1 new, 2 consulting, 3 done, 11 cancelled, 12 pay timeout, 14 rejected). */
    public synchronized JsonObject addOrder(String userId, int consultType, int state, String money) {
        JsonObject u = users.get(userId);
        BigDecimal price = new BigDecimal(money);
        String id = next(""), birth = str(u, "birth_day");
        JsonObject o = o("id", id, "_user", userId, "_created", now, "consult_type", consultType, "order_state", state, "create_time", time(now),
                "order_money", price, "pay_amount", price, "wallet_money", 0, "comment_state", 0, "refund_flag", 0, "special_flag", 0, "service_url", "https://h5.example/hospital/order?orderId=" + id,
                "patient_name", str(u, "real_name") != null ? str(u, "real_name") : str(u, "nick_name"), "patient_sex", u.get("sex"),
                "patient_age", birth == null ? null : Integer.parseInt(time(now).substring(0, 4)) - Integer.parseInt(birth.substring(0, 4)));
        if (price.signum() > 0) merge(o, o("pay_expire_time", time(now + PAY_TTL), "pay_qrcode", "https://h5.example/hospital/pay?orderId=" + id));
        orders.add(0, o);
        return setOrderState(id, state);
    }

    /** The doctor's side: accepts (2), finishes (3) or rejects (14) the order; a doctor is assigned on accepting. */
    public synchronized JsonObject setOrderState(String orderId, int state) {
        JsonObject o = order(null, orderId);
        JsonArray doctors = backend.list("doctors");
        if (state >= 2 && !o.has("doctor_info")) o.add("doctor_info", doctors.get(Math.abs(orderId.hashCode()) % doctors.size()));
        o.addProperty("order_state", state);
        return o;
    }

    /** The pay page's word: the order is paid (only while it waits for payment). */
    public synchronized JsonObject payOrder(String orderId) {
        if (orderState(order(null, orderId)) != 0) throw new Fail(1, "订单不可支付");
        return setOrderState(orderId, 1);
    }

    JsonObject order(String userId, String orderId) {
        for (JsonObject o : orders) if (str(o, "id").equals(orderId) && (userId == null || userId.equals(str(o, "_user")))) return o;
        throw new Fail(1, "订单不存在");
    }

    /** The order's state; an unpaid order past its pay time is closed first. */
    int orderState(JsonObject o) {
        if (o.get("order_state").getAsInt() == 0 && now > o.get("_created").getAsLong() + PAY_TTL) o.addProperty("order_state", 12);
        return o.get("order_state").getAsInt();
    }

    /** The doctor prescribes in the order's consult, valid for `validSeconds`; "_used" true once bought. */
    public synchronized JsonObject addPrescription(String orderId, long validSeconds) {
        JsonObject o = order(null, orderId), doctor = o.getAsJsonObject("doctor_info");
        String no = next("RX");
        JsonObject p = o("_order", orderId, "_used", false, "_expires", now + validSeconds, "prescription_no", no,
                "doctor_name", str(doctor, "doctor_name"), "doctor_dept", str(doctor, "dept_name"), "patient_name", str(o, "patient_name"),
                "prescribe_time", time(now), "expired_time", time(now + validSeconds), "img_url", "https://media.example/rx/" + no + ".png",
                "redirect_url", "https://m.shop.example/prescription?no=" + no);
        prescriptions.add(p);
        return p;
    }

    /** A family TV box (or doctor) calls the user. invite_state: 0 ringing, 1 in the call, 2 refused, 3 left (may resume), 4 ended. */
    public synchronized JsonObject inviteVideoChat(String userId, String deviceId, int userRole) {
        JsonObject i = o("video_chat_id", next(""), "room_id", next("vc"), "device_id", deviceId, "user_role", userRole,
                "yyb_user_id", userId, "invite_state", 0, "_time", now);
        invites.add(0, i);
        return i;
    }

    /** The calling side hangs up: the call ends for everyone invited. */
    public synchronized void endVideoChat(String roomId) {
        for (JsonObject i : invites) if (roomId.equals(str(i, "room_id"))) i.addProperty("invite_state", 4);
    }

    /** A shop order on its way to the user (state 1 preparing, 2 delivering, 3 delivered), due at `eta` (s). */
    public synchronized JsonObject addDelivery(String userId, String orderNo, int state, long eta) {
        JsonObject d = o("_user", userId, "order_no", orderNo, "_state", state, "_eta", eta);
        deliveries.add(0, d);
        return d;
    }

    // ---- helpers
    /** A JSON object of key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    static boolean same(String a, String b) { return a != null && !a.isEmpty() && a.equals(b); }

    /** A copy without the server's own "_" keys. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        o.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> c.add(e.getKey(), e.getValue().deepCopy()));
        return c;
    }

    static JsonArray pub(Collection<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(o -> a.add(pub(o)));
        return a;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** ListData {items, count, has_more} of one page (pages count from 1; 0 reads as 1). */
    static JsonObject listData(List<JsonObject> all, int page, int size) {
        page = Math.max(page, 1);
        int from = Math.min(all.size(), (page - 1) * size);
        return o("items", pub(all.subList(from, Math.min(all.size(), from + size))), "count", all.size(), "has_more", page * size < all.size());
    }

    /** Parts of a multipart body: {name: {filename, size, text}}. */
    static JsonElement multipart(byte[] raw, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        JsonObject parts = new JsonObject();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            JsonObject p = new JsonObject();
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) p.addProperty("filename", file.group(1));
            p.addProperty("size", content.length());
            p.addProperty("bytes", content);
            parts.add(name.group(1), p);
        }
        return parts;
    }
}
