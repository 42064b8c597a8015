/*
 * Runs one of five vessel or calculation-table operations, chosen by the request's method name, on
 * a single pooled database connection with auto-commit turned off. execute builds a localized
 * error bundle and takes a connection from the pool, then routes to a handler. Each handler casts
 * the request to its own type, validates its mandatory fields and wraps the connection in a
 * CenRqHeaderData. It then delegates the database work to CenBdiShpCreateModifyVesselHelper and
 * commits. Every failure is logged and surfaces as a BusinessRuleException with localized text,
 * and execute's finally block rolls back anything uncommitted before pooling the connection again.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenBdiShpCreateModifyVesselData;
import com.cydenex.ocen.shp.helper.CenBdiShpCreateModifyVesselHelper;
import com.cydenex.ocen.shp.helper.CenShpInsertCalculationTablesData;
import com.cydenex.ocen.shp.persistence.CenshpBuque;
import com.cydenex.ocen.shp.servlets.CenBdiShpCreateModifyVesselResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpDeleteCalculationTablesRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpDeleteVesselRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpInsertCalculationTablesRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpUpdateCalculationTablesRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyVesselRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpDeleteCalculationTablesRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpInsertCalculationTablesRequest;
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
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Has no mutable fields: all per-request state, such as the connection, bundle and logger, lives
 * in locals of execute and the handlers and is passed down as arguments.
 */
public class CenBdiShpCreateModifyVessel implements Service {

	/**
	 * Every lookup casts the bundle to CenBdiResourceBundle to reach its getString overload that
	 * takes message arguments, so this name must load that class.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

	/**
	 * The constants below are keys into the error bundle, not the messages themselves; the
	 * localized text becomes the message of the thrown BusinessRuleException.
	 */
	private static final String	CEN_ERR_OPERATING_DB				= "ErrorWhileOperatingDatabase";
	private static final String	CEN_ERR_EXECUTING_METHOD			= "ErrorWhileExecutingMethod";				
	private static final String	CEN_ERR_INVALID_REQUEST_XML_FORMAT	= "InvalidRequestXMLFormat";
	private static final String	CEN_ERR_MISSING_MANDATORY_FIELD		= "MissingMandatoryFieldInRequestXML";
	private static final String	CEN_ERR_CORRUPTED_DATA				= "CorruptedData";
	private static final String	CEN_ERR_UNKNOWN_METHOD				= "UnknownMethod";
	private static final String	CEN_BDI_ERR_CONCEPT_MISS			= "ConceptAssociatedMissing";
	private static final String CEN_BDI_ERR_NOT_EXIST               = "NotExist";
	private static final String CEN_BDI_MSG_MEASURE_CODE			= "MeasureCode";
	/**
	 * Used by deleteVessel: the first when the vessel row cannot be read, the second when its
	 * optimistic-lock value differs from the client's.
	 */
	private static final String CEN_ERR_REG_EXI                     = "RegisterNotFound";
	private static final String CEN_ERR_REG_MOD                     = "RegisterWasModified";

	/**
	 * This method executes the service with the pass parms at the request.
	 * This returns the response on the outs parms.
    */
	public Result execute(Request request)
		throws BusinessRuleException
	{
		// Declared outside the try so the catch blocks and the finally block can reach the logger,
		// bundle, pool, database name and connection.
		Result rs;
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		Pool dbPool = null;
		Connection conn = null;
		String db = null;	
		Log logInstance = null;
		ResourceBundle errorBundle = null;
		
		rs = null;
		
		try
		{
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			methodName = method.getMethodName();
			// The locale comes from the request's language and country codes, so an "es"/"ES"
			// request gets the Spanish-Spain variant of every error message below.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			logInstance = Log.getInstance();
			db = CenShpShared.DB;
			dbPool = Pool.getInstance();
			// The pool tracks the connection by database name and this class name; the same pair
			// must be passed to freeConnection in the finally block.
			conn = dbPool.getConnection(db, this.getClass().getName());
			try
			{
				// With auto-commit off, each handler's writes form one transaction that becomes
				// durable only at the handler's explicit commit; anything left over is undone by
				// the rollback in finally.
				conn.setAutoCommit(false);
			}
			catch (SQLException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				// Technical failures use the (code -100, message, detail) constructor with the
				// exception text as detail; business-rule failures below use the (message, 100)
				// form instead.
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}

			logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: INICIO FUNCION - Método llamado :[" + methodName + "]");
			
			// Matching is exact and case-sensitive via compareTo == 0. For example
			// "CenShpDeleteVessel" reaches deleteVessel, while "cenShpDeleteVessel" falls through
			// to the unknown-method error. "Update" routes to associateCalculationTables and
			// "Insert" to insertCalculationTables.
			if (methodName.compareTo("CenShpCreateModifyVessel")==0)
				rs = createModifyVessel(conn, errorBundle, request);
			else if(methodName.compareTo("CenShpUpdateCalculationTables")==0)
				rs = associateCalculationTables(conn, errorBundle, request);
			else  if(methodName.compareTo("CenShpInsertCalculationTables")==0)
				rs = insertCalculationTables(conn, errorBundle, request);
			else if(methodName.compareTo("CenShpDeleteVessel")==0)
				rs = deleteVessel(conn, errorBundle, request);
			else if(methodName.compareTo("CenShpDeleteCalculationTables")==0)
				rs = deleteCalculationTables(conn, errorBundle, request);
			else
			{
				// Message arguments for the unknown-method text: the name that failed to match and
				// this service's name.
				Object[] errores = new Object[] {methodName, "CenBdiShpCreateModifyVessel"};
				
				throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_UNKNOWN_METHOD, errores), 100);
			}

