/*
 * Maps one row of table CENOPE_PAFU_TERM_CONS_ARR to an object and back, and runs ad hoc queries
 * on that table. Each column is held as a value plus a Null flag and a Modified flag. Setters
 * raise both flags, while loadResultSet and successful writes clear the Modified flags. insert and
 * update build their column lists and bind their parameters from the Modified flags, in the same
 * fixed column order. OPTIMIST_LOCK is a version counter: insert writes 1, update writes the next
 * value and matches the old one, delete matches it too, and a zero row count raises
 * GcgcCorruptedRegisterException. Static helpers build SELECT statements by appending caller text
 * for WHERE and ORDER BY, and SQLIterator streams rows one at a time until it is closed.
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
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances are not tied to a connection: every database method takes the Connection from the
 * caller, except newId() which borrows one from Pool.
 */
public class CenopePafuTermConsArr {
  // ATRIBUTOS
  private long idPafuConsArr;
  /**
   * Each column is stored as three fields. The value comes first. A Null flag starts true, so a
   * fresh object reads as all-NULL. A Modified flag starts false, so a fresh object's insert
   * writes nothing but OPTIMIST_LOCK.
   */
  private boolean idPafuConsArrNull=true;
  private boolean idPafuConsArrModified=false;

  private Timestamp createDateTs;
  private boolean createDateTsNull=true;
  private boolean createDateTsModified=false;

  private Timestamp updateDateTs;
  private boolean updateDateTsNull=true;
  private boolean updateDateTsModified=false;

  private String updateUser;
  private boolean updateUserNull=true;
  private boolean updateUserModified=false;

  private String updateProgram;
  private boolean updateProgramNull=true;
  private boolean updateProgramModified=false;

  /**
   * Version counter compared in the WHERE clause of update and delete. Its Modified flag is never
   * consulted, because insert, insertAll and update always write this column themselves.
   */
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;

  private long idPafuTipoArr;
  private boolean idPafuTipoArrNull=true;
  private boolean idPafuTipoArrModified=false;

  private String codConcepto;
  private boolean codConceptoNull=true;
  private boolean codConceptoModified=false;

  private String g2on;
  private boolean g2onNull=true;
  private boolean g2onModified=false;

  private String g2off;
  private boolean g2offNull=true;
  private boolean g2offModified=false;

  private String tabla;
  private boolean tablaNull=true;
  private boolean tablaModified=false;

