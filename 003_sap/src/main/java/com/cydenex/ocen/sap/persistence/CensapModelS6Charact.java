/*
 * Maps one row of CENSAP_MODEL_S6_CHARACT, keyed by ID_CHARACTERISTIC, to an object and moves it
 * to and from the database over a JDBC Connection the caller supplies. Each column has a value
 * field, a Null flag standing for SQL NULL, and a Modified flag. insert and update build their
 * column lists from the Modified flags, while insertAll writes every column. read, search and
 * searchIterator fill objects through loadResultSet, which clears the Modified flags so a later
 * update writes only what the caller then changes. OPTIMIST_LOCK is a version counter: inserts set
 * it to 1, update and delete require the stored value to match, and update advances it.
 */
package com.cydenex.ocen.sap.persistence;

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
 * Holds one row in memory and is not bound to a connection, so each database method takes the
 * Connection to use; no method here commits or closes that caller-supplied connection.
 */
public class CensapModelS6Charact
{
	/**
	 * Insert SQL Sentence
	 */
	private static final String SQL_INSERT_ALL = 
			"INSERT INTO " +
				"CENSAP_MODEL_S6_CHARACT" +
			"(" +
				"ID_CHARACTERISTIC," +
				"ID_MODEL," +
				"COD_CHECK," +
				"FLG_CHECK," +
				"CREATE_DATE," +
				"UPDATE_DATE," +
				"UPDATE_USER," +
				"UPDATE_PROGRAM," +
				"COD_TYPE_CHARAC," +
				"NOTE," +
				"OPTIMIST_LOCK" +
			") " +
			"VALUES" +
			"(" +
				"?,?,?,?,?,?,?,?,?,?,?" +
			")";
	/**
	 * Delete SQL Sentence
	 */
	private static final String SQL_DELETE = 
			"DELETE FROM " +
				"CENSAP_MODEL_S6_CHARACT " +
			"WHERE " +
				"ID_CHARACTERISTIC=? AND OPTIMIST_LOCK=?";
	/**
	 * Read SQL Sentence
	 */
	private static final String SQL_READ = 
			"SELECT * FROM CENSAP_MODEL_S6_CHARACT WHERE " +
				"ID_CHARACTERISTIC=?";

	/**
	 * Key 1 Attribute
	 */
	private long idCharacteristic;
	/**
	 * Starts true, so a new object reads as SQL NULL in every column until a setter or
	 * loadResultSet says otherwise; insertAll writes NULL for any column still flagged this way.
	 */
	private boolean idCharacteristicNull = true;
	/**
	 * Starts false; insert and update include a column only when its Modified flag is set, and
	 * resetModifiedFlags clears it after a successful write or a load.
	 */
	private boolean idCharacteristicModified = false;

	/**
	 * Attribute
	 */
	private long idModel;
	private boolean idModelNull = true;
	private boolean idModelModified = false;

	/**
	 * Attribute
	 */
	private String codCheck;
	private boolean codCheckNull = true;
	private boolean codCheckModified = false;

	/**
	 * Attribute
	 */
	private long flgCheck;
	private boolean flgCheckNull = true;
	private boolean flgCheckModified = false;

	/**
	 * Attribute
	 */
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	/**
	 * Attribute
	 */
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	/**
	 * Attribute
	 */
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * Attribute
	 */
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/**
	 * Lock Attribute
	 */
	private long optimistLock;
	/**
	 * The write methods bind OPTIMIST_LOCK whatever optimistLockModified holds, so this flag never
	 * changes which SQL is built.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Attribute
	 */
	private String codTypeCharac;
	private boolean codTypeCharacNull = true;
	private boolean codTypeCharacModified = false;

	/**
	 * Attribute
	 */
	private String note;
	private boolean noteNull = true;
	private boolean noteModified = false;

	/**
	 * Constructor class de CENSAP_MODEL_S6_CHARACT
	 */
	public CensapModelS6Charact()
	{
		super();
	}

	/**
	 * Gets Property: ID_CHARACTERISTIC
	 */
	public long getIdCharacteristic()
	{
		return idCharacteristic;
	}

