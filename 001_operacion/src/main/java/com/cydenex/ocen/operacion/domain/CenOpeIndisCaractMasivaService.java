package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeIndispCaracterizacionHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispCaractMasivaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispCaractMasivaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaractMasivaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaractMasivaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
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
import java.util.ArrayList;

/**
 * Domain Services
 * NOTA: Se modifican las indisponibilidades recibidas 
 *       para asociarles la caracterizacion.
 */

public class CenOpeIndisCaractMasivaService extends CenOpeStandardService 
{
	// Identificador de la entrada
	private static final int INPUT = 0;
	// Código de error negocio.
	private static final int ERROR_BUSSINES_CODE = -100; 
	

	@Override
	public String toString() {
		return "CenOpeIndisCaractMasivaService [toString()=" + super.toString()
				+ "]";
	}
	
	/** Implementación de la lógica de negocio de la consulta.
	 */
	protected void executeBusiness (ExecuteObject object) throws CenBusinessRuleException
	{
		///////////////////////////////
		// Lógica del servicio
		///////////////////////////////
		CenOpeIndispCaractMasivaRequestDOMImpl rq = (CenOpeIndispCaractMasivaRequestDOMImpl)object.getRequest();
		ICenOpeIndispCaractMasivaRequest.Indisp rqIndisp = null;
		CenOpeIndispCaracterizacionHelper indisp = new CenOpeIndispCaracterizacionHelper();
		CenOpeIndispCaractMasivaData data=null;
		ICenOpeIndispCaractMasivaResult rs=null;
		ArrayList list=new ArrayList();
		ArrayList listRes=new ArrayList();
		Log logInstance =Log.getInstance();		
		
		try {							
			// The request is validated before any record is built, so a missing field fails before
			// the database is touched.
			rq.validateMandatoryFields();
			
			rs= new CenOpeIndispCaractMasivaResultDOMImpl();
			// Para cada indisp a tramitar rellenamos un objeto con los parametros recibidos en la request
			for (int i=0;i<rq.getIndispCount();i++){
				// One data object per unavailability, in request order. The helper receives them
				// all in one call.
				rqIndisp = rq.getIndisp(i);
				data= new CenOpeIndispCaractMasivaData(rqIndisp);
				// Metemos el objeto en la lista
				list.add(data);
					
			}			
			
			////////////////////////////////////////
			// Actualizamos los registros(BD) 	  //
			///////////////////////////////////////
			listRes = (ArrayList) indisp.updateCaracMasivaManual(list, object.getConnection(), Long.toString(rq.getUser().getId()).toString());
			
			/**
			 * Mapeamos en el objeto de salida CenOpeIndispCaractMasivaResult los datos recibidos de los
			 * tramites realizados.
			 */
			
			rs.setNumTotalIndisp((Long)listRes.get(0));
			// The helper's list is positional. Index 0 is the total as Long, 1 is the number
			// treated as Long, and 2 is the failing codes as a String. Changing that order breaks
			// these casts.
			rs.setNumTratadas((Long)listRes.get(1));
			rs.setCodIndispKO((String)listRes.get(2));			
			
			// The result is checked before being stored. A missing field here is reported with the
			// request-side missing-field key.
			rs.validateMandatoryFields();		
			object.setBusinessObject(rs);
			
		}catch(BusinessRuleException ex){
			// The rule's description is used as both key and message.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} catch (InvalidResult e) {
			String key = "InvalidXMLFormat";
			// Result-side XML errors use the bundle text unformatted, unlike the request case
			// below, which inserts INPUT.
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		} catch (InvalidRequest e) {
			String key = "InvalidXMLFormat";
			String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]"); 
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}catch(InvalidValueFormatException e){
			String key = "InvalidRequestXMLFormat";
	        String message = object.getBundleValue(key);
	        throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		} catch (SQLException e) {
			// Database errors are logged with a timestamp before being turned into the generic
			// database message.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]"); 
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}				
	}
		

	/** Converts the business object to the Result object
	 * @param object 	Objeto de ejecución del servicio.
	 * @return Result of the business logic implemented by 'execute' method.
	 * @throws CenBusinessRuleException	Si se produce algún error durante la elaboración de la consulta.
	 */
	
	
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the result object stored by executeBusiness.
		Result result = (Result)object.getBusinessObject();
		return result;
	}
}
//CenOpeIndisCaractMasivaService
