/*
 * Runs one of fourteen load/discharge operations, picked by the method name the incoming request
 * carries, each inside a single database transaction. execute loads a message bundle for the
 * request's language and country, borrows a pooled connection, turns auto-commit off and matches
 * the name against a fixed chain. Each private handler follows the same steps: it casts the
 * request to its own type, validates mandatory fields, wraps request and connection in a
 * CenRqHeaderData, calls a helper class, copies any returned identifiers into a result, and
 * commits. Failures of every kind reach the caller as a BusinessRuleException carrying a bundle
 * message. execute's finally block then rolls back whatever is still uncommitted and returns the
 * connection to the pool.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenBdiShpLngBoilOffData;
import com.cydenex.ocen.shp.helper.CenShpAdjustLDData;
import com.cydenex.ocen.shp.helper.CenShpGasCompositionHelper;
import com.cydenex.ocen.shp.helper.CenShpLDData;
import com.cydenex.ocen.shp.helper.CenShpLDDetailedCooldownData;
import com.cydenex.ocen.shp.helper.CenShpLDDetailedData;
import com.cydenex.ocen.shp.helper.CenShpLDDetailedHelper;
import com.cydenex.ocen.shp.helper.CenShpLDNumbersData;
import com.cydenex.ocen.shp.helper.CenShpLDSaveComments;
import com.cydenex.ocen.shp.helper.CenShpLDSequenceData;
import com.cydenex.ocen.shp.helper.CenShpLDShareData;
import com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.servlets.CenShpAdjustLDRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpAdjustLDResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpApproveLDRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpCalculateLDRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpCreateModifyLDResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpCreateModifySequenceLDResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpDeleteLDRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpDischargeAjustResultsRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpLDDetailedManagementResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpLDDetailedMngCooldownResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpLDGetNumbersResultDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyLNGBoilOffRequest;
import com.cydenex.ocen.shp.servlets.ICenShpAdjustLDResult;
import com.cydenex.ocen.shp.servlets.ICenShpCreateModifyLDRequest;
import com.cydenex.ocen.shp.servlets.ICenShpCreateModifySequenceLDRequest;
import com.cydenex.ocen.shp.servlets.ICenShpLDComentariosRequest;
import com.cydenex.ocen.shp.servlets.ICenShpLDDetailedManagementRequest;
import com.cydenex.ocen.shp.servlets.ICenShpLDDetailedMngCooldownRequest;
import com.cydenex.ocen.shp.servlets.ICenShpLDGetNumbersRequest;
import com.cydenex.ocen.shp.servlets.ICenShpLDGetNumbersResult;
import com.cydenex.ocen.shp.servlets.ICenShpShareLDRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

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
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class is the implementation of the Load/Discharge service of OCEN.
 */
public class CenShpLoadDischarge implements Service
{
	// Properties file of the descriptions for the messages of the errors
	private static final String SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenShpResourceBundle";
	// Errors codes
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * These constants are keys into the message bundle, not message texts. This one is used only
	 * by execute's last catch, for exceptions that none of the more specific catches handle.
	 */
	private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
	/**
	 * Used when validateMandatoryFields reports a malformed value. execute also uses it when an
	 * InvalidRequest or InvalidResult escapes a handler.
	 */
	private static final String CEN_ERR_INVAL_REQUEST_XML = "InvalidRequestXMLFormat";
	/**
	 * Used by every handler when validateMandatoryFields reports a missing field; the original
	 * exception text goes along as the detail.
	 */
	private static final String CEN_ERR_MISSING_MAND_FIELD = "MissingMandatoryFieldInRequestXML";
	/**
	 * Looked up with two message arguments: the received method name and a fixed method name.
	 */
	private static final String CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";
	/**
	 * Used by shareLD and calculateLD when no record exists for the requested id. Its argument
	 * names the kind and the id, e.g. LOAD: '1001' or DOWNLOAD: '1001'.
	 */
	private static final String CEN_ERR_REG_EXI= "RegisterNotFound";
	/**
	 * Raised when the optimistic lock stored on the record differs from the one the request sends,
	 * meaning the record was saved again after the client read it.
	 */
	private static final String CEN_ERR_REG_MOD= "RegisterWasModified";
	/**
	 * Used by approveLD and unlockLD when the process id, flag or optimistic lock is still null
	 * after validation.
	 */
	private static final String CEN_ERR_EMPTY_XML= "ConceptIsEmptyInRequestXML";
	// GC Error Code for the business rules exceptions	
	private static final int ERROR_BUSINESS_CODE = -100;

