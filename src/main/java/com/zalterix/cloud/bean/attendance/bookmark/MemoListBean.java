/*
 * Holds one store memo as a mutable Serializable bean: the memo's long id, a long store id and an
 * int type, plus two nested list types, one for dates and one for staff members. Both lists start
 * null, not empty, and each getter returns the stored list itself.
 */
package com.zalterix.cloud.bean.attendance.bookmark;

import java.util.List;
import java.io.Serializable;

/**
 * 门店备忘录：日期与店员
 */
public class MemoListBean implements Serializable {
    private long id;
    private long storeuid;
    private int type;
    /**
     * dates and users are separate lists with no link by index, so their lengths can differ.
     */
    private List<DateBean> dates;
    private List<UserBean> users;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DateBean> getDates() {
        return dates;
    }

    public void setDates(List<DateBean> dates) {
        this.dates = dates;
    }

    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }

    /**
     * 备忘日期（yyyy-MM-dd）
     */
    public static class DateBean implements Serializable {
        /**
         * bookdate stays a string and is stored without being checked against the documented
         * pattern.
         */
        private String bookdate;

        public String getBookdate() {
            return bookdate;
        }

        public void setBookdate(String bookdate) {
            this.bookdate = bookdate;
        }
    }

    /**
     * 备忘涉及的店员
     */
    public static class UserBean implements Serializable {
        /**
         * useruid is a long id and username is its display name; they are set separately.
         */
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
