package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtItUp;
import com.cydenex.ocen.bdi.persistence.CenbdtItUpNotif;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Builds the load log and the notification mails for groups, users and
 * external users.
 */
public class CenOpeGestsbilLoadFileMailLog {

	private final static String NL = "\r\n";	
	private static final String _STR_PROPERTIES_MAIL = "ocen.mail.properties";
	private static final String _STR_SERVER_MAIL = "mailserver";
	private static final String _STR_AUTH_MAIL = "mailauth";
	private static final String _STR_FROM_MAIL = "from";
	private static final String _STR_USER_MAIL = "mailuser";
	private static final String _STR_PASS_MAIL = "mailpwd";
	private static final String _STR_PROP_HOST = "mail.smtp.host";
	private static final String _STR_PROP_AUTH = "mail.smtp.auth";
	private static final String _MAIL_SUBJECT = "DeviationMailSubject";

	/**
	 * Values for iType in writeSendMail. GROUP and USER expect a Long in obDestiny, EXTUSER a
	 * String address.
	 */
	private static final int GROUP = 1;
	private static final int USER = 2;
    private static final int EXTUSER = 3;
	
	/**
	 * Method writeLog.
	 * This method create a log with the errores found when processing the file
	 * to load.
	 * @param lstErrors List with objects of class CenOpeGestsbilLoadFileError
	 * @param fileData Object of class CenOpeGestsbilLoadFileData
	 * @return 
	 */
	public static String writeLog(List lstErrors, 
                                  CenOpeGestsbilLoadFileData fileData, 
                                  CenRqHeaderData rqHeaderData){
		
		StringBuffer sbLog = new StringBuffer();
		
		// The header, per-error body and footer are written in this order. The header opens and
		// the footer closes the asterisk frame.
		sbLog.append(writeLogIni(fileData.getStRuta()));
		sbLog.append(writeLogBody(lstErrors));
		sbLog.append(writeLogEnd(fileData));
		
		return sbLog.toString();
	}
	
	
	/**
	 * Method writeSendMail.
	 * This method Send the mail to user
	 * @param Object obDestiny Identificador del correo o grupo al que enviar. 
     * @param iType Tipo de destino (GRUPO, USUARIO o USUARIO EXTERNO)
	 * @param mailData Mapa que almacena en el siguiente orden las fechas y las UPs
	 * @param String strMode So we decidate what mode "original" we use
	 * @return 
	 */	
	public static void writeSendMail(Object obDestiny, 
                                     int iType, 
                                     SortedMap mailData, 
                                     String strMode, 
                                     CenRqHeaderData rqHeaderData) {
	
		String stMail = null;
		
		// mailData has the per-recipient shape built by the processMail* methods: date to a map
		// keyed by UP code.
		stMail = writeMail(mailData, strMode);
		writeSend(obDestiny, iType, stMail, rqHeaderData);
	}
	
