/* Part of the backend stand-in (see Backend): the methods of the app's Scheduling part. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Tables: store_shifts (wuid, storeuid, shiftname, starttime/endtime "HH:mm", iskt 1 when the shift ends after
 * midnight); sched_rules (storeuid, ruleuid, ruledesc, rulevalue, isenable, ismodifiable, priority and the lists
 * norestlist, transferlist, norestdatelist, peaklist, technicallist; storeuid 0 holds the rules a store starts
 * from, and the starting rules of stores; what a store saves is kept in the start part's storerules); store_schedules (one row per store, date and shift: storeuid, scheduledate, wuid, shiftname, starttime,
 * endtime, groupuid, groupname, users [{useruid, username, isrest, isswitch, workstarttime, workendtime}]).
 * Each change of store_schedules rewrites the punch part's work_shifts rows of the working clerks of those days.
 * Work groups are the employee part's (work_groups); leave and vacation come from the approval part's tables;
 * shift-change and secondment requests go to its schedule_switch_requests and user_loan_requests.
 * Rules: 1 most working days in a row, 2 fewest people per shift, 3 peak periods, 5 rest days a month,
 * 6 shifts without rest, 9 shift rotation (transferlist), 11 dates without rest, 13 period ("1" month, else week).
 */
final class SchedulingApi {

    private SchedulingApi() {
    }

    static void register(Backend b) {
        b.on("getStoreShiftInfo", r -> Req.items(shifts(r.db, r.lng("storeuid", 0))));
        b.on("getWorkShifts", SchedulingApi::workShifts);
        b.on("addWorkShift", SchedulingApi::addWorkShift);
        b.on("getCompleteTransferRule", SchedulingApi::transferRule);
        b.on("getStoreRestDayCount", SchedulingApi::restDayCount);
        b.on("getStoreProductivity", SchedulingApi::productivity);
        b.on("autoSchedule", SchedulingApi::autoSchedule);
        b.on("handSchedule", SchedulingApi::handSchedule);
        b.on("getStoreScheduleResult", r -> Req.ok("dates", dates(r.db, r.lng("storeuid", 0), r.str("startdate"), r.str("enddate"))));
        b.on("groupSwitch", SchedulingApi::groupSwitch);
        b.on("batchVacationRequest", SchedulingApi::batchVacation);
        b.on("getStoreRestRemind", SchedulingApi::restRemind);
        b.on("getUserScheduler", SchedulingApi::userScheduler);
        b.on("getStoreScheduleSummary", SchedulingApi::summary);
        b.on("getAbnormityDatesOfStoreSchedule", SchedulingApi::abnormityDates);
        b.on("getCommonShiftStores", SchedulingApi::commonStores);
        b.on("getNearbyStores", SchedulingApi::nearbyStores);
        b.on("autoShift", SchedulingApi::autoShift);
        b.on("switchRest", SchedulingApi::switchRest);
        b.on("switchSchedule", SchedulingApi::switchSchedule);
        b.on("loanUser", SchedulingApi::loanUser);
        b.on("getUserRestDates", SchedulingApi::userRestDates);
        b.on("submitScheduleSwitchRequest", r -> switchRequest(r, null));
        b.on("resubmitScheduleSwitchRequest", SchedulingApi::resubmitSwitchRequest);
        b.on("otherStoreSchedule", SchedulingApi::otherStoreSchedule);
        b.on("changeShiftTime", SchedulingApi::changeShiftTime);
        b.on("getSupplementUserList", SchedulingApi::supplementUsers);
        b.on("getPeakExceptionlist", SchedulingApi::peakExceptions);
    }

    // ---- shifts ----

    static List<JSONObject> shifts(Db db, long storeuid) {
        return db.where("store_shifts", "storeuid", storeuid).stream()
                .sorted(Comparator.comparing((JSONObject s) -> s.getString("starttime"))).collect(Collectors.toList());
    }

    private static JSONObject workShifts(Req r) {
        long storeuid = r.lng("storeuid", 0);
        if (storeuid <= 0) {
            JSONObject u = ApprovalApi.user(r.db, r.lng("useruid", ApprovalApi.me(r)));
            storeuid = u == null ? 0 : u.getLongValue("storeuid");
        }
        JSONArray items = new JSONArray();
        for (JSONObject s : shifts(r.db, storeuid)) {
            JSONObject o = (JSONObject) s.clone();
            o.put("istransself", 0);
            items.add(o);
        }
        return Req.items(items);
    }

    private static JSONObject addWorkShift(Req r) {
        String start = r.str("starttime"), end = r.str("endtime");
        if (!isTime(start) || !isTime(end) || start.equals(end)) {
            return Req.fail(1, "请选择正确的上下班时间");
        }
        long storeuid = r.user.getLongValue("storeuid");
        for (JSONObject s : shifts(r.db, storeuid)) {
            if (s.getString("starttime").equals(start) && s.getString("endtime").equals(end)) {
                return Req.fail(2, "该班次已存在");
            }
        }
        JSONObject shift = new JSONObject();
        shift.put("storeuid", storeuid);
        shift.put("shiftname", start + "-" + end);
        shift.put("starttime", start);
        shift.put("endtime", end);
        shift.put("iskt", end.compareTo(start) < 0 ? 1 : 0);
        r.db.insert("store_shifts", "wuid", shift);
        JSONObject o = Req.ok();
        o.putAll(shift);
        return o;
    }

    private static boolean isTime(String s) {
        return s != null && s.matches("([01]\\d|2[0-3]):[0-5]\\d");
    }

    // ---- rules ----

    /**
     * The store's rules: the starting rules (sched_rules, storeuid 0), the store's own starting rules (sched_rules)
     * and what the store saved (the start part's storerules, which getStoreScheduleRule/setStoreScheduleRule keep),
     * the later of the same ruleuid winning.
     */
    static List<JSONObject> rules(Db db, long storeuid) {
        Map<Long, JSONObject> byUid = new TreeMap<>();
        if (storeuid <= 0) {
            return new ArrayList<>();
        }
        for (JSONObject t : db.where("sched_rules", "storeuid", 0)) {
            JSONObject copy = JSON.parseObject(t.toJSONString());
            copy.put("storeuid", storeuid);
            byUid.put(copy.getLongValue("ruleuid"), copy);
        }
        for (JSONObject o : db.where("sched_rules", "storeuid", storeuid)) {
            byUid.put(o.getLongValue("ruleuid"), o);
        }
        for (JSONObject o : db.where("storerules", "storeuid", storeuid)) {
            byUid.put(o.getLongValue("ruleuid"), o);
        }
        return new ArrayList<>(byUid.values());
    }

    static JSONObject rule(List<JSONObject> rules, long ruleuid) {
        for (JSONObject o : rules) {
            if (o.getLongValue("ruleuid") == ruleuid) {
                return o;
            }
        }
        return null;
    }

