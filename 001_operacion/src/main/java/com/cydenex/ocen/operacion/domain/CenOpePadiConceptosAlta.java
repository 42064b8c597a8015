/*
 * Serves the concepts-registration request by running its work in one transaction on a pooled
 * connection and returning the result with the request's method attached. execute loads the
 * locale's resource bundle, takes the database profile name from it, opens the connection and
 * dispatches on the method name to cenOpeConfigPadiConceptosAlta before committing. That method
 * validates the request and turns the boolean from CenOpePadiConceptosAltaHelper.updateConcepts
 * into the result's ok flag. Checked failures are logged and rethrown as BusinessRuleException
 * with code -100 and a localized message. Whenever a connection was obtained, the finally block
 * rolls it back and returns it to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpePadiConceptosAltaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePadiListaConceptosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiListaConceptosResultDOMImpl;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpePadiConceptosAlta implements Service {

	/**
	 * Base name passed to ResourceBundle.getBundle; the handlers cast the loaded bundle to
	 * CenOpeResourceBundle to use its getString variants.
	 */
	private final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	// Logger
	private Log logInstance = null;
	
	public CenOpePadiConceptosAlta() {
		this.logInstance = Log.getInstance();
	}


	public Result execute(Request request)
	throws BusinessRuleException, Exception 
	{
		Result rs = null;
		Language language = request.getLanguage();
		Country country = request.getCountry();
		Method method = request.getMethod();
		String methodName = null;
		Pool dbPool = null;
		Connection con = null;
		ResourceBundle errorBundle = null;
		String dB = null;

		try {
			// The bundle locale combines the request's language and country codes, and the same
			// bundle names the database profile used for the pool.
			errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			dB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			con = dbPool.getConnection(dB, getClass().getName());
			// Autocommit is off so the helper's changes stay pending until the commit below.
			con.setAutoCommit(false);
			methodName = method.getMethodName();

			// Only the exact name CenOpePadiConceptosAlta runs the work; compareTo returns 0 only
			// for equal text.
			if (methodName.compareTo("CenOpePadiConceptosAlta") == 0) {
				rs = cenOpeConfigPadiConceptosAlta(request, con, errorBundle);
			}

			con.commit();
		}
		catch(MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// Each handler picks a localized message by key and raises it with code -100.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}
		catch(InvalidValueFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}
		catch(SQLException e) {
			Object[] errores = { e.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The SQL exception text is passed as the format argument of the
			// ErrorWhileOperatingDatabase message.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch(BusinessRuleException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// Business rule failures pass through unchanged after logging.
			throw e;
		}
		catch(GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}
		catch(GcgcCorruptedRegisterException e) {
			Object[] errores = { e.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		finally {
			if (con != null && dB != null) {
				try {
					// After a successful commit the rollback has nothing pending, so it only
					// discards work left by a failure; a rollback error is logged and the
					// connection is still freed.
					con.rollback();
				} catch (SQLException e) {
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				// Returned under the same profile and owner name that were used to obtain it.
				dbPool.freeConnection(dB, getClass().getName(), con);
				con = null;
			}
		}

		rs.setMethod(method);
		return rs;
	}

	private Result cenOpeConfigPadiConceptosAlta(Request request, Connection con, ResourceBundle errorBundle)
	throws InvalidRequest, MissingMandatoryFieldException, InvalidValueFormatException, SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException, InvalidResult
	{
		CenOpePadiListaConceptosRequestDOMImpl prioriRunCyclingRequest = null;
		CenOpePadiListaConceptosResultDOMImpl rs = new CenOpePadiListaConceptosResultDOMImpl();

		// The header is built from the request and connection before the mandatory-field check
		// runs.
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request,con);
		// The request must be the DOM implementation for this cast to succeed.
		prioriRunCyclingRequest = (CenOpePadiListaConceptosRequestDOMImpl) request;
		
		/*Validación de Campos Obligatorios*/
		prioriRunCyclingRequest.validateMandatoryFields();

		// A false return from the helper still yields a result, with ok set to false, and lets
		// execute commit.
		if (CenOpePadiConceptosAltaHelper.updateConcepts(con, prioriRunCyclingRequest, errorBundle, header) ) 
		{ 
			rs.setOk(true); 
		}
		else
		{
			rs.setOk(false);
		}

		return rs;
	}
}
