/*
 * Serializable holder for version-update data, read and written only through its getters and
 * setters.
 */
package com.zalterix.cloud.bean;

import java.io.Serializable;

/**
 * Function:升级实体类
 * 
 */
public class VersionBean implements Serializable{
	
	private String version ;  //更新版本号
	private String vertime;   //发布时间
	private String vercontext;//升级内容
	/**
	 * Starts as an empty string, so getVerurl returns "" rather than null before a setter call.
	 * The other String fields start null, and isfire starts at 0.
	 */
	private String verurl ="";//下载路径
	private int isfire;

	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getVertime() {
		return vertime;
	}
	public void setVertime(String vertime) {
		this.vertime = vertime;
	}
	public String getVercontext() {
		return vercontext;
	}
	public void setVercontext(String vercontext) {
		this.vercontext = vercontext;
	}
	public String getVerurl() {
		return verurl;
	}
	public void setVerurl(String verurl) {
		this.verurl = verurl;
	}
	public int getIsfire() {
		return isfire;
	}

	public void setIsfire(int isfire) {
		this.isfire = isfire;
	}
}
