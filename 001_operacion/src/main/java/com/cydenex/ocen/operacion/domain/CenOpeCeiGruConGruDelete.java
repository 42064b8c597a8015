/*
 * Deletes the configuration group named in the request, along with its parameter values and its
 * grade/family links, and then makes the preceding group current when there is one.
 * executeBusiness hands off to executeBusinessImpl. That method reads the group and rejects it
 * unless its flag has the activated value, then runs the deletions and removes the parent set if
 * it has no groups left. It then updates the previous group, stores the result on the
 * ExecuteObject and commits; getResult later returns that stored object. All database work uses
 * the connection held by the header, and each failure is logged and turned into a
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraFamConHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParValHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruConGruDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruConGruDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruConGruDeleteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenOpeCeiGruConGruDelete extends CenOpeStandardService {
    /**
     * Error code given to every exception that this class converts.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**
     * Passed as an extra argument whenever a message is built with String_helper.format.
     */
    private static final int _INPUT = 0;
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
    private static final String _XML_INPUT_ERROR = "CeiXMLInputError";
    private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
    /**
     * Recorded as the updating program on the group that is made current again.
     */
    private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCeiGruConGruDelete";

   public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}
	
	/**
	 * Returns what executeBusinessImpl stored with setBusinessObject, so it only carries the
	 * outcome once that method has completed.
	 */
	protected  Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result  = (Result)object.getBusinessObject();
		return result; 
	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		CenOpeCeiGruConGruDeleteRequestDOMImpl rqREQUEST = (CenOpeCeiGruConGruDeleteRequestDOMImpl)object.getRequest();
		Log logInstance = Log.getInstance();
		
		try{
			// The result starts with only the user set; its other fields are filled only if a
			// previous group is made current again.
			ICenOpeCeiGruConGruDeleteResult rsRESULT = new CenOpeCeiGruConGruDeleteResultDOMImpl();
			rsRESULT.setUser(rqREQUEST.getUser());
			// Validation runs before any database read, so an incomplete request changes nothing.
			rqREQUEST.validateMandatoryFields();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(),object.getConnection(), object.getBundle(), logInstance);
			Long idGruCon = rqREQUEST.getIdGruCon();
			// This client-supplied lock is set on the group just before its delete.
			Long optLock = rqREQUEST.getOptimistLock();
			
			// Se comprueba que el grupo a borrar es el último del conjunto
			CenopeCeiGruCon oCenopeCeiGruCon = CenopeCeiGruCon.read(header.getConn(), idGruCon);
				
			// Only a group whose flag equals the activated value can be deleted; any other group
			// raises a warning keyed CeiXMLInputError that names ID_GRU_CON, before anything is
			// removed.
			if (!oCenopeCeiGruCon.getFlgGruConVig().equals(CenCeiShared.getValorFlagActivado())){
				// --------------------------------------------------------
				// 	XML input error: el grupo de configuración no está vigente
				// --------------------------------------------------------   
				Object[] errors = { "ID_GRU_CON" };				
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _XML_INPUT_ERROR, errors);		    	
			}
			// data for select
			long idCon = oCenopeCeiGruCon.getIdCon();			
			// The set id and element sequence come from the stored row, not from the request, and
			// they limit every deletion that follows.
			long idSecElem = oCenopeCeiGruCon.getIdSecuencialElementos();
			
			// Se borra la ficha de configuración
			CenOpeCeiParValHelper.deleteParTemOutVal(header, idSecElem, idCon);
			CenOpeCeiParValHelper.deleteParInpVal(header, idSecElem, idCon);
			CenOpeCeiParValHelper.deleteParInpVig(header, idSecElem, idCon);
			CenOpeCeiParValHelper.deleteParConVal(header, idSecElem, idCon);
			
			// Se borran las relaciones de gra_fam_con
			deleteGraFamCon(header, idSecElem, idCon);

			// Se borra el grupo ya que es el último del conjunto
			oCenopeCeiGruCon.setOptimistLock(optLock);
			oCenopeCeiGruCon.delete(header.getConn());
			
			// Se borra el conj_con si ya no tiene grupos
			Long idConPrev = CenCeiComunHelper.getPrevGroupConf(header, idSecElem, idCon);
			String sWhere = "ID_CON = " +idCon;
			// If no group still points at the set, the set row is read and deleted as well; for
			// example, if set 7 held only the group just removed, the search comes back empty and
			// set 7 is deleted.
			Vector vGruCon = CenopeCeiGruCon.search(header.getConn(), sWhere, null);
			if (vGruCon.isEmpty()){
				CenopeCeiCon oCenopeCeiCon = CenopeCeiCon.read(header.getConn(), idCon);
				oCenopeCeiCon.delete(header.getConn());	
			}
			
			// Se actualiza el grupo anterior a vigente.
			Timestamp lFecIniValConTs = null;
			Long lIdGruCon = null;
			Long lOptLock = null;
			// With no previous group, the result carries only the user.
			if (idConPrev != null){
				sWhere = "ID_CON = " +idConPrev+" AND ID_SECUENCIAL_ELEMENTOS = "+ idSecElem;
				vGruCon = CenopeCeiGruCon.search(header.getConn(), sWhere, null);
				// Takes the first row that matches the previous set and the element sequence.
				oCenopeCeiGruCon = (CenopeCeiGruCon) vGruCon.get(0);
				oCenopeCeiGruCon.setFlgGruConVig(CenCeiShared.getValorFlagActivado());				
				oCenopeCeiGruCon.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				oCenopeCeiGruCon.setProgramaAct(_CLASS_NAME);
				// The update time is taken from the current clock as a java.sql.Date.
				oCenopeCeiGruCon.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
				oCenopeCeiGruCon.update(header.getConn());
				// The id and lock are read after the update, so the client gets the lock value
				// that the update left on the object.
				lIdGruCon = new Long(oCenopeCeiGruCon.getIdGruCon());					
				lOptLock = new Long(oCenopeCeiGruCon.getOptimistLock());
				// The start-of-validity timestamp is read from the previous set's row and returned
				// together with that set's id.
				CenopeCeiCon oCenopeCeiCon = CenopeCeiCon.read(header.getConn(), idConPrev);
				lFecIniValConTs = oCenopeCeiCon.getFecIniValConTs();
				rsRESULT.setFecIniValConTs(lFecIniValConTs);
				rsRESULT.setIdCon(idConPrev);
				rsRESULT.setIdGruCon(lIdGruCon);
				rsRESULT.setOptimistLock(lOptLock);
			}
			object.setBusinessObject(rsRESULT);
			// The commit is reached only after every step succeeds; any exception thrown before it
			// skips the commit.
			object.commit();	
			
		}catch (isf.servlets.InvalidRequest e) {
			e.printStackTrace();        
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
			String strKey = "InvalidRequestXMLFormat";
			// This handler alone formats its bundle message with _INPUT.
			String strMESSAGE = String_helper.format(object.getBundleValue(strKey),new Integer(_INPUT));						
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,strKey,strMESSAGE);		
		}	
		catch (isf.servlets.InvalidResult e) {
			e.printStackTrace();        
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,strKEY,strMESSAGE);		
		}	
		catch (isf.servlets.MissingMandatoryFieldException e) {
			e.printStackTrace();        
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
			String strKEY = "MissingMandatoryFieldInRequestXML";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,strKEY,strMESSAGE);		
		}	
		catch (isf.servlets.InvalidValueFormatException e) {
			e.printStackTrace();        
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
			String strKEY = "InvalidRequestXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,strKEY,strMESSAGE);		
		}
		catch (SQLException e) {
			e.printStackTrace();        
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
			String strKEY = _KEY_DATABASE_ERROR;
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,strKEY,strMESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e) {
			e.printStackTrace();        
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
			String strKEY = _KEY_CORRUPTED_ERROR;
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,strKEY,strMESSAGE);					
		}
		catch (CenBusinessRuleException e) {
			e.printStackTrace();        
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
			throw e;			
		}
	}

	/**
	 * Collects the links of set idCon whose grade belongs to a service with the same element
	 * sequence, then deletes them together through the helper.
	 */
	private static void deleteGraFamCon (CenOpeRqHeaderData header, long idSecElem, long idCon)
	throws CenBusinessRuleException {
		try {
			String strwhere = "ID_CON = " +idCon;
			Vector vGraFamCon = CenopeCeiGraFamCon.search(header.getConn(), strwhere, null);
			Vector vGraFamConDelete = new Vector();
		
			//
			// Se seleccionan las Familias/Grupos del grupo que se desea borrar.
			//				
			for (int i=0; i<vGraFamCon.size(); i++){				
				CenopeCeiGraFamCon oGraFamCon = (CenopeCeiGraFamCon)vGraFamCon.get(i);
				long idGra = oGraFamCon.getIdGra();
				// Each link costs two reads, one for the grade and one for its service, to reach
				// the element sequence.
				CenopeCeiGra oCenopeCeiGra = CenopeCeiGra.read(header.getConn(), idGra);			
				long idSer = oCenopeCeiGra.getIdSer();
				CenopeCeiSer oCenopeCeiSer = CenopeCeiSer.read(header.getConn(), idSer);						
				// For example, with idSecElem 3, a link whose service has sequence 3 is queued for
				// deletion, while one with sequence 5 is kept.
				if (oCenopeCeiSer.getIdSecuencialElementos() == idSecElem){
					vGraFamConDelete.add(oGraFamCon);
				}				
			}			
			// Called even when nothing matched, in which case an empty vector is passed.
			CenOpeCeiGraFamConHelper.deleteGraCurByIdConIdGraFam(header, vGraFamConDelete);
			
		}
		catch (SQLException e){
			e.printStackTrace();        
			// Unlike the outer handler, this one takes the message from the header's error bundle
			// and includes the SQL error text.
			String strMESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, strMESSAGE);						
		}
					
		
	}
}
