/*
 * Maps one row of CENOPE_BALANCE_REPORT_MEASURE to an object that keeps, for each column, a value,
 * a null flag and a modified flag, and runs that row's SQL on a JDBC Connection the caller
 * supplies. Setters mark columns modified, and insert and update build their statements from just
 * those columns, binding values in the same order in which the columns were appended. After a
 * successful write or a load, the flags are cleared. OPTIMIST_LOCK works as a version counter:
 * inserts write 1, and update and delete match the current value in their WHERE clause, throwing
 * GcgcCorruptedRegisterException when no row matches. Static helpers search, count, sum and take
 * MIN/MAX with a raw WHERE fragment, and newId takes the primary key from a named sequence.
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
 * A fresh instance has every column null and unmodified, so calling insert on it writes only
 * FEC_HOR_ACT (the audit time it fills in) and OPTIMIST_LOCK.
 */
public class CenopeBalanceReportMeasure {

  // SQL Sentences for CenopeBalanceReportMeasure table
  /* INSERT STATEMENT */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REPORT_MEASURE"+
                                               "(ID_BALANCE_REPORT_MEASURE,ID_TR,ID_TD,ID_BALANCE_MEASURE,FEC_HOR_ACT,"+
                                               "COD_USU_ACT,OPTIMIST_LOCK) "+
                                               "VALUES(?,?,?,?,?,?,?)";
  
  /* DELETE STATEMENT */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REPORT_MEASURE "+
                                           "WHERE ID_BALANCE_REPORT_MEASURE=? AND OPTIMIST_LOCK=?";
  
  /* SELECT STATEMENT */
  private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_REPORT_MEASURE "+
                                         "WHERE ID_BALANCE_REPORT_MEASURE=?";
  
  // VO variables
  private long idBalanceReportMeasure;
  /**
   * Each column has three fields: the value, a Null flag saying whether the database value is SQL
   * NULL (a primitive long cannot hold null), and a Modified flag that decides whether insert and
   * update include the column.
   */
  private boolean idBalanceReportMeasureNull = true;
  private boolean idBalanceReportMeasureModified = false;
  private long idTr;
  private boolean idTrNull = true;
  private boolean idTrModified = false;
  private long idTd;
  private boolean idTdNull = true;
  private boolean idTdModified = false;
  private long idBalanceMeasure;
  private boolean idBalanceMeasureNull = true;
  private boolean idBalanceMeasureModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  /**
   * Kept as java.sql.Date but bound as a Timestamp on write, so the time of day in the millisecond
   * value is sent to the database.
   */
  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String codUsuAct;
  private boolean codUsuActNull = true;
  private boolean codUsuActModified = false;
  // end VO variables
  /*
   * IdBalanceReportMeasure accessors
   */
  public long getIdBalanceReportMeasure() {
    return this.idBalanceReportMeasure;
  }
  
  /**
   * Marks the column modified and non-null, so the next insert or update binds this value.
   */
  public void setIdBalanceReportMeasure(long _idBalanceReportMeasure) {
    this.idBalanceReportMeasure = _idBalanceReportMeasure;
    this.idBalanceReportMeasureModified = true;
    this.idBalanceReportMeasureNull = false;
  }
  
  /**
   * Stores 0 but marks the column modified and null, so insert and update bind SQL NULL rather
   * than 0. The getter still returns 0, so callers must check isNullIdBalanceReportMeasure to tell
   * the two apart.
   */
  public void setNullIdBalanceReportMeasure() {
    this.idBalanceReportMeasure = 0L;
    this.idBalanceReportMeasureModified = true;
    this.idBalanceReportMeasureNull = true;
  }
  
