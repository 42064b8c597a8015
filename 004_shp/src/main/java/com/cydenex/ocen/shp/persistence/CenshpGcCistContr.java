/*
 * Maps one row of table CENSHP_GC_CIST_CONTR to an object and runs its inserts, updates, deletes,
 * reads and aggregate queries over JDBC. Each column is held as a value plus a null flag and a
 * modified flag. Setters raise the modified flag, and insert and update build their column lists
 * from those flags; loadResultSet and successful writes clear them. OPTIMIST_LOCK acts as a
 * version counter: insert stores 1, update requires the in-memory value to match the row and then
 * advances it, and delete also requires the match. Static search, count, sum, max and min methods
 * add caller-supplied WHERE and ORDER BY text to fixed SELECTs, and an inner iterator turns a
 * result set into objects one row at a time.
 */
package com.cydenex.ocen.shp.persistence;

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
 * Instances are not tied to a connection: every database method takes one from the caller, and
 * none of them commits or closes it.
 */
public class CenshpGcCistContr
{

  // ==================== Data Members ====================

  private long    idGcCistContr;
  /**
   * Null flags start true and modified flags start false, so a new object counts every column as
   * null and unchanged until a setter runs; insert then writes only the columns that were set,
   * plus OPTIMIST_LOCK.
   */
  private boolean idGcCistContrNull  = true;
  private boolean idGcCistContrModified = false;
  private long    idGcCisternas;
  private boolean idGcCisternasNull  = true;
  private boolean idGcCisternasModified = false;
  private long    idCliente;
  private boolean idClienteNull  = true;
  private boolean idClienteModified = false;
  private long    idGcDatosMaestros;
  private boolean idGcDatosMaestrosNull  = true;
  private boolean idGcDatosMaestrosModified = false;
  /**
   * Kept as java.sql.Date but bound as a Timestamp on write, so a time part set through
   * setFechaExtended reaches the column.
   */
  private Date    fecha;
  private boolean fechaNull  = true;
  private boolean fechaModified = false;
  private long    energia;
  private boolean energiaNull  = true;
  private boolean energiaModified = false;
  private String  codUsuarioAct;
  private boolean codUsuarioActNull  = true;
  private boolean codUsuarioActModified = false;
  /**
   * Version counter compared in the WHERE clause of update and delete; the values this class
   * writes stay between 1 and 99.
   */
  private long    optimistLock;
  private boolean optimistLockNull  = true;
  private boolean optimistLockModified = false;
  private String  updateProgram;
  private boolean updateProgramNull  = true;
  private boolean updateProgramModified = false;
  private Date    createDate;
  private boolean createDateNull  = true;
  private boolean createDateModified = false;
  private Date    updateDate;
  private boolean updateDateNull  = true;
  private boolean updateDateModified = false;

  // ==================== Accessors ====================

  public long getIdGcCistContr()
  {
    // Returns 0 when the column is null; use isNullIdGcCistContr to tell the two cases apart.
    return this.idGcCistContr;
  }

  /**
   * Marks the key as changed, so insert names ID_GC_CIST_CONTR explicitly and update puts it in
   * its SET list.
   */
  public void setIdGcCistContr(long _idGcCistContr)
  {
    this.idGcCistContr = _idGcCistContr;
    this.idGcCistContrModified = true;
    this.idGcCistContrNull = false;
  }

  /**
   * Stores 0 and raises the null flag; insert and update then bind SQL NULL of type NUMERIC for
   * this column.
   */
  public void setNullIdGcCistContr()
  {
    this.idGcCistContr = 0L;
    this.idGcCistContrModified = true;
    this.idGcCistContrNull = true;
  }

  public static double sumIdGcCistContr(Connection _connection, String _where)
  throws SQLException
  // report the sum of all stored values for the selected field, where can contain any clause on the data
  // returns the sum if any; if no rows are fetched, returns 0;
  {
    // The column name is fixed here, so only the where text comes from the caller.
    return sumByCriteria(_connection,_where,"ID_GC_CIST_CONTR");
  }

  public boolean isNullIdGcCistContr()
  {
    return this.idGcCistContrNull;
  }

  public long getIdGcCisternas()
  {
    return this.idGcCisternas;
  }

  public void setIdGcCisternas(long _idGcCisternas)
  {
    this.idGcCisternas = _idGcCisternas;
    this.idGcCisternasModified = true;
    this.idGcCisternasNull = false;
  }

  public void setNullIdGcCisternas()
  {
    this.idGcCisternas = 0L;
    this.idGcCisternasModified = true;
    this.idGcCisternasNull = true;
  }