	/**
	 * Method writeSend.
	 * This method send the mail with JavaMail
	 * @param obDestiny Objeto que puede ser un long con el Identificador del correo o del grupo, 
     *                  o un String conteniendo la dirección del usuario externo.
	 * @param iType Entero para identificar el tipo de destino (GRUPO, USUARIO o USUARIO EXTERNO)
	 * @param stMail Mail a enviar
	 */
	private static void writeSend(Object obDestiny, int iType, String stMail, CenRqHeaderData rqHeaderData){
	
		// Only the exact string "true" enables authentication. Any other value sends through
		// Transport.send without credentials.
		boolean auth = false;
		Properties properties = System.getProperties();
		Properties propBdi = PropertiesLoader.getInstance().getProperties(_STR_PROPERTIES_MAIL);
		InternetAddress[] address = null;
		
		auth = propBdi.getProperty(_STR_AUTH_MAIL).equals("true");
		properties.put(_STR_PROP_HOST, propBdi.getProperty(_STR_SERVER_MAIL));
		properties.put(_STR_PROP_AUTH, propBdi.getProperty(_STR_AUTH_MAIL));
		Session mailSession = Session.getInstance(properties, null);
		MimeMessage mimemessage = null; 
		MimeBodyPart mimebodypart = null;
		MimeMultipart mimemultipart = null;
		
		// Every failure from here on, including lookup, cast and address errors, is logged and
		// swallowed. Callers are never told that a mail was not sent.
		try{
			switch (iType) {
				case GROUP : address = mailBuffTo((Long)obDestiny, true, rqHeaderData); break;
				case USER : address = mailBuffTo((Long)obDestiny, false, rqHeaderData); break;
				case EXTUSER : address = new InternetAddress[1];
                               address[0] = new InternetAddress((String)obDestiny);
                               break;
				default: break;
			}			
			mimemessage = new MimeMessage(mailSession);
			
			mimemessage.setFrom(new InternetAddress(propBdi.getProperty(_STR_FROM_MAIL)));
			mimemessage.addRecipients(Message.RecipientType.TO, address);
			// The subject text comes from the request's error bundle under DeviationMailSubject
			// and is encoded as ISO-8859-1.
			mimemessage.setSubject(rqHeaderData.getErrBundle().getString(_MAIL_SUBJECT), "iso-8859-1");
			
			mimebodypart = new MimeBodyPart();
			// This charset must match the meta tag written in writeMailIni, or accented characters
			// may be shown wrongly.
			mimebodypart.setContent(stMail, "text/html; charset=iso-8859-1");
			mimemultipart = new MimeMultipart();
			mimemultipart.addBodyPart(mimebodypart);
			mimemessage.setSentDate(new java.util.Date());
			mimemessage.setContent(mimemultipart);

			if (auth) {
				Transport tr = mailSession.getTransport("smtp");
				if (tr!=null) {
					// Port -1: the session's SMTP port (mail.smtp.port, else 25), the one Transport.send uses.
					tr.connect(propBdi.getProperty(_STR_SERVER_MAIL), -1, propBdi.getProperty(_STR_USER_MAIL), propBdi.getProperty(_STR_PASS_MAIL));
					// Recipients are taken from the message itself, so the TO list set above is
					// the only one used.
					tr.sendMessage(mimemessage, mimemessage.getAllRecipients());
					tr.close();
				}				
			} else {
				Transport.send(mimemessage);
			}

		}catch(Exception ex){
			Log.getInstance().error( Exception_helper.getStackTrace(ex) );			
		}
	}
		
	
	/**
	 * Method mailBuffTo.
	 * This method creates the InternetAddress of the destination
	 * @param llCorreo Identificador del grupo o del correo del usuario.
	 * @param isGroup Indica si es un grupo (true) o un usuario (false).
	 * @return InternetAddress[]
	 * @throws SQLException
	 * @throws AddressException
	 */
	private static InternetAddress[] mailBuffTo(Long llCorreo, boolean isGroup, CenRqHeaderData rqHeaderData)
    throws SQLException, GcqsQuerySystemException, CenBusinessRuleException, AddressException {

		InternetAddress[] address = null;
		List vDestination = new ArrayList();
		String strMethodName = "CENBDI_GET_EMAILS_OF_GROUP";
		List arg = new Vector(1);
		CenbdtCorreoElectronico pCorreo = null;
		
        // A group resolves to every address the group query returns. A user resolves to at most
        // one address, read by id.
        if (isGroup) {
            arg.add(llCorreo.toString());
            vDestination = querySystemRead(strMethodName, arg, rqHeaderData);
        }
        else {
            pCorreo = CenbdtCorreoElectronico.read(rqHeaderData.getConn(), llCorreo);
            // A missing record or a null address gives an empty array. The message then has no
            // recipients, so sending fails and writeSend logs it.
            if (pCorreo != null && pCorreo.getDireccionCorreo() != null) {
                vDestination.add(pCorreo.getDireccionCorreo());
            }
        }

        address = new InternetAddress[vDestination.size()];		
        for (int i = 0; i < vDestination.size(); i++) {
			address[i] = new InternetAddress((String)vDestination.get(i));
		}
		return address;
	}

