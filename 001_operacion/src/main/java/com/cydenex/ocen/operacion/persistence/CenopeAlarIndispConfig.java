package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class which represents the table CENOPE_ALAR_INDISP_CONFIG.
 */
public class CenopeAlarIndispConfig {

  /**
   * SQL sentence for inserting a resource
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ALAR_INDISP_CONFIG(ID_CONFIG,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,RANGO_INICIO,RANGO_FIN,DIF_ENERGIA,RANGO_DURACION,COD_ORIGEN_INDISP,INTERVAL_ANT_INDISP,INTERVAL_POST_INDISP,FECHA_ULT_CARACT,INT_ANT_DES,INT_POST_DES,INT_ANT_LIM,INT_POS_LIM,INT_ANT_CARAC_DES,INT_POS_CARAC_DES,INT_ANT_CASAC_ENERG,INT_POS_CASAC_ENERG,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * SQL sentence for deleting a resource
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_ALAR_INDISP_CONFIG WHERE ID_CONFIG=? AND OPTIMIST_LOCK=?";

  /**
   * SQL sentence for reading a resource
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_ALAR_INDISP_CONFIG WHERE ID_CONFIG=?";

  /**
   * Attribute idConfig.
   */
  private long idConfig;
  private boolean idConfigNull=true;
  private boolean idConfigModified=false;
  
  /**
   * Attribute updateProgram.
   */
  private String updateProgram;
  private boolean updateProgramNull=true;
  private boolean updateProgramModified=false;
  
  /**
   * Attribute updateUser.
   */
  private String updateUser;
  private boolean updateUserNull=true;
  private boolean updateUserModified=false;
  
  /**
   * Attribute createDate.
   */
  private Date createDate;
  private boolean createDateNull=true;
  private boolean createDateModified=false;
  
  /**
   * Attribute updateDate.
   */
  private Date updateDate;
  private boolean updateDateNull=true;
  private boolean updateDateModified=false;
  
  /**
   * Attribute optimistLock.
   */
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;
  
  /**
   * Attribute rangoInicio.
   */
  private long rangoInicio;
  private boolean rangoInicioNull=true;
  private boolean rangoInicioModified=false;
  
  /**
   * Attribute rangoFin.
   */
  private long rangoFin;
  private boolean rangoFinNull=true;
  private boolean rangoFinModified=false;
  
  /**
   * Attribute difEnergia.
   */
  private long difEnergia;
  private boolean difEnergiaNull=true;
  private boolean difEnergiaModified=false;
  
  /**
   * Attribute rangoDuracion.
   */
  private long rangoDuracion;
  private boolean rangoDuracionNull=true;
  private boolean rangoDuracionModified=false;
  
  /**
   * Attribute codOrigenIndisp.
   */
  private String codOrigenIndisp;
  private boolean codOrigenIndispNull=true;
  private boolean codOrigenIndispModified=false;
  
  /**
   * Attribute intervalAntIndisp.
   */
  private long intervalAntIndisp;
  private boolean intervalAntIndispNull=true;
  private boolean intervalAntIndispModified=false;
  
  /**
   * Attribute intervalPostIndisp.
   */
  private long intervalPostIndisp;
  private boolean intervalPostIndispNull=true;
  private boolean intervalPostIndispModified=false;
  
  /**
   * Attribute fechaUltCaract.
   */
  private Date fechaUltCaract;
  private boolean fechaUltCaractNull=true;
  private boolean fechaUltCaractModified=false;
  
  /**
   * Attribute intAntDes.
   */
  private long intAntDes;
  private boolean intAntDesNull=true;
  private boolean intAntDesModified=false;
  
  /**
   * Attribute intPostDes.
   */
  private long intPostDes;
  private boolean intPostDesNull=true;
  private boolean intPostDesModified=false;
  
  /**
   * Attribute intAntLim.
   */
  private long intAntLim;
  private boolean intAntLimNull=true;
  private boolean intAntLimModified=false;
  
  /**
   * Attribute intPosLim.
   */
  private long intPosLim;
  private boolean intPosLimNull=true;
  private boolean intPosLimModified=false;
  
  /**
   * Attribute intAntCaracDes.
   */
  private long intAntCaracDes;
  private boolean intAntCaracDesNull=true;
  private boolean intAntCaracDesModified=false;
  
  /**
   * Attribute intPosCaracDes.
   */
  private long intPosCaracDes;
  private boolean intPosCaracDesNull=true;
  private boolean intPosCaracDesModified=false;
  
  /**
   * Attribute intAntCasacEnerg.
   */
  private long intAntCasacEnerg;
  private boolean intAntCasacEnergNull=true;
  private boolean intAntCasacEnergModified=false;
  
  /**
   * Attribute intPosCasacEnerg.
   */
  private long intPosCasacEnerg;
  private boolean intPosCasacEnergNull=true;
  private boolean intPosCasacEnergModified=false;
  
  
  /**
   * Get attribute idConfig.
   */
  public long getIdConfig() {
    return idConfig;
    
  }
  
  /**
   * Set attribute idConfig. (is PK)
   *
   * @param _idConfig new value
   */
  public void setIdConfig(long _idConfig) {
    idConfig=_idConfig;
    idConfigModified=true;
    idConfigNull=false;
  }
  /**
   * Set attribute idConfig to null value
   */
  public void setNullIdConfig() {
    idConfig=0;
    idConfigModified=true;
    idConfigNull=true;
  }
  /**
   * Aggregate function (sum) of attribute idConfig.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIdConfig(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CONFIG");
  }
  /**
   * Return if idConfig is a null value.
   *
   * @return true if idConfig is a SQL null value
   */
  public boolean isNullIdConfig() {
    return idConfigNull;
  }  /**
   * Get attribute updateProgram.
   */
  public String getUpdateProgram() {
    if (updateProgram==null) return "";
    else if (updateProgram.equals("null")) return "";
    else return updateProgram;
    
  }
  
