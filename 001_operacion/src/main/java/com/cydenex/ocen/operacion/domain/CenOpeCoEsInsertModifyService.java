/*
 * Creates or updates a special condition record from a request and, in the same call, replaces its
 * card and notification lists, writes a history snapshot, optionally writes a log-book entry and
 * sends notification mails, then commits. executeBusiness delegates to executeBusinessImpl, which
 * calls insertModifyCoEs first because every later step needs the condition's id. It then calls
 * insertTarjetas and insertNotificaciones, and finally insertHistorico, which reads the stored
 * rows back. Whether the call is a creation or a modification is decided from the request id and
 * passed as a boolean to the steps that depend on it. The built result is stored on the
 * ExecuteObject, and getResult hands that stored object back once executeBusiness has run.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeCoEsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCoesCondEsp;
import com.cydenex.ocen.operacion.persistence.CenopeCoesCondEspHist;
import com.cydenex.ocen.operacion.persistence.CenopeCoesNotificaciones;
import com.cydenex.ocen.operacion.persistence.CenopeCoesTarjetas;
import com.cydenex.ocen.operacion.persistence.CenopeCoesTarjetasHist;
import com.cydenex.ocen.operacion.servlets.CenOpeCoEsInsertModifyRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCoEsInsertModifyResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCoEsInsertModifyRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCoEsInsertModifyResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The service holds no instance state: its helpers are static and work only on the ExecuteObject
 * passed in, which supplies the request, connection, bundle, result holder and the commit call.
 */
public class CenOpeCoEsInsertModifyService extends CenOpeStandardService{
	
	/**
	 * This no-argument constructor is also used by the CLASS_NAME initializer below to obtain the
	 * class name.
	 */
	public CenOpeCoEsInsertModifyService(){};

	/**
	 * Allows the programmer to use this class as String
	 * 
	 * @return The method returns an String representing this class.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this,false,true);
	}
	

    /**
     * Executes the business logic 
     * 
     */    
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {    	
        // Public entry point; all the work, including the commit and storing the result, happens
        // in executeBusinessImpl.
        executeBusinessImpl(object);        
    }   


    /**
     * Executes the business logic 
     * 
     */    
    private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
    	
	// The cast expects the request to be the DOM implementation; a request of another type raises
	// ClassCastException, which is not among the exceptions caught below.
	CenOpeCoEsInsertModifyRequestDOMImpl rq = (CenOpeCoEsInsertModifyRequestDOMImpl)object.getRequest();
		ICenOpeCoEsInsertModifyRequest.DatosGenericos rqDatosGen = null;
		ICenOpeCoEsInsertModifyRequest.ListaTarjetas rqListaTarj = null;
    	ICenOpeCoEsInsertModifyRequest.ListaNotif rqListaNotif = null;
    	ICenOpeCoEsInsertModifyResult rs = null;
    	CenOpeResourceBundle errorBundle = null;
    	CenopeCoesCondEsp pCoe = null;
    	// Three message arguments for the log-book text, in this order: the condition code, its
    	// instruction and the team description.
    	Object[] argBundle = new Object[3];
    	String strDesApunte = "";
    	// True for a creation; it selects the log-book message, the mail type, which per-recipient
    	// flag is checked and the history update type.
    	boolean booNew = false;
    	
    	// Participantes para el envio de correo
    	List vMail = new ArrayList();
    
        // The steps run in a fixed order on one connection, and commit is reached only if cards,
        // notifications, history, log book and mail all return without throwing.
        try{      
            // For each request is necessary validate the header request object
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, object.getConnection());
            
            // For each request is necessary validate the required parameters
            rq.validateMandatoryFields();
            
            // The result is filled only after the commit, with the code and id of the stored
            // condition.
            rs = new CenOpeCoEsInsertModifyResultDOMImpl();
            rqDatosGen = rq.getDatosGenericos();
            
