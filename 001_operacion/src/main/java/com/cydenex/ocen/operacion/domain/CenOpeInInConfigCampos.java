/*
 * Handles two configuration updates, chosen by the request's method name:
 * CenOpeIninUpdateConfigCampos for fields and CenOpeIninUpdateConfigEstados for states. execute
 * resolves the locale bundle and database profile and opens a connection with auto-commit off. It
 * then dispatches to the matching private method, which validates the request, turns each node
 * into a CenOpeInInConfigCamposData and passes the whole list to CenOpeInInConfigCamposHelper. On
 * success the work is committed and a fresh ResultDOMImpl carrying the method is returned; each
 * caught failure is logged and rethrown as a BusinessRuleException with code -100 and a localized
 * message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpeInInConfigCamposData;
import com.cydenex.ocen.operacion.persistence.CenOpeInInConfigCamposHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeInInConfigCamposRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInConfigEstadosRequestDOMImpl;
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
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Operaciµn - Definici¾n de Campos y Avisos para las incidencias de instalaciones.
 */


public class CenOpeInInConfigCampos
implements Service
{
	
	/**
	 * Base name for ResourceBundle.getBundle; every message lookup casts the loaded bundle to
	 * CenOpeResourceBundle.
	 */
	private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Held in an instance field rather than a local and reloaded for the request's locale on every
	 * execute call; the catch blocks read it to build their messages.
	 */
	private ResourceBundle errorBundle = null;

	private static Log logInstance = Log.getInstance();

/**
 * execute method
 * @param request
 * @returns isf.servlets.Result
 * @throws isf.servlets.BusinessRuleException
 */
public Result execute(Request request) throws BusinessRuleException
{
	Result rs = null;
	Method method = null;
	String methodName = null;
	Country country = null;
	Language language = null;
	Pool dbPool = null;
	Connection conn = null;
	String DB = null;

	try
	{
		// Default result, kept when the method name matches neither update; in that case nothing
		// is written but the commit still runs.
		rs = new ResultDOMImpl();

		//Obtiene los datos de conexi¾n.
		
		language = request.getLanguage();
		country = request.getCountry();
		method = request.getMethod();
		
		//Inicializa las tablas para internacionalizaci¾n, recupera mensajes.
		
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(),country.getCountryCode()));
		DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
	
		dbPool = Pool.getInstance();
		conn =  dbPool.getConnection(DB, getClass().getName());
		// Auto-commit is off so all rows written by the helper commit together or are rolled back
		// together in finally.
		conn.setAutoCommit(false);

		methodName = method.getMethodName();

		// Method names are compared exactly and case-sensitively; the two checks are independent,
		// but the names differ, so at most one branch runs.
		if (methodName.equals("CenOpeIninUpdateConfigCampos"))
			rs = updateInInConfigCampos(conn, request, errorBundle);
		if (methodName.equals("CenOpeIninUpdateConfigEstados"))
			rs = updateInInConfigEstados(conn, request, errorBundle);

		// The request's method is copied onto the result before the commit.
		rs.setMethod(method);
		conn.commit();
	}
	catch (InvalidRequest e)
	{
		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
		// Placeholder value 0 marks a request-side XML error; the InvalidResult branch below uses
		// 1.
		Object[] errores={new Integer(0)};
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores), -100L);
	}
	catch (InvalidResult e)
	{
		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
		Object[] errores={new Integer(1)};
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores), -100L);
	}
	catch (SQLException e)
	{
		// The SQL error text fills the message placeholder, so the database's own message reaches
		// the caller.
		Object[] errores = {e.toString()};

		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");

		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
	}
	catch (MissingMandatoryFieldException e)
	{
		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100L);
	}
	catch (InvalidValueFormatException e)
	{
		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100L);
	}
	catch (GcgcCorruptedRegisterException e)
	{
		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
		// Here a corrupted-register report is shown with the RegisterWasModified message.
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);
	}
	catch (CenOpeClassMethodBadUseException e)
	{
		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TableAccessError"), -100L);
	}
	finally
	{
		// Rollback and release happen only when both the connection and the profile exist; after a
		// successful commit the rollback has nothing to undo.
		if ((conn != null) && (DB != null))
		{
			try
			{
				conn.rollback();
			}
			catch (SQLException e)
			{
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
			}
			dbPool.freeConnection(DB, getClass().getName(), conn);
		}
		conn = null;
	}

	return rs;
}

