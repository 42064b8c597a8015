/*
 * Maps rows of CENOPE_COMUN_PT_SERVER to objects. search builds a SELECT from optional
 * caller-supplied WHERE and ORDER BY text, and loadResultSet fills one object per row, records per
 * column whether it was SQL NULL, and then clears every modified flag. Each column is held as a
 * value plus a Null flag and a Modified flag. modifiedColumns, column and bind turn the columns
 * whose Modified flag is set into a comma-separated name list, with parallel value and type lists
 * for a prepared statement.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The external servers that receive the files of an application (CENOPE_COMUN_PT_SERVER), for one PT element or (no element) for all; FLAG_UTILIZACION says which of the two servers is in use.
 */
public class CenopeComunPtServer {

	/**
	 * Each column uses three fields: the value, a Null flag that starts true, and a Modified flag
	 * that starts false. modifiedColumns writes a column only while its Modified flag is set.
	 */
	private long idComunPtServer; // ID_COMUN_PT_SERVER
	private boolean idComunPtServerNull = true;
	private boolean idComunPtServerModified = false;
	private long idAplicacion; // ID_APLICACION
	private boolean idAplicacionNull = true;
	private boolean idAplicacionModified = false;
	private long idSecuencialElementosPt; // ID_SECUENCIAL_ELEMENTOS_PT
	private boolean idSecuencialElementosPtNull = true;
	private boolean idSecuencialElementosPtModified = false;
	private String nomFuncionalPt; // NOM_FUNCIONAL_PT
	private boolean nomFuncionalPtNull = true;
	private boolean nomFuncionalPtModified = false;
	private long idServidor1; // ID_SERVIDOR1
	private boolean idServidor1Null = true;
	private boolean idServidor1Modified = false;
	private long idServidor2; // ID_SERVIDOR2
	private boolean idServidor2Null = true;
	private boolean idServidor2Modified = false;
	private long flagUtilizacion; // FLAG_UTILIZACION
	private boolean flagUtilizacionNull = true;
	private boolean flagUtilizacionModified = false;

	public CenopeComunPtServer() {
	}

	/**
	 * Also clears the Null flag, so modifiedColumns binds the key as a NUMERIC Long rather than as
	 * NULL.
	 */
	public void setIdComunPtServer(long _idComunPtServer) {
		idComunPtServer = _idComunPtServer;
		idComunPtServerNull = false;
		idComunPtServerModified = true;
	}

	/**
	 * Tells a NULL ID_SECUENCIAL_ELEMENTOS_PT apart from a stored 0, since getLong in
	 * loadResultSet gives 0 for both.
	 */
	public boolean isNullIdSecuencialElementosPt() {
		return idSecuencialElementosPtNull;
	}

	public String getNomFuncionalPt() {
		return nomFuncionalPt;
	}

	/**
	 * Returns 0 when ID_SERVIDOR1 was NULL in the loaded row, because loadResultSet stores
	 * getLong's result as it comes.
	 */
	public long getIdServidor1() {
		return idServidor1;
	}

	public long getIdServidor2() {
		return idServidor2;
	}

	public long getFlagUtilizacion() {
		return flagUtilizacion;
	}

	/**
	 * Adds the column to the list, with its value (null for a null column) and type.
	 */
	private static void column(StringBuffer _columns, List _values, List _types, String _column, Object _value, int _type) {
		// The first name gets no leading comma, so the list reads like
		// ID_APLICACION,FLAG_UTILIZACION. The value and type lists stay index-aligned with it.
		_columns.append(_columns.length() == 0 ? "" : ",").append(_column);
		_values.add(_value);
		_types.add(Integer.valueOf(_type));
	}

