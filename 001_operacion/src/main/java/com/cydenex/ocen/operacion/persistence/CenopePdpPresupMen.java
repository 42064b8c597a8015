/*
 * Maps one row of table CENOPE_PDP_PRESUP_MEN to an object and moves it to and from the database
 * over JDBC. Each column is held as a value, a null flag and a modified flag. Setters mark a
 * column modified, insert and update build their column lists from those marks only, and insert,
 * insertAll, update and loadResultSet clear the marks once they finish. OPTIMIST_LOCK is managed
 * by the class itself: inserts write 1, each update writes the next value and requires the old one
 * in its WHERE clause, and delete matches it too. Static helpers take WHERE and ORDER BY text as
 * given and return lists, a row iterator, counts, sums, MAX and MIN, and newId draws the key from
 * a sequence generator.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each instance stands for at most one row and holds no connection, so every persistence call
 * takes one from the caller; only newId() without arguments fetches its own.
 */
public class CenopePdpPresupMen
{
  /**
   * Lists all 21 columns in the exact order insertAll binds them, so adding or moving a column
   * means changing this text, the binding sequence in insertAll and the placeholder count
   * together.
   */
  private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PDP_PRESUP_MEN(ID_PDP_PRESUP_MEN,UPDATE_PROGRAM,UPDATE_USER,UPDATE_DATE_TS,CREATE_DATE_TS,ID_PDP_PRESUPUESTO,MES,PROD_BRUTA,PROD_NETA,PROD_PERDIDA,DELTA_STORAGE,DELTA_PROD_BRUTA,DELTA_PROD_NETA,PROD_BRUTA_ACT,PROD_NETA_ACT,PROD_PERDIDA_ACT,DELTA_STORAGE_ACT,PROD_BRUTA_ORIG,PROD_NETA_ORIG,PROD_PERDIDA_ORIG,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Deletes only when both key and lock still match, so a row rewritten elsewhere since this
   * object last read or wrote it is left in place and zero rows are reported.
   */
  private static final String SQL_DELETE="DELETE FROM CENOPE_PDP_PRESUP_MEN WHERE ID_PDP_PRESUP_MEN=? AND OPTIMIST_LOCK=?";
  /**
   * Looks up by primary key; read() loads only the first row returned.
   */
  private static final String SQL_READ="SELECT * FROM CENOPE_PDP_PRESUP_MEN WHERE ID_PDP_PRESUP_MEN=?";

  /**
   * Each column is kept as three fields: the value, a Null flag and a Modified flag. Numeric
   * values hold 0 while null, so callers must use the isNull methods to tell a stored zero from a
   * missing value.
   */
  private long idPdpPresupMen;
  /**
   * Starts true, so an object that was never set reports the key as null and insertAll writes NULL
   * for it.
   */
  private boolean idPdpPresupMenNull=true;
  /**
   * Starts false, so insert on a fresh object names only the columns that were set, plus
   * OPTIMIST_LOCK.
   */
  private boolean idPdpPresupMenModified=false;
  private String updateProgram;
  private boolean updateProgramNull=true;
  private boolean updateProgramModified=false;
  private String updateUser;
  private boolean updateUserNull=true;
  private boolean updateUserModified=false;
  private Timestamp updateDateTs;
  private boolean updateDateTsNull=true;
  private boolean updateDateTsModified=false;
  private Timestamp createDateTs;
  private boolean createDateTsNull=true;
  private boolean createDateTsModified=false;
  /**
   * Version counter for optimistic locking: insert and insertAll set it to 1, update advances it,
   * and update and delete compare it. Its Modified flag is never consulted when column lists are
   * built, because those methods always write the lock themselves.
   */
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;
  private long idPdpPresupuesto;
  private boolean idPdpPresupuestoNull=true;
  private boolean idPdpPresupuestoModified=false;
  private long mes;
  private boolean mesNull=true;
  private boolean mesModified=false;
  private double prodBruta;
  private boolean prodBrutaNull=true;
  private boolean prodBrutaModified=false;
  private double prodNeta;
  private boolean prodNetaNull=true;
  private boolean prodNetaModified=false;
  private double prodPerdida;
  private boolean prodPerdidaNull=true;
  private boolean prodPerdidaModified=false;
  private double deltaStorage;
  private boolean deltaStorageNull=true;
  private boolean deltaStorageModified=false;
  private double deltaProdBruta;
  private boolean deltaProdBrutaNull=true;
  private boolean deltaProdBrutaModified=false;
  private double deltaProdNeta;
  private boolean deltaProdNetaNull=true;
  private boolean deltaProdNetaModified=false;
  private double prodBrutaAct;
  private boolean prodBrutaActNull=true;
  private boolean prodBrutaActModified=false;
  private double prodNetaAct;
  private boolean prodNetaActNull=true;
  private boolean prodNetaActModified=false;
  private double prodPerdidaAct;
  private boolean prodPerdidaActNull=true;
  private boolean prodPerdidaActModified=false;
  private double deltaStorageAct;
  private boolean deltaStorageActNull=true;
  private boolean deltaStorageActModified=false;
  private double prodBrutaOrig;
  private boolean prodBrutaOrigNull=true;
  private boolean prodBrutaOrigModified=false;
  private double prodNetaOrig;
  private boolean prodNetaOrigNull=true;
  private boolean prodNetaOrigModified=false;
  private double prodPerdidaOrig;
  private boolean prodPerdidaOrigNull=true;
  private boolean prodPerdidaOrigModified=false;

  public long getIdPdpPresupMen() {
    return idPdpPresupMen;
  }

  /**
   * Any call, even with the value already held, marks the column modified, so the next insert or
   * update sends it.
   */
  public void setIdPdpPresupMen(long _idPdpPresupMen) {
    idPdpPresupMen=_idPdpPresupMen;
    idPdpPresupMenModified=true;
    idPdpPresupMenNull=false;
  }

  /**
   * Stores 0 together with the null flag, so getIdPdpPresupMen returns 0 afterwards and the column
   * goes out as SQL NULL on the next insert or update.
   */
  public void setNullIdPdpPresupMen() {
      idPdpPresupMen=0;
      idPdpPresupMenModified=true;
      idPdpPresupMenNull=true;
  }

  /**
   * Runs SUM over the key column for rows matching _where, which is raw SQL text without the WHERE
   * keyword; see sumByCriteria for what an empty match returns.
   */
  public static double sumIdPdpPresupMen(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_PDP_PRESUP_MEN");
  }

  /**
   * Reports the flag, not the value: after setNullIdPdpPresupMen this is true while the getter
   * returns 0.
   */
  public boolean isNullIdPdpPresupMen() {
    return idPdpPresupMenNull;
  }

  /**
   * Returns an empty string both when the value is null and when it is the literal text "null", so
   * an empty result does not say which; isNullUpdateProgram reports only the null flag.
   */
  public String getUpdateProgram() {
    if (updateProgram==null)
      return "";
    if (updateProgram.equals("null"))
        return "";
    return updateProgram;
  }

  public void setUpdateProgram(String _updateProgram) {
    updateProgram=_updateProgram;
    updateProgramModified=true;
    // A null argument counts as SQL NULL, the same as calling setNullUpdateProgram.
    updateProgramNull=(updateProgram == null);
  }

  public void setNullUpdateProgram() {
      updateProgram=null;
      updateProgramModified=true;
      updateProgramNull=true;
  }

  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }

