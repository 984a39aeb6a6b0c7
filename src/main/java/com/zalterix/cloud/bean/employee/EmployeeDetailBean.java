/*
 * Holds one employee record as mutable Serializable state: long and String ids, many String
 * fields, several int codes, and two nested lists, areas and bilities. Each accessor reads or
 * overwrites one field with no validation, so any value, including null or an empty string, is
 * kept as given. No setter updates another field, so the summary strings and the lists beside them
 * are kept in step only by whoever fills the bean. Until set, numbers read 0 and references read
 * null.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;
import java.util.List;

public class EmployeeDetailBean implements Serializable {

    /**
     * areas : [{"areauid":0,"areaname":""}]
     * useruid : 1
     * usercode : 2
     * mobile : 3
     * username : 4
     * storenames : 5
     * areanames : 6
     * parentid : 7
     * puid : 8
     * levelname : 9
     * sex : 10
     * cbday : 11
     * idcard : 12
     * idcardurl1 : 13
     * idcardurl2 : 14
     * hiredate : 15
     * ecallman : 16
     * ecallphone : 17
     * healthcerday : 18
     * healthcerurl : 19
     * luseruid : 20
     * lusercode : 21
     * lusername : 22
     * mtype : 23
     * status : 24
     * offerstatus : 25
     * bilitynames : 26
     * bilities : [{"btype":"1","bname":""}]
     */

    private long useruid;
    private String usercode;
    private String mobile;
    private String username;
    private String storenames;
    private String areanames;
    /**
     * An int, unlike the long id fields around it, so values beyond int range cannot be held here.
     */
    private int parentid;
    private long puid;
    private String levelname;
    /**
     * Like mtype, status and offerstatus, an int code whose values are not interpreted here; 0 is
     * also its value before any setter runs, so an unset code reads the same as an explicit 0.
     */
    private int sex;
    /**
     * Kept as a raw String, as are hiredate and healthcerday; nothing here parses or checks the
     * format, so comparing two of them compares text only.
     */
    private String cbday;
    private String idcard;
    private String idcardurl1;
    private String idcardurl2;
    private String hiredate;
    private String ecallman;
    private String ecallphone;
    private String healthcerday;
    private String healthcerurl;
    /**
     * Unlike useruid, this id is a String, so matching it against a long id needs parsing, and an
     * empty or non-numeric value is stored as is.
     */
    private String luseruid;
    private String lusercode;
    private String lusername;
    private int mtype;
    private int status;
    private int offerstatus;
    /**
     * Set separately from the bilities list, just as areanames is set separately from areas;
     * neither setter derives one from the other, so they can disagree.
     */
    private String bilitynames;
    /**
     * Holds the nested AreasBean, not the package-level AreaBean; serializing the outer object
     * writes this list and each element in it.
     */
    private List<AreasBean> areas;
    /**
     * Each EmployeeBilitiesBean in this list must be Serializable when the outer object is
     * serialized, or writeObject throws NotSerializableException.
     */
    private List<EmployeeBilitiesBean> bilities;

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStorenames() {
        return storenames;
    }

    public void setStorenames(String storenames) {
        this.storenames = storenames;
    }

    public String getAreanames() {
        return areanames;
    }

    public void setAreanames(String areanames) {
        this.areanames = areanames;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCbday() {
        return cbday;
    }

    public void setCbday(String cbday) {
        this.cbday = cbday;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardurl1() {
        return idcardurl1;
    }

    public void setIdcardurl1(String idcardurl1) {
        this.idcardurl1 = idcardurl1;
    }

    public String getIdcardurl2() {
        return idcardurl2;
    }

    public void setIdcardurl2(String idcardurl2) {
        this.idcardurl2 = idcardurl2;
    }

    public String getHiredate() {
        return hiredate;
    }

    public void setHiredate(String hiredate) {
        this.hiredate = hiredate;
    }

    public String getEcallman() {
        return ecallman;
    }

    public void setEcallman(String ecallman) {
        this.ecallman = ecallman;
    }

    public String getEcallphone() {
        return ecallphone;
    }

    public void setEcallphone(String ecallphone) {
        this.ecallphone = ecallphone;
    }

    public String getHealthcerday() {
        return healthcerday;
    }

    public void setHealthcerday(String healthcerday) {
        this.healthcerday = healthcerday;
    }

    public String getHealthcerurl() {
        return healthcerurl;
    }

    public void setHealthcerurl(String healthcerurl) {
        this.healthcerurl = healthcerurl;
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

    public String getLusername() {
        return lusername;
    }

    public void setLusername(String lusername) {
        this.lusername = lusername;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOfferstatus() {
        return offerstatus;
    }

    public void setOfferstatus(int offerstatus) {
        this.offerstatus = offerstatus;
    }

    public String getBilitynames() {
        return bilitynames;
    }

    public void setBilitynames(String bilitynames) {
        this.bilitynames = bilitynames;
    }

    public List<EmployeeBilitiesBean> getBilities() {
        return bilities;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getBilities;
     * setAreas below behaves the same way.
     */
    public void setBilities(List<EmployeeBilitiesBean> bilities) {
        this.bilities = bilities;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    /**
     * Has the same two fields as the package-level AreaBean but is a separate type, so a list of
     * one cannot be passed where a list of the other is expected. Being static, it needs no outer
     * EmployeeDetailBean instance.
     */
    public static class AreasBean implements Serializable {
        /**
         * areauid : 0
         * areaname :
         */

        private long areauid;
        private String areaname;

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
    }

}
