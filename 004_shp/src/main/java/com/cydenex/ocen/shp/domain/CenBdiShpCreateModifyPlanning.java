package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenBdiShpPlanningData;
import com.cydenex.ocen.shp.helper.CenBdiShpPlanningHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanif;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDet;
import com.cydenex.ocen.shp.servlets.CenBdiShpApprovePlanningRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpCreateModifyPlanningResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpDeletePlanningDetRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpDeletePlanningRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyPlanningRequest;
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
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Service operation (method) to create a Planning in CenshpGcPlanif.
 *
 */
public class CenBdiShpCreateModifyPlanning implements Service 
{
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

	// Constants
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * Message keys looked up in the bundle. Some of them take arguments that are filled into the
	 * message text.
	 */
	private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	
	private static final String CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";

	private static final String CEN_BDI_ERR_CONCEPT_MISS = "ConceptAssociatedMissing";

	private static final String CEN_BDI_ERR_NOT_EXIST = "NotExist";

	private static final String CEN_BDI_MSG_MEASURE_CODE = "MeasureCode";
	
	private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
	
	private static final String CEN_ERR_REG_MOD = "RegisterWasModified";
	
	private static final String CEN_ERR_EMPTY_XML = "ConceptIsEmptyInRequestXML";

	/**
	 * Method executed by the servlet. Executes the specific method and sets the method in the
	 * result document object.
	 * @param request the request document object (XML) to be processed.
	 * @return a document object (XML) with the result of the processing. If an error occurs, a BusinessRuleException is thrown.
	 * @throws BusinessRuleException
	 */
	public Result execute (Request request) throws BusinessRuleException
	{
		Result 			rs				= null;
		Language 		language 		= null;
		Country 		country 		= null;
		Method 			method 			= null;
		String			methodName 		= null;
		Pool 			dbPool 			= null;
		Connection 		conn 			= null;
		String 			db 				= null;
		Log 			logInstance 	= null;
		ResourceBundle 	errorBundle		= null;
		
		// BusinessRuleException is caught first so that errors already translated further down are
		// rethrown unchanged and not wrapped again by the Exception catch. InvalidRequest and
		// InvalidResult both map to the invalid request format message. Any other exception,
		// including ClassCastException from a request of the wrong type, maps to the error while
		// executing method message.
		try 
		{
			language 	= request.getLanguage();
			country 	= request.getCountry();
			method 		= request.getMethod();
			methodName 	= method.getMethodName();
			
			// The message bundle follows the language and country of the request. Every lookup
			// casts it to CenBdiResourceBundle, so getBundle must return that class for the
			// locale.
			errorBundle = 	ResourceBundle.getBundle(_szBundleClassName, 
							new Locale(language.getLanguageCode(),country.getCountryCode()));
			// Log instance
			logInstance = Log.getInstance();				
	
			// The arguments for the DB are obtained
			db = CenShpShared.DB;
						
			// Pool instance for Connections
			dbPool = Pool.getInstance();
			
			// The connection is obtained
			conn = dbPool.getConnection(db, this.getClass().getName());

			// Autocommit is turned off before dispatch, so each operation decides when to commit.
			// This method never commits itself; uncommitted work is rolled back before release.
			try
			{
				// The autocommit mode is disabled
				conn.setAutoCommit(false);			
			}
			catch(SQLException sqle)
			{
				// Log lines are prefixed with the current time in java.sql.Timestamp format.
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
									"Error ["
									+ sqle.toString() +"]");
				// Error at Database Operations.
				throw new BusinessRuleException(	-100, 
													((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), 
													sqle.toString());
			}

			// The method name is logged at detail level before dispatch.
			logInstance.detail("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: INICIO FUNCION - Método llamado :["+ methodName +"]");						

			// The method is executed
			// Selects the modify or insert method
			if (methodName.compareTo ("CenShpCreateModifyPlanning") == 0)
			{
				rs = createModifyPlanning(conn, errorBundle, request);
			}
			// The delete method is executed
			else if (methodName.compareTo ("CenShpDeletePlanning") == 0)
			{
				rs = deletePlanning(conn, errorBundle, request);
			}
			else if (methodName.compareTo ("CenShpDeletePlanningDet") == 0)
			{
				rs = deletePlanningDet(conn, errorBundle, request);
			}
			// The approve method is executed
			else if (methodName.compareTo ("CenShpApprovePlanning") == 0)
			{
				rs = approvePlanning(conn, errorBundle, request);
			}
			else
			{
				// Unknown Method.
				// The specific error description is the unknown method.
				Object[] errores = { methodName, "CenBdiShpCreateModifyPlanning" };
				// Business-rule rejections are raised with code 100 and a localized message.
				// Wrapped technical errors are raised with code -100, a message and the exception
				// text.
				throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(	CEN_ERR_UNKNOWN_METHOD, errores),
												100
												);
			}

			// Sets the operation in the result
			rs.setMethod (method);
		}
		catch (BusinessRuleException bre)
		{
			// Business Rule Error
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
							  "Error en la lógica de negocio: ["+bre.toString()+"]");
			// The exception is thrown
			throw bre;
		}
		catch (InvalidRequest ir)
		{
			// Request error
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
                  			  "Error ["+ir.toString()+"]");
			// Error in the Request XML.
			throw new BusinessRuleException(-100,
											((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
											ir.toString());
		} 
		catch (InvalidResult ir)
		{
			// Result error
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
                  			  "Error ["+ir.toString()+"]");
			// Error in the Request XML to generate the Result.
			throw new BusinessRuleException(-100,
											((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
											ir.toString());
		} 
		catch (Exception e)
		{
			// Error en la execución del método
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
			  				  "Error ["+e.toString()+"]");

			// Error while executing method.
			throw new BusinessRuleException(-100,
											((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD),
											e.toString());

		}
		finally 
		{
			// The connection is freed
			if (conn != null) 
			{
				// The connection goes back to the pool on every path, including when an exception
				// is thrown. Uncommitted work is rolled back first.
				try
				{
					conn.rollback();
				}
				catch (SQLException sqle)
				{
					logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
									  "Error ["+sqle.toString()+"]");
				}
				dbPool.freeConnection(db, this.getClass().getName(), conn);
				conn = null;
			}
		}
		// This line is reached only when no exception was thrown, so failed calls log no end
		// marker.
		logInstance.detail("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: FIN FUNCION");						
		return rs;
	}
	
	/**
	 * Method to modify a register in CenshpGcPlanif if exists the register, otherwise creates it. 
	 * The creation/modification is done by the class CenshpGcPlanif, and is updated the plannings details
	 * @param conn the connection with the data source
	 * @param errorBundle the bundle with the application strings and error messages
	 * @param request the request document object (XML) to be processed.
	 * @return a document object (XML) with the data needed to identify the created planning. 
	 * If an error occurs, a BusinessRuleException is thrown.
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 */
	private ResultDOMImpl createModifyPlanning(	Connection 		conn, 	
												ResourceBundle 	errorBundle,
												Request 		request	) throws BusinessRuleException, InvalidResult, InvalidRequest 
	{
		int												intDataListCount 	= 0;	//The detail list request's length
		long											lIdGcPlanif 		= 0L;	//The gc_planif identifier
		long  											lIdGcCabecera 		= 0L;	//The gc_cabecera identifier
		ICenBdiShpCreateModifyPlanningRequest 			rq 					= null;	//The request's data
		CenRqHeaderData									header				= null;	//Data in Header
		CenBdiShpPlanningData 							planifData 			= null;	//Planif Data
		// In createModifyPlanning the list holds Long values: index 0 is the planning identifier,
		// index 1 the header identifier and index 2 the optimistic lock. A value of another type
		// raises ClassCastException, which execute reports as an error while executing the method.
		ArrayList										aResults			= null;	//gc_planif identifier and the gc_cabecera identifier
		CenBdiShpCreateModifyPlanningResultDOMImpl 		result 				= null;	//The planification data result
		Log 											logInstance 		= null;	//The log instance
		
		// The request must implement ICenBdiShpCreateModifyPlanningRequest. Any other type fails
		// this cast.
		rq = (ICenBdiShpCreateModifyPlanningRequest)request;
	
		// Result object creation
		result = new CenBdiShpCreateModifyPlanningResultDOMImpl ();
		
		// Log instance
		logInstance = Log.getInstance();
		
		// Initializes the header in the request
		header = new CenRqHeaderData(request, conn);
		
		// Log
		logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
                		  "Comienzo del método createModifyPlanning");
		
		try
		{
			// Format and missing-field errors from validation, and from reading the row data, are
			// turned into business-rule errors here. SQLException from the database calls goes to
			// the outer catch.
			try
			{
				// The mandatory fields are validated
				rq.validateMandatoryFields();
				
				// The list's size
				intDataListCount = rq.getUpdateList().getDetailUpdateListCount();
				
				// AutoCommit false
				header.getConn().setAutoCommit(false);
				
				// The planning and header identifiers are carried from one row to the next: the
				// first row is sent with 0 for both, and each later row gets the identifiers
				// returned for the row before it. The helper also receives the row count and the
				// current index. After the loop only the list from the last row is read to fill
				// the result, so if that row returned null or an empty list, the result carries no
				// identifiers even when earlier rows did.
				for (int i = 0; i  < intDataListCount; i++)
				{
					// The request's data to the user object creation
					planifData = new CenBdiShpPlanningData(rq, i);
					
					// The planification and the details are managed
					aResults = CenBdiShpPlanningHelper.managementPlanif(	header, 
																						errorBundle,
																						planifData,
																						intDataListCount,
																						i,
																						lIdGcPlanif,
																						lIdGcCabecera);
					// A null or empty list means this row produced no identifiers. The values from
					// earlier rows are kept and passed on to the next row.
					if ((aResults == null) || (aResults.size() == 0))
					{
						continue;
					}
					else
					{
						// The gcplanif identifier
						lIdGcPlanif   = ((Long)aResults.get(0)).longValue();
						
						// The gccabecera identifier
						lIdGcCabecera = ((Long)aResults.get(1)).longValue();
					}
				}				
			}
			catch (InvalidValueFormatException ex)
			{
				// Request error
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
              			  		"Error ["+ex.toString()+"]");
				// Error in the Request XML.
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
												ex.toString());
			}
			catch (MissingMandatoryFieldException ex)
			{
				// Request error
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
			                      "Error ["+ex.toString()+"]");
				// Error missing mandatory field in XML
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),
												ex.toString());
			}				

			// The response's data with the header fields updated
			if ((aResults != null) && (aResults.size() != 0))
			{
				// The gc_planif identifier
				result.setIdGcPlanif(((Long)aResults.get(0)).longValue());
				
				// The gc_cabecera identifier
				result.setIdGcCabecera(((Long)aResults.get(1)).longValue());
				
				// The optimist lock
				result.setOptimistLock(((Long)aResults.get(2)).longValue());
			}
			
			// Every row of the list is written in one transaction and committed only here, after
			// the loop. A failure on any row throws before this point, so none of the rows is
			// committed by this method.
			try
			{
				// The commit
				header.getConn().commit();
			}
			catch (SQLException sqle)
			{
				// Error while commit
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
			                      "Error ["+sqle.toString()+"]");
				// Error database.
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),
												sqle.toString());
			}
		}
		catch(BusinessRuleException br)
		{
			// Business rule exception
			throw br;
		}
		catch (SQLException e)
		{
			// Error while operating the database
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
	                          "Error ["+e.toString()+"]");
			// Error database.
			throw new BusinessRuleException(-100,
											((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),
											e.toString());
		}

		// If no row returned identifiers, the result goes back without any identifier or
		// optimistic lock set.
		return result;		
	}
	
	/**
	 * Method to delete a register in CenshpGcPlanif. 
	 * If an identifier and an optimist lock are given, the register must exist and must not have been modified.
	 * @param conn the connection with the data source
	 * @param errorBundle the bundle with the application strings and error messages
	 * @param request the request document object (XML) to be processed.
	 * @return an empty result document object (XML). 
	 * If an error occurs, a BusinessRuleException is thrown.
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 */
	private ResultDOMImpl deletePlanning(	Connection 		conn, 	
												ResourceBundle 	errorBundle,
												Request 		request	) throws BusinessRuleException, InvalidResult, InvalidRequest 
	{
		CenBdiShpDeletePlanningRequestDOMImpl			rq					= null;	//The request's data
		CenshpGcPlanif									planifData			= null;
		CenshpGcPlanifDet								planifDetData		= null;
		CenRqHeaderData									header				= null;	//Data in Header
		ResultDOMImpl 									result 				= null;	//The planification data result
		Log 											logInstance 		= null;	//The log instance
		
		// The request must be a CenBdiShpDeletePlanningRequestDOMImpl, or the cast fails.
		rq = (CenBdiShpDeletePlanningRequestDOMImpl)request;
	
		// Result object creation
		result = new ResultDOMImpl ();
		
		// Log instance
		logInstance = Log.getInstance();
		
		// Initializes the header in the request
		header = new CenRqHeaderData(request, conn);
		
		// Log
		logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
                		  "Comienzo del método deletePlanning");
		
		// If either the planning identifier or the optimistic lock is null, the existence and lock
		// checks are skipped. The delete then goes straight to the helper with whatever identifier
		// the request carries.
		try
		{
			// Mandatory fields are validated before the connection is touched, so a malformed
			// request never reaches the database.
			try
			{
				// The mandatory fields are validated
				rq.validateMandatoryFields();								
			}
			catch (InvalidValueFormatException ex)
			{
				// Request error
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
              			  		"Error ["+ex.toString()+"]");
				// Error in the Request XML.
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
												ex.toString());
			}
			catch (MissingMandatoryFieldException ex)
			{
				// Request error
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
			                      "Error ["+ex.toString()+"]");
				// Error missing mandatory field in XML
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),
												ex.toString());
			}				

			// AutoCommit false
			header.getConn().setAutoCommit(false);
				
			// Validates the data exists, and the data wasn't modified
			if((rq.getIdGcPlanif() == null) || (rq.getOptimistLock() == null))
			{
				
			}
			else
			{
				// The data exists
				planifData = CenshpGcPlanif.read(header.getConn(), rq.getIdGcPlanif());
				
				// The register doesn't exist
				if (planifData == null)
				{
					// The message argument is built as PLANIF_ID: followed by the requested
					// identifier in quotes.
					Object[] registerNotFound_arg = {"PLANIF_ID: '" + rq.getIdGcPlanif() + "'"};
					throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI,						
							 							                                      registerNotFound_arg), 
							 						100);
				}
				
				// The register was modified
				if (planifData.getOptimistLock() != rq.getOptimistLock().longValue())
				{
					// Optimistic lock check. The stored lock must equal the one sent in the
					// request: for example, a stored 7 against a request value of 6 rejects the
					// delete as modified.
					throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_MOD), 
	 						100);
				}															
			}
			
			// The planification and the details are deleted
			CenBdiShpPlanningHelper.deletePlanning(	header, 
													errorBundle,
			  			  						    rq.getIdGcPlanif());										
			try
			{
				// The commit
				header.getConn().commit();
			}
			catch (SQLException sqle)
			{
				// Error while commit
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
			                      "Error ["+sqle.toString()+"]");
				// Error database.
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),
												sqle.toString());
			}				
		}
		catch(BusinessRuleException br)
		{
			// Business rule exception
			throw br;
		}
		catch (SQLException e)
		{
			// Error while operating the database
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
	                          "Error ["+e.toString()+"]");
			// Error database.
			throw new BusinessRuleException(-100,
											((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),
											e.toString());
		}

		return result;		
	}
	
	/**
	 * Method to delete a register in CenshpGcPlanifDet. 
	 * If an identifier and an optimist lock are given, the planning of the detail must exist.
	 * @param conn the connection with the data source
	 * @param errorBundle the bundle with the application strings and error messages
	 * @param request the request document object (XML) to be processed.
	 * @return an empty result document object (XML). 
	 * If an error occurs, a BusinessRuleException is thrown.
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 */
	private ResultDOMImpl deletePlanningDet(	Connection 		conn, 	
												ResourceBundle 	errorBundle,
												Request 		request	) throws BusinessRuleException, InvalidResult, InvalidRequest 
	{
		CenBdiShpDeletePlanningDetRequestDOMImpl				rq					= null;	//The request's data
		CenshpGcPlanif									planifData			= null;
		CenshpGcPlanifDet								planifDetData		= null;
		CenRqHeaderData									header				= null;	//Data in Header
		ResultDOMImpl 									result 				= null;	//The planification data result
		Log 											logInstance 		= null;	//The log instance
		
		// The request must be a CenBdiShpDeletePlanningDetRequestDOMImpl, or the cast fails.
		rq = (CenBdiShpDeletePlanningDetRequestDOMImpl)request;
	
		// Result object creation
		result = new ResultDOMImpl ();
		
		// Log instance
		logInstance = Log.getInstance();
		
		// Initializes the header in the request
		header = new CenRqHeaderData(request, conn);
		
		// Log
		logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
                		  "Comienzo del método deletePlanningDet");
		
		// If either the detail identifier or the optimistic lock is null, the existence check is
		// skipped. When both are given, the lock only triggers the check; its value is never
		// compared.
		try
		{
			try
			{
				// The mandatory fields are validated
				rq.validateMandatoryFields();								
			}
			catch (InvalidValueFormatException ex)
			{
				// Request error
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
              			  		"Error ["+ex.toString()+"]");
				// Error in the Request XML.
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
												ex.toString());
			}
			catch (MissingMandatoryFieldException ex)
			{
				// Request error
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
			                      "Error ["+ex.toString()+"]");
				// Error missing mandatory field in XML
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),
												ex.toString());
			}				

			// AutoCommit false
			header.getConn().setAutoCommit(false);
				
			// Validates the data exists
			if((rq.getIdGcPlanifDet() == null) || (rq.getOptimistLock() == null))
			{
				
			}
			else
			{
				// The data exists
				planifDetData = CenshpGcPlanifDet.read(header.getConn(), rq.getIdGcPlanifDet());
				// If the detail row does not exist, planifData stays null. A missing detail and a
				// detail whose planning is missing therefore give the same not-found error.
				if (planifDetData != null)
				{
					planifData = CenshpGcPlanif.read(header.getConn(), planifDetData.getIdGcPlanif());
				}
				// The register doesn't exist
				if (planifData == null)
				{
					// The message argument is built from the detail identifier.
					Object[] registerNotFound_arg = {"PLANIF_ID: '" + rq.getIdGcPlanifDet() + "'"};
					throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI,						
							 							                                      registerNotFound_arg), 
							 						100);
				}
				
								
			}
			
			// The planification det is deleted
			CenBdiShpPlanningHelper.deletePlanningDet(	header, 
															errorBundle,
			  			  						    rq.getIdGcPlanifDet());										
			try
			{
				// The commit
				header.getConn().commit();
			}
			catch (SQLException sqle)
			{
				// Error while commit
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
			                      "Error ["+sqle.toString()+"]");
				// Error database.
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),
												sqle.toString());
			}				
		}
		catch(BusinessRuleException br)
		{
			// Business rule exception
			throw br;
		}
		catch (SQLException e)
		{
			// Error while operating the database
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
	                          "Error ["+e.toString()+"]");
			// Error database.
			throw new BusinessRuleException(-100,
											((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),
											e.toString());
		}

		return result;		
	}
	
	/**
	 * Method to approve register in CenshpGcPlanif. 
	 * @param conn the connection with the data source
	 * @param errorBundle the bundle with the application strings and error messages
	 * @param request the request document object (XML) to be processed.
	 * @return a document object (XML) with the data needed to identify the approved planning. 
	 * If an error occurs, a BusinessRuleException is thrown.
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 */
	private ResultDOMImpl approvePlanning(Connection 	conn, 	
											ResourceBundle 	errorBundle,
											Request 		request	) throws BusinessRuleException, InvalidResult, InvalidRequest 
	{
		// The request must be a CenBdiShpApprovePlanningRequestDOMImpl, or the cast fails.
		CenBdiShpApprovePlanningRequestDOMImpl	rq 					= null;	//The request's data
		CenRqHeaderData									header				= null;	//Data in Header
		// In approvePlanning the list holds two Long values: index 0 is the planning identifier
		// and index 1 is the new optimistic lock. This is a shorter layout than the one
		// createModifyPlanning reads.
		ArrayList										aResults			= null;	//Array with the results
		Log 											logInstance 		= null;	//The log instance
		int        										iNumData 			= 0;   //Request list count
		
		rq = (CenBdiShpApprovePlanningRequestDOMImpl)request;
		
		// The result
		CenBdiShpCreateModifyPlanningResultDOMImpl result = null;
		
		// Result object creation
		result = new CenBdiShpCreateModifyPlanningResultDOMImpl ();
		
		// Log instance
		logInstance = Log.getInstance();
		
		// Initializes the header in the request
		header = new CenRqHeaderData(request, conn);
		
		// Log
		logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
                		  "Comienzo del método approvePlanning");
		
		try
		{
			// Validation runs before autocommit is changed, so a rejected request does not touch
			// the connection.
			try
			{
				// The mandatory fields are validated
				rq.validateMandatoryFields();								
			}
			catch (InvalidValueFormatException ex)
			{
				// Request error
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
              			  		"Error ["+ex.toString()+"]");
				// Error in the Request XML.
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
												ex.toString());
			}
			catch (MissingMandatoryFieldException ex)
			{
				// Request error
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
			                      "Error ["+ex.toString()+"]");
				// Error missing mandatory field in XML
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD),
												ex.toString());
			}							
			
			// AutoCommit false
			header.getConn().setAutoCommit(false);
			
			// In order to validate if the concep has data
			if((rq.getPlanif().getIdGcPlanif() == null) || 
			   (rq.getPlanif().getOptimistLock() == null))
			{
				// Unlike the delete operations, approval always requires both the identifier and
				// the optimistic lock. If either is missing, it is rejected before any database
				// read.
				Object[] concep_empty = {"ID_GC_PLANIF/OPTIMIST_LOCK"};
				throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_EMPTY_XML,
																		concep_empty), 
								 				100);
			}
			// We have data
			else
			{				
				// The approve of data is done
				aResults = CenBdiShpPlanningHelper.approve(header,
														   errorBundle,
														   rq.getPlanif().getIdGcPlanif(),
														   rq.getPlanif().getOptimistLock(),
														   rq.getPlanif().getCodigo(),
														   rq.getPlanif().getUsuario(),
														   rq.getPlanif().getEstado(),
														   rq.getPlanif().getDetalle(),
														   rq.getPlanif().getComentarios()
														   );						
			}
			
			// The response's data with the header fields updated
			if ((aResults != null) && (aResults.size() != 0))
			{
				// The gc_planif identifier
				result.setIdGcPlanif(((Long)aResults.get(0)).longValue());
				
				// The optimist lock
				result.setOptimistLock(((Long)aResults.get(1)).longValue());
			}
			
			try
			{
				// The commit
				header.getConn().commit();
			}
			catch (SQLException sqle)
			{
				// Error while commit
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
			                      "Error ["+sqle.toString()+"]");
				// Error database.
				throw new BusinessRuleException(-100,
												((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),
												sqle.toString());
			}				
		} 
		catch (SQLException e)
		{
			// Error while operating the database
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " +
	                          "Error ["+e.toString()+"]");
			// Error database.
			throw new BusinessRuleException(-100,
											((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB),
											e.toString());
		}
		catch(BusinessRuleException br)
		{
			// Business rule exception
			throw br;
		}
		
		// The identifier and optimistic lock are set only when the approve helper returned a
		// non-empty list.
		return result;
	}
}
