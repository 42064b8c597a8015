/*
 * Maps one row of the CENOPE_CONF_TIPO_TRABAJO table to an object and runs its SQL through JDBC.
 * Each column is held as a value plus a null flag and a modified flag. Setters raise both flags,
 * and loadResultSet fills the fields from a row and clears the modified flags. insert, update and
 * delete build and run their statements from those flags. OPTIMIST_LOCK acts as a row version:
 * inserts write 1, while updates and deletes match the version held in memory and throw
 * GcgcCorruptedRegisterException when no row matches. Static methods read one row by id, search
 * with caller-supplied WHERE and ORDER BY text into a Vector or a lazy iterator, and count, sum,
 * max or min over the table.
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
 * A new instance has every column null and unmodified, so an insert on it writes only
 * OPTIMIST_LOCK; fill it through the setters or loadResultSet first.
 */
public class CenopeConfTipoTrabajo {
// ----------------------------------------------------------------- FIELDS

  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONF_TIPO_TRABAJO(ID_CONF_TIPO_TRAB,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,DESC_LRD,DESC_SAP,CODIGO,COD_CAPACIDAD,BORRADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Deletes only when both the id and the version held in memory match, so a row whose version has
   * moved on since the load is left in place.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_CONF_TIPO_TRABAJO WHERE ID_CONF_TIPO_TRAB=? AND OPTIMIST_LOCK=?";
  /**
   * Used by read; it selects every column so that loadResultSet finds each name it asks for.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_CONF_TIPO_TRABAJO WHERE ID_CONF_TIPO_TRAB=?";

  /**
   * Each column below is kept as three fields: the value, a Null flag that stays true until a
   * value is set or loaded, and a Modified flag that decides whether insert and update include the
   * column.
   */
  private long idConfTipoTrab;
  private boolean idConfTipoTrabNull = true;
  private boolean idConfTipoTrabModified = false;

  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;

  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;

  private java.sql.Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;

  private java.sql.Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;

  /**
   * The row version. insert and update never look at its Modified flag; they always bind it
   * themselves, as 1 on insert and as the next value on update.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private String descLrd;
  private boolean descLrdNull = true;
  private boolean descLrdModified = false;

  private String descSap;
  private boolean descSapNull = true;
  private boolean descSapModified = false;

  private String codigo;
  private boolean codigoNull = true;
  private boolean codigoModified = false;

  private String codCapacidad;
  private boolean codCapacidadNull = true;
  private boolean codCapacidadModified = false;

  /**
   * Written to the database as 1 or 0 and read back with getBoolean.
   */
  private boolean borrado;
  private boolean borradoNull = true;
  private boolean borradoModified = false;

// ----------------------------------------------------------------- ACCESSORS
  public long getIdConfTipoTrab() {
    return idConfTipoTrab;
  }

  /**
   * Setting a primitive clears the Null flag, and the column is sent on the next insert or update.
   */
  public void setIdConfTipoTrab(long _idConfTipoTrab) {
    idConfTipoTrab = _idConfTipoTrab;
    idConfTipoTrabModified = true;
    idConfTipoTrabNull = false;
  }

  /**
   * Stores 0 but flags the column as null, so insert and update bind SQL NULL instead of 0.
   */
  public void setNullIdConfTipoTrab() {
    idConfTipoTrab = 0;
    idConfTipoTrabModified = true;
    idConfTipoTrabNull = true;
  }

  /**
   * Sums the id column over the rows matching the raw WHERE text; sumByCriteria explains what
   * happens when no rows match.
   */
  public static double sumIdConfTipoTrab(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CONF_TIPO_TRAB");
  }

  public boolean isNullIdConfTipoTrab() {
    return idConfTipoTrabNull;
  }

  /**
   * Returns an empty string both for a null value and for the literal text "null". Use
   * isNullUpdateProgram to test for SQL NULL.
   */
  public String getUpdateProgram() {
    if(updateProgram == null) {
      return "";
    }
    if(updateProgram.equals("null")) {
      return "";
    }
    return updateProgram;
  }

  /**
   * Passing null here has the same effect as calling setNullUpdateProgram.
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
    if(updateUser == null) {
      return "";
    }
    if(updateUser.equals("null")) {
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

  public java.sql.Date getCreateDate() {
    return createDate;
  }

  /**
   * The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and the
   * Null flag is computed from that result.
   */
  public void setCreateDate(java.sql.Date _createDate) {
    createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified = true;
    createDateNull = (createDate == null);
  }

  /**
   * Stores the given Date unchanged. copy uses it so that the copy keeps the exact stored value.
   */
  public void setCreateDateExtended(java.sql.Date _createDate) {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = (createDate == null);
  }

  public void setNullCreateDate() {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }

  public boolean isNullCreateDate() {
    return createDateNull;
  }

  public java.sql.Date getUpdateDate() {
    return updateDate;
  }

  /**
   * The value passes through the same helper as setCreateDate, and the Null flag follows its
   * result.
   */
  public void setUpdateDate(java.sql.Date _updateDate) {
    updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified = true;
    updateDateNull = (updateDate == null);
  }

  public void setUpdateDateExtended(java.sql.Date _updateDate) {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = (updateDate == null);
  }

  public void setNullUpdateDate() {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }

  public boolean isNullUpdateDate() {
    return updateDateNull;
  }

  /**
   * Holds the version read by loadResultSet or written by insert, insertAll or update. update and
   * delete send it in their WHERE clause.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Changing this by hand changes which row version update and delete will match.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Leaves the value at 0, so a later update computes its next version from 0 and writes 1.
   */
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public static double sumOptimistLock(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public String getDescLrd() {
    if(descLrd == null) {
      return "";
    }
    if(descLrd.equals("null")) {
      return "";
    }
    return descLrd;
  }

  public void setDescLrd(String _descLrd) {
    descLrd = _descLrd;
    descLrdModified = true;
    descLrdNull = (descLrd == null);
  }

  public void setNullDescLrd() {
    descLrd = null;
    descLrdModified = true;
    descLrdNull = true;
  }

  public boolean isNullDescLrd() {
    return descLrdNull;
  }

  public String getDescSap() {
    if(descSap == null) {
      return "";
    }
    if(descSap.equals("null")) {
      return "";
    }
    return descSap;
  }

  public void setDescSap(String _descSap) {
    descSap = _descSap;
    descSapModified = true;
    descSapNull = (descSap == null);
  }

  public void setNullDescSap() {
    descSap = null;
    descSapModified = true;
    descSapNull = true;
  }

  public boolean isNullDescSap() {
    return descSapNull;
  }

  public String getCodigo() {
    if(codigo == null) {
      return "";
    }
    if(codigo.equals("null")) {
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

  public String getCodCapacidad() {
    if(codCapacidad == null) {
      return "";
    }
    if(codCapacidad.equals("null")) {
      return "";
    }
    return codCapacidad;
  }

  public void setCodCapacidad(String _codCapacidad) {
    codCapacidad = _codCapacidad;
    codCapacidadModified = true;
    codCapacidadNull = (codCapacidad == null);
  }

  public void setNullCodCapacidad() {
    codCapacidad = null;
    codCapacidadModified = true;
    codCapacidadNull = true;
  }

  public boolean isNullCodCapacidad() {
    return codCapacidadNull;
  }

  /**
   * Also returns false when the column is null; check isNullBorrado to tell the two cases apart.
   */
  public boolean getBorrado() {
    return borrado;
  }

  public void setBorrado(boolean _borrado) {
    borrado = _borrado;
    borradoModified = true;
    borradoNull = false;
  }

  public void setNullBorrado() {
    borrado = false;
    borradoModified = true;
    borradoNull = true;
  }

  /**
   * This class writes BORRADO as 1 or 0, so over its rows the sum counts matching rows with the
   * flag set; for example, rows 1, 0 and 1 give 2.0.
   */
  public static double sumBorrado(Connection _connection, String _where)
    throws SQLException {
    return sumByCriteria(_connection, _where, "BORRADO");
  }

  public boolean isNullBorrado() {
    return borradoNull;
  }

// ----------------------------------------------------------------- UTILITY
  public CenopeConfTipoTrabajo copy() {
    // Builds the copy through the public setters, so every column comes out marked modified, and
    // an insert of the copy writes each one. Strings go through their getters, so a stored text
    // "null" becomes an empty string in the copy.
    CenopeConfTipoTrabajo newObj = new CenopeConfTipoTrabajo();

    if (idConfTipoTrabNull) {
      newObj.setNullIdConfTipoTrab();
    } else {
      newObj.setIdConfTipoTrab(getIdConfTipoTrab());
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

    if (createDateNull) {
      newObj.setNullCreateDate();
    } else {
      // The Extended setter copies the Date as stored, without passing it through the helper
      // again.
      newObj.setCreateDateExtended(getCreateDate());
    }

    if (updateDateNull) {
      newObj.setNullUpdateDate();
    } else {
      newObj.setUpdateDateExtended(getUpdateDate());
    }

    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }

    if (descLrdNull) {
      newObj.setNullDescLrd();
    } else {
      newObj.setDescLrd(getDescLrd());
    }

    if (descSapNull) {
      newObj.setNullDescSap();
    } else {
      newObj.setDescSap(getDescSap());
    }

    if (codigoNull) {
      newObj.setNullCodigo();
    } else {
      newObj.setCodigo(getCodigo());
    }

    if (codCapacidadNull) {
      newObj.setNullCodCapacidad();
    } else {
      newObj.setCodCapacidad(getCodCapacidad());
    }

    if (borradoNull) {
      newObj.setNullBorrado();
    } else {
      newObj.setBorrado(getBorrado());
    }

    return newObj;
  }

  /**
   * Called after a successful insert, insertAll, update or load, so later updates send only the
   * columns changed after that point.
   */
  protected void resetModifiedFlags() {
    idConfTipoTrabModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateModified = false;
    updateDateModified = false;
    optimistLockModified = false;
    descLrdModified = false;
    descSapModified = false;
    codigoModified = false;
    codCapacidadModified = false;
    borradoModified = false;
  }

  /**
   * Used after delete so that a following insert writes every column again.
   */
  protected void setModifiedFlags() {
    idConfTipoTrabModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateModified = true;
    updateDateModified = true;
    optimistLockModified = true;
    descLrdModified = true;
    descSapModified = true;
    codigoModified = true;
    codCapacidadModified = true;
    borradoModified = true;
  }

  /**
   * Builds an INSERT that names only columns whose Modified flag is set, in the fixed order below,
   * with OPTIMIST_LOCK always last. The binding section further down must walk the columns in the
   * same order, or the placeholders will not line up. For example, with only the id and CODIGO
   * set, the column list is "ID_CONF_TIPO_TRAB","CODIGO","OPTIMIST_LOCK" and three values are
   * bound. Columns that are not named get whatever the table supplies for omitted columns.
   */
  public boolean insert(Connection _connection)
    throws SQLException {

    StringBuffer strColumns = new StringBuffer(152);
    StringBuffer strValues = new StringBuffer(33);
    // Holds the separator: a space before the first column and a comma before each later one,
    // which is why every branch sets it to ','.
    char cFirstTime = ' ';

    if (idConfTipoTrabModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CONF_TIPO_TRAB");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (descLrdModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DESC_LRD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (descSapModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DESC_SAP");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codigoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CODIGO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codCapacidadModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_CAPACIDAD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (borradoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("BORRADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is added whatever its Modified flag says, so the statement always names at
    // least one column.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // The 48 covers the fixed INSERT text around the two lists; the capacity only presizes the
    // buffer.
    StringBuffer strSentence = new StringBuffer(48 +
        strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_CONF_TIPO_TRABAJO(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // The parameter index advances only for columns that were added to the statement above.
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());

      if (idConfTipoTrabModified) {
        if (idConfTipoTrabNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idConfTipoTrab);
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
      if (createDateModified) {
        if (createDateNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          // The Date is bound as a Timestamp built from its milliseconds, so any time of day it
          // holds is sent as well.
          ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
        }
        iIndex++;
      }
      if (updateDateModified) {
        if (updateDateNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
        }
        iIndex++;
      }
      if (descLrdModified) {
        if (descLrdNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, descLrd);
        }
        iIndex++;
      }
      if (descSapModified) {
        if (descSapNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, descSap);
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
      if (codCapacidadModified) {
        if (codCapacidadNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codCapacidad);
        }
        iIndex++;
      }
      if (borradoModified) {
        if (borradoNull) {
          // BORRADO is bound as the integer 1 or 0.
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          if(borrado) {
            ps.setInt(iIndex, 1);
          } else {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      // New rows always start at version 1, whatever the in-memory value was. The field is set to
      // match before the statement runs.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }

    // The flags are reset only after executeUpdate returns. If it throws, they stay set and the
    // same insert can be run again.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all eleven columns through SQL_INSERT_ALL, whatever their Modified flags, and binds
   * NULL for each column whose Null flag is set. The bind order must follow the column order in
   * SQL_INSERT_ALL.
   */
  public boolean insertAll(Connection _connection)
    throws SQLException {

    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      if (idConfTipoTrabNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idConfTipoTrab);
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

      if (createDateNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
      }
      iIndex++;

      if (updateDateNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
      }
      iIndex++;

      if (descLrdNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, descLrd);
      }
      iIndex++;

      if (descSapNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, descSap);
      }
      iIndex++;

      if (codigoNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codigo);
      }
      iIndex++;

      if (codCapacidadNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codCapacidad);
      }
      iIndex++;

      if (borradoNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex, (borrado ? 1 : 0));
      }
      iIndex++;

      // The version is always 1 here, as in insert.
      ps.setLong(iIndex, 1);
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
   * Builds a SET clause from the modified columns plus the next version, and matches the row by id
   * and the current version. When no column is modified, it returns true without touching the
   * database and leaves the version unchanged.
   */
  public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException {

    StringBuffer strSet = new StringBuffer(174);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if (idConfTipoTrabModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_CONF_TIPO_TRAB");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateDateModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (descLrdModified) {
      strSet.append(cFirstTime);
      strSet.append("DESC_LRD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (descSapModified) {
      strSet.append(cFirstTime);
      strSet.append("DESC_SAP");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codigoModified) {
      strSet.append(cFirstTime);
      strSet.append("CODIGO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codCapacidadModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_CAPACIDAD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (borradoModified) {
      strSet.append(cFirstTime);
      strSet.append("BORRADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The version assignment is appended using whatever separator is current. If nothing was
    // modified, that is still a space, but then hasColumnToUpdate is false and the statement never
    // runs.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
      // The 82 presizes the buffer for the fixed UPDATE and WHERE text.
      StringBuffer strSentence = new StringBuffer(82 + strSet.length());
      strSentence.append("UPDATE CENOPE_CONF_TIPO_TRABAJO SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_CONF_TIPO_TRAB=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idConfTipoTrabModified) {
          if (idConfTipoTrabNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idConfTipoTrab);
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
        if (createDateModified) {
          if (createDateNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
          }
          iIndex++;
        }
        if (updateDateModified) {
          if (updateDateNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
          }
          iIndex++;
        }
        if (descLrdModified) {
          if (descLrdNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, descLrd);
          }
          iIndex++;
        }
        if (descSapModified) {
          if (descSapNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, descSap);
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
        if (codCapacidadModified) {
          if (codCapacidadNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codCapacidad);
          }
          iIndex++;
        }
        if (borradoModified) {
          if (borradoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            if(borrado) {
              psUpdate.setInt(iIndex, 1);
            } else {
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }
        // The version cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to 1. A value
        // of 0, as left by setNullOptimistLock, becomes 1.
        if (optimistLock < 99) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        // After the SET values come the new version and then the WHERE values: the id field as it
        // stands now, and the version held now.
        psUpdate.setLong(iIndex++, lNextOptimistLock);
        psUpdate.setLong(iIndex++, idConfTipoTrab);
        psUpdate.setLong(iIndex++, optimistLock);
        // Zero rows means no row has this id with this version, for example because another update
        // already raised the version. The exception leaves the in-memory version and flags
        // unchanged.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_TIPO_TRABAJO");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      // Keeps the object in step with the row, so a second update matches the new version.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes by id and current version, and zero rows raises GcgcCorruptedRegisterException.
   * Afterwards every column is marked modified, so the values still held in the object can be
   * written back with insert.
   */
  public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idConfTipoTrab);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_TIPO_TRABAJO");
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
   * Returns null when no row has the given id. Otherwise it returns an object holding the row with
   * all flags cleared.
   */
  public static CenopeConfTipoTrabajo read(Connection _connection, long _idConfTipoTrab)
    throws SQLException {
    CenopeConfTipoTrabajo refCenopeConfTipoTrabajo = new CenopeConfTipoTrabajo();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idConfTipoTrab);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeConfTipoTrabajo.loadResultSet(rs);
    } else {
      refCenopeConfTipoTrabajo = null;
    }
    // Under JDBC, closing the statement also closes its result set.
    ps.close();
    return refCenopeConfTipoTrabajo;
  }

  /**
   * Reads every column by name from the current row, so the cursor must already be on a row.
   * wasNull reports on the getter called just before it, so each getter and wasNull pair must stay
   * together and in this order.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException {
    idConfTipoTrab = _rs.getLong("ID_CONF_TIPO_TRAB");
    idConfTipoTrabNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    // getDate is called a second time inside the branch. In both branches the last read is of
    // CREATE_DATE, so the wasNull below still refers to this column. The value is copied into a
    // new Date.
    if (_rs.getDate("CREATE_DATE") != null)
      createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
    else
      createDate = null;
    createDateNull = _rs.wasNull();
    if (_rs.getDate("UPDATE_DATE") != null)
      updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
    else
      updateDate = null;
    updateDateNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    descLrd = _rs.getString("DESC_LRD");
    descLrdNull = _rs.wasNull();
    descSap = _rs.getString("DESC_SAP");
    descSapNull = _rs.wasNull();
    codigo = _rs.getString("CODIGO");
    codigoNull = _rs.wasNull();
    codCapacidad = _rs.getString("COD_CAPACIDAD");
    codCapacidadNull = _rs.wasNull();
    // getBoolean maps a stored 1 to true and 0 to false.
    borrado = _rs.getBoolean("BORRADO");
    borradoNull = _rs.wasNull();
    // A freshly loaded object counts as unmodified, so an update after a load sends only what the
    // caller then changes.
    resetModifiedFlags();
  }

  /**
   * The WHERE and ORDER BY texts are inserted into the SQL as given, without their keywords, and
   * are left out when null or blank. For example, _where CODIGO='A' with _sort DESC_SAP gives
   * SELECT * FROM CENOPE_CONF_TIPO_TRABAJO WHERE CODIGO='A' ORDER BY DESC_SAP. Every matching row
   * is loaded into the returned Vector, and no match gives an empty Vector.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
    throws SQLException {

    String query = "SELECT * FROM CENOPE_CONF_TIPO_TRABAJO ";
    if (_where != null && _where.trim().length() > 0) {
     query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopeConfTipoTrabajoes = new Vector();
    CenopeConfTipoTrabajo myCenopeConfTipoTrabajo;

    while (ls_rs.next()) {
      myCenopeConfTipoTrabajo = new CenopeConfTipoTrabajo();
      myCenopeConfTipoTrabajo.loadResultSet(ls_rs);
      myCenopeConfTipoTrabajoes.addElement(myCenopeConfTipoTrabajo);
    }

    ls_rs.close();
    myStatement.close();

    return myCenopeConfTipoTrabajoes;
  }

  /**
   * Runs the same query as search, but the returned iterator loads rows one at a time. The
   * statement and result set stay open until the caller calls close on the iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException {

    String query = "SELECT * FROM CENOPE_CONF_TIPO_TRABAJO ";
    if (_where != null && _where.trim().length() > 0) {
     query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ISQLIterator itCenopeConfTipoTrabajoes = new SQLIterator(ls_rs);
    return itCenopeConfTipoTrabajoes;
  }

  /**
   * COUNT(*) always yields exactly one row, so a single next call is enough, and zero matches give
   * 0.
   */
  public static long countByCriteria(Connection _connection, String _where)
    throws SQLException {

    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONF_TIPO_TRABAJO ";
    if (_where != null && _where.trim().length() > 0) {
     query += "WHERE " + _where + " ";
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
   * The column name and WHERE text go into the SQL as given. SUM over no rows is SQL NULL, which
   * getDouble returns as 0.0, so an empty match and a true zero both give 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {

    String query = "SELECT SUM(";
    query += _columnName + ") AS SUMATORY FROM CENOPE_CONF_TIPO_TRABAJO ";
    if (_where != null && _where.trim().length() > 0) {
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
   * Runs the aggregate named by _function over one column. A BigDecimal result becomes a Double,
   * and a Timestamp result becomes a java.sql.Date with the same milliseconds; any other type is
   * returned as the driver gives it. With no matching rows, MAX and MIN yield SQL NULL, so the
   * result is null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException {

    String query = "SELECT ";
    query += _function + "(" +
             _columnName + ") AS CALCULATION FROM CENOPE_CONF_TIPO_TRABAJO ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   * The column name is inserted into the SQL as given; the result follows the conversions in
   * functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  public void newId(Connection _connection)
    throws SQLException {

  }

  /**
   * Borrows a connection from the shared Pool and passes it to newId(Connection). The finally
   * block returns the connection to the pool even when that call throws.
   */
  public void newId()
    throws SQLException {
    Pool refPool = Pool.getInstance();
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
   * Stays one row ahead of the caller: ne records whether the cursor sits on a row not yet
   * returned.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // Moves to the first row at once, so hasNext can answer without touching the result set.
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the current row and then advances, so that ne reflects the following row. Past the end
     * it throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeConfTipoTrabajo myCenopeConfTipoTrabajo= new CenopeConfTipoTrabajo();
        myCenopeConfTipoTrabajo.loadResultSet(rs);
        ne = rs.next();
        return myCenopeConfTipoTrabajo;
      } else {
        throw new NoSuchElementException();
      }
    }

    @Override
    public void close() throws SQLException {
      // The statement is fetched before the result set is closed. Closing both releases what
      // searchIterator opened.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
