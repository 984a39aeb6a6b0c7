/*
 * Serializable data holder for one attendance exception detail, made of private fields with
 * matching getters and setters and no other logic. Every String field starts null and every
 * numeric field starts at 0, so callers that display values must handle null themselves.
 * DecreaseDetailBean and EmployeeChangeDetailBean differ here, because their constructors preset
 * their strings to empty text.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

public class AttendanceAbnormalDetailBean implements Serializable{

	/**
	 * Fixed explicitly so serialized instances stay readable after compatible edits to this class.
	 * Changing it makes previously serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2059773881855576293L;
	
	private long useruid;
	private String username;
	private long storeuid;
	private String storename;
	/**
	 * away and atype are stored as raw ints, and this class gives no mapping for their values.
	 */
	private int away;
	private int atype; // 考勤异常类型
	private String applydate; // 日期
	private String repairtime; //补卡时间
	private String areason;	// 申请理由
	/**
	 * starttime and endtime are separate strings. Nothing here parses either one as a time or
	 * checks that one comes before the other.
	 */
	private String starttime; // 外出开始时间
	private String endtime; // 外出结束时间
	private String plantime; // plantime 上下班排班时间
	private String actualtime; // actualtime 上下班实际打卡时间
	private long cuseruid;
	private String cusername;
	private String stime; // 审批时间
	private String ctime; // 申请时间
	private String rreason; //审批理由
	/**
	 * state is also a raw int, 0 until set, and the setters accept any value without validation.
	 */
	private int state;
	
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

	public int getAway() {
		return away;
	}

	public void setAway(int away) {
		this.away = away;
	}

	public int getAtype() {
		return atype;
	}

	public void setAtype(int atype) {
		this.atype = atype;
	}

	public String getApplydate() {
		return applydate;
	}

	public void setApplydate(String applydate) {
		this.applydate = applydate;
	}

	public String getRepairtime() {
		return repairtime;
	}

	public void setRepairtime(String repairtime) {
		this.repairtime = repairtime;
	}

	public String getAreason() {
		return areason;
	}

	public void setAreason(String areason) {
		this.areason = areason;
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

	public String getPlantime() {
		return plantime;
	}

	public void setPlantime(String plantime) {
		this.plantime = plantime;
	}

	public String getActualtime() {
		return actualtime;
	}

	public void setActualtime(String actualtime) {
		this.actualtime = actualtime;
	}

	public long getCuseruid() {
		return cuseruid;
	}

	public void setCuseruid(long cuseruid) {
		this.cuseruid = cuseruid;
	}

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

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public String getRreason() {
		return rreason;
	}

	public void setRreason(String rreason) {
		this.rreason = rreason;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
