/*
 * Maps one row of table CENOPE_PDP_DELTA_STORAGE to an object and runs all of its SQL over a
 * caller-supplied JDBC connection. Every column has a value field plus two flags. The Null flag
 * tells SQL NULL apart from a primitive zero, and the Modified flag decides which columns insert
 * and update write. Reads fill the fields and clear the Modified flags, setters raise them, and
 * successful writes clear them again. Update and delete match rows on ID_DELTA_STORAGE together
 * with the OPTIMIST_LOCK counter, so a row changed by someone else since it was read makes them
 * throw instead of overwriting.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Row object for CENOPE_PDP_DELTA_STORAGE, with static query helpers. Instances are not
 * synchronized; each holds its own copy of one row and its dirty state.
 */
public class CenopePdpDeltaStorage{
  /**
   * Fixed statement used by insertAll; its eight placeholders are bound in exactly this column
   * order, with OPTIMIST_LOCK last, so reordering the columns here requires reordering the
   * bindings in insertAll.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_DELTA_STORAGE(ID_DELTA_STORAGE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,ID_SECUENCIAL_ELEMENTOS,NUM_VERSION,ANIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  /**
   * The lock value in the WHERE clause makes the delete affect nothing when the row's counter has
   * moved on since this object last saw it.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_DELTA_STORAGE WHERE ID_DELTA_STORAGE=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_DELTA_STORAGE WHERE ID_DELTA_STORAGE=?";

  /**
   * Each column follows the same pattern: the value, a Null flag that starts true, and a Modified
   * flag that starts false, so a fresh object counts as all-NULL and unchanged.
   */
  private long idDeltaStorage;
  /**
   * Needed because a long cannot hold null; insert and update bind SQL NULL when this is true,
   * whatever value sits in the field.
   */
  private boolean idDeltaStorageNull = true;
  /**
   * Set by any setter and cleared by resetModifiedFlags; insert and update include the column only
   * while it is true.
   */
  private boolean idDeltaStorageModified = false;

  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;

  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;

  private Timestamp createDateTs;
  private boolean createDateTsNull = true;
  private boolean createDateTsModified = false;

  /**
   * Version counter for optimistic locking: insert stores 1 and each successful update advances it
   * from 1 up to 99 and then wraps back to 1.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private long idSecuencialElementos;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified = false;

  private long numVersion;
  private boolean numVersionNull = true;
  private boolean numVersionModified = false;

  private long anio;
  private boolean anioNull = true;
  private boolean anioModified = false;

  public long getIdDeltaStorage()
  {
    return idDeltaStorage;
  }

  /**
   * Marks the column as changed and non-null, so the next insert or update writes it.
   */
  public void setIdDeltaStorage(long _idDeltaStorage)
  {
    idDeltaStorage = _idDeltaStorage;
    idDeltaStorageModified = true;
    idDeltaStorageNull = false;
  }

  /**
   * Stores 0 only as a placeholder; the Null flag is what makes insert and update bind SQL NULL.
   */
  public void setNullIdDeltaStorage()
  {
    idDeltaStorage = 0;
    idDeltaStorageModified = true;
    idDeltaStorageNull = true;
  }

