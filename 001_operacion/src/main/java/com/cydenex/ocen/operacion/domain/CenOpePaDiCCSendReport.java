package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePaDiGlobal3Pdf;
import com.cydenex.ocen.operacion.helper.CenOpePaDiGlobal3PdfHelper;
import com.cydenex.ocen.operacion.helper.CenOpePaDiRawecPdf;
import com.cydenex.ocen.operacion.helper.CenOpePaDiRawecPdfHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCSendReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCSendReportRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCSendReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCSendReportRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.xml.parsers.ParserConfigurationException;

/**
 *    Servicio encargado de enviar por correo el informe en pdf de la operacion
 *    diaria de la central.	
 *    Variables internas, todas las variables internas llevan el prefijo '_',
 *     debe de definirse en formato private, si son de uso global se declaran
 *     y se definen en el constructor de esta clase. Si se declaran static,
 *     las inicializaciones deben de llevarse a cabo en el bloque static de la clase.
 *     Los nombres de las variables deben de ser descriptivos sin llegar a ser extensos.
 *     El comportamiento de las variables estáticas no debe de cambiar a lo largo
 *     de la ejecuci—n, de ser necesario, se debe de definir a no final y ser
 *     inicializada en el bloque static y en el mÈtodo de ejecuciÛn del servicio.
 */
public final class CenOpePaDiCCSendReport extends CenOpeStandardService
{
	// Plantilla para el nombre del fichero del informe
	private final String _szTemplateParteName = "ParteDiarioCC_";
	private final  String _DailyReport = "DailyReport_";
	// Extensi—n del fichero del informe
	private final String _sExtensionFile = ".pdf";

	/**
	 * Identificador para recoger los datos de properties correspondientes al
	 * errores de BBDD
	 */
	private final String _ERROR_BBDD  = "ErrorWhileOperatingDatabase";

	/**
	 * Código de error para las reglas de negocio
	 */
	private final static int _ERROR_BUSSINES_CODE= -100; 


	private final String _ERROR_FORMATO_XML ="InvalidXMLFormat";


   private static Log _logInstance = Log.getInstance();


	// Capacidad inicial an las listas
	private static final int _INITIAL_SIZE = 10;

	private Timestamp _tsFecHorRef = null;

	private static final String _DATE_FORMAT_DATE = "dd-MM-yyyy";
	private static final String _DATE_FORMAT_DATE_EN = "yyyy-MM-dd";
	private static final String _DATE_FORMAT_DATE_HOUR_ES = "dd-MM-yyyy HH:mm:ss";
	private static final String _DATE_FORMAT_DATE_HOUR = "yyyy-MM-dd HH:mm:ss";
	
	private final String _STR_PROPERTIES_MAIL = "ocen.mail.properties";
	private final String _STR_SERVER_MAIL = "mailserver";
	// var de properties para el caso de los mensaje por correo
	private final String _STR_AUTH_MAIL = "mailauth";
	private final String _STR_USER_MAIL = "mailuser";
	private final String _STR_PWD_MAIL = "mailpwd";	 

	//Mensajes de resultado correcto de las operaciones
	private final String _STR_MSG_SEND_REPORT_OK = "OK";

	public class CenOpePaDiCCDataReceived
	{
		String sCentral = "";
		String sDesCentral = "";
		String sDateFormat = "";
		long lValidado = 0;		
		String sSender = "";
		String sSendDate = "";
		String sSubject = "";		
		String sMessage = "";
		List vAddress = new Vector(_INITIAL_SIZE); 
		
		private void setCentral(String sValue) {sCentral=sValue;}
		private void setDesCentral(String sValue) {sDesCentral=sValue;}
		private void setDateFormat(String sValue) {sDateFormat=sValue;}
		private void setValidado(long lValue) {lValidado=lValue;}
		
		private void setSender(String sValue) {sSender=sValue;}
		private void setSendDate(String sValue) {sSendDate=sValue;}
		private void setSubject(String sValue) {sSubject=sValue;}
		private void setMessage(String sValue) {sMessage=sValue;}
		private void setAddress(List vDatos) {vAddress=vDatos;}
		
