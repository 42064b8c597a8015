/*
 * Inserts a new group-event record for each group under one element, starting at the request's
 * start time, then recalculates the weighted input and output values of every group for that
 * calendar day. The element lookup gives the list of groups and the parent id; the disposition
 * then gives a function code for each group. For each group that already has records on the start
 * date, the record before the start time has its period type cleared, a new record is inserted,
 * and input, output and temporary parameter rows are added using the previous and next record ids.
 * The result lists the new records and is committed once, after the loop; every failure reaches
 * the caller as CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruGenPerCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruEveGruInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruEveGruInsertResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruInsertResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Servicio para introducir un grupo en la tabla CEN_OPE_CEI_GRU_EVE.
 */
public class CenOpeCeiGruEveGruInsert extends CenOpeStandardService {
	/**
	 * Business error code used for the rejected start time and for every converted exception.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	/**
	 * Passed as a format argument into the InvalidRequest and generic error messages.
	 */
	private static final int _INPUT = 0;
	
	public String toString () {
		return ObjectAnalyzer.toString(this, false, true);
	}

	
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}		
	
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		// Aquí se recibe el objeto en formato DOM.
		CenOpeCeiGruEveGruInsertRequestDOMImpl REQUEST = (CenOpeCeiGruEveGruInsertRequestDOMImpl)object.getRequest();
		long lon_idSecuencialElementos = 0l;
		Date d_fecIniPerTs = null;
		Timestamp tfecIniPerTs;
		String str_codTipPer = "";
		String str_codCauPer = "";
		long lon_idSecDisposition = 0l;
		String str_codFunGruPer = "";
		long lon_idGruEve = 0l;
		long lon_idGruEveAnt = 0l;
		long lon_idGruEvePos = 0l;
		boolean bTipGru = false;
		Date fechaIni,fechaFin;
		Vector vIdGruEve;
		Calendar cCalIni;
		Calendar cCalFin;
		// Crea un objeto con la referencia al fichero de log.
		Log logInstance = Log.getInstance();
		
		try {
			// Crea un objeto XML resultado (propio del objeto de entrada).
			ICenOpeCeiGruEveGruInsertResult RESULT = (ICenOpeCeiGruEveGruInsertResult)new CenOpeCeiGruEveGruInsertResultDOMImpl();
			
			// Establece el usuario que firma la modificación.
			RESULT.setUser(REQUEST.getUser());
	
			// Comprueba que el objeto XML de entrada sea correcto.
			REQUEST.validateMandatoryFields();
			
			// The header carries request, connection, bundle and log for the helpers; the bare
			// connection taken from it is used only for the previous/next record lookups.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);
			Connection conn = header.getConn();
		
			String[] caracTipoGru = new String[1];
			Hashtable htEleTipo = new Hashtable();
			d_fecIniPerTs = REQUEST.getFecIniPerTs();
			tfecIniPerTs = new Timestamp(d_fecIniPerTs.getTime());
			Calendar cal = Calendar.getInstance();
			cal.setTime(d_fecIniPerTs);
			// Only hour and minute are checked, so a start of 00:00:30 is rejected while 00:15:00
			// passes.
			if ((cal.get(Calendar.HOUR_OF_DAY)==0)&&(cal.get(Calendar.MINUTE)==0))
				throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, "NonValidHoursOrMinutes",((CenOpeResourceBundle)object.getBundle()).getString("NonValidHoursOrMinutes"));			
			
			lon_idSecuencialElementos = REQUEST.getIdSecuencialElementos();
			str_codTipPer = REQUEST.getCodTipPer();
			str_codCauPer = REQUEST.getCodCauPer();
			lon_idSecDisposition = REQUEST.getIdSecDisposition();
			
			// The single characteristic slot is emptied before the lookup, which receives it
			// together with bTipGru (false).
			caracTipoGru[0] = "";
			// The lookup must also put a Long under ID_PADRE in htEleTipo; if it is missing, the
			// unboxing on the next line throws NullPointerException, which the generic handler
			// reports as ErrorWhileOperatingQuerySystem.
			Vector vGroups = CenCeiComunHelper.getElementLikeNodeWithCarac(header, CenCeiShared.getIdTipoRestoTipoElementoNivel3(), bTipGru, caracTipoGru, lon_idSecuencialElementos, htEleTipo);
			long lonIdPadre = ((Long)htEleTipo.get("ID_PADRE")).longValue();
			// Maps a group id (Long) to its function code (Long) in this disposition; groups
			// absent from it get a null code.
			Hashtable hFunGruPer = CenCeiComunHelper.getCodFunGruAsseto(header, lon_idSecDisposition,lonIdPadre);
			
			// Valores para el resultado.
			ICenOpeCeiGruEveGruInsertResult.LisGru lisGru = 
				new ICenOpeCeiGruEveGruInsertResult.LisGru();
			// The list is attached before the loop, so when no group qualifies the result still
			// carries an empty list.
			RESULT.setLisGru(lisGru);
			
			SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_YYYYMMDD);
			// A format/parse round trip through yyyy-MM-dd drops the time: a start of 14:30
			// becomes 00:00 of the same day.
			String s_fecIniPerTs = formatter.format(tfecIniPerTs);
			Date dFecIniPer = formatter.parse(s_fecIniPerTs,new ParsePosition(0));
			Timestamp taux = new Timestamp(dFecIniPer.getTime());
			for (int i=0;i<vGroups.size();i++){
				// Each group entry is read through toString, so it must print as a decimal number
				// or parseLong throws.
				long lon_idSecElem = Long.parseLong(vGroups.get(i).toString());
				// The same midnight value is used as both bounds of the record search.
				Vector vGruEve = CenOpeCeiGruEveGruGenPerCalHelper.getGruEveRegisters(header,lon_idSecElem,taux, taux);
				// Only groups that already have records on that date get a new record; the rest
				// skip straight to the recalculation.
				if (vGruEve.size()>0){
					ICenOpeCeiGruEveGruInsertResult.LisGru.Gru gru = new ICenOpeCeiGruEveGruInsertResult.LisGru.Gru();
					lisGru.addGru(gru);
				
					/* Código de función del grupo en la disposición, si lo tiene. */
					if (hFunGruPer.get(new Long(lon_idSecElem))==null) str_codFunGruPer=null; else str_codFunGruPer=String.valueOf((Long)hFunGruPer.get(new Long(lon_idSecElem)));
					/*Modifica el tipo de periodo del registro anterior*/
					lon_idGruEveAnt = CenOpeCeiGruEveGruHelper.getIdGruEveAnt(conn, lon_idSecElem, tfecIniPerTs);
					// Both neighbours are found from the exact start timestamp, before anything is
					// changed, so the new record is not yet among them.
					lon_idGruEvePos = CenOpeCeiGruEveGruHelper.getIdGruEvePos(conn, lon_idSecElem, tfecIniPerTs);
					// The earlier record's period type is cleared before the new record is
					// inserted after it.
					CenOpeCeiGruEveGruHelper.updateCodTipPerCal(header, lon_idGruEveAnt, null);
					
					/*Inserta un nuevo registro con la información introducida*/
					lon_idGruEve = CenOpeCeiGruEveGruHelper.insertCenOpeCeiGruEve(header,lon_idSecElem,d_fecIniPerTs,str_codTipPer,str_codCauPer,lon_idSecDisposition,str_codFunGruPer);
					/* Inserta los valores de los parámetros de entrada, de salida y temporales del nuevo registro */
					CenOpeCeiGruEveGruHelper.insertCenOpeCeiParInpVal(header,lon_idGruEve,lon_idGruEveAnt,lon_idGruEvePos);
					// Parameter rows are written only after the new record has its id, each call
					// receiving the new, previous and next record ids.
					CenOpeCeiGruEveGruHelper.insertCenOpeCeiParOutVal(header,lon_idGruEve,lon_idGruEveAnt,lon_idGruEvePos);
					CenOpeCeiGruEveGruHelper.insertCenOpeCeiParTemVal(header,lon_idGruEve,lon_idGruEveAnt,lon_idGruEvePos);
				
					gru.setIdSecuencialElementos(new Long(lon_idSecElem));	
					gru.setIdGruEve(new Long(lon_idGruEve));
					// A newly inserted record is reported with optimistic lock value 1.
					gru.setOptimistLock(new Long(1l));
				}
				cCalIni = Calendar.getInstance();
				cCalIni.setTime(dFecIniPer);
				// The window starts at 00:00:00.000 of the start date.
				cCalIni.set(Calendar.HOUR_OF_DAY, 0);
				cCalIni.set(Calendar.MINUTE, 0);
				cCalIni.set(Calendar.SECOND, 0);
				cCalIni.set(Calendar.MILLISECOND, 0);

				cCalFin = Calendar.getInstance();
				cCalFin.setTime(dFecIniPer);
				// The window ends at 23:59:59.000 of the same day, so a start of 14:30 makes the
				// window cover that whole day.
				cCalFin.set(Calendar.HOUR_OF_DAY, 23);
				cCalFin.set(Calendar.MINUTE, 59);
				cCalFin.set(Calendar.SECOND, 59);
				cCalFin.set(Calendar.MILLISECOND, 0);

				fechaIni = cCalIni.getTime();
				fechaFin = cCalFin.getTime();				
				
				// This runs for every group, whether or not a record was inserted for it.
				vIdGruEve = CenCeiComunHelper.getIdGruEveBetweenDates(header,lon_idSecElem,fechaIni,fechaFin);
				Vector vIdParIn = CenCeiComunHelper.getIdParWithValues(header,CenCeiShared.getCodEleClaInput(),vIdGruEve);
				// Input parameters are recalculated first; output parameters follow with the same
				// record id list and window start.
				CenOpeCeiProCalHelper.calculateWeighedGroup(header,new Long(lonIdPadre),lon_idSecElem,CenCeiShared.getCodEleClaInput(),vIdParIn,fechaIni,true);
				
				Vector vIdParOut = CenCeiComunHelper.getIdParWithValues(header,CenCeiShared.getCodEleClaOutput(),vIdGruEve);
				CenOpeCeiProCalHelper.calculateWeighedGroup(header,new Long(lonIdPadre),lon_idSecElem,CenCeiShared.getCodEleClaOutput(),vIdParOut,fechaIni,true);
			}
			
			/* Asigna el objeto XML resultado */			
			object.setBusinessObject(RESULT);
			// A single commit, made after every group has been processed and the result stored.
			object.commit();
			
		} catch(InvalidRequest e) {
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String KEY= "InvalidRequestXMLFormat";
			// Only this branch formats its message with the _INPUT argument.
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
		} catch(InvalidResult e) {
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String KEY= "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
		} catch (MissingMandatoryFieldException e) {
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
		} catch (InvalidValueFormatException e) {
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
		} catch(CenBusinessRuleException e){
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			// Business exceptions, including the rejected start time, are logged and rethrown
			// unchanged so they keep their own key.
			throw e; 
		} catch(Exception e){
			e.printStackTrace();			
			// The generic branch is not written to the log instance; its message embeds the
			// exception's message and _INPUT.
			String MESSAGE = String_helper.format(object.getBundle().getString("ErrorWhileOperatingQuerySystem"), e.getMessage(), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"ErrorWhileOperatingQuerySystem",MESSAGE);
		}
	}
	
	/**
	 * Returns the object that executeBusinessImpl stored with setBusinessObject.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException{
		Result result = (Result)object.getBusinessObject();
		return result;
	}
	
	/**
	 * Pattern used only to cut the start timestamp down to its date.
	 */
	private static final String _DATE_FORMAT_YYYYMMDD = "yyyy-MM-dd";

}
