/*
 * One answered question of one exam for one user, stored by ExamResultBeanDao as a row of
 * EXAM_RESULT_BEAN. The parameter order of the all-arguments constructor matches the column order
 * that readEntity reads from the cursor. Adding or reordering a field therefore has to be mirrored
 * in the DAO's Properties, createTable, both bindValues methods and both readEntity methods.
 */
package com.zalterix.cloud.bean.examination;

/**
 * Entity mapped to table EXAM_RESULT_BEAN.
 */
public class ExamResultBean {

    /**
     * A boxed Long, where null means the row has not been inserted yet. The DAO then leaves the
     * key unbound so SQLite assigns one, and afterwards writes the new row id back into this
     * field.
     */
    private Long id;
    private long userid;
    private long questuid;
    /**
     * answer, subject and correctAnswer map to nullable TEXT columns, so a null here is stored as
     * SQL NULL and read back as null.
     */
    private String answer;
    private long examuid;
    //问题类型：0-单选/1-多选/2-投票/3-判断/4-排序/5-连线/6-填空/7-主观
    private int questtype;
    private String subject;
    private String correctAnswer;
    /**
     * An int stored in a NOT NULL INTEGER column. Neither this bean nor its DAO restricts it to
     * particular values.
     */
    private int iscorrect;
    /**
     * The 0 default applies only to the no-argument constructor; the all-arguments constructor
     * overwrites it with whatever value it is given.
     */
    private int choice = 0;
    //用json数组存下当前试题已选中的选项
    private String options;
    //记录当前试题在试卷的位置
    private int currentPosition;
    //积分分数
    private int point;
    //答题所用时间-单位(s)
    private int dtime;
    //答完题的时间戳
    private long examTime;
    //客观题备注
    private String remark = "";
    //主观题备注
    private String remark1 = "";

    /**
     * Leaves every field at its declared default: choice 0, remark and remark1 as empty strings,
     * id null and the rest zero or null.
     */
    public ExamResultBean() {
    }

    /**
     * Called by the DAO's readEntity with one value per column in table order. Unlike the
     * no-argument constructor, this can set remark and remark1 to null when their columns are
     * NULL, replacing the "" default.
     */
    public ExamResultBean(Long id, long userid, long questuid, String answer, long examuid, int questtype, String subject, String correctAnswer, int iscorrect, int choice, String options, int currentPosition, int point, int dtime, long examTime, String remark, String remark1) {
        this.id = id;
        this.userid = userid;
        this.questuid = questuid;
        this.answer = answer;
        this.examuid = examuid;
        this.questtype = questtype;
        this.subject = subject;
        this.correctAnswer = correctAnswer;
        this.iscorrect = iscorrect;
        this.choice = choice;
        this.options = options;
        this.currentPosition = currentPosition;
        this.point = point;
        this.dtime = dtime;
        this.examTime = examTime;
        this.remark = remark;
        this.remark1 = remark1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getQuestuid() {
        return questuid;
    }

    public void setQuestuid(long questuid) {
        this.questuid = questuid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getExamuid() {
        return examuid;
    }

    public void setExamuid(long examuid) {
        this.examuid = examuid;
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

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public int getIscorrect() {
        return iscorrect;
    }

    public void setIscorrect(int iscorrect) {
        this.iscorrect = iscorrect;
    }

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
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

    public long getExamTime() {
        return examTime;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }
}
