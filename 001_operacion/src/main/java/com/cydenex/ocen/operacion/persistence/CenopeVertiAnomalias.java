/*
 * Holds one row of CENOPE_VERTI_ANOMALIAS in memory and reads or writes it with JDBC. Each column
 * keeps a value, a null flag and a modified flag. Setters and newId raise the modified flag, and
 * insert writes only the flagged columns plus OPTIMIST_LOCK. loadResultSet and insert both clear
 * the modified flags afterwards. delete matches on the id and the lock version, so the object must
 * carry the version that loadResultSet read or that insert set.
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
 * The link of a spill (vertido) with an anomaly (ININ incidence) (CENOPE_VERTI_ANOMALIAS), in the form of CENOPE_VERTI_INGE.
 */
public class CenopeVertiAnomalias {

	/**
	 * Each column has three fields: the value, a Null flag that stays true until the column is set
	 * or loaded, and a Modified flag that decides whether insert writes the column.
	 */
	private long idVertiAnomalias; // ID_VERTI_ANOMALIAS
	private boolean idVertiAnomaliasNull = true;
	private boolean idVertiAnomaliasModified = false;
	private long idVertido; // ID_VERTIDO
	private boolean idVertidoNull = true;
	private boolean idVertidoModified = false;
	private long idIncidencia; // ID_INCIDENCIA
	private boolean idIncidenciaNull = true;
	private boolean idIncidenciaModified = false;
	private Date createDate; // CREATE_DATE
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate; // UPDATE_DATE
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateProgram; // UPDATE_PROGRAM
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser; // UPDATE_USER
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	/**
	 * Version checked by delete; insert ignores this field and always writes 1.
	 */
	private long optimistLock; // OPTIMIST_LOCK
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public CenopeVertiAnomalias() {
	}

	/**
	 * The numeric setters take primitives, so they always clear the null flag; only the Date and
	 * String setters can mark a column null.
	 */
	public void setIdVertiAnomalias(long _idVertiAnomalias) {
		idVertiAnomalias = _idVertiAnomalias;
		idVertiAnomaliasNull = false;
		idVertiAnomaliasModified = true;
	}

	public void setIdVertido(long _idVertido) {
		idVertido = _idVertido;
		idVertidoNull = false;
		idVertidoModified = true;
	}

	public void setIdIncidencia(long _idIncidencia) {
		idIncidencia = _idIncidencia;
		idIncidenciaNull = false;
		idIncidenciaModified = true;
	}

