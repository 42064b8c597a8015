/*
 * Maps one row of the CENSHP_DATOS_FLETADOR table to an object and writes it back through JDBC.
 * Each column is held in a field with a Null flag and a Modified flag. Setters raise these flags;
 * insert and update build their column lists from the Modified flags and clear them on success.
 * OPTIMIST_LOCK acts as a row version: insert writes 1, and update and delete match the row by id
 * plus the in-memory lock, throwing GcgcCorruptedRegisterException when no row matches. Static
 * finders build SELECT text from caller-supplied WHERE and ORDER BY fragments and fill objects
 * through loadResultSet, which also clears the Modified flags.
 */
package com.cydenex.ocen.shp.persistence.gc;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * CenshpDatosFletador  Persistent class static members
 *
 **/
 
public class CenshpDatosFletador
{

	// Sentences
	// INSERT
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_DATOS_FLETADOR(ID_DATOS_FLETADOR,CHARTER_PARTY_DATA,UPDATE_DATE,UPDATE_USER,CREATE_DATE,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
		
	// DELETE
		private static final String SQL_DELETE = "DELETE FROM CENSHP_DATOS_FLETADOR WHERE ID_DATOS_FLETADOR=? AND OPTIMIST_LOCK=?";
		
	// READ
		private static final String SQL_READ = "SELECT * FROM CENSHP_DATOS_FLETADOR WHERE ID_DATOS_FLETADOR=?";

	// Attributes
	private long
   idDatosFletador;
	/**
	 * Every column field has two flags. The Null flag starts true and stays true until a setter or
	 * loadResultSet supplies a non-null value. The Modified flag records whether insert and update
	 * must write the column.
	 */
	private boolean
		idDatosFletadorNull = true,
		idDatosFletadorModified = false;
	private String
   charterPartyData;
	private boolean
		charterPartyDataNull = true,
		charterPartyDataModified = false;
	private Date
   updateDate;
	private boolean
		updateDateNull = true,
		updateDateModified = false;
	private String
   updateUser;
	private boolean
		updateUserNull = true,
		updateUserModified = false;
	private long
   optimistLock;
	private boolean
		optimistLockNull = true,
		optimistLockModified = false;
	private Date
   createDate;
	private boolean
		createDateNull = true,
		createDateModified = false;
	private String
   updateProgram;
	private boolean
		updateProgramNull = true,
		updateProgramModified = false;

	
	// Methods
	public long getIdDatosFletador()
	{
		return this.idDatosFletador;
	}
	
	/**
	 * Marks the id as present and modified, so the next insert or update includes
	 * ID_DATOS_FLETADOR.
	 */
	public void setIdDatosFletador( long _idDatosFletador)
	{
		this.idDatosFletador = _idDatosFletador;
		this.idDatosFletadorModified = true;
		this.idDatosFletadorNull = false;
	}
	
	public void setNullIdDatosFletador()
	{
		// The 0 is only a placeholder: insert and update test the Null flag, not this value, and
		// bind SQL NULL.
		this.idDatosFletador = 0;
		this.idDatosFletadorModified = true;
		this.idDatosFletadorNull = true;
	}
	
	/**
	 * Sums the column over the rows matching the raw WHERE fragment; sumByCriteria explains how an
	 * empty match gives 0.
	 */
	public static double sumIdDatosFletador(Connection _connection, String _where)
		throws SQLException
	{
		return CenshpDatosFletador.sumByCriteria(_connection,_where,"ID_DATOS_FLETADOR");
	}
	
	public boolean isNullIdDatosFletador()
	{
		return this.idDatosFletadorNull;	
		
	}	
	
	public String getCharterPartyData()
	{
		// Callers never get null here: a missing value and the literal text "null" both come back
		// as an empty string, while isNullCharterPartyData still reports the real flag.
		if (this.charterPartyData == null)	return "";
   if (this.charterPartyData.equals("null"))	return "";
		return this.charterPartyData;
	}
	
	public void setCharterPartyData( String _charterPartyData)
	{
		this.charterPartyData = _charterPartyData;
		this.charterPartyDataModified = true;
		// The Null flag follows the argument, so passing null has the same effect as
		// setNullCharterPartyData.
		this.charterPartyDataNull = (_charterPartyData == null);
	}
	
	public void setNullCharterPartyData()
	{
		this.charterPartyData = null;
		this.charterPartyDataModified = true;
		this.charterPartyDataNull = true;
	}
	
	public boolean isNullCharterPartyData()
	{
		return this.charterPartyDataNull;	
		
	}	
	
	public Date getUpdateDate()
	{
		return this.updateDate;
	}
	
	public void setUpdateDate( Date _updateDate)
	{
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (_updateDate == null);
	}
	
	/**
	 * Performs exactly the same assignments as setUpdateDate.
	 */
	public void setUpdateDateExtended( Date _updateDate)
	{
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (_updateDate == null);
	}
	
	public void setNullUpdateDate()
	{
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}
	
	public boolean isNullUpdateDate()
	{
		return this.updateDateNull;	
		
	}	
	
	public String getUpdateUser()
	{
		// Uses the same mapping as getCharterPartyData: null or "null" becomes an empty string.
		if (this.updateUser == null)	return "";
   if (this.updateUser.equals("null"))	return "";
		return this.updateUser;
	}
	
	public void setUpdateUser( String _updateUser)
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (_updateUser == null);
	}
	
