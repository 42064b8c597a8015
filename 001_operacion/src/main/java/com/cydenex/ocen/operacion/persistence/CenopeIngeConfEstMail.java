/*
 * Maps one row of CENOPE_INGE_CONF_EST_MAIL to an object that keeps three things for each column:
 * a value, a null flag and a modified flag. The setters mark a column as modified. insert and
 * update then build their SQL from only the modified columns, bind the parameters in the same
 * fixed column order, and clear the flags after the statement succeeds. OPTIMIST_LOCK works as a
 * row version. Inserts write 1, update matches the current value in its WHERE clause and writes
 * the next one, and delete matches it too, so a stale copy fails instead of overwriting another
 * writer. Static helpers read by key, search or iterate with caller-supplied WHERE and ORDER BY
 * text, and count or aggregate columns.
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
 * Java class implementation for the table CENOPE_INGE_CONF_EST_MAIL.
 */
public class CenopeIngeConfEstMail {
  /**
   * Eleven columns and eleven placeholders, in exactly the order insertAll binds them.
   * OPTIMIST_LOCK comes last to match the final setLong there, so reordering one side without the
   * other puts values in the wrong columns.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_CONF_EST_MAIL(ID_INGE_CONF_EST_MAIL,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,ID_INGE_ESTADO,IND_ENVIO_LIBRO,IND_CORREO,ID_GRUPO_CORREO,IND_SMS,ID_GRUPO_SMS,OPTIMIST_LOCK)" +
      " VALUES(?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Matching on both the key and OPTIMIST_LOCK means a row whose version changed after this object
   * was loaded is not deleted; delete() then sees zero affected rows and throws.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_CONF_EST_MAIL WHERE ID_INGE_CONF_EST_MAIL=? AND OPTIMIST_LOCK=?";
  /**
   * Looks up a row by primary key only; read() returns null when nothing matches.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_CONF_EST_MAIL WHERE ID_INGE_CONF_EST_MAIL=?";

  /**
   * Every column below uses the same three fields: value, Null flag and Modified flag. For
   * primitive columns the value reads as 0 or false when the column is null, so callers must check
   * isNull to tell a real zero from NULL.
   */
  private long idIngeConfEstMail;
  /**
   * Null flags start true, so a freshly constructed object reports every column as null until it
   * is set or loaded from a ResultSet.
   */
  private boolean idIngeConfEstMailNull = true;
  /**
   * Modified flags start false. insert and update only write columns whose flag is true, apart
   * from OPTIMIST_LOCK, which they write in every case.
   */
  private boolean idIngeConfEstMailModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  /**
   * Row version counter. insert and insertAll set it to 1, update advances it, and update and
   * delete put its current value in their WHERE clauses. The modified-driven column lists never
   * include it.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String codNodoAsociado;
  private boolean codNodoAsociadoNull = true;
  private boolean codNodoAsociadoModified = false;
  private long idIngeEstado;
  private boolean idIngeEstadoNull = true;
  private boolean idIngeEstadoModified = false;
  /**
   * Indicator columns are held as booleans in memory but written as NUMERIC 1 or 0 and read back
   * with getBoolean.
   */
  private boolean indEnvioLibro;
  private boolean indEnvioLibroNull = true;
  private boolean indEnvioLibroModified = false;
  private boolean indCorreo;
  private boolean indCorreoNull = true;
  private boolean indCorreoModified = false;
  private long idGrupoCorreo;
  private boolean idGrupoCorreoNull = true;
  private boolean idGrupoCorreoModified = false;
  private boolean indSms;
  private boolean indSmsNull = true;
  private boolean indSmsModified = false;
  private long idGrupoSms;
  private boolean idGrupoSmsNull = true;
  private boolean idGrupoSmsModified = false;

  public long getIdIngeConfEstMail() {
    return idIngeConfEstMail;
  }
  /**
   * Setting a value marks the column modified and not null, so the next insert or update writes
   * it.
   */
  public void setIdIngeConfEstMail(long _idIngeConfEstMail) {
    idIngeConfEstMail = _idIngeConfEstMail;
    idIngeConfEstMailModified = true;
    idIngeConfEstMailNull = false;
  }

