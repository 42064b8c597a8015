package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

public class CenopeCoesResponsables {
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COES_RESPONSABLES(ID_RESPONSABLE,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,UPDATE_DATE_TS,USER_ID,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COES_RESPONSABLES WHERE ID_RESPONSABLE=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_COES_RESPONSABLES WHERE ID_RESPONSABLE=?";
	private long idResponsable;
	private boolean idResponsableNull;
	private boolean idResponsableModified;
	private String updateProgram;
	private boolean updateProgramNull;
	private boolean updateProgramModified;
	private long createUser;
	private boolean createUserNull;
	private boolean createUserModified;
	private long updateUser;
	private boolean updateUserNull;
	private boolean updateUserModified;
	private java.sql.Timestamp updateDateTs;
	private boolean updateDateTsNull;
	private boolean updateDateTsModified;
	private long optimistLock;
	private boolean optimistLockNull;
	private boolean optimistLockModified;
	private long userId;
	private boolean userIdNull;
	private boolean userIdModified;

	public CenopeCoesResponsables(){
		idResponsableNull = true;
		idResponsableModified = false;
		updateProgramNull = true;
		updateProgramModified = false;
		createUserNull = true;
		createUserModified = false;
		updateUserNull = true;
		updateUserModified = false;
		updateDateTsNull = true;
		updateDateTsModified = false;
		optimistLockNull = true;
		optimistLockModified = false;
		userIdNull = true;
		userIdModified = false;
	}

	public long getIdResponsable(){
		return idResponsable;
	}

	public void setIdResponsable(long _idResponsable){
		idResponsable = _idResponsable;
		idResponsableModified = true;
		idResponsableNull = false;
	}

	public void setNullIdResponsable(){
		idResponsable = 0;
		idResponsableModified = true;
		idResponsableNull = true;
	}

	/**
	 * It calculates sum for the id responsable column.
	 * @param _connection Connection to use to calculate sum.
	 * @param _where WHERE sentence without 'WHERE' word. You want calculate sumatory for the hole table send NULL value.
	 * @return the sum of idResponsable of the table
	 * @throws SQLException if underlying data source error occurs
	 * @see #countByCriteria(Connection, String)
	 */
	public static double sumIdResponsable(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RESPONSABLE");
	}

	public boolean isNullIdResponsable(){
		return idResponsableNull;
	}

	public String getUpdateProgram(){
		if(updateProgram == null){
			return "";
		}
		if(updateProgram.equals("null")){
			return "";
		}
		return updateProgram;
	}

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
		createUser = 0;
		createUserModified = true;
		createUserNull = true;
	}

	/**
	 * It calculates sum for the create user column.
	 * @param _connection Connection to use to calculate sum.
	 * @param _where WHERE sentence without 'WHERE' word. You want calculate sumatory for the hole table send NULL value.
	 * @return the sum of createUser of the table
	 * @throws SQLException if underlying data source error occurs
	 * @see #countByCriteria(Connection, String)
	 */
	public static double sumCreateUser(Connection _connection, String _where) throws SQLException {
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
		updateUser = 0;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * It calculates sum for the update user column.
	 * @param _connection Connection to use to calculate sum.
	 * @param _where WHERE sentence without 'WHERE' word. You want calculate sumatory for the hole table send NULL value.
	 * @return the sum of updateUser of the table
	 * @throws SQLException if underlying data source error occurs
	 * @see #countByCriteria(Connection, String)
	 */
	public static double sumUpdateUser(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "UPDATE_USER");
	}

	public boolean isNullUpdateUser(){
		return updateUserNull;
	}

	public java.sql.Timestamp getUpdateDateTs(){
		return updateDateTs;
	}

