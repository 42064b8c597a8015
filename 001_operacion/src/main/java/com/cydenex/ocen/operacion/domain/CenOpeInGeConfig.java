/*
 * Handles one service request that changes configuration records. execute builds a locale-specific
 * message bundle from the request's language and country, borrows a pooled connection with
 * auto-commit off, and hands the request to one of five private operations chosen by exact method
 * name. It commits when that operation returns, and in its finally block rolls back and returns
 * the connection to the pool. Each operation casts the request to its concrete type, checks
 * mandatory fields, passes the data to CenOpeInGeConfigHelper, and builds a result. Database and
 * helper failures become BusinessRuleException with code -100 and a message taken from the bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeInGeConfigData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeRelMotivoTipogrData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeConfigDeleteRelMotivoTipogrRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeConfigInsertRelMotivoTipogrRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeConfigResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeSetConfigResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeSetEstadosMailRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeConfigDeleteRelMotivoTipogrRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeConfigInsertRelMotivoTipogrRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeSetConfigResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeSetEstadosRequest;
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
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *	Domain package class for the <i>CenOpeInGeConfig</i> service.
 *	<br><br>
 *
 */
public class CenOpeInGeConfig implements Service {
	
	/**
	 * Base name of the message bundle, resolved in execute for the request's locale; every error
	 * message below comes from it through CenOpeResourceBundle.getString.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Shared logger used by execute; the operation methods fetch their own local reference from
	 * the same Log.getInstance().
	 */
	private Log logInstance = Log.getInstance();
		
	/**
	 * Runs the single operation named by the request inside one transaction on one pooled
	 * connection, then returns the operation's result tagged with the request's Method.
	 * InvalidRequest and InvalidResult are not caught here and reach the caller unchanged, though
	 * the finally block still rolls back and frees the connection.
	 */
	public Result execute(Request request) throws BusinessRuleException, InvalidResult, InvalidRequest {
		Result  rs  = null;
		/* Language object*/
		Language language = request.getLanguage();
		/* Country object*/
		Country country = request.getCountry();
		/* Method object*/
		Method method = request.getMethod();
		/* Method name*/
		String methodName = null;
		/* Pool instance*/
		Pool dbPool = null;
		java.sql.Connection conn = null;
		// Assigned before any call that can throw a caught exception, so each catch block below
		// can cast it and read a message.
		ResourceBundle errorBundle = null;
		// Profile name that selects the database; it is also half of the pool key when the
		// connection is freed.
		String DB = null;

		// Obtain the ResourceBundle
		try {
			// For example, language code "es" with country code "AR" makes Locale("es", "AR"), and
			// ResourceBundle falls back to less specific bundles when no exact match exists.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			// The database profile name is read from the bundle, so the locale also decides which
			// configured profile is used.
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB, this.getClass().getName());
			// With auto-commit off, every write made by the chosen operation and the helper stays
			// pending until the commit below, so one failure undoes all of them.
			conn.setAutoCommit(false);

			// Matching is exact and case-sensitive through compareTo. Only the first three names
			// form an else-if chain; the last two are tested on their own, and each name selects
			// at most one operation.
			methodName = method.getMethodName();
			if (methodName.compareTo("CenOpeInGeInsertRelMotivoTipogr")==0)
				rs = CenOpeInGeInsertRelMotivoTipogr(request, conn, errorBundle); 
			else if (methodName.compareTo("CenOpeInGeDeleteRelMotivoTipogr")==0)
				rs = CenOpeInGeDeleteRelMotivoTipogr(request, conn, errorBundle);
			else if (methodName.compareTo("CenOpeInGeConfigSetEstadosInstalacion")==0)	
				rs = CenOpeInGeSetEstadosInstalacion(request, conn, errorBundle); 
			if (methodName.compareTo("CenOpeInGeConfigSetEstadosDespacho")==0)
				rs = CenOpeInGeSetEstadosDespacho(request, conn, errorBundle); 
			if (methodName.compareTo("CenOpeIngeConfigSetEstadosMail")==0)
				rs = cenOpeIngeSetEstadosMailInstalacion(request, conn, errorBundle);

			// Reached only if the operation returned without throwing; the rollback in finally
			// then has nothing left to undo.
			conn.commit();
			// Copies the request's Method onto the result, so the reply names the operation that
			// produced it.
			rs.setMethod(method);
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			// Message key for missing mandatory fields; every mapped failure in this class uses
			// code -100, so callers can tell these failures apart only by their message.
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100);
		} catch (InvalidValueFormatException e) {
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100);
		} catch (java.sql.SQLException e) {
			// The SQL error text is passed as the argument for the ErrorWhileOperatingDatabase
			// message.
			Object[] errores = {e.toString()};
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
		} catch (BusinessRuleException e) {
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			// Rethrown unchanged so the message and code set by the operation, such as
			// ColumnNotFound or EmptyList, reach the caller. Operations that log before throwing
			// are therefore logged twice.
			throw e;
		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			// Same message key as the SQL case but without the error text as an argument.
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100);	
		} finally {
			// Both conn and DB must be set before the connection can go back to the pool. The pool
			// key is the profile name plus this class's name, the same pair used in getConnection.
			// Discards any writes left uncommitted when an exception escaped; after a commit this
			// has nothing to undo.
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e) {
					logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
				}
			}
			if (conn != null && DB != null)
				dbPool.freeConnection(DB, this.getClass().getName(), conn);
			conn = null;
		}
		
		return rs;			
	}

