/*
 * Maps one row of table CENOPE_PIAF_INDISP_REL_CAUSA to a mutable object and runs its JDBC insert,
 * update, delete, read, search and aggregate queries. Each column is held as a value plus a null
 * flag and a modified flag. Setters raise these flags; loadResultSet and a successful insert or
 * update clear the modified flags, and delete raises them all. insert and update build their SQL
 * from the modified flags, so the column list and the parameter binding order must follow the same
 * sequence. OPTIMIST_LOCK acts as a row version: inserts write 1, update and delete match the
 * stored value, and update advances it, wrapping after 99.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePiafIndispRelCausa {
  // Query constants
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PIAF_INDISP_REL_CAUSA(ID_PIAF_INDISP_REL_CAUSA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,CODIGO,CODIGO_PIAF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  /**
   * Matching on both id and lock means a row whose lock has advanced since it was loaded is not
   * deleted, and delete then throws.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PIAF_INDISP_REL_CAUSA WHERE ID_PIAF_INDISP_REL_CAUSA=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_PIAF_INDISP_REL_CAUSA WHERE ID_PIAF_INDISP_REL_CAUSA=?";

  // Attributes
  private long idPiafIndispRelCausa;
  /**
   * The null flag starts true, so a fresh object reads as all-null; the modified flag starts
   * false, so nothing is written until a setter runs.
   */
  private boolean idPiafIndispRelCausaNull = true;
  private boolean idPiafIndispRelCausaModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;
  private Timestamp createDateTs;
  private boolean createDateTsNull = true;
  private boolean createDateTsModified = false;
  private Timestamp updateDateTs;
  private boolean updateDateTsNull = true;
  private boolean updateDateTsModified = false;
  /**
   * The row version that update and delete place in their WHERE clause.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String codigo;
  private boolean codigoNull = true;
  private boolean codigoModified = false;
  private String codigoPiaf;
  private boolean codigoPiafNull = true;
  private boolean codigoPiafModified = false;

  public long getIdPiafIndispRelCausa() {
    return idPiafIndispRelCausa;
  }

  /**
   * The field is a primitive and cannot hold null, so this always clears the null flag; use
   * setNullIdPiafIndispRelCausa to send SQL NULL.
   */
  public void setIdPiafIndispRelCausa(long _idPiafIndispRelCausa) {
    idPiafIndispRelCausa = _idPiafIndispRelCausa;
    idPiafIndispRelCausaModified = true;
    idPiafIndispRelCausaNull = false;
  }

  /**
   * The stored 0 is never written; the null flag makes insert and update bind SQL NULL instead.
   */
  public void setNullIdPiafIndispRelCausa() {
    idPiafIndispRelCausa = 0;
    idPiafIndispRelCausaModified = true;
    idPiafIndispRelCausaNull = true;
  }

  /**
   * _where is the condition text without the WHERE keyword; see sumByCriteria for how an empty
   * result is returned.
   */
  public static double sumIdPiafIndispRelCausa(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PIAF_INDISP_REL_CAUSA");
  }

  public boolean isNullIdPiafIndispRelCausa() {
    return idPiafIndispRelCausaNull;
  }

  /**
   * Returns "" both for a Java null and for the literal text "null", so only isNullUpdateProgram
   * tells those cases apart from a real empty string.
   */
  public String getUpdateProgram() {
    if (updateProgram == null) {
      return "";
    }
    if (updateProgram.equals("null")) {
      return "";
    }
    return updateProgram;
  }

  /**
   * The null flag is derived from the argument, so passing null behaves like setNullUpdateProgram.
   */
  public void setUpdateProgram(String _updateProgram) {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = (updateProgram == null);
  }

  public void setNullUpdateProgram() {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }

  public String getUpdateUser() {
    if (updateUser == null) {
      return "";
    }
    if (updateUser.equals("null")) {
      return "";
    }
    return updateUser;
  }

  public void setUpdateUser(String _updateUser) {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = (updateUser == null);
  }

  public void setNullUpdateUser() {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  public boolean isNullUpdateUser() {
    return updateUserNull;
  }

  /**
   * Unlike the string getters, this returns the stored Timestamp object itself, and may return
   * null.
   */
  public Timestamp getCreateDateTs() {
    return createDateTs;
  }

  public void setCreateDateTs(Timestamp _createDateTs) {
    createDateTs = _createDateTs;
    createDateTsModified = true;
    createDateTsNull = (createDateTs == null);
  }

  public void setNullCreateDateTs() {
    createDateTs = null;
    createDateTsModified = true;
    createDateTsNull = true;
  }

  public boolean isNullCreateDateTs() {
    return createDateTsNull;
  }

  public Timestamp getUpdateDateTs() {
    return updateDateTs;
  }

  public void setUpdateDateTs(Timestamp _updateDateTs) {
    updateDateTs = _updateDateTs;
    updateDateTsModified = true;
    updateDateTsNull = (updateDateTs == null);
  }

  public void setNullUpdateDateTs() {
    updateDateTs = null;
    updateDateTsModified = true;
    updateDateTsNull = true;
  }

  public boolean isNullUpdateDateTs() {
    return updateDateTsNull;
  }

  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * insert, update and loadResultSet set this value; changing it by hand changes which row version
   * update and delete will match.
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
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public String getCodigo() {
    if (codigo == null) {
      return "";
    }
    if (codigo.equals("null")) {
      return "";
    }
    return codigo;
  }

  public void setCodigo(String _codigo) {
    codigo = _codigo;
    codigoModified = true;
    codigoNull = (codigo == null);
  }

  public void setNullCodigo() {
    codigo = null;
    codigoModified = true;
    codigoNull = true;
  }

  public boolean isNullCodigo() {
    return codigoNull;
  }

  public String getCodigoPiaf() {
    if (codigoPiaf == null) {
      return "";
    }
    if (codigoPiaf.equals("null")) {
      return "";
    }
    return codigoPiaf;
  }

  public void setCodigoPiaf(String _codigoPiaf) {
    codigoPiaf = _codigoPiaf;
    codigoPiafModified = true;
    codigoPiafNull = (codigoPiaf == null);
  }

  public void setNullCodigoPiaf() {
    codigoPiaf = null;
    codigoPiafModified = true;
    codigoPiafNull = true;
  }

  public boolean isNullCodigoPiaf() {
    return codigoPiafNull;
  }

  /**
   * Goes through the public setters, so every modified flag in the copy is raised and an insert of
   * the copy writes all eight columns. String values pass through the getters, so a stored "null"
   * text arrives as "" with its null flag false. Timestamps are the same objects, shared with this
   * instance.
   */
  public CenopePiafIndispRelCausa copy() {
    CenopePiafIndispRelCausa newObj = new CenopePiafIndispRelCausa();
    if (idPiafIndispRelCausaNull) {
      newObj.setNullIdPiafIndispRelCausa();
    } else {
      newObj.setIdPiafIndispRelCausa(getIdPiafIndispRelCausa());
    }
    if (updateProgramNull) {
      newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(getUpdateProgram());
    }
    if (updateUserNull) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(getUpdateUser());
    }
    if (createDateTsNull) {
      newObj.setNullCreateDateTs();
    } else {
      newObj.setCreateDateTs(getCreateDateTs());
    }
    if (updateDateTsNull) {
      newObj.setNullUpdateDateTs();
    } else {
      newObj.setUpdateDateTs(getUpdateDateTs());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (codigoNull) {
      newObj.setNullCodigo();
    } else {
      newObj.setCodigo(getCodigo());
    }
    if (codigoPiafNull) {
      newObj.setNullCodigoPiaf();
    } else {
      newObj.setCodigoPiaf(getCodigoPiaf());
    }
    return newObj;
  }

  /**
   * Called after a successful write or load, so the next update sends only changes made
   * afterwards.
   */
  protected void resetModifiedFlags() {
    idPiafIndispRelCausaModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateTsModified = false;
    updateDateTsModified = false;
    optimistLockModified = false;
    codigoModified = false;
    codigoPiafModified = false;
  }

  /**
   * Used after delete so that inserting the same object again writes every column.
   */
  protected void setModifiedFlags() {
    idPiafIndispRelCausaModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateTsModified = true;
    updateDateTsModified = true;
    optimistLockModified = true;
    codigoModified = true;
    codigoPiafModified = true;
  }

  /**
   * Lists only modified columns, leaving the others to whatever the table supplies, and always
   * adds OPTIMIST_LOCK last. Example: with only setCodigo called, the SQL is INSERT INTO
   * CENOPE_PIAF_INDISP_REL_CAUSA( "CODIGO","OPTIMIST_LOCK") VALUES ( ?,?). Column names are
   * double-quoted.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(131);
    StringBuffer strValues = new StringBuffer(24);
    // Prefix for the next item: a space before the first, then a comma before each later one.
    char cFirstTime = ' ';
    if (idPiafIndispRelCausaModified) {
      strColumns.append(cFirstTime).append('"').append("ID_PIAF_INDISP_REL_CAUSA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateUserModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (createDateTsModified) {
      strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateDateTsModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codigoModified) {
      strColumns.append(cFirstTime).append('"').append("CODIGO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codigoPiafModified) {
      strColumns.append(cFirstTime).append('"').append("CODIGO_PIAF").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // Appended unconditionally, so the lock is always the final placeholder even when no other
    // column was modified.
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PIAF_INDISP_REL_CAUSA(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // The binding blocks below must test the same flags in the same order as the column list, or
    // values land in the wrong columns.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());;
      if (idPiafIndispRelCausaModified) {
        if (idPiafIndispRelCausaNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idPiafIndispRelCausa);
        }
        iIndex++;
      }
      if (updateProgramModified) {
        if (updateProgramNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateProgram);
        }
        iIndex++;
      }
      if (updateUserModified) {
        if (updateUserNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateUser);
        }
        iIndex++;
      }
      if (createDateTsModified) {
        if (createDateTsNull) {
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, createDateTs);
        }
        iIndex++;
      }
      if (updateDateTsModified) {
        if (updateDateTsNull) {
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, updateDateTs);
        }
        iIndex++;
      }
      if (codigoModified) {
        if (codigoNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codigo);
        }
        iIndex++;
      }
      if (codigoPiafModified) {
        if (codigoPiafNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codigoPiaf);
        }
        iIndex++;
      }
      // The row is always written with version 1, and the field is set to match so a following
      // update or delete finds the row.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if (ps!=null) {
        ps.close();
      }
    }
    // Reached only if executeUpdate returned; on an exception the flags stay raised so a retry
    // sends the same columns.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all eight columns whatever the modified flags say; each null flag alone decides between
   * a value and SQL NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idPiafIndispRelCausaNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idPiafIndispRelCausa);
      }
      iIndex++;
      if (updateProgramNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateProgram);
      }
      iIndex++;
      if (updateUserNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateUser);
      }
      iIndex++;
      if (createDateTsNull) {
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else {
        // A new Timestamp built from getTime() keeps millisecond precision only.
        ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
      }
      iIndex++;
      if (updateDateTsNull) {
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
      }
      iIndex++;
      if (codigoNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codigo);
      }
      iIndex++;
      if (codigoPiafNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codigoPiaf);
      }
      iIndex++;
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if (ps!=null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Builds a SET list from the modified columns plus OPTIMIST_LOCK and targets the row by id and
   * current lock. If no column is modified, no SQL runs and the method still returns true.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(147);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Next version to store; computed only once the statement is prepared.
    long lNextOptimistLock = 1;
    if (idPiafIndispRelCausaModified) {
      strSet.append(cFirstTime).append("ID_PIAF_INDISP_REL_CAUSA").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateProgramModified) {
      strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified) {
      strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateTsModified) {
      strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateDateTsModified) {
      strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codigoModified) {
      strSet.append(cFirstTime).append("CODIGO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codigoPiafModified) {
      strSet.append(cFirstTime).append("CODIGO_PIAF").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // Always appended, but the statement is built only when some other column changed.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(93 + strSet.length());
      strSentence.append("UPDATE CENOPE_PIAF_INDISP_REL_CAUSA SET ").append(strSet);
      // The id bound here is the current field, so after setIdPiafIndispRelCausa it matches the
      // row carrying the new id value.
      strSentence.append(" WHERE ID_PIAF_INDISP_REL_CAUSA=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());;
        if (idPiafIndispRelCausaModified) {
          if (idPiafIndispRelCausaNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idPiafIndispRelCausa);
          }
          iIndex++;
        }
        if (updateProgramModified) {
          if (updateProgramNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, updateProgram);
          }
          iIndex++;
        }
        if (updateUserModified) {
          if (updateUserNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, updateUser);
          }
          iIndex++;
        }
        if (createDateTsModified) {
          if (createDateTsNull) {
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(iIndex, createDateTs);
          }
          iIndex++;
        }
        if (updateDateTsModified) {
          if (updateDateTsNull) {
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(iIndex, updateDateTs);
          }
          iIndex++;
        }
        if (codigoModified) {
          if (codigoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codigo);
          }
          iIndex++;
        }
        if (codigoPiafModified) {
          if (codigoPiafNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codigoPiaf);
          }
          iIndex++;
        }
        // Versions cycle from 1 to 99: a lock of 5 becomes 6, and a lock of 99 becomes 1.
        if (optimistLock < 99L) {
          lNextOptimistLock = optimistLock + 1L;
        } else {
          lNextOptimistLock = 1L;
        }
        // Final three parameters in order: new lock for SET, then id and old lock for WHERE.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, idPiafIndispRelCausa);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero rows means no row has this id with this lock, for example because it was deleted or
        // another write advanced the lock. The field and flags are then left unchanged.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PIAF_INDISP_REL_CAUSA");
        }
      } finally {
        if (psUpdate!=null) {
          psUpdate.close();
        }
      }
      // Local state follows the database only after the update succeeded.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Only the id and lock fields take part; other column values are ignored.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idPiafIndispRelCausa);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PIAF_INDISP_REL_CAUSA");
      }
    } finally {
      if (ps!=null) {
        ps.close();
      }
    }
    // The row is gone, so all columns are marked pending for a possible re-insert.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns null when no row has the given id.
   */
  public static CenopePiafIndispRelCausa read(Connection _connection, long _idPiafIndispRelCausa) throws SQLException {
    CenopePiafIndispRelCausa refCenopePiafIndispRelCausa = new CenopePiafIndispRelCausa();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);;
    ps.setLong(iIndex, _idPiafIndispRelCausa);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    // Only the first row is loaded; the id query is expected to match at most one.
    if (rs.next()) {
      refCenopePiafIndispRelCausa.loadResultSet(rs);
    } else {
      refCenopePiafIndispRelCausa = null;
    }
    ps.close();
    return refCenopePiafIndispRelCausa;
  }

  /**
   * Reads the current row by column name. wasNull right after each getter sets that column's null
   * flag, since a SQL NULL number reads as 0.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idPiafIndispRelCausa = _rs.getLong("ID_PIAF_INDISP_REL_CAUSA");
    idPiafIndispRelCausaNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    // The column is read a second time in the non-null branch; wasNull then refers to that second
    // read, which gives the same answer.
    if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
      createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
    } else {
      createDateTs = null;
    }
    createDateTsNull = _rs.wasNull();
    if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
      updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
    } else {
      updateDateTs = null;
    }
    updateDateTsNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    codigo = _rs.getString("CODIGO");
    codigoNull = _rs.wasNull();
    codigoPiaf = _rs.getString("CODIGO_PIAF");
    codigoPiafNull = _rs.wasNull();
    // A freshly loaded object has no pending changes, so an immediate update runs no SQL.
    resetModifiedFlags();
  }

  /**
   * _where and _sort are inserted as given, after the WHERE and ORDER BY keywords; null or blank
   * text omits the clause. Example: ("CODIGO='A'", "CODIGO") gives SELECT * FROM
   * CENOPE_PIAF_INDISP_REL_CAUSA WHERE CODIGO='A'  ORDER BY CODIGO. Returns every matching row, or
   * an empty Vector.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PIAF_INDISP_REL_CAUSA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query = query + " ORDER BY " + _sort + " ";
    }
    java.sql.Statement myStatement = null;
    myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePiafIndispRelCausaes = new Vector();
    while (ls_rs.next()) {
      CenopePiafIndispRelCausa myCenopePiafIndispRelCausa = new CenopePiafIndispRelCausa();
      myCenopePiafIndispRelCausa.loadResultSet(ls_rs);
      myCenopePiafIndispRelCausaes.addElement(myCenopePiafIndispRelCausa);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePiafIndispRelCausaes;
  }

  /**
   * Builds the query like search but leaves the statement and result set open; the caller must
   * call close on the returned iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PIAF_INDISP_REL_CAUSA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query = query + " ORDER BY " + _sort + " ";
    }

    java.sql.Statement myStatement = null;
    myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePiafIndispRelCausaes = new SQLIterator(ls_rs);
    return itCenopePiafIndispRelCausaes;
  }

  /**
   * COUNT(*) always yields one row, so next() is called without checking its result.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PIAF_INDISP_REL_CAUSA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    java.sql.Statement myStatement = null;
    myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * SUM over no rows or only NULLs is SQL NULL, which getDouble reads as 0, so such a result comes
   * back as 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PIAF_INDISP_REL_CAUSA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    java.sql.Statement myStatement = null;
    myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * _function and _columnName are placed into the SQL text as given. BigDecimal results become
   * Double and Timestamp results become java.sql.Date; the result is null when the aggregate is
   * SQL NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PIAF_INDISP_REL_CAUSA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    java.sql.Statement myStatement = null;
    myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
        obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Returns null when no row matches or the column holds only NULLs.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of sequence CENOPE_SEQ_PIAF_INDISP_REL_CAU through the default generator
   * and stores it via the setter, so the id is marked modified and included by insert.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdPiafIndispRelCausa(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PIAF_INDISP_REL_CAU",
        getClass().getName(),
        _connection));
  }

  /**
   * Borrows a pooled connection and returns it in finally, even when the sequence call throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn!=null) {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Reads one row ahead: ne records whether the result set is positioned on a row not yet
   * returned.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // Advances at once so hasNext can answer without moving the cursor.
      ne = rs.next();
    }
    public boolean hasNext() throws SQLException {
      return ne;
    }
    /**
     * Loads the pending row, then advances; once the rows are used up it throws
     * NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePiafIndispRelCausa myCenopePiafIndispRelCausa = new CenopePiafIndispRelCausa();
        myCenopePiafIndispRelCausa.loadResultSet(rs);
        ne = rs.next();
        return myCenopePiafIndispRelCausa;
      } else {
        throw new NoSuchElementException();
      }
    }
    public void close() throws SQLException {
      // The statement is fetched before the result set closes, since calls on a closed ResultSet
      // raise SQLException.
      java.sql.Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