	/**
	 * Executes the requested method
	 *
	 * @param request A Request object containing the information for
	 *				  the service to run.
	 * @return A Result object containing the results of the
	 *		   service ran.
	 * @throws BusinessRuleException In case any error is produced while executing the method
	 */
	public Result execute( Request request ) throws BusinessRuleException {
    /**
     ***************
     * DEFINITIONS *
     ***************
     **/
		Result rs = null;
		// These are declared outside the try so the catch and finally blocks can reach them. conn
		// stays null until the pool hands one out, and the finally block skips the rollback while
		// it is null.
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		Pool dbPool = null;
		Connection conn = null;
		String db = null;
		Log logInstance = null;
    ResourceBundle errorBundle = null;
    
    // Everything from the bundle lookup to the dispatch runs inside this try. Any exception is
    // therefore mapped by the catch chain below, and once a connection is held it is rolled back
    // and freed in the finally block.
    try {
      /**
       *******************************
       * GETTING ERROR BUNDLE OBJECT *
       *******************************
       **/
      // getting the file with the errors
      language = request.getLanguage();
      // The language code and country code together form the Locale used to choose the bundle.
      country = request.getCountry();
      
      // getting the method of the request and name
      method = request.getMethod();
      // The method name is the only thing that selects the handler; the same Method object is
      // attached to the result after dispatch.
      methodName = method.getMethodName();
  
      // The bundle is found by class name and locale, with the standard ResourceBundle fallback to
      // a less specific bundle when no exact match exists. For example, language "es" with country
      // "ES" asks for locale es_ES. Nearly every lookup below casts it to CenShpResourceBundle, so
      // the bundle found must be of that type.
      errorBundle = ResourceBundle.getBundle(SZBUNDLECLASSNAME, new Locale(language
        .getLanguageCode(), country.getCountryCode()));
  
      /**
       **********************
       * GETTING DB OBJECTS *
       **********************
       **/
      // instancing the Log class
      logInstance = Log.getInstance(); 
      
      // establish the connection with cen database
      db = CenShpShared.DB;
      // getting a connection from the pool
      dbPool = Pool.getInstance();
      // The connection is borrowed with this class's name as the owner; the same database name and
      // owner are passed back to freeConnection in the finally block.
      conn = dbPool.getConnection(db, this.getClass().getName());
      // With auto-commit off, each handler's writes form one transaction, which is ended either by
      // the handler's own commit or by the rollback in the finally block. Failure to switch it off
      // is reported as ErrorWhileOperatingDatabase.
      try {
      	// sets the connection autocommit false
        conn.setAutoCommit(false);
      } catch( SQLException e) {
        // Excepcion al no poder poner autocommit false
        logInstance.error( "(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
          "Error :(" + e.toString() + "" + ")" );
        throw new BusinessRuleException( ERROR_BUSINESS_CODE,
          ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString() );
      }
      
      // print logs to indicate the beginning of the method
      logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: INICIO FUNCION" +
        " - M\u00e9todo llamado :[" + methodName + "] Ejecutado por el USUARIO: "+request.getUser().getName());
 
      // calls the selected method
  
			if (methodName.compareTo("CenShpAdjustLD") == 0)
			{
				// Names are matched exactly and case-sensitively, since compareTo returning zero
				// is the same test as equals. Every branch gets the same connection, bundle and
				// request, and the value it returns becomes the Result of the call.
				rs = adjustLD( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpCreateModifyLD") == 0)
			{
				rs = createModifyLD( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpDeleteLD") == 0)
			{
				rs = deleteLD( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpApproveLD") == 0)
			{
				rs = approveLD( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpUnlockLD") == 0)
			{
				rs = unlockLD( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpCalculateLD") == 0)
			{
				rs = calculateLD( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpShareLD") == 0)
			{
				rs = shareLD( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpCreateModifyLngBoilOff") == 0)
			{
				rs = createModifyLngBoilOff( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpCreateModifySequenceLD") == 0)
			{
				rs = manageSequence( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpLDDetailedManagement") == 0)
			{
				rs = manageLDDetailed( conn, errorBundle, request );
			}
			else if (methodName.compareTo("CenShpLDComentarios") == 0) {

				rs = saveLDDetailedComments(conn, errorBundle, request);
			} else if (methodName.compareTo("CenShpLDGetNumbers") == 0) {

				rs = getLDNumbers(conn, errorBundle, request);
			}
			else if(methodName.compareTo("CenShpLDDetailedMngCooldown") == 0)
			{
				rs = manageLDDetailedCooldown( conn, errorBundle, request );
			}
			else if(methodName.compareTo("CenShpDischargeAjustResults") == 0)
			{
				rs = adjustDischargeResults( conn, errorBundle, request );
			}
			else
			{
	      // lanza la excepcion de metodo no existe
        Object errores[] = { methodName, "CenShpCreateModifyLD" };
        // An unrecognised name raises an exception built with the code 100, not
        // ERROR_BUSINESS_CODE. The first catch below then logs it and rethrows it unchanged.
        throw new BusinessRuleException(
          ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_UNKNOWN_METHOD, errores),100);
			}
      // sets the used method in result of a request
      rs.setMethod(method);
    }
    /**
     ****************************
     * MANAGEMENT OF EXCEPTIONS *
     ****************************
     **/
    catch (BusinessRuleException e) {
      // rethrows the BusinessRuleException
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
        "Error en la l\u00f3gica de negocio: [" + e.toString() + "]");
      // Business rule exceptions from handlers or helpers pass through as they are after logging,
      // so a code of 100 or -100 reaches the caller exactly as it was set.
      throw e;
    }
    catch( InvalidRequest e) {
      // error requesting a request
      logInstance.error( "(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
        "Error :(" + e.toString() + ")" );
      // An InvalidRequest from a handler or a request accessor is reported as a malformed request
      // XML, with the original exception text as the detail.
      throw new BusinessRuleException( ERROR_BUSINESS_CODE,
        ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString() );
    } 
    catch( InvalidResult e) {
      // error requesting a result
      logInstance.error( "(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
        "Error :(" + e.toString() + ")" );
      // InvalidResult is reported under the same InvalidRequestXMLFormat key as InvalidRequest, so
      // the caller cannot tell the two apart from the message key alone.
      throw new BusinessRuleException( ERROR_BUSINESS_CODE,
        ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString() );
    }
    // captures any exception to relaunch as an application exception
    catch( Exception e) {
      logInstance.error( "(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
        "Error :(" + e.toString() + ")" );
      // Any other exception lands here. Examples are an SQLException from getLDNumbers, which has
      // no catch of its own, a GcgcCorruptedRegisterException from the comment or number handlers,
      // or a ClassCastException when the request object is not the type its handler casts to.
      throw new BusinessRuleException( ERROR_BUSINESS_CODE,
        ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD), e.toString() );
    }
    finally {
      /**
       **************************
       * CLOSING DB CONNECTIONS *
       **************************
       **/
      try {
        // discards any uncommitted changes before the connection goes back to the pool
        if (conn != null)
          conn.rollback();
      } catch(SQLException e) {
        //Errors releasing the connection
        e.printStackTrace();
        // If the rollback fails, the exception built here leaves the finally block. By Java's
        // finally rules it replaces any exception or return value that was already on its way out.
        String message = String_helper.format(errorBundle.getString(CEN_ERR_OPERATING_DB),e.getMessage(), new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, CEN_ERR_OPERATING_DB, message );
      } finally {
        // This nested finally hands the connection back whether the rollback succeeded or threw.
        // After a handler has committed, the rollback finds nothing pending, so it only discards
        // work on paths that threw or never committed.
        dbPool.freeConnection(db, this.getClass().getName(), conn);
      }
    }
    // This end-of-call trace is reached only when nothing escaped the try and finally above.
    logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: FIN FUNCION");
 
    // rs is the handler's result, with the requested method now set on it.
    return rs;
  }

  /**
   * Validates the request, runs CenShpLoadDischargeHelper.adjust inside the current transaction
   * and puts the returned adjustment id, as a decimal string, in the result's control block.
   * Validation problems map to InvalidRequestXMLFormat or MissingMandatoryFieldInRequestXML. Any
   * SQLException, whether from the helper, setAutoCommit or the commit, maps to
   * ErrorWhileOperatingDatabase. Business rule exceptions from the helper pass up untouched, since
   * only SQLException is caught here.
   */
  private ResultDOMImpl adjustLD(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		CenShpAdjustLDRequestDOMImpl rq = null;
		CenShpAdjustLDData adjustData = null;
		CenRqHeaderData header = null;
		CenShpAdjustLDResultDOMImpl rs = null;
		ICenShpAdjustLDResult.Control controlData = null;
		Log logInstance = null;
		long lIdAdjust = 0;

		/* Instanciacion de Objetos */
		rq = (CenShpAdjustLDRequestDOMImpl) request;
		rs = new CenShpAdjustLDResultDOMImpl();
		controlData = new ICenShpAdjustLDResult.Control();
		logInstance = Log.getInstance();
		// adjustData is built from the request before validateMandatoryFields runs, so anything
		// its constructor throws escapes before the validation mapping below applies.
		adjustData = new CenShpAdjustLDData(rq);
		// The header bundles the request and the connection and is what every helper receives; all
		// later connection calls in this handler go through header.getConn().
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("["
			+ (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo adjustLD");

		try
		{
			//Validacion de campos obligatorios
			try
			{
				// Validation comes before any database call, so a request with a missing or
				// malformed field never starts writing.
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error( "(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
					"Error :(" + e.toString() + ")" );
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString() );
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("["
					+ (new Timestamp(System.currentTimeMillis())).toString() + "]: "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString());
			}

			// Auto-commit is switched off again on the header's connection, which keeps the
			// helper's writes inside the transaction that ends at the commit below.
			header.getConn().setAutoCommit(false);

			//Proceso de ajuste de la carga/descarga
			lIdAdjust = CenShpLoadDischargeHelper.adjust(header,errorBundle, adjustData);
			// The long id becomes its decimal text; for example 42 is returned as "42". The
			// control block is attached to the result only after the helper succeeds.
			controlData.setIdAdjust(Long.toString(lIdAdjust));
			rs.setControl(controlData);

			//Proceso de fin, commit
			try
			{
				// The commit has its own try so that a failing commit is logged once and reported
				// as ErrorWhileOperatingDatabase. The outer catch covers earlier SQL failures with
				// the same key.
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("["
					+ (new Timestamp(System.currentTimeMillis())).toString() + "]: "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}
			return rs;
		}
		catch (SQLException e)
		{
			logInstance.error("["
			    + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			    + "Error :(" + e.toString() + ")");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
				((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Creates or modifies a load/discharge record through managementLD and returns the identifiers
	 * the helper reports: position 0 is the process id and position 1 is its optimistic lock.
	 * Error mapping matches adjustLD. The commit happens even when the helper returns nothing, and
	 * the result then carries no ids.
	 */
	private ResultDOMImpl createModifyLD(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		ICenShpCreateModifyLDRequest rq = null;
		CenRqHeaderData header = null;
		CenShpLDData loadDischargeData = null;
		ArrayList aResults = null;
		CenShpCreateModifyLDResultDOMImpl result = null;
		Log logInstance = null;

		/* Instanciacion de Objetos */
		rq = (ICenShpCreateModifyLDRequest) request;
		result = new CenShpCreateModifyLDResultDOMImpl();
		logInstance = Log.getInstance();
		// loadDischargeData is copied from the request before validation. The helper receives this
		// object, not the request itself.
		loadDischargeData = new CenShpLDData(rq);
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo createModifyLD");

		try
		{
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString());
			}

			header.getConn().setAutoCommit(false);

			// Alta / modificaci\u00f3n de la carga/descarga
			aResults = CenShpLoadDischargeHelper.managementLD(header,errorBundle,loadDischargeData);
			// A null or empty list leaves both result fields unset. For example, a returned list
			// [1001, 3] gives process id 1001 and optimistic lock 3.
			if ((aResults != null) && (!aResults.isEmpty()))
			{
				result.setIdProcess((Long)aResults.get(0));
				result.setOptimistLock((Long)aResults.get(1));
			}

			// Finalización del proceso
			try
			{
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}

			return result;
		}
		catch (SQLException e)
		{
			logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
				+ "Error :(" + e.toString() + ")");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
				((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Deletes a load or discharge identified by process id, flag and optimistic lock, then commits
	 * and returns an empty result. Unlike approveLD and unlockLD, it does not reject a request
	 * where any of the three is null: it skips the helper and still commits, so the caller sees
	 * success with nothing deleted.
	 */
	private ResultDOMImpl deleteLD(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		CenShpDeleteLDRequestDOMImpl rq = null;
		CenRqHeaderData header = null;
		ResultDOMImpl result = null;
		Log logInstance = null;

		/* Instanciacion de Objetos */
		rq = (CenShpDeleteLDRequestDOMImpl) request;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo deleteLD");

		try
		{
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString());
			}

			header.getConn().setAutoCommit(false);

			// All three values must be present before the helper is called; if any one is null,
			// the delete is skipped without an error.
			if(rq.getIdProcess() != null &&  rq.getLDFlag() != null && rq.getOptimistLock() != null )
			{
				// The client's optimistic lock is passed to the helper together with the id and
				// the flag that chooses load or discharge.
				CenShpLoadDischargeHelper.deleteLD( header, errorBundle,
						rq.getIdProcess(), rq.getLDFlag(), rq.getOptimistLock() );
			}

			// Finalización del proceso
			try 
			{
				header.getConn().commit();
			} 
			catch (SQLException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}

			return result;
		}
		catch (SQLException e) {
			logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
				+ "Error :(" + e.toString() + ")");
			throw new BusinessRuleException( ERROR_BUSINESS_CODE,
				((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Approves a load or discharge. It requires the process id, flag and optimistic lock, calls
	 * CenShpLoadDischargeHelper.approveLD, commits and returns an empty result. Any null among the
	 * three raises ConceptIsEmptyInRequestXML with code 100 before the helper runs.
	 */
	private ResultDOMImpl approveLD(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		CenShpApproveLDRequestDOMImpl rq = null;
		CenRqHeaderData header = null;
		ResultDOMImpl result = null;
		Log logInstance = null;
		/* Instanciacion de Objetos */
		rq = (CenShpApproveLDRequestDOMImpl) request;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		header = new CenRqHeaderData(request, conn);
		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo approveLD");
		try
		{
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString());
			}

			header.getConn().setAutoCommit(false);

			// Comprobación de los datos obligatorios del proceso
			if (rq.getIdProcess() == null || rq.getLDFlag() == null || rq.getOptimistLock() == null)
			{
				Object campos[] = { "LOAD_CODE/OPTIMIST_LOCK" };
				throw new BusinessRuleException(
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_EMPTY_XML,campos), 100);
			}

			// Only the process id, flag and optimistic lock from the request reach the helper; the
			// result stays empty.
			CenShpLoadDischargeHelper.approveLD( header, errorBundle,
				rq.getIdProcess(), rq.getLDFlag(), rq.getOptimistLock() );

			try 
			{
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :(" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}

			return result;
		}
		catch (SQLException e)
		{
			logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
				+ "Error :(" + e.toString() + ")");
			throw new BusinessRuleException( ERROR_BUSINESS_CODE,
				((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Unlocks a load or discharge with the same checks and flow as approveLD, but calls the unlock
	 * helper instead. It casts to the approve request type, so an unlock request must be a
	 * CenShpApproveLDRequestDOMImpl.
	 */
	private ResultDOMImpl unlockLD(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		CenShpApproveLDRequestDOMImpl rq = null;
		CenRqHeaderData header = null;
		ResultDOMImpl result = null;
		Log logInstance = null;

		/* Instanciacion de Objetos */
		rq = (CenShpApproveLDRequestDOMImpl) request;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo unlockLD");

		try 
		{
			try 
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :[" + e.toString() + "]");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :[" + e.toString() + "]");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString());
			}

			header.getConn().setAutoCommit(false);

			// Comprobación de los datos obligatorios del proceso
			if (rq.getIdProcess() == null || rq.getLDFlag() == null || rq.getOptimistLock() == null)
			{
				Object campos[] = { "LOAD_CODE/OPTIMIST_LOCK" };
				throw new BusinessRuleException(
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_EMPTY_XML,campos), 100);
			}

			// The helper gets the same three values as in approveLD; the final commit makes the
			// unlock permanent.
			CenShpLoadDischargeHelper.unlockLD( header, errorBundle,
				rq.getIdProcess(), rq.getLDFlag(), rq.getOptimistLock() );

			// Finalización del proceso
			try 
			{
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error :[" + e.toString() + "]");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}

			return result;
		}
		catch (SQLException e)
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
				+ "Error :[" + e.toString() + "]");
			throw new BusinessRuleException( ERROR_BUSINESS_CODE,
				((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Shares a load or discharge. It first re-reads the stored record to confirm that the client's
	 * optimistic lock still matches, then calls CenShpLoadDischargeHelper.shareLD in the same
	 * transaction and commits. A missing record raises RegisterNotFound and a changed lock raises
	 * RegisterWasModified, both with code 100.
	 */
	private ResultDOMImpl shareLD(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {

		/* Definicion de Objetos */
		ICenShpShareLDRequest rq = null;
		CenRqHeaderData header = null;
		CenShpLDShareData ldShareData = null;
		CenshpCarga cargaData = null;
		CenshpDescarga descargaData = null;
		ResultDOMImpl result = null;
		Log logInstance = null;

		/* Instanciacion de Objetos */
		rq = (ICenShpShareLDRequest) request;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		// The share data is built from the request before validation and is the only thing the
		// share helper receives.
		ldShareData = new CenShpLDShareData(rq);
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo shareLD");

		try
		{
			//Validacion de campos obligatorios
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error (" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error (" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString());
			}
			header.getConn().setAutoCommit(false);

			// Comprobar por Optimist_Lock del proceso, en caso de que haya sido modificado por otro usuario antes de compartirlo
			if (rq.getProcess().getProcessId() != null && rq.getProcess().getOptimistLock() != null && rq.getProcess().getFlagLD() != null) 
			{
				// The flag is compared ignoring case, so "l" and "L" both mean a load. A flag
				// other than L or D skips the check and still reaches the share helper.
				if(rq.getProcess().getFlagLD().equalsIgnoreCase("L"))
				{
					// CenshpCarga.read returns null when no load row has this id; that case is
					// turned into RegisterNotFound with the argument LOAD: '<id>'.
					cargaData = CenshpCarga.read(header.getConn(), rq.getProcess().getProcessId());

					if(cargaData == null)
					{
						Object registerNotFoundArg[] = { "LOAD: '" + rq.getProcess().getProcessId() + "'" };
						throw new BusinessRuleException(((CenShpResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI,
							registerNotFoundArg),100);
					}

					// The stored lock and the client's lock are compared as long values. For
					// example, stored 5 against sent 4 means the record was saved after the client
					// read it, so the share is refused.
					if (cargaData.getOptimistLock() != rq.getProcess().getOptimistLock().longValue())
						throw new BusinessRuleException(
							((CenShpResourceBundle)errorBundle).getString(CEN_ERR_REG_MOD),100);
				}
				else if(rq.getProcess().getFlagLD().equalsIgnoreCase("D"))
				{
					// The discharge branch does the same with CenshpDescarga, naming the missing
					// record DOWNLOAD: '<id>'.
					descargaData = CenshpDescarga.read(header.getConn(), rq.getProcess().getProcessId());

					if(descargaData == null)
					{
						Object registerNotFoundArg[] = { "DOWNLOAD: '" + rq.getProcess().getProcessId() + "'" };
						throw new BusinessRuleException(((CenShpResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI,
							registerNotFoundArg),100);
					}

					if (descargaData.getOptimistLock() != rq.getProcess().getOptimistLock().longValue())
						throw new BusinessRuleException(((CenShpResourceBundle)errorBundle).getString(CEN_ERR_REG_MOD),
							100);
				}
			}

			// This runs only after the lock check has passed, so a refused check leaves nothing to
			// commit and execute's rollback ends the transaction.
			CenShpLoadDischargeHelper.shareLD(header, errorBundle, ldShareData);

			// Finalización del proceso
			try
			{
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
					+ "Error (" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}
			return result;
		}
		catch (SQLException e)
		{
			logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
			    + "Error (" + e.toString() + ")");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
			    ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Recalculates a load or discharge after confirming that the record exists and that the
	 * optimistic lock is unchanged. Unlike the other handlers it writes no start trace. All the
	 * work, including the commit, sits inside the check that id, lock and flag are present. When
	 * any is null, it returns an empty result without calling the helper or committing.
	 */
	private ResultDOMImpl calculateLD(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		CenShpCalculateLDRequestDOMImpl rq = null;
		CenRqHeaderData header = null;
		CenshpCarga cargaData = null;
		CenshpDescarga descargaData = null;
		ResultDOMImpl result = null;
		Log logInstance = null;

		/* Instanciacion de Objetos */
		rq = (CenShpCalculateLDRequestDOMImpl) request;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		header = new CenRqHeaderData(request, conn);

		try
		{
			//Validacion de campos obligatorios
			try
			{
			          rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
	      logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
	      	"Error (" + e.toString() + ")");
	      throw new BusinessRuleException( ERROR_BUSINESS_CODE,
        	((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString() );
			}
			catch(MissingMandatoryFieldException e)
			{
	      logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
		        "Error (" + e.toString() + ")");
		        throw new BusinessRuleException( ERROR_BUSINESS_CODE,
		          ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString() );
			}

			header.getConn().setAutoCommit(false);

			//Obtención de información del Load/Discharge
			if(rq.getIdProcess() != null && rq.getOptimistLock() != null && rq.getLDFlag() != null)
			{
				// Here the flag is compared with equals, which is case-sensitive, unlike shareLD.
				// A flag of "d", "l" or anything else skips the record check but still reaches the
				// calculation helper below.
				if(rq.getLDFlag().equals("D"))
				{
					// A missing discharge row is reported as RegisterNotFound with the argument
					// DOWNLOAD: '<id>'.
					descargaData = CenshpDescarga.read(header.getConn(), rq.getIdProcess());

					if(descargaData == null)
					{
						Object registerNotFoundArg[] = { "DOWNLOAD: '" + rq.getIdProcess() + "'" };
						throw new BusinessRuleException(((CenShpResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI,
							registerNotFoundArg),100);
		        	}

					// The check is the same as in shareLD: stored lock 7 against sent lock 6
					// raises RegisterWasModified with code 100, so nothing is calculated.
					if (descargaData.getOptimistLock() != rq.getOptimistLock().longValue())
						throw new BusinessRuleException(((CenShpResourceBundle)errorBundle).getString(CEN_ERR_REG_MOD),
							100);
				}
				else if(rq.getLDFlag().equals("L"))
				{
					// For a load, the same existence and lock checks are made against CenshpCarga.
					cargaData = CenshpCarga.read(header.getConn(), rq.getIdProcess());

					if(cargaData == null)
					{
						Object registerNotFoundArg[] = { "LOAD: '" + rq.getIdProcess() + "'" };
				        throw new BusinessRuleException(((CenShpResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI,
				        	registerNotFoundArg),100);
		    		}

					if (cargaData.getOptimistLock() != rq.getOptimistLock().longValue())
						throw new BusinessRuleException(((CenShpResourceBundle)errorBundle).getString(CEN_ERR_REG_MOD),
							100);
				}

				//Proceso de calculate
				CenShpLoadDischargeHelper.calculateLD( header, errorBundle, rq.getIdProcess(), rq.getLDFlag() );

				//Finalización del proceso
				try
				{
				          // This commit sits inside the presence check, so it runs only when a
				          // calculation was attempted.
				          header.getConn().commit();
				}
				catch (SQLException e)
				{
				  logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
				    "Error (" + e.toString() + ")");
				    throw new BusinessRuleException( ERROR_BUSINESS_CODE,
				      ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString() );
				}
			}
			// The result carries no data in either path; the caller learns success only from the
			// absence of an exception.
			return result;
		}
		catch (SQLException e)
		{
			logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " + "Error (" + e.toString() + ")");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
				((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Saves a batch of LNG boil-off samples. Each sample in the request is turned into a
	 * CenBdiShpLngBoilOffData, and the whole list is handed, together with one boil-off type, to
	 * CenShpGasCompositionHelper in one transaction. The commit makes the batch permanent. Returns
	 * an empty result.
	 */
	private ResultDOMImpl createModifyLngBoilOff(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		ICenBdiShpCreateModifyLNGBoilOffRequest rq = null;
		ICenBdiShpCreateModifyLNGBoilOffRequest.Samples rqSamples = null;
		CenRqHeaderData header = null;
		CenBdiShpLngBoilOffData loadData = null;
		ArrayList aListData = null;
		ResultDOMImpl result = null;
		Log logInstance = null;
		int iNumData = 0;
		long lTypeBoil = 0;

		/* Instanciacion de Objetos */
		aListData = new ArrayList();
		rq = (ICenBdiShpCreateModifyLNGBoilOffRequest) request;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo createModifyLngBoilOff");

		try
		{
			//Validacion de campos obligatorios
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
					"Error (" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString() );
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
					"Error (" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString() );
			}

			header.getConn().setAutoCommit(false);

			// The type is read once and applies to every sample in this request.
			lTypeBoil = rq.getBoilOffType();
			rqSamples = rq.getSamples();
			// With zero samples the loop does not run, and an empty list still goes to the helper
			// before the commit.
			iNumData = rqSamples.getSampleCount();

			// One data object is made per sample, in request order. For example, three samples
			// give a list whose positions 0, 1 and 2 match samples 0, 1 and 2.
			for(int i=0; i<iNumData; i++)
			{
				loadData = new CenBdiShpLngBoilOffData(rqSamples.getSample(i));
				aListData.add(loadData);
			}

			// Alta / modificacion de las muestras de boil-off
			CenShpGasCompositionHelper.managementLngBoilOff(header, errorBundle, aListData, lTypeBoil);

			// Finalizacion del proceso
			try
			{
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
					"Error (" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString() );
			}

			return result;
		}
		catch (SQLException e)
		{
			logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
				+ "Error (" + e.toString() + ")");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
				((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Creates or modifies a sequence through CenShpLoadDischargeHelper.managementSequence and
	 * returns what the helper reports: position 0 is the sequence id and position 1 is its
	 * optimistic lock. Validation and SQL error mapping match the other handlers. A null or empty
	 * list leaves the result without ids but still commits.
	 */
	private ResultDOMImpl manageSequence(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		ICenShpCreateModifySequenceLDRequest rq = null;
		CenRqHeaderData header = null;
		CenShpLDSequenceData sequenceData = null;
		ArrayList aResults = null;
		CenShpCreateModifySequenceLDResultDOMImpl result = null;
		Log logInstance = null;

		/* Instanciacion de Objetos */
		rq = (ICenShpCreateModifySequenceLDRequest) request;
		result = new CenShpCreateModifySequenceLDResultDOMImpl();
		logInstance = Log.getInstance();
		// The sequence data is copied from the request before validation runs.
		sequenceData = new CenShpLDSequenceData(rq);
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo createModifySequece");

		try
		{
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
					"Error (" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString() );
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
					"Error (" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString() );
			}

			header.getConn().setAutoCommit(false);

			// Alta / modificación de la secuencia
			aResults = CenShpLoadDischargeHelper.managementSequence(header,errorBundle,sequenceData);
			// When non-empty, the list must hold two Long values in the order id, lock. For
			// example, [57, 1] sets the id to 57 and the lock to 1.
			if ((aResults != null) && (!aResults.isEmpty()))
			{
				result.setIdGcNumSequence((Long)aResults.get(0));
				result.setOptimistSequence((Long)aResults.get(1));
			}

			// Finaliza el proceso
			try
			{
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
					"Error (" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString() );
			}

			return result;
		}
		catch (SQLException e)
		{
			logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "
				+ "Error (" + e.toString() + ")");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
				((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Creates or modifies a detailed load/discharge through
	 * CenShpLDDetailedHelper.manageDetailedLD. It returns four values that let the client keep
	 * working on both the process and its detail record without re-reading them.
	 */
	private ResultDOMImpl manageLDDetailed(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		ICenShpLDDetailedManagementRequest rq = null;
		CenRqHeaderData header = null;
		CenShpLDDetailedData lDDetailedData = null;
		ArrayList aResults = null;
		CenShpLDDetailedManagementResultDOMImpl result = null;
		Log logInstance = null;

		/* Instanciacion de Objetos */
		rq = (ICenShpLDDetailedManagementRequest) request;
		result = new CenShpLDDetailedManagementResultDOMImpl();
		logInstance = Log.getInstance();
		// The detailed data is copied from the request before validation; the helper works only
		// from this copy.
		lDDetailedData = new CenShpLDDetailedData(rq);
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo manageLDDetailed");

		try
		{
			//Validacion de campos obligatorios
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
					"Error (" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString() );
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
					"Error (" + e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString() );
			}

			header.getConn().setAutoCommit(false);

			// Alta / modificacion de la carga descarga detallada
			aResults = CenShpLDDetailedHelper.manageDetailedLD(header,errorBundle,lDDetailedData);
			// The positions are fixed: 0 is the process id, 1 the process lock, 2 the detail id
			// and 3 the detail lock. A non-empty list must therefore hold four Long elements.
			if ((aResults != null) && (!aResults.isEmpty()))
			{
				result.setIdProcess((Long)aResults.get(0));
				result.setOptimistLock((Long)aResults.get(1));
				result.setIdDetail((Long)aResults.get(2));
				result.setOptimistLockDetail((Long)aResults.get(3));
			}

			//Finalizacion del proceso
			try
			{
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
					+ "Error :[" + e.toString() + "]");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}

			return result;
		}
		catch (SQLException e)
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			    + "Error :[" + e.toString() + "]");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
			    ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Saves comments for a detailed load/discharge through CenShpLDDetailedHelper and returns an
	 * empty result. SQLExceptions inside the try become ErrorWhileOperatingDatabase. A
	 * GcgcCorruptedRegisterException is not caught here and reaches execute's general catch as
	 * ErrorWhileExecutingMethod.
	 */
	private ResultDOMImpl saveLDDetailedComments(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest, GcgcCorruptedRegisterException,
			SQLException {
		CenShpLDSaveComments comments;
		ICenShpLDComentariosRequest rq;
		CenRqHeaderData header;
		ResultDOMImpl result;
		Log logInstance;

		rq = (ICenShpLDComentariosRequest) request;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		// The comments object is built from the request before validation and is all the helper
		// receives.
		comments = new CenShpLDSaveComments(rq);
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo saveLDComments");
		try {
			// Validacion de campos obligatorios
			try {
				rq.validateMandatoryFields();
			} catch (InvalidValueFormatException e) {
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " + "Error ("
					+ e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle) errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString());
			} catch (MissingMandatoryFieldException e) {
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " + "Error ["
					+ e.toString() + "]");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString());
			}
			header.getConn().setAutoCommit(false);
			// The helper runs between the auto-commit change and the commit, so its writes are
			// kept only if the commit succeeds.
			CenShpLDDetailedHelper.manageLDDetailedComments(header, errorBundle, comments);

			// Finalizacion del proceso
			try {
				header.getConn().commit();
			} catch (SQLException e) {
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " + "Error ["
					+ e.toString() + "]");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}
			return result;
		} catch (SQLException e) {
			logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " + "Error ["
				+ e.toString() + "]");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
				((CenShpResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

	/**
	 * Generates a new cargo code and a new process number for the requested load or discharge flag
	 * and returns both. Validation failures are mapped here. This handler neither changes
	 * auto-commit nor commits, and it has no SQLException catch, so SQL failures reach execute's
	 * general catch. After it returns, execute's finally block rolls back the pooled connection
	 * before freeing it.
	 */
	private ICenShpLDGetNumbersResult getLDNumbers(Connection conn, ResourceBundle errorBundle, Request request)
		throws BusinessRuleException, InvalidResult,
		InvalidRequest, GcgcCorruptedRegisterException, SQLException {
		CenShpLDNumbersData numbers;
		ICenShpLDGetNumbersRequest rq;
		CenRqHeaderData header;
		ICenShpLDGetNumbersResult result;
		Log logInstance;

		/* Instanciacion de Objetos */
		rq = (ICenShpLDGetNumbersRequest) request;
		result = new CenShpLDGetNumbersResultDOMImpl();
		logInstance = Log.getInstance();
		// Only the flag from this numbers object is used below.
		numbers = new CenShpLDNumbersData(rq);
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo getLDNumbers");

		// Validacion de campos obligatorios
		try {
			rq.validateMandatoryFields();
		} catch (InvalidValueFormatException e) {
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
				+ "Error (" + e.toString() + ")");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
				((CenShpResourceBundle) errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString());
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
				+ "Error (" + e.toString() + ")");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
				((CenShpResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString());
		}

		String sCargoNumber = null;
		Long lCargaNumber = null;

		// Both generators receive the same flag. The cargo code comes back as text, while the
		// process number is wrapped in a Long.
		sCargoNumber = CenShpLoadDischargeHelper.generateCargoCode(header, errorBundle, numbers.getFlagLD());
		lCargaNumber = new Long(CenShpLDDetailedHelper.generateProcessNumber(header, errorBundle, numbers.getFlagLD()));

		// A value created with new Long is never null, so this test depends on sCargoNumber alone.
		// If no cargo code is produced, neither field is set.
		if (lCargaNumber != null && sCargoNumber != null) {
			result.setCargoCode(sCargoNumber);
			// The load code is the process number's decimal text; for example 2041 becomes "2041".
			result.setLoadCode(lCargaNumber.toString());
		}
		return result;
	}

	/**
	 * Creates or modifies the cooldown of a detailed load/discharge through
	 * CenShpLDDetailedHelper.manageDetailedCooldown. It returns the flag plus the id and lock of
	 * two processes, which the result names before and after.
	 */
	private ResultDOMImpl manageLDDetailedCooldown(Connection conn, ResourceBundle errorBundle, Request request)
			throws BusinessRuleException, InvalidResult, InvalidRequest {
		/* Definicion de Objetos */
		ICenShpLDDetailedMngCooldownRequest rq = null;
		CenRqHeaderData header = null;
		CenShpLDDetailedCooldownData cooldownData = null;
		ArrayList aResults = null;
		CenShpLDDetailedMngCooldownResultDOMImpl result = null;
		Log logInstance = null;

		/* Instanciacion de Objetos */
		rq = (ICenShpLDDetailedMngCooldownRequest) request;
		result = new CenShpLDDetailedMngCooldownResultDOMImpl();
		logInstance = Log.getInstance();
		// The cooldown data is copied from the request before validation runs.
		cooldownData = new CenShpLDDetailedCooldownData(rq);
		header = new CenRqHeaderData(request, conn);

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			+ "Comienzo del m\u00e9todo CenShpLDDetailedMngCooldown");

		try
		{
			//Validacion de campos obligatorios
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
					+ "Error (" + e.toString() + ")");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
					+ "Error [" + e.toString() + "]");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString());
			}

			header.getConn().setAutoCommit(false);

			// Alta / modificacion del cooldown de la carga descarga detallada
			aResults = CenShpLDDetailedHelper.manageDetailedCooldown(header,errorBundle,cooldownData);
			// The positions are fixed: 0 is the flag as a String, 1 and 2 are the before process
			// id and lock, and 3 and 4 are the after process id and lock. A non-empty list needs
			// all five, in these types.
			if ((aResults != null) && (!aResults.isEmpty()))
			{
				result.setLDFlag((String)aResults.get(0));
				result.setIdProcLDBefore((Long)aResults.get(1));
				result.setOptimistLockBefore((Long)aResults.get(2));

				result.setIdProcLDAfter((Long)aResults.get(3));
				result.setOptimistLockAfter((Long)aResults.get(4));
			}

			//Finalizacion del proceso
			try
			{
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
					+ "Error [" + e.toString() + "]");
				throw new BusinessRuleException(ERROR_BUSINESS_CODE,
					((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}

			return result;
		}
		catch (SQLException e)
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
			    + "Error [" + e.toString() + "]");
			throw new BusinessRuleException(ERROR_BUSINESS_CODE,
			    ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}

  /**
   * Adjusts the final results of a discharge by passing the validated request object itself to
   * CenShpLoadDischargeHelper.adjustDischargeFinalResult, then commits and returns an empty
   * result. Unlike most handlers it builds no separate data object and writes no start trace.
   */
  private ResultDOMImpl adjustDischargeResults(Connection conn, ResourceBundle errorBundle, Request request )
    throws BusinessRuleException, InvalidResult, InvalidRequest
  {
  /* Definicion de Objetos */
    CenShpDischargeAjustResultsRequestDOMImpl rq = null;
    CenRqHeaderData header = null;
    ResultDOMImpl result = null;
    Log logInstance = null;
  /* Instanciacion de Objetos */
    rq = (CenShpDischargeAjustResultsRequestDOMImpl) request;
    result = new ResultDOMImpl();
    logInstance = Log.getInstance();
    header = new CenRqHeaderData(request, conn);

    try {
      try {
        rq.validateMandatoryFields();
      }
      catch( InvalidValueFormatException e ) {
        logInstance.error( "(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
          "Error (" + e.toString() + ")" );
        throw new BusinessRuleException( ERROR_BUSINESS_CODE,
          ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_INVAL_REQUEST_XML), e.toString() );
      }
      catch( MissingMandatoryFieldException e ) {
        logInstance.error( "(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
          "Error (" + e.toString() + ")" );
        throw new BusinessRuleException( ERROR_BUSINESS_CODE,
          ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MAND_FIELD), e.toString() );
      }
      header.getConn().setAutoCommit( false );

      // The helper reads everything it needs from the request object, so its fields must be in
      // their final form at this point.
      CenShpLoadDischargeHelper.adjustDischargeFinalResult(header, errorBundle, rq );


			//Finalizacion del proceso
			try
			{
				// The commit makes the adjustment permanent; if it fails, the error is reported as
				// ErrorWhileOperatingDatabase and execute's rollback discards the work.
				header.getConn().commit();
			}
			catch (SQLException e)
			{
				logInstance.error("(" + (new Timestamp(System.currentTimeMillis())).toString() + "): "+ "Error (" 
					+ e.toString() + ")");
				throw new BusinessRuleException( ERROR_BUSINESS_CODE,
				((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString() );
			}
    	return result;
    }
    catch ( SQLException e) {
      logInstance.error( "(" + (new Timestamp(System.currentTimeMillis())).toString() + "): " +
        "Error (" + e.toString() + ")" );
      throw new BusinessRuleException( ERROR_BUSINESS_CODE,
        ((CenShpResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString() );
    }
  }



}
