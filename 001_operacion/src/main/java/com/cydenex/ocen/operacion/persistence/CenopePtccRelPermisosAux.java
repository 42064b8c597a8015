/*
 * Maps one row of the CENOPE_PTCC_REL_PERMISOS_AUX table to an object and runs insert, update,
 * delete, read and query statements over a JDBC connection the caller supplies. Each of the eight
 * columns is held as a value plus a null flag and a modified flag. The setters raise the modified
 * flag, and insert and update write only modified columns, binding parameters in the same column
 * order used to build the SQL text. OPTIMIST_LOCK acts as a row version: inserts store 1, each
 * update must match the current value and stores the next one, and delete also matches it, raising
 * GcgcCorruptedRegisterException when no row is hit. Rows loaded by read, search or the
 * SQLIterator come back with all modified flags cleared, so only later changes are written.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CenopePtccRelPermisosAux
{
	/**
	 * Fixed statement naming all eight columns, used by insertAll; the placeholder order here is
	 * the order insertAll binds in, with OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PTCC_REL_PERMISOS_AUX(ID_REL_PERM_AUX,ID_PERM_TRABAJO,ID_PERM_TR_AUX," +
		"UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,OPTIMIST_LOCK)" +
		" VALUES(?,?,?,?,?,?,?,?)";
	
	
	/**
	 * Matches both the key and the row version, so a row changed by another writer since this
	 * object last saw it is not deleted.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_REL_PERM_AUX=? AND OPTIMIST_LOCK=?";
	
	
	private static final String SQL_READ =
		"SELECT * FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_REL_PERM_AUX=?";
	
	
	/**
	 * Each column is held by three fields: the value, a null flag that starts true so an untouched
	 * object reads as all NULL, and a modified flag that decides whether insert and update include
	 * the column.
	 */
	private long idRelPermAux;
	private boolean idRelPermAuxNull = true;
	private boolean idRelPermAuxModified = false;
	
	
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;
	
	
	private long idPermTrAux;
	private boolean idPermTrAuxNull = true;
	private boolean idPermTrAuxModified = false;
	
	
	/**
	 * Row version mirrored from OPTIMIST_LOCK; insert and insertAll set it to 1 and each
	 * successful update moves it on.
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
	
	
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	
	
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	
	
	public long getIdRelPermAux()
	{
		return idRelPermAux;
	}
	
	
	/**
	 * Marks the column as non-NULL and as changed, so the next insert or update writes it.
	 */
	public void setIdRelPermAux(long _idRelPermAux)
	{
		idRelPermAux = _idRelPermAux;
		idRelPermAuxModified = true;
		idRelPermAuxNull = false;
	}


	/**
	 * Stores 0 as the value, but the null flag makes insert and update bind SQL NULL instead of 0;
	 * the getter still returns 0.
	 */
	public void setNullIdRelPermAux()
	{
		idRelPermAux = 0;
		idRelPermAuxModified = true;
		idRelPermAuxNull = true;
	}
	
	
	/**
	 * Sums this column over the rows matching the raw WHERE text; see sumByCriteria for what an
	 * empty match returns.
	 */
	public static double sumIdRelPermAux(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_REL_PERM_AUX");
	}


	public boolean isNullIdRelPermAux()
	{
		return idRelPermAuxNull;
	}
	
	
	public long getIdPermTrabajo()
	{
		return idPermTrabajo;
	}
	
	
	public void setIdPermTrabajo(long _idPermTrabajo)
	{
		idPermTrabajo = _idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}


	public void setNullIdPermTrabajo()
	{
		idPermTrabajo = 0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}
	
	
	public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
	}


	public boolean isNullIdPermTrabajo()
	{
		return idPermTrabajoNull;
	}
	
	
	public long getIdPermTrAux()
	{
		return idPermTrAux;
	}
	
	
	public void setIdPermTrAux(long _idPermTrAux)
	{
		idPermTrAux = _idPermTrAux;
		idPermTrAuxModified = true;
		idPermTrAuxNull = false;
	}


	public void setNullIdPermTrAux()
	{
		idPermTrAux = 0;
		idPermTrAuxModified = true;
		idPermTrAuxNull = true;
	}
	
	
	public static double sumIdPermTrAux(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PERM_TR_AUX");
	}


	public boolean isNullIdPermTrAux()
	{
		return idPermTrAuxNull;
	}
	
	
	public long getOptimistLock()
	{
		return optimistLock;
	}
	
	
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}


	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
	
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	
	
	/**
	 * Returns an empty string both for a Java null and for the literal text "null"; use
	 * isNullUpdateProgram to see whether the value is really NULL.
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null)
		{
			return "";
		}
		else
			if (updateProgram.equals("null"))
			{
				return "";
			}
			else
			{
				return updateProgram;
			}
	}
	
	
	/**
	 * The null flag follows the argument, so passing null has the same effect as
	 * setNullUpdateProgram.
	 */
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
	
	
	/**
	 * Same rule as getUpdateProgram: null and the text "null" both come back as an empty string.
	 */
	public String getUpdateUser()
	{
		if (updateUser == null)
		{
			return "";
		}
		else
			if (updateUser.equals("null"))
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
	
	
	public Timestamp getCreateDateTs()
	{
		return createDateTs;
	}
	
	
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}


	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}


	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}
	
	
	public Timestamp getUpdateDateTs()
	{
		return updateDateTs;
	}
	
	
	public void setUpdateDateTs(Timestamp _updateDateTs)
	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}


	public void setNullUpdateDateTs()
	{
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}


	public boolean isNullUpdateDateTs()
	{
		return updateDateTsNull;
	}
	
	
	/**
	 * Builds the new object through the public setters, so every column of the copy is marked
	 * modified and a later insert or update of it writes all eight columns. The string columns
	 * pass through their getters, so a stored "null" text arrives in the copy as an empty string.
	 */
	public CenopePtccRelPermisosAux copy()
	{
		CenopePtccRelPermisosAux newObj = new CenopePtccRelPermisosAux();
		
		if (idRelPermAuxNull)
			newObj.setNullIdRelPermAux();
		else
			newObj.setIdRelPermAux(getIdRelPermAux());

		if (idPermTrabajoNull)
			newObj.setNullIdPermTrabajo();
		else
			newObj.setIdPermTrabajo(getIdPermTrabajo());

		if (idPermTrAuxNull)
			newObj.setNullIdPermTrAux();
		else
			newObj.setIdPermTrAux(getIdPermTrAux());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());

		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());

		if (createDateTsNull)
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(getCreateDateTs());

		if (updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(getUpdateDateTs());

		return newObj;
	}


	/**
	 * Called after each successful write and after loading a row, so the object then counts as
	 * matching the database row.
	 */
	protected void resetModifiedFlags()
	{
		idRelPermAuxModified = false;
		idPermTrabajoModified = false;
		idPermTrAuxModified = false;
		optimistLockModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
	}


	/**
	 * Used after delete so that inserting the same object again writes every column, not only
	 * those changed since the last load.
	 */
	protected void setModifiedFlags()
	{
		idRelPermAuxModified = true;
		idPermTrabajoModified = true;
		idPermTrAuxModified = true;
		optimistLockModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
	}
	
	
	/**
	 * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, then binds values in
	 * that same order. Returns true; failures surface as SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(CenopePtccRelPermisosAux.INSERT_COLUMNS_BASE_LENGTH);
		StringBuffer strValues = new StringBuffer(CenopePtccRelPermisosAux.INSERT_VALUES_BASE_LENGTH);
		// Separator written before each column: a space for the first and a comma after that. With
		// only ID_REL_PERM_AUX and UPDATE_DATE_TS modified, the text becomes INSERT INTO
		// CENOPE_PTCC_REL_PERMISOS_AUX( "ID_REL_PERM_AUX","UPDATE_DATE_TS","OPTIMIST_LOCK") VALUES
		// ( ?,?,?).
		char cFirstTime = ' ';
		int iIndex = 1;
		PreparedStatement ps = null;
		
		// Stamps the row with the current time unless the caller set UPDATE_DATE_TS, including an
		// explicit setNullUpdateDateTs. This means UPDATE_DATE_TS is part of every insert.
		if ( !updateDateTsModified )
			setUpdateDateTs(new Timestamp(System.currentTimeMillis()));
		
		if (idRelPermAuxModified)
		{
			strColumns.append(cFirstTime).append('\"').append(CenopePtccRelPermisosAux.COLUMN_ID_REL_PERM_AUX).append('\"');
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		
		if (idPermTrabajoModified)
		{
			strColumns.append(cFirstTime).append('\"').append(CenopePtccRelPermisosAux.COLUMN_ID_PERM_TRABAJO).append('\"');
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		
		if (idPermTrAuxModified)
		{
			strColumns.append(cFirstTime).append('\"').append(CenopePtccRelPermisosAux.COLUMN_ID_PERM_TR_AUX).append('\"');
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		
		if (updateProgramModified)
		{
			strColumns.append(cFirstTime).append('\"').append(CenopePtccRelPermisosAux.COLUMN_UPDATE_PROGRAM).append('\"');
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		
		if (updateUserModified)
		{
			strColumns.append(cFirstTime).append('\"').append(CenopePtccRelPermisosAux.COLUMN_UPDATE_USER).append('\"');
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		
		if (createDateTsModified)
		{
			strColumns.append(cFirstTime).append('\"').append(CenopePtccRelPermisosAux.COLUMN_CREATE_DATE_TS).append('\"');
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		
		if (updateDateTsModified)
		{
			strColumns.append(cFirstTime).append('\"').append(CenopePtccRelPermisosAux.COLUMN_UPDATE_DATE_TS).append('\"');
			strValues.append(cFirstTime).append('?');
			
			cFirstTime = ',';
		}
		
		// OPTIMIST_LOCK is always included, whatever its flags say, and is bound to 1 below.
		strColumns.append(cFirstTime).append('\"').append(CenopePtccRelPermisosAux.COLUMN_OPTIMIST_LOCK).append('\"');
		strValues.append(cFirstTime).append('?');
		
		cFirstTime = ',';
		
		// The length constants only size the buffer at the start; the buffer grows if the text
		// turns out longer.
		StringBuffer strSentence = new StringBuffer(CenopePtccRelPermisosAux.INSERT_INSERT_LENGTH + strColumns.length() + strValues.length());
		
		strSentence.append(INSERT_INSERT);
		strSentence.append(strColumns);
		strSentence.append(INSERT_VALUES);
		strSentence.append(strValues);
		strSentence.append(")");
		
		try
		{
			// The binding blocks below must test the same flags in the same order as the text
			// built above, or values land in the wrong columns.
			ps = _connection.prepareStatement(strSentence.toString());
		
			if (idRelPermAuxModified)
			{
				if (idRelPermAuxNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelPermAux);
		
				++iIndex;
			}
			
			if (idPermTrabajoModified)
			{
				if (idPermTrabajoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPermTrabajo);
		
				++iIndex;
			}
			
			if (idPermTrAuxModified)
			{
				if (idPermTrAuxNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPermTrAux);
		
				++iIndex;
			}
			
			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
		
				++iIndex;
			}
			
			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
		
				++iIndex;
			}
			
			if (createDateTsModified)
			{
				if (createDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
		
				++iIndex;
			}
			
			if (updateDateTsModified)
			{
				if (updateDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
		
				++iIndex;
			}
			
			// The new row always starts at version 1, and the object is given the same value so
			// that a following update or delete matches it.
			ps.setLong(iIndex, 1);
			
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
		
		// Reached only when executeUpdate did not throw; clearing the flags means the next update
		// writes only later changes.
		resetModifiedFlags();
		
		return true;
	}
	
	
	/**
	 * Inserts all eight columns with the fixed SQL_INSERT_ALL text, ignoring the modified flags,
	 * so unset columns are written as NULL. Unlike insert, this method does not fill
	 * UPDATE_DATE_TS automatically.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(CenopePtccRelPermisosAux.SQL_INSERT_ALL);
		
			if (idRelPermAuxNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelPermAux);
		
			++iIndex;
		
			if (idPermTrabajoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPermTrabajo);
		
			++iIndex;
		
			if (idPermTrAuxNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPermTrAux);
		
			++iIndex;
		
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
		
			++iIndex;
		
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
		
			++iIndex;
		
			if (createDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
		
			++iIndex;
		
			if (updateDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
		
			++iIndex;
			
			ps.setLong(iIndex, 1);
			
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
	 * Updates only the modified columns of the row whose key and version match this object, and
	 * moves the version on. Throws GcgcCorruptedRegisterException when no row matches, for example
	 * when the row was deleted or another update already changed OPTIMIST_LOCK.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(CenopePtccRelPermisosAux.UPDATE_SET_BASE_LENGTH);
		
		char cFirstTime = ' ';
		
		boolean hasColumnToUpdate = false;
		
		long lNextOptimistLock = 1;
		
		// As in insert, the stamp is added unless the caller set UPDATE_DATE_TS. This keeps that
		// column in the SET list, so hasColumnToUpdate ends true.
		if ( !updateDateTsModified )
			setUpdateDateTs(new Timestamp(System.currentTimeMillis()));
		
		if (idRelPermAuxModified)
		{
			strSet.append(cFirstTime).append(CenopePtccRelPermisosAux.COLUMN_ID_REL_PERM_AUX).append("=?");
		
			cFirstTime = ',';
			
			hasColumnToUpdate = true;
		}
		
		if (idPermTrabajoModified)
		{
			strSet.append(cFirstTime).append(CenopePtccRelPermisosAux.COLUMN_ID_PERM_TRABAJO).append("=?");
		
			cFirstTime = ',';
			
			hasColumnToUpdate = true;
		}
		
		if (idPermTrAuxModified)
		{
			strSet.append(cFirstTime).append(CenopePtccRelPermisosAux.COLUMN_ID_PERM_TR_AUX).append("=?");
		
			cFirstTime = ',';
			
			hasColumnToUpdate = true;
		}
		
		if (updateProgramModified)
		{
			strSet.append(cFirstTime).append(CenopePtccRelPermisosAux.COLUMN_UPDATE_PROGRAM).append("=?");
		
			cFirstTime = ',';
			
			hasColumnToUpdate = true;
		}
		
		if (updateUserModified)
		{
			strSet.append(cFirstTime).append(CenopePtccRelPermisosAux.COLUMN_UPDATE_USER).append("=?");
		
			cFirstTime = ',';
			
			hasColumnToUpdate = true;
		}
		
		if (createDateTsModified)
		{
			strSet.append(cFirstTime).append(CenopePtccRelPermisosAux.COLUMN_CREATE_DATE_TS).append("=?");
		
			cFirstTime = ',';
			
			hasColumnToUpdate = true;
		}
		
		if (updateDateTsModified)
		{
			strSet.append(cFirstTime).append(CenopePtccRelPermisosAux.COLUMN_UPDATE_DATE_TS).append("=?");
		
			cFirstTime = ',';
			
			hasColumnToUpdate = true;
		}
		
		// The version column is set on every update. Its parameter comes after all changed columns
		// and before the two WHERE parameters.
		strSet.append(cFirstTime).append(CenopePtccRelPermisosAux.COLUMN_OPTIMIST_LOCK).append("=?");
		
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(CenopePtccRelPermisosAux.UPDATE_UPDATE_LENGTH + strSet.length());
			
			strSentence.append(UPDATE_UPDATE);
			strSentence.append(strSet);
			// Example with only UPDATE_USER modified: UPDATE CENOPE_PTCC_REL_PERMISOS_AUX SET
			// UPDATE_USER=?,UPDATE_DATE_TS=?,OPTIMIST_LOCK=? WHERE ID_REL_PERM_AUX=? AND
			// OPTIMIST_LOCK=?, which has five parameters.
			strSentence.append(UPDATE_WHERE_PK);
			
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				
				if (idRelPermAuxModified)
				{
					if (idRelPermAuxNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelPermAux);
					
					++iIndex;
				}
				
				if (idPermTrabajoModified)
				{
					if (idPermTrabajoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPermTrabajo);
					
					++iIndex;
				}
				
				if (idPermTrAuxModified)
				{
					if (idPermTrAuxNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPermTrAux);
					
					++iIndex;
				}
				
				if (updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					
					++iIndex;
				}
				
				if (updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					
					++iIndex;
				}
				
				if (createDateTsModified)
				{
					if (createDateTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, createDateTs);
					
					++iIndex;
				}
				
				if (updateDateTsModified)
				{
					if (updateDateTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, updateDateTs);
					
					++iIndex;
				}
				
				// The version cycles from 1 to 99: 5 becomes 6, 99 becomes 1, and a NULL version,
				// held as 0, becomes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				
				psUpdate.setLong(iIndex, lNextOptimistLock);
				
				++iIndex;
				
				// The WHERE uses the field's current value. If setIdRelPermAux changed the key
				// since loading, the row is looked up by the new key, not the old one.
				psUpdate.setLong(iIndex, idRelPermAux);
				
				++iIndex;
				
				// Binds the old version, so the update hits the row only if nobody changed it
				// since this object last read or wrote it.
				psUpdate.setLong(iIndex, optimistLock);
				
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_REL_PERMISOS_AUX");
				
			}
			finally
			{
				if(psUpdate != null)
				{
					psUpdate.close();
				}
			}
			
			// The object takes the new version only after the row was updated, so a failed update
			// leaves it at the old value.
			setOptimistLock(lNextOptimistLock);
			
			resetModifiedFlags();
		}
		
		return true;
	}
	
	
	/**
	 * Deletes the row by key and current version; throws GcgcCorruptedRegisterException when no
	 * row matches.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(CenopePtccRelPermisosAux.SQL_DELETE);
			
			// Binds the plain field values without checking the null flags, so a NULL key or
			// version is sent as 0.
			ps.setLong(iIndex, idRelPermAux);
			
			++iIndex;
			
			ps.setLong(iIndex, optimistLock);
			
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_REL_PERMISOS_AUX");
			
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
	 * Loads the row with the given key, or returns null when no such row exists.
	 */
	public static CenopePtccRelPermisosAux read(Connection _connection, long _idRelPermAux) throws SQLException
	{
		CenopePtccRelPermisosAux refCenopePtccRelPermisosAux = new CenopePtccRelPermisosAux();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(CenopePtccRelPermisosAux.SQL_READ);
		
		ps.setLong(iIndex, _idRelPermAux);
		
		++iIndex;
		
		rs = ps.executeQuery();
		
		if(rs.next())
		{
			refCenopePtccRelPermisosAux.loadResultSet(rs);
		}
		else
		{
			refCenopePtccRelPermisosAux = null;
		}
		
		// Under JDBC rules, closing the statement also closes its result set.
		ps.close();
		return refCenopePtccRelPermisosAux;
	}
	
	
	/**
	 * Fills the object from the current row of a result set the caller has already positioned,
	 * reading each column by name. Any query whose result includes these eight column names can be
	 * used.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idRelPermAux = _rs.getLong(CenopePtccRelPermisosAux.COLUMN_ID_REL_PERM_AUX);
		// wasNull must be read right after each get because it reports on the last column read;
		// getLong returns 0 for a NULL number.
		idRelPermAuxNull = _rs.wasNull();
		
		idPermTrabajo = _rs.getLong(CenopePtccRelPermisosAux.COLUMN_ID_PERM_TRABAJO);
		idPermTrabajoNull = _rs.wasNull();
		
		idPermTrAux = _rs.getLong(CenopePtccRelPermisosAux.COLUMN_ID_PERM_TR_AUX);
		idPermTrAuxNull = _rs.wasNull();
		
		optimistLock = _rs.getLong(CenopePtccRelPermisosAux.COLUMN_OPTIMIST_LOCK);
		optimistLockNull = _rs.wasNull();
		
		updateProgram = _rs.getString(CenopePtccRelPermisosAux.COLUMN_UPDATE_PROGRAM);
		updateProgramNull = _rs.wasNull();
		
		updateUser = _rs.getString(CenopePtccRelPermisosAux.COLUMN_UPDATE_USER);
		updateUserNull = _rs.wasNull();
		
		// The timestamp is fetched twice; wasNull after the second fetch gives the null flag.
		if (_rs.getTimestamp(CenopePtccRelPermisosAux.COLUMN_CREATE_DATE_TS) != null)
		{
			createDateTs = _rs.getTimestamp(CenopePtccRelPermisosAux.COLUMN_CREATE_DATE_TS);
		}
		else
		{
			createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		
		if (_rs.getTimestamp(CenopePtccRelPermisosAux.COLUMN_UPDATE_DATE_TS) != null)
		{
			updateDateTs = _rs.getTimestamp(CenopePtccRelPermisosAux.COLUMN_UPDATE_DATE_TS);
		}
		else
		{
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		// A freshly loaded object has no pending changes, so an update right after loading writes
		// only what is changed later.
		resetModifiedFlags();
	}
	
	
	/**
	 * Appends _where and _sort as raw SQL text after WHERE and ORDER BY, leaving out null or blank
	 * values. Every matching row is loaded into the returned Vector before the statement is
	 * closed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = SQL_SELECT;
		
		if (_where != null && _where.trim().length() > 0)
			query = query + WHERE + _where + " ";
		
		if (_sort != null && _sort.trim().length() > 0)
			query = query + ORDER_BY + _sort + " ";
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccRelPermisosAuxes = new Vector();
		
		while( ls_rs.next())
		{
			CenopePtccRelPermisosAux myCenopePtccRelPermisosAux = new CenopePtccRelPermisosAux();
			myCenopePtccRelPermisosAux.loadResultSet(ls_rs);
			
			myCenopePtccRelPermisosAuxes.addElement(myCenopePtccRelPermisosAux);
		}
		
		ls_rs.close();
		myStatement.close();
		return myCenopePtccRelPermisosAuxes;
	}
	
	
	/**
	 * Builds the query the same way as search, but SQLIterator turns rows into objects one at a
	 * time. The statement stays open until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = SQL_SELECT;
		
		if ( _where != null && _where.trim().length() > 0 )
		{
			query = query + WHERE + _where + " ";
		}
		
		if ( _sort != null && _sort.trim().length() > 0 )
		{
			query = query + ORDER_BY + _sort + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccRelPermisosAuxes = new CenopePtccRelPermisosAux.SQLIterator(ls_rs);
		
		return itCenopePtccRelPermisosAuxes;
	}
	
	
	/**
	 * COUNT(*) always yields one row, so the single next() call lands on it; _where is raw SQL
	 * text, as in search.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = SQL_SELECT_COUNT;    
		
		if (_where != null && _where.trim().length() > 0)
			
			query = query + WHERE + _where + " ";
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}
	
	
	/**
	 * The column name and WHERE text go straight into the SQL. When no rows match, SUM yields NULL
	 * and getDouble returns 0, so an empty match and a real zero sum look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_REL_PERMISOS_AUX ";
		
		if (_where != null && _where.trim().length() > 0)
			
			query = query + WHERE + _where + " ";
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}
	
	
	/**
	 * Runs MAX or MIN on any column name; a NULL result, as when no rows match, comes back as
	 * null. BigDecimal results become Double and Timestamp results become java.sql.Date with the
	 * same millisecond value; other types are returned as the driver gives them.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_REL_PERMISOS_AUX ";
		
		if (_where != null && _where.trim().length() > 0)
			
			query = query + WHERE + _where + " ";
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			
			if ( obj_result instanceof BigDecimal )
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else
	            if ( obj_result instanceof Timestamp )
	            {
	            	obj_result = new Date(((Timestamp) obj_result).getTime());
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
	 * Takes the next value of the CENOPE_SEQ_PTCC_REL_PERMISOS_A sequence from the default
	 * generator and sets it as the key. The key is marked modified, so the next insert writes it.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdRelPermAux(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_REL_PERMISOS_A", getClass().getName(), _connection));
	}
	
	
	/**
	 * Same as newId(Connection), but borrows a connection from the shared Pool and returns it in
	 * finally even when the sequence call fails.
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
			if( conn != null )
			{
				refPool.freeConnection(conn);
			}
		}
	}
	
	
	/**
	 * Base query for search and searchIterator; it ends with a space so WHERE can be appended
	 * directly.
	 */
	private static final String SQL_SELECT = "SELECT * FROM CENOPE_PTCC_REL_PERMISOS_AUX ";
	
	private static final String SQL_SELECT_COUNT = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_REL_PERMISOS_AUX ";
	
	private static final String WHERE = "WHERE ";
	
	private static final String ORDER_BY = " ORDER BY ";
	
	private static final String COLUMN_ID_REL_PERM_AUX = "ID_REL_PERM_AUX";					//!< Property id rel perm aux
	
	private static final String COLUMN_ID_PERM_TRABAJO = "ID_PERM_TRABAJO";					//!< Property id perm trabajo
	
	private static final String COLUMN_ID_PERM_TR_AUX = "ID_PERM_TR_AUX";					//!< Property id perm tr aux
	
	private static final String COLUMN_OPTIMIST_LOCK = "OPTIMIST_LOCK";						//!< Property optimist lock
	
	private static final String COLUMN_UPDATE_PROGRAM = "UPDATE_PROGRAM";					//!< Property update program
	
	private static final String COLUMN_UPDATE_USER = "UPDATE_USER";							//!< Property update user
	
	private static final String COLUMN_CREATE_DATE_TS = "CREATE_DATE_TS";					//!< Property create date ts
	
	private static final String COLUMN_UPDATE_DATE_TS = "UPDATE_DATE_TS";					//!< Property update date ts
	
	private static final String INSERT_INSERT = "INSERT INTO CENOPE_PTCC_REL_PERMISOS_AUX(";
	
	private static final String INSERT_VALUES = ") VALUES (";
	
	/**
	 * Initial buffer sizes for insert and update; they are starting capacities, not limits.
	 */
	private static final int INSERT_COLUMNS_BASE_LENGTH = 134;
	
	private static final int INSERT_VALUES_BASE_LENGTH = 24;
	
	private static final int INSERT_INSERT_LENGTH = 52;
	
	private static final String UPDATE_UPDATE = "UPDATE CENOPE_PTCC_REL_PERMISOS_AUX SET ";
	
	/**
	 * Both parameters of this clause are bound last in update: the key first, then the old
	 * version.
	 */
	private static final String UPDATE_WHERE_PK = " WHERE ID_REL_PERM_AUX=? AND OPTIMIST_LOCK=?";
	
	private static final int UPDATE_SET_BASE_LENGTH = 150;
	
	private static final int UPDATE_UPDATE_LENGTH = 84;
	
	/**
	 * Reads one row ahead: ne says whether the result set is sitting on a row not yet handed out.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// The first row is fetched in the constructor, so hasNext is correct before any call
			// to next.
			ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		
		/**
		 * Loads the current row, then advances; throws NoSuchElementException when no row is left.
		 */
		public Object next() throws SQLException
		{
			if(hasNext())
			{
				CenopePtccRelPermisosAux myCenopePtccRelPermisosAux = new CenopePtccRelPermisosAux();
				
				myCenopePtccRelPermisosAux.loadResultSet(rs);
				ne = rs.next();
	            
				return myCenopePtccRelPermisosAux;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}
		
		/**
		 * Closes the result set and the statement that produced it, which searchIterator left
		 * open.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
