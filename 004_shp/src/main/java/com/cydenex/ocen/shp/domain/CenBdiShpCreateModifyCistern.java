package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenBdiShpCisternData;
import com.cydenex.ocen.shp.helper.CenBdiShpCisternHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.servlets.CenBdiShpApproveCisternRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpCreateModifyCisternResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpDeleteCisternRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpApproveCisternRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyCisternRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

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
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Service that picks one of three cistern operations by method name. Each operation runs as a
 * single transaction on one pooled connection.
 */
public class CenBdiShpCreateModifyCistern implements Service
{	
	//NOMBRE DEL PROPERTIES
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	
	//CODIGOS DE ERROR DE LLAMADA CORRECTA DE LOS MÉTODOS(-100)
	private static final String CEN_ERR_OPERATING_DB					= "ErrorWhileOperatingDatabase";
	/**
	 * These are keys into the error bundle, not message texts. The bundle picks the text for the
	 * request's language and country.
	 */
	private static final String CEN_ERR_EXECUTING_METHOD				= "ErrorWhileExecutingMethod";
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT 		= "InvalidRequestXMLFormat";
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD   		= "MissingMandatoryFieldInRequestXML";
	private static final String CEN_ERR_CORRUPTED_DATA 	  				= "CorruptedData";
	private static final String CEN_ERR_UNKNOWN_METHOD 	  				= "UnknownMethod";
	private static final String CEN_BDI_ERR_CONCEPT_MISS				= "ConceptAssociatedMissing";
	private static final String CEN_BDI_ERR_NOT_EXIST					= "NotExist";
	private static final String CEN_BDI_MSG_MEASURE_CODE				= "MeasureCode";
	private static final String CEN_ERR_REG_EXI							= "RegisterNotFound";
	private static final String CEN_ERR_REG_MOD							= "RegisterWasModified";
	private static final String CEN_ERR_EMPTY_XML                       = "ConceptIsEmptyInRequestXML";
	
	
	/**
	 * The connection is taken here, passed to the chosen operation, and always returned to the
	 * pool in the finally block. Every failure reaches the caller as a BusinessRuleException.
	 */
	public Result execute(Request request) throws BusinessRuleException
	{	
		Result rs = null;
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		Pool dbPool = null;
		Connection conn = null;
		String db = null;
		Log logInstance = null;
		ResourceBundle errorBundle = null;
		
		try 
		{
			//Obtenemos el languaje
			language = request.getLanguage();
			//Obtenemos el pais
			country = request.getCountry();
			//Obtenemos el metodo
			method = request.getMethod();
			//Obtenemos el nombre del metodo
			methodName = method.getMethodName();
			//Obtenemos el properties de los mensajes de error
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			//Llamada a la clase de log
			logInstance = Log.getInstance();

			// Name of the pooled data source. It must be the same when the connection is freed in
			// the finally block.
			db = CenShpShared.DB;
			//Obtenemos la base de datos "DataSource"
			dbPool = Pool.getInstance();
			//Obtenermos una conexion de la base de datos
			conn = dbPool.getConnection(db, this.getClass().getName());

			// Auto-commit must be off before any operation runs, because each operation commits
			// only after all of its steps have succeeded.
			try
			{	
				//Ponemos el autocomit a false
				conn.setAutoCommit(false);
			}
			catch (SQLException e)
			{	
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), 
						e.toString() );
			} 
			//Utilizado para ver que llega
			logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: INICIO FUNCION - Método llamado :[" + methodName + "]");
			
