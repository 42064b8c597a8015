/*
 * Runs one of three balance-field operations (modify, delete or move), picked by the request's
 * method name. execute() gets the error bundle for the request's locale, takes a pooled connection
 * with autocommit off and passes it to the matching private method. That method checks mandatory
 * fields, wraps the request and connection in a CenRqHeaderData, calls the matching static helper
 * and commits. Every failure becomes a BusinessRuleException carrying a localized message, and
 * execute's finally block rolls back and returns the connection.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenShpConfigBalanceHelper;
import com.cydenex.ocen.shp.helper.CenShpDeleteFieldBalanceData;
import com.cydenex.ocen.shp.helper.CenShpModifyFieldBalanceData;
import com.cydenex.ocen.shp.helper.CenShpMoveFieldBalanceData;
import com.cydenex.ocen.shp.servlets.CenShpModifyFieldBalanceResultDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenShpDeleteFieldBalanceRequest;
import com.cydenex.ocen.shp.servlets.ICenShpModifyFieldBalanceRequest;
import com.cydenex.ocen.shp.servlets.ICenShpMoveFieldBalanceRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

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
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/*
 * Clase de la capa de dominio que implementa las diferentes opciones para
 *	Modificar Campo RVES,Eliminar Campo RVES y Mover Campo RVES
 */

public class CenShpConfigBalance implements Service 
{
	
	/**
	 * Bundle base name, loaded for the request's language and country; the result is cast to
	 * CenShpResourceBundle at every use, so the lookup must yield that class or a subclass.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenShpResourceBundle";
	/**
	 * Message keys resolved through the error bundle when BusinessRuleException messages are
	 * built.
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
	
	private static final String CEN_ERR_REG_EXI="RegisterNotFound";
	private static final String CEN_ERR_REG_MOD="RegisterWasModified";

	
	private static final String CEN_ERR_EMPTY_XML = "ConceptIsEmptyInRequestXML";

	/**
	 * Ejecuta el método que se le solicitó
	 * @param request 			REQUEST con la info para el método
	 * @return 					RESULT con la info de respuesta para la aplicación
	 * @throws BusinessRuleException
	 */
	
	public Result execute(Request request) throws BusinessRuleException 
	{

		// Declared before the try so that the catch blocks and the finally block can reach the
		// log, bundle, pool and connection.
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
			
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			methodName = method.getMethodName();

			// The locale comes from the request's codes, for example language "es" with country
			// "ES" gives es_ES; ResourceBundle falls back to less specific locales when no exact
			// match exists.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName,
					new Locale(language.getLanguageCode(), country
							.getCountryCode()));

			logInstance = Log.getInstance();

			db = CenShpShared.DB;
			
			dbPool = Pool.getInstance();
			
			// Borrowed under the pool name from CenShpShared.DB with this class's name as owner;
			// freeConnection in the finally block uses the same pair.
			conn = dbPool.getConnection(db, this.getClass().getName());
			
			try
			{
				// Autocommit is off so the statements a helper runs form one transaction, which
				// the chosen method commits or the finally block rolls back.
				conn.setAutoCommit(false);
			}
			catch (SQLException e) 
			{
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
						+ "]: Error [" + e.toString() + "]");
				
				// Code -100 with the localized database message plus the SQL error text; the
				// BusinessRuleException catch below logs it again and rethrows it unchanged.
				throw new BusinessRuleException(-100, 
						((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),e.toString());
			}

