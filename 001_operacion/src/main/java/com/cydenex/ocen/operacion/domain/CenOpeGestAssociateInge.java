package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeGestIndInstHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeGestRelIndInstIndis;
import com.cydenex.ocen.operacion.persistence.CenopeGestSolIntv;
import com.cydenex.ocen.operacion.servlets.CenOpeGestAssociateIngeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestAssociateIngeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestAssociateIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestAssociateIngeResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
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

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class CenOpeGestAssociateInge extends CenOpeStandardService {
	
	public String toString() {
	        return ObjectAnalyzer.toString(this, false, true);
	}	
	
	
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
	
		CenOpeGestAssociateIngeRequestDOMImpl rq = null;
		CenOpeGestAssociateIngeResultDOMImpl rs = null;
		ICenOpeGestAssociateIngeRequest.Data listado = null;
	
		try {
			rq = (CenOpeGestAssociateIngeRequestDOMImpl) object.getRequest();
			rs = new CenOpeGestAssociateIngeResultDOMImpl();
			listado = rq.getData();
		
			// Only "I" (associate) and "D" (deassociate) do any work. Any other action code writes
			// nothing and returns the empty result created above.
			if(listado.getAction().equals("I")){
				rs = asocciateIndispPotencia(object, listado);
			}else if(listado.getAction().equals("D")){
				rs = deasocciateIndispPotencia(object, listado);
			}
			
			// The result is stored and the connection committed only when the chosen operation
			// returned normally. Any exception below skips the commit.
			object.setBusinessObject(rs);
	        object.commit();
			
		} catch (SQLException e) {
			final String CADERROR = "ErrorWhileExecutingMethod";
			// Request-side format errors pass 0 to the bundle message, and only the InvalidResult
			// branch passes 1. All branches report code -100.
			final String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", MESSAGE);
		} catch (BusinessRuleException e) {
			// The business rule description is passed on as both the message key and the text.
			throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
		} catch (InvalidResult e) {
			final String CADERROR = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", MESSAGE);
		} catch (InvalidRequest e) {
			final String CADERROR = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", MESSAGE);
		}  catch (GcgcCorruptedRegisterException e) {
			final String CADERROR = "CorruptedRegister";
			final String MESSAGE = String_helper.format(object.getBundleValue("CorruptedRegister"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "CorruptedRegister", MESSAGE);
		} catch (MissingMandatoryFieldException e) {
			final String CADERROR = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", MESSAGE);
		} catch (InvalidValueFormatException e) {
			final String CADERROR = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", MESSAGE);
		} 	
		
	}
	
	
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		ICenOpeGestAssociateIngeResult res = (ICenOpeGestAssociateIngeResult) object.getBusinessObject();
		return res;
	}

	/**
	 * Links an unavailability instance (IdIndispInst) to one precontracted unavailability
	 * (IdIndispPot) and copies the latter's state onto the instance and its intervention requests.
	 * Returns the instance id and the lock value held after the update.
	 */
	protected static CenOpeGestAssociateIngeResultDOMImpl asocciateIndispPotencia(ExecuteObject object, com.cydenex.ocen.operacion.servlets.ICenOpeGestAssociateIngeRequest.Data listado)  throws InvalidResult, SQLException, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException, BusinessRuleException, InvalidRequest  {
		
		
		CenOpeGestAssociateIngeRequestDOMImpl request = ((CenOpeGestAssociateIngeRequestDOMImpl) object.getRequest());
		// Runs before any database access, so a missing field aborts with no rows touched.
		request.validateMandatoryFields(); // Validamos Campos Obligatorios
		CenOpeGestAssociateIngeResultDOMImpl res = null;
		ICenOpeGestAssociateIngeRequest.Data data = null;
		
		
			data = request.getData();
			res = new CenOpeGestAssociateIngeResultDOMImpl();
			
			CenopeGestIndInst pCenOpeGestIndInst = null;
			CenopeGestSolIntv pCenopeGestSolIntv = null;
			CenOpeRqHeaderData header = null;
		
			pCenOpeGestIndInst = new CenopeGestIndInst();		
			header = new CenOpeRqHeaderData(object.getConnection(), object.getSession().getUser(), object.getSession().getProfile(), object.getSession().getLanguage(), object.getSession().getCountry());
		
			long L_ID_IND_INST 		= data.getIdIndispInst();
			long L_OPTIMIST_LOCK 	= data.getOptimistLock();
			boolean b_indIndisPot 	= false;
			String s_codEstado 		= null;
						
			// Buscamos la relacion entre indisponibilidades e indisponibilidades precontradas (tabla Relacion) usando como clave el id de la indisponibilidad 
			// En caso de encontrar borraremos las relaciones anteriores con la misma indisponibilidad precontratada
			CenopeGestRelIndInstIndis objCenopeGestRelIndInstIndis = null;
			List arrRelIndInstIndis = null;			
			// Only relations of this instance are loaded. Relations to other precontracted
			// unavailabilities stay in place, so an instance can keep several links.
			arrRelIndInstIndis = CenopeGestRelIndInstIndis.search(object.getConnection(), "ID_IND_INST = "+L_ID_IND_INST ,"");
			int TAM_ARRAY = arrRelIndInstIndis.size();
			
			for (int i=0;i<TAM_ARRAY;i++) {
				objCenopeGestRelIndInstIndis = (CenopeGestRelIndInstIndis)arrRelIndInstIndis.get(i);
				
				// Borramos la asociacion en caso de que sea con el mismo id
				if(objCenopeGestRelIndInstIndis.getIdIngeIndisp() == listado.getIdIndispPot()){
					objCenopeGestRelIndInstIndis.delete(object.getConnection());
				}
			}
			
			// Asociamos la nueva relacion entre indisponibilidades e indisponibilidades precontradas (tabla Relacion)
			objCenopeGestRelIndInstIndis = new CenopeGestRelIndInstIndis();
			// Every inserted relation gets a fresh id, even when an equal pair was just deleted.
			objCenopeGestRelIndInstIndis.newId(object.getConnection());
			objCenopeGestRelIndInstIndis.setIdIndInst(listado.getIdIndispInst());
			objCenopeGestRelIndInstIndis.setIdIngeIndisp(listado.getIdIndispPot());
			objCenopeGestRelIndInstIndis.setOrigen(listado.getOrigen());
			objCenopeGestRelIndInstIndis.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			// The relation takes the lock value sent by the client, not a value read from the
			// database.
			objCenopeGestRelIndInstIndis.setOptimistLock(listado.getOptimistLock());
			objCenopeGestRelIndInstIndis.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
			objCenopeGestRelIndInstIndis.insert(object.getConnection());
			
			b_indIndisPot  = true;	
						
			// Modificamos la tabla de indisponibilidades, indicando que existe una relacion con indisponibildiades precontradas, mediante el atributo ind_ind_pot.		
			pCenOpeGestIndInst = CenopeGestIndInst.read(object.getConnection(), listado.getIdIndispInst());
			// Set to true unconditionally, because a relation was inserted just above.
			pCenOpeGestIndInst.setIndIndPot(b_indIndisPot);
						
			// El estado de la indisponibilidad se debera poner igual al estado de la indisponiblidad precontradas que se esta insertando.
			s_codEstado = CenOpeGestIndInstHelper.obtainStateInge(object, listado.getIdIndispPot(), listado.getOrigen(), header);
			// A history entry is written only when the copied state differs from the current one.
			// It runs after setCodEstado, so it receives the instance with the new state.
			if (!pCenOpeGestIndInst.getCodEstado().equals(s_codEstado)){
				pCenOpeGestIndInst.setCodEstado(s_codEstado);
				CenOpeGestIndInstHelper.insertIndInstFirstHistEst(pCenOpeGestIndInst, object);				
			}
			
			// Actualizamos todas las solicitudes de intervencion que esten relacionadas con la indisponibilidad.
			List myCenopeGestSolIntves = new Vector();
			int i=0;
						
			// Every intervention request of the instance gets the new state and is updated, even
			// when the instance state did not change.
			myCenopeGestSolIntves = CenopeGestSolIntv.search(object.getConnection(), "ID_IND_INST = "+ L_ID_IND_INST, null);
			for(i=0;i<myCenopeGestSolIntves.size();i++) {
				pCenopeGestSolIntv = (CenopeGestSolIntv)myCenopeGestSolIntves.get(i);
				pCenopeGestSolIntv.setCodEstado(s_codEstado);
				pCenopeGestSolIntv.update(object.getConnection());
			}

			// A la indisponibildiad le actualizaremos optimist_log, fecha de actualizacion y el usuario
			pCenOpeGestIndInst.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			pCenOpeGestIndInst.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
			// The client's lock value is written back before update, so a stale value from the
			// request is what the persistence layer compares against.
			pCenOpeGestIndInst.setOptimistLock(L_OPTIMIST_LOCK);
			
						
			// Actualizamos la indisponibilidad en BB.DD
			pCenOpeGestIndInst.update(object.getConnection());
			
			// actualizamos las propiedades
			res.setCenOpeIndispInstId(L_ID_IND_INST);
			// Read from the object after update, so the caller gets the lock value to send on its
			// next request.
			res.setCenOpeIndispInstOptimist(pCenOpeGestIndInst.getOptimistLock());		
			
			return res;
	}
	
	
	
	/**
	 * Removes the link between the instance and one precontracted unavailability. Clears the
	 * instance's IndIndPot flag only when no other link remains. Unlike associate, it neither
	 * recomputes the state nor touches intervention requests.
	 */
	protected static CenOpeGestAssociateIngeResultDOMImpl deasocciateIndispPotencia(ExecuteObject object, com.cydenex.ocen.operacion.servlets.ICenOpeGestAssociateIngeRequest.Data listado)  throws InvalidResult, SQLException, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException, BusinessRuleException, InvalidRequest  {
		
		
		CenOpeGestAssociateIngeRequestDOMImpl request = ((CenOpeGestAssociateIngeRequestDOMImpl) object.getRequest());
		request.validateMandatoryFields(); // Validamos Campos Obligatorios
		CenOpeGestAssociateIngeResultDOMImpl res = null;
		ICenOpeGestAssociateIngeRequest.Data data = null;
		
		
			data = request.getData();
			res = new CenOpeGestAssociateIngeResultDOMImpl();
			
			CenopeGestIndInst pCenOpeGestIndInst 			= null;
			CenopeGestSolIntv pCenopeGestSolIntv 			= null;
			CenOpeRqHeaderData header 						= null;
		
			pCenOpeGestIndInst 			= new CenopeGestIndInst();		
			header 						= new CenOpeRqHeaderData(object.getConnection(), object.getSession().getUser(), object.getSession().getProfile(), object.getSession().getLanguage(), object.getSession().getCountry());

			long L_ID_IND_INST 		= data.getIdIndispInst();
			long L_OPTIMIST_LOCK 	= data.getOptimistLock();
			boolean b_indIndisPot 	= false;
									
			// Buscamos la relacion entre indisponibilidades e indisponibilidades precontradas (tabla Relacion) usando como clave el id de la indisponibilidad 
			// Se borran todas las que coinciden con la indisponibilidad precontratada indicada
			CenopeGestRelIndInstIndis objCenopeGestRelIndInstIndis = null;
			List arrRelIndInstIndis = null;			
			// Only rows matching both the instance and the given precontracted id are deleted. If
			// none match, nothing is deleted.
			arrRelIndInstIndis = CenopeGestRelIndInstIndis.search(object.getConnection(), "ID_IND_INST = "+L_ID_IND_INST ,"");
			int TAM_ARRAY = arrRelIndInstIndis.size();
			
			for (int i=0;i<TAM_ARRAY;i++) {
				objCenopeGestRelIndInstIndis = (CenopeGestRelIndInstIndis)arrRelIndInstIndis.get(i);
				
				// Borramos la asociacion en caso de que sea con el mismo id
				if(objCenopeGestRelIndInstIndis.getIdIngeIndisp() == listado.getIdIndispPot()){
					objCenopeGestRelIndInstIndis.delete(object.getConnection());
				}
			}
					
			// Buscamos si sique existiendo una asociacion entre indisponibilidades e indisponibilidades precontradas			
			// En caso de existir no se hace nada y en caso de no existir se actualizara la tabla Indisponibilidades, indicando que ya no existe una relacion con indisponibildiades precontradas, mediante el atributo ind_ind_pot.					
			arrRelIndInstIndis = null;			
			// The list is searched again after the deletions, so the check sees what is left in
			// the table rather than the list loaded earlier.
			arrRelIndInstIndis = CenopeGestRelIndInstIndis.search(object.getConnection(), "ID_IND_INST = "+L_ID_IND_INST ,"");			
			pCenOpeGestIndInst = CenopeGestIndInst.read(object.getConnection(), listado.getIdIndispInst());
			// When other relations remain, the instance row is not updated, and its lock
			// is not advanced.
			if(arrRelIndInstIndis.size() <= 0){												
				b_indIndisPot = false;						
				pCenOpeGestIndInst.setIndIndPot(b_indIndisPot);		
				
				// A la indisponibildiad le actualizaremos optimist_log, fecha de actualizacion y el usuario
				pCenOpeGestIndInst.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
				pCenOpeGestIndInst.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
				pCenOpeGestIndInst.setOptimistLock(L_OPTIMIST_LOCK);
												
				// Actualizamos la indisponibilidad en BB.DD
				pCenOpeGestIndInst.update(object.getConnection());
			}										
			
			// actualizamos las propiedades
			res.setCenOpeIndispInstId(L_ID_IND_INST);
			// This value comes from the instance as read from the database, updated or not.
			res.setCenOpeIndispInstOptimist(pCenOpeGestIndInst.getOptimistLock());		
			
			return res;
	}
		
}
