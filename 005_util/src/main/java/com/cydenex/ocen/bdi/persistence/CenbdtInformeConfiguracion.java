/*
 * read fetches one CENBDT_INFORME_CONFIGURACION row by ID_INFORME_CONF, fills the instance through
 * loadResultSet, and returns null when the id is absent. Only COD_AGRE_TEM is exposed; it is an
 * empty string when it is NULL or the text "null".
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdtInformeConfiguracion {
	public String getCodAgreTem() {
		if (codAgreTem==null) return "";
		if (codAgreTem.equals("null")) return "";
		return codAgreTem;
	}
	public static CenbdtInformeConfiguracion read(Connection _connection,long _idInformeConf) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INFORME_CONFIGURACION WHERE ID_INFORME_CONF=?";
		CenbdtInformeConfiguracion refCenbdtInformeConfiguracion=new CenbdtInformeConfiguracion();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idInformeConf);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtInformeConfiguracion.loadResultSet(rs);
			else refCenbdtInformeConfiguracion=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtInformeConfiguracion;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idInformeConf=_rs.getLong("ID_INFORME_CONF");
		// Bits 1 and 2 of __flagsNul mark NULL for ID_INFORME_CONF and COD_AGRE_TEM. Both start
		// set and are cleared only when a value was actually read.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codAgreTem=_rs.getString("COD_AGRE_TEM");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}

	private long idInformeConf;
	private String codAgreTem;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
