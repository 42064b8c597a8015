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

public class CenopePtccCmInstrTipo  {

	// Statements
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_CM_INSTR_TIPO(ID_INSTR_TIPO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_DOCUM,ID_CHECK_RIESGOS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)"; 
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_CM_INSTR_TIPO WHERE ID_INSTR_TIPO=? AND OPTIMIST_LOCK=?"; 
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_CM_INSTR_TIPO WHERE ID_INSTR_TIPO=?"; 

	// Attributes
	private long idInstrTipo;
	private boolean idInstrTipoNull = true;
	private boolean idInstrTipoModified = false;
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
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idDocum;
	private boolean idDocumNull = true;
	private boolean idDocumModified = false;
	private long idCheckRiesgos;
	private boolean idCheckRiesgosNull = true;
	private boolean idCheckRiesgosModified = false;

	// Getters and setters
	public long getIdInstrTipo(){
		return this.idInstrTipo;
	}
	public void setIdInstrTipo(long _idInstrTipo){
		this.idInstrTipo = _idInstrTipo;
		this.idInstrTipoModified = true;
		this.idInstrTipoNull = false;
	}

	public void setNullIdInstrTipo(){
		this.idInstrTipo = 0;
		this.idInstrTipoModified = true;
		this.idInstrTipoNull = true;
	}