    /** The number a rule holds when it is enabled, else def. */
    static int ruleValue(List<JSONObject> rules, long ruleuid, int def) {
        JSONObject o = rule(rules, ruleuid);
        if (o == null || o.getIntValue("isenable") != 1) {
            return def;
        }
        try {
            return Integer.parseInt(o.getString("rulevalue").trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static JSONArray ruleList(List<JSONObject> rules, long ruleuid, String list) {
        JSONObject o = rule(rules, ruleuid);
        JSONArray a = o == null || o.getIntValue("isenable") != 1 ? null : o.getJSONArray(list);
        return a == null ? new JSONArray() : a;
    }

    /** Rotation: each chosen shift hands its group on to the next one by start time, the last to the first. */
    private static JSONObject transferRule(Req r) {
        JSONArray items = r.body.getJSONArray("items");
        Map<Long, JSONObject> known = new HashMap<>();
        for (JSONObject s : shifts(r.db, r.lng("storeuid", 0))) {
            known.put(s.getLongValue("wuid"), s);
        }
        List<JSONObject> chosen = new ArrayList<>();
        for (Object o : items == null ? new JSONArray() : items) {
            JSONObject item = (JSONObject) o;
            JSONObject s = known.get(item.getLongValue("wuid"));
            // with type 2 a shift marked norest 2 keeps its group
            if (s != null && !(r.integer("type", 1) == 2 && item.getIntValue("norest") == 2)) {
                chosen.add(s);
            }
        }
        chosen.sort(Comparator.comparing((JSONObject s) -> s.getString("starttime")));
        JSONArray out = new JSONArray();
        for (int i = 0; i < chosen.size(); i++) {
            JSONObject from = chosen.get(i), to = chosen.get((i + 1) % chosen.size());
            JSONObject t = new JSONObject();
            t.put("fromwuid", from.getLongValue("wuid"));
            t.put("fromname", from.getString("shiftname"));
            t.put("towuid", to.getLongValue("wuid"));
            t.put("toname", to.getString("shiftname"));
            out.add(t);
        }
        return Req.items(out);
    }

    /** Rest person-days a month allows (allc, allp) and those already planned (usedc, usedp). */
    private static JSONObject restDayCount(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String month = r.str("querymonth");
        if (month == null || month.length() < 7) {
            return Req.fail(1, "请选择月份");
        }
        LocalDate first = LocalDate.parse(month.substring(0, 7) + "-01");
        LocalDate last = first.plusMonths(1).minusDays(1);
        List<JSONObject> rules = givenRules(r, storeuid);
        int members = clerks(r.db, storeuid).size();
        int needed = Math.min(members, shifts(r.db, storeuid).size() * ruleValue(rules, 2, 1));
        int days = last.getDayOfMonth();
        int used = 0;
        for (JSONObject row : rows(r.db, storeuid, first.toString(), last.toString())) {
            for (JSONObject u : users(row)) {
                used += u.getIntValue("isrest");
            }
        }
        JSONObject o = Req.ok();
        o.put("allc", (double) days * Math.max(0, members - needed));
        o.put("usedc", (double) used);
        o.put("allp", (double) ruleValue(rules, 5, 4) * members);
        o.put("usedp", (double) used);
        return o;
    }

    private static List<JSONObject> givenRules(Req r, long storeuid) {
        JSONArray items = r.body.getJSONArray("items");
        if (items == null || items.isEmpty()) {
            return rules(r.db, storeuid);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Object o : items) {
            list.add(JSON.parseObject(JSON.toJSONString(o)));
        }
        return list;
    }

    /** Working hours: expected from the shifts and rule 2, actual from the schedule; productivity from rjyye. */
    private static JSONObject productivity(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String start = r.str("startdate"), end = r.str("enddate");
        if (start == null || end == null) {
            return Req.fail(1, "请选择日期");
        }
        long days = ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.parse(end)) + 1;
        double sales = r.body.getDoubleValue("rjyye") * days;
        int members = Math.max(1, clerks(r.db, storeuid).size());
        int perShift = ruleValue(rules(r.db, storeuid), 2, 1);
        double expected = 0;
        for (JSONObject s : shifts(r.db, storeuid)) {
            expected += hours(s.getString("starttime"), s.getString("endtime")) * perShift * days;
        }
        double actual = 0;
        Set<Long> workers = new HashSet<>();
        for (JSONObject row : rows(r.db, storeuid, start, end)) {
            for (JSONObject u : users(row)) {
                if (u.getIntValue("isrest") == 0) {
                    actual += hours(workStart(row, u), workEnd(row, u));
                    workers.add(u.getLongValue("useruid"));
                }
            }
        }
        JSONObject o = Req.ok();
        o.put("yjzzgs", expected);
        o.put("yjrjgs", expected / members);
        o.put("yjscl", expected == 0 ? 0 : sales / expected);
        o.put("zzgs", actual);
        o.put("rjgs", workers.isEmpty() ? 0 : actual / workers.size());
        o.put("scl", actual == 0 ? 0 : sales / actual);
        return o;
    }

    static double hours(String start, String end) {
        int m = minutes(end) - minutes(start);
        return (m <= 0 ? m + 24 * 60 : m) / 60.0;
    }

    /** The "HH:mm" of a time or date-time ("" stays ""). */
    static String clock(String t) {
        return t == null ? "" : t.length() > 5 ? t.substring(t.length() - 5) : t;
    }

    static int minutes(String hhmm) {
        String t = hhmm.length() > 5 ? hhmm.substring(hhmm.length() - 5) : hhmm;
        return Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3, 5));
    }

    // ---- the schedule ----

    static List<JSONObject> rows(Db db, long storeuid, String start, String end) {
        return db.where("store_schedules", s -> s.getLongValue("storeuid") == storeuid
                && s.getString("scheduledate").compareTo(start) >= 0 && s.getString("scheduledate").compareTo(end) <= 0)
                .stream().sorted(Comparator.comparing((JSONObject s) -> s.getString("scheduledate"))
                        .thenComparing(s -> s.getString("starttime"))).collect(Collectors.toList());
    }

