package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenOpeSuInHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeSuInNewData;
import com.cydenex.ocen.operacion.persistence.CenOpeSuInNewOutData;
import com.cydenex.ocen.operacion.servlets.CenOpeSuInAltaComentarioRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSuInCambEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSuInDefaultOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSuInDelIncidenciaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSuInModIncidenciaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSuInNewInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSuInNewOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInAltaComentarioRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInCambEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInDefaultOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInDelIncidenciaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInModIncidenciaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInNewOutResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Service that handles the incidence operations (modify, change state, delete,
 * insert comment and insert incidence) and builds the corresponding result.
 */
public class CenOpeSuIn implements Service {

	/**
	 * Name of the ResourceBundle that contains the Error messages.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	/**
	 * Instancia para la trazabilidad propia de la capa de datos.
	 */
	private Log logInstance = Log.getInstance();

/**
 * Execute.
 *
 * @return Result.
 * @param request Request.
 */
public Result execute(Request request) throws BusinessRuleException {

	Result rs = null;
	Language language = null;
	Country country = null;
	Method method = null;
	String methodName = null;
	ResourceBundle errorBundle = null;
	Pool dbPool = null;
	Connection conn = null;
	String DB = null;

	try
	{
		// Get the method to execute.
		rs = new isf.servlets.ResultDOMImpl();
		language = request.getLanguage();
		country = request.getCountry();
		method = request.getMethod();
		methodName = method.getMethodName();
		
		// Obtenemos el bundle de errores
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
		
		// Obtenemos la conexion a base de datos
		DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
		dbPool = Pool.getInstance();
		conn = dbPool.getConnection(DB, this.getClass().getName());
		// Every record of a request runs inside one transaction. Nothing is stored until the
		// commit below, so an exception in any record discards the whole batch.
		conn.setAutoCommit(false);

		// These are independent checks, not else-if. If no name matches, rs stays the empty result
		// created above, and the transaction still commits.
		if (methodName.compareTo("CenOpeSuInModIncidence") == 0) {
			rs = modIncidence(request, conn, errorBundle, logInstance);
		}
		if (methodName.compareTo("CenOpeSuInCambEstado") == 0) {
			rs = cambEstado(request, conn, errorBundle, logInstance);
		}
		if (methodName.compareTo("CenOpeSuInDelIncidence") == 0) {
			rs = delIncidence(request, conn, errorBundle, logInstance);
		}
		if (methodName.compareTo("CenOpeSuInInsertComment") == 0) {
			rs = insertComment(request, conn, errorBundle, logInstance);
		}
		if (methodName.compareTo("CenOpeSuInInsertIncidence") == 0) {
			rs = insertIncidence(request, conn, errorBundle);
		}
		

		// The commit comes only after the dispatched method returns normally. A record that merely
		// reports a false result does not stop it.
		conn.commit();
		// In order to notify the method executed to the transformer.
		rs.setMethod(method);

	} catch (InvalidResult e) {
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		// The single argument passed into the InvalidXMLFormat message is the number 1.
		Object[] errores = { new Integer(1) };
		// The cast relies on the loaded bundle being a CenOpeResourceBundle, since getString with
		// arguments is not part of ResourceBundle. Every mapped error is reported with code -100.
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores), -100);

	} catch (InvalidRequest e) {
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);

	} catch (SQLException e) {
		Object[] errores = { e.toString() };
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);

	} catch (InvalidValueFormatException e) {
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);

	} catch (MissingMandatoryFieldException e) {
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);

	} catch (isf.util.GcqsQuerySystemException e) {
		Object[] errores = { e.toString() };
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);

	} catch (GcgcCorruptedRegisterException e) {
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);

	} catch (BusinessRuleException e) {
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		// This is rethrown unchanged so its own message and code reach the caller. It must stay
		// above the catch of Exception, which would otherwise wrap it as GenericError.
		throw e;

	} catch (Exception e) {
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		Object[] errores = { e.toString() };
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("GenericError", errores), -100);
	}
	finally {
		// conn is only non-null once DB has been set and the pool obtained, so this guards against
		// a failure before the connection was taken.
		if (conn != null && DB != null) {
			try {
				// This runs on every exit. After a successful commit there is nothing left to
				// undo, and after an exception it discards whatever the dispatched method had
				// already written.
				conn.rollback();
			}
			catch (SQLException e) {
				e.printStackTrace();
			}
			// The connection is released under the same profile and class name it was taken with
			// on line 97.
			dbPool.freeConnection(DB, this.getClass().getName(), conn);
		}
		
		conn = null;
	}
	return rs;
}

