/*
 * Inserts or updates margin configuration rows, one per margin in the request, and answers with
 * each row's id and optimistic lock. executeBusinessImpl validates the request, then passes each
 * margin in order to insertModiConfigMargenes on the ExecuteObject's connection and collects the
 * ids and locks of the returned rows. It commits once at the end and stores the result for
 * getResult. A margin that carries an id updates that stored row, and one without an id becomes a
 * new row. Each checked failure is turned into a CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeConfigMargenes;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigMargenesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigMargenesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigMargenesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigMargenesResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Servicio para la inserción y modificación de la Configuración de Márgenes.
 * 
 */
public class CenOpeConfigMargenes extends CenOpeStandardService 
{     
	/**
	 * Fills the numeric placeholder of the InvalidXMLFormat message used for InvalidRequest.
	 */
	private static final int _INPUT = 0;
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

	/**
	 * Devuelve una representación textual del objeto.
	 * @return String
	 */

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Inicia la ejecución de la operación a realizar en este servicio.
	 */

	public void executeBusiness(ExecuteObject object) 
	throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}

	/**
	 * Ejecuta el proceso de insertar/modificar la Configuración de Márgenes.
	 */

	private void executeBusinessImpl(ExecuteObject object)
	throws CenBusinessRuleException
	{	
		int intNumMargen=0;
		CenOpeConfigMargenesRequestDOMImpl REQUEST = (CenOpeConfigMargenesRequestDOMImpl)object.getRequest();
		ICenOpeConfigMargenesRequest.Margen rqMargen =null;
		ICenOpeConfigMargenesResult result = null;
		ICenOpeConfigMargenesResult.Margen rsMargen= null;
		CenopeDegeConfigMargenes pCenopeDegeConfigMargenes = null;
		Log logInstance = Log.getInstance();
		try
		{
			result = new CenOpeConfigMargenesResultDOMImpl();
			REQUEST.validateMandatoryFields();

			// With zero margins the loop does nothing, and the commit and empty result still
			// follow.
			intNumMargen=REQUEST.getMargenCount();
			for(int i=0;i<intNumMargen;i++)
			{
				// This fresh object is replaced by the one insertModiConfigMargenes returns two
				// lines below.
				pCenopeDegeConfigMargenes = new CenopeDegeConfigMargenes();
				rsMargen = new ICenOpeConfigMargenesResult.Margen();
				rqMargen = REQUEST.getMargen(i);
				pCenopeDegeConfigMargenes = insertModiConfigMargenes(rqMargen, object);
				// The id and lock are read from the returned row, so the caller gets the values
				// the persisted object holds after its insert or update.
				rsMargen.setIdConfigMargen(pCenopeDegeConfigMargenes.getIdDegeConfigMargen());
				rsMargen.setOptimistLock(pCenopeDegeConfigMargenes.getOptimistLock());
				result.addMargen(rsMargen);

			}
			// There is one commit for all margins; an exception on any margin skips it, so none of
			// this call's margins is committed here.
			object.commit();
			object.setBusinessObject(result);
		}
		catch (BusinessRuleException ex)
		{
			logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String Key = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
		}
		catch (InvalidResult e)
		{
			// Unlike the InvalidRequest case, this message is used without formatting.
			String KEY = "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (MissingMandatoryFieldException e)
		{
			logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (InvalidValueFormatException e)
		{
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (SQLException e)
		{
			logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = _CORRUPTED_REGISTER;
			String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
		}

	}

	/**
	 * Obtiene el resultado de la inserción o modificación de Configuración de Márgenes.
	 */

	public Result getResult(ExecuteObject object)
	throws CenBusinessRuleException
	{
		// Returns the result object that executeBusinessImpl stored on the ExecuteObject.
		Result result = (Result)object.getBusinessObject();
		return result;
	}



	/**
	 * Inserta un margen nuevo o modifica el existente si la petición trae su identificador.
	 * @param rqMargen
	 * @param object
	 * @return registro insertado o modificado
	 * @throws CenBusinessRuleException
	 */
	protected static CenopeDegeConfigMargenes insertModiConfigMargenes(ICenOpeConfigMargenesRequest.Margen rqMargen,
		       																		  ExecuteObject object)

	throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		CenopeDegeConfigMargenes pCenopeDegeConfigMargenes =new CenopeDegeConfigMargenes();
		String sCodZonaMercado ="";
		String sCodMargen="";
		long loCodMedida=0;
		Long loOptimistLock=null;
		Long loIdConfigMargen=null;
		// This class's name is recorded as the updating program on both inserted and updated rows.
		String sProgram = CenOpeConfigMargenes.class.getName();
		sCodZonaMercado=rqMargen.getCodZonaMercado();
		sCodMargen=rqMargen.getCodMargen();
		loCodMedida=rqMargen.getCodMedida();
		loOptimistLock=rqMargen.getOptimistLock();
		
		//actualización
		if (rqMargen.getIdConfigMargen()!=null)
		{
			loIdConfigMargen=rqMargen.getIdConfigMargen();
			pCenopeDegeConfigMargenes = CenopeDegeConfigMargenes.read(object.getConnection(),loIdConfigMargen);
			pCenopeDegeConfigMargenes.setCodZonaMercado(sCodZonaMercado);
			pCenopeDegeConfigMargenes.setCodMargen(sCodMargen);
			pCenopeDegeConfigMargenes.setCodMedida(loCodMedida);
			pCenopeDegeConfigMargenes.setUpdateProgram(sProgram);
			pCenopeDegeConfigMargenes.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
			// Only the update date changes here; the stored creation date is left as it was read.
			pCenopeDegeConfigMargenes.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			pCenopeDegeConfigMargenes.setOptimistLock(loOptimistLock);
			pCenopeDegeConfigMargenes.update(object.getConnection());
		}
		//inserción
		else
		{
			// A new row gets both creation and update dates from the current time; the request's
			// optimistic lock is not set on this branch.
			pCenopeDegeConfigMargenes.setCodZonaMercado(sCodZonaMercado);
			pCenopeDegeConfigMargenes.setCodMargen(sCodMargen);
			pCenopeDegeConfigMargenes.setCodMedida(loCodMedida);
			pCenopeDegeConfigMargenes.setUpdateProgram(sProgram);
			pCenopeDegeConfigMargenes.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
			pCenopeDegeConfigMargenes.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			pCenopeDegeConfigMargenes.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			// newId runs before insert, so the row carries its identifier when it is inserted and
			// returned to the caller.
			pCenopeDegeConfigMargenes.newId(object.getConnection());
			pCenopeDegeConfigMargenes.insert(object.getConnection());
		}

		return pCenopeDegeConfigMargenes;

	}


}
