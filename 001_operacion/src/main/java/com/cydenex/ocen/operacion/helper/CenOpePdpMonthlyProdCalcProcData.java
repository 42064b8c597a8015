/*
 * Carries a set of request parameters: language and country codes, user id and name, profile id,
 * database profile name, a list of installation ids and a Calendar date. Each has a plain getter
 * and setter with no validation. The two ids start at -1 and every other field at null until set.
 * Setters keep the list and Calendar objects as given, so later changes by the caller show through
 * the getters.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Calendar;
import java.util.List;

/**
 * Parameter Holder Class
 */
public class CenOpePdpMonthlyProdCalcProcData {

	public void setCodLanguage(String codLan) {
		this.codLan = codLan; 
	}

	public String getCodLanguage() {
		return codLan;
	}
	
	public void setCodCountry(String codCountry) {
		this.codCountry = codCountry;
	}
	
	public String getCodCountry() {
		return codCountry;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
	
	public long getUserId() {
		return userId;
	}
	
	public void setInstallationList(List<Long> lInstall ) {
		this.lInstall  = lInstall ;
	}
	
	public List<Long> getInstallationList() {
		return lInstall ;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getUserName() {
		return userName;
	}

	public void setProfileId(long profileId) {
		this.profileId = profileId;
	}
	
	public long getProfileId() {
		return profileId;
	}

	public void setDbProfileName(String dbProfileName) {
		this.dbProfileName = dbProfileName;
	}
	
	public String getDbProfileName() {
		return dbProfileName;
	}

	public void setDate(Calendar date) {
		this.cDate = date ;
	}
	
	public Calendar getDate( ) {
		return cDate ;
	}

	private String codLan = null;
	private String codCountry = null;
	private long userId = -1;
	private String userName = null;
	private long profileId = -1;
	private List<Long> lInstall = null;
	private String dbProfileName = null;
	private Calendar cDate = null;
}
