/*
 * For each event-action relation id in a request, this service deletes the rows that depend on it,
 * then the relation itself and any formula it links to, and records the deleted id in the result.
 * executeBusiness hands the ExecuteObject to executeBusinessImpl, which reads the request,
 * connection and bundle messages from it and stores the finished result back on it. getResult only
 * reads that stored object, so it must run after executeBusiness. Every failure inside the try
 * block is rethrown as a CenBusinessRuleException with code -100 and a bundle-keyed message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeComunFormula;
import com.cydenex.ocen.operacion.persistence.CenopeRelaDatoPropioPerfil;
import com.cydenex.ocen.operacion.persistence.CenopeRelaDatosPropios;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvActTipos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaParamInfo;
import com.cydenex.ocen.operacion.persistence.CenopeRelaRelDatosComunes;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActDelMassiveRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActDelMassiveResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActDelMassiveRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActDelMassiveResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.List;

public class CenOpeRelaEvActDelMassiveService extends CenOpeStandardService {
	/**
	 * Passed as the format argument to the InvalidXMLFormat bundle message when the request is
	 * invalid.
	 */
	private static final int INPUT = 0;

	/**
	 * Every CenBusinessRuleException built in this class carries this code, whatever the cause.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	public void executeBusiness(ExecuteObject in) throws CenBusinessRuleException {
 		executeBusinessImpl(in);
	}

	private void executeBusinessImpl(ExecuteObject in) throws CenBusinessRuleException {
		// The cast runs before the try block, so a request of another class escapes as
		// ClassCastException instead of being mapped to a CenBusinessRuleException.
		CenOpeRelaEvActDelMassiveRequestDOMImpl rq = (CenOpeRelaEvActDelMassiveRequestDOMImpl)in.getRequest();
		ICenOpeRelaEvActDelMassiveRequest.EvAct rqEvAct = null;
		ICenOpeRelaEvActDelMassiveResult rs = null;
		ICenOpeRelaEvActDelMassiveResult.EvAct rsEvAct = null;
		List vList = null;
		long lIdComunFormula = 0;
		CenopeRelaEvAct pEvAct = null;
		CenopeRelaRelDatosComunes pComunes = null;
		CenopeRelaDatoPropioPerfil pPropioPerfil = null;
		CenopeRelaDatosPropios pPropio = null;
		CenopeRelaParamInfo pParam = null;
		CenopeRelaEvActTipos pTipos = null;
		CenopeComunFormula pFormula = null;

		// Joined with an event id to form the filter for the tables keyed directly by
		// ID_RELA_EV_ACT, e.g. "ID_RELA_EV_ACT = 42".
		String strWhere = "ID_RELA_EV_ACT = ";

		Log logInstance = Log.getInstance();
		try{
			logInstance.trace("[INICIO] Servicio Borrado Masivo de Eventos");

			// Validation happens before the loop, so a request with missing fields fails before
			// any row is deleted.
			rq.validateMandatoryFields();

			rs = new CenOpeRelaEvActDelMassiveResultDOMImpl();

			for (int i = 0, length = rq.getEvActCount(); i < length; i++){
				rqEvAct = rq.getEvAct(i);
				// The stored row supplies both the id used in every filter below and the link to
				// its formula.
				pEvAct = CenopeRelaEvAct.read(in.getConnection(), rqEvAct.getIdRelaEvAct());

				vList = CenopeRelaRelDatosComunes.search(in.getConnection(),strWhere + pEvAct.getIdRelaEvAct(),"");
				for(int j=0,vList_length=vList.size();j<vList_length;j++) {
					pComunes = (CenopeRelaRelDatosComunes)vList.get(j);
					pComunes.delete(in.getConnection());
				}

				// Profile rows reach the event only through CENOPE_RELA_DATOS_PROPIOS, so they are
				// found by subquery; they must be removed before the datos propios rows below, or
				// the subquery would match nothing.
				vList = CenopeRelaDatoPropioPerfil.search(in.getConnection(),"ID_RELA_DATOS_PROPIOS IN (SELECT ID_RELA_DATOS_PROPIOS FROM CENOPE_RELA_DATOS_PROPIOS WHERE ID_RELA_EV_ACT = "+pEvAct.getIdRelaEvAct()+")","");
				for(int j=0,vList_length=vList.size();j<vList_length;j++) {
					pPropioPerfil = (CenopeRelaDatoPropioPerfil)vList.get(j);
					pPropioPerfil.delete(in.getConnection());
				}

				vList = CenopeRelaDatosPropios.search(in.getConnection(),strWhere + pEvAct.getIdRelaEvAct(),"");
				for(int j=0,vList_length=vList.size();j<vList_length;j++) {
					pPropio = (CenopeRelaDatosPropios)vList.get(j);
					pPropio.delete(in.getConnection());
				}

				vList = CenopeRelaParamInfo.search(in.getConnection(),strWhere + pEvAct.getIdRelaEvAct(),"");
				for(int j=0,vList_length=vList.size();j<vList_length;j++) {
					pParam = (CenopeRelaParamInfo)vList.get(j);
					pParam.delete(in.getConnection());
				}

				vList = CenopeRelaEvActTipos.search(in.getConnection(),strWhere + pEvAct.getIdRelaEvAct(),"");
				for(int j=0,vList_length=vList.size();j<vList_length;j++) {
					pTipos = (CenopeRelaEvActTipos)vList.get(j);
					pTipos.delete(in.getConnection());


				}

				// The formula id is copied before the event row is deleted, and the formula is
				// read and deleted only after it; a null or non-positive id, e.g. 0, takes the
				// else branch and deletes the event alone.
				if(!pEvAct.isNullIdComunFormula() && pEvAct.getIdComunFormula()>0) {
					lIdComunFormula = pEvAct.getIdComunFormula();

					pEvAct.delete(in.getConnection());

					pFormula =  CenopeComunFormula.read(in.getConnection(), lIdComunFormula);
					pFormula.delete(in.getConnection());
				} else {
					pEvAct.delete(in.getConnection());
				}

				rsEvAct = new ICenOpeRelaEvActDelMassiveResult.EvAct();
				// The id comes from the row read from the database, not from the request item.
				rsEvAct.setIdRelaEvAct(pEvAct.getIdRelaEvAct());

				rs.addEvAct(rsEvAct);
			}

			// One commit covers every event in the request, so an exception thrown by any item
			// skips the commit.
			in.commit();

			logInstance.trace("[FIN] Servicio Borrado Masivo de Eventos");
			// The result is checked only after the commit, so a failure here reports an error for
			// deletes that are already committed.
			rs.validateMandatoryFields();
			in.setBusinessObject(rs);
		}
		catch (BusinessRuleException e) {
			throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
		}
		catch (InvalidRequest e) {
			String bundleKey = "InvalidXMLFormat";
			String message = String_helper.format(in.getBundleValue(bundleKey), new Integer(INPUT));
			throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, bundleKey, message);
		}
		catch (InvalidResult e) {
			String bundleKey = "InvalidXMLFormat";
			String message = in.getBundleValue(bundleKey);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, bundleKey, message);
		}
		catch (MissingMandatoryFieldException e) {
			// Only this catch and the two database catches below write to the error log before
			// rethrowing.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +"]: Error ["+e.toString()+"]");
			String bundleKey = "MissingMandatoryFieldInRequestXML";
			String message = in.getBundleValue(bundleKey);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, bundleKey, message);
		}
		catch (InvalidValueFormatException e)
		{
			String bundleKey = "InvalidRequestXMLFormat";
			String message = in.getBundleValue(bundleKey);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, bundleKey, message);
		}
		catch (SQLException e) {
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +"]: Error ["+e.toString()+"]");
			String bundleKey = "ErrorWhileOperatingDatabase";
			String message = in.getBundleValue(bundleKey);
			throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, bundleKey, message);
		}
		catch (Exception e) {
			// Any other exception gets the same database error message as an SQLException.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +"]: Error ["+e.toString()+"]");
			String bundleKey = "ErrorWhileOperatingDatabase";
			String message = in.getBundleValue(bundleKey);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, bundleKey, message);
		}

	}

	/**
	 * Returns, by cast, the object stored by executeBusinessImpl; nothing is computed here.
	 */
	public Result getResult(ExecuteObject in) throws CenBusinessRuleException {

		Result out = (Result) in.getBusinessObject();
		return out;
	}

}
