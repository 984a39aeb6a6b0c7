/* Part of the backend stand-in (see Backend): the methods of the app's Targets part.
 * tg_targets holds one monthly target per store and kind (type 1 sales, 2 member, 3 exam, 4 evaluation,
 * 5 attendance, 6 harmony; state 0 unconfirmed, 1 confirmed, 2 in dispute), tg_results what each store
 * reached in a month and tg_user_results each person's exam and harmony scores. Completion rates,
 * rankings and details are computed from those rows for the month the request names, else this month.
 * tg_praises holds one like per person, target and month; tg_doubts the disputes (state 0 open, 1 passed,
 * 2 rejected). */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

final class TargetsApi {

    /** Per kind: target field : result field; the detail keys are the target field without "t_". */
    private static final String[][] PAIRS = {{},
            {"t_money:money", "t_price:price", "t_amount:amount"},
            {"t_new_num:new_num", "t_money:money_cz", "t_livenessp:livenessp"},
            {"t_m_sj:m_sj", "t_m_cc:m_cc", "t_m_cg:m_cg", "t_c_sj:c_sj", "t_c_cc:c_cc", "t_c_cg:c_cg"},
            {"t_xj_min:xj_min", "t_xj_avg:xj_avg"},
            {"t_m_kqp:m_kqp", "t_c_kqp:c_kqp", "t_m_lp:m_lp", "t_c_lp:c_lp"},
            {"t_m_avg:m_avg", "t_c_avg:c_avg", "t_l_avg:l_avg"}};
    /** Target fields that add up over an area (the others are averaged). */
    private static final String[] SUMMED = {"1t_money", "1t_amount", "2t_new_num", "2t_money"};
    private static final String[] KINDS = {"", "sale", "member", "exam", "eval", "kq", "rqd"};
    private static final String[] LISTS = {"", "sales", "members", "exams", "evals", "kqs", "rqds"};
    private static final String[] MONTH = {"", "Sales", "Member", "Exam", "Eval", "Kq", "Rqd"};

    private TargetsApi() {
    }

