/*
 * Moves a list of presupuesto ids to a new state and reports in a text message which ones could
 * not move. Moving to propuesta first runs the query CENOPE_MET_PDP_GET_PROPUESTA_OFICIAL with
 * each item's year, type and sequential values. An item moves only when both counts that query
 * returns are zero. Moving to borrador applies to every id without checks. actualizarEstado writes
 * each state change and its history row. The caller commits once, and getResult returns the result
 * stored in the ExecuteObject.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpHcoEstados;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.servlets.CenOpePdpCambioEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdpCambioEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpCambioEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpCambioEstadoResult;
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
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CenOpePdpCambioEstadoService extends CenOpeStandardService {

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}
	
	/**
	 * The target state and an optional comment apply to every id in the list.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		CenOpePdpCambioEstadoRequestDOMImpl rq = (CenOpePdpCambioEstadoRequestDOMImpl)object.getRequest();
		ICenOpePdpCambioEstadoResult result = null;
		
		long idPdp = 0;
		
		CenopePdpPresupuestos opePdpPresupuestos = new CenopePdpPresupuestos();
		
		long lEstadoPdp = 0;
		
		List vecQS = null;
		
		// Holds the codigoPdp of items refused in multi-item requests. lRowE is the next free
		// position.
		Vector vPdpError = new Vector();
		
		int lRowE = 0;
		
		long lNumProp = 0;
		long lNumOficial = 0;
		
		long lNumPdps = 0;
				
		// Stays empty when nothing is refused, and that empty string is what the result then
		// carries.
		String strMensaje = "";
		try {
			
			ICenOpePdpCambioEstadoRequest.ListaPdp listaPdp = rq.getListaPdp();
			
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
			result = new CenOpePdpCambioEstadoResultDOMImpl();
			
			// Validation runs before any read, so a missing field fails with the InvalidXMLFormat
			// message.
			rq.validateMandatoryFields();
			
			lEstadoPdp = rq.getIdEstado();
			
			lNumPdps = listaPdp.getIdPdpCount();
			
			// Only the propuesta and borrador targets are handled. Any other state updates no rows
			// and returns an empty message.
			if (lEstadoPdp == CenOpeShared.getOpePdpEstadoPropuesta()){
				
				for (int i=0; i<lNumPdps; i++){
					
					idPdp = listaPdp.getIdPdp(i);
					
					// The query takes one row of three parameters: year, type id and sequential
					// element id, in that order.
					Object obQueryValue[][] = new Object[1][3];
					Iterator iterator = null;
					List queryNumberOne = null;
					
					Object[] record = null;
					
					opePdpPresupuestos = CenopePdpPresupuestos.read(object.getConnection(), idPdp);
					// An id whose read returns null is skipped: no query is run, no update is made
					// and no error code is recorded.
					if(opePdpPresupuestos != null){
						obQueryValue[0][0] = opePdpPresupuestos.getAnio();
						obQueryValue[0][1] = opePdpPresupuestos.getIdTipoPdp();
						obQueryValue[0][2] = opePdpPresupuestos.getIdSecuencialElementos();
						
						vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_PDP_GET_PROPUESTA_OFICIAL", header);
						
						/** Se obtiene el primer result set del QS */
						queryNumberOne = (List)vecQS.get(0);
						iterator = queryNumberOne.iterator();
								
								
						while (iterator.hasNext()) {
							record = (Object [])iterator.next();
									
							// Columns 0 and 1 are converted through their string form, so they
							// must hold integer text.
							lNumProp = new Long(record[0].toString()).longValue(); 
							lNumOficial = new Long(record[1].toString()).longValue();
							// With a single id, the refusal is reported by a specific message. For
							// example, a record of [0, 2] gives lNumProp 0 and lNumOficial 2,
							// which selects ErrorPdpCambioEstadoOficial and leaves the row
							// unchanged.
							if(lNumPdps == 1){
								if(lNumProp > 0){
									/** Mostrar mensaje */
									strMensaje = object.getBundleValue("ErrorPdpCambioEstadoPropuesta");
								}else if(lNumOficial > 0){
									strMensaje = object.getBundleValue("ErrorPdpCambioEstadoOficial");
								}else{
									// This update runs once for each record the query returns in
									// which both counts are zero.
									actualizarEstado(header, idPdp, lEstadoPdp, rq.getObservaciones());
								}   
							}else{
								// With several ids, a refused item only adds its code to
								// vPdpError, and the remaining ids are still processed.
								if((lNumProp > 0) || (lNumOficial > 0)){
									vPdpError.add(lRowE, opePdpPresupuestos.getCodigoPdp());
									lRowE++;
								}else{
									actualizarEstado(header, idPdp, lEstadoPdp, rq.getObservaciones());
								}	
							}
							
						}
					}
					
					
				}
			}else if(lEstadoPdp == CenOpeShared.getOpePdpEstadoBorrador()){
				
				// Returning to borrador needs no check. Every listed id is updated.
				for (int i=0; i<lNumPdps; i++){
					
					idPdp = listaPdp.getIdPdp(i);
					
					actualizarEstado(header, idPdp, lEstadoPdp, rq.getObservaciones());	
					
				}
			}
		
			// The updates are committed before the message is built, so items that moved stay
			// moved even when others were refused.
			object.getConnection().commit();
			
			String strDesError = "";
					
			// Joins the refused codes with ", ". For example, codes A1 and B2 give "A1, B2". The
			// first code is added without a leading separator.
			for(int i=0; i<vPdpError.size(); i++){
				String strCod = vPdpError.get(i).toString();
				if(strDesError.equals("")){
					strDesError = strDesError.concat(strCod);
				}else{
					strDesError = strDesError.concat(", ").concat(strCod);
				}
			}
			
			if(!strDesError.equals("")){
				Object arg[] = new Object[1];
				arg[0] = strDesError;
				// The joined codes fill the single argument of the bundle message.
				strMensaje = object.getBundleValue("ErrorPdpCambioEstatoPropOficial", arg);
			}     
			
			// The message is the only outcome returned. An empty message means no item was
			// refused.
			result.setDesEstado(strMensaje);
					
			object.setBusinessObject(result);
						
		} catch (SQLException e) {
			// Each failure becomes a CenBusinessRuleException with code -100 and a bundle message
			// for the key.
			String strKey = "ErrorWhileExecutingMethod";
			String strMessage = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
			
			//CHECSTYLE:OFF
		}catch(BusinessRuleException e){
			// A business-rule failure, including one raised inside actualizarEstado, passes its
			// own description through.
			throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
			
		}catch(InvalidRequest e){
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
			// An InvalidResult is only printed. No business object is set.
			e.printStackTrace();
			
			//CHECKSTYLE:ON
		} finally{
			try {
				// The rollback runs after the commit too. It only has work to do when a failure
				// left writes uncommitted.
				if(object.getConnection()!=null) object.getConnection().rollback();
			} catch (SQLException SQLex) {
				SQLex.printStackTrace();
			}
		}
	}
	
	/**
	 * Sets one presupuesto to lEstadoPdp and inserts a history row recording the change, the
	 * acting user and the comment. It reads through the connection held by header, and the caller
	 * commits.
	 */
	private void actualizarEstado(CenOpeRqHeaderData header, long idPdp, long lEstadoPdp, String strComentario)throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException{
		
		CenopePdpPresupuestos opePdpPresupuestos = null;
		
		// The date is fetched on each call, so ids in one request can carry different timestamps.
		Date dFechaActual = CenOpeComunHelper.getSystemDate(header);
		
		opePdpPresupuestos = CenopePdpPresupuestos.read(header.getConn(), idPdp);
		
		opePdpPresupuestos.setIdEstado(lEstadoPdp);
		
		opePdpPresupuestos.setUpdateDateTs(new Timestamp(dFechaActual.getTime()));
		opePdpPresupuestos.setUpdateProgram(this.getClass().getName());
		opePdpPresupuestos.setUpdateUser(String.valueOf(header.getUser().getId()));
		
		opePdpPresupuestos.update(header.getConn());
		
		CenopePdpHcoEstados pdpHcoEstados = new CenopePdpHcoEstados();
		
		pdpHcoEstados.newId(header.getConn());
		pdpHcoEstados.setIdPdpPresupuesto(idPdp);
		pdpHcoEstados.setIdPdpEstado(lEstadoPdp);
		
		// A null comment is stored explicitly as null. Any other value, including an empty string,
		// is stored as given.
		if(strComentario != null){
			pdpHcoEstados.setComentario(strComentario);
		}else{
			pdpHcoEstados.setNullComentario();
		}
		
		pdpHcoEstados.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
		pdpHcoEstados.setUpdateProgram(this.getClass().getName());
		pdpHcoEstados.setUpdateUser(String.valueOf(header.getUser().getId()));
		pdpHcoEstados.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
		pdpHcoEstados.setUsuarioCambio(String.valueOf(header.getUser().getId()));
		
		pdpHcoEstados.insert(header.getConn());
		
	}
	

	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the result stored by executeBusinessImpl, cast to Result.
		Result result = (Result) object.getBusinessObject();
		return result;
	}

}
