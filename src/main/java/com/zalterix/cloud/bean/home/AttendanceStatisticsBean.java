/*
 * Bundles an overall passp, a clerkpassp and a managerpassp with two lists of per-person rows, one
 * for clerks and one for managers. Each row holds a long puid, a levelname string and its own
 * passp. The bean only stores values: it neither derives the three top-level figures from the rows
 * nor checks them against each other. Unlike most beans in this package, neither it nor its nested
 * classes implement Serializable.
 */
package com.zalterix.cloud.bean.home;

import java.util.List;

public class AttendanceStatisticsBean {
    /**
     * passp : 0.4
     * clerkpassp : 0.77
     * managerpassp : 0.22
     * clerks : [{"puid":123456,"levelname":"S1","passp":0.77},{"puid":123457,"levelname":"S2","passp":0.77}]
     * managers : [{"puid":123458,"levelname":"S3","passp":0.77},{"puid":123459,"levelname":"S3","passp":0.77}]
     */
    private double passp;
    /**
     * In the sample the three top-level figures are 0.4, 0.77 and 0.22. Their mean is 0.495 and
     * their sum is 0.99, so passp is neither the mean nor the sum of the other two, and each
     * figure must be set on its own.
     */
    private double clerkpassp;
    private double managerpassp;
    /**
     * Both lists are null until set, and each getter returns the same reference its setter
     * received.
     */
    private List<ClerkStatisticsBean> clerks;

    private List<ManagerStatisticsBean> managers;

    public double getPassp() {
        return passp;
    }

    public void setPassp(double passp) {
        this.passp = passp;
    }

    public double getClerkpassp() {
        return clerkpassp;
    }

    public void setClerkpassp(double clerkpassp) {
        this.clerkpassp = clerkpassp;
    }

    public double getManagerpassp() {
        return managerpassp;
    }

    public void setManagerpassp(double managerpassp) {
        this.managerpassp = managerpassp;
    }

    public List<ClerkStatisticsBean> getClerks() {
        return clerks;
    }

    public void setClerks(List<ClerkStatisticsBean> clerks) {
        this.clerks = clerks;
    }

    public List<ManagerStatisticsBean> getManagers() {
        return managers;
    }

    public void setManagers(List<ManagerStatisticsBean> managers) {
        this.managers = managers;
    }

    /**
     * ClerkStatisticsBean and ManagerStatisticsBean declare identical fields. Keeping them as
     * separate types ties each list to its own row class.
     */
    public static class ClerkStatisticsBean {
        /**
         * puid : 123456
         * levelname : S1
         * passp : 0.77
         */
        private long puid;
        private String levelname;
        private double passp;

        public long getPuid() {
            return puid;
        }

        public void setPuid(long puid) {
            this.puid = puid;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public double getPassp() {
            return passp;
        }

        public void setPassp(double passp) {
            this.passp = passp;
        }
    }

    public static class ManagerStatisticsBean {
        /**
         * puid : 123458
         * levelname : S3
         * passp : 0.77
         */

        private long puid;
        /**
         * levelname can repeat across rows, as S3 does for both manager rows in the sample, so
         * within those rows only puid differs.
         */
        private String levelname;
        private double passp;

        public long getPuid() {
            return puid;
        }

        public void setPuid(long puid) {
            this.puid = puid;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public double getPassp() {
            return passp;
        }

        public void setPassp(double passp) {
            this.passp = passp;
        }
    }
}
