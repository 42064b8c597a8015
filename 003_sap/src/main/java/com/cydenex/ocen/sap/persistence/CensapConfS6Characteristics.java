/*
 * Maps one row of table CENSAP_CONF_S6_CHARACTERISTICS onto an object and runs the JDBC statements
 * that read, write, search and total that table. Each column has three parts: a value, a null flag
 * and a modified flag. Setters change all three. insert and update build their SQL from the
 * modified columns only, in a fixed column order, and then bind parameters in that same order, so
 * the two passes must stay aligned. OPTIMIST_LOCK is kept by the class itself: insert writes 1,
 * and update and delete match the row on the lock value last loaded or written. read, search and
 * the nested iterator all fill objects through loadResultSet, which clears every modified flag.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * One instance holds one row. Static methods work on the whole table, and instance methods write
 * or remove the row identified by idCharacteristic and guarded by optimistLock.
 */
public class CensapConfS6Characteristics
{
	/**
	 * Used only by insertAll. The eleven placeholders must follow this exact column order, because
	 * insertAll binds by position, ending with OPTIMIST_LOCK as parameter 11.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_CONF_S6_CHARACTERISTICS(ID_CHARACTERISTIC,ID_CONF,COD_CHECK,FLG_CHECK,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,COD_TYPE_CHARAC,GENERATE_ALARM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The lock value is part of the match, so a row whose OPTIMIST_LOCK has changed since this
	 * object loaded it deletes nothing.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_CONF_S6_CHARACTERISTICS WHERE ID_CHARACTERISTIC=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSAP_CONF_S6_CHARACTERISTICS WHERE ID_CHARACTERISTIC=?";
	/**
	 * Each column is held by a value, a matching ...Null flag (true until a value is set or
	 * loaded) and a matching ...Modified flag (false until a setter runs). On a fresh object every
	 * Null flag is true and every Modified flag is false, so insert writes only OPTIMIST_LOCK.
	 */
	private long idCharacteristic; // Id = true, Type = long
	private boolean idCharacteristicNull = true;
	private boolean idCharacteristicModified = false;
	private long idConf; // Id = false, Type = long
	private boolean idConfNull = true;
	private boolean idConfModified = false;
	private String codCheck; // Id = false, Type = String
	private boolean codCheckNull = true;
	private boolean codCheckModified = false;
	private long flgCheck; // Id = false, Type = long
	private boolean flgCheckNull = true;
	private boolean flgCheckModified = false;
	private java.sql.Date createDate; // Id = false, Type = Date
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private java.sql.Date updateDate; // Id = false, Type = Date
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateUser; // Id = false, Type = String
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private String updateProgram; // Id = false, Type = String
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	/**
	 * Unlike the other columns, OPTIMIST_LOCK never enters the column lists through its modified
	 * flag. insert and update always write it themselves, and update compares against this field
	 * in its WHERE clause.
	 */
	private long optimistLock; // Id = false, Type = long
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codTypeCharac; // Id = false, Type = String
	private boolean codTypeCharacNull = true;
	private boolean codTypeCharacModified = false;
	/**
	 * Written to the database as the number 1 or 0, not as a SQL boolean.
	 */
	private boolean generateAlarm; // Id = false, Type = boolean
	private boolean generateAlarmNull = true;
	private boolean generateAlarmModified = false;

	//
	// Constructor.
	//
	public CensapConfS6Characteristics()
	{
	}

	// Field idCharacteristic: Id = true, Type = long.
	public long getIdCharacteristic()
	{
		return idCharacteristic;
	}

	/**
	 * A value of 0 is stored as a real 0 and clears the null flag. Only setNullIdCharacteristic
	 * makes the column bind as SQL NULL.
	 */
	public void setIdCharacteristic(long _idCharacteristic)
	{
		idCharacteristic = _idCharacteristic;
		idCharacteristicModified = true;
		idCharacteristicNull = false;
	}

	/**
	 * The 0L is a placeholder only. insert and update check the null flag first and bind SQL NULL,
	 * so the 0 is never written.
	 */
	public void setNullIdCharacteristic()
	{
		idCharacteristic = 0L;
		idCharacteristicModified = true;
		idCharacteristicNull = true;
	}

