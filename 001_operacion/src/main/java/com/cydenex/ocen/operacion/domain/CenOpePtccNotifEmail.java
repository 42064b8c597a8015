package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtErrorCli;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.servlets.CenOpePtccNotifCorreoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccNotifCorreoResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Sends an email notification about a permit to the requesting and the
 * authorizing users, as far as they have a mail address.
 */
public class CenOpePtccNotifEmail extends CenOpeStandardService {

	/**
	 * Constants
	 */
	
	/*
	 * Key MessagingError
	 */
	private final static String _KEY_SEND_MAIL_ERROR="MessagingError";
	
	/*
	 * Bussines error code.
	 */
	private final static int _ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Resource bundle key for incorrect XML
	 */
	private final static String _ERROR_XML = "InvalidRequestXMLFormat";
	
	/**
	 * Resource bundle key for database error.
	 */
	private final static String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	
	/*
	 * Indices for values in argument list for the query system
	 */
	private final static int _INPUT = 0; 
	
	/**
	 * Keys for translation of mail texts (see ERROR_CLI table).
	 */
	private final static String _SUBJECT = "PtccSubjectNotif";
	private final static String _MESSAGE = "PtccMessageNotif";
	private final static String _MESSAGE2 = "PtccMessageNotif2";
	private final static String _REMEMBER_MESSAGE = "PtccMessageNotif3";
	
	/**
	 * Returns the business object (businessObject attribute)
	 * which contains the result of execute.
	 * @param object the ExecuteObject
	 * @return Result the business object of execute.
	 * @throws CenBusinessRuleException Exception of business.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {

		return (Result) object.getBusinessObject();

	}

	/**
	 * It executes the business logic.
	 * @param object the ExecuteObject containing the business object.
	 * @throws CenBusinessRuleException Exception of business.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {

		executeBusinessImpl(object);

	}

	/**
	 * Whatever happens below, the finally block stores a result and commits. A business exception
	 * therefore still leaves a result object and a commit behind.
	 */
	private void executeBusinessImpl(ExecuteObject object)
			throws CenBusinessRuleException {
		Result rs = null;
		
		try{	
			// This empty result is what gets stored and committed if notifEmail throws before
			// returning, so the business object is never null.
			rs = new ResultDOMImpl();
	
			rs = notifEmail(object, object.getRequest());
		} catch (InvalidResult e) {
			
			Log.getInstance().error(Exception_helper.getStackTrace(e));

			String key = CenOpePtccNotifEmail._ERROR_XML;
			String message = object.getBundleValue(key);

			throw Exception_helper.convertToCenBusinessRuleException(e,
					CenOpePtccNotifEmail._ERROR_BUSSINES_CODE, key, message);
		} catch (BusinessRuleException e) {		
			// Any BusinessRuleException from the send is reported under the MessagingError key
			// with code -100. The original exception is kept only as its stack trace text.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,_KEY_SEND_MAIL_ERROR,object.getBundleValue(_KEY_SEND_MAIL_ERROR), Exception_helper.getStackTrace(e));
		} finally {
			
			object.setBusinessObject( rs );
			object.commit();
		}
	}
	
