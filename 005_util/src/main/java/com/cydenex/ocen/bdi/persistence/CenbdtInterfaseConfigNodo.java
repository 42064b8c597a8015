/*
 * Lists CENBDT_INTERFASE_CONFIG_NODO rows with search, copying PREFIJO, ID_ZONA_HORARIA and
 * SITE_ID into one object per row through loadResultSet. getSiteId reports NULL as "".
 * isNullSiteId reads bit 4 of __flagsNul, and that bit is what tells an absent SITE_ID from a
 * stored empty one.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtInterfaseConfigNodo {
	public String getPrefijo() {
		if (prefijo==null) return "";
		if (prefijo.equals("null")) return "";
		return prefijo;
	}
	/**
	 * Returns 0 when ID_ZONA_HORARIA is NULL. Bit 2 of __flagsNul records the NULL, but this class
	 * has no accessor for it.
	 */
	public long getIdZonaHoraria() {
		return idZonaHoraria;
	}
	public String getSiteId() {
		if (siteId==null) return "";
		if (siteId.equals("null")) return "";
		return siteId;
	}
	public boolean isNullSiteId() {
		return (__flagsNul&4L)!=0;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		prefijo=_rs.getString("PREFIJO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		idZonaHoraria=_rs.getLong("ID_ZONA_HORARIA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		siteId=_rs.getString("SITE_ID");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_INTERFASE_CONFIG_NODO ";
		String query=SENTENCE;
		// Example: _where "SITE_ID IS NOT NULL" gives "SELECT * FROM CENBDT_INTERFASE_CONFIG_NODO
		// WHERE SITE_ID IS NOT NULL ".
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtInterfaseConfigNodo myCenbdtInterfaseConfigNodo=new CenbdtInterfaseConfigNodo();
				myCenbdtInterfaseConfigNodo.loadResultSet(ls_rs);
				myList.addElement(myCenbdtInterfaseConfigNodo);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String prefijo;
	private long idZonaHoraria;
	private String siteId;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
