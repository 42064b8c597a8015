/*
 * Sends a compilation notice email for an S6 model, but only when the named query
 * CENSAP_S6MODEL_CHARS_ALARMS_KO returns at least one row for the model. notifyCompilation runs
 * that query on the request's connection and, on a hit, calls sendMailCompilation.
 * sendMailCompilation runs a second named query that yields recipient addresses and model details,
 * builds a plain-text message from bundle labels and sends it. Both queries take user, profile,
 * language and country from the header. Database and query errors in the alarm check become
 * business-rule exceptions, while any failure while gathering mail data or sending the mail is
 * only logged.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.sap.persistence.CensapModelS6;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * S6 Model Helper class
 */
public class CenSapModelS6Helper {

	private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod"; //$NON-NLS-1$
	/**
	 * Used as both the error code name and the bundle key for every SQL or query failure converted
	 * in notifyCompilation.
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase"; //$NON-NLS-1$
	
	/**
	 * 
	 * Notify the compilation of the model
	 * @param header
	 * @param pCensapModelS6
	 * @throws BusinessRuleException
	 */
    public static void notifyCompilation(CenRqHeaderData header, CensapModelS6 pCensapModelS6) throws BusinessRuleException{
    	
		GcqsQuerySystem	qryAlarmsKO = null;
		Vector	vecArgs = null;
	   	Vector vecQueryArgs = null;
		List vecResults = null;
		List vecQueryResult = null;
		ResultSet	rsAlarmsKO = null;
		long lIdModel = 0;
		boolean bNotify = false;
		
		// The model must not be null, since its id is read before the try block; the id is the
		// only query argument.
		lIdModel = pCensapModelS6.getIdModel();
    	
    	try{
			//get alarms KO with the model
			vecQueryArgs = new Vector();
			// The query system takes a vector of argument vectors, one per query in the named set;
			// here there is a single set holding the model id as a string.
			vecArgs = new Vector();
			vecQueryArgs.add(String.valueOf(lIdModel));
			vecArgs.add(vecQueryArgs);
			qryAlarmsKO = new GcqsQuerySystem("CENSAP_S6MODEL_CHARS_ALARMS_KO", vecArgs,
										 header.getUser().getId(),
										 header.getUser().getName(),
										 header.getProfile().getId(),
										 header.getLanguage().getLanguageCode(),
										 header.getCountry().getCountryCode());
			qryAlarmsKO.setConnection(header.getConn());
			qryAlarmsKO.execute();
			// Results are a list with one entry per query, and index 1 of each entry holds its
			// ResultSet.
			vecResults = qryAlarmsKO.getResults();
			
			//if the query returns any row, notify the compilation
			if (vecResults != null){
				vecQueryResult = (List)vecResults.get(0);
				rsAlarmsKO = (ResultSet)vecQueryResult.get(1);
				// Only the first row is checked, because one matching row is enough to trigger the
				// mail.
				if (rsAlarmsKO.next()){
					bNotify = true;
				}
			}
			
			if (bNotify){
				// Mail failures are caught and logged inside sendMailCompilation, so they never
				// make this method throw.
				sendMailCompilation(header, pCensapModelS6);
			}
			
		}catch (SQLException exception){
			Object t_args[] = {exception.toString()};			
			throw Exception_helper.convertToCenBusinessRuleException(exception, 
					-100,
					CEN_ERR_OPERATING_DB,
					((CenSapResourceBundle)header.getErrBundle()).getString(CEN_ERR_OPERATING_DB,t_args));
		} catch (GcqsQuerySystemException exception){
			Object t_args[] = {exception.toString()};			
			throw Exception_helper.convertToCenBusinessRuleException(exception, 
					-100,
					CEN_ERR_OPERATING_DB,
					((CenSapResourceBundle)header.getErrBundle()).getString(CEN_ERR_OPERATING_DB,t_args));
		}
    	finally{
    		// Closing happens in finally so the result set and statements are released on success
    		// and on error. Close failures are only logged, so they don't replace an exception
    		// already being thrown.
    		if (rsAlarmsKO != null){
    			try {
					rsAlarmsKO.close();
				} catch (SQLException exception) {
					Log.getInstance().error(Exception_helper.getStackTrace(exception));
				}
    		}
			if (qryAlarmsKO != null){
				try {
					qryAlarmsKO.closeStatements();
				} catch (SQLException exception) {
					Log.getInstance().error(Exception_helper.getStackTrace(exception));
				}
    		}
		}

    }
	
