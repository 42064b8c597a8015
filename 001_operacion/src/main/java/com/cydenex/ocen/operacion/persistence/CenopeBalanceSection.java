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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Basic persistence class for the CENOPE_BALANCE_SECTION table in the database.
 * Enables to manipulate a CENOPE_BALANCE_SECTION element by using basic operations
 * as load, save, delete data, ...
 */
public class CenopeBalanceSection {
	/**
	 * SQL insert balance section
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_SECTION(ID_SECTION,NAME,ID_BALANCE,ID_SECTION_FATHER,FEC_HOR_ACT,COD_USU_ACT,ORDER_OF_SECTION_IN_TREE,OPTIMIST_LOCK)"
			+" VALUES(?,?,?,?,?,?,?,?)";
	
	/**
	 * SQL delete balance section
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_SECTION WHERE ID_SECTION=? AND OPTIMIST_LOCK=?";
	
	/**
	 * SQL read balance section
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_SECTION WHERE ID_SECTION=?";
	
	/**
	 * Variable to store the "idSection" value in the database
	 */
	private long idSection;
	/**
	 * This boolean value indicates if "idSection" is null or not
	 */
	private boolean idSectionNull = true;
	/**
	 * This flag indicates if the column has been modified or not
	 */
	private boolean idSectionModified = false;

	/**
	 * Variable to store the "name" value in the database
	 */
	private String name;
	/**
	 * This boolean value indicates if "name" is null or not
	 */
	private boolean nameNull = true;
	/**
	 * This flag indicates if the column has been modified or not
	 */
	private boolean nameModified = false;

	/**
	 * Variable to store the "idBalance" value in the database
	 */
	private long idBalance;
	/**
	 * This boolean value indicates if "idBalance" is null or not
	 */
	private boolean idBalanceNull = true;
	/**
	 * This flag indicates if the column has been modified or not
	 */
	private boolean idBalanceModified = false;

	/**
	 * Variable to store the "idSectionFather" value in the database
	 */
	private long idSectionFather;
	/**
	 * This boolean value indicates if "idSectionFather" is null or not
	 */
	private boolean idSectionFatherNull = true;
	/**
	 * This flag indicates if the column has been modified or not
	 */
	private boolean idSectionFatherModified = false;

	/**
	 * Variable to store the "optimistLock" value in the database
	 */
	private long optimistLock;
	/**
	 * This boolean value indicates if "optimistLock" is null or not
	 */
	private boolean optimistLockNull = true;
	/**
	 * This flag indicates if the column has been modified or not
	 */
	private boolean optimistLockModified = false;

	/**
	 * Variable to store the "fecHorAct" value in the database
	 */
	private Date fecHorAct;
	/**
	 * This boolean value indicates if "fecHorAct" is null or not
	 */
	private boolean fecHorActNull = true;
	/**
	 * This flag indicates if the column has been modified or not
	 */
	private boolean fecHorActModified = false;

	/**
	 * Variable to store the "codUsuAct" value in the database
	 */
	private String codUsuAct;
	/**
	 * This boolean value indicates if "codUsuAct" is null or not
	 */
	private boolean codUsuActNull = true;
	/**
	 * This flag indicates if the column has been modified or not
	 */
	private boolean codUsuActModified = false;

	/**
	 * Variable to store the "orderOfSectionInTree" value in the database
	 */
	private long orderOfSectionInTree;
	/**
	 * This boolean value indicates if "orderOfSectionInTree" is null or not
	 */
	private boolean orderOfSectionInTreeNull = true;
	/**
	 * This flag indicates if the column has been modified or not
	 */
	private boolean orderOfSectionInTreeModified = false;

	/**
	 * Method to get the "idSection" column from the table
	 * 
	 * @return long with coumn value
	 */
	public long getIdSection(){
		return idSection;
	}

	/**
	 * Method to set the "idSection" value in memory.
	 * It is necessary call "update" method to store it in the database.
	 * 
	 * @param _idSection
	 */
	public void setIdSection(long _idSection){
		idSection = _idSection;
		idSectionModified = true;
		idSectionNull = false;
	}