  /**
   * Returns SUM(ID_BALANCE_REPORT_MEASURE) over the rows matching _where, which is pasted after
   * WHERE as given. When no row matches, SUM yields NULL and getDouble turns it into 0.
   */
  public static double sumIdBalanceReportMeasure(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection,_where,
                         "ID_BALANCE_REPORT_MEASURE");
  }
  
  public boolean isNullIdBalanceReportMeasure() {
    return this.idBalanceReportMeasureNull;
  }
  
  /*
   * IdTr accessors
   */
  public long getIdTr() {
    return this.idTr;
  }
  
  public void setIdTr(long _idTr) {
    this.idTr = _idTr;
    this.idTrModified = true;
    this.idTrNull = false;
  }
  
  public void setNullIdTr() {
    this.idTr = 0L;
    this.idTrModified = true;
    this.idTrNull = true;
  }
  
  public static double sumIdTr(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection,_where,
                         "ID_TR");
  }
  
  public boolean isNullIdTr() {
    return this.idTrNull;
  }
  
  /*
   * IdTd accessors
   */
  public long getIdTd() {
    return this.idTd;
  }
  
  public void setIdTd(long _idTd) {
    this.idTd = _idTd;
    this.idTdModified = true;
    this.idTdNull = false;
  }
  
  public void setNullIdTd() {
    this.idTd = 0L;
    this.idTdModified = true;
    this.idTdNull = true;
  }
  
  public static double sumIdTd(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection,_where,
                         "ID_TD");
  }
  
  public boolean isNullIdTd() {
    return this.idTdNull;
  }
  
  /*
   * IdBalanceMeasure accessors
   */
  public long getIdBalanceMeasure() {
    return this.idBalanceMeasure;
  }
  
  public void setIdBalanceMeasure(long _idBalanceMeasure) {
    this.idBalanceMeasure = _idBalanceMeasure;
    this.idBalanceMeasureModified = true;
    this.idBalanceMeasureNull = false;
  }
  
  public void setNullIdBalanceMeasure() {
    this.idBalanceMeasure = 0L;
    this.idBalanceMeasureModified = true;
    this.idBalanceMeasureNull = true;
  }
  
  public static double sumIdBalanceMeasure(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection,_where,
                         "ID_BALANCE_MEASURE");
  }
  
  public boolean isNullIdBalanceMeasure() {
    return this.idBalanceMeasureNull;
  }
  
  /*
   * OptimistLock accessors
   */
  public long getOptimistLock() {
    return this.optimistLock;
  }
  
  /**
   * update and delete use this value in their WHERE clause, and insert and update set it
   * themselves, so it normally comes from loadResultSet rather than from callers.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }
  
  public void setNullOptimistLock() {
    this.optimistLock = 0L;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }
  
  public static double sumOptimistLock(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection,_where,
                         "OPTIMIST_LOCK");
  }
  
  public boolean isNullOptimistLock() {
    return this.optimistLockNull;
  }
  
  /*
   * FecHorAct accessors
   */
  public java.sql.Date getFecHorAct() {
    return this.fecHorAct;
  }
  
  /**
   * Unlike the long setters, passing null here leaves the column modified and null, which has the
   * same effect as setNullFecHorAct.
   */
  public void setFecHorAct(java.sql.Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    this.fecHorActModified = true;
    this.fecHorActNull = (this.fecHorAct == null ? true : false);
  }
  
  /**
   * Its body is identical to setFecHorAct.
   */
  public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    this.fecHorActModified = true;
    this.fecHorActNull = (this.fecHorAct == null ? true : false);
  }
  
  public void setNullFecHorAct() {
    this.fecHorAct = null;
    this.fecHorActModified = true;
    this.fecHorActNull = true;
  }
  
  public boolean isNullFecHorAct() {
    return this.fecHorActNull;
  }
  
  /*
   * CodUsuAct accessors
   */
  public String getCodUsuAct() {
    // A null value or the literal "null" is returned as an empty string.
    if(this.codUsuAct == null)
      return "";
    else if(this.codUsuAct.equals("null"))
      return "";
    else
      return this.codUsuAct;
  }
  
  /**
   * A null argument sets the null flag, so the column is written as SQL NULL.
   */
  public void setCodUsuAct(String _codUsuAct) {
    this.codUsuAct = _codUsuAct;
    this.codUsuActModified = true;
    this.codUsuActNull = (this.codUsuAct == null ? true : false);
  }
  
  public void setNullCodUsuAct() {
    this.codUsuAct = null;
    this.codUsuActModified = true;
    this.codUsuActNull = true;
  }
  
  public boolean isNullCodUsuAct() {
    return this.codUsuActNull;
  }
  
  /**
   * Every column is copied through a setter, so all seven columns of the copy are marked modified
   * whatever the source's flags are, and inserting the copy writes each one. The code user is
   * copied through getCodUsuAct, so a stored literal "null" becomes an empty string. The Date
   * reference is stored as is, not cloned.
   */
  public CenopeBalanceReportMeasure copy() {
    CenopeBalanceReportMeasure newObj = new CenopeBalanceReportMeasure();
    
    if (this.idBalanceReportMeasureNull)
      newObj.setNullIdBalanceReportMeasure();
    else
      newObj.setIdBalanceReportMeasure(this.getIdBalanceReportMeasure());
    
    if (this.idTrNull)
      newObj.setNullIdTr();
    else
      newObj.setIdTr(this.getIdTr());
    
    if (this.idTdNull)
      newObj.setNullIdTd();
    else
      newObj.setIdTd(this.getIdTd());
    
    if (this.idBalanceMeasureNull)
      newObj.setNullIdBalanceMeasure();
    else
      newObj.setIdBalanceMeasure(this.getIdBalanceMeasure());
    
    if (this.optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(this.getOptimistLock());
    
    if (this.fecHorActNull)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorAct(this.getFecHorAct());
    
    if (this.codUsuActNull)
      newObj.setNullCodUsuAct();
    else
      newObj.setCodUsuAct(this.getCodUsuAct());
    
    return newObj;
  }
  
  /**
   * Called after a successful insert, update or load, so a later update sends only the changes
   * made since then.
   */
  protected void resetModifiedFlags() {
    idBalanceReportMeasureModified = false;
    idTrModified = false;
    idTdModified = false;
    idBalanceMeasureModified = false;
    optimistLockModified = false;
    fecHorActModified = false;
    codUsuActModified = false;
  }
  
  /**
   * Called after delete, so inserting the same object again includes every column.
   */
  protected void setModifiedFlags() {
    idBalanceReportMeasureModified = true;
    idTrModified = true;
    idTdModified = true;
    idBalanceMeasureModified = true;
    optimistLockModified = true;
    fecHorActModified = true;
    codUsuActModified = true;
  }
  
  // methods for CenopeBalanceReportMeasure table
  public boolean insert(Connection _connection) throws SQLException {
    // The buffer sizes are only capacity hints; the buffers grow as needed.
    StringBuffer strColumns = new StringBuffer(109);
    StringBuffer strValues = new StringBuffer(21);
    
    // The separator is a space before the first column and a comma after it, so no trailing comma
    // is ever produced. Just before the columns are built, FEC_HOR_ACT is set to the current time
    // unless the caller already set it or nulled it, which always puts that column in the
    // statement.
    char cFirstTime = ' ';
    
    // audit data
    
    if(!(this.fecHorActModified))
      this.setFecHorAct(new Date(System.currentTimeMillis()));
    
    // end audit data
    if (this.idBalanceReportMeasureModified)
    {
      strColumns.append(cFirstTime);
      // Column names are wrapped in double quotes, so the database matches them as exact-case
      // identifiers.
      strColumns.append('"');
      strColumns.append("ID_BALANCE_REPORT_MEASURE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    
    if (this.idTrModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_TR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    
    if (this.idTdModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_TD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    
    if (this.idBalanceMeasureModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_BALANCE_MEASURE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    
    if (this.fecHorActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    
    if (this.codUsuActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USU_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    
    { // OptimistLock column
      // OPTIMIST_LOCK is always added, whatever its modified flag says, because insert always
      // writes version 1.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    
    // SQL sentence construction
    StringBuffer strSentence =
      new StringBuffer(53 + strColumns.length() + strValues.length());
    // With a fresh object after only setIdTr(5), this builds INSERT INTO
    // CENOPE_BALANCE_REPORT_MEASURE( "ID_TR","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?), which
    // binds 5, the current timestamp and 1.
    strSentence.append("INSERT INTO CENOPE_BALANCE_REPORT_MEASURE(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // iIndex is advanced only inside the block of each modified column, so the binding checks
    // below must keep the same order and conditions as the column appends above, or values land in
    // the wrong placeholders.
    int iIndex = 1; // column index
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      
      if (this.idBalanceReportMeasureModified)
      {
        // A column that is modified but null is still included, and it is bound as SQL NULL.
        if (this.idBalanceReportMeasureNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idBalanceReportMeasure);
        
        iIndex++;
      }
      
      if (this.idTrModified)
      {
        if (this.idTrNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idTr);
        
        iIndex++;
      }
      
      if (this.idTdModified)
      {
        if (this.idTdNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idTd);
        
        iIndex++;
      }
      
      if (this.idBalanceMeasureModified)
      {
        if (this.idBalanceMeasureNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.idBalanceMeasure);
        
        iIndex++;
      }
      
      if (this.fecHorActModified)
      {
        // NULL is bound with type DATE, while a present value is bound as a Timestamp built from
        // the stored milliseconds.
        if (this.fecHorActNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
        
        iIndex++;
      }
      
      if (this.codUsuActModified)
      {
        if (this.codUsuActNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.codUsuAct);
        
        iIndex++;
      }
      
      // Setting optimist lock
      // Versioning starts at 1
      ps.setLong(iIndex, 1L);
      // The in-memory version is set to 1 before executeUpdate runs, so if the statement throws,
      // the object already reports version 1 and its modified flags stay set.
      setOptimistLock(1L);
      
      ps.executeUpdate();
    }
    finally {
      if (ps != null)
        ps.close();
    }
    
    // Reached only when executeUpdate did not throw.
    resetModifiedFlags();
    return true;
  }

  /**
   * Binds all seven columns in the fixed order of SQL_INSERT_ALL, ignoring the modified flags;
   * only the null flags decide when NULL is bound. There is no audit step here, so a fecHorAct
   * that was never set is written as NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1; // column index
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      
      if (this.idBalanceReportMeasureNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idBalanceReportMeasure);
      
      iIndex++;
      
      if (this.idTrNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idTr);
      
      iIndex++;
      
      if (this.idTdNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idTd);
      
      iIndex++;
      
      if (this.idBalanceMeasureNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idBalanceMeasure);
      
      iIndex++;
      
      if (this.fecHorActNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
      
      iIndex++;
      
      if (this.codUsuActNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.codUsuAct);
      
      iIndex++;
      
      // Setting optimist lock
      // Versioning starts at 1
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      
      ps.executeUpdate();
    }
    finally {
      if (ps != null)
        ps.close();
    }
    
    resetModifiedFlags();
    return true;
  }
  
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    // The audit step below sets FEC_HOR_ACT to the current time unless the caller set it, as
    // insert does. Each modified column then adds "COLUMN=?" to this SET list.
    StringBuffer strSet = new StringBuffer(123); // update columns
    char cFirstTime = ' '; // set for the first column indicator
    // Flag that indicates if there is at least one column to update.
    boolean hasColumnToUpdate = false;
    
    // Auxiliar to include optimist_lock column
    long lNextOptimistLock = 1L;
    
    // audit data
    
    if(!(this.fecHorActModified))
      this.setFecHorAct(new Date(System.currentTimeMillis()));
    
    // end audit data
    if (this.idBalanceReportMeasureModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_BALANCE_REPORT_MEASURE");
      strSet.append("=?");
      cFirstTime = ',';
      // Because the audit step always marks FEC_HOR_ACT modified, this flag ends up true on every
      // call.
      hasColumnToUpdate = true;
    }
    
    if (this.idTrModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_TR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (this.idTdModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_TD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (this.idBalanceMeasureModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_BALANCE_MEASURE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (this.fecHorActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if (this.codUsuActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USU_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    { // OptimistLock column
      // OPTIMIST_LOCK is always in the SET list, so every successful update bumps the version.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      cFirstTime = ',';
    }
    
    if (hasColumnToUpdate)
    {
      // SQL sentence construction
      StringBuffer strSentence =
        new StringBuffer(95 + strSet.length());
      strSentence.append("UPDATE CENOPE_BALANCE_REPORT_MEASURE SET ");
      strSentence.append(strSet);
      // The WHERE clause matches both the key and the version this object holds, so a row changed
      // elsewhere since it was read does not match.
      strSentence.append(" WHERE ID_BALANCE_REPORT_MEASURE=? AND OPTIMIST_LOCK=?");
      // preparing the update statement
      PreparedStatement psUpdate = null;
      
      int iIndex = 1; // column index
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        
        // Setting column values
        if (this.idBalanceReportMeasureModified)
        {
          if (this.idBalanceReportMeasureNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idBalanceReportMeasure);
          
          iIndex++;
        }
        
        if (this.idTrModified)
        {
          if (this.idTrNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idTr);
          
          iIndex++;
        }
        
        if (this.idTdModified)
        {
          if (this.idTdNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idTd);
          
          iIndex++;
        }
        
        if (this.idBalanceMeasureModified)
        {
          if (this.idBalanceMeasureNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.idBalanceMeasure);
          
          iIndex++;
        }
        
        if (this.fecHorActModified)
        {
          if (this.fecHorActNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
          
          iIndex++;
        }
        
        if (this.codUsuActModified)
        {
          if (this.codUsuActNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codUsuAct);
          
          iIndex++;
        }
        
        // Settting the optimist lock
        if (this.optimistLock < 99L)
          lNextOptimistLock = this.optimistLock + 1L;
        else
          lNextOptimistLock = 1L;
        
        // The next version is the current one plus 1 and wraps from 99 back to 1: 5 becomes 6, 99
        // becomes 1, and an object never loaded (0) writes 1.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        // The key and the current version follow as the last two placeholders, for the WHERE
        // clause.
        iIndex++;
        
        // Where conditions
        
        psUpdate.setLong(iIndex,  this.idBalanceReportMeasure );
        iIndex++;
        psUpdate.setLong(iIndex,  this.optimistLock );
        
        // execute the update sentence
        if (psUpdate.executeUpdate() == 0){
          // Zero rows means either the key is absent or the stored version differs from this
          // object's. The object is left as it was, keeping its old version and modified flags.
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_MEASURE");
        }
        
      }
      finally {
        if ( psUpdate != null )
          psUpdate.close();
      }
      // The new version is adopted only after the row was written, so a later update or delete
      // matches it.
      this.setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }
  
  /**
   * Deletes by key and current version; if no row matches, it throws
   * GcgcCorruptedRegisterException without touching the flags.
   */
  public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1; // column index
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      
      ps.setLong(iIndex,  this.idBalanceReportMeasure );
      iIndex++;
      ps.setLong(iIndex,  this.optimistLock );
      if ( ps.executeUpdate() == 0 )
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_MEASURE");
    }
    finally {
      if ( ps != null )
        ps.close();
    }
    // Marks every column modified, so the object can be inserted again in full.
    setModifiedFlags();
    return true;
  }
  
  /**
   * Returns a loaded instance, or null when no row has this key.
   */
  public static CenopeBalanceReportMeasure read(Connection _connection, long _idBalanceReportMeasure)
  throws SQLException {
    CenopeBalanceReportMeasure refCenopeBalanceReportMeasure = new CenopeBalanceReportMeasure();
    PreparedStatement ps = null;
    int iIndex = 1; // column index
    
    ps = _connection.prepareStatement(SQL_READ);
    
    ps.setLong(iIndex, _idBalanceReportMeasure);
    iIndex++;
    
    ResultSet rs = ps.executeQuery();
    if ( rs.next() ){
      refCenopeBalanceReportMeasure.loadResultSet(rs);
    }
    else{
      refCenopeBalanceReportMeasure = null;
    }
    // Closing the statement also closes its ResultSet under JDBC rules.
    ps.close();
    return refCenopeBalanceReportMeasure;
  }
  
  /**
   * Reads the current row by column name without moving the cursor, then clears every modified
   * flag, so the object mirrors the database.
   */
  public void loadResultSet(ResultSet _rs)
                     throws SQLException {
    idBalanceReportMeasure = _rs.getLong("ID_BALANCE_REPORT_MEASURE"); 
    idBalanceReportMeasureNull =_rs.wasNull();
    idTr = _rs.getLong("ID_TR"); 
    idTrNull =_rs.wasNull();
    idTd = _rs.getLong("ID_TD"); 
    idTdNull =_rs.wasNull();
    idBalanceMeasure = _rs.getLong("ID_BALANCE_MEASURE"); 
    idBalanceMeasureNull =_rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK"); 
    optimistLockNull =_rs.wasNull();
    // When the value is present, getDate is called twice. wasNull always refers to the last get on
    // FEC_HOR_ACT, so the null flag still matches the fetched value.
    if ( _rs.getDate("FEC_HOR_ACT") != null )
      fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      fecHorAct = null;
    fecHorActNull =_rs.wasNull();
    codUsuAct = _rs.getString("COD_USU_ACT"); 
    codUsuActNull =_rs.wasNull();
    
    resetModifiedFlags();
  }
  
  /**
   * _where and _sort are pasted into the SQL as given, and a null or blank one drops its clause.
   * For example, ("ID_TR = 5", "ID_TD") gives SELECT * FROM CENOPE_BALANCE_REPORT_MEASURE WHERE
   * ID_TR = 5  ORDER BY ID_TD. No match gives an empty Vector.
   */
  public static Vector search(Connection _connection,
                              String _where,
                              String _sort)
                       throws SQLException {
    String query = "SELECT * FROM CENOPE_BALANCE_REPORT_MEASURE ";
    if( (_where != null) && (_where.trim().length() > 0) )
      query += "WHERE "+_where+" ";
    
    if( (_sort != null) && (_sort.trim().length() > 0) )
      query += " ORDER BY "+_sort+" ";
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs =  myStatement.executeQuery(query);
    Vector myCenopeBalanceReportMeasurees = new Vector();
    while(ls_rs.next())  {
      CenopeBalanceReportMeasure myCenopeBalanceReportMeasure = new CenopeBalanceReportMeasure();
      myCenopeBalanceReportMeasure.loadResultSet(ls_rs);
      myCenopeBalanceReportMeasurees.addElement(myCenopeBalanceReportMeasure);
    }
    ls_rs.close();
    myStatement.close();
    
    return myCenopeBalanceReportMeasurees;
  }
  
  /**
   * Builds the same query as search, but leaves the Statement and ResultSet open inside the
   * returned iterator, whose close() releases both, so rows are loaded one at a time.
   */
  public static ISQLIterator searchIterator(Connection _connection,
                                            String _where,
                                            String _sort)
                                     throws SQLException {
    String query = "SELECT * FROM CENOPE_BALANCE_REPORT_MEASURE ";
    if( (_where != null) && (_where.trim().length() > 0) )
      query += "WHERE "+_where+" ";
    
    if( (_sort != null) && (_sort.trim().length() > 0) )
      query += " ORDER BY "+_sort+" ";
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs =  myStatement.executeQuery(query);
    ISQLIterator itCenopeBalanceReportMeasurees = new SQLIterator(ls_rs);
    
    return itCenopeBalanceReportMeasurees;
  }
  
  /**
   * The _where fragment is pasted as given. COUNT(*) always returns exactly one row, so the single
   * next() call is enough.
   */
  public static long countByCriteria(Connection _connection,
                                     String _where)
                              throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REPORT_MEASURE ";
    if( (_where != null) && (_where.trim().length() > 0) )
      query += "WHERE "+_where+" ";
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs =  myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    
    return ll_recordCount;
  }
  
  private static double sumByCriteria (Connection _connection,
                                       String _where,
                                       String _columnName)
                                throws SQLException {
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_BALANCE_REPORT_MEASURE ";
    if( (_where != null) && (_where.trim().length() > 0) )
      query += "WHERE "+_where+" ";
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs =  myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }
  
  /**
   * _function and _columnName are pasted into the SQL as given. A BigDecimal result becomes a
   * Double and a Timestamp becomes a java.sql.Date, while other types pass through unchanged. The
   * result is null when no row comes back or the aggregate is NULL.
   */
  private static Object functionByCriteria (Connection _connection,
                                            String _where,
                                            String _columnName,
                                            String _function)
                                            throws SQLException {
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_BALANCE_REPORT_MEASURE ";
    if( (_where != null) && (_where.trim().length() > 0) )
      query += "WHERE "+_where+" ";
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs =  myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal)
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      else if(obj_result instanceof Timestamp)
        obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  
  /**
   * For example, maxByCriteria(c, null, "OPTIMIST_LOCK") runs SELECT MAX(OPTIMIST_LOCK) AS
   * CALCULATION FROM CENOPE_BALANCE_REPORT_MEASURE over every row.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
                              throws SQLException {
    return functionByCriteria(_connection,_where,
                              _columnName,
                              "MAX");
  }
  
  /**
   * Same as maxByCriteria, but with MIN.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
                              throws SQLException {
    return functionByCriteria(_connection,_where,
                              _columnName,
                              "MIN");
  }
  
  /**
   * Takes the next value of the CENOPE_SEQ_BALANCE_RP_MEASURE sequence from the default generator,
   * passing the class name and the given connection, and stores it through the setter, so the key
   * is marked modified and written by the next insert.
   */
  public void newId(Connection _connection)
             throws SQLException {
    
    setIdBalanceReportMeasure(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_RP_MEASURE",getClass().getName(),_connection));
  }
  
  /**
   * Borrows a connection from the shared Pool just for fetching the sequence value, and hands it
   * back in finally even when newId fails.
   */
  public void newId() throws SQLException{
    
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId( conn );
    } finally {
      if( conn != null )
        refPool.freeConnection(conn);
    }
    
  }
  
  /**
   * Reads one row ahead: ne holds whether the result set is positioned on a row that has not been
   * returned yet.
   */
  protected static class SQLIterator implements ISQLIterator{
    ResultSet rs;
    boolean ne;
    
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // Moves to the first row at construction, so hasNext only reports the stored flag.
      ne = rs.next();
    }
    
    public boolean hasNext()
                    throws SQLException {
      return ne;
    }
  
    /**
     * Loads the current row into a new object before advancing, because loadResultSet reads
     * wherever the cursor stands. Calling it after the last row throws NoSuchElementException.
     */
    public Object next()
                throws SQLException {
      if ( hasNext() ) {
	CenopeBalanceReportMeasure myCenopeBalanceReportMeasure = new CenopeBalanceReportMeasure();
	myCenopeBalanceReportMeasure.loadResultSet(rs);
        ne = rs.next();
	return myCenopeBalanceReportMeasure;
      }
      throw new NoSuchElementException();
    }
    
    /**
     * Gets the statement before closing the result set, then closes both, which releases what
     * searchIterator left open.
     */
    public void close()
                throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
  
}
