// Stand-in for the app's backend server: care side (family, measurements, consult orders, video chat, RTC rooms).
package com.belvodor.backend;

import com.belvodor.backend.BackendStandIn.Fail;
import com.belvodor.backend.BackendStandIn.Req;
import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import static com.belvodor.backend.Endpoints.need;
import static com.belvodor.backend.State.*;

final class EndpointsCare {
    private EndpointsCare() {}

    static final String[] KIND_NAMES = {"血压", "血糖", "体重", "尿酸"};

    static void register(BackendStandIn b) {
        State s = b.state;
        // ---- family (the user himself is not listed: the app adds him) and measurements
        b.route("GET", "social", "patient", r -> pub(s.family.get(s.uid(r))));
        b.route("PUT", "social", "patient", r -> {
            JsonObject in = r.json(), f = s.family.get(s.uid(r)).stream().filter(x -> same(str(in, "id"), str(x, "id"))).findFirst()
                    .orElseThrow(() -> new Fail(1, "成员不存在"));
            for (String k : new String[]{"patientName", "patientSex", "userHeight", "birthDay", "headImage", "mobileNo", "identityNo"})
                if (str(in, k) != null) f.add(k, in.get(k));
            return true;
        });
        b.route("GET", "social", "homepage/family/remind", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.family.get(s.uid(r))) {
                JsonObject last = null;
                int kind = 0;
                for (int k = 0; k < KINDS.length; k++) {
                    JsonObject m = s.latest(KINDS[k], str(f, "id"), str(f, "patientYybUserId"));
                    if (m != null && (last == null || str(m, "measureTime").compareTo(str(last, "measureTime")) > 0)) {
                        last = m;
                        kind = k;
                    }
                }
                String name = str(f, "familyRoleName"), user = str(f, "patientYybUserId");
                // the app opens the card's url as an H5 page (HomeFragment)
                String page = "https://m.shop.example/family/record?family_member_id=" + str(f, "id");
                out.add(last == null ? o("action_name", "去测量", "message", name + "还没有测量记录", "url", page, "_t", "")
                        : o("action_name", "去查看", "_t", str(last, "measureTime"),
                        "message", name + " " + str(last, "measureTime").substring(5, 16) + " 测量了" + KIND_NAMES[kind],
                        "url", page + "&measure_id=" + str(last, "id") + "&member_user_id=" + (user == null ? "" : user)));
            }
            out.sort(Comparator.comparing((JsonObject x) -> str(x, "_t")).reversed());
            return pub(out);
        });
        for (String kind : KINDS) {
            b.route("GET", "social", "measure/" + kind + "/latest", r -> {
                String fam = r.arg("family_member_id"), member = r.arg("member_user_id");
                if (!s.mayRead(s.uid(r), fam, member)) throw new Fail(1, "成员不存在");
                JsonObject m = s.latest(kind, fam, member);
                return m == null ? null : pub(m);
            });
            b.route("GET", "social", "measure/" + kind + "/{id}", r -> pub(s.measures.stream()
                    .filter(m -> kind.equals(str(m, "_kind")) && same(r.arg("id"), str(m, "id")) && s.uid(r).equals(str(m, "_user"))).findFirst()
                    .orElseThrow(() -> new Fail(1, "记录不存在"))));
        }
        // ---- consult orders (State.addOrder / setOrderState / payOrder / addPrescription)
        b.route("POST", "hcp", "consultation_orders/price", r -> {
            s.uid(r);
            return b.data.get("consult_price");
        });
        b.route("POST", "hcp", "consultation_orders", r -> {
            String uid = s.uid(r), room = r.arg("room_id");
            int type = r.intArg("consult_type", 2);
            if (type != 1 && type != 2) throw new Fail(1, "问诊类型不正确");
            if (type == 2) need(r, "room_id");
            for (JsonObject o : s.orders)
                if (same(room, str(o, "_room")) && s.orderState(o) <= 2) throw new Fail(1, "该视频已有进行中的问诊单");
            JsonElement price = b.data.getAsJsonObject("consult_price").get(type == 1 ? "text_price" : "video_price");
            JsonObject o = s.addOrder(uid, type, price.getAsBigDecimal().signum() > 0 ? 0 : 1, price.getAsString());
            o.addProperty("_room", room);
            for (String k : new String[]{"rtc_type", "source_type", "special_flag", "latitude", "longitude"})
                if (r.json().has(k)) o.add(k, r.json().get(k));
            return pub(o);
        });
        b.route("GET", "hcp", "consultation_orders", r -> {
            String uid = s.uid(r), state = r.arg("order_state"), type = r.arg("consult_type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.orders)
                if (uid.equals(str(o, "_user")) && (state == null || state.equals(String.valueOf(s.orderState(o)))) && (type == null || type.equals(str(o, "consult_type"))))
                    out.add(merge(o.deepCopy(), o("has_prescription", s.prescriptions.stream().anyMatch(p -> str(o, "id").equals(str(p, "_order"))))));
            return State.listData(out, r.intArg("page", 1), r.intArg("per", 10));
        });
        b.route("PUT", "hcp", "consultation_orders/{id}/user_close", r -> {
            JsonObject o = s.order(s.uid(r), r.arg("id"));
            int state = s.orderState(o);
            if (state > 2) throw new Fail(1, "订单已结束");
            if (state > 0 && o.get("pay_amount").getAsBigDecimal().signum() > 0) o.addProperty("refund_flag", 1);
            o.addProperty("order_state", 11);
            return true;
        });
        b.route("GET", "hcp", "consultation_orders/{id}/comment", r -> {
            JsonObject o = s.order(s.uid(r), r.arg("id"));
            return merge(o("id", o.get("id"), "consult_price", o.get("order_money"), "consult_type", o.get("consult_type"), "doctorInfo", o.get("doctor_info"),
                    "good_labels", labels(b, 5), "normal_labels", labels(b, 3), "bad_labels", labels(b, 1)), o.has("_comment") ? o.getAsJsonObject("_comment") : new JsonObject());
        });
        b.route("POST", "hcp", "consultation_orders/{id}/comment", r -> {
            JsonObject o = s.order(s.uid(r), r.arg("id"));
            if (s.orderState(o) != 3) throw new Fail(1, "问诊未完成，暂不能评价");
            if (o.has("_comment")) throw new Fail(1, "该订单已评价");
            int score = r.intArg("score", 0);
            if (score != 5 && score != 3 && score != 1) throw new Fail(1, "请选择满意度");
            String content = r.arg("content");
            if (content != null && content.length() > 100) throw new Fail(1, "请输入100字以内的内容");
            if (score == 1 && !need(r, "contact_name").isEmpty() && !need(r, "contact_mobile").matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
            JsonArray ids = r.json().has("label_ids") ? r.json().getAsJsonArray("label_ids") : new JsonArray();
            for (JsonElement id : ids)
                if (!labels(b, score).contains(b.find("comment_labels", "id", id.getAsString()))) throw new Fail(1, "评价标签不正确");
            o.add("_comment", o("score", score, "content", content, "select_labels", ids,
                    "contact_name", score == 1 ? r.arg("contact_name") : null, "contact_mobile", score == 1 ? r.arg("contact_mobile") : null));
            merge(o, o("comment_state", 1, "comment_score", score));
            return null;
        });
        b.route("GET", "hcp", "prescription/consult/poll", r -> {
            String uid = s.uid(r), consult = r.arg("consult_id");
            for (JsonObject o : s.orders)
                if (uid.equals(str(o, "_user")) && (consult != null && !consult.isEmpty() ? consult.equals(str(o, "id")) : same(r.arg("room_id"), str(o, "_room"))))
                    return prescriptions(s, o);
            return new JsonArray();
        });
        b.route("GET", "hcp", "prescription/consult/{id}", r -> prescriptions(s, s.order(s.uid(r), r.arg("id"))));
        // ---- video chat invitations (State.inviteVideoChat / endVideoChat)
        b.route("GET", "social", "video_chat/user", r -> {
            String uid = s.uid(r);
            return s.invites.stream().filter(i -> uid.equals(str(i, "yyb_user_id")) && ringing(s, i)).findFirst().map(State::pub).orElse(null);
        });
        b.route("GET", "social", "video_chat/user/history", r -> {
            String uid = s.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : s.invites) if (uid.equals(str(i, "yyb_user_id")) && i.get("invite_state").getAsInt() == 3) out.add(i);
            return pub(out);
        });
        b.route("PUT", "social", "video_chat/reset", r -> {
            String uid = s.uid(r);
            for (JsonObject i : s.invites) if (uid.equals(str(i, "yyb_user_id")) && i.get("invite_state").getAsInt() == 1) i.addProperty("invite_state", 3);
            return true;
        });
        b.route("PUT", "social", "video_chat/{room_id}/refuse", r -> invite(s, r, 2, true, false));
        b.route("PUT", "social", "video_chat/{room_id}/exit", r -> invite(s, r, 3, false, true));
        b.route("PUT", "social", "video_chat/{room_id}/join", r -> {
            invite(s, r, 1, true, true);
            String uid = s.uid(r);
            return o("id", r.arg("room_id"), "user_id", uid, "netease_accid", "lbc" + uid, "netease_token", nimToken(uid),
                    "trtc_application_id", b.data.getAsJsonObject("rtc").get("trtc_application_id"));
        });
        // ---- RTC rooms on the assistant server ("Basic <rtc token>"; state 0 open, 1 closed)
        b.route("POST", "asst", "room/create", r -> {
            String uid = s.rtcUser(r), id = s.next("room"), member = str(r.json().getAsJsonObject("user_info"), "user_id");
            JsonObject room = o("room_id", id, "ali_channel_id", "ch" + id, "type", r.intArg("type", 0), "rtc_type", r.intArg("rtc_type", 1), "state", 0,
                    "_creator", member == null || member.isEmpty() ? uid : member, "_members", new JsonObject());
            s.rooms.put(id, room);
            return enter(b, room, str(room, "_creator"), true);
        });
        b.route("POST", "asst", "room/enter", r -> {
            JsonObject room = room(s, r);
            if (room.get("state").getAsInt() != 0) throw new Fail(1, "房间已关闭");
            return enter(b, room, need(r, "user_id"), false);
        });
        b.route("GET", "asst", "rooms/{id}", r -> pub(room(s, r)));
        b.route("POST", "asst", "room/close", r -> {
            JsonObject room = room(s, r);
            String member = need(r, "user_id");
            room.getAsJsonObject("_members").remove(member);
            if (member.equals(str(room, "_creator")) || room.getAsJsonObject("_members").size() == 0) room.addProperty("state", 1);
            return room.get("state").getAsInt() == 1;
        });
        b.route("POST", "asst", "room/heartbeat", r -> {
            JsonObject room = room(s, r), members = room.getAsJsonObject("_members");
            if (!members.has(need(r, "user_id"))) throw new Fail(1, "不在房间中");
            members.addProperty(r.arg("user_id"), s.now);
            return room.get("state").getAsInt() == 0;
        });
    }

    static JsonArray labels(BackendStandIn b, int score) {
        JsonArray out = new JsonArray();
        for (JsonObject l : State.objs(b.list("comment_labels"))) if (l.get("label_type").getAsInt() == score) out.add(l);
        return out;
    }

    /** The order's prescriptions; state 3 used (redirect: its shop order), 1 expired (a follow-up consult), 2 valid (to buy). */
    static JsonArray prescriptions(State s, JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonObject p : s.prescriptions)
            if (str(order, "id").equals(str(p, "_order"))) {
                int state = p.get("_used").getAsBoolean() ? 3 : p.get("_expires").getAsLong() <= s.now ? 1 : 2;
                String no = str(p, "prescription_no");
                out.add(merge(pub(p), o("state", state, "redirect_url", state == 1 ? "https://h5.example/hospital/consult?renew=" + no
                        : state == 3 ? "https://m.shop.example/order?prescription_no=" + no : str(p, "redirect_url"))));
            }
        return out;
    }

    static boolean ringing(State s, JsonObject invite) {
        return invite.get("invite_state").getAsInt() == 0 && s.now - invite.get("_time").getAsLong() <= State.RING_TTL;
    }

    /** Moves the user's invitation to the path's room to `state`, from ringing and/or from in-call/left as allowed. */
    static boolean invite(State s, Req r, int state, boolean fromRinging, boolean fromCall) {
        String uid = s.uid(r);
        JsonObject i = s.invites.stream().filter(x -> uid.equals(str(x, "yyb_user_id")) && same(r.arg("room_id"), str(x, "room_id"))).findFirst()
                .orElseThrow(() -> new Fail(1, "通话不存在"));
        int now = i.get("invite_state").getAsInt();
        if (!(fromRinging && ringing(s, i) || fromCall && (now == 1 || now == 3))) throw new Fail(1, "通话已结束");
        i.addProperty("invite_state", state);
        return true;
    }

    /** The room of the request ("Basic" rtc token required). */
    static JsonObject room(State s, Req r) {
        s.rtcUser(r);
        JsonObject room = s.rooms.get(r.arg("id") != null ? r.arg("id") : need(r, "room_id"));
        if (room == null) throw new Fail(1, "房间不存在");
        JsonObject members = room.getAsJsonObject("_members");
        members.entrySet().removeIf(e -> s.now - e.getValue().getAsLong() > State.BEAT_TTL);
        if (members.size() == 0) room.addProperty("state", 1);
        return room;
    }

    /** The member joins: ChannelInfo with AliRTC credentials (token = sha256(appId+appKey+channel+user+nonce+timestamp)). */
    static JsonObject enter(BackendStandIn b, JsonObject room, String member, boolean create) {
        State s = b.state;
        JsonObject rtc = b.data.getAsJsonObject("rtc");
        room.getAsJsonObject("_members").addProperty(member, s.now);
        String appId = str(rtc, "ali_app_id"), nonce = "AK-" + Long.toHexString(s.random.nextLong());
        long timestamp = s.now + 86400;
        return merge(pub(room), o("ali_app_id", appId, "ali_gslb", rtc.get("ali_gslb"), "ali_user_id", member, "ali_nonce", nonce,
                "ali_timestamp", timestamp, "ali_token", sha256(appId + str(rtc, "_ali_app_key") + str(room, "ali_channel_id") + member + nonce + timestamp),
                "netease_accid", "lbc" + member, "netease_app_key", rtc.get("netease_app_key"), "netease_token", nimToken(member),
                "is_create", create));
    }

    /** The NIM token of an account (stable per account). */
    static String nimToken(String account) { return sha256("nim:" + account).substring(0, 32); }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
