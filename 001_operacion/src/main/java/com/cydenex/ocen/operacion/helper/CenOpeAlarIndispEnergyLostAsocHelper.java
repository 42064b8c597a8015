/*
 * Static helpers for an unavailability energy-loss calculation. They look up the measurement tags
 * and technical values attached to the nodes of a set of unavailabilities. They fetch hourly
 * readings and hourly prices through CenBdiMeasureReadingsHelper, then turn them into
 * time-weighted power and economic figures over an interval. searchTags builds a map keyed as
 * "element-characteristic" that getTagPowerUnav reads with the same key format, so the two must
 * change together. getFechaIni, getFechaFin and relationedIndisp narrow or test intervals against
 * other unavailabilities, clipping open or late ends to a caller-supplied end date. Economic
 * results pass through evalRound, whose clamp bounds validateMaxMinDataValues detects and logs.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementReadingsData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeIndispEnergyData;
import com.cydenex.ocen.operacion.persistence.CenOpeMedTagData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

/**
 * Final with a private constructor, so it is used only through its static methods and holds no
 * mutable state of its own.
 */
public final class CenOpeAlarIndispEnergyLostAsocHelper {

	/**
	 * Initial capacity of the request list built by prepareCallBdm, which adds exactly one request
	 * to it.
	 */
	public static final int INITIAL_SIZE = 10;

	/**
	 * Decimal comma that formatExprPiValue replaces with CHAR_PI_SEPARATOR when wind-speed filter
	 * expressions are built.
	 */
	private static final String CHAR_DECIMAL_SEPARATOR = ",";
	private static final String CHAR_PI_SEPARATOR = ".";

	/*
	 * ------------------------ searchTags ---------------------------
	 */

	public static Map searchTags(Map mIndisp, Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException {

		// INICIALIZACIÓN
		final Map mTags = new HashMap();
		Map mapIndisp = null;

		CenopeIndispIndisp indispAux = null;

		final List codCarac = new ArrayList();
		final List codCaracValue = new ArrayList();
		// Distinct node ids in first-seen order; the contains() checks below stop the same node
		// from being sent to the query twice.
		final List idSecElem = new ArrayList();
		int i = 0;

		Iterator iterator = null;
		Object[] record = null;
		CenOpeMedTagData medTag = null;

		// One row of five query arguments, filled below in this positional order:
		// summed-characteristic codes, start, end, value-characteristic codes and element ids.
		final Object[][] obQueryValue = new Object[1][5];

		// RECORREMOS LAS INDISPONIBILIDADES
		for (final Iterator iterSet = mIndisp.values().iterator(); iterSet.hasNext();) {

			// Each value of mIndisp must be a LinkedHashMap whose values are CenopeIndispIndisp;
			// any other value type fails this cast with a ClassCastException. The inner keys are
			// used only to fetch the unavailabilities.
			mapIndisp = (LinkedHashMap) iterSet.next();

			for (final Iterator iter = mapIndisp.keySet().iterator(); iter.hasNext();) {

				indispAux = (CenopeIndispIndisp) mapIndisp.get(iter.next());

				// BÚSQUEDA DE ID_SEC_ELEMENTO DEL NODO INSTALACIÓN
				if (!idSecElem.contains(new Long(indispAux.getIdNodoInstal()))) {
					idSecElem.add(new Long(indispAux.getIdNodoInstal()));
					i++;
				}

				// BÚSQUEDA DE ID_SEC_ELEMENTO DEL NODO GRUPO
				if (indispAux.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispAeroType()) || indispAux.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType())) {

					// Only unavailabilities whose type equals the Aero or Linea process type also
					// contribute their group node. For example, two such rows on installation 7
					// with groups 21 and 22 yield ids [7, 21, 22].
					if (!idSecElem.contains(new Long(indispAux.getIdNodoGrupo()))) {
						idSecElem.add(new Long(indispAux.getIdNodoGrupo()));
						i++;
					}
				}

			}
		}

		// CODIGO DE CARACTERISTICAS (ENERGIA PRODUCIBLE, ENERGIA PRODUCIDA, HORAS VIENTO)
		codCarac.add(new Long(CenOpeShared.getOpeCodCaracteristicaEnergiaProducible()));
		codCarac.add(new Long(CenOpeShared.getOpeCodCaracteristicaEnergiaProducida()));
		codCarac.add(new Long(CenOpeShared.getOpeCodCaracteristicaHorasViento()));

		// CODIGO DE CARACTERISTICAS (CUT-IN, CUT-OFF, POTENCIA PRODUCIBLE, POTENCIA)
		codCaracValue.add(new Long(CenOpeShared.getOpeCodCaracteristicaCutIn()));
		codCaracValue.add(new Long(CenOpeShared.getOpeCodCaracteristicaCutOff()));
		codCaracValue.add(new Long(CenOpeShared.getOpeCodCaracteristicaPotProdBdm()));
		codCaracValue.add(new Long(CenOpeShared.getOpeCodCaracteristicaPotencia()));

		// Each list is copied into a String array of the Longs' decimal text, and those arrays
		// become the array-valued arguments of the query row.
		final String[] lCodCarac = new String[codCarac.size()];
		i = 0;
		for (final Iterator iter = codCarac.iterator(); iter.hasNext();) {
			lCodCarac[i++] = ((Long) iter.next()).toString();
		}

		final String[] lCodCaracValue = new String[codCaracValue.size()];
		i = 0;
		for (final Iterator iter = codCaracValue.iterator(); iter.hasNext();) {
			lCodCaracValue[i++] = ((Long) iter.next()).toString();

		}