  // ACCESO A ATRIBUTOS
  public long getIdPafuConsArr() {
    return this.idPafuConsArr;
  }
  /**
   * A primitive long can't be null, so setting it always clears the Null flag. Any value,
   * including 0, is written as given.
   */
  public void setIdPafuConsArr(long _idPafuConsArr) {
    this.idPafuConsArr=_idPafuConsArr;
    idPafuConsArrModified=true;
    idPafuConsArrNull=false;
  }
  /**
   * Stores 0 because a long needs some value; only the Null flag makes insert and update bind SQL
   * NULL instead.
   */
  public void setNullIdPafuConsArr() {
    idPafuConsArr=0;
    idPafuConsArrModified=true;
    idPafuConsArrNull=true;
  }
  /**
   * Delegates to sumByCriteria over ID_PAFU_CONS_ARR. The result is a double, so totals above 2^53
   * lose exact integer precision.
   */
  public static double sumIdPafuConsArr(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_PAFU_CONS_ARR");
  }
  public boolean isNullIdPafuConsArr() {
    return idPafuConsArrNull;
  }
  public Timestamp getCreateDateTs() {
    return this.createDateTs;
  }
  /**
   * A null argument is accepted and turns the Null flag on, so setCreateDateTs(null) has the same
   * effect as setNullCreateDateTs.
   */
  public void setCreateDateTs(Timestamp _createDateTs) {
    this.createDateTs=_createDateTs;
    createDateTsModified=true;
    createDateTsNull=(createDateTs==null);
  }
  public void setNullCreateDateTs() {
    createDateTs=null;
    createDateTsModified=true;
    createDateTsNull=true;
  }
  public boolean isNullCreateDateTs() {
    return createDateTsNull;
  }
  public Timestamp getUpdateDateTs() {
    return this.updateDateTs;
  }
  public void setUpdateDateTs(Timestamp _updateDateTs) {
    this.updateDateTs=_updateDateTs;
    updateDateTsModified=true;
    updateDateTsNull=(updateDateTs==null);
  }
  public void setNullUpdateDateTs() {
    updateDateTs=null;
    updateDateTsModified=true;
    updateDateTsNull=true;
  }
  public boolean isNullUpdateDateTs() {
    return updateDateTsNull;
  }
  /**
   * Returns an empty string both when the field is null and when it holds the four-letter text
   * null, so callers can't tell those cases from a real empty string. Use isNullUpdateUser to
   * detect SQL NULL.
   */
  public String getUpdateUser() {
    if (this.updateUser==null) {
      return "";
    }
    if (this.updateUser.equals("null")) {
      return "";
    }
    return this.updateUser;
  }
  public void setUpdateUser(String _updateUser) {
    this.updateUser=_updateUser;
    updateUserModified=true;
    updateUserNull=(updateUser==null);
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
   * Same empty-string mapping as getUpdateUser. The raw field, not this result, is what insert and
   * update bind.
   */
  public String getUpdateProgram() {
    if (this.updateProgram==null) {
      return "";
    }
    if (this.updateProgram.equals("null")) {
      return "";
    }
    return this.updateProgram;
  }
  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram=_updateProgram;
    updateProgramModified=true;
    updateProgramNull=(updateProgram==null);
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
   * Returns 0 after a NULL was loaded, since getLong maps SQL NULL to 0.
   */
  public long getOptimistLock() {
    return this.optimistLock;
  }
  /**
   * Setting this by hand changes which version update and delete expect to find in the row.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock=_optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
  }
  public void setNullOptimistLock() {
    optimistLock=0;
    optimistLockModified=true;
    optimistLockNull=true;
  }
  /**
   * Delegates to sumByCriteria over OPTIMIST_LOCK; an empty match yields 0.
   */
  public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }
  public long getIdPafuTipoArr() {
    return this.idPafuTipoArr;
  }
  public void setIdPafuTipoArr(long _idPafuTipoArr) {
    this.idPafuTipoArr=_idPafuTipoArr;
    idPafuTipoArrModified=true;
    idPafuTipoArrNull=false;
  }
  public void setNullIdPafuTipoArr() {
    idPafuTipoArr=0;
    idPafuTipoArrModified=true;
    idPafuTipoArrNull=true;
  }
  public static double sumIdPafuTipoArr(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_PAFU_TIPO_ARR");
  }
  public boolean isNullIdPafuTipoArr() {
    return idPafuTipoArrNull;
  }
  /**
   * Like the other String getters, this maps both null and the text null to an empty string.
   */
  public String getCodConcepto() {
    if (this.codConcepto==null) {
      return "";
    }
    if (this.codConcepto.equals("null")) {
      return "";
    }
    return this.codConcepto;
  }
  public void setCodConcepto(String _codConcepto) {
    this.codConcepto=_codConcepto;
    codConceptoModified=true;
    codConceptoNull=(codConcepto==null);
  }
  public void setNullCodConcepto() {
    codConcepto=null;
    codConceptoModified=true;
    codConceptoNull=true;
  }
  public boolean isNullCodConcepto() {
    return codConceptoNull;
  }
  public String getG2on() {
    if (this.g2on==null) {
      return "";
    }
    if (this.g2on.equals("null")) {
      return "";
    }
    return this.g2on;
  }
  public void setG2on(String _g2on) {
    this.g2on=_g2on;
    g2onModified=true;
    g2onNull=(g2on==null);
  }
  public void setNullG2on() {
    g2on=null;
    g2onModified=true;
    g2onNull=true;
  }
  public boolean isNullG2on() {
    return g2onNull;
  }
  public String getG2off() {
    if (this.g2off==null) {
      return "";
    }
    if (this.g2off.equals("null")) {
      return "";
    }
    return this.g2off;
  }
  public void setG2off(String _g2off) {
    this.g2off=_g2off;
    g2offModified=true;
    g2offNull=(g2off==null);
  }
  public void setNullG2off() {
    g2off=null;
    g2offModified=true;
    g2offNull=true;
  }
  public boolean isNullG2off() {
    return g2offNull;
  }
  public String getTabla() {
    if (this.tabla==null) {
      return "";
    }
    if (this.tabla.equals("null")) {
      return "";
    }
    return this.tabla;
  }
  public void setTabla(String _tabla) {
    this.tabla=_tabla;
    tablaModified=true;
    tablaNull=(tabla==null);
  }
  public void setNullTabla() {
    tabla=null;
    tablaModified=true;
    tablaNull=true;
  }
  public boolean isNullTabla() {
    return tablaNull;
  }

