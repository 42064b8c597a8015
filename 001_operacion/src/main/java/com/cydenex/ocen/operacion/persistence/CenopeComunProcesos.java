/*
 * Maps one row of CENOPE_COMUN_PROCESOS to an object whose setters record which columns were
 * changed. insert and update build their SQL from the modified columns only, through
 * modifiedColumns, column and bind, and both end by setting the lock version and clearing the
 * flags, so a later call writes only newer changes. read and search create objects through
 * loadResultSet, which also clears the flags, so a loaded object can be changed with setters and
 * then passed to update, whose WHERE clause checks the lock version it was loaded with. newId
 * fills the id from a sequence before an insert.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.Date;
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
 * A background process of operation (CENOPE_COMUN_PROCESOS): its name, period and the time it last ran, which the daemons check to go on and the monitors to report a stopped one.
 */
public class CenopeComunProcesos {

	/**
	 * Three fields per column: the value, a null flag and a modified flag; only modified columns
	 * reach insert or update.
	 */
	private long idComunProcesos; // ID_COMUN_PROCESOS
	private boolean idComunProcesosNull = true;
	private boolean idComunProcesosModified = false;
	private String desProceso; // DES_PROCESO
	private boolean desProcesoNull = true;
	private boolean desProcesoModified = false;
	private Timestamp fecHorLanzamientoTs; // FEC_HOR_LANZAMIENTO_TS
	private boolean fecHorLanzamientoTsNull = true;
	private boolean fecHorLanzamientoTsModified = false;
	/**
	 * A primitive long, so periodoNull is the only sign that PERIODO was null; getPeriodo then
	 * returns 0.
	 */
	private long periodo; // PERIODO
	private boolean periodoNull = true;
	private boolean periodoModified = false;
	private String codUsuarioAct; // COD_USUARIO_ACT
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct; // FEC_HOR_ACT
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * The version last read or written; update sends it in the WHERE clause and writes the next
	 * one.
	 */
	private long optimistLock; // OPTIMIST_LOCK
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public CenopeComunProcesos() {
	}

	/**
	 * 0 when the id was never set or was loaded as null.
	 */
	public long getIdComunProcesos() {
		return idComunProcesos;
	}

	public void setIdComunProcesos(long _idComunProcesos) {
		idComunProcesos = _idComunProcesos;
		idComunProcesosNull = false;
		idComunProcesosModified = true;
	}

	public void setDesProceso(String _desProceso) {
		desProceso = _desProceso;
		desProcesoNull = (desProceso == null);
		desProcesoModified = true;
	}

	public Timestamp getFecHorLanzamientoTs() {
		return fecHorLanzamientoTs;
	}

	public void setFecHorLanzamientoTs(Timestamp _fecHorLanzamientoTs) {
		fecHorLanzamientoTs = _fecHorLanzamientoTs;
		fecHorLanzamientoTsNull = (fecHorLanzamientoTs == null);
		fecHorLanzamientoTsModified = true;
	}

	public long getPeriodo() {
		return periodo;
	}

