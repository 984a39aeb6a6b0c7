/* Part of the backend stand-in (see Backend): its stored data, loaded from data.json beside it, kept in memory. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Db {

    private JSONObject data;

    public Db() {
        reset();
    }

    /** Reloads the starting data; everything stored since is dropped. */
    public synchronized void reset() {
        try {
            String path = System.getProperty("yxt.backend.data", "stubs/backend/data.json");
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A table: its rows, created empty on first use. Tables of all parts share one name space. */
    public synchronized JSONArray table(String name) {
        JSONArray t = data.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            data.put(name, t);
        }
        return t;
    }

    /** A single value or object stored under a name (settings, counters). */
    public synchronized JSONObject object(String name) {
        JSONObject o = data.getJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            data.put(name, o);
        }
        return o;
    }

    public List<JSONObject> where(String table, Predicate<JSONObject> p) {
        return table(table).stream().map(o -> (JSONObject) o).filter(p).collect(Collectors.toList());
    }

    public List<JSONObject> where(String table, String field, Object value) {
        return where(table, r -> Objects.equals(String.valueOf(r.get(field)), String.valueOf(value)));
    }

    public JSONObject find(String table, String field, Object value) {
        List<JSONObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JSONObject find(String table, Predicate<JSONObject> p) {
        List<JSONObject> rows = where(table, p);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row, giving it the next number in idField when it has none. */
    public JSONObject insert(String table, String idField, JSONObject row) {
        if (idField != null && row.get(idField) == null) {
            row.put(idField, nextId(table, idField));
        }
        table(table).add(row);
        return row;
    }

    public long nextId(String table, String idField) {
        long max = 0;
        for (Object o : table(table)) {
            max = Math.max(max, ((JSONObject) o).getLongValue(idField));
        }
        return max + 1;
    }

    /** The user row of a token; one sign-in token covers a person's enterprises, so en picks among them. */
    public JSONObject userByToken(String token, String en) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        List<JSONObject> rows = where("users", "token", token);
        for (JSONObject row : rows) {
            if (Objects.equals(row.getString("entcode"), en)) {
                return row;
            }
        }
        return rows.isEmpty() ? null : rows.get(0);
    }
}
