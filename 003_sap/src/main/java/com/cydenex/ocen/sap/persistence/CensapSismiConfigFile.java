/*
 * Maps rows of table CENSAP_SISMI_CONFIG_FILE to objects and runs JDBC insert, update, delete,
 * read and query statements for them. Each column keeps a value, a Null flag and a Modified flag.
 * Setters mark a column modified, and insert and update build their column lists and bind their
 * parameters from those flags in one fixed column order, then clear the flags on success. Each
 * insert and update writes OPTIMIST_LOCK, and update and delete match on both ID_SISMI_CONFIG_FILE
 * and the lock value held in memory, so the object must hold the row's current lock before it can
 * change that row. Static helpers append caller-supplied WHERE and ORDER BY text to SELECT
 * statements on the same table, and new ids come from a named database sequence.
 */
package com.cydenex.ocen.sap.persistence;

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
 * An instance holds one row and keeps no connection of its own: every database method takes the
 * Connection it uses, except newId(), which borrows one from the shared pool and returns it.
 */
public class CensapSismiConfigFile {

  // Instance attributes
  private long idSismiConfigFile;
  /**
   * With the value field above and the Modified flag below, this forms the triple kept for every
   * column. Null starts true, so a fresh object reads as all-NULL, and Modified starts false, so
   * insert leaves the column out until a setter or setNull method touches it.
   */
  private boolean idSismiConfigFileNull = true;
  /**
   * Modified decides whether insert and update include this column. It is cleared by
   * resetModifiedFlags after a successful write or load, so only changes made since then are sent.
   */
  private boolean idSismiConfigFileModified = false;

  private long idSismiPortals;
  private boolean idSismiPortalsNull = true;
  private boolean idSismiPortalsModified = false;

  private String fieldSeparator;
  private boolean fieldSeparatorNull = true;
  private boolean fieldSeparatorModified = false;

  private String decimalSeparator;
  private boolean decimalSeparatorNull = true;
  private boolean decimalSeparatorModified = false;

  private String formatFile;
  private boolean formatFileNull = true;
  private boolean formatFileModified = false;

  /**
   * Boolean columns are written as NUMERIC 1 or 0 and read back with getBoolean. The matching Null
   * flag is the only way to tell a SQL NULL from false, because the primitive holds false in both
   * cases.
   */
  private boolean includeHeader;
  private boolean includeHeaderNull = true;
  private boolean includeHeaderModified = false;

  private Timestamp lastAccessTs;
  private boolean lastAccessTsNull = true;
  private boolean lastAccessTsModified = false;

  private boolean lastAccessFlag;
  private boolean lastAccessFlagNull = true;
  private boolean lastAccessFlagModified = false;

  private long numCallsNok;
  private boolean numCallsNokNull = true;
  private boolean numCallsNokModified = false;

  private boolean availableFlag;
  private boolean availableFlagNull = true;
  private boolean availableFlagModified = false;

  private Timestamp lastUpdateTs;
  private boolean lastUpdateTsNull = true;
  private boolean lastUpdateTsModified = false;

  private Timestamp lastQueryTimeTs;
  private boolean lastQueryTimeTsNull = true;
  private boolean lastQueryTimeTsModified = false;

  private boolean errorFormatFlag;
  private boolean errorFormatFlagNull = true;
  private boolean errorFormatFlagModified = false;

  private Timestamp lastUtcDateTs;
  private boolean lastUtcDateTsNull = true;
  private boolean lastUtcDateTsModified = false;

  private long lastUtcDateNotModified;
  private boolean lastUtcDateNotModifiedNull = true;
  private boolean lastUtcDateNotModifiedModified = false;

  /**
   * Held as java.sql.Date, but every write binds it as a Timestamp built from getTime(), so any
   * time-of-day part in its milliseconds reaches the database.
   */
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  /**
   * Row version used for optimistic locking. Insert sets it to 1 and update advances it from 1 up
   * to 99 and then back to 1. Update and delete only affect the row whose stored value equals this
   * field.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private String lastUtcDateStr;
  private boolean lastUtcDateStrNull = true;
  private boolean lastUtcDateStrModified = false;

  // Instance atribute getter and setters
  public long getIdSismiConfigFile() {
    return idSismiConfigFile;
  }

  /**
   * Primitive setters always clear the Null flag. A SQL NULL for this column can only be written
   * after setNullIdSismiConfigFile. That method also flags the column as modified.
   */
  public void setIdSismiConfigFile(long _idSismiConfigFile) {
    idSismiConfigFile = _idSismiConfigFile;
    idSismiConfigFileModified = true;
    idSismiConfigFileNull = false;
  }

  /**
   * Resets the value to 0, so getIdSismiConfigFile returns 0 for a NULL column; callers must check
   * isNullIdSismiConfigFile to tell NULL from a real zero.
   */
  public void setNullIdSismiConfigFile() {
    idSismiConfigFile = 0;
    idSismiConfigFileModified = true;
    idSismiConfigFileNull = true;
  }

  /**
   * Delegates to sumByCriteria with this column's name. _where follows the same rules as there: it
   * is placed after WHERE as written, or skipped when null or blank.
   */
  public static double sumIdSismiConfigFile(Connection _connection, String _where) throws SQLException {
    return CensapSismiConfigFile.sumByCriteria(_connection, _where, "ID_SISMI_CONFIG_FILE");
  }

  public boolean isNullIdSismiConfigFile() {
    return idSismiConfigFileNull;
  }

  public long getIdSismiPortals() {
    return idSismiPortals;
  }

  public void setIdSismiPortals(long _idSismiPortals) {
    idSismiPortals = _idSismiPortals;
    idSismiPortalsModified = true;
    idSismiPortalsNull = false;
  }

  public void setNullIdSismiPortals() {
    idSismiPortals = 0;
    idSismiPortalsModified = true;
    idSismiPortalsNull = true;
  }

  public static double sumIdSismiPortals(Connection _connection, String _where) throws SQLException {
    return CensapSismiConfigFile.sumByCriteria(_connection, _where, "ID_SISMI_PORTALS");
  }

