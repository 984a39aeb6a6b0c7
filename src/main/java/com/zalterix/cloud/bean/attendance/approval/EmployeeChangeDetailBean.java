/*
 * Serializable data holder for an employee transfer detail. The constructor presets most String
 * fields to empty text. Setters store values unchanged and getters return them unchanged, except
 * getHiredate, which swaps a blank date for a fallback text using StringUtils2.isBlank.
 */
package com.zalterix.cloud.bean.attendance.approval;

import com.zalterix.cloud.utils.StringUtils2;

import java.io.Serializable;

/**
 * No explicit serialVersionUID, so the serialized form's id is computed from the class structure
 * and shifts when members change.
 */
public class EmployeeChangeDetailBean implements Serializable{

	private long useruid;
	private String username ;
	private long storeuid;
	private String storename ;
	private int atype ;
	private String changedate ; // 转岗日期
	private long cstoreuid ;
	private String cstorename ;
	private String sreason ; // 转岗理由
	private long suseruid;
	private String susername;
	private String stime;
	private long cuseruid;
	private String cusername;
	private String ctime; // 申请时间
	private long auseruid;
	private String ausername;
	private String atime;
	/**
	 * state and atype are raw ints with 0 as default, and this class assigns no meaning to either.
	 */
	private int state;
	private String rreason;
	private String hiredate;
	
	/**
	 * ctime and atime are left out of this list, so getCtime and getAtime return null on a fresh
	 * instance while the other String getters return "".
	 */
	public EmployeeChangeDetailBean() {
		username = "";
		storename = "";
		changedate = "";
		cstorename = "";
		sreason = "";
		susername = "";
		stime = "";
		cusername = "";
		ausername = "";
		rreason = "";
		hiredate = "";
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

	public int getAtype() {
		return atype;
	}

	public void setAtype(int atype) {
		this.atype = atype;
	}

	public String getChangedate() {
		return changedate;
	}

	public void setChangedate(String changedate) {
		this.changedate = changedate;
	}

	public long getCstoreuid() {
		return cstoreuid;
	}

	public void setCstoreuid(long cstoreuid) {
		this.cstoreuid = cstoreuid;
	}

	public String getCstorename() {
		return cstorename;
	}

	public void setCstorename(String cstorename) {
		this.cstorename = cstorename;
	}

	public String getSreason() {
		return sreason;
	}

	public void setSreason(String sreason) {
		this.sreason = sreason;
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

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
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

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public long getAuseruid() {
		return auseruid;
	}

	public void setAuseruid(long auseruid) {
		this.auseruid = auseruid;
	}

	public String getAusername() {
		return ausername;
	}

	public void setAusername(String ausername) {
		this.ausername = ausername;
	}

	public String getAtime() {
		return atime;
	}

	public void setAtime(String atime) {
		this.atime = atime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getRreason() {
		return rreason;
	}

	public void setRreason(String rreason) {
		this.rreason = rreason;
	}

	public String getHiredate() {
		// When StringUtils2.isBlank reports the stored date blank, the fixed text 暂无 ("none yet")
		// is returned instead. Callers then get display text rather than an empty value, while the
		// field itself keeps what was set.
		if ( StringUtils2.isBlank(hiredate) == true ) {
			return "暂无";
		}
		return hiredate;
	}

	public void setHiredate(String hiredate) {
		// Stores the raw value. The placeholder is applied only on read by getHiredate, so the
		// field holds 暂无 only if a caller passes it back in.
		this.hiredate = hiredate;
	}

}
