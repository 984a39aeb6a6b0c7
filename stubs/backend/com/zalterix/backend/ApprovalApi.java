/* Part of the backend stand-in (see Backend): the methods of the app's Approval part. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Every kind of request is one table (see KINDS and /work/coord/notes-approval.txt). Rows carry the applicant
 * (useruid, username, storeuid, storename), the approver (auditor, auditorname), an optional copy (cc, ccname),
 * stime and state: 0 pending, 1 passed, 2 revoked, 3 rejected, 4 voided. The three lists of the approval centre
 * are worked out from all tables; reminders are kept in the table reminders.
 */
final class ApprovalApi {

    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One kind of request: its table, id field and the type code of the approval lists. */
    static final class Kind {
        final String table;
        final String id;
        final int type;

        Kind(String table, String id, int type) {
            this.table = table;
            this.id = id;
            this.type = type;
        }
    }

    static final Kind VACATION = new Kind("vacation_requests", "requid", 1);
    static final Kind ABSENCE = new Kind("absences", "appuid", 2);
    static final Kind RECRUIT = new Kind("recruits", "id", 3);
    static final Kind USER_CHECK = new Kind("user_checks", "id", 4);
    static final Kind STORE_CHECK = new Kind("store_checks", "id", 5);
    static final Kind APPEAL = new Kind("attendance_appeals", "id", 6);
    static final Kind LOAN = new Kind("user_loan_requests", "loanuid", 7);
    static final Kind USER_SWITCH = new Kind("user_switch_requests", "requid", 8);
    static final Kind SCHEDULE_SWITCH = new Kind("schedule_switch_requests", "requid", 9);
    static final Kind KQ_ERROR = new Kind("kq_error_applies", "auid", 10);
    static final Kind MOBILE = new Kind("mobile_changes", "auid", 11);
    static final Kind ADJUSTMENT = new Kind("user_adjustments", "id", 12);
    static final Kind FACE = new Kind("ocr_faces", "id", 13);
    static final Kind OVERTIME = new Kind("overtime_applies", "id", 0);
    static final Kind LESS_TIME = new Kind("lesstime_applies", "id", 0);
    static final Kind FORGET = new Kind("forget_applies", "id", 0);
    static final Kind[] KINDS = {VACATION, ABSENCE, RECRUIT, USER_CHECK, STORE_CHECK, APPEAL, LOAN, USER_SWITCH,
            SCHEDULE_SWITCH, KQ_ERROR, MOBILE, ADJUSTMENT, FACE};

    private ApprovalApi() {
    }

