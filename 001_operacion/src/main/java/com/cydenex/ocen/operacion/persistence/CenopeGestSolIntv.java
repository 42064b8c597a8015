/*
 * Maps one row of table CENOPE_GEST_SOL_INTV to an object and runs its JDBC reads and writes. Each
 * column is held as a value, a null flag and a modified flag. Setters raise the flags,
 * loadResultSet fills the values and clears the modified flags, and insert and update build their
 * SQL only from the columns whose modified flag is set. OPTIMIST_LOCK works as a version counter:
 * inserts store 1, an update must match the held value and stores the next one, and delete must
 * match it too. Static helpers run searches, counts, sums and MIN/MAX over the table with a WHERE
 * text supplied by the caller, and the nested iterator hands rows out one at a time.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

/**
 * Holds no connection of its own: every database method takes one from the caller, except newId(),
 * which borrows one from the pool.
 */
public class CenopeGestSolIntv {

  /**
   * Lists every column, with OPTIMIST_LOCK last. insertAll binds its eighteen placeholders in
   * exactly this column order, so a new column has to be added here and in insertAll together.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_GEST_SOL_INTV" +
                                               "(ID_SOL_INTV," +
                                               "COD_USUARIO_ACT," +
                                               "FEC_HOR_ACT," +
                                               "FEC_INI_TS," +
                                               "FEC_FIN_TS," +
                                               "CODIGO," +
                                               "CODIGO_OPERACION," +
                                               "DESCRIPCION," +
                                               "TIPO_FUNCION," +
                                               "FEC_NOT_INI_TS," +
                                               "FEC_NOT_FIN_TS," +
                                               "ID_IND_INST," +
                                               "COD_ESTADO," +
                                               "ELEM_IND," +
                                               "ELEM_INTV," +
                                               "CODIGO_INTERNO," +
                                               "TIPO_OPERACION," +
                                               "OPTIMIST_LOCK) " +
                                               "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Matches on both the id and the held lock value. A row whose lock was moved on by another
   * update is therefore not deleted, and delete sees zero rows.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_GEST_SOL_INTV" +
                                           " WHERE ID_SOL_INTV=?" +
                                           " AND OPTIMIST_LOCK=?";
  /**
   * Besides read, search and searchIterator reuse this text by cutting it just before WHERE to get
   * a plain SELECT * over the table.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_GEST_SOL_INTV" +
                                         " WHERE ID_SOL_INTV=?";

  /**
   * Every column follows this pattern: a value, a Null flag that starts true and a Modified flag
   * that starts false. The Modified flags choose which columns insert and update write, and the
   * Null flags choose between binding the value and binding SQL NULL.
   */
  private long idSolIntv;
  private boolean idSolIntvNull = true;
  private boolean idSolIntvModified = false;

  /**
   * Version counter for optimistic locking. insert, insertAll and update always write this column
   * themselves, so its Modified flag is never consulted when they build SQL.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  /**
   * Unlike the other date columns, this one is held as java.sql.Date, yet it is written with
   * setTimestamp, so any time part carried by the held millis reaches the database.
   */
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  private java.sql.Timestamp fecIniTs;
  private boolean fecIniTsNull = true;
  private boolean fecIniTsModified = false;

  private java.sql.Timestamp fecFinTs;
  private boolean fecFinTsNull = true;
  private boolean fecFinTsModified = false;

  private String codigo;
  private boolean codigoNull = true;
  private boolean codigoModified = false;

  private String codigoOperacion;
  private boolean codigoOperacionNull = true;
  private boolean codigoOperacionModified = false;

  private String descripcion;
  private boolean descripcionNull = true;
  private boolean descripcionModified = false;

  private String tipoFuncion;
  private boolean tipoFuncionNull = true;
  private boolean tipoFuncionModified = false;

  private java.sql.Timestamp fecNotIniTs;
  private boolean fecNotIniTsNull = true;
  private boolean fecNotIniTsModified = false;

  private java.sql.Timestamp fecNotFinTs;
  private boolean fecNotFinTsNull = true;
  private boolean fecNotFinTsModified = false;

  private long idIndInst;
  private boolean idIndInstNull = true;
  private boolean idIndInstModified = false;

  private String codEstado;
  private boolean codEstadoNull = true;
  private boolean codEstadoModified = false;

  private long elemInd;
  private boolean elemIndNull = true;
  private boolean elemIndModified = false;

  private long elemIntv;
  private boolean elemIntvNull = true;
  private boolean elemIntvModified = false;

  private String codigoInterno;
  private boolean codigoInternoNull = true;
  private boolean codigoInternoModified = false;

  private String tipoOperacion;
  private boolean tipoOperacionNull = true;
  private boolean tipoOperacionModified = false;

  /**
   * For a null column this returns 0, the same as a stored zero; isNullIdSolIntv tells the two
   * apart. The same holds for the other long getters.
   */
  public long getIdSolIntv() {
    return idSolIntv;
  }

  public void setIdSolIntv(long _idSolIntv) {
    idSolIntv = _idSolIntv;
    idSolIntvModified = true;
    idSolIntvNull = false;
  }

  /**
  * CENOPE_GEST_SOL_INTV.ID_SOL_INTV:{CODIGO} Identificador de la Solicitud de Intervalo
  */
  public void setNullIdSolIntv() {
    // The value is zeroed so the getter returns 0, and the Null flag makes insert and update bind
    // SQL NULL instead of that 0.
    idSolIntv = 0L;
    idSolIntvModified = true;
    idSolIntvNull = true;
  }

