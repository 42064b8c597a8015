package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpePDRSendReportRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePDRSendReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePDRSendReportRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePDRSendReportResult;
import com.cydenex.ocen.util.ByteArrayDataSource;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.PropertiesLoader;
import isf.xml.XMLHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.MimetypesFileTypeMap;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.logger.Logger;
import org.apache.fop.apps.Driver;
import org.apache.fop.messaging.MessageHandler;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Funcionalidad de envío de parte diario de operación.
 */
public final class CenOpePDRSendReport extends CenOpeStandardService {

	// Constantes
	private static final int    _ERROR_BUSSINES_CODE 		= -100;
	private static final int    _INPUT 						= 0;
	private static final int	_TAM_INICIAL				= 0;
	
	private static final String _STR_HOST_SMTP 		= "mail.smtp.host";
	private static final String _STR_PROPERTIES_MAIL	= "ocen.mail.properties";
	private static final String _STR_SERVER_MAIL		= "mailserver"; 
	private static final String _SZ_TEMPLATE_REPORT_NAME = "ParteDiarioSAGGAS.pdf";
	
	/**
	 * Returns the String representation of the object.
	 * 
	 * @return String representation of the object.
	 */
	public final String toString() {

		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Execute the business logic.
	 * 
	 * @param object Object with required data to execute the business logic.
	 * @exception CenBusinessRuleException If an exception occurs executing the logic.
	 */
	protected final void executeBusiness(final ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Returns the object result to the business logic execution.
	 * 
	 * @param object Object with the data to return.
	 * @return Object with the result of the execution of the business logic.
	 * @exception CenBusinessRuleException If an exception occurs in the logic.
	 */
	protected final Result getResult(final ExecuteObject object) throws CenBusinessRuleException {
		
		return (Result) object.getBusinessObject();
	}
	
	private static final void executeBusinessImpl(final ExecuteObject object) throws CenBusinessRuleException {

		final CenOpePDRSendReportRequestDOMImpl REQUEST =
															(CenOpePDRSendReportRequestDOMImpl) object.getRequest();
		ICenOpePDRSendReportResult result = null;
		ByteArrayOutputStream out = null;
		String strHost = null;
		List vDestination = new ArrayList(_TAM_INICIAL);
		String strSource = null;
		String strSubject = null;
		String strText = null;
		 
		ICenOpePDRSendReportRequest.Destinatarios dest = null;
		ICenOpePDRSendReportRequest.Destinatarios.Destinatario addressee = null;

		try {
					
			out = xml2PDF(REQUEST, object);
        	
			final Properties props = PropertiesLoader.getInstance().getProperties(_STR_PROPERTIES_MAIL);
        	
			strHost = props.getProperty(_STR_SERVER_MAIL);
			
			dest = REQUEST.getDestinatarios();
			if (dest != null) {
				int SIZE = dest.getDestinatarioCount();
				for (int i = 0; i < SIZE; i++) {
					addressee  = dest.getDestinatario(i);
					final String strAddressee = addressee.getEmail();
					if (strAddressee != null ) {
						int SIZE_ADD = strAddressee.trim().length();
						if (SIZE_ADD > 0) {
							vDestination.add(strAddressee);
						}
					}
				}
			}
			
			strSource  = REQUEST.getRemitente();
			strSubject = REQUEST.getAsunto();
			strText    = REQUEST.getMensaje();
			
			if(out != null) {
				sendMail(strHost, vDestination, strSource, strSubject, strText, out, _SZ_TEMPLATE_REPORT_NAME);
			}
        	
			result = new CenOpePDRSendReportResultDOMImpl();
			result.setUser(REQUEST.getUser());
        	
			if(out != null) {
				result.setResult("OK");
			} else {
				result.setResult("NOK");
			}		
        	
			object.setBusinessObject(result); 
		} catch (TransformerException e) {			
			final String key = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, MESSAGE);				
		
		} catch (SQLException e) {	
			final String key = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, MESSAGE);				
		} catch (MessagingException e) {
            final String KEY = "MailNotSent";
            final String MESSAGE = object.getBundleValue(KEY);  
            
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}catch (InvalidRequest e) {			
			final String key = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, MESSAGE);				
		
		} catch (InvalidResult e) {	
            final String KEY = "InvalidXMLFormat";
            final String MESSAGE = object.getBundleValue(KEY);    
            
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private static ByteArrayOutputStream xml2PDF(CenOpePDRSendReportRequestDOMImpl report, final ExecuteObject object) throws CenBusinessRuleException, SQLException, InvalidRequest, TransformerException {
		
		ByteArrayOutputStream out = null;
		InputStream input = null;
		String strTime = null;
		
		strTime = Long.toString(System.currentTimeMillis());
		strTime = Integer.toString(strTime.hashCode());
		Document doc = report.getDocument();
		try {		
			String	strLogoPath = getLogoPath(report,object);
			NodeList nodeListLogo = doc.getElementsByTagName("logo_path");
			Node nodeLogo = nodeListLogo.item(0).getChildNodes().item(0);
			if (nodeLogo!= null){
				nodeLogo.setNodeValue(strLogoPath);
			}
			
			String strImagePath = generateImage(report, object);
			
			NodeList nodeList = doc.getElementsByTagName("CenOpePDRGetLoadCurve");
			Node node = nodeList.item(0);
			if (node.hasAttributes()){
				NamedNodeMap attsList = node.getAttributes();
				Node att = attsList.item(0);
				att.setNodeValue(strImagePath);
				
			}
			
			input = getXSLT(object.getConnection());
			out = renderXMLToPDF(doc , input);

			
		} finally {
			
			if(input != null){
				try {
					input.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			
		}//finally
		return out;
	}//xml2PDF 
	
	/**
	 * Obtiene el servlet del logo de la compañia
	 * @param report Objeto que contiene los parámetros de llamada al paquete
	 * @param object Objeto con los datos necesarios para obtener las propiedades de la aplicación
	 * @return String Ruta del servlet del logotipo
	 * @throws CenBusinessRuleException Error en el acceso al método de aplicación
	 * @throws SQLException Error en el acceso a la base de datos
	 * @throws InvalidRequest Error en el acceso al documento de entrada por los servlets
	 */
	private static String getLogoPath(final CenOpePDRSendReportRequestDOMImpl report, final ExecuteObject object) throws CenBusinessRuleException, SQLException, InvalidRequest {
		StringBuffer strLogoPath = new StringBuffer(0);
		String strServletPath = null;
		long idDocum = 0;
		String strCodDocum = CenOpeShared.getLogoPdrSaggas();
		final List list = CenbdtDocumentos.search(object.getConnection(), "COD_DOCUM = '" + strCodDocum + "'", null);
		
		final int SIZE = list.size();
		if (SIZE > 0) {
			CenbdtDocumentos cenbdtDoc = (CenbdtDocumentos) list.get(0);
			idDocum = cenbdtDoc.getIdDocum();
		}

		strServletPath = report.getLogoPath();
		strLogoPath.append(strServletPath);
		strLogoPath.append("?ID_DOCUM=");
		strLogoPath.append(URLEncoder.encode(Long.toString(idDocum)));
		
		return strLogoPath.toString();
	}
	
	/**
	 * Obtiene la plantilla XSLT en forma de stream
	 * @param conn Conexión a la base de datos
	 * @return InputStream Plantilla XSLT
	 * @throws SQLException Error en el acceso a la base de datos
	 * @throws CenBusinessRuleException Error en el acceso al documento de salida por los servlets
	 */
	private static InputStream getXSLT(final Connection conn) throws SQLException, CenBusinessRuleException {
    	
    	String strCodDocum = CenOpeShared.getXslPdrSaggas();
    	long idDocum = 0;

		// Se busca el documento que contiene la plantilla XSLT
		final List list = CenbdtDocumentos.search(conn, "COD_DOCUM = '" + strCodDocum + "'", null);
		
		final int SIZE = list.size();
		if (SIZE > 0) {
			CenbdtDocumentos doc = (CenbdtDocumentos) list.get(0);
			idDocum = doc.getIdDocum();
		}

    	
        InputStream input = obtenerCampoBinario(conn, "CENBDT_DOCUMENTOS", "DOC_BYTES", "ID_DOCUM =" + String.valueOf(idDocum));

		return input;
    }
	
    /**
	 * Obtiene un binario de un campo-BLOB en BBDD
	 * @param conexion Conexión a la base de datos
	 * @param str_tabla Tabla en la que se encuentra incluido el campo BLOB como tipo de datos
	 * @param str_campo Campo en el que se encuentra el tipo de dato BLOB
	 * @param str_condicion Condición de búsqueda para seleccionar el registro en el que se encuentra el campo BLOB
	 * @return InputStream Stream de datos obtenido del campo-BLOB
	 * @throws SQLException Error en el acceso a la base de datos
	 */
    private static InputStream obtenerCampoBinario(final Connection conexion, final String str_tabla, final String str_campo, final String str_condicion) throws SQLException {
		
        Statement sentencia = null;
        ResultSet resultado = null; 
		InputStream blobInputStream = null;  
		StringBuffer strQuery = new StringBuffer(0);
	     
		try {
		    sentencia = conexion.createStatement();
			
			strQuery.append("SELECT ");
			strQuery.append(str_campo);
			strQuery.append(" FROM ");
			strQuery.append(str_tabla);
			strQuery.append(" WHERE ");
			strQuery.append(str_condicion);

			resultado = sentencia.executeQuery(strQuery.toString());

			if (resultado.next()) {
				BLOB blob = ((OracleResultSet) resultado).getBLOB(str_campo);
				if(blob != null) {
					blobInputStream = blob.getBinaryStream();
				}
			}
		} catch (final SQLException eSql) {
			throw eSql;
		} finally {
			if(sentencia != null) {
				try {
					sentencia.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if(resultado != null) {
				try {
					resultado.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}			
		}
		
		return blobInputStream;
    }
    
    /**
	 * Realiza la transformación del contenido del documento de parámetros en 
	 * formato XML utilizando para ello la plantilla de transformación en formato
	 * XSLT. El resultado de la transformación se devuelve en un buffer con el PDF generado
	 * @param report Objeto que contiene los parámetros de llamada al paquete
	 * @param xslTemplate Plantilla en formato XSLT para la transformación del contenido
	 * @return ByteArrayOutputStream Buffer con el PDF generado
	 * @throws TransformerException Error en el procesamiento de la transformación
	 */
    private static ByteArrayOutputStream renderXMLToPDF(Document report, final InputStream xslTemplate) throws TransformerException {
        
		ByteArrayOutputStream out =  new ByteArrayOutputStream();
		
		try {
			final Driver driver = new Driver();				

			Logger log = null;
			log = new ConsoleLogger(2);
			MessageHandler.setScreenLogger(log);
			driver.setLogger(log);
			// Render PDF
			driver.setRenderer(1);
			driver.setOutputStream(out);
			
					
			// Se prepara el objeto transformador con la plantilla XSLT
			final TransformerFactory factory = TransformerFactory.newInstance();
			Transformer transformer = null;
	
			transformer = factory.newTransformer(new StreamSource(xslTemplate));	
	
		
			final Source src = new StreamSource(new StringReader(XMLHelper.getDocumentXML(report)));
			final javax.xml.transform.Result res = new SAXResult(driver.getContentHandler());
	
	
			transformer.transform(src, res);
			
		} finally {
			
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	
		return out;
    }

 	
	/**
	 * Envia un correo electrónico con el fichero como anexo
	 * @param strHost 		Host del servidor SMTP a través del cual se envia el correo
	 * @param vDestination	Lista con los destinatarios del mail
	 * @param strSource		Remitente del mail
	 * @param strSubject	Asunto del mail
	 * @param strText		Texto del mail
	 * @param objSend 		ByteArrayOutputStream que se desea incluir como adjunto 	 
	 * @param strName		Nombre del fichero adjunto
	 * @exception MessagingException Excepción lanzada por la aplicación 
	 */
	private static void sendMail(final String strHost, final List vDestination, final String strSource, final String strSubject, final String strText, final Object objSend, final String strName) throws MessagingException {
		
		final Properties properties = System.getProperties();
		properties.put(_STR_HOST_SMTP, strHost);
       
		final Session session = Session.getInstance(properties, null);        
		final MimeMessage mimemessage = new MimeMessage(session);
		final MimetypesFileTypeMap map = new MimetypesFileTypeMap();
		final String sTipoMime = map.getContentType(strName.toLowerCase());
        
		//Se pone el remitente al que se recibira la respuesta
		mimemessage.setFrom(new InternetAddress(strSource));
        
		//Se cargan los distintos destinatarios...
		final int INT_SIZE = vDestination.size();
		for (int i = 0; i < INT_SIZE; i++) {
			//Se añaden los diferentes destinatarios del mail
			mimemessage.addRecipient(Message.RecipientType.TO, new InternetAddress((String) vDestination.get(i)));
		}
        
		//Asunto
		if (strSubject != null) {
			mimemessage.setSubject(strSubject);
		} else {
			mimemessage.setSubject("");
		}
		
		//Cuerpo del mail
		final MimeBodyPart mimebodypart = new MimeBodyPart();
		if (strText != null) { 
			mimebodypart.setText(strText);
		} else {
			mimebodypart.setText("");
		}
		
		final MimeMultipart mimemultipart = new MimeMultipart();
		mimemultipart.addBodyPart(mimebodypart);
        
		//Se carga el fichero como parte del mail para enviarlo como anexo
		if(objSend != null) {
			final MimeBodyPart mimebodypart1 = new MimeBodyPart();
			final DataSource sourceDS= new ByteArrayDataSource(((ByteArrayOutputStream)objSend).toByteArray(), sTipoMime);
        	
			mimebodypart1.setDataHandler(new DataHandler(sourceDS));
			mimebodypart1.setFileName(strName);
			mimemultipart.addBodyPart(mimebodypart1);
		}
        
		//Se fija la fecha de envío del mail
		mimemessage.setSentDate(new Date());
		//Se devuelve todo el contenido con un mail multiparte
		mimemessage.setContent(mimemultipart);
        
		//Se envia el mail
		Transport.send(mimemessage);
	}
	

	/**
	 * Obtiene la URL con los parámetros correspondientes para la generación del la gráfica de la curva de carga
	 * @param report Objeto que contiene los parámetros de llamada al paquete
	 * @param object Objeto con los datos necesarios para obtener las propiedades de la aplicación
	 * @exception InvalidRequest Error en el acceso al documento de entrada por los servlets
	 * @exception CenBusinessRuleException Error en el acceso al método de aplicación
	 */
	private static String generateImage(final CenOpePDRSendReportRequestDOMImpl report, final ExecuteObject object) throws InvalidRequest, CenBusinessRuleException {
		
		String strUserName = object.getSession().getUser().getName();
		long PROFILE_ID = object.getSession().getProfile().getId();
		String strLanguageCode = object.getSession().getLanguage().getLanguageCode();
		String strCountryCode = object.getSession().getCountry().getCountryCode();
		String strCodCentral = null;
		String strFecha = null;
		String strServiceURL = null;

		strCodCentral = report.getCentralId();
		strFecha = report.getFechaParte();
		
		strServiceURL = report.getServiceGraph();

		StringBuffer strImagePath = new StringBuffer(0);
		strImagePath.append(strServiceURL);
		
		if(strFecha != null){
			strImagePath.append("?FECHA=");
			strImagePath.append(URLEncoder.encode(strFecha));
		}

		if(strCodCentral != null){
			strImagePath.append("&COD_CENTRAL=");
			strImagePath.append(URLEncoder.encode(strCodCentral));
		}


		strImagePath.append("&USER_NAME=");
		strImagePath.append(URLEncoder.encode(strUserName));
		strImagePath.append("&PROFILE_ID=");
		strImagePath.append(URLEncoder.encode(Long.toString(PROFILE_ID)));

		strImagePath.append("&LANGUAGE_CODE=");
		strImagePath.append(URLEncoder.encode(strLanguageCode));
		strImagePath.append("&COUNTRY_CODE=");
		strImagePath.append(URLEncoder.encode(strCountryCode));
		
		return strImagePath.toString();
		
	}

}
