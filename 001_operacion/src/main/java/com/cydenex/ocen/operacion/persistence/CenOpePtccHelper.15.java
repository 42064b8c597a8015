package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpePtccChangeStateCallMax;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.List;
import java.util.Vector;

public class CenOpePtccHelper {

	/**
	 * Doubles single quotes so a value stays one literal inside a quoted SQL string, e.g. O'Brien
	 * becomes O''Brien. Null gives null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Pushes a permit state change to Maximo when the permit's type is a Maximo type and returns
	 * whether the change may go ahead. If no state relation matches, no OT exists or the last OT
	 * is null, the result keeps ok = false. If the feature flag is off, the type is not Maximo,
	 * the relation does not send to Maximo, or the user validation is not 1, it returns ok = true
	 * without calling Maximo.
	 */
	private static CenOpeChangeMaximoWOStateData changeStatusMaximo(CenopePtccPermTrabajo pPermTrabajo, 
			CenOpePtccCambioEstadoData rqChangeStatusData, long lOldState, long lNewState, 
			CenOpeRqHeaderData header, CenOpeResourceBundle errorBundle) 
			throws SQLException, CenBusinessRuleException, RemoteException, ParseException, BusinessRuleException {

		String strWhere 						= "";
		java.sql.Date dateFecIni 				= null;
		CenOpeChangeMaximoWOStateData dataMaxWOState = new CenOpeChangeMaximoWOStateData();
		dataMaxWOState.setOk(false);
		CenopePtccRelEstados pRelStatus			= null;
		CenopePtccOt pOTs						= null;
		CenopePtccEstados pPTStatus				= null;
		List listRelStatus						= null;
		List listOts							= null;
		List listChangePend						= null;
		String strNumOt							= "";
		
		if (CenOpeShared.getOpeActivarTiposPtcc() 
				&& isTypeMaximo(pPermTrabajo.getIdPermTrabajo(), header)) {
			strWhere =	"ID_ESTADO_PADRE = " + lOldState + 
						" AND ID_ESTADO = " + lNewState + 
						" AND ID_PTCC_TIPO = " + pPermTrabajo.getIdPtccTipo();
			listRelStatus = CenopePtccRelEstados.search(header.getConn(), strWhere, "");
			if(!listRelStatus.isEmpty()) {
				// keeps the last relation found
				for(int i=0;i<listRelStatus.size();i++){
					pRelStatus = (CenopePtccRelEstados) listRelStatus.get(i);
				}
				if (pRelStatus != null) {
					if (pRelStatus.getSendMaximo() && rqChangeStatusData.getUserValidation().equals(1L)) {
						listOts = CenopePtccOt.search(header.getConn(), "ID_PERM_TRABAJO = " + 
								pPermTrabajo.getIdPermTrabajo(), "");
						if (!listOts.isEmpty()) {
							// keeps the last OT found
							for (int j = 0; j < listOts.size(); j++) {
								pOTs = (CenopePtccOt) listOts.get(j);
							}
							if (pOTs!=null) {
								// With external OT numbering the work order is identified by its
								// external number, otherwise by the internal number as text.
								if(CenOpeShared.getPtccActOtsExt()) {
									strNumOt = pOTs.getNumOtExt();
								} else {
									strNumOt = String.valueOf(pOTs.getNumOt());
								}
								Log.getInstance().trace("OT asociada con NUM_OT = " + strNumOt + " y ID_OT = " + pOTs.getIdOt());
								listChangePend = CenopePtccChangeStateInt.search(header.getConn(), 
										"WO_NUM = '" + escapeSqlLiteral(strNumOt) + "' AND ESTADO = '" + 
										CenOpeShared.getPtccChangeStateIntPend() + "' AND SISTEMA_ORIGEN = '" + 
										CenOpeShared.getOrigenApriPro() + "'", "");
								// Any pending change from the ApriPro origin for the same work
								// order number blocks the new one, so changes reach Maximo one at
								// a time.
								if (!listChangePend.isEmpty() && listChangePend != null) {
									dataMaxWOState.setOk(false);
									Log.getInstance().trace("Para el PT = " + pPermTrabajo.getCodPermTrabajo() + " con NUM_OT = " + 
											pOTs.getNumOt() + " existen cambios pendientes de realizar en Máximo. " +
										"No se realiza el cambio de estado.");
									throw new BusinessRuleException(errorBundle.getString("PTCCPendingChangeStatusMaximo"), -100L);
								} else {
									// The start date is sent only when the relation asks for it;
									// otherwise null is passed to Maximo.
									if (pRelStatus.getSendDate()) {
										dateFecIni = pPermTrabajo.getFecHorIni();
									}
									pPTStatus = CenopePtccEstados.read(header.getConn(), lNewState);
									// Only the Solicitado and Autorizado targets wait for Maximo's
									// answer; a failed answer aborts the state change with
									// Maximo's own message and code -100.
									if(lNewState == CenOpeShared.getOpeEstadoPtccSolicitado() || lNewState == CenOpeShared.getOpeEstadoPtccAutorizado()){
										Log.getInstance().trace("Se env\u00eda el cambio a M\u00e1ximo y se espera respuesta.");
										dataMaxWOState = CenOpePtccChangeStateCallMax.changeMaximoWOState(header, String.valueOf(pOTs.getNumOt()), 
												dateFecIni, pPTStatus.getCodEstadoMaximo(), rqChangeStatusData.getComentario());
										if (!dataMaxWOState.isOk()){
											dataMaxWOState.setOk(false);
											throw new BusinessRuleException(dataMaxWOState.getMessage(), -100L);
										}
									}else{	
										// For every other target the call is made without waiting,
										// and its result is overwritten as ok = true whatever
										// Maximo returns.
										dataMaxWOState = CenOpePtccChangeStateCallMax.changeMaximoWOState(header, strNumOt, dateFecIni,
												pPTStatus.getCodEstadoMaximo(), rqChangeStatusData.getComentario());

										dataMaxWOState.setOk(true);
										Log.getInstance().trace("Se envía el cambio a Máximo y NO se espera respuesta.");

									}
								}
							} else {
								Log.getInstance().trace("No existe OT asociada.");
							}
						}
					} else {
						dataMaxWOState.setOk(true);
					}
				}
			}
		} else {
			dataMaxWOState.setOk(true);
		}
		return dataMaxWOState;
	}

