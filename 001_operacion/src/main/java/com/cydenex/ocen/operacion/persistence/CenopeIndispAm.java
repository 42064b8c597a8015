/*
 * Maps one row of the CENOPE_INDISP_AM table to a mutable object and runs its SQL through a JDBC
 * Connection that the caller supplies. Every column has a value field, a null flag and a modified
 * flag. Setters raise the modified flag, and insert and update build their column lists only from
 * modified fields. loadResultSet and a successful write clear the flags. OPTIMIST_LOCK is a row
 * version: inserts start it at 1, and update and delete match on it and throw
 * GcgcCorruptedRegisterException when no row matches. Static search, count, sum, min and max
 * queries put the caller's WHERE and ORDER BY text into SELECT statements.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance starts with every field null and unmodified, so calling insert() on it without
 * any setters writes only CREATE_DATE and OPTIMIST_LOCK.
 */
public class CenopeIndispAm {

	/**
	 * The column order here fixes the bind order in insertAll: parameter 1 is ID_INDISP_AM and
	 * parameter 9 is OPTIMIST_LOCK.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_AM(ID_INDISP_AM,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_INDISP,ID_AM,COD_AM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the version still match, so a row changed since it was
	 * read is left alone and executeUpdate returns 0.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_AM WHERE ID_INDISP_AM=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_AM WHERE ID_INDISP_AM=?";

	/** ** campo 'id_indisp_am' ** */
	
	private long idIndispAm;
	/**
	 * Each column keeps this pair. The null flag says the column is SQL NULL whatever the value
	 * field holds, and the modified flag decides whether insert and update include the column.
	 */
	private boolean idIndispAmNull = true;
	private boolean idIndispAmModified = false;

	/** ** campo 'update_program' ** */
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/** ** campo 'update_user' ** */
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/** ** campo 'create_date' ** */
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;


	/** ** campo 'update_date' ** */
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	/** ** campo 'optimist_lock' ** */
	private long optimistLock;
	/**
	 * Row version read back from the table. update sends it in the WHERE clause and writes the
	 * next value, cycling from 1 to 99.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/** ** campo 'id_indisp' ** */
	private long idIndisp;
	private boolean idIndispNull = true;
	private boolean idIndispModified = false;

	/** ** campo 'id_am' ** */
	private long idAm;
	private boolean idAmNull = true;
	private boolean idAmModified = false;

	/** ** campo 'cod_am' ** */
	private String codAm;
	private boolean codAmNull = true;
	private boolean codAmModified = false;

	//================================================================================
	// Access to attribute idIndispAm field. 
	//================================================================================

	public long getIdIndispAm() {
		return idIndispAm;
	}

	/**
	 * Clears the null flag, so 0 counts as a real value here; setNullIdIndispAm is the way to
	 * store SQL NULL.
	 */
	public void setIdIndispAm(long _idIndispAm) {
		this.idIndispAm = _idIndispAm;
		idIndispAmModified = true;
		idIndispAmNull = false;
	}

	public void setNullIdIndispAm() {
		this.idIndispAm = 0;
		idIndispAmModified = true;
		idIndispAmNull = true;
	}

	/**
	 * Sums the column over the rows that match the raw WHERE text. It returns 0 when no row
	 * matches, because SUM yields NULL and getDouble maps NULL to 0.
	 */
	public static double sumIdIndispAm(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_INDISP_AM");
	}

	public boolean isNullIdIndispAm() {
		return idIndispAmNull;
	}

	//================================================================================
	// Access to attribute updateProgram field. 
	//================================================================================

	public String getUpdateProgram() {
		// Never returns null: a null field and the literal text "null" both come back as an empty
		// string, while isNullUpdateProgram still reports the stored state.
		if (updateProgram == null) return "";
		if (updateProgram.equals("null")) return "";
		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		// Passing null here has the same effect as setNullUpdateProgram, because the null flag
		// follows the argument.
		updateProgramNull = (this.updateProgram == null);
	}