  /**
   * Set attribute updateProgram.
   *
   * @param _updateProgram new value
   */
  public void setUpdateProgram(String _updateProgram) {
    updateProgram=_updateProgram;
    updateProgramModified=true;
    updateProgramNull=updateProgram==null;
  }
  /**
   * Set attribute updateProgram to null value
   */
  public void setNullUpdateProgram() {
    updateProgram=null;
    updateProgramModified=true;
    updateProgramNull=true;
  }
  /**
   * Return if updateProgram is a null value.
   *
   * @return true if updateProgram is a SQL null value
   */
  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }  /**
   * Get attribute updateUser.
   */
  public String getUpdateUser() {
    if (updateUser==null) return "";
    else if (updateUser.equals("null")) return "";
    else return updateUser;
    
  }
  
  /**
   * Set attribute updateUser.
   *
   * @param _updateUser new value
   */
  public void setUpdateUser(String _updateUser) {
    updateUser=_updateUser;
    updateUserModified=true;
    updateUserNull=updateUser==null;
  }
  /**
   * Set attribute updateUser to null value
   */
  public void setNullUpdateUser() {
    updateUser=null;
    updateUserModified=true;
    updateUserNull=true;
  }
  /**
   * Return if updateUser is a null value.
   *
   * @return true if updateUser is a SQL null value
   */
  public boolean isNullUpdateUser() {
    return updateUserNull;
  }  /**
   * Get attribute createDate.
   */
  public Date getCreateDate() {
    return createDate;
    
  }
  
  /**
   * Set attribute createDate, dropping the time part.
   *
   * @param _createDate new value
   */
  public void setCreateDate(Date _createDate) {
    createDate=SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified=true;
    createDateNull=createDate==null;
  }
  /**
   * Set attribute createDate, keeping the time part.
   *
   * @param _createDate new value
   */
  public void setCreateDateExtended(Date _createDate) {
    createDate=_createDate;
    createDateModified=true;
    createDateNull=createDate==null;
  }
  /**
   * Set attribute createDate to null value
   */
  public void setNullCreateDate() {
    createDate=null;
    createDateModified=true;
    createDateNull=true;
  }
  /**
   * Return if createDate is a null value.
   *
   * @return true if createDate is a SQL null value
   */
  public boolean isNullCreateDate() {
    return createDateNull;
  }  /**
   * Get attribute updateDate.
   */
  public Date getUpdateDate() {
    return updateDate;
    
  }
  
  /**
   * Set attribute updateDate, dropping the time part.
   *
   * @param _updateDate new value
   */
  public void setUpdateDate(Date _updateDate) {
    updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified=true;
    updateDateNull=updateDate==null;
  }
  /**
   * Set attribute updateDate, keeping the time part.
   *
   * @param _updateDate new value
   */
  public void setUpdateDateExtended(Date _updateDate) {
    updateDate=_updateDate;
    updateDateModified=true;
    updateDateNull=updateDate==null;
  }
  /**
   * Set attribute updateDate to null value
   */
  public void setNullUpdateDate() {
    updateDate=null;
    updateDateModified=true;
    updateDateNull=true;
  }
  /**
   * Return if updateDate is a null value.
   *
   * @return true if updateDate is a SQL null value
   */
  public boolean isNullUpdateDate() {
    return updateDateNull;
  }  /**
   * Get attribute optimistLock.
   */
  public long getOptimistLock() {
    return optimistLock;
    
  }
  
  /**
   * Set attribute optimistLock.
   *
   * @param _optimistLock new value
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock=_optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
  }
  /**
   * Set attribute optimistLock to null value
   */
  public void setNullOptimistLock() {
    optimistLock=0;
    optimistLockModified=true;
    optimistLockNull=true;
  }
  /**
   * Aggregate function (sum) of attribute optimistLock.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumOptimistLock(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  /**
   * Return if optimistLock is a null value.
   *
   * @return true if optimistLock is a SQL null value
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }  /**
   * Get attribute rangoInicio.
   */
  public long getRangoInicio() {
    return rangoInicio;
    
  }
  
  /**
   * Set attribute rangoInicio.
   *
   * @param _rangoInicio new value
   */
  public void setRangoInicio(long _rangoInicio) {
    rangoInicio=_rangoInicio;
    rangoInicioModified=true;
    rangoInicioNull=false;
  }
  /**
   * Set attribute rangoInicio to null value
   */
  public void setNullRangoInicio() {
    rangoInicio=0;
    rangoInicioModified=true;
    rangoInicioNull=true;
  }
  /**
   * Aggregate function (sum) of attribute rangoInicio.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumRangoInicio(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "RANGO_INICIO");
  }
  /**
   * Return if rangoInicio is a null value.
   *
   * @return true if rangoInicio is a SQL null value
   */
  public boolean isNullRangoInicio() {
    return rangoInicioNull;
  }  /**
   * Get attribute rangoFin.
   */
  public long getRangoFin() {
    return rangoFin;
    
  }
  
  /**
   * Set attribute rangoFin.
   *
   * @param _rangoFin new value
   */
  public void setRangoFin(long _rangoFin) {
    rangoFin=_rangoFin;
    rangoFinModified=true;
    rangoFinNull=false;
  }
  /**
   * Set attribute rangoFin to null value
   */
  public void setNullRangoFin() {
    rangoFin=0;
    rangoFinModified=true;
    rangoFinNull=true;
  }
  /**
   * Aggregate function (sum) of attribute rangoFin.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumRangoFin(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "RANGO_FIN");
  }
  /**
   * Return if rangoFin is a null value.
   *
   * @return true if rangoFin is a SQL null value
   */
  public boolean isNullRangoFin() {
    return rangoFinNull;
  }  /**
   * Get attribute difEnergia.
   */
  public long getDifEnergia() {
    return difEnergia;
    
  }
  
  /**
   * Set attribute difEnergia.
   *
   * @param _difEnergia new value
   */
  public void setDifEnergia(long _difEnergia) {
    difEnergia=_difEnergia;
    difEnergiaModified=true;
    difEnergiaNull=false;
  }
  /**
   * Set attribute difEnergia to null value
   */
  public void setNullDifEnergia() {
    difEnergia=0;
    difEnergiaModified=true;
    difEnergiaNull=true;
  }
  /**
   * Aggregate function (sum) of attribute difEnergia.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumDifEnergia(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "DIF_ENERGIA");
  }
  /**
   * Return if difEnergia is a null value.
   *
   * @return true if difEnergia is a SQL null value
   */
  public boolean isNullDifEnergia() {
    return difEnergiaNull;
  }  /**
   * Get attribute rangoDuracion.
   */
  public long getRangoDuracion() {
    return rangoDuracion;
    
  }
  
  /**
   * Set attribute rangoDuracion.
   *
   * @param _rangoDuracion new value
   */
  public void setRangoDuracion(long _rangoDuracion) {
    rangoDuracion=_rangoDuracion;
    rangoDuracionModified=true;
    rangoDuracionNull=false;
  }
  /**
   * Set attribute rangoDuracion to null value
   */
  public void setNullRangoDuracion() {
    rangoDuracion=0;
    rangoDuracionModified=true;
    rangoDuracionNull=true;
  }
  /**
   * Aggregate function (sum) of attribute rangoDuracion.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumRangoDuracion(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "RANGO_DURACION");
  }
  /**
   * Return if rangoDuracion is a null value.
   *
   * @return true if rangoDuracion is a SQL null value
   */
  public boolean isNullRangoDuracion() {
    return rangoDuracionNull;
  }  /**
   * Get attribute codOrigenIndisp.
   */
  public String getCodOrigenIndisp() {
    if (codOrigenIndisp==null) return "";
    else if (codOrigenIndisp.equals("null")) return "";
    else return codOrigenIndisp;
    
  }
  
  /**
   * Set attribute codOrigenIndisp.
   *
   * @param _codOrigenIndisp new value
   */
  public void setCodOrigenIndisp(String _codOrigenIndisp) {
    codOrigenIndisp=_codOrigenIndisp;
    codOrigenIndispModified=true;
    codOrigenIndispNull=codOrigenIndisp==null;
  }
  /**
   * Set attribute codOrigenIndisp to null value
   */
  public void setNullCodOrigenIndisp() {
    codOrigenIndisp=null;
    codOrigenIndispModified=true;
    codOrigenIndispNull=true;
  }
  /**
   * Return if codOrigenIndisp is a null value.
   *
   * @return true if codOrigenIndisp is a SQL null value
   */
  public boolean isNullCodOrigenIndisp() {
    return codOrigenIndispNull;
  }  /**
   * Get attribute intervalAntIndisp.
   */
  public long getIntervalAntIndisp() {
    return intervalAntIndisp;
    
  }
  
  /**
   * Set attribute intervalAntIndisp.
   *
   * @param _intervalAntIndisp new value
   */
  public void setIntervalAntIndisp(long _intervalAntIndisp) {
    intervalAntIndisp=_intervalAntIndisp;
    intervalAntIndispModified=true;
    intervalAntIndispNull=false;
  }
  /**
   * Set attribute intervalAntIndisp to null value
   */
  public void setNullIntervalAntIndisp() {
    intervalAntIndisp=0;
    intervalAntIndispModified=true;
    intervalAntIndispNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intervalAntIndisp.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntervalAntIndisp(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INTERVAL_ANT_INDISP");
  }
  /**
   * Return if intervalAntIndisp is a null value.
   *
   * @return true if intervalAntIndisp is a SQL null value
   */
  public boolean isNullIntervalAntIndisp() {
    return intervalAntIndispNull;
  }  /**
   * Get attribute intervalPostIndisp.
   */
  public long getIntervalPostIndisp() {
    return intervalPostIndisp;
    
  }
  
  /**
   * Set attribute intervalPostIndisp.
   *
   * @param _intervalPostIndisp new value
   */
  public void setIntervalPostIndisp(long _intervalPostIndisp) {
    intervalPostIndisp=_intervalPostIndisp;
    intervalPostIndispModified=true;
    intervalPostIndispNull=false;
  }
  /**
   * Set attribute intervalPostIndisp to null value
   */
  public void setNullIntervalPostIndisp() {
    intervalPostIndisp=0;
    intervalPostIndispModified=true;
    intervalPostIndispNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intervalPostIndisp.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntervalPostIndisp(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INTERVAL_POST_INDISP");
  }
  /**
   * Return if intervalPostIndisp is a null value.
   *
   * @return true if intervalPostIndisp is a SQL null value
   */
  public boolean isNullIntervalPostIndisp() {
    return intervalPostIndispNull;
  }  /**
   * Get attribute fechaUltCaract.
   */
  public Date getFechaUltCaract() {
    return fechaUltCaract;
    
  }
  
  /**
   * Set attribute fechaUltCaract, dropping the time part.
   *
   * @param _fechaUltCaract new value
   */
  public void setFechaUltCaract(Date _fechaUltCaract) {
    fechaUltCaract=SQLLanguageHelper.simpleDateWithoutTime(_fechaUltCaract);
    fechaUltCaractModified=true;
    fechaUltCaractNull=fechaUltCaract==null;
  }
  /**
   * Set attribute fechaUltCaract, keeping the time part.
   *
   * @param _fechaUltCaract new value
   */
  public void setFechaUltCaractExtended(Date _fechaUltCaract) {
    fechaUltCaract=_fechaUltCaract;
    fechaUltCaractModified=true;
    fechaUltCaractNull=fechaUltCaract==null;
  }
  /**
   * Set attribute fechaUltCaract to null value
   */
  public void setNullFechaUltCaract() {
    fechaUltCaract=null;
    fechaUltCaractModified=true;
    fechaUltCaractNull=true;
  }
  /**
   * Return if fechaUltCaract is a null value.
   *
   * @return true if fechaUltCaract is a SQL null value
   */
  public boolean isNullFechaUltCaract() {
    return fechaUltCaractNull;
  }  /**
   * Get attribute intAntDes.
   */
  public long getIntAntDes() {
    return intAntDes;
    
  }
  
  /**
   * Set attribute intAntDes.
   *
   * @param _intAntDes new value
   */
  public void setIntAntDes(long _intAntDes) {
    intAntDes=_intAntDes;
    intAntDesModified=true;
    intAntDesNull=false;
  }
  /**
   * Set attribute intAntDes to null value
   */
  public void setNullIntAntDes() {
    intAntDes=0;
    intAntDesModified=true;
    intAntDesNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intAntDes.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntAntDes(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INT_ANT_DES");
  }
  /**
   * Return if intAntDes is a null value.
   *
   * @return true if intAntDes is a SQL null value
   */
  public boolean isNullIntAntDes() {
    return intAntDesNull;
  }  /**
   * Get attribute intPostDes.
   */
  public long getIntPostDes() {
    return intPostDes;
    
  }
  
  /**
   * Set attribute intPostDes.
   *
   * @param _intPostDes new value
   */
  public void setIntPostDes(long _intPostDes) {
    intPostDes=_intPostDes;
    intPostDesModified=true;
    intPostDesNull=false;
  }
  /**
   * Set attribute intPostDes to null value
   */
  public void setNullIntPostDes() {
    intPostDes=0;
    intPostDesModified=true;
    intPostDesNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intPostDes.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntPostDes(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INT_POST_DES");
  }
  /**
   * Return if intPostDes is a null value.
   *
   * @return true if intPostDes is a SQL null value
   */
  public boolean isNullIntPostDes() {
    return intPostDesNull;
  }  /**
   * Get attribute intAntLim.
   */
  public long getIntAntLim() {
    return intAntLim;
    
  }
  
  /**
   * Set attribute intAntLim.
   *
   * @param _intAntLim new value
   */
  public void setIntAntLim(long _intAntLim) {
    intAntLim=_intAntLim;
    intAntLimModified=true;
    intAntLimNull=false;
  }
  /**
   * Set attribute intAntLim to null value
   */
  public void setNullIntAntLim() {
    intAntLim=0;
    intAntLimModified=true;
    intAntLimNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intAntLim.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntAntLim(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INT_ANT_LIM");
  }
  /**
   * Return if intAntLim is a null value.
   *
   * @return true if intAntLim is a SQL null value
   */
  public boolean isNullIntAntLim() {
    return intAntLimNull;
  }  /**
   * Get attribute intPosLim.
   */
  public long getIntPosLim() {
    return intPosLim;
    
  }
  
  /**
   * Set attribute intPosLim.
   *
   * @param _intPosLim new value
   */
  public void setIntPosLim(long _intPosLim) {
    intPosLim=_intPosLim;
    intPosLimModified=true;
    intPosLimNull=false;
  }
  /**
   * Set attribute intPosLim to null value
   */
  public void setNullIntPosLim() {
    intPosLim=0;
    intPosLimModified=true;
    intPosLimNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intPosLim.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntPosLim(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INT_POS_LIM");
  }
  /**
   * Return if intPosLim is a null value.
   *
   * @return true if intPosLim is a SQL null value
   */
  public boolean isNullIntPosLim() {
    return intPosLimNull;
  }  /**
   * Get attribute intAntCaracDes.
   */
  public long getIntAntCaracDes() {
    return intAntCaracDes;
    
  }
  
  /**
   * Set attribute intAntCaracDes.
   *
   * @param _intAntCaracDes new value
   */
  public void setIntAntCaracDes(long _intAntCaracDes) {
    intAntCaracDes=_intAntCaracDes;
    intAntCaracDesModified=true;
    intAntCaracDesNull=false;
  }
  /**
   * Set attribute intAntCaracDes to null value
   */
  public void setNullIntAntCaracDes() {
    intAntCaracDes=0;
    intAntCaracDesModified=true;
    intAntCaracDesNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intAntCaracDes.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntAntCaracDes(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INT_ANT_CARAC_DES");
  }
  /**
   * Return if intAntCaracDes is a null value.
   *
   * @return true if intAntCaracDes is a SQL null value
   */
  public boolean isNullIntAntCaracDes() {
    return intAntCaracDesNull;
  }  /**
   * Get attribute intPosCaracDes.
   */
  public long getIntPosCaracDes() {
    return intPosCaracDes;
    
  }
  
  /**
   * Set attribute intPosCaracDes.
   *
   * @param _intPosCaracDes new value
   */
  public void setIntPosCaracDes(long _intPosCaracDes) {
    intPosCaracDes=_intPosCaracDes;
    intPosCaracDesModified=true;
    intPosCaracDesNull=false;
  }
  /**
   * Set attribute intPosCaracDes to null value
   */
  public void setNullIntPosCaracDes() {
    intPosCaracDes=0;
    intPosCaracDesModified=true;
    intPosCaracDesNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intPosCaracDes.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntPosCaracDes(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INT_POS_CARAC_DES");
  }
  /**
   * Return if intPosCaracDes is a null value.
   *
   * @return true if intPosCaracDes is a SQL null value
   */
  public boolean isNullIntPosCaracDes() {
    return intPosCaracDesNull;
  }  /**
   * Get attribute intAntCasacEnerg.
   */
  public long getIntAntCasacEnerg() {
    return intAntCasacEnerg;
    
  }
  
  /**
   * Set attribute intAntCasacEnerg.
   *
   * @param _intAntCasacEnerg new value
   */
  public void setIntAntCasacEnerg(long _intAntCasacEnerg) {
    intAntCasacEnerg=_intAntCasacEnerg;
    intAntCasacEnergModified=true;
    intAntCasacEnergNull=false;
  }
  /**
   * Set attribute intAntCasacEnerg to null value
   */
  public void setNullIntAntCasacEnerg() {
    intAntCasacEnerg=0;
    intAntCasacEnergModified=true;
    intAntCasacEnergNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intAntCasacEnerg.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntAntCasacEnerg(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INT_ANT_CASAC_ENERG");
  }
  /**
   * Return if intAntCasacEnerg is a null value.
   *
   * @return true if intAntCasacEnerg is a SQL null value
   */
  public boolean isNullIntAntCasacEnerg() {
    return intAntCasacEnergNull;
  }  /**
   * Get attribute intPosCasacEnerg.
   */
  public long getIntPosCasacEnerg() {
    return intPosCasacEnerg;
    
  }
  
  /**
   * Set attribute intPosCasacEnerg.
   *
   * @param _intPosCasacEnerg new value
   */
  public void setIntPosCasacEnerg(long _intPosCasacEnerg) {
    intPosCasacEnerg=_intPosCasacEnerg;
    intPosCasacEnergModified=true;
    intPosCasacEnergNull=false;
  }
  /**
   * Set attribute intPosCasacEnerg to null value
   */
  public void setNullIntPosCasacEnerg() {
    intPosCasacEnerg=0;
    intPosCasacEnergModified=true;
    intPosCasacEnergNull=true;
  }
  /**
   * Aggregate function (sum) of attribute intPosCasacEnerg.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return sumatory value
   */
  public static double sumIntPosCasacEnerg(
    Connection _connection,
    String _where
  )
    throws SQLException {
    return sumByCriteria(_connection, _where, "INT_POS_CASAC_ENERG");
  }
  /**
   * Return if intPosCasacEnerg is a null value.
   *
   * @return true if intPosCasacEnerg is a SQL null value
   */
  public boolean isNullIntPosCasacEnerg() {
    return intPosCasacEnergNull;
  }
  /**
   * Return a copy of the object
   * If any embedded object must be cloned, then the subclass could have to override this method.
   */
  public CenopeAlarIndispConfig copy() {
    CenopeAlarIndispConfig newObj = new CenopeAlarIndispConfig();
    if (idConfigNull) newObj.setNullIdConfig();
    else newObj.setIdConfig(getIdConfig());
    
    if (updateProgramNull) newObj.setNullUpdateProgram();
    else newObj.setUpdateProgram(getUpdateProgram());
    
    if (updateUserNull) newObj.setNullUpdateUser();
    else newObj.setUpdateUser(getUpdateUser());
    
    if (createDateNull) newObj.setNullCreateDate();
    else newObj.setCreateDateExtended(getCreateDate());
    
    if (updateDateNull) newObj.setNullUpdateDate();
    else newObj.setUpdateDateExtended(getUpdateDate());
    
    if (optimistLockNull) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    
    if (rangoInicioNull) newObj.setNullRangoInicio();
    else newObj.setRangoInicio(getRangoInicio());
    
    if (rangoFinNull) newObj.setNullRangoFin();
    else newObj.setRangoFin(getRangoFin());
    
    if (difEnergiaNull) newObj.setNullDifEnergia();
    else newObj.setDifEnergia(getDifEnergia());
    
    if (rangoDuracionNull) newObj.setNullRangoDuracion();
    else newObj.setRangoDuracion(getRangoDuracion());
    
    if (codOrigenIndispNull) newObj.setNullCodOrigenIndisp();
    else newObj.setCodOrigenIndisp(getCodOrigenIndisp());
    
    if (intervalAntIndispNull) newObj.setNullIntervalAntIndisp();
    else newObj.setIntervalAntIndisp(getIntervalAntIndisp());
    
    if (intervalPostIndispNull) newObj.setNullIntervalPostIndisp();
    else newObj.setIntervalPostIndisp(getIntervalPostIndisp());
    
    if (fechaUltCaractNull) newObj.setNullFechaUltCaract();
    else newObj.setFechaUltCaractExtended(getFechaUltCaract());
    
    if (intAntDesNull) newObj.setNullIntAntDes();
    else newObj.setIntAntDes(getIntAntDes());
    
    if (intPostDesNull) newObj.setNullIntPostDes();
    else newObj.setIntPostDes(getIntPostDes());
    
    if (intAntLimNull) newObj.setNullIntAntLim();
    else newObj.setIntAntLim(getIntAntLim());
    
    if (intPosLimNull) newObj.setNullIntPosLim();
    else newObj.setIntPosLim(getIntPosLim());
    
    if (intAntCaracDesNull) newObj.setNullIntAntCaracDes();
    else newObj.setIntAntCaracDes(getIntAntCaracDes());
    
    if (intPosCaracDesNull) newObj.setNullIntPosCaracDes();
    else newObj.setIntPosCaracDes(getIntPosCaracDes());
    
    if (intAntCasacEnergNull) newObj.setNullIntAntCasacEnerg();
    else newObj.setIntAntCasacEnerg(getIntAntCasacEnerg());
    
    if (intPosCasacEnergNull) newObj.setNullIntPosCasacEnerg();
    else newObj.setIntPosCasacEnerg(getIntPosCasacEnerg());
    
    return newObj;
  }
  /**
   * Reset all attribute modified flags.
   */
  protected void resetModifiedFlags() {
    idConfigModified=false;
    updateProgramModified=false;
    updateUserModified=false;
    createDateModified=false;
    updateDateModified=false;
    optimistLockModified=false;
    rangoInicioModified=false;
    rangoFinModified=false;
    difEnergiaModified=false;
    rangoDuracionModified=false;
    codOrigenIndispModified=false;
    intervalAntIndispModified=false;
    intervalPostIndispModified=false;
    fechaUltCaractModified=false;
    intAntDesModified=false;
    intPostDesModified=false;
    intAntLimModified=false;
    intPosLimModified=false;
    intAntCaracDesModified=false;
    intPosCaracDesModified=false;
    intAntCasacEnergModified=false;
    intPosCasacEnergModified=false;
    
  }
  /**
   * Set all attribute modified flags.
   */
  protected void setModifiedFlags() {
    idConfigModified=true;
    updateProgramModified=true;
    updateUserModified=true;
    createDateModified=true;
    updateDateModified=true;
    optimistLockModified=true;
    rangoInicioModified=true;
    rangoFinModified=true;
    difEnergiaModified=true;
    rangoDuracionModified=true;
    codOrigenIndispModified=true;
    intervalAntIndispModified=true;
    intervalPostIndispModified=true;
    fechaUltCaractModified=true;
    intAntDesModified=true;
    intPostDesModified=true;
    intAntLimModified=true;
    intPosLimModified=true;
    intAntCaracDesModified=true;
    intPosCaracDesModified=true;
    intAntCasacEnergModified=true;
    intPosCasacEnergModified=true;
    
  }
  /**
   * Executes an INSERT sentence with the modified attributes and the optimistic lock.
   *
   * @param _connection SQL connection
   *
   * @return if the INSERT sentence has been executed
   *
   * @exception SQLException if the sentence throws any exception
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns=new StringBuffer(370); 
    StringBuffer strValues=new StringBuffer(66);
    char cFirstTime=' ';
    if (idConfigModified) {
      strColumns.append(cFirstTime).append('"').append("ID_CONFIG").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (updateProgramModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (updateUserModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (createDateModified) {
      strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (updateDateModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (rangoInicioModified) {
      strColumns.append(cFirstTime).append('"').append("RANGO_INICIO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (rangoFinModified) {
      strColumns.append(cFirstTime).append('"').append("RANGO_FIN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (difEnergiaModified) {
      strColumns.append(cFirstTime).append('"').append("DIF_ENERGIA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (rangoDuracionModified) {
      strColumns.append(cFirstTime).append('"').append("RANGO_DURACION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (codOrigenIndispModified) {
      strColumns.append(cFirstTime).append('"').append("COD_ORIGEN_INDISP").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intervalAntIndispModified) {
      strColumns.append(cFirstTime).append('"').append("INTERVAL_ANT_INDISP").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intervalPostIndispModified) {
      strColumns.append(cFirstTime).append('"').append("INTERVAL_POST_INDISP").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (fechaUltCaractModified) {
      strColumns.append(cFirstTime).append('"').append("FECHA_ULT_CARACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intAntDesModified) {
      strColumns.append(cFirstTime).append('"').append("INT_ANT_DES").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intPostDesModified) {
      strColumns.append(cFirstTime).append('"').append("INT_POST_DES").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intAntLimModified) {
      strColumns.append(cFirstTime).append('"').append("INT_ANT_LIM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intPosLimModified) {
      strColumns.append(cFirstTime).append('"').append("INT_POS_LIM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intAntCaracDesModified) {
      strColumns.append(cFirstTime).append('"').append("INT_ANT_CARAC_DES").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intPosCaracDesModified) {
      strColumns.append(cFirstTime).append('"').append("INT_POS_CARAC_DES").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intAntCasacEnergModified) {
      strColumns.append(cFirstTime).append('"').append("INT_ANT_CASAC_ENERG").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    if (intPosCasacEnergModified) {
      strColumns.append(cFirstTime).append('"').append("INT_POS_CASAC_ENERG").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
    StringBuffer strSentence=new StringBuffer(49+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO ").append("CENOPE_ALAR_INDISP_CONFIG").append("(").append(strColumns).append(") VALUES (").append(strValues).append(")");
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(strSentence.toString());
      if (idConfigModified) {
        if (idConfigNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,idConfig);
        iIndex++;
      }
      if (updateProgramModified) {
        if (updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,updateProgram);
        iIndex++;
      }
      if (updateUserModified) {
        if (updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,updateUser);
        iIndex++;
      }
      if (createDateModified) {
        if (createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
        else ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
        iIndex++;
      }
      if (updateDateModified) {
        if (updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
        else ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
        iIndex++;
      }
      if (rangoInicioModified) {
        if (rangoInicioNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,rangoInicio);
        iIndex++;
      }
      if (rangoFinModified) {
        if (rangoFinNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,rangoFin);
        iIndex++;
      }
      if (difEnergiaModified) {
        if (difEnergiaNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,difEnergia);
        iIndex++;
      }
      if (rangoDuracionModified) {
        if (rangoDuracionNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,rangoDuracion);
        iIndex++;
      }
      if (codOrigenIndispModified) {
        if (codOrigenIndispNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,codOrigenIndisp);
        iIndex++;
      }
      if (intervalAntIndispModified) {
        if (intervalAntIndispNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intervalAntIndisp);
        iIndex++;
      }
      if (intervalPostIndispModified) {
        if (intervalPostIndispNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intervalPostIndisp);
        iIndex++;
      }
      if (fechaUltCaractModified) {
        if (fechaUltCaractNull) ps.setNull(iIndex,java.sql.Types.DATE);
        else ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaUltCaract.getTime()));
        iIndex++;
      }
      if (intAntDesModified) {
        if (intAntDesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intAntDes);
        iIndex++;
      }
      if (intPostDesModified) {
        if (intPostDesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intPostDes);
        iIndex++;
      }
      if (intAntLimModified) {
        if (intAntLimNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intAntLim);
        iIndex++;
      }
      if (intPosLimModified) {
        if (intPosLimNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intPosLim);
        iIndex++;
      }
      if (intAntCaracDesModified) {
        if (intAntCaracDesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intAntCaracDes);
        iIndex++;
      }
      if (intPosCaracDesModified) {
        if (intPosCaracDesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intPosCaracDes);
        iIndex++;
      }
      if (intAntCasacEnergModified) {
        if (intAntCasacEnergNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intAntCasacEnerg);
        iIndex++;
      }
      if (intPosCasacEnergModified) {
        if (intPosCasacEnergNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,intPosCasacEnerg);
        iIndex++;
      }
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps!=null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }
  /**
   * Do the INSERT sentence.
   *
   * @param _connection SQL connection
   *
   * @return if the INSERT sentence has been executed
   *
   * @exception SQLException if the sentence throws any exception
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if (idConfigNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,idConfig);
      iIndex++;
      if (updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
      else ps.setString(iIndex,updateProgram);
      iIndex++;
      if (updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
      else ps.setString(iIndex,updateUser);
      iIndex++;
      if (createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
      else ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
      iIndex++;
      if (updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
      else ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
      iIndex++;
      if (rangoInicioNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,rangoInicio);
      iIndex++;
      if (rangoFinNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,rangoFin);
      iIndex++;
      if (difEnergiaNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,difEnergia);
      iIndex++;
      if (rangoDuracionNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,rangoDuracion);
      iIndex++;
      if (codOrigenIndispNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
      else ps.setString(iIndex,codOrigenIndisp);
      iIndex++;
      if (intervalAntIndispNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intervalAntIndisp);
      iIndex++;
      if (intervalPostIndispNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intervalPostIndisp);
      iIndex++;
      if (fechaUltCaractNull) ps.setNull(iIndex,java.sql.Types.DATE);
      else ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaUltCaract.getTime()));
      iIndex++;
      if (intAntDesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intAntDes);
      iIndex++;
      if (intPostDesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intPostDes);
      iIndex++;
      if (intAntLimNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intAntLim);
      iIndex++;
      if (intPosLimNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intPosLim);
      iIndex++;
      if (intAntCaracDesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intAntCaracDes);
      iIndex++;
      if (intPosCaracDesNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intPosCaracDes);
      iIndex++;
      if (intAntCasacEnergNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intAntCasacEnerg);
      iIndex++;
      if (intPosCasacEnergNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,intPosCasacEnerg);
      iIndex++;
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps!=null) ps.close();
    }
    
    resetModifiedFlags();
    return true;
  }
  /**
   * If any attribute has been modified the UPDATE sentence is executed.
   *
   * @param _connection SQL connection
   *
   * @return if the UPDATE sentence has been executed
   *
   * @exception SQLException if the sentence throws any exception
   * @exception GcgcCorruptedRegisterException if the number of updated rows is 0
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet=new StringBuffer(414);  char cFirstTime=' ';  boolean hasColumnToUpdate=false;
    long lNextOptimistLock=1;
    if (idConfigModified) {
      strSet.append(cFirstTime).append("ID_CONFIG").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateProgramModified) {
      strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateUserModified) {
      strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (createDateModified) {
      strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateDateModified) {
      strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (rangoInicioModified) {
      strSet.append(cFirstTime).append("RANGO_INICIO").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (rangoFinModified) {
      strSet.append(cFirstTime).append("RANGO_FIN").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (difEnergiaModified) {
      strSet.append(cFirstTime).append("DIF_ENERGIA").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (rangoDuracionModified) {
      strSet.append(cFirstTime).append("RANGO_DURACION").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (codOrigenIndispModified) {
      strSet.append(cFirstTime).append("COD_ORIGEN_INDISP").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intervalAntIndispModified) {
      strSet.append(cFirstTime).append("INTERVAL_ANT_INDISP").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intervalPostIndispModified) {
      strSet.append(cFirstTime).append("INTERVAL_POST_INDISP").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (fechaUltCaractModified) {
      strSet.append(cFirstTime).append("FECHA_ULT_CARACT").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intAntDesModified) {
      strSet.append(cFirstTime).append("INT_ANT_DES").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intPostDesModified) {
      strSet.append(cFirstTime).append("INT_POST_DES").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intAntLimModified) {
      strSet.append(cFirstTime).append("INT_ANT_LIM").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intPosLimModified) {
      strSet.append(cFirstTime).append("INT_POS_LIM").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intAntCaracDesModified) {
      strSet.append(cFirstTime).append("INT_ANT_CARAC_DES").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intPosCaracDesModified) {
      strSet.append(cFirstTime).append("INT_POS_CARAC_DES").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intAntCasacEnergModified) {
      strSet.append(cFirstTime).append("INT_ANT_CASAC_ENERG").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (intPosCasacEnergModified) {
      strSet.append(cFirstTime).append("INT_POS_CASAC_ENERG").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if (hasColumnToUpdate) {
      StringBuffer strSentence=new StringBuffer(75+strSet.length());
      strSentence.append("UPDATE ").append("CENOPE_ALAR_INDISP_CONFIG").append(" SET ").append(strSet).append(" WHERE ID_CONFIG=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate=null;
      int iIndex=1;
      try {
        psUpdate=_connection.prepareStatement(strSentence.toString());
        if (idConfigModified) {
          if (idConfigNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,idConfig);
          iIndex++;
        }
        if (updateProgramModified) {
          if (updateProgramNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex,updateProgram);
          iIndex++;
        }
        if (updateUserModified) {
          if (updateUserNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex,updateUser);
          iIndex++;
        }
        if (createDateModified) {
          if (createDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
          else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
          iIndex++;
        }
        if (updateDateModified) {
          if (updateDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
          else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
          iIndex++;
        }
        if (rangoInicioModified) {
          if (rangoInicioNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,rangoInicio);
          iIndex++;
        }
        if (rangoFinModified) {
          if (rangoFinNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,rangoFin);
          iIndex++;
        }
        if (difEnergiaModified) {
          if (difEnergiaNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,difEnergia);
          iIndex++;
        }
        if (rangoDuracionModified) {
          if (rangoDuracionNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,rangoDuracion);
          iIndex++;
        }
        if (codOrigenIndispModified) {
          if (codOrigenIndispNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex,codOrigenIndisp);
          iIndex++;
        }
        if (intervalAntIndispModified) {
          if (intervalAntIndispNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intervalAntIndisp);
          iIndex++;
        }
        if (intervalPostIndispModified) {
          if (intervalPostIndispNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intervalPostIndisp);
          iIndex++;
        }
        if (fechaUltCaractModified) {
          if (fechaUltCaractNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
          else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fechaUltCaract.getTime()));
          iIndex++;
        }
        if (intAntDesModified) {
          if (intAntDesNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intAntDes);
          iIndex++;
        }
        if (intPostDesModified) {
          if (intPostDesNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intPostDes);
          iIndex++;
        }
        if (intAntLimModified) {
          if (intAntLimNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intAntLim);
          iIndex++;
        }
        if (intPosLimModified) {
          if (intPosLimNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intPosLim);
          iIndex++;
        }
        if (intAntCaracDesModified) {
          if (intAntCaracDesNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intAntCaracDes);
          iIndex++;
        }
        if (intPosCaracDesModified) {
          if (intPosCaracDesNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intPosCaracDes);
          iIndex++;
        }
        if (intAntCasacEnergModified) {
          if (intAntCasacEnergNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intAntCasacEnerg);
          iIndex++;
        }
        if (intPosCasacEnergModified) {
          if (intPosCasacEnergNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,intPosCasacEnerg);
          iIndex++;
        }
        // the optimistic lock cycles from 1 to 99
        if (optimistLock<99) lNextOptimistLock=optimistLock+1;
        else lNextOptimistLock=1;
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex,idConfig);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);
        if (psUpdate.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_INDISP_CONFIG");
      } finally {
        if (psUpdate!=null) psUpdate.close();
      }
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }
  /**
   * Do the DELETE sentence.
   *
   * @param _connection SQL connection
   *
   * @return if the DELETE sentence has been executed
   *
   * @exception SQLException if the sentence throws any exception
   * @exception GcgcCorruptedRegisterException if the number of deleted rows is 0
   */
  public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idConfig);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      if (ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_INDISP_CONFIG");
    } finally {
      if (ps!=null) ps.close();
    }
    setModifiedFlags();
    return true;
  }
  /**
   * Do the SELECT sentence for getting a resource.
   *
   * @param _connection SQL connection
   * @param _idConfig primary key
   *
   * @return the resource if it has been found, null if it has not been found
   *
   * @exception SQLException if the sentence throws any exception
   */
  public static CenopeAlarIndispConfig read(
    Connection _connection,
    long _idConfig)
    throws SQLException{
    CenopeAlarIndispConfig refCenopeAlarIndispConfig=new CenopeAlarIndispConfig();
    PreparedStatement ps=null;
    int iIndex=1;
    ps=_connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idConfig);
    iIndex++;
    ResultSet rs=ps.executeQuery();
    if (rs.next()) {
      refCenopeAlarIndispConfig.loadResultSet(rs);
    } else {
      refCenopeAlarIndispConfig=null;
    }
    ps.close();
    return refCenopeAlarIndispConfig;
  }
  /**
   * Load the ResultSet attributes into the object.
   *
   * @param _rs SQL ResultSet
   *
   * @exception SQLException if the sentence throws any exception
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idConfig=_rs.getLong("ID_CONFIG");
    idConfigNull=_rs.wasNull();
    updateProgram=_rs.getString("UPDATE_PROGRAM");
    updateProgramNull=_rs.wasNull();
    updateUser=_rs.getString("UPDATE_USER");
    updateUserNull=_rs.wasNull();
    if (_rs.getDate("CREATE_DATE")!=null) createDate=new Date(_rs.getDate("CREATE_DATE").getTime());
    else createDate=null;
    createDateNull=_rs.wasNull();
    if (_rs.getDate("UPDATE_DATE")!=null) updateDate=new Date(_rs.getDate("UPDATE_DATE").getTime());
    else updateDate=null;
    updateDateNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();
    rangoInicio=_rs.getLong("RANGO_INICIO");
    rangoInicioNull=_rs.wasNull();
    rangoFin=_rs.getLong("RANGO_FIN");
    rangoFinNull=_rs.wasNull();
    difEnergia=_rs.getLong("DIF_ENERGIA");
    difEnergiaNull=_rs.wasNull();
    rangoDuracion=_rs.getLong("RANGO_DURACION");
    rangoDuracionNull=_rs.wasNull();
    codOrigenIndisp=_rs.getString("COD_ORIGEN_INDISP");
    codOrigenIndispNull=_rs.wasNull();
    intervalAntIndisp=_rs.getLong("INTERVAL_ANT_INDISP");
    intervalAntIndispNull=_rs.wasNull();
    intervalPostIndisp=_rs.getLong("INTERVAL_POST_INDISP");
    intervalPostIndispNull=_rs.wasNull();
    if (_rs.getDate("FECHA_ULT_CARACT")!=null) fechaUltCaract=new Date(_rs.getDate("FECHA_ULT_CARACT").getTime());
    else fechaUltCaract=null;
    fechaUltCaractNull=_rs.wasNull();
    intAntDes=_rs.getLong("INT_ANT_DES");
    intAntDesNull=_rs.wasNull();
    intPostDes=_rs.getLong("INT_POST_DES");
    intPostDesNull=_rs.wasNull();
    intAntLim=_rs.getLong("INT_ANT_LIM");
    intAntLimNull=_rs.wasNull();
    intPosLim=_rs.getLong("INT_POS_LIM");
    intPosLimNull=_rs.wasNull();
    intAntCaracDes=_rs.getLong("INT_ANT_CARAC_DES");
    intAntCaracDesNull=_rs.wasNull();
    intPosCaracDes=_rs.getLong("INT_POS_CARAC_DES");
    intPosCaracDesNull=_rs.wasNull();
    intAntCasacEnerg=_rs.getLong("INT_ANT_CASAC_ENERG");
    intAntCasacEnergNull=_rs.wasNull();
    intPosCasacEnerg=_rs.getLong("INT_POS_CASAC_ENERG");
    intPosCasacEnergNull=_rs.wasNull();
    resetModifiedFlags();
  }
  /**
   * Do the SELECT sentence for getting a list of resources.
   *
   * @param _connection SQL connection
   * @param _where where clause
   * @param _sort sort clause
   *
   * @return a Vector with all resources matching for the given sentence
   *
   * @exception SQLException if the sentence throws any exception
   */
  public static Vector search(
    Connection _connection,
    String _where,
    String _sort) throws SQLException {
    String query="SELECT * FROM CENOPE_ALAR_INDISP_CONFIG ";
    if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
    if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Vector myCenopeAlarIndispConfiges=new Vector();
    while (ls_rs.next()) {
      CenopeAlarIndispConfig myCenopeAlarIndispConfig=new CenopeAlarIndispConfig();
      myCenopeAlarIndispConfig.loadResultSet(ls_rs);
      myCenopeAlarIndispConfiges.addElement(myCenopeAlarIndispConfig);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeAlarIndispConfiges;
  }
  /**
   * Do the SELECT sentence for getting a list of resources.  Returns an iterator
   *
   * @param _connection SQL connection
   * @param _where where clause
   * @param _sort sort clause
   *
   * @return a ISQLIterator with all resources matching for the given sentence
   *
   * @exception SQLException if the sentence throws any exception
   */
  public static ISQLIterator searchIterator(
    Connection _connection,
    String _where,
    String _sort
  ) 
    throws SQLException {
    String query="SELECT * FROM CENOPE_ALAR_INDISP_CONFIG ";
    if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
    if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ISQLIterator itCenopeAlarIndispConfiges=new SQLIterator(ls_rs);
    return itCenopeAlarIndispConfiges;
  }
  /**
   * Do the aggregate function (count) for getting the number of rows
   * matching a where clause.
   *
   * @param _connection SQL connection
   * @param _where where clause
   *
   * @return the result of the function
   *
   * @exception SQLException if the sentence throws any exception
   */
  public static long countByCriteria(Connection _connection,String _where)
    throws SQLException {
    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ALAR_INDISP_CONFIG ";
    if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }
  /**
   * Do the aggregate function "sum" for getting the value based in the attribute passed with the
   * given where clause.
   *
   * @param _connection SQL connection
   * @param _where where clause
   * @param _columnName name of an attribute
   *
   * @return the result of the function
   *
   * @exception SQLException if the sentence throws any exception
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
    String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_ALAR_INDISP_CONFIG ";
    if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory=ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }
  /**
   * Do any aggregate function for getting a value.
   *
   * @param _connection SQL connection
   * @param _where where clause
   * @param _columnName name of an attribute
   * @param _function name of a SQL aggregate function
   *
   * @return the result of the function
   *
   * @exception SQLException if the sentence throws any exception
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException {
    String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_ALAR_INDISP_CONFIG ";
    if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Object obj_result=null;
    if (ls_rs.next()) {
      obj_result=ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal) obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp) obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  /**
   * Do the aggregate function "max" the given column.
   *
   * @param _connection SQL connection
   * @param _where where clause
   * @param _columnName name of an attribute
   *
   * @return the result of the function
   *
   * @exception SQLException if the sentence throws any exception
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }
  /**
   * Do the aggregate function "min" for getting the value based in the attribute passed with the
   * given where clause.
   *
   * @param _connection SQL connection
   * @param _where where clause
   * @param _columnName name of an attribute
   *
   * @return the result of the function
   *
   * @exception SQLException if the sentence throws any exception
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }
  /**
   * Get one nextval for idConfig.
   *
   * @param _connection SQL connection
   *
   * @see #getIdConfig
   *
   * @exception SQLException if the sentence throws any exception
   */
  public void newId(Connection _connection) throws SQLException {
    setIdConfig(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_alar_indisp",this.getClass().getName(),_connection));
  }
  /**
   * Get one nextval for idConfig.
   *
   * @see #getIdConfig
   *
   * @exception SQLException if the sentence throws any exception
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn=null;
    try {
      conn=refPool.getConnection();
      newId(conn);
    } finally {
      if (conn!=null) refPool.freeConnection(conn);
    }
  }
  /**
   * Class SQLIterator. Iterate over the resources results of a sentence
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws SQLException {
      super();
      rs=_rs;
      ne=rs.next();
    }
    @Override
    public boolean hasNext() throws SQLException{
      return ne;
    }
    public Object next() throws SQLException{
      if (hasNext()) {
        CenopeAlarIndispConfig myCenopeAlarIndispConfig=new CenopeAlarIndispConfig();
      
        myCenopeAlarIndispConfig.loadResultSet(rs);
      
        ne=rs.next();
        return myCenopeAlarIndispConfig;
      } else
        throw new NoSuchElementException();
    }
    @Override
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
