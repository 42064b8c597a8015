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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * 
 * POJO class for table CENOPE_PTCC_FIRMAS_VERSION.
 */
public class CenopePtccFirmasVersion {
	
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_FIRMAS_VERSION" +
		"(ID_FIRMAS_VERSION,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER," +
		"ID_PERM_TRABAJO,TABLET,NUM_VERSION,OPTIMIST_LOCK)" +
		" VALUES(?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_FIRMAS_VERSION" +
		" WHERE ID_FIRMAS_VERSION=?" +
		" AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_FIRMAS_VERSION" +
		" WHERE ID_FIRMAS_VERSION=?";

	/**
	 * table field
	 */
	private long idFirmasVersion;
	/**
	 * null indicator
	 */
	private boolean idFirmasVersionNull = true;
	/**
	 * modified indicator
	 */
	private boolean idFirmasVersionModified = false;

	/**
	 * table field
	 */
	private Date createDate;
	/**
	 * null indicator
	 */
	private boolean createDateNull = true;
	/**
	 * modified indicator
	 */
	private boolean createDateModified = false;

	/**
	 * table field
	 */
	private Date updateDate;
	/**
	 * null indicator
	 */
	private boolean updateDateNull = true;
	/**
	 * modified indicator
	 */
	private boolean updateDateModified = false;

	/**
	 * table field
	 */
	private String updateProgram;
	/**
	 * null indicator
	 */
	private boolean updateProgramNull = true;
	/**
	 * modified indicator
	 */
	private boolean updateProgramModified = false;

	/**
	 * table field
	 */
	private String updateUser;
	/**
	 * null indicator
	 */
	private boolean updateUserNull = true;
	/**
	 * modified indicator
	 */
	private boolean updateUserModified = false;

	/**
	 * table field
	 */
	private long optimistLock;
	/**
	 * null indicator
	 */
	private boolean optimistLockNull = true;
	/**
	 * modified indicator
	 */
	private boolean optimistLockModified = false;

	/**
	 * table field
	 */
	private long idPermTrabajo;
	/**
	 * null indicator
	 */
	private boolean idPermTrabajoNull = true;
	/**
	 * modified indicator
	 */
	private boolean idPermTrabajoModified = false;

	/**
	 * table field
	 */
	private String tablet;
	/**
	 * null indicator
	 */
	private boolean tabletNull = true;
	/**
	 * modified indicator
	 */
	private boolean tabletModified = false;

	/**
	 * table field
	 */
	private long numVersion;
	/**
	 * null indicator
	 */
	private boolean numVersionNull = true;
	/**
	 * modified indicator
	 */
	private boolean numVersionModified = false;

	/**
	 * Returns the value of the idFirmasVersion field
	 * 
	 * @return long
	 */
	public long getIdFirmasVersion(){
		return idFirmasVersion;
	}
		    

	/**
	 * Sets the value of the idFirmasVersion field
	 * 
	 * @param _idFirmasVersion the idFirmasVersion column value
	 */
	public void setIdFirmasVersion(long _idFirmasVersion){
		this.idFirmasVersion = _idFirmasVersion;
		this.idFirmasVersionNull = false;
		this.idFirmasVersionModified = true;
	}
	    
	/**
	 * Sets the value of the idFirmasVersion field to null
	 */
	public void setNullIdFirmasVersion() {
		this.idFirmasVersion = 0L;
		this.idFirmasVersionNull = true;
		this.idFirmasVersionModified = true;
	}