    /**
     * Realiza una consulta a la BBDD a traves del GCQS
     * @param strConsulta Declaración de la consulta
     * @param vecArg Lista de parámetros para la consulta
     * @return Resultado de la consulta
     */
    protected static List querySystemRead(String strConsulta, 
                                          List vecArg, 
                                          CenRqHeaderData rqHeaderData) 
    throws SQLException, GcqsQuerySystemException, CenBusinessRuleException{ 

        ResultSet rset = null;
        GcqsQuerySystem querySystem = null;
        // GcqsQuerySystem takes a list of argument lists, so the single argument list is wrapped.
        // A Vector is required because of the cast below.
        List vecArgList = new Vector(1);
        vecArgList.add(vecArg);
        List vDestination = new ArrayList();

        try {
           querySystem = new GcqsQuerySystem(strConsulta, 
                                             (Vector)vecArgList, 
                                             rqHeaderData.getUser().getId(),
                                             rqHeaderData.getUser().getName(), 
                                             rqHeaderData.getProfile().getId(), 
                                             rqHeaderData.getLanguage().getLanguageCode(), 
                                             rqHeaderData.getCountry().getCountryCode());
           querySystem.setConnection(rqHeaderData.getConn());           
           querySystem.execute();

            // Null or empty results give an empty list rather than an error.
            if (querySystem.getResults() != null) {
                List vecResult = querySystem.getResults();

                if (!vecResult.isEmpty()) {
                    // The ResultSet is expected at position 1 of the first result entry. Only the
                    // DIRECCION column is read.
                    rset = (ResultSet)((Vector)vecResult.get(0)).get(1);
                    
                    // Recorremos el resultado de la consulta
                    while (rset.next()) {
                        vDestination.add(rset.getString("DIRECCION"));
                    }
                }
            }
        } finally {
            if (rset != null) {
                rset.close();
            }
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }

        return vDestination;
    }
	
	/**
	 * Method writeMail.
	 * This method writes the mail
	 * @param Map mailData
	 * @return 
	 */	
	private static String writeMail(SortedMap mailData, String strMode) {
		
		StringBuffer sbMail = new StringBuffer();
		
		sbMail.append(writeMailIni(strMode));
		sbMail.append(writeMailBody(mailData));
		sbMail.append(writeMailEnd());
		
		return sbMail.toString();
	}
	
	/**
	 * Method writeMailIni.
	 * This method creates the begining of the mail
	 * @param 
	 * @return String
	 */
	private static String writeMailIni(String strMode) {
		
		// The capacity is only a sizing hint. The buffer grows as needed.
		StringBuffer sbBuffer = new StringBuffer(653);

                sbBuffer.append("<html><head><meta http-equiv=Content-Type content=\"text/html; charset=iso-8859-1\">" + 
                                "<style><!-- " + 
                                "@font-face {font-family:Calibri; " + 
                                "panose-1:2 15 5 2 2 2 4 3 2 4;}" + 
                                "p.MsoNormal, li.MsoNormal, div.MsoNormal, br.MsoNormal {" + 
                                "margin:0cm; margin-bottom:.0001pt; " + 
                                "font-size:11.0pt; font-family:\"Calibri\",\"sans-serif\";} --></style></head>" + 
                                "<body><div class=MsoNormal><p class=MsoNormal>Gentile utente,<br />");


                // strMode must not be null. "accept" and "refuse" leave the first paragraph open,
                // to be finished by the shared sentence below. Any other value writes a complete
                // paragraph about loaded data.
                if (strMode.equals("accept")) {
                    sbBuffer.append("la presente per comunicare che " + 
                                    "<b>in ESIM sono state aggiornate una o pi\u00f9" + 
                                    " segnalazioni</b> relative<br />");
                } else if (strMode.equals("refuse")) {
                    sbBuffer.append("la presente per comunicare che " + 
                                    "<b>in ESIM sono state rifutate una o pi\u00f9" + 
                                    " segnalazioni</b> relative<br />");
                } else {
                    sbBuffer.append("la presente per comunicare che " + 
                                    "<b>in ESIM sono stati caricati/aggiornati" + 
                                    " dati relativi agli<br /> " + 
                                    "sbilanciamenti</b>" + 
                                    " per le seguenti giornate di flusso e UP:</p></div>");
                }

                // Closes the sentence started by the "accept" and "refuse" branches, so these two
                // checks must stay consistent with the ones above.
                if (strMode.equals("accept") || 
                    strMode.equals("refuse"))
                    sbBuffer.append(" alle seguenti giornate di flusso e UP:</p></div>");

                sbBuffer.append("<p class=MsoNormal><span>&nbsp;</span></p>");

		
		return sbBuffer.toString();
	}
		
