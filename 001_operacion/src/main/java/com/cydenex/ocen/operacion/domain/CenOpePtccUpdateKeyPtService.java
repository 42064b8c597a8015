package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaveAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelPermisos;
import com.cydenex.ocen.operacion.servlets.CenOpePtccUpdateKeyRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccUpdateKeyResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

/**
 * <p>This class implements the service Update key PT</p>
  FUNCION:
  ACTUALIZA LA LLAVE ASIGNADA (CENOPE_PTCC_LLAVE_ASIG) Y, SI SE INDICA EL PT,
  EL USUARIO DE LOS PERMISOS RELACIONADOS (CENOPE_PTCC_REL_PERMISOS).
 */
public class CenOpePtccUpdateKeyPtService extends CenOpeStandardService {

	/** <p>Performs the interface logic of the service PtccUpdateKey.<br></p>
	 *  <p>This method is called by Server when a new request
	 *  for the service is received.</p>
	 *
	 *  @param object His attribute request contains an object to 
	 *	access to the request data and his attribute connection is
	 *	a connection object previously created for the service.
	 *  The response is stored into his atributte businessObject.
	 *	
	 *  @throws CenBusinessRuleException if a no expected error occurs
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		
		executeBusinessImpl(object);
	}
    
	/**
	 * Updates the assigned key and the related work permits.
	 * 
	 * @param object The execution object.
	 * @throws CenBusinessRuleException if an error occurs
	 */
	private void executeBusinessImpl (ExecuteObject object) throws CenBusinessRuleException{
		
		CenOpePtccUpdateKeyResultDOMImpl rs = null;
		Connection conn = null;
		CenopePtccLlaveAsig pLlave = null;
		CenOpePtccUpdateKeyRequestDOMImpl rq = null;
		CenopePtccRelPermisos pRelPt = null;
		List listPts = null;
		
		try {
			Log.getInstance().trace("BEGIN Update Key Process");
			rs = new CenOpePtccUpdateKeyResultDOMImpl();
			
			rq = (CenOpePtccUpdateKeyRequestDOMImpl) object.getRequest();
			//TODO VALIDAR MANDATORIOS.

			conn = object.getConnection();
			// With auto-commit off, the key change and the permit changes are committed together
			// at the single commit below.
			conn.setAutoCommit(false);

			pLlave = CenopePtccLlaveAsig.read(conn, rq.getIdLlaveAsig());
			// A missing key assignment is skipped without error, and the related permits are still
			// processed.
			if (pLlave!=null) {				
				pLlave.setIdLlave(rq.getIdLlave());			
				pLlave.setOptimistLock(rq.getOptimistLock());			
				// The timestamp comes from the JVM clock.
				pLlave.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime())); 		
				// The update program is recorded as this class's fully qualified name.
				pLlave.setUpdateProgram(getClass().getName());
				pLlave.setUpdateUser(rq.getUser().getId()+""); 					
				pLlave.update(conn);		

			}

			// Buscamos los permisos de trabajo que tengan ese id_llave (buscamos por el idPT)
			//  si existe el nodo idPt en el request.
			if (CenOpeShared.getOpeActivarTiposPtcc() && rq.existsIdPt()) {			
				// Busca si existen datos en la tabla de relacion CenopePtCCRelperm
				listPts = CenopePtccRelPermisos.search(conn, "ID_PERM_TRABAJO = " + Long.parseLong(String.valueOf(rq.getIdPt()).trim()), "");				
				// Permits are reached only when CenOpeShared enables PTCC types and the request
				// carries idPt. An empty list updates nothing.
				if (!listPts.isEmpty()) {				
					for (int i=0; i<listPts.size(); i++) {									
						pRelPt = (CenopePtccRelPermisos)listPts.get(i);
		
						// Without usuario in the request, the loop changes no rows.
						if (rq.existsUsuario()){
							pRelPt.setUsuario(rq.getUsuario());
							pRelPt.setFecHorActExtended(new Date(new java.util.Date().getTime())); 								
							// The lock read in this transaction is set back, so the check runs
							// against the stored version, not a client value.
							pRelPt.setOptimistLock(pRelPt.getOptimistLock());
							pRelPt.update(conn);
						}					
					
					}				
				}
			}	
			// finally, the transaction is consolidated
			conn.commit();
			// 1 is returned after the commit even if no key or permit row was found.
			rs.setRet(1);
			object.setBusinessObject(rs);
			Log.getInstance().trace("END Update Key Process");
		}
		catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
		} 	
		catch (InvalidResult e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		} 
		catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}
		catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}
		
	}

	/** <p>Extracts the result object from an executed object and returns it to the server.</p>
	 *  This method is executed only if there has been no exceptions.
	 *@param object The ExecuteObject which the response is an attribute
	 *@return an object The must be a valid implementation of
	 *	 ISFServiceResult. The DOM or WBXML response is obtained using
	 *	 this object.
	 *@throws CenBusinessRuleException This exception only must be thrown if the result object is not a correct
	 *	implementation of ISFServiceResult. 	
	 */

	protected final Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();
	
		return result;
	}    
}