    static void register(Backend b) {
        for (int k = 1; k <= 6; k++) {
            final int type = k;
            b.on("getMonth" + MONTH[k] + "TgList", r -> monthList(r, type));
            b.on("getMonth" + MONTH[k] + "TgDetail", r -> monthDetail(r, type));
        }
        b.on("confirmMonthTg", TargetsApi::confirm);
        b.on("subMonthSalesTgDoubt", r -> submitDoubt(r, 1, "d_money", "d_price", "d_amount"));
        b.on("subMonthMemberTgDoubt", r -> submitDoubt(r, 2, "d_new_num", "d_money", "d_livenessp"));
        b.on("getTgDoubtClassList", TargetsApi::doubtClasses);
        b.on("getTgDoubtList", TargetsApi::doubtList);
        b.on("getMonthSalesTgDoubtDetail", r -> doubtDetail(r, 1));
        b.on("getMonthMemberDoubtDetail", r -> doubtDetail(r, 2));
        b.on("updateMonthSalesTgDoubt", r -> handleDoubt(r, 1));
        b.on("updateMonthMemberTgDoubt", r -> handleDoubt(r, 2));

        b.on("praiseForTg", TargetsApi::praise);
        b.on("getSelectedTgAreas", r -> Req.items(areas(r, 0).stream().map(a -> PunchApi.pick(a, "areauid", "areaname")).collect(Collectors.toList())));
        b.on("getTgRankingList", TargetsApi::managementRanking);
        // stores
        b.on("getStoreMuliTgRanking", r -> storeRank(r, 0));
        b.on("getStoreSingleTgRanking", r -> storeRank(r, r.integer("type", 1)));
        b.on("getStoreMuliTgRankingList", r -> storeList(r, 0));
        b.on("getStoreSingleTgRankingList", r -> storeList(r, r.integer("type", 1)));
        b.on("getStoreSingleAllTgRankingList", TargetsApi::storeAll);
        for (String m : new String[]{"Muli", "Sale", "Member", "Exam", "Eval", "Kq", "Rqd"}) {
            b.on("getStore" + m + "TgDetail", r -> storeDetail(r, stores(r, 0).stream()
                    .filter(s -> s.getLongValue("storeuid") == r.lng("storeuid", 0)).collect(Collectors.toList())));
            b.on("getAreaStore" + (m.equals("Sale") ? "Sales" : m) + "TgDetail", r -> storeDetail(r, stores(r, r.lng("areauid", 0))));
        }
        // people
        b.on("getUserMuliTgRanking", r -> userRank(r, 0));
        b.on("getUserSingleTgRanking", r -> userRank(r, r.integer("type", 3)));
        b.on("getUserMuliTgRankingList", r -> userList(r, 0));
        b.on("getUserSingleTgRankingList", r -> userList(r, r.integer("type", 3)));
        b.on("getUserSingleAllTgRankingList", TargetsApi::userAll);
        for (String m : new String[]{"Muli", "Exam", "Rqd"}) {
            b.on("getUser" + m + "TgDetail", r -> userDetail(r, users(r, 0).stream()
                    .filter(u -> u.getLongValue("useruid") == r.lng("useruid", 0)).collect(Collectors.toList())));
            b.on("getAreaUser" + m + "TgDetail", r -> userDetail(r, users(r, r.lng("areauid", 0))));
        }
        // areas, by their people (user) or their stores (store)
        for (String side : new String[]{"User", "Store"}) {
            boolean st = side.equals("Store");
            b.on("getArea" + side + "MuliTgRanking", r -> areaRank(r, st, 0));
            b.on("getArea" + side + "SingleTgRanking", r -> areaRank(r, st, r.integer("type", st ? 1 : 3)));
            b.on("getArea" + side + "MuliTgRankingList", r -> areaList(r, st, 0));
            b.on("getArea" + side + "SingleTgRankingList", r -> areaList(r, st, r.integer("type", st ? 1 : 3)));
            b.on("getArea" + side + "SingleAllTgRankingList", r -> areaAll(r, st));
        }
    }

    // ---- months, scope and completion

    private static int ym(JSONObject row) {
        return row.getIntValue("year") * 12 + row.getIntValue("month") - 1;
    }

    /** The month the targets are about: the one the request names (month, yyyy-MM), else this month. */
    private static int current(Req r) {
        YearMonth m = HomeDataApi.month(r, "month");
        return m.getYear() * 12 + m.getMonthValue() - 1;
    }

    private static JSONObject target(Db db, long storeuid, int type, int month) {
        return db.find("tg_targets", t -> t.getLongValue("storeuid") == storeuid && t.getIntValue("type") == type && ym(t) == month);
    }

    private static JSONObject result(Db db, String table, String key, long uid, int month) {
        return db.find(table, t -> t.getLongValue(key) == uid && ym(t) == month);
    }

    private static String ent(Req r) {
        return r.user.getString("entcode");
    }

    /** The stores of the user's enterprise, of one area when areauid > 0. */
    private static List<JSONObject> stores(Req r, long areauid) {
        return r.db.where("stores", s -> Objects.equals(s.getString("entcode"), ent(r))
                && (areauid <= 0 || s.getLongValue("areauid") == areauid));
    }

    /** The clerks and store managers of the user's enterprise, of one area when areauid > 0. */
    private static List<JSONObject> users(Req r, long areauid) {
        return r.db.where("users", u -> Objects.equals(u.getString("entcode"), ent(r)) && u.getLongValue("storeuid") > 0 && Req.sees(r.user, u)
                && (u.getIntValue("postion") == 1 || u.getIntValue("postion") == 2)
                && (areauid <= 0 || u.getLongValue("areauid") == areauid));
    }

    /** The areas the user oversees (an area manager his own, others all of the enterprise), or one area. */
    private static List<JSONObject> areas(Req r, long areauid) {
        return areas(r, areauid, r.user.getIntValue("postion") == 3 ? r.user.getLongValue("areauid") : 0);
    }