	/**
	 * Method writeMailBody.
	 * This method creates the bodu of the mail
	 * @param Map mailData
	 * @return String
	 */
	private static String writeMailBody(SortedMap mailData) {
		
		Iterator ite = null;
		Iterator itUp = null;
		StringBuffer sbBuffer = new StringBuffer(145);
		SortedMap hashUP = null;
		String strDate = null;
		String strUP = null;
				
		
		// Keys of mailData are date strings and values are SortedMaps whose keys are UP codes.
		// Their values are ignored. An empty map yields an empty body.
		ite = mailData.keySet().iterator();
		
		while (ite.hasNext()) {

			strDate = (String) ite.next();
			hashUP = (SortedMap)mailData.get(strDate);
			itUp = hashUP.keySet().iterator();
			sbBuffer.append(
				"<div class=MsoNormal>Data: <b>" + strDate + "</b>:");
			while (itUp.hasNext()) {
				strUP = (String) itUp.next();
                sbBuffer.append("<div class=MsoNormal style='margin-left:40pt;'><li>" + strUP + "</li></div>");
			}
			sbBuffer.append("</div>");
			sbBuffer.append("<p class=MsoNormal><span>&nbsp;</span></p>");
		}
		
		return sbBuffer.toString();
	}
	
	/**
	 * Method processMailGroups.
	 * Procesa la información para el mail y obtiene recopilación de datos de mapas
     * de fechas con las horas para los diferentes grupos de destinatarios.
	 * @param hashProcessed Map (strDate, lstCodUp)
	 * @return Map (idDestinatario -> mapFechas(strDate -> hashUP(strCodUp -> null)))
	 */
	public static Map processMailGroups(Map hashProcessed, CenRqHeaderData rqHeaderData) 
    throws Exception{
			
		// The result maps group id to date to UP code. The inner maps are TreeMaps, so the mail
		// lists dates and UPs in string order whatever the order of hashProcessed. Null values
		// make the innermost map act as a set, and a UP repeated on the same date appears once.
		Map mGroups = new HashMap();
		Map mUpGroups = new HashMap();
		Iterator ite = null;
		String strDate = null;
				
		
		ite = hashProcessed.keySet().iterator();
		
		while (ite.hasNext()){

			strDate = (String) ite.next();
			List listCodUp = (List)hashProcessed.get(strDate);
			
			for (int i=0; i<listCodUp.size(); i++){
				
				String strCodUp = (String)listCodUp.get(i);
				List lstGroups = searchGroups(strCodUp, mUpGroups, rqHeaderData);
				
				for (int j=0; j<lstGroups.size(); j++){
				
					Long llGroup = (Long)lstGroups.get(j);
					SortedMap smDates = null;
					SortedMap smUP = null;
					
					if (mGroups.containsKey(llGroup)) {
						smDates = (SortedMap)mGroups.get(llGroup);
					} else {
						smDates = new TreeMap();
					}
					
					// Reusing the existing date map lets UPs from several loops over the same date
					// accumulate under one entry instead of replacing each other.
					if (smDates.containsKey(strDate)) {
						smUP = (SortedMap)smDates.get(strDate);						
					} else {
						smUP = new TreeMap();
					}
					
					smUP.put(strCodUp, null);					
					smDates.put(strDate, smUP);
					mGroups.put(llGroup, smDates);
				}				
			}
		}
		return mGroups;
	}

