package com.cydenex.ocen.sap.helper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import org.jfree.data.time.Day;
import org.jfree.data.time.Minute;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Class with 
 * library functions that allow us to print the reports 
 * requested by the web. 
 */
public class CenSapReportHelper {
	/**
	 * Error that occurs when we can't operate with the database.
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * Error that occurs when we can't create the PDF.
	 */
	private static final String CEN_ERR_IMG_PDF_MULTIPAGE = "BollErrorImgPDFMultiPage";
	/**
	 * Milliseconds max of 1 day.
	 */
	private static final long _MILISECONDS_DAY = 86400000;
	/**
	 * Minimum numbers of measurements.
	 */
	private static final long _MINIMUM_MEASURES = 3;
	/**
	 * Initial name of fonts.
	 */
	private static final String _ARIAL_FONT = "Arial";
	/**
	 * Format of year.
	 */
	private static final String _FORMAT_YEAR = "yyyy";
	/**
	 * Initial name of all error messages.
	 */
	private static final String _LITERAL_ERROR = "]: Error [";
	/**
	 * Literal Null.
	 */
	private static final String _NULL_STRING = "null";
	/**
	 * Pdf file.
	 */
	private static final String _LITERAL_PDF = ".pdf";
	
	/**
	 * Function that calculates decimals from a double.
	 * @param douValue this is the value of a measurement.
	 * @return number of significant decimal digits.
	 */
	private static int calculaCifrasDecimales(double douValue) {
		// String.valueOf keeps trailing zeros only as a single ".0". So 3.250 gives "3.25" and a
		// precision of 2, while 7.0 gives "7.0", stripped to "" and a precision of 0.
		String sAuxPrecision = String.valueOf(douValue);
		int iComaDecimal = sAuxPrecision.indexOf('.');
		int iPrecision = 0;
		
		if (iComaDecimal == -1) {
			sAuxPrecision = "";
		} else {
			sAuxPrecision = sAuxPrecision.substring(iComaDecimal + 1);
		}
		
		while (!sAuxPrecision.equals("") && sAuxPrecision.charAt(sAuxPrecision.length() - 1) == '0'){
			sAuxPrecision = sAuxPrecision.substring(0, sAuxPrecision.length() - 1);
		}
		
		iPrecision = sAuxPrecision.length();
		return iPrecision;
	}
	/**
	 * Function that rounds a value down at the given decimal precision.
	 * @param dMinimumValue value of the measurement.
	 * @param iPrecision precision.
	 * @return value of the measurement.
	 */
	private static double ajustaValor(double dMinimumValue, int iPrecision) {
		double dMinimum = dMinimumValue;
		
		if (iPrecision > 0) {
			// This rounds down at iPrecision decimals. For example, 12.37 at precision 1 scales to
			// 123.7, floors to 123 and returns 12.3.
			dMinimum *= Math.pow(10.0, iPrecision);
		}
		
		// A scaled value between -1 and 0 becomes -1, so -0.05 at precision 1 returns -0.1.
		if (dMinimum < 0 && dMinimum > -1) {
			dMinimum = -1;
		} else {
			dMinimum = Math.floor(dMinimum);
		}
		
		if (iPrecision > 0) {
			dMinimum /= Math.pow(10.0, iPrecision);
		}
		
		return dMinimum;
	}
	/**
	 * Function that creates the series.
	 * @param lDate date of the measurement.
	 * @param lValue value of the measurement.
	 * @param strMeasureName Name of the measure.
	 * @param douMinimo minimum value.
	 * @param tsc time series collection.
	 * @return maximum value.
	 */
	private static double crearSerie(List lDate, List lValue, String strMeasureName, double[] douMinimo, TimeSeriesCollection tsc)
		{
		
		// These are sentinels. With empty or mismatched lists, or only null values, the method
		// returns -9999999 and leaves 9999999 in douMinimo[0].
		double dblMaximo = -9999999D; 
		douMinimo[0] = 9999999D;
		
		long lDia = 999;
		long lDif = 0;
		
		TimeSeries timeseries = new TimeSeries(strMeasureName, org.jfree.data.time.Second.class);
		
		if ((!lDate.isEmpty()) && (!lValue.isEmpty()) && (lDate.size() == lValue.size()))
		{
			for (int i = 0; i < lDate.size(); i++)
			{
				if (i > 0)
					lDif = ((Date)lDate.get(i)).getTime() - ((Date)lDate.get(i-1)).getTime();
				// A sample less than 999 ms after the previous input sample is left out of the
				// series but still counts toward the maximum and minimum. The gap is measured from
				// the previous input, not from the previous added point.
				if (i == 0 || lDif >= lDia)
					timeseries.add(new org.jfree.data.time.Second((Date)lDate.get(i)), (Double)lValue.get(i));

				if (lValue.get(i) != null && (((Double)lValue.get(i)).doubleValue() > dblMaximo))
					dblMaximo = ((Double)lValue.get(i)).doubleValue();
				
				if (lValue.get(i) != null && (((Double)lValue.get(i)).doubleValue() < douMinimo[0]))
					douMinimo[0] = ((Double)lValue.get(i)).doubleValue();
			}
		}
		
		// The series is added to tsc even when it is empty.
		tsc.addSeries(timeseries);
		
		return dblMaximo;
	}
	/**
	 * Function that creates the series.
	 * @param lDate date of the measurement.
	 * @param lValue value of the measurement.
	 * @param strMeasureName Name of the measure.
	 * @param douMinimo minimum value.
	 * @param tsc time series collection.
	 * @return maximum value.
	 */
	private static double crearSerieMinute(List lDate, List lValue, String strMeasureName, double[] douMinimo, TimeSeriesCollection tsc){
		
		double dblMaximo = -9999999D; 
		douMinimo[0] = 9999999D;
		
		long lTramo = 60000L;
		long lDif = 0;
		
		TimeSeries timeseries = null;
		
		timeseries = new TimeSeries(strMeasureName, org.jfree.data.time.Minute.class);
		
		if ((!lDate.isEmpty()) && (!lValue.isEmpty()) && (lDate.size() == lValue.size())) {
			for (int i = 0; i < lDate.size(); i++) {
				if (i > 0) {
					lDif = ((Date)lDate.get(i)).getTime() - ((Date)lDate.get(i-1)).getTime();
				}
				
				// This uses the same rule as crearSerie, with a step of one minute (60000 ms).
				if (i == 0 || lDif >= lTramo) {
					timeseries.add(new org.jfree.data.time.Minute((Date)lDate.get(i)), (Double)lValue.get(i));
				}

				if (lValue.get(i) != null && (((Double)lValue.get(i)).doubleValue() > dblMaximo)) {
					dblMaximo = ((Double)lValue.get(i)).doubleValue();
				}
				
				if (lValue.get(i) != null && (((Double)lValue.get(i)).doubleValue() < douMinimo[0])) {
					douMinimo[0] = ((Double)lValue.get(i)).doubleValue();
				}
			}
		}
		
		tsc.addSeries(timeseries);
		
		return dblMaximo;
	}
	/**
	 * Function that creates the series.
	 * @param lDate date of the measurement.
	 * @param lValue value of the measurement.
	 * @param strMeasureName Name of the measure.
	 * @param douMinimo minimum value.
	 * @param tsc time series collection.
	 * @return maximum value.
	 */
	private static double crearSerieDiaria(List lDate, List lValue, String strMeasureName, double[] douMinimo, TimeSeriesCollection tsc){
		double dblMaximo = -9999999D; 
		douMinimo[0] = 9999999D;
		
		Date dtDateAct = null; 
		Double doValueAct = null;
		Number doValuePrev = null;
		
		TimeSeries timeseries = new TimeSeries(strMeasureName, org.jfree.data.time.Day.class);
		
		if ((!lDate.isEmpty()) && (!lValue.isEmpty()) && (lDate.size() == lValue.size())) {
			for (int i = 0; i < lDate.size(); i++) {
				dtDateAct = CenBdiDateFunctionsHelper.truncDate((Date)lDate.get(i), Calendar.DAY_OF_MONTH);
				doValueAct = (Double)lValue.get(i);
				// getValue returns null both for a day not yet in the series and for a day stored
				// with a null value.
				doValuePrev = timeseries.getValue(new org.jfree.data.time.Day(dtDateAct));
				
				//Comprobamos si el anterior es nulo 
				//si lo es y el actual no, lo cambiamos
				if (doValuePrev == null || 
						doValuePrev != null && doValueAct != null && doValueAct > doValuePrev.doubleValue()) {
					// This keeps the largest value per day. A day with no entry, or with a null
					// entry, takes the current value, even a null one. A stored non-null value is
					// replaced only by a larger one.
					timeseries.addOrUpdate(new org.jfree.data.time.Day(dtDateAct), doValueAct);
				}
				
				if ((doValueAct != null) && (doValueAct > dblMaximo)) {
					dblMaximo = doValueAct.doubleValue();
				}
				
				if ((doValueAct != null) && (doValueAct < douMinimo[0])) {
					douMinimo[0] = doValueAct.doubleValue();
				}
			}
		}
		
		tsc.addSeries(timeseries);
		
		return dblMaximo;
	}
	/**
	 * Function that creates the series.
	 * @param lDate date of the measurement.
	 * @param lValue value of the measurement.
	 * @param strMeasureName Name of the measure.
	 * @param douMinimo minimum value.
	 * @param tsc time series collection.
	 * @return maximum value.
	 */
	private static double crearSerieDecadale(List lDate, List lValue, String strMeasureName, double[] douMinimo, TimeSeriesCollection tsc)
		{
		
		double dblMaximo = -9999999D; 
		douMinimo[0] = 9999999D;
		
		long lDia = 999;
		long lDif = 0;
		
		TimeSeries timeseries = new TimeSeries(strMeasureName, org.jfree.data.time.Second.class);
		
		if ((!lDate.isEmpty()) && (!lValue.isEmpty()) && (lDate.size() == lValue.size()))
		{
			for (int i = 0; i < lDate.size(); i++)
			{
				if (i > 0)
					lDif = ((Date)lDate.get(i)).getTime() - ((Date)lDate.get(i-1)).getTime();
				
				// This uses the same rule as crearSerie: samples less than 999 ms after the
				// previous input are not plotted.
				if (i == 0 || lDif >= lDia)
					timeseries.add(new org.jfree.data.time.Second((Date)lDate.get(i)), (Double)lValue.get(i));

				if (lValue.get(i) != null && (((Double)lValue.get(i)).doubleValue() > dblMaximo))
					dblMaximo = ((Double)lValue.get(i)).doubleValue();
				
				if (lValue.get(i) != null && (((Double)lValue.get(i)).doubleValue() < douMinimo[0]))
					douMinimo[0] = ((Double)lValue.get(i)).doubleValue();
			}
		}
		
		tsc.addSeries(timeseries);
		
		return dblMaximo;
	}
	/**
	 * Function that calculates the ten-day intervals between 2 dates.
	 * @param dfIni variable of the initial part.
	 * @param dfFin variable of  the final part.
	 * @param vIniIntervals variable of initial intervals.
	 * @param vFinIntervals variable of  final intervals.
	 */
	private static void calculateIntervalsDecadale(Date dfIni, Date dfFin, Vector vIniIntervals, Vector vFinIntervals){
		 
		// If dfIni is not before dfFin, no interval is produced.
		Calendar cal = Calendar.getInstance();
		
		Date dfAux = null;
		
		//Calculamos Intervalos
		for (dfAux = dfIni; dfAux.before(dfFin);) {
			// Each pass adds three starts and three ends, so both vectors always have the same
			// size. The first start is dfIni itself; later starts are what truncDate gives, one
			// month on.
			cal.setTime(dfAux);
			vIniIntervals.add(new Date(dfAux.getTime()));
			
			//Inicio al 11
			cal.set(Calendar.DATE, 11);

			// The 11th keeps dfAux's time of day. Each end is 1000 ms before the next start, so
			// intervals do not overlap.
			vIniIntervals.add(new Date(cal.getTime().getTime()));
			vFinIntervals.add(new Date(cal.getTime().getTime() - 1000));

			//Inicio al 21
			cal.set(Calendar.DATE, 21);
			
			vIniIntervals.add(new Date(cal.getTime().getTime()));
			vFinIntervals.add(new Date(cal.getTime().getTime() - 1000));

			//Inicio al último dia del mes
			cal = CenBdiDateFunctionsHelper.truncDate(cal, Calendar.MONTH);
			cal.add(Calendar.MONTH, 1);
			vFinIntervals.add(new Date(cal.getTime().getTime() - 1000));
			
			dfAux = cal.getTime();
		}
		
	}
	/**
	 * Function that calculates the average from values.
	 * An interval with fewer than 3 measurements gets no average.
	 * @param lDate list of the dates.
	 * @param lValue list of the final values.
	 * @param vIniIntervals vector of initial intervals.
	 * @param vFinIntervals vector of final intervals.
	 * @param vMedias vector where the averages are stored.
	 */
	private static void calculateAverage(List lDate, List lValue, Vector vIniIntervals, Vector vFinIntervals, Vector vMedias)
	{
		int i,j;
		Date dfIni = null;
		Date dfFin = null;
		Date ldMeasurement = null;
		int iCont = 0;
		double dAverage = 0;
		Double dData = null;
		boolean bContinue = true;
		
		//Calculamos Medias
		//Recorremos vector de valores
		j = 0;
		
		for (i = 0; i < vIniIntervals.size(); i++) {
			dfIni = (Date)vIniIntervals.get(i);
			dfFin = (Date)vFinIntervals.get(i);
			
			// No measurements left for this interval
			if (j >= lDate.size()) {
				vMedias.add(null);
				continue;
			}
			ldMeasurement = (Date)lDate.get(j);
			
			iCont = 0;
			dAverage = 0; 
			bContinue = true;
			
			// One index j walks the measurements across all intervals, so lDate must be ascending.
			// A measurement earlier than the current interval start ends this loop without being
			// consumed.
			while (bContinue && ldMeasurement.getTime() >= dfIni.getTime() && ldMeasurement.getTime() <= dfFin.getTime()) {
				dData = (Double)lValue.get(j);
				
				if (dData != null) {
					iCont++;
					dAverage += dData.doubleValue();
				}
				
				j++;
				if (j < lDate.size()) {
					ldMeasurement = (Date)lDate.get(j);
				}else {
					bContinue = false;
				}
			}
			
			// Nulls are not counted. For example, 2.0, 4.0, null, 6.0 gives three values and an
			// average of 4.0. With only two non-null values the interval stays null.
			if (iCont >= 3L) {
				vMedias.add(new Double(dAverage / iCont));
			}else {
				vMedias.add(null);
			}
		}
	}
	/**
	 * Function that calculates the decadal values to show in the graphical presentation.
	 * @param lDate vector of values of date to show.
	 * @param lValue vector of values to show.
	 * @param lDap maximum gap in days that is filled with the previous average.
	 */
	private static void calculateDecadale(List lDate, List lValue, long lDap){
		Vector vIniIntervals = new Vector();
		Vector vFinIntervals = new Vector();
		Vector vMedias = new Vector();
		
		Date dfIni = null;
		Date dfFin = null;
		
		int i,j;
		
		// lDate must be non-empty. Its first and last dates set the range the intervals cover.
		dfIni = (Date) lDate.get(0);
		dfFin = (Date) lDate.get(lDate.size() - 1);
		
		//Calculamos Intervalos
		calculateIntervalsDecadale(dfIni, dfFin, vIniIntervals, vFinIntervals);
		
		//Calculamos Medias
		calculateAverage(lDate, lValue, vIniIntervals, vFinIntervals, vMedias);
		
		//Recorremos vector de componentes
		j = -1;
		for (i = 0; i < vMedias.size(); i++) {
			if (vMedias.get(i) != null) {
				if (j != -1) {
					// j is the last interval with an average. If fewer than lDap days lie between
					// its end and the start of interval i, the intervals between them copy that
					// average.
					dfIni = (Date)vFinIntervals.get(j);
					dfFin = (Date)vIniIntervals.get(i);
					
					if (CenBdiDateFunctionsHelper.getDifDays(dfIni, dfFin) < lDap)
					{
						for (int k = j + 1; k < i; k++)
							vMedias.set(k, vMedias.get(j));
					}
				}
				j = i;
			}
		}
		
		//Deshecho las dos listas para añadir los dos intervalos
		lDate.clear();
		// The caller's lists are replaced in place. Each interval becomes a start point and an end
		// point with the same value, drawn as a flat step. Intervals without an average give two
		// null points.
		lValue.clear();
		
		for (i = 0; i < vMedias.size(); i++)
		{
			lDate.add(vIniIntervals.get(i));
			lValue.add(vMedias.get(i));
			lDate.add(vFinIntervals.get(i));
			lValue.add(vMedias.get(i));
		}
	}
	/**
	 * Function that allows us to recalculate the decadal values for the primary and the reserve series.
	 * @param lDate list of month to show.
	 * @param lValue list of values to show.
	 * @param lDateRes list of month to show for the reserve.
	 * @param lValueRes list of values to show for the reserve.
	 * @param lDap maximum gap in days that is filled with the previous average.
	 */
	private static void calculateDecadaleReserv(List lDate, List lValue, List lDateRes, List lValueRes, long lDap){
		Vector vIniIntervals = new Vector();
		Vector vFinIntervals = new Vector();
		Vector vMedias = new Vector();
		Vector vMediasRes = new Vector();
		
		Vector vSelected = new Vector();
		
		Date dfIni = null;
		Date dfFin = null;
		boolean bEnc = false;
		
		int i,j;
		int iFirstValue = -1;
		
		dfIni = (Date) lDate.get(0);
		dfFin = (Date) lDate.get(lDate.size() - 1);
		
		//Calculamos Intervalos
		calculateIntervalsDecadale(dfIni, dfFin, vIniIntervals, vFinIntervals);
		
		//Calculamos Medias
		calculateAverage(lDate, lValue, vIniIntervals, vFinIntervals, vMedias);
		
		//Calculamos Medias de la reserva
		calculateAverage(lDateRes, lValueRes, vIniIntervals, vFinIntervals, vMediasRes);
		
		// Inicializamos el vector de seleccion a Primario
		for (i = 0; i < vMedias.size(); i++) {
			vSelected.add("P");
		}
		
		//Recorremos vector de componentes
		j = -1;
		
		for (i = 0; i < vMedias.size(); i++	){
			if (vMedias.get(i) != null) {
				if (!bEnc) {
					bEnc = true;
					iFirstValue = i;
				}
				
				if (j != -1) {
					// Gaps shorter than lDap days copy the last primary average forward. Longer
					// gaps are marked for the reserve wherever the reserve has an average.
					dfIni = (Date)vFinIntervals.get(j);
					dfFin = (Date)vIniIntervals.get(i);
					
					//Miramos el tipo de relleno
					if (CenBdiDateFunctionsHelper.getDifDays(dfIni, dfFin) < lDap) {
						for (int k = j + 1; k < i; k++) {
							vMedias.set(k, vMedias.get(j));
						}
					} else {
						//Si hay reserva rellenamos
						for (int k = j + 1; k < i; k++) {
							if (vMediasRes.get(k) != null) {
								vSelected.set(k, "R");
							}
						}
					}
				}
				j = i;
			}
		}

		//Comprobamos el primer valor
		if (iFirstValue != -1) {
			dfIni = (Date) lDate.get(0);
			dfFin = (Date) vIniIntervals.get(iFirstValue);
			
			// The leading gap runs from the first measured date to the first primary average, and
			// it goes to the reserve under the same lDap rule.
			if (CenBdiDateFunctionsHelper.getDifDays(dfIni, dfFin) >= lDap) {
				for (int k = 0; k < iFirstValue; k++) {
					if (vMediasRes.get(k) != null) {
						vSelected.set(k, "R");
					}
				}
			}
		}

		//Comprobamos el ultimo valor
		//Comprobamos la medias
		if (j != -1) {
			// The trailing gap runs from the last primary average to the last measured date, and
			// it follows the same lDap rule.
			dfIni = (Date) vFinIntervals.get(j);
			dfFin = (Date) lDate.get(lDate.size() - 1);
			
			if (CenBdiDateFunctionsHelper.getDifDays(dfIni, dfFin) >= lDap) {
				for (int k = j + 1; k < vSelected.size(); k++) {
					//Si hay reserva rellenamos
					if (vMediasRes.get(k) != null) {
						vSelected.set(k, "R");
					}
				}
			}
		}
		
		// With no primary average anywhere, every interval uses the reserve.
		if (!bEnc){
			for (i = 0; i < vSelected.size(); i++) {
				vSelected.set(i, "R");
			}
		}

		//Recorremos vector de componentes
		for (i = 0; i < vMedias.size(); i++) {
			// j keeps the last primary index from the pass above, so until i passes j the fill
			// range is empty. After that, short gaps are filled from whichever series held the
			// earlier interval.
			if (vMedias.get(i) != null || (vMediasRes.get(i) != null && vSelected.get(i).equals("R"))) { 	
	 			if (j != -1) {
	 				dfIni = (Date)vFinIntervals.get(j);
	 				dfFin = (Date)vIniIntervals.get(i);
	 				
	 				//Miramos el tipo de relleno
					if (CenBdiDateFunctionsHelper.getDifDays(dfIni, dfFin) < lDap) {
						for (int k = j + 1; k < i; k++)	{
							if (vMedias.get(j) != null) {
								vMedias.set(k, vMedias.get(j));
								vSelected.set(k, "P");
							} else if (vMediasRes.get(j) != null) {
								vMediasRes.set(k, vMediasRes.get(j));
								vSelected.set(k, "R");
							}
						}
					}
				}
				j = i;
			}
		}
		
		//Deshecho las dos listas para añadir los dos intervalos
		lDate.clear();
		lValue.clear();
		lDateRes.clear();
		lValueRes.clear();
		
		//Generamos los intervalos para reserva
		for (i = 0; i < vMedias.size(); i++) {
			//Añadimos al primario
			lDate.add(vIniIntervals.get(i));
			lDateRes.add(vIniIntervals.get(i));
			lDate.add(vFinIntervals.get(i));
			lDateRes.add(vFinIntervals.get(i));
			
			// Each interval gives two points. Only the selected series carries the value and the
			// other gets null, so each line breaks where the other takes over.
			if (((String) vSelected.get(i)).equals("P")) {
				lValue.add(vMedias.get(i));
				lValue.add(vMedias.get(i));
				
				lValueRes.add(null);
				lValueRes.add(null);
			} else {
				lValueRes.add(vMediasRes.get(i));
				lValueRes.add(vMediasRes.get(i));
				
				lValue.add(null);
				lValue.add(null);
			}
		}
		
		//Generamos puntos union
		for (i = 0; i < vSelected.size(); i++) {
			if (i < vSelected.size() - 1) {
				if (((String) vSelected.get(i)).equals("P")	&& ((String) vSelected.get(i + 1)).equals("R")) {
					// At a switch from primary to reserve, the reserve's end point of interval i
					// (index 2i+1) takes the primary value so the two lines meet. For i = 0 this
					// sets lValueRes[1] to lValue[1].
					lValueRes.set((i + 1) * 2 - 1, lValue.get((i + 1) * 2 - 1));
				}else if (((String) vSelected.get(i)).equals("R") && ((String) vSelected.get(i + 1)).equals("P")) {
					// At a switch from reserve to primary, the reserve's start point of interval
					// i+1 (index 2i+2) takes the primary value so the reserve line reaches the
					// primary one.
					lValueRes.set((i + 1) * 2, lValue.get((i + 1) * 2));
				}
			}
		}
	}

	/**
	 * Method that sorts the list of dates by an exchange sort
	 * and moves the corresponding values along.
	 * @param vDate The vector of values of the dates.
	 * @param vValue The vector of values.
	 */
	public static void sort(List vDate, List vValue)
	{
		Date datTmp = null;
		Double dblTmp = null;
		
		for (int i = 0; i < vDate.size() - 1; i++)
		{
			for (int j = i + 1; j < vDate.size(); j++)
			{
				// This is an exchange sort, O(n²). Each swap also moves the value at the same
				// indices, so vValue must be at least as long as vDate for the pairs to stay
				// aligned.
				if (((Date) vDate.get(i)).getTime() > ((Date) vDate.get(j)).getTime())
				{
					datTmp = (Date) vDate.get(i);
					vDate.set(i, (Date) vDate.get(j));
					vDate.set(j, datTmp);
		
					dblTmp = (Double) vValue.get(i);
					vValue.set(i, (Double) vValue.get(j));
					vValue.set(j, dblTmp);
				}
			}
		}
	}
	
}
