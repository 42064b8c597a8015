/*
 * Holds one sequence configuration record built from one of four request kinds: insert, update,
 * delete or duplicate. Each constructor copies only the fields that operation needs. Every scalar
 * field has a Null flag and a Modified flag that its setters keep in step, so callers can tell
 * which columns were assigned and which were explicitly nulled. Insert and update requests also
 * fill parallel vectors of action records and configuration-action relation records in the same
 * order, and update adds a vector of actions to delete. String getters return an empty string for
 * null or for the literal text "null".
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoDelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoDuplicateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoUpdateRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.Vector;

public class CenOpeSeCoConfigSecData {
  /**
   * These two vectors are only created by the insert and update constructors; on objects built
   * from delete or duplicate requests they stay null, so the action accessors must not be called
   * there.
   */
  Vector vAcciones = null;
  Vector vRelConfigAcc = null;
  /**
   * Only the update constructor creates this vector, so numAccionesDelete and getAccionDelete work
   * only on update-built objects.
   */
  Vector vAccionesDelete = null;
  private long idSecoConfigSec;
  /**
   * Both flags start false, so a new object reports no field as modified or null until a setter
   * runs.
   */
  private boolean idSecoConfigSecNull = false;
  private boolean idSecoConfigSecModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = false;
  private boolean codUsuarioActModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = false;
  private boolean fecHorActModified = false;
  private long optimistLock;
  private boolean optimistLockNull = false;
  private boolean optimistLockModified = false;
  private String desNombre;
  private boolean desNombreNull = false;
  private boolean desNombreModified = false;
  private String codNodoAsociado;
  private boolean codNodoAsociadoNull = false;
  private boolean codNodoAsociadoModified = false;
  private String codTipoSecuencia;
  private boolean codTipoSecuenciaNull = false;
  private boolean codTipoSecuenciaModified = false;
  private long numMinDuracion;
  private boolean numMinDuracionNull = false;
  private boolean numMinDuracionModified = false;
  private boolean indActualVisible;
  private boolean indActualVisibleNull = false;
  private boolean indActualVisibleModified = false;

  /**
   * No id or optimistic lock value is set here; both keep their defaults of 0 with the Modified
   * flag false.
   */
  public CenOpeSeCoConfigSecData(ICenOpeSeCoInsertRequest seCo) throws InvalidRequest {
    CenOpeSeCoAccionesData accion;
    CenOpeSeCoRelConfigAccData relConfigAcc;

    vAcciones = new Vector(seCo.getNodoDatos().getAccionesCount());
    vRelConfigAcc = new Vector(seCo.getNodoDatos().getAccionesCount());

    setDesNombre(seCo.getNodoDatos().getDesNombre());
    setCodNodoAsociado(seCo.getNodoDatos().getCodNodoAsociado());
    setCodTipoSecuencia(seCo.getNodoDatos().getCodTipoSecuencia());
    Long numMinDuracion = seCo.getNodoDatos().getNumMinDuracion();
    // A missing or negative duration is stored as null. For example, -1 leads to
    // setNullNumMinDuracion, which stores 0 with the null flag true, while 15 is stored as 15.
    if (numMinDuracion != null && numMinDuracion >= 0) {
      setNumMinDuracion(numMinDuracion);
    } else {
      setNullNumMinDuracion();
    }

    for (int i = 0; i < seCo.getNodoDatos().getAccionesCount(); i++) {
      accion = new CenOpeSeCoAccionesData(seCo.getNodoDatos().getAcciones(i));
      // Unlike the update path, the relation record gets no configuration id here, only the action
      // data.
      relConfigAcc = new CenOpeSeCoRelConfigAccData(seCo.getNodoDatos().getAcciones(i));
      // Adding to both vectors in the same pass keeps index i of vAcciones and vRelConfigAcc on
      // the same request action.
      vAcciones.addElement(accion);
      vRelConfigAcc.addElement(relConfigAcc);
    }
  }

  public CenOpeSeCoConfigSecData(ICenOpeSeCoUpdateRequest seCo) throws InvalidRequest {
    CenOpeSeCoAccionesData accion;
    CenOpeSeCoRelConfigAccData relConfigAcc;

    vAcciones = new Vector(seCo.getNodoDatos().getAccionesCount());
    vRelConfigAcc = new Vector(seCo.getNodoDatos().getAccionesCount());
    vAccionesDelete = new Vector(seCo.getNodoDatos().getAccionesDeleteCount());

    // The id is held in a local so that each relation record built below can receive it.
    long idSecoConfigSec = seCo.getNodoDatos().getIdSecoConfigSec();
    setIdSecoConfigSec(idSecoConfigSec);
    setDesNombre(seCo.getNodoDatos().getDesNombre());
    setCodNodoAsociado(seCo.getNodoDatos().getCodNodoAsociado());
    setCodTipoSecuencia(seCo.getNodoDatos().getCodTipoSecuencia());
    // Unlike the insert path, there is no range check here: the value is stored as given and the
    // null flag is cleared.
    setNumMinDuracion(seCo.getNodoDatos().getNumMinDuracion());
    setOptimistLock(seCo.getNodoDatos().getOptimistLock());

    for (int i = 0; i < seCo.getNodoDatos().getAccionesCount(); i++) {
      accion = new CenOpeSeCoAccionesData(seCo.getNodoDatos().getAcciones(i));
      vAcciones.addElement(accion);
      // Passing the configuration id ties each relation record to the configuration being updated.
      relConfigAcc = new CenOpeSeCoRelConfigAccData(seCo.getNodoDatos().getAcciones(i),
                                                    idSecoConfigSec);
      vRelConfigAcc.addElement(relConfigAcc);
    }

    // Actions to delete get only an action record; no relation record is built for them.
    for (int i = 0; i < seCo.getNodoDatos().getAccionesDeleteCount(); i++) {
      accion = new CenOpeSeCoAccionesData(seCo.getNodoDatos().getAccionesDelete(i));
      vAccionesDelete.addElement(accion);
    }
  }

  /**
   * The delete path sets only the id and the optimistic lock value; all other fields keep their
   * defaults and stay unmodified.
   */
  public CenOpeSeCoConfigSecData(ICenOpeSeCoDelRequest seCo) throws InvalidRequest {
    setIdSecoConfigSec(seCo.getNodoDatos().getIdSecoConfigSec());
    setOptimistLock(seCo.getNodoDatos().getOptimistLock());
  }

  /**
   * The duplicate path sets only the source id and the name.
   */
  public CenOpeSeCoConfigSecData(ICenOpeSeCoDuplicateRequest seCo) throws InvalidRequest {
    setIdSecoConfigSec(seCo.getNodoDatos().getIdSecoConfigSec());
    setDesNombre(seCo.getNodoDatos().getDesNombre());
  }

  /**
   * This count also bounds getRelConfigAcc, because both vectors are filled in the same loop.
   */
  public int numAcciones() {
    return vAcciones.size();
  }

  public CenOpeSeCoAccionesData getAccion(int i) {
    return (CenOpeSeCoAccionesData)vAcciones.elementAt(i);
  }

  public CenOpeSeCoRelConfigAccData getRelConfigAcc(int i){
    return (CenOpeSeCoRelConfigAccData)vRelConfigAcc.elementAt(i);
  }

  public int numAccionesDelete(){
    return vAccionesDelete.size();
  }

  public CenOpeSeCoAccionesData getAccionDelete(int i){
    return (CenOpeSeCoAccionesData)vAccionesDelete.elementAt(i);
  }

  public long getIdSecoConfigSec() {
    return idSecoConfigSec;
  }

  public void setIdSecoConfigSec(long _idSecoConfigSec) {
    idSecoConfigSec = _idSecoConfigSec;
    idSecoConfigSecModified = true;
    idSecoConfigSecNull = false;
  }

  /**
   * A null number is stored as 0, so getIdSecoConfigSec cannot tell null from zero; only the Null
   * flag can.
   */
  public void setNullIdSecoConfigSec() {
    idSecoConfigSec = 0;
    idSecoConfigSecModified = true;
    idSecoConfigSecNull = true;
  }

  public String getCodUsuarioAct() {
    // For example, a stored null or "null" returns "", while "ABC" returns "ABC". The same rule
    // holds for the other string getters.
    if (codUsuarioAct == null) {
      return "";
    } else if (codUsuarioAct.compareTo("null") == 0) {
      return "";
    } else {
      return codUsuarioAct;
    }
  }

  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = false;
  }

  public void setNullCodUsuarioAct() {
    // Clearing the value keeps getCodUsuarioAct returning "" once the field is nulled.
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public Date getFecHorAct() {
    return fecHorAct;
  }

  public void setFecHorAct(Date _fecHorAct) {
    // REMOVE TIME
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    // The stored date has its time part removed by the helper, so two values on the same day
    // compare equal.
    fecHorActModified = true;
    fecHorActNull = false;
  }

  /**
   * Unlike setFecHorAct, this setter keeps the full date and time as given.
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = false;
  }

  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

//manejar OL

  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * The update and delete constructors copy this value from the request.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    // As with the other numeric fields, null is stored as 0, so callers must check the Null flag.
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public String getDesNombre() {
    if (desNombre == null) {
      return "";
    } else if (desNombre.compareTo("null") == 0) {
      return "";
    } else {
      return desNombre;
    }
  }

  public void setDesNombre(String _desNombre) {
    desNombre = _desNombre;
    desNombreModified = true;
    desNombreNull = false;
  }

  public void setNullDesNombre() {
    // After this call getDesNombre returns "", the same as for a name that was never set.
    desNombre = null;
    desNombreModified = true;
    desNombreNull = true;
  }

  public String getCodNodoAsociado() {
    if (codNodoAsociado == null) {
      return "";
    } else if (codNodoAsociado.compareTo("null") == 0) {
      return "";
    } else {
      return codNodoAsociado;
    }
  }

  public void setCodNodoAsociado(String _codNodoAsociado) {
    codNodoAsociado = _codNodoAsociado;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = false;
  }

  public void setNullCodNodoAsociado() {
    codNodoAsociado = null;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = true;
  }

/**
 * The insert and update constructors set this from the request without checking for null.
 */
public String getCodTipoSecuencia() {
    if (codTipoSecuencia == null) {
      return "";
    } else if (codTipoSecuencia.compareTo("null") == 0) {
      return "";
    } else {
      return codTipoSecuencia;
    }
  }

  public void setCodTipoSecuencia(String _codTipoSecuencia) {
    codTipoSecuencia = _codTipoSecuencia;
    codTipoSecuenciaModified = true;
    codTipoSecuenciaNull = false;
  }

  public void setNullCodTipoSecuencia() {
    codTipoSecuencia = null;
    codTipoSecuenciaModified = true;
    codTipoSecuenciaNull = true;
  }

public long getNumMinDuracion() {
    return numMinDuracion;
  }

  public void setNumMinDuracion(long _numMinDuracion) {
    numMinDuracion = _numMinDuracion;
    numMinDuracionModified = true;
    numMinDuracionNull = false;
  }

  /**
   * The insert constructor calls this for a missing or negative duration.
   */
  public void setNullNumMinDuracion() {
    numMinDuracion = 0;
    numMinDuracionModified = true;
    numMinDuracionNull = true;
  }

/**
 * No constructor sets this field, so it stays false and unmodified unless a caller sets it.
 */
public boolean getIndActualVisible() {
    return indActualVisible;
  }

  public void setIndActualVisible(boolean _indActualVisible) {
    indActualVisible = _indActualVisible;
    indActualVisibleModified = true;
    indActualVisibleNull = false;
  }

  public void setNullIndActualVisible() {
    // A nulled flag reads as false, the same as an explicit false; only the Null flag tells them
    // apart.
    indActualVisible = false;
    indActualVisibleModified = true;
    indActualVisibleNull = true;
  }
}
