package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.servlets.CenOpePtccRecuperarPTRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccRecuperarPTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccRecuperarPTResult;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

/**
 * <p>Reactiva una solicitud de Permiso de trabajo para que aparezca
 * en Pantalla de Operacion.</p>
 *
 * <p>La transacción consiste en:</p>
 * <ul>
 *	<li>Actualizar el PERM_TRABAJO con los datos de la request
 * 		y los argumentos del mensaje:</li>
 * 	<li>IND_MOBILE.- false</li>
 * 	<li>FEC_HOR_ACT.- fecha del sistema</li>
 * 	<li>COD_USU_ACT.- ID del usuario que lanza la transacción</li>
 *  <li>OPTIMIST_LOCK</li>
 * 	<li>Añadir un registro al histórico de cambios (HCO_PERM_TRABAJO)
 * 		con la última versión del PT:</li>
 * 	<li>Cargar los datos del último registro del Histórico de Cambios
 * 		de PT su ID_HCO_PERM_TRABAJO con "ID_PERM_TRABAJO = idPermTrabajo"</li>
 * 	<li>ID_HCO_PERM_TRABAJO.- Nuevo identificador</li>
 * 	<li>ACCION.- El valor correspondiente a "OPE_PTCC_ACCION_RECUPERAR_PT"</li>
 * 	<li>IND_MOBILE.- false</li>
 * 	<li>FEC_HOR_ACT.- fecha del sistema</li>
 * 	<li>COD_USU_ACT.- ID del usuario que lanza la transacción</li>
 * 	<li>OPTIMIST_LOCK.- 1</li>
 *</ul>
 *
 */
public class CenOpePtccRecuperarPt extends CenOpeStandardService {

	/**
	 * Log instance.
	 */
	private final static Log logInstance = Log.getInstance();

	/**
	 * Constant with value of the error code raised by validations executed
	 * in the server side.
	 */
	private static final int _ERROR_BUSSINES_CODE  = -100;

	/**
	 * Constant Invalid request bundle key value.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

	/**
	 * Constant Error while operating database Bundle key.
	 */
	private static final String _ERROR_BBDD = "ErrorWhileOperatingDatabase";

	/**
	 * Constant Missing mandatory field Bundle key.
	 */
	private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

	/**
	 * Constant Invalid request bundle key.
	 */
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";

	/**
	 * The record was modified.
	 */
	private static final String _REGISTER_WAS_MOD = "RegisterWasModified";