  /**
   * Table-wide sum of this column over the rows matched by the raw WHERE fragment; see
   * sumByCriteria for the empty case.
   */
  public static double sumIdDeltaStorage(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "ID_DELTA_STORAGE");
  }

  public boolean isNullIdDeltaStorage()
  {
    return idDeltaStorageNull;
  }

  /**
   * Returns "" both for a Java null and for the literal text "null", so callers never receive
   * null; use isNullUpdateProgram to tell those cases from a real empty string.
   */
  public String getUpdateProgram()
  {
    if (updateProgram == null)
    {
      return "";
    }
    if (updateProgram.equals("null"))
    {
      return "";
    }
    return updateProgram;
  }

  /**
   * Passing null is treated the same as setNullUpdateProgram: the Null flag is derived from the
   * argument.
   */
  public void setUpdateProgram(String _updateProgram)
  {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = (updateProgram == null);
  }

  public void setNullUpdateProgram()
  {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  public boolean isNullUpdateProgram()
  {
    return updateProgramNull;
  }

  public String getUpdateUser()
  {
    if (updateUser == null)
    {
      return "";
    }
    if (updateUser.equals("null"))
    {
      return "";
    }
    return updateUser;
  }

  public void setUpdateUser(String _updateUser)
  {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = (updateUser == null);
  }

  public void setNullUpdateUser()
  {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  public boolean isNullUpdateUser()
  {
    return updateUserNull;
  }

  public Timestamp getCreateDateTs()
  {
    return createDateTs;
  }

  /**
   * A null argument sets the Null flag, so insert and update then bind a TIMESTAMP NULL.
   */
  public void setCreateDateTs(Timestamp _createDateTs)
  {
    createDateTs = _createDateTs;
    createDateTsModified = true;
    createDateTsNull = (createDateTs == null);
  }

  public void setNullCreateDateTs()
  {
    createDateTs = null;
    createDateTsModified = true;
    createDateTsNull = true;
  }

  public boolean isNullCreateDateTs()
  {
    return createDateTsNull;
  }

  public long getOptimistLock()
  {
    return optimistLock;
  }

  /**
   * Insert and update call this themselves after writing and then clear the Modified flags, so the
   * lock column never stays marked dirty from their own call.
   */
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock()
  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  public long getIdSecuencialElementos()
  {
    return idSecuencialElementos;
  }

  public void setIdSecuencialElementos(long _idSecuencialElementos)
  {
    idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
  }

  public void setNullIdSecuencialElementos()
  {
    idSecuencialElementos = 0;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
  }

  public static double sumIdSecuencialElementos(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }

  public boolean isNullIdSecuencialElementos()
  {
    return idSecuencialElementosNull;
  }

  public long getNumVersion()
  {
    return numVersion;
  }

  public void setNumVersion(long _numVersion)
  {
    numVersion = _numVersion;
    numVersionModified = true;
    numVersionNull = false;
  }

  public void setNullNumVersion()
  {
    numVersion = 0;
    numVersionModified = true;
    numVersionNull = true;
  }

  public static double sumNumVersion(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "NUM_VERSION");
  }

  public boolean isNullNumVersion()
  {
    return numVersionNull;
  }

  public long getAnio()
  {
    return anio;
  }

  public void setAnio(long _anio)
  {
    anio = _anio;
    anioModified = true;
    anioNull = false;
  }

  public void setNullAnio()
  {
    anio = 0;
    anioModified = true;
    anioNull = true;
  }

  public static double sumAnio(Connection _connection, String _where) throws java.sql.SQLException
  {
    return sumByCriteria(_connection, _where, "ANIO");
  }

  public boolean isNullAnio()
  {
    return anioNull;
  }

  /**
   * Builds a detached object column by column through the public setters, so every column of the
   * copy, including ones left NULL, is marked modified. An insert of the copy therefore writes all
   * columns, not only those changed on the source.
   */
  public CenopePdpDeltaStorage copy()
  {
    CenopePdpDeltaStorage newObj = new CenopePdpDeltaStorage();

    if (this.idDeltaStorageNull)
      newObj.setNullIdDeltaStorage();
    else
      newObj.setIdDeltaStorage(getIdDeltaStorage());
    if (this.updateProgramNull)
      newObj.setNullUpdateProgram();
    else
      newObj.setUpdateProgram(getUpdateProgram());
    if (this.updateUserNull)
      newObj.setNullUpdateUser();
    else
      newObj.setUpdateUser(getUpdateUser());
    if (this.createDateTsNull)
      newObj.setNullCreateDateTs();
    else
      newObj.setCreateDateTs(getCreateDateTs());
    if (this.optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());
    if (this.idSecuencialElementosNull)
      newObj.setNullIdSecuencialElementos();
    else
      newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    if (this.numVersionNull)
      newObj.setNullNumVersion();
    else
      newObj.setNumVersion(getNumVersion());
    if (this.anioNull)
      newObj.setNullAnio();
    else
      newObj.setAnio(getAnio());

    return newObj;
  }

  /**
   * Called after a successful insert, insertAll, update or load, so the object counts as matching
   * the database row.
   */
  protected void resetModifiedFlags()
  {
    idDeltaStorageModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateTsModified = false;
    optimistLockModified = false;
    idSecuencialElementosModified = false;
    numVersionModified = false;
    anioModified = false;
  }

  /**
   * Used after a delete so that a later insert of the same object writes every column, since the
   * row no longer exists.
   */
  protected void setModifiedFlags()
  {
    idDeltaStorageModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateTsModified = true;
    optimistLockModified = true;
    idSecuencialElementosModified = true;
    numVersionModified = true;
    anioModified = true;
  }

  /**
   * Builds an INSERT listing only the Modified columns and then always OPTIMIST_LOCK with value 1.
   * Columns not listed take whatever the table supplies for them. Returns true or throws; it never
   * returns false.
   */
  public boolean insert(Connection _connection) throws java.sql.SQLException{
    StringBuffer strColumns = new StringBuffer(130);
    StringBuffer strValues = new StringBuffer(24);
    // Separator trick: the first appended column is preceded by a space and every later one by a
    // comma. With only UPDATE_USER modified the lists become ` "UPDATE_USER","OPTIMIST_LOCK"` and
    // ` ?,?`.
    char cFirstTime = ' ';
    if (this.idDeltaStorageModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_DELTA_STORAGE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateProgramModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateUserModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_USER");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.createDateTsModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CREATE_DATE_TS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idSecuencialElementosModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.numVersionModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("NUM_VERSION");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.anioModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ANIO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended unconditionally and last, so even with nothing modified the
    // statement still inserts a row holding only the lock.
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PDP_DELTA_STORAGE(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // Placeholders are numbered in the same order the column list was built; a column added above
    // must get its binding at the matching position below.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      // Each Modified column is bound either as a typed NULL, chosen by its Null flag, or as its
      // value, and the index advances only for columns actually in the statement.
      if (this.idDeltaStorageModified)
      {
        if (this.idDeltaStorageNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, this.idDeltaStorage);
        }
        iIndex++;
      }
      if (this.updateProgramModified)
      {
        if (this.updateProgramNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.updateProgram);
        }
        iIndex++;
      }
      if (this.updateUserModified)
      {
        if (this.updateUserNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.updateUser);
        }
        iIndex++;
      }
      if (this.createDateTsModified)
      {
        if (this.createDateTsNull)
        {
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        }
        else
        {
          ps.setTimestamp(iIndex, this.createDateTs);
        }
        iIndex++;
      }
      if (this.idSecuencialElementosModified)
      {
        if (this.idSecuencialElementosNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, this.idSecuencialElementos);
        }
        iIndex++;
      }
      if (this.numVersionModified)
      {
        if (this.numVersionNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, this.numVersion);
        }
        iIndex++;
      }
      if (this.anioModified)
      {
        if (this.anioNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, this.anio);
        }
        iIndex++;
      }
      // The last placeholder is always OPTIMIST_LOCK, so after k modified columns it is index k+1.
      ps.setLong(iIndex, 1);
      // The local lock becomes 1 before the statement runs. If executeUpdate throws,
      // resetModifiedFlags below is not reached and the Modified flags stay as they were.
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    // The flags are cleared only after the statement closed without an exception.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all eight columns through SQL_INSERT_ALL whatever the Modified flags say, binding NULL
   * wherever a Null flag is set, and starts the lock at 1.
   */
  public boolean insertAll(Connection _connection) throws java.sql.SQLException{
  PreparedStatement ps = null;
  int iIndex = 1;
  try
  {
    ps = _connection.prepareStatement(SQL_INSERT_ALL);
    if (this.idDeltaStorageNull)
    {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    }
    else
    {
      ps.setLong(iIndex, this.idDeltaStorage);
    }
    iIndex++;
    if (this.updateProgramNull)
    {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    }
    else
    {
      ps.setString(iIndex, this.updateProgram);
    }
    iIndex++;
    if (this.updateUserNull)
    {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    }
    else
    {
      ps.setString(iIndex, this.updateUser);
    }
    iIndex++;
    if (this.createDateTsNull)
    {
      ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
    }
    else
    {
      // The value is rebuilt from getTime(), which keeps milliseconds only, so any sub-millisecond
      // part of createDateTs is not sent here, unlike in insert and update.
      ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
    }
    iIndex++;
    if (this.idSecuencialElementosNull)
    {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    }
    else
    {
      ps.setLong(iIndex, this.idSecuencialElementos);
    }
    iIndex++;
    if (this.numVersionNull)
    {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    }
    else
    {
      ps.setLong(iIndex, this.numVersion);
    }
    iIndex++;
    if (this.anioNull)
    {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    }
    else
    {
      ps.setLong(iIndex, this.anio);
    }
    iIndex++;
    // Index 8, the OPTIMIST_LOCK placeholder at the end of SQL_INSERT_ALL.
    ps.setLong(iIndex, 1);
    setOptimistLock(1);
    ps.executeUpdate();
  }
  finally
  {
    if (ps != null)
    {
      ps.close();
    }
  }
  resetModifiedFlags();
  return true;
 }

  /**
   * Writes only the Modified columns plus an advanced lock value, matching the row by
   * ID_DELTA_STORAGE and the lock this object currently holds. Throws
   * GcgcCorruptedRegisterException when no row matched, for example when another writer already
   * advanced the lock.
   */
  public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(146);
    char cFirstTime = ' ';
    // Stays false when no column was modified; in that case no SQL runs at all and the lock is not
    // advanced.
    boolean hasColumnToUpdate = false;
    // Placeholder only; the real next value is computed from optimistLock once the statement is
    // prepared.
    long lNextOptimistLock = 1;
    if (this.idDeltaStorageModified)
    {
      strSet.append(cFirstTime);

      strSet.append("ID_DELTA_STORAGE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateProgramModified)
    {
      strSet.append(cFirstTime);

      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateUserModified)
    {
      strSet.append(cFirstTime);

      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.createDateTsModified)
    {
      strSet.append(cFirstTime);

      strSet.append("CREATE_DATE_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.idSecuencialElementosModified)
    {
      strSet.append(cFirstTime);

      strSet.append("ID_SECUENCIAL_ELEMENTOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.numVersionModified)
    {
      strSet.append(cFirstTime);

      strSet.append("NUM_VERSION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.anioModified)
    {
      strSet.append(cFirstTime);

      strSet.append("ANIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always the last SET item, but it alone does not trigger a statement;
    // hasColumnToUpdate decides that.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(81 + strSet.length());
      strSentence.append("UPDATE CENOPE_PDP_DELTA_STORAGE SET ");
      strSentence.append(strSet);
      // The WHERE placeholders come after all SET placeholders, so they are bound last: first the
      // id, then the old lock.
      strSentence.append(" WHERE ID_DELTA_STORAGE=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (this.idDeltaStorageModified)
        {
          if (this.idDeltaStorageNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, this.idDeltaStorage);
          }
          iIndex++;
        }
        if (this.updateProgramModified)
        {
          if (this.updateProgramNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, this.updateProgram);
          }
          iIndex++;
        }
        if (this.updateUserModified)
        {
          if (this.updateUserNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, this.updateUser);
          }
          iIndex++;
        }
        if (this.createDateTsModified)
        {
          if (this.createDateTsNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, this.createDateTs);
          }
          iIndex++;
        }
        if (this.idSecuencialElementosModified)
        {
          if (this.idSecuencialElementosNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, this.idSecuencialElementos);
          }
          iIndex++;
        }
        if (this.numVersionModified)
        {
          if (this.numVersionNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, this.numVersion);
          }
          iIndex++;
        }
        if (this.anioModified)
        {
          if (this.anioNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, this.anio);
          }
          iIndex++;
        }
        // Lock sequence 1..99 with wrap: a row at 98 moves to 99, a row at 99 moves to 1.
        if (this.optimistLock < 99)
        {
          lNextOptimistLock = this.optimistLock + 1;
        }
        else
        {
          lNextOptimistLock = 1;
        }
        // With k modified columns the new lock is index k+1, the id k+2 and the old lock k+3.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, this.idDeltaStorage);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);
        // Zero affected rows means the id is gone or the lock no longer matches; the exception
        // leaves this object's lock and flags untouched.
        if (psUpdate.executeUpdate() == 0)
        {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_DELTA_STORAGE");
        }
      }
      finally
      {
        if (psUpdate != null)
        {
          psUpdate.close();
        }
      }
      // Only after a successful update does the object take the new lock, so the next update again
      // matches the stored row.
      this.setOptimistLock(lNextOptimistLock);
      this.resetModifiedFlags();
    }
    return true;
  }

  /**
   * Removes the row only if both the id and the lock still match; otherwise it throws
   * GcgcCorruptedRegisterException and the flags are left as they were.
   */
  public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, this.idDeltaStorage);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);
      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_DELTA_STORAGE");
      }
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    // The object keeps its values, and all columns become dirty so a re-insert writes the full
    // row.
    this.setModifiedFlags();
    return true;
  }

  /**
   * Loads the row with the given id and returns a new object for it, or null when no row has that
   * id. Only the first result row is used.
   */
  public static CenopePdpDeltaStorage read(Connection _connection, long _idDeltaStorage) throws java.sql.SQLException
  {
    CenopePdpDeltaStorage refCenopePdpDeltaStorage = new CenopePdpDeltaStorage();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idDeltaStorage);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
    {
      refCenopePdpDeltaStorage.loadResultSet(rs);
    }
    else
    {
      // A missing row is reported by returning null, not by an exception, so callers must check
      // the result.
      refCenopePdpDeltaStorage = null;
    }
    ps.close();
    return refCenopePdpDeltaStorage;
  }

  /**
   * Copies every column of the current row of the given result set into this object. Each getter
   * is followed by wasNull, so a NULL numeric column is held as 0 with its Null flag set. The
   * Modified flags are cleared, so the object counts as unchanged.
   */
  public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
  {
    this.idDeltaStorage = _rs.getLong("ID_DELTA_STORAGE");
    this.idDeltaStorageNull = _rs.wasNull();
    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();
    this.updateUser = _rs.getString("UPDATE_USER");
    this.updateUserNull = _rs.wasNull();
    // getTimestamp is called a second time in the branch, so the wasNull below reflects that last
    // read of CREATE_DATE_TS.
    if (_rs.getTimestamp("CREATE_DATE_TS") != null)
    {
      this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
    }
    else
    {
      this.createDateTs = null;
    }
    this.createDateTsNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    this.idSecuencialElementosNull = _rs.wasNull();
    this.numVersion = _rs.getLong("NUM_VERSION");
    this.numVersionNull = _rs.wasNull();
    this.anio = _rs.getLong("ANIO");
    this.anioNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Runs SELECT * with the caller's WHERE and ORDER BY text inserted as-is, and loads every row
   * into a new object. A null, empty or whitespace-only fragment is left out of the query. Returns
   * an empty Vector when no rows match.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
  {
    String query = "SELECT * FROM CENOPE_PDP_DELTA_STORAGE ";
    // The fragment is added without the WHERE keyword from the caller, so it must be a bare
    // condition such as ANIO=2 and valid SQL for this table.
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePdpDeltaStoragees = new Vector();
    while (ls_rs.next())
    {
      CenopePdpDeltaStorage myCenopePdpDeltaStorage = new CenopePdpDeltaStorage();
      myCenopePdpDeltaStorage.loadResultSet(ls_rs);
      myCenopePdpDeltaStoragees.addElement(myCenopePdpDeltaStorage);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePdpDeltaStoragees;
  }

  /**
   * Same query as search but streams rows instead of loading them all. The statement stays open,
   * so the caller must call close on the returned iterator to release it and its result set.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
  {
    String query = "SELECT * FROM CENOPE_PDP_DELTA_STORAGE ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePdpDeltaStoragees = new SQLIterator(ls_rs);
    return itCenopePdpDeltaStoragees;
  }

  /**
   * Iterator over an open result set that converts one row at a time into a new
   * CenopePdpDeltaStorage.
   */
  protected static class SQLIterator implements isf.persistence.ISQLIterator
  {
    ResultSet rs;
    /**
     * Whether the cursor currently sits on an unread row; the iterator always reads one row ahead.
     */
    boolean ne;

    public SQLIterator(ResultSet _rs) throws java.sql.SQLException
    {
      this.rs = _rs;
      // Moves to the first row at construction, so hasNext is correct before the first call to
      // next, and an empty result gives false at once.
      ne = this.rs.next();
    }

    @Override
    public boolean hasNext() throws java.sql.SQLException
    {
      return ne;
    }

    /**
     * Loads the current row, then advances the cursor so ne describes the following row. Past the
     * end it throws NoSuchElementException.
     */
    public Object next() throws java.sql.SQLException
    {
      if (this.hasNext())
      {
        CenopePdpDeltaStorage myCenopePdpDeltaStorage = new CenopePdpDeltaStorage();
        myCenopePdpDeltaStorage.loadResultSet(this.rs);
        ne = this.rs.next();
        return myCenopePdpDeltaStorage;
      }
      throw new java.util.NoSuchElementException();
    }

    /**
     * The statement is fetched before closing the result set, because it cannot be obtained from a
     * closed one; both are closed here.
     */
    @Override
    public void close() throws java.sql.SQLException
    {
      Statement st = this.rs.getStatement();
      this.rs.close();
      st.close();
    }
  }

  /**
   * Counts the rows matched by the raw WHERE fragment; with no fragment it counts the whole table.
   */
  public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_DELTA_STORAGE ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always yields exactly one row, so the result of next is not checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Sums one column over the matched rows with a single aggregate query. SUM over zero rows is SQL
   * NULL, which getDouble reads as 0, so an empty match returns 0.0 rather than null.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_DELTA_STORAGE ";
    if (_where != null && _where.trim().length() > 0)
    {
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

  /**
   * Applies the given SQL aggregate function name to one column and returns its value. The
   * function name, column and WHERE text are all inserted into the query as-is. Returns null when
   * the aggregate is SQL NULL, for example over no matching rows.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
  {
    Object obj_result;
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_DELTA_STORAGE ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    obj_result = null;
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results that come back as BigDecimal are returned as Double, and Timestamp
            // results as java.sql.Date built from the same milliseconds; any other type is
            // returned unchanged.
            if(obj_result instanceof java.math.BigDecimal)
              obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof java.sql.Timestamp)
              obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Largest value of the named column among the matched rows, converted as described in
   * functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of sequence CENOPE_SEQ_PDP_DELTA_STORAGE from the default generator and
   * stores it as the id, marking it modified. It must run before insert when the caller does not
   * set the id itself.
   */
  public void newId(Connection _connection) throws java.sql.SQLException
  {
    setIdDeltaStorage(SequenceGeneratorManager.getInstance().getDefaultGenerator()
        .getSequence("CENOPE_SEQ_PDP_DELTA_STORAGE", getClass().getName(), _connection));
  }

  /**
   * Same as newId(Connection), but borrows a connection from the shared Pool for the call.
   */
  public void newId() throws java.sql.SQLException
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
      {
        // Runs in finally, so the borrowed connection goes back to the pool even when getting the
        // sequence throws.
        refPool.freeConnection(conn);
      }
    }
  }
}
