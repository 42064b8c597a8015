/*
 * Maps rows of CENBDT_CORREO_ELECTRONICO, each a numeric id plus a user code, a mail address and a
 * user id, to objects. read fetches one row by id through a prepared statement and returns null
 * when no row matches. search returns every row that matches optional raw WHERE and ORDER BY text.
 * Both paths fill objects through loadResultSet, which also records per-column null bits in
 * __flagsNul that the isNull methods read.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtCorreoElectronico {
	public String getCodUsuario() {
		if (codUsuario==null) return "";
		if (codUsuario.equals("null")) return "";
		return codUsuario;
	}
	public String getDireccionCorreo() {
		if (direccionCorreo==null) return "";
		if (direccionCorreo.equals("null")) return "";
		return direccionCorreo;
	}
	/**
	 * Bit 4 is the DIRECCION_CORREO null bit; unlike getDireccionCorreo, it tells a stored NULL
	 * apart from an empty or "null" string.
	 */
	public boolean isNullDireccionCorreo() {
		return (__flagsNul&4L)!=0;
	}
	/**
	 * Returns 0 when USER_ID is NULL; call isNullUserId to tell that case apart from a real 0.
	 */
	public long getUserId() {
		return userId;
	}
	public boolean isNullUserId() {
		return (__flagsNul&8L)!=0;
	}
	public static CenbdtCorreoElectronico read(Connection _connection,long _idCorreoElectronico) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_CORREO_ELECTRONICO WHERE ID_CORREO_ELECTRONICO=?";
		CenbdtCorreoElectronico refCenbdtCorreoElectronico=new CenbdtCorreoElectronico();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idCorreoElectronico);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			// When no row matches, the method returns null rather than an empty object.
			if (rs.next()) refCenbdtCorreoElectronico.loadResultSet(rs);
			else refCenbdtCorreoElectronico=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtCorreoElectronico;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idCorreoElectronico=_rs.getLong("ID_CORREO_ELECTRONICO");
		// Each wasNull call must come straight after its own getter, because it reports only on
		// the last column read; bits 1, 2, 4 and 8 follow the four columns in order.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		codUsuario=_rs.getString("COD_USUARIO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		direccionCorreo=_rs.getString("DIRECCION_CORREO");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		userId=_rs.getLong("USER_ID");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_CORREO_ELECTRONICO ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtCorreoElectronico myCenbdtCorreoElectronico=new CenbdtCorreoElectronico();
				myCenbdtCorreoElectronico.loadResultSet(ls_rs);
				myList.addElement(myCenbdtCorreoElectronico);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idCorreoElectronico;
	private String codUsuario;
	private String direccionCorreo;
	private long userId;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
