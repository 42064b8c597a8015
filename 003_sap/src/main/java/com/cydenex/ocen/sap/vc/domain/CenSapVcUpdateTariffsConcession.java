/*
 * Applies a batch of tariff changes from a request to concession rows. Each request record's
 * concession is read by id, its three rates (and the additional regional rate when supplied) are
 * overwritten, audit fields are stamped, and the row is updated with the request's optimistic lock
 * value. After every record is processed the work is committed, and a result carrying a done flag
 * is stored on the ExecuteObject. executeBusiness turns persistence, SQL and XML-format failures
 * into CenBusinessRuleException; getResult returns what executeBusiness stored, so it depends on
 * that call having run first.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcession;
import com.cydenex.ocen.sap.vc.servlets.CenSapVcUpdateTariffsConcessionRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapVcUpdateTariffsConcessionResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapVcUpdateTariffsConcessionRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

import java.sql.Date;
import java.sql.SQLException;


public class CenSapVcUpdateTariffsConcession extends CenSapStandardService{

	/**
	 * These keys serve both as the exception key and as the lookup key for the localized message
	 * through getBundleValue; _TABLE_NAME is inserted into the message text unchanged.
	 */
	private static final String _CORRUPTED_REGISTER = new String ("CorruptedRegister");
	private static final String _TABLE_NAME = new String ("CENSAP_VC_CONCESSION");
	private static final String _CANT_MAKE_ACTION_IN_TABLE = new String ("CantMakeTheActionInTable");
	private static final String _MODIFY = new String ("Modify");
	private static final String _INVALID_XML_FORMAT = new String ("InvalidXMLFormat");

	/**
	 * Passed as the format argument of the invalid XML message, for request and result failures
	 * alike.
	 */
	private static final int _INPUT = 0;
	/**
	 * Every converted exception from this service carries this code.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	public String toString(){

		return (ObjectAnalyzer.toString (this, false, true));
	}

	protected void executeBusiness(ExecuteObject exObj) throws CenBusinessRuleException {		

		try{

			// Each checked failure below is rethrown as CenBusinessRuleException with the original
			// exception attached, so nothing escapes unconverted except CenBusinessRuleException
			// itself.
			executeBusinessImp(exObj);
		
		}catch(GcgcCorruptedRegisterException exception1) {

			String exceptionKey = _CORRUPTED_REGISTER;
			String exceptionMsg = exObj.getBundleValue(_CORRUPTED_REGISTER);
			throw (Exception_helper.convertToCenBusinessRuleException (exception1, _ERROR_BUSSINES_CODE, exceptionKey, exceptionMsg));

		} catch(SQLException exception2){

			String action = _MODIFY;		
			String exceptionKey = _CANT_MAKE_ACTION_IN_TABLE;
			// The message is the bundle template filled with the localized "Modify" action and the
			// table name.
			String exceptionMsg = String_helper.format (exObj.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), 
																																										 exObj.getBundleValue(action), _TABLE_NAME);
			throw (Exception_helper.convertToCenBusinessRuleException (exception2, _ERROR_BUSSINES_CODE, exceptionKey, exceptionMsg));
			
		} catch (InvalidRequest invalidRequest){
			
			String exceptionKey = _INVALID_XML_FORMAT;
			String exceptionMsg = String_helper.format (exObj.getBundleValue(_INVALID_XML_FORMAT), new Integer (_INPUT));
			throw (Exception_helper.convertToCenBusinessRuleException (invalidRequest, _ERROR_BUSSINES_CODE, exceptionKey, exceptionMsg));
			
		} catch (InvalidResult invalidResult){
			
			// An invalid result is reported with the same key and argument as an invalid request.
			String exceptionKey = _INVALID_XML_FORMAT;
			String exceptionMsg = String_helper.format (exObj.getBundleValue(_INVALID_XML_FORMAT), new Integer (_INPUT));
			throw (Exception_helper.convertToCenBusinessRuleException (invalidResult, _ERROR_BUSSINES_CODE, exceptionKey, exceptionMsg));
		}		
	}

	private static void executeBusinessImp(ExecuteObject exObj)
	throws InvalidRequest, CenBusinessRuleException, SQLException, CenBusinessRuleException, GcgcCorruptedRegisterException, SQLException, InvalidResult{
		
		// The cast requires the request to be the DOM implementation; any other request type fails
		// with ClassCastException.
		CenSapVcUpdateTariffsConcessionRequestDOMImpl request = (CenSapVcUpdateTariffsConcessionRequestDOMImpl) exObj.getRequest();

		ICenSapVcUpdateTariffsConcessionRequest.RegList RegistrosBajaBloqueo = request.getRegList();
	
		int size = RegistrosBajaBloqueo.getRegCount();
		CensapVcConcession concession = null;	
		String program = CenSapVcUpdateTariffsConcession.class.getName();
		// The class name and the requesting user's id are stamped on every row updated in this
		// call.
		String user = String.valueOf(exObj.getRequest().getUser().getId());	
		
		// Stays false when the request has no records.
		boolean wellDone = false;
		// Only applied when the current record's ADICREG is non-null, so a value left from an
		// earlier record never reaches a later row.
		double adicReg = 0;
		
		for (int i=0; i<size; i++) {
			
			long idCocesion     = RegistrosBajaBloqueo.getReg(i).getIdCocesion();
			double rateOutCoast = RegistrosBajaBloqueo.getReg(i).getRIV();
			double rateOutBin   = RegistrosBajaBloqueo.getReg(i).getBIN();
			double rateCanPub   = RegistrosBajaBloqueo.getReg(i).getCD();
			if (RegistrosBajaBloqueo.getReg(i).getADICREG()!=null)
				adicReg = RegistrosBajaBloqueo.getReg(i).getADICREG().doubleValue();
			
			long optimistLock   = RegistrosBajaBloqueo.getReg(i).getOptimistLock();
		
			concession = new CensapVcConcession();
		
			// The read result replaces the freshly constructed instance.
			concession = CensapVcConcession.read(exObj.getConnection(), idCocesion);

			concession.setRateOutCoast(rateOutCoast);
			concession.setRateOutBim(rateOutBin);
			concession.setRateCanPub(rateCanPub);
			// A null ADICREG leaves the stored additional regional rate as it was.
			if (RegistrosBajaBloqueo.getReg(i).getADICREG()!=null)
				concession.setAdditionalRegional(adicReg);
			concession.setUpdateProgram(program);
			concession.setUpdateUser(user);
			concession.setUpdateDateExtended(new Date (new java.util.Date().getTime()));
			// The lock value comes from the request, not from the row just read.
			concession.setOptimistLock(optimistLock);
		
			// Overwritten on each pass, so the reported flag is the return value of the last
			// update only.
			wellDone = concession.update(exObj.getConnection());
		}
		
		// The commit is reached only after all records are updated; an exception on any record
		// skips it.
		exObj.commit();
		CenSapVcUpdateTariffsConcessionResultDOMImpl result = new CenSapVcUpdateTariffsConcessionResultDOMImpl();
		result.setWelldone(String.valueOf(wellDone));
		exObj.setBusinessObject(result);
	}

	protected Result getResult(ExecuteObject exObj) throws CenBusinessRuleException {

		// Returns the result stored by executeBusinessImp; the cast fails if something other than
		// a Result was stored.
		Result result = (Result) exObj.getBusinessObject();

		return (result);
	}	
}