  public static double sumIdGcCisternas(Connection _connection, String _where)
  throws SQLException
  // report the sum of all stored values for the selected field, where can contain any clause on the data
  // returns the sum if any; if no rows are fetched, returns 0;
  {
    return sumByCriteria(_connection,_where,"ID_GC_CISTERNAS");
  }

  public boolean isNullIdGcCisternas()
  {
    return this.idGcCisternasNull;
  }

  public long getIdCliente()
  {
    return this.idCliente;
  }

  public void setIdCliente(long _idCliente)
  {
    this.idCliente = _idCliente;
    this.idClienteModified = true;
    this.idClienteNull = false;
  }

  public void setNullIdCliente()
  {
    this.idCliente = 0L;
    this.idClienteModified = true;
    this.idClienteNull = true;
  }

  public static double sumIdCliente(Connection _connection, String _where)
  throws SQLException
  // report the sum of all stored values for the selected field, where can contain any clause on the data
  // returns the sum if any; if no rows are fetched, returns 0;
  {
    return sumByCriteria(_connection,_where,"ID_CLIENTE");
  }

  public boolean isNullIdCliente()
  {
    return this.idClienteNull;
  }

  public long getIdGcDatosMaestros()
  {
    return this.idGcDatosMaestros;
  }

  public void setIdGcDatosMaestros(long _idGcDatosMaestros)
  {
    this.idGcDatosMaestros = _idGcDatosMaestros;
    this.idGcDatosMaestrosModified = true;
    this.idGcDatosMaestrosNull = false;
  }

  public void setNullIdGcDatosMaestros()
  {
    this.idGcDatosMaestros = 0L;
    this.idGcDatosMaestrosModified = true;
    this.idGcDatosMaestrosNull = true;
  }

  public static double sumIdGcDatosMaestros(Connection _connection, String _where)
  throws SQLException
  // report the sum of all stored values for the selected field, where can contain any clause on the data
  // returns the sum if any; if no rows are fetched, returns 0;
  {
    return sumByCriteria(_connection,_where,"ID_GC_DATOS_MAESTROS");
  }

  public boolean isNullIdGcDatosMaestros()
  {
    return this.idGcDatosMaestrosNull;
  }

  public Date getFecha()
  {
    // Returns the stored reference itself, so mutating it changes this object without raising
    // fechaModified.
    return this.fecha;
  }

  public void setFecha(Date _fecha)
  // stores the date with its time part truncated; use setFechaExtended to keep the time
  {
    // truncate time
    this.fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);