	private static void bind(PreparedStatement _ps, List _values, List _types) throws SQLException {
		for(int i = 0; i < _values.size(); i++) {
			if(_values.get(i) == null) {
				// JDBC parameters are numbered from 1, hence i + 1. A null value is bound with
				// setNull and the SQL type stored at the same index.
				_ps.setNull(i + 1, ((Integer) _types.get(i)).intValue());
			} else {
				_ps.setObject(i + 1, _values.get(i));
			}
		}
	}

	/**
	 * The modified columns, without the lock version.
	 */
	private void modifiedColumns(StringBuffer _columns, List _values, List _types) {
		// Null columns are passed as null values so that bind sends SQL NULL. The order of these
		// checks fixes the column order, and so the parameter order.
		if(idComunPtServerModified) column(_columns, _values, _types, "ID_COMUN_PT_SERVER", idComunPtServerNull ? null : Long.valueOf(idComunPtServer), Types.NUMERIC);
		if(idAplicacionModified) column(_columns, _values, _types, "ID_APLICACION", idAplicacionNull ? null : Long.valueOf(idAplicacion), Types.NUMERIC);
		if(idSecuencialElementosPtModified) column(_columns, _values, _types, "ID_SECUENCIAL_ELEMENTOS_PT", idSecuencialElementosPtNull ? null : Long.valueOf(idSecuencialElementosPt), Types.NUMERIC);
		if(nomFuncionalPtModified) column(_columns, _values, _types, "NOM_FUNCIONAL_PT", nomFuncionalPtNull ? null : nomFuncionalPt, Types.VARCHAR);
		if(idServidor1Modified) column(_columns, _values, _types, "ID_SERVIDOR1", idServidor1Null ? null : Long.valueOf(idServidor1), Types.NUMERIC);
		if(idServidor2Modified) column(_columns, _values, _types, "ID_SERVIDOR2", idServidor2Null ? null : Long.valueOf(idServidor2), Types.NUMERIC);
		if(flagUtilizacionModified) column(_columns, _values, _types, "FLAG_UTILIZACION", flagUtilizacionNull ? null : Long.valueOf(flagUtilizacion), Types.NUMERIC);
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		// wasNull must be read right after each getter, since it reports only the most recent
		// column read.
		idComunPtServer = _rs.getLong("ID_COMUN_PT_SERVER"); idComunPtServerNull = _rs.wasNull();
		idAplicacion = _rs.getLong("ID_APLICACION"); idAplicacionNull = _rs.wasNull();
		idSecuencialElementosPt = _rs.getLong("ID_SECUENCIAL_ELEMENTOS_PT"); idSecuencialElementosPtNull = _rs.wasNull();
		nomFuncionalPt = _rs.getString("NOM_FUNCIONAL_PT"); nomFuncionalPtNull = _rs.wasNull();
		idServidor1 = _rs.getLong("ID_SERVIDOR1"); idServidor1Null = _rs.wasNull();
		idServidor2 = _rs.getLong("ID_SERVIDOR2"); idServidor2Null = _rs.wasNull();
		flagUtilizacion = _rs.getLong("FLAG_UTILIZACION"); flagUtilizacionNull = _rs.wasNull();
		// A freshly loaded object starts with nothing marked to write.
		resetModifiedFlags();
	}

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COMUN_PT_SERVER ";
		// Null or blank where and sort text is skipped; any other text goes into the SQL as given.
		if((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		Vector result = new Vector();
		try {
			ResultSet ls_rs = myStatement.executeQuery(query);
			// Each row gets its own object, loaded and added in result order; no rows gives an
			// empty Vector.
			while(ls_rs.next()) {
				CenopeComunPtServer ref = new CenopeComunPtServer();
				ref.loadResultSet(ls_rs);
				result.addElement(ref);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return result;
	}

	protected void resetModifiedFlags() {
		idComunPtServerModified = false;
		idAplicacionModified = false;
		idSecuencialElementosPtModified = false;
		nomFuncionalPtModified = false;
		idServidor1Modified = false;
		idServidor2Modified = false;
		flagUtilizacionModified = false;
	}
}
