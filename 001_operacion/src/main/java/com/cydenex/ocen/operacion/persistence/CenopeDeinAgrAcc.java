/*
 * Maps one row of table CENOPE_DEIN_AGR_ACC onto an object with eight columns, keeping one null
 * bit and one modified bit per column in two bytes. Setters and loadResultSet maintain those bits,
 * and insert and update build their SQL from them, binding parameters in the same fixed column
 * order. OPTIMIST_LOCK acts as a version counter: insert writes 1, update writes the next value
 * and matches the old one, and delete also requires a match. Static search, count, sum, min and
 * max methods append caller-supplied WHERE and ORDER BY text to a SELECT on the table. newId takes
 * the key from a named sequence.
 */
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

public class CenopeDeinAgrAcc {
  /**
   * Lists all eight columns with OPTIMIST_LOCK last, and insertAll binds its parameters in exactly
   * this order, so the two must change together.
   */
  private static final String sQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_AGR_ACC(ID_DEIN_AGR_ACC,COD_USUARIO_ACT,FEC_HOR_ACT,ID_AGR_ACC,ID_ACCION,COD_EQUIPO_AFECTADO,NUM_ORDEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  /**
   * Matching the lock as well as the key means a row whose lock has moved on since this object was
   * loaded is left in place and yields zero affected rows.
   */
  private static final String sQL_DELETE = "DELETE FROM CENOPE_DEIN_AGR_ACC WHERE ID_DEIN_AGR_ACC=? AND OPTIMIST_LOCK=?";
  /**
   * loadResultSet reads columns by name, so SELECT * works whatever the table's column order is.
   */
  private static final String sQL_READ = "SELECT * FROM CENOPE_DEIN_AGR_ACC WHERE ID_DEIN_AGR_ACC=?";

  private long idDeinAgrAcc;
  private String codUsuarioAct;
  private java.sql.Date fecHorAct;
  private long optimistLock;
  private long idAgrAcc;
  private long idAccion;
  private String codEquipoAfectado;
  private long numOrden;

  /**
   * Null bits use 1 idDeinAgrAcc, 2 codUsuarioAct, 4 fecHorAct, 8 optimistLock, 16 idAgrAcc, 32
   * idAccion, 64 codEquipoAfectado and 128 numOrden. Starting at -1 sets all eight bits, so a new
   * object reports every column as null until a setter or a load clears the bit. Bit 128 is the
   * byte's sign bit, which the (byte) casts keep.
   */
  private byte __flagsNul = (byte)-1L;
  /**
   * Uses the same bit layout as __flagsNul; it starts at 0, so a new object has no pending column
   * for insert or update.
   */
  private byte __flagsMod = (byte)0L;

  public long getIdDeinAgrAcc() {
    return idDeinAgrAcc;
  }

  /**
   * Each non-null setter stores the value, marks the column modified and clears its null bit.
   */
  public void setIdDeinAgrAcc(long _idDeinAgrAcc) {
    this.idDeinAgrAcc = _idDeinAgrAcc;
    __flagsMod = (byte)(__flagsMod | 1L);
    __flagsNul = (byte)(__flagsNul & ~1L);
  }



  /**
   * Stores 0 only as a placeholder. When the object is written, the null bit, not the 0, decides
   * whether SQL NULL is bound.
   */
  public void setNullIdDeinAgrAcc() {
    this.idDeinAgrAcc = 0;
    __flagsMod = (byte)(__flagsMod | 1L);
    __flagsNul = (byte)(__flagsNul | 1L);
  }

  /**
   * This helper and the other sum helpers only fix the column name and delegate to sumByCriteria.
   */
  public static double sumIdDeinAgrAcc(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_DEIN_AGR_ACC");
  }

  public boolean isNullIdDeinAgrAcc() {
    return((__flagsNul & 1L) != 0) ;
  }
  /**
   * Returns "" both for a null field and for the literal text "null", so callers must use
   * isNullCodUsuarioAct to tell a real null from an empty value.
   */
  public String getCodUsuarioAct() {
    if(codUsuarioAct == null) {
      return "";
    }
    if(this.codUsuarioAct.equals("null")){
    	return "";
    }
    else{
      return codUsuarioAct;
    }
  }

  /**
   * A null argument sets the null bit and a non-null one clears it, so passing null has the same
   * effect as setNullCodUsuarioAct.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    this.codUsuarioAct = _codUsuarioAct;
    __flagsMod = (byte)(__flagsMod | 2L);
    __flagsNul = codUsuarioAct == null ? (byte)(__flagsNul | 2L) : (byte)(__flagsNul & ~2L);
  }



  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    __flagsMod = (byte)(__flagsMod | 2L);
    __flagsNul = (byte)(__flagsNul | 2L);
  }


  public boolean isNullCodUsuarioAct() {
    return((__flagsNul & 2L) != 0) ;
  }
  public java.sql.Date getFecHorAct() {
    return fecHorAct;
  }

  public void setFecHorAct(java.sql.Date _fecHorAct) {
    // The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and the
    // null bit is computed from the stored result rather than from the argument.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    __flagsMod = (byte)(__flagsMod | 4L);
    __flagsNul = fecHorAct == null ? (byte)(__flagsNul | 4L) : (byte)(__flagsNul & ~4L);
  }

  /**
   * Stores the date unchanged. copy uses this setter so the copy keeps the exact instant of the
   * source.
   */
  public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    __flagsMod = (byte)(__flagsMod | 4L);
    __flagsNul = fecHorAct == null ? (byte)(__flagsNul | 4L) : (byte)(__flagsNul & ~4L);
  }


