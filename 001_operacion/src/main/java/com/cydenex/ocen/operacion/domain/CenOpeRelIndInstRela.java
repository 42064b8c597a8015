/*
 * Links an installation indicator to a relation apunte or removes that link, choosing the action
 * from the request's method name in executeBusinessImpl. An insert writes the requested link and
 * repeats it on the apunte's DG and EM relations when those ids are set. Each link written also
 * copies the indicator onto every incidence of that relation, and afterwards the relation's update
 * timestamp is refreshed. A delete first reads the link to learn its relation and indicator, then
 * removes it and the matching links on the DG and EM relations and refreshes timestamps. All
 * writes share the ExecuteObject connection and are committed once at the end, the finally block
 * calls rollback on every exit, and getResult returns whatever result the branch stored.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeGestRelIndInstRela;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelRela;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteRelIndInstRelaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteRelIndInstRelaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertRelIndInstRelaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertRelIndInstRelaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteRelIndInstRelaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteRelIndInstRelaResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertRelIndInstRelaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertRelIndInstRelaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

/**
 * Service built on CenOpeStandardService: executeBusiness does the work and stores a result object
 * on the ExecuteObject, and getResult later hands that object back.
 */
public class CenOpeRelIndInstRela extends CenOpeStandardService {

	/**
	 * Error code given to every converted exception in this class; only the missing-link case in
	 * the request-based delete uses 100 instead.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	/**
	 * Passed as the trailing argument to String_helper.format when bundle messages are built; its
	 * value here is 0.
	 */
	private static final int _INPUT = 0;
	/**
	 * Separator in log lines, which take the form [timestamp]: Error [exception text].
	 */
	private static final String ERROR = "]: Error [";
	
	/**
	 * Bundle keys read through object.getBundleValue; each key is also passed into the
	 * CenBusinessRuleException, so the caller gets both the key and the localized text.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";
	/**
	 * Key for the error raised when the indicator is already linked to the relation.
	 */
	private static final String _SELECTED_INDISP = "AsociatedIndInst";

	
	/**
	 * Builds the text by reflection through ObjectAnalyzer, passing the two flags unchanged.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}	
	
	/**
	 * Entry point used by the standard service; all business steps are in executeBusinessImpl.
	 */
	protected void executeBusiness(ExecuteObject object)throws CenBusinessRuleException {
		executeBusinessImpl(object);
		
	}
	
