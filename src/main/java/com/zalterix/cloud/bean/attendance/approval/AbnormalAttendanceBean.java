/*
 * Plain data holder with paired getters and setters and no logic of its own. Unlike the detail
 * beans next to it, it does not implement Serializable, so it cannot be put into an Intent or
 * Bundle as a Serializable extra.
 */
package com.zalterix.cloud.bean.attendance.approval;

public class AbnormalAttendanceBean {

    /**
     * This is the only field with a default: getCtime returns "" until set, while the other String
     * getters return null and the numeric ones return 0.
     */
    private String ctime = "";
    private String cusername;
    private String stime ;
    private String sreasion ;
    private long cuseruid ;
    private String appealdate ;
    /**
     * Raw int with no meaning attached in this class; it stays 0 until a setter or a deserializer
     * fills it.
     */
    private int status ;
    private long id ;
    private long suseruid ;
    private String susername ;
    private String creasion ;


    public String getCusername() {
        return cusername;
    }

    public void setCusername(String cusername) {
        this.cusername = cusername;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getSreasion() {
        return sreasion;
    }

    public void setSreasion(String sreasion) {
        this.sreasion = sreasion;
    }

    public long getCuseruid() {
        return cuseruid;
    }

    public void setCuseruid(long cuseruid) {
        this.cuseruid = cuseruid;
    }

    public String getAppealdate() {
        return appealdate;
    }

    public void setAppealdate(String appealdate) {
        this.appealdate = appealdate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSuseruid() {
        return suseruid;
    }

    public void setSuseruid(long suseruid) {
        this.suseruid = suseruid;
    }

    public String getSusername() {
        return susername;
    }

    public void setSusername(String susername) {
        this.susername = susername;
    }

    public String getCreasion() {
        return creasion;
    }

    public void setCreasion(String creasion) {
        this.creasion = creasion;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
