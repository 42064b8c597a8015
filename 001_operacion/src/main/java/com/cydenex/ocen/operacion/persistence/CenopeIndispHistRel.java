/*
 * Maps one row of the CENOPE_INDISP_HIST_REL table to an object and provides its JDBC reads,
 * writes and aggregate queries. Each column is held as a value plus a null flag and a modified
 * flag. Insert and update build their SQL from only the modified columns, binding parameters in
 * the same fixed column order they were listed in. OPTIMIST_LOCK acts as a row version: inserts
 * store 1, update and delete match on the current value, and update advances it. Static read,
 * search and searchIterator fill objects through loadResultSet, which clears every modified flag,
 * and ids come from a database sequence through newId.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * A freshly constructed instance has every column null and unmodified, so an insert right after
 * construction writes only OPTIMIST_LOCK.
 */
public class CenopeIndispHistRel
{
	
	// Queries used.
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_HIST_REL(ID_INDISP_HIST_REL,UPDATE_PROGRAM,"
		+	"UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_INDISP,ID_INDISP_HIST,OPTIMIST_LOCK) "
		+	"VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Matching on OPTIMIST_LOCK as well as the key means a row changed since it was read is not
	 * deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_HIST_REL WHERE "
		+	"ID_INDISP_HIST_REL=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_HIST_REL WHERE "
		+	"ID_INDISP_HIST_REL=?";
		// Members of the class
	private long idIndispHistRel;
	/**
	 * Each column has a Null flag and a Modified flag. A primitive long cannot hold SQL NULL, so
	 * the Null flag records it. The Modified flag decides whether insert and update include the
	 * column.
	 */
	private boolean idIndispHistRelNull = true;
	/**
	 * Starts false so that only columns set after construction or after a load take part in insert
	 * and update.
	 */
	private boolean idIndispHistRelModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	/**
	 * Row version compared in the WHERE clause of update and delete; it is always written as 1 on
	 * insert.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idIndisp;
	private boolean idIndispNull = true;
	private boolean idIndispModified = false;
	private long idIndispHist;
	private boolean idIndispHistNull = true;
	private boolean idIndispHistModified = false;
	
	// Database accessors.
	public long getIdIndispHistRel() {
		return idIndispHistRel;
	}
	/**
	 * Marks the column as modified and not null, so the next insert or update sends this value.
	 */
	public void setIdIndispHistRel(long _idIndispHistRel) {
		idIndispHistRel = _idIndispHistRel;
		idIndispHistRelModified = true;
		idIndispHistRelNull = false;
	}
	/**
	 * The value is zeroed, but the null flag is what makes insert and update bind SQL NULL instead
	 * of 0.
	 */
	public void setNullIdIndispHistRel() {
		idIndispHistRel = 0;
		idIndispHistRelModified = true;
		idIndispHistRelNull = true;
	}
	/**
	 * Sums this column over the rows matching _where by delegating to sumByCriteria; no matching
	 * rows or all-NULL values give 0.
	 */
	public static double sumIdIndispHistRel(Connection _connection, String _where) throws SQLException {
		return CenopeIndispHistRel.sumByCriteria(_connection, _where, "ID_INDISP_HIST_REL");
	}
	public boolean isNullIdIndispHistRel() {
		return idIndispHistRelNull;
	}
	/**
	 * Both a Java null and the literal text "null" come back as an empty string, so callers cannot
	 * tell these apart from a stored empty value through this getter.
	 */
	public String getUpdateProgram() {
		if( updateProgram==null ) { return ""; }
		else if( updateProgram.equals("null") ) { return ""; }
		else return updateProgram;
	}
	/**
	 * The null flag follows the argument, so passing null behaves like setNullUpdateProgram.
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram==null);
	}
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}
	public String getUpdateUser() {
		if( updateUser==null ) { return ""; }
		else if( updateUser.equals("null") ) { return ""; }
		else return updateUser;
	}
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser==null);
	}
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}
	public Date getCreateDate() {
		return createDate;
	}
	/**
	 * The argument goes through SQLLanguageHelper.simpleDateWithoutTime before being stored;
	 * setCreateDateExtended stores the Date exactly as given.
	 */
	public void setCreateDate(Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime( _createDate );
		createDateModified = true;
		createDateNull = (createDate==null);
	}
	/**
	 * Stores the same Date instance it receives; copy relies on this variant so the value is
	 * passed on unchanged.
	 */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate==null);
	}
	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}
	public boolean isNullCreateDate() {
		return createDateNull;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime( _updateDate );
		updateDateModified = true;
		updateDateNull = (updateDate==null);
	}
	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate==null);
	}
	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}
	public boolean isNullUpdateDate() {
		return updateDateNull;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * Also called internally after insert, where the value becomes 1, and after update, where it
	 * becomes the new version.
	 */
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
	/**
	 * Routes to sumByCriteria with the OPTIMIST_LOCK column name.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopeIndispHistRel.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	public long getIdIndisp() {
		return idIndisp;
	}
	public void setIdIndisp(long _idIndisp) {
		idIndisp = _idIndisp;
		idIndispModified = true;
		idIndispNull = false;
	}
	public void setNullIdIndisp() {
		idIndisp = 0;
		idIndispModified = true;
		idIndispNull = true;
	}
	public static double sumIdIndisp(Connection _connection, String _where) throws SQLException {
		return CenopeIndispHistRel.sumByCriteria(_connection, _where, "ID_INDISP");
	}
	public boolean isNullIdIndisp() {
		return idIndispNull;
	}
	public long getIdIndispHist() {
		return idIndispHist;
	}
	public void setIdIndispHist(long _idIndispHist) {
		idIndispHist = _idIndispHist;
		idIndispHistModified = true;
		idIndispHistNull = false;
	}
	public void setNullIdIndispHist() {
		idIndispHist = 0;
		idIndispHistModified = true;
		idIndispHistNull = true;
	}
	public static double sumIdIndispHist(Connection _connection, String _where) throws SQLException {
		return CenopeIndispHistRel.sumByCriteria(_connection, _where, "ID_INDISP_HIST");
	}
	public boolean isNullIdIndispHist() {
		return idIndispHistNull;
	}
	
	/**
	 * Creates a complete copy of this object.
	 * 
	 * @return A complete copy.
	 */
	public CenopeIndispHistRel copy() {
		// Every setter called here raises its modified flag, so the copy has all eight columns
		// marked modified and an insert of it writes every column.
		CenopeIndispHistRel newObj = new CenopeIndispHistRel();
		
		if( idIndispHistRelNull ) { newObj.setNullIdIndispHistRel(); }
		else { newObj.setIdIndispHistRel(getIdIndispHistRel()); }
		// Copies through the getter, so a stored text "null" becomes an empty string in the copy.
		if( updateProgramNull ) { newObj.setNullUpdateProgram(); }
		else { newObj.setUpdateProgram(getUpdateProgram()); }
		if( updateUserNull ) { newObj.setNullUpdateUser(); }
		else { newObj.setUpdateUser(getUpdateUser()); }
		// The Extended setter keeps the original value, and both objects then hold the same Date
		// instance.
		if( createDateNull ) { newObj.setNullCreateDate(); }
		else { newObj.setCreateDateExtended(getCreateDate()); }
		if( updateDateNull ) { newObj.setNullUpdateDate(); }
		else { newObj.setUpdateDateExtended(getUpdateDate()); }
		if( optimistLockNull ) { newObj.setNullOptimistLock(); }
		else { newObj.setOptimistLock(getOptimistLock()); }
		if( idIndispNull ) { newObj.setNullIdIndisp(); }
		else { newObj.setIdIndisp(getIdIndisp()); }
		if( idIndispHistNull ) { newObj.setNullIdIndispHist(); }
		else { newObj.setIdIndispHist(getIdIndispHist()); }
		
		return newObj;
	}
	
	/**
	 * Resets the modification of the flags of the columns of the table of the database.
	 */
	protected void resetModifiedFlags() {
		// Called after a successful insert, update or load, so later writes send only columns
		// changed after that point.
		idIndispHistRelModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		idIndispModified = false;
		idIndispHistModified = false;
	}
	
	/**
	 * Sets the modification of the flags of the columns of the table of the database.
	 */
	protected void setModifiedFlags() {
		// Called after delete so that a later insert of the same object writes every column again.
		idIndispHistRelModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		idIndispModified = true;
		idIndispHistModified = true;
	}
	
	/**
	 * Inserts an object in the database.
	 * 
	 * @param _connection Connection to be used.
	 * @return Always true.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// The numbers passed to the StringBuffers are initial capacities only; longer content
		// makes the buffer grow.
		StringBuffer strColumns = new StringBuffer(125);
		StringBuffer strValues = new StringBuffer(24);
		// Holds a space before the first column and a comma after it, so the lists need no
		// trailing separator to strip. With only ID_INDISP_HIST_REL and ID_INDISP modified, the
		// lists become ' "ID_INDISP_HIST_REL","ID_INDISP","OPTIMIST_LOCK"' and ' ?,?,?'.
		char cFirstTime = ' ';
		// The order of these blocks fixes the placeholder order, and the binding blocks below must
		// follow the same order.
		if( idIndispHistRelModified ) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_INDISP_HIST_REL");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		if( updateProgramModified ) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("UPDATE_PROGRAM");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		if( updateUserModified ) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("UPDATE_USER");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		if( createDateModified ) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("CREATE_DATE");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		if( updateDateModified ) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("UPDATE_DATE");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		if( idIndispModified ) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_INDISP");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		if( idIndispHistModified ) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_INDISP_HIST");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		// OPTIMIST_LOCK cannot be empty. Force it.
		strColumns.append(cFirstTime);
		// Appended unconditionally, so the column list is never empty even when no column was
		// modified.
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		// 46 is the length of the fixed text: 35 for the INSERT prefix with its opening
		// parenthesis, 10 for ") VALUES (" and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length() );
		strSentence.append("INSERT INTO CENOPE_INDISP_HIST_REL(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;
		// JDBC parameter indexes start at 1; iIndex advances only for columns that were appended
		// above, keeping each value aligned with its placeholder.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if( idIndispHistRelModified ) {
				if( idIndispHistRelNull ) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else { ps.setLong(iIndex, idIndispHistRel); }
				iIndex++;
			}
			if( updateProgramModified ) {
				if( updateProgramNull ) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else { ps.setString(iIndex, updateProgram); }
				iIndex++;
			}
			if( updateUserModified ) {
				if( updateUserNull ) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else { ps.setString(iIndex, updateUser); }
				iIndex++;
			}
			if( createDateModified ) {
				if( createDateNull ) {
					ps.setNull(iIndex,Types.DATE);
				} else { ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime())); }
				iIndex++;
			}
			if( updateDateModified ) {
				if( updateDateNull ) {
					ps.setNull(iIndex,Types.DATE);
				} else { ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime())); }
				iIndex++;
			}
			if( idIndispModified ) {
				if( idIndispNull ) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else { ps.setLong(iIndex, idIndisp); }
				iIndex++;
			}
			if( idIndispHistModified ) {
				if( idIndispHistNull ) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else { ps.setLong(iIndex, idIndispHist); }
				iIndex++;
			}
			// OPTIMIST_LOCK cannot be empty. Force it.
			ps.setLong(iIndex, 1);
			// Keeps the object's version equal to the value just bound, so a following update or
			// delete matches the new row.
			this.setOptimistLock(1);
			// Execute the sentence.
			ps.executeUpdate();
		} finally {
			// Close PreparedStatement
			if( ps!=null ) {
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw, so flags stay set if the insert fails.
		this.resetModifiedFlags();
		return true;
	}
	
	/**
	 * Inserts ALL columns in the database.
	 * 
	 * @param _connection Connection to be used.
	 * @return Always true.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Unlike insert, modified flags are ignored and all eight columns are sent, with NULL for
		// each column whose null flag is set.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopeIndispHistRel.SQL_INSERT_ALL);
			
			if( idIndispHistRelNull ) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else { ps.setLong(iIndex, idIndispHistRel); }
			iIndex++;
			if( updateProgramNull ) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else { ps.setString(iIndex, updateProgram); }
			iIndex++;
			if( updateUserNull ) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else { ps.setString(iIndex, updateUser); }
			iIndex++;
			if( createDateNull ) {
				ps.setNull(iIndex,Types.DATE);
			} else { ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime())); }
			iIndex++;
			if( updateDateNull ) {
				ps.setNull(iIndex,Types.DATE);
			} else { ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime())); }
			iIndex++;
			if( idIndispNull ) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else { ps.setLong(iIndex, idIndisp); }
			iIndex++;
			if( idIndispHistNull ) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else { ps.setLong(iIndex, idIndispHist); }
			iIndex++;
			// OPTIMIST_LOCK cannot be empty. Force it.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			// Execute the sentence.
			ps.executeUpdate();
		} finally {
			// Close PreparedStatement
			if( ps!=null ) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}
	
	/**
	 * Updates the object into the database.
	 * 
	 * @param _connection Connection to be used.
	 * @return Always true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds the SET list from modified columns in the same order as insert, then always adds
		// OPTIMIST_LOCK.
		StringBuffer strSet = new StringBuffer(141);
		char cFirstTime = ' ';
		// Set only by real data columns. OPTIMIST_LOCK alone does not count, so with no modified
		// column no statement runs, the version stays the same and true is still returned.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if( idIndispHistRelModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP_HIST_REL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( updateProgramModified ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( updateUserModified ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( createDateModified ) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( updateDateModified ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( idIndispModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( idIndispHistModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP_HIST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK cannot be empty. Force it.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// Sobra la comma, pues tiene contenido OPTIMIST_LOCK.
		
		// Build the sentence to do the UPDATE.
		if( hasColumnToUpdate ) {
			// 81 is the length of the fixed text: 34 for "UPDATE CENOPE_INDISP_HIST_REL SET " and
			// 47 for the WHERE clause.
			StringBuffer strSentence = new StringBuffer(81+strSet.length());
			strSentence.append("UPDATE CENOPE_INDISP_HIST_REL SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INDISP_HIST_REL=? AND OPTIMIST_LOCK=?");
			
			// Prepare the sentence.
			PreparedStatement psUpdate = null;
			// Binding order is: the modified columns, the new version, the key, then the current
			// version. With only UPDATE_USER modified and version 5, the parameters are the user,
			// 6, the key and 5.
			int iIndex = 1;
			try {
				// Add the fields to it to do it!
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if( idIndispHistRelModified ) {
					if( idIndispHistRelNull ) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else { psUpdate.setLong(iIndex, idIndispHistRel); }
					iIndex++;
				}
				if( updateProgramModified ) {
					if( updateProgramNull ) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else { psUpdate.setString(iIndex, updateProgram); }
					iIndex++;
				}
				if( updateUserModified ) {
					if( updateUserNull ) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else { psUpdate.setString(iIndex, updateUser); }
					iIndex++;
				}
				if( createDateModified ) {
					if( createDateNull ) {
						psUpdate.setNull(iIndex,Types.DATE);
					} else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime())); }
					iIndex++;
				}
				if( updateDateModified ) {
					if( updateDateNull ) {
						psUpdate.setNull(iIndex,Types.DATE);
					} else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime())); }
					iIndex++;
				}
				if( idIndispModified ) {
					if( idIndispNull ) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else { psUpdate.setLong(iIndex, idIndisp); }
					iIndex++;
				}
				if( idIndispHistModified ) {
					if( idIndispHistNull ) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else { psUpdate.setLong(iIndex, idIndispHist); }
					iIndex++;
				}
				// OPTIMIST_LOCK cannot be empty. Force it.
				if( optimistLock<99L ) {
					// The version runs from 1 to 99 and then wraps; 5 becomes 6, while 99 or
					// anything above becomes 1.
					lNextOptimistLock = optimistLock+1;
				} else {
					lNextOptimistLock = 1L;
				}
				// The new version fills the OPTIMIST_LOCK=? placeholder that closes the SET list.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// Add the key and where fields.
				psUpdate.setLong(iIndex, idIndispHistRel);
				iIndex++;
				// The old version in the WHERE clause makes the update fail to match when another
				// writer has already bumped it.
				psUpdate.setLong(iIndex, optimistLock);
				
				// Execute the sentence.
				if( psUpdate.executeUpdate()==0 ) {
					// Zero rows means either no row has this key or its version no longer equals
					// the one held here.
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_HIST_REL");
				}
			} finally {
				// Close PreparedStatement
				if( psUpdate!=null ) {
					psUpdate.close();
				}
			}
			// Applied only after the row was written, so the object carries the version now stored
			// in the table.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}
	
	/**
	 * Deletes the object from the table.
	 *
	 * @param _connection Connection to be used.
	 * @return Always true.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Needs both the key and the current version. A stale version matches no row and raises
		// GcgcCorruptedRegisterException instead of deleting.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopeIndispHistRel.SQL_DELETE);
			ps.setLong(iIndex, this.idIndispHistRel);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			
			// Execute the sentence.
			if( ps.executeUpdate()==0 ) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_HIST_REL");
			}
		} finally {
			// Close PreparedStatement
			if( ps!=null ) {
				ps.close();
			}
		}
		// The object keeps its values after the row is gone; marking all columns modified lets a
		// later insert write them all back.
		this.setModifiedFlags();
		return true;
	}
	
	/**
	 * Reads the object from the database.
	 * 
	 * @param _connection Connection to be used.
	 * @param _idIndispHistRel Primary key.
	 * @return Returns a new object with the data read, or null if no row matches.
	 */
	public static CenopeIndispHistRel read( Connection _connection, long _idIndispHistRel ) throws SQLException {
		// Returns a new object rather than filling this one; null means no row has the given key.
		CenopeIndispHistRel refCenopeIndispHistRel = new CenopeIndispHistRel();
		PreparedStatement ps = null;
		int iIndex = 1;
		// The key is bound as a parameter rather than concatenated into the SQL text.
		ps = _connection.prepareStatement(CenopeIndispHistRel.SQL_READ);
		ps.setLong(iIndex, _idIndispHistRel);
		iIndex++;
		
		ResultSet rs = ps.executeQuery();
		// The key is expected to identify at most one row; only the first returned row is loaded.
		if(rs.next()) {
			refCenopeIndispHistRel.loadResultSet(rs);
		} else {
			refCenopeIndispHistRel = null;
		}
		ps.close();
		return refCenopeIndispHistRel;
	}

	/**
	 * Loads the object's data from the received ResultSet.
	 * 
	 * @param _rs ResultSet which contains the data.
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException {
		// Each getter is followed by wasNull, because getLong returns 0 for SQL NULL and only
		// wasNull tells the two apart.
		idIndispHistRel = _rs.getLong("ID_INDISP_HIST_REL");
		idIndispHistRelNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// getDate is called twice here, and the wasNull check below reflects the second call on
		// this same column. The value is copied into a new java.sql.Date built from its
		// milliseconds.
		if(_rs.getDate("CREATE_DATE")!=null ) {
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if(_rs.getDate("UPDATE_DATE")!=null ) {
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idIndisp = _rs.getLong("ID_INDISP");
		idIndispNull = _rs.wasNull();
		idIndispHist = _rs.getLong("ID_INDISP_HIST");
		idIndispHistNull = _rs.wasNull();
		// Loaded values count as already stored, so an update right after a load changes only
		// columns set after it.
		this.resetModifiedFlags();
	}
	
	/**
	 * Does a search for the object in the database and returns a collection with the results.
	 * 
	 * @param _connection Connection to be used.
	 * @param _where Criteria to search for the objects.
	 * @param _sort Sort to use for the return.
	 * @return A collection with the objects.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are inserted into the SQL text exactly as given, so they must be valid
		// SQL for this table; null or blank values skip their clause.
		String query = "SELECT * FROM CENOPE_INDISP_HIST_REL ";
		if(_where!=null && _where.trim().length()>0 ) {
			query = query+"WHERE "+_where+" ";
		}
		if( _sort!=null && _sort.trim().length()>0 ) {
			query = query+" ORDER BY "+_sort+" ";
		}
		// A plain Statement is needed because the criteria arrive as SQL text rather than as
		// parameters.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Each row becomes a new object loaded through loadResultSet, and rows are added in the
		// order the query returns them.
		Vector myCenopeIndispHistReles = new Vector();
		while(ls_rs.next()) {
			CenopeIndispHistRel myCenopeIndispHistRel = new CenopeIndispHistRel();
			myCenopeIndispHistRel.loadResultSet(ls_rs);
			myCenopeIndispHistReles.addElement(myCenopeIndispHistRel);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIndispHistReles;
	}
	
	/**
	 * Does a search for the object in the database and returns an ISQLIterator to navigate 
	 * throw the results.
	 * 
	 * @param _connection Connection to be used.
	 * @param _where Criteria to search for the objects.
	 * @param _sort Sort to use for the return.
	 * @return A ISQLIterator to navigate throw the objects.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the same query text as search but leaves the ResultSet and its Statement open for
		// the iterator.
		String query = "SELECT * FROM CENOPE_INDISP_HIST_REL ";
		if(_where!=null && _where.trim().length()>0 ) {
			query = query+"WHERE "+_where+" ";
		}
		if( _sort!=null && _sort.trim().length()>0 ) {
			query = query+" ORDER BY "+_sort+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The caller must call close on the returned iterator, which closes both the ResultSet and
		// its Statement.
		ISQLIterator itCenopeIndispHistReles = new CenopeIndispHistRel.SQLIterator(ls_rs);
		return itCenopeIndispHistReles;
	}

	/**
	 * COUNT(*) always yields exactly one row, so next is called without checking its result;
	 * _where follows the same rules as in search.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_HIST_REL ";
		if(_where!=null && _where.trim().length()>0 ) {
			query = query+"WHERE "+_where+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	/**
	 * _columnName is placed in the SQL text as given; the public sum methods pass fixed column
	 * names.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_INDISP_HIST_REL ";
		if(_where!=null && _where.trim().length()>0 ) {
			query = query+"WHERE "+_where+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// getDouble returns 0 when SUM is NULL, which happens when no rows match, so an empty
		// match reads as a sum of 0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * _function and _columnName are spliced into the SQL text; maxByCriteria and minByCriteria
	 * pass MAX and MIN.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_INDISP_HIST_REL ";
		if(_where!=null && _where.trim().length()>0 ) {
			query = query+"WHERE "+_where+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// When no row is returned the result stays null; result types other than the two converted
		// below pass through unchanged.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			
			// Numeric values will be converted to the Double type.
			if( obj_result instanceof java.math.BigDecimal) {
				// A BigDecimal result such as 12.5 comes back as the Double 12.5, so numeric
				// results always reach callers as Double.
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if( obj_result instanceof java.sql.Timestamp ) {
				// Timestamps are converted to java.sql.Date.
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	 * Calculates the max of a column in a table in the database.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Returns null when no row is returned; numeric results arrive as Double and timestamps as
		// java.sql.Date.
		return CenopeIndispHistRel.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Same conversions and null result as maxByCriteria, using MIN.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return CenopeIndispHistRel.functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Draws the next value of the CENOPE_SEQ_INDISP_HIST_REL sequence and stores it as the key,
	 * marking it modified so the next insert sends it.
	 */
	public void newId( Connection _connection ) throws SQLException {
		// Create or restore the members that can be calculated.
		ResultSet rs = null;
		Statement st = null;
		
		try {
			st = _connection.createStatement();
			// Reads from DUAL, the one-row table, so the query returns a single sequence value.
			rs = st.executeQuery("SELECT CENOPE_SEQ_INDISP_HIST_REL.NEXTVAL FROM DUAL");
			// If no row came back, the key is left as it was.
			if(rs.next()) {
				 this.setIdIndispHistRel(rs.getLong(1));
			}
			rs.close();
		} finally {
			// Close Statement
			if( st!=null ) {
				 st.close();
			}
		}
	}
	
	/**
	 * Same as newId(Connection) but borrows a connection from the Pool singleton for the single
	 * query.
	 */
	public void newId() throws SQLException {
		// Create or restore the members that can be calculated.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		
		try {
			// The connection is handed back in the finally block, even when the sequence query
			// throws.
			conn = refPool.getConnection();
			this.newId( conn );
		} finally {
			if( conn!=null ) {
				refPool.freeConnection( conn );
			}
		}
	}
	
	/**
	 * Default ISQLIterator implementation over the rows of this table.
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * Shared cursor; loadResultSet reads from its current row.
		 */
		ResultSet rs;
		/**
		 * Look-ahead flag holding whether the cursor currently rests on a row not yet returned.
		 */
		boolean ne;

		/**
		 * Only accepts the ResultSet to work with.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Advances once at construction, so hasNext can answer without moving the cursor. With
			// two rows: the constructor sets true, the first next returns row 1 and keeps true,
			// the second returns row 2 and sets false, and a third throws NoSuchElementException.
			ne = rs.next();
		}

		/**
		 * Returns true if there is another object to return with the next method.
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Returns the next object.
		 */
		public Object next() throws SQLException {
			Object result;
			// The current row is loaded before the cursor moves, because loadResultSet reads
			// whatever row the cursor is on.
			if( this.hasNext() ) {
				CenopeIndispHistRel myCenopeIndispHistRel = new CenopeIndispHistRel();
				myCenopeIndispHistRel.loadResultSet(rs);
				result = myCenopeIndispHistRel;
				ne = rs.next();
			} else {
				 throw new java.util.NoSuchElementException();
			}
			return result;
		}

		/**
		 * Closes the ResultSet and its Statement.
		 */
		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, since it is reached through
			// the ResultSet.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