	public void setUpdateDateTs(java.sql.Timestamp _updateDateTs){
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	public void setNullUpdateDateTs(){
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs(){
		return updateDateTsNull;
	}

	public long getOptimistLock(){
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock(){
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * It calculates sum for the optimist lock column.
	 * @param _connection Connection to use to calculate sum.
	 * @param _where WHERE sentence without 'WHERE' word. You want calculate sumatory for the hole table send NULL value.
	 * @return the sum of optimistLock of the table
	 * @throws SQLException if underlying data source error occurs
	 * @see #countByCriteria(Connection, String)
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}

	public long getUserId(){
		return userId;
	}

	public void setUserId(long _userId){
		userId = _userId;
		userIdModified = true;
		userIdNull = false;
	}

	public void setNullUserId(){
		userId = 0;
		userIdModified = true;
		userIdNull = true;
	}

	/**
	 * It calculates sum for the user id column.
	 * @param _connection Connection to use to calculate sum.
	 * @param _where WHERE sentence without 'WHERE' word. You want calculate sumatory for the hole table send NULL value.
	 * @return the sum of userId of the table
	 * @throws SQLException if underlying data source error occurs
	 * @see #countByCriteria(Connection, String)
	 */
	public static double sumUserId(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "USER_ID");
	}

	public boolean isNullUserId(){
		return userIdNull;
	}

	public CenopeCoesResponsables copy(){
		CenopeCoesResponsables newObj = new CenopeCoesResponsables();
		if(idResponsableNull){
			newObj.setNullIdResponsable();
		}else{
			newObj.setIdResponsable(getIdResponsable());
		}
		if(updateProgramNull){
			newObj.setNullUpdateProgram();
		}else{
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if(createUserNull){
			newObj.setNullCreateUser();
		}else{
			newObj.setCreateUser(getCreateUser());
		}
		if(updateUserNull){
			newObj.setNullUpdateUser();
		}else{
			newObj.setUpdateUser(getUpdateUser());
		}
		if(updateDateTsNull){
			newObj.setNullUpdateDateTs();
		}else{
			newObj.setUpdateDateTs(getUpdateDateTs());
		}
		if(optimistLockNull){
			newObj.setNullOptimistLock();
		}else{
			newObj.setOptimistLock(getOptimistLock());
		}
		if(userIdNull){
			newObj.setNullUserId();
		}else{
			newObj.setUserId(getUserId());
		}
		return newObj;
	}

	protected void resetModifiedFlags(){
		idResponsableModified = false;
		updateProgramModified = false;
		createUserModified = false;
		updateUserModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		userIdModified = false;
	}

	protected void setModifiedFlags(){
		idResponsableModified = true;
		updateProgramModified = true;
		createUserModified = true;
		updateUserModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		userIdModified = true;
	}

	/**
	 * Insert the object instance in the table with fields modifieds flag active.
	 * @param _connection Connection used to update register.
	 * @return always true; failures are reported by exception
	 * @throws SQLException if underlying data source error occurs
	 * @see #insertAll(Connection)
	 * @see #update(Connection)
	 */
	public boolean insert(Connection _connection) throws SQLException{

		StringBuffer strColumns = new StringBuffer(105);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = 0x20;

		if(idResponsableModified){
			strColumns.append(cFirstTime);
	 		strColumns.append('"');
			strColumns.append("ID_RESPONSABLE");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateProgramModified){
			strColumns.append(cFirstTime);
	 		strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(createUserModified){
			strColumns.append(cFirstTime);
	 		strColumns.append('"');
			strColumns.append("CREATE_USER");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateUserModified){
			strColumns.append(cFirstTime);
	 		strColumns.append('"');
			strColumns.append("UPDATE_USER");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateDateTsModified){
			strColumns.append(cFirstTime);
	 		strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(userIdModified){
			strColumns.append(cFirstTime);
	 		strColumns.append('"');
			strColumns.append("USER_ID");
	 		strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
	 	strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
	 	strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COES_RESPONSABLES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
	
		PreparedStatement ps = null;
int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());

			if(idResponsableModified){
				if(idResponsableNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, idResponsable);
				}
				iIndex += 1;
			}

			if(updateProgramModified){
				if(updateProgramNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex, updateProgram);
				}
				iIndex += 1;
			}

			if(createUserModified){
				if(createUserNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, createUser);
				}
				iIndex += 1;
			}

			if(updateUserModified){
				if(updateUserNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, updateUser);
				}
				iIndex += 1;
			}

			if(updateDateTsModified){
				if(updateDateTsNull){
					ps.setNull(iIndex, Types.TIMESTAMP);
				}else{
					ps.setTimestamp(iIndex, updateDateTs);
				}
				iIndex += 1;
			}

			if(userIdModified){
				if(userIdNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, userId);
				}
				iIndex += 1;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();

		}finally{
			if(ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Insert the object instance in the table with all fields filled.
	 * @param _connection Connection used to update register.
	 * @return always true; failures are reported by exception
	 * @throws SQLException if underlying data source error occurs
	 * @see #insert(Connection)
	 * @see #update(Connection)
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idResponsableNull){
				ps.setNull(iIndex, Types.NUMERIC);
			}else{
				ps.setLong(iIndex, idResponsable);
			}
			iIndex += 1;

			if(updateProgramNull){
				ps.setNull(iIndex, Types.VARCHAR);
			}else{
				ps.setString(iIndex, updateProgram);
			}
			iIndex += 1;

			if(createUserNull){
				ps.setNull(iIndex, Types.NUMERIC);
			}else{
				ps.setLong(iIndex, createUser);
			}
			iIndex += 1;

			if(updateUserNull){
				ps.setNull(iIndex, Types.NUMERIC);
			}else{
				ps.setLong(iIndex, updateUser);
			}
			iIndex += 1;

			if(updateDateTsNull){
				ps.setNull(iIndex, Types.TIMESTAMP);
			}else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
			}
			iIndex += 1;

			if(userIdNull){
				ps.setNull(iIndex, Types.NUMERIC);
			}else{
				ps.setLong(iIndex, userId);
			}
			iIndex += 1;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();

		}finally{
			if(ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Update the object instance with fields modifieds flag active
	 * @param _connection Connection used to update register.
	 * @return always true; failures are reported by exception
	 * @throws SQLException if underlying data source error occurs
	 * @throws GcgcCorruptedRegisterException if occurs error produced by optimist lock.
	 * @see #insert(Connection)
	 * @see #insertAll(Connection)
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		StringBuffer strSet = new StringBuffer(119);
		char cFirstTime = 0x20;
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if(idResponsableModified){
			strSet.append(cFirstTime);
			strSet.append("ID_RESPONSABLE");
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

		if(createUserModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_USER");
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

		if(updateDateTsModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(userIdModified){
			strSet.append(cFirstTime);
			strSet.append("USER_ID");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if(hasColumnToUpdate){
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENOPE_COES_RESPONSABLES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RESPONSABLE=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
int iIndex = 1;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
	
				if(idResponsableModified){
					if(idResponsableNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, idResponsable);
					}
					iIndex += 1;
				}

				if(updateProgramModified){
					if(updateProgramNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex += 1;
				}

				if(createUserModified){
					if(createUserNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, createUser);
					}
					iIndex += 1;
				}

				if(updateUserModified){
					if(updateUserNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, updateUser);
					}
					iIndex += 1;
				}

				if(updateDateTsModified){
					if(updateDateTsNull){
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					}else{
						psUpdate.setTimestamp(iIndex, updateDateTs);
					}
					iIndex += 1;
				}

				if(userIdModified){
					if(userIdNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, userId);
					}
					iIndex += 1;
				}
				if(optimistLock < 99){
					lNextOptimistLock = optimistLock + 1;
				}else{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex += 1;
				psUpdate.setLong(iIndex, idResponsable);
				iIndex += 1;
				psUpdate.setLong(iIndex, optimistLock);
				if(psUpdate.executeUpdate() == 0){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_RESPONSABLES");
				}
			}finally{
				if(psUpdate != null) psUpdate.close();
			}
	
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Delete the object instance from the table
	 * @param _connection Connection used to update register.
	 * @return always true; failures are reported by exception
	 * @throws SQLException if underlying data source error occurs
	 * @throws GcgcCorruptedRegisterException if occurs error produced by optimist lock.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idResponsable);
			iIndex += 1;
			ps.setLong(iIndex, optimistLock);

			if(ps.executeUpdate() == 0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_RESPONSABLES");
			}
		}finally{
			if(ps != null) ps.close();
		}

		setModifiedFlags();
		return true;
	}

	/**
	 * Inicialize, read and load data of the specific CenopeCoesResponsables.
	 * @param _connection Connection used to read data from database.
	 * @param _idResponsable value used to identify the instance, valor para identificar la instancia
	 * @return the new object instance with the reading data, or null if no row matches
	 * @throws SQLException if occurs error producing read operation
	 */
	public static CenopeCoesResponsables read(Connection _connection, long _idResponsable) throws SQLException{
		CenopeCoesResponsables refCenopeCoesResponsables = new CenopeCoesResponsables();

		PreparedStatement ps = null;
		ResultSet rs;
int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idResponsable);
		iIndex += 1;
		rs = ps.executeQuery();

		// Loading result set
		if(rs.next()){
			refCenopeCoesResponsables.loadResultSet(rs);
		}else{
			refCenopeCoesResponsables = null;
		}
		ps.close();
		return refCenopeCoesResponsables;
	}

