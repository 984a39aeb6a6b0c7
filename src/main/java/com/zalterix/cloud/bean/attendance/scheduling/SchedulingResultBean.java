/*
 * Carries one scheduling result as a serializable tree of plain value holders. The outer object
 * owns five lists (rest entries, abnormity entries, shift schedules, absences and switch entries)
 * plus a dayerror string, and each list element is a nested static class with its own getters and
 * setters. Schedules go three levels deep: a shift holds its groups, and each group holds its
 * users. No method computes, validates or cross-checks anything, so every time, flag and id is
 * stored exactly as set. Any consistency between the lists is up to whoever fills them.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of a populated result works only because ArrayList and every nested element
 * class also implement Serializable. A field of a non-serializable type added here or in a nested
 * class would make serializing a filled result throw NotSerializableException.
 */
public class SchedulingResultBean implements Serializable {

    /**
     * The five lists start as empty ArrayLists, so a freshly built result returns empty lists
     * rather than null from its getters. A setter called with null replaces the list, and later
     * getters then return null.
     */
    private List<RestsBean> rests = new ArrayList<>();
    private List<AbnormitieBean> abnormities = new ArrayList<>();
    private List<SchedulesBean> schedules = new ArrayList<>();
    private List<AbsenceBean> absences = new ArrayList<>();
    private List<SwitchesBean> switches = new ArrayList<>();
    /**
     * dayerror starts as the empty string, not null, so a new object can be tested with isEmpty()
     * without a null check.
     */
    private String dayerror = "";

    /**
     * Getters hand back the stored list itself, so adding to or removing from the returned list
     * changes this result's contents directly.
     */
    public List<RestsBean> getRests() {
        return rests;
    }

    public void setRests(List<RestsBean> rests) {
        // Setters keep the caller's list reference rather than copying it, so later changes made
        // through either reference are visible through both.
        this.rests = rests;
    }

    public List<AbnormitieBean> getAbnormities() {
        return abnormities;
    }

    public void setAbnormities(List<AbnormitieBean> abnormities) {
        this.abnormities = abnormities;
    }

