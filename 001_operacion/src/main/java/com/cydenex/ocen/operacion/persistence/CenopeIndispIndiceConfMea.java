/*
 * Maps one row of table CENOPE_INDISP_INDICE_CONF_MEA, keyed by ID_INDISP_INDICE_CONF_MEA, to an
 * object, and runs its insert, update, delete, read and search statements over a JDBC Connection
 * supplied by the caller. Each column is held as a value with a null flag and a modified flag:
 * setters raise the modified flag, and insert and update turn only the flagged columns into SQL,
 * binding them in one fixed column order. A successful write or a load from a ResultSet clears the
 * modified flags, while delete raises all of them so the same object can be inserted again in
 * full. Static helpers append caller text as WHERE and ORDER BY, and return rows as a Vector or a
 * lazily read iterator, or return counts, sums and MIN or MAX values. New keys come from a named
 * sequence, read on a given connection or on one borrowed from the pool.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIndispIndiceConfMea
{

  /**
   * Fixed statement for insertAll, naming all eleven columns. The order of the placeholders here
   * must match the order in which insertAll binds its parameters, so a column added or moved here
   * has to be moved there too.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_INDICE_CONF_MEA(ID_INDISP_INDICE_CONF_MEA,UPDATE_PROGRAM," +
                                               "UPDATE_USER,CREATE_DATE,UPDATE_DATE,COD_FUNCIONAL,COD_INDISP_NO_GEST_MEASURE,COD_INDISP_INGE_MEASURE," +
                                               "COD_INDISP_DEGE_MEASURE,COD_INDISP_INDISP_MEASURE,COD_POSSIBLE_MEASURE) " +
                                               "VALUES(?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * Deletes by primary key only. The single placeholder is bound from the in-memory id field.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_INDICE_CONF_MEA WHERE ID_INDISP_INDICE_CONF_MEA=?";

  /**
   * Reads one row by primary key. loadResultSet then looks each column up by name, so the SELECT *
   * column order does not matter.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_INDICE_CONF_MEA WHERE ID_INDISP_INDICE_CONF_MEA=?";

  /**
   * Each column uses the same three-field pattern: the value, a null flag that starts true, and a
   * modified flag that starts false. For long columns a null value is held as 0 with the null flag
   * set, so callers must ask isNull... rather than test for 0.
   */
  private long idIndispIndiceConfMea;
  private boolean idIndispIndiceConfMeaNull = true;
  /**
   * Modified flags decide which columns insert and update write. They are cleared by
   * resetModifiedFlags and raised by every setter, including the setNull variants.
   */
  private boolean idIndispIndiceConfMeaModified = false;

  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;

  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;

  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;

  private Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;

  private String codFuncional;
  private boolean codFuncionalNull = true;
  private boolean codFuncionalModified = false;

  private long codIndispNoGestMeasure;
  private boolean codIndispNoGestMeasureNull = true;
  private boolean codIndispNoGestMeasureModified = false;

  private long codIndispIngeMeasure;
  private boolean codIndispIngeMeasureNull = true;
  private boolean codIndispIngeMeasureModified = false;

  private long codIndispDegeMeasure;
  private boolean codIndispDegeMeasureNull = true;
  private boolean codIndispDegeMeasureModified = false;

  private long codIndispIndispMeasure;
  private boolean codIndispIndispMeasureNull = true;
  private boolean codIndispIndispMeasureModified = false;

  private long codPossibleMeasure;
  private boolean codPossibleMeasureNull = true;
  private boolean codPossibleMeasureModified = false;

  public long getIdIndispIndiceConfMea()
  {
    return idIndispIndiceConfMea;
  }

  /**
   * Any long, including 0, counts as a real value here: the null flag is cleared and the column is
   * marked for the next insert or update.
   */
  public void setIdIndispIndiceConfMea(long _idIndispIndiceConfMea)
  {
    idIndispIndiceConfMea = _idIndispIndiceConfMea;
    idIndispIndiceConfMeaModified = true;
    idIndispIndiceConfMeaNull = false;
  }

  /**
   * Stores 0 as a placeholder, but it is the null flag that makes insert and update bind SQL NULL
   * for this column.
   */
  public void setNullIdIndispIndiceConfMea()
  {
    idIndispIndiceConfMea = 0;
    idIndispIndiceConfMeaModified = true;
    idIndispIndiceConfMeaNull = true;
  }

  /**
   * Sums the key column over the rows matching _where, delegating to sumByCriteria. With no
   * matching rows the SQL SUM is NULL, and the JDBC getDouble call there turns that into 0.0.
   */
  public static double sumIdIndispIndiceConfMea(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_INDISP_INDICE_CONF_MEA");
  }

  public boolean isNullIdIndispIndiceConfMea()
  {
    return idIndispIndiceConfMeaNull;
  }

  /**
   * Returns an empty string both when the field is null and when it holds the literal text null,
   * so the result cannot tell an unset value from an empty one; isNullUpdateProgram can.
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
   * Passing null here has the same effect as setNullUpdateProgram, because the null flag is
   * derived from the argument rather than forced to false.
   */
  public void setUpdateProgram(String _updateProgram)
  {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = updateProgram == null;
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

  /**
   * Same mapping as getUpdateProgram: null and the literal text null both come back as an empty
   * string.
   */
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

  /**
   * A null argument marks the column null; any other string, even an empty one, is written as
   * given.
   */
  public void setUpdateUser(String _updateUser)
  {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = updateUser == null;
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

  /**
   * Returns the stored Date object itself, which is null when the column is null.
   */
  public Date getCreateDate()
  {
    return createDate;
  }

  /**
   * The value is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
   * setCreateDateExtended stores its argument as given, which copy relies on to carry the value
   * across unchanged.
   */
  public void setCreateDate(Date _createDate)
  {
    createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified = true;
    createDateNull = createDate == null;
  }

  /**
   * Stores the argument as given, without the simpleDateWithoutTime step. insert, insertAll and
   * update send whatever milliseconds the Date holds as a Timestamp.
   */
  public void setCreateDateExtended(Date _createDate)
  {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = createDate == null;
  }

  public void setNullCreateDate()
  {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }

  public boolean isNullCreateDate()
  {
    return createDateNull;
  }

  public Date getUpdateDate()
  {
    return updateDate;
  }

  /**
   * Mirrors setCreateDate: the value goes through SQLLanguageHelper.simpleDateWithoutTime before
   * it is stored.
   */
  public void setUpdateDate(Date _updateDate)
  {
    updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified = true;
    updateDateNull = updateDate == null;
  }

  /**
   * Mirrors setCreateDateExtended: the value is kept as given, and copy uses it so the copy holds
   * the same milliseconds.
   */
  public void setUpdateDateExtended(Date _updateDate)
  {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = updateDate == null;
  }

  public void setNullUpdateDate()
  {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }

  public boolean isNullUpdateDate()
  {
    return updateDateNull;
  }

  /**
   * Same empty-string mapping as the other text getters. The raw field, not this getter, is what
   * insert and update bind.
   */
  public String getCodFuncional()
  {
    if (codFuncional == null)
    {
      return "";
    }
    if (codFuncional.equals("null"))
    {
      return "";
    }
    return codFuncional;
  }

  /**
   * A null argument sets the null flag, so the next write binds SQL NULL as VARCHAR.
   */
  public void setCodFuncional(String _codFuncional)
  {
    codFuncional = _codFuncional;
    codFuncionalModified = true;
    codFuncionalNull = codFuncional == null;
  }

  public void setNullCodFuncional()
  {
    codFuncional = null;
    codFuncionalModified = true;
    codFuncionalNull = true;
  }

  public boolean isNullCodFuncional()
  {
    return codFuncionalNull;
  }

  public long getCodIndispNoGestMeasure()
  {
    return codIndispNoGestMeasure;
  }

  public void setCodIndispNoGestMeasure(long _codIndispNoGestMeasure)
  {
    codIndispNoGestMeasure = _codIndispNoGestMeasure;
    codIndispNoGestMeasureModified = true;
    codIndispNoGestMeasureNull = false;
  }

  public void setNullCodIndispNoGestMeasure()
  {
    codIndispNoGestMeasure = 0;
    codIndispNoGestMeasureModified = true;
    codIndispNoGestMeasureNull = true;
  }

  /**
   * Sum of COD_INDISP_NO_GEST_MEASURE over the rows matching _where, returned as a double. It is
   * 0.0 when nothing matches.
   */
  public static double sumCodIndispNoGestMeasure(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "COD_INDISP_NO_GEST_MEASURE");
  }

  public boolean isNullCodIndispNoGestMeasure()
  {
    return codIndispNoGestMeasureNull;
  }

  public long getCodIndispIngeMeasure()
  {
    return codIndispIngeMeasure;
  }

  /**
   * Clears the null flag whatever the value, so 0 is written as a real 0 and not as NULL.
   */
  public void setCodIndispIngeMeasure(long _codIndispIngeMeasure)
  {
    codIndispIngeMeasure = _codIndispIngeMeasure;
    codIndispIngeMeasureModified = true;
    codIndispIngeMeasureNull = false;
  }

  public void setNullCodIndispIngeMeasure()
  {
    codIndispIngeMeasure = 0;
    codIndispIngeMeasureModified = true;
    codIndispIngeMeasureNull = true;
  }

  /**
   * Delegates to sumByCriteria with this column's name. The result is a double even though the
   * column is read as long.
   */
  public static double sumCodIndispIngeMeasure(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "COD_INDISP_INGE_MEASURE");
  }

  public boolean isNullCodIndispIngeMeasure()
  {
    return codIndispIngeMeasureNull;
  }

  public long getCodIndispDegeMeasure()
  {
    return codIndispDegeMeasure;
  }

  public void setCodIndispDegeMeasure(long _codIndispDegeMeasure)
  {
    codIndispDegeMeasure = _codIndispDegeMeasure;
    codIndispDegeMeasureModified = true;
    codIndispDegeMeasureNull = false;
  }

  public void setNullCodIndispDegeMeasure()
  {
    codIndispDegeMeasure = 0;
    codIndispDegeMeasureModified = true;
    codIndispDegeMeasureNull = true;
  }

  /**
   * Same sum pattern for COD_INDISP_DEGE_MEASURE. A _where that is null or only spaces sums over
   * the whole table.
   */
  public static double sumCodIndispDegeMeasure(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "COD_INDISP_DEGE_MEASURE");
  }

  public boolean isNullCodIndispDegeMeasure()
  {
    return codIndispDegeMeasureNull;
  }

  public long getCodIndispIndispMeasure()
  {
    return codIndispIndispMeasure;
  }

  public void setCodIndispIndispMeasure(long _codIndispIndispMeasure)
  {
    codIndispIndispMeasure = _codIndispIndispMeasure;
    codIndispIndispMeasureModified = true;
    codIndispIndispMeasureNull = false;
  }

  public void setNullCodIndispIndispMeasure()
  {
    codIndispIndispMeasure = 0;
    codIndispIndispMeasureModified = true;
    codIndispIndispMeasureNull = true;
  }

  /**
   * Sum of COD_INDISP_INDISP_MEASURE for the rows matching _where, or over the whole table when
   * _where is blank.
   */
  public static double sumCodIndispIndispMeasure(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "COD_INDISP_INDISP_MEASURE");
  }

  public boolean isNullCodIndispIndispMeasure()
  {
    return codIndispIndispMeasureNull;
  }

  public long getCodPossibleMeasure()
  {
    return codPossibleMeasure;
  }

  public void setCodPossibleMeasure(long _codPossibleMeasure)
  {
    codPossibleMeasure = _codPossibleMeasure;
    codPossibleMeasureModified = true;
    codPossibleMeasureNull = false;
  }

  public void setNullCodPossibleMeasure()
  {
    codPossibleMeasure = 0;
    codPossibleMeasureModified = true;
    codPossibleMeasureNull = true;
  }

  /**
   * Sum of COD_POSSIBLE_MEASURE over the matching rows. An empty match gives 0.0.
   */
  public static double sumCodPossibleMeasure(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "COD_POSSIBLE_MEASURE");
  }

  public boolean isNullCodPossibleMeasure()
  {
    return codPossibleMeasureNull;
  }

  /**
   * Builds a new object field by field through the setters, so every modified flag on the copy
   * ends up true and a later insert on it writes all eleven columns. Text columns go through their
   * getters, so a stored literal text null becomes an empty string in the copy. Dates use the
   * Extended setters, so the copy holds the same milliseconds.
   */
  public CenopeIndispIndiceConfMea copy()
  {
    CenopeIndispIndiceConfMea newObj = new CenopeIndispIndiceConfMea();

    if (idIndispIndiceConfMeaNull)
    {
      newObj.setNullIdIndispIndiceConfMea();
    }
    else
    {
      newObj.setIdIndispIndiceConfMea(this.getIdIndispIndiceConfMea());
    }

    if (updateProgramNull)
    {
      newObj.setNullUpdateProgram();
    }
    else
    {
      newObj.setUpdateProgram(this.getUpdateProgram());
    }

    if (updateUserNull)
    {
      newObj.setNullUpdateUser();
    }
    else
    {
      newObj.setUpdateUser(this.getUpdateUser());
    }

    if (createDateNull)
    {
      newObj.setNullCreateDate();
    }
    else
    {
      // The Extended setter is used so the copy keeps the source date exactly, without the
      // simpleDateWithoutTime step.
      newObj.setCreateDateExtended(this.getCreateDate());
    }

    if (updateDateNull)
    {
      newObj.setNullUpdateDate();
    }
    else
    {
      newObj.setUpdateDateExtended(this.getUpdateDate());
    }

    if (codFuncionalNull)
    {
      newObj.setNullCodFuncional();
    }
    else
    {
      newObj.setCodFuncional(this.getCodFuncional());
    }

    if (codIndispNoGestMeasureNull)
    {
      newObj.setNullCodIndispNoGestMeasure();
    }
    else
    {
      newObj.setCodIndispNoGestMeasure(this.getCodIndispNoGestMeasure());
    }

    if (codIndispIngeMeasureNull)
    {
      newObj.setNullCodIndispIngeMeasure();
    }
    else
    {
      newObj.setCodIndispIngeMeasure(this.getCodIndispIngeMeasure());
    }

    if (codIndispDegeMeasureNull)
    {
      newObj.setNullCodIndispDegeMeasure();
    }
    else
    {
      newObj.setCodIndispDegeMeasure(this.getCodIndispDegeMeasure());
    }

    if (codIndispIndispMeasureNull)
    {
      newObj.setNullCodIndispIndispMeasure();
    }
    else
    {
      newObj.setCodIndispIndispMeasure(this.getCodIndispIndispMeasure());
    }

    if (codPossibleMeasureNull)
    {
      newObj.setNullCodPossibleMeasure();
    }
    else
    {
      newObj.setCodPossibleMeasure(this.getCodPossibleMeasure());
    }

    return newObj;
  }

  /**
   * Called after a successful insert, insertAll, update or loadResultSet. After it, an update with
   * no new setter calls builds no statement.
   */
  protected void resetModifiedFlags()
  {
    idIndispIndiceConfMeaModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateModified = false;
    updateDateModified = false;
    codFuncionalModified = false;
    codIndispNoGestMeasureModified = false;
    codIndispIngeMeasureModified = false;
    codIndispDegeMeasureModified = false;
    codIndispIndispMeasureModified = false;
    codPossibleMeasureModified = false;
  }

  /**
   * Called only by delete, so the deleted object again counts every column as modified and a
   * following insert writes the whole row.
   */
  protected void setModifiedFlags()
  {
    idIndispIndiceConfMeaModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateModified = true;
    updateDateModified = true;
    codFuncionalModified = true;
    codIndispNoGestMeasureModified = true;
    codIndispIngeMeasureModified = true;
    codIndispDegeMeasureModified = true;
    codIndispIndispMeasureModified = true;
    codPossibleMeasureModified = true;
  }

  /**
   * Writes only the columns whose modified flag is set. For example, with only the id and
   * codFuncional set, the text becomes INSERT INTO CENOPE_INDISP_INDICE_CONF_MEA(
   * "ID_INDISP_INDICE_CONF_MEA","COD_FUNCIONAL") VALUES ( ?,?), and the id is bound at index 1 and
   * codFuncional at index 2. Modified flags are cleared only after executeUpdate succeeds; a
   * SQLException leaves them raised so the call can be retried.
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(235);
    StringBuffer strValues = new StringBuffer(33);
    // Holds a space before the first column and a comma afterwards, so the list has no leading
    // comma; the column list and the placeholder list share it so they stay the same length.
    char cFirstTime = ' ';
    if (idIndispIndiceConfMeaModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_INDISP_INDICE_CONF_MEA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateUserModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_USER");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (createDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CREATE_DATE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codFuncionalModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_FUNCIONAL");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codIndispNoGestMeasureModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_INDISP_NO_GEST_MEASURE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codIndispIngeMeasureModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_INDISP_INGE_MEASURE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codIndispDegeMeasureModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_INDISP_DEGE_MEASURE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codIndispIndispMeasureModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_INDISP_INDISP_MEASURE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codPossibleMeasureModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_POSSIBLE_MEASURE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // The StringBuffer capacities are only starting sizes; the buffers grow if the text is longer.
    StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_INDISP_INDICE_CONF_MEA(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // JDBC parameter indexes start at 1. The binding blocks below must test the columns in the
    // same order as the list built above, or values land in the wrong columns.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idIndispIndiceConfMeaModified)
      {
        if (idIndispIndiceConfMeaNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idIndispIndiceConfMea);
        }
        iIndex++;
      }
      if (updateProgramModified)
      {
        if (updateProgramNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, updateProgram);
        }
        iIndex++;
      }
      if (updateUserModified)
      {
        if (updateUserNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, updateUser);
        }
        iIndex++;
      }
      if (createDateModified)
      {
        if (createDateNull)
        {
          ps.setNull(iIndex, Types.DATE);
        }
        else
        {
          // The date is sent as a Timestamp built from its milliseconds, so any time of day the
          // Date holds reaches the database.
          ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
        }
        iIndex++;
      }
      if (updateDateModified)
      {
        if (updateDateNull)
        {
          ps.setNull(iIndex, Types.DATE);
        }
        else
        {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
        }
        iIndex++;
      }
      if (codFuncionalModified)
      {
        if (codFuncionalNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, codFuncional);
        }
        iIndex++;
      }
      if (codIndispNoGestMeasureModified)
      {
        if (codIndispNoGestMeasureNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, codIndispNoGestMeasure);
        }
        iIndex++;
      }
      if (codIndispIngeMeasureModified)
      {
        if (codIndispIngeMeasureNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, codIndispIngeMeasure);
        }
        iIndex++;
      }
      if (codIndispDegeMeasureModified)
      {
        if (codIndispDegeMeasureNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, codIndispDegeMeasure);
        }
        iIndex++;
      }
      if (codIndispIndispMeasureModified)
      {
        if (codIndispIndispMeasureNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, codIndispIndispMeasure);
        }
        iIndex++;
      }
      if (codPossibleMeasureModified)
      {
        if (codPossibleMeasureNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, codPossibleMeasure);
        }
        iIndex++;
      }

      // The PreparedStatement is closed in the finally block even when executeUpdate throws, and
      // the flags are reset only after it returns.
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
   * Unlike insert, ignores the modified flags and binds all eleven columns of SQL_INSERT_ALL,
   * sending SQL NULL wherever a null flag is set. For example, a new object with only the id set
   * inserts that id and NULL in the other ten columns.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idIndispIndiceConfMeaNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idIndispIndiceConfMea);
      }
      iIndex++;
      if (updateProgramNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, updateProgram);
      }
      iIndex++;
      if (updateUserNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, updateUser);
      }
      iIndex++;
      if (createDateNull)
      {
        ps.setNull(iIndex, Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
      }
      iIndex++;
      if (updateDateNull)
      {
        ps.setNull(iIndex, Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
      }
      iIndex++;
      if (codFuncionalNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, codFuncional);
      }
      iIndex++;
      if (codIndispNoGestMeasureNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, codIndispNoGestMeasure);
      }
      iIndex++;
      if (codIndispIngeMeasureNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, codIndispIngeMeasure);
      }
      iIndex++;
      if (codIndispDegeMeasureNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, codIndispDegeMeasure);
      }
      iIndex++;
      if (codIndispIndispMeasureNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, codIndispIndispMeasure);
      }
      iIndex++;
      if (codPossibleMeasureNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, codPossibleMeasure);
      }
      iIndex++;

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
   * Builds SET col=? pairs for the modified columns only, and binds the current in-memory id in
   * the WHERE clause after them. For example, with only updateUser modified the text is UPDATE
   * CENOPE_INDISP_INDICE_CONF_MEA SET  UPDATE_USER=? WHERE ID_INDISP_INDICE_CONF_MEA=?. When
   * nothing is modified, no statement runs and true is returned.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(257);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    if (idIndispIndiceConfMeaModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_INDISP_INDICE_CONF_MEA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateProgramModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codFuncionalModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_FUNCIONAL");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codIndispNoGestMeasureModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_INDISP_NO_GEST_MEASURE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codIndispIngeMeasureModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_INDISP_INGE_MEASURE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codIndispDegeMeasureModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_INDISP_DEGE_MEASURE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codIndispIndispMeasureModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_INDISP_INDISP_MEASURE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codPossibleMeasureModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_POSSIBLE_MEASURE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // Skipping the statement when no column is flagged avoids running an UPDATE with an empty SET
    // list.
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(75 + strSet.length());
      strSentence.append("UPDATE CENOPE_INDISP_INDICE_CONF_MEA SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ");
      strSentence.append("ID_INDISP_INDICE_CONF_MEA");
      strSentence.append("=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idIndispIndiceConfMeaModified)
        {
          if (idIndispIndiceConfMeaNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idIndispIndiceConfMea);
          }
          iIndex++;
        }
        if (updateProgramModified)
        {
          if (updateProgramNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, updateProgram);
          }
          iIndex++;
        }
        if (updateUserModified)
        {
          if (updateUserNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, updateUser);
          }
          iIndex++;
        }
        if (createDateModified)
        {
          if (createDateNull)
          {
            psUpdate.setNull(iIndex, Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
          }
          iIndex++;
        }
        if (updateDateModified)
        {
          if (updateDateNull)
          {
            psUpdate.setNull(iIndex, Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
          }
          iIndex++;
        }
        if (codFuncionalModified)
        {
          if (codFuncionalNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, codFuncional);
          }
          iIndex++;
        }
        if (codIndispNoGestMeasureModified)
        {
          if (codIndispNoGestMeasureNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, codIndispNoGestMeasure);
          }
          iIndex++;
        }
        if (codIndispIngeMeasureModified)
        {
          if (codIndispIngeMeasureNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, codIndispIngeMeasure);
          }
          iIndex++;
        }
        if (codIndispDegeMeasureModified)
        {
          if (codIndispDegeMeasureNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, codIndispDegeMeasure);
          }
          iIndex++;
        }
        if (codIndispIndispMeasureModified)
        {
          if (codIndispIndispMeasureNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, codIndispIndispMeasure);
          }
          iIndex++;
        }
        if (codPossibleMeasureModified)
        {
          if (codPossibleMeasureNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, codPossibleMeasure);
          }
          iIndex++;
        }
        // The key is bound last because the WHERE placeholder comes after every SET placeholder;
        // iIndex at this point is one more than the number of modified columns.
        psUpdate.setLong(iIndex, idIndispIndiceConfMea);
        iIndex++;

        // Zero affected rows means no row had this key. The exception is raised before
        // resetModifiedFlags, so the pending changes stay flagged.
        if (psUpdate.executeUpdate() == 0)
        {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_INDICE_CONF_MEA");
        }
      }
      finally
      {
        if (psUpdate != null)
        {
          psUpdate.close();
        }
      }
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row whose key equals the in-memory id. If no row was removed it throws
   * GcgcCorruptedRegisterException, and the statement is still closed by the finally block.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idIndispIndiceConfMea);

      iIndex++;
      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_INDICE_CONF_MEA");
      }
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    // Raising every modified flag after a successful delete lets a later insert on this same
    // object write back the full row.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns a loaded object for the first row with the given key, or null when no row matches. The
   * statement is closed after the row is read; under JDBC, closing a statement also closes its
   * ResultSet.
   */
  public static CenopeIndispIndiceConfMea read(Connection _connection, long _idIndispIndiceConfMea) throws SQLException
  {
    CenopeIndispIndiceConfMea refCenopeIndispIndiceConfMea = new CenopeIndispIndiceConfMea();
    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idIndispIndiceConfMea);
    iIndex++;

    ResultSet rs = ps.executeQuery();

    if (rs.next())
    {
      refCenopeIndispIndiceConfMea.loadResultSet(rs);
    }
    else
    {
      // No row for this key is reported as a null result rather than an exception, so callers must
      // check for null.
      refCenopeIndispIndiceConfMea = null;
    }
    ps.close();
    return refCenopeIndispIndiceConfMea;
  }

  /**
   * Copies the current row of an already positioned ResultSet into the fields, taking each null
   * flag from wasNull right after the matching get call. Ends by clearing the modified flags, so a
   * freshly loaded object has nothing pending for update.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    idIndispIndiceConfMea = _rs.getLong("ID_INDISP_INDICE_CONF_MEA");
    idIndispIndiceConfMeaNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();

    // getDate is called twice for a non-null value, and wasNull below reflects the last of those
    // reads, so the null flag still matches this column.
    if (_rs.getDate("CREATE_DATE") != null)
    {
      // Wraps the milliseconds in a new java.sql.Date, so the field does not hold the driver's own
      // object.
      createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    }
    else
    {
      createDate = null;
    }

    createDateNull = _rs.wasNull();

    if (_rs.getDate("UPDATE_DATE") != null)
    {
      updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
    }
    else
    {
      updateDate = null;
    }

    updateDateNull = _rs.wasNull();
    codFuncional = _rs.getString("COD_FUNCIONAL");
    codFuncionalNull = _rs.wasNull();
    codIndispNoGestMeasure = _rs.getLong("COD_INDISP_NO_GEST_MEASURE");
    codIndispNoGestMeasureNull = _rs.wasNull();
    codIndispIngeMeasure = _rs.getLong("COD_INDISP_INGE_MEASURE");
    codIndispIngeMeasureNull = _rs.wasNull();
    codIndispDegeMeasure = _rs.getLong("COD_INDISP_DEGE_MEASURE");
    codIndispDegeMeasureNull = _rs.wasNull();
    codIndispIndispMeasure = _rs.getLong("COD_INDISP_INDISP_MEASURE");
    codIndispIndispMeasureNull = _rs.wasNull();
    codPossibleMeasure = _rs.getLong("COD_POSSIBLE_MEASURE");
    codPossibleMeasureNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Appends _where after WHERE and _sort after ORDER BY only when each is non-null and not just
   * spaces, then loads every row into a Vector. For example, _where COD_FUNCIONAL='X' and _sort
   * UPDATE_DATE give SELECT * FROM CENOPE_INDISP_INDICE_CONF_MEA WHERE COD_FUNCIONAL='X'  ORDER BY
   * UPDATE_DATE . The Vector is empty when nothing matches.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_INDISP_INDICE_CONF_MEA ";
    if (_where != null && _where.trim().length() > 0)
    {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopeIndispIndiceConfMeaes = new Vector();

    while (ls_rs.next())
    {
      CenopeIndispIndiceConfMea myCenopeIndispIndiceConfMea = new CenopeIndispIndiceConfMea();
      myCenopeIndispIndiceConfMea.loadResultSet(ls_rs);
      myCenopeIndispIndiceConfMeaes.addElement(myCenopeIndispIndiceConfMea);
    }
    // ResultSet and Statement are closed only after every row has been read into the Vector.
    ls_rs.close();
    myStatement.close();
    return myCenopeIndispIndiceConfMeaes;
  }

  /**
   * Same query building as search, but the Statement and ResultSet stay open. They are released
   * only when the caller calls close on the returned iterator, which closes both.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_INDISP_INDICE_CONF_MEA ";

    if (_where != null && _where.trim().length() > 0)
    {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);

    ISQLIterator itCenopeIndispIndiceConfMeaes = new SQLIterator(ls_rs);

    return itCenopeIndispIndiceConfMeaes;
  }

  /**
   * COUNT(*) always returns exactly one row, so next is called without a check. The count is 0
   * when _where matches nothing.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_INDICE_CONF_MEA ";
    if (_where != null && _where.trim().length() > 0)
    {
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
   * The column name is placed straight into the SQL text; the sum methods of this class pass only
   * fixed column names. SUM over no rows is SQL NULL, which getDouble reports as 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INDISP_INDICE_CONF_MEA ";
    if (_where != null && _where.trim().length() > 0)
    {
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
   * Runs an aggregate such as MAX or MIN on one column and normalises the result: a BigDecimal
   * becomes a Double, and a Timestamp becomes a java.sql.Date with the same milliseconds. Other
   * types come back as the driver returned them, and null is returned when the query yields no row
   * or SQL NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_INDICE_CONF_MEA ";
    if (_where != null && _where.trim().length() > 0)
    {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);

    Object obj_result = null;
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal)
      {
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      }
      else if (obj_result instanceof Timestamp)
      {
        obj_result = new Date(((Timestamp) obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * _columnName comes from the caller and is placed straight into the SQL. The result type follows
   * the normalisation in functionByCriteria, for example a Double for a NUMERIC column.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Same as maxByCriteria with MIN. It returns null when no row matches.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Asks the default generator of SequenceGeneratorManager for the next value of
   * CENOPE_SEQ_IND_CONF_MEA, passing this class's name and the connection. The value goes through
   * setIdIndispIndiceConfMea, so the id is marked modified and not null and the next insert writes
   * it.
   */
  public void newId(Connection _connection) throws SQLException
  {
    this.setIdIndispIndiceConfMea(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_IND_CONF_MEA", this.getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from the pool, gets the next id on it, and returns the connection in the
   * finally block, including when the sequence call throws.
   */
  public void newId() throws SQLException
  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = refPool.getConnection();
      this.newId(conn);
    }
    finally
    {
      if (conn != null)
      {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Read-ahead iterator over a ResultSet that hands out one loaded object per row. The constructor
   * already moves to the first row, so hasNext only reports the stored flag and never touches the
   * ResultSet.
   */
  protected static class SQLIterator
      implements ISQLIterator
  {

    ResultSet rs;
    /**
     * True while rs is positioned on a row that next has not yet returned; refreshed by each call
     * to rs.next.
     */
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    /**
     * Loads the current row into a new object before advancing, because loadResultSet reads
     * whichever row rs is on. Calling it after the last row throws NoSuchElementException.
     */
    public Object next() throws SQLException
    {
      if (hasNext())
      {
        CenopeIndispIndiceConfMea myCenopeIndispIndiceConfMea = new CenopeIndispIndiceConfMea();
        myCenopeIndispIndiceConfMea.loadResultSet(rs);
        ne = rs.next();
        return myCenopeIndispIndiceConfMea;
      }
      throw new NoSuchElementException();
    }

    /**
     * Gets the Statement from the ResultSet before closing it, then closes both, releasing what
     * searchIterator left open.
     */
    @Override
    public void close() throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