  public void setNullFecHorAct() {
    this.fecHorAct = null;
    __flagsMod = (byte)(__flagsMod | 4L);
    __flagsNul = (byte)(__flagsNul | 4L);
  }


  public boolean isNullFecHorAct() {
    return((__flagsNul & 4L) != 0) ;
  }
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Bit 8 is marked here, but insert and update never check it and always write OPTIMIST_LOCK
   * themselves. Setting the lock therefore only changes the value that update and delete compare
   * against.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    __flagsMod = (byte)(__flagsMod | 8L);
    __flagsNul = (byte)(__flagsNul & ~8L);
  }



  public void setNullOptimistLock() {
    this.optimistLock = 0;
    __flagsMod = (byte)(__flagsMod | 8L);
    __flagsNul = (byte)(__flagsNul | 8L);
  }

  public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return((__flagsNul & 8L) != 0) ;
  }
  public long getIdAgrAcc() {
    return idAgrAcc;
  }

  public void setIdAgrAcc(long _idAgrAcc) {
    this.idAgrAcc = _idAgrAcc;
    __flagsMod = (byte)(__flagsMod | 16L);
    __flagsNul = (byte)(__flagsNul & ~16L);
  }



  public void setNullIdAgrAcc() {
    this.idAgrAcc = 0;
    __flagsMod = (byte)(__flagsMod | 16L);
    __flagsNul = (byte)(__flagsNul | 16L);
  }

  public static double sumIdAgrAcc(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_AGR_ACC");
  }

  public boolean isNullIdAgrAcc() {
    return((__flagsNul & 16L) != 0) ;
  }
  public long getIdAccion() {
    return idAccion;
  }

  public void setIdAccion(long _idAccion) {
    this.idAccion = _idAccion;
    __flagsMod = (byte)(__flagsMod | 32L);
    __flagsNul = (byte)(__flagsNul & ~32L);
  }



  public void setNullIdAccion() {
    this.idAccion = 0;
    __flagsMod = (byte)(__flagsMod | 32L);
    __flagsNul = (byte)(__flagsNul | 32L);
  }

  public static double sumIdAccion(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_ACCION");
  }

  public boolean isNullIdAccion() {
    return((__flagsNul & 32L) != 0) ;
  }
  /**
   * Same mapping as getCodUsuarioAct: a null field and the text "null" both come back as "".
   */
  public String getCodEquipoAfectado() {
		if(codEquipoAfectado == null) {
			return "";
		}
		if(this.codEquipoAfectado.equals("null")){
	    	return "";
	    }
	    else{
    return codEquipoAfectado;
	    }
  }

  public void setCodEquipoAfectado(String _codEquipoAfectado) {
    this.codEquipoAfectado = _codEquipoAfectado;
    __flagsMod = (byte)(__flagsMod | 64L);
    __flagsNul = codEquipoAfectado == null ? (byte)(__flagsNul | 64L) : (byte)(__flagsNul & ~64L);
  }



  public void setNullCodEquipoAfectado() {
    this.codEquipoAfectado = null;
    __flagsMod = (byte)(__flagsMod | 64L);
    __flagsNul = (byte)(__flagsNul | 64L);
  }


  public boolean isNullCodEquipoAfectado() {
    return((__flagsNul & 64L) != 0) ;
  }
  public long getNumOrden() {
    return numOrden;
  }

  public void setNumOrden(long _numOrden) {
    this.numOrden = _numOrden;
    __flagsMod = (byte)(__flagsMod | 128L);
    __flagsNul = (byte)(__flagsNul & ~128L);
  }



  public void setNullNumOrden() {
    this.numOrden = 0;
    __flagsMod = (byte)(__flagsMod | 128L);
    __flagsNul = (byte)(__flagsNul | 128L);
  }

  public static double sumNumOrden(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "NUM_ORDEN");
  }

  public boolean isNullNumOrden() {
    return((__flagsNul & 128L) != 0) ;
  }
  /**
   * Rebuilds the object through its setters, so every modified bit is set on the copy and an
   * insert of the copy writes every column. Strings pass through the getters, so a stored "null"
   * text is copied as "". The date goes through setFecHorActExtended and keeps its time.
   */
  public CenopeDeinAgrAcc copy() {
    CenopeDeinAgrAcc newObj = new CenopeDeinAgrAcc();
    if((__flagsNul & 1L) != 0) newObj.setNullIdDeinAgrAcc();
    else newObj.setIdDeinAgrAcc(getIdDeinAgrAcc());
    if((__flagsNul & 2L) != 0) newObj.setNullCodUsuarioAct();
    else newObj.setCodUsuarioAct(getCodUsuarioAct());
    if((__flagsNul & 4L) != 0) newObj.setNullFecHorAct();
    else newObj.setFecHorActExtended(getFecHorAct());
    if((__flagsNul & 8L) != 0) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    if((__flagsNul & 16L) != 0) newObj.setNullIdAgrAcc();
    else newObj.setIdAgrAcc(getIdAgrAcc());
    if((__flagsNul & 32L) != 0) newObj.setNullIdAccion();
    else newObj.setIdAccion(getIdAccion());
    if((__flagsNul & 64L) != 0) newObj.setNullCodEquipoAfectado();
    else newObj.setCodEquipoAfectado(getCodEquipoAfectado());
    if((__flagsNul & 128L) != 0) newObj.setNullNumOrden();
    else newObj.setNumOrden(getNumOrden());
    return newObj;
  }


  /**
   * Clears all eight modified bits, which leaves __flagsMod at 0. It runs only after a successful
   * insert, insertAll or update, and at the end of loadResultSet.
   */
  protected void resetModifiedFlags() {
    this.__flagsMod = (byte)(__flagsMod & ~1L);
    this.__flagsMod = (byte)(__flagsMod & ~2L);
    this.__flagsMod = (byte)(__flagsMod & ~4L);
    this.__flagsMod = (byte)(__flagsMod & ~8L);
    this.__flagsMod = (byte)(__flagsMod & ~16L);
    this.__flagsMod = (byte)(__flagsMod & ~32L);
    this.__flagsMod = (byte)(__flagsMod & ~64L);
    this.__flagsMod = (byte)(__flagsMod & ~128L);
  }

  /**
   * Sets all eight modified bits. delete calls this so that a later insert of the same object
   * writes every column again.
   */
  protected void setModifiedFlags() {
    this.__flagsMod = (byte)(__flagsMod | 1L);
    this.__flagsMod = (byte)(__flagsMod | 2L);
    this.__flagsMod = (byte)(__flagsMod | 4L);
    this.__flagsMod = (byte)(__flagsMod | 8L);
    this.__flagsMod = (byte)(__flagsMod | 16L);
    this.__flagsMod = (byte)(__flagsMod | 32L);
    this.__flagsMod = (byte)(__flagsMod | 64L);
    this.__flagsMod = (byte)(__flagsMod | 128L);
  }

  /**
   * cFirstTime starts as a space (32) and becomes ',' after the first column, so commas fall only
   * between items. For example, with only bits 1 and 16 modified, the columns are
   * "ID_DEIN_AGR_ACC","ID_AGR_ACC","OPTIMIST_LOCK" with placeholders ?,?,?. Column names are
   * written as double-quoted identifiers.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(125);
    StringBuffer strValues = new StringBuffer(24);
    char cFirstTime = 32;

    if((__flagsMod & 1L) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ID_DEIN_AGR_ACC").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((__flagsMod & 2L) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((__flagsMod & 4L) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((__flagsMod & 16L) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ID_AGR_ACC").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((__flagsMod & 32L) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ID_ACCION").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((__flagsMod & 64L) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("COD_EQUIPO_AFECTADO").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if((__flagsMod & 128L) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("NUM_ORDEN").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended whether or not bit 8 is set, so its placeholder is always the last
    // parameter.
    strColumns.append(cFirstTime);
    strColumns.append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_DEIN_AGR_ACC(").append(strColumns).append(") VALUES (").append(strValues).append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      // Parameters must be bound in the same bit order that built the column list, and iIndex
      // advances only for columns that were included.
      if((__flagsMod & 1L) != 0){
        if((__flagsNul & 1L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, idDeinAgrAcc);
        iIndex++;
      }
      if((__flagsMod & 2L) != 0){
        if((__flagsNul & 2L) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }
      if((__flagsMod & 4L) != 0){
        // A DATE column is bound with setTimestamp built from getTime, so any time of day held in
        // the Date is sent to the database.
        if((__flagsNul & 4L) != 0) ps.setNull(iIndex, java.sql.Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
      if((__flagsMod & 16L) != 0){
        if((__flagsNul & 16L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, idAgrAcc);
        iIndex++;
      }
      if((__flagsMod & 32L) != 0){
        if((__flagsNul & 32L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, idAccion);
        iIndex++;
      }
      if((__flagsMod & 64L) != 0){
        if((__flagsNul & 64L) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, codEquipoAfectado);
        iIndex++;
      }
      if((__flagsMod & 128L) != 0){
        if((__flagsNul & 128L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, numOrden);
        iIndex++;
      }
      // A new row always starts with lock 1. The field is set before executeUpdate, so if the
      // statement throws, the object already holds 1 while its modified bits stay set.
      ps.setLong(iIndex, 1l);
      setOptimistLock(1l);
      ps.executeUpdate();
    }
    finally {
      if(ps!=null) ps.close();
    }
    // Not reached when the statement throws, so a failed insert keeps its pending columns for a
    // retry.
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Ignores the modified bits and binds all eight columns from the null bits alone, so a column
   * never set goes in as NULL because of the initial -1 flags.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(sQL_INSERT_ALL);
      if((__flagsNul & 1L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, idDeinAgrAcc);
      iIndex++;
      if((__flagsNul & 2L) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, codUsuarioAct);
      iIndex++;
      if((__flagsNul & 4L) != 0) ps.setNull(iIndex, java.sql.Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      iIndex++;
      if((__flagsNul & 16L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, idAgrAcc);
      iIndex++;
      if((__flagsNul & 32L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, idAccion);
      iIndex++;
      if((__flagsNul & 64L) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, codEquipoAfectado);
      iIndex++;
      if((__flagsNul & 128L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, numOrden);
      iIndex++;
      ps.setLong(iIndex, 1l);
      setOptimistLock(1l);
      ps.executeUpdate();
    }
    finally {
      if(ps!=null) ps.close();
    }
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Builds the SET list from the modified bits, always adds OPTIMIST_LOCK, and filters on the key
   * and the current lock. When no column is modified, no statement runs, true is returned and the
   * lock is unchanged.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(141);
    char cFirstTime = 32;
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if((__flagsMod & 1L) != 0) {
      strSet.append(cFirstTime).append("ID_DEIN_AGR_ACC").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if((__flagsMod & 2L) != 0) {
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if((__flagsMod & 4L) != 0) {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if((__flagsMod & 16L) != 0) {
      strSet.append(cFirstTime).append("ID_AGR_ACC").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if((__flagsMod & 32L) != 0) {
      strSet.append(cFirstTime).append("ID_ACCION").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if((__flagsMod & 64L) != 0) {
      strSet.append(cFirstTime).append("COD_EQUIPO_AFECTADO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if((__flagsMod & 128L) != 0) {
      strSet.append(cFirstTime).append("NUM_ORDEN").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if(hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(75 + strSet.length());
      strSentence.append("UPDATE CENOPE_DEIN_AGR_ACC SET ").append(strSet).append(" WHERE ID_DEIN_AGR_ACC=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if((__flagsMod & 1L) != 0){
          if((__flagsNul & 1L) != 0) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, idDeinAgrAcc);
          iIndex++;
        }
        if((__flagsMod & 2L) != 0){
          if((__flagsNul & 2L) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if((__flagsMod & 4L) != 0){
          if((__flagsNul & 4L) != 0) psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        if((__flagsMod & 16L) != 0){
          if((__flagsNul & 16L) != 0) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, idAgrAcc);
          iIndex++;
        }
        if((__flagsMod & 32L) != 0){
          if((__flagsNul & 32L) != 0) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, idAccion);
          iIndex++;
        }
        if((__flagsMod & 64L) != 0){
          if((__flagsNul & 64L) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, codEquipoAfectado);
          iIndex++;
        }
        if((__flagsMod & 128L) != 0){
          if((__flagsNul & 128L) != 0) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, numOrden);
          iIndex++;
        }
        // Values below 99 go up by one and anything from 99 upward wraps to 1. For example, 5
        // becomes 6, 98 becomes 99 and 99 becomes 1.
        if(optimistLock < 99) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE key comes from the same idDeinAgrAcc field as the SET value. After
        // setIdDeinAgrAcc, the statement therefore looks for a row with the new key, not the old
        // one.
        psUpdate.setLong(iIndex, idDeinAgrAcc);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero rows means that no row has this key or that its lock differs from the one held
        // here. The object's lock and modified bits are left untouched in that case.
        if(psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_AGR_ACC");
        }
      }
      finally {
        if(psUpdate!=null)psUpdate.close();
      }
      // The lock is advanced and pending bits are cleared only after the row was actually changed.
      this.setOptimistLock(lNextOptimistLock);
      this.resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes only when both key and lock match, and throws on zero rows. On success all modified
   * bits are set, so the object can be inserted again in full.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(sQL_DELETE);
      ps.setLong(iIndex, idDeinAgrAcc);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if(ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_AGR_ACC");
      }
    }
    finally {
      if(ps!=null) ps.close();
    }
    this.setModifiedFlags();
    return true;
  }

  /**
   * Returns null when no row has the key. Otherwise it returns an object with no pending changes,
   * because loadResultSet clears the modified bits.
   */
  public static CenopeDeinAgrAcc read(Connection _connection, long _idDeinAgrAcc) throws SQLException {
    CenopeDeinAgrAcc refCenopeDeinAgrAcc = new CenopeDeinAgrAcc();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(sQL_READ);
    ps.setLong(iIndex, _idDeinAgrAcc);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if(rs.next()) {
      refCenopeDeinAgrAcc.loadResultSet(rs);
    } else {
      refCenopeDeinAgrAcc = null;
    }
    ps.close();
    return refCenopeDeinAgrAcc;
  }

  /**
   * Each getter is followed by wasNull, which sets or clears the column's null bit. A NULL numeric
   * column therefore comes back as 0 with its null bit set. The method ends by clearing the
   * modified bits, so a freshly loaded object makes update do nothing.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idDeinAgrAcc = _rs.getLong("ID_DEIN_AGR_ACC");
    __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 1L : __flagsNul & ~1L);
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 2L : __flagsNul & ~2L);
    // When the column is non-null, getDate is called a second time. wasNull below then refers to
    // that last read, so it still reflects FEC_HOR_ACT.
    if(_rs.getDate("FEC_HOR_ACT") != null){
      fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 4L : __flagsNul & ~4L);
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 8L : __flagsNul & ~8L);
    idAgrAcc = _rs.getLong("ID_AGR_ACC");
    __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 16L : __flagsNul & ~16L);
    idAccion = _rs.getLong("ID_ACCION");
    __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 32L : __flagsNul & ~32L);
    codEquipoAfectado = _rs.getString("COD_EQUIPO_AFECTADO");
    __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 64L : __flagsNul & ~64L);
    numOrden = _rs.getLong("NUM_ORDEN");
    __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 128L : __flagsNul & ~128L);
    resetModifiedFlags();
  }

  /**
   * _where and _sort are inserted as raw SQL text, and null or blank values are skipped. All
   * matching rows are loaded into a Vector before the result set and statement are closed.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_DEIN_AGR_ACC ";
    if(_where != null && _where.trim().length() > 0)
      query = query + "WHERE " + _where + " ";
    if(_sort != null && _sort.trim().length() > 0)
      query = query + " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    CenopeDeinAgrAcc myCenopeDeinAgrAcc;
    Vector myCenopeDeinAgrAcces = new Vector();
    while (ls_rs.next() ) {
      myCenopeDeinAgrAcc = new CenopeDeinAgrAcc();
      myCenopeDeinAgrAcc.loadResultSet(ls_rs);
      myCenopeDeinAgrAcces.addElement(myCenopeDeinAgrAcc);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeDeinAgrAcces;
  }

  /**
   * Leaves the statement and result set open for the returned iterator. The caller must call its
   * close(), which closes both.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_DEIN_AGR_ACC ";
    if(_where != null && _where.trim().length() > 0)
      query = query + "WHERE " + _where + " ";
    if(_sort != null && _sort.trim().length() > 0)
      query = query + " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeDeinAgrAcces = new SQLIterator(ls_rs);
    return itCenopeDeinAgrAcces;
  }

  /**
   * COUNT(*) always returns exactly one row, so the result of next() is not checked.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_AGR_ACC ";
    if(_where != null && _where.trim().length() > 0)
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
   * SUM over no matching rows gives SQL NULL, and getDouble turns that into 0.0, so an empty match
   * returns 0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_AGR_ACC ";
    if(_where != null && _where.trim().length() > 0)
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
   * Returns null when there is no row or the aggregate is NULL. BigDecimal results become Double
   * and Timestamp results become java.sql.Date, while any other type is returned as the driver
   * gives it. The column name and function are inserted as raw text.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_AGR_ACC ";
    if(_where != null && _where.trim().length() > 0)
      query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      } else if(obj_result instanceof java.sql.Timestamp) {
        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
      }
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
   * Takes the next value of sequence CENOPE_SEQ_DEIN_AGR_ACC and stores it through the setter,
   * which marks bit 1 so the next insert includes the key.
   */
  public void newId(Connection _connection) throws SQLException {
      setIdDeinAgrAcc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEIN_AGR_ACC", getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from Pool and returns it in finally, even when the sequence call throws.
   */
  public void newId() throws SQLException{
	    Pool refPool = Pool.getInstance();
	    Connection conn = null;
	    try{
	      conn = refPool.getConnection();
	      newId(conn);
	    } finally {
	      if(conn != null) refPool.freeConnection(conn);
	    }
	  }

  /**
   * Reads one row ahead: ne records whether the result set is positioned on a row that next() has
   * not yet returned.
   */
  protected static class SQLIterator implements ISQLIterator {

    ResultSet rs;
    boolean ne;

    /**
     * Moves to the first row at construction, so hasNext can answer without moving the cursor.
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the current row into a new object and then advances. Once the rows are exhausted it
     * throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeDeinAgrAcc myCenopeDeinAgrAcc = new CenopeDeinAgrAcc();
        myCenopeDeinAgrAcc.loadResultSet(rs);
        ne = rs.next();
        return myCenopeDeinAgrAcc;
      } else { throw new NoSuchElementException(); }
    }

    public void close() throws SQLException {
      // The statement is fetched before rs is closed, because ResultSet methods throw SQLException
      // once the result set is closed.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