//------------------------------------------------------------------------------------
private ResultDOMImpl updateInInConfigCampos(Connection conn, Request request, ResourceBundle errorBundle)
	throws InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException, CenOpeClassMethodBadUseException
{
	int i;
	int numCampos;
	Vector vConfigCamposData = null;
	boolean bModif = false;
	
	CenOpeRqHeaderData header = null;
	CenOpeInInConfigCamposData configCamposData = null;
	CenOpeInInConfigCamposHelper configCamposHelper = null;
	CenOpeInInConfigCamposRequestDOMImpl rq = null;
	ResultDOMImpl result = null;
	
	rq = (CenOpeInInConfigCamposRequestDOMImpl) request;
	// Mandatory fields are checked before the header is built or any node is read.
	rq.validateMandatoryFields();
	
	result = new ResultDOMImpl();

	//Recoge la informaci¾n de cabecera de la Request.
	
	header = new CenOpeRqHeaderData(request,conn);
	
	//Evalua y asigna los campos de entrada en dos variables:
	// 	* configCamposData
	//	* vConfigCamposData
	
	numCampos = rq.getNodoDatos().getCampoCount();
	// The Vector is presized to the node count and filled in request order; zero nodes still reach
	// the helper as an empty list.
	vConfigCamposData = new Vector(numCampos);

	for (i=0; i<numCampos; i++)
	{
		configCamposData  = new CenOpeInInConfigCamposData(rq.getNodoDatos().getCampo(i));
		vConfigCamposData.addElement(configCamposData);
	}

	configCamposHelper = new CenOpeInInConfigCamposHelper();	
	// The helper receives the header, which holds the user and connection, plus all rows at once.
	bModif = configCamposHelper.updateInInConfigCampos(header, vConfigCamposData, errorBundle);
	
	return result;	
}

//------------------------------------------------------------------------------------
private ResultDOMImpl updateInInConfigEstados(Connection conn, Request request, ResourceBundle errorBundle)
	throws InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException, CenOpeClassMethodBadUseException
{
	int i;
	int numEstados;
	Vector vConfigEstadosData = null;
	boolean bModif = false;
	
	CenOpeRqHeaderData header = null;
	CenOpeInInConfigCamposData configEstadosData = null;
	CenOpeInInConfigCamposHelper configEstadosHelper = null;
	CenOpeInInConfigEstadosRequestDOMImpl rq = null;
	ResultDOMImpl result = null;
	
	rq = (CenOpeInInConfigEstadosRequestDOMImpl) request;
	// Mandatory fields are checked before the header is built or any state node is read.
	rq.validateMandatoryFields();
	
	result = new ResultDOMImpl();

	//Recoge la informaci¾n de cabecera de la Request.
	
	header = new CenOpeRqHeaderData(request, conn);
	
	//Evalua y asigna los campos de entrada en dos variables:
	// 	* configEstadosData
	//	* vConfigEstadosData
	
	numEstados = rq.getNodoDatos().getEstadoCount();
	vConfigEstadosData = new Vector(numEstados);

	for (i=0; i<numEstados; i++)
	{
		// State nodes are wrapped in the same CenOpeInInConfigCamposData type as field nodes; only
		// the helper method called below differs.
		configEstadosData  = new CenOpeInInConfigCamposData(rq.getNodoDatos().getEstado(i));
		vConfigEstadosData.addElement(configEstadosData);
	}

	configEstadosHelper = new CenOpeInInConfigCamposHelper();	
	bModif = configEstadosHelper.updateInInConfigEstados(header, vConfigEstadosData, errorBundle);
	
	// The returned result carries no data of its own; execute sets its method afterwards.
	return result;	
}

// End CenOpeInInConfigCampos
}
