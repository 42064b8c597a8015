package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

public class CenopeInefInef {

	//--------------------------------------------------------------------------------------
	// Fields for SQL sentence
	//--------------------------------------------------------------------------------------

	private static final String  SQL_INSERT_ALL = "INSERT INTO CENOPE_INEF_INEF(ID_INEF,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,TIPO_INSTALACION,ID_NODO_INSTAL,ID_NODO_GRUPO,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	private static final String  SQL_DELETE = "DELETE FROM CENOPE_INEF_INEF WHERE ID_INEF=? AND OPTIMIST_LOCK=?";
	private static final String  SQL_READ = "SELECT * FROM CENOPE_INEF_INEF WHERE ID_INEF=?";

	//--------------------------------------------------------------------------------------
	// Attributes
	//--------------------------------------------------------------------------------------

	/**
	 * Class attribute
	 */
	private long 	 idInef;
	/**
	 * Null property indicator
	 */
	private boolean  idInefNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  idInefModified = false;

	/**
	 * Class attribute
	 */
	private String 	 updateProgram;
	/**
	 * Null property indicator
	 */
	private boolean  updateProgramNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  updateProgramModified = false;

	/**
	 * Class attribute
	 */
	private String 	 updateUser;
	/**
	 * Null property indicator
	 */
	private boolean  updateUserNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  updateUserModified = false;

	/**
	 * Class attribute
	 */
	private Date 	 createDate;
	/**
	 * Null property indicator
	 */
	private boolean  createDateNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  createDateModified = false;

	/**
	 * Class attribute
	 */
	private Date 	 updateDate;
	/**
	 * Null property indicator
	 */
	private boolean  updateDateNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  updateDateModified = false;

	/**
	 * Class attribute
	 */
	private long 	 optimistLock;
	/**
	 * Null property indicator
	 */
	private boolean  optimistLockNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  optimistLockModified = false;

	/**
	 * Class attribute
	 */
	private String 	 tipoInstalacion;
	/**
	 * Null property indicator
	 */
	private boolean  tipoInstalacionNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  tipoInstalacionModified = false;

	/**
	 * Class attribute
	 */
	private long 	 idNodoInstal;
	/**
	 * Null property indicator
	 */
	private boolean  idNodoInstalNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  idNodoInstalModified = false;

	/**
	 * Class attribute
	 */
	private long 	 idNodoGrupo;
	/**
	 * Null property indicator
	 */
	private boolean  idNodoGrupoNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  idNodoGrupoModified = false;

	/**
	 * Class attribute
	 */
	private Timestamp 	 fecHorIniTs;
	/**
	 * Null property indicator
	 */
	private boolean  fecHorIniTsNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  fecHorIniTsModified = false;

	/**
	 * Class attribute
	 */
	private Timestamp 	 fecHorFinTs;
	/**
	 * Null property indicator
	 */
	private boolean  fecHorFinTsNull = true;
	/**
	 * Modified property indicator
	 */
	private boolean  fecHorFinTsModified = false;

	//--------------------------------------------------------------------------------------
	// Accessors
	//--------------------------------------------------------------------------------------

