/*
 * Replaces every link between one instance, identified by the request's id, and its vertido
 * records with the links listed in the request, then stores the instance's vertido flag, update
 * time, user and lock. executeBusiness casts the request, hands the item list to
 * asocciateVertidos, stores the returned result as the business object and commits; getResult
 * later hands that stored object back. When the list is not empty, only the last listed vertido
 * may have its own state changed to match the instance's state, with a history row written. Every
 * checked failure is rethrown as a CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeGestRelIndInstVerti;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidos;
import com.cydenex.ocen.operacion.servlets.CenOpeGestAssociateVertidoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestAssociateVertidoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestAssociateVertidoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestAssociateVertidoResult;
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

public class CenOpeGestAssociateVertido extends CenOpeStandardService {

	public String toString() {
	        return ObjectAnalyzer.toString(this, false, true);
	}	
	
	
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
	
		CenOpeGestAssociateVertidoRequestDOMImpl rq = null;
		CenOpeGestAssociateVertidoResultDOMImpl rs = null;
		ICenOpeGestAssociateVertidoRequest.Data.ListadoVertidos listado = null;
	
		try {
			rq = (CenOpeGestAssociateVertidoRequestDOMImpl) object.getRequest();
			rs = new CenOpeGestAssociateVertidoResultDOMImpl();
			listado = rq.getData().getListadoVertidos();
		
			
			rs = asocciateVertidos (object, listado);
			// The commit is reached only when asocciateVertidos returns normally, so any exception
			// it throws skips the commit for all the deletes, inserts and updates done so far.
			object.setBusinessObject(rs);
	        object.commit();
			
		} catch (SQLException e) {
			final String CADERROR = "ErrorWhileExecutingMethod";
			final String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", MESSAGE);
		} catch (BusinessRuleException e) {
			// The original error description is passed as both the message and the description,
			// with no bundle lookup.
			throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
		} catch (InvalidResult e) {
			final String CADERROR = "InvalidXMLFormat";
			// Result-side XML errors format the bundle text with 1, while the request-side
			// handlers below pass 0.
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
	
	
	/**
	 * Returns whatever executeBusiness stored, so it gives a useful value only after a successful
	 * executeBusiness on the same object.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		ICenOpeGestAssociateVertidoResult res = (ICenOpeGestAssociateVertidoResult) object.getBusinessObject();
		return res;
	}

	
	
	/**
	 * Rewrites the relation rows for the instance, sets its vertido flag, and may move the last
	 * vertido's state; it returns the instance id and lock for the response.
	 */
	protected static CenOpeGestAssociateVertidoResultDOMImpl asocciateVertidos(ExecuteObject object, com.cydenex.ocen.operacion.servlets.ICenOpeGestAssociateVertidoRequest.Data.ListadoVertidos listado)  throws InvalidResult, InvalidRequest, SQLException, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException, BusinessRuleException  {
		CenOpeGestAssociateVertidoRequestDOMImpl request = ((CenOpeGestAssociateVertidoRequestDOMImpl) object.getRequest());
		// Validation runs before any database access, so a request with missing fields fails
		// before the existing relations are deleted.
		request.validateMandatoryFields(); // Validamos Campos Obligatorios
		CenOpeGestAssociateVertidoResultDOMImpl res = null;
		ICenOpeGestAssociateVertidoRequest.Data.ListadoVertidos.ItemVertido item = null;
		ICenOpeGestAssociateVertidoRequest.Data data = null;
		
		
			data = request.getData();
			res = new CenOpeGestAssociateVertidoResultDOMImpl();
			
			CenopeGestIndInst pCenOpeGestIndInst = null;
			
			pCenOpeGestIndInst = new CenopeGestIndInst();		
			
		
			// The instance id and its lock come from the request data, not from listado, which
			// supplies only the items.
			long L_ID_IND_INST 		= data.getIdIndispInst();
			long L_OPTIMIST_LOCK 	= data.getOptimistLock();
			boolean b_indVertido 	= false;
			String strStateIndisp = null;			
			// Buscamos la relacion entre indisponibilidades y vertidos (tabla "CenopeGestRelIndInstVerti") usando como clave el id de la indisponibilidad 
			// En caso de encontrar borraremos todas las relaciones anteriores									
			CenopeVertiVertidos pVertido = null;
			List vList = null;
			CenopeGestRelIndInstVerti objCenopeGestRelIndInstVerti = null;
			List arrRelIndInstIndis = null;			
			// The filter is plain text built from the long id, so an id of 42 gives "ID_IND_INST =
			// 42".
			arrRelIndInstIndis = CenopeGestRelIndInstVerti.search(object.getConnection(), "ID_IND_INST = "+L_ID_IND_INST ,"");
			int TAM_ARRAY = arrRelIndInstIndis.size();
			
			// Every existing relation is deleted with no condition, so the request's list becomes
			// the complete set and an empty list removes them all.
			for (int i=0;i<TAM_ARRAY;i++) {
				objCenopeGestRelIndInstVerti = (CenopeGestRelIndInstVerti)arrRelIndInstIndis.get(i);
				objCenopeGestRelIndInstVerti.delete(object.getConnection());
			}
			
			int NUMEROITEMS = listado.getItemVertidoCount();
			if(NUMEROITEMS > 0){
				for (int i=0;i<NUMEROITEMS;i++) {
					item = listado.getItemVertido(i);											
							
					// Asociamos la nueva relacion entre indisponibilidades y vertidos (tabla "CenopeGestRelIndInstVerti")
					objCenopeGestRelIndInstVerti = new CenopeGestRelIndInstVerti();
					// Each item gets a fresh relation id; nothing here filters out repeated
					// vertido ids in the list.
					objCenopeGestRelIndInstVerti.newId(object.getConnection());
					objCenopeGestRelIndInstVerti.setIdIndInst(L_ID_IND_INST);
					objCenopeGestRelIndInstVerti.setIdVertido(item.getIdVertido());
					objCenopeGestRelIndInstVerti.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
					// The relation row's lock is taken from the item itself, unlike the instance's
					// lock, which comes from the request data.
					objCenopeGestRelIndInstVerti.setOptimistLock(item.getOptimistLock());
					objCenopeGestRelIndInstVerti.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));					
					objCenopeGestRelIndInstVerti.insert(object.getConnection());
				}
					
				// The flag is true whenever at least one item was inserted.
				b_indVertido  = true;	
							
				// Modificamos la tabla de indisponibilidades, indicando que existe una relacion con vertidos, mediante el atributo ind_Sfioro.
				pCenOpeGestIndInst = CenopeGestIndInst.read(object.getConnection(), L_ID_IND_INST);
				pCenOpeGestIndInst.setIndSfioro(b_indVertido);
				
				// Se toma el vertido del ultimo elemento del listado
				vList = CenopeVertiVertidos.search(object.getConnection(), "ID_VERTIDO = "+item.getIdVertido(), "");
				// After the loop, item holds the last element, so only that vertido is looked up;
				// a null or empty search leaves pVertido null, and then both branches below are
				// skipped.
				if(vList != null && vList.size()>0){
					pVertido = (CenopeVertiVertidos)vList.get(0);
				}											
				/*En el caso de estar en ejecucion con indisponibilidad y el estado del vertido sea distinto de "En Abierto", 
				se debe cambiar el estado del vertido a ese estado y dejar auditado el cambio.*/
				strStateIndisp = pCenOpeGestIndInst.getCodEstado();
				// The instance's state decides the target. For example, an instance in the
				// in-progress status with a vertido in any other state than open gets that vertido
				// set to open and audited. A vertido already in the target state is not written.
				if(strStateIndisp.equals(CenOpeShared.getCodIndispInCorsoStatus()) && pVertido != null && (!pVertido.getCodEstado().equals(CenOpeShared.getEstadoVertidoAbierto()))){
					pVertido.setCodEstado(CenOpeShared.getEstadoVertidoAbierto());
					pVertido.update(object.getConnection());
					
					CenOpeRqHeaderData header 						= null;
					// The header and helper are built only when a state change happens, and the
					// history row is written after the vertido update on the same connection.
					header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
					CenOpeVertiHelper modifSpill = new CenOpeVertiHelper(header);
					modifSpill.insertHistSpill(pVertido, object.getRequest().getUser().getId(), object.getConnection());
					
				/*En el caso de estar en indisponibilidad ralizada y el estado del vertido sea distinto de "En Cerrado", 
				se debe cambiar el estado del vertido a ese estado y dejar auditado el cambio*/	
				}else if(strStateIndisp.equals(CenOpeShared.getCodIndispRealizzattaStatus()) && pVertido != null && (!pVertido.getCodEstado().equals(CenOpeShared.getEstadoVertidoCerrado()))){
					// Same pattern for the realized status, moving the vertido to the closed
					// state.
					pVertido.setCodEstado(CenOpeShared.getEstadoVertidoCerrado());
					pVertido.update(object.getConnection());
					
					CenOpeRqHeaderData header 						= null;
					header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
					CenOpeVertiHelper modifSpill = new CenOpeVertiHelper(header);
					modifSpill.insertHistSpill(pVertido, object.getRequest().getUser().getId(), object.getConnection());
				}
			}else{
				// With no items the relations are already gone, so the flag is cleared and no
				// vertido state is touched.
				b_indVertido = false;			
				
				pCenOpeGestIndInst = CenopeGestIndInst.read(object.getConnection(), L_ID_IND_INST);
				pCenOpeGestIndInst.setIndSfioro(b_indVertido);
			}			
							
			
			// A la indisponibilidad le actualizaremos optimist_log, fecha de actualizacion y el usuario
			pCenOpeGestIndInst.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			pCenOpeGestIndInst.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
			// The lock value sent by the caller is set on the instance before its update, in both
			// branches above.
			pCenOpeGestIndInst.setOptimistLock(L_OPTIMIST_LOCK);
										
			// Actualizamos la indisponibilidad en BB.DD
			pCenOpeGestIndInst.update(object.getConnection());
												
			// actualizamos las propiedades
			res.setCenOpeIndispInstId(L_ID_IND_INST);
			// The lock is read from the instance after its update, so the response carries
			// whatever value the update left on the object.
			res.setCenOpeIndispInstOptimist(pCenOpeGestIndInst.getOptimistLock());		
			
			return res;
	}
	
}
