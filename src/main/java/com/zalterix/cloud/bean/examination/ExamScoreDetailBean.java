/*
 * Serializable result of a submitted exam, holding the overall score, the pass mark and the right
 * and wrong counts beside the per-question list items. The score and counts are stored as given,
 * and nothing here recomputes them from items. Each QuestionsBean repeats the question's id, type,
 * subject and options and adds the answer given, the correct answer, a correctness flag and an
 * analysis text.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;
import java.util.List;

/**
 * A submitted exam: score, pass mark, counts of right and wrong answers, and every question with its answers.
 */
public class ExamScoreDetailBean implements Serializable {

    private int score;
    private int pass;
    private int correctnum;
    private int wrongnum;
    /**
     * May be null, because no list is created by default.
     */
    private List<QuestionsBean> items;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public int getCorrectnum() {
        return correctnum;
    }

    public void setCorrectnum(int correctnum) {
        this.correctnum = correctnum;
    }

    public int getWrongnum() {
        return wrongnum;
    }

    public void setWrongnum(int wrongnum) {
        this.wrongnum = wrongnum;
    }

    public List<QuestionsBean> getItems() {
        return items;
    }

    public void setItems(List<QuestionsBean> items) {
        this.items = items;
    }

    /**
     * One answered question: the answer given, the correct answer and whether it was right (iscorrect 1) or wrong (0).
     */
    public static class QuestionsBean implements Serializable {

        private long questuid;
        private int questtype;
        private String subject;
        private List<OptionBean> options;
        /**
         * Both answers are plain strings, so a multi-option answer is kept in whatever form was
         * set, and iscorrect is stored rather than derived by comparing the two.
         */
        private String correctanswer;
        private String answer;
        /**
         * An int rather than a boolean, holding the flag as given.
         */
        private int iscorrect;
        /**
         * May be null when no analysis was set.
         */
        private String answeranalysis;

        public long getQuestuid() {
            return questuid;
        }

        public void setQuestuid(long questuid) {
            this.questuid = questuid;
        }

        public int getQuesttype() {
            return questtype;
        }

        public void setQuesttype(int questtype) {
            this.questtype = questtype;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public List<OptionBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionBean> options) {
            this.options = options;
        }

        public String getCorrectanswer() {
            return correctanswer;
        }

        public void setCorrectanswer(String correctanswer) {
            this.correctanswer = correctanswer;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getIscorrect() {
            return iscorrect;
        }

        public void setIscorrect(int iscorrect) {
            this.iscorrect = iscorrect;
        }

        public String getAnsweranalysis() {
            return answeranalysis;
        }

        public void setAnsweranalysis(String answeranalysis) {
            this.answeranalysis = answeranalysis;
        }
    }
}
