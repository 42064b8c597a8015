/*
 * Maps CENBDM_UBICACION rows to read-only objects, fetched singly by ID_UBICACION through read or
 * as a Vector through search. loadResultSet copies the four columns and sets one null bit per
 * column (1 ID_UBICACION, 2 COD_UBICACION, 4 DES_UBICACION, 8 COD_TIPO_UBICACION). The string
 * getters hide both SQL NULL and the literal text "null" behind an empty string, while
 * isNullCodUbicacion reports only the SQL NULL case.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdmUbicacion {
	public long getIdUbicacion() {
		return idUbicacion;
	}
	public String getCodUbicacion() {
		if (codUbicacion==null) return "";
		if (codUbicacion.equals("null")) return "";
		return codUbicacion;
	}
	/**
	 * Bit 2 is set by loadResultSet when COD_UBICACION was SQL NULL; before any load it is already
	 * set, since the mask starts at -1.
	 */
	public boolean isNullCodUbicacion() {
		return (__flagsNul&2L)!=0;
	}
	public String getDesUbicacion() {
		if (desUbicacion==null) return "";
		if (desUbicacion.equals("null")) return "";
		return desUbicacion;
	}
	public String getCodTipoUbicacion() {
		if (codTipoUbicacion==null) return "";
		if (codTipoUbicacion.equals("null")) return "";
		return codTipoUbicacion;
	}
	public static CenbdmUbicacion read(Connection _connection,long _idUbicacion) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_UBICACION WHERE ID_UBICACION=?";
		CenbdmUbicacion refCenbdmUbicacion=new CenbdmUbicacion();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idUbicacion);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			// Only the first row is read; an id with no row returns null.
			if (rs.next()) refCenbdmUbicacion.loadResultSet(rs);
			else refCenbdmUbicacion=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdmUbicacion;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idUbicacion=_rs.getLong("ID_UBICACION");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codUbicacion=_rs.getString("COD_UBICACION");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		desUbicacion=_rs.getString("DES_UBICACION");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		codTipoUbicacion=_rs.getString("COD_TIPO_UBICACION");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_UBICACION ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		// The sort clause starts with a space, so after a WHERE the query holds two spaces before
		// ORDER BY, which SQL ignores.
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdmUbicacion myCenbdmUbicacion=new CenbdmUbicacion();
				myCenbdmUbicacion.loadResultSet(ls_rs);
				myList.addElement(myCenbdmUbicacion);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idUbicacion;
	private String codUbicacion;
	private String desUbicacion;
	private String codTipoUbicacion;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
