/*
 * Reads CENBDT_CERTIFICADOS rows through search, keeping each row's NOMBRE_FICHERO, RUTA_FICHERO
 * and PASSWORD_FICHERO text. loadResultSet stores them with null bits 1, 2 and 4, and the getters
 * return an empty string when a value is SQL NULL or the text "null".
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtCertificados {
	public String getNombreFichero() {
		if (nombreFichero==null) return "";
		if (nombreFichero.equals("null")) return "";
		return nombreFichero;
	}
	public String getRutaFichero() {
		if (rutaFichero==null) return "";
		if (rutaFichero.equals("null")) return "";
		return rutaFichero;
	}
	public String getPasswordFichero() {
		if (passwordFichero==null) return "";
		if (passwordFichero.equals("null")) return "";
		return passwordFichero;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		nombreFichero=_rs.getString("NOMBRE_FICHERO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		rutaFichero=_rs.getString("RUTA_FICHERO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		passwordFichero=_rs.getString("PASSWORD_FICHERO");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		// Loading resets the modified mask; the class has no setters, so it stays 0.
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_CERTIFICADOS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		// One object is added per row, in the order the database returns them, which only the
		// caller's ORDER BY text fixes.
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtCertificados myCenbdtCertificados=new CenbdtCertificados();
				myCenbdtCertificados.loadResultSet(ls_rs);
				myList.addElement(myCenbdtCertificados);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String nombreFichero;
	private String rutaFichero;
	private String passwordFichero;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
