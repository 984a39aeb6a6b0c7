/*
 * Holds one employee's schedule for a single week as plain fields. There are seven numbered groups
 * of per-day values, each with an assigned user name, a schedule date and three int flags for
 * absence, shift swap and rest. Alongside them sit a shift name, an id, a total work time string
 * and a seven-slot array of ready-made day texts. Nothing is computed here: each getter returns
 * the stored value and each setter overwrites it, so callers fill and read the numbered groups
 * independently. Only the shift name and the id are kept once for the whole week rather than per
 * day.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.util.Arrays;

/*
* 该类为员工单个星期的上下班详细信息
* */
public class UserWeekShiftBean implements Serializable {
    /**
     * Day-one group; the two-through-seven groups below repeat the same layout, and none of these
     * fields has an initializer, so each starts as a null string or a zero flag.
     */
    private String oneusername;//排班安插用户
    private String onescheduledate;//排班日期
    /**
     * One shift name covers all seven days, unlike the per-day user and date fields, so days with
     * different shifts cannot be told apart through this field.
     */
    private String shiftname;//班次名称
    /**
     * Defaults to 0 until setWuid is called; nothing here checks the value.
     */
    private long wuid;//排班人员uid
    /**
     * Per the notes, 1 marks the condition, but nothing limits the value to 0 or 1: a caller
     * testing == 1 treats a stored 2 as not set, while one testing != 0 treats it as set.
     */
    private int oneisabsence;//是否是缺席 1为缺席
    private int oneisswitch;//是否调班 1为调班
    /**
     * A new bean reads 0 here, i.e. not resting, for every day until the matching setter is
     * called.
     */
    private int oneisrest;//1休息，0不休息

    private String twousername;//排班安插用户
    private String twoscheduledate;//排班日期
    private int twoisabsence;//是否是缺席 1为缺席
    private int twoisswitch;//是否调班 1为调班
    private int twoisrest;//1休息，0不休息

    private String threeusername;//排班安插用户
    private String threescheduledate;//排班日期
    private int threeisabsence;//是否是缺席 1为缺席
    private int threeisswitch;//是否调班 1为调班
    private int threeisrest;//1休息，0不休息

    private String fourusername;//排班安插用户
    private String fourscheduledate;//排班日期
    private int fourisabsence;//是否是缺席 1为缺席
    private int fourisswitch;//是否调班 1为调班
    private int fourisrest;//1休息，0不休息

    private String fiveusername;//排班安插用户
    private String fivescheduledate;//排班日期
    private int fiveisabsence;//是否是缺席 1为缺席
    private int fiveisswitch;//是否调班 1为调班
    private int fiveisrest;//1休息，0不休息

    private String sixusername;//排班安插用户
    private String sixscheduledate;//排班日期
    private int sixisabsence;//是否是缺席 1为缺席
    private int sixisswitch;//是否调班 1为调班
    private int sixisrest;//1休息，0不休息

    private String sevenusername;//排班安插用户
    private String sevenscheduledate;//排班日期
    private int sevenisabsence;//是否是缺席 1为缺席
    private int sevenisswitch;//是否调班 1为调班
    private int sevenisrest;//1休息，0不休息

    /**
     * Kept as text, so any summing or formatting of the week's hours happens outside this class.
     */
    private String workTime;//本星期内总的工作时长
    /**
     * The array exists with seven null slots before the constructor body runs; the constructor
     * then turns each slot into an empty string, so indexes 0 to 6 read as "" on a fresh bean.
     */
    private String[] weeks = new String[7];//本周具体工作安排，已经拼接好

    public String getShiftname() {
        return shiftname;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
    }

    public long getWuid() {
        return wuid;
    }

    public void setWuid(long wuid) {
        this.wuid = wuid;
    }

    public String getOneusername() {
        return oneusername;
    }

    public void setOneusername(String oneusername) {
        this.oneusername = oneusername;
    }

    public String getOnescheduledate() {
        return onescheduledate;
    }

    public void setOnescheduledate(String onescheduledate) {
        this.onescheduledate = onescheduledate;
    }

    public int getOneisabsence() {
        return oneisabsence;
    }

    public void setOneisabsence(int oneisabsence) {
        this.oneisabsence = oneisabsence;
    }

    public int getOneisswitch() {
        return oneisswitch;
    }

    public void setOneisswitch(int oneisswitch) {
        this.oneisswitch = oneisswitch;
    }

    public int getOneisrest() {
        return oneisrest;
    }

    public void setOneisrest(int oneisrest) {
        this.oneisrest = oneisrest;
    }

    public String getTwousername() {
        return twousername;
    }

    public void setTwousername(String twousername) {
        this.twousername = twousername;
    }

    public String getTwoscheduledate() {
        return twoscheduledate;
    }

    public void setTwoscheduledate(String twoscheduledate) {
        this.twoscheduledate = twoscheduledate;
    }

    public int getTwoisabsence() {
        return twoisabsence;
    }

    public void setTwoisabsence(int twoisabsence) {
        this.twoisabsence = twoisabsence;
    }

    public int getTwoisswitch() {
        return twoisswitch;
    }