  public boolean isNullIdSismiPortals() {
    return idSismiPortalsNull;
  }

  /**
   * Returns "" both for a NULL column and for a stored literal text "null", so a value of "null"
   * and a real NULL look the same here. isNullFieldSeparator still reports only the real NULL.
   */
  public String getFieldSeparator() {
    if (fieldSeparator == null) {
      return "";
    }
    else if (fieldSeparator.equals("null")) {
      return "";
    }
    else {
      return fieldSeparator;
    }
  }

  /**
   * Passing null marks the column as NULL and modified, so the next insert or update writes SQL
   * NULL. Any other string, including "", is written as given.
   */
  public void setFieldSeparator(String _fieldSeparator) {
    fieldSeparator = _fieldSeparator;
    fieldSeparatorModified = true;
    fieldSeparatorNull = fieldSeparator == null;
  }

  public void setNullFieldSeparator() {
    fieldSeparator = null;
    fieldSeparatorModified = true;
    fieldSeparatorNull = true;
  }

  public boolean isNullFieldSeparator() {
    return fieldSeparatorNull;
  }

  public String getDecimalSeparator() {
    if (decimalSeparator == null) {
      return "";
    }
    else if (decimalSeparator.equals("null")) {
      return "";
    }
    else {
      return decimalSeparator;
    }
  }

  public void setDecimalSeparator(String _decimalSeparator) {
    decimalSeparator = _decimalSeparator;
    decimalSeparatorModified = true;
    decimalSeparatorNull = decimalSeparator == null;
  }

  public void setNullDecimalSeparator() {
    decimalSeparator = null;
    decimalSeparatorModified = true;
    decimalSeparatorNull = true;
  }

  public boolean isNullDecimalSeparator() {
    return decimalSeparatorNull;
  }

  public String getFormatFile() {
    if (formatFile == null) {
      return "";
    }
    else if (formatFile.equals("null")) {
      return "";
    }
    else {
      return formatFile;
    }
  }

  public void setFormatFile(String _formatFile) {
    formatFile = _formatFile;
    formatFileModified = true;
    formatFileNull = formatFile == null;
  }

  public void setNullFormatFile() {
    formatFile = null;
    formatFileModified = true;
    formatFileNull = true;
  }

  public boolean isNullFormatFile() {
    return formatFileNull;
  }

  /**
   * Returns false for a NULL column as well as for a stored 0; use isNullIncludeHeader to tell
   * them apart.
   */
  public boolean getIncludeHeader() {
    return includeHeader;
  }

  public void setIncludeHeader(boolean _includeHeader) {
    includeHeader = _includeHeader;
    includeHeaderModified = true;
    includeHeaderNull = false;
  }

  public void setNullIncludeHeader() {
    includeHeader = false;
    includeHeaderModified = true;
    includeHeaderNull = true;
  }

  /**
   * Because the column is written as 1 or 0, the sum counts the rows whose flag is set. For
   * example, three matching rows holding 1, 0 and 1 give 2.0.
   */
  public static double sumIncludeHeader(Connection _connection, String _where) throws SQLException {
    return CensapSismiConfigFile.sumByCriteria(_connection, _where, "INCLUDE_HEADER");
  }

  public boolean isNullIncludeHeader() {
    return includeHeaderNull;
  }

  /**
   * Returns the stored Timestamp reference itself; the setter also keeps the caller's reference,
   * so changing that object later changes what the next write sends.
   */
  public Timestamp getLastAccessTs() {
    return lastAccessTs;
  }

  public void setLastAccessTs(Timestamp _lastAccessTs) {
    lastAccessTs = _lastAccessTs;
    lastAccessTsModified = true;
    lastAccessTsNull = lastAccessTs == null;
  }

  public void setNullLastAccessTs() {
    lastAccessTs = null;
    lastAccessTsModified = true;
    lastAccessTsNull = true;
  }

  public boolean isNullLastAccessTs() {
    return lastAccessTsNull;
  }

  public boolean getLastAccessFlag() {
    return lastAccessFlag;
  }

  public void setLastAccessFlag(boolean _lastAccessFlag) {
    lastAccessFlag = _lastAccessFlag;
    lastAccessFlagModified = true;
    lastAccessFlagNull = false;
  }

  public void setNullLastAccessFlag() {
    lastAccessFlag = false;
    lastAccessFlagModified = true;
    lastAccessFlagNull = true;
  }

  public static double sumLastAccessFlag(Connection _connection, String _where) throws SQLException {
    return CensapSismiConfigFile.sumByCriteria(_connection, _where, "LAST_ACCESS_FLAG");
  }

  public boolean isNullLastAccessFlag() {
    return lastAccessFlagNull;
  }

  /**
   * Counter column read and written as a long. Its sum helper returns a double, so very large
   * totals lose precision when converted.
   */
  public long getNumCallsNok() {
    return numCallsNok;
  }

  public void setNumCallsNok(long _numCallsNok) {
    numCallsNok = _numCallsNok;
    numCallsNokModified = true;
    numCallsNokNull = false;
  }

  public void setNullNumCallsNok() {
    numCallsNok = 0;
    numCallsNokModified = true;
    numCallsNokNull = true;
  }

  public static double sumNumCallsNok(Connection _connection, String _where) throws SQLException {
    return CensapSismiConfigFile.sumByCriteria(_connection, _where, "NUM_CALLS_NOK");
  }

  public boolean isNullNumCallsNok() {
    return numCallsNokNull;
  }

  /**
   * The flag is false both when the column is NULL and when it holds 0.
   */
  public boolean getAvailableFlag() {
    return availableFlag;
  }

  public void setAvailableFlag(boolean _availableFlag) {
    availableFlag = _availableFlag;
    availableFlagModified = true;
    availableFlagNull = false;
  }

  public void setNullAvailableFlag() {
    availableFlag = false;
    availableFlagModified = true;
    availableFlagNull = true;
  }

  /**
   * As with the other flag columns, summing the stored 1 or 0 values yields the number of matching
   * rows with the flag set.
   */
  public static double sumAvailableFlag(Connection _connection, String _where) throws SQLException {
    return CensapSismiConfigFile.sumByCriteria(_connection, _where, "AVAILABLE_FLAG");
  }

