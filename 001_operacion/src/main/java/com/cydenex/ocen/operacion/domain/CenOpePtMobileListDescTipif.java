/*
 * Builds, for the node id carried in the request, a list of typified descargos, each holding its
 * own list of LAA entries. One query returns the descargo rows, and for each row a second query
 * fetches its LAA rows. The code copies selected columns into the nested result objects and stores
 * the result as the business object, which getResult later hands back. Query-system business
 * errors and malformed requests are turned into CenBusinessRuleException with code -100. Every
 * path ends with a rollback of the request's connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileListDescTipRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileListDescTipResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileListDescTipResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * BR que obtiene el listado de descargos tipificados
 *
 */
public class CenOpePtMobileListDescTipif extends CenOpeStandardService {
	
	public CenOpePtMobileListDescTipif() {
		super();
	}
	
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Delegates straight to executeBusinessImpl, which builds the result and stores it on object
	 * for getResult.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {		
		executeBusinessImpl(object);
	}
	
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		
		CenOpePtMobileListDescTipRequestDOMImpl rq =
				(CenOpePtMobileListDescTipRequestDOMImpl) object.getRequest();
		
		Object[][] 						obQueryValue = null;
		String 							strMethodName = null;
		List 							lstQueryLaa = null;
		CenOpeRqHeaderData 				header = null;
		List 							vecQS = null;		
		long 							lIdDescTip = 0;
		String							strDesDescargo = "";
		String							strElem = "";
		String							strItem = "";		
		Object[]						obj = null;
		Iterator 		 				iterator = null;
		Iterator						iteratorLaa = null;
		long		 					lNodo = 0;
		ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif descTip = null;
		ICenOpePtMobileListDescTipResult result = null;
		ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif.ListadoLaa.Laa rsLaa = null;
		
