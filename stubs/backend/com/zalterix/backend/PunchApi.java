/* Part of the backend stand-in (see Backend): the methods of the app's Punch part. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Tables: store_locations (storeuid, storename, longitude, latitude, radius in metres), punch_mobiles (useruid,
 * devuid, devstr: the bound attendance phone), punches (useruid, storeuid, storename, cardtime "yyyy-MM-dd HH:mm"),
 * work_shifts (useruid, storeuid, storename, date, starttime/endtime "HH:mm", shiftname), ent_args (agroup, akey,
 * avalue). Face/ID collections and phone changes go to ocr_faces and mobile_changes, which ApprovalApi lists.
 */
final class PunchApi {

    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private PunchApi() {
    }

    static void register(Backend b) {
        b.on("getAttendanceStoreList", PunchApi::storesInRange);
        b.on("submitAttendance", r -> punch(r, false));
        b.on("submitAttendanceAndBindMobile", r -> punch(r, true));
        b.on("changeAttendanceMobile", PunchApi::changeMobile);
        b.on("uploadOcrAndFace", PunchApi::uploadOcrAndFace);
        b.on("getOcrAndFaceState", PunchApi::faceState);
        b.on("compareUserFace", PunchApi::compareFace);
        b.on("getEntArg", PunchApi::entArgs);
        b.on("getAttendanceStatistics", PunchApi::statistics);
        b.on("getStateListOfAttendance", PunchApi::stateList);
        b.on("getStoreStateListOfAttendance", PunchApi::storeStateList);
        b.on("getDayAttendanceDetail", PunchApi::dayDetail);
        b.on("getCardTimeListByShift", PunchApi::cardTimes);
        b.on("getWorkShiftTimeList", PunchApi::workShiftTimes);
        b.on("getCanKqApplyStores", PunchApi::applyStores);
        b.on("submitAttendanceAppeal", PunchApi::attendanceAppeal);
    }

    /** The stores the user works for on appealdate: the own store, and the store of a passed secondment covering the date. */
    private static JSONObject applyStores(Req r) {
        long uid = r.lng("useruid", ApprovalApi.me(r));
        String date = r.str("appealdate");
        List<Long> stores = new ArrayList<>();
        stores.add(ApprovalApi.user(r.db, uid).getLongValue("storeuid"));
        for (JSONObject loan : r.db.where(ApprovalApi.LOAN.table, l -> l.getLongValue("loanuseruid") == uid && l.getIntValue("state") == 1
                && l.getString("startdate").compareTo(date) <= 0 && l.getString("enddate").compareTo(date) >= 0)) {
            stores.add(loan.getLongValue("storeuid"));
        }
        return Req.items(stores.stream().distinct().map(s -> {
            JSONObject o = new JSONObject();
            o.put("storeuid", s);
            o.put("storename", ApprovalApi.storeName(r.db, s));
            return o;
        }).collect(Collectors.toList()));
    }

    /** The stores whose punch radius holds the given position (metres on a sphere). */
    private static JSONObject storesInRange(Req r) {
        double lng = r.body.getDoubleValue("longitude");
        double lat = r.body.getDoubleValue("latitude");
        List<JSONObject> rows = r.db.where("store_locations", s -> distance(lng, lat,
                s.getDoubleValue("longitude"), s.getDoubleValue("latitude")) <= s.getDoubleValue("radius"));
        return Req.items(rows.stream().map(s -> pick(s, "storeuid", "storename")).collect(Collectors.toList()));
    }

    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * A punch needs the phone bound to the user: none bound answers 1438 (bind first), another phone 1439 with
     * the bound phone's name. With bind the phone is bound first.
     */
    private static JSONObject punch(Req r, boolean bind) {
        long uid = r.lng("useruid", ApprovalApi.me(r));
        String devuid = r.str("devuid");
        JSONObject store = r.db.find("store_locations", "storeuid", r.lng("storeuid", 0));
        if (store == null) {
            return Req.fail(1, "打卡门店不存在");
        }
        JSONObject mobile = r.db.find("punch_mobiles", "useruid", uid);
        if (bind) {
            if (mobile != null) {
                return Req.fail(1, "已绑定考勤手机");
            }
            JSONObject m = new JSONObject();
            m.put("useruid", uid);
            m.put("devuid", devuid);
            m.put("devstr", r.str("devstr"));
            r.db.insert("punch_mobiles", null, m);
        } else if (mobile == null) {
            return Req.fail(1438, "未绑定考勤手机，是否绑定本机");
        } else if (!String.valueOf(devuid).equals(mobile.getString("devuid"))) {
            JSONObject o = Req.fail(1439, "请使用绑定的考勤手机打卡");
            o.put("devstr", mobile.getString("devstr"));
            return o;
        }
        JSONObject p = new JSONObject();
        p.put("useruid", uid);
        p.put("storeuid", store.getLongValue("storeuid"));
        p.put("storename", store.getString("storename"));
        p.put("cardtime", LocalDateTime.now().format(MINUTE));
        r.db.insert("punches", "id", p);
        return Req.ok();
    }