	public void setNullUpdateUser()
	{
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}
	
	public boolean isNullUpdateUser()
	{
		return this.updateUserNull;	
		
	}	
	
	public long getOptimistLock()
	{
		return this.optimistLock;
	}
	
	/**
	 * Update and delete match the stored row by this value, so it must hold the lock last read or
	 * written. Insert and update replace it themselves after running.
	 */
	public void setOptimistLock( long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}
	
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	
	/**
	 * Sums OPTIMIST_LOCK over the rows matching the raw WHERE fragment.
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException
	{
		return CenshpDatosFletador.sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;	
		
	}	
	
	public Date getCreateDate()
	{
		return this.createDate;
	}
	
	public void setCreateDate( Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (_createDate == null);
	}
	
	/**
	 * Performs exactly the same assignments as setCreateDate.
	 */
	public void setCreateDateExtended( Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (_createDate == null);
	}
	
	public void setNullCreateDate()
	{
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}
	
	public boolean isNullCreateDate()
	{
		return this.createDateNull;	
		
	}	
	
	public String getUpdateProgram()
	{
		// Uses the same mapping as getCharterPartyData: null or "null" becomes an empty string.
		if (this.updateProgram == null)	return "";
   if (this.updateProgram.equals("null"))	return "";
		return this.updateProgram;
	}
	
	public void setUpdateProgram( String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (_updateProgram == null);
	}
	
	public void setNullUpdateProgram()
	{
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}
	
	public boolean isNullUpdateProgram()
	{
		return this.updateProgramNull;	
		
	}	
	