	/** The date is set keeping its time. */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		// A null date still counts as modified, so insert writes an explicit NULL for it instead
		// of leaving the column out.
		createDateNull = (createDate == null);
		createDateModified = true;
	}

	/** The date is set keeping its time. */
	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateNull = (updateDate == null);
		updateDateModified = true;
	}

	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramNull = (updateProgram == null);
		updateProgramModified = true;
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserNull = (updateUser == null);
		updateUserModified = true;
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
		// The comma goes only before the second and later names, so adding A and then B builds
		// "A,B".
		_columns.append(_columns.length() == 0 ? "" : ",").append(_column);
		_values.add(_value);
		_types.add(Integer.valueOf(_type));
	}

	/**
	 * Parameters are 1-based and follow the order in which column added them. Null values go
	 * through setNull with the recorded SQL type, because setObject cannot tell a type from null.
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
		// The order of these checks fixes the column order of the insert. OPTIMIST_LOCK is left
		// out so that insert can supply its own version.
		if(idVertiAnomaliasModified) column(_columns, _values, _types, "ID_VERTI_ANOMALIAS", idVertiAnomaliasNull ? null : Long.valueOf(idVertiAnomalias), Types.NUMERIC);
		if(idVertidoModified) column(_columns, _values, _types, "ID_VERTIDO", idVertidoNull ? null : Long.valueOf(idVertido), Types.NUMERIC);
		if(idIncidenciaModified) column(_columns, _values, _types, "ID_INCIDENCIA", idIncidenciaNull ? null : Long.valueOf(idIncidencia), Types.NUMERIC);
		// Dates are bound as Timestamp built from the millisecond value, so the time of day
		// survives the write.
		if(createDateModified) column(_columns, _values, _types, "CREATE_DATE", createDateNull ? null : new Timestamp(createDate.getTime()), Types.DATE);
		if(updateDateModified) column(_columns, _values, _types, "UPDATE_DATE", updateDateNull ? null : new Timestamp(updateDate.getTime()), Types.DATE);
		if(updateProgramModified) column(_columns, _values, _types, "UPDATE_PROGRAM", updateProgramNull ? null : updateProgram, Types.VARCHAR);
		if(updateUserModified) column(_columns, _values, _types, "UPDATE_USER", updateUserNull ? null : updateUser, Types.VARCHAR);
	}

	/**
	 * Inserts the modified columns with lock version 1.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer columns = new StringBuffer();
		List values = new ArrayList();
		List types = new ArrayList();
		modifiedColumns(columns, values, types);
		// The lock is added after all other columns, so it is bound last.
		column(columns, values, types, "OPTIMIST_LOCK", Long.valueOf(1), Types.NUMERIC);
		// Builds one "?" per bound value; for example, three modified columns plus the lock give
		// four values and "?,?,?,?".
		StringBuffer marks = new StringBuffer("?");
		for(int i = 1; i < values.size(); i++) {
			marks.append(",?");
		}
		// If no setter was called, the statement still inserts the OPTIMIST_LOCK column on its
		// own.
		PreparedStatement ps = _connection.prepareStatement("INSERT INTO CENOPE_VERTI_ANOMALIAS(" + columns + ") VALUES (" + marks + ")");
		try {
			bind(ps, values, types);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		// Makes the in-memory version match the stored 1, so a delete right after insert finds the
		// row. The flags are reset after this call because setOptimistLock marks the lock as
		// modified.
		setOptimistLock(1);
		resetModifiedFlags();
		return true;
	}

	/**
	 * Zero deleted rows means that no row has this id with this version, and it raises
	 * GcgcCorruptedRegisterException. The statement is closed in finally even when that exception
	 * is thrown.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = _connection.prepareStatement("DELETE FROM CENOPE_VERTI_ANOMALIAS WHERE ID_VERTI_ANOMALIAS=? AND OPTIMIST_LOCK=?");
		try {
			ps.setLong(1, idVertiAnomalias);
			ps.setLong(2, optimistLock);
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_ANOMALIAS");
			}
		} finally {
			ps.close();
		}
		return true;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		idVertiAnomalias = _rs.getLong("ID_VERTI_ANOMALIAS"); idVertiAnomaliasNull = _rs.wasNull();
		idVertido = _rs.getLong("ID_VERTIDO"); idVertidoNull = _rs.wasNull();
		idIncidencia = _rs.getLong("ID_INCIDENCIA"); idIncidenciaNull = _rs.wasNull();
		// wasNull reports on the last getTimestamp call, which reads this same column. The value
		// is kept as a java.sql.Date carrying the full millisecond time.
		createDate = (_rs.getTimestamp("CREATE_DATE") == null) ? null : new Date(_rs.getTimestamp("CREATE_DATE").getTime()); createDateNull = _rs.wasNull();
		updateDate = (_rs.getTimestamp("UPDATE_DATE") == null) ? null : new Date(_rs.getTimestamp("UPDATE_DATE").getTime()); updateDateNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM"); updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER"); updateUserNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK"); optimistLockNull = _rs.wasNull();
		// Loaded values count as unmodified, so an insert right after a load writes only
		// OPTIMIST_LOCK unless setters are called first.
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are placed into the SQL text as given, and a null or blank one is skipped.
	 * Matching rows come back in query order, and a query with no rows returns an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_VERTI_ANOMALIAS ";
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
			while(ls_rs.next()) {
				CenopeVertiAnomalias ref = new CenopeVertiAnomalias();
				ref.loadResultSet(ls_rs);
				result.addElement(ref);
			}
			ls_rs.close();
		} finally {
			// The statement is closed in finally even if reading a row fails.
			myStatement.close();
		}
		return result;
	}

	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of CENOPE_SEQ_VERTI_ANOMALIAS through the default generator and
		// marks the id as modified, so the next insert includes it.
		setIdVertiAnomalias(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_VERTI_ANOMALIAS", getClass().getName(), _connection));
	}

	/**
	 * Clears only the modified flags; values and null flags are kept.
	 */
	protected void resetModifiedFlags() {
		idVertiAnomaliasModified = false;
		idVertidoModified = false;
		idIncidenciaModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		optimistLockModified = false;
	}
}