    static void register(Backend b) {
        b.on("getMyCheckList", r -> list(r, row -> row.getLongValue("auditor") == me(r)));
        b.on("getMyApplayList", r -> list(r, row -> row.getLongValue("useruid") == me(r)));
        b.on("getCopyToMeList", r -> list(r, row -> row.getLongValue("cc") == me(r)));

        // leave
        b.on("submitAbsenceApplication", r -> submitAbsence(r, null));
        b.on("resubmitAbsenceApplication", r -> submitAbsence(r, own(r, ABSENCE, "appuid")));
        b.on("getAbsenceApplication", r -> detail(r, ABSENCE, "appuid"));
        b.on("updateStateOfAbsenceApplication", r -> update(r, ABSENCE, "appuid", "rejectreason"));
        b.on("remindAbsenceApplication", r -> remind(r, ABSENCE, "appuid"));
        b.on("transferAbsenceApplication", ApprovalApi::transfer);
        // vacation
        b.on("submitVacationRequest", r -> submitVacation(r, null));
        b.on("resubmitVacationRequest", r -> submitVacation(r, own(r, VACATION, "requid")));
        b.on("getVacationRequest", r -> detail(r, VACATION, "requid"));
        b.on("updateStateOfVacationRequest", r -> update(r, VACATION, "requid", "rejectreason"));
        b.on("remindVacationRequest", r -> remind(r, VACATION, "requid"));
        // shift changes and cover
        b.on("getScheduleSwitchRequest", r -> detail(r, SCHEDULE_SWITCH, "requid"));
        b.on("updateStateOfScheduleSwitchRequest", r -> update(r, SCHEDULE_SWITCH, "requid", "rejectreason"));
        b.on("remindScheduleSwitchRequest", r -> remind(r, SCHEDULE_SWITCH, "requid"));
        b.on("getUserSwitchRequest", r -> detail(r, USER_SWITCH, "requid"));
        b.on("updateStateOfUserSwitchRequest", r -> update(r, USER_SWITCH, "requid", "rejectreason"));
        b.on("remindUserSwitchRequest", r -> remind(r, USER_SWITCH, "requid"));
        // attendance appeals
        b.on("submitKqErrorApply", r -> submitKqError(r, null));
        b.on("reKqErrorApply", r -> submitKqError(r, r.lng("auid", 0) == 0 ? null : own(r, KQ_ERROR, "auid")));
        b.on("getKqErrorApplyDetail", r -> detail(r, KQ_ERROR, "auid"));
        b.on("updateKqApplyStatus", ApprovalApi::updateKqApply);
        b.on("remindKqErrorApply", r -> remind(r, KQ_ERROR, "auid"));
        b.on("getAttendanceAppealInfo", r -> detail(r, APPEAL, "id"));
        b.on("updateStateOfAttendanceAppealRequest", r -> update(r, APPEAL, "requid", "rejectreason"));
        b.on("applyForOverTime", r -> apply(r, OVERTIME, false));
        b.on("reApplyForOverTime", r -> apply(r, OVERTIME, true));
        b.on("getApplyForOverTime", r -> detail(r, OVERTIME, "id"));
        b.on("applyForLessTime", r -> apply(r, LESS_TIME, false));
        b.on("reApplyForLessTime", r -> apply(r, LESS_TIME, true));
        b.on("getApplyForLessTime", r -> detail(r, LESS_TIME, "id"));
        b.on("applyForForget", r -> apply(r, FORGET, false));
        b.on("reApplyForForget", r -> apply(r, FORGET, true));
        b.on("getApplyForForget", r -> detail(r, FORGET, "id"));
        b.on("getAttendanceTimeList", ApprovalApi::attendanceTimes);
        // staff moves
        b.on("getUserAdjustment", r -> detail(r, ADJUSTMENT, "id"));
        b.on("updateUserAdjustmentState", r -> update(r, ADJUSTMENT, "id", "rreason"));
        b.on("remindUserAdjustment", r -> remind(r, ADJUSTMENT, "id"));
        b.on("getUserLoanRequest", r -> detail(r, LOAN, "loanuid"));
        b.on("updateStateOfUserLoanRequest", r -> update(r, LOAN, "loanuid", "rejectreason"));
        // data changes
        b.on("getUserCheckInfo", r -> detail(r, USER_CHECK, "id"));
        b.on("agreeForUserCheck", r -> decide(r, USER_CHECK, 1));
        b.on("rebutForUserCheck", r -> decide(r, USER_CHECK, 3));
        b.on("getStoreCheckInfo", r -> detail(r, STORE_CHECK, "id"));
        b.on("agreeForStoreCheck", r -> decide(r, STORE_CHECK, 1));
        b.on("rebutForStoreCheck", r -> decide(r, STORE_CHECK, 3));
        b.on("getUploadOcrAndFaceDetail", r -> detail(r, FACE, "id"));
        b.on("updateUploadOcrAndFaceState", r -> update(r, FACE, "id", "rreason"));
        b.on("remindUploadOcrAndFaceCheck", r -> remind(r, FACE, "id"));
        b.on("getChangeAttendanceMobileDetail", r -> detail(r, MOBILE, "auid"));
        b.on("updateChangeAttendanceMobileState", r -> update(r, MOBILE, "auid", "reject_reason"));
        b.on("remindChangeAttendanceMobile", r -> remind(r, MOBILE, "auid"));
        // recruitment
        b.on("applyForRecurit", ApprovalApi::applyRecruit);
        b.on("getRecuritInfo", r -> detail(r, RECRUIT, "id"));
        b.on("agreeForRecurit", r -> decide(r, RECRUIT, 1));
        b.on("rebutForRecurit", r -> decide(r, RECRUIT, 3));
    }

