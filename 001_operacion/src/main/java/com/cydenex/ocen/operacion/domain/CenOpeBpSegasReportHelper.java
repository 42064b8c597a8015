/*
 * Turns a measure code and a reference time into a reading request that carries the code and a
 * start and end window. The measure is looked up through the connection in a request header, and
 * the window comes from its period code or from fixed half-month and month rules. The class also
 * fetches a balance report validation row and converts numbers to and from locale-formatted
 * strings. The period codes are static fields that the class's single instance, created during
 * class initialization, loads from shared configuration over built-in defaults. Every reader
 * builds its own header carrying the BDI bundle, so errors raised while computing dates use that
 * bundle's messages.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepValidation;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public final class CenOpeBpSegasReportHelper {

	/**
	 * Replaces the static default period codes with those CenBdiShared returns, in the order
	 * annual, hourly, monthly. A failure only prints a stack trace and skips the remaining
	 * assignments, so if the hourly code cannot be parsed, the annual code is already replaced
	 * while the hourly and monthly codes keep 300 and 600. Because the fields are static, every
	 * instance that is built assigns them again.
	 */
	public CenOpeBpSegasReportHelper() {
		try {
			_ANNUAL_PERIODICITY = Long.parseLong(CenBdiShared.getBDIAnnualPeriodicity());
			_HOURLY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIHourlyPeriodicity());
			_MONTHLY_PERIODICITY = Long.parseLong(CenBdiShared.getBDIMonthlyPeriodicity());
		} catch (CenBusinessRuleException cEx) {
			cEx.printStackTrace();
		} catch (NumberFormatException nEx) {
			nEx.printStackTrace();
		}
	}

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Obtiene un objeto de datos de lectura de medida desde la BDR. Para
	 * poder leer los valores de esta medida, elementos como el periodo,
	 * la fecha inicial y final, son necesarios.
	 *
	 * Esta funcion rellena dicha informacion con la valores correctos
	 * dependiendo del tipo de periodo.
	 *
	 * @param lCodMeasure
	 *            Código de la medida de la cual se quieren obtener los valores.
	 * @param tsFecHorRefIni
	 *            Time stamp de la fecha para la cual se toman los valores.
	 * @param pExecObj
	 *            Parámetros de ejecución de acciones de la base de datos.
	 */
	public static CenBdiMeasureReadingsRequestData getMeasureData( long lCodMeasure, Timestamp tsFecHorRefIni, ExecuteObject pExecObj ) throws CenBusinessRuleException, SQLException, BusinessRuleException, isf.servlets.InvalidRequest
	{
		CenBdiMeasureReadingsRequestData pBILMedidaLecturaData = null;

		ResourceBundle pBundle = null;

		//Objecto con las medidas que el agente tiene.
		CenbdmMedidas pMeasures = null;

		// The locale comes from the request's language and country codes. This bundle supplies the
		// messages that calculateDates raises through pRequest.
		pBundle = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME,
				new Locale(pExecObj.getRequest().getLanguage().getLanguageCode(),
						pExecObj.getRequest().getCountry().getCountryCode())
		);

		CenRqHeaderData pRequest = new CenRqHeaderData(pExecObj.getRequest(), pExecObj.getConnection());
		pRequest.setErrBundle(pBundle);

		// A null result means no measure with this code exists. Afterwards only the measure's
		// period code and its null flag are used.
		pMeasures = CenbdmMedidas.read(pRequest.getConn(), lCodMeasure);

		if (pMeasures != null)
		{
			pBILMedidaLecturaData = new CenBdiMeasureReadingsRequestData();
			pBILMedidaLecturaData.setMeasureCode( lCodMeasure );

			calculateDates(pMeasures, tsFecHorRefIni, pBILMedidaLecturaData, pRequest);
		}
		else
		{
			// The missing-measure message comes from the caller's bundle, not the BDI bundle
			// loaded above.
			throw new BusinessRuleException(pExecObj.getBundleValue("MeasurementsNotConfig"), _ERROR_BUSSINES_CODE);
		}
		return pBILMedidaLecturaData;
	}


	/**
	 * Same lookup as the ExecuteObject overload, for a caller that already holds a header. Its
	 * connection, user, profile, language, country, session and authority are copied into a new
	 * header whose error bundle is the BDI bundle, so the caller's header keeps its own bundle.
	 */
	public static CenBdiMeasureReadingsRequestData getMeasureData(long lCodMeasure, Timestamp tsFecHorRefIni,  CenRqHeaderData pExecObjOPE )
	throws CenBusinessRuleException, SQLException, BusinessRuleException, isf.servlets.InvalidRequest
	{

		CenBdiMeasureReadingsRequestData pBILMedidaLecturaData = null;

		ResourceBundle pBundle = null;


		//Objecto con las medidas que el agente tiene.
		CenbdmMedidas pMeasures = null;

		pBundle = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME,
				new Locale(pExecObjOPE.getLanguage().getLanguageCode(),
						pExecObjOPE.getCountry().getCountryCode()));

		CenRqHeaderData pRequest = new CenRqHeaderData(pExecObjOPE.getConn(), pExecObjOPE.getUser(),
				pExecObjOPE.getProfile(), pExecObjOPE.getLanguage(), pExecObjOPE.getCountry());
		pRequest.setErrBundle(pBundle);

		pRequest.setSessionId(pExecObjOPE.getSessionId());
		pRequest.setAuthorityId(pExecObjOPE.getAuthorityId());

		pMeasures = CenbdmMedidas.read(pRequest.getConn(), lCodMeasure);

		if (pMeasures != null)
		{
			pBILMedidaLecturaData = new CenBdiMeasureReadingsRequestData();
			pBILMedidaLecturaData.setMeasureCode( lCodMeasure );

			calculateDates(pMeasures, tsFecHorRefIni, pBILMedidaLecturaData, pRequest);
		}
		else
		{
			// pExecObjOPE must carry an error bundle; if getErrBundle returns null, this line
			// throws a NullPointerException instead of the intended rule exception.
			throw new BusinessRuleException(pExecObjOPE.getErrBundle().getString("MeasurementsNotConfig"), _ERROR_BUSSINES_CODE);
		}
		return pBILMedidaLecturaData;
	}

	/**
	 * Writes the reading window onto pBILMedidaLecturaDate according to the measure's period code.
	 * The six offsets to moveDate are applied as years, months, days, hours, minutes and seconds,
	 * as the branches use them. Annual, monthly and hourly windows end exactly at the next
	 * boundary, while the daily window ends one second earlier: a reference of 14:30 gives 14:00
	 * to 15:00 for an hourly measure and 00:00 to 23:59:59 of that day for a daily one. Both dates
	 * are set only if no exception occurs.
	 */
	private static void calculateDates(CenbdmMedidas pMeasures, Timestamp tsFecHorRef, CenBdiMeasureReadingsRequestData pBILMedidaLecturaDate, CenRqHeaderData pHeaderBDIData ) throws CenBusinessRuleException
	{
		Timestamp
		tsFecHorIni = null,
		tsFecHorFin = null;

		// Read before the null check, but compared only when isNullCodPeriodo is false. A code
		// that matches none of the three configured codes is treated as daily.
		long COD_PERIODO = pMeasures.getCodPeriodo();

		try
		{

			if (!pMeasures.isNullCodPeriodo()  )
			{
				// Compared against the static codes loaded by the constructor, so configured codes
				// that differ from the defaults still match.
				if ( COD_PERIODO == _ANNUAL_PERIODICITY )
				{
					tsFecHorIni =  CenBdiDateFunctionsHelper.truncDate(pHeaderBDIData, tsFecHorRef, "YYYY" );
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 1, 0, 0, 0, 0, 0);
				}
				else
				{
					if( COD_PERIODO == _MONTHLY_PERIODICITY )
					{
						tsFecHorIni =  CenBdiDateFunctionsHelper.truncDate(pHeaderBDIData, tsFecHorRef, "MM" );
						tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 1, 0, 0, 0, 0);
					}
					else {
						if( COD_PERIODO == _HOURLY_PERIODICITY )
						{
							tsFecHorIni =  CenBdiDateFunctionsHelper.truncDate(pHeaderBDIData, tsFecHorRef, "HH24" );
							tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, 0, 1, 0, 0);

						}
						else
						{	//Es diario
							tsFecHorIni =  CenBdiDateFunctionsHelper.truncDate(pHeaderBDIData, tsFecHorRef, "DD" );
							tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, 1, 0, 0, -1);
						}
					}
				}
			}//Fin reconocer periodo.
			else
			{
				// Sin periodo: la fecha final es la inicial mas un dia.
				tsFecHorIni =  CenBdiDateFunctionsHelper.truncDate(pHeaderBDIData, tsFecHorRef, "DD" );
				// Unlike the daily branch, no second is subtracted here, so the window reaches
				// midnight of the next day.
				tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni,  0, 0, 1, 0, 0, 0);
			}//fin else null

		}
		catch (NumberFormatException exNumFormat)
		{
			_logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "  + "Error [" + exNumFormat.toString() + "]");
			// The key serves both as the exception's key and as the lookup in the header's bundle,
			// which for every caller here is the BDI bundle.
			String KEY =  "CantConvertFromString2Integer";
			String MESSAGE = pHeaderBDIData.getErrBundle().getString(KEY);

			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);

		}catch( BusinessRuleException brEx )
		{

			brEx.printStackTrace();

			_logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +"]: "  + "Error [" + brEx.toString() + "]");
			// The description is used as both key and message, so callers only ever see
			// CenBusinessRuleException.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, brEx.getErrorDescription(), brEx.getErrorDescription() );
		}

		pBILMedidaLecturaDate.setIniDate(tsFecHorIni);
		pBILMedidaLecturaDate.setEndDate(tsFecHorFin);
	}

	/**
	 * Ignores the measure's period: the measure is read only to confirm it exists. A reference on
	 * the 20th still gives a window from day 1 at 00:00 to day 16 at 00:00.
	 */
	public static CenBdiMeasureReadingsRequestData getByWeeklyMeasureData( long lCodMeasure, Timestamp tsFecHorRefIni,  CenRqHeaderData pExecObjOPE )
	throws CenBusinessRuleException, SQLException, BusinessRuleException, isf.servlets.InvalidRequest
	{
		CenBdiMeasureReadingsRequestData pBILMedidaLecturaData = null;

		ResourceBundle pBundle = null;

		//Objecto con las medidas que el agente tiene.
		CenbdmMedidas pMeasures = null;

		Timestamp
		tsFecHorIni = null,
		tsFecHorFin = null;

		pBundle = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME,
				new Locale(pExecObjOPE.getLanguage().getLanguageCode(),
						pExecObjOPE.getCountry().getCountryCode())
		);

		CenRqHeaderData pRequest = new CenRqHeaderData(pExecObjOPE.getConn(), pExecObjOPE.getUser(),
				pExecObjOPE.getProfile(), pExecObjOPE.getLanguage(), pExecObjOPE.getCountry());
		pRequest.setErrBundle(pBundle);

		pRequest.setSessionId(pExecObjOPE.getSessionId());
		pRequest.setAuthorityId(pExecObjOPE.getAuthorityId());

		pMeasures = CenbdmMedidas.read(pRequest.getConn(), lCodMeasure);

		if (pMeasures != null)
		{
			pBILMedidaLecturaData = new CenBdiMeasureReadingsRequestData();
			pBILMedidaLecturaData.setMeasureCode( lCodMeasure );

			// Primera quincena: desde el inicio del mes hasta quince dias despues.
			tsFecHorIni =  CenBdiDateFunctionsHelper.truncDate(pRequest, tsFecHorRefIni, "MM" );
			tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni,  0, 0, 15, 0, 0, 0);

			pBILMedidaLecturaData.setIniDate(tsFecHorIni);
			pBILMedidaLecturaData.setEndDate(tsFecHorFin);
		}
		else
		{
			throw new BusinessRuleException(pExecObjOPE.getErrBundle().getString("MeasurementsNotConfig"), _ERROR_BUSSINES_CODE);
		}

		return pBILMedidaLecturaData;
	}

	/**
	 * As in getByWeeklyMeasureData, the period code is never consulted. Any reference inside a
	 * month yields the whole month up to its last second.
	 */
	public static CenBdiMeasureReadingsRequestData getMonthlyMeasureData( long lCodMeasure, Timestamp tsFecHorRefIni,  CenRqHeaderData pExecObjOPE )
	throws CenBusinessRuleException, SQLException, BusinessRuleException, isf.servlets.InvalidRequest
	{
		CenBdiMeasureReadingsRequestData pBILMedidaLecturaData = null;

		ResourceBundle pBundle = null;

		//Objecto con las medidas que el agente tiene.
		CenbdmMedidas pMeasures = null;

		Timestamp
		tsFecHorIni = null,
		tsFecHorFin = null;

		pBundle = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME,
				new Locale(pExecObjOPE.getLanguage().getLanguageCode(),
						pExecObjOPE.getCountry().getCountryCode())
		);

		CenRqHeaderData pRequest = new CenRqHeaderData(pExecObjOPE.getConn(), pExecObjOPE.getUser(),
				pExecObjOPE.getProfile(), pExecObjOPE.getLanguage(), pExecObjOPE.getCountry());
		pRequest.setErrBundle(pBundle);

		pRequest.setSessionId(pExecObjOPE.getSessionId());
		pRequest.setAuthorityId(pExecObjOPE.getAuthorityId());

		pMeasures = CenbdmMedidas.read(pRequest.getConn(), lCodMeasure);

		if (pMeasures != null)
		{
			pBILMedidaLecturaData = new CenBdiMeasureReadingsRequestData();
			pBILMedidaLecturaData.setMeasureCode( lCodMeasure );

			// La fecha final es la inicial mas un mes menos un segundo.
			tsFecHorIni =  CenBdiDateFunctionsHelper.truncDate(pRequest, tsFecHorRefIni, "MM" );
			tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni,  0, 1, 0, 0, 0, -1);


			pBILMedidaLecturaData.setIniDate(tsFecHorIni);
			pBILMedidaLecturaData.setEndDate(tsFecHorFin);
		}
		else
		{
			throw new BusinessRuleException(pExecObjOPE.getErrBundle().getString("MeasurementsNotConfig"), _ERROR_BUSSINES_CODE);
		}

		return pBILMedidaLecturaData;
	}

	/**
	 * Obtiene información de validacion relacionada con un reporte de balance
	 */
	public static final CenopeBalanceRepValidation getDataReportValidation( long lIdReport, Timestamp tsFecHorRef, CenRqHeaderData RequestHeaderData) throws CenBusinessRuleException
	{
		CenopeBalanceRepValidation pBalanceValidation = null;

		// Builds the filter text passed to search: the report id plus an exact match on
		// TS_VALIDATION at second precision, so a row stored with another time on the same day is
		// not found.
		StringBuffer strQuery = new StringBuffer("");
		strQuery.append("ID_REPORT = ");
		strQuery.append(lIdReport);

		strQuery.append(" AND TS_VALIDATION = TO_DATE('");
		strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
		strQuery.append("','yyyy-mm-dd hh24:mi:ss')");


		try
		{

			// When several rows match, the one taken depends on the order search returns them in.
			// When none match, the method returns null.
			List list = CenopeBalanceRepValidation.search(RequestHeaderData.getConn(), strQuery.toString(), null );

			int SIZE = list.size();
			// Se toma la primera validacion encontrada.
			if ( SIZE > 0 )
			{
				pBalanceValidation =  (CenopeBalanceRepValidation) list.get(0);
			}
		}catch(SQLException  sqEx)
		{
			_logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +"]: "  + "Error [" + sqEx.toString() + "]");

			String KEY =  "ErrorWhileOperatingDatabase";
			// The database error text fills the placeholder of the ErrorWhileOperatingDatabase
			// message taken from the header's error bundle.
			String MESSAGE = String_helper.format(RequestHeaderData.getErrBundle().getString(KEY), sqEx.getMessage());

			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE );
		}

		return pBalanceValidation;
	}

	/**
	 * Formats with HALF_UP rounding and exactly iPrecission decimals in the header's locale. For
	 * example, 2.5 with precision 2 gives 2.50 in en_US and 2,50 in es_ES.
	 */
	public static final String getRoundedValueAsString( double dValue, int iPrecission, CenRqHeaderData RequestHeaderData )
	{
		return getRoundedValueAsString(  dValue,  iPrecission,  RequestHeaderData, ROUNDING_MODE );
	}

	private static final String getRoundedValueAsString( double dValue, int iPrecission, CenRqHeaderData RequestHeaderData, int roundingMode )
	{
		String strValue = null;
		Locale currentLocale = null;
		String strLanguageCode = RequestHeaderData.getLanguage().getLanguageCode();
		String strCountryCode = RequestHeaderData.getCountry().getCountryCode();

		currentLocale = new Locale(strLanguageCode, strCountryCode);

		NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);

		numberFormatter.setMaximumFractionDigits( iPrecission );
		numberFormatter.setMinimumFractionDigits( iPrecission );

		try
		{
			// NaN and the infinities yield an empty string rather than a formatted symbol.
			if (java.lang.Double.isInfinite(dValue) || java.lang.Double.isNaN(dValue) )
			{
				strValue ="";
			}
			else
			{
				// Building from Double.toString keeps the decimal the double prints as. With
				// precision 2, 2.675 rounds to 2.68 here, while new BigDecimal(2.675) holds
				// 2.67499… and would round to 2.67.
				java.math.BigDecimal bdValue =  new BigDecimal(Double.toString(dValue));
				bdValue = bdValue.setScale(iPrecission, roundingMode);

				// The formatter is set to the same number of fraction digits as the scale, so it
				// pads with zeros and applies the locale's separators.
				strValue = numberFormatter.format(bdValue.doubleValue());
			}
		}catch( NumberFormatException nEx )
		{
			strValue = "";
		}
		return strValue;
	}

	/**
	 * Convierte un valor formateado como cadena a un valor en formato double.
	 *
	 * @param strValue
	 *            String a convertir
	 * @param RequestHeaderData
	 *            cabecera con el idioma y pais a utilizar
	 * @return double
	 */
	public static final double getStringAsDouble( String strValue, CenRqHeaderData RequestHeaderData )
	{
		// An empty string returns 0.0 without reading the header. Other text is parsed with the
		// locale's number format, which reads the longest valid leading number: 2,50 in es_ES
		// gives 2.5, and 3 kg gives 3.
		double dValue = 0.0;
		Locale currentLocale = null;

		if (!("".equals(strValue)))
		{
			String strLanguageCode = RequestHeaderData.getLanguage().getLanguageCode();
			String strCountryCode = RequestHeaderData.getCountry().getCountryCode();

			currentLocale = new Locale(strLanguageCode, strCountryCode);

			NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
			try
			{
				dValue = numberFormatter.parse(strValue).doubleValue();
			} catch (java.text.ParseException ex1)
			{
				// Reached only when no leading number can be read in the locale's format.
				// Double.parseDouble accepts forms such as +5 or text with a leading space; any
				// other text throws NumberFormatException out of this method.
				dValue = java.lang.Double.parseDouble(strValue);
			}
		}
		return dValue;
	}

	
	/**
	 * Creates the single instance on first call. It is called from the _instance field
	 * initializer, which runs the constructor and loads the period codes when the class is first
	 * initialized.
	 */
	private static CenOpeBpSegasReportHelper getInstance() {
		if (null == _instance) {
			_instance = new CenOpeBpSegasReportHelper();
		}
		return _instance;
	}

	/**
	 * Atributos
	 **/
	private static Log _logInstance = Log.getInstance();

	/**
	 * Base name of the bundle that every reader method loads for its header's error messages.
	 */
	private static final String _BDI_BUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

	/**
	 * Fallback period codes, kept when the constructor cannot read or parse the configured ones.
	 */
	private static long _ANNUAL_PERIODICITY = 700;
	private static long _MONTHLY_PERIODICITY = 600;
	private static long _HOURLY_PERIODICITY = 300;

	// Created after the defaults above, so the codes its constructor reads are not reset to them.
	private static CenOpeBpSegasReportHelper _instance = getInstance();
	
	/**
	 * Error code attached to every exception this class throws.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	  /**
	  * Representa el modo de redondeo que se utilizará para los objetos de tipo BigDecimal (ROUND_HALF_UP)
	  */
	  private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;

	
	
}
