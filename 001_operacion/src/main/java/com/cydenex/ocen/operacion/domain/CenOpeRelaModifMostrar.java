/*
 * Handles a request that shows or hides one CenopeRelaApuntes record. executeBusiness validates
 * the request, reads the record by the id in the request's Rela element and sets its visibility
 * flag. It stamps the requesting user and the current time, copies the request's lock value and
 * updates the row. It then commits through the ExecuteObject and stores a result with code 0 as
 * the business object, which getResult hands back later, so getResult is meant to follow a
 * successful executeBusiness. Each checked failure is rethrown as a CenBusinessRuleException with
 * code -100 and a message looked up in the bundle by key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaModifMostrarINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaModifMostrarOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaModifMostrarINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaModifMostrarOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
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

public class CenOpeRelaModifMostrar extends CenOpeStandardService 
{
    @Override
	public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }
 
    public void executeBusiness(ExecuteObject inrequest)
    throws CenBusinessRuleException
    {
        this.executeBusinessImpl(inrequest);
    }

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		// The cast assumes the ExecuteObject carries the DOM request implementation; any other
		// type fails with a ClassCastException, which none of the catch blocks below handle.
		CenOpeRelaModifMostrarINRequestDOMImpl rq = (CenOpeRelaModifMostrarINRequestDOMImpl)object.getRequest();
		ICenOpeRelaModifMostrarINRequest.Rela rqRela = null;
		ICenOpeRelaModifMostrarOUTResult rs = null;
		ICenOpeRelaModifMostrarOUTResult.Rela rsRela = null;
		CenopeRelaApuntes pRela = null;
		String key;
		String message;
		Log logInstance =  Log.getInstance();
		try
        {
			// Validar la petición y sus campos obligatorios
		    rq.validateMandatoryFields();
		    // Obtener el único registro de RELA
		    rqRela = rq.getRela();
		    // Recuperar la relación de Apuntes
		    pRela = CenopeRelaApuntes.read(object.getConnection(), rqRela.getIdRelaApuntes());
		    // Cambiar el valor del flag IND_VISIBLE ateniéndose a las cinstrucciones
		    if (rqRela.getMostrar() == 1) {
		    	// Only a Mostrar value of exactly 1 makes the record visible; 0, 2 or any other
		    	// value hides it.
		    	pRela.setIndVisible(true);
		    } else { 
		    	pRela.setIndVisible(false);
		    }
		    //Modificar los datos
		    pRela.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		    // The update time is taken from the clock once per request.
		    pRela.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
		    // The lock value comes from the request, not from the row just read, so the update
		    // carries the value the request supplied.
		    pRela.setOptimistLock(rqRela.getOptimistLock());
		    pRela.update(object.getConnection());
		   // Devolver el resultado
		   rs = new CenOpeRelaModifMostrarOUTResultDOMImpl();
		   rsRela = new ICenOpeRelaModifMostrarOUTResult.Rela();
		   rsRela.setResult(0);
		   rs.setRela(rsRela);
		   // Preparar el objeto de negocio
		   object.commit();
		   rs.validateMandatoryFields();
		   object.setBusinessObject(rs);

           return;
		}
        catch (BusinessRuleException ex)
        {
            // Business rule failures pass their own description as both key and message.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
        }
        catch (InvalidRequest e)
	    {
	      key = "InvalidXMLFormat";
		  // The request-side format message gets INPUT (0) substituted, while the result-side one
		  // in the next catch uses the bundle text unformatted.
		  message = String_helper.format(object.getBundleValue(key),new Integer(INPUT));
		  throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
	    }
		catch (InvalidResult e)
		{
		  key = "InvalidXMLFormat";
		  message =  object.getBundleValue(key);
		  throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
		}
		catch (MissingMandatoryFieldException e)
		{
		  logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		  key = "MissingMandatoryFieldInRequestXML";
		  message =  object.getBundleValue(key);
		  throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
		}
		catch (InvalidValueFormatException e)
		{
		    key = "InvalidRequestXMLFormat";
		    message =  object.getBundleValue(key);
		    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
		}
		catch (SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			key = "ErrorWhileOperatingDatabase";
		    message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
	    }
		catch (GcgcCorruptedRegisterException e)
		{	
		    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		    key = CORRUPTED_REGISTER;
		    message = object.getBundleValue(key);
		    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
	}

    /**
     * Returns whatever executeBusiness stored, cast to Result.
     */
    public Result getResult( ExecuteObject inrequest )
    throws CenBusinessRuleException
    {

       Result result = (Result)inrequest.getBusinessObject();
       return result;
    }
   
    /**
     * Argument substituted into the InvalidXMLFormat message for request errors.
     */
    private final static int INPUT = 0;
    /**
     * Error code carried by every CenBusinessRuleException thrown here.
     */
    private final static int ERROR_BUSSINES_CODE = -100;
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";   
}
