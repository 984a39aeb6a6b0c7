/*
 * Part of the backend stand-in (see Backend): the methods of the app's Exam part.
 * Tables (data.json "_exam"): exams (examuid, entcode, topic, description, ecuid = its class: mcuid of the learn part's
 * material_classes, starttime, endtime, examtype 1 normal / 2 random / 3 spot check / 4 training, passscore, istimelimit),
 * exam_questions (questuid, examuid or matuid, questtype 1 single / 2 multiple / 3 true-false, subject, options
 * [{code, content}], answer = the correct codes, point, dtime, answeranalysis; a training exam reaches those that the
 * learn part's train_exam_launches sent it to), exam_selections (examuid, useruid,
 * storeuid, selectdate, byuseruid: the clerks a manager picked for a spot check), exam_results (resultuid, examuid,
 * useruid, storeuid, examtype 1 online / 2 offline, score, pass, count, selectdate, submittime, answers {questuid:
 * answer}), material_results (muid, matuid, useruid, score, submittime, answers).
 * Scores are computed from the answers against the stored correct options; statistics from exam_results.
 */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Registers named request handlers on the Backend for taking exams, spot checks, score statistics
 * and study-material quizzes; each handler reads request fields, queries tables through Db and
 * answers with Req.ok, Req.fail or Req.items. A question earns its points only when the given
 * answer, uppercased, trimmed and with its characters sorted, equals the stored answer treated the
 * same way, so "ca" and "AC" match. open() decides eligibility, and submitExam calls it before
 * inserting a result. For a spot check, open() compares the number of picks with the number of
 * results, and submitExam stamps the new result with the selectdate of the pick at that index.
 * Statistics filter exam_results by the stores the request covers and an optional month prefix of
 * submittime, then average them per class, area or store, post level or user.
 */
final class ExamApi {


    private ExamApi() {
    }

    static void register(Backend b) {
        // take an exam
        b.on("getExamList", ExamApi::examList);
        b.on("getExamQuestions", r -> Req.items(questions(r.db, "examuid", r.lng("examuid", 0))));
        b.on("getExamCalcResult", r -> {
            JSONObject exam = r.db.find("exams", "examuid", r.lng("examuid", 0));
            if (exam == null) {
                return Req.fail(1, "考试不存在");
            }
            JSONObject o = Req.ok("score", score(questions(r.db, "examuid", exam.getLongValue("examuid")), answers(r)));
            o.put("pass", exam.getIntValue("passscore"));
            return o;
        });
        b.on("submitExamCheckResult", ExamApi::submitExam);
        b.on("getExamScoreDetail", ExamApi::scoreDetail);
        // spot checks
        b.on("getSelectiveStoresForExam", r -> Req.items(HomeDataApi.scope(r)));
        b.on("submitSelectedUsersForExam", ExamApi::selectUsers);
        b.on("getSelectedStoresAndDatesForExam", ExamApi::selectedStores);
        b.on("getSelectedUsersAndScoreForExam", ExamApi::selectedUsers);
        // scores and statistics
        b.on("getExamScoreList", r -> Req.items(r.page(results(r.db, e -> e.getLongValue("useruid") == r.lng("useruid", 0)).stream()
                .sorted(Comparator.comparing((JSONObject e) -> e.getString("submittime")).reversed()).map(e -> {
                    JSONObject row = new JSONObject();
                    row.put("examuid", e.getLongValue("examuid"));
                    JSONObject exam = r.db.find("exams", "examuid", e.getLongValue("examuid"));
                    row.put("topic", exam == null ? "" : exam.getString("topic"));
                    row.put("score", e.getIntValue("score"));
                    row.put("count", e.getIntValue("count"));
                    return row;
                }).collect(Collectors.toList()), 15)));
        b.on("getUserExamMatClassScoreStatistics", r -> byClass(r.db, results(r.db, e -> e.getLongValue("useruid") == r.lng("useruid", 0))));
        b.on("getExamMatClassScoreStatistics", r -> {
            int type = r.integer("type", 0);
            return byClass(r.db, inScope(r, e -> type <= 0 || postion(r.db, e) == type));
        });
        b.on("getAreaStoreScoreStatistics", ExamApi::areaStoreScores);
        b.on("getPostionLevelScoreStatistics", ExamApi::levelScores);
        b.on("getUserListWithScore", ExamApi::userScores);
        // a study material's quiz
        b.on("getMaterialQuestions", r -> Req.items(questions(r.db, "matuid", r.lng("matuid", 0))));
        b.on("submitMaterialCheckResult", r -> {
            List<JSONObject> qs = questions(r.db, "matuid", r.lng("matuid", 0));
            if (qs.isEmpty()) {
                return Req.fail(1, "该资料没有试题");
            }
            JSONObject row = new JSONObject();
            row.put("matuid", r.lng("matuid", 0));
            row.put("useruid", r.lng("useruid", r.userId()));
            row.put("answers", answers(r));
            row.put("score", score(qs, row.getJSONObject("answers")));
            row.put("submittime", ApprovalApi.now());
            r.db.insert("material_results", "muid", row);
            return Req.ok();
        });
        b.on("getMaterialCheckResult", r -> {
            JSONObject last = r.db.where("material_results", m -> m.getLongValue("matuid") == r.lng("matuid", 0)
                    && m.getLongValue("useruid") == r.lng("useruid", r.userId())).stream()
                    .max(Comparator.comparingLong(m -> m.getLongValue("muid"))).orElse(null);
            if (last == null) {
                return Req.fail(1, "暂无答题记录");
            }
            JSONObject o = detail(questions(r.db, "matuid", last.getLongValue("matuid")), last);
            // The quiz's analysis screen pages through the wrong answers only.
            o.put("items", o.getJSONArray("items").stream().filter(q -> ((JSONObject) q).getIntValue("iscorrect") == 0)
                    .collect(Collectors.toCollection(JSONArray::new)));
            return o;
        });
    }

