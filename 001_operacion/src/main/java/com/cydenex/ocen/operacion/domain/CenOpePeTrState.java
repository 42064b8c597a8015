/*
 * Handles five work-permission requests: extending a permission's end date, replacing the
 * per-installation state configuration, changing a permission's state, and inserting or deleting a
 * state record. executeBusiness matches the request's method name, runs the matching operation on
 * one connection with autocommit off, commits, and stores the result in the ExecuteObject.
 * getResult must run afterwards for the same request, because it reads that stored object back and
 * casts it by the same method name. Every checked failure is rethrown as a
 * CenBusinessRuleException with code -100 and a message looked up in the bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePetrCfgEstadoApunte;
import com.cydenex.ocen.operacion.persistence.CenopePetrEstados;
import com.cydenex.ocen.operacion.persistence.CenopePetrHistorico;
import com.cydenex.ocen.operacion.persistence.CenopePetrPermiso;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrChangeStateInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrChangeStateOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrDeleteStateInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrDeleteStateOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrExtendPermissionInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrExtendPermissionOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsertStateInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsertStateOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrStateConfigInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrStateConfigOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrChangeStateOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrDeleteStateOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrExtendPermissionOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrInsertStateOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrStateConfigInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrStateConfigOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
* This is the class where the work permission state services are implemented
*/

public class CenOpePeTrState extends CenOpeStandardService
{
	/** Literals for verifying possible errors */
	private static final String _ERROR_XML             = "InvalidXMLFormat";
	/**
	 * These are bundle keys, used both to look up the message and as the error key. _ERROR_XML
	 * covers request or result format errors, _ERROR_REF_INTEGR covers the integrity error code,
	 * and _ERROR_QS covers other persistence, query and business failures.
	 */
	private static final String _ERROR_REF_INTEGR      = "ReferIntegrStateFlow";
	private static final String _ERROR_QS              = "ErrorWhileExecutingMethod";

	/** Name of the request */
	private static final String _EXTEND_PERMISSION_ACTION     = "CenOpePeTrExtendPermission";
	/**
	 * Matched with case-sensitive equals in both executeBusiness and getResult. The two if/else
	 * chains must stay in step, or a handled action would yield a null result.
	 */
	private static final String _STATES_CONFIGURATION_ACTION  = "CenOpePeTrConfigSetEstados";
	private static final String _CHANGE_STATE_ACTION          = "CenOpePeTrChangeState";
	private static final String _INSERT_STATE_ACTION          = "CenOpePeTrInsertState";
	private static final String _DELETE_STATE_ACTION          = "CenOpePeTrDeleteState";

	/**
	 * Numeric state codes. changeWorkPermissionState compares the requested new state with
	 * _COD_PENDING, _COD_TEST and _COD_RENEW.
	 */
	private static final long _COD_REQUEST = 1;
	private static final long _COD_PENDING = 2;
	private static final long _COD_TEST    = 8;
	private static final long _COD_RENEW   = 7;

	private static final String _TABLE_NAME          = "CENOPE_PETR_CFG_ESTADO_APUNTE";
	/**
	 * These are initial capacities only; the list and the buffers grow past them if needed.
	 */
	private static final int    _LIST_LOGSTATES_SIZE = 150;
	private static final int    _STRING_BUFFER_SIZE  = 1000;

	/**
	 * Compared with SQLException.getErrorCode in executeBusiness to choose the
	 * referential-integrity message instead of the generic one.
	 */
	private static final int _INTEGRITY_ERROR = 2292;

	/**
	* To String method
	* @return String
	* @roseuid 39F8CB820352
	*/
	public String toString()
	{
		return ObjectAnalyzer.toString (this, false, true);
	}

	/**
	* executes the methods of the utility
	* @param  ExecuteObject
	* @roseuid 39F8CB820353
	* @exception CenBusinessRuleException
	*/
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		Request rq = null;
		Result rs = null;

		Connection connection = null;

