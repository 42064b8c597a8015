/*
 * Turns previous deviation records into definitive deviations, one request id at a time. For each
 * id, processDesviation reads the previous record and checks its unit against its CENBDT_IT_UP
 * configuration, validity range and monthly block. If the checks pass, it inserts a
 * CenopeDesvDesvios row, then a subquarter row linked to it, then deletes the previous record. All
 * steps share object.getConnection(); the first error stops the loop and rolls back the whole
 * batch with result 1, otherwise the batch commits with result 0. Parsing and SQL exceptions that
 * escape are rethrown as CenBusinessRuleException with bundle messages.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtItUp;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeGestsbilLoadFileHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoMensualUp;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesvios;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosPrevios;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosSubquarter;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CenOpeDesviosPreviosService extends com.cydenex.ocen.domain.CenOpeStandardService {
	private static final String INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String INSERT = "Insert";
	private static final String TABLE_NAME = "CENOPE_DESV_DESVIOS_PREVIOS";
	/**
	 * Code given to every CenBusinessRuleException raised in this class.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	private static final int INPUT = 0;
	/**
	 * Pattern for the month and year part of the FEC_BLOQUEO date built in passValidation.
	 */
	private static final String _MMYYYY = "MM/yyyy";
	/**
	 * Keys from here down are resource bundle keys, and their bundle text becomes the message
	 * returned to the caller.
	 */
	private static final String _UPNOTEXIST = "DeviationUpNotExist";
	private static final String _UPNOTFILIERA = "DeviationUpNotFiliera";
	private static final String _UPNOTCONFIG = "DeviationUpNotConfig";
	private static final String _UPRANGE = "DeviationUpRange";
	private static final String _UPBLOCKED = "DeviationUpBlocked";
	static final private String ERROR_DESVIO_FECHA_QUARTER_TS = "ERROR_DESVIO_FECHA_QUARTER_TS";
	static final private String ERROR_DESVIO_NOT_EXISTS = "ERROR_DESVIO_NOT_EXISTS";
 
/**
 * toString method: creates a String representation of this object
 * @return String
 */
public String toString() 
{
	return ObjectAnalyzer.toString(this, false, true);
}
/**
 * Only casts whatever executeBusinessImpl stored with setBusinessObject.
 */
protected isf.servlets.Result getResult (ExecuteObject object) throws com.cydenex.ocen.util.CenBusinessRuleException {
	com.cydenex.ocen.operacion.servlets.ICenOpeDesviosPreviosResult result = 
			(com.cydenex.ocen.operacion.servlets.ICenOpeDesviosPreviosResult)object.getBusinessObject();
	return result;
}

protected void executeBusiness (ExecuteObject object) throws com.cydenex.ocen.util.CenBusinessRuleException {
	executeBusinessImpl(object);
}