	/**
	 * Builds a new object column by column, passing each value through its setter or setNull call.
	 * The copy therefore has the same Null flags but every Modified flag raised, so inserting the
	 * copy writes every column. Date references are passed across, so both objects share the same
	 * Date instances.
	 */
	public CenshpDatosFletador copy()
	{
		CenshpDatosFletador
			newObj = new CenshpDatosFletador();
	
		if (this.idDatosFletadorNull)
			newObj.setNullIdDatosFletador();
		else
			newObj.setIdDatosFletador(this.getIdDatosFletador());
	
		// The value passes through the getter, so a stored literal "null" reaches the copy as an
		// empty string.
		if (this.charterPartyDataNull)
			newObj.setNullCharterPartyData();
		else
			newObj.setCharterPartyData(this.getCharterPartyData());
	
		if (this.updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDate(this.getUpdateDate());
	
		if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
	
		// The lock value is carried over, so the copy can update or delete the same stored row
		// version.
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
	
		if (this.createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDate(this.getCreateDate());
	
		if (this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
	
		return newObj;
	}
	
	/**
	 * Runs after a successful insert, insertAll or update, and at the end of loadResultSet. The
	 * object then counts as matching its stored row.
	 */
	protected void resetModifiedFlags()
	{
		this.idDatosFletadorModified = false;
		this.charterPartyDataModified = false;
		this.updateDateModified = false;
		this.updateUserModified = false;
		this.optimistLockModified = false;
		this.createDateModified = false;
		this.updateProgramModified = false;
	}
	
	/**
	 * Runs after a successful delete, so a later insert writes every column of the deleted row
	 * again.
	 */
	protected void setModifiedFlags()
	{
		this.idDatosFletadorModified = true;
		this.charterPartyDataModified = true;
		this.updateDateModified = true;
		this.updateUserModified = true;
		this.optimistLockModified = true;
		this.createDateModified = true;
		this.updateProgramModified = true;
	}
	
	/**
	 * Writes only the modified columns plus OPTIMIST_LOCK, which is always present and always 1.
	 * Returns true whenever no exception is thrown.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		StringBuffer
			strColumns = new StringBuffer(116),
			strValues = new StringBuffer(21);
		char
			cFirstTime = ' ';
	
		// Stamping the dates through the setters marks them modified, so UPDATE_DATE and
		// CREATE_DATE are always in the column list. A value the caller already set, even null, is
		// kept.
		if (!this.updateDateModified) this.setUpdateDate(new Date(System.currentTimeMillis()));
	
		if (!this.createDateModified) this.setCreateDate(new Date(System.currentTimeMillis()));
	
		if (this.idDatosFletadorModified)
		{
			// cFirstTime is a space before the first column and a comma afterwards, which avoids a
			// leading comma. Example: with only the id set, the columns become
			// "ID_DATOS_FLETADOR","UPDATE_DATE","CREATE_DATE","OPTIMIST_LOCK" and the values "
			// ?,?,?,?".
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_DATOS_FLETADOR");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.charterPartyDataModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CHARTER_PARTY_DATA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		 		// OPTIMIST_LOCK is appended unconditionally and last, matching the final bind
		 		// below.
		 		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	
		StringBuffer
			strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_DATOS_FLETADOR(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
	
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// BUILD SENTENCE
			ps = _connection.prepareStatement(strSentence.toString());
	
			// The binding order must mirror the column order built above. iIndex advances only for
			// included columns, so a column skipped there is skipped here as well.
			if (this.idDatosFletadorModified)
			{
				if (this.idDatosFletadorNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idDatosFletador);
				iIndex++;
			}
			if (this.charterPartyDataModified)
			{
				if (this.charterPartyDataNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.charterPartyData);
				iIndex++;
			}
			if (this.updateDateModified)
			{
				// The date is bound as a Timestamp built from its milliseconds, while SQL NULL is
				// bound with type DATE.
				if (this.updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp((this.updateDate).getTime()));
				iIndex++;
			}
			if (this.updateUserModified)
			{
				if (this.updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateUser);
				iIndex++;
			}
			if (this.createDateModified)
			{
				if (this.createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp((this.createDate).getTime()));
				iIndex++;
			}
			if (this.updateProgramModified)
			{
				if (this.updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}
			// A new row always starts at lock 1. The field is set before execution, so if
			// executeUpdate throws, the lock already reads 1 while the Modified flags stay raised.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
	
			// EXECUTE
			ps.executeUpdate();
		}
		finally
		{
			// The statement is closed whether or not execution succeeded; any SQLException still
			// propagates.
			if (ps != null)
				ps.close();
		}
	
		// Reset flags
		this.resetModifiedFlags();
	
		return true;
	}
	
	/**
	 * Writes all seven columns in the fixed SQL_INSERT_ALL order, ignoring the Modified flags.
	 * Unlike insert, it stamps no date, so unset dates are stored as SQL NULL.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		// Internal Memory Variables
		PreparedStatement ps = null;
		int iIndex = 1;
	
	
		try
		{
			// BUILD SENTENCE
			ps = _connection.prepareStatement(this.SQL_INSERT_ALL);
	
			// The bind order here must stay aligned with the column list in SQL_INSERT_ALL.
			if (this.idDatosFletadorNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idDatosFletador);
			iIndex++;
			if (this.charterPartyDataNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.charterPartyData);
			iIndex++;
			if (this.updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp((this.updateDate).getTime()));
			iIndex++;
			if (this.updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateUser);
			iIndex++;
			if (this.createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp((this.createDate).getTime()));
			iIndex++;
			if (this.updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateProgram);
			iIndex++;
			// The seventh placeholder is OPTIMIST_LOCK, which always starts at 1 as in insert.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			
			// EXECUTE
			ps.executeUpdate();
		}
		finally
	{
			if (ps != null)
				ps.close();
		}
	
		// Reset flags
		this.resetModifiedFlags();
	
		return true;
	}
	
	/**
	 * Builds a SET list from the modified columns, always adds the next lock value, and matches
	 * the row by id and the current lock.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer
			strSet = new StringBuffer(130);
		char
			cFirstTime = ' ';
		boolean
			hasColumnToUpdate = false;
		long
			lNextOptimistLock = 1;
	
		// Stamping UPDATE_DATE marks it modified, so every call writes at least that column and
		// advances the lock.
		if (!this.updateDateModified) this.setUpdateDate(new Date(System.currentTimeMillis()));
	
		// Column names follow the same order as the binds below; the two blocks must change
		// together.
		if (this.idDatosFletadorModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DATOS_FLETADOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.charterPartyDataModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CHARTER_PARTY_DATA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column always closes the SET list, so its placeholder is bound after all the
		// modified columns.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
	
		// Do update if any change is found
		if (hasColumnToUpdate)
		{
			StringBuffer
				strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENSHP_DATOS_FLETADOR SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DATOS_FLETADOR=? AND OPTIMIST_LOCK=?");
	
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				// Build SQL sentence
				psUpdate = _connection.prepareStatement(strSentence.toString());
	
				// The binding order mirrors the SET list; iIndex moves only for included columns.
				if (this.idDatosFletadorModified)
				{
					if (this.idDatosFletadorNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idDatosFletador);
					iIndex++;
				}
				if (this.charterPartyDataModified)
				{
					if (this.charterPartyDataNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.charterPartyData);
					iIndex++;
				}
				if (this.updateDateModified)
				{
					if (this.updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp((this.updateDate).getTime()));
					iIndex++;
				}
				if (this.updateUserModified)
				{
					if (this.updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if (this.createDateModified)
				{
					if (this.createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp((this.createDate).getTime()));
					iIndex++;
				}
				if (this.updateProgramModified)
				{
					if (this.updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
	
				// Update optimistLock
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// The lock cycles from 1 to 99 and wraps: 5 becomes 6, 98 becomes 99, and 99
				// becomes 1. The object takes the new value only after the statement succeeds.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
	
				// Key fields
				psUpdate.setLong(iIndex, this.idDatosFletador);
				// The WHERE binds the current id field and the lock held before this call, so the
				// object must still hold the id of the stored row.
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
	
				// Zero rows means no row has this id with this lock value. The exception leaves
				// the object's lock and Modified flags unchanged.
				if (psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_DATOS_FLETADOR");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
	
			// Update optimistLock
			this.setOptimistLock(lNextOptimistLock);
	
			// Reset flags
			this.resetModifiedFlags();
		}
	
		return true;
	}
	
	/**
	 * Deletes the row matching the id and the current lock. Zero affected rows raises
	 * GcgcCorruptedRegisterException, and the flags stay as they were.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		int iIndex = 1;
		PreparedStatement ps = null;
		try
		{
			ps = _connection.prepareStatement(this.SQL_DELETE);
			ps.setLong(iIndex, this.idDatosFletador);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			// A match requires both the id and the lock, so a stale lock makes the delete fail
			// instead of removing the row.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_DATOS_FLETADOR");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
	
		// Set flags
		this.setModifiedFlags();
	
		return true;
	}
	
	/**
	 * Returns null when no row has the id; otherwise only the first returned row is loaded.
	 */
	public static CenshpDatosFletador read(Connection _connection, long _idDatosFletador)
		throws  SQLException
	{
		CenshpDatosFletador refCenshpDatosFletador = new CenshpDatosFletador();
	
		// Internal Memory Variables
		PreparedStatement ps = null;
		int iIndex = 1;
	
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idDatosFletador);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenshpDatosFletador.loadResultSet(rs);
		}
		else refCenshpDatosFletador = null;
	
		// Under JDBC rules, closing the statement also closes its open ResultSet.
		ps.close();
		return refCenshpDatosFletador;
	
	}
	
	/**
	 * Reads columns by name from the current row, so the cursor must already be on a row. Each
	 * Null flag comes from wasNull right after its read, and the Modified flags are cleared at the
	 * end.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		this.idDatosFletador = _rs.getLong("ID_DATOS_FLETADOR");
		this.idDatosFletadorNull = _rs.wasNull();
	
		this.charterPartyData = _rs.getString("CHARTER_PARTY_DATA");
		this.charterPartyDataNull = _rs.wasNull();
	
		// For a non-null date, getDate runs twice, and the value is rewrapped as a new Date from
		// its milliseconds. wasNull below reflects the last read in either branch.
		if (_rs.getDate("UPDATE_DATE") != null)
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate = null;
		this.updateDateNull = _rs.wasNull();
	
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
	
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
	
		if (_rs.getDate("CREATE_DATE") != null)
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;
		this.createDateNull = _rs.wasNull();
	
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
	
		// Set flags
		this.resetModifiedFlags();
	}
	
	/**
	 * Appends the caller's WHERE and ORDER BY text verbatim, skipping null or blank fragments, so
	 * two nulls read the whole table. Returns a raw Vector of loaded objects, which is empty when
	 * nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		// Build SQL sentence
		String query = "SELECT * FROM CENSHP_DATOS_FLETADOR ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
	
		// Execute query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
	
		Vector myCenshpDatosFletadores = new Vector();
		// Each row gets a fresh object, loaded through loadResultSet, so every element starts with
		// its Modified flags cleared.
		while(ls_rs.next())
		{
			CenshpDatosFletador myCenshpDatosFletador = new CenshpDatosFletador();
			myCenshpDatosFletador.loadResultSet(ls_rs);
			myCenshpDatosFletadores.addElement(myCenshpDatosFletador);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpDatosFletadores;
	}
	
	/**
	 * Builds the same query as search, but leaves the Statement and ResultSet open. The caller
	 * must call close on the returned iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		// Build SQL sentence
		String query = "SELECT * FROM CENSHP_DATOS_FLETADOR ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
	
		// Execute query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
	
		ISQLIterator itCenshpDatosFletadores = new SQLIterator(ls_rs);
		return itCenshpDatosFletadores;
	}
	
	/**
	 * Counts the rows matching the raw WHERE fragment; null or blank counts the whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		// Build SQL sentence
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_DATOS_FLETADOR ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
	
		// Execute query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) returns one row even when nothing matches, so the result of next() is not
		// checked.
		ls_rs.next();
	
		// Extract data
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	/**
	 * The column name is pasted into the SELECT text, so it must be a valid column expression for
	 * this table.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		// Build SQL sentence
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_DATOS_FLETADOR ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
	
		// Execute query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM over no rows gives SQL NULL, which getDouble reads as 0.
		ls_rs.next();
	
		// Extract data
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	/**
	 * Pastes the function and column names into the SELECT. A BigDecimal result becomes a Double,
	 * a Timestamp becomes a java.sql.Date, and other types pass through unchanged. No row or a
	 * NULL aggregate gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
		// Build SQL sentence
		String query = "SELECT " + _function +"(" + _columnName + ") AS CALCULATION FROM CENSHP_DATOS_FLETADOR ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
	
		// Execute query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	 * Returns the largest value of the column over the matching rows, typed as described in
	 * functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return CenshpDatosFletador.functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	
	/**
	 * Returns the smallest value of the column over the matching rows, typed as described in
	 * functionByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return CenshpDatosFletador.functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	
	/**
	 * Draws the next value of the CENSHP_SEQ_DATOS_FLETADOR sequence and stores it through
	 * setIdDatosFletador, so the id is marked modified for the next insert. If the query returns
	 * no row, the id keeps its old value.
	 */
	public void newId(Connection _connection)
		throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;
	
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_DATOS_FLETADOR.NEXTVAL FROM DUAL");
			if (rs.next()) this.setIdDatosFletador(rs.getLong(1));
			rs.close();
		}
		finally
		{
			// Closing the statement in finally also covers the ResultSet when the query or
			// rs.next() throws.
			if (st != null) st.close();
		}
	}
	
	/**
	 * Borrows a connection from the shared Pool for the sequence query and returns it in finally,
	 * even when the query fails.
	 */
	public void newId()
		throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally
		{
			if (conn != null) refPool.freeConnection(conn);
		}
	}
	
	// SQLIterator inner class implementation
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * ne records whether rs sits on an unread row. The constructor advances to the first row,
		 * so hasNext needs no database call.
		 */
		boolean ne;
	
		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			this.rs = _rs;
			this.ne = rs.next(); 
		}
	
		public boolean hasNext()
			throws SQLException
		{
			return ne; 
		}
	
		public Object next()
			throws SQLException
		{
			if (this.hasNext())
			{
				CenshpDatosFletador myCenshpDatosFletador = new CenshpDatosFletador();
				// Loads the current row and then advances, which keeps ne one step ahead. Once the
				// rows run out, next throws NoSuchElementException.
				myCenshpDatosFletador.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenshpDatosFletador;
			}
			else
				throw new NoSuchElementException();
		}
	
		public void close()
			throws SQLException
		{
			// The Statement is fetched before the ResultSet is closed, so the Statement created in
			// searchIterator can be closed too.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
