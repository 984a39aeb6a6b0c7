/* Part of the backend stand-in (see Backend): the methods of the app's Kit part, the shared choosers.
 * They read the start part's core tables (users, brands, areas, stores) and the employee part's work groups.
 * What a user may see follows the post: clerks and store managers their store, area managers their area,
 * managers the whole enterprise. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class KitApi {

    private KitApi() {
    }

    static void register(Backend b) {
        b.on("getBrandList", r -> Req.items(r.db.where("brands", sameEnt(r).and(scope(r, "branduid"))).stream().map(row -> {
            JSONObject o = copy(row);
            o.put("brandimg", "");
            o.put("usernum", users(r, u -> u.getLongValue("branduid") == row.getLongValue("branduid")).size());
            return o;
        }).collect(Collectors.toList())));
        b.on("getAreasByBrand", r -> Req.items(r.db.where("areas", sameEnt(r).and(scope(r, "areauid"))
                .and(a -> a.getLongValue("branduid") == r.lng("branduid", -1)))));
        b.on("getAreasByParent", r -> Req.items(r.db.where("areas", sameEnt(r).and(scope(r, "areauid"))
                .and(a -> a.getLongValue("parentuid") == r.lng("parentuid", -1) && a.containsKey("parentuid")))));
        b.on("getStoresByArea", r -> Req.items(r.db.where("stores", sameEnt(r).and(scope(r, "storeuid"))
                .and(s -> s.getLongValue("areauid") == r.lng("areauid", -1)))));
        // all of the enterprise's stores unless the request names the user whose stores it wants
        b.on("getStores", r -> Req.items(r.page(r.db.where("stores", sameEnt(r).and(r.str("useruid") == null ? s -> true
                : scope(r, "storeuid")).and(named(r, "storename"))), 0)));
        b.on("getUsersByArea", r -> Req.items(users(r, u -> u.getLongValue("areauid") == r.lng("areauid", -1))));
        b.on("getUsersByStore", r -> Req.items(users(r, u -> u.getLongValue("storeuid") == r.lng("storeuid", -1))));
        b.on("getUsers", r -> Req.items(r.page(users(r, scope(r, "storeuid").and(named(r, "username"))), 0)));
        b.on("getCheckManList", r -> {
            JSONObject me = r.db.find("users", "useruid", r.lng("useruid", r.user.getLongValue("useruid")));
            if (me == null) {
                return Req.fail(1, "用户不存在");
            }
            return Req.items(users(r, u -> u.getIntValue("postion") > me.getIntValue("postion")
                    && (u.getIntValue("postion") == 4
                    || u.getIntValue("postion") == 3 && u.getLongValue("areauid") == me.getLongValue("areauid")
                    || u.getIntValue("postion") == 2 && u.getLongValue("storeuid") == me.getLongValue("storeuid"))));
        });
        b.on("getWorkGroupList", r -> Req.items(SchedulingApi.groups(r.db, r.user.getLongValue("storeuid"))));
    }

    private static Predicate<JSONObject> sameEnt(Req r) {
        return row -> row.getString("entcode") == null || row.getString("entcode").equals(r.user.getString("entcode"));
    }

    /** Rows within the signed-in user's reach, compared on the given key (branduid, areauid or storeuid). */
    private static Predicate<JSONObject> scope(Req r, String key) {
        int post = r.user.getIntValue("postion");
        if (post >= 4) {
            return row -> true;
        }
        String field = key.equals("storeuid") && post == 3 ? "areauid" : key;
        long mine = r.user.getLongValue(field);
        return row -> row.getLongValue(field) == mine;
    }

    private static Predicate<JSONObject> named(Req r, String field) {
        String q = r.str("querystr");
        return row -> q == null || q.isEmpty() || String.valueOf(row.getString(field)).contains(q);
    }

    /** People of the enterprise with an approved post (trial demo rows left out), without their sign-in token. */
    private static List<JSONObject> users(Req r, Predicate<JSONObject> p) {
        return r.db.where("users", sameEnt(r).and(u -> u.getIntValue("postion") > 0 && !u.getBooleanValue("demo")).and(p)).stream().map(u -> {
            JSONObject o = copy(u);
            o.remove("token");
            return o;
        }).collect(Collectors.toList());
    }

    private static JSONObject copy(JSONObject row) {
        return (JSONObject) row.clone();
    }
}
