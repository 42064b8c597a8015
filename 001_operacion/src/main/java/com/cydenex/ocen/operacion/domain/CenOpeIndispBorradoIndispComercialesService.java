/*
 * Deletes a commercial unavailability row, found by ID_INDISP, together with the rows that depend
 * on it. executeBusinessImpl validates the request and loads the row, failing with
 * ErrorIndispComerNotExit when it is absent. It then deletes, in order, the equipment rows of each
 * history entry, the unavailability's own equipment rows, its history rows, and finally the main
 * row under the client's optimistic lock. It builds a result that carries only the id, commits
 * through the ExecuteObject and leaves the result there for getResult. Each handled failure is
 * rethrown as a CenBusinessRuleException with a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComEquipos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComEquiposH;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComerciales;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComercialesH;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispBorradoIndispComerciINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispBorradoIndispComerciOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispBorradoIndispComerciOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeIndispBorradoIndispComercialesService extends CenOpeStandardService{

	/* Constants */
	private static final String COLUMN_INDISP = "ID_INDISP = ";
	/**
	 * Filter prefix for the history equipment table, which is keyed by the history row's own id
	 * rather than by the unavailability id.
	 */
	private static final String COLUMN_INDISP_H = "ID_INDISP_H = ";
	private static final int ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key used when no commercial unavailability matches the requested id.
	 */
	private static final String ERRROR_INDISP_COMER_NOT_EXIT = "ErrorIndispComerNotExit" ;
	/**
	 * Used as the list index of the single expected match and as the format argument for the
	 * InvalidRequest message.
	 */
	private static final int INPUT = 0;
	
	private static final String CORRUPTED_REGISTER = "CorruptedRegister" ;
	
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}
	
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		// The request must be this DOM implementation; any other type fails the cast, and that
		// failure is not caught below.
		CenOpeIndispBorradoIndispComerciINRequestDOMImpl rq = 
			(CenOpeIndispBorradoIndispComerciINRequestDOMImpl)object.getRequest();
		ICenOpeIndispBorradoIndispComerciOUTResult rs = null;
		String sWhereIndispComer = "";
		Vector vAux = new Vector();
		Vector vAuxH = new Vector();
		CenopeIndispComerciales pCenopeIndipsComerciales = null;
		CenopeIndispComercialesH pCenopeIndipsComercialesH = null;
		
		ResourceBundle resourceBundle = object.getBundle(); 
		Log logInstance = Log.getInstance();
		try
		{
			/* Primero validamos los Mandatory de la INRequest */
			rq.validateMandatoryFields();
			// The same filter is reused for the history search, since both tables carry ID_INDISP.
			sWhereIndispComer = COLUMN_INDISP + rq.getIdIndisp().longValue();
			vAux = CenopeIndispComerciales.search(object.getConnection(), sWhereIndispComer, "");
			
				// When nothing matches, the request fails before anything is deleted.
				if (vAux.isEmpty())
				{
					String strKey = ERRROR_INDISP_COMER_NOT_EXIT;
					String strMessage = String_helper.format(
							resourceBundle.getString(strKey), new Integer(0));
					throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, 
							strKey, strMessage);
				}
				// Only the first match is used; the id is expected to select one row.
				pCenopeIndipsComerciales = (CenopeIndispComerciales) vAux.get(INPUT);
				
				// The history rows are loaded before any deletion, because their ids are needed to
				// find the history equipment rows, which are removed before the history rows
				// themselves.
				vAuxH = CenopeIndispComercialesH.search(object.getConnection(), sWhereIndispComer, "");
				
				//Borramos de todos los historicos creados en la IndispComerHist_Equipos
				borradoHistEquiposIndispComercial(object, vAuxH);
				//Borramos de todos los Equipos de nuestra indisp comercial.
				borradoEquiposIndispComercial(object, rq.getIdIndisp());
				//Borramos los historicos de nuestra indisp comercial.
				borradoHistIndispComercial(object, rq.getIdIndisp());
				
				// The main row goes last, after all rows that reference it by id, and is deleted
				// under the lock value the client sent.
				pCenopeIndipsComerciales.setOptimistLock(rq.getOptimistLock());
				pCenopeIndipsComerciales.delete(object.getConnection());
			
			/* Tras un exito en el borrado en la BD, construimos nuestra respuesta	*/
			rs = new CenOpeIndispBorradoIndispComerciOUTResultDOMImpl();
			// The result carries only the deleted id; no lock value is returned, since the row no
			// longer exists.
			rs.setIdIndisp(rq.getIdIndisp());
			
			/* Finalizar Transaccion */
			object.commit();
			/* Recuperar valores resultado */
			rs.validateMandatoryFields();
			// Stored after the commit and result validation; getResult reads it back from the same
			// ExecuteObject.
			object.setBusinessObject(rs);
		} catch(MissingMandatoryFieldException e){
			// Missing fields, SQL errors and corrupted registers are logged with a timestamp; the
			// format and XML errors below are rethrown without logging.
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+ "]: Error [" + e.toString() + "]" );
			final String key = "MissingMandatoryFieldInRequestXML"; 
			final String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,  
	                key, message);
		
		}catch(InvalidValueFormatException e){
			final String key = "InvalidRequestXMLFormat";
			final String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,  
	                key, message);
		}catch(InvalidRequest e){
			final String key = "InvalidXMLFormat"; 
			// Only this case formats its bundle text with the argument 0; the InvalidResult case
			// uses the text as is.
			final String message = String_helper.format(
				object.getBundleValue(key), new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,  
	                key, message);
		}catch(InvalidResult e){
			final String key = "InvalidXMLFormat"; 
			final String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,  
	                key, message);
		}catch (SQLException e) {
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+ "]: Error [" + e.toString() + "]" );
			final String key = "ErrorWhileOperatingDatabase";
			final String message = object.getBundleValue(key); 
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,  
	                key, message);
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+ "]: Error [" + e.toString() + "]" );
			
			final String key = CORRUPTED_REGISTER;
			final String message = object.getBundleValue(key); 
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,  
	                key, message);
		}
	}
	
	/**
	 * Metodo que borra todos los equipos asociados a una 
	 * indisponibilidad comercial.
	 * @param object
	 * @param lIndisp
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	private void borradoEquiposIndispComercial(ExecuteObject object, long lIndisp) throws CenBusinessRuleException,
	SQLException, GcgcCorruptedRegisterException{
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIndispComEquipos pCenopeIndispComEquipos = null;
		
		// Every equipment row of the unavailability is deleted one at a time with its own delete
		// call; with no equipment rows nothing is deleted.
		sWhere = COLUMN_INDISP + lIndisp;
		vAux = CenopeIndispComEquipos.search(object.getConnection(), sWhere, "");
		if (!vAux.isEmpty()){//Si Hay equipos, seguimos.
			for (int i = 0; i < vAux.size(); i++) {
				pCenopeIndispComEquipos = (CenopeIndispComEquipos)vAux.get(i);
				pCenopeIndispComEquipos.delete(object.getConnection());
			}
		}
	}
	
	/**
	 * For each history row in vAuxH, finds the history equipment rows whose ID_INDISP_H equals
	 * that row's history id and deletes each one; an empty vAuxH deletes nothing.
	 */
	private void borradoHistEquiposIndispComercial(ExecuteObject object, 
			Vector vAuxH) throws CenBusinessRuleException,
			SQLException, GcgcCorruptedRegisterException{
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIndispComEquiposH pCenopeIndispComEquiposH = null;
		CenopeIndispComercialesH pCenopeIndipsComercialesH = null;
		
		if (!vAuxH.isEmpty()){//Si Hay Historicos, seguimos.
			for (int i = 0; i < vAuxH.size(); i++) {
				pCenopeIndipsComercialesH = (CenopeIndispComercialesH) vAuxH.get(i);
				sWhere = COLUMN_INDISP_H + pCenopeIndipsComercialesH.getIdIndispH();
				vAux.clear();
				// The search returns a new list that replaces vAux, so rows from one history entry
				// are not carried over to the next.
				vAux = CenopeIndispComEquiposH.search(object.getConnection(), sWhere, "");
				if (!vAux.isEmpty()){ //Hay Equipos en el histórico, 
									  // por lo tanto borramos.
					for (int j = 0; j < vAux.size(); j++) {
						pCenopeIndispComEquiposH = (CenopeIndispComEquiposH)vAux.get(j);
						pCenopeIndispComEquiposH.delete(object.getConnection());
					}
				}
			}
		}
	}
	
	/**
	 * Metodo que borra todos los historicos creados para nuestra 
	 * indisponibilidad comercial.
	 * @param object
	 * @param lIndisp
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	private void borradoHistIndispComercial(ExecuteObject object, long lIndisp)
	throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIndispComercialesH pCenopeIndispComercialesH = null;
		// History rows are searched again here by ID_INDISP rather than reusing the list passed to
		// the equipment history step, and each one is deleted in turn.
		sWhere = COLUMN_INDISP + lIndisp;
		//Obtenemos todos los historicos de la indisp comercial.
		vAux = CenopeIndispComercialesH.search(object.getConnection(), sWhere, "");
		if (!vAux.isEmpty()){ //Hay historicos, por lo tanto borramos.
			for (int i = 0; i < vAux.size(); i++) {
				pCenopeIndispComercialesH = (CenopeIndispComercialesH)vAux.get(i);
				pCenopeIndispComercialesH.delete(object.getConnection());
			}
		}
	}
	
	/**
	 * Returns whatever executeBusiness stored; it must follow a successful executeBusiness call on
	 * the same ExecuteObject.
	 */
	public Result getResult( ExecuteObject object )throws CenBusinessRuleException {
		Result result =  (Result)object.getBusinessObject();
	   	return result;
	}
}
