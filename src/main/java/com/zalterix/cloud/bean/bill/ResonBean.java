/*
 * Serializable data holder with an integer id, a code, an integer type, a text and an integer
 * state, accessed only through plain getters and setters. Integers start at 0 and strings at null
 * until they are set.
 */
package com.zalterix.cloud.bean.bill;

import java.io.Serializable;

//拒绝原因的实体类
public class ResonBean implements Serializable {
	private int ruid;
	private String reasoncode;
	private int reatype;
	private String reason;
	private int state;

	public int getRuid() {
		return ruid;
	}

	public void setRuid(int ruid) {
		this.ruid = ruid;
	}

	public String getReasoncode() {
		return reasoncode;
	}

	public void setReasoncode(String reasoncode) {
		this.reasoncode = reasoncode;
	}

	public int getReatype() {
		return reatype;
	}

	public void setReatype(int reatype) {
		this.reatype = reatype;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

}
