/*
 * Holds an overall avg, xsavg and xxavg together with a list of per-class rows. Each row repeats
 * the same three figures next to an ecuid and a classname. Values are stored as given, and the
 * overall figures are not computed from the rows: in the sample the overall 12, 32 and 82 differ
 * from the rows' 12, 23 and 64. The items list is null until set.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;
import java.util.List;

public class ExamMatClassScoreStatisticsBean implements Serializable {


    /**
     * avg : 12
     * xsavg : 32
     * xxavg : 82
     * items : [{"ecuid":5,"classname":"物料1","avg":12,"xsavg":23,"xxavg":64},{"ecuid":5,"classname":"物料1","avg":12,"xsavg":23,"xxavg":64},{"ecuid":5,"classname":"物料1","avg":12,"xsavg":23,"xxavg":64}]
     */

    private double avg;
    private double xsavg;
    private double xxavg;
    /**
     * The bean does not remove duplicates: the sample repeats one row three times with ecuid 5,
     * and all three would be kept in the list.
     */
    private List<ScoreBean> items;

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

    public List<ScoreBean> getItems() {
        return items;
    }

    public void setItems(List<ScoreBean> items) {
        this.items = items;
    }


    /**
     * ScoreBean keeps the averages as doubles even where the sample shows whole numbers, so 12
     * reads back as 12.0.
     */
    public static class ScoreBean implements Serializable {
        /**
         * ecuid : 5
         * classname : 物料1
         * avg : 12
         * xsavg : 23
         * xxavg : 64
         */

        private long ecuid;
        private String classname;
        private double avg;
        private double xsavg;
        private double xxavg;

        public long getEcuid() {
            return ecuid;
        }

        public void setEcuid(long ecuid) {
            this.ecuid = ecuid;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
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
