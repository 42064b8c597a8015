/*
 * Applies the state changes listed in a request in one transaction. Each list item carries an id,
 * a type, a target state and a lock value. The type decides which record is updated: a presupuesto
 * row for types Bdg, Frc and Pc, and a Pdr calculo row for any other type. Every update is
 * followed by an inserted history row. executeBusinessImpl stores the result in the ExecuteObject,
 * and getResult later reads it back from there.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpHcoEstados;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.persistence.CenopePdrCalculo;
import com.cydenex.ocen.operacion.persistence.CenopePdrHcoEstados;
import com.cydenex.ocen.operacion.servlets.CenOpePdpBloqueosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdpBloqueosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpBloqueosResult;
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
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class CenOpePdpBloqueosService extends CenOpeStandardService {

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	
	/**
	 * Hook called by the standard service. All the work is done in executeBusinessImpl.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}
	
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		
		
		// The cast requires a CenOpePdpBloqueosRequestDOMImpl. Any other request type throws a
		// ClassCastException, and no catch block below handles it.
		CenOpePdpBloqueosRequestDOMImpl rq = (CenOpePdpBloqueosRequestDOMImpl)object.getRequest();
		ICenOpePdpBloqueosResult result = null;
		Date dFechaActual = null;
		// These start as empty instances but are replaced by the read result on each loop pass.
		CenopePdpPresupuestos opePdpPresupuestos = new CenopePdpPresupuestos();
		CenopePdrCalculo opePdrCalculo = new CenopePdrCalculo();		
		CenopePdpHcoEstados pdpHcoEstados = null;
		CenopePdrHcoEstados pdrHcoEstados = null;
		
		
		long lNumPdps = 0;
		
		try {
			
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
			
			result = new CenOpePdpBloqueosResultDOMImpl();
		
			// Validation runs before any read or write, so a request missing a field fails with
			// the InvalidXMLFormat message and nothing is touched.
			rq.validateMandatoryFields();
			
			// The date is fetched once, so every row written by this request shares the same
			// timestamp.
			dFechaActual = CenOpeComunHelper.getSystemDate(header);
			
			lNumPdps = rq.getListaPdPCount();
			
			for (int i=0; i<lNumPdps; i++){
				
				// The three budget-like types go to the presupuesto table. Any other type is
				// treated as an id in the Pdr calculo table.
				if ((rq.getListaPdP(i).getTipo() == CenOpeShared.getOpePdrPdpTipoBdg()) || 
						(rq.getListaPdP(i).getTipo() == CenOpeShared.getOpePdrPdpTipoFrc()) || 
						(rq.getListaPdP(i).getTipo() == CenOpeShared.getOpePdrPdpTipoPc())){
					opePdpPresupuestos = CenopePdpPresupuestos.read(object.getConnection(), rq.getListaPdP(i).getId());
					
					opePdpPresupuestos.setIdEstado(rq.getListaPdP(i).getEstado());
					
					opePdpPresupuestos.setUpdateDateTs(new Timestamp(dFechaActual.getTime()));
					opePdpPresupuestos.setUpdateProgram(this.getClass().getName());
					opePdpPresupuestos.setUpdateUser(String.valueOf(rq.getUser().getId()));
					// The lock value is taken from the request item, not from the row just read,
					// so the update is made against the version the client sent.
					opePdpPresupuestos.setOptimistLock(rq.getListaPdP(i).getOl());
					
					opePdpPresupuestos.update(object.getConnection());
					
					// A history row records who changed the state and when, using the same
					// connection as the update, so both are committed or rolled back together.
					pdpHcoEstados = new CenopePdpHcoEstados();
					
					pdpHcoEstados.newId(object.getConnection());
					pdpHcoEstados.setIdPdpPresupuesto(rq.getListaPdP(i).getId());
					pdpHcoEstados.setIdPdpEstado(rq.getListaPdP(i).getEstado());
					pdpHcoEstados.setNullComentario();
					pdpHcoEstados.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
					pdpHcoEstados.setUpdateProgram(this.getClass().getName());
					pdpHcoEstados.setUpdateUser(String.valueOf(rq.getUser().getId()));
					pdpHcoEstados.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
					pdpHcoEstados.setUsuarioCambio(String.valueOf(rq.getUser().getId()));
					
					pdpHcoEstados.insert(object.getConnection());
					
				}else{
					// Non-budget types follow the same update-then-history pattern against the Pdr
					// tables.
					opePdrCalculo = CenopePdrCalculo.read(object.getConnection(), rq.getListaPdP(i).getId());
					
					opePdrCalculo.setIdPdrEstado(rq.getListaPdP(i).getEstado());
					opePdrCalculo.setUpdateDateTs(new Timestamp(dFechaActual.getTime()));
					opePdrCalculo.setUpdateProgram(this.getClass().getName());
					opePdrCalculo.setUpdateUser(String.valueOf(rq.getUser().getId()));
					opePdrCalculo.setOptimistLock(rq.getListaPdP(i).getOl());
					
					opePdrCalculo.update(object.getConnection());
					
					pdrHcoEstados = new CenopePdrHcoEstados();
					
					pdrHcoEstados.newId(object.getConnection());
					pdrHcoEstados.setIdPdr(rq.getListaPdP(i).getId());
					pdrHcoEstados.setIdPdrEstado(rq.getListaPdP(i).getEstado());
					pdrHcoEstados.setNullComentario();
					pdrHcoEstados.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
					pdrHcoEstados.setUpdateDateTs(new Timestamp(dFechaActual.getTime()));
					pdrHcoEstados.setUpdateProgram(this.getClass().getName());
					pdrHcoEstados.setUpdateUser(String.valueOf(rq.getUser().getId()));
					pdrHcoEstados.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
					pdrHcoEstados.setUsuarioCambio(String.valueOf(rq.getUser().getId()));
					
					pdrHcoEstados.insert(object.getConnection());
					
				}
				
			}
			
			// The commit comes only after every item has been written, so a failure on any item
			// leaves none of them committed.
			object.getConnection().commit();
			// A return value of 1 is reached only when the loop and the commit have both
			// completed.
			result.setReturn(1);

			object.setBusinessObject(result);
						
		} catch (SQLException e) {
			// Each failure is turned into a CenBusinessRuleException with code -100. Its message
			// is the bundle text for the key, formatted with argument 0.
			String strKey = "ErrorWhileExecutingMethod";
			String strMessage = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
			
			//CHECSTYLE:OFF
		}catch(BusinessRuleException e){
			// A business-rule failure keeps its own description, used as both the key and the
			// message.
			throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
			
		}catch(InvalidRequest e){
			// Request parsing, missing-field, value-format and query-system errors all report the
			// same InvalidXMLFormat key.
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
			
		}catch(GcgcCorruptedRegisterException e){
			String strKey = "CorruptedRegister";
			String strMessage = String_helper.format(object.getBundleValue("CorruptedRegister"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
			
		}catch(MissingMandatoryFieldException e){
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
			
		}catch(InvalidValueFormatException e){
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
			
		}catch(GcqsQuerySystemException e){
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
			
		}catch(InvalidResult e){
			// An InvalidResult is only printed. No business object is set, so getResult then
			// returns null.
			e.printStackTrace();
			
			//CHECKSTYLE:ON
		} finally{
			try {
				// The rollback runs on every path. After a successful commit nothing is pending,
				// so it only undoes the writes a failure left uncommitted.
				if(object.getConnection()!=null) object.getConnection().rollback();
			} catch (SQLException SQLex) {
				SQLex.printStackTrace();
			}
		}
	}

	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the object stored by executeBusinessImpl, cast to Result.
		Result result = (Result) object.getBusinessObject();
		return result;
	}

}
