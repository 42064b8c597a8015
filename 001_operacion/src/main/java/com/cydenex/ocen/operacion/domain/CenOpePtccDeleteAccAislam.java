/*
 * Deletes isolation-action rows for a request and reports the deleted ids in a result that
 * getResult later returns. The request is validated first, and if it carries a permit id,
 * CenOpePtccHelper.checkIngenMobile runs on it. With the LaaVacio flag set, every row linked to
 * the permit id is deleted, four order flags on the permit row are cleared and one commit follows.
 * Without the flag, each listed action is read and deleted by id, with a commit after each one.
 * Every checked failure is rethrown as CenBusinessRuleException with code -100 and a message from
 * the bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccAccAislamiento;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDeleteAccRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDeleteAccResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDeleteAccRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDeleteAccResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class CenOpePtccDeleteAccAislam extends CenOpeStandardService {
	/**
	 * Passed as the format argument of the InvalidXMLFormat and CorruptedRegister messages.
	 */
	private final static int _INPUT = 0;
    /**
     * Code given to every CenBusinessRuleException this class throws.
     */
    private final static int _ERROR_BUSSINES_CODE = -100;
	private final static String _SZ_BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	public String toString () {
    	return (ObjectAnalyzer.toString(this, false, true));
    }
	
	/**
	 * Delegates to the static implementation, which stores its result on the ExecuteObject for
	 * getResult.
	 */
	public void executeBusiness (ExecuteObject object)
											throws CenBusinessRuleException {
			executeBusinessImpl (object);
	}

	/**
	 * Returns whatever executeBusinessImpl stored with setBusinessObject, cast to Result.
	 */
	public Result getResult (ExecuteObject object)
											 			throws CenBusinessRuleException {
		 Result result = null;
		 result = (Result) object.getBusinessObject();
		 return (result);
	}
	
	private static void executeBusinessImpl (ExecuteObject object)
											throws CenBusinessRuleException {
		Language language = null;
		Country country = null;
		Method method = null;
		
		CenOpePtccDeleteAccRequestDOMImpl REQUEST = null;
		ICenOpePtccDeleteAccResult.AccAislam rsAcc = new ICenOpePtccDeleteAccResult.AccAislam ();

		ICenOpePtccDeleteAccResult result = null;
		
		Log logInstance = Log.getInstance ();
		// Holds the id of the last action deleted in the per-item loop.
		long loIdAcc = 0L;
		
		try {
			REQUEST =
						(CenOpePtccDeleteAccRequestDOMImpl) object.getRequest ();

			language = REQUEST.getLanguage ();
			country = REQUEST.getCountry ();
			method = REQUEST.getMethod ();

			// Validate mandatory input fields
			REQUEST.validateMandatoryFields ();

			// Created only after validation passes, so a request missing fields never yields a
			// result.
			result = new CenOpePtccDeleteAccResultDOMImpl ();
			
			// checkIngenMobile receives this header, so the bundle is attached before that call.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(REQUEST, object.getConnection());
			header.setErrBundle(object.getBundle());
			
			// The check runs only when the request has a permit id, and it runs before any
			// deletion.
			if (REQUEST.existsIdPermTrabajo()) {
				CenOpePtccHelper.checkIngenMobile(REQUEST.getIdPermTrabajo(), header);
			}
			
			// With LaaVacio set but no permit id, nothing is deleted and an empty result is still
			// stored.
			if (REQUEST.existsLaaVacio()) {
				if (REQUEST.existsIdPermTrabajo()) {
					deleteLAA (REQUEST.getIdPermTrabajo(), object, rsAcc);
					// Runs after deleteLAA and before the commit, so the commit covers both the
					// deletions and the cleared flags.
					updateOrden(REQUEST.getIdPermTrabajo(), object);
					object.commit();
					result.addAccAislam(rsAcc);
				}
				object.setBusinessObject(result);
			} else {
				// Realiza "for" para cada acción de Aislamiento existente
				for(int i=0; i<REQUEST.getAccAislamCount(); i++) {
					ICenOpePtccDeleteAccRequest.AccAislam rqAcc = REQUEST.getAccAislam(i);
					// A missing id throws GcgcCorruptedRegisterException and ends up as the
					// CorruptedRegister message; items committed earlier in this loop stay
					// deleted.
					loIdAcc = deleteAcc(rqAcc, object);
					
					// Establecer los datos del result
					setResultAcc(loIdAcc, rsAcc);
					// The commit happens inside the loop, so each item is committed on its own.
					object.commit();
					
					result.addAccAislam(rsAcc);
				}
				object.setBusinessObject(result);
			}
		} catch (BusinessRuleException ex) {
			// The rule's error description is used both as the key and as the message.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} catch (InvalidRequest e) {         
			// Unlike InvalidResult, this message is formatted with _INPUT.
			final String Key = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"),
									new Integer(_INPUT));
				
			throw Exception_helper.convertToCenBusinessRuleException (e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
			} catch (InvalidResult e) {         
				final String KEY = "InvalidXMLFormat";
				final String MESSAGE = object.getBundleValue("InvalidXMLFormat");

				throw Exception_helper.convertToCenBusinessRuleException (e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
			} catch (MissingMandatoryFieldException e) {
				// Only this branch and the SQLException branch log before rethrowing.
				logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
				final String KEY = "MissingMandatoryFieldInRequestXML";
				final String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML"); 

				throw Exception_helper.convertToCenBusinessRuleException (e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
			} catch (InvalidValueFormatException e) {
				final String KEY = "InvalidRequestXMLFormat";
				final String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
					
				throw Exception_helper.convertToCenBusinessRuleException (e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
			} catch (SQLException e) {
				logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
				final String KEY = "ErrorWhileOperatingDatabase";
				final String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");

				throw Exception_helper.convertToCenBusinessRuleException (e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
			} catch (GcgcCorruptedRegisterException e) {
				final String KEY = "CorruptedRegister";
				final String MESSAGE = String_helper.format(object.getBundleValue("CorruptedRegister"), new Integer(_INPUT));

				throw Exception_helper.convertToCenBusinessRuleException (e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
			}
	}
	
	// Actualiza la tabla CENOPE_PTCC_PERM_TRABAJO de los flag de Orden y Acción de ejecución asociado a los aislamientos
	protected static void updateOrden(long lIdPT, ExecuteObject oObject) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		CenopePtccPermTrabajo pPermiso = null;

		// If no permit row has this id, the method changes nothing.
		pPermiso = CenopePtccPermTrabajo.read(oObject.getConnection(), lIdPT);
		
		if(pPermiso!=null){
			// All four order flags are set to false, and the row is then written back with update.
			pPermiso.setOrdEjecucion(false);
			pPermiso.setOrdLevantamiento(false);
			pPermiso.setOrdPruebas(false);
			pPermiso.setOrdVueltaDesc(false);
			
			pPermiso.update(oObject.getConnection());
		}
	}
	
	// Borro todas las acciones de aislamiento asociadas a este permiso de trabajo
	protected static void deleteLAA(long lIdPT, ExecuteObject object, ICenOpePtccDeleteAccResult.AccAislam rsAcc) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException, InvalidResult {
		List lAcciones = null;
		CenopePtccAccAislamiento pAccAislam = null;
		
		// The filter is built by appending the numeric permit id to the column name; the empty
		// string is passed as the third search argument.
		lAcciones = CenopePtccAccAislamiento.search(object.getConnection(), "ID_PERM_TRABAJO = "+lIdPT, "");
		
		// A null list skips both the deletions and liberarBuzonNoGenerico, but an empty list still
		// reaches that call.
		if (lAcciones!=null){
			for(int i = 0; i < lAcciones.size(); i++) {
				pAccAislam = (CenopePtccAccAislamiento)lAcciones.get(i);
				
				// Establecer los datos del result
				setResultAcc(pAccAislam.getIdAccAislamiento(), rsAcc);
				
				// Borro la línea
				pAccAislam.delete(object.getConnection());
			}
			CenOpePtccHelper.liberarBuzonNoGenerico(lIdPT, object.getConnection());
		}
	}
	
	/**
	 * Reads the action by the id from the request, deletes it, and returns that id for the result.
	 */
	protected static long deleteAcc(ICenOpePtccDeleteAccRequest.AccAislam rqAcc, ExecuteObject object) 
								throws InvalidRequest, InvalidResult, BusinessRuleException, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		
		long loIdAcc = 0;
		CenopePtccAccAislamiento pCenopeAccAislam = null;
		
		pCenopeAccAislam = new CenopePtccAccAislamiento();
		loIdAcc = rqAcc.getIdAccAislam();

		pCenopeAccAislam = CenopePtccAccAislamiento.read(object.getConnection(), loIdAcc);
		
		// A row that does not exist is traced with its id and treated as a corrupted register
		// instead of being skipped.
		if (pCenopeAccAislam != null) {
			pCenopeAccAislam.delete(object.getConnection());
		} else {
			Log.getInstance().trace("Acci\u00f3n de Aislamiento no encontrada: " + loIdAcc);
			throw new GcgcCorruptedRegisterException();
		}
		return loIdAcc;
	}
	
    /**
     * Set data to result
     * @param loIdAcc	Identificador de la acción de aislamiento
     * @param rsAcc	Acción de aislamiento del result
     * @throws InvalidResult
     */
    protected static void setResultAcc(long loIdAcc, ICenOpePtccDeleteAccResult.AccAislam rsAcc) throws InvalidResult {
	    
		// Codigo de la Accion
		rsAcc.setIdAccAislam(loIdAcc);
    }
}
