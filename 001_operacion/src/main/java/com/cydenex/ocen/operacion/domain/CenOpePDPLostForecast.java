/*
 * Imports loss forecast values from a request. For each derivation it resolves the element id,
 * picks the next version for that element and year, and writes one header row plus a value row for
 * every period of every cause. A derivation's periods are grouped by cause, and each cause
 * description is turned into a cause type code by a table lookup. executeBusinessImpl runs three
 * nested loops and insertDatabase writes the rows. The header id passes between insertDatabase
 * calls in an instance field, so the first period of the first cause group must be written first.
 * All rows are committed together at the end.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpPerdidaEstVal;
import com.cydenex.ocen.operacion.persistence.CenopePdpPerdidaEstadistica;
import com.cydenex.ocen.operacion.servlets.CenOpePdpImportForecastRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdpImportForecastResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpImportForecastRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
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
import java.util.List;
import java.util.ResourceBundle;

public class CenOpePDPLostForecast extends CenOpeStandardService {

	/**
	 * Written as the update program on every header and value row this class inserts.
	 */
	private static final String _UPDATE_PROGRAM = "com.cydenex.ocen.operacion.domain.CenOpePDPLostForecast.insertDatabase";
	
	// Id of the last inserted forecast header; the following value rows refer to it
	private int idForecast;
	
	/**
	 * Zero. It serves as the first index of both inner loops, the list index of the first search
	 * row, the initial optimistic-lock value and the argument of the XML format message.
	 */
	private static final int _INPUT = 0;
	/**
	 * Error code carried by every CenBusinessRuleException this service throws.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/***********************************************************************************************
	 * Method used on the stategy design pattern
	 * @param object ExecuteObject containing a ICenOpePdpImportForecastRequest request
	 * @throws CenBusinessRuleException
	 **********************************************************************************************/
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}
	/**
	 * Method getResult wraps the result
	 * @param object ExecuteObject containing the Result (Exception or not)
	 * @return Result
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result;
		// Returns what executeBusinessImpl stored as the business object, so it holds the result
		// only after a successful executeBusiness.
		result = (Result)object.getBusinessObject();
		return result;
	}
	/**
	 * Stores the imported values of each cause and period in the database
	 * @param object ExecuteObject containing a ICenOpePdpImportForecastRequest request;
	 * the ICenOpePdpImportForecastResult result is set as its business object
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		// The cast runs before the try block, so a request of another class throws
		// ClassCastException instead of a CenBusinessRuleException.
		CenOpePdpImportForecastRequestDOMImpl inIn = (CenOpePdpImportForecastRequestDOMImpl) object
				.getRequest();
		CenOpePdpImportForecastResultDOMImpl outOut = null;
		Log	logInstance = Log.getInstance();
		CenOpeRqHeaderData header = null;
		ResourceBundle errorBundle = null;
		
		ICenOpePdpImportForecastRequest.Forecast fc = null;
		ICenOpePdpImportForecastRequest.Forecast.Derivation.Causas causas = null;
		ICenOpePdpImportForecastRequest.Forecast.Derivation.Causas.Periods periods = null;
		long year = 0;
		long rs = 0;
		String derivationCode = null;
		String strTipoCausa = null;
		ICenOpePdpImportForecastRequest.Forecast.Derivation.Causas.Periods.Period period = null;
		int ver = 0;
		boolean insertFc = false;
		
		try {
			header=new CenOpeRqHeaderData(inIn,object.getConnection());
			fc = inIn.getForecast();
			errorBundle = object.getBundle();
			header.setErrBundle(errorBundle);
			
			outOut = new CenOpePdpImportForecastResultDOMImpl();
			outOut.setUser(object.getRequest().getUser());
			// Return starts at 0 and is raised to 1 only after every derivation has been written.
			outOut.setReturn(rs);
			// Validation runs before this class reads or writes any row, so a missing field stops
			// the import before any insert.
			inIn.validateMandatoryFields();
			year = fc.getYear();
			for (int i = 0; i < fc.getDerivationCount(); i++){
				derivationCode = fc.getDerivation(i).getDerivationCode();
				// The version is one above the highest version stored for this element and year,
				// so a repeated import of a year is kept as a new version.
				ver = checkExistenceReport(header,year,getIdForecast(header,derivationCode));
				causas = fc.getDerivation(i).getCausas();
				// Each entry j is one cause with its own list of periods, and each period becomes
				// one value row.
				for (int j = 0; j < causas.getPeriodsCount(); j++){
					periods = causas.getPeriods(j);
					for (int k = 0; k < periods.getPeriodCount(); k++){
						period = periods.getPeriod(k);
						// The cause type depends only on the cause group, yet it is looked up
						// again for each period. When nothing matches, it is null and is stored as
						// null on the value row.
						strTipoCausa = getTipoCausa(header,periods.getCausa());
						// The header is created only when j and k are both 0, the first period of
						// the first cause group, and every later value row of the derivation uses
						// its id. The first cause group therefore needs at least one period for a
						// header to be written for that derivation.
						if (j == _INPUT && k ==_INPUT){
							insertFc = true;
						}else{
							insertFc = false;
						}	
						// The element id is queried again for each period, with the same
						// derivation code as for the version.
						insertDatabase(header,period,year,ver,getIdForecast(header,derivationCode),strTipoCausa, insertFc);
					}
				}
			}
			rs = 1;
			outOut.setReturn(rs);	
			// The commit follows the last insert of the last derivation, so one failing row
			// prevents this method from committing any of the import.
			object.commit();
			object.setBusinessObject(outOut);
			
		} catch (BusinessRuleException ex){
			// Each catch turns the failure into a CenBusinessRuleException with code -100 and a
			// message from the execution bundle. Only the InvalidRequest message is formatted,
			// with 0 as its argument.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} catch (InvalidRequest e) {
			String key = "InvalidXMLFormat";
			String message = String_helper.format(object.getBundleValue("InvalidXMLFormat"), Integer.valueOf(_INPUT));
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", message);
		} catch (InvalidResult e) {
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", message);
		} catch (MissingMandatoryFieldException e) {
			// Only missing-field and SQL failures are logged, with the current timestamp, before
			// conversion.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", message);	
		} catch (InvalidValueFormatException e) {
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", message);		
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue("ErrorWhileOperatingDatabase");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", message);		
		}
		
	}
	/*****************************************************************************
	 * Method checkExistenceReport: is in order to check if There is already data for the year consulted
	 * @param h
	 * @param year
	 * @param idForecast
	 * @return Version Number
	 * @throws SQLException
	 ****************************************************************************/
	private int checkExistenceReport(CenOpeRqHeaderData h, long year, int idForecast) throws SQLException{
		CenopePdpPerdidaEstadistica pCenopePdpPerdidaEstadistica = null;
		int version = 1;
		
		List derivationList = null;
		String sWhere = "ID_SECUENCIAL_ELEMENTOS = " + idForecast + 
						" AND ANIO = " +year;
		// Rows are ordered by NUM_VERSION descending, so element 0 is the latest. For example,
		// stored versions 1 to 4 give 5, and an empty list keeps 1.
		derivationList = CenopePdpPerdidaEstadistica.search(h.getConn(),sWhere, "NUM_VERSION DESC");
		
		if (derivationList.size()> 0){
			pCenopePdpPerdidaEstadistica = (CenopePdpPerdidaEstadistica)derivationList.get(0);
			version = (int)pCenopePdpPerdidaEstadistica.getNumVersion() + 1;
		}
		return version;
	}
	/*****************************************************************************
	 * Method getIdForecast: of the element
	 * @param h
	 * @param derivationCode
	 * @return id secuencial elementos
	 * @throws SQLException
	 ***************************************************************************/
	private int getIdForecast(CenOpeRqHeaderData h, String derivationCode) throws SQLException{
		
		// Takes the first element whose COD_FUNCIONAL matches. An unknown code leaves the list
		// empty, and get(0) then throws IndexOutOfBoundsException, which is unchecked and
		// propagates past the catch blocks of executeBusinessImpl.
		List vElementos = CenbdeElementos.search(
							h.getConn(),
							"COD_FUNCIONAL = '" + escapeSql(derivationCode) + "'",
							null);
		CenbdeElementos pElemento = (CenbdeElementos) vElementos.get(_INPUT);
		return (int)pElemento.getIdSecuencialElementos();
	}
	/*****************************************************************************
	 * Method getTipoCausa: is to obtain the type of causa
	 * @param h
	 * @param causa
	 * @return code of the cause type, or null if none is found
	 * @throws SQLException
	 ***************************************************************************/
	private String getTipoCausa(CenOpeRqHeaderData h, String causa) throws SQLException{
		List vTiposCausas = null;
		String strTipoCausa = null;
		CenbdtTabla pTipoCausa = null;
		// Matches rows of the fixed IDTAB table whose description equals the cause text and whose
		// language is either the user's language code, uppercased, or unset. Both inserted values
		// are quote-escaped.
		vTiposCausas = CenbdtTabla.search(h.getConn(),
					"IDTAB = 'O8F' AND (" +
					"COD_IDIOMA = '" + escapeSql(h.getLanguage().getLanguageCode().toUpperCase()) + "' OR " +
					"COD_IDIOMA IS NULL) AND " +
					"DES = '" + escapeSql(causa) + "'", "");
		// Only the first returned row is used, and an empty result returns null rather than
		// throwing.
		if (!vTiposCausas.isEmpty()){
			pTipoCausa = (CenbdtTabla)vTiposCausas.get(_INPUT);
			strTipoCausa = pTipoCausa.getCod();
		}
		return strTipoCausa;
	}
	/**
	 * Doubles the single quotes of a value placed inside a quoted SQL literal
	 */
	private static String escapeSql(String value) {
		// Doubling each quote keeps the value inside its SQL literal, for example A'B becomes
		// A''B. Null stays null and is concatenated as the text null.
		return value == null ? null : value.replace("'", "''");
	}
	/*****************************************************************************
	 * Method insertDatabase; should insert the values in the data base
	 * @param h
	 * @param period
	 * @param year
	 * @param ver
	 * @param idSecElementos
	 * @param strTipoCausa
	 * @param insertDS
	 * @throws SQLException
	 * @throws InvalidRequest
	 ***************************************************************************/
	private void insertDatabase(CenOpeRqHeaderData h,
								ICenOpePdpImportForecastRequest.Forecast.Derivation.Causas.Periods.Period period, 
								long year,
								int ver,
								int idSecElementos, 
								String strTipoCausa,
								boolean insertDS) throws SQLException, InvalidRequest
								{
		
		CenopePdpPerdidaEstadistica pCenopePdpPerdidaEstadistica = new CenopePdpPerdidaEstadistica();
		CenopePdpPerdidaEstVal pCenopePdpPerdidaEstVal = new CenopePdpPerdidaEstVal();
		Timestamp dtFechaActual = new Timestamp(System.currentTimeMillis());
	    Calendar calendarTS = Calendar.getInstance();
		// The request month is 1-based and Calendar months are 0-based, so year 2021 month 12
		// becomes 1 December 2021 00:00:00 in the default time zone.
		calendarTS.set((int)year,(int)period.getMonth()-1,1,0,0,0);
		// set() does not touch milliseconds, which still hold the getInstance time, so they are
		// cleared to get an exact month start.
		calendarTS.set(Calendar.MILLISECOND, 0);
		Timestamp fechaTS = new Timestamp(calendarTS.getTimeInMillis());
		if (insertDS) {
			// newId assigns the header id before the insert, so the field can hold it for this and
			// the later value rows.
			pCenopePdpPerdidaEstadistica.newId(h.getConn());
			idForecast = (int)pCenopePdpPerdidaEstadistica.getIdPerdidaEstadistica();
			pCenopePdpPerdidaEstadistica.setAnio(year);	
			pCenopePdpPerdidaEstadistica.setIdSecuencialElementos(idSecElementos);
			pCenopePdpPerdidaEstadistica.setNumVersion(ver);
			pCenopePdpPerdidaEstadistica.setUpdateProgram(_UPDATE_PROGRAM);
			pCenopePdpPerdidaEstadistica.setUpdateUser(Long.toString(h.getUser().getId()));
			pCenopePdpPerdidaEstadistica.setOptimistLock(_INPUT);
			pCenopePdpPerdidaEstadistica.setCreateDateTs(dtFechaActual);
		}
		pCenopePdpPerdidaEstVal.newId(h.getConn());
		// The field holds the id from the last header created, which belongs to the derivation
		// being processed when its first period was written first.
		pCenopePdpPerdidaEstVal.setIdPerdidaEstadistica(idForecast);	
		pCenopePdpPerdidaEstVal.setFechaTs(fechaTS);
		pCenopePdpPerdidaEstVal.setValor(period.getForecastValue());
		// The cause type code from getTipoCausa, possibly null, is what separates the rows of
		// different causes for the same month.
		pCenopePdpPerdidaEstVal.setIdTipoCausa(strTipoCausa);
		pCenopePdpPerdidaEstVal.setUpdateUser(Long.toString(h.getUser().getId()));
		pCenopePdpPerdidaEstVal.setOptimistLock(_INPUT);
		pCenopePdpPerdidaEstVal.setUpdateProgram(_UPDATE_PROGRAM);
		pCenopePdpPerdidaEstVal.setCreateDateTs(dtFechaActual);
		pCenopePdpPerdidaEstVal.setUpdateDateTs(dtFechaActual);
		// The header is inserted before its value row, because the value row refers to the header
		// id.
		if (insertDS) 
			pCenopePdpPerdidaEstadistica.insert(h.getConn());
		pCenopePdpPerdidaEstVal.insert(h.getConn());
		
	}
	
}