		public String getDesCentral(){return sDesCentral;}
		public long getValidado(){return lValidado;}
		public String getDateFormat(){return sDateFormat;}
		public String getSender(){return sSender;}
		public String getSendDate(){return sSendDate;}
		public String getSubject(){return sSubject;}
		public String getMessage(){return sMessage;}
		public List getAddress(){return vAddress;}
	}
	
	
	/**
	 * Proceso que ejecuta el servicio.
	 * @param object	Objeto genérico que encapsula toda la información relacionada con la
	 * 					ejecución del servicio (tanto al entrar como al salir).
	 * @exception CenBusinessRuleException	Se lanza una excepción de tipo de negocio en
	 * 	caso de error.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}
	/**
	 * Objeto de respuesta insertado en el objeto de ejecución por el método executeBusiness.
	 * @param object	Objeto genérico que encapsula toda la información relacionada con la
	 * 					ejecución del servicio.
	 * @return Result	Objeto respuesta rellenado por el método executeBusiness.
	 * @exception CenBusinessRuleException	Se lanza una excepción de tipo de negocio en
	 * 	caso de error.
	 */
	protected Result getResult(ExecuteObject object)
			throws CenBusinessRuleException
	{
		Result result = (Result) object.getBusinessObject();

		return result;
	}
   /**
    * Se rellena el resultado del servicio que es el mensaje de resultado
    * @return El resultado de estado 'OK'
    */
   private CenopePadiCCSendReportResultDOMImpl getXMLResult()
      throws InvalidResult
	{
	   CenopePadiCCSendReportResultDOMImpl rs =
	      new CenopePadiCCSendReportResultDOMImpl();
	   
	   rs.setMsgResult(_STR_MSG_SEND_REPORT_OK);
	   
	   return rs;
	}
	/**
	 * Implementación de la ejecución del servicio.
	 * @param object	Objeto genérico que encapsula toda la información relacionada con la
	 * 					ejecución del servicio (tanto al entrar como al salir).
	 * @exception CenBusinessRuleException	Se lanza una excepción de tipo de negocio en
	 * 	caso de error.
	 */
	private void executeBusinessImpl(ExecuteObject object)
			throws CenBusinessRuleException
	{
		CenopePadiCCSendReportResultDOMImpl rs = null;
		Request rq = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
		
		// Recoge el request y la conexion del objeto de ejecuci—n del servicio.
		rq = object.getRequest();//request xml
		conn = object.getConnection();//conexion
		errorBundle = object.getBundle();//mensajes de error
		
		try{
			rs = new CenopePadiCCSendReportResultDOMImpl();
		      
			_logInstance.trace("Iniciamos el envio de informe");

		    List refData = new Vector(_INITIAL_SIZE);
            //Llama al metodo de envio con todos los datos contenidos en el request
		    refData=send(rq, conn, errorBundle,object);
		    rs=getXMLResult();
		      // Inserta el resultado en el objeto de ejecuci—n del servicio.
		    object.setBusinessObject(rs);
		}
		catch (IOException e)
		{
		   String KEY = "IOErrorStream";
		   String MESSAGE = object.getBundleValue(KEY);

		   throw Exception_helper.convertToCenBusinessRuleException(e,
		      _ERROR_BUSSINES_CODE,
		      KEY,
		      MESSAGE);
		}
		catch (BusinessRuleException e)
        {
           String KEY = _ERROR_FORMATO_XML;
           String MESSAGE = object.getBundleValue(KEY);

           throw Exception_helper.convertToCenBusinessRuleException(e,
           _ERROR_BUSSINES_CODE,
            KEY,
        	MESSAGE);
        }
		catch (ParserConfigurationException e)
        {
           String KEY = _ERROR_FORMATO_XML;
           String MESSAGE = object.getBundleValue(KEY);

           throw Exception_helper.convertToCenBusinessRuleException(e,
           _ERROR_BUSSINES_CODE,
            KEY,
        	MESSAGE);
        }
		catch (GcgcCorruptedRegisterException ex)
		{

		   String KEY = _ERROR_BBDD;
		   String MESSAGE = object.getBundleValue(_ERROR_BBDD);

		   throw Exception_helper.convertToCenBusinessRuleException(ex,
		      _ERROR_BUSSINES_CODE,
		      KEY,
		      MESSAGE);
		}

		catch (InvalidResult e)
	    {
	       String KEY = _ERROR_FORMATO_XML;
	       String MESSAGE = object.getBundleValue(KEY);

		  throw Exception_helper.convertToCenBusinessRuleException(e,
				  _ERROR_BUSSINES_CODE,
				  KEY,
				  MESSAGE);
	    }
		catch (InvalidRequest e)
		{
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				KEY,
				MESSAGE);
		}
	    catch (SQLException e)
	    {
	       String KEY = _ERROR_BBDD;
	       String MESSAGE = object.getBundleValue(_ERROR_BBDD);
		   throw Exception_helper.convertToCenBusinessRuleException(e,
		      _ERROR_BUSSINES_CODE,
		      KEY,
		      MESSAGE);
	    }
	    catch (InvalidValueFormatException e)
	    {
		   String KEY = "InvalidRequestXMLFormat";
		   String MESSAGE = object.getBundleValue(KEY);
		   throw Exception_helper.convertToCenBusinessRuleException(e,
		      _ERROR_BUSSINES_CODE, 
		      KEY,
		      MESSAGE);
	    }
	    catch (MissingMandatoryFieldException e)	    
	    {
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,
			  _ERROR_BUSSINES_CODE, 
			  KEY,
			  MESSAGE);
	    }
	    catch (GcqsQuerySystemException e) 
	    {
		  String KEY = _ERROR_BBDD;
		  String MESSAGE = object.getBundleValue(_ERROR_BBDD);
			throw Exception_helper.convertToCenBusinessRuleException(e,
			  _ERROR_BUSSINES_CODE,
			  KEY,
			  MESSAGE);
	    }
        catch (Exception e)
        {
            String KEY = _ERROR_FORMATO_XML;
            String MESSAGE = object.getBundleValue(KEY);

            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSSINES_CODE,
                KEY,
                MESSAGE);
        }

	}

	private Vector send(
			Request rq,
			Connection conn,
			ResourceBundle errorBundle,
			ExecuteObject object)
	throws InvalidResult, InvalidRequest, InvalidValueFormatException, SQLException,
	BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, IOException, 
	ParserConfigurationException, MissingMandatoryFieldException,Exception
	{
		List vResult = new Vector(_INITIAL_SIZE);
		CenOpePaDiCCDataReceived refRequest = new CenOpePaDiCCDataReceived();
		List vGrupos = new Vector(_INITIAL_SIZE);
		HashMap htCodGroup = new HashMap(_INITIAL_SIZE);
		String sCodCentral = "";
		String sIdPDF = "";
		boolean bIsAceca=false;
	    boolean bIsPalos =false;
	    boolean bIsNGS =false;
	    boolean bIsEscatron =false;
		boolean bIsRawec =false;
	    boolean bIsSabon =false;
		boolean bArrubal =false;
	    boolean bIsSagunto =false;
	    //Recogemos de la cabecera el usuario, profile, etc
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn,errorBundle, _logInstance);
        
		//Nos informa la central de el tipo de consulta que queremos obtener
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn(header.getConn());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		//Cargamos el request con todos los datos obtenidos y devolvemos el codigo de la central
		sCodCentral = getRequestData(rq, htCodGroup, vGrupos,refRequest);
		//Dependiendo de la central que sea obtenemos lo literales de las partes de papel y su central en virtual
		if (sCodCentral.equals(CenOpeShared.getIdCentralCCCNGS()))
		{
			bIsNGS =true;
			
		}
		else if (sCodCentral.equals(CenOpeShared.getIdCentralCCCPalos()))
		{
			bIsPalos=true;
		}
		else if (sCodCentral.equals(CenOpeShared.getIdCentralCCCSagunto()))
		{
			bIsSagunto =true;
		}
		else if (sCodCentral.equals(CenOpeShared.getIdCentralCCCAceca()))
		{
			bIsAceca=true;
		}
		else if (sCodCentral.equals(CenOpeShared.getIdCentralCCCEscatron())) //central virtual
		{
			bIsEscatron=true;
		}
		else if (sCodCentral.equals(CenOpeShared.getOpePadiSabonStationCode()))
		{
			bIsSabon=true;
		}
		else if (sCodCentral.equals(CenOpeShared.getOpePadiArrubalStationCode()))
		{
			bArrubal=true;
		}
		else if(CenOpeShared.getActivatePadiRawec()) {
			// No setting names the RAWEC plant: with its report on, a code that none of the
			// plants above matches is taken as RAWEC.
			bIsRawec = true;
		}
		else
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("GrpCaracNotFound")
					  ,
					_ERROR_BUSSINES_CODE);
		}
		
		
		if(bIsNGS)
		{
		     sIdPDF= CenOpeShared.getPdfPadiCCNGS();
		}
		else if(bIsPalos) 
		{
		     sIdPDF= CenOpeShared.getPdfPadiCCPalos();
		
		}
		else if(bIsAceca) 
		{
		     sIdPDF= CenOpeShared.getPdfPadiCCAceca();
		
		}
		else if(bIsSabon)
		{
			sIdPDF = CenOpeShared.getPdfPadiCCSabon();
		}
		else if(bArrubal)
		{
			sIdPDF = CenOpeShared.getOpePdfPadiCCGN();
		}
		else if(bIsSagunto) 
		{
		     sIdPDF= CenOpeShared.getPdfPadiCCSagunto();
		
		}
		InputStream filePDF= null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (!bIsEscatron && !bIsRawec)
		
		{
			//Recoge el blob con el documento del PDF
			filePDF = CenOpeReportHelper.getDocument(conn, sIdPDF);
			//Pasa el blob a una stream
			out= CenOpeReportHelper.inputStreamToByteArrayOutputStream(filePDF);
		}

		//si es la central escatron le creo su pdf y se lo asigno a su out
		else if (bIsEscatron)
		{
		    Calendar calendar = CenOpePaDiGlobal3PdfHelper.convDateCal(errorBundle, refRequest.getDateFormat());
			
			//Llamo al pdf y cargo su out
			CenOpePaDiGlobal3Pdf refPdf = new CenOpePaDiGlobal3Pdf();
			refPdf.createPdf(errorBundle, header, out, calendar.getTime(), 
					refRequest.getDesCentral(), Long.valueOf(sCodCentral),refRequest.getValidado());
		}
		else if (bIsRawec)
		{
			Calendar calendar = CenOpePaDiRawecPdfHelper.convDateCal(refRequest.getDateFormat());
			
			//Llamo al pdf y cargo su out
			CenOpePaDiRawecPdf refPdf = new CenOpePaDiRawecPdf();
			refPdf.createPdf(errorBundle, header, out, calendar.getTime(), 
					refRequest.getDesCentral(), Long.valueOf(sCodCentral),refRequest.getValidado());
		}
      //Se llama al metodo de envio por correo que tiene como parametros el out del pdf con nombre de fichero y los datos recibidos en el request
		sendMail(refRequest, out);
		out.flush();
		out.close();
		
		return (Vector) vResult;
	}

	private void sendMail(CenOpePaDiCCDataReceived refRequest, 
			ByteArrayOutputStream out) throws CenBusinessRuleException
	   {
	   String sHost = "";
	   String auth = null;
	   String user = "";
	   String pwd = "";
	   String sMessage = "";
	   String sSubject = "";
	   String sSender = ""; 
	   boolean bAuth = false;
	   String[] arUserPwd = new String[3];
	   CenOpePaDiCCSendReportHelper refOpePaDiCCSendReportHelper = 
			   new CenOpePaDiCCSendReportHelper();
	    
		//Recoge los valores del Servidor para el mail del archivo properties
		Properties props=PropertiesLoader.getInstance().getProperties(_STR_PROPERTIES_MAIL);
			
		// Recoge el Servidor SMTP de los properties
		sHost= props.getProperty(_STR_SERVER_MAIL);

		auth = props.getProperty(_STR_AUTH_MAIL);
			
		if (auth!= null)
		   bAuth = new Boolean(auth).booleanValue();
       
		// Recoge el mensaje del xml     
		sMessage = refRequest.getMessage();
	                   	        
		// Recoge el asunto del xml        
		sSubject = refRequest.getSubject();
	        
		//Lee el remitente del XML
		sSender= refRequest.getSender();
	        		
	        
		String sNameFile = "";
        
		String sDateFormat="";
        
		//Extraigo la fecha y la formo con guiones bajos para el nombre del fichero
		sDateFormat=refRequest.getDateFormat();
		sDateFormat = sDateFormat.replace('/','_');
 		
		//Pongo el nombre del fichero PDF
		if(CenOpeShared.getActivatePadiRawec())
			sNameFile = _DailyReport;
		else
			sNameFile = _szTemplateParteName;
		sNameFile = sNameFile.concat(sDateFormat);
		sNameFile = sNameFile.concat(_sExtensionFile);

		try{
			//Se comprueba su existe autorización
			if (bAuth)
			{
			    //Valores para el usuario y password
				user = props.getProperty(_STR_USER_MAIL);
				pwd = props.getProperty(_STR_PWD_MAIL);
				arUserPwd[1] = user;
				arUserPwd[2] = pwd;
				Log.getInstance().trace("Sender:" + sSender.toString());
				Log.getInstance().trace("Host:" + sHost.toString());
				Log.getInstance().trace("Sender:" + sSender.toString());
				CenOpeReportHelper.sendMail(sHost, 
					refRequest.getAddress(), 
					sSender, 
					sSubject, 
					sMessage, 
					out, 
					sNameFile, 
					arUserPwd);
			}
			else
			 //Si no hay autorización no utilizamos user y pwd, utilizando la llamada simplificada 
				CenOpeReportHelper.sendMail(sHost, 
					refRequest.getAddress(), 
					sSender, 
					sSubject, 
					sMessage, 
					out, 
					sNameFile);
		} 
		catch (AddressException ae) {
			ae.printStackTrace();
			showException(ae);
		} catch (MessagingException me) {
			showException(me);
		}
	}
	/**
	 *	Devuelve los datos del request en un objeto DTO,  también devuelve el
     *  codigo de la central para obtener los literales para los pdf
	 */    

	private String getRequestData(
		Request rq, 
		HashMap htCodGroup, 
		List vGrupos, 
		CenOpePaDiCCDataReceived refRequest) 
		throws InvalidRequest, MissingMandatoryFieldException, InvalidValueFormatException
	{
		    
		List vAddress = new Vector (_INITIAL_SIZE);
		String sCodCentral = "";
		String sGroupDes = "";
		Long lCodigoGrupo = null;
		int iNumGrupos = 0;
		CenopePadiCCSendReportRequestDOMImpl paDiCCGeneralRq = (CenopePadiCCSendReportRequestDOMImpl)rq;
		
		paDiCCGeneralRq.validateMandatoryFields();

		sCodCentral= paDiCCGeneralRq.getCodCentral();

		refRequest.setCentral(paDiCCGeneralRq.getCodCentral());
		refRequest.setDesCentral(paDiCCGeneralRq.getDesCentral());
		refRequest.setDateFormat(paDiCCGeneralRq.getFechaFormateada()); 
		
		if(paDiCCGeneralRq.getValidado() != null)
			refRequest.setValidado(paDiCCGeneralRq.getValidado());
		
		refRequest.setSender(paDiCCGeneralRq.getRemitente());
		
		refRequest.setSubject(paDiCCGeneralRq.getAsunto());

		refRequest.setMessage(paDiCCGeneralRq.getMensaje());
		
		ICenopePadiCCSendReportRequest.Destinatarios destinatarios = paDiCCGeneralRq.getDestinatarios();
		
		ICenopePadiCCSendReportRequest.Destinatarios.Destinatario destinatario = null;
		

		iNumGrupos = destinatarios.getDestinatarioCount();
		//Recoge todos los destinatarios y los introduce en un vector para englobarlo en el DTO
		for (int i = 0; i < iNumGrupos; i++)
		{
		   destinatario =  destinatarios.getDestinatario(i);
           
		   vAddress.add(destinatario.getEmail());
		   // Trazas de depuracion
		   _logInstance.trace("Destinatario (" + i + ")" +  destinatario.getEmail());
		}
		
		refRequest.setAddress((Vector)vAddress);

		return sCodCentral;
	}

	/**
	 * Por el momento ahora no queremos aÒadir ningÚn mensaje al usuario final
	 * de que fallÛ el envÌo del correo, solamente trazas para quien pueda ver
	 * las trazas.
	 */
	 private void showException(Exception e) {
         Object[] arguments = { new Timestamp(System.currentTimeMillis()), "]: Error [" + e.toString() + "]" };

			MessageFormat msf_formato = new MessageFormat("At {0,time} on {0,date}, {1}.");

			_logInstance.error(this.getClass().getName() + " --> [" + msf_formato.format(arguments));
		}
	/**
	 *	Devuelve el DTO completo mostrado en la trazas.
	 */	
	@Override
	public String toString() 
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	
}