	/**
	 * Request data:
	 * <ul>
	 * <li>Succession of the permit.</li>
	 * <li>Id of the user requesting the permit.</li>
	 * <li>Id of the user authorizing the permit.</li>
	 * </ul>
	 * <p>
	 * The mail addresses of both users are searched and the mail is sent to those
	 * that have one. The returned indicator is:
	 * 0 - both users have a mail address,
	 * 1 - only the authorizing user has a mail address,
	 * 2 - only the requesting user has a mail address,
	 * 3 - neither of them has a mail address, no email is sent.
	 * </p>
	 * @param object The object that has the connection and details for the method
	 *        to execute
	 * @param request The xml file that has all the information needed for the mail.
	 * @return CenOpePtccNotifCorreoResultDOMImpl The indicator of the mail addresses found.
	 * @throws BusinessRuleException
	 * @throws InvalidResult 
	 */
	private CenOpePtccNotifCorreoResultDOMImpl notifEmail(
			ExecuteObject object, Request request) throws BusinessRuleException,
			InvalidResult{
		// The returned indicator has four values. 0 means both users have an address, 1 only the
		// authorizing user, 2 only the requesting user, and 3 neither, in which case no mail is
		// sent.
		CenOpePtccNotifCorreoResultDOMImpl result = null;
		CenOpePtccNotifCorreoRequestDOMImpl rq = null;
		///Parameters needed to form the message and indicate the connection
		String sUserAut = null;
		String sCondicion = null;
		String sMensaje = null; 
		String sSubject = null;
		//The id for the permit.
		long lIdPermiso = 0;
		//The id for the work dispatcher.
		long lUserSol = 0;
		//The id for the work authorizor.
		long lUserAut = 0;
		CenMailHelper objMail = null;
		String[] bufTo = null;
		CenopePtccPermTrabajo pt = null;
		CenbdtCorreoElectronico correoAut = null;
		//Vector from the search from CenbdtCorreoElectronico
		Vector vAut = null;
		//Parameters for the textual modifiers
		Object[] arg = null;
		////Resources for errors
		CenOpeResourceBundle errorBundle = null;
		//Gcss User with the necessary data to fill the mail
		GcssUser gcssUser = null;
		//Header data used to determine the permit type
		CenOpeRqHeaderData header = null;
		//id of the associated node
		long lIdNodo = 0;
		//Date the work permit was asked.
		Date dtFechaSol = null;
		//Body of the mail
		StringBuffer sbMensaje = null;
		
		try{

			//Instantiates variables
			errorBundle = (CenOpeResourceBundle) object.getBundle();
			correoAut = new CenbdtCorreoElectronico();
			pt = new CenopePtccPermTrabajo();

			//Instantiates the request and the result.
			rq = (CenOpePtccNotifCorreoRequestDOMImpl) request;
			result = new CenOpePtccNotifCorreoResultDOMImpl();

			//Instantiate object for lCorreoAut
			vAut = new Vector();
			//Instantiates correoSol
			Vector vSol = new Vector();
			CenbdtCorreoElectronico correoSol = new CenbdtCorreoElectronico();

			//Read values from the XML
			lIdPermiso = rq.getIdPermiso();
			lUserSol = rq.getIdUsuarioSol();
			lUserAut = rq.getIdUsuarioAut();
			
			//Obtain the gcssUser for autorizor and obtain the name
			gcssUser = GcssUser.read(object.getConnection(), lUserAut);
			// The authorizing user is read before any address lookup, so a failing read stops the
			// service even when no mail would be sent.
			sUserAut = gcssUser.getName();
			
			//Search in CenbdtCorreoElectronico the mail address of lUserSol
			sCondicion = "COD_USUARIO=(SELECT LOGIN_NAME FROM GCSS_USER WHERE USER_ID="+lUserSol+")";
			vAut = CenbdtCorreoElectronico.search(object.getConnection(),sCondicion, null);
			// The indicator starts at 1, which means the requesting user has no address. It
			// becomes 0 if one is found.
			long lRes = 1;

			//Check if the user has a mail address
			if(vAut.size()>0){
				// Only the first matching address row is used; any further rows are ignored.
				correoAut = (CenbdtCorreoElectronico)vAut.get(0);
				lRes = 0;
			}
			
			//Try to find in CenbdtCorreoElectronico the mail address of lUserAut
			sCondicion = "COD_USUARIO=(SELECT LOGIN_NAME FROM GCSS_USER WHERE USER_ID="+lUserAut+")";
			// vSol and correoSol hold the address of the authorizing user lUserAut.
			vSol = CenbdtCorreoElectronico.search(object.getConnection(), sCondicion, null);
			if(vSol.size()>0){
				correoSol = (CenbdtCorreoElectronico)vSol.get(0);
				// Both users were found, so the requesting user's address is first in the
				// recipient list and lRes stays 0.
				if(lRes == 0){
					bufTo = new String[2];
					bufTo[0] = correoAut.getDireccionCorreo();
					bufTo[1] = correoSol.getDireccionCorreo();
				} else{
					// Only the authorizing user was found, so lRes stays 1.
					bufTo = new String[1];
					bufTo[0] = correoSol.getDireccionCorreo();
				}
			} else if(lRes == 0){
				//However, if it doesn't exist, the mail is sent only to the other user
				//and a flag is returned indicating it.
				bufTo = new String[1];
				bufTo[0] = correoAut.getDireccionCorreo();
				lRes = 2;
			} else{
				//if neither of them exists, no mail is sent and it's warned
				lRes = 3;
			}
			
			//If either one or both of them have a mail, then:
			if(lRes != 3){
				//Read the code from the database
				pt = CenopePtccPermTrabajo.read(object.getConnection(), lIdPermiso);
				String sCodPermiso = pt.getCodPermTrabajo();
	
				synchronized (hMessages) {
				//Get the mail keys
				getMessages(object);
				
				//Getting the subject message
				arg = new Object[1]; //Modifiers passed to the textual modifiers
				arg[0] = sCodPermiso;
				sSubject = getMessage(_SUBJECT,arg);
				Log.getInstance().trace("Asunto: "+sSubject);
				
				//Second message, get the key, pass the modifiers to key and make it into
				//a a text. Text with the name of the authorizing user and code of permit
				arg = new Object[2];
				arg[0] = sUserAut;
				arg[1] = sCodPermiso;
				// Argument {0} is the authorizing user's name and {1} is the permit code.
				sbMensaje = new StringBuffer(getMessage(_MESSAGE,arg));
				
	            // Añadimos el alcance en el mail.
	            /*Verification of type of permit:
	            If the type is 2, assemble the final message with the text
	            of the scope of the permit as additional text.
	            Else assemble message without it.*/
	            header = new CenOpeRqHeaderData(request, object.getConnection());
	            lIdNodo = pt.getCodNodoAsociado();
	            dtFechaSol = pt.getFecHorSolicitud();
	            
	          //We check the type of Permit, if it is not 2, no message is added.
	        	if (CenOpePtccHelper.getTipoPts(header, lIdNodo, dtFechaSol, object.getBundle()) == 2) {
	             	/*
	        		 * Agregar un espacio si hay alcance
	        		 */
	        		if (pt.getAlcance() != null  && !pt.getAlcance().isEmpty()) {
	        			// The blank line is added only when the scope is non-empty. The scope
	        			// message itself is still appended when the scope is null or empty.
	        			sbMensaje.append("\n").append("\n");
	        		}
	        		//We obtain the key for the scope  and append it at the last two lines.
	    			arg = new Object[1];
					// A null scope is printed by MessageFormat as the text "null".
					arg[0] = pt.getAlcance();
					sbMensaje.append(getMessage(_MESSAGE2,arg));
	        	} 
	    		/*
	    		 * Acciones especiales según tipo de área
	    		 */
	    		sbMensaje.append( additionalBodyText( object, pt.getCodNodoAsociado() ) );
	   		sMensaje = sbMensaje.toString();
				}
	            Log.getInstance().trace("Mensaje: "+sMensaje);
			
				/**
				 * Enviando mensaje
				 */				 															
				objMail = new CenMailHelper(errorBundle);
				objMail.setBufTo(bufTo);
				objMail.setSubject(sSubject);
				objMail.setText(sMensaje);				
				// An empty attachment table, so the mail goes out with no files.
				objMail.setHNomBytesFich(new Hashtable());										
				objMail.sendMailAttachment();
			}
			// The indicator is set even when it is 3 and nothing was sent.
			result.setCorreoAsociado(lRes);
		} catch (InvalidRequest e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));