  /**
   * Same mapping as getUpdateProgram: null and the text "null" both come back as an empty string.
   */
  public String getUpdateUser() {
    if (updateUser==null)
      return "";
    if (updateUser.equals("null"))
        return "";
    return updateUser;
  }

  public void setUpdateUser(String _updateUser) {
    updateUser=_updateUser;
    updateUserModified=true;
    updateUserNull=(updateUser == null);
  }

  public void setNullUpdateUser() {
      updateUser=null;
      updateUserModified=true;
      updateUserNull=true;
  }

  public boolean isNullUpdateUser() {
    return updateUserNull;
  }

  /**
   * Returns the stored object itself, or null when the column is null.
   */
  public Timestamp getUpdateDateTs() {
    return updateDateTs;
  }

  public void setUpdateDateTs(Timestamp _updateDateTs) {
    updateDateTs=_updateDateTs;
    updateDateTsModified=true;
    updateDateTsNull=(updateDateTs == null);
  }

  public void setNullUpdateDateTs() {
      updateDateTs=null;
      updateDateTsModified=true;
      updateDateTsNull=true;
  }

  public boolean isNullUpdateDateTs() {
    return updateDateTsNull;
  }

  public Timestamp getCreateDateTs() {
    return createDateTs;
  }

  /**
   * Keeps the caller's Timestamp object itself, so changing that object later also changes what
   * insert or update sends.
   */
  public void setCreateDateTs(Timestamp _createDateTs) {
    createDateTs=_createDateTs;
    createDateTsModified=true;
    createDateTsNull=(createDateTs == null);
  }

  public void setNullCreateDateTs() {
      createDateTs=null;
      createDateTsModified=true;
      createDateTsNull=true;
  }

  public boolean isNullCreateDateTs() {
    return createDateTsNull;
  }

  /**
   * Holds the value last written or read. After a successful update it is the new lock value, not
   * the one the row had when it was loaded.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * A value set here only matters for the WHERE clause of update and delete. Insert, insertAll and
   * update overwrite it, and setting it never adds the column to a list.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock=_optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
  }

  public void setNullOptimistLock() {
      optimistLock=0;
      optimistLockModified=true;
      optimistLockNull=true;
  }

  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public long getIdPdpPresupuesto() {
    return idPdpPresupuesto;
  }

  public void setIdPdpPresupuesto(long _idPdpPresupuesto) {
    idPdpPresupuesto=_idPdpPresupuesto;
    idPdpPresupuestoModified=true;
    idPdpPresupuestoNull=false;
  }

  public void setNullIdPdpPresupuesto() {
      idPdpPresupuesto=0;
      idPdpPresupuestoModified=true;
      idPdpPresupuestoNull=true;
  }

  public static double sumIdPdpPresupuesto(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_PDP_PRESUPUESTO");
  }

  public boolean isNullIdPdpPresupuesto() {
    return idPdpPresupuestoNull;
  }

  public long getMes() {
    return mes;
  }

  /**
   * No range check is made; any long is stored and sent as given.
   */
  public void setMes(long _mes) {
    mes=_mes;
    mesModified=true;
    mesNull=false;
  }

  public void setNullMes() {
      mes=0;
      mesModified=true;
      mesNull=true;
  }

