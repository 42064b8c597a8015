/*
 * Carries out nomination requests: execute reads the language, country and method from the
 * request, loads the localized error bundle, takes a pooled database connection with autocommit
 * off, and dispatches by method name to one of four private handlers. Each handler validates the
 * request, calls CenBdiShpNominationHelper on a CenRqHeaderData that wraps the request and the
 * shared connection, and commits on its own. The finally block in execute rolls back and frees the
 * connection on every path, so only work a handler has committed survives. Lower-level failures
 * reach the caller as a BusinessRuleException with a localized message and code -100.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenBdiShpNominationData;
import com.cydenex.ocen.shp.helper.CenBdiShpNominationHelper;
import com.cydenex.ocen.shp.helper.CenBdiShpSendNominationReportData;
import com.cydenex.ocen.shp.persistence.CenshpNominacion;
import com.cydenex.ocen.shp.servlets.CenBdiShpGenerateNominationResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpSendNominationReportRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpChangeStateNominationRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpDeleteNominationRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpGenerateNominationRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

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
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenBdiShpManagementNomination implements Service {
	
	/**
	 * Loaded through ResourceBundle.getBundle, and every later lookup casts the result to
	 * CenBdiResourceBundle to use its getString overloads, including the one that formats message
	 * arguments.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	/**
	 * Keys into the error bundle, not message texts; each constant below is passed to getString to
	 * produce the message shown to the caller.
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	private static final String CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";
	private static final String CEN_BDI_ERR_CONCEPT_MISS = "ConceptAssociatedMissing";
	private static final String CEN_BDI_ERR_NOT_EXIST = "NotExist";
	private static final String CEN_BDI_MSG_MEASURE_CODE = "MeasureCode";
	/**
	 * Used by delete and change when no stored nomination matches the requested code; its message
	 * takes the code as an argument.
	 */
	private static final String CEN_ERR_REG_EXI="RegisterNotFound";
	/**
	 * Used by delete and change when the stored optimistic-lock value differs from the one the
	 * client sent.
	 */
	private static final String CEN_ERR_REG_MOD="RegisterWasModified";
	
	/**
	 * State passed to changeStateNomination by sendNominationReport right after the report is
	 * sent.
	 */
	private final static long COD_STATE_NOM_SENT = 121;
	
	/**
	 * Entry point of the service; returns the handler's result with the request's Method attached,
	 * or throws a BusinessRuleException.
	 */
	public Result execute(Request rq) throws BusinessRuleException{

		
		
		Result rs = null; //Resultado a retornar.
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		Pool dbPool = null;
		Connection conn = null;
		String db = null;
		Log logInstance = null;
		ResourceBundle errorBundle = null;
		
		try{
		
			language = rq.getLanguage();
			country = rq.getCountry();
			method = rq.getMethod();
			methodName = method.getMethodName();
			
			
			//Se obtiene el bundle con los mensajes de error
			errorBundle = ResourceBundle.getBundle(_szBundleClassName,
					new Locale(language.getLanguageCode(), country.getCountryCode()));
			
			logInstance = Log.getInstance();
			
			/**************************/
			/*Establecemos conexion */
			/**************************/
			
			db = CenShpShared.DB;
			// Pool is a shared singleton; the connection taken from it below must go back through
			// freeConnection, which the finally block does.
			dbPool = Pool.getInstance();
			
			// Tomar una conexión de base de datos.
			conn = dbPool.getConnection(db,getClass().getName());	
			
			
			
			/**************************/
			/*Establecemos el autocommit a false para poder hacer una transaccion*/
			/**************************/
			
			// Establecer el autocommit a false para hacer una transacción de aquí hasta que
			// se llame a commit, si es que se llama.
			try {
				// With autocommit off, helper writes stay pending until a handler calls commit,
				// and the rollback in finally can discard partial work after a failure.
				conn.setAutoCommit(false);
			} catch (SQLException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100,
						((CenBdiResourceBundle)errorBundle)
								.getString(CEN_ERR_OPERATING_DB),e.toString());
			}
			
			
			//Mensaje de traza con el método que se llama
			logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "INICIO FUNCION - Método llamado :[" + methodName + "]");
			
			
			// Dispatch needs an exact, case-sensitive match of the method name; for example
			// "cenShpGenerateNomination" falls through to the unknown-method error.
			if (methodName.compareTo("CenShpGenerateNomination") == 0) {
				rs = generateNomination(conn, errorBundle, rq);
			} else if (methodName.compareTo("CenShpDeleteNomination") == 0) {
				 rs = deleteNomination(conn, errorBundle, rq);
			} else if (methodName.compareTo("CenShpChangeStateNomination") == 0) {
				 rs = changeNomination(conn, errorBundle, rq);
			} else if (methodName.compareTo("CenShpSendNominationReport") == 0) {
				 rs = sendNominationReport(conn, rq,errorBundle);
			} 
			else {
				/* Se captura y procesa el error */
				Object[] errores = { methodName, "CenBdiShpManagementNomination" };
				// The message gets the method name and the class name as arguments; the error code
				// is 100, not the -100 used for wrapped exceptions.
				throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle)
						.getString(CEN_ERR_UNKNOWN_METHOD, errores), 100);
			}
			
			// rs is non-null here because every branch that does not assign it has already thrown.
			rs.setMethod(method);
			
			
		}catch(BusinessRuleException ex){
			// Business errors from the handlers are rethrown unchanged so their own code and
			// message reach the caller; only the other exception types below are wrapped.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error en la lógica de negocio: [" + ex.toString() + "]");
			throw ex;
		}
		catch(InvalidRequest ex){
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + ex.toString() + "]");
			throw new BusinessRuleException(-100, 
					((CenBdiResourceBundle)errorBundle).
					getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),ex.toString());
		} catch (InvalidResult ex) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + ex.toString() + "]");
			throw new BusinessRuleException(-100, 
					((CenBdiResourceBundle)errorBundle).
					getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),ex.toString());

		}catch (Exception ex) {
			// Catches everything not caught above, such as SQL errors from getConnection or the
			// checked helper exceptions declared by sendNominationReport, and reports them as a
			// method-execution error.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + ex.toString() + "]");
			throw new BusinessRuleException(-100, 
					((CenBdiResourceBundle)errorBundle).
					getString(CEN_ERR_EXECUTING_METHOD),ex.toString());
			
		} finally {

			/*
			 * Se libera la conexion cuando ya se le ha terminado de usar.
			 */
			if (conn != null) {
				// The rollback runs on success too; after a handler's commit nothing is pending,
				// so it only undoes work on failure paths. A failed rollback is logged and the
				// connection is still freed.
				try {
					conn.rollback();
				} catch (SQLException e) {
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				dbPool.freeConnection(db, getClass().getName(), conn);
				conn = null;
			}
			
		}
		

		//La función va a devolver el objeto result con todos los datos.
		logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "FIN FUNCION");
		
		// Reached only when no exception escaped, so the end-of-function trace line is skipped on
		// errors.
		return rs;
	}//execute


	/**
	 * Creates a nomination: builds CenBdiShpNominationData from the request, validates mandatory
	 * fields, lets the helper generate and store it, puts the returned code in the result, then
	 * commits.
	 */
	private ResultDOMImpl generateNomination(Connection conn, 
			ResourceBundle errorBundle, Request rq)throws 
			BusinessRuleException, InvalidResult, InvalidRequest {
		
		String szCodNom = ""; //Codigo de la nominación que ha generado el sistema.
		ICenBdiShpGenerateNominationRequest request = null;
		CenBdiShpNominationData nominationData = null;
		CenRqHeaderData header = null;
		CenBdiShpGenerateNominationResultDOMImpl Result = null;
		Log logInstance = null;
		
		// The cast assumes the framework built the request as this interface type; otherwise the
		// ClassCastException reaches execute's generic handler.
		request = (ICenBdiShpGenerateNominationRequest)rq;
		
		Result = new CenBdiShpGenerateNominationResultDOMImpl();
		
		logInstance = Log.getInstance();
		
		/*********************************************/
		/*Inicializamos los datos de la nominación a
		 * partir de la petición */
		/********************************************/
		
		nominationData = new CenBdiShpNominationData(request);
		
		/********************************************/
		/*Inicializamos la cabecera con los datos de la 
		 * petición y la conexion a la base de datos. */
		/********************************************/
		header = new CenRqHeaderData(rq, conn);
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Comienzo del método generateNomination");
		
		try{
			
			try {

				// Validation failures map to two messages: a badly formatted value gives the
				// invalid-format error, an absent field gives the missing-field error.
				request.validateMandatoryFields();

			} catch (InvalidValueFormatException ex) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + ex.toString() + "]");
				// Se captura y procesa el error
				throw new BusinessRuleException(-100, 
						((CenBdiResourceBundle)errorBundle).
						getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),ex.toString());
				
			} catch (MissingMandatoryFieldException ex) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + ex.toString() + "]");
				// Se captura y procesa el error
				throw new BusinessRuleException(-100, 
						((CenBdiResourceBundle)errorBundle).
						getString(CEN_ERR_MISSING_MANDATORY_FIELD),ex.toString());
			} 
			
			/**************************/
			/* Llamada a los Helpers */
			/**************************/

			header.getConn().setAutoCommit(false);
			
			// The helper returns the code the system assigned to the new nomination, which is the
			// only data placed in the result.
			szCodNom = CenBdiShpNominationHelper.generateNom(
					header, errorBundle, nominationData);
			

			Result.setNominationCode(szCodNom); 
			
			try{
				// The commit comes after the code is set on the result, but the result is returned
				// only if the commit succeeds; if it fails, the pending insert is rolled back by
				// execute.
				header.getConn().commit();
				
			} catch (SQLException ex) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + ex.toString() + "]");
				
				throw new BusinessRuleException(-100,
						((CenBdiResourceBundle)errorBundle).
						getString(CEN_ERR_OPERATING_DB),ex.toString());
			}
			
			
		} catch(BusinessRuleException businessEx) {
			
			//Se lanza sin manejarla.
			throw businessEx;
			
		} catch(SQLException ex){
			// Reached by SQL errors outside the inner commit block, such as the setAutoCommit call
			// on the header's connection.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + ex.toString() + "]");
			throw new BusinessRuleException(-100,
					((CenBdiResourceBundle)errorBundle).
					getString(CEN_ERR_OPERATING_DB),ex.toString());
		}

		return Result;
		
	}
	
	/**
	 * Deletes a nomination under optimistic locking: the stored row is read, its lock value is
	 * compared with the client's, and the helper deletes only on a match.
	 */
	private ResultDOMImpl deleteNomination(Connection conn, 
			ResourceBundle errorBundle, Request rq)throws 
			BusinessRuleException, InvalidResult, InvalidRequest {
		
		ICenBdiShpDeleteNominationRequest request = null;
		CenshpNominacion nominationData=null;
		CenRqHeaderData header = null;
		ResultDOMImpl Result = null;
		Log logInstance = null;
		
		request = (ICenBdiShpDeleteNominationRequest)rq;
		
		Result = new ResultDOMImpl();
		
		logInstance = Log.getInstance();
		
		/********************************************/
		/*Inicializamos la cabecera con los datos de la 
		 * petición y la conexion a la base de datos. */
		/********************************************/
		header = new CenRqHeaderData(rq, conn);
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Comienzo del método deleteNomination");
		
		try{
			
			try {

				request.validateMandatoryFields();

			} catch (InvalidValueFormatException ex) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + ex.toString() + "]");
				// Se captura y procesa el error
				throw new BusinessRuleException(-100, 
						((CenBdiResourceBundle)errorBundle).
						getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),ex.toString());
				
			} catch (MissingMandatoryFieldException ex) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + ex.toString() + "]");
				// Se captura y procesa el error
				throw new BusinessRuleException(-100, 
						((CenBdiResourceBundle)errorBundle).
						getString(CEN_ERR_MISSING_MANDATORY_FIELD),ex.toString());
			} 
			
			/**************************/
			/* Llamada a los Helpers */
			/**************************/

			header.getConn().setAutoCommit(false);
			
			//Esta llamada se hace únicamente si existe una nominación y un optimistlock correctos..
			if(request.getNominationData().getNominationCode()!=null && request.getNominationData().getOptimistLock()!=null){
				// Runs only when both the code and the lock value are present; if either is null
				// nothing is deleted, yet the commit still runs and an empty result is returned.
				nominationData = CenshpNominacion.read(header.getConn(), request.getNominationData().getNominationCode());
				
				if(nominationData!=null){
					// Compares the stored long with the unboxed request value; for example stored
					// 5 and sent 4 raises the modified-register error, while 5 and 5 goes on to
					// delete.
					if(nominationData.getOptimistLock()!=request.getNominationData().getOptimistLock().longValue()){
						throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_MOD), 100);
					}else{
						//Llamamos al helper que borra la nominación.
						CenBdiShpNominationHelper.delNomination(
								header, errorBundle, request.getNominationData().getNominationCode());
					}
				}else{
					// The message argument has the form "NOMINATION: " followed by the code, so
					// the not-found text names the missing nomination.
					Object[] registerNotFound_arg = {"NOMINATION: "+request.getNominationData().getNominationCode()+""};
					throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI,registerNotFound_arg), 100);
				}
			}
			try{
				// Makes the delete durable; nothing else in this method writes, so when the guard
				// above was skipped this commit has nothing to apply.
				header.getConn().commit();
				
			} catch (SQLException ex) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + ex.toString() + "]");
				
				throw new BusinessRuleException(-100,
						((CenBdiResourceBundle)errorBundle).
						getString(CEN_ERR_OPERATING_DB),ex.toString());
			}
			
			
		} catch(BusinessRuleException businessEx) {
			
			//Se lanza sin manejarla.
			throw businessEx;
			
		} catch(SQLException ex){
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + ex.toString() + "]");
			throw new BusinessRuleException(-100,
					((CenBdiResourceBundle)errorBundle).
					getString(CEN_ERR_OPERATING_DB),ex.toString());
		}

		return Result;
		
	}
	
	/**
	 * Changes a nomination's state under the same optimistic-lock rules as deleteNomination,
	 * passing the requested final state, comment and user to the helper.
	 */
	private ResultDOMImpl changeNomination(Connection conn, 
			ResourceBundle errorBundle, Request rq)throws 
			BusinessRuleException, InvalidResult, InvalidRequest {
		
		ICenBdiShpChangeStateNominationRequest request = null;
		CenshpNominacion nominationData=null;
		String szComment="";
		CenRqHeaderData header = null;
		ResultDOMImpl Result = null;
		Log logInstance = null;
		
		request = (ICenBdiShpChangeStateNominationRequest)rq;
		
		Result = new ResultDOMImpl();
		
		logInstance = Log.getInstance();
		
		/********************************************/
		/*Inicializamos la cabecera con los datos de la 
		 * petición y la conexion a la base de datos. */
		/********************************************/
		header = new CenRqHeaderData(rq, conn);
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Comienzo del método changeNomination");
		
		try{
			
			try {

				request.validateMandatoryFields();

			} catch (InvalidValueFormatException ex) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + ex.toString() + "]");
				// Se captura y procesa el error
				throw new BusinessRuleException(-100, 
						((CenBdiResourceBundle)errorBundle).
						getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),ex.toString());
				
			} catch (MissingMandatoryFieldException ex) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + ex.toString() + "]");
				// Se captura y procesa el error
				throw new BusinessRuleException(-100, 
						((CenBdiResourceBundle)errorBundle).
						getString(CEN_ERR_MISSING_MANDATORY_FIELD),ex.toString());
			} 
			
			/**************************/
			/* Llamada a los Helpers */
			/**************************/

			header.getConn().setAutoCommit(false);
			
			//Esta llamada se hace únicamente si existe una nominación y un optimistlock correctos..
			if(request.getNominationData().getNominationCode()!=null && request.getNominationData().getOptimistLock()!=null){
				nominationData = CenshpNominacion.read(header.getConn(), 
						request.getNominationData().getNominationCode());
				
				if(nominationData!=null){
					if(nominationData.getOptimistLock()!=
						request.getNominationData().getOptimistLock().longValue()){
						throw new BusinessRuleException(
							((CenBdiResourceBundle)errorBundle).
							getString(CEN_ERR_REG_MOD), 100);
					}else{
						//Recogemos el comentario
						if(request.getNominationData().getComments()==null){
							// A null comment is replaced by an empty string, so the helper never
							// receives null here.
							szComment="";
						}else{
							szComment=request.getNominationData().getComments();
						}
						//Llamamos al helper que cambia el estado de la nominación.
						CenBdiShpNominationHelper.changeStateNomination(
								header, errorBundle, 
								request.getNominationData().getNominationCode(),
								request.getNominationData().getFinalState(),
								szComment,
								request.getNominationData().getUser());
					}
				}else{
					Object[] registerNotFound_arg = {"NOMINATION: "+request.getNominationData().getNominationCode()+""};
					throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI,registerNotFound_arg), 100);
				}
			}
			try{
				// Commits the state change; if it fails, execute's rollback discards the pending
				// update.
				header.getConn().commit();
				
			} catch (SQLException ex) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
						+ "Error [" + ex.toString() + "]");
				
				throw new BusinessRuleException(-100,
						((CenBdiResourceBundle)errorBundle).
						getString(CEN_ERR_OPERATING_DB),ex.toString());
			}
			
			
		} catch(BusinessRuleException businessEx) {
			
			//Se lanza sin manejarla.
			throw businessEx;
			
		} catch(SQLException ex){
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + ex.toString() + "]");
			throw new BusinessRuleException(-100,
					((CenBdiResourceBundle)errorBundle).
					getString(CEN_ERR_OPERATING_DB),ex.toString());
		}

		return Result;
	}

	
	/**
	 * Unlike the other handlers, this one does not catch validation exceptions itself; they
	 * propagate to execute's catch blocks. Its parameter order also differs, with the request
	 * before the bundle.
	 */
	private ResultDOMImpl sendNominationReport(Connection conn,Request request,ResourceBundle errorBundle)throws InvalidResult,InvalidRequest,SQLException, MissingMandatoryFieldException,InvalidValueFormatException,BusinessRuleException,GcgcCorruptedRegisterException, GcqsQuerySystemException{
		
		
		Log logInstance = null;
		logInstance = Log.getInstance();
		CenRqHeaderData header = null;	    	    
		CenBdiShpSendNominationReportData sendNominationReportData=null;
		// Cast to the concrete DOM class because getNodoDatos, which supplies the report's data
		// node, is read from it.
		CenBdiShpSendNominationReportRequestDOMImpl rq=((CenBdiShpSendNominationReportRequestDOMImpl)request);
		ResultDOMImpl result =null;

		//****************************************+
		//Comprobamos campos necesarios en la petición que son requeridos en el esquema
		//******************************************
		rq.validateMandatoryFields();
        
		//*******************************+
		//Inicializamos resultado y datos de cabecera
		//****************************************** 
		result = new ResultDOMImpl();
		header = new CenRqHeaderData(rq, conn);
		
		// The report data is built from the request's data node and the header, and supplies the
		// nomination code used for the state change below.
		sendNominationReportData = new CenBdiShpSendNominationReportData(rq.getNodoDatos(),header);
		
		try{
			CenBdiShpNominationHelper.sendNomination(header, sendNominationReportData, errorBundle);
			// Sending and the state change run in one transaction: if the state change fails, any
			// database writes from sendNomination are rolled back by execute. The user id comes
			// from the header, not from the request's data.
			CenBdiShpNominationHelper.changeStateNomination(header, errorBundle, sendNominationReportData.getNomCode(),
					COD_STATE_NOM_SENT, "", header.getUser().getId());
			logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Llamamos al helper");
		}catch(BusinessRuleException ex){
			throw ex;
		}catch(Exception ex){
			// Any non-business failure from either helper call is reported as a method-execution
			// error, not a database error.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + ex.toString() + "]");
			throw new BusinessRuleException(-100, 
					((CenBdiResourceBundle)errorBundle)
							.getString(CEN_ERR_EXECUTING_METHOD),ex.toString());	
		}
		try{
			// Commits both the send and the state change together; only after this do they survive
			// the rollback in execute.
			header.getConn().commit();
			
		}catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100,
					((CenBdiResourceBundle)errorBundle).
					getString(CEN_ERR_OPERATING_DB),e.toString());
		}								
		
		// The result carries no data; success is signalled by returning without an exception.
		return result;
	
	}

}//CenBdiShpManagementNomination
