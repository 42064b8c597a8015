/*
 * Maps one row of table CENOPE_PTCC_COND_MED_RIESGOS to an object and runs the SQL for it. Each
 * column is held as a value, a Null flag and a Modified flag. Setters raise those flags. insert
 * and update write only the columns whose Modified flag is set, plus OPTIMIST_LOCK, and a
 * successful insert, insertAll, update or loadResultSet clears the Modified flags. OPTIMIST_LOCK
 * is managed here: inserts write 1, and update and delete match the row on both the primary key
 * and the lock value held in memory. Static methods read one row by key, search or iterate rows by
 * a raw criteria string, and compute counts and aggregates.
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

/**
 * Class to map database table CENOPE_PTCC_COND_MED_RIESGOS
 */
public  class CenopePtccCondMedRiesgos
{
  /**
   * Column list and placeholder order here are the same as in the literal statement that insertAll
   * prepares, nine columns ending with OPTIMIST_LOCK.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_COND_MED_RIESGOS(ID_COND_MEDIOS_RIESGO,CREATE_DATE,UPDATE_DATE,COD_USUARIO_ACT,UPDATE_PROGRAM,ID_COND_MEDIOS,ID_CHKS_RIESGOS,FLG_VALUE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

  /**
   * Matches on both the key and the lock value, the same WHERE clause that delete() prepares
   * inline.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_COND_MED_RIESGOS WHERE ID_COND_MEDIOS_RIESGO=? AND OPTIMIST_LOCK=?";

  /**
   * Used by read(); its single placeholder receives the primary key.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_COND_MED_RIESGOS WHERE ID_COND_MEDIOS_RIESGO=?";

  /**
   * Primary key
   */
  private long idCondMediosRiesgo;
  /**
   * Every column has this pair of flags. The Null flag starts true, so a new object reads as
   * all-NULL. The Modified flag starts false, so insert() and update() skip the column until a
   * setter runs.
   */
  private boolean idCondMediosRiesgoNull = true;
  private boolean idCondMediosRiesgoModified = false;
  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;
  private Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  /**
   * Row version for optimistic locking. insert sets it to 1 and update moves it forward. update
   * and delete only touch the row while the database still holds this value.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;
  private long idCondMedios;
  private boolean idCondMediosNull = true;
  private boolean idCondMediosModified = false;
  private long idChksRiesgos;
  private boolean idChksRiesgosNull = true;
  private boolean idChksRiesgosModified = false;
  private long flgValue;
  private boolean flgValueNull = true;
  private boolean flgValueModified = false;

  /**
   * Access to column ID_COND_MEDIOS_RIESGO
   */
  public long getIdCondMediosRiesgo()
  {
    return this.idCondMediosRiesgo;
  }

  /**
   * Access to column ID_COND_MEDIOS_RIESGO
   */
  public void setIdCondMediosRiesgo(long _idCondMediosRiesgo)
  {
    this.idCondMediosRiesgo = _idCondMediosRiesgo;
    // Marking the column modified makes insert and update include it. Clearing the Null flag makes
    // them bind this value rather than SQL NULL.
    idCondMediosRiesgoModified = true;
    idCondMediosRiesgoNull = false;
  }

  /**
   * Access to column ID_COND_MEDIOS_RIESGO
   */
  public void setNullIdCondMediosRiesgo()
  {
    // The field is zeroed, but because the Null flag is true, insert and update bind SQL NULL.
    this.idCondMediosRiesgo = 0;
    idCondMediosRiesgoModified = true;
    idCondMediosRiesgoNull = true;
  }

  /**
   * Sums the column over the rows matching _where through sumByCriteria. Returns 0.0 when no row
   * matches.
   */
  public static double sumIdCondMediosRiesgo(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_COND_MEDIOS_RIESGO");
  }

  /**
   * The getter returns 0 for both a real zero and SQL NULL, so only this flag tells them apart.
   */
  public boolean isNullIdCondMediosRiesgo()
  {
    return idCondMediosRiesgoNull;
  }

