/*
 * Maps one row of table CENOPE_DELI_INSTALACION to an object with eight columns. Each column is
 * held as a value, a null flag and a modified flag. Setters mark a column modified, and insert and
 * update write only the modified columns. Both bind them in one fixed column order and then clear
 * the flags, as loadResultSet also does after filling every field from a row. Static helpers run
 * SELECT, COUNT, SUM, MAX and MIN queries built from caller-supplied WHERE and ORDER BY text.
 * searchIterator hands back a still-open ResultSet wrapped in SQLIterator, and newId draws the key
 * from a named sequence.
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

public class CenopeDeliInstalacion
{
  /**
   * The eight placeholders are in the same column order that insertAll binds them; changing one
   * side without the other misplaces values.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DELI_INSTALACION(ID_INSTALACION,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,CODIGO,DESCRIPCION,ID_SECUENCIAL_ELEMENTOS) VALUES(?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_DELI_INSTALACION WHERE ID_INSTALACION=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_DELI_INSTALACION WHERE ID_INSTALACION=?";

  /**
   * Key column: update, delete and read all use it in their WHERE clause. Like every column below
   * it pairs with a Null flag that starts true and a Modified flag that starts false, so a fresh
   * object is all-null and unchanged.
   */
  private long idInstalacion;
  private boolean idInstalacionNull = true;
  private boolean idInstalacionModified;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified;
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified;
  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified;
  private Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified;
  private String codigo;
  private boolean codigoNull = true;
  private boolean codigoModified;
  private String descripcion;
  private boolean descripcionNull = true;
  private boolean descripcionModified;
  private long idSecuencialElementos;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified;

  /**
   * Returns 0 both when the column is SQL NULL and when it was never set; only isNullIdInstalacion
   * tells these apart.
   */
  public long getIdInstalacion() {
    return this.idInstalacion;
  }

  /**
   * Marks the column modified and non-null, so the next insert or update includes it.
   */
  public void setIdInstalacion(long _idInstalacion) {
    this.idInstalacion = _idInstalacion;
    this.idInstalacionModified = true;
    this.idInstalacionNull = false;
  }

  /**
   * Stores 0 but flags the column null, so insert and update bind SQL NULL instead of 0.
   */
  public void setNullIdInstalacion() {
    this.idInstalacion = 0L;
    this.idInstalacionModified = true;
    this.idInstalacionNull = true;
  }

  /**
   * Delegates to sumByCriteria; the where text is pasted after WHERE exactly as given.
   */
  public static double sumIdInstalacion(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_INSTALACION");
  }
  public boolean isNullIdInstalacion() {
    return this.idInstalacionNull;
  }

  /**
   * Returns "" both for a Java null and for the literal text "null", so the result alone cannot
   * show whether the column is null; use isNullUpdateProgram.
   */
  public String getUpdateProgram() {
    if (this.updateProgram == null)
      return "";
    if (this.updateProgram.equals("null")) {
      return "";
    }
    return this.updateProgram;
  }

  /**
   * Passing null has the same effect as setNullUpdateProgram, because the null flag is derived
   * from the argument.
   */
  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram = _updateProgram;
    this.updateProgramModified = true;
    this.updateProgramNull = (this.updateProgram == null);
  }

  public void setNullUpdateProgram() {
    this.updateProgram = null;
    this.updateProgramModified = true;
    this.updateProgramNull = true;
  }

  public boolean isNullUpdateProgram() {
    return this.updateProgramNull;
  }

  public String getUpdateUser() {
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

  public void setNullUpdateUser() {
    this.updateUser = null;
    this.updateUserModified = true;
    this.updateUserNull = true;
  }

  public boolean isNullUpdateUser() {
    return this.updateUserNull;
  }

  public Date getCreateDate() {
    return this.createDate;
  }

  /**
   * Stores the Date reference as given, exactly like setCreateDateExtended.
   */
  public void setCreateDate(Date _createDate) {
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  public void setCreateDateExtended(Date _createDate) {
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  public void setNullCreateDate() {
    this.createDate = null;
    this.createDateModified = true;
    this.createDateNull = true;
  }

  public boolean isNullCreateDate() {
    return this.createDateNull;
  }

  public Date getUpdateDate() {
    return this.updateDate;
  }

  /**
   * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, while
   * setUpdateDateExtended stores it unchanged; the null flag is computed from the stored result.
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

  public void setNullUpdateDate() {
    this.updateDate = null;
    this.updateDateModified = true;
    this.updateDateNull = true;
  }

  public boolean isNullUpdateDate() {
    return this.updateDateNull;
  }

  /**
   * Same rule as the other string getters: null and "null" both come back as "".
   */
  public String getCodigo() {
    if (this.codigo == null)
      return "";
    if (this.codigo.equals("null")) {
      return "";
    }
    return this.codigo;
  }

  public void setCodigo(String _codigo) {
    this.codigo = _codigo;
    this.codigoModified = true;
    this.codigoNull = (this.codigo == null);
  }

  public void setNullCodigo() {
    this.codigo = null;
    this.codigoModified = true;
    this.codigoNull = true;
  }

  public boolean isNullCodigo() {
    return this.codigoNull;
  }

  public String getDescripcion() {
    if (this.descripcion == null)
      return "";
    if (this.descripcion.equals("null")) {
      return "";
    }
    return this.descripcion;
  }

  public void setDescripcion(String _descripcion) {
    this.descripcion = _descripcion;
    this.descripcionModified = true;
    this.descripcionNull = (this.descripcion == null);
  }

  public void setNullDescripcion() {
    this.descripcion = null;
    this.descripcionModified = true;
    this.descripcionNull = true;
  }

  public boolean isNullDescripcion() {
    return this.descripcionNull;
  }

  /**
   * Returns 0 when the column is SQL NULL; check isNullIdSecuencialElementos.
   */
  public long getIdSecuencialElementos() {
    return this.idSecuencialElementos;
  }

  public void setIdSecuencialElementos(long _idSecuencialElementos) {
    this.idSecuencialElementos = _idSecuencialElementos;
    this.idSecuencialElementosModified = true;
    this.idSecuencialElementosNull = false;
  }

  public void setNullIdSecuencialElementos() {
    this.idSecuencialElementos = 0L;
    this.idSecuencialElementosModified = true;
    this.idSecuencialElementosNull = true;
  }

  /**
   * Delegates to sumByCriteria on this column; the where text is pasted in unchanged.
   */
  public static double sumIdSecuencialElementos(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }
  public boolean isNullIdSecuencialElementos() {
    return this.idSecuencialElementosNull;
  }

  /**
   * Every value goes through a setter, so every Modified flag in the copy is true whatever the
   * source flags were. The copy also shares the source's Date instances. Strings are read through
   * the getters, so a stored literal "null" arrives in the copy as "" with its null flag false.
   */
  public CenopeDeliInstalacion copy()
  {
    CenopeDeliInstalacion newObj = new CenopeDeliInstalacion();

    if (this.idInstalacionNull)
      newObj.setNullIdInstalacion();
    else {
      newObj.setIdInstalacion(getIdInstalacion());
    }
    if (this.updateProgramNull)
      newObj.setNullUpdateProgram();
    else {
      newObj.setUpdateProgram(getUpdateProgram());
    }
    if (this.updateUserNull)
      newObj.setNullUpdateUser();
    else {
      newObj.setUpdateUser(getUpdateUser());
    }
    if (this.createDateNull)
      newObj.setNullCreateDate();
    else {
      newObj.setCreateDate(getCreateDate());
    }
    if (this.updateDateNull)
      newObj.setNullUpdateDate();
    else {
      // Uses the Extended setter so the stored update date is not passed through
      // simpleDateWithoutTime a second time.
      newObj.setUpdateDateExtended(getUpdateDate());
    }
    if (this.codigoNull)
      newObj.setNullCodigo();
    else {
      newObj.setCodigo(getCodigo());
    }
    if (this.descripcionNull)
      newObj.setNullDescripcion();
    else {
      newObj.setDescripcion(getDescripcion());
    }
    if (this.idSecuencialElementosNull)
      newObj.setNullIdSecuencialElementos();
    else
      newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    return newObj;
  }

  /**
   * Called after a successful insert, insertAll or update and at the end of loadResultSet, so the
   * object then counts as matching its row.
   */
  protected void resetModifiedFlags()
  {
    this.idInstalacionModified = false;
    this.updateProgramModified = false;
    this.updateUserModified = false;
    this.createDateModified = false;
    this.updateDateModified = false;
    this.codigoModified = false;
    this.descripcionModified = false;
    this.idSecuencialElementosModified = false;
  }
  /**
   * Used after delete so that a later insert writes every column again.
   */
  protected void setModifiedFlags() {
    this.idInstalacionModified = true;
    this.updateProgramModified = true;
    this.updateUserModified = true;
    this.createDateModified = true;
    this.updateDateModified = true;
    this.codigoModified = true;
    this.descripcionModified = true;
    this.idSecuencialElementosModified = true;
  }

  /**
   * Builds an INSERT naming only the modified columns, so unmodified ones are left out of the
   * statement. For example, after setIdInstalacion(5) and setCodigo("A") on a new object,
   * createDate is also set, giving INSERT INTO CENOPE_DELI_INSTALACION(
   * "ID_INSTALACION","CREATE_DATE","CODIGO") VALUES ( ?,?,?). Returns true on success; failures
   * surface as SQLException.
   */
  public boolean insert(Connection _connection)
    throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(125);
    StringBuffer strValues = new StringBuffer(24);
    // The first separator written is a space and every later one a comma, so the lists never start
    // with a comma.
    char cFirstTime = ' ';

    // Stamps the current time only when createDate was never touched; an explicit
    // setNullCreateDate counts as modified and inserts NULL.
    if (!this.createDateModified) {
      setCreateDate(new Date(System.currentTimeMillis()));
    }

    if (this.idInstalacionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_INSTALACION");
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
    if (this.updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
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
    if (this.codigoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CODIGO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.descripcionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DESCRIPCION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idSecuencialElementosModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // The number is only an initial buffer capacity; the buffer grows as needed.
    StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_DELI_INSTALACION(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      // Parameters are bound by walking the same flags in the same order as the column list above;
      // a new column must be added to both blocks in matching position.
      ps = _connection.prepareStatement(strSentence.toString());
      if (this.idInstalacionModified) {
        if (this.idInstalacionNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else {
          ps.setLong(iIndex, this.idInstalacion);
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
      if (this.updateUserModified) {
        if (this.updateUserNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else {
          ps.setString(iIndex, this.updateUser);
        }
        iIndex++;
      }
      if (this.createDateModified) {
        if (this.createDateNull)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else {
          // Dates are bound as Timestamps from getTime, so any time-of-day in the stored millis is
          // sent too.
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
      if (this.codigoModified) {
        if (this.codigoNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else {
          ps.setString(iIndex, this.codigo);
        }
        iIndex++;
      }
      if (this.descripcionModified) {
        if (this.descripcionNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else {
          ps.setString(iIndex, this.descripcion);
        }
        iIndex++;
      }
      if (this.idSecuencialElementosModified) {
        if (this.idSecuencialElementosNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else {
          ps.setLong(iIndex, this.idSecuencialElementos);
        }
        iIndex++;
      }
      ps.executeUpdate();
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }
    // Flags are cleared only after executeUpdate returns, so after an exception they stay set and
    // a retry sends the same columns.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all eight columns regardless of the Modified flags, binding NULL for each null flag.
   * Unlike insert, it does not default createDate, so a never-set createDate is stored as NULL.
   */
  public boolean insertAll(Connection _connection)
    throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (this.idInstalacionNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else {
        ps.setLong(iIndex, this.idInstalacion);
      }
      iIndex++;
      if (this.updateProgramNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else {
        ps.setString(iIndex, this.updateProgram);
      }
      iIndex++;
      if (this.updateUserNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else {
        ps.setString(iIndex, this.updateUser);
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
      if (this.codigoNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else {
        ps.setString(iIndex, this.codigo);
      }
      iIndex++;
      if (this.descripcionNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else {
        ps.setString(iIndex, this.descripcion);
      }
      iIndex++;
      if (this.idSecuencialElementosNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else {
        ps.setLong(iIndex, this.idSecuencialElementos);
      }
      iIndex++;
      ps.executeUpdate();
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Builds UPDATE ... SET with only the modified columns and matches the row by ID_INSTALACION.
   * Returns true both when a row was written and when there was nothing to write.
   */
  public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(141);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;

    // Stamps the current time only when createDate is both untouched and null. For example, an
    // object loaded from a row with NULL CREATE_DATE gets now, while a row that already has a date
    // keeps it.
    if (!this.createDateModified && this.createDateNull) {
      setCreateDate(new Date(System.currentTimeMillis()));
    }

    if (this.idInstalacionModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_INSTALACION");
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
    if (this.updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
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
    if (this.codigoModified) {
      strSet.append(cFirstTime);
      strSet.append("CODIGO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.descripcionModified) {
      strSet.append(cFirstTime);
      strSet.append("DESCRIPCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.idSecuencialElementosModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // With no modified column no statement runs and the flags stay as they are.
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(58 + strSet.length());
      strSentence.append("UPDATE CENOPE_DELI_INSTALACION SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_INSTALACION=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (this.idInstalacionModified) {
          if (this.idInstalacionNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else {
            psUpdate.setLong(iIndex, this.idInstalacion);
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
        if (this.updateUserModified) {
          if (this.updateUserNull)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else {
            psUpdate.setString(iIndex, this.updateUser);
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
        if (this.codigoModified) {
          if (this.codigoNull)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else {
            psUpdate.setString(iIndex, this.codigo);
          }
          iIndex++;
        }
        if (this.descripcionModified) {
          if (this.descripcionNull)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else {
            psUpdate.setString(iIndex, this.descripcion);
          }
          iIndex++;
        }
        if (this.idSecuencialElementosModified) {
          if (this.idSecuencialElementosNull)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else {
            psUpdate.setLong(iIndex, this.idSecuencialElementos);
          }
          iIndex++;
        }
        // The last parameter is the WHERE key, taken from the current field value, which is the
        // same value bound in SET if the key itself was modified.
        psUpdate.setLong(iIndex, this.idInstalacion);
        iIndex++;
        // A zero row count raises GcgcCorruptedRegisterException before resetModifiedFlags, so the
        // flags stay set.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_INSTALACION");
        }
      }
      finally
      {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row whose key equals idInstalacion. If no row matched it throws
   * GcgcCorruptedRegisterException. On success it marks every column modified so insert would
   * write the whole object back.
   */
  public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement("DELETE FROM CENOPE_DELI_INSTALACION WHERE ID_INSTALACION=?");

      ps.setLong(iIndex, this.idInstalacion);
      iIndex++;

      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_INSTALACION");
      }
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Returns null when no row has the key, otherwise an object loaded from the first row with all
   * flags cleared.
   */
  public static CenopeDeliInstalacion read(Connection _connection, long _idInstalacion)
    throws SQLException {
    CenopeDeliInstalacion refCenopeDeliInstalacion = new CenopeDeliInstalacion();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement("SELECT * FROM CENOPE_DELI_INSTALACION WHERE ID_INSTALACION=?");
    ps.setLong(iIndex, _idInstalacion);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
      refCenopeDeliInstalacion.loadResultSet(rs);
    else {
      refCenopeDeliInstalacion = null;
    }
    // Closing the statement also closes its ResultSet under JDBC rules.
    ps.close();
    return refCenopeDeliInstalacion;
  }

  /**
   * Reads each column by name and calls wasNull right after reading it. That order matters:
   * wasNull reports only the most recent read.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    // getLong yields 0 for SQL NULL, which is why the null flag is taken from wasNull instead of
    // the value.
    this.idInstalacion = _rs.getLong("ID_INSTALACION");
    this.idInstalacionNull = _rs.wasNull();
    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();
    this.updateUser = _rs.getString("UPDATE_USER");
    this.updateUserNull = _rs.wasNull();
    // When the date is present getDate runs twice; either way wasNull below reflects the last read
    // of CREATE_DATE, and the value is copied into a new Date.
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
    this.codigo = _rs.getString("CODIGO");
    this.codigoNull = _rs.wasNull();
    this.descripcion = _rs.getString("DESCRIPCION");
    this.descripcionNull = _rs.wasNull();
    this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    this.idSecuencialElementosNull = _rs.wasNull();

    // A freshly loaded object counts as unchanged, so update writes nothing until a setter is
    // called.
    resetModifiedFlags();
  }

  /**
   * Where and sort text are pasted into the SQL as given, and a null or blank one is skipped. For
   * example ("CODIGO='X'", "DESCRIPCION") yields SELECT * FROM CENOPE_DELI_INSTALACION WHERE
   * CODIGO='X'  ORDER BY DESCRIPCION. All rows are loaded at once, and no match gives an empty
   * Vector.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_DELI_INSTALACION ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector<CenopeDeliInstalacion> myCenopeDeliInstalaciones = new Vector();
    while (ls_rs.next()) {
      CenopeDeliInstalacion myCenopeDeliInstalacion = new CenopeDeliInstalacion();
      myCenopeDeliInstalacion.loadResultSet(ls_rs);
      myCenopeDeliInstalaciones.addElement(myCenopeDeliInstalacion);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeDeliInstalaciones;
  }

  /**
   * Builds the same query text as search but leaves the Statement and ResultSet open. Rows are
   * turned into objects one at a time, and the caller must call close on the iterator to release
   * them.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_DELI_INSTALACION ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeDeliInstalaciones = new SQLIterator(ls_rs);
    return itCenopeDeliInstalaciones;
  }

  /**
   * COUNT(*) always returns exactly one row, so the first next() is not checked.
   */
  public static long countByCriteria(Connection _connection, String _where)
    throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_INSTALACION ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * The column name and where text are pasted in unchanged. getDouble gives 0 when SUM is NULL,
   * for example when no row matches, so 0 can mean either no rows or a true zero total.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_INSTALACION ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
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
   * Builds SELECT function(column) AS CALCULATION and returns null when the value is SQL NULL. A
   * BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date; other types come
   * back as the driver returns them.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_INSTALACION ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if ((obj_result instanceof BigDecimal)) {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      }
      else if ((obj_result instanceof Timestamp)) {
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }

    }

    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Returns the MAX from functionByCriteria, already converted to Double or Date where that
   * applies.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Returns the MIN from functionByCriteria, with the same conversions as maxByCriteria.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of sequence CENOPE_SEQ_DELI_INSTAL from the default generator, passing
   * this class's name, and stores it with setIdInstalacion. The row in the table is not touched
   * until insert or update runs.
   */
  public void newId(Connection _connection)
    throws SQLException
  {
    setIdInstalacion(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DELI_INSTAL", getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from Pool for newId(Connection) and gives it back in finally, even when
   * getting the sequence fails.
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
   * Reads one row ahead: the constructor already moves to the first row, and the field ne records
   * whether an unread current row is waiting.
   */
  protected static class SQLIterator
    implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs)
      throws SQLException
    {
      this.rs = _rs;
      this.ne = this.rs.next();
    }

    public boolean hasNext()
      throws SQLException
    {
      return this.ne;
    }

    /**
     * Loads the current row, then advances the ResultSet and refreshes ne. It throws
     * NoSuchElementException once the rows run out.
     */
    public Object next()
      throws SQLException
    {
      if (hasNext()) {
        CenopeDeliInstalacion myCenopeDeliInstalacion = new CenopeDeliInstalacion();
        myCenopeDeliInstalacion.loadResultSet(this.rs);
        this.ne = this.rs.next();
        return myCenopeDeliInstalacion;
      }
      throw new NoSuchElementException();
    }

    /**
     * Fetches the statement before closing the ResultSet, because it cannot be asked for it
     * afterwards, then closes both.
     */
    public void close()
      throws SQLException
    {
      Statement st = this.rs.getStatement();
      this.rs.close();
      st.close();
    }
  }
}