/**
 * Modifica las incidencias recibidas en la peticion.
 */
private ResultDOMImpl modIncidence(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance) throws InvalidResult, InvalidRequest,
		InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException,
		GcgcCorruptedRegisterException

{
	// Contiene el valor de salida, y llamada a la modificacion de la incidencia
	boolean booRet = true;
	int intSize = 0, intCount = 0;
	ResultDOMImpl rs = new ResultDOMImpl();

	// Obtenemos el Header
	CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn, errorBundle,logInstance);

	// Executed method.
	CenOpeSuInModIncidenciaRequestDOMImpl suInModIncidenciaRq = (CenOpeSuInModIncidenciaRequestDOMImpl) rq;
	// Validation happens before any record is read. Any failure surfaces through the catch blocks
	// in execute and rolls back the transaction.
	suInModIncidenciaRq.validateMandatoryFields();

	// Obtenemos los campos a modificar
	ICenOpeSuInModIncidenciaRequest.IncidenciaList.IncidenciaReg incidenciaReg = null;
	ICenOpeSuInModIncidenciaRequest.IncidenciaList incidenciaList = suInModIncidenciaRq.getIncidenciaList();

	// With zero records the loop does nothing and the result is true.
	intSize = incidenciaList.getIncidenciaRegCount();

	// Recorremos las incidencias para la modificacion
	for (intCount = 0; intCount < intSize; intCount++) {
		incidenciaReg = new ICenOpeSuInModIncidenciaRequest.IncidenciaList.IncidenciaReg();
		incidenciaReg = incidenciaList.getIncidenciaReg(intCount);

		// Llamada a la modificacion de la incidencia
		CenOpeSuInHelper helper = new CenOpeSuInHelper();
		// A record that touches fewer than one row only clears the flag. The loop carries on and
		// the changes from the other records are still committed.
		if (helper.modifyIncidencia(header, incidenciaReg) < 1) {
			booRet = false;
		}
	}
	// Seteamos el valor a devolver
	rs = setReturnCode(booRet);

	return rs;
}

private ResultDOMImpl cambEstado(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance) throws InvalidResult, InvalidRequest,
		InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException,
		GcgcCorruptedRegisterException

{
	// Contiene el valor de salida, y llamada al cambio de estado de la incidencia
	boolean booRet = true;
	int intSize = 0, intCount = 0;
	ResultDOMImpl rs = new ResultDOMImpl();

	// Obtenemos el Header
	CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn, errorBundle,logInstance);

	// Executed method.
	CenOpeSuInCambEstadoRequestDOMImpl suInCambEstadoRq = (CenOpeSuInCambEstadoRequestDOMImpl) rq;
	suInCambEstadoRq.validateMandatoryFields();

	// Obtenemos los campos a modificar
	ICenOpeSuInCambEstadoRequest.IncidenciaList.IncidenciaReg incidenciaReg = null;
	ICenOpeSuInCambEstadoRequest.IncidenciaList incidenciaList = suInCambEstadoRq.getIncidenciaList();

	intSize = incidenciaList.getIncidenciaRegCount();

	// Recorremos las incidencias para la modificacion
	for (intCount = 0; intCount < intSize; intCount++) {
		incidenciaReg = new ICenOpeSuInCambEstadoRequest.IncidenciaList.IncidenciaReg();
		incidenciaReg = incidenciaList.getIncidenciaReg(intCount);

		// Con el registro de incidencia para la modificacion se llama a la actualizacion del estado
		if (CenOpeSuInHelper.cambEstadoIncidencia(header, incidenciaReg) < 1) {
			booRet = false;
		}
	}
	// Seteamos el valor a devolver
	rs = setReturnCode(booRet);

	return rs;
}

