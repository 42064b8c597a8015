/*
 * Maps rows of the CENSAP_TEMPLATE_OWNER table to objects and runs the SQL that reads and writes
 * them. Each column is held as three fields: a value, a null flag and a modified flag. Setters
 * raise the modified flag, insert and update send only flagged columns, and a successful write or
 * load clears the flags again. OPTIMIST_LOCK works as a version counter: insert writes 1, update
 * requires the old value in its WHERE and writes the next one, and delete requires it as well.
 * Static helpers search, count and aggregate rows, appending caller-supplied WHERE and ORDER BY
 * text as given, and newId draws a key from a named sequence.
 */
package com.cydenex.ocen.sap.persistence;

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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance is one row; a fresh instance has every column null and unmodified until setters or
 * loadResultSet fill it.
 */
public class CensapTemplateOwner 
{

	
	/**
	 * Placeholder order here is the order insertAll binds in, with OPTIMIST_LOCK last even though
	 * it is not the last field declared; reordering the columns needs the same change in
	 * insertAll.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_TEMPLATE_OWNER(ID_TEMPLATE_OWNER,FEC_HOR_ACT,UPDATE_USER,UPDATE_PROGRAM,USER_ID,ID_TEMPLATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matches on both key and version, so a row changed by another writer since it was read is not
	 * deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_TEMPLATE_OWNER WHERE ID_TEMPLATE_OWNER=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSAP_TEMPLATE_OWNER WHERE ID_TEMPLATE_OWNER=?";


	/**
	 * Every column follows the same triplet: the value, a Null flag (true until set, so a new
	 * object reads as all-null) and a Modified flag that decides whether insert and update send
	 * the column.
	 */
	private long idTemplateOwner;
	private boolean idTemplateOwnerNull = true;
	private boolean idTemplateOwnerModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long userId;
	private boolean userIdNull = true;
	private boolean userIdModified = false;
	private long idTemplate;
	private boolean idTemplateNull = true;
	private boolean idTemplateModified = false;



	public CensapTemplateOwner() 
	{
	}


	
	public long getIdTemplateOwner() {
		return this.idTemplateOwner;
	}
	public void setIdTemplateOwner(long _idTemplateOwner) {
		this.idTemplateOwner = _idTemplateOwner;
		this.idTemplateOwnerModified = true;
		this.idTemplateOwnerNull = false;
	}
	/**
	 * Stores 0 only as a placeholder; isNullIdTemplateOwner, not the value, tells a SQL NULL apart
	 * from a real 0, and the raised Modified flag makes insert or update write NULL.
	 */
	public void setNullIdTemplateOwner() {
		this.idTemplateOwner = (long )0;
		this.idTemplateOwnerModified = true;
		this.idTemplateOwnerNull = true;
	}
	/**
	 * _where is raw SQL placed after WHERE; an empty or null string sums over the whole table.
	 */
	public static double sumIdTemplateOwner(Connection _connection, String _where)
		throws SQLException 
	{
		return sumByCriteria(_connection, _where, "ID_TEMPLATE_OWNER");
	}

	public boolean isNullIdTemplateOwner() {
		return this.idTemplateOwnerNull;
	}
	

