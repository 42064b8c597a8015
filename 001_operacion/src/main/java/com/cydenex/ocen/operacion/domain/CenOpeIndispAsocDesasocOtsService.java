/*
 * Updates an existing unavailability row, found by ID_INDISP, then links the given stops and work
 * orders to it and unlinks others. executeBusinessImpl validates the request and loads the row. It
 * applies any cause, type or observation changes, inserts one CenopeIndispOt row per association
 * entry and deletes the matching row per disassociation entry. It then updates the unavailability
 * row again and builds the result from all of its remaining links. After a commit through the
 * ExecuteObject, the result is stored there for getResult, and each handled failure is rethrown as
 * a CenBusinessRuleException with a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIndispOt;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAsocDesasocOTsINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAsocDesasocOTsOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAsocDesasocOTsINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAsocDesasocOTsOUTResult;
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
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeIndispAsocDesasocOtsService extends CenOpeStandardService 
{
	/* Constants */
	private static final int INPUT = 0; 
	/**
	 * Code carried by every CenBusinessRuleException thrown in this class, whatever the cause;
	 * callers tell failures apart by the key, not the code.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Bundle key whose message is returned when the persistence layer raises
	 * GcgcCorruptedRegisterException.
	 */
	private static final String CORRUPTED_REGISTER = "CorruptedRegister" ;

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Public entry point; all the work, including the commit and storing the result on the
	 * ExecuteObject, happens in executeBusinessImpl, so getResult only makes sense after this
	 * returns normally.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}

	/**
	 * Actualiza la indisponibilidad y asocia/desasocia sus OTs.
	 * @param object
	 * @throws CenBusinessRuleException 
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		// The request must be this DOM implementation; any other request type fails the cast with
		// a ClassCastException that none of the catch blocks below handle.
		CenOpeIndispAsocDesasocOTsINRequestDOMImpl rq = 
			(CenOpeIndispAsocDesasocOTsINRequestDOMImpl)object.getRequest();
		ICenOpeIndispAsocDesasocOTsINRequest.OTAsoc rqOTAsoc = null;
		ICenOpeIndispAsocDesasocOTsINRequest.OTDesasoc rqOTDesasoc = null;
		ICenOpeIndispAsocDesasocOTsOUTResult rs = null;
		
		String sWhere = "";
		Vector vAux = new Vector(); 
		CenopeIndispIndisp pCenopeIndispIndisp = null;
		CenopeIndispOt pCenopeIndispOt = null;
		ResourceBundle resourceBundle = null;
		
		resourceBundle = object.getBundle();
		Log logInstance = Log.getInstance();
		try
		{						
			/* Primero validamos los Mandatory de la INRequest */
			rq.validateMandatoryFields();
			
			//Comprobamos que la indisponibilidad existe
			sWhere = "ID_INDISP = "+ rq.getIdIndisp().longValue();
			
			// An empty ordering string is passed, so row order is left to the database; if the id
			// matches nothing, the request fails here before any row is written.
			vAux = CenopeIndispIndisp.search(object.getConnection(), sWhere, "");
			if (vAux.isEmpty())
			{
				String strKey = "ErrorAsocIndispNotExit";
				// The bundle text is formatted with the single argument 0, the same INPUT constant
				// that is used as a list index below.
				String MESSAGE = String_helper.format(
								    resourceBundle.getString(strKey), new Integer(INPUT));
				throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, 
						"ErrorAsocIndispNotExit", MESSAGE);
			}
			// Only the first match is used; ID_INDISP is expected to select at most one row.
			pCenopeIndispIndisp = (CenopeIndispIndisp) vAux.get(INPUT);
			
			// The first update runs only when at least one of the three optional fields is
			// present; absent fields keep their stored values.
			if (rq.existsCodCausa() || rq.existsCodTipo() || rq.existsObservaciones())
			{		
				if (rq.existsCodCausa())
					pCenopeIndispIndisp.setCodCausa(rq.getCodCausa());
				if (rq.existsCodTipo())
					pCenopeIndispIndisp.setCodTipo(rq.getCodTipo());
				if (rq.existsObservaciones())
					pCenopeIndispIndisp.setObservaciones(rq.getObservaciones());
				
				// The lock value the client sent replaces the loaded one, so the update runs
				// against the version the request carries rather than the one just read.
				pCenopeIndispIndisp.setOptimistLock(rq.getOptimistLock());
				pCenopeIndispIndisp.setUpdateUser(Long.toString(rq.getUser().getId()).toString());
				pCenopeIndispIndisp.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
				// The audit program name is the fully qualified name of this class; a throwaway
				// instance is created only to read it.
				pCenopeIndispIndisp.setUpdateProgram((new CenOpeIndispAsocDesasocOtsService()).getClass().getName());
				
				// Passes the row's own null state of its real end timestamp back in before
				// updating, so that state is carried through the update unchanged.
				pCenopeIndispIndisp.setFecFinRealNula(pCenopeIndispIndisp.isNullFecHorFinRealTs());
				
				pCenopeIndispIndisp.update(object.getConnection());
			}
			for (int i = 0; i < rq.getOTAsocCount(); i++) {
				rqOTAsoc = rq.getOTAsoc(i);
				// The filter is built by concatenating the numeric ids into the SQL text; the pair
				// of unavailability id and stop id identifies one link.
				sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue() +" AND " +
						 "ID_PARADA = " + rqOTAsoc.getIdParada();
					vAux = CenopeIndispOt.search(object.getConnection(), sWhere, "");
					// A link that already exists for this stop aborts the whole request with
					// ErrorAsocParadaIndisp; entries processed earlier are not committed here,
					// since the commit is only reached after both loops.
					if (!vAux.isEmpty())
					{
						String strKey = "ErrorAsocParadaIndisp";
						String MESSAGE = String_helper.format(
						    resourceBundle.getString("ErrorAsocParadaIndisp"), new Integer(INPUT));
						throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, 
								"ErrorAsocParadaIndisp", MESSAGE);	
					}
					else
					{
						pCenopeIndispOt = new CenopeIndispOt();
						// newId fills in a fresh key using the connection, and must come before
						// insert.
						pCenopeIndispOt.newId(object.getConnection());
						pCenopeIndispOt.setIdIndisp(rq.getIdIndisp());
						pCenopeIndispOt.setIdParada(rqOTAsoc.getIdParada());
						pCenopeIndispOt.setNumOt(rqOTAsoc.getNumOt());
						pCenopeIndispOt.setObservOt(rqOTAsoc.getObservOt());
						// On a new link the creation and update dates are both set to the current
						// day.
						pCenopeIndispOt.setCreateDate(new Date(new java.util.Date().getTime()));
						pCenopeIndispOt.setUpdateDate(new Date(new java.util.Date().getTime()));
						pCenopeIndispOt.setUpdateUser(Long.toString(rq.getUser().getId()));
						pCenopeIndispOt.setUpdateProgram((new CenOpeIndispAsocDesasocOtsService()).getClass().getName());
						pCenopeIndispOt.insert(object.getConnection());
					}
			}
			
			for (int i = 0; i < rq.getOTDesasocCount(); i++) {
				rqOTDesasoc = rq.getOTDesasoc(i);
				sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue() +" AND " +
						 "ID_PARADA = " + rqOTDesasoc.getIdParada();
				// Each disassociation entry must match an existing link; otherwise the request
				// fails with ErrorDesasocParadaIndisp.
				vAux = CenopeIndispOt.search(object.getConnection(), sWhere, "");
				if (vAux.isEmpty())
				{
					String strKey = "ErrorDesasocParadaIndisp";
					String MESSAGE = String_helper.format(
					    resourceBundle.getString("ErrorDesasocParadaIndisp"), new Integer(INPUT));
					throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, 
							"ErrorDesasocParadaIndisp", MESSAGE);	
				}
				else
				{
					// Only the first matching link is deleted, using the client's lock value for
					// that link.
					pCenopeIndispOt = (CenopeIndispOt) vAux.get(INPUT);
					pCenopeIndispOt.setOptimistLock(rqOTDesasoc.getOptimistLock());
					pCenopeIndispOt.delete(object.getConnection());
				}
				
			}
			
				//Modificamos el optimisLock de nuestra indisp.
				//para indicar que ha habido un cambio en la tabla
				pCenopeIndispIndisp.setCaracterizado(false);
				// Runs on every request that gets this far, even with no field changes and empty
				// lists, and clears the characterized flag each time.
				pCenopeIndispIndisp.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
				pCenopeIndispIndisp.setUpdateUser(Long.toString(rq.getUser().getId()));
				pCenopeIndispIndisp.setUpdateProgram((new CenOpeIndispAsocDesasocOtsService()).getClass().getName());
				pCenopeIndispIndisp.update(object.getConnection());
			
			/* Tras un exito en el update a la BD, construimos nuestra respuesta	*/
			rs = new CenOpeIndispAsocDesasocOTsOUTResultDOMImpl();
			rs.setIdIndisp(rq.getIdIndisp());
			// The lock value put in the result is read after the final update, so the client gets
			// the row's version as it stands now.
			rs.setOptimistLock(new Long(
					pCenopeIndispIndisp.getOptimistLock()) );
			
			// Lists every link of the unavailability after the changes, not only those named in
			// the request; for example, two existing links plus one new association give three
			// entries.
			sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue();
			vAux = CenopeIndispOt.search(object.getConnection(), sWhere, "");
			for (int i = 0; i < vAux.size(); i++)
			{
				pCenopeIndispOt = (CenopeIndispOt) vAux.get(i);
				ICenOpeIndispAsocDesasocOTsOUTResult.OTAsoc rsOTAsoc = new 
					ICenOpeIndispAsocDesasocOTsOUTResult.OTAsoc();
				rsOTAsoc.setIdParada(new Long(
						pCenopeIndispOt.getIdParada()));
				rsOTAsoc.setOptimistLock(new Long(
						pCenopeIndispOt.getOptimistLock()) );
				rsOTAsoc.setNumOt(new Long(
						pCenopeIndispOt.getNumOt()));
				rs.addOTAsoc(rsOTAsoc);
			}
			/* Finalizar Transaccion */
			object.commit();
			
			/* Recuperar valores resultado */
			rs.validateMandatoryFields();
			// The result is validated only after the commit, so a failure in that validation is
			// reported although the database changes are already committed.
			object.setBusinessObject(rs);
		} catch (BusinessRuleException ex) { 
			// The exception's description is used as both the key and the message.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,  
					ex.getErrorDescription(),  ex.getErrorDescription());  	
		}catch(InvalidRequest e){
			final String key = "InvalidXMLFormat"; 
			// Only this case formats its bundle text with the argument 0; the InvalidResult case
			// below uses the text as is.
			final String message = String_helper.format(
				object.getBundleValue(key), new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,  
	                key, message);  
		}catch(InvalidResult e){
			final String key = "InvalidXMLFormat"; 
			final String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,  
	                key, message);
		}catch(MissingMandatoryFieldException e){
			// Missing fields, SQL errors and corrupted registers are logged with a timestamp
			// before being rethrown; the other cases are rethrown without logging.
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

	
	  public Result getResult( ExecuteObject object )throws CenBusinessRuleException {
		// Returns whatever executeBusiness stored; it must follow a successful executeBusiness
		// call on the same ExecuteObject.
		Result result =  (Result)object.getBusinessObject();
	   	return result;
	  }
}
