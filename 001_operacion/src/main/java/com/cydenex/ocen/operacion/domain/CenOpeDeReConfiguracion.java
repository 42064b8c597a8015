/*
 * Runs one of three configuration updates for the request's method name and returns the result
 * wrapped for that method. execute owns the database work: it gets a pooled connection with
 * auto-commit off, passes it and the error bundle to the chosen handler, commits, and always rolls
 * back and frees the connection in finally. Each handler validates the request, builds
 * CenOpeDeReConfigData, calls the matching CenOpeDeReConfigHelper update, and returns a result
 * whose value is true. Failures reach the caller as a BusinessRuleException with code -100 and a
 * localized message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeDeReConfigData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeReConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeConfiguracionDescargoRedResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeReSetConfigResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfiguracionDescargoRedRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfiguracionDescargoRedResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeReSetConfigResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeReSetEstadosRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.ObjectAnalyzer;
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
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeDeReConfiguracion implements Service
{
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	public CenOpeDeReConfiguracion()
	{
	}

	public Result execute(Request request)
		throws BusinessRuleException, InvalidResult, InvalidRequest
	{
		Result rs = null;
		Language language = request.getLanguage();
		Country country = request.getCountry();
		Method method = request.getMethod();
		String methodName = null;
		String sDB = null;		
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
		
		try
        {
			// The bundle is loaded first because every catch block below casts it to
			// CenOpeResourceBundle to build its error message.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));			
			// The database profile name comes from the bundle. A non-null sDB is also what lets
			// the finally block release the connection under the same profile.
			sDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(sDB, this.getClass().getName());
			// With auto-commit off, a handler's updates form one transaction. An exception skips
			// the commit, and the rollback in finally discards any partial changes.
			conn.setAutoCommit(false);
			methodName = method.getMethodName();
			
			// Names are compared exactly and case-sensitively. The two state setters use the
			// spelling "Dere", and the descargo method uses "DeRe", so callers must match each
			// spelling.
			if (methodName.compareTo("CenOpeDeReConfiguracionDescargoRed") == 0)
			{
				// Ejecutar el método correspondiente
				rs = cenOpeDeReConfiguracionDescargoRed(request, conn, errorBundle);
			}
			
			if (methodName.compareTo("CenOpeDereConfigSetEstadosInstalacion") == 0)
			{
				// Ejecutar el método correspondiente
				rs = cenOpeDereSetEstadosInstalacion(request, conn, errorBundle);
			}
			
			if (methodName.compareTo("CenOpeDereConfigSetEstadosDespacho") == 0)
			{
				// Ejecutar el método correspondiente
				rs = cenOpeDereSetEstadosDespacho(request, conn, errorBundle);
			}
			
			// This is reached only when the handler returned without throwing, so only complete
			// updates are committed.
			conn.commit();
        } 
		 catch(MissingMandatoryFieldException e)
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100L);
        }
        catch(InvalidValueFormatException e)
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100L);
        }
		catch(IllegalArgumentException e)
		{
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NonValidHoursOrMinutes"), -100L);
		}
		 catch (BusinessRuleException e)
		 {
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
			 throw e;
		 }
     catch (GcqsQuerySystemException e) 
     {
         _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
     }
	 	 catch(SQLException e)
        {
            Object[] errores = {e.toString()};
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        }

        finally
        {
            // After a successful commit the rollback has nothing left to undo. After a failure it
            // removes the uncommitted work. Auto-commit is restored before the connection goes
            // back to the pool.
            if(conn != null && sDB != null)
            {
                try
                {
                    conn.rollback();
                    conn.setAutoCommit(true);
                }
                catch(SQLException e)
                {
                    _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
                }
                // The connection is released with the same profile and class name that were used
                // to obtain it.
                dbPool.freeConnection(sDB, this.getClass().getName(), conn);
            }

            conn = null;
        }
		// The request's Method is copied onto the result, whichever handler produced it.
		rs.setMethod(method);
		return rs;
	}
	
	/**
	 * This is the base name of the message bundle, which is resolved per request for the request's
	 * language and country.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private Log _logInstance = Log.getInstance();

	/**
	 * Handles CenOpeDeReConfiguracionDescargoRed. The header is built from the request and
	 * connection before the request is cast and validated. A false return from setConfig is
	 * reported as ColumnNotFound, and a modified-register exception becomes RegisterWasModified. A
	 * missing mandatory field propagates up to execute, which maps it to its own message.
	 */
	private static Result cenOpeDeReConfiguracionDescargoRed(Request request, Connection con, ResourceBundle errorBundle)
	throws BusinessRuleException, InvalidRequest, InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException {
		ICenOpeConfiguracionDescargoRedRequest configRequest = null;
		CenOpeDeReConfigData data = null;
		ICenOpeConfiguracionDescargoRedResult.Set rsValue = null;
		CenOpeConfiguracionDescargoRedResultDOMImpl rs = null;

		try
		{
			// The header is built on the caller's connection, so any reads it makes share the
			// transaction that execute later commits or rolls back.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);
			configRequest = (ICenOpeConfiguracionDescargoRedRequest) request;
			configRequest.validateMandatoryFields();		
			data = new CenOpeDeReConfigData(configRequest);

			// Actualizar la configuracion de descargo de red
			if (CenOpeDeReConfigHelper.setConfig(con, data, header) == false)
			{
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString ("ColumnNotFound"), -100L);
			}

			rsValue = new ICenOpeConfiguracionDescargoRedResult.Set();
			rsValue.setValue(true);
			rs = new CenOpeConfiguracionDescargoRedResultDOMImpl();
			rs.setSet(rsValue);
		}
		catch(GcgcCorruptedRegisterException e)
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);
		}
		catch(SQLException e)
		{
			Object[] errores = {e.toString()};
			// SQL errors are translated here, inside the handler, so the connection-level
			// SQLException catch in execute never sees them.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
		
		return rs;
	}
	
	/**
	 * Works like the descargo handler, but the request type is ICenOpeDeReSetEstadosRequest and
	 * the update is setEstadosInstalacion. Its false return and exceptions map to the same message
	 * keys.
	 */
	private static Result cenOpeDereSetEstadosInstalacion(Request request, Connection con, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, InvalidResult, InvalidValueFormatException,
		MissingMandatoryFieldException, GcqsQuerySystemException 
	{
		ICenOpeDeReSetEstadosRequest estadoRequest = null;
		CenOpeDeReConfigData data = null;
		ICenOpeDeReSetConfigResult.Set rsValue = null;
		CenOpeDeReSetConfigResultDOMImpl rs = null;

		try
		{
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);
			estadoRequest = (ICenOpeDeReSetEstadosRequest) request;
			estadoRequest.validateMandatoryFields();
			data = new CenOpeDeReConfigData(estadoRequest);

			// Actualizar los estados de instalacion
			if (CenOpeDeReConfigHelper.setEstadosInstalacion (con, data, header) == false)
			{
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString ("ColumnNotFound"), -100L);
			}

			rsValue = new ICenOpeDeReSetConfigResult.Set();
			rsValue.setValue(true);
			rs = new CenOpeDeReSetConfigResultDOMImpl();
			rs.setSet(rsValue);
		}
		catch(GcgcCorruptedRegisterException e)
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);
		}
		catch(SQLException e)
		{
			Object[] errores = {e.toString()};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
		
		return rs;
	}
	
	/**
	 * Same flow and request type as the installation-state handler, but the update is
	 * setEstadosDespacho. Both handlers return a CenOpeDeReSetConfigResultDOMImpl set to true.
	 */
	private static Result cenOpeDereSetEstadosDespacho(Request request, Connection con, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, InvalidResult, InvalidValueFormatException,
		MissingMandatoryFieldException, GcqsQuerySystemException {
		ICenOpeDeReSetEstadosRequest estadoRequest = null;
		CenOpeDeReConfigData data = null;
		ICenOpeDeReSetConfigResult.Set rsValue = null;
		CenOpeDeReSetConfigResultDOMImpl rs = null;

		try
		{
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);
			estadoRequest = (ICenOpeDeReSetEstadosRequest) request;
			estadoRequest.validateMandatoryFields();
			data = new CenOpeDeReConfigData(estadoRequest);

			// Actualizar los estados de despacho
			if (CenOpeDeReConfigHelper.setEstadosDespacho (con, data, header) == false)
			{
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString ("ColumnNotFound"), -100L);
			}

			rsValue = new ICenOpeDeReSetConfigResult.Set();
			rsValue.setValue(true);
			rs = new CenOpeDeReSetConfigResultDOMImpl();
			rs.setSet(rsValue);
		}
		catch(GcgcCorruptedRegisterException e)
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);
		}
		catch(SQLException e)
		{
			Object[] errores = {e.toString()};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
		
		return rs;
	}
}
