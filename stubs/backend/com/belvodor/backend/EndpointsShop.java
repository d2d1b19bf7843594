// Stand-in for the app's backend server: pharmacy side (products, stores, cart, purchases, addresses, TV boxes).
package com.belvodor.backend;

import com.belvodor.backend.BackendStandIn.Fail;
import com.belvodor.backend.BackendStandIn.Req;
import com.google.gson.*;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.*;
import java.util.stream.Collectors;

import static com.belvodor.backend.Endpoints.need;
import static com.belvodor.backend.State.*;

final class EndpointsShop {
    private EndpointsShop() {}

    /** Metres within which a store's product is nearby, an address is the near one. */
    static final int NEARBY = 5000, NEAR_ADDR = 3000;
    static final String[] ADDR_KEYS = {"receive_name", "mobile_no", "sex", "province_name", "city_name", "receive_addr", "street_number", "latitude", "longitude"};

    static void register(BackendStandIn b) {
        State s = b.state;
        // ---- products by type and stores, sorted by distance from the request's lat/lng
        b.route("GET", "yyb", "permits/ebao_products/yyb/app", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject type : objs(b.list("product_types"))) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : objs(b.list("ebao_products"))) {
                    JsonObject st = b.find("stores", "store_id", str(p, "store_id"));
                    Integer d = meters(at(r), st, "store_latitude", "store_longitude");
                    if (str(p, "product_type_id").equals(str(type, "type_id")))
                        items.add(merge(p, o("store_name", str(st, "store_name"), "address", str(st, "store_address"), "img_url", str(p, "img_src"),
                                "latitude", str(st, "store_latitude"), "longitude", str(st, "store_longitude"),
                                "distance", d, "can_distribution", d != null && d <= st.get("_range").getAsInt())));
                }
                items.sort(byNum("distance", false));
                type.add("ebao_products", pub(items));
                out.add(type);
            }
            return out;
        });
        b.route("GET", "yyb", "store/search", r -> {
            LocalTime time = LocalTime.ofInstant(Instant.ofEpochSecond(s.now), ZoneId.systemDefault());
            List<JsonObject> stores = objs(b.list("stores"));
            for (JsonObject st : stores) {
                Integer d = meters(at(r), st, "store_latitude", "store_longitude");
                merge(st, o("store_distance", d == null ? 0 : d, "in_distribute_range", d != null && d <= st.get("_range").getAsInt(),
                        "is_in_business", !time.isBefore(LocalTime.parse(str(st, "start_business_time"))) && time.isBefore(LocalTime.parse(str(st, "end_business_time")))));
            }
            int sort = r.intArg("sort", 2);
            stores.sort(byNum(sort == 1 ? "store_buy_num" : sort == 3 ? "store_star" : "store_distance", r.intArg("seq", 0) == 1));
            return State.listData(stores, r.intArg("page", 1), r.intArg("page_size", 10));
        });
        // ---- purchase records (per user; listed recent first, or with type 1 most bought first; deleted by kind), cart, deliveries
        b.route("GET", "yyb", "user/records/purchase", r -> {
            String uid = s.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : s.purchases) {
                if (!uid.equals(str(rec, "_user"))) continue;
                JsonObject p = b.find("ebao_products", "ebao_product_id", str(rec, "ebao_product_id"));
                List<BigDecimal> near = objs(b.list("ebao_products")).stream().filter(q -> str(q, "product_id").equals(str(p, "product_id"))
                        && Objects.requireNonNullElse(meters(at(r), b.find("stores", "store_id", str(q, "store_id")), "store_latitude", "store_longitude"), NEARBY + 1) <= NEARBY)
                        .map(q -> q.get("max_sale_price").getAsBigDecimal()).sorted().collect(Collectors.toList());
                out.add(merge(p, o("buy_count", rec.get("buy_count"), "_last", rec.get("_last"), "recent_buy", s.now - rec.get("_last").getAsLong() < 30 * 86400L,
                        "sale_num", p.get("sale_count"), "sale_price", p.get("max_sale_price"),
                        "nearby_min_price", near.isEmpty() ? null : near.get(0), "nearby_max_price", near.isEmpty() ? null : near.get(near.size() - 1))));
            }
            out.sort(byNum(r.intArg("type", 0) == 1 ? "buy_count" : "_last", true));
            return State.listData(out, r.intArg("page", 1), r.intArg("page_size", 10));
        });
        b.route("POST", "yyb", "user/records/purchase/delete", r -> {
            String uid = s.uid(r), type = String.valueOf(r.intArg("type", 1));
            s.purchases.removeIf(rec -> uid.equals(str(rec, "_user")) && type.equals(str(rec, "type")));
            return null;
        });
        b.route("POST", "yyb", "ebao_carts/product/{id}/increase_num/{n}", r -> {
            String uid = s.uid(r), id = r.arg("id");
            if (b.find("ebao_products", "ebao_product_id", id) == null) throw new Fail(1, "商品不存在");
            if (r.intArg("n", 0) <= 0) throw new Fail(1, "数量不正确");
            s.carts.computeIfAbsent(uid, k -> new LinkedHashMap<>()).merge(id, r.intArg("n", 0), Integer::sum);
            return null;
        });
        b.route("GET", "yyb", "ebao_carts/product_count", r -> s.carts.getOrDefault(s.uid(r), new HashMap<>()).values().stream().mapToInt(i -> i).sum());
        b.route("GET", "yyb", "user/orders/delivery_tips", r -> {
            String uid = s.uid(r);
            JsonArray out = new JsonArray();
            for (JsonObject d : s.deliveries) {
                long eta = d.get("_eta").getAsLong();
                if (uid.equals(str(d, "_user")) && d.get("_state").getAsInt() < 3)
                    out.add(o("order_no", str(d, "order_no"), "delivery_state_tip", d.get("_state").getAsInt() == 1 ? "商家正在备货" : "骑手正在配送",
                            "delivery_time_tip", eta <= s.now ? "即将送达" : "预计" + s.time(eta).substring(11, 16) + "送达"));
            }
            return out;
        });
        // ---- receive addresses and TV boxes
        b.route("GET", "yyb", "receive_addrs/near", r -> {
            String uid = s.uid(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : s.addrs) if (uid.equals(str(a, "user_id"))) mine.add(merge(a.deepCopy(), o("_d", meters(at(r), a, "latitude", "longitude"))));
            mine.sort(byNum("_d", false));
            boolean near = !mine.isEmpty() && str(mine.get(0), "_d") != null && mine.get(0).get("_d").getAsInt() <= NEAR_ADDR;
            return o("near_address", near ? pub(mine.remove(0)) : null, "addr_list", pub(mine));
        });
        b.route("POST", "yyb", "tv_devices/login/scan", r -> {
            String uid = s.uid(r), code = need(r, "login_qrcode");
            JsonObject d = s.devices.values().stream().filter(x -> code.equals(str(x, "_login_qrcode"))).findFirst()
                    .orElseThrow(() -> new Fail(1, "无效的设备二维码"));
            if (str(d, "_user") != null && !uid.equals(str(d, "_user"))) throw new Fail(1, "该设备已被其他账号绑定");
            if (str(d, "_user") == null) merge(d, o("_user", uid, "bind_time", s.time(s.now)));
            return pub(d);
        });
        b.route("POST", "yyb", "tv_devices/{id}/bind_address", r -> {
            JsonObject d = device(s, r), a = addrOrNull(s, r, need(r, "receive_addr_id"));
            if (a == null) throw new Fail(1, "收货地址不存在");
            merge(d, o("device_nick_name", need(r, "nick_device_name"), "tmr_receive_addr_id", str(a, "id")));
            return null;
        });
        b.route("POST", "yyb", "tv_devices/{id}/bind_new_address", r -> {
            JsonObject d = device(s, r), in = r.json().has("addr_info") ? r.json().getAsJsonObject("addr_info") : new JsonObject(), a = o();
            if (str(in, "receive_name") == null) throw new Fail(1, "请填写收货人姓名");
            for (String k : ADDR_KEYS) a.add(k, in.get(k));
            State.mobile(str(in, "mobile_no"));
            s.addrs.add(merge(a, o("id", s.next(""), "user_id", s.uid(r))));
            merge(d, o("device_nick_name", need(r, "nick_device_name"), "tmr_receive_addr_id", str(a, "id")));
            return null;
        });
        b.route("GET", "yyb", "tv_devices", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.devices.values()) {
                if (!s.uid(r).equals(str(d, "_user"))) continue;
                JsonObject a = addrOrNull(s, r, str(d, "tmr_receive_addr_id"));
                out.add(o("id", d.get("id"), "device_name", d.get("device_name"), "device_nick_name", d.get("device_nick_name"),
                        "receive_addr", a == null ? null : str(a, "province_name") + str(a, "city_name") + str(a, "receive_addr") + str(a, "street_number")));
            }
            return out;
        });
        b.route("GET", "yyb", "tv_devices/{id}", r -> {
            JsonObject d = pub(device(s, r)), a = addrOrNull(s, r, str(d, "tmr_receive_addr_id"));
            return merge(d, o("nick_device_name", d.get("device_nick_name"), "addr_info", a));
        });
        b.route("POST", "yyb", "tv_devices/{id}", r -> {
            JsonObject d = device(s, r), in = r.json().has("addr_info") ? r.json().getAsJsonObject("addr_info") : new JsonObject();
            JsonObject a = addrOrNull(s, r, str(d, "tmr_receive_addr_id"));
            d.addProperty("device_nick_name", need(r, "nick_device_name"));
            if (a != null) for (String k : ADDR_KEYS) if (str(in, k) != null) a.add(k, in.get(k));
            return null;
        });
        b.route("POST", "yyb", "tv_devices/{id}/unbind", r -> {
            JsonObject d = device(s, r);
            for (String k : new String[]{"_user", "bind_time", "tmr_receive_addr_id"}) d.remove(k);
            return true;
        });
    }

    /** The TV box of the path's id, bound to the request's user. */
    static JsonObject device(State s, Req r) {
        JsonObject d = s.devices.get(r.arg("id"));
        if (d == null || !s.uid(r).equals(str(d, "_user"))) throw new Fail(1, "设备不存在或未绑定");
        return d;
    }

    static JsonObject addrOrNull(State s, Req r, String id) {
        for (JsonObject a : s.addrs) if (s.uid(r).equals(str(a, "user_id")) && State.same(id, str(a, "id"))) return a;
        return null;
    }

    /** {lat, lng} of the request, or null when it sends none. */
    static double[] at(Req r) {
        String lat = r.arg("latitude"), lng = r.arg("longitude");
        if (lat == null || lat.isEmpty() || lng == null || lng.isEmpty()) return null;
        return new double[]{Endpoints.num(r, "latitude"), Endpoints.num(r, "longitude")};
    }

    /** Haversine distance in metres from `at` to the place's coordinates; null when either is unknown. */
    static Integer meters(double[] at, JsonObject place, String latKey, String lngKey) {
        if (at == null || str(place, latKey) == null || str(place, lngKey) == null) return null;
        double la1 = Math.toRadians(at[0]), la2 = Math.toRadians(Double.parseDouble(str(place, latKey)));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(str(place, lngKey)) - at[1]);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** Orders by a number key, missing values last. */
    static Comparator<JsonObject> byNum(String key, boolean descending) {
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> {
            JsonElement v = o.get(key);
            return v == null || v.isJsonNull() ? (descending ? -Double.MAX_VALUE : Double.MAX_VALUE) : v.getAsDouble();
        });
        return descending ? c.reversed() : c;
    }
}
