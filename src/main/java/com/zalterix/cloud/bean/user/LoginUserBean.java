/*
 * Holds a login result: a numeric useruid, a mobile string, a token string and a list of nested
 * EnInfo entries. Each EnInfo carries its own identity, enterprise and store details. Outer and
 * nested accessors copy values straight through, and the list is kept by reference as given to
 * setItems, starting as null. Each EnInfo is independent, so a caller picking one entry reads that
 * entry's postion and storeuid, which start at -1 rather than the long default of 0.
 */
package com.zalterix.cloud.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：用户信息
 **/
public class LoginUserBean implements Serializable {
    private long useruid;
    private String mobile;
    /**
     * token starts as null here, whereas UserBean's token starts as an empty string, so code
     * moving a token between the two types sees two different values for absent.
     */
    private String token;
    private List<EnInfo> items;

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<EnInfo> getItems() {
        return items;
    }

    public void setItems(List<EnInfo> items) {
        this.items = items;
    }

    public static class EnInfo implements Serializable {
        /**
         * An entry built without calling setPostion or setStoreuid keeps -1 in both, so a test
         * such as storeuid >= 0 separates set from unset values, provided real ids are never
         * negative.
         */
        private long postion = -1;
        private long storeuid = -1;   //门店编号
        private String usercode;
        private String username;
        private long useruid;
        /**
         * luseruid is a String while useruid is a long, so the two cannot be compared directly;
         * converting with Long.parseLong throws NumberFormatException on null or non-numeric text.
         */
        private String luseruid;
        private String lusercode;
        private String lusername;
        private String entname;
        private String entcode;
        private String avatar;
        private String storename;
        /**
         * hasson is an int that reads as 0 when never set; no constants define its other values.
         */
        private int hasson;
        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public long getUseruid() {
            return useruid;
        }

        public void setUseruid(long useruid) {
            this.useruid = useruid;
        }

        public String getLusername() {
            return lusername;
        }

        public void setLusername(String lusername) {
            this.lusername = lusername;
        }

        public String getLuseruid() {
            return luseruid;
        }

        public void setLuseruid(String luseruid) {
            this.luseruid = luseruid;
        }

        public String getLusercode() {
            return lusercode;
        }

        public void setLusercode(String lusercode) {
            this.lusercode = lusercode;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getEntcode() {
            return entcode;
        }

        public void setEntcode(String entcode) {
            this.entcode = entcode;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getPostion() {
            return postion;
        }

        public void setPostion(long postion) {
            this.postion = postion;
        }

        public long getStoreuid() {
            return storeuid;
        }

        public void setStoreuid(long storeuid) {
            this.storeuid = storeuid;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public int getHasson() {
            return hasson;
        }

        public void setHasson(int hasson) {
            this.hasson = hasson;
        }
    }
}