    static List<JSONObject> users(JSONObject row) {
        JSONArray a = row.getJSONArray("users");
        List<JSONObject> list = new ArrayList<>();
        if (a != null) {
            for (Object o : a) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    static String workStart(JSONObject row, JSONObject user) {
        String t = user.getString("workstarttime");
        return t == null || t.isEmpty() ? row.getString("starttime") : t;
    }

    static String workEnd(JSONObject row, JSONObject user) {
        String t = user.getString("workendtime");
        return t == null || t.isEmpty() ? row.getString("endtime") : t;
    }

    /** The schedule of the dates as the app reads it: [{scheduledate, workitems}]. */
    static JSONArray dates(Db db, long storeuid, String start, String end) {
        Map<String, JSONArray> byDate = new TreeMap<>();
        for (JSONObject row : rows(db, storeuid, start, end)) {
            JSONObject item = new JSONObject();
            for (String k : new String[]{"wuid", "shiftname", "starttime", "endtime", "groupuid", "groupname", "scheduledate"}) {
                item.put(k, row.get(k));
            }
            item.put("state", state(db, row));
            JSONArray us = new JSONArray();
            for (JSONObject u : users(row)) {
                JSONObject o = new JSONObject();
                o.put("useruid", u.getLongValue("useruid"));
                o.put("username", u.getString("username"));
                o.put("isrest", u.getIntValue("isrest"));
                us.add(o);
            }
            item.put("users", us);
            byDate.computeIfAbsent(row.getString("scheduledate"), d -> new JSONArray()).add(item);
        }
        JSONArray out = new JSONArray();
        byDate.forEach((date, items) -> {
            JSONObject d = new JSONObject();
            d.put("scheduledate", date);
            d.put("workitems", items);
            out.add(d);
        });
        return out;
    }

    /** A cell's state as the app reads it: 2 (请假) a member on leave, 1 (休假) one resting, 3 (换班) one switched in, else 0. */
    static int state(Db db, JSONObject row) {
        List<JSONObject> us = users(row);
        if (us.stream().anyMatch(u -> leave(db, u.getLongValue("useruid"), row.getString("scheduledate")) != null)) {
            return 2;
        }
        if (us.stream().anyMatch(u -> u.getIntValue("isrest") == 1)) {
            return 1;
        }
        return us.stream().anyMatch(u -> u.getIntValue("isswitch") == 1) ? 3 : 0;
    }

    /** Replaces the store's schedule of the given dates with rows, and the punch part's shifts of those days. */
    static void store(Db db, long storeuid, Set<String> days, List<JSONObject> newRows) {
        db.table("store_schedules").removeIf(o -> ((JSONObject) o).getLongValue("storeuid") == storeuid
                && days.contains(((JSONObject) o).getString("scheduledate")));
        db.table("store_schedules").addAll(newRows);
        sync(db, storeuid, days);
    }

    static void sync(Db db, long storeuid, Set<String> days) {
        db.table("work_shifts").removeIf(o -> ((JSONObject) o).getLongValue("storeuid") == storeuid
                && days.contains(((JSONObject) o).getString("date")));
        String storename = ApprovalApi.storeName(db, storeuid);
        for (String day : days) {
            for (JSONObject row : rows(db, storeuid, day, day)) {
                for (JSONObject u : users(row)) {
                    if (u.getIntValue("isrest") == 0) {
                        JSONObject s = new JSONObject();
                        s.put("useruid", u.getLongValue("useruid"));
                        s.put("storeuid", storeuid);
                        s.put("storename", storename);
                        s.put("date", day);
                        s.put("starttime", workStart(row, u));
                        s.put("endtime", workEnd(row, u));
                        s.put("shiftname", row.getString("shiftname"));
                        s.put("wuid", row.getLongValue("wuid"));
                        db.insert("work_shifts", "id", s);
                    }
                }
            }
        }
    }

    /** The store's work groups with their members [{groupuid, groupname, users [{useruid, username}]}]. */
    static List<JSONObject> groups(Db db, long storeuid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : db.where("work_groups", "storeuid", storeuid)) {
            JSONObject o = new JSONObject();
            o.put("groupuid", g.getLongValue("groupuid"));
            o.put("groupname", g.getString("groupname"));
            o.put("storeuid", g.getLongValue("storeuid"));
            o.put("storename", g.getString("storename"));
            JSONArray us = new JSONArray();
            JSONArray given = g.getJSONArray("users");
            for (Object m : given != null ? given : new JSONArray(new ArrayList<>(db.where("work_group_users", "groupuid", g.getLongValue("groupuid"))))) {
                JSONObject u = (JSONObject) m;
                JSONObject x = new JSONObject();
                x.put("useruid", u.getLongValue("useruid"));
                JSONObject full = ApprovalApi.user(db, u.getLongValue("useruid"));
                x.put("username", u.getString("username") != null ? u.getString("username") : full == null ? "" : full.getString("username"));
                us.add(x);
            }
            o.put("users", us);
            list.add(o);
        }
        return list;
    }

    static JSONObject group(Db db, long storeuid, long groupuid) {
        for (JSONObject g : groups(db, storeuid)) {
            if (g.getLongValue("groupuid") == groupuid) {
                return g;
            }
        }
        return null;
    }

    /** The store's clerks and manager (trial demo rows left out). */
    static List<JSONObject> clerks(Db db, long storeuid) {
        return db.where("users", u -> u.getLongValue("storeuid") == storeuid && !u.getBooleanValue("demo")
                && (ApprovalApi.position(u) == 1 || ApprovalApi.position(u) == 2));
    }

    private static JSONObject newRow(long storeuid, String date, JSONObject shift, long groupuid, String groupname) {
        JSONObject row = new JSONObject();
        row.put("storeuid", storeuid);
        row.put("scheduledate", date);
        row.put("wuid", shift.getLongValue("wuid"));
        row.put("shiftname", shift.getString("shiftname"));
        row.put("starttime", shift.getString("starttime"));
        row.put("endtime", shift.getString("endtime"));
        row.put("groupuid", groupuid);
        row.put("groupname", groupname);
        row.put("users", new JSONArray());
        return row;
    }

    private static JSONObject member(JSONObject u, int isrest) {
        JSONObject m = new JSONObject();
        m.put("useruid", u.getLongValue("useruid"));
        m.put("username", u.getString("username"));
        m.put("isrest", isrest);
        m.put("isswitch", 0);
        m.put("workstarttime", "");
        m.put("workendtime", "");
        return m;
    }

    /**
     * The automatic schedule of startdate..enddate. iscontinued 0: items give the group of each shift on the first
     * day; 1: the previous week (month with rule 13 "1") is continued. Groups move on along rule 9 at each new week
     * (month); each clerk rests after rule 1's working days (fewer with rule 5's rest days a month), on approved
     * vacation days, but not on rule 11's dates, not on rule 6's shifts and not below rule 2's people per shift.
     */
    private static JSONObject autoSchedule(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String start = r.str("startdate"), end = r.str("enddate");
        if (start == null || end == null || end.compareTo(start) < 0) {
            return Req.fail(1, "请选择排班日期");
        }
        Map<Long, JSONObject> shifts = new LinkedHashMap<>();
        for (JSONObject s : shifts(r.db, storeuid)) {
            shifts.put(s.getLongValue("wuid"), s);
        }
        if (shifts.isEmpty()) {
            return Req.fail(2, "该门店暂无班次");
        }
        List<JSONObject> rules = rules(r.db, storeuid);
        boolean monthly = "1".equals(rule(rules, 13) == null ? null : rule(rules, 13).getString("rulevalue"));
        LocalDate first = LocalDate.parse(start), last = LocalDate.parse(end);
        Map<Long, Long> cells = new LinkedHashMap<>(); // wuid -> groupuid on the first day
        if (r.integer("iscontinued", 0) == 1) {
            String from = (monthly ? first.minusMonths(1) : first.minusWeeks(1)).toString();
            for (JSONObject row : rows(r.db, storeuid, from, from)) {
                cells.put(row.getLongValue("wuid"), row.getLongValue("groupuid"));
            }
            if (cells.isEmpty()) {
                return Req.fail(3, monthly ? "上月暂无排班，无法接上月排班" : "上周暂无排班，无法接上周排班");
            }
            cells = rotate(cells, transfers(rules), 1);
        } else {
            JSONArray items = r.body.getJSONArray("items");
            for (Object o : items == null ? new JSONArray() : items) {
                JSONObject item = (JSONObject) o;
                if (shifts.containsKey(item.getLongValue("wuid")) && item.getLongValue("groupuid") > 0) {
                    cells.put(item.getLongValue("wuid"), item.getLongValue("groupuid"));
                }
            }
            if (cells.isEmpty()) {
                return Req.fail(4, "请为班次选择分组");
            }
        }
        Map<Long, JSONObject> groups = new HashMap<>();
        for (JSONObject g : groups(r.db, storeuid)) {
            groups.put(g.getLongValue("groupuid"), g);
        }
        int maxDays = Math.max(1, ruleValue(rules, 1, 6));
        int restsPerMonth = ruleValue(rules, 5, 0);
        int interval = restsPerMonth > 0 ? Math.max(2, Math.min(maxDays + 1, 30 / restsPerMonth)) : maxDays + 1;
        int perShift = ruleValue(rules, 2, 1);
        Set<Long> noRestShifts = new HashSet<>();
        for (Object o : ruleList(rules, 6, "norestlist")) {
            noRestShifts.add(((JSONObject) o).getLongValue("wuid"));
        }
        Map<Long, Set<String>> vacations = vacations(r.db, storeuid);
        Map<Long, Integer> worked = new HashMap<>();
        int index = 0;
        for (JSONObject g : groups.values()) {
            for (JSONObject u : users(g)) {
                worked.putIfAbsent(u.getLongValue("useruid"), index++ % interval);
            }
        }
        List<JSONObject> newRows = new ArrayList<>();
        Set<String> days = new HashSet<>();
        Map<Long, Long> today = cells;
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            if (d.isAfter(first) && (monthly ? d.getDayOfMonth() == 1 : d.getDayOfWeek() == DayOfWeek.MONDAY)) {
                today = rotate(today, transfers(rules), 1);
            }
            String date = d.toString();
            days.add(date);
            boolean noRestDay = noRestDate(rules, d);
            for (Map.Entry<Long, Long> cell : today.entrySet()) {
                JSONObject g = groups.get(cell.getValue());
                JSONObject row = newRow(storeuid, date, shifts.get(cell.getKey()), cell.getValue(), g == null ? "" : g.getString("groupname"));
                List<JSONObject> members = g == null ? new ArrayList<>() : users(g);
                int working = members.size();
                for (JSONObject u : members) {
                    long uid = u.getLongValue("useruid");
                    boolean onVacation = vacations.getOrDefault(uid, new HashSet<>()).contains(date);
                    boolean due = worked.getOrDefault(uid, 0) >= interval - 1;
                    boolean rest = onVacation || due && !noRestDay && !noRestShifts.contains(cell.getKey()) && working - 1 >= perShift;
                    if (rest) {
                        working--;
                        worked.put(uid, 0);
                    } else {
                        worked.put(uid, worked.getOrDefault(uid, 0) + 1);
                    }
                    row.getJSONArray("users").add(member(u, rest ? 1 : 0));
                }
                newRows.add(row);
            }
        }
        store(r.db, storeuid, days, newRows);
        return Req.ok("dates", dates(r.db, storeuid, start, end));
    }

