package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiEvoDat;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvoDatDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvoDatDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiEvoDatDeleteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Borra un evolutivo de datos concreto o todos los de un elemento
 */
public class CenOpeCeiEvoDatDelete extends CenOpeStandardService {

	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCeiEvoDatDelete";

	/**
	 * Every failure from this service carries this same code. Callers tell causes apart only by
	 * the message key.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;

	/**
	 * This is the bundle key for SQLException. That exception is replaced by a new
	 * CenBusinessRuleException, so the SQL cause is not passed on.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";

	/**
	 * This is the bundle key for GcgcCorruptedRegisterException, handled the same way as the
	 * database error.
	 */
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return (ObjectAnalyzer.toString(this, false, true));
	}

	/**
	 * Contains the service logic. The <code>ExecuteObject</code> has to be
	 * good for that purpose: it encapsulates properly the service request and
	 * contains all the necessary libraries ready to use them
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 *
	 * @param object ExecuteObject
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		// Get hold of the proper implementation of the Request
		CenOpeCeiEvoDatDeleteRequestDOMImpl REQUEST = (CenOpeCeiEvoDatDeleteRequestDOMImpl) object.getRequest();

		// Get hold of a Log instance
		Log logInstance = Log.getInstance();

		try {
			// Prepare the response
			ICenOpeCeiEvoDatDeleteResult RESULT = new CenOpeCeiEvoDatDeleteResultDOMImpl();

			// It validates that all mandatory fields are there
			REQUEST.validateMandatoryFields();

			// Read of a header and a Connection
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(),
			                                        object.getConnection(),object.getBundle(), logInstance);
			// The deletes use the header's connection, which is built from object.getConnection(),
			// while the commit goes through object.
			Connection conn = header.getConn();

			// Extraigo los parametros que necesito
			boolean bDeleteAll = REQUEST.getDeleteAll();
			Long idSecuencialElementos = REQUEST.getIdSecuencialElementos();
			Long idEvoDat = REQUEST.getIdEvoDat();
			Long optimistLock = REQUEST.getOptimistLock();

			/**
			 * Borro los elementos tal como me los indican
			 */
			ICenOpeCeiEvoDatDeleteResult.LisEleBorra lisEleBorra = new ICenOpeCeiEvoDatDeleteResult.LisEleBorra();
			// With deleteAll set, only idSecuencialElementos is used and idEvoDat is ignored.
			// Otherwise only idEvoDat is used.
			if (bDeleteAll) {
				// Obtengo los datos
				String sWhere = " ID_SECUENCIAL_ELEMENTOS = " + idSecuencialElementos;
				// An element with no rows gives an empty list. Nothing is deleted, yet an empty
				// LisEleBorra is returned and the commit still runs.
				Vector vCenopeCeiEvoDat = CenopeCeiEvoDat.search(conn, sWhere, null);
				// The single optimistLock from the request is set on every row before it is
				// deleted, not a separate value per row.
				for (int i=0; i<vCenopeCeiEvoDat.size(); i++) {
					// Obtengo el objeto
					CenopeCeiEvoDat cenopeCeiEvoDat = (CenopeCeiEvoDat)vCenopeCeiEvoDat.get(i);

					// Relleno el resultado
					ICenOpeCeiEvoDatDeleteResult.LisEleBorra.Ele ele = new ICenOpeCeiEvoDatDeleteResult.LisEleBorra.Ele();
					// Each id is added to the result before its delete. A failing delete throws
					// before setLisEleBorra, so a partial list is never stored or returned.
					ele.setIdEvoDat(new Long(cenopeCeiEvoDat.getIdEvoDat()));
					lisEleBorra.addEle(ele);

					// Objeto a borrar
					cenopeCeiEvoDat.setOptimistLock(optimistLock);
					cenopeCeiEvoDat.delete(conn);
				}
			} else {
				// Obtengo el objeto
				CenopeCeiEvoDat cenopeCeiEvoDat = CenopeCeiEvoDat.read(conn, idEvoDat);

				// Relleno el resultado
				ICenOpeCeiEvoDatDeleteResult.LisEleBorra.Ele ele = new ICenOpeCeiEvoDatDeleteResult.LisEleBorra.Ele();
				ele.setIdEvoDat(new Long(cenopeCeiEvoDat.getIdEvoDat()));
				lisEleBorra.addEle(ele);

				// Objeto a borrar
				cenopeCeiEvoDat.setOptimistLock(optimistLock);
				cenopeCeiEvoDat.delete(conn);
			}
			RESULT.setLisEleBorra(lisEleBorra);

			// Store business object back
			object.setBusinessObject(RESULT);

			// The commit is reached only after every delete succeeded and the result was stored.
			// Any exception above skips it.
			object.commit();

		} // Exceptions --------------------------------------------------------
		catch (InvalidRequest e) {
			// Report the error
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Error ["	+ e.toString() + "]");
			// The message is looked up in the request bundle by this key. The key itself is also
			// passed so callers can match on it.
			String Key = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue(Key);

			// Throw an specific exception with the appropriate message
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, Key, MESSAGE);

		} catch (InvalidResult e) {
			// Report the error
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Error [" + e.toString() + "]");
			String KEY = "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue(KEY);

			// Throw an specific exception with the appropriate message
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, KEY, MESSAGE);

		} catch (MissingMandatoryFieldException e) {
			// Report the error
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Error [" + e.toString() + "]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue(KEY);

			// Throw an specific exception with the appropriate message
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, KEY, MESSAGE);

		} catch (InvalidValueFormatException e) {
			// Report the error
			e.printStackTrace();
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Error [" + e.toString() + "]");
			// A malformed value shares its key with InvalidRequest, so both produce the same
			// message.
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue(KEY);

			// Throw an specific exception with the appropriate message
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, KEY, MESSAGE);
		} catch (SQLException e) {
			// Report the error
			e.printStackTrace();

			// Log it
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Error [" + e.toString() + "]");

			// Obtain the message
			String MESSAGE = object.getBundleValue(_KEY_DATABASE_ERROR);

			// Convert it to a Business Exception
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

		} catch (GcgcCorruptedRegisterException e) {
			// Report the error
			e.printStackTrace();

			// Log it
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Error [" + e.toString() + "]");

			// Obtain the message
			String MESSAGE = object.getBundleValue(_KEY_CORRUPTED_ERROR);

			// Convert it to a Business Exception
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);

		} catch (CenBusinessRuleException e) {
			// Report and re-throw
			e.printStackTrace();

			// Log it
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Error [" + e.toString() + "]");

			// The exception is re-thrown unchanged so the code and key set where it was raised are
			// kept.
			throw e;
		}
	}

	/**
	 * Returns the Result object from the ExecuteObject
	 * @param object ExecuteObject
	 * @return Result
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// This gives a useful value only after executeBusiness has finished, because the RESULT is
		// stored just before the commit.
		Result result = (Result) object.getBusinessObject();
		return (result);
	}
}