		final String[] lIdSecElem = new String[idSecElem.size()];
		i = 0;
		for (final Iterator iter = idSecElem.iterator(); iter.hasNext();) {
			lIdSecElem[i++] = ((Long) iter.next()).toString();

		}

		obQueryValue[0][0] = lCodCarac;
		obQueryValue[0][1] = new Timestamp(ldtStartDate.getTime());
		obQueryValue[0][2] = new Timestamp(ldtEndDate.getTime());
		obQueryValue[0][3] = lCodCaracValue;
		obQueryValue[0][4] = lIdSecElem;

		try {

			// QUERY PARA OBTENER CARACTERISTICAS TECNICAS ASOCIADOS A LOS ELEMENTOS
			LOG.trace("Busqueda de las Características Tecnicas asociadas a los elementos:");
			// Any CenBusinessRuleException raised here or while reading the rows is caught below
			// and rethrown with a message taken from the error bundle.
			final List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_GET_TAG_CARAC_ELEM", cenOpeRqData);

			// CABECERA DE SALIDA DEL QS
			final List queryNumberOne = (List) vecQS.get(0);
			// Only the first result list is read. Each row is an Object[] of element id,
			// functional name, characteristic code, tag and value, in that column order.
			iterator = queryNumberOne.iterator();

			// RECORREMOS EL VECTOR
			while (iterator.hasNext()) {
				medTag = new CenOpeMedTagData();
				record = (Object[]) iterator.next();

				// ASIGNACIÓN A LAS VARIABLES DE SALIDA DEL SP DE TAGs
				medTag.setIdSecuencialElementos(new Long(record[0].toString()));
				medTag.setNomFuncional(record[1].toString());
				medTag.setCodCaracteristica(new Long(record[2].toString()));
				// Null or empty tag and value columns leave the field unset, so getTagPowerUnav
				// can detect a missing tag and fall back to the value.
				if (record[3] != null && !record[3].toString().equals("")) {
					medTag.setCodTagMedidas(record[3].toString());
				}
				if (record[4] != null && !record[4].toString().equals("")) {
					medTag.setValorCarac(record[4].toString());
				}

				// ASIGNACIÓN DE VALORES RESULTANTES DEL SP A UN HASH
				if (!mTags.containsKey(getHashCode(medTag))) {
					// The first row for each element-characteristic key wins; later duplicates are
					// dropped rather than overwriting it.
					mTags.put(getHashCode(medTag), medTag);
				}

			}

			return mTags;
		} catch (final CenBusinessRuleException e) {

			final String strKEY = "ErrorGetCaracTecAsocElem";

			// The bundle entry is formatted with the original exception message. The first OCEN
			// error line is appended only to the traced text, and it is passed separately to the
			// new exception with ERROR_BUSSINES_CODE.
			final String strMESSAGE = String_helper.format(cenOpeRqData.getErrBundle().getString(strKEY), e.getMessage());

			final String logError = strMESSAGE + CenBdiLogMonitor.getFirstOcenErrorLine(e);

			LOG.trace(logError);

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strMESSAGE, CenBdiLogMonitor.getFirstOcenErrorLine(e));
		} // Fin de try-catch

	}

	/*
	 * ------------------------ evalRound ---------------------------
	 */
	/**
	 * Redondea el valor a 3 decimales y lo limita al valor máximo permitido.
	 */
	public static double evalRound(double doValue) {
		double doReturnValue = 0;
		final int iNumberPrecision = 3;

		try {

			// Building the BigDecimal from Double.toString rounds the double's shortest decimal
			// text rather than its exact binary expansion, so 2.0005 rounds half-up to 2.001.
			BigDecimal bdValue = new BigDecimal(Double.toString(doValue));
			bdValue = bdValue.setScale(iNumberPrecision, BigDecimal.ROUND_HALF_UP);
			doReturnValue = bdValue.doubleValue();

			// The result is clamped to plus or minus getMaxEnergyDataBaseValueRNV().
			// validateMaxMinDataValues later recognises exactly these bounds.
			if (doReturnValue > CenOpeShared.getMaxEnergyDataBaseValueRNV()) {
				doReturnValue = CenOpeShared.getMaxEnergyDataBaseValueRNV();
			} else if (doReturnValue < -CenOpeShared.getMaxEnergyDataBaseValueRNV()) {
				doReturnValue = -CenOpeShared.getMaxEnergyDataBaseValueRNV();
			}

		} catch (final Exception e) {
			// NaN or infinite input makes Double.toString produce text that BigDecimal rejects
			// with NumberFormatException, so such a value is returned unrounded and unclamped.
			doReturnValue = doValue;
		}

		return doReturnValue;
	}

	/*
	 * ------------------------ getHashCode ---------------------------
	 */
	/**
	 * Obtiene el hash code de una indisponibilidad a partir de su nodo grupo y su fecha de inicio.
	 */
	public static String getHashCode(CenopeIndispIndisp indispIndisp) {

		String sReturn = null;

		// A missing group node is written as 0, so all group-less unavailabilities are keyed by
		// start time alone. For example, group 15 gives "15-" followed by the start timestamp's
		// text.
		if (indispIndisp.isNullIdNodoGrupo()) {
			sReturn = "0" + "-" + indispIndisp.getFecHorIniRealTs();
		} else {
			sReturn = indispIndisp.getIdNodoGrupo() + "-" + indispIndisp.getFecHorIniRealTs();
		}

		return sReturn;
	}

	/*
	 * ------------------------ getHashCode ---------------------------
	 */
	/**
	 * Obtiene el hash code de un objeto CenOpeIndispEnergyData.
	 */
	public static String getHashCode(CenOpeIndispEnergyData piEnergy) {

		String sReturn = null;

		// The leading "" makes + build a string even though the id comes first; the four values
		// are joined with no separator.
		sReturn = "" + piEnergy.getIdUnav() + piEnergy.getStartDate() + piEnergy.getEndDate() + piEnergy.getTag();

		return sReturn;
	}

	/*
	 * ------------------------ getHashCode ---------------------------
	 */
	/**
	 * Obtiene el hash code de un elemento con su característica técnica.
	 */
	public static Object getHashCode(CenOpeMedTagData medTag) {

		String sReturn = null;

		// Same "element-characteristic" format that getTagPowerUnav rebuilds from a node id and a
		// characteristic code, so the two must stay identical for lookups to hit. For example,
		// element 42 with characteristic 7 gives "42-7".
		sReturn = medTag.getIdSecuencialElementos() + "-" + medTag.getCodCaracteristica();

		return sReturn;
	}

	/*
	 * ------------------------ getIdTimeZone ---------------------------
	 */
	public static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException,
			SQLException {

		final String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
		Vector vecResults = null;

		Vector vecAux = null;
		ResultSet rs = null;
		int intResultSize = 0;
		Vector vecArgumentsValues = null;
		Vector vecArgumentsForQuery = null;
		GcqsQuerySystem querySystem = null;
		// -1 means no row was found and is replaced by the reference time zone at the end.
		long lIdTimeZone = -1;

		// The query system takes a vector of argument rows; this builds a single row holding the
		// node id as text.
		vecArgumentsForQuery = new Vector(1);
		vecArgumentsForQuery.add(String.valueOf(lIdNode));

		vecArgumentsValues = new Vector(1);
		vecArgumentsValues.add(vecArgumentsForQuery);
		try {

			querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, rqHeader.getUser().getId(), rqHeader.getUser().getName(), rqHeader.getProfile().getId(),
					rqHeader.getLanguage().toString(), rqHeader.getCountry().toString());

			querySystem.setConnection(rqHeader.getConn());
			querySystem.execute();

			vecResults = querySystem.getResults();
			intResultSize = vecResults.size();

			if (intResultSize > 0) {
				vecAux = (Vector) vecResults.elementAt(0);
				// Each result entry is a vector whose element 1 holds the ResultSet; only the
				// first row's ID_ZONA_HORARIA column is read.
				rs = (ResultSet) vecAux.elementAt(1);

				try {

					if (rs.next()) {
						lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
					}

				} finally {
					// Close failures are swallowed so they cannot replace the result or an
					// exception thrown while reading. The outer finally treats statement closing
					// the same way.
					try {
						rs.close();
					} catch (final SQLException SQLE) {
						rs = null;
					}
				}
			}

		} finally {
			try {
				querySystem.closeStatements();
			} catch (final SQLException SQLE) {
				querySystem = null;
			}
		}

		// Si la consulta no ha retornado nada se usa la zona horaria de referencia
		if (lIdTimeZone == -1) {
			// A zone id that reads as -1 is also replaced, exactly like an empty result.
			lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
		}

		return lIdTimeZone;
	}

	/*
	 * ------------------------ prepareCallBdm ---------------------------
	 */
	/**
	 * Asignación de las fechas y el código de medida.
	 */
	public static List prepareCallBdm(long loMeasureCode, Timestamp ldtStartDate, Timestamp ldtEndDate) {
		Timestamp ltsDate = null;
		Calendar cal = Calendar.getInstance();
		CenBdiMeasureReadingsRequestData measureRequest = null;

		final List measureRequestList = new ArrayList(INITIAL_SIZE);
		measureRequest = new CenBdiMeasureReadingsRequestData();

		// Configuración de las fechas de consulta al BDM
		cal.setTime(ldtStartDate);
		// The start is truncated to the hour; setNanos(0) clears the milliseconds. The end keeps
		// its minutes and only loses fractional seconds. For example, 10:37:12.5 to 11:20:05.3
		// becomes 10:00:00 to 11:20:05.
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		ltsDate = new Timestamp(cal.getTimeInMillis());
		ltsDate.setNanos(0);
		measureRequest.setIniDate(ltsDate);

		// A null end means an open interval and is replaced by the current time.
		if (ldtEndDate != null) {
			ltsDate = new Timestamp(ldtEndDate.getTime());
			ltsDate.setNanos(0);
		} else {
			cal = Calendar.getInstance();
			ltsDate = new Timestamp(cal.getTimeInMillis());
			ltsDate.setNanos(0);
		} // Fin if ldtEndDate
		measureRequest.setEndDate(ltsDate);

		// Asignación de código de medida.
		measureRequest.setMeasureCode(loMeasureCode);

		// The list always holds one request. Callers cast the result to ArrayList, which this
		// construction satisfies.
		measureRequestList.add(measureRequest);

		return measureRequestList;

	}

	/*
	 * ------------------------ getMeasureValue ---------------------------
	 */
	/**
	 * Obtiene valores de medida desde el BDM.
	 */
	public static ArrayList getMeasureValue(long loMeasureCode, List measureDataValuesList, Timestamp ldtStartDate, Timestamp ldtEndDate, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException {

		ArrayList arrExceptions = null;

		List measureRequestListTotal = null;
		// The same instance is passed into the readings call and read afterwards for the
		// exceptions it collected.
		CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();

		// Asignación ExecutionType con 1
		measurementReadingsData.setExecutionType(1);

		// Asignación de los códigos de medida.
		measureRequestListTotal = prepareCallBdm(loMeasureCode, ldtStartDate, ldtEndDate);

		final CenRqHeaderData rqHeader = new CenRqHeaderData(batchObject.getConn(), batchObject.getUser(), batchObject.getProfile(), batchObject.getLanguage(), batchObject
				.getCountry());

		// LLAMADA AL BDM PARA OBTENER LAS LECTURAS
		try {

			// Readings are appended to the caller's list rather than returned, so the caller owns
			// that list and may prefill it. A BusinessRuleException is converted through
			// CenOpeTreatExceptions.
			measureDataValuesList.addAll(CenBdiMeasureReadingsHelper.getMeasurementReadings(rqHeader, (ArrayList) measureRequestListTotal, measurementReadingsData));

		} catch (final BusinessRuleException ex) {
			throw CenOpeTreatExceptions.getBusinessRuleException(ex);
		}

		// An absent exception list becomes an empty one, so callers can iterate the result without
		// a null check.
		if (measurementReadingsData == null || measurementReadingsData.getExceptions() == null) {

			arrExceptions = new ArrayList(0);
		} else {

			arrExceptions = measurementReadingsData.getExceptions();
		}

		return arrExceptions;
	}

	/*
	 * ------------------------ calculatePowerInter ---------------------------
	 */
	/**
	 * Obtiene potencia intermedia.
	 */
	public static Double calculatePowerInter(List alMeasures, Timestamp ltsStart, Timestamp ltsEnd) {
		// Each non-null reading is treated as covering one hour from its measure date. Its value
		// is divided by 1000 and weighted by the share of that hour inside [ltsStart, ltsEnd], and
		// the parts are summed, not averaged.
		double doCalculated = 0.0;
		Double doReturn = null;
		CenBdiMeasureReadingsValuesData measureDataValues = null;
		final Calendar calMinutes = Calendar.getInstance();
		final Calendar calMeasure = Calendar.getInstance();
		final Calendar c = Calendar.getInstance();

		long loSeconds = 0;
		long loSecondEnd = 0;
		long loTotalSeconds = 0;
		// Millisecond-free copy of the end, compared with each reading's hour end to choose
		// between a full and a partial hour.
		c.setTimeInMillis(ltsEnd.getTime());
		c.set(Calendar.MILLISECOND, 0);

		// Example: start 10:15, end 12:30, and readings 4000 at 10:00, 2000 at 11:00 and 6000 at
		// 12:00. These give 2700*4/3600 = 3, then a full hour adding 2, then 1800*6/3600 = 3,
		// returning 8.0.
		for (int i = 0; i < alMeasures.size(); i++) {

			measureDataValues = (CenBdiMeasureReadingsValuesData) alMeasures.get(i);

			if (!measureDataValues.getValueIsNull()) {
				// A reading dated at or before the start contributes from the start's
				// minute:second up to its hour end. If the end falls before that hour end, it
				// contributes up to the end's minute:second instead.
				if (ltsStart.after(measureDataValues.getMeasureDate()) || ltsStart.equals(measureDataValues.getMeasureDate())) {
					calMinutes.setTimeInMillis(ltsStart.getTime());

					// calculamos los segundos hasta el fin de la hora de la lectura o hasta la fecha fin
					calMeasure.setTimeInMillis(measureDataValues.getMeasureDate().getTime());
					calMeasure.add(Calendar.HOUR_OF_DAY, 1);

					if (c.compareTo(calMeasure) < 0) {
						calMeasure.setTimeInMillis(ltsEnd.getTime());
						loSecondEnd = calMeasure.get(Calendar.MINUTE) * 60 + calMeasure.get(Calendar.SECOND);
					} else {
						loSecondEnd = 3600;
					}
					// The difference uses only minute and second fields, which relies on the start
					// and the cut-off lying in the reading's hour.
					loSeconds = loSecondEnd - (calMinutes.get(Calendar.MINUTE) * 60 + calMinutes.get(Calendar.SECOND));

					final double doValueMeasure = measureDataValues.getValue() / 1000;

					doCalculated += loSeconds * doValueMeasure / 3600;

					loTotalSeconds += loSeconds;

				} else {
					// Later readings count only if they begin before the end. A reading whose
					// whole hour ends by ltsEnd adds its full scaled value, one hour's worth.
					if (ltsEnd.after(measureDataValues.getMeasureDate())) {
						calMinutes.setTimeInMillis(measureDataValues.getMeasureDate().getTime());
						calMinutes.add(Calendar.HOUR_OF_DAY, 1);
						calMinutes.set(Calendar.MILLISECOND, 0);

						if (c.after(calMinutes) || c.compareTo(calMinutes) == 0) {

							final double doValueMeasure = measureDataValues.getValue() / 1000;

							doCalculated += doValueMeasure;
							loTotalSeconds += 3600;

						} else {

							// When the end cuts this hour, only the end's minute:second share of
							// the reading is added.
							calMinutes.setTimeInMillis(ltsEnd.getTime());

							// calculamos los segundos que han pasado y los
							// multilpicamos por la potencia
							final double doValueMeasure = measureDataValues.getValue() / 1000;

							doCalculated += ((calMinutes.get(Calendar.MINUTE) * 60 + calMinutes.get(Calendar.SECOND)) * doValueMeasure) / 3600;
							loTotalSeconds += (calMinutes.get(Calendar.MINUTE) * 60 + calMinutes.get(Calendar.SECOND));
						}
					}

				}
			}

		}
		// Null, rather than 0.0, marks that no usable reading was found: for example, an empty
		// list, or readings that are all null or all dated after ltsEnd.
		if (loTotalSeconds > 0) {
			doReturn = new Double(doCalculated);
		}

		return doReturn;
	}

	/*
	 * ------------------------ getFechaIni ---------------------------
	 */
	/**
	 * Obtener la mayor fecha fin de las indisponibilidades relacionadas que solapan el intervalo, para aplicar formula.
	 */
	public static Timestamp getFechaIni(Map mapIndisp, Timestamp fechaIni, Timestamp fechaFin, String strType) throws CenBusinessRuleException {
		// The search starts from fechaIni. Each qualifying unavailability that overlaps (fechaIni,
		// fechaFin) can push the result later, to its own end clipped to fechaFin, so the latest
		// such end is returned. Qualifying means the Set type when strType is the Linea type, or
		// the Set or Linea type when strType is the Aero type. Any other strType returns fechaIni
		// unchanged.
		final Iterator iterIndisp = mapIndisp.values().iterator();
		CenopeIndispIndisp indispSet = null;
		Timestamp fecIniReturn = fechaIni;
		Timestamp fecIniSet = null;
		Timestamp fecFinSet = null;

		while (iterIndisp.hasNext()) {
			indispSet = (CenopeIndispIndisp) iterIndisp.next();
			fecIniSet = indispSet.getFecHorIniRealTs();
			// An open end, or one later than fechaFin, is clipped to fechaFin. For example, with
			// fechaFin 12:00 an unavailability ending at 13:00 counts as ending at 12:00.
			if (!indispSet.isNullFecHorFinRealTs() && indispSet.getFecHorFinRealTs().compareTo(fechaFin) <= 0) {
				fecFinSet = indispSet.getFecHorFinRealTs();
			} else {
				fecFinSet = fechaFin;
			}

			// The overlap test is strict on both sides. An unavailability ending exactly at
			// fechaIni, or starting exactly at fechaFin, is ignored.
			if ((strType.equals(CenOpeShared.getProcessAlaIndispLineaType()) && indispSet.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())
					|| (strType.equals(CenOpeShared.getProcessAlaIndispAeroType()) && (indispSet.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()) || indispSet
							.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType()))))
					&& fecFinSet.compareTo(fechaIni) > 0 && fecIniSet.compareTo(fechaFin) < 0) {
				// The null check lets a null fechaIni take the first qualifying end. Worked:
				// fechaIni 10:00, fechaFin 14:00 and qualifying spans 09:00-11:00 and 10:30-12:30
				// give 11:00, then 12:30.
				if (fecIniReturn == null || fecFinSet.compareTo(fecIniReturn) > 0) {
					fecIniReturn = fecFinSet;
				}
			}
		}

		return fecIniReturn;
	}

	/*
	 * ------------------------ getFechaFin ---------------------------
	 */
	/**
	 * Obtener la fecha de inicio menor que la fecha de fin para aplicar formula.
	 */
	public static Timestamp getFechaFin(Map mapIndisp, Timestamp fechaIni, Timestamp fechaFin, Date ldtEndDate, String strType) throws CenBusinessRuleException {
		final Iterator iterIndisp = mapIndisp.values().iterator();
		CenopeIndispIndisp indispSet = null;
		Timestamp fecIniSet = null;
		Timestamp ldtFechaIni = null;
		Timestamp ldtFechaFin = null;

		// The end is capped at ldtEndDate, and a null end becomes ldtEndDate. A null start also
		// becomes ldtEndDate, which leaves no start strictly inside the range, so the capped end
		// is returned unchanged.
		if (fechaFin == null || fechaFin.compareTo(ldtEndDate) > 0) {
			ldtFechaFin = new Timestamp(ldtEndDate.getTime());
		} else {
			ldtFechaFin = fechaFin;
		}

		if (fechaIni == null) {
			ldtFechaIni = new Timestamp(ldtEndDate.getTime());
		} else {
			ldtFechaIni = fechaIni;
		}

		while (iterIndisp.hasNext()) {
			indispSet = (CenopeIndispIndisp) iterIndisp.next();
			fecIniSet = indispSet.getFecHorIniRealTs();

			// Same type filter as getFechaIni. Because ldtFechaFin only moves down, the result is
			// the earliest qualifying start strictly inside the range, whatever the map's
			// iteration order. For example, start 10:00, end 14:00 and starts 11:00, 12:00 and
			// 15:00 return 11:00.
			if ((strType.equals(CenOpeShared.getProcessAlaIndispLineaType()) && indispSet.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())
					|| (strType.equals(CenOpeShared.getProcessAlaIndispAeroType()) && (indispSet.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()) || indispSet
							.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType()))))
					&& fecIniSet.compareTo(ldtFechaFin) < 0 && fecIniSet.compareTo(ldtFechaIni) > 0) {
				ldtFechaFin = fecIniSet;
			}
		}

		return ldtFechaFin;
	}

	/*
	 * ------------------------ validateMaxMinDataValues --------
	 */
	/**
	 * Controlar el valor máximo o mínimo de pérdida de energía que podemos mandar.
	 * 
	 * @param doValue
	 *            valor calculado
	 * @param strCodIndisp
	 *            codigo de indisponibilidad
	 */
	public static void validateMaxMinDataValues(double doValue, String strCodIndisp) throws CenBusinessRuleException {
		// Exact equality with evalRound's clamp bounds marks a clamped value. Such a value is only
		// logged, nothing is thrown, and values within the bounds produce no output.
		if (doValue == CenOpeShared.getMaxEnergyDataBaseValueRNV()) {
			Log.getInstance().error("ERROR. Valor máximo asignado a indisponibilidad COD = " + strCodIndisp);
		} else if (doValue == -CenOpeShared.getMaxEnergyDataBaseValueRNV()) {
			Log.getInstance().error("ERROR. Valor mínimo asignado a indisponibilidad COD = " + strCodIndisp);
		}

	}

	/*
	 * ------------------------ calculateEconomicLossInter ------------------
	 */
	/**
	 * Obtiene perdida economica intermedia.
	 */
	public static Double calculateEconomicLossInter(Map hashValuesPrice, Timestamp ltsStart, Timestamp ltsEnd, Double doEnergyProducible) {

		// Computes the time-weighted average of the hourly prices over [ltsStart, ltsEnd] and
		// multiplies it by doEnergyProducible, rounding and clamping through evalRound. Hours
		// without a price are left out of both the weighted sum and the seconds total.
		// doEnergyProducible must be non-null whenever any priced second is counted.
		double doCalculated = 0.0;
		Double doReturn = null;
		final Calendar calMinutes = Calendar.getInstance();
		final Calendar calMeasure = Calendar.getInstance();
		final Calendar calDate = Calendar.getInstance();

		final Calendar calStart = Calendar.getInstance();
		final Calendar calEnd = Calendar.getInstance();
		final Calendar c = Calendar.getInstance();

		long loSeconds = 0;
		long loSecondEnd = 0;
		long loTotalSeconds = 0;
		long lNumHoras = 0;
		c.setTimeInMillis(ltsEnd.getTime());
		c.set(Calendar.MILLISECOND, 0);

		calEnd.setTimeInMillis(ltsEnd.getTime());

		calStart.setTimeInMillis(ltsStart.getTime());
		// calStart is the start truncated to its hour; the loop uses it to recognise the first,
		// partial hour.
		calStart.set(Calendar.MINUTE, 0);
		calStart.set(Calendar.SECOND, 0);
		calStart.set(Calendar.MILLISECOND, 0);

		final Timestamp ltsStartCompare = new Timestamp(calStart.getTimeInMillis());

		// Example: if getHoursBetweenTimeStamp reports 1.5 hours from 10:00 to 11:30, longValue
		// gives 1, and the +1 below makes two iterations, 10:00 and 11:00.
		lNumHoras = new Double(CenOpeDateHelper.getHoursBetweenTimeStamp(ltsStartCompare, ltsEnd)).longValue();

		// +1 porque el número de horas lo trunca, sin tener en cuenta los
		// minutos. Y debemos sumar una hora más para tener en cuenta la parte
		// no completa de la primera hora.
		lNumHoras += 1;

		Log.getInstance().trace("*** CÁLCULO DE HORAS - Pérdida Económica ***");
		Log.getInstance().trace("- FECHA INICIO = " + ltsStart.toString());
		Log.getInstance().trace("- FECHA FIN = " + ltsEnd.toString());
		Log.getInstance().trace("- NUM_HORAS = " + lNumHoras);

		calDate.setTimeInMillis(ltsStart.getTime());

		for (int k = 0; k < lNumHoras; k++) {

			calDate.set(Calendar.MINUTE, 0);
			calDate.set(Calendar.SECOND, 0);
			calDate.set(Calendar.MILLISECOND, 0);

			// Prices are looked up by the hour-truncated Date, so the map's keys must be whole
			// hours equal to these values.
			final Double doPrecio = (Double) hashValuesPrice.get(calDate.getTime());
			if (doPrecio != null) {

				Log.getInstance().trace("- PRECIO = " + doPrecio.doubleValue() + " en HORA = " + calDate.getTime());
				// The two comparisons together mean calDate lies after calStart, so this branch
				// handles every hour but the first.
				if (calStart.compareTo(calDate) <= 0 && calStart.compareTo(calDate) != 0) {

					calMinutes.setTimeInMillis(calDate.getTimeInMillis());
					calMinutes.add(Calendar.HOUR_OF_DAY, 1);
					calMinutes.set(Calendar.MILLISECOND, 0);

					// Hours starting at or after the end add nothing.
					if (calEnd.compareTo(calDate) > 0) {

						// If the end falls strictly inside this hour, only its minute:second share
						// is weighted. Otherwise the hour counts in full at 3600 seconds.
						if (c.compareTo(calMinutes) <= 0 && c.compareTo(calMinutes) != 0) {
							calMinutes.setTimeInMillis(calEnd.getTimeInMillis());

							// calculamos los segundos que han pasado y los
							// multiplicamos por el precio
							doCalculated += (calMinutes.get(Calendar.MINUTE) * 60 + calMinutes.get(Calendar.SECOND)) * doPrecio;
							loTotalSeconds += (calMinutes.get(Calendar.MINUTE) * 60 + calMinutes.get(Calendar.SECOND));

						} else {
							doCalculated += doPrecio * 3600;
							loTotalSeconds += 3600;

						} // Fin if fecha

					}

				} else {

					// First hour: seconds run from the start's minute:second to the hour end, or
					// to the end's minute:second when both lie in the same hour.
					calMinutes.setTimeInMillis(ltsStart.getTime());

					// calculamos los segundos hasta el fin de la primera hora
					// o hasta la fecha fin
					calMeasure.setTimeInMillis(calStart.getTimeInMillis());
					calMeasure.add(Calendar.HOUR_OF_DAY, 1);

					if (c.compareTo(calMeasure) < 0) {
						calMeasure.setTimeInMillis(ltsEnd.getTime());
						loSecondEnd = calMeasure.get(Calendar.MINUTE) * 60 + calMeasure.get(Calendar.SECOND);
					} else {
						loSecondEnd = 3600;
					}
					loSeconds = loSecondEnd - (calMinutes.get(Calendar.MINUTE) * 60 + calMinutes.get(Calendar.SECOND));

					doCalculated += loSeconds * doPrecio;
					loTotalSeconds += loSeconds;
				} // Fin if fecha
			} else {
				Log.getInstance().trace("- PRECIO = null en HORA = " + calDate.getTime());
			}
			calDate.add(Calendar.HOUR_OF_DAY, 1);
		} // Fin del for

		// Example: 10:15 to 11:30 with prices 50 at 10:00 and 70 at 11:00 gives (2700*50 +
		// 1800*70) / 4500 = 58, which is then multiplied by doEnergyProducible. With no priced
		// seconds, null is returned.
		if (loTotalSeconds > 0) {
			Log.getInstance().trace("- TOTAL SEGUNDOS = " + loTotalSeconds);
			doReturn = new Double(doCalculated / loTotalSeconds);
			Log.getInstance().trace("- TOTAL CALCULADO = " + doReturn + ".  CALCULATED = " + doCalculated + " / SEGUNDOS = " + loTotalSeconds);
			doReturn = new Double(evalRound(doReturn.doubleValue() * doEnergyProducible.doubleValue()));

			Log.getInstance().trace("- ENERGIA PRODUCIBLE = " + doEnergyProducible);
			Log.getInstance().trace("- RESULTADO = " + doReturn);
		}

		return doReturn;
	}

	/*
	 * ------------------------ getValuesPrice ---------------------------
	 */
	/**
	 * Obtener un mapa con los precios horarios desde la fecha inicial hasta la fecha actual.
	 */
	public static Map getValuesPrice(Timestamp ltsFecIni, CenOpeRqHeaderData cenOpeRqData) throws SQLException, BusinessRuleException {
		CenbdtRefCodParam pRefCodParam = null;
		List listMeasures = null;
		List listMeasurements = null;
		final Map hashValues = new HashMap();
		Timestamp ltsFecIniAux = null;
		CenBdiMeasureReadingsValuesData measureDataValues = null;
		final CenRqHeaderData headerBDI = new CenRqHeaderData(cenOpeRqData.getConn(), cenOpeRqData.getUser(), cenOpeRqData.getProfile(), cenOpeRqData.getLanguage(), cenOpeRqData
				.getCountry());

		final CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();

		// Asignación ExecutionType con 1
		measurementReadingsData.setExecutionType(1);

		// The price measure code is read, through the request's connection, from the reference
		// parameter stored under getCodClaveMedPrecioEnerg's key.
		pRefCodParam = CenbdtRefCodParam.read(cenOpeRqData.getConn(), CenOpeShared.getCodClaveMedPrecioEnerg());

		// Fecha Inicio retrasada una unidad.
		ltsFecIniAux = CenBdiDateFunctionsHelper.moveDate(ltsFecIni, 0, 0, 0, -1, 0, 0);

		Log.getInstance().trace("*** OBTENEMOS PRECIO HORARIO ***");
		Log.getInstance().trace("FECHA INICIO = " + ltsFecIniAux);
		Log.getInstance().trace("MEDIDA = " + pRefCodParam.getCodigo());

		// The start passed is ltsFecIni moved back one unit in moveDate's fourth field, and the
		// end is the current time. prepareCallBdm then truncates that start to its hour.
		listMeasures = prepareCallBdm(new Long(pRefCodParam.getCodigo()), ltsFecIniAux, new Timestamp(new Date().getTime()));
		listMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList) listMeasures, measurementReadingsData);

		// RECORREMOS LOS VALORES OBTENIDOS Y DESCARTAMOS LOS NULL
		for (int i = 0; i < listMeasurements.size(); i++) {
			measureDataValues = (CenBdiMeasureReadingsValuesData) listMeasurements.get(i);
			// Null readings are skipped, so calculateEconomicLossInter treats them as hours
			// without a price. A repeated measure date keeps the last value read.
			if (!measureDataValues.getValueIsNull()) {
				hashValues.put(measureDataValues.getMeasureDate(), new Double(measureDataValues.getValue()));
			}

		} // Fin del for

		return hashValues;
	}

	/*
	 * ------------------------ getIndispAsocEnergyData ------------
	 */
	/**
	 * Obtener el objeto CenopeIndispIndisp relacionado con CenOpeIndispEnergyData.
	 */
	public static CenopeIndispIndisp getIndispAsocEnergyData(Map mapUnavSet, CenOpeIndispEnergyData indispEnergyData) throws CenBusinessRuleException {
		CenopeIndispIndisp indispReturn = null;
		CenopeIndispIndisp indisp = null;

		// Linear scan that stops at the first unavailability whose id equals the energy record's
		// unavailability id. It returns null when none matches or the map is empty.
		final Iterator iterUnav = mapUnavSet.values().iterator();
		while (indispReturn == null && iterUnav.hasNext()) {
			indisp = (CenopeIndispIndisp) iterUnav.next();
			if (indisp.getIdIndisp() == indispEnergyData.getIdUnav()) {
				indispReturn = indisp;
			}
		}

		return indispReturn;
	}

	/*
	 * ------------------------ getTagPowerUnav ---------------------------
	 */
	public static String getTagPowerUnav(Map mapPI, CenopeIndispIndisp indispOne, int codCharacteristic, boolean booInstal) throws CenBusinessRuleException {

		CenOpeMedTagData medTag = null;
		long codInstall = 0;
		String tagMedida = null;
		// booInstal forces the installation node. Otherwise the Set type, compared ignoring case,
		// uses the installation node, and every other type uses the group node.
		if (!booInstal) {

			if (indispOne.getTipoInstalacion().equalsIgnoreCase(CenOpeShared.getProcessAlaIndispSetType())) {
				codInstall = indispOne.getIdNodoInstal();
			} else {
				codInstall = indispOne.getIdNodoGrupo();
			}
		} else {

			codInstall = indispOne.getIdNodoInstal();
		}

		// The key is built exactly as getHashCode(CenOpeMedTagData) builds it, for example node 42
		// and characteristic 7 give "42-7". A measured tag is preferred, with the stored
		// characteristic value as fallback.
		if (mapPI.containsKey(codInstall + "-" + codCharacteristic)) {
			medTag = (CenOpeMedTagData) mapPI.get(codInstall + "-" + codCharacteristic);
			tagMedida = medTag.getCodTagMedidas();
			if (tagMedida == null) {
				tagMedida = medTag.getValorCarac();
			}

		}

		// When neither a tag nor a value exists, the gap is reported through
		// CenBdiLogMonitor.paramError; if that call returns, null goes back to the caller.
		if (tagMedida == null) {
			// NO OBTENEMOS LA DEFINICION TAG NO CONTINUAMOS PROCESO
			CenBdiLogMonitor.paramError("No existe Tag para la Característica Técnica " + codCharacteristic + " asociado a la Indisponibilidad " + indispOne.getIdIndisp());
		}
		return tagMedida;

	}

	/*
	 * ------------------------ getTagWindSpeed ---------------------------
	 */
	public static String getTagWindSpeed(String strTag, String strCutIn, String strCutOff) {

		String strReturn = null;

		// If either limit is missing or blank, the bare tag is returned with no range filter.
		if (strCutIn == null || strCutOff == null || strCutIn.trim().equals("") || strCutOff.trim().equals("")) {

			strReturn = strTag;

		} else {

			// Example: tag T1 with cut-in "3,5" and cut-off "25" gives ('T1'>3.5) AND ('T1'<25);
			// both bounds are strict.
			strReturn = "('" + strTag + "'>" + formatExprPiValue(strCutIn) + ") AND (" + "'" + strTag + "'<" + formatExprPiValue(strCutOff) + ")";

		}
		return strReturn;
	}

	/*
	 * ------------------------ formatExprPiValue ---------------------------
	 */
	public static String formatExprPiValue(String strValue) {

		String strValueFormat = null;

		// Because the test is indexOf > 0, a string whose only comma is at position 0 is left
		// untouched. Once a comma appears later, every comma is replaced, so "1,5" becomes "1.5".
		// Null passes through as null.
		if (strValue != null && strValue.indexOf(CHAR_DECIMAL_SEPARATOR) > 0) {
			strValueFormat = strValue.replace(CHAR_DECIMAL_SEPARATOR.charAt(0), CHAR_PI_SEPARATOR.charAt(0));
		} else {
			strValueFormat = strValue;
		}

		return strValueFormat;
	}

	/**
	 * Tells whether two unavailabilities of different installation types overlap in time; equal
	 * types, including both null, give false. Open ends, and ends after ldtEndDate, are replaced
	 * by ldtEndDate before comparing.
	 */
	public static boolean relationedIndisp(CenopeIndispIndisp indispOne, CenopeIndispIndisp indispTwo, Date ldtEndDate) throws CenBusinessRuleException {

		Timestamp ldtIniOne = null;
		Timestamp ldtFinOne = null;
		Timestamp ldtIniTwo = null;
		Timestamp ldtFinTwo = null;

		boolean bReturn = false;

		// INDISPONIBLIDAD 1
		ldtIniOne = indispOne.getFecHorIniRealTs();
		if (!indispOne.isNullFecHorFinRealTs() && indispOne.getFecHorFinRealTs().compareTo(ldtEndDate) <= 0) {
			ldtFinOne = indispOne.getFecHorFinRealTs();
		} else {
			ldtFinOne = new Timestamp(ldtEndDate.getTime());
		}

		// INDISPONIBLIDAD 2
		ldtIniTwo = indispTwo.getFecHorIniRealTs();
		if (!indispTwo.isNullFecHorFinRealTs() && indispTwo.getFecHorFinRealTs().compareTo(ldtEndDate) <= 0) {
			ldtFinTwo = indispTwo.getFecHorFinRealTs();
		} else {
			ldtFinTwo = new Timestamp(ldtEndDate.getTime());
		}

		// SI SON DE TIPOS INSTALACIÓN DIFERENTES
		if (!Objects.equals(indispOne.getTipoInstalacion(), indispTwo.getTipoInstalacion())) {

			// SON RELACIONADOS Y SOLAPAN
			// INI.-------INI.----------FIN----------FIN
			// | |----------|------------| |
			// | | | |
			if ((ldtIniTwo.compareTo(ldtIniOne) <= 0 && ldtFinTwo.compareTo(ldtFinOne) >= 0
					// | | | |
					// | |--------| |--------------|
					// | | | |
					|| (ldtIniTwo.compareTo(ldtIniOne) < 0 && ldtFinTwo.compareTo(ldtIniOne) > 0 && ldtFinTwo.compareTo(ldtFinOne) < 0)
					// | |---------|-----------| |
					|| (ldtIniTwo.compareTo(ldtIniOne) >= 0 && ldtIniTwo.compareTo(ldtFinOne) < 0))) {
				// The three cases together amount to the clipped intervals sharing some time. For
				// example, one from 10:00 to 12:00 is related to two from 11:00 to 13:00, but not
				// to two from 12:00 to 13:00.
				bReturn = true;
			}
		}

		return bReturn;

	}

	// Variables estaticas
	private static final Log LOG = Log.getInstance();

	/**
	 * Error code carried by the CenBusinessRuleException that searchTags throws when the tag query
	 * fails.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;

	/*
	 * ------------------------ Constructor ---------------------------
	 */
	private CenOpeAlarIndispEnergyLostAsocHelper() {

	}

}
