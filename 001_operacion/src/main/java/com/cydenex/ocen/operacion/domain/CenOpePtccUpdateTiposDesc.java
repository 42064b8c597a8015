package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePtccTiposDesc;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertTiposDescResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccUpdateTiposDescRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertTiposDescResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccUpdateTiposDescRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * This service allows update a Tipos Descripcion
 */
public final class CenOpePtccUpdateTiposDesc extends CenOpeStandardService {
	
	/**
	 * Returns a string with all instance variables of the object as key&value pairs.
	 * @return String Object as a string in format "variable: value".
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this,false,true);
	}

	/**
	 * <p>Performs the interface logic of the service <br></p>
	 * <p>This method is called by Server when a new request
	 * for the service is received.</p>
	 * 
	 * @param object <code>ExecuteObject</code> object with
	 * business objects inside his own properties.
	 * @throws CenBusinessRuleException if a no expected error occurs.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * <p>Extracts the result object from an executed object and returns it</p>
	 * <p>This method is executed only if there has been no exceptions.</p>
	 * @param  object <code>ExecuteObject</code> object with
	 * business objects inside his own properties.
	 * @return an <code>Object</code>object. The must be a valid implementation of
	 * ISFServiceResult. The DOM or WBXML response is obtained using
	 * this object.
	 * @throws CenBusinessRuleException This exception only must be thrown
	 * if the result object is not a correct implementation of ISFServiceResult.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		return (Result)object.getBusinessObject();
	}

	/**
	 * <p>Implementation of business logic.</p>
	 * <p>This must be unique method to implements the transaction, calling
	 * other methods private if necessary.</p>
	 * @param  object <code>ExecuteObject</code> object with
	 * business objects inside his own properties.
	 * @throws CenBusinessRuleException if a no expected error occurs.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException{

		CenOpePtccUpdateTiposDescRequestDOMImpl rqREQUEST = (CenOpePtccUpdateTiposDescRequestDOMImpl) object.getRequest();
					
		try {			
			// The value is the updated row's id, or -1 when no single row matched.
			long lores = update(rqREQUEST,object);						

			// Return
			ICenOpePtccInsertTiposDescResult.IdTipoDesc rs = new ICenOpePtccInsertTiposDescResult.IdTipoDesc();
			CenOpePtccInsertTiposDescResultDOMImpl rsglobal = new CenOpePtccInsertTiposDescResultDOMImpl();
			rs.setIdTipoDesc(lores);
			rsglobal.setIdTipoDesc(rs);
			object.setBusinessObject(rsglobal);
			// The business object is set before this commit. updateTiposDesc has already committed
			// its own change.
			object.commit();
			
		} catch (InvalidRequest e) {
			e.printStackTrace();
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]:" + "run() Error [" + e.toString()
					+ "]");								
		} catch (InvalidResult e) {
			e.printStackTrace();
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString()
					+ "]");							
		}
		
	}
	
	/**
	 * Updates an entry in database.
	 * @param req Object with all information.
	 * @param object The execution object.
	 * @return The id of the updated entry, or -1 if it was not found.
	 * @throws CenBusinessRuleException if an object exception occurs.
	 * @throws InvalidRequest 
	 * @throws InvalidResult 
	 */
	private long update(CenOpePtccUpdateTiposDescRequestDOMImpl req,ExecuteObject object)
			throws InvalidRequest, CenBusinessRuleException, InvalidResult 
	{
		// -1 stays only if updateTiposDesc reports no match.
		long lres = -1;

		lres = updateTiposDesc(req.getTiposDesc(),object);

		return lres;
	}

	/**
	 * Updates a Tipos Descripcion entry in database.
	 * @param tiposDesc TipoDesc object with all information.
	 * @param object The execution object.
	 * @return The id of the updated entry, or -1 if it was not found.
	 * @throws CenBusinessRuleException if an object exception occurs.
	 * @throws InvalidResult 
	 */
	private long updateTiposDesc(ICenOpePtccUpdateTiposDescRequest.TiposDesc tiposDesc, ExecuteObject object)
			throws CenBusinessRuleException, InvalidResult {
		
		CenopePtccTiposDesc tDesc = null;
		long lores = -1;
		// The id is written as a quoted literal with single quotes doubled. For example, 12 gives
		// ID_PTCC_TIPO_DESC = '12', and O'K gives 'O''K'.
		StringBuffer sWhere = new StringBuffer(100);

		try 
		{
			// Update
			sWhere.append(" ID_PTCC_TIPO_DESC = '" + String.valueOf(tiposDesc.getIdPtccTipoDesc()).replace("'", "''") + "' ");
			Vector vSearch = new Vector();
			vSearch = CenopePtccTiposDesc.search(object.getConnection(),sWhere.toString(),"");
			int iSIZE = vSearch.size();
			// Exactly one match is required. Zero or several matches leave every row untouched and
			// return -1.
			if (iSIZE==1){
				tDesc = (CenopePtccTiposDesc)vSearch.elementAt(0);

				tDesc.setCodUsuAct(String.valueOf(object.getRequest().getUser().getId()));
				tDesc.setFecHorActExtended(new Date(new java.util.Date().getTime()));	
				// The lock is taken from the request, so the update is checked against the
				// client's version.
				tDesc.setOptimistLock(tiposDesc.getOptimistLock());
				tDesc.setCodTipoDesc(tiposDesc.getCodTipoDesc());
				tDesc.setDesTipoDesc(tiposDesc.getDesTipoDesc());
				// codElemento is boxed to Long for the persistence setter.
				tDesc.setCodElemento((new Long(tiposDesc.getCodElemento())));
				tDesc.setObservaciones(tiposDesc.getObservaciones());
				tDesc.update(object.getConnection());
				// This commit makes the update durable before control returns to
				// executeBusinessImpl, which commits again.
				object.commit();
				// The id is read back from the stored row.
				lores = tDesc.getIdPtccTipoDesc();				
			}else{
				lores = -1;
			}

		} catch (InvalidRequest e) {			
			e.printStackTrace();
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]:" + "run() Error [" + e.toString()
					+ "]");	
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			// The CorruptedRegister text is filled with the exception message and 0.
			String strMESSAGE = String_helper.format(object.getBundleValue("CorruptedRegister"),
			                                                        e.getMessage(),
			                                                        new Integer(0));

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			                                                         "CorruptedRegister",
			                                                         strMESSAGE);
		} catch (SQLException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString()
					+ "]");	
			// The same key serves both for the bundle lookup and as the business error key.
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = object.getBundleValue(strKEY);

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			                                                              strKEY,
			                                                              strMESSAGE);
		}

		return lores;
	}
	
	// Log instance
    private final static Log logInstance = Log.getInstance();
    
    /**
	 * Constant with value of the error code raised by validations executed
	 * in the server side.
	 */
	private static final int _ERROR_BUSSINES_CODE  = -100;
}
