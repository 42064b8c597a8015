/*
 * Looks up one CENBDE_TIPO_ELEMENTO row by its string code COD_TIPO_ELEMENTO and exposes its
 * NOM_TIPO_ELEMENTO name. read binds the code as a parameter, loads the first row through
 * loadResultSet and returns null when none matches.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class CenbdeTipoElemento {
	public String getNomTipoElemento() {
		// A null field and the text "null" both become an empty string.
		if (nomTipoElemento==null) return "";
		if (nomTipoElemento.equals("null")) return "";
		return nomTipoElemento;
	}
	public static CenbdeTipoElemento read(Connection _connection,String _codTipoElemento) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_TIPO_ELEMENTO WHERE COD_TIPO_ELEMENTO=?";
		CenbdeTipoElemento refCenbdeTipoElemento=new CenbdeTipoElemento();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			// The code is bound with setString, so it must equal the stored text under the
			// database's comparison rules.
			ps.setString(iIndex,_codTipoElemento);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdeTipoElemento.loadResultSet(rs);
			else refCenbdeTipoElemento=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdeTipoElemento;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codTipoElemento=_rs.getString("COD_TIPO_ELEMENTO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		nomTipoElemento=_rs.getString("NOM_TIPO_ELEMENTO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}

	private String codTipoElemento;
	private String nomTipoElemento;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
