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

public class CenopePtccFirmasUsuario 
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_FIRMAS_USUARIO(ID_FIRMAS_USUARIO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_FIRMAS_TIPO_USU,USER_ID,NOMBRE_EXTERNO,VISIBLE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_FIRMAS_USUARIO WHERE ID_FIRMAS_USUARIO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_FIRMAS_USUARIO WHERE ID_FIRMAS_USUARIO=?";
	
	private long idFirmasUsuario;
	private boolean idFirmasUsuarioNull = true;
	private boolean idFirmasUsuarioModified = false;
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private java.sql.Date updateDate;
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
	private long idFirmasTipoUsu;
	private boolean idFirmasTipoUsuNull = true;
	private boolean idFirmasTipoUsuModified = false;
	private long userId;
	private boolean userIdNull = true;
	private boolean userIdModified = false;
	private String nombreExterno;
	private boolean nombreExternoNull = true;
	private boolean nombreExternoModified = false;
	private boolean visible;
	private boolean visibleNull = true;
	private boolean visibleModified = false;

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_USUARIO</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_USUARIO</i>
	*/
	public long getIdFirmasUsuario()
	{
		return idFirmasUsuario;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_USUARIO</i>
	 * @param _idFirmasUsuario value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_USUARIO</i>
	 */
	public void setIdFirmasUsuario(long _idFirmasUsuario)
	{
	    idFirmasUsuario = _idFirmasUsuario;
	    idFirmasUsuarioModified = true;
	    idFirmasUsuarioNull = false;
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_USUARIO</i>
	 * @see #setIdFirmasUsuario
	 */
	public void setNullIdFirmasUsuario()
	{
	    idFirmasUsuario = 0L;
	    idFirmasUsuarioModified = true;
	    idFirmasUsuarioNull = true;
	}

	/**
	* Return sumatory for column <i>ID_FIRMAS_USUARIO</i> for the records that satisfies <i>_where</i> criteria.
	* @param _connection Where are we going to get the data from
	* @param _where Criteria (same syntax as the 'where' section from a select statement)
	* @return sumatory for column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_USUARIO</i> for the records that satisfies <i>_where</i>.
	* @exception java.sql.SQLException If there is any transaction exception
	*/
	public static double sumIdFirmasUsuario(Connection _connection, String _where) throws java.sql.SQLException
	{
	   
	   return sumByCriteria(_connection, _where, "ID_FIRMAS_USUARIO");
	   
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_USUARIO</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_USUARIO</i>
	*/
	 public boolean isNullIdFirmasUsuario()
	{
	  return idFirmasUsuarioNull;
	}

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.CREATE_DATE</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.CREATE_DATE</i>
	*/
	 public java.sql.Date getCreateDate()
	{
	        return createDate;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.CREATE_DATE</i>.
	 * Simple date means: date without time ('00:00:00').  
	 * @param _createDate value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.CREATE_DATE</i>
	 */
	public void setCreateDate(java.sql.Date _createDate)
	{
	    createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
	    createDateModified = true;
	    createDateNull = (createDate == null);
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.CREATE_DATE</i>.
	 * Extended time means: independent from field can have time unit (hours, minutes, seconds, milliseconds) or not 
	 * @param _createDate value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.CREATE_DATE</i>
	 */
	public void setCreateDateExtended(java.sql.Date _createDate)
	{
	    createDate = _createDate;
	    createDateModified = true;
	    createDateNull = (createDate == null);
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.CREATE_DATE</i>
	 * @see #setCreateDate
	 */
	public void setNullCreateDate()
	{
	    createDate = null;
	    createDateModified = true;
	    createDateNull = true;
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.CREATE_DATE</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.CREATE_DATE</i>
	*/
	 public boolean isNullCreateDate()
	{
	  return createDateNull;
	}

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_DATE</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_DATE</i>
	*/
	 public java.sql.Date getUpdateDate()
	{
	        return updateDate;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_DATE</i>.
	 * Simple date means: date without time ('00:00:00').  
	 * @param _updateDate value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_DATE</i>
	 */
	public void setUpdateDate(java.sql.Date _updateDate)
	{
	    updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
	    updateDateModified = true;
	    updateDateNull = (updateDate == null);
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_DATE</i>.
	 * Extended time means: independent from field can have time unit (hours, minutes, seconds, milliseconds) or not 
	 * @param _updateDate value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_DATE</i>
	 */
	public void setUpdateDateExtended(java.sql.Date _updateDate)
	{
	    updateDate = _updateDate;
	    updateDateModified = true;
	    updateDateNull = (updateDate == null);
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_DATE</i>
	 * @see #setUpdateDate
	 */
	public void setNullUpdateDate()
	{
	    updateDate = null;
	    updateDateModified = true;
	    updateDateNull = true;
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_DATE</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_DATE</i>
	*/
	 public boolean isNullUpdateDate()
	{
	  return updateDateNull;
	}

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_PROGRAM</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_PROGRAM</i>
	*/
	 public String getUpdateProgram()
	{
	  if (updateProgram == null ) { return "";  }
	  if (updateProgram.equals("null")) {return "";}

	   return updateProgram;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_PROGRAM</i>
	 * @param _updateProgram value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_PROGRAM</i>
	 */
	public void setUpdateProgram(String _updateProgram)
	{
	    updateProgram = _updateProgram;
	    updateProgramModified = true;
	    updateProgramNull = (updateProgram == null);
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_PROGRAM</i>
	 * @see #setUpdateProgram
	 */
	public void setNullUpdateProgram()
	{
	    updateProgram = null;
	    updateProgramModified = true;
	    updateProgramNull = true;
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_PROGRAM</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_PROGRAM</i>
	*/
	 public boolean isNullUpdateProgram()
	{
	  return updateProgramNull;
	}

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_USER</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_USER</i>
	*/
	 public String getUpdateUser()
	{
	  if (updateUser == null ) { return "";  }
	  if (updateUser.equals("null")) {return "";}

	   return updateUser;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_USER</i>
	 * @param _updateUser value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_USER</i>
	 */
	public void setUpdateUser(String _updateUser)
	{
	    updateUser = _updateUser;
	    updateUserModified = true;
	    updateUserNull = (updateUser == null);
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_USER</i>
	 * @see #setUpdateUser
	 */
	public void setNullUpdateUser()
	{
	    updateUser = null;
	    updateUserModified = true;
	    updateUserNull = true;
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_USER</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.UPDATE_USER</i>
	*/
	 public boolean isNullUpdateUser()
	{
	  return updateUserNull;
	}

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.OPTIMIST_LOCK</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.OPTIMIST_LOCK</i>
	*/
	 public long getOptimistLock()
	{
	        return optimistLock;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.OPTIMIST_LOCK</i>
	 * @param _optimistLock value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.OPTIMIST_LOCK</i>
	 */
	public void setOptimistLock(long _optimistLock)
	{
	    optimistLock = _optimistLock;
	    optimistLockModified = true;
	    optimistLockNull = false;
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.OPTIMIST_LOCK</i>
	 * @see #setOptimistLock
	 */
	public void setNullOptimistLock()
	{
	    optimistLock = 0L;
	    optimistLockModified = true;
	    optimistLockNull = true;
	}

	/**
	* Return sumatory for column <i>OPTIMIST_LOCK</i> for the records that satisfies <i>_where</i> criteria.
	* @param _connection Where are we going to get the data from
	* @param _where Criteria (same syntax as the 'where' section from a select statement)
	* @return sumatory for column <i>CENOPE_PTCC_FIRMAS_USUARIO.OPTIMIST_LOCK</i> for the records that satisfies <i>_where</i>.
	* @exception java.sql.SQLException If there is any transaction exception
	*/
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
	{
	   
	   return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	   
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.OPTIMIST_LOCK</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.OPTIMIST_LOCK</i>
	*/
	 public boolean isNullOptimistLock()
	{
	  return optimistLockNull;
	}

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_TIPO_USU</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_TIPO_USU</i>
	*/
	 public long getIdFirmasTipoUsu()
	{
	        return idFirmasTipoUsu;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_TIPO_USU</i>
	 * @param _idFirmasTipoUsu value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_TIPO_USU</i>
	 */
	public void setIdFirmasTipoUsu(long _idFirmasTipoUsu)
	{
	    idFirmasTipoUsu = _idFirmasTipoUsu;
	    idFirmasTipoUsuModified = true;
	    idFirmasTipoUsuNull = false;
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_TIPO_USU</i>
	 * @see #setIdFirmasTipoUsu
	 */
	public void setNullIdFirmasTipoUsu()
	{
	    idFirmasTipoUsu = 0L;
	    idFirmasTipoUsuModified = true;
	    idFirmasTipoUsuNull = true;
	}

	/**
	* Return sumatory for column <i>ID_FIRMAS_TIPO_USU</i> for the records that satisfies <i>_where</i> criteria.
	* @param _connection Where are we going to get the data from
	* @param _where Criteria (same syntax as the 'where' section from a select statement)
	* @return sumatory for column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_TIPO_USU</i> for the records that satisfies <i>_where</i>.
	* @exception java.sql.SQLException If there is any transaction exception
	*/
	public static double sumIdFirmasTipoUsu(Connection _connection, String _where) throws java.sql.SQLException
	{
	   
	   return sumByCriteria(_connection, _where, "ID_FIRMAS_TIPO_USU");
	   
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_TIPO_USU</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.ID_FIRMAS_TIPO_USU</i>
	*/
	 public boolean isNullIdFirmasTipoUsu()
	{
	  return idFirmasTipoUsuNull;
	}

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.USER_ID</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.USER_ID</i>
	*/
	 public long getUserId()
	{
	        return userId;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.USER_ID</i>
	 * @param _userId value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.USER_ID</i>
	 */
	public void setUserId(long _userId)
	{
	    userId = _userId;
	    userIdModified = true;
	    userIdNull = false;
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.USER_ID</i>
	 * @see #setUserId
	 */
	public void setNullUserId()
	{
	    userId = 0L;
	    userIdModified = true;
	    userIdNull = true;
	}

	/**
	* Return sumatory for column <i>USER_ID</i> for the records that satisfies <i>_where</i> criteria.
	* @param _connection Where are we going to get the data from
	* @param _where Criteria (same syntax as the 'where' section from a select statement)
	* @return sumatory for column <i>CENOPE_PTCC_FIRMAS_USUARIO.USER_ID</i> for the records that satisfies <i>_where</i>.
	* @exception java.sql.SQLException If there is any transaction exception
	*/
	public static double sumUserId(Connection _connection, String _where) throws java.sql.SQLException
	{
	   
	   return sumByCriteria(_connection, _where, "USER_ID");
	   
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.USER_ID</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.USER_ID</i>
	*/
	 public boolean isNullUserId()
	{
	  return userIdNull;
	}

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.NOMBRE_EXTERNO</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.NOMBRE_EXTERNO</i>
	*/
	 public String getNombreExterno()
	{
	  if (nombreExterno == null ) { return "";  }
	  if (nombreExterno.equals("null")) {return "";}

	   return nombreExterno;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.NOMBRE_EXTERNO</i>
	 * @param _nombreExterno value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.NOMBRE_EXTERNO</i>
	 */
	public void setNombreExterno(String _nombreExterno)
	{
	    nombreExterno = _nombreExterno;
	    nombreExternoModified = true;
	    nombreExternoNull = (nombreExterno == null);
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.NOMBRE_EXTERNO</i>
	 * @see #setNombreExterno
	 */
	public void setNullNombreExterno()
	{
	    nombreExterno = null;
	    nombreExternoModified = true;
	    nombreExternoNull = true;
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.NOMBRE_EXTERNO</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.NOMBRE_EXTERNO</i>
	*/
	 public boolean isNullNombreExterno()
	{
	  return nombreExternoNull;
	}

	/**
	* Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.VISIBLE</i>.
	* @return value of column <i>CENOPE_PTCC_FIRMAS_USUARIO.VISIBLE</i>
	*/
	 public boolean getVisible()
	{
	        return visible;
	}

	/**
	 * Access function for <i>CENOPE_PTCC_FIRMAS_USUARIO.VISIBLE</i>
	 * @param _visible value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.VISIBLE</i>
	 */
	public void setVisible(boolean _visible)
	{
	    visible = _visible;
	    visibleModified = true;
	    visibleNull = false;
	}

	/**
	 * Set 'null' value for column <i>CENOPE_PTCC_FIRMAS_USUARIO.VISIBLE</i>
	 * @see #setVisible
	 */
	public void setNullVisible()
	{
	    visible = false;
	    visibleModified = true;
	    visibleNull = true;
	}

	/**
	* Return sumatory for column <i>VISIBLE</i> for the records that satisfies <i>_where</i> criteria.
	* @param _connection Where are we going to get the data from
	* @param _where Criteria (same syntax as the 'where' section from a select statement)
	* @return sumatory for column <i>CENOPE_PTCC_FIRMAS_USUARIO.VISIBLE</i> for the records that satisfies <i>_where</i>.
	* @exception java.sql.SQLException If there is any transaction exception
	*/
	public static double sumVisible(Connection _connection, String _where) throws java.sql.SQLException
	{
	   
	   return sumByCriteria(_connection, _where, "VISIBLE");
	   
	}

	/**
	* Returns a flag indicating if column <i>CENOPE_PTCC_FIRMAS_USUARIO.VISIBLE</i> 
	* is 'null' (true) or not (false).
	* @return 'null' state for column <i>CENOPE_PTCC_FIRMAS_USUARIO.VISIBLE</i>
	*/
	 public boolean isNullVisible()
	{
	  return visibleNull;
	}

	/**
	* Create a copy of this value object.
	* @return the new cloned value object
	*/
	 public CenopePtccFirmasUsuario copy()
	{
	  CenopePtccFirmasUsuario newObj = new CenopePtccFirmasUsuario();
	  if ( idFirmasUsuarioNull)
	  {
	       newObj.setNullIdFirmasUsuario();
	  } 
	  else
	  {
	       newObj.setIdFirmasUsuario(getIdFirmasUsuario());
	  }
	  if ( createDateNull)
	  {
	       newObj.setNullCreateDate();
	  } 
	  else
	  {
	       newObj.setCreateDateExtended(getCreateDate());
	  }
	  if ( updateDateNull)
	  {
	       newObj.setNullUpdateDate();
	  } 
	  else
	  {
	       newObj.setUpdateDateExtended(getUpdateDate());
	  }
	  if ( updateProgramNull)
	  {
	       newObj.setNullUpdateProgram();
	  } 
	  else
	  {
	       newObj.setUpdateProgram(getUpdateProgram());
	  }
	  if ( updateUserNull)
	  {
	       newObj.setNullUpdateUser();
	  } 
	  else
	  {
	       newObj.setUpdateUser(getUpdateUser());
	  }
	  if ( optimistLockNull)
	  {
	       newObj.setNullOptimistLock();
	  } 
	  else
	  {
	       newObj.setOptimistLock(getOptimistLock());
	  }
	  if ( idFirmasTipoUsuNull)
	  {
	       newObj.setNullIdFirmasTipoUsu();
	  } 
	  else
	  {
	       newObj.setIdFirmasTipoUsu(getIdFirmasTipoUsu());
	  }
	  if ( userIdNull)
	  {
	       newObj.setNullUserId();
	  } 
	  else
	  {
	       newObj.setUserId(getUserId());
	  }
	  if ( nombreExternoNull)
	  {
	       newObj.setNullNombreExterno();
	  } 
	  else
	  {
	       newObj.setNombreExterno(getNombreExterno());
	  }
	  if ( visibleNull)
	  {
	       newObj.setNullVisible();
	  } 
	  else
	  {
	       newObj.setVisible(getVisible());
	  }
	   return newObj;
	}

	/**
	* Resets changed attribute indicators.
	*/
	 protected void resetModifiedFlags()
	{
	  this.idFirmasUsuarioModified = false;
	  this.createDateModified = false;
	  this.updateDateModified = false;
	  this.updateProgramModified = false;
	  this.updateUserModified = false;
	  this.optimistLockModified = false;
	  this.idFirmasTipoUsuModified = false;
	  this.userIdModified = false;
	  this.nombreExternoModified = false;
	  this.visibleModified = false;
	}

	/**
	 * Sets changed state for attribute.
	 */
	protected void setModifiedFlags()
	{
	  this.idFirmasUsuarioModified = true;
	  this.createDateModified = true;
	  this.updateDateModified = true;
	  this.updateProgramModified = true;
	  this.updateUserModified = true;
	  this.optimistLockModified = true;
	  this.idFirmasTipoUsuModified = true;
	  this.userIdModified = true;
	  this.nombreExternoModified = true;
	  this.visibleModified = true;
	}

	/**
	* Inserts this value object in the database.  This insert operation will include only those fields where their 
	* value have been modified from null or their initial value.
	* @param _connection Where are we going to write the data 
	* @exception java.sql.SQLException If there is any transaction exception
	* @return true if the insert completed
	*/
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
	  StringBuffer strColumns  = new StringBuffer(153);
	  StringBuffer strValues  = new StringBuffer(30);
	  int iIndex = 1;

	  char cFirstTime = ' ';

	  if ( idFirmasUsuarioModified )
	  {
	   strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("ID_FIRMAS_USUARIO");
	   strColumns.append('"');
	   strValues.append(cFirstTime);
	   strValues.append('?');
	   cFirstTime = ',';
	  }
	  if ( createDateModified )
	  {
	   strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("CREATE_DATE");
	   strColumns.append('"');
	   strValues.append(cFirstTime);
	   strValues.append('?');
	   cFirstTime = ',';
	  }
	  if ( updateDateModified )
	  {
	   strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("UPDATE_DATE");
	   strColumns.append('"');
	   strValues.append(cFirstTime);
	   strValues.append('?');
	   cFirstTime = ',';
	  }
	  if ( updateProgramModified )
	  {
	   strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("UPDATE_PROGRAM");
	   strColumns.append('"');
	   strValues.append(cFirstTime);
	   strValues.append('?');
	   cFirstTime = ',';
	  }
	  if ( updateUserModified )
	  {
	   strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("UPDATE_USER");
	   strColumns.append('"');
	   strValues.append(cFirstTime);
	   strValues.append('?');
	   cFirstTime = ',';
	  }
	  if ( idFirmasTipoUsuModified )
	  {
	   strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("ID_FIRMAS_TIPO_USU");
	   strColumns.append('"');
	   strValues.append(cFirstTime);
	   strValues.append('?');
	   cFirstTime = ',';
	  }
	  if ( userIdModified )
	  {
	   strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("USER_ID");
	   strColumns.append('"');
	   strValues.append(cFirstTime);
	   strValues.append('?');
	   cFirstTime = ',';
	  }
	  if ( nombreExternoModified )
	  {
	   strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("NOMBRE_EXTERNO");
	   strColumns.append('"');
	   strValues.append(cFirstTime);
	   strValues.append('?');
	   cFirstTime = ',';
	  }
	  if ( visibleModified )
	  {
	   strColumns.append(cFirstTime);
	   strColumns.append('"');
	   strColumns.append("VISIBLE");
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
	  final StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
	  strSentence.append("INSERT INTO CENOPE_PTCC_FIRMAS_USUARIO(");
	  strSentence.append(strColumns);
	  strSentence.append(") VALUES (");
	  strSentence.append(strValues);
	  strSentence.append(")");
	  PreparedStatement ps = null;
	  try
	  {
	   ps = _connection.prepareStatement(strSentence.toString());
	   if ( idFirmasUsuarioModified )
	   {
	     if ( idFirmasUsuarioNull )
	     {
	       ps.setNull(iIndex, java.sql.Types.NUMERIC);
	     } 
	     else
	     {
	       ps.setLong(iIndex, this.idFirmasUsuario);
	     }
	     iIndex++;
	   }
	   if ( createDateModified )
	   {
	     if ( createDateNull )
	     {
	       ps.setNull(iIndex, java.sql.Types.DATE);
	     } 
	     else
	     {
	       ps.setTimestamp(iIndex, new java.sql.Timestamp (createDate.getTime()));
	     }
	     iIndex++;
	   }
	   if ( updateDateModified )
	   {
	     if ( updateDateNull )
	     {
	       ps.setNull(iIndex, java.sql.Types.DATE);
	     } 
	     else
	     {
	       ps.setTimestamp(iIndex, new java.sql.Timestamp (updateDate.getTime()));
	     }
	     iIndex++;
	   }
	   if ( updateProgramModified )
	   {
	     if ( updateProgramNull )
	     {
	       ps.setNull(iIndex, java.sql.Types.VARCHAR);
	     } 
	     else
	     {
	       ps.setString(iIndex, this.updateProgram);
	     }
	     iIndex++;
	   }
	   if ( updateUserModified )
	   {
	     if ( updateUserNull )
	     {
	       ps.setNull(iIndex, java.sql.Types.VARCHAR);
	     } 
	     else
	     {
	       ps.setString(iIndex, this.updateUser);
	     }
	     iIndex++;
	   }
	   if ( idFirmasTipoUsuModified )
	   {
	     if ( idFirmasTipoUsuNull )
	     {
	       ps.setNull(iIndex, java.sql.Types.NUMERIC);
	     } 
	     else
	     {
	       ps.setLong(iIndex, this.idFirmasTipoUsu);
	     }
	     iIndex++;
	   }
	   if ( userIdModified )
	   {
	     if ( userIdNull )
	     {
	       ps.setNull(iIndex, java.sql.Types.NUMERIC);
	     } 
	     else
	     {
	       ps.setLong(iIndex, this.userId);
	     }
	     iIndex++;
	   }
	   if ( nombreExternoModified )
	   {
	     if ( nombreExternoNull )
	     {
	       ps.setNull(iIndex, java.sql.Types.VARCHAR);
	     } 
	     else
	     {
	       ps.setString(iIndex, this.nombreExterno);
	     }
	     iIndex++;
	   }
	   if ( visibleModified )
	   {
	     if ( visibleNull )
	     {
	       ps.setNull(iIndex, java.sql.Types.NUMERIC);
	     } 
	     else
	     {
	       if(this.visible)
	       {
	         ps.setInt(iIndex, 1);  
	       }
	       else
	       {
	         ps.setInt(iIndex, 0);  
	       }
	     }
	     iIndex++;
	   }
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
	  resetModifiedFlags();
	  return true;
	}

	/**
	* Inserts all the attributes of this value object in the database.
	* @param _connection Where are we going to write the data 
	* @exception java.sql.SQLException If there is any transaction exception
	* @return true if the insert completed
	*/
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
	  int iIndex = 1;
	  PreparedStatement ps = null;
	  try
	  {
	   ps = _connection.prepareStatement(SQL_INSERT_ALL);
	   if ( idFirmasUsuarioNull )
	   {
	     ps.setNull(iIndex, java.sql.Types.NUMERIC);
	   } 
	   else
	   {
	     ps.setLong(iIndex, this.idFirmasUsuario);
	   }
	   iIndex++;
	   if ( createDateNull )
	   {
	     ps.setNull(iIndex, java.sql.Types.DATE);
	   } 
	   else
	   {
	     ps.setTimestamp(iIndex, new java.sql.Timestamp (createDate.getTime()));
	   }
	   iIndex++;
	   if ( updateDateNull )
	   {
	     ps.setNull(iIndex, java.sql.Types.DATE);
	   } 
	   else
	   {
	     ps.setTimestamp(iIndex, new java.sql.Timestamp (updateDate.getTime()));
	   }
	   iIndex++;
	   if ( updateProgramNull )
	   {
	     ps.setNull(iIndex, java.sql.Types.VARCHAR);
	   } 
	   else
	   {
	     ps.setString(iIndex, this.updateProgram);
	   }
	   iIndex++;
	   if ( updateUserNull )
	   {
	     ps.setNull(iIndex, java.sql.Types.VARCHAR);
	   } 
	   else
	   {
	     ps.setString(iIndex, this.updateUser);
	   }
	   iIndex++;
	   if ( idFirmasTipoUsuNull )
	   {
	     ps.setNull(iIndex, java.sql.Types.NUMERIC);
	   } 
	   else
	   {
	     ps.setLong(iIndex, this.idFirmasTipoUsu);
	   }
	   iIndex++;
	   if ( userIdNull )
	   {
	     ps.setNull(iIndex, java.sql.Types.NUMERIC);
	   } 
	   else
	   {
	     ps.setLong(iIndex, this.userId);
	   }
	   iIndex++;
	   if ( nombreExternoNull )
	   {
	     ps.setNull(iIndex, java.sql.Types.VARCHAR);
	   } 
	   else
	   {
	     ps.setString(iIndex, this.nombreExterno);
	   }
	   iIndex++;
	   if ( visibleNull )
	   {
	     ps.setNull(iIndex, java.sql.Types.NUMERIC);
	   } 
	   else
	   {
	     ps.setInt(iIndex, this.visible?1:0);
	   }
	   iIndex++;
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
	  resetModifiedFlags();
	  return true;
	}

	/**
	* Update the data in the database.  This update operation will include only those fields where their 
	* value have been modified from null or their initial value.
	* @param _connection Where are we going to write the data 
	* @exception isf.persistence.GcgcCorruptedRegisterException If no record was updated
	* @exception java.sql.SQLException If there is any transaction exception
	* @return true if the update commpleted 
	*/
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
	  final StringBuffer strSet  = new StringBuffer(173);
	  int iIndex = 1;
	  char cFirstTime = ' ';
	  boolean hasColumnToUpdate = false;
	  long lNextOptimistLock = 1;
	  if ( idFirmasUsuarioModified )
	  {
	      strSet.append(cFirstTime);
	      strSet.append("ID_FIRMAS_USUARIO");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
	  }
	  if ( createDateModified )
	  {
	      strSet.append(cFirstTime);
	      strSet.append("CREATE_DATE");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
	  }
	  if ( updateDateModified )
	  {
	      strSet.append(cFirstTime);
	      strSet.append("UPDATE_DATE");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
	  }
	  if ( updateProgramModified )
	  {
	      strSet.append(cFirstTime);
	      strSet.append("UPDATE_PROGRAM");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
	  }
	  if ( updateUserModified )
	  {
	      strSet.append(cFirstTime);
	      strSet.append("UPDATE_USER");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
	  }
	  if ( idFirmasTipoUsuModified )
	  {
	      strSet.append(cFirstTime);
	      strSet.append("ID_FIRMAS_TIPO_USU");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
	  }
	  if ( userIdModified )
	  {
	      strSet.append(cFirstTime);
	      strSet.append("USER_ID");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
	  }
	  if ( nombreExternoModified )
	  {
	      strSet.append(cFirstTime);
	      strSet.append("NOMBRE_EXTERNO");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
	  }
	  if ( visibleModified )
	  {
	      strSet.append(cFirstTime);
	      strSet.append("VISIBLE");
	      strSet.append("=?");
	      cFirstTime = ',';
	      hasColumnToUpdate = true;
	  }
	  strSet.append(cFirstTime);
	  strSet.append("OPTIMIST_LOCK");
	  strSet.append("=?");
	  if ( hasColumnToUpdate )
	  {
	      final StringBuffer strSentence = new StringBuffer(84 + strSet.length());
	      strSentence.append("UPDATE CENOPE_PTCC_FIRMAS_USUARIO SET ");
	      strSentence.append(strSet);
	      strSentence.append(" WHERE ID_FIRMAS_USUARIO=? AND OPTIMIST_LOCK=?");
	      PreparedStatement psUpdate = null;
	      try
	      {
	           psUpdate = _connection.prepareStatement(strSentence.toString());
	           if ( idFirmasUsuarioModified )
	           {
	             if ( idFirmasUsuarioNull )
	             {
	                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
	             } 
	             else
	             {
	                psUpdate.setLong(iIndex, this.idFirmasUsuario);
	             }
	             iIndex++;
	           }
	           if ( createDateModified )
	           {
	             if ( createDateNull )
	             {
	                psUpdate.setNull(iIndex, java.sql.Types.DATE);
	             } 
	             else
	             {
	                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp (createDate.getTime()));
	             }
	             iIndex++;
	           }
	           if ( updateDateModified )
	           {
	             if ( updateDateNull )
	             {
	                psUpdate.setNull(iIndex, java.sql.Types.DATE);
	             } 
	             else
	             {
	                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp (updateDate.getTime()));
	             }
	             iIndex++;
	           }
	           if ( updateProgramModified )
	           {
	             if ( updateProgramNull )
	             {
	                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
	             } 
	             else
	             {
	                psUpdate.setString(iIndex, this.updateProgram);
	             }
	             iIndex++;
	           }
	           if ( updateUserModified )
	           {
	             if ( updateUserNull )
	             {
	                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
	             } 
	             else
	             {
	                psUpdate.setString(iIndex, this.updateUser);
	             }
	             iIndex++;
	           }
	           if ( idFirmasTipoUsuModified )
	           {
	             if ( idFirmasTipoUsuNull )
	             {
	                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
	             } 
	             else
	             {
	                psUpdate.setLong(iIndex, this.idFirmasTipoUsu);
	             }
	             iIndex++;
	           }
	           if ( userIdModified )
	           {
	             if ( userIdNull )
	             {
	                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
	             } 
	             else
	             {
	                psUpdate.setLong(iIndex, this.userId);
	             }
	             iIndex++;
	           }
	           if ( nombreExternoModified )
	           {
	             if ( nombreExternoNull )
	             {
	                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
	             } 
	             else
	             {
	                psUpdate.setString(iIndex, this.nombreExterno);
	             }
	             iIndex++;
	           }
	           if ( visibleModified )
	           {
	             if ( visibleNull )
	             {
	                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
	             } 
	             else
	             {
	                if(this.visible)
	                {
	                  psUpdate.setInt(iIndex, 1);  
	                }
	                else
	                {
	                  psUpdate.setInt(iIndex, 0);  
	                }
	             }
	             iIndex++;
	           }
	           if (this.optimistLock < 99L) 
	           {
	             lNextOptimistLock = this.optimistLock + 1L;
	           } 
	           else 
	           {
	             lNextOptimistLock = 1L;
	           }
	           psUpdate.setLong(iIndex, lNextOptimistLock);  
	           iIndex++;
	           psUpdate.setLong(iIndex, this.idFirmasUsuario);  
	           iIndex++;
	           psUpdate.setLong(iIndex, this.optimistLock);  
	           if(psUpdate.executeUpdate()==0)
	           {
	             throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_USUARIO");
	           }
	      } 
	      finally 
	      {
	           if ( psUpdate != null) { psUpdate.close(); }
	      }
	  setOptimistLock(lNextOptimistLock);
	  resetModifiedFlags();
	  }
	  return true;
	}

	/**
	* Deletes the data that has been read from the database.
	* @param _connection Where are we going to delete the data
	* @exception isf.persistence.GcgcCorruptedRegisterException If no record was deleted
	* @exception java.sql.SQLException If there is any transaction exception
	* @return true if the deletion commpleted 
	*/
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
	     int iIndex = 1;
	     PreparedStatement ps = null;
	     try
	     {
	      ps = _connection.prepareStatement(SQL_DELETE);
	      ps.setLong(iIndex, this.idFirmasUsuario);  
	      iIndex++;
	      ps.setLong(iIndex, this.optimistLock);  
	      if(ps.executeUpdate()==0)
	      {
	          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_USUARIO");
	      }

	     } 
	     finally 
	     {
	          if ( ps != null) { ps.close(); }
	     }

	  setModifiedFlags();
	  return true;
	}

	/**
	* Read a register with the given parameters from the database and puts them into the value attribures of a new  
	* value object. If the data does not exists into the database the method returns a null object.
	*/
	public static CenopePtccFirmasUsuario read( Connection _connection,long _idFirmasUsuario) throws java.sql.SQLException
	{
	     int iIndex = 1;
	     PreparedStatement ps = null;
	     CenopePtccFirmasUsuario refCenopePtccFirmasUsuario = new CenopePtccFirmasUsuario();
	     ps = _connection.prepareStatement(SQL_READ);
	     ps.setLong(iIndex, _idFirmasUsuario);  
	     iIndex++;
	     ResultSet rs = ps.executeQuery();
	     if( rs.next() )
	     {
	           refCenopePtccFirmasUsuario.loadResultSet(rs);
	     }
	     else
	     {
	           refCenopePtccFirmasUsuario = null;
	     }
	     ps.close();
	     return refCenopePtccFirmasUsuario;
	}

	/**
	* Puts the data from the current row of the result set into the value attributes of this value object.
	*/
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
	  idFirmasUsuario = _rs.getLong("ID_FIRMAS_USUARIO");
	  idFirmasUsuarioNull = _rs.wasNull();
	  if ( _rs.getDate("CREATE_DATE") != null ) 
	  {
	    createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
	  } 
	  else 
	  {
	    createDate = null;
	  }
	  createDateNull= _rs.wasNull();
	  if( _rs.getDate("UPDATE_DATE") != null )
	  {
	     updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
	  }
	  else
	  {
	     updateDate = null;
	  }
	  updateDateNull = _rs.wasNull();
	  updateProgram = _rs.getString("UPDATE_PROGRAM");
	  updateProgramNull = _rs.wasNull();
	  updateUser = _rs.getString("UPDATE_USER");
	  updateUserNull = _rs.wasNull();
	  optimistLock = _rs.getLong("OPTIMIST_LOCK");
	  optimistLockNull = _rs.wasNull();
	  idFirmasTipoUsu = _rs.getLong("ID_FIRMAS_TIPO_USU");
	  idFirmasTipoUsuNull = _rs.wasNull();
	  userId = _rs.getLong("USER_ID");
	  userIdNull = _rs.wasNull();
	  nombreExterno = _rs.getString("NOMBRE_EXTERNO");
	  nombreExternoNull = _rs.wasNull();
	  visible = _rs.getBoolean("VISIBLE");
	  visibleNull = _rs.wasNull();
	  resetModifiedFlags();
	}

	/**
	 * Searches the database with the criteria given as argument. If the argument is Null or has length 0
	 * will no be considered as a criteria.  It is possible to sort by this search.
	 * @param _connection Where are we going to get the data from
	 * @param _where Criteria (same sintax as the 'where' part of a select statement)
	 * @param _sort Sort criteria (same sintax as the 'order by' part of a select statement)
	 * @return Vector with CenopePtccFirmasUsuario elements
	 * @exception java.sql.SQLException If there is any transaction exception
	 */
	public static Vector search( Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
	     String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_USUARIO ";
	     if ( (_where != null) && (_where.trim().length() > 0) ) 
	     {
	         query = query + "WHERE " + _where + " ";
	     }

	     if ( (_sort != null) && (_sort.trim().length() > 0) )
	     {
	         query = query + " ORDER BY " + _sort + " ";
	     }
	     java.sql.Statement myStatement = _connection.createStatement();
	     java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

	     java.util.Vector myCenopePtccFirmasUsuarioes = new java.util.Vector();
	     while( ls_rs.next() )
	     {
	        CenopePtccFirmasUsuario myCenopePtccFirmasUsuario = new CenopePtccFirmasUsuario();
	        myCenopePtccFirmasUsuario.loadResultSet(ls_rs);
	        myCenopePtccFirmasUsuarioes.addElement(myCenopePtccFirmasUsuario);
	     }
	     ls_rs.close();
	     myStatement.close();
	     return myCenopePtccFirmasUsuarioes;
	}

	/**
	 * Searches the database with the criteria given as argument. If the argument is Null or has length 0
	 * will no be considered as a criteria. It is possible to sort by this search.
	 * @param _connection Where are we going to get the data from
	 * @param _where Criteria (same sintax as the 'where' part of a select statement)
	 * @param _sort Sort criteria (same sintax as the 'order by' part of a select statement)
	 * @return iterator to get CenopePtccFirmasUsuario elements
	 * @exception java.sql.SQLException If there is any transaction exception
	 */
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
	     String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_USUARIO ";
	     if ( (_where != null) && (_where.trim().length() > 0) ) 
	     {
	         query = query + "WHERE " + _where + " ";
	     }

	     if ( (_sort != null) && (_sort.trim().length() > 0) )
	     {
	         query = query + " ORDER BY " + _sort + " ";
	     }
	     java.sql.Statement myStatement = _connection.createStatement();
	     java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

	     ISQLIterator itCenopePtccFirmasUsuarioes = new SQLIterator(ls_rs);
	     return itCenopePtccFirmasUsuarioes;
	}

	 /**
	 * Counts the number of records that match the criteria given as argument.
	 * @param _connection Where are we going to count the data
	 * @param _where Criteria (same sintax as the 'where' section from a select statement)
	 * @return Number of elements matching the given criteria
	 * @exception java.sql.SQLException If there is any transaction exception
	 */
	public static long countByCriteria( Connection _connection, String _where) throws java.sql.SQLException
	{
	    long ll_recordCount = 0;
	    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS_USUARIO ";
	    if ( (_where!=null) && (_where.trim().length()>0) )
	    {
	        query=query+"WHERE "+_where+" ";
	    }
	    java.sql.Statement myStatement = _connection.createStatement();
	    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
	    ls_rs.next();

	    ll_recordCount = ls_rs.getLong("RECORD_COUNT");
	    ls_rs.close();
	    myStatement.close();

	    return ll_recordCount;

	}
	/**
	 * Sums up the values of one field for the records that matches the 
	 * criteria given as argument.
	 * @param _connection Where are we going to get the data from
	 * @param _where Criteria (same sintax as the 'where' section from a select statement)
	 * @param _columnName Name of column to sum
	 * @return Sum of the element values matching the given criteria
	 * @exception java.sql.SQLException If there is any transaction exception
	 */
	private static double sumByCriteria( Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
	    double ld_sumatory = 0;
	    String query = "SELECT SUM(" + _columnName + ") " + "AS SUMATORY FROM CENOPE_PTCC_FIRMAS_USUARIO ";
	    if ( (_where!=null) && (_where.trim().length()>0) )
	    {
	        query=query+"WHERE "+_where+" ";
	    }
	    java.sql.Statement myStatement = _connection.createStatement();
	    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
	    ls_rs.next();
	    ld_sumatory = ls_rs.getDouble("SUMATORY");
	    ls_rs.close();
	    myStatement.close();

	    return ld_sumatory;
	}
	/**
	 * Applies a function for one field for the records that matches the 
	 * criteria given as argument.
	 * @param _connection Where are we going to get the data from
	 * @param _where Criteria (same sintax as the 'where' section from a select statement)
	 * @param _columnName Name of column to get a calculation
	 * @param _function Function to be applied to the column
	 * @return Calulation of the values of an element matching the given criteria
	 * @exception java.sql.SQLException If there is any transaction exception
	 */
	private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
	    String query = "SELECT " + _function + "(" + _columnName + ") " + "AS CALCULATION FROM CENOPE_PTCC_FIRMAS_USUARIO ";
	    if ( (_where!=null) && (_where.trim().length()>0) )
	    {
	        query=query+"WHERE "+_where+" ";
	    }
	    java.sql.Statement myStatement = _connection.createStatement();
	    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

	    Object obj_result = null;

	    if ( ls_rs.next() ) 
	    {
	    obj_result = ls_rs.getObject("CALCULATION");
	    if (obj_result instanceof java.math.BigDecimal)
	    {
	        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());

	    }
	    else if (obj_result instanceof java.sql.Timestamp)
	    {
	        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
	    }
	    }
	    ls_rs.close();
	    myStatement.close();

	    return obj_result;
	}
	/**
	 * Returns the maximum value of one field for the records that matches the 
	 * criteria given as argument.
	 * @param _connection Where are we going to get the data from
	 * @param _where Criteria (same sintax as the 'where' section from a select statement)
	 * @param _columnName Name of column to get a maximum value
	 * @return Maximum value of the element values matching the given criteria
	 * @exception java.sql.SQLException If there is any transaction exception
	 */
	public static Object maxByCriteria( Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
	    return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Returns the minimum value of one field for the records that matches the 
	 * criteria given as argument.
	 * @param _connection Where are we going to get the data from
	 * @param _where Criteria (same sintax as the 'where' section from a select statement)
	 * @param _columnName Name of column to get a minimum value
	 * @return Minimum value of the element values matching the given criteria.
	 * @exception java.sql.SQLException If there is any transaction exception
	 */
	public static Object minByCriteria( Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
	    return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Automatically generates a primary key for this Value Object, taken from the
	 * sequence CENOPE_SEQ_PTCC_FIRMAS_USUARIO of the default sequence generator.
	 * @param _connection Where are we going to get the data from
	 * @exception java.sql.SQLException If there is any transaction exception
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
	    
	    setIdFirmasUsuario(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_FIRMAS_USUARIO", getClass().getName(), _connection));
	}
	/**
	 * See {@link #newId(Connection)}
	 * @exception java.sql.SQLException If there is any transaction exception
	 */
	public void newId() throws java.sql.SQLException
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
	        if ( conn != null ) { refPool.freeConnection(conn); }
	    }
	}

	/**
	 * Implementation of ISQLIterator interface for Iterating the results of the search method.
	 */

	protected static class SQLIterator implements ISQLIterator
	{

	  ResultSet rs;
	  boolean ne;

	  public SQLIterator(ResultSet _rs) throws SQLException
	  {
	      rs = _rs;
	      ne = rs.next();
	  }
	  public boolean hasNext() throws SQLException
	  {
	      return ne;
	  }
	  public Object next() throws SQLException
	  {
	      if ( hasNext() )
	      {
	        CenopePtccFirmasUsuario myCenopePtccFirmasUsuario = new CenopePtccFirmasUsuario();
	        myCenopePtccFirmasUsuario.loadResultSet(rs);
	        ne = rs.next();
	        return myCenopePtccFirmasUsuario;
	      }
	      else
	      {
	        throw new NoSuchElementException();
	      }
	  }
	  public void close() throws SQLException
	  {
	      Statement st = rs.getStatement();
	      rs.close();
	      st.close();
	  }
	}

}
