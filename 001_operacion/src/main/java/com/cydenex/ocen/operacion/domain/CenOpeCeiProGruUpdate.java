/*
 * Applies one request's batch of protocol changes to one element, identified by the request's
 * sequential element id. It deletes the listed protocols, then updates the listed protocols with
 * their steps and conditions, then inserts new protocols with their steps and conditions, and
 * commits once all of it succeeds. executeBusinessImpl builds a header from the request,
 * connection, bundle and log, and passes it to every helper and read call. When the action code
 * equals the shared copy code, validateForCopy runs before any write, and the insertion path
 * remaps graph series, step parameters and condition parameters onto the target element. Every
 * written row's id and optimistic lock are echoed into a result tree that mirrors the request, and
 * that tree is stored as the business object that getResult returns.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiSerHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSerGen;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiProGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiProGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiProGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiProGruUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Puede realizar las siguientes acciones:
 * <ul>
 * <li> Borrar Protocolos</li>
 * <li> Insertar Protocolos (y sus pasos y condiciones)</li>
 * <li> Modificar Protocolos (y sus pasos y condiciones)</li>
 * </ul>
 */

public final class CenOpeCeiProGruUpdate extends CenOpeStandardService {
	
	/**
	 * Code given to every CenBusinessRuleException built from a caught SQL or request/result
	 * exception in executeBusinessImpl; business exceptions thrown by helpers are rethrown
	 * unchanged and keep their own code.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	/**
	 * Used only in the InvalidRequest handler, where it fills the placeholder of the
	 * InvalidRequestXMLFormat bundle message with 0; the InvalidValueFormatException handler uses
	 * the same key without formatting.
	 */
	private static final int _INPUT = 0;
   
