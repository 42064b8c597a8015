package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSapPmCreaAdmData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInInAdmHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpeInInComentarioData;
import com.cydenex.ocen.operacion.persistence.CenOpeInInCorreccionData;
import com.cydenex.ocen.operacion.persistence.CenOpeInInDocumentoData;
import com.cydenex.ocen.operacion.persistence.CenOpeInInEstadoData;
import com.cydenex.ocen.operacion.persistence.CenOpeInInHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInInIncidenciaData;
import com.cydenex.ocen.operacion.persistence.CenOpeInInInformeData;
import com.cydenex.ocen.operacion.persistence.CenOpeInInRelaListAsoc;
import com.cydenex.ocen.operacion.persistence.CenOpeInInRelacionData;
import com.cydenex.ocen.operacion.persistence.CenOpeIninRelIngeData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIninIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelEstInc;
import com.cydenex.ocen.operacion.persistence.CenopeInteConceptosValores;
import com.cydenex.ocen.operacion.servlets.CenOpeInInAdmAltaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInAdmSendResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInAltaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInDeleteAllRelIngeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInDeleteRelIndInstResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInGetInformeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInInsertAntecedentesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInInsertInformeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInInsertRelIndInstResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInModifyAntecedentesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInModifyCorreccionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInModifyEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInModifyEventosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInRelIngeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSendAccionCorrectoraResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSendInformeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetCausasResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetComentarioResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetDescripcionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetDocumentoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetEfectosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInSetInfoGeneralResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIninInteHorasRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIninInteHorasResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIninInteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIninInteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInAdmAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInAdmAltaResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInAdmSendRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInAdmSendResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInAltaResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteAllRelIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteAntecedentesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteRelIndInstRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteRelIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInGetInformeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInInsertAntecedentesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInInsertAntecedentesResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInInsertInformeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInInsertInformeResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInInsertRelIndInstRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInInsertRelIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyAntecedentesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyAntecedentesResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyCorreccionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyCorreccionResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyEstadoResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyEventosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyEventosResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSendAccionCorrectoraRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSendAccionCorrectoraResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSendInformeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSendInformeResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetCausasRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetCausasResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetComentarioRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetComentarioResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetDescripcionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetDescripcionResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetDocumentoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetDocumentoResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetEfectosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetEfectosResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetInfoGeneralRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetInfoGeneralResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeIninInteHorasRequest;
import com.cydenex.ocen.operacion.ws.create_adm.alperia.Os_ZPMI200_NotificationBindingStub;
import com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_Notification;
import com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_Notification_response;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;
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

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInIn implements Service
{
	/**
	 * Base name for ResourceBundle.getBundle. The bundle found must be a CenOpeResourceBundle,
	 * because the catch blocks and several handlers cast to it.
	 */
	private static String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * This field is shared by all calls. execute replaces it on every request with the bundle for
	 * that request's language and country. The static modifyIncResult and sendAdmData read it from
	 * here instead of taking it as a parameter, so they see the bundle of the most recent execute.
	 * It stays null until the first execute has run.
	 */
	private static ResourceBundle errorBundle = null;

	private static final Log LOG = Log.getInstance();
	/**
	 * Name of the interface launched in mode 0 of sendAdm.
	 */
	static final String NOMBRE_INTERFAZ="TIBPINT009";
	/**
	 * Name paired with the single data argument in mode 0 of sendAdm.
	 */
	static final String NOMBRE_ARGUMENTO="CREAADM";
	/**
	 * A bundle key, not a literal. Its text is written to the notification code when sendAdmData
	 * marks the incident for sending.
	 */
	static final String NOMBRE_KEY="StatusSend";
	/**
	 * Upper bound for reply text stored in the notification code.
	 */
	private static final int _MAX_LENGTH_MESSAGE = 200;
    /**
     * Compared with equals, so case and spaces count: "ok" and "OK " are failures.
     */
    private static final String _OK = "OK";
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    /**
     * Used as both message and detail when no incident matches the searched code.
     */
    private static final String _BUN_ERR_CORRUPTED_REGISTER = "RegisterWasModified";   
    /**
     * Recorded as the last updating user when a successful reply is applied, instead of the
     * requesting user.
     */
    private static final String _USER = "SAP-PM";
    private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";  
    /**
     * Bundle key of the notification text stored when no usable reply arrived.
     */
    private static final String _ERROR_GENERIC_INTERFACE = "ErrorGenericInterfaceSap"; 

	/**
	 * Execute.
	 *
	 * @param argRequest the arg request
	 * @return the result
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 */
	public Result execute( Request  argRequest )
		throws
			BusinessRuleException,
			InvalidResult,
			InvalidRequest
	{
		Pool    dbPool          = null; // Conexion en pool
		Connection con          = null; // Conexion de trabajo
		Result				rs	= null;	// Result combinado
	    String dB = null;	//Fichero de configuracion de la base de datos
	    // Appended after the timestamp in every error log, giving "[time]: Error [exception
	    // text]".
	    String errorString = "]: Error [";

	    try
		{ 
	    	// Default result. A method name that matches no handler below still commits and
	    	// returns this empty result, with the method set.
	    	rs = new ResultDOMImpl();	    	
	    	
	    	Language    language    = argRequest.getLanguage();
	        Country     country     = argRequest.getCountry();
	        Method 		method 		= argRequest.getMethod();
	        String 		methodName   = argRequest.getMethod().getMethodName();
	        
	    	Timestamp timestamp=new Timestamp(System.currentTimeMillis());
			// Entry log. The matching exit log after the commit is absent when the handler failed.
			Log.getInstance().info("["+timestamp.toString()+"]: Llamada al Método:["+methodName+"] Módulo:[OPE] IP:["+argRequest.getIPAddress()+"] Usuario:"+"["+argRequest.getUser().getName()+"] ");
	        
	        
	        // Looked up on every call, so messages follow the caller's locale. From here on, the
	        // shared field holds this request's bundle.
	        errorBundle = ResourceBundle.getBundle(
		                CenOpeInIn.szBundleClassName,
		                new Locale(
		                        language.getLanguageCode(),
		                        country.getCountryCode()));
		        
		    // Perfil de base de datos del modulo OPE
			dB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
				
	        
	        // Get a connection to database
	        dbPool = isf.db.Pool.getInstance();
	        // The pool hands out and takes back connections by profile name and class name.
	        // finally frees the connection with the same pair.
	        con = dbPool.getConnection( dB, getClass().getName() );
	            
	        // Autocommit is off so every write of one request stays pending until the commit
	        // below.
	        con.setAutoCommit( false ); 
		   
		   	if ( methodName.compareTo( "CenOpeIninInsertIncidencia" ) == 0 )
		    {
		   		rs = insertIncidencia( argRequest, con, errorBundle );
			    rs.setUser(argRequest.getUser());
		    }
		   	else if ( methodName.compareTo( "CenOpeIninADMInsertIncidencia" ) == 0 )
			 {
			   		rs = insertIncidenciaADM( argRequest, con, errorBundle );
			   		rs.setUser(argRequest.getUser());
			 }
		   	else if ( methodName.compareTo( "CenOpeIninDeleteIncidencia" ) == 0 )
                rs = deleteIncidencia( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninModifyIncidenciaInfoGeneral" ) == 0 ) 
		   	{
		   		rs = modifyIncidenciaInfoGeneral( argRequest, con, errorBundle );
			   rs.setUser(argRequest.getUser());
		   	}
		   	else if ( methodName.compareTo( "CenOpeIninModifyIncidenciaDescripcion" ) == 0 ) 
		   		rs = modifyIncidenciaDescripcion( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninModifyIncidenciaEfectos" ) == 0 ) 
		   		rs = modifyIncidenciaEfectos( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninModifyIncidenciaCausas" ) == 0 ) 
		   		rs = modifyIncidenciaCausas( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninInsertIncidenciaComentario" ) == 0 ) 
		   	{
		   		rs = insertIncidenciaComentario( argRequest, con, errorBundle );
		   		rs.setUser(argRequest.getUser());
		   	}
		   	else if ( methodName.compareTo( "CenOpeIninInsertIncidenciaDocumento" ) == 0 ) 
		   		rs = insertIncidenciaDocumento( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninModifyIncidenciaEventos" ) == 0 ) 
		   		rs = modifyIncidenciaEventos( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninModifyIncidenciaAntecedentes" ) == 0 ) 
		   		rs = modifyIncidenciaAntecedentes( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninDeleteIncidenciaAntecedentes" ) == 0 ) 
		   		rs = deleteIncidenciaAntecedentes( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninInsertIncidenciaAntecedentes" ) == 0 ) 
		   		rs = insertIncidenciaAntecedentes( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninModifyIncidenciaCorreccion" ) == 0 ) 
		   	{
		   		rs = modifyIncidenciaCorreccion( argRequest, con, errorBundle );
			   rs.setUser(argRequest.getUser());
		   	}
		   	else if ( methodName.compareTo( "CenOpeIninSendIncidenciaAccionCorrectora" ) == 0 ) 
		   		rs = sendIncidenciaAccionCorrectora( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninModifyIncidenciaEstado" ) == 0 ) 
		   	{
		   		rs = modifyIncidenciaEstado( argRequest, con, errorBundle );
			    rs.setUser(argRequest.getUser());
		   	}
		   	else if ( methodName.compareTo( "CenOpeIninInsertIncidenciaInforme" ) == 0 ) 
		   		rs = insertIncidenciaInforme( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninGetIncidenciaInforme" ) == 0 ) 
		   		rs = getIncidenciaInforme( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninSendIncidenciaInforme" ) == 0 ) 
		   		rs = sendIncidenciaInforme( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninInsertRelInge" ) == 0 ) 
		   		rs = insertRelInge( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninDeleteRelInge" ) == 0 ) 
		   		rs = deleteRelInge( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeIninDeleteAllRelInge" ) == 0 ) 
		   		rs = deleteAllRelInge( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeInInSendAdm" ) == 0 ) 
		   		rs = sendAdmData( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeInInInsertRelIndInst" ) == 0 ) 
		   		rs = insertRelIndInst( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeInInInte" ) == 0 ) 
		   		rs = insertInte( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeInInInteHoras" ) == 0 ) 
		   		rs = insertInteHoras( argRequest, con, errorBundle );
		   	else if ( methodName.compareTo( "CenOpeInInDeleteRelIndInst" ) == 0 ) 
		   		rs = deleteRelIndInst( argRequest, con, errorBundle );

		   	// This is the only commit on the normal path. Each handler's writes stay pending until
		   	// here, unless modifyIncResult has already committed part-way through. An exception
		   	// from a handler skips this line, so execute commits nothing for that request.
		   	con.commit();

		   	timestamp=new Timestamp(System.currentTimeMillis());
			Log.getInstance().info("["+timestamp.toString()+"]: Saliendo del Método:["+methodName+"] Módulo:[OPE] IP:["+argRequest.getIPAddress()+"] Usuario:"+"["+argRequest.getUser().getName()+"] ");	
		   	
		   	// The method is set only after a successful commit.
		   	rs.setMethod(method);
		}
		catch(SQLException e)
		{
			// Only the database error passes its text as a format argument. The other mappings use
			// the bundle text alone.
			Object[] errores={e.toString()};
  			LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)CenOpeInIn.errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);  		

		}
		catch(GcqsQuerySystemException e)
		{
			LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)CenOpeInIn.errorBundle).getString("ErrorWhileOperatingDatabase"),-100); 		

		}
		catch(InvalidValueFormatException e)
		{
			LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)CenOpeInIn.errorBundle).getString("InvalidRequestXMLFormat"),-100);  		

		}
		catch(MissingMandatoryFieldException e)
		{
			LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)CenOpeInIn.errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100);  		

		}
		catch(GcgcCorruptedRegisterException e)
		{
			LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)CenOpeInIn.errorBundle).getString("RegisterWasModified"),-100);  		

		}
		catch(CenOpeClassMethodBadUseException e)
		{
			LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]");
			// Among the handlers here, only deleteAllRelInge declares this exception.
			throw new BusinessRuleException(((CenOpeResourceBundle)CenOpeInIn.errorBundle).getString("TableAccessError"),-100);  		

		}
		catch(BusinessRuleException e)
		{
  			LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]");
			// Business rule errors keep their own message and code and are only logged here.
			throw e;					

		}
	    catch(RemoteException e)
		{
			LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)CenOpeInIn.errorBundle).getString(_ERROR_GENERIC_INTERFACE),-100);

		}
	    catch(ParseException e)
	    {
  			// Logged and passed to the caller as a business rule error, with no commit.
  			LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]");
  			throw new BusinessRuleException(((CenOpeResourceBundle)CenOpeInIn.errorBundle).getString("InvalidRequestXMLFormat"),-100);

	    }
		finally{
			 // dB is set before the pool is asked for a connection, so a non-null con always has
			 // the profile needed to free it.
			 if( con != null && dB!=null)
             {
                 // Undoes what a failed handler left uncommitted; after the commit nothing is left.
                 try { con.rollback(); } catch(SQLException e) { LOG.error("["+(new Timestamp(System.currentTimeMillis())).toString()+errorString+e.toString()+"]"); }
                 dbPool.freeConnection( dB, this.getClass().getName(), con );
                 con = null;
             }
		}
		
		
		return rs;
	}
	/**
	 * Insert incidencia.
	 *
	 * @param argRequest the arg request
	 * @return the CenOpeInInAltaResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException the gcgc corrupted register exception
	 * @throws SQLException
	 * @throws ParseException 
	 */
	private CenOpeInInAltaResultDOMImpl insertIncidencia(Request argRequest,Connection con,ResourceBundle resource) 
	throws 
		BusinessRuleException, 
		GcqsQuerySystemException, 
		InvalidResult, 
		InvalidRequest,
		SQLException, 
		InvalidValueFormatException, 
		MissingMandatoryFieldException, 
		GcgcCorruptedRegisterException,
		ParseException
	{
		ICenOpeInInAltaRequest altaRequest=null;
		CenOpeInInIncidenciaData incidencia=null;
		ICenOpeInInAltaResult.Incidencia codigoIncidencia=null;
		CenOpeInInAltaResultDOMImpl resultado=null;
		CenOpeInInRelaListAsoc eventos = new CenOpeInInRelaListAsoc();
		CenopeIninIncidencias pInin=null;  		
  		String newCodigo = null;
  		
		//El request es un alta de incidencia
		altaRequest = (ICenOpeInInAltaRequest)argRequest;
		// Fails before anything is read or written.
		altaRequest.validateMandatoryFields();
		 
		//Creo el ControllBox
		incidencia = new CenOpeInInIncidenciaData(altaRequest);
		codigoIncidencia = new ICenOpeInInAltaResult.Incidencia();
		 
		// The events relation is attached only for an id above zero. Otherwise the helper receives
		// an empty CenOpeInInRelaListAsoc.
		if (altaRequest.getParametrosAltaIncidencia().getIdRelaApuntes().getId()>0)
		{
			 // The lock value comes from the request, so the events are tied to the version the
			 // client last read.
			 eventos=new CenOpeInInRelaListAsoc(altaRequest.getUser().getId(),1,/*codigo del lso evnetos modificados*/ altaRequest.getParametrosAltaIncidencia().getIdRelaApuntes().getId(),/*numReturn*/0,altaRequest.getParametrosAltaIncidencia().getOptimistLock().getValor()/*lOptim*/);
		}
		 
		//Inserto la incidencia en base de datos y recupero el codigo y identificador 				
		pInin = CenOpeInInHelper.insertIncidencia( new CenOpeRqHeaderData( argRequest, con ), /*data*/ incidencia,/*eventos*/eventos, /*con*/con, /*errBundle*/resource,/*Request*/ argRequest );
		newCodigo = pInin.getCodIninIncidenciasUsu();
 		codigoIncidencia.setCodigo(newCodigo);
		// The numeric id is read from the data object after the insert, not from the request.
		codigoIncidencia.setId(new Long(incidencia.getId()));
		
		//creo el resultado con los datos de la incidencia
		resultado = new CenOpeInInAltaResultDOMImpl();
		resultado.setIncidencia(codigoIncidencia);		 

		return resultado;
	}

	/**
	 * Insert incidencia and, if requested, sends AdM.
	 *
	 * @param argRequest the arg request
	 * @return the CenOpeInInAdmAltaResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException the gcgc corrupted register exception
	 * @throws SQLException
	 * @throws ParseException 
	 */
	private CenOpeInInAdmAltaResultDOMImpl insertIncidenciaADM(Request argRequest,Connection con,ResourceBundle resource) 
	throws 
		BusinessRuleException, 
		GcqsQuerySystemException,
		InvalidResult, 
		InvalidRequest,
		SQLException, 
		InvalidValueFormatException, 
		MissingMandatoryFieldException, 
		GcgcCorruptedRegisterException,
  		RemoteException,
	    ParseException
	{
	    ICenOpeInInAdmAltaRequest altaRequest=null;
		CenOpeInInIncidenciaData incidencia=null;
		ICenOpeInInAdmAltaResult.Incidencia codigoIncidencia=null;
		CenOpeInInAdmAltaResultDOMImpl resultado=null;
	    CenopeIninIncidencias pInin=null;  		
  		String newCodigo = null;
		CenOpeInInRelaListAsoc eventos = new CenOpeInInRelaListAsoc();

  		
		//El request es un alta de incidencia
		altaRequest = (ICenOpeInInAdmAltaRequest)argRequest;
		altaRequest.validateMandatoryFields();
		
		//Creo
		incidencia = new CenOpeInInIncidenciaData(altaRequest);
		codigoIncidencia = new ICenOpeInInAdmAltaResult.Incidencia();
		 
		
		// Same rule as the plain insert: events are attached only for an id above zero.
		if (altaRequest.getParametrosAltaIncidenciaAdm().getIdRelaApuntes().getId()>0)
		{
			 eventos=new CenOpeInInRelaListAsoc(altaRequest.getUser().getId(),1,/*codigo del lso evnetos modificados*/ altaRequest.getParametrosAltaIncidenciaAdm().getIdRelaApuntes().getId(),/*numReturn*/0,altaRequest.getParametrosAltaIncidenciaAdm().getOptimistLock().getValor()/*lOptim*/);
		}

		
		//Inserto la incidencia en base de datos y recupero el codigo y identificador 				
		pInin = CenOpeInInHelper.insertIncidencia( new CenOpeRqHeaderData( argRequest, con ), /*data*/ incidencia,/*eventos*/eventos, /*con*/con, /*errBundle*/resource,/*Request*/ argRequest );
  		// The code is read before sendAdm runs, so the result shows the code as inserted.
  		newCodigo = pInin.getCodIninIncidenciasUsu();

  		
  		
  		
  		//Si es necesario lanza la interfaz para que se cree el ADM
  		if(incidencia.getIndAvisoMtto()==1)
  		{  			  		

  			// Runs only when the maintenance notice flag is 1. In modes 1 and 2, a failed call is
  			// absorbed and recorded on the incident. Applying the reply commits the connection,
  			// which makes the new incident permanent before this method returns.
  			sendAdm( con, argRequest, incidencia,pInin );
	
  		}


		
		//Devuelvo el resultado
		codigoIncidencia.setCodigo(newCodigo);
		codigoIncidencia.setId(new Long(incidencia.getId()));
		
		//creo el resultado con los datos de la incidencia
		resultado = new CenOpeInInAdmAltaResultDOMImpl();
		resultado.setIncidencia(codigoIncidencia);		 

		return resultado;
	}
	
	/**
	 * Sends AdM.
	 *
	 * @param argRequest the arg request
	 * @return the CenOpeInInAdmSendResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException the gcgc corrupted register exception
	 * @throws SQLException
	 */
	private CenOpeInInAdmSendResultDOMImpl sendAdmData(Request argRequest,Connection con,ResourceBundle resource) 
	throws 
		BusinessRuleException, 
		GcqsQuerySystemException,
		InvalidResult, 
		InvalidRequest,
		SQLException, 
		InvalidValueFormatException, 
		MissingMandatoryFieldException, 
		GcgcCorruptedRegisterException,
  		RemoteException
	{
	    ICenOpeInInAdmSendRequest altaRequest=null;
		CenOpeInInIncidenciaData incidencia=null;
		ICenOpeInInAdmSendResult.Data codigoIncidencia=null;
		CenOpeInInAdmSendResultDOMImpl rs=null;
	    CenopeIninIncidencias pCenopeIninIncidencias=null;
		CenopeIninRelEstInc estado = new CenopeIninRelEstInc();  		
		CenOpeRqHeaderData header=null;

  		
		//El request es un alta de incidencia
		altaRequest = (ICenOpeInInAdmSendRequest)argRequest;
		altaRequest.validateMandatoryFields();

		header = new CenOpeRqHeaderData( argRequest, con );
								
		// read returns null when no incident has this id. The block below is then skipped.
		pCenopeIninIncidencias=CenopeIninIncidencias.read( con, altaRequest.getData().getIdIncidencia());
		
		//Creo el ControllBox
		incidencia = new CenOpeInInIncidenciaData(altaRequest.getData(),pCenopeIninIncidencias);
		codigoIncidencia = new ICenOpeInInAdmSendResult.Data();
		// The user-facing code is taken from the data object, not re-read after the update.
		String newCodigo = incidencia.getCodigoIncidencia();
		
		
		if(pCenopeIninIncidencias!=null)
		{
			// The row is marked for sending and gets the StatusSend text from the bundle before
			// the call. Handling the reply later replaces that text and either keeps the flag or
			// clears it.
			pCenopeIninIncidencias.setIndAvisoMtto(true);
			// The update carries the lock value from the request, not the one just read, so the
			// change is checked against the version the client saw.
			pCenopeIninIncidencias.setOptimistLock(incidencia.getOptimistLock());
			String strValueInvio=null;
	  		strValueInvio=((CenOpeResourceBundle)errorBundle).getString(NOMBRE_KEY);
	  		pCenopeIninIncidencias.setCodNotificacion(strValueInvio);
			if(altaRequest.getData().getIndPtr()!=null)
			{
				// Positive means true, while zero and negative mean false. A missing value clears
				// the column instead.
				int intIndPtr = altaRequest.getData().getIndPtr().intValue();
				boolean boIndPtr = false;

			    if (intIndPtr>0)
			        boIndPtr = true;

			    pCenopeIninIncidencias.setIndPtr(boIndPtr);
			}
			else
				pCenopeIninIncidencias.setNullIndPtr();

		      
			// A state change is optional. When present, the row takes the new state and, if one is
			// given, the blocking date.
			if(altaRequest.getData().existsModifyEstado())
			{
				pCenopeIninIncidencias.setIdIninEstado(altaRequest.getData().getModifyEstado().getEstado());


				if( altaRequest.getData().getModifyEstado().getFechaBloqueo()!=null)
				{
					pCenopeIninIncidencias.setFecBloqueoTs(new Timestamp(altaRequest.getData().getModifyEstado().getFechaBloqueo().getTime()));
				}
			}
			      
			// The incident row is updated before the state history row is inserted and logged.
			pCenopeIninIncidencias.update( con );
			// The history row records the new state with its own date, responsible user and
			// description. The acting user is stored as the decimal text of the user id.
			if(altaRequest.getData().existsModifyEstado())
			{
				estado.setIdIncidencia(pCenopeIninIncidencias.getIdIncidencia());
				estado.setIdIninEstado(altaRequest.getData().getModifyEstado().getEstado());
	            estado.setFecHorEstadoTs( new Timestamp(altaRequest.getData().getModifyEstado().getFecha().getTime()));
	            estado.setCodUsuario( altaRequest.getData().getModifyEstado().getUsuarioResponsable());
	            estado.setDesComentario( altaRequest.getData().getModifyEstado().getDescripcion());
	            estado.setCodUsuarioAct(new Long (argRequest.getUser().getId()).toString());
	            // The update time comes from the header, not from the request.
	            estado.setFecHorActExtended( CenOpeComunHelper.getSystemDate( header ) );
			
	            estado.insert(header.getConn());
	            
	            //Una vez insertado la actualizacion de estado en la tabla se inserta en el log de eventos
	            CenOpeInInHelper.insertRegisterEventLog(  pCenopeIninIncidencias, header,errorBundle );
			}
		}


  		//Si se ha cargado el indicador de aviso de mantenimiento a valor SI 
  		if(incidencia.getIndAvisoMtto()==1)
  		{
  			// Decided on the data object, which was built from the request data together with the
  			// row read above.
  			sendAdm( con, argRequest, incidencia, pCenopeIninIncidencias );
  			  			
  		}
		
		
		//Devuelvo el resultado
		codigoIncidencia.setCodIncidencia(newCodigo);
		// The record is read again after the send, because modifyIncResult updates the record it
		// finds by search, so this lock value includes any change made there.
		pCenopeIninIncidencias=CenopeIninIncidencias.read( con, altaRequest.getData().getIdIncidencia());
		if(pCenopeIninIncidencias!=null)
			codigoIncidencia.setOptimistLock(pCenopeIninIncidencias.getOptimistLock());
		rs = new CenOpeInInAdmSendResultDOMImpl();
		rs.setData(codigoIncidencia);

		return rs;
	}

	
	/**
	 * Launches the creation of the AdM in SAP using the configured mode
	 * (interface, SAP helper or web service).
	 * @param conn 
	 * @param argRequest
	 * @param incidencia
	 * @param pInin
	 * @throws SQLException
	 * @throws InvalidRequest
	 * @throws BusinessRuleException
	 * @throws RemoteException
	 */
	private void sendAdm(Connection conn, Request argRequest, CenOpeInInIncidenciaData incidencia, CenopeIninIncidencias pInin)
	throws SQLException,InvalidRequest,BusinessRuleException,RemoteException
	{


        // The configured mode picks the branch. Mode 0 launches the named interface, mode 1 goes
        // through CenOpeInInAdmHelper, and mode 2 calls the web service stub. Any other value
        // sends nothing. Only modes 1 and 2 apply a reply to the incident, and both catch every
        // exception from the call, so the calling handler carries on.
        CenTibSapPmCreaAdmData cenTibSapPmCreaAdmData = null;

        
        /*Mode0*/
        if (CenOpeShared.getOpeModeWsCreateAdM() == 0)
        {
  			//Vector con los argumentos...
  			ArrayList lstArguments = null;
  			//...vector de nombres para los argumentos...
  			ArrayList lstArgumentsName = null;
  			//...y vector para devolver el resultado de la llamada
  			ArrayList lstResult = null;
  			
  			// The empty object is replaced at once by the helper's result.
  			cenTibSapPmCreaAdmData = new CenTibSapPmCreaAdmData();            
  			cenTibSapPmCreaAdmData = CenOpeInInHelper.cargarValoresInterfaceInMode0(conn, argRequest, incidencia);
  			
  			CenOpeRqHeaderData header=new CenOpeRqHeaderData( argRequest, conn );  
  			
  			lstArguments = new ArrayList();
  			lstArgumentsName = new ArrayList();
  			lstArguments.add(cenTibSapPmCreaAdmData);
  			lstArgumentsName.add(NOMBRE_ARGUMENTO);
  			// The returned list is only logged. Mode 0 passes no reply to modifyIncResult, so the
  			// incident keeps the state it had before the call.
  			lstResult= CenBdiInterfaceLaunchHelper.launchInterfaceByName(header, NOMBRE_INTERFAZ, lstArguments, lstArgumentsName);
  			Log.getInstance().trace("El tamaño del vector devuelto al lanzar la interfaz es: " +lstResult.size());		
        	
        	
        }  
        /*Mode1*/
        else if (CenOpeShared.getOpeModeWsCreateAdM() == 1)
        {
        	// created object
            Map<String, String> htDatosXml = new HashMap<String, String>();
      
            // Set only when the call throws. modifyIncResult then treats the call as failed,
            // whatever the map holds.
            boolean errorCallInterface = false;
            
            try {
                
                CenOpeRqHeaderData header=new CenOpeRqHeaderData( argRequest, conn );
                // The helper fills htDatosXml with the reply fields that modifyIncResult reads by
                // name.
                CenOpeInInAdmHelper.sendInInAdm( header, conn, incidencia, htDatosXml);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                errorCallInterface = true;
                Log.getInstance().info("Se ha producido un error en la comunicación con Sap"); 
            }
            // Runs after failure as well as success, so the incident is updated in both cases.
            modifyIncResult(htDatosXml, errorCallInterface, pInin, incidencia, conn);
            
            htDatosXml=null;            
        }
        /*WebService*/
        else if (CenOpeShared.getOpeModeWsCreateAdM() == 2)
        {
            Log.getInstance().info("PENDIENTE");
            
            ZPMI200_Notification dtRequest = null;
            ZPMI200_Notification_response dtResponse = null;
            boolean errorCallInterface = false;
            
            Map<String, String> htDatosXml = new HashMap<String, String>();
            try {

                Log.getInstance().info("Prepara los valores para llamar al WS");
                // Set values
                CenOpeRqHeaderData header=new CenOpeRqHeaderData( argRequest, conn );
                // The request is built from the incident data and the header.
                dtRequest = CenOpeInInHelper.cargarValoresInterfaceInMode2(conn, header, incidencia);

                // Call service
                Os_ZPMI200_NotificationBindingStub stub = new Os_ZPMI200_NotificationBindingStub();
                // A new stub is created for every call.
                dtResponse = stub.os_ZPMI200_Notification(dtRequest);

                // errorCallInterface can only become true in the catch, so at this point only the
                // null check decides. A null response leaves the map empty, which modifyIncResult
                // treats as no reply.
                if (dtResponse != null && !errorCallInterface)
                    CenOpeInInAdmHelper.convertObjetToMap(htDatosXml, dtResponse);

                // Logged even when the response was null.
                Log.getInstance().info("AdM enviado correctamente mediante WS");
            }
            catch (Exception ex){
                ex.printStackTrace();
                errorCallInterface = true;
                Log.getInstance().info("Se ha producido un error en la comunicación con Sap"); 
            }
            modifyIncResult(htDatosXml, errorCallInterface, pInin, incidencia, conn);
            
            htDatosXml=null;  
        }         
		
	}
	
	/**
	 * Updates the incident with the answer received from SAP after the AdM creation.
	 * @param htDatosXml
	 * @param errorCallInterface
	 * @param pInin
	 * @param incidencia
	 * @param conn
	 */
	public static void modifyIncResult(Map<String, String> htDatosXml, boolean errorCallInterface, CenopeIninIncidencias pInin, CenOpeInInIncidenciaData incidencia, Connection conn)
	{
	    // Applies the AdM reply to the incident. There are three outcomes. First, a non-empty map,
	    // no call error, codExito equal to _OK and all required fields present: the external code,
	    // the optional opening date, the reply text and the _USER name are stored. Second, a reply
	    // that fails any of those: the maintenance notice flag is cleared and the reply text is
	    // stored. Third, a null or empty map, or a call error: the flag is cleared and the generic
	    // interface error text is stored. Each outcome commits the connection. Nothing is thrown
	    // to the caller.
	    String strCodAnomalia = null;
	    String strCodAnomaliaOcen = incidencia.getCodigoIncidencia(); // Cod. enviado por ocen
	    String strCodAnomaliaSAP = null; // Cod. de anomalia assignado por SAP
	    // A reply without codExito stays a failure.
	    String strCodExito = "KO";// Por defecto es KO
	    String strDesExito = "";
	    Date   ldtFecHorAct = null;
	    boolean booError = false;
	    // Format for fecHorAct: four-digit year, month and day, then 24-hour time to the second.
	    String strFormat = "yyyy-MM-dd HH:mm:ss";
	    String strWhere = null;
		List listIncidencias = null;
		
		Log.getInstance().info("Procesando el codigo de anomalia de OCEN: "+strCodAnomaliaOcen);
		
		
		try {
	     // A null map is tested before isEmpty, so both go to the no-reply branch.
	     if (htDatosXml!=null && !htDatosXml.isEmpty()  && !errorCallInterface)
	     {
	     	// ADM enviado correctamente
	        Log.getInstance().info("AdM enviado correctamente");
	                
	        if (htDatosXml.get("codAnomaliaOCEN") != null
	                && !htDatosXml.get("codAnomaliaOCEN")
	                        .equals(""))
	        {
	            // Obtener datos
	            Log.getInstance().trace("Respuesta INTERFASE 28. CodAnomalia: " +  htDatosXml.get("codAnomaliaOCEN"));
	            strCodAnomalia = htDatosXml.get("codAnomaliaOCEN");
	        }
	        else
	        {
	            // A missing field marks the reply as failed, but parsing continues, so every
	            // missing field is logged.
	            booError = true;
	            Log.getInstance().error("INTERFASE 28. El codAnomalia no puede ser Nulo.");
	        }                    
	        if (htDatosXml.get("codAnomaliaSAP") != null
	                && !htDatosXml.get("codAnomaliaSAP")
	                        .equals(""))
	        {
	            // Obtener datos
	            Log.getInstance().trace("Respuesta INTERFASE 28. codAnomaliaSAP: " +  htDatosXml.get("codAnomaliaSAP"));
	            strCodAnomaliaSAP = htDatosXml.get("codAnomaliaSAP");
	        }
	        else
	        {
	            booError = true;
	            Log.getInstance().error("INTERFASE 28. El codAnomaliaSAP no puede ser Nulo.");
	        }
	        // Optional: without it, the opening timestamp of the notice keeps its stored value.
	        if (htDatosXml.get("fecHorAct") != null
	                && !htDatosXml.get("fecHorAct").equals(""))
	        {
	            // Obtener datos
	            Log.getInstance().trace("INTERFASE 28. Fec_hor_act: " +  htDatosXml.get("fecHorAct"));
	            //Convertir la fecha:
	            ldtFecHorAct = CenOpeDateHelper.convertStringToDate(htDatosXml.get("fecHorAct"),strFormat);
	         
	        } 	        
	        if (htDatosXml.get("codExito") != null
	                && !htDatosXml.get("codExito").equals(""))
	        {
	            // Obtener datos
	            Log.getInstance().trace("Respuesta INTERFASE 28. codExito: " +htDatosXml.get("codExito"));
	            strCodExito = htDatosXml.get("codExito");
	        }
	        else
	        {
	            // Error no es posible cargar el campo CodExito
	            booError = true;
	            Log.getInstance().error("INTERFASE 28 ESIM. El CodExito no puede ser Nulo. ");
	        }
	        // Optional. An empty text is kept and stored as is.
	        if  (htDatosXml.get("desExito") != null)
	          {
	              // Obtener datos
	        	  strDesExito = htDatosXml.get("desExito");
	        	  // A 250-character text keeps its first 200 characters.
	        	  if( strDesExito.length() > _MAX_LENGTH_MESSAGE )
	        		  strDesExito = strDesExito.substring(0, _MAX_LENGTH_MESSAGE );
	        	  
	          }             	        
	        
	        //Solo se modificarán en la tabla los campos respectivos si el SAP devuelve la respuesta positiva
	       	if (strCodExito.equals(_OK) && !booError)
	       	{
	       		
	       		// On success the incident is found by the code the reply sends back, not the code
	       		// sent. Single quotes are doubled for the SQL literal, so O'X becomes 'O''X'.
	       		strWhere = "COD_ININ_INCIDENCIAS_USU ='"+strCodAnomalia.replace("'", "''")+"'";
	            listIncidencias= CenopeIninIncidencias.search(conn,strWhere,null);
	            // With no match, the exception thrown here is caught and logged by the generic
	            // catch below, and the incident is left unchanged.
	            if (listIncidencias.isEmpty()) 
	            {
	                Log.getInstance().error("Cod not found at CenopeIninIncidencias");
	                throw new CenBusinessRuleException(-100, _BUN_ERR_CORRUPTED_REGISTER, _BUN_ERR_CORRUPTED_REGISTER); 
				}
	                
	            // Only the first match is updated.
	            pInin = (CenopeIninIncidencias)listIncidencias.get(0);
	   		
	       		if(pInin!=null)
		       		  {		        	  	 		        	  	    
		        		//Completar codAvisoMtto
		        		pInin.setCodAvisoMtto(strCodAnomaliaSAP);
		        		// The update time is the server's current date, not the fecHorAct of the
		        		// reply.
		        		pInin.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
		        		pInin.setCodUsuarioAct(_USER);
		        		pInin.setOptimistLock(pInin.getOptimistLock());
		        		if (ldtFecHorAct != null)
		        			pInin.setFecHorAperturaAdmTs(new Timestamp(ldtFecHorAct.getTime()));

	           		    
	        		    pInin.setCodNotificacion(strDesExito);
	        		    pInin.update(conn);
	        			// This commit covers all pending work on the connection, including the
	        			// incident row inserted earlier in the same request. It runs before the
	        			// single commit in execute, so a failure later in the request cannot take
	        			// that work back.
	        			conn.commit();
		       		  }
	         } // (strCodExito.equals(OK) && !booError)
	         else
	         {
	    		Log.getInstance().error("INTERFASE 28 ESIM. LA PUBLICACION NO FUE RECIBIDA CON EXITO. ");
	     		// On the failure path the incident is found by the code sent, and only when that
	     		// code is set.
	     		if (incidencia.getCodigoIncidencia()!=null)
	     		{
	     			strWhere = "COD_ININ_INCIDENCIAS_USU ='"+String.valueOf(incidencia.getCodigoIncidencia()).replace("'", "''")+"'";
	     			listIncidencias= CenopeIninIncidencias.search(conn,strWhere,null);
	                if (listIncidencias.isEmpty()) 
	                {
	                    Log.getInstance().error("Cod not found at CenopeIninIncidencias");
	                    throw new CenBusinessRuleException(-100, _BUN_ERR_CORRUPTED_REGISTER, _BUN_ERR_CORRUPTED_REGISTER); 
					}
	                
		            pInin = (CenopeIninIncidencias)listIncidencias.get(0);
	                
	    	  		if(pInin!=null)
	    	  		{	    	  						
	    	  			//Completar indAvisoMtto
	    	  			pInin.setIndAvisoMtto(false);
			        		    		
	    	  			// The reply text, possibly empty, replaces the StatusSend text.
	    	  			pInin.setCodNotificacion(strDesExito);
	    	  			pInin.update(conn);
	    	  			// Commits all pending work on the connection, as on the success path.
	    	  			conn.commit();
	    	  		}
	     		}       	

	          }//end else error   	              	           
	 } //end if
	 else
	    { 

		    Log.getInstance().error("INTERFASE 28 ESIM. SIN RESPUESTA. ");
	        Log.getInstance().error("INTERFASE 28 ESIM. LA PUBLICACION NO FUE RECIBIDA CON EXITO. ");
				     		
	        // With no reply, the incident is found by the code sent.
	        strWhere = "COD_ININ_INCIDENCIAS_USU ='"+String.valueOf(incidencia.getCodigoIncidencia()).replace("'", "''")+"'";
	        listIncidencias= CenopeIninIncidencias.search(conn,strWhere,null);
	            if (listIncidencias.isEmpty()) 
	            {
	                Log.getInstance().error("Cod not found at CenopeIninIncidencias");
	                throw new CenBusinessRuleException(-100, _BUN_ERR_CORRUPTED_REGISTER, _BUN_ERR_CORRUPTED_REGISTER); 
				}
	                
	            pInin = (CenopeIninIncidencias)listIncidencias.get(0);
	    	  		if(pInin!=null)
	    	  		{	    	  						
	    	  			//Completar indAvisoMtto
	    	  			pInin.setIndAvisoMtto(false);
			        		    		
	    	  			// The text comes from the shared bundle of the most recent execute.
	    	  			pInin.setCodNotificacion(errorBundle.getString( _ERROR_GENERIC_INTERFACE ));
	    	  			pInin.update(conn);
	    	  			// Commits all pending work on the connection, as on the other paths.
	    	  			conn.commit();
	    	  		}
	     		       		

	       	 }//end else error
		}//try
		catch(SQLException ex)
		{
	        // Every failure, including an incident that cannot be found, ends in one of these
	        // catches and is only logged. The caller is not told, and its own flow, including the
	        // commit in execute, carries on.
	        ex.printStackTrace();
	        Log.getInstance().error(" ERROR INTERFASE 28 ESIM. "+errorBundle.getString( _CANT_MAKE_ACTION_IN_TABLE ) );
		}
		catch(GcgcCorruptedRegisterException ex)
		{
	        ex.printStackTrace();
	        Log.getInstance().error(" ERROR INTERFASE 28 ESIM. "+errorBundle.getString( _CORRUPTED_REGISTER ) );
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
	        Log.getInstance().error(" ERROR INTERFASE 28 ESIM. "+ex.getMessage() );
		}
		
}



	/**
	 * Delete incidencia.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInDeleteResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcgcCorruptedRegisterException 
	 * @throws GcqsQuerySystemException 
	 */
	private CenOpeInInDeleteResultDOMImpl deleteIncidencia( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcqsQuerySystemException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInDeleteRequest            	deleteRequest = null;
		ICenOpeInInDeleteResult.Deleted     	response      = null;
		CenOpeInInDeleteResultDOMImpl       	rs            = null;
		CenOpeInInIncidenciaData 				data 		  = null;
		boolean								   	isDeleted	  = false;

		deleteRequest = (ICenOpeInInDeleteRequest)argRequest;
		deleteRequest.validateMandatoryFields();

		data = new CenOpeInInIncidenciaData(deleteRequest);

		// The result carries the helper's answer rather than a fixed true.
		isDeleted = CenOpeInInHelper.deleteIncidencia( new CenOpeRqHeaderData( argRequest, con ), data, con, errorBundle );

		response = new ICenOpeInInDeleteResult.Deleted();
		response.setValue( isDeleted );

		rs = new CenOpeInInDeleteResultDOMImpl();
		rs.setDeleted( response );

		return rs;
	}
	
	
	/**
	 * Modify incidencia inte data.
	 *
	 * @param argRequest the arg request
	 * @return the CenOpeIninInteResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException the gcgc corrupted register exception
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private CenOpeIninInteResultDOMImpl insertInte(Request argRequest, Connection con, ResourceBundle errorBundle) 
			throws 
				BusinessRuleException, 
				InvalidResult, 
				InvalidRequest,
				SQLException, 
				InvalidValueFormatException, 
				MissingMandatoryFieldException, GcqsQuerySystemException, GcgcCorruptedRegisterException
	{
		CenOpeIninInteRequestDOMImpl rq=null;
		CenOpeIninInteResultDOMImpl rs=null;
		CenOpeInInIncidenciaData incidencia=null;
		long lOptimist=0;
		
		rq = (CenOpeIninInteRequestDOMImpl)argRequest;
		rq.validateMandatoryFields();
		 
		//Creo el ControllBox
		incidencia = new CenOpeInInIncidenciaData(rq);
		
		// Returns the incident's new lock value, passed back to the client for its next change.
		lOptimist=CenOpeInInHelper.modifyIncidenciaInte( incidencia, con, errorBundle );
		
		//Devuelvo el resultado
		rs = new CenOpeIninInteResultDOMImpl();
		rs.setOptimistLock(lOptimist);
		return rs;
		
	}
	

	/**
	 * Replaces all hour concept rows of one incident with the request's list. Existing rows are
	 * deleted first, then one row is inserted per entry, in list order. An empty list leaves the
	 * incident with no rows, and repeated entries each get their own row. Every failure
	 * propagates, so execute commits neither the delete nor the inserts for that request.
	 */
	private CenOpeIninInteHorasResultDOMImpl insertInteHoras(Request argRequest, Connection con, ResourceBundle errorBundle) 
			throws 
				BusinessRuleException, 
				InvalidResult, 
				InvalidRequest,
				SQLException, 
				InvalidValueFormatException, 
				MissingMandatoryFieldException, 
				GcqsQuerySystemException, 
				GcgcCorruptedRegisterException
	{
		CenOpeIninInteHorasRequestDOMImpl rq=null;
		ICenOpeIninInteHorasRequest.ListaHoras rqLista=null;
		CenOpeIninInteHorasResultDOMImpl rs=null;
		CenopeInteConceptosValores tabla=null;
		boolean bOk=false;
		long lSize=0;
		long i=0;
		
		Vector vAux=null;

		rq = (CenOpeIninInteHorasRequestDOMImpl)argRequest;
		rq.validateMandatoryFields();
		 
		// The number of entries to insert, read before the old rows are removed.
		lSize=rq.getListaHorasCount();
		
		//Borro los antiguos conceptos horas asociados con la incidencia
		
		vAux=CenopeInteConceptosValores.search(con,"ID_ININ_INCIDENCIA ="+rq.getIdInin(),"");
		// The search filter embeds the incident id, and each row found is deleted one at a time.
		for (i=0; i<vAux.size(); i++)
		{
			((CenopeInteConceptosValores)vAux.get((int)i)).delete(con);
		}
		
		//Creo los nuevos conceptos horas
		for (i=0; i<lSize; i++)
		{
			// The long index is narrowed to int, so the list count must fit in an int.
			rqLista=rq.getListaHoras((int)i);
			
			tabla=new CenopeInteConceptosValores();
			// Each row takes a fresh id before its fields are set.
			tabla.newId(con);
			tabla.setIdIninIncidencia(rq.getIdInin());
			tabla.setIdInteConcepto(rqLista.getIdConcepto());
			tabla.setFecha(new java.sql.Date(rqLista.getFecha().getTime()));
			tabla.setValor(rqLista.getValor());
			// A header is built per row, so each row takes its own system date.
			tabla.setFecHorAct(CenOpeComunHelper.getSystemDate( new CenOpeRqHeaderData( argRequest, con ) ));
			// New rows start at lock value 1.
			tabla.setOptimistLock(1);
			tabla.setCodUsuarioAct(argRequest.getUser().getId()+"");
			tabla.insert(con);
		}

				
		//Devuelvo el resultado
		rs = new CenOpeIninInteHorasResultDOMImpl();
		bOk=true;
		// Always true. A failure throws instead.
		rs.setOk(bOk);
		return rs;
		
	}


	/**
	 * Modify incidencia info general.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInSetInfoGeneralResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws SQLException the SQL exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInSetInfoGeneralResultDOMImpl modifyIncidenciaInfoGeneral( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				SQLException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInSetInfoGeneralRequest   modifyRequest = null;
		CenOpeInInIncidenciaData           incidencia    = null;
		ICenOpeInInSetInfoGeneralResult.Modified      modified      = null;
		CenOpeInInSetInfoGeneralResultDOMImpl     rs            = null;

		modifyRequest = (ICenOpeInInSetInfoGeneralRequest)argRequest;
		modifyRequest.validateMandatoryFields();

		incidencia = new CenOpeInInIncidenciaData(modifyRequest);
		modified = new ICenOpeInInSetInfoGeneralResult.Modified();

		// The helper returns nothing to check. Reaching the next line means the change was stored.
		CenOpeInInHelper.modifyIncidenciaInfoGeneral( new CenOpeRqHeaderData( argRequest, con ), incidencia, con, errorBundle );

		modified.setValue( true );

		
		rs = new CenOpeInInSetInfoGeneralResultDOMImpl();
		rs.setUser(argRequest.getUser());
		rs.setModified( modified );

		return rs;
	}

	/**
	 * Modify incidencia descripcion.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInSetDescripcionResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInSetDescripcionResultDOMImpl modifyIncidenciaDescripcion( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInSetDescripcionRequest   modifyRequest = null;
		CenOpeInInIncidenciaData           incidencia    = null;
		ICenOpeInInSetDescripcionResult.Modified      modified      = null;
		CenOpeInInSetDescripcionResultDOMImpl     rs            = null;

		modifyRequest = (ICenOpeInInSetDescripcionRequest)argRequest;
		modifyRequest.validateMandatoryFields();

		incidencia = new CenOpeInInIncidenciaData(modifyRequest);
		modified = new ICenOpeInInSetDescripcionResult.Modified();

		CenOpeInInHelper.modifyIncidenciaDescripcion( new CenOpeRqHeaderData( argRequest, con ), incidencia, con, errorBundle );

		modified.setValue( true );

		rs = new CenOpeInInSetDescripcionResultDOMImpl();
		rs.setModified( modified );

		return rs;
	}

	/**
	 * Modify incidencia eventos.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInModifyEventosResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInModifyEventosResultDOMImpl modifyIncidenciaEventos( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInModifyEventosRequest   request = null;
		CenOpeInInRelaListAsoc               eventos    = null;
		ICenOpeInInModifyEventosResult.Modified      modified      = null;
		CenOpeInInModifyEventosResultDOMImpl     rs            = null;

		request = (ICenOpeInInModifyEventosRequest)argRequest;
		request.validateMandatoryFields();

		eventos = new CenOpeInInRelaListAsoc(request);
		modified = new ICenOpeInInModifyEventosResult.Modified();

		CenOpeInInHelper.modifyIncidenciaEventos( new CenOpeRqHeaderData( argRequest, con ), eventos, con, errorBundle, true );

		modified.setValue( true );

		rs = new CenOpeInInModifyEventosResultDOMImpl();
		rs.setModified( modified );

		return rs;
	}

	/**
	 * Modify incidencia efectos.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInSetEfectosResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInSetEfectosResultDOMImpl modifyIncidenciaEfectos( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInSetEfectosRequest   modifyRequest = null;
		CenOpeInInIncidenciaData           incidencia    = null;
		ICenOpeInInSetEfectosResult.Modified      modified      = null;
		CenOpeInInSetEfectosResultDOMImpl     rs            = null;

		modifyRequest = (ICenOpeInInSetEfectosRequest)argRequest;
		modifyRequest.validateMandatoryFields();

		incidencia = new CenOpeInInIncidenciaData(modifyRequest);
		modified = new ICenOpeInInSetEfectosResult.Modified();

		CenOpeInInHelper.modifyIncidenciaEfectos( new CenOpeRqHeaderData( argRequest, con ), incidencia, con, errorBundle );

		modified.setValue( true );

		rs = new CenOpeInInSetEfectosResultDOMImpl();
		rs.setModified( modified );

		return rs;
	}

	/**
	 * Modify incidencia causas.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInSetCausasResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInSetCausasResultDOMImpl modifyIncidenciaCausas( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInSetCausasRequest   modifyRequest = null;
		CenOpeInInIncidenciaData            incidencia    = null;
		ICenOpeInInSetCausasResult.Modified       modified      = null;
		CenOpeInInSetCausasResultDOMImpl      rs            = null;

		modifyRequest = (ICenOpeInInSetCausasRequest)argRequest;
		modifyRequest.validateMandatoryFields();

		incidencia = new CenOpeInInIncidenciaData(modifyRequest);
		modified = new ICenOpeInInSetCausasResult.Modified();

		CenOpeInInHelper.modifyIncidenciaCausas( new CenOpeRqHeaderData( argRequest, con ), incidencia, con, errorBundle );

		modified.setValue( true );

		rs = new CenOpeInInSetCausasResultDOMImpl();
		rs.setModified( modified );

		return rs;
	}

	/**
	 * Insert incidencia comentario.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInSetComentarioResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 */
	private CenOpeInInSetComentarioResultDOMImpl insertIncidenciaComentario( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException
	{
		ICenOpeInInSetComentarioRequest       commentRequest  = null;
		CenOpeInInComentarioData                comment         = null;
		ICenOpeInInSetComentarioResult.Comentario rsComentario    = null;
		CenOpeInInSetComentarioResultDOMImpl  rs              = null;
		long							            idComentario    = 0;
		CenOpeRqHeaderData                      header          = null;

		header = new CenOpeRqHeaderData( argRequest, con );
		commentRequest = (ICenOpeInInSetComentarioRequest)argRequest;
		commentRequest.validateMandatoryFields();

		comment = new CenOpeInInComentarioData(commentRequest);

		idComentario = CenOpeInInHelper.insertIncidenciaComentario( comment, con, errorBundle, header );

		rsComentario = new ICenOpeInInSetComentarioResult.Comentario();
		rsComentario.setId( idComentario );

		rs = new CenOpeInInSetComentarioResultDOMImpl();
		rs.setUser(argRequest.getUser());
		rs.setComentario( rsComentario );

		return rs;
	}

	/**
	 * Insert incidencia documento.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInSetDocumentoResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 */
	private CenOpeInInSetDocumentoResultDOMImpl insertIncidenciaDocumento( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException
	{
		ICenOpeInInSetDocumentoRequest     docRequest = null;
		CenOpeInInDocumentoData              doc        = null;
		ICenOpeInInSetDocumentoResult.Inserted rsInserted = null;
		CenOpeInInSetDocumentoResultDOMImpl  rs         = null;
		CenOpeRqHeaderData                   header     = null;

		header = new CenOpeRqHeaderData( argRequest, con );
		docRequest = (ICenOpeInInSetDocumentoRequest)argRequest;
		docRequest.validateMandatoryFields();

		doc = new CenOpeInInDocumentoData(docRequest);

		CenOpeInInHelper.insertIncidenciaDocumento( doc, con, errorBundle, header );

		rsInserted = new ICenOpeInInSetDocumentoResult.Inserted();
		rsInserted.setValue( true );

		rs = new CenOpeInInSetDocumentoResultDOMImpl();
		rs.setInserted( rsInserted );

		return rs;
	}

	/**
	 * Modify incidencia antecedentes.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInModifyAntecedentesResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInModifyAntecedentesResultDOMImpl modifyIncidenciaAntecedentes( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInModifyAntecedentesRequest   relacionRequest = null;
		CenOpeInInRelacionData                   data            = null;
		ICenOpeInInModifyAntecedentesResult.Modified rsModified      = null;
		CenOpeInInModifyAntecedentesResultDOMImpl  rs              = null;

		relacionRequest = (ICenOpeInInModifyAntecedentesRequest)argRequest;
		relacionRequest.validateMandatoryFields();

		data = new CenOpeInInRelacionData(relacionRequest);

		CenOpeInInHelper.modifyIncidenciaAntecedentes( new CenOpeRqHeaderData( argRequest, con ), data, con, errorBundle );

		rsModified = new ICenOpeInInModifyAntecedentesResult.Modified();
		rsModified.setValue( true );

		rs = new CenOpeInInModifyAntecedentesResultDOMImpl();
		rs.setModified( rsModified );

		return rs;
	}

	/**
	 * Delete incidencia antecedentes.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInModifyAntecedentesResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInModifyAntecedentesResultDOMImpl deleteIncidenciaAntecedentes( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInDeleteAntecedentesRequest   relacionRequest = null;
		CenOpeInInRelacionData                   data            = null;
		ICenOpeInInModifyAntecedentesResult.Modified rsModified      = null;
		CenOpeInInModifyAntecedentesResultDOMImpl  rs              = null;

		relacionRequest = (ICenOpeInInDeleteAntecedentesRequest)argRequest;
		relacionRequest.validateMandatoryFields();

		data = new CenOpeInInRelacionData(relacionRequest);

		// The helper gets no connection argument. It works through the header built on this
		// connection.
		CenOpeInInHelper.deleteIncidenciaAntecedentes( new CenOpeRqHeaderData( argRequest, con ), data, errorBundle );

		rsModified = new ICenOpeInInModifyAntecedentesResult.Modified();
		rsModified.setValue( true );

		rs = new CenOpeInInModifyAntecedentesResultDOMImpl();
		rs.setModified( rsModified );

		return rs;
	}

	/**
	 * Insert incidencia antecedentes.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInInsertAntecedentesResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInInsertAntecedentesResultDOMImpl insertIncidenciaAntecedentes( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcqsQuerySystemException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInInsertAntecedentesRequest   relacionRequest = null;
		CenOpeInInRelacionData                   data            = null;
		ICenOpeInInInsertAntecedentesResult.Modified rsModified      = null;
		CenOpeInInInsertAntecedentesResultDOMImpl  rs              = null;

		relacionRequest = (ICenOpeInInInsertAntecedentesRequest)argRequest;
		relacionRequest.validateMandatoryFields();

		data = new CenOpeInInRelacionData(relacionRequest);

		CenOpeInInHelper.insertIncidenciaAntecedentes( new CenOpeRqHeaderData( argRequest, con ), data, con, errorBundle );

		rsModified = new ICenOpeInInInsertAntecedentesResult.Modified();
		rsModified.setValue( true );

		rs = new CenOpeInInInsertAntecedentesResultDOMImpl();
		rs.setModified( rsModified );

		return rs;
	}

	/**
	 * Modify incidencia correccion.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInModifyCorreccionResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInModifyCorreccionResultDOMImpl modifyIncidenciaCorreccion( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInModifyCorreccionRequest   relacionRequest = null;
		CenOpeInInCorreccionData               data            = null;
		ICenOpeInInModifyCorreccionResult.Modified rsModified      = null;
		CenOpeInInModifyCorreccionResultDOMImpl  rs              = null;

		relacionRequest = (ICenOpeInInModifyCorreccionRequest)argRequest;
		relacionRequest.validateMandatoryFields();

		data = new CenOpeInInCorreccionData(relacionRequest);

		CenOpeInInHelper.modifyIncidenciaCorreccion( new CenOpeRqHeaderData( argRequest, con ), data, con, errorBundle );

		rsModified = new ICenOpeInInModifyCorreccionResult.Modified();
		rsModified.setValue( true );

		rs = new CenOpeInInModifyCorreccionResultDOMImpl();
		rs.setUser(argRequest.getUser());
		rs.setModified( rsModified );

		return rs;
	}

	/**
	 * Send incidencia accion correctora.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInSendAccionCorrectoraResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInSendAccionCorrectoraResultDOMImpl sendIncidenciaAccionCorrectora( Request argRequest,
			Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInSendAccionCorrectoraRequest   request  = null;
		ICenOpeInInSendAccionCorrectoraResult.Sent     rsSent   = null;
		CenOpeInInSendAccionCorrectoraResultDOMImpl  rs       = null;
		long								                 idAccion = 0;

		request = (ICenOpeInInSendAccionCorrectoraRequest)argRequest;
		request.validateMandatoryFields();

		// Only the corrective action id reaches the helper.
		idAccion = request.getSendData().getAccionCorrectora().getId();

		CenOpeInInHelper.sendIncidenciaAccionCorrectora( new CenOpeRqHeaderData( argRequest, con ), idAccion, con, errorBundle );

		rsSent = new ICenOpeInInSendAccionCorrectoraResult.Sent();
		rsSent.setValue( true );

		rs = new CenOpeInInSendAccionCorrectoraResultDOMImpl();
		rs.setSent( rsSent );

		return rs;
	}

	/**
	 * Modify incidencia estado.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInModifyEstadoResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException the gcgc corrupted register exception
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws ParseException
	 */
	private CenOpeInInModifyEstadoResultDOMImpl modifyIncidenciaEstado( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException,
				GcqsQuerySystemException,
				ParseException
	{
		ICenOpeInInModifyEstadoRequest         modifyRequest = null;
		ICenOpeInInModifyEstadoRequest.ModifyEstado   modifyEstado  = null;
		CenOpeInInEstadoData                     data          = null;
		ICenOpeInInModifyEstadoResult.Modified         rsModified    = null;
		CenOpeInInModifyEstadoResultDOMImpl        rs            = null;
		CenOpeRqHeaderData                       header        = null;

		header = new CenOpeRqHeaderData(argRequest, con );
		modifyRequest = (ICenOpeInInModifyEstadoRequest)argRequest;
		modifyRequest.validateMandatoryFields();

		// One helper call per entry, in request order. A failure stops the loop, and the earlier
		// entries stay uncommitted with the rest of the request. Zero entries still answer
		// modified.
		for ( int i = 0; i < modifyRequest.getModifyEstadoCount(); i++ )
		{
			modifyEstado = modifyRequest.getModifyEstado(i);

			data = new CenOpeInInEstadoData( modifyEstado, modifyRequest.getUser().getId() );
			CenOpeInInHelper.modifyIncidenciaEstado( data, header, errorBundle,modifyRequest );
		}

		rsModified = new ICenOpeInInModifyEstadoResult.Modified();
		rsModified.setValue( true );

		rs = new CenOpeInInModifyEstadoResultDOMImpl();
		rs.setUser(argRequest.getUser());
		rs.setModified( rsModified );

		return rs;
	}

	/**
	 * Insert incidencia informe.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInInsertInformeResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws SQLException the SQL exception
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInInsertInformeResultDOMImpl insertIncidenciaInforme( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				SQLException,
				GcqsQuerySystemException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInInsertInformeRequest   informeRequest = null;
		CenOpeInInInformeData               data           = null;
		ICenOpeInInInsertInformeResult.Version  rsVersion      = null;
		CenOpeInInInsertInformeResultDOMImpl  rs             = null;
		CenOpeRqHeaderData                  header         = null;
		long									                id             = 0;

		header = new CenOpeRqHeaderData(argRequest, con );

		informeRequest = (ICenOpeInInInsertInformeRequest)argRequest;
		informeRequest.validateMandatoryFields();

		data = new CenOpeInInInformeData(informeRequest);

		// Returns the id of the new report version.
		id = CenOpeInInHelper.insertIncidenciaInforme( data, con, errorBundle, header );

		rsVersion = new ICenOpeInInInsertInformeResult.Version();
		rsVersion.setId( id );

		rs = new CenOpeInInInsertInformeResultDOMImpl();
		rs.setVersion( rsVersion );

		return rs;
	}

	/**
	 * Gets the incidencia informe.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInGetInformeResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 */
	private CenOpeInInGetInformeResultDOMImpl getIncidenciaInforme( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException
	{
		ICenOpeInInGetInformeRequest   informeRequest = null;
		CenOpeInInGetInformeResultDOMImpl  rs             = null;
		long                        idVersion      = 0;
		String						html           = null;

		informeRequest = (ICenOpeInInGetInformeRequest)argRequest;
		informeRequest.validateMandatoryFields();

		// The report is looked up by version id alone.
		idVersion = informeRequest.getDatosInforme().getIdVersion().getValor();

		html = CenOpeInInHelper.getIncidenciaInforme( idVersion, con, errorBundle );

		rs = new CenOpeInInGetInformeResultDOMImpl();
		rs.setHTML( html );

		return rs;
	}

	/**
	 * Send incidencia informe.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInSendInformeResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInSendInformeResultDOMImpl sendIncidenciaInforme( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInSendInformeRequest   informeRequest = null;
		CenOpeInInInformeData             data           = null;
		ICenOpeInInSendInformeResult.Sent     rsSent         = null;
		CenOpeInInSendInformeResultDOMImpl  rs             = null;
		long                        idVersion      = 0;
		String                      informe        = "";
		CenopeIninIncidencias      refIncidencia = null;
		CenOpeRqHeaderData            header         = null;
		long							  lIdIn			 = 0;

		header = new CenOpeRqHeaderData(argRequest, con );
		// The bundle goes on the header before the data object is built from it.
		header.setErrBundle(errorBundle);

		informeRequest = (ICenOpeInInSendInformeRequest)argRequest;
		informeRequest.validateMandatoryFields();

		// Built from the request and header. A report with no recipients is refused next, before
		// any write.
		data = new CenOpeInInInformeData(informeRequest, header);
		
		// Sin destinatarios no se puede enviar
		if (data.getUsuariosCount() <= 0)
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("WrongNumberAddress"),-100);
		
		// The version is stored whether or not mail sending is enabled.
		idVersion = CenOpeInInHelper.insertIncidenciaInforme( data, con, errorBundle, header );
		

		// Mail is sent only when the shared setting enables it. The incident is then read only for
		// its user-facing code.
		if( CenOpeShared.getOpeActivaSendMailReportInin() )
		{
			lIdIn = data.getIdIncidencia();
			refIncidencia = CenopeIninIncidencias.read( con, lIdIn );
			
			// Envio en pdf o en html
			if( data.isPdf() )
			{
				// PDF bytes come from the request data, while the HTML body is built from the
				// stored version.
				CenOpeInInHelper.sendIncidenciaInforme( data, data.getBytePdf(), con, errorBundle, refIncidencia.getCodIninIncidenciasUsu() );
			}
			else
			{
				informe = CenOpeInInHelper.createIncidenciaInforme( data, idVersion, con, errorBundle );
				CenOpeInInHelper.sendIncidenciaInforme( data, informe, con, errorBundle, refIncidencia.getCodIninIncidenciasUsu() );
			}
		}
		
		// Recipients are recorded after sending, against the version stored above.
		CenOpeInInHelper.insertUsuarioInforme(data, idVersion, header);

		rsSent = new ICenOpeInInSendInformeResult.Sent();
		rsSent.setValue( true );

		rs = new CenOpeInInSendInformeResultDOMImpl();
		rs.setSent( rsSent );

		return rs;
	}

	/**
	 * Insert rel inge.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInRelIngeResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInRelIngeResultDOMImpl insertRelInge( Request argRequest, Connection con, ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInInsertRelIngeRequest relIngeRequest  = null;
		CenOpeIninRelIngeData                 data            = null;
		CenOpeInInRelIngeResultDOMImpl        result          = new CenOpeInInRelIngeResultDOMImpl();

		relIngeRequest = (ICenOpeInInInsertRelIngeRequest)argRequest;
		relIngeRequest.validateMandatoryFields();

		data = new CenOpeIninRelIngeData(relIngeRequest);

		CenOpeInInHelper.insertRelInge( new CenOpeRqHeaderData( argRequest, con ), data, errorBundle );

		// Read from the data object after the helper call.
		result.setEnergiaIndisponible( data.getEnergiaIndisponible() );

		return result;
	}

	/**
	 * Delete rel inge.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInRelIngeResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInRelIngeResultDOMImpl deleteRelInge( Request argRequest, Connection con, ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInDeleteRelIngeRequest relIngeRequest  = null;
		CenOpeIninRelIngeData                 data            = null;
		CenOpeInInRelIngeResultDOMImpl        result          = new CenOpeInInRelIngeResultDOMImpl();

		relIngeRequest = (ICenOpeInInDeleteRelIngeRequest)argRequest;
		relIngeRequest.validateMandatoryFields();

		data = new CenOpeIninRelIngeData(relIngeRequest);

		CenOpeInInHelper.deleteRelInge( new CenOpeRqHeaderData( argRequest, con ), data, errorBundle );

		result.setEnergiaIndisponible( data.getEnergiaIndisponible() );

		return result;
	}

	/**
	 * Delete all rel inge.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInDeleteAllRelIngeResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 * @throws CenOpeClassMethodBadUseException 
	 */
	private CenOpeInInDeleteAllRelIngeResultDOMImpl deleteAllRelInge( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException,
				CenOpeClassMethodBadUseException
	{
		ICenOpeInInDeleteAllRelIngeRequest relIngeRequest  = null;
		CenOpeIninRelIngeData                 data            = null;
		CenOpeInInDeleteAllRelIngeResultDOMImpl        result          = new CenOpeInInDeleteAllRelIngeResultDOMImpl();
		long									optimist		= 0;

		relIngeRequest = (ICenOpeInInDeleteAllRelIngeRequest)argRequest;
		relIngeRequest.validateMandatoryFields();

		data = new CenOpeIninRelIngeData(relIngeRequest);

		// Returns the new lock value for the client's next change.
		optimist= CenOpeInInHelper.deleteAllRelInge( new CenOpeRqHeaderData( argRequest, con ), data, errorBundle );

		result.setOptimistLock(optimist);

		return result;
	}

	/**
	 * Insert rel ind inst.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInInsertRelIndInstResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInInsertRelIndInstResultDOMImpl insertRelIndInst( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		boolean lbresult=true;
		ICenOpeInInInsertRelIndInstRequest relIndInstRequest = null;
		CenOpeInInInsertRelIndInstResultDOMImpl        result          = new CenOpeInInInsertRelIndInstResultDOMImpl();

		relIndInstRequest = (ICenOpeInInInsertRelIndInstRequest)argRequest;
		relIndInstRequest.validateMandatoryFields();

		lbresult=CenOpeInInHelper.insertRelIndInst( new CenOpeRqHeaderData( argRequest, con ), relIndInstRequest.getIdIncidencia(), relIndInstRequest.getIdIndInst(), errorBundle );

		// Carries the helper's boolean answer.
		result.setResult(lbresult);

		return result;
	}

	/**
	 * Delete rel ind inst.
	 *
	 * @param argRequest the arg request
	 * @param con the con
	 * @param errorBundle the error bundle
	 * @return the CenOpeInInDeleteRelIndInstResultDOMImpl
	 * @throws BusinessRuleException the business rule exception
	 * @throws InvalidResult the invalid result
	 * @throws InvalidRequest the invalid request
	 * @throws GcqsQuerySystemException the gcqs query system exception
	 * @throws SQLException the SQL exception
	 * @throws InvalidValueFormatException the invalid value format exception
	 * @throws MissingMandatoryFieldException the missing mandatory field exception
	 * @throws GcgcCorruptedRegisterException 
	 */
	private CenOpeInInDeleteRelIndInstResultDOMImpl deleteRelIndInst( Request argRequest, Connection con,
			ResourceBundle errorBundle )
			throws
				BusinessRuleException,
				InvalidResult,
				InvalidRequest,
				GcqsQuerySystemException,
				SQLException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				GcgcCorruptedRegisterException
	{
		ICenOpeInInDeleteRelIndInstRequest relIndInstRequest  = null;
		CenOpeInInDeleteRelIndInstResultDOMImpl        result          = new CenOpeInInDeleteRelIndInstResultDOMImpl();

		relIndInstRequest = (ICenOpeInInDeleteRelIndInstRequest)argRequest;
		relIndInstRequest.validateMandatoryFields();

		CenOpeInInHelper.deleteRelIndInst( new CenOpeRqHeaderData( argRequest, con ), relIndInstRequest.getIdInInRelIndInst(), errorBundle );

		// Always true. A failure throws instead.
		result.setResult(true);

		return result;
	}
	/**
	 * Search notification type.
	 *
	 * @param idSap the id sap
	 * @param rqHeader the request header
	 * @return the notification type, or null if none is found
	 * @throws CenBusinessRuleException the cen business rule exception
	 */
	private static String searchNotificationType( long idSap, CenOpeRqHeaderData rqHeader )
		throws CenBusinessRuleException
	{
		// Returns the first column of the first row found for idSap, or null when there is none.
		// Any failure is rethrown as CenBusinessRuleException with the formatted ErrorOperarBBDD
		// text, so rqHeader must carry an error bundle.
		ArrayList listReg = null;		// vector para el resultado
		String strSelect = null;	// Variable tipo String que contiene la sentencia SELECT

		String strNotificationType = null; 
		
		// Consulta del tipo de aviso asociado al id de SAP
		strSelect = "SELECT TIPO_AVISO FROM CENBDT_V_OPE_INI_TIPO_AVISO WHERE ID_SAP = '"+idSap+"'";
		
		// Replaced by the query result below.
		listReg = new ArrayList();
		
		try
		{		 
			listReg = DynamicQueryObject.executeTempSentence( rqHeader.getConn(), strSelect, false );

		    if(!listReg.isEmpty() )
	    	{
	    	    RegOutBD reg=(RegOutBD)listReg.get(0);
	    	    // Only the first row is used when several share the id.
	    	    strNotificationType = reg.getString();
	    	}
		    
			return strNotificationType;
		}
		catch (Exception e) 
		{
			String strKEY = "ErrorOperarBBDD";
			String strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY),e.getMessage());												
			String logError=strMESSAGE+CenBdiLogMonitor.getFirstOcenErrorLine(e);
			LOG.trace(logError);
			throw new CenBusinessRuleException(-100,strMESSAGE,CenBdiLogMonitor.getFirstOcenErrorLine(e));

		}		
	}	


}
