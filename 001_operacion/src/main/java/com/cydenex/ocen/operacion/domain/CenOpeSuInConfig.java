/*
 * Applies a batch of per-item indicator updates from a request to one of two configuration record
 * sets, chosen by the invoked method name. execute takes a pooled connection with auto-commit off,
 * dispatches to CenOpeSuInConfigFields or CenOpeSuInConfigStates, and commits. Each of those
 * copies every request Parametro (id, indicativo, optimist lock) into a data object and hands the
 * list to CenOpeSuInConfigHelper. Known checked exceptions become business-rule exceptions with
 * code -100 and localized messages. In every case the connection is rolled back and returned in
 * finally, and the helper's boolean is wrapped in the SuInConfig result element.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenOpeSuInConfigFieldsData;
import com.cydenex.ocen.operacion.persistence.CenOpeSuInConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeSuInConfigStatesData;
import com.cydenex.ocen.operacion.servlets.CenOpeSuInConfiguracionInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSuInConfiguracionOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInConfiguracionInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInConfiguracionOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeSuInConfig 
	implements Service 
{
	// Name of the bundle class containing the error messages
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
			// Instance of the logger class
	private Log logInstance = Log.getInstance();
	/**
	 * Returns a result whose SuInConfig flag is the helper's boolean; if the method name matches
	 * neither known name, no helper runs and the flag stays false.
	 */
	public Result execute (Request request) throws	InvalidRequest, 
													BusinessRuleException, InvalidResult
	{
		String 	methodName 	= null, // Name of the called method
					DB 					= null;
		boolean lb_rc = false;
		ResourceBundle errorBundle = null;
		Language language = request.getLanguage();
		Country  country  = request.getCountry();
		Method 	method 		= request.getMethod();	// Get the method that has been invoked
		Pool 	dbPool 		= null; // Database pool
		Connection con 		= null; // Database connection
		try
		{
			// Retrieve the ResourceBundle to handle the error messages
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			
			// The profile name selects which database the pool connects to, and the same name is
			// needed in finally to hand the connection back.
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
      dbPool = Pool.getInstance(); // Get pool isntance
      con = dbPool.getConnection(DB, this.getClass().getName() );
      // Auto-commit is off so all rows written by the helper form one transaction that is
      // committed or rolled back as a whole.
      con.setAutoCommit(false);
			// Get the name of the mehtod
			methodName = method.getMethodName();
			// 	Store the result of the invoked method
			if(methodName.equals("CenOpeSuInConfigFields")) lb_rc = CenOpeSuInConfigFields(request, con );
			else if(methodName.equals("CenOpeSuInConfigStates")) lb_rc = CenOpeSuInConfigStates(request, con );
			// Reached only when the chosen method returned normally; any exception skips the
			// commit, and the rollback in finally discards partial writes.
			con.commit();
		}catch(InvalidRequest ex) {
			// Each catch maps one checked failure to a business-rule exception with code -100 and
			// a localized message; only the SQL case passes the exception text as a message
			// argument.
			throw new CenBusinessRuleException(-100, "MissingMandatoryFieldInRequestXML",((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"));
		}catch(SQLException ex) {
			Object errores[] = {ex.toString()};
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase",((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",errores));
		}catch (InvalidValueFormatException ivfe) {
			throw new CenBusinessRuleException(-100, "InvalidRequestXMLFormat",((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"));
		}catch (GcqsQuerySystemException gsre) {
		  // The query-system failure is logged with a timestamp before being replaced by the
		  // generic database message, so the original detail survives only in the log.
		  logInstance.error('['+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" + gsre.toString() + ']');  
		  throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100);  
	  }catch(MissingMandatoryFieldException e) {
		  throw new CenBusinessRuleException(-100, "MissingMandatoryFieldInRequestXML",((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"));
    }catch( GcgcCorruptedRegisterException rlce ) {             
  		// Reported to the client with the RegisterWasModified message.
  		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
  	}finally {
		  // After a successful commit the rollback has nothing left to undo; after a failure it
		  // discards uncommitted writes. DB must be set because freeing needs the profile name the
		  // connection was taken under.
		  if(con != null && DB != null) {
		    try {
		      con.rollback();
		    } catch (SQLException e) {
		      Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		    }
		    dbPool.freeConnection(DB, this.getClass().getName(), con);
		  }
		  con = null;
	  }
		// Built after finally, so it is reached only when no exception escaped; lb_rc is still
		// false if neither method name matched.
		ICenOpeSuInConfiguracionOutResult.SuInConfig  suinConfing = new ICenOpeSuInConfiguracionOutResult.SuInConfig ();
		 suinConfing.setResult(lb_rc);
		 //Generates the Result/DOM object
		CenOpeSuInConfiguracionOutResultDOMImpl result = new CenOpeSuInConfiguracionOutResultDOMImpl();
		 result.setSuInConfig(suinConfing);
		 return result;
	}
	
	/**
	 * Copies each Parametro into a states record, with the indicator stored as IndRelatorio, and
	 * passes the whole list to setConfigStates with a header built from the request and
	 * connection.
	 */
	private boolean CenOpeSuInConfigStates(Request request, Connection con)
      throws InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException
  {
    int                  i;
    int                  size;
    CenOpeRqHeaderData   header = new CenOpeRqHeaderData( request, con );
	ICenOpeSuInConfiguracionInRequest.Parametro configRequest;
	
	CenOpeSuInConfiguracionInRequestDOMImpl configRq = 
		(CenOpeSuInConfiguracionInRequestDOMImpl)request;
    // Validation runs before any parameter is read, so a missing mandatory field fails the call
    // before anything is written.
    configRq.validateMandatoryFields();
    size = configRq.getParametroCount();
    
    // Capacity equals the parameter count; with zero parameters the helper receives an empty list.
    ArrayList configStateList = new ArrayList( size );
    for(i = 0; i < size; i++) {
    	CenOpeSuInConfigStatesData data = new CenOpeSuInConfigStatesData();
    	configRequest = configRq.getParametro(i);
    	data.setIdSuinConfigEstados(configRequest.getId());
    	data.setIndRelatorio(configRequest.getIndicativo());
    	// The client's lock value is carried unchanged on each record handed to the helper.
    	data.setOptimistLock(configRequest.getOptimistLock());
    	configStateList.add(data);
    }
    CenOpeSuInConfigHelper helper = new CenOpeSuInConfigHelper();
    //Get the result
    return helper.setConfigStates( con, header, configStateList );
  }

	/**
	 * Same shape as CenOpeSuInConfigStates, but the indicator is stored as IndObligatorio and the
	 * list goes to setConfigFields.
	 */
	private boolean CenOpeSuInConfigFields(Request request, Connection con)
      throws InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException
  {
    int                  i;
    int                  size;
    CenOpeRqHeaderData   header = new CenOpeRqHeaderData( request, con );
    ICenOpeSuInConfiguracionInRequest.Parametro configRequest;
    CenOpeSuInConfiguracionInRequestDOMImpl configRq = 
    	(CenOpeSuInConfiguracionInRequestDOMImpl)request;
    
    configRq.validateMandatoryFields();
    size = configRq.getParametroCount();
    
    ArrayList configFieldList = new ArrayList( size );
    for(i = 0; i < size; i++) {
    	CenOpeSuInConfigFieldsData data = new CenOpeSuInConfigFieldsData();
    	configRequest = configRq.getParametro(i);
    	data.setIdSuinConfigCampos(configRequest.getId());
    	data.setIndObligatorio(configRequest.getIndicativo());
    	data.setOptimistLock(configRequest.getOptimistLock());
    	configFieldList.add( data );
    }
    CenOpeSuInConfigHelper helper = new CenOpeSuInConfigHelper();
    //Get the result
    return helper.setConfigFields( con, header, configFieldList  );
  }	
	
	
}