/*
 * Domain package class for the <i>CenOpeInGeInsertRelMotivoTipogr</i> operation.
 *
 *
 * @param   rq			Request object
 * @param   conn		Connection object
 * @param   errorBundle		ResourceBundle object
 * @return  Result		Result object
 * @throws BusinessRuleException
 * @throws InvalidRequest
 * @throws InvalidResult
 * @throws InvalidValueFormatException
 * @throws MissingMandatoryFieldException
 * @throws GcqsQuerySystemException
 */
	private ResultDOMImpl CenOpeInGeInsertRelMotivoTipogr(Request rq , Connection conn, ResourceBundle errorBundle) 
			throws BusinessRuleException, InvalidRequest, InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException {

		// Holds only the helper's return value for the last record. For three records returning
		// true, false, true the result is true, and an empty list gives false.
		boolean			booRet 			= false;
		int				intSize 		= 0;
		int				intCount 		= 0;		
		long lIdInGeRelMotivoTipogr = 0;

		Log	logInstance = null;
		logInstance = Log.getInstance();

          	// Only SQLException is mapped here; validation, format and query-system exceptions go
          	// up to execute, which maps them there.
          	try{	
     				CenOpeInGeConfigResultDOMImpl rs = new CenOpeInGeConfigResultDOMImpl();				

		// The header is built from the request and the shared connection and is passed with every
		// record, so all inserts of one request share it.
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);
     			
		CenOpeInGeConfigHelper inGeConfigHelp = new CenOpeInGeConfigHelper();
		// The request must be this concrete DOM type; any other type raises ClassCastException,
		// which execute does not catch, though its finally block still rolls back and frees the
		// connection.
		CenOpeInGeConfigInsertRelMotivoTipogrRequestDOMImpl insertRelMotivoTipogrRq = (CenOpeInGeConfigInsertRelMotivoTipogrRequestDOMImpl) rq;
		// Validation runs before the loop, so a missing field aborts the request before any record
		// is inserted.
		insertRelMotivoTipogrRq.validateMandatoryFields();

		ICenOpeInGeConfigInsertRelMotivoTipogrRequest.RelMotivoTipogrList relMotivoTipogrList = insertRelMotivoTipogrRq.getRelMotivoTipogrList();
		intSize = relMotivoTipogrList.getRelMotivoTipogrRegCount(); 
		// Inserts the records one at a time in list order. They all stay uncommitted until execute
		// commits, so a failure on record n also discards records 0 to n-1.
		for( intCount=0; intCount < intSize; intCount++){
			ICenOpeInGeConfigInsertRelMotivoTipogrRequest.RelMotivoTipogrList.RelMotivoTipogrReg relMotivoTipogrReg = new ICenOpeInGeConfigInsertRelMotivoTipogrRequest.RelMotivoTipogrList.RelMotivoTipogrReg();
			relMotivoTipogrReg = relMotivoTipogrList.getRelMotivoTipogrReg( intCount );
	
			CenOpeInGeRelMotivoTipogrData inGeRelMotivoTipogr = new CenOpeInGeRelMotivoTipogrData(relMotivoTipogrReg);
			booRet = inGeConfigHelp.insertInGeRelMotivoTipogr(header,inGeRelMotivoTipogr);
		}
               	
		// The result carries only the final booRet, with no per-record outcome.
		rs.setBooRet(booRet);

			return rs;

		} catch (java.sql.SQLException e) {
			Object[] errores = {e.toString()};
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
		} 
	}


