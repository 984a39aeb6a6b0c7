/*
 * Describes one scheduling rule as a serializable value object. A rule has an id, a description, a
 * rulevalue string, a priority and two int switches, plus five lists of nested entries for peak
 * periods, shifts, transfers, non-rest dates and technical dates. Peak entries nest a list of
 * periods and technical entries nest a list of shifts, giving two levels below the rule. Every
 * type only stores and returns what is set; no method parses the time or date strings, compares
 * priorities or checks counts.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//排班规则
public class SchedulingRuleBean implements Serializable {

    /**
     * ruleuid : 183
     * ruledesc : 当前规则主题
     * isenable : 是否启用 1是0否
     * ismodifiable : 是否可修改
     * priority : 0
     * rulevalue : 0
     * peaklist : [{"peaktype":"高峰值类型1每天2每周3自定义","peakname":"高峰值名称","datevalue":"时间值","periods":[{"periodname":"时间段名称","starttime":"开始时间","endtime":"结束时间","count":"上班人数"},{"periodname":"时间段名称","starttime":"开始时间","endtime":"结束时间","count":"上班人数"}]}]
     * norestlist : [{"shiftname":"班次名称","ostarttime":"原始开始时间","oendtime":"原始结束时间","starttime":"开始时间","endtime":"结束时间","wuid":"班次UID"}]
     * transferlist : []
     * norestdatelist : [{"datetype":"0","datename":"非公休日名称","value":"时间值"}]
     */

    private long ruleuid;
    private String ruledesc;
    /**
     * rulevalue starts as an empty string while ruledesc starts as null. A new rule therefore
     * returns "" from getRulevalue but null from getRuledesc.
     */
    private String rulevalue = "";
    /**
     * priority is a plain int defaulting to 0; nothing in this class orders rules by it or limits
     * its range.
     */
    private int priority;
    /**
     * isenable and ismodifiable are ints, not booleans, so values other than 0 and 1 are stored
     * unchanged. Both default to 0 on a new rule.
     */
    private int isenable;
    private int ismodifiable;
    /**
     * All five lists start as empty ArrayLists, so a new rule's getters return empty lists rather
     * than null until a setter stores a different list or null.
     */
    private List<LeaveShiftsBean> norestlist = new ArrayList<>();
    private List<TransferBean> transferlist = new ArrayList<>();
    private List<NorestDateBean> norestdatelist = new ArrayList<>();
    private List<PeakHoursBean> peaklist = new ArrayList<>();
    /**
     * Each TechnicalBean element carries its own nested shift list, and unlike this outer list
     * that nested list starts as null.
     */
    private List<TechnicalBean> technicallist = new ArrayList<>();

    public long getRuleuid() {
        return ruleuid;
    }

    public void setRuleuid(long ruleuid) {
        this.ruleuid = ruleuid;
    }

    public String getRuledesc() {
        return ruledesc;
    }

    public void setRuledesc(String ruledesc) {
        this.ruledesc = ruledesc;
    }

    public String getRulevalue() {
        return rulevalue;
    }

    public void setRulevalue(String rulevalue) {
        this.rulevalue = rulevalue;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getIsenable() {
        return isenable;
    }

    public void setIsenable(int isenable) {
        this.isenable = isenable;
    }

    public int getIsmodifiable() {
        return ismodifiable;
    }

    public void setIsmodifiable(int ismodifiable) {
        this.ismodifiable = ismodifiable;
    }

    /**
     * Getters return the stored list itself and setters keep the passed reference. Edits made
     * through a returned or passed list change this rule with no copy in between.
     */
    public List<PeakHoursBean> getPeaklist() {
        return peaklist;
    }

    public void setPeaklist(List<PeakHoursBean> peaklist) {
        this.peaklist = peaklist;
    }

    public List<LeaveShiftsBean> getNorestlist() {
        return norestlist;
    }

    public void setNorestlist(List<LeaveShiftsBean> norestlist) {
        this.norestlist = norestlist;
    }

    public List<TransferBean> getTransferlist() {
        return transferlist;
    }

    public void setTransferlist(List<TransferBean> transferlist) {
        this.transferlist = transferlist;
    }

    public List<NorestDateBean> getNorestdatelist() {
        return norestdatelist;
    }

    public void setNorestdatelist(List<NorestDateBean> norestdatelist) {
        this.norestdatelist = norestdatelist;
    }

    public List<TechnicalBean> getTechnicallist() {
        return technicallist;
    }

    public void setTechnicallist(List<TechnicalBean> technicallist) {
        this.technicallist = technicallist;
    }

    /**
     * One peak definition, holding its time slots in periods. peaktype is a plain int with no
     * range check, and datevalue is kept as an unparsed string whatever peaktype holds.
     */
    public static class PeakHoursBean implements Serializable {
        /**
         * peaktype : 高峰值类型1每天2每周3自定义
         * peakname : 高峰值名称
         * datevalue : 时间值
         * periods : [{"periodname":"时间段名称","starttime":"开始时间","endtime":"结束时间","count":"上班人数"},{"periodname":"时间段名称","starttime":"开始时间","endtime":"结束时间","count":"上班人数"}]
         */

        private int peaktype;
        private String peakname;
        private String datevalue;
        /**
         * periods has no initializer, so it is null on a new PeakHoursBean until setPeriods is
         * called.
         */
        private List<PeriodsBean> periods;

        public int getPeaktype() {
            return peaktype;
        }

        public void setPeaktype(int peaktype) {
            this.peaktype = peaktype;
        }

        public String getPeakname() {
            return peakname;
        }

        public void setPeakname(String peakname) {
            this.peakname = peakname;
        }

        public String getDatevalue() {
            return datevalue;
        }

        public void setDatevalue(String datevalue) {
            this.datevalue = datevalue;
        }

        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        /**
         * One time slot within a peak, with a name, start and end strings, and an int headcount.
         */
        public static class PeriodsBean implements Serializable {
            /**
             * periodname : 时间段名称
             * starttime : 开始时间
             * endtime : 结束时间
             * count : 上班人数
             */

            private String periodname = "";
            /**
             * starttime and endtime, like periodname, start as empty strings, so a new period has
             * non-null text fields before any setter runs.
             */
            private String starttime = "";
            private String endtime = "";
            /**
             * count defaults to 0, and the setter accepts any int, including negative values.
             */
            private int count;

            public String getPeriodname() {
                return periodname;
            }

            public void setPeriodname(String periodname) {
                this.periodname = periodname;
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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }

    /**
     * A flat period record keyed by puid, with a name and start and end strings but no count,
     * unlike PeriodsBean. Its strings default to null rather than to empty strings.
     */
    public static class PeakHourBean implements Serializable {

        private long puid;
        private String periodname;
        private String starttime;
        private String endtime;

        public long getPuid() {
            return puid;
        }

        public void setPuid(long puid) {
            this.puid = puid;
        }

        public String getPeriodname() {
            return periodname;
        }

        public void setPeriodname(String periodname) {
            this.periodname = periodname;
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
    }

    /**
     * One transfer between two shifts, given as a from side and a to side, each with a wuid and a
     * name.
     */
    public static class TransferBean implements Serializable {
        /**
         * fromwuid : 起始班次UID
         * fromname : 班次名称
         */

        private long fromwuid;
        private String fromname;
        /**
         * towuid and toname mirror fromwuid and fromname for the destination shift; nothing checks
         * that the two wuids differ or that the names match the wuids.
         */
        private long towuid;
        private String toname;

        public long getFromwuid() {
            return fromwuid;
        }

        public void setFromwuid(long fromwuid) {
            this.fromwuid = fromwuid;
        }

        public String getFromname() {
            return fromname;
        }

        public void setFromname(String fromname) {
            this.fromname = fromname;
        }

        public long getTowuid() {
            return towuid;
        }

        public void setTowuid(long towuid) {
            this.towuid = towuid;
        }

        public String getToname() {
            return toname;
        }

        public void setToname(String toname) {
            this.toname = toname;
        }
    }

    /**
     * One non-rest date entry: an int datetype, a name and an unparsed value string. datetype
     * defaults to 0 and the two strings default to null.
     */
    public static class NorestDateBean implements Serializable {
        /**
         * datetype : 0
         * datename : 非公休日名称
         * value : 时间值
         */

        private int datetype;
        private String datename;
        private String value;

        public int getDatetype() {
            return datetype;
        }

        public void setDatetype(int datetype) {
            this.datetype = datetype;
        }

        public String getDatename() {
            return datename;
        }

        public void setDatename(String datename) {
            this.datename = datename;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Has the same three date fields as NorestDateBean, plus a list of shifts for that date entry.
     * The two classes share no supertype, so converting one into the other means copying each
     * field by hand.
     */
    public static class TechnicalBean implements Serializable {

        private int datetype;
        private String datename;
        private String value;
        /**
         * shifts starts as null, so code reading a TechnicalBean must check it before iterating.
         */
        private List<ShiftBean> shifts;

        public int getDatetype() {
            return datetype;
        }

        public void setDatetype(int datetype) {
            this.datetype = datetype;
        }

        public String getDatename() {
            return datename;
        }

        public void setDatename(String datename) {
            this.datename = datename;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ShiftBean> getShifts() {
            return shifts;
        }

        public void setShifts(List<ShiftBean> shifts) {
            this.shifts = shifts;
        }

        /**
         * One shift inside a technical entry, identified by wuid and carrying two separate pairs
         * of start and end strings.
         */
        public static class ShiftBean implements Serializable {
            /**
             * shiftname : 班次名称
             * ostarttime : 原始开始时间
             * oendtime : 原始结束时间
             * starttime : 开始时间
             * endtime : 结束时间
             * wuid : 班次UID
             */

            private long wuid;
            private String shiftname;
            /**
             * ostarttime and oendtime are kept beside starttime and endtime as a separate pair. No
             * code here derives one pair from the other, so each must be set explicitly.
             */
            private String ostarttime;
            private String oendtime;
            private String starttime;
            private String endtime;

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

            public String getOstarttime() {
                return ostarttime;
            }

            public void setOstarttime(String ostarttime) {
                this.ostarttime = ostarttime;
            }

            public String getOendtime() {
                return oendtime;
            }

            public void setOendtime(String oendtime) {
                this.oendtime = oendtime;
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
        }
    }
}
