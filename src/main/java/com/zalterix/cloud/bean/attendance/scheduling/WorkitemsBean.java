/*
 * Describes one scheduled shift slot: its id, shift name, start and end times, the assigned group,
 * the schedule date, a state code, a vacation flag and the list of users placed on it. Values
 * arrive through the seven-argument constructor or the setters. The nested user type carries each
 * person's id, name, rest flag and a checked flag, and toString prints only the seven constructor
 * fields.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.util.List;

public class WorkitemsBean implements Serializable{


    private long wuid;//12	//调度单元id
    private String shiftname="";//16	//班次名称
    /**
     * Times are free text, and unlike the shift, group and date strings these two have no ""
     * default, so the no-argument constructor leaves them null.
     */
    private String starttime;//05:59	//上班时间
    private String endtime;//12:12	//下班时间
    private long groupuid;//2	//安排人员id
    private String groupname="";//24	//安排人员名称
    private String scheduledate="";//2017/01/02	//调度时间

    //此处是用于记录当前班次安排的状态，0表示正常，1表示调班，2表示缺席
    private  int state=0;

    /**
     * Null until setUsers is called; neither constructor creates a list.
     */
    private List<UserBean> users;

    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }

    /**
     * With the isVacation/setVacation accessor pair, JavaBeans introspection sees this as a
     * property named vacation, not isVacation.
     */
    private boolean isVacation = false;

    public boolean isVacation() {
        return isVacation;
    }

    public void setVacation(boolean vacation) {
        isVacation = vacation;
    }

    public static class UserBean implements Serializable{
        private long useruid;
        private String username;
        private int isrest;//休息时间是否标识 1缺席/0正常
        /**
         * Defaults to false and takes part in no other logic here, so it only holds what the last
         * setChecked call stored.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public long getUseruid() {
            return useruid;
        }

        public void setUseruid(long useruid) {
            this.useruid = useruid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIsrest() {
            return isrest;
        }

        public void setIsrest(int isrest) {
            this.isrest = isrest;
        }
    }
    public WorkitemsBean() {}

    /**
     * Sets only the seven listed fields: users stays null, state stays 0 and isVacation stays
     * false, and passing null for shiftname, groupname or scheduledate overrides their ""
     * defaults.
     */
    public WorkitemsBean(long wuid, String shiftname, String starttime, String endtime, long groupuid, String groupname, String scheduledate) {
        this.wuid = wuid;
        this.shiftname = shiftname;
        this.starttime = starttime;
        this.endtime = endtime;
        this.groupuid = groupuid;
        this.groupname = groupname;
        this.scheduledate = scheduledate;
    }

    public long getWuid() {
        return wuid;
    }

    public void setWuid(long wuid) {
        this.wuid = wuid;
    }

    public String getShiftname() {
        return shiftname;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public long getGroupuid() {
        return groupuid;
    }

    public void setGroupuid(long groupuid) {
        this.groupuid = groupuid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getScheduledate() {
        return scheduledate;
    }

    public void setScheduledate(String scheduledate) {
        this.scheduledate = scheduledate;
    }

    @Override
    public String toString() {
        // Null strings print as the text null, so a fresh no-argument bean shows starttime='null'
        // and endtime='null' next to shiftname=''.
        return "WorkitemsBean{" +
                "wuid=" + wuid +
                ", shiftname='" + shiftname + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", groupuid=" + groupuid +
                ", groupname='" + groupname + '\'' +
                ", scheduledate='" + scheduledate + '\'' +
                '}';
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
