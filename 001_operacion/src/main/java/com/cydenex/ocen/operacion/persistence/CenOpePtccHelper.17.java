package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdtDiccionario;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * These helpers work with descargos (PTCC) and their linked incidences, aislamientos and
 * interlocutors. Every read and write goes through the request header's connection.
 */
public class CenOpePtccHelper {

	/**
	 * Each entry is either an existing incidence, whose details are linked to lIdPtcc, or a DEGE
	 * record, which is first turned into an incidence and then linked. It returns the ids of the
	 * created incidences.
	 */
	public static List associateIndisp (List vIndisp, long lIdPtcc, CenOpeRqHeaderData theRqHeaderData) throws SQLException, GcqsQuerySystemException,
	BusinessRuleException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException {
		CenopePtccIngeRel pRel = null;
		CenopeIngeDetalle pIngeDet = null;
		CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp indisp = null;
		List vList = null;
		List vRel = null;
		long lIdInge = 0;
		// ArrayList para guardar las nuevas incidencias creadas
		List vIdInges = new ArrayList();

		for (int i = 0; i < vIndisp.size(); i++) {

			indisp = (CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp)vIndisp.get(i);

			// INDISPONIBILIDAD ASOCIADA A UNA INCIDENCIA
			if (indisp.getTipoEntidad().equals(CenOpeShared.getOpeTipoEntidadInge())) {
				vList = CenopeIngeDetalle.search(theRqHeaderData.getConn(), "ID_INGE_INCIDENCIA = " + indisp.getIdEntidad(), "ID_INGE_DETALLE ASC");
				for (int j = 0; j < vList.size(); j++) {
					pIngeDet = (CenopeIngeDetalle)vList.get(j);
					// Si los detalles de la incidencia no estan saociados a nada los se asocian al descargo
					vRel = CenopePtccIngeRel.search(theRqHeaderData.getConn(), "ID_INGE_DETALLE = " + pIngeDet.getIdIngeDetalle(), "");
					// Details already linked to any descargo are skipped, so a detail is never
					// tied to two descargos from here.
					if (vRel.isEmpty()) {
						pRel = new CenopePtccIngeRel();
						pRel.setIdIngeDetalle(pIngeDet.getIdIngeDetalle());
						pRel.setIdPtcc(lIdPtcc);
						pRel.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
						pRel.setUpdateDateTs(new Timestamp(new java.util.Date().getTime()));
						pRel.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
						pRel.setUpdateUser(String.valueOf(theRqHeaderData.getUser().getId()));
						pRel.newId(theRqHeaderData.getConn());
						pRel.insert(theRqHeaderData.getConn());
					}
				}
			// INDISPONIBILIDAD ASOCIADA A UNA INDISPONIBILIDAD DE PLANTA (DEGE)
			} else {
				// La incluimos como una indisponibilidad
				lIdInge = CenOpeInGeHelper.insertIngeFromDege(theRqHeaderData, indisp.getIdEntidad());

				// Obtenemos los detalles creados para poder vincularlos al Descargo
				vList = CenopeIngeDetalle.search(theRqHeaderData.getConn(), "ID_INGE_INCIDENCIA = " + lIdInge, "ID_INGE_DETALLE ASC");

				// These details belong to an incidence created just above, so all of them are
				// linked without checking for existing links.
				for (int j = 0; j < vList.size(); j++) {
					pIngeDet = (CenopeIngeDetalle)vList.get(j);

					pRel = new CenopePtccIngeRel();
					pRel.setIdIngeDetalle(pIngeDet.getIdIngeDetalle());
					pRel.setIdPtcc(lIdPtcc);
					pRel.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
					pRel.setUpdateDateTs(new Timestamp(new java.util.Date().getTime()));
					pRel.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
					pRel.setUpdateUser(String.valueOf(theRqHeaderData.getUser().getId()));
					pRel.newId(theRqHeaderData.getConn());
					pRel.insert(theRqHeaderData.getConn());
				}

				// Only incidences created from a DEGE are returned. Incidences that were passed in
				// by id are linked but not returned.
				vIdInges.add(Long.valueOf(lIdInge));

			}
		}

		return vIdInges;
	}



