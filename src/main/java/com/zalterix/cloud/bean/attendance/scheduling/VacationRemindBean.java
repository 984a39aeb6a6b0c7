/*
 * Carries one date of a rest reminder together with the clerks resting on that date, each clerk a
 * nested pair of numeric id and display name. Both classes are plain serializable holders with no
 * checks, so the date string and the list hold exactly what was set.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.util.List;

/**
 * 休假提醒 (getStoreRestRemind): the clerks resting on one date.
 */
public class VacationRemindBean implements Serializable {
    private String scheduledate;
    /**
     * Stays null until setUsers is called; nothing here creates an empty list, so callers
     * iterating it must check for null.
     */
    private List<UserBean> users;

    public String getScheduledate() {
        return scheduledate;
    }

    public void setScheduledate(String scheduledate) {
        this.scheduledate = scheduledate;
    }

    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }

    public static class UserBean implements Serializable {
        private long useruid;
        private String username;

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
    }
}
