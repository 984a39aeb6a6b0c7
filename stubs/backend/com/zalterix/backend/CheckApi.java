/* Part of the backend stand-in (see Backend): the methods of the app's Check part (store inspection).
 * Tables: check_plans (puid, checkname, checktype 1 routine / 2 special, checkway, starttime, endtime, freqtype 0 none /
 * 1 week / 2 month, freqnum, plannum, tocheck, swreformdate, passline, stores [storeuid], users [useruid]),
 * check_items (pcuid, puid, parentuid, parentname, sbjuid, subjectname, content, ptvalue "0|5|10", isignore),
 * check_selections (puid, useruid, storeuid: the stores an inspector chose), check_results (ruid, puid, storeuid,
 * useruid, signintime, signouttime, reformdate, signature, checkorder, items [{itemuid, score, description, pics}]),
 * check_replies (replyuid, ruid, itemuid 0 for the whole result, content, pics, replier, repliername, replytime).
 * Scores are summed from the stored result items against the full marks of their check items. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

final class CheckApi {

    /** Stores within this distance (metres) of the device count as nearby. */
    static final double NEARBY = 1000;

    private CheckApi() {
    }

    static void register(Backend b) {
        b.on("getUnCheckList", r -> plans(r, false));
        b.on("getCheckedList", r -> plans(r, true));
        b.on("getCheckTaskSummary", CheckApi::taskSummary);
        b.on("getSelectiveStoreList", CheckApi::selectiveStores);
        b.on("selectStores", CheckApi::selectStores);
        b.on("getPlanUserList", CheckApi::planUsers);
        b.on("getStoresNearby", CheckApi::storesNearby);
        b.on("setStoreLocation", CheckApi::setStoreLocation);
        b.on("getCheckItemList", r -> Req.items(r.db.where("check_items", "puid", r.lng("puid", 0))));
        b.on("submitCheckResult", CheckApi::submit);
        b.on("getCheckResult", CheckApi::result);
        b.on("getCheckScore", CheckApi::score);
        b.on("getCheckStatistics", CheckApi::statistics);
        b.on("addReply", CheckApi::addReply);
    }

    static long me(Req r) {
        return r.lng("useruid", r.user.getLongValue("useruid"));
    }

    static JSONObject plan(Db db, long puid) {
        return db.find("check_plans", "puid", puid);
    }

    static List<Long> longs(JSONObject row, String key) {
        JSONArray a = row.getJSONArray(key);
        List<Long> out = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getLongValue(i));
            }
        }
        return out;
    }

    static boolean active(JSONObject plan) {
        String today = LocalDate.now().toString();
        return plan.getString("starttime").compareTo(today) <= 0 && plan.getString("endtime").compareTo(today) >= 0;
    }

    /** The results of a plan and store, the n-th check first. */
    static List<JSONObject> results(Db db, long puid, long storeuid) {
        return db.where("check_results", row -> row.getLongValue("puid") == puid && row.getLongValue("storeuid") == storeuid)
                .stream().sorted(Comparator.comparingInt(row -> row.getIntValue("checkorder"))).collect(Collectors.toList());
    }

    /** Whether a result falls in the current frequency period of its plan (week, month, or always). */
    static boolean inPeriod(JSONObject plan, JSONObject result) {
        LocalDate day = LocalDate.parse(result.getString("signintime").substring(0, 10));
        LocalDate now = LocalDate.now();
        int freq = plan.getIntValue("freqtype");
        if (freq == 1) {
            return !day.isBefore(now.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)));
        } else if (freq == 2) {
            return day.getYear() == now.getYear() && day.getMonthValue() == now.getMonthValue();
        }
        return true;
    }

    static List<Long> chosen(Db db, long puid, long useruid) {
        return db.where("check_selections", s -> s.getLongValue("puid") == puid && s.getLongValue("useruid") == useruid)
                .stream().map(s -> s.getLongValue("storeuid")).collect(Collectors.toList());
    }

    static JSONObject storeInfo(Db db, long storeuid) {
        JSONObject s = db.find("stores", "storeuid", storeuid);
        JSONObject o = new JSONObject();
        o.put("storeuid", storeuid);
        o.put("storename", s == null ? "" : s.getString("storename"));
        o.put("storecode", s == null ? "" : s.getString("storecode"));
        o.put("storephoto", "");
        o.put("longitude", s == null || s.get("longitude") == null ? -1 : s.getDoubleValue("longitude"));
        o.put("latitude", s == null || s.get("latitude") == null ? -1 : s.getDoubleValue("latitude"));
        return o;
    }

    /** getUnCheckList / getCheckedList: the user's plans of a check type (not yet ended / with results) and their stores. */
    private static JSONObject plans(Req r, boolean checked) {
        long uid = me(r);
        int type = r.integer("checktype", 0);
        int way = r.integer("checkway", 0);
        JSONArray items = new JSONArray();
        for (Object o : r.db.table("check_plans")) {
            JSONObject plan = (JSONObject) o;
            long puid = plan.getLongValue("puid");
            if (!longs(plan, "users").contains(uid) || (type != 0 && plan.getIntValue("checktype") != type)
                    || (way != 0 && plan.containsKey("checkway") && plan.getIntValue("checkway") != way)) {
                continue;
            }
            List<Long> mine = chosen(r.db, puid, uid);
            JSONArray stores = new JSONArray();
            for (long storeuid : longs(plan, "stores")) {
                List<JSONObject> done = results(r.db, puid, storeuid);
                JSONObject s = storeInfo(r.db, storeuid);
                if (checked) {
                    if (done.isEmpty()) {
                        continue;
                    }
                    s.put("checked", done.size());
                    s.put("uncheck", 0);
                } else {
                    if (!mine.contains(storeuid)) {
                        continue;
                    }
                    int inPeriod = (int) done.stream().filter(d -> inPeriod(plan, d)).count();
                    int left = Math.max(plan.getIntValue("freqnum") - inPeriod, 0);
                    if (plan.getIntValue("freqtype") != 0 && left == 0) {
                        continue;
                    }
                    s.put("checked", inPeriod);
                    s.put("uncheck", left);
                }
                stores.add(s);
            }
            if (checked ? stores.isEmpty() : plan.getString("endtime").compareTo(LocalDate.now().toString()) < 0) {
                continue;
            }
            JSONObject p = (JSONObject) plan.clone();
            p.remove("users");
            p.put("stores", stores);
            // 1: the inspector still chooses the stores; 2: chosen, the app offers a new choice until the plan starts
            p.put("selected", mine.isEmpty() ? 1 : 2);
            items.add(p);
        }
        return Req.items(items);
    }

    /** getCheckTaskSummary: the number of active plans of the user by check type. */
    private static JSONObject taskSummary(Req r) {
        long uid = me(r);
        JSONArray items = new JSONArray();
        String[] names = {"常规巡检", "专项巡检"};
        for (int type = 1; type <= 2; type++) {
            final int t = type;
            long count = r.db.where("check_plans", p -> p.getIntValue("checktype") == t && active(p)
                    && longs(p, "users").contains(uid)).size();
            JSONObject o = new JSONObject();
            o.put("taskname", names[type - 1]);
            o.put("checktype", type);
            o.put("checkway", 1);
            o.put("count", count);
            items.add(o);
        }
        return Req.items(items);
    }

    /** getSelectiveStoreList: the plan's stores, the user's own choices first, each with the inspector who chose it. */
    private static JSONObject selectiveStores(Req r) {
        JSONObject plan = plan(r.db, r.lng("puid", 0));
        if (plan == null) {
            return Req.fail(1, "巡检计划不存在");
        }
        long uid = me(r);
        List<Long> mine = chosen(r.db, plan.getLongValue("puid"), uid);
        List<Long> order = new ArrayList<>();
        for (long s : longs(plan, "stores")) {
            if (mine.contains(s)) {
                order.add(s);
            }
        }
        for (long s : longs(plan, "stores")) {
            if (!mine.contains(s)) {
                order.add(s);
            }
        }
        JSONArray items = new JSONArray();
        for (long storeuid : order) {
            JSONObject s = storeInfo(r.db, storeuid);
            JSONObject owner = r.db.where("check_selections", c -> c.getLongValue("puid") == plan.getLongValue("puid")
                    && c.getLongValue("storeuid") == storeuid).stream().findFirst().orElse(null);
            JSONObject u = owner == null ? null : ApprovalApi.user(r.db, owner.getLongValue("useruid"));
            s.put("empuid", u == null ? 0 : u.getLongValue("useruid"));
            s.put("empname", u == null ? "" : u.getString("username"));
            items.add(s);
        }
        return Req.items(items);
    }

    /** selectStores: replaces the user's chosen stores of a plan; stores another inspector holds stay theirs. */
    private static JSONObject selectStores(Req r) {
        JSONObject plan = plan(r.db, r.lng("puid", 0));
        long uid = me(r);
        if (plan == null || !longs(plan, "users").contains(uid)) {
            return Req.fail(1, "您不是该计划的巡检人");
        }
        String uids = r.str("storeuids");
        if (uids == null || uids.trim().isEmpty()) {
            return Req.fail(2, "请选择门店");
        }
        long puid = plan.getLongValue("puid");
        List<Long> wanted = new ArrayList<>();
        for (String part : uids.split(",")) {
            long storeuid = Long.parseLong(part.trim());
            boolean heldByOther = !r.db.where("check_selections", c -> c.getLongValue("puid") == puid
                    && c.getLongValue("storeuid") == storeuid && c.getLongValue("useruid") != uid).isEmpty();
            if (!longs(plan, "stores").contains(storeuid)) {
                return Req.fail(3, "门店不在巡检计划中");
            }
            if (!heldByOther && !wanted.contains(storeuid)) {
                wanted.add(storeuid);
            }
        }
        if (plan.getIntValue("freqtype") != 0 && wanted.size() > plan.getIntValue("tocheck")) {
            return Req.fail(4, "巡检门店不能多于" + plan.getIntValue("tocheck") + "家");
        }
        r.db.table("check_selections").removeIf(c -> ((JSONObject) c).getLongValue("puid") == puid
                && ((JSONObject) c).getLongValue("useruid") == uid);
        for (long storeuid : wanted) {
            JSONObject row = new JSONObject();
            row.put("puid", puid);
            row.put("useruid", uid);
            row.put("storeuid", storeuid);
            r.db.insert("check_selections", null, row);
        }
        return Req.ok();
    }

    private static JSONObject planUsers(Req r) {
        JSONObject plan = plan(r.db, r.lng("puid", 0));
        if (plan == null) {
            return Req.fail(1, "巡检计划不存在");
        }
        JSONArray items = new JSONArray();
        for (long uid : longs(plan, "users")) {
            JSONObject u = ApprovalApi.user(r.db, uid);
            if (u != null) {
                JSONObject o = new JSONObject();
                o.put("empuid", uid);
                o.put("empname", u.getString("username"));
                o.put("avatar", u.getString("avatar"));
                items.add(o);
            }
        }
        return Req.items(items);
    }

    /** getStoresNearby: stores with a known position within NEARBY metres of the device, nearest first. */
    private static JSONObject storesNearby(Req r) {
        double lng = r.body.getDoubleValue("longitude"), lat = r.body.getDoubleValue("latitude");
        List<JSONObject> near = new ArrayList<>();
        for (Object o : r.db.table("stores")) {
            JSONObject s = (JSONObject) o;
            if (s.get("longitude") == null || s.getDoubleValue("longitude") == -1) {
                continue;
            }
            double d = PunchApi.distance(lng, lat, s.getDoubleValue("longitude"), s.getDoubleValue("latitude"));
            if (d <= NEARBY) {
                JSONObject n = storeInfo(r.db, s.getLongValue("storeuid"));
                n.put("distance", Math.round(d));
                near.add(n);
            }
        }
        near.sort(Comparator.comparingLong(n -> n.getLongValue("distance")));
        return Req.items(near);
    }

    private static JSONObject setStoreLocation(Req r) {
        JSONObject s = r.db.find("stores", "storeuid", r.lng("storeuid", 0));
        if (s == null) {
            return Req.fail(1, "门店不存在");
        }
        s.put("longitude", r.body.getDoubleValue("longitude"));
        s.put("latitude", r.body.getDoubleValue("latitude"));
        return Req.ok();
    }

    private static JSONObject submit(Req r) {
        JSONObject plan = plan(r.db, r.lng("puid", 0));
        long storeuid = r.lng("storeuid", 0);
        if (plan == null || !longs(plan, "stores").contains(storeuid)) {
            return Req.fail(1, "门店不在巡检计划中");
        }
        JSONArray in = r.body.getJSONArray("items");
        JSONArray items = new JSONArray();
        for (Object o : in == null ? new JSONArray() : in) {
            JSONObject i = (JSONObject) o;
            if (r.db.find("check_items", "pcuid", i.getLongValue("pcuid")) == null) {
                return Req.fail(2, "检查项不存在");
            }
            JSONObject item = new JSONObject();
            item.put("itemuid", i.getLongValue("pcuid"));
            item.put("score", i.getIntValue("score"));
            item.put("description", i.getString("description"));
            item.put("pics", i.getJSONArray("pics") == null ? new JSONArray() : i.getJSONArray("pics"));
            items.add(item);
        }
        JSONObject row = new JSONObject();
        row.put("puid", plan.getLongValue("puid"));
        row.put("storeuid", storeuid);
        row.put("useruid", me(r));
        row.put("signintime", r.str("signintime"));
        row.put("signouttime", r.str("signouttime"));
        row.put("reformdate", r.str("reformdate") == null ? "" : r.str("reformdate"));
        row.put("signature", r.str("signature"));
        row.put("checkorder", results(r.db, plan.getLongValue("puid"), storeuid).size() + 1);
        row.put("items", items);
        r.db.insert("check_results", "ruid", row);
        return Req.ok("ruid", row.getLongValue("ruid"));
    }

    static int full(JSONObject checkItem) {
        String[] values = checkItem.getString("ptvalue").split("\\|");
        return Integer.parseInt(values[values.length - 1]);
    }

    /** The result's items joined with their check items: content, subjects, score and full marks. */
    static List<JSONObject> scoredItems(Db db, JSONObject result) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : result.getJSONArray("items")) {
            JSONObject i = (JSONObject) o;
            JSONObject c = db.find("check_items", "pcuid", i.getLongValue("itemuid"));
            JSONObject item = (JSONObject) i.clone();
            for (String k : new String[]{"content", "sbjuid", "subjectname", "parentuid", "parentname"}) {
                item.put(k, c.get(k));
            }
            item.put("full", full(c));
            out.add(item);
        }
        return out;
    }

    static int resultScore(Db db, JSONObject result) {
        return scoredItems(db, result).stream().mapToInt(i -> i.getIntValue("score")).sum();
    }

    static String topSubject(JSONObject item) {
        String parent = item.getString("parentname");
        return parent == null || parent.isEmpty() ? item.getString("subjectname") : parent;
    }

    static JSONObject findResult(Req r) {
        long ruid = r.lng("ruid", 0);
        if (ruid > 0) {
            return r.db.find("check_results", "ruid", ruid);
        }
        int order = r.integer("order", 1);
        return results(r.db, r.lng("puid", 0), r.lng("storeuid", 0)).stream()
                .filter(row -> row.getIntValue("checkorder") == order).findFirst().orElse(null);
    }

    static List<JSONObject> replies(Db db, long ruid, long itemuid) {
        return db.where("check_replies", p -> p.getLongValue("ruid") == ruid && p.getLongValue("itemuid") == itemuid);
    }

    /** getCheckResult: one result with its problems (items below full marks or described) and the replies. */
    private static JSONObject result(Req r) {
        JSONObject result = findResult(r);
        if (result == null) {
            return Req.fail(1, "巡检记录不存在");
        }
        long ruid = result.getLongValue("ruid");
        JSONObject o = Req.ok();
        for (String k : new String[]{"ruid", "puid", "storeuid", "signintime", "signouttime", "reformdate", "signature", "checkorder"}) {
            o.put(k, result.get(k));
        }
        JSONObject store = storeInfo(r.db, result.getLongValue("storeuid"));
        o.put("storename", store.getString("storename"));
        o.put("storecode", store.getString("storecode"));
        JSONObject emp = ApprovalApi.user(r.db, result.getLongValue("useruid"));
        o.put("empuid", result.getLongValue("useruid"));
        o.put("empname", emp == null ? "" : emp.getString("username"));
        o.put("empcode", emp == null ? "" : emp.getString("usercode"));
        JSONArray problems = new JSONArray();
        int nopass = 0;
        for (JSONObject i : scoredItems(r.db, result)) {
            boolean below = i.getIntValue("score") < i.getIntValue("full");
            String desc = i.getString("description");
            if (below) {
                nopass++;
            }
            if (below || (desc != null && !desc.isEmpty())) {
                i.put("replies", replies(r.db, ruid, i.getLongValue("itemuid")));
                problems.add(i);
            }
        }
        o.put("nopasscount", nopass);
        o.put("items", problems);
        o.put("replies", replies(r.db, ruid, 0));
        return o;
    }

    /** getCheckScore: the result's score, its rate and the rate of each top-level subject. */
    private static JSONObject score(Req r) {
        JSONObject result = r.db.find("check_results", "ruid", r.lng("ruid", 0));
        if (result == null) {
            return Req.fail(1, "巡检记录不存在");
        }
        List<JSONObject> items = scoredItems(r.db, result);
        Map<String, List<JSONObject>> bySubject = items.stream()
                .collect(Collectors.groupingBy(CheckApi::topSubject, LinkedHashMap::new, Collectors.toList()));
        JSONArray subjects = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> e : bySubject.entrySet()) {
            int score = e.getValue().stream().mapToInt(i -> i.getIntValue("score")).sum();
            int total = e.getValue().stream().mapToInt(i -> i.getIntValue("full")).sum();
            JSONObject s = new JSONObject();
            s.put("subjectname", e.getKey());
            s.put("score", score);
            s.put("total", total);
            s.put("statistics", rate(score, total));
            subjects.add(s);
        }
        int score = items.stream().mapToInt(i -> i.getIntValue("score")).sum();
        int total = items.stream().mapToInt(i -> i.getIntValue("full")).sum();
        JSONObject o = Req.ok("score", score);
        JSONObject plan = plan(r.db, result.getLongValue("puid"));
        o.put("pass", plan == null ? 0 : plan.getDoubleValue("passline"));
        o.put("avg", rate(score, total));
        o.put("items", subjects);
        return o;
    }

    static double rate(int score, int total) {
        return total == 0 ? 0 : Math.round(score * 1000.0 / total) / 10.0;
    }

    static double avg(List<JSONObject> rows, Function<JSONObject, Integer> value) {
        return rows.isEmpty() ? 0 : Math.round(rows.stream().mapToInt(value::apply).average().orElse(0) * 10) / 10.0;
    }

    /** avg, zjavg (special checks) and cjavg (routine checks) of result scores. */
    static void averages(Db db, JSONObject target, List<JSONObject> results) {
        target.put("avg", avg(results, row -> resultScore(db, row)));
        target.put("zjavg", avg(results.stream().filter(row -> checkType(db, row) == 2).collect(Collectors.toList()),
                row -> resultScore(db, row)));
        target.put("cjavg", avg(results.stream().filter(row -> checkType(db, row) == 1).collect(Collectors.toList()),
                row -> resultScore(db, row)));
    }

    static int checkType(Db db, JSONObject result) {
        JSONObject plan = plan(db, result.getLongValue("puid"));
        return plan == null ? 0 : plan.getIntValue("checktype");
    }

    /** getCheckStatistics: averages of the submitted results, by subject and by area (type -1), store of an area (1) or one store (2). */
    private static JSONObject statistics(Req r) {
        int type = r.integer("type", -1);
        long uid = r.lng("uid", -1);
        String month = r.str("month");
        List<JSONObject> results = r.db.where("check_results", row -> {
            JSONObject s = r.db.find("stores", "storeuid", row.getLongValue("storeuid"));
            if (s == null || (month != null && !month.isEmpty() && !row.getString("signintime").startsWith(month))) {
                return false;
            }
            return type == 1 ? s.getLongValue("areauid") == uid : type != 2 || s.getLongValue("storeuid") == uid;
        });
        JSONObject o = Req.ok();
        averages(r.db, o, results);
        Map<String, List<Integer>> subjectScores = new LinkedHashMap<>();
        Map<String, List<Integer>> zj = new LinkedHashMap<>(), cj = new LinkedHashMap<>();
        for (JSONObject row : results) {
            Map<String, Integer> per = new LinkedHashMap<>();
            for (JSONObject i : scoredItems(r.db, row)) {
                per.merge(topSubject(i), i.getIntValue("score"), Integer::sum);
            }
            int t = checkType(r.db, row);
            per.forEach((k, v) -> {
                subjectScores.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                (t == 2 ? zj : cj).computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            });
        }
        JSONArray subjects = new JSONArray();
        subjectScores.forEach((k, v) -> {
            JSONObject s = new JSONObject();
            s.put("subjectname", k);
            s.put("avg", mean(v));
            s.put("zjavg", mean(zj.get(k)));
            s.put("cjavg", mean(cj.get(k)));
            subjects.add(s);
        });
        o.put("subjects", subjects);
        if (type == 1 || type == 2) {
            Map<Long, List<JSONObject>> byStore = results.stream().collect(Collectors.groupingBy(
                    row -> row.getLongValue("storeuid"), LinkedHashMap::new, Collectors.toList()));
            JSONArray stores = new JSONArray();
            byStore.forEach((storeuid, rows) -> {
                JSONObject s = new JSONObject();
                s.put("storeuid", storeuid);
                s.put("storename", ApprovalApi.storeName(r.db, storeuid));
                averages(r.db, s, rows);
                JSONArray checklist = new JSONArray();
                for (JSONObject row : rows) {
                    JSONObject c = new JSONObject();
                    JSONObject plan = plan(r.db, row.getLongValue("puid"));
                    c.put("puid", row.getLongValue("puid"));
                    c.put("checkname", plan == null ? "" : plan.getString("checkname"));
                    c.put("checkorder", row.getIntValue("checkorder"));
                    c.put("score", resultScore(r.db, row));
                    c.put("signintime", row.getString("signintime"));
                    checklist.add(c);
                }
                s.put("checklist", checklist);
                stores.add(s);
            });
            o.put("stores", stores);
        } else {
            Map<Long, List<JSONObject>> byArea = results.stream().collect(Collectors.groupingBy(
                    row -> r.db.find("stores", "storeuid", row.getLongValue("storeuid")).getLongValue("areauid"),
                    LinkedHashMap::new, Collectors.toList()));
            JSONArray areas = new JSONArray();
            byArea.forEach((areauid, rows) -> {
                JSONObject a = new JSONObject();
                JSONObject area = r.db.find("areas", "areauid", areauid);
                a.put("areauid", areauid);
                a.put("areaname", area == null ? "" : area.getString("areaname"));
                averages(r.db, a, rows);
                areas.add(a);
            });
            o.put("areas", areas);
        }
        return o;
    }

    static double mean(List<Integer> values) {
        return values == null || values.isEmpty() ? 0
                : Math.round(values.stream().mapToInt(Integer::intValue).average().orElse(0) * 10) / 10.0;
    }

    /** addReply: a reply to a result (itemuid 0) or to one of its problems, shown by getCheckResult. */
    private static JSONObject addReply(Req r) {
        JSONObject result = r.db.find("check_results", "ruid", r.lng("ruid", 0));
        if (result == null) {
            return Req.fail(1, "巡检记录不存在");
        }
        String content = r.str("content");
        JSONArray pics = r.body.getJSONArray("pics");
        if ((content == null || content.trim().isEmpty()) && (pics == null || pics.isEmpty())) {
            return Req.fail(2, "请输入回复内容");
        }
        if (content != null && content.length() > 300) {
            return Req.fail(3, "回复内容不能超过300字");
        }
        JSONObject u = ApprovalApi.user(r.db, me(r));
        JSONObject row = new JSONObject();
        row.put("ruid", result.getLongValue("ruid"));
        row.put("itemuid", r.lng("itemuid", 0));
        row.put("content", content == null ? "" : content);
        row.put("pics", pics == null ? new JSONArray() : pics);
        row.put("replier", me(r));
        row.put("repliername", u == null ? "" : u.getString("username"));
        row.put("replieravatar", u == null ? "" : u.getString("avatar"));
        row.put("replytime", ApprovalApi.now());
        r.db.insert("check_replies", "replyuid", row);
        return Req.ok("replyuid", row.getLongValue("replyuid"));
    }
}
