/*
 * Keeps the document links of an event and its paired DG event the same. The links are
 * CenbdtDocEntidadesDocum rows whose entity type is CenOpeShared.getOpeIdTipoEntidadEvAct().
 * executeBusinessImpl works out which of the two events is the source from the request's IndDge
 * flag, calls syncDoc with the source and the target, and commits through the ExecuteObject. It
 * then stores the result there, where getResult reads it back. syncDoc adds to the target each
 * source document it lacks and deletes target links that are missing from the source. Every
 * failure becomes a CenBusinessRuleException with code -100 and a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtDocEntidadesDocum;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDocumSyncINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDocumSyncOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaDocumSyncINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaDocumSyncOUTResult;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

public class CenOpeRelaDocumSync extends CenOpeStandardService {

	/**
	 * Passed as the format argument of the InvalidXMLFormat message when the request cannot be
	 * read.
	 */
	private static final int INPUT = 0;
	
	private static final int ERROR_BUSSINES_CODE = -100;
	
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";



	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * The public entry point; it delegates all the work to executeBusinessImpl.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}


	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

		// Recuperar el request.
		CenOpeRelaDocumSyncINRequestDOMImpl rq = (CenOpeRelaDocumSyncINRequestDOMImpl)object.getRequest();
		ICenOpeRelaDocumSyncINRequest.Rela rqRela = null;
		ICenOpeRelaDocumSyncOUTResult rs = null;
		ICenOpeRelaDocumSyncOUTResult.Rela rsRela = null;
			       
		String sWhere = "";
        List vAux = new Vector();
        CenopeRelaApuntes pRela = null;
        CenopeRelaApuntes pRelaDg = null;
        //Trazado de incidencias
        Log logInstance = Log.getInstance();
        boolean booResult = true;
		
		try {
			rq.validateMandatoryFields();
			rqRela = rq.getRela();
			
			//El evento es un evento de gestion seria sincronizarlo con su evento dg, 
			//si lo tuviera, entendemos que es un evento dg buscamos que no tenga evento de gestion para que se sincronice.
			if(rqRela.getIndDge()==1){
			    pRelaDg = CenopeRelaApuntes.read(object.getConnection(), rqRela.getIdRelaApuntes());
			    sWhere = "ID_RELA_DG = " + rqRela.getIdRelaApuntes();
			    vAux = CenopeRelaApuntes.search(object.getConnection(), sWhere, "");
			    if (!vAux.isEmpty()){
			        pRela = (CenopeRelaApuntes)vAux.get(0);
                    this.syncDoc(object, rq.getUser().getId(), pRelaDg, pRela);			        
			    }			    
			}
			else{
			    // Otherwise the request event is the source, and its DG event is looked up by its
			    // IdRelaDg; for example, IdRelaDg 57 gives "ID_RELA_APUNTES = 57". With no match,
			    // nothing is synced, but the commit and result still follow.
			    pRela = CenopeRelaApuntes.read(object.getConnection(), rqRela.getIdRelaApuntes());
			    sWhere = "ID_RELA_APUNTES = " + pRela.getIdRelaDg();
			    vAux = CenopeRelaApuntes.search(object.getConnection(), sWhere, "");
			    if (!vAux.isEmpty()){
			        pRelaDg = (CenopeRelaApuntes)vAux.get(0);
                    this.syncDoc(object, rq.getUser().getId(), pRela, pRelaDg);			        
			    }			    			    
			}			

			// The document changes are committed before the result is built.
			object.commit();
			rs = new CenOpeRelaDocumSyncOUTResultDOMImpl();
			rsRela = new ICenOpeRelaDocumSyncOUTResult.Rela();
			if (booResult)
				rsRela.setResult(0);
			else
				rsRela.setResult(-1);

			rs.setRela(rsRela);

			rs.validateMandatoryFields();
			object.setBusinessObject(rs);
		}
		catch (BusinessRuleException ex) {
			// The error description is used both as the exception's key and as its message.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
		}		
		catch(InvalidRequest e) {
			String key = "InvalidXMLFormat";
            // Only the request-parsing error formats its message with INPUT; the result error uses
            // the bundle text as it is.
            String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));				
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
		catch(InvalidResult e) {
			String key = "InvalidXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
		catch(MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);		    
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
		catch(InvalidValueFormatException e) {
			String key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
		catch(SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
		catch(GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
	}

	/**
	 * Makes the document links of pRela match those of pRelaModif. It only reads and writes
	 * through the ExecuteObject's connection and does not commit.
	 */
	private void syncDoc(ExecuteObject object, long lUserId, CenopeRelaApuntes pRelaModif, CenopeRelaApuntes pRela) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
	    //Variables para las query
	    String sWhere = null; 
	    String sIn = null;
	    List vAux = null;
	    List vList = null;
	    CenbdtDocEntidadesDocum pDoc = null;
	    CenbdtDocEntidadesDocum pDocNew = null;
	    //Trazado de incidencias
	    Log logInstance = Log.getInstance();
	    
		// These are the source's links, and they decide what the target must end up with.
		sWhere = "ID_ENTIDAD = " + pRelaModif.getIdRelaApuntes() + " AND ID_TIPO_ENTIDAD = " + CenOpeShared.getOpeIdTipoEntidadEvAct();
        vAux = CenbdtDocEntidadesDocum.search(object.getConnection(), sWhere, "");
        if (!vAux.isEmpty()){		            
            // Builds the id list for the NOT IN filter below: source documents 5 and 9 give
            // "(5,9,", and the trailing comma is then replaced to give "(5,9)".
            sIn = "(";
            for (int i = 0; i < vAux.size(); i++){
                pDoc = (CenbdtDocEntidadesDocum)vAux.get(i);
                sIn = sIn + pDoc.getIdDocum() + ",";
                
                //Añadimos al evento origen si existe.
                sWhere = "ID_TIPO_ENTIDAD = " + CenOpeShared.getOpeIdTipoEntidadEvAct() + " AND ID_ENTIDAD = " + pRela.getIdRelaApuntes() + " AND ID_DOCUM = " + pDoc.getIdDocum();
                vList = CenbdtDocEntidadesDocum.search(object.getConnection(), sWhere, "");
                if (vList.isEmpty()){
                    pDocNew = new CenbdtDocEntidadesDocum();
                    logInstance.trace("Insert Register CENBDT_DOC_ENTIDADES_DOCUM - id_entidad:"+ pRela.getIdRelaApuntes() + " id_docum:"+pDoc.getIdDocum());
                    pDocNew.setCodUsuarioAct(Long.toString(lUserId));
                    pDocNew.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
                    pDocNew.setFecHorCreacionExtended(new java.sql.Date((new java.util.Date()).getTime()));
                    // The audit program field is set to this class's name.
                    pDocNew.setProgramaAct(new CenOpeRelaDocumSync().getClass().getName());
                    
                    pDocNew.setIdDocum(pDoc.getIdDocum());
                    pDocNew.setIdEntidad(pRela.getIdRelaApuntes());
                    // The entity type is copied from the source row, which the search restricted
                    // to the same type.
                    pDocNew.setIdTipoEntidad(pDoc.getIdTipoEntidad());
                    // newId assigns the row's key, which must happen before the insert.
                    pDocNew.newId(object.getConnection());
                    pDocNew.insert(object.getConnection());
                }
                
            }
            sIn = sIn.substring(0, sIn.length() - 1);
            sIn = sIn + ")";
            
            //borramos del evento origen si lo hubiera que ya no pertenezcan al destino
            sWhere = "ID_TIPO_ENTIDAD = " + CenOpeShared.getOpeIdTipoEntidadEvAct() + " AND ID_ENTIDAD = " + pRela.getIdRelaApuntes() + " AND ID_DOCUM NOT IN " + sIn;
            vList = CenbdtDocEntidadesDocum.search(object.getConnection(), sWhere, "");
            for (int i = 0; i < vList.size(); i++){
                pDoc = (CenbdtDocEntidadesDocum)vList.get(i);
                pDoc.delete(object.getConnection());
            }
        }
        else{
            // A source with no links takes this branch, which clears every target link of that
            // type; this also avoids building an empty IN list.
            sWhere = "ID_ENTIDAD = " + pRela.getIdRelaApuntes() + " AND ID_TIPO_ENTIDAD = " + CenOpeShared.getOpeIdTipoEntidadEvAct();
            vAux = CenbdtDocEntidadesDocum.search(object.getConnection(), sWhere, "");
            for (int i = 0; i < vAux.size(); i++){
                pDoc = (CenbdtDocEntidadesDocum)vAux.get(i);
                pDoc.delete(object.getConnection());
            }
        }
	}
	
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result) object.getBusinessObject();
		return result;
	}

}
