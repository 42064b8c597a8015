package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Reference class for table CENOPE_PADI_REGAS_SUBAPART_CEN.
*/
public class CenopePadiRegasSubapartCen
{
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_REGAS_SUBAPART_CEN(ID_SUBAPART_CENTRAL,ID_SUBAPARTADO,COD_CENTRAL,ACTIVO,COD_USU_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
   private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_REGAS_SUBAPART_CEN WHERE ID_SUBAPART_CENTRAL=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_REGAS_SUBAPART_CEN WHERE ID_SUBAPART_CENTRAL=?";

   // fields
   private long idSubapartCentral;
   private long idSubapartado;
   private String codCentral;
   private boolean activo;
   private String codUsuAct;
   private Date fecHorAct;
   private long optimistLock;

   private byte   __flagsNul = (byte)0xFF;
   private byte   __flagsMod = 0;

   // masks for flags
   private static final byte __maskNulIdSubapartCentral      = 0x1;
   private static final byte __maskModIdSubapartCentral      = 0x1;
   private static final byte __maskNulIdSubapartado          = 0x2;
   private static final byte __maskModIdSubapartado          = 0x2;
   private static final byte __maskNulCodCentral             = 0x4;
   private static final byte __maskModCodCentral             = 0x4;
   private static final byte __maskNulActivo                 = 0x8;
   private static final byte __maskModActivo                 = 0x8;
   private static final byte __maskNulCodUsuAct              = 0x10;
   private static final byte __maskModCodUsuAct              = 0x10;
   private static final byte __maskNulFecHorAct              = 0x20;
   private static final byte __maskModFecHorAct              = 0x20;
   private static final byte __maskNulOptimistLock           = 0x40;
   private static final byte __maskModOptimistLock           = 0x40;

/**
 * Constructor method
*/
   public CenopePadiRegasSubapartCen()
   {
   }
 /**
  * Return a long with the value of the field IDSUBAPARTCENTRAL
 **/
 public long getIdSubapartCentral() {
  return this.idSubapartCentral;
 }
 /**
  * Change the value of the field IDSUBAPARTCENTRAL
 **/
 public void setIdSubapartCentral(long _idSubapartCentral) {
  this.idSubapartCentral = _idSubapartCentral;
  __flagsMod |= __maskModIdSubapartCentral;
  __flagsNul &= ~__maskNulIdSubapartCentral;
 }
 /**
  * Change the value of the field IDSUBAPARTCENTRAL to NULL
 **/
 public void setNullIdSubapartCentral() {
  this.idSubapartCentral = 0;
  __flagsMod |= __maskModIdSubapartCentral;
  __flagsNul |= __maskNulIdSubapartCentral;
 }
 /**
  * Return the sumatory of the values of the field according to the given criteria. (static)
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @return A double with the sumatory.
 **/
 public static double sumIdSubapartCentral( Connection _connection, String _where ) throws SQLException {
  return sumByCriteria(_connection, _where, "ID_SUBAPART_CENTRAL");
 }
 /**
  * Return true if IDSUBAPARTCENTRAL is null.
 **/
 public boolean isNullIdSubapartCentral() {
  return (__flagsNul & __maskNulIdSubapartCentral)!=0;
 }
 /**
  * Return a long with the value of the field IDSUBAPARTADO
 **/
 public long getIdSubapartado() {
  return this.idSubapartado;
 }
 /**
  * Change the value of the field IDSUBAPARTADO
 **/
 public void setIdSubapartado(long _idSubapartado) {
  this.idSubapartado = _idSubapartado;
  __flagsMod |= __maskModIdSubapartado;
  __flagsNul &= ~__maskNulIdSubapartado;
 }
 /**
  * Change the value of the field IDSUBAPARTADO to NULL
 **/
 public void setNullIdSubapartado() {
  this.idSubapartado = 0;
  __flagsMod |= __maskModIdSubapartado;
  __flagsNul |= __maskNulIdSubapartado;
 }
 /**
  * Return the sumatory of the values of the field according to the given criteria. (static)
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @return A double with the sumatory.
 **/
 public static double sumIdSubapartado( Connection _connection, String _where ) throws SQLException {
  return sumByCriteria(_connection, _where, "ID_SUBAPARTADO");
 }
 /**
  * Return true if IDSUBAPARTADO is null.
 **/
 public boolean isNullIdSubapartado() {
  return (__flagsNul & __maskNulIdSubapartado)!=0;
 }
 /**
  * Return a String with the value of the field CODCENTRAL
 **/
 public String getCodCentral() {
  if (this.codCentral==null)
   return "";
  if (codCentral.equals("null"))
   return "";
  return this.codCentral;
 }
 /**
  * Change the value of the field CODCENTRAL
 **/
 public void setCodCentral(String _codCentral) {
  this.codCentral = _codCentral;
  __flagsMod |= __maskModCodCentral;
  __flagsNul = (byte)(codCentral==null? __flagsNul | __maskNulCodCentral :
                                 __flagsNul & ~__maskNulCodCentral);
 }
 /**
  * Change the value of the field CODCENTRAL to NULL
 **/
 public void setNullCodCentral() {
  this.codCentral = null;
  __flagsMod |= __maskModCodCentral;
  __flagsNul |= __maskNulCodCentral;
 }
 /**
  * Return true if CODCENTRAL is null.
 **/
 public boolean isNullCodCentral() {
  return (__flagsNul & __maskNulCodCentral)!=0;
 }
 /**
  * Return a boolean with the value of the field ACTIVO
 **/
 public boolean getActivo() {
  return this.activo;
 }
 /**
  * Change the value of the field ACTIVO
 **/
 public void setActivo(boolean _activo) {
  this.activo = _activo;
  __flagsMod |= __maskModActivo;
  __flagsNul &= ~__maskNulActivo;
 }
 /**
  * Change the value of the field ACTIVO to NULL
 **/
 public void setNullActivo() {
  this.activo = false;
  __flagsMod |= __maskModActivo;
  __flagsNul |= __maskNulActivo;
 }
 /**
  * Return the sumatory of the values of the field according to the given criteria. (static)
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @return A double with the sumatory.
 **/
 public static double sumActivo( Connection _connection, String _where ) throws SQLException {
  return sumByCriteria(_connection, _where, "ACTIVO");
 }
 /**
  * Return true if ACTIVO is null.
 **/
 public boolean isNullActivo() {
  return (__flagsNul & __maskNulActivo)!=0;
 }
 /**
  * Return a String with the value of the field CODUSUACT
 **/
 public String getCodUsuAct() {
  if (this.codUsuAct==null)
   return "";
  if (codUsuAct.equals("null"))
   return "";
  return this.codUsuAct;
 }
 /**
  * Change the value of the field CODUSUACT
 **/
 public void setCodUsuAct(String _codUsuAct) {
  this.codUsuAct = _codUsuAct;
  __flagsMod |= __maskModCodUsuAct;
  __flagsNul = (byte)(codUsuAct==null? __flagsNul | __maskNulCodUsuAct :
                                 __flagsNul & ~__maskNulCodUsuAct);
 }
 /**
  * Change the value of the field CODUSUACT to NULL
 **/
 public void setNullCodUsuAct() {
  this.codUsuAct = null;
  __flagsMod |= __maskModCodUsuAct;
  __flagsNul |= __maskNulCodUsuAct;
 }
 /**
  * Return true if CODUSUACT is null.
 **/
 public boolean isNullCodUsuAct() {
  return (__flagsNul & __maskNulCodUsuAct)!=0;
 }
 /**
  * Return a Date with the value of the field FECHORACT
 **/
 public Date getFecHorAct() {
  return this.fecHorAct;
 }
 /**
  * Change the value of the field FECHORACT
 **/
 public void setFecHorAct(Date _fecHorAct) {
  this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
  __flagsMod |= __maskModFecHorAct;
  __flagsNul = (byte)(fecHorAct==null? __flagsNul | __maskNulFecHorAct :
                                 __flagsNul & ~__maskNulFecHorAct);
 }
 /**
  * Change the value of the field FECHORACT keeping the time intact.
 **/
 public void setFecHorActExtended(Date _fecHorAct) {
  this.fecHorAct = _fecHorAct;
  __flagsMod |= __maskModFecHorAct;
  __flagsNul = (byte)(fecHorAct==null? __flagsNul | __maskNulFecHorAct :
                                 __flagsNul & ~__maskNulFecHorAct);
 }
 /**
  * Change the value of the field FECHORACT to NULL
 **/
 public void setNullFecHorAct() {
  this.fecHorAct = null;
  __flagsMod |= __maskModFecHorAct;
  __flagsNul |= __maskNulFecHorAct;
 }
 /**
  * Return true if FECHORACT is null.
 **/
 public boolean isNullFecHorAct() {
  return (__flagsNul & __maskNulFecHorAct)!=0;
 }
 /**
  * Return a long with the value of the field OPTIMISTLOCK
 **/
 public long getOptimistLock() {
  return this.optimistLock;
 }
 /**
  * Change the value of the field OPTIMISTLOCK
 **/
 public void setOptimistLock(long _optimistLock) {
  this.optimistLock = _optimistLock;
  __flagsMod |= __maskModOptimistLock;
  __flagsNul &= ~__maskNulOptimistLock;
 }
 /**
  * Change the value of the field OPTIMISTLOCK to NULL
 **/
 public void setNullOptimistLock() {
  this.optimistLock = 0;
  __flagsMod |= __maskModOptimistLock;
  __flagsNul |= __maskNulOptimistLock;
 }
 /**
  * Return the sumatory of the values of the field according to the given criteria. (static)
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @return A double with the sumatory.
 **/
 public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException {
  return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
 }
 /**
  * Return true if OPTIMISTLOCK is null.
 **/
 public boolean isNullOptimistLock() {
  return (__flagsNul & __maskNulOptimistLock)!=0;
 }

 /**
  * return a copy of this object.
  * @return A CenopePadiRegasSubapartCen
 **/
 public CenopePadiRegasSubapartCen copy() {
  CenopePadiRegasSubapartCen newObj = new CenopePadiRegasSubapartCen();
  if ((__flagsNul & __maskNulIdSubapartCentral)!=0)
    newObj.setNullIdSubapartCentral();
  else
    newObj.setIdSubapartCentral(getIdSubapartCentral());
  if ((__flagsNul & __maskNulIdSubapartado)!=0)
    newObj.setNullIdSubapartado();
  else
    newObj.setIdSubapartado(getIdSubapartado());
  if ((__flagsNul & __maskNulCodCentral)!=0)
    newObj.setNullCodCentral();
  else
    newObj.setCodCentral(getCodCentral());
  if ((__flagsNul & __maskNulActivo)!=0)
    newObj.setNullActivo();
  else
    newObj.setActivo(getActivo());
  if ((__flagsNul & __maskNulCodUsuAct)!=0)
    newObj.setNullCodUsuAct();
  else
    newObj.setCodUsuAct(getCodUsuAct());
  if ((__flagsNul & __maskNulFecHorAct)!=0)
    newObj.setNullFecHorAct();
  else
    newObj.setFecHorActExtended(getFecHorAct());
  if ((__flagsNul & __maskNulOptimistLock)!=0)
    newObj.setNullOptimistLock();
  else
    newObj.setOptimistLock(getOptimistLock());
  return newObj;
 }

 // methods used for internal purposes

 /**
  * Reset all the modified bits.
  * Use to reset the state to the initial state.
 **/
 protected void resetModifiedFlags() {
  __flagsMod &= (__maskModIdSubapartCentral ^ 0xFF);
  __flagsMod &= (__maskModIdSubapartado ^ 0xFF);
  __flagsMod &= (__maskModCodCentral ^ 0xFF);
  __flagsMod &= (__maskModActivo ^ 0xFF);
  __flagsMod &= (__maskModCodUsuAct ^ 0xFF);
  __flagsMod &= (__maskModFecHorAct ^ 0xFF);
  __flagsMod &= (__maskModOptimistLock ^ 0xFF);
 }

 /**
  * Set all the modified bits.
  * Use to do a total update of the record.
 **/
 protected void setModifiedFlags() {
  __flagsMod |= __maskModIdSubapartCentral;
  __flagsMod |= __maskModIdSubapartado;
  __flagsMod |= __maskModCodCentral;
  __flagsMod |= __maskModActivo;
  __flagsMod |= __maskModCodUsuAct;
  __flagsMod |= __maskModFecHorAct;
  __flagsMod |= __maskModOptimistLock;
 }

 /**
  * generate an insert statemente, this sentence does not include in the list of
  * fields the fields that no have been loaded or changed.
 **/
 public boolean insert(Connection _connection) throws SQLException {
  char cFirstTime = ' ';
  StringBuffer strColumns = new StringBuffer(106);
  StringBuffer strValues = new StringBuffer(21);
  if ((__flagsMod & __maskModIdSubapartCentral)!=0)
  {
     strColumns.append(cFirstTime).append('"').append("ID_SUBAPART_CENTRAL").append('"');
     strValues.append(cFirstTime).append('?');
     cFirstTime = ',';
  }
  if ((__flagsMod & __maskModIdSubapartado)!=0)
  {
     strColumns.append(cFirstTime).append('"').append("ID_SUBAPARTADO").append('"');
     strValues.append(cFirstTime).append('?');
     cFirstTime = ',';
  }
  if ((__flagsMod & __maskModCodCentral)!=0)
  {
     strColumns.append(cFirstTime).append('"').append("COD_CENTRAL").append('"');
     strValues.append(cFirstTime).append('?');
     cFirstTime = ',';
  }
  if ((__flagsMod & __maskModActivo)!=0)
  {
     strColumns.append(cFirstTime).append('"').append("ACTIVO").append('"');
     strValues.append(cFirstTime).append('?');
     cFirstTime = ',';
  }
  if ((__flagsMod & __maskModCodUsuAct)!=0)
  {
     strColumns.append(cFirstTime).append('"').append("COD_USU_ACT").append('"');
     strValues.append(cFirstTime).append('?');
     cFirstTime = ',';
  }
  if ((__flagsMod & __maskModFecHorAct)!=0)
  {
     strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
     strValues.append(cFirstTime).append('?');
     cFirstTime = ',';
  }
  strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
  strValues.append(cFirstTime).append('?');
  cFirstTime = ',';

  StringBuffer strSentence = new StringBuffer(54 + strColumns.length()+strValues.length());

  strSentence.append("INSERT INTO CENOPE_PADI_REGAS_SUBAPART_CEN(").append(strColumns).append(") VALUES (").append(strValues).append(")");

  PreparedStatement ps = null;
  int iIndex = 1;
  try
  {
    ps = _connection.prepareStatement(strSentence.toString());
     if ((__flagsMod & __maskModIdSubapartCentral)!=0) {
      if ((__flagsNul & __maskNulIdSubapartCentral)!=0)
       ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
       ps.setLong(iIndex,idSubapartCentral);
      iIndex++;
     }
     if ((__flagsMod & __maskModIdSubapartado)!=0) {
      if ((__flagsNul & __maskNulIdSubapartado)!=0)
       ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
       ps.setLong(iIndex,idSubapartado);
      iIndex++;
     }
     if ((__flagsMod & __maskModCodCentral)!=0) {
      if ((__flagsNul & __maskNulCodCentral)!=0)
       ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
       ps.setString(iIndex,codCentral);
      iIndex++;
     }
     if ((__flagsMod & __maskModActivo)!=0) {
      if ((__flagsNul & __maskNulActivo)!=0)
       ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else if (activo)
       ps.setInt(iIndex,1);
      else
       ps.setInt(iIndex,0);
      iIndex++;
     }
     if ((__flagsMod & __maskModCodUsuAct)!=0) {
      if ((__flagsNul & __maskNulCodUsuAct)!=0)
       ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
       ps.setString(iIndex,codUsuAct);
      iIndex++;
     }
     if ((__flagsMod & __maskModFecHorAct)!=0) {
      if ((__flagsNul & __maskNulFecHorAct)!=0)
       ps.setNull(iIndex, java.sql.Types.DATE);
      else
       ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
      iIndex++;
     }
     ps.setLong(iIndex,1);
     setOptimistLock(1);
    ps.executeUpdate();
  }
  finally
  {
   if (ps != null) ps.close();
  }
  resetModifiedFlags();
  return true;
 }
 /**
  * generate an insert statemente including in the list of
  * fields the fields that no have been loaded or changed.
 **/
 public boolean insertAll(Connection _connection) throws SQLException {
  PreparedStatement ps = null;
  int iIndex = 1;
  try
  {
    ps = _connection.prepareStatement("INSERT INTO CENOPE_PADI_REGAS_SUBAPART_CEN(ID_SUBAPART_CENTRAL,ID_SUBAPARTADO,COD_CENTRAL,ACTIVO,COD_USU_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)");
     if ((__flagsNul & __maskNulIdSubapartCentral)!=0)
       ps.setNull(iIndex, java.sql.Types.NUMERIC);
     else
      ps.setLong(iIndex,idSubapartCentral);
     iIndex++;
     if ((__flagsNul & __maskNulIdSubapartado)!=0)
       ps.setNull(iIndex, java.sql.Types.NUMERIC);
     else
      ps.setLong(iIndex,idSubapartado);
     iIndex++;
     if ((__flagsNul & __maskNulCodCentral)!=0)
       ps.setNull(iIndex, java.sql.Types.VARCHAR);
     else
      ps.setString(iIndex,codCentral);
     iIndex++;
     if ((__flagsNul & __maskNulActivo)!=0)
       ps.setNull(iIndex, java.sql.Types.NUMERIC);
     else
      ps.setInt(iIndex,activo? 1 : 0);
     iIndex++;
     if ((__flagsNul & __maskNulCodUsuAct)!=0)
       ps.setNull(iIndex, java.sql.Types.VARCHAR);
     else
      ps.setString(iIndex,codUsuAct);
     iIndex++;
     if ((__flagsNul & __maskNulFecHorAct)!=0)
       ps.setNull(iIndex, java.sql.Types.DATE);
     else
      ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
     iIndex++;
     ps.setLong(iIndex,1);
     setOptimistLock(1);
    ps.executeUpdate();
  }
  finally
  {
   if (ps != null) ps.close();
  }
  resetModifiedFlags();
  return true;
 }
 /**
  * generate an update statment.
 **/
 public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
  StringBuffer strSet = new StringBuffer(120);
  char cFirstTime = ' ';
  boolean hasColumnToUpdate = false;

  long lNextOptimistLock = 1;

  if ((__flagsMod & __maskModIdSubapartCentral)!=0)
  {
   strSet.append(cFirstTime).append("ID_SUBAPART_CENTRAL").append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if ((__flagsMod & __maskModIdSubapartado)!=0)
  {
   strSet.append(cFirstTime).append("ID_SUBAPARTADO").append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if ((__flagsMod & __maskModCodCentral)!=0)
  {
   strSet.append(cFirstTime).append("COD_CENTRAL").append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if ((__flagsMod & __maskModActivo)!=0)
  {
   strSet.append(cFirstTime).append("ACTIVO").append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if ((__flagsMod & __maskModCodUsuAct)!=0)
  {
   strSet.append(cFirstTime).append("COD_USU_ACT").append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if ((__flagsMod & __maskModFecHorAct)!=0)
  {
   strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
  if (hasColumnToUpdate) // Must update at least one of the fields
  {
   StringBuffer strSentence = new StringBuffer(90 + strSet.length());

   strSentence.append("UPDATE CENOPE_PADI_REGAS_SUBAPART_CEN SET ").append(strSet).append(" WHERE ID_SUBAPART_CENTRAL=? AND OPTIMIST_LOCK=?");
   PreparedStatement psUpdate = null;
   int iIndex = 1;
   try
   {
    psUpdate = _connection.prepareStatement(strSentence.toString());
     if ((__flagsMod & __maskModIdSubapartCentral)!=0) {
      if ((__flagsNul & __maskNulIdSubapartCentral)!=0)
        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
      else
       psUpdate.setLong(iIndex,idSubapartCentral);
      iIndex++;
     }
     if ((__flagsMod & __maskModIdSubapartado)!=0) {
      if ((__flagsNul & __maskNulIdSubapartado)!=0)
        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
      else
       psUpdate.setLong(iIndex,idSubapartado);
      iIndex++;
     }
     if ((__flagsMod & __maskModCodCentral)!=0) {
      if ((__flagsNul & __maskNulCodCentral)!=0)
        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
      else
       psUpdate.setString(iIndex,codCentral);
      iIndex++;
     }
     if ((__flagsMod & __maskModActivo)!=0) {
      if ((__flagsNul & __maskNulActivo)!=0)
        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
      else if (activo)
       psUpdate.setInt(iIndex,1);
      else
       psUpdate.setInt(iIndex,0);
      iIndex++;
     }
     if ((__flagsMod & __maskModCodUsuAct)!=0) {
      if ((__flagsNul & __maskNulCodUsuAct)!=0)
        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
      else
       psUpdate.setString(iIndex,codUsuAct);
      iIndex++;
     }
     if ((__flagsMod & __maskModFecHorAct)!=0) {
      if ((__flagsNul & __maskNulFecHorAct)!=0)
        psUpdate.setNull(iIndex, java.sql.Types.DATE);
      else
       psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
      iIndex++;
     }
     if (optimistLock < 99) 
       lNextOptimistLock = optimistLock+1;
     else 
       lNextOptimistLock = 1;
     psUpdate.setLong(iIndex, lNextOptimistLock);
    iIndex++;
    psUpdate.setLong(iIndex, idSubapartCentral);
    iIndex++;
    psUpdate.setLong(iIndex, optimistLock);
    if (psUpdate.executeUpdate()==0)
      throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REGAS_SUBAPART_CEN");
   }
   finally
   {
    if (psUpdate != null) psUpdate.close();
   }
   this.setOptimistLock(lNextOptimistLock);
   resetModifiedFlags();
  }
  return true;
 }
 /**
  * generate a delete statment.
 **/
 public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
  PreparedStatement ps = null;
  int iIndex = 1;
  try
  {
    ps = _connection.prepareStatement("DELETE FROM CENOPE_PADI_REGAS_SUBAPART_CEN WHERE ID_SUBAPART_CENTRAL=? AND OPTIMIST_LOCK=?");
    ps.setLong(iIndex, idSubapartCentral);
    iIndex++;
    ps.setLong(iIndex, optimistLock);
    if (ps.executeUpdate()==0)
      throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REGAS_SUBAPART_CEN");
  }
  finally
  {
   if (ps != null) ps.close();
  }
  setModifiedFlags();
  return true;
 }
 /**
  * generate a select statment and create a new instance of 
  * this class with the data of the select sentence.
  * Returns null if no row matches.
 **/
 public static CenopePadiRegasSubapartCen read(Connection _connection, long _idSubapartCentral) throws SQLException
 {
  CenopePadiRegasSubapartCen refCenopePadiRegasSubapartCen=new CenopePadiRegasSubapartCen();
  PreparedStatement ps = null;
  int iIndex = 1;
    ps = _connection.prepareStatement("SELECT * FROM CENOPE_PADI_REGAS_SUBAPART_CEN WHERE ID_SUBAPART_CENTRAL=?");
    ps.setLong(iIndex, _idSubapartCentral);
    iIndex++;
  ResultSet rs = ps.executeQuery();
  if (rs.next()) 
  {
   refCenopePadiRegasSubapartCen.loadResultSet(rs);
  }
  else
   refCenopePadiRegasSubapartCen = null;
  ps.close();
  return refCenopePadiRegasSubapartCen;
 }
 /**
  * Load the data of a result set.
  * @param _rs The result set with the data.
 **/
 public void loadResultSet(ResultSet _rs) throws SQLException
 {
  this.idSubapartCentral = _rs.getLong("ID_SUBAPART_CENTRAL");
  __flagsNul = (byte)(_rs.wasNull()? __flagsNul | __maskNulIdSubapartCentral :
                                 __flagsNul & ~__maskNulIdSubapartCentral);
  this.idSubapartado = _rs.getLong("ID_SUBAPARTADO");
  __flagsNul = (byte)(_rs.wasNull()? __flagsNul | __maskNulIdSubapartado :
                                 __flagsNul & ~__maskNulIdSubapartado);
  this.codCentral = _rs.getString("COD_CENTRAL");
  __flagsNul = (byte)(_rs.wasNull()? __flagsNul | __maskNulCodCentral :
                                 __flagsNul & ~__maskNulCodCentral);
  this.activo = _rs.getBoolean("ACTIVO");
  __flagsNul = (byte)(_rs.wasNull()? __flagsNul | __maskNulActivo :
                                 __flagsNul & ~__maskNulActivo);
  this.codUsuAct = _rs.getString("COD_USU_ACT");
  __flagsNul = (byte)(_rs.wasNull()? __flagsNul | __maskNulCodUsuAct :
                                 __flagsNul & ~__maskNulCodUsuAct);
  if (_rs.getDate("FEC_HOR_ACT")!=null)
   this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
  else
   this.fecHorAct = null;
  __flagsNul = (byte)(_rs.wasNull()? __flagsNul | __maskNulFecHorAct :
                                 __flagsNul & ~__maskNulFecHorAct);
  this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
  __flagsNul = (byte)(_rs.wasNull()? __flagsNul | __maskNulOptimistLock :
                                 __flagsNul & ~__maskNulOptimistLock);
  resetModifiedFlags();
 }
 /**
  * Return a vector objects of class CenopePadiRegasSubapartCen
  * with the rows that satisfy the where clause and the order specified. (static)
  * The vector could have zero elements.
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @param _sort Columns to sort the query. If the string is null or blank no ORDER BY clause is added to the query.
 **/
 public static Vector search( Connection _connection, String _where,  String _sort ) throws SQLException {
  String query = "SELECT * FROM CENOPE_PADI_REGAS_SUBAPART_CEN ";
 if (_where != null && _where.trim().length()>0)
  query =query + "WHERE " + _where + " ";
 if (_sort !=null && _sort.trim().length()>0)
  query = query + " ORDER BY " + _sort + " ";

  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  Vector myCenopePadiRegasSubapartCenes = new Vector();
  while (ls_rs.next()) 
  {
    CenopePadiRegasSubapartCen myCenopePadiRegasSubapartCen = new CenopePadiRegasSubapartCen();
    myCenopePadiRegasSubapartCen.loadResultSet(ls_rs);
    myCenopePadiRegasSubapartCenes.addElement(myCenopePadiRegasSubapartCen);
  }
  ls_rs.close();
  myStatement.close();
  return myCenopePadiRegasSubapartCenes;
 }
 /**
  * Return a ISQLIterator objects of class CenopePadiRegasSubapartCen
  * with the rows that satisfy the where clause and the order specified. (static)
  * The iterator could have no elements.
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @param _sort Columns to sort the query. If the string is null or blank no ORDER BY clause is added to the query.
 **/
 public static ISQLIterator searchIterator( Connection _connection, String _where,  String _sort ) throws SQLException {
  String query = "SELECT * FROM CENOPE_PADI_REGAS_SUBAPART_CEN ";
 if (_where != null && _where.trim().length()>0)
  query =query + "WHERE " + _where + " ";
 if (_sort !=null && _sort.trim().length()>0)
  query = query + " ORDER BY " + _sort + " ";

  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ISQLIterator itCenopePadiRegasSubapartCenes = new CenopePadiRegasSubapartCen.SQLIterator(ls_rs);
  return itCenopePadiRegasSubapartCenes;
 }
 /**
  * Return a long with the number of records in the table. (static)
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @exception SQLException
 **/
 public static long countByCriteria( Connection _connection, String _where ) throws SQLException {
  String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_REGAS_SUBAPART_CEN ";
 if (_where != null && _where.trim().length()>0)
  query =query + "WHERE " + _where + " ";

  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ls_rs.next();
  long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
  ls_rs.close();
  myStatement.close();
  return ll_recordCount;
 }
 /**
  * Return a double with the sumatory of a given attribute in the records in the table. (static)
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @param _columnName The name of the column to perform the sum.
  * @exception SQLException
 **/
 private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException {
  String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_REGAS_SUBAPART_CEN ";
 if (_where != null && _where.trim().length()>0)
  query =query + "WHERE " + _where + " ";

  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ls_rs.next();
  double ld_sumatory = ls_rs.getDouble("SUMATORY");
  ls_rs.close();
  myStatement.close();
  return ld_sumatory;
 }
 /**
  * Execute a statistical function over the selected records and return the result. (static)
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @param _columnName The name of the column to apply the function to.
  * @exception SQLException
 **/
 private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException {
  String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_REGAS_SUBAPART_CEN ";
  if (_where != null && _where.trim().length()>0)
   query =query + "WHERE " + _where + " ";

  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  Object obj_result = null;
  if (ls_rs.next()) 
  {
   obj_result = ls_rs.getObject("CALCULATION");
   if (obj_result instanceof java.math.BigDecimal) 
 	obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
   else if (obj_result instanceof java.sql.Timestamp) 
 	obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
  }
  ls_rs.close();
  myStatement.close();
  return obj_result;
 }
 /**
  * Return the maximum value of a column according to the given criteria.
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @param _columnName The name of the column to get the maximum of.
  * @return The maximum value, or null if there are no rows.
 **/
 public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException {
  return functionByCriteria(_connection, _where, _columnName, "MAX");
 }
 /**
  * Return the minimum value of a column according to the given criteria.
  * @param _connection The connection to the database system.
  * @param _where The where clause without this keyword. If the string is null or blank no WHERE clause is added to the query.
  * @param _columnName The name of the column to get the minimum of.
  * @return The minimum value, or null if there are no rows.
 **/
 public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException {
  return functionByCriteria(_connection, _where, _columnName, "MIN");
 }

 /**
  * Iterator class to go through all the registers.
 **/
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
      if (hasNext())
      {
      CenopePadiRegasSubapartCen myCenopePadiRegasSubapartCen = new CenopePadiRegasSubapartCen();
      myCenopePadiRegasSubapartCen.loadResultSet(rs);
      ne = rs.next();
      return myCenopePadiRegasSubapartCen;
      }
      throw new java.util.NoSuchElementException();
    }

    public void close() throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
  /**
   * Generate a new selfgenerated key from the corresponding sequence  
   * @param _connection The connection with the database.
   * @throws SQLException
  **/
 public void newId(Connection _connection) throws SQLException
 {
 setIdSubapartCentral(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_REGAS_CENTRAL",this.getClass().getName(),_connection));
 }
  /**
   * Generate a new selfgenerated key from the corresponding sequence  
   * using a new connection from the connection pool.
   * @throws SQLException
  **/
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
   if (conn != null) refPool.freeConnection(conn);
  }
 }
}