  /**
   * Access to column CREATE_DATE
   */
  public Date getCreateDate()
  {
    return this.createDate;
  }

  /**
   * Access to column CREATE_DATE
   */
  public void setCreateDate(Date _createDate)
  {
    // The stored date is whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the Null
    // flag follows that result. setCreateDateExtended keeps the value exactly as given.
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified = true;
    createDateNull = (createDate == null);
  }

  /**
   * Access to column CREATE_DATE
   */
  public void setCreateDateExtended(Date _createDate)
  {
    // Stores the Date as passed, skipping the helper step of setCreateDate. copy() uses this so a
    // copied date is not altered.
    this.createDate = _createDate;
    createDateModified = true;
    createDateNull = (createDate == null);
  }

  /**
   * Access to column CREATE_DATE
   */
  public void setNullCreateDate()
  {
    this.createDate = null;
    createDateModified = true;
    createDateNull = true;
  }

  public boolean isNullCreateDate()
  {
    return createDateNull;
  }

  /**
   * Access to column UPDATE_DATE
   */
  public Date getUpdateDate()
  {
    return this.updateDate;
  }

  /**
   * Access to column UPDATE_DATE
   */
  public void setUpdateDate(Date _updateDate)
  {
    // Same as setCreateDate: the value passes through SQLLanguageHelper.simpleDateWithoutTime, and
    // the Null flag follows its result.
    this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified = true;
    updateDateNull = (updateDate == null);
  }

  /**
   * Access to column UPDATE_DATE
   */
  public void setUpdateDateExtended(Date _updateDate)
  {
    // Stores the value as given; copy() relies on this to keep UPDATE_DATE unchanged.
    this.updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = (updateDate == null);
  }

  /**
   * Access to column UPDATE_DATE
   */
  public void setNullUpdateDate()
  {
    this.updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }

  public boolean isNullUpdateDate()
  {
    return updateDateNull;
  }

  /**
   * Access to column COD_USUARIO_ACT
   */
  public String getCodUsuarioAct()
  {
    //The literal "null" is treated as empty
    if (codUsuarioAct == null)
      return "";
    else if (this.codUsuarioAct.equals("null"))
      return "";
    // This line is reached only for a non-null value other than the literal "null". The Null flag
    // is not consulted here. For example, after setCodUsuarioAct("null"), isNullCodUsuarioAct is
    // false, insert writes the text "null", and this getter returns an empty string.
    return this.codUsuarioAct;
  }