    /**
     * Method processMailUsers.
     * Procesa la información para el mail y obtiene recopilación de datos de mapas
     * de fechas con las horas para los diferentes usuarios que tiene relación con ellas.
     * @param hashProcessed
     * @return Map (idUsuario -> mapFechas(strDate -> hashUP(strCodUp -> null)))
     * @throws Exception
     */
	public static Map processMailUsers(Map hashProcessed, CenRqHeaderData rqHeaderData) 
    throws Exception {
			
		// Same shape as processMailGroups, keyed by the Long e-mail id returned by searchUsers.
		Map mUsers = new HashMap();
		Map mUpUsers = new HashMap();
		Iterator ite = null;
		String strDate = null;				
		
		ite = hashProcessed.keySet().iterator();
		
		while (ite.hasNext()) {
			strDate = (String) ite.next();
			List listCodUp = (List)hashProcessed.get(strDate);

			for (int i=0; i<listCodUp.size(); i++) {
				
				String strCodUp = (String)listCodUp.get(i);
				List lstUsers = searchUsers(strCodUp, mUpUsers, rqHeaderData);
				
				for (int j=0; j<lstUsers.size(); j++) {
				
					Long llUser = (Long)lstUsers.get(j);
					SortedMap smDates = null;
					SortedMap smUP = null;
					
					if (mUsers.containsKey(llUser)) {
						smDates = (SortedMap)mUsers.get(llUser);
					} else {
						smDates = new TreeMap();
					}
					
					if (smDates.containsKey(strDate)) {
						smUP = (SortedMap)smDates.get(strDate);						
					} else {
						smUP = new TreeMap();
					}
					
					smUP.put(strCodUp, null);					
					smDates.put(strDate, smUP);
					mUsers.put(llUser, smDates);
				}				
			}
		}
		return mUsers;
	}
    
    /**
     * Method processMailExtUsers.
     * Procesa la información para el mail y obtiene recopilación de datos de mapas
     * de fechas con las horas para los diferentes Usuarios externos que tiene relación.
     * @param hashProcessed
     * @return Map (email -> mapFechas(strDate -> hashUP(strCodUp -> null)))
     * @throws Exception
     */
    public static Map processMailExtUsers(Map hashProcessed, CenRqHeaderData rqHeaderData) 
    throws Exception {
            
		// Same shape as processMailGroups, keyed by the address string. Identical addresses from
		// different UPs merge into one mail.
		Map mExtUsers = new HashMap();
		Map mUpExtUsers = new HashMap();
		Iterator ite = null;
		String strDate = null;				
		
		ite = hashProcessed.keySet().iterator();
		
		while (ite.hasNext()) {
			strDate = (String) ite.next();
			List listCodUp = (List)hashProcessed.get(strDate);

			for (int i=0; i<listCodUp.size(); i++) {
				
				String strCodUp = (String)listCodUp.get(i);
				List lstExtUsers = searchExtUsers(strCodUp, mUpExtUsers, rqHeaderData);
				
				for (int j = 0; j < lstExtUsers.size(); j++){
				
					String stEmail = (String) lstExtUsers.get(j);
					SortedMap smDates = null;
					SortedMap smUP = null;
					
					if (mExtUsers.containsKey(stEmail)) {
						smDates = (SortedMap)mExtUsers.get(stEmail);
					} else {
						smDates = new TreeMap();
					}
					
					if (smDates.containsKey(strDate)) {
						smUP = (SortedMap)smDates.get(strDate);						
					} else {
						smUP = new TreeMap();
					}
					
					smUP.put(strCodUp, null);					
					smDates.put(strDate, smUP);
					mExtUsers.put(stEmail, smDates);
				}				
			}
		}
		return mExtUsers;
	}
    
