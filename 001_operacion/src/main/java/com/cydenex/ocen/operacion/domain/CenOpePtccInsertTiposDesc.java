package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePtccTiposDesc;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertTiposDescRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertTiposDescResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertTiposDescRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertTiposDescResult;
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
import java.util.Vector;

/**
 * CenOpePtccInsertTiposDesc: Clase que se encarga de realizar las inserciones de los tipos de descargo
 * El Servlet llamara a esta clase para realizar dichas operaciones y comunicara los resultados y si 
 * se permite o no continuar el proceso con otros.
 *
 * @see CenOpeStandardService
 */

public final class CenOpePtccInsertTiposDesc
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
	 * Realiza la insercion del tipo de descargo de la peticion
	 * y deja su identificador dentro de un objeto resultado.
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
		CenOpePtccInsertTiposDescRequestDOMImpl REQUEST =
				(CenOpePtccInsertTiposDescRequestDOMImpl) ClassDataObject_i.getRequest();
		try
		{
			long lo_res = this.insert(REQUEST, ClassDataObject_i);

			ICenOpePtccInsertTiposDescResult.IdTipoDesc rs = new ICenOpePtccInsertTiposDescResult.IdTipoDesc();

			CenOpePtccInsertTiposDescResultDOMImpl rs_global =
				new CenOpePtccInsertTiposDescResultDOMImpl();
			rs.setIdTipoDesc(lo_res);
			rs_global.setIdTipoDesc(rs);
			ClassDataObject_i.setBusinessObject(rs_global);
			ClassDataObject_i.commit();

		} catch (InvalidRequest e)
		{
			String Key = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(ClassDataObject_i.getBundleValue("InvalidXMLFormat"),
					new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
		}
		catch (InvalidResult e)
		{
			String Key = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(ClassDataObject_i.getBundleValue("InvalidXMLFormat"),
					new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
		}
	}

	/**
	 * Inserta el tipo de descargo contenido en la peticion.
	 *
	 * @param req 	Objeto de peticion
	 * @param ClassDataObject_i (ExecuteObject) Objeto de datos propio de cada clase que servira para
	 * @return long - código de tipo de descargo
	 *
	 * @exception InvalidResult
	 * @exception InvalidRequest
	 * @exception CenBusinessRuleException
	 */
	private final long insert(CenOpePtccInsertTiposDescRequestDOMImpl req,
			ExecuteObject ClassDataObject_i)
			throws InvalidRequest, CenBusinessRuleException, InvalidResult
			{
		long lo_res = insertTiposDesc(req.getTiposDesc(), ClassDataObject_i);
		return lo_res;
			}

	/**
	 * Realiza la insercion del tipo de descargo y datos complementarios
	 *
	 * @param ClassDataObject_i (ExecuteObject) Objeto de datos propio de cada clase que servira para
	 * @return long - código de tipo de descargo
	 *
	 * @exception CenBusinessRuleException
	 */
	private final long insertTiposDesc(ICenOpePtccInsertTiposDescRequest.TiposDesc tiposDesc,
			ExecuteObject ClassDataObject_i)
			throws CenBusinessRuleException, InvalidResult
			{

		CenopePtccTiposDesc tDesc = null;
		long lo_res = -1;
		StringBuffer sWhere = new StringBuffer();

		try
		{
			//comprueba si existe el tipo
			sWhere.append(" COD_TIPO_DESC = '"+escapeSql(tiposDesc.getCodTipoDesc())+"' ");
			sWhere.append(" AND DES_TIPO_DESC = '"+escapeSql(tiposDesc.getDesTipoDesc())+"'");
			sWhere.append(" AND COD_ELEMENTO= '"+escapeSql(tiposDesc.getCodElemento())+"' ");
			Vector vSearch = new Vector();
			vSearch = CenopePtccTiposDesc.search(ClassDataObject_i.getConnection(), sWhere.toString(), "");

			int _SIZE = vSearch.size();
			//si es un insert y el tipo ya existe, enviamos un warning
			if(_SIZE!=0 && !(tiposDesc.getIndModify()))
				lo_res=-100;
			else			
			{    
				tDesc = new CenopePtccTiposDesc();
				tDesc.newId(ClassDataObject_i.getConnection());
				String cod_usu_act = "";
				// datos

				tDesc.setDesTipoDesc(tiposDesc.getDesTipoDesc());
				tDesc.setCodInstalacion(Long.parseLong(tiposDesc.getCodInstalacion()));
				tDesc.setCodElemento(Long.parseLong(tiposDesc.getCodElemento()));				
				tDesc.setCodUsuAct(String.valueOf(ClassDataObject_i.getRequest().getUser().getId()));			
				tDesc.setFecHorActExtended
				(new Date(new java.util.Date().getTime()));	
				tDesc.setCreateDateExtended
				(new Date(new java.util.Date().getTime()));        
				tDesc.setOptimistLock(1);
				tDesc.setCodTipoDesc(tiposDesc.getCodTipoDesc());     
				tDesc.setEstado(CenOpeShared.getOpePtccDescTipEstadoActivo());  

				if(tiposDesc.existsObservaciones() && tiposDesc.getObservaciones()!=null)
				{
					tDesc.setObservaciones(tiposDesc.getObservaciones());
				}
				//alta del tipo
				tDesc.insert(ClassDataObject_i.getConnection());


				ClassDataObject_i.commit();
				lo_res = tDesc.getIdPtccTipoDesc();
			}//else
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
		}
		return lo_res;
			}

	/**
	 * Escapa las comillas simples de un valor para incluirlo en un literal SQL.
	 */
	private static String escapeSql(Object value)
	{
		return String.valueOf(value).replace("'", "''");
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