private ResultDOMImpl delIncidence(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance) throws InvalidResult, InvalidRequest,
		InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException,
		GcgcCorruptedRegisterException

{
	// Contiene el valor de salida, y llamada al borrado de la incidencia
	boolean booRet = true;
	int intSize = 0, intCount = 0;
	ResultDOMImpl rs = new ResultDOMImpl();

	// Obtenemos el Header
	CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn, errorBundle,logInstance);

	// Executed method.
	CenOpeSuInDelIncidenciaRequestDOMImpl suInDelIncidenciaRq = (CenOpeSuInDelIncidenciaRequestDOMImpl) rq;
	suInDelIncidenciaRq.validateMandatoryFields();

	// Obtenemos las incidencias a borrar
	ICenOpeSuInDelIncidenciaRequest.IncidenciaList.IncidenciaReg incidenciaReg = null;
	ICenOpeSuInDelIncidenciaRequest.IncidenciaList incidenciaList = suInDelIncidenciaRq.getIncidenciaList();

	intSize = incidenciaList.getIncidenciaRegCount();

	// Recorremos las incidencias para el borrado
	for (intCount = 0; intCount < intSize; intCount++) {
		incidenciaReg = new ICenOpeSuInDelIncidenciaRequest.IncidenciaList.IncidenciaReg();
		incidenciaReg = incidenciaList.getIncidenciaReg(intCount);

		// Llamada al borrado de la incidencia
		if (CenOpeSuInHelper.deleteIncidence(header, incidenciaReg) < 1) {
			booRet = false;
		}
	}
	// Seteamos el valor a devolver
	rs = setReturnCode(booRet);

	return rs;
}

private ResultDOMImpl insertComment(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance) throws InvalidResult, InvalidRequest,
		InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException,
		GcgcCorruptedRegisterException

{
	// Contiene el valor de salida, y llamada al alta del comentario
	boolean booRet = true;
	int intSize = 0, intCount = 0;
	ResultDOMImpl rs = new ResultDOMImpl();

	// Obtenemos el Header
	CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn, errorBundle,logInstance);

	// Executed method.
	CenOpeSuInAltaComentarioRequestDOMImpl suInAltaComentarioRq = (CenOpeSuInAltaComentarioRequestDOMImpl) rq;
	suInAltaComentarioRq.validateMandatoryFields();

	// Obtenemos los comentarios a dar de alta
	ICenOpeSuInAltaComentarioRequest.ComentarioList.ComentarioReg comentarioReg = null;
	ICenOpeSuInAltaComentarioRequest.ComentarioList comentarioList = suInAltaComentarioRq.getComentarioList();

	intSize = comentarioList.getComentarioRegCount();

	// Recorremos los comentarios para el alta
	for (intCount = 0; intCount < intSize; intCount++) {
		comentarioReg = new ICenOpeSuInAltaComentarioRequest.ComentarioList.ComentarioReg();
		comentarioReg = comentarioList.getComentarioReg(intCount);

		// Llamada al alta del comentario
		if (CenOpeSuInHelper.altaComentario(header, comentarioReg) < 1) {
			booRet = false;
		}
	}
	// Seteamos el valor a devolver
	rs = setReturnCode(booRet);

	return rs;
}

