/*
 * Links the keys of a mailbox request to work permits in one unit of work. It reads the mailbox by
 * id, stamps it with the current date and user, and finds the permit bound to that mailbox. It
 * then makes two passes over the request's key list. The first pass removes the assignment and
 * permit relation of each key sent without a permit, and the second creates or repoints them for
 * keys sent with one. The outcome code is stored as the business object, which getResult only
 * hands back after executeBusiness has run.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenopePtccBuzonAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccBuzones;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaveAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelPermisos;
import com.cydenex.ocen.operacion.servlets.CenOpePtccAssocKeysMailRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccAssocKeysMailResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccAssocKeysMailRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

public class CenOpePtccAssociateKeysMailService extends CenOpeStandardService {
/**
 * Associates the keys of the request with their work permits:
 * 
 * 1) Reads the mailbox; if it does not exist the result is 0
 * 2) Updates the mailbox with the current date and user
 * 3) Gets the work permit assigned to the mailbox in CENOPE_PTCC_BUZON_ASIG
 * 4) For every key without work permit, deletes its key assignment and its permit relation
 * 5) For every key with work permit, inserts or updates its key assignment and its permit relation
 *  
 * @param object the ExecuteObject
 * @exception CenBusinessRuleException
 */
protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {

	// DATA - Auxiliar data 
	CenOpePtccAssocKeysMailResultDOMImpl rs = null;
	CenOpePtccAssocKeysMailRequestDOMImpl rq = ((CenOpePtccAssocKeysMailRequestDOMImpl)object.getRequest());
	ICenOpePtccAssocKeysMailRequest.ListaLlaves.Data dataKey = null;
	// Persistent objects initialization
	CenopePtccLlaveAsig pLlaveAsig = null;	
	CenopePtccBuzones pBuzon = null;
	List lKeysAsig = null;
	List lRelPermisos = null;
	List lBuzonesAsig = null;
	// Objectives data 	
	long loIdPtcc = 0;
	// Declared outside the loops, so between iterations it keeps whatever relation was last read
	// or inserted.
	CenopePtccRelPermisos pRelPerm = null;

	try{
		// Result instance
		rs = new CenOpePtccAssocKeysMailResultDOMImpl();
			
		//	1) gets the mailbox from database
        pBuzon = CenopePtccBuzones.read(object.getConnection(), rq.getIdBuzon());
		// When the mailbox is missing, no key is touched, but the commit below still runs and the
		// result carries 0.
		if (pBuzon != null) {
				
			// 2) Update the object 
			pBuzon.setOptimistLock(rq.getOptimistLock());
			pBuzon.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			pBuzon.setUpdateUser((object.getSession().getUser().getId()) + "");
			pBuzon.update(object.getConnection());
			
			// 3) Get the id_perm_tr_asoc in CENOPE_PTCC_BUZON_ASIG of the buzon
			lBuzonesAsig = CenopePtccBuzonAsig.search(object.getConnection(), "id_buzon = " + rq.getIdBuzon() , null);
			// Only the first assignment row is used. With none, loIdPtcc stays 0, so the relation
			// searches below filter on id_perm_tr_asoc = 0 and new relations are inserted with 0
			// as the associated permit.
			if (!lBuzonesAsig.isEmpty())
				loIdPtcc = ((CenopePtccBuzonAsig)lBuzonesAsig.get(0)).getIdPermTrabajo();
			
			Log.getInstance().trace("Se actualiza Buzon con id :" + pBuzon.getIdBuzon());

			// 4) while idPtcc is null then delete keyAsig from cenope_ptcc_llave_asig
			for (int i=0; i<rq.getListaLlaves().getDataCount(); i++){
				dataKey = rq.getListaLlaves().getData(i);
				// Assignments are searched for every key in both passes, whatever its permit. Only
				// the first match is acted on.
				lKeysAsig = CenopePtccLlaveAsig.search(object.getConnection(), 
						"id_llave = " + dataKey.getIdLlave(), null);
				Log.getInstance().trace("Consulta llaves con id " + dataKey.getIdLlave());
				
				if (dataKey.getIdPtcc() == null) {
					pLlaveAsig = null;
					if (!lKeysAsig.isEmpty())
						pLlaveAsig= ((CenopePtccLlaveAsig)lKeysAsig.get(0));
					
					// delete keyAsig
					if (pLlaveAsig != null) {
						pLlaveAsig.delete(object.getConnection());
						Log.getInstance().trace("Se borra llave asignada con id :" + pLlaveAsig.getIdLlaveAsig());
						
						// delete relPermReg
						lRelPermisos = CenopePtccRelPermisos.search(object.getConnection(),"id_perm_tr_asoc = " + loIdPtcc + 
								  " and id_perm_trabajo = " + pLlaveAsig.getIdPermTrabajo(), null);   
						if (!lRelPermisos.isEmpty())
							((CenopePtccRelPermisos)lRelPermisos.get(0)).delete(object.getConnection());
					}
				}
			}  

			// 5) while idPtcc is not null
			for (int i=0; i<rq.getListaLlaves().getDataCount(); i++){
				dataKey = rq.getListaLlaves().getData(i);
				lKeysAsig = CenopePtccLlaveAsig.search(object.getConnection(), 
						"id_llave = " + dataKey.getIdLlave(), null);
				Log.getInstance().trace("Consulta llaves con id " + dataKey.getIdLlave());
				
				if (dataKey.getIdPtcc() != null){
			
					// With no assignment yet, both the assignment and its relation are created.
					// newId is called before the setters so each row has its own key.
					if (lKeysAsig.isEmpty()) {
						// insert keyAsig
						pLlaveAsig = new CenopePtccLlaveAsig();
						pLlaveAsig.newId(object.getConnection());
						pLlaveAsig.setIdLlave(dataKey.getIdLlave());
						pLlaveAsig.setCreateDateExtended(new Date(new java.util.Date().getTime()));
						pLlaveAsig.setIdPermTrabajo(dataKey.getIdPtcc());
						pLlaveAsig.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
						pLlaveAsig.setUpdateUser((object.getSession().getUser().getId()) + "");
						pLlaveAsig.setUpdateProgram(this.getClass().getName());
						pLlaveAsig.insert(object.getConnection());
						
						// insert relPermReg
						pRelPerm = new CenopePtccRelPermisos();
						pRelPerm.newId(object.getConnection());
						pRelPerm.setIdPermTrabajo(dataKey.getIdPtcc());
						pRelPerm.setIdPermTrAsoc(loIdPtcc);
						pRelPerm.setFecHorActExtended(new Date(new java.util.Date().getTime()));
						pRelPerm.setCodUsuAct(object.getSession().getUser().getId() + "");
						pRelPerm.insert(object.getConnection());
						Log.getInstance().trace("Se inserta relación entre pts " + pRelPerm.getIdPermTrAsoc() + " - " + pRelPerm.getIdPermTrabajo());
						Log.getInstance().trace("Se inserta llave asignada con id :" + pLlaveAsig.getIdLlaveAsig());
					}else{
						pLlaveAsig = (CenopePtccLlaveAsig)lKeysAsig.get(0);
						
						// update relPermReg
						lRelPermisos = CenopePtccRelPermisos.search(object.getConnection(),"id_perm_tr_asoc = " + loIdPtcc + 
								  " and id_perm_trabajo = " + pLlaveAsig.getIdPermTrabajo(), null);   
						if (!lRelPermisos.isEmpty()) {
							pRelPerm= (CenopePtccRelPermisos)lRelPermisos.get(0);							
							pRelPerm.setIdPermTrabajo(dataKey.getIdPtcc());
							pRelPerm.setFecHorActExtended(new Date(new java.util.Date().getTime()));
							pRelPerm.update(object.getConnection());							
						}						
					
						// update keyAsig
						pLlaveAsig.setIdPermTrabajo(dataKey.getIdPtcc());
						pLlaveAsig.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
						pLlaveAsig.setUpdateUser((object.getSession().getUser().getId()) + "");
						pLlaveAsig.setUpdateProgram(this.getClass().getName());
						pLlaveAsig.update(object.getConnection());
						// pRelPerm was refreshed only when a relation was found, so the trace is
						// guarded by the same test.
						if (!lRelPermisos.isEmpty())
							Log.getInstance().trace("Se actualiza relación entre pts " + pRelPerm.getIdPermTrAsoc() + " - " + pRelPerm.getIdPermTrabajo());
						Log.getInstance().trace("Se modifica llave asignada con id :" + pLlaveAsig.getIdLlaveAsig());
					}	
				}		    
			}
			rs.setRet(1);
		}else{
			rs.setRet(0);
		}
		// The commit is reached for both return codes. Any exception thrown earlier skips it and
		// leaves the business object unset.
		object.commit();
		object.setBusinessObject(rs);
	}catch (CenBusinessRuleException e){
		throw e;
	}catch (InvalidRequest e){
		throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
    }catch (SQLException e){
		throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
    }catch (GcgcCorruptedRegisterException e){
		throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
    }catch (InvalidResult e){
		throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
    }
}
/**
 * Get the result as a DOMObject
 */
protected final Result getResult(ExecuteObject object) throws CenBusinessRuleException  {
	// This returns whatever executeBusiness stored before committing.
	Result result = ((Result) object.getBusinessObject());
	return result;
}
}
