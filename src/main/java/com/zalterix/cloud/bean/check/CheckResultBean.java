/*
 * Carries inspection score statistics as received: an overall average split into two type
 * averages, plus the same three averages broken down by check subject, by area and by store. Each
 * store entry also lists its individual inspections with their scores, so one result holds both
 * the summaries and the per-store inspection history. All classes are plain serializable holders,
 * and no average is computed or checked here.
 */
package com.zalterix.cloud.bean.check;

import java.util.List;
import java.io.Serializable;

/**
 * 巡检结果统计（avg 平均分，zjavg/cjavg 专检与常检平均分；按检查分类、区域或门店分组）
 */
public class CheckResultBean implements Serializable {
    /**
     * The three averages are stored separately; nothing here derives avg from zjavg and cjavg or
     * from the entries in the lists.
     */
    private double avg;
    /**
     * zjavg and cjavg are 0.0 when never set, which reads the same as a real zero average.
     */
    private double zjavg;
    private double cjavg;
    /**
     * The three lists are independent groupings of the statistics; any of them stays null until
     * set.
     */
    private List<SubjectsBean> subjects;
    private List<AreasBean> areas;
    private List<StoreBean> stores;

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public double getZjavg() {
        return zjavg;
    }

    public void setZjavg(double zjavg) {
        this.zjavg = zjavg;
    }

    public double getCjavg() {
        return cjavg;
    }

    public void setCjavg(double cjavg) {
        this.cjavg = cjavg;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public List<StoreBean> getStores() {
        return stores;
    }

    public void setStores(List<StoreBean> stores) {
        this.stores = stores;
    }

    /**
     * 检查分类的平均分
     */
    public static class SubjectsBean implements Serializable {
        /**
         * Subject id as a long with that subject's three averages, mirroring the top-level fields
         * for one subject.
         */
        private long sbjuid;
        private String subjectname;
        private double avg;
        private double zjavg;
        private double cjavg;

        public long getSbjuid() {
            return sbjuid;
        }

        public void setSbjuid(long sbjuid) {
            this.sbjuid = sbjuid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public double getZjavg() {
            return zjavg;
        }

        public void setZjavg(double zjavg) {
            this.zjavg = zjavg;
        }

        public double getCjavg() {
            return cjavg;
        }

        public void setCjavg(double cjavg) {
            this.cjavg = cjavg;
        }
    }

    /**
     * 区域的平均分
     */
    public static class AreasBean implements Serializable {
        /**
         * Area id and name with the area's three averages; no field here links a store to its
         * area.
         */
        private long areauid;
        private String areaname;
        private double avg;
        private double zjavg;
        private double cjavg;

        public long getAreauid() {
            return areauid;
        }

        public void setAreauid(long areauid) {
            this.areauid = areauid;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public double getZjavg() {
            return zjavg;
        }

        public void setZjavg(double zjavg) {
            this.zjavg = zjavg;
        }

        public double getCjavg() {
            return cjavg;
        }

        public void setCjavg(double cjavg) {
            this.cjavg = cjavg;
        }
    }

    /**
     * 门店的平均分及其巡检记录
     */
    public static class StoreBean implements Serializable {
        /**
         * Store id and name with the store's three averages; the store's individual inspections
         * are held in checklist.
         */
        private long storeuid;
        private String storename;
        private double avg;
        private double zjavg;
        private double cjavg;
        /**
         * Each entry is one inspection of this store; the list is null until set.
         */
        private List<CkeckItemBean> checklist;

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

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public double getZjavg() {
            return zjavg;
        }

        public void setZjavg(double zjavg) {
            this.zjavg = zjavg;
        }

        public double getCjavg() {
            return cjavg;
        }

        public void setCjavg(double cjavg) {
            this.cjavg = cjavg;
        }

        public List<CkeckItemBean> getChecklist() {
            return checklist;
        }

        public void setChecklist(List<CkeckItemBean> checklist) {
            this.checklist = checklist;
        }

        /**
         * 门店的一次巡检（checkorder 本计划中第几次巡检）
         */
        public static class CkeckItemBean implements Serializable {
            /**
             * Plan id and name are repeated for each inspection, so two entries from the same plan
             * share puid and differ in checkorder.
             */
            private long puid;
            private String checkname;
            /**
             * checkorder counts within one plan, so together with puid it picks out a single
             * inspection; for example puid 7 with checkorder 2 is the second inspection of plan 7
             * at this store.
             */
            private int checkorder;
            /**
             * A single inspection's score is an int, whereas every average in this file is a
             * double.
             */
            private int score;
            /**
             * Sign-in time as an unparsed string.
             */
            private String signintime;

            public long getPuid() {
                return puid;
            }

            public void setPuid(long puid) {
                this.puid = puid;
            }

            public String getCheckname() {
                return checkname;
            }

            public void setCheckname(String checkname) {
                this.checkname = checkname;
            }

            public int getCheckorder() {
                return checkorder;
            }

            public void setCheckorder(int checkorder) {
                this.checkorder = checkorder;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getSignintime() {
                return signintime;
            }

            public void setSignintime(String signintime) {
                this.signintime = signintime;
            }
        }
    }
}
