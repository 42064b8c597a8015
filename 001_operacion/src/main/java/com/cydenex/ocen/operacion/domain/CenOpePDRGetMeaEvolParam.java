package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpePDRGetMeaEvolParamRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePDRGetMeaEvolParamResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePDRGetMeaEvolParamRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePDRGetMeaEvolParamResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Returns the evolution of each requested measure over one date range, making one helper call per
 * measure and keeping only the readings that have a value.
 */
public final class CenOpePDRGetMeaEvolParam extends CenOpeStandardService {

    private static final int _INPUT             = 0;    // input
    private static final int _ERROR_BUSSINES_CODE = -100;   // Genérico para todos.
	private static final int _TAM_INICIAL = 0;
	
	
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
    /** 
     * Ejecuta la operación y deja el resultado en el objeto de ejecución.
     * @param exeObj Object encapsulating the call request and all the data 
	 * used to perform the operation.
     * @see Result
     */
    protected final void executeBusiness(ExecuteObject exeObj)
                                                throws CenBusinessRuleException {
	
		executeBusinessImpl (exeObj);
	}
	
    /**
     * Gets the result stored in the execution object.
     *
     * @param exeObj Object encapsulating the call request and all the data
	 * used to perform the operation.
     * @see Result
     */
	protected final Result getResult(ExecuteObject exeObj) throws CenBusinessRuleException {
		Result result;

		// Null if executeBusiness did not reach the point where it stores the result, because the
		// business object is only set after the commit.
		result = (Result)exeObj.getBusinessObject();

		return (result);
    }
	
	
    /** 
     * Función real que ejecuta el código.
     * @param exeObj Object encapsulating the call request and all the data 
	 * @see Result
     */
    private static void executeBusinessImpl(ExecuteObject exeObj) throws CenBusinessRuleException {

		CenOpePDRGetMeaEvolParamRequestDOMImpl request = null;				// Petición.
		ICenOpePDRGetMeaEvolParamResult result = null;						// Result.
		ICenOpePDRGetMeaEvolParamResult.MeasurementList measurementList = null;			// Estructura de resultado.

		try	 {

			// Paso I. Recogemos la petición y la pasamos a su tipo particular.
			// -------
			request = (CenOpePDRGetMeaEvolParamRequestDOMImpl)exeObj.getRequest();

	
			// Paso II. Creamos la estructura de resultado.
			// --------
			measurementList	= new ICenOpePDRGetMeaEvolParamResult.MeasurementList();

			
			// Paso III. Recuperamos los datos y lo pasamos a la estructura de resultado.
			// ---------
			getMeasurements(request, measurementList, exeObj);

			// The result is built only after every measure has been read. A failure in any helper
			// call therefore leaves no partial result and skips the commit.
			result = (ICenOpePDRGetMeaEvolParamResult) new CenOpePDRGetMeaEvolParamResultDOMImpl();
			result.setUser(request.getUser());
			result.setMeasurementList(measurementList);
			// The commit happens before the result is stored on exeObj, so a stored result always
			// follows a commit.
			exeObj.commit();
			
			
			// Paso IV. Pasamos el result al object exeObj.
			// --------
			exeObj.setBusinessObject(result);


		} catch (InvalidRequest ire) {
			// Error de formato XML.
			String Key = "InvalidXMLFormat";
			// _INPUT (0) is the only argument given to the bundle message "InvalidXMLFormat".
			String MESSAGE = String_helper.format(exeObj.getBundleValue(Key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ire, _ERROR_BUSSINES_CODE, Key, MESSAGE);
		} catch (InvalidResult ire) {
			// Error de formato XML.
			String Key = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(exeObj.getBundleValue(Key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ire, _ERROR_BUSSINES_CODE, Key, MESSAGE);
		} catch (BusinessRuleException bre) {
			// Error de regla de negocio.
			bre.printStackTrace();
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + bre.toString() + "]");
			// The rule's error description is passed as both the key and the message of the new
			// exception.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, bre.getErrorDescription(), bre.getErrorDescription());
		}
    }
	
	private static void getMeasurements(CenOpePDRGetMeaEvolParamRequestDOMImpl request, 				// IN: Request 
										ICenOpePDRGetMeaEvolParamResult.MeasurementList measurementList,
										ExecuteObject exeObj							) 
														throws  InvalidRequest,
																CenBusinessRuleException,
																BusinessRuleException,
																InvalidResult	{

		Timestamp tsFecIniRef 								= null;			// Timestamp con la fecha de inicio de la búsqueda.
		Timestamp tsFecFinRef								= null;			// Timestamp con la fecha de fin de la búsqueda.
		ICenOpePDRGetMeaEvolParamRequest.OpeMed med				= null;			// Elemento de la petición.
		CenBdiMeasureReadingsRequestData data				= null;			// Estructura de datos de medidas.
		List lstMeasures 									= null;			// Lista de peticiones al helper.
		List lMeasurements 									= null;			// Lecturas devueltas por el helper.
		Log log = Log.getInstance();
		
		// Paso I. Inicializaciones generales.
		// -------
		tsFecIniRef = new Timestamp(request.getFecHorIni().getTime());
		// Both dates are read once and shared by every measure request, so all measures cover the
		// same range.
		tsFecFinRef = new Timestamp(request.getFecHorFin().getTime());
		
		// Obtenemos la estructura donde guardar datos generales de la cabecera del mensaje.
		CenRqHeaderData header = new CenRqHeaderData(exeObj.getRequest(), exeObj.getConnection());
		

		// Paso II. Obtenemos los datos de la petición de estación de medida del designador PDR.
		// --------
			
		if (request.existsOpeMed()) {
			// This is reached only when the request has measures. Without any, the result is still
			// built with an empty measurement list.
			int NUM = request.getOpeMedCount();
			
			// Paso II.A. Preparamos las medidas según se desea.
			// ----------
			for (int i = 0; i < NUM; i++) {
				med = request.getOpeMed(i);
				data = new CenBdiMeasureReadingsRequestData();
				data.setMeasureCode(med.getCode());
				data.setIniDate(tsFecIniRef);
				data.setEndDate(tsFecFinRef);
				
				// Para utilizar el helper, los medidos tienen que ir en una lista.
				if (data != null){
					// Inicializamos la lista que contendrá la estructura de datos de la petición del medidor.
					lstMeasures = new ArrayList(0);
					// Each helper call gets a new one-element list, so readings are fetched one
					// measure at a time. The output groups readings by measure, in request order.
					lstMeasures.add(data);
				
					// Paso II.B. Obtenemos el evolutivo para las medidas definidas.
					// ----------
		
 					log.trace(exeObj.getRequest().getMethod() + " - " + exeObj.getRequest().getUser());					
					// The cast matches the helper's parameter type. lstMeasures is always created
					// as an ArrayList just above.
					lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) lstMeasures);

					// Paso II.C. Pasamos los resultados del helper a la estructura de resultado.
					// ----------
					getMeasurementResult(lMeasurements, med.getDesMed(), measurementList);		
				}
			}
		}

	}
	
	/**
	 * Añade a la lista de resultado las lecturas con valor.
	 */
	private static void getMeasurementResult(List lMeasurements, String strDesMeasure, ICenOpePDRGetMeaEvolParamResult.MeasurementList measurementList) throws InvalidResult {

		// Declaraciones cabecera.
		CenBdiMeasureReadingsValuesData values 					= null;			// Estructura de lectura de resultados.
		double VALUE									= 0;			// Valor de la lectura.
		ICenOpePDRGetMeaEvolParamResult.MeasurementList.Measurement mea	= null;

		
		
		// Paso II. Tratamos los resultados del helper para pasarlo a la estructura del servicio.
		// ---------
		int MEASUREMENTS = lMeasurements.size();

		// An empty reading list adds nothing for this measure.
		for (int j = 0; j < MEASUREMENTS; j++){
			values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
			// Readings whose value is null are skipped, so the output can hold fewer entries than
			// the helper returned.
			if(!values.getValueIsNull()){
				VALUE = values.getValue();
								
				// Rellenamos lo que vemos en pantalla.
				mea = new ICenOpePDRGetMeaEvolParamResult.MeasurementList.Measurement();
				mea.setDesValor(strDesMeasure);
				// The time fields use the JVM's default calendar and time zone. For example, a
				// reading at 14:05:30 gives hour 14, minute 5 and second 30.
				Calendar cal = Calendar.getInstance();
				cal.setTime(new Date(values.getMeasureDate().getTime()));
				// The full measure date is kept as well as the split hour, minute and second.
				mea.setFechaValor(values.getMeasureDate());
				mea.setHoraValor(new Integer(cal.get(Calendar.HOUR_OF_DAY)));
				mea.setMinutoValor(new Integer(cal.get(Calendar.MINUTE)));
				mea.setSegundoValor(new Integer(cal.get(Calendar.SECOND)));
				mea.setValor(new Double(VALUE));
				
				measurementList.addMeasurement(mea);
			}
		}
	}

    /**
     * The logger is fetched once when the class loads and is shared by every call.
     */
    private static Log _logInstance = Log.getInstance();
}
