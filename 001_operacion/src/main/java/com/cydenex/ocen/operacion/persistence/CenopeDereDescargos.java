/*
 * Maps one row of the CENOPE_DERE_DESCARGOS table to an object and moves it to and from the
 * database over a JDBC Connection that the caller supplies. Each of the thirty columns is held as
 * a value plus a Null flag and a Modified flag. Setters raise the Modified flag, and insert and
 * update send only the flagged columns, plus OPTIMIST_LOCK, before clearing every flag. read,
 * search and searchIterator build objects through loadResultSet, which also clears the flags, so a
 * freshly loaded object has no pending changes. OPTIMIST_LOCK serves as a row version: inserts
 * store 1, update advances it, and update and delete both require it to match, throwing
 * GcgcCorruptedRegisterException when no row matches.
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

/**
 * No constructor is declared, so a new object starts with every Null flag true and every Modified
 * flag false. Calling insert straight after construction therefore writes only the OPTIMIST_LOCK
 * column.
 */
public class CenopeDereDescargos
{
  /**
   * Returns 0 both for a real 0 and for a key that is SQL NULL or was never set;
   * isNullIdDereDescargo tells the two apart.
   */
  public long getIdDereDescargo()
  {
    return idDereDescargo;
  }

  /**
   * Raises the Modified flag so the next insert or update writes ID_DERE_DESCARGO. update and
   * delete also bind this same field in their WHERE clause, so changing it also changes which row
   * they look for.
   */
  public void setIdDereDescargo(long _idDereDescargo)
  {
    idDereDescargo     = _idDereDescargo;
    idDereDescargoModified = true;
    idDereDescargoNull = false;
  }

  /**
   * Stores 0 with the Null flag set, so insert binds SQL NULL for the column. update and delete
   * still bind the plain field, which is 0, in their WHERE clause.
   */
  public void setNullIdDereDescargo()
  {
    idDereDescargo     = 0;
    idDereDescargoModified = true;
    idDereDescargoNull = true;
  }

  /**
   * Delegates to sumByCriteria with the column name fixed. _where is the text that follows WHERE;
   * a null or blank value sums over the whole table.
   */
  public static double sumIdDereDescargo(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_DERE_DESCARGO");
  }

  public boolean isNullIdDereDescargo()
  {
    return idDereDescargoNull;
  }

  /**
   * Maps both a Java null and the four-letter string "null" to "", so this getter never returns
   * null. Use isNullCodUsuarioAct to tell SQL NULL apart from a stored empty or "null" text.
   */
  public String getCodUsuarioAct()
  {
    if (codUsuarioAct == null) return "";
    if (codUsuarioAct.equals("null")) return "";
    return codUsuarioAct;
  }

