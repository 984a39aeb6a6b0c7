/*
 * Serializable exam question holding its id, a questtype code, the subject text, the OptionBean
 * choices and the scoring fields; it checks nothing and derives nothing.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;
import java.util.List;

/**
 * One question of an exam or a study material; answer is the correct option code(s), point the score it carries, dtime the seconds it allows.
 */
public class ExamQuestionsBean implements Serializable {

    private long questuid;
    private int questtype;
    private String subject;
    /**
     * May be null, because no list is created by default.
     */
    private List<OptionBean> options;
    /**
     * Held as a single string even where several codes are correct, so comparing a given answer
     * with it is left to callers, with no parsing here.
     */
    private String answer;
    private int point;
    /**
     * A plain int with no conversion, 0 when unset.
     */
    private int dtime;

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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getDtime() {
        return dtime;
    }

    public void setDtime(int dtime) {
        this.dtime = dtime;
    }
}
