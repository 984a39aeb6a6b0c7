/*
 * Part of the backend stand-in (see Backend): the methods of the app's Employee part (profiles, resignation and
 * transfer, work groups, peer evaluation). Tables (data.json, "_employee" block): user_profiles (a person's record
 * beyond the start part's users row: idcard, cbday, hiredate, ecallman, ecallphone, healthcerday, photos, mtype,
 * offerstatus, bilities), bilities (duties), work_groups (groupuid, groupname, storeuid, storename, users [{useruid,
 * username}]; the scheduling and kit parts read the same table), peer_plans, peer_classes, peer_items (paiuid,
 * papuid, pacuid, content, ptvalue "2|4|..": the score of each star) and peer_results (one submitted evaluation:
 * papuid, pauseruid the evaluator, useruid the person rated, items [{paiuid, score}], stime).
 * A profile change made by the person or a peer waits in the approval part's user_checks table, one by a superior is
 * written at once; a resignation or transfer waits in user_adjustments. Once passed, applyUserCheck and
 * applyAdjustment write them. Evaluation statistics are worked out from peer_results.
 */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class EmployeeApi {


    /** The fields updateUserInfo may change, with the names the approval centre shows. */
    private static final String[][] FIELDS = {{"username", "姓名"}, {"mobile", "手机号"}, {"storenames", "所属门店"},
            {"hiredate", "入职时间"}, {"idcard", "身份证号"}, {"cbday", "出生日期"}, {"sex", "性别"}, {"ecallman", "紧急联系人"},
            {"ecallphone", "紧急联系人手机号"}, {"healthcerday", "健康证有效期"}, {"idcardurl1", "身份证正面"},
            {"idcardurl2", "身份证反面"}, {"healthcerurl", "健康证"}, {"bilitynames", "岗位职责"}};

    private EmployeeApi() {
    }

    static void register(Backend b) {
        b.on("getUserInfo", EmployeeApi::getUserInfo);
        b.on("updateUserInfo", EmployeeApi::updateUserInfo);
        b.on("getBitities", r -> Req.items(r.db.table("bilities")));
        b.on("submitUserAdjustment", EmployeeApi::submitUserAdjustment);
        b.on("addWorkGroup", EmployeeApi::addWorkGroup);
        b.on("updateWorkGroup", EmployeeApi::updateWorkGroup);
        b.on("deleteWorkGroup", EmployeeApi::deleteWorkGroup);
        b.on("moveWorkGroupUser", EmployeeApi::moveWorkGroupUser);
        b.on("getPeerAssessPlanList", r -> Req.items(r.db.where("peer_plans", "entcode", r.user.getString("entcode"))));
        b.on("getPeerAssessUserList", EmployeeApi::getPeerAssessUserList);
        b.on("getPeerAssessItemList", EmployeeApi::getPeerAssessItemList);
        b.on("submitPeerAssessResult", EmployeeApi::submitPeerAssessResult);
        b.on("getPeerAssessClassStatistics", EmployeeApi::getPeerAssessClassStatistics);
        b.on("getPeerAssessStatisticsInArea", EmployeeApi::getPeerAssessStatisticsInArea);
        b.on("getPeerAssessUserListWithScore", EmployeeApi::getPeerAssessUserListWithScore);
    }

    // ---- profiles ----

    private static JSONObject profile(Db db, long useruid) {
        JSONObject p = db.find("user_profiles", "useruid", useruid);
        if (p == null) {
            p = new JSONObject();
            p.put("useruid", useruid);
            db.insert("user_profiles", null, p);
        }
        return p;
    }

    /** The whole record of a person as EmployeeDetailBean reads it. */
    static JSONObject record(Db db, JSONObject u) {
        JSONObject p = profile(db, u.getLongValue("useruid"));
        JSONObject o = (JSONObject) p.clone();
        for (String k : new String[]{"useruid", "usercode", "username", "mobile", "avatar", "storeuid", "areauid",
                "luseruid", "lusercode", "lusername"}) {
            o.put(k, u.get(k));
        }
        // sex as the app reads it (0 female, 1 male) is kept in the profile
        o.put("sex", p.containsKey("sex") ? p.getIntValue("sex") : u.getIntValue("sex") == 2 ? 0 : 1);
        int post = u.getIntValue("postion");
        o.put("parentid", post);
        o.put("levelname", ApprovalApi.position(u) > 0 ? positionName(post) : "");
        o.put("mtype", post >= 3 ? 1 : 2);
        o.put("storenames", u.getLongValue("storeuid") > 0 ? ApprovalApi.storeName(db, u.getLongValue("storeuid")) : "");
        JSONArray areas = new JSONArray();
        areas.addAll(db.where("areas", a -> String.valueOf(a.get("entcode")).equals(String.valueOf(u.get("entcode")))
                && (post >= 4 || a.getLongValue("areauid") == u.getLongValue("areauid"))).stream().map(a -> {
            JSONObject x = new JSONObject();
            x.put("areauid", a.getLongValue("areauid"));
            x.put("areaname", a.getString("areaname"));
            return x;
        }).collect(Collectors.toList()));
        o.put("areas", areas);
        o.put("areanames", areas.stream().map(a -> ((JSONObject) a).getString("areaname")).collect(Collectors.joining(",")));
        JSONArray bilities = p.getJSONArray("bilities") == null ? new JSONArray() : p.getJSONArray("bilities");
        o.put("bilities", bilities);
        o.put("bilitynames", bilities.stream().map(x -> ((JSONObject) x).getString("name")).collect(Collectors.joining(",")));
        // 0 normal, 1 left, 2 a resignation or transfer waiting for approval
        boolean pending = !ApprovalApi.where(db, "user_adjustments", u.getLongValue("useruid"), 0).isEmpty();
        o.put("offerstatus", p.getIntValue("offerstatus") == 1 ? 1 : pending ? 2 : 0);
        return o;
    }

    static String positionName(int post) {
        return post == 2 ? "店长" : post == 3 ? "区域经理" : post == 4 ? "总经理" : "店员";
    }

    private static JSONObject person(Req r, long useruid) {
        JSONObject u = ApprovalApi.user(r.db, useruid);
        return u == null || !String.valueOf(u.get("entcode")).equals(String.valueOf(r.user.get("entcode"))) ? null : u;
    }

    private static JSONObject getUserInfo(Req r) {
        JSONObject u = person(r, r.lng("useruid", r.userId()));
        if (u == null) {
            return Req.fail(1, "员工不存在");
        }
        JSONObject o = Req.ok();
        o.putAll(record(r.db, u));
        return o;
    }

    /** Changes sent by a superior are written at once; the person's own (or a peer's) wait for approval. */
    private static JSONObject updateUserInfo(Req r) {
        JSONObject u = person(r, r.lng("useruid", -1));
        if (u == null) {
            return Req.fail(1, "员工不存在");
        }
        boolean self = u.getLongValue("useruid") == r.userId();
        int mine = r.user.getIntValue("postion");
        if (!self && mine <= 1) {
            return Req.fail(1, "无权修改该员工信息");
        }
        String mobile = r.str("mobile");
        if (mobile != null && !mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
            return Req.fail(1, "手机号格式不正确");
        }
        String idcard = r.str("idcard");
        if (idcard != null && !idcard.isEmpty() && !idcard.matches("\\d{17}[\\dXx]")) {
            return Req.fail(1, "身份证号格式不正确");
        }
        JSONObject old = record(r.db, u);
        JSONObject changes = new JSONObject();
        JSONArray items = new JSONArray();
        for (String[] f : FIELDS) {
            if (!r.body.containsKey(f[0])) {
                continue;
            }
            String nv = String.valueOf(r.body.get(f[0]));
            String ov = old.get(f[0]) == null ? "" : String.valueOf(old.get(f[0]));
            if (!nv.equals(ov)) {
                changes.put(f[0], r.body.get(f[0]));
                JSONObject item = new JSONObject();
                item.put("cname", f[1]);
                item.put("osvalue", ov);
                item.put("nsvalue", nv);
                items.add(item);
            }
        }
        if (changes.containsKey("storenames")) {
            JSONArray stores = r.body.getJSONArray("stores");
            changes.put("storeuid", stores == null || stores.isEmpty() ? u.getLongValue("storeuid")
                    : stores.getJSONObject(0).getLongValue("storeuid"));
        }
        if (changes.containsKey("bilitynames")) {
            changes.put("bilities", r.body.getJSONArray("bilities"));
        }
        if (items.isEmpty()) {
            return Req.ok();
        }
        if (!self && mine > ApprovalApi.position(u)) {
            apply(r.db, u, changes);
            return Req.ok();
        }
        JSONObject row = ApprovalApi.newRequest(r.db, u);
        row.put("items", items);
        row.put("changes", changes);
        row.put("rejectreason", "");
        r.db.insert("user_checks", "id", row);
        return Req.ok();
    }

    private static void apply(Db db, JSONObject u, JSONObject changes) {
        JSONObject p = profile(db, u.getLongValue("useruid"));
        for (String k : changes.keySet()) {
            if (k.equals("username") || k.equals("mobile")) {
                u.put(k, changes.get(k));
            } else if (k.equals("storeuid")) {
                moveToStore(db, u, changes.getLongValue(k));
            } else if (!k.equals("storenames") && !k.equals("bilitynames")) {
                p.put(k, changes.get(k));
            }
        }
    }

    /** A passed profile change (approval part's user_checks row) is written. */
    static void applyUserCheck(Db db, JSONObject row) {
        JSONObject u = ApprovalApi.user(db, row.getLongValue("useruid"));
        if (u != null && row.getJSONObject("changes") != null) {
            apply(db, u, row.getJSONObject("changes"));
        }
    }

    /** A passed resignation (atype 1) ends the employment; a transfer moves the person to the new store. */
    static void applyAdjustment(Db db, JSONObject row) {
        JSONObject u = ApprovalApi.user(db, row.getLongValue("useruid"));
        if (u == null) {
            return;
        }
        if (row.getIntValue("atype") == 1) {
            profile(db, u.getLongValue("useruid")).put("offerstatus", 1);
            leaveGroups(db, u.getLongValue("useruid"), u.getLongValue("storeuid"), -1);
        } else {
            moveToStore(db, u, row.getLongValue("cstoreuid"));
        }
    }

    private static void moveToStore(Db db, JSONObject u, long storeuid) {
        JSONObject s = db.find("stores", "storeuid", storeuid);
        if (s == null || storeuid == u.getLongValue("storeuid")) {
            return;
        }
        leaveGroups(db, u.getLongValue("useruid"), u.getLongValue("storeuid"), -1);
        u.put("storeuid", storeuid);
        u.put("storename", s.getString("storename"));
        u.put("areauid", s.getLongValue("areauid"));
        u.put("areaname", s.getString("areaname"));
        u.put("branduid", s.getLongValue("branduid"));
        u.put("brandname", s.getString("brandname"));
    }

    // ---- resignation and transfer ----

    private static JSONObject submitUserAdjustment(Req r) {
        JSONObject u = person(r, r.lng("useruid", -1));
        if (u == null) {
            return Req.fail(1, "员工不存在");
        }
        int atype = r.integer("atype", 0);
        if (atype != 1 && atype != 2) {
            return Req.fail(1, "申请类型错误");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(r.str("changedate"));
        } catch (RuntimeException e) {
            return Req.fail(1, "请选择日期");
        }
        if (date.isBefore(LocalDate.now())) {
            return Req.fail(1, atype == 1 ? "离职日期不能早于今天" : "调入日期不能早于今天");
        }
        JSONObject store = null;
        if (atype == 2) {
            store = r.db.find("stores", "storeuid", r.lng("cstoreuid", -1));
            if (store == null) {
                return Req.fail(1, "请选择调入的门店");
            }
            if (store.getLongValue("storeuid") == u.getLongValue("storeuid")) {
                return Req.fail(1, "调入门店不能是当前门店");
            }
        }
        if (!ApprovalApi.where(r.db, "user_adjustments", u.getLongValue("useruid"), 0).isEmpty()) {
            return Req.fail(1, "该员工已有待审批的离职或调动申请");
        }
        JSONObject row = ApprovalApi.newRequest(r.db, u);
        if (r.userId() != u.getLongValue("useruid")) {
            // sent by a manager for the person: it goes to the manager's own approver
            JSONObject auditor = ApprovalApi.approverOf(r.db, r.user);
            row.put("auditor", auditor == null ? 0 : auditor.getLongValue("useruid"));
            row.put("auditorname", auditor == null ? "" : auditor.getString("username"));
        }
        row.put("atype", atype);
        row.put("changedate", date.toString());
        row.put("cstoreuid", store == null ? 0 : store.getLongValue("storeuid"));
        row.put("cstorename", store == null ? "" : store.getString("storename"));
        row.put("sreason", r.str("sreason") == null ? "" : r.str("sreason"));
        row.put("hiredate", profile(r.db, u.getLongValue("useruid")).getString("hiredate"));
        row.put("rejectreason", "");
        r.db.insert("user_adjustments", "id", row);
        return Req.ok();
    }

    // ---- work groups ----

    private static JSONObject group(Req r, long groupuid) {
        return r.db.find("work_groups", "groupuid", groupuid);
    }

    private static JSONArray members(JSONObject g) {
        JSONArray users = g.getJSONArray("users");
        if (users == null) {
            users = new JSONArray();
            g.put("users", users);
        }
        return users;
    }

    /** Removes the person from every group of the store except the given one. */
    private static void leaveGroups(Db db, long useruid, long storeuid, long keep) {
        for (JSONObject g : db.where("work_groups", "storeuid", storeuid)) {
            if (g.getLongValue("groupuid") != keep) {
                members(g).removeIf(m -> ((JSONObject) m).getLongValue("useruid") == useruid);
            }
        }
    }

    private static String nameTaken(Req r, long storeuid, String name, long groupuid) {
        if (name == null || name.trim().isEmpty()) {
            return "请输入分组名称";
        }
        return r.db.find("work_groups", g -> g.getLongValue("storeuid") == storeuid && g.getLongValue("groupuid") != groupuid
                && name.trim().equals(g.getString("groupname"))) != null ? "分组名称已存在" : null;
    }

    /** The members sent, as {useruid, username} rows; null when someone is not of the store. */
    private static JSONArray people(Req r, JSONArray sent, long storeuid) {
        JSONArray list = new JSONArray();
        for (Object o : sent == null ? new JSONArray() : sent) {
            JSONObject u = ApprovalApi.user(r.db, ((JSONObject) o).getLongValue("useruid"));
            if (u == null || u.getLongValue("storeuid") != storeuid) {
                return null;
            }
            if (list.stream().noneMatch(x -> ((JSONObject) x).getLongValue("useruid") == u.getLongValue("useruid"))) {
                JSONObject m = new JSONObject();
                m.put("useruid", u.getLongValue("useruid"));
                m.put("username", u.getString("username"));
                list.add(m);
            }
        }
        return list;
    }

    private static JSONObject addWorkGroup(Req r) {
        long storeuid = r.lng("storeuid", -1);
        if (r.db.find("stores", "storeuid", storeuid) == null) {
            return Req.fail(1, "门店不存在");
        }
        String error = nameTaken(r, storeuid, r.str("groupname"), -1);
        if (error != null) {
            return Req.fail(1, error);
        }
        JSONArray users = people(r, r.body.getJSONArray("users"), storeuid);
        if (users == null) {
            return Req.fail(1, "分组成员须为本店员工");
        }
        JSONObject g = new JSONObject();
        g.put("groupname", r.str("groupname").trim());
        g.put("storeuid", storeuid);
        g.put("storename", ApprovalApi.storeName(r.db, storeuid));
        g.put("users", users);
        r.db.insert("work_groups", "groupuid", g);
        for (Object m : users) {
            leaveGroups(r.db, ((JSONObject) m).getLongValue("useruid"), storeuid, g.getLongValue("groupuid"));
        }
        return Req.ok("groupuid", g.getLongValue("groupuid"));
    }

    /** A new name and/or the group's whole member list; a person joining leaves the store's other groups. */
    private static JSONObject updateWorkGroup(Req r) {
        JSONObject g = group(r, r.lng("groupuid", -1));
        if (g == null) {
            return Req.fail(1, "分组不存在");
        }
        long storeuid = g.getLongValue("storeuid");
        if (r.str("groupname") != null) {
            String error = nameTaken(r, storeuid, r.str("groupname"), g.getLongValue("groupuid"));
            if (error != null) {
                return Req.fail(1, error);
            }
        }
        JSONArray users = null;
        if (r.body.containsKey("users")) {
            users = people(r, r.body.getJSONArray("users"), storeuid);
            if (users == null) {
                return Req.fail(1, "分组成员须为本店员工");
            }
        }
        if (r.str("groupname") != null) {
            g.put("groupname", r.str("groupname").trim());
        }
        if (users != null) {
            g.put("users", users);
            for (Object m : users) {
                leaveGroups(r.db, ((JSONObject) m).getLongValue("useruid"), storeuid, g.getLongValue("groupuid"));
            }
        }
        return Req.ok();
    }

    private static JSONObject deleteWorkGroup(Req r) {
        JSONObject g = group(r, r.lng("groupuid", -1));
        if (g == null) {
            return Req.fail(1, "分组不存在");
        }
        r.db.table("work_groups").remove(g);
        return Req.ok();
    }

    private static JSONObject moveWorkGroupUser(Req r) {
        JSONObject from = group(r, r.lng("groupuid", -1));
        JSONObject to = group(r, r.lng("togroupuid", -1));
        if (from == null || to == null) {
            return Req.fail(1, "分组不存在");
        }
        if (from.getLongValue("storeuid") != to.getLongValue("storeuid")) {
            return Req.fail(1, "只能移动到本店的分组");
        }
        long useruid = r.lng("useruid", -1);
        JSONObject m = (JSONObject) members(from).stream().filter(x -> ((JSONObject) x).getLongValue("useruid") == useruid)
                .findFirst().orElse(null);
        if (m == null) {
            return Req.fail(1, "该员工不在原分组中");
        }
        members(from).remove(m);
        members(to).add(m);
        return Req.ok();
    }

    // ---- peer evaluation ----

    private static JSONObject plan(Req r) {
        JSONObject p = r.db.find("peer_plans", "papuid", r.lng("papuid", -1));
        return p == null || !String.valueOf(p.get("entcode")).equals(String.valueOf(r.user.get("entcode"))) ? null : p;
    }

    /** The people a user rates in a plan: the rest of the user's store; for managers the people within reach. */
    private static List<JSONObject> ratable(Req r) {
        JSONObject me = r.user;
        int post = me.getIntValue("postion");
        return r.db.where("users", u -> u.getIntValue("postion") > 0 && u.getLongValue("useruid") != me.getLongValue("useruid") && Req.sees(me, u)
                && String.valueOf(u.get("entcode")).equals(String.valueOf(me.get("entcode")))
                && profile(r.db, u.getLongValue("useruid")).getIntValue("offerstatus") != 1
                && (post >= 4 || post == 3 && u.getLongValue("areauid") == me.getLongValue("areauid")
                || post < 3 && u.getLongValue("storeuid") == me.getLongValue("storeuid")));
    }

    private static JSONObject getPeerAssessUserList(Req r) {
        JSONObject p = plan(r);
        if (p == null) {
            return Req.fail(1, "评价计划不存在");
        }
        String q = r.str("querystr");
        List<JSONObject> rows = ratable(r).stream().filter(u -> q == null || u.getString("username").contains(q)).map(u -> {
            JSONObject o = new JSONObject();
            o.put("useruid", u.getLongValue("useruid"));
            o.put("username", u.getString("username"));
            o.put("levelname", positionName(u.getIntValue("postion")));
            o.put("count", r.db.where("peer_results", x -> x.getLongValue("papuid") == p.getLongValue("papuid")
                    && x.getLongValue("useruid") == u.getLongValue("useruid")).size());
            return o;
        }).collect(Collectors.toList());
        return Req.items(r.page(rows, 0));
    }

    private static List<JSONObject> planItems(Db db, long papuid) {
        return db.where("peer_items", i -> i.getLongValue("papuid") == papuid);
    }

    private static JSONObject getPeerAssessItemList(Req r) {
        JSONObject p = plan(r);
        if (p == null) {
            return Req.fail(1, "评价计划不存在");
        }
        return Req.items(planItems(r.db, p.getLongValue("papuid")).stream().map(i -> {
            JSONObject o = (JSONObject) i.clone();
            JSONObject c = r.db.find("peer_classes", "pacuid", i.getLongValue("pacuid"));
            o.put("classname", c == null ? "" : c.getString("classname"));
            return o;
        }).collect(Collectors.toList()));
    }

    /** One evaluation of a person per evaluator, plan and period (freqtype 1 a week, otherwise a month). */
    private static JSONObject submitPeerAssessResult(Req r) {
        JSONObject p = plan(r);
        if (p == null) {
            return Req.fail(1, "评价计划不存在");
        }
        long useruid = r.lng("useruid", -1);
        if (useruid == r.userId()) {
            return Req.fail(1, "不能评价自己");
        }
        if (ratable(r).stream().noneMatch(u -> u.getLongValue("useruid") == useruid)) {
            return Req.fail(1, "无权评价该员工");
        }
        List<JSONObject> items = planItems(r.db, p.getLongValue("papuid"));
        JSONArray sent = r.body.getJSONArray("items") == null ? new JSONArray() : r.body.getJSONArray("items");
        JSONArray scores = new JSONArray();
        for (JSONObject item : items) {
            JSONObject s = (JSONObject) sent.stream().filter(x -> ((JSONObject) x).getLongValue("paiuid") == item.getLongValue("paiuid"))
                    .findFirst().orElse(null);
            if (s == null) {
                return Req.fail(1, "请完成所有的评价");
            }
            List<String> allowed = java.util.Arrays.asList(item.getString("ptvalue").split("\\|"));
            if (!allowed.contains(String.valueOf(s.getIntValue("score")))) {
                return Req.fail(1, "评分无效");
            }
            JSONObject x = new JSONObject();
            x.put("paiuid", item.getLongValue("paiuid"));
            x.put("score", s.getIntValue("score"));
            scores.add(x);
        }
        LocalDate today = LocalDate.now();
        boolean weekly = p.getIntValue("freqtype") == 1;
        boolean done = r.db.where("peer_results", x -> x.getLongValue("papuid") == p.getLongValue("papuid")
                && x.getLongValue("useruid") == useruid && x.getLongValue("pauseruid") == r.userId()).stream().anyMatch(x -> {
            LocalDate d = LocalDate.parse(x.getString("stime").substring(0, 10));
            return d.getYear() == today.getYear() && (weekly
                    ? d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                    : d.getMonthValue() == today.getMonthValue());
        });
        if (done) {
            return Req.fail(1, weekly ? "本周已评价过该员工" : "本月已评价过该员工");
        }
        JSONObject row = new JSONObject();
        row.put("papuid", p.getLongValue("papuid"));
        row.put("pauseruid", r.userId());
        row.put("useruid", useruid);
        row.put("items", scores);
        row.put("stime", ApprovalApi.now());
        r.db.insert("peer_results", "parid", row);
        return Req.ok();
    }

    /** The people whose results count: of a store, of an area, or within the user's reach. */
    private static Predicate<JSONObject> scope(Req r, long areauid, long storeuid) {
        JSONObject me = r.user;
        int post = me.getIntValue("postion");
        if (storeuid > 0) {
            return u -> u.getLongValue("storeuid") == storeuid;
        }
        if (areauid > 0) {
            return u -> u.getLongValue("areauid") == areauid;
        }
        return u -> post >= 4 || (post == 3 ? u.getLongValue("areauid") == me.getLongValue("areauid")
                : u.getLongValue("storeuid") == me.getLongValue("storeuid"));
    }

    private static List<JSONObject> results(Req r, Predicate<JSONObject> people) {
        return r.db.where("peer_results", x -> {
            JSONObject u = ApprovalApi.user(r.db, x.getLongValue("useruid"));
            return u != null && String.valueOf(u.get("entcode")).equals(String.valueOf(r.user.get("entcode"))) && people.test(u);
        });
    }

    private static int total(JSONObject result) {
        return result.getJSONArray("items").stream().mapToInt(x -> ((JSONObject) x).getIntValue("score")).sum();
    }

    private static double avg(List<JSONObject> results) {
        return results.isEmpty() ? 0 : PunchApi.round(results.stream().mapToInt(EmployeeApi::total).average().orElse(0));
    }

    /** Per class: the mean of each result's score in that class; avg: the mean total score. */
    private static JSONObject getPeerAssessClassStatistics(Req r) {
        List<JSONObject> results = results(r, scope(r, r.lng("areauid", 0), r.lng("storeuid", 0)));
        JSONArray rows = new JSONArray();
        for (JSONObject c : r.db.table("peer_classes").stream().map(x -> (JSONObject) x).collect(Collectors.toList())) {
            long pacuid = c.getLongValue("pacuid");
            List<Integer> sums = new ArrayList<>();
            for (JSONObject res : results) {
                int sum = 0;
                boolean any = false;
                for (Object o : res.getJSONArray("items")) {
                    JSONObject item = r.db.find("peer_items", "paiuid", ((JSONObject) o).getLongValue("paiuid"));
                    if (item != null && item.getLongValue("pacuid") == pacuid) {
                        sum += ((JSONObject) o).getIntValue("score");
                        any = true;
                    }
                }
                if (any) {
                    sums.add(sum);
                }
            }
            JSONObject o = new JSONObject();
            o.put("pacuid", pacuid);
            o.put("classname", c.getString("classname"));
            o.put("avg", PunchApi.round(sums.stream().mapToInt(Integer::intValue).average().orElse(0)));
            rows.add(o);
        }
        JSONObject o = Req.items(results.isEmpty() ? new JSONArray() : rows);
        o.put("avg", avg(results));
        return o;
    }

    /** Without an area: the areas within reach with their mean score; with one: the area's stores. */
    private static JSONObject getPeerAssessStatisticsInArea(Req r) {
        long areauid = r.lng("areauid", 0);
        JSONObject o = Req.ok();
        JSONArray areas = new JSONArray();
        JSONArray stores = new JSONArray();
        if (areauid <= 0) {
            JSONObject me = r.user;
            for (JSONObject a : r.db.where("areas", a -> String.valueOf(a.get("entcode")).equals(String.valueOf(me.get("entcode")))
                    && (me.getIntValue("postion") >= 4 || a.getLongValue("areauid") == me.getLongValue("areauid")))) {
                JSONObject x = new JSONObject();
                x.put("areauid", a.getLongValue("areauid"));
                x.put("areaname", a.getString("areaname"));
                x.put("avg", avg(results(r, u -> u.getLongValue("areauid") == a.getLongValue("areauid"))));
                areas.add(x);
            }
        } else {
            for (JSONObject s : r.db.where("stores", "areauid", areauid)) {
                JSONObject x = new JSONObject();
                x.put("storeuid", s.getLongValue("storeuid"));
                x.put("storename", s.getString("storename"));
                x.put("avg", avg(results(r, u -> u.getLongValue("storeuid") == s.getLongValue("storeuid"))));
                stores.add(x);
            }
        }
        o.put("areas", areas);
        o.put("stores", stores);
        return o;
    }

    /** The people of a store (or area) by their mean total score, best first, with a level from the share of the top score. */
    private static JSONObject getPeerAssessUserListWithScore(Req r) {
        long storeuid = r.lng("storeuid", 0);
        Predicate<JSONObject> people = scope(r, r.lng("areauid", 0), storeuid);
        List<JSONObject> rows = r.db.where("users", u -> u.getIntValue("postion") > 0 && people.test(u) && Req.sees(r.user, u)
                && String.valueOf(u.get("entcode")).equals(String.valueOf(r.user.get("entcode")))).stream().map(u -> {
            List<JSONObject> got = results(r, x -> x.getLongValue("useruid") == u.getLongValue("useruid"));
            double max = got.stream().mapToDouble(res -> maxScore(r.db, res.getLongValue("papuid"))).average().orElse(0);
            double score = avg(got);
            JSONObject o = new JSONObject();
            o.put("useruid", u.getLongValue("useruid"));
            o.put("username", u.getString("username"));
            o.put("position", positionName(u.getIntValue("postion")));
            o.put("score", score);
            o.put("levelname", got.isEmpty() ? "暂无评价" : score >= max * 0.9 ? "优秀" : score >= max * 0.75 ? "良好"
                    : score >= max * 0.6 ? "合格" : "待提升");
            return o;
        }).sorted(Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("score")).reversed()).collect(Collectors.toList());
        return Req.items(r.page(rows, 0));
    }

    private static int maxScore(Db db, long papuid) {
        return planItems(db, papuid).stream().mapToInt(i -> java.util.Arrays.stream(i.getString("ptvalue").split("\\|"))
                .mapToInt(Integer::parseInt).max().orElse(0)).sum();
    }
}