    public void setTwoisswitch(int twoisswitch) {
        this.twoisswitch = twoisswitch;
    }

    public int getTwoisrest() {
        return twoisrest;
    }

    public void setTwoisrest(int twoisrest) {
        this.twoisrest = twoisrest;
    }

    public String getThreeusername() {
        return threeusername;
    }

    public void setThreeusername(String threeusername) {
        this.threeusername = threeusername;
    }

    public String getThreescheduledate() {
        return threescheduledate;
    }

    public void setThreescheduledate(String threescheduledate) {
        this.threescheduledate = threescheduledate;
    }

    public int getThreeisabsence() {
        return threeisabsence;
    }

    public void setThreeisabsence(int threeisabsence) {
        this.threeisabsence = threeisabsence;
    }

    public int getThreeisswitch() {
        return threeisswitch;
    }

    public void setThreeisswitch(int threeisswitch) {
        this.threeisswitch = threeisswitch;
    }

    public int getThreeisrest() {
        return threeisrest;
    }

    public void setThreeisrest(int threeisrest) {
        this.threeisrest = threeisrest;
    }

    public String getFourusername() {
        return fourusername;
    }

    public void setFourusername(String fourusername) {
        this.fourusername = fourusername;
    }

    public String getFourscheduledate() {
        return fourscheduledate;
    }

    public void setFourscheduledate(String fourscheduledate) {
        this.fourscheduledate = fourscheduledate;
    }

    public int getFourisabsence() {
        return fourisabsence;
    }

    public void setFourisabsence(int fourisabsence) {
        this.fourisabsence = fourisabsence;
    }

    public int getFourisswitch() {
        return fourisswitch;
    }

    public void setFourisswitch(int fourisswitch) {
        this.fourisswitch = fourisswitch;
    }

    public int getFourisrest() {
        return fourisrest;
    }

    public void setFourisrest(int fourisrest) {
        this.fourisrest = fourisrest;
    }

    public String getFiveusername() {
        return fiveusername;
    }

    public void setFiveusername(String fiveusername) {
        this.fiveusername = fiveusername;
    }

    public String getFivescheduledate() {
        return fivescheduledate;
    }

    public void setFivescheduledate(String fivescheduledate) {
        this.fivescheduledate = fivescheduledate;
    }

    public int getFiveisabsence() {
        return fiveisabsence;
    }

    public void setFiveisabsence(int fiveisabsence) {
        this.fiveisabsence = fiveisabsence;
    }

    public int getFiveisswitch() {
        return fiveisswitch;
    }

    public void setFiveisswitch(int fiveisswitch) {
        this.fiveisswitch = fiveisswitch;
    }

    public int getFiveisrest() {
        return fiveisrest;
    }

    public void setFiveisrest(int fiveisrest) {
        this.fiveisrest = fiveisrest;
    }

    public String getSixusername() {
        return sixusername;
    }

    public void setSixusername(String sixusername) {
        this.sixusername = sixusername;
    }

    public String getSixscheduledate() {
        return sixscheduledate;
    }

    public void setSixscheduledate(String sixscheduledate) {
        this.sixscheduledate = sixscheduledate;
    }

    public int getSixisabsence() {
        return sixisabsence;
    }

    public void setSixisabsence(int sixisabsence) {
        this.sixisabsence = sixisabsence;
    }

    public int getSixisswitch() {
        return sixisswitch;
    }

    public void setSixisswitch(int sixisswitch) {
        this.sixisswitch = sixisswitch;
    }

    public int getSixisrest() {
        return sixisrest;
    }

    public void setSixisrest(int sixisrest) {
        this.sixisrest = sixisrest;
    }

    public String getSevenusername() {
        return sevenusername;
    }

    public void setSevenusername(String sevenusername) {
        this.sevenusername = sevenusername;
    }

    public String getSevenscheduledate() {
        return sevenscheduledate;
    }

    public void setSevenscheduledate(String sevenscheduledate) {
        this.sevenscheduledate = sevenscheduledate;
    }

    public int getSevenisabsence() {
        return sevenisabsence;
    }

    public void setSevenisabsence(int sevenisabsence) {
        this.sevenisabsence = sevenisabsence;
    }

    public int getSevenisswitch() {
        return sevenisswitch;
    }

    public void setSevenisswitch(int sevenisswitch) {
        this.sevenisswitch = sevenisswitch;
    }

    public int getSevenisrest() {
        return sevenisrest;
    }

    public void setSevenisrest(int sevenisrest) {
        this.sevenisrest = sevenisrest;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    /**
     * Returns the live array, not a copy: writing weeks[i] through the returned reference changes
     * this bean directly.
     */
    public String[] getWeeks() {
        return weeks;
    }

    /**
     * Stores the caller's array by reference with no length or null check, so after setWeeks(null)
     * getWeeks returns null, and with a five-element array, indexes 5 and 6 throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setWeeks(String[] week) {
        this.weeks = week;
    }

    /**
     * Arrays.fill replaces all seven default nulls with "", so joins or equals calls on a day slot
     * meet no null until setWeeks swaps in another array.
     */
    public UserWeekShiftBean() {
        Arrays.fill(weeks, "");
    }
}