	/**
	 * Method searchGroups.
	 * Busca las relaciones grupo-UPs en un fecha y actualiza el map mUpGroups
	 * @param strCodUp Código de la ump
	 * @param mUpGroups Map de lecturas realizadas en BDI
     * @param rqHeaderData Token con los datos de petición y conexión a BBDD.
	 * @return Lista de relaciones grupo-UP
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	private static List searchGroups(String strCodUp, Map mUpGroups, CenRqHeaderData rqHeaderData) 
    throws CenBusinessRuleException, SQLException{
		
		List lstGroups = null;
		List lstFindUp = null;
		List lstItUpNotif = null;
		CenbdtItUp pcenbdtItUp =  null;
		CenbdtItUpNotif pcenbdtItUpNotif = null;
		
		// The per-UP cache is shared across all dates of one processMailGroups call, so each UP
		// code hits the database only once. Empty results are cached too, so UPs without
		// notifications are not queried again. The returned list is the cached instance and must
		// not be modified by the caller.
		if (mUpGroups.containsKey(strCodUp)) {
			lstGroups = (List)mUpGroups.get(strCodUp);
		} else {
			lstGroups = new ArrayList();
			// Rows are ordered by FEC_HOR_DIV descending and only the first is used, so the most
			// recent ItUp row decides which ID_UP_SEC is notified.
			lstFindUp = CenbdtItUp.search(rqHeaderData.getConn(),
                                          "COD_UP = '" + escapeSqlLiteral(strCodUp) + "'", 
                                          "FEC_HOR_DIV DESC");            
            pcenbdtItUp = (CenbdtItUp)lstFindUp.get(0);  
            
            if (!pcenbdtItUp.isNullIdUpSec()) {
                lstItUpNotif = CenbdtItUpNotif.
                                    search(rqHeaderData.getConn(),
                                           "ID_UP_SEC = " + pcenbdtItUp.getIdUpSec() + 
                                           " AND ID_CORREO_GRUPO IS NOT NULL", null);
                
                if (!lstItUpNotif.isEmpty()) {
                    for (int i = 0; i < lstItUpNotif.size(); i++){
                        pcenbdtItUpNotif = (CenbdtItUpNotif)lstItUpNotif.get(i);
                        lstGroups.add(new Long(pcenbdtItUpNotif.getIdCorreoGrupo()));
                    }
                }
            }
			mUpGroups.put(strCodUp, lstGroups);
		} 
		return lstGroups;
	}

	/**
	 * Method searchUsers.
	 * Busca las relaciones usuario-UPs en un fecha y actualiza el map mUpUsers
	 * @param strCodUp Código de la ump
	 * @param mUpUsers Map de lecturas realizadas en BDI
     * @param rqHeaderData Token con los datos de petición y conexión a BBDD.
	 * @return Lista de relaciones usuario-UP
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	private static List searchUsers(String strCodUp, Map mUpUsers, CenRqHeaderData rqHeaderData) 
    throws CenBusinessRuleException, SQLException {
		
		List lstUsers = null;
		List lstFindUp = null;
		List lstItUpNotif = null;
		CenbdtItUp pcenbdtItUp =  null;
		CenbdtItUpNotif pcenbdtItUpNotif = null;
		
		// Same caching rule as searchGroups: a hit or an empty list avoids another database read,
		// and the cached list is returned as is.
		if (mUpUsers.containsKey(strCodUp)) {
			lstUsers = (List)mUpUsers.get(strCodUp);
		} else {
			lstUsers = new ArrayList();
			lstFindUp = CenbdtItUp.search(rqHeaderData.getConn(),
                                          "COD_UP = '" + escapeSqlLiteral(strCodUp) + "'", 
                                          "FEC_HOR_DIV DESC");            
            pcenbdtItUp = (CenbdtItUp)lstFindUp.get(0);
            
            if (!pcenbdtItUp.isNullIdUpSec()) {
                lstItUpNotif =  CenbdtItUpNotif.
                                    search(rqHeaderData.getConn(),
                                           "ID_UP_SEC = " + pcenbdtItUp.getIdUpSec() + 
                                           " AND ID_CORREO_ELECTRONICO IS NOT NULL", null);
                
                if (!lstItUpNotif.isEmpty()){
                    for (int i=0; i<lstItUpNotif.size(); i++){
                        pcenbdtItUpNotif = (CenbdtItUpNotif)lstItUpNotif.get(i);
                        lstUsers.add(new Long(pcenbdtItUpNotif.getIdCorreoElectronico()));
                    }
                }
            }
			mUpUsers.put(strCodUp, lstUsers);
		} 
		return lstUsers;
	}
    
    /**
     * Recupera la lista de direcciones de correo de los usuarios externos que estén dados de alta en el sistema
     * y que tengan relación con la unidad de producción indicada.
     * @param strCodUp Código de la unidad de producción
     * @param mUpExtUsers Mapa de lecturas realizadas en BDI
     * @param rqHeaderData Token con los datos de petición y conexión a BBDD.
     * @return Lista de direcciones de email externos
     * @throws CenBusinessRuleException
     * @throws SQLException
     */
    private static List searchExtUsers(String strCodUp, Map mUpExtUsers, CenRqHeaderData rqHeaderData) 
    throws CenBusinessRuleException, SQLException {
        
        List lstExtUsers = null;
        List lstFindUp = null;
        List lstItUpNotif = null;
        CenbdtItUp pcenbdtItUp =  null;
        CenbdtItUpNotif pcenbdtItUpNotif = null;
        
        // Same caching rule as searchGroups, keyed by UP code. The list holds address strings
        // rather than ids.
        if (mUpExtUsers.containsKey(strCodUp)) {
            lstExtUsers = (List)mUpExtUsers.get(strCodUp);
        } else {
            lstExtUsers = new ArrayList();
            lstFindUp = CenbdtItUp.
                            search(rqHeaderData.getConn(), 
                                   "COD_UP = '" + escapeSqlLiteral(strCodUp) + "'", 
                                   "FEC_HOR_DIV DESC");            
            pcenbdtItUp = (CenbdtItUp)lstFindUp.get(0);
            
            if (!pcenbdtItUp.isNullIdUpSec()){
                lstItUpNotif = CenbdtItUpNotif.
                                    search(rqHeaderData.getConn(), 
                                           "ID_UP_SEC = " + pcenbdtItUp.getIdUpSec() + 
                                           " AND EMAIL IS NOT NULL", null);

                if (!lstItUpNotif.isEmpty()) {
                    for (int i = 0; i < lstItUpNotif.size(); i++) {
                        pcenbdtItUpNotif = (CenbdtItUpNotif)lstItUpNotif.get(i);
                        lstExtUsers.add(pcenbdtItUpNotif.getEmail());
                    }
                }
            }  
            mUpExtUsers.put(strCodUp, lstExtUsers);
        } 
        return lstExtUsers;
    }