	/**
	 * Method to set the column "idSection" to null.
	 */
	public void setNullIdSection(){
		idSection = 0;
		idSectionModified = true;
		idSectionNull = true;
	}

	/**
	 * Method to get the sumatory of the column "idSection" that verify the
	 * condition of the where parameter.
	 * If there is not any data that matches, it will be return 0.
	 * 
	 * @param _connection Connection to the database
	 * @param _where String with the sql clause to execute the proper query with values that is needed.
	 * The string doesn't contain "WHERE" word. It will be added when is creating the SQL language
	 * query. If the string is null, the query executed will not have "WHERE" clause
	 * 
	 * @return double with the sumatory of the column
	 * 
	 * @throws java.sql.SQLException
	 */
	public static double sumIdSection(Connection _connection , String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_SECTION");
	}

	/**
	 * Method to check if the column value is null
	 * 
	 * @return boolean true for null, false for not null
	 */
	public boolean isNullIdSection(){
		return idSectionNull;
	}

	/**
	 * Method to get the "name" column from the table
	 * 
	 * @return String with coumn value
	 */
	public String getName(){
		if (name == null) {
			return "";
		}
		
		if (name.equals("null")) {
			return "";
		}
		
		return name;
	}

	/**
	 * Method to set the "name" value in memory.
	 * It is necessary call "update" method to store it in the database.
	 * 
	 * @param _name
	 */
	public void setName(String _name){
		name = _name;
		nameModified = true;
		nameNull = (name == null);
	}

	/**
	 * Method to set the column "name" to null.
	 */
	public void setNullName(){
		name = null;
		nameModified = true;
		nameNull = true;
	}

	/**
	 * Method to check if the column value is null
	 * 
	 * @return boolean true for null, false for not null
	 */
	public boolean isNullName(){
		return nameNull;
	}

	/**
	 * Method to get the "idBalance" column from the table
	 * 
	 * @return long with coumn value
	 */
	public long getIdBalance(){
		return idBalance;
	}

	/**
	 * Method to set the "idBalance" value in memory.
	 * It is necessary call "update" method to store it in the database.
	 * 
	 * @param _idBalance
	 */
	public void setIdBalance(long _idBalance){
		idBalance = _idBalance;
		idBalanceModified = true;
		idBalanceNull = false;
	}

	/**
	 * Method to set the column "idBalance" to null.
	 */
	public void setNullIdBalance(){
		idBalance = 0;
		idBalanceModified = true;
		idBalanceNull = true;
	}

	/**
	 * Method to get the sumatory of the column "idBalance" that verify the
	 * condition of the where parameter.
	 * If there is not any data that matches, it will be return 0.
	 * 
	 * @param _connection Connection to the database
	 * @param _where String with the sql clause to execute the proper query with values that is needed.
	 * The string doesn't contain "WHERE" word. It will be added when is creating the SQL language
	 * query. If the string is null, the query executed will not have "WHERE" clause
	 * 
	 * @return double with the sumatory of the column
	 * 
	 * @throws java.sql.SQLException
	 */
	public static double sumIdBalance(Connection _connection , String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_BALANCE");
	}

	/**
	 * Method to check if the column value is null
	 * 
	 * @return boolean true for null, false for not null
	 */
	public boolean isNullIdBalance(){
		return idBalanceNull;
	}

	/**
	 * Method to get the "idSectionFather" column from the table
	 * 
	 * @return long with coumn value
	 */
	public long getIdSectionFather(){
		return idSectionFather;
	}

	/**
	 * Method to set the "idSectionFather" value in memory.
	 * It is necessary call "update" method to store it in the database.
	 * 
	 * @param _idSectionFather
	 */
	public void setIdSectionFather(long _idSectionFather){
		idSectionFather = _idSectionFather;
		idSectionFatherModified = true;
		idSectionFatherNull = false;
	}

	/**
	 * Method to set the column "idSectionFather" to null.
	 */
	public void setNullIdSectionFather(){
		idSectionFather = 0;
		idSectionFatherModified = true;
		idSectionFatherNull = true;
	}

