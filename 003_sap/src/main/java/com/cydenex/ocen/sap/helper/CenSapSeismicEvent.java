/*
 * Sends a seismic event alert by HTML e-mail and by text message, and holds a test entry point
 * plus helpers that borrow and return pooled database connections. seismicEvent fills an HTML body
 * with the event time, district, magnitude, coordinates, depth and portal link. It then lists
 * nearby elements for the influence and security radii, split into three typology groups. It sends
 * that body through JavaMail. The same groups are then reused to build a CRLF-separated text
 * message, which is mailed to the phone-based address stored for the event's user. Most failures
 * are logged rather than thrown, and the method returns how many text messages went out.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdtConfigUsu;
import com.cydenex.ocen.sap.persistence.CensapSismiPortals;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class CenSapSeismicEvent
{
	// constantes
	private static final String _FILE_PROPERTIES		 = "ocen.sap.CenSapSismiProcess";
	/**
	 * Key in the process properties file that names the pool profile; obtenerConexion and
	 * liberarConexion both read it, so a connection goes back to the profile it was taken from.
	 */
	private static final String CTE_DB					 = "dbProfile";
	private static final String _LANGUAGE_CODE			 = "languageCode";
	private static final String _COUNTRY_CODE			 = "countryCode";
	private static final String _ERROR					 = "]: Error [";
	/**
	 * Keys into CenSapResourceBundle: the MessEvent keys build the e-mail body, the Sms keys build
	 * the text message, and several of them are templates that take values from an Object array.
	 */
	private static final String _SISMI_SUBJECT_EVENT	 = "SismiSubjEvent";
	private static final String _SISMI_MESSAGE_EVENT_1	 = "SismiMessEvent_1";
	private static final String _SISMI_MESSAGE_EVENT_2	 = "SismiMessEvent_2";
	private static final String _SISMI_MESSAGE_EVENT_2_1 = "SismiMessEvent_2_1";
	private static final String _SISMI_MESSAGE_EVENT_3	 = "SismiMessEvent_3";
	private static final String _SISMI_MESSAGE_EVENT_4	 = "SismiMessEvent_4";
	private static final String _SISMI_MESSAGE_EVENT_5	 = "SismiMessUnavailable_5";
	private static final String _SISMI_MESSAGE_EVENT_6	 = "SismiMessEvent_6";
	private static final String _SISMI_MESSAGE_EVENT_7	 = "SismiMessEvent_7";
	private static final String _SISMI_MESSAGE_EVENT_8	 = "SismiMessEvent_8";
	private static final String _SISMI_MESSAGE_EVENT_9	 = "SismiMessEvent_9";
	private static final String _SISMI_MESSAGE_EVENT_HOUR_LOCAL = "SismiMessEvent_10";
	private static final String _SISMI_SMS_1			 = "SismiSms_1";
	private static final String _SISMI_SMS_2			 = "SismiSms_2";
	private static final String _SISMI_SMS_3			 = "SismiSms_3";
	private static final String _SISMI_SMS_4			 = "SismiSms_4";
	private static final String _SISMI_SMS_5			 = "SismiSms_5";
	private static final String _SISMI_SMS_6			 = "SismiSms_6";
	private static final String _SISMI_SMS_7			 = "SismiSms_7";
	private static final String _SISMI_SMS_8			 = "SismiSms_8";
	private static final String _SISMI_SMS_9			 = "SismiSms_9";
	private static final String _SISMI_SMS_10			 = "SismiSms_10";
	private static final String _SISMI_SMS_11			 = "SismiSms_11";
	private static final String _SISMI_SMS_12			 = "SismiSms_12";
	private static final String _KEY_DATABASE_ERROR		 = "ErrorWhileOperatingDatabase";
	private static final String _KEY_SEND_MAIL_ERROR	 = "MessagingError";
	/**
	 * Text message lines are separated with CRLF; the e-mail body uses HTML breaks instead.
	 */
	private static final String _SALTO_LINEA_WIN		= "\r\n";
	// constantes propiedades mail
	private static final String _STR_FROM_MAIL			= "from";
	/**
	 * Mail settings file loaded through PropertiesLoader; the from, mailserver, mailport,
	 * mailauth, mailuser and mailpwd keys below are read from it.
	 */
	private static final String _STR_PROPERTIES_MAIL 	= "ocen.mail.mail_bdi.properties";
	private static final String _STR_SERVER_MAIL		= "mailserver";
	private static final String _STR_SERVER_PORT		= "mailport";
	private static final String _STR_PROP_HOST			= "mail.smtp.host";
	private static final String _STR_AUTH_MAIL			= "mailauth";
	private static final String _STR_PROP_AUTH 			= "mail.smtp.auth";
	private static final String _STR_USER_MAIL			= "mailuser";
	private static final String _STR_PASS_MAIL			= "mailpwd";
	/**
	 * Type value given to every sample element built in main.
	 */
	private static final String _STR_DIGA = "Diga";
	
	//Prueba
	public static void main(final String[] args)
	throws CenBusinessRuleException
	{
		Connection conn								= null;
		CenSapResourceBundle errorBundle			= null;
		CenSapSeismicData data						= null;
		List lista									= null;
		CenSapElementsData element					= null;
		java.sql.Date date							= null;
		String email								= null;
		int user									= 0;
		double mag									= 0.;
		double radInf								= 0.;
		double radSeg								= 0.;
		double lat									= 0.;
		double lon									= 0.;
		double prof									= 0.;
		Country country								= null;
		Language language							= null;
		String strCountry							= null;
		String strLanguage							= null;
		
		try
		{
			// The country and language codes from the process properties file form the Locale that
			// selects the resource bundle, which is then cast to CenSapResourceBundle.
			strCountry = Properties_helper.getPropertyFromNode(_FILE_PROPERTIES, _COUNTRY_CODE);
			// Obtenemos el bean de Country
			country = new Country();
			country.setCountryCode(strCountry);
			
		    strLanguage = Properties_helper.getPropertyFromNode(_FILE_PROPERTIES, _LANGUAGE_CODE);
			// Obtenemos el bean de Language
			language = new Language();
			language.setLanguageCode(strLanguage);
			
			//obtenemos el resource bundle
			errorBundle = (CenSapResourceBundle)ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenSapResourceBundle", 
				new Locale(language.getLanguageCode(),country.getCountryCode()));
			
			// obtenemos conexion
			conn = obtenerConexion("conn", errorBundle);

			
			// Fixed sample event values passed to the CenSapSeismicData constructor together with
			// the e-mail text and district text.
			date = Date.valueOf("2012-07-03");
			mag = 4.2;
			lat = 42.81;
			lon = 13.202;
			prof = 6;
			radInf = 30;
			radSeg = 36;
			email = "usuario@correo.example";
			user = 2812;
			// Each sample element carries a distance, a name and a type; three such lists are
			// built and each is handed to setElementsData on the same data object.
			lista = new ArrayList();
		    // Primera lista
			element = new CenSapElementsData();
			element.setDistancia(19.57903027);
			element.setNombreElemento("SCANDARELLO");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);
			
			element = new CenSapElementsData();
			element.setDistancia(36.95433452);
			element.setNombreElemento("RIO FUCINO");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);

			element = new CenSapElementsData();
			element.setDistancia(19.22607365);
			element.setNombreElemento("COLOMBARA");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);
		    
		    data = new CenSapSeismicData(date,mag,lat,lon,prof,radInf,radSeg,email,"Barcelona");
		    data.setElementsData(lista);
		    // A non-zero user id is what seismicEvent checks before it builds and sends a text
		    // message.
		    data.setUsuario(user);
		    
		    // segunda lista
		    lista = new ArrayList();
		    
			element = new CenSapElementsData();
			element.setDistancia(30.33448061);
			element.setNombreElemento("POGGIO CANCELLI");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);
			
			element = new CenSapElementsData();
			element.setDistancia(34.95433452);
			element.setNombreElemento("RIO FUCINO");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);

			element = new CenSapElementsData();
			element.setDistancia(35.58161456);
			element.setNombreElemento("SELLA PEDICATE");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);
			
			element = new CenSapElementsData();
			element.setDistancia(31.56050906);
			element.setNombreElemento("POLVERINA");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);
		    
			data.setElementsData(lista);		
			
			// tercera lista
			lista = new ArrayList();
		    
			element = new CenSapElementsData();
			element.setDistancia(19.57903027);
			element.setNombreElemento("SCANDARELLO");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);
			
			element = new CenSapElementsData();
			element.setDistancia(17.00571994);
			element.setNombreElemento("GEROSA");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);

			element = new CenSapElementsData();
			element.setDistancia(19.22607365);
			element.setNombreElemento("COLOMBARA");
			element.setTipoElemento(_STR_DIGA);
			lista.add(element);
			data.setElementsData(lista);		
		}
		catch (BusinessRuleException e) 
		{
			// Wraps the failure with code -100, the bundle key, the localized text for that key
			// and the stack trace as text.
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", errorBundle.getString("ErrorWhileOperatingDatabase"), Exception_helper.getStackTrace(e));
		}
		finally
		{
			//liberamos la conexión generada
			liberarConexion("conn", conn);
			// The connection is first handed back to the pool under the same "conn" label, then
			// closed; an SQLException from close is wrapped the same way as above.
			try
			{
				conn.close();
			}
			catch (SQLException e) 
			{
				throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", errorBundle.getString("ErrorWhileOperatingDatabase"), Exception_helper.getStackTrace(e));
			}
		}
	
	}
	
	/**
	 * obtenerConexion
	 *
	 * @param	assignedTo	Usuario al que se le asigna la conexión
	 * @return	Connection	devuelve un objeto de tipo Connection
	 * @throws  BusinessRuleException BusinessRuleException
	 */
	private static Connection obtenerConexion(String assignedTo, ResourceBundle errorBundle)
	throws BusinessRuleException
	{
		// Reads the pool profile from the process properties file, takes a connection from the
		// shared Pool under the assignedTo label and turns autocommit off.
		Log logInstance			= Log.getInstance();
		Pool refPool			= null; 
		Connection refConnection = null;
		Properties propiedades	= PropertiesLoader.getInstance().getProperties(_FILE_PROPERTIES + ".properties");
		String profileDb		= propiedades.getProperty(CTE_DB);

		// With autocommit off, work done on the returned connection is only kept once the caller
		// commits.
		try
		{
			// obtenemos la instancia del Pool de conexiones
			refPool = Pool.getInstance();
			// obtenemos una conexión
			refConnection = refPool.getConnection(profileDb, assignedTo);
			// establecemos el autocommit de la conexión a false
			refConnection.setAutoCommit(false);
		}
		catch(SQLException sqle)
		{
			// The SQL error is logged with the current timestamp before being turned into a
			// business rule exception.
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() +
							"]: Error [" + sqle.toString() + "]");
			// Code -100 with the localized database error text; the cast requires the bundle to
			// really be a CenSapResourceBundle.
			throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(_KEY_DATABASE_ERROR), sqle.toString());
		}
		// devolvemos la conexión generada
		return refConnection;
	}

	/**
	 * liberarConexion
	 *
	 * @param	assignedTo	String Usuario al que se le asigna la liberacion de la conexión
	 * @param	connection	conexión obtenida previamente.
	 */
	private static Connection liberarConexion(String assignedTo, Connection connection)
	{
		// Uses the same profile key as obtenerConexion so the pool can file the connection back
		// under the profile it came from.
		Properties propiedades	= PropertiesLoader.getInstance().getProperties(_FILE_PROPERTIES + ".properties");
		String profileDb		= propiedades.getProperty(CTE_DB);
		Pool refPool			= null;
		
		// obtenemos la instancia del Pool de conexiones
		refPool = Pool.getInstance();
		// liberamos la conexión
		refPool.freeConnection(profileDb, assignedTo, connection);
		// Returns null in every case.
		return null;
	}
	
	/**
	 * <p>Envía la notificación de un evento sísmico por correo electrónico y por SMS</p>
	 *
	 * @param conn
	 * @param errorBundle
	 * @param data
	 * @param persPortals
	 * @return número de SMS enviados
	 * @throws CenBusinessRuleException
	 */
	public static int seismicEvent(final Connection conn, 
			final CenSapResourceBundle errorBundle, 
			final CenSapSeismicData data,
			final CensapSismiPortals persPortals)
		throws CenBusinessRuleException
	{
		CenMailHelper objMail				= null;
		Vector vEstInf						= null;
		Vector vEstSeg						= null;
		Vector vTipologiaInf				= null;
		Vector vTipologiaSeg				= null;
		Vector vDistanciaInf				= null;
		Vector vDistanciaSeg				= null;
		String sMensaje						= null;
		String sSubject						= null;
		String sSms							= null;
		String toSms						= null;
		String sCondition					= null;
		String sDom							= null;
		StringBuffer sbMensaje				= null;
		StringBuffer sbSms					= null;
		String [] bufTo						= null;
		Vector vTlf							= null;
		CenbdtConfigUsu aux					= null;
		DateFormat dfFormatter				= null;
		MimeMessage mimemessage = null;
		MimeBodyPart mimebodypart = null;
		MimeMultipart mimemultipart = null;
		int numSms							= 0;
		// For each of the influence and security lists there are three name groups and three
		// parallel distance groups; they are filled while the e-mail is built and read again when
		// the text message is built.
		Vector vGrandeInf					= new Vector();
		Vector vRegionalInf					= new Vector();
		Vector vOtrosInf					= new Vector();
		Vector vGrandeInfDis				= new Vector();
		Vector vRegionalInfDis				= new Vector();
		Vector vOtrosInfDis					= new Vector();
		Vector vGrandeSeg					= new Vector();
		Vector vRegionalSeg					= new Vector();
		Vector vOtrosSeg					= new Vector();
		Vector vGrandeSegDis				= new Vector();
		Vector vRegionalSegDis				= new Vector();
		Vector vOtrosSegDis					= new Vector();
		
		// Any exception not handled by the inner blocks is logged here, and the method still
		// returns the count reached so far, 0 if nothing was sent.
		try
		{
			//obtenemos el asunto del mensaje
			sSubject = errorBundle.getString(_SISMI_SUBJECT_EVENT);
			
			sbMensaje = new StringBuffer();
			// The meta charset here and the content type set on the body part further down both
			// say iso-8859-1, so they must be changed together.
			sbMensaje.append("<html><head><meta http-equiv=Content-Type content=\"text/html; charset=iso-8859-1\"><style><!-- @font-face {font-family:Calibri; panose-1:2 15 5 2 2 2 4 3 2 4;}p.MsoNormal, li.MsoNormal, div.MsoNormal, br.MsoNormal {margin:0cm; margin-bottom:.0001pt; font-size:11.0pt; font-family:\"Calibri\",\"sans-serif\";} --></style></head><body><div class=MsoNormal><p class=MsoNormal>");
			//cabecera
			sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_1) + "<br>");
			
			// Slots: 0 time text, 1 district, 2 magnitude, 3 latitude, 4 longitude, 5 depth; later
			// templates overwrite only slot 0.
			Object[] arg = new Object[6]; 
			dfFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			// The first time shown is always UTC, whatever the default zone of the JVM.
			dfFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
			arg[0] = dfFormatter.format(data.getDate()) + " (UTC)";
			// With an event time zone, the same instant is repeated in local time; for 10:15:00
			// UTC and a zone two hours ahead, the text reads 10:15:00 (UTC) - 12:15:00 followed by
			// the localized local-time label.
			if(data.getTimeZone() != null)
			{
				dfFormatter.setTimeZone(data.getTimeZone());
				arg[0] = arg[0] + " - " + dfFormatter.format(data.getDate()) + " (" + errorBundle.getString(_SISMI_MESSAGE_EVENT_HOUR_LOCAL) + ")";
			}
			
			arg[1] = data.getDistrito();
			arg[2] = new Double(data.getMagnitud());
			arg[3] = new Double(data.getLatitud());
			arg[4] = new Double(data.getLongitud());
			arg[5] = new Double(data.getProfundidad());

			sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_2,arg) + "<br><br>");
			// The portal URL goes through getUrlShort and becomes the only argument of the link
			// template.
			Object[] url = {CenSapSismiDataHelper.getUrlShort(persPortals.getUrlPortals())};
			sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_2_1, url) + "<br><br>");
			sbMensaje.append("</p></div>");
			
			vEstInf = data.getEstInfluencia();
			vTipologiaInf = data.getInfTipologia();
			vDistanciaInf = data.getInfDistancia();
			
			// Typology codes: 1 for the first group, 2 for the second, 0 for the third; any other
			// value is not placed in any group.
			Integer grande = new Integer(1);
			Integer regional = new Integer(2);
			Integer otros = new Integer(0);
			
			// mensaje para influencia
			if(!vEstInf.isEmpty())
			{
				// Only slot 0 changes to the influence radius, so the template can still use slots
				// 1 to 5 for district, magnitude, coordinates and depth.
				arg[0] = new Double(data.getRadioInf());
				sbMensaje.append("<div class=MsoNormal>");
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_3,arg) + "<UL></UL>");
				// recorremos la lista de influencia
				for(int i=0; i < vEstInf.size(); i++)
				{
					// The typology and distance vectors are read at the same index as the element
					// vector, so they must be at least as long and hold Integer typologies;
					// otherwise the exception ends the whole method through the outer catch.
					if(grande.compareTo((Integer)vTipologiaInf.get(i)) == 0)
					{
						vGrandeInf.add(vEstInf.get(i));
						vGrandeInfDis.add(vDistanciaInf.get(i));
					}
					else if (regional.compareTo((Integer)vTipologiaInf.get(i)) == 0)
					{
						vRegionalInf.add(vEstInf.get(i));
						vRegionalInfDis.add(vDistanciaInf.get(i));
					}
					else if (otros.compareTo((Integer)vTipologiaInf.get(i)) == 0)
					{
						vOtrosInf.add(vEstInf.get(i));
						vOtrosInfDis.add(vDistanciaInf.get(i));
					}
				}
					
				// Mensaje para grandes presas
				if(!vGrandeInf.isEmpty())
				{
					// Each non-empty group gets its heading, then one list item per element whose
					// distance is passed as slot 0 of the MessEvent_9 template.
					sbMensaje.append("<br/><div class=MsoNormal>");
					sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_6)); 
					sbMensaje.append("</div>");
					for(int i = 0; i < vGrandeInf.size(); i++)
					{
						sbMensaje.append("<div class=MsoNormal style='text-indent:17.85pt'>");
						arg[0] = vGrandeInfDis.get(i);
						sbMensaje.append("<LI>" + vGrandeInf.get(i) +" "+ errorBundle.getString(_SISMI_MESSAGE_EVENT_9, arg) + "</LI>");
						sbMensaje.append("</div>");
					}
					// The first two groups end with an empty list marker; the third group is
					// followed instead by the closing markers below.
					sbMensaje.append("<UL></UL>");
				}
				
				// Mensaje para presas regionales
				if(!vRegionalInf.isEmpty())
				{
					sbMensaje.append("<br/><div class=MsoNormal>");
					sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_7)); 
					sbMensaje.append("</div>");
					for(int i = 0; i < vRegionalInf.size(); i++)
					{
						sbMensaje.append("<div class=MsoNormal style='text-indent:17.85pt'>");
						arg[0] = vRegionalInfDis.get(i);
						sbMensaje.append("<LI>" + vRegionalInf.get(i) +" "+ errorBundle.getString(_SISMI_MESSAGE_EVENT_9, arg) + "</LI>");
						sbMensaje.append("</div>");
					}
					sbMensaje.append("<UL></UL>");
				}
				
				// Mensaje para otras presas
				if(!vOtrosInf.isEmpty())
				{
					sbMensaje.append("<br/><div class=MsoNormal>");
					sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_8)); 
					sbMensaje.append("</div>");
					for(int i = 0; i < vOtrosInf.size(); i++)
					{
						sbMensaje.append("<div class=MsoNormal style='text-indent:17.85pt'>");
						arg[0] = vOtrosInfDis.get(i);
						sbMensaje.append("<LI>" + vOtrosInf.get(i) +" "+ errorBundle.getString(_SISMI_MESSAGE_EVENT_9, arg) + "</LI>");
						sbMensaje.append("</div>");
					}
				}
				// The closing div and list marker are added only when at least one influence group
				// has entries.
				if(!vGrandeInf.isEmpty() || !vRegionalInf.isEmpty() || !vOtrosInf.isEmpty())
				{
					sbMensaje.append("</div>");
					sbMensaje.append("<UL></UL>");
				}
			}
			
			// The security list is grouped and rendered exactly like the influence list, into its
			// own six vectors.
			vEstSeg = data.getEstSeguridad();
			vTipologiaSeg = data.getSegTipologia();
			vDistanciaSeg = data.getSegDistancia();
			// mensaje para seguridad
			if(!vEstSeg.isEmpty())
			{
				// Slot 0 now holds the security radius while slots 1 to 5 still carry the event
				// values.
				arg[0] = new Double(data.getRadioSeg());
				sbMensaje.append("<br/><div class=MsoNormal>");
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_4,arg) + "<UL></UL>");
				// recorremos la lista de seguridad
				for(int i=0; i < vEstSeg.size(); i++)
				{
					// Same index rule as the influence loop: typology and distance vectors must
					// line up with the element vector.
					if(grande.compareTo((Integer)vTipologiaSeg.get(i)) == 0)
					{
						vGrandeSeg.add(vEstSeg.get(i));
						vGrandeSegDis.add(vDistanciaSeg.get(i));
					}
					else if (regional.compareTo((Integer)vTipologiaSeg.get(i)) == 0)
					{
						vRegionalSeg.add(vEstSeg.get(i));
						vRegionalSegDis.add(vDistanciaSeg.get(i));
					}
					else if (otros.compareTo((Integer)vTipologiaSeg.get(i)) == 0)
					{
						vOtrosSeg.add(vEstSeg.get(i));
						vOtrosSegDis.add(vDistanciaSeg.get(i));
					}
				}
				
				// Mensaje para grandes presas
				if(!vGrandeSeg.isEmpty())
				{
					sbMensaje.append("<br/><div class=MsoNormal>");
					sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_6)); 
					sbMensaje.append("</div>");
					for(int i = 0; i < vGrandeSeg.size(); i++)
					{
						sbMensaje.append("<div class=MsoNormal style='text-indent:17.85pt'>");
						arg[0] = vGrandeSegDis.get(i);
						sbMensaje.append("<LI>" + vGrandeSeg.get(i) +" "+ errorBundle.getString(_SISMI_MESSAGE_EVENT_9, arg) + "</LI>");
						sbMensaje.append("</div>");
					}
					sbMensaje.append("<UL></UL>");
				}

				// Mensaje para presas regionales
				if(!vRegionalSeg.isEmpty())
				{
					sbMensaje.append("<br/><div class=MsoNormal>");
					sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_7)); 
					sbMensaje.append("</div>");
					for(int i = 0; i < vRegionalSeg.size(); i++)
					{
						sbMensaje.append("<div class=MsoNormal style='text-indent:17.85pt'>");
						arg[0] = vRegionalSegDis.get(i);
						sbMensaje.append("<LI>" + vRegionalSeg.get(i) +" "+ errorBundle.getString(_SISMI_MESSAGE_EVENT_9, arg) + "</LI>");
						sbMensaje.append("</div>");
					}
					sbMensaje.append("<UL></UL>");
				}
				
				// Mensaje para otras presas
				if(!vOtrosSeg.isEmpty())
				{
					sbMensaje.append("<br/><div class=MsoNormal>");
					sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_8)); 
					sbMensaje.append("</div>");
					for(int i = 0; i < vOtrosSeg.size(); i++)
					{
						sbMensaje.append("<div class=MsoNormal style='text-indent:17.85pt'>");
						arg[0] = vOtrosSegDis.get(i);
						sbMensaje.append("<LI>" + vOtrosSeg.get(i) +" "+ errorBundle.getString(_SISMI_MESSAGE_EVENT_9, arg) + "</LI>");
						sbMensaje.append("</div>");
					}
				}
				// As above, the closing markers are added only if some security group has entries.
				if(!vGrandeSeg.isEmpty() || !vRegionalSeg.isEmpty() || !vOtrosSeg.isEmpty())
				{
					sbMensaje.append("</div>");
					sbMensaje.append("<UL></UL>");
				}
			}
			
			//mensaje final
			sbMensaje.append("<br/><p class=MsoNormal>");
			// Closing paragraph text shown at the end of every e-mail, whatever lists were
			// written.
			sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_5));
			sbMensaje.append("</p></body></html>");

			sMensaje = new String(sbMensaje.toString());
			 // preparamos el envio de correo ELECTRONICO
			Properties propBdi = PropertiesLoader.getInstance().getProperties(_STR_PROPERTIES_MAIL);
			InternetAddress[] address = null;
			// Host and auth settings are written into the JVM system properties object, so they
			// stay set for later code in the same process.
			Properties properties = System.getProperties();
			boolean auth = false;
			// A missing mailauth key makes this line throw, which the outer catch logs, so neither
			// the e-mail nor the text message is sent.
			auth = propBdi.getProperty(_STR_AUTH_MAIL).equals("true");
			properties.put(_STR_PROP_HOST, propBdi.getProperty(_STR_SERVER_MAIL));
			properties.put(_STR_PROP_AUTH, propBdi.getProperty(_STR_AUTH_MAIL));

			// The session has no authenticator; in the auth case the user name and password are
			// passed explicitly when connecting.
			Session mailSession = Session.getInstance(properties, null);

