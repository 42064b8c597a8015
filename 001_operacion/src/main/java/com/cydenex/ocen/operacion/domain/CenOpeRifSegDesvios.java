/*
 * Marks a batch of deviations ("desvios") from the request as rejected, then sends notification
 * mail for them and commits. executeBusinessImpl reads each deviation named in the request by a
 * positive id. It sets the rejected state, the update date, the user and the client's optimistic
 * lock, then saves it. It echoes the id and resulting lock into the result. Date/UP pairs are
 * collected into a map for the "refuse" mail, and the result is stored on the ExecuteObject for
 * getResult to return. Every caught failure is rethrown as CenBusinessRuleException with code -100
 * and a bundle message chosen by exception type.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeGestsbilLoadFileHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesvios;
import com.cydenex.ocen.operacion.servlets.CenOpeRifSegDesviosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRifSegDesviosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRifSegDesviosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRifSegDesviosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

public class CenOpeRifSegDesvios extends CenOpeStandardService
{   
	/**
	 * Keys looked up with object.getBundleValue to build the user-facing message for each kind of
	 * failure.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	/**
	 * Single error code attached to every CenBusinessRuleException thrown from this class.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	/**
	 * Used only to build the SQLException message: the bundle text for this action and _TABLE_NAME
	 * are the arguments of the CantMakeTheActionInTable message.
	 */
	private static final String _DELETE = "Delete";
	private static final String _TABLE_NAME = "CENOPE_RELA_APUNTES_USR";
	/**
	 * Passed as the numeric argument of the InvalidXMLFormat message for both request and result
	 * format errors.
	 */
	private static final int _INPUT = 0;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	
	/**
	 * Pattern used to turn each deviation's quarter timestamp into the string compared when
	 * deciding whether to register a new mail entry.
	 */
	private static final String DDMMYYYY = "dd/MM/yyyy";


	public String toString()
	{ 
		return ObjectAnalyzer.toString(this, false, true); 
	}
	
