/*
 * Applies one batch of insert, modify and delete requests to CenopePadiEnelConfArraGeo records and
 * builds the matching result. executeBusiness hands the request to executeBusinessImpl. That
 * method validates it, then runs all new entries through nuevoGeo, all modified entries through
 * modificarGeo and all deleted entries through borrarGeo, in that order, on the ExecuteObject's
 * connection. It commits once at the end and stores the result in the ExecuteObject, where
 * getResult later reads it. Each listed checked exception becomes a CenBusinessRuleException with
 * a bundle key and message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfArraGeo;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateArraGeoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateArraGeoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateArraGeoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateArraGeoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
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

/**
 * Clase encargada de encapsular la l&oacute;gica del negocio del
 * servicio Servicio Padi 
 */
public class CenOpePadiEnelConfArraGeo extends CenOpeStandardService {
	/**
	 * Passed as the format argument of the InvalidXMLFormat message, so the text reports a fault
	 * on the request side (0).
	 */
	private static final int 		_INPUT							= 0; //Tipo entrada
	/**
	 * Error code given to every exception that executeBusinessImpl converts; the not-found case in
	 * borrarGeo uses 100 instead.
	 */
	private static final int 		_ERROR_BUSSINES_CODE			= -100;	// error de negocio
	/**
	 * Used as both the exception key and the bundle key when a GcgcCorruptedRegisterException is
	 * converted.
	 */
	private static final String		_CORRUPTED_REGISTER				= "CorruptedRegister"; 
	private static final int        _TAMANIO						= 100;

	/**
	 * Representacion textual del objeto
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Funcion que implementa el servicio a ejecutar
	 * @param object Estructura de entrada del servicio 
	 * El resultado del servicio se guarda como objeto de negocio en la estructura de entrada
	 * @throws CenBusinessRuleException Objeto encargado de manejar las excepciones del servicio 
	 */
	public void executeBusiness(ExecuteObject object)
	throws CenBusinessRuleException {
		// All processing, commit and exception mapping happen in executeBusinessImpl, so callers
		// only see CenBusinessRuleException.
		executeBusinessImpl(object);
	}