	/**
	 * Loading the current status of a result set in a object instance.
	 * @throws SQLException when underlying data source error occurs
	 */
	public void loadResultSet(ResultSet _rs)  throws SQLException{

		idResponsable = _rs.getLong("ID_RESPONSABLE");
		idResponsableNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		createUser = _rs.getLong("CREATE_USER");
		createUserNull = _rs.wasNull();

		updateUser = _rs.getLong("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if(_rs.getTimestamp("UPDATE_DATE_TS") != null){
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		}else{
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		userId = _rs.getLong("USER_ID");
		userIdNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Search instances of type CenopeCoesResponsables in the table that match with the
	 * specify criteria and sort order.
	 * @param _connection Connection used to read data from database.
	 * @param _where WHERE sentence without 'WHERE' word. Send NULL value if you need not filter.
	 * @param _sort ORDER BY sentence without 'ORDER BY' word. Send NULL value if you need not sort.
	 * @return a vector of CenopeCoesResponsables with the reading instances that match with the criteria.
	 * @throws SQLException if underlying data source error occurs
	 * @see #searchIterator(Connection, String,String)
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_COES_RESPONSABLES ";
		if((_where != null) && (_where.trim().length() > 0)){
			query += "WHERE " + _where + " ";
		}

		if((_sort != null) && (_sort.trim().length() > 0)){
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		java.util.Vector myCenopeCoesResponsableses = new java.util.Vector();
		while(ls_rs.next()){
			CenopeCoesResponsables myCenopeCoesResponsables = new CenopeCoesResponsables();
			myCenopeCoesResponsables.loadResultSet(ls_rs);
			myCenopeCoesResponsableses.addElement(myCenopeCoesResponsables);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCoesResponsableses;
	}

	/**
	 * Search instances of type CenopeCoesResponsables in the table that match with the
	 * specify criteria and sort order.
	 * @param _connection Connection used to read data from database.
	 * @param _where CenopeCoesResponsables WHERE sentence without 'WHERE' word. Send NULL value if you need not filter.
	 * @param _sort ORDER BY sentence without 'ORDER BY' word. Send NULL value if you need not sort.
	 * @return an iterator over the CenopeCoesResponsables instances that match with the criteria.
	 * @throws SQLException if underlying data source error occurs
	 * @see #search(Connection, String,String)
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_COES_RESPONSABLES ";
		if((_where != null) && (_where.trim().length() > 0)){
			query += "WHERE " + _where + " ";
		}

		if((_sort != null) && (_sort.trim().length() > 0)){
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCoesResponsableses = new CenopeCoesResponsables.SQLIterator(ls_rs);

		return itCenopeCoesResponsableses;
	}

	/**
	 * Calculate the number of instances of type CenopeCoesResponsables
	 * in the table that match with the specify criteria.
	 * @param _connection Connection used to read data from database.
	 * @param _where CenopeCoesResponsables WHERE sentence without 'WHERE' word. Send NULL value if you need not filter.
	 * @return the number of CenopeCoesResponsables instances that match with the criteria.
	 * @throws SQLException if underlying data source error occurs
	 * @see #sumByCriteria(Connection, String,String)
	 * @see #maxByCriteria(Connection, String,String)
	 * @see #minByCriteria(Connection, String,String)
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		long ll_recordCount;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_RESPONSABLES ";
		if((_where != null) && (_where.trim().length() > 0)){
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Calculate the sumatory of a column in instances of this type match with the specify criteria.
	 * @param _connection Connection used to read data from database
	 * @param _where CenopeCoesResponsables WHERE sentence without 'WHERE' word. Send NULL value if you need not filter
	 * @return the sumatory column in instances of type CenopeCoesResponsables that match with the criteria
	 * @throws SQLException if underlying data source error occurs
	 * @see #countByCriteria(Connection, String)
	 * @see #maxByCriteria(Connection, String,String)
	 * @see #minByCriteria(Connection, String,String)
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		double ld_sumatory;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COES_RESPONSABLES ";
		if((_where != null) && (_where.trim().length() > 0)){
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Return a value calculated from data in the table for a specified criteria.
	 * @param _connection Connection used to read data from database.
	 * @param _where WHERE sentence without 'WHERE' word. Send NULL value if you need not filter.
	 * @return the result of the function over the column, or null if no row is returned.
	 * @see #countByCriteria(Connection, String)
	 * @see #minByCriteria(Connection, String,String)
	 * @see #sumByCriteria(Connection, String,String)
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		Object obj_result = null;
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COES_RESPONSABLES ";
		if((_where != null) && (_where.trim().length() > 0)){
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal){
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}else if(obj_result instanceof java.sql.Timestamp){
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * @param _connection database connection
	 * @throws SQLException when error occurs in mapping query operation between object and database
	 */
	public void newId(Connection _connection) throws SQLException{
		ResultSet rs = null;
		Statement st = null;
		try{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT " + "CENOPE_SEQ_COES_RESPONSABLES" + ".NEXTVAL FROM DUAL");
			if(rs.next()){
				setIdResponsable(rs.getLong(1));
			}
			rs.close();
		}finally{
			if(st != null) st.close();
		}
	}

	/**
	 * @throws SQLException when error occurs in mapping query operation between object and database
	 */
	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}finally{
			if(conn != null) refPool.freeConnection(conn);
		}
	}

	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
 		public SQLIterator(ResultSet _rs) throws SQLException{
			rs = _rs;
			ne = rs.next();
		}
 
 		public boolean hasNext() throws SQLException{ 
			return ne;
		}
 
 		public Object next() throws SQLException{ 
			if(hasNext()){
				CenopeCoesResponsables myCenopeCoesResponsables = new CenopeCoesResponsables();
				myCenopeCoesResponsables.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCoesResponsables;
			}
			throw new java.util.NoSuchElementException();
		}

		public void close() throws SQLException{ 
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
