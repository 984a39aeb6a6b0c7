/*
 * Part of the backend stand-in (see Backend): the methods of the app's start part (sign-in, SMS codes,
 * registration, enterprises and posts, the function menu, store schedule rules, version, unread counts).
 * Tables (data.json, start block): accounts (a person's sign-in: useruid, mobile, pwd), users (one row per
 * post account in an enterprise; the lowest useruid of a mobile in an enterprise is the post login enters),
 * enterprises, brands, areas, stores, functions (with the postions that get them), storerules, appversions.
 * Tables made on use: smscodes, expusers, indexorders. Unread counts are counted from the me part's
 * "notifications" rows (useruid, typegroup, isread).
 */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class StartApi {

    private static final Random RANDOM = new Random();

    private StartApi() {
    }

    static void register(Backend b) {
        Req.OPEN.addAll(Arrays.asList("userLogin", "getSmsCode", "checkSmsCode", "userRegister", "resetPassword",
                "applyForEnterprise", "selExpRole", "subExpUserInfo"));
        b.on("userLogin", StartApi::userLogin);
        b.on("getSmsCode", StartApi::getSmsCode);
        b.on("checkSmsCode", StartApi::checkSmsCode);
        b.on("userRegister", StartApi::userRegister);
        b.on("resetPassword", StartApi::resetPassword);
        b.on("applyForEnterprise", StartApi::applyForEnterprise);
        b.on("subExpUserInfo", StartApi::subExpUserInfo);
        b.on("selExpRole", StartApi::selExpRole);
        b.on("getMulPostionInfos", StartApi::getMulPostionInfos);
        b.on("selPostion", StartApi::selPostion);
        b.on("getFunctions", r -> Req.items(functionsOf(r, false)));
        b.on("getUserIndexFunctions", StartApi::getUserIndexFunctions);
        b.on("setUserIndexFunctions", StartApi::setUserIndexFunctions);
        b.on("getStoreScheduleRule", r -> Req.items(SchedulingApi.rules(r.db, r.lng("storeuid", -1))));
        b.on("setStoreScheduleRule", StartApi::setStoreScheduleRule);
        b.on("getNewAppVersionInfo", StartApi::getNewAppVersionInfo);
        b.on("getNoReadNotificationNums", StartApi::getNoReadNotificationNums);
        b.on("userLogout", r -> {
            r.user.put("token", "");
            return Req.ok();
        });
    }

    /** The post accounts of a mobile, per enterprise the one login enters first (lowest useruid). */
    private static Map<String, JSONObject> primaryPosts(Db db, String mobile) {
        Map<String, JSONObject> byEnt = new LinkedHashMap<>();
        List<JSONObject> rows = db.where("users", o -> mobile.equals(o.getString("mobile")) && !o.getBooleanValue("demo"));
        rows.sort(Comparator.comparingLong(o -> o.getLongValue("useruid")));
        for (JSONObject row : rows) {
            byEnt.putIfAbsent(row.getString("entcode"), row);
        }
        return byEnt;
    }

    private static List<JSONObject> postsOf(Db db, JSONObject user) {
        return db.where("users", r -> user.getString("mobile") != null && !user.getString("mobile").isEmpty()
                && user.getString("mobile").equals(r.getString("mobile"))
                && user.getString("entcode").equals(r.getString("entcode")) && r.getLongValue("postion") != -1
                && r.getBooleanValue("demo") == user.getBooleanValue("demo"));
    }

    private static JSONObject enInfo(Db db, JSONObject row) {
        JSONObject o = new JSONObject();
        for (String k : Arrays.asList("postion", "storeuid", "usercode", "username", "useruid", "luseruid", "lusercode",
                "lusername", "entname", "entcode", "avatar", "storename")) {
            o.put(k, row.get(k));
        }
        o.put("hasson", Math.max(0, postsOf(db, row).size() - 1));
        return o;
    }

    /** A sign-in answer as LoginUserBean reads it: the account, a fresh token and one item per enterprise. */
    private static JSONObject login(Db db, long accountUid, String mobile, List<JSONObject> posts) {
        String token = UUID.randomUUID().toString();
        JSONArray items = new JSONArray();
        for (JSONObject post : posts) {
            post.put("token", token);
            items.add(enInfo(db, post));
        }
        JSONObject o = Req.ok();
        o.put("useruid", accountUid);
        o.put("mobile", mobile);
        o.put("token", token);
        o.put("items", items);
        return o;
    }

    private static JSONObject userLogin(Req r) {
        JSONObject account = r.db.find("accounts", "mobile", r.str("mobile"));
        if (account == null) {
            return Req.fail(1001, "该账号未注册");
        }
        if (!account.getString("pwd").equals(r.str("pwd"))) {
            return Req.fail(1002, "账号或密码错误");
        }
        return login(r.db, account.getLongValue("useruid"), account.getString("mobile"),
                new ArrayList<>(primaryPosts(r.db, account.getString("mobile")).values()));
    }

    /** purpose 1 register, 2 forgotten password, 3 trial. The code is the one checkSmsCode accepts. */
    private static JSONObject getSmsCode(Req r) {
        String mobile = r.str("mobile");
        int purpose = r.integer("purpose", 0);
        JSONObject account = r.db.find("accounts", "mobile", mobile);
        if (purpose == 1 && account != null) {
            return Req.fail(1004, "该手机号已注册");
        }
        if (purpose == 2 && account == null) {
            return Req.fail(1001, "该手机号未注册");
        }
        r.db.table("smscodes").removeIf(o -> mobile.equals(((JSONObject) o).getString("mobile"))
                && ((JSONObject) o).getIntValue("purpose") == purpose);
        JSONObject row = new JSONObject();
        row.put("mobile", mobile);
        row.put("purpose", purpose);
        // The code is only kept in the smscodes table and nothing is sent to the phone, unlike a
        // real SMS service, which delivers it by text message; checkSmsCode accepts this stored
        // code.
        row.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        r.db.insert("smscodes", null, row);
        return Req.ok();
    }

    private static JSONObject checkSmsCode(Req r) {
        String mobile = r.str("mobile");
        int purpose = r.integer("purpose", 0);
        JSONObject sent = r.db.find("smscodes", o -> mobile.equals(o.getString("mobile")) && o.getIntValue("purpose") == purpose);
        if (sent == null || !sent.getString("code").equals(r.str("smscode"))) {
            return Req.fail(1003, "验证码不正确");
        }
        r.db.table("smscodes").remove(sent);
        JSONObject account = r.db.find("accounts", "mobile", mobile);
        return account == null ? Req.ok() : Req.ok("useruid", account.getLongValue("useruid"));
    }

    private static JSONObject userRegister(Req r) {
        if (r.db.find("accounts", "mobile", r.str("mobile")) != null) {
            return Req.fail(1004, "该手机号已注册");
        }
        JSONObject row = new JSONObject();
        row.put("mobile", r.str("mobile"));
        row.put("pwd", r.str("pwd"));
        return Req.ok("useruid", r.db.insert("accounts", "useruid", row).getLongValue("useruid"));
    }

    private static JSONObject resetPassword(Req r) {
        JSONObject account = r.db.find("accounts", "useruid", r.lng("useruid", -1));
        if (account == null) {
            return Req.fail(1001, "用户不存在");
        }
        account.put("pwd", r.str("pwd"));
        return Req.ok();
    }

    /**
     * With an employee number (usercode) the account takes over that employee's post when the name
     * matches; without, it applies and waits for approval (postion -1).
     */
    private static JSONObject applyForEnterprise(Req r) {
        JSONObject account = r.db.find("accounts", "useruid", r.lng("useruid", -1));
        JSONObject ent = r.db.find("enterprises", "entcode", r.str("entcode"));
        if (account == null) {
            return Req.fail(1001, "用户不存在");
        }
        if (ent == null) {
            return Req.fail(1005, "企业编码不存在");
        }
        String mobile = account.getString("mobile");
        if (!r.db.where("users", o -> mobile.equals(o.getString("mobile")) && ent.getString("entcode").equals(o.getString("entcode"))
                && !o.getBooleanValue("demo")).isEmpty()) {
            return Req.fail(1006, "您已加入该企业");
        }
        String usercode = r.str("usercode");
        if (usercode != null) {
            JSONObject employee = r.db.find("users", o -> usercode.equals(o.getString("usercode"))
                    && ent.getString("entcode").equals(o.getString("entcode")));
            if (employee == null || !employee.getString("username").equals(r.str("username"))
                    || (employee.getString("mobile") != null && !employee.getString("mobile").isEmpty())) {
                return Req.fail(1007, "员工编号与姓名不匹配");
            }
            employee.put("mobile", mobile);
            return Req.ok();
        }
        JSONObject row = new JSONObject();
        row.put("mobile", mobile);
        row.put("username", r.str("username"));
        row.put("usercode", "");
        row.put("postion", -1);
        row.put("storeuid", -1);
        row.put("storename", "");
        row.put("areauid", -1);
        row.put("branduid", -1);
        row.put("entcode", ent.getString("entcode"));
        row.put("entname", ent.getString("entname"));
        row.put("avatar", "");
        row.put("luseruid", "");
        row.put("token", "");
        r.db.insert("users", "useruid", row);
        return Req.ok();
    }

    private static JSONObject subExpUserInfo(Req r) {
        r.db.table("expusers").removeIf(o -> r.str("mobile").equals(((JSONObject) o).getString("mobile")));
        JSONObject row = new JSONObject();
        row.put("mobile", r.str("mobile"));
        row.put("entname", r.str("entname"));
        row.put("username", r.str("username"));
        r.db.insert("expusers", null, row);
        return Req.ok();
    }

    /**
     * Trial: signs the registered trial mobile in on its own demo row (demo true), which takes the post of the
     * first employee of the chosen position; that employee's row and token stay as they are.
     */
    private static JSONObject selExpRole(Req r) {
        JSONObject exp = r.db.find("expusers", "mobile", r.str("mobile"));
        if (exp == null) {
            return Req.fail(1008, "请先提交体验信息");
        }
        int role = r.integer("roletype", 0);
        List<JSONObject> rows = r.db.where("users", o -> o.getIntValue("postion") == role && !o.getBooleanValue("demo")
                && o.getString("mobile") != null && !o.getString("mobile").isEmpty());
        if (rows.isEmpty()) {
            return Req.fail(1009, "暂无该角色的体验账号");
        }
        rows.sort(Comparator.comparingLong(o -> o.getLongValue("useruid")));
        JSONObject demo = r.db.find("users", o -> o.getBooleanValue("demo") && exp.getString("mobile").equals(o.getString("mobile")));
        if (demo == null) {
            demo = r.db.insert("users", "useruid", new JSONObject());
        }
        long uid = demo.getLongValue("useruid");
        demo.putAll(rows.get(0));
        demo.put("useruid", uid);
        demo.put("mobile", exp.getString("mobile"));
        demo.put("username", exp.getString("username") == null ? "体验用户" : exp.getString("username"));
        demo.put("usercode", "");
        demo.put("demo", true);
        return login(r.db, 0, exp.getString("mobile"), Arrays.asList(demo));
    }

    private static JSONObject getMulPostionInfos(Req r) {
        JSONArray items = new JSONArray();
        for (JSONObject post : postsOf(r.db, r.user)) {
            JSONObject o = new JSONObject();
            o.put("useruid", post.get("useruid"));
            o.put("postion", post.get("postion"));
            boolean store = post.getIntValue("postion") == 1 || post.getIntValue("postion") == 2;
            o.put("storenames", store ? post.getString("storename") : "");
            o.put("areanames", store ? "" : post.getString("areaname"));
            items.add(o);
        }
        return Req.items(items);
    }

    private static JSONObject selPostion(Req r) {
        long uid = r.lng("useruid", -1);
        JSONObject post = null;
        for (JSONObject p : postsOf(r.db, r.user)) {
            if (p.getLongValue("useruid") == uid) {
                post = p;
            }
        }
        if (post == null) {
            return Req.fail(1010, "岗位不存在");
        }
        post.put("token", UUID.randomUUID().toString());
        JSONObject o = Req.ok();
        for (String k : Arrays.asList("useruid", "usercode", "username", "luseruid", "lusercode", "lusername", "avatar",
                "postion", "token", "storeuid", "storename")) {
            o.put(k, post.get(k));
        }
        return o;
    }

    /** The functions the signed-in user's position gets; index: only the data tab's cards (menuid 999). */
    private static List<JSONObject> functionsOf(Req r, boolean index) {
        int postion = r.user.getIntValue("postion");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : r.db.where("functions", o -> o.getJSONArray("postions").contains(postion)
                && (!index || o.getLongValue("menuid") == 999))) {
            JSONObject o = new JSONObject(new LinkedHashMap<>(f));
            o.remove("postions");
            rows.add(o);
        }
        return rows;
    }

    private static JSONObject getUserIndexFunctions(Req r) {
        List<JSONObject> rows = functionsOf(r, true);
        JSONObject saved = r.db.find("indexorders", "useruid", r.userId());
        if (saved != null) {
            List<Object> order = saved.getJSONArray("fuids");
            rows.sort(Comparator.comparingInt(o -> {
                int i = order.indexOf(o.getLongValue("fuid"));
                return i < 0 ? Integer.MAX_VALUE : i;
            }));
        }
        return Req.items(rows);
    }

    private static JSONObject setUserIndexFunctions(Req r) {
        List<JSONObject> items = r.body.getJSONArray("items").toJavaList(JSONObject.class);
        items.sort(Comparator.comparingInt(o -> o.getIntValue("showorder")));
        JSONArray fuids = new JSONArray();
        for (JSONObject item : items) {
            fuids.add(item.getLongValue("fuid"));
        }
        r.db.table("indexorders").removeIf(o -> ((JSONObject) o).getLongValue("useruid") == r.userId());
        JSONObject row = new JSONObject();
        row.put("useruid", r.userId());
        row.put("fuids", fuids);
        r.db.insert("indexorders", null, row);
        return Req.ok();
    }

    /** Merges the submitted rules into the store's rules of the same ruleuid (the app sends no ruledesc or ismodifiable). */
    private static JSONObject setStoreScheduleRule(Req r) {
        long storeuid = r.lng("storeuid", -1);
        List<JSONObject> stored = SchedulingApi.rules(r.db, storeuid);
        for (Object o : r.body.getJSONArray("items")) {
            JSONObject old = SchedulingApi.rule(stored, ((JSONObject) o).getLongValue("ruleuid"));
            JSONObject rule = old == null ? new JSONObject() : (JSONObject) old.clone();
            rule.putAll((JSONObject) o);
            r.db.table("storerules").removeIf(x -> ((JSONObject) x).getLongValue("storeuid") == storeuid
                    && ((JSONObject) x).getLongValue("ruleuid") == rule.getLongValue("ruleuid"));
            rule.put("storeuid", storeuid);
            r.db.insert("storerules", null, rule);
        }
        return Req.ok();
    }

    private static JSONObject getNewAppVersionInfo(Req r) {
        List<JSONObject> rows = r.db.where("appversions", "ctype", r.integer("ctype", 1));
        if (rows.isEmpty()) {
            return Req.fail(1011, "暂无版本信息");
        }
        rows.sort(Comparator.comparing(o -> o.getString("vertime")));
        JSONObject o = Req.ok();
        o.putAll(rows.get(rows.size() - 1));
        return o;
    }

    private static JSONObject getNoReadNotificationNums(Req r) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (int group = 1; group <= 4; group++) {
            counts.put(group, 0);
        }
        for (JSONObject n : r.db.where("notifications", o -> o.getLongValue("useruid") == r.userId() && o.getIntValue("isread") == 0)) {
            counts.merge(n.getIntValue("typegroup"), 1, Integer::sum);
        }
        JSONArray items = new JSONArray();
        counts.forEach((group, num) -> {
            JSONObject o = new JSONObject();
            o.put("typegroup", group);
            o.put("noreadnum", num);
            items.add(o);
        });
        return Req.items(items);
    }
}
