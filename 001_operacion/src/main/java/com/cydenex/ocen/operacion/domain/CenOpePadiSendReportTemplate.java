/*
 * Sends a stored report template as an email attachment for a batch entry named in the request.
 * execute reads the batch record, checks that its report template exists, and fills that template
 * into an in-memory Excel workbook using the installation id and the generation date. sendMail
 * then builds the recipients, the subject, the body and the file name from that record and the
 * date, and sends the workbook. Both methods share one pooled connection with auto-commit off,
 * carried inside CenRqHeaderData. execute maps the exceptions it catches to BusinessRuleException
 * with code -100 and always frees the connection in its finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.report.domain.CenBdiSendReportTemplateBatch;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateReportHelper;
import com.cydenex.ocen.bdi.report.persistence.CenbdtBatchPlantilla;
import com.cydenex.ocen.bdi.report.persistence.CenbdtInformePlantilla;
import com.cydenex.ocen.operacion.servlets.CenopePaDiSendReporTemplateRequestDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public class CenOpePadiSendReportTemplate  implements Service{
	
	/**
	 * Bundle that supplies error texts and the mail body; it is also read to find the database
	 * profile name.
	 */
	private final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Bundle passed to the extension lookup in sendMail, loaded with the same locale as the error
	 * bundle.
	 */
	private final String szBDIBundle = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	/**
	 * Message key for the mail body, whose single placeholder receives the calling user's name.
	 */
	private static final String _PadiHidraulicasSendReportUserBody = "PadiHidraulicasSendReportUserBody";
	/**
	 * Key handed to Exception_helper when a mandatory request field is missing.
	 */
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD	= "MissingMandatoryFieldInRequestXML";
	private Log logInstance = Log.getInstance();
	/**
	 * Extensions compared case-insensitively in sendMail to choose the attachment suffix.
	 */
	public static final String _XLS = "xls";
	public static final String _XLSX = "xlsx";
	
	/**
	 * Returns a result that carries only the request's user, so success is signalled by returning
	 * without an exception.
	 */
	public Result execute(Request request)	throws BusinessRuleException, InvalidResult {

		Result										rs							= null;
		Language									language					= null;
		Country										country						= null;
		Method										method						= null;
		String										methodName					= null;
		ResourceBundle								errorBundle					= null;
		Pool										dbPool						= null;
		Connection									conn						= null;
		String										dB							= null;
		CenRqHeaderData								cenRqData					= null;
		CenbdtInformePlantilla 						bdtPlantilla				= null;
		long										lIdDocum					= 0;
			
		try{
				
			rs = new ResultDOMImpl();
            rs.setUser(request.getUser());
            
            language = request.getLanguage();
            country = request.getCountry();
            method = request.getMethod();
            methodName = method.getMethodName();
            // The locale comes from the request's language and country codes, and the catch blocks
            // cast this bundle to CenOpeResourceBundle for their parameterised lookups.
            errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
            dB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = Pool.getInstance();
            // The pool is keyed by profile name and class name, and the finally block frees the
            // connection under the same pair.
            conn = dbPool.getConnection(dB, this.getClass().getName());
            conn.setAutoCommit(false);
            // Later steps read the connection and the bundle back from this object, so it must be
            // built after both exist.
            cenRqData = new CenRqHeaderData(request, conn, errorBundle, logInstance);

			
            // The comparison is an exact, case-sensitive match, so any other method name returns
            // the empty result without doing any work.
            if(methodName.compareTo("CenOpePadiSendReportTemplate") == 0) {
            	CenopePaDiSendReporTemplateRequestDOMImpl 		rqReportTemplate			= null;
            	
            	Long			lIdInstalacion			= null;
            	Long 			nBatchPlantilla			= null;
            	String       	szCodInforme			= null;
            	String			szToEndMail				= null;
            	String			szTitleMailBatch		= null;
            	String			szFileName				= null;
            	String			szBodyMailBatchTemplate = null;
            	Date			dateGenerate			= null;
            	ByteArrayOutputStream templateExcel		= new ByteArrayOutputStream();
            	List		lParam					= new ArrayList();
            	rqReportTemplate 	= (CenopePaDiSendReporTemplateRequestDOMImpl)request;
            
            	// Runs before any field is read, so a request missing data fails before any
            	// database access.
            	rqReportTemplate.validateMandatoryFields();
            	rqReportTemplate.getFechaGeneracion();

            	nBatchPlantilla	= rqReportTemplate.getNBATCHPLANTILLA();
            	
            	CenbdtBatchPlantilla	batchPlantilla	= new CenbdtBatchPlantilla();
            	batchPlantilla = CenbdtBatchPlantilla.read(conn, nBatchPlantilla);
            	
            	szCodInforme  			= batchPlantilla.getCodReportTemplate();
            	szToEndMail				= batchPlantilla.getMailTo();
            	lIdInstalacion			= batchPlantilla.getIdInstalacion();
            	szTitleMailBatch		= batchPlantilla.getTitleMailBatchTemplate();
            	szFileName				= batchPlantilla.getNameFileBatchTemplate();
            	szBodyMailBatchTemplate	= batchPlantilla.getBodyMailBatchTemplate();
            	
            	// Converting to java.sql.Date makes its toString print only the yyyy-mm-dd part,
            	// which the parameter list below relies on.
            	dateGenerate	= new Date(rqReportTemplate.getFechaGeneracion().getTime());            	           

            	//Se comprueba si existe el informe indicado si no salta una incidencia   
        		bdtPlantilla	= CenbdtInformePlantilla.read(cenRqData.getConn(), szCodInforme);
        		// A missing template is only reported through the monitor, and no mail is sent in
        		// that case.
        		if(bdtPlantilla == null) {
        			CenBdiLogMonitor.dataError("No existe el informe " + szCodInforme, true);
        		}else {
        		
	        		lParam = new ArrayList(); 
	        		// The template receives two parameters, in this order: the installation id as
	        		// text, then the date as "yyyy-mm-dd 00:00:00", which is midnight of the
	        		// generation day.
	        		lParam.add(String.valueOf(lIdInstalacion));
	        		lParam.add(dateGenerate + " 00:00:00");
	        		lIdDocum = bdtPlantilla.getIdDocum(); 
	        		logInstance.info("Generamos el informe para " + lIdDocum + " fecha " + rqReportTemplate.getFechaGeneracion()+ " e instalación "+ lIdInstalacion);	
	        		// Replaces the empty stream created above with the filled workbook's bytes.
	        		templateExcel = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum, lParam);			
	        		
	        		//El usuario que llama al servicio de generación se incluye en el cuerpo del mail
	        		String	user = request.getUser().getName();
	        		
	        		//Enviamos el mail
	        		sendMail(cenRqData, templateExcel, dateGenerate, batchPlantilla, user, lIdDocum);
        		} 

            }                 
			
		} catch(InvalidRequest e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Every catch logs a timestamped message and rethrows with code -100, so callers get a
            // localised business error and not the raw exception.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}catch(SQLException e) {
			Object[] errores = { e.toString() };
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
			
		} catch(MissingMandatoryFieldException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_MISSING_MANDATORY_FIELD, ((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"));
        } catch(InvalidValueFormatException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidRequestXMLFormat", ((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"));
        } finally {
            // Freed only when both the connection and the profile name were obtained; a failure
            // before that leaves nothing to release.
            if(conn != null && dB != null)
                dbPool.freeConnection(dB, this.getClass().getName(), conn);
            conn = null;
		}
		return rs;
	}

	/**
	 * Builds a single-attachment mail whose recipients, subject prefix and file-name stem come
	 * from the batch record.
	 */
	private void sendMail(CenRqHeaderData cenRqData, ByteArrayOutputStream templateExcel, Date dateGen, CenbdtBatchPlantilla bdtBatch, String user, long lIdDocum) 
			throws BusinessRuleException, SQLException {
		CenMailHelper				cenMail						= null;
        String						key							= _PadiHidraulicasSendReportUserBody;
        Object[]					arg							= new Object[1];
        String[]					bufTo						= null;
        String						szTitleDate					= null;
        String						sBodyReport					= null;
        Map					hNomBytesDocum 		= new HashMap();
        String						szFileName					= "default.xls";
        String						stExtension					= null;
	    CenBdiGenerateReportHelper	objReportHelper				= null;
	    ResourceBundle				rBDIBundle					= null;
	    InputStream					inputStream					= null;
        
	    cenMail = new CenMailHelper(cenRqData.getErrBundle());
        // The user name fills the one placeholder of the body message.
        arg[0] = user;
        
        // The address string from the batch record is turned into an array by the shared batch
        // helper.
        bufTo = mailBuffTo(cenRqData, bdtBatch.getMailTo());
        cenMail.setBufTo(bufTo);
        Log.getInstance().trace("SendMail = "  + bdtBatch.getMailTo());
        
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // The subject shows the date as dd/MM/yyyy, appended after the record's title with a
        // space.
        szTitleDate  =  sdf.format(dateGen);

        cenMail.setSubject(bdtBatch.getTitleMailBatchTemplate() + " " + szTitleDate);
        sBodyReport = ((CenOpeResourceBundle)cenRqData.getErrBundle()).getString(key, arg);
		cenMail.setText(sBodyReport);
		
		//Fecha con el formato usado en el nombre del fichero a generar
		SimpleDateFormat sdfFileName = new SimpleDateFormat("yyyyMMdd");
		// szTitleDate is reused here with the compact yyyyMMdd pattern, which goes into the file
		// name.
		szTitleDate  =  sdfFileName.format(dateGen);
		 
		//Buscamos la extensión de la plantilla
		objReportHelper = new CenBdiGenerateReportHelper();
		rBDIBundle = ResourceBundle.getBundle(szBDIBundle, cenRqData.getErrBundle().getLocale());
		// The extension is looked up from the report template's own record through the shared
		// connection.
		stExtension = objReportHelper.extensionPlantilla(lIdDocum, cenRqData.getConn(), rBDIBundle);
		
		
		//En función de la extensión de la plantilla asignamos una extensión u otra 
		if(stExtension != null && !stExtension.equals("")) {
			if(stExtension.equalsIgnoreCase(CenOpePadiSendReportTemplate._XLS)) {
				szFileName  =  bdtBatch.getNameFileBatchTemplate() +" "+ szTitleDate + ".xls"; 
			} else if(stExtension.equalsIgnoreCase(CenOpePadiSendReportTemplate._XLSX)) {
				szFileName  =  bdtBatch.getNameFileBatchTemplate() +" "+ szTitleDate + ".xlsx"; 
			}
		}
		
		Log.getInstance().trace("szFileName = "  + szFileName);
		
        // The workbook bytes are copied into a stream, and the map key becomes the attachment's
        // file name.
        inputStream =  new ByteArrayInputStream(templateExcel.toByteArray());
        hNomBytesDocum.put(szFileName, inputStream);
        
        cenMail.setHNomBytesFich(hNomBytesDocum);
        cenMail.sendMailAttachment();
	}
	
	/**
	 * Public delegate to the batch module's address parser, so this service splits addresses the
	 * same way the batch sender does.
	 */
	public String[] mailBuffTo(CenRqHeaderData cenRqData,String sDirecciones) throws CenBusinessRuleException {
		return CenBdiSendReportTemplateBatch.mailBuffTo(cenRqData, sDirecciones);		
	}


}