	public static double sumIdInstrTipo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INSTR_TIPO");
	}

	public boolean isNullIdInstrTipo(){
		return this.idInstrTipoNull;
	}
	public Date getCreateDate(){
		return this.createDate;
	}
	public void setCreateDate(Date _createDate){
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = this.createDate == null;
	}

	public void setCreateDateExtended(Date _createDate){
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = this.createDate == null;
	}

	public void setNullCreateDate(){
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}

	public boolean isNullCreateDate(){
		return this.createDateNull;
	}
	public Date getUpdateDate(){
		return this.updateDate;
	}
	public void setUpdateDate(Date _updateDate){
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = this.updateDate == null;
	}

	public void setUpdateDateExtended(Date _updateDate){
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = this.updateDate == null;
	}

	public void setNullUpdateDate(){
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}

	public boolean isNullUpdateDate(){
		return this.updateDateNull;
	}
	public String getUpdateProgram(){
		if (this.updateProgram == null)
			return "";
		if (this.updateProgram.equals("null"))
			return "";
		return this.updateProgram;
	}
	public void setUpdateProgram(String _updateProgram){
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = this.updateProgram == null;
	}

	public void setNullUpdateProgram(){
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	public boolean isNullUpdateProgram(){
		return this.updateProgramNull;
	}
	public String getUpdateUser(){
		if (this.updateUser == null)
			return "";
		if (this.updateUser.equals("null"))
			return "";
		return this.updateUser;
	}
	public void setUpdateUser(String _updateUser){
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = this.updateUser == null;
	}

	public void setNullUpdateUser(){
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	public boolean isNullUpdateUser(){
		return this.updateUserNull;
	}
	public long getOptimistLock(){
		return this.optimistLock;
	}
	public void setOptimistLock(long _optimistLock){
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock(){
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock(){
		return this.optimistLockNull;
	}
	public long getIdDocum(){
		return this.idDocum;
	}
	public void setIdDocum(long _idDocum){
		this.idDocum = _idDocum;
		this.idDocumModified = true;
		this.idDocumNull = false;
	}

	public void setNullIdDocum(){
		this.idDocum = 0;
		this.idDocumModified = true;
		this.idDocumNull = true;
	}

	public static double sumIdDocum(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DOCUM");
	}

	public boolean isNullIdDocum(){
		return this.idDocumNull;
	}
	public long getIdCheckRiesgos(){
		return this.idCheckRiesgos;
	}
	public void setIdCheckRiesgos(long _idCheckRiesgos){
		this.idCheckRiesgos = _idCheckRiesgos;
		this.idCheckRiesgosModified = true;
		this.idCheckRiesgosNull = false;
	}

	public void setNullIdCheckRiesgos(){
		this.idCheckRiesgos = 0;
		this.idCheckRiesgosModified = true;
		this.idCheckRiesgosNull = true;
	}

	public static double sumIdCheckRiesgos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CHECK_RIESGOS");
	}

	public boolean isNullIdCheckRiesgos(){
		return this.idCheckRiesgosNull;
	}

	// Constructors

	/**
	Default constructor.
	**/
	public CenopePtccCmInstrTipo() {
	}

	/**
	Get a copy of this instance.
	@return a copy of this CenopePtccCmInstrTipo instance.
	**/
	public CenopePtccCmInstrTipo copy() {
		CenopePtccCmInstrTipo newObj = new CenopePtccCmInstrTipo();
		if (this.idInstrTipoNull)
			newObj.setNullIdInstrTipo();
		else
			newObj.setIdInstrTipo(getIdInstrTipo());
		if (this.createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());
		if (this.updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		if (this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (this.idDocumNull)
			newObj.setNullIdDocum();
		else
			newObj.setIdDocum(getIdDocum());
		if (this.idCheckRiesgosNull)
			newObj.setNullIdCheckRiesgos();
		else
			newObj.setIdCheckRiesgos(getIdCheckRiesgos());
		return newObj;
	}

	protected void resetModifiedFlags() {
		this.idInstrTipoModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.optimistLockModified = false;
		this.idDocumModified = false;
		this.idCheckRiesgosModified = false;
	}

	protected void setModifiedFlags() {
		this.idInstrTipoModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.optimistLockModified = true;
		this.idDocumModified = true;
		this.idCheckRiesgosModified = true;
	}

	/**
	Insert the contents of this instance.
	@param  _connection Opened Connection.
	@returns 		true    If the  operation was successful. 
	*/
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(121);
		StringBuffer strValues  = new StringBuffer(24);
		char cFirstTime = ' ';
		if (this.idInstrTipoModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("ID_INSTR_TIPO");strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("CREATE_DATE");strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("UPDATE_DATE");strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("UPDATE_USER");strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idDocumModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("ID_DOCUM");strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idCheckRiesgosModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("ID_CHECK_RIESGOS");strColumns.append('"');
			strValues.append(cFirstTime);  strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime);  strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_CM_INSTR_TIPO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idInstrTipoModified) {
				if (this.idInstrTipoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idInstrTipo);
				iIndex++;
			}
			if (this.createDateModified) {
				if (this.createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				iIndex++;
			}
			if (this.updateDateModified) {
				if (this.updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				iIndex++;
			}
			if (this.updateProgramModified) {
				if (this.updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}
			if (this.updateUserModified) {
				if (this.updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateUser);
				iIndex++;
			}
			if (this.idDocumModified) {
				if (this.idDocumNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idDocum);
				iIndex++;
			}
			if (this.idCheckRiesgosModified) {
				if (this.idCheckRiesgosNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idCheckRiesgos);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

  /**
	Inserts the contents of this instance without checking any flag.
	@param  _connection Opened Connection.
	@returns 		true    If the  operation was successful. 
	*/
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idInstrTipoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idInstrTipo);
			iIndex++;
			if (this.createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			iIndex++;
			if (this.updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			iIndex++;
			if (this.updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateProgram);
			iIndex++;
			if (this.updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateUser);
			iIndex++;
			if (this.idDocumNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idDocum);
			iIndex++;
			if (this.idCheckRiesgosNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idCheckRiesgos);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	Update the contents of this instance. 
	The contents of the record must be locked before this operation occurs.
	@param  _connection Opened Connection.
	@exception  	 GcgcCorruptedRegisterException   Raised when the optimistLock field of the row is different from when it was loaded to this instance.
	@returns 		 true  If the  operation was successful. 
	*/
	public boolean update(Connection _connection)throws SQLException, GcgcCorruptedRegisterException 
	{
		StringBuffer strSet = new StringBuffer(137);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (this.idInstrTipoModified) {
			strSet.append(cFirstTime); strSet.append("ID_INSTR_TIPO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified) {
			strSet.append(cFirstTime); strSet.append("CREATE_DATE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_DATE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_PROGRAM"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_USER"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idDocumModified) {
			strSet.append(cFirstTime); strSet.append("ID_DOCUM"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idCheckRiesgosModified) {
			strSet.append(cFirstTime); strSet.append("ID_CHECK_RIESGOS"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_CM_INSTR_TIPO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INSTR_TIPO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idInstrTipoModified) {
					if (this.idInstrTipoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idInstrTipo);
					iIndex++;
				}
				if (this.createDateModified) {
					if (this.createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					iIndex++;
				}
				if (this.updateDateModified) {
					if (this.updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					iIndex++;
				}
				if (this.updateProgramModified) {
					if (this.updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				if (this.updateUserModified) {
					if (this.updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if (this.idDocumModified) {
					if (this.idDocumNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idDocum);
					iIndex++;
				}
				if (this.idCheckRiesgosModified) {
					if (this.idCheckRiesgosNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idCheckRiesgos);
					iIndex++;
				}
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idInstrTipo);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CM_INSTR_TIPO");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	Delete this registry from the persisted records in database.
	@param  _connection Opened Connection.
	@exception  	 GcgcCorruptedRegisterException   Raised when the optimistLock field of the row is different from when it was loaded to this instance.
	@returns 		 true    If the  operation was successful. 
	*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idInstrTipo);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CM_INSTR_TIPO");
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	Read the data in database and assign them to a CenopePtccCmInstrTipo instance.
	@param  _connection Opened Connection.
	@param  _idInstrTipo  
	@returns     		If the operation Succeeded, then an instance of CenopePtccCmInstrTipo with the queryied attributes,
	or null otherwise.
	*/
	public static CenopePtccCmInstrTipo read(Connection _connection, long _idInstrTipo) throws SQLException {

		CenopePtccCmInstrTipo refCenopePtccCmInstrTipo = new CenopePtccCmInstrTipo();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idInstrTipo);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopePtccCmInstrTipo.loadResultSet(rs);
		else
			refCenopePtccCmInstrTipo = null;
		ps.close();

		return refCenopePtccCmInstrTipo;
	}


	/**
	Load the ResultSet at the current position to this instance. No moving to next row inside this method.
	@param       _rs A resultset pointing to a record of the CenopePtccCmInstrTipo table.
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idInstrTipo = _rs.getLong("ID_INSTR_TIPO");
		this.idInstrTipoNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null)
		this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else this.createDate = null;
		this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
		this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else this.updateDate = null;
		this.updateDateNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idDocum = _rs.getLong("ID_DOCUM");
		this.idDocumNull = _rs.wasNull();
		this.idCheckRiesgos = _rs.getLong("ID_CHECK_RIESGOS");
		this.idCheckRiesgosNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	Search the database records that satisfy the criteria specified by _where and include them in a Vector.
	@param   _connection Open Connection.   
	@param   _where      Plain criteria (without WHERE clause) for searching. e.g.: "NAME LIKE 'a%' AND BALANCE>10" 
	If nothing or the empty string is specified then all records in the table will fill the collection.
	@param   _sort	  Plain sorting criteria (without ORDER BY clause) for the result. e.g.: "NAME ASC, BALANCE DESC"
	If you want no especific sorting, put here the empty string.
	@returns Vector of CenopePtccCmInstrTipo instances.
	 */ 
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_CM_INSTR_TIPO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccCmInstrTipoes = new Vector();
		while (ls_rs.next()) {
			CenopePtccCmInstrTipo myCenopePtccCmInstrTipo = new CenopePtccCmInstrTipo();
			myCenopePtccCmInstrTipo.loadResultSet(ls_rs);
			myCenopePtccCmInstrTipoes.addElement(myCenopePtccCmInstrTipo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccCmInstrTipoes;
	}



	/**
	Search the database records that satisfy the criteria specified by _where and gives it back through an iterator.
	@param   _connection Open Connection.   
	@param   _where      Plain criteria (without WHERE clause) for searching. e.g.: "NAME LIKE 'a%' AND BALANCE>10" 
	If nothing or the empty string is specified then all records in the table will fill the collection.
	@param   _sort	  Plain sorting criteria (without ORDER BY clause) for the result. e.g.: "NAME ASC, BALANCE DESC"
	If you want no especific sorting, put here the empty string.
	@returns ISQLIterator.
	 */ 
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_CM_INSTR_TIPO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccCmInstrTipoes = new SQLIterator(ls_rs);
		return itCenopePtccCmInstrTipoes;
	}

	/**
	Returns the number of records in database satisfying the criteria expressed as the _where parameter.
	@param   _connection Open Connection.   
	@param   _where      Plain criteria (without WHERE clause) for searching. e.g.: "NAME LIKE 'a%' AND BALANCE>10" 
	If nothing or the empty string is specified then all records in the table are counted.
	@returns Number of records.
	 */ 
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CM_INSTR_TIPO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns the summatory of a column in database satisfying the criteria expressed as the _where and _columnName parameters.
	 * @param   _connection Open Connection.   
	 * @param   _where      Plain criteria (without WHERE clause) for searching. e.g.: "NAME LIKE 'a%' AND BALANCE>10" 
	 * If nothing or the empty string is specified then all records in the table are summated.
	 * @param   _columnName      Name of the column to sum.
	 * @returns Summatory of thecolumn selected.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CM_INSTR_TIPO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	Returns a the value calculated using _function on _columnName of all records in the table that satisfy the criteria contained in _where.
	@param   _connection  Open Connection.   
	@param   _where   	  Plain criteria (without WHERE clause) for searching. e.g.: "NAME LIKE 'a%' AND BALANCE>10" 
	@param   _columnName  Derived column name for validating the function. (e.g.: NAME, BALANCE_CUR_AMOUNT, etc.)
	@returns 			  A Double for decimal results, a Date for timestamp results, otherwise the value as read; null if there is no row.
	*/ 
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_CM_INSTR_TIPO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	Returns a the maximum value of a column of all records in the table that satisfy the criteria contained in _where.
	@param   _connection  Open Connection.   
	@param   _where       Plain criteria (without WHERE clause) for searching. e.g.: "NAME LIKE 'a%' AND BALANCE>10" 
	@param   _columnName  Derived column name for validating the function. (e.g.: NAME, BALANCE_CUR_AMOUNT, etc.)
	@returns 			  A Double for decimal results, a Date for timestamp results, otherwise the value as read; null if there is no row.
	*/ 
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	Returns a the minimum value of a column of all records in the table that satisfy the criteria contained in _where.
	@param   _connection  Open Connection.   
	@param   _where       Plain criteria (without WHERE clause) for searching. e.g.: "NAME LIKE 'a%' AND BALANCE>10" 
	@param   _columnName  Derived column name for validating the function. (e.g.: NAME, BALANCE_CUR_AMOUNT, etc.)
	@returns 			  A Double for decimal results, a Date for timestamp results, otherwise the value as read; null if there is no row.
	*/ 
	public  static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	@param _connection Open Connection.   
	@exception SQLException
	*/ 
	public void newId(Connection _connection) throws SQLException {
		setIdInstrTipo (SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_PTCC_CM_INSTR_TIPO", this.getClass().getName(), _connection));
	}

	/**
	@exception SQLException
	*/ 
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) 
				refPool.freeConnection(conn);
		}
	}


	/**
	Iterator over a search result that hides the SQL operations on the persistent entity.
	*/
	protected static class SQLIterator implements ISQLIterator {
		/**
		ResultSet with Lazy retrieving of resultset
		*/
		ResultSet rs;

		boolean ne;

		/**
		Creates an instance of the private class SQLIterator
		*/
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		@return true if there is a next element on internal cursor.
		*/
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		@return the next element and set internal cursor at next element.
		*/
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccCmInstrTipo myCenopePtccCmInstrTipo = new CenopePtccCmInstrTipo();
				myCenopePtccCmInstrTipo.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccCmInstrTipo;
			}
			throw new NoSuchElementException();
		}

		/**
		Closes the result set and its statement.
		*/
		@Override
		public void close()throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
