/*
 * Imports delta storage values from a request. For each derivation it resolves the element id from
 * the derivation code, picks the next version number for that element and year, and writes one
 * header row plus one value row per period. executeBusinessImpl drives the loops,
 * checkExistenceReport and getIdDeltaStorage do the lookups, and insertDatabase writes the rows.
 * The header id is kept in an instance field between insertDatabase calls, so the first period of
 * each derivation must be written before the others. All rows are committed once at the end, and
 * the result reports 1 only when every row was inserted.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpDeltaStorVal;
import com.cydenex.ocen.operacion.persistence.CenopePdpDeltaStorage;
import com.cydenex.ocen.operacion.servlets.CenOpePdpImportDeltaStorageRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdpImportDeltaStorageResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpImportDeltaStorageRequest;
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

public class CenOpePDPImportDelta extends CenOpeStandardService {

	/**
	 * Written as the update program on every header and value row this class inserts.
	 */
	private static final String _UPDATE_PROGRAM = "com.cydenex.ocen.operacion.domain.CenOpePDPImportDelta.insertDatabase";
	
	// Id of the last inserted delta storage header; the following value rows refer to it
	private int idDeltaStorage;
	
	/**
	 * Zero. It serves as the index of the first period, the list index of the first search row,
	 * the initial optimistic-lock value and the argument of the XML format message.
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
	 * @param object ExecuteObject containing a ICenOpePdpImportDeltaStorageRequest request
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
		// Returns whatever executeBusinessImpl stored as the business object, so it holds the
		// result only after a successful executeBusiness.
		result = (Result)object.getBusinessObject();
		return result;
	}
	/**
	 * Stores the imported values of each period in the database
	 * @param object ExecuteObject containing a ICenOpePdpImportDeltaStorageRequest request;
	 * the ICenOpePdpImportDeltaStorageResult result is set as its business object
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		// The cast runs before the try block, so a request of another class throws
		// ClassCastException instead of a CenBusinessRuleException.
		CenOpePdpImportDeltaStorageRequestDOMImpl inIn = (CenOpePdpImportDeltaStorageRequestDOMImpl) object
				.getRequest();
		CenOpePdpImportDeltaStorageResultDOMImpl outOut = null;
		Log	logInstance = Log.getInstance();
		CenOpeRqHeaderData header = null;
		ResourceBundle errorBundle = null;
		
		ICenOpePdpImportDeltaStorageRequest.DeltaStorage dS = null;
		ICenOpePdpImportDeltaStorageRequest.DeltaStorage.Derivation.Periods periods = null;
		long year = 0;
		long rs = 0;
		String derivationCode = null;
		int ver = 0;
		boolean insertDS = false;
		
		try {
			// The header pairs the request with the execution connection, and every lookup and
			// insert below goes through its getConn().
			header=new CenOpeRqHeaderData(inIn,object.getConnection());
			dS = inIn.getDeltaStorage();
			errorBundle = object.getBundle();
			header.setErrBundle(errorBundle);
			
			outOut = new CenOpePdpImportDeltaStorageResultDOMImpl();
			outOut.setUser(object.getRequest().getUser());
			// Return starts at 0 and is raised to 1 only after every derivation has been written.
			outOut.setReturn(rs);
			// Validation runs before this class reads or writes any row, so a missing field stops
			// the import before any insert.
			inIn.validateMandatoryFields();
			year = dS.getYear();
			for (int i = 0; i < dS.getDerivationCount(); i++){
				derivationCode = dS.getDerivation(i).getDerivationCode();
				// The version is one above the highest version already stored for this element and
				// year, so importing a year again adds a new version beside the old rows.
				ver = checkExistenceReport(header,year,getIdDeltaStorage(header,derivationCode));
				periods = dS.getDerivation(i).getPeriods();
				for (int j = 0; j < periods.getPeriodCount(); j++){
					// Only period index 0 creates the header row, and later periods reuse its id
					// through the idDeltaStorage field. A derivation with no periods writes
					// nothing.
					if (j == _INPUT){
						insertDS = true;
					}else{
						insertDS = false;
					}	
					// The element id is looked up again for every period, with the same derivation
					// code as above.
					insertDatabase(header,periods.getPeriod(j),year,ver,getIdDeltaStorage(header,derivationCode),insertDS);
				}
			}
			rs = 1;
			outOut.setReturn(rs);	
			// The commit is reached only after all inserts succeed, and any exception leaves this
			// method before it.
			object.commit();
			object.setBusinessObject(outOut);
			
		} catch (BusinessRuleException ex){
			// Each catch turns the failure into a CenBusinessRuleException with code -100 and a
			// message from the execution bundle. Only the InvalidRequest message is formatted,
			// with _INPUT (0) as its argument.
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
	 * @param idDeltaStorage
	 * @return Version Number
	 * @throws SQLException
	 ****************************************************************************/
	private int checkExistenceReport(CenOpeRqHeaderData h, long year, int idDeltaStorage) throws SQLException{
		CenopePdpDeltaStorage pCenopePdpDeltaStorage = null;
		int version = 1;
		
		List derivationList = null;
		String sWhere = "ID_SECUENCIAL_ELEMENTOS = " + idDeltaStorage + 
						" AND ANIO = " +year;
		// Rows come back ordered by NUM_VERSION descending, so element 0 holds the highest
		// version. For example, stored versions 1 and 2 give 3, and no rows give 1.
		derivationList = CenopePdpDeltaStorage.search(h.getConn(),sWhere, "NUM_VERSION DESC");
		
		if (derivationList.size()> 0){
			pCenopePdpDeltaStorage = (CenopePdpDeltaStorage)derivationList.get(0);
			version = (int)pCenopePdpDeltaStorage.getNumVersion() + 1;
		}
		return version;
	}
	/*****************************************************************************
	 * Method getIdDeltaStorage: of the element
	 * @param h
	 * @param derivationCode
	 * @return id secuencial elementos
	 * @throws SQLException
	 ***************************************************************************/
	private int getIdDeltaStorage(CenOpeRqHeaderData h, String derivationCode) throws SQLException{
		
		// Uses the first element whose COD_FUNCIONAL matches. An unknown code yields an empty
		// list, and get(0) then throws IndexOutOfBoundsException, which is unchecked and
		// propagates past the catch blocks of executeBusinessImpl.
		List vElementos = CenbdeElementos.search(
							h.getConn(),
							"COD_FUNCIONAL = '" + escapeSql(derivationCode) + "'",
							null);
		CenbdeElementos pElemento = (CenbdeElementos) vElementos.get(_INPUT);
		return (int)pElemento.getIdSecuencialElementos();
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
	 * @param insertDS
	 * @throws SQLException
	 * @throws InvalidRequest
	 ***************************************************************************/
	private void insertDatabase(CenOpeRqHeaderData h,
								ICenOpePdpImportDeltaStorageRequest.DeltaStorage.Derivation.Periods.Period period, 
								long year,
								int ver,
								int idSecElementos, 
								boolean insertDS) throws SQLException, InvalidRequest
								{
		
		CenopePdpDeltaStorage pCenopePdpDeltaStorage = new CenopePdpDeltaStorage();
		CenopePdpDeltaStorVal pCenopePdpDeltaStorVal = new CenopePdpDeltaStorVal();
		Timestamp dtFechaActual = new Timestamp(System.currentTimeMillis());
	    Calendar calendarTS = Calendar.getInstance();
		// The request month is 1-based and Calendar months are 0-based, so year 2020 month 3
		// becomes 1 March 2020 00:00:00 in the default time zone.
		calendarTS.set((int)year,(int)period.getMonth()-1,1,0,0,0);
		// set() does not touch milliseconds, which still hold the getInstance time, so they are
		// cleared to get an exact month start.
		calendarTS.set(Calendar.MILLISECOND, 0);
		Timestamp fechaTS = new Timestamp(calendarTS.getTimeInMillis());
		if (insertDS) {
			// newId assigns the header id before the insert, so it can be kept in the field for
			// this and the derivation's later value rows.
			pCenopePdpDeltaStorage.newId(h.getConn());
			idDeltaStorage = (int)pCenopePdpDeltaStorage.getIdDeltaStorage();
			pCenopePdpDeltaStorage.setAnio(year);	
			pCenopePdpDeltaStorage.setIdSecuencialElementos(idSecElementos);
			pCenopePdpDeltaStorage.setNumVersion(ver);
			pCenopePdpDeltaStorage.setUpdateProgram(_UPDATE_PROGRAM);
			pCenopePdpDeltaStorage.setUpdateUser(Long.toString(h.getUser().getId()));
			pCenopePdpDeltaStorage.setOptimistLock(_INPUT);
			pCenopePdpDeltaStorage.setCreateDateTs(dtFechaActual);
		}
		pCenopePdpDeltaStorVal.newId(h.getConn());
		pCenopePdpDeltaStorVal.setIdDeltaStorage(idDeltaStorage);	
		pCenopePdpDeltaStorVal.setFechaTs(fechaTS);
		pCenopePdpDeltaStorVal.setValor(period.getDeltaValue());
		pCenopePdpDeltaStorVal.setUpdateUser(Long.toString(h.getUser().getId()));
		pCenopePdpDeltaStorVal.setOptimistLock(_INPUT);
		pCenopePdpDeltaStorVal.setUpdateProgram(_UPDATE_PROGRAM);
		pCenopePdpDeltaStorVal.setCreateDateTs(dtFechaActual);
		pCenopePdpDeltaStorVal.setUpdateDateTs(dtFechaActual);
		// The header is inserted before its value row, because the value row refers to the header
		// id.
		if (insertDS) 
			pCenopePdpDeltaStorage.insert(h.getConn());
		pCenopePdpDeltaStorVal.insert(h.getConn());
		
	}
}
