/*
 * Creates or modifies one commercial unavailability record, together with its equipment rows and
 * their minimum-activity rows, then commits and reports the record's id and code.
 * executeBusinessImpl decides between insert and update. On update it reads the stored row, saves
 * historic values and deletes every existing equipment and activity row. updateValuesRequest then
 * fills the bean in one of two ways: it derives fields from the linked incident or discharge
 * (calculateInsertValues), or it copies the client's general fields (updateValuesIndisp). Last, it
 * rebuilds the equipment either from the request list (updateValuesEquip) or from the source
 * entity's detail nodes (updateDefaultEquip), where calculatePotIndisp gives the operational
 * restriction.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispComHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausa;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComActi;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComEquipos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComerciales;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeIngeTramos;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispComercialAltaModRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispComercialAltaModResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispComercialAltaModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispComercialAltaModResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Clase que dar&aacute; soporte a la regla de negocio del Alta Modificación
 * de Indisponibilidades Comerciales.
 */
public class CenOpeIndispComAltaModService extends CenOpeStandardService {
	/**
	 * Value written to the updateProgram audit column of every unavailability, equipment and
	 * activity row that this class inserts or updates.
	 */
	private static final String _UPDATE_PROGRAM = "CenOpeIndispComAltaModService";
	
	/**
	 * M&eacute;todo para escribir el objeto.
	 */
	@Override
	public String toString() {
		// Builds the text from the object's own state through ObjectAnalyzer, with two fixed flags
		// that are passed straight through.
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * M&eacute;todo que gestiona el acceso a la implementaci&oacute;n del servicio.
	 *
	 * @param   eo   Objeto para la ejecuci&oacute;n del servicio.
	 *
	 * @exception  CenBusinessRuleException  Cuando se produce alguna excepci&oacute;n en el 
	 *                                        desarrollo de la implementaci&oacute;n del servicio.
	 */
	public void executeBusiness(ExecuteObject eo) throws CenBusinessRuleException {
		// Public entry point; all the work and all the exception translation happen in
		// executeBusinessImpl.
		executeBusinessImpl(eo);
	}

	/**
	 * Implementaci&oacute;n privada del servicio.
	 *
	 * @param   eo   Objeto para la ejecuci&oacute;n del servicio.
	 *
	 * @exception  CenBusinessRuleException  Cuando se produce alguna excepci&oacute;n en el desarrollo
	 *                                        de la implementaci&oacute;n del servicio.
	 */
	private void executeBusinessImpl(ExecuteObject eo) throws CenBusinessRuleException {
		//variables del request
		CenOpeIndispComercialAltaModRequestDOMImpl request = (CenOpeIndispComercialAltaModRequestDOMImpl)eo.getRequest();
		// Result objects are created inside the try block, so a failure while building them is
		// converted by the same catch clauses as every other failure.
		ICenOpeIndispComercialAltaModResult result = null;
		ICenOpeIndispComercialAltaModResult.Indisp resultIndisp = null;
		//Variables auxiliares
		boolean booInsert = true;
		// Set from updateValuesRequest and decides whether the work is committed and whether the
		// real id is returned.
		boolean booChange = false;
		CenopeIndispComerciales pIndispC = null;
		// Kept only to build the business error that is thrown when an id is present but the
		// update fields are incomplete.
		MissingMandatoryFieldException excMan =  null;
		try {
			result = new CenOpeIndispComercialAltaModResultDOMImpl();
			result.setUser(request.getUser());
			resultIndisp = new ICenOpeIndispComercialAltaModResult.Indisp();
			//Validación de campos obligatorios (ICenOpeIndispComercialAltaModRequest)
			request.validateMandatoryFields();
			// Short-circuit: validateMandatoryUpdate runs only when the request carries a positive
			// id. An id of 0 or below always takes the insert branch, and a positive id with
			// complete fields, or with renewData set, takes the update branch.
			if ((request.getIndisp().getIdIndisp() > 0) && validateMandatoryUpdate(request)){
				booInsert = false;
				// The stored row is loaded first, so any field that the update leaves untouched
				// keeps its database value.
				pIndispC = CenopeIndispComerciales.read(eo.getConnection(), request.getIndisp().getIdIndisp());
				// Historic values are captured before the bean is changed, so they reflect the
				// state held before this request.
				CenOpeIndispComHelper.saveHistoricValues(pIndispC, eo);
				//bloqueo optimista
				pIndispC.setOptimistLock(request.getIndisp().getOptimistLock());
				// Every equipment row of this unavailability, and each of its activities, is
				// removed here. Both update paths later insert a fresh set, so on modification the
				// equipment list is always rebuilt rather than merged.
				deleteValuesEquip(request.getIndisp().getIdIndisp(), eo);
			}else{
				// Reached only when the id is positive but validateMandatoryUpdate returned false.
				// The test matches the earlier positive-id test for an integer id, so this branch
				// means a modification with missing fields and is rejected as a missing mandatory
				// field.
				if (request.getIndisp().getIdIndisp() >= 1){
					//ERROR.
					excMan = new MissingMandatoryFieldException();
					throw CenOpeTreatExceptions.getBusinessRuleException(excMan, eo.getBundle());
				}
				pIndispC = new CenopeIndispComerciales();
				// The new primary key is taken from the connection here, before any field is
				// filled, because the equipment rows inserted later store this id.
				pIndispC.newId(eo.getConnection());
				// A new row starts at lock value 0.
				pIndispC.setOptimistLock(0);
				pIndispC.setCreateDateTs(new Timestamp(new Date().getTime()));
				// Placeholder code. updateValuesRequest replaces it only when the code generator
				// returns a non-null value, so otherwise the row keeps the empty code.
				pIndispC.setCodIndisp("");
			}
			// Does the insert or update and the equipment rebuild; it returns false only when an
			// insert lacks the source detail id or the entity type.
			booChange = updateValuesRequest (pIndispC,request,booInsert,eo);
			if (booChange) {
				// Commit happens only on success; on the false path this method does not commit.
				eo.commit();
				resultIndisp.setIdIndisp(pIndispC.getIdIndisp());
				resultIndisp.setCodIndisp(pIndispC.getCodIndisp());
			} else {
				// An id of 0 tells the caller that nothing was stored, while the current code is
				// still returned.
				resultIndisp.setIdIndisp(0);
				resultIndisp.setCodIndisp(pIndispC.getCodIndisp());
			}
			result.setIndisp(resultIndisp);
			// Stored on the execute object so that getResult can hand it back after this call
			// returns.
			eo.setBusinessObject(result);
		} catch (InvalidResult e) {
			// Each checked exception is turned into a CenBusinessRuleException with the execute
			// object's message bundle, so callers see a single exception type.
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		} catch (MissingMandatoryFieldException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		} catch (InvalidValueFormatException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		} catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		}
	}
	
