/*
 * Serializable data holder for a mobile change detail record, with private fields, matching
 * getters and setters and no other logic. String fields start null and numeric fields start at 0.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

public class ChangeMobileDetailBean implements Serializable{


	/**
	 * The explicit version id keeps serialized instances compatible across compatible class
	 * changes. Altering it breaks reading of older serialized data.
	 */
	private static final long serialVersionUID = 2258956068380055024L;
	
	/**
	 * User and store ids are longs that stay 0 until set, so this class alone cannot tell 0 apart
	 * from an unset id.
	 */
	private long useruid;
	private String username;
	private long storeuid;
	private String storename;
	/**
	 * devstr/devuid and devstro/devuido are stored as two independent pairs of plain strings, and
	 * nothing here links or compares them.
	 */
	private String devstr;
	private String devuid;
	private String devstro;
	private String devuido;
	private String stime;
	private String ctime;
	private String rreason;
	private long cuseruid;
	private String cusername;
	/**
	 * state is kept as a raw int and defaults to 0; this class attaches no meaning to its values.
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
	public String getDevstr() {
		return devstr;
	}
	public void setDevstr(String devstr) {
		this.devstr = devstr;
	}
	public String getDevuid() {
		return devuid;
	}
	public void setDevuid(String devuid) {
		this.devuid = devuid;
	}
	public String getDevstro() {
		return devstro;
	}
	public void setDevstro(String devstro) {
		this.devstro = devstro;
	}
	public String getDevuido() {
		return devuido;
	}
	public void setDevuido(String devuido) {
		this.devuido = devuido;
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