	/**
	 * Any value, 0 included, makes PERIODO non-null and modified.
	 */
	public void setPeriodo(long _periodo) {
		periodo = _periodo;
		periodoNull = false;
		periodoModified = true;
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

	/**
	 * 1 after insert; after update, the version just written.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Marks the lock modified, but modifiedColumns leaves the lock out, so this alone gives update
	 * nothing to write.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockNull = false;
		optimistLockModified = true;
	}

	/**
	 * Adds the column to the list, with its value (null for a null column) and type.
	 */
	private static void column(StringBuffer _columns, List _values, List _types, String _column, Object _value, int _type) {
		// A comma goes before every name but the first, so the list reads DES_PROCESO,PERIODO for
		// two columns.
		_columns.append(_columns.length() == 0 ? "" : ",").append(_column);
		_values.add(_value);
		_types.add(Integer.valueOf(_type));
	}

	/**
	 * Values and types are parallel lists in column order; JDBC parameters count from 1, and
	 * setNull needs the recorded SQL type.
	 */
	private static void bind(PreparedStatement _ps, List _values, List _types) throws SQLException {
		for(int i = 0; i < _values.size(); i++) {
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
		if(idComunProcesosModified) column(_columns, _values, _types, "ID_COMUN_PROCESOS", idComunProcesosNull ? null : Long.valueOf(idComunProcesos), Types.NUMERIC);
		if(desProcesoModified) column(_columns, _values, _types, "DES_PROCESO", desProcesoNull ? null : desProceso, Types.VARCHAR);
		if(fecHorLanzamientoTsModified) column(_columns, _values, _types, "FEC_HOR_LANZAMIENTO_TS", fecHorLanzamientoTsNull ? null : fecHorLanzamientoTs, Types.TIMESTAMP);
		if(periodoModified) column(_columns, _values, _types, "PERIODO", periodoNull ? null : Long.valueOf(periodo), Types.NUMERIC);
		if(codUsuarioActModified) column(_columns, _values, _types, "COD_USUARIO_ACT", codUsuarioActNull ? null : codUsuarioAct, Types.VARCHAR);
		// Bound as a Timestamp so the time of day of fecHorAct reaches the column; Types.DATE
		// matters only for a null.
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
		for(int i = 1; i < values.size(); i++) {
			marks.append(",?");
		}
		// The id column is part of the insert only if setIdComunProcesos or newId ran before.
		PreparedStatement ps = _connection.prepareStatement("INSERT INTO CENOPE_COMUN_PROCESOS(" + columns + ") VALUES (" + marks + ")");
		try {
			bind(ps, values, types);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		// Reached only if executeUpdate did not throw, so a failed insert keeps the old lock and
		// flags.
		setOptimistLock(1);
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the modified columns of the row, checking its lock version; the version goes up
	 * by one (from 99 back to 1).
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer columns = new StringBuffer();
		List values = new ArrayList();
		List types = new ArrayList();
		modifiedColumns(columns, values, types);
		// With no changes, no statement runs and the lock version stays as it is.
		if(values.isEmpty()) {
			return true;
		}
		// Example: 5 gives 6, 98 gives 99 and 99 gives 1; any value of 99 or more wraps to 1.
		long lNextOptimistLock = (optimistLock < 99) ? optimistLock + 1 : 1;
		column(columns, values, types, "OPTIMIST_LOCK", Long.valueOf(lNextOptimistLock), Types.NUMERIC);
		// This relies on column names holding no commas. Example:
		// DES_PROCESO,PERIODO,OPTIMIST_LOCK becomes DES_PROCESO=?,PERIODO=?,OPTIMIST_LOCK=?.
		String set = columns.toString().replaceAll(",", "=?,") + "=?";
		// The id and the old lock go after the SET values, matching the order of the two WHERE
		// parameters.
		values.add(Long.valueOf(idComunProcesos));
		types.add(Integer.valueOf(Types.NUMERIC));
		values.add(Long.valueOf(optimistLock));
		types.add(Integer.valueOf(Types.NUMERIC));
		PreparedStatement ps = _connection.prepareStatement("UPDATE CENOPE_COMUN_PROCESOS SET " + set + " WHERE ID_COMUN_PROCESOS=? AND OPTIMIST_LOCK=?");
		try {
			bind(ps, values, types);
			// No row matched, because the id is gone or its version differs from the one held
			// here; the exception leaves the lock and the flags unchanged.
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_PROCESOS");
			}
		} finally {
			ps.close();
		}
		// The object now carries the version it wrote, ready for the next update.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

	/**
	 * The row with the primary key given, or null.
	 */
	public static CenopeComunProcesos read(Connection _connection, long _idComunProcesos) throws SQLException {
		CenopeComunProcesos ref = null;
		// The id is bound as a parameter, and only the first row found is loaded.
		PreparedStatement ps = _connection.prepareStatement("SELECT * FROM CENOPE_COMUN_PROCESOS WHERE ID_COMUN_PROCESOS=?");
		try {
			ps.setLong(1, _idComunProcesos);
			ResultSet rs = ps.executeQuery();
			if(rs.next()) {
				ref = new CenopeComunProcesos();
				ref.loadResultSet(rs);
			}
			rs.close();
		} finally {
			ps.close();
		}
		return ref;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		idComunProcesos = _rs.getLong("ID_COMUN_PROCESOS"); idComunProcesosNull = _rs.wasNull();
		desProceso = _rs.getString("DES_PROCESO"); desProcesoNull = _rs.wasNull();
		fecHorLanzamientoTs = _rs.getTimestamp("FEC_HOR_LANZAMIENTO_TS"); fecHorLanzamientoTsNull = _rs.wasNull();
		periodo = _rs.getLong("PERIODO"); periodoNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT"); codUsuarioActNull = _rs.wasNull();
		// FEC_HOR_ACT is read as a Timestamp and turned into a Date with the same milliseconds;
		// wasNull then refers to that last read.
		fecHorAct = (_rs.getTimestamp("FEC_HOR_ACT") == null) ? null : new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime()); fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK"); optimistLockNull = _rs.wasNull();
		// A loaded object has no pending changes until a setter runs.
		resetModifiedFlags();
	}

	/**
	 * The where and sort texts go into the query as given; a null or blank one drops its clause,
	 * and with neither, every row is returned.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COMUN_PROCESOS ";
		if((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		// Empty when no row matches; never null.
		Vector result = new Vector();
		try {
			ResultSet ls_rs = myStatement.executeQuery(query);
			while(ls_rs.next()) {
				CenopeComunProcesos ref = new CenopeComunProcesos();
				ref.loadResultSet(ls_rs);
				result.addElement(ref);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return result;
	}

	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of sequence CENOPE_SEQ_COMUN_PROCESOS on the given connection and
		// sets it as the id, which marks the id modified for insert.
		setIdComunProcesos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_PROCESOS", getClass().getName(), _connection));
	}

	/**
	 * Called after insert, update and load, so each write holds only the changes made since then.
	 */
	protected void resetModifiedFlags() {
		idComunProcesosModified = false;
		desProcesoModified = false;
		fecHorLanzamientoTsModified = false;
		periodoModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}
}
