package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePtccVersionesLaa;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertVersionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertVersionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertVersionRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * CenOpePtccInsertVersion: Clase que se encarga de realizar las inserciones de las versiones
 * El Servlet llamara a esta clase para realizar dichas operaciones y comunicara los resultados y si 
 * se permite o no continuar el proceso con otros.
 *
 * @see CenOpeStandardService
 */

public final class CenOpePtccInsertVersion
extends CenOpeStandardService
{

	/**
	 * Devuelve una representacion en texto de la instancia de la clase.
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Realiza la funcionalidad principal del despliegue.
	 * @param ClassDataObject_i (ExecuteObject) Objeto de datos propio de cada clase que servira para
	 * el retorno de los datos a construir.
	 *
	 * @exception CenBusinessRuleException
	 */
	protected final void executeBusiness(ExecuteObject ClassDataObject_i)
			throws CenBusinessRuleException
	{
		executeBusinessImpl(ClassDataObject_i);
	}

	/**
	 * Obtiene el resultado dentro del objeto de clase de datos a construir.
	 * @param ClassDataObject_i (ExecuteObject) Objeto de datos propio de cada clase que servira para
	 * el retorno de los datos a construir.
	 *
	 * @exception CenBusinessRuleException
	 */
	protected final Result getResult(ExecuteObject ClassDataObject_i)
			throws CenBusinessRuleException
	{
		Result result = (Result)ClassDataObject_i.getBusinessObject();
		return result;
	}


	/**
	 * Realiza la insercion de la version contenida en la peticion.
	 *
	 * @param ClassDataObject_i (ExecuteObject) Objeto de datos propio de cada clase que servira para
	 * el retorno de los datos a construir.
	 *
	 * @exception CenBusinessRuleException
	 */
	private void executeBusinessImpl(ExecuteObject ClassDataObject_i)
			throws CenBusinessRuleException
	{
		// request
		CenOpePtccInsertVersionRequestDOMImpl REQUEST =
				(CenOpePtccInsertVersionRequestDOMImpl) ClassDataObject_i.getRequest();
		try
		{
			insertVersion(REQUEST, ClassDataObject_i);

		} catch (InvalidResult e)
		{
			String Key = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(ClassDataObject_i.getBundleValue("InvalidXMLFormat"),
					new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
		}
	}

	/**
	 * Inserta la version de la peticion y deja su identificador como resultado.
	 *
	 * @param version 	Objeto de peticion
	 * @param ClassDataObject_i (ExecuteObject) Objeto de datos propio de cada clase que servira para
	 *
	 * @exception InvalidResult
	 * @exception CenBusinessRuleException
	 */
	private final void insertVersion(CenOpePtccInsertVersionRequestDOMImpl version, ExecuteObject ClassDataObject_i)
			throws CenBusinessRuleException, InvalidResult
			{

		CenopePtccVersionesLaa versiones = new CenopePtccVersionesLaa();
		ICenOpePtccInsertVersionRequest.Version vers = new ICenOpePtccInsertVersionRequest.Version();
		CenOpePtccInsertVersionResultDOMImpl set = new CenOpePtccInsertVersionResultDOMImpl();
		long lo_res = -1;

		try
		{
			vers = version.getVersion();
			
			// 	id seq
			versiones.newId(ClassDataObject_i.getConnection());		
		    // datos
			versiones.setIdPermTrabajo(vers.getIdPermTrabajo());
			if (vers.getIdPtccTiposDesc()>= 0){
				versiones.setIdPtccTipoDesc(vers.getIdPtccTiposDesc());
			}
			else{
				versiones.setNullIdPtccTipoDesc();
			}
			versiones.setNumVersion(vers.getNumVersion());
			versiones.setComentarios(vers.getComentarios());
			long lo_version_pruebas = vers.getPruebas();
			versiones.setPruebas(lo_version_pruebas);
			versiones.setUsuario(vers.getUsuario());
			
			// Concurrencia
			versiones.setOptimistLock(1);		
			// Auditoria
			long l_cod_usu= version.getUser().getId();
			versiones.setCodUsuAct(String.valueOf(l_cod_usu));
			versiones.setFecHorActExtended
			(new Date(new java.util.Date().getTime()));	
			
			//insert de la version
			versiones.insert(ClassDataObject_i.getConnection());
			lo_res = versiones.getIdVersionLaa();
			// Resultado por id
			set.setSet(lo_res);
			// Resultado objeto
			ClassDataObject_i.setBusinessObject(set);
			
			ClassDataObject_i.commit();

	} catch (InvalidRequest e)
	{
		String Key = "InvalidXMLFormat";
		String MESSAGE = String_helper.format(ClassDataObject_i.getBundleValue("InvalidXMLFormat"),
				new Integer(_INPUT));
		throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
	} catch (SQLException e)
	{
		_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
		"]: Error [" + e.toString() + "]");
		String KEY = "ErrorWhileOperatingDatabase";
		String MESSAGE = ClassDataObject_i.getBundleValue(KEY);
		throw Exception_helper.convertToCenBusinessRuleException
		(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
	} catch (InvalidResult e)
	{
		String Key = "InvalidXMLFormat";
		String MESSAGE = String_helper.format(ClassDataObject_i.getBundleValue("InvalidXMLFormat"),
				new Integer(_INPUT));
		throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
	}
}

	/**
	 * Instancia para el log.
	 */
	private static Log _logInstance = Log.getInstance();

	/**
	 * Código de tipo INPUT (constante).
	 */
	private static final int _INPUT = 0;

	/**
	 * Código de error de bussines de defecto
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	/**
	 * Nombre Del fichero que contiene los Recursos
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/**
	 * Constante que define la key con la que se invoca el mensaje de que no se pueden borrar 
	 * una causa porque tiene elementos asociados de inge.
	 */
	public static final int _ID_ERROR_CAUSA_ASSOCIATED_INGE  = 1;    
}
