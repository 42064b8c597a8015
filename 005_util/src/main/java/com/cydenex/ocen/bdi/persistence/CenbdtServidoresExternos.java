/*
 * Maps rows of CENBDT_SERVIDORES_EXTERNOS to objects that describe an external server. Each row
 * holds an id, description, machine name, port, user, password and access path. read fetches one
 * row by ID_SERVIDOR with a prepared statement and returns null when it is absent. search returns
 * every row matching optional WHERE and ORDER BY text. Both fill instances through loadResultSet,
 * which also records SQL NULLs in __flagsNul.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtServidoresExternos {
	public String getDesServidor() {
		// Each string getter here turns both NULL and the stored word "null" into an empty string.
		if (desServidor==null) return "";
		if (desServidor.equals("null")) return "";
		return desServidor;
	}
	public String getNombreMaquina() {
		if (nombreMaquina==null) return "";
		if (nombreMaquina.equals("null")) return "";
		return nombreMaquina;
	}
	public long getPuerto() {
		// A NULL PUERTO reads as 0, with bit 8 of __flagsNul set. No accessor here exposes that
		// bit, so 0 is all a caller sees.
		return puerto;
	}
	public String getUsuario() {
		if (usuario==null) return "";
		if (usuario.equals("null")) return "";
		return usuario;
	}
	public String getPassword() {
		if (password==null) return "";
		if (password.equals("null")) return "";
		return password;
	}
	public String getRutaAcceso() {
		if (rutaAcceso==null) return "";
		if (rutaAcceso.equals("null")) return "";
		return rutaAcceso;
	}
	/**
	 * The key is bound as a parameter. An id with no row gives null, and if several rows share the
	 * id, only the first one returned is loaded.
	 */
	public static CenbdtServidoresExternos read(Connection _connection,long _idServidor) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_SERVIDORES_EXTERNOS WHERE ID_SERVIDOR=?";
		CenbdtServidoresExternos refCenbdtServidoresExternos=new CenbdtServidoresExternos();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_idServidor);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdtServidoresExternos.loadResultSet(rs);
			else refCenbdtServidoresExternos=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdtServidoresExternos;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		// Bits 1 to 64 follow the column order from ID_SERVIDOR to RUTA_ACCESO.
		idServidor=_rs.getLong("ID_SERVIDOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		desServidor=_rs.getString("DES_SERVIDOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		nombreMaquina=_rs.getString("NOMBRE_MAQUINA");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		puerto=_rs.getLong("PUERTO");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		usuario=_rs.getString("USUARIO");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		password=_rs.getString("PASSWORD");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		rutaAcceso=_rs.getString("RUTA_ACCESO");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_SERVIDORES_EXTERNOS ";
		String query=SENTENCE;
		// Non-blank WHERE and ORDER BY text is appended as given. For example, _where "PUERTO=21"
		// and _sort "DES_SERVIDOR" produce SELECT * FROM CENBDT_SERVIDORES_EXTERNOS WHERE
		// PUERTO=21  ORDER BY DES_SERVIDOR.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtServidoresExternos myCenbdtServidoresExternos=new CenbdtServidoresExternos();
				myCenbdtServidoresExternos.loadResultSet(ls_rs);
				myList.addElement(myCenbdtServidoresExternos);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idServidor;
	private String desServidor;
	private String nombreMaquina;
	private long puerto;
	private String usuario;
	private String password;
	private String rutaAcceso;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
