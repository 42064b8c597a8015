/*
 * Handles an anomaly-configuration update request as a single database transaction. execute loads
 * a localized message bundle for the request's language and country, takes a pooled connection for
 * the profile given by CenFilePropertiesHelper, and turns off autocommit. updateAnomalia then
 * validates the request, loads it into a CenOpeConfAnomaliaData and passes it to
 * CenOpeConfAnomaliaHelper. Helper codes -1 and -2 become BusinessRuleExceptions; otherwise the
 * work is committed and a result whose Set value is true is returned. Checked failures are logged
 * and rethrown as BusinessRuleExceptions with code -100, and the finally block rolls back and
 * releases the connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeConfAnomaliaData;
import com.cydenex.ocen.operacion.persistence.CenOpeConfAnomaliaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigAnom;
import com.cydenex.ocen.operacion.servlets.CenOpeConfAnomUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfAnomUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfAnomUpdateResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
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
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeConfAnomalia implements Service
{
	/** Nombre del bundle de mensajes. */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/** Instancia para la traza de la aplicación */
	private Log logInstance = Log.getInstance() ; 

	public Result execute(Request request)
		throws BusinessRuleException, InvalidResult, InvalidRequest {

		int iopcion=-1;
		int iret=0;
		Result rs=null;
		Language language = request.getLanguage();
		Country country = request.getCountry();

		Method method = request.getMethod() ;
		String methodName = null;

		Pool dbPool = null;
		Connection conn = null;
		String DB = null;
		ResourceBundle errorBundle = null;

	    // The bundle is loaded first because every catch below reads its messages from it. The
	    // profile name kept in DB lets the finally block free the connection under the same name
	    // it was taken with.
	    try{
	    	/* Recuperación del fichero de mensajes */
	    	errorBundle = ResourceBundle.getBundle(
	    	 _szBundleClassName,
	    	 new Locale(language.getLanguageCode(),
	    	 country.getCountryCode()));

		   /* Recuperación de la conexión con BBDD */
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
		   	dbPool = Pool.getInstance();

//		   	 La conexión se obtiene con el nombre del perfil especificado.
		   	conn = dbPool.getConnection(DB,(this.getClass()).getName());
		   	/* Nos desconectamos del modo autocommit */
		   	 conn.setAutoCommit(false);

			methodName = method.getMethodName() ;


			//DECLARACION DE LAS ESTRUCTURAS DE TRABAJO.
			CenOpeConfAnomaliaData estructura_trabajo = null;

				// Any method name other than updateAnomalia leaves iret at 0, so the empty
				// transaction is still committed and the success result is built.
				estructura_trabajo = new CenOpeConfAnomaliaData();

			//Seleccion de la opción de trabajo a realizar segun el valor recibido por parametro

			if (methodName.compareTo("updateAnomalia") == 0)
				iret = updateAnomalia(conn, request, estructura_trabajo);
		 
		

		 // Both codes come from the helper. The exception thrown here is caught by the
		 // BusinessRuleException handler below, which logs and rethrows it. Because commit is
		 // skipped, the rollback in finally discards the update.
		 if(iret == -1)
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertShiftOver"), -100);
		 else
			if(iret == -2)
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantInsertShift"), -100);

			/* Realizamos el commit de la transacción */
			conn.commit();
			
		// The result carries no data from the update, only a Set element whose value is true.
		rs = new CenOpeConfAnomUpdateResultDOMImpl();
		ICenOpeConfAnomUpdateResult.Set salida = new ICenOpeConfAnomUpdateResult.Set();
		salida.setValue(true);
		((CenOpeConfAnomUpdateResultDOMImpl) rs).setSet(salida);
			
		}catch (MissingMandatoryFieldException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}catch (InvalidValueFormatException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}catch (InvalidResult e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The InvalidXMLFormat message is formatted with one argument, the Integer 1.
			Object[] errores = new Object[1];
			errores[0] = new Integer(1);
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores), -100);
		}catch (java.lang.IllegalArgumentException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TimeConverse"), -100);
		}catch (BusinessRuleException e){
			// Business errors, including the two raised from iret above, pass through unchanged
			// apart from the log line.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		}catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}catch (SQLException e) {
			// Unlike the other handlers, this one passes the SQL error text as the message
			// argument, so it appears in the localized text.
			Object[] errores = new Object[1];
			errores[0] = e.toString();			
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
	    }finally{
	    	// Rollback runs on every exit; after a successful commit it has nothing to discard.
	    	// Autocommit is switched back on before the connection is freed, so it returns to the
	    	// pool in the JDBC default mode. A failure here is only logged, so it does not replace
	    	// an exception already being thrown.
	    	if(conn != null){
	    		try{
	    			conn.rollback();
	    			conn.setAutoCommit(true);
	    		}catch(SQLException e){
	    			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	    		}
		        if(DB != null)
		        	dbPool.freeConnection(DB,(this.getClass()).getName(), conn);
	    	}
			conn = null;
		}
	    
	    // Every catch rethrows, so rs has been set whenever this line runs.
	    rs.setMethod(method);		
		return rs;
	}
	/**
	 * Validates the request before chargeData fills the working structure from it and from the
	 * header built on the same connection. Returns the helper's code unchanged, and execute treats
	 * -1 and -2 as errors. The cast requires the request to be a
	 * CenOpeConfAnomUpdateRequestDOMImpl.
	 */
	private int updateAnomalia(Connection conn, Request request, CenOpeConfAnomaliaData estructura_trabajo)
		throws BusinessRuleException, InvalidRequest, java.lang.IllegalArgumentException,
				InvalidValueFormatException, MissingMandatoryFieldException,
				isf.util.GcqsQuerySystemException, java.sql.SQLException {

		boolean booRet=false;

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
		CenOpeConfAnomUpdateRequestDOMImpl rqb = (CenOpeConfAnomUpdateRequestDOMImpl)request;
		rqb.validateMandatoryFields();
		estructura_trabajo.chargeData(rqb, header);
		int resul = 0;

		
		CenopeRelaConfigAnom registroDb = null;
	resul = CenOpeConfAnomaliaHelper.updateAnomalia(conn,estructura_trabajo);

		return resul;	
}
}
