/*
 * Loads rows of CENBDT_IT_UP_NOTIF into objects, each linking an e-mail id and a group id to an
 * address. search appends optional WHERE and ORDER BY text to a SELECT and fills one instance per
 * row through loadResultSet. It returns them in a Vector in result order.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtItUpNotif {
	/**
	 * Returns 0 when the column was NULL; bit 1 of __flagsNul keeps that distinction.
	 */
	public long getIdCorreoElectronico() {
		return idCorreoElectronico;
	}
	public long getIdCorreoGrupo() {
		return idCorreoGrupo;
	}
	public String getEmail() {
		// A NULL column and the stored text "null" both give an empty string, so callers need no
		// null check.
		if (email==null) return "";
		if (email.equals("null")) return "";
		return email;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idCorreoElectronico=_rs.getLong("ID_CORREO_ELECTRONICO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		idCorreoGrupo=_rs.getLong("ID_CORREO_GRUPO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		email=_rs.getString("EMAIL");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_IT_UP_NOTIF ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtItUpNotif myCenbdtItUpNotif=new CenbdtItUpNotif();
				myCenbdtItUpNotif.loadResultSet(ls_rs);
				myList.addElement(myCenbdtItUpNotif);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idCorreoElectronico;
	private long idCorreoGrupo;
	private String email;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