	/**
	 * _where is SQL text appended after the keyword WHERE, without the keyword itself. A null or
	 * blank value sums every row.
	 */
	public static double sumIdCharacteristic(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where ,"ID_CHARACTERISTIC");
	}

	public boolean isNullIdCharacteristic()
	{
		return idCharacteristicNull;
	}

	// Field idConf: Id = false, Type = long.
	public long getIdConf()
	{
		return idConf;
	}

	public void setIdConf(long _idConf)
	{
		idConf = _idConf;
		idConfModified = true;
		idConfNull = false;
	}

	public void setNullIdConf()
	{
		idConf = 0L;
		idConfModified = true;
		idConfNull = true;
	}

	public static double sumIdConf(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where ,"ID_CONF");
	}

	public boolean isNullIdConf()
	{
		return idConfNull;
	}

	// Field codCheck: Id = false, Type = String.
	public String getCodCheck()
	{
		// A Java null and the literal text "null" both come back as "". Callers that must tell a
		// real NULL from an empty value should use isNullCodCheck instead.
		if(codCheck == null)
		{
			return "";
		}

		else if(codCheck.equals("null"))
		{
			return "";
		}

		else
		{
			return codCheck;
		}
	}

	public void setCodCheck(String _codCheck)
	{
		codCheck = _codCheck;
		codCheckModified = true;
		// The null flag follows the argument, so setCodCheck(null) has the same effect as
		// setNullCodCheck. An empty string still counts as a non-null value.
		codCheckNull = (codCheck == null);
	}

	public void setNullCodCheck()
	{
		codCheck = null;
		codCheckModified = true;
		codCheckNull = true;
	}

	public boolean isNullCodCheck()
	{
		return codCheckNull;
	}

	// Field flgCheck: Id = false, Type = long.
	public long getFlgCheck()
	{
		return flgCheck;
	}

	public void setFlgCheck(long _flgCheck)
	{
		flgCheck = _flgCheck;
		flgCheckModified = true;
		flgCheckNull = false;
	}

	public void setNullFlgCheck()
	{
		flgCheck = 0L;
		flgCheckModified = true;
		flgCheckNull = true;
	}

	public static double sumFlgCheck(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where ,"FLG_CHECK");
	}

	public boolean isNullFlgCheck()
	{
		return flgCheckNull;
	}

	// Field createDate: Id = false, Type = Date.
	public java.sql.Date getCreateDate()
	{
		return createDate;
	}

	public void setCreateDate(java.sql.Date _createDate)
	{
		// The argument first passes through SQLLanguageHelper.simpleDateWithoutTime. The null flag
		// is taken from what that call returns, not from the argument. setCreateDateExtended skips
		// this step.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Stores the argument exactly as given. copy uses this setter, so a copied date is not passed
	 * through SQLLanguageHelper again.
	 */
	public void setCreateDateExtended(java.sql.Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate()
	{
		return createDateNull;
	}

	// Field updateDate: Id = false, Type = Date.
	public java.sql.Date getUpdateDate()
	{
		return updateDate;
	}

	public void setUpdateDate(java.sql.Date _updateDate)
	{
		// Same as setCreateDate: the value is passed through
		// SQLLanguageHelper.simpleDateWithoutTime, and the null flag comes from that result.
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setUpdateDateExtended(java.sql.Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}

	// Field updateUser: Id = false, Type = String.
	public String getUpdateUser()
	{
		// As with getCodCheck, both null and the text "null" return "".
		if(updateUser == null)
		{
			return "";
		}

		else if(updateUser.equals("null"))
		{
			return "";
		}

		else
		{
			return updateUser;
		}
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	// Field updateProgram: Id = false, Type = String.
	public String getUpdateProgram()
	{
		// As with getCodCheck, both null and the text "null" return "".
		if(updateProgram == null)
		{
			return "";
		}

		else if(updateProgram.equals("null"))
		{
			return "";
		}

		else
		{
			return updateProgram;
		}
	}

	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	// Field optimistLock: Id = false, Type = long.
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Assigned by insert, insertAll and update after they bind the lock. A value set here by a
	 * caller is what update and delete then match against.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where ,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	// Field codTypeCharac: Id = false, Type = String.
	public String getCodTypeCharac()
	{
		// As with getCodCheck, both null and the text "null" return "".
		if(codTypeCharac == null)
		{
			return "";
		}

		else if(codTypeCharac.equals("null"))
		{
			return "";
		}

		else
		{
			return codTypeCharac;
		}
	}

	public void setCodTypeCharac(String _codTypeCharac)
	{
		codTypeCharac = _codTypeCharac;
		codTypeCharacModified = true;
		codTypeCharacNull = (codTypeCharac == null);
	}

	public void setNullCodTypeCharac()
	{
		codTypeCharac = null;
		codTypeCharacModified = true;
		codTypeCharacNull = true;
	}

	public boolean isNullCodTypeCharac()
	{
		return codTypeCharacNull;
	}

	// Field generateAlarm: Id = false, Type = boolean.
	public boolean getGenerateAlarm()
	{
		return generateAlarm;
	}

	public void setGenerateAlarm(boolean _generateAlarm)
	{
		generateAlarm = _generateAlarm;
		generateAlarmModified = true;
		generateAlarmNull = false;
	}

	public void setNullGenerateAlarm()
	{
		generateAlarm = false;
		generateAlarmModified = true;
		generateAlarmNull = true;
	}

	public static double sumGenerateAlarm(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where ,"GENERATE_ALARM");
	}

	public boolean isNullGenerateAlarm()
	{
		return generateAlarmNull;
	}

	/**
	 * Every branch calls a setter, so every modified flag on the new object is true. Inserting the
	 * copy therefore writes all columns. String columns are read through their getters, so a
	 * stored text "null" is copied as "".
	 */
	public CensapConfS6Characteristics copy()
	{
		CensapConfS6Characteristics newObj = new CensapConfS6Characteristics();

		if(idCharacteristicNull)
		{
			newObj.setNullIdCharacteristic();
		}

		else
		{
			newObj.setIdCharacteristic(getIdCharacteristic());
		}

		if(idConfNull)
		{
			newObj.setNullIdConf();
		}

		else
		{
			newObj.setIdConf(getIdConf());
		}

		if(codCheckNull)
		{
			newObj.setNullCodCheck();
		}

		else
		{
			newObj.setCodCheck(getCodCheck());
		}

		if(flgCheckNull)
		{
			newObj.setNullFlgCheck();
		}

		else
		{
			newObj.setFlgCheck(getFlgCheck());
		}

		if(createDateNull)
		{
			newObj.setNullCreateDate();
		}

		else
		{
			// The Extended setter keeps the date as it is. The plain setter would run it through
			// SQLLanguageHelper again.
			newObj.setCreateDateExtended(getCreateDate());
		}

		if(updateDateNull)
		{
			newObj.setNullUpdateDate();
		}

		else
		{
			newObj.setUpdateDateExtended(getUpdateDate());
		}

		if(updateUserNull)
		{
			newObj.setNullUpdateUser();
		}

		else
		{
			newObj.setUpdateUser(getUpdateUser());
		}

		if(updateProgramNull)
		{
			newObj.setNullUpdateProgram();
		}

		else
		{
			newObj.setUpdateProgram(getUpdateProgram());
		}

		if(optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}

		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}

		if(codTypeCharacNull)
		{
			newObj.setNullCodTypeCharac();
		}

		else
		{
			newObj.setCodTypeCharac(getCodTypeCharac());
		}

		if(generateAlarmNull)
		{
			newObj.setNullGenerateAlarm();
		}

		else
		{
			newObj.setGenerateAlarm(getGenerateAlarm());
		}

		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update, and by loadResultSet. After this
	 * call, the object matches the row as stored.
	 */
	protected void resetModifiedFlags()
	{
		idCharacteristicModified = false;
		idConfModified = false;
		codCheckModified = false;
		flgCheckModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
		codTypeCharacModified = false;
		generateAlarmModified = false;
	}

	/**
	 * Called after delete, so that inserting the same object again writes every column and
	 * rebuilds the whole row.
	 */
	protected void setModifiedFlags()
	{
		idCharacteristicModified = true;
		idConfModified = true;
		codCheckModified = true;
		flgCheckModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
		codTypeCharacModified = true;
		generateAlarmModified = true;
	}

	/**
	 * Builds a column list and a placeholder list in parallel. cFirstTime is a space before the
	 * first entry and a comma after it. Example: with only idConf and codCheck set, the columns
	 * are ` "ID_CONF","COD_CHECK","OPTIMIST_LOCK"` and the values are ` ?,?,?`. Column names are
	 * wrapped in double quotes. The StringBuffer sizes are only starting capacities.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(164);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime = ' ';

		if(idCharacteristicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CHARACTERISTIC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(idConfModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(codCheckModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CHECK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(flgCheckModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_CHECK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(codTypeCharacModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TYPE_CHARAC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(generateAlarmModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GENERATE_ALARM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended last and unconditionally. The statement therefore always has
		// one more placeholder than there are modified columns, and it always has at least one
		// column.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(54+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSAP_CONF_S6_CHARACTERISTICS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			// Parameters are bound in the same order the columns were appended. iIndex advances
			// only for modified columns, so any reordering here must match the block above.
			if(idCharacteristicModified)
			{
				if(idCharacteristicNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}

				else
				{
					ps.setLong(iIndex, idCharacteristic);
				}

				iIndex++;
			}

			if(idConfModified)
			{
				if(idConfNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}

				else
				{
					ps.setLong(iIndex, idConf);
				}

				iIndex++;
			}

			if(codCheckModified)
			{
				if(codCheckNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}

				else
				{
					ps.setString(iIndex, codCheck);
				}

				iIndex++;
			}

			if(flgCheckModified)
			{
				if(flgCheckNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}

				else
				{
					ps.setLong(iIndex, flgCheck);
				}

				iIndex++;
			}

			if(createDateModified)
			{
				if(createDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}

				else
				{
					// The date is bound as a Timestamp built from its milliseconds, so any time of
					// day it carries reaches the database.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}

				iIndex++;
			}

			if(updateDateModified)
			{
				if(updateDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}

				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}

				iIndex++;
			}

			if(updateUserModified)
			{
				if(updateUserNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}

				else
				{
					ps.setString(iIndex, updateUser);
				}

				iIndex++;
			}

			if(updateProgramModified)
			{
				if(updateProgramNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}

				else
				{
					ps.setString(iIndex, updateProgram);
				}

				iIndex++;
			}

			if(codTypeCharacModified)
			{
				if(codTypeCharacNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}

				else
				{
					ps.setString(iIndex, codTypeCharac);
				}

				iIndex++;
			}

			if(generateAlarmModified)
			{
				if(generateAlarmNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}

				else
				{
					// The boolean is stored as the number 1 for true and 0 for false.
					if(generateAlarm)
					{
						ps.setInt(iIndex, 1);
					}

					else
					{
						ps.setInt(iIndex, 0);
					}
				}

				iIndex++;
			}

            // The lock parameter is always 1, whatever the field held. The field is set to 1
            // before the statement runs. The modified flags are cleared only after executeUpdate
            // returns, so a failed insert leaves them set.
            ps.setLong(iIndex , 1);
            setOptimistLock(1);
            ps.executeUpdate();
		}

		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}

		resetModifiedFlags();
		// Always returns true. Failures arrive as SQLException instead.
		return true;
	}


	/**
	 * Binds all eleven columns whatever the modified flags say. A column that was never set has
	 * its null flag still true and is written as SQL NULL. OPTIMIST_LOCK is again forced to 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

 			if(idCharacteristicNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.NUMERIC);
 			}

 			else
 			{
 				ps.setLong(iIndex, idCharacteristic);
 			}

 			iIndex++;

 			if(idConfNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.NUMERIC);
 			}

 			else
 			{
 				ps.setLong(iIndex, idConf);
 			}

 			iIndex++;

 			if(codCheckNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
 			}

 			else
 			{
 				ps.setString(iIndex, codCheck);
 			}

 			iIndex++;

 			if(flgCheckNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.NUMERIC);
 			}

 			else
 			{
 				ps.setLong(iIndex, flgCheck);
 			}

 			iIndex++;

 			if(createDateNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.DATE);
 			}

 			else
 			{
 				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
 			}

 			iIndex++;

 			if(updateDateNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.DATE);
 			}

 			else
 			{
 				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
 			}

 			iIndex++;

 			if(updateUserNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
 			}

 			else
 			{
 				ps.setString(iIndex, updateUser);
 			}

 			iIndex++;

 			if(updateProgramNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
 			}

 			else
 			{
 				ps.setString(iIndex, updateProgram);
 			}

 			iIndex++;

 			if(codTypeCharacNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
 			}

 			else
 			{
 				ps.setString(iIndex, codTypeCharac);
 			}

 			iIndex++;

 			if(generateAlarmNull)
 			{
 				ps.setNull(iIndex, java.sql.Types.NUMERIC);
 			}

 			else
 			{
				// Same 1/0 encoding for the boolean as in insert.
				ps.setInt(iIndex, (generateAlarm? 1 : 0));
 			}

 			iIndex++;

            ps.setLong(iIndex , 1);
            setOptimistLock(1);
            ps.executeUpdate();
		}

		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}

		resetModifiedFlags();
		return true;
	}


	/**
	 * Builds a SET list from the modified columns plus OPTIMIST_LOCK. It then matches the row on
	 * the current idCharacteristic field and the lock value held before this call. If
	 * idCharacteristic itself was modified, the same new value goes into both SET and WHERE.
	 */
	public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(186);
		char cFirstTime = ' ';
		// Stays false when no column other than the lock was modified. In that case no statement
		// runs, the lock is unchanged and the method still returns true.
		boolean hasColumnToUpdate = false;
		// Starts at 1, so a current lock of 99 or more is written as 1.
		long lNextOptimistLock = 1L;

		if(idCharacteristicModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CHARACTERISTIC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(idConfModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CONF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(codCheckModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_CHECK");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(flgCheckModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_CHECK");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(codTypeCharacModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TYPE_CHARAC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(generateAlarmModified)
		{
			strSet.append(cFirstTime);
			strSet.append("GENERATE_ALARM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK follows the modified columns. The full parameter order is therefore:
		// modified values, new lock, id, old lock. Example: with lock 5 and only codCheck
		// modified, the statement is `SET  COD_CHECK=?,OPTIMIST_LOCK=? WHERE ID_CHARACTERISTIC=?
		// AND OPTIMIST_LOCK=?`, bound as codCheck, 6, id, 5.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(88+strSet.length());
			strSentence.append("UPDATE CENSAP_CONF_S6_CHARACTERISTICS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CHARACTERISTIC=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if(idCharacteristicModified)
				{
					if(idCharacteristicNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}

					else
					{
						psUpdate.setLong(iIndex, idCharacteristic);
					}

					iIndex++;
				}

				if(idConfModified)
				{
					if(idConfNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}

					else
					{
						psUpdate.setLong(iIndex, idConf);
					}

					iIndex++;
				}

				if(codCheckModified)
				{
					if(codCheckNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}

					else
					{
						psUpdate.setString(iIndex, codCheck);
					}

					iIndex++;
				}

				if(flgCheckModified)
				{
					if(flgCheckNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}

					else
					{
						psUpdate.setLong(iIndex, flgCheck);
					}

					iIndex++;
				}

				if(createDateModified)
				{
					if(createDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}

					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}

					iIndex++;
				}

				if(updateDateModified)
				{
					if(updateDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}

					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					}

					iIndex++;
				}

				if(updateUserModified)
				{
					if(updateUserNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}

					else
					{
						psUpdate.setString(iIndex, updateUser);
					}

					iIndex++;
				}

				if(updateProgramModified)
				{
					if(updateProgramNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}

					else
					{
						psUpdate.setString(iIndex, updateProgram);
					}

					iIndex++;
				}

				if(codTypeCharacModified)
				{
					if(codTypeCharacNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}

					else
					{
						psUpdate.setString(iIndex, codTypeCharac);
					}

					iIndex++;
				}

				if(generateAlarmModified)
				{
					if(generateAlarmNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}

					else
					{
						if(generateAlarm)
						{
							psUpdate.setInt(iIndex, 1);
						}

						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}

					iIndex++;
				}

				// The lock counter wraps back to 1 after 99
				if(optimistLock < 99L)
				{
					// Example: a lock of 98 becomes 99, and a lock of 99 skips this branch and
					// stays at 1.
					lNextOptimistLock = optimistLock + 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE parameters follow the SET parameters and use the values held in memory
				// before this update.
				psUpdate.setLong(iIndex , idCharacteristic);
				iIndex++;
				psUpdate.setLong(iIndex , optimistLock);
				// Zero rows means no row has this id with this lock value, for example because
				// another writer already advanced the lock. The exception leaves this object's
				// lock and modified flags unchanged.
				if(psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_CONF_S6_CHARACTERISTICS");
				}
			}
	
			finally
			{
				if(psUpdate != null)
				{
					psUpdate.close();
				}
			}
	
			// Runs only after the row was written. The object now carries the lock stored in the
			// database, ready for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}


	/**
	 * Removes the row only if both id and lock still match. Zero rows raises the exception, with
	 * the same "No rows updated" message that update uses. The field values are kept after a
	 * delete.
	 */
	public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex , idCharacteristic);
			iIndex++;
			ps.setLong(iIndex , optimistLock);
			if(ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_CONF_S6_CHARACTERISTICS");
			}
		}

		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}

		setModifiedFlags();
		return true;
	}


	/**
	 * Returns null when no row has the given id. A loaded object carries the stored lock and has
	 * no modified flags, so it can be passed straight to update or delete.
	 */
	public static CensapConfS6Characteristics read(Connection _connection, long _idCharacteristic) throws SQLException
	{
		CensapConfS6Characteristics refCensapConfS6Characteristics = new CensapConfS6Characteristics();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex , _idCharacteristic);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		if(rs.next())
		{
			refCensapConfS6Characteristics.loadResultSet(rs);
		}

		else
		{
			refCensapConfS6Characteristics = null;
		}

		// Closing the statement also closes its result set under JDBC rules.
		ps.close();
		return refCensapConfS6Characteristics;
	}


	/**
	 * getLong and getString return 0 or null for a SQL NULL, so each read is followed by wasNull
	 * to set the null flag. For the dates, wasNull refers to the last getDate call, which reads
	 * the same column either way. The value is rebuilt as a new java.sql.Date from its
	 * milliseconds.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idCharacteristic = _rs.getLong("ID_CHARACTERISTIC");
		idCharacteristicNull = _rs.wasNull();
		idConf = _rs.getLong("ID_CONF");
		idConfNull = _rs.wasNull();
		codCheck = _rs.getString("COD_CHECK");
		codCheckNull = _rs.wasNull();
		flgCheck = _rs.getLong("FLG_CHECK");
		flgCheckNull = _rs.wasNull();

		if(_rs.getDate("CREATE_DATE") != null)
		{
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		}

		else
		{
			createDate = null;
		}

		createDateNull = _rs.wasNull();

		if(_rs.getDate("UPDATE_DATE") != null)
		{
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		}

		else
		{
			updateDate = null;
		}

		updateDateNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codTypeCharac = _rs.getString("COD_TYPE_CHARAC");
		codTypeCharacNull = _rs.wasNull();
		// The stored 1/0 value is converted by the driver through getBoolean.
		generateAlarm = _rs.getBoolean("GENERATE_ALARM");
		generateAlarmNull = _rs.wasNull();
		// A freshly loaded object has nothing modified, so update then does nothing until a setter
		// runs.
		resetModifiedFlags();
	}


	/**
	 * _where and _sort are SQL text placed after WHERE and ORDER BY. Each clause is left out when
	 * its argument is null or blank. All matching rows are loaded into the Vector before it is
	 * returned, and the Vector is empty when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSAP_CONF_S6_CHARACTERISTICS ";
		if((_where != null) && (_where.trim().length() > 0))
		{
			query += "WHERE " + _where + " ";
		}

		if((_sort != null) && (_sort.trim().length() > 0))
		{
			query += " ORDER BY "+_sort+" ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCensapConfS6Characteristicses = new Vector();
		CensapConfS6Characteristics myCensapConfS6Characteristics;

		while(ls_rs.next())
		{
			myCensapConfS6Characteristics = new CensapConfS6Characteristics();
			myCensapConfS6Characteristics.loadResultSet(ls_rs);
			myCensapConfS6Characteristicses.addElement(myCensapConfS6Characteristics);
		}

		ls_rs.close();
		myStatement.close();
		return myCensapConfS6Characteristicses;
	}


	/**
	 * Same query as search, but rows are loaded one at a time. The Statement and ResultSet stay
	 * open, and the caller must call close on the returned iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSAP_CONF_S6_CHARACTERISTICS ";
		if((_where != null) && (_where.trim().length() > 0))
		{
			query += "WHERE " + _where + " ";
		}

		if((_sort != null) && (_sort.trim().length() > 0))
		{
			query += " ORDER BY "+_sort+" ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCensapConfS6Characteristicses = new SQLIterator(ls_rs);
		return itCensapConfS6Characteristicses;
	}


	/**
	 * COUNT(*) always returns exactly one row, so the single next() call always lands on a row,
	 * even when nothing matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_CONF_S6_CHARACTERISTICS ";
		if((_where != null) && (_where.trim().length() > 0))
		{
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


	/**
	 * SUM over no matching rows returns SQL NULL. getDouble turns that into 0.0, so an empty match
	 * and a true zero total look the same. The result is a double even for long columns.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_CONF_S6_CHARACTERISTICS ";
		if((_where != null) && (_where.trim().length() > 0))
		{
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
	 * _function and _columnName are placed into the SQL as written. A BigDecimal result becomes a
	 * Double and a Timestamp becomes a java.sql.Date built from its milliseconds. Other types are
	 * returned as the driver gives them. The result is null when the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_CONF_S6_CHARACTERISTICS ";
		if((_where != null) && (_where.trim().length() > 0))
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");

			if(obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}

			else if(obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}


	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 * Reads the next value of sequence CENSAP_SEQ_CONF_S6_CHARACTERI through Oracle's DUAL table.
	 * It marks the id as modified, so a following insert includes it. If the query returns no row,
	 * the id is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSAP_SEQ_CONF_S6_CHARACTERI.NEXTVAL FROM DUAL");

			if(rs.next())
			{
				this.setIdCharacteristic(rs.getLong(1));
			}

			rs.close();
		}

		finally
		{
			if(st != null)
			{
				st.close();
			}
		}
	}


	/**
	 * Borrows a connection from the shared Pool for a single sequence read. The connection is
	 * always returned in the finally block, even when newId(Connection) throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}

		finally
		{
			if(conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}


	//
	// CensapConfS6Characteristics SQLIterator Class.
	//
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * Look-ahead flag. It is true when the cursor is already on a row that next() has not yet
		 * returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Moves to the first row at construction time, so hasNext can answer from the flag
			// without moving the cursor.
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		@Override
		public Object next() throws SQLException
		{
			if(hasNext())
			{
				CensapConfS6Characteristics myCensapConfS6Characteristics = new CensapConfS6Characteristics();
				// Builds the object from the current row before moving the cursor. After that, ne
				// again says whether another row is waiting.
				myCensapConfS6Characteristics.loadResultSet(rs);
				ne = rs.next();
				return myCensapConfS6Characteristics;
			}

			// Reached only after the last row has been returned, or on an empty result.
			throw new java.util.NoSuchElementException();
		}

		@Override
		public void close() throws SQLException
		{
			// The Statement is fetched from the ResultSet before closing it, then closed as well,
			// because searchIterator keeps no other reference to it.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