/** Executes the business.
* @param	object in the execute param object
* @throws	CenBusinessRuleException if cannot acomplish this request
*/
private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
	com.cydenex.ocen.operacion.servlets.ICenOpeDesviosPreviosRequest request =	null;
	com.cydenex.ocen.operacion.servlets.ICenOpeDesviosPreviosRequest.Global rqGlobal = null;
	com.cydenex.ocen.operacion.servlets.ICenOpeDesviosPreviosResult result =	null;
	com.cydenex.ocen.operacion.servlets.ICenOpeDesviosPreviosResult.Global resGlob = null;

	String stError = null;

	try{ 	

		request=
			(com.cydenex.ocen.operacion.servlets.CenOpeDesviosPreviosRequestDOMImpl)object.getRequest();
		rqGlobal = request.getGlobal();

		// The loop ends at the first non-empty error, so later desvios are never attempted; with
		// three desvios and a failing second one, the third is skipped.
		for ( int i = 0 ; i < rqGlobal.getDesvioCount() && (stError == null || stError.equals("")); i++){
			stError = processDesviation(object, rqGlobal.getDesvio(i));
		}

		result  = new com.cydenex.ocen.operacion.servlets.CenOpeDesviosPreviosResultDOMImpl();  
		resGlob = new com.cydenex.ocen.operacion.servlets.ICenOpeDesviosPreviosResult.Global();
		// Rolling back the shared connection also undoes inserts and deletes already done for
		// earlier desvios of the same request.
		if (stError != null && !stError.equals("") ){
			resGlob.setResult(1);
			resGlob.setMessage(stError);
			object.rollback();
		} else {
			resGlob.setResult(0);
			object.commit();			
		}
		result.setGlobal(resGlob);
		object.setBusinessObject(result);
	} catch (BusinessRuleException ex) {
		// The description is passed as both key and message.
		throw new com.cydenex.ocen.util.CenBusinessRuleException(
					ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
	} catch (InvalidRequest e){ 
		String key = INVALID_XML_FORMAT;
		// The bundle text is formatted with INPUT (0) as its only argument.
		String message = String_helper.format(object.getBundleValue(INVALID_XML_FORMAT), new Integer(INPUT));
		throw (Exception_helper.convertToCenBusinessRuleException(
			e, ERROR_BUSSINES_CODE, key, message));
	} catch (SQLException e) {
		// Every SQLException reaching here is reported as an Insert on TABLE_NAME, whichever
		// statement raised it.
		String strAction = INSERT;
		String key = CANT_MAKE_ACTION_IN_TABLE;
		String message = String_helper.format(
						object.getBundleValue(CANT_MAKE_ACTION_IN_TABLE), 
						object.getBundleValue(strAction), TABLE_NAME);
		throw (Exception_helper.convertToCenBusinessRuleException(
						e, ERROR_BUSSINES_CODE, key, message));
	} catch (InvalidResult ex) {
		String key = INVALID_XML_FORMAT;
		String message = String_helper.format(
						object.getBundleValue(INVALID_XML_FORMAT), new Integer(INPUT));
		throw (Exception_helper.convertToCenBusinessRuleException(
						ex, ERROR_BUSSINES_CODE, key, message));
	}
}

/**
 * @param object
 * @return String
 */
private static String processDesviation(ExecuteObject object, 
									com.cydenex.ocen.operacion.servlets.ICenOpeDesviosPreviosRequest.Global.Desvio rqDesvio)
				throws CenBusinessRuleException, SQLException, InvalidRequest {
	
	String stError = null;
	CenopeDesvDesviosPrevios pDesvioPrevio = null;
	CenopeDesvDesvios pDesvio = null;
	List<String> lstErrors = new ArrayList<String>();

	// This read is outside the try below, so its SQLException propagates to executeBusinessImpl
	// instead of becoming an error string.
	pDesvioPrevio = CenopeDesvDesviosPrevios.read( object.getConnection(), 
													rqDesvio.getIdDesvioPrevio() );

	Log.getInstance().trace("Procesamos el desvío previo: " + rqDesvio.getIdDesvioPrevio());

	try{
		// The exception thrown here is caught at the end of this method, and its message becomes
		// the returned error.
		if (pDesvioPrevio == null) {
			String key = ERROR_DESVIO_NOT_EXISTS;
			String des = object.getBundle().getString(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, des);
		}

		// The order matters: the subquarter needs the id of the new desvio, and the previous
		// record is deleted only after both inserts succeed.
		if (passValidation(object, pDesvioPrevio, lstErrors) ){
			pDesvio = insertDesvio(object, pDesvioPrevio);
			insertDesvioSubquarter(object, pDesvioPrevio, pDesvio, rqDesvio);
			removeDesvioPrevio(object, pDesvioPrevio);
		}
	} catch (Exception ex) {
		// Any exception is kept as a message instead of propagating, so executeBusinessImpl
		// reports it with result 1 and rolls back.
		lstErrors.add(ex.getMessage());
	}

	// passValidation stops adding messages after the first failed check, so at most one message is
	// present. If only isNullIdUpSec fails, the list stays empty and the desvio is skipped with a
	// null error.
	if (!lstErrors.isEmpty()){
		stError = lstErrors.get(0);
	}
			
	return stError;
}

/**
 * @param object
 * @param pDesvioPrevio
 * @param lstErrors
 * @return boolean
 */
