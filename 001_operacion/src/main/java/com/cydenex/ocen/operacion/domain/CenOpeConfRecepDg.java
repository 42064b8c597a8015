/*
 * Applies an updateRecepDg request as one transaction. execute loads the localized bundle, takes a
 * pooled connection with autocommit off, and for that method validates the request and writes
 * through CenOpeConfRecepDgHelper. It writes the data, then its status, and when the shared switch
 * is on, the communication settings. The work is then committed and a result whose Set value is
 * true is returned. Failures are logged and rethrown as BusinessRuleExceptions with code -100, and
 * the finally block rolls back and frees the connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeConfRecepDgData;
import com.cydenex.ocen.operacion.persistence.CenOpeConfRecepDgHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeConfRecepDgRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfRecepDgResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfRecepDgResult;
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
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeConfRecepDg implements Service {
	/** Nombre del bundle de mensajes. */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/** Instancia para la traza de la aplicación */
	private Log logInstance = Log.getInstance(); 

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

		ResourceBundle errorBundle = null;
		String DB = null;

	    // The bundle is fetched before the connection because every handler below reads its
	    // messages from it.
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


			
			CenOpeConfRecepDgData estructura_trabajo = null;

			estructura_trabajo = new CenOpeConfRecepDgData();

			// iret is not inspected afterwards. Any other method name skips the update and still
			// commits and returns the success result.
			if (methodName.compareTo("updateRecepDg") == 0)	{
					iret = updateRecepDg(conn, request, estructura_trabajo);
			}

			/* Realizamos el commit de la transacción */
			conn.commit();
		
		// The success result carries only a Set element whose value is true.
		rs = new CenOpeConfRecepDgResultDOMImpl();
		ICenOpeConfRecepDgResult.Set salida = new ICenOpeConfRecepDgResult.Set();
		salida.setValue(true);
		((CenOpeConfRecepDgResultDOMImpl) rs).setSet(salida);
			
		}catch (java.lang.IllegalArgumentException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TimeConverse"), -100);
		}catch (MissingMandatoryFieldException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}catch (InvalidValueFormatException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}catch (BusinessRuleException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		}catch (InvalidResult e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = new Object[1];
			errores[0] = new Integer(1);
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores), -100);
		}catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}catch (SQLException e) {
			// The SQL error text becomes the single argument of the ErrorWhileOperatingDatabase
			// message.
			Object[] errores = new Object[1];
			errores[0] = e.toString();			
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
	    }catch (GcgcCorruptedRegisterException e) {
			// Of the calls in this try, only updateRecepDg declares
			// GcgcCorruptedRegisterException; here it maps to the RegisterWasModified message.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	    	throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100);
	    }finally{
	    	// A failure in rollback is only logged, so it does not replace the exception being
	    	// thrown.
	    	if(conn != null){
	    		try{
	    			// Descarta cualquier escritura pendiente antes de devolver la conexión al pool.
	    			conn.rollback();
	    		}catch (SQLException e){
	    			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	    		}
		        if(DB != null)
		        	dbPool.freeConnection(DB,(this.getClass()).getName(), conn);
	    	}
			conn = null;
		}
	    
	    // Every catch rethrows, so rs is set whenever this line runs.
	    rs.setMethod(method);		
		return rs;
	}

	/**
	 * Reads the user id first, then validates the request before chargeData fills the working
	 * structure from it and the header. The helper writes run in a fixed order on the shared
	 * connection (data, then status, then communication settings if enabled) and stay uncommitted
	 * until execute commits. Always returns 0, so failures reach execute only as exceptions.
	 */
	private int updateRecepDg(Connection conn, Request request, CenOpeConfRecepDgData estructura_trabajo)
	throws BusinessRuleException, isf.servlets.InvalidRequest, java.lang.IllegalArgumentException,
			 InvalidValueFormatException, MissingMandatoryFieldException, isf.util.GcqsQuerySystemException,
			 java.sql.SQLException,isf.persistence.GcgcCorruptedRegisterException {

		boolean booRet=false;
		// request.getUser() must be non-null, since the id is read before any validation.
		long user=request.getUser().getId();

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
		CenOpeConfRecepDgRequestDOMImpl rqa = (CenOpeConfRecepDgRequestDOMImpl)request;
		rqa.validateMandatoryFields();
		estructura_trabajo.chargeData(rqa, header);
		int resul = 0;

		CenOpeConfRecepDgHelper.updateRecepDg(conn,estructura_trabajo);
		CenOpeConfRecepDgHelper.updateStatus(conn,estructura_trabajo);
		
		// The switch is read from CenOpeShared on each call. The communication update receives the
		// cast request and the user id rather than the working structure.
		if(CenOpeShared.getOpeActivateManagementComunicationTypes())
			CenOpeConfRecepDgHelper.updateComunication(conn, rqa, user);
		
		return 0;	
}
}