  /**
   * Builds a detached copy by calling each setter, so every Modified flag of the copy ends up true
   * and inserting the copy writes all columns. String values pass through their getters, so a
   * field holding the text null is copied as an empty string with the Null flag false. The
   * Timestamp objects are passed by reference, so both objects share the same instances.
   */
  public CenopePafuTermConsArr copy() {
    CenopePafuTermConsArr newObj=new CenopePafuTermConsArr();
    if (idPafuConsArrNull) {
      newObj.setNullIdPafuConsArr();
    } else {
      newObj.setIdPafuConsArr(getIdPafuConsArr());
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
    if (updateUserNull) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(getUpdateUser());
    }
    if (updateProgramNull) {
      newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(getUpdateProgram());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (idPafuTipoArrNull) {
      newObj.setNullIdPafuTipoArr();
    } else {
      newObj.setIdPafuTipoArr(getIdPafuTipoArr());
    }
    if (codConceptoNull) {
      newObj.setNullCodConcepto();
    } else {
      newObj.setCodConcepto(getCodConcepto());
    }
    if (g2onNull) {
      newObj.setNullG2on();
    } else {
      newObj.setG2on(getG2on());
    }
    if (g2offNull) {
      newObj.setNullG2off();
    } else {
      newObj.setG2off(getG2off());
    }
    if (tablaNull) {
      newObj.setNullTabla();
    } else {
      newObj.setTabla(getTabla());
    }
    return newObj;
  }

  /**
   * Called after a successful write or a load, so the next update sends only the columns changed
   * since then.
   */
  protected void resetModifiedFlags() {
    idPafuConsArrModified=false;
    createDateTsModified=false;
    updateDateTsModified=false;
    updateUserModified=false;
    updateProgramModified=false;
    optimistLockModified=false;
    idPafuTipoArrModified=false;
    codConceptoModified=false;
    g2onModified=false;
    g2offModified=false;
    tablaModified=false;
  }

  /**
   * Marks every column as changed; delete calls this so the same object can be written back in
   * full with insert.
   */
  protected void setModifiedFlags() {
    idPafuConsArrModified=true;
    createDateTsModified=true;
    updateDateTsModified=true;
    updateUserModified=true;
    updateProgramModified=true;
    optimistLockModified=true;
    idPafuTipoArrModified=true;
    codConceptoModified=true;
    g2onModified=true;
    g2offModified=true;
    tablaModified=true;
  }

  /**
   * Builds the column and placeholder lists from the Modified flags in declaration order, then
   * binds values in that same order. The two passes must stay in step, so adding a column means
   * editing both. cFirstTime is a space before the first item and a comma afterwards. Example:
   * with only codConcepto and tabla modified, the lists become
   * "COD_CONCEPTO","TABLA","OPTIMIST_LOCK" and ?,?,?, and the lock is bound at index 3.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns=new StringBuffer(157);
    StringBuffer strValues=new StringBuffer(33);
    char cFirstTime=' ';
    if (idPafuConsArrModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_PAFU_CONS_ARR");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (createDateTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CREATE_DATE_TS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (updateDateTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_DATE_TS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_USER");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (idPafuTipoArrModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_PAFU_TIPO_ARR");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (codConceptoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_CONCEPTO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (g2onModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("G2ON");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (g2offModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("G2OFF");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (tablaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("TABLA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    // OPTIMIST_LOCK is appended unconditionally after the modified columns, so the statement
    // always has at least one column and one placeholder.
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
    // 49 is only a capacity hint for the fixed text around the lists; StringBuffer grows if it is
    // too small.
    StringBuffer strSentence=new StringBuffer(49+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_PAFU_TERM_CONS_ARR(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps=null;
    int iIndex=1;

    try {
      ps=_connection.prepareStatement(strSentence.toString());
      if (idPafuConsArrModified) {
        if (idPafuConsArrNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idPafuConsArr);
        }
        iIndex++;
      }
      if (createDateTsModified) {
        if (createDateTsNull) {
          ps.setNull(iIndex,Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, createDateTs);
        }
        iIndex++;
      }
      if (updateDateTsModified) {
        if (updateDateTsNull) {
          ps.setNull(iIndex,Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, updateDateTs);
        }
        iIndex++;
      }
      if (updateUserModified) {
        if (updateUserNull) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateUser);
        }
        iIndex++;
      }
      if (updateProgramModified) {
        if (updateProgramNull) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateProgram);
        }
        iIndex++;
      }
      if (idPafuTipoArrModified) {
        if (idPafuTipoArrNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idPafuTipoArr);
        }
        iIndex++;
      }
      if (codConceptoModified) {
        if (codConceptoNull) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex, codConcepto);
        }
        iIndex++;
      }
      if (g2onModified) {
        if (g2onNull) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex, g2on);
        }
        iIndex++;
      }
      if (g2offModified) {
        if (g2offNull) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex, g2off);
        }
        iIndex++;
      }
      if (tablaModified) {
        if (tablaNull) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex, tabla);
        }
        iIndex++;
      }
      // A new row always starts at version 1. The in-memory lock is set before executeUpdate runs,
      // so it reads 1 even if the statement throws.
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    // Reached only when executeUpdate did not throw. On failure the Modified flags survive, so a
    // retry sends the same columns.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes every column in a fixed order regardless of the Modified flags, binding SQL NULL
   * wherever a Null flag is set.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    final String SQL_INSERT_ALL="INSERT INTO CENOPE_PAFU_TERM_CONS_ARR(ID_PAFU_CONS_ARR,CREATE_DATE_TS,UPDATE_DATE_TS,UPDATE_USER,UPDATE_PROGRAM,ID_PAFU_TIPO_ARR,COD_CONCEPTO,G2ON,G2OFF,TABLA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    PreparedStatement ps=null;
    int iIndex=1;

    try {
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if (idPafuConsArrNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idPafuConsArr);
      }
      iIndex++;
      if (createDateTsNull) {
        ps.setNull(iIndex,Types.TIMESTAMP);
      } else {
        // Rebuilding the Timestamp from getTime keeps whole milliseconds but drops any finer
        // nanoseconds held by the stored value.
        ps.setTimestamp(iIndex,new Timestamp(createDateTs.getTime()));
      }
      iIndex++;
      if (updateDateTsNull) {
        ps.setNull(iIndex,Types.TIMESTAMP);
      } else {
        ps.setTimestamp(iIndex,new Timestamp(updateDateTs.getTime()));
      }
      iIndex++;
      if (updateUserNull) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateUser);
      }
      iIndex++;
      if (updateProgramNull) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateProgram);
      }
      iIndex++;
      if (idPafuTipoArrNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idPafuTipoArr);
      }
      iIndex++;
      if (codConceptoNull) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex, codConcepto);
      }
      iIndex++;
      if (g2onNull) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex, g2on);
      }
      iIndex++;
      if (g2offNull) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex, g2off);
      }
      iIndex++;
      if (tablaNull) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex, tabla);
      }
      iIndex++;
      ps.setLong(iIndex,1);
      setOptimistLock(1);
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
   * Sends only the modified columns plus OPTIMIST_LOCK. When nothing was modified it returns true
   * without touching the database. The return value is true on every path that does not throw.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet=new StringBuffer(179);
    char cFirstTime=' ';
    boolean hasColumnToUpdate=false;
    long lNextOptimistLock=1;
    if (this.idPafuConsArrModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_CONS_ARR");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.createDateTsModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE_TS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.updateDateTsModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE_TS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.idPafuTipoArrModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_TIPO_ARR");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.codConceptoModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_CONCEPTO");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.g2onModified) {
      strSet.append(cFirstTime);
      strSet.append("G2ON");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.g2offModified) {
      strSet.append(cFirstTime);
      strSet.append("G2OFF");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.tablaModified) {
      strSet.append(cFirstTime);
      strSet.append("TABLA");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    // The lock column is always in strSet, so this flag, not the length of strSet, decides whether
    // a statement is sent. An unchanged object keeps its current lock.
    if (hasColumnToUpdate) {
      StringBuffer strSentence=new StringBuffer(82+strSet.length());
      //UPDATE CENOPE_PAFU_TERM_CONS_ARR SET <strSet> WHERE ID_PAFU_CONS_ARR=? AND OPTIMIST_LOCK=?
      strSentence.append("UPDATE CENOPE_PAFU_TERM_CONS_ARR SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_PAFU_CONS_ARR=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate=null;
      int iIndex=1;

      try {
        psUpdate=_connection.prepareStatement(strSentence.toString());
        if (idPafuConsArrModified) {
          if (idPafuConsArrNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idPafuConsArr);
          }
          iIndex++;
        }
        if (createDateTsModified) {
          if (createDateTsNull) {
            psUpdate.setNull(iIndex,Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(iIndex,createDateTs);
          }
          iIndex++;
        }
        if (updateDateTsModified) {
          if (updateDateTsNull) {
            psUpdate.setNull(iIndex,Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(iIndex,updateDateTs);
          }
          iIndex++;
        }
        if (updateUserModified) {
          if (updateUserNull) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,updateUser);
          }
          iIndex++;
        }
        if (updateProgramModified) {
          if (updateProgramNull) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,updateProgram);
          }
          iIndex++;
        }
        if (idPafuTipoArrModified) {
          if (idPafuTipoArrNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idPafuTipoArr);
          }
          iIndex++;
        }
        if (codConceptoModified) {
          if (codConceptoNull) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,codConcepto);
          }
          iIndex++;
        }
        if (g2onModified) {
          if (g2onNull) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,g2on);
          }
          iIndex++;
        }
        if (g2offModified) {
          if (g2offNull) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,g2off);
          }
          iIndex++;
        }
        if (tablaModified) {
          if (tablaNull) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,tabla);
          }
          iIndex++;
        }
        // the lock counter wraps back to 1 after 99
        if (optimistLock<99) {
          // Example: a lock of 41 gives 42, 98 gives 99, and 99 gives 1.
          lNextOptimistLock=optimistLock+1;
        } else {
          lNextOptimistLock=1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        // The row is located by the in-memory id, which is the new value if setIdPafuConsArr was
        // called since the load. It must also match the old lock, so a concurrent writer that
        // already bumped the lock makes the match fail.
        psUpdate.setLong(iIndex,idPafuConsArr);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);
        // Zero rows means no row had this id with this lock. The exception leaves the in-memory
        // lock and the Modified flags as they were.
        if (psUpdate.executeUpdate()==0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_CONS_ARR");
        }
      } finally {
        if (psUpdate!=null) {
          psUpdate.close();
        }
      }
      // Set only after success, so the object's lock equals the row's new lock for the next update
      // or delete.
      this.setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row matching both id and lock, ignoring the Modified flags. The Null flags are not
   * checked, so a null id or lock is sent as its stored 0.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    final String SQL_DELETE="DELETE FROM CENOPE_PAFU_TERM_CONS_ARR WHERE ID_PAFU_CONS_ARR=? AND OPTIMIST_LOCK=?";
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idPafuConsArr);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      if (ps.executeUpdate()==0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_CONS_ARR");
      }
    } finally {
      if (ps!=null) {
        ps.close();
      }
    }
    // Every column is marked modified once the row is gone, so insert on this object would
    // recreate it with all columns, starting again at lock 1.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns a loaded object for the first matching row, or null when no row has this id.
   */
  public static CenopePafuTermConsArr read(Connection _connection,long _idPafuConsArr) throws SQLException {
      final String SQL_READ="SELECT * FROM CENOPE_PAFU_TERM_CONS_ARR WHERE ID_PAFU_CONS_ARR=?";
    CenopePafuTermConsArr refCenopePafuTermConsArr=new CenopePafuTermConsArr();
    PreparedStatement ps=null;
    int iIndex=1;
    ps=_connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idPafuConsArr);
    iIndex++;
    ResultSet rs=ps.executeQuery();
    if (rs.next()) {
      refCenopePafuTermConsArr.loadResultSet(rs);
    } else {
      refCenopePafuTermConsArr=null;
    }
    // Closing the statement also closes its ResultSet, as JDBC specifies.
    ps.close();
    return refCenopePafuTermConsArr;
  }

