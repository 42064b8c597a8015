/*
 * Maps one row of the CENOPE_PROCA_DECADALE table to an object and runs the SQL that reads,
 * inserts, updates, deletes, counts and aggregates those rows over a caller-supplied JDBC
 * connection. Each column has a value field, a null flag and a modified flag. Setters raise the
 * modified flag; loadResultSet, insert, insertAll and a successful update clear it, and insert and
 * update build their column lists only from modified columns. OPTIMIST_LOCK acts as a row version:
 * inserts store 1, update and delete match on it, and update advances it. Static finders append
 * caller text after WHERE and ORDER BY, and searchIterator hands rows out one at a time through
 * the nested SQLIterator.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

/**
 * A fresh instance has every null flag true and every modified flag false, so insert on it writes
 * only CREATE_DATE, filled with the current time, and OPTIMIST_LOCK.
 */
public class CenopeProcaDecadale
{
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PROCA_DECADALE(ID_PROCA_DECADALE,COD_ESTADO,COD_USUARIO_CONV,FEC_PLAN,FEC_INI_PERIODO,FEC_FIN_PERIODO,FEC_CONVALIDA,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PROCA_DECADALE WHERE ID_PROCA_DECADALE=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_PROCA_DECADALE WHERE ID_PROCA_DECADALE=?";
  /**
   * Every column below repeats this triple: the value, a null flag that starts true, and a
   * modified flag that starts false and decides whether insert and update touch the column; the
   * null flag, not the value, says whether the column is NULL.
   */
  private long idProcaDecadale;
  private boolean idProcaDecadaleNull = true;
  private boolean idProcaDecadaleModified = false;
  private String codEstado;
  private boolean codEstadoNull = true;
  private boolean codEstadoModified = false;
  private String codUsuarioConv;
  private boolean codUsuarioConvNull = true;
  private boolean codUsuarioConvModified = false;
  private Date fecPlan;
  private boolean fecPlanNull = true;
  private boolean fecPlanModified = false;
  private Date fecIniPeriodo;
  private boolean fecIniPeriodoNull = true;
  private boolean fecIniPeriodoModified = false;
  private Date fecFinPeriodo;
  private boolean fecFinPeriodoNull = true;
  private boolean fecFinPeriodoModified = false;
  private Date fecConvalida;
  private boolean fecConvalidaNull = true;
  private boolean fecConvalidaModified = false;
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
   * Row version matched in the update and delete WHERE clauses; insert and insertAll always write
   * 1, and update cycles it through 1 to 99.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  public long getIdProcaDecadale()
  {
    return this.idProcaDecadale;
  }

  /**
   * Marks the id as set and modified, so insert includes ID_PROCA_DECADALE and update rewrites it;
   * newId calls this with a sequence value.
   */
  public void setIdProcaDecadale(long _idProcaDecadale) {
    this.idProcaDecadale = _idProcaDecadale;
    this.idProcaDecadaleModified = true;
    this.idProcaDecadaleNull = false;
  }

  /**
   * Stores 0 together with the null flag, so insert and update bind SQL NULL for the column rather
   * than the 0.
   */
  public void setNullIdProcaDecadale()
  {
    this.idProcaDecadale = 0L;
    this.idProcaDecadaleModified = true;
    this.idProcaDecadaleNull = true;
  }

  /**
   * Delegates to sumByCriteria with the ID_PROCA_DECADALE column, so a _where that matches no row
   * gives 0.0.
   */
  public static double sumIdProcaDecadale(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_PROCA_DECADALE");
  }

  public boolean isNullIdProcaDecadale()
  {
    return this.idProcaDecadaleNull;
  }

  /**
   * Returns an empty string both for a null value and for the literal text "null", so callers
   * never receive null; isNullCodEstado is the way to tell a real NULL apart from an empty string.
   */
  public String getCodEstado()
  {
    if (this.codEstado == null)
      return "";
    if (this.codEstado.equals("null")) {
      return "";
    }
    return this.codEstado;
  }

  /**
   * A null argument sets the null flag, so setCodEstado(null) has the same effect as
   * setNullCodEstado.
   */
  public void setCodEstado(String _codEstado) {
    this.codEstado = _codEstado;
    this.codEstadoModified = true;
    this.codEstadoNull = (this.codEstado == null);
  }

  public void setNullCodEstado()
  {
    this.codEstado = null;
    this.codEstadoModified = true;
    this.codEstadoNull = true;
  }

  public boolean isNullCodEstado()
  {
    return this.codEstadoNull;
  }

  /**
   * Same normalisation as getCodEstado: null or the literal "null" comes back as an empty string.
   */
  public String getCodUsuarioConv()
  {
    if (this.codUsuarioConv == null)
      return "";
    if (this.codUsuarioConv.equals("null")) {
      return "";
    }
    return this.codUsuarioConv;
  }

  public void setCodUsuarioConv(String _codUsuarioConv) {
    this.codUsuarioConv = _codUsuarioConv;
    this.codUsuarioConvModified = true;
    this.codUsuarioConvNull = (this.codUsuarioConv == null);
  }

  public void setNullCodUsuarioConv()
  {
    this.codUsuarioConv = null;
    this.codUsuarioConvModified = true;
    this.codUsuarioConvNull = true;
  }

  public boolean isNullCodUsuarioConv()
  {
    return this.codUsuarioConvNull;
  }

  /**
   * Returns the stored object itself, so changing it through setTime changes this record without
   * raising fecPlanModified.
   */
  public Date getFecPlan()
  {
    return this.fecPlan;
  }

  /**
   * Stores the result of SQLLanguageHelper.simpleDateWithoutTime for the argument, while
   * setFecPlanExtended stores the argument unchanged; the null flag follows whatever value ends up
   * stored.
   */
  public void setFecPlan(Date _fecPlan) {
    this.fecPlan = SQLLanguageHelper.simpleDateWithoutTime(_fecPlan);
    this.fecPlanModified = true;
    this.fecPlanNull = (this.fecPlan == null);
  }

  /**
   * Used by copy so the copied date keeps exactly the value held by the source, without passing
   * through SQLLanguageHelper.
   */
  public void setFecPlanExtended(Date _fecPlan) {
    this.fecPlan = _fecPlan;
    this.fecPlanModified = true;
    this.fecPlanNull = (this.fecPlan == null);
  }

  public void setNullFecPlan()
  {
    this.fecPlan = null;
    this.fecPlanModified = true;
    this.fecPlanNull = true;
  }

  public boolean isNullFecPlan()
  {
    return this.fecPlanNull;
  }

  public Date getFecIniPeriodo()
  {
    return this.fecIniPeriodo;
  }

  /**
   * Same pattern as setFecPlan: the value goes through SQLLanguageHelper.simpleDateWithoutTime
   * before it is stored and flagged.
   */
  public void setFecIniPeriodo(Date _fecIniPeriodo) {
    this.fecIniPeriodo = SQLLanguageHelper.simpleDateWithoutTime(_fecIniPeriodo);
    this.fecIniPeriodoModified = true;
    this.fecIniPeriodoNull = (this.fecIniPeriodo == null);
  }

  public void setFecIniPeriodoExtended(Date _fecIniPeriodo) {
    this.fecIniPeriodo = _fecIniPeriodo;
    this.fecIniPeriodoModified = true;
    this.fecIniPeriodoNull = (this.fecIniPeriodo == null);
  }

  public void setNullFecIniPeriodo()
  {
    this.fecIniPeriodo = null;
    this.fecIniPeriodoModified = true;
    this.fecIniPeriodoNull = true;
  }

  public boolean isNullFecIniPeriodo()
  {
    return this.fecIniPeriodoNull;
  }

  public Date getFecFinPeriodo()
  {
    return this.fecFinPeriodo;
  }

  /**
   * Same pattern as setFecPlan, applied to FEC_FIN_PERIODO.
   */
  public void setFecFinPeriodo(Date _fecFinPeriodo) {
    this.fecFinPeriodo = SQLLanguageHelper.simpleDateWithoutTime(_fecFinPeriodo);
    this.fecFinPeriodoModified = true;
    this.fecFinPeriodoNull = (this.fecFinPeriodo == null);
  }

  public void setFecFinPeriodoExtended(Date _fecFinPeriodo) {
    this.fecFinPeriodo = _fecFinPeriodo;
    this.fecFinPeriodoModified = true;
    this.fecFinPeriodoNull = (this.fecFinPeriodo == null);
  }

  public void setNullFecFinPeriodo()
  {
    this.fecFinPeriodo = null;
    this.fecFinPeriodoModified = true;
    this.fecFinPeriodoNull = true;
  }

  public boolean isNullFecFinPeriodo()
  {
    return this.fecFinPeriodoNull;
  }

  public Date getFecConvalida()
  {
    return this.fecConvalida;
  }

  /**
   * Same pattern as setFecPlan, applied to FEC_CONVALIDA.
   */
  public void setFecConvalida(Date _fecConvalida) {
    this.fecConvalida = SQLLanguageHelper.simpleDateWithoutTime(_fecConvalida);
    this.fecConvalidaModified = true;
    this.fecConvalidaNull = (this.fecConvalida == null);
  }

  public void setFecConvalidaExtended(Date _fecConvalida) {
    this.fecConvalida = _fecConvalida;
    this.fecConvalidaModified = true;
    this.fecConvalidaNull = (this.fecConvalida == null);
  }

  public void setNullFecConvalida()
  {
    this.fecConvalida = null;
    this.fecConvalidaModified = true;
    this.fecConvalidaNull = true;
  }

  public boolean isNullFecConvalida()
  {
    return this.fecConvalidaNull;
  }

  public Date getCreateDate()
  {
    return this.createDate;
  }

  /**
   * Unlike the other date setters this one stores the argument as given, so the default
   * CREATE_DATE that insert builds from System.currentTimeMillis keeps its time of day when bound.
   */
  public void setCreateDate(Date _createDate) {
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  /**
   * Identical to setCreateDate; both keep the argument as given.
   */
  public void setCreateDateExtended(Date _createDate) {
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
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
    return this.updateDate;
  }

  /**
   * Passes the value through SQLLanguageHelper.simpleDateWithoutTime, like setFecPlan;
   * setUpdateDateExtended skips that step.
   */
  public void setUpdateDate(Date _updateDate) {
    this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
  }

  public void setUpdateDateExtended(Date _updateDate) {
    this.updateDate = _updateDate;
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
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
   * Same normalisation as getCodEstado: null or the literal "null" comes back as an empty string.
   */
  public String getUpdateUser()
  {
    if (this.updateUser == null)
      return "";
    if (this.updateUser.equals("null")) {
      return "";
    }
    return this.updateUser;
  }

  public void setUpdateUser(String _updateUser) {
    this.updateUser = _updateUser;
    this.updateUserModified = true;
    this.updateUserNull = (this.updateUser == null);
  }

  public void setNullUpdateUser()
  {
    this.updateUser = null;
    this.updateUserModified = true;
    this.updateUserNull = true;
  }

  public boolean isNullUpdateUser()
  {
    return this.updateUserNull;
  }

  /**
   * Same normalisation as getCodEstado: null or the literal "null" comes back as an empty string.
   */
  public String getUpdateProgram()
  {
    if (this.updateProgram == null)
      return "";
    if (this.updateProgram.equals("null")) {
      return "";
    }
    return this.updateProgram;
  }

  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram = _updateProgram;
    this.updateProgramModified = true;
    this.updateProgramNull = (this.updateProgram == null);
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

  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  /**
   * Called by insert, insertAll and update to record the version now in the row; because it is
   * public, a caller can also set it so that update and delete match a version obtained elsewhere.
   */
  public void setOptimistLock(long _optimistLock) {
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

  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()
  {
    return this.optimistLockNull;
  }

  /**
   * Builds the new instance field by field through its setters, so every modified flag in the copy
   * ends up true and an insert of the copy names all twelve columns. String fields go through
   * their getters, so a stored literal "null" arrives as an empty string. Dates other than
   * CREATE_DATE use the Extended setters to skip SQLLanguageHelper, and the copy refers to the
   * same Date objects as the source.
   */
  public CenopeProcaDecadale copy()
  {
    CenopeProcaDecadale newObj = new CenopeProcaDecadale();
    if (this.idProcaDecadaleNull)
      newObj.setNullIdProcaDecadale();
    else {
      newObj.setIdProcaDecadale(getIdProcaDecadale());
    }
    if (this.codEstadoNull)
      newObj.setNullCodEstado();
    else {
      newObj.setCodEstado(getCodEstado());
    }
    if (this.codUsuarioConvNull)
      newObj.setNullCodUsuarioConv();
    else {
      newObj.setCodUsuarioConv(getCodUsuarioConv());
    }
    if (this.fecPlanNull)
      newObj.setNullFecPlan();
    else {
      newObj.setFecPlanExtended(getFecPlan());
    }
    if (this.fecIniPeriodoNull)
      newObj.setNullFecIniPeriodo();
    else {
      newObj.setFecIniPeriodoExtended(getFecIniPeriodo());
    }
    if (this.fecFinPeriodoNull)
      newObj.setNullFecFinPeriodo();
    else {
      newObj.setFecFinPeriodoExtended(getFecFinPeriodo());
    }
    if (this.fecConvalidaNull)
      newObj.setNullFecConvalida();
    else {
      newObj.setFecConvalidaExtended(getFecConvalida());
    }
    if (this.createDateNull)
      newObj.setNullCreateDate();
    else {
      newObj.setCreateDate(getCreateDate());
    }
    if (this.updateDateNull)
      newObj.setNullUpdateDate();
    else {
      newObj.setUpdateDateExtended(getUpdateDate());
    }
    if (this.updateUserNull)
      newObj.setNullUpdateUser();
    else {
      newObj.setUpdateUser(getUpdateUser());
    }
    if (this.updateProgramNull)
      newObj.setNullUpdateProgram();
    else {
      newObj.setUpdateProgram(getUpdateProgram());
    }
    if (this.optimistLockNull)
      newObj.setNullOptimistLock();
    else {
      newObj.setOptimistLock(getOptimistLock());
    }
    return newObj;
  }

  /**
   * Marks the object as matching the row just read or written; called after loadResultSet, insert,
   * insertAll and a successful update so that a following update sends only later changes.
   */
  protected void resetModifiedFlags()
  {
    this.idProcaDecadaleModified = false;
    this.codEstadoModified = false;
    this.codUsuarioConvModified = false;
    this.fecPlanModified = false;
    this.fecIniPeriodoModified = false;
    this.fecFinPeriodoModified = false;
    this.fecConvalidaModified = false;
    this.createDateModified = false;
    this.updateDateModified = false;
    this.updateUserModified = false;
    this.updateProgramModified = false;
    this.optimistLockModified = false;
  }

  /**
   * Called after delete, so every column counts as changed and a following insert writes the whole
   * record back.
   */
  protected void setModifiedFlags()
  {
    this.idProcaDecadaleModified = true;
    this.codEstadoModified = true;
    this.codUsuarioConvModified = true;
    this.fecPlanModified = true;
    this.fecIniPeriodoModified = true;
    this.fecFinPeriodoModified = true;
    this.fecConvalidaModified = true;
    this.createDateModified = true;
    this.updateDateModified = true;
    this.updateUserModified = true;
    this.updateProgramModified = true;
    this.optimistLockModified = true;
  }

  /**
   * Inserts only the columns whose modified flag is set, plus OPTIMIST_LOCK, so the database
   * supplies defaults for the rest. Column names and placeholders are built in one pass and values
   * are bound in a second pass in the same order. The two passes must stay aligned or values land
   * in the wrong columns.
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(190);
    StringBuffer strValues = new StringBuffer(36);

    // Starts as a space and becomes a comma after the first column, so the list needs no
    // trailing-comma cleanup; the first entry is simply preceded by a space.
    char cFirstTime = ' ';

    // Fills CREATE_DATE with the current time unless the caller set or nulled it; either way
    // createDateModified is now true, so the column is always included.
    if (!this.createDateModified)
      setCreateDate(new Date(System.currentTimeMillis()));
    // Each name is wrapped in double quotes, which makes it a quoted identifier that must match
    // the table's column name exactly, including case.
    if (this.idProcaDecadaleModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PROCA_DECADALE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.codEstadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ESTADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.codUsuarioConvModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_CONV");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.fecPlanModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_PLAN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.fecIniPeriodoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_INI_PERIODO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.fecFinPeriodoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_FIN_PERIODO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.fecConvalidaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_CONVALIDA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended last and unconditionally. With only COD_ESTADO set, the columns
    // read  "COD_ESTADO","CREATE_DATE","OPTIMIST_LOCK" and the values  ?,?,?.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // The size given is only the starting capacity; StringBuffer grows if the text is longer.
    StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PROCA_DECADALE(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // Placeholder position, advanced once per bound column in the same order in which the column
    // list was built.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());

      if (this.idProcaDecadaleModified) {
        // A modified column whose null flag is set is bound as SQL NULL with a NUMERIC type hint
        // instead of the stored 0.
        if (this.idProcaDecadaleNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else {
          ps.setLong(iIndex, this.idProcaDecadale);
        }
        iIndex++;
      }
      if (this.codEstadoModified) {
        if (this.codEstadoNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else {
          ps.setString(iIndex, this.codEstado);
        }
        iIndex++;
      }
      if (this.codUsuarioConvModified) {
        if (this.codUsuarioConvNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else {
          ps.setString(iIndex, this.codUsuarioConv);
        }
        iIndex++;
      }
      if (this.fecPlanModified) {
        if (this.fecPlanNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else {
          // Dates are bound as a Timestamp built from the millisecond value, so any time of day
          // held in the Date reaches the column.
          ps.setTimestamp(iIndex, new Timestamp(this.fecPlan.getTime()));
        }
        iIndex++;
      }
      if (this.fecIniPeriodoModified) {
        if (this.fecIniPeriodoNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else {
          ps.setTimestamp(iIndex, new Timestamp(this.fecIniPeriodo.getTime()));
        }
        iIndex++;
      }
      if (this.fecFinPeriodoModified) {
        if (this.fecFinPeriodoNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else {
          ps.setTimestamp(iIndex, new Timestamp(this.fecFinPeriodo.getTime()));
        }
        iIndex++;
      }
      if (this.fecConvalidaModified) {
        if (this.fecConvalidaNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else {
          ps.setTimestamp(iIndex, new Timestamp(this.fecConvalida.getTime()));
        }
        iIndex++;
      }
      if (this.createDateModified) {
        if (this.createDateNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else {
          ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
        }
        iIndex++;
      }
      if (this.updateDateModified) {
        if (this.updateDateNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else {
          ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
        }
        iIndex++;
      }
      if (this.updateUserModified) {
        if (this.updateUserNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else {
          ps.setString(iIndex, this.updateUser);
        }
        iIndex++;
      }
      if (this.updateProgramModified) {
        if (this.updateProgramNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else {
          ps.setString(iIndex, this.updateProgram);
        }
        iIndex++;
      }
      // The version placeholder is always last and always receives 1. The object records 1 before
      // the statement runs, so if executeUpdate throws, the object already holds version 1 while
      // its modified flags stay set.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    // Reached only after executeUpdate returned; the method always returns true, and failures
    // surface as SQLException.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all twelve columns regardless of modified flags, binding SQL NULL for every column
   * whose null flag is set. Unlike insert it does not fill CREATE_DATE, so a record without one is
   * inserted with NULL there.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      // Placeholder order matches the column order of the statement text, and iIndex advances
      // after each column.
      ps = _connection.prepareStatement("INSERT INTO CENOPE_PROCA_DECADALE(ID_PROCA_DECADALE,COD_ESTADO,COD_USUARIO_CONV,FEC_PLAN,FEC_INI_PERIODO,FEC_FIN_PERIODO,FEC_CONVALIDA,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");

      if (this.idProcaDecadaleNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else {
        ps.setLong(iIndex, this.idProcaDecadale);
      }
      iIndex++;

      if (this.codEstadoNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else {
        ps.setString(iIndex, this.codEstado);
      }
      iIndex++;

      if (this.codUsuarioConvNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else {
        ps.setString(iIndex, this.codUsuarioConv);
      }
      iIndex++;

      if (this.fecPlanNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else {
        ps.setTimestamp(iIndex, new Timestamp(this.fecPlan.getTime()));
      }
      iIndex++;

      if (this.fecIniPeriodoNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else {
        ps.setTimestamp(iIndex, new Timestamp(this.fecIniPeriodo.getTime()));
      }
      iIndex++;

      if (this.fecFinPeriodoNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else {
        ps.setTimestamp(iIndex, new Timestamp(this.fecFinPeriodo.getTime()));
      }
      iIndex++;

      if (this.fecConvalidaNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else {
        ps.setTimestamp(iIndex, new Timestamp(this.fecConvalida.getTime()));
      }
      iIndex++;

      if (this.createDateNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else {
        ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
      }
      iIndex++;

      if (this.updateDateNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else {
        ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
      }
      iIndex++;

      if (this.updateUserNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else {
        ps.setString(iIndex, this.updateUser);
      }
      iIndex++;

      if (this.updateProgramNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else {
        ps.setString(iIndex, this.updateProgram);
      }
      iIndex++;
      // After eleven increments iIndex is 12, the OPTIMIST_LOCK placeholder, which receives
      // version 1 as in insert.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);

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
   * Sends only the modified columns, always adds the next OPTIMIST_LOCK value, and matches the row
   * on ID_PROCA_DECADALE and the version the object holds. When no column is modified it runs no
   * SQL and still returns true. When no row has that id and version, nothing changes and
   * GcgcCorruptedRegisterException is thrown.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(214);

    char cFirstTime = ' ';

    boolean hasColumnToUpdate = false;
    // Default next version; it is replaced inside the try by the value computed from optimistLock.
    long lNextOptimistLock = 1L;

    // optimistLockModified is never checked; the version column is handled separately after the
    // other columns.
    if (this.idProcaDecadaleModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PROCA_DECADALE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.codEstadoModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_ESTADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.codUsuarioConvModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_CONV");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.fecPlanModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_PLAN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.fecIniPeriodoModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_INI_PERIODO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.fecFinPeriodoModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_FIN_PERIODO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.fecConvalidaModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_CONVALIDA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.createDateModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateDateModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The version column is appended without setting hasColumnToUpdate, so on its own it never
    // causes a statement to run.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate)
    {
      // The size given is only the starting capacity of the buffer.
      StringBuffer strSentence = new StringBuffer(79 + strSet.length());
      strSentence.append("UPDATE CENOPE_PROCA_DECADALE SET ");
      strSentence.append(strSet);
      // The WHERE clause uses the id and version held in memory; if the id itself was modified,
      // the new id is what gets matched.
      strSentence.append(" WHERE ID_PROCA_DECADALE=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        if (this.idProcaDecadaleModified) {
          if (this.idProcaDecadaleNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else {
            psUpdate.setLong(iIndex, this.idProcaDecadale);
          }
          iIndex++;
        }
        if (this.codEstadoModified) {
          if (this.codEstadoNull)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else {
            psUpdate.setString(iIndex, this.codEstado);
          }
          iIndex++;
        }
        if (this.codUsuarioConvModified) {
          if (this.codUsuarioConvNull)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else {
            psUpdate.setString(iIndex, this.codUsuarioConv);
          }
          iIndex++;
        }
        if (this.fecPlanModified) {
          if (this.fecPlanNull)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecPlan.getTime()));
          }
          iIndex++;
        }
        if (this.fecIniPeriodoModified) {
          if (this.fecIniPeriodoNull)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecIniPeriodo.getTime()));
          }
          iIndex++;
        }
        if (this.fecFinPeriodoModified) {
          if (this.fecFinPeriodoNull)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecFinPeriodo.getTime()));
          }
          iIndex++;
        }
        if (this.fecConvalidaModified) {
          if (this.fecConvalidaNull)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecConvalida.getTime()));
          }
          iIndex++;
        }
        if (this.createDateModified) {
          if (this.createDateNull)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
          }
          iIndex++;
        }
        if (this.updateDateModified) {
          if (this.updateDateNull)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
          }
          iIndex++;
        }
        if (this.updateUserModified) {
          if (this.updateUserNull)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else {
            psUpdate.setString(iIndex, this.updateUser);
          }
          iIndex++;
        }
        if (this.updateProgramModified) {
          if (this.updateProgramNull)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else {
            psUpdate.setString(iIndex, this.updateProgram);
          }
          iIndex++;
        }
        // Versions cycle from 1 to 99: a record at 5 is written as 6, one at 99 wraps to 1, and a
        // 0 read from a NULL column becomes 1.
        if (this.optimistLock < 99L)
          lNextOptimistLock = this.optimistLock + 1L;
        else {
          lNextOptimistLock = 1L;
        }
        // Bind order after the SET values is new version, then id, then old version, matching the
        // last SET placeholder followed by the two WHERE placeholders.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        psUpdate.setLong(iIndex, this.idProcaDecadale);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);

        // Zero affected rows means no row had this id with this version, for example when another
        // writer advanced the version after this object was read; the object then keeps its old
        // version and its modified flags.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_DECADALE");
        }
      }
      finally
      {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }

      // Only after a row changed does the object adopt the new version and clear its flags, so the
      // next update matches the version now stored in the table.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row matching both the id and the held version; a mismatch deletes nothing and
   * raises GcgcCorruptedRegisterException. Afterwards every modified flag is set, so calling
   * insert on the same object writes all columns back with version 1.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement("DELETE FROM CENOPE_PROCA_DECADALE WHERE ID_PROCA_DECADALE=? AND OPTIMIST_LOCK=?");

      ps.setLong(iIndex, this.idProcaDecadale);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);

      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_DECADALE");
      }
    }
    finally
    {
      if (ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Looks up rows by ID_PROCA_DECADALE and returns a loaded object, or null when no row has that
   * id.
   */
  public static CenopeProcaDecadale read(Connection _connection, long _idProcaDecadale) throws SQLException
  {
    CenopeProcaDecadale refCenopeProcaDecadale = new CenopeProcaDecadale();
    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement("SELECT * FROM CENOPE_PROCA_DECADALE WHERE ID_PROCA_DECADALE=?");
    ps.setLong(iIndex, _idProcaDecadale);
    iIndex++;

    ResultSet rs = ps.executeQuery();

    // Only the first returned row is loaded; a missing id gives null rather than an empty object.
    if (rs.next())
      refCenopeProcaDecadale.loadResultSet(rs);
    else {
      refCenopeProcaDecadale = null;
    }
    ps.close();

    return refCenopeProcaDecadale;
  }

  /**
   * Copies the current row of _rs into this object by column name, taking each null flag from
   * wasNull right after that column is read, then clears all modified flags so the object counts
   * as unchanged. The caller positions the cursor; this method never calls next.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    this.idProcaDecadale = _rs.getLong("ID_PROCA_DECADALE");
    this.idProcaDecadaleNull = _rs.wasNull();

    // getString returns null for a NULL column, so the field and its null flag agree; the getters
    // still turn that null into an empty string.
    this.codEstado = _rs.getString("COD_ESTADO");
    this.codEstadoNull = _rs.wasNull();

    this.codUsuarioConv = _rs.getString("COD_USUARIO_CONV");
    this.codUsuarioConvNull = _rs.wasNull();

    // When the column has a value getDate is called twice and wasNull reflects the second call;
    // for NULL it reflects the single call. The value is copied into a new java.sql.Date built
    // from its milliseconds.
    if (_rs.getDate("FEC_PLAN") != null)
      this.fecPlan = new Date(_rs.getDate("FEC_PLAN").getTime());
    else {
      this.fecPlan = null;
    }
    this.fecPlanNull = _rs.wasNull();

    if (_rs.getDate("FEC_INI_PERIODO") != null)
      this.fecIniPeriodo = new Date(_rs.getDate("FEC_INI_PERIODO").getTime());
    else {
      this.fecIniPeriodo = null;
    }
    this.fecIniPeriodoNull = _rs.wasNull();

    if (_rs.getDate("FEC_FIN_PERIODO") != null)
      this.fecFinPeriodo = new Date(_rs.getDate("FEC_FIN_PERIODO").getTime());
    else {
      this.fecFinPeriodo = null;
    }
    this.fecFinPeriodoNull = _rs.wasNull();

    if (_rs.getDate("FEC_CONVALIDA") != null)
      this.fecConvalida = new Date(_rs.getDate("FEC_CONVALIDA").getTime());
    else {
      this.fecConvalida = null;
    }
    this.fecConvalidaNull = _rs.wasNull();

    if (_rs.getDate("CREATE_DATE") != null)
      this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    else {
      this.createDate = null;
    }
    this.createDateNull = _rs.wasNull();

    if (_rs.getDate("UPDATE_DATE") != null)
      this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
    else {
      this.updateDate = null;
    }
    this.updateDateNull = _rs.wasNull();

    this.updateUser = _rs.getString("UPDATE_USER");
    this.updateUserNull = _rs.wasNull();

    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();

    // A NULL version reads as 0 with optimistLockNull set.
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();

    resetModifiedFlags();
  }

  /**
   * Loads every matching row into a Vector of CenopeProcaDecadale in result order; an empty Vector
   * means no match. _where and _sort are appended as given after WHERE and ORDER BY, and null or
   * blank text drops that clause, so search(conn, null, null) reads the whole table.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    // Trailing spaces keep the pieces apart: _where COD_ESTADO='A' with _sort FEC_PLAN gives
    // SELECT * FROM CENOPE_PROCA_DECADALE WHERE COD_ESTADO='A'  ORDER BY FEC_PLAN.
    String query = "SELECT * FROM CENOPE_PROCA_DECADALE ";
    if ((_where != null) && (_where.trim().length() > 0))
      query = query + "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query = query + " ORDER BY " + _sort + " ";
    // A plain Statement is used because the query text is already complete; the result set and the
    // statement are closed once all rows are copied.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopeProcaDecadalees = new Vector();

    while (ls_rs.next()) {
      CenopeProcaDecadale myCenopeProcaDecadale = new CenopeProcaDecadale();
      myCenopeProcaDecadale.loadResultSet(ls_rs);
      myCenopeProcaDecadalees.addElement(myCenopeProcaDecadale);
    }
    ls_rs.close();
    myStatement.close();

    return myCenopeProcaDecadalees;
  }

  /**
   * Runs the same query as search but returns an iterator that loads one row per next call. The
   * result set and its Statement stay open until the iterator's close is called, so the caller
   * owns that call.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PROCA_DECADALE ";
    if ((_where != null) && (_where.trim().length() > 0))
      query = query + "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query = query + " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeProcaDecadalees = new SQLIterator(ls_rs);
    return itCenopeProcaDecadalees;
  }

  /**
   * COUNT(*) always yields exactly one row, so a single next positions on it; a _where that
   * matches nothing gives 0.
   */
  public static long countByCriteria(Connection _connection, String _where)
    throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_DECADALE ";
    if ((_where != null) && (_where.trim().length() > 0))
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
   * _columnName is placed inside SUM as given. When no row matches, SUM yields SQL NULL, which
   * getDouble reports as 0.0, so an empty match and a real total of zero look the same.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    // For sumOptimistLock(conn, null) the text is SELECT SUM(OPTIMIST_LOCK) AS SUMATORY FROM
    // CENOPE_PROCA_DECADALE with no WHERE clause.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROCA_DECADALE ";
    if ((_where != null) && (_where.trim().length() > 0))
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
   * Applies the SQL aggregate named by _function to _columnName and converts the driver's value:
   * BigDecimal becomes Double and Timestamp becomes java.sql.Date, while other types such as
   * String pass through unchanged. A NULL aggregate, as MAX or MIN give over no rows, returns
   * null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROCA_DECADALE ";
    if ((_where != null) && (_where.trim().length() > 0))
      query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if ((obj_result instanceof BigDecimal))
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      else if ((obj_result instanceof Timestamp))
        obj_result = new Date(((Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Returns null when nothing matches; numbers come back as Double and timestamps as
   * java.sql.Date.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Same conversions as maxByCriteria, using MIN.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Reads CENOPE_SEQ_PROCA_DECADALE.NEXTVAL from DUAL and stores the value through
   * setIdProcaDecadale, which marks the id modified so the next insert includes it. insert does
   * not generate ids, so a new record gets its id from here before insert. If the query returns no
   * row, the id is left unchanged.
   */
  public void newId(Connection _connection) throws SQLException {

    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();

      rs = st.executeQuery("SELECT CENOPE_SEQ_PROCA_DECADALE.NEXTVAL FROM DUAL");

      if (rs.next()) {
        setIdProcaDecadale(rs.getLong(1));
      }
      rs.close();
    } finally {
      if (st != null)
        st.close();
    }
  }

  /**
   * Same as newId(Connection), but borrows a connection from Pool.getInstance() and returns it
   * through freeConnection in the finally block, even when the query fails.
   */
  public void newId()
    throws SQLException
  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }

  /**
   * Reads one row ahead: ne records whether the result set is positioned on a row not yet handed
   * out.
   */
  protected static class SQLIterator
    implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    /**
     * Moves to the first row at once, so hasNext is correct before any next call; an empty result
     * leaves ne false.
     */
    public SQLIterator(ResultSet _rs)
      throws SQLException
    {
      this.rs = _rs;
      this.ne = this.rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException
    {
      return this.ne;
    }

    /**
     * Loads the current row into a new object and only then advances the cursor, setting ne for
     * the following call; past the end it throws NoSuchElementException. Reaching the end does not
     * close anything, so close must still be called.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeProcaDecadale myCenopeProcaDecadale = new CenopeProcaDecadale();
        myCenopeProcaDecadale.loadResultSet(this.rs);
        this.ne = this.rs.next();

        return myCenopeProcaDecadale;
      }

      throw new NoSuchElementException();
    }

    @Override
    public void close() throws SQLException
    {
      // The statement is fetched before the result set is closed, because it is needed afterwards
      // to close the Statement that searchIterator created.
      Statement st = this.rs.getStatement();
      this.rs.close();
      st.close();
    }
  }
}