	/**
	 * M&eacute;todo que valida la modificación de campos obligatorios al cargar los datos
	 * de un indisponibilidad comercial.
	 *
	 * @param  request               Objeto con los datos del request.
	 * @return boolean               Booleano que indica si los campos obligatorios est&aacute;n informados.
	 * @exception InvalidRequest     Excepci&oacute;n si existe alg&uacute;n error.
	 */
	private static boolean validateMandatoryUpdate(CenOpeIndispComercialAltaModRequestDOMImpl request)throws InvalidRequest{
		boolean isOk = true;
		// When renewData is set the check passes at once, because calculateInsertValues will
		// recompute these fields from the source entity.
		if (!request.getIndisp().getRenewData()){
			if (request.getIndisp().getFecHorIni() == null){
				// These eleven fields are the same ones that updateValuesIndisp copies only when
				// they are non-null. Requiring them here means a general modification never leaves
				// one of them unchanged without notice; any single null makes the whole result
				// false.
				isOk = false;
			}
			if (request.getIndisp().getFecHorFin() == null){
				isOk = false;
			}
			if (request.getIndisp().getCodEstadoOns() == null){
				isOk = false;
			}
			if (request.getIndisp().getTipoRegistro() == null){
				isOk = false;
			}
			if (request.getIndisp().getTipoProgramacion() == null){
				isOk = false;
			}
			if (request.getIndisp().getCodNaturaleza() == null){
				isOk = false;
			}
			if (request.getIndisp().getCodCaracterizacion() == null){
				isOk = false;
			}		
			if (request.getIndisp().getCodTipoIntervencion() == null){
				isOk = false;
			}
			if (request.getIndisp().getAgenteResponsable() == null){
				isOk = false;
			}
			if (request.getIndisp().getAgenteSolicitante() == null){
				isOk = false;
			}
			if (request.getIndisp().getTiempoRetorno() == null){
				isOk = false;
			}
		}
		return isOk;
	}
	

