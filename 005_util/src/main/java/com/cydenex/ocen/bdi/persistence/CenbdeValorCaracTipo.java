/*
 * Reads rows of CENBDE_VALOR_CARAC_TIPO into objects that carry an inventory sequence id and a
 * characteristic text value. search composes a SELECT and creates one instance per row, filled by
 * loadResultSet; the getters then expose the loaded fields.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdeValorCaracTipo {
	public long getIdSecuencialInventario() {
		return idSecuencialInventario;
	}
	public String getValorCaracteristica() {
		// A SQL NULL and the stored text "null" both read as an empty string.
		if (valorCaracteristica==null) return "";
		if (valorCaracteristica.equals("null")) return "";
		return valorCaracteristica;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idSecuencialInventario=_rs.getLong("ID_SECUENCIAL_INVENTARIO");
		// wasNull describes only the most recent get call, so each flag update must sit right
		// after its own column read; bit 1 is ID_SECUENCIAL_INVENTARIO and bit 2 is
		// VALOR_CARACTERISTICA.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		valorCaracteristica=_rs.getString("VALOR_CARACTERISTICA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDE_VALOR_CARAC_TIPO ";
		String query=SENTENCE;
		// The condition and sort texts go into the SQL exactly as written, so they must be valid
		// for this table; null or blank texts leave their clause out.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdeValorCaracTipo myCenbdeValorCaracTipo=new CenbdeValorCaracTipo();
				myCenbdeValorCaracTipo.loadResultSet(ls_rs);
				myList.addElement(myCenbdeValorCaracTipo);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idSecuencialInventario;
	private String valorCaracteristica;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
