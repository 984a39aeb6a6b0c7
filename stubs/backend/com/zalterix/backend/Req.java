/* Part of the backend stand-in (see Backend): one dispatch request, the signed-in user and answer helpers. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Req {

    /** Methods that need no signed-in user. StartApi adds to it. */
    public static final Set<String> OPEN = new HashSet<>(Arrays.asList());

    public final Backend backend;
    public final Db db;
    public final JSONObject body;
    /** The user row whose token the request carries, or null. */
    public final JSONObject user;

    Req(Backend backend, JSONObject body) {
        this.backend = backend;
        this.db = backend.db;
        this.body = body;
        this.user = db.userByToken(body.getString("token"), body.getString("en"));
    }

    public String str(String key) {
        return body.getString(key);
    }

    public int integer(String key, int def) {
        Integer v = body.getInteger(key);
        return v == null ? def : v;
    }

    public long lng(String key, long def) {
        Long v = body.getLong(key);
        return v == null ? def : v;
    }

    /** One page of the rows (pageindex from 1, pagesize rows, else this many); all of them when the size is 0. */
    public <T> List<T> page(List<T> rows, int defaultSize) {
        int size = integer("pagesize", defaultSize);
        if (size <= 0) {
            return rows;
        }
        int from = Math.max(0, (integer("pageindex", 1) - 1) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    /** Whether the viewer may read this person's row: trial demo rows only a demo user reads. */
    static boolean sees(JSONObject viewer, JSONObject u) {
        return viewer.getBooleanValue("demo") || !u.getBooleanValue("demo");
    }

    public long userId() {
        return user.getLongValue("useruid");
    }

    public static JSONObject ok() {
        JSONObject o = new JSONObject();
        o.put("code", 0);
        o.put("msg", "成功");
        return o;
    }

    public static JSONObject ok(String key, Object value) {
        JSONObject o = ok();
        o.put(key, value);
        return o;
    }

    /** A list answer: the rows under "items", as the app reads lists. */
    public static JSONObject items(Collection<?> rows) {
        return ok("items", rows instanceof JSONArray ? rows : new JSONArray(new java.util.ArrayList<>(rows)));
    }

    public static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }
}
