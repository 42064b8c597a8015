package com.cydenex.ocen.operacion.persistence;

import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/**
 * Life cycle class for CenopeProcaPlanes.
 */
public class CenopeProcaPlanes {

  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PROCA_PLANES(" +
                             "ID_PLAN," +
                             "ID_SECUENCIAL_ELEMENTOS," +
                             "COD_ESTADO," +
                             "COD_USUARIO_CONV," +
                             "FEC_PLAN," +
                             "FEC_CONVALIDA," +
                             "CREATE_DATE," +
                             "UPDATE_DATE," +
                             "UPDATE_USER," +
                             "UPDATE_PROGRAM," +
                             "TIPO_MERCADO," +
                             "IPP_STATE," +
                             "RUP_STATE," +
                             "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  private static final String SQL_DELETE = "DELETE FROM CENOPE_PROCA_PLANES WHERE ID_PLAN=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_PROCA_PLANES WHERE ID_PLAN=?";

  /** Field ID_PLAN */
  private long idPlan;
  /** Control ID_PLAN null values */
  private boolean idPlanNull = true;
  /** Control ID_PLAN field modifications */
  private boolean idPlanModified = false;

  /** Field ID_SECUENCIAL_ELEMENTOS */
  private long idSecuencialElementos;
  /** Control ID_SECUENCIAL_ELEMENTOS null values */
  private boolean idSecuencialElementosNull = true;
  /** Control ID_SECUENCIAL_ELEMENTOS field modifications */
  private boolean idSecuencialElementosModified = false;

  /** Field COD_ESTADO */
  private String codEstado;
  /** Control COD_ESTADO null values */
  private boolean codEstadoNull = true;
  /** Control COD_ESTADO field modifications */
  private boolean codEstadoModified = false;

  /** Field COD_USUARIO_CONV */
  private String codUsuarioConv;
  /** Control COD_USUARIO_CONV null values */
  private boolean codUsuarioConvNull = true;
  /** Control COD_USUARIO_CONV field modifications */
  private boolean codUsuarioConvModified = false;

  /** Field FEC_PLAN */
  private java.sql.Date fecPlan;
  /** Control FEC_PLAN null values */
  private boolean fecPlanNull = true;
  /** Control FEC_PLAN field modifications */
  private boolean fecPlanModified = false;

  /** Field FEC_CONVALIDA */
  private java.sql.Date fecConvalida;
  /** Control FEC_CONVALIDA null values */
  private boolean fecConvalidaNull = true;
  /** Control FEC_CONVALIDA field modifications */
  private boolean fecConvalidaModified = false;

  /** Field CREATE_DATE */
  private java.sql.Date createDate;
  /** Control CREATE_DATE null values */
  private boolean createDateNull = true;
  /** Control CREATE_DATE field modifications */
  private boolean createDateModified = false;

  /** Field UPDATE_DATE */
  private java.sql.Date updateDate;
  /** Control UPDATE_DATE null values */
  private boolean updateDateNull = true;
  /** Control UPDATE_DATE field modifications */
  private boolean updateDateModified = false;

  /** Field UPDATE_USER */
  private String updateUser;
  /** Control UPDATE_USER null values */
  private boolean updateUserNull = true;
  /** Control UPDATE_USER field modifications */
  private boolean updateUserModified = false;

  /** Field UPDATE_PROGRAM */
  private String updateProgram;
  /** Control UPDATE_PROGRAM null values */
  private boolean updateProgramNull = true;
  /** Control UPDATE_PROGRAM field modifications */
  private boolean updateProgramModified = false;

  /** Field OPTIMIST_LOCK */
  private long optimistLock;
  /** Control OPTIMIST_LOCK null values */
  private boolean optimistLockNull = true;
  /** Control OPTIMIST_LOCK field modifications */
  private boolean optimistLockModified = false;

  /** Field TIPO_MERCADO */
  private String tipoMercado;
  /** Control TIPO_MERCADO null values */
  private boolean tipoMercadoNull = true;
  /** Control TIPO_MERCADO field modifications */
  private boolean tipoMercadoModified = false;

  /** Field IPP_STATE */
  private String ippState;
  /** Control IPP_STATE null values */
  private boolean ippStateNull = true;
  /** Control IPP_STATE field modifications */
  private boolean ippStateModified = false;

  /** Field RUP_STATE */
  private String rupState;
  /** Control RUP_STATE null values */
  private boolean rupStateNull = true;
  /** Control RUP_STATE field modifications */
  private boolean rupStateModified = false;

  /**
   * Returns the value for the field IdPlan
   *
   * @return IdPlan
   */
  public long getIdPlan() {
    return idPlan;
  }

  /**
   * Sets the value for the field IdPlan
   *
   * @param _idPlan
   */
  public void setIdPlan(long _idPlan) {
    idPlan = _idPlan;
    idPlanModified = true;
    idPlanNull = false;
  }

  /**
   * Sets the field IdPlan to null
   */ 
  public void setNullIdPlan() {
    idPlan = 0;
    idPlanModified = true;
    idPlanNull = true;
  }

  /**
   * SUM the values for the field IdPlan with the specified criteria
   *
   * @param _connection
   * @param _where The where for the query
   *
   * @return Double with the sumatory
   *
   * @exception java.sql.SQLException
   */
  public static double sumIdPlan(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_PLAN");
  }

  /**
   * This method gives you the nullity of IdPlan table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullIdPlan() {
    return idPlanNull;
  }

  /**
   * Returns the value for the field IdSecuencialElementos
   *
   * @return IdSecuencialElementos
   */
  public long getIdSecuencialElementos() {
    return idSecuencialElementos;
  }

  /**
   * Sets the value for the field IdSecuencialElementos
   *
   * @param _idSecuencialElementos
   */
  public void setIdSecuencialElementos(long _idSecuencialElementos) {
    idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
  }

  /**
   * Sets the field IdSecuencialElementos to null
   */ 
  public void setNullIdSecuencialElementos() {
    idSecuencialElementos = 0;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
  }

  /**
   * SUM the values for the field IdSecuencialElementos with the specified criteria
   *
   * @param _connection
   * @param _where The where for the query
   *
   * @return Double with the sumatory
   *
   * @exception java.sql.SQLException
   */
  public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }

  /**
   * This method gives you the nullity of IdSecuencialElementos table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullIdSecuencialElementos() {
    return idSecuencialElementosNull;
  }

  /**
   * Returns the value for the field CodEstado
   *
   * @return CodEstado
   */
  public String getCodEstado() {
    if (codEstado == null)
      return "";
    if (codEstado.equals("null"))
      return "";
    return codEstado;
  }

  /**
   * Sets the value for the field CodEstado
   *
   * @param _codEstado
   */
  public void setCodEstado(String _codEstado) {
    codEstado = _codEstado;
    codEstadoModified = true;
    codEstadoNull = (codEstado == null);
  }

  /**
   * Sets the field CodEstado to null
   */ 
  public void setNullCodEstado() {
    codEstado = null;
    codEstadoModified = true;
    codEstadoNull = true;
  }

  /**
   * This method gives you the nullity of CodEstado table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullCodEstado() {
    return codEstadoNull;
  }

  /**
   * Returns the value for the field CodUsuarioConv
   *
   * @return CodUsuarioConv
   */
  public String getCodUsuarioConv() {
    if (codUsuarioConv == null)
      return "";
    if (codUsuarioConv.equals("null"))
      return "";
    return codUsuarioConv;
  }

  /**
   * Sets the value for the field CodUsuarioConv
   *
   * @param _codUsuarioConv
   */
  public void setCodUsuarioConv(String _codUsuarioConv) {
    codUsuarioConv = _codUsuarioConv;
    codUsuarioConvModified = true;
    codUsuarioConvNull = (codUsuarioConv == null);
  }

  /**
   * Sets the field CodUsuarioConv to null
   */ 
  public void setNullCodUsuarioConv() {
    codUsuarioConv = null;
    codUsuarioConvModified = true;
    codUsuarioConvNull = true;
  }

  /**
   * This method gives you the nullity of CodUsuarioConv table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullCodUsuarioConv() {
    return codUsuarioConvNull;
  }

  /**
   * Returns the value for the field FecPlan
   *
   * @return FecPlan
   */
  public java.sql.Date getFecPlan() {
    return fecPlan;
  }

