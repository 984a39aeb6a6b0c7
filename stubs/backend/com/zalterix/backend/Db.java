/* Part of the backend stand-in (see Backend): its stored data, loaded from data.json beside it, kept in memory. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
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
        LocalDate anchor = LocalDate.parse(data.getString("_anchor")), today = LocalDate.now();
        shift(data, Math.floorDiv(ChronoUnit.DAYS.between(anchor, today), 7) * 7,
                ChronoUnit.MONTHS.between(YearMonth.from(anchor), YearMonth.from(today)));
    }

    /**
     * Moves the file's dates from its anchor date ("_anchor") to today: a day date ("yyyy-MM-dd..."), by whole
     * weeks so that weekdays stay; a month key ("yyyy-MM", or year and month), by whole months. Dates from 2030 on
     * are meant to stay far off and stay.
     */
    private static void shift(Object node, long days, long months) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getValue() instanceof String) {
                    String s = (String) e.getValue();
                    if (s.matches("(19|20[0-2])\\d-\\d\\d-\\d\\d.*")) {
                        e.setValue(LocalDate.parse(s.substring(0, 10)).plusDays(days) + s.substring(10));
                    } else if (s.matches("(19|20[0-2])\\d-\\d\\d")) {
                        e.setValue(YearMonth.parse(s).plusMonths(months).toString());
                    }
                } else {
                    shift(e.getValue(), days, months);
                }
            }
            if (o.get("year") instanceof Number && o.get("month") instanceof Number && o.getIntValue("year") < 2030) {
                YearMonth m = YearMonth.of(o.getIntValue("year"), o.getIntValue("month")).plusMonths(months);
                o.put("year", m.getYear());
                o.put("month", m.getMonthValue());
            }
        } else if (node instanceof JSONArray) {
            ((JSONArray) node).forEach(v -> shift(v, days, months));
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
