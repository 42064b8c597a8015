/*
 * Applies a batch of changes to the input parameters of one element, identified by idSecEle, using
 * the connection held in the ExecuteObject. It runs in a fixed order: listed parameters are
 * deleted, then modified parameters are updated together with their conditions and condition
 * values, and finally new parameters are inserted with their new conditions and values. The commit
 * happens only after all of these steps finish. Each level of the request tree is mirrored into a
 * result tree that returns the id and new optimistic-lock value the helpers give back for every
 * saved row. A single CenOpeRqHeaderData and a list of Asseto condition-type ids, loaded once, are
 * shared by every helper call. In copy mode only new parameters are allowed, and their condition
 * references and decoded values are remapped before saving.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParInpHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParInpGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParInpGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpGruUpdateResult;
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

import java.sql.Timestamp;
import java.util.Vector;

/**
 * Service object driven through ExecuteObject: executeBusiness does all the work and stores the
 * result in the object, and getResult later hands that stored result back to the caller.
 */
public class CenOpeCeiParInpGruUpdate extends CenOpeStandardService {
	
	/**
	 * Error code given to every CenBusinessRuleException built in the catch blocks of
	 * executeBusinessImpl; exceptions that already arrive as CenBusinessRuleException are rethrown
	 * unchanged and keep their own code.
	 */
	private static final int     _ERROR_BUSINESS_CODE  = -100;
    /**
     * Passed as the only format argument of the InvalidRequestXMLFormat message when an
     * InvalidRequest is caught; the other catch branches use the bundle text without formatting.
     */
    private static final int     _INPUT                = 0;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}	
	
	/**
	 * Public hook that only delegates, so all validation, database work and exception mapping
	 * happen in executeBusinessImpl.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
	    this.executeBusinessImpl(object);
	}
	
	/**
	 * Any exception leaves this method before object.commit() is reached, so this method commits
	 * nothing when any phase fails.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		// The cast requires the request inside object to be this DOM implementation; any other
		// type fails with ClassCastException here, outside the try block, so that failure skips
		// the logging and mapping below.
		CenOpeCeiParInpGruUpdateRequestDOMImpl REQUEST = (CenOpeCeiParInpGruUpdateRequestDOMImpl) object.getRequest();
		Log logInstance = Log.getInstance();
        try {
   
            // Result tree filled alongside the request tree; it is stored in object only on the
            // success path.
            ICenOpeCeiParInpGruUpdateResult RESULT = new CenOpeCeiParInpGruUpdateResultDOMImpl();

            // Runs before any database call, so a request missing mandatory data fails with
            // MissingMandatoryFieldException, mapped below, without touching any table.
            REQUEST.validateMandatoryFields();

            
            // database operations starts here
        
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(object
                    .getRequest(), object.getConnection(), object.getBundle(),
                    logInstance);

            // codAction switches on copy mode here and again in the new-parameter phase; equals is
            // called on it, so the request must carry an action code. idSecEle is the element
            // whose inputs are changed and is passed to every insert and copy lookup.
            String codAction = REQUEST.getCodAccServ();
            long idSecEle = REQUEST.getIdSecuencialElementos();
            /*
            Si la accion es Copiar
            - Valida el request
            - Valida que se pueda copiar en el element Input
            */
            
            if (codAction.equals(CenCeiShared.getCodAccServJavaCopiar())) {
                // In copy mode the request may carry only new parameters: validateXMLForCopy
                // throws when the modify or delete list is non-empty, so in copy mode the delete
                // and modify loops below run zero times.
                validateXMLForCopy(header, REQUEST);
                // Second copy check, made by the helper for this element after the request shape
                // has been accepted and before any row is written.
                CenOpeCeiParInpHelper.validateInputBeforeCopy(header, idSecEle);
            }
            
            // data for insert or update config entities
            String codTipGru = CenCeiComunHelper.obtainCodTipoGrupo(header, idSecEle);
            // Input element class code; together with codTipGru it resolves idParGen whenever a
            // modified or new parameter gives a code and description instead of an id.
            String codParCla = CenCeiShared.getCodEleClaInput();
            
            /* 
             * Borrado de parametros
             */
            ICenOpeCeiParInpGruUpdateRequest.LisParBorra lisParBorra =
                REQUEST.getLisParBorra();
                
            // Deletions run before any insert or update. Each parameter is deleted only when
            // validateBeforeDelete returns true; on false it is skipped without error and nothing
            // about it appears in the result.
            for (int iDel=0; iDel<lisParBorra.getParCount(); iDel++) {
                ICenOpeCeiParInpGruUpdateRequest.LisParBorra.Par par =
                    lisParBorra.getPar(iDel);
                
                long idParInp = par.getIdParInp();
                long optLock = par.getOptimistLock();
                // The delete receives the optimistic-lock value taken from the request entry, not
                // one read here.
                if (CenOpeCeiParInpHelper.validateBeforeDelete(header, idParInp, idSecEle)) {
                    CenOpeCeiParInpHelper.deleteParInp(header, idParInp, optLock);
                }
                
                //TODO LOG para guardar los parametros Input eliminados
            }
            
            /*
             * Parametros que se modifican
             */
            ICenOpeCeiParInpGruUpdateRequest.LisParModi parModiList =
                REQUEST.getLisParModi();
            // The result list is attached to RESULT before the loop, so an empty modify list still
            // yields an empty LisParModi in the response.
            ICenOpeCeiParInpGruUpdateResult.LisParModi listParModiResult =
                new ICenOpeCeiParInpGruUpdateResult.LisParModi();

            // Lista de los Id de los tipos de condicion de asseto
            // Se usa en multiples validaciones que se hacen posteriormente
            Vector vTipConAdqAssetto =
                CenOpeCeiParInpHelper.getTipConAdq(header, CenCeiShared.getCodEleClaAsseto());                
                
            // vTipConAdqAssetto is only read after this point. Tests use contains(new Long(...)),
            // which relies on equals, so they match only when the helper returns Long elements. A
            // match triggers the Asseto checks on condition values and sets the flag passed to
            // deleteParInpConVal.
            RESULT.setLisParModi(listParModiResult);
            // Each modified parameter is saved first. Its conditions are then handled in three
            // sub-phases: deletions, modifications with their values, and new conditions.
            // validateParInpCon closes the parameter once all three are done.
            for (int iMod=0; iMod<parModiList.getParCount(); iMod++) {
                ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par parModi =
                    parModiList.getPar(iMod);
                
                ICenOpeCeiParInpGruUpdateResult.LisParModi.Par parModiResult =
                    new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par();
                // The result entry is added before it is filled; the setters below write into this
                // same object.
                listParModiResult.addPar(parModiResult);
                
                // Boxed so that values the request leaves out can be passed to the helper as null.
                Long idParInp     = null;
                Long codUnidad    = null;
                Long idParLoc     = null;
                Long codForMedDia = null;
                Long codMedDia    = null;
                
                idParInp = parModi.getIdParInp();
                // Unlike the new-parameter phase, the request's id and lock are handed to
                // insertUpdateParInp, so the helper gets the identity of an existing row.
                long optLock = parModi.getOptimistLock();
                long idParGen;
                // When idParGen is absent, the general parameter is resolved from its code and
                // description. For example, idParGen null and codParGen given leads to
                // obtainIdParGen(header, codParGen, desParGen, codParCla, codTipGru) supplying the
                // id.
                if (parModi.getIdParGen() != null) {
                    idParGen = parModi.getIdParGen().longValue();
                } else {
                    // get IdParGen with codParGen
                    String codParGen = parModi.getCodParGen();
                    String desParGen = parModi.getDesParGen();
                    idParGen =
                        CenCeiComunHelper.obtainIdParGen(
                                header, 
                                codParGen, 
                                desParGen, 
                                codParCla, 
                                codTipGru);
                }

                // The optional fields are boxed Longs passed through as they come, possibly null;
                // the helper decides how to store them.
                long idParTipMas = parModi.getIdParTipMas();
                codUnidad = parModi.getCodUnidad();
                idParLoc = parModi.getIdParLoc();
                codForMedDia = parModi.getCodForMedDia();
                codMedDia  = parModi.getCodMedDia();
                // end of parInput fields

                long[] stResultMod =
                    CenOpeCeiParInpHelper.insertUpdateParInp(
                        header,
                        idSecEle,
                        idParInp,
                        optLock,
                        idParGen,
                        idParTipMas,
                        codUnidad,
                        idParLoc,
                        codForMedDia,
                        codMedDia);
                
                // The helper returns {id, newLock}. The id replaces the request value so that
                // conditions below link to the saved row, and both values go back to the caller in
                // the result.
                idParInp = new Long(stResultMod[0]);
                long optLockNew = stResultMod[1];
                
                parModiResult.setIdParInp(idParInp);
                parModiResult.setOptimistLock(new Long(optLockNew));                
                /*
                 * Fase de borrado de condiciones de Input
                 */
                ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondBorra
                    listCondBorra = parModi.getLisCondBorra();
                // Condition deletions for this parameter come before condition modifications and
                // new conditions. The Asseto type list is passed along for the helper's own
                // checks.
                for (int iCondBorra=0; iCondBorra < listCondBorra.getCondCount(); 
                     iCondBorra++) {
                    ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondBorra.Cond
                        condBorra = listCondBorra.getCond(iCondBorra);
                    
                    long idParInpConBorra = condBorra.getIdParInpCon();
                    long optLockBorra = condBorra.getOptimistLock();
                    CenOpeCeiParInpHelper.deleteParInpCon(header, 
                                                         idParInpConBorra, 
                                                         optLockBorra,
                                                         vTipConAdqAssetto);
                } // iterate cond to delete
                
                /*
                 * Fase de modificacion de condiciones de Input
                 */
                ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondModi
                    listCondModi = parModi.getLisCondModi();
                
                ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi
                    lisCondModiResult = 
                        new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi();
                // Attached even when the request has no modified conditions, so the response
                // always carries this sub-list.
                parModiResult.setLisCondModi(lisCondModiResult);
                
                // Modified conditions are walked from last to first, and result entries are added
                // in that same walk order. For example, request conditions A, B, C are saved and
                // reported as C, B, A.
                for (int iCondModi=listCondModi.getCondCount()-1; iCondModi>=0; 
                    iCondModi--) {
                    ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondModi.Cond
                        condModi = listCondModi.getCond(iCondModi);
                    
                    ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond
                        condModiResult =
                            new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond();
                    lisCondModiResult.addCond(condModiResult);
                    
                    Long idParInpCond = null;
                    Long idPar        = null;
                    // idParInpCond is passed to the helper as the request gives it. It is replaced
                    // by the returned id before any value is saved, so values always link to the
                    // id from insertUpdateParInpCon.
                    idParInpCond = condModi.getIdParInpCon();
                    long optLockCond = condModi.getOptimistLock();
                    long ordParInpCon = condModi.getOrdParInpCon();
                    // This type id decides below whether the condition is an Asseto one; idPar
                    // keeps its null default when the request leaves it out.
                    long idParInpTipConAdq = condModi.getIdParInpTipConAdq();
                    if (condModi.getIdPar() != null) {
                        idPar = condModi.getIdPar();
                    }
                    String codOpe = condModi.getCodOpe();
                    long[] resultCondModi =
                        CenOpeCeiParInpHelper.insertUpdateParInpCon(
                            header,
                            idParInpCond,
                            idParInp,
                            optLockCond,
                            ordParInpCon,
                            idParInpTipConAdq,
                            idPar,
                            codOpe);
                        
                    // Same {id, newLock} contract as for parameters; the result carries the new
                    // lock back so the caller can send it on its next update.
                    idParInpCond = new Long(resultCondModi[0]);
                    long optLockCondNew = resultCondModi[1];
                    
                    condModiResult.setIdParInpCon(idParInpCond);
                    condModiResult.setOptimistLock(new Long(optLockCondNew));

                    // lo primero que se hace es borrar los val
                    ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondModi.Cond.LisValBorra
                        lisValBorra = condModi.getLisValBorra();
                    // Value deletions come before value updates and inserts for this condition.
                    // The last argument is true only when this condition's type is in the Asseto
                    // list.
                    for (int iValBorra=0; iValBorra<lisValBorra.getValCount(); iValBorra++) {
                        ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondModi.Cond.LisValBorra.Val
                            valBorra = lisValBorra.getVal(iValBorra);
                        
                        long idParInpCondVal = valBorra.getIdParInpCondVal();
                        long optLockValBorra = valBorra.getOptimistLock();
                        // antes de borrar el valor de condicion validar algunas cosas
                        CenOpeCeiParInpHelper.deleteParInpConVal(header, idParInpCondVal, optLockValBorra,
                        										  idParInp, vTipConAdqAssetto.contains(new Long(idParInpTipConAdq)));
                    }
                                    
                    ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondModi.Cond.LisValModi
                        lisValModi = condModi.getLisValModi();
                    ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValModi
                        lisValModiResult =
                            new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValModi();
                    // Result sub-list attached before the loop, so it is present even when empty.
                    condModiResult.setLisValModi(lisValModiResult);

                    // Reverse walk as with conditions, so the result values come out in reverse
                    // request order.
                    for (int iValModi=lisValModi.getValCount()-1; iValModi>=0; iValModi--) {
                        // la lista se recorre de atras para adelante
                        ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondModi.Cond.LisValModi.Val
                            valModi = lisValModi.getVal(iValModi);
                        
                        ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValModi.Val
                            valModiResult =
                                new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValModi.Val();
                        lisValModiResult.addVal(valModiResult);
                        
                        Long idParInpConVal = null;
                        idParInpConVal = valModi.getIdParInpCondVal();
                        long optLockVal = valModi.getOptimistLock();
                        long ordParInpConVal = valModi.getOrdParInpConVal();
                        String valDecod = valModi.getValDecod();
    
                        /*
                         * Validaciones par el caso de que la condicion sea por Asseto
                         */ 
                        if (vTipConAdqAssetto.contains(new Long(idParInpTipConAdq))) {
                        	Long lIdSecDispOld = 
                        		Long.valueOf(CenOpeCeiParInpHelper.getInpConValDecod(header, 
                        					 idParInpConVal.longValue()));
                        	Long lIdSecDispNew = Long.valueOf(valDecod);
                        	if (!lIdSecDispOld.equals(lIdSecDispNew)) {                        		
                        		Vector vIdSecDisp = new Vector();
                        		vIdSecDisp.add(lIdSecDispOld);
                        		vIdSecDisp.add(lIdSecDispNew);
                        		CenOpeCeiParInpHelper.validateAssettoConditionBeforeUpdate(header, 
                        			idParInp, vIdSecDisp);
                        	}
                        }
                        
                        // The lock sent is the one from the request entry, and the returned pair
                        // replaces the id and lock reported for this value.
                        long[] resultValModi =
                            CenOpeCeiParInpHelper.insertUpdateParInpConVal(
                                header,
                                idParInpConVal,
                                idParInpCond,
                                optLockVal,
                                ordParInpConVal,
                                valDecod);
                    
                        idParInpConVal = new Long(resultValModi[0]);
                        long optLockValNew = resultValModi[1];
                    
                        valModiResult.setIdParInpCondVal(idParInpConVal);
                        valModiResult.setOptimistLock(new Long(optLockValNew));
                    } // end of values to modify    
                     
                    // nuevos valores de la condicion si hubiera
                    ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondModi.Cond.LisValNue
                        lisValNue = condModi.getLisValNue();
                    ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValNue
                        lisValNueResult = 
                            new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValNue();
                    // Attached before the loop so the response holds this list even with no new
                    // values.
                    condModiResult.setLisValNue(lisValNueResult);

                    // New values of a modified condition are handled after its deletes and
                    // updates. A null id and lock 0 go to the same insertUpdate helper that the
                    // updates use.
                    for (int iValNue=0; iValNue<lisValNue.getValCount(); iValNue++) {
                        ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondModi.Cond.LisValNue.Val
                            valNue = lisValNue.getVal(iValNue);
                            
                        ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValNue.Val
                            valNueResult =
                                new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondModi.Cond.LisValNue.Val();
                        lisValNueResult.addVal(valNueResult);
                            
                        Long idParInpConVal = null;
                        long optLockVal = 0;
                        long ordParInpConVal = valNue.getOrdParInpConVal();
                        String valDecod = valNue.getValDecod();
                        
                        /*
                         * Validaciones par el caso de que la condicion sea por Asseto
                         */ 
                        if (vTipConAdqAssetto.contains(new Long(idParInpTipConAdq))) {
	                    	// For Asseto types only the new value is checked, so the vector holds
	                    	// one element. For example, valDecod 15 gives [15]. valDecod must
	                    	// parse as a long.
	                    	Long lIdSecDispNew = Long.valueOf(valDecod);
	                    	Vector vIdSecDisp = new Vector();
	                    	vIdSecDisp.add(lIdSecDispNew);
	                    	CenOpeCeiParInpHelper.validateAssettoConditionBeforeUpdate(header, 
	                    		idParInp, vIdSecDisp);
                        }                            
                            
                        long[] resultValNue =
                            CenOpeCeiParInpHelper.insertUpdateParInpConVal(
                                header,
                                idParInpConVal,
                                idParInpCond,
                                optLockVal,
                                ordParInpConVal,
                                valDecod);
                    
                        idParInpConVal = new Long(resultValNue[0]);
                        long optLockValNew = resultValNue[1];
                    
                        valNueResult.setIdParInpCondVal(idParInpConVal);
                        valNueResult.setOptimistLock(new Long(optLockValNew));
                    } // end of new values    

                    // Runs after every delete, update and insert of this condition's values, so it
                    // sees the condition's final set of values.
                    CenOpeCeiParInpHelper.validateParInpConVal(header, idParInpCond);
                }
                
                /*
                 * Fase de condiciones Nuevas de Input
                 */
                ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondNue
                    listCondNue = parModi.getLisCondNue();
                
                ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue
                    lisCondNueResult = 
                        new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue();
                parModiResult.setLisCondNue(lisCondNueResult);
                
                // New conditions of a modified parameter are saved with a null id and lock 0. No
                // copy remapping is done here, because copy mode never reaches this loop with its
                // modify list forced empty.
                for (int iCondNue=0; iCondNue<listCondNue.getCondCount(); iCondNue++) {
                    ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondNue.Cond
                        condNue = listCondNue.getCond(iCondNue);
                        
                    ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue.Cond
                        condNueResult = 
                            new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue.Cond();
                    lisCondNueResult.addCond(condNueResult);
                    
                    Long idParInpCond = null;
                    Long idPar        = null;
                    long optLockCond = 0;
                    long ordParInpCon = condNue.getOrdParInpCon();
                    long idParInpTipConAdq = condNue.getIdParInpTipConAdq();
                    
                    if (condNue.getIdPar() != null) {
                        idPar = condNue.getIdPar();
                    }
                    String codOpe = condNue.getCodOpe();

                    long[] resultCondNue =
                        CenOpeCeiParInpHelper.insertUpdateParInpCon(
                            header,
                            idParInpCond,
                            idParInp,
                            optLockCond,
                            ordParInpCon,
                            idParInpTipConAdq,
                            idPar,
                            codOpe);
                                        
                    // The new condition id from the helper is what its values below are attached
                    // to.
                    idParInpCond = new Long(resultCondNue[0]);
                    long optLockCondNew = resultCondNue[1];
                    
                    condNueResult.setIdParInpCon(idParInpCond);
                    condNueResult.setOptimistLock(new Long(optLockCondNew));
                    
                    // lista de Valores de condicion nuevos si hubiera
                    ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondNue.Cond.LisValNue
                        lisValNue = condNue.getLisValNue();
                    ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue.Cond.LisValNue
                        lisValNueResult = 
                            new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue.Cond.LisValNue();
                    condNueResult.setLisValNue(lisValNueResult);
                        
                    for (int iValNue=0; iValNue<lisValNue.getValCount(); iValNue++) {
                        ICenOpeCeiParInpGruUpdateRequest.LisParModi.Par.LisCondNue.Cond.LisValNue.Val
                            valNue = lisValNue.getVal(iValNue);
                            
                        ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue.Cond.LisValNue.Val
                            valNueResult =
                                new ICenOpeCeiParInpGruUpdateResult.LisParModi.Par.LisCondNue.Cond.LisValNue.Val();
                        lisValNueResult.addVal(valNueResult);
                            
                        Long idParInpConVal = null;
                        long optLockVal = 0;
                        long ordParInpConVal = valNue.getOrdParInpConVal();
                        String valDecod = valNue.getValDecod();
                        
                        /*
                         * Validaciones par el caso de que la condicion sea por Asseto
                         */ 
                        if (vTipConAdqAssetto.contains(new Long(idParInpTipConAdq))) {
	                    	// Same single-value Asseto check as for new values under a modified
	                    	// condition; valDecod must parse as a long.
	                    	Long lIdSecDispNew = Long.valueOf(valDecod);
	                    	Vector vIdSecDisp = new Vector();
	                    	vIdSecDisp.add(lIdSecDispNew);
	                    	CenOpeCeiParInpHelper.validateAssettoConditionBeforeUpdate(header, 
	                    		idParInp, vIdSecDisp);
                        }                            
                            
                        long[] resultValNue =
                            CenOpeCeiParInpHelper.insertUpdateParInpConVal(
                                header,
                                idParInpConVal,
                                idParInpCond,
                                optLockVal,
                                ordParInpConVal,
                                valDecod);
                    
                        idParInpConVal = new Long(resultValNue[0]);
                        long optLockValNew = resultValNue[1];
                    
                        valNueResult.setIdParInpCondVal(idParInpConVal);
                        valNueResult.setOptimistLock(new Long(optLockValNew));
                    } // end of new values    
                    
                    // Checks this new condition after all of its values have been inserted.
                    CenOpeCeiParInpHelper.validateParInpConVal(header, idParInpCond);
                    
                } // master cond
                
                // Parameter-level check made after all of its conditions have been deleted,
                // updated or added.
                CenOpeCeiParInpHelper.validateParInpCon(header, idParInp);
            } // parModi
            
            /* 
             * Fase de parametros nuevos
             */
            ICenOpeCeiParInpGruUpdateRequest.LisParNue parNewList =
                REQUEST.getLisParNue();

            ICenOpeCeiParInpGruUpdateResult.LisParNue listParNewResult = 
                new ICenOpeCeiParInpGruUpdateResult.LisParNue();
                
            // The result list is attached before the loop, just as in the modify phase.
            RESULT.setLisParNue(listParNewResult);
            // New parameters are each inserted with a null id and lock 0, followed by their new
            // conditions and values. This is the only phase that does any writing in copy mode. No
            // Asseto check runs on values in this phase.
            for (int iNew=0; iNew<parNewList.getParCount(); iNew++) {
                ICenOpeCeiParInpGruUpdateRequest.LisParNue.Par parNew =
                    parNewList.getPar(iNew);
                  
                ICenOpeCeiParInpGruUpdateResult.LisParNue.Par parNewResult =
                    new ICenOpeCeiParInpGruUpdateResult.LisParNue.Par();
                listParNewResult.addPar(parNewResult);
                
                Long idParInp     = null;
                Long codUnidad    = null;
                Long idParLoc     = null;
                Long codForMedDia = null;
                Long codMedDia    = null;
                long optLock = 0;

                long idParGen;
                // The idParGen rule is the same as for modified parameters: the request id wins,
                // and otherwise the id is resolved from the code and description.
                if (parNew.getIdParGen() != null) {
                    idParGen = parNew.getIdParGen().longValue();
                } else {
                    // get IdParGen with codParGen
                    String codParGen = parNew.getCodParGen();
                    String desParGen = parNew.getDesParGen();
                    idParGen =
                        CenCeiComunHelper.obtainIdParGen(
                                header, 
                                codParGen, 
                                desParGen, 
                                codParCla, 
                                codTipGru);
                }

                long idParTipMas = parNew.getIdParTipMas();
                codUnidad = parNew.getCodUnidad();
                idParLoc = parNew.getIdParLoc();
                codForMedDia = parNew.getCodForMedDia();
                codMedDia  = parNew.getCodMedDia();

                long[] stResultNew = 
                    CenOpeCeiParInpHelper.insertUpdateParInp(
                        header,
                        idSecEle,
                        idParInp,
                        optLock,
                        idParGen,
                        idParTipMas,
                        codUnidad,
                        idParLoc,
                        codForMedDia,
                        codMedDia);
                
                // The id returned by the helper is the parent for every condition inserted below.
                idParInp = new Long(stResultNew[0]);
                long optLockNew = stResultNew[1];

                parNewResult.setIdParInp(idParInp);
                parNewResult.setOptimistLock(new Long(optLockNew));
                
                /* 
                 * Fase de Condiciones Nuevas
                 */
                ICenOpeCeiParInpGruUpdateRequest.LisParNue.Par.LisCondNue listCondNue =
                    parNew.getLisCondNue();
                ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue lisCondNueResult =
                    new ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue();
                parNewResult.setLisCondNue(lisCondNueResult);
                for (int iCondNue=0; iCondNue<listCondNue.getCondCount(); iCondNue++) {
                    ICenOpeCeiParInpGruUpdateRequest.LisParNue.Par.LisCondNue.Cond
                        condNue = listCondNue.getCond(iCondNue);
                    ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue.Cond
                        condNueResult = new ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue.Cond();
                    lisCondNueResult.addCond(condNueResult);
                    
                    Long idParInpCond = null;
                    Long idPar        = null;
                    long optLockCond = 0;
                    long ordParInpCon = condNue.getOrdParInpCon();
                    long idParInpTipConAdq = condNue.getIdParInpTipConAdq();
                    if (condNue.getIdPar() != null) {
                        idPar = condNue.getIdPar();
                    }
                    String codOpe = condNue.getCodOpe();

                    // In copy mode a referenced idPar is translated with obtainIdParInpConInCopy
                    // for this element and condition type. A null idPar stays null and skips the
                    // lookup.
                    if (codAction.equals(CenCeiShared.getCodAccServJavaCopiar()) && 
                        (idPar != null)) {
                        idPar = new Long(
                                    CenOpeCeiParInpHelper.obtainIdParInpConInCopy(
                                        header, idSecEle, idParInpTipConAdq, idPar.longValue()));
                    }   
                    
                    long[] resultCondNue =
                        CenOpeCeiParInpHelper.insertUpdateParInpCon(
                            header,
                            idParInpCond,
                            idParInp,
                            optLockCond,
                            ordParInpCon,
                            idParInpTipConAdq,
                            idPar,
                            codOpe);
                                        
                    idParInpCond = new Long(resultCondNue[0]);
                    long optLockCondNew = resultCondNue[1];
                    
                    // The reported id and lock are the ones returned by the helper, not values
                    // from the request.
                    condNueResult.setIdParInpCon(idParInpCond);
                    condNueResult.setOptimistLock(new Long(optLockCondNew));
                    
                    // nuevos valores de la condicion nueva
                    // si hubiera
                    ICenOpeCeiParInpGruUpdateRequest.LisParNue.Par.LisCondNue.Cond.LisValNue
                        lisValNue = condNue.getLisValNue();
                    ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue.Cond.LisValNue
                        lisValNueResult = 
                            new ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue.Cond.LisValNue();
                    condNueResult.setLisValNue(lisValNueResult);

                    for (int iValNue=0; iValNue<lisValNue.getValCount(); iValNue++) {
                        ICenOpeCeiParInpGruUpdateRequest.LisParNue.Par.LisCondNue.Cond.LisValNue.Val
                            valNue = lisValNue.getVal(iValNue);
                        ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue.Cond.LisValNue.Val
                            valNueResult = 
                                new ICenOpeCeiParInpGruUpdateResult.LisParNue.Par.LisCondNue.Cond.LisValNue.Val();
                        lisValNueResult.addVal(valNueResult);
        
                        Long idParInpConVal = null;
                        long optLockVal = 0;
                        long ordParInpConVal = valNue.getOrdParInpConVal();
                        String valDecod = valNue.getValDecod();
                        
                        // In copy mode every value goes through obtainConValDecodInCopy, even when
                        // idPar is null. The idPar passed is the one already translated above.
                        if (codAction.equals(CenCeiShared.getCodAccServJavaCopiar())) {
                            valDecod = 
                                CenOpeCeiParInpHelper.obtainConValDecodInCopy(
                                    header, idSecEle, idParInpTipConAdq, idPar, valDecod);
                        }
                        long[] resultValNue =
                            CenOpeCeiParInpHelper.insertUpdateParInpConVal(
                                header,
                                idParInpConVal,
                                idParInpCond,
                                optLockVal,
                                ordParInpConVal,
                                valDecod);
                    
                        idParInpConVal = new Long(resultValNue[0]);
                        long optLockValNew = resultValNue[1];
                    
                        valNueResult.setIdParInpCondVal(idParInpConVal);
                        valNueResult.setOptimistLock(new Long(optLockValNew));
                    } // end of new values    
                    
                    // Validates this new condition once all of its values are saved.
                    CenOpeCeiParInpHelper.validateParInpConVal(header, idParInpCond);
                } // serie of cond for New Input
                
                // Closes each new parameter the same way as a modified one, after its conditions.
                CenOpeCeiParInpHelper.validateParInpCon(header, idParInp);
            } // serie of Input parameter
            
            // RESULT is stored and the connection committed only after every phase has succeeded;
            // getResult reads this stored object back.
            object.setBusinessObject(RESULT);
            object.commit(); 
            return;
        }//end of try
        catch (InvalidRequest ex) {
            ex.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Error [" + ex.toString() + "]");

            // Same key as the InvalidValueFormatException branch, but only this branch formats it
            // with _INPUT.
            final String KEY = "InvalidRequestXMLFormat";
            final String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(ex,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);
        } catch (InvalidResult ex) {
            ex.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Error [" + ex.toString() + "]");

            final String KEY = "InvalidXMLFormat";
            final String MESSAGE = object.getBundleValue(KEY);

            throw Exception_helper.convertToCenBusinessRuleException(ex,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        } catch (MissingMandatoryFieldException ex) {
            ex.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Error [" + ex.toString() + "]");

            // A missing-field failure from validateMandatoryFields, or any other source, is
            // reported under this key.
            final String KEY = "MissingMandatoryFieldInRequestXML";
            final String MESSAGE = object.getBundleValue(KEY);

            throw Exception_helper.convertToCenBusinessRuleException(ex,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        } catch (InvalidValueFormatException ex) {
            ex.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Error [" + ex.toString() + "]");

            // Same key as the InvalidRequest branch, but this message is used unformatted.
            final String KEY = "InvalidRequestXMLFormat";
            final String MESSAGE = object.getBundleValue(KEY);

            throw Exception_helper.convertToCenBusinessRuleException(ex,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        } catch (CenBusinessRuleException ex) {

            // Business rule errors from the helpers or validateXMLForCopy are logged and rethrown
            // unchanged, keeping their own code and message.
            ex.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Error [" + ex.toString() + "]");

            throw ex;
        }
	}
	
	/**
	 * Returns what executeBusiness stored; the cast requires the stored object to be a Result, so
	 * this must be called after a successful executeBusiness.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result) object.getBusinessObject();		
		return result;
	}

	/**
	 * En la accion de copiar solo se admiten parametros nuevos: si el request trae
	 * parametros a modificar o a borrar no es valido.
	 */
	private static boolean validateXMLForCopy(
		CenOpeRqHeaderData header,
		CenOpeCeiParInpGruUpdateRequestDOMImpl rq) throws InvalidRequest, CenBusinessRuleException
	{
	    // Returns true or throws; false never reaches the caller because the throw follows it. The
	    // warning comes from the header's error bundle under InvalidRequestXMLFormat. Because this
	    // check runs before the delete loop, a copy request with modify or delete entries writes
	    // nothing.
	    boolean bValid = true;
	        
		// Either a modified entry or a deleted entry is enough to reject the copy request; the two
		// checks are independent.
		if (rq.getLisParModi().getParCount() > 0) {
			bValid = false;
		}
		
		if (rq.getLisParBorra().getParCount() > 0) {
			bValid = false;
		}
		
		if (!bValid) {
			String KEY = "InvalidRequestXMLFormat";
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), "InvalidRequestXMLFormat", null);
		}

		return bValid;
	}

	
}
