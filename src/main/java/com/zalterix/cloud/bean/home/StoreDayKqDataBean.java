/*
 * Holds four top-level counts, jrydkrs, jrydkcs, jrudkrs and jrudkcs, together with a list of
 * per-user rows. Each row carries a user id, a name, its own jrydkcs and jrudkcs, and a bcsj time
 * string. The top level returns its doubles unchanged, while each row converts them to int when
 * they are read. The items list is null until set.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;
import java.util.List;

public class StoreDayKqDataBean implements Serializable {

    /**
     * jrydkrs : 20
     * jrydkcs : 30
     * jrudkrs : 10
     * jrudkcs : 20
     * items : [{"useruid":5,"username":"xx","jrydkcs":3,"jrudkcs":2,"bcsj":"09:00"}]
     */

    private int jrydkrs;
    /**
     * Here jrydkrs and jrudkrs are ints and jrydkcs and jrudkcs are doubles; this getJrydkcs
     * returns the double as is, unlike the per-user getter of the same name.
     */
    private double jrydkcs;
    private int jrudkrs;
    private double jrudkcs;
    private List<UserPunchBean> items;

    public int getJrydkrs() {
        return jrydkrs;
    }

    public void setJrydkrs(int jrydkrs) {
        this.jrydkrs = jrydkrs;
    }

    public double getJrydkcs() {
        return jrydkcs;
    }

    public void setJrydkcs(double jrydkcs) {
        this.jrydkcs = jrydkcs;
    }

    public int getJrudkrs() {
        return jrudkrs;
    }

    public void setJrudkrs(int jrudkrs) {
        this.jrudkrs = jrudkrs;
    }

    public double getJrudkcs() {
        return jrudkcs;
    }

    public void setJrudkcs(double jrudkcs) {
        this.jrudkcs = jrudkcs;
    }

    public List<UserPunchBean> getItems() {
        return items;
    }

    public void setItems(List<UserPunchBean> items) {
        this.items = items;
    }

    public static class UserPunchBean implements Serializable {
        /**
         * useruid : 5
         * username : xx
         * jrydkcs : 3
         * jrudkcs : 2
         * bcsj : 09:00
         */

        private long useruid;
        /**
         * username and bcsj start as empty strings, so a row never given them reads "" rather than
         * null; passing null to the setter still stores null.
         */
        private String username = "";
        private double jrydkcs;
        private double jrudkcs;
        private String bcsj = "";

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

        /**
         * The cast drops any fraction toward zero, so 2.9 gives 2 and -1.5 gives -1, and values
         * beyond the int range clamp to 2147483647 or -2147483648. The setter keeps the full
         * double, so the fraction is lost only when the value is read.
         */
        public int getJrydkcs() {
            return (int)jrydkcs;
        }

        public void setJrydkcs(double jrydkcs) {
            this.jrydkcs = jrydkcs;
        }

        public int getJrudkcs() {
            return (int)jrudkcs;
        }

        public void setJrudkcs(double jrudkcs) {
            this.jrudkcs = jrudkcs;
        }

        /**
         * bcsj is kept as text such as "09:00" and is never parsed or checked.
         */
        public String getBcsj() {
            return bcsj;
        }

        public void setBcsj(String bcsj) {
            this.bcsj = bcsj;
        }
    }
}