  /**
   * Reads columns by name, so the column order of SELECT * does not matter. It reads only the
   * current row and never moves the cursor. Numeric columns that are NULL come back as 0 from
   * getLong, so the Null flags taken from wasNull are the only record of NULL. Resetting the
   * Modified flags at the end means a loaded object updates nothing until a setter is called.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idPafuConsArr=_rs.getLong("ID_PAFU_CONS_ARR");
    idPafuConsArrNull=_rs.wasNull();
    // wasNull below refers to whichever getTimestamp call ran last, which reads the same column in
    // both branches, so the flag is correct either way.
    if (_rs.getTimestamp("CREATE_DATE_TS")!=null) {
      createDateTs=_rs.getTimestamp("CREATE_DATE_TS");
    }  else {
      createDateTs=null;
    }
    createDateTsNull=_rs.wasNull();
    if (_rs.getTimestamp("UPDATE_DATE_TS")!=null) {
      updateDateTs=_rs.getTimestamp("UPDATE_DATE_TS");
    }  else {
      updateDateTs=null;
    }
    updateDateTsNull=_rs.wasNull();
    updateUser=_rs.getString("UPDATE_USER");
    updateUserNull=_rs.wasNull();
    updateProgram=_rs.getString("UPDATE_PROGRAM");
    updateProgramNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();
    idPafuTipoArr=_rs.getLong("ID_PAFU_TIPO_ARR");
    idPafuTipoArrNull=_rs.wasNull();
    codConcepto=_rs.getString("COD_CONCEPTO");
    codConceptoNull=_rs.wasNull();
    g2on=_rs.getString("G2ON");
    g2onNull=_rs.wasNull();
    g2off=_rs.getString("G2OFF");
    g2offNull=_rs.wasNull();
    tabla=_rs.getString("TABLA");
    tablaNull=_rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Appends _where and _sort verbatim, leaving them out when they are null or only whitespace. All
   * rows are loaded into the returned Vector, which is empty rather than null when nothing
   * matches.
   */
  public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
    String query="SELECT * FROM CENOPE_PAFU_TERM_CONS_ARR ";

