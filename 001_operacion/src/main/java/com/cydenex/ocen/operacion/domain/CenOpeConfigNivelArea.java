/*
 * Saves a list of level settings for areas. Each data entry either updates an existing
 * configuration row or creates one linked to an element, and all of it runs in one transaction.
 * execute loads a locale bundle, opens a pooled connection with auto-commit off, runs
 * configNivelArea and commits. It maps each checked failure to a BusinessRuleException with code
 * -100 and a bundle message. The errorBundle field is set in execute before any database work and
 * is read by the catch blocks, and whenever a connection was obtained the finally block rolls it
 * back and returns it to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.persistence.CenopeConfigNivelArea;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigNivelAreaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigNivelAreaRequest;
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
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeConfigNivelArea implements Service 
{
    private static final String                 SZBUDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    /**
     * The bundle is loaded first because it also yields the database profile name through
     * CenFilePropertiesHelper, so no connection is requested without it. A BusinessRuleException
     * raised inside configNivelArea is not caught here and propagates unchanged, while the finally
     * block still rolls back.
     */
    public final Result execute(Request request) throws BusinessRuleException
    {
        Result       rs = null;
        Method       method = null;
        Country      country = null;
        Language     language = null;
        Pool         dbPool = null;
        Connection   conn = null;
        String       dB = null;
        
        try 
        {
            rs = new ResultDOMImpl();
            language = request.getLanguage();
            country = request.getCountry();
            method = request.getMethod();
            
			errorBundle = ResourceBundle.getBundle(SZBUDLECLASSNAME, new Locale(language.getLanguageCode(), country.getCountryCode()));
			dB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(dB, getClass().getName());
            conn.setAutoCommit(false);
            // The placeholder result built above is replaced by the one configNivelArea returns.
            // Commit is reached only if every entry was processed without an exception, so a
            // partly written batch is not committed.
            rs = configNivelArea (conn, request);
            conn.commit();
            rs.setMethod(method);
        }
		catch (InvalidRequest e)
		{
			e.printStackTrace();
			LOGINSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + ']');
			// The single format argument is 0 for request failures and 1 for result failures (see
			// the next handler), both under the InvalidXMLFormat key.
			Object[] errores = {new Integer(0)};
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores), -100 );
		}
		catch (InvalidResult e)
		{
			e.printStackTrace();
			LOGINSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + ']');
			Object[] errores = {new Integer(1)};
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores), -100 );
		}
		catch (GcqsQuerySystemException e)
		{
			e.printStackTrace();
			LOGINSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + ']');
			Object[] errores = {e.toString()};
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingQuerySystem", errores), -100 );
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			Object[] errores = {e.toString()};
			LOGINSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + ']');
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100 );
		}
		catch (MissingMandatoryFieldException e)
		{
			e.printStackTrace();
			LOGINSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + ']');
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100 );
		}
		catch (InvalidValueFormatException e)
		{
			e.printStackTrace();
			LOGINSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + ']');
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100 );
		}
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			LOGINSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + ']');
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100 );
		}
        finally
        {
	        if (conn != null)
	        {
	            try
	            {
	                // Runs on every exit. After a failure it discards uncommitted changes; after a
	                // successful commit nothing is pending, so the saved rows are unaffected.
	                conn.rollback();
	            }
	            catch (SQLException e)
	            {
					LOGINSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	            }

	            if ( (conn != null) && (dB != null) )
                {
        			// The connection goes back under the same profile name and class name it was
        			// borrowed with.
        			dbPool.freeConnection(dB, getClass().getName(), conn);
                }
	            
	            conn = null;
	        }
        }

        return rs;
    }
    
    /**
     * Applies each Datos entry of the request in order and returns an empty result object that
     * execute then stamps with the method. Mandatory fields are validated before any row is
     * touched, and with zero entries nothing is read or written. An exception from a read, update
     * or insert stops the loop and is left to execute, which rolls back rows already written.
     */
    private ResultDOMImpl configNivelArea(Connection conn, Request request) throws 
    	InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, 
    	MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException
    {
    	ICenOpeConfigNivelAreaRequest    rq = (ICenOpeConfigNivelAreaRequest) request;
    	ICenOpeConfigNivelAreaRequest.Datos rqDatos = null;
    	CenOpeConfigNivelAreaResultDOMImpl rs = new CenOpeConfigNivelAreaResultDOMImpl();
    	CenopeConfigNivelArea pConfig = null;
    	CenbdeElementos pElem = null;
    	
    	rq.validateMandatoryFields();
    	
    	int iNumberDatos = rq.getDatosCount();
    	
    	for(int i=0; i<iNumberDatos; i++)
    	{
    		rqDatos = rq.getDatos(i);
    		// An entry with a configuration id edits that row; if no row is found for the id, the
    		// entry is skipped without error.
    		if(rqDatos.getIdCenopeConfig() != null)
    		{
    			pConfig = CenopeConfigNivelArea.read(conn, rqDatos.getIdCenopeConfig());
    			if(pConfig != null)
    			{
    				// A missing level is stored as an explicit null instead of keeping the
    				// previous value.
    				if(rqDatos.getNivel() != null)
    				{
    					pConfig.setNivel(rqDatos.getNivel());    					
    				}
    				else
    				{
    					pConfig.setNullNivel();
    				}
    				// Audit columns: the acting user's id as text and the current time.
    				pConfig.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
    				pConfig.setFecHorActExtended( new java.sql.Date(new java.util.Date().getTime()) );
    				pConfig.update(conn);
    			}
    		}
    		else
    		{
    			// Without a configuration id a new row is built for the element. The element must
    			// exist, since its functional name becomes the area name; otherwise the entry is
    			// skipped.
    			pConfig = new CenopeConfigNivelArea();
    			pConfig.setIdSecElementos(rqDatos.getIdSecElementos());
    			pElem = CenbdeElementos.read(conn, rqDatos.getIdSecElementos());
    			if(pElem != null)
    			{
    				pConfig.setNomArea(pElem.getNomFuncional());
    				if(rqDatos.getNivel() != null)
    				{
    					pConfig.setNivel(rqDatos.getNivel());    					
    				}
    				else
    				{
    					pConfig.setNullNivel();
    				}
    				pConfig.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
    				pConfig.setFecHorActExtended( new java.sql.Date(new java.util.Date().getTime()) );
    				// newId runs on the same connection just before insert, inside the open
    				// transaction.
    				pConfig.newId(conn);
    				pConfig.insert(conn);
    			}
    		}
    	}
    	    	
    	return rs;
    }
    /**
     * Locale bundle of the current call, assigned in execute and cast to CenOpeResourceBundle in
     * the catch blocks to format messages.
     */
    private ResourceBundle                    errorBundle = null;
    private static final Log                  LOGINSTANCE = Log.getInstance();
}
