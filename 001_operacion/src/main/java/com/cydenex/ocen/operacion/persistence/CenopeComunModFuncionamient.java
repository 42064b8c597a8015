/*
 * Maps one row of table CENOPE_COMUN_MOD_FUNCIONAMIENT to an object whose six columns are each
 * kept as a value, a Null flag and a Modified flag. Setters raise the Modified flag, and insert
 * and update build their SQL from only the modified columns, while insertAll always writes every
 * column. OPTIMIST_LOCK is written on every write: inserts store 1, update moves it to the next
 * value and matches on the old one, and delete also matches on it. Static methods read, search,
 * count and aggregate rows, and newId takes the key from a database sequence. Callers pass in the
 * Connection; only newId() borrows one from the pool itself.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

public class CenopeComunModFuncionamient {

	/**
	 * Parameters are positional, so insertAll must bind them in exactly this column order.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COMUN_MOD_FUNCIONAMIENT(COD_MODO_FUNCIONAM,DESCRIPCION,GRUPO_GENERADOR,FEC_HOR_ACT,COD_USUARIO_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

	/**
	 * Matching on OPTIMIST_LOCK as well as the key makes a delete with an outdated lock value
	 * affect zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COMUN_MOD_FUNCIONAMIENT WHERE COD_MODO_FUNCIONAM=? AND OPTIMIST_LOCK=?";

	/**
	 * loadResultSet reads columns by name, so the column order of SELECT * does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_COMUN_MOD_FUNCIONAMIENT WHERE COD_MODO_FUNCIONAM=?";

	// Fields
	private long codModoFuncionam;
	/**
	 * A new instance starts with every Null flag true and every Modified flag false. loadResultSet
	 * sets values and Null flags but never touches the Modified flags.
	 */
	private boolean codModoFuncionamNull = true;
	private boolean codModoFuncionamModified = false;
	private String descripcion;
	private boolean descripcionNull = true;
	private boolean descripcionModified = false;
	private long grupoGenerador;
	private boolean grupoGeneradorNull = true;
	private boolean grupoGeneradorModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	// Getters and Setters
	public long getCodModoFuncionam() {
		return codModoFuncionam;
	}

	/**
	 * Setting a primitive column always clears its Null flag. setNullX stores 0, so the getter
	 * cannot tell null from zero; use isNullX for that.
	 */
	public void setCodModoFuncionam(long _codModoFuncionam) {
		codModoFuncionam = _codModoFuncionam;
		codModoFuncionamModified = true;
		codModoFuncionamNull = false;
	}

	public void setNullCodModoFuncionam() {
		codModoFuncionam = 0;
		codModoFuncionamModified = true;
		codModoFuncionamNull = true;
	}

	/**
	 * The _where text is pasted into the SQL as written, without binding.
	 */
	public static double sumCodModoFuncionam(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_MODO_FUNCIONAM");
	}

	public boolean isNullCodModoFuncionam() {
		return codModoFuncionamNull;
	}

	/**
	 * Returns "" both for a null field and for the literal text "null", so isNullDescripcion is
	 * the only way to tell them apart. copy reads through this getter, so stored text "null" is
	 * copied as "".
	 */
	public String getDescripcion() {
		if (descripcion == null)
			return "";

		if (descripcion.equals("null"))
			return "";

		return descripcion;
	}

	public void setDescripcion(String _descripcion) {
		descripcion = _descripcion;
		descripcionModified = true;
		// The Null flag follows the argument, so passing null has the same effect as
		// setNullDescripcion.
		descripcionNull = descripcion == null;
	}

	public void setNullDescripcion() {
		descripcion = null;
		descripcionModified = true;
		descripcionNull = true;
	}

	public boolean isNullDescripcion() {
		return descripcionNull;
	}

	public long getGrupoGenerador() {
		return grupoGenerador;
	}

	public void setGrupoGenerador(long _grupoGenerador) {
		grupoGenerador = _grupoGenerador;
		grupoGeneradorModified = true;
		grupoGeneradorNull = false;
	}

	public void setNullGrupoGenerador() {
		grupoGenerador = 0;
		grupoGeneradorModified = true;
		grupoGeneradorNull = true;
	}

	public static double sumGrupoGenerador(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "GRUPO_GENERADOR");
	}

	public boolean isNullGrupoGenerador() {
		return grupoGeneradorNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	/**
	 * Has the same effect as setFecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";

		if (codUsuarioAct.equals("null"))
			return "";

		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Every column is copied through a setter, so all six are marked modified in the copy whatever
	 * the source's flags were, and insert on the copy sends every column. The Date object is
	 * shared, not duplicated.
	 */
	public CenopeComunModFuncionamient copy() {
		CenopeComunModFuncionamient newObj = new CenopeComunModFuncionamient();
		if (codModoFuncionamNull)
			newObj.setNullCodModoFuncionam();
		else
			newObj.setCodModoFuncionam(getCodModoFuncionam());
		if (descripcionNull)
			newObj.setNullDescripcion();
		else
			newObj.setDescripcion(getDescripcion());
		if (grupoGeneradorNull)
			newObj.setNullGrupoGenerador();
		else
			newObj.setGrupoGenerador(getGrupoGenerador());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}

	/**
	 * Builds an INSERT listing only the modified columns, as quoted identifiers, plus
	 * OPTIMIST_LOCK. Example: with only setDescripcion called, the SQL becomes INSERT INTO
	 * CENOPE_COMUN_MOD_FUNCIONAMIENT( "DESCRIPCION","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES (
	 * ?,?,?).
	 */
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(101);
		StringBuffer strValues = new StringBuffer(18);
		// Holds a space before the first entry and a comma afterwards, so the list never starts
		// with a separator.
		char cFirstTime = ' ';
		// Stamps the current time when the caller did not set the date. This also marks the date
		// modified, so it joins the column list, while an explicit setNullFecHorAct is left as
		// null.
		if (!(fecHorActModified))
			setFecHorAct(new Date(System.currentTimeMillis()));

		// These blocks must stay in the same order as the binding blocks below, because each ? is
		// filled by position.
		if (codModoFuncionamModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MODO_FUNCIONAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (descripcionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESCRIPCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (grupoGeneradorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GRUPO_GENERADOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// Always Send the Optimistic Lock
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The capacity is only a sizing hint; the buffer grows if needed.
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COMUN_MOD_FUNCIONAMIENT(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Advances only for modified columns, so after the last column block it points at the
		// OPTIMIST_LOCK placeholder.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (codModoFuncionamModified) {
				if (codModoFuncionamNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, codModoFuncionam);
				++iIndex;
			}
			if (descripcionModified) {
				if (descripcionNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, descripcion);
				++iIndex;
			}
			if (grupoGeneradorModified) {
				if (grupoGeneradorNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, grupoGenerador);
				++iIndex;
			}
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				++iIndex;
			}
			// Always Send the Optimistic Lock
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Failures arrive as SQLException, so a normal return is always true.
		return true;
	}

	/**
	 * Writes all six columns through the fixed statement and ignores the Modified flags. Unlike
	 * insert, it does not stamp FEC_HOR_ACT, so a date never set is sent as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (codModoFuncionamNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, codModoFuncionam);
			++iIndex;
			if (descripcionNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, descripcion);
			++iIndex;
			if (grupoGeneradorNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, grupoGenerador);
			++iIndex;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			++iIndex;
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			++iIndex;
			// Always Send the Optimistic Lock
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		return true;
	}

	/**
	 * Builds SET from the modified columns plus OPTIMIST_LOCK, and targets the row by key and
	 * current lock, so an update from a stale copy fails instead of overwriting.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(113);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Stays 1 when the current lock is 99 or more, so the counter wraps. For example, lock 5
		// writes 6, and lock 99 writes 1.
		long lNextOptimistLock = 1;

		// This leaves fecHorActModified true in every case, so hasColumnToUpdate always ends true
		// and the statement always runs.
		if (!(fecHorActModified))
			setFecHorAct(new Date(System.currentTimeMillis()));

		if (codModoFuncionamModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MODO_FUNCIONAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (descripcionModified) {
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (grupoGeneradorModified) {
			strSet.append(cFirstTime);
			strSet.append("GRUPO_GENERADOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// Always Send the Optimistic Lock
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			// The WHERE suffix is appended after the SET clause, so its two placeholders come
			// after every SET value.
			StringBuffer strSentence = new StringBuffer(89 + strSet.length());
			strSentence.append("UPDATE CENOPE_COMUN_MOD_FUNCIONAMIENT SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE COD_MODO_FUNCIONAM=? AND OPTIMIST_LOCK=?");

			PreparedStatement ps = null;
			int iIndex = 1;
			try {
				ps = _connection.prepareStatement(strSentence.toString());
				if (codModoFuncionamModified) {
					if (codModoFuncionamNull)
						ps.setNull(iIndex, Types.NUMERIC);
					else
						ps.setLong(iIndex, codModoFuncionam);
					++iIndex;
				}
				if (descripcionModified) {
					if (descripcionNull)
						ps.setNull(iIndex, Types.VARCHAR);
					else
						ps.setString(iIndex, descripcion);
					++iIndex;
				}
				if (grupoGeneradorModified) {
					if (grupoGeneradorNull)
						ps.setNull(iIndex, Types.NUMERIC);
					else
						ps.setLong(iIndex, grupoGenerador);
					++iIndex;
				}
				if (fecHorActModified) {
					if (fecHorActNull)
						ps.setNull(iIndex, Types.DATE);
					else
						ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					++iIndex;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						ps.setNull(iIndex, Types.VARCHAR);
					else
						ps.setString(iIndex, codUsuarioAct);
					++iIndex;
				}
				// Always Send the Optimistic Lock
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				ps.setLong(iIndex, lNextOptimistLock);
				++iIndex;
				// The key comes from the field as it is now, so changing the key with its setter
				// before update makes the WHERE look for the new key value.
				ps.setLong(iIndex, codModoFuncionam);
				++iIndex;
				ps.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with this lock, for example because another
				// writer moved the lock. The exception leaves the object's lock unchanged.
				if (ps.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_MOD_FUNCIONAMIENT");
				}
			} finally {
				if (ps != null)
					ps.close();
			}

			// The lock advances only after the row was written, keeping the object in step for the
			// next update or delete. Modified flags are not cleared, so a repeated update sends
			// the same columns again.
			setOptimistLock(lNextOptimistLock);
		}

		return true;
	}

	/**
	 * Uses the key and lock held in the object; zero rows deleted raises
	 * GcgcCorruptedRegisterException. The object's fields are left as they were.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, codModoFuncionam);
			++iIndex;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_MOD_FUNCIONAMIENT");
		} finally {
			if (ps != null)
				ps.close();
		}

		return true;
	}

	/**
	 * Returns null when no row has the key, and otherwise loads only the first row. Closing the
	 * statement also closes its ResultSet under JDBC rules.
	 */
	public static CenopeComunModFuncionamient read(Connection _connection, long _codModoFuncionam) throws SQLException {
		CenopeComunModFuncionamient refCenopeComunModFuncionamient = new CenopeComunModFuncionamient();

		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _codModoFuncionam);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeComunModFuncionamient.loadResultSet(rs);
		} else {
			refCenopeComunModFuncionamient = null;
		}
		ps.close();

		return refCenopeComunModFuncionamient;
	}

	/**
	 * After each getter, wasNull records whether that column was SQL NULL; primitives read as 0 in
	 * that case.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		codModoFuncionam = _rs.getLong("COD_MODO_FUNCIONAM");
		codModoFuncionamNull = _rs.wasNull();
		descripcion = _rs.getString("DESCRIPCION");
		descripcionNull = _rs.wasNull();
		grupoGenerador = _rs.getLong("GRUPO_GENERADOR");
		grupoGeneradorNull = _rs.wasNull();
		// The value is copied into a new Date. wasNull below refers to the last getDate call,
		// which read this same column either way.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
	}

	/**
	 * _where and _sort are pasted into the SQL as written, and blank ones are skipped. Example:
	 * where "GRUPO_GENERADOR=3" and sort "DESCRIPCION" give SELECT * FROM
	 * CENOPE_COMUN_MOD_FUNCIONAMIENT WHERE GRUPO_GENERADOR=3  ORDER BY DESCRIPCION. Rows come back
	 * as loaded objects in result order.
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COMUN_MOD_FUNCIONAMIENT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeComunModFuncionamientes = new java.util.Vector();
		CenopeComunModFuncionamient myCenopeComunModFuncionamient;
		while (ls_rs.next()) {
			myCenopeComunModFuncionamient = new CenopeComunModFuncionamient();
			myCenopeComunModFuncionamient.loadResultSet(ls_rs);
			myCenopeComunModFuncionamientes.addElement(myCenopeComunModFuncionamient);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeComunModFuncionamientes;
	}

	/**
	 * COUNT(*) always returns exactly one row, even for an empty match, so next() needs no check
	 * here.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_MOD_FUNCIONAMIENT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no rows, or over only NULL values, is SQL NULL, which getDouble returns as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COMUN_MOD_FUNCIONAMIENT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * _function and _columnName are pasted into the SQL as written. A BigDecimal result becomes a
	 * Double and a Timestamp becomes a java.sql.Date; other types pass through unchanged, and the
	 * result is null for SQL NULL or when no row comes back.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_MOD_FUNCIONAMIENT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value from the sequence and stores it through the setter, so the key is
	 * marked modified and will be sent by insert. If the query returns no row, the key stays as it
	 * was.
	 */
	@SuppressWarnings("unused")
	public void newId(Connection _connection) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_COMUN_MOD_FUNCIONAM.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setCodModoFuncionam(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Borrows a connection from the shared Pool and gives it back in finally, even when the
	 * sequence query fails.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

}
