/*
 * Updates the value set of parameter conditions for one element, identified by idSecEle, and
 * returns the condition id, its lock, its start date and one id and lock pair for each parameter
 * entry. The condition is either created from a request date, replacing the element's
 * group-condition link, or taken from a request condition id. After each request parameter is
 * written, helpers rebuild input vigencies, filled values, graph and curve data and the element's
 * flags in that order. When a condition id was sent, weighted calculations are also rerun for each
 * day that has event groups from the condition's start onward. The result is stored on the
 * ExecuteObject before commit, and the errors caught are turned into CenBusinessRuleException with
 * code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurGruParCoeHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruConHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParConHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParConValHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParInpHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParValHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParConValGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParConValGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParConValGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParConValGruUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Service whose executeBusiness builds the result and stores it on the ExecuteObject; getResult
 * reads that same object back.
 */
public class CenOpeCeiParConValGruUpdate extends CenOpeStandardService {
  /**
   * Error code passed to every CenBusinessRuleException built in the catch blocks.
   */
  private static final int _ERROR_BUSINESS_CODE = -100;
  /**
   * Passed as the extra format argument when the SQL and invalid-request messages are built.
   */
  private static final int _INPUT = 0;

  public CenOpeCeiParConValGruUpdate() {
  }

  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl(object);
  }

  /**
   * Runs the whole update on the connection held by the ExecuteObject and commits once at the end
   * of the try block. An exception raised before that point skips the commit and is rethrown as a
   * business rule exception.
   */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
    CenOpeCeiParConValGruUpdateRequestDOMImpl REQUEST = (CenOpeCeiParConValGruUpdateRequestDOMImpl) object.getRequest();
    ICenOpeCeiParConValGruUpdateResult RESULT;
    Log logInstance = Log.getInstance();
    try {
      RESULT = new CenOpeCeiParConValGruUpdateResultDOMImpl();
      RESULT.setUser(REQUEST.getUser());
      // Mandatory fields are checked before any database work, so a missing field ends in the
      // MissingMandatoryFieldException handler with nothing written.
      REQUEST.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(),
                                                         object.getConnection(),
                                                         object.getBundle(),
                                                         logInstance);

      long idSecEle = REQUEST.getIdSecuencialElementos();
      Long idCon = null;
      Long lockCon = null;
      Date dateCon = null;
      Long idGruCon = null;
      Long lockGruCon = null;
      String flgActivado = CenCeiShared.getValorFlagActivado();
      String flgDesactivado = CenCeiShared.getValorFlagDesactivado();
      // With a request date, a new condition is inserted only when validateConVigbyDate returns
      // true; the returned vector holds the new id at index 0 and its lock at index 1. The
      // element's group conditions are deactivated before the new link is inserted, with one
      // activated flag and two deactivated flags.
      if (REQUEST.getDateCon() != null) {
          dateCon = REQUEST.getDateCon();
          if (CenOpeCeiParConValHelper.validateConVigbyDate(header, idSecEle, dateCon)) {
              Vector vNewCon = CenOpeCeiParConValHelper.insertCon(header, dateCon);
              idCon = (Long) vNewCon.get(0);
              lockCon = (Long) vNewCon.get(1);
              CenOpeCeiParConValHelper.desactivarGruCon(header, idSecEle);
              CenOpeCeiParConValHelper.insertGruCon(header, idSecEle, idCon, flgActivado, flgDesactivado, flgDesactivado);
          }
      }
      // If the request carries both a date and a condition id, this id replaces the newly inserted
      // one, while lockCon and dateCon keep the values taken from the insert.
      if (REQUEST.getIdCon() != null) {
        idCon = REQUEST.getIdCon();
        CenOpeCeiParConValHelper.validateIdConActive(header, idSecEle, idCon);
      }
      /** sin fecha en el request se toma la de la condicion existente */
      if (dateCon == null) {
          // Used only when no request date was given, so the date and lock come from the stored
          // condition. When a date was given but the helper returned false, this block is skipped
          // and lockCon stays null.
          CenopeCeiCon pCon = CenopeCeiCon.read(header.getConn(), idCon);
          dateCon = pCon.getFecIniValConTs();
          lockCon = new Long(pCon.getOptimistLock());
      }
      /** fill the header information of the result */
      RESULT.setIdCon(idCon);
      RESULT.setOptimistLock(lockCon);
      RESULT.setFecIniValConTs(dateCon);

      ICenOpeCeiParConValGruUpdateRequest.LisPar lisPar = REQUEST.getLisPar();
      ICenOpeCeiParConValGruUpdateResult.LisPar lisParResult = new ICenOpeCeiParConValGruUpdateResult.LisPar();
      /** fill the information that goes to the results */
      RESULT.setLisPar(lisParResult);
      // Each request entry gets a result entry added in the same order, so result entry i answers
      // request entry i. With three request entries, the result list holds three id and lock
      // pairs.
      for (int iPar = 0; iPar < lisPar.getParCount(); iPar++) {
        ICenOpeCeiParConValGruUpdateRequest.LisPar.Par par = lisPar.getPar(iPar);
        ICenOpeCeiParConValGruUpdateResult.LisPar.Par parResult = new ICenOpeCeiParConValGruUpdateResult.LisPar.Par();
        lisParResult.addPar(parResult);
        // This array is replaced by the helper's return: index 0 is the value id and index 1 is
        // its lock. The last argument is true when the request carried a date.
        long[] result = new long[2];
        Long idParConVal = null;
        Long optLock = null;
        Long idParCon = null;
        if (par.getIdParConVal() != null) {
          idParConVal = par.getIdParConVal();
        }
        if (par.getOptimistLock() != null) {
          optLock = par.getOptimistLock();
        }
        if (par.getIdParCon() != null) {
          idParCon = par.getIdParCon();
        }
        long idParConEstVal = par.getIdParConEstVal();
        result = CenOpeCeiParConHelper.insertUpdateConVal(header, idParConVal, optLock, idParCon, idCon, idParConEstVal, (REQUEST.getDateCon() != null));
        parResult.setIdParConVal(new Long(result[0]));
        parResult.setOptimistLock(new Long(result[1]));
      }


      // Vigencies that are no longer valid are removed only when working on an existing condition,
      // before the current ones are inserted.
      if (REQUEST.getIdCon() != null) {
        CenOpeCeiParInpHelper.deleteNotValidVig(header, idSecEle, idCon);
      }
      // These four updates run in this order, each for the same element and condition; the last
      // two also receive whether an existing condition id was sent.
      CenOpeCeiParInpHelper.insertVigs(header, idSecEle, idCon);
      CenOpeCeiParValHelper.updateValVig(header, idSecEle, idCon);//valores valorizados(blancos llenados)
      CenOpeCeiParConValHelper.updateVigGraph(header, idSecEle, idCon, (REQUEST.getIdCon() != null));
      CenOpeCeiGraCurGruParCoeHelper.updateGraCur(header, idSecEle, idCon, (REQUEST.getIdCon() != null));

      //flags de cada grupo.
      Hashtable htFlgParInp = new Hashtable();
      Hashtable htFlgGra = new Hashtable();
      // The vector holds input-parameter flags at index 0 and graph flags at index 1, both keyed
      // by the element id as a Long. If the element has no entry, null flags are passed on to
      // updateFlgVigCar.
      Vector vFlgVigCar = CenCeiComunHelper.getFlgVigCar(header, new Long(idSecEle), idCon, CenCeiShared.getIdGraFamE());
      htFlgParInp = (Hashtable) vFlgVigCar.get(0);
      htFlgGra = (Hashtable) vFlgVigCar.get(1);
      String sFlgParInp = null;
      String sFlgGra = null;
                    sFlgParInp = (String) htFlgParInp.get(new Long(idSecEle));
                    sFlgGra = (String) htFlgGra.get(new Long(idSecEle));
      Object[] vResultGruCon = CenOpeCeiGruConHelper.updateFlgVigCar(header,
        new Long(idSecEle), idCon, sFlgParInp, sFlgGra);
      // The group-condition helper returns its id at index 0 and its lock at index 1, and both go
      // into the result header.
      idGruCon = (Long) vResultGruCon[0];
      lockGruCon = (Long) vResultGruCon[1];
      RESULT.setIdGruCon(idGruCon);
      RESULT.setLockGruCon(lockGruCon);
      // Recalculation runs only for an existing condition, because events may already exist on or
      // after its start date.
      if (REQUEST.getIdCon() != null) {
          Vector GrupoWithVecFechas = new Vector();
          Calendar cCalendar = Calendar.getInstance();
          // The level-2 parent becomes idPadre below; when it is null the level-1 parent is used,
          // and -1 when that is null too.
          Long idModulo = CenCeiComunHelper.getIdSecElemPadre(header, idSecEle,CenBdiShared.getCodTipoElementoNivel2());
          // Busca los eventos a partir de la fecha de validez de la condicion
          CenopeCeiCon cCon = CenopeCeiCon.read(header.getConn(), REQUEST.getIdCon());

          // The condition's start timestamp is inserted as text into a TO_DATE literal, so only
          // events starting at or after it are returned.
          String sWhere = "ID_SECUENCIAL_ELEMENTOS = " +idSecEle+
                          " AND FEC_INI_PER_TS >= TO_DATE('"+cCon.getFecIniValConTs().toString()+"', 'YYYY-MM-DD HH24:MI:SS.?')";
          Vector vGruEve = CenopeCeiGruEve.search(header.getConn(),sWhere,null);

          if (vGruEve != null) {
              CenopeCeiGruEve pEve = null;
              int countIGruEve = vGruEve.size();
              // Each event start is cut to local midnight, and only unseen days are kept. Date
              // equality compares milliseconds, so events at 08:15 and 17:40 on the same day yield
              // a single entry.
              for (int iGruEve = 0; iGruEve < countIGruEve; iGruEve++) {
                  pEve = (CenopeCeiGruEve) vGruEve.get(iGruEve);
                  cCalendar.setTime(pEve.getFecIniPerTs());
                  cCalendar.set(Calendar.HOUR_OF_DAY, 0);
                  cCalendar.set(Calendar.MINUTE, 0);
                  cCalendar.set(Calendar.SECOND, 0);
                  cCalendar.set(Calendar.MILLISECOND, 0);
                  if(!GrupoWithVecFechas.contains(cCalendar.getTime())) {
                      GrupoWithVecFechas.add(cCalendar.getTime());
                  }
              }
          }

          if(GrupoWithVecFechas.size() > 0) {
              Date fechaDia = null;
              Date fechaDiaSiguiente = null;
              long lIdGruEve = -1;
              Vector vIdParInp = null;
              Vector vIdParOut = null;
              Long idPadre = idModulo;
              if (idPadre == null) {
                  idPadre = CenCeiComunHelper.getIdSecElemPadre(header,idSecEle,CenBdiShared.getCodTipoElementoNivel1());
                  if (idPadre == null) {
                      idPadre = new Long (-1);
                  }
              }
              for(int iGrupoFecha=0; iGrupoFecha<GrupoWithVecFechas.size(); iGrupoFecha++) {
                  fechaDia = (Date) GrupoWithVecFechas.get(iGrupoFecha);
                  // The window is one day of 86,400,000 ms from midnight, passed with false to the
                  // between-dates lookup.
                  fechaDiaSiguiente = new Date(fechaDia.getTime()+86400000); // +1dia - 0 hs.
                  vGruEve = CenCeiComunHelper.getIdGruEveBetweenDates(header, idSecEle, fechaDia, fechaDiaSiguiente, false);
                  if((vGruEve != null) && (vGruEve.size() > 0)) {
                      // The first returned group id is the one passed to the weighted calculation;
                      // all ids of the day go into the filter below.
                      lIdGruEve = ((Long) vGruEve.get(0)).longValue();
                      // lista con todos los grupos de eventos del dia
                      sWhere = "ID_GRU_EVE IN (";
                      for(int iGruEve=0; iGruEve<vGruEve.size(); iGruEve++) {
                          sWhere += ((Long) vGruEve.get(iGruEve)).longValue();
                          if (iGruEve < vGruEve.size()-1) {
                              sWhere += ",";
                          }
                      }
                      sWhere += ")";
                      vIdParInp = new Vector();
                      Vector vParInpVal = CenopeCeiParInpVal.search(header.getConn(),sWhere,null);
                      CenopeCeiParInpVal pParInpVal = null;
                      // Collects distinct input parameter ids, boxing each one as a Long so that
                      // contains matches by value.
                      for(int iInpVal=0; iInpVal<vParInpVal.size(); iInpVal++) {
                         pParInpVal = (CenopeCeiParInpVal) vParInpVal.get(iInpVal);
                         if (!vIdParInp.contains(new Long(pParInpVal.getIdParInp())) ) {
                             vIdParInp.add( new Long(pParInpVal.getIdParInp()));
                         }
                      }
                      vIdParOut = new Vector();
                      Vector vParOutVal = CenopeCeiParOutVal.search(header.getConn(),sWhere,null);
                      CenopeCeiParOutVal pParOutVal = null;
                      // Collects distinct output parameter ids the same way, for the same day's
                      // event groups.
                      for(int iOutVal=0; iOutVal<vParOutVal.size(); iOutVal++) {
                         pParOutVal = (CenopeCeiParOutVal) vParOutVal.get(iOutVal);
                         if (!vIdParOut.contains(new Long(pParOutVal.getIdParOut())) ) {
                             vIdParOut.add( new Long(pParOutVal.getIdParOut()));
                         }
                      }
                      // Runs once per day that has event groups, with that day's first group id,
                      // the parent id and the day's distinct input and output parameter ids.
                      CenOpeCeiProCalHelper.proccessCalculateWeighed(header, lIdGruEve, idPadre, vIdParInp, vIdParOut);
                  }
              }
          }
      }
      //devolver..
      object.setBusinessObject(RESULT);
      // Commit comes after the result is stored, so getResult can read it once the transaction is
      // done.
      object.commit();
    } catch (GcqsQuerySystemException e) {
      e.printStackTrace();
      // Each handler below logs with a timestamp, except the SQLException one, and rethrows a
      // CenBusinessRuleException with code -100 and a bundle message key.
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String Key = "ErrorWhileOperatingDatabase";
      String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
    } catch (SQLException e) {
      e.printStackTrace();
      // The database message is formatted with the exception text and _INPUT instead of the plain
      // bundle value.
      String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"), e.getMessage(),new Integer(
          _INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
    } catch (InvalidRequest e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String Key = "InvalidRequestXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"), new Integer(
          _INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
    } catch (InvalidResult e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = "InvalidXMLFormat";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
    } catch (MissingMandatoryFieldException e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = "MissingMandatoryFieldInRequestXML";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
    } catch (InvalidValueFormatException e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = "InvalidRequestXMLFormat";
      String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
    } catch (CenBusinessRuleException e) {
      e.printStackTrace();
      // Business rule exceptions from the helpers are logged and rethrown unchanged, so their own
      // codes and messages reach the caller.
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw e;
    }
  }

  public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    // Returns the object stored by executeBusinessImpl, cast to Result.
    Result result = (Result) object.getBusinessObject();
    return result;
  }

}