	// Actualizaremos el estado de las indisponibilidades asociadas al descargo y sus tramos
	public static List cierraIndisp(long lIdEstadoPt, List vIndisp, CenOpeRqHeaderData theRqHeaderData) throws SQLException, GcqsQuerySystemException,
	BusinessRuleException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException {
		CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp indisp = null;
		CenopeIngeIncidencias pInge = null;
		CenopeIngeTramos pTramo = null;
		CenopeIngeComentarios comentario = null;
		CenopeIngeRelEstInc pRelEst = null;
		String strDesEstado = null;
		List listaTramos = null;
		List vList = null;
		// ArrayList para guardar las incidencias cerradas
		List vIdInges = new ArrayList();
		long lMaxOrden = 0;
		java.util.Date dFechaActual;
		Object[] objParams = new Object[1];

		// Obtenemos la fecha actual
		dFechaActual = new java.util.Date(CenOpeComunHelper.getSystemDate(theRqHeaderData).getTime());

		// Obtenemos la descripcion del nuevo estado
		strDesEstado = CenopePtccEstados.read(theRqHeaderData.getConn(), lIdEstadoPt).getDesEstado();

		// Obtenemos el diccionario en funcion del idioma del usuario
		vList = CenbdtDiccionario.search(theRqHeaderData.getConn(), "TEXTO_BASE = '" + quoteLiteral(strDesEstado) + "'" +
				" AND LOCALE = '" + quoteLiteral(theRqHeaderData.getLanguage().getLanguageCode().toUpperCase()) + "'", "");

		// If no translation exists for the user's locale, the untranslated description is used.
		if (!vList.isEmpty()) {
			strDesEstado = ((CenbdtDiccionario) vList.get(0)).getTextoTrad();
		}

		for (int i = 0; i < vIndisp.size(); i++) {
			indisp = (CenOpePtccCambioEstadoData.PtccCambioEstadoIndisp)vIndisp.get(i);
			pInge = CenopeIngeIncidencias.read(theRqHeaderData.getConn(), indisp.getIdEntidad());

			// La fecha de fin no debe ser posterior a nuestra fecha actual
			if (indisp.getFechaFin().compareTo(dFechaActual) > 0) {
				throw new BusinessRuleException(((CenOpeResourceBundle) theRqHeaderData.getErrBundle()).getString("EndDateAfterActualDate"), -100L);
			}

			// Actualizamos el estado, la fecha de fin en la indisponibilidad
			pInge.setFecHorFinTs(new Timestamp(indisp.getFechaFin().getTime()));
			pInge.setIdIngeEstado(CenOpeShared.getIngeEstadoCerrado());
			pInge.setCodUsuarioAct(String.valueOf(theRqHeaderData.getUser().getId()));
			pInge.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(theRqHeaderData).getTime()));
			pInge.setOptimistLock(indisp.getOptimistLock());
			pInge.update(theRqHeaderData.getConn());

			// Obtenemos los tramos de la indisponibilidad
			listaTramos = CenopeIngeTramos.search(theRqHeaderData.getConn(), "ID_INGE_INCIDENCIA = " + pInge.getIdIngeIncidencia(), "NUM_ORDEN DESC");