            // Si no se proporciona identificador o no es positivo se considera un alta. En caso contrario,
            // se interpreta como modificación con la condicion especial correspondiente.
            if (!rqDatosGen.existsIdCE() || rqDatosGen.getIdCE() <= 0L){
            	// Example: an idCE that is absent, 0 or -5 gives a creation, while an idCE of 17
            	// gives a modification of condition 17. insertModifyCoEs repeats the same test
            	// (exists and greater than zero), so the two tests must be changed together.
            	booNew = true;
            }
            
            // Insertions in CENOPE_COES_COND_ESP
            pCoe = insertModifyCoEs(rqDatosGen, object);
            
            // Insertions in CENOPE_COES_TARJETAS (Si se proporciona lista de tarjetas)
            if (rq.existsListaTarjetas()){
            	rqListaTarj = rq.getListaTarjetas();
        		// Passes the id of the stored condition, which for a creation exists only after
        		// insertModifyCoEs has generated it. When no card list is sent, the stored cards
        		// are left untouched.
        		insertTarjetas(rqListaTarj, pCoe.getIdCondEsp(), object);
            }            	
          	        
            // Insertions in CENOPE_COES_NOTIFICACIONES (Si se proporciona lista de usuarios)
            if (rq.existsListaNotif()){
            	rqListaNotif = rq.getListaNotif();
        		// Returns the addresses to mail. When no notification list is sent, vMail stays
        		// empty and no mail goes out, whatever the notification flag says.
        		vMail = insertNotificaciones(rqListaNotif, pCoe.getIdCondEsp(), booNew, object);
            }
        	
            // Insertions in CENOPE_COES_COND_ESP_HIST y CENOPE_COES_TARJETAS_HIST
            // Generar el histórico (tanto en caso de alta como de modificación).
            insertHistorico(pCoe.getIdCondEsp(), booNew, object, rqDatosGen.getComentarios());
            
            // Apunte en bitácora si IND_RELA está activo
            // (independientemente de ser alta o modificacion)
            if (!pCoe.isNullIndRela() && pCoe.getIndRela()){
        		// A log-book entry is written only when IND_RELA is non-null and true. The bundle
        		// is cast to the operations bundle so the text can be formatted with arguments.
        		errorBundle = (CenOpeResourceBundle)object.getBundle();
        		argBundle[0] = pCoe.getCodCondEspecial();
        		argBundle[1] = pCoe.getInstruccion();
        		// The team description is looked up by condition id through the helper.
        		argBundle[2] = CenOpeCoEsHelper.getDesEquipo(pCoe.getIdCondEsp(), object.getConnection());
        		if (booNew){
        			strDesApunte = errorBundle.getString(ALTA_DES_APUNTE, argBundle);
        		}
        		else{
        			strDesApunte = errorBundle.getString(MODIF_DES_APUNTE, argBundle);
        		}
        		// Uses the header built from the request at the start of this method.
        		CenOpeCoEsHelper.insertRegBook(pCoe, header, object.getConnection(), strDesApunte);            	
            }
        	
            // Envío de correos
            // si son altas -> 1
            // si son modificaciones -> 2
            if (!vMail.isEmpty() && pCoe.getIndNotificacion()){
            	// Example: a creation whose list yields two addresses calls sendMails with type 1,
            	// and a modification with the same list uses type 2. Both calls happen before the
            	// commit.
            	if (booNew){
                	CenOpeCoEsHelper.sendMails(vMail, 1L, object.getConnection(), object.getBundle(), pCoe);
            	}
            	else{
                	CenOpeCoEsHelper.sendMails(vMail, 2L, object.getConnection(), object.getBundle(), pCoe);
            	}
            }

            // Commit    
            object.commit();
            // Code and id are taken from pCoe as stored; for a creation these are the generated
            // values.
            rs.setCodigoCE(pCoe.getCodCondEspecial());
            rs.setIdCE(pCoe.getIdCondEsp());
            