    // ---- users ----

    /** The signed-in user's useruid. */
    static long me(Req r) {
        return r.user.getLongValue("useruid");
    }

    static JSONObject user(Db db, long uid) {
        return db.find("users", "useruid", uid);
    }

    static int position(JSONObject u) {
        return u.containsKey("postion") ? u.getIntValue("postion") : u.getIntValue("position");
    }

    /** The approver of a request that the server routes itself: the next post up over the applicant's store or area. */
    static JSONObject approverOf(Db db, JSONObject applicant) {
        JSONObject best = null;
        for (Object o : db.table("users")) {
            JSONObject u = (JSONObject) o;
            int p = position(u);
            boolean over = p == 4 || p == 3 && u.getLongValue("areauid") == applicant.getLongValue("areauid")
                    || p == 2 && u.getLongValue("storeuid") == applicant.getLongValue("storeuid");
            if (over && p > position(applicant) && (best == null || p < position(best)) && Req.sees(applicant, u)
                    && String.valueOf(u.get("entcode")).equals(String.valueOf(applicant.get("entcode")))) {
                best = u;
            }
        }
        return best;
    }

    static String storeName(Db db, long storeuid) {
        JSONObject s = db.find("stores", "storeuid", storeuid);
        if (s == null) {
            s = db.find("store_locations", "storeuid", storeuid);
        }
        return s == null ? "" : s.getString("storename");
    }

    /** A new pending request of the user, routed to the approver above. */
    static JSONObject newRequest(Db db, JSONObject user) {
        JSONObject row = new JSONObject();
        row.put("useruid", user.getLongValue("useruid"));
        row.put("username", user.getString("username"));
        row.put("storeuid", user.getLongValue("storeuid"));
        row.put("storename", storeName(db, user.getLongValue("storeuid")));
        JSONObject auditor = approverOf(db, user);
        row.put("auditor", auditor == null ? 0 : auditor.getLongValue("useruid"));
        row.put("auditorname", auditor == null ? "" : auditor.getString("username"));
        row.put("state", 0);
        row.put("stime", now());
        return row;
    }

    static String now() {
        return LocalDateTime.now().format(SECOND);
    }

    static List<JSONObject> where(Db db, String table, long useruid, int state) {
        return db.where(table, row -> row.getLongValue("useruid") == useruid && row.getIntValue("state") == state);
    }

    /** The file a request names (a file-server address) has been uploaded to the stand-in (matched by its name). */
    static boolean stored(Req r, String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String name = url.substring(url.lastIndexOf('/'));
        return r.backend.files.keySet().stream().anyMatch(k -> k.endsWith(name));
    }

    // ---- the approval centre ----

    /** Each request as a row of the approval lists (ApprovalBean), newest first, a page at a time. */
    private static JSONObject list(Req r, Predicate<JSONObject> mine) {
        List<Object[]> rows = new ArrayList<>();
        for (Kind k : KINDS) {
            for (JSONObject row : r.db.where(k.table, mine)) {
                rows.add(new Object[]{k, row});
            }
        }
        rows.sort(Comparator.comparing((Object[] o) -> String.valueOf(((JSONObject) o[1]).getString("stime"))).reversed());
        return Req.items(r.page(rows, 15).stream().map(o -> listRow((Kind) o[0], (JSONObject) o[1])).collect(Collectors.toList()));
    }

