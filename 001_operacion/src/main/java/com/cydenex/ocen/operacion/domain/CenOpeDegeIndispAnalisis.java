/*
 * Answers an availability-analysis request for one measure. It looks up a measure code from the
 * market zone and margin code, splits the requested date range into hourly or weekly slots, and
 * builds two series over those slots. The measure series fills each slot from stored readings
 * fetched through the BDI readings helper. The margin series sums the request's unavailable-power
 * records over the slots they overlap. Both passes write into one shared Intervals slot list,
 * which is zeroed between them, and each series keeps only value changes plus the final slot.
 * executeBusiness stores the result for getResult and wraps each checked failure it catches in a
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeConfigMargenes;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeIndispAnalisisResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIndispAnalisisResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

public class CenOpeDegeIndispAnalisis extends CenOpeStandardService {

	/**
	 * Error code given to every CenBusinessRuleException this class throws.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	/**
	 * Bundle key for the message used when no configuration row matches the zone and margin pair.
	 */
	private static final String _NO_DATA_FOUND_COD_ZONA_MERCADO_AND_COD_MARGEN = "NoDataFoundCodZonaMercadoAndCodMargen";

	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Validation runs before the measurement data is read. A missing measure code stops the
	 * request before any readings are queried. Each caught exception type is mapped to a bundle
	 * key, so callers see one exception type.
	 */
	public void executeBusiness(ExecuteObject executeObject)
			throws CenBusinessRuleException {
		ICenOpeDegeIndispAnalisisRequest _REQUEST = (ICenOpeDegeIndispAnalisisRequest) executeObject
				.getRequest();
		ICenOpeDegeIndispAnalisisResult _RESULT = null;
		Log _LOG = Log.getInstance();
		Long CODE_MEASURE = null;
		ICenOpeDegeIndispAnalisisRequest.MeasurementData _MEASUREMENT_DATA = null;
		try {
			_REQUEST.validateMandatoryFields();
			_MEASUREMENT_DATA = _REQUEST.getMeasurementData();
			CODE_MEASURE = getCodMedida(executeObject, _MEASUREMENT_DATA
					.getCodZonaMercado(), _MEASUREMENT_DATA
					.getCodMargen());
			// Null here means the configuration search returned no list or no rows.
			if (CODE_MEASURE == null) {
				ResourceBundle _BUNDLE = executeObject.getBundle();
				Log.getInstance().trace("No se encontró el código de medida.");
				throw new CenBusinessRuleException(
						_ERROR_BUSSINES_CODE,
						_BUNDLE
								.getString(_NO_DATA_FOUND_COD_ZONA_MERCADO_AND_COD_MARGEN),
						_BUNDLE
								.getString(_NO_DATA_FOUND_COD_ZONA_MERCADO_AND_COD_MARGEN));
			}
			_RESULT = getAnalisisResult(executeObject, CODE_MEASURE,
					_MEASUREMENT_DATA);
			// getResult later returns exactly this object, so it must be set before the service
			// builds its response.
			executeObject.setBusinessObject(_RESULT);
		} catch (BusinessRuleException ex) {
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex
					.getMessage(), ex.getErrorDescription());
		} catch (InvalidRequest e) {
			String Key = "InvalidXMLFormat";
			// The InvalidXMLFormat template is formatted with _INPUT (0) as its single argument.
			// The InvalidResult branch below uses the raw template instead.
			String MESSAGE = String_helper.format(executeObject
					.getBundleValue("InvalidXMLFormat"), new Integer(
					_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
		} catch (InvalidResult e) {
			String KEY = "InvalidXMLFormat";
			String MESSAGE = executeObject.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
		} catch (MissingMandatoryFieldException e) {
			// Missing-field and SQL failures are logged with a timestamp before wrapping. The
			// other branches are not logged.
			_LOG.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
					+ "]: Error [" + e.toString() + "]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = executeObject
					.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE,
					"MissingMandatoryFieldInRequestXML", MESSAGE);
		} catch (InvalidValueFormatException e) {
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = executeObject
					.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat",MESSAGE);
		} catch (SQLException e) {
			_LOG.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
					+ "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = executeObject
					.getBundleValue("ErrorWhileOperatingDatabase");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase",
					MESSAGE);
		}
	}

	/**
	 * Builds the measure list first and then the margin list over the same slot objects. The
	 * measure pass leaves reading values in the slots, so the order and the reset between the
	 * passes matter.
	 */
	private ICenOpeDegeIndispAnalisisResult getAnalisisResult(
			ExecuteObject object, Long codMedida,
			ICenOpeDegeIndispAnalisisRequest.MeasurementData data)
			throws InvalidResult, InvalidRequest, BusinessRuleException {
		ICenOpeDegeIndispAnalisisResult retval = null;
		Date fecIni = null;
		Date fecFin = null;
		Intervals intervals = null;

		retval = new CenOpeDegeIndispAnalisisResultDOMImpl();
		retval.setUser(object.getRequest().getUser());
		fecIni = data.getFecIni();
		fecFin = data.getFecFin();
		// The OPR margin code gives hourly slots. Any other code gives weekly slots.
		if (data.getCodMargen().equals(CenOpeShared.getMarginOPRcte()))
			intervals = new IntervalOPR(fecIni, fecFin);
		else
			intervals = new IntervalGRTN(fecIni, fecFin);
		retval.setMeasureList(getMeasuresByCodMedida(object, codMedida,
                intervals));
		// Clears the reading values written by the measure pass. Without this, margin sums would
		// start from the readings instead of zero. The measure list already holds its own Measure
		// objects, so zeroing the slots does not change it.
		intervals.reset();
		retval.setMarginList(getMarginsByCodMedida(data.getPotIndisponible(),
                intervals));

		return retval;
	}

	/**
	 * Adds each unavailable-power record's value to every slot it overlaps, then compresses the
	 * slots. Example with hourly slots 00..03 and a record [00:30,02:00) of 50: slots 00 and 01
	 * become 50, and slot 02 does not overlap because the record ends where it starts. The output
	 * is 00→50, 02→0, 03→0. With a null record set, all slots stay 0 and only the first and last
	 * are emitted.
	 */
	private static ICenOpeDegeIndispAnalisisResult.MarginList getMarginsByCodMedida(
			ICenOpeDegeIndispAnalisisRequest.MeasurementData.PotIndisponible potIndisponible,
			Intervals intervals)
			throws InvalidResult, InvalidRequest {
		ICenOpeDegeIndispAnalisisResult.MarginList retval = null;
		ICenOpeDegeIndispAnalisisResult.MarginList.Margin margin = null;
		Date rs_fec_ini = null;
		Date rs_fec_fin = null;
		double value = 0;
		double totalValue = 0;
		CenOpeMeasurement measurement = null;
		Double lastValue = null;
		double currentValue = 0;
		ICenOpeDegeIndispAnalisisRequest.MeasurementData.PotIndisponible.Data data = null;

		retval = new ICenOpeDegeIndispAnalisisResult.MarginList();
		if (potIndisponible != null) {
			int POT_SIZE = potIndisponible.getDataCount();
			for (int i = 0; i < POT_SIZE; i++) {
				data = potIndisponible.getData(i);
				rs_fec_ini = data.getFIni();
				rs_fec_fin = data.getFFin();
				value = data.getValue();
				for (Iterator it = intervals.getMeasures().iterator(); it
						.hasNext();) {
					measurement = (CenOpeMeasurement) it
							.next();
					if (solapatedPeriod(measurement.getDate(), intervals
							.getEndDate(measurement.getDate()), rs_fec_ini,
							rs_fec_fin)) {
						// Accumulates rather than overwrites, so overlapping records add up in a
						// shared slot.
						totalValue = measurement.getValue() + value;
						measurement.setValue(new Double(totalValue));
					}
				}
			}
		}
		// Consecutive repeated values are skipped; the last interval is always kept
		for (Iterator it = intervals.getMeasures().iterator(); it.hasNext();) {
			measurement = (CenOpeMeasurement) it.next();
			currentValue = measurement.getValue();
			// Uses exact double equality. A run of equal values emits only its first slot, but the
			// final slot is emitted even when it repeats, so the series always shows where the
			// range ends.
			if (lastValue != null && currentValue == lastValue.doubleValue()
					&& it.hasNext())
				continue;
			margin = new ICenOpeDegeIndispAnalisisResult.MarginList.Margin();
			margin.setDate(measurement.getDate());
			margin.setValue(new Double(currentValue));
			retval.addMargin(margin);
			lastValue = new Double(currentValue);
		}

		return retval;
	}

	/**
	 * Overlap test for half-open periods [ini, fin). The four checks cover either period's start
	 * or end falling inside the other. Adjacent periods do not overlap: a=[10:00,11:00) and
	 * b=[11:00,12:00) fail all four checks, because each comparison at 11:00 is strict on one
	 * side.
	 */
	private static boolean solapatedPeriod(Date a_ini, Date a_fin, Date b_ini,
			Date b_fin) {
		boolean retval = false;

		if (a_ini.compareTo(b_ini) >= 0 && a_ini.compareTo(b_fin) < 0)
			retval = true;
		if (a_fin.compareTo(b_ini) > 0 && a_fin.compareTo(b_fin) <= 0)
			retval = true;
		if (b_ini.compareTo(a_ini) >= 0 && b_ini.compareTo(a_fin) < 0)
			retval = true;
		if (b_fin.compareTo(a_ini) > 0 && b_fin.compareTo(a_fin) <= 0)
			retval = true;
		return retval;
	}

	/**
	 * Fetches readings for one measure code over the whole range and copies each into the slots it
	 * overlaps. A slot with no overlapping reading keeps 0.
	 */
	private static ICenOpeDegeIndispAnalisisResult.MeasureList getMeasuresByCodMedida(
			ExecuteObject object, Long codMedida, Intervals intervals)
			throws BusinessRuleException, InvalidRequest, InvalidResult {
		List aLMeasure = null;
		List aLMeasurement = null;
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
		CenBdiMeasureReadingsValuesData measure_rs = null;
		Date f_ini = null;
		Date f_fin = null;
		Date med_f_ini = null;
		Date med_f_fin = null;
		CenOpeMeasurement measurement = null;
		ICenOpeDegeIndispAnalisisResult.MeasureList retval = null;

		retval = new ICenOpeDegeIndispAnalisisResult.MeasureList();
		aLMeasure = new ArrayList(1);
		bdiHeader.setConn(object.getConnection());
		bdiHeader.setUser(object.getRequest().getUser());
		bdiHeader.setLanguage(object.getRequest()
				.getLanguage());
		bdiHeader.setProfile(object.getRequest().getProfile());
		bdiHeader
				.setCountry(object.getRequest().getCountry());
		// The query runs from the first slot start to f_fin. The last slot can start exactly at
		// f_fin and run one step past it.
		measureData.initAll();
		measureData.setMeasureCode(codMedida);
        measureData.setIniDate(new Timestamp(intervals.getInitial().getTime()));
        measureData.setEndDate(new Timestamp(intervals.getEnd().getTime()));
		aLMeasure.add(measureData);
		Log.getInstance().trace(
				"CenOpeDegeIndispAnalisis - " + bdiHeader.getUser());
		// The cast holds because aLMeasure was created as an ArrayList.
		aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(
				bdiHeader, (ArrayList) aLMeasure);
		{
			// Each reading is treated as spanning one slot width from its measure date. With
			// hourly slots, a reading at 01:00 covers [01:00,02:00) and fills only slot 01. With
			// weekly slots, a reading not aligned to a slot start overlaps two slots. When several
			// readings overlap one slot, the last in list order wins.
			for (Iterator it_int = intervals.getMeasures().iterator(); it_int
					.hasNext();) {
				measurement = (CenOpeMeasurement) it_int
						.next();
				f_ini = measurement.getDate();
				f_fin = intervals.getEndDate(f_ini);
				for (Iterator it_mes = aLMeasurement.iterator(); it_mes
						.hasNext();) {
					measure_rs = (CenBdiMeasureReadingsValuesData) it_mes
							.next();
					med_f_ini = new Date(measure_rs.getMeasureDate().getTime());
					med_f_fin = intervals.getEndDate(med_f_ini);
					if (solapatedPeriod(f_ini, f_fin, med_f_ini, med_f_fin))
						measurement
								.setValue(new Double(measure_rs.getValue()));
				}
			}
			retval = setIntervalValues(intervals);
		}
		return retval;
	}

	/**
	 * Turns the slot values into Measure entries, dropping repeats. Example: values 0,0,5,5,5,0
	 * emit slots 1 (0), 3 (5) and 6 (0). Values 7,7 emit both slots, because the second is the
	 * last.
	 */
	private static ICenOpeDegeIndispAnalisisResult.MeasureList setIntervalValues(Intervals intervals)
			throws InvalidResult {
		CenOpeMeasurement measurement = null;
		double currentValue = 0;
		Double lastValue = null;
		ICenOpeDegeIndispAnalisisResult.MeasureList.Measure measure = null;
		ICenOpeDegeIndispAnalisisResult.MeasureList retval = null;

		retval = new ICenOpeDegeIndispAnalisisResult.MeasureList();
		for (Iterator it = intervals.getMeasures().iterator(); it.hasNext();) {
			measurement = (CenOpeMeasurement) it.next();
			currentValue = measurement.getValue();
			if (lastValue != null && lastValue.doubleValue() == currentValue
					&& it.hasNext())
				continue;
			measure = new ICenOpeDegeIndispAnalisisResult.MeasureList.Measure();
			measure.setDate(measurement.getDate());
			measure.setValue(new Double(currentValue));
			retval.addMeasure(measure);
			lastValue = new Double(currentValue);

		}
		return retval;
	}

	/**
	 * Initial capacity for the WHERE buffer and the slot lists. It is only a sizing hint.
	 */
	private static final int _MIN_VECTOR_SIZE = 10;

	/**
	 * Returns the measure code of a configuration row matching both keys, or null when none
	 * matches.
	 */
	private static Long getCodMedida(ExecuteObject object,
			String codZonaMercado, String codMargen)
			throws CenBusinessRuleException, SQLException {
		CenopeDegeConfigMargenes pCenopeDegeConfigMargenes = null;
		List vCenopeDegeConfigMargenes = null;
		StringBuffer where = null;

		Long retval = null;

		where = new StringBuffer(_MIN_VECTOR_SIZE);
		where.append("COD_ZONA_MERCADO = '");
		where.append(codZonaMercado == null ? null : codZonaMercado.replace("'", "''"));
		where.append("' AND COD_MARGEN = '");
		where.append(codMargen == null ? null : codMargen.replace("'", "''"));
		where.append("'");

		vCenopeDegeConfigMargenes = CenopeDegeConfigMargenes
				.search(object.getConnection(), where.toString(), null);
		if (vCenopeDegeConfigMargenes != null) {
			// With several matching rows, the last row's code is the one returned.
			for (Iterator it = vCenopeDegeConfigMargenes.iterator(); it
					.hasNext(); ) {
				pCenopeDegeConfigMargenes = (CenopeDegeConfigMargenes) it
						.next();
				retval = new Long(pCenopeDegeConfigMargenes.getCodMedida());
			}
		}
		return retval;
	}

	/**
	 * Returns what executeBusiness stored, or null if it never reached setBusinessObject.
	 */
	protected Result getResult(ExecuteObject executeObject) {
		Result retval = null;
		retval = (Result) executeObject.getBusinessObject();
		return retval;
	}

	private static final String _NO_DATA_FOUND = "NoDataFound";

	/**
	 * Sole argument passed when formatting the InvalidXMLFormat message.
	 */
	private static final int _INPUT = 0;

	/**
	 * Weekly slots: each slot starts 7 days after the previous one and lasts 7 days.
	 */
	private class IntervalGRTN
		implements Intervals
	{
		Date f_ini = null;
		Date f_fin = null;
		List measures = null;
		private static final int _DAYS_IN_A_WEEK = 7;

		/**
		 * Creates slots from f_ini while the slot start is no later than f_fin. From a Monday to
		 * the Monday two weeks later, this gives 3 slots. If f_fin is before f_ini, the list is
		 * empty.
		 */
		IntervalGRTN(Date f_ini, Date f_fin)
		{
			Calendar cal = Calendar.getInstance();
			CenOpeMeasurement measure = null;

			measures = new ArrayList(_MIN_VECTOR_SIZE );
			// Stores copies so later changes to the caller's dates do not move the range.
			this.f_ini = new Date(f_ini.getTime());
			this.f_fin = new Date(f_fin.getTime());
			cal.setTime(f_ini);
			while(cal.getTime().compareTo(f_fin) <= 0)
			{
				measure = new CenOpeMeasurement();
				measure.setDate(cal.getTime());
				measure.setValue(new Double(0));
				measures.add(measure);
				cal.add(Calendar.DATE,_DAYS_IN_A_WEEK);
			}
		}
		/**
		 * Slot end is the start plus 7 days in the default calendar's time zone.
		 */
		public Date getEndDate(Date initial)
		{
			Calendar cal = Calendar.getInstance();

			cal.setTime(initial);
			cal.add(Calendar.DATE,_DAYS_IN_A_WEEK);
			return cal.getTime();
		}
		public List getMeasures()
		{
			return this.measures;
		}
		public Date getInitial()
		{
			return this.f_ini;
		}
		public Date getEnd()
		{
			return this.f_fin;
		}
		/**
		 * Sets every slot to the same zero Double, which is harmless because Double is immutable.
		 */
		public void reset()
		{
			CenOpeMeasurement mes = null;
			Double value = new Double(0);

			for (Iterator it = this.measures.iterator(); it.hasNext();)
			{
				mes = (CenOpeMeasurement) it.next();
				mes.setValue(value);
			}
		}
	}

	/**
	 * Hourly slots: each slot starts one hour after the previous one and lasts one hour.
	 */
	private class IntervalOPR
		implements Intervals
	{
		Date f_ini = null;
		Date f_fin = null;
		List measures = null;

		/**
		 * From 00:00 to 03:00, this creates slots 00, 01, 02 and 03, because a slot starting
		 * exactly at f_fin is included.
		 */
		IntervalOPR(Date f_ini, Date f_fin)
		{
			Calendar cal = Calendar.getInstance();
			CenOpeMeasurement measure = null;

			measures = new ArrayList(_MIN_VECTOR_SIZE );
			this.f_ini = new Date(f_ini.getTime());
			this.f_fin = new Date(f_fin.getTime());
			cal.setTime(f_ini);
			while(cal.getTime().compareTo(f_fin) <= 0)
			{
				measure = new CenOpeMeasurement();
				measure.setDate(cal.getTime());
				measure.setValue(new Double(0));
				measures.add(measure);
				cal.add(Calendar.HOUR,1);
			}
		}
		public Date getEndDate(Date initial)
		{
			Calendar cal = Calendar.getInstance();

			cal.setTime(initial);
			cal.add(Calendar.HOUR,1);
			return cal.getTime();
		}
		public List getMeasures()
		{
			return this.measures;
		}
		public Date getInitial()
		{
			return this.f_ini;
		}
		public Date getEnd()
		{
			return this.f_fin;
		}
		public void reset()
		{
			CenOpeMeasurement mes = null;
			Double value = new Double(0);

			for (Iterator it = this.measures.iterator(); it.hasNext();)
			{
				mes = (CenOpeMeasurement) it.next();
				mes.setValue(value);
			}
		}
	}
	/**
	 * Slot model shared by both analysis passes. getMeasures returns the live, mutable slot list,
	 * getEndDate gives a slot's exclusive end from its start, and reset zeros every slot value.
	 */
	public static interface Intervals
	{
		Date getEndDate(Date initial);
		List getMeasures();
		Date getInitial();
		Date getEnd();
		void reset();
	}
}
