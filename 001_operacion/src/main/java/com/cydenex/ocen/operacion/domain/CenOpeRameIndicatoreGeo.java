/*
 * Builds a yearly, month-by-month indicator report for the plants ("centrals") under a node.
 * getReportMeasures reads the measure configuration rows through the query system.
 * getReportMonthlyGEO then requests the readings for each row, converts energy values to MWh, and
 * adds them into twelve-slot lists per central. setResultCentralData turns each finished central
 * into thirteen rows, and populateRow fills those rows, formatting each value with getFormatValue.
 * A slot holding Double.POSITIVE_INFINITY means "no data for that month". That marker flows
 * unchanged through every stage until populateRow turns it into an empty cell. Only the
 * two-argument executeBusinessImpl runs the report; the one-argument path returns a result with no
 * rows.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeRameIndicatoreGeo2RequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRameIndicatoreGeo2ResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRameIndicatoreGeoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRameIndicatoreGeoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameIndicatoreGeo2Result;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameIndicatoreGeoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Stateless apart from static constants and the shared logger, so every call works only on its
 * arguments and on the connection and request carried by the ExecuteObject.
 */
public class CenOpeRameIndicatoreGeo extends CenOpeStandardService {

    /**
     * Codigo de error de negocio.
     */
    private final static int _ERROR_BUSSINES_CODE = -100;
    /**
     * Indice de entrada.
     */
    private final static int _INPUT = 0;
    /**
     * Indice de salida.
     */
    private final static int _OUTPUT = 1;