			//Dependiendo del nombre del metodo nos iremos por un metodo u otro.
			if (methodName.compareTo("CenShpCreateModifyCistern") == 0 ) 
			{     
				//Funcion Createmodifycistern
				rs = createModifyCistern(conn, errorBundle, request);   
			}  
			else if (methodName.compareTo("CenShpDeleteCistern") == 0 ) 
			{     
				//Funcion DeleteCistern
				rs = deleteCistern(conn, errorBundle, request);   
			}  
			else if (methodName.compareTo("CenShpApproveCistern") == 0 ) 
			{     
				//Funcion ApproveCistern
				rs = approveCistern(conn, errorBundle, request);   
			}  
			//Guardamos el metodo
			rs.setMethod(method);
		}
		catch (BusinessRuleException e)
		{	
			// Business errors are logged and rethrown unchanged, so their own codes and messages
			// reach the caller.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error en la lógica de negocio: [" + e.toString() + "]");
			throw e;
		}
		catch (InvalidRequest e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// A malformed request is reported with the invalid request XML format message.
			throw new BusinessRuleException( -100, 
					((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), 
					e.toString() );
		}
		catch (InvalidResult e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// A result that cannot be built is reported with the same message key as a malformed
			// request.
			throw new BusinessRuleException( -100, 
					((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					e.toString() );
		}
		catch (Exception e)
		{
			// Any other exception, including one thrown from inside an operation, is reported as a
			// method execution error with code -100.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException( -100, 
					((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD), 
					e.toString() );
		}
		finally
		{	
			// The connection is null when getConnection failed, so there is nothing to return to
			// the pool.
			if (conn != null)
			{
				try
				{
					conn.rollback();
				}
				catch (SQLException e)
				{
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				dbPool.freeConnection(db, this.getClass().getName(), conn);
				conn = null;
			}
		}
		//FIN FUNCION
		logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN FUNCION");
		// A successful dispatch returns the operation's result with the request method set on it.
		return rs;
	}
	
	/* 
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 */
	private ResultDOMImpl createModifyCistern(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest
	{
		//Clases
		ICenBdiShpCreateModifyCisternRequest rq = null;
		// The header wraps the request and the connection, and every database call here goes
		// through its getConn().
		CenRqHeaderData header = null;
		CenBdiShpCisternData cisternData = null;
		ArrayList aResults = null;
		CenBdiShpCreateModifyCisternResultDOMImpl result = null;
		Log logInstance = null;			
	
		//Obtenemos el request, clase que puede recibir y enviar datos..
		rq = (ICenBdiShpCreateModifyCisternRequest)request;
		//Crea el resultado  
		result = new CenBdiShpCreateModifyCisternResultDOMImpl();
		//LLamada a la clase de log
		logInstance = Log.getInstance();
		//Obtiene los datos de las cisternas
		cisternData = new CenBdiShpCisternData(rq);	
		//Obtiene la cabecera
		header = new CenRqHeaderData(request, conn);
		
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método createModifyCistern");
		
		try
		{
			//Valida campos obligatorios
			try 
			{
				// Validation runs before any database work, so a bad request never reaches the
				// helpers.
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				// A badly formatted field and a missing mandatory field get different message
				// keys, so the client can tell them apart.
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), 
						e.toString() );
			} 
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), 
						e.toString() );
			}
		
			//Ponemos false el autocommit
			header.getConn().setAutoCommit(false);
			//Crea o modifica una cisterna
			aResults = CenBdiShpCisternHelper.managementCistern(header, errorBundle, cisternData);
			
			// The helper returns the id first and the new optimistic lock second, so a non-empty
			// list must hold at least two entries. A null or empty list leaves both result fields
			// unset.
			if(aResults != null && aResults.size() != 0)
			{		
				//Guarda los datos de la cisterna en el resultado
				result.setIdGcCisternas((Long)aResults.get(0));
				// The client must send this value back on the next modify or delete, where it is
				// compared against the stored lock.
				result.setOptimistLock((Long)aResults.get(1));
			}
			
			// The commit comes last, so the create or modify and its returned lock are stored
			// together or not at all. A failed commit is reported as a database error.
			try
			{	
				//Hacemos commit a la operacion.
				header.getConn().commit();
			}
			catch (SQLException e)
			{   
				//Error
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				// A failed commit is reported as a database error, with the SQL message as detail.
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), 
						e.toString() );
			}
		}
		catch(BusinessRuleException e)
		{
			//Error al crear o modificar la cisterna.
			throw e;
		}
		catch (SQLException e)
		{   
			//Error
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// This covers SQL failures outside the commit, such as turning off auto-commit.
			throw new BusinessRuleException( -100, 
					((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), 
					e.toString() );
		}
		//Retornamos el resultado.
		return result;
	}
	
	/* 
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 */
	private ResultDOMImpl deleteCistern(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest
	{
		//Clases
		CenBdiShpDeleteCisternRequestDOMImpl rq = null;
		// Holds the stored row for the current entry. It is read again for each entry in the loop.
		CenshpGcCisternas cisternasData = null;
		Long idGcCisternas = null;
		Long optimistLock = null;
		CenRqHeaderData header = null;
		ResultDOMImpl result = null;
		Log logInstance = null; 
		
		//Obtenemos el request, clase que puede recibir y enviar datos..
		rq = (CenBdiShpDeleteCisternRequestDOMImpl)request;
		//Crea el resultado  
		result = new ResultDOMImpl();
		//LLamada a la clase de log
		logInstance = Log.getInstance();
		//Obtiene la cabecera
		header = new CenRqHeaderData(request, conn);	
				
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método deleteDownload");
		
		try
		{	
			//Valida campos obligatorios
			try 
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				// A badly formatted field and a missing mandatory field get different message
				// keys, so the client can tell them apart.
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), 
						e.toString() );
			} 
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), 
						e.toString() );
			}
			
			//Ponemos false el autocommit
			header.getConn().setAutoCommit(false);
		
			// Each entry is checked and deleted in turn. The first missing record or optimistic
			// lock mismatch throws before the commit, so entries already deleted in this loop are
			// never committed here. The record check runs only when both the id and the lock are
			// present; otherwise the delete helper is called without it.
			for(int i = 0; i < rq.getDeleteCount(); i++)
			{
				//Guarda el id 
				idGcCisternas = rq.getDelete(i).getIdGcCisternas();
				
				//Guarda el OptimistLock 
				optimistLock = rq.getDelete(i).getOptimistLock();
				
				//Si los datos son nulos no hacemos las comprobaciones
				if(idGcCisternas != null && optimistLock != null)
				{
					//Lee el registro
					cisternasData = CenshpGcCisternas.read(header.getConn(), idGcCisternas);
					
					//Comprueba si existe el registro
					if(cisternasData == null)
					{
						//Mensaje de error
						Object[] registerNotFound_arg = { "ID_CISTERN: '" + idGcCisternas + "'" };
						//Error al borrar la cisterna.
						throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
					}
					
					//Comprueba si el OptimistLock es modificado
					if(cisternasData.getOptimistLock() != optimistLock.longValue())
					{
						//Error al borrar la cisterna.
						throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_MOD), 100);
					}
				}
				
				//Borra la cisterna
				CenBdiShpCisternHelper.deleteCistern(header, errorBundle, idGcCisternas);
			}	
			
			// The commit is reached only after every entry has passed its checks and been deleted.
			try
			{	
				//Hacemos commit a la operacion.
				header.getConn().commit();
			}
			catch (SQLException e)
			{   
				//Error
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				// A failed commit is reported as a database error, with the SQL message as detail.
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), 
						e.toString() );
			}
		}
		catch(BusinessRuleException e)
		{
			//Error al borrar la cisterna.
			throw e;
		}
		catch (SQLException e)
		{   
			//Error
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// This covers SQL failures outside the commit, such as turning off auto-commit.
			throw new BusinessRuleException( -100, 
					((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), 
					e.toString() );
		}
		//Retornamos el resultado.
		return result;
	}
	
	/**
	 * Función que aprueba las cisternas indicadas en la petición
	 * @return Devuelve un ResultDOMImpl vacío si la aprobación termina correctamente.
	 * @throws InvalidResult 
	 * @throws InvalidRequest 
	 */
	private ResultDOMImpl approveCistern(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest
	{
		//Clases
		CenBdiShpApproveCisternRequestDOMImpl rq = null;
		// Holds the id, optimistic lock and target status for the current cistern being approved.
		ICenBdiShpApproveCisternRequest.Cistern rqCistern = null;
		CenRqHeaderData header = null;
		ResultDOMImpl result = null;
		Log logInstance = null; 
		
		int iNumData = 0;
		
		//Obtenemos el request, clase que puede recibir y enviar datos..
		rq = (CenBdiShpApproveCisternRequestDOMImpl)request;
		//Crea el resultado  
		result = new ResultDOMImpl();
		//LLamada a la clase de log
		logInstance = Log.getInstance();
		//Obtiene la cabecera
		header = new CenRqHeaderData(request, conn);	
				
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método approveCistern");
		
		try
		{	
			//Valida campos obligatorios
			try 
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				// A badly formatted field and a missing mandatory field get different message
				// keys, so the client can tell them apart.
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), 
						e.toString() );
			} 
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), 
						e.toString() );
			}
			
			//Ponemos false el autocommit
			header.getConn().setAutoCommit(false);
		
			// The count is read once before the loop. Every cistern is approved inside the same
			// transaction, so one failing approval stops the loop and the commit never runs.
			iNumData = rq.getCisternCount();
			//Recorremos la lista de cisternas a aprobar
			for(int i = 0; i < iNumData; i++)
			{
				//Guardarmos el registro de la cisterna
				rqCistern = rq.getCistern(i);
				//Llamamos a la aprobación de la cisterna
				CenBdiShpCisternHelper.approve
				(
					header, 
					errorBundle, 
					rqCistern.getIdGcCisternas(), 
					rqCistern.getOptimistLock(),
					rqCistern.getStatus()
				);
			}	
			
			try
			{	
				//Hacemos commit a la operacion.
				header.getConn().commit();
			}
			catch (SQLException e)
			{   
				//Error
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				// A failed commit is reported as a database error, with the SQL message as detail.
				throw new BusinessRuleException( -100, 
						((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), 
						e.toString() );
			}
		}
		catch (SQLException e)
		{   
			//Error
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// This covers SQL failures outside the commit, such as turning off auto-commit.
			throw new BusinessRuleException( -100, 
					((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), 
					e.toString() );
		}
		catch(BusinessRuleException e)
		{
			//Error al aprobar la cisterna.
			throw e;
		}
		//Retornamos el resultado.
		return result;
	}
}