  /**
  * CENOPE_GEST_SOL_INTV.ID_SOL_INTV:{CODIGO} Identificador de la Solicitud de Intervalo
  */
  public static double sumIdSolIntv(Connection _connection,
                                    String _where) throws java.sql.SQLException {
    // Delegates to sumByCriteria with this column name, as the other sum methods do with theirs.
    return sumByCriteria(_connection, _where, "ID_SOL_INTV");
  }

  public boolean isNullIdSolIntv() {
    return idSolIntvNull;
  }

  public long getOptimistLock() {
    return optimistLock;
  }

  /**
  * CENOPE_GEST_SOL_INTV.OPTIMIST_LOCK:{CODIGO} Bloqueo optimista
  * @param _optimistLock
  */
  public void setOptimistLock(long _optimistLock) {
    // Setting the lock by hand changes which row version a later update or delete will match.
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
  * CENOPE_GEST_SOL_INTV.OPTIMIST_LOCK:{CODIGO} Bloqueo optimista
  */
  public void setNullOptimistLock() {
    optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
  * CENOPE_GEST_SOL_INTV.OPTIMIST_LOCK:{CODIGO} Bloqueo optimista
  */
  public static double sumOptimistLock(Connection _connection,
                                       String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public String getCodUsuarioAct() {
    // Both a Java null and the literal text "null" come back as an empty string, as in every
    // String getter here. The raw field, which is what gets bound to SQL, keeps whatever it holds.
    if (codUsuarioAct == null) {
      return "";
    }
    if (codUsuarioAct.equals("null")) {
      return "";
    }
    return codUsuarioAct;
  }

  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    // A null argument acts like setNullCodUsuarioAct: the Null flag follows the value, and the
    // column is still marked modified.
    codUsuarioActNull = (codUsuarioAct == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.COD_USUARIO_ACT:{CODIGO} Código del usuario modificador del registro
  */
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

  public void setFecHorAct(Date _fecHorAct) {
    // Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument, and
    // derives the Null flag from that result; setFecHorActExtended keeps the value as given.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.FEC_HOR_ACT:{CODIGO} Fecha y hora de las últimas operaciones de Alta, Modificación o Baja del registro.
  * @param _fecHorAct
  */
  public void setFecHorActExtended(Date _fecHorAct) {
    // copy uses this variant so the duplicate holds exactly the same Date value.
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  public java.sql.Timestamp getFecIniTs() {
    return fecIniTs;
  }

  public void setFecIniTs(java.sql.Timestamp _fecIniTs) {
    // The Timestamp reference is stored as passed. Later changes made through that same object are
    // seen here too.
    fecIniTs = _fecIniTs;
    fecIniTsModified = true;
    fecIniTsNull = (fecIniTs == null);
  }

  public void setNullFecIniTs() {
    fecIniTs = null;
    fecIniTsModified = true;
    fecIniTsNull = true;
  }

  public boolean isNullFecIniTs() {
    return fecIniTsNull;
  }

  public java.sql.Timestamp getFecFinTs() {
    return fecFinTs;
  }

  public void setFecFinTs(java.sql.Timestamp _fecFinTs) {
    fecFinTs = _fecFinTs;
    fecFinTsModified = true;
    fecFinTsNull = (fecFinTs == null);
  }

  public void setNullFecFinTs() {
    fecFinTs = null;
    fecFinTsModified = true;
    fecFinTsNull = true;
  }

  public boolean isNullFecFinTs() {
    return fecFinTsNull;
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

  /**
  * CENOPE_GEST_SOL_INTV.CODIGO:{CODIGO} Código de identificación del intervalo.
  */
  public void setNullCodigo() {
    codigo = null;
    codigoModified = true;
    codigoNull = true;
  }

  public boolean isNullCodigo() {
    return codigoNull;
  }

  public String getCodigoOperacion() {
    if (codigoOperacion == null) {
      return "";
    }
    if (codigoOperacion.equals("null")) {
      return "";
    }
    return codigoOperacion;
  }

  public void setCodigoOperacion(String _codigoOperacion) {
    codigoOperacion = _codigoOperacion;
    codigoOperacionModified = true;
    codigoOperacionNull = (codigoOperacion == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.CODIGO_OPERACION:{CODIGO} Código de identificación de la operación.
  */
  public void setNullCodigoOperacion() {
    codigoOperacion = null;
    codigoOperacionModified = true;
    codigoOperacionNull = true;
  }

  public boolean isNullCodigoOperacion() {
    return codigoOperacionNull;
  }

  public String getDescripcion() {
    if (descripcion == null) {
      return "";
    }
    if (descripcion.equals("null")) {
      return "";
    }
    return descripcion;
  }

  public void setDescripcion(String _descripcion) {
    descripcion = _descripcion;
    descripcionModified = true;
    descripcionNull = (descripcion == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.DESCRIPCION:{CODIGO} Descripción del intervalo.
  */
  public void setNullDescripcion() {
    descripcion = null;
    descripcionModified = true;
    descripcionNull = true;
  }

  public boolean isNullDescripcion() {
    return descripcionNull;
  }

  public String getTipoFuncion() {
    if (tipoFuncion == null) {
      return "";
    }
    if (tipoFuncion.equals("null")) {
      return "";
    }
    return tipoFuncion;
  }

  public void setTipoFuncion(String _tipoFuncion) {
    tipoFuncion = _tipoFuncion;
    tipoFuncionModified = true;
    tipoFuncionNull = (tipoFuncion == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.TIPO_FUNCION:{CODIGO} Tipo de intervalo.
  */
  public void setNullTipoFuncion() {
    tipoFuncion = null;
    tipoFuncionModified = true;
    tipoFuncionNull = true;
  }

  public boolean isNullTipoFuncion() {
    return tipoFuncionNull;
  }

  public java.sql.Timestamp getFecNotIniTs() {
    return fecNotIniTs;
  }

  public void setFecNotIniTs(java.sql.Timestamp _fecNotIniTs) {
    fecNotIniTs = _fecNotIniTs;
    fecNotIniTsModified = true;
    fecNotIniTsNull = (fecNotIniTs == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.FEC_NOT_INI_TS:{CODIGO} Fecha y hora de inicio de la operación, utilizado solo para las operaciones de notificación
  */
  public void setNullFecNotIniTs() {
    fecNotIniTs = null;
    fecNotIniTsModified = true;
    fecNotIniTsNull = true;
  }

  public boolean isNullFecNotIniTs() {
    return fecNotIniTsNull;
  }

  public java.sql.Timestamp getFecNotFinTs() {
    return fecNotFinTs;
  }

  public void setFecNotFinTs(java.sql.Timestamp _fecNotFinTs) {
    fecNotFinTs = _fecNotFinTs;
    fecNotFinTsModified = true;
    fecNotFinTsNull = (fecNotFinTs == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.FEC_NOT_FIN_TS:{CODIGO} Fecha y hora de fin de la operación, utilizado solo para las operaciones de notificación
  */
  public void setNullFecNotFinTs() {
    fecNotFinTs = null;
    fecNotFinTsModified = true;
    fecNotFinTsNull = true;
  }

  public boolean isNullFecNotFinTs() {
    return fecNotFinTsNull;
  }

  public long getIdIndInst() {
    return idIndInst;
  }

  public void setIdIndInst(long _idIndInst) {
    idIndInst = _idIndInst;
    idIndInstModified = true;
    idIndInstNull = false;
  }

  /**
  * CENOPE_GEST_SOL_INTV.ID_IND_INST:{CODIGO} Identificador de la ventana que origina la operación.
  */
  public void setNullIdIndInst() {
    idIndInst = 0L;
    idIndInstModified = true;
    idIndInstNull = true;
  }

  /**
  * CENOPE_GEST_SOL_INTV.ID_IND_INST:{CODIGO} Identificador de la ventana que origina la operación.
  */
  public static double sumIdIndInst(Connection _connection,
                                    String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_IND_INST");
  }

  public boolean isNullIdIndInst() {
    return idIndInstNull;
  }

  public String getCodEstado() {
    if (codEstado == null) {
      return "";
    }
    if (codEstado.equals("null")) {
      return "";
    }
    return codEstado;
  }

  public void setCodEstado(String _codEstado) {
    codEstado = _codEstado;
    codEstadoModified = true;
    codEstadoNull = (codEstado == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.COD_ESTADO:{CODIGO} Estado del intervalo de solicitud.
  */
  public void setNullCodEstado() {
    codEstado = null;
    codEstadoModified = true;
    codEstadoNull = true;
  }

  public boolean isNullCodEstado() {
    return codEstadoNull;
  }

  public long getElemInd() {
    return elemInd;
  }

  public void setElemInd(long _elemInd) {
    elemInd = _elemInd;
    elemIndModified = true;
    elemIndNull = false;
  }

  /**
  * CENOPE_GEST_SOL_INTV.ELEM_IND:{CODIGO} Identificador del indisponible modificado para generar el intervalo de indisponibilidad
  */
  public void setNullElemInd() {
    elemInd = 0L;
    elemIndModified = true;
    elemIndNull = true;
  }

  /**
  * CENOPE_GEST_SOL_INTV.ELEM_IND:{CODIGO} Identificador del indisponible modificado para generar el intervalo de indisponibilidad
  */
  public static double sumElemInd(Connection _connection,
                                  String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ELEM_IND");
  }

  public boolean isNullElemInd() {
    return elemIndNull;
  }

  public long getElemIntv() {
    return elemIntv;
  }

  public void setElemIntv(long _elemIntv) {
    elemIntv = _elemIntv;
    elemIntvModified = true;
    elemIntvNull = false;
  }

  /**
  * CENOPE_GEST_SOL_INTV.ELEM_INTV:{CODIGO} Identificador de intervalo de indisponibilidad
  */
  public void setNullElemIntv() {
    elemIntv = 0L;
    elemIntvModified = true;
    elemIntvNull = true;
  }

  /**
  * CENOPE_GEST_SOL_INTV.ELEM_INTV:{CODIGO} Identificador de intervalo de indisponibilidad
  */
  public static double sumElemIntv(Connection _connection,
                                   String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ELEM_INTV");
  }

  public boolean isNullElemIntv() {
    return elemIntvNull;
  }

  public String getCodigoInterno() {
    if (codigoInterno == null) {
      return "";
    }
    if (codigoInterno.equals("null")) {
      return "";
    }
    return codigoInterno;
  }

  public void setCodigoInterno(String _codigoInterno) {
    codigoInterno = _codigoInterno;
    codigoInternoModified = true;
    codigoInternoNull = (codigoInterno == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.CODIGO_INTERNO:{CODIGO} Código de identificación del intervalo.
  */
  public void setNullCodigoInterno() {
    codigoInterno = null;
    codigoInternoModified = true;
    codigoInternoNull = true;
  }

  public boolean isNullCodigoInterno() {
    return codigoInternoNull;
  }

  public String getTipoOperacion() {
    if (tipoOperacion == null) {
      return "";
    }
    if (tipoOperacion.equals("null")) {
      return "";
    }
    return tipoOperacion;
  }

  public void setTipoOperacion(String _tipoOperacion) {
    tipoOperacion = _tipoOperacion;
    tipoOperacionModified = true;
    tipoOperacionNull = (tipoOperacion == null);
  }

  /**
  * CENOPE_GEST_SOL_INTV.TIPO_OPERACION:{CODIGO} Tipo de operación.
  */
  public void setNullTipoOperacion() {
    tipoOperacion = null;
    tipoOperacionModified = true;
    tipoOperacionNull = true;
  }

  public boolean isNullTipoOperacion() {
    return tipoOperacionNull;
  }

  /**
  * Makes a copy of the object
  */
  public CenopeGestSolIntv copy() {
    // Each field is rebuilt through its setter or setNull method, so every Modified flag in the
    // copy ends up true and inserting the copy writes every column. String fields pass through
    // their getters, so a stored text "null" arrives in the copy as an empty string. FEC_HOR_ACT
    // goes through the extended setter, which avoids the date trimming in setFecHorAct.
    CenopeGestSolIntv newObj = new CenopeGestSolIntv();

    if (idSolIntvNull) {
      newObj.setNullIdSolIntv();
    } else {
      newObj.setIdSolIntv(getIdSolIntv());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if (fecIniTsNull) {
      newObj.setNullFecIniTs();
    } else {
      newObj.setFecIniTs(getFecIniTs());
    }
    if (fecFinTsNull) {
      newObj.setNullFecFinTs();
    } else {
      newObj.setFecFinTs(getFecFinTs());
    }
    if (codigoNull) {
      newObj.setNullCodigo();
    } else {
      newObj.setCodigo(getCodigo());
    }
    if (codigoOperacionNull) {
      newObj.setNullCodigoOperacion();
    } else {
      newObj.setCodigoOperacion(getCodigoOperacion());
    }
    if (descripcionNull) {
      newObj.setNullDescripcion();
    } else {
      newObj.setDescripcion(getDescripcion());
    }
    if (tipoFuncionNull) {
      newObj.setNullTipoFuncion();
    } else {
      newObj.setTipoFuncion(getTipoFuncion());
    }
    if (fecNotIniTsNull) {
      newObj.setNullFecNotIniTs();
    } else {
      newObj.setFecNotIniTs(getFecNotIniTs());
    }
    if (fecNotFinTsNull) {
      newObj.setNullFecNotFinTs();
    } else {
      newObj.setFecNotFinTs(getFecNotFinTs());
    }
    if (idIndInstNull) {
      newObj.setNullIdIndInst();
    } else {
      newObj.setIdIndInst(getIdIndInst());
    }
    if (codEstadoNull) {
      newObj.setNullCodEstado();
    } else {
      newObj.setCodEstado(getCodEstado());
    }
    if (elemIndNull) {
      newObj.setNullElemInd();
    } else {
      newObj.setElemInd(getElemInd());
    }
    if (elemIntvNull) {
      newObj.setNullElemIntv();
    } else {
      newObj.setElemIntv(getElemIntv());
    }
    if (codigoInternoNull) {
      newObj.setNullCodigoInterno();
    } else {
      newObj.setCodigoInterno(getCodigoInterno());
    }
    if (tipoOperacionNull) {
      newObj.setNullTipoOperacion();
    } else {
      newObj.setTipoOperacion(getTipoOperacion());
    }
    return newObj;
  }

  /**
   * Called after a successful insert, insertAll or update and at the end of loadResultSet. A later
   * update then writes only what changed since that point.
   */
  protected void resetModifiedFlags() {
    idSolIntvModified = false;
    optimistLockModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    fecIniTsModified = false;
    fecFinTsModified = false;
    codigoModified = false;
    codigoOperacionModified = false;
    descripcionModified = false;
    tipoFuncionModified = false;
    fecNotIniTsModified = false;
    fecNotFinTsModified = false;
    idIndInstModified = false;
    codEstadoModified = false;
    elemIndModified = false;
    elemIntvModified = false;
    codigoInternoModified = false;
    tipoOperacionModified = false;
  }

  /**
   * Makes every column count as changed again, so that an insert on the same object lists every
   * column.
   */
  protected void setModifiedFlags() {
    idSolIntvModified = true;
    optimistLockModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    fecIniTsModified = true;
    fecFinTsModified = true;
    codigoModified = true;
    codigoOperacionModified = true;
    descripcionModified = true;
    tipoFuncionModified = true;
    fecNotIniTsModified = true;
    fecNotFinTsModified = true;
    idIndInstModified = true;
    codEstadoModified = true;
    elemIndModified = true;
    elemIntvModified = true;
    codigoInternoModified = true;
    tipoOperacionModified = true;
  }

  /**
   * Writes only the modified columns, so unset columns get the table's default. Example: with only
   * the id and CODIGO set, the text becomes INSERT INTO CENOPE_GEST_SOL_INTV(
   * "ID_SOL_INTV","CODIGO","OPTIMIST_LOCK") VALUES ( ?,?,?). It returns true whenever no exception
   * is raised.
   */
  public boolean insert(Connection _connection) throws java.sql.SQLException {
    StringBuffer strColumns = new StringBuffer(263);
    StringBuffer strValues = new StringBuffer(54);
    // Starts as a space and becomes a comma after the first column, so separators appear only
    // between entries. The leading space is harmless in the SQL text.
    char cFirstTime = ' ';

    if (idSolIntvModified) {
      strColumns.append(cFirstTime).append('"').append("ID_SOL_INTV").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecIniTsModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_INI_TS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecFinTsModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_FIN_TS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codigoModified) {
      strColumns.append(cFirstTime).append('"').append("CODIGO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codigoOperacionModified) {
      strColumns.append(cFirstTime).append('"').append("CODIGO_OPERACION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (descripcionModified) {
      strColumns.append(cFirstTime).append('"').append("DESCRIPCION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (tipoFuncionModified) {
      strColumns.append(cFirstTime).append('"').append("TIPO_FUNCION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecNotIniTsModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_NOT_INI_TS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecNotFinTsModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_NOT_FIN_TS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idIndInstModified) {
      strColumns.append(cFirstTime).append('"').append("ID_IND_INST").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codEstadoModified) {
      strColumns.append(cFirstTime).append('"').append("COD_ESTADO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (elemIndModified) {
      strColumns.append(cFirstTime).append('"').append("ELEM_IND").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (elemIntvModified) {
      strColumns.append(cFirstTime).append('"').append("ELEM_INTV").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codigoInternoModified) {
      strColumns.append(cFirstTime).append('"').append("CODIGO_INTERNO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (tipoOperacionModified) {
      strColumns.append(cFirstTime).append('"').append("TIPO_OPERACION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended whatever the flags say. Even an object with nothing modified
    // therefore inserts a row holding only the lock and the column defaults.
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    // 44 is the length of the fixed text around the two lists: "INSERT INTO CENOPE_GEST_SOL_INTV("
    // is 33 characters, ") VALUES (" is 10 and the closing ")" is 1.
    StringBuffer strSentence = new StringBuffer(44 +
                                                strColumns.length() +
                                                strValues.length());

    strSentence.append("INSERT INTO CENOPE_GEST_SOL_INTV(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());
      // Bindings walk the fields in the same order as the column list above. iIndex advances only
      // for modified fields, which keeps each value on its own placeholder.
      if (idSolIntvModified) {
        if (idSolIntvNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idSolIntv);
        }
        iIndex++;
      }
      if (codUsuarioActModified) {
        if (codUsuarioActNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          // The held java.sql.Date is sent as a Timestamp built from its millis, while a null is
          // declared as DATE.
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (fecIniTsModified) {
        if (fecIniTsNull) {
          ps.setNull(iIndex, Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, fecIniTs);
        }
        iIndex++;
      }
      if (fecFinTsModified) {
        if (fecFinTsNull) {
          ps.setNull(iIndex, Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, fecFinTs);
        }
        iIndex++;
      }
      if (codigoModified) {
        if (codigoNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codigo);
        }
        iIndex++;
      }
      if (codigoOperacionModified) {
        if (codigoOperacionNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codigoOperacion);
        }
        iIndex++;
      }
      if (descripcionModified) {
        if (descripcionNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, descripcion);
        }
        iIndex++;
      }
      if (tipoFuncionModified) {
        if (tipoFuncionNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, tipoFuncion);
        }
        iIndex++;
      }
      if (fecNotIniTsModified) {
        if (fecNotIniTsNull) {
          ps.setNull(iIndex, Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, fecNotIniTs);
        }
        iIndex++;
      }
      if (fecNotFinTsModified) {
        if (fecNotFinTsNull) {
          ps.setNull(iIndex, Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, fecNotFinTs);
        }
        iIndex++;
      }
      if (idIndInstModified) {
        if (idIndInstNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idIndInst);
        }
        iIndex++;
      }
      if (codEstadoModified) {
        if (codEstadoNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codEstado);
        }
        iIndex++;
      }
      if (elemIndModified) {
        if (elemIndNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, elemInd);
        }
        iIndex++;
      }
      if (elemIntvModified) {
        if (elemIntvNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, elemIntv);
        }
        iIndex++;
      }
      if (codigoInternoModified) {
        if (codigoInternoNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codigoInterno);
        }
        iIndex++;
      }
      if (tipoOperacionModified) {
        if (tipoOperacionNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, tipoOperacion);
        }
        iIndex++;
      }
      // The lock placeholder is always last. The in-memory lock is set to 1 before the statement
      // runs, so if executeUpdate throws, the object already holds 1 while its Modified flags stay
      // set.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }
    // Reached only after executeUpdate succeeds; the statement was already closed in finally in
    // either case.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes every column in SQL_INSERT_ALL order, regardless of the Modified flags, and binds NULL
   * wherever a Null flag is set. Fields of a new object that were never set therefore go in as
   * NULL, not as column defaults.
   */
  public boolean insertAll(Connection _connection) throws
                                                   java.sql.SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      // Each field is bound in turn, so iIndex steps through all eighteen placeholders without
      // skipping.
      if (idSolIntvNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSolIntv);
      }
      iIndex++;

      if (codUsuarioActNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;

      if (fecHorActNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;

      if (fecIniTsNull) {
        ps.setNull(iIndex, Types.TIMESTAMP);
      } else {
        // Timestamps are rebuilt from getTime(), which keeps only millisecond precision, whereas
        // insert and update bind the held objects directly.
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecIniTs.getTime()));
      }
      iIndex++;

      if (fecFinTsNull) {
        ps.setNull(iIndex, Types.TIMESTAMP);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecFinTs.getTime()));
      }
      iIndex++;

      if (codigoNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codigo);
      }
      iIndex++;

      if (codigoOperacionNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codigoOperacion);
      }
      iIndex++;

      if (descripcionNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, descripcion);
      }
      iIndex++;

      if (tipoFuncionNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, tipoFuncion);
      }
      iIndex++;

      if (fecNotIniTsNull) {
        ps.setNull(iIndex, Types.TIMESTAMP);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecNotIniTs.getTime()));
      }
      iIndex++;

      if (fecNotFinTsNull) {
        ps.setNull(iIndex, Types.TIMESTAMP);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecNotFinTs.getTime()));
      }
      iIndex++;

      if (idIndInstNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idIndInst);
      }
      iIndex++;

      if (codEstadoNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codEstado);
      }
      iIndex++;

      if (elemIndNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, elemInd);
      }
      iIndex++;

      if (elemIntvNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, elemIntv);
      }
      iIndex++;

      if (codigoInternoNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codigoInterno);
      }
      iIndex++;

      if (tipoOperacionNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, tipoOperacion);
      }
      iIndex++;

      // A new row starts its lock at 1, as in insert.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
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
   * Builds a SET list from the modified columns plus OPTIMIST_LOCK and matches the row by id and
   * held lock. When no column other than the lock is modified, nothing is sent and the method
   * still returns true. If another update changed the row after this object read it, the stored
   * lock differs, zero rows match and GcgcCorruptedRegisterException is raised.
   */
  public boolean update(Connection _connection) throws java.sql.SQLException,
                                                       GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(299);
    char cFirstTime = ' ';
    // Only data columns set this flag, so a change to the lock alone never triggers an UPDATE.
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;

    if (idSolIntvModified) {
      strSet.append(cFirstTime).append("ID_SOL_INTV").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified) {
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified) {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecIniTsModified) {
      strSet.append(cFirstTime).append("FEC_INI_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecFinTsModified) {
      strSet.append(cFirstTime).append("FEC_FIN_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codigoModified) {
      strSet.append(cFirstTime).append("CODIGO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codigoOperacionModified) {
      strSet.append(cFirstTime).append("CODIGO_OPERACION").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (descripcionModified) {
      strSet.append(cFirstTime).append("DESCRIPCION").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (tipoFuncionModified) {
      strSet.append(cFirstTime).append("TIPO_FUNCION").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecNotIniTsModified) {
      strSet.append(cFirstTime).append("FEC_NOT_INI_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecNotFinTsModified) {
      strSet.append(cFirstTime).append("FEC_NOT_FIN_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idIndInstModified) {
      strSet.append(cFirstTime).append("ID_IND_INST").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codEstadoModified) {
      strSet.append(cFirstTime).append("COD_ESTADO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (elemIndModified) {
      strSet.append(cFirstTime).append("ELEM_IND").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (elemIntvModified) {
      strSet.append(cFirstTime).append("ELEM_INTV").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codigoInternoModified) {
      strSet.append(cFirstTime).append("CODIGO_INTERNO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (tipoOperacionModified) {
      strSet.append(cFirstTime).append("TIPO_OPERACION").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // By this point cFirstTime is a comma whenever a data column came before. It is still a space
    // only when hasColumnToUpdate is false, and then the text is never used.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(SQL_DELETE.length() +
                                                  strSet.length());
      strSentence.append("UPDATE CENOPE_GEST_SOL_INTV SET ").append(strSet);
      // The two WHERE placeholders come after every SET placeholder, so they are bound last: first
      // the id, then the lock value held before this update.
      strSentence.append(" WHERE ID_SOL_INTV=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        // Same field order as the SET list; iIndex skips fields that are not modified.
        if (idSolIntvModified) {
          if (idSolIntvNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else {
            psUpdate.setLong(iIndex, idSolIntv);
          }
          iIndex++;
        }
        if (codUsuarioActModified) {
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        if (fecHorActModified) {
          if (fecHorActNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          }
          else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (fecIniTsModified) {
          if (fecIniTsNull) {
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          }
          else {
            psUpdate.setTimestamp(iIndex, fecIniTs);
          }
          iIndex++;
        }
        if (fecFinTsModified) {
          if (fecFinTsNull) {
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          }
          else {
            psUpdate.setTimestamp(iIndex, fecFinTs);
          }
          iIndex++;
        }
        if (codigoModified) {
          if (codigoNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else {
            psUpdate.setString(iIndex, codigo);
          }
          iIndex++;
        }
        if (codigoOperacionModified) {
          if (codigoOperacionNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else {
            psUpdate.setString(iIndex, codigoOperacion);
          }
          iIndex++;
        }
        if (descripcionModified) {
          if (descripcionNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else {
            psUpdate.setString(iIndex, descripcion);
          }
          iIndex++;
        }
        if (tipoFuncionModified) {
          if (tipoFuncionNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else {
            psUpdate.setString(iIndex, tipoFuncion);
          }
          iIndex++;
        }
        if (fecNotIniTsModified) {
          if (fecNotIniTsNull) {
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          }
          else {
            psUpdate.setTimestamp(iIndex, fecNotIniTs);
          }
          iIndex++;
        }
        if (fecNotFinTsModified) {
          if (fecNotFinTsNull) {
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          }
          else {
            psUpdate.setTimestamp(iIndex, fecNotFinTs);
          }
          iIndex++;
        }
        if (idIndInstModified) {
          if (idIndInstNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else {
            psUpdate.setLong(iIndex, idIndInst);
          }
          iIndex++;
        }
        if (codEstadoModified) {
          if (codEstadoNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else {
            psUpdate.setString(iIndex, codEstado);
          }
          iIndex++;
        }
        if (elemIndModified) {
          if (elemIndNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else {
            psUpdate.setLong(iIndex, elemInd);
          }
          iIndex++;
        }
        if (elemIntvModified) {
          if (elemIntvNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else {
            psUpdate.setLong(iIndex, elemIntv);
          }
          iIndex++;
        }
        if (codigoInternoModified) {
          if (codigoInternoNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else {
            psUpdate.setString(iIndex, codigoInterno);
          }
          iIndex++;
        }
        if (tipoOperacionModified) {
          if (tipoOperacionNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else {
            psUpdate.setString(iIndex, tipoOperacion);
          }
          iIndex++;
        }

        // Next optimist lock value, wrapping back to 1 after 99
        if (optimistLock < 99L) {
          // Example: a held lock of 7 writes 8. A held lock of 99, or any value above it, takes
          // the else branch and writes 1.
          lNextOptimistLock = optimistLock + 1L;
        }
        else {
          lNextOptimistLock = 1L;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The held id and the lock as it was before this update select the row. They are bound
        // after the SET values, matching their place at the end of the text.
        psUpdate.setLong(iIndex, idSolIntv);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero rows means no row has this id or its stored lock differs from the held one. The
        // exception skips the steps after the try, so the object's lock and flags stay unchanged.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException(
              "No rows updated in table CENOPE_GEST_SOL_INTV");
        }
      }
      finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      // The held lock advances only after success, so the next update matches the value just
      // written.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Removes the row matching the held id and lock and raises GcgcCorruptedRegisterException when
   * none matches, as update does. The object keeps its field values afterwards.
   */
  public boolean delete(Connection _connection) throws java.sql.SQLException,
      GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      // Only the id and the lock are bound; the other fields and their flags play no part in the
      // delete.
      ps.setLong(iIndex, idSolIntv);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException(
            "No rows updated in table CENOPE_GEST_SOL_INTV");
      }
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }
    // With every column flagged modified, a later insert on this object writes all of its held
    // values.
    setModifiedFlags();
    return true;
  }

  /**
   * Looks up the row by ID_SOL_INTV and returns a loaded object, or null when no row has that id.
   * The loaded object starts with every Modified flag false.
   */
  public static CenopeGestSolIntv read(Connection _connection,
                                       long _idSolIntv) throws
      java.sql.SQLException {
    CenopeGestSolIntv refCenopeGestSolIntv = new CenopeGestSolIntv();
    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idSolIntv);
    iIndex++;

    ResultSet rs = ps.executeQuery();

    if (rs.next()) {
      refCenopeGestSolIntv.loadResultSet(rs);
    }
    else {
      refCenopeGestSolIntv = null;
    }
    // Under JDBC, closing the statement also closes the result set it produced.
    ps.close();
    return refCenopeGestSolIntv;
  }

  /**
   * Reads columns by name, so it works with any result set that carries all these columns, such as
   * one from SELECT *. Each wasNull call follows a read of the same column, so each Null flag
   * reflects its own column. It ends by clearing every Modified flag, so the object counts as
   * unchanged from the database.
   */
  public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
    idSolIntv = _rs.getLong("ID_SOL_INTV");
    idSolIntvNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // getDate runs twice when a value is present, and wasNull below then reports on the second
    // call to the same column. The stored value is a new Date built from the driver's millis.
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    }
    else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    // The same double read is used for each timestamp column, and the Timestamp from the driver is
    // kept as returned.
    if (_rs.getTimestamp("FEC_INI_TS") != null) {
      fecIniTs = _rs.getTimestamp("FEC_INI_TS");
    }
    else {
      fecIniTs = null;
    }
    fecIniTsNull = _rs.wasNull();
    if (_rs.getTimestamp("FEC_FIN_TS") != null) {
      fecFinTs = _rs.getTimestamp("FEC_FIN_TS");
    }
    else {
      fecFinTs = null;
    }
    fecFinTsNull = _rs.wasNull();
    codigo = _rs.getString("CODIGO");
    codigoNull = _rs.wasNull();
    codigoOperacion = _rs.getString("CODIGO_OPERACION");
    codigoOperacionNull = _rs.wasNull();
    descripcion = _rs.getString("DESCRIPCION");
    descripcionNull = _rs.wasNull();
    tipoFuncion = _rs.getString("TIPO_FUNCION");
    tipoFuncionNull = _rs.wasNull();
    if (_rs.getTimestamp("FEC_NOT_INI_TS") != null) {
      fecNotIniTs = _rs.getTimestamp("FEC_NOT_INI_TS");
    }
    else {
      fecNotIniTs = null;
    }
    fecNotIniTsNull = _rs.wasNull();
    if (_rs.getTimestamp("FEC_NOT_FIN_TS") != null) {
      fecNotFinTs = _rs.getTimestamp("FEC_NOT_FIN_TS");
    }
    else {
      fecNotFinTs = null;
    }
    fecNotFinTsNull = _rs.wasNull();
    idIndInst = _rs.getLong("ID_IND_INST");
    idIndInstNull = _rs.wasNull();
    codEstado = _rs.getString("COD_ESTADO");
    codEstadoNull = _rs.wasNull();
    elemInd = _rs.getLong("ELEM_IND");
    elemIndNull = _rs.wasNull();
    elemIntv = _rs.getLong("ELEM_INTV");
    elemIntvNull = _rs.wasNull();
    codigoInterno = _rs.getString("CODIGO_INTERNO");
    codigoInternoNull = _rs.wasNull();
    tipoOperacion = _rs.getString("TIPO_OPERACION");
    tipoOperacionNull = _rs.wasNull();

    resetModifiedFlags();
  }

  /**
   * Returns a Vector of loaded objects, empty when nothing matches. _where and _sort are pasted
   * into the SQL text as given, without their WHERE and ORDER BY keywords, and a null or blank
   * value leaves that clause out.
   */
  public static java.util.Vector search(Connection _connection,
                                        String _where,
                                        String _sort) throws
      java.sql.SQLException {
    // Cuts SQL_READ one character before WHERE, dropping the space. "SELECT * FROM
    // CENOPE_GEST_SOL_INTV WHERE ID_SOL_INTV=?" becomes "SELECT * FROM CENOPE_GEST_SOL_INTV", and
    // a single space is then added back.
    String query = SQL_READ.substring(0, SQL_READ.indexOf("WHERE") - 1) + " ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    java.util.Vector myCenopeGestSolIntves = new java.util.Vector();
    while (ls_rs.next()) {
      CenopeGestSolIntv myCenopeGestSolIntv = new CenopeGestSolIntv();
      myCenopeGestSolIntv.loadResultSet(ls_rs);
      myCenopeGestSolIntves.addElement(myCenopeGestSolIntv);
    }
    // All rows are loaded before the result set and statement are closed, so the returned objects
    // need no open cursor.
    ls_rs.close();
    myStatement.close();
    return myCenopeGestSolIntves;
  }

  /**
   * Builds the same query as search but gives the open result set to SQLIterator instead of
   * loading every row. The statement stays open until the iterator's close is called, which closes
   * both.
   */
  public static isf.persistence.ISQLIterator searchIterator(Connection
      _connection,
      String _where,
      String _sort) throws
      java.sql.SQLException {
    String query = SQL_READ.substring(0, SQL_READ.indexOf("WHERE") - 1) + " ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    isf.persistence.ISQLIterator itCenopeGestSolIntves = new
        SQLIterator(ls_rs);
    return itCenopeGestSolIntves;
  }

  public static long countByCriteria(Connection _connection,
                                     String _where) throws
      java.sql.SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_SOL_INTV ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always yields exactly one row, even when nothing matches, so the result of next()
    // is not checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Sums one column over the rows matching _where; the column name and filter go into the text as
   * given. When no row matches, SUM yields SQL NULL and getDouble returns 0, so an empty match
   * looks the same as a true zero.
   */
  private static double sumByCriteria(Connection _connection,
                                      String _where,
                                      String _columnName) throws
      java.sql.SQLException {
    String query = "SELECT SUM(" + _columnName +
        ") AS SUMATORY FROM CENOPE_GEST_SOL_INTV ";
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
   * Runs an aggregate function such as MAX or MIN on one column. A BigDecimal result becomes a
   * Double, and a Timestamp becomes a java.sql.Date with the same millis. Other types come back as
   * the driver returns them, and null stands for SQL NULL or no row.
   */
  private static Object functionByCriteria(Connection _connection,
                                           String _where,
                                           String _columnName,
                                           String _function) throws
      java.sql.SQLException {
    String query = "SELECT " + _function + "(" + _columnName +
        ") AS CALCULATION FROM CENOPE_GEST_SOL_INTV ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      }
      else if (obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Example: maxByCriteria(conn, "ELEM_IND=5", "FEC_INI_TS") runs SELECT MAX(FEC_INI_TS) AS
   * CALCULATION FROM CENOPE_GEST_SOL_INTV WHERE ELEM_IND=5, and a Timestamp from the driver comes
   * back as java.sql.Date.
   */
  public static Object maxByCriteria(Connection _connection,
                                     String _where,
                                     String _columnName) throws
      java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection,
                                     String _where,
                                     String _columnName) throws
      java.sql.SQLException {
    // Same path as maxByCriteria, using the MIN function.
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Gets and sets the new identifier in the object.
   * @param _connection The database connection.
   */
  public void newId(Connection _connection) throws java.sql.SQLException {
    // Asks the default generator of SequenceGeneratorManager for the next value of
    // CENOPE_SEQ_GEST_SOL_INTV, passing this class name and the caller's connection. The value is
    // stored through setIdSolIntv, which marks the id modified and non-null.
    setIdSolIntv(isf.db.SequenceGeneratorManager.getInstance().
                 getDefaultGenerator().getSequence("CENOPE_SEQ_GEST_SOL_INTV", this.
        getClass().getName(), _connection));
  }

  /**
   * Gets and sets the new identifier in the object, using a pooled connection.
   */
  public void newId() throws java.sql.SQLException {
    // The borrowed connection goes back to the pool in finally, whether or not generation
    // succeeds.
    isf.db.Pool refPool = isf.db.Pool.getInstance();
    Connection conn = null;

    try {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Reads one row ahead: ne tells whether the cursor stands on a row that has not yet been handed
   * out.
   */
  protected static class SQLIterator
      implements isf.persistence.ISQLIterator {
    ResultSet rs;
    boolean ne; // NextElement

    public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
      rs = _rs;
      // The first row is fetched here, so hasNext is correct before the first next call and an
      // empty result gives false at once.
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws java.sql.SQLException {
      return ne;
    }

    /**
     * Loads the current row, then moves the cursor so ne is ready for the following hasNext. Past
     * the end it throws NoSuchElementException.
     */
    public Object next() throws java.sql.SQLException {
      if (hasNext()) {
        CenopeGestSolIntv myCenopeGestSolIntv = new CenopeGestSolIntv();
        myCenopeGestSolIntv.loadResultSet(rs);
        ne = rs.next();
        return (myCenopeGestSolIntv);
      }
      else {
        throw new java.util.NoSuchElementException();
      }
    }

    @Override
    public void close() throws java.sql.SQLException {
      // cerramos tambien el Statement
      Statement st = rs.getStatement();
      // The statement was taken from the result set before closing it, because a closed result set
      // can no longer be asked for it. Closing both releases what searchIterator left open.
      rs.close();
      st.close();
    }
  }

}