    /**
     * toString
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Ejecuta la lógica de negocio.
     * 
     * @param object ExecuteObject
     */
    public final void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    	// Final entry point. It always runs the one-argument implementation, which builds a result
    	// whose global section has no rows.
    	executeBusinessImpl(object);
    }
    
    /**
     * Obtiene el result para el service.
     * 
     * @param object ExecuteObject
     */
    protected final Result getResult(ExecuteObject object) throws CenBusinessRuleException {
      // Returns whatever the last executeBusinessImpl stored with setBusinessObject. The cast
      // fails with ClassCastException if some other object was stored there.
      Result result = (Result) object.getBusinessObject();
      return result;
    }
    
    /**
     * Implementa la ejecucion del servicio.
     * 
     * @param object
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
      
    	// The request must be the first-version DOM type; any other request type fails this cast
    	// before the try block is entered.
    	CenOpeRameIndicatoreGeoRequestDOMImpl REQUEST = (CenOpeRameIndicatoreGeoRequestDOMImpl)object.getRequest();
		ICenOpeRameIndicatoreGeoResult result = null;
		ICenOpeRameIndicatoreGeoResult.Global global = null;
		ResourceBundle errorBundleBDI = null;
		CenRqHeaderData headerBDI = null;
      
    	try {
			// Unboxing these request values throws NullPointerException when the request omits
			// year, node or the grouping flag.
			int _YEAR = REQUEST.getGlobal().getYear().intValue();
			long _NODE = REQUEST.getGlobal().getNode().longValue();
			String _STR_TYPE = REQUEST.getGlobal().getTypeAgr();
			long _SOLO_AGRUPADOS = REQUEST.getGlobal().getOnlyAgr().longValue();
			Timestamp tsCurrentTime = new Timestamp( REQUEST.getGlobal().getCurrentTime().getTime());
			global = new ICenOpeRameIndicatoreGeoResult.Global();
			
			// Inicializa los recursos (lenguaje - pais)
			errorBundleBDI = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME, new Locale(object.getRequest().getLanguage().getLanguageCode(), object.getRequest().getCountry().getCountryCode()));
			headerBDI = new CenRqHeaderData(object.getRequest(), object.getConnection());
			headerBDI.setErrBundle(errorBundleBDI);
		
			// The result carries only the user and the empty global section; no measures are read
			// on this path.
			result = new CenOpeRameIndicatoreGeoResultDOMImpl();
			result.setUser(REQUEST.getUser());
			result.setGlobal(global);
			// Stored so that getResult can hand it back to the caller.
			object.setBusinessObject(result);
		}
		catch (BusinessRuleException ex)
		{
			// The full stack trace is both logged and carried as the detail text of the business
			// exception, while the description keeps only the original error description.
			String strError = Exception_helper.getStackTrace(ex);
			_logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + strError + "]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(), strError);
		}
		catch (InvalidRequest e)
		{
			String KEY = "InvalidXMLFormat";
			// Request parse failures report index 0 so the message says the input side was
			// invalid; the InvalidResult branch below reports 1 for the output side.
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(_INPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY, MESSAGE);
		}
		catch (InvalidResult e)
		{
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(_OUTPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY, MESSAGE);
		}
	}
  
    
    /**
     * Construye el reporte mensual por central y lo agrega al resultado.
     */
    private static void getReportMonthlyGEO(Timestamp tsCurrentTime, int iyear, long lnode, String sType, long lOnlyAgr, ICenOpeRameIndicatoreGeo2Result.Global rs, CenRqHeaderData headerBDI, ExecuteObject object)
		throws CenBusinessRuleException, InvalidRequest, SQLException, BusinessRuleException, InvalidResult
	{
    	// Holds the configuration rows in query order. Rows belong to the same central only when
    	// they are adjacent, because each row is compared with the previous one only.
    	List list = null;
    	List lstMeasures = new ArrayList(_TAM_INICIAL);
    	List lMeasurements = null;
    	CenBdiMeasureReadingsValuesData values = null;
    	CenOpeRameIndicatoreGeoData confMed = null;
		CenOpeRameIndicatoreGeoData confMedAux = null;
    	List listProdLorda = null;
		List listConsumAux = null;
		List listProdNeta = null; 
		List listOreFunc = null; 
		List listAvviamenti = null; 
		List listConsumVapore = null;
		List listOrePeriodo = null; 
		List listNetaProducibile = null;
		List listPuntaProduzione = null;
		List listPuntaTotal = null;
		List listPuntaNumber = null;
		List listEneNetaUTF = null;	
		Double dValue = null;
		Double dValueAux = null;
		Timestamp tsFecHorMed = null;
		Timestamp tsFecHorMedAux = null;
		String strBeforeCentral = null;
		// True while the current configuration row starts a new central. In that case values are
		// written at the month position instead of being added to an earlier row's value.
		boolean booNotAddedValues = true;
		CenbdtUnidad unidadA = new CenbdtUnidad();
		CenbdtUnidad uniMWh = new CenbdtUnidad();
		double dValorSum = 0;
		double dValorMult = 0;
		double dValorSumMWh = 0;
		double dValorMultMWh = 0;
		double dValor = 0;
		// Sentinel for a month without data. Any code that changes these lists must keep comparing
		// against POSITIVE_INFINITY, not against zero or null.
		Double doEmpty = new Double(Double.POSITIVE_INFINITY);
		// Template of twelve sentinels. Each new central gets its own ArrayList copies of it, so
		// filling one list never touches another; the shared Double is immutable.
		Collection col = new ArrayList( _MONTH_NUM );
		for( int i = 0 ; i < _MONTH_NUM; i++)
			col.add(doEmpty);
		// SIZE_MEASURES of 0 skips the loop entirely, and the final setResultCentralData call then
		// gets a null confMed and adds no rows.
		list = getReportMeasures(new Long(lnode), sType, lOnlyAgr, object);
    	int SIZE_MEASURES = list.size();  
		
		// Recorre la lista obtenida de configuracion de medidas y calcula la sumatoria de los valores por tipo y mes. 
		for( int i = 0; i < SIZE_MEASURES; ++i)
		{
			// On every row after the first, confMed still holds the previous row. It is copied
			// into confMedAux before being overwritten, so a flush below writes the previous
			// central's name and not the new one.
			if( confMed != null)
			{
				strBeforeCentral = confMed.getCentral();
				confMedAux = new CenOpeRameIndicatoreGeoData();
				confMedAux = confMed.copy();
			}
				
			confMed = ((CenOpeRameIndicatoreGeoData)list.get(i));
			// A fresh request list per configuration row, so readings of one row are never fetched
			// again for the next.
			lstMeasures = new ArrayList();
	
			booNotAddedValues = true;
			// Same central name as the previous row: keep the current monthly lists and add to
			// them. Any other name, including the very first row, flushes and restarts the lists.
			if( strBeforeCentral != null && strBeforeCentral.equals( confMed.getCentral()))
				booNotAddedValues = false;
			else
			{
				// Se agregan al resultset los datos finales del Nodo procesado ( llama a metodo que construye las filas):
				setResultCentralData(tsCurrentTime, rs, iyear, confMedAux, listProdLorda, listConsumAux, listProdNeta, listOreFunc, listAvviamenti, listConsumVapore, listOrePeriodo, listNetaProducibile, listPuntaProduzione, listEneNetaUTF, object);
				listProdLorda = new ArrayList(col); 
				listConsumAux = new ArrayList(col);
				listProdNeta = new ArrayList(col); 
				listOreFunc = new ArrayList(col); 
				listAvviamenti = new ArrayList(col); 
				listConsumVapore = new ArrayList(col);
				// listOrePeriodo is not fed by readings; setResultCentralData overwrites its slots
				// with hours per month at flush time.
				listOrePeriodo = new ArrayList(col); 
				listNetaProducibile = new ArrayList(col);
				listPuntaProduzione = new ArrayList(col);
				// listPuntaTotal and listPuntaNumber are working lists for the peak average and
				// are never passed on to the result.
				listPuntaTotal = new ArrayList(col);
				listPuntaNumber = new ArrayList(col);
				listEneNetaUTF = new ArrayList(col);
			}
			// A code of 0 means the indicator is not configured for this row. Every non-zero code
			// becomes one reading request, and addMeasureData throws if that measure does not
			// exist.
			if (confMed.getCodMedEneBruta() != 0)
				addMeasureData(tsCurrentTime, lstMeasures, confMed.getCodMedEneBruta(), iyear, headerBDI, object);
			if (confMed.getCodMedEneServAux() != 0)
				addMeasureData(tsCurrentTime, lstMeasures, confMed.getCodMedEneServAux(), iyear, headerBDI, object);
			if (confMed.getCodMedEneNeta() != 0)
				addMeasureData(tsCurrentTime, lstMeasures, confMed.getCodMedEneNeta(), iyear, headerBDI, object);
			if (confMed.getCodMedOreFuncionamento() != 0)
				addMeasureData(tsCurrentTime, lstMeasures, confMed.getCodMedOreFuncionamento(), iyear, headerBDI, object);
			if (confMed.getCodMedAvviamenti() != 0)
				addMeasureData(tsCurrentTime, lstMeasures, confMed.getCodMedAvviamenti(), iyear, headerBDI, object);
			if (confMed.getCodMedConsumoVapore() != 0)
				addMeasureData(tsCurrentTime, lstMeasures, confMed.getCodMedConsumoVapore(), iyear, headerBDI, object);
			if (confMed.getCodMedEneNetaProd() != 0)
				addMeasureData(tsCurrentTime, lstMeasures, confMed.getCodMedEneNetaProd(), iyear, headerBDI, object);
			if (confMed.getCodMedPuntaProduzione() != 0)
				addMeasureData(tsCurrentTime, lstMeasures, confMed.getCodMedPuntaProduzione(), iyear, headerBDI, object);
			if (confMed.getCodMedEneNetaPI() != 0)
				addMeasureData(tsCurrentTime, lstMeasures, confMed.getCodMedEneNetaPI(), iyear, headerBDI, object);

			// Lee la unidad "MWh":
			long lMW = new Long(CenOpeShared.getUnitMwh()).longValue();
			uniMWh = CenbdtUnidad.read(object.getConnection(), lMW);
			dValorSumMWh = uniMWh.getCteValorSum();
			dValorMultMWh = uniMWh.getCteValorMult();
			
			// Por cada centro obtiene las lecturas de las medidas:
			Log.getInstance().trace("CenOpeRameIndicatoreGeo - "+headerBDI.getUser());
			
			// A single helper call returns the readings of every measure requested for this row.
			// The cast requires an ArrayList, which lstMeasures always is.
			lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList) lstMeasures);
				
			// Finalmente recorre cada lectura obtenida y calcula la sumatoria ( discrimina por tipo de medida ):
			int SIZE_MEASUREMENTS = lMeasurements.size();
			for (int k = 0; k < SIZE_MEASUREMENTS; ++k)
			{		
				values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(k);
				
				// Readings with a null value or a null date are skipped, so their month keeps
				// whatever the lists already held.
				if (!values.getValueIsNull() && !values.getMeasureDateIsNull())
				{
				
					tsFecHorMed = values.getMeasureDate();
				
					// The calendar uses the default time zone. Its MONTH field (0 to 11) is the
					// list index for this reading.
					Calendar cal = GregorianCalendar.getInstance();
					cal.setTime(new Date(tsFecHorMed.getTime()));
												
					tsFecHorMedAux = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorMed, "MM");
							
					// Only readings stamped at the exact start of their month pass. A reading
					// taken on the first instant of a month is used, and one stamped mid-month is
					// ignored.
					if( tsFecHorMed.equals( tsFecHorMedAux))
					{
						// Obtiene informacion sobre su unidad:
						unidadA = CenbdtUnidad.read(object.getConnection(), values.getCodUnidad());
						dValorSum = unidadA.getCteValorSum();
						dValorMult = unidadA.getCteValorMult();
						
						// The measure code is matched against the configured codes in this fixed
						// order. If two indicators share one code, only the first matching list
						// receives the value.
						if( confMed.getCodMedEneBruta() == values.getMeasureCode())
						{
							dValue = new Double( values.getValue());
							
							dValor = dValue.doubleValue(); // Valor que sera convetido si es necesario.
							
							// Convierte el valor a MWh (si corresponde):
							if(!(unidadA.getCodUnidad() == uniMWh.getCodUnidad()) ) 
							{
								dValor = dValor - dValorSum;
								dValor = (dValor / dValorMult) * dValorMultMWh;
								dValor += dValorSumMWh;
								dValue = new Double(dValor);
							}
							
							// For the first configuration row of a central, the value is written
							// with add at the month index of a list that was just copied from the
							// template.
							if( booNotAddedValues)
								// Agrega un nuevo transponiendo en la posicion del mes al valor obtenido.
								listProdLorda.add( cal.get(Calendar.MONTH), dValue);
							else
							{
								// Actualiza en la posicion del mes el valor 
								dValueAux = (Double) listProdLorda.get( cal.get(Calendar.MONTH));
								if( dValueAux.doubleValue() != Double.POSITIVE_INFINITY)
								{
									dValueAux = new Double( dValue.doubleValue() + dValueAux.doubleValue());
									listProdLorda.set( cal.get(Calendar.MONTH), dValueAux);
								}
								else
									listProdLorda.set( cal.get(Calendar.MONTH), dValue);
							}
						}
						else
						if( confMed.getCodMedEneServAux() == values.getMeasureCode())
						{
							dValue = new Double( values.getValue());
							
							dValor = dValue.doubleValue(); // Valor que sera convetido si es necesario.
							
							// Convierte el valor a MWh (si corresponde):
							if(!(unidadA.getCodUnidad() == uniMWh.getCodUnidad()) ) 
							{
								dValor = dValor - dValorSum;
								dValor = (dValor / dValorMult) * dValorMultMWh;
								dValor += dValorSumMWh;
								dValue = new Double(dValor);
							}
							
							if( booNotAddedValues)
								// Agrega un nuevo transponiendo en la posicion del mes al valor obtenido.
								listConsumAux.add( cal.get(Calendar.MONTH), dValue);
							else
							{
								// Actualiza en la posicion del mes el valor
								dValueAux = (Double) listConsumAux.get( cal.get(Calendar.MONTH));
								if( dValueAux.doubleValue() != Double.POSITIVE_INFINITY)
								{
									dValueAux = new Double( dValue.doubleValue() + dValueAux.doubleValue());
									listConsumAux.set( cal.get(Calendar.MONTH), dValueAux);
								}
								else
									listConsumAux.set( cal.get(Calendar.MONTH), dValue);
							}
						}
						else
						if( confMed.getCodMedEneNeta() == values.getMeasureCode())
						{
							dValue = new Double( values.getValue());
							
							dValor = dValue.doubleValue(); // Valor que sera convetido si es necesario.
							
							// Convierte el valor a MWh (si corresponde):
							if(!(unidadA.getCodUnidad() == uniMWh.getCodUnidad()) ) 
							{
								dValor = dValor - dValorSum;
								dValor = (dValor / dValorMult) * dValorMultMWh;
								dValor += dValorSumMWh;
								dValue = new Double(dValor);
							}
							
							if( booNotAddedValues)
								// Agrega un nuevo transponiendo en la posicion del mes al valor obtenido.
								listProdNeta.add( cal.get(Calendar.MONTH), dValue);
							else
							{
								// Actualiza en la posicion del mes el valor
								dValueAux = (Double) listProdNeta.get( cal.get(Calendar.MONTH));
								if( dValueAux.doubleValue() != Double.POSITIVE_INFINITY)
								{
									dValueAux = new Double( dValue.doubleValue() + dValueAux.doubleValue());
									listProdNeta.set( cal.get(Calendar.MONTH), dValueAux);
								}
								else
									listProdNeta.set( cal.get(Calendar.MONTH), dValue);
							}
						}
						else
						if( confMed.getCodMedOreFuncionamento() == values.getMeasureCode())
						{	
							// Running hours, starts and steam consumption keep the unit of the
							// reading and are not converted to MWh.
							dValue = new Double( values.getValue());
							if( booNotAddedValues)
								// Agrega un nuevo transponiendo en la posicion del mes al valor obtenido.
								listOreFunc.add( cal.get(Calendar.MONTH), dValue);
							else
							{
								// Actualiza en la posicion del mes el valor
								dValueAux = (Double) listOreFunc.get( cal.get(Calendar.MONTH));
								if( dValueAux.doubleValue() != Double.POSITIVE_INFINITY)
								{
									dValueAux = new Double( dValue.doubleValue() + dValueAux.doubleValue());
									listOreFunc.set( cal.get(Calendar.MONTH), dValueAux);
								}
								else
									listOreFunc.set( cal.get(Calendar.MONTH), dValue);
							}
						}
						else
						if( confMed.getCodMedAvviamenti() == values.getMeasureCode())
						{
							dValue = new Double( values.getValue());
							if( booNotAddedValues)
								// Agrega un nuevo transponiendo en la posicion del mes al valor obtenido.
								listAvviamenti.add( cal.get(Calendar.MONTH), dValue);
							else
							{
								// Actualiza en la posicion del mes el valor
								dValueAux = (Double) listAvviamenti.get( cal.get(Calendar.MONTH));
								if( dValueAux.doubleValue() != Double.POSITIVE_INFINITY)
								{
									dValueAux = new Double( dValue.doubleValue() + dValueAux.doubleValue());
									listAvviamenti.set( cal.get(Calendar.MONTH), dValueAux);
								}
								else
									listAvviamenti.set( cal.get(Calendar.MONTH), dValue);
							}
						}
						else
						if( confMed.getCodMedConsumoVapore() == values.getMeasureCode())
						{
							dValue = new Double( values.getValue());
							if( booNotAddedValues)
								// Agrega un nuevo transponiendo en la posicion del mes al valor obtenido.
								listConsumVapore.add( cal.get(Calendar.MONTH), dValue);
							else
							{
								// Actualiza en la posicion del mes el valor
								dValueAux = (Double) listConsumVapore.get( cal.get(Calendar.MONTH));
								if( dValueAux.doubleValue() != Double.POSITIVE_INFINITY)
								{
									dValueAux = new Double( dValue.doubleValue() + dValueAux.doubleValue());
									listConsumVapore.set( cal.get(Calendar.MONTH), dValueAux);
								}
								else
								{
									// Same outcome as the other branches: the sentinel is replaced
									// by the reading's value.
									dValueAux = new Double( dValue.doubleValue());
									listConsumVapore.set( cal.get(Calendar.MONTH), dValueAux);
								}
							}
						}
						else
						if( confMed.getCodMedEneNetaProd() == values.getMeasureCode())
						{
							// Producible net energy is converted exactly like the other energy
							// indicators so that the coefficient divides two MWh figures.
							dValue = new Double( values.getValue());
							
							dValor = dValue.doubleValue(); // Valor que sera convetido si es necesario.
							
							// Convierte el valor a MWh (si corresponde):
							if(!(unidadA.getCodUnidad() == uniMWh.getCodUnidad()) ) 
							{
								dValor = dValor - dValorSum;
								dValor = (dValor / dValorMult) * dValorMultMWh;
								dValor += dValorSumMWh;
								dValue = new Double(dValor);
							}
								
							if( booNotAddedValues)
								// Agrega un nuevo transponiendo en la posicion del mes al valor obtenido.
								listNetaProducibile.add( cal.get(Calendar.MONTH), dValue);
							else
							{
								// Actualiza en la posicion del mes el valor
								dValueAux = (Double) listNetaProducibile.get( cal.get(Calendar.MONTH));
								if( dValueAux.doubleValue() != Double.POSITIVE_INFINITY)
								{
									dValueAux = new Double( dValue.doubleValue() + dValueAux.doubleValue());
									listNetaProducibile.set( cal.get(Calendar.MONTH), dValueAux);
								}
								else
									listNetaProducibile.set( cal.get(Calendar.MONTH), dValue);
							}
						}
						else
						if( confMed.getCodMedPuntaProduzione() == values.getMeasureCode())
						{
							// Peak production is averaged, not summed. listPuntaTotal keeps the
							// sum, listPuntaNumber keeps the count, and listPuntaProduzione keeps
							// total divided by count. For example, 80 then 90 give total 170,
							// count 2 and a stored value of 85.
							dValue = new Double( values.getValue());
							if( booNotAddedValues)
							{
								// Agrega un nuevo transponiendo en la posicion del mes al valor obtenido.
								listPuntaProduzione.add( cal.get(Calendar.MONTH), dValue);
								listPuntaTotal.add( cal.get(Calendar.MONTH), dValue);
								listPuntaNumber.add( cal.get(Calendar.MONTH), new Integer( 1));
							}
							else
							{
								// Cast to Number because the slot may still hold the Double
								// sentinel from the template. That case always falls into the else
								// branch below, which resets the count to 1.
								int iNumber = ((Number) listPuntaNumber.get( cal.get(Calendar.MONTH))).intValue();
								dValueAux = (Double) listPuntaTotal.get( cal.get(Calendar.MONTH));
								++iNumber;
									
								// Actualiza en la posicion del mes el valor
								if( dValueAux.doubleValue() != Double.POSITIVE_INFINITY)
								{
									dValueAux = new Double( dValue.doubleValue() + dValueAux.doubleValue());
									listPuntaTotal.set( cal.get(Calendar.MONTH), dValueAux);
									listPuntaNumber.set( cal.get(Calendar.MONTH), new Integer(iNumber));
									dValueAux = new Double( dValueAux.doubleValue() / iNumber);
									listPuntaProduzione.set( cal.get(Calendar.MONTH), dValueAux);
								}
								else
								{
									listPuntaTotal.set( cal.get(Calendar.MONTH), dValue);
									listPuntaNumber.set( cal.get(Calendar.MONTH), new Integer( 1));
									listPuntaProduzione.set( cal.get(Calendar.MONTH), dValue);
								}
							}
						}
						else
						if( confMed.getCodMedEneNetaPI() == values.getMeasureCode())
						{
							// Net energy from PI feeds row "05" and is converted to MWh like the
							// others.
							dValue = new Double( values.getValue());
							
							dValor = dValue.doubleValue(); // Valor que sera convetido si es necesario.
							
							// Convierte el valor a MWh (si corresponde):
							if(!(unidadA.getCodUnidad() == uniMWh.getCodUnidad()) ) 
							{
								dValor = dValor - dValorSum;
								dValor = (dValor / dValorMult) * dValorMultMWh;
								dValor += dValorSumMWh;
								dValue = new Double(dValor);
							}
							
							if( booNotAddedValues)
								// Agrega un nuevo transponiendo en la posicion del mes al valor obtenido.
								listEneNetaUTF.add( cal.get(Calendar.MONTH), dValue);
							else
							{
								// Actualiza en la posicion del mes el valor
								dValueAux = (Double) listEneNetaUTF.get( cal.get(Calendar.MONTH));
								if( dValueAux.doubleValue() != Double.POSITIVE_INFINITY)
								{
									dValueAux = new Double( dValue.doubleValue() + dValueAux.doubleValue());
									listEneNetaUTF.set( cal.get(Calendar.MONTH), dValueAux);
								}
								else
									listEneNetaUTF.set( cal.get(Calendar.MONTH), dValue);
							}
						}
					}
				}
			}
		} // Fin bucle finaliza el procesamiento de los datos obtenidos desde la configuracion de medidas.
		// Se agregan al resultset los datos finales del Nodo procesado ( llama a metodo que construye las filas):
		setResultCentralData(tsCurrentTime, rs, iyear, confMed, listProdLorda, listConsumAux, listProdNeta, listOreFunc, listAvviamenti, listConsumVapore, listOrePeriodo, listNetaProducibile, listPuntaProduzione, listEneNetaUTF, object);
	}
    	
    /**
     * Obtiene la configuracion de medidas del nodo.
     * 
     * @param lNode
     * @param sType
     * @param lOnlyAgr 
     * @param object
     * @return lista de CenOpeRameIndicatoreGeoData
     * @throws CenBusinessRuleException
     */
	public static List getReportMeasures(Long lNode, String sType, long lOnlyAgr, ExecuteObject object)
		throws CenBusinessRuleException
	{
		// Only the last result set read is closed here. Earlier result sets go away with
		// querySystem.closeStatements.
		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;
		List list = new ArrayList( _TAM_INICIAL );
		List listAux = new ArrayList( _TAM_INICIAL );
		// Vectors are used because GcqsQuerySystem takes a Vector of argument sets. Each inner
		// list is one set and yields one entry in the results.
		List vecArgs = new Vector(_TAM_INICIAL);
		List vecArgs2 = new Vector(_TAM_INICIAL);
		List vecArgsList = new Vector(_TAM_INICIAL);
		CenOpeRameIndicatoreGeoData data = null;

		// Parametros para la llamada al query system:	
		vecArgs.add( CenOpeShared.getLevelNodes());
		vecArgs.add( sType);
		vecArgs.add( CenOpeShared.getLevelNodes());
		vecArgs.add( lNode.toString());
		vecArgsList.add( vecArgs);
		// When grouped-only is off (0), a second argument set with the group type code is added.
		// The query then returns a second result set with the group rows.
		if( lOnlyAgr == 0)
		{
			// Parametros para ejecutar el query tambien por GRUPI:	
			vecArgs2.add( CenOpeShared.getLevelNodes());
			vecArgs2.add( CenOpeShared.getCodGroupNet());
			vecArgs2.add( CenOpeShared.getLevelNodes());
			vecArgs2.add( lNode.toString());
			vecArgsList.add( vecArgs2);
		}
		
		// Obtiene desde base de datos:
		try
		{
			String sMethodName = "";
			// The flag picks the query: 0 for the ungrouped query with two argument sets, 1 for
			// the grouped query with one.
			if( lOnlyAgr == 0)
				sMethodName = "CENOPE_MET_ENEL_RAME_GEO"; // Nombre query system para datos no agrupados.
			else
				if( lOnlyAgr == 1)
					sMethodName = "CENOPE_MET_ENEL_RAME_GEO_AGR"; // Nombre query system para datos agrupados.
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, object.getRequest().getUser().getId(), object.getRequest().getUser().getName(), object.getRequest().getProfile().getId(), object.getRequest().getLanguage().getLanguageCode(), object.getRequest().getCountry().getCountryCode());
			querySystem.setConnection(object.getConnection());
			querySystem.execute();
			List vecResults = querySystem.getResults();

			// Each result entry is a Vector whose element 1 is the ResultSet; element 0 is not
			// read here.
			if (vecResults.size() > 0)
			{
				List vecAux = (Vector)vecResults.get(0);
				rset = (java.sql.ResultSet)vecAux.get(1);
				while (rset.next()) 
				{
					data = new CenOpeRameIndicatoreGeoData();
					data.loadResultSet(rset);
					listAux.add( data);
				}
				
				// The first set's rows replace the empty list only when grouped-only is 1 or more
				// than one row came back. With flag 0 and a single row, that row is dropped and
				// list receives only the group rows below.
				if( lOnlyAgr == 1 || listAux.size() > 1)
					list = listAux;
				
				if( lOnlyAgr == 0)
				{
					// With flag 0 this expects a second result entry, which the extra argument set
					// should produce. When listAux was adopted, the group rows are also appended
					// to listAux, since both names refer to the same list.
					vecAux = (Vector)vecResults.get(1);
					rset = (java.sql.ResultSet)vecAux.get(1);
					while (rset.next()) 
					{
						data = new CenOpeRameIndicatoreGeoData();
						data.loadResultSet(rset);
						list.add( data);
					}
				}
			}
			
			// vecArgs is cleared and reused for the next query. Clearing vecArgsList first drops
			// the old sets so that only the new one is passed.
			vecArgsList.clear();
			vecArgs.clear();
			sMethodName = "CENOPE_MET_ENEL_RAME_GEO_AGR"; // Nombre query system a ejecutar para datos agrupados FIJO.
			
			// For the production-area type, the grouped query is run again with the
			// geothermal-area type. For example, with flag 0, three first-set rows and two group
			// rows make a list of 5; four geothermal rows then make it 9.
			if( sType.equals( CenOpeShared.getTypeAreaProduzione()))
			{
				// Ejecuta el mismo query system con el tipo de area geotermica:
				sType = CenOpeShared.getTypeAreaGeotermica();
				
				vecArgs.add( CenOpeShared.getLevelNodes());
				vecArgs.add( sType);
				vecArgs.add( CenOpeShared.getLevelNodes());
				vecArgs.add( lNode.toString());
				vecArgsList.add( vecArgs);
				
				// Statements of the first query are closed before the object is replaced, since
				// the finally block only reaches the last querySystem.
				if (querySystem != null) querySystem.closeStatements();
				querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, object.getRequest().getUser().getId(), object.getRequest().getUser().getName(), object.getRequest().getProfile().getId(), object.getRequest().getLanguage().getLanguageCode(), object.getRequest().getCountry().getCountryCode());
				querySystem.setConnection(object.getConnection());
				querySystem.execute();
				vecResults = querySystem.getResults();
	
				if (vecResults.size() > 0)
				{
					List vecAux = (Vector)vecResults.get(0);
					rset = (java.sql.ResultSet)vecAux.get(1);
					while (rset.next()) 
					{
						data = new CenOpeRameIndicatoreGeoData();
						data.loadResultSet(rset);
						// Rows are appended to listAux. When list already refers to listAux, they
						// land in the returned list even if the check below fails.
						listAux.add( data);
					}
					
					if( lOnlyAgr == 1 || listAux.size() > 1)
					{
						list = listAux;
					}
				}
			}
		}
		catch (InvalidRequest e) 
		{
		    String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(_INPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY, MESSAGE);
		}
		catch (SQLException e) 
		{
			_logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		    String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY, MESSAGE);
		}
		catch (GcqsQuerySystemException e) 
		{
			_logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		    String KEY = "ErrorWhileOperatingQuerySystem";
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY, MESSAGE);
		}
		finally
		{
			// Close failures are only printed, so they never hide the list being returned or an
			// exception already thrown.
			if (querySystem != null) {
				try {
					querySystem.closeStatements();
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
			}
			if (rset != null) {
				try {
					rset.close();
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
			}		
		}
		// Never null; an empty list makes getReportMonthlyGEO add no rows.
		return list;
		
	}
	
	/**
	 * Agrega criterios de busqueda de una medida al arreglo de busqueda.
	 */
	private final static void addMeasureData(Timestamp tsCurrentTime, List lstMeasures, long lCodMeasure, int iyear, CenRqHeaderData headerBDI, ExecuteObject object)
	 	throws CenBusinessRuleException, SQLException, BusinessRuleException, InvalidRequest
	{
		CenBdiMeasureReadingsRequestData data = null;
		// The measure is read through the header's connection. A missing measure aborts the whole
		// report with "MeasurementsNotConfig" instead of skipping that indicator.
		CenbdmMedidas measure = CenbdmMedidas.read(headerBDI.getConn(), lCodMeasure);

		if (measure != null)
		{
			data = new CenBdiMeasureReadingsRequestData();
			
			data.setMeasureCode(lCodMeasure);

			// Calcula las fechas de inicio y fin para el sp/query:
			calculateDates(_INPUT, iyear, tsCurrentTime, data, headerBDI);

			// Appended only after calculateDates has set both dates. An exception there leaves the
			// request list unchanged.
			lstMeasures.add(data);
		}
		else
			throw new BusinessRuleException(object.getBundleValue("MeasurementsNotConfig"),_ERROR_BUSSINES_CODE);
	}
	
	/**
	 * Ejecuta las llamadas a las clase que calculan las fechas requeridas para la consulta a las medidas.
	 */
	private final static void calculateDates(int iMonth, int iYear, Timestamp tsCurrentTime, CenBdiMeasureReadingsRequestData data, CenRqHeaderData headerBDI)
		throws CenBusinessRuleException
	{
		Calendar cal = null;
		Timestamp tsFecHorRef = null;
		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;

		try
		{
 			// The calendar starts from the current instant and keeps today's day and time. Only
 			// the month and year are replaced before truncation.
 			cal = GregorianCalendar.getInstance();
			cal.set( Calendar.MONTH, iMonth);
			cal.set( Calendar.YEAR, iYear);
 			
			tsFecHorRef = new Timestamp(cal.getTime().getTime());	
						
			// Start of the window: the reference date truncated to the beginning of its month by
			// the BDI helper.
			tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFecHorRef, "MM");

			// The end is derived from the start by moveDate with the offsets shown; the helper
			// defines what each offset moves.
			tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 1, 0, 0, 0, 0, -1);
					
			// The end is clipped to the request's current time so that no reading after that
			// moment is requested.
			if (tsFecHorFin.after(tsCurrentTime))
				tsFecHorFin = tsCurrentTime;
		}
 		catch (NumberFormatException e)
		{
			_logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		   	String KEY = "CantConvertFromString2Integer";
		    String MESSAGE = headerBDI.getErrBundle().getString(KEY);
		   	throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY, MESSAGE);
		}
		catch (BusinessRuleException e)
		{
			e.printStackTrace();
			_logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		   	throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,e.getErrorDescription(), e.getErrorDescription());
		}
       
		// Dates are written only when both were computed; every failure path above throws first.
		data.setIniDate(tsFecHorIni);
		data.setEndDate(tsFecHorFin);
	}

	
	/**
	 * Agrega al resultado las filas de indicadores de una central.
	 * @param rs
	 * @param iyear 
	 * @throws InvalidResult
	 * @throws SQLException 
	 */
	private static final void setResultCentralData(Timestamp tsCurrentDate, ICenOpeRameIndicatoreGeo2Result.Global rs, int iyear, CenOpeRameIndicatoreGeoData confMed, List listProdLorda, List listConsumAux, List listProdNeta, List listOreFunc, List listAvviamenti, List listConsumVapore, List listOrePeriodo, List listNetaProducibile, List listPuntaProduzione, List listEneNetaPI, ExecuteObject object)
	throws InvalidResult, SQLException, CenBusinessRuleException
	{
		ICenOpeRameIndicatoreGeo2Result.Global.Row row = null;
		double dValue = 0;
		Calendar cal = null;
		int SIZE;
		List lstCoef = new ArrayList();
		List lstConsLordo = new ArrayList();
		List lstConsNetto = new ArrayList();
				
		Locale currentLocale = null;
		
		
		// A null configuration, as on the first flush or with an empty configuration list, adds no
		// rows at all.
		if( confMed != null)
		{		
			try
			{
				String strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
				String strCountryCode = object.getRequest().getCountry().getCountryCode();
				currentLocale = new Locale(strLanguageCode, strCountryCode);
			}
			catch(InvalidRequest e)
			{
				currentLocale = Locale.getDefault();
			}
			
			// Day 1 is set before any month change so that setting the month never rolls over; for
			// example, day 31 set into February would move into March.
			cal = GregorianCalendar.getInstance(currentLocale);
			cal.set( Calendar.YEAR, iyear);
			cal.set(Calendar.DAY_OF_MONTH, 1);	
			
			// Si el reporte es del año actual, no calcula meses posteriores al mes actual:
			int finalMonth = 11;
			Calendar calAux = Calendar.getInstance();
			calAux.setTime( new Date(tsCurrentDate.getTime()));
			if( calAux.get(Calendar.YEAR) == iyear)
			{
				finalMonth = calAux.get(Calendar.MONTH);
			}
			  
			for(int i = 0 ; i <= finalMonth ; i++)
			{
				cal.set(Calendar.MONTH, i);
				// Marzo tiene una hora menos y octubre una hora mas (cambio de hora):
				if( i == 2 )
				{
					dValue = (24 * cal.getActualMaximum(Calendar.DAY_OF_MONTH))-1;
				}
				else
				if( i == 9 )
				{
					dValue = (24 * cal.getActualMaximum(Calendar.DAY_OF_MONTH))+1;
				}
				else
				{
					dValue = 24 * cal.getActualMaximum(Calendar.DAY_OF_MONTH);
				}
				// set keeps the list length, which relies on listOrePeriodo already holding at
				// least finalMonth + 1 entries from the template copy.
				listOrePeriodo.set(i, new Double(dValue));

			}
			
			// a) Ore periodo (h):
			row = populateRow("01"+_ORE_PERIODO, confMed.getCentral(), listOrePeriodo, object);
			rs.addRow(row);
			
			// b) Energia Netta Producibile:
			row = populateRow("02"+_ENERGIA_NETTA_PRODUCIBILE, confMed.getCentral(), listNetaProducibile, object);
			rs.addRow(row);
			
			// c) Produzione Lorda:
			row = populateRow("03"+_PRODUZIONE_LORDA, confMed.getCentral(), listProdLorda, object);
			rs.addRow(row);
			
			// d) Consumi Ausiliari:
			row = populateRow("04"+_CONSUMI_AUSILIARI, confMed.getCentral(), listConsumAux, object);
			rs.addRow(row);
			
			// e) Produzione Netta UTF:
			row = populateRow("06"+_PRODUZIONE_NETTA, confMed.getCentral(), listProdNeta, object);
			rs.addRow(row);

			// f) Ora funzionamento:
			row = populateRow("07"+_ORA_FUNZIONAMENTO, confMed.getCentral(), listOreFunc, object);
			rs.addRow(row);

			// g) Avviamenti:
			row = populateRow("08"+_AVVIAMENTI, confMed.getCentral(), listAvviamenti, object);
			rs.addRow(row);
					
			// h) Coefficente di Utilizzo
			double doValueProdNeta = 0; 
			double doValueEnerNetaProd = 0;
			SIZE = listProdNeta.size();
			for( int i = 0; i < SIZE; ++i)
			{
				doValueProdNeta = ((Double)listProdNeta.get(i)).doubleValue();
				// If listNetaProducibile is shorter than listProdNeta, doValueEnerNetaProd keeps
				// the value from the previous month.
				if( i < listNetaProducibile.size())
					doValueEnerNetaProd = ((Double)listNetaProducibile.get(i)).doubleValue();

				if( doValueProdNeta != Double.POSITIVE_INFINITY && doValueEnerNetaProd != Double.POSITIVE_INFINITY)
				{
					if( doValueEnerNetaProd == 0)
					{
						dValue = 0;
						// add(i) on a list growing one element per pass acts as an append, so
						// lstCoef keeps month order.
						lstCoef.add(i, new Double(dValue));
					}
					else
					{
						dValue = (doValueProdNeta / doValueEnerNetaProd) * 100.0;
						lstCoef.add(i, new Double(dValue));
					}
				}
				else
					lstCoef.add(i, new Double(Double.POSITIVE_INFINITY));
			}
			
			// For this row, populateRow averages the months that have a value instead of summing
			// them.
			row = populateRow("12"+_COEFFICENTE_UTILIZZO, confMed.getCentral(), lstCoef, object);
			rs.addRow(row);
			
			// i) Consumo Vapore
			row = populateRow("09"+_CONSUMO_VAPORE, confMed.getCentral(), listConsumVapore, object);
			rs.addRow(row);
				
			// j) Consumo Specifico Lordo
			double doValueConsVapore = 0;
			double doValueProdLorda = 0;
			double doValueConsVaporeT = 0; 
			double doValueProdLordaT = 0; 
			int SIZE_VAPORE = listConsumVapore.size();
			for( int i = 0; i < SIZE_VAPORE; ++i)
			{
				doValueConsVapore = ((Double)listConsumVapore.get(i)).doubleValue();
				if( i < listProdLorda.size())
					doValueProdLorda = ((Double)listProdLorda.get(i)).doubleValue();
				
				if( doValueConsVapore != Double.POSITIVE_INFINITY && doValueProdLorda != Double.POSITIVE_INFINITY)
				{
					if( doValueProdLorda == 0)
					{
						dValue = 0;
						lstConsLordo.add(i, new Double(dValue));
					}
					else
					{
						dValue = doValueConsVapore / doValueProdLorda;
						lstConsLordo.add(i, new Double(dValue));
						// almacena la sumatoria de los valores usados para calcular cada uno de los indicadores:
						doValueConsVaporeT += doValueConsVapore; 
						doValueProdLordaT += doValueProdLorda;
					}
				}
				else
					lstConsLordo.add(i, new Double(Double.POSITIVE_INFINITY));
			}
			// agrega al final de la lista (para fila del total), ya calculado el consumo:
			lstConsLordo.add( lstConsLordo.size(), new Double(doValueConsVaporeT));
			// The totals are placed after the monthly entries. populateRow reads them as the last
			// two elements and divides them. For example, steam 1200 and 1000 over gross 200 and
			// 250 gives months 6 and 4 and a total of 2200 / 450 ≈ 4.889.
			lstConsLordo.add( lstConsLordo.size(), new Double(doValueProdLordaT));
			
			
			row = populateRow("11"+_CONSUMO_LORDO, confMed.getCentral(), lstConsLordo, object);
			rs.addRow(row);
			
			// k) Consumo Specifico Netto
			doValueConsVapore = 0;
			doValueProdNeta = 0;
			doValueConsVaporeT = 0;
			double doValueProdNetaT = 0;

			// Same rules as the gross loop, but dividing by net production. The loop length comes
			// from the steam list, as before.
			for( int i = 0; i < SIZE_VAPORE; ++i)
			{
				doValueConsVapore = ((Double)listConsumVapore.get(i)).doubleValue();
				if( i < listProdNeta.size())
					doValueProdNeta = ((Double)listProdNeta.get(i)).doubleValue();
				
				if( doValueConsVapore != Double.POSITIVE_INFINITY && doValueProdNeta != Double.POSITIVE_INFINITY)
				{
					if( doValueProdNeta == 0)
					{
						dValue = 0;
						lstConsNetto.add(i, new Double(dValue));
					}
					else
					{
						dValue = doValueConsVapore / doValueProdNeta;
						lstConsNetto.add(i, new Double(dValue));
						// almacena la sumatoria de los valores usados para calcular cada uno de los indicadores:
						doValueConsVaporeT += doValueConsVapore;
						doValueProdNetaT += doValueProdNeta;
					}
				}
				else
					lstConsNetto.add(i, new Double(Double.POSITIVE_INFINITY));
			}
			// agrega al final de la lista (para fila del total), ya calculado el consumo:
			lstConsNetto.add( lstConsNetto.size(), new Double(doValueConsVaporeT));
			lstConsNetto.add( lstConsNetto.size(), new Double(doValueProdNetaT));

			row = populateRow("10"+_CONSUMO_NETTO, confMed.getCentral(), lstConsNetto, object);
			rs.addRow(row);
			
			// l) Punta Produccion
			row = populateRow("13"+_PUNTA_PRODUZIONE, confMed.getCentral(), listPuntaProduzione, object);
			rs.addRow(row);
			
			// m) Produzione Netta da PI
			row = populateRow("05"+_PRODUZIONE_NETA_PI, confMed.getCentral(), listEneNetaPI, object);
			rs.addRow(row);
						
		}
	}

	/**
	 * populateRow
	 * @param strIndicator
	 * @param strCentral
	 * @param list
	 * @throws InvalidResult
	 */
	private static final ICenOpeRameIndicatoreGeo2Result.Global.Row populateRow(String strIndicator, String strCentral, List list, ExecuteObject object)
	  throws InvalidResult
	{
		// Each row holds twelve monthly cells plus a total. A sentinel month becomes a null cell
		// and is left out of the total.
		ICenOpeRameIndicatoreGeo2Result.Global.Row row = null;
		Double doValue = null;
		double doTotalValue = 0;

		row = new ICenOpeRameIndicatoreGeo2Result.Global.Row();
		
		row.setIndicator(strIndicator);
		// The two flags mark the producible-energy and peak rows; the full prefixed names are
		// compared, so the prefixes must match those used by setResultCentralData.
		if( strIndicator.equals("02"+_ENERGIA_NETTA_PRODUCIBILE))
			row.setIsNettaProd( true);
		else
			row.setIsNettaProd( false);
		if( strIndicator.equals("13"+_PUNTA_PRODUZIONE))
			row.setIsPunta( true);
		else
			row.setIsPunta( false);
		
		row.setNodeDesc(strCentral);
		
		// Index 0 is January. The list must hold at least twelve entries, or get throws
		// IndexOutOfBoundsException.
		doValue = (Double) list.get(0); 		
		if( doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			// The cell receives the value rounded by getFormatValue, while the total adds the
			// unrounded value.
			row.setJanuary(getFormatValue(doValue, object));		
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setJanuary(null);
		
		doValue = (Double) list.get(1);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setFebruary(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setFebruary(null);
		
		doValue = (Double) list.get(2);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setMarch(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setMarch(null);
		
		doValue = (Double) list.get(3);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setApril(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setApril(null);
		
		doValue = (Double) list.get(4);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setMay(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setMay(null);
		
		doValue = (Double) list.get(5);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setJune(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setJune(null);
		
		doValue = (Double) list.get(6);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setJuly(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setJuly(null);
		
		doValue = (Double) list.get(7);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setAugust(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setAugust(null);
		
		doValue = (Double) list.get(8);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setSeptember(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setSeptember(null);
		
		doValue = (Double) list.get(9);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setOctober(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setOctober(null);
		
		doValue = (Double) list.get(10);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setNovember(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setNovember(null);
		
		doValue = (Double) list.get(11);
		if (doValue.doubleValue() != Double.POSITIVE_INFINITY)
		{
			row.setDecember(getFormatValue(doValue, object));
			doTotalValue += doValue.doubleValue();
		}
		else
			row.setDecember(null);
		
		// actualiza la ultima columna: (Total)
		if( strIndicator.substring(2, strIndicator.length()).equals(_COEFFICENTE_UTILIZZO))
		{
			int iMonths = 0;
			for( int i = 0; i < _MONTH_NUM; ++i)
				if( ((Double) list.get(i)).doubleValue() != Double.POSITIVE_INFINITY)
					++iMonths;
			row.setTotal(getFormatValue(new Double(iMonths == 0 ? 0 : doTotalValue / iMonths), object));
		}
		else
			if( strIndicator.substring(2, strIndicator.length()).equals(_CONSUMO_LORDO) || strIndicator.substring(2, strIndicator.length()).equals(_CONSUMO_NETTO))
			{
				// Specific consumption total: the ratio of the two sums appended at the end of the
				// list, not the sum of monthly ratios. A zero in either sum gives 0.
				if(   ((Double)list.get(list.size()- 2)).doubleValue() != 0 && ((Double)list.get(list.size()- 1)).doubleValue() != 0)
				{
					doTotalValue =   ((Double)list.get(list.size()- 2)).doubleValue()   /  ((Double)list.get(list.size()- 1)).doubleValue() ;
					row.setTotal(getFormatValue(new Double(doTotalValue), object));
				}
				else 
				{
					doTotalValue = 0;
					row.setTotal(getFormatValue(new Double(doTotalValue), object));
				}
			}
			else
				row.setTotal(getFormatValue(new Double(doTotalValue), object));			
		return row;
	}

  	/*****
	 * Redondea el valor a tres decimales segun el locale de la peticion.
	 *******/
	private final static Double getFormatValue(Double doValue, ExecuteObject object)
	{
		String strValue = null;
		Locale currentLocale = null;
		Double doReturnValue = null;
		String  strLanguageCode = null;
		String strCountryCode = null;
		try
		{
			
			strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
			strCountryCode = object.getRequest().getCountry().getCountryCode();
			currentLocale = new Locale(strLanguageCode, strCountryCode);
		
			// The value is formatted with exactly three decimals in the request locale and parsed
			// back with the same formatter, which yields a rounded double. For example, 12.34567
			// becomes "12.346" (or "12,346" in a comma locale) and then 12.346, rounding half-even
			// by default.
			NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
			numberFormatter.setMaximumFractionDigits(3);
			numberFormatter.setMinimumFractionDigits(3);
			strValue = numberFormatter.format(doValue);
			// Parsing with the same formatter reads back its own grouping and decimal separators,
			// so locales that use a comma for decimals round-trip correctly.
			doReturnValue = new Double(numberFormatter.parse(strValue).doubleValue());
		}
		catch (ParseException ex1)
		{
			// If parsing fails, the unrounded input is returned instead.
			doReturnValue = doValue;
		}
		catch (InvalidRequest ex)
		{
			// On this path doReturnValue is still null when it is returned, so the caller's cell
			// or total is set to null.
			ex.printStackTrace();
		}
		return doReturnValue;
	}
	
	
	/**
     * Ejecuta la lógica de negocio para el Resumen de Medidas.
     * 
     * @param object ExecuteObject
     * @param global2 ICenOpeRameIndicatoreGeo2Result.Global
     */
	public void executeBusinessImpl(ExecuteObject object, ICenOpeRameIndicatoreGeo2Result.Global global2) 
		throws CenBusinessRuleException
  	{
		// The request must be the second-version DOM type. Its year, node, type, flag and current
		// time drive the whole report.
		CenOpeRameIndicatoreGeo2RequestDOMImpl REQUEST = (CenOpeRameIndicatoreGeo2RequestDOMImpl)object.getRequest();
		ICenOpeRameIndicatoreGeo2Result result = null;
		ICenOpeRameIndicatoreGeo2Result.Global global = null;
		ResourceBundle errorBundleBDI = null;
		CenRqHeaderData headerBDI = null;

		try
		{
			int _YEAR = REQUEST.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getYear();
			long _NODE = REQUEST.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getNode();
			String _STR_TYPE = REQUEST.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getTypeAgr();
			long _SOLO_AGRUPADOS = REQUEST.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getOnlyAgr();
			Timestamp tsCurrentTime = new Timestamp( REQUEST.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getCurrentTime().getTime());
			global = new ICenOpeRameIndicatoreGeo2Result.Global();
						
			// Inicializa los recursos (lenguaje - pais)
			errorBundleBDI = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME, new Locale(object.getRequest().getLanguage().getLanguageCode(), object.getRequest().getCountry().getCountryCode()));
			headerBDI = new CenRqHeaderData(object.getRequest(), object.getConnection());
			headerBDI.setErrBundle(errorBundleBDI);

			// Obtiene el reporte:
			getReportMonthlyGEO(tsCurrentTime, _YEAR, _NODE, _STR_TYPE, _SOLO_AGRUPADOS, global2, headerBDI, object);
			
			result = new CenOpeRameIndicatoreGeo2ResultDOMImpl();
			result.setGlobal( global2 );
			// Reached only when the report finished; any exception below leaves the business
			// object unset.
			object.setBusinessObject(result);
		}
		catch (BusinessRuleException ex)
		{
			String strError = Exception_helper.getStackTrace(ex);
			_logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + strError + "]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(), strError);
		}
		catch (InvalidRequest e)
		{
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(_INPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY, MESSAGE);
		}
		catch (InvalidResult e)
		{
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(_OUTPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY, MESSAGE);
		}
		catch (SQLException e) 
		{
			// Database failures during the report are logged and reported with the
			// "ErrorWhileOperatingDatabase" message and code -100.
			_logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		    String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY, MESSAGE);
		}
	}
	
	/**
	 * Instancia del logger.
	 */
    private static Log _logInstance = Log.getInstance();
    /**
     * _TAM_INICIAL.
     */
    private final static int _TAM_INICIAL = 5;
    /**
     * Meses del anio.
     */
    private final static int _MONTH_NUM = 12;
    /**
     * BDI BUNDLE MESSAGE.
     */
    private final static String _BDI_BUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
    
    /**
     * Nombres de los indicadores.
     */
    
    private final static String _PRODUZIONE_LORDA  = "Produzione Lorda (MWh)";
    private final static String _CONSUMI_AUSILIARI = "Consumi Ausiliari (MWh)";
    private final static String _PRODUZIONE_NETTA  = "Produzione Netta UTF (MWh)";
    private final static String _ORA_FUNZIONAMENTO = "Ora funzionamento (h)";
    private final static String _AVVIAMENTI        = "Blocchi";
    private final static String _CONSUMO_VAPORE    = "Consumo Vapore (t)";
    private final static String _ENERGIA_NETTA_PRODUCIBILE = "Energia Netta Producibile (MWh)";
    private final static String _ORE_PERIODO       = "Ore periodo (h)";
    /**
     * populateRow compares these names after removing the two-character prefix: this one and the
     * two specific-consumption names select special total rules. The producible-energy and peak
     * names set row flags, so each text must stay distinct.
     */
    private final static String _COEFFICENTE_UTILIZZO = "Coefficente di Utilizzo (%)";
    private final static String _CONSUMO_LORDO      = "Consumo Specifico Lordo (t/MWh)";
    private final static String _CONSUMO_NETTO      = "Consumo Specifico Netto (t/MWh)";
    private final static String _PUNTA_PRODUZIONE   = "Punta Produzione (%)";
    private final static String _PRODUZIONE_NETA_PI = "Produzione Netta da PI (MWh)";
}