	/**
	 * Always returns ok = true; no ApriPro call is made.
	 */
	private static CenOpeChangeMaximoWOStateData changeStatusApriPro(CenopePtccPermTrabajo pPermTrabajo, 
			CenOpePtccCambioEstadoData rqChangeStatusData, long lOldState, long lNewState, 
			CenOpeRqHeaderData header, CenOpeResourceBundle errorBundle) 
			throws SQLException, CenBusinessRuleException, RemoteException, ParseException {

		String strWhere 						= "";
		java.sql.Date dateFecIni 				= null;
		CenOpeChangeMaximoWOStateData dataWOState = new CenOpeChangeMaximoWOStateData();
		dataWOState.setOk(true);
		return dataWOState;
	}
	/**
	 * Copies the permit into a new history row and returns its new id.
	 */
	public static long insertHCOPtMaximo (
			CenopePtccPermTrabajo pPT, 
			CenOpeRqHeaderData header) throws SQLException, IllegalArgumentException, 
													BusinessRuleException, GcqsQuerySystemException, InvalidRequest {
		CenopePtccHcoPermTrabajo permHcoDb = new CenopePtccHcoPermTrabajo();
		// The id is generated before insert so getIdHcoPermTrabajo returns the new key.
		permHcoDb.newId(header.getConn());
		permHcoDb.setIdPermTrabajo(pPT.getIdPermTrabajo());
		permHcoDb.setCodNodoAsociado(pPT.getCodNodoAsociado());
		permHcoDb.setCodElemento(pPT.getCodElemento());
		permHcoDb.setCodPermTrabajo(pPT.getCodPermTrabajo());
		permHcoDb.setAlcance(pPT.getAlcance());
		permHcoDb.setDuracion(pPT.getDuracion());
		permHcoDb.setFecHorIniExtended(pPT.getFecHorIni());
		permHcoDb.setCodEjecutor(pPT.getCodEjecutor());
		permHcoDb.setDesEjecutor(pPT.getDesEjecutor());
		permHcoDb.setEjecutorExterno(pPT.getEjecutorExterno());
		permHcoDb.setIdPtccTipo(pPT.getIdPtccTipo());
		permHcoDb.setCodUsuAct(pPT.getCodUsuAct());
		permHcoDb.setCodSolicitante(pPT.getCodSolicitante());
		permHcoDb.setIdEstado(pPT.getIdEstado());
		permHcoDb.setIndDescargo(pPT.getIndDescargo());
		permHcoDb.setIndRiesgosEsp(pPT.getIndRiesgosEsp());
		permHcoDb.setFecHorActExtended(pPT.getFecHorAct());
		permHcoDb.setFecHorSolicitudExtended(pPT.getFecHorSolicitud());
		// A new row starts its optimistic lock at 1.
		permHcoDb.setOptimistLock(1L);
		permHcoDb.insert(header.getConn());
		
		return permHcoDb.getIdHcoPermTrabajo();
	}

