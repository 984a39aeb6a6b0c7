/*
 * Part of the backend stand-in (see Backend): the methods of the app's Me part (inboxes, feedback, invitation code,
 * store profiles, mystery-shopper results). Tables (data.json, "_me" block): notifications (useruid, typegroup 1 system /
 * 2 check / 3 training and exam / 4 attendance, type, title, isread, createtime, readtime, payload), store_infos (a
 * store's profile beyond the start part's stores row), smfk_checks (a mystery-shopper visit of a store, "day" days
 * before today, with its scored items). Made on use: advices. A store manager's profile change waits in the approval
 * part's store_checks table; once passed, applyStoreCheck writes it.
 */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class MeApi {


    /** The profile fields updateStoreInfo may change, with the names the approval centre shows. */
    private static final String[][] FIELDS = {{"storename", "门店名称"}, {"opentime", "开业时间"}, {"addr", "门店地址"},
            {"shopkeepername", "店长"}, {"usernum", "员工人数"}, {"ceretime1", "营业执照有效期"}, {"ceretime2", "卫生许可证有效期"},
            {"cerurl1", "营业执照"}, {"cerurl2", "卫生许可证"}};

    private MeApi() {
    }

    static void register(Backend b) {
        b.on("getNotifications", MeApi::getNotifications);
        b.on("readNotification", MeApi::readNotification);
        b.on("subAdvice", MeApi::subAdvice);
        b.on("getInvitingCode", r -> Req.ok("invitingcode", r.user.getString("entcode")));
        b.on("getStoreInfo", MeApi::getStoreInfo);
        b.on("updateStoreInfo", MeApi::updateStoreInfo);
        b.on("getSmfkCheckClassStatistics", MeApi::classStatistics);
        b.on("getSmfkCheckStatistics", MeApi::statistics);
        b.on("getSmfkCheckListByStore", MeApi::listByStore);
        b.on("getMonthSmfkCheckDataHB", r -> HomeDataApi.hb(r, (stores, m) -> {
            JSONObject o = new JSONObject();
            o.put("avg", avg(visits(r.db, HomeDataApi.ids(stores), m)));
            return o;
        }));
        b.on("getSmfkCheckScore", MeApi::visitScore);
        b.on("getSmfkCheckDetail", MeApi::visitDetail);
    }

    // ---------------------------------------------------------------- inboxes

    /** The signed-in user's notifications of one group, newest first, a page at a time. */
    private static JSONObject getNotifications(Req r) {
        int group = r.integer("typegroup", 0);
        List<JSONObject> rows = r.db.where("notifications", n -> n.getLongValue("useruid") == r.userId()
                && n.getIntValue("typegroup") == group);
        rows.sort(Comparator.comparing((JSONObject n) -> n.getString("createtime")).reversed());
        return Req.items(r.page(rows, 15));
    }

    /** Marks the listed notifications of the user read; without a list, all of them. */
    private static JSONObject readNotification(Req r) {
        JSONArray items = r.body.getJSONArray("items");
        Set<Long> nuids = items == null ? null
                : items.stream().map(o -> ((JSONObject) o).getLongValue("nuid")).collect(Collectors.toSet());
        for (JSONObject n : r.db.where("notifications", n -> n.getLongValue("useruid") == r.userId()
                && (nuids == null || nuids.contains(n.getLongValue("nuid"))))) {
            if (n.getIntValue("isread") == 0) {
                n.put("isread", 1);
                n.put("readtime", ApprovalApi.now());
            }
        }
        return Req.ok();
    }

    private static JSONObject subAdvice(Req r) {
        String advice = r.str("advice");
        if (advice == null || advice.trim().isEmpty()) {
            return Req.fail(1, "请输入反馈内容");
        }
        JSONObject row = new JSONObject();
        row.put("useruid", r.userId());
        row.put("mobile", r.str("mobile"));
        row.put("advice", advice);
        row.put("stime", ApprovalApi.now());
        r.db.insert("advices", "id", row);
        return Req.ok();
    }

    // ---------------------------------------------------------------- store profiles

    private static JSONObject info(Db db, long storeuid) {
        JSONObject info = db.find("store_infos", "storeuid", storeuid);
        if (info == null) {
            info = new JSONObject();
            info.put("storeuid", storeuid);
            db.insert("store_infos", null, info);
        }
        return info;
    }

    /** The start part's stores row joined with the profile, the store manager and the area manager. */
    private static JSONObject getStoreInfo(Req r) {
        long storeuid = r.lng("storeuid", 0);
        JSONObject store = r.db.find("stores", "storeuid", storeuid);
        if (store == null) {
            return Req.fail(1, "门店不存在");
        }
        JSONObject info = info(r.db, storeuid);
        JSONObject o = Req.ok();
        for (String k : new String[]{"storename", "storecode", "areaname", "opentime", "province_name", "city_name",
                "county_name", "frachname", "storelevelname", "supervisorname", "supervisortel", "ceretime1", "ceretime2",
                "cerurl1", "cerurl2"}) {
            Object v = info.containsKey(k) ? info.get(k) : store.get(k);
            o.put(k, v == null ? "" : v);
        }
        o.put("storeuid", storeuid);
        o.put("storetype", info.getIntValue("storetype"));
        o.put("addr", info.containsKey("addr") ? info.getString("addr") : store.getString("address"));
        JSONObject keeper = info.containsKey("shopkeeper") ? r.db.find("users", "useruid", info.getLongValue("shopkeeper"))
                : r.db.find("users", u -> u.getLongValue("storeuid") == storeuid && u.getIntValue("postion") == 2 && Req.sees(r.user, u));
        o.put("shopkeepername", keeper == null ? "" : keeper.getString("username"));
        o.put("shopkeepertel", keeper == null ? "" : keeper.getString("mobile"));
        o.put("usernum", info.containsKey("usernum") ? info.getIntValue("usernum")
                : r.db.where("users", u -> u.getLongValue("storeuid") == storeuid && u.getIntValue("postion") > 0 && Req.sees(r.user, u)).size());
        JSONObject head = r.db.find("users", u -> u.getLongValue("areauid") == store.getLongValue("areauid")
                && u.getIntValue("postion") == 3 && Req.sees(r.user, u));
        o.put("areausername", head == null ? "" : head.getString("username"));
        return o;
    }

    /**
     * The changed fields of the profile: a store manager's change waits for the area manager in store_checks (the
     * approval centre's store data changes), an area manager's or manager's is written at once.
     */
    private static JSONObject updateStoreInfo(Req r) {
        JSONObject detail = getStoreInfo(r);
        if (detail.getIntValue("code") != 0) {
            return detail;
        }
        JSONObject changes = new JSONObject();
        JSONArray items = new JSONArray();
        for (String[] f : FIELDS) {
            String value = r.str(f[0]);
            if (value != null && !value.equals(detail.getString(f[0]))) {
                changes.put(f[0], value);
                JSONObject item = new JSONObject();
                item.put("cname", f[1]);
                item.put("osvalue", detail.getString(f[0]));
                item.put("nsvalue", value);
                items.add(item);
            }
        }
        if (changes.containsKey("addr")) {
            changes.put("longitude", r.body.getDoubleValue("longitude"));
            changes.put("latitude", r.body.getDoubleValue("latitude"));
        }
        if (changes.containsKey("shopkeepername")) {
            changes.put("shopkeeper", r.lng("shopkeeper", 0));
        }
        if (changes.containsKey("usernum") && !changes.getString("usernum").matches("\\d+")) {
            return Req.fail(1, "员工人数须为数字");
        }
        if (items.isEmpty()) {
            return Req.ok();
        }
        if (r.user.getIntValue("postion") == 2) {
            JSONObject row = ApprovalApi.newRequest(r.db, r.user);
            row.put("storeuid", detail.getLongValue("storeuid"));
            row.put("storename", detail.getString("storename"));
            row.put("items", items);
            row.put("changes", changes);
            row.put("rejectreason", "");
            r.db.insert("store_checks", "id", row);
        } else {
            apply(r.db, detail.getLongValue("storeuid"), changes);
        }
        return Req.ok();
    }

    /** A passed store_checks row: its changes are written to the store's profile. */
    static void applyStoreCheck(Db db, JSONObject row) {
        JSONObject changes = row.getJSONObject("changes");
        if (changes != null) {
            apply(db, row.getLongValue("storeuid"), changes);
        }
    }

    private static void apply(Db db, long storeuid, JSONObject changes) {
        JSONObject info = info(db, storeuid);
        JSONObject store = db.find("stores", "storeuid", storeuid);
        for (Map.Entry<String, Object> e : changes.entrySet()) {
            info.put(e.getKey(), e.getKey().equals("usernum") ? Integer.parseInt(String.valueOf(e.getValue())) : e.getValue());
        }
        if (changes.containsKey("storename")) {
            store.put("storename", changes.getString("storename"));
        }
        if (changes.containsKey("addr")) {
            store.put("address", changes.getString("addr"));
            store.put("longitude", changes.get("longitude"));
            store.put("latitude", changes.get("latitude"));
            for (String k : new String[]{"province_name", "city_name", "county_name"}) {
                info.put(k, "");
            }
        }
    }

    // ---------------------------------------------------------------- mystery-shopper results

    /** A visit's total: the sum of its item scores. */
    static double total(JSONObject visit) {
        return visit.getJSONArray("items").stream().mapToDouble(i -> ((JSONObject) i).getDoubleValue("score")).sum();
    }

    static LocalDate date(JSONObject visit) {
        return HomeDataApi.today().minusDays(visit.getIntValue("day"));
    }

    /** The visits of the stores, within the month when one is given. */
    static List<JSONObject> visits(Db db, Set<Long> stores, YearMonth m) {
        return db.where("smfk_checks", v -> stores.contains(v.getLongValue("storeuid"))
                && (m == null || YearMonth.from(date(v)).equals(m)));
    }

    static double avg(List<JSONObject> visits) {
        return HomeDataApi.round(visits.stream().mapToDouble(MeApi::total).average().orElse(0));
    }

    /** The average visit total in the scope, and per subject the average of a visit's subject sum. */
    private static JSONObject classStatistics(Req r) {
        List<JSONObject> visits = visits(r.db, HomeDataApi.ids(HomeDataApi.scope(r)), null);
        Map<Long, String> names = new LinkedHashMap<>();
        Map<Long, Double> sums = new LinkedHashMap<>();
        for (JSONObject v : visits) {
            for (Object o : v.getJSONArray("items")) {
                JSONObject item = (JSONObject) o;
                names.putIfAbsent(item.getLongValue("sbjuid"), item.getString("subjectname"));
                sums.merge(item.getLongValue("sbjuid"), item.getDoubleValue("score"), Double::sum);
            }
        }
        JSONArray subjects = new JSONArray();
        names.forEach((sbjuid, name) -> {
            JSONObject s = new JSONObject();
            s.put("sbjuid", sbjuid);
            s.put("subjectname", name);
            s.put("avg", HomeDataApi.round(sums.get(sbjuid) / visits.size()));
            subjects.add(s);
        });
        JSONObject o = Req.ok("avg", avg(visits));
        o.put("subjects", subjects);
        return o;
    }

    /** A manager sees the areas of the enterprise; otherwise the stores of the area (or of the user's reach). */
    private static JSONObject statistics(Req r) {
        List<JSONObject> areas = HomeDataApi.areasToList(r);
        JSONObject o = Req.ok();
        if (areas != null) {
            JSONArray list = new JSONArray();
            for (JSONObject a : areas) {
                JSONObject row = new JSONObject();
                row.put("areauid", a.getLongValue("areauid"));
                row.put("areaname", a.getString("areaname"));
                row.put("avg", avg(visits(r.db, HomeDataApi.ids(r.db.where("stores", "areauid", a.getLongValue("areauid"))), null)));
                list.add(row);
            }
            o.put("areas", list);
            return o;
        }
        JSONArray list = new JSONArray();
        for (JSONObject s : HomeDataApi.scope(r)) {
            JSONObject row = new JSONObject();
            row.put("storeuid", s.getLongValue("storeuid"));
            row.put("storename", s.getString("storename"));
            row.put("avg", avg(visits(r.db, Set.of(s.getLongValue("storeuid")), null)));
            list.add(row);
        }
        o.put("stores", list);
        return o;
    }

    /** A store's visits, newest first. */
    private static JSONObject listByStore(Req r) {
        long storeuid = r.lng("storeuid", 0);
        List<JSONObject> visits = visits(r.db, Set.of(storeuid), null);
        visits.sort(Comparator.comparing(MeApi::date).reversed());
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject v : visits) {
            JSONObject o = new JSONObject();
            o.put("ruid", v.getLongValue("ruid"));
            o.put("storeuid", storeuid);
            o.put("storename", ApprovalApi.storeName(r.db, storeuid));
            o.put("checkname", v.getString("checkname"));
            o.put("score", total(v));
            o.put("signintime", date(v) + " " + v.getString("time"));
            items.add(o);
        }
        return Req.items(items);
    }

    /** One visit: its total and its score per subject. */
    private static JSONObject visitScore(Req r) {
        JSONObject v = r.db.find("smfk_checks", "ruid", r.lng("ruid", 0));
        if (v == null) {
            return Req.fail(1, "暂无数据");
        }
        Map<Long, JSONObject> subjects = new LinkedHashMap<>();
        for (Object o : v.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            JSONObject s = subjects.computeIfAbsent(item.getLongValue("sbjuid"), k -> {
                JSONObject n = new JSONObject();
                n.put("sbjuid", k);
                n.put("subjectname", item.getString("subjectname"));
                n.put("score", 0.0);
                return n;
            });
            s.put("score", s.getDoubleValue("score") + item.getDoubleValue("score"));
        }
        JSONObject o = Req.ok("avg", total(v));
        o.put("items", new JSONArray(new ArrayList<>(subjects.values())));
        return o;
    }

    private static JSONObject visitDetail(Req r) {
        JSONObject v = r.db.find("smfk_checks", "ruid", r.lng("ruid", 0));
        return v == null ? Req.fail(1, "暂无数据") : Req.ok("items", v.getJSONArray("items"));
    }
}