  /**
   * The result comes back as a double even though the column is read as a long, so sums larger
   * than 2^53 lose exactness.
   */
  public static double sumMes(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"MES");
  }

  public boolean isNullMes() {
    return mesNull;
  }

  /**
   * Double columns are read with getDouble and written with setDouble, so they are held as binary
   * doubles, not exact decimals.
   */
  public double getProdBruta() {
    return prodBruta;
  }

  public void setProdBruta(double _prodBruta) {
    prodBruta=_prodBruta;
    prodBrutaModified=true;
    prodBrutaNull=false;
  }

  public void setNullProdBruta() {
      prodBruta=0;
      prodBrutaModified=true;
      prodBrutaNull=true;
  }

  public static double sumProdBruta(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROD_BRUTA");
  }

  public boolean isNullProdBruta() {
    return prodBrutaNull;
  }

  public double getProdNeta() {
    return prodNeta;
  }

  public void setProdNeta(double _prodNeta) {
    prodNeta=_prodNeta;
    prodNetaModified=true;
    prodNetaNull=false;
  }

  public void setNullProdNeta() {
      prodNeta=0;
      prodNetaModified=true;
      prodNetaNull=true;
  }

  public static double sumProdNeta(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROD_NETA");
  }

  public boolean isNullProdNeta() {
    return prodNetaNull;
  }

  public double getProdPerdida() {
    return prodPerdida;
  }

  public void setProdPerdida(double _prodPerdida) {
    prodPerdida=_prodPerdida;
    prodPerdidaModified=true;
    prodPerdidaNull=false;
  }

  public void setNullProdPerdida() {
      prodPerdida=0;
      prodPerdidaModified=true;
      prodPerdidaNull=true;
  }

  public static double sumProdPerdida(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROD_PERDIDA");
  }

  public boolean isNullProdPerdida() {
    return prodPerdidaNull;
  }

  public double getDeltaStorage() {
    return deltaStorage;
  }

  public void setDeltaStorage(double _deltaStorage) {
    deltaStorage=_deltaStorage;
    deltaStorageModified=true;
    deltaStorageNull=false;
  }

  public void setNullDeltaStorage() {
      deltaStorage=0;
      deltaStorageModified=true;
      deltaStorageNull=true;
  }

  public static double sumDeltaStorage(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"DELTA_STORAGE");
  }

  public boolean isNullDeltaStorage() {
    return deltaStorageNull;
  }

  public double getDeltaProdBruta() {
    return deltaProdBruta;
  }

  public void setDeltaProdBruta(double _deltaProdBruta) {
    deltaProdBruta=_deltaProdBruta;
    deltaProdBrutaModified=true;
    deltaProdBrutaNull=false;
  }

  public void setNullDeltaProdBruta() {
      deltaProdBruta=0;
      deltaProdBrutaModified=true;
      deltaProdBrutaNull=true;
  }

  public static double sumDeltaProdBruta(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"DELTA_PROD_BRUTA");
  }

  public boolean isNullDeltaProdBruta() {
    return deltaProdBrutaNull;
  }

  public double getDeltaProdNeta() {
    return deltaProdNeta;
  }

  public void setDeltaProdNeta(double _deltaProdNeta) {
    deltaProdNeta=_deltaProdNeta;
    deltaProdNetaModified=true;
    deltaProdNetaNull=false;
  }

  public void setNullDeltaProdNeta() {
      deltaProdNeta=0;
      deltaProdNetaModified=true;
      deltaProdNetaNull=true;
  }

  public static double sumDeltaProdNeta(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"DELTA_PROD_NETA");
  }

  public boolean isNullDeltaProdNeta() {
    return deltaProdNetaNull;
  }

  public double getProdBrutaAct() {
    return prodBrutaAct;
  }

  public void setProdBrutaAct(double _prodBrutaAct) {
    prodBrutaAct=_prodBrutaAct;
    prodBrutaActModified=true;
    prodBrutaActNull=false;
  }

  public void setNullProdBrutaAct() {
      prodBrutaAct=0;
      prodBrutaActModified=true;
      prodBrutaActNull=true;
  }

  public static double sumProdBrutaAct(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROD_BRUTA_ACT");
  }

  public boolean isNullProdBrutaAct() {
    return prodBrutaActNull;
  }

  public double getProdNetaAct() {
    return prodNetaAct;
  }

  public void setProdNetaAct(double _prodNetaAct) {
    prodNetaAct=_prodNetaAct;
    prodNetaActModified=true;
    prodNetaActNull=false;
  }

  public void setNullProdNetaAct() {
      prodNetaAct=0;
      prodNetaActModified=true;
      prodNetaActNull=true;
  }

  public static double sumProdNetaAct(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROD_NETA_ACT");
  }

  public boolean isNullProdNetaAct() {
    return prodNetaActNull;
  }

  public double getProdPerdidaAct() {
    return prodPerdidaAct;
  }

  public void setProdPerdidaAct(double _prodPerdidaAct) {
    prodPerdidaAct=_prodPerdidaAct;
    prodPerdidaActModified=true;
    prodPerdidaActNull=false;
  }

  public void setNullProdPerdidaAct() {
      prodPerdidaAct=0;
      prodPerdidaActModified=true;
      prodPerdidaActNull=true;
  }

  public static double sumProdPerdidaAct(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROD_PERDIDA_ACT");
  }

  public boolean isNullProdPerdidaAct() {
    return prodPerdidaActNull;
  }

  public double getDeltaStorageAct() {
    return deltaStorageAct;
  }

  public void setDeltaStorageAct(double _deltaStorageAct) {
    deltaStorageAct=_deltaStorageAct;
    deltaStorageActModified=true;
    deltaStorageActNull=false;
  }

  public void setNullDeltaStorageAct() {
      deltaStorageAct=0;
      deltaStorageActModified=true;
      deltaStorageActNull=true;
  }

  public static double sumDeltaStorageAct(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"DELTA_STORAGE_ACT");
  }

  public boolean isNullDeltaStorageAct() {
    return deltaStorageActNull;
  }

  public double getProdBrutaOrig() {
    return prodBrutaOrig;
  }

  public void setProdBrutaOrig(double _prodBrutaOrig) {
    prodBrutaOrig=_prodBrutaOrig;
    prodBrutaOrigModified=true;
    prodBrutaOrigNull=false;
  }

  public void setNullProdBrutaOrig() {
      prodBrutaOrig=0;
      prodBrutaOrigModified=true;
      prodBrutaOrigNull=true;
  }

  public static double sumProdBrutaOrig(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROD_BRUTA_ORIG");
  }

  public boolean isNullProdBrutaOrig() {
    return prodBrutaOrigNull;
  }

  public double getProdNetaOrig() {
    return prodNetaOrig;
  }

  public void setProdNetaOrig(double _prodNetaOrig) {
    prodNetaOrig=_prodNetaOrig;
    prodNetaOrigModified=true;
    prodNetaOrigNull=false;
  }

  public void setNullProdNetaOrig() {
      prodNetaOrig=0;
      prodNetaOrigModified=true;
      prodNetaOrigNull=true;
  }

  public static double sumProdNetaOrig(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROD_NETA_ORIG");
  }

  public boolean isNullProdNetaOrig() {
    return prodNetaOrigNull;
  }

  public double getProdPerdidaOrig() {
    return prodPerdidaOrig;
  }

  public void setProdPerdidaOrig(double _prodPerdidaOrig) {
    prodPerdidaOrig=_prodPerdidaOrig;
    prodPerdidaOrigModified=true;
    prodPerdidaOrigNull=false;
  }

  public void setNullProdPerdidaOrig() {
      prodPerdidaOrig=0;
      prodPerdidaOrigModified=true;
      prodPerdidaOrigNull=true;
  }

  public static double sumProdPerdidaOrig(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROD_PERDIDA_ORIG");
  }

  public boolean isNullProdPerdidaOrig() {
    return prodPerdidaOrigNull;
  }

  /**
   * Builds the new object through the public setters, so every column of the copy is marked
   * modified whatever the source flags were, and inserting the copy names every column. Strings
   * pass through the getters, so a stored text "null" arrives as an empty string. Timestamp
   * objects are shared with the source, not duplicated.
   */
  public CenopePdpPresupMen copy() {
    CenopePdpPresupMen newObj=new CenopePdpPresupMen();
    if (idPdpPresupMenNull)
        newObj.setNullIdPdpPresupMen();
    else
        newObj.setIdPdpPresupMen(getIdPdpPresupMen());
    if (updateProgramNull)
        newObj.setNullUpdateProgram();
    else
        newObj.setUpdateProgram(getUpdateProgram());
    if (updateUserNull)
        newObj.setNullUpdateUser();
    else
        newObj.setUpdateUser(getUpdateUser());
    if (updateDateTsNull)
        newObj.setNullUpdateDateTs();
    else
        newObj.setUpdateDateTs(getUpdateDateTs());
    if (createDateTsNull)
        newObj.setNullCreateDateTs();
    else
        newObj.setCreateDateTs(getCreateDateTs());
    if (optimistLockNull)
        newObj.setNullOptimistLock();
    else
        newObj.setOptimistLock(getOptimistLock());
    if (idPdpPresupuestoNull)
        newObj.setNullIdPdpPresupuesto();
    else
        newObj.setIdPdpPresupuesto(getIdPdpPresupuesto());
    if (mesNull)
        newObj.setNullMes();
    else
        newObj.setMes(getMes());
    if (prodBrutaNull)
        newObj.setNullProdBruta();
    else
        newObj.setProdBruta(getProdBruta());
    if (prodNetaNull)
        newObj.setNullProdNeta();
    else
        newObj.setProdNeta(getProdNeta());
    if (prodPerdidaNull)
        newObj.setNullProdPerdida();
    else
        newObj.setProdPerdida(getProdPerdida());
    if (deltaStorageNull)
        newObj.setNullDeltaStorage();
    else
        newObj.setDeltaStorage(getDeltaStorage());
    if (deltaProdBrutaNull)
        newObj.setNullDeltaProdBruta();
    else
        newObj.setDeltaProdBruta(getDeltaProdBruta());
    if (deltaProdNetaNull)
        newObj.setNullDeltaProdNeta();
    else
        newObj.setDeltaProdNeta(getDeltaProdNeta());
    if (prodBrutaActNull)
        newObj.setNullProdBrutaAct();
    else
        newObj.setProdBrutaAct(getProdBrutaAct());
    if (prodNetaActNull)
        newObj.setNullProdNetaAct();
    else
        newObj.setProdNetaAct(getProdNetaAct());
    if (prodPerdidaActNull)
        newObj.setNullProdPerdidaAct();
    else
        newObj.setProdPerdidaAct(getProdPerdidaAct());
    if (deltaStorageActNull)
        newObj.setNullDeltaStorageAct();
    else
        newObj.setDeltaStorageAct(getDeltaStorageAct());
    if (prodBrutaOrigNull)
        newObj.setNullProdBrutaOrig();
    else
        newObj.setProdBrutaOrig(getProdBrutaOrig());
    if (prodNetaOrigNull)
        newObj.setNullProdNetaOrig();
    else
        newObj.setProdNetaOrig(getProdNetaOrig());
    if (prodPerdidaOrigNull)
        newObj.setNullProdPerdidaOrig();
    else
        newObj.setProdPerdidaOrig(getProdPerdidaOrig());
    return newObj;
  }

  /**
   * Called after a successful insert, insertAll or update and at the end of loadResultSet, so the
   * object counts as matching the database; an update straight after finds nothing to write.
   */
  protected void resetModifiedFlags() {
    idPdpPresupMenModified=false;
    updateProgramModified=false;
    updateUserModified=false;
    updateDateTsModified=false;
    createDateTsModified=false;
    optimistLockModified=false;
    idPdpPresupuestoModified=false;
    mesModified=false;
    prodBrutaModified=false;
    prodNetaModified=false;
    prodPerdidaModified=false;
    deltaStorageModified=false;
    deltaProdBrutaModified=false;
    deltaProdNetaModified=false;
    prodBrutaActModified=false;
    prodNetaActModified=false;
    prodPerdidaActModified=false;
    deltaStorageActModified=false;
    prodBrutaOrigModified=false;
    prodNetaOrigModified=false;
    prodPerdidaOrigModified=false;
  }

  /**
   * Used after delete, so that inserting the same object again sends every column, null ones
   * included, not just those changed since it was read.
   */
  protected void setModifiedFlags() {
    idPdpPresupMenModified=true;
    updateProgramModified=true;
    updateUserModified=true;
    updateDateTsModified=true;
    createDateTsModified=true;
    optimistLockModified=true;
    idPdpPresupuestoModified=true;
    mesModified=true;
    prodBrutaModified=true;
    prodNetaModified=true;
    prodPerdidaModified=true;
    deltaStorageModified=true;
    deltaProdBrutaModified=true;
    deltaProdNetaModified=true;
    prodBrutaActModified=true;
    prodNetaActModified=true;
    prodPerdidaActModified=true;
    deltaStorageActModified=true;
    prodBrutaOrigModified=true;
    prodNetaOrigModified=true;
    prodPerdidaOrigModified=true;
  }

  /**
   * Inserts only the columns whose Modified flag is set, plus OPTIMIST_LOCK, which is always
   * written as 1; columns left out of the statement take whatever default the table defines.
   * Column names are double-quoted here, unlike in update. Returns true on success, and any
   * database error comes out as SQLException.
   */
  public boolean insert(Connection _connection) throws SQLException {
    // The capacities are only starting sizes; StringBuffer grows when the text is longer.
    StringBuffer strColumns = new StringBuffer(348);
    StringBuffer strValues = new StringBuffer(63);
    // Separator prefix: a space before the first item and a comma before each later one. For
    // example, with only MES and PROD_BRUTA modified the lists become
    // "MES","PROD_BRUTA","OPTIMIST_LOCK" and ?,?,? each with one leading space.
    char cFirstTime = ' ';
    if (idPdpPresupMenModified) {
      strColumns.append(cFirstTime).append('\"').append("ID_PDP_PRESUP_MEN").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified) {
      strColumns.append(cFirstTime).append('\"').append("UPDATE_PROGRAM").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateUserModified) {
      strColumns.append(cFirstTime).append('\"').append("UPDATE_USER").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateDateTsModified) {
      strColumns.append(cFirstTime).append('\"').append("UPDATE_DATE_TS").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (createDateTsModified) {
      strColumns.append(cFirstTime).append('\"').append("CREATE_DATE_TS").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idPdpPresupuestoModified) {
      strColumns.append(cFirstTime).append('\"').append("ID_PDP_PRESUPUESTO").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (mesModified) {
      strColumns.append(cFirstTime).append('\"').append("MES").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (prodBrutaModified) {
      strColumns.append(cFirstTime).append('\"').append("PROD_BRUTA").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (prodNetaModified) {
      strColumns.append(cFirstTime).append('\"').append("PROD_NETA").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (prodPerdidaModified) {
      strColumns.append(cFirstTime).append('\"').append("PROD_PERDIDA").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (deltaStorageModified) {
      strColumns.append(cFirstTime).append('\"').append("DELTA_STORAGE").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (deltaProdBrutaModified) {
      strColumns.append(cFirstTime).append('\"').append("DELTA_PROD_BRUTA").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (deltaProdNetaModified) {
      strColumns.append(cFirstTime).append('\"').append("DELTA_PROD_NETA").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (prodBrutaActModified) {
      strColumns.append(cFirstTime).append('\"').append("PROD_BRUTA_ACT").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (prodNetaActModified) {
      strColumns.append(cFirstTime).append('\"').append("PROD_NETA_ACT").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (prodPerdidaActModified) {
      strColumns.append(cFirstTime).append('\"').append("PROD_PERDIDA_ACT").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (deltaStorageActModified) {
      strColumns.append(cFirstTime).append('\"').append("DELTA_STORAGE_ACT").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (prodBrutaOrigModified) {
      strColumns.append(cFirstTime).append('\"').append("PROD_BRUTA_ORIG").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (prodNetaOrigModified) {
      strColumns.append(cFirstTime).append('\"').append("PROD_NETA_ORIG").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (prodPerdidaOrigModified) {
      strColumns.append(cFirstTime).append('\"').append("PROD_PERDIDA_ORIG").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // Added unconditionally and last. When nothing else is modified the space prefix is still in
    // place, which gives INSERT INTO CENOPE_PDP_PRESUP_MEN( "OPTIMIST_LOCK") VALUES ( ?).
    strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';
    // 45 covers the fixed SQL text around the two lists; like the buffers above, it is only a
    // starting capacity.
    StringBuffer strSentence = new StringBuffer(45+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_PDP_PRESUP_MEN(").append(strColumns);
    strSentence.append(") VALUES (").append(strValues).append(")");
    PreparedStatement ps=null;
    // Parameter positions must follow the column list above in the same order and under the same
    // conditions; any mismatch binds values to the wrong columns.
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(strSentence.toString());
      // Null-flagged columns are bound with setNull and a type code matching how the value is
      // written: NUMERIC for long columns, VARCHAR for strings, TIMESTAMP for timestamps and
      // DOUBLE for doubles.
      if (idPdpPresupMenModified) {
        if (idPdpPresupMenNull)
          ps.setNull(iIndex,Types.NUMERIC);
        else
          ps.setLong(iIndex,idPdpPresupMen);
        ++iIndex;
      }
      if (updateProgramModified) {
        if (updateProgramNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,updateProgram);
        ++iIndex;
      }
      if (updateUserModified) {
        if (updateUserNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,updateUser);
        ++iIndex;
      }
      if (updateDateTsModified) {
        if (updateDateTsNull)
          ps.setNull(iIndex,Types.TIMESTAMP);
        else
          ps.setTimestamp(iIndex,updateDateTs);
        ++iIndex;
      }
      if (createDateTsModified) {
        if (createDateTsNull)
          ps.setNull(iIndex,Types.TIMESTAMP);
        else
          ps.setTimestamp(iIndex,createDateTs);
        ++iIndex;
      }
      if (idPdpPresupuestoModified) {
        if (idPdpPresupuestoNull)
          ps.setNull(iIndex,Types.NUMERIC);
        else
          ps.setLong(iIndex,idPdpPresupuesto);
        ++iIndex;
      }
      if (mesModified) {
        if (mesNull)
          ps.setNull(iIndex,Types.NUMERIC);
        else
          ps.setLong(iIndex,mes);
        ++iIndex;
      }
      if (prodBrutaModified) {
        if (prodBrutaNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,prodBruta);
        ++iIndex;
      }
      if (prodNetaModified) {
        if (prodNetaNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,prodNeta);
        ++iIndex;
      }
      if (prodPerdidaModified) {
        if (prodPerdidaNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,prodPerdida);
        ++iIndex;
      }
      if (deltaStorageModified) {
        if (deltaStorageNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,deltaStorage);
        ++iIndex;
      }
      if (deltaProdBrutaModified) {
        if (deltaProdBrutaNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,deltaProdBruta);
        ++iIndex;
      }
      if (deltaProdNetaModified) {
        if (deltaProdNetaNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,deltaProdNeta);
        ++iIndex;
      }
      if (prodBrutaActModified) {
        if (prodBrutaActNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,prodBrutaAct);
        ++iIndex;
      }
      if (prodNetaActModified) {
        if (prodNetaActNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,prodNetaAct);
        ++iIndex;
      }
      if (prodPerdidaActModified) {
        if (prodPerdidaActNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,prodPerdidaAct);
        ++iIndex;
      }
      if (deltaStorageActModified) {
        if (deltaStorageActNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,deltaStorageAct);
        ++iIndex;
      }
      if (prodBrutaOrigModified) {
        if (prodBrutaOrigNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,prodBrutaOrig);
        ++iIndex;
      }
      if (prodNetaOrigModified) {
        if (prodNetaOrigNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,prodNetaOrig);
        ++iIndex;
      }
      if (prodPerdidaOrigModified) {
        if (prodPerdidaOrigNull)
          ps.setNull(iIndex,Types.DOUBLE);
        else
          ps.setDouble(iIndex,prodPerdidaOrig);
        ++iIndex;
      }
      // iIndex now points one past the last modified column, which is the OPTIMIST_LOCK
      // placeholder. For example, two modified columns leave iIndex at 3.
      ps.setLong(iIndex,1);
      // The field becomes 1 before the statement runs, so it stays 1 even if executeUpdate throws;
      // the modified flags are cleared only after success.
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally {
      if (ps!=null)
        ps.close();
    }
    // Reached only when executeUpdate returned without an exception; the finally block has already
    // closed the statement.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes every column regardless of the Modified flags, using SQL_INSERT_ALL, and turns set null
   * flags into typed SQL NULLs. Like insert, it always stores 1 in OPTIMIST_LOCK and clears the
   * flags on success.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if (idPdpPresupMenNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex,idPdpPresupMen);
      // Every column is bound here, so iIndex rises by one after each and reaches 21 for
      // OPTIMIST_LOCK.
      ++iIndex;
      if (updateProgramNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,updateProgram);
      ++iIndex;
      if (updateUserNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,updateUser);
      ++iIndex;
      // Timestamps are rebuilt from getTime(), which keeps whole milliseconds only, so any finer
      // fraction of a second is not written; insert and update pass the stored object as it is.
      if (updateDateTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex,new Timestamp(updateDateTs.getTime()));
      ++iIndex;
      if (createDateTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex,new Timestamp(createDateTs.getTime()));
      ++iIndex;
      if (idPdpPresupuestoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex,idPdpPresupuesto);
      ++iIndex;
      if (mesNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex,mes);
      ++iIndex;
      if (prodBrutaNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,prodBruta);
      ++iIndex;
      if (prodNetaNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,prodNeta);
      ++iIndex;
      if (prodPerdidaNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,prodPerdida);
      ++iIndex;
      if (deltaStorageNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,deltaStorage);
      ++iIndex;
      if (deltaProdBrutaNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,deltaProdBruta);
      ++iIndex;
      if (deltaProdNetaNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,deltaProdNeta);
      ++iIndex;
      if (prodBrutaActNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,prodBrutaAct);
      ++iIndex;
      if (prodNetaActNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,prodNetaAct);
      ++iIndex;
      if (prodPerdidaActNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,prodPerdidaAct);
      ++iIndex;
      if (deltaStorageActNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,deltaStorageAct);
      ++iIndex;
      if (prodBrutaOrigNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,prodBrutaOrig);
      ++iIndex;
      if (prodNetaOrigNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,prodNetaOrig);
      ++iIndex;
      if (prodPerdidaOrigNull)
        ps.setNull(iIndex,Types.DOUBLE);
      else
        ps.setDouble(iIndex,prodPerdidaOrig);
      ++iIndex;
      // Position 21, the last placeholder, after the 20 column values.
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally {
      if (ps!=null)
        ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes only the modified columns, advances OPTIMIST_LOCK, and matches the row by key and
   * current lock value. With no modified column it runs no statement, leaves the lock as it is and
   * still returns true. If no row matches it throws GcgcCorruptedRegisterException and leaves the
   * lock and flags unchanged.
   */
  public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
    StringBuffer strSet=new StringBuffer(390);
    char cFirstTime=' ';
    // Tracks whether any data column was added; the lock column alone never causes a statement to
    // run.
    boolean hasColumnToUpdate=false;
    // Default kept when the current lock is 99 or more, so the counter wraps back to 1.
    long lNextOptimistLock=1;
    if (idPdpPresupMenModified) {
      strSet.append(cFirstTime).append("ID_PDP_PRESUP_MEN").append("=?");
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
    if (updateDateTsModified) {
      strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (createDateTsModified) {
      strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (idPdpPresupuestoModified) {
      strSet.append(cFirstTime).append("ID_PDP_PRESUPUESTO").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (mesModified) {
      strSet.append(cFirstTime).append("MES").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (prodBrutaModified) {
      strSet.append(cFirstTime).append("PROD_BRUTA").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (prodNetaModified) {
      strSet.append(cFirstTime).append("PROD_NETA").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (prodPerdidaModified) {
      strSet.append(cFirstTime).append("PROD_PERDIDA").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (deltaStorageModified) {
      strSet.append(cFirstTime).append("DELTA_STORAGE").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (deltaProdBrutaModified) {
      strSet.append(cFirstTime).append("DELTA_PROD_BRUTA").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (deltaProdNetaModified) {
      strSet.append(cFirstTime).append("DELTA_PROD_NETA").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (prodBrutaActModified) {
      strSet.append(cFirstTime).append("PROD_BRUTA_ACT").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (prodNetaActModified) {
      strSet.append(cFirstTime).append("PROD_NETA_ACT").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (prodPerdidaActModified) {
      strSet.append(cFirstTime).append("PROD_PERDIDA_ACT").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (deltaStorageActModified) {
      strSet.append(cFirstTime).append("DELTA_STORAGE_ACT").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (prodBrutaOrigModified) {
      strSet.append(cFirstTime).append("PROD_BRUTA_ORIG").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (prodNetaOrigModified) {
      strSet.append(cFirstTime).append("PROD_NETA_ORIG").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (prodPerdidaOrigModified) {
      strSet.append(cFirstTime).append("PROD_PERDIDA_ORIG").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    // Appended even when no column is modified; in that case strSet is simply not used.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if (hasColumnToUpdate) {
      // 79 is a starting capacity for the fixed text; the buffer grows if needed.
      StringBuffer strSentence = new StringBuffer(79+strSet.length());
      strSentence.append("UPDATE CENOPE_PDP_PRESUP_MEN SET ").append(strSet);
      // The WHERE placeholders come after all SET placeholders, so they are bound last: the new
      // lock, then the key, then the old lock.
      strSentence.append(" WHERE ID_PDP_PRESUP_MEN=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate=null;
      int iIndex=1;
      try {
        psUpdate=_connection.prepareStatement(strSentence.toString());
        // Binding repeats the SET list in the same order and under the same conditions.
        if (idPdpPresupMenModified) {
          if (idPdpPresupMenNull)
            psUpdate.setNull(iIndex,Types.NUMERIC);
          else
            psUpdate.setLong(iIndex,idPdpPresupMen);
          ++iIndex;
        }
        if (updateProgramModified) {
          if (updateProgramNull)
            psUpdate.setNull(iIndex,Types.VARCHAR);
          else
            psUpdate.setString(iIndex,updateProgram);
          ++iIndex;
        }
        if (updateUserModified) {
          if (updateUserNull)
            psUpdate.setNull(iIndex,Types.VARCHAR);
          else
            psUpdate.setString(iIndex,updateUser);
          ++iIndex;
        }
        if (updateDateTsModified) {
          if (updateDateTsNull)
            psUpdate.setNull(iIndex,Types.TIMESTAMP);
          else
            psUpdate.setTimestamp(iIndex,updateDateTs);
          ++iIndex;
        }
        if (createDateTsModified) {
          if (createDateTsNull)
            psUpdate.setNull(iIndex,Types.TIMESTAMP);
          else
            psUpdate.setTimestamp(iIndex,createDateTs);
          ++iIndex;
        }
        if (idPdpPresupuestoModified) {
          if (idPdpPresupuestoNull)
            psUpdate.setNull(iIndex,Types.NUMERIC);
          else
            psUpdate.setLong(iIndex,idPdpPresupuesto);
          ++iIndex;
        }
        if (mesModified) {
          if (mesNull)
            psUpdate.setNull(iIndex,Types.NUMERIC);
          else
            psUpdate.setLong(iIndex,mes);
          ++iIndex;
        }
        if (prodBrutaModified) {
          if (prodBrutaNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,prodBruta);
          ++iIndex;
        }
        if (prodNetaModified) {
          if (prodNetaNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,prodNeta);
          ++iIndex;
        }
        if (prodPerdidaModified) {
          if (prodPerdidaNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,prodPerdida);
          ++iIndex;
        }
        if (deltaStorageModified) {
          if (deltaStorageNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,deltaStorage);
          ++iIndex;
        }
        if (deltaProdBrutaModified) {
          if (deltaProdBrutaNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,deltaProdBruta);
          ++iIndex;
        }
        if (deltaProdNetaModified) {
          if (deltaProdNetaNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,deltaProdNeta);
          ++iIndex;
        }
        if (prodBrutaActModified) {
          if (prodBrutaActNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,prodBrutaAct);
          ++iIndex;
        }
        if (prodNetaActModified) {
          if (prodNetaActNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,prodNetaAct);
          ++iIndex;
        }
        if (prodPerdidaActModified) {
          if (prodPerdidaActNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,prodPerdidaAct);
          ++iIndex;
        }
        if (deltaStorageActModified) {
          if (deltaStorageActNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,deltaStorageAct);
          ++iIndex;
        }
        if (prodBrutaOrigModified) {
          if (prodBrutaOrigNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,prodBrutaOrig);
          ++iIndex;
        }
        if (prodNetaOrigModified) {
          if (prodNetaOrigNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,prodNetaOrig);
          ++iIndex;
        }
        if (prodPerdidaOrigModified) {
          if (prodPerdidaOrigNull)
            psUpdate.setNull(iIndex,Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex,prodPerdidaOrig);
          ++iIndex;
        }
        // For example, a lock of 5 writes 6, and a lock of 99 keeps the default and writes 1, so
        // values written by this method stay between 1 and 99.
        if  (optimistLock < 99)
          lNextOptimistLock = optimistLock + 1;
        psUpdate.setLong(iIndex++,lNextOptimistLock);
        // The key and the lock held in the object identify the row, and the lock must still equal
        // the stored one for the row to match.
        psUpdate.setLong(iIndex++,idPdpPresupMen);
        psUpdate.setLong(iIndex++,optimistLock);
        // Zero rows means the key is gone or the lock no longer equals this object's value, for
        // example after another writer updated the row.
        if (psUpdate.executeUpdate()==0)
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PRESUP_MEN");
      }
      finally {
          if (psUpdate!=null)
              psUpdate.close();
      }
      // Runs only after a successful execute, so the object now carries the lock value the row
      // holds, and a second update from this object matches again.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row whose key and lock both equal the object's fields; zero deleted rows throws
   * GcgcCorruptedRegisterException. The object's column values are not changed.
   */
  public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idPdpPresupMen);
      ++iIndex;
      // The lock in the object, whether read, inserted or advanced by an earlier update, must
      // equal the stored one.
      ps.setLong(iIndex,optimistLock);
      if (ps.executeUpdate()==0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PRESUP_MEN");
    }
    finally {
      if (ps!=null)
        ps.close();
    }
    // Marks every column modified, so a later insert of this object writes all of them.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns a loaded object, or null when no row has that key. The statement is closed after the
   * row is read.
   */
  public static CenopePdpPresupMen read(Connection _connection,long _idPdpPresupMen) throws SQLException {
    CenopePdpPresupMen refCenopePdpPresupMen=new CenopePdpPresupMen();
    PreparedStatement ps=null;
    int iIndex=1;
    ps=_connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idPdpPresupMen);
    ++iIndex;
    ResultSet rs=ps.executeQuery();
    // Only the first row is loaded; any further rows are ignored.
    if (rs.next())
      refCenopePdpPresupMen.loadResultSet(rs);
    else
      refCenopePdpPresupMen=null;
    ps.close();
    return refCenopePdpPresupMen;
  }

  /**
   * Fills every field from the current row of the result set, reading columns by name, then clears
   * all modified flags. The caller owns the result set and its cursor position; this method does
   * not move it.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idPdpPresupMen=_rs.getLong("ID_PDP_PRESUP_MEN");
    // wasNull must follow the get call for the same column, so each pair stays adjacent; getLong
    // and getDouble return 0 for SQL NULL.
    idPdpPresupMenNull=_rs.wasNull();
    updateProgram=_rs.getString("UPDATE_PROGRAM");
    updateProgramNull=_rs.wasNull();
    updateUser=_rs.getString("UPDATE_USER");
    updateUserNull=_rs.wasNull();
    // When the column is null the first getTimestamp is the last read, and otherwise the second
    // one is, so wasNull below reflects this column either way.
    if (_rs.getTimestamp("UPDATE_DATE_TS")!=null)
      updateDateTs=_rs.getTimestamp("UPDATE_DATE_TS");
    else
      updateDateTs=null;
    updateDateTsNull=_rs.wasNull();
    if (_rs.getTimestamp("CREATE_DATE_TS")!=null)
      createDateTs=_rs.getTimestamp("CREATE_DATE_TS");
    else
      createDateTs=null;
    createDateTsNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();
    idPdpPresupuesto=_rs.getLong("ID_PDP_PRESUPUESTO");
    idPdpPresupuestoNull=_rs.wasNull();
    mes=_rs.getLong("MES");
    mesNull=_rs.wasNull();
    prodBruta=_rs.getDouble("PROD_BRUTA");
    prodBrutaNull=_rs.wasNull();
    prodNeta=_rs.getDouble("PROD_NETA");
    prodNetaNull=_rs.wasNull();
    prodPerdida=_rs.getDouble("PROD_PERDIDA");
    prodPerdidaNull=_rs.wasNull();
    deltaStorage=_rs.getDouble("DELTA_STORAGE");
    deltaStorageNull=_rs.wasNull();
    deltaProdBruta=_rs.getDouble("DELTA_PROD_BRUTA");
    deltaProdBrutaNull=_rs.wasNull();
    deltaProdNeta=_rs.getDouble("DELTA_PROD_NETA");
    deltaProdNetaNull=_rs.wasNull();
    prodBrutaAct=_rs.getDouble("PROD_BRUTA_ACT");
    prodBrutaActNull=_rs.wasNull();
    prodNetaAct=_rs.getDouble("PROD_NETA_ACT");
    prodNetaActNull=_rs.wasNull();
    prodPerdidaAct=_rs.getDouble("PROD_PERDIDA_ACT");
    prodPerdidaActNull=_rs.wasNull();
    deltaStorageAct=_rs.getDouble("DELTA_STORAGE_ACT");
    deltaStorageActNull=_rs.wasNull();
    prodBrutaOrig=_rs.getDouble("PROD_BRUTA_ORIG");
    prodBrutaOrigNull=_rs.wasNull();
    prodNetaOrig=_rs.getDouble("PROD_NETA_ORIG");
    prodNetaOrigNull=_rs.wasNull();
    prodPerdidaOrig=_rs.getDouble("PROD_PERDIDA_ORIG");
    prodPerdidaOrigNull=_rs.wasNull();
    // Clearing the flags here means a freshly loaded object sends nothing on update until a setter
    // is called.
    resetModifiedFlags();
  }

  /**
   * Runs SELECT * with the given WHERE and ORDER BY text inserted as is, without their keywords,
   * and loads every row into a Vector before closing the result set and statement. Null or blank
   * criteria are left out. For example, _where MES=3 and _sort PROD_BRUTA DESC give SELECT * FROM
   * CENOPE_PDP_PRESUP_MEN WHERE MES=3  ORDER BY PROD_BRUTA DESC. No matching rows give an empty
   * Vector.
   */
  public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
    String query="SELECT * FROM CENOPE_PDP_PRESUP_MEN ";
    if (_where!=null && _where.trim().length()>0)
      query+="WHERE "+_where+" ";
    if (_sort!=null && _sort.trim().length()>0)
      query+=" ORDER BY "+_sort+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Vector myCenopePdpPresupMenes=new Vector();
    // Each row gets a new object, so no state is shared between elements.
    while (ls_rs.next()) {
      CenopePdpPresupMen myCenopePdpPresupMen=new CenopePdpPresupMen();
      myCenopePdpPresupMen.loadResultSet(ls_rs);
      myCenopePdpPresupMenes.addElement(myCenopePdpPresupMen);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePdpPresupMenes;
  }

  /**
   * Builds the same query as search, but returns an iterator that reads rows one at a time from
   * the open result set. The statement stays open until the caller calls close() on the iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
    String query="SELECT * FROM CENOPE_PDP_PRESUP_MEN ";
    if (_where!=null && _where.trim().length()>0)
      query+="WHERE "+_where+" ";
    if (_sort!=null && _sort.trim().length()>0)
      query+=" ORDER BY "+_sort+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    // The iterator takes over ls_rs, and its close() also closes myStatement through
    // rs.getStatement().
    ISQLIterator itCenopePdpPresupMenes=new SQLIterator(ls_rs);
    return (itCenopePdpPresupMenes);
  }

  /**
   * COUNT(*) always yields exactly one row, so the single next() call lands on it; an empty match
   * gives 0.
   */
  public static long countByCriteria(Connection _connection,String _where) throws SQLException {
    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_PRESUP_MEN ";
    if (_where!=null && _where.trim().length()>0)
      query+="WHERE "+_where+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * The column name and WHERE text go into the SQL as given. SUM over no rows, or over only nulls,
   * gives SQL NULL, which getDouble returns as 0, so a sum of 0 cannot be told apart from no data.
   */
  private static double sumByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_PRESUP_MEN ";
    if (_where!=null && _where.trim().length()>0)
      query+="WHERE "+_where+" ";

    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory=ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Applies an aggregate such as MAX or MIN and returns the raw value. BigDecimal results become
   * Double, Timestamps become java.sql.Date with the same millisecond time, and other types are
   * returned unchanged. With no matching rows the aggregate is SQL NULL and the method returns
   * null.
   */
  private static Object functionByCriteria(Connection _connection, String _where,String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_PRESUP_MEN ";
    if (_where!=null && _where.trim().length()>0)
      query+="WHERE "+_where+" ";

    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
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

  /**
   * The returned Object's type depends on the column and the JDBC driver, after the conversions in
   * functionByCriteria, so callers must cast to match.
   */
  public static Object maxByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Asks the default sequence generator for the next value of CENOPE_SEQ_PDP_PRESUP_MEN, passing
   * this class name and the given connection, and stores it through setIdPdpPresupMen, which marks
   * the key modified for the next insert.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdPdpPresupMen(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDP_PRESUP_MEN",this.getClass().getName(),_connection));
  }

  /**
   * Borrows a connection from the Pool for the call and hands it back in the finally block, also
   * when the sequence call throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
        conn = refPool.getConnection();
        newId(conn);
    } finally {
        if (conn!=null)
            refPool.freeConnection(conn);
    }
  }

  /**
   * Iterator with one row of lookahead: ne says whether rs is on a row that has not been returned
   * yet.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    /**
     * Moves to the first row at once, so an empty result makes hasNext false before any call to
     * next.
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs=_rs;
      ne=rs.next();
    }

    /**
     * Only reports the lookahead flag and never moves the cursor, so repeated calls return the
     * same answer.
     */
    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the current row, then advances, so hasNext then describes the row after the one
     * returned. Calling it when no row remains throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePdpPresupMen myCenopePdpPresupMen=new CenopePdpPresupMen();
        myCenopePdpPresupMen.loadResultSet(rs);
        ne=rs.next();
        return myCenopePdpPresupMen;
      }
      else {
        throw new NoSuchElementException();
      }
    }

    @Override
    public void close() throws SQLException {
      // The statement is fetched before rs.close() because calls on a closed result set throw
      // SQLException; closing both releases what searchIterator opened.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
