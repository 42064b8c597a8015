/*
 * Returns the stored log text of optimizer log records for the ids listed in the request.
 * executeBusinessImpl validates the request, then for each requested node calls getLogOptimizador
 * to read the text by id and pairs it with that id in a result node. All nodes go into one
 * LogOptimizador, which is wrapped in the result and stored on the ExecuteObject for getResult.
 * Only reads happen, but the transaction is still committed after the loop. Checked failures
 * become CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeGestLogOptimizador;
import com.cydenex.ocen.operacion.servlets.CenOpeGestSolIntvLogRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestSolIntvLogResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestSolIntvLogRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestSolIntvLogResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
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
import java.sql.Timestamp;

public class CenOpeGestSolIntvLog extends CenOpeStandardService {

	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	/**
	 * Holds the bundle key Read, which the SQL error message uses as its action word.
	 */
	private static final String _INSERT = "Read";
	private static final String _TABLE_NAME = "CENOPE_GEST_LOG_OPTIMIZADOR";
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final int _INPUT = 0;

	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	protected Result getResult(ExecuteObject object)throws CenBusinessRuleException {
		ICenOpeGestSolIntvLogResult result = (ICenOpeGestSolIntvLogResult) object.getBusinessObject();
		return result;
	}


	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * This method is static and uses no instance state. With zero nodes the loop is skipped, and
	 * an empty LogOptimizador is still committed and returned.
	 */
	private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		CenOpeGestSolIntvLogRequestDOMImpl REQUEST = (CenOpeGestSolIntvLogRequestDOMImpl) object.getRequest();
		ICenOpeGestSolIntvLogResult.LogOptimizador rLogOpti = null;
		ICenOpeGestSolIntvLogResult.LogOptimizador.Nodo rNodo = null;
		ICenOpeGestSolIntvLogResult result = null;
		Log logInstance = Log.getInstance();

		// s_log is reused across iterations and overwritten for every node by getLogOptimizador.
		String s_log = "";

		rLogOpti = new ICenOpeGestSolIntvLogResult.LogOptimizador();

		try {
			REQUEST.validateMandatoryFields();
			ICenOpeGestSolIntvLogRequest.LogOptimizador rqLogOpti = REQUEST.getLogOptimizador();
			ICenOpeGestSolIntvLogRequest.LogOptimizador.Nodo rqNodo = null;

			int SIZE_NODO = rqLogOpti.getNodoCount();

			for (int i = 0; i < SIZE_NODO; i++) {
				rqNodo = new ICenOpeGestSolIntvLogRequest.LogOptimizador.Nodo();
				rNodo = new ICenOpeGestSolIntvLogResult.LogOptimizador.Nodo();

				rqNodo = rqLogOpti.getNodo(i);

				long L_IDLOG = rqNodo.getIdLog();

				s_log = getLogOptimizador(L_IDLOG, object);

				rNodo.setIdLog(L_IDLOG);
				rNodo.setLog(s_log);

				rLogOpti.addNodo(rNodo);
	         }

			// Commit comes before the result is built, so a result is stored only when every read
			// succeeded.
			object.commit();
			result = new CenOpeGestSolIntvLogResultDOMImpl();
			result.setLogOptimizador(rLogOpti);
			object.setBusinessObject(result);
		}catch (BusinessRuleException ex) {
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}catch (InvalidRequest e) {
			String Key = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
		}catch (MissingMandatoryFieldException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = _MISSING_MANDATORY_FIELD;
			String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE);
		}catch (InvalidValueFormatException e) {
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE);
		}catch (SQLException e) {
			String strAction = _INSERT;
			logInstance.error(e.getMessage());
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			String MESSAGE = String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), object.getBundleValue(strAction), _TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
		}catch (InvalidResult ex) {
			Log.getInstance().error(ex.getMessage());
			String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
		}
	}

	/**
	 * Reads one CENOPE_GEST_LOG_OPTIMIZADOR record by id over the service connection and returns
	 * its log text. The empty instance created first is replaced by the read result. A
	 * CenBusinessRuleException from here passes straight through executeBusinessImpl, which
	 * declares it.
	 */
	protected static String getLogOptimizador(long l_idLog, ExecuteObject object) throws InvalidRequest, SQLException,	BusinessRuleException, InvalidResult, CenBusinessRuleException
    {
		CenopeGestLogOptimizador pCenOpeGestLogOpti = null;
	    String s_log = "";

		pCenOpeGestLogOpti = new CenopeGestLogOptimizador();

	    pCenOpeGestLogOpti= CenopeGestLogOptimizador.read(object.getConnection(),
					 l_idLog);

	    s_log = pCenOpeGestLogOpti.getLog();

	    return s_log;
    }
}