	public void setNullUpdateProgram() {
		this.updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	//================================================================================
	// Access to attribute updateUser field. 
	//================================================================================

	public String getUpdateUser() {
		if (updateUser == null) return "";
		if (updateUser.equals("null")) return "";
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	//================================================================================
	// Access to attribute createDate field. 
	//================================================================================

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	/**
	 * Same effect as setCreateDate; neither one strips the time part.
	 */
	public void setCreateDateExtended(Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	public void setNullCreateDate() {
		this.createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	//================================================================================
	// Access to attribute updateDate field. 
	//================================================================================

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the null flag is taken from that result. setUpdateDateExtended stores the argument
		// unchanged.
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	public void setNullUpdateDate() {
		this.updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	//================================================================================
	// Access to attribute optimistLock field. 
	//================================================================================

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Normally set by insert, update and loadResultSet. Setting it by hand changes which row
	 * version update and delete will match.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	//================================================================================
	// Access to attribute idIndisp field. 
	//================================================================================

	public long getIdIndisp() {
		return idIndisp;
	}

	public void setIdIndisp(long _idIndisp) {
		this.idIndisp = _idIndisp;
		idIndispModified = true;
		idIndispNull = false;
	}

	public void setNullIdIndisp() {
		this.idIndisp = 0;
		idIndispModified = true;
		idIndispNull = true;
	}

	public static double sumIdIndisp(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_INDISP");
	}

	public boolean isNullIdIndisp() {
		return idIndispNull;
	}

	//================================================================================
	// Access to attribute idAm field. 
	//================================================================================

	public long getIdAm() {
		return idAm;
	}

	public void setIdAm(long _idAm) {
		this.idAm = _idAm;
		idAmModified = true;
		idAmNull = false;
	}

	public void setNullIdAm() {
		this.idAm = 0;
		idAmModified = true;
		idAmNull = true;
	}

	public static double sumIdAm(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_AM");
	}

	public boolean isNullIdAm() {
		return idAmNull;
	}

	//================================================================================
	// Access to attribute codAm field. 
	//================================================================================

	public String getCodAm() {
		if (codAm == null) return "";
		if (codAm.equals("null")) return "";
		return codAm;
	}

	public void setCodAm(String _codAm) {
		this.codAm = _codAm;
		codAmModified = true;
		codAmNull = (this.codAm == null);
	}

	public void setNullCodAm() {
		this.codAm = null;
		codAmModified = true;
		codAmNull = true;
	}

	public boolean isNullCodAm() {
		return codAmNull;
	}

	//================================================================================
	// Utility methods
	//================================================================================

	/** 
	 * Creates a copy of current object.
	 * @return A new instance with all persistent fields copied from current object.
	 */
	public CenopeIndispAm copy() {
		// Every field of the copy goes through a setter, so all of its modified flags are true and
		// its insert writes every column. Strings pass through the getters, so a stored text
		// "null" becomes "" in the copy. updateDate uses the Extended setter so its time part is
		// kept.
		CenopeIndispAm newObj = new CenopeIndispAm();
		if (idIndispAmNull) newObj.setNullIdIndispAm();
		else newObj.setIdIndispAm(getIdIndispAm());
		if (updateProgramNull) newObj.setNullUpdateProgram();
		else newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull) newObj.setNullUpdateUser();
		else newObj.setUpdateUser(getUpdateUser());
		if (createDateNull) newObj.setNullCreateDate();
		else newObj.setCreateDate(getCreateDate());
		if (updateDateNull) newObj.setNullUpdateDate();
		else newObj.setUpdateDateExtended(getUpdateDate());
		if (optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if (idIndispNull) newObj.setNullIdIndisp();
		else newObj.setIdIndisp(getIdIndisp());
		if (idAmNull) newObj.setNullIdAm();
		else newObj.setIdAm(getIdAm());
		if (codAmNull) newObj.setNullCodAm();
		else newObj.setCodAm(getCodAm());
		return newObj;
	}

	/**
	 * Called after a successful write or a load, so the object counts as matching its row. A later
	 * update then sends only the columns set after that point.
	 */
	protected void resetModifiedFlags() {
		idIndispAmModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		idIndispModified = false;
		idAmModified = false;
		codAmModified = false;
	}

	/**
	 * Called after delete, so that a following insert on the same object writes every column of
	 * the deleted row, nulls included.
	 */
	protected void setModifiedFlags() {
		idIndispAmModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		idIndispModified = true;
		idAmModified = true;
		codAmModified = true;
	}

	//================================================================================
	// Persistence
	//================================================================================

	public boolean insert(Connection _connection) throws SQLException {

		// These initial capacities only size the buffers; the buffers grow as columns are
		// appended.
		StringBuffer strColumns = new StringBuffer(119);
		StringBuffer strValues = new StringBuffer(27);
		// Separator: the first appended column gets a leading space and every later one a comma.
		char cFirstTime = ' ';
		
		// Defaults CREATE_DATE to the current time when the caller never set it, not even to null.
		// This also raises its modified flag, so the CREATE_DATE block below includes the column.
		if (!createDateModified) {
			setCreateDate(new Date(System.currentTimeMillis()));
		}
		if (idIndispAmModified) {
			strColumns.append(cFirstTime);
			// Column names are written as double-quoted identifiers, so the database compares them
			// with exact case.
			strColumns.append('"');strColumns.append("ID_INDISP_AM");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("UPDATE_USER");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("CREATE_DATE");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("UPDATE_DATE");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIndispModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("ID_INDISP");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idAmModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("ID_AM");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codAmModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("COD_AM");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always the last column. Example: after only setIdIndispAm and
		// setIdIndisp, the columns are ID_INDISP_AM, CREATE_DATE, ID_INDISP and OPTIMIST_LOCK,
		// with four placeholders.
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(40+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_INDISP_AM(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding must follow the column-building blocks above in the same order, because each
			// included column takes the next parameter index.
			if (idIndispAmModified) {
				if (idIndispAmNull) ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex,idIndispAm);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,updateUser);
				iIndex++;
			}
			// Dates are bound as Timestamp, so the time of day is sent along with the date.
			if (createDateModified) {
				if (createDateNull) ps.setNull(iIndex, Types.DATE);
				else ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) ps.setNull(iIndex, Types.DATE);
				else ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (idIndispModified) {
				if (idIndispNull) ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex,idIndisp);
				iIndex++;
			}
			if (idAmModified) {
				if (idAmNull) ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex,idAm);
				iIndex++;
			}
			if (codAmModified) {
				if (codAmNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,codAm);
				iIndex++;
			}
			// A new row always gets version 1, and the field is set to match.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw. On failure the modified flags stay set,
		// so the same changes can be written again.
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Writes all nine columns in SQL_INSERT_ALL order whatever the modified flags say, so unset
	 * fields go in as NULL. Unlike insert, it does not default CREATE_DATE.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idIndispAmNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex,idIndispAm);
			iIndex++;
			if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,updateProgram);
			iIndex++;
			if (updateUserNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,updateUser);
			iIndex++;
			if (createDateNull) ps.setNull(iIndex, Types.DATE);
			else ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull) ps.setNull(iIndex, Types.DATE);
			else ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
			iIndex++;
			if (idIndispNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex,idIndisp);
			iIndex++;
			if (idAmNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex,idAm);
			iIndex++;
			if (codAmNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,codAm);
			iIndex++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(137);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Next row version; it keeps this starting value only when no statement runs.
		long lNextOptimistLock = 1;

		// Fills CREATE_DATE only when it is both unmodified and null. A row loaded with a date
		// keeps that date, and the column stays out of the SET clause.
		if (!createDateModified && createDateNull) {
			setCreateDate(new Date(System.currentTimeMillis()));
		}
		if (idIndispAmModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP_AM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIndispModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idAmModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_AM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codAmModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_AM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always appended but does not count toward hasColumnToUpdate. An object
		// with no modified columns therefore runs no SQL and still returns true.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(69+strSet.length());
			strSentence.append("UPDATE CENOPE_INDISP_AM SET ");
			strSentence.append(strSet);
			// The key and version in the WHERE clause are bound after all SET parameters, so they
			// take the last two indexes.
			strSentence.append(" WHERE ID_INDISP_AM=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idIndispAmModified) {
					if (idIndispAmNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex,idIndispAm);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,updateProgram);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,updateUser);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull) psUpdate.setNull(iIndex, Types.DATE);
					else psUpdate.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull) psUpdate.setNull(iIndex, Types.DATE);
					else psUpdate.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (idIndispModified) {
					if (idIndispNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex,idIndisp);
					iIndex++;
				}
				if (idAmModified) {
					if (idAmNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex,idAm);
					iIndex++;
				}
				if (codAmModified) {
					if (codAmNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,codAm);
					iIndex++;
				}
				// The version cycles within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to
				// 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock+1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// WHERE parameters: the key from idIndispAm and the version the object held before
				// this update.
				psUpdate.setLong(iIndex,idIndispAm);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means no row has this key with this version, for example when another
				// writer has already raised the version.
				if (psUpdate.executeUpdate() == 0)  {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_AM");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The version and flags change only after the row has been written. After an exception
			// the object still holds the old version and its pending changes.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
		
	/**
	 * Deletes by key and version. The object's field values are kept afterwards.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idIndispAm);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_AM");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Marks every column modified, so insert() on this same object recreates the row with all
		// its values.
		setModifiedFlags();
		return true;
	}
	
	/**
	 * Returns null when no row has the key. Otherwise it returns an object loaded from the first
	 * row, with every modified flag clear.
	 */
	public static CenopeIndispAm read(Connection _connection, long _idIndispAm)  throws SQLException {
		CenopeIndispAm refCenopeIndispAm =  new CenopeIndispAm();
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idIndispAm);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeIndispAm.loadResultSet(rs);
		} else {
			refCenopeIndispAm = null;
		}
		ps.close();
		return refCenopeIndispAm;
	}

	/**
	 * Reads columns by name from the row under the cursor, which the caller positions first. A
	 * numeric NULL arrives as 0 with its null flag set, through wasNull after each getter.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idIndispAm = _rs.getLong("ID_INDISP_AM");
		idIndispAmNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// For a non-null date getDate is called twice, and wasNull below reflects the last call.
		// createDateNull is therefore true exactly when the column is NULL. The value is rebuilt
		// as a java.sql.Date from its millisecond time.
		if (_rs.getDate("CREATE_DATE") != null)
		{
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else
		{
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
		{
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else
		{
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idIndisp = _rs.getLong("ID_INDISP");
		idIndispNull = _rs.wasNull();
		idAm = _rs.getLong("ID_AM");
		idAmNull = _rs.wasNull();
		codAm = _rs.getString("COD_AM");
		codAmNull = _rs.wasNull();
		// Loaded state counts as unmodified, so an update after load sends only the fields changed
		// later.
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are inserted as given after the keywords and are skipped when null or
	 * blank. For example, "ID_INDISP=3" and "ID_AM" give SELECT * FROM CENOPE_INDISP_AM WHERE
	 * ID_INDISP=3  ORDER BY ID_AM. All rows are loaded into the Vector at once.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INDISP_AM ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIndispAmes = new Vector();
		while (ls_rs.next()) {
			CenopeIndispAm myCenopeIndispAm = new CenopeIndispAm();
			myCenopeIndispAm.loadResultSet(ls_rs);
			myCenopeIndispAmes.addElement(myCenopeIndispAm);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIndispAmes;
	}
	
	/**
	 * Lazy form of search: rows become objects one at a time as next() is called. The statement
	 * and result set stay open until the caller calls close() on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INDISP_AM ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIndispAmes = new SQLIterator(ls_rs);
		return itCenopeIndispAmes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so a single next() call is enough.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_AM ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection,String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INDISP_AM ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies _function to one column, with optional WHERE text. BigDecimal results become Double
	 * and Timestamp results become java.sql.Date, and other types come back as the driver gives
	 * them. null comes back when there is no row or the aggregate is NULL, as with MAX over no
	 * rows.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_AM ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Takes the next value of the CENOPE_SEQ_INDISP_AM sequence from the default generator and
	 * sets it as the key. This marks the key modified so that insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdIndispAm(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INDISP_AM",getClass().getName(),_connection));
	}

	/**
	 * Borrows a pooled connection only for the sequence call and gives it back in the finally
	 * block, even when the call throws.
	 */
	public void newId() throws SQLException {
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

	/**
	 * Look-ahead iterator over an open ResultSet: ne records whether the cursor sits on a row that
	 * has not been returned yet.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moves to the first row on construction, so hasNext is true only for a non-empty
			// result.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeIndispAm myCenopeIndispAm = new CenopeIndispAm();
				myCenopeIndispAm.loadResultSet(rs);
				// The load comes before the advance because loadResultSet reads the row under the
				// cursor.
				ne = rs.next();
				return myCenopeIndispAm;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes both the result set and the statement that produced it, which searchIterator
		 * leaves open.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
