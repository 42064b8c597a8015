/*
 * Answers a filtered lookup of configuration type descriptions. execute loads the locale bundle,
 * derives the database profile from it and borrows a pooled connection with auto-commit off. It
 * wraps the request and connection in CenOpeRqHeaderData and hands them to
 * CenOpeConfigPtccTiposDescHelper.selectListOfRegisters, returning that result as is. No commit or
 * rollback is issued, and the finally block releases the connection when both it and the profile
 * name are set.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeConfigPtccTiposDescHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFiltroDescRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

 
public class CenOpeConfigPtccTiposDesc implements Service 
{

	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	private Log   logInstance = Log.getInstance();
    public Result execute(Request request)
    throws  BusinessRuleException, 
    		InvalidResult, 
    		InvalidRequest
    {
    	int           iopcion = -1;
    	int           iret = 0;
        Result        rs   = null;
        Language      language = request.getLanguage();
        Country       country = request.getCountry();
        Method        method = request.getMethod();
        String        methodName = null;
        String        DB = null;
        ResourceBundle errorBundle = null;
        // The cast runs before the try, so a request of another type fails with a
        // ClassCastException that none of the handlers below convert.
        ICenOpePtccFiltroDescRequest   pFiltroDesc  = (ICenOpePtccFiltroDescRequest)request;
        Pool          dbPool = null;
        Connection    conn   = null;

        try
        {
            errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

            DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(DB, getClass().getName());
            conn.setAutoCommit(false);

            methodName = method.getMethodName();
            CenOpeRqHeaderData data = new CenOpeRqHeaderData( request, conn );
            // The request serves both as the source of the header data and as the filter passed to
            // the helper.
            rs = CenOpeConfigPtccTiposDescHelper.selectListOfRegisters(data, pFiltroDesc);
            
            return rs;

        } 
		
		catch (IllegalArgumentException e) 
		{
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(( (CenOpeResourceBundle)errorBundle ).getString("NonValidHoursOrMinutes"), -100 );
		}		
        catch (BusinessRuleException e) 
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw e;
        }
	    catch (SQLException e)
	    {
	       		Object[] errores = {e.toString()};
	       		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	       		throw new BusinessRuleException( ( (CenOpeResourceBundle)errorBundle ).getString("ErrorWhileOperatingDatabase", errores), -100 );
	    }
	    catch (Exception e) 
		{
			Object[] errores = {e.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException("Error!!!" , -100 );
		}
	    finally
	    {
		    // Runs whether the lookup returned or threw; both the connection and the profile name
		    // must be present to hand the connection back.
		    if (conn != null && DB != null) 
		    { 
				dbPool.freeConnection(DB, getClass().getName(), conn); 
		    }
			conn = null;
	    }
    }
}
