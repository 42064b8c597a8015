/*
 * Maps CENBDT_VALORES_ENUMERADOS rows, keyed by ID_ENUMERADO plus COD_ENUMERADO, into objects.
 * read fetches one row by that pair, and search returns all rows matching free WHERE and ORDER BY
 * text. Both fill their instances through loadResultSet, and only VALOR has a getter.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtValoresEnumerados {
	public String getValor() {
		if (valor==null) return "";
		if (valor.equals("null")) return "";
		return valor;
	}
	public static CenbdtValoresEnumerados read(Connection _connection,long _idEnumerado,String _codEnumerado) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_VALORES_ENUMERADOS WHERE ID_ENUMERADO=? AND COD_ENUMERADO=?";
		CenbdtValoresEnumerados refCenbdtValoresEnumerados=new CenbdtValoresEnumerados();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idEnumerado);
			++iIndex;
			// Parameters are bound in placeholder order, with the index advancing after each bind,
			// so the long goes to ID_ENUMERADO and the string to COD_ENUMERADO.
			ps.setString(iIndex,_codEnumerado);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			// Null when no row matches the pair; otherwise only the first matching row is loaded.
			if (rs.next()) refCenbdtValoresEnumerados.loadResultSet(rs);
			else refCenbdtValoresEnumerados=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtValoresEnumerados;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idEnumerado=_rs.getLong("ID_ENUMERADO");
		// Bits 1, 2 and 4 of __flagsNul mark ID_ENUMERADO, COD_ENUMERADO and VALOR as NULL. Each
		// bit is set or cleared on every load, so an object loaded twice keeps no flag from the
		// earlier row.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codEnumerado=_rs.getString("COD_ENUMERADO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		valor=_rs.getString("VALOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_VALORES_ENUMERADOS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtValoresEnumerados myCenbdtValoresEnumerados=new CenbdtValoresEnumerados();
				myCenbdtValoresEnumerados.loadResultSet(ls_rs);
				myList.addElement(myCenbdtValoresEnumerados);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idEnumerado;
	private String codEnumerado;
	private String valor;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
