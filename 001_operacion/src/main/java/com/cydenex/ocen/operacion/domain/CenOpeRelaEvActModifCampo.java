/*
 * Applies one field change, named in the request, to each event record listed in the request. Each
 * event is first checked for rows in CENOPE_RELA_APUNTES. If it has any, the event row is copied
 * to a new id with optimistic lock 1, the original is marked not currently visible, its
 * common-data and own-data rows are copied to the new id, and the change is then made on the copy.
 * Otherwise the change is made on the original row, using the lock sent by the client.
 * executeBusiness stores the result (previous id if copied, current id and lock per event) and
 * commits, and getResult returns that stored result. Database and request errors become
 * CenBusinessRuleException with code -100 and a message taken from the bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaDatosPropios;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.operacion.persistence.CenopeRelaRelDatosComunes;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActModifCampoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActModifCampoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActModifCampoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActModifCampoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenOpeRelaEvActModifCampo extends CenOpeStandardService
{
  /**
   * Error code given to every CenBusinessRuleException this class raises.
   */
  private static final int    _ERROR_BUSINESS_CODE = -100;
  /**
   * Passed as the last argument to String_helper.format when database, corrupted-register and
   * invalid-request messages are built.
   */
  private static final int    _INPUT               = 0;
  /**
   * Used both as the bundle key and as the error key of the converted exception.
   */
  private static final String _KEY_DATABASE_ERROR  = "ErrorWhileOperatingDatabase";
  private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";

  /**
   * Action codes read from the request's Modify element. Codes 1 and 3 set and clear a value for
   * every field. Codes 2 and 4 are handled only for common-data fields, where they set or clear
   * the mandatory flag.
   */
  private final static long _APLICAR              = 1; // Accion
  private final static long _APLICAR_OBLIGATORIO  = 2; // Accion
  private final static long _QUITAR               = 3; // Accion
  private final static long _QUITAR_OBLIGATORIO   = 4; // Accion

  /**
   * These seven names (c_usu to c_adb) are not columns of the event row; each is mapped to a
   * common-data id from CenOpeShared and stored as a link row in CenopeRelaRelDatosComunes.
   */
  private final static String _USUARIO        = "c_usu"; // Campo
  private final static String _PWD            = "c_pas"; // Campo
  private final static String _AFECTADO       = "c_afe"; // Campo
  private final static String _COM            = "c_com"; // Campo
  private final static String _FFIN           = "c_ffin"; // Campo
  private final static String _FFINPREV       = "c_ffinprev"; // Campo
  private final static String _ADB            = "c_adb";
  /**
   * Indicator names from here on are flags set directly on the CenopeRelaEvAct row.
   */
  private final static String _RELEVANTE      = "ind_relevante"; // Campo
  private final static String _ANOMALIA       = "ind_anomalia"; // Campo
  private final static String _ANOMALIAAUTO   = "ind_anomalia_auto"; // Campo
  private final static String _ACTIVADO       = "ind_activado"; // Campo
  private final static String _VALOPERADOR    = "val_operador"; // Campo
  private final static String _BLOQUEOEVENTO  = "ind_bloq_mensual"; // Campo
  private final static String _ANOMALIAOBLI   = "ind_anomalia_obli"; // Campo
  

  public CenOpeRelaEvActModifCampo()
  {
    super();
  }

  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Entry point called with the request and connection bundled in the ExecuteObject; the work is
   * done in executeBusinessImpl.
   */
  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
    executeBusinessImpl(object);
  }

  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
  {
    // The cast requires the DOM request implementation, which provides validateMandatoryFields and
    // getUser.
    CenOpeRelaEvActModifCampoRequestDOMImpl REQUEST = (CenOpeRelaEvActModifCampoRequestDOMImpl) object.getRequest();
    Log logInstance = Log.getInstance();
    String  sCampo = null;
    long    lAccion = -1;

    try {
      // Validation comes before any database read, so a missing field fails the whole request
      // before any event is touched.
      REQUEST.validateMandatoryFields();
      ICenOpeRelaEvActModifCampoResult RESULT =
        new CenOpeRelaEvActModifCampoResultDOMImpl();


       // A single field and action are taken from the request and applied to every listed event.
       ICenOpeRelaEvActModifCampoRequest.Modify    modify;
       modify = REQUEST.getModify();
       sCampo = modify.getCampo();
       lAccion = modify.getAccion();

      // Primero hay que revisar si los eventos son copia o no
      for (int iEvAct = 0; iEvAct < REQUEST.getEvActCount(); iEvAct++) {
        ICenOpeRelaEvActModifCampoRequest.EvAct evAct = REQUEST.getEvAct(iEvAct);
        long            idRelaEvAct = evAct.getIdRelaEvAct();
        long            optLock     = evAct.getOptimistLock();
        String          codTipoGeneracion = evAct.getCodTipoGeneracion();
        long[]          resultCopy;
        // The result entry is added before the event is processed, so result entries line up with
        // request entries.
        ICenOpeRelaEvActModifCampoResult.EvAct evActResult =
                    new ICenOpeRelaEvActModifCampoResult.EvAct();
        RESULT.addEvAct(evActResult);


        // The numeric id is concatenated into the WHERE clause. Only whether any apunte rows exist
        // matters here, not their content.
        String sWhereApuntes = "ID_RELA_EV_ACT = "+idRelaEvAct;
        Vector vApuntes = CenopeRelaApuntes.search(object.getConnection(), sWhereApuntes, null);
        logInstance.trace("Se va a realizar modificacioens sobre el Evento "+idRelaEvAct+" por el usuario "+REQUEST.getUser().getId());
        // Example: event 500 with two apunte rows is copied to, say, 812 with lock 1; the result
        // then reports previous id 500, id 812 and the lock after the update.
        if(vApuntes.size() > 0) {
            logInstance.trace("El evento "+idRelaEvAct+" tiene apuntes en CENOPE_RELA_APUNTES."
              + " Se va a proceder a realizar una copia del evento. Usuario " + REQUEST.getUser().getId());
            // Must run before the two field copies, because it supplies the new id (resultCopy[0])
            // they attach rows to.
            resultCopy = copyEvAct(object, idRelaEvAct, REQUEST);
            evActResult.setIdRelaEvActAnt(new Long(idRelaEvAct));
            evActResult.setIdRelaEvAct(new Long(resultCopy[0]));
            evActResult.setOptimistLock(new Long(resultCopy[1]));
            copyCommonFields(object, idRelaEvAct, resultCopy[0]);
            copyOwnFields(object, idRelaEvAct, resultCopy[0]);
            // From here the field change targets the copy; the original row keeps its values and
            // is only hidden.
            idRelaEvAct = resultCopy[0];
            // Lock 1 is passed rather than the client's lock, because copyEvAct has just inserted
            // the copy with lock 1; the client's lock belongs to the original row.
            long result = updateRelaEvActCampo(object, idRelaEvAct,1,
                      codTipoGeneracion, sCampo, lAccion);
            // Overwrites the id and lock set just after the copy with the values left by the field
            // update.
            evActResult.setIdRelaEvAct(new Long(idRelaEvAct));
            evActResult.setOptimistLock(new Long(result));
            logInstance.trace("Se ha actualizado el apunte "+idRelaEvAct+" . Optimist Lock "+result+" por el usuario "+REQUEST.getUser().getId());
        }
        else {
            // No apunte rows, so the original row is changed in place, using the optimistic lock
            // value that came with the request.
            long result = updateRelaEvActCampo(object, idRelaEvAct, optLock,
                  codTipoGeneracion, sCampo, lAccion);
            evActResult.setIdRelaEvAct(new Long(idRelaEvAct));
            evActResult.setOptimistLock(new Long(result));
            logInstance.trace("Se ha actualizado el apunte "+idRelaEvAct+" . Optimist Lock "+result+" por el usuario "+REQUEST.getUser().getId());
        }
      }
      // Stored so getResult can return it. The commit is reached only if no event raised an
      // exception.
      object.setBusinessObject(RESULT);
      object.commit();

    } catch (SQLException e) {
      e.printStackTrace();
      String KEY = _KEY_DATABASE_ERROR;
      String MESSAGE = String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
    } catch (BusinessRuleException e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
    } catch (InvalidRequest e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String Key = "InvalidRequestXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
    } catch (InvalidResult e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = "InvalidXMLFormat";
      String MESSAGE = object.getBundleValue("InvalidXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
    } catch (MissingMandatoryFieldException e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = "MissingMandatoryFieldInRequestXML";
      String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
    } catch (InvalidValueFormatException e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +	e.toString() + "]");
      String KEY = "InvalidRequestXMLFormat";
      String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
    }
  }


    /**
     * Reads the event row, applies the field change, and always updates the event row with the
     * current date and the session user. Returns the optimistic lock read back after that update.
     * Indicator fields change flags on the row itself; other fields insert, delete or update a
     * common-data link row keyed by event id and common-data id.
     */
    private static long updateRelaEvActCampo(ExecuteObject object,
                            long idRelaEvAct, long optLock, String sCodTipoGeneracion,
                            String sCampo, long lAccion)
                            throws CenBusinessRuleException {

        long optLockNew = 0;

        try {
            // Primero se modifica CENOPE_RELA_EV_ACT
            CenopeRelaEvAct               pEvAct    = CenopeRelaEvAct.read(object.getConnection(), idRelaEvAct);
            CenopeRelaRelDatosComunes     pDatCom   = null;
            // The lock written before update comes from the caller, not from the read: the
            // request's value, or 1 for a fresh copy.
            pEvAct.setOptimistLock(optLock);
            // One date value is shared by the event row and any common-data row written in this
            // call.
            java.sql.Date datActual = new java.sql.Date(new java.util.Date().getTime());
            long                          lCamp;
            if (sCampo.equals(_RELEVANTE)) {
                if (lAccion == _APLICAR) {
                    pEvAct.setIndRelevante(true);
                } else if (lAccion == _QUITAR) {
                    pEvAct.setIndRelevante(false);
                }
            } else if (sCampo.equals(_ANOMALIA)) {
                if (lAccion == _APLICAR) {
                    pEvAct.setIndAnomalia(true);
                } else if (lAccion == _QUITAR) {
                    pEvAct.setIndAnomalia(false);
                    pEvAct.setIndAnomaliaAuto(false);
                    pEvAct.setIndAnomaliaObli(false);
                }
            } else if (sCampo.equals(_ANOMALIAAUTO)) {
                // If the anomaly flag is off the request is ignored for this field, but the event
                // row is still updated below.
                if (pEvAct.getIndAnomalia()) {
                    if (lAccion == _APLICAR) {
                        pEvAct.setIndAnomaliaAuto(true);
                    } else if (lAccion == _QUITAR) {
                        pEvAct.setIndAnomaliaAuto(false);
                    }
                }
            } else if (sCampo.equals(_ACTIVADO)) {
                 // The generation type comes from the request entry, not from the stored row.
                 // Manual-type events keep their activated flag unchanged.
                 if(!sCodTipoGeneracion.equals(CenOpeShared.getManualTypeGeneration())){
                    if (lAccion == _APLICAR) {
                        pEvAct.setIndActivado(true);
                    } else if (lAccion == _QUITAR) {
                        pEvAct.setIndActivado(false);
                    }
                }
            } else if (sCampo.equals(_VALOPERADOR)) {
                 // Same manual-type exclusion as for the activated flag.
                 if(!sCodTipoGeneracion.equals(CenOpeShared.getManualTypeGeneration())){
                    if (lAccion == _APLICAR) {
                        pEvAct.setValOperador(true);
                    } else if (lAccion == _QUITAR) {
                        pEvAct.setValOperador(false);
                    }
                }
            } else if (sCampo.equals(_BLOQUEOEVENTO)) {
                 // The monthly block applies only to rows whose type code is "EV"; other rows are
                 // left unchanged.
                 if(pEvAct.getCodTipoApunte().equals("EV")){
                    if (lAccion == _APLICAR) {
                        pEvAct.setIndBloqMensual(true);
                    } else if (lAccion == _QUITAR) {
                        pEvAct.setIndBloqMensual(false);
                    }
                }
            } else if (sCampo.equals(_ANOMALIAOBLI)) {
                // Like the automatic anomaly flag, this is only changed while the anomaly flag is
                // on.
                if (pEvAct.getIndAnomalia()) {
                    if (lAccion == _APLICAR) {
                        pEvAct.setIndAnomaliaObli(true);
                    } else if (lAccion == _QUITAR) {
                        pEvAct.setIndAnomaliaObli(false);
                    }
                }
            } else {
                // Maps the remaining field names to the common-data id used as the second key of
                // the link row.
                lCamp = -1;
                if (sCampo.equals(_USUARIO))
                    lCamp = CenOpeShared.getRelaComunUsuario();
                else if (sCampo.equals(_PWD))
                    lCamp = CenOpeShared.getRelaComunPwd();
                else if (sCampo.equals(_FFIN))
                    lCamp = CenOpeShared.getRelaComunFFin();
                else if (sCampo.equals(_FFINPREV))
                    lCamp = CenOpeShared.getRelaComunFFinPrev();
                else if (sCampo.equals(_COM))
                    lCamp = CenOpeShared.getRelaComunComentario();
                else if (sCampo.equals(_AFECTADO))
                    lCamp = CenOpeShared.getRelaComunEAfectado();
                else if (sCampo.equals(_ADB))
                    lCamp = CenOpeShared.getRelaComunAdb();

                // A null result is treated as "no link row" by every action below.
                pDatCom = CenopeRelaRelDatosComunes.read(object.getConnection(), idRelaEvAct, lCamp);

                // Apply inserts a non-mandatory link only when none exists. An existing link keeps
                // its mandatory flag, so applying never downgrades a mandatory link.
                if (lAccion == _APLICAR) {
                    if (pDatCom == null) {
                        CenopeRelaRelDatosComunes pCom = new CenopeRelaRelDatosComunes();
                        pCom.setIdRelaEvAct(idRelaEvAct);
                        pCom.setIdRelaDatosComunes(lCamp);
                        pCom.setIndObligatorio(false);
                        pCom.setFecHorActExtended(datActual);
                        pCom.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
                        pCom.insert(object.getConnection());
                    }
                } else if (lAccion == _QUITAR) {
                    // Remove deletes the link whether or not it is mandatory.
                    if (pDatCom != null)
                        pDatCom.delete(object.getConnection());
                } else if (lAccion == _APLICAR_OBLIGATORIO) {
                    if (pDatCom != null) {
                        pDatCom.setIndObligatorio(true);
                        pDatCom.setFecHorActExtended(datActual);
                        pDatCom.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
                        pDatCom.update(object.getConnection());
                    } else {
                        CenopeRelaRelDatosComunes pCom = new CenopeRelaRelDatosComunes();
                        pCom.setIdRelaEvAct(idRelaEvAct);
                        pCom.setIdRelaDatosComunes(lCamp);
                        pCom.setIndObligatorio(true);
                        pCom.setFecHorActExtended(datActual);
                        pCom.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
                        pCom.insert(object.getConnection());
                    }
                } else if (lAccion == _QUITAR_OBLIGATORIO) {
                    if (pDatCom != null) {
                        pDatCom.setIndObligatorio(false);
                        pDatCom.setFecHorActExtended(datActual);
                        pDatCom.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
                        pDatCom.update(object.getConnection());
                    }
                }
            }
            // The event row is updated on every call, even when the change was skipped by a
            // condition above, so its lock changes each time.
            pEvAct.setFecHorActExtended(datActual);
            pEvAct.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
            pEvAct.update(object.getConnection());
            // Read after update so the caller gets the lock value the next request for this event
            // must send.
            optLockNew = pEvAct.getOptimistLock();


        } catch (SQLException e) {
          e.printStackTrace();
          String MESSAGE = String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(_INPUT));
          throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
          e.printStackTrace();
          String MESSAGE = String_helper.format(object.getBundleValue(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(_INPUT));
          throw Exception_helper.convertToCenBusinessRuleException(	e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
        }

        return optLockNew;
  }

  /**
   * Inserts a copy of the event row under a new id with lock 1 and the current date and user, then
   * marks the original not currently visible. Returns {new id, new lock}; the caller relies on the
   * lock being 1.
   */
  private static long[] copyEvAct(ExecuteObject object, long idRelaEvAct,
                    CenOpeRelaEvActModifCampoRequestDOMImpl REQUEST)
                    throws CenBusinessRuleException, InvalidRequest {

    long[]                    result   = new long[2];
    Log                       logInstance = Log.getInstance();

    try {
      // Primero se modifica CENOPE_RELA_EV_ACT
      CenopeRelaEvAct           pEvAct  = CenopeRelaEvAct.read(object.getConnection(), idRelaEvAct);
      CenopeRelaEvAct           pEvActNew= pEvAct.copy();
      // A new id is taken before insert, so the copy does not collide with the original's key.
      pEvActNew.newId(object.getConnection());
      pEvActNew.setOptimistLock((long)1);
      java.sql.Date datActual = new java.sql.Date(new java.util.Date().getTime());
      pEvActNew.setFecHorActExtended(datActual);
      pEvActNew.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
      pEvActNew.insert(object.getConnection());

      result[0] = pEvActNew.getIdRelaEvAct();
      result[1] = pEvActNew.getOptimistLock();

      // The original row is kept but hidden; its audit user comes from the request user, while the
      // copy's comes from the session user.
      pEvAct.setIndActualVisible(false);
      pEvAct.setFecHorActExtended(datActual);
      long lUserId = REQUEST.getUser().getId();
      pEvAct.setCodUsuarioAct(new Long(lUserId).toString());
      pEvAct.update(object.getConnection());

      logInstance.trace("Se ha realizado la copia del Evento "+ idRelaEvAct +" y se ha creado el Evento "+ pEvActNew.getIdRelaEvAct()+" por el usuario "+REQUEST.getUser().getId());

    }  catch (SQLException e) {
          e.printStackTrace();
          String MESSAGE = String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(_INPUT));
          throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
          e.printStackTrace();
          String MESSAGE = String_helper.format(object.getBundleValue(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(_INPUT));
          throw Exception_helper.convertToCenBusinessRuleException(	e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
    }
    return result;
  }

  /**
   * Copies every common-data link row of the old event to the new event. Each copy gets its own
   * new id and the new event id; its other values are whatever copy() carries over, including the
   * mandatory flag. No rows means nothing is inserted.
   */
  private static void copyCommonFields(ExecuteObject object, long idRelaEvActAnt, long idRelaEvActNew)
                  throws CenBusinessRuleException {
    try {
      String sWhereComunes = "ID_RELA_EV_ACT = "+idRelaEvActAnt;
      Vector vComunes = CenopeRelaRelDatosComunes.search(object.getConnection(), sWhereComunes, null);
      for(int iCom = 0; iCom < vComunes.size(); iCom++) {
            CenopeRelaRelDatosComunes pCom = (CenopeRelaRelDatosComunes) vComunes.get(iCom);
            CenopeRelaRelDatosComunes pComNew = pCom.copy();
            pComNew.newId(object.getConnection());
            pComNew.setIdRelaEvAct(idRelaEvActNew);
            pComNew.insert(object.getConnection());
      }

    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
    }
  }

  /**
   * Same pattern as copyCommonFields for own-data rows, so the copied event keeps all of its own
   * values under the new id.
   */
  private static void copyOwnFields(ExecuteObject object, long idRelaEvActAnt, long idRelaEvActNew)
                    throws CenBusinessRuleException {
    try {
      String sWherePropios = "ID_RELA_EV_ACT = "+idRelaEvActAnt;
      Vector vPropios = CenopeRelaDatosPropios.search(object.getConnection(), sWherePropios, null);
      for(int iProp = 0; iProp < vPropios.size(); iProp++) {
          CenopeRelaDatosPropios pProp = (CenopeRelaDatosPropios) vPropios.get(iProp);
          CenopeRelaDatosPropios pPropNew = pProp.copy();
          pPropNew.newId(object.getConnection());
          pPropNew.setIdRelaEvAct(idRelaEvActNew);
          pPropNew.insert(object.getConnection());
      }

    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
    }
  }


  /**
   * Returns the result stored by executeBusiness; the cast relies on the result DOM implementation
   * being a Result.
   */
  public Result getResult(ExecuteObject object) throws CenBusinessRuleException
  {
    Result result = (Result) object.getBusinessObject();
    return result;
  }
}
