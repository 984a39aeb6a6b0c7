/*
 * Holds averages by level for two groups, clerks and managers. Each group has its own list of
 * level entries (puid, levelname and three averages) and a separate overall average. The overall
 * clerkavg and manageravg are set independently and are never computed from the lists here, so
 * keeping them consistent is up to whoever fills the bean.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;
import java.util.List;

public class PostionLevelScoreStatisticsBean implements Serializable{

    /**
     * Both group averages are primitive doubles that default to 0.0, so a group with no entries
     * still reports 0.0 unless it is set.
     */
    private double clerkavg;
    private double manageravg;
    /**
     * Both lists stay null until their setters run, and the setters keep the caller's list
     * reference rather than copying it.
     */
    private List<ClerksBean> clerks;
    private List<ManagersBean> managers;

    public double getClerkavg() {
        return clerkavg;
    }

    public void setClerkavg(double clerkavg) {
        this.clerkavg = clerkavg;
    }

    public double getManageravg() {
        return manageravg;
    }

    public void setManageravg(double manageravg) {
        this.manageravg = manageravg;
    }

    public List<ClerksBean> getClerks() {
        return clerks;
    }

    public void setClerks(List<ClerksBean> clerks) {
        this.clerks = clerks;
    }

    public List<ManagersBean> getManagers() {
        return managers;
    }

    public void setManagers(List<ManagersBean> managers) {
        this.managers = managers;
    }

    /**
     * One clerk level entry. It has the same fields as ManagersBean, but the two types share no
     * supertype.
     */
    public static class ClerksBean implements Serializable{

        private long puid;
        /**
         * Starts as an empty string, so getLevelname returns "" rather than null unless null is
         * explicitly set.
         */
        private String levelname="";
        private double avg;
        private double xsavg;
        private double xxavg;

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

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public double getXsavg() {
            return xsavg;
        }

        public void setXsavg(double xsavg) {
            this.xsavg = xsavg;
        }

        public double getXxavg() {
            return xxavg;
        }

        public void setXxavg(double xxavg) {
            this.xxavg = xxavg;
        }
    }

    /**
     * One manager level entry, defaulting levelname to "" just like ClerksBean.
     */
    public static class ManagersBean implements Serializable{

        private long puid;
        private String levelname="";
        private double avg;
        private double xsavg;
        private double xxavg;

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

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public double getXsavg() {
            return xsavg;
        }

        public void setXsavg(double xsavg) {
            this.xsavg = xsavg;
        }

        public double getXxavg() {
            return xxavg;
        }

        public void setXxavg(double xxavg) {
            this.xxavg = xxavg;
        }
    }
}