  /**
   * Sets the value for the field FecPlan
   *
   * @param _fecPlan
   */
  public void setFecPlan(java.sql.Date _fecPlan) {
    fecPlan = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecPlan);
    fecPlanModified = true;
    fecPlanNull = (fecPlan == null);
  }

  /**
   * Sets the value and with time precision of the field FecPlan
   *
   * @param _fecPlan
   */
  public void setFecPlanExtended(java.sql.Date _fecPlan) {
    fecPlan = _fecPlan;
    fecPlanModified = true;
    fecPlanNull = (fecPlan == null);
  }

  /**
   * Sets the field FecPlan to null
   */ 
  public void setNullFecPlan() {
    fecPlan = null;
    fecPlanModified = true;
    fecPlanNull = true;
  }

  /**
   * This method gives you the nullity of FecPlan table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullFecPlan() {
    return fecPlanNull;
  }

  /**
   * Returns the value for the field FecConvalida
   *
   * @return FecConvalida
   */
  public java.sql.Date getFecConvalida() {
    return fecConvalida;
  }

  /**
   * Sets the value for the field FecConvalida
   *
   * @param _fecConvalida
   */
  public void setFecConvalida(java.sql.Date _fecConvalida) {
    fecConvalida = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecConvalida);
    fecConvalidaModified = true;
    fecConvalidaNull = (fecConvalida == null);
  }

  /**
   * Sets the value and with time precision of the field FecConvalida
   *
   * @param _fecConvalida
   */
  public void setFecConvalidaExtended(java.sql.Date _fecConvalida) {
    fecConvalida = _fecConvalida;
    fecConvalidaModified = true;
    fecConvalidaNull = (fecConvalida == null);
  }

  /**
   * Sets the field FecConvalida to null
   */ 
  public void setNullFecConvalida() {
    fecConvalida = null;
    fecConvalidaModified = true;
    fecConvalidaNull = true;
  }

  /**
   * This method gives you the nullity of FecConvalida table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullFecConvalida() {
    return fecConvalidaNull;
  }

  /**
   * Returns the value for the field CreateDate
   *
   * @return CreateDate
   */
  public java.sql.Date getCreateDate() {
    return createDate;
  }

  /**
   * Sets the value for the field CreateDate
   *
   * @param _createDate
   */
  public void setCreateDate(java.sql.Date _createDate) {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = (createDate == null);
  }

  /**
   * Sets the value and with time precision of the field CreateDate
   *
   * @param _createDate
   */
  public void setCreateDateExtended(java.sql.Date _createDate) {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = (createDate == null);
  }

  /**
   * Sets the field CreateDate to null
   */ 
  public void setNullCreateDate() {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }

  /**
   * This method gives you the nullity of CreateDate table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullCreateDate() {
    return createDateNull;
  }

  /**
   * Returns the value for the field UpdateDate
   *
   * @return UpdateDate
   */
  public java.sql.Date getUpdateDate() {
    return updateDate;
  }

  /**
   * Sets the value for the field UpdateDate
   *
   * @param _updateDate
   */
  public void setUpdateDate(java.sql.Date _updateDate) {
    updateDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified = true;
    updateDateNull = (updateDate == null);
  }

  /**
   * Sets the value and with time precision of the field UpdateDate
   *
   * @param _updateDate
   */
  public void setUpdateDateExtended(java.sql.Date _updateDate) {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = (updateDate == null);
  }

  /**
   * Sets the field UpdateDate to null
   */ 
  public void setNullUpdateDate() {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }

  /**
   * This method gives you the nullity of UpdateDate table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullUpdateDate() {
    return updateDateNull;
  }

  /**
   * Returns the value for the field UpdateUser
   *
   * @return UpdateUser
   */
  public String getUpdateUser() {
    if (updateUser == null)
      return "";
    if (updateUser.equals("null"))
      return "";
    return updateUser;
  }

  /**
   * Sets the value for the field UpdateUser
   *
   * @param _updateUser
   */
  public void setUpdateUser(String _updateUser) {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = (updateUser == null);
  }

  /**
   * Sets the field UpdateUser to null
   */ 
  public void setNullUpdateUser() {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  /**
   * This method gives you the nullity of UpdateUser table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullUpdateUser() {
    return updateUserNull;
  }

  /**
   * Returns the value for the field UpdateProgram
   *
   * @return UpdateProgram
   */
  public String getUpdateProgram() {
    if (updateProgram == null)
      return "";
    if (updateProgram.equals("null"))
      return "";
    return updateProgram;
  }

  /**
   * Sets the value for the field UpdateProgram
   *
   * @param _updateProgram
   */
  public void setUpdateProgram(String _updateProgram) {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = (updateProgram == null);
  }

  /**
   * Sets the field UpdateProgram to null
   */ 
  public void setNullUpdateProgram() {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  /**
   * This method gives you the nullity of UpdateProgram table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }

  /**
   * Returns the value for the field OptimistLock
   *
   * @return OptimistLock
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Sets the value for the field OptimistLock
   *
   * @param _optimistLock
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Sets the field OptimistLock to null
   */ 
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * SUM the values for the field OptimistLock with the specified criteria
   *
   * @param _connection
   * @param _where The where for the query
   *
   * @return Double with the sumatory
   *
   * @exception java.sql.SQLException
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * This method gives you the nullity of OptimistLock table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Returns the value for the field TipoMercado
   *
   * @return TipoMercado
   */
  public String getTipoMercado() {
    if (tipoMercado == null)
      return "";
    if (tipoMercado.equals("null"))
      return "";
    return tipoMercado;
  }

  /**
   * Sets the value for the field TipoMercado
   *
   * @param _tipoMercado
   */
  public void setTipoMercado(String _tipoMercado) {
    tipoMercado = _tipoMercado;
    tipoMercadoModified = true;
    tipoMercadoNull = (tipoMercado == null);
  }

  /**
   * Sets the field TipoMercado to null
   */ 
  public void setNullTipoMercado() {
    tipoMercado = null;
    tipoMercadoModified = true;
    tipoMercadoNull = true;
  }

  /**
   * This method gives you the nullity of TipoMercado table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullTipoMercado() {
    return tipoMercadoNull;
  }

  /**
   * Returns the value for the field IppState
   *
   * @return IppState
   */
  public String getIppState() {
    if (ippState == null)
      return "";
    if (ippState.equals("null"))
      return "";
    return ippState;
  }

  /**
   * Sets the value for the field IppState
   *
   * @param _ippState
   */
  public void setIppState(String _ippState) {
    ippState = _ippState;
    ippStateModified = true;
    ippStateNull = (ippState == null);
  }

  /**
   * Sets the field IppState to null
   */ 
  public void setNullIppState() {
    ippState = null;
    ippStateModified = true;
    ippStateNull = true;
  }

  /**
   * This method gives you the nullity of IppState table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullIppState() {
    return ippStateNull;
  }

  /**
   * Returns the value for the field RupState
   *
   * @return RupState
   */
  public String getRupState() {
    if (rupState == null)
      return "";
    if (rupState.equals("null"))
      return "";
    return rupState;
  }

  /**
   * Sets the value for the field RupState
   *
   * @param _rupState
   */
  public void setRupState(String _rupState) {
    rupState = _rupState;
    rupStateModified = true;
    rupStateNull = (rupState == null);
  }

  /**
   * Sets the field RupState to null
   */ 
  public void setNullRupState() {
    rupState = null;
    rupStateModified = true;
    rupStateNull = true;
  }

  /**
   * This method gives you the nullity of RupState table column. You have to use it to find a
   * registry with a null value.
   *
   * @return 
   */
  public boolean isNullRupState() {
    return rupStateNull;
  }


  /**
   * Returns a copy of this object through its setters
   *
   * @return myCenopeProcaPlanes
   */
  public CenopeProcaPlanes copy() {
      CenopeProcaPlanes myCenopeProcaPlanes = new CenopeProcaPlanes();
      if (idPlanNull)
         myCenopeProcaPlanes.setNullIdPlan();
      else
         myCenopeProcaPlanes.setIdPlan(getIdPlan());
      if (idSecuencialElementosNull)
         myCenopeProcaPlanes.setNullIdSecuencialElementos();
      else
         myCenopeProcaPlanes.setIdSecuencialElementos(getIdSecuencialElementos());
      if (codEstadoNull)
         myCenopeProcaPlanes.setNullCodEstado();
      else
         myCenopeProcaPlanes.setCodEstado(getCodEstado());
      if (codUsuarioConvNull)
         myCenopeProcaPlanes.setNullCodUsuarioConv();
      else
         myCenopeProcaPlanes.setCodUsuarioConv(getCodUsuarioConv());
      if (fecPlanNull)
         myCenopeProcaPlanes.setNullFecPlan();
      else
         myCenopeProcaPlanes.setFecPlanExtended(getFecPlan());
      if (fecConvalidaNull)
         myCenopeProcaPlanes.setNullFecConvalida();
      else
         myCenopeProcaPlanes.setFecConvalidaExtended(getFecConvalida());
      if (createDateNull)
         myCenopeProcaPlanes.setNullCreateDate();
      else
         myCenopeProcaPlanes.setCreateDate(getCreateDate());
      if (updateDateNull)
         myCenopeProcaPlanes.setNullUpdateDate();
      else
         myCenopeProcaPlanes.setUpdateDateExtended(getUpdateDate());
      if (updateUserNull)
         myCenopeProcaPlanes.setNullUpdateUser();
      else
         myCenopeProcaPlanes.setUpdateUser(getUpdateUser());
      if (updateProgramNull)
         myCenopeProcaPlanes.setNullUpdateProgram();
      else
         myCenopeProcaPlanes.setUpdateProgram(getUpdateProgram());
      if (optimistLockNull)
         myCenopeProcaPlanes.setNullOptimistLock();
      else
         myCenopeProcaPlanes.setOptimistLock(getOptimistLock());
      if (tipoMercadoNull)
         myCenopeProcaPlanes.setNullTipoMercado();
      else
         myCenopeProcaPlanes.setTipoMercado(getTipoMercado());
      if (ippStateNull)
         myCenopeProcaPlanes.setNullIppState();
      else
         myCenopeProcaPlanes.setIppState(getIppState());
      if (rupStateNull)
         myCenopeProcaPlanes.setNullRupState();
      else
         myCenopeProcaPlanes.setRupState(getRupState());

     return myCenopeProcaPlanes;
  }

  /**
   * Sets the flag the fields modified in false
   */
  protected void resetModifiedFlags() {
      idPlanModified = false;
      idSecuencialElementosModified = false;
      codEstadoModified = false;
      codUsuarioConvModified = false;
      fecPlanModified = false;
      fecConvalidaModified = false;
      createDateModified = false;
      updateDateModified = false;
      updateUserModified = false;
      updateProgramModified = false;
      optimistLockModified = false;
      tipoMercadoModified = false;
      ippStateModified = false;
      rupStateModified = false;

  }

  protected void setModifiedFlags() {
     idPlanModified = true;
     idSecuencialElementosModified = true;
     codEstadoModified = true;
     codUsuarioConvModified = true;
     fecPlanModified = true;
     fecConvalidaModified = true;
     createDateModified = true;
     updateDateModified = true;
     updateUserModified = true;
     updateProgramModified = true;
     optimistLockModified = true;
     tipoMercadoModified = true;
     ippStateModified = true;
     rupStateModified = true;
  }

  /**
   * Inserts a new row in the table CENOPE_PROCA_PLANES
   *
   * @param _connection
   *
   * @return true if the insert was performed
   *
   * @exception SQLException
   */ 
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer("");
    StringBuffer strValues = new StringBuffer("");

    char cFirstTime = ' ';

    if(!createDateModified)
      setCreateDate(new java.sql.Date(System.currentTimeMillis()));
    if(idPlanModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PLAN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(idSecuencialElementosModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(codEstadoModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ESTADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(codUsuarioConvModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_CONV");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(fecPlanModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_PLAN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(fecConvalidaModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_CONVALIDA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(createDateModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(updateDateModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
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

    if(updateProgramModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(tipoMercadoModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TIPO_MERCADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(ippStateModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IPP_STATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if(rupStateModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("RUP_STATE");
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

    StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
	strSentence.append("INSERT INTO CENOPE_PROCA_PLANES(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement(strSentence.toString());

        if(idPlanModified){
          if (idPlanNull) {
             ps.setNull(iIndex, Types.NUMERIC);
          }
          else {
             ps.setLong(iIndex, idPlan);
          }
          iIndex++;
        }

        if(idSecuencialElementosModified){
          if (idSecuencialElementosNull) {
             ps.setNull(iIndex, Types.NUMERIC);
          }
          else {
             ps.setLong(iIndex, idSecuencialElementos);
          }
          iIndex++;
        }

        if(codEstadoModified){
          if (codEstadoNull) {
             ps.setNull(iIndex, Types.VARCHAR);
          }
          else {
             ps.setString(iIndex, codEstado);
          }
          iIndex++;
        }

        if(codUsuarioConvModified){
          if (codUsuarioConvNull) {
             ps.setNull(iIndex, Types.VARCHAR);
          }
          else {
             ps.setString(iIndex, codUsuarioConv);
          }
          iIndex++;
        }

        if(fecPlanModified){
          if (fecPlanNull) {
             ps.setNull(iIndex, Types.DATE);
          }
          else {
             ps.setTimestamp(iIndex, new Timestamp(fecPlan.getTime()));
          }
          iIndex++;
        }

        if(fecConvalidaModified){
          if (fecConvalidaNull) {
             ps.setNull(iIndex, Types.DATE);
          }
          else {
             ps.setTimestamp(iIndex, new Timestamp(fecConvalida.getTime()));
          }
          iIndex++;
        }

        if(createDateModified){
          if (createDateNull) {
             ps.setNull(iIndex, Types.DATE);
          }
          else {
             ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
          }
          iIndex++;
        }

        if(updateDateModified){
          if (updateDateNull) {
             ps.setNull(iIndex, Types.DATE);
          }
          else {
             ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
          }
          iIndex++;
        }

        if(updateUserModified){
          if (updateUserNull) {
             ps.setNull(iIndex, Types.VARCHAR);
          }
          else {
             ps.setString(iIndex, updateUser);
          }
          iIndex++;
        }

        if(updateProgramModified){
          if (updateProgramNull) {
             ps.setNull(iIndex, Types.VARCHAR);
          }
          else {
             ps.setString(iIndex, updateProgram);
          }
          iIndex++;
        }

        if(tipoMercadoModified){
          if (tipoMercadoNull) {
             ps.setNull(iIndex, Types.VARCHAR);
          }
          else {
             ps.setString(iIndex, tipoMercado);
          }
          iIndex++;
        }

        if(ippStateModified){
          if (ippStateNull) {
             ps.setNull(iIndex, Types.VARCHAR);
          }
          else {
             ps.setString(iIndex, ippState);
          }
          iIndex++;
        }

        if(rupStateModified){
          if (rupStateNull) {
             ps.setNull(iIndex, Types.VARCHAR);
          }
          else {
             ps.setString(iIndex, rupState);
          }
          iIndex++;
        }

        ps.setLong(iIndex, 1);
        this.setOptimistLock(1);
         
        ps.executeUpdate();

    } finally {
        if (ps != null)
           ps.close();
    }
    this.resetModifiedFlags();
    return true;
  }

 /**
  * Inserts all the values in the table. Can be used to send all the values 
  * in one entry.
  * 
  *
  * @param _connection
  *
  * @return true if the insert was performed
  *
  * @exception SQLException
  */ 
  public boolean insertAll(Connection _connection) throws SQLException {

    PreparedStatement ps = null;
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement(SQL_INSERT_ALL);

        if (idPlanNull) {
           ps.setNull(iIndex, Types.NUMERIC);
        }
        else {
           ps.setLong(iIndex, idPlan);
        }
        iIndex++;

        if (idSecuencialElementosNull) {
           ps.setNull(iIndex, Types.NUMERIC);
        }
        else {
           ps.setLong(iIndex, idSecuencialElementos);
        }
        iIndex++;

        if (codEstadoNull) {
           ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
           ps.setString(iIndex, codEstado);
        }
        iIndex++;

        if (codUsuarioConvNull) {
           ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
           ps.setString(iIndex, codUsuarioConv);
        }
        iIndex++;

        if (fecPlanNull) {
           ps.setNull(iIndex, Types.DATE);
        }
        else {
           ps.setTimestamp(iIndex, new Timestamp(fecPlan.getTime()));
        }
        iIndex++;

        if (fecConvalidaNull) {
           ps.setNull(iIndex, Types.DATE);
        }
        else {
           ps.setTimestamp(iIndex, new Timestamp(fecConvalida.getTime()));
        }
        iIndex++;

        if (createDateNull) {
           ps.setNull(iIndex, Types.DATE);
        }
        else {
           ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
        }
        iIndex++;

        if (updateDateNull) {
           ps.setNull(iIndex, Types.DATE);
        }
        else {
           ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
        }
        iIndex++;

        if (updateUserNull) {
           ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
           ps.setString(iIndex, updateUser);
        }
        iIndex++;

        if (updateProgramNull) {
           ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
           ps.setString(iIndex, updateProgram);
        }
        iIndex++;

        if (tipoMercadoNull) {
           ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
           ps.setString(iIndex, tipoMercado);
        }
        iIndex++;

        if (ippStateNull) {
           ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
           ps.setString(iIndex, ippState);
        }
        iIndex++;

        if (rupStateNull) {
           ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
           ps.setString(iIndex, rupState);
        }
        iIndex++;

        ps.setLong(iIndex, 1);
        this.setOptimistLock(1);
         
        ps.executeUpdate();

    } finally {
        if (ps != null)
           ps.close();
    }
    this.resetModifiedFlags();
    return true;
  }


  /**
   * Updates the values in the table CENOPE_PROCA_PLANES for the current bean
   *
   * @param _connection
   *
   * @return true if the update was performed
   *
   * @exception SQLException
   * @exception isf.persistence.GcgcCorruptedRegisterException
   */ 
  public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer("");

    boolean hasColumnToUpdate = false;
    char cFirstTime = ' ';
    long lNextOptimistLock = 1;

    if(!createDateModified && createDateNull)
      setCreateDate(new java.sql.Date(System.currentTimeMillis()));

    if(idPlanModified){
      strSet.append(cFirstTime);
      strSet.append("ID_PLAN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if(idSecuencialElementosModified){
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if(codEstadoModified){
      strSet.append(cFirstTime);
      strSet.append("COD_ESTADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if(codUsuarioConvModified){
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_CONV");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if(fecPlanModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_PLAN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if(fecConvalidaModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_CONVALIDA");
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

    if(updateUserModified){
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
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

    if(tipoMercadoModified){
      strSet.append(cFirstTime);
      strSet.append("TIPO_MERCADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if(ippStateModified){
      strSet.append(cFirstTime);
      strSet.append("IPP_STATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if(rupStateModified){
      strSet.append(cFirstTime);
      strSet.append("RUP_STATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
        StringBuffer strSentence = new StringBuffer(67 + strSet.length());
	    strSentence.append("UPDATE CENOPE_PROCA_PLANES SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_PLAN=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            if(idPlanModified){
              if (idPlanNull) {
                 psUpdate.setNull(iIndex, Types.NUMERIC);
              }
              else {
                 psUpdate.setLong(iIndex, idPlan);
              }
              iIndex++;
            }

            if(idSecuencialElementosModified){
              if (idSecuencialElementosNull) {
                 psUpdate.setNull(iIndex, Types.NUMERIC);
              }
              else {
                 psUpdate.setLong(iIndex, idSecuencialElementos);
              }
              iIndex++;
            }

            if(codEstadoModified){
              if (codEstadoNull) {
                 psUpdate.setNull(iIndex, Types.VARCHAR);
              }
              else {
                 psUpdate.setString(iIndex, codEstado);
              }
              iIndex++;
            }

            if(codUsuarioConvModified){
              if (codUsuarioConvNull) {
                 psUpdate.setNull(iIndex, Types.VARCHAR);
              }
              else {
                 psUpdate.setString(iIndex, codUsuarioConv);
              }
              iIndex++;
            }

            if(fecPlanModified){
              if (fecPlanNull) {
                 psUpdate.setNull(iIndex, Types.DATE);
              }
              else {
                 psUpdate.setTimestamp(iIndex, new Timestamp(fecPlan.getTime()));
              }
              iIndex++;
            }

            if(fecConvalidaModified){
              if (fecConvalidaNull) {
                 psUpdate.setNull(iIndex, Types.DATE);
              }
              else {
                 psUpdate.setTimestamp(iIndex, new Timestamp(fecConvalida.getTime()));
              }
              iIndex++;
            }

            if(createDateModified){
              if (createDateNull) {
                 psUpdate.setNull(iIndex, Types.DATE);
              }
              else {
                 psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
              }
              iIndex++;
            }

            if(updateDateModified){
              if (updateDateNull) {
                 psUpdate.setNull(iIndex, Types.DATE);
              }
              else {
                 psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
              }
              iIndex++;
            }

            if(updateUserModified){
              if (updateUserNull) {
                 psUpdate.setNull(iIndex, Types.VARCHAR);
              }
              else {
                 psUpdate.setString(iIndex, updateUser);
              }
              iIndex++;
            }

            if(updateProgramModified){
              if (updateProgramNull) {
                 psUpdate.setNull(iIndex, Types.VARCHAR);
              }
              else {
                 psUpdate.setString(iIndex, updateProgram);
              }
              iIndex++;
            }

            if(tipoMercadoModified){
              if (tipoMercadoNull) {
                 psUpdate.setNull(iIndex, Types.VARCHAR);
              }
              else {
                 psUpdate.setString(iIndex, tipoMercado);
              }
              iIndex++;
            }

            if(ippStateModified){
              if (ippStateNull) {
                 psUpdate.setNull(iIndex, Types.VARCHAR);
              }
              else {
                 psUpdate.setString(iIndex, ippState);
              }
              iIndex++;
            }

            if(rupStateModified){
              if (rupStateNull) {
                 psUpdate.setNull(iIndex, Types.VARCHAR);
              }
              else {
                 psUpdate.setString(iIndex, rupState);
              }
              iIndex++;
            }

            if(optimistLock < 99){
                lNextOptimistLock = optimistLock+1;
            }
            else
                lNextOptimistLock = 1;

            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;

            psUpdate.setLong(iIndex, idPlan);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);
                
            if (psUpdate.executeUpdate()==0) {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_PLANES");
            }
        } finally {
            if (psUpdate != null)
               psUpdate.close();
        }
        this.setOptimistLock(lNextOptimistLock);
        this.resetModifiedFlags();
    }

    return true;
  }

  /**
   * Deletes the row of the current bean, matched by primary key and optimistic lock
   *
   * @param _connection
   *
   * @return true if the delete was performed
   *
   * @exception SQLException
   * @exception isf.persistence.GcgcCorruptedRegisterException
   */ 
  public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement(SQL_DELETE);

        ps.setLong(iIndex, idPlan);
        iIndex++;
        ps.setLong(iIndex, optimistLock);
            
        if (ps.executeUpdate()==0) {
            throw new isf.persistence.GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PROCA_PLANES");
        }
    } finally {
        if (ps != null)
           ps.close();
    }
    this.setModifiedFlags();
    return true;
  }

  /**
   * Reads a row from the table CENOPE_PROCA_PLANES according to the primary key
   *
   * @param _connection
   * @param _idPlan
   *
   * @return the bean with the information read
   *
   * @exception SQLException
   */ 
  public static CenopeProcaPlanes read(Connection _connection, long _idPlan)
                                         throws SQLException {

    CenopeProcaPlanes refCenopeProcaPlanes = new CenopeProcaPlanes();
    PreparedStatement ps = null;
    ResultSet rs = null;
    boolean b_result = false;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);

    ps.setLong(iIndex, _idPlan);
    iIndex++;

    rs = ps.executeQuery();
    b_result = rs.next();

    if (b_result) {
       refCenopeProcaPlanes.loadResultSet(rs);
    }
    else {
        refCenopeProcaPlanes = null;
    }

    ps.close();
    return refCenopeProcaPlanes;
  }

  /**
   * Loads the fields of this bean from the current row of the given ResultSet
   *
   * @param _rs ResultSet with the information
   *
   * @exception SQLException
   */ 

  public void loadResultSet(ResultSet _rs) throws SQLException {
    idPlan = _rs.getLong("ID_PLAN");
    idPlanNull = _rs.wasNull();
    idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull = _rs.wasNull();
    codEstado = _rs.getString("COD_ESTADO");
    codEstadoNull = _rs.wasNull();
    codUsuarioConv = _rs.getString("COD_USUARIO_CONV");
    codUsuarioConvNull = _rs.wasNull();
    if (_rs.getDate("FEC_PLAN")!=null) {
        fecPlan = new java.sql.Date(_rs.getDate("FEC_PLAN").getTime());
    } else {
        fecPlan = null;
    }
    fecPlanNull = _rs.wasNull();
    if (_rs.getDate("FEC_CONVALIDA")!=null) {
        fecConvalida = new java.sql.Date(_rs.getDate("FEC_CONVALIDA").getTime());
    } else {
        fecConvalida = null;
    }
    fecConvalidaNull = _rs.wasNull();
    if (_rs.getDate("CREATE_DATE")!=null) {
        createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
    } else {
        createDate = null;
    }
    createDateNull = _rs.wasNull();
    if (_rs.getDate("UPDATE_DATE")!=null) {
        updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
    } else {
        updateDate = null;
    }
    updateDateNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    tipoMercado = _rs.getString("TIPO_MERCADO");
    tipoMercadoNull = _rs.wasNull();
    ippState = _rs.getString("IPP_STATE");
    ippStateNull = _rs.wasNull();
    rupState = _rs.getString("RUP_STATE");
    rupStateNull = _rs.wasNull();
    this.resetModifiedFlags();
  }

  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

    String query = "SELECT * FROM CENOPE_PROCA_PLANES ";
    if (_where!=null && _where.trim().length()>0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort!=null && _sort.trim().length()>0) {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeProcaPlaneses = new Vector();
    while(ls_rs.next()) {
        CenopeProcaPlanes myCenopeProcaPlanes = new CenopeProcaPlanes();
        myCenopeProcaPlanes.loadResultSet(ls_rs);
        myCenopeProcaPlaneses.addElement(myCenopeProcaPlanes);
    }
    ls_rs.close();
    myStatement.close();

    return myCenopeProcaPlaneses;
  }

  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

    String query = "SELECT * FROM CENOPE_PROCA_PLANES ";
    if (_where!=null && _where.trim().length()>0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort!=null && _sort.trim().length()>0) {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeProcaPlaneses = new SQLIterator(ls_rs);
    return itCenopeProcaPlaneses;
  }

  /**
   * Returns the number of rows for the given where
   *
   * @param _connection
   * @param _where The where for the query
   *
   * @return Long with the number of rows
   *
   * @exception java.sql.SQLException
   */ 
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_PLANES ";
      if (_where!=null && _where.trim().length()>0) {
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

  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROCA_PLANES ";
      if (_where!=null && _where.trim().length()>0) {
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

  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROCA_PLANES ";
      if (_where!=null && _where.trim().length()>0) {
        query += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if(ls_rs.next()) {
          obj_result = ls_rs.getObject("CALCULATION");
          if (obj_result instanceof BigDecimal) {
              obj_result = new Double(((BigDecimal) obj_result).doubleValue());
          } else if (obj_result instanceof Timestamp) {
              obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
          }
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
  }

  /**
   * Returns the max value for the given where
   *
   * @param _connection
   * @param _where The where for the query
   * @param _columnName The name of de column to execute the function
   *
   * @return Object with the values. This function can return Date or Double columns
   *
   * @exception java.sql.SQLException
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Returns the min value for the given where
   *
   * @param _connection
   * @param _where The where for the query
   * @param _columnName The name of de column to execute the function
   *
   * @return Object with the values. This function can return Date or Double columns
   *
   * @exception java.sql.SQLException
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  public void newId(Connection _connection) throws SQLException {
    ResultSet rs = null;
    Statement st = null;
    try {
        st = _connection.createStatement();
        rs = st.executeQuery("SELECT CENOPE_SEQ_PROCA_PLANES.NEXTVAL FROM DUAL");
        if(rs.next())
            this.setIdPlan(rs.getLong(1));
        rs.close();
    } finally {
        if (st != null)
           st.close();
    }
  }

  public void newId() throws SQLException {
    isf.db.Pool refPool = isf.db.Pool.getInstance();
    Connection conn = null;
    try {
        conn = refPool.getConnection();
        this.newId(conn);
    }
    finally {
        if (conn != null)
           refPool.freeConnection(conn);
    }
  }

  protected static class SQLIterator implements ISQLIterator {
     ResultSet rs;
     boolean ne;

     public SQLIterator(ResultSet _rs) throws SQLException {
         this.rs = _rs;
         ne = rs.next();
     }

     public boolean hasNext() throws SQLException {
        return ne;
     }

     public Object next() throws SQLException {
       if (hasNext()) {
           CenopeProcaPlanes myCenopeProcaPlanes = new CenopeProcaPlanes();
           myCenopeProcaPlanes.loadResultSet(rs);
           ne = rs.next();
           return myCenopeProcaPlanes;
       } else {
           throw new java.util.NoSuchElementException();
       }
     }

     public void close() throws SQLException {
         Statement st = rs.getStatement();
         rs.close();
         st.close();
     }
  }

}