	/**
	 * Metodo que actualiza los datos del request a la base de datos.
	 *
	 * @param pIndispC			        Bean con los datos de la indisponibilidad Comercial (CENOPE_INDISP_COMERCIALES).
	 * @param request			        Objeto con los datos del request.
	 * @param booInsert			        Informa si se realiza un accion si es un insert o un update.
	 * @param eo			            Objecto para la ejecucion del servicio.
	 * @return booChange 		        Booleana que indica si hay cambios y deben actualizar los resultado o no.
	 * @exception CenBusinessRuleException  Excepcion si existe algun error.
	 */
	private static boolean updateValuesRequest(CenopeIndispComerciales pIndispC, CenOpeIndispComercialAltaModRequestDOMImpl request,
			boolean booInsert,ExecuteObject eo) throws CenBusinessRuleException{
		boolean booChange = false;
		boolean booGenUpdate = false;
		String strIdElem = null;
		String strCodIndisp = null;
		try {
			// Insert path: fields are derived from the source incident or discharge, and then the
			// code is generated.
			if (booInsert){
				if (request.getIndisp().getIdTramo()!=null && request.getIndisp().getIsTramo()){
					// The stretch id must be on the bean before calculateInsertValues runs,
					// because that method checks isNullIdTramo to decide whether to read the
					// stretch and take its dates and agents from it.
					pIndispC.setIdTramo(request.getIndisp().getIdTramo());
				}	
				strIdElem = calculateInsertValues(pIndispC,request.getIndisp(),eo);
				// The code is generated from the principal node id and the start timestamp, both
				// just set by calculateInsertValues, so this call must follow it.
				strCodIndisp = CenOpeIndispComHelper.generateNextCodeForEntity(strIdElem, pIndispC.getFecHorIniTs(), eo);
				if (strCodIndisp!= null){
					pIndispC.setCodIndisp(strCodIndisp);
				}
			}else{
				if (request.getIndisp().getRenewData()){
					// Renew path: the derived fields are recomputed on the existing row, and the
					// return value is dropped here.
					calculateInsertValues(pIndispC,request.getIndisp(),eo);
				}else{
					// Neither insert nor renew: the client's general fields are copied as they are
					// in updateValuesIndisp.
					booGenUpdate = true;
				}
			}
			booChange = updateValuesIndisp(pIndispC,request.getIndisp(),booInsert,booGenUpdate,eo);
			if (booGenUpdate){
				// On a general update the equipment comes from the request list, replacing the
				// rows deleted earlier in executeBusinessImpl.
				updateValuesEquip(pIndispC.getIdIndisp(), request.getListaEquipos(), eo);
			} else if (booInsert || request.getIndisp().getRenewData()){
				if (request.getIndisp().getRenewData()){
					// On the renew path strIdElem is still null, because the earlier call's return
					// was dropped. calculateInsertValues is run again to get the principal node id
					// that updateDefaultEquip needs for the installation code.
					strIdElem = calculateInsertValues(pIndispC,request.getIndisp(),eo);
				}
				// Default equipment is built from the source entity's detail nodes for every
				// insert and every renew. This runs whatever value updateValuesIndisp returned.
				updateDefaultEquip(pIndispC,strIdElem,eo);
			}
		} catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		}
		return booChange;
	}

	/**
	 * Metodo que actualiza los datos del request de indisponibilidades
	 * a la base de datos.
	 *
	 * @param pIndispC			            Bean con los datos de la indisponibilidad Comercial (CENOPE_INDISP_COMERCIALES).
	 * @param rIndisp			            Set de datos de los indisponibilidades.
	 * @param booInsert			            Informa si se realiza un accion si es un insert o un update.
	 * @param booGenUpdate					Informa que si se actualizan campos generales
	 * 										de la Indisponibilidad.
	 * @param eo			                Objecto para la ejecucion del servicio.
	 * @return booReturn 		            Booleana que indica si hay cambios y deben actualizar los resultado o no.
	 * @exception CenBusinessRuleException  Excepcion si existe algun error.
	 */
	private static boolean updateValuesIndisp(CenopeIndispComerciales pIndispC,ICenOpeIndispComercialAltaModRequest.Indisp rIndisp,
			boolean booInsert,boolean booGenUpdate, ExecuteObject eo) throws CenBusinessRuleException{
		// Only the insert branch can set this to false; an update always returns true.
		boolean booReturn = true;
		try {
			if (booGenUpdate){
				// Mandatory fields are overwritten only when present. Optional ones, such as
				// anticipation, background, climate conditions and excepted days, are explicitly
				// set to null when the client leaves them out.
				if (rIndisp.getAgenteResponsable() != null){
					pIndispC.setAgenteResponsable(rIndisp.getAgenteResponsable());
				}
				if (rIndisp.getAgenteSolicitante() != null){
					pIndispC.setAgenteSolicitante(rIndisp.getAgenteSolicitante());
				}
				if (rIndisp.getAntAnticipacion() != null){
					pIndispC.setAntAnticipacion(rIndisp.getAntAnticipacion());
				}else{
					pIndispC.setNullAntAnticipacion();
				}
				if (rIndisp.getAntecedentes() != null){
					pIndispC.setAntecedentes(rIndisp.getAntecedentes());
				}else{
					pIndispC.setNullAntecedentes();
				}
				if (rIndisp.getCodCaracterizacion() != null){
					pIndispC.setCodCaracterizacion(rIndisp.getCodCaracterizacion());
				}
				if (rIndisp.getCodEstadoOns() != null){
					pIndispC.setCodEstadoOns(rIndisp.getCodEstadoOns());
				}
				if (rIndisp.getCodNaturaleza() != null){
					pIndispC.setCodNaturaleza(rIndisp.getCodNaturaleza());
				}
				if (rIndisp.getCodTipoIntervencion() != null){
					pIndispC.setCodTipoIntervencion(rIndisp.getCodTipoIntervencion());
				}
				if (rIndisp.getCondClimaticas() != null){
					pIndispC.setCodClimaticas(rIndisp.getCondClimaticas());
				}else{
					pIndispC.setNullCodClimaticas();
				}
				if (rIndisp.getDiasExcepto() != null){
					pIndispC.setDiasExcepto(rIndisp.getDiasExcepto());
				}else{
					pIndispC.setNullDiasExcepto();
				}
				if (rIndisp.getFecHorIni() != null){
					pIndispC.setFecHorIniTs(new Timestamp(rIndisp.getFecHorIni().getTime()));
				}
				if (rIndisp.getFecHorFin() != null){
					pIndispC.setFecHorFinTs(new Timestamp(rIndisp.getFecHorFin().getTime()));
				}
				if (rIndisp.getObservaciones() != null){
					pIndispC.setObservaciones(rIndisp.getObservaciones());
				}else{
					pIndispC.setNullObservaciones();
				}								
				if (rIndisp.getParadaRiesgo() != null){
					pIndispC.setParadaRiesgo(rIndisp.getParadaRiesgo());
				}else{
					pIndispC.setNullParadaRiesgo();
				}
				if (rIndisp.getPeriodoNocturno() != null){
					pIndispC.setPeriodoNocturno(rIndisp.getPeriodoNocturno());
				}else{
					pIndispC.setNullPeriodoNocturno();
				}
				if (rIndisp.getServicios() != null){
					pIndispC.setServicios(rIndisp.getServicios());
				}else{
					pIndispC.setNullServicios();
				}
				if (rIndisp.getTiempoRetorno() != null){
					pIndispC.setTiempoRetorno(rIndisp.getTiempoRetorno());
				}
				if (rIndisp.getTipoProgramacion() != null){
					pIndispC.setTipoProgramacion(rIndisp.getTipoProgramacion());
				}
				if (rIndisp.getTipoRegistro() != null){
					pIndispC.setTipoRegistro(rIndisp.getTipoRegistro());
				}
				if (rIndisp.getCodOns() != null){
					pIndispC.setCodOns(rIndisp.getCodOns());
				}else{
					pIndispC.setNullCodOns();
				}
			}
			// On insert the source entity id must come from the request's detail id; without it
			// the row is not inserted and false is returned.
			if (rIndisp.getIdDetalle() != null && booInsert){
				pIndispC.setIdEntidad(rIndisp.getIdDetalle());
			}else if (booInsert){
				/*ERROR*/
				booReturn = false;
			}
			if (rIndisp.getIdTramo() != null && booInsert && rIndisp.getIsTramo()){
				pIndispC.setIdTramo(rIndisp.getIdTramo());
			}
			// The exp flag, the entity type and the two boolean flags are written only on insert
			// or general update; a renew keeps their stored values. A flag value of 1 means true,
			// any other value means false, and a missing value means false.
			if (booInsert || booGenUpdate){
				pIndispC.setExp((rIndisp.getExp() == 1));
				// On insert the entity type is mandatory, because calculateInsertValues,
				// updateDefaultEquip and calculatePotIndisp all branch on it.
				if (rIndisp.getTipoEntidad() != null && booInsert){
					pIndispC.setTipoEntidad(rIndisp.getTipoEntidad());
				}else if (booInsert){
					/*ERROR*/
					booReturn = false;
				}
				if (rIndisp.getFlgCorte() != null){
					pIndispC.setFlgCorte((rIndisp.getFlgCorte() == 1));
				} else {
					pIndispC.setFlgCorte(false);
				}
				if (rIndisp.getFlgMultiPerdidas() != null){
					pIndispC.setFlgMultiPerdidas((rIndisp.getFlgMultiPerdidas() == 1));
				} else {
					pIndispC.setFlgMultiPerdidas(false);
				}
			}
			// The audit fields are stamped on every path, including renew, which otherwise changes
			// only the derived fields.
			pIndispC.setUpdateDateTs(new Timestamp(new Date().getTime()));
			pIndispC.setUpdateProgram(_UPDATE_PROGRAM);
			// The user id is turned into text by concatenation with an empty string.
			pIndispC.setUpdateUser(eo.getSession().getUser().getId() + "");
			// A failed insert validation writes nothing, while an update always writes.
			if (booInsert && booReturn){
				pIndispC.insert(eo.getConnection());
			}else if (!booInsert){
				pIndispC.update(eo.getConnection());
			}
		}catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		} catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		}
		return booReturn;
	}
	
	/**
	 * Metodo que actualiza los equipos asociados con el indisponibilidad.
	 *
	 * @param loIdIndisp						Identificador de la indisponibilidad comercial.			
	 * @param rEquipos							Info del set de datos de los equipos,
	 * 			                                que implementa ICenOpeIndispComercialAltaModRequest.
	 * @param eo				                Objecto para la ejecucion del servicio.
	 * @return loIdElem							Identificador del secuencial del elemento
	 * 											del equipo principal.
	 * @exception CenBusinessRuleException  	Excepcion si existe algun error.
	 */
	private static long updateValuesEquip(long loIdIndisp, ICenOpeIndispComercialAltaModRequest.ListaEquipos rEquipos, 
			ExecuteObject eo) throws CenBusinessRuleException{
		ICenOpeIndispComercialAltaModRequest.ListaEquipos.Equipo rEquip = null;
		ICenOpeIndispComercialAltaModRequest.ListaEquipos.Equipo.Ativ rAtiv = null;
		CenopeIndispComEquipos pIndispCEquip = null;
		CenopeIndispComActi pIndspComActi = null;
		long loIdElem = 0;
		try {
			// One new equipment row is created for each entry in the request list, with a fresh id
			// each time; the rows that already existed were deleted beforehand.
			for (int i = 0; i < rEquipos.getEquipoCount(); i++) {
				rEquip = rEquipos.getEquipo(i);
				pIndispCEquip = new CenopeIndispComEquipos();
				pIndispCEquip.newId(eo.getConnection());
				if (rEquip.getAgentePropietario() != null){
					pIndispCEquip.setAgentePropietario(rEquip.getAgentePropietario());
				}
				// Integer flags from the request are mapped to booleans with 1 as true. The same
				// rule applies to network operation, maintenance and maintenance activity below,
				// with missing values mapped to false.
				pIndispCEquip.setEquipoPrincipal((rEquip.getEquipoPrincipal() == 1));
				if (rEquip.getCodFamilia() != null){
					pIndispCEquip.setCodFamilia(rEquip.getCodFamilia());
				}
				pIndispCEquip.setCodInstalacion(rEquip.getCodInstalacion());
				if (rEquip.getCodEquipo() != null){
					pIndispCEquip.setCodEquipo(rEquip.getCodEquipo());
				}else{
					pIndispCEquip.setNullCodEquipo();
				}
				pIndispCEquip.setIdIndisp(loIdIndisp);
				// -1 means no element was sent, so the element id is left unset.
				if (rEquip.getIdSecuencialElementos() != -1)
						pIndispCEquip.setIdSecuencialElementos(rEquip.getIdSecuencialElementos());
				if (pIndispCEquip.getEquipoPrincipal()){
					// If several entries are flagged principal, the element id of the last one
					// wins.
					loIdElem = pIndispCEquip.getIdSecuencialElementos();
				}
				pIndispCEquip.setOperacionRed((rEquip.getOperacionRed() == 1));
				if (rEquip.getRestriccionOperativa() != null){
					pIndispCEquip.setRestriccionOperativa(rEquip.getRestriccionOperativa());
				}else{
					// A missing restriction is stored as 0.0 rather than null.
					pIndispCEquip.setRestriccionOperativa(0.0);
				}
				if (rEquip.getFlgMantenimiento() != null){
					pIndispCEquip.setFlgMantenimiento((rEquip.getFlgMantenimiento() == 1));
				} else {
					pIndispCEquip.setFlgMantenimiento(false);
				}
				if (rEquip.getActividadMant() != null){
					pIndispCEquip.setActividadMant((rEquip.getActividadMant() == 1));
				} else {
					pIndispCEquip.setActividadMant(false);
				}
				if (rEquip.getActividadMinima() != null){
					pIndispCEquip.setActividadMinima(rEquip.getActividadMinima());
				} else {
					pIndispCEquip.setNullActividadMinima();
				}
				if (rEquip.getEstModuloGral() != null){
					pIndispCEquip.setEstModuloGral(rEquip.getEstModuloGral());
				} else {
					pIndispCEquip.setNullEstModuloGral();
				}
				pIndispCEquip.setCreateDateTs(new Timestamp(new Date().getTime()));
				pIndispCEquip.setUpdateDateTs(new Timestamp(new Date().getTime()));
				pIndispCEquip.setUpdateProgram(_UPDATE_PROGRAM);
				pIndispCEquip.setUpdateUser(eo.getSession().getUser().getId() + "");
				// The equipment row must be inserted before its activities, because each activity
				// stores this row's generated id.
				pIndispCEquip.insert(eo.getConnection());
				// Each minimum-activity code of this equipment becomes its own activity row linked
				// to the equipment row just inserted.
				for (int j = 0; j < rEquipos.getEquipo(i).getAtivCount(); j++) {
					rAtiv = rEquipos.getEquipo(i).getAtiv(j);
					pIndspComActi = new CenopeIndispComActi();
					pIndspComActi.newId(eo.getConnection());
					pIndspComActi.setCodAtivMinima(rAtiv.getCodAtivMinima());
					pIndspComActi.setIdIndispComEquipo(pIndispCEquip.getIdIndispComEquipo());
					pIndspComActi.setCreateDateTs(new Timestamp(new Date().getTime()));
					pIndspComActi.setUpdateDateTs(new Timestamp(new Date().getTime()));
					pIndspComActi.setUpdateProgram(_UPDATE_PROGRAM);
					pIndspComActi.setUpdateUser(eo.getSession().getUser().getId() + "");
					pIndspComActi.insert(eo.getConnection());	
				}
			}
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		} catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		}
		// Element id of the last principal equipment, or 0 when none is flagged.
		return loIdElem;
	}
	
	/**
	 * Metodo que crea los equipos por defecto asociados con el indisponibilidad.
	 *
	 * @param pIndispC							Bean con la informacion de la indisponibilidad Comercial
	 * 											(CENOPE_INDISP_COMERCIALES)
	 * @param strCodNodo						Identificador del elemento principal.
	 * @param eo			                    Objecto para la ejecucion del servicio.
	 * @exception CenBusinessRuleException  	Excepcion si existe algun error.
	 */
	private static void updateDefaultEquip(CenopeIndispComerciales pIndispC, String strCodNodo,
			ExecuteObject eo) throws CenBusinessRuleException{
		CenopeIndispComEquipos pIndispCEquip = null;
		CenopeIngeIncidencias pInge = null;
		CenopeDegeDescargos pDege = null;
		CenbdeElementos pElem = null;
		CenopeComunCausa pCausa = null;
		String strValueChar = null;
		String strValueCharCod = null;
		long loIdElem = 0;
		CenopeDegeDetalle pDegeDetalle = null;
		CenopeIngeDetalle pIngeDetalle = null;
		List lDegeIngeDetalle = null;
		try {
			// Reads either the incident or the discharge, according to the entity type, and takes
			// its principal equipment id and cause. Only one of pInge and pDege is non-null
			// afterwards, which calculatePotIndisp relies on.
			if (pIndispC.getTipoEntidad().equals(CenOpeShared.getCodTypeEntidadInge())){
				pInge = CenopeIngeIncidencias.read(eo.getConnection(), pIndispC.getIdEntidad());
				if (!pInge.isNullEquipoPrincipal()){
					// loIdElem stays 0 when no principal equipment is set, so then no node is
					// marked as principal below.
					loIdElem = new Long(pInge.getEquipoPrincipal()).longValue();
					if (!pInge.isNullIdCausa()){
						pCausa = CenopeComunCausa.read(eo.getConnection(), pInge.getIdCausa());
					}
				}
				// Obtenemos todos los nodos asociados
				String strWhereDegeIndeDet = "ID_INGE_INCIDENCIA = " + pIndispC.getIdEntidad(); 
				// The detail rows of the source entity are the nodes that become equipment rows.
				lDegeIngeDetalle = CenopeIngeDetalle.search(eo.getConnection(), strWhereDegeIndeDet, null);
			} else {
				pDege = CenopeDegeDescargos.read(eo.getConnection(), pIndispC.getIdEntidad());
				if (!pDege.isNullEquipoPrincipal()){
					loIdElem = new Long(pDege.getEquipoPrincipal()).longValue();
					if (!pDege.isNullIdCausa()){
						pCausa = CenopeComunCausa.read(eo.getConnection(), pDege.getIdCausa());
					}
				}
				// Obtenemos todos los nodos asociados
				String strWhereDegeIndeDet = "ID_DEGE_DESCARGO = " + pIndispC.getIdEntidad();
				lDegeIngeDetalle = CenopeDegeDetalle.search(eo.getConnection(), strWhereDegeIndeDet, null);				
			}
			// With no detail rows, no equipment is created.
			if (!lDegeIngeDetalle.isEmpty()){
				for (int i = 0; i < lDegeIngeDetalle.size(); i++){
					String sCodNodo = "";	// Nodo asociado a cada detalle
					if (pIndispC.getTipoEntidad().equals(CenOpeShared.getCodTypeEntidadInge())){
						pIngeDetalle = (CenopeIngeDetalle)lDegeIngeDetalle.get(i);  // Pillamos el nodo
						sCodNodo = pIngeDetalle.getCodNodoAsociado();
						pIndispCEquip = new CenopeIndispComEquipos(); 
						// A node's ONS code characteristic becomes the equipment code. The
						// principal node's ONS code (strCodNodo) becomes the installation code of
						// every row. The node ids must be numeric strings, because new Long throws
						// NumberFormatException otherwise.
						strValueChar = CenOpeComunHelper.getCharacValueByIdElem(new Long(sCodNodo), CenOpeShared.getCodCharactCodONS(), eo.getConnection());
						strValueCharCod = CenOpeComunHelper.getCharacValueByIdElem(new Long(strCodNodo), CenOpeShared.getCodCharactCodONS(), eo.getConnection());
					} else {
						pDegeDetalle = (CenopeDegeDetalle)lDegeIngeDetalle.get(i);  // Pillamos el nodo
						sCodNodo = pDegeDetalle.getCodNodoAsociado();
						pIndispCEquip = new CenopeIndispComEquipos(); 
						strValueChar = CenOpeComunHelper.getCharacValueByIdElem(new Long(sCodNodo), CenOpeShared.getCodCharactCodONS(), eo.getConnection());
						strValueCharCod = CenOpeComunHelper.getCharacValueByIdElem(new Long(strCodNodo), CenOpeShared.getCodCharactCodONS(), eo.getConnection());
					} 
					// A node without an ONS code characteristic is skipped entirely and gets no
					// row.
					if (strValueChar != null){
						pIndispCEquip.newId(eo.getConnection());
						pIndispCEquip.setCodInstalacion(strValueCharCod);
						pIndispCEquip.setCodEquipo(strValueChar);
						// A node is flagged principal only when its id equals the source entity's
						// principal equipment id, and that id must be positive.
						if (loIdElem > 0 && new Long(sCodNodo).longValue() == loIdElem)
							pIndispCEquip.setEquipoPrincipal(true);
						else
							pIndispCEquip.setEquipoPrincipal(false);
						strValueChar = CenOpeComunHelper.getCharacValueByIdElem(new Long(sCodNodo), CenOpeShared.getCodCharactAgenteProp(), eo.getConnection());
						if (strValueChar != null)
							pIndispCEquip.setAgentePropietario(strValueChar);
						strValueChar = CenOpeComunHelper.getCharacValueByIdElem(new Long(sCodNodo), CenOpeShared.getCodCharactFamilia(), eo.getConnection());
						if (strValueChar != null)
							pIndispCEquip.setCodFamilia(strValueChar);
						pIndispCEquip.setIdIndisp(pIndispC.getIdIndisp());
						pIndispCEquip.setIdSecuencialElementos(new Long(sCodNodo));
						strValueChar = CenOpeComunHelper.getCharacValueByIdElem(new Long(sCodNodo), CenOpeShared.getCodCharactRedOper(), eo.getConnection());
						// Boolean.valueOf gives true only for the text "true", in any letter case;
						// any other value stores false.
						if (strValueChar != null)
							pIndispCEquip.setOperacionRed(Boolean.valueOf(strValueChar).booleanValue());
						pElem = CenbdeElementos.read(eo.getConnection(), new Long(sCodNodo));
						// Only elements whose type equals the group-net code get a computed
						// restriction; every other element gets 0.0.
						if (pElem.getCodTipoElemento().equals(CenOpeShared.getCodGroupNet())){
							pIndispCEquip.setRestriccionOperativa(calculatePotIndisp(pIndispC,new Long(sCodNodo).longValue(),pDege,pInge,eo));
						} else {
							pIndispCEquip.setRestriccionOperativa(0.0);
						}
						if (pCausa != null){
							// Both maintenance flags are the inverse of the cause's failure flag:
							// a cause that is not a failure marks maintenance. Without a cause,
							// both flags are false.
							pIndispCEquip.setFlgMantenimiento(!pCausa.getFallo());
							pIndispCEquip.setActividadMant(!pCausa.getFallo());
						} else {
							pIndispCEquip.setFlgMantenimiento(false);
							pIndispCEquip.setActividadMant(false);
						}
						pIndispCEquip.setCreateDateTs(new Timestamp(new Date().getTime()));
						pIndispCEquip.setUpdateDateTs(new Timestamp(new Date().getTime()));
						pIndispCEquip.setUpdateProgram(_UPDATE_PROGRAM);
						pIndispCEquip.setUpdateUser(eo.getSession().getUser().getId() + "");
						pIndispCEquip.insert(eo.getConnection());
					}
				}
			} 
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		}
	}

	/**
	 * Metodo que calcula la potencia indisponible del equipo.
	 *
	 * @param pIndispC							Bean con los datos de la 
	 * 											indisponibilidad Comercial (CENOPE_INDISP_COMERCIALES).
	 * @param loIdElem							Contiene el id del elemento.
	 * @param pDege								Bean con los datos de Indisponibilidades
	 * 											(CENOPE_DEGE_DESCARGOS).
	 * @param pInge								Bean con los datos de Incidencias
	 * 											(CENOPE_INGE_INCIDENCIAS).
	 * @param eo			                    Objecto para la ejecucion del servicio.
	 * @return doEnergy							Energia calculada.
	 * @exception CenBusinessRuleException  	Excepcion si existe algun error.
	 */
	private static double calculatePotIndisp(CenopeIndispComerciales pIndispC, long loIdElem,
			CenopeDegeDescargos pDege, CenopeIngeIncidencias pInge, ExecuteObject eo) 
			throws CenBusinessRuleException{
		CenopeIngeTramos pIngeTramo = null;
		CenopeDegeTramos pDegeTramo = null;
		String strWhere = null;
		List lTramos = null;
		double doHours = 0;
		double doHoursTramo = 0;
		double doEnergy = 0;
		try {
			// Takes the whole duration of the source entity as the divisor for weighting its
			// stretches.
			if (pIndispC.getTipoEntidad().equals(CenOpeShared.getCodTypeEntidadInge())){
				doHours = calculateHours(pInge.getFecHorIniTs(), pInge.getFecHorFinTs());
				// Without a stretch, all stretches of the node's detail row are taken. With a
				// stretch, only those whose start equals that stretch's start are taken. The
				// subquery expects one detail row per entity and node.
				if (pIndispC.isNullIdTramo()){
					strWhere = "id_inge_incidencia = " + pIndispC.getIdEntidad() +
					" and id_inge_detalle = (select id_inge_detalle " +
					" from cenope_inge_detalle where id_inge_incidencia = " + pIndispC.getIdEntidad() +
					" and  cod_nodo_asociado  = " + loIdElem + " )";
				}else{
					strWhere = "id_inge_incidencia = " + pIndispC.getIdEntidad() +
					" and id_inge_detalle = (select id_inge_detalle " +
					" from cenope_inge_detalle where id_inge_incidencia = " + pIndispC.getIdEntidad() +
					" and cod_nodo_asociado = " + loIdElem + " )" +
					" and fec_hor_ini_ts = (select fec_hor_ini_ts from cenope_inge_tramos  " +
					"where id_inge_tramos = " + pIndispC.getIdTramo() + ")";
				}
				lTramos = CenopeIngeTramos.search(eo.getConnection(), strWhere, null);
				if (!lTramos.isEmpty()){
					// Several stretches give a time-weighted sum. For example, an entity of 10 h
					// with stretches of 4 h at 50 and 6 h at 100 gives 50×0.4 + 100×0.6 = 80. A
					// single stretch returns its value unchanged, and no stretch returns 0.
					if (lTramos.size() > 1){
						for (int i = 0; i < lTramos.size(); i++){
							pIngeTramo = (CenopeIngeTramos)lTramos.get(i);
							doHoursTramo = calculateHours(pIngeTramo.getFecHorIniTs(),pIngeTramo.getFecHorFinTs());
							doEnergy += pIngeTramo.getPotIndisponible() * (doHoursTramo/doHours);
						}
					}else{
						doEnergy = ((CenopeIngeTramos)lTramos.get(0)).getPotIndisponible();
					}
				}
			}else{
				// Discharge branch: the same weighting as for incidents, using the discharge's
				// duration and stretch table.
				doHours = calculateHours(pDege.getFecHorIniTs(), pDege.getFecHorFinTs());
				if (pIndispC.isNullIdTramo()){
					strWhere = "id_dege_descargo = " + pIndispC.getIdEntidad() +
					" and id_dege_detalle = (select id_dege_detalle " +
					" from cenope_dege_detalle where id_dege_descargo = " + pIndispC.getIdEntidad() +
					" and cod_nodo_asociado = " + loIdElem + " )";
				}else{
					strWhere = "id_dege_descargo = " + pIndispC.getIdEntidad() +
					" and id_dege_detalle = (select id_dege_detalle " +
					" from cenope_dege_detalle where id_dege_descargo = " + pIndispC.getIdEntidad() +
					" and cod_nodo_asociado = " + loIdElem + " )" +
					" and fec_hor_ini_ts = (select fec_hor_ini_ts from cenope_dege_tramos " +
					" where id_dege_tramos = " + pIndispC.getIdTramo() + ")";
				}
				lTramos = CenopeDegeTramos.search(eo.getConnection(), strWhere, null);
				if (!lTramos.isEmpty()){
					if (lTramos.size() > 1){
						for (int i = 0; i < lTramos.size(); i++){
							pDegeTramo = (CenopeDegeTramos)lTramos.get(i);
							doHoursTramo = calculateHours(pDegeTramo.getFecHorIniTs(), pDegeTramo.getFecHorFinTs());
							doEnergy += pDegeTramo.getPotIndisponible() * (doHoursTramo/doHours);
						}
					}else{
						doEnergy = ((CenopeDegeTramos)lTramos.get(0)).getPotIndisponible();
					}
				}
			}
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		}
		// Despite its name the value is power weighted by time, not power multiplied by hours.
		return doEnergy;
	}
	
	/**
	 * Metodo que calcula las  horas entre dos Timestamp.
	 *
	 * @param ldtIniDate						Contiene la fecha de inicio.
	 * @param ldtEndDate						Contiene la fecha de fin.
	 * @return doHours							Numero de horas calculado.
	 */
	private static double calculateHours(Timestamp ldtIniDate, Timestamp ldtEndDate){
		double doHours = 0;
		// The millisecond difference divided by 3,600,000 gives fractional hours; for example
		// 5,400,000 ms gives 1.5. The result is negative when the end comes before the start.
		long loMillis = ldtEndDate.getTime() - ldtIniDate.getTime();
		doHours = loMillis/new Double(3600000).doubleValue();
		return doHours;
	}
	
	/**
	 * Metodo que elimina los equipos y actividades asociados a una indisponibilidad.
	 *
	 * @param loIndisp							Contiene el id de la indisponibilidad.				
	 * @param eo			                    Objecto para la ejecucion del servicio.
	 * @exception CenBusinessRuleException  	Excepcion si existe algun error.
	 */
	private static void deleteValuesEquip(long loIndisp, ExecuteObject eo) throws CenBusinessRuleException{
		List lIndispCEquip = null;
		CenopeIndispComEquipos pIndispCEquip = null;
		CenopeIndispComActi pIndipsComActi = null;
		List lIndipsComActi = null;
		long loIdIndisComEquipo = 0;
		try {
			lIndispCEquip = CenopeIndispComEquipos.search(eo.getConnection(), "id_indisp = " + loIndisp, null);
			// Each equipment row's activities are deleted before the equipment row itself, because
			// they reference its id.
			for (int i = 0; i < lIndispCEquip.size(); i++){
				loIdIndisComEquipo = ((CenopeIndispComEquipos)lIndispCEquip.get(i)).getIdIndispComEquipo();
				lIndipsComActi = CenopeIndispComActi.search(eo.getConnection(), "ID_INDISP_COM_EQUIPO = " + loIdIndisComEquipo, null);
				for (int j = 0; j < lIndipsComActi.size(); j++){
					pIndipsComActi = (CenopeIndispComActi)lIndipsComActi.get(j);
					pIndipsComActi.delete(eo.getConnection());
				}
				pIndispCEquip = (CenopeIndispComEquipos)lIndispCEquip.get(i);
				pIndispCEquip.delete(eo.getConnection());
			}	
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		}
	}

	/**
	 * M&eacute;todo que obtiene el resultado del servicio.
	 *
	 * @param  eo                           Objeto con el resultado.
	 * @return Result				        Ojeto que implementa el Result request.
	 * @exception CenBusinessRuleException  Excepcion si existe algun error.
	 */
	public Result getResult(ExecuteObject eo) throws CenBusinessRuleException {
		// Returns the object that executeBusinessImpl stored; it is null if executeBusinessImpl
		// did not reach that point.
		Result result = (Result)eo.getBusinessObject();
		return result;
	}
	
	/**
	 * Metodo que calcula los valores para segun el estado la indispoinibilidad.
	 *
	 * @param pIndispC                      Bean con los datos de la indisponibilidad Comercial (CENOPE_INDISP_COMERCIALES).
	 * @param rIndisp			            Info del set de datos de la indisponibilidad,
	 * 			                            que implementa ICenOpeIndispComercialAltaModRequest.
	 * @param eo			                Objecto para la ejecucion del servicio.
	 * @return strIdElem					String con el id del elemento principal.
	 * @exception CenBusinessRuleException  Excepcion si existe algun error.
	 */
	private static String calculateInsertValues(CenopeIndispComerciales pIndispC,
			ICenOpeIndispComercialAltaModRequest.Indisp rIndisp, ExecuteObject eo) throws CenBusinessRuleException{
		long loIdDetail = 0;
		long loIdTram = 0;
		String strIdElem = null;
		String strTypeEntity = null;
		CenopeIngeIncidencias pInge = null;
		CenopeIngeTramos pIngeTram = null;
		CenopeDegeDescargos pDege = null;
		CenopeDegeTramos pDegeTram = null;
		boolean booContinua = false;
		Calendar calAux = Calendar.getInstance();
		Calendar cal = Calendar.getInstance();
		String strRepos = null;
		long loMinRepos  = 0;
		try {
			// The detail id, stretch and entity type come from the request when present, and fall
			// back to the stored row. This lets the renew path work even when the client does not
			// resend them.
			if (rIndisp.getIdDetalle() != null){
				loIdDetail = rIndisp.getIdDetalle();
			}else{
				loIdDetail = pIndispC.getIdEntidad();
			}
			if (rIndisp.getIdTramo() != null){
				loIdTram = rIndisp.getIdTramo();
			}else{
				loIdTram = pIndispC.getIdTramo();
			}
			if (rIndisp.getTipoEntidad() != null){
				strTypeEntity = rIndisp.getTipoEntidad();
			}else{
				strTypeEntity = pIndispC.getTipoEntidad();
			}
			if (strTypeEntity.equals(CenOpeShared.getCodTypeEntidadInge())){
				pInge = CenopeIngeIncidencias.read(eo.getConnection(), loIdDetail);
				// With a stretch, the requesting and responsible agents are read as technical
				// characteristics of the stretch's detail row; the boolean is false for incidents
				// and true for discharges. Without a stretch, they are characteristics of the
				// principal equipment element.
				if (!pIndispC.isNullIdTramo()){
					pIngeTram = CenopeIngeTramos.read(eo.getConnection(), loIdTram);
					pIndispC.setAgenteSolicitante(CenOpeIndispComHelper.readValueCharactTech(CenOpeShared.getCodCharactAgenteSolic(),pIngeTram.getIdIngeDetalle(),false,eo));
					pIndispC.setAgenteResponsable(CenOpeIndispComHelper.readValueCharactTech(CenOpeShared.getCodCharactAgenteResp(),pIngeTram.getIdIngeDetalle(),false,eo));
				}else{
					pIndispC.setAgenteSolicitante(CenOpeComunHelper.getCharacValueByIdElem(pInge.getEquipoPrincipal(), 
							CenOpeShared.getCodCharactAgenteSolic(), eo.getConnection()));
					pIndispC.setAgenteResponsable(CenOpeComunHelper.getCharacValueByIdElem(pInge.getEquipoPrincipal(), 
							CenOpeShared.getCodCharactAgenteResp(), eo.getConnection()));
				}
				pIndispC.setTipoRegistro(CenOpeShared.getCodTipoRegIngeIndispCom());
				// The node id returned here becomes strIdElem, which is used for code generation
				// and the installation code.
				strIdElem = pInge.getCodNodoAsociado();
			}else{
				pDege = CenopeDegeDescargos.read(eo.getConnection(), loIdDetail);
				if (!pIndispC.isNullIdTramo()){
					pDegeTram = CenopeDegeTramos.read(eo.getConnection(), loIdTram);
					pIndispC.setAgenteSolicitante(CenOpeIndispComHelper.readValueCharactTech(CenOpeShared.getCodCharactAgenteSolic(),pDegeTram.getIdDegeDetalle(),true,eo));
					pIndispC.setAgenteResponsable(CenOpeIndispComHelper.readValueCharactTech(CenOpeShared.getCodCharactAgenteResp(),pDegeTram.getIdDegeDetalle(),true,eo));
				}else{
					pIndispC.setAgenteSolicitante(CenOpeComunHelper.getCharacValueByIdElem(pDege.getEquipoPrincipal(), 
							CenOpeShared.getCodCharactAgenteSolic(), eo.getConnection()));
					pIndispC.setAgenteResponsable(CenOpeComunHelper.getCharacValueByIdElem(pDege.getEquipoPrincipal(), 
							CenOpeShared.getCodCharactAgenteResp(), eo.getConnection()));
				}
				pIndispC.setTipoRegistro(CenOpeShared.getCodTipoRegDegeIndispCom());
				strIdElem = pDege.getCodNodoAsociado();
			}
			// Every incident, and any discharge with the non-daily replacement code, becomes
			// continuous. Only a discharge with another replacement code becomes daily.
			if (((pDege != null && pDege.getCodRepos().equals(CenOpeShared.getDeliReposicionNoDiaria()))) || (pDege == null && pInge != null)){
				pIndispC.setTipoProgramacion(CenOpeShared.getCodTipoEjecucionContinua());
				booContinua = true;
			}else{
				pIndispC.setTipoProgramacion(CenOpeShared.getCodTipoEjecucionDiaria());
			}
			// Calculo de las fechas
			if (booContinua){
				if (pDege != null && pDegeTram != null){
					pIndispC.setFecHorIniTs(pDegeTram.getFecHorIniTs());
					pIndispC.setFecHorFinTs(pDegeTram.getFecHorFinTs());
				}else if (pDege != null && pDegeTram == null){
					pIndispC.setFecHorIniTs(pDege.getFecHorIniTs());
					pIndispC.setFecHorFinTs(pDege.getFecHorFinTs());
				}else if(pInge != null && pIngeTram != null){
					pIndispC.setFecHorIniTs(pIngeTram.getFecHorIniTs());
					pIndispC.setFecHorFinTs(pIngeTram.getFecHorFinTs());
				}else if(pInge != null && pIngeTram == null){
					pIndispC.setFecHorIniTs(pInge.getFecHorIniTs());
					pIndispC.setFecHorFinTs(pInge.getFecHorFinTs());
				}
			}else {
				// Daily: the date comes from the stretch or entity, and the time of day from the
				// replacement start or end timestamp. For example, a stretch starting at 00:00
				// with a replacement start of 07:30:00 gives that day at 07:30:00. Milliseconds
				// are not reset, so they keep the value from the date source.
				if (pDege != null){
					if (pDegeTram != null){
						calAux.setTime(pDegeTram.getFecHorIniTs());
					}else{
						calAux.setTime(pDege.getFecHorIniTs());
					}
					cal.setTime(pDege.getFecHorIniReposTs());
					calAux.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
					calAux.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
					calAux.set(Calendar.SECOND, cal.get(Calendar.SECOND));
					pIndispC.setFecHorIniTs(new Timestamp(calAux.getTime().getTime()));
					if (pDegeTram != null){
						calAux.setTime(pDegeTram.getFecHorFinTs());
					}else{
						calAux.setTime(pDege.getFecHorFinTs());
					}
					cal.setTime(pDege.getFecHorFinReposTs());
					calAux.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
					calAux.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
					calAux.set(Calendar.SECOND, cal.get(Calendar.SECOND));
					pIndispC.setFecHorFinTs(new Timestamp(calAux.getTime().getTime()));
				}else if (pInge != null){
					if (pIngeTram != null){
						calAux.setTime(pIngeTram.getFecHorIniTs());
					}else{
						calAux.setTime(pInge.getFecHorIniTs());
					}
					cal.setTime(pInge.getFecHorIniReposTs());
					calAux.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
					calAux.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
					calAux.set(Calendar.SECOND, cal.get(Calendar.SECOND));
					pIndispC.setFecHorIniTs(new Timestamp(calAux.getTime().getTime()));
					if (pIngeTram != null){
						calAux.setTime(pIngeTram.getFecHorFinTs());
					}else{
						calAux.setTime(pInge.getFecHorFinTs());
					}
					cal.setTime(pInge.getFecHorFinReposTs());
					calAux.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
					calAux.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
					calAux.set(Calendar.SECOND, cal.get(Calendar.SECOND));
					pIndispC.setFecHorFinTs(new Timestamp(calAux.getTime().getTime()));
				}
			}
			// Services, nature, intervention type and characterization are always taken from the
			// source entity, with the discharge taking priority.
			if (pDege != null){
				pIndispC.setServicios(pDege.getDesTrabajoARealizar());
			}else if(pInge != null){
				pIndispC.setServicios(pInge.getDesTrabajoARealizar());
			}
			if (pDege != null){
				pIndispC.setCodNaturaleza(pDege.getCodNaturaleza());
			}else if(pInge != null){
				pIndispC.setCodNaturaleza(pInge.getCodNaturaleza());
			}
			if (pDege != null){
				pIndispC.setCodTipoIntervencion(pDege.getCodTipoIntervencion());
			}else if(pInge != null){
				pIndispC.setCodTipoIntervencion(pInge.getCodTipoIntervencion());
			}
			if (pDege != null){
				pIndispC.setCodCaracterizacion(pDege.getCodCaracterizacion());
			}else if(pInge != null){
				pIndispC.setCodCaracterizacion(pInge.getCodCaracterizacion());
			}
			if (pDege != null){
				strRepos = pDege.getCodRepos();
				loMinRepos = pDege.getNumMinRepEmerg();
			}else if(pInge != null){
				strRepos = pInge.getCodRepos();
				loMinRepos = pInge.getNumMinRepEmerg();
			}
			if (strRepos.equals(CenOpeShared.getCodTipoReposInmediata())){
				pIndispC.setTiempoRetorno(CenOpeShared.getCodTiempoRetornoI());
			}else if (strRepos.equals(CenOpeShared.getDeliReposicionNoDiaria()) && loMinRepos == 0){
				pIndispC.setTiempoRetorno(CenOpeShared.getCodTiempoRetornoM());
			}else {
				pIndispC.setTiempoRetorno(CenOpeIndispComHelper.calculateTiempoRetorno(loMinRepos));
			}
			// Excepted days are computed only for weekly replacement, after the dates and other
			// fields have been set on the bean passed to the helper.
			if (strRepos.equals(CenOpeShared.getCodTipoReposSemanal())){
				pIndispC.setDiasExcepto(CenOpeIndispComHelper.calculateDiasExcepto(pIndispC,eo));
			}
			// Every derivation resets the ONS status to the new status code, including on renew.
			pIndispC.setCodEstadoOns(CenOpeShared.getCodStatusOnsNew());
		} catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, eo.getBundle());
		}
		return strIdElem;
	}
}
