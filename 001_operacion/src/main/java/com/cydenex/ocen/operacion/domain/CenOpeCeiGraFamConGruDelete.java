/*
 * Deletes every family grouping tied to the request's idCon and idGraFam through
 * CenOpeCeiGraFamConHelper, then builds a result listing the idGraFamCon of each record in the
 * list the helper returns. executeBusinessImpl stores that result on the ExecuteObject and
 * commits, and getResult reads it back, so getResult only gives this call's result after
 * executeBusiness has finished without an exception. Each expected failure is logged with a
 * timestamp and rethrown as a CenBusinessRuleException with code -100 and a bundle message key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraFamConHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraFamConGruDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraFamConGruDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraFamConGruDeleteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.util.List;

/**
 * Borra agrupaciones de una gráfica familia
 **/
public class CenOpeCeiGraFamConGruDelete extends CenOpeStandardService {
	
	/**
	* _ERROR_BUSINESS_CODE  Constant definitions
	**/
	private static final int _ERROR_BUSINESS_CODE	=	- 100;
	/**
	 * Argument formatted into the InvalidRequestXMLFormat message, used only by the InvalidRequest
	 * catch.
	 */
	private static final int _INPUT = 0;

	public String toString()
	{
		return  com.cydenex.ocen.util.ObjectAnalyzer.toString(this,false,true);
	}

	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}


	/**
	 * Casts whatever executeBusinessImpl stored via setBusinessObject; it does not run the
	 * deletion itself.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{

		Result result = (Result) object.getBusinessObject();
		return result;
	}


	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		CenOpeCeiGraFamConGruDeleteRequestDOMImpl rq = (CenOpeCeiGraFamConGruDeleteRequestDOMImpl) object.getRequest();
		
		ICenOpeCeiGraFamConGruDeleteResult rs = null;
		long lon_idCon = 0;
		long lon_idGraFam = 0;
		long lon_idGraFamCon = 0;
		List vGraFamCon = null;

		//---------------------------------------------------------
		
		Log logInstance = Log.getInstance();
		
		try
		{
			// Result and list are created before validation, so an empty list from the helper
			// still yields one empty LisFamConBorra in the result.
			rs = new CenOpeCeiGraFamConGruDeleteResultDOMImpl();
			ICenOpeCeiGraFamConGruDeleteResult.LisFamConBorra rs_lista = new ICenOpeCeiGraFamConGruDeleteResult.LisFamConBorra();

			// Runs before the header and the delete, so a missing field fails without touching the
			// database.
			rq.validateMandatoryFields();
			
			// Bundles request, connection, message bundle and log into the single context object
			// the helper takes.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(),object.getConnection(),object.getBundle(),logInstance);
			
			lon_idCon = rq.getIdCon();
			lon_idGraFam = rq.getIdGraFam();
			
			//borra todas las agrupaciones dada idCon e idGraFam en CENOPE_CEI_GRA_FAM_CON 
			vGraFamCon = CenOpeCeiGraFamConHelper.deleteGraCurByIdConIdGraFam(header,lon_idCon,lon_idGraFam);
			//para todas las agrupaciones rellena result obteniendo su id
			for (int int_i=0 ; int_i<vGraFamCon.size() ; int_i++)
			{
				// Each element is read as a CenopeCeiGraFamCon and only its id goes into the
				// result.
				lon_idGraFamCon = ((CenopeCeiGraFamCon)vGraFamCon.get(int_i)).getIdGraFamCon();
				ICenOpeCeiGraFamConGruDeleteResult.LisFamConBorra.FamConBorra rs_famConBorra = new ICenOpeCeiGraFamConGruDeleteResult.LisFamConBorra.FamConBorra();
				
				// The result setter takes a Long, so the primitive id is boxed here.
				rs_famConBorra.setIdGraFamCon(new Long(lon_idGraFamCon));
				
				rs_lista.addFamConBorra(rs_famConBorra);
				
			}			
			
			// The list is attached once, after the loop, so the result holds one LisFamConBorra
			// whatever the record count.
			rs.addLisFamConBorra(rs_lista);
			object.setBusinessObject(rs);
			
			// Reached only when nothing above threw; every catch rethrows, so a failed request
			// never commits.
			object.commit();
		}
		catch (InvalidRequest e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()	+ "]: Error [" + e.toString()+ "]");
			String Key = "InvalidRequestXMLFormat";
			// Only this catch formats its message with _INPUT; the other catches pass the bundle
			// text unformatted.
			String MESSAGE = String_helper.format(object.getBundleValue(Key),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidRequestXMLFormat",MESSAGE);
		}
		catch (InvalidResult e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
			String KEY = "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidXMLFormat",MESSAGE);
		}
		catch (MissingMandatoryFieldException e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw  Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"MissingMandatoryFieldInRequestXML",MESSAGE);
		}
		catch (InvalidValueFormatException e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			throw  Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidRequestXMLFormat",MESSAGE);
		}
		catch (CenBusinessRuleException e)
		{
			// Business errors from validation or the helper are logged and rethrown unchanged,
			// keeping their own code and key.
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
			throw  e;
		}
		
	}
}
