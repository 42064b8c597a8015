/*
 * Maps one row of table CENOPE_PADI_REPORTING_MED_MOD to an object and reads, inserts, updates and
 * deletes it through JDBC. Each column has a value field plus two flags: one marks SQL NULL and
 * one marks a change not yet written. Setters raise these flags, insert and update write only the
 * flagged columns, and loadResultSet, insert, insertAll and update clear the change flags once
 * they finish. OPTIMIST_LOCK works as a version counter: inserts start it at 1, update and delete
 * only touch a row whose stored value matches the in-memory one, and update advances it. Static
 * helpers run free-form searches, counts, sums and MIN/MAX over the table, and SQLIterator hands
 * out rows one at a time.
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

public class CenopePadiReportingMedMod
{
	// Class constants
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_REPORTING_MED_MOD(ID_REPORTING_MED_MOD,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,COD_MEDIDA,DES_MEDIDA,COD_CENTRAL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both the key and the lock version, so a row whose version changed since it was
	 * read is not deleted and the statement affects zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_REPORTING_MED_MOD WHERE ID_REPORTING_MED_MOD=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_REPORTING_MED_MOD WHERE ID_REPORTING_MED_MOD=?";

	
	// Class members
	private long idReportingMedMod;
	/**
	 * Every column keeps a value, a Null flag (true means SQL NULL, and numeric values then hold
	 * 0) and a Modified flag (true means the column will be written by insert or update). A new
	 * object starts with every column NULL and none modified.
	 */
	private boolean idReportingMedModNull = true;
	private boolean idReportingMedModModified = false;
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
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long codMedida;
	private boolean codMedidaNull = true;
	private boolean codMedidaModified = false;
	private String desMedida;
	private boolean desMedidaNull = true;
	private boolean desMedidaModified = false;
	private long codCentral;
	private boolean codCentralNull = true;
	private boolean codCentralModified = false;
	

	public CenopePadiReportingMedMod()
	{
	}//constructor


	
	public long getIdReportingMedMod() { return idReportingMedMod; }

	/**
	 * Any value, 0 included, clears the Null flag; only setNullIdReportingMedMod stores SQL NULL.
	 */
	public void setIdReportingMedMod(long _idReportingMedMod)
	{
		idReportingMedMod = _idReportingMedMod;
		this.idReportingMedModModified = true;
		this.idReportingMedModNull = false;
	}

	/**
	  * Setter method which will set idReportingMedMod to NULL.
	  */
	public void setNullIdReportingMedMod()
	{
		idReportingMedMod = 0;
		this.idReportingMedModModified = true;
		this.idReportingMedModNull = true;
	}

	/**
	 * Delegates to sumByCriteria, so the _where text is placed into the SQL as given and an empty
	 * match yields 0.
	 */
	public static double sumIdReportingMedMod(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_REPORTING_MED_MOD");
	}

	public boolean isNullIdReportingMedMod() { return this.idReportingMedModNull; }


	/**
	 * Returns an empty string both for a NULL column and for the literal text "null", so the
	 * result alone does not show which case holds; isNullUpdateProgram reports the real state.
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null) { return ""; }
		if (updateProgram.equals("null")) { return ""; }
		return updateProgram;
	}

	/**
	 * A null argument marks the column NULL, with the same effect as setNullUpdateProgram.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (updateProgram == null);
	}

	
	/**
	  * Setter method which will set updateProgram to NULL.
	  */
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}
	

	public boolean isNullUpdateProgram() { return this.updateProgramNull; }


	public String getUpdateUser()
	{
		// Same rule as getUpdateProgram: NULL and the text "null" both come back as an empty
		// string.
		if (updateUser == null) { return ""; }
		if (updateUser.equals("null")) { return ""; }
		return updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
		// A null argument marks the column NULL.
		updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (updateUser == null);
	}

	
	/**
	  * Setter method which will set updateUser to NULL.
	  */
	public void setNullUpdateUser()
	{
		updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}
	

	public boolean isNullUpdateUser() { return this.updateUserNull; }


	public Date getCreateDate() { return createDate; }

	public void setCreateDate(Date _createDate)
	{
		// Unlike setCreateDateExtended, passes the value through
		// SQLLanguageHelper.simpleDateWithoutTime first; the Null flag is taken from that helper's
		// result, not from the argument.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (createDate == null);
	}

	/**
	  * Extended setter method which will also keep the hours, minutes, seconds and milliseconds of
	  * the current date to set.
	  */
	public void setCreateDateExtended(Date _createDate)
	{
		createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (createDate == null);
	}

	/**
	  * Setter method which will set createDate to NULL.
	  */
	public void setNullCreateDate()
	{
		createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}
	

	public boolean isNullCreateDate() { return this.createDateNull; }


	public Date getUpdateDate() { return updateDate; }

	public void setUpdateDate(Date _updateDate)
	{
		// Stores the value exactly as given, like setUpdateDateExtended; the Null flag follows
		// whether the argument is null.
		updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (updateDate == null);
	}

	/**
	  * Extended setter method which will also keep the hours, minutes, seconds and milliseconds of
	  * the current date to set.
	  */
	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (updateDate == null);
	}

	/**
	  * Setter method which will set updateDate to NULL.
	  */
	public void setNullUpdateDate()
	{
		updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}
	

	public boolean isNullUpdateDate() { return this.updateDateNull; }


	public long getOptimistLock() { return optimistLock; }

	/**
	 * insert, insertAll and update also call this to record the version they wrote; that marks the
	 * lock modified, but each of those calls is followed by resetModifiedFlags.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	  * Setter method which will set optimistLock to NULL.
	  */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		// Same pattern as the other sum helpers: the column name is fixed and _where is appended
		// verbatim.
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() { return this.optimistLockNull; }


	public long getCodMedida() { return codMedida; }

	public void setCodMedida(long _codMedida)
	{
		codMedida = _codMedida;
		this.codMedidaModified = true;
		this.codMedidaNull = false;
	}

	/**
	  * Setter method which will set codMedida to NULL.
	  */
	public void setNullCodMedida()
	{
		codMedida = 0;
		this.codMedidaModified = true;
		this.codMedidaNull = true;
	}

	public static double sumCodMedida(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_MEDIDA");
	}

	public boolean isNullCodMedida() { return this.codMedidaNull; }


	public String getDesMedida()
	{
		// Same rule as the other text getters: NULL and the text "null" both yield an empty
		// string.
		if (desMedida == null) { return ""; }
		if (desMedida.equals("null")) { return ""; }
		return desMedida;
	}

	public void setDesMedida(String _desMedida)
	{
		desMedida = _desMedida;
		this.desMedidaModified = true;
		this.desMedidaNull = (desMedida == null);
	}

	
	/**
	  * Setter method which will set desMedida to NULL.
	  */
	public void setNullDesMedida()
	{
		desMedida = null;
		this.desMedidaModified = true;
		this.desMedidaNull = true;
	}
	

	public boolean isNullDesMedida() { return this.desMedidaNull; }


	public long getCodCentral() { return codCentral; }

	/**
	 * Any value clears the Null flag; use setNullCodCentral to store SQL NULL.
	 */
	public void setCodCentral(long _codCentral)
	{
		codCentral = _codCentral;
		this.codCentralModified = true;
		this.codCentralNull = false;
	}

	/**
	  * Setter method which will set codCentral to NULL.
	  */
	public void setNullCodCentral()
	{
		codCentral = 0;
		this.codCentralModified = true;
		this.codCentralNull = true;
	}

	public static double sumCodCentral(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_CENTRAL");
	}

	public boolean isNullCodCentral() { return this.codCentralNull; }



	//===================================================================
	// copy
	//===================================================================
	public CenopePadiReportingMedMod copy()
	{
		// Builds a separate object through the public setters, so every column of the copy is
		// marked modified and an insert of the copy writes all of them. Text columns are read
		// through their getters, so a stored literal "null" arrives in the copy as an empty
		// string.
		CenopePadiReportingMedMod newObj = new CenopePadiReportingMedMod();

		if (idReportingMedModNull)
			newObj.setNullIdReportingMedMod();
		else
			newObj.setIdReportingMedMod(getIdReportingMedMod());

		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());

		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());

		// Uses the Extended setter so the time of day survives; setCreateDate would send the value
		// through the date helper again.
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());

		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDate(getUpdateDate());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if (codMedidaNull)
			newObj.setNullCodMedida();
		else
			newObj.setCodMedida(getCodMedida());

		if (desMedidaNull)
			newObj.setNullDesMedida();
		else
			newObj.setDesMedida(getDesMedida());

		if (codCentralNull)
			newObj.setNullCodCentral();
		else
			newObj.setCodCentral(getCodCentral());

		return newObj;
	}


	//===================================================================
	// reset modified flags
	//===================================================================
	protected void resetModifiedFlags()
	{
		// Called after a successful write or load so the object no longer reports pending changes;
		// a later update then only sends columns set afterwards.
		idReportingMedModModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		codMedidaModified = false;
		desMedidaModified = false;
		codCentralModified = false;
	}

	//===================================================================
	// Set modified flags to true
	//===================================================================
	protected void setModifiedFlags()
	{
		// Used after delete so that every column counts as pending, letting a following insert
		// write the whole row back.
		idReportingMedModModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		codMedidaModified = true;
		desMedidaModified = true;
		codCentralModified = true;
	}

	//===================================================================
	// insert: Inserts just modified fields.
	//===================================================================
	public boolean insert( Connection _connection ) throws java.sql.SQLException
	{
		// The column list and the placeholder list grow in step. cFirstTime is a space before the
		// first entry and a comma after it, so no leading comma appears. Example: with only the
		// key and COD_MEDIDA modified, the columns become '
		// "ID_REPORTING_MED_MOD","COD_MEDIDA","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		StringBuffer strColumns = new StringBuffer(138);
		StringBuffer strValues = new StringBuffer(27);
		
		char cFirstTime = ' ';
	
		if (idReportingMedModModified)
		{
			strColumns.append(cFirstTime);
			// Column names in this statement are double-quoted identifiers, whereas update uses
			// them unquoted.
			strColumns.append('"');
			strColumns.append("ID_REPORTING_MED_MOD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedidaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MEDIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desMedidaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_MEDIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codCentralModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CENTRAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always added, whatever its flags say, so even an object with no
		// modified columns inserts a row holding only the lock.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	

		// The buffer size is only a starting capacity; StringBuffer grows as needed.
		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_REPORTING_MED_MOD(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
		
			// Binding must repeat exactly the same flag checks in the same order as the column
			// list above; otherwise values are bound to the wrong columns.
			if (idReportingMedModModified)
			{
				if ( idReportingMedModNull )
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idReportingMedMod);
				}
				iIndex ++;
			}
			if (updateProgramModified)
			{
				if ( updateProgramNull )
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateProgram);
				}
				iIndex ++;
			}
			if (updateUserModified)
			{
				if ( updateUserNull )
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateUser);
				}
				iIndex ++;
			}
			if (createDateModified)
			{
				if ( createDateNull )
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					// Bound as a Timestamp built from the millisecond value, so any time of day
					// held in the field is sent along; NULL uses Types.DATE.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex ++;
			}
			if (updateDateModified)
			{
				if ( updateDateNull )
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex ++;
			}
			if (codMedidaModified)
			{
				if ( codMedidaNull )
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, codMedida);
				}
				iIndex ++;
			}
			if (desMedidaModified)
			{
				if ( desMedidaNull )
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, desMedida);
				}
				iIndex ++;
			}
			if (codCentralModified)
			{
				if ( codCentralNull )
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, codCentral);
				}
				iIndex ++;
			}
			// The lock placeholder is always the last one and always receives 1; the field is set
			// to match so a following update or delete finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
	
			ps.executeUpdate();
		
		}
		finally
		{
			if ( ps != null )
			{
				ps.close();
			}

		}

		// Reached only when executeUpdate did not throw, so after a failure the modified flags
		// stay set and a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}//insert

	//===================================================================
	// insertAll: Inserts all fields (modified or not).
	//===================================================================
	public boolean insertAll( Connection _connection ) throws java.sql.SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Writes all nine columns regardless of the Modified flags, binding in the order of
			// SQL_INSERT_ALL rather than the order the fields are declared.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ( idReportingMedModNull )
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idReportingMedMod);
			}
			iIndex ++;
			if ( updateProgramNull )
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateProgram);
			}
			iIndex ++;
			if ( updateUserNull )
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateUser);
			}
			iIndex ++;
			if ( createDateNull )
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex ++;
			if ( updateDateNull )
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex ++;
			if ( codMedidaNull )
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, codMedida);
			}
			iIndex ++;
			if ( desMedidaNull )
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, desMedida);
			}
			iIndex ++;
			if ( codCentralNull )
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, codCentral);
			}
			iIndex ++;

			// As in insert, the new row always starts at lock version 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			
			ps.executeUpdate();
			
		}
		finally
		{
			if ( ps != null )
			{
				ps.close();
			}
		}

		this.resetModifiedFlags();
		return true;
	}//insertAll

	//===================================================================
	// update: Modified record.
	//===================================================================
	public boolean update( Connection _connection ) throws java.sql.SQLException, GcgcCorruptedRegisterException 
	{
		// Builds the SET list the same way insert builds its column list, with cFirstTime
		// supplying the separator.
		StringBuffer strSet = new StringBuffer(156);
		char cFirstTime = ' ';
		// Tracks whether any data column is modified; a pending OPTIMIST_LOCK alone does not
		// count.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
	
		if (idReportingMedModModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_REPORTING_MED_MOD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedidaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_MEDIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desMedidaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_MEDIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codCentralModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_CENTRAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The lock column is appended after the data columns; its value is computed below, not
		// taken from the field.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// When no data column is modified nothing is sent, the lock is not advanced and the method
		// still returns true.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(90 + strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_REPORTING_MED_MOD SET ");
			strSentence.append(strSet);
			// The key in the WHERE clause is bound from the current field, so if the key itself
			// was changed the statement looks for the new key, not the old one.
			strSentence.append(" WHERE ID_REPORTING_MED_MOD=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
		
			try
			{
		
				psUpdate = _connection.prepareStatement(strSentence.toString());
			
				if (idReportingMedModModified)
				{
					if (idReportingMedModNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idReportingMedMod);
					}
					iIndex ++;
				}
				if (updateProgramModified)
				{
					if (updateProgramNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex ++;
				}
				if (updateUserModified)
				{
					if (updateUserNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex ++;
				}
				if (createDateModified)
				{
					if (createDateNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex ++;
				}
				if (updateDateModified)
				{
					if (updateDateNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex ++;
				}
				if (codMedidaModified)
				{
					if (codMedidaNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, codMedida);
					}
					iIndex ++;
				}
				if (desMedidaModified)
				{
					if (desMedidaNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, desMedida);
					}
					iIndex ++;
				}
				if (codCentralModified)
				{
					if (codCentralNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, codCentral);
					}
					iIndex ++;
				}

				// Advances the version and wraps it: 5 becomes 6, 98 becomes 99, and 99 becomes 1.
				if (optimistLock < 99 )
				{
					lNextOptimistLock = this.optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
			
				// The new version fills the last SET placeholder; the two WHERE placeholders
				// follow, key first and then the version the object was read with.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex ++;
				psUpdate.setLong(iIndex, idReportingMedMod);
				iIndex ++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means either no row has this key or its stored version differs from
				// optimistLock, for example because another writer updated it first.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENOPE_PADI_REPORTING_MED_MOD");
				}
			}
			finally
			{
				if ( psUpdate != null )
				{
					psUpdate.close();
				}
			}
			// The field only takes the new version after a successful execute; on an exception it
			// keeps the old version and the modified flags stay set.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}//update

	//===================================================================
	// delete
	//===================================================================
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// The key and version bound here must both match the stored row; a version left over
			// from before another update makes the delete affect nothing.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idReportingMedMod);
			iIndex ++;
			ps.setLong(iIndex, optimistLock);
		
			// Zero rows is reported the same way as in update, with the same message.
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException(
				"No rows updated in table CENOPE_PADI_REPORTING_MED_MOD");
			}
		}
		finally
		{
			if ( ps != null )
			{
				ps.close();
			}
		}

		// After a delete every column is marked pending, so calling insert next would write the
		// whole row again.
		setModifiedFlags();
		return true;
	}//delete

	//===================================================================
	// Read a record given all primary keys.
	//===================================================================
	public static CenopePadiReportingMedMod read(Connection _connection, long _idReportingMedMod) throws SQLException
	{
		// Looks up by key alone, without checking the lock version; the loaded object carries the
		// stored version for later update or delete.
		CenopePadiReportingMedMod refCenopePadiReportingMedMod = new CenopePadiReportingMedMod();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idReportingMedMod);
		iIndex ++;
	
		ResultSet rs = ps.executeQuery();
		// Only the first row is read; the key is expected to identify at most one row.
		if ( rs.next() )
		{
			refCenopePadiReportingMedMod.loadResultSet(rs);
		}
		else
		{
			// The caller receives null, not an empty object, when the key is absent.
			refCenopePadiReportingMedMod = null;
		}

		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close();
		return refCenopePadiReportingMedMod;

	}//read

	//===================================================================
	// loadResultSet: loads the current row in _rs.
	//===================================================================
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		// Columns are read by name, so their order in the SELECT does not matter. wasNull must
		// follow each get directly, because it reports only the most recent read.
		idReportingMedMod = _rs.getLong("ID_REPORTING_MED_MOD");
		idReportingMedModNull = _rs.wasNull();
		
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		
		// getDate is called twice; the wasNull below reflects the second call. A new Date is
		// created from the milliseconds so the object does not hold the driver's instance.
		if ( _rs.getDate("CREATE_DATE") != null )
		{
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else
		{
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		
		if ( _rs.getDate("UPDATE_DATE") != null )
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
		
		codMedida = _rs.getLong("COD_MEDIDA");
		codMedidaNull = _rs.wasNull();
		
		desMedida = _rs.getString("DES_MEDIDA");
		desMedidaNull = _rs.wasNull();
		
		codCentral = _rs.getLong("COD_CENTRAL");
		codCentralNull = _rs.wasNull();
		
		// The freshly loaded values count as stored, not pending, so an update right after a load
		// sends nothing.
		resetModifiedFlags();
	}//loadResultSet

	//===================================================================
	// search by criteria
	//===================================================================
	public static Vector search(Connection _connection, String _where, String _sort) 
	throws SQLException
	{
		// _where and _sort are inserted into the SQL text exactly as given, so they must be valid
		// SQL fragments; null or blank values leave out their clause.
		String query = "SELECT * FROM CENOPE_PADI_REPORTING_MED_MOD ";
		if ( (_where != null) && (_where.trim().length() > 0) )
		{
			query += "WHERE " + _where + " ";
		}
		if ( (_sort != null) && (_sort.trim().length() > 0) )
		{
			// An ORDER BY without WHERE still works because the base query already ends in a
			// space.
			query += " ORDER BY " + _sort + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// All matching rows are loaded into memory at once; with no match the Vector is empty,
		// never null.
		Vector myCenopePadiReportingMedModes  = new Vector();
		
		while (ls_rs.next())
		{
			CenopePadiReportingMedMod myCenopePadiReportingMedMod = new CenopePadiReportingMedMod();
			myCenopePadiReportingMedMod.loadResultSet(ls_rs);
			myCenopePadiReportingMedModes.addElement(myCenopePadiReportingMedMod);
		}
		
		// These closes run only on the normal path, after every row has been loaded.
		ls_rs.close();
		myStatement.close();
		
		return myCenopePadiReportingMedModes;
	}

	//===================================================================
	// search by criteria iteratively
	//===================================================================
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
	throws SQLException
	{
		// Builds the same query as search but leaves the statement open. The caller must call
		// close on the returned iterator, which closes both the ResultSet and its statement.
		String query = "SELECT * FROM CENOPE_PADI_REPORTING_MED_MOD ";
		if ( (_where != null) && (_where.trim().length() > 0) )
		{
			query += "WHERE " + _where + " ";
		}
		if ( (_sort != null) && (_sort.trim().length() > 0) )
		{
			query += " ORDER BY " + _sort + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// Creating the iterator already moves to the first row.
		ISQLIterator itCenopePadiReportingMedModes  = new SQLIterator(ls_rs);
		return itCenopePadiReportingMedModes;
	}

	/**
	  * Count criteria records
	  * @param _connection JDBC connection.
	  * @param _where criteria part of the SQL WHERE clause.
	  * @return criteria records count. 
	  */
	public static long countByCriteria(Connection _connection, String _where)
	throws SQLException
	{
		// COUNT(*) always yields exactly one row, so the single next call below is enough, and a
		// table with no match gives 0.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_REPORTING_MED_MOD ";
		if ( (_where != null) && (_where.trim().length() > 0) )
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
	  * Sum over a column's data
	  * @param _connection JDBC connection.
	  * @param _where criteria part of the SQL WHERE clause.
	  * @param _columnName sum column name.
	  * @return sum result
	  */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName )
	throws SQLException
	{
		// The column name and _where are concatenated into the SQL, so both must be valid SQL
		// text.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_REPORTING_MED_MOD ";
		if ( (_where != null) && (_where.trim().length() > 0) )
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		// SUM over no matching rows is SQL NULL, and getDouble turns that into 0, so "no rows" and
		// "rows summing to 0" both return 0.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	  * Returns the function result over a column at the given criteria
	  * @param _connection JDBC connection
	  * @param _where criteria part of the SQL WHERE clause
	  * @param _columnName column name
	  * @param _function SQL function
	  *
	  * @return function result over column.
	  */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
	throws SQLException
	{
		// _function and _columnName are placed into the SQL verbatim; maxByCriteria and
		// minByCriteria pass MAX and MIN.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_REPORTING_MED_MOD ";
		if ( (_where != null) && (_where.trim().length() > 0) )
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// Stays null when there is no row or the aggregate is SQL NULL, which happens when no rows
		// match.
		Object obj_result = null;

		if ( ls_rs.next() ) 
		{
			 obj_result = ls_rs.getObject("CALCULATION");

			// Numeric results arriving as BigDecimal are turned into Double, so callers see the
			// same type as the sum helpers return; other numeric types pass through unchanged.
			if ( obj_result instanceof BigDecimal )
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if ( obj_result instanceof Timestamp )
			{
				// A Timestamp becomes a java.sql.Date built from the same milliseconds, so the
				// time part is kept inside the value.
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	  * Returns the maximum value of a column at the given criteria
	  * @param _connection JDBC connection.
	  * @param _where criteria part of the SQL WHERE clause.
	  * @param _columnName column name.
	  *
	  * @return maximum value of the column.
	  */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		// The result type depends on the column and the driver: Double for BigDecimal results,
		// java.sql.Date for Timestamp results, otherwise whatever getObject returned.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	  * Returns the minimum value of a column at the given criteria
	  * @param _connection JDBC connection.
	  * @param _where criteria part of the SQL WHERE clause.
	  * @param _columnName column name.
	  *
	  * @return minimum value of the column.
	  */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	  * Get the next sequence value and assign it to idReportingMedMod
	  * @param _connection JDBC connection.
	  */
	public void newId(Connection _connection) throws SQLException
	{
		// Sets the key from the generator's sequence value and, through the setter, marks the key
		// modified so a following insert includes it.
		setIdReportingMedMod( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_PADI_REPORT_MED_MOD", this.getClass().getName(), _connection ) );
	}
	
	/**
	  * Get the next sequence value and assign it to idReportingMedMod
	  */
	public void newId() throws SQLException
	{
		// Borrows a pooled connection only for the sequence call; the finally block returns it to
		// the pool even when the call throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId( conn );
	
		}
		finally
		{
			if( conn != null )
			{
				refPool.freeConnection( conn );
			}
		}
	}


	//===================================================================
	// Inner class SQLIterator 
	//===================================================================
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * The ResultSet being walked; it is left positioned on the row the next call to next will
		 * return.
		 */
		ResultSet rs;
		/**
		 * Holds the result of the last rs.next(), that is, whether a row is waiting to be
		 * returned.
		 */
		boolean ne;

		public SQLIterator( ResultSet _rs ) throws SQLException
		{
			rs = _rs;
			// Reads one row ahead so hasNext can answer without touching the ResultSet.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Example with two rows: the constructor sets ne to true; the first call returns row one
		 * and ne stays true; the second returns row two and ne becomes false; a third call throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if ( this.hasNext() )
			{
				CenopePadiReportingMedMod myCenopePadiReportingMedMod = new CenopePadiReportingMedMod();
				myCenopePadiReportingMedMod.loadResultSet(rs);
				// Advances only after the current row has been copied into the object, since
				// loadResultSet reads from the current position.
				ne = rs.next();
				return myCenopePadiReportingMedMod;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException
		{
			// Obtains the statement before closing the ResultSet so both can be closed;
			// searchIterator leaves that to this method.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}//SQLIterator
	
	 
}
