/*
 * Updates configuration parameters, and for one method also a CenopeIngeConfigIndisp record,
 * inside one transaction. execute maps the method name to an option: 1 for updateConfParam, 2 for
 * updateConfIndisp. It builds a CenOpeConfParamData for that option and runs the matching update.
 * The returned code selects an error message; otherwise the work is committed and
 * convertStructResult builds the option's result. Failures are logged and rethrown as
 * BusinessRuleExceptions with code -100, and the finally block rolls back and returns the
 * connection to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeConfParamData;
import com.cydenex.ocen.operacion.persistence.CenOpeConfParamHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.persistence.CenopeIngeConfigIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpeConfParamModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfParamModifResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeConfIndispRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeConfIndispResultDOMImpl;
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
import java.util.Vector;

public class CenOpeConfParam implements Service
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
		ResourceBundle errorBundle = null;
		String DB = null;

	    // The bundle must be loaded first because every handler below builds its message from it.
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
			CenOpeConfParamData estructura_trabajo = null;

			//Seleccion de la opción de trabajo a realizar segun el valor recibido por parametro

			if (methodName.compareTo("updateConfParam") == 0)
				{
				iopcion=1;
				}
			// The two names exclude each other, so iopcion ends as 1 or 2, or stays -1. For
			// example, updateConfIndisp gives 2, which later selects updateConfIndisp and the
			// CenOpeIngeConfIndispResultDOMImpl result.
			if(methodName.compareTo("updateConfIndisp") == 0) {
				iopcion = 2;
			}

			// The data object is built with the option before the switch, so it is created even
			// when iopcion is -1.
			estructura_trabajo = new CenOpeConfParamData(iopcion);
			switch (iopcion)
			{
				case 1:
					iret = updateConfParam(conn,request, estructura_trabajo);		
					break;
				case 2:
					iret = updateConfIndisp(conn,request, estructura_trabajo);
					break;
				// An unknown method name returns null from inside the try without committing. The
				// finally block still rolls back and frees the connection.
				default:
					return rs;
			}

			// -1 means the request's list was null or empty. The BusinessRuleException handler
			// below logs this exception and rethrows it.
			if (iret == -1){
				throw new BusinessRuleException(-100,"EmptyList",((CenOpeResourceBundle)errorBundle).getString("EmptyList"));
			}
			
			// -2 means the helper reported that the parameter update failed. The message is
			// formatted with the table name CENOPE_COMUN_PARAMETROS as its only argument.
			if (iret == -2){						
				Object[] errores = new Object[1];
		        errores[0] = new String("CENOPE_COMUN_PARAMETROS");
				throw new BusinessRuleException(-100,"NomValidparameterUpdate", ((CenOpeResourceBundle)errorBundle).getString("NomValidparameterUpdate",errores));						
			}

			/* Realizamos el commit de la transacción */
			conn.commit();

		// Reached only after commit, so a result for option 1 or 2 is built only once the writes
		// are stored.
		rs = convertStructResult(estructura_trabajo,iopcion);
			
		}catch (MissingMandatoryFieldException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}catch (InvalidValueFormatException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}catch (InvalidResult e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = new Object[1];
			errores[0] = new Integer(1);
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores), -100);
		}catch (BusinessRuleException e){
			// This handler also receives the BusinessRuleExceptions with code -1 that the update
			// methods build from SQL and corrupted-register errors, so those keep the raw
			// exception text as their message.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		}catch (SQLException e) {
			Object[] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
	    }catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	    	throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
	    }finally{
	    	// Rollback on every exit discards writes left uncommitted by a failure. A rollback
	    	// error is only logged, so it does not replace the exception being thrown.
	    	if(conn != null){
	    		try{
	    			conn.rollback();
	    		}catch (SQLException e){
	    			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	    		}
		        if(DB != null)
		        	dbPool.freeConnection(DB,(this.getClass()).getName(), conn);
	    	}
			conn = null;
		}
	    
	    // rs is non-null here because every catch rethrows and the unknown-method case has already
	    // returned.
	    rs.setMethod(method);		
		return rs;
	}

	
	        /**
	         * Validates the request, fills the working structure from it and the header, then
	         * writes the parameters through CenOpeConfParamHelper. Returns -1 for a null or empty
	         * list, -2 when the helper returns false, otherwise 0. Steps before the try lie
	         * outside its handlers, so their exceptions reach execute's mapping directly.
	         */
	        private int updateConfParam(Connection conn,Request request, CenOpeConfParamData estructura_trabajo)
		throws BusinessRuleException, InvalidRequest, java.lang.IllegalArgumentException,
				InvalidValueFormatException, MissingMandatoryFieldException,
				isf.util.GcqsQuerySystemException, java.sql.SQLException {

			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
			CenOpeConfParamModifRequestDOMImpl rqm = (CenOpeConfParamModifRequestDOMImpl)request;
			rqm.validateMandatoryFields();
			estructura_trabajo.chargeData(rqm, header);
			int resul = 0;		int intParamCount = 0;
			Vector vLista = null;
			boolean booRet = false;
			CenopeComunParametros regDb;
			
		
			try
			{
				regDb = null;
				vLista = estructura_trabajo.getLista();
			
				// The emptiness check comes before any write, so an empty request changes nothing
				// in the database.
				if ((vLista==null) ||(vLista.size()<=0))                  
					return -1;
				//Actualizar tabla CENOPE_COMUN_PARAMETROS                   		                  	
				booRet = CenOpeConfParamHelper.updateConfParam(conn, estructura_trabajo);
				if (!booRet){
					return -2;
				} 
					
			}
			catch(isf.persistence.GcgcCorruptedRegisterException e){
				// Wrapped with code -1 and the exception text, so execute handles these as
				// business errors rather than through its SQLException handler.
				throw new BusinessRuleException(e.toString(), (long) -1);
			}
			catch (java.sql.SQLException e){
				throw new BusinessRuleException(e.toString(), (long) -1);
			}
			return resul;	
	}

	/**
	 * Runs the same validation, emptiness check and parameter update as updateConfParam, then
	 * rewrites one CenopeIngeConfigIndisp record from the request. Both writes share the
	 * connection and execute's transaction, so a failure in the second is rolled back together
	 * with the first.
	 */
	private int updateConfIndisp(Connection conn,Request request, CenOpeConfParamData estructura_trabajo)
	throws BusinessRuleException, InvalidRequest, java.lang.IllegalArgumentException,
				InvalidValueFormatException, MissingMandatoryFieldException,
				isf.util.GcqsQuerySystemException, java.sql.SQLException {

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
		CenOpeIngeConfIndispRequestDOMImpl rqm = (CenOpeIngeConfIndispRequestDOMImpl)request;
		rqm.validateMandatoryFields();
		estructura_trabajo.chargeData(rqm, header);
		int resul = 0;		int intParamCount = 0;
		Vector vLista = null;
		boolean booRet = false;
		CenopeComunParametros regDb;
		CenopeIngeConfigIndisp refConfIndisp= null;
		try
		{
			regDb = null;
			vLista = estructura_trabajo.getLista();
		
			if ((vLista==null) ||(vLista.size()<=0))                  
				return -1;
			//Actualizar tabla CENOPE_COMUN_PARAMETROS
			booRet = CenOpeConfParamHelper.updateConfParam(conn, estructura_trabajo);
			if (!booRet) {
				return -2;
			}
			//Updating
			refConfIndisp = CenopeIngeConfigIndisp.read(conn,rqm.getIdConfIndisp());
			refConfIndisp.setIdEmpresa(rqm.getIdEmpresa());
			refConfIndisp.setCodAgente(rqm.getCodAgente());
			refConfIndisp.setDirEntradaOs(rqm.getDirectorioServidor());
			refConfIndisp.setDirIpServOs(rqm.getIpServidor());
			refConfIndisp.setLogin(rqm.getUsuarioConexion());
			refConfIndisp.setPassword(rqm.getPasswordConexion());
			refConfIndisp.setOptimistLock(rqm.getOptimistLock());
			refConfIndisp.update(conn);
			
				
		}
		catch(isf.persistence.GcgcCorruptedRegisterException e){
			// Same wrapping as in updateConfParam: code -1 and the raw exception text.
			throw new BusinessRuleException(e.toString(), (long) -1);
		}
		catch (java.sql.SQLException e){
			throw new BusinessRuleException(e.toString(), (long) -1);
		}
		return resul;	
}

		/**
		 * Builds only an acknowledgement. The working structure is not read, and the result for
		 * option 1 or 2 just has salida set to 1. Any other option gives null.
		 */
		private Result convertStructResult(CenOpeConfParamData rs, int iopcion) throws InvalidResult {
		
				Vector lista = null;
				Vector listaD = null;
				int tamanio = 0;
				switch(iopcion){
					case 1:
						CenOpeConfParamModifResultDOMImpl rsm = new CenOpeConfParamModifResultDOMImpl();
						rsm.setSalida(1);
							
						return rsm;
						
						
					case 2:
						CenOpeIngeConfIndispResultDOMImpl rsm1 = new CenOpeIngeConfIndispResultDOMImpl();
						rsm1.setSalida(1);
						return rsm1;
				}
		return null;
	}


}
