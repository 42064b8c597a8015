/*
 * Builds and emails a daily HTML report on the previous day's measurements. execute reads the
 * language and country into static fields, opens a connection, and reads the subject, yesterday's
 * date and the recipient list. It then calls obtenerTextoMensajes, which fetches yesterday's
 * measure values through obtenerMedidasBDI and fills the placeholders of a stored template with
 * them, one at a time, through replace. envioCorreo then sends the filled text through SMTP.
 * strLanguage and strCountry must be set by execute before obtenerTextoMensajes reads them.
 */
package com.cydenex.ocen.shp.domain.batch;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class CenShpReportSendMail {

		private static final String _USER_NAME = "userName" ;
		private static final String	_LANGUAGE_CODE = "languageCode" ;
		private static final String	_COUNTRY_CODE = "countryCode" ;
		private static final String _CTE_PROFILE	= "profile_id" ;
		private static final String SZFILEPROPERTIES = "ocen.shp.CenShpReportSendMail";

	  /**
	   * Only BusinessRuleException and SQLException reach here; they are printed, and main ends
	   * normally.
	   */
	  public static void main(String[] args) {

	          try {
	              execute() ;
	          } catch (BusinessRuleException e) {
	              e.printStackTrace();
	          } catch (SQLException e) {
	              e.printStackTrace();
	          }

	      }

	  /**
	   * Runs the whole report on one connection, which is closed in the finally block. SQL and
	   * query-system errors are printed and end the run without sending. A failure inside
	   * envioCorreo is logged there and never reaches this method.
	   */
	  private static void execute() throws BusinessRuleException, SQLException{
			log.trace("Comienzo Envío por Correo Informe");
	  	Pool dbPool				= null;
	  	Connection conn			= null;
	  	ResourceBundle errorBundle = null ;		
	  	String strAsunto = null ;
	 		try {
	 			  // Obtenemos los datos de idioma e internacionalizacion
	 				strLanguage		= Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _LANGUAGE_CODE);
	 				strCountry		= Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _COUNTRY_CODE);
	 				// The bundle's locale later sets the number format used in replace, so it
	 				// decides the decimal and grouping separators in the mail.
	 				errorBundle 	= ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",new Locale(strLanguage,strCountry));

	 				dbPool = Pool.getInstance() ;
		    	conn = dbPool.getConnection(CenShpShared.DB, new CenShpReportSendMail().getClass().getName()) ;
		    	conn.setAutoCommit(false); 

		    	strAsunto = CenShpShared.getGlobalCteString(conn, "SHP_ASUNTO_MAIL", errorBundle);
		    	// formatDate subtracts one day, so this is yesterday's date as dd/MM/yyyy. It
		    	// matches the day whose measures obtenerMedidasBDI requests.
		    	String strFecha = formatDate(new Date(System.currentTimeMillis())) ;
		    	
		    	//Recuperamos los mail's a los que se envia el informe.
		    	String[] arrstrEmailCC =  obtenerDestinatarios(conn) ;
		    	
		    	//Recuperamos el texto del mensaje, lo construimos a partir de un documento plantilla
		    	// existen en la gestión documental.
		    	String strTexto = obtenerTextoMensajes(conn,strFecha,errorBundle) ;
		    	
		    	//Realizamos el envio del informe por correo.
		  		envioCorreo(strAsunto,arrstrEmailCC,strTexto);	  						
	 			
	 					    	
	 		} catch (SQLException e) {
	 				e.printStackTrace() ;
	 				return ;
		    } catch (GcqsQuerySystemException e) {
	          e.printStackTrace();
	          return;
		    } finally {
					if (conn!=null) conn.close();			
			}
	  }
	  
	  /**
	   * All the transport settings come from the ocen.mail.mail_bdi.properties bundle. Any
	   * exception after the Session is created is caught and logged, so the caller cannot tell
	   * whether the send failed.
	   */
	  private static void envioCorreo(String strAsunto, // Asunto del Texto
			  							  String[] arrstrEmailCC, // Lista de destinatarios.
			  							  String strTexto) // Texto del mensaje.
			  throws SQLException, BusinessRuleException, GcqsQuerySystemException {
		 
		 boolean auth = false ;	  
		 //ocen.mail.mail_bdi.properties
		 Properties properties = System.getProperties();
		 Properties propBdi = PropertiesLoader.getInstance().getProperties("ocen.mail.mail_bdi.properties");
		 // mailauth must be present, because this read happens outside the try; only the exact
		 // text "true" turns on authenticated sending.
		 auth = propBdi.getProperty( CTE_MAIL_AUTH ).equals("true");
		 //Añadimos la propiedad del puerto del servidor smtp
		 properties.put(STR_PROP_HOST, propBdi.getProperty( CTE_MAIL_PORT ));
		 properties.put("mail.smtp.auth",propBdi.getProperty( CTE_MAIL_AUTH ));
		 Session session = Session.getInstance(properties, null); 		    
		 MimeMessage mimemessage=null;
		 MimeBodyPart mimebodypart=null;
		 MimeMultipart mimemultipart=null;
		 String to = null ; 
		 Transport tr = null;

		 try {
			 				 
			 mimemessage = new MimeMessage(session);
			 mimemessage.setFrom(new InternetAddress(propBdi.getProperty(CTE_FROM)));

			 for(int i = 0; i<arrstrEmailCC.length; i++){
				 to = arrstrEmailCC [i];
				 // Null and blank addresses are skipped, so empty rows in the recipient table do
				 // not stop the send.
				 if (to != null && !"".equals(to.trim())) mimemessage.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
				}
							
		   mimemessage.setSubject(strAsunto, "iso-8859-1");
			
		   mimebodypart = new MimeBodyPart();
		   // The template text is sent as HTML with an ISO-8859-1 charset, the same charset given
		   // to the subject.
		   mimebodypart.setContent(strTexto, "text/html; charset=iso-8859-1");

		   mimemultipart = new MimeMultipart();
		   mimemultipart.addBodyPart(mimebodypart);
		   mimemessage.setSentDate(new Date());
		   mimemessage.setContent(mimemultipart);

			// With authentication, the transport is opened explicitly with the server, port, user
			// and password; the port text is trimmed before parsing. Without it, Transport.send
			// relies only on the session properties.
			if (auth){
				tr = session.getTransport("smtp");
				if (tr!=null){
					tr.connect(propBdi.getProperty(CTE_MAIL_SERVER), Integer.parseInt(propBdi.getProperty(CTE_MAIL_PORT).trim()), propBdi.getProperty(CTE_MAIL_USER), propBdi.getProperty(CTE_MAIL_PWD));
					log.trace("Enviando correo");
			      tr.sendMessage(mimemessage, mimemessage.getAllRecipients());
					log.trace("Envio correo OK ");
			      tr.close();
				}
		 	} else {
		 		log.trace("Enviando correo");
		 		Transport.send(mimemessage);
		 		log.trace("Envio correo OK ");
		 	}
		} catch(Exception ex) {
		 		Log.getInstance().error(Exception_helper.getStackTrace(ex));
		 }
	  }
	  
	  /**
	   * Returns the filled template, or null when the template is not found or reading it throws.
	   * Measure retrieval failing instead throws SQLException before the template is read.
	   */
	  private static String obtenerTextoMensajes(Connection conn,
              								           String strFecha,
                                           ResourceBundle errorBundle) throws GcqsQuerySystemException, SQLException  {
		
		long loIdDoc		= 0 ;
  	String strDoc			= null ;
  	String strCodDoc 		= null;
  	String strKey 			= null; 
  	Hashtable hsParam 	= new Hashtable();
		CampoBinarioOracle pCB = new CampoBinarioOracle();
		//Obtenemos la cabecera que necesitan los método de la BDI.
		String strUserName = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _USER_NAME);
		// profile_id must be numeric; otherwise the Long constructor throws NumberFormatException,
		// which this method does not catch.
		long profileId = new Long(Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _CTE_PROFILE)).longValue();
    User stUser 		= new User() ;
    Profile stProfile = new Profile() ;
    Language stLanguage = new Language();
    Country stCountry	= new Country() ;
    stUser.setName(strUserName) ;
    stProfile.setId(profileId) ;
    stLanguage.setLanguageCode(strLanguage) ;
    stCountry.setCountryCode(strCountry) ;
    // The header bundles the connection with user, profile, language and country for the
    // measure-readings helper; strLanguage and strCountry are the static values set by execute.
    CenRqHeaderData headerData =new CenRqHeaderData(conn, stUser, stProfile, stLanguage, stCountry);

    //Obtenemos los valores de las medidas a partir de la BDI
		hsParam =  obtenerMedidasBDI(headerData,hsParam) ;
		if (hsParam == null) throw new SQLException("No se han podido obtener las medidas de la BDI");
		
		try {
		    	//Recuperamos el documento sobre el que se trabaja.
		    	strCodDoc = CenShpShared.getGlobalCteString(conn, "SHP_DOC_PLANTILLA_INFORME", errorBundle);
		    	log.trace("Documento Plantilla: " + strCodDoc);
		    	// The template code is concatenated into the search condition, so a quote inside
		    	// the stored constant would change the condition.
		    	Vector vDoc = CenbdtDocumentos.search(conn,"cod_docum = '" + strCodDoc + "'","");
	  					    	
		    	if (!vDoc.isEmpty()){
		    			//Si existe la plantilla en la gestion documental
		    			loIdDoc = ((CenbdtDocumentos)vDoc.get(0)).getIdDocum() ;
			    	//Obtenemos el texto/html de la plantilla
			    	ByteArrayOutputStream docOut = new ByteArrayOutputStream();		    				    
		    	  pCB.obtenerCampoBinario(docOut,conn, "CENBDT_DOCUMENTOS", "DOC_BYTES", "ID_DOCUM =" + loIdDoc);
		    	  // The bytes are decoded with the platform default charset.
		    	  strDoc = docOut.toString() ;
		    	  //Buscamos todas las etiquetas y las sustituimos por sus correspondientes valores:
		    	  strDoc = strDoc.replaceAll("@fecha", strFecha) ;
		    	  strKey = "NIVELES1" ;
		    	  // Each key is looked up in hsParam and substituted as "@" plus the key. A key
		    	  // with no value becomes "0". All keys except PCS1 are formatted with no
		    	  // decimals.
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ; 
		    	  strKey = "NIVELES2" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ; 
		    	  strKey = "NIVELES3" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "NIVELES4" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "DESCARGAS1" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "DESCARGAS2" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "DESCARGAS3" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		   	  strKey = "DESCARGAS4" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "EMISION1" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "EMISION2" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "EMISION3" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		   	  strKey = "EMISION4" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "CARGAS1" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "CARGAS2" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "CARGAS3" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		   	  strKey = "CARGAS4" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "CISTERNAS1" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "EMISION_PLANTA1" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "DESCARGA_BUQUE1" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "CARGA_BUQUE1" ;
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,0) ;
		    	  strKey = "PCS1" ;
		    	  // PCS1 is the only value kept to three decimals. In a locale with a decimal
		    	  // comma, 10.12345 becomes "10,123".
		    	  strDoc = replace(strKey,hsParam.get(strKey),strDoc, errorBundle,3) ;
		    	} else {
	  				log.trace("No existe la plantilla: " + strCodDoc + "en gestión Documental") ;
		    	}
		  	} catch (SQLException e) {
		    		e.printStackTrace() ;
		  	} catch (Exception e) {
		  			e.printStackTrace() ;
		  	}
		return strDoc;
	}
	  
	  private static Hashtable obtenerMedidasBDI(CenRqHeaderData headerData,
	  																					 Hashtable hsParam){
		String strValor  			= null ;
	  String strClave				= null ;
	  CenbdtTabla tTabla 			= null;
	  CenBdiMeasureReadingsValuesData medicion = null ;
	  CenBdiMeasureReadingsRequestData medida = null;
	  Hashtable hsMedidas = new Hashtable();
		try{	    
			//Día anterior a la fecha actual.
			Calendar cal = Calendar.getInstance();
			cal.setTime(new Date(System.currentTimeMillis())) ;
			// Both the start and end timestamps lie on the day before today: the start at
			// 00:00:00.000, the end at 23:59:59.
			cal.add(Calendar.DATE, -1);
			cal.set(Calendar.HOUR, 0);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			Timestamp tsfecha = new Timestamp( cal.getTime().getTime());
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			cal.set(Calendar.MILLISECOND, 59);
	    Timestamp tsfechaFin = new Timestamp( cal.getTime().getTime());
	    	ArrayList lInput = new ArrayList();
	    	ArrayList lOutput = new ArrayList();
	    	// Each S38 row gives one measure code; the code must parse as a number, or the loop
	    	// throws an uncaught NumberFormatException.
	    	List lMedidas = CenbdtTabla.search(headerData.getConn(),
													"IDTAB='S38'",null);
	    		
	    	for (int i = 0; i<lMedidas.size();i++){
	    		tTabla = (CenbdtTabla)lMedidas.get(i) ;	    		
	    		// This map lets readings returned by the helper, which carry only the measure
	    		// code, be turned back into template keys.
	    		hsMedidas.put(tTabla.getCod(),tTabla.getDesLarga() + tTabla.getOrden());
		    	long loCodMedida = new Long(tTabla.getCod()).longValue();
			    medida = new CenBdiMeasureReadingsRequestData();
			    medida.setIniDate(tsfecha);
		    	medida.setEndDate(tsfechaFin);
		    	medida.setMeasureCode(loCodMedida);
		    	lInput.add(medida);
	    	}
	    	//Preparamos el ArrayList para llamar al método de la BDI que nos recupera los valores de las medidas.
	    	lOutput = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerData, lInput);
	    	for (int j =0; j<lOutput.size();j++){
	    		 if(lOutput != null && !lOutput.isEmpty()){
	          medicion = (CenBdiMeasureReadingsValuesData) lOutput.get( j );
	          strValor =  String.valueOf(medicion.getValue()) ;
	        } else strValor = "0" ;
	        String strKey = String.valueOf(medicion.getMeasureCode());
	        // The code is looked up as a string, the same form getCod produced when the map was
	        // filled.
	        strClave = hsMedidas.get(strKey).toString();
					hsParam.put(strClave,strValor) ;
				}

		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} catch (BusinessRuleException e) {
			e.printStackTrace();
			return null;
		}	    	
	    return hsParam;
	}
	    
	 /**
	  * Formats obValor with the bundle's locale, rounding to at most dec decimals, and replaces
	  * every "@"+strKey in strDoc. A null value becomes "0". A value that does not parse as a
	  * double throws NumberFormatException. With dec 0, 1234.567 becomes 1235 plus the locale's
	  * grouping separator.
	  */
	 private static String replace(String strKey,Object obValor,
			 													String strDoc, ResourceBundle errorBundle, int dec){
		
		 String strAux = null ;
		 String strValor = "";
		 NumberFormat valorFormat = java.text.NumberFormat.getInstance(errorBundle.getLocale()) ;
		 valorFormat.setMaximumFractionDigits(dec);
		 if (obValor != null ) 
			 strValor = valorFormat.format(new Double(obValor.toString())) ;
			 else strValor = "0";
		 strAux = strDoc.replaceAll("@"+strKey,strValor) ;
		 return strAux ;
	 }
	  
	 /**
	  * Reads recipient addresses from the description of table S14 rows whose ORDEN is 1, in the
	  * order the search returns them. Returns null, not an empty array, when there are no such
	  * rows.
	  */
	 public static String[] obtenerDestinatarios(Connection conn) throws SQLException{
		 // Lista de destinatarios.
		 CenbdtTabla pTabla = new CenbdtTabla();
		 String[] strDestinatarios = null ;
		 int iSize= 0 ;
		 List vTabla = CenbdtTabla.search(conn,"IDTAB='S14' AND ORDEN= 1", null);
		    
		 if (!vTabla.isEmpty()){
  			iSize = vTabla.size() ;
  			strDestinatarios = new String[iSize];
	  		for(int i = 0; i<iSize; i++){
	  			pTabla = (CenbdtTabla)vTabla.get(i) ;
	  			strDestinatarios[i] = pTabla.getDes() ;
	  		}
		 }
		
		 return strDestinatarios;
	 }
	  
	 private static String formatDate(Date daFecha) {
		 Calendar cal = Calendar.getInstance();
		 cal.setTime(daFecha);
		 cal.add(Calendar.DATE, -1);
		 Date fecha = cal.getTime();
		 SimpleDateFormat formater	= new SimpleDateFormat("dd/MM/yyyy");
		 String strFecha = formater.format(fecha);
 		 log.trace("FECHA --> " + strFecha);
		 return strFecha ;  
	 }
			
	  /* Variables de la clase */
	  private static final Log log = Log.getInstance();
	  private final static String CTE_MAIL_SERVER	= "mailserver" ;
	  private final static String CTE_MAIL_PORT	= "mailport" ;
	  private final static String CTE_MAIL_AUTH	= "mailauth" ;
	  private final static String CTE_MAIL_USER	= "mailuser" ;
	  private final static String CTE_MAIL_PWD	= "mailpwd" ;  
	  private static final String STR_PROP_HOST	 = "mail.smtp.port" ;
	  private final static String CTE_FROM ="from";
	  private static String strLanguage = null ;
	  private static String strCountry = null ;
	  
}