			for (int j = 0; j < listaTramos.size(); j++) {
				pTramo = (CenopeIngeTramos)listaTramos.get(j);

				// Guardamos solo el ultimo orden
				if (j == 0) {
					// This is only set when the list is non-empty. Because of the descending sort,
					// the first row holds the highest order.
					lMaxOrden = pTramo.getNumOrden();
				}

				// Si la fecha de inicio del tramo es mayor o igual a la fecha del parametro eliminaremos el tramo
				if (pTramo.getFecHorIniTs().compareTo(indisp.getFechaFin()) >= 0) {
					// Tramos are read newest first (NUM_ORDEN DESC). A tramo that starts at or
					// after the new end date is removed, and this check comes before the max-order
					// rule. So the last tramo is deleted rather than extended if it starts too
					// late. Example: tramos 3 (starts 10:00), 2 (08:00–10:00) and 1 (06:00–08:00)
					// with an end date of 09:00. Tramo 3 is deleted, tramo 2 ends at 09:00, and
					// tramo 1 is left unchanged.
					pTramo.delete(theRqHeaderData.getConn());
				// Si la fecha de inicio del tramo es menor a la fecha del parametro cerraremos el tramo
				} else if (pTramo.getFecHorIniTs().compareTo(indisp.getFechaFin()) < 0 && pTramo.getFecHorFinTs().compareTo(indisp.getFechaFin()) >= 0
							|| pTramo.getNumOrden() == lMaxOrden) {
					// Cambiamos la fecha de fin del tramo
					pTramo.setFecHorFinTs(new Timestamp(indisp.getFechaFin().getTime()));
					pTramo.setCodUsuarioAct(String.valueOf(theRqHeaderData.getUser().getId()));
					pTramo.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(theRqHeaderData).getTime()));
					pTramo.setOptimistLock(pTramo.getOptimistLock());
					pTramo.update(theRqHeaderData.getConn());
				}
			}

			// Generamos comentario
			objParams[0] = strDesEstado;
			comentario = new CenopeIngeComentarios();
			// The id is assigned here so it can be referenced by the history entry and the state
			// record written after the insert.
			comentario.newId(theRqHeaderData.getConn());
			comentario.setDesComentario(((CenOpeResourceBundle) theRqHeaderData.getErrBundle()).getString("IngeCommentChangeStatusPT", objParams));
			comentario.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
			comentario.setCodUsuarioComentario(String.valueOf(theRqHeaderData.getUser().getId()));
			comentario.setIdIngeIncidencia(indisp.getIdEntidad());
			comentario.setCodUsuarioAct(String.valueOf(theRqHeaderData.getUser().getId()));
			comentario.setFecHorActExtended(new Date(dFechaActual.getTime()));
			comentario.insert(theRqHeaderData.getConn());

			// Actualizamos el historico
			CenOpeInGeHelper.guardarEnHistorico(theRqHeaderData.getConn(), indisp.getIdEntidad().longValue(), String.valueOf(theRqHeaderData.getUser().getId()),
											comentario.getIdIngeComentario(), dFechaActual, false, 0L, 0L, 0L, 0L);

			// Registramos el cambio de estado de la incidencia
			pRelEst = new CenopeIngeRelEstInc();
			pRelEst.newId(theRqHeaderData.getConn());
			pRelEst.setIdIngeIncidencia(indisp.getIdEntidad());
			pRelEst.setIdIngeEstado(CenOpeShared.getIngeEstadoCerrado());
			pRelEst.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
			pRelEst.setCodUsuario(String.valueOf(theRqHeaderData.getUser().getId()));
			pRelEst.setIdIngeComentario(comentario.getIdIngeComentario());
			pRelEst.setCodUsuarioAct(String.valueOf(theRqHeaderData.getUser().getId()));
			pRelEst.setFecHorActExtended(new Date(dFechaActual.getTime()));
			pRelEst.insert(theRqHeaderData.getConn());

			// Guardamos el id de la indisponibilidad
			vIdInges.add(Long.valueOf(pInge.getIdIngeIncidencia()));

			// Actualizamos las energias de la indisponibilidad
			CenOpeDegeIngeEnergyHelper.updateIngeEnergies(indisp.getIdEntidad(), theRqHeaderData.getConn(), theRqHeaderData.getLanguage().getLanguageCode(),
														  theRqHeaderData.getCountry().getCountryCode(), theRqHeaderData.getErrBundle(), false);
		}

		return vIdInges;
	}


	/**
	 * Single quotes are doubled so the value stays inside one SQL literal, for example it's
	 * becomes it''s. A null value is returned as null.
	 */
	private static String quoteLiteral(String strValue) {
		return strValue == null ? null : strValue.replace("'", "''");
	}


	
	/**
	 * Reinicia los aislamientos asociados al descargo.
	 * Para todos los AISL asociados a ese descargo los campos manRealizConsig y manRealizDescons
	 * pasan a valer false y las fechas de consignacion y desconsignacion quedan a nulo.
	 * 
	 * @param lIdPtcc Identificador del descargo
	 * @param theRqHeaderData Cabecera
	 * 
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static void inicioDescargo(long lIdPtcc, CenOpeRqHeaderData theRqHeaderData) throws SQLException, GcgcCorruptedRegisterException, 
																						  GcqsQuerySystemException, BusinessRuleException {
		CenopePtccAccAislamiento ptccAislamiento = null;
		List vList = null;

		// Obtenemos todos los aislamientos para ese descargo
		vList = CenopePtccAccAislamiento.search(theRqHeaderData.getConn(), "ID_PERM_TRABAJO = " + lIdPtcc, "ID_ACC_AISLAMIENTO DESC");

		// Every aislamiento of the descargo is reset. An empty result leaves nothing changed.
		for (int i = 0; i < vList.size(); i++) {
			
			// Cogemos de uno en uno y se recorre los aislamientos cambiando el manRealizConsig a false
			ptccAislamiento = (CenopePtccAccAislamiento)vList.get(i);
			ptccAislamiento.setManRealizConsig(false);
			ptccAislamiento.setManRealizDescons(false);
			ptccAislamiento.setNullFecHorConsig();
			ptccAislamiento.setNullFecHorDescons();
			ptccAislamiento.setOptimistLock(ptccAislamiento.getOptimistLock());
			ptccAislamiento.setCodUsuAct(String.valueOf(theRqHeaderData.getUser().getId()));
			ptccAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(theRqHeaderData).getTime()));
			ptccAislamiento.update(theRqHeaderData.getConn());
		}
	}



	/**
	 * Método para recuperar el valor de indicador de aprobadorCC (elemento de la tabla cenope_ptcc_rel_estados)
	 * en la tabla cenope_ptcc_rel_estados para la relación lNewState-lOldState (estado nuevo del descargo - estado viejo del descargo)
	 * y realizar las acciones necesarias.
	 * 
	 * @param lIdPtcc Identidicador del descargo.
	 * @param lIdPtccTipo Identificador del tipo de descargo.
	 * @param lOldState Estado actual del descargo.
	 * @param lNewState Estado futuro del descargo.
	 * @param lCodUsuCambio Identificador del usuario que realiza cambio.
	 * @param theRqHeaderData Cabecera.
	 * 
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static void setAprobadorCC(long lIdPtcc, long lIdPtccTipo, long lOldState, long lNewState, long lCodUsuCambio, CenOpeRqHeaderData theRqHeaderData) 
																		throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException,
																		BusinessRuleException {
		List vList = null;
		CenopePtccRelEstados pRel = null;
		CenopePtccInterlocutores pInterlocutor = null;

		vList = CenopePtccRelEstados.search(theRqHeaderData.getConn(), "ID_ESTADO_PADRE = " + lOldState + " AND ID_ESTADO = " + lNewState + 
																	   " AND ID_PTCC_TIPO = " + lIdPtccTipo, "");
		
		// Si no es vacío vList obtenemos el registro de la tabla con los criterios especificados
		if (!vList.isEmpty()) {
			pRel = (CenopePtccRelEstados) vList.get(0);
			
			// A null indicator counts as false, so the approver is then left unchanged.
			if (pRel != null && !pRel.isNullIndAprobadorCc() && pRel.getIndAprobadorCc()) {
				vList = CenopePtccInterlocutores.search(theRqHeaderData.getConn(), "ID_PERM_TRABAJO = " + lIdPtcc, "");
				
				// Only the first interlocutor row of the descargo gets the approver, stored as the
				// text form of lCodUsuCambio.
				if (!vList.isEmpty()) {
					pInterlocutor = (CenopePtccInterlocutores) vList.get(0);
					pInterlocutor.setAprobadorCc(String.valueOf(lCodUsuCambio));
					pInterlocutor.setOptimistLock(pInterlocutor.getOptimistLock());
					pInterlocutor.setUpdateDateTs(new Timestamp(new java.util.Date().getTime()));
					pInterlocutor.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
					pInterlocutor.setUpdateUser(String.valueOf(theRqHeaderData.getUser().getId()));
					pInterlocutor.update(theRqHeaderData.getConn());
				}
			}
		}
	}

}
