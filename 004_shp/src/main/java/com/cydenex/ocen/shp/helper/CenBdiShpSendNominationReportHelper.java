/*
 * Sends a prepared nomination report by mail and turns mail failures into business errors.
 * sendNomination logs a trace line, then passes the recipients, report, sender, subject and
 * description from the data object to UtilReport.sendInforme. On failure it logs an error line.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.UtilReport;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.FileNotFoundException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

public class CenBdiShpSendNominationReportHelper {
    /**
     * A local logger in sendNomination shadows this field.
     */
    Log logInstance = Log.getInstance(); 
	
	public void sendNomination(CenRqHeaderData _header, CenBdiShpSendNominationReportData infVigenteData, ResourceBundle errorBundle) throws BusinessRuleException {
		Log logInstance = null;
		
		logInstance = Log.getInstance();
		logInstance.trace("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: estoy en el helper");
		
		Vector destinatarios = infVigenteData.getDestinatarios();
		
		try {
			UtilReport.sendInforme(destinatarios, infVigenteData.getInforme(), infVigenteData.getFrom(), infVigenteData.getAsunto(), infVigenteData.getDescripcion());
	    } catch (FileNotFoundException e) {
	    	logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString() +"]: Error ["+e.toString()+"]");
	    	// Each failure maps to a message from the error bundle, which must be a
	    	// CenBdiResourceBundle for the cast to succeed, and always uses code -100.
	    	throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString("FileNotFound"), -100L);
	    } catch (AddressException e) {
	    	logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString() +"]: Error ["+e.toString()+"]");
		    throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString("WrongEmailAddress"), -100L);
	    } catch (MessagingException e) {
	       	logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString() +"]: Error ["+e.toString()+"]");
		    throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString("MailNotSent"), -100L);
		}				
 		return;
	}	
}
