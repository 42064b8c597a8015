/*
 * Maps one row of table CENSAP_VC_LIBERATION_PERIOD to an object and runs its SQL: insert, update,
 * delete, read by ID_PERIOD, search, count and aggregates. Each column is held as a value, a null
 * flag and a modified flag. Setters raise the modified flag, while loadResultSet and successful
 * writes clear it. insert and update list only modified columns and must bind parameters in that
 * same fixed order. OPTIMIST_LOCK is a row version: inserts write 1, update advances it and
 * matches the old value, and delete matches it too.
 */
package com.cydenex.ocen.sap.vc.persistence;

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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Holds one row; ID_PERIOD is the key used by read, update and delete, while ID_LIBERATION is
 * written like any other column.
 */
public class CensapVcLiberationPeriod{

	/**
	 * Each column uses three fields: the value, a Null flag that stays true until a value is set
	 * or loaded, and a Modified flag that decides whether insert and update include the column.
	 * Numeric columns hold 0 while null, so callers must check isNull rather than the value.
	 */
	private long idLiberation;
	private boolean idLiberationNull = true;
	private boolean idLiberationModified = false;
	private long idPeriod;
	private boolean idPeriodNull = true;
	private boolean idPeriodModified = false;
	/**
	 * Row version compared in the WHERE clauses of update and delete; insert sets it to 1 and
	 * update moves it through 1 to 99.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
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
	private Date initialDate;
	private boolean initialDateNull = true;
	private boolean initialDateModified = false;
	private Date endDate;
	private boolean endDateNull = true;
	private boolean endDateModified = false;
	private double volume;
	private boolean volumeNull = true;
	private boolean volumeModified = false;

	/**
	 * Used only by insertAll; OPTIMIST_LOCK comes last here, matching the binding order in
	 * insertAll, with ten placeholders for ten columns.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_LIBERATION_PERIOD("
			+"ID_LIBERATION,"
			+"ID_PERIOD,"
			+"UPDATE_PROGRAM,"
			+"UPDATE_USER,"
			+"CREATE_DATE,"
			+"UPDATE_DATE,"
			+"INITIAL_DATE,"
			+"END_DATE,"
			+"VOLUME,"
			+"OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matches both key and version, so a row whose version has changed since this object last read
	 * or wrote it is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_VC_LIBERATION_PERIOD WHERE "
			+"ID_PERIOD=? AND "
			+"OPTIMIST_LOCK=?";

	/**
	 * Matches by ID_PERIOD only; read loads just the first row returned.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_VC_LIBERATION_PERIOD WHERE "
			+"ID_PERIOD=?";

	public long getIdLiberation(){
		return idLiberation;
	}
	/**
	 * Setting any value clears the null flag and marks the column for the next insert or update.
	 */
	public void setIdLiberation(long _idLiberation){
		idLiberation = _idLiberation;
		idLiberationModified = true;
		idLiberationNull = false;
	}
	/**
	 * Marks the column modified so the next insert or update writes SQL NULL; the 0 kept in the
	 * field is never sent.
	 */
	public void setNullIdLiberation(){
		idLiberation = 0L;
		idLiberationModified = true;
		idLiberationNull = true;
	}
	/**
	 * Sums the column over rows matching _where, which is raw SQL text; see sumByCriteria for what
	 * an empty match returns.
	 */
	public static double sumIdLiberation(Connection _connection, String _where)throws SQLException{
		return sumByCriteria(_connection, _where, "ID_LIBERATION");
	}
	public boolean isNullIdLiberation(){
		return idLiberationNull;
	}
	public long getIdPeriod(){
		return idPeriod;
	}
	public void setIdPeriod(long _idPeriod){
		idPeriod = _idPeriod;
		idPeriodModified = true;
		idPeriodNull = false;
	}
	public void setNullIdPeriod(){
		idPeriod = 0L;
		idPeriodModified = true;
		idPeriodNull = true;
	}
	public static double sumIdPeriod(Connection _connection, String _where)throws SQLException{
		return sumByCriteria(_connection, _where, "ID_PERIOD");
	}
	public boolean isNullIdPeriod(){
		return idPeriodNull;
	}
	public long getOptimistLock(){
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock(){
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where)throws SQLException{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}
	/**
	 * Returns an empty string both for a real null and for the four-character text "null", so the
	 * two look alike here; isNullUpdateProgram reports only a real null.
	 */
	public String getUpdateProgram(){
		if(updateProgram == null)
			return "";
		if(updateProgram.equals("null"))
			return "";
		return updateProgram;
	}
	public void setUpdateProgram(String _updateProgram){
		updateProgram = _updateProgram;
		updateProgramModified = true;
		// A null argument is recorded as a null column, not as an empty string.
		updateProgramNull = updateProgram == null;
	}
	public void setNullUpdateProgram(){
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	public boolean isNullUpdateProgram(){
		return updateProgramNull;
	}
	public String getUpdateUser(){
		if(updateUser == null)
			return "";
		if(updateUser.equals("null"))
			return "";
		return updateUser;
	}
	public void setUpdateUser(String _updateUser){
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}
	public void setNullUpdateUser(){
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	public boolean isNullUpdateUser(){
		return updateUserNull;
	}
	public Date getCreateDate(){
		return createDate;
	}
	/**
	 * Keeps the given Date as it is, time included; setCreateDateExtended behaves the same way.
	 */
	public void setCreateDate(Date _createDate){
		createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
	}
	public void setCreateDateExtended(Date _createDate){
		createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
	}
	public void setNullCreateDate(){
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}
	public boolean isNullCreateDate(){
		return createDateNull;
	}
	public Date getUpdateDate(){
		return updateDate;
	}
	public void setUpdateDate(Date _updateDate){
		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument,
		// and the null flag follows that result; use setUpdateDateExtended to store a value
		// unchanged.
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}
	/**
	 * Stores the Date exactly as given; copy uses this form so the value is not passed through the
	 * helper again.
	 */
	public void setUpdateDateExtended(Date _updateDate){
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}
	public void setNullUpdateDate(){
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}
	public boolean isNullUpdateDate(){
		return updateDateNull;
	}
	public Date getInitialDate(){
		return initialDate;
	}
	/**
	 * Same treatment as setUpdateDate: the helper's result is stored and decides the null flag.
	 */
	public void setInitialDate(Date _initialDate){
		initialDate = SQLLanguageHelper.simpleDateWithoutTime(_initialDate);
		initialDateModified = true;
		initialDateNull = initialDate == null;
	}
	public void setInitialDateExtended(Date _initialDate){
		initialDate = _initialDate;
		initialDateModified = true;
		initialDateNull = initialDate == null;
	}
	public void setNullInitialDate(){
		initialDate = null;
		initialDateModified = true;
		initialDateNull = true;
	}
	public boolean isNullInitialDate(){
		return initialDateNull;
	}
	public Date getEndDate(){
		return endDate;
	}
	/**
	 * Same treatment as setUpdateDate; setEndDateExtended skips the helper.
	 */
	public void setEndDate(Date _endDate){
		endDate = SQLLanguageHelper.simpleDateWithoutTime(_endDate);
		endDateModified = true;
		endDateNull = endDate == null;
	}
	public void setEndDateExtended(Date _endDate){
		endDate = _endDate;
		endDateModified = true;
		endDateNull = endDate == null;
	}
	public void setNullEndDate(){
		endDate = null;
		endDateModified = true;
		endDateNull = true;
	}
	public boolean isNullEndDate(){
		return endDateNull;
	}
	public double getVolume(){
		return volume;
	}
	/**
	 * Any double is accepted; the column is written with setDouble or, when null, as a DOUBLE
	 * NULL.
	 */
	public void setVolume(double _volume){
		volume = _volume;
		volumeModified = true;
		volumeNull = false;
	}
	public void setNullVolume(){
		volume = 0;
		volumeModified = true;
		volumeNull = true;
	}
	/**
	 * Sums VOLUME over rows matching _where through sumByCriteria.
	 */
	public static double sumVolume(Connection _connection, String _where)throws SQLException{
		return sumByCriteria(_connection, _where, "VOLUME");
	}
	public boolean isNullVolume(){
		return volumeNull;
	}
	/**
	 * Builds a new object through the public setters, so every column of the copy is flagged
	 * modified whatever its state here, and an insert or update on it writes all columns. Strings
	 * go through the getters, so a stored text "null" becomes an empty string. All dates keep
	 * their stored value, because setCreateDate does not change its input and the other three use
	 * Extended setters.
	 */
	public CensapVcLiberationPeriod copy(){
		CensapVcLiberationPeriod newObj = new CensapVcLiberationPeriod();
		if(idLiberationNull)
			newObj.setNullIdLiberation();
		else
			newObj.setIdLiberation(getIdLiberation());
		if(idPeriodNull)
			newObj.setNullIdPeriod();
		else
			newObj.setIdPeriod(getIdPeriod());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if(updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if(updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if(createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDate(getCreateDate());
		if(updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		if(initialDateNull)
			newObj.setNullInitialDate();
		else
			newObj.setInitialDateExtended(getInitialDate());
		if(endDateNull)
			newObj.setNullEndDate();
		else
			newObj.setEndDateExtended(getEndDate());
		if(volumeNull)
			newObj.setNullVolume();
		else
			newObj.setVolume(getVolume());
		return newObj;
	}
	/**
	 * Called after a successful write or a load, so a later insert or update sends only columns
	 * changed after that point.
	 */
	protected void resetModifiedFlags(){
		idLiberationModified = false;
		idPeriodModified = false;
		optimistLockModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		initialDateModified = false;
		endDateModified = false;
		volumeModified = false;
	}
	/**
	 * Called after delete; every column becomes modified and the null flags stay as they are, so
	 * an insert on this object writes all of its values again.
	 */
	protected void setModifiedFlags(){
		idLiberationModified = true;
		idPeriodModified = true;
		optimistLockModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		initialDateModified = true;
		endDateModified = true;
		volumeModified = true;
	}
	/**
	 * Builds an INSERT naming the modified columns plus OPTIMIST_LOCK, binds them in the same
	 * order and stores version 1. If CREATE_DATE was never set, it is filled with the current time
	 * first, so it is always among the columns. Returns true; a database error surfaces as
	 * SQLException and leaves the modified flags set.
	 */
	public boolean insert(Connection _connection)throws SQLException{
		StringBuffer strColumns = new StringBuffer(138);
		StringBuffer strValues = new StringBuffer(30);
		// Separator written before each column: a space before the first, a comma after that;
		// CREATE_DATE is always present here, so the list is never empty when OPTIMIST_LOCK is
		// added.
		char cFirstTime = ' ';
		if (!createDateModified) setCreateDate(new Date(System.currentTimeMillis()));
		if(idLiberationModified){
			strColumns.append(cFirstTime);
			// Column names are double-quoted here, which makes SQL match them case-sensitively;
			// update writes them without quotes.
			strColumns.append('"');strColumns.append("ID_LIBERATION");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idPeriodModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("ID_PERIOD");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateProgramModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("UPDATE_USER");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(createDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("CREATE_DATE");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("UPDATE_DATE");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(initialDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("INITIAL_DATE");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(endDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("END_DATE");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(volumeModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');strColumns.append("VOLUME");strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always the last column, whatever the flags say.
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSAP_VC_LIBERATION_PERIOD(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex must advance exactly as the column list was built; with only ID_PERIOD and the
		// filled CREATE_DATE modified, ID_PERIOD binds to 1, CREATE_DATE to 2 and OPTIMIST_LOCK to
		// 3.
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			if(idLiberationModified){
				if(idLiberationNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idLiberation);
				iIndex++;
			}
			if(idPeriodModified){
				if(idPeriodNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPeriod);
				iIndex++;
			}
			if(updateProgramModified){
				if(updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if(updateUserModified){
				if(updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if(createDateModified){
				if(createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			if(updateDateModified){
				if(updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if(initialDateModified){
				if(initialDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(initialDate.getTime()));
				iIndex++;
			}
			if(endDateModified){
				if(endDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(endDate.getTime()));
				iIndex++;
			}
			if(volumeModified){
				if(volumeNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, volume);
				iIndex++;
			}
			// New rows always start at version 1. The field is set before executeUpdate, so after
			// a failed insert optimistLock reads 1 even though no row was written.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps != null)
				ps.close();
		}
		// Reached only when executeUpdate did not throw; the returned row count is not checked.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column from its value and null flag, ignoring the modified flags and not
	 * filling CREATE_DATE, then stores version 1 the same way insert does.
	 */
	public boolean insertAll(Connection _connection)throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idLiberationNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idLiberation);
			iIndex++;
			if(idPeriodNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPeriod);
			iIndex++;
			if(updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if(updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if(createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
			if(updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
			if(initialDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(initialDate.getTime()));
			iIndex++;
			if(endDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(endDate.getTime()));
			iIndex++;
			if(volumeNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, volume);
			iIndex++;
			// The version binds to the tenth placeholder, after the nine data columns.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds a SET list from the modified columns plus OPTIMIST_LOCK and matches the row by
	 * ID_PERIOD and the version held here. When no column is modified, no SQL runs and it still
	 * returns true. Throws GcgcCorruptedRegisterException when no row matched, because the row is
	 * gone or its version differs; the object then keeps its old version and its flags.
	 */
	public boolean update(Connection _connection)throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(158);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if(idLiberationModified){
			strSet.append(cFirstTime);
			strSet.append("ID_LIBERATION");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idPeriodModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PERIOD");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateProgramModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateUserModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(createDateModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateDateModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(initialDateModified){
			strSet.append(cFirstTime);
			strSet.append("INITIAL_DATE");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(endDateModified){
			strSet.append(cFirstTime);
			strSet.append("END_DATE");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(volumeModified){
			strSet.append(cFirstTime);
			strSet.append("VOLUME");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The version column is always appended but does not count towards hasColumnToUpdate.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");strSet.append("=?");
		if(hasColumnToUpdate){
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENSAP_VC_LIBERATION_PERIOD SET ");
			strSentence.append(strSet);
			// The key bound to this WHERE clause is the current idPeriod field, which is also the
			// value written when ID_PERIOD is modified.
			strSentence.append(" WHERE ID_PERIOD=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idLiberationModified){
					if(idLiberationNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idLiberation);
					iIndex++;
				}
				if(idPeriodModified){
					if(idPeriodNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPeriod);
					iIndex++;
				}
				if(updateProgramModified){
					if(updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if(updateUserModified){
					if(updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if(createDateModified){
					if(createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				if(updateDateModified){
					if(updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if(initialDateModified){
					if(initialDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(initialDate.getTime()));
					iIndex++;
				}
				if(endDateModified){
					if(endDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(endDate.getTime()));
					iIndex++;
				}
				if(volumeModified){
					if(volumeNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, volume);
					iIndex++;
				}
				// Versions cycle from 1 to 99: 5 becomes 6, 98 becomes 99 and 99 becomes 1; a null
				// version reads as 0 and becomes 1.
				if(optimistLock < 99l)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// Bound after all SET values: the key first, then the version this object last
				// read or wrote.
				psUpdate.setLong(iIndex, idPeriod);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if(psUpdate.executeUpdate()== 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_LIBERATION_PERIOD");
			}finally{
				if(psUpdate != null)
					psUpdate.close();
			}
			// The object takes the new version only after a row matched, so it stays equal to the
			// stored row for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes the row matched by ID_PERIOD and the held version, and throws
	 * GcgcCorruptedRegisterException if none matched. Afterwards every column is flagged modified,
	 * so a following insert on this object writes all of its values.
	 */
	public boolean delete(Connection _connection)throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPeriod);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate()== 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_LIBERATION_PERIOD");
		}finally{
			if(ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}
	/**
	 * Returns the first row with the given ID_PERIOD loaded into a new object, or null if there is
	 * none. The ResultSet is not closed by name; under JDBC, closing the statement also closes its
	 * ResultSet.
	 */
	public static CensapVcLiberationPeriod read(Connection _connection, long _idPeriod)throws SQLException {
		CensapVcLiberationPeriod refCensapVcLiberationPeriod = new CensapVcLiberationPeriod();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPeriod);
		iIndex++;
		rs = ps.executeQuery();
		if(rs.next())
			refCensapVcLiberationPeriod.loadResultSet(rs);
		else
			refCensapVcLiberationPeriod = null;
		ps.close();
		return refCensapVcLiberationPeriod;
	}
	/**
	 * Copies the current row by column name and sets each null flag from wasNull, which reports on
	 * the last column read, so each getter must come right before its wasNull. Clears the modified
	 * flags so the loaded state counts as unchanged.
	 */
	public void loadResultSet(ResultSet _rs)throws SQLException{
		this.idLiberation = _rs.getLong("ID_LIBERATION");
		this.idLiberationNull = _rs.wasNull();
		this.idPeriod = _rs.getLong("ID_PERIOD");
		this.idPeriodNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		// getDate is called again when the value is not null; either way the last read is this
		// column, so wasNull below still reports on it. The value is rebuilt as a new Date from
		// its milliseconds.
		if(_rs.getDate("CREATE_DATE") != null)
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;
		this.createDateNull = _rs.wasNull();
		if(_rs.getDate("UPDATE_DATE") != null)
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate = null;
		this.updateDateNull = _rs.wasNull();
		if(_rs.getDate("INITIAL_DATE") != null)
			this.initialDate = new Date(_rs.getDate("INITIAL_DATE").getTime());
		else
			this.initialDate = null;
		this.initialDateNull = _rs.wasNull();
		if(_rs.getDate("END_DATE") != null)
			this.endDate = new Date(_rs.getDate("END_DATE").getTime());
		else
			this.endDate = null;
		this.endDateNull = _rs.wasNull();
		this.volume = _rs.getDouble("VOLUME");
		this.volumeNull = _rs.wasNull();
		resetModifiedFlags();
	}
	/**
	 * Runs SELECT * with _where and _sort inserted as raw SQL text; a null or blank string leaves
	 * its clause out. Loads every row into a Vector in result order and closes the ResultSet and
	 * statement; no matching rows gives an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)throws SQLException{
		String query = "SELECT * FROM CENSAP_VC_LIBERATION_PERIOD ";
		if(_where != null){
			if(_where.trim().length()>0)
				query = query + "WHERE " + _where + " ";
		}
		if(_sort != null){
			if(_sort.trim().length()>0)
				query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCensapVcLiberationPeriodes = new Vector();
		while(ls_rs.next()){
			CensapVcLiberationPeriod myCensapVcLiberationPeriod = new CensapVcLiberationPeriod();
			myCensapVcLiberationPeriod.loadResultSet(ls_rs);
			myCensapVcLiberationPeriodes.addElement(myCensapVcLiberationPeriod);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapVcLiberationPeriodes;
	}
	/**
	 * Same query as search, but it returns a SQLIterator over the still-open ResultSet so rows
	 * load one at a time; the caller must call close on the iterator to release the ResultSet and
	 * statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)throws SQLException{
		String query = "SELECT * FROM CENSAP_VC_LIBERATION_PERIOD ";
		if(_where != null){
			if(_where.trim().length()>0)
				query = query + "WHERE " + _where + " ";
		}
		if(_sort != null){
			if(_sort.trim().length()>0)
				query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCensapVcLiberationPeriodes = new SQLIterator(ls_rs);
		return itCensapVcLiberationPeriodes;
	}

	public static long countByCriteria(Connection _connection, String _where)throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_LIBERATION_PERIOD ";
		if(_where != null){
			if(_where.trim().length()>0)
				query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, so next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * _columnName is inserted as SQL text, and _where follows the same rules as in search.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)throws SQLException{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENSAP_VC_LIBERATION_PERIOD ";
		if(_where != null){
			if(_where.trim().length()>0)
				query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM over no rows yields SQL NULL, which getDouble returns as 0, so an empty match and a
		// real total of 0 look the same.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies the SQL aggregate named by _function to _columnName. A BigDecimal result becomes a
	 * Double and a Timestamp becomes a java.sql.Date with the same milliseconds. Other types come
	 * back as the driver gives them, and the result is null for SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)throws SQLException{
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSAP_VC_LIBERATION_PERIOD ";
		if(_where != null){
			if(_where.trim().length()>0)
				query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else
			if(obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Reads the next value of sequence CENSAP_SEQ_VC_LIBE_PERIOD and stores it through
	 * setIdPeriod, so the key is flagged modified for the next insert; if the query returns no
	 * row, idPeriod is left unchanged.
	 */
	public void newId(Connection _connection)throws SQLException{
		ResultSet rs = null;
		Statement st = null;
		try{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSAP_SEQ_VC_LIBE_PERIOD.NEXTVAL FROM DUAL");
			if(rs.next())
				setIdPeriod(rs.getLong(1));
			rs.close();
		}finally{
			if(st != null)
				st.close();
		}
	}
	/**
	 * Borrows a connection from the shared Pool, runs newId(Connection) and hands the connection
	 * back in finally, including when the query throws.
	 */
	public void newId()throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}finally{
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Keeps a one-row lookahead: ne records whether rs stands on an unread row. The constructor
	 * moves to the first row, next loads the current row and then advances, and close releases the
	 * ResultSet and its Statement.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs)throws SQLException{
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext()throws SQLException{
			return ne;
		}
		/**
		 * Throws NoSuchElementException once the last row has been returned.
		 */
		public Object next()throws SQLException{
			if(hasNext()){
				CensapVcLiberationPeriod myCensapVcLiberationPeriod = new CensapVcLiberationPeriod();
				myCensapVcLiberationPeriod.loadResultSet(rs);
				ne = rs.next();
				return myCensapVcLiberationPeriod;
			}else
				throw new NoSuchElementException();
		}
		public void close()throws SQLException{
			// The statement is fetched before rs is closed, because JDBC lets most methods of a
			// closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
