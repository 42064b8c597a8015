/*
 * Maps one row of table CENOPE_PTCC_CHANGE_STATE_INT to an object and reads and writes it over
 * JDBC. Each of the twelve columns has a value field, a Null flag that decides whether SQL NULL is
 * bound, and a Modified flag. Setters raise Modified, while loadResultSet and successful writes
 * clear it. insert and update build their SQL from only the flagged columns, and they bind
 * parameters in one fixed column order that must match the order in which the text was built.
 * Static finders add caller-supplied where and sort fragments to a SELECT and either load every
 * row into a Vector or return a look-ahead iterator the caller must close. Keys come from a named
 * sequence through newId, on a given connection or on one borrowed from the pool.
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

public class CenopePtccChangeStateInt 
{
	/**
	 * The twelve placeholders follow the exact order in which insertAll binds its parameters.
	 * Adding a column means changing this column list, the placeholder count and that binding
	 * sequence together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_CHANGE_STATE_INT("
		+ "ID_PTCC_CHANGE_STATE_INT,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,"
		+ "WO_NUM,SCHEDULED_START,STATUS,STATUS_MEMO,RESULT,ESTADO,SISTEMA_ORIGEN)"
		+ " VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * Its single placeholder is bound by delete from the in-memory key field.
	 */
	private static final String SQL_DELETE = "DELETE FROM "
		+ "CENOPE_PTCC_CHANGE_STATE_INT WHERE ID_PTCC_CHANGE_STATE_INT=?";
	
	/**
	 * SELECT * is enough because loadResultSet reads every column by name, so the physical column
	 * order in the table does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_CHANGE_STATE_INT WHERE"
		+ " ID_PTCC_CHANGE_STATE_INT=?"; 


	/**
	 * A primitive long cannot hold null, so the companion Null flag carries that state. When the
	 * flag is set the field holds 0.
	 */
	private long idPtccChangeStateInt;
	/**
	 * Every Null flag starts true, so a new object reads as all-null until a setter or
	 * loadResultSet runs.
	 */
	private boolean idPtccChangeStateIntNull = true;
	/**
	 * Every Modified flag starts false. A new object with nothing set therefore contributes no
	 * columns to insert or update.
	 */
	private boolean idPtccChangeStateIntModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private String woNum;
	private boolean woNumNull = true;
	private boolean woNumModified = false;
	private Date scheduledStart;
	private boolean scheduledStartNull = true;
	private boolean scheduledStartModified = false;
	private String status;
	private boolean statusNull = true;
	private boolean statusModified = false;
	private String statusMemo;
	private boolean statusMemoNull = true;
	private boolean statusMemoModified = false;
	private String result;
	private boolean resultNull = true;
	private boolean resultModified = false;
	private String estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;
	private String sistemaOrigen;
	private boolean sistemaOrigenNull = true;
	private boolean sistemaOrigenModified = false;

	public long getIdPtccChangeStateInt()
	{
		return idPtccChangeStateInt;
	}

	/**
	 * Any long, including 0, counts as a real value here. The key is marked both modified and
	 * non-null.
	 */
	public void setIdPtccChangeStateInt(long _idPtccChangeStateInt)
	{
		idPtccChangeStateInt = _idPtccChangeStateInt;
		idPtccChangeStateIntModified = true;
		idPtccChangeStateIntNull = false;
	}

	/**
	 * Stores 0, but the binding code checks the Null flag rather than the value, so SQL NULL is
	 * what gets written.
	 */
	public void setNullIdPtccChangeStateInt()
	{
		idPtccChangeStateInt = 0;
		idPtccChangeStateIntModified = true;
		idPtccChangeStateIntNull = true;
	}

	/**
	 * Sums the key column over the rows that match _where, by delegating to sumByCriteria with the
	 * column name fixed.
	 */
	public static double sumIdPtccChangeStateInt(Connection _connection, String _where) throws SQLException
	{
		return CenopePtccChangeStateInt.sumByCriteria(_connection, _where, "ID_PTCC_CHANGE_STATE_INT");
	}

	public boolean isNullIdPtccChangeStateInt()
	{
		return idPtccChangeStateIntNull;
	}

	public Date getCreateDate()
	{
		return createDate;
	}

	/**
	 * The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the Null flag follows whatever that call returns. setCreateDateExtended is the variant that
	 * stores the date exactly as given.
	 */
	public void setCreateDate(Date _createDate)
	{
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = createDate == null;
	}
	
	/**
	 * Sets the creation date keeping its time part.
	 * @param _createDate
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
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

	public Date getUpdateDate()
	{
		return updateDate;
	}

	/**
	 * Same handling as setCreateDate: the value goes through the helper, while
	 * setUpdateDateExtended keeps the date unchanged.
	 */
	public void setUpdateDate(Date _updateDate)
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}
	
	/**
	 * Sets the update date keeping its time part.
	 * @param _updateDate
	 */
	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = updateDate == null;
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

	/**
	 * Returns "" both for a Java null and for the literal text "null", so callers cannot tell
	 * either from an empty string. Test for SQL NULL with isNullUpdateProgram instead.
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null)
			return "";
		
		if (updateProgram.equals("null"))
			return "";
		
		return updateProgram;
	}

	/**
	 * Passing null here has the same effect as setNullUpdateProgram, because the Null flag is
	 * derived from the argument.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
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

	public String getUpdateUser()
	{
		if (updateUser == null)
			return "";
		
		if (updateUser.equals("null"))
			return "";
		
		return updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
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

	/**
	 * Uses the same normalization as the other string getters, so a null or literal "null" work
	 * order number comes back as "".
	 */
	public String getWoNum()
	{
		if (woNum == null)
			return "";
		
		if (woNum.equals("null"))
			return "";
		
		return woNum;
	}

	public void setWoNum(String _woNum)
	{
		woNum = _woNum;
		woNumModified = true;
		woNumNull = woNum == null;
	}

	public void setNullWoNum()
	{
		woNum = null;
		woNumModified = true;
		woNumNull = true;
	}

	public boolean isNullWoNum()
	{
		return woNumNull;
	}

	/**
	 * Returns the stored reference. For a loaded row this date keeps its time of day, because
	 * loadResultSet reads this column with getTimestamp.
	 */
	public Date getScheduledStart()
	{
		return scheduledStart;
	}

	public void setScheduledStart(Date _scheduledStart)
	{
		scheduledStart = SQLLanguageHelper.simpleDateWithoutTime(_scheduledStart);
		scheduledStartModified = true;
		scheduledStartNull = scheduledStart == null;
	}
	
	/**
	 * Keeps the time part, unlike setScheduledStart. copy uses this variant so that duplicating an
	 * object does not truncate the value.
	 */
	public void setScheduledStartExtended(Date _scheduledStart)
	{
		scheduledStart = _scheduledStart;
		scheduledStartModified = true;
		scheduledStartNull = scheduledStart == null;
	}

	public void setNullScheduledStart()
	{
		scheduledStart = null;
		scheduledStartModified = true;
		scheduledStartNull = true;
	}

	public boolean isNullScheduledStart()
	{
		return scheduledStartNull;
	}

	/**
	 * Uses the same normalization as the other string getters; isNullStatus reports the real SQL
	 * NULL state.
	 */
	public String getStatus()
	{
		if (status == null)
			return "";
		
		if (status.equals("null"))
			return "";
		
		return status;
	}

	public void setStatus(String _status)
	{
		status = _status;
		statusModified = true;
		statusNull = status == null;
	}

	public void setNullStatus()
	{
		status = null;
		statusModified = true;
		statusNull = true;
	}

	public boolean isNullStatus()
	{
		return statusNull;
	}

	public String getStatusMemo()
	{
		if (statusMemo == null)
			return "";
		
		if (statusMemo.equals("null"))
			return "";
		
		return statusMemo;
	}

	public void setStatusMemo(String _statusMemo)
	{
		statusMemo = _statusMemo;
		statusMemoModified = true;
		statusMemoNull = statusMemo == null;
	}

	public void setNullStatusMemo()
	{
		statusMemo = null;
		statusMemoModified = true;
		statusMemoNull = true;
	}

	public boolean isNullStatusMemo()
	{
		return statusMemoNull;
	}

	public String getResult()
	{
		if (result == null)
			return "";
		
		if (result.equals("null"))
			return "";
		
		return result;
	}

	public void setResult(String _result)
	{
		result = _result;
		resultModified = true;
		resultNull = result == null;
	}

	public void setNullResult()
	{
		result = null;
		resultModified = true;
		resultNull = true;
	}

	public boolean isNullResult()
	{
		return resultNull;
	}
	
	/**
	 * Uses the same normalization as the other string getters; isNullEstado reports the real SQL
	 * NULL state.
	 */
	public String getEstado()
	{
		if (estado == null)
			return "";
		
		if (estado.equals("null"))
			return "";
		
		return estado;
	}

	public void setEstado(String _estado)
	{
		estado = _estado;
		estadoModified = true;
		estadoNull = estado == null;
	}

	public void setNullEstado()
	{
		estado = null;
		estadoModified = true;
		estadoNull = true;
	}

	public boolean isNullEstado()
	{
		return estadoNull;
	}
	
	public String getSistemaOrigen()
	{
		if (sistemaOrigen == null)
			return "";
		
		if (sistemaOrigen.equals("null"))
			return "";
		
		return sistemaOrigen;
	}

	public void setSistemaOrigen(String _sistemaOrigen)
	{
		sistemaOrigen = _sistemaOrigen;
		sistemaOrigenModified = true;
		sistemaOrigenNull = sistemaOrigen == null;
	}

	public void setNullSistemaOrigen()
	{
		sistemaOrigen = null;
		sistemaOrigenModified = true;
		sistemaOrigenNull = true;
	}

	public boolean isNullSistemaOrigen()
	{
		return sistemaOrigenNull;
	}

	/**
	 * Create a new object with the current values of the object.
	 * @return CenopePtccChangeStateInt
	 */
	public CenopePtccChangeStateInt copy()
	{
		// Every branch below calls a setter, and each setter raises its Modified flag. The copy
		// therefore has all twelve flags set whatever the source's flags were, and an insert on
		// the copy writes every column.
		CenopePtccChangeStateInt newObj = new CenopePtccChangeStateInt();

		if (this.idPtccChangeStateIntNull)
			newObj.setNullIdPtccChangeStateInt();
		else
			newObj.setIdPtccChangeStateInt(this.getIdPtccChangeStateInt());

		if (this.createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(this.getCreateDate());

		if (this.updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());

		if (this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());

		if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());

		if (this.woNumNull)
			newObj.setNullWoNum();
		else
			newObj.setWoNum(this.getWoNum());

		if (this.scheduledStartNull)
			newObj.setNullScheduledStart();
		else
			newObj.setScheduledStartExtended(this.getScheduledStart());

		if (this.statusNull)
			newObj.setNullStatus();
		else
			newObj.setStatus(this.getStatus());

		if (this.statusMemoNull)
			newObj.setNullStatusMemo();
		else
			newObj.setStatusMemo(this.getStatusMemo());

		if (this.resultNull)
			newObj.setNullResult();
		else
			newObj.setResult(this.getResult());
		
		if (this.estadoNull)
			newObj.setNullEstado();
		else
			newObj.setEstado(this.getEstado());

		if (this.sistemaOrigenNull)
			newObj.setNullSistemaOrigen();
		else
			newObj.setSistemaOrigen(this.getSistemaOrigen());

		return newObj;
	}

	/**
	 * Set all modified flags to false.
	 */
	protected void resetModifiedFlags()
	{
		// Called after each successful write and at the end of loadResultSet. It touches only the
		// Modified flags, so values and Null flags stay as they are.
		idPtccChangeStateIntModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		woNumModified = false;
		scheduledStartModified = false;
		statusModified = false;
		statusMemoModified = false;
		resultModified = false;
		estadoModified = false;
		sistemaOrigenModified = false;
	}

	protected void setModifiedFlags()
	{
		// Used by delete, so that an object whose row has just been removed can be inserted again
		// in full.
		idPtccChangeStateIntModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		woNumModified = true;
		scheduledStartModified = true;
		statusModified = true;
		statusMemoModified = true;
		resultModified = true;
		estadoModified = true;
		sistemaOrigenModified = true;
	}

	/**
	 * Inserts the data into the database.
	 * Only modified fields will be written to the database.
	 * @param _connection Connection to the database.
	 * @throws SQLException
	 * @return true.
	 */
	public boolean insert(Connection _connection)	throws SQLException
	{

		// These capacities are only initial sizes and the buffers grow as needed. 171 roughly fits
		// every quoted column name with its separator.
		StringBuffer	strColumns = new StringBuffer (171);
		StringBuffer	strValues = new StringBuffer (12*3);
		// Separator trick: the first column and placeholder are preceded by a space, and every
		// later one by a comma. For example, with only WO_NUM and STATUS modified the lists become
		// ' "WO_NUM","STATUS"' and ' ?,?'.
		char			cFirstTime = ' ';


		// Add only modified fields to the SQL sentence. 
		if (idPtccChangeStateIntModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("ID_PTCC_CHANGE_STATE_INT");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (createDateModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("CREATE_DATE");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (updateDateModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("UPDATE_DATE");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (updateProgramModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("UPDATE_PROGRAM");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (updateUserModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("UPDATE_USER");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (woNumModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("WO_NUM");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (scheduledStartModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("SCHEDULED_START");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (statusModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("STATUS");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (statusMemoModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("STATUS_MEMO");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (resultModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("RESULT");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		
		// Add only modified fields to the SQL sentence. 
		if (estadoModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("ESTADO");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}


		// Add only modified fields to the SQL sentence. 
		if (sistemaOrigenModified)
		{
			strColumns.append (cFirstTime);
			strColumns.append ('"');
			strColumns.append ("SISTEMA_ORIGEN");
			strColumns.append ('"');
			strValues.append (cFirstTime);
			strValues.append ('?');
			cFirstTime = ',';
		}
		// 52 covers the fixed INSERT text around the two lists, and only sizes the buffer.
		StringBuffer	strSentence = new StringBuffer (52+strColumns.length()+
						strValues.length());
		PreparedStatement ps = null;
		int iIndex = 1;
		
		// Continuing the example, the statement reads INSERT INTO CENOPE_PTCC_CHANGE_STATE_INT(
		// "WO_NUM","STATUS") VALUES ( ?,?). Column names are quoted in double quotes here but not
		// in update.
		strSentence.append ("INSERT INTO CENOPE_PTCC_CHANGE_STATE_INT(");
		strSentence.append (strColumns);
		strSentence.append (") VALUES (");
		strSentence.append (strValues);
		strSentence.append (")");

		try{
			ps = _connection.prepareStatement (strSentence.toString());

			// Bind only the modified fields, in the same order as the columns.
			if (idPtccChangeStateIntModified)
			{
				// The Null flag, not the field value, chooses between binding a typed SQL NULL and
				// binding the real value.
				if (idPtccChangeStateIntNull)
					ps.setNull (iIndex, Types.NUMERIC);
				else
					ps.setLong (iIndex, idPtccChangeStateInt);
				// iIndex advances only inside a modified branch, which keeps it aligned with the
				// placeholders emitted above. In the WO_NUM and STATUS example those two fields
				// bind to positions 1 and 2.
				iIndex++;
			}


			if (createDateModified)
			{
				// Dates are bound as a Timestamp built from their milliseconds, so any time part
				// kept by an Extended setter reaches the column. A null date is typed as DATE.
				if (createDateNull)
					ps.setNull (iIndex, Types.DATE);
				else
					ps.setTimestamp (iIndex, new Timestamp (createDate.getTime()));
				iIndex++;
			}


			if (updateDateModified)
			{
				if (updateDateNull)
					ps.setNull (iIndex, Types.DATE);
				else
					ps.setTimestamp (iIndex, new Timestamp (updateDate.getTime()));
				iIndex++;
			}


			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull (iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, updateProgram);
				iIndex++;
			}


			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull (iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, updateUser);
				iIndex++;
			}


			if (woNumModified)
			{
				if (woNumNull)
					ps.setNull (iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, woNum);
				iIndex++;
			}


			if (scheduledStartModified)
			{
				if (scheduledStartNull)
					ps.setNull (iIndex, Types.DATE);
				else
					ps.setTimestamp (iIndex, new Timestamp (scheduledStart.getTime()));
				iIndex++;
			}


			if (statusModified)
			{
				if (statusNull)
					ps.setNull (iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, status);
				iIndex++;
			}


			if (statusMemoModified)
			{
				if (statusMemoNull)
					ps.setNull (iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, statusMemo);
				iIndex++;
			}


			if (resultModified)
			{
				if (resultNull)
					ps.setNull (iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, result);
				iIndex++;
			}
			
			if (estadoModified)
			{
				if (estadoNull)
					ps.setNull (iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, estado);
				iIndex++;
			}


			if (sistemaOrigenModified)
			{
				if (sistemaOrigenNull)
					ps.setNull (iIndex, Types.VARCHAR);
				else
					ps.setString (iIndex, sistemaOrigen);
				iIndex++;
			}

		// If execution throws, the finally block still closes the statement, but the Modified
		// flags are left set, so a retry writes the same columns.
		ps.executeUpdate();
		}finally{
			if (ps != null)
				ps.close();
		}

		// Reached only after the statement has executed without an exception.
		resetModifiedFlags();
		// Always true; failures surface only as SQLException.
		return true;
	}

	/**
	 * Inserts the data into the database.
	 * All fields will be written to the database.
	 * @param _connection Connection to the database.
	 * @throws SQLException
	 * @return true.
	 */
	public boolean insertAll(Connection _connection)	throws SQLException 
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			// Ignores the Modified flags and binds all twelve parameters in SQL_INSERT_ALL order.
			// A field whose Null flag is set, including a never-set field, is bound as SQL NULL.
			ps = _connection.prepareStatement (CenopePtccChangeStateInt.SQL_INSERT_ALL);

			if (idPtccChangeStateIntNull)
				ps.setNull (iIndex, Types.NUMERIC);
			else
				ps.setLong (iIndex, idPtccChangeStateInt);
			iIndex++;


			if (createDateNull)
				ps.setNull (iIndex, Types.DATE);
			else
				ps.setTimestamp (iIndex, new Timestamp (createDate.getTime()));
			iIndex++;


			if (updateDateNull)
				ps.setNull (iIndex, Types.DATE);
			else
				ps.setTimestamp (iIndex, new Timestamp (updateDate.getTime()));
			iIndex++;


			if (updateProgramNull)
				ps.setNull (iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, updateProgram);
			iIndex++;


			if (updateUserNull)
				ps.setNull (iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, updateUser);
			iIndex++;


			if (woNumNull)
				ps.setNull (iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, woNum);
			iIndex++;


			if (scheduledStartNull)
				ps.setNull (iIndex, Types.DATE);
			else
				ps.setTimestamp (iIndex, new Timestamp (scheduledStart.getTime()));
			iIndex++;


			if (statusNull)
				ps.setNull (iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, status);
			iIndex++;


			if (statusMemoNull)
				ps.setNull (iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, statusMemo);
			iIndex++;


			if (resultNull)
				ps.setNull (iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, result);
			iIndex++;
			
			if (estadoNull)
				ps.setNull (iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, estado);
			iIndex++;


			if (sistemaOrigenNull)
				ps.setNull (iIndex, Types.VARCHAR);
			else
				ps.setString (iIndex, sistemaOrigen);
			iIndex++;
			ps.executeUpdate();
		}finally{
			if (ps != null)
				ps.close();
		}
		// Clears the flags on success, just as insert does.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the data into the database.
	 * Only modified fields will be written to the database.
	 * @param _connection Connection to the database.
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @return true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Create the SET clause.
		
		StringBuffer	strSet = new StringBuffer (195);
		// Uses the same leading-space-then-comma separator as insert, but column names go into the
		// SET clause unquoted.
		char			cFirstTime = ' ';
		// Guards against producing an empty SET clause when nothing has changed.
		boolean			hasColumnToUpdate = false;


		if (idPtccChangeStateIntModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("ID_PTCC_CHANGE_STATE_INT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (createDateModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (updateDateModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (updateProgramModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (updateUserModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (woNumModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("WO_NUM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (scheduledStartModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("SCHEDULED_START");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (statusModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("STATUS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (statusMemoModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("STATUS_MEMO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (resultModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("RESULT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (estadoModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}


		if (sistemaOrigenModified)
		{
			strSet.append (cFirstTime);
			strSet.append ("SISTEMA_ORIGEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// With no modified column, no statement is prepared or run, the flags stay as they are,
		// and the method still returns true.
		if (hasColumnToUpdate)
		{

			// 73 covers the fixed UPDATE and WHERE text, and only sizes the buffer.
			StringBuffer	strSentence = new StringBuffer (73+strSet.length());
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			// Example: with only STATUS and RESULT modified the text is UPDATE
			// CENOPE_PTCC_CHANGE_STATE_INT SET  STATUS=?,RESULT=? WHERE
			// ID_PTCC_CHANGE_STATE_INT=?. STATUS binds at 1, RESULT at 2 and the key at 3.
			strSentence.append ("UPDATE CENOPE_PTCC_CHANGE_STATE_INT SET ");
			strSentence.append (strSet);
			strSentence.append(" WHERE ID_PTCC_CHANGE_STATE_INT=?");
			try
			{
				psUpdate = _connection.prepareStatement (strSentence.toString());

				if (idPtccChangeStateIntModified)
				{
					if (idPtccChangeStateIntNull)
						psUpdate.setNull (iIndex, Types.NUMERIC);
					else
						psUpdate.setLong (iIndex, idPtccChangeStateInt);
					iIndex++;
				}


				if (createDateModified)
				{
					if (createDateNull)
						psUpdate.setNull (iIndex, Types.DATE);
					else
						psUpdate.setTimestamp (iIndex, new Timestamp (createDate.getTime()));
					iIndex++;
				}


				if (updateDateModified)
				{
					if (updateDateNull)
						psUpdate.setNull (iIndex, Types.DATE);
					else
						psUpdate.setTimestamp (iIndex, new Timestamp (updateDate.getTime()));
					iIndex++;
				}


				if (updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull (iIndex, Types.VARCHAR);
					else
						psUpdate.setString (iIndex, updateProgram);
					iIndex++;
				}


				if (updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull (iIndex, Types.VARCHAR);
					else
						psUpdate.setString (iIndex, updateUser);
					iIndex++;
				}


				if (woNumModified)
				{
					if (woNumNull)
						psUpdate.setNull (iIndex, Types.VARCHAR);
					else
						psUpdate.setString (iIndex, woNum);
					iIndex++;
				}


				if (scheduledStartModified)
				{
					if (scheduledStartNull)
						psUpdate.setNull (iIndex, Types.DATE);
					else
						psUpdate.setTimestamp (iIndex, new Timestamp (scheduledStart.getTime()));
					iIndex++;
				}


				if (statusModified)
				{
					if (statusNull)
						psUpdate.setNull (iIndex, Types.VARCHAR);
					else
						psUpdate.setString (iIndex, status);
					iIndex++;
				}


				if (statusMemoModified)
				{
					if (statusMemoNull)
						psUpdate.setNull (iIndex, Types.VARCHAR);
					else
						psUpdate.setString (iIndex, statusMemo);
					iIndex++;
				}


				if (resultModified)
				{
					if (resultNull)
						psUpdate.setNull (iIndex, Types.VARCHAR);
					else
						psUpdate.setString (iIndex, result);
					iIndex++;
				}
				
				if (estadoModified)
				{
					if (estadoNull)
						psUpdate.setNull (iIndex, Types.VARCHAR);
					else
						psUpdate.setString (iIndex, estado);
					iIndex++;
				}


				if (sistemaOrigenModified)
				{
					if (sistemaOrigenNull)
						psUpdate.setNull (iIndex, Types.VARCHAR);
					else
						psUpdate.setString (iIndex, sistemaOrigen);
					iIndex++;
				}

				// Set the primary key to be used in the where clause.
				psUpdate.setLong (iIndex, idPtccChangeStateInt);
				// The key is bound from the current field, so if the key column was also modified
				// the WHERE clause matches the new value rather than the one that was loaded. The
				// key is always the last parameter.
				iIndex++;

				// A count of zero means no row had that key. The exception is thrown before
				// resetModifiedFlags, so the pending changes stay flagged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CHANGE_STATE_INT");

			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}

			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the data from the database.
	 * @param _connection Connection to the database.
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException 
	 * @return true.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Deletes by the in-memory key, bound with setLong without checking its Null flag.
			ps = _connection.prepareStatement (CenopePtccChangeStateInt.SQL_DELETE);
			// Set the primary key.
			ps.setLong (iIndex, idPtccChangeStateInt);
			iIndex++;
			// Zero affected rows is reported as GcgcCorruptedRegisterException, with the same
			// message update uses.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CHANGE_STATE_INT");
		}finally
		{
			if (ps != null)
				ps.close();
		}
		// Flags every column as modified after a successful delete, so a following insert writes
		// the full object back as a new row.
		setModifiedFlags();
		return true;
	}

	/**
	 * Load the data corresponding to the especified key.
	 * @param _connection Connection to the database.
	 * @param _idPtccChangeStateInt Primary key.
	 * @return CenopePtccChangeStateInt or null the requested data isn't found.
	 * @throws SQLException
	 */
	public static CenopePtccChangeStateInt read(Connection _connection, long _idPtccChangeStateInt)		throws SQLException
	{
		// A fresh object is created up front and replaced by null when the key finds no row. Only
		// the first row returned is loaded.
		CenopePtccChangeStateInt refCenopePtccChangeStateInt = new CenopePtccChangeStateInt();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement (CenopePtccChangeStateInt.SQL_READ);
		// Set the primary key.
		ps.setLong (iIndex, _idPtccChangeStateInt);
		iIndex++;
		rs = ps.executeQuery();
		// Generate CenopePtccChangeStateInt using the ResultSet.
		if (rs.next())
			refCenopePtccChangeStateInt.loadResultSet(rs);
		else
			refCenopePtccChangeStateInt = null;

		// The statement is closed here on the path where the query returns.
		ps.close();

		return refCenopePtccChangeStateInt;
	}

	/**
	 * Reads the row the cursor is already on and does not advance it, so the caller must call
	 * next() first, as read, search and SQLIterator do.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idPtccChangeStateInt = _rs.getLong("ID_PTCC_CHANGE_STATE_INT");
		// wasNull must follow its own getter directly. For a NULL key getLong has already returned
		// 0.
		idPtccChangeStateIntNull = _rs.wasNull();

		// getDate is called twice when the column has a value. Both calls are on the same column,
		// so wasNull below still reflects it. The value is copied into a new java.sql.Date from
		// its milliseconds.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();

		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		woNum = _rs.getString("WO_NUM");
		woNumNull = _rs.wasNull();

		// The null test uses getDate, but the value is taken with getTimestamp so that the time of
		// day is kept. CREATE_DATE and UPDATE_DATE are read with getDate only. wasNull then
		// reflects the getTimestamp call.
		if (_rs.getDate("SCHEDULED_START") != null)
			scheduledStart = new Date(_rs.getTimestamp("SCHEDULED_START").getTime());
		else
			scheduledStart = null;
		scheduledStartNull = _rs.wasNull();
		status = _rs.getString("STATUS");
		statusNull = _rs.wasNull();
		statusMemo = _rs.getString("STATUS_MEMO");
		statusMemoNull = _rs.wasNull();
		result = _rs.getString("RESULT");
		resultNull = _rs.wasNull();
		
		estado = _rs.getString("ESTADO");
		estadoNull = _rs.wasNull();
		sistemaOrigen = _rs.getString("SISTEMA_ORIGEN");
		sistemaOrigenNull = _rs.wasNull();
		// A freshly loaded object counts as unmodified, so a later update writes only the columns
		// changed through setters afterwards.
		resetModifiedFlags();
	}

	/**
	 * Load the data that satisfies the _where clause.
	 * @param _connection Connection to the database.
	 * @param _where Where clause.
	 * @param _sort How the data must be sorted.
	 * @return Vector of CenopePtccChangeStateInt.
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort)	throws SQLException
	{
		// _where and _sort go into the SQL text exactly as given, and null or blank ones are
		// skipped. For example, where "STATUS='X'" and sort "CREATE_DATE DESC" produce SELECT *
		// FROM CENOPE_PTCC_CHANGE_STATE_INT WHERE STATUS='X'  ORDER BY CREATE_DATE DESC.
		String 			query = "SELECT * FROM CENOPE_PTCC_CHANGE_STATE_INT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery (query);
		CenopePtccChangeStateInt		myCenopePtccChangeStateInt;
		// This raw Vector holds one loaded object per row in result order, and it is empty when
		// nothing matches.
		Vector			myCenopePtccChangeStateIntes = new Vector();
		
		while (ls_rs.next())
		{
			myCenopePtccChangeStateInt = new CenopePtccChangeStateInt();
			myCenopePtccChangeStateInt.loadResultSet (ls_rs);
			myCenopePtccChangeStateIntes.addElement (myCenopePtccChangeStateInt);
		}
		// The result set and statement are closed on the path where every row was read.
		ls_rs.close();
		myStatement.close();
		return myCenopePtccChangeStateIntes;
	}


	/**
	 * Load the data that satisfies the _where clause, and return an iterator.
	 * @param _connection
	 * @param _where
	 * @param _sort
	 * @return ISQLIterator. 
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)	throws SQLException
	{
		// Builds the same query text as search.
		String 			query = "SELECT * FROM CENOPE_PTCC_CHANGE_STATE_INT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery (query);
		// The iterator takes over the open result set and its statement, and nothing here closes
		// them. The caller must call close on the iterator when finished.
		ISQLIterator itCenopePtccChangeStateIntes = new CenopePtccChangeStateInt.SQLIterator(ls_rs);
		return itCenopePtccChangeStateIntes;

	}


	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		// COUNT(*) always yields exactly one row, so the single next() call positions on it.
		// _where is inserted as text, just as in search.
		String 			query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CHANGE_STATE_INT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery (query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}


	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// _columnName and _where are inserted into the SQL as text. When no rows match, SUM is
		// NULL and getDouble returns 0, so the result is 0.0.
		String 			query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CHANGE_STATE_INT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery (query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}


	/**
	 * Applies an aggregate SQL function to a column; numbers come back as Double and timestamps as Date.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// Both the function name and the column are inserted as text, which lets MAX and MIN share
		// this code.
		String 			query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_CHANGE_STATE_INT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery (query);
		Object obj_result = null;
		
		// The result stays null if no row comes back, and getObject also gives null when the
		// aggregate itself is SQL NULL, as when no rows match.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results become Double and timestamps become java.sql.Date with the same
			// milliseconds. Any other type, such as a String from MAX over a text column, is
			// returned unchanged.
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}


	/**
	 * Returns the largest value of _columnName over the matching rows, converted as described in
	 * functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return CenopePtccChangeStateInt.functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
	 * Returns the smallest value of _columnName over the matching rows, converted as described in
	 * functionByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return CenopePtccChangeStateInt.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException
	{
		// Asks the default generator for the next value of sequence CENOPE_SEQ_PTCC_CH_STATE_INT,
		// passing this class name along. The value goes through the setter, so the key becomes
		// modified and non-null and will be written by the next insert.
		this.setIdPtccChangeStateInt (SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence ("CENOPE_SEQ_PTCC_CH_STATE_INT", this.getClass().getName(), _connection));
	}


	/**
	 * newId method.
	 * <br>Obtain a new primary key and set the key value into the object. 
	 * @throws SQLException
	 */
	public void newId() throws SQLException
	{
		// Borrows a pooled connection only for the sequence call and returns it in finally, even
		// if the generator throws.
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
				refPool.freeConnection (conn);
		}
	}


	/**
	 * A look-ahead iterator over an open result set. Each call to next returns one loaded object,
	 * and close releases both the result set and the statement that produced it.
	 */
	protected static class SQLIterator
		implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while the cursor sits on a row that has not yet been returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			rs = _rs;
			// Moves to the first row at construction, so an empty result gives hasNext false
			// immediately.
			ne = rs.next();
		}

		@Override
		public boolean hasNext()
			throws SQLException
		{
			return ne;
		}

		public Object next()
			throws SQLException
		{
			CenopePtccChangeStateInt		myCenopePtccChangeStateInt;

			// Loads the current row, then advances and records whether another row exists. Once
			// the rows are used up it throws NoSuchElementException.
			if (hasNext())
			{
				myCenopePtccChangeStateInt = new CenopePtccChangeStateInt();
				myCenopePtccChangeStateInt.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccChangeStateInt;
			}
			else
				throw new NoSuchElementException();
		}
	
		@Override
		public void close()
			throws SQLException
		{
			// The statement is fetched before the result set is closed, because JDBC methods
			// called on a closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}


}