    // ---------------------------------------------------------------- questions and scoring

    static List<JSONObject> questions(Db db, String key, long uid) {
        List<JSONObject> qs = db.where("exam_questions", q -> q.getLongValue(key) == uid && uid > 0);
        qs.sort(Comparator.comparingLong(q -> q.getLongValue("questuid")));
        return qs;
    }

    /** The answers a request carries in items [{questuid, answer}], as {questuid: answer}. */
    static JSONObject answers(Req r) {
        JSONObject a = new JSONObject();
        JSONArray items = r.body.getJSONArray("items");
        if (items != null) {
            for (Object o : items) {
                JSONObject item = (JSONObject) o;
                a.put(item.getString("questuid"), item.getString("answer"));
            }
        }
        return a;
    }

    /** Option codes in order, so "CA" and "AC" are the same answer. */
    static String norm(String answer) {
        char[] c = String.valueOf(answer == null ? "" : answer).trim().toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    static boolean right(JSONObject q, JSONObject answers) {
        String given = answers == null ? null : answers.getString(q.getString("questuid"));
        return given != null && !given.isEmpty() && norm(given).equals(norm(q.getString("answer")));
    }

    /** The points of the questions answered with exactly their correct options. */
    static int score(List<JSONObject> qs, JSONObject answers) {
        return qs.stream().filter(q -> right(q, answers)).mapToInt(q -> q.getIntValue("point")).sum();
    }

    /** A submitted paper: score and counts, and each question with the answer given and whether it was right. */
    static JSONObject detail(List<JSONObject> qs, JSONObject result) {
        JSONObject answers = result.getJSONObject("answers");
        JSONArray items = new JSONArray();
        int correct = 0;
        for (JSONObject q : qs) {
            boolean ok = right(q, answers);
            correct += ok ? 1 : 0;
            JSONObject item = new JSONObject();
            item.put("questuid", q.getLongValue("questuid"));
            item.put("questtype", q.getIntValue("questtype"));
            item.put("subject", q.getString("subject"));
            item.put("options", q.getJSONArray("options"));
            item.put("correctanswer", q.getString("answer"));
            item.put("answer", answers == null || answers.getString(q.getString("questuid")) == null ? "" : answers.getString(q.getString("questuid")));
            item.put("iscorrect", ok ? 1 : 0);
            item.put("answeranalysis", q.getString("answeranalysis"));
            items.add(item);
        }
        JSONObject o = Req.ok("score", result.getIntValue("score"));
        o.put("pass", result.getIntValue("pass"));
        o.put("correctnum", correct);
        o.put("wrongnum", qs.size() - correct);
        o.put("items", items);
        return o;
    }

    // ---------------------------------------------------------------- exams of a user

    static List<JSONObject> taken(Db db, long examuid, long useruid) {
        return db.where("exam_results", e -> e.getLongValue("examuid") == examuid && e.getLongValue("useruid") == useruid);
    }

    static List<JSONObject> picks(Db db, long examuid, long useruid) {
        List<JSONObject> l = db.where("exam_selections", s -> s.getLongValue("examuid") == examuid && s.getLongValue("useruid") == useruid);
        l.sort(Comparator.comparing(s -> s.getString("selectdate")));
        return l;
    }

    /**
     * Whether a user may take an exam now: not past its end; a training exam only once a trainer launched it to the
     * user (train_exam_launches); a spot check once per time a manager picked the user; any other exam once (a
     * submitted score ends it).
     */
    static boolean open(Db db, JSONObject exam, JSONObject user) {
        if (exam.getString("endtime").compareTo(ApprovalApi.now()) < 0
                || !exam.getString("entcode").equals(user.getString("entcode"))) {
            return false;
        }
        if (exam.getIntValue("examtype") == 4 && db.find("train_exam_launches", l -> l.getLongValue("examuid") == exam.getLongValue("examuid")
                && l.getJSONArray("users").contains(user.getIntValue("useruid"))) == null) {
            return false;
        }
        int done = taken(db, exam.getLongValue("examuid"), user.getLongValue("useruid")).size();
        if (exam.getIntValue("examtype") == 3) {
            return picks(db, exam.getLongValue("examuid"), user.getLongValue("useruid")).size() > done;
        }
        return done == 0;
    }

    private static JSONObject examList(Req r) {
        JSONObject user = r.db.find("users", "useruid", r.lng("useruid", r.userId()));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject exam : r.db.where("exams", e -> true)) {
            // A spot check is run by store managers and above (ksfs 2: pick clerks, read results); clerks take it.
            boolean organizer = exam.getIntValue("examtype") == 3 && user.getIntValue("postion") >= 2
                    && exam.getString("endtime").compareTo(ApprovalApi.now()) >= 0
                    && exam.getString("entcode").equals(user.getString("entcode"));
            if (organizer || open(r.db, exam, user)) {
                JSONObject row = (JSONObject) exam.clone();
                row.put("ksfs", organizer ? 2 : 1);
                row.put("count", taken(r.db, exam.getLongValue("examuid"), user.getLongValue("useruid")).size() + 1);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject e) -> e.getString("starttime")).reversed());
        return Req.items(r.page(rows, 15));
    }

    private static JSONObject submitExam(Req r) {
        JSONObject user = r.db.find("users", "useruid", r.lng("useruid", r.userId()));
        JSONObject exam = r.db.find("exams", "examuid", r.lng("examuid", 0));
        if (exam == null || user == null) {
            return Req.fail(1, "考试不存在");
        }
        if (!open(r.db, exam, user)) {
            return Req.fail(2, "成绩已提交，不能重复考试");
        }
        JSONObject row = new JSONObject();
        row.put("examuid", exam.getLongValue("examuid"));
        row.put("useruid", user.getLongValue("useruid"));
        row.put("storeuid", user.getLongValue("storeuid"));
        row.put("examtype", 1);
        row.put("answers", answers(r));
        row.put("score", score(questions(r.db, "examuid", exam.getLongValue("examuid")), row.getJSONObject("answers")));
        row.put("pass", exam.getIntValue("passscore"));
        int done = taken(r.db, exam.getLongValue("examuid"), user.getLongValue("useruid")).size();
        row.put("count", r.integer("count", done + 1));
        if (exam.getIntValue("examtype") == 3) {
            row.put("selectdate", picks(r.db, exam.getLongValue("examuid"), user.getLongValue("useruid")).get(done).getString("selectdate"));
        }
        row.put("submittime", ApprovalApi.now());
        r.db.insert("exam_results", "resultuid", row);
        return Req.ok("score", row.getIntValue("score"));
    }

    private static JSONObject scoreDetail(Req r) {
        int count = r.integer("count", 0);
        JSONObject result = taken(r.db, r.lng("examuid", 0), r.lng("useruid", r.userId())).stream()
                .filter(e -> count <= 0 || e.getIntValue("count") == count)
                .max(Comparator.comparingLong(e -> e.getLongValue("resultuid"))).orElse(null);
        if (result == null) {
            return Req.fail(1, "暂无考试成绩");
        }
        return detail(questions(r.db, "examuid", result.getLongValue("examuid")), result);
    }

    // ---------------------------------------------------------------- spot checks

    private static JSONObject selectUsers(Req r) {
        JSONObject exam = r.db.find("exams", "examuid", r.lng("examuid", 0));
        if (exam == null || exam.getIntValue("examtype") != 3) {
            return Req.fail(1, "不是抽查考试");
        }
        JSONArray items = r.body.getJSONArray("items");
        if (items == null || items.isEmpty()) {
            return Req.fail(2, "请选择抽查人员");
        }
        String today = LocalDate.now().toString();
        for (Object o : items) {
            JSONObject u = r.db.find("users", "useruid", ((JSONObject) o).getLongValue("useruid"));
            if (u == null) {
                return Req.fail(3, "人员不存在");
            }
            boolean already = picks(r.db, exam.getLongValue("examuid"), u.getLongValue("useruid")).stream()
                    .anyMatch(s -> today.equals(s.getString("selectdate")));
            if (!already) {
                JSONObject row = new JSONObject();
                row.put("examuid", exam.getLongValue("examuid"));
                row.put("useruid", u.getLongValue("useruid"));
                row.put("storeuid", u.getLongValue("storeuid"));
                row.put("selectdate", today);
                row.put("byuseruid", r.userId());
                r.db.insert("exam_selections", null, row);
            }
        }
        return Req.ok();
    }

    private static JSONObject selectedStores(Req r) {
        long examuid = r.lng("examuid", 0);
        JSONArray list = new JSONArray();
        for (JSONObject store : HomeDataApi.scope(r)) {
            Set<String> dates = r.db.where("exam_selections", s -> s.getLongValue("examuid") == examuid
                    && s.getLongValue("storeuid") == store.getLongValue("storeuid")).stream()
                    .map(s -> s.getString("selectdate")).collect(Collectors.toCollection(java.util.TreeSet::new));
            if (!dates.isEmpty()) {
                JSONObject row = new JSONObject();
                row.put("storeuid", store.getLongValue("storeuid"));
                row.put("storename", store.getString("storename"));
                row.put("dates", dates.stream().map(d -> new JSONObject(Map.of("selectdate", d))).collect(Collectors.toList()));
                list.add(row);
            }
        }
        return Req.items(list);
    }

    private static JSONObject selectedUsers(Req r) {
        long examuid = r.lng("examuid", 0);
        String date = r.str("selectdate");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : r.db.where("exam_selections", s -> s.getLongValue("examuid") == examuid
                && s.getLongValue("storeuid") == r.lng("storeuid", 0) && String.valueOf(s.getString("selectdate")).equals(String.valueOf(date)))) {
            JSONObject u = r.db.find("users", "useruid", s.getLongValue("useruid"));
            JSONObject done = r.db.find("exam_results", e -> e.getLongValue("examuid") == examuid
                    && e.getLongValue("useruid") == s.getLongValue("useruid") && String.valueOf(date).equals(e.getString("selectdate")));
            JSONObject row = new JSONObject();
            row.put("useruid", s.getLongValue("useruid"));
            row.put("username", u == null ? "" : u.getString("username"));
            row.put("score", done == null ? 0 : done.getIntValue("score"));
            rows.add(row);
        }
        return Req.items(rows);
    }

    // ---------------------------------------------------------------- statistics

    static List<JSONObject> results(Db db, Predicate<JSONObject> p) {
        return db.where("exam_results", p);
    }

    /** Submitted exams of the stores a request covers (storeuid, areauid, else the user's post), in its month if given. */
    static List<JSONObject> inScope(Req r, Predicate<JSONObject> p) {
        Set<Long> stores = HomeDataApi.ids(HomeDataApi.scope(r));
        String month = r.str("month");
        return results(r.db, e -> stores.contains(e.getLongValue("storeuid")) && p.test(e)
                && (month == null || month.isEmpty() || String.valueOf(e.getString("submittime")).startsWith(month)));
    }

    static int postion(Db db, JSONObject result) {
        JSONObject l = HomeDataApi.level(db, result.getLongValue("useruid"));
        return l == null ? 0 : l.getIntValue("postion");
    }

    /** avg of all, xsavg of online (examtype 1), xxavg of offline (examtype 2) exams. */
    static JSONObject averages(JSONObject o, List<JSONObject> exams) {
        o.put("avg", HomeDataApi.avg(exams, e -> true));
        o.put("xsavg", HomeDataApi.avg(exams, e -> e.getIntValue("examtype") != 2));
        o.put("xxavg", HomeDataApi.avg(exams, e -> e.getIntValue("examtype") == 2));
        return o;
    }

    static <K> Map<K, List<JSONObject>> group(List<JSONObject> rows, Function<JSONObject, K> key) {
        return rows.stream().collect(Collectors.groupingBy(key, LinkedHashMap::new, Collectors.toList()));
    }

    /** Averages per exam class (mcuid, also under ecuid), and over all. */
    static JSONObject byClass(Db db, List<JSONObject> exams) {
        JSONArray items = new JSONArray();
        Map<Long, List<JSONObject>> by = group(exams, e -> {
            JSONObject exam = db.find("exams", "examuid", e.getLongValue("examuid"));
            return exam == null ? 0L : exam.getLongValue("ecuid");
        });
        for (JSONObject c : db.where("material_classes", c -> by.containsKey(c.getLongValue("mcuid")))) {
            JSONObject row = new JSONObject();
            row.put("mcuid", c.getLongValue("mcuid"));
            row.put("ecuid", c.getLongValue("mcuid"));
            row.put("classname", c.getString("classname"));
            items.add(averages(row, by.get(c.getLongValue("mcuid"))));
        }
        return averages(Req.ok("items", items), exams);
    }

    private static JSONObject areaStoreScores(Req r) {
        List<JSONObject> exams = inScope(r, e -> true);
        List<JSONObject> areas = HomeDataApi.areasToList(r);
        JSONObject o = Req.ok();
        JSONArray list = new JSONArray();
        if (areas != null) {
            for (JSONObject a : areas) {
                Set<Long> ids = HomeDataApi.ids(r.db.where("stores", "areauid", a.getLongValue("areauid")));
                JSONObject row = new JSONObject();
                row.put("areauid", a.getLongValue("areauid"));
                row.put("areaname", a.getString("areaname"));
                list.add(averages(row, exams.stream().filter(e -> ids.contains(e.getLongValue("storeuid"))).collect(Collectors.toList())));
            }
            o.put("areas", list);
        } else {
            for (JSONObject s : HomeDataApi.scope(r)) {
                JSONObject row = new JSONObject();
                row.put("storeuid", s.getLongValue("storeuid"));
                row.put("storename", s.getString("storename"));
                list.add(averages(row, exams.stream().filter(e -> e.getLongValue("storeuid") == s.getLongValue("storeuid")).collect(Collectors.toList())));
            }
            o.put("stores", list);
        }
        return o;
    }

    private static JSONObject levelScores(Req r) {
        List<JSONObject> exams = inScope(r, e -> true);
        JSONObject o = Req.ok();
        for (int postion = 1; postion <= 2; postion++) {
            int post = postion;
            List<JSONObject> mine = exams.stream().filter(e -> postion(r.db, e) == post).collect(Collectors.toList());
            o.put(postion == 1 ? "clerkavg" : "manageravg", HomeDataApi.avg(mine, e -> true));
            JSONArray list = new JSONArray();
            for (JSONObject l : HomeDataApi.levels(r.db, postion)) {
                List<JSONObject> at = mine.stream().filter(e -> HomeDataApi.level(r.db, e.getLongValue("useruid")).getLongValue("puid")
                        == l.getLongValue("puid")).collect(Collectors.toList());
                if (!at.isEmpty()) {
                    JSONObject row = new JSONObject();
                    row.put("puid", l.getLongValue("puid"));
                    row.put("levelname", l.getString("pname"));
                    list.add(averages(row, at));
                }
            }
            o.put(postion == 1 ? "clerks" : "managers", list);
        }
        return o;
    }

    /** People of the covered stores (of one post when type is given) with their average score, best first. */
    private static JSONObject userScores(Req r) {
        int type = r.integer("type", 0);
        Set<Long> stores = HomeDataApi.ids(HomeDataApi.scope(r));
        Map<Long, List<JSONObject>> by = group(inScope(r, e -> true), e -> e.getLongValue("useruid"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : r.db.where("users", u -> stores.contains(u.getLongValue("storeuid")) && Req.sees(r.user, u)
                && (type <= 0 || u.getIntValue("postion") == type))) {
            JSONObject level = HomeDataApi.level(r.db, u.getLongValue("useruid"));
            JSONObject store = HomeDataApi.store(r.db, u.getLongValue("storeuid"));
            JSONObject row = new JSONObject();
            row.put("useruid", u.getLongValue("useruid"));
            row.put("username", u.getString("username"));
            row.put("position", u.getIntValue("postion") == 1 ? "店员" : "店长");
            row.put("levelname", level == null ? "" : level.getString("pname"));
            row.put("storenames", store == null ? "" : store.getString("storename"));
            row.put("score", HomeDataApi.avg(by.getOrDefault(u.getLongValue("useruid"), List.of()), e -> true));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JSONObject u) -> u.getDoubleValue("score")).reversed());
        return Req.items(r.page(rows, 15));
    }
}