            // For each result is necessary to validate this result
            rs.validateMandatoryFields();
            // Stored so that getResult can return it.
            object.setBusinessObject(rs);    
	} catch(BusinessRuleException ex){
            // Each catch logs the exception with the current timestamp and throws what
            // CenOpeTreatExceptions builds from it. Every branch except this one also passes the
            // bundle to the converter.
            LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + ex.toString() + "]");
            throw CenOpeTreatExceptions.getBusinessRuleException(ex);
	} catch (InvalidRequest ir) {
            LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + ir.toString() + "]");
            throw CenOpeTreatExceptions.getBusinessRuleException(ir, object.getBundle());
	} catch (InvalidResult ires) {
            LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + ires.toString() + "]");
            throw CenOpeTreatExceptions.getBusinessRuleException(ires, object.getBundle());
	} catch (MissingMandatoryFieldException mmfe) {
            LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + mmfe.toString() + "]");
            throw CenOpeTreatExceptions.getBusinessRuleException(mmfe, object.getBundle());
	} catch (InvalidValueFormatException ivfe) {
            LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + ivfe.toString() + "]");
            throw CenOpeTreatExceptions.getBusinessRuleException(ivfe, object.getBundle());
	} catch (SQLException sqe) {
            LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + sqe.toString() + "]");
            throw CenOpeTreatExceptions.getBusinessRuleException(sqe, object.getBundle());
	} catch (GcgcCorruptedRegisterException crc) {
            LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + crc.toString() + "]");
            throw CenOpeTreatExceptions.getBusinessRuleException(crc, object.getBundle());
	} catch (GcqsQuerySystemException gqs) {
            LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + gqs.toString() + "]");
            throw CenOpeTreatExceptions.getBusinessRuleException(gqs, object.getBundle());
	}
    }    
    
    /**
     * Lógica de insercion/actualizacion de la condicion especial 
     * 
     */
    private static CenopeCoesCondEsp insertModifyCoEs(ICenOpeCoEsInsertModifyRequest.DatosGenericos rqDatosGen,
							 ExecuteObject object) 	
    			throws BusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException, GcqsQuerySystemException 
		{
    	CenopeCoesCondEsp pCoe = null;
    	boolean booNew = false;
    	String strCodCoEs = null;
		CenOpeRqHeaderData header = null;
		Timestamp tsActualDate = new Timestamp(new java.util.Date().getTime());

        // A separate header is built here, with the error bundle attached; it is used only to
        // generate the code of a new condition.
        header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
        header.setErrBundle(object.getBundle());
        
        // Inserción/actualización del registro correspondiente a la Condicion Especial
        // Obtenemos el código de la condición especial
        if (rqDatosGen.existsIdCE() && rqDatosGen.getIdCE() > 0){
			// Modification: the stored row is loaded, so its existing code is kept. Its dates and
			// creation data also survive unless the request supplies new dates.
			pCoe = CenopeCoesCondEsp.read(object.getConnection(), rqDatosGen.getIdCE());
			strCodCoEs = pCoe.getCodCondEspecial();
        }
        else{
        	pCoe = new CenopeCoesCondEsp();
            booNew = true;
            // Creation: the code is generated by the helper from the request's group.
            strCodCoEs = CenOpeCoEsHelper.getCodCondEspecial(header, rqDatosGen.getGrupo());            
        }
        
        // Obligatorios
        pCoe.setCodCondEspecial(strCodCoEs);        
        // The group is set unconditionally, for both creation and modification.
        pCoe.setIdGrupo(rqDatosGen.getGrupo());

        // Informados si vienen
        if (rqDatosGen.existsEquipoBdi()){
        	// Optional fields follow one rule: a value present in the request is set, and an
        	// absent one is set to null. So on a modification, omitting a field clears what was
        	// stored.
        	pCoe.setIdEquipoBdi(rqDatosGen.getEquipoBdi());
        }
        else{
        	pCoe.setNullIdEquipoBdi();
        }
        // Text fields also become null when they are present in the request but null.
        if (rqDatosGen.existsEquipoNoBdi() && rqDatosGen.getEquipoNoBdi() != null){
        	pCoe.setDesEquipoNoBdi(rqDatosGen.getEquipoNoBdi());
        }
        else{
        	pCoe.setNullDesEquipoNoBdi();
        }
        if (rqDatosGen.existsSistema()){
        	pCoe.setIdSistema(rqDatosGen.getSistema());
        }
        else{
        	pCoe.setNullIdSistema();
        }
        if (rqDatosGen.existsKks() && rqDatosGen.getKks() != null){
        	pCoe.setItemKks(rqDatosGen.getKks());
        }
        else{
        	pCoe.setNullItemKks();
        }
        if (rqDatosGen.existsInstruccion() && rqDatosGen.getInstruccion() != null){
        	pCoe.setInstruccion(rqDatosGen.getInstruccion());
        }
        else{
        	pCoe.setNullInstruccion();
        }
        if (rqDatosGen.existsIdOt()){
        	pCoe.setIdOt(rqDatosGen.getIdOt());
        }
        else{
        	pCoe.setNullIdOt();
        }
        if (rqDatosGen.existsNumOt()){
        	pCoe.setNumOt(rqDatosGen.getNumOt());
        }
        else{
        	pCoe.setNullNumOt();
        }        
        if (rqDatosGen.existsResponsableAlta()){
        	pCoe.setResponsableAlta(rqDatosGen.getResponsableAlta());
        }
        else{
        	pCoe.setNullResponsableAlta();
        }
        if (rqDatosGen.existsResponsableCierre()){
        	pCoe.setResponsableCierre(rqDatosGen.getResponsableCierre());
        }
        else{
        	pCoe.setNullResponsableCierre();
        }
        if (rqDatosGen.existsFechaAlta() && rqDatosGen.getFechaAlta() != null){
        	// Unlike the other optional fields, absent dates are not nulled. On a modification the
        	// stored date stays, and on a creation it stays unset.
        	pCoe.setFecHorAltaTs(new Timestamp(rqDatosGen.getFechaAlta().getTime()));
        }
        if (rqDatosGen.existsFechaCierre() && rqDatosGen.getFechaCierre() != null){
        	pCoe.setFecHorCierreTs(new Timestamp(rqDatosGen.getFechaCierre().getTime()));
        }
        if (rqDatosGen.existsFechaCancelacion() && rqDatosGen.getFechaCancelacion() != null){
        	pCoe.setFecHorCancelTs(new Timestamp(rqDatosGen.getFechaCancelacion().getTime()));
        }
        if (rqDatosGen.existsFlagRela()){
        	pCoe.setIndRela(rqDatosGen.getFlagRela());
        }
        else{
        	pCoe.setNullIndRela();
        }
        if (rqDatosGen.existsFlagNotif()){
        	pCoe.setIndNotificacion(rqDatosGen.getFlagNotif());
        }
        else{
        	pCoe.setNullIndNotificacion();
        }
        
        // The state is copied unconditionally from the request.
        pCoe.setIdEstado(rqDatosGen.getEstado());
        
        if (rqDatosGen.existsIdSolicitud()){
        	pCoe.setIdSolicitud(rqDatosGen.getIdSolicitud());
        }
        else{
        	pCoe.setNullIdSolicitud();
        }
        if (rqDatosGen.existsNumSolicitud()){
        	pCoe.setNumSolicitud(rqDatosGen.getNumSolicitud());
        }
        else{
        	pCoe.setNullNumSolicitud();
        }
        // Update user, program and time are set on every save; creation user and date are set only
        // for new rows, below.
        pCoe.setUpdateUser(object.getRequest().getUser().getId());
        pCoe.setUpdateProgram(CenOpeCoEsInsertModifyService.CLASS_NAME);
        // tsActualDate is taken once when the method starts, so all audit times of this row are
        // equal.
        pCoe.setUpdateDateTs(tsActualDate);

        if (booNew){
            pCoe.setCreateUser(object.getRequest().getUser().getId());
            pCoe.setCreateDateTs(tsActualDate);        
            // A new id is generated before the insert, which makes getIdCondEsp usable by the
            // caller afterwards.
            pCoe.newId(object.getConnection());
            pCoe.insert(object.getConnection());
        }
        else{
        	// A modification passes the request's optimistic lock value along with the update.
        	pCoe.setOptimistLock(rqDatosGen.getOptimistLock());
        	pCoe.update(object.getConnection());
        }
        
    	// Returns the row object as written, with the id filled in for a creation.
    	return pCoe;
	}
    

    /**
     * Lógica de insercion/actualizacion de las tarjetas 
     * 
     */
    private static void insertTarjetas(ICenOpeCoEsInsertModifyRequest.ListaTarjetas rqListaTarj,
			long lIdCoEs, 
			ExecuteObject object) 	
    			throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
		{
    	ICenOpeCoEsInsertModifyRequest.ListaTarjetas.Tarjeta rqTarjeta = null;
    	CenopeCoesTarjetas pTarj = null;
    	long lNumTarj = 0;
    	List vList = null;
		Timestamp tsActualDate = new Timestamp(new java.util.Date().getTime());

        // The count comes from the request; a count of zero still runs the deletion below, leaving
        // the condition with no cards.
        lNumTarj = rqListaTarj.getTarjetaCount();
        
        // Borrado de tarjetas previas
        vList = CenopeCoesTarjetas.search(object.getConnection(), "ID_COND_ESP = " + lIdCoEs, "");
    	// Deletes every card linked to the condition, found by an ID_COND_ESP filter built from
    	// the id. The request list therefore replaces the stored list instead of merging with it.
    	for (int i = 0; i < vList.size(); i++){
    		pTarj = (CenopeCoesTarjetas)vList.get(i);
    		pTarj.delete(object.getConnection());
    	}
                
        // Altas de tarjetas
        for (int i = 0; i < lNumTarj; i++){
        	rqTarjeta = rqListaTarj.getTarjeta(i);
            // Each request card becomes a new row with a new id; optional fields that are absent
            // or null are simply not set on the new object.
            pTarj = new CenopeCoesTarjetas();
            pTarj.setIdCondEsp(lIdCoEs);
            pTarj.setNumTarjeta(rqTarjeta.getNumTarjeta());
            if (rqTarjeta.existsIdElemento()){
            	pTarj.setIdElemBdi(rqTarjeta.getIdElemento());                
            }
            if (rqTarjeta.existsElemNoBdi() && rqTarjeta.getElemNoBdi() != null){
            	pTarj.setDesElemNoBdi(rqTarjeta.getElemNoBdi());                
            }
            if (rqTarjeta.existsKks() && rqTarjeta.getKks() != null){
            	pTarj.setItemKks(rqTarjeta.getKks());
            }
            if (rqTarjeta.existsObservaciones() && rqTarjeta.getObservaciones() != null){
            	pTarj.setObservaciones(rqTarjeta.getObservaciones());
            }
            if (rqTarjeta.existsPosEstado() && rqTarjeta.getPosEstado() != null){
            	pTarj.setPosicionEstado(rqTarjeta.getPosEstado());
            }
            
            // All cards written in one call share the same timestamp.
            pTarj.setCreateDateTs(tsActualDate);
            pTarj.setCreateUser(object.getRequest().getUser().getId());
            pTarj.setUpdateDateTs(tsActualDate);
            pTarj.setUpdateProgram(CenOpeCoEsInsertModifyService.CLASS_NAME);
            pTarj.setUpdateUser(object.getRequest().getUser().getId());
            pTarj.newId(object.getConnection());
            pTarj.insert(object.getConnection());            
        }
        
	}

    /**
     * Lógica de insercion/actualizacion de las notificaciones 
     * 
     */
    private static List insertNotificaciones(ICenOpeCoEsInsertModifyRequest.ListaNotif rqListaNotif,
			long lIdCoEs, boolean booNew, 
			ExecuteObject object) 	
    			throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
		{
    	ICenOpeCoEsInsertModifyRequest.ListaNotif.Notificacion rqNotif = null;
    	CenopeCoesNotificaciones pNotif = null;
    	CenbdtCorreoElectronico pCorreo = null;
    	long lNumNotif = 0;
    	List vList = null;
    	List vMails = new ArrayList();
		Timestamp tsActualDate = new Timestamp(new java.util.Date().getTime());

        // As with cards, an empty list still deletes all stored notifications for the condition.
        lNumNotif = rqListaNotif.getNotificacionCount();
        
        // Borrado de notificaciones previas
        vList = CenopeCoesNotificaciones.search(object.getConnection(), "ID_COND_ESP = " + lIdCoEs, "");
    	// Every stored notification of the condition is deleted before the request list is
    	// inserted.
    	for (int i = 0; i < vList.size(); i++){
    		pNotif = (CenopeCoesNotificaciones)vList.get(i);
    		pNotif.delete(object.getConnection());
    	}
                
        // Altas de notificaciones
        for (int i = 0; i < lNumNotif; i++){
        	rqNotif = rqListaNotif.getNotificacion(i);
        	pNotif = new CenopeCoesNotificaciones();
        	pNotif.setIdCondEsp(lIdCoEs);
        	pNotif.setIdCorreoElectronico(rqNotif.getIdCorreo());
        	// Each of the four flags defaults to false when absent from the request.
        	if (rqNotif.existsFlagAlta()){
        		pNotif.setIndAlta(rqNotif.getFlagAlta());
        	}
        	else{
        		pNotif.setIndAlta(false);
        	}
        	if (rqNotif.existsFlagModif()){
        		pNotif.setIndModificacion(rqNotif.getFlagModif());
        	}
        	else{
        		pNotif.setIndModificacion(false);
        	}
        	if (rqNotif.existsFlagCierre()){
        		pNotif.setIndCierre(rqNotif.getFlagCierre());
        	}
        	else{
        		pNotif.setIndCierre(false);
        	}
        	if (rqNotif.existsFlagCancelacion()){
        		pNotif.setIndCancelacion(rqNotif.getFlagCancelacion());
        	}
        	else{
        		pNotif.setIndCancelacion(false);
        	}
            pNotif.setCreateDateTs(tsActualDate);
            pNotif.setCreateUser(object.getRequest().getUser().getId());
            pNotif.setUpdateDateTs(tsActualDate);
            pNotif.setUpdateProgram(CenOpeCoEsInsertModifyService.CLASS_NAME);
            pNotif.setUpdateUser(object.getRequest().getUser().getId());
            
            pNotif.newId(object.getConnection());
            pNotif.insert(object.getConnection());
            
            // Inserción en la lista de correos en caso de ser alta/modificación (según se ha solicitado)
            if ((booNew && pNotif.getIndAlta()) || (!booNew && pNotif.getIndModificacion())){
            	// The address is read by mail id; a missing record or a null address is skipped.
            	// The same address is added twice if the request lists it twice.
            	pCorreo = CenbdtCorreoElectronico.read(object.getConnection(), rqNotif.getIdCorreo());
            	if (pCorreo != null && pCorreo.getDireccionCorreo() != null){
            		vMails.add(pCorreo.getDireccionCorreo());
            	}
            }
        }
        
        // Addresses are returned in request order.
        return vMails;        
	}
    
    /**
     * Lógica necesaria para actualizar el histórico 
     * 
     */
    private static void insertHistorico(long lIdCoe, boolean booNew, ExecuteObject object, String strComentarios) 	
    			throws CenBusinessRuleException, SQLException, InvalidRequest 
		{
    	CenopeCoesCondEsp pCoe = null;
    	CenopeCoesCondEspHist pCoeHist = null;
    	CenopeCoesTarjetas pTarj = null;
    	CenopeCoesTarjetasHist pTarjHist = null;
    	CenOpeResourceBundle bundle = null;
    	List vList = null;
    	long lSecuencial = 1;

		bundle = (CenOpeResourceBundle)object.getBundle();
		
		// Histórico de la condición especial
    	pCoe = CenopeCoesCondEsp.read(object.getConnection(), lIdCoe);
		pCoeHist = new CenopeCoesCondEspHist();
		pCoeHist.setIdCondEsp(pCoe.getIdCondEsp());
		// Existing history rows are fetched in descending SECUENCIAL order, so the first one holds
		// the highest number.
		vList = CenopeCoesCondEspHist.search(object.getConnection(), "ID_COND_ESP = " + pCoe.getIdCondEsp(), "SECUENCIAL DESC");
		if (!vList.isEmpty()){
			// Example: if the highest existing number is 4, the new row gets 5; with no history
			// the value stays 1.
			lSecuencial = ((CenopeCoesCondEspHist)vList.get(0)).getSecuencial();
			lSecuencial++;
		}
		pCoeHist.setSecuencial(lSecuencial);
        if (booNew){
        	// The stored update type is the bundle's text for ALTA_COE or MOD_COE, not the key
        	// itself.
        	pCoeHist.setTipoActualizacion(bundle.getString(CenOpeCoEsInsertModifyService.ALTA_COE));
        }
        else{
        	pCoeHist.setTipoActualizacion(bundle.getString(CenOpeCoEsInsertModifyService.MOD_COE));
        }
        pCoeHist.setIdGrupo(pCoe.getIdGrupo());
        // Nullable columns are copied only when non-null; otherwise the history field is left
        // unset.
        if (!pCoe.isNullIdEquipoBdi()){
            pCoeHist.setIdEquipoBdi(pCoe.getIdEquipoBdi());        	
        }
        if (!pCoe.isNullDesEquipoNoBdi()){
            pCoeHist.setDesEquipoNoBdi(pCoe.getDesEquipoNoBdi());            	
        }
        if (!pCoe.isNullIdSistema()){
            pCoeHist.setIdSistema(pCoe.getIdSistema());        	
        }
        if (!pCoe.isNullItemKks()){
        	pCoeHist.setItemKks(pCoe.getItemKks());
        }
        if (!pCoe.isNullInstruccion()){
            pCoeHist.setInstruccion(pCoe.getInstruccion());                	
        }
        if (!pCoe.isNullIdOt()){
            pCoeHist.setIdOt(pCoe.getIdOt());                    	
        }
        if (!pCoe.isNullNumOt()){
            pCoeHist.setNumOt(pCoe.getNumOt());                	
        }
        // Responsable alta, code and state are copied without a null check, as are the alta date
        // and the two indicators below.
        pCoeHist.setResponsableAlta(pCoe.getResponsableAlta());
        pCoeHist.setCodCondEspecial(pCoe.getCodCondEspecial());
        pCoeHist.setIdEstado(pCoe.getIdEstado());                
        if (!pCoe.isNullResponsableCierre()){
            pCoeHist.setResponsableCierre(pCoe.getResponsableCierre());                	
        }
        pCoeHist.setFecHorAltaTs(pCoe.getFecHorAltaTs());                    
        if (!pCoe.isNullFecHorCierreTs()){
            pCoeHist.setFecHorCierreTs(pCoe.getFecHorCierreTs());                	
        }
        if (!pCoe.isNullFecHorCancelTs()){
            pCoeHist.setFecHorCancelTs(pCoe.getFecHorCancelTs());                	
        }            
        pCoeHist.setIndRela(pCoe.getIndRela());                    
        pCoeHist.setIndNotificacion(pCoe.getIndNotificacion());                	                
        if (!pCoe.isNullIdSolicitud()){
            pCoeHist.setIdSolicitud(pCoe.getIdSolicitud());                	
        }
        if (!pCoe.isNullNumSolicitud()){
            pCoeHist.setNumSolicitud(pCoe.getNumSolicitud());                	
        }
        
        // The comment comes from the request's general data and is stored only in the history row.
        pCoeHist.setComentarios(strComentarios);
		pCoeHist.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
		pCoeHist.setUpdateUser(object.getRequest().getUser().getId());
		pCoeHist.setUpdateProgram(CenOpeCoEsInsertModifyService.CLASS_NAME);
		pCoeHist.setCreateUser(object.getRequest().getUser().getId());
		// After the insert, pCoeHist holds its id, which links the card history rows below to this
		// snapshot.
		pCoeHist.newId(object.getConnection());
		pCoeHist.insert(object.getConnection());
        	
        // Histórico de tarjetas
        vList = CenopeCoesTarjetas.search(object.getConnection(), "ID_COND_ESP = " + lIdCoe, "ID_TARJETA");
    	// Copies the condition's current cards in ID_TARJETA order. These are the cards just
    	// replaced when a card list was sent, or the previously stored ones otherwise.
    	for (int i = 0; i < vList.size(); i++){
    		pTarj = (CenopeCoesTarjetas)vList.get(i);
    		pTarjHist = new CenopeCoesTarjetasHist();
    		pTarjHist.setIdCondEspHist(pCoeHist.getIdCondEspHist());
    		pTarjHist.setNumTarjeta(pTarj.getNumTarjeta());
    		if (!pTarj.isNullIdElemBdi()){
    			pTarjHist.setIdElemBdi(pTarj.getIdElemBdi());
    		}
    		if (!pTarj.isNullDesElemNoBdi()){
    			pTarjHist.setDesElemNoBdi(pTarj.getDesElemNoBdi());
    		}
    		if (!pTarj.isNullItemKks()){
    			pTarjHist.setItemKks(pTarj.getItemKks());
    		}
    		if (!pTarj.isNullObservaciones()){
    			pTarjHist.setObservaciones(pTarj.getObservaciones());
    		}
    		if (!pTarj.isNullPosicionEstado()){
    			pTarjHist.setPosicionEstado(pTarj.getPosicionEstado());
    		}
    		// Keeps the card's own creation date, while the user recorded is the current request
    		// user.
    		pTarjHist.setCreateDateTs(pTarj.getCreateDateTs());
    		pTarjHist.setCreateUser(object.getRequest().getUser().getId());
    		pTarjHist.setUpdateProgram(CenOpeCoEsInsertModifyService.CLASS_NAME);
    		pTarjHist.setUpdateUser(object.getRequest().getUser().getId());
    		pTarjHist.newId(object.getConnection());
    		pTarjHist.insert(object.getConnection());
    	}	
    	
	}

    


    /**
     * Gets the result to be returned to the user
     * 
     * @param object Class that keeps all information required to get the result
     * @return result to be returned to the user
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {       
        // Returns the object stored by executeBusinessImpl; the cast expects it to implement
        // Result.
        Result result = (Result)object.getBusinessObject();
        return result;                        
    }
    
    /**
     * Instantiates the service once at class load to get its fully qualified name, which is
     * written as the update program on every row.
     */
    private static final String CLASS_NAME = new CenOpeCoEsInsertModifyService().getClass().getName();
    
    /**
     * Bundle keys for the history update type on creation and modification.
     */
    private static final String ALTA_COE = "TipoActCOEsAlta";
    private static final String MOD_COE = "TipoActCOEsModificacion";
    
    //! Declare an instance of Log class
    private static final Log LOG_INSTANCE = Log.getInstance();
    
    /**
     * Bundle keys for the log-book text on creation and modification, formatted with argBundle.
     */
    private static final String ALTA_DES_APUNTE = "CoesAltaDesApunte";
    private static final String MODIF_DES_APUNTE = "CoesModifDesApunte";
    
}