			// Reached only when a handler returned normally; copies the request's Method onto the
			// result so the response names the operation that produced it.
			rs.setMethod(method);
		} 
		catch(BusinessRuleException e)
		{
			// Business-rule errors from the handlers are logged and rethrown unchanged, keeping
			// their code and message. This catch must stay ahead of catch(Exception), or they
			// would be rewrapped as generic execution errors.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error en la lógica de negocio: [" + e.toString() + "]");

			throw e;
		}
		catch(InvalidRequest e)
		{
			// Request and result parsing problems both map to the invalid-request-XML-format
			// message.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");

			throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					e.toString());
		}
		catch(InvalidResult e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");

			throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					e.toString());
		}
		catch(Exception e)
		{
			// Catches everything else, including runtime exceptions such as a ClassCastException
			// when a handler's cast does not match the request object, and reports them as a
			// method-execution error.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");

			throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_EXECUTING_METHOD),
					e.toString());
		}
		finally
		{
			// conn stays null when getting a connection from the pool failed, in which case there
			// is nothing to roll back or return.
			if(conn != null)
			{
				try
				{
					// Work a handler left uncommitted is discarded before the connection is pooled.
					conn.rollback();
				}
				catch (SQLException e)
				{
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
						"]: Error [" + e.toString() + "]");
				}
				// Runs after the rollback, so any connection handed back to the pool has no open
				// transaction.
				dbPool.freeConnection(db, this.getClass().getName(), conn);
				conn=null;
			}
		}

		// Logged only on the normal path, because every catch block above rethrows.
		logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() +
			"]: FIN FUNCION");

		return rs;
		
	}
		
	/**
	 * Handles CenShpCreateModifyVessel: validates the request, lets the helper's managementVessel
	 * do the database work, and returns the vessel id it reports in a dedicated result type.
	 */
	private ResultDOMImpl
		createModifyVessel(Connection conn, ResourceBundle errorBundle, Request request)
		throws BusinessRuleException, InvalidResult, InvalidRequest
	{		
		ICenBdiShpCreateModifyVesselRequest		rq = null;
		CenRqHeaderData							header = null;
		CenBdiShpCreateModifyVesselData			createModifyVesselData = null;
		CenBdiShpCreateModifyVesselResultDOMImpl rs = null;
		Log										logInstance = null;
		long									idVessel = 0;

		rq = (ICenBdiShpCreateModifyVesselRequest)request;
		rs = new CenBdiShpCreateModifyVesselResultDOMImpl();
		idVessel = 0;
		logInstance = Log.getInstance();

		// Built from the request before validateMandatoryFields runs, so the data object is filled
		// from unvalidated values.
		createModifyVesselData = new CenBdiShpCreateModifyVesselData(rq);

		// The helpers reach the database only through header.getConn(), which is built here from
		// the connection execute obtained.
		header = new CenRqHeaderData(request, conn);

		logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() +
			"]: Comienzo del método createModifyVessel");
		try
		{
			try
			{
				// Format errors and missing fields become two distinct localized messages, both
				// with code -100 and the original exception text as detail.
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),
					e.toString());
			}
			// Turns auto-commit off on the header's connection, so the helper's statements join
			// one transaction even though execute already set the same flag on conn.
			header.getConn().setAutoCommit(false);

			// The helper's return value is the only data that reaches the client from this
			// operation.
			idVessel = CenBdiShpCreateModifyVesselHelper.managementVessel( header, errorBundle, createModifyVesselData );
			
			rs.setIdVessel( new Long(idVessel));

			try
			{
				// A failed commit is reported as a database error; execute's finally block then
				// rolls the transaction back.
				header.getConn().commit();
			}
			catch(SQLException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
										"]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
												e.toString());
			}
		}
		catch(BusinessRuleException e)
		{
			// Rethrown as-is so it is not caught again by the SQLException handler below or
			// re-wrapped.
			throw e;
		}
		catch(SQLException e)
		{
			// SQLExceptions from setAutoCommit or from the helper end up here and become the
			// database-error message.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
									"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
											e.toString());
		}
		return rs;
	}

	/**
	 * Handles CenShpUpdateCalculationTables: passes the whole validated request to the helper's
	 * associateTables and returns an empty ResultDOMImpl once the commit succeeds.
	 */
	private ResultDOMImpl
		associateCalculationTables(Connection conn, ResourceBundle errorBundle, Request request)
		throws BusinessRuleException, InvalidResult, InvalidRequest
	{		
		CenBdiShpUpdateCalculationTablesRequestDOMImpl		rq = null;
		CenRqHeaderData								 		header = null;
		ResultDOMImpl										rs = null;
		Log													logInstance = null;

		// The cast targets the concrete DOM class, not an interface, so the request object must be
		// exactly that type or a subclass of it.
		rq = (CenBdiShpUpdateCalculationTablesRequestDOMImpl)request;
		rs = new ResultDOMImpl();
		logInstance = Log.getInstance();

		header = new CenRqHeaderData(request, conn);

		logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() +
			"]: Comienzo del método associateCalculationTables");
		try
		{
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),
					e.toString());
			}
			header.getConn().setAutoCommit(false);
			// Unlike the insert and delete handlers, no per-row data objects are built here; the
			// helper reads the request directly.
			CenBdiShpCreateModifyVesselHelper.associateTables( header, errorBundle, rq);
			try
			{
				header.getConn().commit();
			}
			catch(SQLException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
										"]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
												e.toString());
			}
		}
		catch(BusinessRuleException e)
		{
			throw e;
		}
		catch(SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
									"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
											e.toString());
		}
		return rs;
	}

	/**
	 * Handles CenShpInsertCalculationTables: copies each request row into a
	 * CenShpInsertCalculationTablesData and hands the whole list to the helper's
	 * associateCalculationTables in one transaction.
	 */
	private ResultDOMImpl
		insertCalculationTables(Connection conn, ResourceBundle errorBundle, Request request)
		throws BusinessRuleException, InvalidResult, InvalidRequest
	{
		CenBdiShpInsertCalculationTablesRequestDOMImpl		rq = null;
		ICenBdiShpInsertCalculationTablesRequest.Row		row = null;
		CenRqHeaderData								 		header = null;
		CenShpInsertCalculationTablesData				calculationTablesData = null;
		ArrayList											aListData = null;
		ResultDOMImpl										rs = null;
		Log													logInstance = null;
		int													iRows = 0;
		long												idTable = 0;
		
		// Raw ArrayList; its elements are always CenShpInsertCalculationTablesData objects added
		// in row order.
		aListData = new ArrayList();
		
		rq = (CenBdiShpInsertCalculationTablesRequestDOMImpl)request;
		rs = new ResultDOMImpl();
		logInstance = Log.getInstance();

		header = new CenRqHeaderData(request, conn);

		Date dateVal = new Date(System.currentTimeMillis());

		logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() +
			"]: Comienzo del método insertCalculationTables");
		try
		{
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),
					e.toString());
			}
			header.getConn().setAutoCommit(false);

			// Rows are copied in index order, so a request with 3 rows gives a list whose entries
			// 0, 1 and 2 match rows 0, 1 and 2. A request with 0 rows gives an empty list, and the
			// helper and commit still run.
			iRows = rq.getRowCount();
			for (int i=0 ; i < iRows ; i++)
			{
				row = rq.getRow(i);
				calculationTablesData = new CenShpInsertCalculationTablesData( row );
				
				aListData.add( calculationTablesData );
			}	
				
			// Every row goes to the helper in a single call, so a failure on any row leaves the
			// whole batch uncommitted and execute rolls it back.
			idTable = CenBdiShpCreateModifyVesselHelper.associateCalculationTables( header, errorBundle, aListData);

			try
			{
				header.getConn().commit();
			}
			catch(SQLException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
										"]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
												e.toString());
			}

		}
		catch(BusinessRuleException e)
		{
			throw e;
		}
		catch(SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
									"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
											e.toString());
		}

		// Returns an empty result; no ids or row data are placed in it.
		return rs;
	}

	/**
	 * Handles CenShpDeleteVessel: runs an optional optimistic-lock check against the stored
	 * vessel, then deletes through the helper's delVessel and commits.
	 */
	private ResultDOMImpl
		deleteVessel(Connection conn, ResourceBundle errorBundle, Request request)
		throws BusinessRuleException, InvalidResult, InvalidRequest
	{
		CenBdiShpDeleteVesselRequestDOMImpl		rq = null;
		CenshpBuque								buqueData = null;
		CenRqHeaderData								 		header = null;
		ResultDOMImpl										rs = null;
		Log													logInstance = null;

		rq = (CenBdiShpDeleteVesselRequestDOMImpl)request;
		rs = new ResultDOMImpl();
		logInstance = Log.getInstance();

		header = new CenRqHeaderData(request, conn);

		logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() +
			"]: Comienzo del método deleteVessel");

		try
		{
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),
					e.toString());
			}
			header.getConn().setAutoCommit(false);

			// The check runs only when the request carries both the vessel id and a lock value. If
			// either is null, it is skipped and delVessel is called with whatever id the request
			// holds.
			if(rq.getIdVessel() != null && rq.getOptimistLock() != null)
			{
				// Reads the current stored vessel row on the transaction's connection so its lock
				// value can be compared with the one the client sent.
				buqueData = CenshpBuque.read( header.getConn(), rq.getIdVessel() );

				if(buqueData == null)
				{
					// The single message argument names the missing record, for example "VESSEL:
					// 42" for id 42.
					Object[] registerNotFound_arg = new Object[] {"VESSEL: " + rq.getIdVessel().longValue()+""};
					throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
				}

				// A mismatch means the stored row's lock value differs from the one the client
				// loaded. For example, stored 5 against client 4 raises RegisterWasModified and
				// nothing is deleted.
				if(buqueData.getOptimistLock() != rq.getOptimistLock().longValue())
				{
					throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_REG_MOD), 100);
				}
			}

			// Runs only after any lock check has passed; the check and the delete share the same
			// uncommitted transaction.
			CenBdiShpCreateModifyVesselHelper.delVessel( header, errorBundle, rq.getIdVessel());

			try
			{
				// Only this commit makes the deletion durable; if it fails, execute's finally
				// block rolls it back.
				header.getConn().commit();
			}
			catch(SQLException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
										"]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
												e.toString());
			}
		}
		catch(BusinessRuleException e)
		{
			throw e;
		}
		catch(SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
									"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
											e.toString());
		}
		return rs;
	}
    	
	/**
	 * Handles CenShpDeleteCalculationTables: mirrors insertCalculationTables, but sends the
	 * collected rows to the helper's desassociateCalculationTables instead.
	 */
	private ResultDOMImpl
		deleteCalculationTables(Connection conn, ResourceBundle errorBundle, Request request)
		throws BusinessRuleException, InvalidResult, InvalidRequest
	{
		CenBdiShpDeleteCalculationTablesRequestDOMImpl		rq = null;
		ICenBdiShpDeleteCalculationTablesRequest.Row		row = null;
		CenRqHeaderData								 		header = null;
		CenShpInsertCalculationTablesData					calculationTablesData = null;
		ArrayList											aListData = null;
		ResultDOMImpl										rs = null;
		Log													logInstance = null;
		int													iRows = 0;
		long												idTable = 0;
		
		aListData = new ArrayList();
		
		rq = (CenBdiShpDeleteCalculationTablesRequestDOMImpl)request;
		rs = new ResultDOMImpl();
		logInstance = Log.getInstance();

		header = new CenRqHeaderData(request, conn);

		Date dateVal = new Date(System.currentTimeMillis());

		logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() +
			"]: Comienzo del método deleteCalculationTables");
		try
		{
			try
			{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					"]: Error [" + e.toString() + "]");

				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),
					e.toString());
			}

			header.getConn().setAutoCommit(false);

			iRows = rq.getRowCount();
			for (int i=0 ; i < iRows ; i++)
			{
				// Delete-request rows go through the same CenShpInsertCalculationTablesData
				// constructor as insert rows, so that constructor must accept this Row type too.
				row = rq.getRow(i);
				calculationTablesData = new CenShpInsertCalculationTablesData( row );
				
				aListData.add( calculationTablesData );
			}	
				
			// A single helper call covers every row, so all the row removals commit together or
			// not at all.
			idTable = CenBdiShpCreateModifyVesselHelper.desassociateCalculationTables( header, errorBundle, aListData);

			try
			{
				header.getConn().commit();
			}
			catch(SQLException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
										"]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
												e.toString());
			}
			
		}
		catch(BusinessRuleException e)
		{
			throw e;
		}
		catch(SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
									"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
											e.toString());
		}
		// Like the insert handler, returns an empty result once the commit succeeds.
		return rs;
	}
}
