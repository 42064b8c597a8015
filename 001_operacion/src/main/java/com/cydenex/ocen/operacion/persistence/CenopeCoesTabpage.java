/*
 * Maps one row of table CENOPE_COES_TABPAGE to a mutable object that keeps three things per
 * column: the value, a null flag and a modified flag. Setters raise the modified flag. insert and
 * update build their SQL from the modified columns only and bind parameters in the same fixed
 * column order. read, search and the iterator fill objects through loadResultSet, which clears
 * every modified flag. update and delete match on ID_TABPAGE together with OPTIMIST_LOCK; update
 * advances that counter through 1..99 and then wraps to 1. The static finders paste the caller's
 * where and sort text straight into the SQL.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCoesTabpage {

	/**
	 * Key value, bound in the WHERE of update, delete and read. Each column has a matching Null
	 * flag and Modified flag. Null starts true, so a new object reads as all-null. Modified starts
	 * false, so insert writes only the columns set afterwards.
	 */
	private long idTabpage;
	private boolean idTabpageNull = true;
	private boolean idTabpageModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private long createUser;
	private boolean createUserNull = true;
	private boolean createUserModified = false;
	private long updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private java.sql.Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	/**
	 * Optimistic-lock counter. insert and insertAll set it to 1, and update advances it. Its
	 * Modified flag is never checked when SQL is built, because the column is written on every
	 * insert and update anyway.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long numTabpage;
	private boolean numTabpageNull = true;
	private boolean numTabpageModified = false;
	private String desTabpage;
	private boolean desTabpageNull = true;
	private boolean desTabpageModified = false;
	/**
	 * Written as the number 1 or 0 and read back with getBoolean.
	 */
	private boolean visible;
	private boolean visibleNull = true;
	private boolean visibleModified = false;
	private String modoPanel;
	private boolean modoPanelNull = true;
	private boolean modoPanelModified = false;

	/**
	 * Leaves every column null and unmodified. Calling insert on an untouched instance therefore
	 * writes only OPTIMIST_LOCK.
	 */
	public CenopeCoesTabpage(){}