	public java.sql.Date getFecHorAct() {
		return this.fecHorAct;
	}
	public void setFecHorAct(java.sql.Date _fecHorAct)
		{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		// Passing null is the same as setNullFecHorAct: the column is marked null and modified.
		this.fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Same effect as setFecHorAct.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (fecHorAct == null);
	}
	
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}
	

	/**
	 * Both a Java null and the literal text "null" come back as "", so callers never get null from
	 * this getter; isNullUpdateUser is the way to detect a SQL NULL.
	 */
	public String getUpdateUser() {
		if (updateUser==null)
			return "";
		else if (updateUser.equals("null")) 
			return "";
		else	
				return this.updateUser;
	}
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (updateUser == null);
	}
	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}
	

	public String getUpdateProgram() {
		if (updateProgram==null)
			return "";
		else if (updateProgram.equals("null")) 
			return "";
		else	
				return this.updateProgram;
	}
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (updateProgram == null);
	}
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}
	

	public long getOptimistLock() {
		return this.optimistLock;
	}
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}
	public void setNullOptimistLock() {
		this.optimistLock = (long )0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException 
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}
	

	public long getUserId() {
		return this.userId;
	}
	public void setUserId(long _userId) {
		this.userId = _userId;
		this.userIdModified = true;
		this.userIdNull = false;
	}
	public void setNullUserId() {
		this.userId = (long )0;
		this.userIdModified = true;
		this.userIdNull = true;
	}
	public static double sumUserId(Connection _connection, String _where)
		throws SQLException 
	{
		return sumByCriteria(_connection, _where, "USER_ID");
	}

	public boolean isNullUserId() {
		return this.userIdNull;
	}
	

	public long getIdTemplate() {
		return this.idTemplate;
	}
	public void setIdTemplate(long _idTemplate) {
		this.idTemplate = _idTemplate;
		this.idTemplateModified = true;
		this.idTemplateNull = false;
	}
	public void setNullIdTemplate() {
		this.idTemplate = (long )0;
		this.idTemplateModified = true;
		this.idTemplateNull = true;
	}
	public static double sumIdTemplate(Connection _connection, String _where)
		throws SQLException 
	{
		return sumByCriteria(_connection, _where, "ID_TEMPLATE");
	}

	public boolean isNullIdTemplate() {
		return this.idTemplateNull;
	}
	

	/**
	 * Every value goes through a setter, so every Modified flag in the copy is true and inserting
	 * it writes all columns. Strings pass through the getters, so a stored "null" text arrives in
	 * the copy as "".
	 */
	public CensapTemplateOwner copy() {
		CensapTemplateOwner newObj = new CensapTemplateOwner();
		if (this.idTemplateOwnerNull)
			newObj.setNullIdTemplateOwner();
		else
			newObj.setIdTemplateOwner(this.getIdTemplateOwner());
		if (this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(this.getFecHorAct());
		if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if (this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (this.userIdNull)
			newObj.setNullUserId();
		else
			newObj.setUserId(this.getUserId());
		if (this.idTemplateNull)
			newObj.setNullIdTemplate();
		else
			newObj.setIdTemplate(this.getIdTemplate());
		return newObj;
	}

	/**
	 * Called after a successful write or a load so that a later update sends only columns changed
	 * after that point.
	 */
	protected void resetModifiedFlags ()
	{
		
		this.idTemplateOwnerModified = false;
		this.fecHorActModified = false;
		this.updateUserModified = false;
		this.updateProgramModified = false;
		this.optimistLockModified = false;
		this.userIdModified = false;
		this.idTemplateModified = false;
	}

	/**
	 * Used after delete so that inserting the same object again writes every column.
	 */
	protected void setModifiedFlags ()
	{
		this.idTemplateOwnerModified = true;
		this.fecHorActModified = true;
		this.updateUserModified = true;
		this.updateProgramModified = true;
		this.optimistLockModified = true;
		this.userIdModified = true;
		this.idTemplateModified = true;
	}

	
	/**
	 * Builds the column list and placeholder list in parallel from the Modified flags, then binds
	 * values in that same order. cFirstTime is a space before the first entry and a comma after
	 * it; with only the key modified this gives (
	 * "ID_TEMPLATE_OWNER","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert (Connection _connection)
		throws SQLException
	{	
		StringBuffer
			strColumns = new StringBuffer(105),
			strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		
		// An untouched timestamp is filled with the current time, which also raises its Modified
		// flag, so FEC_HOR_ACT is always part of the insert.
		if (!this.fecHorActModified)
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		

		
		if (this.idTemplateOwnerModified)
		{
			strColumns.append(cFirstTime);
			// Column names are written in double quotes, which makes them quoted identifiers in
			// the SQL text.
			strColumns.append('"');
			strColumns.append("ID_TEMPLATE_OWNER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.userIdModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("USER_ID");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.idTemplateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TEMPLATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended no matter which flags are set, so the lists are never empty.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		// The constant 45 is only a capacity hint for the fixed INSERT text; the buffer grows if
		// it is short.
		StringBuffer strSentence = new StringBuffer(45+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSAP_TEMPLATE_OWNER(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Each block here must test the same flag in the same order as the list-building
			// blocks above, or values would land on the wrong placeholders.
			if (this.idTemplateOwnerModified)
			{
				if (this.idTemplateOwnerNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idTemplateOwner);
				iIndex++;		
			}

			if (this.fecHorActModified)
			{
				if (this.fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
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

			if (this.updateProgramModified)
			{
				if (this.updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateProgram);
				iIndex++;		
			}

			if (this.userIdModified)
			{
				if (this.userIdNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.userId);
				iIndex++;		
			}

			if (this.idTemplateModified)
			{
				if (this.idTemplateNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idTemplate);
				iIndex++;		
			}

			// Every inserted row starts at version 1, and the object is given the same value so a
			// following update or delete matches it.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			iIndex++;
			
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Flags are cleared only after executeUpdate returns; if it throws, they stay set and a
		// retry sends the same columns.
		this.resetModifiedFlags();
	
		return true;
	}

	
	/**
	 * Writes all seven columns whatever the Modified flags say, binding SQL NULL wherever a Null
	 * flag is set. Unlike insert, it does not stamp FEC_HOR_ACT with the current time.
	 */
	public boolean insertAll (Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (this.idTemplateOwnerNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idTemplateOwner);
			iIndex++;		
				
			if (this.fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			iIndex++;		
				
			if (this.updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateUser);
			iIndex++;		
				
			if (this.updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateProgram);
			iIndex++;		
				
			if (this.userIdNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.userId);
			iIndex++;		
				
			if (this.idTemplateNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idTemplate);
			iIndex++;		
				
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);	
			iIndex++;

			
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		this.resetModifiedFlags();
	
		return true;
	}
	

	
	/**
	 * Builds a SET list from the modified columns plus the next version, and matches the row on
	 * key and current version. On success the object takes the new version and its flags are
	 * cleared; on zero rows it throws and keeps its old state.
	 */
	public boolean update (Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(119);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		// Holds the version written by this update; the object takes it only after the row count
		// check passes.
		long lNextOptimistLock = 1;

		// As in insert, an untouched timestamp becomes the current time and is therefore sent.
		if (!this.fecHorActModified)
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

		
		if (this.idTemplateOwnerModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TEMPLATE_OWNER");				
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;	
		}

		if (this.fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");				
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

		if (this.updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");				
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;	
		}

		if (this.userIdModified)
		{
			strSet.append(cFirstTime);
			strSet.append("USER_ID");				
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;	
		}

		if (this.idTemplateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TEMPLATE");				
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;	
		}
			
		// OPTIMIST_LOCK=? always closes the SET list, so its value is bound right after the
		// modified columns.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");				
		strSet.append("=?");
	

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(37+2*21+strSet.length());
			strSentence.append("UPDATE CENSAP_TEMPLATE_OWNER SET ");
			strSentence.append(strSet);
			// The two WHERE placeholders are bound after every SET value: the key first, then the
			// version read earlier.
			strSentence.append(" WHERE ID_TEMPLATE_OWNER=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idTemplateOwnerModified)
				{
					if (this.idTemplateOwnerNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idTemplateOwner);
					iIndex++;		
				}

				if (this.fecHorActModified)
				{
					if (this.fecHorActNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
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

				if (this.updateProgramModified)
				{
					if (this.updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;		
				}

				if (this.userIdModified)
				{
					if (this.userIdNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.userId);
					iIndex++;		
				}

				if (this.idTemplateModified)
				{
					if (this.idTemplateNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idTemplate);
					iIndex++;		
				}

				// Versions cycle from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 (or anything
				// above) wraps to 1.
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The WHERE uses the key currently in the field, which is the new value if
				// setIdTemplateOwner was called since the row was loaded.
				psUpdate.setLong(iIndex, this.idTemplateOwner);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				
				// Zero rows means no row has this key with this version, for example after another
				// writer advanced it. The exception leaves the local version and flags unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_OWNER");

			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Keeping the local version in step with the row lets the next update or delete on
			// this object match.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}

		return true;
	}


	/**
	 * Deletes by key and version and throws when no row matches, so a row changed since it was
	 * read is not removed.
	 */
	public boolean delete (Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, this.idTemplateOwner);
			iIndex++;		
				
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_OWNER");

		} finally {
			if (ps != null)
				ps.close();
		}
		// Marks every column modified so the object can be inserted again in full.
		this.setModifiedFlags();
	
		return true;
	}
	

	
	/**
	 * Returns a loaded object, or null when no row has the key.
	 */
	public static CensapTemplateOwner read(Connection _connection, long _idTemplateOwner)
		throws SQLException
	{
		CensapTemplateOwner refCensapTemplateOwner = new CensapTemplateOwner();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idTemplateOwner);
			iIndex++;		


		rs = ps.executeQuery();
		if (rs.next())
			refCensapTemplateOwner.loadResultSet(rs);
		else
			refCensapTemplateOwner = null;
		ps.close();
		return refCensapTemplateOwner;
	}

	
	/**
	 * Each value is followed by wasNull, which reports on the most recent getter. That is why the
	 * null flags tell a SQL NULL apart from a 0 that getLong returns for it. The date is read
	 * twice, and its flag comes from the second read.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		this.idTemplateOwner = _rs.getLong("ID_TEMPLATE_OWNER");
		this.idTemplateOwnerNull = _rs.wasNull();
		
		if(_rs.getDate("FEC_HOR_ACT")!=null)
			this.fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct=null;		
		this.fecHorActNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.userId = _rs.getLong("USER_ID");
		this.userIdNull = _rs.wasNull();
		this.idTemplate = _rs.getLong("ID_TEMPLATE");
		this.idTemplateNull = _rs.wasNull();
		
		// A freshly loaded object has no pending changes, so an update right after a load sends
		// only the timestamp and the version.
		this.resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a Vector at once; no rows gives an empty Vector. _where and
	 * _sort are inserted into the SQL text as written, and a null or blank value drops that
	 * clause.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENSAP_TEMPLATE_OWNER ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";
			
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCensapTemplateOwneres = new Vector();

		while (ls_rs.next())
		{
			CensapTemplateOwner myCensapTemplateOwner = new CensapTemplateOwner();
			myCensapTemplateOwner.loadResultSet(ls_rs);
			
			myCensapTemplateOwneres.addElement(myCensapTemplateOwner);
		}
		ls_rs.close();
		myStatement.close();
		
		return myCensapTemplateOwneres;
	}


	/**
	 * Unlike search, rows are loaded one at a time as the iterator advances, and the statement
	 * stays open. The caller must call close on the iterator to release the result set and
	 * statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENSAP_TEMPLATE_OWNER ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCensapTemplateOwneres = new SQLIterator(ls_rs);
				
		return itCensapTemplateOwneres;
	}
  

	/**
	 * COUNT(*) always yields exactly one row, so next is called once without a check.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException 
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_TEMPLATE_OWNER ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
			
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		long ll_recordCount;
		ls_rs.next();

		ll_recordCount = ls_rs.getLong("RECORD_COUNT");		
			
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	/**
	 * Returns 0.0 when no row matches, because SUM over nothing is SQL NULL and getDouble reads
	 * NULL as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException 
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_TEMPLATE_OWNER ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
			
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		double ld_sumatory;
		ls_rs.next();

		ld_sumatory = ls_rs.getDouble("SUMATORY");		
			
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}

	/**
	 * Runs one aggregate (MIN or MAX from the callers) over a named column and normalises the
	 * value: BigDecimal becomes Double and Timestamp becomes java.sql.Date. Over no rows the
	 * aggregate is SQL NULL, so null comes back.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException 
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_TEMPLATE_OWNER ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
			
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");		
			if(obj_result instanceof BigDecimal)
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof Timestamp)
				obj_result=new Date(((Timestamp)obj_result).getTime());
		}

		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}

	/**
	 * _columnName is placed in the SQL text as given, so it must be a column of this table.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException 
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException 
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 * Sets the key from the sequence CENSAP_SEQ_TEMPLATE_OWNER through the default generator,
	 * which also marks the key modified for the next insert.
	 */
	public void newId (Connection _connection)
		throws SQLException
	{
		this.setIdTemplateOwner(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_TEMPLATE_OWNER", this.getClass().getName(), _connection));
	}
	
	
	/**
	 * Borrows a pooled connection for the sequence call and gives it back in finally, even when
	 * the call throws.
	 */
	public void newId ()
		throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}
	

	/**
	 * Implementation for <code>java.sql.ResultSet</code>.
	 * 
	 * @see ISQLIterator
	 */	
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * rs stays positioned on the row the next call will return, and ne records whether such a
		 * row exists.
		 */
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			this.rs = _rs;
			// Advancing at once lets hasNext answer from ne without touching the result set.
			this.ne = this.rs.next();
		}
		
		public boolean hasNext()
			throws SQLException 
		{
			return this.ne;
		}

		/**
		 * Loads the current row and then moves ahead one, so the object is built before the cursor
		 * leaves its row; past the end it throws NoSuchElementException.
		 */
		public Object next()
			throws SQLException 
		{
			if (this.hasNext())
			{
				CensapTemplateOwner myCensapTemplateOwner = new CensapTemplateOwner();
				myCensapTemplateOwner.loadResultSet(this.rs);
				this.ne = this.rs.next();
				
				return myCensapTemplateOwner;
			}
			else
				throw new NoSuchElementException();
		}
		
		public void close()
			throws SQLException
		{
			// The statement is fetched before rs.close(), because JDBC methods called on a closed
			// result set throw SQLException.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	
	}
  

}