    /**
     * Doubles single quotes so the value can be placed inside an SQL string literal.
     * @param value Value to escape (may be null)
     * @return Escaped value, or null if value is null
     */
    private static String escapeSqlLiteral(String value) {
        // Doubling is the standard escape for a quote inside an SQL string literal. Null passes
        // through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * Method writeMailEnd.
	 * This method creates the ending of the mail
	 * @param 
	 * @return String
	 */
	private static String writeMailEnd() {
		
		StringBuffer sbBuffer = new StringBuffer(56);
		sbBuffer.append(
			"<div class=MsoNormal>Cordiali Saluti</div>"
				+ "</body></html>");
		
		return sbBuffer.toString();
	}
	
	/**
	 * Method writeLogIni.
	 * This method writes the begining of the log
	 * @param stRuta
	 * @return String
	 */
	private static String writeLogIni(String stRuta) {
		
		StringBuffer sbReturn = new StringBuffer(120); 
			
			try {
								
				sbReturn.append("***************************************************************" + NL);
				sbReturn.append("* INSERIMENTO DATI SBILANCIAMENTI" + NL);
				sbReturn.append("* Imported Files: " + NL);
				// A null path is appended as the text "null".
				sbReturn.append(stRuta + NL);
				sbReturn.append("* " + NL);				
				
			} catch (Exception ex) {
                Log.getInstance().error( Exception_helper.getStackTrace(ex) );			
            }
		return sbReturn.toString();
	}
	
	/**
	 * Method writeLogBody.
	 * This method writes the body of the log
	 * @param List lstErrors
	 * @return String
	 */
	private static String writeLogBody(List lstErrors){
	
		StringBuffer sbReturn = new StringBuffer(43);
		CenOpeGestsbilLoadFileError error = null;
		SortedMap sortErr = null;
		Iterator it = null;
		
		for (int i=0; i<lstErrors.size(); i++){
		
			error = (CenOpeGestsbilLoadFileError)lstErrors.get(i);

			sbReturn.append("* Data: " + error.getStDate() + NL);
			sbReturn.append("* UP:   " + error.getStCodUp() + NL);
			
			// Error messages are keyed by Long and printed in key order. Keys of any other type
			// fail the cast.
			sortErr = error.getLstErrors();
			it = sortErr.keySet().iterator();
			
			while (it.hasNext()) {
				Long key = (Long)it.next();
				sbReturn.append("* " + sortErr.get(key) + NL);	
		    }
			// The per-UP discarded count is written only when it is positive, while the footer
			// always shows the file totals.
			if (error.getNumDiscard()>0)
				sbReturn.append("* N\u00ba Quarter Scartati: " + error.getNumDiscard() + NL);
			sbReturn.append("* " + NL);
		}
		
		return sbReturn.toString();
	}
	
	/**
	 * Method writeLogEnd.
	 * This method writes the known final information of the log
	 * @param CenOpeGestsbilLoadFileData fileData
	 * @return String
	 */
	private static String writeLogEnd(CenOpeGestsbilLoadFileData fileData){
	
		StringBuffer sbReturn = new StringBuffer(204);
		
		sbReturn.append("* " + NL);
		sbReturn.append("* Start Date:           " + fileData.getStStartDate() + NL);
		sbReturn.append("* End Date:             " + fileData.getStEndDate() + NL);
		// The labels are padded to equal width so that, together with writeLogBlanks, the
		// discarded and total counts end in the same column.
		sbReturn.append("* N\u00ba Quarter Scartati:  " + writeLogBlanks(Long.toString(fileData.getNumDiscard()).length()) + fileData.getNumDiscard() + NL);
		sbReturn.append("* N\u00ba Quarter Totali:    " + writeLogBlanks(Long.toString(fileData.getNumTotal()).length()) + fileData.getNumTotal() + NL);
		sbReturn.append("* Output method:   " + "Inserimento di Dati ESIM" + NL);		 
		sbReturn.append("***************************************************************");
		
		return sbReturn.toString();
	}
	
	/**
	 * Method writeLogBlanks.
	 * This method writes the blancs needed to align the log
	 * @param size
	 * @return String
	 */
	private static String writeLogBlanks(int size){
	
		StringBuffer sbBlank = new StringBuffer("");
		// Numbers in the log footer are right-aligned in a 19-character field: the pad is 19 minus
		// the digit count, so a value of 42 gets 17 blanks. Values longer than 19 digits get no
		// padding, since the loop then never runs.
		int maxSize = 19;
		int blanks = maxSize - size;
		
		for (int i=0; i<blanks; i++){
			sbBlank.append(" ");
		}
		
		return sbBlank.toString();
	}
}