	/**
	 * Picks the branch by method name, validates mandatory fields, runs the steps and commits.
	 * Request-format and SQL errors are logged and turned into CenBusinessRuleException with code
	 * -100, while a CenBusinessRuleException raised by a helper passes through unchanged. A method
	 * name that matches neither branch does nothing apart from the rollback in finally.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        
        //we get the request to make some cast
        Request request = object.getRequest();
        Log logInstance = Log.getInstance();
        Method method = null;
        String methodName = null;
        
		try{
			method = request.getMethod();
	        methodName = method.getMethodName();
	        
	        if ( "CenOpeInsertRelIndInstRela".equals( methodName)) {
				// The cast holds only when the request object was built for this method name; the
				// result created below is filled in by the insert helpers.
				CenOpeInsertRelIndInstRelaRequestDOMImpl requestInsert = (CenOpeInsertRelIndInstRelaRequestDOMImpl) object.getRequest();
				ICenOpeInsertRelIndInstRelaRequest.IndInstRela iiRela = null;
				
				//check if XML Request is correct
				requestInsert.validateMandatoryFields();
				
				//prepare insert Servlet Result
				ICenOpeInsertRelIndInstRelaResult result = new CenOpeInsertRelIndInstRelaResultDOMImpl();
				
				iiRela = requestInsert.getIndInstRela();
				// Writes the requested link and its incidence rows. An existing link for the same
				// pair makes this throw before anything is written, and the whole request fails.
				insertRelIndInstRela(object, iiRela, result);
				
				// The apunte is read by relation id to find the DG and EM relations that mirror
				// it.
				CenopeRelaApuntes apunte = CenopeRelaApuntes.read(object.getConnection(), iiRela.getIdRela());
				
				// A DG id of 0 or less means there is no mirror; otherwise the same indicator is
				// linked there too. The same result object goes to each insert, so when both DG
				// and EM are set the answer carries the EM link's id.
				if (apunte.getIdRelaDg() > 0) {
					insertRelIndInstRela(object, apunte.getIdRelaDg(), iiRela.getIdIndInst().longValue(), result);
				}
				
				// EM is tested for null before its value is compared because that column can be
				// empty; a value of 0 or less also skips the mirror.
				if (!apunte.isNullIdRelaEm() && apunte.getIdRelaEm() > 0 ) {
					insertRelIndInstRela(object, apunte.getIdRelaEm(), iiRela.getIdIndInst().longValue(), result);
				}
				
				// Only the requested relation's timestamp is refreshed on insert, not the
				// mirrors'.
				updateFecHorActRelatorio(object, iiRela.getIdRela());
				
				// The result is stored before commit so getResult can return it; commit is reached
				// only if every step above succeeded.
				object.setBusinessObject(result);
				
				//commit changes
				object.commit();
				
			}
			else if ( "CenOpeDeleteRelIndInstRela".equals( methodName)) {
				CenOpeDeleteRelIndInstRelaRequestDOMImpl requestDelete = (CenOpeDeleteRelIndInstRelaRequestDOMImpl) object.getRequest();
				ICenOpeDeleteRelIndInstRelaRequest.IndInstRela iiRela = null;
				
				//check if XML Request is correct
				requestDelete.validateMandatoryFields();
				
				//prepare delete Servlet Result
				ICenOpeDeleteRelIndInstRelaResult result = new CenOpeDeleteRelIndInstRelaResultDOMImpl();
				
				iiRela = requestDelete.getIndInstRela();
				// The link is read before it is deleted because its relation and indicator ids are
				// needed afterwards for the timestamp and the mirrored deletes.
				CenopeGestRelIndInstRela rela =
					CenopeGestRelIndInstRela.read(object.getConnection(), iiRela.getIdIndInstRela().longValue());
				
				deleteRelIndInstRela(object, iiRela, result);	
				
				updateFecHorActRelatorio(object, rela.getIdRela());
				
				// The apunte is found by a search on its id rather than a read; get(0) takes the
				// first match and expects one to exist.
				Vector vapunte =
					CenopeRelaApuntes.search(object.getConnection(), "ID_RELA_APUNTES = " + rela.getIdRela(), "");
				
				CenopeRelaApuntes apunte = (CenopeRelaApuntes) vapunte.get(0);
				
				// The mirrored links are deleted with results of their own, so the answer keeps
				// the requested link's id.
				if (apunte.getIdRelaDg() > 0) {
					deleteRelIndInstRela(object, apunte.getIdRelaDg(), rela.getIdIndIns(), new CenOpeDeleteRelIndInstRelaResultDOMImpl());
					
					// On delete only the DG mirror gets its timestamp refreshed; the EM mirror
					// below does not.
					updateFecHorActRelatorio(object, apunte.getIdRelaDg());
				}
				
				if (!apunte.isNullIdRelaEm() && apunte.getIdRelaEm() > 0 ) {
					// Same null-then-positive test as on insert; the mirror link is located by
					// relation and indicator, not by its own id.
					deleteRelIndInstRela(object, apunte.getIdRelaEm(), rela.getIdIndIns(), new CenOpeDeleteRelIndInstRelaResultDOMImpl());
				}
				
				object.setBusinessObject(result);
				
				//commit changes
				object.commit();
				
			}	
        }
		catch (InvalidRequest ir) {
        	// Each handler logs the exception with a timestamp, looks up a bundle message and
        	// rethrows it as a business error with code -100; the finally rollback then runs.
        	ir.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + ir.toString() + "]");
 			// received data maybe right XML but not sense
			String key = _INVALID_REQUEST;
 			// Only this handler formats its message with _INPUT; the other handlers in this method
 			// use the bundle text as is.
 			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				ir, 
				_ERROR_BUSINESS_CODE, 
				key, 
				message);    
        } catch (InvalidResult e) {
        	e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");        
            // received data maybe right XML but not sense
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
            	e, 
            	_ERROR_BUSINESS_CODE, 
            	key, 
            	message);
        } catch (MissingMandatoryFieldException e) {
        	e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
            // received data maybe right XML but not sense
			String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
            	e, 
            	_ERROR_BUSINESS_CODE, 
            	key, 
            	message);
        } catch (InvalidValueFormatException e) {
        	e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
            // received data maybe right XML but not sense
            String key = _INVALID_REQUEST;
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
            	e, 
            	_ERROR_BUSINESS_CODE, 
            	key, 
            	message);
        } catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
            String key = _KEY_DATABASE_ERROR;
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
            	e, 
            	_ERROR_BUSINESS_CODE, 
            	key, 
            	message);
        }
        finally {
            // Runs on success and on every exception; on success it follows commit, and on failure
            // it runs before any commit has been reached.
            object.rollback();
        }        
        
        
    }
	
	/**
	 * Inserta una relación entre una relación y un indicativo de instalación.
	 * 
	 * @param iiRela
	 *            peticion que tiene la relación-indicativo de instalación
	 * @throws CenBusinessRuleException
	 *             envio de errores al servidor XML en caso de que haya alguna relación entre una
	 *             relación y un indicativo de instalación con los mismos IDs ya insertada
	 */
	 private void insertRelIndInstRela(
	        ExecuteObject object, 
	        ICenOpeInsertRelIndInstRelaRequest.IndInstRela iiRela,
	        ICenOpeInsertRelIndInstRelaResult result) 
	throws  CenBusinessRuleException 
	 {
	 	CenopeGestRelIndInstRela pRelIndInstRela = null;
     	List   lIndInstRela = null;
     	String sSearch = "";
     	boolean bInsert              = true;
     	long lIdIndInst               = -1l;
     	long lIdRela                  = -1l;
	 	// New links start with optimistic lock version 1, and that value is echoed in the result.
	 	long lOptLock			= 1;
	 	long lUser = -1l;
     	Log logInstance = Log.getInstance();
     	
     	ICenOpeInsertRelIndInstRelaResult.IndInstRela iiRelaResult = null;
	 
		try 	
		{
	    	// An id missing from the request leaves its variable at -1, and -1 is then used in
	    	// both the search and the insert.
	    	if (iiRela.getIdIndInst() != null) {
	    		lIdIndInst = iiRela.getIdIndInst().longValue();
	    	}
	    	if (iiRela.getIdRela() != null) {
	    		lIdRela = iiRela.getIdRela().longValue();
	    	}
			
	    	// The filter is built from two long values, so it holds only numbers; indicator 9 and
	    	// relation 7 give ID_IND_INS = 9 AND ID_RELA = 7.
	    	sSearch = "ID_IND_INS = " + lIdIndInst 
    			+ " AND ID_RELA = " + lIdRela;
			
			lIndInstRela = CenopeGestRelIndInstRela.search( object.getConnection(), sSearch, "");

			// check if insert is possible or not
			if ( lIndInstRela != null && !lIndInstRela.isEmpty() ) {
				bInsert = false;
			}
			
			
			if ( !bInsert ) {
				String key = _SELECTED_INDISP;
	            String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
	            throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, key, message);
			}
	
	 		// Current date as java.sql.Date, shared by the link and any incidence rows created
	 		// below.
	 		java.util.Date jud = new java.util.Date();
	 		Date datActual = new Date(jud.getTime());		

			pRelIndInstRela = new CenopeGestRelIndInstRela();
			// newId assigns the key before the fields are set; the result reads it back after the
			// insert.
			pRelIndInstRela.newId( object.getConnection());
			
			// The request user's id is stored as text in the audit column.
			lUser = object.getRequest().getUser().getId();
			pRelIndInstRela.setCodUsuarioAct(String.valueOf(lUser));
			pRelIndInstRela.setFecHorActExtended(datActual);
			pRelIndInstRela.setIdIndIns(lIdIndInst);
			pRelIndInstRela.setIdRela(lIdRela);
			pRelIndInstRela.setOptimistLock(lOptLock);
			
			pRelIndInstRela.insert( object.getConnection());
			
			// The result echoes the stored ids and the lock version.
			iiRelaResult = new ICenOpeInsertRelIndInstRelaResult.IndInstRela();
			iiRelaResult.setIdIndInstRela(new Long(pRelIndInstRela.getIdIndInstRela()));
			iiRelaResult.setIdIndInst(new Long(pRelIndInstRela.getIdIndIns()));
			iiRelaResult.setIdRela(new Long(pRelIndInstRela.getIdRela()));
			iiRelaResult.setOptLock(new Long(lOptLock));
			result.setIndInstRela(iiRelaResult);			
			
			Vector 						vResult = null;
			Vector				vResult2 = null;
			long							llInin = 0;
			// One instance is reused for every incidence row; newId gives it a fresh key before
			// each insert.
			CenopeIninRelIndInst 		pCenopeIninRelIndInst = new CenopeIninRelIndInst();
			
			// Incidences attached to this relation apunte; each of them is made to list the
			// indicator as well.
			vResult = CenopeIninRelRela.search
						(object.getConnection(), "ID_RELA_APUNTES = " + pRelIndInstRela.getIdRela(), "");
			
			if (!vResult.isEmpty())
			{
				int numElement = vResult.size();

				for (int i = 0; i < numElement; i++)
				{
					llInin = ((CenopeIninRelRela)vResult.get(i)).getIdIncidencia();

					vResult2 = CenopeIninRelIndInst.search
										(	object.getConnection(),
											"ID_INCIDENCIA = "+llInin+" AND ID_IND_INST = "+pRelIndInstRela.getIdIndIns(),
											"");
	
					// A row is added only when the incidence has none for this indicator yet. For
					// example, relation 7 with incidences 3 and 5, where indicator 9 is already on
					// incidence 3, inserts only the pair 5 and 9.
					if (vResult2.isEmpty())
					{
						pCenopeIninRelIndInst.newId(object.getConnection());
						pCenopeIninRelIndInst.setIdIncidencia(llInin);
						pCenopeIninRelIndInst.setIdIndInst(pRelIndInstRela.getIdIndIns());
						pCenopeIninRelIndInst.setCreateDate(datActual);
						pCenopeIninRelIndInst.setUpdateDate(datActual);
						pCenopeIninRelIndInst.setUpdateUser(String.valueOf(lUser));
						// The audit program name is the same for the main insert and the mirrored
						// inserts.
						pCenopeIninRelIndInst.setUpdateProgram("CenOpeInsertRelIndInstRela");
						
						pCenopeIninRelIndInst.insert(object.getConnection());
					}
				}
			}
		}
        catch (InvalidRequest ir) {
        	// Same conversions as in executeBusinessImpl, except that SQL errors also pass the
        	// exception text into the message.
        	ir.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + ir.toString() + "]");
			// received data maybe right XML but not sense
			String key = _INVALID_REQUEST;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				ir, 
				_ERROR_BUSINESS_CODE, 
				key, 
				message);    
        } catch (InvalidResult e) {
        	e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");        
            // received data maybe right XML but not sense
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
            	e, 
            	_ERROR_BUSINESS_CODE, 
            	key, 
            	message);
        } catch (SQLException e) {
       		e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
            String key = _KEY_DATABASE_ERROR;
			// The driver message and _INPUT both go to the format call.
			String message = String_helper.format(
				object.getBundleValue(key), 
				e.getMessage(), 
				new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				e, 
				_ERROR_BUSINESS_CODE, 
				key, 
				message);
		} 
	}
	 
	 //adds an instalacion indicator to a relacion apunte
	 private void insertRelIndInstRela(
		 ExecuteObject object, 
		 long idApunte,
		 long idIndInst,
		 ICenOpeInsertRelIndInstRelaResult result)
		 throws  CenBusinessRuleException {
	 	// Same steps as the request-based insert, but the relation and indicator arrive as plain
	 	// longs; it is used for the DG and EM mirrors.
	 	CenopeGestRelIndInstRela pRelIndInstRela = null;
     	List   lIndInstRela = null;
     	String sSearch = "";
     	boolean bInsert              = true;
     	long lIdIndInst               = -1l;
     	long lIdRela                  = -1l;
	 	long lOptLock			= 1;
	 	long lUser = -1l;
     	Log logInstance = Log.getInstance();
     	
     	ICenOpeInsertRelIndInstRelaResult.IndInstRela iiRelaResult = null;
	 
		try 	
		{
	    	lIdIndInst = idIndInst;
	    	lIdRela = idApunte;
			
	    	sSearch = "ID_IND_INS = " + lIdIndInst 
    			+ " AND ID_RELA = " + lIdRela;
			
			// Duplicate check on the mirror relation: an existing link there raises
			// AsociatedIndInst, and the caller's rollback then runs before any commit, together
			// with the main link written earlier.
			lIndInstRela = CenopeGestRelIndInstRela.search( object.getConnection(), sSearch, "");
			// check if insert is possible or not
			if ( lIndInstRela != null && !lIndInstRela.isEmpty() ) {
				bInsert = false;
			}
			
			
			if ( !bInsert ) {
				String key = _SELECTED_INDISP;
	            String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
	            throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, key, message);
			}
	
	 		java.util.Date jud = new java.util.Date();
	 		Date datActual = new Date(jud.getTime());		

			pRelIndInstRela = new CenopeGestRelIndInstRela();
			pRelIndInstRela.newId( object.getConnection());
			
			lUser = object.getRequest().getUser().getId();
			pRelIndInstRela.setCodUsuarioAct(String.valueOf(lUser));
			pRelIndInstRela.setFecHorActExtended(datActual);
			pRelIndInstRela.setIdIndIns(lIdIndInst);
			pRelIndInstRela.setIdRela(lIdRela);
			pRelIndInstRela.setOptimistLock(lOptLock);
			
			pRelIndInstRela.insert( object.getConnection());
			
			iiRelaResult = new ICenOpeInsertRelIndInstRelaResult.IndInstRela();
			iiRelaResult.setIdIndInstRela(new Long(pRelIndInstRela.getIdIndInstRela()));
			iiRelaResult.setIdIndInst(new Long(pRelIndInstRela.getIdIndIns()));
			iiRelaResult.setIdRela(new Long(pRelIndInstRela.getIdRela()));
			iiRelaResult.setOptLock(new Long(lOptLock));
			// Replaces whatever an earlier insert put in the shared result.
			result.setIndInstRela(iiRelaResult);			
			
			Vector 						vResult = null;
			Vector				vResult2 = null;
			long							llInin = 0;
			CenopeIninRelIndInst 		pCenopeIninRelIndInst = new CenopeIninRelIndInst();
			
			// Incidences are taken from the mirror relation, so they receive the indicator as
			// well.
			vResult = CenopeIninRelRela.search
						(object.getConnection(), "ID_RELA_APUNTES = " + pRelIndInstRela.getIdRela(), "");
			
			if (!vResult.isEmpty())
			{
				int numElement = vResult.size();

				for (int i = 0; i < numElement; i++)
				{
					llInin = ((CenopeIninRelRela)vResult.get(i)).getIdIncidencia();

					vResult2 = CenopeIninRelIndInst.search
										(	object.getConnection(),
											"ID_INCIDENCIA = "+llInin+" AND ID_IND_INST = "+pRelIndInstRela.getIdIndIns(),
											"");
	
					if (vResult2.isEmpty())
					{
						pCenopeIninRelIndInst.newId(object.getConnection());
						pCenopeIninRelIndInst.setIdIncidencia(llInin);
						pCenopeIninRelIndInst.setIdIndInst(pRelIndInstRela.getIdIndIns());
						pCenopeIninRelIndInst.setCreateDate(datActual);
						pCenopeIninRelIndInst.setUpdateDate(datActual);
						pCenopeIninRelIndInst.setUpdateUser(String.valueOf(lUser));
						pCenopeIninRelIndInst.setUpdateProgram("CenOpeInsertRelIndInstRela");
						
						pCenopeIninRelIndInst.insert(object.getConnection());
					}
				}
			}
		}
        catch (InvalidRequest ir) {
        	ir.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + ir.toString() + "]");
			// received data maybe right XML but not sense
			String key = _INVALID_REQUEST;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				ir, 
				_ERROR_BUSINESS_CODE, 
				key, 
				message);    
        } catch (InvalidResult e) {
        	e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");        
            // received data maybe right XML but not sense
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
            	e, 
            	_ERROR_BUSINESS_CODE, 
            	key, 
            	message);
        } catch (SQLException e) {
       		e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String key = _KEY_DATABASE_ERROR;
			String message = String_helper.format(
				object.getBundleValue(key), 
				e.getMessage(), 
				new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				e, 
				_ERROR_BUSINESS_CODE, 
				key, 
				message);
		} 
	}
	
	
	/**
	 * Actuliza la fecha y la hora de último cambio en un relatorio. Esto sólo sucede si el apunte leído
	 * tiene un id mayor a 0.
	 * 
	 * @param idRelaApuntes id del apunte
	 * @throws CenBusinessRuleException cuando sucede algún error relacionado con la lógica de negocio
	 * @throws InvalidRequest cuando el request no es el esperado
	 *  */ 
	private void updateFecHorActRelatorio(ExecuteObject object, long idRelaApuntes) throws 
	                                                                       CenBusinessRuleException,
	                                                                       InvalidRequest {
        
        
		Log logInstance = Log.getInstance();
		try {
			// Reads the apunte by id; the update happens only when the read returns a positive id.
			CenopeRelaApuntes apunte = CenopeRelaApuntes.read(object.getConnection(), idRelaApuntes);
			
			if (apunte.getIdRelaApuntes() > 0) {
				// The timestamp is set to the current date as java.sql.Date.
				java.util.Date date = new java.util.Date(System.currentTimeMillis());
				apunte.setFecHorActExtended(new Date(date.getTime()));
				apunte.update(object.getConnection());
				
				// Called after the update with the same relation id and the request user's id.
				CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(object.getConnection(), 
															idRelaApuntes, 
															object.getRequest().getUser().getId());
			}
		}
		catch(CenBusinessRuleException e) {
			// A business error from the read, the update or the follow-up call is printed and not
			// rethrown, so the insert or delete carries on.
			e.printStackTrace();
		}
		catch(SQLException e) {
			// SQL errors are logged and converted with the driver message; corrupted-register
			// errors below are only printed, not logged.
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
            String key = _KEY_DATABASE_ERROR;
			String message = String_helper.format(
				object.getBundleValue(key), 
				e.getMessage(), 
				new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				e, 
				_ERROR_BUSINESS_CODE, 
				key, 
				message);
		}
		catch(GcgcCorruptedRegisterException e) {
			e.printStackTrace();
            String key = _KEY_CORRUPTED_ERROR;
            String message = String_helper.format(object.getBundleValue(key), e.getMessage(), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                key, 
                message);
        } 
	}
	 
	/**
	 * Elimina una relación entre una relación y un indicativo de instalación.
	 * 
	 * @param iiRela
	 *            peticion que tiene la relación-indicativo de instalación
	 * @throws CenBusinessRuleException
	 */
	 private void deleteRelIndInstRela(
	 	ExecuteObject object, 
		ICenOpeDeleteRelIndInstRelaRequest.IndInstRela iiRela,
		ICenOpeDeleteRelIndInstRelaResult result) throws CenBusinessRuleException 
	{
     	CenopeGestRelIndInstRela pRelIndInstRela = null;
	 	long lIdIndInstRela           = -1l;
	 	Log  logInstance       = Log.getInstance();
	 	
	 	ICenOpeDeleteRelIndInstRelaResult.IndInstRela iiRelaResult = null;
        
		try {
	    	// With no id in the request, the read is done with -1.
	    	if (iiRela.getIdIndInstRela() != null) {
	    		lIdIndInstRela = iiRela.getIdIndInstRela().longValue();
	    	}
			
			pRelIndInstRela = CenopeGestRelIndInstRela.read(object.getConnection(), lIdIndInstRela);
			// A missing row raises RegisterNotFound with code 100, naming the table and the id in
			// the message.
			if (pRelIndInstRela == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(object.getBundleValue("RegisterNotFound"), "GEST_REL_IND_INST_RELA: " + lIdIndInstRela));
			// The delete goes through the object that was read, after the null check.
			pRelIndInstRela.delete(object.getConnection());
			
			iiRelaResult = new ICenOpeDeleteRelIndInstRelaResult.IndInstRela();
			// The result carries only the id of the deleted link.
			iiRelaResult.setIdIndInstRela(new Long(lIdIndInstRela));
			result.setIndInstRela(iiRelaResult);
		}
        catch (InvalidRequest ir) {
        	ir.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + ir.toString() + "]");
			// received data maybe right XML but not sense
			String key = _INVALID_REQUEST;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				ir, 
				_ERROR_BUSINESS_CODE, 
				key, 
				message);    
        } catch (InvalidResult e) {
        	e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");        
            // received data maybe right XML but not sense
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
            	e, 
            	_ERROR_BUSINESS_CODE, 
            	key, 
            	message);
        } catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
            String key = _KEY_DATABASE_ERROR;
            String message = String_helper.format(
								object.getBundleValue(key), 
								e.getMessage(), 
								new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                key, 
                message);
        } catch (GcgcCorruptedRegisterException e) {
            // Unlike the other handlers, this case is not written to the log.
            e.printStackTrace();
            String key = _KEY_CORRUPTED_ERROR;
            String message = String_helper.format(object.getBundleValue(key), e.getMessage(), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                key, 
                message);
        } 
	}
	 
	 //deletes an instalacion indicator from a relacion apunte
	 private void deleteRelIndInstRela(
	 	ExecuteObject object, 
		long idApunte,
		long idIndInst,
		ICenOpeDeleteRelIndInstRelaResult result) throws CenBusinessRuleException 
	{
     	CenopeGestRelIndInstRela pRelIndInstRela = null;
	 	long lIdIndInstRela           = -1l;
	 	Log  logInstance       = Log.getInstance();
	 	String sSearch = null;
	 	
	 	ICenOpeDeleteRelIndInstRelaResult.IndInstRela iiRelaResult = null;
        
		try {
			// The link is found by its indicator and relation pair, the same pair the insert
			// refuses to duplicate; get(0) takes the first match.
			sSearch = "ID_IND_INS = " + idIndInst 
				+ " AND ID_RELA = " + idApunte;
			
			Vector rela = CenopeGestRelIndInstRela.search(object.getConnection(),
										sSearch,
										"");
			
			CenopeGestRelIndInstRela rel = (CenopeGestRelIndInstRela) rela.get(0);
			
			// The link is read again by key before it is deleted.
			pRelIndInstRela = 
				CenopeGestRelIndInstRela.read(object.getConnection(), rel.getIdIndInstRela());
			pRelIndInstRela.delete(object.getConnection());
			
			iiRelaResult = new ICenOpeDeleteRelIndInstRelaResult.IndInstRela();
			// lIdIndInstRela is never assigned in this method, so the result receives its initial
			// -1.
			iiRelaResult.setIdIndInstRela(new Long(lIdIndInstRela));
			result.setIndInstRela(iiRelaResult);
		}
        catch (InvalidResult e) {
        	// There is no InvalidRequest handler here; InvalidResult, SQL and corrupted-register
        	// errors are converted as in the other delete.
        	e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");        
            // received data maybe right XML but not sense
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
            	e, 
            	_ERROR_BUSINESS_CODE, 
            	key, 
            	message);
        } catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
            String key = _KEY_DATABASE_ERROR;
            String message = String_helper.format(
								object.getBundleValue(key), 
								e.getMessage(), 
								new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                key, 
                message);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            String key = _KEY_CORRUPTED_ERROR;
            String message = String_helper.format(object.getBundleValue(key), e.getMessage(), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                key, 
                message);
        } 
	}
	 
	 protected Result getResult(ExecuteObject object)
	                    throws CenBusinessRuleException {
	        // Returns the object stored by setBusinessObject during executeBusiness, cast to
	        // Result, so the stored object must implement it; if the method name matched neither
	        // branch, nothing was stored by this class.
	        Result result = (Result)object.getBusinessObject();
	        return result;
	    }
}
