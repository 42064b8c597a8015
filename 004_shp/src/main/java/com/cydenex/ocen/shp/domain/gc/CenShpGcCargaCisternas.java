/*
 * Runs the tank batch CenShpGcCisternasBatch for the requesting user and returns the string it
 * produces inside a CenShpGcBatchManResultDOMImpl. execute first ensures an error bundle exists,
 * then loadAttributes copies the user, locale and profile into instance fields that execute reads
 * when starting the batch. Every failure except an existing BusinessRuleException is rethrown as a
 * BusinessRuleException carrying the ErrorBatchCisternas text, the cause message in parentheses
 * and CenShpShared.ERROR_CODE.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcCisternasBatch;
import com.cydenex.ocen.shp.servlets.gc.CenShpGcBatchManResultDOMImpl;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.log.Log;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * <p>Description: Carga de Cisternas</p>
 */

public class CenShpGcCargaCisternas implements Service {
    
	public String toString(){
      return ObjectAnalyzer.toString(this, false, true);
    }
	
	public Result execute(Request rq) throws BusinessRuleException {

		_log.trace("<--- Begin CenShpGcCisternas --->");

		//Inici. variables 
	    CenShpGcBatchManResultDOMImpl 		rs 						= null; 
	    String 					strRows						= "";
	    // Default-locale bundle, so the catch blocks have text even if loadAttributes fails. It is
	    // set only while still null, and loadAttributes replaces it with the request-locale
	    // bundle.
	    if (_errorBundle == null) _errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", Locale.getDefault());
	    try {
	        //Creacio del resultat
	    	rs = new CenShpGcBatchManResultDOMImpl();
	        //Load attributes
	        loadAttributes(rq);	        
	        //Inici de la classe de business
	        CenShpGcCisternasBatch batch = new CenShpGcCisternasBatch();
	        // Of the loaded fields, only the user id, language and country reach the batch.
	        strRows = batch.start(_userId,_strLanguage,_strCountry);
	        //Retornem el resultat
	        rs.setReturned(strRows);
			_log.trace("<--- End CenShpGcCisternas --->");
	        return rs;
	    }catch(IllegalArgumentException e){
	    	_log.error(e.toString());
	    	e.printStackTrace();
	    	throw new BusinessRuleException(_errorBundle.getString("ErrorBatchCisternas")+" ("+e.getMessage()+")",CenShpShared.ERROR_CODE);
	    }catch(InvalidResult e){
	    	_log.error(e.toString());
	    	e.printStackTrace();
	    	throw new BusinessRuleException(_errorBundle.getString("ErrorBatchCisternas")+" ("+e.getMessage()+")",CenShpShared.ERROR_CODE);
	    }catch(InvalidRequest e){
	    	_log.error(e.toString());
	    	e.printStackTrace();
	    	throw new BusinessRuleException(_errorBundle.getString("ErrorBatchCisternas")+" ("+e.getMessage()+")",CenShpShared.ERROR_CODE);
	    }catch(BusinessRuleException be){
	    	_log.error(be.toString());
	    	be.printStackTrace();
	    	// Already in the expected form, so it is logged and rethrown without wrapping.
	    	throw be;
	    }catch(Exception e){
	    	_log.error(e.toString());
	    	e.printStackTrace();
	    	// Catches everything else, including runtime exceptions; for a cause message "x", the
	    	// text becomes the bundle text followed by " (x)".
	    	throw new BusinessRuleException(_errorBundle.getString("ErrorBatchCisternas")+" ("+e.getMessage()+")",CenShpShared.ERROR_CODE);
	    }
	}

	
	private void loadAttributes(Request rq) throws InvalidRequest {
		_userId           = rq.getUser().getId();
        _strUserName      = rq.getUser().getName();
        _strCountry       = rq.getCountry().getCountryCode();
        _strLanguage      = rq.getLanguage().getLanguageCode();
        _profileId        = rq.getProfile().getId();
        _errorBundle      = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
                new Locale(_strLanguage,_strCountry));		
	}	
	
	/**
	 * Instance state filled by loadAttributes on each execute call and read afterwards within
	 * execute.
	 */
	private Log         _log 					= Log.getInstance();
	private long        _userId               	= 0;
    private String      _strUserName          	= null;
    private String      _strCountry           	= null;
    private String      _strLanguage          	= null;
    private long        _profileId            	= 0;
    private ResourceBundle      _errorBundle      = null;
    
}