	/**
	 * Method to get the sumatory of the column "idSectionFather" that verify the
	 * condition of the where parameter.
	 * If there is not any data that matches, it will be return 0.
	 * 
	 * @param _connection Connection to the database
	 * @param _where String with the sql clause to execute the proper query with values that is needed.
	 * The string doesn't contain "WHERE" word. It will be added when is creating the SQL language
	 * query. If the string is null, the query executed will not have "WHERE" clause
	 * 
	 * @return double with the sumatory of the column
	 * 
	 * @throws java.sql.SQLException
	 */
	public static double sumIdSectionFather(Connection _connection , String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_SECTION_FATHER");
	}

	/**
	 * Method to check if the column value is null
	 * 
	 * @return boolean true for null, false for not null
	 */
	public boolean isNullIdSectionFather(){
		return idSectionFatherNull;
	}

	/**
	 * Method to get the "optimistLock" column from the table
	 * 
	 * @return long with coumn value
	 */
	public long getOptimistLock(){
		return optimistLock;
	}

	/**
	 * Method to set the "optimistLock" value in memory.
	 * It is necessary call "update" method to store it in the database.
	 * 
	 * @param _optimistLock
	 */
	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Method to set the column "optimistLock" to null.
	 */
	public void setNullOptimistLock(){
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Method to get the sumatory of the column "optimistLock" that verify the
	 * condition of the where parameter.
	 * If there is not any data that matches, it will be return 0.
	 * 
	 * @param _connection Connection to the database
	 * @param _where String with the sql clause to execute the proper query with values that is needed.
	 * The string doesn't contain "WHERE" word. It will be added when is creating the SQL language
	 * query. If the string is null, the query executed will not have "WHERE" clause
	 * 
	 * @return double with the sumatory of the column
	 * 
	 * @throws java.sql.SQLException
	 */
	public static double sumOptimistLock(Connection _connection , String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	/**
	 * Method to check if the column value is null
	 * 
	 * @return boolean true for null, false for not null
	 */
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}

	/**
	 * Method to get the "fecHorAct" column from the table
	 * 
	 * @return java.sql.Date with coumn value
	 */
	public Date getFecHorAct(){
		return fecHorAct;
	}

	/**
	 * Method to set the "fecHorAct" value in memory.
	 * It is necessary call "update" method to store it in the database.
	 * 
	 * @param _fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct){
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * @param _fecHorAct
	 */
	public void setFecHorActExtended(Date _fecHorAct){
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Method to set the column "fecHorAct" to null.
	 */
	public void setNullFecHorAct(){
		fecHorAct = null;

		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Method to check if the column value is null
	 * 
	 * @return boolean true for null, false for not null
	 */
	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}

	/**
	 * Method to get the "codUsuAct" column from the table
	 * 
	 * @return String with coumn value
	 */
	public String getCodUsuAct(){
		if (codUsuAct == null) {
			return "";
		}
		
		if (codUsuAct.equals("null")) {
			return "";
		}
		return codUsuAct;
	}

	/**
	 * Method to set the "codUsuAct" value in memory.
	 * It is necessary call "update" method to store it in the database.
	 * 
	 * @param _codUsuAct
	 */
	public void setCodUsuAct(String _codUsuAct){
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null);
	}

	/**
	 * Method to set the column "codUsuAct" to null.
	 */
	public void setNullCodUsuAct(){
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	/**
	 * Method to check if the column value is null
	 * 
	 * @return boolean true for null, false for not null
	 */
	public boolean isNullCodUsuAct(){
		return codUsuActNull;
	}

	/**
	 * Method to get the "orderOfSectionInTree" column from the table
	 * 
	 * @return long with coumn value
	 */
	public long getOrderOfSectionInTree(){
		return orderOfSectionInTree;
	}

	/**
	 * Method to set the "orderOfSectionInTree" value in memory.
	 * It is necessary call "update" method to store it in the database.
	 * 
	 * @param _orderOfSectionInTree
	 */
	public void setOrderOfSectionInTree(long _orderOfSectionInTree){
		orderOfSectionInTree = _orderOfSectionInTree;
		orderOfSectionInTreeModified = true;
		orderOfSectionInTreeNull = false;
	}

	/**
	 * Method to set the column "orderOfSectionInTree" to null.
	 */
	public void setNullOrderOfSectionInTree(){
		orderOfSectionInTree = 0;
		orderOfSectionInTreeModified = true;
		orderOfSectionInTreeNull = true;
	}

	/**
	 * Method to get the sumatory of the column "orderOfSectionInTree" that verify the
	 * condition of the where parameter.
	 * If there is not any data that matches, it will be return 0.
	 * 
	 * @param _connection Connection to the database
	 * @param _where String with the sql clause to execute the proper query with values that is needed.
	 * The string doesn't contain "WHERE" word. It will be added when is creating the SQL language
	 * query. If the string is null, the query executed will not have "WHERE" clause
	 * 
	 * @return double with the sumatory of the column
	 * 
	 * @throws java.sql.SQLException
	 */
	public static double sumOrderOfSectionInTree(Connection _connection , String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ORDER_OF_SECTION_IN_TREE");
	}

	/**
	 * Method to check if the column value is null
	 * 
	 * @return boolean true for null, false for not null
	 */
	public boolean isNullOrderOfSectionInTree(){
		return orderOfSectionInTreeNull;
	}

	/**
	 * Method to get a new copy of the object
	 * 
	 * @return CenopeBalanceSection with an exact copy of the current object in memory
	 */
	public CenopeBalanceSection copy() {
		CenopeBalanceSection newObj = new CenopeBalanceSection();
		if (idSectionNull) {
			newObj.setNullIdSection();
		} else {
			newObj.setIdSection(getIdSection());
		}
		if (nameNull) {
			newObj.setNullName();
		} else {
			newObj.setName(getName());
		}
		if (idBalanceNull) {
			newObj.setNullIdBalance();
		} else {
			newObj.setIdBalance(getIdBalance());
		}
		if (idSectionFatherNull) {
			newObj.setNullIdSectionFather();
		} else {
			newObj.setIdSectionFather(getIdSectionFather());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(getFecHorAct());
		}
		if (codUsuActNull) {
			newObj.setNullCodUsuAct();
		} else {
			newObj.setCodUsuAct(getCodUsuAct());
		}
		if (orderOfSectionInTreeNull) {
			newObj.setNullOrderOfSectionInTree();
		} else {
			newObj.setOrderOfSectionInTree(getOrderOfSectionInTree());
		}
		return newObj;
	}

	/**
	 * Reset modified flags of each column. 
	 */
	protected void resetModifiedFlags() {
		idSectionModified = false;
		nameModified = false;
		idBalanceModified = false;
		idSectionFatherModified = false;
		optimistLockModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
		orderOfSectionInTreeModified = false;
	}

	/**
	 * Set modified flags to true for each column.
	 * This is used by the delete method.
	 */
	protected void setModifiedFlags() {
		idSectionModified = true;
		nameModified = true;
		idBalanceModified = true;
		idSectionFatherModified = true;
		optimistLockModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
		orderOfSectionInTreeModified = true;
	}

	/**
	 * Insert a record with column values in memory. It inserts a new record into the CENOPE_BALANCE_SECTION table.
	 * 
	 * Only the modified columns and the optimist lock are inserted.
	 * 
	 * @param _connection
	 * 
	 * @return boolean true if no SQLException is thrown. It does
	 * not guaranty the data are stored. That must be performed by
	 * the parent function calling commit/rollback when necessary.
	 * 
	 * @throws java.sql.SQLException
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {
		// create sql block for insert statement
		StringBuffer strColumns = new StringBuffer(124);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime=' ';
		 if (fecHorActModified == false) {
			 setFecHorAct ( new Date( System.currentTimeMillis() ) );
		 }
		if (idSectionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_SECTION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (nameModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("NAME");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (idBalanceModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_BALANCE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (idSectionFatherModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_SECTION_FATHER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (codUsuActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (orderOfSectionInTreeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ORDER_OF_SECTION_IN_TREE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_BALANCE_SECTION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		// execute preparedStatement
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idSectionModified) {
				if (idSectionNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idSection);
				}
				iIndex++;
			}
			if (nameModified) {
				if (nameNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,name);
				}
				iIndex++;
			}
			if (idBalanceModified) {
				if (idBalanceNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idBalance);
				}
				iIndex++;
			}
			if (idSectionFatherModified) {
				if (idSectionFatherNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idSectionFather);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex,java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (codUsuActModified) {
				if (codUsuActNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,codUsuAct);
				}
				iIndex++;
			}
			if (orderOfSectionInTreeModified) {
				if (orderOfSectionInTreeNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,orderOfSectionInTree);
				}
				iIndex++;
			}
			ps.setLong(iIndex,1);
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
	 * Inserts a new record into the CENOPE_BALANCE_SECTION table.
	 * 
	 * It is necessary set each single parameter before invoking this method.
	 * 
	 * @param _connection
	 * 
	 * @return boolean true if no SQLException is thrown. It does
	 * not guaranty the data are stored. That must be performed by
	 * the parent function calling commit/rollback when necessary.
	 * 
	 * @throws java.sql.SQLException
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL );
			if (idSectionNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idSection);
			}
			iIndex++;
			if (nameNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,name);
			}
			iIndex++;
			if (idBalanceNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idBalance);
			}
			iIndex++;
			if (idSectionFatherNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idSectionFather);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuActNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,codUsuAct);
			}
			iIndex++;
			if (orderOfSectionInTreeNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,orderOfSectionInTree);
			}
			iIndex++;
			ps.setLong(iIndex,1);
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
	 * Updates a record with the values in memory ( works with optimist locking ) into the CENOPE_BALANCE_SECTION table.
	 * 
	 * It is necessary set every modified field.
	 * 
	 * @param _connection
	 * 
	 * @return boolean true if no SQLException is thrown. It does
	 * not guaranty the data are stored. That must be performed by
	 * the parent function calling commit/rollback when necessary.
	 * 
	 * @throws java.sql.SQLException will be thrown
	 * @throws GcgcCorruptedRegisterException in case the updated register was corrupted.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException,GcgcCorruptedRegisterException {
		// create sql block for update statement
		StringBuffer strSet = new StringBuffer(140);
		char cFirstTime=' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		 if (fecHorActModified == false) {
			 setFecHorAct ( new Date( System.currentTimeMillis() ) );
		 }

		if (idSectionModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECTION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nameModified) {
			strSet.append(cFirstTime);
			strSet.append("NAME");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idBalanceModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_BALANCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSectionFatherModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECTION_FATHER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (orderOfSectionInTreeModified) {
			strSet.append(cFirstTime);
			strSet.append("ORDER_OF_SECTION_IN_TREE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// update only if it's needed
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(73 + strSet.length());
			strSentence.append("UPDATE CENOPE_BALANCE_SECTION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_SECTION=? AND OPTIMIST_LOCK=?");
			
			// execute preparedStatement
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());				
				if (idSectionModified) {
					if (idSectionNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idSection);
					}
					iIndex++;
				}
				if (nameModified) {
					if (nameNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,name);
					}
					iIndex++;
				}
				if (idBalanceModified) {
					if (idBalanceNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idBalance);
					}
					iIndex++;
				}
				if (idSectionFatherModified) {
					if (idSectionFatherNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idSectionFather);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuActModified) {
					if (codUsuActNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codUsuAct);
					}
					iIndex++;
				}
				if (orderOfSectionInTreeModified) {
					if (orderOfSectionInTreeNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,orderOfSectionInTree);
					}
					iIndex++;
				}
				if ( optimistLock < 99 ) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,idSection);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				if ( psUpdate.executeUpdate() == 0 )
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_BALANCE_SECTION" );
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			setOptimistLock( lNextOptimistLock );
			resetModifiedFlags();
		}

		return true;
	}
	/**
	 * Deletes a record with criteria values in memory ( works with optimist locking ) into the CENOPE_BALANCE_SECTION table.
	 * 
	 * It looks only for idSection and optimistLock.
	 * 
	 * @param _connection
	 * 
	 * @return boolean true if no SQLException is thrown. It does
	 * not guaranty the data are stored. That must be performed by
	 * the parent function calling commit/rollback when necessary.
	 * 
	 * @throws java.sql.SQLException
	 * @throws GcgcCorruptedRegisterException if no row was deleted.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException,GcgcCorruptedRegisterException {
		// create sql block for delete statement
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idSection);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if ( ps.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_BALANCE_SECTION" );
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();

		return true;
	}

	/**
	 * Finds a record into the CENOPE_BALANCE_SECTION table.
	 * 
	 * It looks only for idSection.
	 * 
	 * @param _connection
	 * @param _idSection
	 * 
	 * @return CenopeBalanceSection object loaded with the values stored within the database or null if no results of the query.
	 * 
	 * @throws java.sql.SQLException
	 */
	public static CenopeBalanceSection read(Connection _connection,long _idSection) throws java.sql.SQLException {
		// create object of this type to be populated from the database
		CenopeBalanceSection refCenopeBalanceSection = new CenopeBalanceSection();
		// execute query to perform the reading
		PreparedStatement ps = null;
		int iIndex = 1;
		// Creates a PreparedStatement
		ps = _connection.prepareStatement(SQL_READ);		ps.setLong(iIndex,_idSection);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeBalanceSection.loadResultSet(rs);
		} else {
			refCenopeBalanceSection = null;
		}
		ps.close();
		return refCenopeBalanceSection;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException{
		// get values from result set and populate current object
		idSection = _rs.getLong("ID_SECTION");
		idSectionNull = _rs.wasNull();
		name = _rs.getString("NAME");
		nameNull = _rs.wasNull();
		idBalance = _rs.getLong("ID_BALANCE");
		idBalanceNull = _rs.wasNull();
		idSectionFather = _rs.getLong("ID_SECTION_FATHER");
		idSectionFatherNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		orderOfSectionInTree = _rs.getLong("ORDER_OF_SECTION_IN_TREE");
		orderOfSectionInTreeNull = _rs.wasNull();
		resetModifiedFlags();
	}


	/**
	 * Finds values in the database using the condition and the order criteria values
	 * sent through the where and sort parameters.
	 * Returns the selected result set as a vector of CenopeBalanceSection objects.
	 * 
	 * @param _connection
	 * @param _where String with the sql clause to execute the proper query with values that is needed.
	 * The string doesn't contain "WHERE" word. It will be added when is creating the SQL language
	 * query. If the string is null, the query executed will not have "WHERE" clause
	 * @param _sort String with the sql code to sort values
	 * The String does not contain "ORDER BY" criteria. If the string is null the query
	 * executed will not have "ORDER BY" clause.
	 *  
	 * @return Vector of CenopeBalanceSection objects with a row in each object stored data on each of the vector's record.
	 * 
	 * @throws java.sql.SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		// Create query to extract the data
		String query = "SELECT * FROM CENOPE_BALANCE_SECTION ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query += "WHERE " + _where + " ";
		}
		if ( _sort != null && _sort.trim().length() > 0 ) {
			query += " ORDER BY " + _sort + " ";
		}
		// Execute the query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeBalanceSectiones = new Vector(); 
		while ( ls_rs.next() ){
			CenopeBalanceSection myCenopeBalanceSection = new CenopeBalanceSection();
			myCenopeBalanceSection.loadResultSet(ls_rs);
			myCenopeBalanceSectiones.addElement (myCenopeBalanceSection);
		} 
		ls_rs.close();
		myStatement.close();
		
		return myCenopeBalanceSectiones;
	}

	/**
	 * Finds values in the database using the condition and the order criteria values
	 * sent through the where and sort parameters.
	 * Returns the selected result set as an iterator of CenopeBalanceSection objects.
	 * 
	 * @param _connection
	 * @param _where String with the sql clause to execute the proper query with values that is needed.
	 * The string doesn't contain "WHERE" word. It will be added when is creating the SQL language
	 * query. If the string is null, the query executed will not have "WHERE" clause
	 * @param _sort String with the sql code to sort values
	 * The String does not contain "ORDER BY" criteria. If the string is null the query
	 * executed will not have "ORDER BY" clause.
	 *  
	 * @return ISQLIterator iterator implementation for CenopeBalanceSection objects with a row in each object stored data on each of the iterator's record.
	 * 
	 * @throws java.sql.SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		// Create query to extract the data
		String query = "SELECT * FROM CENOPE_BALANCE_SECTION ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query += "WHERE " + _where + " ";
		}
		if ( _sort != null && _sort.trim().length() > 0 ) {
			query += " ORDER BY " + _sort + " ";
		}
		// Execute the query; the iterator closes the result set and statement
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeBalanceSectiones = new SQLIterator(ls_rs);
		return itCenopeBalanceSectiones;
	}

	/**
	 * Counts values in the database.
	 * 
	 * @param _connection
	 * @param _where String with the sql clause to execute the proper count with the values that are needed.
	 * The where clause will be added when is creating the SQL language query.
	 * 
	 * @return The count of the requested values
	 * 
	 * @throws java.sql.SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
		// Create query to count the data
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_SECTION ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query += "WHERE " + _where + " ";
		}
		// Execute the query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// An aggregate query always returns one row
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		// Create query to sum the column
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_SECTION ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query += "WHERE " + _where + " ";
		}
		// Execute the query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// An aggregate query always returns one row
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}
	
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		// Create query to apply the function over the column
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_SECTION ";
		if ( _where != null && _where.trim().length() > 0 ) {
			query += "WHERE " + _where + " ";
		}
		// Execute the query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if ( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");
			if ( obj_result instanceof java.math.BigDecimal ) {
				// Convert BigDecimal to Double
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if ( obj_result instanceof java.sql.Timestamp ) {
				// Convert Timestamp to Date
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}

	/**
	 * Finds values in the database using the condition criteria values
	 * sent through the where parameter. Returns the maximum value of the
	 * requested column over the query result.
	 * 
	 * @param _connection
	 * @param _where String with the sql clause to execute the proper query with values that is needed.
	 * The string doesn't contain "WHERE" word. It will be added when is creating the SQL language
	 * query. If the string is null, the query executed will not have "WHERE" clause
	 * @param _columnName name of the column
	 * 
	 * @return The maximum value of the requested column
	 * 
	 * @throws java.sql.SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	 * Finds values in the database using the condition criteria values
	 * sent through the where parameter. Returns the minimum value of the
	 * requested column over the query result.
	 * 
	 * @param _connection
	 * @param _where String with the sql clause to execute the proper query with values that is needed.
	 * The string doesn't contain "WHERE" word. It will be added when is creating the SQL language
	 * query. If the string is null, the query executed will not have "WHERE" clause
	 * @param _columnName name of the column
	 * @return The minimum value of the requested column
	 * 
	 * @throws java.sql.SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Adds a new idSection from the database's sequence generator
	 * 
	 * @param _connection
	 * @throws java.sql.SQLException
	 */
	public void newId( Connection _connection ) throws java.sql.SQLException {
		setIdSection(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_SECTION",this.getClass().getName(),_connection));
	}
	
	/**
	 * Adds a new idSection from the database's sequence generator,
	 * using a connection taken from the pool
	 * 
	 * @throws java.sql.SQLException
	 */
	public void newId() throws java.sql.SQLException {
		Pool refPool = Pool.getInstance();
	    Connection conn = null;
	    try {
	    	conn = refPool.getConnection();
	    	this.newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}
	/**
	 * Implementation of ISQLIterator for CenopeBalanceSection
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		
		/**
		 * Constructor
		 * 
		 * @param _rs
		 * @throws java.sql.SQLException
		 */
		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Checks if there is next CenopeBalanceSection or not
		 * @return boolean true if a CenopeBalanceSection exists, false if not
		 * @throws java.sql.SQLException
		 */
		public boolean hasNext() throws java.sql.SQLException{
			return ne;
		}
		
		/**
		 * Gets next CenopeBalanceSection.
		 * @return A loaded instance of CenopeBalanceSection
		 * @throws java.sql.SQLException
		 * @throws java.util.NoSuchElementException if there isn't next CenopeBalanceSection 
		 */
		public Object next() throws java.sql.SQLException  {
			if (hasNext()) {
				CenopeBalanceSection myCenopeBalanceSection = new CenopeBalanceSection();
				myCenopeBalanceSection.loadResultSet(rs);
				ne = rs.next();
				return myCenopeBalanceSection;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}
		/**
		 * Closes the SQLIterator
		 * @throws java.sql.SQLException
		 */
		public void close() throws java.sql.SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