	/** <p>Returns a string with all instance variables of the object.</p>
	 *  @return String Object as a string in format "variable: value".
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this,false,true);
	}

	/** <p>Performs the interface logic of the service.<br></p>
	 *  <p>This method is called by Server when a new request
	 *  for the service is received.</p>
	 *
	 *  @param object His attribute request contains an object to
	 *	access to the request data and his attribute connection is
	 *	a connection object previously created for the service.
	 *  The response is stored into his atributte businessObject
	 *	as an ICenOpePtccRecuperarPTResult object.
	 *
	 *  @throws CenBusinessRuleException if a no expected error occurs
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
	  executeBusinessImpl(object);

	}

	/**
	 * Recupera el PT indicado en la request y registra la acción en el histórico de cambios.
	 *
	 * @param object The execution object.
	 * @throws CenBusinessRuleException if a database error occurs
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException{
		// Resulting object type
        ICenOpePtccRecuperarPTResult result = null;
        
		// The request is read
		CenOpePtccRecuperarPTRequestDOMImpl rq = (CenOpePtccRecuperarPTRequestDOMImpl) object.getRequest();
		
		String strAccion = null;
		// Stays 1 unless a history row is written. A PT can therefore be updated and committed
		// while the response still reports 1.
		long lError = 1; // default: 1 = KO (fail)
		
		// Permiso de Trabajo con el que se trabaja
        CenopePtccPermTrabajo pPT = null;

		try
		{
			logInstance.trace("** INICIO SERVICIO CenOpePtccRecuperarPt **");
			
			// se verifican los campos obligatorios
            rq.validateMandatoryFields();

            // the result object is created
	        result = new CenOpePtccRecuperarPTResultDOMImpl();

			// el contenido del DOMRequest es extraido a un conjunto de
			// variables reservadas en el objeto request. Entre otras,
			// aquellas pertenecientes al request header (no es el propio
			// header, si no un conjunto de variables con informacion del
			// header)
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());

			//Fecha del Sistema
			Date ldFecha = new Date(CenOpeComunHelper.getSystemDate(header).getTime());

			// Leer PT
			pPT = CenopePtccPermTrabajo.read(header.getConn(), rq.getIdPermTrabajo());
		
			logInstance.trace("Vamos a recuperar el PT con ID_PERM_TRABAJO = " + rq.getIdPermTrabajo());

			// When no PT is found there is no update and no commit; the result is set with
			// error 1 (KO). The method then returns without raising an error.
			if(pPT != null)
			{
				// Actualizar PT
				pPT.setIndMobile(false);
				// The lock comes from the request, not from the stored row, so the update is
				// checked against the version the client last saw. Any
				// GcgcCorruptedRegisterException from this block is reported as
				// RegisterWasModified.
				pPT.setOptimistLock(rq.getOptimistLock());
				// Se asigna la fecha del sistema
                pPT.setFecHorActExtended(ldFecha);
				// The user id is stored as its decimal text.
				pPT.setCodUsuAct(String.valueOf(rq.getUser().getId()));
				pPT.update(header.getConn());
				
				// Obtener el código correspondiente a "OPE_PTCC_ACCION_RECUPERAR_PT"
				strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_RECUPERAR_PT", header.getCountry().getCountryCode(), header.getConn());

				// Leer el último registro del Histórico de Cambios de PT 
				// su ID_HCO_PERM_TRABAJO con "ID_PERM_TRABAJO = idPermTrabajo"
				// order by FEC_HOR_ACT DESC, ID_HCO_PERM_TRABAJO DESC
				List listHcoPt = CenopePtccHcoPermTrabajo.search(header.getConn(),"ID_PERM_TRABAJO = " + rq.getIdPermTrabajo(),"FEC_HOR_ACT DESC, ID_HCO_PERM_TRABAJO DESC");
				
				// With no earlier history row there is nothing to copy, so no history entry is
				// added. The PT change above is still committed.
				if(!listHcoPt.isEmpty())
				{
					logInstance.trace("Insertamos un nuevo registro en el histórico de cambios");

					// The search orders by FEC_HOR_ACT DESC, then ID_HCO_PERM_TRABAJO DESC, so
					// index 0 is the newest entry. When two entries share a timestamp, the higher
					// id wins.
					CenopePtccHcoPermTrabajo pHcoPt = (CenopePtccHcoPermTrabajo)listHcoPt.get(0);
					// invocar al métedo copy() de la clase
					CenopePtccHcoPermTrabajo pHcoPtNew = pHcoPt.copy();
					
					// Actualizar los valores necesarios
					// ID_HCO_PERM_TRABAJO.- nuevo identificador
					pHcoPtNew.newId(header.getConn());

					// IND_MOBILE.- false
					pHcoPtNew.setIndMobile(false);

					// ACCION.- El valor correspondiente a "OPE_PTCC_ACCION_RECUPERAR_PT"
					pHcoPtNew.setAccion(strAccion);

					// The new history row starts its own lock at 1, unlike the PT, which takes the
					// request's lock.
					pHcoPtNew.setOptimistLock(1);
					// The same ldFecha goes on the PT and on the history row, so both carry one
					// timestamp for this action.
					pHcoPtNew.setFecHorActExtended(ldFecha);
					pHcoPtNew.setCodUsuAct(String.valueOf(rq.getUser().getId()));
					// Observations and the mobile-modification flag are cleared so they are not
					// carried over from the copied entry.
					pHcoPtNew.setNullObservaciones();
					pHcoPtNew.setModMobile(false);
					
					// Insertar el nuevo registro pHcoPtNew en la BBDD
					pHcoPtNew.insert(header.getConn());
					lError = 0; // 0 = OK (success)
				}
				
				// finally, the transaction is consolidated
                header.getConn().commit();
                // The result code is set only after the commit. 0 means the PT and its history
                // were both written; 1 means only the PT was.
                result.setError(lError);
                
                // return
                object.setBusinessObject(result);
                logInstance.trace("** FIN SERVICIO CenOpePtccRecuperarPt **");
			}
			else
			{
				result.setError(lError);
				object.setBusinessObject(result);
			}
		}
		catch (SQLException e)// Error en la Base de Datos
		{
		    // Newlines are removed from the database message before it is translated. The
		    // translated text is then placed into the bundle text for ErrorWhileOperatingDatabase.
		    String key = _ERROR_BBDD;
		    String message = CenBdiLanguagesHelper.translate(object.getConnection(), 
		                                                     e.getMessage().replace("\n", ""), 
		                                                     object.getBundle().getLocale().getLanguage());
		    message = String_helper.format(object.getBundleValue(key), 
		                                   message);
			// Rollback runs before the exception leaves, so the PT update and the history insert
			// are undone together.
			object.rollback();
		    throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);
		}
		catch (InvalidRequest e) {
		   String key = _INVALID_XML_FORMAT;
		   String message = object.getBundleValue(key);
		   object.rollback();
		   throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
		                                                      key, message);
		}
		catch (BusinessRuleException e) {
			// The original error code, as text, becomes the key, and the original message is kept.
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			                                                   String.valueOf(e.getErrorCode()),
			                                                   e.getMessage());
		}
		catch(GcqsQuerySystemException e) // Error en la Base de Datos
		{
		    String key = _ERROR_BBDD;
		    String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			                                                   key, message);
		}
		catch(MissingMandatoryFieldException e) {
			String key = _ERROR_MANDATORY_FIELD;
		    String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			                                                   key, message);
		}
		catch(InvalidValueFormatException e) {
			String key = _INVALID_REQUEST;
		    String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			                                                   key, message);
		}
		catch(InvalidResult e) {
			String key = _INVALID_XML_FORMAT;
		    String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			                                                   key, message);
		}
		catch(GcgcCorruptedRegisterException e) {
			// A changed or stale register, for example a lock mismatch, is reported under
			// RegisterWasModified.
			String key = _REGISTER_WAS_MOD;
		    String message = object.getBundleValue(key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			                                                   key, message);
		}


	}

	/** <p>Extracts the result object from an executed object and returns it
	 *  to the server.</p>
	 *  This method is executed only if there has been no exceptions.
	 * @param object The ExecuteObject which the response is an attribute
	 * @return an object The must be a valid implementation of
	 *	ISFServiceResult. The DOM or WBXML response is obtained using
	 *	this object.
	 * @throws CenBusinessRuleException This exception only must be thrown if the
	 *	result object is not a correct implementation of ISFServiceResult.
	 */

	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();

		return result;
	}

}