		try
		{
			// The same connection is passed to whichever operation runs, so all of its inserts,
			// updates and deletes share one transaction.
			connection = object.getConnection();

			// With autocommit off, an operation that writes several rows, such as the delete and
			// then the inserts of the state configuration, is committed together or not at all.
			connection.setAutoCommit(false);

			/** Gets the request from ExecuteObject */
			rq = object.getRequest();

			/** CenOpePeTrExtendPermission method invocation*/
			if (rq.getMethod().getMethodName().equals (CenOpePeTrState._EXTEND_PERMISSION_ACTION))
			{
				rs = extendWorkPermission(object, connection);
			}
			else
			{
				if (rq.getMethod().getMethodName().equals (CenOpePeTrState._STATES_CONFIGURATION_ACTION))
				{
					rs = configurePermissionStates(object, connection);
				}
				else
				{
					if (rq.getMethod().getMethodName().equals (CenOpePeTrState._CHANGE_STATE_ACTION))
					{
						rs = changeWorkPermissionState(object, connection);
					}
					else
					{
						if (rq.getMethod().getMethodName().equals (CenOpePeTrState._INSERT_STATE_ACTION))
						{
							rs = insertState(object, connection);
						}
						else
						{
							if (rq.getMethod().getMethodName().equals (CenOpePeTrState._DELETE_STATE_ACTION))
							{
								rs = deleteState(object, connection);
							}
						}
					}
				}
			}

			// The commit is reached only when the chosen operation returned normally. If the
			// method name matched none of the five actions, rs stays null, nothing was written,
			// and a null business object is stored.
			connection.commit();
			object.setBusinessObject(rs);

		}
		catch(SQLException e)
		{
			// Every SQLException becomes a CenBusinessRuleException. Only the message key differs
			// between the integrity code and any other code, so callers handle a single exception
			// type.
			if (e.getErrorCode() == CenOpePeTrState._INTEGRITY_ERROR)
			{
				String KEY = CenOpePeTrState._ERROR_REF_INTEGR;
				String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
			}
			else
			{
				String KEY = CenOpePeTrState._ERROR_QS;
				String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
			}
		}
		catch(InvalidResult e)
		{
			String KEY = CenOpePeTrState._ERROR_XML;
			// Only this InvalidResult branch passes 1 as the format argument; every other branch
			// passes 0.
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch(InvalidRequest e)
		{
			String KEY = CenOpePeTrState._ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch(MissingMandatoryFieldException e)
		{
			String KEY = CenOpePeTrState._ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch(InvalidValueFormatException e)
		{
			String KEY = CenOpePeTrState._ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch(GcgcCorruptedRegisterException e)
		{
			String KEY = CenOpePeTrState._ERROR_QS;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch(GcqsQuerySystemException e)
		{
			String KEY = CenOpePeTrState._ERROR_QS;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch(BusinessRuleException e)
		{
			String KEY = CenOpePeTrState._ERROR_QS;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		finally
		{
			try
			{
				if (connection != null)
				{
					// This runs on every exit. After a successful commit nothing is pending, so
					// the rollback leaves committed rows in place; after an exception it discards
					// the partial writes of the failed operation.
					connection.rollback();
					connection = null;
				}
			}
			catch(SQLException e)
			{
				// Under Java rules, an exception thrown here replaces any exception already
				// leaving the try block.
				String KEY = CenOpePeTrState._ERROR_QS;
				String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
			}
		}
	}


	/**
	* Gets the result object of the invoked method
	* @param  ExecuteObject
	* @roseuid 39F8CB820354
	* @exception CenBusinessRuleException
	*/
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{

		// Reads back the object that executeBusiness stored, so it is meaningful only after
		// executeBusiness has run for the same request.
		Request rq = null;
		Result rs = null;

		/** Gets the request from ExecuteObject */
		rq = object.getRequest();

		/** Gets the servlet Result */
		try
		{
			/** CenOpePeTrExtendPermission method invocation*/
			if (rq.getMethod().getMethodName().equals (CenOpePeTrState._EXTEND_PERMISSION_ACTION))
			{
				// The cast assumes executeBusiness stored the result type for this action; any
				// other type raises ClassCastException. The request user is then copied onto the
				// result.
				rs = (ICenOpePeTrExtendPermissionOutResult) object.getBusinessObject();

				((ICenOpePeTrExtendPermissionOutResult) rs).setUser(rq.getUser());
			}
			else
			{
				if (rq.getMethod().getMethodName().equals (CenOpePeTrState._STATES_CONFIGURATION_ACTION))
				{
					// No user is set on the configuration, insert or delete results here.
					rs = (ICenOpePeTrStateConfigOutResult) object.getBusinessObject();
				}
				else
				{
					if (rq.getMethod().getMethodName().equals (CenOpePeTrState._CHANGE_STATE_ACTION))
					{
						rs = (ICenOpePeTrChangeStateOutResult) object.getBusinessObject();

						((ICenOpePeTrChangeStateOutResult) rs).setUser(rq.getUser());
					}
					else
					{
						if (rq.getMethod().getMethodName().equals (CenOpePeTrState._INSERT_STATE_ACTION))
						{
							rs = (ICenOpePeTrInsertStateOutResult) object.getBusinessObject();
						}
						else
						{
							if (rq.getMethod().getMethodName().equals (CenOpePeTrState._DELETE_STATE_ACTION))
							{
								rs = (ICenOpePeTrDeleteStateOutResult) object.getBusinessObject();
							}
						}
					}
				}
			}
		}
		catch(InvalidRequest e)
		{
			String KEY = CenOpePeTrState._ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch(InvalidResult e)
		{
		   e.printStackTrace();
		}

		// Stays null when the method name matches none of the five actions.
		return rs;
	}

	/**
	*  Applies a business logic to the request's arguments and returns the result arguments.
	*
	* @param  object      execution data containing the request
	* @param  connection  JDBC Connection
	* @return        result to the client
	* @exception      InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest
	*                 It is thrown if an client error occurs
	*/
	private CenOpePeTrExtendPermissionOutResultDOMImpl extendWorkPermission(ExecuteObject object, Connection connection)
																			throws InvalidResult,
																			InvalidValueFormatException, SQLException,
																			MissingMandatoryFieldException,
																			CenBusinessRuleException, InvalidRequest,
																			GcgcCorruptedRegisterException

	{
		CenOpePeTrExtendPermissionInRequestDOMImpl rq = null;
		CenOpePeTrExtendPermissionOutResultDOMImpl rs = null;
		CenopePetrHistorico                        objectHistoric = null;
		CenopePetrPermiso                          objectPermission = null;

		rq = (CenOpePeTrExtendPermissionInRequestDOMImpl) object.getRequest();
		// Mandatory fields are checked before any read, so a missing field raises
		// MissingMandatoryFieldException before the database is touched.
		rq.validateMandatoryFields();

		rs = new CenOpePeTrExtendPermissionOutResultDOMImpl();
		rs.setUser(rq.getUser());

		// Loads the permission by the id in the request. Its state, lock and end date are then
		// changed in memory before the single update.
		objectPermission = CenopePetrPermiso.read(connection, rq.getData().getPermissionId());

		// A state of 1 is kept; any other state is replaced by 2, the same value as _COD_PENDING.
		// For example, a permission in state 8 is saved with state 2.
		if (objectPermission.getEstado() != 1)
		{
			objectPermission.setEstado(2);
		}

		// The lock is overwritten only when the request carries one; otherwise the value read from
		// the database is kept for the update.
		if (rq.getData().existsOptimistLock())
		{
			objectPermission.setOptimistLock(rq.getData().getOptimistLock());
		}

		// The requested end date is converted through its millisecond value into a java.sql.Date
		// for the extended end field.
		objectPermission.setFFinExtended(new Date(rq.getData().getEndDate().getTime()));
		objectPermission.update(connection);

		// The id and lock are taken from the object after update, so the client gets the values
		// that are now stored.
		rs.setPermissionId(objectPermission.getIdPermiso());
		rs.setOptimistLock(objectPermission.getOptimistLock());

		return rs;
	}


	/**
	*  Applies a business logic to the request's arguments and returns the result arguments.
	*
	* @param  object      execution data containing the request
	* @param  connection  JDBC Connection
	* @return        result to the client
	* @exception      InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest
	*                 It is thrown if an client error occurs
	*/
	private CenOpePeTrStateConfigOutResultDOMImpl configurePermissionStates(ExecuteObject object, Connection connection)
																			throws InvalidResult,
																			InvalidValueFormatException, SQLException,
																			MissingMandatoryFieldException,
																			CenBusinessRuleException, InvalidRequest
	{

		CenOpePeTrStateConfigInRequestDOMImpl                       rq = null;
		CenOpePeTrStateConfigOutResultDOMImpl                       rs = null;
		ICenOpePeTrStateConfigOutResult.StateList                   stateList = new ICenOpePeTrStateConfigOutResult.StateList();
		ICenOpePeTrStateConfigOutResult.StateList.State             state = null;
		java.util.List                                              lLogStates = null;
		int                                                         sizeLogStates = 0;

		rq = (CenOpePeTrStateConfigInRequestDOMImpl) object.getRequest();
		rq.validateMandatoryFields();

		rs = new CenOpePeTrStateConfigOutResultDOMImpl();

		/** Deletes from the CENOPE_PETR_CFG_ESTADO_APUNTE table all the previous configured LogStates and inserts the given LogStates associated to the given installations */
		lLogStates = executeStateConfig(object, connection);

		/** Fills in all the state list with the state identifiers inserted in the CENOPE_PETR_CFG_ESTADO_APUNTE table  */
		sizeLogStates = lLogStates.size();

		// The output keeps the order of executeStateConfig's list: installations in the outer
		// loop, states in the inner loop. With installations 10 and 20 and states 3, 4 and 5, the
		// list is 3, 4, 5, 3, 4, 5.
		for (int i = 0; i < sizeLogStates; i++)
		{
			state = new ICenOpePeTrStateConfigOutResult.StateList.State();

			// Every element is a Long added by executeStateConfig, so this cast holds.
			Long stateId = (Long) lLogStates.get(i);
			state.setStateId(stateId);
			stateList.addState(state);
		}

		/** Creates the output result */
		rs.setStateList(stateList);

		return rs;
	}


	/**
	*
	* @param  object  execution data containing the request
	* @param  conn    JDBC Connection
	* @return         list with the state identifiers inserted
	* @exception      SQLException associated to a SQL Sentence
	*				  InvalidRequest, Error while reading the request
	* 				  CenBusinessRuleException Business Error
	*/
	private List executeStateConfig (ExecuteObject object, Connection conn) throws SQLException, InvalidRequest, CenBusinessRuleException
	{
	   /* Initialization */
	   PreparedStatement                                            ps = null;
	   CenOpePeTrStateConfigInRequestDOMImpl                        rq = null;
	   ICenOpePeTrStateConfigInRequest.EstadosPermisoTrabajo        list = null;
	   ICenOpePeTrStateConfigInRequest.EstadosPermisoTrabajo.Parametro        state = null;
	   ICenOpePeTrStateConfigInRequest.EstadosPermisoTrabajo.Instalaciones    installation = null;
	   List                                                    lLogStates = new ArrayList(CenOpePeTrState._LIST_LOGSTATES_SIZE);
	   int                                                     numLogStates = 0, numInstallations = 0;
	   StringBuffer                                    query = new StringBuffer(CenOpePeTrState._STRING_BUFFER_SIZE);
	   StringBuffer                                    queryInstall = new StringBuffer(CenOpePeTrState._STRING_BUFFER_SIZE);
	   CenopePetrCfgEstadoApunte                               objEstadoApunte = null;

	   // The request is cast again here. configurePermissionStates has already validated it, so
	   // this method relies on being called from there.
	   rq = (CenOpePeTrStateConfigInRequestDOMImpl) object.getRequest();

	   /****************************************************************/
	   /* Gets all id of the LogStates contained in the request        */
	   /****************************************************************/
	   list = rq.getEstadosPermisoTrabajo();

	   /****************************************************************/
	   /* Gets the installationList and build the SQL sentence         */
	   /****************************************************************/
	   numInstallations = list.getInstalacionesCount();
	   // Each state parameter is inserted once for each installation, so the number of rows
	   // written is numInstallations times numLogStates.
	   numLogStates = list.getParametroCount();

	   for (int i = 0 ; i < numInstallations ; i++)
	   {
		  installation = list.getInstalaciones(i);

		  String sInstallationId = String.valueOf( installation.getIdInstalacion() );

		  // Builds a quoted list ending in a comma. Installations 10 and 20 give "'10','20',".
		  queryInstall.append("'" + sInstallationId + "'" + ",");
	   }

	   /****************************************************************/
	   /* Deletes from the CENOPE_PETR_CFG_ESTADO_APUNTE table the previous configured LogStates for the given Installations*/
	   /****************************************************************/
	   query.append ("DELETE FROM CENOPE_PETR_CFG_ESTADO_APUNTE WHERE GRUPO IN (");
	   // Drops the trailing comma and closes the list. For the example above, the statement ends
	   // in "GRUPO IN ('10','20')".
	   query.append(queryInstall.substring(0,queryInstall.length() -1) + ")" );

	   // The statement has no bind parameters, so it runs as built. It deletes first so that the
	   // configuration for these installations is replaced rather than added to.
	   ps = conn.prepareStatement (query.toString());
	   ps.executeUpdate();

	   ps.close();

	   /****************************************************************/
	   /* Inserts all the given LogStates for every given Installation */
	   /****************************************************************/
	   for(int j=0; j < numInstallations; j++)
	   {
		   // One row is written per installation and state pair. A state id repeated in the
		   // request produces repeated rows for each installation.
		   for (int i=0;
				 i < numLogStates;
				 i++)
		   {
			  state = list.getParametro (i);

			  objEstadoApunte = new CenopePetrCfgEstadoApunte();
			  // A key is assigned from the connection before the fields are set, because insert
			  // writes the row with that id.
			  objEstadoApunte.newId(conn);
			  objEstadoApunte.setEstado( state.getIdPetrEstado() );
			  // The group is stored as the decimal text of the installation id, the same text that
			  // the DELETE above matches.
			  objEstadoApunte.setGrupo( String.valueOf( list.getInstalaciones(j).getIdInstalacion().longValue() ) );
			  // The user id and the class name are recorded on each row as the updating user and
			  // program.
			  objEstadoApunte.setCodUsuarioAct(  String.valueOf(rq.getUser().getId ()) );
			  objEstadoApunte.setProgramaAct((this.getClass().getName()));
			  objEstadoApunte.insert(conn);

			  // Records the state id as stored on the row; this is the value
			  // configurePermissionStates returns.
			  lLogStates.add (new Long (objEstadoApunte.getEstado()) );
		   }
	   }
	 
	   return lLogStates;
	}

	/**
	* Changes the Work Permission State
	*/
	private CenOpePeTrChangeStateOutResultDOMImpl changeWorkPermissionState(ExecuteObject object, Connection connection)
																			throws InvalidResult,
																			InvalidValueFormatException, SQLException,
																			MissingMandatoryFieldException,
																			CenBusinessRuleException, InvalidRequest,
																			GcgcCorruptedRegisterException,
																			BusinessRuleException, GcqsQuerySystemException
	{

		CenOpePeTrChangeStateInRequestDOMImpl rq = null;
		CenOpePeTrChangeStateOutResultDOMImpl rs = null;
		CenopePetrHistorico                   objHistorico = null;
		CenopePetrPermiso                     objPermiso = null;
		long                                  newState = 0;
		String                                sGroup="";

		/*********************************************************/
		Vector                                vListStates=null;
		long                                  lStatePerm=0;
		boolean                               lbRegisterInsert=false;
		int                                   iIndex=1;
		long                                  lState=0;
		int                                   loDiasAmpliacion=0;
		CenopePetrCfgEstadoApunte             ptrCfgEstadoApunte = null;
		Date                                  daFechaAmpliada = null;
		// The header wraps the request and connection. It is used below for the configuration
		// search and for the event log insert.
		CenOpeRqHeaderData                    header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
		ResourceBundle                        bundle = object.getBundle();

		rq = (CenOpePeTrChangeStateInRequestDOMImpl) object.getRequest();
		rq.validateMandatoryFields();

		rs = new CenOpePeTrChangeStateOutResultDOMImpl();

		rs.setUser(rq.getUser());

		// Loads the permission. Every change below is made in memory and saved by the single
		// update before the history row is written.
		objPermiso = CenopePetrPermiso.read(connection, rq.getData().getPermissionId());

		newState   = rq.getData().getNewState();

		// Only the pending state sets the executing person, taken from the user field of the
		// request data rather than from the request's user.
		if (newState == CenOpePeTrState._COD_PENDING)
		{
			objPermiso.setResponsableEjec(rq.getData().getUser());
		}

		// Unlike extendWorkPermission, the lock from the request is always applied here.
		objPermiso.setOptimistLock(rq.getData().getOptimistLock());

		objPermiso.setEstado( newState );

		// Test and renew both raise the version by one. A permission at version 3 moved to state 8
		// is saved at version 4, and the history row records 4.
		if ((newState == CenOpePeTrState._COD_TEST) || (newState == CenOpePeTrState._COD_RENEW))
		{
			objPermiso.setVersion( objPermiso.getVersion() + 1 );
		}

		if (newState == CenOpePeTrState._COD_RENEW)
		{
			// Renew passes FFin and the configured day count from CenOpeShared to
			// CenOpeDateHelper.addDaysDate, and stores the returned date as the extended end.
			loDiasAmpliacion = CenOpeShared.getOpePetrDiasAmpliacion();

			daFechaAmpliada = CenOpeDateHelper.addDaysDate( objPermiso.getFFin(), loDiasAmpliacion );

			objPermiso.setFFinExtended(daFechaAmpliada);
		}

		// The update comes before the history row so that the history copies the new state and
		// version.
		objPermiso.update(connection);

		objHistorico = new CenopePetrHistorico();

		objHistorico.newId(connection);

		objHistorico.setCodPermiso       ( objPermiso.getCodPermiso () );
		objHistorico.setIdPermiso        ( objPermiso.getIdPermiso() );
		objHistorico.setEstado           ( objPermiso.getEstado() );
		objHistorico.setVersion          ( objPermiso.getVersion() );
		// The change date comes from the request, not from the server clock.
		objHistorico.setFechaCambioExtended ( new Date(rq.getData().getDate().getTime()) );
		objHistorico.setComentario       ( rq.getData().getComment());

		objHistorico.setCodUsuarioAct    (String.valueOf(rq.getUser().getId ()));
		objHistorico.setProgramaAct      (this.getClass().getName());

		objHistorico.insert(connection);
		
		/**
		* If the permission belongs to the book, checks whether its current state is
		* one of the states configured for its group in CENOPE_PETR_CFG_ESTADO_APUNTE
		* and, if so, inserts the register in the event log
		*/
		if ("1".equals(objPermiso.getLibro()))
		{
			// Only a book value of exactly "1" enters this check. Calling equals on the literal
			// means a null value simply skips it.
			sGroup = objPermiso.getGrupo();
			lStatePerm=objPermiso.getEstado();

			// The filter is plain text. A group of 10 gives "GRUPO = 10" and returns the
			// configured state rows for that group.
			vListStates = CenopePetrCfgEstadoApunte.search(header.getConn(),
														   "GRUPO = "  + sGroup,
														   null);
	
			lbRegisterInsert=false;
			iIndex=0;

			// The linear scan stops at the first match. With configured states 2, 5 and 8 and
			// permission state 8, iIndex moves 0, 1, then matches at 2; an empty vector means no
			// event log entry.
			while (!lbRegisterInsert && iIndex < (vListStates.size()))
			{
				ptrCfgEstadoApunte = (CenopePetrCfgEstadoApunte) vListStates.elementAt(iIndex);
				lState = ptrCfgEstadoApunte.getEstado();
	
	
				if (lStatePerm == lState)
				{
					lbRegisterInsert=true;
				}
				else
				{
					iIndex ++;
				}
			}

			if (lbRegisterInsert)
			{
				try
				{
					// Any exception from the event log insert is wrapped with the change-state
					// action name as its bundle key. It then propagates, so executeBusiness does
					// not commit the change.
					CenOpePeTrPermissionHelper.insertRegisterEventLog(header, bundle, objPermiso);
				}
				catch(Exception e)
				{
					String KEY = CenOpePeTrState._CHANGE_STATE_ACTION;
					String MESSAGE = String_helper.format(object.getBundleValue (KEY), new Integer (0));
					throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
				}
			}
		}

		// Taken from the permission after the update, so the client gets the lock value that is
		// now stored.
		rs.setPermissionId(new Long (objPermiso.getIdPermiso()));
		rs.setOptimistLock      (new Long (objPermiso.getOptimistLock()));

		return rs;
	}


	/**
	* Inserts a new State
	*/
	private CenOpePeTrInsertStateOutResultDOMImpl insertState(ExecuteObject object, Connection connection)
																			throws InvalidResult,
																			InvalidValueFormatException, SQLException,
																			MissingMandatoryFieldException,
																			CenBusinessRuleException, InvalidRequest,
																			GcgcCorruptedRegisterException
	{
		CenOpePeTrInsertStateInRequestDOMImpl rq = null;
		CenOpePeTrInsertStateOutResultDOMImpl rs = null;
		CenopePetrEstados objEstados = null;

		rq = (CenOpePeTrInsertStateInRequestDOMImpl) object.getRequest();
		// Mandatory fields are checked before a new id is drawn.
		rq.validateMandatoryFields();

		rs = new CenOpePeTrInsertStateOutResultDOMImpl();

		objEstados = new CenopePetrEstados();

		// A new id is drawn before insert, and it is returned to the client as the state id.
		objEstados.newId(connection);
		objEstados.setDesEstado( rq.getData().getStateDescr() );

	    // A new state always starts with filtraPdef false and regPersistente "0"; only the
	    // description comes from the request.
	    objEstados.setFiltraPdef(false);
		objEstados.setRegPersistente("0");

		// The user id and class name are recorded as the updating user and program.
		objEstados.setCodUsuarioAct(String.valueOf(rq.getUser().getId ()));

		objEstados.setProgramaAct((this.getClass().getName()));

		objEstados.insert(connection);

		// Returns the new id and the lock held by the object after insert.
		rs.setStateId      (new Long (objEstados.getIdEstado()));
		rs.setOptimistLock      (new Long (objEstados.getOptimistLock()));

		return rs;
	}


	/**
	* Deletes a selected State
	*/
	private static CenOpePeTrDeleteStateOutResultDOMImpl deleteState(ExecuteObject object, Connection connection)
																			throws InvalidResult,
																			InvalidValueFormatException, SQLException,
																			MissingMandatoryFieldException,
																			CenBusinessRuleException, InvalidRequest,
																			GcgcCorruptedRegisterException
	{
		// This method is static and uses only its parameters.
		CenOpePeTrDeleteStateInRequestDOMImpl rq = null;
		CenOpePeTrDeleteStateOutResultDOMImpl rs = null;
		CenopePetrEstados objEstados = null;

		rq = (CenOpePeTrDeleteStateInRequestDOMImpl) object.getRequest();
		rq.validateMandatoryFields();

		rs = new CenOpePeTrDeleteStateOutResultDOMImpl();

		// A missing state gives a null object. The result then holds no id or lock, and the empty
		// transaction is still committed.
		objEstados = CenopePetrEstados.read(connection, rq.getData().getStateId());

		if (objEstados != null)
		{
			// If the state is still referenced, the delete can raise an SQLException. When its
			// code equals _INTEGRITY_ERROR, executeBusiness reports it under the
			// ReferIntegrStateFlow key.
			objEstados.delete (connection);

			// The values are read from the in-memory object after the row is deleted, so they echo
			// the record that was removed.
			rs.setStateId      (new Long (objEstados.getIdEstado()));
			rs.setOptimistLock      (new Long (objEstados.getOptimistLock()));
		}

		return rs;
	}
}