	/* (Non Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Only forwards to executeBusinessImpl, which does all the work including the commit.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}
	
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		// The cast assumes the request object is the DOM implementation for this service;
		// validateForCopy and validateXMLForCopy also take that concrete type.
		CenOpeCeiProGruUpdateRequestDOMImpl REQUEST = (CenOpeCeiProGruUpdateRequestDOMImpl) object.getRequest();

        // Both shared codes are read once and reused: the copy action code decides whether copy
        // validation and remapping run, and the graph calculation type marks steps whose decoded
        // value is parsed as a series id.
        String sCodAccServJavaCopiar = CenCeiShared.getCodAccServJavaCopiar();
        String sCodTipCalGraf = CenCeiShared.getCodTipCalGraf();

		Log logInstance = Log.getInstance();
        
		// Everything up to the commit must succeed. Any exception leaves through one of the catch
		// blocks, which log it and throw, so the commit is not reached.
		try {
         
			// Create the result object to be sent as response to the request.
			ICenOpeCeiProGruUpdateResult RESULT = new CenOpeCeiProGruUpdateResultDOMImpl();
         
            // Valida todos los campos obligatorios de este objeto.
            REQUEST.validateMandatoryFields();
            
            // Para la transaccion
            CenOpeRqHeaderData header = new CenOpeRqHeaderData (object.getRequest(), object.getConnection(), 
                                                                object.getBundle(), logInstance);
            
            // Compared with the copy code here and at two more points below, for step remapping
            // and condition remapping.
            String codAction = REQUEST.getCodAccServ();
         
			// El id secuencial de los elementos.
            long idSecEle = REQUEST.getIdSecuencialElementos();

            // Copy mode is checked before any write. validateForCopy rejects requests that have
            // modified or deleted protocols or no new ones, and it checks each new step and
            // condition against the target element. As a result, the delete and modify loops below
            // see empty lists in copy mode.
            if (codAction.equals(sCodAccServJavaCopiar))
            {
                validateForCopy (header, REQUEST, idSecEle);
            }

            // Obtiene el codigo de tipo de grupo.
            String codTipGru = CenCeiComunHelper.obtainCodTipoGrupo (header, idSecEle);
            
            // Borra los protocolos (y sus hijos).

			ICenOpeCeiProGruUpdateRequest.LisProBorra LisProBorra = REQUEST.getLisProBorra();

			// Deletions run before modifications and insertions; each protocol is deleted by its
			// id with the optimistic lock value the client sent.
			for (int iDel=0; iDel<LisProBorra.getProCount(); iDel++) {
				ICenOpeCeiProGruUpdateRequest.LisProBorra.Pro pro = LisProBorra.getPro(iDel);
               
                long idPro = pro.getIdPro();
                long optLock = pro.getOptimistLock();
                
                CenOpeCeiProHelper.deletePro (header, idPro, optLock);
            }      

            // Modifica los protocolos (y sus hijos).
            
            // --- Pros modificados
            ICenOpeCeiProGruUpdateRequest.LisProModi LisProModi = REQUEST.getLisProModi();
            
			// The result list is attached before the loop, so it is present, possibly empty, even
			// when no protocol is modified.
			ICenOpeCeiProGruUpdateResult.LisProModi LisModiResu = new ICenOpeCeiProGruUpdateResult.LisProModi();
			RESULT.setLisProModi(LisModiResu);
            
            for (int iMod=0; iMod<LisProModi.getProCount(); iMod++) {
				ICenOpeCeiProGruUpdateRequest.LisProModi.Pro proMod = LisProModi.getPro(iMod);

				ICenOpeCeiProGruUpdateResult.LisProModi.Pro proResu = new ICenOpeCeiProGruUpdateResult.LisProModi.Pro();
				// Each result entry is added before it is filled, so result order equals request
				// order: entry i of the result answers protocol i of the request.
				LisModiResu.addPro(proResu);
               
               // PARAMETROS = valores del protocolo
               Long idPro = null;         // Si es modificacion, el id del protocolo.
               long optLock;              // Lock optimista.
               long idProGen = 0;         // Id del generico al que pertenece.
               String flgAct;             // Flag de activado.
               String nomProGen = null;
               String desProGen = null;

               idPro = proMod.getIdPro();
               optLock = proMod.getOptimistLock();
               // When no generic id is given, the generic is resolved from name, description and
               // the group type code. In the id case nomProGen stays null and is looked up later
               // for the order validation.
               if (proMod.getIdProGen()!=null) {
                  idProGen = proMod.getIdProGen().longValue();
               } else {
                  nomProGen = proMod.getNomProGen();
                  desProGen = proMod.getDesProGen();
                  idProGen = CenOpeCeiProHelper.obtainIdProGen (header, nomProGen, desProGen, codTipGru);
               }
               // The boolean flag is turned into the stored activated or deactivated value taken
               // from CenCeiShared.
               if (proMod.getFlgAct())
                  flgAct = CenCeiShared.getValorFlagActivado();               
               else
                  flgAct = CenCeiShared.getValorFlagDesactivado();

				// The same helper serves modified and new protocols; here the client's id and lock
				// are passed. Index 0 of the returned array is read as the protocol id and index 1
				// as the new optimistic lock. idPro is reassigned so that the later step and
				// condition writes use the returned id.
				long[] stResultMod = CenOpeCeiProHelper.insertUpdatePro (header, idSecEle, idPro, optLock, idProGen, flgAct);               

                // Id y optimistlock ids
				idPro = new Long(stResultMod[0]);
                long optLockNew = stResultMod[1];
                proResu.setIdPro(idPro);
                proResu.setOptimistLock(new Long(optLockNew));


              // Borra los pasos.

				ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisPasBorra LisPasBorra = proMod.getLisPasBorra();

				// Step deletions for this protocol run before step updates and inserts, so the
				// order check further down runs after all three step operations.
				for (int iPaBorra=0; iPaBorra<LisPasBorra.getPasCount(); iPaBorra++) {
					ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisPasBorra.Pas PasBorra = LisPasBorra.getPas(iPaBorra);
               
                  long idProPas = PasBorra.getIdProPas();
                  long optLockPasBorra = PasBorra.getOptimistLock();
                
                  // Each step is removed through deleteConEstVal with its id and the lock the
                  // client sent.
                  CenOpeCeiProHelper.deleteConEstVal (header, idProPas, optLockPasBorra);
				}

              // Modifica los pasos.

				ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisPasModi LisPasModi = proMod.getLisPasModi();
            
				ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisPasModi LisPasModiResu = new ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisPasModi();
				proResu.setLisPasModi(LisPasModiResu);
            
					// Updated steps pass the client's step id and lock along with order,
					// calculation type, decoded value, parameter type and parameter; unlike the
					// insertion path, no copy remapping is applied here.
					for (int iPaMod=0; iPaMod<LisPasModi.getPasCount();iPaMod++) {
					ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisPasModi.Pas PasMod = LisPasModi.getPas(iPaMod);

					ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisPasModi.Pas PasResu = new ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisPasModi.Pas();
					LisPasModiResu.addPas(PasResu);

                  // PARAMETROS = valores del protocolo paso
                  Long idProPas = null;         // id del protocolo-paso (el “old” si es modificacion).
                  long optLockPasMod = 0;        // optimistlock.
                  long ordCalProPas = 0;         // Orden.
                  String codTipCal = null;       // Tipo de calculo.
                  String valDecod = null;        // Valor decodificado.
                  Long idParTip = null;          // Id del tipo de parametro.
                  Long idPar = null;             // Id del parametro.

                  idProPas = PasMod.getIdProPas();
                  optLockPasMod = PasMod.getOptimistLock();
                  ordCalProPas = PasMod.getOrdCalProPas();
                  codTipCal = PasMod.getCodTipCal();
                  valDecod = PasMod.getValDecod();
                  idParTip = PasMod.getIdParTip(); 
                  idPar = PasMod.getIdPar();

				  long[] stResultPasMod = CenOpeCeiProHelper.insertUpdateProPas (header, idPro, idProPas, optLockPasMod, ordCalProPas, 
                                                                                 codTipCal, valDecod, idParTip, idPar);               

                  // Ids y optimistlock ids
 				  idProPas = new Long(stResultPasMod[0]);
                  long optLockPasModNew = stResultPasMod[1];
                  
                  PasResu.setIdProPas(idProPas);
                  PasResu.setOptimistLock(new Long(optLockPasModNew));
                  
            }

              // Inserta los pasos nuevos.
			  ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisPasNue LisPasNue = proMod.getLisPasNue();
            
			  ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisPasNue LisPasNueResu = new ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisPasNue();
			  proResu.setLisPasNue(LisPasNueResu);
            
					// New steps of an existing protocol pass a null step id and lock 0 to the same
					// insertUpdateProPas helper used for updates.
					for (int iPaNew=0; iPaNew<LisPasNue.getPasCount(); iPaNew++) {
					ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisPasNue.Pas PasNue = LisPasNue.getPas(iPaNew);

					ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisPasNue.Pas PasNueResu = new ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisPasNue.Pas();
					LisPasNueResu.addPas(PasNueResu);

                  // PARAMETROS = valores del protocolo paso
                  Long idProPas = null;          // id del protocolo-paso (el “old” si es modificacion). Al ser nuevo no se usa.
                  long optLockAux = 0;           // optimistlock.
                  long ordCalProPasNue = 0;      // Orden.
                  String codTipCalNue = null;    // Tipo de calculo.
                  String valDecodNue = null;     // Valor decodificado.
                  Long idParTipNue = null;       // Id del tipo de parametro.
                  Long idParNue = null;          // Id del parametro.
                  ordCalProPasNue = PasNue.getOrdCalProPas();
                  codTipCalNue = PasNue.getCodTipCal();
                  valDecodNue = PasNue.getValDecod();
                  idParTipNue = PasNue.getIdParTip(); 
                  idParNue = PasNue.getIdPar();

                  long[] paResultPasNew = CenOpeCeiProHelper.insertUpdateProPas (header, idPro, 
                                                                                 idProPas, optLockAux, ordCalProPasNue, codTipCalNue, 
                                                                                 valDecodNue, idParTipNue, idParNue);

                  // Ids y optimistlock ids
				  idProPas = new Long(paResultPasNew[0]);
                  long optLockPasNew = paResultPasNew[1];
                  
                  PasNueResu.setIdProPas(idProPas);
                  PasNueResu.setOptimistLock(new Long(optLockPasNew));
                  
				}

                // Verifica si los ordenes son correctos (todos los pasos).
                Vector vOrdCalProPas = new Vector ();
                // The orders are fetched through obtainProPass after every step deletion, update
                // and insert for this protocol, so the validation covers untouched and changed
                // steps alike. The empty Vector created on the previous line is replaced at once.
                vOrdCalProPas = CenOpeCeiProHelper.obtainProPass (header, idPro);
                
                // nomProGen is null only when the request gave a generic id; in that case the name
                // is looked up by that id before validateOrdCalProPas runs.
                if (nomProGen==null)
                    nomProGen = CenOpeCeiProHelper.obtainNomProGen (header, idProGen);                    
                CenOpeCeiProHelper.validateOrdCalProPas (header, vOrdCalProPas, nomProGen);
               
              // Borra las condiciones.

				ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisCondBorra LisCondBorra = proMod.getLisCondBorra();

				// Condition deletions come after the step checks. This path only deletes and
				// inserts conditions; the request has no list of conditions to update.
				for (int iConDel=0; iConDel<LisCondBorra.getCondCount(); iConDel++) {
					ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisCondBorra.Cond CondBorra = LisCondBorra.getCond(iConDel);
               
                  long idProCon = CondBorra.getIdProCond();
                  long optLockCondDel = CondBorra.getOptimistLock();
                
                  CenOpeCeiProHelper.deleteCond (header, idProCon, optLockCondDel);
				}

              // Inserta las condiciones nuevas.
			  ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisCondNue LisCondNue = proMod.getLisCondNue();
            
			  ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisCondNue LisCondResu = new ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisCondNue();
			  proResu.setLisCondNue(LisCondResu);
            
					for (int iCondNew=0; iCondNew<LisCondNue.getCondCount(); iCondNew++) {
					ICenOpeCeiProGruUpdateRequest.LisProModi.Pro.LisCondNue.Cond CondNue = LisCondNue.getCond(iCondNew);

					ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisCondNue.Cond CondNueResu = new ICenOpeCeiProGruUpdateResult.LisProModi.Pro.LisCondNue.Cond();
					LisCondResu.addCond(CondNueResu);

//                  PARAMETROS
                    Long idProCon = null;         // id de la condicion.
                    long optLockAux = 0;           // lock optimista (p.e. 0).
                    long idProTipCon = 0;          // id del tipo de condicion.
                    long idPar = 0;                // Id del param (si tiene).

                    idProTipCon = CondNue.getIdProTipConAdq();
                    idPar = CondNue.getIdPar();

					// New conditions pass a null id and lock 0 together with the acquisition
					// condition type and parameter. The returned array gives the new id at index 0
					// and the lock at index 1. No copy remapping happens on this path.
					long[] stResultCondNew = CenOpeCeiProHelper.insertUpdateProCon (header, idProCon, idPro, 
                                                                                    idProTipCon, idPar, optLockAux);
                                                                     
                    // Id y op. lock
					idProCon = new Long(stResultCondNew[0]);
	                long optLockCondNew = stResultCondNew[1];
                  
				    CondNueResu.setIdProCond(idProCon);
    		  		CondNueResu.setOptimistLock(new Long(optLockCondNew));
                  
				}
            }
       
       
        // Inserta los protocolos.
		ICenOpeCeiProGruUpdateRequest.LisProNue LisProNue = REQUEST.getLisProNue();
        
		// Protocol insertion runs last, after all deletions and modifications, and it is the only
		// path that copy mode feeds.
		ICenOpeCeiProGruUpdateResult.LisProNue LisNueResu = new ICenOpeCeiProGruUpdateResult.LisProNue();
		RESULT.setLisProNue(LisNueResu);
        
			for (int iNew=0; iNew<LisProNue.getProCount(); iNew++) {
			ICenOpeCeiProGruUpdateRequest.LisProNue.Pro proNew = LisProNue.getPro(iNew);

			ICenOpeCeiProGruUpdateResult.LisProNue.Pro proResu = new ICenOpeCeiProGruUpdateResult.LisProNue.Pro();
			LisNueResu.addPro(proResu);

            // PARAMETROS = valores del protocolo
            Long idPro = null;         // Si es modificacion, el id del protocolo.
            long optLock = 0;          // Lock optimista.
            long idProGen = 0;         // Id del generico al que pertenece.
            String flgAct;             // Flag de activado.
            String nomProGen=null;

            // Same generic resolution as for modified protocols: an explicit id wins, otherwise
            // name and description with the group type code. The description stays local because
            // nothing afterwards needs it.
            if (proNew.getIdProGen()!=null) {
                idProGen = proNew.getIdProGen().longValue();
            } else {
                nomProGen = proNew.getNomProGen();
                String desProGen = proNew.getDesProGen();
                idProGen = CenOpeCeiProHelper.obtainIdProGen (header, nomProGen, desProGen, codTipGru);
            }
            
            if (proNew.getFlgAct())
                flgAct = CenCeiShared.getValorFlagActivado();               
            else
                flgAct = CenCeiShared.getValorFlagDesactivado();

            // For a new protocol idPro is null and optLock 0. The returned id then becomes the
            // parent of every step and condition inserted below.
            long[] stResultNew = CenOpeCeiProHelper.insertUpdatePro (header, idSecEle, idPro, optLock, idProGen, flgAct);               

            // Id y optimistlock ids
			idPro = new Long(stResultNew[0]);
            long optLockNew = stResultNew[1];
            
            proResu.setIdPro(idPro);
            proResu.setOptimistLock(new Long(optLockNew));               


           // Inserta los pasos del protocolo.

			ICenOpeCeiProGruUpdateRequest.LisProNue.Pro.LisPasNue LisPasNue = proNew.getLisPasNue();
         
			ICenOpeCeiProGruUpdateResult.LisProNue.Pro.LisPasNue LisPasNueResu = new ICenOpeCeiProGruUpdateResult.LisProNue.Pro.LisPasNue();
			proResu.setLisPasNue(LisPasNueResu);

            // Unlike the modify path, orders are collected from the request as each step is
            // processed rather than fetched back, because all steps of a new protocol come from
            // this request.
            Vector vOrdCalProPas = new Vector ();

				for (int iPasNew=0; iPasNew<LisPasNue.getPasCount(); iPasNew++) {
			    ICenOpeCeiProGruUpdateRequest.LisProNue.Pro.LisPasNue.Pas PasNue = LisPasNue.getPas(iPasNew);

				ICenOpeCeiProGruUpdateResult.LisProNue.Pro.LisPasNue.Pas PasNueResu = new ICenOpeCeiProGruUpdateResult.LisProNue.Pro.LisPasNue.Pas();
				LisPasNueResu.addPas(PasNueResu);

                // PARAMETROS = valores del protocolo paso
                Long idProPas = null;          // id del protocolo-paso (el “old” si es modificacion). Al ser nuevo no se usa.
                long optLockAux = 0;           // optimistlock.
                long ordCalProPasNue = 0;      // Orden.
                String codTipCalNue = null;    // Tipo de calculo.
                String valDecodNue = null;     // Valor decodificado.
                Long idParTipNue = null;       // Id del tipo de parametro.
                Long idParNue = null;          // Id del parametro.
                ordCalProPasNue = PasNue.getOrdCalProPas();
                vOrdCalProPas.addElement(new Long(ordCalProPasNue));
                codTipCalNue = PasNue.getCodTipCal();
                valDecodNue = PasNue.getValDecod();
                idParTipNue = PasNue.getIdParTip(); 
                idParNue = PasNue.getIdPar();
                  
                // In copy mode, step values refer to the source and are remapped to the target
                // element idSecEle before insertion.
                if (codAction.equals(sCodAccServJavaCopiar))
                {
                    // For graph steps the decoded value is parsed as a series id and that series
                    // is read. The target element is then searched for a series with the same
                    // generic series id; for example, a source series of generic 7 is replaced by
                    // the target's series of generic 7. If none is found, a warning is thrown
                    // carrying the element's functional code and the generic series name.
                    if (codTipCalNue.equals(sCodTipCalGraf))
                    {
                        CenopeCeiSer pSer = CenopeCeiSer.read (header.getConn(), new Long(valDecodNue));
                        Vector vSer = CenopeCeiSer.search (header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + idSecEle
                                                                             + " AND ID_SER_GEN = " + pSer.getIdSerGen(),
                                                                             null);
                        if (vSer==null || vSer.size()==0)
                        {
                            CenopeCeiSerGen pSerGen = CenopeCeiSerGen.read (header.getConn(), pSer.getIdSerGen());
                            CenbdeElementos pElementos = CenbdeElementos.read (header.getConn(), idSecEle);
                            Object[] ERROR_PARAMS = new Object[]{pElementos.getCodFuncional(), pSerGen.getNomSerGen()};
                            throw CenCeiComunHelper.getCeiExceptionWarning (header.getErrBundle(), 
                                                                            "CeiNotCopyGraphNotSerie", 
                                                                            ERROR_PARAMS);
                        }
                        
                        // If several series match, the first one returned is used, and its id
                        // replaces the decoded value as a string.
                        pSer = (CenopeCeiSer) vSer.get(0);
                        valDecodNue = String.valueOf(pSer.getIdSer());
                    }
                    // The parameter is remapped only when both its type and its id are present;
                    // otherwise the step keeps the values sent by the client.
                    if (idParTipNue!=null && idParNue!=null)
                        idParNue = new Long (CenOpeCeiSerHelper.obtainIdParInCopy (header, idSecEle, 
                                                                                idParNue.longValue(),
                                                                                idParTipNue.longValue()));
                }
                
                long[] stResultPasNew = CenOpeCeiProHelper.insertUpdateProPas (header, idPro, idProPas, optLockAux, ordCalProPasNue, 
                                                                                codTipCalNue, valDecodNue, idParTipNue, idParNue);               
              // Ids y optimistlock ids
				idProPas = new Long(stResultPasNew[0]);
                long optLockPasNew = stResultPasNew[1];
                
                PasNueResu.setIdProPas(idProPas);
                PasNueResu.setOptimistLock(new Long(optLockPasNew));
                
            }
            // Same name lookup as on the modify path, then the request-collected orders are
            // validated. The steps are already written at this point; if validation throws, the
            // commit below is not reached.
            if (nomProGen==null)
                nomProGen = CenOpeCeiProHelper.obtainNomProGen (header, idProGen);                    
            CenOpeCeiProHelper.validateOrdCalProPas (header, vOrdCalProPas, nomProGen);


           // Inserta las condiciones nuevas.
			  ICenOpeCeiProGruUpdateRequest.LisProNue.Pro.LisCondNue LisCondNue = proNew.getLisCondNue();
            
			  ICenOpeCeiProGruUpdateResult.LisProNue.Pro.LisCondNue LisCondNueResu = new ICenOpeCeiProGruUpdateResult.LisProNue.Pro.LisCondNue();
			  proResu.setLisCondNue(LisCondNueResu);
            
					for (int iCondNew=0; iCondNew<LisCondNue.getCondCount(); iCondNew++) {
					ICenOpeCeiProGruUpdateRequest.LisProNue.Pro.LisCondNue.Cond CondNue = LisCondNue.getCond(iCondNew);

					ICenOpeCeiProGruUpdateResult.LisProNue.Pro.LisCondNue.Cond CondNueResu = new ICenOpeCeiProGruUpdateResult.LisProNue.Pro.LisCondNue.Cond();
					LisCondNueResu.addCond(CondNueResu);

//                  PARAMETROS
                    Long idProCon = null;      // id de la condicion.
                    long optLockAux = 0;       // lock optimista (p.e. 0).
                    long idProTipCon = 0;      // id del tipo de condicion.
                    long idPar = 0;            // Id del param (si tiene).
                    
                    idProTipCon = CondNue.getIdProTipConAdq();
                    idPar = CondNue.getIdPar();
                    
                    // Si es la copia hay que recuperar el ID relativo al elemento.
                    CenopeCeiProTipConAdq pProTipConAdq = CenopeCeiProTipConAdq.read (header.getConn(), idProTipCon);
                    if (codAction.equals(sCodAccServJavaCopiar) && pProTipConAdq!=null)
                    {
                        idPar = CenOpeCeiSerHelper.obtainIdParInCopy (header, idSecEle, idPar,
                                                                      pProTipConAdq.getCodEleCla()); 
                    }
                    // Inserted with a null id and lock 0, as on the modify path; indexes 0 and 1
                    // of the result are the id and the lock.
                    long[] stResultCondNew = CenOpeCeiProHelper.insertUpdateProCon (header, idProCon, idPro, 
                                                                                    idProTipCon, idPar, optLockAux);
                                                                     
                    // Id y op. lock
					idProCon = new Long(stResultCondNew[0]);
	                long optLockCondNew = stResultCondNew[1];
                  
				    CondNueResu.setIdProCond(idProCon);
	                CondNueResu.setOptimistLock(new Long(optLockCondNew));
                  
				}

            }   
       
         // Stores the result and commits the transaction.
            object.setBusinessObject(RESULT);
			// Reached only after every deletion, update, insertion and order validation above
			// completed without throwing.
			object.commit();
		} catch (SQLException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");			
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
				                                                     KEY, MESSAGE);
		} catch (InvalidRequest e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String Key = "InvalidRequestXMLFormat";
			// Only this handler formats its message, filling the placeholder with _INPUT, which is
			// 0.
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, Key, MESSAGE);
		} catch (InvalidResult e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
			                                                         KEY, MESSAGE);
		} catch (MissingMandatoryFieldException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
			                                                         KEY, MESSAGE);
		} catch (InvalidValueFormatException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
			                                                         KEY, MESSAGE);
		} catch (CenBusinessRuleException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		}
	}
	
	/**
	 * Checks copy preconditions before any write: the request shape first, then the element
	 * through validateProBeforeCopy, then each new step and condition.
	 */
	protected void validateForCopy (CenOpeRqHeaderData header, CenOpeCeiProGruUpdateRequestDOMImpl REQUEST, long idSecEle) 
        throws CenBusinessRuleException, InvalidRequest
	{
	    validateXMLForCopy (header, REQUEST);
	    
        CenOpeCeiProHelper.validateProBeforeCopy (header, idSecEle);
     
        ICenOpeCeiProGruUpdateRequest.LisProNue LisProNue = REQUEST.getLisProNue();
        for (int iNew=0; iNew<LisProNue.getProCount(); iNew++)
        {
            ICenOpeCeiProGruUpdateRequest.LisProNue.Pro proNew = LisProNue.getPro(iNew);

            ICenOpeCeiProGruUpdateRequest.LisProNue.Pro.LisPasNue LisPasNue = proNew.getLisPasNue();

            for (int iPasNew=0; iPasNew<LisPasNue.getPasCount(); iPasNew++)
            {
                ICenOpeCeiProGruUpdateRequest.LisProNue.Pro.LisPasNue.Pas PasNue = LisPasNue.getPas(iPasNew);
                
                String codTipCal = PasNue.getCodTipCal();
                String valDecod = PasNue.getValDecod();
                Long idParTip = PasNue.getIdParTip();
                Long idPar = PasNue.getIdPar();
                
                // Graph steps have their decoded series checked against the target element. Every
                // step whose calculation type is not the condition type also has its parameter
                // type and id checked, so a graph step gets both checks.
                if (codTipCal.equals(CenCeiShared.getCodTipCalGraf()))
                {
                  CenOpeCeiProHelper.validateSerBeforeCopy (header, idSecEle, valDecod);
                }
                
                if (!codTipCal.equals(CenCeiShared.getCodTipCalCond()))
                  CenOpeCeiProHelper.validateParBeforeCopy (header, idSecEle, idParTip, idPar);
            }

            ICenOpeCeiProGruUpdateRequest.LisProNue.Pro.LisCondNue LisCondNue = proNew.getLisCondNue();
            
            for (int iCondNew=0; iCondNew<LisCondNue.getCondCount(); iCondNew++)
            {
                ICenOpeCeiProGruUpdateRequest.LisProNue.Pro.LisCondNue.Cond CondNue = LisCondNue.getCond(iCondNew);
                
                Long idProTipConAdq = CondNue.getIdProTipConAdq();
                Long idPar = CondNue.getIdPar();
                
                // Each new condition is checked with its acquisition type and parameter, the same
                // values that executeBusinessImpl later remaps.
                CenOpeCeiProHelper.validateConBeforeCopy (header, idSecEle, idProTipConAdq, idPar);
            }           
        }
	}	

	
	/**
	 * Returns whatever executeBusinessImpl stored; the cast assumes that object is a Result.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result) object.getBusinessObject();
		return result;
	}

    /**
     * Valida la estructura del XML de entrada (que se corresponda con una copia).
     */
    private static boolean validateXMLForCopy(CenOpeRqHeaderData header, CenOpeCeiProGruUpdateRequestDOMImpl rq)
		                                throws InvalidRequest, CenBusinessRuleException 
    {
        // A copy request must contain only new protocols: any modified or deleted protocol, or
        // zero new ones, makes it invalid. For example, 2 new and 0 modified passes, while 2 new
        // and 1 deleted fails.
        boolean bValid = true;
        
        if (rq.getLisProModi().getProCount()>0)
            bValid = false;
        if (rq.getLisProBorra().getProCount()>0)
            bValid = false;
            
        if (rq.getLisProNue().getProCount()<=0)
            bValid = false;
            
        // An invalid shape throws a warning keyed InvalidRequestXMLFormat with no parameters, so
        // the method only ever returns true, and validateForCopy ignores the returned value.
        if (!bValid)
		{
			String KEY = "InvalidRequestXMLFormat";
			throw CenCeiComunHelper.getCeiExceptionWarning (header.getErrBundle(), KEY, null);        
		}
        
        return bValid;
    }        
	
}