    /** A request to move punching to this phone; the approver sees it as an attendance-phone change. */
    private static JSONObject changeMobile(Req r) {
        JSONObject user = ApprovalApi.user(r.db, r.lng("useruid", ApprovalApi.me(r)));
        if (!ApprovalApi.where(r.db, "mobile_changes", user.getLongValue("useruid"), 0).isEmpty()) {
            return Req.fail(1, "已有待审核的更换申请");
        }
        JSONObject old = r.db.find("punch_mobiles", "useruid", user.getLongValue("useruid"));
        JSONObject row = ApprovalApi.newRequest(r.db, user);
        row.put("devuid", r.str("devuid"));
        row.put("devstr", r.str("devstr"));
        row.put("devuido", old == null ? "" : old.getString("devuid"));
        row.put("devstro", old == null ? "" : old.getString("devstr"));
        r.db.insert("mobile_changes", "auid", row);
        return Req.ok();
    }

    private static JSONObject uploadOcrAndFace(Req r) {
        JSONObject user = ApprovalApi.user(r.db, r.lng("useruid", ApprovalApi.me(r)));
        for (String k : new String[]{"zmzp", "fmzp", "face"}) {
            if (!ApprovalApi.stored(r, r.str(k))) {
                return Req.fail(1, "图片未上传");
            }
        }
        JSONObject row = ApprovalApi.newRequest(r.db, user);
        row.put("zmzp", r.str("zmzp"));
        row.put("fmzp", r.str("fmzp"));
        row.put("face", r.str("face"));
        row.put("cardusername", user.getString("username"));
        row.put("idcard", EmployeeApi.record(r.db, user).getString("idcard"));
        r.db.insert("ocr_faces", "id", row);
        return Req.ok();
    }

    /** 0: none to use (never sent, rejected or revoked), 1: approved, 2: waiting for approval. */
    private static JSONObject faceState(Req r) {
        JSONObject last = latestFace(r, r.lng("useruid", ApprovalApi.me(r)));
        int state = last == null ? 0 : last.getIntValue("state") == 1 ? 1 : last.getIntValue("state") == 0 ? 2 : 0;
        JSONObject o = Req.ok("state", state);
        o.put("face", last == null ? "" : last.getString("face"));
        return o;
    }