//			 si esta informado el e-mail, lo enviamos
			if(data.getEmail()!= null)
			{
				// Failures while building or sending the e-mail are logged here, and the text
				// message part still runs.
				try 
				{
					address = new InternetAddress[1];
					// All whitespace is removed from the address before it is parsed, and it is
					// the only recipient.
					address[0] = new InternetAddress(data.getEmail().replaceAll("\\s", ""));
					// creamos el mensaje a enviar
					mimemessage = new MimeMessage(mailSession);
					// asignamos la direccion del origen
					mimemessage.setFrom(new InternetAddress(propBdi.getProperty(_STR_FROM_MAIL)));
					// asignamos la direccion del destinatario
					mimemessage.addRecipients(Message.RecipientType.TO, address);
					// anadimos el asunto al mensaje a enviar
					mimemessage.setSubject(sSubject);
					// generamos la parte del mensage relativa al texto del mismo
					mimebodypart = new MimeBodyPart();
					// anadimos el texto del mensaje
					mimebodypart.setContent(sMensaje, "text/html; charset=iso-8859-1");
					// generamos el multipart y anadimos la parte del mensaje
					mimemultipart = new MimeMultipart();
					// The multipart holds a single HTML part, the body built above.
					mimemultipart.addBodyPart(mimebodypart);
					// asignamos la fecha de envio
					mimemessage.setSentDate(new java.util.Date());
					// anadimos el texto
					mimemessage.setContent(mimemultipart);
					// se envia el mensaje
					if(auth)
					{
						// Auth path: opens an SMTP transport and connects with the configured
						// host, port, user and password, then sends to the recipients set on the
						// message.
						Transport tr = mailSession.getTransport("smtp");
						// Defaults to 25 when mailport is absent; a non-numeric value throws
						// NumberFormatException, which the inner catch logs so the e-mail is
						// skipped.
						int mailPort = 25;
						if(propBdi.getProperty(_STR_SERVER_PORT)!=null)
						{
							mailPort = Integer.parseInt(propBdi.getProperty(_STR_SERVER_PORT));
						}
						if(tr != null)
						{
							tr.connect(propBdi.getProperty(_STR_SERVER_MAIL), mailPort, propBdi.getProperty(_STR_USER_MAIL), propBdi.getProperty(_STR_PASS_MAIL));
							tr.sendMessage(mimemessage, mimemessage.getAllRecipients());
							tr.close();
						}
					}
					else
					{
						// Without auth, the static send connects using the host placed in the
						// session properties.
						Transport.send(mimemessage);
					}
				} 
				catch (Exception e) 
				{
					Log.getInstance().error(Exception_helper.getStackTrace(e));
				}
			}
		
			// A user id of 0 skips the whole text message part, so the method returns 0.
			if(data.getUsuario() != 0)
			{
				sbSms = new StringBuffer();
				// The text message starts with two header lines, a blank line after the first, and
				// then one line per event value.
				sbSms.append(errorBundle.getString(_SISMI_SMS_1)+_SALTO_LINEA_WIN+_SALTO_LINEA_WIN);
				sbSms.append(errorBundle.getString(_SISMI_SMS_2) + _SALTO_LINEA_WIN);
				arg = new Object[4];
				// The formatter may still be set to the event zone from the e-mail section, so it
				// is reset to UTC; this section also relies on the formatter created there.
				dfFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
				arg[0] = dfFormatter.format(data.getDate()) + " (UTC)";
				if(data.getTimeZone() != null)
				{
					dfFormatter.setTimeZone(data.getTimeZone());
					arg[0] = arg[0] + " - " + dfFormatter.format(data.getDate()) + " (" + errorBundle.getString(_SISMI_MESSAGE_EVENT_HOUR_LOCAL) + ")";
				}
				sbSms.append(errorBundle.getString(_SISMI_SMS_3,arg) + _SALTO_LINEA_WIN);
				
				// Each following template receives its value in slot 0 only; slots 1 to 3 of this
				// new array stay null.
				arg[0] = new Double(data.getMagnitud());
				sbSms.append(errorBundle.getString(_SISMI_SMS_4,arg) + _SALTO_LINEA_WIN);
				
				arg[0] = new Double(data.getLatitud());
				sbSms.append(errorBundle.getString(_SISMI_SMS_5,arg) + _SALTO_LINEA_WIN);
				
				arg[0] = new Double(data.getLongitud());
				sbSms.append(errorBundle.getString(_SISMI_SMS_6,arg) + _SALTO_LINEA_WIN);
				
				arg[0] = data.getDistrito();
				sbSms.append(errorBundle.getString(_SISMI_SMS_9,arg) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
				
				// The group vectors filled while building the e-mail supply the names here, each
				// followed by "; " spacing.
				if(!vEstInf.isEmpty())
				{
					sbSms.append(errorBundle.getString(_SISMI_SMS_7));
					if(!vGrandeInf.isEmpty())
					{
						sbSms.append(" "+errorBundle.getString(_SISMI_SMS_10));
						for(int i = 0; i < vGrandeInf.size(); i++)
						{
							sbSms.append(" "+ vGrandeInf.get(i)+";");
						}
						
					}
					if(!vRegionalInf.isEmpty())
					{
						sbSms.append(" "+errorBundle.getString(_SISMI_SMS_11));
						for(int i = 0; i < vRegionalInf.size(); i++)
						{
							sbSms.append(" "+ vRegionalInf.get(i)+";");
						}
					}
					if(!vOtrosInf.isEmpty())
					{
						sbSms.append(" "+errorBundle.getString(_SISMI_SMS_12));
						for(int i = 0; i < vOtrosInf.size(); i++)
						{
							sbSms.append(" "+ vOtrosInf.get(i)+";");
						}
					}
					// Replaces the last character with a period, so " A; B;" ends as " A; B.";
					// when no group had entries, the character replaced is the last one of the
					// heading text.
					sbSms.replace(sbSms.length()-1, sbSms.length(), ".");
					sbSms.append(_SALTO_LINEA_WIN);
				}
				
				if(!vEstSeg.isEmpty())
				{
					sbSms.append(errorBundle.getString(_SISMI_SMS_8));
					if(!vGrandeSeg.isEmpty())
					{
						sbSms.append(" "+errorBundle.getString(_SISMI_SMS_10));
						for(int i = 0; i < vGrandeSeg.size(); i++)
						{
							sbSms.append(" "+ vGrandeSeg.get(i)+";");
						}
						
					}
					if(!vRegionalSeg.isEmpty())
					{
						sbSms.append(" "+errorBundle.getString(_SISMI_SMS_11));
						for(int i = 0; i < vRegionalSeg.size(); i++)
						{
							sbSms.append(" "+ vRegionalSeg.get(i)+";");
						}
					}
					if(!vOtrosSeg.isEmpty())
					{
						sbSms.append(" "+errorBundle.getString(_SISMI_SMS_12));
						for(int i = 0; i < vOtrosSeg.size(); i++)
						{
							sbSms.append(" "+ vOtrosSeg.get(i)+";");
						}
					}
					// Same ending rule as for the influence line.
					sbSms.replace(sbSms.length()-1, sbSms.length(), ".");
					sbSms.append(_SALTO_LINEA_WIN);
				}
				
				sSms = new String(sbSms.toString());

				try 
				{
					// The lookup condition is built from the integer user id, giving text such as
					// USER_ID = 42.
					int iUser = data.getUsuario();
					sCondition = "USER_ID = " + iUser;
					vTlf = CenbdtConfigUsu.search(conn, sCondition, null);
					if (vTlf != null && !vTlf.isEmpty()) 
					{
						// Only the first matching configuration row is used; with no row or no
						// phone number, nothing is sent and the count stays 0.
						aux = (CenbdtConfigUsu) vTlf.elementAt(0);
						if (!aux.isNullNumTelefono()) 
						{
							// All whitespace is removed from the phone number, and the domain from
							// getMailSms is appended to form the recipient address for the text
							// message.
							toSms = aux.getNumTelefono().replaceAll("\\s", "");
							sDom = CenBdiShared.getMailSms();
							bufTo = new String[1];
							bufTo[0] = toSms.concat(sDom);
							objMail = new CenMailHelper(errorBundle);
							objMail.setBufTo(bufTo);
							// The subject is empty and the text goes in the body, with an empty
							// attachment table.
							objMail.setSubject("");
							objMail.setText(sSms);
							objMail.setHNomBytesFich(new Hashtable());
							objMail.sendMailAttachment();
							// The count rises only after sendMailAttachment returns, so the method
							// returns 0 or 1.
							numSms++;
						}
					}
				}
				catch (Exception e) 
				{
					// Lookup or send failures are logged and the count stays at 0.
					Log.getInstance().error(Exception_helper.getStackTrace(e));
				}
			}
		}
		catch (Exception e) 
		{
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		
		return numSms;
	}
}
