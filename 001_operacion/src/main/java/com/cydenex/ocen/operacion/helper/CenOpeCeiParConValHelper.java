package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParConEstVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class CenOpeCeiParConValHelper {	
	
	private static final int _ERROR_BUSINESS_CODE = -100;
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	private static final String _KEY_EXIST_CONG_GRU_DATE = "CeiExistsConfGruDate";	
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiParConValHelper";
	
	
	/**
	 * Validates if a configuration group exists taking into account the initial date.
	 * 
	 * @param header: basic information for the request
	 * @param idSecEle: secuential id of element
	 * @param datCon: initial date 
	 * @return true if no configuration group of the element starts at or after the initial date
	 * @throws CenBusinessRuleException
	 */
	public static boolean validateConVigbyDate(CenOpeRqHeaderData header, long idSecEle, Date datCon) 
										throws CenBusinessRuleException{		
		
		boolean bRet = true;
		
		try {	
			
			String strWhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle;			
			Vector vConGru = CenopeCeiGruCon.search(header.getConn(), strWhere, null);			
			
			// An element with no configuration groups passes without the configuration query being
			// run.
			if (vConGru.size() > 0){
				
				/* The configuration groups of the element are obtained */
				ArrayList alCons = new ArrayList();
				
				for (int iConGru = 0; iConGru < vConGru.size(); iConGru++){
					
					CenopeCeiGruCon pGruCon = (CenopeCeiGruCon)vConGru.get(iConGru);
					
					// Several groups can point to the same configuration, so each id is kept once.
					if (!alCons.contains(new Long(pGruCon.getIdCon())))
						alCons.add(new Long(pGruCon.getIdCon()));
				}		
				
				/* The configurations by initial date are obtained */
				String strWhere2 = "FEC_INI_VAL_CON_TS >= TO_DATE('" + 
							(new Timestamp(datCon.getTime())).toString() + "', 'YYYY-MM-DD HH24:MI:SS.?')";			
				// This search is not limited to the element. It returns every configuration
				// starting at or after datCon, time of day included, and the loop keeps only those
				// whose id belongs to the element's groups.
				Vector vCons = CenopeCeiCon.search(header.getConn(), strWhere2, null);
				
				for (int iCon = 0; iCon < vCons.size(); iCon++){
					
					CenopeCeiCon pCon = (CenopeCeiCon)vCons.get(iCon);
					
					/* If the configuration group exists a warning is thrown */
					if (alCons.contains(new Long(pCon.getIdCon()))){
						
						CenbdeElementos pEle = CenbdeElementos.read(header.getConn(), idSecEle);
						// The message arguments are the element's functional name and the date as
						// yyyy-mm-dd, without a time.
						Object[] errors = {pEle.getNomFuncional(), (new java.sql.Date(datCon.getTime())).toString()};
						
						throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
								_KEY_EXIST_CONG_GRU_DATE, errors);
					}
				}			
			}
			
		} catch (SQLException e) {

			// Database errors reach callers only as CenBusinessRuleException with code -100 and
			// the database error key, with the driver message placed in the text.
			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));	 		
 	 	 	throw  Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 
		
		return bRet;
	}
	
	
	
	/**
	 * Performs the insertion into the table of configurations, unless one with the same initial date exists.
	 * 
	 * @param header: basic information for the request
	 * @param dateCon: initial date of configuration
	 * @return vector with the id and the optimistic lock of the configuration 
	 * @throws CenBusinessRuleException
	 */
	public static Vector insertCon(CenOpeRqHeaderData header, Date dateCon) throws CenBusinessRuleException{
		
		Vector vResult = new Vector();
		long idCon = 0;
		long lockCon = 0;
		
		try {	
			
			Calendar calCon = Calendar.getInstance();
			calCon.setTime(dateCon);
			// Hour, minute and second are set to zero so that every time of the same day maps to
			// one start timestamp, and the equality lookup below can find a configuration stored
			// for that day.
			calCon.set(calCon.get(Calendar.YEAR), calCon.get(Calendar.MONTH), 
						calCon.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			calCon.set(Calendar.MILLISECOND, 0);
			
			Timestamp tsFecIniValCon = new Timestamp(calCon.getTime().getTime());
			
			String strWhere = "FEC_INI_VAL_CON_TS = TO_DATE('" + 
					tsFecIniValCon.toString() + "', 'YYYY-MM-DD HH24:MI:SS.?')";		
			Vector vCon = CenopeCeiCon.search(header.getConn(), strWhere, null);
			
			// An existing configuration with the same start is reused instead of inserting a
			// duplicate. Only the first match is used.
			if (vCon.size() > 0){
				
				idCon = ((CenopeCeiCon)vCon.get(0)).getIdCon();
				lockCon = ((CenopeCeiCon)vCon.get(0)).getOptimistLock();
				
			} else {
				
				CenopeCeiCon pCon = new CenopeCeiCon();
				pCon.newId(header.getConn());
				pCon.setFecIniValConTs(tsFecIniValCon);
				
				String zeroDate = "";
				String zeroMonth = "";
				
				if (calCon.get(Calendar.DAY_OF_MONTH) < 10) zeroDate = "0";
				// Calendar.MONTH is zero-based, so values 0 to 8 become months 1 to 9 after the +1
				// below and need a leading zero.
				if (calCon.get(Calendar.MONTH) < 9) zeroMonth = "0";
				
				// Builds the code as dd/MM/yyyy. For example, day 5 with Calendar.MONTH 2 gives
				// "05/03/" followed by the four-digit year.
				String codCon = zeroDate + calCon.get(Calendar.DAY_OF_MONTH) + "/" + 
								zeroMonth + (calCon.get(Calendar.MONTH) + 1) + "/" +
								calCon.get(Calendar.YEAR);
				pCon.setCodCon(codCon);
				
				// Creation and last-update times get the same instant. The user id is stored as
				// text and the program as this class name.
				java.sql.Date datActual = new java.sql.Date((new Date()).getTime());
				pCon.setFecHorCreacionExtended(datActual);
				pCon.setFecHorActExtended(datActual);
				pCon.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
				pCon.setProgramaAct(_CLASS_NAME);
				pCon.insert(header.getConn());
				
				idCon = pCon.getIdCon();
				lockCon = pCon.getOptimistLock();			
			}		
			
			// The result always holds two Longs, in this order: the configuration id, then its
			// optimistic lock.
			vResult.add(new Long(idCon));
			vResult.add(new Long(lockCon));
			
		} catch (SQLException e) {

			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));	 		
 	 	 	throw  Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 		
		
		return vResult;
	}
	
	
	
	/**
	 * Performs the insertion into the table of configuration groups.
	 * 
	 * @param header: basic information for the request
	 * @param idSecEle: secuential id of element
	 * @param idCon: configuration id
	 * @param flgGruConVig: configuration group active
	 * @param flgParInpVigCar: active populated inputs
	 * @param flgGraVigCar: active configuration graph
	 * @return vector with the configuration id and the optimistic lock of the new configuration group
	 * @throws CenBusinessRuleException
	 */
	public static Vector insertGruCon(CenOpeRqHeaderData header, long idSecEle, long idCon, 
								String flgGruConVig, String flgParInpVigCar, String flgGraVigCar) 
															throws CenBusinessRuleException{
		
		Vector vResult = new Vector();
		long idGruCon = 0;
		long lockGruCon = 0;
		
		try {			
			
			CenopeCeiGruCon pGruCon = new CenopeCeiGruCon();			
			pGruCon.newId(header.getConn());
			pGruCon.setIdSecuencialElementos(idSecEle);
			pGruCon.setIdCon(idCon);
			pGruCon.setFlgGruConVig(flgGruConVig);
			pGruCon.setFlgParInpVigCar(flgParInpVigCar);
			pGruCon.setFlgGraVigCar(flgGraVigCar);
			
			java.sql.Date datActual = new java.sql.Date((new Date()).getTime());
			pGruCon.setFecHorCreacionExtended(datActual);
			pGruCon.setFecHorActExtended(datActual);
			pGruCon.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
			pGruCon.setProgramaAct(_CLASS_NAME);
			pGruCon.insert(header.getConn());
			
			// The first element returned is the configuration id set above, as the method comment
			// says, not a group id.
			idGruCon = pGruCon.getIdCon();
			lockGruCon = pGruCon.getOptimistLock();	
			
			vResult.add(new Long(idGruCon));
			vResult.add(new Long(lockGruCon));
			
		} catch (SQLException e) {

			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));	 		
 	 	 	throw  Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 	
		
		return vResult;
	}
	
	
	
	/**
	 * Performs the deactivation of active configurations of the input element id.
	 * 
	 * @param header: basic information for the request
	 * @param idSecEle: secuential id of element
	 * @throws CenBusinessRuleException
	 */
	public static void desactivarGruCon(CenOpeRqHeaderData header, long idSecEle) throws CenBusinessRuleException{			
		
		try {	
			
			// This selects every active group of the element, so after the loop none of its groups
			// stays active.
			String strWhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle + " AND " +
							  "FLG_GRU_CON_VIG = '" + 
							  CenCeiShared.getValorFlagActivado() + "'";			
			Vector vGruCon = CenopeCeiGruCon.search(header.getConn(), strWhere, null);
			
			/* The configuration groups are updated and desactivated */
			for (int iGruCon = 0; iGruCon < vGruCon.size(); iGruCon++){
				
				CenopeCeiGruCon pGruCon = (CenopeCeiGruCon)vGruCon.get(iGruCon);
				pGruCon.setFlgGruConVig(CenCeiShared.getValorFlagDesactivado());
				
				// Each group is updated on its own. A stale or damaged row raises
				// GcgcCorruptedRegisterException, reported with the corrupted-register key.
				pGruCon.update(header.getConn());
			}
						
		} catch (SQLException e) {

			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));	 		
 	 	 	throw  Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} catch (GcgcCorruptedRegisterException e) {

			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));	 		
 	 	 	throw  Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}
	}
	
	
	
	/**
	 * Validates a configuration for this element.
	 * 
	 * @param header: basic information for the request
	 * @param idSecEle: secuential id of element
	 * @param idCon: id configuration
	 * @return true if the configuration is vigent
	 * @throws CenBusinessRuleException
	 */
	public static boolean validateIdConActive(CenOpeRqHeaderData header, long idSecEle, 
										long idCon) throws CenBusinessRuleException{
		
		boolean bRet = true;
		
		try {	
			
			String strWhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle + 
							  " AND " + "FLG_GRU_CON_VIG = '" + 
							  CenCeiShared.getValorFlagActivado() + "'";			
			Vector vGruCon = CenopeCeiGruCon.search(header.getConn(), strWhere, null);
			
			// Only the first active group is compared. If the element has no active group, any
			// idCon passes.
			if (vGruCon.size() > 0){
				
				CenopeCeiGruCon pGruCon = (CenopeCeiGruCon)vGruCon.get(0);
				
				if (pGruCon.getIdCon() != idCon) {				
					/* TODO: Mostrar mensaje del bundle */
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), "", null);
				}
			}			
			
		} catch (SQLException e) {

			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));	 		
 	 	 	throw  Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return bRet;
	}
	
	
	
	/**
	 * Updates the graphics of next configurations.
	 * 
	 * @param header: basic information for the request
	 * @param idSecEle: secuential id of element
	 * @param idCon: configuration id
	 * @param bSameConf: true if it is the same configuration
	 * @throws CenBusinessRuleException
	 */
	public static void updateVigGraph(CenOpeRqHeaderData header, long idSecEle, long idCon, 
										boolean bSameConf) throws CenBusinessRuleException{		
		
		try {	
			
			/* The services of the element are being obtained */
			String strWhereSer = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle;			
			Vector vSer = CenopeCeiSer.search(header.getConn(), strWhereSer, null);			
			
			for (int iSer = 0; iSer < vSer.size(); iSer++){
								
				CenopeCeiSer pSer = (CenopeCeiSer)vSer.get(iSer);
				
				/* The graphs of the service are being obtained */
				String strWhereGra = "ID_SER = " + pSer.getIdSer();				
				Vector vGra = CenopeCeiGra.search(header.getConn(), strWhereGra, null);				
				
				for (int iGra = 0; iGra < vGra.size(); iGra++){
									
					CenopeCeiGra pGra = (CenopeCeiGra)vGra.get(iGra);
					
					Long idGraFamCon = null;
					
					/* The graph family of the configuration is obtained */
					if (bSameConf){
						
						// The family link is looked up only for the same configuration. Otherwise
						// it stays null, so the step at the end inserts a link for every graph
						// that passes validation.
						idGraFamCon = CenOpeCeiSerHelper.obtainIdGraFamCon(header, idCon,
								pGra.getIdGra(), CenCeiShared.getIdGraFamE());			
					}							
					
					/* If the configuration graph don't have vigent inputs will be deleted */
					if (!validateGraConForVig(header, pGra.getIdGra(), idCon)){
						
						if (idGraFamCon != null){

							CenOpeCeiSerHelper.deleteGraFamCon(header, idGraFamCon.longValue());	
						}
						
						// Moving to a new configuration also removes, for this graph, the previous
						// configuration's curves from its start on.
						if (!bSameConf){
							
							Long idConPrev = CenCeiComunHelper.getPrevGroupConf(header, 
									idSecEle, idCon);

							// When the element has no earlier configuration, nothing beyond the
							// family link is removed.
							if (idConPrev != null){
								
								CenopeCeiCon pCon = CenopeCeiCon.read(header.getConn(), 
																	idConPrev);
								
								CenopeCeiGraFamCon pGraFamCon = null;
								
								String strWhereGraFamCon = "ID_CON = " + idConPrev.longValue() +
														" AND " + "ID_GRA" + 
														" = " + pGra.getIdGra();
								Vector vGraFamCon = CenopeCeiGraFamCon.search(header.getConn(), 
										strWhereGraFamCon, null);								
								
								for (int iGraFamCon = 0; iGraFamCon < vGraFamCon.size(); iGraFamCon++){
									
									pGraFamCon = (CenopeCeiGraFamCon)vGraFamCon.get(iGraFamCon);
									
									String strWhereGraCur = "ID_GRA_FAM_CON = " + 
										pGraFamCon.getIdGraFamCon();									
									Vector vGraCur = CenopeCeiGraCur.search(header.getConn(), 
											strWhereGraCur, null);
									CenopeCeiGraCur pGraCur = null;
									
									for (int iGraCur = 0; iGraCur < vGraCur.size(); iGraCur++){
										
										pGraCur = (CenopeCeiGraCur)vGraCur.get(iGraCur);
										
										// A curve of the previous configuration is removed when it
										// starts at or after that configuration's start, that is,
										// when it does not start before it. Curves starting
										// earlier are kept.
										if (pGraCur.getFecIniValTs().after(pCon.getFecIniValConTs())
												|| pGraCur.getFecIniValTs().equals(pCon.getFecIniValConTs())){

											CenOpeCeiSerHelper.deleteGraCur(header, pGraCur.getIdGraCur(),
																		pGraCur.getOptimistLock());
										}
									}
								}
							}
						}
						
						// A graph that fails validation never gets a new family link.
						continue;					
					}					
					
					/* If the first configuration wasn't inserted in CEN_OPE_CEI_GRA_FAM_CON
					 * table is inserted
					 */
					if (idGraFamCon == null){
						
						CenOpeCeiSerHelper.insertUpdateGraFamCon(header, null, null, 
									idCon, pGra.getIdGra(), CenCeiShared.getIdGraFamE());
						
					}
				}
			}
			
		} catch (SQLException e) {

			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));	 		
 	 	 	throw  Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 		
	}
	
	
	
	/**
	 * Validates a configuration graph for vigent inputs.
	 * 
	 * @param header: basic information for the request
	 * @param idGra: id graph
	 * @param idCon: id configuration
	 * @return true if every configuration condition of the graph is met
	 * @throws CenBusinessRuleException
	 */
	private static boolean validateGraConForVig(CenOpeRqHeaderData header, long idGra, 
										long idCon) throws CenBusinessRuleException{
		
		boolean bRet = true;
		
		try {	
			
			String strWhere = "ID_GRA = " + idGra;			
			Vector vGraCon = CenopeCeiGraCon.search(header.getConn(), strWhere, null);
			
			// The loop stops at the first failed condition. Only conditions whose class is the
			// configuration class are checked. A graph with no such conditions is valid.
			for (int iGraCon = 0; iGraCon < vGraCon.size() && bRet; iGraCon++){
				
				CenopeCeiGraCon pGraCon = (CenopeCeiGraCon)vGraCon.get(iGraCon);
				
				CenopeCeiGraTipConAdq pAdq = CenopeCeiGraTipConAdq.read(header.getConn(), 
														pGraCon.getIdGraTipConAdq());
				
				if (pAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaConfig())){
					
					Double dValor = CenCeiComunHelper.getValueParameter(header, 
							CenCeiShared.getCodEleClaConfig(), new Long(pGraCon.getIdPar()), 
							new Long(idCon));
					
					// A parameter with no value for this configuration makes the whole graph
					// invalid.
					if (dValor != null){
						
						bRet = validateGraConValForVig(header, pGraCon.getIdGraCon(), 
								pGraCon.getCodOpe(), dValor);
					} else {
						
						bRet = false;
					}
				}
			}		
			
		} catch (SQLException e) {

			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));	 		
 	 	 	throw  Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 		
		
		return bRet;
	}
	
	
	
	/**
	 * Validates the the values configured and the element value.
	 * 
	 * @param header: basic information for the request
	 * @param idGraCon: id graph configuration
	 * @param operator: operator
	 * @param value: input value
	 * @return true if the value is in the vigent inputs
	 * @throws CenBusinessRuleException
	 */
	private static boolean validateGraConValForVig(CenOpeRqHeaderData header, long idGraCon, 
									String operator, Double value) throws CenBusinessRuleException{
		
		boolean bRet = false;
		
		try {	
			
			String strWhere = "ID_GRA_CON = " + idGraCon;			
			Vector vGraConVal = CenopeCeiGraConVal.search(header.getConn(), strWhere, null);
			
			// The result is true as soon as any configured value satisfies the operator. With no
			// values, or an operator not listed below, it stays false.
			for (int iVal = 0; iVal < vGraConVal.size() && !bRet; iVal++){			
				
				CenopeCeiGraConVal pGraVal = (CenopeCeiGraConVal)vGraConVal.get(iVal);
				
				CenopeCeiParConEstVal pConEstVal = CenopeCeiParConEstVal.read(header.getConn(), 
						new Long(pGraVal.getValDecod()));
				
				Double valueConEstVal = CenCeiComunHelper.getValueConEstVal(header, 
							pConEstVal.getIdParConEstVal());
				
				// Double.equals compares exactly, so values that differ only by rounding do not
				// count as equal.
				if (operator.equals(CenCeiShared.getCodOpeMatIgual()))
					bRet = value.equals(valueConEstVal);
				else if (operator.equals(CenCeiShared.getCodOpeMatDistinto()))
					bRet = !value.equals(valueConEstVal);
				else if (operator.equals(CenCeiShared.getCodOpeMatMayor()))
					bRet = (value.compareTo(valueConEstVal) > 0);
				else if (operator.equals(CenCeiShared.getCodOpeMatMenor()))
					bRet = (value.compareTo(valueConEstVal) < 0);
				else if (operator.equals(CenCeiShared.getCodOpeMatMayorIgual()))
					bRet = (value.compareTo(valueConEstVal) >= 0);
				else if (operator.equals(CenCeiShared.getCodOpeMatMenorIgual()))
					bRet = (value.compareTo(valueConEstVal) <= 0);
			}			
			
		} catch (SQLException e) {

			e.printStackTrace();
			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));	 		
 	 	 	throw  Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 		
		
		return bRet;
	}
}
