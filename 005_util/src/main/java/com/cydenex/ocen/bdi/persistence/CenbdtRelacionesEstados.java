/*
 * Loads rows of CENBDT_RELACIONES_ESTADOS into objects, each an action string with three boolean
 * values. search runs SELECT * with optional WHERE and ORDER BY text and fills one instance per
 * row through loadResultSet.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtRelacionesEstados {
	public String getAccion() {
		// Returns the raw field with no empty-string mapping, so a NULL ACCION comes back as null.
		return accion;
	}
	public boolean getValorActivo() {
		return valorActivo;
	}
	public boolean getValorBorrado() {
		return valorBorrado;
	}
	public boolean getValorLevantadoDisponible() {
		return valorLevantadoDisponible;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		accion=_rs.getString("ACCION");
		// The null bits are not in column order here. ACCION uses 8, while VALOR_ACTIVO,
		// VALOR_BORRADO and VALOR_LEVANTADO_DISPONIBLE use 1, 2 and 4. Keep these masks when
		// adding columns.
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		// getBoolean gives false for NULL, so a NULL flag and a false flag look the same through
		// the getters.
		valorActivo=_rs.getBoolean("VALOR_ACTIVO");
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		valorBorrado=_rs.getBoolean("VALOR_BORRADO");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		valorLevantadoDisponible=_rs.getBoolean("VALOR_LEVANTADO_DISPONIBLE");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_RELACIONES_ESTADOS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtRelacionesEstados myCenbdtRelacionesEstados=new CenbdtRelacionesEstados();
				myCenbdtRelacionesEstados.loadResultSet(ls_rs);
				myList.addElement(myCenbdtRelacionesEstados);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String accion;
	private boolean valorActivo;
	private boolean valorBorrado;
	private boolean valorLevantadoDisponible;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