	/**
	 * Sets Property: ID_CHARACTERISTIC
	 */
	public void setIdCharacteristic(long _idCharacteristic)
	{
		this.idCharacteristic	= _idCharacteristic;
		this.idCharacteristicModified = true;
		this.idCharacteristicNull = false;
	}

	/**
	 * Nullifies Property: ID_CHARACTERISTIC
	 */
	public void setNullIdCharacteristic()
	{
		// Stores 0 but marks the column Modified, so the next insert or update writes SQL NULL for
		// it instead of leaving the column out.
		this.idCharacteristic	= 0;
		this.idCharacteristicModified = true;
		this.idCharacteristicNull = true;
	}

	/**
	 * Sum CensapModelS6Charact list by ID_CHARACTERISTIC
	 *
	 * @param _connection					the connection to db
	 * @param _where						the where clause
	 * @return sumatory for the field ID_CHARACTERISTIC in database
	 * @exception SQLException
	 */
  public static double sumIdCharacteristic(Connection _connection, String _where) throws SQLException
  {
    // Delegates to sumByCriteria with a fixed column name; _where is raw SQL text, and no matching
    // rows gives 0.
    return sumByCriteria(_connection,  _where, "ID_CHARACTERISTIC");
  }

	/**
	 * True if ID_CHARACTERISTIC have SQL NULL value
	 *
	 * @return								true of ID_CHARACTERISTIC have SQL NULL value
	 */
	public boolean isNullIdCharacteristic()
	{
		return idCharacteristicNull;
	}

	/**
	 * Gets Property: ID_MODEL
	 */
	public long getIdModel()
	{
		return idModel;
	}

	/**
	 * Sets Property: ID_MODEL
	 */
	public void setIdModel(long _idModel)
	{
		this.idModel	= _idModel;
		this.idModelModified = true;
		this.idModelNull = false;
	}

	/**
	 * Nullifies Property: ID_MODEL
	 */
	public void setNullIdModel()
	{
		this.idModel	= 0;
		this.idModelModified = true;
		this.idModelNull = true;
	}

	/**
	 * Sum CensapModelS6Charact list by ID_MODEL
	 *
	 * @param _connection					the connection to db
	 * @param _where						the where clause
	 * @return sumatory for the field ID_MODEL in database
	 * @exception SQLException
	 */
  public static double sumIdModel(Connection _connection, String _where) throws SQLException
  {
    // Same path as sumIdCharacteristic, summing ID_MODEL over the rows _where selects.
    return sumByCriteria(_connection,  _where, "ID_MODEL");
  }

	/**
	 * True if ID_MODEL have SQL NULL value
	 *
	 * @return								true of ID_MODEL have SQL NULL value
	 */
	public boolean isNullIdModel()
	{
		return idModelNull;
	}

	/**
	 * Gets Property: COD_CHECK
	 */
	public String getCodCheck()
	{
		// Returns an empty string both for a Java null and for the literal text "null", so the
		// result cannot tell these apart from an empty value; isNullCodCheck is the test for SQL
		// NULL.
		if (this.codCheck				== null)
			return "";
		if (this.codCheck				.equals("null"))
			return "";
		return this.codCheck				;
	}

	/**
	 * Sets Property: COD_CHECK
	 */
	public void setCodCheck(String _codCheck)
	{
		this.codCheck			= _codCheck;
		this.codCheckModified = true;
		// The Null flag follows the argument, so passing null here has the same effect as
		// setNullCodCheck.
		this.codCheckNull = (codCheck==null);
	}

	/**
	 * Nullifies Property: COD_CHECK
	 */
	public void setNullCodCheck()
	{
		this.codCheck			= null;
		this.codCheckModified = true;
		this.codCheckNull = true;
	}

	/**
	 * True if COD_CHECK have SQL NULL value
	 *
	 * @return								true of COD_CHECK have SQL NULL value
	 */
	public boolean isNullCodCheck()
	{
		return codCheckNull;
	}

	/**
	 * Gets Property: FLG_CHECK
	 */
	public long getFlgCheck()
	{
		return flgCheck;
	}