  public boolean isNullAvailableFlag() {
    return availableFlagNull;
  }

  public Timestamp getLastUpdateTs() {
    return lastUpdateTs;
  }

  public void setLastUpdateTs(Timestamp _lastUpdateTs) {
    lastUpdateTs = _lastUpdateTs;
    lastUpdateTsModified = true;
    lastUpdateTsNull = lastUpdateTs == null;
  }

  public void setNullLastUpdateTs() {
    lastUpdateTs = null;
    lastUpdateTsModified = true;
    lastUpdateTsNull = true;
  }

  public boolean isNullLastUpdateTs() {
    return lastUpdateTsNull;
  }

  public Timestamp getLastQueryTimeTs() {
    return lastQueryTimeTs;
  }

  public void setLastQueryTimeTs(Timestamp _lastQueryTimeTs) {
    lastQueryTimeTs = _lastQueryTimeTs;
    lastQueryTimeTsModified = true;
    lastQueryTimeTsNull = lastQueryTimeTs == null;
  }

  public void setNullLastQueryTimeTs() {
    lastQueryTimeTs = null;
    lastQueryTimeTsModified = true;
    lastQueryTimeTsNull = true;
  }

  public boolean isNullLastQueryTimeTs() {
    return lastQueryTimeTsNull;
  }

  public boolean getErrorFormatFlag() {
    return errorFormatFlag;
  }

  public void setErrorFormatFlag(boolean _errorFormatFlag) {
    errorFormatFlag = _errorFormatFlag;
    errorFormatFlagModified = true;
    errorFormatFlagNull = false;
  }

  public void setNullErrorFormatFlag() {
    errorFormatFlag = false;
    errorFormatFlagModified = true;
    errorFormatFlagNull = true;
  }

  public static double sumErrorFormatFlag(Connection _connection, String _where) throws SQLException {
    return CensapSismiConfigFile.sumByCriteria(_connection, _where, "ERROR_FORMAT_FLAG");
  }

  public boolean isNullErrorFormatFlag() {
    return errorFormatFlagNull;
  }

  public Timestamp getLastUtcDateTs() {
    return lastUtcDateTs;
  }

  public void setLastUtcDateTs(Timestamp _lastUtcDateTs) {
    lastUtcDateTs = _lastUtcDateTs;
    lastUtcDateTsModified = true;
    lastUtcDateTsNull = lastUtcDateTs == null;
  }

  public void setNullLastUtcDateTs() {
    lastUtcDateTs = null;
    lastUtcDateTsModified = true;
    lastUtcDateTsNull = true;
  }

  public boolean isNullLastUtcDateTs() {
    return lastUtcDateTsNull;
  }

  /**
   * Plain numeric column kept as a long. Like the other primitives, it reads as 0 when NULL unless
   * isNullLastUtcDateNotModified is checked.
   */
  public long getLastUtcDateNotModified() {
    return lastUtcDateNotModified;
  }

  public void setLastUtcDateNotModified(long _lastUtcDateNotModified) {
    lastUtcDateNotModified = _lastUtcDateNotModified;
    lastUtcDateNotModifiedModified = true;
    lastUtcDateNotModifiedNull = false;
  }

  public void setNullLastUtcDateNotModified() {
    lastUtcDateNotModified = 0;
    lastUtcDateNotModifiedModified = true;
    lastUtcDateNotModifiedNull = true;
  }

  public static double sumLastUtcDateNotModified(Connection _connection, String _where) throws SQLException {
    return CensapSismiConfigFile.sumByCriteria(_connection, _where, "LAST_UTC_DATE_NOT_MODIFIED");
  }

  public boolean isNullLastUtcDateNotModified() {
    return lastUtcDateNotModifiedNull;
  }

