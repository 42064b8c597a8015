/*
 * Handles one service request. It loads the message bundle for the request's language and country,
 * reads the profile name through that bundle and takes a pooled connection with auto-commit off.
 * It then validates the request's mandatory fields and hands the request to
 * CenOpeEnvioDIVHelper.actualizarEnvios on that connection. Every Respuesta the helper collects is
 * copied, in order, into the list set on the result. Each handled failure is logged and rethrown
 * as a business exception with code -100 and a localized message, and once a connection was taken
 * the finally block rolls it back and returns it to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.operacion.helper.CenOpeEnvioDIVHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeEnvioDIVResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeEnvioDIVRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeEnvioDIVResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeEnvioDIV implements Service
{

	/**
	 * Error code carried by every exception that the catch blocks in execute throw.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	/**
	 * Auto-commit is off and the finally block rolls back, so anything still uncommitted on the
	 * connection is discarded before the connection goes back to the pool.
	 */
	public Result execute(Request request ) throws BusinessRuleException,
							CenBusinessRuleException
	{
		Pool dbPool = null;
		Connection conn = null;
		CenOpeEnvioDIVResultDOMImpl result = null;
		CenOpeEnvioDIVHelper envioDIVHelper = null;
		List lListaResultados = null;
		int iTotalResultados = 0;
		ICenOpeEnvioDIVResult.ListaRespuestas lListaRespuestasADIV = new ICenOpeEnvioDIVResult.ListaRespuestas();  
		ResourceBundle	errorBundle		= null;
		String DB = null;     
		
		try
		{
		 	Language language = request.getLanguage();
			Country country = request.getCountry();
			// The bundle is loaded first because every catch block below reads its message from
			// errorBundle.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
                            
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
		
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB, getClass().getName());		
		  
			conn.setAutoCommit(false);
		
			ICenOpeEnvioDIVRequest rq = (ICenOpeEnvioDIVRequest)request;
			// Validation runs before the helper is built, so a request that lacks mandatory fields
			// reaches the MissingMandatoryFieldException handler before any update is attempted.
			rq.validateMandatoryFields();	
		
  
			envioDIVHelper = new CenOpeEnvioDIVHelper(conn);

			result = new CenOpeEnvioDIVResultDOMImpl();
		    envioDIVHelper.actualizarEnvios(rq);
     		lListaResultados = envioDIVHelper.get_listaResultados();
		    iTotalResultados = lListaResultados.size();
		    // Each element of the helper's list must be a Respuesta, otherwise the cast throws
		    // ClassCastException.
		    for (int i= 0; i < iTotalResultados; i++)
		    {
			   ICenOpeEnvioDIVResult.ListaRespuestas.Respuesta resultadoActualiz = null;
			   resultadoActualiz = (ICenOpeEnvioDIVResult.ListaRespuestas.Respuesta)lListaResultados.get(i);
			   lListaRespuestasADIV.addRespuesta( resultadoActualiz);
		    }   
		
		    result.setListaRespuestas(lListaRespuestasADIV);
		} 
		catch (SQLException e) 
		{
			Object[] errores = new Object[1];
			errores[0] = e.toString();                                                 
			CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage( e.toString(), e));
			// The SQLException text becomes the single argument of the ErrorWhileOperatingDatabase
			// message. The cast needs the loaded bundle to be a CenOpeResourceBundle, which
			// supplies getString with arguments.
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),
				 _ERROR_BUSSINES_CODE);
		}    
		catch (MissingMandatoryFieldException e) 
		{
			CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage( e.toString(), e));
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),
												_ERROR_BUSSINES_CODE);
		}
		catch (InvalidValueFormatException e)
		{
			CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage( e.toString(), e));
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),
											 _ERROR_BUSSINES_CODE);    
		}       
		

		catch (InvalidResult e) 	
		{
		
		
			String KEY = "InvalidXMLFormat";
			
			// InvalidResult and InvalidRequest both map to the InvalidXMLFormat message and are
			// thrown as CenBusinessRuleException rather than BusinessRuleException.
			String MESSAGE = errorBundle.getString("InvalidXMLFormat");
			throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE,
									    "InvalidXMLFormat", MESSAGE);            
		}
		catch (InvalidRequest e) 	
		{		
			String KEY = "InvalidXMLFormat";
			String MESSAGE = errorBundle.getString("InvalidXMLFormat");			
			throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE,
									    "InvalidXMLFormat", MESSAGE);        
		}    
		

		finally 	
		{
			// DB is checked too because freeConnection needs the profile name under which the
			// connection was taken.
			if (conn != null && DB != null)          
			{
				try
				{
					conn.rollback();
				}
				catch (SQLException e)
				{
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				dbPool.freeConnection(DB, getClass().getName(), conn);          
				conn = null;
			}    
        }
    
		return result;

	}
	
	/**
	 * Base name that execute passes to ResourceBundle.getBundle. The catch blocks cast the loaded
	 * bundle to CenOpeResourceBundle.
	 */
	private final String					_szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private Log                             _logInstance = Log.getInstance();
	
}