    private static List<JSONObject> areas(Req r, long areauid, long own) {
        return r.db.where("areas", a -> Objects.equals(a.getString("entcode"), ent(r))
                && (areauid > 0 ? a.getLongValue("areauid") == areauid : own <= 0 || a.getLongValue("areauid") == own));
    }

    private static double ratio(JSONObject t, JSONObject res, String[] pairs) {
        double sum = 0;
        int n = 0;
        for (String p : pairs) {
            String[] f = p.split(":");
            double goal = t == null ? 0 : t.getDoubleValue(f[0]);
            if (goal > 0) {
                sum += (res == null ? 0 : res.getDoubleValue(f[1])) / goal;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 1000) / 10.0;
    }

    /** A store's completion (%) of one kind, or the average of the six when type is 0. */
    private static double storeComplete(Req r, long storeuid, int type) {
        if (type == 0) {
            double sum = 0;
            for (int k = 1; k <= 6; k++) sum += storeComplete(r, storeuid, k);
            return Math.round(sum / 6 * 10) / 10.0;
        }
        int m = current(r);
        return ratio(target(r.db, storeuid, type, m), result(r.db, "tg_results", "storeuid", storeuid, m), PAIRS[type]);
    }

    /** A person's targets: the store's exam and harmony targets for the post (m_ managers, c_ clerks). */
    private static JSONObject userTargets(Req r, JSONObject u) {
        String p = u.getIntValue("postion") == 2 ? "t_m_" : "t_c_";
        int m = current(r);
        JSONObject exam = target(r.db, u.getLongValue("storeuid"), 3, m);
        JSONObject rqd = target(r.db, u.getLongValue("storeuid"), 6, m);
        JSONObject t = new JSONObject();
        for (String f : new String[]{"sj", "cc", "cg"}) t.put("t_" + f, exam == null ? 0 : exam.getDoubleValue(p + f));
        t.put("t_avg", rqd == null ? 0 : rqd.getDoubleValue(p + "avg"));
        return t;
    }

    /** A person's completion: type 3 exam, 6 harmony, 0 the average of both. */
    private static double userComplete(Req r, JSONObject u, int type) {
        if (type == 0) return Math.round((userComplete(r, u, 3) + userComplete(r, u, 6)) / 2 * 10) / 10.0;
        JSONObject res = result(r.db, "tg_user_results", "useruid", u.getLongValue("useruid"), current(r));
        String[] pairs = type == 3 ? new String[]{"t_sj:sj", "t_cc:cc", "t_cg:cg"} : new String[]{"t_avg:avg"};
        return ratio(userTargets(r, u), res, pairs);
    }

    private static double avg(List<JSONObject> rows, ToDoubleFunction<JSONObject> f) {
        return rows.isEmpty() ? 0 : Math.round(rows.stream().mapToDouble(f).average().orElse(0) * 10) / 10.0;
    }

    private static double areaComplete(Req r, long areauid, boolean byStores, int type) {
        return byStores ? avg(stores(r, areauid), s -> storeComplete(r, s.getLongValue("storeuid"), type))
                : avg(users(r, areauid), u -> userComplete(r, u, type));
    }

    // ---- ranking rows

    /** Ranks the rows by score (best first), setting ranking, allnum and mulcomplete; sort 1 lists the last first. */
    private static List<JSONObject> rank(List<JSONObject> rows, ToDoubleFunction<JSONObject> score, int sort) {
        for (JSONObject row : rows) row.put("mulcomplete", score.applyAsDouble(row));
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble((JSONObject o) -> -o.getDoubleValue("mulcomplete")));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("ranking", i + 1);
            out.get(i).put("allnum", out.size());
        }
        if (sort == 1) Collections.reverse(out);
        return out;
    }

    private static int praiseType(String key, boolean byStores) {
        return key.equals("useruid") ? 1 : key.equals("storeuid") ? 2 : byStores ? 4 : 3;
    }

    private static JSONObject withPraise(Req r, JSONObject row, int ptype, long uid) {
        int m = current(r);
        List<JSONObject> likes = r.db.where("tg_praises", p -> p.getIntValue("type") == ptype && p.getLongValue("uid") == uid && ym(p) == m);
        row.put("praisenum", likes.size());
        row.put("like", likes.stream().anyMatch(p -> p.getLongValue("useruid") == r.user.getLongValue("useruid")));
        return row;
    }

    private static JSONObject storeRow(Req r, JSONObject s) {
        JSONObject row = PunchApi.pick(s, "storeuid", "storename", "areauid", "areaname");
        return withPraise(r, row, 2, s.getLongValue("storeuid"));
    }

    private static JSONObject userRow(Req r, JSONObject u) {
        JSONObject row = PunchApi.pick(u, "useruid", "username", "areauid", "areaname");
        row.put("parentid", u.getLongValue("storeuid"));
        return withPraise(r, row, 1, u.getLongValue("useruid"));
    }

    private static JSONObject areaRow(Req r, JSONObject a, boolean byStores) {
        JSONObject row = PunchApi.pick(a, "areauid", "areaname");
        row.put("pareauid", a.getLongValue("pareauid"));
        row.put("pareaname", a.getString("pareaname") == null ? "" : a.getString("pareaname"));
        return withPraise(r, row, byStores ? 4 : 3, a.getLongValue("areauid"));
    }

    private static List<JSONObject> rankedStores(Req r, long areauid, int type, int sort) {
        return rank(stores(r, areauid).stream().map(s -> storeRow(r, s)).collect(Collectors.toList()),
                s -> storeComplete(r, s.getLongValue("storeuid"), type), sort);
    }

    private static List<JSONObject> rankedUsers(Req r, long areauid, int type, int sort) {
        List<JSONObject> us = users(r, areauid);
        return rank(us.stream().map(u -> userRow(r, u)).collect(Collectors.toList()),
                row -> userComplete(r, r.db.find("users", "useruid", row.getLongValue("useruid")), type), sort);
    }

    private static List<JSONObject> rankedAreas(Req r, boolean byStores, int type, int sort) {
        return rank(areas(r, 0, 0).stream().map(a -> areaRow(r, a, byStores)).collect(Collectors.toList()),
                a -> areaComplete(r, a.getLongValue("areauid"), byStores, type), sort);
    }

    private static JSONObject one(List<JSONObject> ranked, String key, long uid) {
        JSONObject row = ranked.stream().filter(o -> o.getLongValue(key) == uid).findFirst().orElse(null);
        if (row == null) return Req.fail(1, "暂无排名数据");
        JSONObject ok = Req.ok();
        ok.putAll(row);
        return ok;
    }

    /** A page of the ranked rows whose name or code holds querystr, with the scope's area. */
    private static JSONObject page(Req r, List<JSONObject> ranked, String nameKey, long areauid) {
        String q = r.str("querystr") == null ? "" : r.str("querystr").trim();
        List<JSONObject> hits = ranked.stream().filter(o -> q.isEmpty() || String.valueOf(o.get(nameKey)).contains(q)
                || String.valueOf(o.get(nameKey.replace("name", "uid"))).equals(q)).collect(Collectors.toList());
        JSONObject ok = Req.items(r.page(hits, hits.size()));
        JSONObject area = areauid > 0 ? r.db.find("areas", "areauid", areauid) : null;
        ok.put("areauid", areauid);
        ok.put("areaname", area == null ? "" : area.getString("areaname"));
        return ok;
    }

    private static JSONObject storeRank(Req r, int type) {
        return one(rankedStores(r, r.lng("areauid", 0), type, 0), "storeuid", r.lng("storeuid", 0));
    }

    private static JSONObject storeList(Req r, int type) {
        long area = r.lng("areauid", 0);
        return page(r, rankedStores(r, area, type, r.integer("sort", 0)), "storename", area);
    }

    private static JSONObject userRank(Req r, int type) {
        return one(rankedUsers(r, r.lng("areauid", 0), type, 0), "useruid", r.user.getLongValue("useruid"));
    }

    private static JSONObject userList(Req r, int type) {
        long area = r.lng("areauid", 0);
        return page(r, rankedUsers(r, area, type, r.integer("sort", 0)), "username", area);
    }

    private static JSONObject areaRank(Req r, boolean byStores, int type) {
        return one(rankedAreas(r, byStores, type, 0), "areauid", r.lng("areauid", 0));
    }

    private static JSONObject areaList(Req r, boolean byStores, int type) {
        return page(r, rankedAreas(r, byStores, type, r.integer("sort", 0)), "areaname", 0);
    }

    /** Per kind: the store's (or area's) own ranking and completion, and the first rows of each ranking. */
    private static JSONObject storeAll(Req r) {
        long area = r.lng("areauid", 0);
        JSONObject ok = Req.ok();
        ok.put("areauid", area);
        for (int k = 1; k <= 6; k++) {
            List<JSONObject> ranked = rankedStores(r, area, k, r.integer("sort", 0));
            mine(ok, KINDS[k], ranked, "storeuid", r.lng("storeuid", 0));
            ok.put(LISTS[k], head(r, ranked));
        }
        return ok;
    }

    private static JSONObject userAll(Req r) {
        long area = r.lng("areauid", 0);
        JSONObject ok = Req.ok();
        ok.put("areauid", area);
        for (int k : new int[]{3, 6}) {
            List<JSONObject> ranked = rankedUsers(r, area, k, r.integer("sort", 0));
            mine(ok, KINDS[k], ranked, "useruid", r.user.getLongValue("useruid"));
            ok.put(LISTS[k], head(r, ranked));
        }
        return ok;
    }

    private static JSONObject areaAll(Req r, boolean byStores) {
        JSONObject ok = Req.ok();
        ok.put("areauid", r.lng("areauid", 0));
        for (int k = 1; k <= 6; k++) {
            if (!byStores && k != 3 && k != 6) continue;
            List<JSONObject> ranked = rankedAreas(r, byStores, k, 0);
            mine(ok, KINDS[k], ranked, "areauid", r.lng("areauid", 0));
            ok.put(LISTS[k], head(r, ranked));
        }
        return ok;
    }

    private static void mine(JSONObject ok, String kind, List<JSONObject> ranked, String key, long uid) {
        ranked.stream().filter(o -> o.getLongValue(key) == uid).findFirst().ifPresent(o -> {
            ok.put(kind + "_ranking", o.getIntValue("ranking"));
            ok.put(kind + "_mulcomplete", o.getDoubleValue("mulcomplete"));
            ok.put("areaname", o.getString("areaname"));
        });
    }

    private static List<JSONObject> head(Req r, List<JSONObject> ranked) {
        return ranked.subList(0, Math.min(r.integer("pagesize", 3), ranked.size()));
    }

    /** Management: areas ranked by their people (type 1) or stores (type 2), or one area's stores. */
    private static JSONObject managementRanking(Req r) {
        boolean byStores = r.integer("type", 1) == 2;
        long area = r.lng("areauid", 0);
        JSONObject ok = Req.ok();
        if (area <= 0) {
            ok.put("areas", rankedAreas(r, byStores, 0, 0));
            ok.put("stores", new JSONArray());
        } else {
            ok.put("areas", new JSONArray());
            ok.put("stores", byStores ? rankedStores(r, area, 0, 0) : rank(stores(r, area).stream().map(s -> storeRow(r, s)).collect(Collectors.toList()),
                    s -> avg(r.db.where("users", u -> u.getLongValue("storeuid") == s.getLongValue("storeuid") && u.getIntValue("postion") <= 2
                            && u.getIntValue("postion") >= 1 && Req.sees(r.user, u)), u -> userComplete(r, u, 0)), 0));
        }
        return ok;
    }

    /** A like, counted once per person, target and month. */
    private static JSONObject praise(Req r) {
        int type = r.integer("type", 1);
        long uid = type == 1 ? r.lng("useruid", 0) : type == 2 ? r.lng("storeuid", 0) : r.lng("areauid", 0);
        int m = current(r);
        long me = r.user.getLongValue("useruid");
        if (uid <= 0) return Req.fail(1, "点赞对象不存在");
        if (r.db.find("tg_praises", p -> p.getIntValue("type") == type && p.getLongValue("uid") == uid
                && p.getLongValue("useruid") == me && ym(p) == m) != null) {
            return Req.fail(1, "本月已点过赞");
        }
        JSONObject row = new JSONObject();
        row.put("type", type);
        row.put("uid", uid);
        row.put("useruid", me);
        row.put("year", m / 12);
        row.put("month", m % 12 + 1);
        r.db.insert("tg_praises", "id", row);
        return Req.ok();
    }

    // ---- details

    private static JSONObject storeDetail(Req r, List<JSONObject> stores) {
        if (stores.isEmpty()) return Req.fail(1, "暂无数据");
        int m = current(r);
        JSONObject ok = Req.ok();
        for (int k = 1; k <= 6; k++) {
            final int type = k;
            ok.put(KINDS[k] + "_complete", avg(stores, s -> storeComplete(r, s.getLongValue("storeuid"), type)));
            for (String p : PAIRS[k]) {
                String[] f = p.split(":");
                String tkey = k == 2 && f[1].equals("money_cz") ? "t_money_cz" : f[0];
                ok.put(tkey, num(aggregate(r.db, stores, k, f[0], m, true)));
                ok.put(f[1], num(aggregate(r.db, stores, k, f[1], m, false)));
            }
        }
        ok.put("mulcomplete", avg(stores, s -> storeComplete(r, s.getLongValue("storeuid"), 0)));
        return ok;
    }

    /** A target (or result) field over the stores: summed for amounts, averaged for rates and scores. */
    private static double aggregate(Db db, List<JSONObject> stores, int type, String field, int m, boolean isTarget) {
        boolean sum = false;
        for (String s : SUMMED) sum |= s.equals(type + (isTarget ? field : "t_" + field)) || (!isTarget && type == 2 && field.equals("money_cz"));
        double total = 0;
        int n = 0;
        for (JSONObject s : stores) {
            JSONObject row = isTarget ? target(db, s.getLongValue("storeuid"), type, m)
                    : result(db, "tg_results", "storeuid", s.getLongValue("storeuid"), m);
            if (row != null) {
                total += row.getDoubleValue(field);
                n++;
            }
        }
        return sum || n == 0 ? total : Math.round(total / n * 100) / 100.0;
    }

    private static JSONObject userDetail(Req r, List<JSONObject> users) {
        if (users.isEmpty()) return Req.fail(1, "暂无数据");
        JSONObject ok = Req.ok();
        int m = current(r);
        for (String f : new String[]{"sj", "cc", "cg", "avg"}) {
            ok.put("t_" + f, avg(users, u -> userTargets(r, u).getDoubleValue("t_" + f)));
            ok.put(f, avg(users, u -> {
                JSONObject res = result(r.db, "tg_user_results", "useruid", u.getLongValue("useruid"), m);
                return res == null ? 0 : res.getDoubleValue(f);
            }));
        }
        ok.put("exam_complete", avg(users, u -> userComplete(r, u, 3)));
        ok.put("rqd_complete", avg(users, u -> userComplete(r, u, 6)));
        ok.put("mulcomplete", avg(users, u -> userComplete(r, u, 0)));
        return ok;
    }

    // ---- monthly targets: lists, details, confirm and disputes

    private static int state(List<JSONObject> targets) {
        if (targets.stream().anyMatch(t -> t.getIntValue("state") == 2)) return 2;
        return !targets.isEmpty() && targets.stream().allMatch(t -> t.getIntValue("state") == 1) ? 1 : 0;
    }

    /** The targets of one kind and month over the stores, as one row of target fields and a state. */
    private static JSONObject targetRow(Db db, List<JSONObject> stores, int type, int m) {
        JSONObject row = new JSONObject();
        List<JSONObject> ts = new ArrayList<>();
        for (JSONObject s : stores) {
            JSONObject t = target(db, s.getLongValue("storeuid"), type, m);
            if (t != null) ts.add(t);
        }
        for (String p : PAIRS[type]) {
            String f = p.split(":")[0];
            row.put(f, num(aggregate(db, stores, type, f, m, true)));
        }
        if (type == 4) row.put("t_xj_max", row.get("t_xj_avg"));
        row.put("state", state(ts));
        return row;
    }

    private static JSONObject monthList(Req r, int type) {
        int m = current(r);
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject a : areas(r, r.lng("areauid", 0))) {
            List<JSONObject> ss = stores(r, a.getLongValue("areauid"));
            JSONObject g = targetRow(r.db, ss, type, m);
            g.putAll(PunchApi.pick(a, "areauid", "areaname"));
            List<JSONObject> children = new ArrayList<>();
            for (JSONObject s : ss) {
                JSONObject c = targetRow(r.db, Collections.singletonList(s), type, m);
                c.putAll(PunchApi.pick(s, "storeuid", "storename"));
                children.add(c);
            }
            g.put("stores", children);
            g.put("areas", new JSONArray());
            g.put("hasnext", 0);
            groups.add(g);
        }
        return Req.items(groups);
    }

    private static JSONObject monthDetail(Req r, int type) {
        long storeuid = r.lng("storeuid", 0);
        long areauid = r.lng("areauid", 0);
        List<JSONObject> ss = storeuid > 0 ? r.db.where("stores", "storeuid", storeuid) : areauid > 0 ? stores(r, areauid) : new ArrayList<>();
        if (ss.isEmpty()) return Req.fail(1, "暂无目标数据");
        int m = current(r);
        JSONObject ok = Req.ok();
        ok.putAll(targetRow(r.db, ss, type, m));
        for (String p : PAIRS[type]) {
            String[] f = p.split(":");
            String k = f[0].substring(2);
            ok.put("lm_t_" + k, num(aggregate(r.db, ss, type, f[0], m - 1, true)));
            ok.put("ly_t_" + k, num(aggregate(r.db, ss, type, f[0], m - 12, true)));
            ok.put("lm_" + k, num(aggregate(r.db, ss, type, f[1], m - 1, false)));
            ok.put("ly_" + k, num(aggregate(r.db, ss, type, f[1], m - 12, false)));
        }
        JSONObject t = storeuid > 0 ? target(r.db, storeuid, type, m) : null;
        ok.put("tuid", t == null ? 0 : t.getLongValue("tuid"));
        if (storeuid > 0) {
            ok.put("storename", ss.get(0).getString("storename"));
            ok.put("areaname", "");
        } else {
            JSONObject a = r.db.find("areas", "areauid", areauid);
            ok.put("areaname", a == null ? "" : a.getString("areaname"));
        }
        int post = r.user.getIntValue("postion");
        ok.put("isoper", t != null && (post == 1 || post == 2) && r.user.getLongValue("storeuid") == storeuid ? 1 : 0);
        return ok;
    }

    /** The target of the request's tuid that the user's own store may act on, or null. */
    private static JSONObject ownTarget(Req r) {
        JSONObject t = r.db.find("tg_targets", "tuid", r.lng("tuid", 0));
        return t != null && t.getLongValue("storeuid") == r.user.getLongValue("storeuid") ? t : null;
    }

    private static JSONObject confirm(Req r) {
        JSONObject t = ownTarget(r);
        if (t == null) return Req.fail(1, "目标不存在或无权操作");
        if (t.getIntValue("state") != 0) return Req.fail(1, t.getIntValue("state") == 1 ? "目标已确认" : "目标疑义处理中");
        t.put("state", 1);
        return Req.ok();
    }

    private static JSONObject submitDoubt(Req r, int type, String... fields) {
        JSONObject t = ownTarget(r);
        if (t == null || t.getIntValue("type") != type) return Req.fail(1, "目标不存在或无权操作");
        if (t.getIntValue("state") != 0) return Req.fail(1, t.getIntValue("state") == 1 ? "目标已确认" : "目标疑义处理中");
        JSONObject store = r.db.find("stores", "storeuid", t.getLongValue("storeuid"));
        JSONObject d = PunchApi.pick(store, "storeuid", "storename", "areauid");
        d.put("areaname", "");
        d.putAll(PunchApi.pick(t, "tuid", "type", "year", "month"));
        for (String f : fields) d.put(f, r.body.get(f) == null ? 0 : r.body.get(f));
        d.put("doubtexplan", r.str("doubtexplan") == null ? "" : r.str("doubtexplan"));
        d.put("useruid", r.user.getLongValue("useruid"));
        d.put("susername", r.user.getString("username"));
        d.put("stime", ApprovalApi.now());
        d.put("state", 0);
        r.db.insert("tg_doubts", "id", d);
        t.put("state", 2);
        return Req.ok();
    }

    /** The disputes the user handles: an area manager those of his area, a manager all of the enterprise. */
    private static List<JSONObject> doubts(Req r, int type) {
        List<Long> areas = areas(r, 0).stream().map(a -> a.getLongValue("areauid")).collect(Collectors.toList());
        return r.db.where("tg_doubts", d -> d.getIntValue("type") == type && areas.contains(d.getLongValue("areauid")));
    }

    private static JSONObject doubtClasses(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            JSONObject row = new JSONObject();
            row.put("type", type);
            row.put("undulenum", doubts(r, type).stream().filter(d -> d.getIntValue("state") == 0).count());
            rows.add(row);
        }
        return Req.items(rows);
    }

    private static JSONObject doubtList(Req r) {
        int state = r.integer("state", 0);
        return Req.items(doubts(r, r.integer("type", 1)).stream().filter(d -> d.getIntValue("state") == state)
                .sorted(Comparator.comparing((JSONObject d) -> d.getString("stime")).reversed())
                .map(d -> PunchApi.pick(d, "id", "areaname", "storename", "month", "susername", "stime")).collect(Collectors.toList()));
    }

    private static JSONObject doubtDetail(Req r, int type) {
        JSONObject d = r.db.find("tg_doubts", "id", r.lng("id", 0));
        if (d == null || d.getIntValue("type") != type) return Req.fail(1, "疑义不存在");
        JSONObject ok = Req.ok();
        ok.putAll(d);
        JSONObject t = r.db.find("tg_targets", "tuid", d.getLongValue("tuid"));
        for (String p : PAIRS[type]) {
            String f = p.split(":")[0];
            ok.put(f, t == null ? 0 : t.get(f));
        }
        ok.put("code", 0);
        return ok;
    }

    /** optype 1 passes the dispute (the target takes the disputed figures and counts as confirmed), 2 rejects it. */
    private static JSONObject handleDoubt(Req r, int type) {
        int post = r.user.getIntValue("postion");
        if (post == 1 || post == 2) return Req.fail(1, "无权处理目标疑义");
        JSONObject d = r.db.find("tg_doubts", "id", r.lng("id", 0));
        if (d == null || d.getIntValue("type") != type) return Req.fail(1, "疑义不存在");
        if (d.getIntValue("state") != 0) return Req.fail(1, "该疑义已处理");
        int optype = r.integer("optype", 0);
        if (optype != 1 && optype != 2) return Req.fail(1, "操作类型错误");
        JSONObject t = r.db.find("tg_targets", "tuid", d.getLongValue("tuid"));
        if (optype == 1) {
            for (String p : PAIRS[type]) {
                String f = p.split(":")[0];
                t.put(f, d.get("d_" + f.substring(2)));
            }
        } else {
            d.put("rejectreason", r.str("rejectreason") == null ? "" : r.str("rejectreason"));
        }
        d.put("state", optype);
        d.put("handler", r.user.getLongValue("useruid"));
        t.put("state", optype == 1 ? 1 : 0);
        return Req.ok();
    }

    /** Whole figures as integers, so that the app's int fields read them. */
    private static Number num(double v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) v;
    }
}
