/*
 * Marks a stored budget (looked up by the ID_PAFU_PRESUPUESTO key) as validated or not validated,
 * and records that change as a new history version. It updates the management row, copies the
 * newest history row with the version number plus one, then copies each child history row of the
 * old version so that it points to the new one. All reads and writes use the connection of the
 * ExecuteObject and end in one commit. The result is stored on that same object, and getResult
 * reads it back there. Any known failure becomes a CenBusinessRuleException with code -100 and a
 * resource-bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCoCCabH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCoHCabH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCorrComH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCorrHumH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCurvaH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupGestion;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupGestionH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupPestanasH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupPolinomioH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTablaCabH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTablaH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTagsH;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupTipoArrH;
import com.cydenex.ocen.operacion.servlets.CenOpePafuPresupValidRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePafuPresupValidResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePafuPresupValidRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePafuPresupValidResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * executeBusiness must run before getResult, because getResult only reads back what the business
 * step stored on the ExecuteObject.
 */
public class CenOpePafuPresupValid extends CenOpeStandardService {

	/**
	 * Passed as the format argument of the "InvalidXMLFormat" message when the request cannot be
	 * parsed.
	 */
	private static final int INPUT = 0;
	/**
	 * Every CenBusinessRuleException thrown by this class carries this code, so callers tell
	 * failures apart only by the bundle key.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Bundle key used when the persistence layer reports a corrupted register.
	 */
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";
	
	
	/**
	 * Builds the text through ObjectAnalyzer. This class declares no instance fields, so the text
	 * shows only what ObjectAnalyzer reports for the class itself.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Entry point for the framework. All work is done by executeBusinessImpl.
	 */
	public void executeBusiness(ExecuteObject eo) throws CenBusinessRuleException {
		executeBusinessImpl(eo);
	}
	