  /**
   * Stores 0 and keeps the column marked modified, so the next insert or update binds SQL NULL
   * rather than skipping the column.
   */
  public void setNullIdIngeConfEstMail() {
    idIngeConfEstMail = 0;
    idIngeConfEstMailModified = true;
    idIngeConfEstMailNull = true;
  }

  /**
   * Function to obtain the sum of the ID_INGE_CONF_EST_MAIL field.
   */
  public static double sumIdIngeConfEstMail(Connection _connection, String _where)
      throws SQLException {
    // Runs SUM over the rows matched by _where, which is pasted into the SQL unchanged. If no rows
    // match or every value is NULL, getDouble turns the NULL sum into 0.0.
    return sumByCriteria(_connection, _where, "ID_INGE_CONF_EST_MAIL");
  }

  public boolean isNullIdIngeConfEstMail() {
    return idIngeConfEstMailNull;
  }

  /**
   * Returns an empty string both for a null field and for the literal text "null", so callers
   * never get null back from this getter.
   */
  public String getCodUsuarioAct() {
    if (codUsuarioAct == null) {
      return "";
    }
    if (codUsuarioAct.equals("null")) {
      return "";
    }
    return codUsuarioAct;
  }
  /**
   * Passing null here has the same effect as setNullCodUsuarioAct: the Null flag follows the
   * argument and the column is still marked modified.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct==null);
  }

  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  public Date getFecHorAct() {
    return fecHorAct;
  }
  /**
   * Stores the value produced by SQLLanguageHelper.simpleDateWithoutTime, not the argument itself;
   * the Null flag is taken from that stored result.
   */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }
  /**
   * Maintains the date in extended format
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    // Keeps the Date exactly as given. copy() uses this setter so the copied value is not passed
    // through the helper again.
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  public long getOptimistLock() {
    return optimistLock;
  }
  /**
   * Callers rarely need this, because insert, update and loadResultSet keep the field in step with
   * the row. A wrong value here makes the next update or delete match no row and throw.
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

  /**
   * Function to obtain the sum of the OPTIMIST_LOCK field.
   */
  public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException {
    // Sums the version counters of the matching rows; the result is 0.0 when none match.
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Same mapping as getCodUsuarioAct: null or the text "null" both come back as an empty string.
   */
  public String getCodNodoAsociado() {
    if (codNodoAsociado == null) {
      return "";
    }
    if (codNodoAsociado.equals("null")) {
      return "";
    }
    return codNodoAsociado;
  }
  public void setCodNodoAsociado(String _codNodoAsociado) {
    codNodoAsociado = _codNodoAsociado;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = (codNodoAsociado==null);
  }

  public void setNullCodNodoAsociado() {
    codNodoAsociado = null;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = true;
  }

  public boolean isNullCodNodoAsociado() {
    return codNodoAsociadoNull;
  }

  public long getIdIngeEstado() {
    return idIngeEstado;
  }
  public void setIdIngeEstado(long _idIngeEstado) {
    idIngeEstado = _idIngeEstado;
    idIngeEstadoModified = true;
    idIngeEstadoNull = false;
  }

  public void setNullIdIngeEstado() {
    idIngeEstado = 0;
    idIngeEstadoModified = true;
    idIngeEstadoNull = true;
  }

  /**
   * Function to obtain the sum of the ID_INGE_ESTADO field.
   */
  public static double sumIdIngeEstado(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_INGE_ESTADO");
  }

  public boolean isNullIdIngeEstado() {
    return idIngeEstadoNull;
  }

  /**
   * Returns false both when the indicator is false and when it is null; use isNullIndEnvioLibro to
   * tell the two apart.
   */
  public boolean getIndEnvioLibro() {
    return indEnvioLibro;
  }
  public void setIndEnvioLibro(boolean _indEnvioLibro) {
    indEnvioLibro = _indEnvioLibro;
    indEnvioLibroModified = true;
    indEnvioLibroNull = false;
  }

  public void setNullIndEnvioLibro() {
    indEnvioLibro = false;
    indEnvioLibroModified = true;
    indEnvioLibroNull = true;
  }

  /**
   * Function to obtain the sum of the IND_ENVIO_LIBRO field.
   */
  public static double sumIndEnvioLibro(Connection _connection, String _where)
      throws SQLException {
    // The indicator is stored as 1 or 0, so this sum equals the number of matching rows where it
    // is set, with NULLs ignored.
    return sumByCriteria(_connection, _where, "IND_ENVIO_LIBRO");
  }

  public boolean isNullIndEnvioLibro() {
    return indEnvioLibroNull;
  }

  public boolean getIndCorreo() {
    return indCorreo;
  }
  public void setIndCorreo(boolean _indCorreo) {
    indCorreo = _indCorreo;
    indCorreoModified = true;
    indCorreoNull = false;
  }

  public void setNullIndCorreo() {
    indCorreo = false;
    indCorreoModified = true;
    indCorreoNull = true;
  }

  /**
   * Function to obtain the sum of the IND_CORREO field.
   */
  public static double sumIndCorreo(Connection _connection, String _where)
      throws SQLException {
    // The sum of a 1/0 column gives the count of matching rows with the indicator set.
    return sumByCriteria(_connection, _where, "IND_CORREO");
  }

  public boolean isNullIndCorreo() {
    return indCorreoNull;
  }

  public long getIdGrupoCorreo() {
    return idGrupoCorreo;
  }
  public void setIdGrupoCorreo(long _idGrupoCorreo) {
    idGrupoCorreo = _idGrupoCorreo;
    idGrupoCorreoModified = true;
    idGrupoCorreoNull = false;
  }

  public void setNullIdGrupoCorreo() {
    idGrupoCorreo = 0;
    idGrupoCorreoModified = true;
    idGrupoCorreoNull = true;
  }

  /**
   * Function to obtain the sum of the ID_GRUPO_CORREO field.
   */
  public static double sumIdGrupoCorreo(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_GRUPO_CORREO");
  }

  public boolean isNullIdGrupoCorreo() {
    return idGrupoCorreoNull;
  }

  public boolean getIndSms() {
    return indSms;
  }
  public void setIndSms(boolean _indSms) {
    indSms = _indSms;
    indSmsModified = true;
    indSmsNull = false;
  }

  public void setNullIndSms() {
    indSms = false;
    indSmsModified = true;
    indSmsNull = true;
  }

  /**
   * Function to obtain the sum of the IND_SMS field.
   */
  public static double sumIndSms(Connection _connection, String _where)
      throws SQLException {
    // The sum of a 1/0 column gives the count of matching rows with the indicator set.
    return sumByCriteria(_connection, _where, "IND_SMS");
  }

  public boolean isNullIndSms() {
    return indSmsNull;
  }

  public long getIdGrupoSms() {
    return idGrupoSms;
  }
  public void setIdGrupoSms(long _idGrupoSms) {
    idGrupoSms = _idGrupoSms;
    idGrupoSmsModified = true;
    idGrupoSmsNull = false;
  }

  public void setNullIdGrupoSms() {
    idGrupoSms = 0;
    idGrupoSmsModified = true;
    idGrupoSmsNull = true;
  }

  /**
   * Function to obtain the sum of the ID_GRUPO_SMS field.
   */
  public static double sumIdGrupoSms(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_GRUPO_SMS");
  }

  public boolean isNullIdGrupoSms() {
    return idGrupoSmsNull;
  }

  /**
  * This method returns a new CenopeIngeConfEstMail object with the values of this one.
  */
  public CenopeIngeConfEstMail copy() {
    // Rebuilds the object column by column through the setters. Null state is preserved, but every
    // column of the copy ends up marked modified, so inserting the copy writes all columns. String
    // columns go through their getters, so a stored text "null" becomes an empty string in the
    // copy.
    CenopeIngeConfEstMail newObj = new CenopeIngeConfEstMail();
    if (idIngeConfEstMailNull) {
      newObj.setNullIdIngeConfEstMail();
    } else {
      newObj.setIdIngeConfEstMail(getIdIngeConfEstMail());
    }
    if (codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      // The extended setter keeps any time part already held in fecHorAct.
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (codNodoAsociadoNull) {
      newObj.setNullCodNodoAsociado();
    } else {
      newObj.setCodNodoAsociado(getCodNodoAsociado());
    }
    if (idIngeEstadoNull) {
      newObj.setNullIdIngeEstado();
    } else {
      newObj.setIdIngeEstado(getIdIngeEstado());
    }
    if (indEnvioLibroNull) {
      newObj.setNullIndEnvioLibro();
    } else {
      newObj.setIndEnvioLibro(getIndEnvioLibro());
    }
    if (indCorreoNull) {
      newObj.setNullIndCorreo();
    } else {
      newObj.setIndCorreo(getIndCorreo());
    }
    if (idGrupoCorreoNull) {
      newObj.setNullIdGrupoCorreo();
    } else {
      newObj.setIdGrupoCorreo(getIdGrupoCorreo());
    }
    if (indSmsNull) {
      newObj.setNullIndSms();
    } else {
      newObj.setIndSms(getIndSms());
    }
    if (idGrupoSmsNull) {
      newObj.setNullIdGrupoSms();
    } else {
      newObj.setIdGrupoSms(getIdGrupoSms());
    }
    return newObj;
  }
  /**
   * Called after a successful insert, update or load, so the next update writes only the columns
   * changed after that point.
   */
  protected void resetModifiedFlags() {
    idIngeConfEstMailModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    codNodoAsociadoModified = false;
    idIngeEstadoModified = false;
    indEnvioLibroModified = false;
    indCorreoModified = false;
    idGrupoCorreoModified = false;
    indSmsModified = false;
    idGrupoSmsModified = false;
  }

  /**
   * Used after delete so that inserting the same object again writes every column instead of only
   * those changed since the last load.
   */
  protected void setModifiedFlags() {
    idIngeConfEstMailModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    codNodoAsociadoModified = true;
    idIngeEstadoModified = true;
    indEnvioLibroModified = true;
    indCorreoModified = true;
    idGrupoCorreoModified = true;
    indSmsModified = true;
    idGrupoSmsModified = true;
  }

  /**
   * Builds an INSERT with only the modified columns plus OPTIMIST_LOCK. For example, if only the
   * key and IND_SMS were set, the columns become '
   * "ID_INGE_CONF_EST_MAIL","IND_SMS","OPTIMIST_LOCK"' and the values ' ?,?,?'. Returns true on
   * success and propagates any SQLException.
   */
  public boolean insert(Connection _connection) throws SQLException {
    // Writing in string buffer columns (and values) to insert.
    StringBuffer strColumns = new StringBuffer(183);
    StringBuffer strValues = new StringBuffer(33);
    // The separator starts as a space and becomes a comma after the first column, which avoids a
    // leading comma in both lists.
    char cFirstTime = ' ';
    if (idIngeConfEstMailModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("ID_INGE_CONF_EST_MAIL"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("COD_USUARIO_ACT"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("FEC_HOR_ACT"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (codNodoAsociadoModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("COD_NODO_ASOCIADO"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (idIngeEstadoModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("ID_INGE_ESTADO"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (indEnvioLibroModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("IND_ENVIO_LIBRO"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (indCorreoModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("IND_CORREO"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (idGrupoCorreoModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("ID_GRUPO_CORREO"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (indSmsModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("IND_SMS"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if (idGrupoSmsModified) {
      strColumns.append(cFirstTime); strColumns.append('\"');
      strColumns.append("ID_GRUPO_SMS"); strColumns.append('\"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended in every case, so even an object with no modified columns produces
    // a valid single-column INSERT.
    strColumns.append(cFirstTime); strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK"); strColumns.append('\"');
    strValues.append(cFirstTime); strValues.append('?');
    cFirstTime = ',';

    // Write the sql sentence to insert.
    StringBuffer strSentence = new StringBuffer(49 + strColumns.length()+ strValues.length());
    strSentence.append("INSERT INTO CENOPE_INGE_CONF_EST_MAIL("); strSentence.append(strColumns); strSentence.append(") VALUES (");
    strSentence.append(strValues); strSentence.append(")");
    // Performing sentence
    PreparedStatement ps = null;
    // Parameters are bound in the same order and under the same flag tests used to build the
    // column list above; both places must change together when a column is added.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idIngeConfEstMailModified) {
        if (idIngeConfEstMailNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idIngeConfEstMail);
        }
        iIndex++;
      }
      if (codUsuarioActModified) {
        if (codUsuarioActNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          // The date is bound as a Timestamp built from its milliseconds, so any time part in the
          // field reaches the database.
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (codNodoAsociadoModified) {
        if (codNodoAsociadoNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codNodoAsociado);
        }
        iIndex++;
      }
      if (idIngeEstadoModified) {
        if (idIngeEstadoNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idIngeEstado);
        }
        iIndex++;
      }
      if (indEnvioLibroModified) {
        if (indEnvioLibroNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          // true is written as 1 and false as 0.
          if (indEnvioLibro) {ps.setInt(iIndex, 1);} else {ps.setInt(iIndex, 0);}
        }
        iIndex++;
      }
      if (indCorreoModified) {
        if (indCorreoNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          if (indCorreo) {ps.setInt(iIndex, 1);} else {ps.setInt(iIndex, 0);}
        }
        iIndex++;
      }
      if (idGrupoCorreoModified) {
        if (idGrupoCorreoNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idGrupoCorreo);
        }
        iIndex++;
      }
      if (indSmsModified) {
        if (indSmsNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          if (indSms) {ps.setInt(iIndex, 1);} else {ps.setInt(iIndex, 0);}
        }
        iIndex++;
      }
      if (idGrupoSmsModified) {
        if (idGrupoSmsNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idGrupoSms);
        }
        iIndex++;
      }
      // A new row always starts at version 1. The field is updated to match, so a later update or
      // delete on this object hits the row just inserted.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      iIndex++;
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    // Flags are cleared only after executeUpdate returns. If it throws, the flags stay set and the
    // same columns are written on a retry.
    resetModifiedFlags();
    return true;
  }

  /**
   * Insert the registry but avoiding the condition 'modified' of
   * the fields.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    // Write the sql sentence to insert.
    // Performing sentence
    PreparedStatement ps = null;
    // Unlike insert, every column is bound whether or not it is modified; unset columns go to the
    // database as NULL because their Null flags start true.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idIngeConfEstMailNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idIngeConfEstMail);
      }
      iIndex++;
      if (codUsuarioActNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      if (fecHorActNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (codNodoAsociadoNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codNodoAsociado);
      }
      iIndex++;
      if (idIngeEstadoNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idIngeEstado);
      }
      iIndex++;
      if (indEnvioLibroNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex, (indEnvioLibro ? 1 : 0));
      }
      iIndex++;
      if (indCorreoNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex, (indCorreo ? 1 : 0));
      }
      iIndex++;
      if (idGrupoCorreoNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idGrupoCorreo);
      }
      iIndex++;
      if (indSmsNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex, (indSms ? 1 : 0));
      }
      iIndex++;
      if (idGrupoSmsNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idGrupoSms);
      }
      iIndex++;
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      iIndex++;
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
   * Updates only the modified columns, matching the row by key and current version. Throws
   * GcgcCorruptedRegisterException when no row matches, meaning the row is gone or another writer
   * changed its version. Returns true also when nothing was modified.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    // Writing in string buffer columns (and values) to update.
    StringBuffer strSet = new StringBuffer(205);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Holds the version to be written. It is only computed inside the binding block, once the
    // current optimistLock is known.
    long lNextOptimistLock = 1L;
    if (idIngeConfEstMailModified) {
      strSet.append(cFirstTime); strSet.append("ID_INGE_CONF_EST_MAIL"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified) {
      strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified) {
      strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codNodoAsociadoModified) {
      strSet.append(cFirstTime); strSet.append("COD_NODO_ASOCIADO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idIngeEstadoModified) {
      strSet.append(cFirstTime); strSet.append("ID_INGE_ESTADO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (indEnvioLibroModified) {
      strSet.append(cFirstTime); strSet.append("IND_ENVIO_LIBRO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (indCorreoModified) {
      strSet.append(cFirstTime); strSet.append("IND_CORREO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idGrupoCorreoModified) {
      strSet.append(cFirstTime); strSet.append("ID_GRUPO_CORREO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (indSmsModified) {
      strSet.append(cFirstTime); strSet.append("IND_SMS"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idGrupoSmsModified) {
      strSet.append(cFirstTime); strSet.append("ID_GRUPO_SMS"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always added to SET, but hasColumnToUpdate only tracks data columns. With
    // nothing modified, no statement runs and the version does not advance.
    strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

    // Write the sql sentence to update.
    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(87 + strSet.length());
      strSentence.append("UPDATE CENOPE_INGE_CONF_EST_MAIL SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_INGE_CONF_EST_MAIL=? AND OPTIMIST_LOCK=?");
      // Performing sentence
      PreparedStatement psUpdate = null;
      // The SET parameters come first in column order, then the new version, then the key and the
      // old version for the WHERE clause.
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idIngeConfEstMailModified) {
          if (idIngeConfEstMailNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idIngeConfEstMail);
          }
          iIndex++;
        }
        if (codUsuarioActModified) {
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        if (fecHorActModified) {
          if (fecHorActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (codNodoAsociadoModified) {
          if (codNodoAsociadoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codNodoAsociado);
          }
          iIndex++;
        }
        if (idIngeEstadoModified) {
          if (idIngeEstadoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idIngeEstado);
          }
          iIndex++;
        }
        if (indEnvioLibroModified) {
          if (indEnvioLibroNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            if (indEnvioLibro) {psUpdate.setInt(iIndex, 1);} else {psUpdate.setInt(iIndex, 0);}
          }
          iIndex++;
        }
        if (indCorreoModified) {
          if (indCorreoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            if (indCorreo) {psUpdate.setInt(iIndex, 1);} else {psUpdate.setInt(iIndex, 0);}
          }
          iIndex++;
        }
        if (idGrupoCorreoModified) {
          if (idGrupoCorreoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idGrupoCorreo);
          }
          iIndex++;
        }
        if (indSmsModified) {
          if (indSmsNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            if (indSms) {psUpdate.setInt(iIndex, 1);} else {psUpdate.setInt(iIndex, 0);}
          }
          iIndex++;
        }
        if (idGrupoSmsModified) {
          if (idGrupoSmsNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idGrupoSms);
          }
          iIndex++;
        }
        // The version cycles within 1..99. For example, 5 becomes 6, 98 becomes 99 and 99 wraps to
        // 1; any value of 99 or more also restarts at 1.
        if (optimistLock < 99L) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1L;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE parameters use the in-memory key and version as they stand at this point.
        psUpdate.setLong(iIndex, idIngeConfEstMail);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero affected rows means the key or version no longer matches. The exception leaves the
        // version and modified flags unchanged.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONF_EST_MAIL");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      // After success the object carries the new version, so a second update from the same object
      // matches the row it just wrote.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row only if both key and version still match; otherwise it throws. On success
   * every column is marked modified, so a later insert of this object writes the full row.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idIngeConfEstMail);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONF_EST_MAIL");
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
   * Returns a loaded object with all modified flags cleared, or null when no row has that key. The
   * statement is closed before returning.
   */
  public static CenopeIngeConfEstMail read(Connection _connection, long _idIngeConfEstMail) throws SQLException {
    CenopeIngeConfEstMail refCenopeIngeConfEstMail = new CenopeIngeConfEstMail();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idIngeConfEstMail);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeIngeConfEstMail.loadResultSet(rs);
    } else {
      refCenopeIngeConfEstMail = null;
    }
    ps.close();
    return refCenopeIngeConfEstMail;
  }

  /**
   * Reads each column by name and calls wasNull right after each get, so the Null flags reflect
   * the database. Modified flags are then cleared, making the loaded state the baseline for
   * update.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idIngeConfEstMail = _rs.getLong("ID_INGE_CONF_EST_MAIL");
    idIngeConfEstMailNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // getDate is called twice, and wasNull below refers to the second call, which reads the same
    // column.
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
    codNodoAsociadoNull = _rs.wasNull();
    idIngeEstado = _rs.getLong("ID_INGE_ESTADO");
    idIngeEstadoNull = _rs.wasNull();
    // Indicator columns stored as 1 or 0 come back through getBoolean as true or false.
    indEnvioLibro = _rs.getBoolean("IND_ENVIO_LIBRO");
    indEnvioLibroNull = _rs.wasNull();
    indCorreo = _rs.getBoolean("IND_CORREO");
    indCorreoNull = _rs.wasNull();
    idGrupoCorreo = _rs.getLong("ID_GRUPO_CORREO");
    idGrupoCorreoNull = _rs.wasNull();
    indSms = _rs.getBoolean("IND_SMS");
    indSmsNull = _rs.wasNull();
    idGrupoSms = _rs.getLong("ID_GRUPO_SMS");
    idGrupoSmsNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Loads every matching row into a Vector, which is empty when nothing matches. _where and _sort
   * are pasted into the SQL text as given, so they must be valid SQL fragments; null or blank
   * values leave out that clause.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_INGE_CONF_EST_MAIL ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE "+_where+" ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY "+_sort+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeIngeConfEstMailes = new Vector();
    while (ls_rs.next()) {
      CenopeIngeConfEstMail myCenopeIngeConfEstMail = new CenopeIngeConfEstMail();
      myCenopeIngeConfEstMail.loadResultSet(ls_rs);
      myCenopeIngeConfEstMailes.addElement(myCenopeIngeConfEstMail);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeIngeConfEstMailes;
  }

  /**
   * Returns an iterator that keeps the Statement and ResultSet open and loads one object per
   * next() call. The caller must call close() on the iterator to release both.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_INGE_CONF_EST_MAIL ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE "+_where+" ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY "+_sort+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeIngeConfEstMailes = new CenopeIngeConfEstMail.SQLIterator(ls_rs);
    return itCenopeIngeConfEstMailes;
  }

  /**
   * COUNT(*) always returns exactly one row, so reading it after a single next() is enough; the
   * result is 0 when nothing matches.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_CONF_EST_MAIL ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE "+_where+" ";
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
   * _columnName and _where are concatenated into the query text. A SUM over no rows yields NULL,
   * which getDouble reports as 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_INGE_CONF_EST_MAIL ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE "+_where+" ";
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
   * Runs _function over _columnName for the matching rows. Returns null when there is no result
   * row or the aggregate is NULL. A BigDecimal result is turned into a Double and a Timestamp into
   * a java.sql.Date with the same milliseconds; other types are returned as the driver gives them.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_INGE_CONF_EST_MAIL ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE "+_where+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double((((BigDecimal)obj_result).doubleValue()));
      } else if (obj_result instanceof Timestamp) {
        obj_result = new Date (((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    // Returns null when no row matches, since MAX over an empty set is NULL.
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  public void newId(Connection _connection) throws SQLException {
    // Takes the next value of the CENOPE_SEQ_INGE_CONF_EST_MAIL sequence from the default
    // generator, passing this class name and the given connection, and stores it as the key, which
    // marks the key column modified.
    setIdIngeConfEstMail(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INGE_CONF_EST_MAIL", getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from the shared Pool for the sequence lookup and returns it in the
   * finally block, even when the lookup throws.
   */
  public void newId() throws SQLException {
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
   * Reads one row ahead: ne records whether the cursor is on a row not yet returned. The
   * constructor advances to the first row, so hasNext is already correct before the first next().
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }
    public boolean hasNext() throws SQLException {
      return ne;
    }
    /**
     * Builds an object from the current row, then advances the cursor. Calling it when no row is
     * left throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeIngeConfEstMail myCenopeIngeConfEstMail = new CenopeIngeConfEstMail();
        myCenopeIngeConfEstMail.loadResultSet(rs);
        ne = rs.next();
        return myCenopeIngeConfEstMail;
      } else {
        throw new NoSuchElementException();
      }
    }
    public void close() throws SQLException {
      // The Statement is taken before closing the ResultSet, because JDBC does not allow
      // getStatement on a closed result set; both are closed here.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}