    private static JSONObject listRow(Kind k, JSONObject row) {
        JSONObject o = new JSONObject();
        o.put("id", row.getLongValue(k.id));
        o.put("type", k.type);
        int[] status = {0, 1, -2, -1, -3};
        int state = row.getIntValue("state");
        o.put("status", state >= 0 && state < status.length ? status[state] : state);
        o.put("username", row.getString("username"));
        o.put("storename", row.getString("storename"));
        o.put("stime", row.getString("stime"));
        o.put("away", row.getIntValue("away"));
        o.put("atype", row.getIntValue("atype"));
        o.put("switchtype", row.getIntValue("switchtype"));
        o.put("switchway", row.getIntValue("switchway"));
        o.put("swusername", row.getString("switchusername"));
        if (k == VACATION) {
            o.put("days", row.getJSONArray("items") == null ? 0 : row.getJSONArray("items").size());
        } else if (k == LOAN) {
            o.put("sstorename", row.getString("loanstorename"));
        } else if (k == SCHEDULE_SWITCH) {
            o.put("sstorename", row.getString("switchstorename"));
        } else if (k == ADJUSTMENT) {
            o.put("sstorename", row.getString("storename"));
            o.put("storename", row.getString("cstorename"));
        } else if (k == KQ_ERROR) {
            o.put("stime", row.getString("applydate"));
        } else if (k == RECRUIT || k == USER_CHECK) {
            o.put("username", row.getString("username"));
        }
        return o;
    }

    // ---- one request: detail, state change, reminder ----

    static JSONObject find(Req r, Kind k, String param) {
        return r.db.find(k.table, k.id, r.lng(param, 0));
    }

    /** The request the caller resubmits: it must be theirs. */
    private static JSONObject own(Req r, Kind k, String param) {
        JSONObject row = find(r, k, param);
        return row != null && row.getLongValue("useruid") == me(r) ? row : new JSONObject();
    }

    /** The stored row under the names the app's detail beans read. */
    private static JSONObject detail(Req r, Kind k, String param) {
        JSONObject row = find(r, k, param);
        if (row == null) {
            return Req.fail(1, "申请不存在");
        }
        JSONObject o = Req.ok();
        o.putAll(row);
        o.put("id", row.get(k.id));
        boolean rebut = k == RECRUIT || k == USER_CHECK || k == STORE_CHECK;
        o.put("status", rebut && row.getIntValue("state") == 3 ? -1 : row.getIntValue("state"));
        o.putIfAbsent("cuseruid", row.get("auditor"));
        o.putIfAbsent("cusername", row.get("auditorname"));
        o.put("suseruid", row.get("useruid"));
        o.put("susername", row.get("username"));
        String reason = row.getString("rejectreason");
        for (String alias : new String[]{"creasion", "rreason", "rreasion"}) {
            if (!o.containsKey(alias) || o.getString(alias) == null) {
                o.put(alias, reason);
            }
        }
        return o;
    }

    /**
     * A state change: passing (1), rejecting (3) or voiding a passed request (4) is the approver's, revoking
     * (2) the applicant's, and only pending requests can be passed, rejected or revoked.
     */
    static JSONObject update(Req r, Kind k, String param, String reasonParam) {
        JSONObject row = find(r, k, param);
        if (row == null) {
            return Req.fail(1, "申请不存在");
        }
        return change(r, k, row, r.integer("state", -1), r.str(reasonParam));
    }

    private static JSONObject change(Req r, Kind k, JSONObject row, int state, String reason) {
        int current = row.getIntValue("state");
        boolean approver = row.getLongValue("auditor") == me(r);
        boolean applicant = row.getLongValue("useruid") == me(r);
        boolean allowed = k == ADJUSTMENT && state == 4 ? applicant && current == 0
                : state == 2 ? applicant && current == 0
                : state == 4 ? (approver || applicant) && current == 1
                : (state == 1 || state == 3) && approver && current == 0;
        if (!allowed) {
            return Req.fail(1, current != 0 && state != 4 ? "该申请已处理" : "无权执行此操作");
        }
        if (state == 3 && (reason == null || reason.trim().isEmpty())) {
            return Req.fail(1, "请填写驳回原因");
        }
        row.put("state", state);
        row.put("rejectreason", state == 3 ? reason : "");
        row.put("ctime", now());
        row.put("cuseruid", me(r));
        row.put("cusername", r.user.getString("username"));
        if (r.str("changedate") != null && !r.str("changedate").isEmpty()) {
            row.put("changedate", r.str("changedate"));
        }
        JSONObject o = Req.ok();
        if (state == 1) {
            o.put("exception", passed(r, k, row) ? 1 : 0);
        }
        return o;
    }