  public Date getFecHorAct() {
    return fecHorAct;
  }

  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Behaves exactly like setFecHorAct: it stores the reference, marks the column modified and sets
   * the Null flag when the argument is null.
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  public String getCodUsuarioAct() {
    if (codUsuarioAct == null) {
      return "";
    }
    else if (codUsuarioAct.equals("null")) {
      return "";
    }
    else {
      return codUsuarioAct;
    }
  }

  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = codUsuarioAct == null;
  }

  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  /**
   * Holds the version loaded from the row or set by the last insert or update. update and delete
   * compare it against the stored value.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Changing this by hand changes which stored version update and delete will match. A value that
   * differs from the row's makes them throw GcgcCorruptedRegisterException.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return CensapSismiConfigFile.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Same "" mapping as the other string getters: both a NULL column and the literal text "null"
   * come back as an empty string.
   */
  public String getLastUtcDateStr() {
    if (lastUtcDateStr == null) {
      return "";
    }
    else if (lastUtcDateStr.equals("null")) {
      return "";
    }
    else {
      return lastUtcDateStr;
    }
  }

  public void setLastUtcDateStr(String _lastUtcDateStr) {
    lastUtcDateStr = _lastUtcDateStr;
    lastUtcDateStrModified = true;
    lastUtcDateStrNull = lastUtcDateStr == null;
  }

  public void setNullLastUtcDateStr() {
    lastUtcDateStr = null;
    lastUtcDateStrModified = true;
    lastUtcDateStrNull = true;
  }

  public boolean isNullLastUtcDateStr() {
    return lastUtcDateStrNull;
  }

  /**
   * Builds a new object through the public setters and setNull methods, so every column in the
   * copy is flagged Modified and Null flags match the source. String columns go through the
   * getters, so a stored literal "null" arrives in the copy as "" with its Null flag false.
   * Timestamp and Date values are passed as the same references, and optimistLock and the id are
   * copied unchanged.
   */
  public CensapSismiConfigFile copy() {

    CensapSismiConfigFile newObj = new CensapSismiConfigFile();

    if (idSismiConfigFileNull)
      newObj.setNullIdSismiConfigFile();
    else
      newObj.setIdSismiConfigFile(getIdSismiConfigFile());

    if (idSismiPortalsNull)
      newObj.setNullIdSismiPortals();
    else
      newObj.setIdSismiPortals(getIdSismiPortals());

    if (fieldSeparatorNull)
      newObj.setNullFieldSeparator();
    else
      newObj.setFieldSeparator(getFieldSeparator());

    if (decimalSeparatorNull)
      newObj.setNullDecimalSeparator();
    else
      newObj.setDecimalSeparator(getDecimalSeparator());

    if (formatFileNull)
      newObj.setNullFormatFile();
    else
      newObj.setFormatFile(getFormatFile());

    if (includeHeaderNull)
      newObj.setNullIncludeHeader();
    else
      newObj.setIncludeHeader(getIncludeHeader());

    if (lastAccessTsNull)
      newObj.setNullLastAccessTs();
    else
      newObj.setLastAccessTs(getLastAccessTs());

    if (lastAccessFlagNull)
      newObj.setNullLastAccessFlag();
    else
      newObj.setLastAccessFlag(getLastAccessFlag());

    if (numCallsNokNull)
      newObj.setNullNumCallsNok();
    else
      newObj.setNumCallsNok(getNumCallsNok());

    if (availableFlagNull)
      newObj.setNullAvailableFlag();
    else
      newObj.setAvailableFlag(getAvailableFlag());

    if (lastUpdateTsNull)
      newObj.setNullLastUpdateTs();
    else
      newObj.setLastUpdateTs(getLastUpdateTs());

    if (lastQueryTimeTsNull)
      newObj.setNullLastQueryTimeTs();
    else
      newObj.setLastQueryTimeTs(getLastQueryTimeTs());

    if (errorFormatFlagNull)
      newObj.setNullErrorFormatFlag();
    else
      newObj.setErrorFormatFlag(getErrorFormatFlag());

    if (lastUtcDateTsNull)
      newObj.setNullLastUtcDateTs();
    else
      newObj.setLastUtcDateTs(getLastUtcDateTs());

    if (lastUtcDateNotModifiedNull)
      newObj.setNullLastUtcDateNotModified();
    else
      newObj.setLastUtcDateNotModified(getLastUtcDateNotModified());

    if (fecHorActNull)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorAct(getFecHorAct());

    if (codUsuarioActNull)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(getCodUsuarioAct());

    if (optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());

    if (lastUtcDateStrNull)
      newObj.setNullLastUtcDateStr();
    else
      newObj.setLastUtcDateStr(getLastUtcDateStr());

    return newObj;
  }

  /**
   * Called after loadResultSet and after a successful insert, insertAll or update. Afterwards
   * update sends only the columns changed since then, and it runs no statement at all when none
   * changed.
   */
  protected void resetModifiedFlags() {
    idSismiConfigFileModified = false;
    idSismiPortalsModified = false;
    fieldSeparatorModified = false;
    decimalSeparatorModified = false;
    formatFileModified = false;
    includeHeaderModified = false;
    lastAccessTsModified = false;
    lastAccessFlagModified = false;
    numCallsNokModified = false;
    availableFlagModified = false;
    lastUpdateTsModified = false;
    lastQueryTimeTsModified = false;
    errorFormatFlagModified = false;
    lastUtcDateTsModified = false;
    lastUtcDateNotModifiedModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    optimistLockModified = false;
    lastUtcDateStrModified = false;
  }

  /**
   * Called after delete, so every column counts as changed again and a later insert would list
   * every flagged column rather than none.
   */
  protected void setModifiedFlags() {
    idSismiConfigFileModified = true;
    idSismiPortalsModified = true;
    fieldSeparatorModified = true;
    decimalSeparatorModified = true;
    formatFileModified = true;
    includeHeaderModified = true;
    lastAccessTsModified = true;
    lastAccessFlagModified = true;
    numCallsNokModified = true;
    availableFlagModified = true;
    lastUpdateTsModified = true;
    lastQueryTimeTsModified = true;
    errorFormatFlagModified = true;
    lastUtcDateTsModified = true;
    lastUtcDateNotModifiedModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    optimistLockModified = true;
    lastUtcDateStrModified = true;
  }

  /**
   * Builds an INSERT that lists only the columns whose Modified flag is set, plus OPTIMIST_LOCK,
   * which is always written with value 1. Column names go into one buffer and matching "?"
   * placeholders into another. Parameters are then bound in the same order. Returns true on
   * success; failures surface as SQLException.
   */
  public boolean insert(Connection _connection) throws SQLException {

    // The numbers are only initial capacities; StringBuffer grows as needed.
    StringBuffer strColumns = new StringBuffer(354);
    StringBuffer strValues = new StringBuffer(57);
    // The separator is a space before the first column and a comma after it. With ID and
    // FIELD_SEPARATOR modified, the lists become '
    // "ID_SISMI_CONFIG_FILE","FIELD_SEPARATOR","OPTIMIST_LOCK"' and ' ?,?,?'.
    char cFirstTime = ' ';

    if (idSismiConfigFileModified) {
      strColumns.append(cFirstTime);
      // Column names are wrapped in double quotes, which makes them case-sensitive identifiers in
      // standard SQL, so the spelling here must match the table exactly.
      strColumns.append('"'); strColumns.append("ID_SISMI_CONFIG_FILE"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (idSismiPortalsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("ID_SISMI_PORTALS"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (fieldSeparatorModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("FIELD_SEPARATOR"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (decimalSeparatorModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("DECIMAL_SEPARATOR"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (formatFileModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("FORMAT_FILE"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (includeHeaderModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("INCLUDE_HEADER"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (lastAccessTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("LAST_ACCESS_TS"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (lastAccessFlagModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("LAST_ACCESS_FLAG"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (numCallsNokModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("NUM_CALLS_NOK"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (availableFlagModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("AVAILABLE_FLAG"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (lastUpdateTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("LAST_UPDATE_TS"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (lastQueryTimeTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("LAST_QUERY_TIME_TS"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (errorFormatFlagModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("ERROR_FORMAT_FLAG"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (lastUtcDateTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("LAST_UTC_DATE_TS"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (lastUtcDateNotModifiedModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("LAST_UTC_DATE_NOT_MODIFIED"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (codUsuarioActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // LAST_UTC_DATE_STR comes after COD_USUARIO_ACT here and in the binding block below. The two
    // blocks must keep the same order, whatever order the fields are declared in.
    if (lastUtcDateStrModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"'); strColumns.append("LAST_UTC_DATE_STR"); strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK is appended after every flagged column whatever its Modified flag says, so
    // even an object with no changes inserts a row with only the lock set. Columns not listed take
    // the table's defaults.
    strColumns.append(cFirstTime);
    strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    // The added 48 is a capacity hint for the fixed INSERT INTO, table name and VALUES text.
    StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO ");
    strSentence.append("CENSAP_SISMI_CONFIG_FILE");
    strSentence.append("(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // Placeholder positions are 1-based. iIndex must advance in exactly the order the columns were
    // appended above; skipping or reordering a block would bind values to the wrong columns.
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());

      // Each block runs only when its column was listed above, and binds either a typed NULL or
      // the value, keeping the placeholder count in step with the column list.
      if (idSismiConfigFileModified) {
        if (idSismiConfigFileNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else {
          ps.setLong(iIndex, idSismiConfigFile);
        }
        iIndex++;
      }

      if (idSismiPortalsModified) {
        if (idSismiPortalsNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else {
          ps.setLong(iIndex, idSismiPortals);
        }
        iIndex++;
      }

      if (fieldSeparatorModified) {
        if (fieldSeparatorNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
          ps.setString(iIndex, fieldSeparator);
        }
        iIndex++;
      }

      if (decimalSeparatorModified) {
        if (decimalSeparatorNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
          ps.setString(iIndex, decimalSeparator);
        }
        iIndex++;
      }

      if (formatFileModified) {
        if (formatFileNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else {
          ps.setString(iIndex, formatFile);
        }
        iIndex++;
      }

      // Boolean columns are stored as the numbers 1 and 0 rather than as a database boolean type.
      if (includeHeaderModified) {
        if (includeHeaderNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else if (includeHeader) {
          ps.setInt(iIndex, 1);
        }
        else {
          ps.setInt(iIndex, 0);
        }
        iIndex++;
      }

      if (lastAccessTsModified) {
        if (lastAccessTsNull) {
          ps.setNull(iIndex, Types.TIMESTAMP);
        }
        else {
          ps.setTimestamp(iIndex, lastAccessTs);
        }
        iIndex++;
      }

      if (lastAccessFlagModified) {
        if (lastAccessFlagNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else if (lastAccessFlag) {
          ps.setInt(iIndex, 1);
        }
        else {
          ps.setInt(iIndex, 0);
        }
        iIndex++;
      }

      if (numCallsNokModified) {
        if (numCallsNokNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else {
          ps.setLong(iIndex, numCallsNok);
        }
        iIndex++;
      }

      if (availableFlagModified) {
        if (availableFlagNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else if (availableFlag) {
          ps.setInt(iIndex, 1);
        }
        else {
          ps.setInt(iIndex, 0);
        }
        iIndex++;
      }

      if (lastUpdateTsModified) {
        if (lastUpdateTsNull) {
          ps.setNull(iIndex, Types.TIMESTAMP);
        }
        else {
          ps.setTimestamp(iIndex, lastUpdateTs);
        }
        iIndex++;
      }

      if (lastQueryTimeTsModified) {
        if (lastQueryTimeTsNull) {
          ps.setNull(iIndex, Types.TIMESTAMP);
        }
        else {
          ps.setTimestamp(iIndex, lastQueryTimeTs);
        }
        iIndex++;
      }

      if (errorFormatFlagModified) {
        if (errorFormatFlagNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else if (errorFormatFlag) {
          ps.setInt(iIndex, 1);
        }
        else {
          ps.setInt(iIndex, 0);
        }
        iIndex++;
      }

      if (lastUtcDateTsModified) {
        if (lastUtcDateTsNull) {
          ps.setNull(iIndex, Types.TIMESTAMP);
        }
        else {
          ps.setTimestamp(iIndex, lastUtcDateTs);
        }
        iIndex++;
      }

      if (lastUtcDateNotModifiedModified) {
        if (lastUtcDateNotModifiedNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else {
          ps.setLong(iIndex, lastUtcDateNotModified);
        }
        iIndex++;
      }

      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex, Types.DATE);
        }
        else {
          // The java.sql.Date is widened to a Timestamp from its milliseconds, so time-of-day is
          // kept, while a NULL is sent with type DATE.
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }

      if (codUsuarioActModified) {
        if (codUsuarioActNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }

      if (lastUtcDateStrModified) {
        if (lastUtcDateStrNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, lastUtcDateStr);
        iIndex++;
      }

      // The last placeholder is OPTIMIST_LOCK, always bound to 1. The field is set to 1 before
      // executeUpdate, so if the statement fails the object already holds 1 and still keeps its
      // Modified flags.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }

    // Reached only when the statement succeeded. The flags are then cleared, so a following update
    // sends only later changes; after an exception they stay set for a retry.
    CensapSismiConfigFile.this.resetModifiedFlags();
    return true;
  }

  /**
   * Inserts all 19 columns whatever their Modified flags say. The Null flags decide between a
   * typed NULL and the value, and OPTIMIST_LOCK is again written as 1. On success the Modified
   * flags are cleared the same way insert clears them.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      // The placeholders are bound strictly in the order of this column list. Adding a column
      // means changing the list, the placeholder count and the binding sequence together.
      ps = _connection.prepareStatement("INSERT INTO CENSAP_SISMI_CONFIG_FILE(ID_SISMI_CONFIG_FILE,ID_SISMI_PORTALS,FIELD_SEPARATOR,DECIMAL_SEPARATOR,FORMAT_FILE,INCLUDE_HEADER,LAST_ACCESS_TS,LAST_ACCESS_FLAG,NUM_CALLS_NOK,AVAILABLE_FLAG,LAST_UPDATE_TS,LAST_QUERY_TIME_TS,ERROR_FORMAT_FLAG,LAST_UTC_DATE_TS,LAST_UTC_DATE_NOT_MODIFIED,FEC_HOR_ACT,COD_USUARIO_ACT,LAST_UTC_DATE_STR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

      if (idSismiConfigFileNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idSismiConfigFile);
      iIndex++;

      if (idSismiPortalsNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idSismiPortals);
      iIndex++;

      if (fieldSeparatorNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, fieldSeparator);
      iIndex++;

      if (decimalSeparatorNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, decimalSeparator);
      iIndex++;

      if (formatFileNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, formatFile);
      iIndex++;

      if (includeHeaderNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setInt(iIndex, includeHeader ? 1 : 0);
      iIndex++;

      if (lastAccessTsNull)
        ps.setNull(iIndex, Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(lastAccessTs.getTime()));
      iIndex++;

      if (lastAccessFlagNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setInt(iIndex, lastAccessFlag ? 1 : 0);
      iIndex++;

      if (numCallsNokNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, numCallsNok);
      iIndex++;

      if (availableFlagNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setInt(iIndex, availableFlag ? 1 : 0);
      iIndex++;

      if (lastUpdateTsNull)
        ps.setNull(iIndex, Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(lastUpdateTs.getTime()));
      iIndex++;

      if (lastQueryTimeTsNull)
        ps.setNull(iIndex, Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(lastQueryTimeTs.getTime()));
      iIndex++;

      if (errorFormatFlagNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setInt(iIndex, errorFormatFlag ? 1 : 0);
      iIndex++;

      if (lastUtcDateTsNull)
        ps.setNull(iIndex, Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(lastUtcDateTs.getTime()));
      iIndex++;

      if (lastUtcDateNotModifiedNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, lastUtcDateNotModified);
      iIndex++;

      if (fecHorActNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      iIndex++;

      if (codUsuarioActNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, codUsuarioAct);
      iIndex++;

      if (lastUtcDateStrNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, lastUtcDateStr);
      iIndex++;

      // Binds the lock column last and sets the field to match, exactly as insert does.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }
    CensapSismiConfigFile.this.resetModifiedFlags();
    return true;
  }

  /**
   * Builds an UPDATE whose SET clause names only the modified columns plus the next OPTIMIST_LOCK
   * value. It matches the row by id and by the lock currently held, so a row changed elsewhere
   * since it was loaded is not overwritten. It returns true both when it wrote and when there was
   * nothing to write.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(392);
    char cFirstTime = ' ';
    // Only data columns set this; OPTIMIST_LOCK does not. With no modified column no statement is
    // sent, the lock stays as it is and the method still returns true.
    boolean hasColumnToUpdate = false;
    // Replaced before use by the wrapped successor of optimistLock computed below.
    long lNextOptimistLock = 1;

    if (idSismiConfigFileModified) {
      strSet.append(cFirstTime); strSet.append("ID_SISMI_CONFIG_FILE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (idSismiPortalsModified) {
      strSet.append(cFirstTime); strSet.append("ID_SISMI_PORTALS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (fieldSeparatorModified) {
      strSet.append(cFirstTime); strSet.append("FIELD_SEPARATOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (decimalSeparatorModified) {
      strSet.append(cFirstTime); strSet.append("DECIMAL_SEPARATOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (formatFileModified) {
      strSet.append(cFirstTime); strSet.append("FORMAT_FILE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (includeHeaderModified) {
      strSet.append(cFirstTime); strSet.append("INCLUDE_HEADER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (lastAccessTsModified) {
      strSet.append(cFirstTime); strSet.append("LAST_ACCESS_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (lastAccessFlagModified) {
      strSet.append(cFirstTime); strSet.append("LAST_ACCESS_FLAG");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (numCallsNokModified) {
      strSet.append(cFirstTime); strSet.append("NUM_CALLS_NOK");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (availableFlagModified) {
      strSet.append(cFirstTime); strSet.append("AVAILABLE_FLAG");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (lastUpdateTsModified) {
      strSet.append(cFirstTime); strSet.append("LAST_UPDATE_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (lastQueryTimeTsModified) {
      strSet.append(cFirstTime); strSet.append("LAST_QUERY_TIME_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (errorFormatFlagModified) {
      strSet.append(cFirstTime); strSet.append("ERROR_FORMAT_FLAG");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (lastUtcDateTsModified) {
      strSet.append(cFirstTime); strSet.append("LAST_UTC_DATE_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (lastUtcDateNotModifiedModified) {
      strSet.append(cFirstTime); strSet.append("LAST_UTC_DATE_NOT_MODIFIED");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (fecHorActModified) {
      strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (codUsuarioActModified) {
      strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (lastUtcDateStrModified) {
      strSet.append(cFirstTime); strSet.append("LAST_UTC_DATE_STR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // The lock assignment is always last in the SET list, so its placeholder follows every data
    // column and precedes the two WHERE placeholders.
    strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(85 + strSet.length());
      strSentence.append("UPDATE ");
      strSentence.append("CENSAP_SISMI_CONFIG_FILE");
      strSentence.append(" SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ");
      // The WHERE clause needs two more parameters after the SET values: the id held in memory and
      // the lock value before it is advanced.
      strSentence.append("ID_SISMI_CONFIG_FILE=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        if (idSismiConfigFileModified) {
          if (idSismiConfigFileNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idSismiConfigFile);
          iIndex++;
        }

        if (idSismiPortalsModified) {
          if (idSismiPortalsNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idSismiPortals);
          iIndex++;
        }

        if (fieldSeparatorModified) {
          if (fieldSeparatorNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, fieldSeparator);
          iIndex++;
        }

        if (decimalSeparatorModified) {
          if (decimalSeparatorNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, decimalSeparator);
          iIndex++;
        }

        if (formatFileModified) {
          if (formatFileNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, formatFile);
          iIndex++;
        }

        if (includeHeaderModified) {
          if (includeHeaderNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else if (includeHeader)
            psUpdate.setInt(iIndex, 1);
          else
            psUpdate.setInt(iIndex, 0);
          iIndex++;
        }

        if (lastAccessTsModified) {
          if (lastAccessTsNull)
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          else
            psUpdate.setTimestamp(iIndex, lastAccessTs);
          iIndex++;
        }

        if (lastAccessFlagModified) {
          if (lastAccessFlagNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else if (lastAccessFlag)
            psUpdate.setInt(iIndex, 1);
          else
            psUpdate.setInt(iIndex, 0);
          iIndex++;
        }

        if (numCallsNokModified) {
          if (numCallsNokNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, numCallsNok);
          iIndex++;
        }

        if (availableFlagModified) {
          if (availableFlagNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else if (availableFlag)
            psUpdate.setInt(iIndex, 1);
          else
            psUpdate.setInt(iIndex, 0);
          iIndex++;
        }

        if (lastUpdateTsModified) {
          if (lastUpdateTsNull)
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          else
            psUpdate.setTimestamp(iIndex, lastUpdateTs);
          iIndex++;
        }

        if (lastQueryTimeTsModified) {
          if (lastQueryTimeTsNull)
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          else
            psUpdate.setTimestamp(iIndex, lastQueryTimeTs);
          iIndex++;
        }

        if (errorFormatFlagModified) {
          if (errorFormatFlagNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else if (errorFormatFlag)
            psUpdate.setInt(iIndex, 1);
          else
            psUpdate.setInt(iIndex, 0);
          iIndex++;
        }

        if (lastUtcDateTsModified) {
          if (lastUtcDateTsNull)
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          else
            psUpdate.setTimestamp(iIndex, lastUtcDateTs);
          iIndex++;
        }

        if (lastUtcDateNotModifiedModified) {
          if (lastUtcDateNotModifiedNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, lastUtcDateNotModified);
          iIndex++;
        }

        if (fecHorActModified) {
          if (fecHorActNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
        }

        if (codUsuarioActModified) {
          if (codUsuarioActNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }

        if (lastUtcDateStrModified) {
          if (lastUtcDateStrNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, lastUtcDateStr);
          iIndex++;
        }

        // The version wraps to stay between 1 and 99: 5 becomes 6, 98 becomes 99, and 99 (or
        // anything larger) becomes 1.
        if (optimistLock < 99)
          lNextOptimistLock = optimistLock + 1;
        else
          lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        // Binds the id field as it stands now. If setIdSismiConfigFile changed it, both the SET
        // value and the match use the new id.
        psUpdate.setLong(iIndex, idSismiConfigFile);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero rows means no row has this id with this lock value, for example because another
        // writer advanced the lock. The exception leaves optimistLock and the Modified flags
        // unchanged.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_CONFIG_FILE");
        }
      }
      finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      // Runs only after a successful update. It brings the in-memory lock in line with the stored
      // row, so the next update or delete on this object matches.
      setOptimistLock(lNextOptimistLock);
      this.resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row matching both the id and the held lock value, and throws
   * GcgcCorruptedRegisterException when no row matches. The object's values are kept afterwards.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement("DELETE FROM CENSAP_SISMI_CONFIG_FILE "
      + "WHERE ID_SISMI_CONFIG_FILE=? AND OPTIMIST_LOCK=?");
      ps.setLong(iIndex, idSismiConfigFile);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_CONFIG_FILE");
      }
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }
    // Marks every column modified after the row is gone, so the object's full state would be sent
    // by a later insert.
    this.setModifiedFlags();
    return true;
  }

  /**
   * Loads the single row with the given id. It returns null when no row exists, and otherwise a
   * fully loaded object with its Modified flags clear.
   */
  public static CensapSismiConfigFile read(Connection _connection, long _idSismiConfigFile) throws SQLException {
    CensapSismiConfigFile refCensapSismiConfigFile = new CensapSismiConfigFile();
    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement("SELECT * FROM CENSAP_SISMI_CONFIG_FILE "
      + "WHERE ID_SISMI_CONFIG_FILE=?");

    ps.setLong(iIndex, _idSismiConfigFile);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    // Only the first row is read; a matching id is expected to identify at most one row.
    if (rs.next()) {
      refCensapSismiConfigFile.loadResultSet(rs);
    }
    else {
      // The register to read does not exist
      refCensapSismiConfigFile = null;
    }
    ps.close();
    return refCensapSismiConfigFile;
  }

  /**
   * Fills every field from the current row by column name, so the column order of SELECT * does
   * not matter. Each wasNull call must come directly after the getter for its column, because it
   * reports only on the most recent read.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    // ID_SISMI_CONFIG_FILE
    idSismiConfigFile = _rs.getLong("ID_SISMI_CONFIG_FILE");
    idSismiConfigFileNull = _rs.wasNull();
    // ID_SISMI_PORTALS
    idSismiPortals = _rs.getLong("ID_SISMI_PORTALS");
    idSismiPortalsNull = _rs.wasNull();
    // FIELD_SEPARATOR
    fieldSeparator = _rs.getString("FIELD_SEPARATOR");
    fieldSeparatorNull = _rs.wasNull();
    // DECIMAL_SEPARATOR
    decimalSeparator = _rs.getString("DECIMAL_SEPARATOR");
    decimalSeparatorNull = _rs.wasNull();
    // FORMAT_FILE
    formatFile = _rs.getString("FORMAT_FILE");
    formatFileNull = _rs.wasNull();
    // INCLUDE_HEADER
    includeHeader = _rs.getBoolean("INCLUDE_HEADER");
    includeHeaderNull = _rs.wasNull();
    // LAST_ACCESS_TS
    if (_rs.getTimestamp("LAST_ACCESS_TS") != null) {
      lastAccessTs = _rs.getTimestamp("LAST_ACCESS_TS");
    }
    else {
      lastAccessTs = null;
    }
    lastAccessTsNull = _rs.wasNull();
    // LAST_ACCESS_FLAG
    lastAccessFlag = _rs.getBoolean("LAST_ACCESS_FLAG");
    lastAccessFlagNull = _rs.wasNull();
    // NUM_CALLS_NOK
    numCallsNok = _rs.getLong("NUM_CALLS_NOK");
    numCallsNokNull = _rs.wasNull();
    // AVAILABLE_FLAG
    availableFlag = _rs.getBoolean("AVAILABLE_FLAG");
    availableFlagNull = _rs.wasNull();
    // LAST_UPDATE_TS
    if (_rs.getTimestamp("LAST_UPDATE_TS") != null) {
      lastUpdateTs = _rs.getTimestamp("LAST_UPDATE_TS");
    }
    else {
      lastUpdateTs = null;
    }
    lastUpdateTsNull = _rs.wasNull();
    // LAST_QUERY_TIME_TS
    if (_rs.getTimestamp("LAST_QUERY_TIME_TS") != null) {
      lastQueryTimeTs = _rs.getTimestamp("LAST_QUERY_TIME_TS");
    }
    else {
      lastQueryTimeTs = null;
    }
    lastQueryTimeTsNull = _rs.wasNull();
    // ERROR_FORMAT_FLAG
    errorFormatFlag = _rs.getBoolean("ERROR_FORMAT_FLAG");
    errorFormatFlagNull = _rs.wasNull();
    // LAST_UTC_DATE_TS
    if (_rs.getTimestamp("LAST_UTC_DATE_TS") != null) {
      lastUtcDateTs = _rs.getTimestamp("LAST_UTC_DATE_TS");
    }
    else {
      lastUtcDateTs = null;
    }
    lastUtcDateTsNull = _rs.wasNull();
    // LAST_UTC_DATE_NOT_MODIFIED
    lastUtcDateNotModified = _rs.getLong("LAST_UTC_DATE_NOT_MODIFIED");
    lastUtcDateNotModifiedNull = _rs.wasNull();
    // FEC_HOR_ACT
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      // Rebuilt as a new java.sql.Date from the fetched value's milliseconds.
      fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
    }
    else
      fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    // COD_USUARIO_ACT
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // OPTIMIST_LOCK
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    // LAST_UTC_DATE_STR
    lastUtcDateStr = _rs.getString("LAST_UTC_DATE_STR");
    lastUtcDateStrNull = _rs.wasNull();
    // A freshly loaded object has no pending changes, so a later update only sends columns set
    // after this point.
    resetModifiedFlags();
  }

  /**
   * Returns every matching row as a fully loaded object in a Vector, which is empty when nothing
   * matches. _where and _sort are appended after WHERE and ORDER BY as written and skipped when
   * null or blank, so they must be valid SQL fragments for this table.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query =
      "SELECT * "
      + "FROM CENSAP_SISMI_CONFIG_FILE ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    CensapSismiConfigFile myCensapSismiConfigFile;
    Vector<CensapSismiConfigFile> myCensapSismiConfigFilees = new Vector<CensapSismiConfigFile>();

    // Every row is loaded into memory before returning; searchIterator reads row by row instead.
    while (ls_rs.next()) {
      myCensapSismiConfigFile = new CensapSismiConfigFile();
      myCensapSismiConfigFile.loadResultSet(ls_rs);
      myCensapSismiConfigFilees.addElement(myCensapSismiConfigFile);
    }

    ls_rs.close ();
    myStatement.close ();
    return myCensapSismiConfigFilees;
  }

  /**
   * Same query rules as search, but returns an iterator that loads one object per next() call. The
   * ResultSet and its Statement stay open until the caller calls close() on the iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query =
            "SELECT * "
            + "FROM CENSAP_SISMI_CONFIG_FILE ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    // The statement is closed by the iterator's close()
    ISQLIterator itCensapSismiConfigFilees = new SQLIterator(ls_rs);
    return itCensapSismiConfigFilees;
  }

  /**
   * Counts the rows that match _where, or all rows when it is null or blank.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_SISMI_CONFIG_FILE ";

    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always yields exactly one row, even on an empty table, so the result of next() is
    // not checked.
    ls_rs.next();

    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Returns the SUM of the named column over the matching rows. Over no rows SUM gives SQL NULL,
   * which getDouble reads as 0, so an empty match yields 0.0. The column name is inserted into the
   * statement as written.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_SISMI_CONFIG_FILE ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();

    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Applies the named aggregate, for example MAX or MIN, to one column over the matching rows.
   * BigDecimal results become Double and Timestamp results become java.sql.Date; any other type is
   * returned as the driver gave it. It returns null when there is no row or the aggregate is NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_SISMI_CONFIG_FILE ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal)
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }

    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Wrapper over functionByCriteria with MAX; the returned type depends on the column, as
   * converted there.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Wrapper over functionByCriteria with MIN; the result is null when no row matches or all values
   * are NULL.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Iterator over a live ResultSet that reads one row ahead, so hasNext can answer without
   * touching the database.
   */
  protected static class SQLIterator  implements ISQLIterator {
    ResultSet rs;
    /**
     * Holds whether the ResultSet is positioned on a row that next() has not yet returned.
     */
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // Moving to the first row here lets hasNext report an empty result straight away.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Builds an object from the current row, then advances the cursor and records whether another
     * row exists. It throws NoSuchElementException once the rows are used up.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CensapSismiConfigFile myCensapSismiConfigFile;
        myCensapSismiConfigFile = new CensapSismiConfigFile();
        myCensapSismiConfigFile.loadResultSet(rs);
        ne = rs.next();
        return myCensapSismiConfigFile;
      }
      else {
        throw new NoSuchElementException();
      }
    }

    public void close() throws SQLException {
      // The statement is taken from the ResultSet before it is closed, so both can be released and
      // search's Statement does not stay open.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Takes the next value of the database sequence CENSAP_SEQ_SISMI_CONFIG_FILE from the default
   * generator, passing this class's name, and stores it through the setter. The id is then marked
   * modified and non-null, so insert includes it.
   */
  public void newId(Connection _connection) throws SQLException {
    this.setIdSismiConfigFile(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_SISMI_CONFIG_FILE",
                                                          this.getClass().getName(),
                                                          _connection));
  }

  /**
   * Borrows a connection from the shared pool for newId(Connection) and returns it in finally,
   * even when getting the sequence value throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;

    try {
      conn = refPool.getConnection();
      this.newId(conn);
    }
    finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }

}