	/**
	 * Sets Property: FLG_CHECK
	 */
	public void setFlgCheck(long _flgCheck)
	{
		this.flgCheck	= _flgCheck;
		this.flgCheckModified = true;
		this.flgCheckNull = false;
	}

	/**
	 * Nullifies Property: FLG_CHECK
	 */
	public void setNullFlgCheck()
	{
		this.flgCheck	= 0;
		this.flgCheckModified = true;
		this.flgCheckNull = true;
	}

	/**
	 * Sum CensapModelS6Charact list by FLG_CHECK
	 *
	 * @param _connection					the connection to db
	 * @param _where						the where clause
	 * @return sumatory for the field FLG_CHECK in database
	 * @exception SQLException
	 */
  public static double sumFlgCheck(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,  _where, "FLG_CHECK");
  }

	/**
	 * True if FLG_CHECK have SQL NULL value
	 *
	 * @return								true of FLG_CHECK have SQL NULL value
	 */
	public boolean isNullFlgCheck()
	{
		return flgCheckNull;
	}

	/**
	 * Gets Property: CREATE_DATE
	 */
	public Date getCreateDate()
	{
		return createDate;
	}

	/**
	 * Sets Property: CREATE_DATE
	 */
	public void setCreateDate(Date _createDate)
	{
		// Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the Null flag is
		// derived from that result rather than from the argument.
		this.createDate			= SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (createDate==null);
	}

	/**
	 * Sets Property: CREATE_DATE keeping the time part
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		// Stores the Date as given; insert and update bind it with setTimestamp built from
		// getTime(), so any time part it carries reaches the database.
		this.createDate			= _createDate;
		this.createDateModified = true;
		this.createDateNull = (createDate==null);
	}

	/**
	 * Nullifies Property: CREATE_DATE
	 */
	public void setNullCreateDate()
	{
		this.createDate			= null;
		this.createDateModified = true;
		this.createDateNull = true;
	}

	/**
	 * True if CREATE_DATE have SQL NULL value
	 *
	 * @return								true of CREATE_DATE have SQL NULL value
	 */
	public boolean isNullCreateDate()
	{
		return createDateNull;
	}

	/**
	 * Gets Property: UPDATE_DATE
	 */
	public Date getUpdateDate()
	{
		return updateDate;
	}

	/**
	 * Sets Property: UPDATE_DATE
	 */
	public void setUpdateDate(Date _updateDate)
	{
		this.updateDate			= SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (updateDate==null);
	}

	/**
	 * Sets Property: UPDATE_DATE keeping the time part
	 */
	public void setUpdateDateExtended(Date _updateDate)
	{
		this.updateDate			= _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (updateDate==null);
	}

	/**
	 * Nullifies Property: UPDATE_DATE
	 */
	public void setNullUpdateDate()
	{
		this.updateDate			= null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}

	/**
	 * True if UPDATE_DATE have SQL NULL value
	 *
	 * @return								true of UPDATE_DATE have SQL NULL value
	 */
	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}

	/**
	 * Gets Property: UPDATE_USER
	 */
	public String getUpdateUser()
	{
		if (this.updateUser				== null)
			return "";
		if (this.updateUser				.equals("null"))
			return "";
		return this.updateUser				;
	}

	/**
	 * Sets Property: UPDATE_USER
	 */
	public void setUpdateUser(String _updateUser)
	{
		this.updateUser			= _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (updateUser==null);
	}

	/**
	 * Nullifies Property: UPDATE_USER
	 */
	public void setNullUpdateUser()
	{
		this.updateUser			= null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	/**
	 * True if UPDATE_USER have SQL NULL value
	 *
	 * @return								true of UPDATE_USER have SQL NULL value
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	/**
	 * Gets Property: UPDATE_PROGRAM
	 */
	public String getUpdateProgram()
	{
		if (this.updateProgram			== null)
			return "";
		if (this.updateProgram			.equals("null"))
			return "";
		return this.updateProgram			;
	}

	/**
	 * Sets Property: UPDATE_PROGRAM
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram		= _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (updateProgram==null);
	}

	/**
	 * Nullifies Property: UPDATE_PROGRAM
	 */
	public void setNullUpdateProgram()
	{
		this.updateProgram		= null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	/**
	 * True if UPDATE_PROGRAM have SQL NULL value
	 *
	 * @return								true of UPDATE_PROGRAM have SQL NULL value
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	/**
	 * Gets Property: OPTIMIST_LOCK
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Sets Property: OPTIMIST_LOCK
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock	= _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Nullifies Property: OPTIMIST_LOCK
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock	= 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Sum CensapModelS6Charact list by OPTIMIST_LOCK
	 *
	 * @param _connection					the connection to db
	 * @param _where						the where clause
	 * @return sumatory for the field OPTIMIST_LOCK in database
	 * @exception SQLException
	 */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,  _where, "OPTIMIST_LOCK");
  }

	/**
	 * True if OPTIMIST_LOCK have SQL NULL value
	 *
	 * @return								true of OPTIMIST_LOCK have SQL NULL value
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Gets Property: COD_TYPE_CHARAC
	 */
	public String getCodTypeCharac()
	{
		if (this.codTypeCharac			== null)
			return "";
		if (this.codTypeCharac			.equals("null"))
			return "";
		return this.codTypeCharac			;
	}

	/**
	 * Sets Property: COD_TYPE_CHARAC
	 */
	public void setCodTypeCharac(String _codTypeCharac)
	{
		this.codTypeCharac		= _codTypeCharac;
		this.codTypeCharacModified = true;
		this.codTypeCharacNull = (codTypeCharac==null);
	}

	/**
	 * Nullifies Property: COD_TYPE_CHARAC
	 */
	public void setNullCodTypeCharac()
	{
		this.codTypeCharac		= null;
		this.codTypeCharacModified = true;
		this.codTypeCharacNull = true;
	}

	/**
	 * True if COD_TYPE_CHARAC have SQL NULL value
	 *
	 * @return								true of COD_TYPE_CHARAC have SQL NULL value
	 */
	public boolean isNullCodTypeCharac()
	{
		return codTypeCharacNull;
	}

	/**
	 * Gets Property: NOTE
	 */
	public String getNote()
	{
		if (this.note					== null)
			return "";
		if (this.note					.equals("null"))
			return "";
		return this.note					;
	}

	/**
	 * Sets Property: NOTE
	 */
	public void setNote(String _note)
	{
		this.note				= _note;
		this.noteModified = true;
		this.noteNull = (note==null);
	}

	/**
	 * Nullifies Property: NOTE
	 */
	public void setNullNote()
	{
		this.note				= null;
		this.noteModified = true;
		this.noteNull = true;
	}

	/**
	 * True if NOTE have SQL NULL value
	 *
	 * @return								true of NOTE have SQL NULL value
	 */
	public boolean isNullNote()
	{
		return noteNull;
	}

	/**
	 * Copies the object
	 *
	 * @return								copy of the object
	 */
	public CensapModelS6Charact copy()
	{
		// Builds the copy through the public setters, so every column of newObj ends up flagged
		// Modified even where this object's flag was clear; inserting the copy writes all columns.
		CensapModelS6Charact newObj = new CensapModelS6Charact();
		if(idCharacteristicNull)
			newObj.setNullIdCharacteristic();
		else
			newObj.setIdCharacteristic(this.getIdCharacteristic());
		if(idModelNull)
			newObj.setNullIdModel();
		else
			newObj.setIdModel(this.getIdModel());
		// String columns pass through their getters, so a stored literal "null" arrives in the
		// copy as an empty, non-null string.
		if(codCheckNull)
			newObj.setNullCodCheck();
		else
			newObj.setCodCheck(this.getCodCheck());
		if(flgCheckNull)
			newObj.setNullFlgCheck();
		else
			newObj.setFlgCheck(this.getFlgCheck());
		// Dates use the Extended setters so the copy keeps the time part instead of passing
		// through simpleDateWithoutTime again.
		if(createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(this.getCreateDate());
		if(updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());
		if(updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if(updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if(codTypeCharacNull)
			newObj.setNullCodTypeCharac();
		else
			newObj.setCodTypeCharac(this.getCodTypeCharac());
		if(noteNull)
			newObj.setNullNote();
		else
			newObj.setNote(this.getNote());
		return newObj;
	}

	/**
	 * Reset modified flags
	 */
	protected void resetModifiedFlags()
	{
		// Called after a successful insert, insertAll, update or loadResultSet, so the next update
		// sends only the columns changed after that point.
		idCharacteristicModified = false;
		idModelModified = false;
		codCheckModified = false;
		flgCheckModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
		codTypeCharacModified = false;
		noteModified = false;
	}

	/**
	 * Set modified flags
	 */
	protected void setModifiedFlags()
	{
		// Used after delete, so a following insert writes every column and re-creates the row from
		// the in-memory values.
		idCharacteristicModified = true;
		idModelModified = true;
		codCheckModified = true;
		flgCheckModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
		codTypeCharacModified = true;
		noteModified = true;
	}

	/**
	 * Inserts a CENSAP_MODEL_S6_CHARACT on the database
	 *
	 * @param _connection					the connection to db
	 * @return							true if the object was sucessfully inserted
	 * @exception SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// The buffer sizes are only initial capacities; both buffers grow as columns are appended.
		StringBuffer strColumns = new StringBuffer(155);
		StringBuffer strValues = new StringBuffer(33);
		PreparedStatement ps = null;
   		// cFirstTime is a space before the first column and a comma after it, so neither list
   		// starts with a comma. Example: with only ID_CHARACTERISTIC and NOTE modified the SQL
   		// becomes INSERT INTO CENSAP_MODEL_S6_CHARACT( "ID_CHARACTERISTIC","NOTE","OPTIMIST_LOCK")
   		// VALUES ( ?,?,?).
   		char cFirstTime = ' ';
   		if(idCharacteristicModified)
   		{
   			strColumns.append(cFirstTime);
   			// Column names are double-quoted in the insert text, which in SQL makes them
   			// exact-case identifiers; update writes the same names unquoted.
   			strColumns.append('\"');
   			strColumns.append("ID_CHARACTERISTIC");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
   		if(idModelModified)
   		{
   			strColumns.append(cFirstTime);
   			strColumns.append('\"');
   			strColumns.append("ID_MODEL");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
   		if(codCheckModified)
   		{
   			strColumns.append(cFirstTime);
   			strColumns.append('\"');
   			strColumns.append("COD_CHECK");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
   		if(flgCheckModified)
   		{
   			strColumns.append(cFirstTime);
   			strColumns.append('\"');
   			strColumns.append("FLG_CHECK");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
   		if(createDateModified)
   		{
   			strColumns.append(cFirstTime);
   			strColumns.append('\"');
   			strColumns.append("CREATE_DATE");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
   		if(updateDateModified)
   		{
   			strColumns.append(cFirstTime);
   			strColumns.append('\"');
   			strColumns.append("UPDATE_DATE");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
   		if(updateUserModified)
   		{
   			strColumns.append(cFirstTime);
   			strColumns.append('\"');
   			strColumns.append("UPDATE_USER");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
   		if(updateProgramModified)
   		{
   			strColumns.append(cFirstTime);
   			strColumns.append('\"');
   			strColumns.append("UPDATE_PROGRAM");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
   		if(codTypeCharacModified)
   		{
   			strColumns.append(cFirstTime);
   			strColumns.append('\"');
   			strColumns.append("COD_TYPE_CHARAC");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
   		if(noteModified)
   		{
   			strColumns.append(cFirstTime);
   			strColumns.append('\"');
   			strColumns.append("NOTE");
   			strColumns.append('\"');
   			strValues.append(cFirstTime);
			strValues.append('?');
   			cFirstTime = ',';
   		}
		// OPTIMIST_LOCK is appended unconditionally and last, so its placeholder is always the
		// final one and the column list is never empty.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO ");
		strSentence.append("CENSAP_MODEL_S6_CHARACT");
		strSentence.append('(');
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		// Parameters must be bound in the same flag order used to build the lists, with iIndex
		// advancing only for included columns; any change to one sequence must be mirrored in the
		// other.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if(idCharacteristicModified)
			{
				// A modified column whose Null flag is set is sent as SQL NULL with the matching
				// JDBC type, not as the 0 held in the field.
				if (idCharacteristicNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong (iIndex, idCharacteristic);
				iIndex++;
			}
			if(idModelModified)
			{
				if (idModelNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong (iIndex, idModel);
				iIndex++;
			}
			if(codCheckModified)
			{
				if (codCheckNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, codCheck);
				iIndex++;
			}
			if(flgCheckModified)
			{
				if (flgCheckNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong (iIndex, flgCheck);
				iIndex++;
			}
			if(createDateModified)
			{
				if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if(updateDateModified)
			{
				if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if(updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, updateUser);
				iIndex++;
			}
			if(updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, updateProgram);
				iIndex++;
			}
			if(codTypeCharacModified)
			{
				if (codTypeCharacNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, codTypeCharac);
				iIndex++;
			}
			if(noteModified)
			{
				if (noteNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, note);
				iIndex++;
			}
			// Binds 1 to the last placeholder and mirrors it in memory before executing; if
			// executeUpdate throws, the object keeps lock 1 and its Modified flags, because the
			// reset below is skipped.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Reached only when the statement ran without an exception; the method either returns true
		// or throws, never returns false.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts a CENSAP_MODEL_S6_CHARACT on the database
	 *
	 * @param _connection					the connection to db
	 * @return							true if the object was sucessfully inserted
	 * @exception SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		// Uses the fixed SQL_INSERT_ALL text and binds all eleven placeholders whatever the
		// Modified flags say, in that constant's column order: ID_CHARACTERISTIC through NOTE,
		// then OPTIMIST_LOCK.
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(CensapModelS6Charact.SQL_INSERT_ALL);
			if (idCharacteristicNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong (iIndex, idCharacteristic);
			iIndex++;
			if (idModelNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong (iIndex, idModel);
			iIndex++;
			if (codCheckNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, codCheck);
			iIndex++;
			if (flgCheckNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong (iIndex, flgCheck);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, updateUser);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, updateProgram);
			iIndex++;
			if (codTypeCharacNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, codTypeCharac);
			iIndex++;
			if (noteNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, note);
			iIndex++;
			// The eleventh placeholder is OPTIMIST_LOCK, which starts at 1 for every inserted row,
			// matching insert.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Update a CENSAP_MODEL_S6_CHARACT on the database
	 *
	 * @param _connection					the connection to db
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) 
			throws SQLException, GcgcCorruptedRegisterException
	{
		// Builds the SET list from the Modified flags the same way insert builds its column list,
		// with a leading space and then commas, and with unquoted column names.
		StringBuffer strSet = new StringBuffer(177);
		char cFirstTime = ' ';
		// Records whether any data column changed; the lock column alone never causes a write.
		boolean hasColumnToUpdate = false;
		// Holds the lock value written by this update; the statement binds it in SET, and
		// setOptimistLock stores it once the update succeeds.
		long lNextOptimistLock = 1L;
		if(idCharacteristicModified)
		{
			strSet.append(cFirstTime);
	  		strSet.append("ID_CHARACTERISTIC");
	  		strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idModelModified)
		{
			strSet.append(cFirstTime);
	  		strSet.append("ID_MODEL");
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
		if(noteModified)
		{
			strSet.append(cFirstTime);
	  		strSet.append("NOTE");
	  		strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column is always appended to SET, but the statement runs only when
		// hasColumnToUpdate is true; otherwise the method returns true without touching the
		// database, the lock or the flags.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if(hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE ");
			strSentence.append("CENSAP_MODEL_S6_CHARACT"); 
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ");
			// The WHERE clause binds the in-memory idCharacteristic and optimistLock; if
			// ID_CHARACTERISTIC itself was modified, that same new value is used to find the row.
			strSentence.append("ID_CHARACTERISTIC=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idCharacteristicModified)
				{
					if (idCharacteristicNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCharacteristic);
					iIndex++;
				}
				if(idModelModified)
				{
					if (idModelNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idModel);
					iIndex++;
				}
				if(codCheckModified)
				{
					if (codCheckNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codCheck);
					iIndex++;
				}
				if(flgCheckModified)
				{
					if (flgCheckNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, flgCheck);
					iIndex++;
				}
				if(createDateModified)
				{
					if (createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if(updateDateModified)
				{
					if (updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if(updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if(updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if(codTypeCharacModified)
				{
					if (codTypeCharacNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codTypeCharac);
					iIndex++;
				}
				if(noteModified)
				{
					if (noteNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, note);
					iIndex++;
				}
				// Lock values cycle within 1..99: 5 becomes 6, 98 becomes 99, 99 wraps to 1, and
				// 0, the value of an unset lock, becomes 1.
				if (optimistLock < 99L)
					lNextOptimistLock = optimistLock + 1L;
				else
					lNextOptimistLock = 1L;
				// After the data columns come the new lock for SET, then the key and the old lock
				// for WHERE. Example with only NOTE modified and lock 7: NOTE, OPTIMIST_LOCK=8,
				// ID_CHARACTERISTIC and OPTIMIST_LOCK=7 are bound as indexes 1 to 4.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idCharacteristic);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with the expected lock, because it was
				// deleted or another writer advanced the lock; the exception leaves the in-memory
				// lock and Modified flags unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_MODEL_S6_CHARACT");
			}
			finally
			{
				if(psUpdate != null)
					psUpdate.close();
			}
			// The object takes the new lock only after success, so its next update or delete
			// matches the stored row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete a CENSAP_MODEL_S6_CHARACT from the database
	 *
	 * @param _connection					the connection to db
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) 
			throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(CensapModelS6Charact.SQL_DELETE);
			// Matches on both key and lock, so the delete fails with
			// GcgcCorruptedRegisterException when the row is gone or its lock has moved on since
			// this object last read or wrote it.
			ps.setLong(iIndex, idCharacteristic);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_MODEL_S6_CHARACT");
		}
		finally
		{
			if(ps != null)
				ps.close();
		}
		// Values, including the lock, stay in memory after the row is removed.
		setModifiedFlags();
		return true;
	}

	/**
	 * Read a CENSAP_MODEL_S6_CHARACT from the database
	 *
	 * @param _connection					the connection to db
	 * @param _idCharacteristic
	 * @exception SQLException
	 */
	public static CensapModelS6Charact read(Connection _connection, long _idCharacteristic) throws SQLException
	{
		// Returns null when no row has the given key; otherwise only the first row of the result
		// is loaded.
		CensapModelS6Charact refCensapModelS6Charact = new CensapModelS6Charact();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(CensapModelS6Charact.SQL_READ);

		ps.setLong(iIndex, _idCharacteristic);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next())
		{
		 	refCensapModelS6Charact.loadResultSet(rs);
		}
		else
		{
		 	refCensapModelS6Charact = null;
		}
		// Closing the statement also closes its ResultSet, as JDBC requires.
		ps.close();
		return refCensapModelS6Charact;
	}

	/**
	 * Set object state from a result set
	 *
	 * @param _rs							the registry set
	 * @exception SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Reads by column name from the cursor's current row, so the caller must already have
		// positioned it with next(); each wasNull call must directly follow the read of its own
		// column.
		idCharacteristic	= _rs.getLong ("ID_CHARACTERISTIC");
		idCharacteristicNull = _rs.wasNull();
		idModel	= _rs.getLong ("ID_MODEL");
		idModelNull = _rs.wasNull();
		codCheck	= _rs.getString ("COD_CHECK");
		codCheckNull = _rs.wasNull();
		flgCheck	= _rs.getLong ("FLG_CHECK");
		flgCheckNull = _rs.wasNull();
		// getDate is called once for the test and again for the value, so wasNull below reflects a
		// read of CREATE_DATE in both branches; a non-null value is copied into a new Date from
		// its millisecond time.
		if(_rs.getDate("CREATE_DATE") != null)
			createDate			= new Date(_rs.getDate ("CREATE_DATE").getTime());
		else 
			createDate			= null;
		createDateNull = _rs.wasNull();
		if(_rs.getDate("UPDATE_DATE") != null)
			updateDate			= new Date(_rs.getDate ("UPDATE_DATE").getTime());
		else 
			updateDate			= null;
		updateDateNull = _rs.wasNull();
		updateUser	= _rs.getString ("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		updateProgram	= _rs.getString ("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		optimistLock	= _rs.getLong ("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codTypeCharac	= _rs.getString ("COD_TYPE_CHARAC");
		codTypeCharacNull = _rs.wasNull();
		note	= _rs.getString ("NOTE");
		noteNull = _rs.wasNull();
		// Clearing the flags marks the object as matching the database, so a following update
		// sends only the columns set afterwards.
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into memory and returns them in a raw Vector of
	 * CensapModelS6Charact, which is empty when nothing matches.
	 */
	public static Vector search (Connection _connection, String _where, String _sort) throws SQLException
	{
		// _where and _sort are spliced into the SQL as written, so they must be valid SQL
		// fragments that use the table's column names; a null or blank value leaves its clause
		// out.
		String query = "SELECT * FROM CENSAP_MODEL_S6_CHARACT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCensapModelS6Charactes = new Vector();

		while (ls_rs.next())
		{
			CensapModelS6Charact myCensapModelS6Charact = new CensapModelS6Charact();
			myCensapModelS6Charact.loadResultSet(ls_rs);
			myCensapModelS6Charactes.addElement(myCensapModelS6Charact);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapModelS6Charactes;
	}

	/**
	 * Builds the same query as search but hands the open cursor to an SQLIterator instead of
	 * reading it all.
	 */
	public static ISQLIterator searchIterator (Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSAP_MODEL_S6_CHARACT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		// The Statement and ResultSet stay open after return; the caller walks them with the
		// iterator and must call its close(), which closes both.
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCensapModelS6Charactes = new SQLIterator(ls_rs);

		return itCensapModelS6Charactes;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_MODEL_S6_CHARACT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		long ll_recordCount = 0;

		// COUNT(*) always yields exactly one row, even when nothing matches, so the result of
		// next() is not tested.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// _columnName is inserted as SQL text; the public sum wrappers pass fixed column names of
		// this table.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_MODEL_S6_CHARACT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		double ld_sumatory = 0;

		ls_rs.next();
		// SUM over zero matching rows gives SQL NULL, which getDouble reads as 0; with FLG_CHECK
		// values 1, 0 and 1 the result is 2.0.
		ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// _function and _columnName go into the SQL as text; maxByCriteria and minByCriteria
		// supply MAX and MIN, and the column name comes from their callers.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_MODEL_S6_CHARACT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// BigDecimal results become Double and Timestamps become java.sql.Date, while other
			// types pass through; a NULL aggregate, such as MAX over no rows, comes back as null.
			if (obj_result instanceof BigDecimal)
				obj_result =  new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result =  new Date(((Timestamp)obj_result).getTime());
		}
		
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Returns the largest value of _columnName over the selected rows, typed as described in
		// functionByCriteria.
		return functionByCriteria(_connection,  _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,  _where, _columnName, "MIN");
	}

	/**
	 * Generate a new ID_CHARACTERISTIC value from the sequence
	 *
	 */
	public void newId(Connection _connection) throws SQLException
	{
		// Takes the next value of sequence CENSAP_SEQ_MODEL_S6_CHARACT from the default generator,
		// passing this class name, and stores it through setIdCharacteristic, which marks the key
		// Modified for the following insert.
		setIdCharacteristic(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_MODEL_S6_CHARACT",
			this.getClass().getName(), _connection));
	}


	/**
	 * Generate a new ID_CHARACTERISTIC value using a pooled connection
	 *
	 */
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared Pool only for the sequence call and returns it in
		// finally, even when newId(conn) throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: ne holds whether rs is positioned on a row that next() has not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// The constructor advances the cursor itself, so it must receive a ResultSet
			// positioned before its first row.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row, then moves the cursor before returning so ne stays in step;
		 * calling next() past the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CensapModelS6Charact myCensapModelS6Charact = new CensapModelS6Charact();
				myCensapModelS6Charact.loadResultSet(rs);
				ne = rs.next();
				return myCensapModelS6Charact;
			} 
			else
			{
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException
		{
			// The Statement is fetched before the ResultSet is closed, since JDBC methods on a
			// closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