    /** What a passed request changes; true when the applicant's schedule now needs looking at. */
    private static boolean passed(Req r, Kind k, JSONObject row) {
        if (k == MOBILE) {
            JSONObject m = r.db.find("punch_mobiles", "useruid", row.getLongValue("useruid"));
            if (m == null) {
                m = new JSONObject();
                m.put("useruid", row.getLongValue("useruid"));
                r.db.insert("punch_mobiles", null, m);
            }
            m.put("devuid", row.getString("devuid"));
            m.put("devstr", row.getString("devstr"));
        } else if (k == ABSENCE) {
            String start = row.getString("starttime").substring(0, 10), end = row.getString("endtime").substring(0, 10);
            return !PunchApi.shifts(r, "useruid", row.getLongValue("useruid"), start, end).isEmpty();
        } else if (k == USER_SWITCH) {
            String date = row.getString("switchdate");
            return date != null && !PunchApi.shifts(r, "useruid", row.getLongValue("switchuseruid"), date, date).isEmpty();
        } else if (k == STORE_CHECK) {
            MeApi.applyStoreCheck(r.db, row);
        } else if (k == USER_CHECK) {
            EmployeeApi.applyUserCheck(r.db, row);
        } else if (k == ADJUSTMENT) {
            EmployeeApi.applyAdjustment(r.db, row);
        } else if (k == SCHEDULE_SWITCH) {
            SchedulingApi.applySwitch(r.db, row);
        }
        return false;
    }

    /** agree/rebut calls: the approver passes (1) or rejects (3) with creasion. */
    private static JSONObject decide(Req r, Kind k, int state) {
        JSONObject row = find(r, k, "id");
        if (row == null) {
            return Req.fail(1, "申请不存在");
        }
        return change(r, k, row, state, r.str("creasion"));
    }

    /** The applicant reminds the approver of a pending request. */
    static JSONObject remind(Req r, Kind k, String param) {
        JSONObject row = find(r, k, param);
        if (row == null) {
            return Req.fail(1, "申请不存在");
        }
        if (row.getLongValue("useruid") != me(r) || row.getIntValue("state") != 0) {
            return Req.fail(1, "该申请无需催办");
        }
        JSONObject n = new JSONObject();
        n.put("table", k.table);
        n.put("requestid", row.get(k.id));
        n.put("touseruid", row.getLongValue("auditor"));
        n.put("time", now());
        r.db.insert("reminders", "id", n);
        return Req.ok();
    }

    /** The approver hands a pending leave to another approver. */
    private static JSONObject transfer(Req r) {
        JSONObject row = find(r, ABSENCE, "appuid");
        JSONObject to = user(r.db, r.lng("auditor", 0));
        if (row == null || to == null) {
            return Req.fail(1, "申请或审批人不存在");
        }
        if (row.getLongValue("auditor") != me(r) || row.getIntValue("state") != 0) {
            return Req.fail(1, "无权转审此申请");
        }
        row.put("auditor", to.getLongValue("useruid"));
        row.put("auditorname", to.getString("username"));
        row.put("transferreason", r.str("reason"));
        return Req.ok();
    }

    // ---- submissions ----

    private static String dateTime(String s) {
        return s == null ? null : s.replace('/', '-');
    }