			// ----------------------------------------------------------------
			// INVALID REQUEST xml format.
			// ----------------------------------------------------------------
			String key = CenOpePtccNotifEmail._ERROR_XML;
			// Default message.
			String message = object.getBundleValue(key);
			// The message is formatted.
			message = String_helper.format(message, Integer.valueOf(0));

			// ----------------------------------------------------------------
			// Exception is throwed.
			// ----------------------------------------------------------------
			throw Exception_helper.convertToCenBusinessRuleException(e,
					CenOpePtccNotifEmail._ERROR_BUSSINES_CODE, key, message);
		}catch (SQLException e) {
			// Database errors are rethrown with code -100 under the database error key.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					_KEY_DATABASE_ERROR, object.getBundle().getString(
							_KEY_DATABASE_ERROR), Exception_helper
							.getStackTrace(e));
		} catch (GcqsQuerySystemException e) {
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					_KEY_QS_ERROR, object.getBundle().getString(_KEY_QS_ERROR),
					Exception_helper.getStackTrace(e));
		}
		return result;
	}
	
	/**
	 * Returns two newlines plus the reminder text when the node's area is in the configured list,
	 * otherwise "". Example: a list "10;20" with area 20 gives "\n\n" plus the reminder.
	 */
	private String additionalBodyText( ExecuteObject object, long idNode )
	throws CenBusinessRuleException, GcqsQuerySystemException, SQLException
	{
		/*
		 * CENBDI_GET_AREA_FOR_NODO
		 */
		long idAreaNode = 0;
		
		String sMensaje = "";
		
		GcqsQuerySystem querySystem = null;
		List vecArgs = new Vector( 1 );
		List vecArgsList = new Vector( 1 );
		List vecResults = new Vector( 1 );
		List vecAux = new Vector( 1 );
		ResultSet rset = null;
		
		try
		{
			String sMethodName= "CENOPE_MET_GET_AREA_FOR_NODO";
			vecArgs.add( String.valueOf( idNode ) );
			vecArgsList.add( vecArgs );
			
			querySystem = new GcqsQuerySystem( sMethodName, (Vector) vecArgsList,
							object.getSession().getUser().getId(), object.getSession().getUser().getName(),
							object.getSession().getProfile().getId(),
							object.getSession().getLanguage().getLanguageCode(),
							object.getSession().getCountry().getCountryCode() );
		
			querySystem.setConnection( object.getConnection() );
			querySystem.execute();
		
			vecResults = querySystem.getResults();
			vecAux = (Vector)vecResults.get( 0 );
			rset = (ResultSet)vecAux.get( 1 );
			
			// Keeps the area of the last row
			while(rset.next())
			{
				// If several rows come back, the last one wins. If there are none, the area stays
				// 0.
				idAreaNode = rset.getLong( "ID_SECUENCIAL_ELEMENTOS" );
			}
			
		}finally
		{
			// Statements and the result set are closed even when the query fails.
			if(querySystem != null)
			{
				querySystem.closeStatements();
			}
			
			if(rset != null)
			{
				rset.close();
			}
		}
		
		String strIdNodes = CenOpeShared.getIdNodesForMailTextAuth();
		
		if(strIdNodes != null)
		{
			// Every entry between semicolons must be a whole number. An empty entry between two
			// separators makes Long.valueOf throw NumberFormatException.
			String[] aIdNodes = strIdNodes.split(";");
			
			ArrayList<Long> lIdNodes = new ArrayList<Long>(); 
				
			for(int i = 0; i < aIdNodes.length; i++)		
			{
				lIdNodes.add( Long.valueOf(aIdNodes[i]) );
			}
			
			// The primitive long is boxed to Long, so this compares by value against the parsed
			// ids.
			if(lIdNodes.contains( idAreaNode ))
			{
				// The reminder is taken as stored, without MessageFormat, because no arguments are
				// passed.
				sMensaje = "\n\n" + getMessage( _REMEMBER_MESSAGE, null );
			}
		}
		
		return sMensaje;
	}
	
	/**
	 * Reads each mail text key for the header's country and overwrites the static map entry. A key
	 * with no row leaves `errors` unusable at the next line.
	 */
	private void getMessages(ExecuteObject object) throws CenBusinessRuleException, InvalidRequest, SQLException{
		String sKey = "";
		String sDescription = "";

		//Creates array with the keys for the messages.
		ArrayList<String> lKeyMessages = new ArrayList<String>(Arrays.asList(_SUBJECT,_MESSAGE,_MESSAGE2,_REMEMBER_MESSAGE));
						
		CenRqHeaderData headerBdi = CenOpeComunHelper.getHeaderBdi(object);
		CenbdtErrorCli errors = null;
		
		for(String s: lKeyMessages){
			sKey = s;
			errors = CenbdtErrorCli.read(headerBdi.getConn(), sKey, headerBdi.getCountry().getCountryCode());
			sDescription = errors.getDesError();
	
			// The map is static, so its texts are shared by every instance and hold whichever
			// country was loaded last; the caller loads and reads them holding the map's lock.
			hMessages.put(sKey, sDescription);
		}	
	}
	
	private String getMessage(String sKey, Object[] arg){
		// The result is null if getMessages has not loaded the key.
		String sMessage = hMessages.get(sKey);
		
		if (arg != null) {
			// MessageFormat replaces {n} with arg[n]. Example: "{0} - {1}" with {"ANA", "P7"}
			// gives "ANA - P7". It also treats single quotes as quoting.
			sMessage = MessageFormat.format(sMessage, arg) ;
		}
		return sMessage;
	}
	
	private static HashMap<String, String> hMessages = new HashMap<String, String>();
	/*
	 * Querysystem error.
	 */
	private final static String _KEY_QS_ERROR ="ErrorCallingQuerySystem";
}