		try {
			
			// One header, built from the request and its connection, is passed to both queries so
			// they run on the same connection.
			header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
			
			result = new CenOpePtMobileListDescTipResultDOMImpl();
			ICenOpePtMobileListDescTipResult.ListaDescargosTipif rsLstDescTipif = new 
					ICenOpePtMobileListDescTipResult.ListaDescargosTipif();
			ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif.ListadoLaa rsLstLaa = new 
					ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif.ListadoLaa();
			
			// El parametro de entrada en el request
			lNodo = rq.getIdNodo();
			
			// Se realiza la obtencion de descargos tipificados
			strMethodName = "CENOPE_MET_PTCC_GET_LIST_DESC_TIPIFICADOS";
			// The query takes a single parameter slot holding the node id, for example [[5]] for
			// node 5.
			obQueryValue = new Object[1][1];
			obQueryValue[0][0] = lNodo;
			
			vecQS = CenOpeQuerySystemHelper.callQuerySystem( obQueryValue, strMethodName, header);
			
			// A null answer is only logged; the loop is skipped and an empty descargo list is
			// still stored as the result.
			if(vecQS == null) {
				Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
			} else {			
				// Only the first element of the query answer is read; it is treated as a list of
				// Object[] rows.
				List lstQuery = (List) vecQS.get(0);
				iterator = lstQuery.iterator();
				while(iterator.hasNext()) {
					
					descTip = new ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif();
					
					obj = (Object[]) iterator.next();
										
					// Columns 0 and 1 are read without a null check: a null there throws
					// NullPointerException, and non-numeric text in column 0 throws
					// NumberFormatException.
					lIdDescTip = Long.valueOf(obj[0].toString());
					strDesDescargo = obj[1].toString();
					// Reset for every row so that a null column 4 or 5 yields an empty string
					// instead of the previous row's value.
					strElem = "";
					strItem = "";
					if(obj[4] != null) {
						strElem = obj[4].toString();
					}
					if(obj[5] != null) {
						strItem = obj[5].toString();
					}
					
					descTip.setDesTipoDesc(strDesDescargo);
					descTip.setDesElemento(strElem);
					descTip.setItem(strItem);
					
					// Se realiza la obtencion de LAA
					strMethodName = "CENOPE_MET_PTCC_GET_AA_DESC";					
					// The LAA query expects the same descargo id in two parameter slots, for
					// example [[7],[7]] for id 7.
					obQueryValue = new Object[2][1];
					obQueryValue[0][0] = lIdDescTip;
					obQueryValue[1][0] = lIdDescTip;

					// Reassigning vecQS does not disturb the outer loop, which already holds its
					// own iterator over the first answer.
					vecQS = CenOpeQuerySystemHelper.callQuerySystem( obQueryValue, strMethodName, header);
					// A fresh list for each descargo keeps LAA entries from leaking between
					// descargos; if the query returns null, the descargo still gets this empty
					// list.
					rsLstLaa = new 
						ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif.ListadoLaa();
					
					if(vecQS == null) {
						Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
					} else {
						
						lstQueryLaa = (List) vecQS.get(0);
						
						iteratorLaa = lstQueryLaa.iterator();
						
						while(iteratorLaa.hasNext())	 {
							
							rsLaa = new 
									ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif.ListadoLaa.Laa();
							
							obj = (Object[]) iteratorLaa.next();
							
							// Each LAA entry carries the id of its parent descargo, taken from the
							// outer row rather than from the LAA row.
							rsLaa.setIdPtccTipoDesc(lIdDescTip);
							
							// Every optional column is copied only when non-null, so the
							// corresponding property keeps its default otherwise; numeric columns
							// go through toString and Long.valueOf.
							if(obj[2] != null) {
								rsLaa.setIndAccionTarjeta(obj[2].toString());		
							}
							if(obj[3] != null) {
								rsLaa.setOrdenEjec(Long.valueOf(obj[3].toString()));
							}
							if(obj[4] != null) {
								rsLaa.setNumTarjeta(Long.valueOf(obj[4].toString()));
							}
							if(obj[5] != null) {
								rsLaa.setKks(obj[5].toString());
							}
							if(obj[6] != null) {
								rsLaa.setSecEjecValvAb(Long.valueOf(obj[6].toString()));
							}
							if(obj[7] != null) {
								rsLaa.setSecEjecValvCe(Long.valueOf(obj[7].toString()));
							}
							if(obj[8] != null) {
								rsLaa.setSecEjecValvBl(Long.valueOf(obj[8].toString()));
							}
							if(obj[9] != null) {
								rsLaa.setSecEjecIntAb(Long.valueOf(obj[9].toString()));
							}
							if(obj[10] != null) {
								rsLaa.setSecEjecIntCe(Long.valueOf(obj[10].toString()));
							}
							if(obj[11] != null) {
								rsLaa.setSecEjecIntEx(Long.valueOf(obj[11].toString()));
							}
							if(obj[12] != null) {
								rsLaa.setSecEjecIntPt(Long.valueOf(obj[12].toString()));
							}
							if(obj[13] != null) {
								rsLaa.setSecEjecIntBl(Long.valueOf(obj[13].toString()));
							}
							if(obj[14] != null) {
								rsLaa.setSecLevValvAb(Long.valueOf(obj[14].toString()));
							}
							if(obj[15] != null) {
								rsLaa.setSecLevValvCe(Long.valueOf(obj[15].toString()));
							}
							if(obj[16] != null) {
								rsLaa.setSecLevValvBl(Long.valueOf(obj[16].toString()));
							}
							if(obj[17] != null) {
								rsLaa.setSecLevIntAb(Long.valueOf(obj[17].toString()));
							}
							if(obj[18] != null) {
								rsLaa.setSecLevIntCe(Long.valueOf(obj[18].toString()));
							}
							if(obj[19] != null) {
								rsLaa.setSecLevIntEx(Long.valueOf(obj[19].toString()));
							}
							if(obj[20] != null) {
								rsLaa.setSecLevIntPt(Long.valueOf(obj[20].toString()));
							}
							if(obj[21] != null) {
								rsLaa.setSecLevIntBl(Long.valueOf(obj[21].toString()));
							}
							if(obj[22] != null) {
								rsLaa.setObservaciones(obj[22].toString());
							}
							// Columns 23 to 25 of the LAA row are not read.
							if(obj[26] != null) {
								rsLaa.setOrdenLev(Long.valueOf(obj[26].toString()));
							}
							if(obj[27] != null) {
								rsLaa.setOtrosEjec(obj[27].toString());
							}
							if(obj[28] != null) {
								rsLaa.setOtrosLev(obj[28].toString());
							}
							if(obj[29] != null) {
								rsLaa.setIdSecuencialElementos(Long.valueOf(obj[29].toString()));
							}
							if(obj[30] != null) {
								rsLaa.setNomFuncional(obj[30].toString());
							}
							
							rsLstLaa.addLaa(rsLaa);
							
						} // Fin while(iteratorLaa.hasNext()) 
						
					} // Fin if(vecQS == null) Consulta LAA
					
					// The list is attached even when empty, so every descargo in the output has an
					// LAA list.
					descTip.setListadoLaa(rsLstLaa);
					
					rsLstDescTipif.addDescargoTipif(descTip);
					
				} // Fin while(iterator.hasNext())
			} //Fin if(vecQS == null)
			
			// The descargo list is set even if the first query failed, giving an empty but
			// well-formed result.
			result.setListaDescargosTipif(rsLstDescTipif);
			
			object.setBusinessObject(result);	
			
		} catch(BusinessRuleException e) {
			// The query-system description is used both as the key and as the message of the new
			// exception.
			throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
		} catch(InvalidRequest e) {			
			String strKey = "InvalidXMLFormat";
			// The bundle text for InvalidXMLFormat is formatted with 0 as its single argument
			// before the conversion.
			String strMessage =  String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);			
		} catch(InvalidResult e) {
			e.printStackTrace();
		} finally {
			// The rollback runs after success and failure alike, so nothing done on this
			// connection during the call is committed here; a rollback failure is only printed.
			try {
				if (object.getConnection() != null) {
					object.getConnection().rollback();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the object stored by executeBusinessImpl, cast to Result; the cast fails if
	 * something other than a Result was stored.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		
		Result result = (Result)object.getBusinessObject();
		return result;
	}
	
}
