/*
 * Creates or modifies the indisp records sent in one request, together with the records that
 * depend on them, and commits them all together on the ExecuteObject's connection. For each
 * requested Indisp, executeBusinessImpl decides between insert and update, and may convert local
 * start and end strings to server time. It then fills a CenopeIndispIndisp from the request and
 * calls the private helpers for overlap checks, trimming of limitation records, refreshing of
 * dependent records, and marking of principal alarms and OTs. newIndisp, insertIndisp,
 * updateDatesDepIndisp and validateAllAerosIndisp spread a record out to child elements found
 * through getElement, skipping any element that existeIndisp reports as already covered. The
 * instance field iLineaZonaIndisp caches the element type that getTipoElemento works out for the
 * current item, so it is shared state between those calls.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiComunHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInefficiencyHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebservicePIMedidasHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeIndispData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispAsoc;
import com.cydenex.ocen.operacion.persistence.CenopeIndispAm;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispHistRel;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIae;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIndispOt;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAltaModINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAltaModOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAltaModINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAltaModOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Callers run executeBusiness first, which stores the result in the ExecuteObject, and then
 * getResult, which reads it back. getResult therefore returns a meaningful value only after
 * executeBusiness has completed without throwing on the same ExecuteObject.
 */
public class CenOpeIndispAltaModIndispService extends CenOpeStandardService {

  private static final int INPUT = 0;

    /**
     * Constante asociada al error de lógica de negocio con la que se indica
     * que la operación ha finalizado con error
     */
    private static final int ERROR_BUSSINES_CODE = -100;

    /**
     * Constannte asociada al error de lógica de negocio con la que se indica
     * que la operación ha finalizado con advertencia.
     */
    private static final int WARNING_BUSINESS_CODE = 100;
    