			logInstance.detail("["
					+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: INICIO FUNCION - Método llamado :[" + methodName + "]");
			
			
			// Dispatch uses an exact, case-sensitive match: "CenShpDeleteFieldBalance" reaches
			// deleteFieldBalance, while "cenShpDeleteFieldBalance" falls into the unknown-method
			// branch.
			if (methodName.compareTo("CenShpModifyFieldBalance") == 0)
				rs = modifyFieldBalance(conn,errorBundle, request);
			else if (methodName.compareTo("CenShpDeleteFieldBalance") == 0) 
				rs = deleteFieldBalance(conn,errorBundle,request);
			else if (methodName.compareTo("CenShpMoveFieldBalance") == 0) 
				rs = moveFieldBalance(conn,errorBundle,request);
			else 
			{
				// The method name and this class's simple name fill the unknown-method message;
				// this constructor takes the message first and the code 100 second, unlike the
				// -100 calls elsewhere.
				Object[] errores = {methodName,CenShpConfigBalance.class.getSimpleName()};
				throw new BusinessRuleException(
						((CenShpResourceBundle)errorBundle).getString(CEN_ERR_UNKNOWN_METHOD,errores),
						100L);
			}

			// rs is always assigned here, because the else branch throws; the request's Method
			// object is attached to the result.
			rs.setMethod(method);
		}
		catch (BusinessRuleException e) 
		{

			// Business errors, including those the private methods build, are logged and rethrown
			// as they are, so their code and text reach the caller.
			logInstance.error("["
					+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error en la lógica de negocio: [" + e.toString() + "]");
			throw e;

		}
		catch (InvalidRequest e) {
			logInstance.error("["
					+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");

			// InvalidRequest and InvalidResult both map to the invalid-request-format message with
			// code -100.
			throw new BusinessRuleException(-100, 
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e
							.toString());
		}
		catch (InvalidResult e) {
			logInstance.error("["
					+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");

			throw new BusinessRuleException(-100, 
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e
							.toString());
		}

		catch (Exception e) {
			logInstance.error("["
					+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			
			// Any other exception, such as a failed cast of the request to the method's request
			// interface, becomes a generic execution error with code -100.
			throw new BusinessRuleException(-100, 
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD), e
							.toString());
		}
		finally {
			if (conn != null) {
				// Runs on every exit path, success or failure, so the pooled connection is always
				// returned under the same pool name and class name it was taken with. Any work left
				// uncommitted by a failed method is rolled back first; after a commit this is a no-op.
				try {
					conn.rollback();
				} catch (SQLException e) {
					logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
							+ "]: Error [" + e.toString() + "]");
				}
				dbPool.freeConnection(db, this.getClass().getName(), conn);
				conn = null;
			}
		}

		// Reached only on success, because every failure path above throws.
		logInstance.detail("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: FIN FUNCION");
		return rs;
	}


	/**
	 * Casts the request, validates it, runs the modify helper, copies its two returned values into
	 * a typed result, then commits on the connection the header carries.
	 */
	private ResultDOMImpl modifyFieldBalance(Connection conn,ResourceBundle errorBundle,
			Request rq) throws BusinessRuleException, InvalidResult, InvalidRequest {
		ICenShpModifyFieldBalanceRequest	        Rq = null;
		CenRqHeaderData                              header = null;
		CenShpModifyFieldBalanceData                configBalanceShp = null;
		ArrayList									aResult=null;
		CenShpModifyFieldBalanceResultDOMImpl 		result = null;
		Log logInstance = null;
		

		Rq = 	(ICenShpModifyFieldBalanceRequest) rq;
		result = new CenShpModifyFieldBalanceResultDOMImpl();
		logInstance = Log.getInstance();
		// The data object and header are built from the request before validation runs; the header
		// gives the helper its connection.
		configBalanceShp = new CenShpModifyFieldBalanceData(Rq);
		header = new CenRqHeaderData(rq, conn);
		
		logInstance.trace("["+ new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método modifyFieldBalance");

		try
		{
			try
			{
				// Format errors and missing fields map to different localized messages, both with
				// code -100, so the caller can tell the two cases apart.
				Rq.validateMandatoryFields();
			}
			catch (InvalidValueFormatException e)
			{
				logInstance.error("["+ new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error ["	+ e.toString() + "]");
				throw new BusinessRuleException(-100,((CenShpResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),e.toString());
			}
			catch (MissingMandatoryFieldException e)
			{
				logInstance.error("["+ new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error ["	+ e.toString() + "]");
				throw new BusinessRuleException(-100,((CenShpResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),e.toString());
			}
			
			// Autocommit is turned off on the header's connection before any helper write, so the
			// helper's work commits only at the commit below.
			header.getConn().setAutoCommit(false);
			
			// Element 0 of the returned list goes to setIdGcBalanceConfig and element 1 to
			// setOptimistLock; both are cast to Long.
			aResult = CenShpConfigBalanceHelper.modifyFieldBalance(header, errorBundle, configBalanceShp);
			
			// A null or empty list leaves both result fields unset; a non-empty list must have at
			// least two elements, or get(1) throws and execute reports a generic error.
			if(aResult!=null && aResult.size()!=0)
			{
				result.setIdGcBalanceConfig((Long)aResult.get(0));
				result.setOptimistLock((Long)aResult.get(1));
			}
			
			try 
			{
				// The commit comes only after the result is filled; if it fails, the database
				// error is raised and execute's finally block rolls back.
				header.getConn().commit();
			}
			catch (SQLException e) 
			{
				logInstance.error("["
							+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
							+ "]: Error [" + e.toString() + "]");
					
					throw new BusinessRuleException(-100, 
							((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),e.toString());
			}
				
		}catch (BusinessRuleException e)
		{
			// Business errors pass through unchanged so they are not wrapped again; an
			// SQLException from setAutoCommit or the helper becomes the database error below.
			throw e;
		} 
		catch (SQLException e) 
		{
			logInstance.error("["
					+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			
			throw new BusinessRuleException(-100, 
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),e.toString());
		}
		// The result carries the id and lock values when the helper returned them; execute then
		// attaches the Method.
		return result;
	}


	/**
	 * Same sequence as modifyFieldBalance, but the helper returns nothing, so the caller gets an
	 * empty ResultDOMImpl and success means only that no exception was thrown.
	 */
	private ResultDOMImpl deleteFieldBalance(Connection conn,ResourceBundle errorBundle,Request rq) throws BusinessRuleException, InvalidResult, InvalidRequest {
		ICenShpDeleteFieldBalanceRequest	        Rq = null;
		ResultDOMImpl 							result = null;
		CenRqHeaderData                              header = null;
		CenShpDeleteFieldBalanceData                configBalanceShp = null;
		Log logInstance = null;
		
		Rq = 	(ICenShpDeleteFieldBalanceRequest) rq;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		configBalanceShp = new CenShpDeleteFieldBalanceData(Rq);
		header = new CenRqHeaderData(rq, conn);
		
		logInstance.trace("["+ new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método deleteFieldBalance");

		try
		{
			try
			{
				Rq.validateMandatoryFields();
			}
			catch (InvalidValueFormatException e)
			{
				logInstance.error("["+ new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error ["	+ e.toString() + "]");
				throw new BusinessRuleException(-100,((CenShpResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),e.toString());
			}
			catch (MissingMandatoryFieldException e)
			{
				logInstance.error("["+ new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error ["	+ e.toString() + "]");
				throw new BusinessRuleException(-100,((CenShpResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),e.toString());
			}
			
			header.getConn().setAutoCommit(false);
			
			// The helper reports failure only by throwing; a BusinessRuleException from it skips
			// the commit.
			CenShpConfigBalanceHelper.deleteFieldBalance(header, errorBundle, configBalanceShp);
			
			try 
			{
				// Commits the deletion; execute's later rollback then has nothing left to undo.
				header.getConn().commit();
			}
			catch (SQLException e) 
			{
				logInstance.error("["
							+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
							+ "]: Error [" + e.toString() + "]");
					
					throw new BusinessRuleException(-100, 
							((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),e.toString());
			}
				
		}catch (BusinessRuleException e)
		{
			throw e;
		} 
		catch (SQLException e) 
		{
			logInstance.error("["
					+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			
			throw new BusinessRuleException(-100, 
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),e.toString());
		}
		// No fields are set on this result.
		return result;
	}


	/**
	 * Same validate, helper and commit sequence as deleteFieldBalance, using the move request type
	 * and the move helper.
	 */
	private ResultDOMImpl moveFieldBalance(Connection conn,ResourceBundle errorBundle,Request rq) throws BusinessRuleException, InvalidResult, InvalidRequest {
		ICenShpMoveFieldBalanceRequest	        Rq = null;
		ResultDOMImpl 							result = null;
		CenRqHeaderData                              header = null;
		CenShpMoveFieldBalanceData                configBalanceShp = null;
		Log logInstance = null;
		
		Rq = 	(ICenShpMoveFieldBalanceRequest) rq;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		configBalanceShp = new CenShpMoveFieldBalanceData(Rq);
		header = new CenRqHeaderData(rq, conn);
		
		logInstance.trace("["+ new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método moveFieldBalance");

		try
		{
			try
			{
				Rq.validateMandatoryFields();
			}
			catch (InvalidValueFormatException e)
			{
				logInstance.error("["+ new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error ["	+ e.toString() + "]");
				throw new BusinessRuleException(-100,((CenShpResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),e.toString());
			}
			catch (MissingMandatoryFieldException e)
			{
				logInstance.error("["+ new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error ["	+ e.toString() + "]");
				throw new BusinessRuleException(-100,((CenShpResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),e.toString());
			}
			
			header.getConn().setAutoCommit(false);
			
			// Runs inside the open transaction; any exception skips the commit, so execute's
			// finally block rolls back the partial move.
			CenShpConfigBalanceHelper.moveFieldBalance(header, errorBundle, configBalanceShp);
			
			try 
			{
				// A commit failure is reported with the database message, code -100.
				header.getConn().commit();
			}
			catch (SQLException e) 
			{
				logInstance.error("["
							+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
							+ "]: Error [" + e.toString() + "]");
					
					throw new BusinessRuleException(-100, 
							((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),e.toString());
			}
				
		}catch (BusinessRuleException e)
		{
			throw e;
		} 
		catch (SQLException e) 
		{
			logInstance.error("["
					+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			
			throw new BusinessRuleException(-100, 
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),e.toString());
		}
		// Returns an empty result; execute attaches the Method before returning it.
		return result;
	}

}