	/**
	 * Calculates the sumatory of column ID_FIRMAS_VERSION
	 * 
	 * @param _connection Connection used to calculation
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword)
	 * @return double
	 * @exception java.sql.SQLException In case of database exception
	 */
	public static double sumIdFirmasVersion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_FIRMAS_VERSION");
	}

	/**
	 * Indicates if field idFirmasVersion is set to null
	 * 
	 * @return boolean
	 */
	public boolean isNullIdFirmasVersion() {
		return this.idFirmasVersionNull;
	}

	/**
	 * Returns the value of the createDate field
	 * 
	 * @return Date
	 */
	public Date getCreateDate(){
		return createDate ;
	}
		    

	/**
	 * Sets the value of the createDate field
	 * 
	 * @param _createDate the createDate column value
	 */
	public void setCreateDate(Date _createDate){
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateNull = (this.createDate == null);
		this.createDateModified = true;
	}
	    
	/**
	 * Sets the value of the createDate field without adjusting it to midnight (WARNING! Read the javadoc of SQLLanguageHelper.simpleDateWithoutTime() before invoking this method)
	 * 
	 * @param _createDate the createDate column value
	 */
	public void setCreateDateExtended(Date _createDate){
		this.createDate = _createDate;
		this.createDateNull = (this.createDate == null);
		this.createDateModified = true;
	}
	    
	/**
	 * Sets the value of the createDate field to null
	 */
	public void setNullCreateDate() {
		this.createDate = null;
		this.createDateNull = true;
		this.createDateModified = true;
	}

	/**
	 * Indicates if field createDate is set to null
	 * 
	 * @return boolean
	 */
	public boolean isNullCreateDate() {
		return this.createDateNull;
	}

	/**
	 * Returns the value of the updateDate field
	 * 
	 * @return Date
	 */
	public Date getUpdateDate(){
		return updateDate ;
	}
		    

	/**
	 * Sets the value of the updateDate field
	 * 
	 * @param _updateDate the updateDate column value
	 */
	public void setUpdateDate(Date _updateDate){
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateNull = (this.updateDate == null);
		this.updateDateModified = true;
	}
	    
	/**
	 * Sets the value of the updateDate field without adjusting it to midnight (WARNING! Read the javadoc of SQLLanguageHelper.simpleDateWithoutTime() before invoking this method)
	 * 
	 * @param _updateDate the updateDate column value
	 */
	public void setUpdateDateExtended(Date _updateDate){
		this.updateDate = _updateDate;
		this.updateDateNull = (this.updateDate == null);
		this.updateDateModified = true;
	}
	    
	/**
	 * Sets the value of the updateDate field to null
	 */
	public void setNullUpdateDate() {
		this.updateDate = null;
		this.updateDateNull = true;
		this.updateDateModified = true;
	}

	/**
	 * Indicates if field updateDate is set to null
	 * 
	 * @return boolean
	 */
	public boolean isNullUpdateDate() {
		return this.updateDateNull;
	}

	/**
	 * Returns the value of the updateProgram field
	 * 
	 * @return String
	 */
	public String getUpdateProgram(){
		if(updateProgram == null) {
			return "";
		} else if(updateProgram.equals("null")) {
			return "";
		} else {
			return updateProgram ;
		}
	}
		    

	/**
	 * Sets the value of the updateProgram field
	 * 
	 * @param _updateProgram the updateProgram column value
	 */
	public void setUpdateProgram(String _updateProgram){
		this.updateProgram = _updateProgram;
		this.updateProgramNull = (this.updateProgram == null);
		this.updateProgramModified = true;
	}
	    
	/**
	 * Sets the value of the updateProgram field to null
	 */
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramNull = true;
		this.updateProgramModified = true;
	}

	/**
	 * Indicates if field updateProgram is set to null
	 * 
	 * @return boolean
	 */
	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}

	/**
	 * Returns the value of the updateUser field
	 * 
	 * @return String
	 */
	public String getUpdateUser(){
		if(updateUser == null) {
			return "";
		} else if(updateUser.equals("null")) {
			return "";
		} else {
			return updateUser ;
		}
	}
		    

	/**
	 * Sets the value of the updateUser field
	 * 
	 * @param _updateUser the updateUser column value
	 */
	public void setUpdateUser(String _updateUser){
		this.updateUser = _updateUser;
		this.updateUserNull = (this.updateUser == null);
		this.updateUserModified = true;
	}
	    
	/**
	 * Sets the value of the updateUser field to null
	 */
	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserNull = true;
		this.updateUserModified = true;
	}

	/**
	 * Indicates if field updateUser is set to null
	 * 
	 * @return boolean
	 */
	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	/**
	 * Returns the value of the optimistLock field
	 * 
	 * @return long
	 */
	public long getOptimistLock(){
		return optimistLock;
	}
		    

	/**
	 * Sets the value of the optimistLock field
	 * 
	 * @param _optimistLock the optimistLock column value
	 */
	public void setOptimistLock(long _optimistLock){
		this.optimistLock = _optimistLock;
		this.optimistLockNull = false;
		this.optimistLockModified = true;
	}
	    
	/**
	 * Sets the value of the optimistLock field to null
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockNull = true;
		this.optimistLockModified = true;
	}

	/**
	 * Calculates the sumatory of column OPTIMIST_LOCK
	 * 
	 * @param _connection Connection used to calculation
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword)
	 * @return double
	 * @exception java.sql.SQLException In case of database exception
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Indicates if field optimistLock is set to null
	 * 
	 * @return boolean
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Returns the value of the idPermTrabajo field
	 * 
	 * @return long
	 */
	public long getIdPermTrabajo(){
		return idPermTrabajo;
	}
		    

	/**
	 * Sets the value of the idPermTrabajo field
	 * 
	 * @param _idPermTrabajo the idPermTrabajo column value
	 */
	public void setIdPermTrabajo(long _idPermTrabajo){
		this.idPermTrabajo = _idPermTrabajo;
		this.idPermTrabajoNull = false;
		this.idPermTrabajoModified = true;
	}
	    
	/**
	 * Sets the value of the idPermTrabajo field to null
	 */
	public void setNullIdPermTrabajo() {
		this.idPermTrabajo = 0L;
		this.idPermTrabajoNull = true;
		this.idPermTrabajoModified = true;
	}

	/**
	 * Calculates the sumatory of column ID_PERM_TRABAJO
	 * 
	 * @param _connection Connection used to calculation
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword)
	 * @return double
	 * @exception java.sql.SQLException In case of database exception
	 */
	public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
	}

	/**
	 * Indicates if field idPermTrabajo is set to null
	 * 
	 * @return boolean
	 */
	public boolean isNullIdPermTrabajo() {
		return this.idPermTrabajoNull;
	}

	/**
	 * Returns the value of the tablet field
	 * 
	 * @return String
	 */
	public String getTablet(){
		if(tablet == null) {
			return "";
		} else if(tablet.equals("null")) {
			return "";
		} else {
			return tablet ;
		}
	}
		    

	/**
	 * Sets the value of the tablet field
	 * 
	 * @param _tablet the tablet column value
	 */
	public void setTablet(String _tablet){
		this.tablet = _tablet;
		this.tabletNull = (this.tablet == null);
		this.tabletModified = true;
	}
	    
	/**
	 * Sets the value of the tablet field to null
	 */
	public void setNullTablet() {
		this.tablet = null;
		this.tabletNull = true;
		this.tabletModified = true;
	}

	/**
	 * Indicates if field tablet is set to null
	 * 
	 * @return boolean
	 */
	public boolean isNullTablet() {
		return this.tabletNull;
	}

	/**
	 * Returns the value of the numVersion field
	 * 
	 * @return long
	 */
	public long getNumVersion(){
		return numVersion;
	}
		    

	/**
	 * Sets the value of the numVersion field
	 * 
	 * @param _numVersion the numVersion column value
	 */
	public void setNumVersion(long _numVersion){
		this.numVersion = _numVersion;
		this.numVersionNull = false;
		this.numVersionModified = true;
	}
	    
	/**
	 * Sets the value of the numVersion field to null
	 */
	public void setNullNumVersion() {
		this.numVersion = 0L;
		this.numVersionNull = true;
		this.numVersionModified = true;
	}

	/**
	 * Calculates the sumatory of column NUM_VERSION
	 * 
	 * @param _connection Connection used to calculation
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword)
	 * @return double
	 * @exception java.sql.SQLException In case of database exception
	 */
	public static double sumNumVersion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_VERSION");
	}

	/**
	 * Indicates if field numVersion is set to null
	 * 
	 * @return boolean
	 */
	public boolean isNullNumVersion() {
		return this.numVersionNull;
	}

	/**
	 * Creates and returns a copy of this object
	 * 
	 * @return a copy of this object
	 */
	public CenopePtccFirmasVersion copy(){
		CenopePtccFirmasVersion newObj = new CenopePtccFirmasVersion();
		if(this.idFirmasVersionNull){
			newObj.setNullIdFirmasVersion();
		}else{
			newObj.setIdFirmasVersion(this.getIdFirmasVersion());
		}
		if(this.createDateNull){
			newObj.setNullCreateDate();
		}else{
			newObj.setCreateDateExtended(this.getCreateDate());
		}
		if(this.updateDateNull){
			newObj.setNullUpdateDate();
		}else{
			newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if(this.updateProgramNull){
			newObj.setNullUpdateProgram();
		}else{
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if(this.updateUserNull){
			newObj.setNullUpdateUser();
		}else{
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if(this.optimistLockNull){
			newObj.setNullOptimistLock();
		}else{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if(this.idPermTrabajoNull){
			newObj.setNullIdPermTrabajo();
		}else{
			newObj.setIdPermTrabajo(this.getIdPermTrabajo());
		}
		if(this.tabletNull){
			newObj.setNullTablet();
		}else{
			newObj.setTablet(this.getTablet());
		}
		if(this.numVersionNull){
			newObj.setNullNumVersion();
		}else{
			newObj.setNumVersion(this.getNumVersion());
		}
		return newObj;
	}
	
	/**
	 * Sets all fields as unmodified
	 */
	protected void resetModifiedFlags(){
		idFirmasVersionModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		optimistLockModified = false;
		idPermTrabajoModified = false;
		tabletModified = false;
		numVersionModified = false;
	}

	/**
	 * Sets all fields as modified
	 */
	protected void setModifiedFlags(){
		idFirmasVersionModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		optimistLockModified = true;
		idPermTrabajoModified = true;
		tabletModified = true;
		numVersionModified = true;
	}

	/**
	 * Inserts this object into the database
	 * 
	 * @param _connection the connection to the database
	 * @return (always true, in case of error an exception is thrown)
	 * @exception java.sql.SQLException Database error
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(136);
		StringBuffer strValues = new StringBuffer(27);
		char cFirstTime = ' ';
		if(idFirmasVersionModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_FIRMAS_VERSION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(createDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateProgramModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idPermTrabajoModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(tabletModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TABLET");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(numVersionModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("NUM_VERSION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_FIRMAS_VERSION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if(idFirmasVersionModified){
				if(idFirmasVersionNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, this.idFirmasVersion);
				}
				iIndex++;
			}
			if(createDateModified){
				if(createDateNull){
					ps.setNull(iIndex, java.sql.Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}
			if(updateDateModified){
				if(updateDateNull){
					ps.setNull(iIndex, java.sql.Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				}
				iIndex++;
			}
			if(updateProgramModified){
				if(updateProgramNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			if(updateUserModified){
				if(updateUserNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}
			if(idPermTrabajoModified){
				if(idPermTrabajoNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, this.idPermTrabajo);
				}
				iIndex++;
			}
			if(tabletModified){
				if(tabletNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, this.tablet);
				}
				iIndex++;
			}
			if(numVersionModified){
				if(numVersionNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, this.numVersion);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally{
			if(ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	} 

	/**
	 * Inserts all fields into the database (normally, you should use insert() to only insert the modified fields to the database)
	 * 
	 * @param _connection the connection to the database
	 * @return (always true, in case of error an exception is thrown)
	 * @exception java.sql.SQLException Database error
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idFirmasVersionNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex, this.idFirmasVersion);
			}
			iIndex++;
			if(createDateNull){
				ps.setNull(iIndex, java.sql.Types.DATE);
			}else{
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if(updateDateNull){
				ps.setNull(iIndex, java.sql.Types.DATE);
			}else{
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			}
			iIndex++;
			if(updateProgramNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			if(updateUserNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			if(idPermTrabajoNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex, this.idPermTrabajo);
			}
			iIndex++;
			if(tabletNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, this.tablet);
			}
			iIndex++;
			if(numVersionNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex, this.numVersion);
			}
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally{
			if(ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	} 

	/**
	 * Modifies this object in the database
	 * 
	 * @param _connection the connection to the database
	 * @return (always true, in case of error an exception is thrown)
	 * @exception java.sql.SQLException Database error
	 * @exception isf.persistence.GcgcCorruptedRegisterException No record was updated
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(154);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if(idFirmasVersionModified){
			strSet.append(cFirstTime);
			strSet.append("ID_FIRMAS_VERSION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(createDateModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateDateModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateProgramModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateUserModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idPermTrabajoModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(tabletModified){
			strSet.append(cFirstTime);
			strSet.append("TABLET");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(numVersionModified){
			strSet.append(cFirstTime);
			strSet.append("NUM_VERSION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		if(hasColumnToUpdate){
			StringBuffer strSentence = new StringBuffer(84 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_FIRMAS_VERSION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_FIRMAS_VERSION=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");
	
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idFirmasVersionModified){
					if(idFirmasVersionNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, this.idFirmasVersion);
					}
					iIndex++;
				}
				if(createDateModified){
					if(createDateNull){
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}else{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}
				if(updateDateModified){
					if(updateDateNull){
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}else{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					}
					iIndex++;
				}
				if(updateProgramModified){
					if(updateProgramNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				if(updateUserModified){
					if(updateUserNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}
				if(idPermTrabajoModified){
					if(idPermTrabajoNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, this.idPermTrabajo);
					}
					iIndex++;
				}
				if(tabletModified){
					if(tabletNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, this.tablet);
					}
					iIndex++;
				}
				if(numVersionModified){
					if(numVersionNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, this.numVersion);
					}
					iIndex++;
				}
				// the lock value wraps back to 1 after 99
				if(this.optimistLock < 99L){
					lNextOptimistLock = this.optimistLock + 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idFirmasVersion);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				
				if(psUpdate.executeUpdate() == 0){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_VERSION");
				}
			} finally{
				if(psUpdate != null) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes this object from the database
	 * 
	 * @param _connection the connection to the database
	 * @return (always true, in case of error an exception is thrown)
	 * @exception java.sql.SQLException Database error
	 * @exception isf.persistence.GcgcCorruptedRegisterException No record was deleted
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idFirmasVersion);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if(ps.executeUpdate() == 0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_VERSION");
			}
		} finally{
			if(ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads a record from the database
	 * 
	 * @param _connection the connection to the database
	 * @param _idFirmasVersion key used to retrieve the object
	 * @return CenopePtccFirmasVersion
	 * @exception java.sql.SQLException Database error
	 */
	public static CenopePtccFirmasVersion read(Connection _connection, long _idFirmasVersion) throws SQLException {
		CenopePtccFirmasVersion refCenopePtccFirmasVersion = new CenopePtccFirmasVersion();
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idFirmasVersion);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next()){
			refCenopePtccFirmasVersion.loadResultSet(rs);
		}else{
			refCenopePtccFirmasVersion = null;
		}
		ps.close();
		return refCenopePtccFirmasVersion;
	}

	/**
	 * Loads the content of a ResultSet into this object
	 * 
	 * @param _rs ResultSet positioned in the desired row
	 * @exception java.sql.SQLException Database error
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idFirmasVersion = _rs.getLong("ID_FIRMAS_VERSION");
		this.idFirmasVersionNull = _rs.wasNull();
		if(_rs.getDate("CREATE_DATE")!=null){
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}else{
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();
		if(_rs.getDate("UPDATE_DATE")!=null){
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		}else{
			this.updateDate = null;
		}
		this.updateDateNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		this.idPermTrabajoNull = _rs.wasNull();
		this.tablet = _rs.getString("TABLET");
		this.tabletNull = _rs.wasNull();
		this.numVersion = _rs.getLong("NUM_VERSION");
		this.numVersionNull = _rs.wasNull();
		
		resetModifiedFlags();
	}

	/**
	 * Returns a Vector of CenopePtccFirmasVersion objects
	 * 
	 * @param _connection The connection to the database
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword) (Can be null)
	 * @param _sort a column name of a list of column names separated by commas,
	 *   optionally followed by the ASC or DESC keywords (Can be null)
	 * @return Vector of CenopePtccFirmasVersion objects
	 * @exception java.sql.SQLException Database error
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_VERSION ";
		if(_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0){
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
	
		Vector myCenopePtccFirmasVersiones = new Vector();
	
		while(ls_rs.next()){
			CenopePtccFirmasVersion myCenopePtccFirmasVersion = new CenopePtccFirmasVersion();
			myCenopePtccFirmasVersion.loadResultSet(ls_rs);
			myCenopePtccFirmasVersiones.addElement(myCenopePtccFirmasVersion);
		}
		ls_rs.close();
		myStatement.close();
	
		return myCenopePtccFirmasVersiones;
	}

	/**
	 * Returns an iterator of CenopePtccFirmasVersion objects
	 * 
	 * @param _connection The connection to the database
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword) (Can be null)
	 * @param _sort a column name of a list of column names separated by commas,
	 *   optionally followed by the ASC or DESC keywords (Can be null)
	 * @return Iterator of CenopePtccFirmasVersion objects
	 * @exception java.sql.SQLException Database error
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_VERSION ";
		if(_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0){
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
	
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopePtccFirmasVersiones = new SQLIterator(ls_rs);
		return itCenopePtccFirmasVersiones;
	}

	/**
	 * Counts the number of records in the table according to the selection criteria
	 * 
	 * @param _connection The connection to the database
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword) (Can be null)
	 * @return long number of records
	 * @exception java.sql.SQLException Database error
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS_VERSION ";
		if(_where != null && _where.trim().length() > 0){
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
	 * Calculates the sumatory of a column
	 * 
	 * @param _connection Connection used to calculation
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword) (Can be null)
	 * @param _columnName the name of the column
	 * @return double
	 * @exception java.sql.SQLException In case of database exception
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_FIRMAS_VERSION ";
		if(_where != null && _where.trim().length() > 0){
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
	 * Calculates an aggregated function in a column
	 * 
	 * @param _connection Connection used to calculation
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword) (Can be null)
	 * @param _columnName the name of the column
	 * @param _function the aggregation function to perform (MAX, MIN, SUM)
	 * @return Object
	 * @exception java.sql.SQLException In case of database exception
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_FIRMAS_VERSION ";
		if(_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal){
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}else if(obj_result instanceof Timestamp){
				obj_result = new Date( ((Timestamp)obj_result).getTime() );
			}
		}
		ls_rs.close();
		myStatement.close();
	
		return obj_result;
	}

	/**
	 * Gets the greatest value for a column
	 * 
	 * @param _connection The connection to the database
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword)
	 * @param _columnName the column name
	 * @return Object the greatest value
	 * @exception java.sql.SQLException Database error
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Gets the lowest value for a column
	 * 
	 * @param _connection The connection to the database
	 * @param _where (a SQL WHERE clause, without "WHERE" keyword)
	 * @param _columnName the column name
	 * @return Object the lowest value
	 * @exception java.sql.SQLException Database error
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Generates a new value for the primary key of the CENOPE_PTCC_FIRMAS_VERSION table
	 * 
	 * @param _connection the connection to the database
	 * @exception java.sql.SQLException Database error
	 */
	public void newId(Connection _connection) throws SQLException {
		SequenceGeneratorManager genManager = SequenceGeneratorManager.getInstance();
		long ll_sequence = genManager.getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_FIRMAS_VERSION", getClass().getName(), _connection);
		setIdFirmasVersion(ll_sequence);
	}

	/**
	 * Generates a new value for the primary key of the CENOPE_PTCC_FIRMAS_VERSION table
	 * 
	 * @exception java.sql.SQLException Database error
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally{
			if(conn != null){
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Iterator class for CenopePtccFirmasVersion table
	 */
	protected static class SQLIterator implements ISQLIterator {
		
		ResultSet rs;
		boolean ne;
		/**
		 * Instances an iterator over the resultset
		 * 
		 * @param _rs the ResultSet returned by the query
		 * @exception java.sql.SQLException Database error
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccFirmasVersion myCenopePtccFirmasVersion = new CenopePtccFirmasVersion();
				myCenopePtccFirmasVersion.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccFirmasVersion;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}
}
