/*
 * Holds one set of overall averages (avg, xsavg, xxavg) and a list of per-class entries, each with
 * the same three averages plus a class name and an mcuid. Nothing here derives the overall figures
 * from the items: both are set independently, so they agree only if the code filling the bean
 * makes them agree.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;
import java.util.List;

//考试成绩统计
public class ExamClassScoreStatisticsBean implements Serializable {

    private double avg;
    private double xsavg;
    private double xxavg;

    /**
     * Stays null until setItems is called. The setter stores the caller's list itself, so later
     * changes to that list show through this bean.
     */
    private List<AvgScoreBean> items;

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public List<AvgScoreBean> getItems() {
        return items;
    }

    public void setItems(List<AvgScoreBean> items) {
        this.items = items;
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

    /**
     * One class's figures, with the same fields as MyExamStatisticsBean but a separate type, so
     * converting between them must copy field by field.
     */
    public static class AvgScoreBean implements Serializable{

        private String classname;
        /**
         * All three averages are primitive doubles that default to 0.0, so a class with no data
         * cannot be told apart from one that averaged zero.
         */
        private double avg;
        private long mcuid;
        private double xsavg;
        private double xxavg;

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

        public long getMcuid() {
            return mcuid;
        }

        public void setMcuid(long mcuid) {
            this.mcuid = mcuid;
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