/*
 * Domain package class for the <i>CenOpeInGeDeleteRelMotivoTipogr</i> operation.
 *
 *
 * @param   rq			Request object
 * @param   conn		Connection object
 * @param   errorBundle		ResourceBundle object
 * @return  Result		Result object
 * @throws BusinessRuleException
 * @throws InvalidRequest
 * @throws InvalidResult
 * @throws InvalidValueFormatException
 * @throws MissingMandatoryFieldException
 */
	private ResultDOMImpl CenOpeInGeDeleteRelMotivoTipogr(Request rq, Connection conn, ResourceBundle errorBundle) 
			throws BusinessRuleException, InvalidRequest, InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException {

		boolean			booRet 			= false;
		int				intSize 		= 0;
		int				intCount 		= 0;
		long lIdInGeRelMotivoTipogr = 0;

		Log	logInstance = null;
		logInstance = Log.getInstance();

          	// Apart from the commit inside this try, this follows the same steps as the insert
          	// operation, using the delete request type and the helper's delete call.
          	try{	
     				CenOpeInGeConfigResultDOMImpl rs = new CenOpeInGeConfigResultDOMImpl();				

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);
     			
		CenOpeInGeConfigHelper inGeConfigHelp = new CenOpeInGeConfigHelper();
		CenOpeInGeConfigDeleteRelMotivoTipogrRequestDOMImpl deleteRelMotivoTipogrRq = (CenOpeInGeConfigDeleteRelMotivoTipogrRequestDOMImpl) rq;
		// All mandatory fields are checked before the first delete is issued.
		deleteRelMotivoTipogrRq.validateMandatoryFields();

		ICenOpeInGeConfigDeleteRelMotivoTipogrRequest.RelMotivoTipogrList relMotivoTipogrList = deleteRelMotivoTipogrRq.getRelMotivoTipogrList();
		intSize = relMotivoTipogrList.getRelMotivoTipogrRegCount();
		// Each record is deleted separately through the same header; booRet again keeps only the
		// last helper return value.
		for( intCount=0; intCount < intSize; intCount++){
			ICenOpeInGeConfigDeleteRelMotivoTipogrRequest.RelMotivoTipogrList.RelMotivoTipogrReg relMotivoTipogrReg = new ICenOpeInGeConfigDeleteRelMotivoTipogrRequest.RelMotivoTipogrList.RelMotivoTipogrReg();
			relMotivoTipogrReg = relMotivoTipogrList.getRelMotivoTipogrReg( intCount );
	
			CenOpeInGeRelMotivoTipogrData inGeRelMotivoTipogr = new CenOpeInGeRelMotivoTipogrData(relMotivoTipogrReg);
			booRet = inGeConfigHelp.deleteInGeRelMotivoTipogr(header,inGeRelMotivoTipogr);
		}
		// Commits the deletions here, before returning. execute commits again afterwards with
		// nothing pending, and its rollback cannot undo these deletions.
		conn.commit();
               	
		rs.setBooRet(booRet);

			return rs;
		} catch (GcgcCorruptedRegisterException e) {
			// The helper throws GcgcCorruptedRegisterException when a stored row does not match
			// what it expects.
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			// Unlike the other mappings, this constructor takes the code, the key
			// "RegisterWasModified" and the localized message as separate arguments.
			throw new BusinessRuleException (-100, "RegisterWasModified", 
					((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"));
		} catch (java.sql.SQLException e) {
			Object[] errores = {e.toString()};
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
		} 
	}


/*
 * Domain package class for the <i>CenOpeInGeSetEstadosInstalacion</i> operation.
 * @param   request    Request object
 * @param   con        Connection object
 * @param   errorBundle    ResourceBundle Object
 * @return Result
 */
	private Result CenOpeInGeSetEstadosInstalacion(Request request, Connection con, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException {

		Log	logInstance = null;
		logInstance = Log.getInstance();

		try {
			// The header is built before the cast and validation, so it reads the generic request.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request,con);
			// Any request implementing ICenOpeInGeSetEstadosRequest is accepted; the despacho
			// operation uses the same interface and the same data type.
			ICenOpeInGeSetEstadosRequest estadoRequest = (ICenOpeInGeSetEstadosRequest) request;
			estadoRequest.validateMandatoryFields();
			// Copies the validated request into the data object that the helper writes.
			CenOpeInGeConfigData data     = new CenOpeInGeConfigData(estadoRequest);

			// A false return from the helper is reported as ColumnNotFound; execute rethrows it
			// unchanged, and the finally block discards any writes.
			if (!(CenOpeInGeConfigHelper.setEstadosInstalacion(con,data,errorBundle,header))) {
				throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ColumnNotFound"),-100);
			}

			// The success result is the same in every case: a Set value of true wrapped in the
			// set-config result.
			ICenOpeInGeSetConfigResult.Set rsValue = new ICenOpeInGeSetConfigResult.Set();
			rsValue.setValue(true);
			CenOpeInGeSetConfigResultDOMImpl rs = new CenOpeInGeSetConfigResultDOMImpl();
			rs.setSet(rsValue);

			return rs;
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),-100);
		} catch (java.sql.SQLException e) {
			Object[] errores = {e.toString()};
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
		}
	}


/*
 * Domain package class for the <i>CenOpeInGeSetEstadosDespacho</i> operation.
 * @param   request    Request object
 * @param   con        Connection object
 * @param   errorBundle    ResourceBundle Object
 * @return Result
 */
		
	private Result CenOpeInGeSetEstadosDespacho(Request request, Connection con, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException {

		Log	logInstance = null;
		logInstance = Log.getInstance();

		try {
			// Same steps as the installation operation; only the helper call differs.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request,con);
			ICenOpeInGeSetEstadosRequest estadoRequest = (ICenOpeInGeSetEstadosRequest) request;
			estadoRequest.validateMandatoryFields();
			CenOpeInGeConfigData data = new CenOpeInGeConfigData(estadoRequest);

			// A false return from setEstadosDespacho is reported as ColumnNotFound, the same as in
			// the installation operation.
			if (!(CenOpeInGeConfigHelper.setEstadosDespacho(con,data,errorBundle,header))) {
				throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ColumnNotFound"),-100);
			}

			ICenOpeInGeSetConfigResult.Set rsValue = new ICenOpeInGeSetConfigResult.Set();
			rsValue.setValue(true);
			CenOpeInGeSetConfigResultDOMImpl rs = new CenOpeInGeSetConfigResultDOMImpl();
			rs.setSet(rsValue);

			return rs;
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),-100);
		}catch (java.sql.SQLException e) {
			Object[] errores = {e.toString()};
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");	
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
		}
	}
