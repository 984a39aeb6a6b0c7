/*
 * Holds one check item. Its fields cover ids for the item, user, plan and store, the subject and
 * parent subject, content and problem text, an image and a sign picture, state, level, score, time
 * fields and two remarks. The no-arg constructor keeps the declared defaults, the full constructor
 * overwrites every field, and the rest of the class is plain accessors. A fixed serialVersionUID
 * keeps Java's serialized form matched across rebuilds as long as the field changes stay
 * compatible.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;

public class CheckItemBean implements Serializable {
    /**
     * Java only needs this field to be static final long, and package access does not stop it from
     * working. Changing the value makes items serialized earlier fail to load with
     * InvalidClassException.
     */
    static final long serialVersionUID = -609421954100196333L;
    /**
     * The boxed Long ids can be null. Unboxing a null into a long, for example by assigning it to
     * a primitive, throws NullPointerException.
     */
    private Long id;
    private Long userid;// 用户id
    private Long pcuid;
    private Long parentuid;// 父类项目数据id
    private String parentname;// 父类项目内容
    private Long sbjuid;
    private String subjectname;
    private String content;// 项目内容
    private String problem;
    private String image;
    private int state = 0;// 问题状态
    private int level = 0;// 问题等级
    /**
     * Starts at -1 rather than the int default of 0, so an item built with the no-arg constructor
     * reports -1 until setScore is called.
     */
    private int score = -1;// 分数
    /**
     * Both remarks start non-null, so an item from the no-arg constructor never returns a null
     * remark. The full constructor overwrites them and can store null.
     */
    private String remark = "";// 备注
    private String remark1 = "";// 备注
    private String signTime;// 签到时间
    private String rectTime;// 整改时间
    /**
     * A primitive long, unlike the string times above, so it reads 0 when unset; storeuid and
     * checkPlanid are primitive too and also read 0.
     */
    private long endTime;
    private String signPic;// 照片
    private long storeuid;
    private long checkPlanid;
    private String ptvalue;
    /**
     * A boxed Integer, so it is null until set, unlike state and level, which start at 0.
     */
    private Integer isignore;


    /**
     * Leaves every field at its declared default: state 0, level 0, score -1, both remarks
     * non-null, primitive ids 0, and the boxed ids and other strings null.
     */
    public CheckItemBean() {
    }

    /**
     * Assigns every field from its arguments and replaces all defaults, so passing null for remark
     * stores null. The parameter order differs from the field order: ptvalue, remark, remark1 and
     * isignore come last, after checkPlanid. Many neighbouring parameters share a type, so
     * swapping two of them, such as signTime and rectTime, still compiles and stores each value in
     * the other field.
     */
    public CheckItemBean(Long id, Long userid, Long pcuid, Long parentuid, String parentname,
                         Long sbjuid, String subjectname, String content, String problem,
                         String image, int state, int level, int score, String signTime,
                         String rectTime, long endTime, String signPic,
                         long storeuid, long checkPlanid, String ptvalue, String remark,
                         String remark1, Integer isignore) {
        this.id = id;
        this.userid = userid;
        this.pcuid = pcuid;
        this.parentuid = parentuid;
        this.parentname = parentname;
        this.sbjuid = sbjuid;
        this.subjectname = subjectname;
        this.content = content;
        this.problem = problem;
        this.image = image;
        this.state = state;
        this.level = level;
        this.score = score;
        this.signTime = signTime;
        this.rectTime = rectTime;
        this.endTime = endTime;
        this.signPic = signPic;
        this.storeuid = storeuid;
        this.checkPlanid = checkPlanid;
        this.ptvalue = ptvalue;
        this.remark = remark;
        this.remark1 = remark1;
        this.isignore = isignore;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public Long getPcuid() {
        return pcuid;
    }

    public void setPcuid(Long pcuid) {
        this.pcuid = pcuid;
    }

    public Long getParentuid() {
        return parentuid;
    }

    public void setParentuid(Long parentuid) {
        this.parentuid = parentuid;
    }

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public Long getSbjuid() {
        return sbjuid;
    }

    public void setSbjuid(Long sbjuid) {
        this.sbjuid = sbjuid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getRectTime() {
        return rectTime;
    }

    public void setRectTime(String rectTime) {
        this.rectTime = rectTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public long getCheckPlanid() {
        return checkPlanid;
    }

    public void setCheckPlanid(long checkPlanid) {
        this.checkPlanid = checkPlanid;
    }

    public String getPtvalue() {
        return ptvalue;
    }

    public void setPtvalue(String ptvalue) {
        this.ptvalue = ptvalue;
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

    public Integer getIsignore() {
        return isignore;
    }

    public void setIsignore(Integer isignore) {
        this.isignore = isignore;
    }
}
