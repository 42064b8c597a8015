/*
 * Sends each recipient of the SAP_SISMI_MAIL_LIST mail concept a notice that the file format
 * changed, one message per address. changeFileFormat finds the concept row and collects the
 * e-mails of recipients flagged to receive mail. For each address it loads that recipient's bundle
 * from CenSapSismiDataHelper.getResourceBundleUser. It then builds the subject and a three-part
 * body, and sends them through CenMailHelper.sendMailAttachment with an empty attachment table.
 * SQL and business-rule errors become CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtCorreoConceptos;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoDestinatarios;
import com.cydenex.ocen.sap.domain.CenSapBatchSessionObject;
import com.cydenex.ocen.sap.persistence.CensapSismiAreas;
import com.cydenex.ocen.sap.persistence.CensapSismiPortals;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.servlets.BusinessRuleException;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

/**
 * Se encarga de informar por mail a los destinatarios de sismi
 * del cambio de formato de fichero. 
 *  
 */
public class CenSapChangeFileFormat {
	
	/** Constantes de mensajes a enviar por mail**/
	private static final String _SISMI_SUBJECT_CHANGE_FORMAT = "SismiSubjChangeFormat";
    private static final String _SISMI_MESSAGE_CHANGE_FORMAT_1 = "SismiMessChangeFormat_1";
    private static final String _SISMI_MESSAGE_CHANGE_FORMAT_2 = "SismiMessChangeFormat_2";
    /**
     * The third body part reuses the text stored under SismiMessUnavailable_5.
     */
    private static final String _SISMI_MESSAGE_CHANGE_FORMAT_3 = "SismiMessUnavailable_5";
    private static final String _SISMI_MAIL_LIST = "SAP_SISMI_MAIL_LIST";	
	
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_SEND_MAIL_ERROR = "MessagingError";	
	
	/**
	 * Two of these between body parts leave a blank line in the mail.
	 */
	private static final String _SALTO_LINEA_WIN = "\r\n";	

    public static void changeFileFormat(
            CenSapBatchSessionObject batchSessionObject,
            CensapSismiPortals sismiPortals, CensapSismiAreas sismiAreas)
            throws CenBusinessRuleException 
    {
    	CenMailHelper objMail = null;
		String [] bufTo = null;		
		String sMensaje = null;
        String sSubject = null;
        StringBuffer sbMensaje = new StringBuffer();	
        List lisCorreoConceptos =null;
		List lisCorreoDesti=null;
		CenbdtCorreoDestinatarios objCenbdtCorreoDestinatarios=null;
		CenbdtCorreoConceptos objCenbdtCorreoConceptos=null;
		// Error messages use this session bundle only until the first recipient is processed.
		// After that they use the bundle of the last recipient loaded.
		CenSapResourceBundle errorBundle = (CenSapResourceBundle) batchSessionObject.getResourceBundle();
        
        try
        {
            //Buscamos la lista de destinatarios de correo para el proceso de sismi.
        	lisCorreoConceptos = CenbdtCorreoConceptos.search(batchSessionObject.getConnection(),
					"TIPO_CONCEPTO = 'SAP_SISMI_MAIL_LIST'", null); 
			// When no concept row exists, bufTo stays null and the send loop does nothing.
			if (!lisCorreoConceptos.isEmpty()) {
				objCenbdtCorreoConceptos = (CenbdtCorreoConceptos) lisCorreoConceptos.get(0);

				lisCorreoDesti = CenbdtCorreoDestinatarios.search(batchSessionObject.getConnection(),
						"ID_CORREO_CONCEPTOS = '"+ objCenbdtCorreoConceptos.getIdCorreoConceptos()+ "'", null);
				
				// The array is sized to all recipients, so unflagged ones leave trailing null
				// slots. For example, three recipients with the second unflagged gives [a, c,
				// null].
				bufTo = new String[lisCorreoDesti.size()];
				int j=0;
				for (int i = 0; i < lisCorreoDesti.size(); i++) {
					objCenbdtCorreoDestinatarios = (CenbdtCorreoDestinatarios) lisCorreoDesti.get(i);
					if (objCenbdtCorreoDestinatarios.getEnviar()) {
						bufTo[j] = objCenbdtCorreoDestinatarios.getEmail();
						j++;
					}
				}				
			}	
			
			//Enviamos un mail a cada destinatario			
			for (int i = 0; bufTo != null && i < bufTo.length; i++) {
				// posiciones sin destinatario (no marcados para enviar)
				if (bufTo[i] == null) {
					continue;
				}
				// One address per mail, so each recipient gets the text in their own language.
				String[] sendOne = { bufTo[i]};			
				sbMensaje = new StringBuffer();

	            // The portal's short URL is substituted into the subject and the first paragraph.
	            Object[] arg = {CenSapSismiDataHelper.getUrlShort(sismiPortals.getUrlPortals())};
	            
	            
	            //Mail en el idioma del usuario
	            errorBundle =
	    			CenSapSismiDataHelper.getResourceBundleUser(
	    				batchSessionObject,
	    				bufTo[i],
	    				null,
	    				sismiPortals,
	    				sismiAreas);
				
	            //Variables de idioma del usuario
	            sSubject = errorBundle.getString(_SISMI_SUBJECT_CHANGE_FORMAT,arg);
	            
	            
	            sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_CHANGE_FORMAT_1, arg)+
	                    _SALTO_LINEA_WIN+_SALTO_LINEA_WIN);
	            sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_CHANGE_FORMAT_2)+
	                    _SALTO_LINEA_WIN+_SALTO_LINEA_WIN);
	            sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_CHANGE_FORMAT_3));
	            
	            sMensaje = new String(sbMensaje.toString());
	            
	            objMail = new CenMailHelper(errorBundle);
	        
	            objMail.setBufTo(sendOne);
	            objMail.setSubject(sSubject);
	            objMail.setText(sMensaje);
	            // An empty table means the mail goes through sendMailAttachment with no files.
	            objMail.setHNomBytesFich(new Hashtable());
	            objMail.sendMailAttachment();        
            }		            		
        }
        catch(SQLException e)
        {
            // The message comes from errorBundle, which may be a recipient's bundle rather than
            // the session one.
            throw new CenBusinessRuleException(
	                    -100,
	                    _KEY_DATABASE_ERROR,
	                    errorBundle.getString(_KEY_DATABASE_ERROR),
						Exception_helper.getStackTrace(e));
        }
        catch(BusinessRuleException e)
        {
            throw new CenBusinessRuleException(
	                    -100,
	                    _KEY_SEND_MAIL_ERROR,
	                    errorBundle.getString(_KEY_SEND_MAIL_ERROR),
                        Exception_helper.getStackTrace(e));        	
        }
        
    }
}
