/*
 * Maps one row of table CENOPE_RELA_DATO_PROPIO_PERFIL onto an object with eight columns, and each
 * column carries a null flag and a modified flag. Setters mark a column as modified. insert and
 * update write only the modified columns, while read, loadResultSet and search fill an object from
 * a row and clear every modified flag. OPTIMIST_LOCK acts as a version counter: inserts store 1,
 * and update writes the next value only where the stored value still equals the one held in
 * memory. update and delete throw GcgcCorruptedRegisterException when no row matches. Static
 * helpers count, sum, search or take MAX/MIN with free-form WHERE and ORDER BY text, and newId
 * takes the key from a database sequence.
 */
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeRelaDatoPropioPerfil
{
  /**
   * Placeholders follow this column order, with OPTIMIST_LOCK last after ID_PERFIL_NODE, so the
   * bind order in insertAll must change whenever this list changes.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_DATO_PROPIO_PERFIL(ID_RELA_DAT_PR_PERFIL,ID_RELA_DATOS_PROPIOS,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,ID_PERFIL_NODE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

  /**
   * Matches both the key and the lock value, so a row whose lock has moved on since it was read is
   * not deleted and zero rows are affected.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_DATO_PROPIO_PERFIL WHERE ID_RELA_DAT_PR_PERFIL=? AND OPTIMIST_LOCK=?";

  /**
   * Selects every column so that loadResultSet can find each one by name.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_DATO_PROPIO_PERFIL WHERE ID_RELA_DAT_PR_PERFIL=?";

  // NO PUBLIC ATTRIBUTE
  private long idRelaDatPrPerfil;

  /**
   * A primitive long cannot hold SQL NULL, so this flag carries it. It stays true until a value is
   * set or loaded, and the long holds 0 while it is true.
   */
  private boolean idRelaDatPrPerfilNull = true;

  /**
   * Set by each setter and cleared by resetModifiedFlags. insert and update put this column into
   * their SQL only while this is true.
   */
  private boolean idRelaDatPrPerfilModified = false;

  private long idRelaDatosPropios;

  private boolean idRelaDatosPropiosNull = true;

  private boolean idRelaDatosPropiosModified = false;

  /**
   * May hold a time of day when it is set through setCreateDateExtended or loaded by copy;
   * setCreateDate strips the time.
   */
  private Date createDate;

  private boolean createDateNull = true;

  private boolean createDateModified = false;

  private Date updateDate;

  private boolean updateDateNull = true;

  private boolean updateDateModified = false;

  private String updateUser;

  private boolean updateUserNull = true;

  private boolean updateUserModified = false;

  private String updateProgram;

  private boolean updateProgramNull = true;

  private boolean updateProgramModified = false;

  /**
   * Version counter for the row, checked in the WHERE clause of update and delete and replaced
   * after each successful write.
   */
  private long optimistLock;

  private boolean optimistLockNull = true;

  private boolean optimistLockModified = false;

  private long idPerfilNode;

  private boolean idPerfilNodeNull = true;

  private boolean idPerfilNodeModified = false;

  public long getIdRelaDatPrPerfil ()
  {
    return idRelaDatPrPerfil;
  }

  /**
   * Clears the null flag, so 0 passed here is written as the number 0, not as NULL.
   */
  public void setIdRelaDatPrPerfil (long _idRelaDatPrPerfil)
  {
    idRelaDatPrPerfil = _idRelaDatPrPerfil;
    idRelaDatPrPerfilModified = true;
    idRelaDatPrPerfilNull = false;
  }

  /**
   * Keeps the column marked as modified, so the next insert or update writes an explicit NULL.
   */
  public void setNullIdRelaDatPrPerfil ()
  {
    idRelaDatPrPerfil = 0;
    idRelaDatPrPerfilModified = true;
    idRelaDatPrPerfilNull = true;
  }

  /**
   * If no rows match, SUM yields SQL NULL, and getDouble turns that into 0.0.
   */
  public static double sumIdRelaDatPrPerfil (Connection _connection,
      String _where) throws SQLException
  {
    return sumByCriteria (_connection, _where, "ID_RELA_DAT_PR_PERFIL");
  }

  public boolean isNullIdRelaDatPrPerfil ()
  {
    return idRelaDatPrPerfilNull;
  }

  public long getIdRelaDatosPropios ()
  {
    return idRelaDatosPropios;
  }

  public void setIdRelaDatosPropios (long _idRelaDatosPropios)
  {
    idRelaDatosPropios = _idRelaDatosPropios;
    idRelaDatosPropiosModified = true;
    idRelaDatosPropiosNull = false;
  }

  public void setNullIdRelaDatosPropios ()
  {
    idRelaDatosPropios = 0;
    idRelaDatosPropiosModified = true;
    idRelaDatosPropiosNull = true;
  }

  public static double sumIdRelaDatosPropios (Connection _connection,
      String _where) throws SQLException
  {
    return sumByCriteria (_connection, _where, "ID_RELA_DATOS_PROPIOS");
  }

  public boolean isNullIdRelaDatosPropios ()
  {
    return idRelaDatosPropiosNull;
  }

  public Date getCreateDate ()
  {
    return createDate;
  }

  // Removes all time components from _createDate.
  public void setCreateDate (Date _createDate)
  {
    // The null flag follows the helper's result rather than the argument, so a null result marks
    // the column as null.
    createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified = true;
    createDateNull = (createDate == null);
  }

  // DO NOT remove time components from _createDate.
  // WARNING: Can produce unexpected behaviour when comparing two (2) dates.
  public void setCreateDateExtended (Date _createDate)
  {
    createDate = _createDate;
    createDateModified = true;
    // A null argument marks the column as null, and it is then written as NULL.
    createDateNull = (createDate == null);
  }

  public void setNullCreateDate ()
  {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }

  public boolean isNullCreateDate ()
  {
    return createDateNull;
  }

  public Date getUpdateDate ()
  {
    return updateDate;
  }

  // Removes all time components from _updateDate.
  public void setUpdateDate (Date _updateDate)
  {
    updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified = true;
    updateDateNull = (updateDate == null);
  }

  // DO NOT remove time components from _updateDate.
  // WARNING: Can produce unexpected behaviour when comparing two (2) dates.
  public void setUpdateDateExtended (Date _updateDate)
  {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = (updateDate == null);
  }

  public void setNullUpdateDate ()
  {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }

  public boolean isNullUpdateDate ()
  {
    return updateDateNull;
  }

  /**
   * Returns "" both for a missing value and for the literal text "null", so isNullUpdateUser is
   * the only way to tell a stored value from an absent one.
   */
  public String getUpdateUser ()
  {
    if (updateUser == null) {
      return "";
    }
    else if (updateUser.equals("null")) {
      return "";
    }
    return updateUser;
  }

  /**
   * Any string, including "", counts as a value; only a null argument sets the null flag.
   */
  public void setUpdateUser (String _updateUser)
  {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = (updateUser == null);
  }

  public void setNullUpdateUser ()
  {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  public boolean isNullUpdateUser ()
  {
    return updateUserNull;
  }

  /**
   * Same rule as getUpdateUser: null and the text "null" both come back as "".
   */
  public String getUpdateProgram ()
  {
    if (updateProgram == null) {
      return "";
    }
    else if (updateProgram.equals("null")) {
      return "";
    }
    return updateProgram;
  }

  public void setUpdateProgram (String _updateProgram)
  {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = (updateProgram == null);
  }

  public void setNullUpdateProgram ()
  {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  public boolean isNullUpdateProgram ()
  {
    return updateProgramNull;
  }

  public long getOptimistLock ()
  {
    return optimistLock;
  }

  /**
   * insert and update write OPTIMIST_LOCK whatever this flag holds. The value set here is what
   * update and delete compare with the stored row.
   */
  public void setOptimistLock (long _optimistLock)
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock ()
  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public static double sumOptimistLock (Connection _connection, String _where)
      throws SQLException
  {
    return sumByCriteria (_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock ()
  {
    return optimistLockNull;
  }

  public long getIdPerfilNode ()
  {
    return idPerfilNode;
  }

  public void setIdPerfilNode (long _idPerfilNode)
  {
    idPerfilNode = _idPerfilNode;
    idPerfilNodeModified = true;
    idPerfilNodeNull = false;
  }

  public void setNullIdPerfilNode ()
  {
    idPerfilNode = 0;
    idPerfilNodeModified = true;
    idPerfilNodeNull = true;
  }

  public static double sumIdPerfilNode (Connection _connection, String _where)
      throws SQLException
  {
    return sumByCriteria (_connection, _where, "ID_PERFIL_NODE");
  }

  public boolean isNullIdPerfilNode ()
  {
    return idPerfilNodeNull;
  }

  /**
   * Builds the copy through the public setters, so every column of the copy ends up marked as
   * modified. Dates pass through the Extended setters and keep their time, and strings pass
   * through the getters, so a stored "null" text becomes "". The key is copied too, so inserting
   * the copy as another row reuses the same key unless newId is called on it first.
   */
  public CenopeRelaDatoPropioPerfil copy ()
  {
    CenopeRelaDatoPropioPerfil newObj = new CenopeRelaDatoPropioPerfil ();
    if (idRelaDatPrPerfilNull) {
      newObj.setNullIdRelaDatPrPerfil ();
    }
    else {
      newObj.setIdRelaDatPrPerfil (getIdRelaDatPrPerfil ());
    }
    if (idRelaDatosPropiosNull) {
      newObj.setNullIdRelaDatosPropios ();
    }
    else {
      newObj.setIdRelaDatosPropios (getIdRelaDatosPropios ());
    }
    if (createDateNull) {
      newObj.setNullCreateDate ();
    }
    else {
      newObj.setCreateDateExtended (getCreateDate ());
    }
    if (updateDateNull) {
      newObj.setNullUpdateDate ();
    }
    else {
      newObj.setUpdateDateExtended (getUpdateDate ());
    }
    if (updateUserNull) {
      newObj.setNullUpdateUser ();
    }
    else {
      newObj.setUpdateUser (getUpdateUser ());
    }
    if (updateProgramNull) {
      newObj.setNullUpdateProgram ();
    }
    else {
      newObj.setUpdateProgram (getUpdateProgram ());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock ();
    }
    else {
      newObj.setOptimistLock (getOptimistLock ());
    }
    if (idPerfilNodeNull) {
      newObj.setNullIdPerfilNode ();
    }
    else {
      newObj.setIdPerfilNode (getIdPerfilNode ());
    }
    return newObj;
  }

  /**
   * Called after each successful write or load, so the flags then describe changes made since the
   * object last matched the stored row.
   */
  protected void resetModifiedFlags ()
  {
    idRelaDatPrPerfilModified = false;

    idRelaDatosPropiosModified = false;

    createDateModified = false;

    updateDateModified = false;

    updateUserModified = false;

    updateProgramModified = false;

    optimistLockModified = false;

    idPerfilNodeModified = false;
  }

  /**
   * Used after delete, so a later insert writes every column of the object again.
   */
  protected void setModifiedFlags ()
  {
    idRelaDatPrPerfilModified = true;

    idRelaDatosPropiosModified = true;

    createDateModified = true;

    updateDateModified = true;

    updateUserModified = true;

    updateProgramModified = true;

    optimistLockModified = true;

    idPerfilNodeModified = true;
  }

  /**
   * Builds the column and placeholder lists from the modified columns only, and columns left out
   * get the table's defaults. cFirstTime puts a space before the first entry and a comma before
   * each later one. For example, with only ID_RELA_DAT_PR_PERFIL and ID_PERFIL_NODE modified, the
   * SQL becomes INSERT INTO CENOPE_RELA_DATO_PROPIO_PERFIL(
   * "ID_RELA_DAT_PR_PERFIL","ID_PERFIL_NODE","OPTIMIST_LOCK") VALUES ( ?,?,?).
   */
  public boolean insert (Connection _connection) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer (140);
    StringBuffer strValues = new StringBuffer (24);
    char cFirstTime = ' ';
    if (idRelaDatPrPerfilModified) {
      strColumns.append (cFirstTime);
      // Column names are wrapped in double quotes as delimited identifiers, so they must match the
      // stored names exactly, including case.
      strColumns.append ('"');
      strColumns.append ("ID_RELA_DAT_PR_PERFIL");
      strColumns.append ('"');
      strValues.append (cFirstTime);
      strValues.append ('?');
      cFirstTime = ',';
    }
    if (idRelaDatosPropiosModified) {
      strColumns.append (cFirstTime);
      strColumns.append ('"');
      strColumns.append ("ID_RELA_DATOS_PROPIOS");
      strColumns.append ('"');
      strValues.append (cFirstTime);
      strValues.append ('?');
      cFirstTime = ',';
    }
    if (createDateModified) {
      strColumns.append (cFirstTime);
      strColumns.append ('"');
      strColumns.append ("CREATE_DATE");
      strColumns.append ('"');
      strValues.append (cFirstTime);
      strValues.append ('?');
      cFirstTime = ',';
    }
    if (updateDateModified) {
      strColumns.append (cFirstTime);
      strColumns.append ('"');
      strColumns.append ("UPDATE_DATE");
      strColumns.append ('"');
      strValues.append (cFirstTime);
      strValues.append ('?');
      cFirstTime = ',';
    }
    if (updateUserModified) {
      strColumns.append (cFirstTime);
      strColumns.append ('"');
      strColumns.append ("UPDATE_USER");
      strColumns.append ('"');
      strValues.append (cFirstTime);
      strValues.append ('?');
      cFirstTime = ',';
    }
    if (updateProgramModified) {
      strColumns.append (cFirstTime);
      strColumns.append ('"');
      strColumns.append ("UPDATE_PROGRAM");
      strColumns.append ('"');
      strValues.append (cFirstTime);
      strValues.append ('?');
      cFirstTime = ',';
    }
    if (idPerfilNodeModified) {
      strColumns.append (cFirstTime);
      strColumns.append ('"');
      strColumns.append ("ID_PERFIL_NODE");
      strColumns.append ('"');
      strValues.append (cFirstTime);
      strValues.append ('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is always added, as the last column. Because of this the column list is never
    // empty, even when no column was modified.
    strColumns.append (cFirstTime);
    strColumns.append ('"');
    strColumns.append ("OPTIMIST_LOCK");
    strColumns.append ('"');
    strValues.append (cFirstTime);
    strValues.append ('?');
    cFirstTime = ',';
    // Only an initial capacity; StringBuffer grows as needed.
    StringBuffer strSentence = new StringBuffer (54 + strColumns.length ()
        + strValues.length ());
    strSentence.append ("INSERT INTO CENOPE_RELA_DATO_PROPIO_PERFIL(");
    strSentence.append (strColumns);
    strSentence.append (") VALUES (");
    strSentence.append (strValues);
    strSentence.append (")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement (strSentence.toString ());
      // Binding must follow the same order as the column append steps above, or values land in the
      // wrong columns.
      if (idRelaDatPrPerfilModified) {
        if (idRelaDatPrPerfilNull) {
          ps.setNull (iIndex++, java.sql.Types.NUMERIC);
        }
        else {
          ps.setLong (iIndex++, idRelaDatPrPerfil);
        }
      }
      if (idRelaDatosPropiosModified) {
        if (idRelaDatosPropiosNull) {
          ps.setNull (iIndex++, java.sql.Types.NUMERIC);
        }
        else {
          ps.setLong (iIndex++, idRelaDatosPropios);
        }
      }
      if (createDateModified) {
        if (createDateNull) {
          ps.setNull (iIndex++, java.sql.Types.DATE);
        }
        else {
          // Bound as a Timestamp, so any time of day kept by setCreateDateExtended reaches the
          // column.
          ps.setTimestamp (iIndex++, new java.sql.Timestamp (createDate
              .getTime ()));
        }
      }
      if (updateDateModified) {
        if (updateDateNull) {
          ps.setNull (iIndex++, java.sql.Types.DATE);
        }
        else {
          ps.setTimestamp (iIndex++, new java.sql.Timestamp (updateDate
              .getTime ()));
        }
      }
      if (updateUserModified) {
        if (updateUserNull) {
          ps.setNull (iIndex++, java.sql.Types.VARCHAR);
        }
        else {
          ps.setString (iIndex++, updateUser);
        }
      }
      if (updateProgramModified) {
        if (updateProgramNull) {
          ps.setNull (iIndex++, java.sql.Types.VARCHAR);
        }
        else {
          ps.setString (iIndex++, updateProgram);
        }
      }
      if (idPerfilNodeModified) {
        if (idPerfilNodeNull) {
          ps.setNull (iIndex++, java.sql.Types.NUMERIC);
        }
        else {
          ps.setLong (iIndex++, idPerfilNode);
        }
      }
      // New rows always start with lock value 1, and the field is set to match so that a later
      // update or delete on this object finds the row.
      ps.setLong (iIndex++, 1);
      setOptimistLock (1);
      ps.executeUpdate ();
    }
    finally {
      if (ps != null) {
        ps.close ();
      }
    }
    // Flags are cleared only after the statement succeeds. If it throws, they stay set and a retry
    // writes the same columns.
    resetModifiedFlags ();
    return true;
  }

  /**
   * Writes all eight columns from the null flags, ignoring the modified flags. The lock is forced
   * to 1 as in insert.
   */
  public boolean insertAll (Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement (SQL_INSERT_ALL);
      if (idRelaDatPrPerfilNull) {
        ps.setNull (iIndex++, java.sql.Types.NUMERIC);
      }
      else {
        ps.setLong (iIndex++, idRelaDatPrPerfil);
      }
      if (idRelaDatosPropiosNull) {
        ps.setNull (iIndex++, java.sql.Types.NUMERIC);
      }
      else {
        ps.setLong (iIndex++, idRelaDatosPropios);
      }
      if (createDateNull) {
        ps.setNull (iIndex++, java.sql.Types.DATE);
      }
      else {
        ps.setTimestamp (iIndex++, new java.sql.Timestamp (createDate.getTime ()));
      }
      if (updateDateNull) {
        ps.setNull (iIndex++, java.sql.Types.DATE);
      }
      else {
        ps.setTimestamp (iIndex++, new java.sql.Timestamp (updateDate.getTime ()));
      }
      if (updateUserNull) {
        ps.setNull (iIndex++, java.sql.Types.VARCHAR);
      }
      else {
        ps.setString (iIndex++, updateUser);
      }
      if (updateProgramNull) {
        ps.setNull (iIndex++, java.sql.Types.VARCHAR);
      }
      else {
        ps.setString (iIndex++, updateProgram);
      }
      if (idPerfilNodeNull) {
        ps.setNull (iIndex++, java.sql.Types.NUMERIC);
      }
      else {
        ps.setLong (iIndex++, idPerfilNode);
      }
      // Binds the eighth placeholder, OPTIMIST_LOCK, which is last in SQL_INSERT_ALL.
      ps.setLong (iIndex++, 1);
      setOptimistLock (1);
      ps.executeUpdate ();
    }
    finally {
      if (ps != null) {
        ps.close ();
      }
    }
    resetModifiedFlags ();
    return true;
  }

  /**
   * The SET clause lists the modified columns plus OPTIMIST_LOCK, and the WHERE clause matches the
   * key and the lock value held in memory. The method returns true even when nothing was modified
   * and no statement runs.
   */
  public boolean update (Connection _connection) throws SQLException,
      GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer (156);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    if (idRelaDatPrPerfilModified) {
      strSet.append (cFirstTime);
      strSet.append ("ID_RELA_DAT_PR_PERFIL");
      strSet.append ("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idRelaDatosPropiosModified) {
      strSet.append (cFirstTime);
      strSet.append ("ID_RELA_DATOS_PROPIOS");
      strSet.append ("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateModified) {
      strSet.append (cFirstTime);
      strSet.append ("CREATE_DATE");
      strSet.append ("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateDateModified) {
      strSet.append (cFirstTime);
      strSet.append ("UPDATE_DATE");
      strSet.append ("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified) {
      strSet.append (cFirstTime);
      strSet.append ("UPDATE_USER");
      strSet.append ("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateProgramModified) {
      strSet.append (cFirstTime);
      strSet.append ("UPDATE_PROGRAM");
      strSet.append ("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idPerfilNodeModified) {
      strSet.append (cFirstTime);
      strSet.append ("ID_PERFIL_NODE");
      strSet.append ("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The lock is always appended, but the statement runs only when some other column is modified,
    // so a change to the lock alone is never written.
    strSet.append (cFirstTime);
    strSet.append ("OPTIMIST_LOCK");
    strSet.append ("=?");
    if (hasColumnToUpdate) {
      // Only an initial capacity for the buffer.
      StringBuffer strSentence = new StringBuffer (92 + strSet.length ());
      strSentence.append ("UPDATE CENOPE_RELA_DATO_PROPIO_PERFIL SET ");
      strSentence.append (strSet);
      strSentence
          .append (" WHERE ID_RELA_DAT_PR_PERFIL=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement (strSentence.toString ());
        if (idRelaDatPrPerfilModified) {
          if (idRelaDatPrPerfilNull) {
            psUpdate.setNull (iIndex++, java.sql.Types.NUMERIC);
          }
          else {
            psUpdate.setLong (iIndex++, idRelaDatPrPerfil);
          }
        }
        if (idRelaDatosPropiosModified) {
          if (idRelaDatosPropiosNull) {
            psUpdate.setNull (iIndex++, java.sql.Types.NUMERIC);
          }
          else {
            psUpdate.setLong (iIndex++, idRelaDatosPropios);
          }
        }
        if (createDateModified) {
          if (createDateNull) {
            psUpdate.setNull (iIndex++, java.sql.Types.DATE);
          }
          else {
            psUpdate.setTimestamp (iIndex++, new java.sql.Timestamp (createDate
                .getTime ()));
          }
        }
        if (updateDateModified) {
          if (updateDateNull) {
            psUpdate.setNull (iIndex++, java.sql.Types.DATE);
          }
          else {
            psUpdate.setTimestamp (iIndex++, new java.sql.Timestamp (updateDate
                .getTime ()));
          }
        }
        if (updateUserModified) {
          if (updateUserNull) {
            psUpdate.setNull (iIndex++, java.sql.Types.VARCHAR);
          }
          else {
            psUpdate.setString (iIndex++, updateUser);
          }
        }
        if (updateProgramModified) {
          if (updateProgramNull) {
            psUpdate.setNull (iIndex++, java.sql.Types.VARCHAR);
          }
          else {
            psUpdate.setString (iIndex++, updateProgram);
          }
        }
        if (idPerfilNodeModified) {
          if (idPerfilNodeNull) {
            psUpdate.setNull (iIndex++, java.sql.Types.NUMERIC);
          }
          else {
            psUpdate.setLong (iIndex++, idPerfilNode);
          }
        }
        // The lock cycles through 1 to 99. For example, 5 becomes 6 and 99 becomes 1, and a lock
        // of 0 (null or never loaded) becomes 1.
        if (optimistLock < 99) {
          lNextOptimistLock = optimistLock + 1;
        }
        else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong (iIndex++, lNextOptimistLock);
        // The key bound in WHERE is the field's current value, the same value bound in SET when
        // the key itself was modified.
        psUpdate.setLong (iIndex++, idRelaDatPrPerfil);
        psUpdate.setLong (iIndex++, optimistLock);
        // Zero rows means the row is missing or its lock differs from the one held here. The
        // object's lock and flags are then left unchanged.
        if (psUpdate.executeUpdate () == 0) {
          throw new GcgcCorruptedRegisterException (
              "No rows updated in table CENOPE_RELA_DATO_PROPIO_PERFIL");
        }
      }
      finally {
        if (psUpdate != null) {
          psUpdate.close ();
        }
      }
      // The object now holds the stored lock value, so a further update or delete on it matches
      // the row.
      setOptimistLock (lNextOptimistLock);
      resetModifiedFlags ();
    }
    return true;
  }

  /**
   * Deletes by key and current lock. On success every flag is set, so a later insert writes the
   * whole object back.
   */
  public boolean delete (Connection _connection) throws SQLException,
      GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement (SQL_DELETE);
      ps.setLong (iIndex++, idRelaDatPrPerfil);
      ps.setLong (iIndex++, optimistLock);
      if (ps.executeUpdate () == 0) {
        throw new GcgcCorruptedRegisterException (
            "No rows updated in table CENOPE_RELA_DATO_PROPIO_PERFIL");
      }
    }
    finally {
      if (ps != null) {
        ps.close ();
      }
    }
    setModifiedFlags ();
    return true;
  }

  /**
   * Returns null when no row has the key, and otherwise returns an object loaded from that row
   * with clean flags.
   */
  public static CenopeRelaDatoPropioPerfil read (Connection _connection,
      long _idRelaDatPrPerfil) throws SQLException
  {
    CenopeRelaDatoPropioPerfil refCenopeRelaDatoPropioPerfil = new CenopeRelaDatoPropioPerfil ();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement (SQL_READ);
    ps.setLong (iIndex++, _idRelaDatPrPerfil);
    ResultSet rs = ps.executeQuery ();
    if (rs.next ()) {
      refCenopeRelaDatoPropioPerfil.loadResultSet (rs);
    }
    else {
      refCenopeRelaDatoPropioPerfil = null;
    }
    // Closing the statement also closes its result set under JDBC rules.
    ps.close ();
    return refCenopeRelaDatoPropioPerfil;
  }

  /**
   * Reads the current row by column name and does not move the cursor. wasNull after each read
   * sets the matching null flag, so a NULL number is stored as 0 with its flag true.
   */
  public void loadResultSet (ResultSet _rs) throws SQLException
  {
    idRelaDatPrPerfil = _rs.getLong ("ID_RELA_DAT_PR_PERFIL");
    idRelaDatPrPerfilNull = _rs.wasNull ();
    idRelaDatosPropios = _rs.getLong ("ID_RELA_DATOS_PROPIOS");
    idRelaDatosPropiosNull = _rs.wasNull ();
    // getDate is called twice here, and wasNull below reflects the second call. A new Date is
    // built from the milliseconds the driver returns.
    if (_rs.getDate ("CREATE_DATE") != null) {
      createDate = new Date (_rs.getDate ("CREATE_DATE").getTime ());
    }
    else {
      createDate = null;
    }
    createDateNull = _rs.wasNull ();
    if (_rs.getDate ("UPDATE_DATE") != null) {
      updateDate = new Date (_rs.getDate ("UPDATE_DATE").getTime ());
    }
    else {
      updateDate = null;
    }
    updateDateNull = _rs.wasNull ();
    updateUser = _rs.getString ("UPDATE_USER");
    updateUserNull = _rs.wasNull ();
    updateProgram = _rs.getString ("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull ();
    optimistLock = _rs.getLong ("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull ();
    idPerfilNode = _rs.getLong ("ID_PERFIL_NODE");
    idPerfilNodeNull = _rs.wasNull ();
    // A freshly loaded object has no pending changes, so update writes nothing until a setter is
    // called.
    resetModifiedFlags ();
  }

  /**
   * _where and _sort are appended as raw SQL text after WHERE and ORDER BY, and a null or blank
   * value drops its clause. Every matching row is loaded into the Vector at once, and the Vector
   * is empty when none match.
   */
  public static Vector search (Connection _connection, String _where,
      String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_RELA_DATO_PROPIO_PERFIL ";
    if (_where != null && _where.trim ().length () > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim ().length () > 0) {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement ();
    ResultSet ls_rs = myStatement.executeQuery (query);
    Vector myCenopeRelaDatoPropioPerfiles = new Vector ();
    while (ls_rs.next ()) {
      CenopeRelaDatoPropioPerfil myCenopeRelaDatoPropioPerfil = new CenopeRelaDatoPropioPerfil ();
      myCenopeRelaDatoPropioPerfil.loadResultSet (ls_rs);
      myCenopeRelaDatoPropioPerfiles.addElement (myCenopeRelaDatoPropioPerfil);
    }
    ls_rs.close ();
    myStatement.close ();
    return myCenopeRelaDatoPropioPerfiles;
  }

  /**
   * Leaves the statement and result set open for lazy reading. The caller must call close on the
   * iterator, which closes both.
   */
  public static ISQLIterator searchIterator (Connection _connection,
      String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_RELA_DATO_PROPIO_PERFIL ";
    if (_where != null && _where.trim ().length () > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim ().length () > 0) {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement ();
    ResultSet ls_rs = myStatement.executeQuery (query);
    // The constructor moves to the first row straight away, so hasNext is right before the first
    // next.
    ISQLIterator itCenopeRelaDatoPropioPerfiles = new SQLIterator (ls_rs);
    return itCenopeRelaDatoPropioPerfiles;
  }

  /**
   * COUNT(*) always returns exactly one row, so the single next call needs no check.
   */
  public static long countByCriteria (Connection _connection, String _where)
      throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_DATO_PROPIO_PERFIL ";
    if (_where != null && _where.trim ().length () > 0) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement ();
    ResultSet ls_rs = myStatement.executeQuery (query);
    ls_rs.next ();
    long ll_recordCount = ls_rs.getLong ("RECORD_COUNT");
    ls_rs.close ();
    myStatement.close ();
    return ll_recordCount;
  }

  /**
   * _columnName is put into the SQL as text, so it must be a column or expression valid for SUM on
   * this table.
   */
  private static double sumByCriteria (Connection _connection, String _where,
      String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName
        + ") AS SUMATORY FROM CENOPE_RELA_DATO_PROPIO_PERFIL ";
    if (_where != null && _where.trim ().length () > 0) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement ();
    ResultSet ls_rs = myStatement.executeQuery (query);
    ls_rs.next ();
    double ld_sumatory = ls_rs.getDouble ("SUMATORY");
    ls_rs.close ();
    myStatement.close ();
    return ld_sumatory;
  }

  /**
   * BigDecimal results become Double, and Timestamp results become java.sql.Date with the same
   * milliseconds. Other types are returned as the driver gives them, and the result is null when
   * there is no row or the aggregate is NULL.
   */
  private static Object functionByCriteria (Connection _connection,
      String _where, String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName
        + ") AS CALCULATION FROM CENOPE_RELA_DATO_PROPIO_PERFIL ";
    if (_where != null && _where.trim ().length () > 0) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement ();
    ResultSet ls_rs = myStatement.executeQuery (query);
    Object obj_result = null;
    if (ls_rs.next ()) {
      obj_result = ls_rs.getObject ("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double (((java.math.BigDecimal) obj_result)
            .doubleValue ());
      }
      else {
        if (obj_result instanceof java.sql.Timestamp) {
          obj_result = new Date (((java.sql.Timestamp) obj_result).getTime ());
        }
      }
    }
    ls_rs.close ();
    myStatement.close ();
    return obj_result;
  }

  /**
   * Returns the type produced by functionByCriteria, so callers must cast according to the column.
   */
  public static Object maxByCriteria (Connection _connection, String _where,
      String _columnName) throws SQLException
  {
    return functionByCriteria (_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria (Connection _connection, String _where,
      String _columnName) throws SQLException
  {
    return functionByCriteria (_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of the sequence and stores it through setIdRelaDatPrPerfil, which marks
   * the key as modified so that insert includes it. If the query returns no row, the key is left
   * unchanged.
   */
  public void newId (Connection _connection) throws SQLException
  {
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement ();
      rs = st
          .executeQuery ("SELECT CENOPE_SEQ_RELA_DATO_PR_PERFIL.NEXTVAL FROM DUAL");
      if (rs.next ()) {
        setIdRelaDatPrPerfil (rs.getLong (1));
      }
      rs.close ();
    }
    finally {
      if (st != null) {
        st.close ();
      }
    }
  }

  /**
   * Borrows a connection from the shared Pool and always hands it back in finally, even when the
   * sequence query throws.
   */
  public void newId () throws SQLException
  {
    Connection conn = null;
    Pool refPool = Pool.getInstance ();
    try {
      conn = refPool.getConnection ();
      newId (conn);
    }
    finally {
      if (conn != null) {
        refPool.freeConnection (conn);
      }
    }
  }

  /**
   * Keeps one row of lookahead: ne records whether rs is positioned on a row that next has not
   * returned yet.
   */
  protected static class SQLIterator implements ISQLIterator
  {

    ResultSet rs;

    boolean ne;

    public SQLIterator (ResultSet _rs) throws SQLException
    {
      rs = _rs;
      ne = rs.next ();
    }

    public boolean hasNext () throws SQLException
    {
      return ne;
    }

    /**
     * Loads the current row before advancing the cursor, so ne then says whether a further row
     * exists. Once the rows are used up, next throws NoSuchElementException.
     */
    public Object next () throws SQLException
    {
      if (hasNext ()) {
        CenopeRelaDatoPropioPerfil myCenopeRelaDatoPropioPerfil = new CenopeRelaDatoPropioPerfil ();
        myCenopeRelaDatoPropioPerfil.loadResultSet (rs);
        ne = rs.next ();
        return myCenopeRelaDatoPropioPerfil;
      }
      else {
        throw new NoSuchElementException ();
      }
    }

    /**
     * Gets the statement before closing the result set, because a ResultSet method called after
     * close throws SQLException under JDBC.
     */
    public void close () throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close ();
      st.close ();
    }
  }
}
