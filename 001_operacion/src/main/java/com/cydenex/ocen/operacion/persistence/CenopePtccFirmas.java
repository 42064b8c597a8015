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

/**  
 * This class is intended to manage data belonging to table CENOPE_PTCC_FIRMAS.
 */
public class CenopePtccFirmas
{

  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_FIRMAS(ID_FIRMAS,CREATE_DATE,UPDATE_DATE,"
                                               + "UPDATE_PROGRAM,UPDATE_USER,ID_PERM_TRABAJO,ID_FIRMAS_CONFIG,ID_FIRMAS_USUARIO,"
                                               + "FEC_FIRMA_TS,OBSERVACIONES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_FIRMAS WHERE ID_FIRMAS=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_FIRMAS WHERE ID_FIRMAS=?";

  private long idFirmas;
  private boolean idFirmasNull = true;
  private boolean idFirmasModified = false;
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
  private long idPermTrabajo;
  private boolean idPermTrabajoNull = true;
  private boolean idPermTrabajoModified = false;
  private long idFirmasConfig;
  private boolean idFirmasConfigNull = true;
  private boolean idFirmasConfigModified = false;
  private long idFirmasUsuario;
  private boolean idFirmasUsuarioNull = true;
  private boolean idFirmasUsuarioModified = false;
  private Timestamp fecFirmaTs;
  private boolean fecFirmaTsNull = true;
  private boolean fecFirmaTsModified = false;
  private String observaciones;
  private boolean observacionesNull = true;
  private boolean observacionesModified = false;

  /** 
   * Gets ID_FIRMAS value.
   * @return value of ID_FIRMAS column
   */
  public long getIdFirmas()
  {
    return idFirmas;
  }

  /** 
   * Sets ID_FIRMAS value.
   * @param _idFirmas Value to assign to ID_FIRMAS
   */
  public void setIdFirmas(long _idFirmas)
  {
    this.idFirmas = _idFirmas;
    idFirmasModified = true;
    idFirmasNull = false;
  }

  /** 
   * Sets null value to ID_FIRMAS.
   */
  public void setNullIdFirmas()
  {
    this.idFirmas = 0;
    idFirmasModified = true;
    idFirmasNull = true;
  }

  /** 
   * Calculates the sum of ID_FIRMAS over a selection.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without filter 
   * @return The result of calculate sum of ID_FIRMAS - 0 if the query result is empty
   * @throws SQLException If something wrong happens when try to execute the query
   */
  public static double sumIdFirmas(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_FIRMAS");
  }

  /** 
   * Checks if the column ID_FIRMAS of current instance has a null value or not.
   * @return true if column ID_FIRMAS has null value
   */
  public boolean isNullIdFirmas()
  {
    return this.idFirmasNull;
  }

  /** 
   * Gets CREATE_DATE value.
   * @return value of CREATE_DATE column
   */
  public Date getCreateDate()
  {
    return this.createDate;
  }

  /** 
   * Sets CREATE_DATE value.
   * @param _createDate Value to assign to CREATE_DATE
   */
  public void setCreateDate(Date _createDate)
  {
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  /** 
   * Sets CREATE_DATE value. 
   *                                      This method is similar to setCreateDate(Date) but
   *                                      it prevents to delete time part in dates setted
   * @param _createDate Value to assign to CREATE_DATE
   */
  public void setCreateDateExtended(Date _createDate)
  {
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  /** 
   * Sets null value to CREATE_DATE.
   */
  public void setNullCreateDate()
  {
    this.createDate = null;
    this.createDateModified = true;
    this.createDateNull = true;
  }

  /** 
   * Checks if the column CREATE_DATE of current instance has a null value or not.
   * @return true if column CREATE_DATE has null value
   */
  public boolean isNullCreateDate()
  {
    return this.createDateNull;
  }

  /** 
   * Gets UPDATE_DATE value.
   * @return value of UPDATE_DATE column
   */
  public Date getUpdateDate()
  {
    return this.updateDate;
  }

  /** 
   * Sets UPDATE_DATE value.
   * @param _updateDate Value to assign to UPDATE_DATE
   */
  public void setUpdateDate(Date _updateDate)
  {
    this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
  }

  /** 
   * Sets UPDATE_DATE value. 
   *                                      This method is similar to setUpdateDate(Date) but
   *                                      it prevents to delete time part in dates setted
   * @param _updateDate Value to assign to UPDATE_DATE
   */
  public void setUpdateDateExtended(Date _updateDate)
  {
    this.updateDate = _updateDate;
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
  }

  /** 
   * Sets null value to UPDATE_DATE.
   */
  public void setNullUpdateDate()
  {
    this.updateDate = null;
    this.updateDateModified = true;
    this.updateDateNull = true;
  }

  /** 
   * Checks if the column UPDATE_DATE of current instance has a null value or not.
   * @return true if column UPDATE_DATE has null value
   */
  public boolean isNullUpdateDate()
  {
    return this.updateDateNull;
  }

  /** 
   * Gets UPDATE_PROGRAM value.
   * @return value of UPDATE_PROGRAM column - empty string if the column is null
   */
  public String getUpdateProgram()
  {
    if (this.updateProgram == null)
      return "";
    if (this.updateProgram.equals("null"))
      return "";
    return this.updateProgram;
  }

  /** 
   * Sets UPDATE_PROGRAM value.
   * @param _updateProgram Value to assign to UPDATE_PROGRAM
   */
  public void setUpdateProgram(String _updateProgram)
  {
    this.updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = (this.updateProgram == null);
  }

  /** 
   * Sets null value to UPDATE_PROGRAM.
   */
  public void setNullUpdateProgram()
  {
    this.updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  /** 
   * Checks if the column UPDATE_PROGRAM of current instance has a null value or not.
   * @return true if column UPDATE_PROGRAM has null value
   */
  public boolean isNullUpdateProgram()
  {
    return this.updateProgramNull;
  }

  /** 
   * Gets UPDATE_USER value.
   * @return value of UPDATE_USER column - empty string if the column is null
   */
  public String getUpdateUser()
  {
    if (this.updateUser == null)
      return "";
    if (this.updateUser.equals("null"))
      return "";
    return this.updateUser;
  }

  /** 
   * Sets UPDATE_USER value.
   * @param _updateUser Value to assign to UPDATE_USER
   */
  public void setUpdateUser(String _updateUser)
  {
    this.updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = (this.updateUser == null);
  }

  /** 
   * Sets null value to UPDATE_USER.
   */
  public void setNullUpdateUser()
  {
    this.updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  /** 
   * Checks if the column UPDATE_USER of current instance has a null value or not.
   * @return true if column UPDATE_USER has null value
   */
  public boolean isNullUpdateUser()
  {
    return this.updateUserNull;
  }

  /** 
   * Gets OPTIMIST_LOCK value.
   * @return value of OPTIMIST_LOCK column
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }

  /** 
   * Sets OPTIMIST_LOCK value.
   * @param _optimistLock Value to assign to OPTIMIST_LOCK
   */
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /** 
   * Sets null value to OPTIMIST_LOCK.
   */
  public void setNullOptimistLock()
  {
    this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /** 
   * Calculates the sum of OPTIMIST_LOCK over a selection.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without filter 
   * @return The result of calculate sum of OPTIMIST_LOCK - 0 if the query result is empty
   * @throws SQLException If something wrong happens when try to execute the query
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /** 
   * Checks if the column OPTIMIST_LOCK of current instance has a null value or not.
   * @return true if column OPTIMIST_LOCK has null value
   */
  public boolean isNullOptimistLock()
  {
    return this.optimistLockNull;
  }

  /** 
   * Gets ID_PERM_TRABAJO value.
   * @return value of ID_PERM_TRABAJO column
   */
  public long getIdPermTrabajo()
  {
    return idPermTrabajo;
  }

  /** 
   * Sets ID_PERM_TRABAJO value.
   * @param _idPermTrabajo Value to assign to ID_PERM_TRABAJO
   */
  public void setIdPermTrabajo(long _idPermTrabajo)
  {
    this.idPermTrabajo = _idPermTrabajo;
    idPermTrabajoModified = true;
    idPermTrabajoNull = false;
  }

  /** 
   * Sets null value to ID_PERM_TRABAJO.
   */
  public void setNullIdPermTrabajo()
  {
    this.idPermTrabajo = 0;
    idPermTrabajoModified = true;
    idPermTrabajoNull = true;
  }

  /** 
   * Calculates the sum of ID_PERM_TRABAJO over a selection.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without filter 
   * @return The result of calculate sum of ID_PERM_TRABAJO - 0 if the query result is empty
   * @throws SQLException If something wrong happens when try to execute the query
   */
  public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
  }

  /** 
   * Checks if the column ID_PERM_TRABAJO of current instance has a null value or not.
   * @return true if column ID_PERM_TRABAJO has null value
   */
  public boolean isNullIdPermTrabajo()
  {
    return this.idPermTrabajoNull;
  }

  /** 
   * Gets ID_FIRMAS_CONFIG value.
   * @return value of ID_FIRMAS_CONFIG column
   */
  public long getIdFirmasConfig()
  {
    return idFirmasConfig;
  }

  /** 
   * Sets ID_FIRMAS_CONFIG value.
   * @param _idFirmasConfig Value to assign to ID_FIRMAS_CONFIG
   */
  public void setIdFirmasConfig(long _idFirmasConfig)
  {
    this.idFirmasConfig = _idFirmasConfig;
    idFirmasConfigModified = true;
    idFirmasConfigNull = false;
  }

  /** 
   * Sets null value to ID_FIRMAS_CONFIG.
   */
  public void setNullIdFirmasConfig()
  {
    this.idFirmasConfig = 0;
    idFirmasConfigModified = true;
    idFirmasConfigNull = true;
  }

  /** 
   * Calculates the sum of ID_FIRMAS_CONFIG over a selection.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without filter 
   * @return The result of calculate sum of ID_FIRMAS_CONFIG - 0 if the query result is empty
   * @throws SQLException If something wrong happens when try to execute the query
   */
  public static double sumIdFirmasConfig(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_FIRMAS_CONFIG");
  }

  /** 
   * Checks if the column ID_FIRMAS_CONFIG of current instance has a null value or not.
   * @return true if column ID_FIRMAS_CONFIG has null value
   */
  public boolean isNullIdFirmasConfig()
  {
    return this.idFirmasConfigNull;
  }

  /** 
   * Gets ID_FIRMAS_USUARIO value.
   * @return value of ID_FIRMAS_USUARIO column
   */
  public long getIdFirmasUsuario()
  {
    return idFirmasUsuario;
  }

  /** 
   * Sets ID_FIRMAS_USUARIO value.
   * @param _idFirmasUsuario Value to assign to ID_FIRMAS_USUARIO
   */
  public void setIdFirmasUsuario(long _idFirmasUsuario)
  {
    this.idFirmasUsuario = _idFirmasUsuario;
    idFirmasUsuarioModified = true;
    idFirmasUsuarioNull = false;
  }

  /** 
   * Sets null value to ID_FIRMAS_USUARIO.
   */
  public void setNullIdFirmasUsuario()
  {
    this.idFirmasUsuario = 0;
    idFirmasUsuarioModified = true;
    idFirmasUsuarioNull = true;
  }

  /** 
   * Calculates the sum of ID_FIRMAS_USUARIO over a selection.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without filter 
   * @return The result of calculate sum of ID_FIRMAS_USUARIO - 0 if the query result is empty
   * @throws SQLException If something wrong happens when try to execute the query
   */
  public static double sumIdFirmasUsuario(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_FIRMAS_USUARIO");
  }

  /** 
   * Checks if the column ID_FIRMAS_USUARIO of current instance has a null value or not.
   * @return true if column ID_FIRMAS_USUARIO has null value
   */
  public boolean isNullIdFirmasUsuario()
  {
    return this.idFirmasUsuarioNull;
  }

  /** 
   * Gets FEC_FIRMA_TS value.
   * @return value of FEC_FIRMA_TS column
   */
  public Timestamp getFecFirmaTs()
  {
    return fecFirmaTs;
  }

  /** 
   * Sets FEC_FIRMA_TS value.
   * @param _fecFirmaTs Value to assign to FEC_FIRMA_TS
   */
  public void setFecFirmaTs(Timestamp _fecFirmaTs)
  {
    this.fecFirmaTs = _fecFirmaTs;
    fecFirmaTsModified = true;
    fecFirmaTsNull = (fecFirmaTs == null);
  }

  /** 
   * Sets null value to FEC_FIRMA_TS.
   */
  public void setNullFecFirmaTs()
  {
    this.fecFirmaTs = null;
    fecFirmaTsModified = true;
    fecFirmaTsNull = true;
  }

  /** 
   * Checks if the column FEC_FIRMA_TS of current instance has a null value or not.
   * @return true if column FEC_FIRMA_TS has null value
   */
  public boolean isNullFecFirmaTs()
  {
    return this.fecFirmaTsNull;
  }

  /** 
   * Gets OBSERVACIONES value.
   * @return value of OBSERVACIONES column - empty string if the column is null
   */
  public String getObservaciones()
  {
    if (this.observaciones == null)
      return "";
    if (this.observaciones.equals("null"))
      return "";
    return this.observaciones;
  }

  /** 
   * Sets OBSERVACIONES value.
   * @param _observaciones Value to assign to OBSERVACIONES
   */
  public void setObservaciones(String _observaciones)
  {
    this.observaciones = _observaciones;
    observacionesModified = true;
    observacionesNull = (this.observaciones == null);
  }

  /** 
   * Sets null value to OBSERVACIONES.
   */
  public void setNullObservaciones()
  {
    this.observaciones = null;
    observacionesModified = true;
    observacionesNull = true;
  }

  /** 
   * Checks if the column OBSERVACIONES of current instance has a null value or not.
   * @return true if column OBSERVACIONES has null value
   */
  public boolean isNullObservaciones()
  {
    return this.observacionesNull;
  }

  /** 
   * Creates a new instance of CenopePtccFirmas with the same values of current instance.
   * @return created instance of CenopePtccFirmas
   */
  public CenopePtccFirmas copy()
  {
    CenopePtccFirmas newObj = new CenopePtccFirmas();
    if (idFirmasNull)
    {
      newObj.setNullIdFirmas();
    }
    else
    {
      newObj.setIdFirmas(this.getIdFirmas());
    }
    if (createDateNull)
    {
      newObj.setNullCreateDate();
    }
    else
    {
      newObj.setCreateDateExtended(this.getCreateDate());
    }
    if (updateDateNull)
    {
      newObj.setNullUpdateDate();
    }
    else
    {
      newObj.setUpdateDateExtended(this.getUpdateDate());
    }
    if (updateProgramNull)
    {
      newObj.setNullUpdateProgram();
    }
    else
    {
      newObj.setUpdateProgram(this.getUpdateProgram());
    }
    if (updateUserNull)
    {
      newObj.setNullUpdateUser();
    }
    else
    {
      newObj.setUpdateUser(this.getUpdateUser());
    }
    if (optimistLockNull)
    {
      newObj.setNullOptimistLock();
    }
    else
    {
      newObj.setOptimistLock(this.getOptimistLock());
    }
    if (idPermTrabajoNull)
    {
      newObj.setNullIdPermTrabajo();
    }
    else
    {
      newObj.setIdPermTrabajo(this.getIdPermTrabajo());
    }
    if (idFirmasConfigNull)
    {
      newObj.setNullIdFirmasConfig();
    }
    else
    {
      newObj.setIdFirmasConfig(this.getIdFirmasConfig());
    }
    if (idFirmasUsuarioNull)
    {
      newObj.setNullIdFirmasUsuario();
    }
    else
    {
      newObj.setIdFirmasUsuario(this.getIdFirmasUsuario());
    }
    if (fecFirmaTsNull)
    {
      newObj.setNullFecFirmaTs();
    }
    else
    {
      newObj.setFecFirmaTs(this.getFecFirmaTs());
    }
    if (observacionesNull)
    {
      newObj.setNullObservaciones();
    }
    else
    {
      newObj.setObservaciones(this.getObservaciones());
    }
    return newObj;
  }

  /** 
   * Resets modified fields flag.
   */
  protected void resetModifiedFlags()
  {
    idFirmasModified = false;
    createDateModified = false;
    updateDateModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    optimistLockModified = false;
    idPermTrabajoModified = false;
    idFirmasConfigModified = false;
    idFirmasUsuarioModified = false;
    fecFirmaTsModified = false;
    observacionesModified = false;
  }

  /** 
   * Sets modified fields flag.
   */
  protected void setModifiedFlags()
  {
    idFirmasModified = true;
    createDateModified = true;
    updateDateModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    optimistLockModified = true;
    idPermTrabajoModified = true;
    idFirmasConfigModified = true;
    idFirmasUsuarioModified = true;
    fecFirmaTsModified = true;
    observacionesModified = true;
  }

  /** 
   * Inserts a new entity of CenopePtccFirmas in database.
   * @param _connection connection object to use
   * @return true if the insert success
   * @throws SQLException If something wrong happens when try to execute the insert
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(175);
    StringBuffer strValues = new StringBuffer(33);
    char cFirstTime = ' ';
    int iIndex = 1;
    if (idFirmasModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_FIRMAS");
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
    if (idPermTrabajoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PERM_TRABAJO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idFirmasConfigModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_FIRMAS_CONFIG");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idFirmasUsuarioModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_FIRMAS_USUARIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecFirmaTsModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_FIRMA_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (observacionesModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OBSERVACIONES");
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

    StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PTCC_FIRMAS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    iIndex = 1;
    try
    {

      ps = _connection.prepareStatement(strSentence.toString());
      if (idFirmasModified)
      {
        if (idFirmasNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idFirmas);
        iIndex++;
      }

      if (createDateModified)
      {
        if (createDateNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
        iIndex++;
      }

      if (updateDateModified)
      {
        if (updateDateNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
        iIndex++;
      }

      if (updateProgramModified)
      {
        if (updateProgramNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.updateProgram);
        iIndex++;
      }

      if (updateUserModified)
      {
        if (updateUserNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.updateUser);
        iIndex++;
      }

      if (idPermTrabajoModified)
      {
        if (idPermTrabajoNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idPermTrabajo);
        iIndex++;
      }

      if (idFirmasConfigModified)
      {
        if (idFirmasConfigNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idFirmasConfig);
        iIndex++;
      }

      if (idFirmasUsuarioModified)
      {
        if (idFirmasUsuarioNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idFirmasUsuario);
        iIndex++;
      }

      if (fecFirmaTsModified)
      {
        if (fecFirmaTsNull)
          ps.setNull(iIndex, Types.TIMESTAMP);
        else
          ps.setTimestamp(iIndex, this.fecFirmaTs);
        iIndex++;
      }

      if (observacionesModified)
      {
        if (observacionesNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.observaciones);
        iIndex++;
      }

      ps.setLong(iIndex, 1); // optimistLock
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
    }

    resetModifiedFlags();
    return true;
  }

  /** 
   * Inserts a new entity of CenopePtccFirmas in database with all scalar values that is included in current object.
   * @param _connection connection object to use
   * @return true if the insert success
   * @throws SQLException If something wrong happens when try to execute the insert
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {

      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      if (idFirmasNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idFirmas);
      iIndex++;

      if (createDateNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
      iIndex++;

      if (updateDateNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
      iIndex++;

      if (updateProgramNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.updateProgram);
      iIndex++;

      if (updateUserNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.updateUser);
      iIndex++;

      if (idPermTrabajoNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idPermTrabajo);
      iIndex++;

      if (idFirmasConfigNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idFirmasConfig);
      iIndex++;

      if (idFirmasUsuarioNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idFirmasUsuario);
      iIndex++;

      if (fecFirmaTsNull)
        ps.setNull(iIndex, Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaTs.getTime()));
      iIndex++;

      if (observacionesNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.observaciones);
      iIndex++;

      ps.setLong(iIndex, 1); // optimistLock
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
    }

    resetModifiedFlags();
    return true;
  }

  /** 
   * Updates CenopePtccFirmas entity in the database.
   * @param _connection connection object to use
   * @return true if update is successful
   * @throws SQLException Something failed when try to execute the update sentence
   * @throws GcgcCorruptedRegisterException If the optimist lock for the current entity was altered or
   *                    the entity is orphan
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(197);
    char cFirstTime = ' ';
    long lNextOptimistLock = 1;
    int iIndex = 1;
    boolean hasColumnToUpdate = false;
    if (idFirmasModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_FIRMAS");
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
    if (idPermTrabajoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_PERM_TRABAJO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idFirmasConfigModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_FIRMAS_CONFIG");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idFirmasUsuarioModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_FIRMAS_USUARIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecFirmaTsModified)
    {
      strSet.append(cFirstTime);
      strSet.append("FEC_FIRMA_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (observacionesModified)
    {
      strSet.append(cFirstTime);
      strSet.append("OBSERVACIONES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(68 + strSet.length());
      strSentence.append("UPDATE CENOPE_PTCC_FIRMAS SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_FIRMAS=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      iIndex = 1;
      try
      {

        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idFirmasModified)
        {
          if (idFirmasNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idFirmas);
          iIndex++;
        }

        if (createDateModified)
        {
          if (createDateNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
          iIndex++;
        }

        if (updateDateModified)
        {
          if (updateDateNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
          iIndex++;
        }

        if (updateProgramModified)
        {
          if (updateProgramNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.updateProgram);
          iIndex++;
        }

        if (updateUserModified)
        {
          if (updateUserNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.updateUser);
          iIndex++;
        }

        if (idPermTrabajoModified)
        {
          if (idPermTrabajoNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idPermTrabajo);
          iIndex++;
        }

        if (idFirmasConfigModified)
        {
          if (idFirmasConfigNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idFirmasConfig);
          iIndex++;
        }

        if (idFirmasUsuarioModified)
        {
          if (idFirmasUsuarioNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idFirmasUsuario);
          iIndex++;
        }

        if (fecFirmaTsModified)
        {
          if (fecFirmaTsNull)
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          else
            psUpdate.setTimestamp(iIndex, this.fecFirmaTs);
          iIndex++;
        }

        if (observacionesModified)
        {
          if (observacionesNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.observaciones);
          iIndex++;
        }

        // the lock value wraps back to 1 after 99
        if (this.optimistLock < 99)
        {
          lNextOptimistLock = this.optimistLock + 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        psUpdate.setLong(iIndex, this.idFirmas);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);
        if (psUpdate.executeUpdate() == 0)
        {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS");
        }
      }
      finally
      {
        if (psUpdate != null)
          psUpdate.close();
      }
      this.setOptimistLock(lNextOptimistLock);

      resetModifiedFlags();

    }
    return true;
  }

  /** 
   * Deletes the CenopePtccFirmas entity corresponding with current instance from database.
   * @param _connection connection object to use
   * @return true if delete is successful
   * @throws SQLException Something failed when try to execute the delete statement
   * @throws GcgcCorruptedRegisterException If the optimist lock for the current entity was altered 
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, this.idFirmas);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);
      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS");
      }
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
   * Read one row from table and places data in an instance of CenopePtccFirmas.
   * @param _connection connection object to use
   * @param _idFirmas Parameter to identify which row must be get
   * @return the object CenopePtccFirmas that contains database results <code>null</code> in
   *                       other case
   * @throws SQLException If something wrong happen
   */
  public static CenopePtccFirmas read(Connection _connection, long _idFirmas) throws SQLException
  {
    CenopePtccFirmas refCenopePtccFirmas = new CenopePtccFirmas();

    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex++, _idFirmas);
    ResultSet rs = ps.executeQuery();
    if (rs.next())
    {
      refCenopePtccFirmas.loadResultSet(rs);
    }
    else
      refCenopePtccFirmas = null;
    ps.close();

    return refCenopePtccFirmas;
  }

  /** 
   * Loads results of a resultset to current instance.
   * @param _rs resultset to get values
   * @throws SQLException If something wrong happen
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    idFirmas = _rs.getLong("ID_FIRMAS");
    idFirmasNull = _rs.wasNull();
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
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
    idPermTrabajoNull = _rs.wasNull();
    idFirmasConfig = _rs.getLong("ID_FIRMAS_CONFIG");
    idFirmasConfigNull = _rs.wasNull();
    idFirmasUsuario = _rs.getLong("ID_FIRMAS_USUARIO");
    idFirmasUsuarioNull = _rs.wasNull();
    if (_rs.getTimestamp("FEC_FIRMA_TS") != null)
      fecFirmaTs = _rs.getTimestamp("FEC_FIRMA_TS");
    else
      fecFirmaTs = null;
    fecFirmaTsNull = _rs.wasNull();
    observaciones = _rs.getString("OBSERVACIONES");
    observacionesNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /** 
   * Searches into dabase for instances of CenopePtccFirmas that satisfies the criteria.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without
   *                 filter 
   * @param _sort info to sort the result or null if you want to make the operation without sort
   * @return a List of CenopePtccFirmas containing data that satisfies conditions
   * @throws SQLException If something wrong happens when try to make the select
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PTCC_FIRMAS ";

    if (_where != null && _where.trim().length() > 0)
      query = query + "WHERE " + _where + " ";

    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePtccFirmases = new Vector();
    CenopePtccFirmas myCenopePtccFirmas;
    while (ls_rs.next())
    {
      myCenopePtccFirmas = new CenopePtccFirmas();
      myCenopePtccFirmas.loadResultSet(ls_rs);
      myCenopePtccFirmases.addElement(myCenopePtccFirmas);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePtccFirmases;
  }

  /** 
   * Searches into dabase for instances of CenopePtccFirmas that satisfies the criteria.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without
   *                 filter 
   * @param _sort info to sort the result or null if you want to make the operation without sort
   * @return a ISQLIterator that iterates on results returned by filter
   * @throws SQLException If something wrong happens when try to make the select
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PTCC_FIRMAS ";

    if (_where != null && _where.trim().length() > 0)
      query = query + "WHERE " + _where + " ";

    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePtccFirmases = new SQLIterator(ls_rs);
    return itCenopePtccFirmases;
  }

  /** 
   * Calculates the count of rows in table CENOPE_PTCC_FIRMAS that satisy criteria.
   * @param _connection connection object to use
   * @param _where filter to apply to select
   * @return the number of instances of CenopePtccFirmas that satisfy the filter
   * @throws SQLException If something wrong happens when try to make the select
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS ";

    if (_where != null && _where.trim().length() > 0)
      query = query + "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /** 
   * Calculates the sum of a column over a selection.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without filter 
   * @param _columnName column which the sum will be calculated
   * @return The result of calculate sum of a column - 0 if the query result is empty
   * @throws SQLException If something wrong happens when try to execute the query
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_FIRMAS ";

    if (_where != null && _where.trim().length() > 0)
      query = query + "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /** 
   * Calculates on function over a column over a selection.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without filter 
   * @param _columnName column which the function will be calculated
   * @param _function SQL aggregate function to apply
   * @return The result of calculate the function over a column - null if the query result is empty
   * @throws SQLException If something wrong happens when try to execute the query
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_FIRMAS ";

    if (_where != null && _where.trim().length() > 0)
      query = query + "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal)
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      else if (obj_result instanceof Timestamp)
        obj_result = new Date(((Timestamp) obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /** 
   * Obtains the maximum of a column over a selection.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without filter 
   * @param _columnName column which the maximum will be calculated
   * @return The  maximum of a column - <code>null</code> if the query result is empty
   * @throws SQLException If something wrong happens when try to execute the query
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /** 
   * Obtains the minimum of a column over a selection.
   * @param _connection connection object to use
   * @param _where filter to apply to select or null if you want to make the operation without filter 
   * @param _columnName column which the minimum will be calculated
   * @return The  minimum of a column - <code>null</code> if the query result is empty
   * @throws SQLException If something wrong happens when try to execute the query
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /** 
   * Gets a new value for ID_FIRMAS using a sequence that increments automatically its value
   * for each call.
   * @param _connection connection object to use
   * @throws SQLException If something wrong happens when try to execute the query or the sequence not exists
   */
  public void newId(Connection _connection) throws SQLException
  {
    setIdFirmas(SequenceGeneratorManager.getInstance().getDefaultGenerator()
        .getSequence("CENOPE_SEQ_PTCC_FIRMAS", this.getClass().getName(), _connection));
  }

  /** 
   * Gets a new value for ID_FIRMAS using a sequence that increments automatically its value
   * for each call.
   * @throws SQLException If something wrong happens when try to execute the query or the sequence not exists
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
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }

  /**  
   * SQLIteration is the class that implements an SQL iterator.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    /**
     * Constructor of SQLIterator.
     * @param _rs ResultSet to traverse    
     * @throws SQLException If something wrong happens
     */
    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      ne = rs.next();
    }

    /** 
     * Indicates if there is more elements to traverse.
     * @return true if there are more elements to traverse
     * @throws SQLException If something wrong happens - never happens in this implementation   
     */
    @Override
    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    /** 
     * Obtains next element in iterator.
     * @return element in iterator
     * @throws SQLException If something wrong happens
     */
    public Object next() throws SQLException
    {
      if (hasNext())
      {
        CenopePtccFirmas myCenopePtccFirmas = new CenopePtccFirmas();
        myCenopePtccFirmas.loadResultSet(rs);
        ne = rs.next();
        return myCenopePtccFirmas;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }

    /** 
     * Closes opened resources and release objects.
     * @throws SQLException If something wrong happens
     */
    @Override
    public void close() throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}
