package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedInstr;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedRiesgos;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios;
import com.cydenex.ocen.operacion.servlets.CenOpePtccCondMediosDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccCondMediosDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccCondMediosDeleteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;

/**
 * 
 * <p>This class implements the service PTCC Riesgos y Medios Delete.</p>
 * <p>
 * It deletes risks and devices in the BD.
 * 
 * Input: contains the PTCC risks and devices
 * 		  containing the following:
 * 		  - idCondMedios	-> IDENTIFIER OF THE CONDITIONS AND DEVICES
 * 		  optimistLock
 * 
 * Result: informs if the information has been correctly deleted.
 * 
 */
public class CenOpePtccRiesgosMediosDeleteService extends CenOpeStandardService {

	
	/** <p>Returns a string with all instance variables of the object.</p>
	 *  @return String Object as a string in format "variable: value".
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this,false,true);
	}
	
	/**
	 *  <p> It eliminates conjunto de riesgos y medios segun id_cond_medios
	 * <p>Interface logic of the service<br></p>
	 * <p>This method is called by Server when a new request for the service is received.</p>
	 * 
	 * 
	 * @param object
	 * 
	 * @throws CenBusinessRuleException in case of error
	 * 
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		
		executeBusinessImpl(object);

	}	
	
	/**
	 *  <p> It eliminates conjunto de riesgos y medios segun id_cond_medios
	 *  
	 * @param object
	 * @throws CenBusinessRuleException
	 */
	private void executeBusinessImpl (ExecuteObject object) throws CenBusinessRuleException{
		
		ICenOpePtccCondMediosDeleteResult rs;					

		// Only request and result parsing errors are handled here. deleteCondMedios turns SQL and
		// register errors into business exceptions itself.
		try {
			rs = new CenOpePtccCondMediosDeleteResultDOMImpl();
			ICenOpePtccCondMediosDeleteResult.Detail rsDetail = new ICenOpePtccCondMediosDeleteResult.Detail();
						
			// The request is read
			CenOpePtccCondMediosDeleteRequestDOMImpl rq = (CenOpePtccCondMediosDeleteRequestDOMImpl) object.getRequest();
				
			// Se eliminan todos los riesgos y Medios del conjunto indicado
			deleteCondMedios(rq.getDetail().getIdCondMedios(), rq.getDetail().getOptimistLock(), object.getConnection(), object.getBundle());			
	
			// Se realiza un Commit
			object.commit();
			
			// 1 is reached only after every delete and the commit have completed. A header that
			// was not found still yields 1.
			rsDetail.setResult(1);
			rs.setDetail(rsDetail);
			
		// Se asigna en el objeto devuelto el objeto resultado
		object.setBusinessObject(rs);
			
		} 
		catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}
		catch (InvalidResult e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}
		
	}	

	
	/**
	 * Elimina el Informacion de PTCC_COND_MEDIOS PTCC de la BD
	 * - Si ID_COND_MEDIOS está informado se elimina a nivel de cabecera de conjunto  
	 * - loIdCondMed     IDENTIFICADOR DE CONJUNTO DE RIESGOS Y MEDIOS
	 * - loOptLock  CONCURRENCIA
	 * - conn   CONEXION
	 * - bundle   RECURSOS DE IDIOMA
	 */	
	private static void deleteCondMedios(long loIdCondMed, long loOptLock, Connection conn, ResourceBundle bundle) throws CenBusinessRuleException {
		
		CenopePtccCondMedios pCondMedios = null;
		CenopePtccCondMedRiesgos pCondMedRiesgos = null;
		List<CenopePtccCondMedRiesgos> lCondMed = null;
		
		List<CenopePtccCondMedInstr> lCondMedInstr = null;
		CenopePtccCondMedInstr pCondMedRiesgosInstr = null;

	    try {
	    
		    // Primero se eliminan los registro de ptcc_cond_med_riesgos
	    	lCondMed = CenopePtccCondMedRiesgos.search(conn,"id_cond_medios = " + loIdCondMed, null);
		    // Rows referring to the set through id_cond_medios are removed first, risks and then
		    // instruments, so the header is the last row deleted. An empty search simply skips its
		    // loop.
		    for (int i=0; i<lCondMed.size(); i++) {
				pCondMedRiesgos = lCondMed.get(i);
				pCondMedRiesgos.delete(conn);
		    }	    	    

		    // A continuacion se eliminan los registro de ptcc_cond_med_instr
		    lCondMedInstr = CenopePtccCondMedInstr.search(conn,"id_cond_medios = " + loIdCondMed, null);
		    for (int i=0; i<lCondMedInstr.size(); i++) {
		    	pCondMedRiesgosInstr = lCondMedInstr.get(i);
		    	pCondMedRiesgosInstr.delete(conn);
		    }	    
			// Finalmente se elimina la cabecera
			pCondMedios = CenopePtccCondMedios.read(conn, loIdCondMed);			
			// If the header is already gone, its child rows are still deleted and no error is
			// raised.
			if(pCondMedios!=null) {
				// Only the header is checked against the client's lock. Child rows are deleted
				// with the lock they were read with.
				pCondMedios.setOptimistLock(loOptLock);
				pCondMedios.delete(conn);
			}

		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
		}
		
	}


	/**
	 * <p>Extracts the result object from an executed object and returns it
	 *  to the server.</p>
	 * <p>This method is executed only if there have been no exceptions.</p>
	 *
	 * @param object The ExecuteObject which the response is an attribute
	 * @return an object. The must be a valid implementation of ISFServiceResult.
	 * 		   The DOM or WBXML response is obtained using	this object.
	 * 
	 * @throws CenBusinessRuleException This exception only must be thrown if the result object is not a correct
	 *								    implementation of ISFServiceResult.
	 */

	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();

		return result;
	}

}
