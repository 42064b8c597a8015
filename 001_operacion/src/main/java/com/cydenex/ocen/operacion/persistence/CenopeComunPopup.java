/*
 * Maps one row of CENOPE_COMUN_POPUP to an object whose setters record which columns were changed.
 * insert builds its INSERT from the modified columns only, through modifiedColumns, column and
 * bind, adds lock version 1, and then clears the flags. loadResultSet fills the object from a
 * result row and clears the flags too, so only later setter calls count as changes. newId takes
 * the id from a sequence and must run before insert if the insert is to carry that id.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up message for the users of a module (CENOPE_COMUN_POPUP), which the clients poll by id.
 */
public class CenopeComunPopup {

	/**
	 * Each column is kept as three fields: the value, a null flag (primitive types cannot hold
	 * null) and a modified flag that picks the column for the next insert.
	 */
	private long idComunPopup; // ID_COMUN_POPUP
	private boolean idComunPopupNull = true;
	private boolean idComunPopupModified = false;
	private String codModulo; // COD_MODULO
	private boolean codModuloNull = true;
	private boolean codModuloModified = false;
	private String desMensaje; // DES_MENSAJE
	private boolean desMensajeNull = true;
	private boolean desMensajeModified = false;
	private Timestamp fecHorActualTs; // FEC_HOR_ACTUAL_TS
	private boolean fecHorActualTsNull = true;
	private boolean fecHorActualTsModified = false;
	private String codUsuarioAct; // COD_USUARIO_ACT
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct; // FEC_HOR_ACT
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Left out of modifiedColumns; insert always writes 1 here, whatever has been set.
	 */
	private long optimistLock; // OPTIMIST_LOCK
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public CenopeComunPopup() {
	}

	/**
	 * Any value, 0 included, makes the id non-null and modified.
	 */
	public void setIdComunPopup(long _idComunPopup) {
		idComunPopup = _idComunPopup;
		idComunPopupNull = false;
		idComunPopupModified = true;
	}

	/**
	 * Passing null marks the column null but still modified, so insert writes an explicit NULL for
	 * it.
	 */
	public void setCodModulo(String _codModulo) {
		codModulo = _codModulo;
		codModuloNull = (codModulo == null);
		codModuloModified = true;
	}

	public void setDesMensaje(String _desMensaje) {
		desMensaje = _desMensaje;
		desMensajeNull = (desMensaje == null);
		desMensajeModified = true;
	}

	public void setFecHorActualTs(Timestamp _fecHorActualTs) {
		fecHorActualTs = _fecHorActualTs;
		fecHorActualTsNull = (fecHorActualTs == null);
		fecHorActualTsModified = true;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActNull = (codUsuarioAct == null);
		codUsuarioActModified = true;
	}

	/** The date is set keeping its time. */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActNull = (fecHorAct == null);
		fecHorActModified = true;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockNull = false;
		optimistLockModified = true;
	}

	/**
	 * Adds the column to the list, with its value (null for a null column) and type.
	 */
	private static void column(StringBuffer _columns, List _values, List _types, String _column, Object _value, int _type) {
		// A comma goes before every name but the first. Example: ID_COMUN_POPUP then DES_MENSAJE
		// gives ID_COMUN_POPUP,DES_MENSAJE.
		_columns.append(_columns.length() == 0 ? "" : ",").append(_column);
		_values.add(_value);
		_types.add(Integer.valueOf(_type));
	}

	/**
	 * Values and types are parallel lists in column order; JDBC parameters count from 1, hence i +
	 * 1.
	 */
	private static void bind(PreparedStatement _ps, List _values, List _types) throws SQLException {
		for(int i = 0; i < _values.size(); i++) {
			// setNull needs the SQL type, which is why column records a type next to each value.
			if(_values.get(i) == null) {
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
		if(idComunPopupModified) column(_columns, _values, _types, "ID_COMUN_POPUP", idComunPopupNull ? null : Long.valueOf(idComunPopup), Types.NUMERIC);
		if(codModuloModified) column(_columns, _values, _types, "COD_MODULO", codModuloNull ? null : codModulo, Types.VARCHAR);
		if(desMensajeModified) column(_columns, _values, _types, "DES_MENSAJE", desMensajeNull ? null : desMensaje, Types.VARCHAR);
		if(fecHorActualTsModified) column(_columns, _values, _types, "FEC_HOR_ACTUAL_TS", fecHorActualTsNull ? null : fecHorActualTs, Types.TIMESTAMP);
		if(codUsuarioActModified) column(_columns, _values, _types, "COD_USUARIO_ACT", codUsuarioActNull ? null : codUsuarioAct, Types.VARCHAR);
		// fecHorAct is a java.sql.Date but is bound as a Timestamp so that its time of day reaches
		// the column; Types.DATE is used only when it is null.
		if(fecHorActModified) column(_columns, _values, _types, "FEC_HOR_ACT", fecHorActNull ? null : new Timestamp(fecHorAct.getTime()), Types.DATE);
	}

	/**
	 * Inserts the modified columns with lock version 1.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer columns = new StringBuffer();
		List values = new ArrayList();
		List types = new ArrayList();
		modifiedColumns(columns, values, types);
		// The lock goes last, so values is never empty and the marks can start from a single
		// question mark.
		column(columns, values, types, "OPTIMIST_LOCK", Long.valueOf(1), Types.NUMERIC);
		StringBuffer marks = new StringBuffer("?");
		// Example: with the id and the message set, values holds three entries (the lock included)
		// and marks becomes ?,?,?.
		for(int i = 1; i < values.size(); i++) {
			marks.append(",?");
		}
		// The id column is part of the insert only if setIdComunPopup or newId ran before.
		PreparedStatement ps = _connection.prepareStatement("INSERT INTO CENOPE_COMUN_POPUP(" + columns + ") VALUES (" + marks + ")");
		try {
			bind(ps, values, types);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		// The local copy now matches the row: version 1 and no pending changes.
		setOptimistLock(1);
		resetModifiedFlags();
		return true;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		idComunPopup = _rs.getLong("ID_COMUN_POPUP"); idComunPopupNull = _rs.wasNull();
		codModulo = _rs.getString("COD_MODULO"); codModuloNull = _rs.wasNull();
		desMensaje = _rs.getString("DES_MENSAJE"); desMensajeNull = _rs.wasNull();
		fecHorActualTs = _rs.getTimestamp("FEC_HOR_ACTUAL_TS"); fecHorActualTsNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT"); codUsuarioActNull = _rs.wasNull();
		// FEC_HOR_ACT is read as a Timestamp and turned into a Date with the same milliseconds,
		// keeping its time; wasNull then refers to that last read.
		fecHorAct = (_rs.getTimestamp("FEC_HOR_ACT") == null) ? null : new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime()); fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK"); optimistLockNull = _rs.wasNull();
		// A loaded object has no pending changes, so nothing is rewritten unless a setter runs
		// afterwards.
		resetModifiedFlags();
	}

	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of sequence CENOPE_SEQ_COMUN_POPUP on the given connection and sets
		// it as the id, which also marks the id modified.
		setIdComunPopup(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_POPUP", getClass().getName(), _connection));
	}

	protected void resetModifiedFlags() {
		idComunPopupModified = false;
		codModuloModified = false;
		desMensajeModified = false;
		fecHorActualTsModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}
}