    /**
     * Element-type codes that getTipoElemento returns: LINEA is 1, ZONA is 2 and PARQUE is 0.
     * newIndisp, existeIndisp and insertIndisp compare against the literals 0, 1 and 2 instead of
     * these constants, so the numbers must not change.
     */
    private static final int LINEA = 1;
    private static final int ZONA = 2;
    private static final int PARQUE = 0;
    
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true );
    }
    
    /**
     * Entry point required by CenOpeStandardService. All the work happens in executeBusinessImpl,
     * which either leaves a Result in the ExecuteObject or throws CenBusinessRuleException.
     */
    public void executeBusiness( ExecuteObject object ) throws CenBusinessRuleException
    {
     executeBusinessImpl( ( object) );
    }
    
  /**
   * Handles the request items one at a time on a single connection, and commits once, after the
   * last item. Any exception thrown for an item leaves the method before that commit. Every caught
   * exception type is turned into a CenBusinessRuleException. A BusinessRuleException keeps
   * WARNING_BUSINESS_CODE (100) only if it already carried that code; any other code becomes
   * ERROR_BUSSINES_CODE (-100).
   */
  private void executeBusinessImpl( ExecuteObject executeObject ) throws CenBusinessRuleException
  {
    CenOpeIndispAltaModINRequestDOMImpl rq = (CenOpeIndispAltaModINRequestDOMImpl) executeObject.getRequest() ;
    ICenOpeIndispAltaModINRequest.Indisp rqIndisp = null;
    ICenOpeIndispAltaModOUTResult rs = null;
    ICenOpeIndispAltaModOUTResult.Indisp rsIndisp = null;
    // WHERE fragment passed to CenopeIndispIndisp.search, and the Vector that receives its
    // matches.
    String sWhere = "";
    Vector vAux = new Vector();
    CenopeIndispIndisp pCenopeIndisp = null;
    CenOpeIndispData pCenopeIndispData = null;
    ResourceBundle resourceBundle = executeObject.getBundle();
    Log logInstance = Log.getInstance();
    // booNuevo means this item is inserted rather than updated. booRegenerarCodIndisp means an
    // update moved the record to another installation node, so it needs a new code. booLineaOrZona
    // means newIndisp fanned the item out to child elements, and no main record is written for it.
    boolean booNuevo = false;
    boolean booRegenerarCodIndisp = false;
    boolean booLineaOrZona = false;
    // Set when a renumbered item arrives with ModifFechas equal to 1. It later forces the origin
    // to the manual type, both here and in updateDatesDepIndisp.
    boolean booChangeDates = false;
    // Holds newIndisp's result for fanned-out inserts: 1 if at least one record was inserted, 0 if
    // none was. It is set to -1 once a main record has been saved. A new item that still has 0 at
    // the end of its pass raises IndispAltaSolapamiento.
    long lLineaZona = 0;
    // Group node of the stored record before the update. It is copied only when the stored value
    // is not null.
    long lonIdNodogrupoAntes = 0;
    List lTempList = null;
    // Maps the id of a newly created record to a list holding the id the request referred to.
    // copyDepEntities uses it to copy dependants from the old record to the new one.
    Map hMapOldIndisp = new HashMap();
    long lDuration = 0;
    // True when checkMoreIndispinIdemDates found a same-type overlap in update mode. The item is
    // then rolled back and reported as IndispModifSolapamiento.
    boolean booReturn = false;
    boolean booChangeCarac = false;
    boolean boChangeFields = false;
    String strState = null;
    //Atributos para el Cambio Horario
    boolean bFecHorLocal = false;
    CenBdiTimeZoneHelper timeZoneHelper = null;
    Date dFecHorIniReal = null;
    Date dFecHorFinReal = null;
    String sFecHorIni = "";
    String sFecHorFin = "";
    long lIdZona = 0;
    
    try{
      // The result object is built before validation, so each processed item can be added to it
      // with rs.addIndisp as the loop runs.
      rs = new CenOpeIndispAltaModOUTResultDOMImpl();     
      // A missing field raises MissingMandatoryFieldException. The catch below logs it with a
      // timestamp and turns it into a business exception.
      rq.validateMandatoryFields();
      // The header bundles the request and the connection. getTipoElemento, the time-zone helper
      // and the state lookups use it instead of the ExecuteObject.
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, executeObject.getConnection() );  
      header.setErrBundle( executeObject.getBundle() );
      
      int numIndisp = rq.getIndispCount();
      for (int i=0; i<numIndisp; i++) {
          rqIndisp = rq.getIndisp(i);
          // These per-item values are reset so nothing carries over from the previous item.
          // Resetting iLineaZonaIndisp to -1 makes getTipoElemento work out the element type again
          // for this item instead of returning the cached one.
          rsIndisp = new ICenOpeIndispAltaModOUTResult.Indisp();
          booNuevo = false;
          booLineaOrZona = false;
          iLineaZonaIndisp = -1;
          //Obtener campo FecConvertTimeZone si tiene valor. Sino ponemos a false
          if ((rqIndisp.existsFecConvertTimeZone()) && (rqIndisp.getFecConvertTimeZone()==1) &&
			  (rqIndisp.existsFecHorIni() || rqIndisp.existsFecHorFin())){
      		  //Realmente se va a actualizar horas de la indisp y nos vienen con cambio de hora actualizado al servidor
      		  logInstance.detail("CenOpeIndispAltaModIndisp alta/mod indisp con cambio de hora.");
      		  // Takes the local-time path only if FecConvertTimeZone is present and equal to 1 and
      		  // at least one of the string fields FecHorIni or FecHorFin is present. Otherwise the
      		  // Date fields FecHorIniReal and FecHorFinReal are used as they arrive.
      		  bFecHorLocal = true;
      		  //La fecha y hora con cambio de hora se traduce al formato date del servidor.
      		  if (timeZoneHelper==null)
      		     timeZoneHelper = CenBdiTimeZoneHelper.getInstance();
      		     
              // Clears the previous item's converted values. A date that this item does not send
              // then stays null instead of reusing an earlier one.
              dFecHorIniReal = null;
              dFecHorFinReal = null;
              sFecHorIni = "";
              sFecHorFin = "";
              lIdZona=0;
              
              // The time-zone id is looked up from the item's installation node. Both the start
              // and end strings are converted with it.
              lIdZona = timeZoneHelper.getTimeZoneToNode( header, String.valueOf(rqIndisp.getIdNodoInstal()), true );
              //Esta con fecha inicio
			  if (rqIndisp.existsFecHorIni()){
			  	  sFecHorIni = rqIndisp.getFecHorIni();
				  logInstance.detail("CenOpeIndispAltaModIndisp FecHorIni: " + sFecHorIni);
				  // The string is shifted to server time only when the CenOpeComunHelper time-zone
				  // switch is active. Otherwise it is parsed as it stands. Either way it must
				  // match yyyy-MM-dd HH:mm:ss to become a Date.
				  if (CenOpeComunHelper.getActivateHusosHorarios())
						sFecHorIni = timeZoneHelper.convertToServerDateByIdTimeZone (sFecHorIni, lIdZona);
				  dFecHorIniReal = CenBdiDateFunctionsHelper.convertStringToDate( sFecHorIni, "yyyy-MM-dd HH:mm:ss" );
				  logInstance.detail("CenOpeIndispAltaModIndisp FecHorIni Reference: " + dFecHorIniReal);
			  }
			  //Esta con fecha fin
			  if (rqIndisp.existsFecHorFin()){
			  	  sFecHorFin = rqIndisp.getFecHorFin();
				  logInstance.detail("CenOpeIndispAltaModIndisp FecHorFin: " + sFecHorFin);
				  if (CenOpeComunHelper.getActivateHusosHorarios())
						sFecHorFin = timeZoneHelper.convertToServerDateByIdTimeZone (sFecHorFin, lIdZona);
				  dFecHorFinReal = CenBdiDateFunctionsHelper.convertStringToDate( sFecHorFin, "yyyy-MM-dd HH:mm:ss" );
				  logInstance.detail("CenOpeIndispAltaModIndisp FecHorFin: " + dFecHorFinReal);
			  }
          } else {
          	bFecHorLocal = false;
          }
              
          // Renumbering path. The item refers to an existing record, its TipoGener equals the
          // ProcessAlaIndispSource value, and the OpeIndispRen switch is on. The stored record is
          // then loaded so it can be compared with the request.
          if(rqIndisp.getIdIndisp() != -1L && rqIndisp.getTipoGener().equals(CenOpeShared.getProcessAlaIndispSource()) && CenOpeShared.getOpeIndispRen())
          {
            sWhere = "ID_INDISP =  " + rqIndisp.getIdIndisp();
            vAux = CenopeIndispIndisp.search(executeObject.getConnection(), sWhere, "");
            pCenopeIndisp = (CenopeIndispIndisp)vAux.get(0);
            // && binds tighter than ||. Any change of installation node turns the item into an
            // insert, but a group-node change counts only when the requested group id is positive.
            if(pCenopeIndisp.getIdNodoInstal() != rqIndisp.getIdNodoInstal() || pCenopeIndisp.getIdNodoGrupo() != rqIndisp.getIdNodoGrupo() && rqIndisp.getIdNodoGrupo() > 0L)
              booNuevo = true;
            if(rqIndisp.getModifFechas() == 1L)
              booChangeDates = true;
          }
          
          // Update path: the item names an existing id and the renumbering check did not turn it
          // into an insert.
          if(rqIndisp.getIdIndisp() != -1L && !booNuevo)
          {
            sWhere = "ID_INDISP = " + rqIndisp.getIdIndisp();
            vAux = CenopeIndispIndisp.search(executeObject.getConnection(), sWhere, "");
            // The id does not exist. When the request has several items, getCodIndispIndisp adds
            // the record's code to the message, so the user can tell which item failed.
            if(vAux.isEmpty())
            {
              String strKey = "ErrorIndispNotExit";
              String sMESSAGE = String_helper.format(resourceBundle.getString(strKey), new Integer(0));
              if(numIndisp>1) sMESSAGE = sMESSAGE + getCodIndispIndisp(executeObject,rqIndisp.getIdIndisp());
              throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, sMESSAGE);
            }
            pCenopeIndisp = (CenopeIndispIndisp)vAux.get(0);
            if(!pCenopeIndisp.isNullIdNodoGrupo()) lonIdNodogrupoAntes = pCenopeIndisp.getIdNodoGrupo();
            // Snapshot of the stored start, end and nodes, taken before the request overwrites
            // them. Later steps compare against it and use it to find the old dependants.
            pCenopeIndispData = new CenOpeIndispData(pCenopeIndisp.getFecHorIniRealTs(), pCenopeIndisp.getFecHorFinRealTs(), pCenopeIndisp.getIdNodoInstal(), lonIdNodogrupoAntes);
            // A change is flagged when a CasoCarac is added, altered or removed. An absent
            // CasoCarac on both sides is not a change.
            if(rqIndisp.existsCasoCarac() && (pCenopeIndisp.isNullCasoCarac() || rqIndisp.getCasoCarac() != pCenopeIndisp.getCasoCarac()) || !rqIndisp.existsCasoCarac() && !pCenopeIndisp.isNullCasoCarac())
            booChangeCarac = true;
            // Field-level change detection runs only when the ActivateIndispLinea switch is on.
            // Otherwise boChangeFields stays false and cannot trigger updateDatesDepIndisp.
            if(CenOpeShared.getActivateIndispLinea())
              boChangeFields = checkChanges(rqIndisp, pCenopeIndisp, bFecHorLocal, dFecHorIniReal, dFecHorFinReal);
          } else
          {
            booNuevo = true;
            // A result above 0 means LINEA (1) or ZONA (2). If the requested type is also not the
            // Linea type, the item is fanned out to its child elements instead of being stored as
            // one record.
            if(getTipoElemento(header, rqIndisp) > 0 && !rqIndisp.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispLineaType()))
            {
              booLineaOrZona = true;
              // For LINEA, the group node is expanded with the group-type value. For ZONA, the
              // installation node is expanded with the installation-type value.
              if(getTipoElemento(header, rqIndisp) == 1)
                lLineaZona = newIndisp(executeObject, rqIndisp, rqIndisp.getIdNodoGrupo(), CenOpeShared.getValorCaractTipoElemGrupo(), bFecHorLocal, dFecHorIniReal, dFecHorFinReal, header);                    
              else
                lLineaZona = newIndisp(executeObject, rqIndisp, rqIndisp.getIdNodoInstal(), CenOpeShared.getValorCaractTipoElemInstalacion(), bFecHorLocal, dFecHorIniReal, dFecHorFinReal, header);
              rsIndisp.setLineaZona(lLineaZona);
            }
            if(!booLineaOrZona)
            {
              // A new main record takes its id from newId before any field is set, so its id is
              // known for the inserts and lookups that follow.
              pCenopeIndisp = new CenopeIndispIndisp();
              pCenopeIndisp.newId(executeObject.getConnection());
            }
          }
          // Fanned-out items skip all of the main-record handling. Only the LineaZona result set
          // above is reported for them.
          if(!booLineaOrZona)
          {
            if(rqIndisp.existsTipoInstal())
              pCenopeIndisp.setTipoInstalacion(rqIndisp.getTipoInstal());
            if(rqIndisp.existsIdNodoInstal())
            {
              // Only an update can regenerate the code. An insert always gets a fresh code further
              // down.
              if(!booNuevo)
                booRegenerarCodIndisp = pCenopeIndisp.getIdNodoInstal() != rqIndisp.getIdNodoInstal();
              pCenopeIndisp.setIdNodoInstal(rqIndisp.getIdNodoInstal());
            }
            if(rqIndisp.existsIdNodoGrupo())
            {
              // A negative group id in the request clears the stored group instead of storing the
              // negative value.
              if(rqIndisp.getIdNodoGrupo() < 0L)
                pCenopeIndisp.setNullIdNodoGrupo();
              else
                pCenopeIndisp.setIdNodoGrupo(rqIndisp.getIdNodoGrupo());
            }
            if(rqIndisp.existsTipoGener())
            {
              pCenopeIndisp.setOrigen(rqIndisp.getTipoGener());
              // For renumbered or date-changed items from the ProcessAlaIndspSource, the origin
              // just set is replaced by the manual type, so the later manual-only steps apply to
              // them.
              if(rqIndisp.getTipoGener().equals(CenOpeShared.getProcessAlaIndispSource()) && CenOpeShared.getOpeIndispRen() && (booNuevo || booChangeDates))
                pCenopeIndisp.setOrigen(String.valueOf(CenOpeShared.getOpeAlaIndispManualType()));
            }
            // Start and end come either from the converted local-time dates or from the request's
            // Date fields. A date absent from the chosen source leaves the stored value as it was.
            if (bFecHorLocal) {
	            if(rqIndisp.existsFecHorIni())
	            	pCenopeIndisp.setFecHorIniRealTs(new Timestamp(dFecHorIniReal.getTime()));
	            if(rqIndisp.existsFecHorFin())
	            	pCenopeIndisp.setFecHorFinRealTs(new Timestamp(dFecHorFinReal.getTime()));
	        } else {	
	            if(rqIndisp.existsFecHorIniReal())
	            	pCenopeIndisp.setFecHorIniRealTs(new Timestamp(rqIndisp.getFecHorIniReal().getTime()));
	            if(rqIndisp.existsFecHorFinReal())
	            	pCenopeIndisp.setFecHorFinRealTs(new Timestamp(rqIndisp.getFecHorFinReal().getTime()));
	        }
            // With an end present, the duration is the minutes between start and end. For example,
            // 10:00 to 11:30 gives 90. The state comes from getFinalStateIndisp. With no end,
            // getInitialStateIndisp supplies the state. A null state clears the column.
            if(!pCenopeIndisp.isNullFecHorFinRealTs())
            {
              lDuration = CenBdiDateFunctionsHelper.getMinutesBetweenRefDates(pCenopeIndisp.getFecHorIniRealTs(),pCenopeIndisp.getFecHorFinRealTs());
              pCenopeIndisp.setDuracion(lDuration);
              strState = CenOpeInterfWebservicePIMedidasHelper.getFinalStateIndisp(pCenopeIndisp.getIdNodoInstal(), header.getConn());
              if(strState != null)
                pCenopeIndisp.setCodEstado(strState);
              else
                pCenopeIndisp.setNullCodEstado();
            } else
            {
              strState = CenOpeInterfWebservicePIMedidasHelper.getInitialStateIndisp(pCenopeIndisp.getIdNodoInstal(), header.getConn());
              if(strState != null)
                pCenopeIndisp.setCodEstado(strState);
              else
                pCenopeIndisp.setNullCodEstado();
            }
            // Some absent fields leave the stored value unchanged: IAE, the energy figures, wind
            // hours, Validado and Doce. Others clear the column: Causa, ClasifTipo, ClasifSubtipo,
            // Observ and Nombre.
            if(rqIndisp.existsCheckIae())
              pCenopeIndisp.setIndicativoIae(rqIndisp.getCheckIae() == 1L);
            if(rqIndisp.existsCausa())
              pCenopeIndisp.setCodCausa(rqIndisp.getCausa());
            else
              pCenopeIndisp.setNullCodCausa();
            if(rqIndisp.existsClasifTipo())
              pCenopeIndisp.setCodTipo(rqIndisp.getClasifTipo());
            else
              pCenopeIndisp.setNullCodTipo();
            if(rqIndisp.existsClasifSubtipo())
              pCenopeIndisp.setCodSubtipo(rqIndisp.getClasifSubtipo());
            else
              pCenopeIndisp.setNullCodSubtipo();
            if(rqIndisp.existsObserv())
              pCenopeIndisp.setObservaciones(rqIndisp.getObserv());
            else
              pCenopeIndisp.setNullObservaciones();
            if(rqIndisp.existsENoProd())
              pCenopeIndisp.setEnergiaNoProduc(rqIndisp.getENoProd());
            if(rqIndisp.existsEPerdida())
              pCenopeIndisp.setEnergiaPerdida(rqIndisp.getEPerdida());
            if(rqIndisp.existsEProducible())
              pCenopeIndisp.setEnergiaProducible(rqIndisp.getEProducible());
            if(rqIndisp.existsEProducida())
              pCenopeIndisp.setEnergiaProducida(rqIndisp.getEProducida());
            if(rqIndisp.existsHorasViento())
              pCenopeIndisp.setHorasViento(rqIndisp.getHorasViento());
            if(rqIndisp.existsNombre())
              pCenopeIndisp.setNombre(rqIndisp.getNombre());
            else
              pCenopeIndisp.setNullNombre();
            if(rqIndisp.existsValidado())
              pCenopeIndisp.setValidado(rqIndisp.getValidado() == 1L);
            if(rqIndisp.existsCaracterizado() && rqIndisp.getCaracterizado() != -1L)
              pCenopeIndisp.setCaracterizado(rqIndisp.getCaracterizado() == 1L);
            if(rqIndisp.existsCheckDoce())
              pCenopeIndisp.setIndDoce(rqIndisp.getCheckDoce() == 1L);
            // CasoCarac decides Caracterizado: if present, the case is stored and Caracterizado
            // becomes true. If absent, the case is cleared and Caracterizado becomes false. This
            // runs after the Caracterizado field above, so it fixes the value that is stored.
            if(rqIndisp.existsCasoCarac())
            {
              pCenopeIndisp.setCasoCarac(rqIndisp.getCasoCarac());
              pCenopeIndisp.setCaracterizado(true);
            } else
            {
              pCenopeIndisp.setNullCasoCarac();
              pCenopeIndisp.setCaracterizado(false);
            }
            // Audit fields: the user id comes from the request, and the program name is the class
            // name of this service.
            pCenopeIndisp.setDateUserTs(new Timestamp((new Date()).getTime()));
            pCenopeIndisp.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
            pCenopeIndisp.setUpdateUser(Long.toString(rq.getUser().getId()));
            pCenopeIndisp.setUpdateProgram(new CenOpeIndispAltaModIndispService().getClass().getName());
            // The code is built from the installation node and the start timestamp. The start must
            // therefore be set by this point, because getTime is called on it.
            if(booNuevo || booRegenerarCodIndisp)
              pCenopeIndisp.setCodIndisp(CenOpeIndispDeliHelper.generateNextCodeIndisp(pCenopeIndisp.getIdNodoInstal(), new Date(pCenopeIndisp.getFecHorIniRealTs().getTime()), executeObject));
            if(booNuevo)
            {
              // Insert-only fields: creation date, request timestamp, and whether the end is open.
              // These are set just before the insert.
              pCenopeIndisp.setCreateDateExtended(new java.sql.Date((new Date()).getTime()));
              pCenopeIndisp.setFecHorSolicitudTs(new Timestamp((new Date()).getTime()));
              pCenopeIndisp.setFecFinRealNula(pCenopeIndisp.isNullFecHorFinRealTs());
              pCenopeIndisp.setCalcDate(new java.sql.Date((new Date()).getTime()));
              pCenopeIndisp.insert(executeObject.getConnection());
              // The snapshot is rebuilt from the inserted record, because the later steps use
              // pCenopeIndispData for the insert case as well.
              pCenopeIndispData = new CenOpeIndispData(pCenopeIndisp.getFecHorIniRealTs(),pCenopeIndisp.getFecHorFinRealTs(),pCenopeIndisp.getIdNodoInstal(), pCenopeIndisp.getIdNodoGrupo() );
              long loElemen = 0L;
              // For the Linea type, the child records hang off the group node. For any other type
              // they hang off the installation node. The inserted-count that newIndisp returns is
              // not used here.
              if(rqIndisp.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispLineaType()))
                loElemen = rqIndisp.getIdNodoGrupo();
              else
                loElemen = rqIndisp.getIdNodoInstal();
              newIndisp(executeObject, rqIndisp, loElemen, CenOpeShared.getValorCaractTipoElemGrupo(), bFecHorLocal, dFecHorIniReal, dFecHorFinReal, header);
            } else
            {
              // Update path: the OptLock that the client sent is put on the record before update.
              // The open-end flag and the calculation date are refreshed.
              pCenopeIndisp.setOptimistLock(rqIndisp.getOptLock());
              pCenopeIndisp.setFecFinRealNula(pCenopeIndisp.isNullFecHorFinRealTs());
              pCenopeIndisp.setCalcDate(new java.sql.Date((new Date()).getTime()));
              pCenopeIndisp.update(executeObject.getConnection());
              // Dependents are refreshed only when the IndispUpdateDep switch is on and the type
              // is Set or Linea. They also need one of these: an end supplied where the stored
              // record had none, a CasoCarac change, or a field change.
              if(CenOpeShared.getIndispUpdateDep())
                if((rqIndisp.existsFecHorFinReal() && pCenopeIndispData.getFecHorFinTs() == null || booChangeCarac || boChangeFields) && (rqIndisp.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispSetType()) || rqIndisp.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispLineaType())))
                  updateDatesDepIndisp(pCenopeIndispData, rqIndisp, executeObject, booNuevo || booChangeDates, bFecHorLocal, dFecHorIniReal, dFecHorFinReal);
            }
            // Same-type overlap is checked when the dates were flagged as modified, the nodes or
            // the origin differ from the snapshot, or the item is a plain insert. Insert mode is
            // taken from the request id being -1, so a renumbered item is checked in update mode.
            if(rqIndisp.getModifFechas() == 1L || pCenopeIndispData.getIdNodoInstal() != rqIndisp.getIdNodoInstal() || pCenopeIndispData.getIdNodoGrupo() != rqIndisp.getIdNodoGrupo() || !rqIndisp.getTipoGener().equals(pCenopeIndisp.getOrigen()) || booNuevo && !booLineaOrZona)
              booReturn = checkMoreIndispinIdemDates(pCenopeIndisp, rqIndisp.getIdIndisp() == -1L, executeObject, rqIndisp.getIdIndisp(), numIndisp);
            // Cross-type overlap between Set and Linea records. It throws a warning instead of
            // returning a flag.
            checkSolapamientoSetLinea(pCenopeIndisp, executeObject, booNuevo);
            
            if(!booReturn)
            {      
              // Limitation records that overlap a manual Set record are trimmed or deleted by
              // updateOrDeleteLimitations.
              if(pCenopeIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()) && pCenopeIndisp.getOrigen().equals(String.valueOf(CenOpeShared.getOpeAlaIndispManualType())))
                updateOrDeleteLimitations(pCenopeIndisp, executeObject);
              // Dependent energy figures are cleared for manual records of the Set type. For
              // manual Aero-type updates, this happens only when the old record had no group.
              if(CenOpeShared.getIndispUpdateDep() && pCenopeIndisp.getOrigen().equals(String.valueOf(CenOpeShared.getOpeAlaIndispManualType())) && (pCenopeIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()) || !booNuevo && pCenopeIndispData.getIdNodoGrupo() == 0L && rqIndisp.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispAeroType())))
               marcadoIndispPorModificacion(booNuevo, pCenopeIndispData, rqIndisp, executeObject, bFecHorLocal, dFecHorIniReal, dFecHorFinReal);
              // For an update, alarms that were linked to the record are detached if its nodes or
              // dates changed.
              if(!booNuevo)
                deleteAssociatedAlarms(pCenopeIndispData, pCenopeIndisp.getIdIndisp(), rqIndisp, executeObject, bFecHorLocal, dFecHorIniReal, dFecHorFinReal);
               // Manual-origin records also have their inefficiency entries removed through
               // CenOpeInefficiencyHelper.
               if(pCenopeIndisp.getOrigen().equals("" + CenOpeShared.getOpeAlaIndispManualType()))
			      CenOpeInefficiencyHelper.deleteInefficiency(pCenopeIndisp, executeObject );
    
              rsIndisp.setIdIndisp(pCenopeIndisp.getIdIndisp());            
              rsIndisp.setCodIndisp(pCenopeIndisp.getCodIndisp());
              rsIndisp.setOptLock(pCenopeIndisp.getOptimistLock());
              // Setting -1 marks that a main record was saved, so the check at the end of the item
              // does not report an insert overlap.
              lLineaZona = -1L;
            } else
            {
              // On a same-type overlap in update mode, the item is reported with id -1, and its
              // changes are rolled back below.
              rsIndisp.setIdIndisp(-1L);
            }
          }
          // Principal alarm and OT marking, and the copy of dependants for renumbered inserts, run
          // only when no overlap was found. Otherwise the connection is rolled back, which undoes
          // this item's writes along with any earlier uncommitted items.
          if(!booReturn)
          {
            if(rqIndisp.existsIdAlarmaPrincipal() && pCenopeIndisp != null)
              marcadoAlarmaPrincipalIndisp(rqIndisp.getIdAlarmaPrincipal(), pCenopeIndisp.getIdIndisp(), executeObject);
            if(rqIndisp.existsIdParadaPrincipal() && pCenopeIndisp != null)
              marcadoOtPrincipalIndisp(rqIndisp.getIdParadaPrincipal(), pCenopeIndisp.getIdIndisp(), executeObject);
            // A renumbered item that became an insert copies the dependent entities of the old id
            // onto the new record, using hMapOldIndisp.
            if(rqIndisp.getTipoGener().equals(CenOpeShared.getProcessAlaIndispSource()) && CenOpeShared.getOpeIndispRen() && booNuevo)
            {
              lTempList = new ArrayList();
              lTempList.add(new Long(rqIndisp.getIdIndisp()));
              hMapOldIndisp.put(pCenopeIndisp.getIdIndisp(), lTempList);
              CenOpeIndispAutoGenDescargo.copyDepEntities(hMapOldIndisp, true, header, new ArrayList());
            }
          } else
            executeObject.rollback();
          rs.addIndisp(rsIndisp);
          // An overlap found on an update ends the whole request with IndispModifSolapamiento,
          // after the rolled-back item has been added to the result.
          if(booReturn && !booNuevo)
          {
            String strKey = "IndispModifSolapamiento";
            String sMESSAGE = String_helper.format(resourceBundle.getString(strKey), new Integer(0));
            if(numIndisp>1) sMESSAGE = sMESSAGE + getCodIndispIndisp(executeObject,rqIndisp.getIdIndisp());
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, sMESSAGE);
          }
          // A new item whose fan-out inserted nothing still has lLineaZona at 0, so the request
          // fails with IndispAltaSolapamiento.
          if(lLineaZona == 0L && booNuevo)
          {
            String strKey = "IndispAltaSolapamiento";
            String sMESSAGE = String_helper.format(resourceBundle.getString(strKey), new Integer(0));
            if(numIndisp>1) sMESSAGE = sMESSAGE + getCodIndispIndisp(executeObject,rqIndisp.getIdIndisp());
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, sMESSAGE);
          }      
       
        }
      
      // Commit happens only after every item has passed. The result is then validated and stored
      // for getResult.
      executeObject.commit();      
      rs.validateMandatoryFields();
      executeObject.setBusinessObject(rs);
      return;
         
    } catch (BusinessRuleException ex)
    {
      // Only WARNING_BUSINESS_CODE is kept. Every other business code is reported as
      // ERROR_BUSSINES_CODE, with the description used as both key and message.
      if(ex.getErrorCode() == WARNING_BUSINESS_CODE)
        throw new CenBusinessRuleException(WARNING_BUSINESS_CODE, ex.getErrorDescription(), ex.getErrorDescription());
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
    }
    catch(InvalidRequest e)    {       throw CenOpeTreatExceptions.getBusinessRuleException(e, executeObject.getBundle());    }               
    catch(InvalidResult e)     {        throw CenOpeTreatExceptions.getBusinessRuleException(e,executeObject.getBundle());    } 
    catch(MissingMandatoryFieldException e)  
    {
      // Missing fields, SQL errors, corrupted registers and query-system errors are logged with a
      // timestamp before conversion. The request, result and format errors are converted without
      // logging.
      logInstance.error( "["+new Timestamp( System.currentTimeMillis() ).toString()+ "]: Error  ["  +e.toString()+"]");
      throw CenOpeTreatExceptions.getBusinessRuleException( e, executeObject.getBundle() );        
    }    
    catch(InvalidValueFormatException e) {        throw CenOpeTreatExceptions.getBusinessRuleException(e,executeObject.getBundle());       }                                                
    catch(SQLException e)     {    logInstance.error( "["+new Timestamp( System.currentTimeMillis() ).toString()+ "]: Error ["+e.toString()+"]" );
        throw CenOpeTreatExceptions.getBusinessRuleException( e, executeObject.getBundle() );    } 
    catch(GcgcCorruptedRegisterException e)     {    logInstance.error( "["+new Timestamp( System.currentTimeMillis() ).toString()+ "]: Error ["+e.toString()+"]" );
        throw CenOpeTreatExceptions.getBusinessRuleException( e, executeObject.getBundle() );    }
    catch(GcqsQuerySystemException e)     {    logInstance.error( "["+new Timestamp( System.currentTimeMillis() ).toString()+ "]: Error ["+e.toString()+"]" );
        throw CenOpeTreatExceptions.getBusinessRuleException( e, executeObject.getBundle() );    } 
       
    }
    
    /**
     * Rejects a Set record that overlaps a Linea record on the same installation node, and a Linea
     * record that overlaps a Set record with no group there. The message names the code of the
     * first match and uses a different key for insert and for update. It throws with
     * WARNING_BUSINESS_CODE. Any other installation type is not checked.
     */
    private void checkSolapamientoSetLinea(CenopeIndispIndisp pCenopeIndisp, ExecuteObject object, boolean booNuevo) throws CenBusinessRuleException, SQLException
    {
      String strWhere = null;
      List vIndisp = null;     
      String strCodIndisp = "";      
      String key = "";
      Calendar c = Calendar.getInstance();
      Date dFechaFin;
      
      // An open end is replaced by next midnight in the server's default zone. For example, at
      // 15:30 it becomes 00:00 of the following day. The query then has a finite upper bound.
      if (pCenopeIndisp.getFecHorFinRealTs() == null){
        c.set(Calendar.HOUR_OF_DAY,0);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);
        c.add(Calendar.DATE,1);
        dFechaFin = c.getTime();
      }
      else {
        dFechaFin = pCenopeIndisp.getFecHorFinRealTs();
      }
      
      
      if(pCenopeIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
      {
        // Overlap test: the other record starts before this end and ends after this start.
        // Touching intervals do not match: 10:00 to 12:00 against 12:00 to 13:00 fails the 12:00 <
        // 12:00 test. Stored rows with a null end never match the > comparison.
        strWhere = " tipo_instalacion = '" + CenOpeShared.getProcessAlaIndispLineaType();
        strWhere = strWhere + "' and fec_hor_ini_real_ts < to_date('" + SQLLanguageHelper.simpleDateToFullString(dFechaFin) + "', 'yyyy-mm-dd hh24:mi:ss')  ";
        strWhere = strWhere + " and  fec_hor_fin_real_ts > to_date('" + SQLLanguageHelper.simpleDateToFullString(pCenopeIndisp.getFecHorIniRealTs()) + "',  'yyyy-mm-dd hh24:mi:ss') ";
        strWhere = strWhere + " AND id_nodo_instal = " + pCenopeIndisp.getIdNodoInstal();
        vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
        // Only the first matching record's code goes into the message, even if several overlap.
        if(vIndisp.size() >= 1)
        {
          strCodIndisp = ((CenopeIndispIndisp)vIndisp.get(0)).getCodIndisp();
          if(booNuevo)
            key = "ErrorAltaIndispExistIndispSet";
          else
            key = "ErrorModIndispExistIndispSet";
          Object arg[] = new Object[1];
          arg[0] = strCodIndisp;
          String message = String_helper.format(object.getBundleValue(key, arg), new Integer(0));
          throw new CenBusinessRuleException(WARNING_BUSINESS_CODE, key, message);
        }
      } else if(pCenopeIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType()))
      {
        strWhere = " tipo_instalacion = '" + CenOpeShared.getProcessAlaIndispSetType();
        strWhere = strWhere + "' and fec_hor_ini_real_ts < to_date('" + SQLLanguageHelper.simpleDateToFullString(dFechaFin) + "', 'yyyy-mm-dd hh24:mi:ss')  ";
        strWhere = strWhere + " and  fec_hor_fin_real_ts > to_date('" + SQLLanguageHelper.simpleDateToFullString(pCenopeIndisp.getFecHorIniRealTs()) + "',  'yyyy-mm-dd hh24:mi:ss') ";
        strWhere = strWhere + " AND id_nodo_instal = " + pCenopeIndisp.getIdNodoInstal();
        strWhere = strWhere + " and id_nodo_grupo is null";
        vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
        if(vIndisp.size() >= 1)
        {
          strCodIndisp = ((CenopeIndispIndisp)vIndisp.get(0)).getCodIndisp();
          if(booNuevo)
            key = "ErrorAltaIndispExistIndispLinea";
          else
            key = "ErrorModIndispExistIndispLinea";
          Object arg[] = new Object[1];
          arg[0] = strCodIndisp;
          String message = String_helper.format(object.getBundleValue(key, arg), new Integer(0));
          throw new CenBusinessRuleException(WARNING_BUSINESS_CODE, key, message);
        }
      }        
    }
  
    /**
     * Returns true if any of Nombre, start, end, Validado, Causa, ClasifTipo, ClasifSubtipo,
     * Observ, IAE or Doce differs between the request and the stored record. Each test counts a
     * value that is added, altered or removed. Dates are compared in milliseconds, taken from the
     * converted dates on the local-time path.
     */
    private boolean checkChanges(ICenOpeIndispAltaModINRequest.Indisp rqIndisp, CenopeIndispIndisp pCenopeIndisp, boolean bFecHorLocal, Date dFecHorIniReal, Date dFecHorFinReal) throws InvalidRequest
    {
        boolean boChanges = false;
        if(rqIndisp.existsNombre() && (pCenopeIndisp.isNullNombre() || !rqIndisp.getNombre().equals(pCenopeIndisp.getNombre())) || !rqIndisp.existsNombre() && !pCenopeIndisp.isNullNombre())
          boChanges = true;
        if (bFecHorLocal) {
          if(rqIndisp.existsFecHorIni() && (pCenopeIndisp.isNullFecHorIniRealTs() || dFecHorIniReal.getTime() != pCenopeIndisp.getFecHorIniRealTs().getTime()) || !rqIndisp.existsFecHorIni() && !pCenopeIndisp.isNullFecHorIniRealTs())
          boChanges = true;
          if(rqIndisp.existsFecHorFin() && (pCenopeIndisp.isNullFecHorFinRealTs() || dFecHorFinReal.getTime() != pCenopeIndisp.getFecHorFinRealTs().getTime()) || !rqIndisp.existsFecHorFin() && !pCenopeIndisp.isNullFecHorFinRealTs())
          boChanges = true; 
        } else {
          if(rqIndisp.existsFecHorIniReal() && (pCenopeIndisp.isNullFecHorIniRealTs() || rqIndisp.getFecHorIniReal().getTime() != pCenopeIndisp.getFecHorIniRealTs().getTime()) || !rqIndisp.existsFecHorIniReal() && !pCenopeIndisp.isNullFecHorIniRealTs())
          boChanges = true;
          if(rqIndisp.existsFecHorFinReal() && (pCenopeIndisp.isNullFecHorFinRealTs() || rqIndisp.getFecHorFinReal().getTime() != pCenopeIndisp.getFecHorFinRealTs().getTime()) || !rqIndisp.existsFecHorFinReal() && !pCenopeIndisp.isNullFecHorFinRealTs())
          boChanges = true;
        }
        if(rqIndisp.existsValidado() && (pCenopeIndisp.isNullValidado() || (rqIndisp.getValidado() == 1L) != pCenopeIndisp.getValidado()) || !rqIndisp.existsValidado() && !pCenopeIndisp.isNullValidado())
          boChanges = true;
        if(rqIndisp.existsCausa() && (pCenopeIndisp.isNullCodCausa() || !rqIndisp.getCausa().equals(pCenopeIndisp.getCodCausa())) || !rqIndisp.existsCausa() && !pCenopeIndisp.isNullCodCausa())
          boChanges = true;
        if(rqIndisp.existsClasifTipo() && (pCenopeIndisp.isNullCodTipo() || !rqIndisp.getClasifTipo().equals(pCenopeIndisp.getCodTipo())) || !rqIndisp.existsClasifTipo() && !pCenopeIndisp.isNullCodTipo())
          boChanges = true;
        if(rqIndisp.existsClasifSubtipo() && (pCenopeIndisp.isNullCodSubtipo() || !rqIndisp.getClasifSubtipo().equals(pCenopeIndisp.getCodSubtipo())) || !rqIndisp.existsClasifSubtipo() && !pCenopeIndisp.isNullCodSubtipo())
          boChanges = true;
        if(rqIndisp.existsObserv() && (pCenopeIndisp.isNullObservaciones() || !rqIndisp.getObserv().equals(pCenopeIndisp.getObservaciones())) || !rqIndisp.existsObserv() && !pCenopeIndisp.isNullObservaciones())
          boChanges = true;
        if(rqIndisp.existsCheckIae() && (pCenopeIndisp.isNullIndicativoIae() || (rqIndisp.getCheckIae() == 1L) != pCenopeIndisp.getIndicativoIae()) || !rqIndisp.existsCheckIae() && !pCenopeIndisp.isNullIndicativoIae())
          boChanges = true;
        if(rqIndisp.existsCheckDoce() && (pCenopeIndisp.isNullIndDoce() || (rqIndisp.getCheckDoce() == 1L) != pCenopeIndisp.getIndDoce()) || !rqIndisp.existsCheckDoce() && !pCenopeIndisp.isNullIndDoce())
          boChanges = true;
        return boChanges;
    }
    
    /**
     * Finds every alarm linked to the record, directly through ID_INDISP or through
     * CENOPE_ALAR_INDISP_ASOC. The flag is set on the one whose id equals idAlarmaPrincipal and
     * cleared on the rest. If no linked alarm has that id, every flag ends up cleared.
     */
    private void marcadoAlarmaPrincipalIndisp(long idAlarmaPrincipal, long idIndisp, ExecuteObject object)throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
    {
      String strWhere = null;
      CenopeAlarAlarmas pCenopeAlar = null;
      List vAlarms = null;
      
      strWhere = new StringBuilder().append("ID_INDISP = ").append(idIndisp).append(" OR ID_ALARMA IN (SELECT ID_ALARMA").append(" FROM CENOPE_ALAR_INDISP_ASOC WHERE ID_INDISP = ").append(idIndisp).append(")").toString();
      vAlarms = CenopeAlarAlarmas.search(object.getConnection(), strWhere, "");
      if(!vAlarms.isEmpty())
      {
        for(int i = 0; i < vAlarms.size(); i++)
        {
          pCenopeAlar = (CenopeAlarAlarmas)vAlarms.get(i);
          if(pCenopeAlar != null)
          {
            pCenopeAlar.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
            pCenopeAlar.setUpdateProgram(new CenOpeIndispAltaModIndispService().getClass().getName());
            // Each alarm's flag is rewritten on every call, so the previous principal loses its
            // flag when another is chosen.
            pCenopeAlar.setIndispPrincipal(pCenopeAlar.getIdAlarma() == idAlarmaPrincipal);
            pCenopeAlar.update(object.getConnection());
          }
        }
      
      }
      
    }
    
    /**
     * Same pattern for the CenopeIndispOt rows of the record. Only the row whose IdParada equals
     * idParadaPrincipal keeps OtPrincipal true, and every other row is updated to false.
     */
    private void marcadoOtPrincipalIndisp(long idParadaPrincipal, long idIndisp, ExecuteObject object)throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
    {
      String strWhere = null;
      CenopeIndispOt pCenopeIOt = null;
      List vOts = null;
      
      strWhere = "ID_INDISP = " + idIndisp;
      vOts = CenopeIndispOt.search(object.getConnection(), strWhere, "");
      if(!vOts.isEmpty())
      {
        for(int i = 0; i < vOts.size(); i++)
        {
          pCenopeIOt = (CenopeIndispOt)vOts.get(i);
          if(pCenopeIOt != null)
          {
            pCenopeIOt.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
            pCenopeIOt.setUpdateProgram(new CenOpeIndispAltaModIndispService().getClass().getName());
            pCenopeIOt.setOtPrincipal(pCenopeIOt.getIdParada() == idParadaPrincipal);
            pCenopeIOt.update(object.getConnection());
          }
        }
      
      }
       
    }
    
    /**
     * Clears the energy figures and wind hours of records on the installation node that overlap
     * either the old window or the requested window. The old window comes from the snapshot and
     * the old node. The requested window comes from the new dates and the requested node. Which
     * window is searched depends on the insert flag, the old group and the requested type. The
     * requested end is read through getTime, so it must be present.
     */
    private void marcadoIndispPorModificacion(boolean booNuevo, CenOpeIndispData pData, ICenOpeIndispAltaModINRequest.Indisp rqInd, ExecuteObject object, boolean bFecHorLocal, Date dFecHorIniReal, Date dFecHorFinReal)throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
    {
      String strWhereFecAnt = null;
      String strWhereFecNew = null;
      String strWhere = null;
      List vIndisp = null;
      CenopeIndispIndisp pIndisp = null;
      // When the old record had no end, the old window also matches open-ended rows. Its upper
      // bound is the requested end instead of an old end.
      if(pData.getFecHorFinTs() == null)
      {
        strWhereFecAnt = " (FEC_HOR_FIN_REAL_TS > TO_DATE('";
        strWhereFecAnt = strWhereFecAnt + SQLLanguageHelper.simpleDateToFullString(pData.getFecHorIniTs());
        strWhereFecAnt = strWhereFecAnt + "', 'yyyy-mm-dd hh24:mi:ss') OR FEC_HOR_FIN_REAL_TS IS NULL) ";
        strWhereFecAnt = strWhereFecAnt + "AND FEC_HOR_INI_REAL_TS < TO_DATE('";
        if (bFecHorLocal) {
	        strWhereFecAnt = strWhereFecAnt + SQLLanguageHelper.simpleDateToFullString(new Timestamp(dFecHorFinReal.getTime()));
        } else {
	        strWhereFecAnt = strWhereFecAnt + SQLLanguageHelper.simpleDateToFullString(new Timestamp(rqInd.getFecHorFinReal().getTime())); 	
        }
        strWhereFecAnt = strWhereFecAnt + "', 'yyyy-mm-dd hh24:mi:ss') AND ID_NODO_INSTAL = ";
      } else
      {
        strWhereFecAnt = " FEC_HOR_FIN_REAL_TS > TO_DATE('";
        strWhereFecAnt = strWhereFecAnt + SQLLanguageHelper.simpleDateToFullString(pData.getFecHorIniTs());
        strWhereFecAnt = strWhereFecAnt + "', 'yyyy-mm-dd hh24:mi:ss') AND FEC_HOR_INI_REAL_TS < TO_DATE('";
        strWhereFecAnt = strWhereFecAnt + SQLLanguageHelper.simpleDateToFullString(pData.getFecHorFinTs());
        strWhereFecAnt = strWhereFecAnt + "', 'yyyy-mm-dd hh24:mi:ss') AND ID_NODO_INSTAL = ";
      }
      strWhereFecAnt = strWhereFecAnt + pData.getIdNodoInstal();
      strWhereFecNew = " FEC_HOR_FIN_REAL_TS > TO_DATE('";
      if (bFecHorLocal) {
	      strWhereFecNew = strWhereFecNew + SQLLanguageHelper.simpleDateToFullString(new Timestamp(dFecHorIniReal.getTime()));
	  } else {
	      strWhereFecNew = strWhereFecNew + SQLLanguageHelper.simpleDateToFullString(new Timestamp(rqInd.getFecHorIniReal().getTime()));
      }  
      strWhereFecNew = strWhereFecNew + "', 'yyyy-mm-dd hh24:mi:ss') AND FEC_HOR_INI_REAL_TS < TO_DATE('";
      if (bFecHorLocal) {
	      strWhereFecNew = strWhereFecNew + SQLLanguageHelper.simpleDateToFullString(new Timestamp(dFecHorFinReal.getTime()));
      } else {
	      strWhereFecNew = strWhereFecNew + SQLLanguageHelper.simpleDateToFullString(new Timestamp(rqInd.getFecHorFinReal().getTime()));
      }
      strWhereFecNew = strWhereFecNew + "', 'yyyy-mm-dd hh24:mi:ss') AND ID_NODO_INSTAL = ";
      strWhereFecNew = strWhereFecNew + rqInd.getIdNodoInstal();
      // An Aero update whose old record had no group searches only the old window. A Set type with
      // an old group, or any insert, searches the requested window. A Set type with no old group
      // searches both windows, joined with OR.
      if(!booNuevo && pData.getIdNodoGrupo() == 0L && rqInd.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispAeroType()))
        vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhereFecAnt, null);
      if(pData.getIdNodoGrupo() > 0L && rqInd.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispSetType()) || booNuevo)
        vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhereFecNew, null);
      if(pData.getIdNodoGrupo() == 0L && rqInd.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispSetType()))
      {
        strWhere = "(" + strWhereFecAnt + ") OR (" + strWhereFecNew + ")";
        vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
      }
      if(!vIndisp.isEmpty())
      {
        for(int i = 0; i < vIndisp.size(); i++)
        {
          pIndisp = (CenopeIndispIndisp)vIndisp.get(i);
          if(pIndisp != null)
          {
            pIndisp.setDateUserTs(new Timestamp((new Date()).getTime()));
            pIndisp.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
            pIndisp.setUpdateProgram(new CenOpeIndispAltaModIndispService().getClass().getName());
            pIndisp.setOptimistLock(pIndisp.getOptimistLock());
            // The figures are set to null and the calculation date is refreshed on each match. The
            // open-end flag is recomputed so it stays consistent with the end column.
            pIndisp.setNullEnergiaProducible();
            pIndisp.setNullEnergiaProducida();
            pIndisp.setNullEnergiaPerdida();
            pIndisp.setNullEnergiaNoProduc();
            pIndisp.setNullHorasViento();
            pIndisp.setFecFinRealNula(pIndisp.isNullFecHorFinRealTs());
            pIndisp.setCalcDate(new java.sql.Date((new Date()).getTime()));
            pIndisp.update(object.getConnection());
          }
        }
      
      }
      
    }
    /**
     * Checks for another record of the same installation type whose dates overlap this one,
     * excluding this record and the old id. Set records are checked among those with no group.
     * Linea and Aero records are checked within the same group. In insert mode an overlap throws a
     * warning. In update mode it returns true, so the caller can roll back and report it.
     */
    private boolean checkMoreIndispinIdemDates(CenopeIndispIndisp cenopeIndisp, boolean booInsertMode, ExecuteObject object, long lIdIndispOld, long lNumIndisp)throws SQLException, CenBusinessRuleException, InvalidRequest
  {
    String strWhere = null;    
    List vIndisp = null;  
    Calendar c = Calendar.getInstance();
    Date dFechaFin;
    boolean booReturn = false;
    
    // An open end is treated as next midnight here too, so an open record still has a finite range
    // to compare.
    if (cenopeIndisp.getFecHorFinRealTs() == null){
      c.set(Calendar.HOUR_OF_DAY,0);
      c.set(Calendar.MINUTE,0);
      c.set(Calendar.SECOND,0);
      c.set(Calendar.MILLISECOND,0);
      c.add(Calendar.DATE,1);
      dFechaFin = c.getTime();
    }
    else {
      dFechaFin = cenopeIndisp.getFecHorFinRealTs();
    }


    if(cenopeIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
    {
      strWhere = " tipo_instalacion = '" + CenOpeShared.getProcessAlaIndispSetType() ;
      strWhere = strWhere + "' and fec_hor_ini_real_ts < to_date('" +  SQLLanguageHelper.simpleDateToFullString( dFechaFin ) + "', 'yyyy-mm-dd hh24:mi:ss')  ";
      strWhere = strWhere + " and  fec_hor_fin_real_ts > to_date('"+ SQLLanguageHelper.simpleDateToFullString( cenopeIndisp.getFecHorIniRealTs() ) + "',  'yyyy-mm-dd hh24:mi:ss') ";
      strWhere = strWhere + " AND id_nodo_instal = " + cenopeIndisp.getIdNodoInstal();
      strWhere = strWhere + " and id_nodo_grupo is null";   
      // For an update, both the record's own id and the id the request referred to are excluded.
      // For an insert the request id is -1, so only the new record's own id is excluded.
      if (lIdIndispOld>0){
      	  strWhere = strWhere + " and not id_indisp in (" + cenopeIndisp.getIdIndisp() + "," + lIdIndispOld + ")";
      }
      else{
          strWhere = strWhere + " and not id_indisp = " + cenopeIndisp.getIdIndisp();  
      }   	
      Log.getInstance().trace("Consulta duplicidad SET = " + strWhere);        
      vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
      if(vIndisp.size() >= 1)
      {
        if(booInsertMode)
        {
          String key = "ErrorAltaModIndispExistIndispSetManual";
          String message = String_helper.format(object.getBundleValue(key), new Integer(0));
          if(lNumIndisp>1) message = message + getCodIndispIndisp(object,lIdIndispOld);
          throw new CenBusinessRuleException(WARNING_BUSINESS_CODE, key, message);
        } else
        {
          booReturn = true;
        }
      }
    } else if(cenopeIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType()))
    {
      strWhere = " tipo_instalacion = '" + CenOpeShared.getProcessAlaIndispLineaType();
      strWhere = strWhere + "' and fec_hor_ini_real_ts < to_date('" + SQLLanguageHelper.simpleDateToFullString(dFechaFin) + "', 'yyyy-mm-dd hh24:mi:ss')  ";
      strWhere = strWhere + " and  fec_hor_fin_real_ts > to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorIniRealTs())+ "',  'yyyy-mm-dd hh24:mi:ss') ";
      strWhere = strWhere + " AND id_nodo_instal = " + cenopeIndisp.getIdNodoInstal();
      strWhere = strWhere + " AND id_nodo_grupo = " + cenopeIndisp.getIdNodoGrupo();
      if (lIdIndispOld>0){
      	  strWhere = strWhere + " and not id_indisp in (" + cenopeIndisp.getIdIndisp() + "," + lIdIndispOld + ")";
      }
      else{
          strWhere = strWhere + " and not id_indisp = " + cenopeIndisp.getIdIndisp();  
      }        
      Log.getInstance().trace("Consulta duplicidad LINEA = " + strWhere);
      vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
      if(vIndisp.size() >= 1)
      {
        if(booInsertMode)
        {
          String key = "ErrorAltaModIndispExistIndispLineaManual";
          String message = String_helper.format(object.getBundleValue(key), new Integer(0));
          if(lNumIndisp>1) message = message + getCodIndispIndisp(object,lIdIndispOld);
          throw new CenBusinessRuleException(WARNING_BUSINESS_CODE, key, message);
        } else
        {
          booReturn = true;
        }
      }
    } else
    {
      // Any type other than Set or Linea is checked as Aero. The old id is excluded only when the
      // OpeIndspRen switch is on.
      strWhere = "tipo_instalacion =  '" + CenOpeShared.getProcessAlaIndispAeroType();
      strWhere = strWhere + "' and fec_hor_ini_real_ts < to_date('" + SQLLanguageHelper.simpleDateToFullString(dFechaFin) + "',  'yyyy-mm-dd hh24:mi:ss' )";
      strWhere = strWhere + " and  fec_hor_fin_real_ts > to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorIniRealTs()) + "',  'yyyy-mm-dd hh24:mi:ss' )";
      strWhere = strWhere + " and id_nodo_instal = " + cenopeIndisp.getIdNodoInstal();
      strWhere = strWhere + " and id_nodo_grupo = " + cenopeIndisp.getIdNodoGrupo();
      strWhere = strWhere + " and not id_indisp = " +  cenopeIndisp.getIdIndisp()  ;
      if (CenOpeShared.getOpeIndispRen()){			      
        strWhere = strWhere + " and not id_indisp = " +  lIdIndispOld;
      }	 
      vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
      if(vIndisp.size() >= 1)
      {
        if(booInsertMode)
        {
          String key = "ErrorAltaModIndispExistIndispAero";
          String message = String_helper.format(object.getBundleValue(key), new Integer(0));
          if(lNumIndisp>1) message = message + getCodIndispIndisp(object,lIdIndispOld);
          throw new CenBusinessRuleException(WARNING_BUSINESS_CODE, key, message);
        } else
        {
          booReturn = true;
        }
      }
    }   
    
    return booReturn;
    
  }
  
  /**
   * Finds records of limitation origin on the same node and of the same type that overlap this
   * one, with inclusive bounds. Each one is trimmed back to the side it sticks out on, or deleted
   * with its dependants when it lies inside the range.
   */
  private void updateOrDeleteLimitations(CenopeIndispIndisp cenopeIndisp, ExecuteObject object) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
  {
    CenopeIndispIndisp cenopeIndispAux = null;
    List vIndisp = null;
    String strWhere = null;
    long lDuration =0;    
    strWhere = "id_nodo_instal = " + cenopeIndisp.getIdNodoInstal() + " and ";
    strWhere = strWhere +  "tipo_instalacion  = '" + cenopeIndisp.getTipoInstalacion() + "' and ";
    strWhere = strWhere + "origen = '" + CenOpeShared.getProcessAlaIndispLimitationType() + "' and ";
    // The <= and >= bounds mean a limitation that only touches the edge is also found. It is then
    // trimmed to the same boundary and keeps its length.
    strWhere = strWhere + "fec_hor_ini_real_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorFinRealTs()) + "', 'yyyy-mm-dd hh24:mi:ss') and ";
    strWhere = strWhere + "fec_hor_fin_real_ts >= to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeIndisp.getFecHorIniRealTs()) + "', 'yyyy-mm-dd hh24:mi:ss') ";
    Log.getInstance().trace((new StringBuilder()).append("Condición para buscar indisp de tipo LIMITACION ").append(strWhere).toString());
    vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
    for(int i = 0; i < vIndisp.size(); i++)
    {
      Log.getInstance().trace("Modifica Indisponibilidad por Limitaci\u00F3n ");
      cenopeIndispAux = (CenopeIndispIndisp)vIndisp.get(i);
      // A limitation is trimmed when it starts strictly before this start or ends strictly after
      // this end. For example, against 10:00 to 14:00, 08:00 to 12:00 becomes 08:00 to 10:00 and
      // 12:00 to 16:00 becomes 14:00 to 16:00. A limitation of 08:00 to 16:00 keeps only 08:00 to
      // 10:00.
      if(!cenopeIndispAux.getFecHorIniRealTs().after(cenopeIndisp.getFecHorIniRealTs()) && !cenopeIndisp.getFecHorIniRealTs().equals(cenopeIndispAux.getFecHorIniRealTs()) || !cenopeIndispAux.getFecHorFinRealTs().before(cenopeIndisp.getFecHorFinRealTs()) && !cenopeIndisp.getFecHorFinRealTs().equals(cenopeIndispAux.getFecHorFinRealTs()))
      {
        if(cenopeIndisp.getFecHorIniRealTs().after(cenopeIndispAux.getFecHorIniRealTs()))
          cenopeIndispAux.setFecHorFinRealTs(cenopeIndisp.getFecHorIniRealTs());
        else
          cenopeIndispAux.setFecHorIniRealTs(cenopeIndisp.getFecHorFinRealTs());
        cenopeIndispAux.setFecFinRealNula(cenopeIndispAux.isNullFecHorFinRealTs());
        // The duration is recalculated in minutes from the trimmed dates. In the first example
        // above, 08:00 to 10:00 gives 120.
        if(!cenopeIndispAux.isNullFecHorFinRealTs())
        {
          lDuration = CenBdiDateFunctionsHelper.getMinutesBetweenRefDates(cenopeIndispAux.getFecHorIniRealTs(), cenopeIndispAux.getFecHorFinRealTs());
          cenopeIndispAux.setDuracion(lDuration);
        }
        cenopeIndispAux.setCalcDate(new java.sql.Date((new Date()).getTime()));
        cenopeIndispAux.update(object.getConnection());
      } else
      {
        // A limitation that lies inside the range, such as 11:00 to 13:00 against 10:00 to 14:00,
        // loses its dependent rows first and is then deleted.
        deleteDepEntities(cenopeIndispAux.getIdIndisp(), object);
        cenopeIndispAux.delete(object.getConnection());
      }
    
    }
  
  }
 
  /**
   * Creates child records for each element under lIdElem that has no overlapping record, and
   * returns 1 if anything was inserted or 0 if nothing was. For a zone (type 2), each inserted
   * installation also gets Aero children for its group elements. An element already covered is
   * passed to validateAllAerosIndisp, which fills in any missing children. getTipoElemento returns
   * the cached type for the current item on each call here.
   */
  private long newIndisp(ExecuteObject object, ICenOpeIndispAltaModINRequest.Indisp rqIndisp, long lIdElem, String strElem, boolean bFecHorLocal, Date dFecHorIniReal, Date dFecHorFinReal, CenOpeRqHeaderData header)throws InvalidRequest, GcqsQuerySystemException, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    long lIdSecElem = 0L;
    CenopeIndispIndisp pIndisp = null;
    CenOpeIndispData pCenopeIndispData = null;
    long lInges = 0L;
    List lElems = null;
    List lDepElem = null;
    // booDep becomes AlarmaSet on the inserted records. It is true for a PARQUE element, and for
    // the Linea type with a LINEA element.
    boolean booDep = getTipoElemento(header, rqIndisp) == 0;
    Date dFecHorIniRealUse = null;
    Date dFecHorFinRealUse = null;
    if(rqIndisp.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispLineaType()) && getTipoElemento(header, rqIndisp) == 1)
      booDep = true;
    // An Aero-type request on a PARQUE element has just one element, the requested group, so no
    // query is run.
    if(rqIndisp.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispAeroType()) && getTipoElemento(header, rqIndisp) == 0)
    {
      lElems = new ArrayList();
      lElems.add(new Long(rqIndisp.getIdNodoGrupo()));
    } else
    {
      lElems = getElement(object, lIdElem, strElem);
    }
    for(int i = 0; i < lElems.size(); i++)
    {
      lIdSecElem = ((Long)lElems.get(i)).longValue();
      
      // The start and end are chosen per element from the same source as the main record. Both
      // must be present, because Timestamps are built from them for the existence check.
      if (bFecHorLocal) {
	      dFecHorIniRealUse = dFecHorIniReal;
	      dFecHorFinRealUse = dFecHorFinReal;
      } else {
	      dFecHorIniRealUse = rqIndisp.getFecHorIniReal();
	      dFecHorFinRealUse = rqIndisp.getFecHorFinReal();
	  }
	      
      if(!existeIndisp(lIdSecElem, getTipoElemento(header, rqIndisp), new Timestamp(dFecHorIniRealUse.getTime()), new Timestamp(dFecHorFinRealUse.getTime()), object))
      {
      	    
        pIndisp = insertIndisp(object, rqIndisp, getTipoElemento(header, rqIndisp), lIdSecElem, rqIndisp.getIdNodoInstal(), booDep, bFecHorLocal, dFecHorIniReal, dFecHorFinReal);
        // One insert is enough to mark the fan-out as productive, whatever happens for the other
        // elements.
        lInges = 1L;
        if(getTipoElemento(header, rqIndisp) == 2)
        {
          // For a zone, the installation just inserted is expanded to its group elements. Each one
          // without an overlapping Aero record gets a dependent record, created with booDep set.
          lDepElem = getElement(object, lIdSecElem, CenOpeShared.getValorCaractTipoElemGrupo());
          for(int j = 0; j < lDepElem.size(); j++)
            if(!existeIndisp(((Long)lDepElem.get(j)).longValue(), 1L, new Timestamp(dFecHorIniRealUse.getTime()), new Timestamp(dFecHorFinRealUse.getTime()), object))
              pIndisp = insertIndisp(object, rqIndisp, 1L, ((Long)lDepElem.get(j)).longValue(), lIdSecElem, true, bFecHorLocal, dFecHorIniReal, dFecHorFinReal);
          // pIndisp now refers to the last record inserted, which is a child whenever any child
          // was inserted. The manual-Set marking and the inefficiency removal depend on that
          // record's origin and type.
          if(CenOpeShared.getIndispUpdateDep() && pIndisp.getOrigen().equals(String.valueOf(CenOpeShared.getOpeAlaIndispManualType())) && pIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
          {
            pCenopeIndispData = new CenOpeIndispData(pIndisp.getFecHorIniRealTs(),pIndisp.getFecHorFinRealTs(),pIndisp.getIdNodoInstal(), pIndisp.getIdNodoGrupo() );
            marcadoIndispPorModificacion(true, pCenopeIndispData, rqIndisp, object, bFecHorLocal, dFecHorIniReal, dFecHorFinReal);
          }
          if(pIndisp.getOrigen().equals("" + CenOpeShared.getOpeAlaIndispManualType()))
			      CenOpeInefficiencyHelper.deleteInefficiency(pIndisp, object );        
        }
      } else if(validateAllAerosIndisp(rqIndisp, true, object, bFecHorLocal, dFecHorIniReal, dFecHorFinReal))
        lInges = 1L;
    
    }    
    // The caller treats 0 as "nothing new was created" and reports IndispAltaSolapamiento for a
    // new item.
    return lInges;
    
  }
  
  /**
   * Reports whether an overlapping record already exists for an element. Types 0 and 1 check Aero
   * records whose group is the element. Type 2 checks Set records with no group whose installation
   * is the element. Any other type returns false without querying.
   */
  private boolean existeIndisp(long lIdSecElem, long lLineaZona, Timestamp dtFecIni, Timestamp dtFecFin, ExecuteObject object)throws CenBusinessRuleException, SQLException
  {
    boolean bExiste = false;
    String strWhere = "";
    List vIndisp = null;     
     
    Calendar c = Calendar.getInstance();
    Date dFechaFin;
    
    // A null end is treated as next midnight, so the search window still has an upper bound.
    if (dtFecFin == null){
      c.set(Calendar.HOUR_OF_DAY,0);
      c.set(Calendar.MINUTE,0);
      c.set(Calendar.SECOND,0);
      c.set(Calendar.MILLISECOND,0);
      c.add(Calendar.DATE,1);
      dFechaFin = c.getTime();
    }
    else {
      dFechaFin = dtFecFin;
    }    
    
    
    // Unlike the overlap checks above, rows with a null end match as ongoing, so an open Aero or
    // Set record blocks a new insert.
    if(lLineaZona == 1L || lLineaZona == 0L)
    {
      strWhere = "tipo_instalacion  = '" + CenOpeShared.getProcessAlaIndispAeroType();
      strWhere = strWhere + "' and id_nodo_grupo = " + lIdSecElem;
      strWhere = strWhere + " and fec_hor_ini_real_ts <  to_date('" + SQLLanguageHelper.simpleDateToFullString(dFechaFin) + "',  'yyyy-mm-dd hh24:mi:ss')";
      strWhere = strWhere + " and (fec_hor_fin_real_ts is null or fec_hor_fin_real_ts > to_date('" + SQLLanguageHelper.simpleDateToFullString(dtFecIni) + "', 'yyyy-mm-dd hh24:mi:ss')) ";
      vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
      if(vIndisp.size() >= 1)
      {
        bExiste = true;
        Log.getInstance().trace("Ya existen indisponibilidades para el ID_NODO_GRUPO = " + lIdSecElem);
      }
    } else if(lLineaZona == 2L)
    {
      strWhere = "tipo_instalacion = '" + CenOpeShared.getProcessAlaIndispSetType();
      strWhere = strWhere + "' and id_nodo_instal = " + lIdSecElem;
      strWhere = strWhere + " and id_nodo_grupo is null";      
      strWhere = strWhere + " and fec_hor_ini_real_ts < to_date('" + SQLLanguageHelper.simpleDateToFullString(dFechaFin) + "', 'yyyy-mm-dd hh24:mi:ss')";
      strWhere = strWhere + " and (fec_hor_fin_real_ts is null or fec_hor_fin_real_ts > to_date('" + SQLLanguageHelper.simpleDateToFullString(dtFecIni) + "', 'yyyy-mm-dd hh24:mi:ss')) ";
      vIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
      if(vIndisp.size() >= 1)
      {
        bExiste = true;
        Log.getInstance().trace("Ya existen indisponibilidades para el ID_NODO_INSTAL = " + lIdSecElem);
      }
    }
    return bExiste;
    
  }
  
  /**
   * Builds and inserts one record for an element. Types 0 and 1 produce an Aero record whose
   * installation is lIdSecElemInstal and whose group is the element. Type 2 produces a Set record
   * whose installation is the element. Unlike the main update, fields absent from the request are
   * simply left unset. After the insert, overlapping limitation records are trimmed or deleted.
   */
  private CenopeIndispIndisp insertIndisp(ExecuteObject object, ICenOpeIndispAltaModINRequest.Indisp rqIndisp, long lLineaZona, long lIdSecElem, long lIdSecElemInstal, boolean booDep, boolean bFecHorLocal, Date dFecHorIniReal, Date dFecHorFinReal)throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
  {
    CenopeIndispIndisp pCenopeIndisp = null;
    pCenopeIndisp = new CenopeIndispIndisp();
    long lDuration = 0;
    String strState = null;
            
    // The id is taken before any field is filled, matching the main insert path.
    pCenopeIndisp.newId(object.getConnection());
    if(lLineaZona == 1L || lLineaZona == 0L)
    {
      pCenopeIndisp.setIdNodoInstal(lIdSecElemInstal);
      pCenopeIndisp.setIdNodoGrupo(lIdSecElem);
      pCenopeIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispAeroType());
    }
    if(lLineaZona == 2L)
    {
      pCenopeIndisp.setIdNodoInstal(lIdSecElem);
      pCenopeIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispSetType());
    }
    if(rqIndisp.existsTipoGener())
      pCenopeIndisp.setOrigen(rqIndisp.getTipoGener());
    if (bFecHorLocal) {
	    if(rqIndisp.existsFecHorIni())
	    	pCenopeIndisp.setFecHorIniRealTs(new Timestamp(dFecHorIniReal.getTime()));
	    if(rqIndisp.existsFecHorFin())
	    	pCenopeIndisp.setFecHorFinRealTs(new Timestamp(dFecHorFinReal.getTime()));
	} else {	
	    if(rqIndisp.existsFecHorIniReal())
	    	pCenopeIndisp.setFecHorIniRealTs(new Timestamp(rqIndisp.getFecHorIniReal().getTime()));
	    if(rqIndisp.existsFecHorFinReal())
	    	pCenopeIndisp.setFecHorFinRealTs(new Timestamp(rqIndisp.getFecHorFinReal().getTime()));
	}
    if(!pCenopeIndisp.isNullFecHorFinRealTs())
    {
      lDuration = CenBdiDateFunctionsHelper.getMinutesBetweenRefDates(pCenopeIndisp.getFecHorIniRealTs(),pCenopeIndisp.getFecHorFinRealTs());
      pCenopeIndisp.setDuracion(lDuration);
      strState = CenOpeInterfWebservicePIMedidasHelper.getFinalStateIndisp(pCenopeIndisp.getIdNodoInstal(), object.getConnection());
      if(strState != null)
        pCenopeIndisp.setCodEstado(strState);
      else
        pCenopeIndisp.setNullCodEstado();
    } else
    {
      strState = CenOpeInterfWebservicePIMedidasHelper.getInitialStateIndisp(pCenopeIndisp.getIdNodoInstal(), object.getConnection());
      if(strState != null)
        pCenopeIndisp.setCodEstado(strState);
      else
        pCenopeIndisp.setNullCodEstado();
    }
    if(rqIndisp.existsCheckIae())
      pCenopeIndisp.setIndicativoIae(rqIndisp.getCheckIae() == 1L);
    if(rqIndisp.existsCheckDoce())
      pCenopeIndisp.setIndDoce(rqIndisp.getCheckDoce() == 1L);
    if(rqIndisp.existsCausa())
      pCenopeIndisp.setCodCausa(rqIndisp.getCausa());
    if(rqIndisp.existsClasifTipo())
      pCenopeIndisp.setCodTipo(rqIndisp.getClasifTipo());
    if(rqIndisp.existsClasifSubtipo())
      pCenopeIndisp.setCodSubtipo(rqIndisp.getClasifSubtipo());
    if(rqIndisp.existsObserv())
      pCenopeIndisp.setObservaciones(rqIndisp.getObserv());
    if(rqIndisp.existsENoProd())
      pCenopeIndisp.setEnergiaNoProduc(rqIndisp.getENoProd());
    if(rqIndisp.existsEPerdida())
      pCenopeIndisp.setEnergiaPerdida(rqIndisp.getEPerdida());
    if(rqIndisp.existsEProducible())
      pCenopeIndisp.setEnergiaProducible(rqIndisp.getEProducible());
    if(rqIndisp.existsEProducida())
      pCenopeIndisp.setEnergiaProducida(rqIndisp.getEProducida());
    if(rqIndisp.existsHorasViento())
      pCenopeIndisp.setHorasViento(rqIndisp.getHorasViento());
    if(rqIndisp.existsNombre())
      pCenopeIndisp.setNombre(rqIndisp.getNombre());
    else
      pCenopeIndisp.setNullNombre();
    if(rqIndisp.existsValidado())
      pCenopeIndisp.setValidado(rqIndisp.getValidado() == 1L);
    if(rqIndisp.existsCaracterizado())
      pCenopeIndisp.setCaracterizado(rqIndisp.getCaracterizado() == 1L);
    // AlarmaSet marks the record as a dependant. updateDatesDepIndisp copies dates and
    // characterisation only onto Aero records that carry this flag.
    if(booDep)
      pCenopeIndisp.setAlarmaSet(true);
    pCenopeIndisp.setDateUserTs(new Timestamp((new Date()).getTime()));
    pCenopeIndisp.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
    pCenopeIndisp.setUpdateUser(Long.toString(object.getRequest().getUser().getId()));
    pCenopeIndisp.setUpdateProgram(new CenOpeIndispAltaModIndispService().getClass().getName());
    // The code is generated from the chosen installation node and the start timestamp, so a start
    // must be present in the request source in use.
    pCenopeIndisp.setCodIndisp(CenOpeIndispDeliHelper.generateNextCodeIndisp(pCenopeIndisp.getIdNodoInstal(), new Date(pCenopeIndisp.getFecHorIniRealTs().getTime()), object));
    pCenopeIndisp.setCreateDateExtended(new java.sql.Date((new Date()).getTime()));
    pCenopeIndisp.setFecHorSolicitudTs(new Timestamp((new Date()).getTime()));
    pCenopeIndisp.setFecFinRealNula(pCenopeIndisp.isNullFecHorFinRealTs());
    pCenopeIndisp.setCalcDate(new java.sql.Date((new Date()).getTime()));
    // The CasoCarac rule matches the main path: present means characterised, absent means the case
    // is cleared and Caracterizado is false. It overrides the Caracterizado field set just above.
    if(rqIndisp.existsCasoCarac())
    {
      pCenopeIndisp.setCasoCarac(rqIndisp.getCasoCarac());
      pCenopeIndisp.setCaracterizado(true);
    } else
    {
      pCenopeIndisp.setNullCasoCarac();
      pCenopeIndisp.setCaracterizado(false);
    }
    pCenopeIndisp.insert(object.getConnection());
    // Runs right after the insert, so the new record's own range is used to trim limitations of
    // the same node and type.
    updateOrDeleteLimitations(pCenopeIndisp, object);
    return pCenopeIndisp;
  }
  
  /**
   * Detects whether the installation node, group node, start or end differ from the snapshot. The
   * checks stop at the first difference. If anything changed, every alarm pointing at the record
   * through ID_INDISP is detached, and every association row for it is deleted.
   */
  private void deleteAssociatedAlarms(CenOpeIndispData pData, long loIdIndisp, ICenOpeIndispAltaModINRequest.Indisp rqIndisp, ExecuteObject object, boolean bFecHorLocal, Date dFecHorIniReal, Date dFecHorFinReal)throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, CenBusinessRuleException
  {
    boolean booChange = false;
    List vAlarms = null;
    CenopeAlarAlarmas pCenopeAlar = null;
    CenopeAlarIndispAsoc pAlarIndisp = null;
    if(rqIndisp.existsIdNodoInstal() && rqIndisp.getIdNodoInstal() != pData.getIdNodoInstal())
      booChange = true;
    if(!booChange && rqIndisp.existsIdNodoGrupo() && rqIndisp.getIdNodoGrupo() != pData.getIdNodoGrupo())
      booChange = true;
    
    if (bFecHorLocal) {
	    if(!booChange && rqIndisp.existsFecHorIni() && 0 != dFecHorIniReal.compareTo(new Timestamp(pData.getFecHorIniTs().getTime())))
	      booChange = true;
	    // A stored end of null counts as a change as soon as the request supplies an end, since
	    // there is nothing to compare it with.
	    if(!booChange && rqIndisp.existsFecHorFin() && (pData.getFecHorFinTs() == null || 0 != dFecHorFinReal.compareTo(new Timestamp(pData.getFecHorFinTs().getTime()))))
	      booChange = true;
    } else {
	    if(!booChange && rqIndisp.existsFecHorIniReal() && 0 != rqIndisp.getFecHorIniReal().compareTo(new Timestamp(pData.getFecHorIniTs().getTime())))
	      booChange = true;
	    if(!booChange && rqIndisp.existsFecHorFinReal() && (pData.getFecHorFinTs() == null || 0 != rqIndisp.getFecHorFinReal().compareTo(new Timestamp(pData.getFecHorFinTs().getTime()))))
	      booChange = true;	
    }
    
    if(booChange)
    {
      vAlarms = CenopeAlarAlarmas.search(object.getConnection(), "id_indisp = " + loIdIndisp, null);
      for(int i = 0; i < vAlarms.size(); i++)
      {
        pCenopeAlar = (CenopeAlarAlarmas)vAlarms.get(i);
        Log.getInstance().trace((new StringBuilder()).append("Elimina alarma : ").append(pCenopeAlar.getDesAlarma()).append(" en fecha ").append(pCenopeAlar.getFecHorAlarmaTs()).toString());
        // Directly linked alarms are kept and only lose their link. Association rows, in contrast,
        // are deleted outright.
        pCenopeAlar.setNullIdIndisp();
        pCenopeAlar.update(object.getConnection());
      }
      
      vAlarms = CenopeAlarIndispAsoc.search(object.getConnection(), "id_indisp = " + loIdIndisp, null);
      for(int i = 0; i < vAlarms.size(); i++)
      {
        pAlarIndisp = (CenopeAlarIndispAsoc)vAlarms.get(i);
        // The alarm row is read only to log its description and timestamp before its association
        // row is deleted.
        pCenopeAlar = CenopeAlarAlarmas.read(object.getConnection(), pAlarIndisp.getIdAlarma());
        Log.getInstance().trace((new StringBuilder()).append("Elimina alarma : ").append(pCenopeAlar.getDesAlarma()).append(" en fecha ").append(pCenopeAlar.getFecHorAlarmaTs()).toString());
        pAlarIndisp.delete(object.getConnection());
      }
      
    }
  
  }
  
  /**
   * Runs the query-system method CENOPE_MET_GET_ELEMENT_BY_TYPE_ELEM with the element id and type
   * value, and takes the first result set. The second column of each row becomes a Long. A null
   * result gives an empty list, so callers simply loop zero times.
   */
  private List getElement(ExecuteObject object, long lIdSecElem, String strTypeElem)throws CenBusinessRuleException
  {
    List lElementos = new ArrayList();
    Iterator iterator = null;
    Object[] record = null;
    String strMethodName = "CENOPE_MET_GET_ELEMENT_BY_TYPE_ELEM";
    Object obQueryValue[][] = new Object[1][2];
    obQueryValue[0][0] = new Long(lIdSecElem);
    obQueryValue[0][1] = strTypeElem;
    List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, object);
    if(vecQS != null)
    {
      List query = (List)vecQS.get(0);
      // The loop's update clause runs after its body, so each row is read into record first and
      // then its second column is added.
      for(iterator = query.iterator(); iterator.hasNext(); lElementos.add(new Long(record[1].toString())))
        record = (Object[])iterator.next();
    
    }
    return lElementos;
  }
  
  /**
   * Refreshes the Aero records of the old installation node that overlap the old start up to the
   * requested end, including open ones. Those flagged AlarmaSet take the new dates and
   * characterisation, and the request's other fields when ActivateIndispLinea is on. Every match
   * has its energy figures cleared. Group elements with no refreshed record then get a new
   * dependent record.
   */
  private void updateDatesDepIndisp(CenOpeIndispData pIndispData, ICenOpeIndispAltaModINRequest.Indisp rqIndisp, ExecuteObject object, boolean booChangeOrigin, boolean bFecHorLocal, Date dFecHorIniReal, Date dFecHorFinReal)throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, CenBusinessRuleException
  {
    List lOldIndisp = null;
    String strWhere = null;
    CenopeIndispIndisp pIndispDep = null;
    List lDepElem = null;
    List lAeros = new ArrayList();
    Date dFecHorFinRealUse = null;
    long lDuration = 0;
    
    if (bFecHorLocal) {
        dFecHorFinRealUse = dFecHorFinReal;
    } else {
        dFecHorFinRealUse = rqIndisp.getFecHorFinReal();
    }
        
    // The requested end is read through getTime, so it must be present. The lower bound is the old
    // start from the snapshot, so records from both the old and the new range are found.
    strWhere = "tipo_instalacion = '" + CenOpeShared.getProcessAlaIndispAeroType();
    strWhere = strWhere + "' and id_nodo_instal = " + pIndispData.getIdNodoInstal();
    strWhere = strWhere + " and fec_hor_ini_real_ts < to_date('" + SQLLanguageHelper.simpleDateToFullString(new Timestamp(dFecHorFinRealUse.getTime())) + "', 'yyyy-mm-dd hh24:mi:ss')";
    strWhere = strWhere + " and (fec_hor_fin_real_ts > to_date('" + SQLLanguageHelper.simpleDateToFullString(pIndispData.getFecHorIniTs()) + "', 'yyyy-mm-dd hh24:mi:ss') or fec_hor_fin_real_ts is null) ";
    lOldIndisp = CenopeIndispIndisp.search(object.getConnection(), strWhere, null);
    for(int i = 0; i < lOldIndisp.size(); i++)
    {
      pIndispDep = (CenopeIndispIndisp)lOldIndisp.get(i);
      // Only AlarmaSet records are rewritten with the new dates. Other overlapping Aero records
      // keep their dates but still have their figures cleared below.
      if(pIndispDep.getAlarmaSet())
      {
      if (bFecHorLocal) {
	      pIndispDep.setFecHorIniRealTs(new Timestamp(dFecHorIniReal.getTime()));
      } else {	      
    	  pIndispDep.setFecHorIniRealTs(new Timestamp(rqIndisp.getFecHorIniReal().getTime()));
      }
      pIndispDep.setFecHorFinRealTs(new Timestamp(dFecHorFinRealUse.getTime()));
      if(!pIndispDep.isNullFecHorFinRealTs())
      {
        lDuration = CenBdiDateFunctionsHelper.getMinutesBetweenRefDates(pIndispDep.getFecHorIniRealTs(),pIndispDep.getFecHorFinRealTs());
        pIndispDep.setDuracion(lDuration);
      }
      // The origin switches to the manual type under the same renumbering conditions as the main
      // record.
      if(rqIndisp.getTipoGener().equals(CenOpeShared.getProcessAlaIndispSource()) && CenOpeShared.getOpeIndispRen() && booChangeOrigin)
        pIndispDep.setOrigen(String.valueOf(CenOpeShared.getOpeAlaIndispManualType()));
      // CasoCarac is applied only to records that are not validated, with the same present/absent
      // rule as the main record.
      if(pIndispDep.isNullValidado() || !pIndispDep.getValidado())
          if(rqIndisp.existsCasoCarac())
          {
            pIndispDep.setCasoCarac(rqIndisp.getCasoCarac());
            pIndispDep.setCaracterizado(true);
          } else
          {
            pIndispDep.setNullCasoCarac();
            pIndispDep.setCaracterizado(false);
          }
      if(CenOpeShared.getActivateIndispLinea())
      {
      if (bFecHorLocal) {
	        if(rqIndisp.existsFecHorIni())
	          pIndispDep.setFecHorIniRealTs(new Timestamp(dFecHorIniReal.getTime()));
	        if(rqIndisp.existsFecHorFinReal() || rqIndisp.existsFecHorFin())
	          pIndispDep.setFecHorFinRealTs(new Timestamp(dFecHorFinReal.getTime()));
      } else {
	        if(rqIndisp.existsFecHorIniReal())
	          pIndispDep.setFecHorIniRealTs(new Timestamp(rqIndisp.getFecHorIniReal().getTime()));
	        if(rqIndisp.existsFecHorFinReal() || rqIndisp.existsFecHorFin())
	          pIndispDep.setFecHorFinRealTs(new Timestamp(rqIndisp.getFecHorFinReal().getTime()));
      }
        if(rqIndisp.existsCheckIae())
          pIndispDep.setIndicativoIae(rqIndisp.getCheckIae() == 1L);
        if(rqIndisp.existsCheckDoce())
          pIndispDep.setIndDoce(rqIndisp.getCheckDoce() == 1L);
        if(rqIndisp.existsCausa())
          pIndispDep.setCodCausa(rqIndisp.getCausa());
        if(rqIndisp.existsClasifTipo())
          pIndispDep.setCodTipo(rqIndisp.getClasifTipo());
        if(rqIndisp.existsClasifSubtipo())
          pIndispDep.setCodSubtipo(rqIndisp.getClasifSubtipo());
        if(rqIndisp.existsObserv())
          pIndispDep.setObservaciones(rqIndisp.getObserv());
        if(rqIndisp.existsNombre())
          pIndispDep.setNombre(rqIndisp.getNombre());
        else
          pIndispDep.setNullNombre();
        if(rqIndisp.existsValidado())
          pIndispDep.setValidado(rqIndisp.getValidado() == 1L);
      }
      }
      pIndispDep.setDateUserTs(new Timestamp((new Date()).getTime()));
      pIndispDep.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
      pIndispDep.setUpdateProgram(new CenOpeIndispAltaModIndispService().getClass().getName());
      pIndispDep.setOptimistLock(pIndispDep.getOptimistLock());
      pIndispDep.setNullEnergiaProducible();
      pIndispDep.setNullEnergiaProducida();
      pIndispDep.setNullEnergiaPerdida();
      pIndispDep.setNullEnergiaNoProduc();
      pIndispDep.setNullHorasViento();
      pIndispDep.setFecFinRealNula(pIndispDep.isNullFecHorFinRealTs());
      pIndispDep.setCalcDate(new java.sql.Date((new Date()).getTime()));
      pIndispDep.update(object.getConnection());
      // The group ids of the refreshed records are collected. The autoboxed Long compares by value
      // with the Longs that getElement returns.
      if(!lAeros.contains(pIndispDep.getIdNodoGrupo()))
        lAeros.add(pIndispDep.getIdNodoGrupo());
    
    }
    
    lDepElem = getElement(object, pIndispData.getIdNodoInstal(), CenOpeShared.getValorCaractTipoElemGrupo());
    // Only when fewer groups were refreshed than exist under the installation are the missing ones
    // inserted as dependants, with booDep true.
    if(lAeros.size() < lDepElem.size())
    {
      for(int k = 0; k < lDepElem.size(); k++)
        if(!lAeros.contains(lDepElem.get(k)))
           insertIndisp(object, rqIndisp, 1L, ((Long)lDepElem.get(k)).longValue(), pIndispData.getIdNodoInstal(), true, bFecHorLocal, dFecHorIniReal, dFecHorFinReal);
    
    }
   
  }
  
  /**
   * Only for the Set type: inserts an Aero dependent record for each group element that has no
   * overlapping Aero record. With booZona the elements come from every installation of the
   * requested node; otherwise they come from that node alone. Returns true if at least one record
   * was inserted. Any other type returns false without querying.
   */
  private boolean validateAllAerosIndisp(ICenOpeIndispAltaModINRequest.Indisp rqIndisp, boolean booZona, ExecuteObject object, boolean bFecHorLocal, Date dFecHorIniReal, Date dFecHorFinReal)throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, CenBusinessRuleException
  {
    List lDepElem = null;
    List lInstal = new ArrayList();
    long loIdNodoInstal = 0;
    boolean booReturn = false;
    Date dFecHorIniRealUse = null;
    Date dFecHorFinRealUse = null;
    
    if(booZona)
      lInstal = getElement(object, rqIndisp.getIdNodoInstal(), CenOpeShared.getValorCaractTipoElemInstalacion());
    else
      lInstal.add(new Long(rqIndisp.getIdNodoInstal()));
    if(rqIndisp.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispSetType()))
    {
      for(int i = 0; i < lInstal.size(); i++)
      {
        loIdNodoInstal = ((Long)lInstal.get(i)).longValue();
        lDepElem = getElement(object, loIdNodoInstal, CenOpeShared.getValorCaractTipoElemGrupo());
        if (bFecHorLocal) {
  	      dFecHorIniRealUse = dFecHorIniReal;
	      dFecHorFinRealUse = dFecHorFinReal;
        } else {
	      dFecHorIniRealUse = rqIndisp.getFecHorIniReal();
	      dFecHorFinRealUse = rqIndisp.getFecHorFinReal();
	    }	      
        // Both dates come from the chosen source and must be present, because existeIndisp
        // receives Timestamps built from them.
        for(int j = 0; j < lDepElem.size(); j++)
          if(!existeIndisp(((Long)lDepElem.get(j)).longValue(), 1L, new Timestamp(dFecHorIniRealUse.getTime()), new Timestamp(dFecHorFinRealUse.getTime()), object))
          {
            insertIndisp(object, rqIndisp, 1L, ((Long)lDepElem.get(j)).longValue(), loIdNodoInstal, true, bFecHorLocal, dFecHorIniReal, dFecHorFinReal);
            booReturn = true;
          }
    
      }
    
    }
    return booReturn;
    
  }
  
  /**
   * Deletes the rows that reference loIdIndisp in the OT, AM, IAE, HistRel and Deli tables.
   * updateOrDeleteLimitations calls it before deleting the parent record. SQL and
   * corrupted-register errors come back as CenBusinessRuleException.
   */
  private void deleteDepEntities(long loIdIndisp, ExecuteObject object)throws CenBusinessRuleException
  {
    List lDepObject = null;
    String strWhere = "id_indisp = " + loIdIndisp;    
    try
    {      
      lDepObject = CenopeIndispOt.search(object.getConnection(), strWhere, null);
      for(int i = 0; i < lDepObject.size(); i++)
        ((CenopeIndispOt)lDepObject.get(i)).delete(object.getConnection());
      
      lDepObject = CenopeIndispAm.search(object.getConnection(), strWhere, null);
      for(int i = 0; i < lDepObject.size(); i++)
        ((CenopeIndispAm)lDepObject.get(i)).delete(object.getConnection());
      
      lDepObject = CenopeIndispIae.search(object.getConnection(), strWhere, null);
      for(int i = 0; i < lDepObject.size(); i++)
        ((CenopeIndispIae)lDepObject.get(i)).delete(object.getConnection());
            
      lDepObject = CenopeIndispHistRel.search(object.getConnection(), strWhere, null);
      for(int i = 0; i < lDepObject.size(); i++)
        ((CenopeIndispHistRel)lDepObject.get(i)).delete(object.getConnection());
                  
      lDepObject = CenopeIndispDeli.search(object.getConnection(), strWhere, null);
      for(int i = 0; i < lDepObject.size(); i++)
        ((CenopeIndispDeli)lDepObject.get(i)).delete(object.getConnection());
      
      } catch(SQLException e) 
      { throw CenOpeTreatExceptions.getBusinessRuleException( e, object.getBundle() );}
      catch( GcgcCorruptedRegisterException e ) 
      { throw CenOpeTreatExceptions.getBusinessRuleException( e, object.getBundle() );}
    
   
  }

  public Result getResult( ExecuteObject object ) throws CenBusinessRuleException
  {
     // Returns the object that executeBusinessImpl stored, cast to Result.
     Result result = (Result)object.getBusinessObject();
     return result;    
  }
  
  /**
   * Builds the suffix added to error messages in multi-item requests: ": " followed by the
   * record's code. It returns an empty string when read returns null.
   */
  private String getCodIndispIndisp(ExecuteObject object, long loIdIndisp) throws CenBusinessRuleException, SQLException {
    CenopeIndispIndisp pCenopeIndisp = null;
    String sCodIndisp = "";
    
    pCenopeIndisp = CenopeIndispIndisp.read(object.getConnection(), loIdIndisp );
    if (pCenopeIndisp != null)
        sCodIndisp = ": "+ pCenopeIndisp.getCodIndisp();
    
    return sCodIndisp;
  }
  
  /**
   * Returns the element type of the current item: 1 for LINEA, 2 for ZONA, 0 for PARQUE, or -1
   * when it cannot be determined. The value is cached in iLineaZonaIndisp until
   * executeBusinessImpl resets it for the next item.
   */
  private int getTipoElemento(CenOpeRqHeaderData header, ICenOpeIndispAltaModINRequest.Indisp rqIndisp) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException{
    // The operation header's connection, user, language, profile and country are copied into the
    // header type that CenBdiComunHelper takes.
    CenRqHeaderData bdiHeader = new CenRqHeaderData();
    bdiHeader.setConn(header.getConn());
    bdiHeader.setUser(header.getUser());
    bdiHeader.setLanguage(header.getLanguage());
    bdiHeader.setProfile(header.getProfile());
    bdiHeader.setCountry(header.getCountry());
    
    boolean esAero=false;
    String valorCarac="";
    
	// A LineaZona sent in the request wins and is read again on every call. It goes through String
	// and parseInt, so a value outside the int range throws NumberFormatException.
	if (rqIndisp.existsLineaZona()){
		iLineaZonaIndisp = Integer.parseInt(String.valueOf(rqIndisp.getLineaZona()));
	} else if (iLineaZonaIndisp==-1) {
	 esAero = rqIndisp.getTipoInstal().equals(CenOpeShared.getProcessAlaIndispAeroType());
	 // Without a LineaZona, the type is worked out only once per item, from the installation
	 // node's CodCaracTipoResto characteristic. If that characteristic is null, the cache stays
	 // -1.
	 valorCarac = CenBdiComunHelper.getValorCaracteristica(bdiHeader, rqIndisp.getIdNodoInstal(), CenOpeShared.getCodCaracTipoResto());
	 if (valorCarac!=null){
	 	//Linea
		if (valorCarac.equals(CenOpeShared.getValorCaractTipoElemLinea()) && esAero){
			// The Linea value together with the Aero type gives LINEA. Anything else starts as
			// PARQUE.
			iLineaZonaIndisp = LINEA;
		} else {
			iLineaZonaIndisp = PARQUE;
		}
		
		//Zona
			if (valorCarac.equals(CenOpeShared.getValorCaractTipoElemSubestacion()) && !esAero){
				// This runs after the LINEA/PARQUE choice, so the Subestacion value together with
				// a non-Aero type overrides it with ZONA.
				iLineaZonaIndisp = ZONA;
			}
	 }
	} 
	
	return iLineaZonaIndisp;
  }
  
  /**
   * Cache for getTipoElemento, held on the service instance. -1 means not yet known for the
   * current item.
   */
  public int iLineaZonaIndisp=-1;
  public static final String strDateFormat = "yyyy-MM-dd HH:mm:ss"; 
}
