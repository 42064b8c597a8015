/*
 * Dispatches insert, update and delete requests for an "accion" through one service entry point.
 * execute loads the locale bundle from the request's language and country and takes the database
 * profile name from it. It opens a pooled connection with auto-commit off and routes by method
 * name to one of three private methods. Each method validates its typed request, builds header and
 * data objects, and calls CenOpeSeCoAccionHelper. After the call the connection is committed. The
 * finally block rolls back and frees the connection on every path, and the catch blocks map
 * library exceptions to BusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenOpeSeCoAccionData;
import com.cydenex.ocen.operacion.persistence.CenOpeSeCoAccionHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeSeCoDeleteAccionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSeCoInsertAccionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSeCoUpdateAccionRequestDOMImpl;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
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
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeSeCoAccion implements Service{
	
	/**
	 * Base name for ResourceBundle.getBundle; the catch blocks cast the loaded bundle to
	 * CenOpeResourceBundle to use its getString overload with arguments.
	 */
	private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private static Log logInstance = Log.getInstance();
	
	/*************************************************************
	 * Este metodo es invocado cuando desde el presentador del    *
	 * servicio se ha generado correctamente el request.          *
	 *************************************************************/
	public Result execute(Request request)
		throws BusinessRuleException
	{
		// Replaced by an empty ResultDOMImpl at the start of the try, which is what gets returned
		// when the method name matches none of the three operations.
		Result rs = null; 
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		
		ResourceBundle errorBundle = null;

		Pool dbPool = null;
		Connection conn = null;
		String DB = null;
		
		try
		{
			//Generación del objeto Result.
			rs = new ResultDOMImpl();
			
			//Obtener el idioma y el país.
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			
			//Agarrar el fichero de bundle.
			errorBundle = ResourceBundle.getBundle(
			_szBundleClassName,
			new Locale(language.getLanguageCode(), country.getCountryCode()));
						
			//Agarrar el fichero que indica la base de datos.
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			
			//Obtener pool y conexión.
			dbPool = Pool.getInstance();
			// The connection is requested under the DB profile and this class's name, and the same
			// pair is used in finally to return it to the pool.
			conn = dbPool.getConnection(DB, this.getClass().getName());
			// Auto-commit is disabled so all work done by the chosen operation is committed
			// together below or discarded by the rollback in finally.
			conn.setAutoCommit(false);
			
			methodName = method.getMethodName();

			// Names must match exactly; since they differ, at most one branch runs, and an unknown
			// name commits an untouched connection and returns the empty result.
			if (methodName.compareTo("CenOpeSeCoInsertAccion") == 0) {
				rs = insertAccion(conn, request, errorBundle);
		    }
			if (methodName.compareTo("CenOpeSeCoDeleteAccion") == 0) {
				rs = deleteAccion(conn, request, errorBundle);
		    }
			if (methodName.compareTo("CenOpeSeCoUpdateAccion") == 0) {
				rs = updateAccion(conn, request, errorBundle);
		    }
		
			conn.commit();
			// The request's method is copied onto the result so the caller can tell which
			// operation answered.
			rs.setMethod(method);
		}
		catch (isf.servlets.InvalidRequest e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// Argument 0 marks a malformed request; the InvalidResult handler passes 1 for a
			// malformed result.
			Object[] errores ={new Integer(0)};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores), -100);
		}		
		catch (isf.servlets.InvalidResult e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores ={new Integer(1)};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores), -100);
		}		
		catch (java.sql.SQLException e)
		{
			// The SQL exception text becomes the argument of the ErrorWhileOperatingDatabase
			// message.
			Object[] errores = {e.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
		}		
		catch (MissingMandatoryFieldException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}		
		catch (InvalidValueFormatException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}		
		finally
		{
			try
			{
				// Runs on every path: after a successful commit there is nothing left to undo,
				// while after a failure it discards any partial writes before the connection goes
				// back to the pool.
				if (conn!=null)
					conn.rollback();
			}
			catch(SQLException e)
			{
				// A failing rollback is only printed, so it cannot hide the exception already
				// being thrown.
				e.printStackTrace();
			}

			// The connection is freed only when both it and the profile name were obtained; a
			// failure before getConnection skips this.
			if((conn != null) && (DB != null))
			{
				dbPool.freeConnection(DB, this.getClass().getName(), conn);				
			}
			conn = null;		
		}
		
		return(rs);
	}
	//execute
	
	private ResultDOMImpl insertAccion(Connection conn, Request request, ResourceBundle errorBundle)
	throws 	BusinessRuleException, InvalidResult, InvalidRequest, MissingMandatoryFieldException,
			InvalidValueFormatException, SQLException
	{
		// Declaración de variables
		CenOpeRqHeaderData header = null;
		CenOpeSeCoAccionData seCoAccionData = null;
		// The request must be the insert DOM type; any other request type fails this cast with an
		// exception none of execute's handlers catch.
		CenOpeSeCoInsertAccionRequestDOMImpl rq = (CenOpeSeCoInsertAccionRequestDOMImpl)request;
		// Returned empty; the insert's outcome is reported only through exceptions.
		ResultDOMImpl result = new ResultDOMImpl();
		
		//Validamos nodos obligatorios		
		rq.validateMandatoryFields();
		
		// Rellenar los datos comunes a todos los métodos
		header = new CenOpeRqHeaderData(rq, conn);
	
		// Creamos el objeto con todos los datos necesarios		
		seCoAccionData = new CenOpeSeCoAccionData(rq);
		
		// Llamamos a insertar la acción.
		CenOpeSeCoAccionHelper.insertAccion(header, seCoAccionData, errorBundle);
		
		return(result);
	}
	
	/**
	 * Same sequence as insertAccion, using the update request type and
	 * CenOpeSeCoAccionHelper.updateAccion.
	 */
	private ResultDOMImpl updateAccion(Connection conn, Request request, ResourceBundle errorBundle)
	throws 	BusinessRuleException, InvalidResult, InvalidRequest, SQLException,
			MissingMandatoryFieldException, InvalidValueFormatException
	{
		// Declaración de variables
		CenOpeRqHeaderData header = null;
		CenOpeSeCoAccionData seCoAccionData = null;
		CenOpeSeCoUpdateAccionRequestDOMImpl rq = (CenOpeSeCoUpdateAccionRequestDOMImpl)request;
		ResultDOMImpl result = null;
		
		//Validamos nodos obligatorios		
		rq.validateMandatoryFields();
		
		// Created only after validation, so an invalid request exits before any result or header
		// is built.
		result = new ResultDOMImpl();

		// Rellenar los datos comunes a todos los métodos
		header = new CenOpeRqHeaderData(rq, conn);
	
		// Creamos el objeto con todos los datos necesarios		
		seCoAccionData = new CenOpeSeCoAccionData(rq);
		
		// Llamamos a actualizar la acción.
		CenOpeSeCoAccionHelper.updateAccion(header, seCoAccionData, errorBundle);
		
		return(result);
	}
	
	/**
	 * Same sequence as the other operations, using the delete request type and
	 * CenOpeSeCoAccionHelper.deleteAccion.
	 */
	private ResultDOMImpl deleteAccion(Connection conn, Request request, ResourceBundle errorBundle)
	throws 	BusinessRuleException, InvalidResult, InvalidRequest, SQLException,
			MissingMandatoryFieldException, InvalidValueFormatException
	{
		// Declaración de variables
		boolean bDeleted = false;
		CenOpeRqHeaderData header = null;
		CenOpeSeCoAccionData seCoAccionData = null;
		CenOpeSeCoDeleteAccionRequestDOMImpl rq = (CenOpeSeCoDeleteAccionRequestDOMImpl)request;
		ResultDOMImpl result = null;
		
		//Validamos nodos obligatorios		
		rq.validateMandatoryFields();
		
		result = new ResultDOMImpl();

		// Rellenar los datos comunes a todos los métodos
		header = new CenOpeRqHeaderData(rq, conn);
	
		// Creamos el objeto con todos los datos necesarios		
		seCoAccionData = new CenOpeSeCoAccionData(rq);
		
		// Llamamos a borrar la acción.
		CenOpeSeCoAccionHelper.deleteAccion(header, seCoAccionData, errorBundle);
		
		// An empty result is returned even after a successful delete; success is signalled by the
		// absence of an exception.
		return(result);
	}
}