	/**
	 * Builds the result while it processes, so every entry must succeed before the commit; the
	 * first exception stops the loops and skips the commit.
	 */
	private void executeBusinessImpl(ExecuteObject object)
	throws CenBusinessRuleException {

		int intNumNew = 0;
		int intNumModified = 0;
		int intNumDeleted = 0;

		/*Declaracion de objetos del API*/
		CenOpeUpdateArraGeoRequestDOMImpl REQUEST = (CenOpeUpdateArraGeoRequestDOMImpl) object.getRequest();
		ICenOpeUpdateArraGeoRequest.CenOpeUpdatedArraGeo.NewArraGeo.New rqNew = null;
		ICenOpeUpdateArraGeoRequest.CenOpeUpdatedArraGeo.ModifiedArraGeo.Modified rqModified = null;
		ICenOpeUpdateArraGeoRequest.CenOpeUpdatedArraGeo.DeletedArraGeo.Deleted rqDeleted = null;
		ICenOpeUpdateArraGeoResult result = null;
		ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo rsGeo = null;
		ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.NewArraGeo rsNewGeo = null;
		ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.NewArraGeo.New rsNew = null;
		ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.ModifiedArraGeo rsModifiedGeo = null;
		ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.ModifiedArraGeo.Modified rsModified = null;
		ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.DeletedArraGeo rsDeletedGeo = null;
		ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.DeletedArraGeo.Deleted rsDeleted = null;

		CenopePadiEnelConfArraGeo pCenopePadiEnelConfArraGeo = null;

		Log logInstance = Log.getInstance();

		try {
			// A fresh result tree is built on each call, so nothing from an earlier request
			// carries into this one.
			result = new CenOpeUpdateArraGeoResultDOMImpl();
			rsGeo = new ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo();
			rsNewGeo = new ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.NewArraGeo();
			rsModifiedGeo = new ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.ModifiedArraGeo();
			rsDeletedGeo = new ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.DeletedArraGeo();

			//Validacion de campos de obligatorios de entrada
			REQUEST.validateMandatoryFields();
			// The counts are read after validation; a count of zero skips its loop and leaves an
			// empty container in the result.
			intNumNew = REQUEST.getCenOpeUpdatedArraGeo().getNewArraGeo().getNewCount();
			intNumModified = REQUEST.getCenOpeUpdatedArraGeo().getModifiedArraGeo().getModifiedCount();
			intNumDeleted = REQUEST.getCenOpeUpdatedArraGeo().getDeletedArraGeo().getDeletedCount();
			
			for (int i = 0; i < intNumNew; i++) {

				pCenopePadiEnelConfArraGeo = new CenopePadiEnelConfArraGeo();
				rsNew = new ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.NewArraGeo.New();
				rqNew = REQUEST.getCenOpeUpdatedArraGeo().getNewArraGeo().getNew(i);
				
				// nuevoGeo both inserts the row and returns the record. The response takes
				// idSecuencial and the optimistic lock from that record as it stands after insert.
				pCenopePadiEnelConfArraGeo = CenOpePadiEnelConfArraGeo.nuevoGeo(rqNew, object);
				rsNew.setIdSecuencial(new Long(pCenopePadiEnelConfArraGeo.getIdSecuencial()));
				rsNew.setOptimistLock(new Long(pCenopePadiEnelConfArraGeo.getOptimistLock()));
				rsNewGeo.addNew(rsNew);
			}
			
			rsGeo.setNewArraGeo(rsNewGeo);
			// Every set call passes the same rsGeo instance, so the result already refers to the
			// containers added later.
			result.setCenOpeUpdatedArraGeo(rsGeo);

			
			// Modifications run only after every insert in this batch has succeeded on the same
			// connection.
			for (int i = 0; i < intNumModified; i++) {

				pCenopePadiEnelConfArraGeo = new CenopePadiEnelConfArraGeo();
				rsModified = new ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.ModifiedArraGeo.Modified();
				rqModified = REQUEST.getCenOpeUpdatedArraGeo().getModifiedArraGeo().getModified(i);
				pCenopePadiEnelConfArraGeo = CenOpePadiEnelConfArraGeo.modificarGeo(rqModified, object);
				// Modified entries report the identifier read from the database and the lock value
				// held after update.
				rsModified.setIdConfArranGeo(new Long(pCenopePadiEnelConfArraGeo.getIdConfArranGeo()));
				rsModified.setOptimistLock(new Long(pCenopePadiEnelConfArraGeo
						.getOptimistLock()));
				rsModifiedGeo.addModified(rsModified);
			}
			
			rsGeo.setModifiedArraGeo(rsModifiedGeo);
			result.setCenOpeUpdatedArraGeo(rsGeo);
			
			
			// Deletions run last, so a batch that modifies and deletes the same identifier updates
			// it first.
			for (int i = 0; i < intNumDeleted; i++) {
				pCenopePadiEnelConfArraGeo = new CenopePadiEnelConfArraGeo();
				rsDeleted = new ICenOpeUpdateArraGeoResult.CenOpeUpdatedArraGeo.DeletedArraGeo.Deleted();
				rqDeleted = REQUEST.getCenOpeUpdatedArraGeo().getDeletedArraGeo().getDeleted(i);
				pCenopePadiEnelConfArraGeo =  CenOpePadiEnelConfArraGeo.borrarGeo(rqDeleted, object);
				// Deleted entries report only the identifier; no lock value goes back for them.
				rsDeleted.setIdConfArranGeo(new Long(pCenopePadiEnelConfArraGeo.getIdConfArranGeo()));
				rsDeletedGeo.addDeleted(rsDeleted);
			}
			
			rsGeo.setDeletedArraGeo(rsDeletedGeo);
			result.setCenOpeUpdatedArraGeo(rsGeo);
			// This single commit covers all three loops; any exception thrown earlier means it is
			// never reached.
			object.commit();
			// Stored so that getResult can return it in a later call.
			object.setBusinessObject(result);
			
		} catch (BusinessRuleException ex) {
			// The description of the rule violation serves as both key and message of the new
			// exception.
			logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +ex.toString() + "]"  );
			throw new  CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} catch (InvalidRequest e) { 
			// The request message is formatted with _INPUT; the InvalidResult branch below uses
			// the same key but an unformatted message.
			final String Key = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"),
					new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException( e, CenOpePadiEnelConfArraGeo._ERROR_BUSSINES_CODE,
			Key, MESSAGE);
		} catch (InvalidResult e) { 
			final String KEY = "InvalidXMLFormat";
			final String MESSAGE = object.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException( e, CenOpePadiEnelConfArraGeo._ERROR_BUSSINES_CODE,
			KEY, MESSAGE );	
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()  + "]"  );
			// Raised when validateMandatoryFields finds a required request field empty.
			final String KEY = "MissingMandatoryFieldInRequestXML";
			final String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e, CenOpePadiEnelConfArraGeo._ERROR_BUSSINES_CODE,
			KEY, MESSAGE);
		} catch (InvalidValueFormatException e) {
			// Raised when a request value does not match its expected format.
			final String KEY = "InvalidRequestXMLFormat";
			final String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, CenOpePadiEnelConfArraGeo._ERROR_BUSSINES_CODE,
			KEY, MESSAGE);
		} catch (SQLException e) {
			logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()  + "]"  );
			// Any database failure from read, newId, insert, update or delete is mapped to this
			// single key.
			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
			throw Exception_helper.convertToCenBusinessRuleException( e, CenOpePadiEnelConfArraGeo._ERROR_BUSSINES_CODE,
			KEY, MESSAGE );
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()  + "]"  );
			// The key and bundle lookup share the _CORRUPTED_REGISTER constant.
			final String KEY = CenOpePadiEnelConfArraGeo._CORRUPTED_REGISTER;
			final String MESSAGE = object.getBundleValue(CenOpePadiEnelConfArraGeo._CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException( e, CenOpePadiEnelConfArraGeo._ERROR_BUSSINES_CODE,
			KEY, MESSAGE );
		}
	}

	/**
	 * Funcion que retorna el objeto de resultado del servicio
	 * @param object Estructura de entrada del servicio.
	 * Se retorna un objeto de la familia Result con el resultado del servicio.
	 * @throws CenBusinessRuleException Objeto encargado de manejar las excepciones del servicio 
	 * @see Result
	 */
	public Result getResult(ExecuteObject object)
	throws CenBusinessRuleException {
		// Returns whatever executeBusiness stored as the business object, so it is only meaningful
		// after a successful executeBusiness on the same ExecuteObject.
		Result result = (Result)object.getBusinessObject();
		return result;


	}

	/**
	 * Funcion encarga de hacer un 'insert'
	 * @param rqNew
	 * @param object
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException 
	 */
	protected static CenopePadiEnelConfArraGeo nuevoGeo(ICenOpeUpdateArraGeoRequest.CenOpeUpdatedArraGeo.NewArraGeo.New rqNew,
			ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		
		// New records always start with optimistic lock value 0.
		long LONG_OPTIMIST = 0;

		CenopePadiEnelConfArraGeo pCenopePadiEnelConfArraGeo = new CenopePadiEnelConfArraGeo();

		// idSecuencial and production are copied from the request as given; neither is checked for
		// null here.
		pCenopePadiEnelConfArraGeo.setIdSecuencial(rqNew.getIdSecuencial());
		pCenopePadiEnelConfArraGeo.setProduccion(rqNew.getProduccion());
		// The audit user is the numeric user id of the request, turned into text.
		pCenopePadiEnelConfArraGeo.setCodUsuarioAct(String.valueOf(
				object.getRequest().getUser().getId()));
		// The audit timestamp is taken from the server clock when the record is built.
		pCenopePadiEnelConfArraGeo.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
		pCenopePadiEnelConfArraGeo.setOptimistLock(LONG_OPTIMIST);
		// newId runs on the same connection before insert, so the row is inserted with the
		// identifier newId assigns.
		pCenopePadiEnelConfArraGeo.newId(object.getConnection());
		pCenopePadiEnelConfArraGeo.insert(object.getConnection());

		return pCenopePadiEnelConfArraGeo;
	}


	/**
	 * Loads the stored row by idConfArranGeo, overwrites only the fields the request supplies,
	 * refreshes the audit fields and writes it back with update.
	 */
	protected static CenopePadiEnelConfArraGeo modificarGeo(ICenOpeUpdateArraGeoRequest.CenOpeUpdatedArraGeo.ModifiedArraGeo.Modified rqModified,
			ExecuteObject object)
	throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		
		CenopePadiEnelConfArraGeo pCenopePadiEnelConfArraGeo = null;
		
		pCenopePadiEnelConfArraGeo = new CenopePadiEnelConfArraGeo();
		pCenopePadiEnelConfArraGeo = CenopePadiEnelConfArraGeo.read(object.getConnection(), rqModified.getIdConfArranGeo());
		
		// A null field in the request means "leave unchanged", so a request carrying only the
		// identifier and lock still refreshes the audit fields.
		if (rqModified.getIdSecuencial() != null) {  pCenopePadiEnelConfArraGeo.setIdSecuencial(rqModified.getIdSecuencial()); }

		if (rqModified.getProduccion() != null) {  pCenopePadiEnelConfArraGeo.setProduccion(rqModified.getProduccion()); }

		pCenopePadiEnelConfArraGeo.setCodUsuarioAct(String.valueOf(
				object.getRequest().getUser().getId()));
		pCenopePadiEnelConfArraGeo.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
		// The optimistic lock value comes from the client rather than from the row just read, so
		// update receives the version the client last saw.
		pCenopePadiEnelConfArraGeo.setOptimistLock(rqModified.getOptimistLock());
		pCenopePadiEnelConfArraGeo.update(object.getConnection());
			
		return pCenopePadiEnelConfArraGeo;
	}


	/**
	 * Funcion encargada de realizar un borrado
	 * @param rqDeleted
	 * @param object
	 * @return el registro borrado
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException 
	 */
	protected static CenopePadiEnelConfArraGeo borrarGeo(ICenOpeUpdateArraGeoRequest.CenOpeUpdatedArraGeo.DeletedArraGeo.Deleted rqDeleted,
			ExecuteObject object)
	throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		
		CenopePadiEnelConfArraGeo pCenopePadiEnelConfArraGeo = new CenopePadiEnelConfArraGeo();
		
		// The row is read first so that a missing identifier gives a business error instead of a
		// silent delete.
		pCenopePadiEnelConfArraGeo = CenopePadiEnelConfArraGeo.read(object.getConnection(), rqDeleted.getIdConfArranGeo());
		// A missing row raises code 100 with key RegisterNotFound; the message names the table and
		// identifier, for example "PADI_ENEL_CONF_ARRA_GEO: 42".
		if (pCenopePadiEnelConfArraGeo == null)
			throw new CenBusinessRuleException(100, "RegisterNotFound",
				String_helper.format(object.getBundleValue("RegisterNotFound"), "PADI_ENEL_CONF_ARRA_GEO: " + rqDeleted.getIdConfArranGeo()));
		// As in modificarGeo, the client's lock value replaces the stored one before delete is
		// called.
		pCenopePadiEnelConfArraGeo.setOptimistLock(rqDeleted.getOptimistLock());
		pCenopePadiEnelConfArraGeo.delete(object.getConnection());

		// Returns the record as read; the caller uses only its identifier.
		return pCenopePadiEnelConfArraGeo;
	}

}