private static boolean passValidation(ExecuteObject object, CenopeDesvDesviosPrevios pDesvioPrevio,
									List lstErrors) throws CenBusinessRuleException, SQLException {
	long idUpSec = 0;
	java.util.List<CenbdtItUp> lstFindUp = null;
	CenbdtItUp cenbdtitup = null;
	Date dateAux = null;
	Date dateIni = null, dateEnd = null;
	boolean boPass = true;

	idUpSec = pDesvioPrevio.getUp();
	dateAux = new Date(pDesvioPrevio.getFechaQuarterTs().getTime());

	// Rows are sorted newest FEC_HOR_DIV first, and only the first row is checked.
	lstFindUp = CenbdtItUp.search(object.getConnection(), "ID_UP_SEC = '" + idUpSec + "'", "FEC_HOR_DIV DESC");

	if (lstFindUp.isEmpty()) {
		boPass = false;
		lstErrors.add(object.getBundleValue(_UPNOTEXIST));
		Log.getInstance().trace("Error no existe el la up en CENBDT_IT_UP con ID_UP_SEC = " + idUpSec);

	} else {
		cenbdtitup = lstFindUp.get(0);

		if (cenbdtitup.isNullIdSecElemFiliera()|| cenbdtitup.isNullIdUpSec()){
			boPass = false;
			/*Cuadro de error si no hay id_aar o el id_elem!! estan a null!*/
			if  ( cenbdtitup.isNullIdSecElemFiliera() ){
				lstErrors.add(object.getBundleValue(_UPNOTFILIERA));
				Log.getInstance().trace("Error es nulo el campo Id_Sec_Elem_Filiera de la CENBDT_IT_UP");
			}				
		}
	}
	
	// cenbdtitup is non-null here, because boPass can only still be true when the list was
	// non-empty.
	if (boPass && ( cenbdtitup.isNullDesvios() || !cenbdtitup.getDesvios()) ){
		boPass = false;
		lstErrors.add(object.getBundleValue(_UPNOTCONFIG));		
		Log.getInstance().trace("Error es nulo el campo desvios de la CENBDT_IT_UP");
	}
	
	if (boPass) {
		cenbdtitup = lstFindUp.get(0);
		dateIni = cenbdtitup.getFecHorDiv();
		dateEnd = cenbdtitup.getFecHorDfv();
		
		//rango válido de fecha: dateIni <= fecha <= dateEnd (sin dateEnd, sin límite superior)
		
		if ( dateAux.before(dateIni) || ((dateEnd !=null) && dateEnd.before(dateAux)) ){
			boPass = false;
			lstErrors.add(object.getBundleValue(_UPRANGE));
			Log.getInstance().trace("Error la fecha del quarter está fuera del rango FecHorDiv y FecHorDFV de la CENBDT_IT_UP");
		}	
			
	}
	
	if (boPass){
		java.util.List lstBloqueo = null;
		String strWhere = null;
		// The clause targets the block row for the first day of the quarter's month, for example
		// TO_DATE('01/03/yyyy','DD/MM/YYYY') for a March quarter, and it only matches rows with
		// BOPR = 1.
		strWhere = new StringBuilder()
				.append("ID_UP_SEC = ")
				.append(idUpSec)
				.append(" AND FEC_BLOQUEO = TO_DATE('")
				.append("01/")
				.append(CenOpeDateHelper.convertDateToString(dateAux,_MMYYYY))
				.append("','DD/MM/YYYY')")
				.append(" AND BOPR = 1")
				.toString();

		lstBloqueo = CenopeBloqueoMensualUp.search(object.getConnection(), strWhere, null);			
		if ( lstBloqueo != null && !lstBloqueo.isEmpty() ) {
			boPass = false;
			lstErrors.add(object.getBundleValue(_UPBLOCKED));
			Log.getInstance().trace("Error la UP está bloqueada en CENOPE_BLOQUEO_MENSUAL_UP");
		} 
	}
	
	return boPass;
}

/**
 * @param object
 * @param pDesvioPrevio
 */