    if (_where!=null && _where.trim().length()>0) {
      query+="WHERE "+_where+" ";
    }
    if (_sort!=null && _sort.trim().length()>0) {
      query+=" ORDER BY "+_sort+" ";
    }
    // A plain Statement is used because the SQL text is assembled at run time. It is closed here
    // once every row has been read.
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs= myStatement.executeQuery(query);
    Vector myCenopePafuTermConsArres=new Vector();
    while (ls_rs.next()) {
      CenopePafuTermConsArr myCenopePafuTermConsArr=new CenopePafuTermConsArr();
      myCenopePafuTermConsArr.loadResultSet(ls_rs);
      myCenopePafuTermConsArres.addElement(myCenopePafuTermConsArr);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePafuTermConsArres;
  }

  /**
   * Unlike search, the Statement and ResultSet stay open and are handed to SQLIterator, so the
   * caller must call close on the iterator to release them.
   */
  public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
    String query="SELECT * FROM CENOPE_PAFU_TERM_CONS_ARR ";

    if (_where!=null && _where.trim().length()>0) {
      query+="WHERE "+_where+" ";
    }
    if (_sort!=null && _sort.trim().length()>0) {
      query+=" ORDER BY "+_sort+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ISQLIterator itCenopePafuTermConsArres=new SQLIterator(ls_rs);
    return itCenopePafuTermConsArres;
  }