    /** A new leave, or (row given) the applicant's pending or rejected leave again. */
    private static JSONObject submitAbsence(Req r, JSONObject row) {
        if (row != null && (row.isEmpty() || row.getIntValue("state") != 0 && row.getIntValue("state") != 3)) {
            return Req.fail(1, "该申请不能重新提交");
        }
        JSONObject auditor = user(r.db, r.lng("auditor", 0));
        if (auditor == null) {
            return Req.fail(1, "请选择审批人");
        }
        String start = dateTime(r.str("starttime")), end = dateTime(r.str("endtime"));
        if (start == null || end == null || start.compareTo(end) > 0) {
            return Req.fail(1, "请假时间不正确");
        }
        JSONObject fresh = newRequest(r.db, user(r.db, me(r)));
        if (row == null) {
            row = fresh;
            row.put("way", r.integer("way", 1));
        } else {
            row.put("state", 0);
            row.put("stime", fresh.getString("stime"));
            row.put("rejectreason", "");
        }
        row.put("type", r.integer("type", 0));
        row.put("starttime", start);
        row.put("endtime", end);
        row.put("cause", r.str("cause"));
        row.put("auditor", auditor.getLongValue("useruid"));
        row.put("auditorname", auditor.getString("username"));
        row.put("cc", r.lng("cc", 0));
        row.put("ccname", r.str("ccname"));
        row.put("items", r.body.getJSONArray("items") == null ? new JSONArray() : r.body.getJSONArray("items"));
        if (!row.containsKey("appuid")) {
            r.db.insert(ABSENCE.table, ABSENCE.id, row);
        }
        return Req.ok();
    }

    private static JSONObject submitVacation(Req r, JSONObject row) {
        JSONArray items = r.body.getJSONArray("items");
        if (items == null || items.isEmpty()) {
            return Req.fail(1, "请选择休假日期");
        }
        JSONObject user = user(r.db, r.lng("useruid", me(r)));
        if (user == null) {
            return Req.fail(1, "休假人员不存在");
        }
        if (row != null) {
            if (row.isEmpty() || row.getIntValue("state") != 0 && row.getIntValue("state") != 3) {
                return Req.fail(1, "该申请不能重新提交");
            }
            row.put("state", 0);
            row.put("stime", now());
            row.put("rejectreason", "");
            JSONObject auditor = user(r.db, r.lng("auditor", 0));
            if (auditor != null) {
                row.put("auditor", auditor.getLongValue("useruid"));
                row.put("auditorname", auditor.getString("username"));
            }
        } else {
            row = newRequest(r.db, user);
        }
        JSONArray days = new JSONArray();
        for (Object o : items) {
            JSONObject d = new JSONObject();
            d.put("restdate", ((JSONObject) o).getString("restdate"));
            d.put("isvalid", 1);
            days.add(d);
        }
        row.put("items", days);
        if (!row.containsKey(VACATION.id)) {
            r.db.insert(VACATION.table, VACATION.id, row);
        }
        return Req.ok();
    }

    private static final String[] KQ_FIELDS = {"away", "atype", "applydate", "areason", "repairtime", "starttime",
            "endtime", "plantime", "actualtime"};

    /** An attendance appeal (away 1 punched, 2 not punched, 3 no schedule), new or resubmitted. */
    private static JSONObject submitKqError(Req r, JSONObject row) {
        if (row != null && (row.isEmpty() || row.getIntValue("state") != 0 && row.getIntValue("state") != 3)) {
            return Req.fail(1, "该申请不能重新提交");
        }
        String date = r.str("applydate");
        if (date == null || date.isEmpty()) {
            return Req.fail(1, "请选择申诉日期");
        }
        long storeuid = r.lng("storeuid", 0);
        JSONObject fresh = newRequest(r.db, user(r.db, r.lng("useruid", me(r))));
        if (row == null) {
            row = fresh;
        } else {
            row.put("state", 0);
            row.put("stime", fresh.getString("stime"));
            row.put("rejectreason", "");
        }
        for (String f : KQ_FIELDS) {
            row.put(f, r.body.get(f));
        }
        row.put("storeuid", storeuid);
        row.put("storename", storeName(r.db, storeuid));
        if (!row.containsKey(KQ_ERROR.id)) {
            r.db.insert(KQ_ERROR.table, KQ_ERROR.id, row);
        }
        return Req.ok();
    }