	/**
	 * Gets its result as a chain of lookups keyed by ids. The budget id leads to the management
	 * row. The budget id and the highest NUM_VERSION lead to the latest history row. That row's
	 * history id leads to its child rows. If any lookup finds nothing, the later steps are skipped
	 * and the result simply echoes the request.
	 */
	private void executeBusinessImpl(ExecuteObject eo) throws CenBusinessRuleException{
		
		// The cast assumes the framework built the request as the DOM implementation, since
		// validateMandatoryFields is called on it next.
		CenOpePafuPresupValidRequestDOMImpl rq = (CenOpePafuPresupValidRequestDOMImpl) eo.getRequest();
		ICenOpePafuPresupValidRequest.Presup rqPresup = null;
		ICenOpePafuPresupValidResult rs =  null;
		ICenOpePafuPresupValidResult.Presup rsPresup = null;
		// Stays null unless a management row is found, and the result step below uses that null
		// check to choose its source.
		CenopePafuPresupGestion pPresupGest = null;
		// pPresupGestH is the latest history row as read. pPresupGestHNew is its copy that gets
		// inserted. Child rows are looked up through the old id and relinked to the new id.
		CenopePafuPresupGestionH pPresupGestH = null;
		CenopePafuPresupGestionH pPresupGestHNew = null;
		CenopePafuPresupTipoArrH pTipoArrH = null;
		CenopePafuPresupCurvaH pCurvaH = null;
		CenopePafuPresupPolinomioH pPolH = null;
		CenopePafuPresupTablaH pTablaH = null;
		CenopePafuPresupTagsH pTagH = null;
		CenopePafuPresupCorrComH pCorrComH = null;
		CenopePafuPresupCorrHumH pCorrHumH = null;
		CenopePafuPresupCoCCabH pCoCCabH = null;
		CenopePafuPresupCoHCabH pCoHCabH = null;
		CenopePafuPresupPestanasH pPestanaH = null;
		CenopePafuPresupTablaCabH pTablaCabH = null;
		String sWhere = null;
		List vList = null;
		Log logInstance = Log.getInstance();

		logInstance.trace("Begin CenOpePafuPresupValid: executeBusinessImpl()");

		try{
			
			// Checked first, so a request missing required fields throws
			// MissingMandatoryFieldException before any database access.
			rq.validateMandatoryFields();
			rqPresup = rq.getPresup();
			// An id of -1 means no existing budget. In that case no row is read or written, and
			// the result repeats the request's id and lock.
			if (rqPresup.getIdPafuPresupuesto()!=-1){
				
				// The filter is built by string concatenation of the numeric id, for example
				// "ID_PAFU_PRESUPUESTO = 42".
				sWhere = "ID_PAFU_PRESUPUESTO = " + rqPresup.getIdPafuPresupuesto();
				vList = CenopePafuPresupGestion.search(eo.getConnection(), sWhere, "");
				
				// An empty search is not an error: nothing is updated and the method goes on to
				// build the result.
				if (!vList.isEmpty()){
					
					// Only the first match is used, because the id is the lookup key of the
					// management table.
					pPresupGest = (CenopePafuPresupGestion)vList.get(0);
					
					//Actualizamos el campo validado de CENOPE_PAFU_PRESUP_GESTION.
					if (rqPresup.getValidado() == 1)
						pPresupGest.setValidado(true);
					else
						pPresupGest.setValidado(false);
						
					// The date is a java.sql.Date made from the current time in milliseconds.
					pPresupGest.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
					pPresupGest.setUpdateUser(Long.toString(rq.getUser().getId()));						
					pPresupGest.setUpdateProgram (new CenOpePafuPresupAltaMod().getClass().getName());
					
					// The lock value comes from the request rather than from the row just read, so
					// the update is tied to the version the client last saw.
					pPresupGest.setOptimistLock(rqPresup.getOptimistLock());
					logInstance.trace("CenOpePafuPresupValid: UPDATE CENOPE_PAFU_PRESUP_GESTION");
					// The management row is written before any history insert. A SQLException or
					// corrupted-register error from here on is turned into a business exception.
					pPresupGest.update(eo.getConnection());
					
					//Copiamos el registro en CENOPE_PAFU_PRESUP_GESTION_H.
					sWhere = "ID_PAFU_PRESUPUESTO = "+pPresupGest.getIdPafuPresupuesto() +
							" AND NUM_VERSION = (SELECT MAX(NUM_VERSION) FROM CENOPE_PAFU_PRESUP_GESTION_H PAFU " +
							" WHERE " +
							"PAFU.ID_PAFU_PRESUPUESTO = " + pPresupGest.getIdPafuPresupuesto()	+")";
					vList = CenopePafuPresupGestionH.search(eo.getConnection(), sWhere, "");
					
					// If the budget has no history rows yet, only the management update happens
					// and no version is added.
					if (!vList.isEmpty()){
						
						pPresupGestH = (CenopePafuPresupGestionH)vList.get(0);
						
						// The copy keeps all data of the latest version. The lines below change
						// only the validated flag, the version and the audit fields.
						pPresupGestHNew =  pPresupGestH.copy();
						
						// Same rule as for the management row: only 1 means validated.
						if (rqPresup.getValidado() == 1)
							pPresupGestHNew.setValidado(true);
						else
							pPresupGestHNew.setValidado(false);
							
						// Example: a latest row with NUM_VERSION 3 yields a new row with
						// NUM_VERSION 4. The next call on the same budget then finds 4 as the
						// highest version.
						pPresupGestHNew.setNumVersion(pPresupGestH.getNumVersion()+1);
						pPresupGestHNew.setCreateDateExtended(new Date(new java.util.Date().getTime()));
						pPresupGestHNew.setUpdateUser(Long.toString(rq.getUser().getId()));						
						pPresupGestHNew.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
						
						// newId must run before insert, and before the child copies read
						// getIdPafuPresupuestoH, because that new id is what every copied child
						// row is linked to.
						pPresupGestHNew.newId(eo.getConnection());
						logInstance.trace("CenOpePafuPresupValid: INSERT CENOPE_PAFU_PRESUP_GESTION_H");
						pPresupGestHNew.insert(eo.getConnection());
										
										//COPIA CENOPE_PAFU_PRESUP_TIPO_ARR_H						
										sWhere="ID_PAFU_PRESUPUESTO_H = "+pPresupGestH.getIdPafuPresupuestoH();
										vList=CenopePafuPresupTipoArrH.search(eo.getConnection(),sWhere,"");
										for (int i=0;i<vList.size();i++){
											pTipoArrH =  (CenopePafuPresupTipoArrH)vList.get(i);
											
											pTipoArrH = pTipoArrH.copy();
											// Without this relink, the copy would still belong to
											// the old version and the new version would have no
											// rows in this table.
											pTipoArrH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											// These first five child tables get their creation
											// time through setCreateDateExtended with a
											// java.sql.Date. The later tables use setCreateDateTs
											// with a Timestamp.
											pTipoArrH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
											pTipoArrH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pTipoArrH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pTipoArrH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid: INSERT CENOPE_PAFU_PRESUP_TIPO_ARR_H");						
											pTipoArrH.insert(eo.getConnection());
											
										}
										
										
										
										
										//COPIA CENOPE_PAFU_PRESUP_CURVA_H
										sWhere="ID_PAFU_PRESUPUESTO_H = "+pPresupGestH.getIdPafuPresupuestoH();
										vList=CenopePafuPresupCurvaH.search(eo.getConnection(),sWhere,"");
										for (int i=0;i<vList.size();i++){
											pCurvaH =  (CenopePafuPresupCurvaH)vList.get(i);
											
											pCurvaH = pCurvaH.copy();
											pCurvaH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											pCurvaH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
											pCurvaH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pCurvaH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pCurvaH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid: INSERT CENOPE_PAFU_PRESUP_CURVA_H");						
											pCurvaH.insert(eo.getConnection());
											
										}
										
										
										
										//COPIA CENOPE_PAFU_PRESUP_POLINOMIO_H
										sWhere="ID_PAFU_PRESUPUESTO_H = "+pPresupGestH.getIdPafuPresupuestoH();
										vList=CenopePafuPresupPolinomioH.search(eo.getConnection(),sWhere,"");
										for (int i=0;i<vList.size();i++){
											pPolH =  (CenopePafuPresupPolinomioH)vList.get(i);
											
											pPolH = pPolH.copy();
											pPolH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											pPolH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
											pPolH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pPolH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pPolH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid:INSERT CENOPE_PAFU_PRESUP_POLINOMIO_H");						
											pPolH.insert(eo.getConnection());
											
										}
										
										
										//COPIA CENOPE_PAFU_PRESUP_TABLA_H
										sWhere="ID_PAFU_PRESUPUESTO_H = "+pPresupGestH.getIdPafuPresupuestoH();
										vList=CenopePafuPresupTablaH.search(eo.getConnection(),sWhere,"");
										for (int i=0;i<vList.size();i++){
											pTablaH =  (CenopePafuPresupTablaH)vList.get(i);
											
											pTablaH = pTablaH.copy();
											pTablaH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											pTablaH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
											pTablaH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pTablaH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pTablaH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid:INSERT CENOPE_PAFU_PRESUP_TABLA_H");						
											pTablaH.insert(eo.getConnection());
											
										}
										
										
										//COPIA CENOPE_PAFU_PRESUP_TAGS_H
										sWhere="ID_PAFU_PRESUPUESTO_H = "+pPresupGestH.getIdPafuPresupuestoH();
										vList=CenopePafuPresupTagsH.search(eo.getConnection(),sWhere,"");
										for (int i=0;i<vList.size();i++){
											pTagH =  (CenopePafuPresupTagsH)vList.get(i);
											
											pTagH = pTagH.copy();
											pTagH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											pTagH.setCreateDateExtended(new Date(new java.util.Date().getTime()));
											pTagH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pTagH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pTagH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid:INSERT CENOPE_PAFU_PRESUP_TAGS_H");						
											pTagH.insert(eo.getConnection());
											
										}
										
										
										//COPIA CENOPE_PAFU_PRESUP_CORR_COM_H
										sWhere="ID_PAFU_PRESUPUESTO_H = "+pPresupGestH.getIdPafuPresupuestoH();
										vList=CenopePafuPresupCorrComH.search(eo.getConnection(),sWhere,"");
										for (int i=0;i<vList.size();i++){
											pCorrComH =  (CenopePafuPresupCorrComH)vList.get(i);
											
											pCorrComH = pCorrComH.copy();
											pCorrComH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											// From this table on, the creation time is stored as a
											// java.sql.Timestamp through setCreateDateTs.
											pCorrComH.setCreateDateTs (new Timestamp(new java.util.Date().getTime()));
											pCorrComH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pCorrComH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pCorrComH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid:INSERT CENOPE_PAFU_PRESUP_CORR_COM_H");						
											pCorrComH.insert(eo.getConnection());
											
										}
										
										
										//COPIA CENOPE_PAFU_PRESUP_CORR_HUM_H
										vList=CenopePafuPresupCorrHumH.search(eo.getConnection(),sWhere,"");
										// The list iterated here was found with the filter string
										// built before the CORR_COM copy, which still selects the
										// old history id.
										for (int i=0;i<vList.size();i++){
											pCorrHumH =  (CenopePafuPresupCorrHumH)vList.get(i);
											
											pCorrHumH = pCorrHumH.copy();
											pCorrHumH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											pCorrHumH.setCreateDateTs (new Timestamp(new java.util.Date().getTime()));
											pCorrHumH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pCorrHumH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pCorrHumH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid:INSERT CENOPE_PAFU_PRESUP_CORR_HUM_H");						
											pCorrHumH.insert(eo.getConnection());
											
										}
										
										//COPIA CENOPE_PAFU_PRESUP_CO_C_CAB_H
										vList=CenopePafuPresupCoCCabH.search(eo.getConnection(),sWhere,"");
										// Copies the CO_C_CAB_H rows, again selecting by the old
										// history id and relinking each copy to the new one.
										for (int i=0;i<vList.size();i++){
											pCoCCabH =  (CenopePafuPresupCoCCabH)vList.get(i);
											
											pCoCCabH = pCoCCabH.copy();
											pCoCCabH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											pCoCCabH.setCreateDateTs (new Timestamp(new java.util.Date().getTime()));
											pCoCCabH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pCoCCabH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pCoCCabH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid:INSERT CENOPE_PAFU_PRESUP_CO_C_CAB_H");						
											pCoCCabH.insert(eo.getConnection());
											
										}
										
										//COPIA CENOPE_PAFU_PRESUP_CO_H_CAB_H
										vList=CenopePafuPresupCoHCabH.search(eo.getConnection(),sWhere,"");
										// Copies the CO_H_CAB_H rows in the same way.
										for (int i=0;i<vList.size();i++){
											pCoHCabH =  (CenopePafuPresupCoHCabH)vList.get(i);
											
											pCoHCabH = pCoHCabH.copy();
											pCoHCabH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											pCoHCabH.setCreateDateTs (new Timestamp(new java.util.Date().getTime()));
											pCoHCabH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pCoHCabH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pCoHCabH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid:INSERT CENOPE_PAFU_PRESUP_CO_H_CAB_H");						
											pCoHCabH.insert(eo.getConnection());
											
										}
										
										//COPIA CENOPE_PAFU_PRESUP_PESTANAS_H
										vList=CenopePafuPresupPestanasH.search(eo.getConnection(),sWhere,"");
										// Copies the PESTANAS_H rows in the same way.
										for (int i=0;i<vList.size();i++){
											pPestanaH =  (CenopePafuPresupPestanasH)vList.get(i);
											
											pPestanaH = pPestanaH.copy();
											pPestanaH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											pPestanaH.setCreateDateTs (new Timestamp(new java.util.Date().getTime()));
											pPestanaH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pPestanaH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pPestanaH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid:INSERT CENOPE_PAFU_PRESUP_PESTANAS_H");						
											pPestanaH.insert(eo.getConnection());
											
										}
										
										//COPIA CENOPE_PAFU_PRESUP_TABLA_CAB_H
										vList=CenopePafuPresupTablaCabH.search(eo.getConnection(),sWhere,"");
										// Copies the TABLA_CAB_H rows in the same way. This is the
										// last child table copied, so every insert of the new
										// version is done before the commit below.
										for (int i=0;i<vList.size();i++){
											pTablaCabH =  (CenopePafuPresupTablaCabH)vList.get(i);
											
											pTablaCabH = pTablaCabH.copy();
											pTablaCabH.setIdPafuPresupuestoH(pPresupGestHNew.getIdPafuPresupuestoH());
											pTablaCabH.setCreateDateTs (new Timestamp(new java.util.Date().getTime()));
											pTablaCabH.setUpdateUser(Long.toString(rq.getUser().getId()));						
											pTablaCabH.setUpdateProgram (new CenOpePafuPresupValid().getClass().getName());
											
											pTablaCabH.newId(eo.getConnection());
											logInstance.trace("CenOpePafuPresupValid:INSERT CENOPE_PAFU_PRESUP_TABLA_CAB_H");						
											pTablaCabH.insert(eo.getConnection());
											
										}
										
										
	
					}
					
				}		
			
			}
					
			// The result carries the id and the lock value of the management row after the update,
			// or the request's id and lock when no management row was found or looked up.
			rs = new CenOpePafuPresupValidResultDOMImpl();
			
			rsPresup = new ICenOpePafuPresupValidResult.Presup();
			if (pPresupGest != null) {
				rsPresup.setIdPafuPresupuesto(pPresupGest.getIdPafuPresupuesto());
				// The lock value read here comes from the entity after update has run on it, so
				// the client gets whatever lock value the row now holds.
				rsPresup.setOptimistLock(pPresupGest.getOptimistLock());
			} else {
				rsPresup.setIdPafuPresupuesto(rqPresup.getIdPafuPresupuesto());
				rsPresup.setOptimistLock(rqPresup.getOptimistLock());
			}
			
			rs.setPresup(rsPresup);
			logInstance.trace("CenOpePafuPresupValid: COMMIT");
			// The commit runs before the result's own mandatory-field check, so an exception from
			// that check arrives after the commit call.
			eo.commit();
			
			rs.validateMandatoryFields();
			// Stored for getResult. If any exception is thrown above, this line is not reached.
			eo.setBusinessObject(rs);
		}
		catch (BusinessRuleException e) {
			// The framework's business-rule exception is rewrapped with code -100. Its description
			// is used both as key and as text.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
		}
		catch(InvalidRequest iree){
			String key="InvalidXMLFormat";
			// Only this parse failure formats its message, inserting INPUT (0) into the bundle
			// text. The result-side failure below uses the raw text.
			String sInfo = String_helper.format(eo.getBundleValue(key), new Integer(INPUT));

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, sInfo);
		}
		catch(InvalidResult iree){
			String key="InvalidXMLFormat";
			// Same bundle key as the request case, but the message is not formatted.
			String sInfo = eo.getBundleValue(key);

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, sInfo);
		}
		catch(MissingMandatoryFieldException imfe){
            
            // The error is logged with a timestamp before being rewrapped, because the thrown
            // exception carries only the bundle key and text, not the original detail.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + imfe.toString() + "]");
			String key="MissingMandatoryFieldInRequestXML";
			String sInfo = eo.getBundleValue(key);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, sInfo);
		}
		catch(InvalidValueFormatException err){
			// A value in the request with a wrong format is reported under its own key, separate
			// from XML that cannot be parsed.
			String key = "InvalidRequestXMLFormat";
			String sInfo = eo.getBundleValue(key);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,sInfo);
		}
		catch(SQLException se){
			// Database errors are logged with their full text before being mapped to a generic
			// bundle message.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + se.toString() + "]");
			String key = "ErrorWhileOperatingDatabase";
			String sInfo = eo.getBundleValue(key);
		
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,sInfo);
		}
		catch(GcgcCorruptedRegisterException ae){
			// Logged like the SQL case, then reported under the CorruptedRegister key.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ae.toString() + "]");
			String key = CORRUPTED_REGISTER;
			String sInfo = eo.getBundleValue(key);
		
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, sInfo);
		}
		
	}//executeBusinessImpl
	
	/**
	 * Returns what executeBusinessImpl stored, cast to Result. After a successful run this is the
	 * result built there.
	 */
	public Result getResult(ExecuteObject eo) throws CenBusinessRuleException {
		
		Result result = (Result) eo.getBusinessObject();
		
		return result;
	}
	
	
		

}