    private static JSONObject latestFace(Req r, long uid) {
        List<JSONObject> rows = r.db.where("ocr_faces", "useruid", uid);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** The captured face must have reached the file server and the user must have an approved face. */
    private static JSONObject compareFace(Req r) {
        JSONObject last = latestFace(r, r.lng("useruid", ApprovalApi.me(r)));
        if (last == null || last.getIntValue("state") != 1) {
            return Req.fail(1, "人脸信息未审核通过");
        }
        if (!ApprovalApi.stored(r, r.str("face"))) {
            return Req.fail(1, "人脸比对失败，请重新拍照");
        }
        return Req.ok();
    }

    private static JSONObject entArgs(Req r) {
        Map<String, Object> args = new LinkedHashMap<>();
        for (JSONObject a : r.db.where("ent_args", "agroup", r.integer("agroup", 1))) {
            args.put(a.getString("akey"), a.get("avalue"));
        }
        return Req.ok("arg", new JSONObject(args).toJSONString());
    }

    private static JSONObject attendanceAppeal(Req r) {
        JSONObject user = ApprovalApi.user(r.db, r.lng("useruid", ApprovalApi.me(r)));
        JSONObject auditor = ApprovalApi.user(r.db, r.lng("auditor", 0));
        if (auditor == null) {
            return Req.fail(1, "请选择审批人");
        }
        JSONObject row = ApprovalApi.newRequest(r.db, user);
        row.put("auditor", auditor.getLongValue("useruid"));
        row.put("auditorname", auditor.getString("username"));
        row.put("sreasion", r.str("appealreason"));
        row.put("appealdate", r.str("appealdate"));
        r.db.insert("attendance_appeals", "id", row);
        return Req.ok();
    }

    // ---- the attendance of a day, worked out from the shifts and the punches ----

    /** One shift of one user with its punches: state per end 0 normal, 2 late/early, 3 not punched, 6 leave. */
    static final class Day {
        JSONObject shift;
        String in = "", out = "";
        int inState, outState;
        long late, early;
    }

    static List<JSONObject> shifts(Req r, String field, Object value, String start, String end) {
        return r.db.where("work_shifts", s -> String.valueOf(s.get(field)).equals(String.valueOf(value))
                && s.getString("date").compareTo(start) >= 0 && s.getString("date").compareTo(end) <= 0).stream()
                .sorted(Comparator.comparing((JSONObject s) -> s.getString("date")).thenComparing(s -> s.getString("starttime")))
                .collect(Collectors.toList());
    }

    /** A shift's start and end; an end at or before the start falls on the next day. */
    static LocalDateTime[] span(JSONObject shift) {
        LocalDate date = LocalDate.parse(shift.getString("date"));
        LocalDateTime start = date.atTime(LocalTime.parse(shift.getString("starttime")));
        LocalDateTime endAt = date.atTime(LocalTime.parse(shift.getString("endtime")));
        return new LocalDateTime[] {start, endAt.isAfter(start) ? endAt : endAt.plusDays(1)};
    }

    /** The user's punches of a shift: from four hours before its start to four hours after its end. */
    static List<LocalDateTime> cards(Db db, JSONObject shift) {
        LocalDateTime[] s = span(shift);
        return db.where("punches", "useruid", shift.get("useruid")).stream()
                .map(p -> LocalDateTime.parse(p.getString("cardtime"), MINUTE))
                .filter(t -> !t.isBefore(s[0].minusHours(4)) && !t.isAfter(s[1].plusHours(4)))
                .sorted().collect(Collectors.toList());
    }

    static Day day(Db db, JSONObject shift) {
        Day d = new Day();
        d.shift = shift;
        LocalDateTime[] span = span(shift);
        LocalDateTime start = span[0];
        LocalDateTime end = span[1];
        LocalDateTime mid = start.plusMinutes(ChronoUnit.MINUTES.between(start, end) / 2);
        List<LocalDateTime> cards = cards(db, shift);
        List<LocalDateTime> ins = cards.stream().filter(t -> t.isBefore(mid)).collect(Collectors.toList());
        List<LocalDateTime> outs = cards.stream().filter(t -> !t.isBefore(mid)).collect(Collectors.toList());
        if (onLeave(db, shift.getLongValue("useruid"), start)) {
            d.inState = 6;
            d.outState = 6;
            return d;
        }
        if (ins.isEmpty()) {
            d.inState = 3;
        } else {
            d.in = ins.get(0).format(MINUTE);
            d.late = Math.max(0, ChronoUnit.MINUTES.between(start, ins.get(0)));
            d.inState = d.late > 0 ? 2 : 0;
        }
        if (outs.isEmpty()) {
            d.outState = 3;
        } else {
            LocalDateTime last = outs.get(outs.size() - 1);
            d.out = last.format(MINUTE);
            d.early = Math.max(0, ChronoUnit.MINUTES.between(last, end));
            d.outState = d.early > 0 ? 2 : 0;
        }
        return d;
    }

    /** A passed leave of the user covers the moment. */
    static boolean onLeave(Db db, long uid, LocalDateTime t) {
        String s = t.format(MINUTE).replace('-', '/');
        return db.where("absences", a -> a.getLongValue("useruid") == uid && a.getIntValue("state") == 1).stream()
                .anyMatch(a -> atMinute(a.getString("starttime")).compareTo(s) <= 0
                        && endOfLeave(a).compareTo(s) >= 0);
    }

    /** A leave's time as the app stores it (with seconds) cut to the minute, like the shift's start it is held against. */
    private static String atMinute(String t) {
        t = t.replace('-', '/');
        return t.length() > 16 ? t.substring(0, 16) : t;
    }

    private static String endOfLeave(JSONObject a) {
        String e = a.getString("endtime").replace('-', '/');
        return e.length() <= 10 ? e + " 23:59" : e;
    }

    /** A shift counts (and can be missed) only once it has begun. */
    static boolean begun(JSONObject shift) {
        return (shift.getString("date") + " " + shift.getString("starttime")).compareTo(ApprovalApi.now()) <= 0;
    }

    static double hours(JSONObject shift) {
        long m = ChronoUnit.MINUTES.between(LocalTime.parse(shift.getString("starttime")), LocalTime.parse(shift.getString("endtime")));
        return (m <= 0 ? m + 24 * 60 : m) / 60.0;
    }

    static String message(Day d) {
        if (d.inState == 6) {
            return "请假";
        }
        List<String> m = new ArrayList<>();
        if (d.inState == 3 && d.outState == 3) {
            return "缺勤";
        }
        if (d.inState == 2) m.add("迟到" + d.late + "分钟");
        if (d.inState == 3) m.add("上班未打卡");
        if (d.outState == 2) m.add("早退" + d.early + "分钟");
        if (d.outState == 3) m.add("下班未打卡");
        return m.isEmpty() ? "正常" : String.join(",", m);
    }

    private static JSONObject statistics(Req r) {
        String start = r.str("startdate"), end = r.str("enddate");
        long storeuid = r.lng("storeuid", 0);
        Map<Long, List<JSONObject>> byUser = shifts(r, "storeuid", storeuid, start, end).stream().filter(PunchApi::begun)
                .collect(Collectors.groupingBy(s -> s.getLongValue("useruid"), LinkedHashMap::new, Collectors.toList()));
        JSONArray items = new JSONArray();
        for (Map.Entry<Long, List<JSONObject>> e : byUser.entrySet()) {
            JSONObject user = ApprovalApi.user(r.db, e.getKey());
            JSONObject s = new JSONObject();
            s.put("useruid", e.getKey());
            s.put("username", user == null ? "" : user.getString("username"));
            s.put("storenames", e.getValue().get(0).getString("storename"));
            double jhxs = 0, sjxs = 0, cdcs = 0, cdfz = 0, ztcs = 0, ztfz = 0, qqcs = 0, qqxs = 0,
                    sb = 0, xb = 0, qjcs = 0, qjxs = 0;
            Set<String> planned = new HashSet<>(), worked = new HashSet<>();
            for (JSONObject shift : e.getValue()) {
                Day d = day(r.db, shift);
                planned.add(shift.getString("date"));
                jhxs += hours(shift);
                if (d.inState == 6) {
                    qjcs++;
                    qjxs += hours(shift);
                } else if (d.inState == 3 && d.outState == 3) {
                    qqcs++;
                    qqxs += hours(shift);
                } else {
                    worked.add(shift.getString("date"));
                    if (!d.in.isEmpty() && !d.out.isEmpty()) {
                        sjxs += ChronoUnit.MINUTES.between(LocalDateTime.parse(d.in, MINUTE), LocalDateTime.parse(d.out, MINUTE)) / 60.0;
                    }
                    if (d.inState == 2) { cdcs++; cdfz += d.late; }
                    if (d.outState == 2) { ztcs++; ztfz += d.early; }
                    if (d.inState == 3) sb++;
                    if (d.outState == 3) xb++;
                }
            }
            s.put("jhts", (double) planned.size()); s.put("jhxs", round(jhxs)); s.put("sjts", (double) worked.size()); s.put("sjxs", round(sjxs));
            s.put("cdcs", cdcs); s.put("cdfz", cdfz); s.put("ztcs", ztcs); s.put("ztfz", ztfz);
            s.put("qqcs", qqcs); s.put("qqxs", round(qqxs)); s.put("sbwdkcs", sb); s.put("xbwdkcs", xb);
            s.put("qjcs", qjcs); s.put("qjxs", round(qjxs));
            putApplies(r, s, e.getKey(), start, end);
            items.add(s);
        }
        return Req.items(r.page(items, 15));
    }

    /** Passed appeals in the range: overtime (jb), less time (kb) and make-up punches (bqk). */
    private static void putApplies(Req r, JSONObject s, long uid, String start, String end) {
        double jbcs = 0, jbxs = 0, kbcs = 0, kbxs = 0, bqkcs = 0;
        for (JSONObject a : r.db.where("kq_error_applies", a -> a.getLongValue("useruid") == uid && a.getIntValue("state") == 1
                && a.getString("applydate").compareTo(start) >= 0 && a.getString("applydate").compareTo(end) <= 0)) {
            int atype = a.getIntValue("atype");
            if (atype == 1 || atype == 2 || atype == 6) {
                jbcs++;
                jbxs += minutes(a.getString("starttime"), a.getString("endtime")) / 60.0;
            } else if (atype == 3 || atype == 4) {
                kbcs++;
                kbxs += Math.abs(minutes(a.getString("plantime"), a.getString("actualtime"))) / 60.0;
            } else {
                bqkcs++;
            }
        }
        s.put("jbcs", jbcs); s.put("jbxs", round(jbxs)); s.put("kbcs", kbcs); s.put("kbxs", round(kbxs)); s.put("bqkcs", bqkcs);
    }

    static long minutes(String from, String to) {
        if (from == null || to == null || from.isEmpty() || to.isEmpty()) {
            return 0;
        }
        return ChronoUnit.MINUTES.between(LocalDateTime.parse(from, MINUTE), LocalDateTime.parse(to, MINUTE));
    }

    static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** One row per scheduled day: state 0 normal, 1 something to look at; msg as the calendar shows it. */
    private static JSONObject stateList(Req r) {
        JSONArray items = new JSONArray();
        for (JSONObject shift : shifts(r, "useruid", r.lng("useruid", ApprovalApi.me(r)), r.str("startdate"), r.str("enddate"))) {
            if (!begun(shift)) {
                continue;
            }
            Day d = day(r.db, shift);
            JSONObject o = new JSONObject();
            o.put("day", shift.getString("date"));
            o.put("msg", message(d));
            o.put("state", d.inState == 0 && d.outState == 0 || d.inState == 6 ? 0 : 1);
            o.put("type", type(d));
            items.add(o);
        }
        return Req.items(items);
    }

    /** 1 late, 2 early, 3 absent, 4 not punched, 6 leave, 5 normal (the colours of the store calendar). */
    private static int type(Day d) {
        if (d.inState == 6) return 6;
        if (d.inState == 3 && d.outState == 3) return 3;
        if (d.inState == 3 || d.outState == 3) return 4;
        if (d.inState == 2) return 1;
        if (d.outState == 2) return 2;
        return 5;
    }

    private static JSONObject storeStateList(Req r) {
        Map<String, JSONArray> byDate = new LinkedHashMap<>();
        for (JSONObject shift : shifts(r, "storeuid", r.lng("storeuid", 0), r.str("startdate"), r.str("enddate"))) {
            if (!begun(shift)) {
                continue;
            }
            Day d = day(r.db, shift);
            JSONObject user = ApprovalApi.user(r.db, shift.getLongValue("useruid"));
            JSONObject o = new JSONObject();
            o.put("useruid", shift.getLongValue("useruid"));
            o.put("username", user == null ? "" : user.getString("username"));
            o.put("type", type(d));
            o.put("msg", message(d));
            byDate.computeIfAbsent(shift.getString("date"), k -> new JSONArray()).add(o);
        }
        JSONArray dates = new JSONArray();
        byDate.forEach((date, items) -> {
            JSONObject o = new JSONObject();
            o.put("scheduledate", date);
            o.put("items", items);
            dates.add(o);
        });
        return Req.ok("dates", dates);
    }

    private static JSONObject dayDetail(Req r) {
        long uid = r.lng("useruid", ApprovalApi.me(r));
        String date = r.str("querydate");
        JSONArray zcs = new JSONArray();
        for (JSONObject shift : shifts(r, "useruid", uid, date, date)) {
            Day d = day(r.db, shift);
            JSONObject o = new JSONObject();
            o.put("sbsj", date + " " + shift.getString("starttime"));
            o.put("sbdksj", d.in);
            o.put("sbstate", d.inState);
            o.put("xbsj", date + " " + shift.getString("endtime"));
            o.put("xbdksj", d.out);
            o.put("xbstate", d.outState);
            o.put("storename", shift.getString("storename"));
            zcs.add(o);
        }
        JSONArray yds = new JSONArray();
        for (JSONObject a : r.db.where("kq_error_applies", a -> a.getLongValue("useruid") == uid && a.getIntValue("state") == 1
                && date.equals(a.getString("applydate")))) {
            int atype = a.getIntValue("atype");
            JSONObject o = new JSONObject();
            o.put("type", atype == 3 || atype == 4 ? 3 : 2);
            o.put("kssj", first(a.getString("starttime"), a.getString("plantime")));
            o.put("jssj", first(a.getString("endtime"), a.getString("actualtime")));
            o.put("storename", a.getString("storename"));
            yds.add(o);
        }
        JSONObject o = Req.ok("zcs", zcs);
        o.put("yds", yds);
        return o;
    }

    private static String first(String a, String b) {
        return a == null || a.isEmpty() ? b : a;
    }

    /** The user's punches between the two times (querytype is the appeal type the list is for). */
    private static JSONObject cardTimes(Req r) {
        long uid = r.lng("useruid", ApprovalApi.me(r));
        LocalDateTime from = LocalDateTime.parse(r.str("starttime"), MINUTE).minusHours(4);
        LocalDateTime to = LocalDateTime.parse(r.str("endtime"), MINUTE).plusHours(4);
        List<JSONObject> rows = r.db.where("punches", p -> p.getLongValue("useruid") == uid).stream()
                .filter(p -> {
                    LocalDateTime t = LocalDateTime.parse(p.getString("cardtime"), MINUTE);
                    return !t.isBefore(from) && !t.isAfter(to);
                })
                .map(p -> {
                    JSONObject o = pick(p, "cardtime", "storeuid", "storename");
                    o.put("cardtype", 1);
                    return o;
                })
                .sorted(Comparator.comparing(p -> p.getString("cardtime"))).collect(Collectors.toList());
        return Req.items(rows);
    }

    private static JSONObject workShiftTimes(Req r) {
        String date = r.str("querydate");
        long storeuid = r.lng("storeuid", 0);
        List<JSONObject> rows = shifts(r, "useruid", r.lng("useruid", ApprovalApi.me(r)), date, date).stream()
                .filter(s -> storeuid == 0 || s.getLongValue("storeuid") == storeuid)
                .map(s -> {
                    JSONObject o = pick(s, "storeuid", "storename");
                    o.put("starttime", date + " " + s.getString("starttime"));
                    o.put("endtime", date + " " + s.getString("endtime"));
                    return o;
                }).collect(Collectors.toList());
        return Req.items(rows);
    }

    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            o.put(k, row == null ? null : row.get(k));
        }
        return o;
    }
}
