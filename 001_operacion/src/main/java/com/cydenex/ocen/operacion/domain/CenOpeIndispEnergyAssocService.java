package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeAlarIndispEnergyLostAsocHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispEnergyAssocINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispEnergyAssocOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispEnergyAssocINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispEnergyAssocOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implementa la l?gica necesaria para la asociacion de un conjunto  de alarmas a indisponibilidades, para 
*  las unidades y/o agregados correspondientes. 
 */

public class CenOpeIndispEnergyAssocService extends CenOpeStandardService {
	/**
	 * Value 0 is formatted into the InvalidXMLFormat message when the request cannot be parsed.
	 * The bad-result path formats no argument.
	 */
	private static final int INPUT = 0;
	
	/**
	 * Every failure from this service is rethrown as CenBusinessRuleException with this same code.
	 * Only the message key tells the causes apart.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void executeBusiness(ExecuteObject object)
	throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Implementa la l?gica de negocio asociada a cargar las asociacions de alarmas a indispobibilidades pendientes
	 * @param object Objeto ejecuci?n
	 * @throws CenBusinessRuleException Excepci?n negocio producida
	 */
	private void executeBusinessImpl(ExecuteObject object)
		throws CenBusinessRuleException {
		//Obtenemos el objeto peticion
		CenOpeIndispEnergyAssocINRequestDOMImpl 		rq = (CenOpeIndispEnergyAssocINRequestDOMImpl)object.getRequest();
		ICenOpeIndispEnergyAssocINRequest.Indisp 	    rqIndisp = null;
		ICenOpeIndispEnergyAssocOUTResult 	     		rs = null;
		ICenOpeIndispEnergyAssocOUTResult.Indisp 		rsIndisp = null;
		Map 											mUnav = new LinkedHashMap();
		Map 											mUnavAero = null;
		Date											ldtDateEnd=null;
		Date											ldtDateIni=null;
		Calendar 										cal = Calendar.getInstance();		
		CenopeIndispIndisp								pIndisp=null;
		Log 											logInstance = Log.getInstance();
		CenOpeRqHeaderData 								cenOpeRqData = null;
		Timestamp 										dateIniMin = new Timestamp(new Date().getTime()); 
		
		
		try	{
			//Creamos el objeto que contiene la informaci?n de la cabecera de la petici?n
			cenOpeRqData = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
		    cenOpeRqData.setErrBundle(object.getBundle());
		
		    // The process log is opened before the request is validated, so a request that fails
		    // validation still starts an execution entry. Only the success path reaches
		    // endMainExecution.
		    CenOpeLogProcess.initMainExecution("OCENOPAID", true, new Date(), -1, String.valueOf(cenOpeRqData.getUser().getId()), new Date(), new Date(), "Ejecución manual por indisponibilidades");

			//Comprobamos los datos entrada mandatorios
			rq.validateMandatoryFields();

			//creamos el objeto con el que se recogen los resultados de la petici?n
			rs = new CenOpeIndispEnergyAssocOUTResultDOMImpl();
			//Se recorren las indisponibilidades de la petición
			for (int i = 0; i < rq.getIndispCount(); i++){
				//Obtenemos una indisponibilidad
				rqIndisp = rq.getIndisp(i);
				
				// There is one read per requested id. The order of ids in the request sets the
				// order of the maps passed on.
				pIndisp = CenopeIndispIndisp.read(object.getConnection(), rqIndisp.getIdIndisp());
				//Seteamos a null para luego rellenarlos en el m?todo que genera la indisponibilidad
				pIndisp.setNullEnergiaProducible();
				pIndisp.setNullEnergiaProducida();
				pIndisp.setNullEnergiaPerdida();
				pIndisp.setNullEnergiaNoProduc();
				pIndisp.setNullHorasViento();
				
				
				// Indisps are grouped by installation node. The outer map goes from node id to an
				// inner LinkedHashMap keyed by the helper's getHashCode. If two indisps on one
				// node share a key, only the later one is kept, at the earlier one's position.
				if (mUnav.containsKey(new Long(pIndisp.getIdNodoInstal()))) {
					mUnavAero = (LinkedHashMap)mUnav.get(new Long(pIndisp.getIdNodoInstal()));
					mUnavAero.put(CenOpeAlarIndispEnergyLostAsocHelper.getHashCode(pIndisp), pIndisp);
					// Removing and re-putting the node moves it to the end of the outer map's
					// insertion order. Nodes are therefore ordered by their last indisp in the
					// request, not their first. For example, indisps on nodes A, B, A give the
					// order B, A.
					mUnav.remove(new Long(pIndisp.getIdNodoInstal()));	
					mUnav.put(new Long(pIndisp.getIdNodoInstal()), mUnavAero);
				}
				else {
					mUnavAero = new LinkedHashMap();
					mUnavAero.put(CenOpeAlarIndispEnergyLostAsocHelper.getHashCode(pIndisp), pIndisp);
					mUnav.put(new Long(pIndisp.getIdNodoInstal()), mUnavAero);
				}					
				// dateIniMin starts at the current time and only moves back. With no indisps, or
				// only ones starting later than now, it stays at the moment the method began.
				if (pIndisp.getFecHorIniRealTs().compareTo(dateIniMin)<0) 
					dateIniMin = pIndisp.getFecHorIniRealTs();
				
				// The object stored in the map is the one with nulled energy fields. From here on,
				// pIndisp refers to this second read, which is used only to fill the result with
				// the id and optimistic lock.
				pIndisp = CenopeIndispIndisp.read(object.getConnection(), pIndisp.getIdIndisp());	
				
				/******************
				 * Cargar Result 
				 *****************/
				//Cargamos el identificador y el bloqueo optimista de la indisponibilidad
				rsIndisp = new ICenOpeIndispEnergyAssocOUTResult.Indisp();
				rsIndisp.setIdIndisp(pIndisp.getIdIndisp());
				rsIndisp.setOptimistLock(pIndisp.getOptimistLock());
				rs.addIndisp(rsIndisp);	
			}
			//Reseteamos la fecha final a las  0:00:00.
			cal.setTime(new Date());
			cal.set(Calendar.HOUR_OF_DAY,0);
			cal.set(Calendar.MINUTE,0);
			cal.set(Calendar.SECOND,0);
			cal.set(Calendar.MILLISECOND,0);
			
			// The end bound is today at 00:00:00.000 in the default time zone, and the start is
			// one day earlier plus one second. For example, a run at 10:30 gives a start of
			// 00:00:01 on the previous day and an end of 00:00:00 today.
			ldtDateEnd=cal.getTime();
			cal.add(Calendar.DATE,-1);
			cal.add(Calendar.SECOND,1);
			ldtDateIni=cal.getTime();
			
			//Procesar las alarmas de las indisponibilidades.
			CenOpeAlarIndispEnergyLostAsoc.associateIndispEnergyLost(ldtDateIni, ldtDateEnd, cenOpeRqData, -1, 1, mUnav, dateIniMin);

			//Hacemos el commit
			object.commit();
			
		    // This runs after the commit, as does the result check below. A failure from either
		    // does not undo the stored associations.
		    CenOpeLogProcess.endMainExecution("OK", "OCENOPAID", null);
			//Se vuelven a comprobar los mandatorios del resultado
			rs.validateMandatoryFields();
			
			//Seteamos el resultado en el objeto ejecutor
			object.setBusinessObject(rs);

		}
		catch(BusinessRuleException ex)	{
			// The business error's description is used both as the message key and as the message
			// text.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch(InvalidRequest e){
			throw new CenBusinessRuleException(CenOpeIndispEnergyAssocService.ERROR_BUSSINES_CODE, "InvalidXMLFormat", String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(CenOpeIndispEnergyAssocService.INPUT)));
		}
		catch(InvalidResult e){
			throw new CenBusinessRuleException(CenOpeIndispEnergyAssocService.ERROR_BUSSINES_CODE, "InvalidXMLFormat", object.getBundleValue("InvalidXMLFormat"));
		}
		catch (MissingMandatoryFieldException e) {
			// Only missing fields and database errors are written to the log before being
			// rethrown. The other causes are rethrown without logging.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new CenBusinessRuleException(CenOpeIndispEnergyAssocService.ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", object.getBundleValue("MissingMandatoryFieldInRequestXML"));
		}
		catch (InvalidValueFormatException e) {
			throw new CenBusinessRuleException(CenOpeIndispEnergyAssocService.ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", object.getBundleValue("InvalidRequestXMLFormat"));
		}
		catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new CenBusinessRuleException(CenOpeIndispEnergyAssocService.ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", object.getBundleValue("ErrorWhileOperatingDatabase"));
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public Result getResult(ExecuteObject object)
	throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();

		return result;
	}
}
