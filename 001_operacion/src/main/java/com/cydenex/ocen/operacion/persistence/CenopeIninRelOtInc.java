/*
 * Maps one row of table CENOPE_ININ_REL_OT_INC, keyed by ID_INCIDENCIA, NUM_OT and COD_OT, to a
 * mutable object and runs the JDBC insert, update, delete, read, search and aggregate queries for
 * it. Each column has a value field, a null flag and a modified flag. Setters raise the modified
 * flag, insert and update write only flagged columns, and loadResultSet fills values and null
 * flags from a row. OPTIMIST_LOCK is a version counter: inserts write 1, updates and deletes match
 * on the held value, and update then stores the next value. Callers own the Connection passed in,
 * except newId() with no arguments, which borrows one from Pool.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

public class CenopeIninRelOtInc {

	/**
	 * Fixed six-column insert used by insertAll, which binds every column whether or not it was
	 * set.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_ININ_REL_OT_INC(" +
		"ID_INCIDENCIA,NUM_OT,COD_OT,COD_USUARIO_ACT,FEC_HOR_ACT," +
		"OPTIMIST_LOCK)" +
		" VALUES(?,?,?,?,?,?)";
	/**
	 * Matches the full key plus the held lock value, so a row changed since it was read is not
	 * deleted.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_ININ_REL_OT_INC WHERE ID_INCIDENCIA=? AND NUM_OT=? " +
		"AND COD_OT=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ =
		"SELECT * FROM CENOPE_ININ_REL_OT_INC WHERE ID_INCIDENCIA=? AND NUM_OT=? " +
		"AND COD_OT=?";

	/**
	 * Every column starts with its null flag true and its modified flag false, so a new object is
	 * treated as all-null and, until a setter runs, contributes no columns to insert or update.
	 */
	private long idIncidencia;	
	private boolean idIncidenciaNull = true;
	private boolean idIncidenciaModified = false; 
	private long numOt;	
	private boolean numOtNull = true;
	private boolean numOtModified = false; 
	private String codOt;	
	private boolean codOtNull = true;
	private boolean codOtModified = false; 
	private String codUsuarioAct;	
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false; 
	private Date fecHorAct;	
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false; 
	private long optimistLock;	
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false; 

	public CenopeIninRelOtInc() {
	}

	public long getIdIncidencia() {
		return idIncidencia;
	}

	/**
	 * Raises the modified flag, so this column will appear in the next insert or update statement.
	 */
	public void setIdIncidencia(long _idIncidencia) {
		idIncidencia = _idIncidencia; 
		idIncidenciaModified = true;
		idIncidenciaNull = false;
	}

	/**
	 * Clears the value to 0 and marks it modified, so insert and update bind SQL NULL rather than
	 * 0.
	 */
	public void setNullIdIncidencia() {
		idIncidencia = 0; 
		idIncidenciaModified = true;
		idIncidenciaNull = true;
	}

	/**
	 * Adds up ID_INCIDENCIA over rows matching the raw WHERE text, through sumByCriteria.
	 */
	public static double sumIdIncidencia(Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection,_where,"ID_INCIDENCIA");
	}

	public boolean isNullIdIncidencia() {
		return idIncidenciaNull;
	}

	public long getNumOt() {
		return numOt;
	}

	public void setNumOt(long _numOt) {
		numOt = _numOt; 
		numOtModified = true;
		numOtNull = false;
	}

	public void setNullNumOt() {
		numOt = 0; 
		numOtModified = true;
		numOtNull = true;
	}

	public static double sumNumOt(Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection,_where,"NUM_OT");
	}

	public boolean isNullNumOt() {
		return numOtNull;
	}

	/**
	 * Returns "" both for a missing value and for the literal string "null", so callers never
	 * receive null here.
	 */
	public String getCodOt() {
		if (codOt == null) return "";
		if (codOt.equals("null")) return "";
		return codOt;
	}

	/**
	 * Passing null counts as setting the column to NULL: the null flag follows the argument.
	 */
	public void setCodOt(String _codOt) {
		codOt = _codOt; 
		codOtModified = true;
		codOtNull = (codOt == null);
	}

	public void setNullCodOt() {
		codOt = null; 
		codOtModified = true;
		codOtNull = true;
	}

	public boolean isNullCodOt() {
		return codOtNull;
	}

	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct; 
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null; 
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Stores the date after passing it through SQLLanguageHelper.simpleDateWithoutTime, whereas
	 * setFecHorActExtended stores the argument as given.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); 
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct; 
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		fecHorAct = null; 
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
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

	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Builds a new object through the setters, so every column of the copy is flagged as modified
	 * and an insert of the copy writes all of them.
	 */
	public CenopeIninRelOtInc copy() {
		CenopeIninRelOtInc newObj = new CenopeIninRelOtInc();
		
		if (idIncidenciaNull) newObj.setNullIdIncidencia();
		else newObj.setIdIncidencia(getIdIncidencia());
		if (numOtNull) newObj.setNullNumOt();
		else newObj.setNumOt(getNumOt());
		// getCodOt maps the stored string "null" to "", so such a value is copied as "".
		if (codOtNull) newObj.setNullCodOt();
		else newObj.setCodOt(getCodOt());
		if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		// Uses the Extended setter so the copied date keeps its value unchanged.
		if (fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}

	/**
	 * Builds the column list and the placeholder list from the modified flags, then binds values
	 * in the same order. For example, with only ID_INCIDENCIA and COD_OT set, the statement names
	 * "ID_INCIDENCIA","COD_OT","OPTIMIST_LOCK" with three placeholders. cFirstTime puts a space
	 * before the first entry and a comma before the others.
	 */
	public boolean insert(Connection _connection)
		throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		StringBuffer strColumns = new StringBuffer(82);
		StringBuffer strValues = new StringBuffer(18);
		StringBuffer strSentence = null;
		char cFirstTime = ' ';
		if (idIncidenciaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("ID_INCIDENCIA").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (numOtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("NUM_OT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codOtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("COD_OT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended, whatever its flags, so every insert starts the version
		// at 1.
		strColumns.append(cFirstTime);
		strColumns.append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';


		strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_ININ_REL_OT_INC(").append(strColumns).append(") VALUES (");
		strSentence.append(strValues).append(")");

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idIncidenciaModified) {
				if (idIncidenciaNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idIncidencia);
				iIndex ++;
			}
			if (numOtModified) {
				if (numOtNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,numOt);
				iIndex ++;
			}
			if (codOtModified) {
				if (codOtNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codOt);
				iIndex ++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
				iIndex ++;
			}
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex ++;
			}
			// The last placeholder is always the lock, bound to 1, and the object's own lock is
			// set to match so a later update or delete finds the row.
			ps.setLong(iIndex,1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		return true;
	}

	/**
	 * Binds all six columns in table order, writing NULL wherever the null flag is set, and resets
	 * the lock to 1 as insert does.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idIncidenciaNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idIncidencia);
			iIndex ++;
			if (numOtNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,numOt);
			iIndex ++;
			if (codOtNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,codOt);
			iIndex ++;
			if (codUsuarioActNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
			iIndex ++;
			if (fecHorActNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex ++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		return true;
	}

	/**
	 * Sets only modified columns plus the next lock value, and finds the row by the current key
	 * fields and the held lock. The modified flags are not cleared afterwards, so a second update
	 * resends the same columns.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		StringBuffer strSet = new StringBuffer(94);
		StringBuffer strSentence = null;
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		int iIndex = 1;
		if (idIncidenciaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INCIDENCIA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numOtModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_OT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codOtModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_OT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock assignment is always appended, but it alone does not make hasColumnToUpdate
		// true; setting only the lock issues no statement.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK").append("=?");

		// With no modified data column, nothing is sent to the database and the method still
		// returns true, leaving the lock unchanged.
		if (hasColumnToUpdate) {
			strSentence = new StringBuffer(102 + strSet.length());
			strSentence.append("UPDATE CENOPE_ININ_REL_OT_INC SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INCIDENCIA=? AND NUM_OT=? AND COD_OT=? AND OPTIMIST_LOCK=?");
			try {
				ps = _connection.prepareStatement(strSentence.toString());
				if (idIncidenciaModified) {
					if (idIncidenciaNull)
						ps.setNull(iIndex,Types.NUMERIC);
					else
						ps.setLong(iIndex,idIncidencia);
					iIndex ++;
				}
				if (numOtModified) {
					if (numOtNull)
						ps.setNull(iIndex,Types.NUMERIC);
					else
						ps.setLong(iIndex,numOt);
					iIndex ++;
				}
				if (codOtModified) {
					if (codOtNull)
						ps.setNull(iIndex,Types.VARCHAR);
					else
						ps.setString(iIndex,codOt);
					iIndex ++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						ps.setNull(iIndex,Types.VARCHAR);
					else
						ps.setString(iIndex,codUsuarioAct);
					iIndex ++;
				}
				if (fecHorActModified) {
					if (fecHorActNull)
						ps.setNull(iIndex,Types.DATE);
					else
						ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex ++;
				}
				// The version cycles within 1..99. For example, a held lock of 5 writes 6 and
				// matches on 5, and a held lock of 99 writes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				ps.setLong(iIndex,lNextOptimistLock);
				iIndex ++;
				// The WHERE values come from the fields as they are now, so a changed key field
				// also changes which row is matched.
				ps.setLong(iIndex,idIncidencia);
				iIndex ++;
				ps.setLong(iIndex,numOt);
				iIndex ++;
				ps.setString(iIndex,codOt);
				iIndex ++;
				ps.setLong(iIndex,optimistLock);

				// Zero rows means the key is missing or another writer has already moved the lock,
				// and it is reported as GcgcCorruptedRegisterException.
				if (ps.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_OT_INC");
			} finally {
				if (ps != null) ps.close();
			}
			// Done only after a successful execute, so the object's lock tracks the row's new
			// version for the next update or delete.
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/**
	 * Removes the row matching the held key and lock; zero affected rows raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idIncidencia);
			iIndex ++;
			ps.setLong(iIndex,numOt);
			iIndex ++;
			ps.setString(iIndex,codOt);
			iIndex ++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_OT_INC");
		} finally {
			if (ps != null) ps.close();
		}
		return true;
	}

	/**
	 * Returns a loaded object for the given key, or null when no row matches.
	 */
	public static CenopeIninRelOtInc read(Connection _connection, long _idIncidencia, long _numOt, String _codOt)
		throws SQLException {
		CenopeIninRelOtInc refCenopeIninRelOtInc = new CenopeIninRelOtInc();
		PreparedStatement ps = null;
		int iIndex = 1;
		ResultSet rs;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idIncidencia);
		iIndex ++;
		ps.setLong(iIndex,_numOt);
		iIndex ++;
		ps.setString(iIndex,_codOt);
		iIndex ++;

		rs = ps.executeQuery();
		// Only the first row is loaded; the key columns identify a single row.
		if(rs.next()) refCenopeIninRelOtInc.loadResultSet(rs);
		else refCenopeIninRelOtInc = null;
		ps.close();

		return refCenopeIninRelOtInc;
	}

	/**
	 * Copies each column and its wasNull result into the fields. The modified flags are left
	 * unchanged, so a freshly read object later updates only the columns touched by setters.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException {
		idIncidencia = _rs.getLong("ID_INCIDENCIA");
		idIncidenciaNull = _rs.wasNull();
		numOt = _rs.getLong("NUM_OT");
		numOtNull = _rs.wasNull();
		codOt = _rs.getString("COD_OT");
		codOtNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// The date is read twice, so wasNull below reflects the second getDate call.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); 
		else
			fecHorAct = null; 
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
	}

	/**
	 * Appends the raw WHERE and ORDER BY text only when it is non-blank, and returns one loaded
	 * object per row in a Vector, which is empty when nothing matches.
	 */
	public static Vector search(Connection _connection,
		String _where,
		String _sort)
		throws SQLException {
		String query = "SELECT * FROM CENOPE_ININ_REL_OT_INC ";
		if ((_where != null) && (_where.trim().length()>0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length()>0))
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIninRelOtInces = new Vector();

		while (ls_rs.next()) {
			CenopeIninRelOtInc myCenopeIninRelOtInc =
				new CenopeIninRelOtInc();
			myCenopeIninRelOtInc.loadResultSet(ls_rs);
			myCenopeIninRelOtInces.addElement(myCenopeIninRelOtInc);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIninRelOtInces;
	}

	/**
	 * COUNT(*) always returns one row, so the unconditional next() has a row to read; an empty
	 * match gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_REL_OT_INC ";
		if ((_where != null) && (_where.trim().length()>0))
			query += "WHERE " + _where + " ";
		long ll_recordCount = 0;

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Runs SUM over the named column with an optional raw WHERE clause and returns it as a double.
	 */
	private static double sumByCriteria(Connection _connection,
		String _where, String _columnName)
		throws SQLException {
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_ININ_REL_OT_INC ";
		if ((_where != null) && (_where.trim().length()>0))
			query += "WHERE " + _where + " ";
		double ld_sumatory = 0;

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no rows is SQL NULL, and JDBC getDouble returns 0 for NULL, so an empty match
		// yields 0.0.
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies the given SQL aggregate function to the column and normalizes the result: BigDecimal
	 * becomes Double and Timestamp becomes java.sql.Date. Other types pass through, and no row or
	 * SQL NULL gives null.
	 */
	private static Object functionByCriteria(Connection _connection,
		String _where, String _columnName, String _function)
		throws SQLException {
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION " +
			"FROM CENOPE_ININ_REL_OT_INC ";
		if ((_where != null) && (_where.trim().length()>0))
			query += "WHERE " + _where + " ";
		Object obj_result = null;

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection,
		String _where, String _columnName)
		throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection,
		String _where, String _columnName)
		throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_ININ_REL_OT_INC and stores it as ID_INCIDENCIA,
	 * marked as modified so that insert includes it.
	 */
	public void newId(Connection _connection)
		throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_ININ_REL_OT_INC.NEXTVAL FROM DUAL");
			// If the query returns no row, the current ID_INCIDENCIA is kept.
			if (rs.next()) {
				setIdIncidencia(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) st.close();
		}
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence query and returns it in finally,
	 * even when the query throws.
	 */
	public void newId()
		throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}
}
