// Stand-in for the app's backend server: the endpoints the app calls, computed from request and state.
package com.belvodor.backend;

import com.belvodor.backend.BackendStandIn.Fail;
import com.belvodor.backend.BackendStandIn.Req;
import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import static com.belvodor.backend.State.*;

/** Account, membership, app services and listed content. */
final class Endpoints {
    private Endpoints() {}

    static void register(BackendStandIn b) {
        State s = b.state;
        // ---- content: recommend lists by id
        b.route("GET", "yyb", "recommend", r -> recommend(b, r.arg("rp_id")));
        b.route("GET", "yyb", "recommend/group", r -> {
            JsonArray out = new JsonArray();
            for (String id : String.valueOf(r.arg("rp_ids")).split(",")) out.add(o("rp_id", id.trim(), "recommend_list", recommend(b, id.trim())));
            return out;
        });
        b.route("GET", "social", "permits/headline/types", r -> o("types", b.list("headline_types")));
        b.route("GET", "social", "permits/headline/article/list", r -> State.listData(State.objs(b.list("headlines")).stream()
                .filter(h -> need(r, "type_id").equals(str(h, "category"))).sorted(Comparator.comparing((JsonObject h) -> str(h, "create_date")).reversed())
                .collect(Collectors.toList()), r.intArg("page", 1), r.intArg("page_size", 10)));
        // ---- account
        b.route("POST", "auth", "login/verify_code/send", r -> { s.issueCode(r.arg("mobile")); return null; });
        b.route("POST", "auth", "login/verify_code/submit", r -> {
            s.checkCode(r.arg("mobile"), r.arg("verify_code"));
            return s.login(s.userByMobile(r.arg("mobile")));
        });
        b.route("POST", "auth", "bind/verify_code/send", r -> { need(r, "passport_id"); s.issueCode(r.arg("mobile")); return null; });
        b.route("POST", "auth", "bind/verify_code/submit", r -> {
            need(r, "passport_id");
            s.checkCode(r.arg("mobile"), r.arg("verify_code"));
            JsonObject user = s.userByMobile(r.arg("mobile"));
            user.addProperty("passport_id", r.arg("passport_id"));
            return s.login(user);
        });
        b.route("POST", "auth", "revoke", r -> {
            if (r.token != null) s.tokens.remove(r.token);
            return null;
        });
        b.route("GET", "yyb", "current_user", r -> {
            JsonObject user = s.user(r, true);
            String id = str(user, "id");
            return State.merge(user, o("is_vip", s.vip(id), "vip_expire_date", s.vip(id) ? str(s.members.get(id), "expired_time") : null));
        });
        b.route("PUT", "yyb", "current_user/update", r -> {
            JsonObject user = s.user(r, true);
            for (Map.Entry<String, JsonElement> e : r.json().entrySet())
                if (!e.getValue().isJsonNull() && !Set.of("id", "is_vip", "mobile_no", "vip_expire_date").contains(e.getKey())) user.add(e.getKey(), e.getValue());
            return null;
        });
        // ---- membership (the server's word: State.grantVip)
        b.route("GET", "yyb", "member/info", r -> s.vip(s.uid(r)) ? State.pub(s.members.get(s.uid(r))) : null);
        b.route("GET", "yyb", "user/give_vip", r -> {
            String id = s.uid(r);
            JsonObject m = s.vip(id) ? s.members.get(id) : null;
            return o("begin_time", str(m, "start_time"), "end_time", str(m, "expired_time"), "popup", m != null && m.remove("_popup") != null);
        });
        // ---- app services
        b.route("POST", "yyb", "push/upload", r -> {
            String id = s.uid(r), push = need(r, "push_id");
            if (push.equals("0")) s.pushIds.remove(id); else s.pushIds.put(id, push);
            return null;
        });
        b.route("GET", "yyb", "app/update", r -> {
            JsonObject all = b.data.getAsJsonObject("app_version");
            String plat = need(r, "plat");
            if (!all.has(plat)) throw new Fail(1, "暂不支持该平台");
            return State.merge(all.getAsJsonObject(plat).deepCopy(), o("plat", plat));
        });
        b.route("GET", "yyb", "coordinate/util/baidu_to_mars", r -> {
            double lat = num(r, "latitude"), lng = num(r, "longitude"), xPi = Math.PI * 3000 / 180;
            double x = lng - 0.0065, y = lat - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi), t = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
            return o("latitude", String.format(Locale.ROOT, "%.6f", z * Math.sin(t)), "longitude", String.format(Locale.ROOT, "%.6f", z * Math.cos(t)));
        });
        b.route("POST", "yyb", "file/upload", r -> {
            s.uid(r);
            JsonObject part = r.json().has("file") ? r.json().getAsJsonObject("file") : null;
            String file = str(part, "filename");
            if (file == null || part.get("size").getAsInt() == 0) throw new Fail(1, "请选择文件");
            String name = s.next("f") + (file.contains(".") ? file.substring(file.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "");
            s.files.put(name, str(part, "bytes").getBytes(StandardCharsets.ISO_8859_1));
            return "http://" + r.host + "/facade/yyb-api/file/" + name;
        });
        b.route("GET", "yyb", "file/{name}", r -> {
            byte[] file = s.files.get(r.arg("name"));
            if (file == null) throw new Fail(404, "文件不存在", 404);
            return file;
        });
    }

    static JsonArray recommend(BackendStandIn b, String rpId) {
        JsonObject all = b.data.getAsJsonObject("recommend");
        return all.has(rpId) ? all.getAsJsonArray(rpId).deepCopy() : new JsonArray();
    }

    static String need(Req r, String name) {
        String v = r.arg(name);
        if (v == null || v.isEmpty()) throw new Fail(1, name + " 不能为空");
        return v;
    }

    static double num(Req r, String name) {
        try {
            return Double.parseDouble(need(r, name));
        } catch (NumberFormatException e) {
            throw new Fail(1, name + " 格式不正确");
        }
    }
}