/**
 * Este metodo ejecuta la transaccion que se le asigna
 * 
 * @param	object			informaci&oacuten necesaria para ejecutar la transacci&oacuten
 * @exception	CenBusinessRuleException	si se produce algun error en la transacci&oacuten
 * @see		Service
 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		// The result is not returned here; it is left on object as its business object, where
		// getResult picks it up.
		executeBusinessImpl(object);
	}
	
	
/**
 * Este metodo devuelve el resultado de la transacci&oacuten almacenado
 * como objeto de negocio
 * 
 * @param	object			informaci&oacuten necesaria para ejecutar la transacci&oacuten
 * @return	Result			el objeto de negocio almacenado en object
 * @exception	CenBusinessRuleException	si se produce algun error
 * @see		Service
 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		// Only holds a value after executeBusiness has reached its end, because the result is
		// stored as the last step of the transaction.
		Result result = (Result)object.getBusinessObject();
		
		return result;
	}	
	
	
	/**
	 * A un desvio procesado y sin usar se le pone estado rechazado
	 * @param object
	 * @throws CenBusinessRuleException Si se produce algun error
	 */
	private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		ICenOpeRifSegDesviosRequest.Global global = null;
		CenOpeRifSegDesviosRequestDOMImpl rqREQUEST = (CenOpeRifSegDesviosRequestDOMImpl)object.getRequest();
		CenopeDesvDesvios desvio = null;
	
		ICenOpeRifSegDesviosResult.Global rGlobal = null;
		ICenOpeRifSegDesviosResult.Global.Desvio rDesvio = null;
		ICenOpeRifSegDesviosResult result = null;
		
		CenRqHeaderData rqHeaderData = null;
		// Collects the date/UP entries built by addProcessed; it is handed to processMail once,
		// after the loop.
		HashMap hashProcessed = new HashMap();
		
		// strDate and lIdUp hold the date string and UP of the last deviation that entered the
		// mail-registration block; they start as null and 0.
		String strDate = null;
		java.util.Date date = null;
		
		int intNumDes = 0;
		long lIdDes = 0;
		long lIdUp = 0;
		
		Log logInstance = Log.getInstance();
		
		try
		{
			// Recogemos los datos de la cabecera
			rqHeaderData = new CenRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle());			
			
			// Validamos nodos obligatorios
			rqREQUEST.validateMandatoryFields();

			rGlobal = new ICenOpeRifSegDesviosResult.Global();
			global = rqREQUEST.getGlobal();
			
			ICenOpeRifSegDesviosRequest.Global.Desvio rqDesvio = null;
			result = new CenOpeRifSegDesviosResultDOMImpl();
			
			// One pass per Desvio node; an empty list updates nothing, sends mail with an empty
			// map and still commits.
			intNumDes = global.getDesvioCount(); 
			for(int i = 0; i < intNumDes; i++)
			{
				rqDesvio = global.getDesvio(i);
				
				lIdDes = rqDesvio.getIdDesvio();
				// Ids of zero or below are skipped and produce no entry in the result.
				if(lIdDes > 0)
				{	
					// Each deviation is read from the database before being changed, so its stored
					// fields (quarter date, UP, id) feed the result and the mail.
					desvio = CenopeDesvDesvios.read(object.getConnection(), lIdDes );				
					desvio.setCodEstado(CenOpeShared.getDesviosEstadoRechazado());
					// The current time is truncated to a java.sql.Date before being stored as the
					// update date.
					desvio.setFecHorActExtended(new java.sql.Date(new java.util.Date(System.currentTimeMillis()).getTime()));
					// The updating user is the id of the user in the request, stored as a string.
					desvio.setCodUsuAct(String.valueOf(object.getRequest().getUser().getId()));
					// The lock value comes from the client request, not from the row just read, so
					// the update is issued against the version the client saw.
					desvio.setOptimistLock(rqDesvio.getOptimistLock());
					desvio.update(object.getConnection());
					
					rDesvio = new ICenOpeRifSegDesviosResult.Global.Desvio();
					rDesvio.setIdDesvio(desvio.getIdDesvios());
					// The result returns the lock as it stands after update, letting the client
					// send it back on its next change.
					rDesvio.setOptimistLock(desvio.getOptimistLock());
					
					// Comprobamos si se ha producido algun cambio en la cabecera o bien si es el primer desvio
					if((strDate != CenOpeGestsbilLoadFileHelper.convertDateToString(desvio.getFechaQuarterTs(), DDMMYYYY)) ||
					   (lIdUp != desvio.getUp()))
					{
						// The saved date and UP are refreshed, so later deviations are compared
						// against this one.
						date = desvio.getFechaQuarterTs();
						strDate = CenOpeGestsbilLoadFileHelper.convertDateToString(date, DDMMYYYY);
						lIdUp = desvio.getUp();
						
						// Almacenamos el desvio procesado para enviar un mail
						CenOpeGestsbilLoadFileHelper.addProcessed(date, rqDesvio.getCodUp(), hashProcessed);
					}
					
					rGlobal.addDesvio(rDesvio);
				}
			}
			
			// Se envia un mail para cada desvio procesado
			CenOpeGestsbilLoadFileHelper.processMail(hashProcessed, "refuse", rqHeaderData);
			
			// Commit only happens after every update and the mail step succeed; an exception
			// earlier leaves the updates uncommitted.
			object.commit();
			
			result.setGlobal(rGlobal);
			object.setBusinessObject(result);
		}
		catch (BusinessRuleException ex)
		{
			// Business rule errors keep their own description as both the key and the message of
			// the converted exception.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String sKEY = _INVALID_XML_FORMAT;
			String sMESSAGE = String_helper.format(object.getBundleValue(sKEY), new Integer(_INPUT));

			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				_ERROR_BUSSINES_CODE,
				sKEY,
				sMESSAGE);
		}
		catch (MissingMandatoryFieldException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String sKEY = _MISSING_MANDATORY_FIELD;
			String sMESSAGE = object.getBundleValue(sKEY);

			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				_ERROR_BUSSINES_CODE,
				sKEY,
				sMESSAGE);		
		}		
		catch (InvalidValueFormatException e)
		{
			String sKEY = _INVALID_REQ_XML_FORMAT;
			String sMESSAGE = object.getBundleValue(sKEY);

			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				_ERROR_BUSSINES_CODE,
				sKEY,
				sMESSAGE);
		}
		catch (SQLException e)
		{
			String strAction = _DELETE;
			
			// Only the SQL message is logged, without a timestamp, unlike the other handlers.
			logInstance.error(e.getMessage());
			
			String sKEY = _CANT_MAKE_ACTION_IN_TABLE;
			String sMESSAGE = String_helper.format(
									object.getBundleValue(sKEY),
									object.getBundleValue(strAction),
									_TABLE_NAME);

			throw Exception_helper.convertToCenBusinessRuleException(
											e,
											_ERROR_BUSSINES_CODE,
											sKEY,
											sMESSAGE);
		}
		catch (InvalidResult ex)
		{
			Log.getInstance().error(ex.getMessage());
			String sKEY = _INVALID_XML_FORMAT;
			String sMESSAGE = String_helper.format(object.getBundleValue(sKEY), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
		}
		catch(GcgcCorruptedRegisterException e)
		{
			// The corrupted-register case is logged with a timestamp and mapped to the
			// CorruptedRegister bundle message.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");		
			String sKEY = _CORRUPTED_REGISTER;
			String sMESSAGE = object.getBundleValue(sKEY);			
			
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				_ERROR_BUSSINES_CODE,
				sKEY,
				sMESSAGE);
		}
	}	
}