    /**
     * Sends compilation email
     * 
     * @param header
     * @param pCensapModelS6
     */
    private static void sendMailCompilation(CenRqHeaderData header, CensapModelS6 pCensapModelS6) throws BusinessRuleException {
   	
    		long lIdConf = 0;
    		long lIdModel = 0;
    		boolean bNotify = false;
    		ResourceBundle bundle = null;
    		CenMailHelper mailHelper = null;
    		String[] szBufTo = null;
        String szSubject = null;
        StringBuffer sbMessage = new StringBuffer();
        String szElem = null;
        String szName = null;
        String szType = null;
        String szDate = null;
        String szUser = null;
        
        GcqsQuerySystem	qryNotifCompilation = null;
		Vector	vecArgs = null;
		Vector vecQueryArgs = null;
		List vecResults = null;
		List vecQueryResult = null;
		ResultSet	rsEmailAddresses = null;
		ResultSet rsModelData = null;
		// Collects every EMAIL value from the first result set, then becomes the recipient array.
		List lstEmailAddresses = new ArrayList();

		try {
			lIdConf = pCensapModelS6.getIdConf();
			lIdModel = pCensapModelS6.getIdModel();
			
    		// The header's error bundle supplies the subject, the message labels, and the settings
    		// passed to CenMailHelper.
    		bundle = header.getErrBundle();
        			
			//get the email address to notify
			vecArgs = new Vector();
			// Two argument sets are built: the configuration id first, then the model id. Their
			// order pairs with the results read below, where index 0 gives addresses and index 1
			// gives model data.
			vecQueryArgs = new Vector();
			vecQueryArgs.add(String.valueOf(lIdConf));
			vecArgs.add(vecQueryArgs);
			vecQueryArgs = new Vector();
			vecQueryArgs.add(String.valueOf(lIdModel));
			vecArgs.add(vecQueryArgs);
			qryNotifCompilation = new GcqsQuerySystem("CENSAP_S6MODEL_NOTIF_COMPILATION", vecArgs,
										 header.getUser().getId(),
										 header.getUser().getName(),
										 header.getProfile().getId(),
										 header.getLanguage().getLanguageCode(),
										 header.getCountry().getCountryCode());
			qryNotifCompilation.setConnection(header.getConn());
			qryNotifCompilation.execute();
			vecResults = qryNotifCompilation.getResults();
			
			if (vecResults != null){
				vecQueryResult = (List)vecResults.get(0); 
				rsEmailAddresses = (ResultSet)vecQueryResult.get(1);
				// Every row is added as is, so duplicate addresses are kept. With no rows, bNotify
				// stays false and only a warning is logged.
				while(rsEmailAddresses.next()){
					lstEmailAddresses.add(rsEmailAddresses.getString("EMAIL"));
				}
				if (!lstEmailAddresses.isEmpty()){
					szBufTo = (String[])lstEmailAddresses.toArray(new String[0]);
					bNotify = true;
				}
				
				vecQueryResult = (List)vecResults.get(1);
				// Only the first row of the model data is used, and null columns become empty
				// strings. If there is no row, the five fields stay null.
				rsModelData = (ResultSet)vecQueryResult.get(1);
				if (rsModelData.next()){
					szElem = String_helper.nullToEmpty(rsModelData.getString("ELEM"));
					szName = String_helper.nullToEmpty(rsModelData.getString("NAME"));
					szType = String_helper.nullToEmpty(rsModelData.getString("TIPO"));
					szDate = String_helper.nullToEmpty(rsModelData.getString("FECHA"));
					szUser = String_helper.nullToEmpty(rsModelData.getString("USR"));
				}
			}
            
        	if (bNotify){
        		szSubject = bundle.getString("MailNotifS6Subject"); //$NON-NLS-1$
    			// Each label and its value share one line, each piece is prefixed by a space, and
    			// blocks are separated by a blank line, e.g. " <header>\n\n <elem label>
    			// <elem>\n\n".
    			sbMessage.append(" " + bundle.getString("MailNotifS6MessageHeader")); //$NON-NLS-1$   
    			sbMessage.append("\n\n"); //$NON-NLS-1$  			
    			sbMessage.append(" "+ bundle.getString("MailNotifS6MessageLblElem")); //$NON-NLS-1$ 
    			sbMessage.append(" "+ szElem); //$NON-NLS-1$   			
    			sbMessage.append("\n\n"); //$NON-NLS-1$  			
    			sbMessage.append(" "+ bundle.getString("MailNotifS6MessageLblName")); //$NON-NLS-1$  
    			sbMessage.append(" "+ szName); //$NON-NLS-1$   			
    			sbMessage.append("\n\n"); //$NON-NLS-1$  			
    			sbMessage.append(" "+ bundle.getString("MailNotifS6MessageLblType")); //$NON-NLS-1$   
    			sbMessage.append(" "+ szType); //$NON-NLS-1$  			
    			sbMessage.append("\n\n"); //$NON-NLS-1$  			
    			sbMessage.append(" "+ bundle.getString("MailNotifS6MessageLblDate")); //$NON-NLS-1$  
    			sbMessage.append(" "+ szDate); //$NON-NLS-1$  			
    			sbMessage.append("\n\n"); //$NON-NLS-1$  			
    			sbMessage.append(" "+ bundle.getString("MailNotifS6MessageLblUser")); //$NON-NLS-1$  
    			sbMessage.append(" "+ szUser); //$NON-NLS-1$  
    			sbMessage.append("\n\n"); //$NON-NLS-1$
    			
    			mailHelper = new CenMailHelper(bundle);
    			mailHelper.setBufTo(szBufTo);
    			mailHelper.setSubject(szSubject);
    			mailHelper.setText(sbMessage.toString());
    			mailHelper.sendMail();
    			Log.getInstance().trace("Mail sent."); //$NON-NLS-1$               
            }
        	else{
        		Log.getInstance().warning("There are no addresses to notify."); //$NON-NLS-1$
        	}
        	
        } catch (Exception e) {
            // Catches every exception, including SQL and mail errors, and logs the message built
            // so far instead of rethrowing, so the caller's flag update continues.
            Log.getInstance().error(Exception_helper.getStackTrace(e));
            Log.getInstance().error("Error sending mail: "); //$NON-NLS-1$ 
            Log.getInstance().detail(sbMessage.toString());
        }
        finally {
        		// Each resource is closed separately, so a failure on one still lets the others
        		// close.
        		if (rsEmailAddresses != null){
        			try {
        				rsEmailAddresses.close();
        			} catch (SQLException exception) {
        				Log.getInstance().error(Exception_helper.getStackTrace(exception));
        			}
        		}
        		if (rsModelData != null){
        			try {
        				rsModelData.close();
        			} catch (SQLException exception) {
        				Log.getInstance().error(Exception_helper.getStackTrace(exception));
        			}
        		}
    			if (qryNotifCompilation != null){
    				try {
    					qryNotifCompilation.closeStatements();
    				} catch (SQLException exception) {
    					Log.getInstance().error(Exception_helper.getStackTrace(exception));
    				}
        		}
    		}
    }

}