  /**
   * COUNT(*) always returns exactly one row, so next is called without checking its result.
   */
  public static long countByCriteria(Connection _connection,String _where) throws SQLException {
    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_TERM_CONS_ARR ";

    if (_where!=null && _where.trim().length()>0) {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    long li_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return li_recordCount;
  }

  /**
   * The column name is concatenated into the SQL. When no row matches, SUM yields NULL and
   * getDouble returns 0.0, so an empty match sums to 0 rather than failing.
   */
  private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
    String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAFU_TERM_CONS_ARR ";

    if (_where!=null && _where.trim().length()>0) {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory=ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Applies an aggregate such as MAX or MIN and normalises the type of the result. A BigDecimal
   * becomes a Double, and a Timestamp becomes a java.sql.Date with the same milliseconds. Any
   * other type is returned unchanged, and a NULL aggregate gives null.
   */
  private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
    String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PAFU_TERM_CONS_ARR ";

    if (_where!=null && _where.trim().length()>0) {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Object obj_result=null;
    if (ls_rs.next()) {
      obj_result=ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result=new Double(((BigDecimal)obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
        obj_result=new java.sql.Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }

  /**
   * Asks the default sequence generator for the next value of CENOPE_SEQ_PAFU_TERM_CONS_ARR,
   * passing this class's name. The value is stored through setIdPafuConsArr, so a following insert
   * includes the id.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdPafuConsArr(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PAFU_TERM_CONS_ARR", this.getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from the Pool singleton and returns it in the finally block, even when
   * the sequence call throws.
   */
  public void newId() throws SQLException {
    Pool refPool=Pool.getInstance();
    Connection conn=null;
    try {
      conn=refPool.getConnection();
      newId(conn);
    } finally {
      if (conn!=null) {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Reads one row ahead: ne records whether the cursor stands on a row not yet returned.
   */
  protected static class SQLIterator implements ISQLIterator {
  ResultSet rs;
  boolean ne;

  public SQLIterator(ResultSet _rs) throws SQLException {
    rs=_rs;
    // Advancing here makes hasNext correct before the first call to next; an empty result gives
    // false at once.
    ne=rs.next();
  }

  public boolean hasNext() throws SQLException {
    return ne;
  }

  /**
   * Loads the current row before moving the cursor, because loadResultSet reads wherever the
   * cursor stands. Past the end it throws NoSuchElementException.
   */
  public Object next() throws SQLException {
    if (hasNext()) {
      CenopePafuTermConsArr myCenopePafuTermConsArr=new CenopePafuTermConsArr();
      myCenopePafuTermConsArr.loadResultSet(rs);
      ne=rs.next();
      return myCenopePafuTermConsArr;
    } else {
      throw new NoSuchElementException();
    }
  }

  /**
   * The Statement is fetched before the ResultSet is closed, because JDBC methods other than close
   * throw SQLException on a closed ResultSet. This method is the only place that releases what
   * searchIterator opened.
   */
  public void close() throws SQLException {
    Statement st = rs.getStatement();
    rs.close();
    st.close();
  }
}
}
