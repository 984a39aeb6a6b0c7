/* Part of the backend stand-in (see Backend): the methods of the app's Calendar part (store memos).
 * Table store_memos (id, storeuid, type, dates [{bookdate}], users [{useruid, username}], creator, ctime).
 * The vacation requests of the calendar screens are stored by ApprovalApi (submitVacationRequest, vacation_requests)
 * and their rest days come from SchedulingApi (getUserRestDates). */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class CalendarApi {

    private CalendarApi() {
    }

    static void register(Backend b) {
        b.on("getStoreRemindBookList", CalendarApi::memos);
        b.on("addStoreRemindBook", CalendarApi::addMemo);
        b.on("getStoreRemindBookDetail", CalendarApi::memo);
        b.on("deleteStoreRemindBook", CalendarApi::deleteMemo);
    }

    /** A store's memos, the latest first. */
    private static JSONObject memos(Req r) {
        List<JSONObject> rows = r.db.where("store_memos", "storeuid", r.lng("storeuid", 0)).stream()
                .sorted(Comparator.comparingLong((JSONObject m) -> m.getLongValue("id")).reversed())
                .collect(Collectors.toList());
        return Req.items(rows);
    }

    private static JSONObject addMemo(Req r) {
        JSONArray dates = r.body.getJSONArray("dates");
        JSONArray users = r.body.getJSONArray("users");
        if (dates == null || dates.isEmpty()) {
            return Req.fail(1, "请选择备忘日期");
        }
        if (users == null || users.isEmpty()) {
            return Req.fail(2, "请选择店员");
        }
        long storeuid = r.lng("storeuid", 0);
        if (r.db.find("stores", "storeuid", storeuid) == null) {
            return Req.fail(3, "门店不存在");
        }
        JSONObject row = new JSONObject();
        row.put("storeuid", storeuid);
        row.put("type", r.integer("type", 1));
        row.put("dates", dates);
        row.put("users", users);
        row.put("creator", r.user.getLongValue("useruid"));
        row.put("ctime", ApprovalApi.now());
        r.db.insert("store_memos", "id", row);
        return Req.ok("id", row.getLongValue("id"));
    }

    private static JSONObject memo(Req r) {
        JSONObject row = r.db.find("store_memos", "id", r.lng("id", 0));
        if (row == null) {
            return Req.fail(1, "备忘录不存在");
        }
        JSONObject o = (JSONObject) row.clone();
        o.putAll(Req.ok());
        return o;
    }

    private static JSONObject deleteMemo(Req r) {
        long id = r.lng("id", 0);
        if (!r.db.table("store_memos").removeIf(m -> ((JSONObject) m).getLongValue("id") == id)) {
            return Req.fail(1, "备忘录不存在");
        }
        return Req.ok();
    }
}
