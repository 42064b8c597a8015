/*
 * Creates or modifies one Deli record and its child rows from a single request, all on the
 * connection held by the ExecuteObject. It then commits them and returns the record's id, code and
 * optimistic lock. executeBusinessImpl loads the existing record or builds a new one and copies in
 * the request fields. It rejects overlapping dates, then inserts or updates the record. Each
 * procesa* method then writes one child list, keyed by the parent's id. After the commit, a
 * Descargo-type record may also be sent as XML through CenOpeDeliInterfInsertSeosHelper. getResult
 * hands back the result object that executeBusinessImpl stored.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanDescargos;
import com.cydenex.ocen.operacion.helper.CenOpeDeliInterfInsertSeosHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliAgenteZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoOl;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliJefeTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliManiobras;
import com.cydenex.ocen.operacion.persistence.CenopeDeliResposicion;
import com.cydenex.ocen.operacion.persistence.CenopeDeliRetenes;
import com.cydenex.ocen.operacion.persistence.CenopeDeliTramos;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliAltaModINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliAltaModOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeliAltaModINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeliAltaModOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service entry point for the Deli create/modify request. The framework calls executeBusiness
 * first and getResult afterwards to read what it stored on the same ExecuteObject. The class has
 * no instance state, so every value it needs is read from that ExecuteObject.
 */
