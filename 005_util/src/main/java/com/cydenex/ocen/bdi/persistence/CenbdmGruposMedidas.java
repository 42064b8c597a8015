/*
 * Loads rows of CENBDM_GRUPOS_MEDIDAS into objects that keep only the group id. search runs a
 * SELECT with optional caller-supplied WHERE and ORDER BY text and returns a Vector with one
 * instance per row, each filled by loadResultSet.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdmGruposMedidas {
	public long getIdGrupo() {
		return idGrupo;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idGrupo=_rs.getLong("ID_GRUPO");
		// Bit 1 of the null mask records whether ID_GRUPO was NULL; a NULL id reads back as 0 from
		// getIdGrupo.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_GRUPOS_MEDIDAS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdmGruposMedidas myCenbdmGruposMedidas=new CenbdmGruposMedidas();
				myCenbdmGruposMedidas.loadResultSet(ls_rs);
				myList.addElement(myCenbdmGruposMedidas);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idGrupo;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
