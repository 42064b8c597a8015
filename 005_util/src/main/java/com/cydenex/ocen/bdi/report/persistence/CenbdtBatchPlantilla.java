/*
 * Maps one CENBDT_BATCH_PLANTILLA row, a scheduled template send, into an object. read fetches it
 * by N_BATCH_PLANTILLA and fills it through loadResultSet. The getters expose the template code,
 * recipient text, installation, mail title, file name and body, with NULL text given as "".
 */
package com.cydenex.ocen.bdi.report.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdtBatchPlantilla {
	public String getCodReportTemplate() {
		if (codReportTemplate==null) return "";
		if (codReportTemplate.equals("null")) return "";
		return codReportTemplate;
	}
	public String getMailTo() {
		if (mailTo==null) return "";
		if (mailTo.equals("null")) return "";
		return mailTo;
	}
	public Long getIdInstalacion() {
		// ID_INSTALACION is the only value returned boxed. Bit 8 of __flagsNul tells NULL from 0,
		// so a NULL column gives null here instead of 0L.
		if ((__flagsNul&8L)!=0) return null;
		return Long.valueOf(idInstalacion);
	}
	public String getTitleMailBatchTemplate() {
		if (titleMailBatchTemplate==null) return "";
		if (titleMailBatchTemplate.equals("null")) return "";
		return titleMailBatchTemplate;
	}
	public String getNameFileBatchTemplate() {
		if (nameFileBatchTemplate==null) return "";
		if (nameFileBatchTemplate.equals("null")) return "";
		return nameFileBatchTemplate;
	}
	public String getBodyMailBatchTemplate() {
		if (bodyMailBatchTemplate==null) return "";
		if (bodyMailBatchTemplate.equals("null")) return "";
		return bodyMailBatchTemplate;
	}
	public static CenbdtBatchPlantilla read(Connection _connection,long _nBatchPlantilla) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_BATCH_PLANTILLA WHERE N_BATCH_PLANTILLA=?";
		CenbdtBatchPlantilla refCenbdtBatchPlantilla=new CenbdtBatchPlantilla();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_nBatchPlantilla);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			// Null when no row has this number; only the first matching row is loaded.
			if (rs.next()) refCenbdtBatchPlantilla.loadResultSet(rs);
			else refCenbdtBatchPlantilla=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtBatchPlantilla;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		nBatchPlantilla=_rs.getLong("N_BATCH_PLANTILLA");
		// Bits 1 to 64 of __flagsNul follow column order, from N_BATCH_PLANTILLA to
		// BODY_MAIL_BATCH_TEMPLATE. Each bit is set when its column was NULL and cleared
		// otherwise.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codReportTemplate=_rs.getString("COD_REPORT_TEMPLATE");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		mailTo=_rs.getString("MAIL_TO");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		idInstalacion=_rs.getLong("ID_INSTALACION");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		titleMailBatchTemplate=_rs.getString("TITLE_MAIL_BATCH_TEMPLATE");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		nameFileBatchTemplate=_rs.getString("NAME_FILE_BATCH_TEMPLATE");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		bodyMailBatchTemplate=_rs.getString("BODY_MAIL_BATCH_TEMPLATE");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		__flagsMod=0;
	}

	private long nBatchPlantilla;
	private String codReportTemplate;
	private String mailTo;
	private long idInstalacion;
	private String titleMailBatchTemplate;
	private String nameFileBatchTemplate;
	private String bodyMailBatchTemplate;
	/**
	 * All bits start set, so getIdInstalacion returns null on an object that has not been loaded.
	 */
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