    /** updateKqApplyStatus changes an attendance appeal, or one of the older overtime, less-time or forget ones. */
    private static JSONObject updateKqApply(Req r) {
        for (Kind k : new Kind[]{KQ_ERROR, OVERTIME, LESS_TIME, FORGET}) {
            JSONObject row = find(r, k, "auid");
            if (row != null) {
                return change(r, k, row, r.integer("state", -1), r.str("rejectreason"));
            }
        }
        return Req.fail(1, "申请不存在");
    }

    private static final String[] APPLY_FIELDS = {"applydate", "starttime", "endtime", "plantime", "actualtime",
            "repairtype", "repairtime", "areasion"};

    /** The older appeals (overtime, less time, forgotten punch), new or (again) resubmitted. */
    private static JSONObject apply(Req r, Kind k, boolean again) {
        JSONObject row;
        if (again) {
            row = own(r, k, "id");
            if (row.isEmpty() || row.getIntValue("state") != 0 && row.getIntValue("state") != 3) {
                return Req.fail(1, "该申请不能重新提交");
            }
            row.put("state", 0);
            row.put("stime", now());
        } else {
            row = newRequest(r.db, user(r.db, r.lng("useruid", me(r))));
        }
        for (String f : APPLY_FIELDS) {
            if (r.body.containsKey(f)) {
                row.put(f, r.body.get(f));
            }
        }
        long storeuid = r.lng("storeuid", row.getLongValue("storeuid"));
        row.put("storeuid", storeuid);
        row.put("storename", storeName(r.db, storeuid));
        if (!again) {
            r.db.insert(k.table, k.id, row);
        }
        return Req.ok();
    }

    /** The day's times at the store: the shift's start and end (3, 4) and the punches (1). */
    private static JSONObject attendanceTimes(Req r) {
        long uid = r.lng("useruid", me(r)), storeuid = r.lng("storeuid", 0);
        String date = r.str("querydate");
        JSONArray items = new JSONArray();
        for (JSONObject s : PunchApi.shifts(r, "useruid", uid, date, date)) {
            if (storeuid != 0 && s.getLongValue("storeuid") != storeuid) {
                continue;
            }
            items.add(time(3, date + " " + s.getString("starttime"), s));
            items.add(time(4, date + " " + s.getString("endtime"), s));
        }
        for (JSONObject p : r.db.where("punches", p -> p.getLongValue("useruid") == uid
                && p.getString("cardtime").startsWith(date) && (storeuid == 0 || p.getLongValue("storeuid") == storeuid))) {
            items.add(time(1, p.getString("cardtime"), p));
        }
        items.sort(Comparator.comparing(o -> ((JSONObject) o).getString("time")));
        return Req.items(items);
    }

    private static JSONObject time(int type, String time, JSONObject at) {
        JSONObject o = new JSONObject();
        o.put("timetype", type);
        o.put("time", time);
        o.put("storeuid", at.getLongValue("storeuid"));
        o.put("storename", at.getString("storename"));
        return o;
    }

    private static JSONObject applyRecruit(Req r) {
        int clerks = r.integer("clerknum", 0), managers = r.integer("managernum", 0);
        if (clerks + managers < 1) {
            return Req.fail(1, "招聘人数不能小于1");
        }
        long storeuid = r.lng("storeuid", 0);
        if (storeName(r.db, storeuid).isEmpty()) {
            return Req.fail(1, "门店不存在");
        }
        JSONObject row = newRequest(r.db, user(r.db, r.lng("useruid", me(r))));
        row.put("storeuid", storeuid);
        row.put("storename", storeName(r.db, storeuid));
        row.put("clerknum", clerks);
        row.put("managernum", managers);
        row.put("sreasion", r.str("sreasion"));
        r.db.insert(RECRUIT.table, RECRUIT.id, row);
        return Req.ok();
    }
}