    this.fechaModified = true;
    // The null flag follows whatever the helper returned, so the value and the flag stay
    // consistent.
    this.fechaNull = (this.fecha==null);
  }

  public void setFechaExtended(Date _fecha)
  // full version of setFecha method, stores the date as given without truncating the time
  {
    this.fecha = _fecha;

    this.fechaModified = true;
    this.fechaNull = (this.fecha==null);
  }

  public void setNullFecha()
  {
    this.fecha = null;
    this.fechaModified = true;
    this.fechaNull = true;
  }

  public boolean isNullFecha()
  {
    return this.fechaNull;
  }



  public long getEnergia()
  {
    return this.energia;
  }

  public void setEnergia(long _energia)
  {
    this.energia = _energia;
    this.energiaModified = true;
    this.energiaNull = false;
  }

  public void setNullEnergia()
  {
    this.energia = 0L;
    this.energiaModified = true;
    this.energiaNull = true;
  }

  public static double sumEnergia(Connection _connection, String _where)
  throws SQLException
  // report the sum of all stored values for the selected field, where can contain any clause on the data
  // returns the sum if any; if no rows are fetched, returns 0;
  {
    // Example: sumEnergia(conn, "ID_CLIENTE=7") runs SELECT SUM(ENERGIA) AS SUMATORY FROM
    // CENSHP_GC_CIST_CONTR WHERE ID_CLIENTE=7 and gives 0 when no row has that client.
    return sumByCriteria(_connection,_where,"ENERGIA");
  }

  public boolean isNullEnergia()
  {
    return this.energiaNull;
  }

  public String getCodUsuarioAct()
  {
    // Both a Java null and the literal text null come back as an empty string, so callers never
    // get null here. A stored literal null text reads as empty while isNullCodUsuarioAct still
    // returns false.
    if (this.codUsuarioAct==null) return "";
    else if (this.codUsuarioAct.equals("null")) return "";
    return this.codUsuarioAct;
  }

  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    this.codUsuarioAct = _codUsuarioAct;
    this.codUsuarioActModified = true;
    // Passing null counts as setting the column to SQL NULL, because the flag is derived from the
    // stored value.
    this.codUsuarioActNull = (this.codUsuarioAct==null);
  }

  public void setNullCodUsuarioAct()
  {
    this.codUsuarioAct = null;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct()
  {
    return this.codUsuarioActNull;
  }

  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  /**
   * insert forces this value to 1 and update advances it, so setting it by hand changes which row
   * version update and delete will match.
   */
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }

  public void setNullOptimistLock()
  {
    this.optimistLock = 0L;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  public static double sumOptimistLock(Connection _connection, String _where)
  throws SQLException
  // report the sum of all stored values for the selected field, where can contain any clause on the data
  // returns the sum if any; if no rows are fetched, returns 0;
  {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()
  {
    return this.optimistLockNull;
  }

  public String getUpdateProgram()
  {
    // Same empty-string mapping as getCodUsuarioAct: null and the literal text null both read as
    // empty.
    if (this.updateProgram==null) return "";
    else if (this.updateProgram.equals("null")) return "";
    return this.updateProgram;
  }

  public void setUpdateProgram(String _updateProgram)
  {
    this.updateProgram = _updateProgram;
    this.updateProgramModified = true;
    this.updateProgramNull = (this.updateProgram==null);
  }

  public void setNullUpdateProgram()
  {
    this.updateProgram = null;
    this.updateProgramModified = true;
    this.updateProgramNull = true;
  }

  public boolean isNullUpdateProgram()
  {
    return this.updateProgramNull;
  }

  public Date getCreateDate()
  {
    return this.createDate;
  }

  public void setCreateDate(Date _createDate)
  // stores the date with its time part truncated; use setCreateDateExtended to keep the time
  {
    // truncate time
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    this.createDateModified = true;
    this.createDateNull = (this.createDate==null);
  }

  public void setCreateDateExtended(Date _createDate)
  // full version of setCreateDate method, stores the date as given without truncating the time
  {
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = (this.createDate==null);
  }

  public void setNullCreateDate()
  {
    this.createDate = null;
    this.createDateModified = true;
    this.createDateNull = true;
  }

  public boolean isNullCreateDate()
  {
    return this.createDateNull;
  }



  public Date getUpdateDate()
  {
    // Returns the stored reference, not a copy, so changes made through it bypass
    // updateDateModified.
    return this.updateDate;
  }

  public void setUpdateDate(Date _updateDate)
  // stores the date with its time part truncated; use setUpdateDateExtended to keep the time
  {
    // truncate time
    this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate==null);
  }

  public void setUpdateDateExtended(Date _updateDate)
  // full version of setUpdateDate method, stores the date as given without truncating the time
  {
    this.updateDate = _updateDate;
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate==null);
  }

  public void setNullUpdateDate()
  {
    this.updateDate = null;
    this.updateDateModified = true;
    this.updateDateNull = true;
  }

  public boolean isNullUpdateDate()
  {
    return this.updateDateNull;
  }

  /**
   * Builds the new object through the public setters, so every column of the copy is marked
   * modified and inserting the copy writes them all. Dates go through the truncating setters, so
   * the copy holds them without a time part. Strings go through the getters, so a stored literal
   * null text becomes an empty string.
   */
  public CenshpGcCistContr copy()
  {
    CenshpGcCistContr newObj = new CenshpGcCistContr();
    if (this.idGcCistContrNull)
      newObj.setNullIdGcCistContr();
    else
      newObj.setIdGcCistContr(this.getIdGcCistContr());
    if (this.idGcCisternasNull)
      newObj.setNullIdGcCisternas();
    else
      newObj.setIdGcCisternas(this.getIdGcCisternas());
    if (this.idClienteNull)
      newObj.setNullIdCliente();
    else
      newObj.setIdCliente(this.getIdCliente());
    if (this.idGcDatosMaestrosNull)
      newObj.setNullIdGcDatosMaestros();
    else
      newObj.setIdGcDatosMaestros(this.getIdGcDatosMaestros());
    if (this.fechaNull)
      newObj.setNullFecha();
    else
      newObj.setFecha(this.getFecha());
    if (this.energiaNull)
      newObj.setNullEnergia();
    else
      newObj.setEnergia(this.getEnergia());
    if (this.codUsuarioActNull)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    if (this.optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(this.getOptimistLock());
    if (this.updateProgramNull)
      newObj.setNullUpdateProgram();
    else
      newObj.setUpdateProgram(this.getUpdateProgram());
    if (this.createDateNull)
      newObj.setNullCreateDate();
    else
      newObj.setCreateDate(this.getCreateDate());
    if (this.updateDateNull)
      newObj.setNullUpdateDate();
    else
      newObj.setUpdateDate(this.getUpdateDate());
    return newObj;
  }

  /**
   * Called after loading or after a successful write so the object reports no pending changes; an
   * update with no setter calls in between then sends nothing.
   */
  protected void resetModifiedFlags()
  {
    this.idGcCistContrModified = false;
    this.idGcCisternasModified = false;
    this.idClienteModified = false;
    this.idGcDatosMaestrosModified = false;
    this.fechaModified = false;
    this.energiaModified = false;
    this.codUsuarioActModified = false;
    this.optimistLockModified = false;
    this.updateProgramModified = false;
    this.createDateModified = false;
    this.updateDateModified = false;
  }

  /**
   * Used after delete, so every column counts as changed and a later insert of the same object
   * names every column.
   */
  protected void setModifiedFlags()
  {
    this.idGcCistContrModified = true;
    this.idGcCisternasModified = true;
    this.idClienteModified = true;
    this.idGcDatosMaestrosModified = true;
    this.fechaModified = true;
    this.energiaModified = true;
    this.codUsuarioActModified = true;
    this.optimistLockModified = true;
    this.updateProgramModified = true;
    this.createDateModified = true;
    this.updateDateModified = true;
  }


  // ==================== Database Management ====================

  static private final String SQL_INSERT_ALL =
  "INSERT INTO CENSHP_GC_CIST_CONTR" +
  "(" +
  "ID_GC_CIST_CONTR,ID_GC_CISTERNAS,ID_CLIENTE,ID_GC_DATOS_MAESTROS," +
  "FECHA,ENERGIA,COD_USUARIO_ACT,UPDATE_PROGRAM," +
  "CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK" +
  ") VALUES(" +
  "?,?,?,?," +
  "?,?,?,?," +
  "?,?,?" +
  ")";

  /**
   * Builds the column list and the placeholder list from the modified flags in one fixed order,
   * then binds values in that same order. Both passes must test the same flags in the same
   * sequence, or the parameters shift. Example: with only the key and fecha set, the text becomes
   * INSERT INTO CENSHP_GC_CIST_CONTR( "ID_GC_CIST_CONTR","FECHA","OPTIMIST_LOCK") VALUES ( ?,?,?).
   */
  public boolean insert(Connection _connection)
  throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(170);
    StringBuffer strValues = new StringBuffer(33);
    // Holds a space before the first entry and a comma for every later one, so the lists never
    // start with a comma and no separate first-item check is needed.
    char cFirstTime = ' ';
    if (this.idGcCistContrModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"ID_GC_CIST_CONTR\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    if (this.idGcCisternasModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"ID_GC_CISTERNAS\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    if (this.idClienteModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"ID_CLIENTE\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    if (this.idGcDatosMaestrosModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"ID_GC_DATOS_MAESTROS\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    if (this.fechaModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"FECHA\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    if (this.energiaModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"ENERGIA\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    if (this.codUsuarioActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"COD_USUARIO_ACT\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    if (this.updateProgramModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"UPDATE_PROGRAM\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    if (this.createDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"CREATE_DATE\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    if (this.updateDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append("\"UPDATE_DATE\"");
      strValues.append(cFirstTime);
      strValues.append("?");
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is added unconditionally and last, so the statement has at least one column
    // even when nothing was set, and its placeholder is always the final one.
    strColumns.append(cFirstTime);
    strColumns.append("\"OPTIMIST_LOCK\"");
    strValues.append(cFirstTime);
    strValues.append("?");
    cFirstTime = ',';
    // 44 is the length of the fixed text added below: 33 characters of INSERT prefix, 10 of VALUES
    // separator and the closing parenthesis.
    StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENSHP_GC_CIST_CONTR(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      if (this.idGcCistContrModified)
      {
        if (this.idGcCistContrNull)ps.setNull(iIndex,Types.NUMERIC);
        else ps.setLong(iIndex, this.idGcCistContr);
        iIndex++;
      }
      if (this.idGcCisternasModified)
      {
        if (this.idGcCisternasNull)ps.setNull(iIndex,Types.NUMERIC);
        else ps.setLong(iIndex, this.idGcCisternas);
        iIndex++;
      }
      if (this.idClienteModified)
      {
        if (this.idClienteNull)ps.setNull(iIndex,Types.NUMERIC);
        else ps.setLong(iIndex, this.idCliente);
        iIndex++;
      }
      if (this.idGcDatosMaestrosModified)
      {
        if (this.idGcDatosMaestrosNull)ps.setNull(iIndex,Types.NUMERIC);
        else ps.setLong(iIndex, this.idGcDatosMaestros);
        iIndex++;
      }
      if (this.fechaModified)
      {
        // Dates are bound as Timestamp built from epoch milliseconds, so any time part kept by an
        // Extended setter is written; a null date is bound with type DATE.
        if (this.fechaNull)ps.setNull(iIndex,Types.DATE);
        else ps.setTimestamp(iIndex,new Timestamp(this.fecha.getTime()));
        iIndex++;
      }
      if (this.energiaModified)
      {
        if (this.energiaNull)ps.setNull(iIndex,Types.NUMERIC);
        else ps.setLong(iIndex, this.energia);
        iIndex++;
      }
      if (this.codUsuarioActModified)
      {
        if (this.codUsuarioActNull)ps.setNull(iIndex,Types.VARCHAR);
        else ps.setString(iIndex, this.codUsuarioAct);
        iIndex++;
      }
      if (this.updateProgramModified)
      {
        if (this.updateProgramNull)ps.setNull(iIndex,Types.VARCHAR);
        else ps.setString(iIndex, this.updateProgram);
        iIndex++;
      }
      if (this.createDateModified)
      {
        if (this.createDateNull)ps.setNull(iIndex,Types.DATE);
        else ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
        iIndex++;
      }
      if (this.updateDateModified)
      {
        if (this.updateDateNull)ps.setNull(iIndex,Types.DATE);
        else ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
        iIndex++;
      }
      // A new row always starts at version 1. The in-memory value is set before the statement
      // runs, so it is 1 even if executeUpdate throws.
      ps.setLong(iIndex,1);
      this.setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
       ps.close();
    }
    // Flags are cleared only after executeUpdate returns; if it throws, they stay set.
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Writes every column regardless of the modified flags, using SQL_INSERT_ALL, whose column order
   * matches the binds below. Columns never set go in as SQL NULL because their null flags start
   * true.
   */
  public boolean insertAll(Connection _connection)
  throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (this.idGcCistContrNull)ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex, this.idGcCistContr);
      iIndex++;
      if (this.idGcCisternasNull)ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex, this.idGcCisternas);
      iIndex++;
      if (this.idClienteNull)ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex, this.idCliente);
      iIndex++;
      if (this.idGcDatosMaestrosNull)ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex, this.idGcDatosMaestros);
      iIndex++;
      if (this.fechaNull)ps.setNull(iIndex,Types.DATE);
      else ps.setTimestamp(iIndex,new Timestamp(this.fecha.getTime()));
      iIndex++;
      if (this.energiaNull)ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex, this.energia);
      iIndex++;
      if (this.codUsuarioActNull)ps.setNull(iIndex,Types.VARCHAR);
      else ps.setString(iIndex, this.codUsuarioAct);
      iIndex++;
      if (this.updateProgramNull)ps.setNull(iIndex,Types.VARCHAR);
      else ps.setString(iIndex, this.updateProgram);
      iIndex++;
      if (this.createDateNull)ps.setNull(iIndex,Types.DATE);
      else ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
      iIndex++;
      if (this.updateDateNull)ps.setNull(iIndex,Types.DATE);
      else ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
      iIndex++;
      // As in insert, the version column always starts at 1 here.
      ps.setLong(iIndex,1);
      this.setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
       ps.close();
    }
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Matches both key and version, so a row whose version differs from this object's, or which no
   * longer exists, is left untouched and the statement reports zero rows.
   */
  static private final String SQL_DELETE =
  "DELETE FROM CENSHP_GC_CIST_CONTR WHERE " +
  "ID_GC_CIST_CONTR=? AND OPTIMIST_LOCK=?";

  /**
   * Sends only the modified columns plus a new OPTIMIST_LOCK, and finds the row by key and by the
   * in-memory version. If no column was modified, no statement runs, the version stays unchanged
   * and the method still returns true.
   */
  public boolean update(Connection _connection)
  throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(192);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Placeholder value; it is replaced before binding whenever a statement actually runs.
    long lNextOptimistLock = 1;

    if (idGcCistContrModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_GC_CIST_CONTR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idGcCisternasModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_GC_CISTERNAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idClienteModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_CLIENTE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idGcDatosMaestrosModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_GC_DATOS_MAESTROS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fechaModified)
    {
      strSet.append(cFirstTime);
      strSet.append("FECHA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (energiaModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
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
    // The lock assignment comes last in SET, so its placeholder follows all column placeholders
    // and comes before the two WHERE placeholders.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate)
    {
      // 77 is the length of the fixed UPDATE prefix (32 characters) plus the WHERE suffix (45)
      // added below.
      StringBuffer strSentence = new StringBuffer(77 + strSet.length());
      strSentence.append("UPDATE CENSHP_GC_CIST_CONTR SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_GC_CIST_CONTR=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idGcCistContrModified)
        {
          if (idGcCistContrNull)psUpdate.setNull(iIndex,Types.NUMERIC);
          else psUpdate.setLong(iIndex, this.idGcCistContr);
          iIndex ++;
        }
        if (idGcCisternasModified)
        {
          if (idGcCisternasNull)psUpdate.setNull(iIndex,Types.NUMERIC);
          else psUpdate.setLong(iIndex, this.idGcCisternas);
          iIndex ++;
        }
        if (idClienteModified)
        {
          if (idClienteNull)psUpdate.setNull(iIndex,Types.NUMERIC);
          else psUpdate.setLong(iIndex, this.idCliente);
          iIndex ++;
        }
        if (idGcDatosMaestrosModified)
        {
          if (idGcDatosMaestrosNull)psUpdate.setNull(iIndex,Types.NUMERIC);
          else psUpdate.setLong(iIndex, this.idGcDatosMaestros);
          iIndex ++;
        }
        if (fechaModified)
        {
          if (fechaNull)psUpdate.setNull(iIndex,Types.DATE);
          else psUpdate.setTimestamp(iIndex,new Timestamp(this.fecha.getTime()));
          iIndex ++;
        }
        if (energiaModified)
        {
          if (energiaNull)psUpdate.setNull(iIndex,Types.NUMERIC);
          else psUpdate.setLong(iIndex, this.energia);
          iIndex ++;
        }
        if (codUsuarioActModified)
        {
          if (codUsuarioActNull)psUpdate.setNull(iIndex,Types.VARCHAR);
          else psUpdate.setString(iIndex, this.codUsuarioAct);
          iIndex ++;
        }
        if (updateProgramModified)
        {
          if (updateProgramNull)psUpdate.setNull(iIndex,Types.VARCHAR);
          else psUpdate.setString(iIndex, this.updateProgram);
          iIndex ++;
        }
        if (createDateModified)
        {
          if (createDateNull)psUpdate.setNull(iIndex,Types.DATE);
          else psUpdate.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
          iIndex ++;
        }
        if (updateDateModified)
        {
          if (updateDateNull)psUpdate.setNull(iIndex,Types.DATE);
          else psUpdate.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
          iIndex ++;
        }
        // the lock counter wraps back to 1 after 99
        if (optimistLock < 99)
          lNextOptimistLock = optimistLock + 1;
        else
          lNextOptimistLock = 1;
        // Example: with fecha and energia modified and optimistLock 5, parameters 1 and 2 take
        // those two values, 3 takes 6 as the new version, 4 takes the key and 5 the old version 5.
        // With optimistLock 99, parameter 3 would be 1.
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex ++;
        psUpdate.setLong(iIndex, this.idGcCistContr);
        iIndex ++;
        psUpdate.setLong(iIndex, this.optimistLock);
        // Zero rows means no row has this key with this version, either because the key is absent
        // or because the stored version differs; the exception leaves this object's version and
        // flags unchanged.
        if (psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_CIST_CONTR");
      }
      finally
      {
        if (psUpdate != null)
         psUpdate.close();
      }
      // The object takes the new version only after a successful update, so its next update or
      // delete matches the row as just written.
      this.setOptimistLock(lNextOptimistLock);
      this.resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes by key and current version and throws when no row matched; the field values remain in
   * memory afterwards.
   */
  public boolean delete(Connection _connection)
  throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, this.idGcCistContr);
      iIndex ++;
      ps.setLong(iIndex, this.optimistLock);
      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_CIST_CONTR");
    }
    finally
    {
      if (ps != null)
       ps.close();
    }
    // Raising every flag lets the object be inserted again as a whole.
    this.setModifiedFlags();
    return true;
  }

  static private final String SQL_READ =
  "SELECT * FROM CENSHP_GC_CIST_CONTR WHERE " +
  "ID_GC_CIST_CONTR=?";

  static public CenshpGcCistContr read(Connection _connection, long _idGcCistContr)
  throws SQLException
  // reads a persistent instance of CenshpGcCistContr from the storage
  // the parameters identify the persistent instance by its primary key
  // if not found, returns the null reference; returns the correct object reference otherwise
  {
    CenshpGcCistContr refCenshpGcCistContr = new CenshpGcCistContr();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idGcCistContr);
    iIndex ++;
    java.sql.ResultSet rs = ps.executeQuery();
    // Only the first matching row is loaded; any further rows are ignored.
    if (rs.next())
    {
      refCenshpGcCistContr.loadResultSet(rs);
    }
    else
      refCenshpGcCistContr = null;
    // The result set is not closed separately; under JDBC, closing the statement also closes its
    // result set.
    ps.close();
    return refCenshpGcCistContr;
  }

  /**
   * Reads every column by name, so the result set must contain all eleven columns, as SELECT *
   * does. It does not move the cursor, so callers position it on a row first.
   */
  public void loadResultSet(ResultSet _rs)
  throws SQLException
  {
    // getLong gives 0 for SQL NULL, so the wasNull call right after each read is what sets the
    // null flag.
    this.idGcCistContr = _rs.getLong("ID_GC_CIST_CONTR");
    this.idGcCistContrNull = _rs.wasNull();
    this.idGcCisternas = _rs.getLong("ID_GC_CISTERNAS");
    this.idGcCisternasNull = _rs.wasNull();
    this.idCliente = _rs.getLong("ID_CLIENTE");
    this.idClienteNull = _rs.wasNull();
    this.idGcDatosMaestros = _rs.getLong("ID_GC_DATOS_MAESTROS");
    this.idGcDatosMaestrosNull = _rs.wasNull();
    // getDate is called twice and wasNull then refers to the second call. The value is copied into
    // a new Date, so this object does not share the driver's instance.
    if (_rs.getDate("FECHA")!= null)
      this.fecha = new Date(_rs.getDate("FECHA").getTime());
    else
      this.fecha  = null;
    this.fechaNull = _rs.wasNull();
    this.energia = _rs.getLong("ENERGIA");
    this.energiaNull = _rs.wasNull();
    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    this.codUsuarioActNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();
    if (_rs.getDate("CREATE_DATE")!= null)
      this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    else
      this.createDate  = null;
    this.createDateNull = _rs.wasNull();
    if (_rs.getDate("UPDATE_DATE")!= null)
      this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
    else
      this.updateDate  = null;
    this.updateDateNull = _rs.wasNull();
    // Clears the modified flags so a freshly loaded object has no pending changes.
    this.resetModifiedFlags();
  }

  static public Vector search(Connection _connection, String _where, String _sort)
  throws SQLException
  // where can contain any clause compatible with where sql statements on the data
  // sort can contain any combination of columns sorting compatible with the sql order statement
  // returns the list of objects of type CenshpGcCistContr
  // if not found, returns an empty Vector; returns the correct object references otherwise
  {
    // Example: where ID_CLIENTE=7 and sort FECHA DESC produce SELECT * FROM CENSHP_GC_CIST_CONTR
    // WHERE ID_CLIENTE=7  ORDER BY FECHA DESC; the extra spaces do not change the SQL.
    String query = "SELECT * FROM CENSHP_GC_CIST_CONTR ";
    // A null, empty or blank where skips the WHERE keyword. Otherwise the text is added verbatim,
    // so it must be valid SQL against this table's columns; the same holds for sort.
    if (_where!=null && _where.trim().length()>0)
       query += "WHERE " + _where + " ";
    if (_sort!=null && _sort.trim().length()>0)
       query += " ORDER BY " + _sort + " ";
    // Opens and closes its own Statement on the given connection; the connection itself stays
    // open.
    Statement myStatement = _connection.createStatement();
    CenshpGcCistContr myCenshpGcCistContr;
    ResultSet ls_rs = myStatement.executeQuery(query);
    // The Vector is untyped; its elements are CenshpGcCistContr objects in result-set order, and
    // it is empty when nothing matches.
    Vector myCenshpGcCistContres =  new Vector();
    while (ls_rs.next())
    {
      myCenshpGcCistContr = new CenshpGcCistContr();
      myCenshpGcCistContr.loadResultSet(ls_rs);
      myCenshpGcCistContres.addElement(myCenshpGcCistContr);
    }
    ls_rs.close();
    myStatement.close();
    return myCenshpGcCistContres;
  }

  static public ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
  throws SQLException
  // where can contain any clause compatible with where sql statements on the data
  // sort can contain any combination of columns sorting compatible with the sql order statement
  // returns the list of objects of type CenshpGcCistContr
  // remember to call iterator method close() when finished
  {
    String query = "SELECT * FROM CENSHP_GC_CIST_CONTR ";
    if (_where!=null && _where.trim().length()>0)
       query += "WHERE " + _where + " ";
    if (_sort!=null && _sort.trim().length()>0)
       query += " ORDER BY " + _sort + " ";
    // The statement is left open here; SQLIterator.close() closes both the result set and this
    // statement.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // The iterator reads the first row when it is built, so an empty result already shows as
    // hasNext false.
    ISQLIterator itCenshpGcCistContres = new SQLIterator(ls_rs);
    return itCenshpGcCistContres;
  }

  static public long countByCriteria(Connection _connection, String _where)
  throws SQLException
  // where can contain any clause compatible with where sql statements on the data
  // returns a count to the number of rows in the criteria; if no rows are fetched, returns 0;
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_CIST_CONTR ";
    if (_where!=null && _where.trim().length()>0)
       query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always returns exactly one row, even when nothing matches, so the result of next is
    // not checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  static private double sumByCriteria(Connection _connection, String _where, String _columnName)
  throws SQLException
  // where can contain any clause compatible with where sql statements on the data
  // returns the sum if any; if no rows are fetched, returns 0;
  {
    // The column name goes into the SQL unquoted; the public sum methods pass fixed column names.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_CIST_CONTR ";
    if (_where!=null && _where.trim().length()>0)
       query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // SUM over no rows gives SQL NULL, which getDouble reads as 0; that is how the documented 0
    // for an empty match arises.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  static private Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
  throws SQLException
  // where can contain any clause compatible with where sql statements on the data
  // returns the requested results if any; if no rows are fetched, returns null;
  // the output as a result of a numeric calculation is provided as a Double object
  // the output as a result of a date/time calculation is provided as a Date object
  {
    // Both the function name and the column text are placed into the SQL as given, so the column
    // may be any expression valid inside that function.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_CIST_CONTR ";
    if (_where!=null && _where.trim().length()>0)
       query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next())
    {
      // A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date with the same
      // milliseconds. Other types are returned as the driver gave them, and null is returned when
      // the aggregate is SQL NULL, as MAX and MIN give when no row matches.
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

  static public Object maxByCriteria(Connection _connection, String _where, String _columnName)
  throws SQLException
  // where can contain any clause compatible with where sql statements on the data
  // returns the max if any; if no rows are fetched, returns null;
  // the output as a result of a numeric calculation is provided as a Double object
  // the output as a result of a date/time calculation is provided as a Date object
  {
    // Example: maxByCriteria(conn, null, "FECHA") runs SELECT MAX(FECHA) over the whole table and
    // gives null when the table is empty.
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  static public Object minByCriteria(Connection _connection, String _where, String _columnName)
  throws SQLException
  // where can contain any clause compatible with where sql statements on the data
  // returns the min if any; if no rows are fetched, returns null;
  // the output as a result of a numeric calculation is provided as a Double object
  // the output as a result of a date/time calculation is provided as a Date object
  {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }


  /**
   * Reads one row ahead: ne records whether the cursor sits on a row that has not been returned
   * yet.
   */
  static protected class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      // Advancing here puts the cursor on the first row, which next() loads before moving on.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    /**
     * Loads the current row into a new object, then advances, so hasNext describes the row after
     * the one returned. Example: for two rows, ne is true after construction, still true after the
     * first next and false after the second; a third call throws NoSuchElementException.
     */
    public Object next() throws SQLException
    {
      CenshpGcCistContr myCenshpGcCistContr;
      if(hasNext())
      {
        myCenshpGcCistContr = new CenshpGcCistContr();
        myCenshpGcCistContr.loadResultSet(rs);
        ne = rs.next();
        return myCenshpGcCistContr;
      }
      throw new NoSuchElementException();
    }

    /**
     * Closes the result set and the statement that produced it, which searchIterator leaves open;
     * the connection stays open.
     */
    public void close() throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  public void newId(Connection _connection)
  throws SQLException
  {
    // Takes the next value of sequence CENSHP_SEQ_GC_CIST_CONTR through the default generator,
    // passing this class's name. It stores the value with setIdGcCistContr, so the key is marked
    // modified and insert includes it.
    setIdGcCistContr(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_GC_CIST_CONTR",this.getClass().getName(),_connection));
  }

  /**
   * Borrows a connection from the shared pool for the sequence call and gives it back in finally,
   * even when the call throws. Use the other overload to stay on a caller's connection.
   */
  public void newId()
  throws SQLException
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
      if (conn!=null)
        refPool.freeConnection(conn);
    }
  }
}