/****************************************************************************/
/*	GETTERS AND SETTERS
/*****************************************************************************/

	public long getIdTabpage(){
		return idTabpage;
	}

	/**
	 * Any value, zero included, clears the null flag. Only setNullIdTabpage produces a database
	 * NULL.
	 */
	public void setIdTabpage(long _idTabpage){
		idTabpage = _idTabpage;
		idTabpageModified = true;
		idTabpageNull = false;
	}

	/**
	 * Stores 0 as a placeholder, so getIdTabpage returns 0 for both a null and a real zero. Call
	 * isNullIdTabpage to tell them apart.
	 */
	public void setNullIdTabpage(){
		idTabpage = 0L;
		idTabpageModified = true;
		idTabpageNull=true;
	}

	/**
	 * _where is raw SQL text added after WHERE, for example "NUM_TABPAGE > 3". The sum comes back
	 * as a double even for integer columns.
	 */
	public static double sumIdTabpage(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_TABPAGE");
	}

	public boolean isNullIdTabpage(){
		return idTabpageNull;
	}

	/**
	 * Returns "" both for null and for the literal text "null", so the result cannot tell these
	 * apart from a real empty string. isNullUpdateProgram reports the true null state.
	 */
	public String getUpdateProgram(){
		if (updateProgram == null)
			return "";
		else if (updateProgram.equals("null"))
			return "";
		return updateProgram;
			
	}

	/**
	 * The null flag follows the argument, so passing null has the same effect as
	 * setNullUpdateProgram.
	 */
	public void setUpdateProgram(String _updateProgram){
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram(){
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram(){
		return updateProgramNull;
	}

	public long getCreateUser(){
		return createUser;
	}

	public void setCreateUser(long _createUser){
		createUser = _createUser;
		createUserModified = true;
		createUserNull = false;
	}

	public void setNullCreateUser(){
		createUser = 0L;
		createUserModified = true;
		createUserNull=true;
	}

	public static double sumCreateUser(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "CREATE_USER");
	}

	public boolean isNullCreateUser(){
		return createUserNull;
	}

	public long getUpdateUser(){
		return updateUser;
	}

	public void setUpdateUser(long _updateUser){
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = false;
	}

	public void setNullUpdateUser(){
		updateUser = 0L;
		updateUserModified = true;
		updateUserNull=true;
	}

	public static double sumUpdateUser(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "UPDATE_USER");
	}

	public boolean isNullUpdateUser(){
		return updateUserNull;
	}

	/**
	 * Returns the stored Date object itself. Changing it through this reference alters what later
	 * writes send, but does not raise createDateModified.
	 */
	public java.sql.Date getCreateDate(){
		return createDate;
			
	}

	public void setCreateDate(java.sql.Date _createDate){
		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument,
		// and takes the null flag from that result. setCreateDateExtended stores the argument as
		// given.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * copy uses this variant so the duplicate holds exactly the source's Date, without passing it
	 * through the helper again.
	 */
	public void setCreateDateExtended(java.sql.Date _createDate){
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	public void setNullCreateDate(){
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate(){
		return createDateNull;
	}

	public java.sql.Date getUpdateDate(){
		return updateDate;
			
	}

	public void setUpdateDate(java.sql.Date _updateDate){
		// Same as setCreateDate: the helper's result is stored, and the null flag is taken from
		// it.
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setUpdateDateExtended(java.sql.Date _updateDate){
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setNullUpdateDate(){
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate(){
		return updateDateNull;
	}

	public long getOptimistLock(){
		return optimistLock;
	}

	/**
	 * Raises optimistLockModified, but insert and update never read that flag. update compares the
	 * database row against the value set here.
	 */
	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock(){
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull=true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}

	public long getNumTabpage(){
		return numTabpage;
	}

	public void setNumTabpage(long _numTabpage){
		numTabpage = _numTabpage;
		numTabpageModified = true;
		numTabpageNull = false;
	}

	public void setNullNumTabpage(){
		numTabpage = 0L;
		numTabpageModified = true;
		numTabpageNull=true;
	}

	public static double sumNumTabpage(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "NUM_TABPAGE");
	}

	public boolean isNullNumTabpage(){
		return numTabpageNull;
	}

	/**
	 * As with getUpdateProgram, both null and the text "null" come back as "".
	 */
	public String getDesTabpage(){
		if (desTabpage == null)
			return "";
		else if (desTabpage.equals("null"))
			return "";
		return desTabpage;
			
	}

	public void setDesTabpage(String _desTabpage){
		desTabpage = _desTabpage;
		desTabpageModified = true;
		desTabpageNull = (desTabpage == null);
	}

	public void setNullDesTabpage(){
		desTabpage = null;
		desTabpageModified = true;
		desTabpageNull = true;
	}

	public boolean isNullDesTabpage(){
		return desTabpageNull;
	}

	/**
	 * Also returns false when the column is null; check isNullVisible.
	 */
	public boolean getVisible(){
		return visible;
	}

	public void setVisible(boolean _visible){
		visible = _visible;
		visibleModified = true;
		visibleNull = false;
	}

	public void setNullVisible(){
		visible = false;
		visibleModified = true;
		visibleNull=true;
	}

	/**
	 * Rows written by this class store 1 or 0, so the sum counts the visible rows that match. For
	 * example, stored values 1, 0 and 1 give 2.0.
	 */
	public static double sumVisible(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "VISIBLE");
	}

	public boolean isNullVisible(){
		return visibleNull;
	}

	public String getModoPanel(){
		if (modoPanel == null)
			return "";
		else if (modoPanel.equals("null"))
			return "";
		return modoPanel;
			
	}

	public void setModoPanel(String _modoPanel){
		modoPanel = _modoPanel;
		modoPanelModified = true;
		modoPanelNull = (modoPanel == null);
	}

	public void setNullModoPanel(){
		modoPanel = null;
		modoPanelModified = true;
		modoPanelNull = true;
	}

	public boolean isNullModoPanel(){
		return modoPanelNull;
	}

	/**
	 * Builds the duplicate through the public setters, so every column of the copy is flagged
	 * modified and a following insert on it writes all of them. String columns pass through their
	 * getters, so text equal to "null" becomes "" in the copy.
	 */
	public CenopeCoesTabpage copy(){
		CenopeCoesTabpage newObj = new CenopeCoesTabpage();

		if (idTabpageNull)
			newObj.setNullIdTabpage();
		else
			newObj.setIdTabpage(this.getIdTabpage());

		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());

		if (createUserNull)
			newObj.setNullCreateUser();
		else
			newObj.setCreateUser(this.getCreateUser());

		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());

		// The dates go through the Extended setters, so the copy and the source end up sharing the
		// same Date instance.
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(this.getCreateDate());

		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());

		if (numTabpageNull)
			newObj.setNullNumTabpage();
		else
			newObj.setNumTabpage(this.getNumTabpage());

		if (desTabpageNull)
			newObj.setNullDesTabpage();
		else
			newObj.setDesTabpage(this.getDesTabpage());

		if (visibleNull)
			newObj.setNullVisible();
		else
			newObj.setVisible(this.getVisible());

		if (modoPanelNull)
			newObj.setNullModoPanel();
		else
			newObj.setModoPanel(this.getModoPanel());

		return newObj;
	}

	/**
	 * Reset the modified flags
	 */
	protected void resetModifiedFlags(){
		// Runs after a successful insert, update or load, so the next update sends only the
		// changes made after that point.
		this.idTabpageModified = false;
		this.updateProgramModified = false;
		this.createUserModified = false;
		this.updateUserModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.optimistLockModified = false;
		this.numTabpageModified = false;
		this.desTabpageModified = false;
		this.visibleModified = false;
		this.modoPanelModified = false;

	}

	/**
	 * Set the modified flags
	 */
	protected void setModifiedFlags(){
		// delete calls this so that a later insert of the same object writes every column again.
		this.idTabpageModified = true;
		this.updateProgramModified = true;
		this.createUserModified = true;
		this.updateUserModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.optimistLockModified = true;
		this.numTabpageModified = true;
		this.desTabpageModified = true;
		this.visibleModified = true;
		this.modoPanelModified = true;

	}

/****************************************************************************/
/*	CREATE UPDATE DELETE
/*****************************************************************************/

	/**
	 * Insert the object values into database table.
	 * This method only inserts the modified fields
	 */
	public boolean insert(Connection _connection) throws SQLException{
		// Builds the column list and the placeholder list in one fixed order. The binding block
		// below must use the same order and the same conditions, or values land in the wrong
		// columns. cFirstTime starts as a space, so the first entry gets no leading comma.
		StringBuffer strColumns = new StringBuffer(153);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime  = ' ';
		// Example: if only idTabpage and desTabpage were set, the columns become
		// "ID_TABPAGE","DES_TABPAGE","OPTIMIST_LOCK" and the values become ?,?,?.
		if (idTabpageModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TABPAGE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime  = ',';
		}
		if (updateProgramModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime  = ',';
		}
		if (updateUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime  = ',';
		}
		if (createDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime  = ',';
		}
		if (updateDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime  = ',';
		}
		if (numTabpageModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_TABPAGE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime  = ',';
		}
		if (desTabpageModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_TABPAGE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime  = ',';
		}
		if (visibleModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VISIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime  = ',';
		}
		if (modoPanelModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MODO_PANEL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime  = ',';
		}
		// OPTIMIST_LOCK is always added last, whatever the flags say. The column list is therefore
		// never empty, and the last placeholder is always the lock.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime  = ',';

		// The 43 covers the fixed text around the two lists. It is only the initial capacity.
		StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COES_TABPAGE");
		strSentence.append("(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			// The statement is prepared inside try, so the finally block closes it even if binding
			// or execution throws.
			ps = _connection.prepareStatement(strSentence.toString());
			if (idTabpageModified){
				if (idTabpageNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, idTabpage);
				iIndex++;
			}
			if (updateProgramModified){
				if (updateProgramNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (createUserModified){
				if (createUserNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, createUser);
				iIndex++;
			}
			if (updateUserModified){
				if (updateUserNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, updateUser);
				iIndex++;
			}
			if (createDateModified){
				// The Date is bound as a Timestamp built from its millisecond value, which keeps
				// any time of day it holds. A null is bound with the DATE type.
				if (createDateNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified){
				if (updateDateNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (numTabpageModified){
				if (numTabpageNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, numTabpage);
				iIndex++;
			}
			if (desTabpageModified){
				if (desTabpageNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex, desTabpage);
				iIndex++;
			}
			// The boolean is stored as the number 1 for true and 0 for false.
			if (visibleModified){
				if (visibleNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else if(visible)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (modoPanelModified){
				if (modoPanelNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex, modoPanel);
				iIndex++;
			}
			// The final placeholder is the lock, written as 1. The object's counter is set to 1 as
			// well, so a following update expects 1 in the row.
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		}finally{
			if(ps!=null)
				ps.close();
		}
		// Runs only once executeUpdate has returned. If any step throws, the flags stay raised and
		// a retry sends the same columns.
		this.resetModifiedFlags();
		return true;

	}

	/**
	 * Insert all the object values into database table
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Writes all eleven columns, whatever the modified flags say; the null flags alone
			// decide which get NULL. The binds below follow the order of this column list exactly,
			// with the lock last.
			ps = _connection.prepareStatement("INSERT INTO CENOPE_COES_TABPAGE(ID_TABPAGE,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,CREATE_DATE,UPDATE_DATE,NUM_TABPAGE,DES_TABPAGE,VISIBLE,MODO_PANEL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)");
			if (idTabpageNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idTabpage);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,updateProgram);
			iIndex++;
			if (createUserNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,createUser);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,updateUser);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
			if (numTabpageNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,numTabpage);
			iIndex++;
			if (desTabpageNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,desTabpage);
			iIndex++;
			if (visibleNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setInt(iIndex,visible?1:0);
			iIndex++;
			if (modoPanelNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,modoPanel);
			iIndex++;
			// As in insert, the row and the object both start their lock at 1.
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		}finally{
			if(ps!=null)
				ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the modified fields in database table, checking the optimistic lock
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		// The SET list holds only the modified columns, followed by OPTIMIST_LOCK. The WHERE
		// clause matches the key together with the lock value the object currently holds.
		StringBuffer strSet = new StringBuffer(175);
		char cFirstTime  = ' ';

		// If nothing is modified, no statement is run, the lock stays as it is, and true is still
		// returned.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if (idTabpageModified){
			strSet.append(cFirstTime);
			strSet.append("ID_TABPAGE");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		if (createUserModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_USER");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		if (numTabpageModified){
			strSet.append(cFirstTime);
			strSet.append("NUM_TABPAGE");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		if (desTabpageModified){
			strSet.append(cFirstTime);
			strSet.append("DES_TABPAGE");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		if (visibleModified){
			strSet.append(cFirstTime);
			strSet.append("VISIBLE");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		if (modoPanelModified){
			strSet.append(cFirstTime);
			strSet.append("MODO_PANEL");
			strSet.append("=?");
			cFirstTime  = ',';
			hasColumnToUpdate = true;
		}
		// The lock column is always added but does not count toward hasColumnToUpdate, so a change
		// to the lock alone runs no statement.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate){
			StringBuffer strSentence = new StringBuffer(70 + strSet.length());
			strSentence.append("UPDATE CENOPE_COES_TABPAGE SET ");
			strSentence.append(strSet);
			// The SET entry for ID_TABPAGE and the WHERE key are both bound from the same
			// idTabpage field.
			strSentence.append(" WHERE ID_TABPAGE=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idTabpageModified){
					if (idTabpageNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idTabpage);
					iIndex++;
				}
				if (updateProgramModified){
					if (updateProgramNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (createUserModified){
					if (createUserNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, createUser);
					iIndex++;
				}
				if (updateUserModified){
					if (updateUserNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, updateUser);
					iIndex++;
				}
				if (createDateModified){
					if (createDateNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified){
					if (updateDateNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (numTabpageModified){
					if (numTabpageNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, numTabpage);
					iIndex++;
				}
				if (desTabpageModified){
					if (desTabpageNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex, desTabpage);
					iIndex++;
				}
				if (visibleModified){
					if (visibleNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else if(visible)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (modoPanelModified){
					if (modoPanelNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex, modoPanel);
					iIndex++;
				}
				// Examples: a lock of 5 becomes 6, and 98 becomes 99. A lock of 99 or higher wraps
				// to 1.
				if (optimistLock < 99L)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1L;
				// The binds after the SET columns run in a fixed order: the new lock, then the
				// key, then the old lock for the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idTabpage);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with this lock, for example because another
				// writer changed the counter since this object was read. The object then keeps its
				// old lock and its modified flags.
				if (psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_TABPAGE");
			}finally{
				if(psUpdate!=null)
					psUpdate.close();
			}
			// The new counter is adopted only after the row was changed, so the object stays in
			// step with the database.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the object's values from database table
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			// Deletes only when both key and lock match. Zero rows throws, with the same message
			// update uses.
			ps = _connection.prepareStatement("DELETE FROM CENOPE_COES_TABPAGE WHERE ID_TABPAGE=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex,idTabpage);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_TABPAGE");
		}finally{
			if(ps!=null)
				ps.close();
		}
		// The column values stay on the object after the row is deleted. The flags are raised, so
		// insert can write the whole row back.
		this.setModifiedFlags();
		return true;
	}

/****************************************************************************/
/*	STATIC METHODS (FIND)
/*****************************************************************************/

	public static CenopeCoesTabpage read(Connection _connection, long _idTabpage ) throws SQLException{
		// Returns null when no row has the given key. Otherwise it returns a loaded object with no
		// modified flags raised.
		CenopeCoesTabpage refCenopeCoesTabpage = new CenopeCoesTabpage();
		PreparedStatement ps = null;
		int iIndex = 1;
		// The key is bound as a parameter. The ResultSet is not closed on its own; under JDBC,
		// closing the statement closes it.
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_COES_TABPAGE WHERE ID_TABPAGE=?");
		ps.setLong(iIndex,_idTabpage);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next())
			refCenopeCoesTabpage.loadResultSet(rs);
		else
			refCenopeCoesTabpage = null;
		ps.close();
		return refCenopeCoesTabpage;
	}

/****************************************************************************/
/*	LOAD RESULT SET
/*****************************************************************************/

	public void loadResultSet(ResultSet _rs) throws SQLException{
		// Columns are read by name, so the column order of SELECT * does not matter. Each wasNull
		// call must come right after its getter, because it reports on the most recently read
		// column.
		this.idTabpage = _rs.getLong("ID_TABPAGE");
		this.idTabpageNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.createUser = _rs.getLong("CREATE_USER");
		this.createUserNull = _rs.wasNull();
		this.updateUser = _rs.getLong("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		// When the column is non-null it is read a second time, and wasNull then refers to that
		// second read. A new java.sql.Date is built from the millisecond value.
		if (_rs.getDate("CREATE_DATE") != null)
			this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;
		this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate = null;
		this.updateDateNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.numTabpage = _rs.getLong("NUM_TABPAGE");
		this.numTabpageNull = _rs.wasNull();
		this.desTabpage = _rs.getString("DES_TABPAGE");
		this.desTabpageNull = _rs.wasNull();
		// Stored numbers 1 and 0 come back as true and false.
		this.visible = _rs.getBoolean("VISIBLE");
		this.visibleNull = _rs.wasNull();
		this.modoPanel = _rs.getString("MODO_PANEL");
		this.modoPanelNull = _rs.wasNull();
		// Clears the flags, so a freshly loaded object counts as unchanged until a setter runs.
		this.resetModifiedFlags();
	}

/****************************************************************************/
/*	SEARCH METHOD
/*****************************************************************************/

	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException{
		// A where or sort that is null or blank is skipped. Otherwise it is pasted in verbatim, so
		// it must be valid SQL with any literals already quoted. Example: where "NUM_TABPAGE > 2"
		// with sort "NUM_TABPAGE" produces SELECT * FROM CENOPE_COES_TABPAGE WHERE NUM_TABPAGE > 2
		// ORDER BY NUM_TABPAGE.
		String query = "SELECT * FROM CENOPE_COES_TABPAGE ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query = query + "WHERE " + _where + " ";
		if (_sort != null){
			if (_sort.trim().length() > 0)
				query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Holds raw objects in result order. It stays an empty Vector when no row matches.
		Vector myCenopeCoesTabpagees = new Vector();
		while (ls_rs.next()){
			CenopeCoesTabpage myCenopeCoesTabpage = new CenopeCoesTabpage();
			myCenopeCoesTabpage.loadResultSet(ls_rs);
			myCenopeCoesTabpagees.addElement(myCenopeCoesTabpage);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCoesTabpagees;
	}

	/**
	 * Unlike search, this leaves the statement and ResultSet open. The caller owns them and must
	 * call close on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException{
		String query = "SELECT * FROM CENOPE_COES_TABPAGE ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query = query + "WHERE " + _where + " ";
		if (_sort != null){
			if (_sort.trim().length() > 0)
				query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCoesTabpagees = new CenopeCoesTabpage.SQLIterator(ls_rs);
		return itCenopeCoesTabpagees;
	}

	/**
	 * Count the records associated to an SQL restriction
	 * @param _where String with the SQL restriction
	 * @return Number of records from the table filtered by the _where clause
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException{
		// COUNT(*) returns exactly one row even when nothing matches, so next() is called without
		// checking its result.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_TABPAGE ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sums all the data from a given column based on a restriction
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException{
		// The column name is concatenated into the SQL. A SUM over no matching rows is SQL NULL,
		// which getDouble returns as 0.0.
		String query = "SELECT SUM("+ _columnName +") AS SUMATORY FROM CENOPE_COES_TABPAGE ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * _function and _columnName are pasted in as SQL text. A BigDecimal result becomes a Double,
	 * and a Timestamp becomes a java.sql.Date with the same milliseconds. Other types are returned
	 * unchanged, and the result is null when the aggregate is null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException{
		String query = "SELECT "+_function+"("+ _columnName +") AS CALCULATION FROM CENOPE_COES_TABPAGE ";
		if (_where != null)
			if (_where.trim().length() > 0)
				query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null; 
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Example: maxByCriteria(conn, "", "NUM_TABPAGE") runs SELECT MAX(NUM_TABPAGE) AS CALCULATION
	 * over the whole table.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

/****************************************************************************/
/*	SEQUENCE
/*****************************************************************************/

	public void newId(Connection _connection) throws SQLException{
		ResultSet rs = null;
		Statement st = null;
		try{
			st = _connection.createStatement();
			// Fetches the next value of the table's sequence. setIdTabpage marks the key as
			// modified, so a following insert includes it. If no row comes back, the key is left
			// unchanged.
			rs = st.executeQuery("SELECT CENOPE_SEQ_COES_TABPAGE.NEXTVAL FROM DUAL");
			if(rs.next())
				this.setIdTabpage(rs.getLong(1));
			rs.close();
		}finally{
			// The ResultSet is closed inside try, and the statement in finally, so the statement
			// is released even when the query fails.
			if (st != null)
				st.close();
		}
	}

	/**
	 * Borrows a connection from Pool and returns it in finally whether or not the sequence read
	 * succeeds.
	 */
	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}finally{
			if(conn!=null)
				refPool.freeConnection(conn);
		}
	}

/****************************************************************************/
/*	INNER CLASS FOR CURSOR
/*****************************************************************************/

	protected static class SQLIterator implements ISQLIterator{

		/**
		 * rs stays open for the iterator's whole life. ne is the look-ahead flag that says whether
		 * rs is positioned on an unread row.
		 */
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs)throws SQLException{
			rs=_rs;
			// Moving to the first row here lets hasNext answer from ne without touching the result
			// set.
			ne=rs.next();
		}

		public boolean hasNext()throws SQLException{
			return ne;
		}

		/**
		 * Loads the current row first and then moves ahead. Past the end it throws
		 * NoSuchElementException.
		 */
		public Object next()throws SQLException{
			if(hasNext()){
				CenopeCoesTabpage myCenopeCoesTabpage = new CenopeCoesTabpage();
				myCenopeCoesTabpage.loadResultSet(rs);
				ne=rs.next();
				return myCenopeCoesTabpage;
			}else{
				throw new NoSuchElementException();
			}
		}

		public void close()throws SQLException{
			// The statement is fetched before rs.close(), because calls on a closed ResultSet
			// throw SQLException. Closing both releases everything searchIterator opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