    public List<SchedulesBean> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<SchedulesBean> schedules) {
        this.schedules = schedules;
    }

    public List<AbsenceBean> getAbsences() {
        return absences;
    }

    public void setAbsences(List<AbsenceBean> absences) {
        this.absences = absences;
    }

    public List<SwitchesBean> getSwitches() {
        return switches;
    }

    public void setSwitches(List<SwitchesBean> switches) {
        this.switches = switches;
    }

    public String getDayerror() {
        return dayerror;
    }

    public void setDayerror(String dayerror) {
        this.dayerror = dayerror;
    }

    /**
     * One rest entry: the user's uid, name and mobile, together with the uid and name of their
     * group. All strings default to null and both uids default to 0.
     */
    public static class RestsBean implements Serializable {

        private long groupuid;
        private String groupname;
        private long useruid;
        private String username;
        private String mobile;

        public long getGroupuid() {
            return groupuid;
        }

        public void setGroupuid(long groupuid) {
            this.groupuid = groupuid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * One absence entry, with the rest entry's fields plus starttime and endtime strings. No code
     * here parses those times or checks that starttime comes before endtime.
     */
    public static class AbsenceBean implements Serializable {
        private long groupuid;
        private String groupname;
        private long useruid;
        private String username;
        private String starttime;
        private String endtime;
        private String mobile;

        public long getGroupuid() {
            return groupuid;
        }

        public void setGroupuid(long groupuid) {
            this.groupuid = groupuid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * One abnormity entry, keyed by useruid, with a username and a free-text cause. Unlike the
     * rest and absence entries, it carries no group fields.
     */
    public static class AbnormitieBean implements Serializable {
        private long useruid;
        private String username;
        private String cause;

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

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }
    }

    /**
     * One shift in the schedule, with its name, wuid, and start and end time strings, holding the
     * groups assigned to it.
     */
    public static class SchedulesBean implements Serializable {
        private String starttime;
        private String endtime;
        private String shiftname;
        private long wuid;
        /**
         * groups has no initializer, so unlike the outer lists it is null until setGroups is
         * called. Code that walks schedules down to users must check for null at this level and
         * again at users below.
         */
        private List<GroupsBean> groups;

        public String getShiftname() {
            return shiftname;
        }

        public void setShiftname(String shiftname) {
            this.shiftname = shiftname;
        }

        public long getWuid() {
            return wuid;
        }

        public void setWuid(long wuid) {
            this.wuid = wuid;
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

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /**
         * One group within a shift, holding the users scheduled under it; its users list is also
         * null until setUsers is called.
         */
        public static class GroupsBean implements Serializable {

            private long groupuid;
            private String groupname;
            private List<UsersBean> users;

            public long getGroupuid() {
                return groupuid;
            }

            public void setGroupuid(long groupuid) {
                this.groupuid = groupuid;
            }

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            public List<UsersBean> getUsers() {
                return users;
            }

            public void setUsers(List<UsersBean> users) {
                this.users = users;
            }

            /**
             * One user's slot within a group of a shift, with their own work start and end strings
             * and three int markers.
             */
            public static class UsersBean implements Serializable {

                /**
                 * groupuid and groupname repeat the enclosing GroupsBean's values, but nothing
                 * copies or checks them. A user filed under one group can therefore carry another
                 * group's uid.
                 */
                private long groupuid;
                private String groupname;
                private long useruid;
                /**
                 * username, mobile, workstarttime and workendtime start as empty strings while
                 * groupname stays null, so only these four text fields are non-null on a new
                 * object.
                 */
                private String username = "";
                private String mobile = "";
                private String workstarttime = "";
                private String workendtime = "";
                /**
                 * isswitch, isrest and isabsence are plain ints defaulting to 0. The class gives
                 * no value a meaning and does not stop more than one of them being non-zero at the
                 * same time.
                 */
                private int isswitch;
                private int isrest;
                private int isabsence;

                public int getIsabsence() {
                    return isabsence;
                }

                public void setIsabsence(int isabsence) {
                    this.isabsence = isabsence;
                }

                public long getGroupuid() {
                    return groupuid;
                }

                public void setGroupuid(long groupuid) {
                    this.groupuid = groupuid;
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

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public int getIsswitch() {
                    return isswitch;
                }

                public void setIsswitch(int isswitch) {
                    this.isswitch = isswitch;
                }

                public String getGroupname() {
                    return groupname;
                }

                public void setGroupname(String groupname) {
                    this.groupname = groupname;
                }

                public int getIsrest() {
                    return isrest;
                }

                public void setIsrest(int isrest) {
                    this.isrest = isrest;
                }

                public String getWorkstarttime() {
                    return workstarttime;
                }

                public void setWorkstarttime(String workstarttime) {
                    this.workstarttime = workstarttime;
                }

                public String getWorkendtime() {
                    return workendtime;
                }

                public void setWorkendtime(String workendtime) {
                    this.workendtime = workendtime;
                }
            }
        }
    }

    /**
     * One switch entry: a request id, then fields that come in pairs for the orig side and the
     * switch side (user uid, username, mobile, wuid and date). The switch side also carries a
     * store uid and name, and the entry holds work start and end time strings.
     */
    public static class SwitchesBean implements Serializable {
        private long requid;
        private long switchuseruid;
        private long switchstoreuid;
        private String workstarttime;
        private String workendtime;
        private String switchstorename;
        /**
         * switchtype and switchway are ints defaulting to 0 with no range check, so any int value
         * set is stored and returned unchanged.
         */
        private int switchtype;
        private int switchway;
        private long origwuid;
        private String switchdate;
        private long switchwuid;
        private String switchmobile;
        private String switchusername;
        private String origmobile;
        private String origusername;
        private String origdate;
        private long origuseruid;

        public long getRequid() {
            return requid;
        }

        public void setRequid(long requid) {
            this.requid = requid;
        }

        public int getSwitchtype() {
            return switchtype;
        }

        public void setSwitchtype(int switchtype) {
            this.switchtype = switchtype;
        }

        public int getSwitchway() {
            return switchway;
        }

        public void setSwitchway(int switchway) {
            this.switchway = switchway;
        }

        public long getSwitchuseruid() {
            return switchuseruid;
        }

        public void setSwitchuseruid(long switchuseruid) {
            this.switchuseruid = switchuseruid;
        }

        public String getSwitchusername() {
            return switchusername;
        }

        public void setSwitchusername(String switchusername) {
            this.switchusername = switchusername;
        }

        public long getSwitchstoreuid() {
            return switchstoreuid;
        }

        public void setSwitchstoreuid(long switchstoreuid) {
            this.switchstoreuid = switchstoreuid;
        }

        public String getSwitchstorename() {
            return switchstorename;
        }

        public void setSwitchstorename(String switchstorename) {
            this.switchstorename = switchstorename;
        }

        public String getWorkstarttime() {
            return workstarttime;
        }

        public void setWorkstarttime(String workstarttime) {
            this.workstarttime = workstarttime;
        }

        public String getWorkendtime() {
            return workendtime;
        }

        public void setWorkendtime(String workendtime) {
            this.workendtime = workendtime;
        }

        public String getSwitchdate() {
            return switchdate;
        }

        public void setSwitchdate(String switchdate) {
            this.switchdate = switchdate;
        }

        public long getSwitchwuid() {
            return switchwuid;
        }

        public void setSwitchwuid(long switchwuid) {
            this.switchwuid = switchwuid;
        }

        public String getOrigdate() {
            return origdate;
        }

        public void setOrigdate(String origdate) {
            this.origdate = origdate;
        }

        public long getOrigwuid() {
            return origwuid;
        }

        public void setOrigwuid(long origwuid) {
            this.origwuid = origwuid;
        }

        public long getOriguseruid() {
            return origuseruid;
        }

        public void setOriguseruid(long origuseruid) {
            this.origuseruid = origuseruid;
        }

        public String getSwitchmobile() {
            return switchmobile;
        }

        public void setSwitchmobile(String switchmobile) {
            this.switchmobile = switchmobile;
        }

        public String getOrigmobile() {
            return origmobile;
        }

        public void setOrigmobile(String origmobile) {
            this.origmobile = origmobile;
        }

        public String getOrigusername() {
            return origusername;
        }

        public void setOrigusername(String origusername) {
            this.origusername = origusername;
        }
    }
}
