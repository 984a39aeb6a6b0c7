/* Part of the backend stand-in (see Backend): the methods of the app's Learn part, study materials and trainings.
 * Tables: material_classes (mcuid, classname, parentuid, position: the post whose staff study them),
 * materials (matuid, mcuid, matname, matdesc, mattype 1 document / 2 video, attachs [{attachuid, attachname, file}],
 * videopath, videotime), trainings (trainuid, topic, traintype, trainer, starttime, endtime, participants),
 * training_courses (courseuid, trainuid, content, place, starttime, endtime, examuid: an exam of the exam part),
 * training_signs (useruid, courseuid, signtime, signouttime) and train_exam_launches (who a course's exam went to).
 * A material's file is served by the file server under /materials/<file>: a small PDF made from the material;
 * its video (videofile) under /materials/<videofile>: the opening box of an MP4 file. */
package com.zalterix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class LearnApi {


    private LearnApi() {
    }

    static void register(Backend b) {
        publishFiles(b);
        b.on("getMaterialClasses", r -> {
            long position = r.lng("parentid", 0);
            return Req.items(r.db.where("material_classes", c -> position <= 0 || c.getLongValue("position") == position));
        });
        b.on("getMaterialList", LearnApi::getMaterialList);
        b.on("getTrainingList", LearnApi::getTrainingList);
        b.on("getTrainingCourseList", LearnApi::getTrainingCourseList);
        b.on("getTrainingAttendances", LearnApi::getTrainingAttendances);
        b.on("signInTraining", LearnApi::signIn);
        b.on("signOutTraining", LearnApi::signOut);
        b.on("launchTrainExam", LearnApi::launchTrainExam);
    }

    // ---------------------------------------------------------------- study materials

    /** Puts each material's files, attachments and video, on the file server (again after a test cleared the files). */
    private static void publishFiles(Backend b) {
        for (JSONObject m : b.db.where("materials", m -> m.getJSONArray("attachs") != null)) {
            for (Object o : m.getJSONArray("attachs")) {
                JSONObject a = (JSONObject) o;
                b.files.putIfAbsent("/materials/" + a.getString("file"), pdf(m.getString("matname"), a.getIntValue("pages")));
            }
            if (m.containsKey("videofile")) {
                // An MP4 file's opening box (ftyp); the player is a device stand-in and decodes nothing.
                b.files.putIfAbsent("/materials/" + m.getString("videofile"), "\0\0\0\u0014ftypisom\0\0\u0002\0isom".getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    /** Materials of one class and type, or found by name; a user sees those of his post and the posts below. */
    private static JSONObject getMaterialList(Req r) {
        publishFiles(r.backend);
        long mcuid = r.lng("mcuid", 0);
        int type = r.integer("mattype", 0);
        String q = r.str("querystr");
        int post = r.user.getIntValue("postion");
        List<JSONObject> rows = r.db.where("materials", m -> {
            JSONObject cls = r.db.find("material_classes", "mcuid", m.getLongValue("mcuid"));
            return cls != null && (post >= 3 || cls.getIntValue("position") <= post)
                    && (mcuid <= 0 || m.getLongValue("mcuid") == mcuid)
                    && (type <= 0 || m.getIntValue("mattype") == type)
                    && (q == null || q.isEmpty() || m.getString("matname").contains(q));
        });
        return Req.items(r.page(rows, 0).stream().map(m -> {
            JSONObject o = (JSONObject) m.clone();
            JSONArray attachs = new JSONArray();
            for (Object a : m.getJSONArray("attachs")) {
                JSONObject attach = (JSONObject) ((JSONObject) a).clone();
                attach.put("matuid", m.getLongValue("matuid"));
                attach.put("attachpath", r.backend.url() + "materials/" + attach.remove("file"));
                attachs.add(attach);
            }
            o.put("attachs", attachs);
            if (m.containsKey("videofile")) {
                o.put("videopath", r.backend.url() + "materials/" + o.remove("videofile"));
            }
            return o;
        }).collect(Collectors.toList()));
    }

    /** A small PDF of the given number of pages, each naming the material. */
    static byte[] pdf(String title, int pages) {
        pages = Math.max(pages, 1);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 18 Tf 72 720 Td (" + ascii(title) + " - " + (i + 1) + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String ascii(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            b.append(c < 128 && c != '(' && c != ')' && c != '\\' ? String.valueOf(c) : String.format("\\%03o", (int) c & 0xff));
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    // ---------------------------------------------------------------- trainings

    private static boolean takesPart(JSONObject training, long useruid) {
        return training.getLongValue("trainer") == useruid || training.getJSONArray("participants").contains((int) useruid);
    }

    /** The trainings the user runs or takes part in; progress 0 not started, 1 running, 2 over, from the times. */
    private static JSONObject getTrainingList(Req r) {
        String now = ApprovalApi.now();
        List<JSONObject> rows = r.db.where("trainings", t -> takesPart(t, r.userId()));
        rows.sort(Comparator.comparing((JSONObject t) -> t.getString("starttime")).reversed());
        return Req.items(r.page(rows, 0).stream().map(t -> {
            JSONObject o = (JSONObject) t.clone();
            o.remove("participants");
            JSONObject trainer = r.db.find("users", "useruid", t.getLongValue("trainer"));
            o.put("trainername", trainer == null ? "" : trainer.getString("username"));
            o.put("starttime", t.getString("starttime").substring(0, 16));
            o.put("endtime", t.getString("endtime").substring(0, 16));
            o.put("progress", now.compareTo(t.getString("starttime")) < 0 ? 0 : now.compareTo(t.getString("endtime")) <= 0 ? 1 : 2);
            return o;
        }).collect(Collectors.toList()));
    }

    /** The courses of a training that are still to come or running (type 0) or over (type 1), with the user's sign times. */
    private static JSONObject getTrainingCourseList(Req r) {
        JSONObject training = r.db.find("trainings", "trainuid", r.lng("trainuid", -1));
        if (training == null || !takesPart(training, r.userId())) {
            return Req.fail(1, "培训不存在");
        }
        String now = ApprovalApi.now();
        boolean over = r.integer("type", 0) == 1;
        List<JSONObject> rows = r.db.where("training_courses", c -> c.getLongValue("trainuid") == training.getLongValue("trainuid")
                && (now.compareTo(c.getString("endtime")) > 0) == over);
        rows.sort(Comparator.comparing(c -> c.getString("starttime")));
        return Req.items(rows.stream().map(c -> {
            JSONObject o = (JSONObject) c.clone();
            JSONObject sign = sign(r.db, r.userId(), c.getLongValue("courseuid"));
            o.put("signintime", sign == null ? "" : sign.getString("signtime"));
            o.put("signouttime", sign == null ? "" : sign.getString("signouttime"));
            JSONObject exam = r.db.find("exams", "examuid", c.getLongValue("examuid"));
            if (exam != null) {
                JSONObject e = new JSONObject();
                e.put("examuid", exam.getLongValue("examuid"));
                e.put("topic", exam.getString("topic"));
                JSONObject ext = new JSONObject();
                ext.put("passscore", exam.getIntValue("passscore"));
                e.put("ext", ext);
                o.put("exam", e);
            }
            return o;
        }).collect(Collectors.toList()));
    }

    private static JSONObject sign(Db db, long useruid, long courseuid) {
        return db.find("training_signs", s -> s.getLongValue("useruid") == useruid && s.getLongValue("courseuid") == courseuid);
    }

    /** Who signed in to a course (type 1), or which participants did not (type 0). */
    private static JSONObject getTrainingAttendances(Req r) {
        JSONObject course = r.db.find("training_courses", "courseuid", r.lng("courseuid", -1));
        if (course == null) {
            return Req.fail(1, "课程不存在");
        }
        JSONObject training = r.db.find("trainings", "trainuid", course.getLongValue("trainuid"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object p : training.getJSONArray("participants")) {
            JSONObject user = r.db.find("users", "useruid", p);
            JSONObject sign = sign(r.db, user.getLongValue("useruid"), course.getLongValue("courseuid"));
            if ((sign != null) == (r.integer("type", 0) == 1)) {
                JSONObject o = new JSONObject();
                o.put("useruid", user.getLongValue("useruid"));
                o.put("username", user.getString("username"));
                o.put("signintime", sign == null ? "" : sign.getString("signtime"));
                o.put("signouttime", sign == null ? "" : sign.getString("signouttime"));
                rows.add(o);
            }
        }
        return Req.items(rows);
    }

    private static JSONObject participantCourse(Req r) {
        JSONObject course = r.db.find("training_courses", "courseuid", r.lng("courseuid", -1));
        if (course == null) {
            return null;
        }
        JSONObject training = r.db.find("trainings", "trainuid", course.getLongValue("trainuid"));
        return training.getJSONArray("participants").contains((int) r.userId()) ? course : null;
    }

    private static JSONObject signIn(Req r) {
        JSONObject course = participantCourse(r);
        if (course == null) {
            return Req.fail(1, "您不是该课程的参训人员");
        }
        if (sign(r.db, r.userId(), course.getLongValue("courseuid")) != null) {
            return Req.fail(1, "您已签到");
        }
        JSONObject row = new JSONObject();
        row.put("useruid", r.userId());
        row.put("courseuid", course.getLongValue("courseuid"));
        row.put("trainuid", course.getLongValue("trainuid"));
        row.put("signtime", ApprovalApi.now());
        row.put("signouttime", "");
        r.db.insert("training_signs", null, row);
        return Req.ok();
    }

    private static JSONObject signOut(Req r) {
        JSONObject course = participantCourse(r);
        if (course == null) {
            return Req.fail(1, "您不是该课程的参训人员");
        }
        JSONObject sign = sign(r.db, r.userId(), course.getLongValue("courseuid"));
        if (sign == null) {
            return Req.fail(1, "您还未签到");
        }
        if (!sign.getString("signouttime").isEmpty()) {
            return Req.fail(1, "您已签退");
        }
        sign.put("signouttime", ApprovalApi.now());
        return Req.ok();
    }

    /** The trainer sends a course's exam to all participants (type 1) or to those who signed in (type 2), once. */
    private static JSONObject launchTrainExam(Req r) {
        JSONObject course = r.db.find("training_courses", "courseuid", r.lng("courseuid", -1));
        if (course == null || course.getLongValue("examuid") != r.lng("examuid", -1)) {
            return Req.fail(1, "考试不存在");
        }
        JSONObject training = r.db.find("trainings", "trainuid", course.getLongValue("trainuid"));
        if (training.getLongValue("trainer") != r.userId()) {
            return Req.fail(1, "只有培训师可以发起考试");
        }
        if (r.db.find("train_exam_launches", "courseuid", course.getLongValue("courseuid")) != null) {
            return Req.fail(1, "该课程的考试已发起");
        }
        JSONArray users = new JSONArray();
        for (Object p : training.getJSONArray("participants")) {
            if (r.integer("type", 1) == 1 || sign(r.db, ((Number) p).longValue(), course.getLongValue("courseuid")) != null) {
                users.add(p);
            }
        }
        if (users.isEmpty()) {
            return Req.fail(1, "暂无签到人员");
        }
        JSONObject row = new JSONObject();
        row.put("courseuid", course.getLongValue("courseuid"));
        row.put("examuid", course.getLongValue("examuid"));
        row.put("type", r.integer("type", 1));
        row.put("users", users);
        row.put("launchtime", ApprovalApi.now());
        r.db.insert("train_exam_launches", null, row);
        return Req.ok();
    }
}
