/*
 * Sets one tariff on every concession that matches a tariff history entry. A named query selects
 * the concession ids by region, province and typology, each of which may be "-1" to match any
 * value. Each concession found is read, one rate is set from the history amounts according to the
 * tariff type and, for the CD type, the concession's typology, audit fields are stamped, and the
 * row is updated on the caller's connection. No commit is made here. Query, SQL and corrupted-row
 * failures are logged and rethrown as CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.sap.vc.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcHistTarif;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcession;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenSapConcTarifMassiveUpdateHelper {
	
	/**
	 * Filter value that stands for "all" in region, province and typology.
	 */
	private static final String VALUE_TODOS = "-1";
	/**
	 * Names the query method to run; the next constant names the result set read from it.
	 */
	private static final String _STR_METHOD_GET_CONCESSIONS_HIST = "CENSAP_VC_MET_GET_CONCESSIONS_HIST";
	private static final String _STR_QRY_GET_CONCESSIONS_HIST = "CENSAP_VC_QRY_GET_CONCESSIONS_HIST";
	/**
	 * Separates the timestamp from the exception text in error log lines.
	 */
	private static final String _ERROR_LITERAL = "]: Error [";
	
	private static final String CEN_ERR_OPERATING_DB = new String ("ErrorWhileOperatingDatabase");
	/**
	 * Used only to pick the message text; the exception key stays CEN_ERR_OPERATING_DB.
	 */
	private static final String CORRUPTED_REGISTER = new String ("CorruptedRegister");
	
	  
	/**
	 * Drives the mass update. bBatch decides whether the batch user constant or the header user is
	 * stamped as updater, and sClassName is both the log prefix and the update program.
	 */
	public static void executeMassiveUpdate(CensapVcConcHistTarif pHist,
																					Connection conn,
																					ResourceBundle errorBundle,
																					CenRqHeaderData header,
																					Log logInstance,
																					String sClassName,
																					boolean bBatch)
	throws CenBusinessRuleException
	{
		logInstance.trace ("[" + sClassName + "] Get concessions to modify rates");
		CensapVcConcession pConc = null;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		
		// Each filter value is followed by a flag: "0" when it is VALUE_TODOS (no filtering), "1" otherwise
		Vector vArgumentsList = new Vector();
		// Holds six strings in order: region, flag, province, flag, typology, flag. Example:
		// region "-1", province "X", typology "-1" give ["-1","0","X","1","-1","0"].
		Vector vArgumentsQuery = new Vector();
		vArgumentsQuery.add (pHist.getRegion());
		
		// Each filter getter must return non-null, or equals throws NullPointerException before
		// the query runs.
		if (pHist.getRegion().equals(VALUE_TODOS))
			vArgumentsQuery.add ("0");
		else 
			vArgumentsQuery.add ("1");
		
		vArgumentsQuery.add (pHist.getProvincia());
		
		if (pHist.getProvincia().equals(VALUE_TODOS))
			vArgumentsQuery.add ("0");
		else 
			vArgumentsQuery.add ("1");
		
		vArgumentsQuery.add (pHist.getTipologia());
		
		if (pHist.getTipologia().equals(VALUE_TODOS))
			vArgumentsQuery.add ("0");
		else 
			vArgumentsQuery.add ("1");
		
		// The query system takes a list of argument vectors; here it holds exactly one.
		vArgumentsList.add(vArgumentsQuery);
		
		// The user, profile, language and country from the request header are passed through to
		// the query system.
		querySystem = new GcqsQuerySystem(_STR_METHOD_GET_CONCESSIONS_HIST, vArgumentsList, header.getUser().getId(), 
			header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
			header.getCountry().getCountryCode());
																					
	  // The query runs on the same connection later used for the reads and updates.
	  querySystem.setConnection(conn);
	  
	  try {
	
			querySystem.execute();
			rset = querySystem.getResultSet (_STR_QRY_GET_CONCESSIONS_HIST);
			logInstance.trace ("[" + sClassName + "] Update rates");
		
			while (rset.next()) {
				// The first column of the query result is the concession id.
				long lIdConc = rset.getLong (1);
				pConc = CensapVcConcession.read (conn, lIdConc);
			
				// Ids that read back as null are skipped without error.
				if (pConc != null) {
					updateTarif(pConc, 
												pHist, 
												conn,
												errorBundle,
												logInstance,
							      			sClassName,
							      			bBatch, 
							      			header);
		 		}
		 	}
		} catch (GcqsQuerySystemException ex) {
    	logInstance.error ("[" + new Timestamp (System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
    	// The stack trace of the query failure is kept as the detail of the business exception.
    	throw new CenBusinessRuleException (-100, 
    																			CEN_ERR_OPERATING_DB,
    																			errorBundle.getString(CEN_ERR_OPERATING_DB),
    																			Exception_helper.getStackTrace (ex));
		}catch (java.sql.SQLException ex) {
    	logInstance.error ("[" + new Timestamp (System.currentTimeMillis()).toString() +  _ERROR_LITERAL + ex.toString() + "]");
    	throw new CenBusinessRuleException (-100, 
    																			CEN_ERR_OPERATING_DB,
    																			errorBundle.getString(CEN_ERR_OPERATING_DB),
    																			Exception_helper.getStackTrace (ex));
		}finally{
    	// The result set is closed before the statements; a failure while closing is only logged,
    	// so it does not replace an exception already being thrown.
    	try {
    		if (rset != null) rset.close();
				if (querySystem != null) querySystem.closeStatements();
    	}catch (java.sql.SQLException e) {
    		logInstance.error ("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error al cerrar el query system [" + e.toString() + "]");
    	}
		}
	}
	
  
	/**
	 * Chooses the rate field from the history's tariff type and writes the row. For CD the amount
	 * depends on the concession's typology (A, B or C); BIM, RIV and the additional regional type
	 * always use amount A.
	 */
	private static void updateTarif (CensapVcConcession pConc, 
															     CensapVcConcHistTarif pHist, 
															 		 Connection conn,
															 		 ResourceBundle errorBundle,
															 		 Log logInstance,
															 		 String sClassName,
															 		 boolean bBatch,
															 		 CenRqHeaderData header)
	throws CenBusinessRuleException
	{
		
		String sBatch = null;
		
		try{
		  // Updater name used for both audit user fields when running as batch.
		  sBatch = CenBdiShared.getCteValue ("SAP_BATCH_CONCESSIONS");
		
			if (pHist.getTarifa().equals	(CenBdiShared.getCteValue("SAP_VC_type_rate_CD")))	{
			
				if ((pConc.getTipologia().equals(CenBdiShared.getCteValue("SAP_CAT_TARIFARIA_A")))){
				
					// With a null amount nothing is changed, the audit fields included.
					if (pHist.isNullImportea()){
					}else{							
						pConc.setRateCanPub (pHist.getImportea());
						// In batch mode the batch constant is the updater; otherwise it is the
						// header user's id.
						if (bBatch){
							pConc.setUpdateUser(sBatch);
							pConc.setUpdateUserTarif(sBatch);
						}else{
							pConc.setUpdateUser(String.valueOf(header.getUser().getId()));
							pConc.setUpdateUserTarif(String.valueOf(header.getUser().getId()));
						}
		
						pConc.setUpdateProgram (sClassName);
						pConc.setUpdateDateExtended (new Date (new java.util.Date().getTime()));
					}
				
				}else if (pConc.getTipologia().equals 
																(CenBdiShared.getCteValue("SAP_CAT_TARIFARIA_B"))){
					if (pHist.isNullImporteb()){
					}else{					
						pConc.setRateCanPub (pHist.getImporteb());
						if (bBatch){
							pConc.setUpdateUser(sBatch);
							pConc.setUpdateUserTarif(sBatch);
						}else{
							pConc.setUpdateUser(String.valueOf(header.getUser().getId()));
							pConc.setUpdateUserTarif(String.valueOf(header.getUser().getId()));
						}
		        
						pConc.setUpdateProgram (sClassName);
						pConc.setUpdateDateExtended (new Date (new java.util.Date().getTime()));
					}	
				}else if (pConc.getTipologia().equals 
																(CenBdiShared.getCteValue("SAP_CAT_TARIFARIA_C"))){
					if (pHist.isNullImportec()){
					}else{					
						pConc.setRateCanPub (pHist.getImportec());
						if (bBatch){
							pConc.setUpdateUser(sBatch);
							pConc.setUpdateUserTarif(sBatch);
						}else{
							pConc.setUpdateUser(String.valueOf(header.getUser().getId()));
							pConc.setUpdateUserTarif(String.valueOf(header.getUser().getId()));
						}
		
						pConc.setUpdateProgram (sClassName);
						pConc.setUpdateDateExtended (new Date (new java.util.Date().getTime()));
					}
				}
			}else if (pHist.getTarifa().equals (CenBdiShared.getCteValue("SAP_VC_type_rate_BIM"))){
				if (pHist.isNullImportea()){
				}else{
				
					pConc.setRateOutBim (pHist.getImportea());
					if (bBatch){
						pConc.setUpdateUser(sBatch);
						pConc.setUpdateUserTarif(sBatch);
					}else{
						pConc.setUpdateUser(String.valueOf(header.getUser().getId()));
						pConc.setUpdateUserTarif(String.valueOf(header.getUser().getId()));
					}
		
					pConc.setUpdateProgram (sClassName);
					pConc.setUpdateDateExtended (new Date (new java.util.Date().getTime()));
				}
			
			}else if (pHist.getTarifa().equals (CenBdiShared.getCteValue("SAP_VC_type_rate_RIV"))){
				if (pHist.isNullImportea()){
				}else{					
					pConc.setRateOutCoast (pHist.getImportea());
					if (bBatch){
						pConc.setUpdateUser(sBatch);
						pConc.setUpdateUserTarif(sBatch);
					}else{
						pConc.setUpdateUser(String.valueOf(header.getUser().getId()));
						pConc.setUpdateUserTarif(String.valueOf(header.getUser().getId()));
					}
	
					pConc.setUpdateProgram (sClassName);
					pConc.setUpdateDateExtended (new Date (new java.util.Date().getTime()));
				}	
			}else if (pHist.getTarifa().equals (CenBdiShared.getCteValue("SAP_VC_type_rate_Adic_Reg"))){
				if (pHist.isNullImportea()){
				}else{					
					pConc.setAdditionalRegional(pHist.getImportea());
					if (bBatch){
						pConc.setUpdateUser(sBatch);
						pConc.setUpdateUserTarif(sBatch);
					}else{
						pConc.setUpdateUser(String.valueOf(header.getUser().getId()));
						pConc.setUpdateUserTarif(String.valueOf(header.getUser().getId()));
					}
	
					pConc.setUpdateProgram (sClassName);
					pConc.setUpdateDateExtended (new Date (new java.util.Date().getTime()));
				}	
			}
				
			// The update runs even when no branch matched or the amount was null, writing the row
			// with unchanged fields.
			pConc.update(conn);
		}catch (SQLException ex) {
	  	logInstance.error ("[" + new Timestamp (System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
	  	throw new CenBusinessRuleException (-100, 
																    	CEN_ERR_OPERATING_DB,
																    	errorBundle.getString(CEN_ERR_OPERATING_DB),
																			Exception_helper.getStackTrace (ex));
		} catch (GcgcCorruptedRegisterException ex) {
    	// A corrupted row is reported with the generic database key but the corrupted-register
    	// message.
    	logInstance.error ("[" + new Timestamp (System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
    	throw new CenBusinessRuleException (-100, 
																    	CEN_ERR_OPERATING_DB,
																    	errorBundle.getString(CORRUPTED_REGISTER),
																    	Exception_helper.getStackTrace (ex));
		} 
	}
}
