/*
 * Creates, updates and deletes event/activity records (CenopeRelaEvAct) and their dependent rows,
 * using the connection, user and clock held by a CenOpeRqHeaderData. insertRelaEvAct writes one
 * record. When that record references an earlier one, it also copies the first book-type row and
 * the first report row of the referenced record. insertRelaEvActMultiple writes one record per
 * node id returned by the private query getListaIds and returns the new ids as strings.
 * insertRelaTipoEvAct and insertRelaEvActAdm expect exactly that vector of string ids, so they run
 * after the multiple insert. The only state held between calls is the log instance.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActModifRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaEvActHelper {
	/**
	 * Log obtained in the constructor; each method uses it for timestamped error lines and for
	 * trace lines about modifications and deletions.
	 */
	Log logInstance = null;
	public CenOpeRelaEvActHelper() {
		logInstance = Log.getInstance();
	}
	
	/**
	 * Builds a new record with a fresh id, copies the request data onto it, inserts it and returns
	 * its id. A GcqsQuerySystemException becomes a BusinessRuleException with code -100. An
	 * SQLException passes out unchanged.
	 */
	public long insertRelaEvAct(CenOpeRqHeaderData rqHeader,CenOpeRelaEvActData args, ResourceBundle errorBundle)
	throws SQLException, BusinessRuleException{
		boolean bInsert=false;
		Vector vResul=new Vector();
		List vList = null;
		CenopeRelaEvAct evActPersistence = null;
		CenopeRelaTiposLibro evActTiposLibro = null;
		CenopeRelaTiposLibro evActTiposLibroNew = null;
		CenopeRelaEvActInforme evActInforme = null;
		CenopeRelaEvActInforme evActInformeNew = null;
		
		try{
			evActPersistence = new CenopeRelaEvAct();
			

			// The id has to be generated first, because the reference step further down falls back
			// to this new id.
			evActPersistence.newId(rqHeader.getConn());
			evActPersistence.setCodTipoApunte(args.getCodTipoApunte());
			evActPersistence.setCodTipoGeneracion(args.getCodTipoGeneracion());
			evActPersistence.setDesNombreEvAct(args.getDesNombreEvAct());
			// indMostrar is only ever set to true, and only when the flag is on; otherwise the
			// record keeps its default value.
			if(CenOpeShared.getOpeRelaMostrarEvAct()){
				evActPersistence.setIndMostrar(true);
			}
			evActPersistence.setCodInstalacion(args.getCodInstalacion());
			// Both a null and an empty node code are stored as a null column rather than an empty
			// string.
			if (args.getCodNodoAsociado() != null && !args.getCodNodoAsociado().equals("")) {
				evActPersistence.setCodNodoAsociado(args.getCodNodoAsociado());
			} else {
				evActPersistence.setNullCodNodoAsociado();
			}

			// The installation type is stored only when alarm config is on and a non-empty value
			// is given. In every other case the caller's args object is changed so that its
			// installation type becomes null.
			if (CenOpeShared.getActivateAlarmConfig() && args.getCodTipoInstalacion () != null && !args.getCodTipoInstalacion ().equals("")) evActPersistence.setCodTipoInstalacion (args.getCodTipoInstalacion ()); else args.setCodTipoInstalacion (null);
			
			if (CenOpeShared.getActivateAlarmConfig()){
				
				evActPersistence.setIndIae (args.getIndIae ());
				if (args.getCodTipoAlarma () != null) evActPersistence.setCodTipoAlarma (args.getCodTipoAlarma ());
				if (args.getCodSubtipoAlarma () != null) evActPersistence.setCodSubtipoAlarma (args.getCodSubtipoAlarma ());
				evActPersistence.setIndDoce (args.getIndDoce ());
				
				evActPersistence.setAlarmaCom(args.getAlarmaCom());
				// The priority text is parsed as a long. A null or non-numeric value raises
				// NumberFormatException, which is not the exception the catch below handles.
				evActPersistence.setPrioridad(Long.parseLong(args.getPrioridad()));
			}
	
			evActPersistence.setDesPlantilla(args.getDesPlantilla());
			// Starts visible. When the hide-event flag is on, the visibility value from
			// args.getActivo() replaces this further down.
			evActPersistence.setIndActualVisible(true);
			evActPersistence.setNumOcurrencias(0);
			evActPersistence.setIndActivado(args.getIndActivado());
			
			
			
			
			// Zero means no shared formula, so the column is written as null. The same
			// zero-to-null rule applies to codFor below.
			if (args.getIdComunFormula() != 0) {
				evActPersistence.setIdComunFormula(args.getIdComunFormula());
			} else {
				evActPersistence.setNullIdComunFormula();
			}
			
			
			if (args.getCodFor() != 0) {
				evActPersistence.setCodFor(args.getCodFor());
			} else {
				evActPersistence.setNullCodFor();
			}
			
			// Any non-zero operator value, negative ones included, is stored as true.
			if (args.getValOperador() != 0) {
				evActPersistence.setValOperador(true);	
			}else{
				evActPersistence.setValOperador(false);
			}
			
			
			evActPersistence.setCodUsuarioAct (new String("")+rqHeader.getUser().getId());
			evActPersistence.setFecHorActExtended (CenOpeComunHelper.getSystemDate(rqHeader));
			// A zero reference marks a brand-new event, which then refers to itself. For example,
			// new id 57 with reference 0 becomes reference 57 and no copying happens. Reference 40
			// with new id 57 triggers the copy block. The caller's args object also receives the
			// resolved reference.
			if (args.getIdEvActRef() == 0)
				args.setIdEvActRef(evActPersistence.getIdRelaEvAct());
			evActPersistence.setIdEvActRef(args.getIdEvActRef());
			evActPersistence.setIndRelevante (args.getIndRelevante ());
			evActPersistence.setIndAnomalia (args.getIndAnomalia ());
			evActPersistence.setIndAnomaliaAuto (args.getIndAnomaliaAuto ());
			if (args.getCodEquipoAfectado() == null) {
				evActPersistence.setNullCodEquipoAfectado();
			} else {
				evActPersistence.setCodEquipoAfectado(args.getCodEquipoAfectado());
			}
			
			if (args.getCodTipoEvAct() == null) {
				evActPersistence.setNullCodTipoEvAct();
			} else {
				evActPersistence.setCodTipoEvAct(args.getCodTipoEvAct());
			}

			if (args.getCodTipoODC() == null) {
				evActPersistence.setCodTipoOdc(null);
			} else {
				evActPersistence.setCodTipoOdc(args.getCodTipoODC());
			}

			// -1 is the sentinel for "no SMS" and becomes a null column. Any other value, zero
			// included, is stored as given.
			if (args.getSms() == -1) {
				evActPersistence.setNullSms();
			} else {
				evActPersistence.setSms(args.getSms());
			}
			
			evActPersistence.setIndBloqMensual (args.getIndBloqueoMensual ());
			evActPersistence.setIndAnomaliaObli (args.getIndAnomaliaObli ());
			
			// With the hide-event flag on, the consultation and visibility flags come from the
			// request, and this record is marked as the latest version.
			if (CenOpeShared.getOpeRelaOcultaEvAct()){
				evActPersistence.setActivoConsulta(args.getActivoConsulta());
				evActPersistence.setIndActualVisible(args.getActivo());
				evActPersistence.setUltimaVersion(true);
			}
			
			evActPersistence.setAdmAuto(args.getIndAdmAuto());

			evActPersistence.setIndVege(args.getIndVege());
			
			evActPersistence.setIndEmailAuto(args.getIndEmailAuto());
			
			// The insert result is tested only after the copy block below has run.
			bInsert = evActPersistence.insert(rqHeader.getConn());
			
			// A new version of an existing event copies the book types and report data of the referenced one
			if (evActPersistence.getIdEvActRef() != evActPersistence.getIdRelaEvAct()){
				// Only the first matching row is copied. The copy gets a new id, is attached to
				// the new event, receives fresh audit dates and user, and has its lock counter
				// reset to 1. Nothing is inserted when the referenced event has no such row.
				vList = CenopeRelaTiposLibro.search(rqHeader.getConn(), "ID_RELA_EV_ACT = "+evActPersistence.getIdEvActRef(), "");
				if (!vList.isEmpty()) {				
					evActTiposLibro = (CenopeRelaTiposLibro)vList.get(0);
					evActTiposLibroNew = evActTiposLibro.copy();
					evActTiposLibroNew.newId(rqHeader.getConn());	
					evActTiposLibroNew.setIdRelaEvAct(evActPersistence.getIdRelaEvAct());
					evActTiposLibroNew.setCreateDateExtended(CenOpeComunHelper.getSystemDate(rqHeader));
					evActTiposLibroNew.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(rqHeader));
					evActTiposLibroNew.setUpdateProgram(this.getClass().getName());
					evActTiposLibroNew.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
					evActTiposLibroNew.setOptimistLock(1);
					evActTiposLibroNew.insert(rqHeader.getConn());
				}
				
				vList = CenopeRelaEvActInforme.search(rqHeader.getConn(), "ID_RELA_EV_ACT = "+evActPersistence.getIdEvActRef(), "");
				if (!vList.isEmpty()) {	
					evActInforme = (CenopeRelaEvActInforme)vList.get(0);
					evActInformeNew = evActInforme.copy();
					evActInformeNew.newId(rqHeader.getConn());	
					evActInformeNew.setIdRelaEvAct(evActPersistence.getIdRelaEvAct());
					evActInformeNew.setCreateDateExtended(CenOpeComunHelper.getSystemDate(rqHeader));
					evActInformeNew.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(rqHeader));
					evActInformeNew.setUpdateProgram(this.getClass().getName());
					evActInformeNew.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
					evActInformeNew.setOptimistLock(1);
					evActInformeNew.insert(rqHeader.getConn());
				}
			}
			
			
			
			// A false insert result becomes a BusinessRuleException with code -100, whose message
			// is built from the localized "Event_Act" and "Insert" texts.
			if (!bInsert){
				Object[] errores = new Object[]{((CenOpeResourceBundle)errorBundle).getString("Event_Act"),((CenOpeResourceBundle)errorBundle).getString("Insert")};
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorMakeingActionIn",errores),-100L);
			}

		}
		catch(GcqsQuerySystemException e){
			// The database error is logged with a timestamp; the caller receives only a generic
			// localized message.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100L);
		}
		
		return(evActPersistence.getIdRelaEvAct());
	}
	
	/**
	 * Inserts one self-referencing record per node id returned by getListaIds, using each id both
	 * as installation and as associated node. It returns the new ids as strings, in query order,
	 * and returns an empty vector when the query finds nothing. Unlike the single insert, it sets
	 * no alarm fields and no installation type. The first failed insert throws, and the records
	 * already inserted in the loop are not touched here.
	 */
	public Vector insertRelaEvActMultiple(CenOpeRqHeaderData rqHeader, CenOpeRelaEvActData args, ResourceBundle errorBundle)
	throws BusinessRuleException, SQLException, GcqsQuerySystemException{
		boolean bInsert=false;
		Vector vResul=new Vector();
		CenopeRelaEvAct evActPersistence = null;
		
		try{
			// The company flag, company id, module id and the request's node code select which
			// nodes receive a copy of the event.
			Vector vListaIds = getListaIds(rqHeader.getConn(),args.getIndCompany(),args.getIdCompany(),args.getIdModule(),args.getCodNodoAsociado(),rqHeader,errorBundle);

					


			if (null != vListaIds){
				int iTam = vListaIds.size();
				for (int index=0;index<iTam;index++){
					evActPersistence = new CenopeRelaEvAct();
					
					evActPersistence.newId(rqHeader.getConn());
					evActPersistence.setCodTipoApunte(args.getCodTipoApunte());
					evActPersistence.setCodTipoGeneracion(args.getCodTipoGeneracion());
					evActPersistence.setDesNombreEvAct(args.getDesNombreEvAct());
					if(CenOpeShared.getOpeRelaMostrarEvAct()){
						evActPersistence.setIndMostrar(true);
					}
					// The query returns its values as strings, so the same text fills both the
					// installation code and the node code.
					evActPersistence.setCodInstalacion((String)vListaIds.elementAt(index));
					evActPersistence.setCodNodoAsociado((String)vListaIds.elementAt(index));
					
					evActPersistence.setDesPlantilla(args.getDesPlantilla());
					evActPersistence.setIndActualVisible(true);
					evActPersistence.setNumOcurrencias(0);
					evActPersistence.setIndActivado(args.getIndActivado());
					
					evActPersistence.setIndRelevante (args.getIndRelevante ());
					evActPersistence.setIndAnomalia (args.getIndAnomalia ());
					evActPersistence.setIndAnomaliaAuto (args.getIndAnomaliaAuto ());
					
					if (args.getCodEquipoAfectado() == null) {
						evActPersistence.setNullCodEquipoAfectado();
					} else {
						evActPersistence.setCodEquipoAfectado(args.getCodEquipoAfectado());
					}
					
					if (args.getCodFor() != 0) {
						evActPersistence.setCodFor(args.getCodFor());
					} else {
						evActPersistence.setNullCodFor();
					}
					
					if (args.getValOperador() != 0) {
						evActPersistence.setValOperador(true);	
					}else{
						evActPersistence.setValOperador(false);
					}
					
					if (args.getIdComunFormula() != 0) {
						evActPersistence.setIdComunFormula(args.getIdComunFormula());
					} else {
						evActPersistence.setNullIdComunFormula();
					}
						
					
					evActPersistence.setCodUsuarioAct (new String("")+rqHeader.getUser().getId());
					evActPersistence.setFecHorActExtended (CenOpeComunHelper.getSystemDate(rqHeader));
					// Each record in a bulk insert refers to itself, so no book-type or report
					// rows are copied.
					evActPersistence.setIdEvActRef(evActPersistence.getIdRelaEvAct());
					
					evActPersistence.setIndRelevante (args.getIndRelevante());
					evActPersistence.setIndAnomalia (args.getIndAnomalia());
					evActPersistence.setIndAnomaliaAuto (args.getIndAnomaliaAuto());
					
					if (args.getCodEquipoAfectado() == null) {
						evActPersistence.setNullCodEquipoAfectado();
					} else {
						evActPersistence.setCodEquipoAfectado(args.getCodEquipoAfectado());
					}
					
					if (args.getCodTipoEvAct() == null) {
						evActPersistence.setNullCodTipoEvAct();
					} else {
						evActPersistence.setCodTipoEvAct(args.getCodTipoEvAct());
					}
		
					if (args.getSms() == -1) {
						evActPersistence.setNullSms();
					} else {
						evActPersistence.setSms(args.getSms());
					}
					
					
					evActPersistence.setIndBloqMensual (args.getIndBloqueoMensual ());
					evActPersistence.setIndAnomaliaObli (args.getIndAnomaliaObli ());
	
					if (args.getCodTipoODC() == null) {
						evActPersistence.setCodTipoOdc(null);
					} else {
						evActPersistence.setCodTipoOdc(args.getCodTipoODC());
					}				
					if (CenOpeShared.getOpeRelaOcultaEvAct()){
						evActPersistence.setActivoConsulta(args.getActivoConsulta());
						evActPersistence.setIndActualVisible(args.getActivo());
						evActPersistence.setUltimaVersion(true);
					}
					
					evActPersistence.setAdmAuto(args.getIndAdmAuto());

					evActPersistence.setIndVege(args.getIndVege());

					evActPersistence.setIndEmailAuto(args.getIndEmailAuto());
					
					bInsert = evActPersistence.insert(rqHeader.getConn());
					
					if (!bInsert){
						Object[] errores = new Object[]{((CenOpeResourceBundle)errorBundle).getString("Event_Act"),((CenOpeResourceBundle)errorBundle).getString("Insert")};
						throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorMakeingActionIn",errores),-100L);					
					}
					// The id is kept as a decimal string, because insertRelaTipoEvAct and
					// insertRelaEvActAdm parse each element back with new Long(String).
					vResul.addElement(new String("")+evActPersistence.getIdRelaEvAct());
				}
			}
		} catch(GcqsQuerySystemException e){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100L);
		}
		return(vResul);
	}
	
	
	/**
	 * Reads the stored record by id, overwrites its fields from the request and updates it. A
	 * missing record causes a localized NoEntityFoundForId BusinessRuleException. The method
	 * returns the id that was read, whatever the update call returns.
	 */
	public long updateRelaEvAct (CenOpeRqHeaderData rqHeader,CenOpeRelaEvActData args, ResourceBundle errorBundle)
	throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException{
		boolean bInsert=false;
		CenopeRelaEvAct evActPersistence = null;
		
		try{
			evActPersistence = CenopeRelaEvAct.read(rqHeader.getConn(),args.getIdRelaEvAct());
			if (evActPersistence == null) {
				Object[] errores = new Object[]{String.valueOf(args.getIdRelaEvAct()),"CENOPE_RELA_EV_ACT"};
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+errores.toString()+"]");
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NoEntityFoundForId",errores),-100L);
			}
			
			evActPersistence.setCodTipoApunte(args.getCodTipoApunte());
			evActPersistence.setCodTipoGeneracion(args.getCodTipoGeneracion());
			evActPersistence.setDesNombreEvAct(args.getDesNombreEvAct());
			// With alarm config on, the installation comes from its own field; otherwise it is
			// taken from the associated node code.
			if (CenOpeShared.getActivateAlarmConfig()) {
				evActPersistence.setCodInstalacion(args.getCodInstalacion());
			} else {
				evActPersistence.setCodInstalacion(args.getCodNodoAsociado());
			}

			evActPersistence.setCodNodoAsociado(args.getCodNodoAsociado());
			
			evActPersistence.setDesPlantilla(args.getDesPlantilla());
			evActPersistence.setIndActualVisible(args.getIndActualVisible());
			evActPersistence.setIndActivado(args.getIndActivado());

			// With request validation off, the operator flag already stored on the record is left
			// as it was.
			if(CenOpeShared.getOpeActivateReqValidationEvents()){
				if (args.getValOperador() != 0) {
					evActPersistence.setValOperador(true);	
				}else{
					evActPersistence.setValOperador(false);
				}
			}
			if (args.getIdComunFormula() != 0) {
					evActPersistence.setIdComunFormula(args.getIdComunFormula());
			} else {
					evActPersistence.setNullIdComunFormula();
			}
					
			if (args.getCodFor() != 0) {
				evActPersistence.setCodFor(args.getCodFor());
			} else {
				evActPersistence.setNullCodFor();
			}

			
			// The caller's lock value replaces the one just read, so the update is given the
			// version the caller holds rather than the current one.
			evActPersistence.setOptimistLock (args.getOptimistLock ());
			
			evActPersistence.setCodUsuarioAct (new String("")+rqHeader.getUser().getId());
			evActPersistence.setFecHorActExtended (CenOpeComunHelper.getSystemDate(rqHeader));
			
			evActPersistence.setIndRelevante (args.getIndRelevante ());
			evActPersistence.setIndAnomalia (args.getIndAnomalia ());
			evActPersistence.setIndAnomaliaAuto (args.getIndAnomaliaAuto ());

			if (args.getCodEquipoAfectado() == null) {
				evActPersistence.setNullCodEquipoAfectado();
			} else {
				evActPersistence.setCodEquipoAfectado(args.getCodEquipoAfectado());
			}
			
			if (args.getCodTipoEvAct() == null) {
				evActPersistence.setNullCodTipoEvAct();
			} else {
				evActPersistence.setCodTipoEvAct(args.getCodTipoEvAct());
			}

			// As on insert, -1 clears the SMS column.
			if (args.getSms() == -1) {
				evActPersistence.setNullSms();
			} else {
				evActPersistence.setSms(args.getSms());
			}
	
			evActPersistence.setIndBloqMensual (args.getIndBloqueoMensual ());
			evActPersistence.setIndAnomaliaObli (args.getIndAnomaliaObli ());

			if (args.getCodTipoODC() == null) {
				evActPersistence.setCodTipoOdc(null);
			} else {
				evActPersistence.setCodTipoOdc(args.getCodTipoODC());
			}


			if (CenOpeShared.getActivateAlarmConfig()) {
				evActPersistence.setIndIae (args.getIndIae ());
				// A null alarm type or subtype keeps the value already stored on the record that
				// was read, rather than clearing it.
				if (args.getCodTipoAlarma () != null) evActPersistence.setCodTipoAlarma (args.getCodTipoAlarma ());
				if (args.getCodSubtipoAlarma () != null) evActPersistence.setCodSubtipoAlarma (args.getCodSubtipoAlarma ());
				evActPersistence.setIndDoce (args.getIndDoce ());
				
				evActPersistence.setAlarmaCom(args.getAlarmaCom());
				evActPersistence.setPrioridad(Long.parseLong(args.getPrioridad()));
			}			
	
			// Unlike insert, this does not touch the latest-version flag, so it keeps its stored
			// value.
			if (CenOpeShared.getOpeRelaOcultaEvAct()){
				evActPersistence.setActivoConsulta(args.getActivoConsulta());
				evActPersistence.setIndActualVisible(args.getActivo());
			}
			
			evActPersistence.setAdmAuto(args.getIndAdmAuto());

			evActPersistence.setIndVege(args.getIndVege());
			
			evActPersistence.setIndEmailAuto(args.getIndEmailAuto());
			
			bInsert = evActPersistence.update(rqHeader.getConn());
			logInstance.trace("Se ha MODIFICADO el evento ID  "+ evActPersistence.getIdRelaEvAct() + " Por el usuario " + rqHeader.getUser().getId());

			return (evActPersistence.getIdRelaEvAct());
			
		}
		catch(GcqsQuerySystemException e){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100L);
		}
	}
	
	/**
	 * Writes a record the caller has already loaded and changed, and returns the boolean from
	 * update unchanged.
	 */
	public boolean updateRelaEvAct (CenOpeRqHeaderData rqHeader, CenopeRelaEvAct evActPersistence, ResourceBundle errorBundle)
	throws SQLException, GcgcCorruptedRegisterException{
		boolean bInsert=false;
		
		bInsert = evActPersistence.update(rqHeader.getConn());
		
		return (bInsert);
	}
	
	/**
	 * Deletes an event only when no CenopeRelaApuntes row refers to its id. If such rows exist,
	 * the method returns without deleting anything and without signalling. The dependent tables
	 * are cleared first, then the event, then its formula.
	 */
	public void deleteRelaEvAct (CenOpeRqHeaderData rqHeader,CenOpeRelaEvActData args,ResourceBundle errorBundle) 
	throws SQLException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException{
		String sWhere = "";
		String sWherePerfil = "";
		String sPersistenceClassName = "";
		long idRelaEvAct = args.getIdRelaEvAct();

		sWhere = "ID_RELA_EV_ACT = "+idRelaEvAct;
		// The subquery finds profile rows through CENOPE_RELA_DATOS_PROPIOS, so these rows have to
		// be removed before the datos-propios rows they are found through.
		sWherePerfil = "ID_RELA_DATOS_PROPIOS IN (SELECT ID_RELA_DATOS_PROPIOS FROM CENOPE_RELA_DATOS_PROPIOS WHERE ID_RELA_EV_ACT = "+idRelaEvAct+")";
		
		Vector vApuntes = CenopeRelaApuntes.search(rqHeader.getConn(), sWhere, "");
		
		// Only events without entries can be deleted
		if (vApuntes.size() <= 0){
			sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeRelaRelDatosComunes";
			CenOpePersistenceHelper.deleteObject(rqHeader.getConn(), sPersistenceClassName, sWhere);
			
			sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeRelaDatoPropioPerfil";
			CenOpePersistenceHelper.deleteObject(rqHeader.getConn(), sPersistenceClassName, sWherePerfil);
			
			sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeRelaDatosPropios";
			CenOpePersistenceHelper.deleteObject(rqHeader.getConn(), sPersistenceClassName, sWhere);
			
			sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeRelaParamInfo";
			CenOpePersistenceHelper.deleteObject(rqHeader.getConn(), sPersistenceClassName, sWhere);
			
			sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeRelaEvActTipos";
			CenOpePersistenceHelper.deleteObject(rqHeader.getConn(), sPersistenceClassName, sWhere);

			// The formula id is read before the event is deleted, because afterwards the record
			// can no longer be read.
			CenopeRelaEvAct evActPersistence = CenopeRelaEvAct.read(rqHeader.getConn(),args.getIdRelaEvAct ());
			long idComunFormula = evActPersistence.getIdComunFormula();
			evActPersistence.setOptimistLock (args.getOptimistLock ());
			logInstance.trace("Se va a borrar el Evento/Actividad id_rela_ev_act = "+ args.getIdRelaEvAct() + " por el usuario " + rqHeader.getUser().getId());
			evActPersistence.delete(rqHeader.getConn());
			logInstance.trace("Evento/Actividad id_rela_ev_act = "+ args.getIdRelaEvAct() + " borrado por el usuario " + rqHeader.getUser().getId());
			// The formula is deleted only if a row with that id exists.
			CenopeComunFormula formulaPersistence = CenopeComunFormula.read(rqHeader.getConn(), idComunFormula);
			if (formulaPersistence != null){
				formulaPersistence.delete(rqHeader.getConn());
			}
			
		}
	}
	
	/**
	 * Runs the stored query method CENOPE_MET_BDI_NODOS_REF and collects ID_SECUENCIAL_ELEMENTOS
	 * from the result set named CENOPE_QRY_BDI_NODOS_REF, ignoring any other result sets. It
	 * returns an empty vector when there are no matches. SQL and query-system errors propagate to
	 * the caller.
	 */
	private static Vector getListaIds (Connection conn,boolean flag,long company,long module,String instalacion,CenOpeRqHeaderData rqHeader,ResourceBundle errorBundle)
	throws SQLException,GcqsQuerySystemException{
		
		boolean booRet=true;
		GcqsQuerySystem querySystem=null;
		ResultSet rset=null;
		Vector vSal= new Vector();

		String sMethodName="CENOPE_MET_BDI_NODOS_REF";
		Vector vecResults=new Vector();
		Vector vecArgsList=new Vector();
		Vector vecArgs=new Vector();
		Vector vecAux=new Vector();
		String name=null;
		
		// The arguments are positional: module, company, flag, installation, flag. A true flag is
		// sent as "-1" and a false one as "0" in both slots; for example, true, company 3 and
		// module 7 send "7","3","-1",installation,"-1".
		vecArgs.addElement(""+module);
		vecArgs.addElement(""+company);
		if (flag){
			vecArgs.addElement("-1");
		} else { 
			vecArgs.addElement("0");
		}
		vecArgs.addElement(instalacion);
		if (flag){
			vecArgs.addElement("-1");
		} else { 
			vecArgs.addElement("0");
		}
		vecArgsList.addElement(vecArgs);
		
		try{
			querySystem = new GcqsQuerySystem(sMethodName,vecArgsList,rqHeader.getUser().getId(),rqHeader.getUser().getName(),rqHeader.getProfile().getId(),rqHeader.getLanguage().getLanguageCode(),rqHeader.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults=querySystem.getResults();
			int itam=vecResults.size();
			
			for (int index=0;index<itam;index++){
				// Each result is a vector whose first element is the result name and whose second
				// element is its ResultSet.
				vecAux=(Vector)vecResults.elementAt(index);
				name=(String)vecAux.elementAt(0);
				if (name.compareTo("CENOPE_QRY_BDI_NODOS_REF")==0){
					rset=(ResultSet)vecAux.elementAt(1);
					while (rset.next()){
						vSal.addElement(rset.getString("ID_SECUENCIAL_ELEMENTOS"));
					}
					if (rset!=null) rset.close();	
				}	
			}
		}
		finally{
			// Statements are closed even when execution or reading throws.
			if (querySystem!=null) querySystem.closeStatements();
		}
		
		return vSal;
	}
	
	/**
	 * Writes one CenopeRelaEvActTipos row for every pair of requested type and event id; for
	 * example, 2 types and 3 ids give 6 rows. Nothing is written when the request has no type
	 * block. Each id must be a numeric string, otherwise parsing throws NumberFormatException.
	 */
	public void insertRelaTipoEvAct(CenOpeRqHeaderData rqHeader,CenOpeRelaEvActInsertRequestDOMImpl rq,
				Vector vIdRelaEvAct, ResourceBundle errorBundle) throws InvalidRequest, SQLException{
		
		CenopeRelaEvActTipos evActTipos = null;
		ICenOpeRelaEvActInsertRequest.NodoDatos.DatosRelaTipo datosrelaTipo= null;
		ICenOpeRelaEvActInsertRequest.NodoDatos.DatosRelaTipo.RelaTipo relaTipo =null;
		boolean boExistRelaTipo=false;
		
		boExistRelaTipo = rq.getNodoDatos().existsDatosRelaTipo();
		
		if (boExistRelaTipo)
		{
			datosrelaTipo= rq.getNodoDatos().getDatosRelaTipo();
			
			int iNumDatosLibros = datosrelaTipo.getRelaTipoCount() ;
			
			for (int i=0; i<iNumDatosLibros;i++)
			{
				relaTipo = datosrelaTipo.getRelaTipo(i);
				
			    for (int j = 0; j < vIdRelaEvAct.size(); j++)
				{
					evActTipos	= new CenopeRelaEvActTipos();			
					evActTipos.newId(rqHeader.getConn());
					
					evActTipos.setIdRelaEvAct(new Long((String)vIdRelaEvAct.get(j)).longValue());
					evActTipos.setCodRelaTipo(relaTipo.getCodRelaTipo());
					// Audit dates come from the JVM clock as java.sql.Date, not from
					// CenOpeComunHelper.getSystemDate.
					evActTipos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					evActTipos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					// The audit program name is the request header's class name, not this helper's
					// class name as used in the copy step of insertRelaEvAct.
					evActTipos.setUpdateProgram(rqHeader.getClass().getName());
					evActTipos.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
					
					evActTipos.insert(rqHeader.getConn());
				}
					
			}
		}
	}
	
	/**
	 * Replaces the event's type rows. All existing rows are deleted first, so a request without a
	 * type block leaves the event with no types at all.
	 */
	public void modifyRelaTipoEvAct(CenOpeRqHeaderData rqHeader,CenOpeRelaEvActModifRequestDOMImpl rq, long loIdRelaEvAct,
				ResourceBundle errorBundle) throws InvalidRequest, SQLException, CenOpeClassMethodBadUseException, GcgcCorruptedRegisterException{
		
		CenopeRelaEvActTipos evActTipos =null;
		ICenOpeRelaEvActModifRequest.NodoDatos.DatosRelaTipo datosRelaTipo= null;
		ICenOpeRelaEvActModifRequest.NodoDatos.DatosRelaTipo.RelaTipo relaTipo = null;
		boolean boExistRelaTipo=false;
		
		
		boExistRelaTipo = rq.getNodoDatos().existsDatosRelaTipo();
		String sWhere = "ID_RELA_EV_ACT = "+loIdRelaEvAct;
		String sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeRelaEvActTipos";
		CenOpePersistenceHelper.deleteObject(rqHeader.getConn(), sPersistenceClassName, sWhere);
		
		if (boExistRelaTipo)
		{
			datosRelaTipo= rq.getNodoDatos().getDatosRelaTipo();
			
			int iNumDatosLibros = datosRelaTipo.getRelaTipoCount() ;
			
			for (int i=0; i < iNumDatosLibros;i++)
			{
				relaTipo = datosRelaTipo.getRelaTipo(i);			
				
				evActTipos	= new CenopeRelaEvActTipos();
				evActTipos.newId(rqHeader.getConn());
				evActTipos.setIdRelaEvAct(loIdRelaEvAct);
				evActTipos.setCodRelaTipo(relaTipo.getCodRelaTipo());
				evActTipos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
				evActTipos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
				evActTipos.setUpdateProgram(rqHeader.getClass().getName());
				evActTipos.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
				
				evActTipos.insert(rqHeader.getConn());
			}
		}
	}
	
	/**
	 * Writes one administrative row per event id, with the same priority, intervention code, group
	 * and effect on every row. Nothing is written when the request has no admin block.
	 */
	public void insertRelaEvActAdm(CenOpeRqHeaderData rqHeader,CenOpeRelaEvActInsertRequestDOMImpl rq,
								Vector vIdRelaEvAct, ResourceBundle errorBundle) throws InvalidRequest, SQLException{
		
		CenopeRelaEvActAdm evActAdm=null;
		ICenOpeRelaEvActInsertRequest.NodoDatos.DatosAdm datosAdm=null;
		boolean boExistRelaAdm=false;
		
		boExistRelaAdm = rq.getNodoDatos().existsDatosAdm();
		
		if (boExistRelaAdm)
		{
			datosAdm= rq.getNodoDatos().getDatosAdm();
			
		    for (int j = 0; j < vIdRelaEvAct.size(); j++)
			{
					evActAdm	= new CenopeRelaEvActAdm();	
					evActAdm.newId(rqHeader.getConn());
					evActAdm.setIdRelaEvAct(new Long((String)vIdRelaEvAct.get(j)).longValue());
					evActAdm.setCodPrioridad(datosAdm.getPrioridad());
					evActAdm.setIdCodigo(datosAdm.getCodigoIntervencion());
					evActAdm.setIdGrupo(datosAdm.getGrupoIntervencion());
					evActAdm.setCodEfecto(datosAdm.getEfectoInstalacion());

					// Two separate System.currentTimeMillis calls are used, so the create and
					// update timestamps can differ by a millisecond.
					evActAdm.setCreateDateTs(new Timestamp(System.currentTimeMillis()));
					evActAdm.setUpdateDateTs(new Timestamp(System.currentTimeMillis()));
					evActAdm.setUpdateProgram(rqHeader.getClass().getName());
					evActAdm.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
							
					evActAdm.insert(rqHeader.getConn());
			 
				}
			}
	}
	
	
	/**
	 * Updates the first administrative row found for the event. When the request has an admin
	 * block, at least one such row must already exist, because the first element is taken without
	 * checking. The create timestamp is reset to now as well as the update timestamp.
	 */
	public void ModifyRelaEvActAdm(CenOpeRqHeaderData rqHeader,CenOpeRelaEvActModifRequestDOMImpl rq,
			long loIdRelaEvAct, ResourceBundle errorBundle) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException{

		CenopeRelaEvActAdm evActAdm=null;
		ICenOpeRelaEvActModifRequest.NodoDatos.DatosAdm datosAdm =null;
		Vector vDatosAdm = null;
		boolean boExistRelaAdm = false;

		String sWhere="ID_RELA_EV_ACT = " + loIdRelaEvAct;
		// The search runs even when the request has no admin block, in which case its result is
		// not used.
		vDatosAdm = CenopeRelaEvActAdm.search(rqHeader.getConn(), sWhere, "");
		boExistRelaAdm = rq.getNodoDatos().existsDatosAdm();

		if (boExistRelaAdm){
			evActAdm= (CenopeRelaEvActAdm)vDatosAdm.get(0);
			datosAdm= rq.getNodoDatos().getDatosAdm();

			evActAdm.setIdRelaEvAct(loIdRelaEvAct);
			evActAdm.setCodPrioridad(datosAdm.getPrioridad());
			evActAdm.setIdCodigo(datosAdm.getCodigoIntervencion());
			evActAdm.setIdGrupo(datosAdm.getGrupoIntervencion());
			evActAdm.setCodEfecto(datosAdm.getEfectoInstalacion());

			evActAdm.setCreateDateTs(new Timestamp(System.currentTimeMillis()));
			evActAdm.setUpdateDateTs(new Timestamp(System.currentTimeMillis()));
			evActAdm.setUpdateProgram(rqHeader.getClass().getName());
			evActAdm.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
			
			evActAdm.update(rqHeader.getConn());
		}
	}
	
}