  /**
   * Passing null has the same effect as setNullCodUsuarioAct, because the Null flag follows the
   * argument and the next write binds VARCHAR NULL.
   */
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    codUsuarioAct      = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull  = (codUsuarioAct == null);
  }

  /**
   * Makes the next write send SQL NULL; afterwards the getter returns "".
   */
  public void setNullCodUsuarioAct()
  {
    codUsuarioAct      = null;
    codUsuarioActModified = true;
    codUsuarioActNull  = true;
  }

  public boolean isNullCodUsuarioAct()
  {
    return codUsuarioActNull;
  }

  /**
   * Returns the stored Date object itself, or null when unset. Changing it through setTime alters
   * what insert and update send without raising the Modified flag.
   */
  public Date getFecHorAct()
  {
    return      fecHorAct;
  }

  /**
   * Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it. The
   * Null flag is taken from what the helper returns, not from the argument itself.
   */
  public void setFecHorAct(Date _fecHorAct)
  {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * Stores the Date exactly as given and skips the helper. copy uses this variant so that the
   * copied value keeps exactly the milliseconds of the source.
   */
  public void setFecHorActExtended(Date _fecHorAct)
  {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * The next write binds NULL typed as Types.DATE for FEC_HOR_ACT.
   */
  public void setNullFecHorAct()
  {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  }

  /**
   * Holds the row version that update and delete put in their WHERE clause. It is 0 when the
   * loaded column was SQL NULL.
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }

  /**
   * insert, insertAll and update call this after binding the new version. Setting it by hand
   * changes the version that update and delete require the row to have.
   */
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock       = _optimistLock;
    optimistLockModified = true;
    optimistLockNull   = false;
  }

  /**
   * Stores 0. The Null and Modified flags set here are not read by insert, update or delete, which
   * always bind the lock as a number.
   */
  public void setNullOptimistLock()
  {
    optimistLock       = 0;
    optimistLockModified = true;
    optimistLockNull   = true;
  }

  /**
   * Sums the version counters. Inserts set each counter to 1, and update adds one, wrapping back
   * to 1 from 99 or above.
   */
  public static double sumOptimistLock(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  /**
   * Applies the same mapping as the other string getters: both null and "null" come back as "".
   */
  public String getCodNodoAsociado()
  {
    if (codNodoAsociado == null) return "";
    if (codNodoAsociado.equals("null")) return "";
    return codNodoAsociado;
  }

  /**
   * Stores the reference as given, with no trimming or length check before it is bound as VARCHAR
   * COD_NODO_ASOCIADO.
   */
  public void setCodNodoAsociado(String _codNodoAsociado)
  {
    codNodoAsociado    = _codNodoAsociado;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = (codNodoAsociado == null);
  }

  public void setNullCodNodoAsociado()
  {
    codNodoAsociado    = null;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = true;
  }

  public boolean isNullCodNodoAsociado()
  {
    return codNodoAsociadoNull;
  }

  /**
   * Returns "" instead of null, so callers can compare the result without a null check.
   */
  public String getCodNodoCentral()
  {
    if (codNodoCentral == null) return "";
    if (codNodoCentral.equals("null")) return "";
    return codNodoCentral;
  }

  /**
   * The Null flag tracks the argument, so passing null here has the same effect as calling
   * setNullCodNodoCentral.
   */
  public void setCodNodoCentral(String _codNodoCentral)
  {
    codNodoCentral     = _codNodoCentral;
    codNodoCentralModified = true;
    codNodoCentralNull = (codNodoCentral == null);
  }

  public void setNullCodNodoCentral()
  {
    codNodoCentral     = null;
    codNodoCentralModified = true;
    codNodoCentralNull = true;
  }

  public boolean isNullCodNodoCentral()
  {
    return codNodoCentralNull;
  }

  /**
   * Both a missing value and the text "null" come back as "".
   */
  public String getCodUsuSolicitud()
  {
    if (codUsuSolicitud == null) return "";
    if (codUsuSolicitud.equals("null")) return "";
    return codUsuSolicitud;
  }

  /**
   * Marks COD_USU_SOLICITUD for the next insert or update; null is written as VARCHAR NULL.
   */
  public void setCodUsuSolicitud(String _codUsuSolicitud)
  {
    codUsuSolicitud    = _codUsuSolicitud;
    codUsuSolicitudModified = true;
    codUsuSolicitudNull = (codUsuSolicitud == null);
  }

  public void setNullCodUsuSolicitud()
  {
    codUsuSolicitud    = null;
    codUsuSolicitudModified = true;
    codUsuSolicitudNull = true;
  }

  public boolean isNullCodUsuSolicitud()
  {
    return codUsuSolicitudNull;
  }

  /**
   * Returns the shared Date reference or null; isNullFecHorSolicitud reports the same null state
   * through the flag.
   */
  public Date getFecHorSolicitud()
  {
    return   fecHorSolicitud;
  }

  /**
   * Keeps the helper's output rather than the raw argument. copy later re-stores that output
   * through the Extended setter without processing it again.
   */
  public void setFecHorSolicitud(Date _fecHorSolicitud)
  {
    fecHorSolicitud = SQLLanguageHelper.simpleDateWithoutTime(_fecHorSolicitud);
    fecHorSolicitudModified = true;
    fecHorSolicitudNull = (fecHorSolicitud == null);
  }

  /**
   * Keeps the full Date value with no helper step; the value is later sent as a Timestamp built
   * from getTime().
   */
  public void setFecHorSolicitudExtended(Date _fecHorSolicitud)
  {
    fecHorSolicitud = _fecHorSolicitud;
    fecHorSolicitudModified = true;
    fecHorSolicitudNull = (fecHorSolicitud == null);
  }

  public void setNullFecHorSolicitud()
  {
    fecHorSolicitud = null;
    fecHorSolicitudModified = true;
    fecHorSolicitudNull = true;
  }

  public boolean isNullFecHorSolicitud()
  {
    return fecHorSolicitudNull;
  }

  /**
   * A plain long, so 0 stands for both a real 0 and SQL NULL; isNullIdDereEstado decides which.
   */
  public long getIdDereEstado()
  {
    return idDereEstado;
  }

  /**
   * Bound with setLong as the ID_DERE_ESTADO parameter; no range check is applied.
   */
  public void setIdDereEstado(long _idDereEstado)
  {
    idDereEstado       = _idDereEstado;
    idDereEstadoModified = true;
    idDereEstadoNull   = false;
  }

  public void setNullIdDereEstado()
  {
    idDereEstado       = 0;
    idDereEstadoModified = true;
    idDereEstadoNull   = true;
  }

  /**
   * SQL SUM skips NULL cells, so only rows with a value contribute to the total.
   */
  public static double sumIdDereEstado(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_DERE_ESTADO");
  }

  public boolean isNullIdDereEstado()
  {
    return idDereEstadoNull;
  }

  /**
   * Null and "null" both come back as "" for COD_REPOS.
   */
  public String getCodRepos()
  {
    if (codRepos == null) return "";
    if (codRepos.equals("null")) return "";
    return codRepos;
  }

  /**
   * The stored text goes to the driver unchanged on the next write.
   */
  public void setCodRepos(String _codRepos)
  {
    codRepos           = _codRepos;
    codReposModified   = true;
    codReposNull       = (codRepos == null);
  }

  public void setNullCodRepos()
  {
    codRepos           = null;
    codReposModified   = true;
    codReposNull       = true;
  }

  public boolean isNullCodRepos()
  {
    return codReposNull;
  }

  /**
   * Returns null when the column is NULL or unset; the Null flag mirrors that state.
   */
  public Date getFecHorIniRepos()
  {
    return   fecHorIniRepos;
  }

  /**
   * The Null flag follows the helper's result, so the next write sends either that Date as a
   * Timestamp or DATE NULL.
   */
  public void setFecHorIniRepos(Date _fecHorIniRepos)
  {
    fecHorIniRepos = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIniRepos);
    fecHorIniReposModified = true;
    fecHorIniReposNull = (fecHorIniRepos == null);
  }

  /**
   * Bypasses the helper; copy uses this setter so the copied value stays unchanged.
   */
  public void setFecHorIniReposExtended(Date _fecHorIniRepos)
  {
    fecHorIniRepos = _fecHorIniRepos;
    fecHorIniReposModified = true;
    fecHorIniReposNull = (fecHorIniRepos == null);
  }

  public void setNullFecHorIniRepos()
  {
    fecHorIniRepos = null;
    fecHorIniReposModified = true;
    fecHorIniReposNull = true;
  }

  public boolean isNullFecHorIniRepos()
  {
    return fecHorIniReposNull;
  }

  /**
   * Returns the stored FEC_HOR_FIN_REPOS reference, which is null when unset.
   */
  public Date getFecHorFinRepos()
  {
    return   fecHorFinRepos;
  }

  /**
   * Passes the value through SQLLanguageHelper.simpleDateWithoutTime in the same way as the other
   * plain date setters.
   */
  public void setFecHorFinRepos(Date _fecHorFinRepos)
  {
    fecHorFinRepos = SQLLanguageHelper.simpleDateWithoutTime(_fecHorFinRepos);
    fecHorFinReposModified = true;
    fecHorFinReposNull = (fecHorFinRepos == null);
  }

  /**
   * Stores the caller's Date object directly, so later changes to that object show up here.
   */
  public void setFecHorFinReposExtended(Date _fecHorFinRepos)
  {
    fecHorFinRepos = _fecHorFinRepos;
    fecHorFinReposModified = true;
    fecHorFinReposNull = (fecHorFinRepos == null);
  }

  public void setNullFecHorFinRepos()
  {
    fecHorFinRepos = null;
    fecHorFinReposModified = true;
    fecHorFinReposNull = true;
  }

  public boolean isNullFecHorFinRepos()
  {
    return fecHorFinReposNull;
  }

  /**
   * Returns 0 for SQL NULL as well as for a real 0; check isNullNumMinRepEmerg.
   */
  public long getNumMinRepEmerg()
  {
    return numMinRepEmerg;
  }

  /**
   * Bound with setLong and no range check, so negative values pass through unchanged.
   */
  public void setNumMinRepEmerg(long _numMinRepEmerg)
  {
    numMinRepEmerg     = _numMinRepEmerg;
    numMinRepEmergModified = true;
    numMinRepEmergNull = false;
  }

  public void setNullNumMinRepEmerg()
  {
    numMinRepEmerg     = 0;
    numMinRepEmergModified = true;
    numMinRepEmergNull = true;
  }

  /**
   * Returns 0.0 when no row matches, because SUM yields NULL in that case and getDouble maps NULL
   * to 0.
   */
  public static double sumNumMinRepEmerg(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "NUM_MIN_REP_EMERG");
  }

  public boolean isNullNumMinRepEmerg()
  {
    return numMinRepEmergNull;
  }

  /**
   * Returns the stored FEC_HOR_INI Date, or null.
   */
  public Date getFecHorIni()
  {
    return   fecHorIni;
  }

  /**
   * Stores the helper's result, not the argument, so the value read back may differ from what was
   * passed in.
   */
  public void setFecHorIni(Date _fecHorIni)
  {
    fecHorIni = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
    fecHorIniModified = true;
    fecHorIniNull = (fecHorIni == null);
  }

  /**
   * Stores the argument untouched; this is the setter to use when every millisecond must reach the
   * column.
   */
  public void setFecHorIniExtended(Date _fecHorIni)
  {
    fecHorIni = _fecHorIni;
    fecHorIniModified = true;
    fecHorIniNull = (fecHorIni == null);
  }

  public void setNullFecHorIni()
  {
    fecHorIni = null;
    fecHorIniModified = true;
    fecHorIniNull = true;
  }

  public boolean isNullFecHorIni()
  {
    return fecHorIniNull;
  }

  /**
   * Returns null when FEC_HOR_FIN is unset or was NULL in the row.
   */
  public Date getFecHorFin()
  {
    return   fecHorFin;
  }

  /**
   * The Null flag becomes true whenever the helper returns null.
   */
  public void setFecHorFin(Date _fecHorFin)
  {
    fecHorFin = SQLLanguageHelper.simpleDateWithoutTime(_fecHorFin);
    fecHorFinModified = true;
    fecHorFinNull = (fecHorFin == null);
  }

  /**
   * Used by copy so that the copy holds the same Date instance as the source.
   */
  public void setFecHorFinExtended(Date _fecHorFin)
  {
    fecHorFin = _fecHorFin;
    fecHorFinModified = true;
    fecHorFinNull = (fecHorFin == null);
  }

  public void setNullFecHorFin()
  {
    fecHorFin = null;
    fecHorFinModified = true;
    fecHorFinNull = true;
  }

  public boolean isNullFecHorFin()
  {
    return fecHorFinNull;
  }

  /**
   * Never returns null; SQL NULL and the literal "null" both read as "".
   */
  public String getDesTrabajoARealizar()
  {
    if (desTrabajoARealizar == null) return "";
    if (desTrabajoARealizar.equals("null")) return "";
    return desTrabajoARealizar;
  }

  /**
   * The text is bound with setString exactly as passed, whatever its length.
   */
  public void setDesTrabajoARealizar(String _desTrabajoARealizar)
  {
    desTrabajoARealizar = _desTrabajoARealizar;
    desTrabajoARealizarModified = true;
    desTrabajoARealizarNull = (desTrabajoARealizar == null);
  }

  public void setNullDesTrabajoARealizar()
  {
    desTrabajoARealizar = null;
    desTrabajoARealizarModified = true;
    desTrabajoARealizarNull = true;
  }

  public boolean isNullDesTrabajoARealizar()
  {
    return desTrabajoARealizarNull;
  }

  /**
   * Returns "" rather than null for COD_DERE_DESCARGOS_USU.
   */
  public String getCodDereDescargosUsu()
  {
    if (codDereDescargosUsu == null) return "";
    if (codDereDescargosUsu.equals("null")) return "";
    return codDereDescargosUsu;
  }

  /**
   * Raises the Modified flag even when the new value equals the old one, so the column is always
   * resent.
   */
  public void setCodDereDescargosUsu(String _codDereDescargosUsu)
  {
    codDereDescargosUsu = _codDereDescargosUsu;
    codDereDescargosUsuModified = true;
    codDereDescargosUsuNull = (codDereDescargosUsu == null);
  }

  public void setNullCodDereDescargosUsu()
  {
    codDereDescargosUsu = null;
    codDereDescargosUsuModified = true;
    codDereDescargosUsuNull = true;
  }

  public boolean isNullCodDereDescargosUsu()
  {
    return codDereDescargosUsuNull;
  }

  /**
   * The only double column. SQL NULL loads as 0.0 with tensionNull set.
   */
  public double getTension()
  {
    return tension;
  }

  /**
   * Bound with setDouble; NaN or infinite values are not filtered here.
   */
  public void setTension(double _tension)
  {
    tension            = _tension;
    tensionModified    = true;
    tensionNull        = false;
  }

  /**
   * The next write binds NULL typed as Types.DOUBLE, unlike the NUMERIC type used for the long
   * columns.
   */
  public void setNullTension()
  {
    tension            = 0;
    tensionModified    = true;
    tensionNull        = true;
  }

  /**
   * Adds up TENSION over the matching rows; NULL cells are ignored by SUM.
   */
  public static double sumTension(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "TENSION");
  }

  public boolean isNullTension()
  {
    return tensionNull;
  }

  /**
   * Returns "" for a missing AGENTE value.
   */
  public String getAgente()
  {
    if (agente == null) return "";
    if (agente.equals("null")) return "";
    return agente;
  }

  /**
   * Used by the search examples below as a filter column; here it only stores the value and raises
   * the Modified flag.
   */
  public void setAgente(String _agente)
  {
    agente             = _agente;
    agenteModified     = true;
    agenteNull         = (agente == null);
  }

  public void setNullAgente()
  {
    agente             = null;
    agenteModified     = true;
    agenteNull         = true;
  }

  public boolean isNullAgente()
  {
    return agenteNull;
  }

  /**
   * Null and "null" both read as "".
   */
  public String getGeneracionAfectada()
  {
    if (generacionAfectada == null) return "";
    if (generacionAfectada.equals("null")) return "";
    return generacionAfectada;
  }

  /**
   * Raises the Modified flag so GENERACION_AFECTADA is included in the next statement.
   */
  public void setGeneracionAfectada(String _generacionAfectada)
  {
    generacionAfectada = _generacionAfectada;
    generacionAfectadaModified = true;
    generacionAfectadaNull = (generacionAfectada == null);
  }

  public void setNullGeneracionAfectada()
  {
    generacionAfectada = null;
    generacionAfectadaModified = true;
    generacionAfectadaNull = true;
  }

  public boolean isNullGeneracionAfectada()
  {
    return generacionAfectadaNull;
  }

  /**
   * Returns false both for a stored 0 and for SQL NULL; isNullIndModificable separates the two.
   */
  public boolean getIndModificable()
  {
    return indModificable;
  }

  /**
   * Written to the database as the integer 1 or 0, not as a boolean literal.
   */
  public void setIndModificable(boolean _indModificable)
  {
    indModificable     = _indModificable;
    indModificableModified = true;
    indModificableNull = false;
  }

  public void setNullIndModificable()
  {
    indModificable     = false;
    indModificableModified = true;
    indModificableNull = true;
  }

  /**
   * Because true is stored as 1 and false as 0, the sum over rows written this way equals the
   * number of rows with the flag set. For example, rows holding 1, 0 and 1 give 2.0.
   */
  public static double sumIndModificable(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "IND_MODIFICABLE");
  }

  public boolean isNullIndModificable()
  {
    return indModificableNull;
  }

  /**
   * Returns "" for a missing UPDATE_PROGRAM value.
   */
  public String getUpdateProgram()
  {
    if (updateProgram == null) return "";
    if (updateProgram.equals("null")) return "";
    return updateProgram;
  }

  /**
   * Nothing fills this column automatically; it is written only when a caller sets it.
   */
  public void setUpdateProgram(String _updateProgram)
  {
    updateProgram      = _updateProgram;
    updateProgramModified = true;
    updateProgramNull  = (updateProgram == null);
  }

  public void setNullUpdateProgram()
  {
    updateProgram      = null;
    updateProgramModified = true;
    updateProgramNull  = true;
  }

  public boolean isNullUpdateProgram()
  {
    return updateProgramNull;
  }

  /**
   * Returns "" when COD_UNIDAD is NULL or holds the text "null".
   */
  public String getCodUnidad()
  {
    if (codUnidad == null) return "";
    if (codUnidad.equals("null")) return "";
    return codUnidad;
  }

  public void setCodUnidad(String _codUnidad)
  {
    codUnidad          = _codUnidad;
    codUnidadModified  = true;
    codUnidadNull      = (codUnidad == null);
  }

  public void setNullCodUnidad()
  {
    codUnidad          = null;
    codUnidadModified  = true;
    codUnidadNull      = true;
  }

  public boolean isNullCodUnidad()
  {
    return codUnidadNull;
  }

  /**
   * Returns "" for a missing POSICION value.
   */
  public String getPosicion()
  {
    if (posicion == null) return "";
    if (posicion.equals("null")) return "";
    return posicion;
  }

  public void setPosicion(String _posicion)
  {
    posicion           = _posicion;
    posicionModified   = true;
    posicionNull       = (posicion == null);
  }

  public void setNullPosicion()
  {
    posicion           = null;
    posicionModified   = true;
    posicionNull       = true;
  }

  public boolean isNullPosicion()
  {
    return posicionNull;
  }

  /**
   * Returns "" when COD_USU_CAMBIO is missing.
   */
  public String getCodUsuCambio()
  {
    if (codUsuCambio == null) return "";
    if (codUsuCambio.equals("null")) return "";
    return codUsuCambio;
  }

  public void setCodUsuCambio(String _codUsuCambio)
  {
    codUsuCambio       = _codUsuCambio;
    codUsuCambioModified = true;
    codUsuCambioNull   = (codUsuCambio == null);
  }

  public void setNullCodUsuCambio()
  {
    codUsuCambio       = null;
    codUsuCambioModified = true;
    codUsuCambioNull   = true;
  }

  public boolean isNullCodUsuCambio()
  {
    return codUsuCambioNull;
  }

  /**
   * Returns 0 for SQL NULL; check the matching isNull method.
   */
  public long getIdDereComentario()
  {
    return idDereComentario;
  }

  public void setIdDereComentario(long _idDereComentario)
  {
    idDereComentario   = _idDereComentario;
    idDereComentarioModified = true;
    idDereComentarioNull = false;
  }

  public void setNullIdDereComentario()
  {
    idDereComentario   = 0;
    idDereComentarioModified = true;
    idDereComentarioNull = true;
  }

  /**
   * Sums the ID_DERE_COMENTARIO values as plain numbers over the matching rows.
   */
  public static double sumIdDereComentario(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_DERE_COMENTARIO");
  }

  public boolean isNullIdDereComentario()
  {
    return idDereComentarioNull;
  }

  /**
   * Returns the stored end-of-execution Date reference, or null.
   */
  public Date getFecHorFinEjec()
  {
    return   fecHorFinEjec;
  }

  /**
   * Applies the same helper step as the other plain date setters.
   */
  public void setFecHorFinEjec(Date _fecHorFinEjec)
  {
    fecHorFinEjec = SQLLanguageHelper.simpleDateWithoutTime(_fecHorFinEjec);
    fecHorFinEjecModified = true;
    fecHorFinEjecNull = (fecHorFinEjec == null);
  }

  public void setFecHorFinEjecExtended(Date _fecHorFinEjec)
  {
    fecHorFinEjec = _fecHorFinEjec;
    fecHorFinEjecModified = true;
    fecHorFinEjecNull = (fecHorFinEjec == null);
  }

  public void setNullFecHorFinEjec()
  {
    fecHorFinEjec = null;
    fecHorFinEjecModified = true;
    fecHorFinEjecNull = true;
  }

  public boolean isNullFecHorFinEjec()
  {
    return fecHorFinEjecNull;
  }

  /**
   * Returns the stored FEC_HOR_INI_EJEC reference, or null.
   */
  public Date getFecHorIniEjec()
  {
    return   fecHorIniEjec;
  }

  public void setFecHorIniEjec(Date _fecHorIniEjec)
  {
    fecHorIniEjec = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIniEjec);
    fecHorIniEjecModified = true;
    fecHorIniEjecNull = (fecHorIniEjec == null);
  }

  /**
   * Stores the argument without the helper; copy relies on this variant.
   */
  public void setFecHorIniEjecExtended(Date _fecHorIniEjec)
  {
    fecHorIniEjec = _fecHorIniEjec;
    fecHorIniEjecModified = true;
    fecHorIniEjecNull = (fecHorIniEjec == null);
  }

  public void setNullFecHorIniEjec()
  {
    fecHorIniEjec = null;
    fecHorIniEjecModified = true;
    fecHorIniEjecNull = true;
  }

  public boolean isNullFecHorIniEjec()
  {
    return fecHorIniEjecNull;
  }

  /**
   * Returns "" when ORIGEN is NULL or holds the text "null".
   */
  public String getOrigen()
  {
    if (origen == null) return "";
    if (origen.equals("null")) return "";
    return origen;
  }

  public void setOrigen(String _origen)
  {
    origen             = _origen;
    origenModified     = true;
    origenNull         = (origen == null);
  }

  public void setNullOrigen()
  {
    origen             = null;
    origenModified     = true;
    origenNull         = true;
  }

  public boolean isNullOrigen()
  {
    return origenNull;
  }

  /**
   * Returns "" for a missing COD_DERE_DESCARGOS_USU_AUX value.
   */
  public String getCodDereDescargosUsuAux()
  {
    if (codDereDescargosUsuAux == null) return "";
    if (codDereDescargosUsuAux.equals("null")) return "";
    return codDereDescargosUsuAux;
  }

  public void setCodDereDescargosUsuAux(String _codDereDescargosUsuAux)
  {
    codDereDescargosUsuAux = _codDereDescargosUsuAux;
    codDereDescargosUsuAuxModified = true;
    codDereDescargosUsuAuxNull = (codDereDescargosUsuAux == null);
  }

  public void setNullCodDereDescargosUsuAux()
  {
    codDereDescargosUsuAux = null;
    codDereDescargosUsuAuxModified = true;
    codDereDescargosUsuAuxNull = true;
  }

  public boolean isNullCodDereDescargosUsuAux()
  {
    return codDereDescargosUsuAuxNull;
  }

  /**
   * Builds a new object column by column through the public setters, so every Modified flag on the
   * copy ends up true. Calling insert on the copy therefore writes all thirty columns, with
   * OPTIMIST_LOCK as 1.
   */
  public CenopeDereDescargos copy()
  {
    // Dates are re-stored through the Extended setters, so the copy shares the same Date
    // instances. Strings pass through their getters, so a stored literal "null" becomes a non-null
    // "" in the copy.
    CenopeDereDescargos newObj = new CenopeDereDescargos();
    // Each column checks its Null flag first, so a null number or boolean stays null in the copy
    // instead of becoming a stored 0 or false.
    if (idDereDescargoNull) newObj.setNullIdDereDescargo();
    else newObj.setIdDereDescargo(getIdDereDescargo());
    if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
    else newObj.setCodUsuarioAct(getCodUsuarioAct());
    if (fecHorActNull) newObj.setNullFecHorAct();
    else newObj.setFecHorActExtended(getFecHorAct());
    if (optimistLockNull) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    if (codNodoAsociadoNull) newObj.setNullCodNodoAsociado();
    else newObj.setCodNodoAsociado(getCodNodoAsociado());
    if (codNodoCentralNull) newObj.setNullCodNodoCentral();
    else newObj.setCodNodoCentral(getCodNodoCentral());
    if (codUsuSolicitudNull) newObj.setNullCodUsuSolicitud();
    else newObj.setCodUsuSolicitud(getCodUsuSolicitud());
    if (fecHorSolicitudNull) newObj.setNullFecHorSolicitud();
    else newObj.setFecHorSolicitudExtended(getFecHorSolicitud());
    if (idDereEstadoNull) newObj.setNullIdDereEstado();
    else newObj.setIdDereEstado(getIdDereEstado());
    if (codReposNull) newObj.setNullCodRepos();
    else newObj.setCodRepos(getCodRepos());
    if (fecHorIniReposNull) newObj.setNullFecHorIniRepos();
    else newObj.setFecHorIniReposExtended(getFecHorIniRepos());
    if (fecHorFinReposNull) newObj.setNullFecHorFinRepos();
    else newObj.setFecHorFinReposExtended(getFecHorFinRepos());
    if (numMinRepEmergNull) newObj.setNullNumMinRepEmerg();
    else newObj.setNumMinRepEmerg(getNumMinRepEmerg());
    if (fecHorIniNull) newObj.setNullFecHorIni();
    else newObj.setFecHorIniExtended(getFecHorIni());
    if (fecHorFinNull) newObj.setNullFecHorFin();
    else newObj.setFecHorFinExtended(getFecHorFin());
    if (desTrabajoARealizarNull) newObj.setNullDesTrabajoARealizar();
    else newObj.setDesTrabajoARealizar(getDesTrabajoARealizar());
    if (codDereDescargosUsuNull) newObj.setNullCodDereDescargosUsu();
    else newObj.setCodDereDescargosUsu(getCodDereDescargosUsu());
    if (tensionNull) newObj.setNullTension();
    else newObj.setTension(getTension());
    if (agenteNull) newObj.setNullAgente();
    else newObj.setAgente(getAgente());
    if (generacionAfectadaNull) newObj.setNullGeneracionAfectada();
    else newObj.setGeneracionAfectada(getGeneracionAfectada());
    if (indModificableNull) newObj.setNullIndModificable();
    else newObj.setIndModificable(getIndModificable());
    if (updateProgramNull) newObj.setNullUpdateProgram();
    else newObj.setUpdateProgram(getUpdateProgram());
    if (codUnidadNull) newObj.setNullCodUnidad();
    else newObj.setCodUnidad(getCodUnidad());
    if (posicionNull) newObj.setNullPosicion();
    else newObj.setPosicion(getPosicion());
    if (codUsuCambioNull) newObj.setNullCodUsuCambio();
    else newObj.setCodUsuCambio(getCodUsuCambio());
    if (idDereComentarioNull) newObj.setNullIdDereComentario();
    else newObj.setIdDereComentario(getIdDereComentario());
    if (fecHorFinEjecNull) newObj.setNullFecHorFinEjec();
    else newObj.setFecHorFinEjecExtended(getFecHorFinEjec());
    if (fecHorIniEjecNull) newObj.setNullFecHorIniEjec();
    else newObj.setFecHorIniEjecExtended(getFecHorIniEjec());
    if (origenNull) newObj.setNullOrigen();
    else newObj.setOrigen(getOrigen());
    if (codDereDescargosUsuAuxNull) newObj.setNullCodDereDescargosUsuAux();
    else newObj.setCodDereDescargosUsuAux(getCodDereDescargosUsuAux());
    return newObj;
  }

  /**
   * Clears every pending-change mark. It runs after a successful insert, insertAll or update and
   * at the end of loadResultSet, and afterwards update executes nothing until a setter runs.
   */
  protected void resetModifiedFlags()
  {
    idDereDescargoModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    codNodoAsociadoModified = false;
    codNodoCentralModified = false;
    codUsuSolicitudModified = false;
    fecHorSolicitudModified = false;
    idDereEstadoModified = false;
    codReposModified = false;
    fecHorIniReposModified = false;
    fecHorFinReposModified = false;
    numMinRepEmergModified = false;
    fecHorIniModified = false;
    fecHorFinModified = false;
    desTrabajoARealizarModified = false;
    codDereDescargosUsuModified = false;
    tensionModified = false;
    agenteModified = false;
    generacionAfectadaModified = false;
    indModificableModified = false;
    updateProgramModified = false;
    codUnidadModified = false;
    posicionModified = false;
    codUsuCambioModified = false;
    idDereComentarioModified = false;
    fecHorFinEjecModified = false;
    fecHorIniEjecModified = false;
    origenModified = false;
    codDereDescargosUsuAuxModified = false;
  }

  /**
   * Marks every column as pending. delete calls it so that a later insert on the same object
   * rewrites the whole row.
   */
  protected void setModifiedFlags()
  {
    idDereDescargoModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    codNodoAsociadoModified = true;
    codNodoCentralModified = true;
    codUsuSolicitudModified = true;
    fecHorSolicitudModified = true;
    idDereEstadoModified = true;
    codReposModified = true;
    fecHorIniReposModified = true;
    fecHorFinReposModified = true;
    numMinRepEmergModified = true;
    fecHorIniModified = true;
    fecHorFinModified = true;
    desTrabajoARealizarModified = true;
    codDereDescargosUsuModified = true;
    tensionModified = true;
    agenteModified = true;
    generacionAfectadaModified = true;
    indModificableModified = true;
    updateProgramModified = true;
    codUnidadModified = true;
    posicionModified = true;
    codUsuCambioModified = true;
    idDereComentarioModified = true;
    fecHorFinEjecModified = true;
    fecHorIniEjecModified = true;
    origenModified = true;
    codDereDescargosUsuAuxModified = true;
  }

  /**
   * Builds an INSERT that names only the modified columns, then binds the values in the same
   * order. OPTIMIST_LOCK is always appended last and bound to 1, whatever the field holds. For
   * example, after setIdDereDescargo and setAgente the SQL is INSERT INTO CENOPE_DERE_DESCARGOS(
   * "ID_DERE_DESCARGO","AGENTE","OPTIMIST_LOCK") VALUES ( ?,?,?).
   */
  public boolean insert(Connection _connection)
    throws SQLException
  {
    StringBuffer strColumns  = new StringBuffer(527);
    StringBuffer strValues   = new StringBuffer(90);
    // Separator written before each column: a space before the first one and a comma afterwards,
    // which avoids a leading comma without checking the buffer length.
    char         cFirstTime  = ' ';
    // Column names are wrapped in double quotes here, unlike the unquoted names used in update.
    if (idDereDescargoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_DERE_DESCARGO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codNodoAsociadoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_NODO_ASOCIADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codNodoCentralModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_NODO_CENTRAL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuSolicitudModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USU_SOLICITUD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorSolicitudModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_SOLICITUD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idDereEstadoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_DERE_ESTADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codReposModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_REPOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorIniReposModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_INI_REPOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorFinReposModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_FIN_REPOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (numMinRepEmergModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NUM_MIN_REP_EMERG");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorIniModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_INI");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorFinModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_FIN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (desTrabajoARealizarModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_TRABAJO_A_REALIZAR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codDereDescargosUsuModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_DERE_DESCARGOS_USU");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (tensionModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TENSION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (agenteModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("AGENTE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (generacionAfectadaModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("GENERACION_AFECTADA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (indModificableModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_MODIFICABLE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUnidadModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_UNIDAD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (posicionModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("POSICION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuCambioModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USU_CAMBIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idDereComentarioModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_DERE_COMENTARIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorFinEjecModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_FIN_EJEC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorIniEjecModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_INI_EJEC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (origenModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ORIGEN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codDereDescargosUsuAuxModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_DERE_DESCARGOS_USU_AUX");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
      // Added outside the Modified checks, so even an object with no modified columns inserts a
      // row holding only the version: ( "OPTIMIST_LOCK") VALUES ( ?).
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(45+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_DERE_DESCARGOS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // JDBC parameter positions start at 1; this counter advances once for each bound column.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      // Must test the same flags in the same order as the column list above; otherwise a value
      // would be bound to the wrong column or a placeholder would be left unbound.
      if (idDereDescargoModified)
      {
        if (idDereDescargoNull) ps.setNull(iIndex, Types.NUMERIC);
        else ps.setLong(iIndex, idDereDescargo);
        iIndex += 1;
      }
      if (codUsuarioActModified)
      {
        if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codUsuarioAct);
        iIndex += 1;
      }
      // Dates are sent as Timestamps built from getTime(), so any time of day kept in the field
      // reaches the column.
      if (fecHorActModified)
      {
        if (fecHorActNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex += 1;
      }
      if (codNodoAsociadoModified)
      {
        if (codNodoAsociadoNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codNodoAsociado);
        iIndex += 1;
      }
      if (codNodoCentralModified)
      {
        if (codNodoCentralNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codNodoCentral);
        iIndex += 1;
      }
      if (codUsuSolicitudModified)
      {
        if (codUsuSolicitudNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codUsuSolicitud);
        iIndex += 1;
      }
      if (fecHorSolicitudModified)
      {
        if (fecHorSolicitudNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorSolicitud.getTime()));
        iIndex += 1;
      }
      if (idDereEstadoModified)
      {
        if (idDereEstadoNull) ps.setNull(iIndex, Types.NUMERIC);
        else ps.setLong(iIndex, idDereEstado);
        iIndex += 1;
      }
      if (codReposModified)
      {
        if (codReposNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codRepos);
        iIndex += 1;
      }
      if (fecHorIniReposModified)
      {
        if (fecHorIniReposNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniRepos.getTime()));
        iIndex += 1;
      }
      if (fecHorFinReposModified)
      {
        if (fecHorFinReposNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinRepos.getTime()));
        iIndex += 1;
      }
      if (numMinRepEmergModified)
      {
        if (numMinRepEmergNull) ps.setNull(iIndex, Types.NUMERIC);
        else ps.setLong(iIndex, numMinRepEmerg);
        iIndex += 1;
      }
      if (fecHorIniModified)
      {
        if (fecHorIniNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIni.getTime()));
        iIndex += 1;
      }
      if (fecHorFinModified)
      {
        if (fecHorFinNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFin.getTime()));
        iIndex += 1;
      }
      if (desTrabajoARealizarModified)
      {
        if (desTrabajoARealizarNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, desTrabajoARealizar);
        iIndex += 1;
      }
      if (codDereDescargosUsuModified)
      {
        if (codDereDescargosUsuNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codDereDescargosUsu);
        iIndex += 1;
      }
      if (tensionModified)
      {
        if (tensionNull) ps.setNull(iIndex, Types.DOUBLE);
        else ps.setDouble(iIndex, tension);
        iIndex += 1;
      }
      if (agenteModified)
      {
        if (agenteNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, agente);
        iIndex += 1;
      }
      if (generacionAfectadaModified)
      {
        if (generacionAfectadaNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, generacionAfectada);
        iIndex += 1;
      }
      // A null flag is sent as NUMERIC NULL; otherwise true becomes 1 and false becomes 0.
      if (indModificableModified)
      {
        if (indModificableNull) ps.setNull(iIndex, Types.NUMERIC);
        else if (indModificable) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex += 1;
      }
      if (updateProgramModified)
      {
        if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, updateProgram);
        iIndex += 1;
      }
      if (codUnidadModified)
      {
        if (codUnidadNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codUnidad);
        iIndex += 1;
      }
      if (posicionModified)
      {
        if (posicionNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, posicion);
        iIndex += 1;
      }
      if (codUsuCambioModified)
      {
        if (codUsuCambioNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codUsuCambio);
        iIndex += 1;
      }
      if (idDereComentarioModified)
      {
        if (idDereComentarioNull) ps.setNull(iIndex, Types.NUMERIC);
        else ps.setLong(iIndex, idDereComentario);
        iIndex += 1;
      }
      if (fecHorFinEjecModified)
      {
        if (fecHorFinEjecNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinEjec.getTime()));
        iIndex += 1;
      }
      if (fecHorIniEjecModified)
      {
        if (fecHorIniEjecNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniEjec.getTime()));
        iIndex += 1;
      }
      if (origenModified)
      {
        if (origenNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, origen);
        iIndex += 1;
      }
      if (codDereDescargosUsuAuxModified)
      {
        if (codDereDescargosUsuAuxNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codDereDescargosUsuAux);
        iIndex += 1;
      }
      // A new row always gets version 1, and the field is set to match so that a following update
      // expects 1 in the row.
      ps.setLong(iIndex, 1);
      // This raises optimistLockModified, which resetModifiedFlags below clears again.
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      // Closing in finally releases the statement even when executeUpdate throws. In that case the
      // lines below are skipped and the Modified flags stay set.
      if (ps != null) ps.close();
    }
    // Reached only after the statement succeeds, so a failed insert keeps its pending changes for
    // another attempt.
    resetModifiedFlags();
    // Returns true on every normal exit; failures surface as SQLException instead.
    return true;
  }

  /**
   * Writes all thirty columns regardless of the Modified flags, binding NULL wherever a Null flag
   * is set. An object fresh from the default constructor therefore inserts NULL into every column
   * except OPTIMIST_LOCK, which gets 1.
   */
  public boolean insertAll(Connection _connection)
    throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      // The column order in this text fixes the bind order below; OPTIMIST_LOCK is the thirtieth
      // placeholder.
      ps = _connection.prepareStatement("INSERT INTO CENOPE_DERE_DESCARGOS"+
"(ID_DERE_DESCARGO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_NODO_CENTRAL"+
",COD_USU_SOLICITUD,FEC_HOR_SOLICITUD,ID_DERE_ESTADO,COD_REPOS,FEC_HOR_INI_REPOS,FEC"+
"_HOR_FIN_REPOS,NUM_MIN_REP_EMERG,FEC_HOR_INI,FEC_HOR_FIN,DES_TRABAJO_A_REALIZAR,COD"+
"_DERE_DESCARGOS_USU,TENSION,AGENTE,GENERACION_AFECTADA,IND_MODIFICABLE,UPDATE_PROGR"+
"AM,COD_UNIDAD,POSICION,COD_USU_CAMBIO,ID_DERE_COMENTARIO,FEC_HOR_FIN_EJEC,FEC_HOR_I"+
"NI_EJEC,ORIGEN,COD_DERE_DESCARGOS_USU_AUX,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?"+
",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      // Every bind is unconditional, so iIndex reaches exactly 30 at the version column.
      if (idDereDescargoNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setLong(iIndex, idDereDescargo);
      iIndex += 1;
      if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codUsuarioAct);
      iIndex += 1;
      if (fecHorActNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      iIndex += 1;
      if (codNodoAsociadoNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codNodoAsociado);
      iIndex += 1;
      if (codNodoCentralNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codNodoCentral);
      iIndex += 1;
      if (codUsuSolicitudNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codUsuSolicitud);
      iIndex += 1;
      if (fecHorSolicitudNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorSolicitud.getTime()));
      iIndex += 1;
      if (idDereEstadoNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setLong(iIndex, idDereEstado);
      iIndex += 1;
      if (codReposNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codRepos);
      iIndex += 1;
      if (fecHorIniReposNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniRepos.getTime()));
      iIndex += 1;
      if (fecHorFinReposNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinRepos.getTime()));
      iIndex += 1;
      if (numMinRepEmergNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setLong(iIndex, numMinRepEmerg);
      iIndex += 1;
      if (fecHorIniNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIni.getTime()));
      iIndex += 1;
      if (fecHorFinNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFin.getTime()));
      iIndex += 1;
      if (desTrabajoARealizarNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, desTrabajoARealizar);
      iIndex += 1;
      if (codDereDescargosUsuNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codDereDescargosUsu);
      iIndex += 1;
      if (tensionNull) ps.setNull(iIndex, Types.DOUBLE);
      else ps.setDouble(iIndex, tension);
      iIndex += 1;
      if (agenteNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, agente);
      iIndex += 1;
      if (generacionAfectadaNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, generacionAfectada);
      iIndex += 1;
      // The ternary produces the same 1/0 encoding that insert and update use.
      if (indModificableNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setInt(iIndex, indModificable ? 1 : 0);
      iIndex += 1;
      if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, updateProgram);
      iIndex += 1;
      if (codUnidadNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codUnidad);
      iIndex += 1;
      if (posicionNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, posicion);
      iIndex += 1;
      if (codUsuCambioNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codUsuCambio);
      iIndex += 1;
      if (idDereComentarioNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setLong(iIndex, idDereComentario);
      iIndex += 1;
      if (fecHorFinEjecNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinEjec.getTime()));
      iIndex += 1;
      if (fecHorIniEjecNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniEjec.getTime()));
      iIndex += 1;
      if (origenNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, origen);
      iIndex += 1;
      if (codDereDescargosUsuAuxNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codDereDescargosUsuAux);
      iIndex += 1;
      // The version is fixed at 1, as in insert.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null) ps.close();
    }
    // Clears the flags even though this method did not read them, so a following update sends
    // nothing until a setter runs.
    resetModifiedFlags();
    return true;
  }

  /**
   * Sends an UPDATE for the modified columns, advances the version, and matches the row by ID and
   * by the version this object last saw. If no column is modified it executes no SQL, changes no
   * state and still returns true.
   */
  public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(587);
    char         cFirstTime  = ' ';
    // Stays false when no Modified flag is set; only then is the whole statement skipped.
    boolean      hasColumnToUpdate = false;
    // Replaced inside the try block with the value computed from the current lock before it is
    // bound.
    long         lNextOptimistLock = 1;
      // Names here are unquoted, unlike in insert. Each entry becomes NAME=?, and the entries are
      // joined by commas.
      if (idDereDescargoModified) {
        strSet.append(cFirstTime);
        strSet.append("ID_DERE_DESCARGO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (codUsuarioActModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_USUARIO_ACT");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (fecHorActModified) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_ACT");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (codNodoAsociadoModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_NODO_ASOCIADO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (codNodoCentralModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_NODO_CENTRAL");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (codUsuSolicitudModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_USU_SOLICITUD");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (fecHorSolicitudModified) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_SOLICITUD");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (idDereEstadoModified) {
        strSet.append(cFirstTime);
        strSet.append("ID_DERE_ESTADO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (codReposModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_REPOS");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (fecHorIniReposModified) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_INI_REPOS");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (fecHorFinReposModified) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_FIN_REPOS");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (numMinRepEmergModified) {
        strSet.append(cFirstTime);
        strSet.append("NUM_MIN_REP_EMERG");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (fecHorIniModified) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_INI");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (fecHorFinModified) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_FIN");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (desTrabajoARealizarModified) {
        strSet.append(cFirstTime);
        strSet.append("DES_TRABAJO_A_REALIZAR");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (codDereDescargosUsuModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_DERE_DESCARGOS_USU");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (tensionModified) {
        strSet.append(cFirstTime);
        strSet.append("TENSION");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (agenteModified) {
        strSet.append(cFirstTime);
        strSet.append("AGENTE");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (generacionAfectadaModified) {
        strSet.append(cFirstTime);
        strSet.append("GENERACION_AFECTADA");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (indModificableModified) {
        strSet.append(cFirstTime);
        strSet.append("IND_MODIFICABLE");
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
      if (codUnidadModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_UNIDAD");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (posicionModified) {
        strSet.append(cFirstTime);
        strSet.append("POSICION");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (codUsuCambioModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_USU_CAMBIO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (idDereComentarioModified) {
        strSet.append(cFirstTime);
        strSet.append("ID_DERE_COMENTARIO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (fecHorFinEjecModified) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_FIN_EJEC");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (fecHorIniEjecModified) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_INI_EJEC");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (origenModified) {
        strSet.append(cFirstTime);
        strSet.append("ORIGEN");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if (codDereDescargosUsuAuxModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_DERE_DESCARGOS_USU_AUX");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
        // OPTIMIST_LOCK=? is always appended, but it does not set hasColumnToUpdate, so the
        // version alone never triggers an update.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(78+strSet.length());
      strSentence.append("UPDATE CENOPE_DERE_DESCARGOS SET ");
      strSentence.append(strSet);
      // Example with only AGENTE modified: UPDATE CENOPE_DERE_DESCARGOS SET
      // AGENTE=?,OPTIMIST_LOCK=? WHERE ID_DERE_DESCARGO=? AND OPTIMIST_LOCK=?, which has four
      // parameters in all.
      strSentence.append(" WHERE ID_DERE_DESCARGO=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        // Binding follows the SET list order exactly. The three trailing parameters are the new
        // version, the ID and the old version.
        if (idDereDescargoModified)
        {
          if (idDereDescargoNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else psUpdate.setLong(iIndex, idDereDescargo);
          iIndex += 1;
        }
        if (codUsuarioActModified)
        {
          if (codUsuarioActNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codUsuarioAct);
          iIndex += 1;
        }
        if (fecHorActModified)
        {
          if (fecHorActNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          iIndex += 1;
        }
        if (codNodoAsociadoModified)
        {
          if (codNodoAsociadoNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codNodoAsociado);
          iIndex += 1;
        }
        if (codNodoCentralModified)
        {
          if (codNodoCentralNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codNodoCentral);
          iIndex += 1;
        }
        if (codUsuSolicitudModified)
        {
          if (codUsuSolicitudNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codUsuSolicitud);
          iIndex += 1;
        }
        if (fecHorSolicitudModified)
        {
          if (fecHorSolicitudNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorSolicitud.getTime()));
          iIndex += 1;
        }
        if (idDereEstadoModified)
        {
          if (idDereEstadoNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else psUpdate.setLong(iIndex, idDereEstado);
          iIndex += 1;
        }
        if (codReposModified)
        {
          if (codReposNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codRepos);
          iIndex += 1;
        }
        if (fecHorIniReposModified)
        {
          if (fecHorIniReposNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniRepos.getTime()));
          iIndex += 1;
        }
        if (fecHorFinReposModified)
        {
          if (fecHorFinReposNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinRepos.getTime()));
          iIndex += 1;
        }
        if (numMinRepEmergModified)
        {
          if (numMinRepEmergNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else psUpdate.setLong(iIndex, numMinRepEmerg);
          iIndex += 1;
        }
        if (fecHorIniModified)
        {
          if (fecHorIniNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIni.getTime()));
          iIndex += 1;
        }
        if (fecHorFinModified)
        {
          if (fecHorFinNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFin.getTime()));
          iIndex += 1;
        }
        if (desTrabajoARealizarModified)
        {
          if (desTrabajoARealizarNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, desTrabajoARealizar);
          iIndex += 1;
        }
        if (codDereDescargosUsuModified)
        {
          if (codDereDescargosUsuNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codDereDescargosUsu);
          iIndex += 1;
        }
        if (tensionModified)
        {
          if (tensionNull) psUpdate.setNull(iIndex, Types.DOUBLE);
          else psUpdate.setDouble(iIndex, tension);
          iIndex += 1;
        }
        if (agenteModified)
        {
          if (agenteNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, agente);
          iIndex += 1;
        }
        if (generacionAfectadaModified)
        {
          if (generacionAfectadaNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, generacionAfectada);
          iIndex += 1;
        }
        if (indModificableModified)
        {
          if (indModificableNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else if (indModificable) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex += 1;
        }
        if (updateProgramModified)
        {
          if (updateProgramNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, updateProgram);
          iIndex += 1;
        }
        if (codUnidadModified)
        {
          if (codUnidadNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codUnidad);
          iIndex += 1;
        }
        if (posicionModified)
        {
          if (posicionNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, posicion);
          iIndex += 1;
        }
        if (codUsuCambioModified)
        {
          if (codUsuCambioNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codUsuCambio);
          iIndex += 1;
        }
        if (idDereComentarioModified)
        {
          if (idDereComentarioNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else psUpdate.setLong(iIndex, idDereComentario);
          iIndex += 1;
        }
        if (fecHorFinEjecModified)
        {
          if (fecHorFinEjecNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinEjec.getTime()));
          iIndex += 1;
        }
        if (fecHorIniEjecModified)
        {
          if (fecHorIniEjecNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniEjec.getTime()));
          iIndex += 1;
        }
        if (origenModified)
        {
          if (origenNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, origen);
          iIndex += 1;
        }
        if (codDereDescargosUsuAuxModified)
        {
          if (codDereDescargosUsuAuxNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codDereDescargosUsuAux);
          iIndex += 1;
        }
        // The version counter wraps: 5 becomes 6 and 98 becomes 99, while 99 or any larger value
        // restarts at 1.
        if (optimistLock < 99)
        {
          lNextOptimistLock = optimistLock + 1;
        }
        else
        {
          lNextOptimistLock = 1;
        }
        // The new version fills the OPTIMIST_LOCK=? placeholder in the SET clause.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex += 1;
        // The WHERE key is the current field value, which is the new ID if setIdDereDescargo was
        // called since the row was loaded.
        psUpdate.setLong(iIndex, idDereDescargo);
        iIndex += 1;
        // The old version goes last. If another writer has already advanced the row's version, the
        // two values differ and no row matches.
        psUpdate.setLong(iIndex, optimistLock);
        // Zero affected rows means the row is gone or its version has moved on. The exception
        // leaves optimistLock and the Modified flags unchanged.
        if (psUpdate.executeUpdate() == 0)
        {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_DESCARGOS");
        }
      }
      finally
      {
        if (psUpdate != null) psUpdate.close();
      }
      // The object takes the new version only after success, so its next update or delete matches
      // the row just written. Setting it before resetModifiedFlags lets that call clear the flag
      // that setOptimistLock raises.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    // Also returned when nothing was modified and no statement ran.
    return true;
  }

  /**
   * Removes the row only if both the ID and the version still match what this object holds, so a
   * row changed by another writer since loading is not deleted.
   */
  public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement("DELETE FROM CENOPE_DERE_DESCARGOS WHERE ID_DERE_DESCARGO=? AND OPTIM"+
"IST_LOCK=?");
      ps.setLong(iIndex, idDereDescargo);
      iIndex += 1;
      ps.setLong(iIndex, optimistLock);
      // Zero deleted rows throws an exception with the same message text that update uses.
      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_DESCARGOS");
      }
    }
    finally
    {
      if (ps != null) ps.close();
    }
    // After a delete every column is marked modified, so calling insert next puts the same data
    // back as a new row with version 1.
    setModifiedFlags();
    return true;
  }
  /**
   * Looks up one row by ID through SQL_READ and returns a newly loaded object, or null when no row
   * has that ID. The caller keeps ownership of the connection.
   */
  public static CenopeDereDescargos read(Connection _connection, long _idDereDescargo)
    throws SQLException
  {
    CenopeDereDescargos refCenopeDereDescargos = new CenopeDereDescargos();
    PreparedStatement ps = null;
    ResultSet rs = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idDereDescargo);
    iIndex += 1;
    rs = ps.executeQuery();
    // Only the first row of the result is loaded.
    if (rs.next())
    {
      refCenopeDereDescargos.loadResultSet(rs);
    }
    else
    {
      refCenopeDereDescargos = null;
    }
    // Under JDBC rules, closing the statement also closes its open result set.
    ps.close();
    return refCenopeDereDescargos;
  }

  /**
   * Fills every field from the current row of _rs by column name, so any query that selects these
   * thirty columns works, whatever their order. The cursor is not moved; the caller positions it
   * first.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    // getLong and getDouble return 0 for SQL NULL, so wasNull must be read straight after each get
    // to record the real state.
    this.idDereDescargo = _rs.getLong("ID_DERE_DESCARGO");
    this.idDereDescargoNull = _rs.wasNull();
    this.codUsuarioAct  = _rs.getString("COD_USUARIO_ACT");
    this.codUsuarioActNull = _rs.wasNull();
    // getDate is called twice, once for the test and once for the value, and wasNull on the next
    // line reflects the second call. The new Date keeps the same millisecond value.
    if (_rs.getDate("FEC_HOR_ACT") != null) this.fecHorAct  = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else this.fecHorAct = null;
    this.fecHorActNull  = _rs.wasNull();
    // A NULL version loads as 0. update would then look for OPTIMIST_LOCK=0, which a NULL column
    // never equals, and would throw.
    this.optimistLock   = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
    this.codNodoAsociadoNull = _rs.wasNull();
    this.codNodoCentral = _rs.getString("COD_NODO_CENTRAL");
    this.codNodoCentralNull = _rs.wasNull();
    this.codUsuSolicitud = _rs.getString("COD_USU_SOLICITUD");
    this.codUsuSolicitudNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_SOLICITUD") != null) this.fecHorSolicitud  = new Date(_rs.getDate("FEC_HOR_SOLICITUD").getTime());
    else this.fecHorSolicitud = null;
    this.fecHorSolicitudNull = _rs.wasNull();
    this.idDereEstado   = _rs.getLong("ID_DERE_ESTADO");
    this.idDereEstadoNull = _rs.wasNull();
    this.codRepos       = _rs.getString("COD_REPOS");
    this.codReposNull   = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_INI_REPOS") != null) this.fecHorIniRepos  = new Date(_rs.getDate("FEC_HOR_INI_REPOS").getTime());
    else this.fecHorIniRepos = null;
    this.fecHorIniReposNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_FIN_REPOS") != null) this.fecHorFinRepos  = new Date(_rs.getDate("FEC_HOR_FIN_REPOS").getTime());
    else this.fecHorFinRepos = null;
    this.fecHorFinReposNull = _rs.wasNull();
    this.numMinRepEmerg = _rs.getLong("NUM_MIN_REP_EMERG");
    this.numMinRepEmergNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_INI") != null) this.fecHorIni  = new Date(_rs.getDate("FEC_HOR_INI").getTime());
    else this.fecHorIni = null;
    this.fecHorIniNull  = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_FIN") != null) this.fecHorFin  = new Date(_rs.getDate("FEC_HOR_FIN").getTime());
    else this.fecHorFin = null;
    this.fecHorFinNull  = _rs.wasNull();
    this.desTrabajoARealizar = _rs.getString("DES_TRABAJO_A_REALIZAR");
    this.desTrabajoARealizarNull = _rs.wasNull();
    this.codDereDescargosUsu = _rs.getString("COD_DERE_DESCARGOS_USU");
    this.codDereDescargosUsuNull = _rs.wasNull();
    this.tension        = _rs.getDouble("TENSION");
    this.tensionNull    = _rs.wasNull();
    this.agente         = _rs.getString("AGENTE");
    this.agenteNull     = _rs.wasNull();
    this.generacionAfectada = _rs.getString("GENERACION_AFECTADA");
    this.generacionAfectadaNull = _rs.wasNull();
    // getBoolean turns the 1/0 written by insert and update back into true and false.
    this.indModificable = _rs.getBoolean("IND_MODIFICABLE");
    this.indModificableNull = _rs.wasNull();
    this.updateProgram  = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();
    this.codUnidad      = _rs.getString("COD_UNIDAD");
    this.codUnidadNull  = _rs.wasNull();
    this.posicion       = _rs.getString("POSICION");
    this.posicionNull   = _rs.wasNull();
    this.codUsuCambio   = _rs.getString("COD_USU_CAMBIO");
    this.codUsuCambioNull = _rs.wasNull();
    this.idDereComentario = _rs.getLong("ID_DERE_COMENTARIO");
    this.idDereComentarioNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_FIN_EJEC") != null) this.fecHorFinEjec  = new Date(_rs.getDate("FEC_HOR_FIN_EJEC").getTime());
    else this.fecHorFinEjec = null;
    this.fecHorFinEjecNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_INI_EJEC") != null) this.fecHorIniEjec  = new Date(_rs.getDate("FEC_HOR_INI_EJEC").getTime());
    else this.fecHorIniEjec = null;
    this.fecHorIniEjecNull = _rs.wasNull();
    this.origen         = _rs.getString("ORIGEN");
    this.origenNull     = _rs.wasNull();
    this.codDereDescargosUsuAux = _rs.getString("COD_DERE_DESCARGOS_USU_AUX");
    this.codDereDescargosUsuAuxNull = _rs.wasNull();
    // Clearing the flags last makes the loaded object a clean snapshot, so a later update sends
    // only what is changed afterwards.
    resetModifiedFlags();
  }

  /**
   * Runs SQL_SEARCH with optional filter and sort text and returns a Vector of loaded objects,
   * which is empty when nothing matches. All rows are read into memory before the method returns.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException
  {
    String query = SQL_SEARCH;
    // A null or blank _where adds no clause. Otherwise the text goes into the SQL exactly as
    // given, so it must be valid SQL over this table's columns.
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      // Example: _where "AGENTE='A'" with _sort "FEC_HOR_INI DESC" gives SELECT * FROM
      // CENOPE_DERE_DESCARGOS WHERE AGENTE='A'  ORDER BY FEC_HOR_INI DESC .
      query += " ORDER BY " + _sort + " ";
    }
    // A plain Statement is used because the text is assembled at run time with no placeholders.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeDereDescargoses = new Vector();
    while (ls_rs.next())
    {
      CenopeDereDescargos myCenopeDereDescargos = new CenopeDereDescargos();
      myCenopeDereDescargos.loadResultSet(ls_rs);
      myCenopeDereDescargoses.addElement(myCenopeDereDescargos);
    }
    // Both the result set and the statement are closed once every row has been copied into
    // objects.
    ls_rs.close();
    myStatement.close();
    return myCenopeDereDescargoses;
  }

  /**
   * Builds the query the same way as search, but SQLIterator turns rows into objects one at a
   * time. The Statement and ResultSet stay open until the caller calls close on the iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = SQL_SEARCH;
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // The iterator's constructor already moves the cursor to the first row.
    ISQLIterator itCenopeDereDescargoses = new SQLIterator(ls_rs);
    return itCenopeDereDescargoses;
  }

  /**
   * COUNT(*) always returns exactly one row, so next() is called without checking its result; when
   * nothing matches the count is 0.
   */
  public static long countByCriteria(Connection _connection, String _where)
    throws SQLException
  {
    String query = SQL_COUNT;
    if (_where != null && _where.trim().length() > 0)
    {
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
   * Builds SELECT SUM(column) AS SUMATORY FROM CENOPE_DERE_DESCARGOS plus an optional WHERE
   * clause. For example, column TENSION with _where "AGENTE='A'" sums TENSION over that agent's
   * rows.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    String query = SQL_SUM_1+ _columnName + SQL_SUM_2;
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // getDouble returns 0 when SUM is NULL, which happens when no row matches or every value is
    // NULL.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Applies a named aggregate to one column; for example MAX with TENSION gives SELECT
   * MAX(TENSION) AS CALCULATION FROM CENOPE_DERE_DESCARGOS. Both names go into the SQL as given.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException
  {
    String query = SQL_FUNCTION_1 + _function + "(" + _columnName + SQL_FUNCTION_2;
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    // An aggregate without GROUP BY returns one row, whose value is null when nothing matches;
    // obj_result stays null if no row arrives at all.
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      // BigDecimal results become Double, and Timestamps become java.sql.Date with the same
      // milliseconds. Any other type, such as a String from a text column, is returned unchanged.
      if (obj_result instanceof BigDecimal)
      {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      }
      else if (obj_result instanceof Timestamp)
      {
        obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * The result type depends on the column: Double for numbers, java.sql.Date for timestamp
   * results, the driver's own type otherwise, or null.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Follows the same type rules as maxByCriteria, using MIN.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Assign a new unique ID from a sequence generator.
   */
  public void newId(Connection _connection)
    throws SQLException
  {
      // Asks the default generator for the next value of CENOPE_SEQ_DERE_DESCARGOS, passing the
      // class name and the caller's connection. The setter marks the ID as modified, so the next
      // insert writes it.
      setIdDereDescargo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DERE_DESCARGOS", getClass().getName(), _connection));
  }

  /**
   * Assign a new unique ID from a sequence generator, using a connection taken from the pool.
   */
  public void newId()
    throws SQLException
  {
    // The pooled connection is returned in finally even when fetching the sequence fails. If
    // getConnection itself throws, conn stays null and nothing is freed.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally
    {
      if (conn != null) refPool.freeConnection(conn);
    }
  }

  /**
   * Wraps an open ResultSet with one row of look-ahead; ne records whether the cursor currently
   * sits on an unread row.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      // Reading the first row here lets hasNext answer without touching the cursor.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    /**
     * Loads the current row, then advances so that hasNext reflects the following row. Calling it
     * after the last row throws NoSuchElementException.
     */
    public Object next() throws SQLException
    {
      if (hasNext())
      {
        CenopeDereDescargos myCenopeDereDescargos = new CenopeDereDescargos();
        myCenopeDereDescargos.loadResultSet(rs);
        ne = rs.next();
        return myCenopeDereDescargos;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }

    /**
     * Gets the owning Statement before closing the ResultSet, because JDBC does not allow
     * getStatement on a closed result set; then closes both.
     */
    public void close() throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * The same thirty-column text that insertAll builds inline, ending with OPTIMIST_LOCK and thirty
   * placeholders.
   */
  private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_DERE_DESCARGOS(ID_DERE_DESCARGO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOC"+
"IADO,COD_NODO_CENTRAL,COD_USU_SOLICITUD,FEC_HOR_SOLICITUD,ID_DERE_ESTADO,COD_REPOS,F"+
"EC_HOR_INI_REPOS,FEC_HOR_FIN_REPOS,NUM_MIN_REP_EMERG,FEC_HOR_INI,FEC_HOR_FIN,DES_TRA"+
"BAJO_A_REALIZAR,COD_DERE_DESCARGOS_USU,TENSION,AGENTE,GENERACION_AFECTADA,IND_MODIF"+
"ICABLE,UPDATE_PROGRAM,COD_UNIDAD,POSICION,COD_USU_CAMBIO,ID_DERE_COMENTARIO,FEC_HOR"+
"_FIN_EJEC,FEC_HOR_INI_EJEC,ORIGEN,COD_DERE_DESCARGOS_USU_AUX,OPTIMIST_LOCK) VALUES("+
"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Uses the same matching rule as delete: both the ID and the version must match.
   */
  private final static String SQL_DELETE = "DELETE FROM CENOPE_DERE_DESCARGOS WHERE ID_DERE_DESCARGO=? AND OPTIMIST_LOCK=?";
  /**
   * SELECT * lets loadResultSet pick the columns by name.
   */
  private final static String SQL_READ   = "SELECT * FROM CENOPE_DERE_DESCARGOS WHERE ID_DERE_DESCARGO=?";

  /**
   * Each column is stored as three fields: the value; a Null flag that starts true, so a new
   * object treats every column as SQL NULL; and a Modified flag that starts false and decides
   * whether insert and update send the column.
   */
  private long idDereDescargo;
  private boolean idDereDescargoNull = true;
  private boolean idDereDescargoModified;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified;
  /**
   * Date fields hold java.sql.Date values; they are written as Timestamps and read back through
   * getDate.
   */
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified;
  /**
   * The row version last written or read; update and delete compare it with the value in the
   * database.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified;
  private String codNodoAsociado;
  private boolean codNodoAsociadoNull = true;
  private boolean codNodoAsociadoModified;
  private String codNodoCentral;
  private boolean codNodoCentralNull = true;
  private boolean codNodoCentralModified;
  private String codUsuSolicitud;
  private boolean codUsuSolicitudNull = true;
  private boolean codUsuSolicitudModified;
  private Date fecHorSolicitud;
  private boolean fecHorSolicitudNull = true;
  private boolean fecHorSolicitudModified;
  private long idDereEstado;
  private boolean idDereEstadoNull = true;
  private boolean idDereEstadoModified;
  private String codRepos;
  private boolean codReposNull = true;
  private boolean codReposModified;
  private Date fecHorIniRepos;
  private boolean fecHorIniReposNull = true;
  private boolean fecHorIniReposModified;
  private Date fecHorFinRepos;
  private boolean fecHorFinReposNull = true;
  private boolean fecHorFinReposModified;
  private long numMinRepEmerg;
  private boolean numMinRepEmergNull = true;
  private boolean numMinRepEmergModified;
  private Date fecHorIni;
  private boolean fecHorIniNull = true;
  private boolean fecHorIniModified;
  private Date fecHorFin;
  private boolean fecHorFinNull = true;
  private boolean fecHorFinModified;
  private String desTrabajoARealizar;
  private boolean desTrabajoARealizarNull = true;
  private boolean desTrabajoARealizarModified;
  private String codDereDescargosUsu;
  private boolean codDereDescargosUsuNull = true;
  private boolean codDereDescargosUsuModified;
  /**
   * The only double column; it is bound with setDouble, and its NULL is typed as DOUBLE.
   */
  private double tension;
  private boolean tensionNull = true;
  private boolean tensionModified;
  private String agente;
  private boolean agenteNull = true;
  private boolean agenteModified;
  private String generacionAfectada;
  private boolean generacionAfectadaNull = true;
  private boolean generacionAfectadaModified;
  /**
   * Stored in the table as a number: 1 for true and 0 for false.
   */
  private boolean indModificable;
  private boolean indModificableNull = true;
  private boolean indModificableModified;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified;
  private String codUnidad;
  private boolean codUnidadNull = true;
  private boolean codUnidadModified;
  private String posicion;
  private boolean posicionNull = true;
  private boolean posicionModified;
  private String codUsuCambio;
  private boolean codUsuCambioNull = true;
  private boolean codUsuCambioModified;
  private long idDereComentario;
  private boolean idDereComentarioNull = true;
  private boolean idDereComentarioModified;
  private Date fecHorFinEjec;
  private boolean fecHorFinEjecNull = true;
  private boolean fecHorFinEjecModified;
  private Date fecHorIniEjec;
  private boolean fecHorIniEjecNull = true;
  private boolean fecHorIniEjecModified;
  private String origen;
  private boolean origenNull = true;
  private boolean origenModified;
  private String codDereDescargosUsuAux;
  private boolean codDereDescargosUsuAuxNull = true;
  private boolean codDereDescargosUsuAuxModified;
  /**
   * The trailing space lets search and searchIterator append WHERE directly.
   */
  private static final String SQL_SEARCH = "SELECT * FROM CENOPE_DERE_DESCARGOS ";
  /**
   * The alias RECORD_COUNT is the column name that countByCriteria reads.
   */
  private static final String SQL_COUNT = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_DESCARGOS ";
  private static final String SQL_SUM_1 = "SELECT SUM(";
  /**
   * The alias SUMATORY must match the name read in sumByCriteria.
   */
  private static final String SQL_SUM_2 = ") AS SUMATORY FROM CENOPE_DERE_DESCARGOS ";
  private static final String SQL_FUNCTION_1 = "SELECT ";
  /**
   * functionByCriteria places the function name, "(" and the column between SQL_FUNCTION_1 and
   * this text; CALCULATION is the alias it reads.
   */
  private static final String SQL_FUNCTION_2 = ") AS CALCULATION FROM CENOPE_DERE_DESCARGOS ";
}