public class CenOpeDeliAltaModDeliService
		extends
			CenOpeStandardService {

	/**
	 * Passed as the single argument to String_helper.format whenever a bundle message is formatted
	 * for a business error.
	 */
	private static final int INPUT = 0;
	/**
	 * Code carried by every CenBusinessRuleException this class builds itself. Exceptions built by
	 * CenOpeTreatExceptions do not use it.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key used for the message when a persistence call raises
	 * GcgcCorruptedRegisterException.
	 */
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";
	/**
	 * Separator in error log lines, which take the form "[<timestamp>]: Error [<exception text>]".
	 */
	private static final String literalError = "]: Error [";

	/**
	 * Builds the text from ObjectAnalyzer, using the two flags passed here.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Public hook required by CenOpeStandardService. It delegates straight to the private
	 * implementation, so all checked failures arrive as CenBusinessRuleException.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		this.executeBusinessImpl(object);
	}

	/**
	 * Runs the whole create/modify in one try block. Every checked failure from validation,
	 * lookup, the child writers or the XML send is turned into a CenBusinessRuleException with a
	 * bundle key. The order matters: main record first, so its id exists; children next; then the
	 * result and the commit; and the external XML send only after the commit. A failure after the
	 * commit is still reported as an error, even though the rows are already stored.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		// The cast assumes the framework routed a Deli create/modify request here; any other
		// request type would fail with ClassCastException, which no catch below handles.
		CenOpeDeliAltaModINRequestDOMImpl rq = (CenOpeDeliAltaModINRequestDOMImpl) object.getRequest();
		ICenOpeDeliAltaModINRequest.Deli rqDeli = null;
		ICenOpeDeliAltaModOUTResult rs = null;
		ICenOpeDeliAltaModOUTResult.Deli rsDeli = null;
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeDeliDescargos pCenopeDeli = null;
		ResourceBundle resourceBundle = object.getBundle();

		// Logger used for mail failures here and for the error lines written in the catch blocks.
		Log logInstance = Log.getInstance();
		
		// True when the request id is -1, meaning a new record is inserted. It later decides the
		// overlap error key, code generation, the mail send and the Reposicion handling.
		boolean booNuevo = false;
		
		// Holds the bundle key of the business error being raised so its message can be looked up
		// right away.
		String strKey = null; 
		
		try {
			
			// Mandatory fields are checked before anything is read. A missing one ends up in the
			// MissingMandatoryFieldException catch and is reported with its own key.
			rq.validateMandatoryFields();
			rqDeli = rq.getDeli();

			// The header is built only for the XML send that follows the commit. It is given the
			// error bundle so that step can build localized messages.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
			header.setErrBundle(object.getBundle());

			// An id of -1 marks a new record; any other id must match an existing row. For
			// example, id 1500 produces the filter "ID_DELI_DESCARGOS = 1500".
			if (rqDeli.getIdDeli()!= -1L) {
						sWhere = "ID_DELI_DESCARGOS = " + rqDeli.getIdDeli(); 
						vAux=CenopeDeliDescargos.search(object.getConnection(), sWhere, "");
					// An unknown id is rejected with ErrorDeliNotExit before anything is written.
					if (vAux.isEmpty()) {
								strKey = "ErrorDeliNotExit";
								String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
								throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
						} else {
							// Only the first row of the search result is used; the filter is on
							// the record's id column.
							pCenopeDeli = (CenopeDeliDescargos) vAux.get(0);
						}
			}else{
							// A fresh, empty record is created here; its id and code are set
							// later, just before the insert.
							booNuevo = true;
							pCenopeDeli = new CenopeDeliDescargos();
			}
			// Each field is copied only when present in the request. On a modify, omitted fields
			// keep their stored values, so clients can send partial updates.
			if (rqDeli.existsTipoDeli())
				pCenopeDeli.setTipoDeli(rqDeli.getTipoDeli());
			if (rqDeli.existsTipoInstal())
				pCenopeDeli.setTipoInstalacion(rqDeli.getTipoInstal());
			if (rqDeli.existsIdNodoInstal())
				pCenopeDeli.setIdNodoInstal(rqDeli.getIdNodoInstal());
			if (rqDeli.existsIdNodoGrupo())
				pCenopeDeli.setIdNodoGrupo(rqDeli.getIdNodoGrupo());
			if (rqDeli.existsPosicion())
				pCenopeDeli.setPosicion(rqDeli.getPosicion());
			// Request dates are turned into Timestamps through their millisecond value, so the
			// time of day is kept.
			if (rqDeli.existsFecHorIniRepos())
				pCenopeDeli.setFecHorIniReposTs(new Timestamp(rqDeli.getFecHorIniRepos().getTime()));
			if (rqDeli.existsFecHorFinRepos())
				pCenopeDeli.setFecHorFinReposTs(new Timestamp(rqDeli.getFecHorFinRepos().getTime()));
			if (rqDeli.existsFecHorIniReal())
				pCenopeDeli.setFecHorIniRealTs(new Timestamp(rqDeli.getFecHorIniReal().getTime()));
			if (rqDeli.existsFecHorFinReal())
				pCenopeDeli.setFecHorFinRealTs(new Timestamp(rqDeli.getFecHorFinReal().getTime()));
			if (rqDeli.existsIdSolicitante())
				pCenopeDeli.setIdSolicitante(rqDeli.getIdSolicitante());
			if (rqDeli.existsFecHorSolicitud())
				pCenopeDeli.setFecHorSolicitudTs(new Timestamp(rqDeli.getFecHorSolicitud().getTime()));
			if (rqDeli.existsFecHorIniPrev())
				pCenopeDeli.setFecHorIniPrevTs(new Timestamp(rqDeli.getFecHorIniPrev().getTime()));
			if (rqDeli.existsFecHorFinPrev())
				pCenopeDeli.setFecHorFinPrevTs(new Timestamp(rqDeli.getFecHorFinPrev().getTime()));
			if (rqDeli.existsCodMotivo())
				pCenopeDeli.setCodMotivo(rqDeli.getCodMotivo());
			if (rqDeli.existsCodOrigen())
				pCenopeDeli.setCodOrigen(rqDeli.getCodOrigen());
			if (rqDeli.existsAgente())
				pCenopeDeli.setAgente(rqDeli.getAgente());
			if (rqDeli.existsGenerCond())
				pCenopeDeli.setGeneracionCond(rqDeli.getGenerCond());
			if (rqDeli.existsTrabajo())
				pCenopeDeli.setTrabajoRealizar(rqDeli.getTrabajo());
			if (rqDeli.existsObserv())
				pCenopeDeli.setObservaciones(rqDeli.getObserv());
			// Unlike the other fields, Consigna is explicitly set to null when absent. A modify
			// that omits it therefore clears the stored value instead of keeping it.
			if (rqDeli.existsConsigna())
				pCenopeDeli.setConsignaPot(rqDeli.getConsigna());
			else
				pCenopeDeli.setNullConsignaPot();
			if (rqDeli.existsCodReposicion())
				pCenopeDeli.setCodReposicion(rqDeli.getCodReposicion());
			if (rqDeli.existsReposEmerg())
				pCenopeDeli.setNumMinRepEmerg(rqDeli.getReposEmerg());
			if (rqDeli.existsIdPeticionario())
				pCenopeDeli.setIdPeticionario(rqDeli.getIdPeticionario());
			if (rqDeli.existsZonaDescargo())
				pCenopeDeli.setZonaDescargo(rqDeli.getZonaDescargo());
			if (rqDeli.existsZonaTrabajo())
				pCenopeDeli.setZonaTrabajo(rqDeli.getZonaTrabajo());

			// The audit date is a java.sql.Date taken from the current time. It is refreshed on
			// every save, both new and modified.
			pCenopeDeli.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
			// The user id is stored as its decimal text; for example, user 42 becomes "42".
			pCenopeDeli.setUpdateUser(Long.toString(rq.getUser().getId()));
			// Records the fully qualified class name,
			// "com.cydenex.ocen.operacion.domain.CenOpeDeliAltaModDeliService", as the program
			// that made the change.
			pCenopeDeli.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());

				
			// The date-overlap check is skipped in only one case: the type equals the configured
			// limitation type and overlapping limitations are allowed by configuration. Every
			// other combination is checked.
			if (!(pCenopeDeli.getTipoDeli().equals(CenOpeShared.getDeliTipoLiminatacionDes()) && (CenOpeShared.getOpePermitirLimitacionSolapada())))	{
		           	// The helper is given the record with the request's changes already applied,
		           	// so it compares the new dates rather than the stored ones.
		           	if (CenOpeIndispDeliHelper.existDeliIdemDates(pCenopeDeli, (CenOpeResourceBundle) object.getBundle(),object.getConnection())){
		        		// The error key depends on whether the overlap was found while inserting
		        		// or while updating, so the message fits the action.
		        		if (booNuevo) {
		        			strKey = "ErrorInsertDeliIdemDates";
		        		}else{
		        			strKey = "ErrorUpdateDeliIdemDates";
		        		}
					String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
					throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
					}
			}
			// The insert path needs several values in order: a code, creation date and initial
			// state, then newId to assign the primary key, and only then the insert. The children
			// below read that id.
			if (booNuevo) {			
					// The code is generated from the installation node and the real start
					// timestamp set above. The helper receives the ExecuteObject as well.
					pCenopeDeli.setCodDeli(CenOpeIndispDeliHelper.generateNextCodeDeli(pCenopeDeli
							.getIdNodoInstal(), new java.util.Date(pCenopeDeli.getFecHorIniRealTs().getTime()),object));
					pCenopeDeli.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
					// Every new record starts in the configured "solicited" state; a modify never
					// changes the state here.
					pCenopeDeli.setCodEstado(CenOpeShared.getOpeEstadoDeliSolic());
					pCenopeDeli.newId(object.getConnection());
					pCenopeDeli.insert(object.getConnection());
			}else{
					// On update, the lock value from the request is placed on the record before
					// the update runs. That way the persistence layer compares it with the stored
					// row.
					pCenopeDeli.setOptimistLock(rqDeli.getOptLock());
					pCenopeDeli.update(object.getConnection());
			}
			
			// Tramos, Maniobras and Retenes are processed on every call. The other child lists are
			// processed only when the request carries them, so omitting one leaves its stored rows
			// untouched.
			procesaTramos(object, pCenopeDeli.getIdDeliDescargos());
			procesaManiobras(object, pCenopeDeli.getIdDeliDescargos());
			procesaRetenes(object, pCenopeDeli.getIdDeliDescargos());
			if (rqDeli.existsListaEOL())
				procesaEquipoOpeLocal(object ,  pCenopeDeli.getIdDeliDescargos());
			if (rqDeli.existsListaAZT())
				procesaAgenteZonaTrabajo(object , pCenopeDeli.getIdDeliDescargos());
			if (rqDeli.existsListaEZT())
				procesaEquipoZonaTrabajo(object , pCenopeDeli.getIdDeliDescargos());
			if (rqDeli.existsListaJefeTrabajo())
				procesaJefeTrabajo(object ,  pCenopeDeli.getIdDeliDescargos());
			if (rqDeli.existsListaET())
				procesaEquipoTrabajo(object , pCenopeDeli.getIdDeliDescargos());
			// Reposicion rows are written only when the configuration flag is on. When it is on,
			// they are replaced as a whole rather than merged.
			if (CenOpeShared.getOpeDeliActivarPestañaReposicion())
				procesaReposicion(object,rq,booNuevo, pCenopeDeli.getIdDeliDescargos());
		
			// A mail is sent only for a newly created record of the Descargo type; modifications
			// never send one.
			if (booNuevo){
				if (pCenopeDeli.getTipoDeli().equals(CenOpeShared.getDeliTipoDescargoDes())) {
					// Mail failures are caught here and only traced to the log. A failed mail does
					// not stop the save or the commit that follows.
					try {
						CenOpeIndispDeliHelper.sendMail(object.getConnection(),
														CenOpeShared.getDeliIdConceptoEstSoli(), 
														pCenopeDeli, 
														(CenOpeResourceBundle) object.getBundle());
					} catch (BusinessRuleException ex) { 
						// The business exception's extended description is logged; for
						// SQLException the exception's own text is used.
						String message = "ERROR AL ENVIAR CORREO: ";
						message = message.concat(ex.getExtendedErrorDescription());
						logInstance.trace(message);
					} catch (SQLException e) {
						String message = "ERROR AL ENVIAR CORREO: ";
						message = message.concat(e.toString());
						logInstance.trace(message); 
					}
				}
			}
			
			// The result carries the id, code and lock as they are after the insert or update. For
			// a new record, that includes the id from newId and the generated code.
			rs = new CenOpeDeliAltaModOUTResultDOMImpl();
			rsDeli = new ICenOpeDeliAltaModOUTResult.Deli();
			rsDeli.setIdDeli(pCenopeDeli.getIdDeliDescargos());
			rsDeli.setCodDeli(pCenopeDeli.getCodDeli());
			// Clients must send this lock value back with their next modify, or the update check
			// will compare against an older value.
			rsDeli.setOptLock(pCenopeDeli.getOptimistLock());
			rs.setDeli(rsDeli);
			
			// A single commit covers the main record, all child lists and the Reposicion rows. Any
			// exception before this point leaves the commit uncalled.
			object.commit();
			
			
			// The XML send runs only for the Descargo type and only when sending is enabled by
			// configuration. It happens after the commit, so a failure here is reported as an
			// error although the data is already stored.
			if ((pCenopeDeli.getTipoDeli().equals(CenOpeShared.getDeliTipoDescargoDes())) &&
				(CenOpeShared.getActivaEnvioXMLSeos())) {
							String strWhere =  "ID_DELI_DESCARGOS= " + pCenopeDeli.getIdDeliDescargos() ;
							// Child rows are re-read from the database rather than taken from the
							// request. This way the XML reflects the stored state, including
							// deletions, with NUMERO or ORDEN giving a stable order.
							List listEquipoTbjo = CenopeDeliEquipoTrabajo.search(object.getConnection(), strWhere, "NUMERO ASC");
							List listEol = CenopeDeliEquipoOl.search(object.getConnection(), strWhere, "NUMERO ASC");
							List listManiobras = CenopeDeliManiobras.search(object.getConnection(), strWhere, "ORDEN ASC");
							List listAzt = CenopeDeliAgenteZt.search(object.getConnection(), strWhere, "NUMERO ASC");
							List listEzt = CenopeDeliEquipoZt.search(object.getConnection(), strWhere, "NUMERO ASC");
							List listJefeTbjo = CenopeDeliJefeTrabajo.search(object.getConnection(), strWhere, "NUMERO ASC");							
							// One bean bundles the main record with its child lists. It is wrapped
							// in a one-element list because the helper sends a list of records.
							CenOpeDeliBeanDescargos bDeli = new CenOpeDeliBeanDescargos(pCenopeDeli, listEol, listManiobras,
									listAzt, listEzt, listJefeTbjo, listEquipoTbjo);
							List lstDescargos = new ArrayList();
							lstDescargos.add(bDeli);
							CenOpeDeliInterfInsertSeosHelper.sendXmlInsertUpdateDelisToSeos(header, lstDescargos);
			}
			// The result is validated before it is stored. A missing field there raises
			// MissingMandatoryFieldException, which is reported like a request error.
			rs.validateMandatoryFields();
			// Stored on the ExecuteObject so getResult can return it after this method ends.
			object.setBusinessObject(rs);
			
		} catch (BusinessRuleException ex) {
			// Business exceptions from the helpers are rethrown with their description used both
			// as key and as message.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex
					.getErrorDescription());			
		} catch (InvalidRequest e) {
			// Request parsing errors are reported with InvalidXMLFormat, and the message is
			// formatted with INPUT. The InvalidResult case below uses the same key without
			// formatting.
			String key = "InvalidXMLFormat";
			String message = String_helper.format(object.getBundleValue(key), INPUT);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		} catch (InvalidResult e) {
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		} catch (MissingMandatoryFieldException e) {
			// Missing mandatory fields, SQL failures and corrupted registers are logged with a
			// timestamp before being mapped to a bundle key. Format errors are mapped without
			// logging.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString()
					+ "]");
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		} catch (InvalidValueFormatException e) {
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString()
					+ "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString()
					+ "]");
			String key = CORRUPTED_REGISTER;
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		} catch (GcqsQuerySystemException e) {
			Log.getInstance().error(
					"[" + new Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString() + "]");
			// Query-system and date-parse failures are logged, then turned into a business
			// exception by CenOpeTreatExceptions using the request's bundle.
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
			
		} catch (ParseException e) {
			Log.getInstance().error(
					"[" + new Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString() + "]");
			throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
		}
	}
	
	/**
	 * Writes the equipo de trabajo list for the given parent id. Each entry with id -1 is
	 * inserted; any other id must exist and is either updated or deleted. A missing row aborts the
	 * whole request before the commit.
	 */
	private void procesaEquipoTrabajo (ExecuteObject object ,  long lIdDeliDescargos) 
													throws InvalidRequest,																	
														CenBusinessRuleException,
														SQLException,
														GcgcCorruptedRegisterException{	
		CenOpeDeliAltaModINRequestDOMImpl rq = (CenOpeDeliAltaModINRequestDOMImpl) object.getRequest();
		ICenOpeDeliAltaModINRequest.Deli rqDeli = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaET  rqlist = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaET.ET rq1 = null;
		CenopeDeliEquipoTrabajo pCenopeEquipoTbjo = null;
		ResourceBundle resourceBundle = object.getBundle();
		
			String sWhere = "";
			Vector vAux = new Vector();
		
		boolean booNuevo = false;
		boolean booBorrado = false;
		// Primary key column used to find an existing row; for example, id 7 gives
		// "ID_DELI_EQUIPO_TRABAJO = 7".
		String sIdTable = "ID_DELI_EQUIPO_TRABAJO";
		
		rqDeli = rq.getDeli();
		
		rqlist =  rqDeli.getListaET();
		
		// Both flags are reset at the start of each pass so one entry's state does not carry over
		// to the next.
		for (int i= 0; i< rqlist.getETCount(); i++ ){
				booNuevo = false;
			    booBorrado = false;
			    rq1 = rqlist.getET(i);
			     // For an unknown id, this loop raises the ErrorJefeTrabajoNotExit key.
			     if (rq1.getId() != -1l){
			    	 sWhere = sIdTable + " = " + rq1.getId(); 
			    	 vAux=CenopeDeliEquipoTrabajo.search(object.getConnection(), sWhere, "");
				     if (vAux.isEmpty()) {
						String strKey = "ErrorJefeTrabajoNotExit";
						String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
						throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
				     } else {
				    	 pCenopeEquipoTbjo = (CenopeDeliEquipoTrabajo) vAux.get(0);
				    	 // Only a Borrado value of exactly 1 deletes the row. An absent flag or
				    	 // any other value keeps it and updates it.
				    	 if(rq1.existsBorrado()){
				    		 booBorrado = (rq1.getBorrado() == 1  )? true : false; 
				    	 }
				     }
			     }else{
							 // newId assigns the key right away for new rows, before the fields
							 // are copied and the insert runs.
							 booNuevo = true;
							 pCenopeEquipoTbjo = new CenopeDeliEquipoTrabajo();
							 pCenopeEquipoTbjo.newId(object.getConnection());
			     }
			     
			    // The parent id is set on every entry, including existing ones, so an updated row
			    // is tied to the record processed in this call.
			    pCenopeEquipoTbjo.setIdDeliDescargos ( lIdDeliDescargos);
				if (rq1.existsNumero()){
					pCenopeEquipoTbjo.setNumero((rq1.getNumero()));
				}
				if (rq1.existsNombre()){
					pCenopeEquipoTbjo.setNombre((rq1.getNombre()));
				}
				if (rq1.existsEmpresa()){
					pCenopeEquipoTbjo.setEmpresa((rq1.getEmpresa()));
				}
				if (rq1.existsTelefono()){
					pCenopeEquipoTbjo.setTelefono((rq1.getTelefono()));
				}
				
				pCenopeEquipoTbjo.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
				pCenopeEquipoTbjo.setUpdateUser(Long.toString(rq.getUser().getId()));
				pCenopeEquipoTbjo.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());
				
				// New rows get a creation date and are inserted without a lock value from the
				// request. Existing rows take the request's lock value before they are updated or
				// deleted.
				if (booNuevo){
			    	pCenopeEquipoTbjo.setCreateDateExtended( new Date ((new java.util.Date()).getTime()));			    	
			    	pCenopeEquipoTbjo.insert(object.getConnection());
			    } else {
			    	pCenopeEquipoTbjo.setOptimistLock(rq1.getOptLock());
			    	if (!booBorrado){
			    		pCenopeEquipoTbjo.update(object.getConnection());
			    	}else{
			    		pCenopeEquipoTbjo.delete(object.getConnection());
			    	}			    	
			    }				
		}
	}
	
	/**
	 * Replaces the Reposicion rows of the record. On a modify, every stored row is deleted first;
	 * then each entry in the request is inserted as a new row. Sending the list empty therefore
	 * removes them all.
	 */
	private void procesaReposicion(ExecuteObject object , 
			CenOpeDeliAltaModINRequestDOMImpl rq, 
			boolean booNuevo,
			long lIdDeli) 
								throws InvalidRequest,
										SQLException ,
										CenBusinessRuleException,
										GcgcCorruptedRegisterException{
		
		// Deletion happens only for an existing record, since a new one has no stored rows yet.
		// The search uses the request id, which on a modify is the record's own id.
		if (booNuevo == false ){
			CenopeDeliResposicion deliResposicion = null;		 
				 
		 String sWhereAux="ID_DELI_DESCARGOS = " + rq.getDeli().getIdDeli();
		 Vector vAux= null;
		 vAux = CenopeDeliResposicion.search(object.getConnection(), sWhereAux, "");
		 if(!vAux.isEmpty()){
			 for (int i=0; i<vAux.size(); i++){
				 deliResposicion = (CenopeDeliResposicion)vAux.get(i);
				 deliResposicion.delete(object.getConnection());
			 	}
			}
		}
			ICenOpeDeliAltaModINRequest.Deli.ListaReposicion rqLRep = null;
			ICenOpeDeliAltaModINRequest.Deli.ListaReposicion.Reposicion rqRep = null;
		 
			rqLRep = rq.getDeli().getListaReposicion();
			// Entries are inserted from the last to the first, so with three entries newId runs
			// for indexes 2, 1 and 0 in that order.
			for (int i = rqLRep.getReposicionCount() - 1; i >= 0; --i) {

				  rqRep = rqLRep.getReposicion(i);
				  CenopeDeliResposicion pDeliResposicion = new CenopeDeliResposicion();
				  pDeliResposicion.newId(object.getConnection());
				  
				  // A new record uses the id just assigned by the insert; a modify uses the
				  // request id, which already matched the stored row.
				  if (booNuevo)
					  pDeliResposicion.setIdDeliDescargos(lIdDeli);
				  else
					  pDeliResposicion.setIdDeliDescargos(rq.getDeli().getIdDeli());
				  
				  // Each missing date is set to null explicitly, so the inserted row never keeps a
				  // value from anywhere else.
				  if (rqRep.getFecHorIniPrevistaTs() != null)
					  pDeliResposicion.setFecHorIniPrevistaTs(new Timestamp(rqRep.getFecHorIniPrevistaTs().getTime()));
				  else
					  pDeliResposicion.setNullFecHorIniPrevistaTs();
				  if (rqRep.getFecHorIniRealTs() != null)
					  pDeliResposicion.setFecHorIniRealTs(new Timestamp(rqRep.getFecHorIniRealTs().getTime()));
				  else
					  pDeliResposicion.setNullFecHorIniRealTs();
				  if (rqRep.getFecHorFinPrevistaTs() != null)
					  pDeliResposicion.setFecHorFinPrevistaTs(new Timestamp(rqRep.getFecHorFinPrevistaTs().getTime()));
				  else
					  pDeliResposicion.setNullFecHorFinPrevistaTs();
				  if (rqRep.getFecHorFinRealTs() != null)
					  pDeliResposicion.setFecHorFinRealTs(new Timestamp(rqRep.getFecHorFinRealTs().getTime()));
				  else
					  pDeliResposicion.setNullFecHorFinRealTs();
				  
				  // Every inserted row starts with lock value 1, since the rows are always new.
				  pDeliResposicion.setOptimistLock(1l);
				  pDeliResposicion.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
				  pDeliResposicion.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
				  pDeliResposicion.setUpdateUser(Long.toString(rq.getUser().getId()));
				  pDeliResposicion.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());
				  
				  // Inserts only; these rows have no update or delete path because the old ones
				  // were removed above.
				  pDeliResposicion.insert(object.getConnection());
			}
	}
	
	/**
	 * Writes the Tramos list for the given parent id. It uses the same insert/update/delete rule
	 * as the other lists: id -1 inserts, a known id updates, and Borrado 1 deletes. An unknown id
	 * raises ErrorTramoNotExit.
	 */
	private void procesaTramos(ExecuteObject object, long lIdDeliDescargos) throws CenBusinessRuleException,
	                                                                                InvalidRequest,
	                                                                                GcgcCorruptedRegisterException,
	                                                                                SQLException {
		CenOpeDeliAltaModINRequestDOMImpl rq = (CenOpeDeliAltaModINRequestDOMImpl) object.getRequest();
		ICenOpeDeliAltaModINRequest.Deli rqDeli = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaTramos rqLTra         = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaTramos.Tramo rqTra    = null;
		CenopeDeliTramos pCenopeTramos = null;
		ResourceBundle resourceBundle = object.getBundle();
		String sWhere = "";
		Vector vAux = new Vector();
		boolean booNuevo = false;
		boolean booBorrado = false;
		rqDeli = rq.getDeli();
		rqLTra = rqDeli.getListaTramos();
		// The list is read on every call without checking that it exists, unlike the lists guarded
		// by exists* in the caller.
		for (int i = 0; i < rqLTra.getTramoCount(); i++) {
	  		booNuevo   = false;
	  		booBorrado = false;
	        rqTra = rqLTra.getTramo(i);
	        // The lookup filter uses the ID_DELI_TRAMO column; for example, id 12 gives
	        // "ID_DELI_TRAMO = 12".
	        if (rqTra.getIdTramo() != -1L) {
	        	sWhere = "ID_DELI_TRAMO = " + rqTra.getIdTramo();
	        	vAux = CenopeDeliTramos.search(object.getConnection(), sWhere, "");
	            if (vAux.isEmpty()) {
		           String strKey = "ErrorTramoNotExit";
		           String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
		           throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
				} else {
				   	  pCenopeTramos = (CenopeDeliTramos) vAux.get(0);
				   	  if (rqTra.existsBorrado()) {
				   		 // Only the value 1 marks a delete; 0 or any other number keeps the row.
				   		 booBorrado = (rqTra.getBorrado() == 1);
				   	  }
				}
	        } else {
	            booNuevo = true;
	            pCenopeTramos = new CenopeDeliTramos();
			    pCenopeTramos.newId(object.getConnection());
	        }
	        // Reassigns the parent on every entry, so the row belongs to the record saved in this
	        // call.
	        pCenopeTramos.setIdDeliDescargos(lIdDeliDescargos);
	        if (rqTra.existsFecIni()) {
	        	pCenopeTramos.setFecHorIniTs(new Timestamp(rqTra.getFecIni().getTime()));
			}
	        if (rqTra.existsFecFin()) {
	        	pCenopeTramos.setFecHorFinTs(new Timestamp(rqTra.getFecFin().getTime()));
			}
			if (rqTra.existsPotencia()) {
				pCenopeTramos.setPotencia(rqTra.getPotencia());
			}
			pCenopeTramos.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
			pCenopeTramos.setUpdateUser(Long.toString(rq.getUser().getId()));
			pCenopeTramos.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());
			// On the update and delete paths, the lock sent by the client goes onto the row before
			// the database call.
			if (booNuevo) {
		    	pCenopeTramos.setCreateDateExtended( new Date ((new java.util.Date()).getTime()));			    	
		    	pCenopeTramos.insert(object.getConnection());
		    } else {
		    	pCenopeTramos.setOptimistLock(rqTra.getOptLock());
		    	if (!booBorrado){
		    		pCenopeTramos.update(object.getConnection());
		    	}else{
		    		pCenopeTramos.delete(object.getConnection());
		    	}
		    }
		}
	}
	/**
	 * Writes the Maniobras list for the given parent id. A new row is inserted for id -1;
	 * otherwise the stored row is updated, or deleted when Borrado is 1. An unknown id raises
	 * ErrorManiobraNotExit.
	 */
	private void procesaManiobras(ExecuteObject object, long lIdDeliDescargos) throws CenBusinessRuleException,
	                                                                                   InvalidRequest,
	                                                                                   GcgcCorruptedRegisterException,
	                                                                                   SQLException {
		CenOpeDeliAltaModINRequestDOMImpl rq = (CenOpeDeliAltaModINRequestDOMImpl) object.getRequest();
		ICenOpeDeliAltaModINRequest.Deli rqDeli = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaManiobras rqLMan = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaManiobras.Maniobra rqMan = null;
		CenopeDeliManiobras pCenopeManiobras = null;
		ResourceBundle resourceBundle = object.getBundle();
		String sWhere = "";
		Vector vAux = new Vector();
		boolean booNuevo = false;
		boolean booBorrado = false;
		rqDeli = rq.getDeli();
		rqLMan = rqDeli.getListaManiobras();
		// Entries are handled in request order, and each one is written to the database before the
		// next is read.
		for (int i = 0; i < rqLMan.getManiobraCount(); i++) {
	  		booNuevo   = false;
	  		booBorrado = false;
	        rqMan = rqLMan.getManiobra(i);
	        // The filter matches the ID_DELI_MANIOBRAS column; for example, id 3 gives
	        // "ID_DELI_MANIOBRAS = 3".
	        if (rqMan.getIdManiobra() != -1L) {
	        	sWhere = "ID_DELI_MANIOBRAS = " + rqMan.getIdManiobra();
	        	vAux = CenopeDeliManiobras.search(object.getConnection(), sWhere, "");
	            if (vAux.isEmpty()) {
		           String strKey = "ErrorManiobraNotExit";
		           String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
		           throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
				} else {
				   	  pCenopeManiobras = (CenopeDeliManiobras) vAux.get(0);
				   	  if (rqMan.existsBorrado()) {
				   		 booBorrado = (rqMan.getBorrado() == 1);
				   	  }
				}
	        } else {
	            booNuevo = true;
	            pCenopeManiobras = new CenopeDeliManiobras();
			    pCenopeManiobras.newId(object.getConnection());
	        }
	        // Orden, Responsable and Actuacion are copied only when present, so a partial entry
	        // updates just the fields it sends.
	        pCenopeManiobras.setIdDeliDescargos(lIdDeliDescargos);
	        if (rqMan.existsOrden()) {
	        	pCenopeManiobras.setOrden(rqMan.getOrden());
			}
	        if (rqMan.existsResponsable()) {
	        	pCenopeManiobras.setResponsable(rqMan.getResponsable());
			}
			if (rqMan.existsActuacion()) {
				pCenopeManiobras.setActuacion(rqMan.getActuacion());
			}
			pCenopeManiobras.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
			pCenopeManiobras.setUpdateUser(Long.toString(rq.getUser().getId()));
			pCenopeManiobras.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());
			if (booNuevo) {
		    	pCenopeManiobras.setCreateDateExtended( new Date ((new java.util.Date()).getTime()));			    	
		    	pCenopeManiobras.insert(object.getConnection());
		    } else {
		    	pCenopeManiobras.setOptimistLock(rqMan.getOptLock());
		    	if (!booBorrado){
		    		pCenopeManiobras.update(object.getConnection());
		    	}else{
		    		pCenopeManiobras.delete(object.getConnection());
		    	}
		    }
		}
	}
	
	/**
	 * Writes the Retenes list for the given parent id using the same id -1 / Borrado rule as the
	 * other lists. An unknown id raises ErrorRetenNotExit.
	 */
	private void procesaRetenes(ExecuteObject object, long lIdDeliDescargos) throws CenBusinessRuleException,
	                                                                                InvalidRequest,
	                                                                                GcgcCorruptedRegisterException,
	                                                                                SQLException {
		CenOpeDeliAltaModINRequestDOMImpl rq = (CenOpeDeliAltaModINRequestDOMImpl) object.getRequest();
		ICenOpeDeliAltaModINRequest.Deli rqDeli = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaRetenes rqLRet = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaRetenes.Reten rqRet = null;
		CenopeDeliRetenes pCenopeRetenes = null;
		ResourceBundle resourceBundle = object.getBundle();
		String sWhere = "";
		Vector vAux = new Vector();
		boolean booNuevo = false;
		boolean booBorrado = false;
		rqDeli = rq.getDeli();
		rqLRet = rqDeli.getListaRetenes();
		for (int i = 0; i < rqLRet.getRetenCount(); i++) {
		  booNuevo   = false;
		  booBorrado = false;
		  rqRet = rqLRet.getReten(i);
		  // Lookup goes by the ID_DELI_RETENES column; for example, id 9 gives "ID_DELI_RETENES =
		  // 9".
		  if (rqRet.getIdReten() != -1L) {
			  sWhere = "ID_DELI_RETENES = " + rqRet.getIdReten();
			  vAux = CenopeDeliRetenes.search(object.getConnection(), sWhere, "");
			  if (vAux.isEmpty()) {
		       String strKey = "ErrorRetenNotExit";
		       String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
		       throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
			   } else {
				  pCenopeRetenes = (CenopeDeliRetenes) vAux.get(0);
				  if (rqRet.existsBorrado()) {
				   	booBorrado = (rqRet.getBorrado() == 1);
				  }
			   }
			} else {
			   	booNuevo = true;
			   	pCenopeRetenes = new CenopeDeliRetenes();
			   	pCenopeRetenes.newId(object.getConnection());
			}
			// The parent id, the four optional fields and the audit fields are set before deciding
			// between insert, update and delete.
			pCenopeRetenes.setIdDeliDescargos(lIdDeliDescargos);
			if (rqRet.existsOrden()) {
				pCenopeRetenes.setOrden(rqRet.getOrden());
			}
			if (rqRet.existsNombre()) {
				pCenopeRetenes.setNombre(rqRet.getNombre());
			}
			if (rqRet.existsTlf()) {
				pCenopeRetenes.setTelefono(rqRet.getTlf());
			}
			if (rqRet.existsDatos()) {
				pCenopeRetenes.setDatosAdicionaes(rqRet.getDatos());
			}
			pCenopeRetenes.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
			pCenopeRetenes.setUpdateUser(Long.toString(rq.getUser().getId()));
			pCenopeRetenes.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());
			if (booNuevo) {
			   	pCenopeRetenes.setCreateDateExtended( new Date ((new java.util.Date()).getTime()));			    	
			   	pCenopeRetenes.insert(object.getConnection());
			} else {
		    	pCenopeRetenes.setOptimistLock(rqRet.getOptLock());
		    	// When Borrado was not 1, the row is updated with the fields just copied;
		    	// otherwise it is deleted.
		    	if (booBorrado == false) {
		    		pCenopeRetenes.update(object.getConnection());
		    	} else {
		    		pCenopeRetenes.delete(object.getConnection());
		    	}
		    }
		}
	}
	
	
	/**
	 * Writes the EOL list for the given parent id. It is called only when the request carries that
	 * list. An unknown id raises ErrorEOLNotExit; Borrado 1 deletes the row.
	 */
	private void procesaEquipoOpeLocal (ExecuteObject object ,  long lIdDeliDescargos) 
																throws CenBusinessRuleException, 
																InvalidRequest,
																SQLException,
																GcgcCorruptedRegisterException{
		
		CenOpeDeliAltaModINRequestDOMImpl rq = (CenOpeDeliAltaModINRequestDOMImpl) object.getRequest();
		ICenOpeDeliAltaModINRequest.Deli rqDeli = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaEOL  rqlist = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaEOL.EOL rq1 = null;
		CenopeDeliEquipoOl pCenopeEOL = null;
		ResourceBundle resourceBundle = object.getBundle();
		
			String sWhere = "";
			Vector vAux = new Vector();
		
		boolean booNuevo = false;
		boolean booBorrado = false;
		// Primary key column for this list; for example, id 4 gives "ID_DELI_EQUIPO_OL = 4".
		String sIdTable = "ID_DELI_EQUIPO_OL";
		
		rqDeli = rq.getDeli();
		
		rqlist =  rqDeli.getListaEOL();
		
		for (int i= 0; i< rqlist.getEOLCount(); i++ ){
				booNuevo = false;
			    booBorrado = false;
			    rq1 = rqlist.getEOL(i);
			     // -1 marks a new entry; any other id must already exist.
			     if (rq1.getId() != -1l){
			    	 sWhere = sIdTable + " = " + rq1.getId(); 
			    	 vAux=CenopeDeliEquipoOl.search(object.getConnection(), sWhere, "");
				     if (vAux.isEmpty()) {
						String strKey = "ErrorEOLNotExit";
						String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
						throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
				     } else {
				    	 pCenopeEOL = (CenopeDeliEquipoOl) vAux.get(0);
				    	 if(rq1.existsBorrado()){
				    		 booBorrado = (rq1.getBorrado() == 1  )? true : false; 
				    	 }
				     }
			     }else{
							 booNuevo = true;
							 pCenopeEOL = new CenopeDeliEquipoOl();
							 pCenopeEOL.newId(object.getConnection());
			     }
			     
			    pCenopeEOL.setIdDeliDescargos ( lIdDeliDescargos);
				if (rq1.existsNumero()){
					pCenopeEOL.setNumero((rq1.getNumero()));
				}
				if (rq1.existsNombre()){
					pCenopeEOL.setNombre((rq1.getNombre()));
				}
				if (rq1.existsEmpresa()){
					pCenopeEOL.setEmpresa((rq1.getEmpresa()));
				}
				if (rq1.existsTelefono()){
					pCenopeEOL.setTelefono((rq1.getTelefono()));
				}
				
				pCenopeEOL.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
				pCenopeEOL.setUpdateUser(Long.toString(rq.getUser().getId()));
				pCenopeEOL.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());
				
				if (booNuevo){
					pCenopeEOL.setCreateDateExtended( new Date ((new java.util.Date()).getTime()));			    	
					pCenopeEOL.insert(object.getConnection());
			    } else {
			    	pCenopeEOL.setOptimistLock(rq1.getOptLock());
			    	if (!booBorrado){
			    		pCenopeEOL.update(object.getConnection());
			    	}else{
			    		pCenopeEOL.delete(object.getConnection());
			    	}			    	
			    }				
		}
	}
	
	/**
	 * Writes the AZT list for the given parent id. It is called only when the request carries that
	 * list. An unknown id raises ErrorAZTNotExit; Borrado 1 deletes the row.
	 */
	private void procesaAgenteZonaTrabajo (ExecuteObject object , 
			long lIdDeliDescargos ) throws CenBusinessRuleException, 
										InvalidRequest,
										SQLException,
										GcgcCorruptedRegisterException{
		
		CenOpeDeliAltaModINRequestDOMImpl rq = (CenOpeDeliAltaModINRequestDOMImpl) object.getRequest();
		ICenOpeDeliAltaModINRequest.Deli rqDeli = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaAZT  rqlist = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaAZT.AZT rq1 = null;
		CenopeDeliAgenteZt pCenopeAZT = null;
		ResourceBundle resourceBundle = object.getBundle();
		
			String sWhere = "";
			Vector vAux = new Vector();
		
		boolean booNuevo = false;
		boolean booBorrado = false;
		// Lookup column for existing entries; for example, id 5 gives "ID_DELI_AGENTE_ZT = 5".
		String sIdTable = "ID_DELI_AGENTE_ZT";
		
		rqDeli = rq.getDeli();
		
		rqlist =  rqDeli.getListaAZT();
		
		for (int i= 0; i< rqlist.getAZTCount(); i++ ){
				booNuevo = false;
			    booBorrado = false;
			    rq1 = rqlist.getAZT(i);
			     if (rq1.getId() != -1l){
			    	 sWhere = sIdTable + " = " + rq1.getId(); 
			    	 vAux=CenopeDeliAgenteZt.search(object.getConnection(), sWhere, "");
				     if (vAux.isEmpty()) {
						String strKey = "ErrorAZTNotExit";
						String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
						throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
				     } else {
				    	 pCenopeAZT = (CenopeDeliAgenteZt) vAux.get(0);
				    	 if(rq1.existsBorrado()){
				    		 booBorrado = (rq1.getBorrado() == 1  )? true : false; 
				    	 }
				     }
			     }else{
							 booNuevo = true;
							 pCenopeAZT = new CenopeDeliAgenteZt();
							 pCenopeAZT.newId(object.getConnection());
			     }
			     
			    pCenopeAZT.setIdDeliDescargos ( lIdDeliDescargos);
				if (rq1.existsNumero()){
					pCenopeAZT.setNumero((rq1.getNumero()));
				}
				if (rq1.existsNombre()){
					pCenopeAZT.setNombre((rq1.getNombre()));
				}
				if (rq1.existsEmpresa()){
					pCenopeAZT.setEmpresa((rq1.getEmpresa()));
				}
				if (rq1.existsTelefono()){
					pCenopeAZT.setTelefono((rq1.getTelefono()));
				}
				pCenopeAZT.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
				pCenopeAZT.setUpdateUser(Long.toString(rq.getUser().getId()));
				pCenopeAZT.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());
				
				if (booNuevo){
					pCenopeAZT.setCreateDateExtended( new Date ((new java.util.Date()).getTime()));			    	
					pCenopeAZT.insert(object.getConnection());
			    } else {
			    	pCenopeAZT.setOptimistLock(rq1.getOptLock());
			    	if (!booBorrado){
			    		pCenopeAZT.update(object.getConnection());
			    	}else{
			    		pCenopeAZT.delete(object.getConnection());
			    	}			    	
			    }			
		}
	}
	
	/**
	 * Writes the EZT list for the given parent id. It is called only when the request carries that
	 * list. An unknown id raises ErrorEZTNotExit; Borrado 1 deletes the row.
	 */
	private void procesaEquipoZonaTrabajo (ExecuteObject object , 
			 long lIdDeliDescargos ) throws CenBusinessRuleException, 
										InvalidRequest,
										SQLException,
										GcgcCorruptedRegisterException{
		
		CenOpeDeliAltaModINRequestDOMImpl rq = (CenOpeDeliAltaModINRequestDOMImpl) object.getRequest();
		ICenOpeDeliAltaModINRequest.Deli rqDeli = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaEZT  rqlist = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaEZT.EZT rq1 = null;
		CenopeDeliEquipoZt pCenopeEZT = null;
		ResourceBundle resourceBundle = object.getBundle();
		
			String sWhere = "";
			Vector vAux = new Vector();
		
		boolean booNuevo = false;
		boolean booBorrado = false;
		// Lookup column for existing entries; for example, id 6 gives "ID_DELI_EQUIPO_ZT = 6".
		String sIdTable = "ID_DELI_EQUIPO_ZT";
		
		rqDeli = rq.getDeli();
		
		rqlist =  rqDeli.getListaEZT();
		
		for (int i= 0; i< rqlist.getEZTCount(); i++ ){
				booNuevo = false;
			    booBorrado = false;
			    rq1 = rqlist.getEZT(i);
			     if (rq1.getId() != -1l){
			    	 sWhere = sIdTable + " = " + rq1.getId(); 
			    	 vAux=CenopeDeliEquipoZt.search(object.getConnection(), sWhere, "");
				     if (vAux.isEmpty()) {
						String strKey = "ErrorEZTNotExit";
						String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
						throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
				     } else {
				    	 pCenopeEZT = (CenopeDeliEquipoZt) vAux.get(0);
				    	 if(rq1.existsBorrado()){
				    		 booBorrado = (rq1.getBorrado() == 1  )? true : false; 
				    	 }
				     }
			     }else{
							 booNuevo = true;
							 pCenopeEZT = new CenopeDeliEquipoZt();
							 pCenopeEZT.newId(object.getConnection());
			     }
			     
			    pCenopeEZT.setIdDeliDescargos ( lIdDeliDescargos);
				if (rq1.existsNumero()){
					pCenopeEZT.setNumero((rq1.getNumero()));
				}
				if (rq1.existsNombre()){
					pCenopeEZT.setNombre((rq1.getNombre()));
				}
				if (rq1.existsEmpresa()){
					pCenopeEZT.setEmpresa((rq1.getEmpresa()));
				}
				if (rq1.existsTelefono()){
					pCenopeEZT.setTelefono((rq1.getTelefono()));
				}
				pCenopeEZT.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
				pCenopeEZT.setUpdateUser(Long.toString(rq.getUser().getId()));
				pCenopeEZT.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());
				if (booNuevo){
					pCenopeEZT.setCreateDateExtended( new Date ((new java.util.Date()).getTime()));			    	
					pCenopeEZT.insert(object.getConnection());
			    } else {
			    	pCenopeEZT.setOptimistLock(rq1.getOptLock());
			    	if (!booBorrado){
			    		pCenopeEZT.update(object.getConnection());
			    	}else{
			    		pCenopeEZT.delete(object.getConnection());
			    	}			    	
			    }			
		}
	}
	
	/**
	 * Writes the JefeTrabajo list for the given parent id. It is called only when the request
	 * carries that list. An unknown id raises ErrorJefeTrabajoNotExit; Borrado 1 deletes the row.
	 */
	private void procesaJefeTrabajo (ExecuteObject object ,  long lIdDeliDescargos) 
														throws CenBusinessRuleException, 
														InvalidRequest,
														SQLException,
														GcgcCorruptedRegisterException{
		CenOpeDeliAltaModINRequestDOMImpl rq = (CenOpeDeliAltaModINRequestDOMImpl) object.getRequest();
		ICenOpeDeliAltaModINRequest.Deli rqDeli = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaJefeTrabajo  rqlist = null;
		ICenOpeDeliAltaModINRequest.Deli.ListaJefeTrabajo.JefeTrabajo rq1 = null;
		CenopeDeliJefeTrabajo pCenopeJefe = null;
		ResourceBundle resourceBundle = object.getBundle();
		
			String sWhere = "";
			Vector vAux = new Vector();
		
		boolean booNuevo = false;
		boolean booBorrado = false;
		// Lookup column for existing entries; for example, id 8 gives "ID_DELI_JEFE_TRABAJO = 8".
		String sIdTable = "ID_DELI_JEFE_TRABAJO";
		
		rqDeli = rq.getDeli();
		
		rqlist =  rqDeli.getListaJefeTrabajo();
		
		for (int i= 0; i< rqlist.getJefeTrabajoCount(); i++ ){
				booNuevo = false;
			    booBorrado = false;
			    rq1 = rqlist.getJefeTrabajo(i);
			     if (rq1.getId() != -1l){
			    	 sWhere = sIdTable + " = " + rq1.getId(); 
			    	 vAux=CenopeDeliJefeTrabajo.search(object.getConnection(), sWhere, "");
				     if (vAux.isEmpty()) {
						String strKey = "ErrorJefeTrabajoNotExit";
						String strMessage = String_helper.format(resourceBundle.getString(strKey), INPUT);
						throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
				     } else {
				    	 pCenopeJefe = (CenopeDeliJefeTrabajo) vAux.get(0);
				    	 if(rq1.existsBorrado()){
				    		 booBorrado = (rq1.getBorrado() == 1  )? true : false; 
				    	 }
				     }
			     }else{
							 booNuevo = true;
							 pCenopeJefe = new CenopeDeliJefeTrabajo();
							 pCenopeJefe.newId(object.getConnection());
			     }
			     
			    pCenopeJefe.setIdDeliDescargos ( lIdDeliDescargos);
				if (rq1.existsNumero()){
					pCenopeJefe.setNumero((rq1.getNumero()));
				}
				if (rq1.existsNombre()){
					pCenopeJefe.setNombre((rq1.getNombre()));
				}
				if (rq1.existsEmpresa()){
					pCenopeJefe.setEmpresa((rq1.getEmpresa()));
				}
				if (rq1.existsTelefono()){
					pCenopeJefe.setTelefono((rq1.getTelefono()));
				}
				pCenopeJefe.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
				pCenopeJefe.setUpdateUser(Long.toString(rq.getUser().getId()));
				pCenopeJefe.setUpdateProgram(new CenOpeDeliAltaModDeliService().getClass().getName());
				if (booNuevo){
					pCenopeJefe.setCreateDateExtended( new Date ((new java.util.Date()).getTime()));			    	
					pCenopeJefe.insert(object.getConnection());
			    } else {
			    	pCenopeJefe.setOptimistLock(rq1.getOptLock());
			    	if (!booBorrado){
			    		pCenopeJefe.update(object.getConnection());
			    	}else{
			    		pCenopeJefe.delete(object.getConnection());
			    	}			    	
			    }				
		}
	}
	
	/**
	 * Returns the object stored by executeBusinessImpl, cast to Result. If the business step
	 * failed before storing it, the value returned is whatever the ExecuteObject held before.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result) object.getBusinessObject();
		return result;
	}
	
}