	/**
	 * Records the permit's current state in the state history, taking the request date, the
	 * requester and the scope text as change date, user and comment.
	 */
	public static void insertHCOStatusMaximo (CenOpeRqHeaderData header, CenopePtccPermTrabajo pPT) throws SQLException {
		CenopePtccHcoEstados pCenopePtccHcoEstados = new CenopePtccHcoEstados();
		pCenopePtccHcoEstados.newId(header.getConn());
		pCenopePtccHcoEstados.setIdPermTrabajo(pPT.getIdPermTrabajo());
		pCenopePtccHcoEstados.setIdEstado(pPT.getIdEstado());
		pCenopePtccHcoEstados.setFecHorCambioExtended(pPT.getFecHorSolicitud());
		pCenopePtccHcoEstados.setCodUsuCambio(pPT.getCodSolicitante());
		pCenopePtccHcoEstados.setComentario(pPT.getAlcance());
		pCenopePtccHcoEstados.setCodUsuAct(pPT.getCodUsuAct());
		pCenopePtccHcoEstados.setFecHorActExtended(pPT.getFecHorAct());
		pCenopePtccHcoEstados.setOptimistLock(1L);
		pCenopePtccHcoEstados.insert(header.getConn());
	}
	
	/**
	 * Fills the request for the automatic batch change to Devuelto. The permit's current
	 * optimistic lock is copied so the change is checked against the version just read, and
	 * electronic authorisation, measurements, observations and other data are cleared.
	 */
	public static void createDataStructureBatchRequest(CenopePtccPermTrabajo permTrabajo,
							CenOpePtccCambioEstadoData rqCambioEstadoData, CenOpeRqHeaderData headerReq)
															throws InvalidRequest, CenBusinessRuleException {
	
		rqCambioEstadoData.setIdPermTrabajo(permTrabajo.getIdPermTrabajo());
		rqCambioEstadoData.setIdEstado(CenOpeShared.getOpeEstadoPtccDevuelto());
		rqCambioEstadoData.setFechaCambio(new java.util.Date());
		rqCambioEstadoData.setCodUsuCambio(headerReq.getUser().getId());
		rqCambioEstadoData.setComentario(headerReq.getErrBundle().getString("PtccCommentAutomaticStateChangeBatch"));
		rqCambioEstadoData.setAutorizElectr(null);
		rqCambioEstadoData.setOptimistLock(permTrabajo.getOptimistLock());
		rqCambioEstadoData.setMediciones(null);
		rqCambioEstadoData.setObservaciones(null);
		rqCambioEstadoData.setOtros(null);
		rqCambioEstadoData.setHeader(headerReq);
	}
	
