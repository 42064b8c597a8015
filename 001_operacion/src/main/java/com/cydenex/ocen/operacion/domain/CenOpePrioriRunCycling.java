/*
 * Serves a request that configures priority and cycling. execute loads the error bundle for the
 * request's language and country, takes a pooled connection with autocommit off, runs the method
 * matching the method name, and commits. In its finally block it rolls back and frees the
 * connection. cenOpeConfigPrioriRunCycling validates the request and delegates to
 * CenOpePrioriRunCyclingHelper, reporting the helper's boolean as the result's ok flag. Each
 * caught failure is logged and rethrown as a BusinessRuleException with code -100 and a message
 * taken from the bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpePrioriRunCyclingHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePrioriPreavisoINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePrioriPreavisoResultDOMImpl;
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

/**
 * Keeps no per-request state: each execute call obtains and frees its own connection.
 */
public class CenOpePrioriRunCycling implements Service {

	/**
	 * Implementación del método <code>execute</code> de la interfaz
	 * <code>Service</code>.
	 * 
	 * @param request
	 *            Solicitud del servlet.
	 * @exception BusinessRuleException
	 *                Si se produce algún error de base de datos o en la
	 *                información dada por parámetro.
	 *                
	 * @return Objeto con la respuesta al servlet correspondiente.
	 */
	public Result execute(Request request) throws BusinessRuleException,
	        InvalidResult, InvalidRequest {
		// Assigned only when the method name is CenOpeConfigPrioriRunCycling.
		Result rs = null;
		Language language = request.getLanguage();
		Country country = request.getCountry();
		Method method = request.getMethod();
		String methodName = null;
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
		String dB = null;
		
		// The bundle is loaded first because every catch block below casts it to
		// CenOpeResourceBundle to build its message.
		try {		
			// Obtención de la persistencia de etiquetas con el lenguaje.
			errorBundle = ResourceBundle.getBundle(szBundleClassName,
										new Locale(language.getLanguageCode(),
										           country.getCountryCode()));
			
			// Obtenemos el nombre de la base de datos.
			dB = CenFilePropertiesHelper.getProfileNameOPE(
			        							errorBundle);
	
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(dB, this.getClass().getName());
			// With autocommit off, everything the helper writes belongs to one transaction, which
			// is committed at the end of the try block.
			conn.setAutoCommit(false);
			
			// Obtenemos el objeto Method para realizar el switch.
			methodName = method.getMethodName();

			// Ejecutamos el método solicitado.
			if( methodName.compareTo(
					"CenOpeConfigPrioriRunCycling") == 0){
				rs = cenOpeConfigPrioriRunCycling(request, conn, errorBundle);
			}
			// The commit precedes the rollback in the finally block, so on success that rollback
			// has nothing left to undo; on an exception it discards the uncommitted writes.
			conn.commit();
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100L);

		} catch (InvalidValueFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100L);

		} catch (SQLException e) {
			Object[] errores = { e.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The SQLException text is passed as a format argument of the
			// "ErrorWhileOperatingDatabase" message.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);

					
		} catch (BusinessRuleException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// A BusinessRuleException raised by the helper is rethrown as it is, keeping its own
			// message and code.
			throw e;		

		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(
					((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),
			        -100L);

		} catch (GcgcCorruptedRegisterException e) {
			Object[] errores = { e.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
				
		} finally {
			// Liberamos la conexión.
			if ((conn != null) && (dB != null)) {
				try {
					conn.rollback();
				} catch (SQLException e) {
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				// Freed under the same database name and class name used to obtain it from the
				// pool.
				dbPool.freeConnection(dB, this.getClass().getName(), conn);
				conn = null;
			}
		}

		// Seteamos el método en la respuesta.
		rs.setMethod(method);

		return rs;
	}


	private Result cenOpeConfigPrioriRunCycling(
			Request request, Connection con, ResourceBundle errorBundle
	)
    throws InvalidRequest, MissingMandatoryFieldException,
    	   InvalidValueFormatException,SQLException, GcqsQuerySystemException,
    	   BusinessRuleException, GcgcCorruptedRegisterException,
    	   InvalidResult {
	
		CenOpePrioriPreavisoINRequestDOMImpl prioriRunCyclingRequest = null;
		CenOpePrioriPreavisoResultDOMImpl rs = new CenOpePrioriPreavisoResultDOMImpl();
		// The header wraps the request and the connection so the helper can read both.
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);
	
		// Obtenemos los datos pasados por parámetro.
		prioriRunCyclingRequest = (CenOpePrioriPreavisoINRequestDOMImpl) request;
	
		// Validamos que los campos obligatorios vienen informados
		prioriRunCyclingRequest.validateMandatoryFields();
	
		// Configuramos prioridad y ciclado e informamos el resultado
		if ( CenOpePrioriRunCyclingHelper.setConfigPrioriAndCycling(con,
				prioriRunCyclingRequest, errorBundle, header)
		) {
			// A false return from the helper is reported through the ok flag instead of being
			// thrown, so the transaction is still committed.
			rs.setOk(true);
		} else {
			rs.setOk(false);
		}
	
		return rs;
		
	}

	/**
	 * Persistencia de etiquetas.
	 */
	private static final String szBundleClassName =
								"com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/**
	 * Etiqueta para la excepciones.
	 */
	private static final String szliteralError = "]: Error [";
	
	/**
	 * Log de error.
	 */
	private static final Log logInstance = Log.getInstance();

}