/*
 * Domain package class para guardar los estados de mail de la configuracion.
 * @param   request    Request object (CenOpeInGeSetEstadosMailRequestDOMImpl)
 * @param   con        Connection object
 * @param   errorBundle    ResourceBundle Object
 * @return Result
 */
 
	private Result cenOpeIngeSetEstadosMailInstalacion(Request request, Connection con, ResourceBundle errorBundle) throws BusinessRuleException, InvalidRequest, InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException {
          
               // The request is cast and validated outside the try, so a ClassCastException or a
               // validation failure goes straight to execute.
               CenOpeInGeSetEstadosMailRequestDOMImpl estadosMailRq = null;
               estadosMailRq = (CenOpeInGeSetEstadosMailRequestDOMImpl) request;
               estadosMailRq.validateMandatoryFields();
               try {
                  // Unlike the other operations, no header is built; the helper receives the typed
                  // request itself. A false return is reported as EmptyList.
                  if(!(CenOpeInGeConfigHelper.setEstadosIngeConfigMail(con,estadosMailRq,errorBundle))) {
                    throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("EmptyList"),-100);
                  }
                  ICenOpeInGeSetConfigResult.Set rsValue = new ICenOpeInGeSetConfigResult.Set();
                  rsValue.setValue(true);
                  CenOpeInGeSetConfigResultDOMImpl rs = new CenOpeInGeSetConfigResultDOMImpl();
                  rs.setSet(rsValue);
                  return rs;
               } catch(java.sql.SQLException e) {
                  Object[] errores = {e.toString()};
                  throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
               } catch (GcgcCorruptedRegisterException e) {
                  throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),-100);
               }
                  
       }
}
