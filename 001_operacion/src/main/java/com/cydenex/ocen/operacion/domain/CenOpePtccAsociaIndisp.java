/*
 * Service step that, when a configuration switch is on, links unavailability records to a work
 * permit or closes them, depending on the permit's state. It collects the incidence records each
 * helper returns, commits, and only then sends one documentation mail per inserted or changed
 * incidence. Each checked failure rolls back and is rethrown as a CenBusinessRuleException with a
 * bundle message. getResult later returns the business object stored before the commit.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.servlets.CenOpePtccAsociaIndispRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccAsociaIndispResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccAsociaIndispRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccAsociaIndispResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Clase que representa la lógica de negocio para el caso de uso DOMOpePtccAsociaIndisp.
 */
public class CenOpePtccAsociaIndisp extends CenOpeStandardService 
{
	/**
	 * Error code attached to every CenBusinessRuleException this service throws.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _ERROR_BBDD = "ErrorWhileOperatingDatabase";

  /**
   * Método toString
   * 
   * @return Cadena con el contanido de todos sus miembros
   * 
   * @see com.cydenex.ocen.util.ObjectAnalyzer
   */	
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Implementation of the abstract method to carry out business logic.
	 * 
	 * @param object ejecutable con los siguiente objetos: requestInstance, connectionLocal
	 */
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
  	// All business work is delegated so the exception mapping lives in one place.
  	executeBusinessImpl(object);
  }
  
	/**
	 * Carries out the business logic.
	 * 
	 * @param object ejecutable con los siguiente objetos: requestInstance, connectionLocal
	 */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
  {  	
  	// Both lists stay null until a helper returns incidences, so null means there is nothing to
  	// mail.
  	List vIngesInsert = null;
  	List vIngesChange = null;
  	CenopeIngeIncidencias inc = null;  	
		CenOpeRqHeaderData header = null;
		ICenOpePtccAsociaIndispResult result=null;
		CenOpePtccAsociaIndispRequestDOMImpl rq=(CenOpePtccAsociaIndispRequestDOMImpl)object.getRequest();
  	
  	try
  	{
  		// With the switch off, nothing is read or changed, yet the call still returns 1 and
  		// commits.
  		if (CenOpeShared.getOpePtccActIndisponibilidades())
  		{  		
		  	header = new CenOpeRqHeaderData(rq,object.getConnection());
		  	header.setErrBundle(object.getBundle());
		  	
			// Both the unavailability list and the permit must be present; otherwise the loop is
			// skipped.
			if (rq.existsIndisponibilidades() && rq.existsPt())
			{
				ICenOpePtccAsociaIndispRequest.Indisponibilidades rqIndisp = rq.getIndisponibilidades();
				
				if (rqIndisp.getIndispCount() > 0)
				{
					for (int i=0; i < rqIndisp.getIndispCount(); i++)
					{
						// The permit state comes from the request, so every entry in this call
						// takes the same branch.
						long lEstado = rq.getPt().getEstado();
						ICenOpePtccAsociaIndispRequest.Indisponibilidades.Indisp indisp = rqIndisp.getIndisp(i);
						
						// In-progress permits get the entity associated. Testing or closed permits
						// get it closed with its end date and optimistic lock. Entries under any
						// other state are ignored.
						if (lEstado == CenOpeShared.getOpePtccEstadoCurso())
						{
							List lInsert = CenOpePtccHelper.associateIndisp(indisp.getIdEntidad(), indisp.getTipoEntidad(), 
													  rq.getPt().getIdPt(), header);
							if (lInsert != null) {
								if (vIngesInsert == null) vIngesInsert = new ArrayList();
								vIngesInsert.addAll(lInsert);
							}

							// The permit history copy is made once per processed entry, not once
							// per request.
							CenOpePtccHelper.copyHcoPtcc(rq.getPt().getIdPt(), header.getUser().getId(), header.getConn(), false);
						}
						else if (lEstado == CenOpeShared.getOpeEstadoPtccPruebas() || lEstado == CenOpeShared.getOpeEstadoPtccCerrado())
						{
							List lChange = CenOpePtccHelper.cierraIndisp(indisp.getIdEntidad(), indisp.getFechaFinEjecucion(), lEstado, 
															   indisp.getOptimistLock(), header);	
							if (lChange != null) {
								if (vIngesChange == null) vIngesChange = new ArrayList();
								vIngesChange.addAll(lChange);
							}
						
							CenOpePtccHelper.copyHcoPtcc(rq.getPt().getIdPt(), header.getUser().getId(), header.getConn(), false);
						}
					}
				}
			}		    	
  		}
  		
			result  = new CenOpePtccAsociaIndispResultDOMImpl();
    	// A return value of 1 is reported whenever no exception escapes.
    	result.setReturn(1L);
    	object.setBusinessObject(result);
    			    		    		
    	// Committing before the mail loop means mails are sent only for data already saved.
    	object.commit();  //commit safe
    	
    	//Envío de correo con la documentación de cada incidencia creada o modificada
			if (vIngesInsert != null) {
				for (int i = 0; i < vIngesInsert.size(); i++) {
					inc = (CenopeIngeIncidencias)vIngesInsert.get(i);
					// header is non-null here, since the lists can only be filled inside the block
					// that assigns it.
					CenOpeInGeHelper.sendMailWithDocum(header.getConn(), inc.getIdIngeIncidencia(), "INSERT", header);
				}
			}
			if (vIngesChange != null) {
				for (int i = 0; i < vIngesChange.size(); i++) {
					inc = (CenopeIngeIncidencias)vIngesChange.get(i);
					CenOpeInGeHelper.sendMailWithDocum(header.getConn(), inc.getIdIngeIncidencia(), "CHANGE", header);
				}
			}
    	
		}
		catch(SQLException e)
		{
			String key = _ERROR_BBDD;
  		// The database message has its newlines removed, is translated to the bundle's language,
  		// and is then inserted into the bundle text for the key.
  		String message = CenBdiLanguagesHelper.translate(object.getConnection(), e.getMessage().replace("\n",""), object.getBundle().getLocale().getLanguage()); 
    	object.rollback();
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, String_helper.format(object.getBundleValue(key), message)); 
		}
		catch(GcgcCorruptedRegisterException e)
		{
			// Corrupted-register errors are logged with a timestamp before conversion; the other
			// branches do not log.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
			String key = _CORRUPTED_REGISTER;
  			String message = object.getBundleValue(key);  			
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);						
		}
		catch(InvalidRequest e)
		{
			String key = _INVALID_XML_FORMAT;
  			String message = object.getBundleValue(key);  
    		object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);		
		} 
		catch(BusinessRuleException e)
		{
			object.rollback();
			// Business rule errors keep their own code, used as the key, and their own message
			// instead of a bundle text.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, String.valueOf(e.getErrorCode()), e.getMessage());
		}
        catch(GcqsQuerySystemException e)
        {
            String key = _ERROR_BBDD;
            String message = object.getBundleValue(key);   
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message); 
        }
		catch(InvalidResult e)
		{
			String key = _INVALID_XML_FORMAT;
  			String message = object.getBundleValue(key);  
    		object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
  }
  
	/** Abstract method to get the result of operating.
	*
	* @param object ejecutable con los siguiente objetos: requestInstance, connectionLocal
	* @return Result Objeto Result con los datos del resultado del a consulta		 	    	
	*/  
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
    // Casts back the result stored by executeBusinessImpl.
    Result result = (Result)object.getBusinessObject();
		return result;
	}
	
	private static final Log logInstance = Log.getInstance();	
	/**
	 * Bundle key for the message used when a register is reported corrupted.
	 */
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";	
	
}