private static CenopeDesvDesvios insertDesvio(ExecuteObject object, CenopeDesvDesviosPrevios pDesvioPrevio) 
													throws CenBusinessRuleException, SQLException {

	CenopeDesvDesvios pDesvio = null;
	pDesvio = new CenopeDesvDesvios();
	// The id is allocated before insert so that insertDesvioSubquarter can read it through
	// getIdDesvios.
	pDesvio.newId(object.getConnection());
	pDesvio.setCodUsuAct(Long.toString(object.getSession().getUser().getId()));
	pDesvio.setFecHorActExtended(new java.sql.Date (new java.util.Date().getTime()));
	pDesvio.setOptimistLock(1);
	pDesvio.setUp(pDesvioPrevio.getUp());
	pDesvio.setFechaQuarterTs(pDesvioPrevio.getFechaQuarterTs());
	pDesvio.setPv(pDesvioPrevio.getPv());
	pDesvio.setPvmc(pDesvioPrevio.getPvmc());
	// Pmin and Pmax are both filled from the previous record's pvmc value.
	pDesvio.setPmin(pDesvioPrevio.getPvmc());
	pDesvio.setPmax(pDesvioPrevio.getPvmc());
	pDesvio.setMetering(pDesvioPrevio.getMetering());
	pDesvio.setCodEstado(CenOpeShared.getDesviosEstadoCarga());
	pDesvio.setNullComentarios();
	try {
		// Any exception from the quarter lookup, including a failed conversion of a null result,
		// is replaced by the ERROR_DESVIO_FECHA_QUARTER_TS business error.
		pDesvio.setIdQuarter(searchQuarter (object, pDesvioPrevio.getFechaQuarterTs()));
	} catch (Exception ex){
		//sin quarter para la fecha no se inserta el desvío: se lanza error de negocio
		Log.getInstance().trace("Error al procesar la fecha del desvío. No existe en la vista CENBDT_V_OPE_DESVIOS_QUARTERS");
		String stKey = ERROR_DESVIO_FECHA_QUARTER_TS;
		String stDes = object.getBundleValue(stKey);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, stKey, stDes);
	}
	pDesvio.setFlagRelevante(false);
	pDesvio.insert(object.getConnection());
	
	return pDesvio;
	
}

/**
 * Only the time of day is used: a timestamp at 14:45 is formatted as "14.45" and resolved to a
 * quarter id by the helper, whatever its date.
 */
private static Long searchQuarter(ExecuteObject object, Timestamp tsFecha ) throws CenBusinessRuleException {

	SimpleDateFormat sdf = new SimpleDateFormat("HH.mm");
	String stDate = null;
	Long idQuarter = null;

	stDate = sdf.format(tsFecha);
	idQuarter = CenOpeGestsbilLoadFileHelper.getIdQuarter(stDate, object.getConnection(), object.getBundle());

	return idQuarter;
}

/**
 * @param object
 * @param pDesvioPrevio
 * @param pDesvio
 */
private static void insertDesvioSubquarter(ExecuteObject object, 
			CenopeDesvDesviosPrevios pDesvioPrevio, 
			CenopeDesvDesvios pDesvio,
			com.cydenex.ocen.operacion.servlets.ICenOpeDesviosPreviosRequest.Global.Desvio rqDesvio) 
				throws CenBusinessRuleException, SQLException, InvalidRequest {

	CenopeDesvDesviosSubquarter pDesvSub = null;
	pDesvSub = new CenopeDesvDesviosSubquarter();
	pDesvSub.newId(object.getConnection());
	// The foreign key to the just-inserted desvio, with SBIL taken from the previous record and
	// the cause ids taken from the request entry.
	pDesvSub.setIdDesvios(pDesvio.getIdDesvios());
	pDesvSub.setSbil(pDesvioPrevio.getSbil());
	pDesvSub.setIdCausa(rqDesvio.getIdCausa());
	pDesvSub.setIdCausaTecnica(rqDesvio.getIdCausaTecnica());
	pDesvSub.setNullIdCausaPropuesta();
	pDesvSub.setSegn(false);
	pDesvSub.setNullIdCausaSegn();

	pDesvSub.setCodUsuAct(Long.toString(object.getSession().getUser().getId()));
	// Copies the parent desvio's update time so that both rows carry the same timestamp.
	pDesvSub.setFecHorActExtended(pDesvio.getFecHorAct());
	pDesvSub.setOptimistLock(1);;
	pDesvSub.setNullNota();
	pDesvSub.setNullIdCausaPl();
	pDesvSub.insert(object.getConnection());
	
	return;
}

/**
 * @param object
 * @param pDesvioPrevio
 */
private static void removeDesvioPrevio(ExecuteObject object, CenopeDesvDesviosPrevios pDesvioPrevio)
											throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
	// The last step for a desvio; if a later desvio fails, the rollback in executeBusinessImpl
	// restores this row.
	pDesvioPrevio.delete( object.getConnection());
	
}

}