	/**
	 * Returns the ID_SECUENCIAL_ELEMENTOS of the element's central, or 0 when the query returns no
	 * row or an SQL or query-system error occurs.
	 */
	public static long obtainCentral(long lIdSecuencialElementos, CenOpeRqHeaderData header){
		long loIdSecCentral = 0;
		long loIdCompany = 0;
		GcqsQuerySystem querySystem 					= null;
		Vector vecArgumentsValues 						= null;
		Vector vecResults 								= null;
		Vector vecAux 									= null;
		List vecArgs 									= new Vector();
		ResultSet rs 									= null;
		try {
			CenbdeElementos elementos = CenbdeElementos.read(header.getConn(), lIdSecuencialElementos);
			loIdCompany = elementos.getIdSecuencialEmpresa();
			// The argument order (company, element, company) must match the placeholders of
			// CENOPE_MET_BDI_OBT_CENTRAL.
			vecArgs.add(String.valueOf(loIdCompany));
			vecArgs.add(String.valueOf(lIdSecuencialElementos));
			vecArgs.add(String.valueOf(loIdCompany));
			vecArgumentsValues = new Vector();
			vecArgumentsValues.add(vecArgs);
			querySystem = new GcqsQuerySystem("CENOPE_MET_BDI_OBT_CENTRAL", vecArgumentsValues,
							header.getUser().getId(),header.getUser().getName(), 
							header.getProfile().getId(),header.getLanguage().getLanguageCode(),
							header.getCountry().getCountryCode());	
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();
			// Rows are read from the ResultSet at index 1 of the first result entry.
			vecAux = ((Vector)vecResults.elementAt(0));
			rs = (ResultSet)vecAux.elementAt(1);
			// With several rows, the last one wins.
			while (rs.next()) {
				loIdSecCentral = Long.valueOf(rs.getString("ID_SECUENCIAL_ELEMENTOS"));
			}
			rs.close();
		} catch(SQLException e) {
			e.printStackTrace();
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();
		}
		
		return loIdSecCentral;
	}
	
	
	/**
	 * Inserts the mailbox assignment, then the authoriser key and, unless bGenerico is set, the
	 * executor key. A non-empty manual key code creates a new manual key and takes precedence over
	 * the given key id, which is used only when it is greater than 0. getCodUsuCambio must not be
	 * null.
	 */
	protected static void asociaDispConsigna(CenOpePtccCambioEstadoData rqData, 
						boolean bGenerico, Connection conn, CenOpeResourceBundle errorBundle)
						throws InvalidRequest, CenBusinessRuleException, SQLException,
						GcgcCorruptedRegisterException, GcqsQuerySystemException {
		CenopePtccBuzonAsig ptccBuzonAsig 			= null;
		CenopePtccLlaveAsig ptccLlaveAsig 			= null;
		CenopePtccLlaves ptccLlave 					= null;
		CenopePtccPermTrabajo pCenopePtccPermTrabajo = null;
		long lIdLlaveAut 							= 0;
		long lIdLlaveEjec 							= 0;
		
		pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(conn, 
				rqData.getIdPermTrabajo());
		
		ptccBuzonAsig = new CenopePtccBuzonAsig();
		ptccBuzonAsig.setIdBuzon(rqData.getIdBuzon());
		ptccBuzonAsig.setIdPermTrabajo(rqData.getIdPermTrabajo());
		ptccBuzonAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
		ptccBuzonAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
		ptccBuzonAsig.setCreateDateExtended(new Date(new java.util.Date().getTime()));
		ptccBuzonAsig.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
		ptccBuzonAsig.newId(conn);
		ptccBuzonAsig.insert(conn);
		
		if (rqData.getLlaveAutMan()!=null && !rqData.getLlaveAutMan().equals("")){
			ptccLlave 					= new CenopePtccLlaves();
			ptccLlave.setCodLlave(rqData.getLlaveAutMan());
			ptccLlave.setIdBuzon(rqData.getIdBuzon());
			ptccLlave.setManual(true);
			ptccLlave.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
			ptccLlave.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			ptccLlave.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			ptccLlave.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
			ptccLlave.newId(conn);
			ptccLlave.insert(conn);
			lIdLlaveAut= ptccLlave.getIdLlave();
		} else {
			if(rqData.getIdLlaveAut() != null && rqData.getIdLlaveAut()>0 ){
				lIdLlaveAut= rqData.getIdLlaveAut();
			}
		}
		
		if (lIdLlaveAut > 0){
			ptccLlaveAsig= new CenopePtccLlaveAsig();
			ptccLlaveAsig.setIdLlave(lIdLlaveAut);
			ptccLlaveAsig.setIdPermTrabajo(rqData.getIdPermTrabajo());
			ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccAutorizante"));
			ptccLlaveAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
			ptccLlaveAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
			ptccLlaveAsig.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			ptccLlaveAsig.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			ptccLlaveAsig.newId(conn);
			ptccLlaveAsig.insert(conn);
		}
		
		if (!bGenerico){
			
			if (rqData.getLlaveEjecMan()!=null && !rqData.getLlaveEjecMan().equals("")){
				ptccLlave 					= new CenopePtccLlaves();
				ptccLlave.setCodLlave(rqData.getLlaveEjecMan());
				ptccLlave.setIdBuzon(rqData.getIdBuzon());
				ptccLlave.setManual(true);
				ptccLlave.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
				ptccLlave.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				ptccLlave.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
				ptccLlave.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
				ptccLlave.newId(conn);
				ptccLlave.insert(conn);
				lIdLlaveEjec= ptccLlave.getIdLlave();
			} else {
				if(rqData.getIdLlaveEjec() != null && rqData.getIdLlaveEjec()>0 ){
					lIdLlaveEjec= rqData.getIdLlaveEjec();
				}
			}	
			
			if (lIdLlaveEjec > 0){
				ptccLlaveAsig= new CenopePtccLlaveAsig();
				ptccLlaveAsig.setIdLlave(lIdLlaveEjec);
				ptccLlaveAsig.setIdPermTrabajo(rqData.getIdPermTrabajo());
				// A missing supervisor or the code "-1" means the key goes to the executor;
				// otherwise it goes to the interlocutor when the Ed5 flag is on, or to the
				// supervisor.
				if (pCenopePtccPermTrabajo.isNullCodSupervisor() || 
						pCenopePtccPermTrabajo.getCodSupervisor().equals("-1")){
					ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccEjecutor"));
				} else {
					if (CenOpeShared.getOpeActivarEd5Pts()){
						ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccInterlocutor"));
					} else {
						ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccSupervisor"));
					}
				}
				ptccLlaveAsig.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
				ptccLlaveAsig.setUpdateUser(String.valueOf(rqData.getCodUsuCambio().longValue()));
				ptccLlaveAsig.setCreateDateExtended(new Date(new java.util.Date().getTime()));
				ptccLlaveAsig.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
				ptccLlaveAsig.newId(conn);
				ptccLlaveAsig.insert(conn);
			}
			
			// Reached only on the non-generic path, so bGenerico is always false here.
			asignaLlaveGenericos(rqData, bGenerico, conn, errorBundle);
		}
	}

}