    static Map<Long, Long> transfers(List<JSONObject> rules) {
        Map<Long, Long> t = new HashMap<>();
        for (Object o : ruleList(rules, 9, "transferlist")) {
            JSONObject x = (JSONObject) o;
            t.put(x.getLongValue("fromwuid"), x.getLongValue("towuid"));
        }
        return t;
    }

    /** The group of shift w moves to shift transfers(w), times times; shifts without a rule keep theirs. */
    static Map<Long, Long> rotate(Map<Long, Long> cells, Map<Long, Long> transfers, int times) {
        Map<Long, Long> cur = cells;
        for (int i = 0; i < times; i++) {
            Map<Long, Long> next = new LinkedHashMap<>();
            for (Long w : cur.keySet()) {
                next.put(w, 0L);
            }
            for (Map.Entry<Long, Long> e : cur.entrySet()) {
                Long to = transfers.getOrDefault(e.getKey(), e.getKey());
                next.put(next.containsKey(to) && next.get(to) == 0L ? to : e.getKey(), e.getValue());
            }
            next.values().removeIf(g -> g == 0L);
            cur = next;
        }
        return cur;
    }

    /** Rule 11: dates (datetype 0, "yyyy-MM-dd,...") or week days (datetype 1, "1,..,7" Monday first). */
    static boolean noRestDate(List<JSONObject> rules, LocalDate d) {
        for (Object o : ruleList(rules, 11, "norestdatelist")) {
            JSONObject x = (JSONObject) o;
            for (String v : String.valueOf(x.getString("value")).split(",")) {
                v = v.trim();
                if (x.getIntValue("datetype") == 1 ? v.equals(String.valueOf(d.getDayOfWeek().getValue())) : v.equals(d.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Approved vacation days of the store's clerks (the approval part's vacation_requests). */
    static Map<Long, Set<String>> vacations(Db db, long storeuid) {
        Map<Long, Set<String>> m = new HashMap<>();
        for (JSONObject v : db.where("vacation_requests", x -> x.getLongValue("storeuid") == storeuid && x.getIntValue("state") == 1)) {
            JSONArray items = v.getJSONArray("items");
            for (Object o : items == null ? new JSONArray() : items) {
                JSONObject i = (JSONObject) o;
                if (i.getIntValue("isvalid") != 0) {
                    m.computeIfAbsent(v.getLongValue("useruid"), k -> new HashSet<>()).add(i.getString("restdate"));
                }
            }
        }
        return m;
    }

    /** The schedule as confirmed: dates [{scheduledate, workitems [{wuid, groupuid, ...}]}]; clerks keep their rests. */
    private static JSONObject handSchedule(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String start = r.str("startdate"), end = r.str("enddate");
        JSONArray given = r.body.getJSONArray("dates");
        if (start == null || end == null || given == null) {
            return Req.fail(1, "没有要保存的排班");
        }
        Map<Long, JSONObject> shifts = new HashMap<>();
        for (JSONObject s : shifts(r.db, storeuid)) {
            shifts.put(s.getLongValue("wuid"), s);
        }
        String today = LocalDate.now().toString();
        Set<String> days = new HashSet<>();
        for (LocalDate d = LocalDate.parse(start); !d.isAfter(LocalDate.parse(end)); d = d.plusDays(1)) {
            if (d.toString().compareTo(today) >= 0) {
                days.add(d.toString());
            }
        }
        List<JSONObject> newRows = new ArrayList<>();
        for (Object o : given) {
            JSONObject day = (JSONObject) o;
            String date = day.getString("scheduledate");
            if (date == null || date.compareTo(start) < 0 || date.compareTo(end) > 0) {
                continue;
            }
            days.add(date);
            JSONArray items = day.getJSONArray("workitems");
            for (Object i : items == null ? new JSONArray() : items) {
                JSONObject item = (JSONObject) i;
                JSONObject shift = shifts.get(item.getLongValue("wuid"));
                long groupuid = item.getLongValue("groupuid");
                JSONObject g = group(r.db, storeuid, groupuid);
                if (shift == null || g == null) {
                    return Req.fail(2, "班次或分组不存在");
                }
                JSONObject row = newRow(storeuid, date, shift, groupuid, g.getString("groupname"));
                JSONObject before = cell(r.db, storeuid, date, shift.getLongValue("wuid"), groupuid);
                if (before != null) {
                    row.put("users", before.getJSONArray("users"));
                } else {
                    for (JSONObject u : users(g)) {
                        row.getJSONArray("users").add(member(u, 0));
                    }
                }
                newRows.add(row);
            }
        }
        store(r.db, storeuid, days, newRows);
        return Req.ok();
    }

    static JSONObject cell(Db db, long storeuid, String date, long wuid, long groupuid) {
        for (JSONObject row : rows(db, storeuid, date, date)) {
            if (row.getLongValue("wuid") == wuid && (groupuid <= 0 || row.getLongValue("groupuid") == groupuid)) {
                return row;
            }
        }
        return null;
    }

    static JSONObject userIn(JSONObject row, long useruid) {
        for (JSONObject u : users(row)) {
            if (u.getLongValue("useruid") == useruid) {
                return u;
            }
        }
        return null;
    }

    /** Swaps fusers[i] (in their shift and group) with tusers[i] (in theirs) on scheduledate. */
    private static JSONObject groupSwitch(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String date = r.str("scheduledate");
        JSONArray from = r.body.getJSONArray("fusers"), to = r.body.getJSONArray("tusers");
        if (from == null || to == null || from.isEmpty() || from.size() != to.size()) {
            return Req.fail(1, "换班人数不一致");
        }
        for (int i = 0; i < from.size(); i++) {
            JSONObject f = from.getJSONObject(i), t = to.getJSONObject(i);
            JSONObject fcell = cell(r.db, storeuid, date, f.getLongValue("wuid"), f.getLongValue("groupuid"));
            JSONObject tcell = cell(r.db, storeuid, date, t.getLongValue("wuid"), t.getLongValue("groupuid"));
            JSONObject fu = fcell == null ? null : userIn(fcell, f.getLongValue("useruid"));
            JSONObject tu = tcell == null ? null : userIn(tcell, t.getLongValue("useruid"));
            if (fu == null || tu == null) {
                return Req.fail(2, "换班人员不在该班次");
            }
            fcell.getJSONArray("users").remove(fu);
            tcell.getJSONArray("users").remove(tu);
            fu.put("isswitch", 1);
            tu.put("isswitch", 1);
            tcell.getJSONArray("users").add(fu);
            fcell.getJSONArray("users").add(tu);
        }
        sync(r.db, storeuid, one(date));
        return Req.ok();
    }

    static Set<String> one(String date) {
        Set<String> s = new HashSet<>();
        s.add(date);
        return s;
    }

    /** Sets who rests (newstate 1) or works in the shift wuid on scheduledate. */
    private static JSONObject batchVacation(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String date = r.str("scheduledate");
        JSONArray given = r.body.getJSONArray("users");
        List<JSONObject> cells = rows(r.db, storeuid, date, date).stream()
                .filter(row -> row.getLongValue("wuid") == r.lng("wuid", 0)).collect(Collectors.toList());
        if (cells.isEmpty() || given == null || given.isEmpty()) {
            return Req.fail(1, "该班次暂无排班");
        }
        for (Object o : given) {
            JSONObject g = (JSONObject) o;
            for (JSONObject row : cells) {
                JSONObject u = userIn(row, g.getLongValue("useruid"));
                if (u != null) {
                    u.put("isrest", g.getIntValue("newstate") == 1 ? 1 : 0);
                }
            }
        }
        sync(r.db, storeuid, one(date));
        return Req.ok();
    }

    /** The dates of the range on which clerks rest, with those clerks. */
    private static JSONObject restRemind(Req r) {
        Map<String, JSONArray> byDate = new TreeMap<>();
        for (JSONObject row : rows(r.db, r.lng("storeuid", 0), r.str("startdate"), r.str("enddate"))) {
            for (JSONObject u : users(row)) {
                if (u.getIntValue("isrest") == 1) {
                    JSONObject o = new JSONObject();
                    o.put("useruid", u.getLongValue("useruid"));
                    o.put("username", u.getString("username"));
                    byDate.computeIfAbsent(row.getString("scheduledate"), d -> new JSONArray()).add(o);
                }
            }
        }
        JSONArray dates = new JSONArray();
        byDate.forEach((d, users) -> {
            JSONObject o = new JSONObject();
            o.put("scheduledate", d);
            o.put("users", users);
            dates.add(o);
        });
        return Req.ok("dates", dates);
    }

    // ---- results ----

    /** One line per clerk and day (useruid 0: every clerk of the store). */
    private static JSONObject userScheduler(Req r) {
        long useruid = r.lng("useruid", 0);
        long storeuid = r.lng("storeuid", 0);
        JSONArray items = new JSONArray();
        for (JSONObject row : rows(r.db, storeuid, r.str("startdate"), r.str("enddate"))) {
            for (JSONObject u : users(row)) {
                if (useruid > 0 && u.getLongValue("useruid") != useruid) {
                    continue;
                }
                JSONObject o = new JSONObject();
                o.put("useruid", u.getLongValue("useruid"));
                o.put("username", u.getString("username"));
                o.put("wuid", row.getLongValue("wuid"));
                o.put("shiftname", row.getString("shiftname"));
                o.put("starttime", row.getString("starttime"));
                o.put("endtime", row.getString("endtime"));
                o.put("workstarttime", workStart(row, u));
                o.put("workendtime", workEnd(row, u));
                o.put("scheduledate", row.getString("scheduledate"));
                o.put("groupuid", row.getLongValue("groupuid"));
                o.put("groupname", row.getString("groupname"));
                o.put("iskt", row.getString("endtime").compareTo(row.getString("starttime")) < 0 ? 1 : 0);
                o.put("isrest", u.getIntValue("isrest"));
                o.put("isswitch", u.getIntValue("isswitch"));
                o.put("isabsence", leave(r.db, u.getLongValue("useruid"), row.getString("scheduledate")) == null ? 0 : 1);
                items.add(o);
            }
        }
        return Req.items(items);
    }

    /** The approved leave (approval part's absences) of the clerk covering date, or null. */
    static JSONObject leave(Db db, long useruid, String date) {
        for (JSONObject a : db.where("absences", x -> x.getLongValue("useruid") == useruid && x.getIntValue("state") == 1)) {
            String s = String.valueOf(a.getString("starttime")), e = String.valueOf(a.getString("endtime"));
            if (s.length() >= 10 && e.length() >= 10 && s.substring(0, 10).compareTo(date) <= 0 && e.substring(0, 10).compareTo(date) >= 0) {
                return a;
            }
        }
        return null;
    }

    /** The day's shifts by group, rests, leave, anomalies, approved shift changes and the day's errors. */
    private static JSONObject summary(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String date = r.str("scheduledate");
        JSONObject o = Req.ok();
        Map<Long, JSONObject> schedules = new LinkedHashMap<>();
        JSONArray rests = new JSONArray(), absences = new JSONArray();
        for (JSONObject row : rows(r.db, storeuid, date, date)) {
            JSONObject s = schedules.computeIfAbsent(row.getLongValue("wuid"), w -> {
                JSONObject x = new JSONObject();
                for (String k : new String[]{"wuid", "shiftname", "starttime", "endtime"}) {
                    x.put(k, row.get(k));
                }
                x.put("groups", new JSONArray());
                return x;
            });
            JSONObject g = new JSONObject();
            g.put("groupuid", row.getLongValue("groupuid"));
            g.put("groupname", row.getString("groupname"));
            JSONArray us = new JSONArray();
            for (JSONObject u : users(row)) {
                JSONObject full = ApprovalApi.user(r.db, u.getLongValue("useruid"));
                JSONObject x = new JSONObject();
                x.put("groupuid", row.getLongValue("groupuid"));
                x.put("groupname", row.getString("groupname"));
                x.put("useruid", u.getLongValue("useruid"));
                x.put("username", u.getString("username"));
                x.put("mobile", full == null ? "" : full.getString("mobile"));
                x.put("workstarttime", workStart(row, u));
                x.put("workendtime", workEnd(row, u));
                x.put("isswitch", u.getIntValue("isswitch"));
                x.put("isrest", u.getIntValue("isrest"));
                JSONObject leave = leave(r.db, u.getLongValue("useruid"), date);
                x.put("isabsence", leave == null ? 0 : 1);
                us.add(x);
                if (u.getIntValue("isrest") == 1) {
                    JSONObject rest = new JSONObject();
                    for (String k : new String[]{"groupuid", "groupname", "useruid", "username", "mobile"}) {
                        rest.put(k, x.get(k));
                    }
                    rests.add(rest);
                }
                if (leave != null) {
                    JSONObject a = new JSONObject();
                    for (String k : new String[]{"groupuid", "groupname", "useruid", "username", "mobile"}) {
                        a.put(k, x.get(k));
                    }
                    a.put("starttime", leave.getString("starttime"));
                    a.put("endtime", leave.getString("endtime"));
                    absences.add(a);
                }
            }
            g.put("users", us);
            s.getJSONArray("groups").add(g);
        }
        o.put("schedules", new JSONArray(new ArrayList<>(schedules.values())));
        o.put("rests", rests);
        o.put("absences", absences);
        o.put("abnormities", abnormities(r.db, storeuid, date));
        o.put("dayerror", String.join(",", dayErrors(r.db, storeuid, date)));
        JSONArray switches = new JSONArray();
        for (JSONObject x : r.db.where("schedule_switch_requests", x -> x.getIntValue("state") == 1
                && (x.getLongValue("storeuid") == storeuid || x.getLongValue("switchstoreuid") == storeuid)
                && (date.equals(x.getString("switchdate")) || date.equals(x.getString("origdate"))))) {
            JSONObject c = (JSONObject) x.clone();
            for (String k : new String[]{"workstarttime", "workendtime"}) {
                String t = c.getString(k);
                c.put(k, t != null && t.length() == 16 ? t + ":00" : t);
            }
            JSONObject su = ApprovalApi.user(r.db, c.getLongValue("switchuseruid"));
            JSONObject ou = ApprovalApi.user(r.db, c.getLongValue("origuseruid"));
            c.put("switchmobile", su == null ? "" : su.getString("mobile"));
            c.put("origmobile", ou == null ? "" : ou.getString("mobile"));
            switches.add(c);
        }
        o.put("switches", switches);
        return o;
    }

    /** Clerks working on date who are on leave, or who have worked more days in a row than rule 1 allows. */
    static JSONArray abnormities(Db db, long storeuid, String date) {
        List<JSONObject> rules = rules(db, storeuid);
        int maxDays = ruleValue(rules, 1, 0);
        JSONArray out = new JSONArray();
        for (JSONObject row : rows(db, storeuid, date, date)) {
            for (JSONObject u : users(row)) {
                if (u.getIntValue("isrest") == 1) {
                    continue;
                }
                long uid = u.getLongValue("useruid");
                String cause = null;
                if (leave(db, uid, date) != null) {
                    cause = "请假";
                } else if (maxDays > 0) {
                    int run = workingRun(db, storeuid, uid, LocalDate.parse(date));
                    if (run > maxDays) {
                        cause = "连续上班" + run + "天";
                    }
                }
                if (cause != null) {
                    JSONObject a = new JSONObject();
                    a.put("useruid", uid);
                    a.put("username", u.getString("username"));
                    a.put("cause", cause);
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** Days in a row up to date on which the clerk works in the store. */
    static int workingRun(Db db, long storeuid, long useruid, LocalDate date) {
        int run = 0;
        for (LocalDate d = date; ; d = d.minusDays(1)) {
            boolean works = false;
            for (JSONObject row : rows(db, storeuid, d.toString(), d.toString())) {
                JSONObject u = userIn(row, useruid);
                works |= u != null && u.getIntValue("isrest") == 0;
            }
            if (!works) {
                return run;
            }
            run++;
        }
    }

    /** Shifts with fewer people than rule 2 asks, and peak periods (rule 3) with fewer than they ask. */
    static List<String> dayErrors(Db db, long storeuid, String date) {
        List<JSONObject> rules = rules(db, storeuid);
        List<String> errors = new ArrayList<>();
        int perShift = ruleValue(rules, 2, 0);
        Map<Long, Integer> working = new LinkedHashMap<>();
        Map<Long, String> names = new HashMap<>();
        List<JSONObject> rows = rows(db, storeuid, date, date);
        for (JSONObject row : rows) {
            names.put(row.getLongValue("wuid"), row.getString("shiftname"));
            int n = working.getOrDefault(row.getLongValue("wuid"), 0);
            for (JSONObject u : users(row)) {
                n += u.getIntValue("isrest") == 0 ? 1 : 0;
            }
            working.put(row.getLongValue("wuid"), n);
        }
        if (perShift > 0) {
            working.forEach((w, n) -> {
                if (n < perShift) {
                    errors.add(names.get(w) + "人数不足(" + n + "/" + perShift + ")");
                }
            });
        }
        for (JSONObject p : peakGaps(db, storeuid, date)) {
            errors.add(p.getString("periodname") + "高峰人数不足(" + p.getIntValue("actual") + "/" + p.getIntValue("count") + ")");
        }
        return errors;
    }

    /** Rule 3's periods of date with fewer people at work than they ask. */
    static List<JSONObject> peakGaps(Db db, long storeuid, String date) {
        List<JSONObject> out = new ArrayList<>();
        LocalDate d = LocalDate.parse(date);
        List<JSONObject> rows = rows(db, storeuid, date, date);
        for (Object o : ruleList(rules(db, storeuid), 3, "peaklist")) {
            JSONObject peak = (JSONObject) o;
            String value = String.valueOf(peak.getString("datevalue"));
            int type = peak.getIntValue("peaktype");
            boolean today = type == 1 || type == 2 && value.contains(String.valueOf(d.getDayOfWeek().getValue())) || type == 3 && value.contains(date);
            JSONArray periods = peak.getJSONArray("periods");
            if (!today || periods == null) {
                continue;
            }
            for (Object x : periods) {
                JSONObject p = (JSONObject) x;
                int from = minutes(p.getString("starttime")), to = minutes(p.getString("endtime"));
                int n = 0;
                for (JSONObject row : rows) {
                    for (JSONObject u : users(row)) {
                        if (u.getIntValue("isrest") == 0 && minutes(workStart(row, u)) <= from && minutes(workEnd(row, u)) >= to) {
                            n++;
                        }
                    }
                }
                if (n < p.getIntValue("count")) {
                    JSONObject gap = new JSONObject();
                    gap.put("peakname", peak.getString("peakname"));
                    gap.put("periodname", p.getString("periodname"));
                    gap.put("starttime", date + " " + p.getString("starttime"));
                    gap.put("endtime", date + " " + p.getString("endtime"));
                    gap.put("count", p.getIntValue("count"));
                    gap.put("actual", n);
                    out.add(gap);
                }
            }
        }
        return out;
    }

    private static JSONObject abnormityDates(Req r) {
        long storeuid = r.lng("storeuid", 0);
        JSONArray items = new JSONArray();
        for (String date : rows(r.db, storeuid, r.str("startdate"), r.str("enddate")).stream()
                .map(row -> row.getString("scheduledate")).distinct().collect(Collectors.toList())) {
            if (!abnormities(r.db, storeuid, date).isEmpty() || !dayErrors(r.db, storeuid, date).isEmpty()) {
                JSONObject o = new JSONObject();
                o.put("abnormaldate", date);
                items.add(o);
            }
        }
        return Req.items(items);
    }

    /** The stores a user looks after: all of the enterprise (4), the area (3), else the own store. */
    private static JSONObject commonStores(Req r) {
        JSONObject u = ApprovalApi.user(r.db, r.lng("useruid", ApprovalApi.me(r)));
        if (u == null) {
            return Req.fail(1, "用户不存在");
        }
        int pos = ApprovalApi.position(u);
        return Req.items(r.db.where("stores", s -> pos == 4 ? String.valueOf(s.get("entcode")).equals(u.getString("entcode"))
                : pos == 3 ? s.getLongValue("areauid") == u.getLongValue("areauid")
                : s.getLongValue("storeuid") == u.getLongValue("storeuid")));
    }

    /** The enterprise's stores by distance (metres) from the given point, paged. */
    private static JSONObject nearbyStores(Req r) {
        double lng = r.body.getDoubleValue("longitude"), lat = r.body.getDoubleValue("latitude");
        JSONObject u = ApprovalApi.user(r.db, r.lng("useruid", ApprovalApi.me(r)));
        String ent = u == null ? r.user.getString("entcode") : u.getString("entcode");
        List<JSONObject> stores = new ArrayList<>();
        for (JSONObject s : r.db.where("stores", s -> String.valueOf(s.get("entcode")).equals(ent))) {
            JSONObject o = (JSONObject) s.clone();
            o.put("distance", Math.round(PunchApi.distance(lng, lat, s.getDoubleValue("longitude"), s.getDoubleValue("latitude"))));
            stores.add(o);
        }
        stores.sort(Comparator.comparingLong(s -> s.getLongValue("distance")));
        return Req.items(r.page(stores, 50));
    }

    // ---- anomalies ----

    /** Resolves the anomalies of startdate: 1 the clerks rest that day, 2 a free clerk covers, 3 a new schedule from that day. */
    private static JSONObject autoShift(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String date = r.str("startdate");
        JSONArray abnormal = abnormities(r.db, storeuid, date);
        if (abnormal.isEmpty() && dayErrors(r.db, storeuid, date).isEmpty()) {
            return Req.fail(1, "无排班异常");
        }
        int type = r.integer("autotype", 1);
        if (type == 3) {
            List<JSONObject> rows = rows(r.db, storeuid, date, "9999-12-31");
            if (rows.isEmpty()) {
                return Req.fail(3, "当天暂无排班");
            }
            JSONObject body = new JSONObject();
            body.put("storeuid", storeuid);
            body.put("startdate", date);
            body.put("enddate", rows.get(rows.size() - 1).getString("scheduledate"));
            JSONArray items = new JSONArray();
            for (JSONObject row : rows(r.db, storeuid, date, date)) {
                JSONObject i = new JSONObject();
                i.put("wuid", row.getLongValue("wuid"));
                i.put("groupuid", row.getLongValue("groupuid"));
                items.add(i);
            }
            body.put("items", items);
            body.put("token", r.body.getString("token"));
            JSONObject answer = autoSchedule(new Req(r.backend, body));
            return answer.getIntValue("code") == 0 ? Req.ok() : answer;
        }
        for (Object o : abnormal) {
            long uid = ((JSONObject) o).getLongValue("useruid");
            for (JSONObject row : rows(r.db, storeuid, date, date)) {
                JSONObject u = userIn(row, uid);
                if (u == null || u.getIntValue("isrest") == 1) {
                    continue;
                }
                if (type == 2) {
                    JSONObject free = freeClerk(r.db, storeuid, date);
                    if (free == null) {
                        return Req.fail(2, "没有可替班的人员");
                    }
                    JSONObject m = member(free, 0);
                    m.put("isswitch", 1);
                    row.getJSONArray("users").add(m);
                }
                u.put("isrest", 1);
            }
        }
        sync(r.db, storeuid, one(date));
        return Req.ok();
    }

    /** A clerk of the store who is neither scheduled nor on leave on date. */
    static JSONObject freeClerk(Db db, long storeuid, String date) {
        Set<Long> busy = new HashSet<>();
        for (JSONObject row : rows(db, storeuid, date, date)) {
            for (JSONObject u : users(row)) {
                busy.add(u.getLongValue("useruid"));
            }
        }
        for (JSONObject c : clerks(db, storeuid)) {
            if (!busy.contains(c.getLongValue("useruid")) && leave(db, c.getLongValue("useruid"), date) == null) {
                return c;
            }
        }
        return null;
    }

    /** The clerk rests on restdate and works on todate, one of their rest days, instead. */
    private static JSONObject switchRest(Req r) {
        long storeuid = r.lng("storeuid", 0), uid = r.lng("useruid", 0);
        String rest = r.str("restdate"), to = r.str("todate");
        List<JSONObject> works = daysOf(r.db, storeuid, uid, rest, 0);
        List<JSONObject> rests = daysOf(r.db, storeuid, uid, to, 1);
        if (works.isEmpty()) {
            return Req.fail(1, "该员工当天没有上班");
        }
        if (rests.isEmpty()) {
            return Req.fail(2, "调休日期不是该员工的休息日");
        }
        works.forEach(u -> u.put("isrest", 1));
        rests.forEach(u -> u.put("isrest", 0));
        Set<String> days = one(rest);
        days.add(to);
        sync(r.db, storeuid, days);
        return Req.ok();
    }

    /** The clerk's entries on date with the given rest flag. */
    static List<JSONObject> daysOf(Db db, long storeuid, long useruid, String date, int isrest) {
        List<JSONObject> out = new ArrayList<>();
        if (date == null) {
            return out;
        }
        for (JSONObject row : rows(db, storeuid, date, date)) {
            JSONObject u = userIn(row, useruid);
            if (u != null && u.getIntValue("isrest") == isrest) {
                out.add(u);
            }
        }
        return out;
    }

    /** touid takes the clerk's place: type 1 for daycount days from switchdate, type 2 on all later scheduled days. */
    private static JSONObject switchSchedule(Req r) {
        long storeuid = r.lng("storeuid", 0), uid = r.lng("useruid", 0), touid = r.lng("touid", 0);
        String start = r.str("switchdate");
        JSONObject sub = ApprovalApi.user(r.db, touid);
        if (sub == null || touid == uid) {
            return Req.fail(1, "请选择替班人员");
        }
        int type = r.integer("type", 1);
        if (type == 1 && r.integer("daycount", 0) <= 0) {
            return Req.fail(2, "替班天数须大于0");
        }
        String end = type == 1 ? LocalDate.parse(start).plusDays(r.integer("daycount", 0) - 1).toString() : "9999-12-31";
        Set<String> days = new HashSet<>();
        for (JSONObject row : rows(r.db, storeuid, start, end)) {
            JSONObject u = userIn(row, uid);
            if (u == null || u.getIntValue("isrest") == 1) {
                continue;
            }
            u.put("isrest", 1);
            JSONObject s = userIn(row, touid);
            if (s == null) {
                s = member(sub, 0);
                row.getJSONArray("users").add(s);
            }
            s.put("isrest", 0);
            s.put("isswitch", 1);
            days.add(row.getString("scheduledate"));
        }
        if (days.isEmpty()) {
            return Req.fail(3, "该员工在这些日期没有排班");
        }
        sync(r.db, storeuid, days);
        return Req.ok();
    }

    /** A secondment request: loanuseruid of another store works in the group for daycount days; it goes to auditor. */
    private static JSONObject loanUser(Req r) {
        JSONObject loaned = ApprovalApi.user(r.db, r.lng("loanuseruid", 0));
        int days = r.integer("daycount", 0);
        String date = r.str("loandate");
        if (loaned == null || date == null || days <= 0) {
            return Req.fail(1, "请填写借调人员、日期和天数");
        }
        long storeuid = r.lng("storeuid", r.user.getLongValue("storeuid"));
        JSONObject g = group(r.db, storeuid, r.lng("groupuid", 0));
        JSONObject row = ApprovalApi.newRequest(r.db, r.user);
        row.put("storeuid", storeuid);
        row.put("storename", ApprovalApi.storeName(r.db, storeuid));
        if (r.lng("auditor", 0) > 0) {
            row.put("auditor", r.lng("auditor", 0));
            row.put("auditorname", r.str("auditorname"));
        }
        row.put("loanuseruid", loaned.getLongValue("useruid"));
        row.put("loanusername", loaned.getString("username"));
        row.put("loanstoreuid", loaned.getLongValue("storeuid"));
        row.put("loanstorename", ApprovalApi.storeName(r.db, loaned.getLongValue("storeuid")));
        row.put("groupuid", g == null ? 0 : g.getLongValue("groupuid"));
        row.put("groupname", g == null ? "" : g.getString("groupname"));
        row.put("startdate", date);
        row.put("enddate", LocalDate.parse(date).plusDays(days - 1).toString());
        row.put("daycount", days);
        row.put("rejectreason", "");
        r.db.insert(ApprovalApi.LOAN.table, ApprovalApi.LOAN.id, row);
        return Req.ok();
    }

    /** The clerk's rest days (state 1) in the range. */
    private static JSONObject userRestDates(Req r) {
        long uid = r.lng("useruid", 0);
        JSONArray items = new JSONArray();
        for (JSONObject row : rows(r.db, r.lng("storeuid", 0), r.str("startdate"), r.str("enddate"))) {
            JSONObject u = userIn(row, uid);
            if (u != null && u.getIntValue("isrest") == 1) {
                JSONObject o = new JSONObject();
                o.put("restdate", row.getString("scheduledate"));
                o.put("state", 1);
                items.add(o);
            }
        }
        return Req.items(items);
    }

    // ---- shift changes ----

    /** A shift-change request (switchtype 1 own store, 2 self-initiated, 3 other store; switchway 1 cover, 2 swap). */
    private static JSONObject switchRequest(Req r, JSONObject row) {
        JSONObject other = ApprovalApi.user(r.db, r.lng("switchuseruid", 0));
        String date = r.str("switchdate");
        int way = r.integer("switchway", 1);
        if (other == null || date == null || date.isEmpty()) {
            return Req.fail(1, "请选择调班人员和日期");
        }
        if (way == 2 && (r.str("origdate") == null || r.str("origdate").isEmpty())) {
            return Req.fail(2, "请选择被换班日期");
        }
        if (row == null) {
            row = ApprovalApi.newRequest(r.db, r.user);
            fill(r, row, other);
            r.db.insert(ApprovalApi.SCHEDULE_SWITCH.table, ApprovalApi.SCHEDULE_SWITCH.id, row);
        } else {
            fill(r, row, other);
            row.put("state", 0);
            row.put("stime", ApprovalApi.now());
        }
        return Req.ok("requid", row.getLongValue("requid"));
    }

    private static void fill(Req r, JSONObject row, JSONObject other) {
        long storeuid = r.lng("storeuid", r.user.getLongValue("storeuid"));
        JSONObject orig = ApprovalApi.user(r.db, r.lng("origuseruid", 0));
        row.put("storeuid", storeuid);
        row.put("storename", ApprovalApi.storeName(r.db, storeuid));
        row.put("switchtype", r.integer("switchtype", 1));
        row.put("switchway", r.integer("switchway", 1));
        row.put("switchuseruid", other.getLongValue("useruid"));
        row.put("switchusername", other.getString("username"));
        long otherStore = r.lng("switchstoreuid", other.getLongValue("storeuid"));
        row.put("switchstoreuid", otherStore);
        row.put("switchstorename", ApprovalApi.storeName(r.db, otherStore));
        row.put("switchdate", r.str("switchdate"));
        row.put("workstarttime", dateTime(r.str("switchdate"), r.str("workstarttime")));
        row.put("workendtime", dateTime(r.str("switchdate"), r.str("workendtime")));
        row.put("switchwuid", r.lng("switchwuid", 0));
        row.put("switchshiftname", shiftName(r.db, r.lng("switchwuid", 0)));
        row.put("origdate", blank(r.str("origdate")));
        row.put("origwuid", r.lng("origwuid", 0));
        row.put("origshiftname", shiftName(r.db, r.lng("origwuid", 0)));
        row.put("origuseruid", orig == null ? 0 : orig.getLongValue("useruid"));
        row.put("origusername", orig == null ? "" : orig.getString("username"));
        row.put("switchreason", blank(r.str("switchreason")));
        row.put("createtime", ApprovalApi.now());
        row.put("rejectreason", "");
    }

    /** A cover's hours as the detail screens read them: "yyyy-MM-dd HH:mm" ("" when none is given). */
    static String dateTime(String date, String time) {
        return time == null || time.isEmpty() ? "" : time.length() == 5 ? date + " " + time : time;
    }

    static String blank(String s) {
        return s == null ? "" : s;
    }

    static String shiftName(Db db, long wuid) {
        JSONObject s = db.find("store_shifts", "wuid", wuid);
        return s == null ? "" : s.getString("shiftname");
    }

    /**
     * What a passed shift-change request changes in the schedule: a cover (switchway 1) puts the clerk into the
     * request's store on switchdate for its hours; a swap (2) exchanges the two clerks' places on the two dates.
     */
    static void applySwitch(Db db, JSONObject req) {
        long storeuid = req.getLongValue("storeuid");
        String date = req.getString("switchdate");
        long uid = req.getLongValue("switchuseruid");
        Set<String> days = one(date);
        if (req.getIntValue("switchway") == 2) {
            String orig = req.getString("origdate");
            long origUid = req.getLongValue("origuseruid");
            JSONObject a = cell(db, storeuid, date, req.getLongValue("switchwuid"), 0);
            JSONObject b = cell(db, storeuid, orig, req.getLongValue("origwuid"), 0);
            JSONObject ua = a == null ? null : userIn(a, uid);
            JSONObject ub = b == null ? null : userIn(b, origUid);
            if (ua == null || ub == null) {
                return;
            }
            a.getJSONArray("users").remove(ua);
            b.getJSONArray("users").remove(ub);
            ua.put("isswitch", 1);
            ub.put("isswitch", 1);
            a.getJSONArray("users").add(ub);
            b.getJSONArray("users").add(ua);
            days.add(orig);
        } else {
            List<JSONObject> rows = rows(db, storeuid, date, date);
            JSONObject user = ApprovalApi.user(db, uid);
            if (rows.isEmpty() || user == null) {
                return;
            }
            JSONObject row = rows.get(0);
            JSONObject m = userIn(row, uid);
            if (m == null) {
                m = member(user, 0);
                row.getJSONArray("users").add(m);
            }
            m.put("isrest", 0);
            m.put("isswitch", 1);
            m.put("workstarttime", clock(req.getString("workstarttime")));
            m.put("workendtime", clock(req.getString("workendtime")));
        }
        sync(db, storeuid, days);
    }

    private static JSONObject resubmitSwitchRequest(Req r) {
        JSONObject row = r.db.find(ApprovalApi.SCHEDULE_SWITCH.table, ApprovalApi.SCHEDULE_SWITCH.id, r.lng("requid", 0));
        if (row == null || row.getLongValue("useruid") != ApprovalApi.me(r)) {
            return Req.fail(1, "申请不存在");
        }
        if (row.getIntValue("state") == 0 || row.getIntValue("state") == 1) {
            return Req.fail(2, "该申请不能重新提交");
        }
        return switchRequest(r, row);
    }

    /** Borrowing useruid of store ostoreuid to work in storeuid on the given days: one cover request a day. */
    private static JSONObject otherStoreSchedule(Req r) {
        JSONObject clerk = ApprovalApi.user(r.db, r.lng("useruid", 0));
        JSONArray items = r.body.getJSONArray("items");
        if (clerk == null || items == null || items.isEmpty()) {
            return Req.fail(1, "请选择借调人员和日期");
        }
        for (Object o : items) {
            JSONObject body = (JSONObject) r.body.clone();
            body.put("switchtype", 3);
            body.put("switchway", 1);
            body.put("switchuseruid", clerk.getLongValue("useruid"));
            body.put("switchstoreuid", r.lng("ostoreuid", clerk.getLongValue("storeuid")));
            body.put("switchdate", ((JSONObject) o).getString("day"));
            body.put("workstarttime", r.str("starttime"));
            body.put("workendtime", r.str("endtime"));
            JSONObject answer = switchRequest(new Req(r.backend, body), null);
            if (answer.getIntValue("code") != 0) {
                return answer;
            }
        }
        return Req.ok();
    }

    /** The clerk's own working time in the shift on scheduledate. */
    private static JSONObject changeShiftTime(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String date = r.str("scheduledate"), start = r.str("starttime"), end = r.str("endtime");
        if (!isTime(start) || !isTime(end) || start.equals(end)) {
            return Req.fail(1, "请选择正确的上下班时间");
        }
        boolean changed = false;
        for (JSONObject row : rows(r.db, storeuid, date, date)) {
            JSONObject u = userIn(row, r.lng("useruid", 0));
            if (row.getLongValue("wuid") == r.lng("wuid", 0) && u != null) {
                u.put("workstarttime", start);
                u.put("workendtime", end);
                changed = true;
            }
        }
        if (!changed) {
            return Req.fail(2, "该员工当天没有这个班次");
        }
        sync(r.db, storeuid, one(date));
        return Req.ok();
    }

    /** Clerks of the store not at work between starttime and endtime of switchdate, with their shift that day. */
    private static JSONObject supplementUsers(Req r) {
        long storeuid = r.lng("storeuid", 0);
        String date = r.str("switchdate");
        if (date == null || r.str("starttime") == null || r.str("endtime") == null) {
            return Req.fail(1, "请选择补班时间");
        }
        int from = minutes(r.str("starttime")), to = minutes(r.str("endtime"));
        JSONArray items = new JSONArray();
        for (JSONObject c : clerks(r.db, storeuid)) {
            long uid = c.getLongValue("useruid");
            if (leave(r.db, uid, date) != null) {
                continue;
            }
            JSONObject o = new JSONObject();
            o.put("useruid", uid);
            o.put("username", c.getString("username"));
            o.put("wuid", 0);
            o.put("shiftname", "休息");
            o.put("starttime", "");
            o.put("endtime", "");
            boolean busy = false;
            for (JSONObject row : rows(r.db, storeuid, date, date)) {
                JSONObject u = userIn(row, uid);
                if (u != null && u.getIntValue("isrest") == 0) {
                    busy |= minutes(workStart(row, u)) < to && minutes(workEnd(row, u)) > from;
                    o.put("wuid", row.getLongValue("wuid"));
                    o.put("shiftname", row.getString("shiftname"));
                    o.put("starttime", date + " " + workStart(row, u));
                    o.put("endtime", date + " " + workEnd(row, u));
                }
            }
            if (!busy) {
                items.add(o);
            }
        }
        return Req.items(items);
    }

    private static JSONObject peakExceptions(Req r) {
        String date = r.str("querydate");
        if (date == null) {
            return Req.fail(1, "请选择日期");
        }
        return Req.items(peakGaps(r.db, r.lng("storeuid", 0), date));
    }
}
