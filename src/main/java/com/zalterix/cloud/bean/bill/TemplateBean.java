/*
 * Serializable holder of an integer id, a code and a name with plain accessors and no checks.
 * Unset fields read as 0 or null.
 */
package com.zalterix.cloud.bean.bill;

import java.io.Serializable;

//模板
public class TemplateBean implements Serializable {
	private int obtuid;
	private String obtcode;
	private String obtname;

	public int getObtuid() {
		return obtuid;
	}

	public void setObtuid(int obtuid) {
		this.obtuid = obtuid;
	}

	public String getObtcode() {
		return obtcode;
	}

	public void setObtcode(String obtcode) {
		this.obtcode = obtcode;
	}

	public String getObtname() {
		return obtname;
	}

	public void setObtname(String obtname) {
		this.obtname = obtname;
	}

}