private ResultDOMImpl insertIncidence(Request request, Connection conn, ResourceBundle errorBundle) throws InvalidRequest, InvalidResult,
InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException, BusinessRuleException, SQLException,
GcgcCorruptedRegisterException
{
	//Cast to the actual request
	CenOpeSuInNewInRequestDOMImpl insertRq = (CenOpeSuInNewInRequestDOMImpl)request;
	// Mandatory fields are checked before the data object is filled, so the unconditional setters
	// below receive validated values.
	insertRq.validateMandatoryFields();
	
	//Get the mandatorys and insert them into the data class
	CenOpeSuInNewData dataIn = new CenOpeSuInNewData();
	dataIn.setCodNodoAsociado(insertRq.getCodNodoAsociado());
	dataIn.setCodUsuario(insertRq.getCodUsuario());
	
	//Check if the id_toller field is set, and if it is, set it into the data object
	Long lIdToller = insertRq.getIdToller();
	if(lIdToller != null) dataIn.setIdToller(lIdToller);
	
	dataIn.setCodMotivo(insertRq.getCodMotivo());
	dataIn.setIndFacturacion(insertRq.getIndFacturacion());
	Double dNumValor = insertRq.getNumValor(); 
	// Only non-negative values are stored. For example, -1.5 is dropped silently and the field
	// stays unset, just like when it is absent.
	if(dNumValor != null && dNumValor.doubleValue() >= 0.0)dataIn.setNumValor(dNumValor);
	dataIn.setFecHorIniTs(insertRq.getFecHorIniTs());
	Date dtFecHorFinTs = insertRq.getFecHorFinTs();
	if(dtFecHorFinTs != null) dataIn.setFecHorFinTs(dtFecHorFinTs);
	String sDesComentario = insertRq.getDesComentario();
	// An empty comment is treated the same as a missing one and is not set.
	if(sDesComentario != null && !sDesComentario.equals("")) dataIn.setDesComentario(sDesComentario);
	
	//Create an instance of the helper 
	CenOpeSuInHelper helper = new CenOpeSuInHelper();
	// This header uses the two-argument constructor, unlike the other operations, which also pass
	// the bundle and the log.
	CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
	CenOpeSuInNewOutData dataOut = new CenOpeSuInNewOutData();
	// The helper fills dataOut with the new identifiers, and its return value becomes the result
	// flag of that same object.
	dataOut.setResult(helper.insertNewIncidence(conn, header, dataIn, dataOut, errorBundle));
	
	return setNewOut(dataOut);
}

/**
 * Sets the CenOpeSuInDefaultOutResultDOMImpl to the given boolean
 * @param booRet boolean
 * @return CenOpeSuInDefaultOutResultDOMImpl
 */
private CenOpeSuInDefaultOutResultDOMImpl setReturnCode(boolean booRet) throws InvalidResult, InvalidRequest
{
	//SuIn Result object to output the msg
	ICenOpeSuInDefaultOutResult.SuIn suinResult = new ICenOpeSuInDefaultOutResult.SuIn();
	// The flag is true only when every record handled by the caller affected at least one row.
	suinResult.setResult(booRet);
	
	//SuIn Out Result object
	CenOpeSuInDefaultOutResultDOMImpl result = new CenOpeSuInDefaultOutResultDOMImpl();
	result.setSuIn(suinResult);
	
	return result;
}

/**
 * Converts the given data into a xml out result object
 * @param data data of the inserted incidence
 * @return the xml out result object
 * @throws InvalidResult
 * @throws InvalidRequest
 */
private CenOpeSuInNewOutResultDOMImpl setNewOut(CenOpeSuInNewOutData data) throws InvalidResult, InvalidRequest
{
	ICenOpeSuInNewOutResult.SuIn suinResult = new ICenOpeSuInNewOutResult.SuIn();
	suinResult.setResult(data.isResult());
	// The identifier and user code are copied from whatever the helper placed in the data object
	// during the insert.
	suinResult.setIdSuinIncidencias(data.getIdSuinIndicencias());
	suinResult.setCodSuinUsu(data.getCodSuinUsu());
	
	CenOpeSuInNewOutResultDOMImpl result = new CenOpeSuInNewOutResultDOMImpl();
	result.setSuIn(suinResult);
	
	return result;
}
}
