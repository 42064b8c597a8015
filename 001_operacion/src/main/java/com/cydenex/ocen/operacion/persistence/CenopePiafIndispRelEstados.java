/*
 * Maps one row of CENOPE_PIAF_INDISP_REL_ESTADOS to an object that keeps, for each column, a
 * value, a null flag and a modified flag, and moves it to and from the database over a JDBC
 * Connection the caller supplies. Setters raise the modified flag. Insert and update build their
 * SQL from the modified columns only, bind parameters in one fixed column order, and then clear
 * the flags. OPTIMIST_LOCK works as a version counter: insert starts it at 1, and update and
 * delete match on the id plus the current value, throwing GcgcCorruptedRegisterException when no
 * row matches. Static methods run reads, searches and aggregates, appending caller text as WHERE
 * and ORDER BY clauses.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopePiafIndispRelEstados {

  /**
   * The column order here fixes the parameter order that insertAll binds; the lock column comes
   * last, after COD_ESTADO_PIAF.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PIAF_INDISP_REL_ESTADOS(ID_PIAF_INDISP_REL_ESTADO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,COD_ESTADO,COD_ESTADO_PIAF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

  /**
   * Matching on both the id and the lock value means nothing is deleted when the row's lock has
   * changed since this object read it.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PIAF_INDISP_REL_ESTADOS WHERE ID_PIAF_INDISP_REL_ESTADO=? AND OPTIMIST_LOCK=?";

  private static final String SQL_READ = "SELECT * FROM CENOPE_PIAF_INDISP_REL_ESTADOS WHERE ID_PIAF_INDISP_REL_ESTADO=?";

  private long idPiafIndispRelEstado;

  /**
   * Each column has a Null flag and a Modified flag. The Null flag is true until a value is set or
   * loaded; the Modified flag is false until a setter runs. Insert and update include a column
   * only when its Modified flag is set.
   */
  private boolean idPiafIndispRelEstadoNull = true;

  private boolean idPiafIndispRelEstadoModified = false;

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
   * Version counter compared in the WHERE clauses of update and delete. Insert sets it to 1, and
   * each successful update replaces it with the next value.
   */
  private long optimistLock;

  private boolean optimistLockNull = true;

  private boolean optimistLockModified = false;

  private String codEstado;

  private boolean codEstadoNull = true;

  private boolean codEstadoModified = false;

  private long codEstadoPiaf;

  private boolean codEstadoPiafNull = true;

  private boolean codEstadoPiafModified = false;

  public CenopePiafIndispRelEstados() {
  }

  public long getIdPiafIndispRelEstado() {
    return idPiafIndispRelEstado;
  }

  /**
   * Marks the column as modified and non-null. Update and delete also use this id to find the row.
   */
  public void setIdPiafIndispRelEstado(long _idPiafIndispRelEstado) {
    idPiafIndispRelEstado = _idPiafIndispRelEstado;
    idPiafIndispRelEstadoModified = true;
    idPiafIndispRelEstadoNull = false;
  }

  /**
   * A primitive cannot hold null, so 0 is stored, and insert and update check the Null flag to
   * bind SQL NULL.
   */
  public void setNullIdPiafIndispRelEstado() {
    idPiafIndispRelEstado = 0;
    idPiafIndispRelEstadoModified = true;
    idPiafIndispRelEstadoNull = true;
  }

  /**
   * Sums this column over the rows matching _where; sumByCriteria describes the empty case.
   */
  public static double sumIdPiafIndispRelEstado(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PIAF_INDISP_REL_ESTADO");
  }

  public boolean isNullIdPiafIndispRelEstado() {
    return idPiafIndispRelEstadoNull;
  }

  /**
   * Returns "" both for a Java null and for the text "null", so callers never get null back; the
   * Null flag is not changed.
   */
  public String getUpdateProgram() {
    if (updateProgram == null) {
      return "";
    } else {
      if (updateProgram.equals("null")) {
        return "";
      }
    }
    return updateProgram;
  }

  /**
   * Passing null counts as setting SQL NULL, because the Null flag follows the argument.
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
    } else {
      if (updateUser.equals("null")) {
        return "";
      }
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
   * Returns the stored reference itself, which may be null.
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
   * Insert, insertAll and update overwrite this value themselves after writing.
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

  /**
   * Uses the same mapping as getUpdateProgram: both null and "null" come back as "".
   */
  public String getCodEstado() {
    if (codEstado == null) {
      return "";
    } else {
      if (codEstado.equals("null")) {
        return "";
      }
    }
    return codEstado;
  }

  public void setCodEstado(String _codEstado) {
    codEstado = _codEstado;
    codEstadoModified = true;
    codEstadoNull = (codEstado == null);
  }

  public void setNullCodEstado() {
    codEstado = null;
    codEstadoModified = true;
    codEstadoNull = true;
  }

  public boolean isNullCodEstado() {
    return codEstadoNull;
  }

  public long getCodEstadoPiaf() {
    return codEstadoPiaf;
  }

  public void setCodEstadoPiaf(long _codEstadoPiaf) {
    codEstadoPiaf = _codEstadoPiaf;
    codEstadoPiafModified = true;
    codEstadoPiafNull = false;
  }

  public void setNullCodEstadoPiaf() {
    codEstadoPiaf = 0;
    codEstadoPiafModified = true;
    codEstadoPiafNull = true;
  }

  public static double sumCodEstadoPiaf(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "COD_ESTADO_PIAF");
  }

  public boolean isNullCodEstadoPiaf() {
    return codEstadoPiafNull;
  }

  /**
   * Builds the new object through its setters, so every Modified flag in the copy is true and
   * inserting the copy writes every column. String fields pass through their getters, so a field
   * holding the text "null" is copied as "" and keeps a non-null flag.
   */
  public CenopePiafIndispRelEstados copy() {
    CenopePiafIndispRelEstados newObj = new CenopePiafIndispRelEstados();

    if (idPiafIndispRelEstadoNull) {
      newObj.setNullIdPiafIndispRelEstado();
    } else {
      newObj.setIdPiafIndispRelEstado(this.getIdPiafIndispRelEstado());
    }
    if (updateProgramNull) {
      newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(this.getUpdateProgram());
    }
    if (updateUserNull) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(this.getUpdateUser());
    }
    if (createDateTsNull) {
      newObj.setNullCreateDateTs();
    } else {
      newObj.setCreateDateTs(this.getCreateDateTs());
    }
    if (updateDateTsNull) {
      newObj.setNullUpdateDateTs();
    } else {
      newObj.setUpdateDateTs(this.getUpdateDateTs());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(this.getOptimistLock());
    }
    if (codEstadoNull) {
      newObj.setNullCodEstado();
    } else {
      newObj.setCodEstado(this.getCodEstado());
    }
    if (codEstadoPiafNull) {
      newObj.setNullCodEstadoPiaf();
    } else {
      newObj.setCodEstadoPiaf(this.getCodEstadoPiaf());
    }

    return newObj;
  }

  /**
   * Runs after a successful insert, insertAll, update or load, so the next update writes only the
   * columns changed after that point.
   */
  protected void resetModifiedFlags() {
    idPiafIndispRelEstadoModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateTsModified = false;
    updateDateTsModified = false;
    optimistLockModified = false;
    codEstadoModified = false;
    codEstadoPiafModified = false;
  }

  /**
   * Runs after delete so that inserting the same object again lists every column.
   */
  protected void setModifiedFlags() {
    idPiafIndispRelEstadoModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateTsModified = true;
    updateDateTsModified = true;
    optimistLockModified = true;
    codEstadoModified = true;
    codEstadoPiafModified = true;
  }

  /**
   * Builds an INSERT that lists only the modified columns plus OPTIMIST_LOCK, which is always
   * written as 1 whatever optimistLock holds. For example, with only the id and COD_ESTADO set,
   * the columns are "ID_PIAF_INDISP_REL_ESTADO","COD_ESTADO","OPTIMIST_LOCK" and the values are
   * ?,?,?. The method returns true or throws SQLException.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(140);
    StringBuffer strValues = new StringBuffer(24);
    // Separator written before each column: a space for the first and a comma after that, so
    // neither list starts with a comma.
    char cFirstTime = ' ';
    if (idPiafIndispRelEstadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ID_PIAF_INDISP_REL_ESTADO").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (createDateTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("CREATE_DATE_TS").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateDateTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("UPDATE_DATE_TS").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEstadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("COD_ESTADO").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEstadoPiafModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("COD_ESTADO_PIAF").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // The lock column is appended unconditionally and after every optional column. cFirstTime is
    // therefore a comma here unless no other column was modified.
    strColumns.append(cFirstTime);
    strColumns.append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PIAF_INDISP_REL_ESTADOS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // iIndex is the placeholder position, so binding must walk the columns in the same order and
    // under the same conditions as the lists built above.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idPiafIndispRelEstadoModified) {
        if (idPiafIndispRelEstadoNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.idPiafIndispRelEstado);
        }
        ++iIndex;
      }
      if (updateProgramModified) {
        if (updateProgramNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, this.updateProgram);
        }
        ++iIndex;
      }
      if (updateUserModified) {
        if (updateUserNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, this.updateUser);
        }
        ++iIndex;
      }
      if (createDateTsModified) {
        if (createDateTsNull) {
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, this.createDateTs);
        }
        ++iIndex;
      }
      if (updateDateTsModified) {
        if (updateDateTsNull) {
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, this.updateDateTs);
        }
        ++iIndex;
      }
      if (codEstadoModified) {
        if (codEstadoNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, this.codEstado);
        }
        ++iIndex;
      }
      if (codEstadoPiafModified) {
        if (codEstadoPiafNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.codEstadoPiaf);
        }
        ++iIndex;
      }
      ps.setLong(iIndex, 1);
      // The field is set before executeUpdate, so if the statement fails the object already holds
      // lock 1 and its modified flags stay set.
      this.setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    // Reached only when the statement ran without an exception.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all eight columns with the fixed SQL_INSERT_ALL and ignores the Modified flags. Columns
   * never set go in as SQL NULL, and the lock is written as 1.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idPiafIndispRelEstadoNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.idPiafIndispRelEstado);
      }
      ++iIndex;
      if (updateProgramNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, this.updateProgram);
      }
      ++iIndex;
      if (updateUserNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, this.updateUser);
      }
      ++iIndex;
      if (createDateTsNull) {
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else {
        // Building a new Timestamp from getTime() drops any nanoseconds below the millisecond
        // before binding.
        ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
      }
      ++iIndex;
      if (updateDateTsNull) {
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDateTs.getTime()));
      }
      ++iIndex;
      if (codEstadoNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, this.codEstado);
      }
      ++iIndex;
      if (codEstadoPiafNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.codEstadoPiaf);
      }
      ++iIndex;
      ps.setLong(iIndex, 1);
      this.setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes only the modified columns plus the next lock value, matching the row by id and by the
   * lock this object holds. If no column other than the lock is modified, hasColumnToUpdate stays
   * false, nothing is sent, the flags stay as they are, and true is returned. A row count of zero
   * throws GcgcCorruptedRegisterException, as happens when the row is gone or its lock has
   * changed.
   */
  public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(156);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    if (idPiafIndispRelEstadoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PIAF_INDISP_REL_ESTADO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateTsModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateDateTsModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codEstadoModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_ESTADO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codEstadoPiafModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_ESTADO_PIAF").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK joins the SET list whether or not it was modified, and optimistLockModified
    // does not count toward hasColumnToUpdate.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK").append("=?");
    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(96 + strSet.length());
      strSentence.append("UPDATE CENOPE_PIAF_INDISP_REL_ESTADOS SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_PIAF_INDISP_REL_ESTADO=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idPiafIndispRelEstadoModified) {
          if (idPiafIndispRelEstadoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.idPiafIndispRelEstado);
          }
          ++iIndex;
        }
        if (updateProgramModified) {
          if (updateProgramNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, this.updateProgram);
          }
          ++iIndex;
        }
        if (updateUserModified) {
          if (updateUserNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, this.updateUser);
          }
          ++iIndex;
        }
        if (createDateTsModified) {
          if (createDateTsNull) {
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(iIndex, this.createDateTs);
          }
          ++iIndex;
        }
        if (updateDateTsModified) {
          if (updateDateTsNull) {
            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(iIndex, this.updateDateTs);
          }
          ++iIndex;
        }
        if (codEstadoModified) {
          if (codEstadoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, this.codEstado);
          }
          ++iIndex;
        }
        if (codEstadoPiafModified) {
          if (codEstadoPiafNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.codEstadoPiaf);
          }
          ++iIndex;
        }
        // the lock counter wraps back to 1 after 99
        if (this.optimistLock < 99) {
          lNextOptimistLock = this.optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        // Worked values: lock 5 gives 6, and lock 99 or higher gives 1. The next value fills the
        // SET placeholder, then the id and the current lock fill the two WHERE placeholders, in
        // that order.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        ++iIndex;
        psUpdate.setLong(iIndex, this.idPiafIndispRelEstado);
        ++iIndex;
        psUpdate.setLong(iIndex, this.optimistLock);
        if (psUpdate.executeUpdate() == 0) {
          throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PIAF_INDISP_REL_ESTADOS");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      // The new lock and the cleared flags are stored only after the row has changed, so a failure
      // leaves the object holding its old lock and its pending changes.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Removes the row that matches the id and the current lock; zero rows throws
   * GcgcCorruptedRegisterException. The field values stay in the object.
   */
  public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, this.idPiafIndispRelEstado);
      ++iIndex;
      ps.setLong(iIndex, this.optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PIAF_INDISP_REL_ESTADOS");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Returns a loaded object, or null when no row has this id. Only the first row is read.
   */
  public static CenopePiafIndispRelEstados read(Connection _connection, long _idPiafIndispRelEstado) throws SQLException {
    CenopePiafIndispRelEstados refCenopePiafIndispRelEstados = new CenopePiafIndispRelEstados();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idPiafIndispRelEstado);
    ++iIndex;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopePiafIndispRelEstados.loadResultSet(rs);
    } else {
      refCenopePiafIndispRelEstados = null;
    }
    // Under JDBC, closing the statement also closes its ResultSet.
    ps.close();
    return refCenopePiafIndispRelEstados;
  }

  /**
   * Reads every column of the current row by name, so the result set must include all of them. The
   * modified flags are reset so the loaded object counts as unchanged.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    this.idPiafIndispRelEstado = _rs.getLong("ID_PIAF_INDISP_REL_ESTADO");
    this.idPiafIndispRelEstadoNull = _rs.wasNull();
    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();
    this.updateUser = _rs.getString("UPDATE_USER");
    this.updateUserNull = _rs.wasNull();
    // wasNull reports on the last getTimestamp call. For a NULL column that is the first call,
    // otherwise it is the second, and both give the correct flag.
    if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
      this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
    } else {
      this.createDateTs = null;
    }
    this.createDateTsNull = _rs.wasNull();
    if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
      this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
    } else {
      this.updateDateTs = null;
    }
    this.updateDateTsNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    this.codEstado = _rs.getString("COD_ESTADO");
    this.codEstadoNull = _rs.wasNull();
    this.codEstadoPiaf = _rs.getLong("COD_ESTADO_PIAF");
    this.codEstadoPiafNull = _rs.wasNull();

    resetModifiedFlags();
  }

  /**
   * _where and _sort go verbatim into the SQL text, so they must be valid SQL fragments for this
   * table; a null or blank part is left out. Returns a Vector of loaded objects, which is empty
   * when nothing matches.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PIAF_INDISP_REL_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }
    java.sql.Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePiafIndispRelEstadoses = new Vector();
    while (ls_rs.next()) {
      CenopePiafIndispRelEstados myCenopePiafIndispRelEstados = new CenopePiafIndispRelEstados();
      myCenopePiafIndispRelEstados.loadResultSet(ls_rs);
      myCenopePiafIndispRelEstadoses.addElement(myCenopePiafIndispRelEstados);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePiafIndispRelEstadoses;
  }

  /**
   * Leaves the Statement and ResultSet open. The caller must close the returned iterator, which
   * closes both.
   */
  public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PIAF_INDISP_REL_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }
    java.sql.Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    isf.persistence.ISQLIterator itCenopePiafIndispRelEstadoses = new SQLIterator(ls_rs);

    return itCenopePiafIndispRelEstadoses;
  }

  /**
   * COUNT(*) always returns one row, so the result of next() is not checked.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PIAF_INDISP_REL_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    java.sql.Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * SUM yields one row even when nothing matches, and getDouble turns its SQL NULL into 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PIAF_INDISP_REL_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    java.sql.Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * _function and _columnName go into the SQL unchanged. A BigDecimal result becomes a Double and
   * a Timestamp result becomes a java.sql.Date; other types pass through, and a NULL aggregate
   * gives null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PIAF_INDISP_REL_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    java.sql.Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
        obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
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
   * Takes the next value of CENOPE_SEQ_PIAF_INDISP_REL_EST from the default generator and stores
   * it as the id, which marks the id modified for the following insert.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdPiafIndispRelEstado(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PIAF_INDISP_REL_EST", this.getClass().getName(), _connection));
  }

  /**
   * Borrows a pooled connection for the sequence call and returns it to the pool in finally,
   * including when the call fails.
   */
  public void newId() throws SQLException {
    isf.db.Pool refPool = isf.db.Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Iterator over a search result that reads one row ahead; ne holds whether a current row is
   * waiting to be returned.
   */
  protected static class SQLIterator implements isf.persistence.ISQLIterator {

    java.sql.ResultSet rs;
    boolean ne;

    public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
      rs = _rs;
      // Moving to the first row here lets hasNext answer without touching the cursor.
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the current row and then advances, so ne always describes the row the next call will
     * return. Calling it past the end throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePiafIndispRelEstados myCenopePiafIndispRelEstados = new CenopePiafIndispRelEstados();
        myCenopePiafIndispRelEstados.loadResultSet(rs);
        ne = rs.next();
        return myCenopePiafIndispRelEstados;
      } else {
        throw new java.util.NoSuchElementException();
      }
    }

    @Override
    public void close() throws SQLException {
      // The statement is fetched before the result set is closed, because JDBC does not allow
      // getStatement on a closed ResultSet.
      java.sql.Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