	/**
	 *  <p>Gets the idInef primitive type property</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_INEF"</p>
	 * 
	 *  <p>Gets the idInef column value.</p>
	 *
	 * @return The idInef column value.
	 */
	public long getIdInef() {
		return idInef;
	}
	/**
	 *  <p>Sets the idInef primitive type property</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_INEF"</p>
	 * 
	 *  <p>Sets the idInef column value.</p>
	 *
	 * @param _idInef The idInef column value.
	 */
	public void setIdInef(long _idInef) {
		idInef = _idInef;
		idInefModified = true;
		idInefNull = false;
	}
	/**
	 *  <p>Sets the idInef primitive type property as NULL</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_INEF"</p>
	 */
	public void setNullIdInef() {
		idInef = 0L;
		idInefModified = true;
		idInefNull = true;
	}
	/**
	 *  <p>Return the double of the summation of idInef primitive type property
	 *  by a criteria expresion</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_INEF"</p>
	 * 
	 *
	 * @param _connection	JDBC connexion.
	 * @param _where		Sentence to pre-conditions.
	 * @return						Summation of column values.
	 * @throws SQLException		Exception throwed by JDBC driver.	 
	 */
	public static double sumIdInef(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INEF");
	}
	/**
	 *  <p>Return true if the idInef primitive type property is marked as NULL</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_INEF"</p>
	 *
	 * @return True if the idInef primitive type property is marked as NULL, false in another case.
	 */
	public boolean isNullIdInef() {
		return idInefNull;
	}
	/**
	 *  <p>Gets the updateProgram bean type property</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_PROGRAM"</p>
	 * 
	 *  <p>Gets the updateProgram column value.</p>
	 *
	 * @return The updateProgram column value or an empty string if the updateProgram column is null or "null".
	 */
	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";
		else if (updateProgram.equals("null"))
			return "";
		else
			return updateProgram;
	}
	/**
	 *  <p>Sets the updateProgram bean type property</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_PROGRAM"</p>
	 * 
	 *  <p>Sets the updateProgram column value.</p>
	 *
	 * @param _updateProgram The updateProgram column value.
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = ( updateProgram == null );
	}
	/**
	 *  <p>Sets the updateProgram bean type property as NULL</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_PROGRAM"</p>
	 */
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	/**
	 *  <p>Return true if the updateProgram bean type property is marked as NULL</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_PROGRAM"</p>
	 *
	 * @return True if the updateProgram bean type property is marked as NULL, false in another case.
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}
	/**
	 *  <p>Gets the updateUser bean type property</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_USER"</p>
	 * 
	 *  <p>Gets the updateUser column value.</p>
	 *
	 * @return The updateUser column value or an empty string if the updateUser column is null or "null".
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		else if (updateUser.equals("null"))
			return "";
		else
			return updateUser;
	}
	/**
	 *  <p>Sets the updateUser bean type property</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_USER"</p>
	 * 
	 *  <p>Sets the updateUser column value.</p>
	 *
	 * @param _updateUser The updateUser column value.
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = ( updateUser == null );
	}
	/**
	 *  <p>Sets the updateUser bean type property as NULL</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_USER"</p>
	 */
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	/**
	 *  <p>Return true if the updateUser bean type property is marked as NULL</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_USER"</p>
	 *
	 * @return True if the updateUser bean type property is marked as NULL, false in another case.
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}
	/**
	 *  <p>Gets the createDate bean type property</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "CREATE_DATE"</p>
	 * 
	 *  <p>Gets the createDate column value.</p>
	 *
	 * @return The createDate column value or null if the createDate column is marked as null.
	 */
	public Date getCreateDate() {
		return createDate;
	}
	/**
	 *  <p>Sets the createDate bean type property</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "CREATE_DATE"</p>
	 * 
	 *  <p>Sets the createDate column value.</p>
	 *
	 * @param _createDate The createDate column value.
	 */
	public void setCreateDate(Date _createDate) {
		createDate =  SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = ( createDate == null );
	}
	
	/**
	 *  <p>Sets the createDate bean type property</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "CREATE_DATE"</p>
	 * 
	 *  <p>Sets the createDate column value with time included.</p>
	 *
	 * @param _createDate The createDate column value.
	 */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = ( createDate == null );
	}
	/**
	 *  <p>Sets the createDate bean type property as NULL</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "CREATE_DATE"</p>
	 */
	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}
	/**
	 *  <p>Return true if the createDate bean type property is marked as NULL</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "CREATE_DATE"</p>
	 *
	 * @return True if the createDate bean type property is marked as NULL, false in another case.
	 */
	public boolean isNullCreateDate() {
		return createDateNull;
	}
	/**
	 *  <p>Gets the updateDate bean type property</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_DATE"</p>
	 * 
	 *  <p>Gets the updateDate column value.</p>
	 *
	 * @return The updateDate column value or null if the updateDate column is marked as null.
	 */
	public Date getUpdateDate() {
		return updateDate;
	}
	/**
	 *  <p>Sets the updateDate bean type property</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_DATE"</p>
	 * 
	 *  <p>Sets the updateDate column value.</p>
	 *
	 * @param _updateDate The updateDate column value.
	 */
	public void setUpdateDate(Date _updateDate) {
		updateDate =  SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = ( updateDate == null );
	}
	
	/**
	 *  <p>Sets the updateDate bean type property</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_DATE"</p>
	 * 
	 *  <p>Sets the updateDate column value with time included.</p>
	 *
	 * @param _updateDate The updateDate column value.
	 */
	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = ( updateDate == null );
	}
	/**
	 *  <p>Sets the updateDate bean type property as NULL</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_DATE"</p>
	 */
	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}
	/**
	 *  <p>Return true if the updateDate bean type property is marked as NULL</p>
	 * 
	 *  <p>Data type : Date (DATE)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "UPDATE_DATE"</p>
	 *
	 * @return True if the updateDate bean type property is marked as NULL, false in another case.
	 */
	public boolean isNullUpdateDate() {
		return updateDateNull;
	}
	/**
	 *  <p>Gets the optimistLock primitive type property</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "OPTIMIST_LOCK"</p>
	 * 
	 *  <p>Gets the optimistLock column value.</p>
	 *
	 * @return The optimistLock column value.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 *  <p>Sets the optimistLock primitive type property</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "OPTIMIST_LOCK"</p>
	 * 
	 *  <p>Sets the optimistLock column value.</p>
	 *
	 * @param _optimistLock The optimistLock column value.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	 *  <p>Sets the optimistLock primitive type property as NULL</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "OPTIMIST_LOCK"</p>
	 */
	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 *  <p>Return the double of the summation of optimistLock primitive type property
	 *  by a criteria expresion</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "OPTIMIST_LOCK"</p>
	 * 
	 *
	 * @param _connection	JDBC connexion.
	 * @param _where		Sentence to pre-conditions.
	 * @return						Summation of column values.
	 * @throws SQLException		Exception throwed by JDBC driver.	 
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/**
	 *  <p>Return true if the optimistLock primitive type property is marked as NULL</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "OPTIMIST_LOCK"</p>
	 *
	 * @return True if the optimistLock primitive type property is marked as NULL, false in another case.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	/**
	 *  <p>Gets the tipoInstalacion bean type property</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "TIPO_INSTALACION"</p>
	 * 
	 *  <p>Gets the tipoInstalacion column value.</p>
	 *
	 * @return The tipoInstalacion column value or an empty string if the tipoInstalacion column is null or "null".
	 */
	public String getTipoInstalacion() {
		if (tipoInstalacion == null)
			return "";
		else if (tipoInstalacion.equals("null"))
			return "";
		else
			return tipoInstalacion;
	}
	/**
	 *  <p>Sets the tipoInstalacion bean type property</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "TIPO_INSTALACION"</p>
	 * 
	 *  <p>Sets the tipoInstalacion column value.</p>
	 *
	 * @param _tipoInstalacion The tipoInstalacion column value.
	 */
	public void setTipoInstalacion(String _tipoInstalacion) {
		tipoInstalacion = _tipoInstalacion;
		tipoInstalacionModified = true;
		tipoInstalacionNull = ( tipoInstalacion == null );
	}
	/**
	 *  <p>Sets the tipoInstalacion bean type property as NULL</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "TIPO_INSTALACION"</p>
	 */
	public void setNullTipoInstalacion() {
		tipoInstalacion = null;
		tipoInstalacionModified = true;
		tipoInstalacionNull = true;
	}
	/**
	 *  <p>Return true if the tipoInstalacion bean type property is marked as NULL</p>
	 * 
	 *  <p>Data type : String (VARCHAR)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "TIPO_INSTALACION"</p>
	 *
	 * @return True if the tipoInstalacion bean type property is marked as NULL, false in another case.
	 */
	public boolean isNullTipoInstalacion() {
		return tipoInstalacionNull;
	}
	/**
	 *  <p>Gets the idNodoInstal primitive type property</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_INSTAL"</p>
	 * 
	 *  <p>Gets the idNodoInstal column value.</p>
	 *
	 * @return The idNodoInstal column value.
	 */
	public long getIdNodoInstal() {
		return idNodoInstal;
	}
	/**
	 *  <p>Sets the idNodoInstal primitive type property</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_INSTAL"</p>
	 * 
	 *  <p>Sets the idNodoInstal column value.</p>
	 *
	 * @param _idNodoInstal The idNodoInstal column value.
	 */
	public void setIdNodoInstal(long _idNodoInstal) {
		idNodoInstal = _idNodoInstal;
		idNodoInstalModified = true;
		idNodoInstalNull = false;
	}
	/**
	 *  <p>Sets the idNodoInstal primitive type property as NULL</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_INSTAL"</p>
	 */
	public void setNullIdNodoInstal() {
		idNodoInstal = 0L;
		idNodoInstalModified = true;
		idNodoInstalNull = true;
	}
	/**
	 *  <p>Return the double of the summation of idNodoInstal primitive type property
	 *  by a criteria expresion</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_INSTAL"</p>
	 * 
	 *
	 * @param _connection	JDBC connexion.
	 * @param _where		Sentence to pre-conditions.
	 * @return						Summation of column values.
	 * @throws SQLException		Exception throwed by JDBC driver.	 
	 */
	public static double sumIdNodoInstal(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_NODO_INSTAL");
	}
	/**
	 *  <p>Return true if the idNodoInstal primitive type property is marked as NULL</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_INSTAL"</p>
	 *
	 * @return True if the idNodoInstal primitive type property is marked as NULL, false in another case.
	 */
	public boolean isNullIdNodoInstal() {
		return idNodoInstalNull;
	}
	/**
	 *  <p>Gets the idNodoGrupo primitive type property</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_GRUPO"</p>
	 * 
	 *  <p>Gets the idNodoGrupo column value.</p>
	 *
	 * @return The idNodoGrupo column value.
	 */
	public long getIdNodoGrupo() {
		return idNodoGrupo;
	}
	/**
	 *  <p>Sets the idNodoGrupo primitive type property</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_GRUPO"</p>
	 * 
	 *  <p>Sets the idNodoGrupo column value.</p>
	 *
	 * @param _idNodoGrupo The idNodoGrupo column value.
	 */
	public void setIdNodoGrupo(long _idNodoGrupo) {
		idNodoGrupo = _idNodoGrupo;
		idNodoGrupoModified = true;
		idNodoGrupoNull = false;
	}
	/**
	 *  <p>Sets the idNodoGrupo primitive type property as NULL</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_GRUPO"</p>
	 */
	public void setNullIdNodoGrupo() {
		idNodoGrupo = 0L;
		idNodoGrupoModified = true;
		idNodoGrupoNull = true;
	}
	/**
	 *  <p>Return the double of the summation of idNodoGrupo primitive type property
	 *  by a criteria expresion</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_GRUPO"</p>
	 * 
	 *
	 * @param _connection	JDBC connexion.
	 * @param _where		Sentence to pre-conditions.
	 * @return						Summation of column values.
	 * @throws SQLException		Exception throwed by JDBC driver.	 
	 */
	public static double sumIdNodoGrupo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_NODO_GRUPO");
	}
	/**
	 *  <p>Return true if the idNodoGrupo primitive type property is marked as NULL</p>
	 * 
	 *  <p>Data type : long
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "ID_NODO_GRUPO"</p>
	 *
	 * @return True if the idNodoGrupo primitive type property is marked as NULL, false in another case.
	 */
	public boolean isNullIdNodoGrupo() {
		return idNodoGrupoNull;
	}
	/**
	 *  <p>Gets the fecHorIniTs bean type property</p>
	 * 
	 *  <p>Data type : Timestamp (TIMESTAMP)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "FEC_HOR_INI_TS"</p>
	 * 
	 *  <p>Gets the fecHorIniTs column value.</p>
	 *
	 * @return The fecHorIniTs column value or null if the fecHorIniTs column is marked as null.
	 */
	public Timestamp getFecHorIniTs() {
		return fecHorIniTs;
	}
	/**
	 *  <p>Sets the fecHorIniTs bean type property</p>
	 * 
	 *  <p>Data type : Timestamp (TIMESTAMP)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "FEC_HOR_INI_TS"</p>
	 * 
	 *  <p>Sets the fecHorIniTs column value.</p>
	 *
	 * @param _fecHorIniTs The fecHorIniTs column value.
	 */
	public void setFecHorIniTs(Timestamp _fecHorIniTs) {
		fecHorIniTs = _fecHorIniTs;
		fecHorIniTsModified = true;
		fecHorIniTsNull = ( fecHorIniTs == null );
	}
	/**
	 *  <p>Sets the fecHorIniTs bean type property as NULL</p>
	 * 
	 *  <p>Data type : Timestamp (TIMESTAMP)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "FEC_HOR_INI_TS"</p>
	 */
	public void setNullFecHorIniTs() {
		fecHorIniTs = null;
		fecHorIniTsModified = true;
		fecHorIniTsNull = true;
	}
	/**
	 *  <p>Return true if the fecHorIniTs bean type property is marked as NULL</p>
	 * 
	 *  <p>Data type : Timestamp (TIMESTAMP)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "FEC_HOR_INI_TS"</p>
	 *
	 * @return True if the fecHorIniTs bean type property is marked as NULL, false in another case.
	 */
	public boolean isNullFecHorIniTs() {
		return fecHorIniTsNull;
	}
	/**
	 *  <p>Gets the fecHorFinTs bean type property</p>
	 * 
	 *  <p>Data type : Timestamp (TIMESTAMP)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "FEC_HOR_FIN_TS"</p>
	 * 
	 *  <p>Gets the fecHorFinTs column value.</p>
	 *
	 * @return The fecHorFinTs column value or null if the fecHorFinTs column is marked as null.
	 */
	public Timestamp getFecHorFinTs() {
		return fecHorFinTs;
	}
	/**
	 *  <p>Sets the fecHorFinTs bean type property</p>
	 * 
	 *  <p>Data type : Timestamp (TIMESTAMP)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "FEC_HOR_FIN_TS"</p>
	 * 
	 *  <p>Sets the fecHorFinTs column value.</p>
	 *
	 * @param _fecHorFinTs The fecHorFinTs column value.
	 */
	public void setFecHorFinTs(Timestamp _fecHorFinTs) {
		fecHorFinTs = _fecHorFinTs;
		fecHorFinTsModified = true;
		fecHorFinTsNull = ( fecHorFinTs == null );
	}
	/**
	 *  <p>Sets the fecHorFinTs bean type property as NULL</p>
	 * 
	 *  <p>Data type : Timestamp (TIMESTAMP)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "FEC_HOR_FIN_TS"</p>
	 */
	public void setNullFecHorFinTs() {
		fecHorFinTs = null;
		fecHorFinTsModified = true;
		fecHorFinTsNull = true;
	}
	/**
	 *  <p>Return true if the fecHorFinTs bean type property is marked as NULL</p>
	 * 
	 *  <p>Data type : Timestamp (TIMESTAMP)
	 * 
	 *  <p>Table name : CENOPE_INEF_INEF</p>
	 * 
	 *  <p>Column name : "FEC_HOR_FIN_TS"</p>
	 *
	 * @return True if the fecHorFinTs bean type property is marked as NULL, false in another case.
	 */
	public boolean isNullFecHorFinTs() {
		return fecHorFinTsNull;
	}

	/**
	 * <p>Method copy
	 *
	 * @return CenopeInefInef
	 */
	public CenopeInefInef copy() {
		CenopeInefInef newObj = new CenopeInefInef();
		if (idInefNull)
			newObj.setNullIdInef();
		else
			newObj.setIdInef(getIdInef());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (tipoInstalacionNull)
			newObj.setNullTipoInstalacion();
		else
			newObj.setTipoInstalacion(getTipoInstalacion());
		if (idNodoInstalNull)
			newObj.setNullIdNodoInstal();
		else
			newObj.setIdNodoInstal(getIdNodoInstal());
		if (idNodoGrupoNull)
			newObj.setNullIdNodoGrupo();
		else
			newObj.setIdNodoGrupo(getIdNodoGrupo());
		if (fecHorIniTsNull)
			newObj.setNullFecHorIniTs();
		else
			newObj.setFecHorIniTs(getFecHorIniTs());
		if (fecHorFinTsNull)
			newObj.setNullFecHorFinTs();
		else
			newObj.setFecHorFinTs(getFecHorFinTs());
		return newObj;
	}

	protected void resetModifiedFlags()
	{
		idInefModified = updateProgramModified = updateUserModified = createDateModified = updateDateModified = optimistLockModified = tipoInstalacionModified = idNodoInstalModified = idNodoGrupoModified = fecHorIniTsModified = fecHorFinTsModified = false;
	}
	protected void setModifiedFlags()
	{
		idInefModified = updateProgramModified = updateUserModified = createDateModified = updateDateModified = optimistLockModified = tipoInstalacionModified = idNodoInstalModified = idNodoGrupoModified = fecHorIniTsModified = fecHorFinTsModified = true;
	}

	/**
	 *  <p>DAO method to insert an object in the database.</p>
	 * 
	 *  <p>Only the modified columns are inserted; the optimist lock is set to 1.</p>
	 *
	 * @param _connection	JDBC connection.
	 * @return				Always true.
	 * @throws SQLException	Exception throwed by JDBC driver.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(171);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime = ' ';
		if (idInefModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("ID_INEF");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("UPDATE_USER");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("CREATE_DATE");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("UPDATE_DATE");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (tipoInstalacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("TIPO_INSTALACION");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (idNodoInstalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("ID_NODO_INSTAL");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (idNodoGrupoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("ID_NODO_GRUPO");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (fecHorIniTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("FEC_HOR_INI_TS");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (fecHorFinTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("FEC_HOR_FIN_TS");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append("\"");
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append("\"");
		strValues.append(cFirstTime);
		strValues.append("?");
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(40 +  strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INEF_INEF(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Id
			if (idInefModified)
			{
				if (idInefNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idInef);
				iIndex++;
			}
			// UpdateProgram
			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			// UpdateUser
			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			// CreateDate
			if (createDateModified)
			{
				if (createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			// UpdateDate
			if (updateDateModified)
			{
				if (updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			// TipoInstalacion
			if (tipoInstalacionModified)
			{
				if (tipoInstalacionNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, tipoInstalacion);
				iIndex++;
			}
			// IdNodoInstal
			if (idNodoInstalModified)
			{
				if (idNodoInstalNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idNodoInstal);
				iIndex++;
			}
			// IdNodoGrupo
			if (idNodoGrupoModified)
			{
				if (idNodoGrupoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idNodoGrupo);
				iIndex++;
			}
			// FecHorIniTs
			if (fecHorIniTsModified)
			{
				if (fecHorIniTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecHorIniTs);
				iIndex++;
			}
			// FecHorFinTs
			if (fecHorFinTsModified)
			{
				if (fecHorFinTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecHorFinTs);
				iIndex++;
			}
			// OptimistLock
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 *  <p>Special DAO method to insert an object in the database with all its columns.</p>
	 *
	 * @param _connection	JDBC connection.
	 * @return				Always true.
	 * @throws SQLException	Exception throwed by JDBC driver.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Id
			if (idInefNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idInef);
			iIndex++;
			// UpdateProgram
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			// UpdateUser
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			// CreateDate
			if (createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			iIndex++;
			// UpdateDate
			if (updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			iIndex++;
			// TipoInstalacion
			if (tipoInstalacionNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, tipoInstalacion);
			iIndex++;
			// IdNodoInstal
			if (idNodoInstalNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idNodoInstal);
			iIndex++;
			// IdNodoGrupo
			if (idNodoGrupoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idNodoGrupo);
			iIndex++;
			// FecHorIniTs
			if (fecHorIniTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
			iIndex++;
			// FecHorFinTs
			if (fecHorFinTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
			iIndex++;
			// OptimistLock
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 *  <p>DAO method to update an object from the database.</p>
	 *
	 * @param _connection				JDBC connection.
	 * @return							Always true.
	 * @throws SQLException				Exception throwed by JDBC driver.
	 * @throws GcgcCorruptedRegisterException	The register could not be updated because there isn't any.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(193);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idInefModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INEF");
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
		if (tipoInstalacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIPO_INSTALACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idNodoInstalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_NODO_INSTAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idNodoGrupoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_NODO_GRUPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorIniTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorFinTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (!hasColumnToUpdate)
			return true;
		StringBuffer strSentence = new StringBuffer(64 +  strSet.length());
		strSentence.append("UPDATE ");
		strSentence.append("CENOPE_INEF_INEF SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_INEF=? AND OPTIMIST_LOCK=?");

		PreparedStatement psUpdate = null;
		int iIndex = 1;
		try
		{
			psUpdate = _connection.prepareStatement(strSentence.toString());
			// Id
			if (idInefModified)
			{
				if (idInefNull)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idInef);
				iIndex++;
			}
			// UpdateProgram
			if (updateProgramModified)
			{
				if (updateProgramNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateProgram);
				iIndex++;
			}
			// UpdateUser
			if (updateUserModified)
			{
				if (updateUserNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateUser);
				iIndex++;
			}
			// CreateDate
			if (createDateModified)
			{
				if (createDateNull)
					psUpdate.setNull(iIndex, java.sql.Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			// UpdateDate
			if (updateDateModified)
			{
				if (updateDateNull)
					psUpdate.setNull(iIndex, java.sql.Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			// TipoInstalacion
			if (tipoInstalacionModified)
			{
				if (tipoInstalacionNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, tipoInstalacion);
				iIndex++;
			}
			// IdNodoInstal
			if (idNodoInstalModified)
			{
				if (idNodoInstalNull)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idNodoInstal);
				iIndex++;
			}
			// IdNodoGrupo
			if (idNodoGrupoModified)
			{
				if (idNodoGrupoNull)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idNodoGrupo);
				iIndex++;
			}
			// FecHorIniTs
			if (fecHorIniTsModified)
			{
				if (fecHorIniTsNull)
					psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, fecHorIniTs);
				iIndex++;
			}
			// FecHorFinTs
			if (fecHorFinTsModified)
			{
				if (fecHorFinTsNull)
					psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, fecHorFinTs);
				iIndex++;
			}
			// Increment Optimist Lock
			if (optimistLock < 99)
				lNextOptimistLock = optimistLock + 1;
			else
				lNextOptimistLock = 1;
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			// WHERE IDs
			psUpdate.setLong(iIndex, idInef);
			iIndex++;
			// WHERE OPTIMIST_LOCK
			psUpdate.setLong(iIndex, optimistLock);
			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INEF_INEF");
		}
		finally
		{
			if(psUpdate!=null)
				psUpdate.close();
		}
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

	/**
	 *  <p>DAO method to delete an object from the database.</p>
	 *
	 * @param _connection						JDBC connection.
	 * @return									Always true.
	 * @throws SQLException						Exception throwed by JDBC driver.
	 * @throws GcgcCorruptedRegisterException 	The register could not be updated because there isn't any.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idInef);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INEF_INEF");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 *  <p>DAO method to read an object from the database.</p>
	 *
	 * @param _connection			JDBC connection.
	 * @param _idInef				Id of the CenopeInefInef to read.
	 * @return						CenopeInefInef object if exists, otherwise null.
	 * @throws SQLException			Exception throwed by JDBC driver.
	 */
	public static CenopeInefInef read(Connection _connection, long _idInef) throws SQLException {
		CenopeInefInef refCenopeInefInef = new CenopeInefInef();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idInef);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next())
			refCenopeInefInef.loadResultSet(rs);
		else
			refCenopeInefInef = null;
		ps.close();
		return refCenopeInefInef;
	}

	/**
	 *  <p>DAO method to load an object from a ResultSet.</p>
	 *
	 * @param _rs				JDBC result set.
	 * @throws SQLException		Exception throwed by JDBC driver.
	 */
	public void loadResultSet (ResultSet _rs) throws SQLException {
		idInef = _rs.getLong("ID_INEF");
		idInefNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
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
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		tipoInstalacion = _rs.getString("TIPO_INSTALACION");
		tipoInstalacionNull = _rs.wasNull();
		idNodoInstal = _rs.getLong("ID_NODO_INSTAL");
		idNodoInstalNull = _rs.wasNull();
		idNodoGrupo = _rs.getLong("ID_NODO_GRUPO");
		idNodoGrupoNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
			fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
		else
			fecHorIniTs = null;
		fecHorIniTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
			fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
		else
			fecHorFinTs = null;
		fecHorFinTsNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 *  <p>Method for search in the database objects which matches with an SQL pre-conditions.</p>
	 * 
	 *  <p>The sentence must not include the SQL WHERE and ORDER BY keywords.</p>
	 *
	 * @param _connection	JDBC connection.
	 * @param _where		Sentence to pre-conditions.
	 * @param _sort			Sentence to ordering.
	 * @return Vector		Vector of "CenopeInefInef" objects that matches with the pre-conditions.
	 * @throws SQLException Exception throwed by JDBC driver.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INEF_INEF ";
		CenopeInefInef myCenopeInefInef;
		Statement myStatement;
		ResultSet ls_rs;
		Vector myCenopeInefInefes;
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		myCenopeInefInefes = new Vector();
		while (ls_rs.next())
		{
			myCenopeInefInef= new CenopeInefInef();
			myCenopeInefInef.loadResultSet(ls_rs);
			myCenopeInefInefes.addElement(myCenopeInefInef);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeInefInefes;
	}
	/**
	 *  <p>Method for search in the database objects which matches with an SQL pre-conditions.</p>
	 * 
	 *  <p>The sentence must not include the SQL WHERE and ORDER BY keywords.</p>
	 *
	 * @param _connection	JDBC connection.
	 * @param _where		Sentence to pre-conditions.
	 * @param _sort			Sentence to ordering.
	 * @return ISQLIterator	Iterator over the "CenopeInefInef" objects that matches with the pre-conditions.
	 * @throws SQLException Exception throwed by JDBC driver.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INEF_INEF ";
		Statement myStatement;
		ResultSet ls_rs;
		ISQLIterator itCenopeInefInefes;
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		itCenopeInefInefes = new SQLIterator(ls_rs);
		return itCenopeInefInefes;
	}

	/**
	 *  <p>Method for count the number of the objects that matches whith an SQL pre-conditions.</p>
	 * 
	 *  <p>The sentence must not include the SQL WHERE and ORDER BY keywords.</p>
	 *
	 * @param _connection	JDBC connection.
	 * @param _where		Sentence to pre-conditions.
	 * @return long			Number of rows that matches with the pre-conditions.
	 * @throws SQLException Exception throwed by JDBC driver.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INEF_INEF ";
		Statement myStatement;
		ResultSet ls_rs;
		long ll_recordCount;
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INEF_INEF ";
		Statement myStatement;
		ResultSet ls_rs;
		double ld_sumatory;
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INEF_INEF ";
		Statement myStatement;
		ResultSet ls_rs;
		Object obj_result = null;
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue()); 
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime()); 
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * <p>Method newId. Generates the next sequence identifier, given by:</p> 
	 * <list>
	 *	 <li>idInef</li>
	 * </list>
	 * 
	 * @param _connection			 JDBC connection.
	 * @throws SQLException			 Exception throwed by JDBC driver.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT "+ "CENOPE_SEQ_INEF_INEF.NEXTVAL" +" FROM DUAL");
			if (rs.next())
				setIdInef(rs.getLong(1));
			rs.close();
		}
		finally
		{
			if (st != null)
				st.close();
		}
	}

	/**
	 * <p>Method newId. Generates the next sequence identifier, given by:</p> 
	 * <list>
	 *	 <li>idInef</li>
	 * </list>
	 * 
	 * <p>Uses a connection taken from the pool.</p>
	 * 
	 * @throws SQLException			 Exception throwed by JDBC driver.
	 */
	public void newId() throws SQLException {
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
	 *  <p>Database aware iterator for perform a query.</p>
	 * 
	 *  @see isf.persistence.ISQLIterator
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		/**
		 *  <p>SQLIterator class constructor.</p>
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
        /* (non-Javadoc)
         * @see isf.persistence.ISQLIterator#hasNext()
         */
        @Override
        public boolean hasNext() throws SQLException {
		    return ne;
        }
        /* (non-Javadoc)
         * @see isf.persistence.ISQLIterator#next()
         */
        public Object next() throws SQLException {
            if(hasNext())
            {
				CenopeInefInef myCenopeInefInef;
				myCenopeInefInef= new CenopeInefInef();
				myCenopeInefInef.loadResultSet(rs);
				ne = rs.next();
				return myCenopeInefInef;
			}
			else
				throw new NoSuchElementException();
        }
        /* (non-Javadoc)
         * @see isf.persistence.ISQLIterator#close()
         */
        @Override
        public void close() throws SQLException {
    		Statement st = rs.getStatement();
    		rs.close();
    		st.close();
        }
	}
}
