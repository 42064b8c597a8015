/*
 * Finds the measures configured for a central in the period of the request, reads each measure's
 * values for the request day, and collects the measures whose readings are missing or pending.
 * execute is the entry point: getDatasMeasures runs the query and builds one
 * CenOpePaDiCCDatasErrorMeasure per row. validateMeasures then fetches one day of readings per
 * measure, scores them with verifyMeasures and appends each flagged item to the caller's list. The
 * ExecuteObject supplies the request, the connection and the message bundle to every step.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpePadiCCErrorMeasuresInRequestDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class CenOpePaDiCCErrorMeasuresHelper {

	/**
	 * Initial capacity for the vectors and lists built here; they still grow past it.
	 */
	private static final int 	_TAM_INICIAL = 10;
	/**
	 * Every exception that execute converts is given this error code.
	 */
	private static final int	_ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key for the message used when the query system fails.
	 */
	private static final String _ERROR_QS =							"ErrorWhileOperatingQuerySystem";
	/**
	 * Format argument for the InvalidXMLFormat bundle message.
	 */
	private static final int _INPUT = 0;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Measures with errors are appended to lstErrorMeasures, so the caller owns that list and it
	 * must not be null. A CenBusinessRuleException thrown inside passes through unchanged, and the
	 * catches below convert every other checked exception to one.
	 */
	public static void execute(ExecuteObject object, CenOpePaDiCCDatasErrorMeasure aux,List lstErrorMeasures) throws CenBusinessRuleException {
		try {
			//Obtener lista de datos de las medidas de la central y procesarlas
			List lstDatasMeasures = getDatasMeasures(object, aux);
			validateMeasures(object, lstDatasMeasures, lstErrorMeasures );

		}catch (GcqsQuerySystemException GQSe) {
			String	KEY 		= _ERROR_QS;
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(GQSe, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (BusinessRuleException BREx) {
			// The rule's description serves as both the key and the message of the converted
			// exception.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, BREx.getErrorDescription(), BREx.getErrorDescription() );
		}
		catch (InvalidRequest IREx) {
			String	KEY = "InvalidXMLFormat";
			// The bundle text is formatted with _INPUT (0) as its single argument.
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(IREx, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (InvalidValueFormatException IVFEx) {
			String	KEY 		= "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(IVFEx, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (MissingMandatoryFieldException MMFEx) {
			String	KEY 		= "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(MMFEx, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (SQLException SQLEx)
		{
			String	KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(SQLEx,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
	}



	/**
	 * Each measure is mutated in place when it is flagged, and that same instance is added to
	 * listReturn. A caller therefore sees the error code through either list.
	 */
	private static void validateMeasures(ExecuteObject object, List ldatasMeasures, List listReturn) throws CenBusinessRuleException, InvalidRequest, BusinessRuleException {

		List listIN = null;
		CenOpePaDiCCDatasErrorMeasure inData = null;
		CenBdiMeasureReadingsRequestData data = null;

		// This header carries the user and connection into the readings helper.
		CenRqHeaderData header = new CenRqHeaderData(object.getRequest(), object.getConnection());

		CenOpePadiCCErrorMeasuresInRequestDOMImpl request = (CenOpePadiCCErrorMeasuresInRequestDOMImpl)object.getRequest();
		// Every measure is read against this single request date.
		Timestamp tsDate = new Timestamp(request.getFecha().getTime());

		//Recorrer datos apartados - subapartados de la central
		int SIZE = ldatasMeasures.size();

		for (int i = 0; i < SIZE; i++) {
			//Obtener datos medida inData
			inData = (CenOpePaDiCCDatasErrorMeasure) ldatasMeasures.get(i);
			//Tratar medida
			data = new CenBdiMeasureReadingsRequestData();
			// The code was stored as text from an int column in getDatasMeasures, so it parses
			// back without loss.
			data.setMeasureCode(Long.parseLong(inData.getCodMedida()));
			// Limits the reading request to the calendar day of tsDate.
			calculateDates(tsDate, data);
			// A fresh list is built on each pass, so each helper call asks for exactly one
			// measure.
			listIN = new ArrayList(_TAM_INICIAL);
			listIN.add(data);
			Log.getInstance().trace("CenOpePaDiCCErrorMeasuresHelper - " + header.getUser());
			// The cast is needed because the helper takes an ArrayList rather than a List.
			List listOUT = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) listIN);
			//Validación medida
			int iResult = verifyMeasures(listOUT);
			// A result of 0 means the readings are complete, so the measure is not reported.
			if (iResult != 0) {
				//Si hay error asignarlo en la listReturn
				((CenOpePaDiCCDatasErrorMeasure) ldatasMeasures.get(i)).setError(iResult);
				listReturn.add(ldatasMeasures.get(i));
			}
		}
	}

	/**
	 * Returns 0 when all readings are usable, 1 for an error and 2 for pending recalculation. Each
	 * flagged reading overwrites iReturn, so the last flagged reading decides the result. For
	 * example, a reading with a null value followed by a PTE reading gives 2, while the reverse
	 * order gives 1.
	 */
	private static int verifyMeasures(List list)
	{
		int iReturn = 0; //No hay error

		if (list != null)
		{
			//Puede ser 'null' cuando se han llamado a medidas elaboradas
			int SIZE = list.size();
			// An empty reading list counts as an error, the same as a null list.
			if (SIZE != 0)
			{
				for (int i = 0; i < SIZE; i++)
				{
					CenBdiMeasureReadingsValuesData aux = (CenBdiMeasureReadingsValuesData) list.get(i);
					//Esto no es necesario pero para asegurarnos
					if (aux != null )
					{
						// The null check comes first so that equalsIgnoreCase is never called on a
						// missing flag; the match is case-insensitive.
						if ((!aux.getCodFlagPdteCalMeIsNull()) && (aux.getCodFlagPdteCalMe().equalsIgnoreCase("PTE")))
						{
							iReturn = 2; //indica que hay que recalcular con medidas elaboradas en la consulta devolvemos pendientes pero no deshabilitamos el campo
						}
						// This test comes after the PTE check, so a reading that is both pending
						// and valueless scores 1.
						if (aux.getValueIsNull() )
						{
							iReturn = 1; //indica error se deshabilita el campo de modificación
						}

					}
					else
					{	iReturn = 1;
					}
				}
			}
			else
			{
				iReturn = 1; //indica error
			}
		}
		else
		{
			iReturn = 1; //indica error
		}
		return iReturn;
	}


	/**
	 * Validates the mandatory fields, works out the periodicity, and lists the measures of the
	 * central for it. It returns null when the query gives no result sets and an empty list when
	 * the result set has no rows. The connection taken from object stays open for validateMeasures;
	 * the service gives it back.
	 */
	private static List getDatasMeasures(ExecuteObject object, CenOpePaDiCCDatasErrorMeasure aux) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException {
		// Kept outside the try so that the finally block can close it.
		ResultSet rset			= null;
		Connection conn			= null;
		List lstApartados = null;

		GcqsQuerySystem querySystem = null;

		try {
			String strCodPeriodo = "";
			CenOpePadiCCErrorMeasuresInRequestDOMImpl request = (CenOpePadiCCErrorMeasuresInRequestDOMImpl)object.getRequest();
			// Fails before any database work when the request lacks required fields.
			request.validateMandatoryFields();
			conn = object.getConnection();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
			// The period code becomes the second query argument.
			strCodPeriodo= CenOpePaDiCCHelper.obtenerPeriodicidad(header);
			// Obtener ubicación, apartados, subapartados, unidad y medidas de la central para el periodo
			List vecArg = new Vector(_TAM_INICIAL);
			List vecArgList = new Vector(_TAM_INICIAL);
			vecArg.add(aux.getCodCentral());
			vecArg.add(strCodPeriodo);
			vecArgList.add(vecArg);

			querySystem = new GcqsQuerySystem("CENOPE_MET_PADICC_ERRORMEASURES_APARTADOS", (Vector) vecArgList, header.getUser().getId(),
			                                  header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
			                                  header.getCountry().getCountryCode());
			// Runs on the request's connection and does not open a new one.
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			if (querySystem.getResults() != null) {
			List vecResult = querySystem.getResults();
				if (vecResult.size() > 0) {
					// Only the first result is read, and the ResultSet sits at index 1 of its
					// vector.
					rset = (ResultSet) ((Vector) vecResult.get(0)).get(1);
					lstApartados = new Vector(_TAM_INICIAL);
					while (rset.next()) {
						CenOpePaDiCCDatasErrorMeasure datos = new CenOpePaDiCCDatasErrorMeasure();
						// Numeric columns are stored as strings, so validateMeasures parses
						// COD_MEDIDA again.
						datos.setCodUbicacion(Integer.toString(rset.getInt("COD_UBICACION")));
						datos.setDesUbicacion(rset.getString("DES_UBICACION"));
						datos.setIdApartado(Integer.toString(rset.getInt("ID_APARTADO")));
						datos.setDescripcionAp(rset.getString("DESCRIPCION_AP"));
						datos.setIdSubapartado(Integer.toString(rset.getInt("ID_SUBAPARTADO")));
						datos.setDescripcionSub(rset.getString("DESCRIPCION_SUB"));
						datos.setUnidad(rset.getString("UNIDAD"));
						datos.setDesMedidaOpe(rset.getString("DES_MEDIDA_OPE"));
						datos.setCodMedida(""+rset.getInt("COD_MEDIDA"));
						datos.setDesMedida(rset.getString("DES_MEDIDA"));
						// The central's code and description come from the input item, not from
						// the row.
						datos.setCodCentral(aux.getCodCentral());
						datos.setDesCentral(aux.getDesCentral());
						lstApartados.add(datos);
					}
				}
			}
		} finally {
			if (querySystem != null) {
				// Close failures are swallowed so that they cannot replace an exception already
				// leaving the try block.
				try {	querySystem.closeStatements();	} catch (Exception e) {}
			}
			if (rset != null) {
				try {	rset.close();	} catch (Exception e) {}
			}
		}
		return lstApartados;
	}

	/**
	 * Sets the request window to the whole local day of tsFecHorRef. A reference time of 14:35
	 * gives a start of 00:00:00 and an end of 23:59:59 on that same day.
	 */
	private static void calculateDates(Timestamp tsFecHorRef, CenBdiMeasureReadingsRequestData data) {
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(new Date(tsFecHorRef.getTime()));

		Calendar nextcal = GregorianCalendar.getInstance();
		nextcal.setTime(new Date(tsFecHorRef.getTime()));

		Calendar initcal = GregorianCalendar.getInstance();

		// The month is set before the day, and both are copied from the reference date into a
		// calendar that starts at the current time.
		initcal.set(Calendar.MONTH,cal.get(Calendar.MONTH));
		initcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
		initcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		initcal.set(Calendar.HOUR_OF_DAY,cal.getActualMinimum(Calendar.HOUR_OF_DAY));
		initcal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
		initcal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));

		Calendar endcal = GregorianCalendar.getInstance();

		endcal.set(Calendar.YEAR,nextcal.get(Calendar.YEAR));
		endcal.set(Calendar.MONTH,nextcal.get(Calendar.MONTH));
		endcal.set(Calendar.DAY_OF_MONTH,nextcal.get(Calendar.DAY_OF_MONTH));
		// getActualMaximum yields 23, 59 and 59 for these fields, which closes the day.
		endcal.set(Calendar.HOUR_OF_DAY,nextcal.getActualMaximum(Calendar.HOUR_OF_DAY));
		endcal.set(Calendar.MINUTE,nextcal.getActualMaximum(Calendar.MINUTE));
		endcal.set(Calendar.SECOND,nextcal.getActualMaximum(Calendar.SECOND));

		data.setIniDate(new Timestamp(initcal.getTime().getTime()));
		data.setEndDate(new Timestamp(endcal.getTime().getTime()));
	}

	/**
	 * Returns the business object of the ExecuteObject, cast to Result; the cast fails if that
	 * object is of another type.
	 */
	protected Result getResult(ExecuteObject object) {
		Result result = (Result)object.getBusinessObject();
		return result;
	}


}
