/*
 * Loads rows of CENBDT_CORREO_DESTINATARIOS into objects that carry an email address and an ENVIAR
 * flag. search builds the SELECT from optional raw WHERE and ORDER BY text. loadResultSet copies
 * each row into a new object, which is then added to the returned Vector.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtCorreoDestinatarios {
	public String getEmail() {
		// Both a Java null and the literal text "null" come back as an empty string, so this
		// getter never returns null.
		if (email==null) return "";
		if (email.equals("null")) return "";
		return email;
	}
	public boolean getEnviar() {
		return enviar;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		email=_rs.getString("EMAIL");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		enviar=_rs.getBoolean("ENVIAR");
		// An ENVIAR value of SQL NULL is read as false and sets bit 2 of the null mask.
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_CORREO_DESTINATARIOS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtCorreoDestinatarios myCenbdtCorreoDestinatarios=new CenbdtCorreoDestinatarios();
				myCenbdtCorreoDestinatarios.loadResultSet(ls_rs);
				myList.addElement(myCenbdtCorreoDestinatarios);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String email;
	private boolean enviar;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