  /**
   * Access to column COD_USUARIO_ACT
   */
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    this.codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    // A null argument sets the Null flag, so insert and update bind a VARCHAR NULL.
    codUsuarioActNull = (codUsuarioAct == null);
  }

  /**
   * Access to column COD_USUARIO_ACT
   */
  public void setNullCodUsuarioAct()
  {
    this.codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct()
  {
    return codUsuarioActNull;
  }

  /**
   * Access to column OPTIMIST_LOCK
   */
  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  /**
   * Access to column OPTIMIST_LOCK
   */
  public void setOptimistLock(long _optimistLock)
  {
    // Normally set by insert, update and loadResultSet. Setting it by hand changes which row
    // version update and delete will match.
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Access to column OPTIMIST_LOCK
   */
  public void setNullOptimistLock()
  {
    this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Delegates to sumByCriteria with the OPTIMIST_LOCK column.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  /**
   * Access to column UPDATE_PROGRAM
   */
  public String getUpdateProgram()
  {
    //The literal "null" is treated as empty
    if (updateProgram == null)
      return "";
    else if (this.updateProgram.equals("null"))
      return "";
    // Same rule as getCodUsuarioAct: a null value and the literal "null" both come back as an
    // empty string, whatever the Null flag says.
    return this.updateProgram;
  }

  /**
   * Access to column UPDATE_PROGRAM
   */
  public void setUpdateProgram(String _updateProgram)
  {
    this.updateProgram = _updateProgram;
    updateProgramModified = true;
    // A null argument marks the column as SQL NULL for the next insert or update.
    updateProgramNull = (updateProgram == null);
  }

  /**
   * Access to column UPDATE_PROGRAM
   */
  public void setNullUpdateProgram()
  {
    this.updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  public boolean isNullUpdateProgram()
  {
    return updateProgramNull;
  }

  /**
   * Access to column ID_COND_MEDIOS
   */
  public long getIdCondMedios()
  {
    return this.idCondMedios;
  }

  /**
   * Access to column ID_COND_MEDIOS
   */
  public void setIdCondMedios(long _idCondMedios)
  {
    this.idCondMedios = _idCondMedios;
    idCondMediosModified = true;
    idCondMediosNull = false;
  }

  /**
   * Access to column ID_COND_MEDIOS
   */
  public void setNullIdCondMedios()
  {
    this.idCondMedios = 0;
    idCondMediosModified = true;
    idCondMediosNull = true;
  }

  /**
   * Delegates to sumByCriteria with the ID_COND_MEDIOS column; 0.0 if nothing matches.
   */
  public static double sumIdCondMedios(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_COND_MEDIOS");
  }

  public boolean isNullIdCondMedios()
  {
    return idCondMediosNull;
  }

  /**
   * Access to column ID_CHKS_RIESGOS
   */
  public long getIdChksRiesgos()
  {
    return this.idChksRiesgos;
  }

  /**
   * Access to column ID_CHKS_RIESGOS
   */
  public void setIdChksRiesgos(long _idChksRiesgos)
  {
    this.idChksRiesgos = _idChksRiesgos;
    idChksRiesgosModified = true;
    idChksRiesgosNull = false;
  }

  /**
   * Access to column ID_CHKS_RIESGOS
   */
  public void setNullIdChksRiesgos()
  {
    this.idChksRiesgos = 0;
    idChksRiesgosModified = true;
    idChksRiesgosNull = true;
  }

  /**
   * Delegates to sumByCriteria with the ID_CHKS_RIESGOS column; 0.0 if nothing matches.
   */
  public static double sumIdChksRiesgos(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_CHKS_RIESGOS");
  }

  public boolean isNullIdChksRiesgos()
  {
    return idChksRiesgosNull;
  }

  /**
   * Access to column FLG_VALUE
   */
  public long getFlgValue()
  {
    return this.flgValue;
  }

  /**
   * Access to column FLG_VALUE
   */
  public void setFlgValue(long _flgValue)
  {
    this.flgValue = _flgValue;
    flgValueModified = true;
    flgValueNull = false;
  }

  /**
   * Access to column FLG_VALUE
   */
  public void setNullFlgValue()
  {
    this.flgValue = 0;
    flgValueModified = true;
    flgValueNull = true;
  }

  /**
   * Delegates to sumByCriteria with the FLG_VALUE column; 0.0 if nothing matches.
   */
  public static double sumFlgValue(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "FLG_VALUE");
  }

  public boolean isNullFlgValue()
  {
    return flgValueNull;
  }

  /**
   * Copy the object
   */
  public CenopePtccCondMedRiesgos copy()
  {
    // Builds the copy through the public setters, so every column of the new object is marked
    // modified. An insert() of the copy therefore writes all columns, with NULLs wherever this
    // object has them.
    CenopePtccCondMedRiesgos newObj = new CenopePtccCondMedRiesgos();

    if ( idCondMediosRiesgoNull )
      newObj.setNullIdCondMediosRiesgo();
    else
      newObj.setIdCondMediosRiesgo(this.getIdCondMediosRiesgo());

    if ( createDateNull )
      newObj.setNullCreateDate();
    else
      newObj.setCreateDateExtended(this.getCreateDate());

    if ( updateDateNull )
      newObj.setNullUpdateDate();
    else
      newObj.setUpdateDateExtended(this.getUpdateDate());

    // Goes through getCodUsuarioAct, so a stored literal "null" becomes an empty string in the
    // copy.
    if ( codUsuarioActNull )
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(this.getCodUsuarioAct());

    // The copy keeps this lock value, so it can update or delete the same row version as the
    // original.
    if ( optimistLockNull )
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(this.getOptimistLock());

    // Goes through getUpdateProgram, so a stored literal "null" becomes an empty string in the
    // copy.
    if ( updateProgramNull )
      newObj.setNullUpdateProgram();
    else
      newObj.setUpdateProgram(this.getUpdateProgram());

    if ( idCondMediosNull )
      newObj.setNullIdCondMedios();
    else
      newObj.setIdCondMedios(this.getIdCondMedios());

    if ( idChksRiesgosNull )
      newObj.setNullIdChksRiesgos();
    else
      newObj.setIdChksRiesgos(this.getIdChksRiesgos());

    if ( flgValueNull )
      newObj.setNullFlgValue();
    else
      newObj.setFlgValue(this.getFlgValue());


    return newObj;
  }

  /**
   * Reset flags *Modified (used after insert, update and load operations)
   */
  protected void resetModifiedFlags()
  {
    // Runs after a successful write or load, so a later update() sends only the columns set after
    // that point.
    idCondMediosRiesgoModified=false;
    createDateModified=false;
    updateDateModified=false;
    codUsuarioActModified=false;
    optimistLockModified=false;
    updateProgramModified=false;
    idCondMediosModified=false;
    idChksRiesgosModified=false;
    flgValueModified=false;

  }

  /**
   * Set flags *Modified (used after delete operations)
   */
  protected void setModifiedFlags()
  {
    // After a delete every column counts as changed, so a following insert() writes the whole
    // object again.
    idCondMediosRiesgoModified=true;
    createDateModified=true;
    updateDateModified=true;
    codUsuarioActModified=true;
    optimistLockModified=true;
    updateProgramModified=true;
    idCondMediosModified=true;
    idChksRiesgosModified=true;
    flgValueModified=true;

  }

  /**
   * Insert a row in database using the actual values of object
   *
   * @param _connection is the connection to use in the operation
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    // The column list and the placeholder list are built side by side. The buffer sizes are only
    // starting capacities.
    StringBuffer strColumns = new StringBuffer(30*5);
    StringBuffer strValues = new StringBuffer(27);
    // Separator written before each item: a space for the first item, a comma after that. Example:
    // with only createDate and flgValue modified, the columns become
    // "CREATE_DATE","FLG_VALUE","OPTIMIST_LOCK" and the values ?,?,?.
    char cFirstTime = ' ';

    // Each column block is guarded by its Modified flag. The binding blocks below repeat the same
    // checks in the same order. Adding or reordering a column must change both places, or
    // parameters bind to the wrong columns.
    if (idCondMediosRiesgoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_COND_MEDIOS_RIESGO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }

    if (createDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }

    if (updateDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }

    if (codUsuarioActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }

    if (updateProgramModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }

    if (idCondMediosModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_COND_MEDIOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }

    if (idChksRiesgosModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CHKS_RIESGOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }

    if (flgValueModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FLG_VALUE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }


//Optimistic lock, first insert to 1, after 2...

      strColumns.append(cFirstTime);
      // OPTIMIST_LOCK is appended without checking its Modified flag, so every insert has at least
      // this one column even when nothing else was set.
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';

    // 52 is the length of the fixed text around the two lists: 41 characters for the INSERT INTO
    // prefix with its parenthesis, 10 for ") VALUES (" and 1 for the closing parenthesis.
    StringBuffer strSentence = new StringBuffer(52+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_PTCC_COND_MED_RIESGOS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;

    // JDBC parameters are 1-based. iIndex advances once per bound column, so it stays in step with
    // the placeholder list.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idCondMediosRiesgoModified)
      {
        // Null columns are bound with an explicit SQL type: NUMERIC for the long columns, DATE for
        // the dates and VARCHAR for the strings.
        if (idCondMediosRiesgoNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idCondMediosRiesgo);
        iIndex++;
      }

      // Dates are bound as a Timestamp built from getTime(), so any time of day held in the Date
      // reaches the database.
      if (createDateModified)
      {
        if (createDateNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
        iIndex++;
      }

      if (updateDateModified)
      {
        if (updateDateNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
        iIndex++;
      }

      if (codUsuarioActModified)
      {
        if (codUsuarioActNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }

      if (updateProgramModified)
      {
        if (updateProgramNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, updateProgram);
        iIndex++;
      }

      if (idCondMediosModified)
      {
        if (idCondMediosNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idCondMedios);
        iIndex++;
      }

      if (idChksRiesgosModified)
      {
        if (idChksRiesgosNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idChksRiesgos);
        iIndex++;
      }

      if (flgValueModified)
      {
        if (flgValueNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, flgValue);
        iIndex++;
      }

      // The lock column always receives 1, and the field is set to match. The new row and this
      // object then agree on the version for the next update or delete.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      iIndex++;

      // If executeUpdate throws, the statement is still closed in finally, and the Modified flags
      // stay set because resetModifiedFlags is never reached.
      ps.executeUpdate();
    }
    finally
    {
      if(ps != null) ps.close();
    }
    // Reached only after the row was written, so from here on the flags describe changes made
    // since the insert.
    resetModifiedFlags();
    return true;
  }

  /**
   * Insert a row in database using the actual values of object
   *
   * @param _connection is the connection to use in the operation
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    // Unlike insert(), this writes all nine columns regardless of the Modified flags, binding SQL
    // NULL wherever a Null flag is set.
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement("INSERT INTO CENOPE_PTCC_COND_MED_RIESGOS(ID_COND_MEDIOS_RIESGO,CREATE_DATE,UPDATE_DATE,COD_USUARIO_ACT,UPDATE_PROGRAM,ID_COND_MEDIOS,ID_CHKS_RIESGOS,FLG_VALUE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)");
      if (idCondMediosRiesgoNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idCondMediosRiesgo);
        iIndex++;

      if (createDateNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
        iIndex++;

      if (updateDateNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
        iIndex++;

      if (codUsuarioActNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codUsuarioAct);
        iIndex++;

      if (updateProgramNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, updateProgram);
        iIndex++;

      if (idCondMediosNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idCondMedios);
        iIndex++;

      if (idChksRiesgosNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idChksRiesgos);
        iIndex++;

      if (flgValueNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, flgValue);
        iIndex++;

      // The ninth placeholder, OPTIMIST_LOCK, always gets 1, as in insert().
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      iIndex++;

      ps.executeUpdate();
    }
    finally
    {
      if(ps != null) ps.close();
    }

    resetModifiedFlags();
    return true;
  }

  /**
   * Update a row in database using the actual values of object
   *
   * @param _connection is the connection to use in the operation
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    // 168 is only a starting capacity.
    StringBuffer strSet = new StringBuffer(168);
    char cFirstTime = ' ';
    // Set only by the ordinary columns; OPTIMIST_LOCK alone does not count, so an object with no
    // modified column sends no statement.
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    // The SET items follow the same order as the binding blocks below; keep the two in step.
    if (idCondMediosRiesgoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_COND_MEDIOS_RIESGO");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

    if (createDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

    if (updateDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

    if (codUsuarioActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

    if (updateProgramModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

    if (idCondMediosModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_COND_MEDIOS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

    if (idChksRiesgosModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_CHKS_RIESGOS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }

    if (flgValueModified)
    {
      strSet.append(cFirstTime);
      strSet.append("FLG_VALUE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate = true;
    }


    //Optimistic lock, first insert to 1, after 2...

    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    // With no modified column the method returns true without touching the database, the lock
    // field or the flags.
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(30*3+strSet.length());
      strSentence.append("UPDATE CENOPE_PTCC_COND_MED_RIESGOS SET ");
      strSentence.append(strSet);
      // The row is changed only if its lock still equals the value this object holds. A row
      // updated elsewhere since it was read yields zero updated rows.
      strSentence.append(" WHERE ID_COND_MEDIOS_RIESGO=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;

      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idCondMediosRiesgoModified)
        {
          if (idCondMediosRiesgoNull)
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            else
              psUpdate.setLong(iIndex, idCondMediosRiesgo);
            iIndex++;
        }

        if (createDateModified)
        {
          if (createDateNull)
              psUpdate.setNull(iIndex, java.sql.Types.DATE);
            else
              psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            iIndex++;
        }

        if (updateDateModified)
        {
          if (updateDateNull)
              psUpdate.setNull(iIndex, java.sql.Types.DATE);
            else
              psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            iIndex++;
        }

        if (codUsuarioActModified)
        {
          if (codUsuarioActNull)
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              psUpdate.setString(iIndex, codUsuarioAct);
            iIndex++;
        }

        if (updateProgramModified)
        {
          if (updateProgramNull)
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              psUpdate.setString(iIndex, updateProgram);
            iIndex++;
        }

        if (idCondMediosModified)
        {
          if (idCondMediosNull)
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            else
              psUpdate.setLong(iIndex, idCondMedios);
            iIndex++;
        }

        if (idChksRiesgosModified)
        {
          if (idChksRiesgosNull)
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            else
              psUpdate.setLong(iIndex, idChksRiesgos);
            iIndex++;
        }

        if (flgValueModified)
        {
          if (flgValueNull)
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            else
              psUpdate.setLong(iIndex, flgValue);
           iIndex++;
        }


        //Optimistic lock, first insert to 1, after 2...

          if (optimistLock<99) //Wraps back to 1 after 99
            lNextOptimistLock=optimistLock+1;
          else
            lNextOptimistLock=1;

          // The next lock is optimistLock+1 while the value is below 99, otherwise 1. For example,
          // 1 becomes 2, 98 becomes 99, and 99 becomes 1.
          psUpdate.setLong(iIndex, lNextOptimistLock);
          iIndex++;

        // The last two parameters fill the WHERE clause: the key from idCondMediosRiesgo, then the
        // current lock, not the next one.
        psUpdate.setLong(iIndex, idCondMediosRiesgo);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);

        // Execute and check for optimistic lock errors.
        if (psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_COND_MED_RIESGOS");
      }
      finally
      {
        if(psUpdate != null) psUpdate.close();
      }

      // The new lock is stored only after a successful update. If an exception is thrown, the old
      // lock and the Modified flags remain as they were.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Delete a row in database using the actual PK values of object
   *
   * @param _connection is the connection to use in the operation
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      // Zero deleted rows means the row is absent or its lock differs from this object's.
      // GcgcCorruptedRegisterException is then thrown.
      ps = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_COND_MED_RIESGOS WHERE ID_COND_MEDIOS_RIESGO=? AND OPTIMIST_LOCK=?");

      // The key and the lock are bound as plain longs; the Null flags are not consulted here.
      ps.setLong(iIndex, idCondMediosRiesgo);
      iIndex++;

      ps.setLong(iIndex, optimistLock);

      // Execute and check for optimistic lock errors.
      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_COND_MED_RIESGOS");
    }
    finally
    {
      if(ps != null) ps.close();
    }
    // Reached only after a successful delete; every column is flagged so a re-insert writes them
    // all.
    setModifiedFlags();
    return true;
  }

  /**
   * Read values of table CENOPE_PTCC_COND_MED_RIESGOS by PK
   *
   * @param _connection is the connection to use in the operation
   * @return A CenopePtccCondMedRiesgos object with values selected, or a null if no registry found
   */
  public static CenopePtccCondMedRiesgos read(Connection _connection, long _idCondMediosRiesgo) throws SQLException
  {
    // A fresh object is filled from the first matching row. With no row, the method returns null
    // instead.
    CenopePtccCondMedRiesgos refCenopePtccCondMedRiesgos = new CenopePtccCondMedRiesgos();
    PreparedStatement ps = null;
    int iIndex=1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idCondMediosRiesgo);
    iIndex++;

    ResultSet rs = ps.executeQuery();
    if (rs.next())
      refCenopePtccCondMedRiesgos.loadResultSet(rs);
    else
      refCenopePtccCondMedRiesgos = null;

    // Under JDBC, closing the statement also closes its ResultSet.
    ps.close();
    return refCenopePtccCondMedRiesgos;
  }

  /**
   * Load data from a resultset into the instance variables of the bean
   *
   * @param _rs is the ResultSet opened by the caller of this method
   */
  public void loadResultSet( ResultSet _rs ) throws SQLException
  {
    // Each read is followed at once by wasNull, which reports on the last column read. The
    // read-then-check order must be kept for every column.
    idCondMediosRiesgo=_rs.getLong("ID_COND_MEDIOS_RIESGO");
    idCondMediosRiesgoNull=_rs.wasNull();
    // CREATE_DATE may be read twice, but in either branch the last read before wasNull is this
    // column, so the Null flag stays correct. The value is rebuilt as a java.sql.Date from its
    // milliseconds.
    if ( _rs.getDate("CREATE_DATE") != null )
      createDate=new Date(_rs.getDate("CREATE_DATE").getTime());
    else
      createDate=null;
    createDateNull=_rs.wasNull();
    if ( _rs.getDate("UPDATE_DATE") != null)
      updateDate=new Date(_rs.getDate("UPDATE_DATE").getTime());
    else
      updateDate=null;
    updateDateNull=_rs.wasNull();
    codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();
    updateProgram=_rs.getString("UPDATE_PROGRAM");
    updateProgramNull=_rs.wasNull();
    idCondMedios=_rs.getLong("ID_COND_MEDIOS");
    idCondMediosNull=_rs.wasNull();
    idChksRiesgos=_rs.getLong("ID_CHKS_RIESGOS");
    idChksRiesgosNull=_rs.wasNull();
    flgValue=_rs.getLong("FLG_VALUE");
    flgValueNull=_rs.wasNull();


    // Loaded values count as unchanged, so a following update() sends only the columns set after
    // loading.
    resetModifiedFlags();
  }

  /**
   * Load the objects of the given criteria, in a Vector
   *
   * @param _connection is the connection to use in the operation
   * @param _where is the criteria string to use
   * @param _sort is the sort string to use
   * @return A Vector with CenopePtccCondMedRiesgos objects with values found
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    // _where and _sort are inserted as raw SQL text after WHERE and ORDER BY. A null or blank
    // string omits that clause.
    String query = "SELECT * FROM CENOPE_PTCC_COND_MED_RIESGOS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query+="WHERE "+_where+" ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query+=" ORDER BY "+_sort+" ";

    // A plain Statement is used because the criteria are already part of the query text.
    Statement myStatement= _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePtccCondMedRiesgoses=new Vector();

    // Each row is loaded into its own new object before the ResultSet and Statement are closed, so
    // the returned Vector stays usable afterwards.
    while (ls_rs.next())
    {
      CenopePtccCondMedRiesgos myCenopePtccCondMedRiesgos = new CenopePtccCondMedRiesgos();
      myCenopePtccCondMedRiesgos.loadResultSet(ls_rs);
      myCenopePtccCondMedRiesgoses.addElement(myCenopePtccCondMedRiesgos);
    }
    ls_rs.close();
    myStatement.close();

    return myCenopePtccCondMedRiesgoses;
  }

  /**
   * Search using iterator
   *
   * @param _connection is the connection to use in the operation
   * @return a ISQLIterator object
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    // Builds the query the same way as search, but hands the open ResultSet to SQLIterator. The
    // caller must call close() on the iterator, which closes both the ResultSet and its Statement.
    String query = "SELECT * FROM CENOPE_PTCC_COND_MED_RIESGOS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query+="WHERE "+_where+" ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query+=" ORDER BY "+_sort+" ";

    Statement myStatement= _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePtccCondMedRiesgoses=new SQLIterator(ls_rs);

    return itCenopePtccCondMedRiesgoses;
  }

  /**
   * Calculate how many rows validate the passed criteria
   *
   * @param _connection is the connection to use in the operation
   * @param _where is the criteria
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    // COUNT(*) returns one row even when nothing matches, so the single next() call finds a row
    // and an empty match yields 0.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_COND_MED_RIESGOS ";

    if ((_where != null) && (_where.trim().length() > 0))
      query+="WHERE "+_where+" ";

    Statement myStatement= _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }

  /**
   * Calculates the summation of a column filtered by a criteria
   *
   * @param _connection is the connection to use in the operation
   * @param _where is the criteria
   * @param _columnName is the column to be used in the summation
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    // _columnName is placed into the SQL text as given. SUM over no matching rows is SQL NULL,
    // which getDouble reads as 0.0.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_COND_MED_RIESGOS ";

    if ((_where != null) && (_where.trim().length() > 0))
      query+="WHERE "+_where+" ";

    Statement myStatement= _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  /**
   * Perform an aggregate function
   *
   * @param _connection is the connection to use in the operation
   * @param _where is the criteria
   * @param _columnName is the column to be used in the calculation
   * @param _function is the function to be executed
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    // _function and _columnName are placed into the SQL text as given; maxByCriteria and
    // minByCriteria pass MAX and MIN.
    String query = "SELECT " + _function+"(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_COND_MED_RIESGOS ";

    if ((_where != null) && (_where.trim().length() > 0))
      query+="WHERE "+_where+" ";

    Statement myStatement= _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    // Returns null if no row comes back or the aggregate is SQL NULL. BigDecimal results become
    // Double, so a numeric MAX of 42 returns Double 42.0. Timestamp results become java.sql.Date,
    // and other types are returned as the driver gives them.
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal)
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      else if (obj_result instanceof Timestamp)
        obj_result = new Date(((Timestamp) obj_result).getTime());
    }

    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   * Calculates the max of a column filtered by a criteria
   *
   * @param _connection is the connection to use in the operation
   * @param _where is the criteria
   * @param _columnName is the column to be used in the calculation
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    // The result type depends on the column, as converted in functionByCriteria: Double for
    // BigDecimal, Date for Timestamp, or null.
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Calculates the min of a column filtered by a criteria
   *
   * @param _connection is the connection to use in the operation
   * @param _where is the criteria
   * @param _columnName is the column to be used in the calculation
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    // Same conversions as maxByCriteria, using MIN.
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Retrieve a new sequence for the primary key
   *
   * @param _connection is the connection to use in the operation
   */
  public void newId(Connection _connection) throws SQLException
  {
    // Takes the next value of sequence CENOPE_SEQ_PTCC_COND_MED_RIES from the default generator,
    // passing this class's name. The value is stored through the setter, so the key is marked
    // modified and insert() includes it.
    setIdCondMediosRiesgo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_COND_MED_RIES", this.getClass().getName(), _connection));
  }

  /**
   * Retrieve a new sequence for the primary key using a pooled connection
   */
  public void newId() throws SQLException
  {
    // Borrows a connection from the shared Pool and gives it back in finally, even if the sequence
    // call fails.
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
        refPool.freeConnection(conn);
    }
  }


  /**
   * Wraps an open ResultSet with one-row lookahead; ne records whether the cursor sits on a row
   * not yet returned.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator( ResultSet _rs) throws SQLException
    {
      rs=_rs;
      // Moves to the first row at construction, so hasNext can answer without touching the cursor.
      ne=rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    public Object next() throws SQLException
    {
      // Loads the current row into a new object, then advances the cursor. Once the rows run out,
      // hasNext is false and a further next() throws NoSuchElementException.
      if ( hasNext() )
      {
        CenopePtccCondMedRiesgos myCenopePtccCondMedRiesgos = new CenopePtccCondMedRiesgos();
        myCenopePtccCondMedRiesgos.loadResultSet(rs);
        ne=rs.next();
        return myCenopePtccCondMedRiesgos;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }

    @Override
    public void close() throws SQLException
    {
      // The Statement is taken from the ResultSet before the ResultSet is closed. Closing both
      // ends the query that searchIterator started.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}
