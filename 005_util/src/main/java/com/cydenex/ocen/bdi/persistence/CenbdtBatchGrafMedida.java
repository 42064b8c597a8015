/*
 * Reads CENBDT_BATCH_GRAF_MEDIDA rows through search, each holding four text columns:
 * NOMBRE_TABLA, COLUMNA_ID, COLUMNA_NODO and COLUMNA_FUNCION. loadResultSet copies them in that
 * order and sets null bits 1, 2, 4 and 8 in turn; each getter returns an empty string for SQL NULL
 * or the text "null".
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtBatchGrafMedida {
	public String getNombreTabla() {
		if (nombreTabla==null) return "";
		if (nombreTabla.equals("null")) return "";
		return nombreTabla;
	}
	public String getColumnaId() {
		if (columnaId==null) return "";
		if (columnaId.equals("null")) return "";
		return columnaId;
	}
	public String getColumnaNodo() {
		if (columnaNodo==null) return "";
		if (columnaNodo.equals("null")) return "";
		return columnaNodo;
	}
	public String getColumnaFuncion() {
		if (columnaFuncion==null) return "";
		if (columnaFuncion.equals("null")) return "";
		return columnaFuncion;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		nombreTabla=_rs.getString("NOMBRE_TABLA");
		// wasNull reports on the most recent getString, so each check must come straight after its
		// own read.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		columnaId=_rs.getString("COLUMNA_ID");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		columnaNodo=_rs.getString("COLUMNA_NODO");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		columnaFuncion=_rs.getString("COLUMNA_FUNCION");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_BATCH_GRAF_MEDIDA ";
		String query=SENTENCE;
		// The WHERE text is inserted as given, so the caller supplies a complete condition without
		// the keyword, such as COLUMNA_ID IS NOT NULL.
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtBatchGrafMedida myCenbdtBatchGrafMedida=new CenbdtBatchGrafMedida();
				myCenbdtBatchGrafMedida.loadResultSet(ls_rs);
				myList.addElement(myCenbdtBatchGrafMedida);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		// Returns an empty Vector, not null, when no row matches.
		return myList;
	}

	private String nombreTabla;
	private String columnaId;
	private String columnaNodo;
	private String columnaFuncion;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
