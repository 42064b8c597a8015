package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.sap.persistence.CensapReportBatch;

/**
 * Holds the identifying data of one report launch. The numeric ids start at -1 so a caller can
 * tell an id that was never set. The strings start empty rather than null, and pReport stays null
 * until setPReport is called.
 */
public class CenSapReportData {
	
	/** id del informe */
	private long lIdReportBatch = -1;
	
	/** id de la plantilla */
	private long lIdTemplate = -1;
	
	/** nombre de la plantilla */
	private String sName = "";
	
	/** nombre funcional de la plantilla */
	private String sNomFuncional = "";
	
	/** Tipo de Plantilla */
	private String sTypeTemplate = "";
	
	/** Subtipo de Plantilla */
	private String sSubtypeTemplate = "";
	
	/** correo del usuario creador del informe */
	private String sUserMail = "";
	
	/**	id del usuario  */
	private long sUserId;
	
	/**	Identificador del tipo de plantilla  */
	private long lIdTypeTemplate = -1;
	
	/**	Identificador del subtipo de plantilla  */
	private long lIdSubtypeTemplate = -1;
	
	/** Objeto que contiene el lanzamiento de los informes*/
	private CensapReportBatch pReport = null;

	public long getLIdReportBatch() {
		return lIdReportBatch;
	}

	public void setLIdReportBatch(long idReportBatch) {
		lIdReportBatch = idReportBatch;
	}

	public long getLIdTemplate() {
		return lIdTemplate;
	}

	public void setLIdTemplate(long idTemplate) {
		lIdTemplate = idTemplate;
	}

	/**
	 * Returns the stored batch reference itself, or null if none was set.
	 */
	public CensapReportBatch getPReport() {
		return pReport;
	}

	public void setPReport(CensapReportBatch report) {
		pReport = report;
	}

	public String getSName() {
		return sName;
	}

	public void setSName(String name) {
		sName = name;
	}

	public String getSNomFuncional() {
		return sNomFuncional;
	}

	public void setSNomFuncional(String nomFuncional) {
		sNomFuncional = nomFuncional;
	}

	public String getSSubtypeTemplate() {
		return sSubtypeTemplate;
	}

	public void setSSubtypeTemplate(String subtypeTemplate) {
		sSubtypeTemplate = subtypeTemplate;
	}

	public String getSTypeTemplate() {
		return sTypeTemplate;
	}

	public void setSTypeTemplate(String typeTemplate) {
		sTypeTemplate = typeTemplate;
	}

	public String getUserMail() {
		return sUserMail;
	}
	
	public void setUserMail(String userMail) {
		sUserMail = userMail;
	}

	/**
	 * Despite its prefix, sUserId is a long with no -1 marker: it reads 0 until setUserId is
	 * called.
	 */
	public long getUserId() {
		return sUserId;
	}

	public void setUserId(long userId) {
		sUserId = userId;
	}

	public long getlIdTypeTemplate() {
		return lIdTypeTemplate;
	}

	public void setlIdTypeTemplate(long lIdTypeTemplate) {
		this.lIdTypeTemplate = lIdTypeTemplate;
	}

	public long getlIdSubtypeTemplate() {
		return lIdSubtypeTemplate;
	}

	public void setlIdSubtypeTemplate(long lIdSubtypeTemplate) {
		this.lIdSubtypeTemplate = lIdSubtypeTemplate;
	}	
	
}
