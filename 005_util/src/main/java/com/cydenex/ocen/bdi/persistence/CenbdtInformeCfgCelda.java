/*
 * Loads rows of CENBDT_INFORME_CFG_CELDA through search. search builds a SELECT * with optional
 * WHERE and ORDER BY text and fills one object per row through loadResultSet. The string getters
 * map SQL NULL and the text "null" to an empty string. For NULL columns, getIdEstilo returns 0 and
 * getFlgColumnaRef returns false.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtInformeCfgCelda {
	public String getDato() {
		if (dato==null) return "";
		if (dato.equals("null")) return "";
		return dato;
	}
	public String getCodTipoDato() {
		if (codTipoDato==null) return "";
		if (codTipoDato.equals("null")) return "";
		return codTipoDato;
	}
	public String getMascara() {
		if (mascara==null) return "";
		if (mascara.equals("null")) return "";
		return mascara;
	}
	public String getCodBorde() {
		if (codBorde==null) return "";
		if (codBorde.equals("null")) return "";
		return codBorde;
	}
	public long getIdEstilo() {
		return idEstilo;
	}
	public boolean getFlgColumnaRef() {
		return flgColumnaRef;
	}
	/**
	 * Each column sets or clears its own bit in __flagsNul right after it is read, from 1 for DATO
	 * up to 32 for FLG_COLUMNA_REF. The check must come right after each read because wasNull
	 * reflects only the most recent getter.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		dato=_rs.getString("DATO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codTipoDato=_rs.getString("COD_TIPO_DATO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		mascara=_rs.getString("MASCARA");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		codBorde=_rs.getString("COD_BORDE");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		idEstilo=_rs.getLong("ID_ESTILO");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		flgColumnaRef=_rs.getBoolean("FLG_COLUMNA_REF");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INFORME_CFG_CELDA ";
		String query=SENTENCE;
		// Text that is null or only whitespace is treated as absent. Example: _where "ID_ESTILO=2"
		// with _sort null gives "SELECT * FROM CENBDT_INFORME_CFG_CELDA WHERE ID_ESTILO=2 ".
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtInformeCfgCelda myCenbdtInformeCfgCelda=new CenbdtInformeCfgCelda();
				myCenbdtInformeCfgCelda.loadResultSet(ls_rs);
				myList.addElement(myCenbdtInformeCfgCelda);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String dato;
	private String codTipoDato;
	private String mascara;
	private String codBorde;
	private long idEstilo;
	private boolean flgColumnaRef;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
