/*
 * Maps one row of the CENOPE_PDP_PRESUPUESTOS table to an object and reads and writes it over
 * JDBC. Each column is held as a value plus a Null flag and a Modified flag. Setters raise the
 * Modified flag, and insert and update build SQL that names only the Modified columns, while
 * insertAll writes every column. OPTIMIST_LOCK works as a version counter: both inserts store 1,
 * update writes the next value while matching the key and the old value, and delete also matches
 * both. Static helpers run searches, counts, sums, MAX and MIN from caller-supplied WHERE text,
 * and every fetched row becomes an object through loadResultSet, which clears the Modified flags.
 */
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

public class CenopePdpPresupuestos {
 
 private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_PRESUPUESTOS(ID_PDP_PRESUPUESTO,UPDATE_PROGRAM,UPDATE_USER,CREATE_USER,UPDATE_DATE_TS,CREATE_DATE_TS,ID_SECUENCIAL_ELEMENTOS,CODIGO_PDP,ANIO,ID_TIPO_PDP,NUM_VERSION,ID_ESTADO,ID_DELTA_STORAGE,ID_PERDIDA_ESTADISTICA,BORRADO,MANUAL,UPDATE_DATE_ACT_TS,MOD_STRETCH,MOD_STRETCH_PERDIDA,CREATE_DATE_ORIG_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
 private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_PRESUPUESTOS WHERE ID_PDP_PRESUPUESTO=? AND OPTIMIST_LOCK=?";
 private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_PRESUPUESTOS WHERE ID_PDP_PRESUPUESTO=?";
 
 /* The column ID_PDP_PRESUPUESTO is a Primary Key. */
 private long idPdpPresupuesto;
 /**
  * Every column uses the same three fields: the value, a Null flag that starts true so a fresh
  * object reports each column as null until it is set, and a Modified flag that starts false so
  * insert and update leave the column out until a setter touches it.
  */
 private boolean idPdpPresupuestoNull = true;
 /**
  * Raised by every setter and setNull method and cleared by resetModifiedFlags. insert and update
  * read it to decide which columns appear in the SQL text and which parameters get bound.
  */
 private boolean idPdpPresupuestoModified = false;
 
 private String updateProgram;
 private boolean updateProgramNull = true;
 private boolean updateProgramModified = false;
 
 private String updateUser;
 private boolean updateUserNull = true;
 private boolean updateUserModified = false;
 
 private String createUser;
 private boolean createUserNull = true;
 private boolean createUserModified = false;
 
 private Timestamp updateDateTs;
 private boolean updateDateTsNull = true;
 private boolean updateDateTsModified = false;
 
 private Timestamp createDateTs;
 private boolean createDateTsNull = true;
 private boolean createDateTsModified = false;
 
 /* The column OPTIMIST_LOCK is a Version. */
 private long optimistLock;
 /**
  * setOptimistLock raises this flag, but insert, insertAll and update never read it. They always
  * write OPTIMIST_LOCK themselves, so setting the lock only changes the value that update and
  * delete match against.
  */
 private boolean optimistLockNull = true;
 private boolean optimistLockModified = false;
 
 private long idSecuencialElementos;
 private boolean idSecuencialElementosNull = true;
 private boolean idSecuencialElementosModified = false;
 
 private String codigoPdp;
 private boolean codigoPdpNull = true;
 private boolean codigoPdpModified = false;
 
 private long anio;
 private boolean anioNull = true;
 private boolean anioModified = false;
 
 private long idTipoPdp;
 private boolean idTipoPdpNull = true;
 private boolean idTipoPdpModified = false;
 
 private long numVersion;
 private boolean numVersionNull = true;
 private boolean numVersionModified = false;
 
 private long idEstado;
 private boolean idEstadoNull = true;
 private boolean idEstadoModified = false;
 
 private long idDeltaStorage;
 private boolean idDeltaStorageNull = true;
 private boolean idDeltaStorageModified = false;
 
 private long idPerdidaEstadistica;
 private boolean idPerdidaEstadisticaNull = true;
 private boolean idPerdidaEstadisticaModified = false;
 
 private boolean borrado;
 private boolean borradoNull = true;
 private boolean borradoModified = false;
 
 private boolean manual;
 private boolean manualNull = true;
 private boolean manualModified = false;
 
 private Timestamp updateDateActTs;
 private boolean updateDateActTsNull = true;
 private boolean updateDateActTsModified = false;
 
 private boolean modStretch;
 private boolean modStretchNull = true;
 private boolean modStretchModified = false;
 
 private boolean modStretchPerdida;
 private boolean modStretchPerdidaNull = true;
 private boolean modStretchPerdidaModified = false;
 
 private Timestamp createDateOrigTs;
 private boolean createDateOrigTsNull = true;
 private boolean createDateOrigTsModified = false;
 
 /**
  * Returns 0 when the column is null. Call isNullIdPdpPresupuesto to tell a real 0 apart from a
  * missing key.
  */
 public long getIdPdpPresupuesto() {
  return idPdpPresupuesto;
 }
 
 
 /**
  * Input Parameters:
  * @param _idPdpPresupuesto
  */
 public void setIdPdpPresupuesto(long _idPdpPresupuesto) {
  // For primitive columns the Null flag is always cleared, because a long cannot carry null.
  // setNullIdPdpPresupuesto is the only way to mark the key null again.
  this.idPdpPresupuesto  = _idPdpPresupuesto;
  this.idPdpPresupuestoModified = true;
  this.idPdpPresupuestoNull = false;
 }
 
 /**
  * Stores 0 but keeps Modified true, so a later insert or update binds SQL NULL for this column
  * instead of leaving it out.
  */
 public void setNullIdPdpPresupuesto() {
  this.idPdpPresupuesto  = 0;
  this.idPdpPresupuestoModified = true;
  this.idPdpPresupuestoNull = true;
 }
 
 /**
  * This method sum ID_PDP_PRESUPUESTO column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumIdPdpPresupuesto(Connection _connection, String _where) throws java.sql.SQLException {
  // Delegates to sumByCriteria with a fixed column name. The _where text is placed after WHERE
  // exactly as given, so it must be valid SQL for this table, and blank or null text sums every
  // row.
  return sumByCriteria(_connection, _where, "ID_PDP_PRESUPUESTO");
 }
 
 /**
  * Output Parameters:
  * @return boolean: IdPdpPresupuesto null
  */
 public boolean isNullIdPdpPresupuesto() {
  return idPdpPresupuestoNull;
 } 
 
 /**
  * Returns an empty string both when the field is null and when it holds the literal text "null".
  * Callers therefore cannot see the difference between those cases or an empty value;
  * isNullUpdateProgram reflects only the Null flag.
  */
 public String getUpdateProgram() {
  String retObjString = this.updateProgram;
  if (updateProgram==null){
   return "";
  } 
  if (updateProgram.equals("null")){
   return "";
  } 
  return retObjString;
 }
 
 
 /**
  * Input Parameters:
  * @param _updateProgram
  */
 public void setUpdateProgram(String _updateProgram) {
  this.updateProgram  = _updateProgram;
  this.updateProgramModified = true;
  // The Null flag follows the argument, so setUpdateProgram(null) has the same effect as
  // setNullUpdateProgram. An empty string counts as not null.
  this.updateProgramNull  = (this.updateProgram == null);
 }
 
 public void setNullUpdateProgram() {
  this.updateProgram  = null;
  this.updateProgramModified = true;
  this.updateProgramNull = true;
 }
 
 /**
  * Output Parameters:
  * @return boolean: UpdateProgram null
  */
 public boolean isNullUpdateProgram() {
  return updateProgramNull;
 }
 
 /**
  * Same mapping as getUpdateProgram: null or the text "null" comes back as an empty string.
  */
 public String getUpdateUser() {
  String retObjString = this.updateUser;
  if (updateUser==null){
   return "";
  } 
  if (updateUser.equals("null")){
   return "";
  } 
  return retObjString;
 }
 
 
 /**
  * Input Parameters:
  * @param _updateUser
  */
 public void setUpdateUser(String _updateUser) {
  this.updateUser  = _updateUser;
  this.updateUserModified = true;
  // The Null flag is true only when the argument itself is null.
  this.updateUserNull  = (this.updateUser == null);
 }
 
 public void setNullUpdateUser() {
  this.updateUser  = null;
  this.updateUserModified = true;
  this.updateUserNull = true;
 }
 
 /**
  * Output Parameters:
  * @return boolean: UpdateUser null
  */
 public boolean isNullUpdateUser() {
  return updateUserNull;
 }
 
 /**
  * Null and "null" both come back as an empty string, which copy relies on when it duplicates this
  * column.
  */
 public String getCreateUser() {
  String retObjString = this.createUser;
  if (createUser==null){
   return "";
  } 
  if (createUser.equals("null")){
   return "";
  } 
  return retObjString;
 }
 
 
 /**
  * Input Parameters:
  * @param _createUser
  */
 public void setCreateUser(String _createUser) {
  this.createUser  = _createUser;
  this.createUserModified = true;
  this.createUserNull  = (this.createUser == null);
 }
 
 public void setNullCreateUser() {
  this.createUser  = null;
  this.createUserModified = true;
  this.createUserNull = true;
 }
 
 /**
  * Output Parameters:
  * @return boolean: CreateUser null
  */
 public boolean isNullCreateUser() {
  return createUserNull;
 }
 
 /**
  * Unlike the String getters, this one returns null directly when the column is null. It also
  * returns the stored Timestamp object itself.
  */
 public Timestamp getUpdateDateTs() {
  return updateDateTs;
 }
 
 
 /**
  * Input Parameters:
  * @param _updateDateTs
  */
 public void setUpdateDateTs(Timestamp _updateDateTs) {
  this.updateDateTs  = _updateDateTs;
  this.updateDateTsModified = true;
  // A null argument marks the column null, so insert and update then bind SQL NULL of type
  // TIMESTAMP.
  this.updateDateTsNull  = (this.updateDateTs == null);
 }
 
 public void setNullUpdateDateTs() {
  this.updateDateTs  = null;
  this.updateDateTsModified = true;
  this.updateDateTsNull = true;
 }
 
 /**
  * Output Parameters:
  * @return boolean: UpdateDateTs null
  */
 public boolean isNullUpdateDateTs() {
  return updateDateTsNull;
 }
 
 /**
  * Returns null when the column is null.
  */
 public Timestamp getCreateDateTs() {
  return createDateTs;
 }
 
 
 /**
  * Input Parameters:
  * @param _createDateTs
  */
 public void setCreateDateTs(Timestamp _createDateTs) {
  this.createDateTs  = _createDateTs;
  this.createDateTsModified = true;
  this.createDateTsNull  = (this.createDateTs == null);
 }
 
 public void setNullCreateDateTs() {
  this.createDateTs  = null;
  this.createDateTsModified = true;
  this.createDateTsNull = true;
 }
 
 /**
  * Output Parameters:
  * @return boolean: CreateDateTs null
  */
 public boolean isNullCreateDateTs() {
  return createDateTsNull;
 }
 
 /**
  * The in-memory version that update and delete put into their WHERE clauses. insert sets it to 1,
  * update advances it, and loadResultSet reads it from the row.
  */
 public long getOptimistLock() {
  return optimistLock;
 }
 
 
 /**
  * Input Parameters:
  * @param _optimistLock
  */
 public void setOptimistLock(long _optimistLock) {
  // Changing this by hand makes the next update or delete match a different version, and they
  // throw GcgcCorruptedRegisterException when no row carries that value.
  this.optimistLock  = _optimistLock;
  this.optimistLockModified = true;
  this.optimistLockNull = false;
 }
 
 public void setNullOptimistLock() {
  this.optimistLock  = 0;
  this.optimistLockModified = true;
  this.optimistLockNull = true;
 }
 
 /**
  * This method sum OPTIMIST_LOCK column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
  // Sums the version counters of the matching rows, with 0.0 when none match.
  return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
 }
 
 /**
  * Output Parameters:
  * @return boolean: OptimistLock null
  */
 public boolean isNullOptimistLock() {
  return optimistLockNull;
 } 
 
 public long getIdSecuencialElementos() {
  return idSecuencialElementos;
 }
 
 
 /**
  * Input Parameters:
  * @param _idSecuencialElementos
  */
 public void setIdSecuencialElementos(long _idSecuencialElementos) {
  this.idSecuencialElementos  = _idSecuencialElementos;
  this.idSecuencialElementosModified = true;
  this.idSecuencialElementosNull = false;
 }
 
 public void setNullIdSecuencialElementos() {
  this.idSecuencialElementos  = 0;
  this.idSecuencialElementosModified = true;
  this.idSecuencialElementosNull = true;
 }
 
 /**
  * This method sum ID_SECUENCIAL_ELEMENTOS column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumIdSecuencialElementos(Connection _connection, String _where) throws java.sql.SQLException {
  // Sums ID_SECUENCIAL_ELEMENTOS through sumByCriteria.
  return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
 }
 
 /**
  * Output Parameters:
  * @return boolean: IdSecuencialElementos null
  */
 public boolean isNullIdSecuencialElementos() {
  return idSecuencialElementosNull;
 } 
 
 /**
  * Null or "null" comes back as an empty string.
  */
 public String getCodigoPdp() {
  String retObjString = this.codigoPdp;
  if (codigoPdp==null){
   return "";
  } 
  if (codigoPdp.equals("null")){
   return "";
  } 
  return retObjString;
 }
 
 
 /**
  * Input Parameters:
  * @param _codigoPdp
  */
 public void setCodigoPdp(String _codigoPdp) {
  this.codigoPdp  = _codigoPdp;
  this.codigoPdpModified = true;
  this.codigoPdpNull  = (this.codigoPdp == null);
 }
 
 public void setNullCodigoPdp() {
  this.codigoPdp  = null;
  this.codigoPdpModified = true;
  this.codigoPdpNull = true;
 }
 
 /**
  * Output Parameters:
  * @return boolean: CodigoPdp null
  */
 public boolean isNullCodigoPdp() {
  return codigoPdpNull;
 }
 
 /**
  * Returns 0 when ANIO is null.
  */
 public long getAnio() {
  return anio;
 }
 
 
 /**
  * Input Parameters:
  * @param _anio
  */
 public void setAnio(long _anio) {
  this.anio  = _anio;
  this.anioModified = true;
  this.anioNull = false;
 }
 
 public void setNullAnio() {
  this.anio  = 0;
  this.anioModified = true;
  this.anioNull = true;
 }
 
 /**
  * This method sum ANIO column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumAnio(Connection _connection, String _where) throws java.sql.SQLException {
  // Sums ANIO across the rows matched by _where.
  return sumByCriteria(_connection, _where, "ANIO");
 }
 
 /**
  * Output Parameters:
  * @return boolean: Anio null
  */
 public boolean isNullAnio() {
  return anioNull;
 } 
 
 public long getIdTipoPdp() {
  return idTipoPdp;
 }
 
 
 /**
  * Input Parameters:
  * @param _idTipoPdp
  */
 public void setIdTipoPdp(long _idTipoPdp) {
  this.idTipoPdp  = _idTipoPdp;
  this.idTipoPdpModified = true;
  this.idTipoPdpNull = false;
 }
 
 public void setNullIdTipoPdp() {
  this.idTipoPdp  = 0;
  this.idTipoPdpModified = true;
  this.idTipoPdpNull = true;
 }
 
 /**
  * This method sum ID_TIPO_PDP column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumIdTipoPdp(Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "ID_TIPO_PDP");
 }
 
 /**
  * Output Parameters:
  * @return boolean: IdTipoPdp null
  */
 public boolean isNullIdTipoPdp() {
  return idTipoPdpNull;
 } 
 
 /**
  * Returns 0 when NUM_VERSION is null. This column is separate from OPTIMIST_LOCK and is not
  * touched by the locking logic.
  */
 public long getNumVersion() {
  return numVersion;
 }
 
 
 /**
  * Input Parameters:
  * @param _numVersion
  */
 public void setNumVersion(long _numVersion) {
  this.numVersion  = _numVersion;
  this.numVersionModified = true;
  this.numVersionNull = false;
 }
 
 public void setNullNumVersion() {
  this.numVersion  = 0;
  this.numVersionModified = true;
  this.numVersionNull = true;
 }
 
 /**
  * This method sum NUM_VERSION column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumNumVersion(Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "NUM_VERSION");
 }
 
 /**
  * Output Parameters:
  * @return boolean: NumVersion null
  */
 public boolean isNullNumVersion() {
  return numVersionNull;
 } 
 
 /**
  * Returns 0 when ID_ESTADO is null.
  */
 public long getIdEstado() {
  return idEstado;
 }
 
 
 /**
  * Input Parameters:
  * @param _idEstado
  */
 public void setIdEstado(long _idEstado) {
  this.idEstado  = _idEstado;
  this.idEstadoModified = true;
  this.idEstadoNull = false;
 }
 
 public void setNullIdEstado() {
  this.idEstado  = 0;
  this.idEstadoModified = true;
  this.idEstadoNull = true;
 }
 
 /**
  * This method sum ID_ESTADO column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumIdEstado(Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "ID_ESTADO");
 }
 
 /**
  * Output Parameters:
  * @return boolean: IdEstado null
  */
 public boolean isNullIdEstado() {
  return idEstadoNull;
 } 
 
 /**
  * Returns 0 when ID_DELTA_STORAGE is null.
  */
 public long getIdDeltaStorage() {
  return idDeltaStorage;
 }
 
 
 /**
  * Input Parameters:
  * @param _idDeltaStorage
  */
 public void setIdDeltaStorage(long _idDeltaStorage) {
  this.idDeltaStorage  = _idDeltaStorage;
  this.idDeltaStorageModified = true;
  this.idDeltaStorageNull = false;
 }
 
 public void setNullIdDeltaStorage() {
  this.idDeltaStorage  = 0;
  this.idDeltaStorageModified = true;
  this.idDeltaStorageNull = true;
 }
 
 /**
  * This method sum ID_DELTA_STORAGE column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumIdDeltaStorage(Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "ID_DELTA_STORAGE");
 }
 
 /**
  * Output Parameters:
  * @return boolean: IdDeltaStorage null
  */
 public boolean isNullIdDeltaStorage() {
  return idDeltaStorageNull;
 } 
 
 /**
  * Returns 0 when ID_PERDIDA_ESTADISTICA is null.
  */
 public long getIdPerdidaEstadistica() {
  return idPerdidaEstadistica;
 }
 
 
 /**
  * Input Parameters:
  * @param _idPerdidaEstadistica
  */
 public void setIdPerdidaEstadistica(long _idPerdidaEstadistica) {
  this.idPerdidaEstadistica  = _idPerdidaEstadistica;
  this.idPerdidaEstadisticaModified = true;
  this.idPerdidaEstadisticaNull = false;
 }
 
 public void setNullIdPerdidaEstadistica() {
  this.idPerdidaEstadistica  = 0;
  this.idPerdidaEstadisticaModified = true;
  this.idPerdidaEstadisticaNull = true;
 }
 
 /**
  * This method sum ID_PERDIDA_ESTADISTICA column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumIdPerdidaEstadistica(Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "ID_PERDIDA_ESTADISTICA");
 }
 
 /**
  * Output Parameters:
  * @return boolean: IdPerdidaEstadistica null
  */
 public boolean isNullIdPerdidaEstadistica() {
  return idPerdidaEstadisticaNull;
 } 
 
 /**
  * Returns false both for a stored false and for a null column. Use isNullBorrado to tell them
  * apart.
  */
 public boolean getBorrado() {
  return borrado;
 }
 
 /**
  * Input Parameters:
  * @param _borrado
  */
 public void setBorrado(boolean _borrado) {
  this.borrado  = _borrado;
  this.borradoModified = true;
  this.borradoNull = false;
 }
 
 /**
  * Stores false and marks the column Modified and null, so insert or update binds NUMERIC NULL
  * rather than 0.
  */
 public void setNullBorrado() {
  this.borrado  = false;
  this.borradoModified = true;
  this.borradoNull = true;
 }
 
 /**
  * This method sum BORRADO column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumBorrado(Connection _connection, String _where) throws java.sql.SQLException {
  // insert and update store the boolean as 1 or 0, so the sum counts rows with BORRADO set. For
  // example, three matching rows holding 1, 0 and 1 give 2.0.
  return sumByCriteria(_connection, _where, "BORRADO");
 }
 
 /**
  * Output Parameters:
  * @return boolean: Borrado null
  */
 public boolean isNullBorrado() {
  return borradoNull;
 } 
 
 /**
  * Returns false when MANUAL is null.
  */
 public boolean getManual() {
  return manual;
 }
 
 /**
  * Input Parameters:
  * @param _manual
  */
 public void setManual(boolean _manual) {
  this.manual  = _manual;
  this.manualModified = true;
  this.manualNull = false;
 }
 
 public void setNullManual() {
  this.manual  = false;
  this.manualModified = true;
  this.manualNull = true;
 }
 
 /**
  * This method sum MANUAL column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumManual(Connection _connection, String _where) throws java.sql.SQLException {
  // Counts matching rows with MANUAL stored as 1, for example 1, 1 and NULL give 2.0, since SUM
  // skips NULLs.
  return sumByCriteria(_connection, _where, "MANUAL");
 }
 
 /**
  * Output Parameters:
  * @return boolean: Manual null
  */
 public boolean isNullManual() {
  return manualNull;
 } 
 
 /**
  * Returns null when the column is null.
  */
 public Timestamp getUpdateDateActTs() {
  return updateDateActTs;
 }
 
 
 /**
  * Input Parameters:
  * @param _updateDateActTs
  */
 public void setUpdateDateActTs(Timestamp _updateDateActTs) {
  this.updateDateActTs  = _updateDateActTs;
  this.updateDateActTsModified = true;
  this.updateDateActTsNull  = (this.updateDateActTs == null);
 }
 
 public void setNullUpdateDateActTs() {
  this.updateDateActTs  = null;
  this.updateDateActTsModified = true;
  this.updateDateActTsNull = true;
 }
 
 /**
  * Output Parameters:
  * @return boolean: UpdateDateActTs null
  */
 public boolean isNullUpdateDateActTs() {
  return updateDateActTsNull;
 }
 
 /**
  * Returns false when MOD_STRETCH is null.
  */
 public boolean getModStretch() {
  return modStretch;
 }
 
 /**
  * Input Parameters:
  * @param _modStretch
  */
 public void setModStretch(boolean _modStretch) {
  this.modStretch  = _modStretch;
  this.modStretchModified = true;
  this.modStretchNull = false;
 }
 
 public void setNullModStretch() {
  this.modStretch  = false;
  this.modStretchModified = true;
  this.modStretchNull = true;
 }
 
 /**
  * This method sum MOD_STRETCH column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumModStretch(Connection _connection, String _where) throws java.sql.SQLException {
  // With the column written as 1 or 0, the sum equals the number of matching rows flagged true.
  return sumByCriteria(_connection, _where, "MOD_STRETCH");
 }
 
 /**
  * Output Parameters:
  * @return boolean: ModStretch null
  */
 public boolean isNullModStretch() {
  return modStretchNull;
 } 
 
 /**
  * Returns false when MOD_STRETCH_PERDIDA is null.
  */
 public boolean getModStretchPerdida() {
  return modStretchPerdida;
 }
 
 /**
  * Input Parameters:
  * @param _modStretchPerdida
  */
 public void setModStretchPerdida(boolean _modStretchPerdida) {
  this.modStretchPerdida  = _modStretchPerdida;
  this.modStretchPerdidaModified = true;
  this.modStretchPerdidaNull = false;
 }
 
 public void setNullModStretchPerdida() {
  this.modStretchPerdida  = false;
  this.modStretchPerdidaModified = true;
  this.modStretchPerdidaNull = true;
 }
 
 /**
  * This method sum MOD_STRETCH_PERDIDA column.
  * @return the sum result
  * @param _connection
  * @param _where
  */
 public static double sumModStretchPerdida(Connection _connection, String _where) throws java.sql.SQLException {
  // Counts matching rows whose MOD_STRETCH_PERDIDA is stored as 1.
  return sumByCriteria(_connection, _where, "MOD_STRETCH_PERDIDA");
 }
 
 /**
  * Output Parameters:
  * @return boolean: ModStretchPerdida null
  */
 public boolean isNullModStretchPerdida() {
  return modStretchPerdidaNull;
 } 
 
 /**
  * Returns null when the column is null.
  */
 public Timestamp getCreateDateOrigTs() {
  return createDateOrigTs;
 }
 
 
 /**
  * Input Parameters:
  * @param _createDateOrigTs
  */
 public void setCreateDateOrigTs(Timestamp _createDateOrigTs) {
  this.createDateOrigTs  = _createDateOrigTs;
  this.createDateOrigTsModified = true;
  this.createDateOrigTsNull  = (this.createDateOrigTs == null);
 }
 
 public void setNullCreateDateOrigTs() {
  this.createDateOrigTs  = null;
  this.createDateOrigTsModified = true;
  this.createDateOrigTsNull = true;
 }
 
 /**
  * Output Parameters:
  * @return boolean: CreateDateOrigTs null
  */
 public boolean isNullCreateDateOrigTs() {
  return createDateOrigTsNull;
 }
 
 /**
  * This method copy the data of this structure to a new structure.
  * @return CenopePdpPresupuestos - struct with the source of data.
  */
 public CenopePdpPresupuestos copy() {
  // Fills the new object only through its setters. Both branches raise the Modified flag, so every
  // column of the copy is Modified, and an insert or update on the copy writes all columns.
  CenopePdpPresupuestos newObj = new CenopePdpPresupuestos();
  
  /* Copy the data from this structure to a new structure. */
  if (this.idPdpPresupuestoNull) {
   newObj.setNullIdPdpPresupuesto();
  } else {
   newObj.setIdPdpPresupuesto(getIdPdpPresupuesto());
  }
  if (this.updateProgramNull) {
   newObj.setNullUpdateProgram();
  } else {
   // The value passes through getUpdateProgram, so a source holding the text "null" yields an
   // empty string in the copy with its Null flag false.
   newObj.setUpdateProgram(getUpdateProgram());
  }
  if (this.updateUserNull) {
   newObj.setNullUpdateUser();
  } else {
   newObj.setUpdateUser(getUpdateUser());
  }
  if (this.createUserNull) {
   newObj.setNullCreateUser();
  } else {
   newObj.setCreateUser(getCreateUser());
  }
  if (this.updateDateTsNull) {
   newObj.setNullUpdateDateTs();
  } else {
   newObj.setUpdateDateTs(getUpdateDateTs());
  }
  if (this.createDateTsNull) {
   newObj.setNullCreateDateTs();
  } else {
   newObj.setCreateDateTs(getCreateDateTs());
  }
  if (this.optimistLockNull) {
   newObj.setNullOptimistLock();
  } else {
   // The version is copied too, so update or delete on the copy targets the same row and version
   // as the source.
   newObj.setOptimistLock(getOptimistLock());
  }
  if (this.idSecuencialElementosNull) {
   newObj.setNullIdSecuencialElementos();
  } else {
   newObj.setIdSecuencialElementos(getIdSecuencialElementos());
  }
  if (this.codigoPdpNull) {
   newObj.setNullCodigoPdp();
  } else {
   // The getter turns a stored "null" text into an empty string here as well.
   newObj.setCodigoPdp(getCodigoPdp());
  }
  if (this.anioNull) {
   newObj.setNullAnio();
  } else {
   newObj.setAnio(getAnio());
  }
  if (this.idTipoPdpNull) {
   newObj.setNullIdTipoPdp();
  } else {
   newObj.setIdTipoPdp(getIdTipoPdp());
  }
  if (this.numVersionNull) {
   newObj.setNullNumVersion();
  } else {
   newObj.setNumVersion(getNumVersion());
  }
  if (this.idEstadoNull) {
   newObj.setNullIdEstado();
  } else {
   newObj.setIdEstado(getIdEstado());
  }
  if (this.idDeltaStorageNull) {
   newObj.setNullIdDeltaStorage();
  } else {
   newObj.setIdDeltaStorage(getIdDeltaStorage());
  }
  if (this.idPerdidaEstadisticaNull) {
   newObj.setNullIdPerdidaEstadistica();
  } else {
   newObj.setIdPerdidaEstadistica(getIdPerdidaEstadistica());
  }
  if (this.borradoNull) {
   newObj.setNullBorrado();
  } else {
   newObj.setBorrado(getBorrado());
  }
  if (this.manualNull) {
   newObj.setNullManual();
  } else {
   newObj.setManual(getManual());
  }
  if (this.updateDateActTsNull) {
   newObj.setNullUpdateDateActTs();
  } else {
   newObj.setUpdateDateActTs(getUpdateDateActTs());
  }
  if (this.modStretchNull) {
   newObj.setNullModStretch();
  } else {
   newObj.setModStretch(getModStretch());
  }
  if (this.modStretchPerdidaNull) {
   newObj.setNullModStretchPerdida();
  } else {
   newObj.setModStretchPerdida(getModStretchPerdida());
  }
  if (this.createDateOrigTsNull) {
   newObj.setNullCreateDateOrigTs();
  } else {
   newObj.setCreateDateOrigTs(getCreateDateOrigTs());
  }
  // The source keeps its own flags unchanged.
  return newObj;
 }
 
 /**
  * All the column flags are setted to false. 
  */
 protected void resetModifiedFlags() {
  // Called after a successful write or load so that only later setter calls make a column part of
  // the next insert or update.
  this.idPdpPresupuestoModified =false;
  this.updateProgramModified =false;
  this.updateUserModified =false;
  this.createUserModified =false;
  this.updateDateTsModified =false;
  this.createDateTsModified =false;
  this.optimistLockModified =false;
  this.idSecuencialElementosModified =false;
  this.codigoPdpModified =false;
  this.anioModified =false;
  this.idTipoPdpModified =false;
  this.numVersionModified =false;
  this.idEstadoModified =false;
  this.idDeltaStorageModified =false;
  this.idPerdidaEstadisticaModified =false;
  this.borradoModified =false;
  this.manualModified =false;
  this.updateDateActTsModified =false;
  this.modStretchModified =false;
  this.modStretchPerdidaModified =false;
  this.createDateOrigTsModified = false;
 }
 
 /**
  * All the column flags are setted to true. 
  */
 protected void setModifiedFlags() {
  // Used by delete so that the object, once removed, has every column marked for a later insert.
  this.idPdpPresupuestoModified =true;
  this.updateProgramModified =true;
  this.updateUserModified =true;
  this.createUserModified =true;
  this.updateDateTsModified =true;
  this.createDateTsModified =true;
  this.optimistLockModified =true;
  this.idSecuencialElementosModified =true;
  this.codigoPdpModified =true;
  this.anioModified =true;
  this.idTipoPdpModified =true;
  this.numVersionModified =true;
  this.idEstadoModified =true;
  this.idDeltaStorageModified =true;
  this.idPerdidaEstadisticaModified =true;
  this.borradoModified =true;
  this.manualModified =true;
  this.updateDateActTsModified =true;
  this.modStretchModified =true;
  this.modStretchPerdidaModified =true;
  this.createDateOrigTsModified = true;
 }
 
 /**
  * Insert this structure into the database.
  * @param _connection Connection to the database.
  * @return boolean - true if the insert has been correctly done.
  * @exception SQLException
  */
 public boolean insert(Connection _connection) throws java.sql.SQLException {
  // Builds the column list and the placeholder list side by side from the Modified flags, then
  // binds values in exactly the same order. Any column added here needs matching entries in both
  // loops, in the same position, or values land in the wrong columns.
  StringBuffer strColumns = new StringBuffer(344);
  StringBuffer strValues = new StringBuffer(63);
  // Starts as a space and becomes a comma after the first column, so the first entry gets a
  // leading space and the rest are comma-separated.
  char cFirstTime = ' ';
  if (this.idPdpPresupuestoModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_PDP_PRESUPUESTO");
   // Column names are wrapped in double quotes, which makes them case-sensitive identifiers in
   // standard SQL.
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.updateProgramModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("UPDATE_PROGRAM");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.updateUserModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("UPDATE_USER");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.createUserModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("CREATE_USER");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.updateDateTsModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("UPDATE_DATE_TS");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.createDateTsModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("CREATE_DATE_TS");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.idSecuencialElementosModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_SECUENCIAL_ELEMENTOS");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.codigoPdpModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("CODIGO_PDP");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.anioModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ANIO");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.idTipoPdpModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_TIPO_PDP");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.numVersionModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("NUM_VERSION");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.idEstadoModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_ESTADO");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.idDeltaStorageModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_DELTA_STORAGE");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.idPerdidaEstadisticaModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_PERDIDA_ESTADISTICA");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.borradoModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("BORRADO");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.manualModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("MANUAL");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.updateDateActTsModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("UPDATE_DATE_ACT_TS");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.modStretchModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("MOD_STRETCH");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.modStretchPerdidaModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("MOD_STRETCH_PERDIDA");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  if (this.createDateOrigTsModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("CREATE_DATE_ORIG_TS");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime = ',';
  }
  // OPTIMIST_LOCK is appended whether or not it was Modified, so even an object with no Modified
  // column inserts a row holding just the version.
  strColumns.append(cFirstTime);
  strColumns.append('\"');
  strColumns.append("OPTIMIST_LOCK");
  strColumns.append('\"');
  strValues.append(cFirstTime);
  strValues.append('?');
  cFirstTime = ',';
  
  
  // With only ANIO Modified the sentence becomes INSERT INTO CENOPE_PDP_PRESUPUESTOS(
  // "ANIO","OPTIMIST_LOCK") VALUES ( ?,?). The buffer only sets an initial capacity and grows as
  // needed.
  StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
  strSentence.append("INSERT INTO CENOPE_PDP_PRESUPUESTOS(");
  strSentence.append(strColumns);
  strSentence.append(") VALUES (");
  strSentence.append(strValues);
  strSentence.append(")");
  PreparedStatement ps = null;
  // The parameter index advances only for Modified columns, which keeps it aligned with the
  // placeholders built above.
  int iIndex = 1;
  try {
   ps = _connection.prepareStatement(strSentence.toString());
   if(this.idPdpPresupuestoModified) {
    if(this.idPdpPresupuestoNull) {
     // A Modified column that is null is bound as SQL NULL with the type this class uses for it:
     // NUMERIC, VARCHAR or TIMESTAMP.
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     ps.setLong(iIndex, this.idPdpPresupuesto);
    }
    iIndex++;
   }
   if(this.updateProgramModified) {
    if(this.updateProgramNull) {
     ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
     ps.setString(iIndex, this.updateProgram);
    }
    iIndex++;
   }
   if(this.updateUserModified) {
    if(this.updateUserNull) {
     ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
     ps.setString(iIndex, this.updateUser);
    }
    iIndex++;
   }
   if(this.createUserModified) {
    if(this.createUserNull) {
     ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
     ps.setString(iIndex, this.createUser);
    }
    iIndex++;
   }
   if(this.updateDateTsModified) {
    if(this.updateDateTsNull) {
     ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
    } else {
     ps.setTimestamp(iIndex, this.updateDateTs);
    }
    iIndex++;
   }
   if(this.createDateTsModified) {
    if(this.createDateTsNull) {
     ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
    } else {
     ps.setTimestamp(iIndex, this.createDateTs);
    }
    iIndex++;
   }
   if(this.idSecuencialElementosModified) {
    if(this.idSecuencialElementosNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     ps.setLong(iIndex, this.idSecuencialElementos);
    }
    iIndex++;
   }
   if(this.codigoPdpModified) {
    if(this.codigoPdpNull) {
     ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
     ps.setString(iIndex, this.codigoPdp);
    }
    iIndex++;
   }
   if(this.anioModified) {
    if(this.anioNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     ps.setLong(iIndex, this.anio);
    }
    iIndex++;
   }
   if(this.idTipoPdpModified) {
    if(this.idTipoPdpNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     ps.setLong(iIndex, this.idTipoPdp);
    }
    iIndex++;
   }
   if(this.numVersionModified) {
    if(this.numVersionNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     ps.setLong(iIndex, this.numVersion);
    }
    iIndex++;
   }
   if(this.idEstadoModified) {
    if(this.idEstadoNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     ps.setLong(iIndex, this.idEstado);
    }
    iIndex++;
   }
   if(this.idDeltaStorageModified) {
    if(this.idDeltaStorageNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     ps.setLong(iIndex, this.idDeltaStorage);
    }
    iIndex++;
   }
   if(this.idPerdidaEstadisticaModified) {
    if(this.idPerdidaEstadisticaNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     ps.setLong(iIndex, this.idPerdidaEstadistica);
    }
    iIndex++;
   }
   if(this.borradoModified) {
    if(this.borradoNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     // Booleans are written as the integers 1 and 0, which loadResultSet reads back through
     // getBoolean.
     if(this.borrado) {
      ps.setInt(iIndex, 1);
     } else {
      ps.setInt(iIndex, 0);
     }
    }
    iIndex++;
   }
   if(this.manualModified) {
    if(this.manualNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     if(this.manual) {
      ps.setInt(iIndex, 1);
     } else {
      ps.setInt(iIndex, 0);
     }
    }
    iIndex++;
   }
   if(this.updateDateActTsModified) {
    if(this.updateDateActTsNull) {
     ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
    } else {
     ps.setTimestamp(iIndex, this.updateDateActTs);
    }
    iIndex++;
   }
   if(this.modStretchModified) {
    if(this.modStretchNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     if(this.modStretch) {
      ps.setInt(iIndex, 1);
     } else {
      ps.setInt(iIndex, 0);
     }
    }
    iIndex++;
   }
   if(this.modStretchPerdidaModified) {
    if(this.modStretchPerdidaNull) {
     ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
     if(this.modStretchPerdida) {
      ps.setInt(iIndex, 1);
     } else {
      ps.setInt(iIndex, 0);
     }
    }
    iIndex++;
   }
   if(this.createDateOrigTsModified) {
    if(this.createDateOrigTsNull) {
     ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
    } else {
     ps.setTimestamp(iIndex, this.createDateOrigTs);
    }
    iIndex++;
   }
   // The version placeholder is always last and always gets 1, whatever the object held before.
   ps.setLong(iIndex, 1);
   // The in-memory version becomes 1 before the statement runs, so it stays 1 even if
   // executeUpdate throws.
   this.setOptimistLock(1);
   ps.executeUpdate();
   
  } finally {
   if (ps!=null) {
    ps.close();
   }
  }
  /* All the column flags are setted to false. */
  resetModifiedFlags();
  // This line is reached only when executeUpdate did not throw. On an exception the statement is
  // closed and the Modified flags stay set, so the same insert can be retried.
  return true;
 }
 
 /**
  * Insert all the columns of this structure into the database.
  * All columns are inserted; the fields not setted in the structure are inserted as NULL.
  * @param _connection Connection to the database.
  * @return boolean - true if the insert has been correctly done.
  * @exception SQLException
  */
 public boolean insertAll(Connection _connection) throws java.sql.SQLException {
  // Binds all 21 columns in the fixed order of the statement text, ignoring the Modified flags.
  // Columns whose Null flag is true are bound as NULL, which is what a fresh object reports for
  // every column never set.
  PreparedStatement ps = null;
  int iIndex = 1;
  try {
   ps = _connection.prepareStatement("INSERT INTO CENOPE_PDP_PRESUPUESTOS(ID_PDP_PRESUPUESTO,UPDATE_PROGRAM,UPDATE_USER,CREATE_USER,UPDATE_DATE_TS,CREATE_DATE_TS,ID_SECUENCIAL_ELEMENTOS,CODIGO_PDP,ANIO,ID_TIPO_PDP,NUM_VERSION,ID_ESTADO,ID_DELTA_STORAGE,ID_PERDIDA_ESTADISTICA,BORRADO,MANUAL,UPDATE_DATE_ACT_TS,MOD_STRETCH,MOD_STRETCH_PERDIDA,CREATE_DATE_ORIG_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
  
  if(this.idPdpPresupuestoNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setLong(iIndex, this.idPdpPresupuesto);
  }
  iIndex++;
  if(this.updateProgramNull) {
    ps.setNull(iIndex, java.sql.Types.VARCHAR);
  } else {
    ps.setString(iIndex, this.updateProgram);
  }
  iIndex++;
  if(this.updateUserNull) {
    ps.setNull(iIndex, java.sql.Types.VARCHAR);
  } else {
    ps.setString(iIndex, this.updateUser);
  }
  iIndex++;
  if(this.createUserNull) {
    ps.setNull(iIndex, java.sql.Types.VARCHAR);
  } else {
    ps.setString(iIndex, this.createUser);
  }
  iIndex++;
  if(this.updateDateTsNull) {
    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
  } else {
    // A new Timestamp is built from getTime(), which keeps millisecond precision, so any
    // nanoseconds beyond the millisecond are not sent. The Null flag is true whenever the field is
    // null, so getTime() is reached only with a value.
    ps.setTimestamp(iIndex, new Timestamp( this.updateDateTs.getTime() ));
  }
  iIndex++;
  if(this.createDateTsNull) {
    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
  } else {
    ps.setTimestamp(iIndex, new Timestamp( this.createDateTs.getTime() ));
  }
  iIndex++;
  if(this.idSecuencialElementosNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setLong(iIndex, this.idSecuencialElementos);
  }
  iIndex++;
  if(this.codigoPdpNull) {
    ps.setNull(iIndex, java.sql.Types.VARCHAR);
  } else {
    ps.setString(iIndex, this.codigoPdp);
  }
  iIndex++;
  if(this.anioNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setLong(iIndex, this.anio);
  }
  iIndex++;
  if(this.idTipoPdpNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setLong(iIndex, this.idTipoPdp);
  }
  iIndex++;
  if(this.numVersionNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setLong(iIndex, this.numVersion);
  }
  iIndex++;
  if(this.idEstadoNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setLong(iIndex, this.idEstado);
  }
  iIndex++;
  if(this.idDeltaStorageNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setLong(iIndex, this.idDeltaStorage);
  }
  iIndex++;
  if(this.idPerdidaEstadisticaNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setLong(iIndex, this.idPerdidaEstadistica);
  }
  iIndex++;
  if(this.borradoNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    // 1 for true and 0 for false, the same encoding that insert and update use.
    ps.setInt(iIndex, this.borrado ? 1 : 0);
  }
  iIndex++;
  if(this.manualNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setInt(iIndex, this.manual ? 1 : 0);
  }
  iIndex++;
  if(this.updateDateActTsNull) {
    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
  } else {
    ps.setTimestamp(iIndex, new Timestamp( this.updateDateActTs.getTime() ));
  }
  iIndex++;
  if(this.modStretchNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setInt(iIndex, this.modStretch ? 1 : 0);
  }
  iIndex++;
  if(this.modStretchPerdidaNull) {
    ps.setNull(iIndex, java.sql.Types.NUMERIC);
  } else {
    ps.setInt(iIndex, this.modStretchPerdida ? 1 : 0);
  }
  iIndex++;
  if(this.createDateOrigTsNull) {
    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
  } else {
    ps.setTimestamp(iIndex, new Timestamp( this.createDateOrigTs.getTime() ));
  }
  iIndex++;
  // As in insert, the version is always stored as 1 and mirrored into the object.
  ps.setLong(iIndex, 1);
  this.setOptimistLock(1);
   ps.executeUpdate();
   
  } finally {
   if (ps != null) {
    ps.close();
   }
  }
  /* All the column flags are setted to false. */
  resetModifiedFlags();
  // The Modified flags are cleared only after a successful insert.
  return true;
 }
 
 /**
  * Update this structure into the database.
  * @param _connection Connection to the database.
  * @return boolean - true if the update has been correctly done.
  * @exception SQLException
  * @exception isf.persistence.GcgcCorruptedRegisterException No row matched the id and the optimist lock.
  */
 public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
  
  // Builds a SET list from the Modified columns, always adds OPTIMIST_LOCK, and matches the row on
  // the key plus the current version. A successful run moves the in-memory version forward and
  // clears the Modified flags.
  StringBuffer strSet = new StringBuffer(386);
  char cFirstTime = ' ';
  boolean hasColumnToUpdate = false;
  // Replaced below by the next version. The initial 1 only matters if no statement is built, and
  // then it is not used.
  long lNextOptimistLock = 1;
  if(this.idPdpPresupuestoModified) {
   strSet.append(cFirstTime);
   strSet.append("ID_PDP_PRESUPUESTO");
   strSet.append("=?");
   cFirstTime = ',';
   // Records that at least one real column is Modified. OPTIMIST_LOCK is not counted, so calling
   // only setOptimistLock does not trigger a write.
   hasColumnToUpdate = true;
  }
  if(this.updateProgramModified) {
   strSet.append(cFirstTime);
   strSet.append("UPDATE_PROGRAM");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.updateUserModified) {
   strSet.append(cFirstTime);
   strSet.append("UPDATE_USER");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.createUserModified) {
   strSet.append(cFirstTime);
   strSet.append("CREATE_USER");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.updateDateTsModified) {
   strSet.append(cFirstTime);
   strSet.append("UPDATE_DATE_TS");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.createDateTsModified) {
   strSet.append(cFirstTime);
   strSet.append("CREATE_DATE_TS");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.idSecuencialElementosModified) {
   strSet.append(cFirstTime);
   strSet.append("ID_SECUENCIAL_ELEMENTOS");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.codigoPdpModified) {
   strSet.append(cFirstTime);
   strSet.append("CODIGO_PDP");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.anioModified) {
   strSet.append(cFirstTime);
   strSet.append("ANIO");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.idTipoPdpModified) {
   strSet.append(cFirstTime);
   strSet.append("ID_TIPO_PDP");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.numVersionModified) {
   strSet.append(cFirstTime);
   strSet.append("NUM_VERSION");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.idEstadoModified) {
   strSet.append(cFirstTime);
   strSet.append("ID_ESTADO");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.idDeltaStorageModified) {
   strSet.append(cFirstTime);
   strSet.append("ID_DELTA_STORAGE");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.idPerdidaEstadisticaModified) {
   strSet.append(cFirstTime);
   strSet.append("ID_PERDIDA_ESTADISTICA");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.borradoModified) {
   strSet.append(cFirstTime);
   strSet.append("BORRADO");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.manualModified) {
   strSet.append(cFirstTime);
   strSet.append("MANUAL");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.updateDateActTsModified) {
   strSet.append(cFirstTime);
   strSet.append("UPDATE_DATE_ACT_TS");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.modStretchModified) {
   strSet.append(cFirstTime);
   strSet.append("MOD_STRETCH");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.modStretchPerdidaModified) {
   strSet.append(cFirstTime);
   strSet.append("MOD_STRETCH_PERDIDA");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  if(this.createDateOrigTsModified) {
   strSet.append(cFirstTime);
   strSet.append("CREATE_DATE_ORIG_TS");
   strSet.append("=?");
   cFirstTime = ',';
   hasColumnToUpdate = true;
  }
  // The version is always set, so every successful update also bumps it. For example, with only
  // MANUAL Modified the SET text reads MANUAL=?,OPTIMIST_LOCK=?.
  strSet.append(cFirstTime);
  strSet.append("OPTIMIST_LOCK");
  strSet.append("=?");
  
  
  // With nothing Modified, no statement is sent, the flags and version stay as they are, and the
  // method still returns true.
  if (hasColumnToUpdate) {
   StringBuffer strSentence = new StringBuffer(82 + strSet.length());
   strSentence.append("UPDATE CENOPE_PDP_PRESUPUESTOS SET ");
   strSentence.append(strSet);
   // Matching on the version as well as the key makes the update fail when another writer has
   // already advanced the version since this object was loaded.
   strSentence.append(" WHERE ID_PDP_PRESUPUESTO=? AND OPTIMIST_LOCK=?");
   PreparedStatement psUpdate = null;
   int iIndex = 1;
   try {
    psUpdate = _connection.prepareStatement(strSentence.toString());
    if(this.idPdpPresupuestoModified) {
     if(this.idPdpPresupuestoNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      psUpdate.setLong(iIndex, this.idPdpPresupuesto);
     }
     iIndex++;
    }
    if(this.updateProgramModified) {
     if(this.updateProgramNull) {
      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
     } else {
      psUpdate.setString(iIndex, this.updateProgram);
     }
     iIndex++;
    }
    if(this.updateUserModified) {
     if(this.updateUserNull) {
      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
     } else {
      psUpdate.setString(iIndex, this.updateUser);
     }
     iIndex++;
    }
    if(this.createUserModified) {
     if(this.createUserNull) {
      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
     } else {
      psUpdate.setString(iIndex, this.createUser);
     }
     iIndex++;
    }
    if(this.updateDateTsModified) {
     if(this.updateDateTsNull) {
      psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
     } else {
      psUpdate.setTimestamp(iIndex, this.updateDateTs);
     }
     iIndex++;
    }
    if(this.createDateTsModified) {
     if(this.createDateTsNull) {
      psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
     } else {
      psUpdate.setTimestamp(iIndex, this.createDateTs);
     }
     iIndex++;
    }
    if(this.idSecuencialElementosModified) {
     if(this.idSecuencialElementosNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      psUpdate.setLong(iIndex, this.idSecuencialElementos);
     }
     iIndex++;
    }
    if(this.codigoPdpModified) {
     if(this.codigoPdpNull) {
      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
     } else {
      psUpdate.setString(iIndex, this.codigoPdp);
     }
     iIndex++;
    }
    if(this.anioModified) {
     if(this.anioNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      psUpdate.setLong(iIndex, this.anio);
     }
     iIndex++;
    }
    if(this.idTipoPdpModified) {
     if(this.idTipoPdpNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      psUpdate.setLong(iIndex, this.idTipoPdp);
     }
     iIndex++;
    }
    if(this.numVersionModified) {
     if(this.numVersionNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      psUpdate.setLong(iIndex, this.numVersion);
     }
     iIndex++;
    }
    if(this.idEstadoModified) {
     if(this.idEstadoNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      psUpdate.setLong(iIndex, this.idEstado);
     }
     iIndex++;
    }
    if(this.idDeltaStorageModified) {
     if(this.idDeltaStorageNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      psUpdate.setLong(iIndex, this.idDeltaStorage);
     }
     iIndex++;
    }
    if(this.idPerdidaEstadisticaModified) {
     if(this.idPerdidaEstadisticaNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      psUpdate.setLong(iIndex, this.idPerdidaEstadistica);
     }
     iIndex++;
    }
    if(this.borradoModified) {
     if(this.borradoNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      if(this.borrado) {
       psUpdate.setInt(iIndex, 1);
      } else {
       psUpdate.setInt(iIndex, 0);
      }
     }
     iIndex++;
    }
    if(this.manualModified) {
     if(this.manualNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      if(this.manual) {
       psUpdate.setInt(iIndex, 1);
      } else {
       psUpdate.setInt(iIndex, 0);
      }
     }
     iIndex++;
    }
    if(this.updateDateActTsModified) {
     if(this.updateDateActTsNull) {
      psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
     } else {
      psUpdate.setTimestamp(iIndex, this.updateDateActTs);
     }
     iIndex++;
    }
    if(this.modStretchModified) {
     if(this.modStretchNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      if(this.modStretch) {
       psUpdate.setInt(iIndex, 1);
      } else {
       psUpdate.setInt(iIndex, 0);
      }
     }
     iIndex++;
    }
    if(this.modStretchPerdidaModified) {
     if(this.modStretchPerdidaNull) {
      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
     } else {
      if(this.modStretchPerdida) {
       psUpdate.setInt(iIndex, 1);
      } else {
       psUpdate.setInt(iIndex, 0);
      }
     }
     iIndex++;
    }
    if(this.createDateOrigTsModified) {
     if(this.createDateOrigTsNull) {
      psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
     } else {
      psUpdate.setTimestamp(iIndex, this.createDateOrigTs);
     }
     iIndex++;
    }
    /* The optimist lock cycles from 1 to 99. */
    if (this.optimistLock < 99) {
      // For example, 5 becomes 6, 98 becomes 99, and 99 wraps to 1. Any value below 99, including
      // 0 from a null column, simply gets one added.
      lNextOptimistLock = this.optimistLock + 1 ;
    } else {
      lNextOptimistLock = 1;
    }
    // The bind order is the new version, then the key, then the old version, matching
    // OPTIMIST_LOCK=? in SET followed by the two WHERE placeholders.
    psUpdate.setLong(iIndex, lNextOptimistLock);
    iIndex++;
    
    
    // The WHERE key comes from the field as it stands now, so if ID_PDP_PRESUPUESTO is among the
    // Modified columns, the row is searched for under the new value.
    psUpdate.setLong(iIndex, this.idPdpPresupuesto);
    iIndex++;
    psUpdate.setLong(iIndex, this.optimistLock);
    // No matching row means either the key is absent or the stored version differs. The exception
    // skips the version step and flag reset, so the object keeps its old version and Modified
    // flags.
    if (psUpdate.executeUpdate()==0) {
     throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PRESUPUESTOS");
    }
   } finally {
    if (psUpdate!=null) {
     psUpdate.close();
    }
   }
   /* The optimist lock field must be updated. */
   setOptimistLock(lNextOptimistLock);
   /* All the column flags are setted to false. */
   resetModifiedFlags();
   
  }
  // Returns true both after a real write and when there was nothing to update. Failures surface
  // only as exceptions.
  return true;
 }
 
 /**
  * Delete this structure from the database.
  * @param _connection Connection to the database.
  * @return boolean - true if the delete has been correctly done.
  * @exception SQLException
  * @exception isf.persistence.GcgcCorruptedRegisterException No row matched the id and the optimist lock.
  */
 public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
  // Removes the row only if both the key and the in-memory version match, the same guard update
  // uses.
  PreparedStatement ps = null;
  int iIndex = 1;
  try {
   ps = _connection.prepareStatement("DELETE FROM CENOPE_PDP_PRESUPUESTOS WHERE ID_PDP_PRESUPUESTO=? AND OPTIMIST_LOCK=?");
   ps.setLong(iIndex, this.idPdpPresupuesto);
   iIndex++;
   ps.setLong(iIndex, this.optimistLock);
   // A mismatch in key or version deletes nothing and raises GcgcCorruptedRegisterException. The
   // flags are then left untouched.
   if (ps.executeUpdate()==0) {
    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PRESUPUESTOS");
   }
  } finally {
   if (ps!=null) {
    ps.close();
   }
  }
  /* All the column flags are setted to true. */
  setModifiedFlags();
  // All columns are now marked Modified, so calling insert on the same object writes every field
  // back as a new row, with the version reset to 1.
  return true;
 }
 
 /**
  * Look for a structure into the database using the Primary Key.
  * @return CenopePdpPresupuestos - struct with the data.
  * @param _connection Connection to the database.
  * @param _idPdpPresupuesto
  * @exception SQLException
  */
 public static CenopePdpPresupuestos read(Connection _connection, long _idPdpPresupuesto) throws java.sql.SQLException {
  
  // Returns a fully loaded object with clean Modified flags, or null when no row has this key.
  CenopePdpPresupuestos refCenopePdpPresupuestos = new CenopePdpPresupuestos();
  PreparedStatement ps = null;
  int iIndex = 1;
  
  ps = _connection.prepareStatement("SELECT * FROM CENOPE_PDP_PRESUPUESTOS WHERE ID_PDP_PRESUPUESTO=?");
  ps.setLong(iIndex, _idPdpPresupuesto);
  iIndex++;
  
  ResultSet rs = ps.executeQuery();
  if (rs.next()) {
   refCenopePdpPresupuestos.loadResultSet(rs);
  } else {
   // Callers must check for null, since a missing row is not reported as an exception.
   refCenopePdpPresupuestos = null;
  }
  // Closing the prepared statement also closes its open ResultSet under JDBC rules.
  ps.close();
  return refCenopePdpPresupuestos;
 }
 
 /**
  * Reads the row at the cursor's current position without moving it, and is shared by read, search
  * and SQLIterator. Each getter is followed at once by wasNull, which applies only to the most
  * recent column read, so the read-then-check pairs must stay adjacent.
  */
 public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
  this.idPdpPresupuesto = _rs.getLong("ID_PDP_PRESUPUESTO");
  // getLong gives 0 for SQL NULL, so this flag is the only record that the key was absent.
  this.idPdpPresupuestoNull = _rs.wasNull();
  // getString gives null for SQL NULL, and the String getter then presents it as an empty string.
  this.updateProgram = _rs.getString("UPDATE_PROGRAM");
  this.updateProgramNull = _rs.wasNull();
  this.updateUser = _rs.getString("UPDATE_USER");
  this.updateUserNull = _rs.wasNull();
  this.createUser = _rs.getString("CREATE_USER");
  this.createUserNull = _rs.wasNull();
  // The column is read once for the test and again for the value. In both branches the last read
  // was of this column, so the following wasNull is still correct.
  if ( _rs.getTimestamp("UPDATE_DATE_TS") != null ) {
   this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
  }  else {
   this.updateDateTs = null;
  }
  this.updateDateTsNull = _rs.wasNull();
  if ( _rs.getTimestamp("CREATE_DATE_TS") != null ) {
   this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
  }  else {
   this.createDateTs = null;
  }
  this.createDateTsNull = _rs.wasNull();
  // Supplies the version that the next update or delete will match against.
  this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
  this.optimistLockNull = _rs.wasNull();
  this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
  this.idSecuencialElementosNull = _rs.wasNull();
  this.codigoPdp = _rs.getString("CODIGO_PDP");
  this.codigoPdpNull = _rs.wasNull();
  this.anio = _rs.getLong("ANIO");
  this.anioNull = _rs.wasNull();
  this.idTipoPdp = _rs.getLong("ID_TIPO_PDP");
  this.idTipoPdpNull = _rs.wasNull();
  this.numVersion = _rs.getLong("NUM_VERSION");
  this.numVersionNull = _rs.wasNull();
  this.idEstado = _rs.getLong("ID_ESTADO");
  this.idEstadoNull = _rs.wasNull();
  this.idDeltaStorage = _rs.getLong("ID_DELTA_STORAGE");
  this.idDeltaStorageNull = _rs.wasNull();
  this.idPerdidaEstadistica = _rs.getLong("ID_PERDIDA_ESTADISTICA");
  this.idPerdidaEstadisticaNull = _rs.wasNull();
  // Numeric 1 and 0 come back as true and false, and SQL NULL comes back as false with the Null
  // flag set.
  this.borrado = _rs.getBoolean("BORRADO");
  this.borradoNull = _rs.wasNull();
  this.manual = _rs.getBoolean("MANUAL");
  this.manualNull = _rs.wasNull();
  if ( _rs.getTimestamp("UPDATE_DATE_ACT_TS") != null ) {
   this.updateDateActTs = _rs.getTimestamp("UPDATE_DATE_ACT_TS");
  }  else {
   this.updateDateActTs = null;
  }
  this.updateDateActTsNull = _rs.wasNull();
  this.modStretch = _rs.getBoolean("MOD_STRETCH");
  this.modStretchNull = _rs.wasNull();
  this.modStretchPerdida = _rs.getBoolean("MOD_STRETCH_PERDIDA");
  this.modStretchPerdidaNull = _rs.wasNull();
  if ( _rs.getTimestamp("CREATE_DATE_ORIG_TS") != null ) {
   this.createDateOrigTs = _rs.getTimestamp("CREATE_DATE_ORIG_TS");
  }  else {
   this.createDateOrigTs = null;
  }
  this.createDateOrigTsNull = _rs.wasNull();
  /* All the column flags are setted to false. */

  resetModifiedFlags();
 }
 
 /**
  * Look for a structure into the database.
  * @return Vector  - The Vector contains all the structure found.
  * @param _connection Connection to the database.
  * @param _where - The SQL search query WHERE sub-clause
  * @param _sort - The SQL search query ORDER BY sub-clause
  * @exception SQLException
  */
 public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
  // Returns every matching row, loaded and appended in result order, or an empty Vector when none
  // match.
  String query = "SELECT * FROM CENOPE_PDP_PRESUPUESTOS ";
  if(_where != null && _where.trim().length()>0) {
   // The WHERE and ORDER BY text is appended exactly as given after the keyword. Blank or null
   // text omits the clause, so search(conn, null, null) returns the whole table.
   query+="WHERE " + _where + " ";
  }
  if(_sort != null && _sort.trim().length()>0) {
   query+=" ORDER BY " + _sort + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  // Holds one object per row, each with clean Modified flags.
  Vector myCenopePdpPresupuestoses = new Vector();
  CenopePdpPresupuestos myCenopePdpPresupuestos;
  while (ls_rs.next()) {
   myCenopePdpPresupuestos = new CenopePdpPresupuestos();
   myCenopePdpPresupuestos.loadResultSet(ls_rs);
   myCenopePdpPresupuestoses.addElement(myCenopePdpPresupuestos);
   
  }
  // The result set and statement are closed only after every row has been copied, so nothing in
  // the Vector depends on the cursor.
  ls_rs.close();
  myStatement.close();
  return myCenopePdpPresupuestoses;
 }
 
 /**
  * Look for a structure into the database.
  * @return ISQLIterator interface.
  * @param _connection Connection to the database.
  * @param _where - The SQL search query WHERE sub-clause
  * @param _sort - The SQL search query ORDER BY sub-clause
  * @exception SQLException
  */
 public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
  // Builds the same query as search but returns rows one at a time through an iterator instead of
  // loading them all.
  String query = "SELECT * FROM CENOPE_PDP_PRESUPUESTOS ";
  if(_where != null && _where.trim().length()>0) {
   query+="WHERE " + _where + " ";
  }
  if(_sort != null && _sort.trim().length()>0) {
   query+=" ORDER BY " + _sort + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  // The statement and result set stay open and belong to the returned iterator. The caller must
  // call its close method to release both.
  ISQLIterator itCenopePdpPresupuestoses = new SQLIterator(ls_rs);
  return itCenopePdpPresupuestoses;
 }
 
 /**
  * This method counts the elements which satisfy the criteria.
  * @return long - The number of record after the SELECT.
  * @param _connection Connection to the database.
  * @param _where - The SQL search query WHERE sub-clause
  * @exception SQLException
  */
 public static long countByCriteria(Connection _connection, String _where) throws SQLException {
  // Returns the number of rows matching _where, or the whole table size when _where is blank or
  // null.
  String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_PRESUPUESTOS ";
  if(_where != null && _where.trim().length()>0) {
   query+="WHERE " + _where + " ";
  }

  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  // A COUNT query always yields exactly one row, so the result of next is not checked.
  ls_rs.next();
  long ll_recordCount =  ls_rs.getLong("RECORD_COUNT");
  ls_rs.close();
  myStatement.close();
  return ll_recordCount;
 }
 
 /**
  * This method sums a column and return the value of the sum.
  * @return double - The sum of the column.
  * @param _connection Connection to the database.
  * @param _where - The SQL search query WHERE sub-clause
  * @param _columnName - Sum column
  * @exception SQLException
  */
 private static double sumByCriteria(Connection _connection, String _where, String _columnName)
  throws SQLException {
  // _columnName is inserted into the SQL text as given, and the sum methods above pass fixed
  // column names.
  String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_PRESUPUESTOS ";
  if(_where != null && _where.trim().length()>0) {
   query+="WHERE " + _where + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ls_rs.next();
  // SUM over no matching rows yields SQL NULL, which getDouble turns into 0.0, so an empty match
  // reads the same as a true sum of zero.
  double ld_sumatory = ls_rs.getDouble("SUMATORY");
  ls_rs.close();
  myStatement.close();
  return ld_sumatory;
 }
 
 /**
  * This method executes several DB functions (MAX, MIN) on a column.
  * @return Object - The value returned from the function execution.
  * @param _connection Connection to the database.
  * @param _where - The SQL search query WHERE sub-clause
  * @param _columnName - column names
  * @param _function - function name (es. MAX)
  * @exception SQLException
  */
 private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
  throws SQLException {

  // Builds the text from the function and column names as given, for example MAX(ANIO) when called
  // from maxByCriteria.
  String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_PRESUPUESTOS ";
  if(_where != null && _where.trim().length()>0) {
   query+="WHERE " + _where + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  Object obj_result = null;
  // An aggregate query returns one row even over no matches. In that case getObject yields null,
  // and the method returns null.
  if (ls_rs.next())
  {
   obj_result = ls_rs.getObject("CALCULATION");
   if (obj_result instanceof BigDecimal) {
    // BigDecimal results become Double, so large NUMERIC values may lose precision.
    obj_result = new Double(((BigDecimal)obj_result).doubleValue());
   } else if (obj_result instanceof Timestamp) {
    // Timestamp results become a java.sql.Date built from the same milliseconds. Other types are
    // returned as the driver produces them.
    obj_result =  new Date(((Timestamp)obj_result).getTime());
   }
  }
  ls_rs.close();
  myStatement.close();
  return obj_result;
 }
 
 /**
  * This method executes MAX DB function on a column.
  * @return Object - The value returned from the function execution.
  * @param _connection Connection to the database.
  * @param _where - The SQL search query WHERE sub-clause
  * @param _columnName - column name
  * @exception SQLException
  */
 public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
  throws SQLException {
  // Returns the largest value of the given column among matching rows, or null when none match.
  return functionByCriteria(_connection, _where, _columnName, "MAX");
 }
 
 /**
  * This method executes MIN DB function on a column.
  * @return Object - The value returned from the function execution.
  * @param _connection Connection to the database.
  * @param _where - The SQL search query WHERE sub-clause
  * @param _columnName - column name
  * @exception SQLException
  */
 public static Object minByCriteria(Connection _connection, String _where, String _columnName)
  throws SQLException {
  // Returns the smallest value of the given column among matching rows, or null when none match.
  return functionByCriteria(_connection, _where, _columnName, "MIN");
 }
 
 /**
  * The field is setted with a new Id. The id is take from a specific sequence.
  * @param _connection Connection to the database.
  * @exception SQLException
  */    
 public void newId(Connection _connection) throws java.sql.SQLException {
  // Asks the default generator from SequenceGeneratorManager for a value of the
  // CENOPE_SEQ_PDP_PRESUPUESTOS sequence, passing this class's name and the caller's connection.
  // It stores the value through the setter, which marks the key Modified and not null so the next
  // insert includes it.
  setIdPdpPresupuesto(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDP_PRESUPUESTOS", getClass().getName(), _connection ));
 }
 
 /**
  * The field is setted with a new Id. The id is take from a specific sequence.
  * The connection is taken from the application pool.
  * @exception SQLException
  */    
 public void newId() throws java.sql.SQLException {
  // Borrows a connection from the shared Pool only for this call and returns it in the finally
  // block, so the caller does not need a connection of its own.
  Pool refPool = Pool.getInstance();
  Connection conn = null;
  try {
   conn = refPool.getConnection();
   newId(conn);
  } finally {
   if (conn!=null) {
    // Runs even when newId fails, returning the connection to the pool; if getConnection itself
    // failed, there is nothing to free.
    refPool.freeConnection( conn );
   }
  }
 }
 
 /**
  * SQL Iterator pattern: this fuction allows the method user to do cursor on SQL select.
  */    
 protected static class SQLIterator implements ISQLIterator {
  /**
   * The open cursor, which also holds the statement closed in close.
   */
  ResultSet rs;
  /**
   * True while rs is positioned on a row that next has not yet returned.
   */
  boolean ne;
  public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
   this.rs = _rs;
   // Moves to the first row at construction, so hasNext can answer without touching the cursor,
   // and an empty result reports false at once.
   this.ne = this.rs.next();
  }
  
  @Override
  public boolean hasNext() throws java.sql.SQLException {
   return this.ne;
  }
  
  /**
   * Loads the current row into a new object, then advances the cursor and records whether another
   * row exists. The order matters, because advancing first would skip the row.
   */
  public Object next() throws java.sql.SQLException {
   if (hasNext()) {
    CenopePdpPresupuestos myCenopePdpPresupuestos = new CenopePdpPresupuestos();
    myCenopePdpPresupuestos.loadResultSet(this.rs);
    this.ne = this.rs.next();
    return myCenopePdpPresupuestos;
   } else {
    // Calling next after the last row throws NoSuchElementException rather than returning null.
    throw new NoSuchElementException();
   }
  }
  
  @Override
  public void close() throws java.sql.SQLException {
   // The statement is fetched before the result set is closed, because JDBC calls on a closed
   // ResultSet can fail.
   Statement st = this.rs.getStatement();
   this.rs.close();
   st.close();
  }
 }
 
}
