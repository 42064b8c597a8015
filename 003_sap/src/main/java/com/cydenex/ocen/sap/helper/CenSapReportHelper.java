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
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.sap.persistence.CensapTemplateTecChars;
import com.cydenex.ocen.util.graphics.ChartFactory;
import com.cydenex.ocen.util.graphics.NumberAxis;
import com.cydenex.ocen.util.graphics.PeriodAxis;
import isf.util.log.Log;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.PeriodAxisLabelInfo;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYBarPainter;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.Range;
import org.jfree.data.time.Hour;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;
import com.lowagie.text.pdf.FontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;
import isf.servlets.BusinessRuleException;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import org.jfree.chart.block.LengthConstraintType;
import org.jfree.chart.block.RectangleConstraint;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.Size2D;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import java.util.Iterator;
import com.lowagie.text.pdf.PdfReader;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.bdi.persistence.CenbdtSypConfig;
import com.cydenex.ocen.util.CampoBinarioOracle;
import java.text.MessageFormat;
import isf.util.PropertiesLoader;
import java.util.Locale;
import java.util.Properties;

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
			if (iCont >= _MINIMUM_MEASURES) {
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


	/*
	 * Static helpers that build report charts with JFreeChart and write them to iText PDF templates.
	 */

	/**
	 * Shared colour for the grid lines of both chart kinds.
	 */
	private static final Color defaultGridColor = Color.lightGray;
	
	/**
	 * Builds the chart of the item's measures and writes it to PDF templates.
	 * @return a vector with the template including the X axis labels and the template without them
	 * @throws Exception
	 */
	public static Vector getGraphic (Connection conn, String strGraphName, Vector vMeasuresSeries, 
			Vector vDates, Vector vValues, Vector vItemColumn,
			long lTam, CensapTemplateItem refItem, Vector vDatesRes, Vector vValuesRes, 
			Vector endLabel, long lType, double douAnchoLinea, Date dFIni,
			Date dFFin, PdfWriter pdfWriter, ResourceBundle bundle) 
					throws Exception{
		
	    TimeSeriesCollection timeseriescollection=new TimeSeriesCollection();
	    String lsVerso = "";
	    String strEndLabel = "";
	    String strMeasureName = "";
	    CensapTemplateItemColumn refItemColumn=null;
	    int lSizeFont=16;
	    // Stroke width for every series and line style.
	    float anchoLinea = (float) douAnchoLinea;
	    //En el eje X como poco deben 'caber' 3 dias, para que se vea correcto
	    double dscalaxDiagrama = 238;
	    double dscalaxBolletino = 185.0d;
	    double dZoomscax=0;
	    long lNumDias=0;
	    double lNumIntervals=0;
	    double lCountInterval = 3.0;
	    double lMaximo=0, lMaximoReserv=0, lMaximoAux=0, lMaxResAux=0;
	    // Holder filled by getMeasuresOutOfRange.
	    double[] dMaxMinValues = new double[3];
	    double douMinimo=-1, douMinimoReserv=-1, douMinimoAux=-1, douMinResAux=-1;
	    double dMinimumValue=0D;
	    double[] douMinValue = new double[1];
	    boolean bReserv = false;
		boolean bNoMin = false;
	    int iTipoGrafico=0;
	    // Both constants must hold integers, or parseInt throws NumberFormatException before
	    // anything is drawn.
	    int iDiagrama=Integer.parseInt(readGlobalCte(conn,"SAP_report_type_diagramma"));
	    int iDiagramaEvent=Integer.parseInt(readGlobalCte(conn,"SAP_report_type_diagramma_evento"));
	    int iMaxIntervals=0;
	    String strMeasureNameReserv = "";
		List lDate=null;
		List lValue=null;
		Vector vDateRes=null;
		Vector vValueRes=null;
		//Vector of isolated points
		Vector vDatePoint=null;
		Vector vValuePoint=null;
		Vector vDatePointRes=null;
		Vector vValuePointRes=null;
		JFreeChart grafico=null;
		XYPlot xyplot = null;
		JFreeChart graficoaux=null;
		XYPlot xyplotaux = null;
		Polygon ploly;
		
		// Counts the days from dFIni to dFFin inclusive, using whole-millisecond division. Ten
		// calendar days at midnight give (9+1) = 10.
		lNumDias= (((dFFin.getTime()+86400000)-dFIni.getTime())/86400000);
		if (lType==iDiagrama||lType==iDiagramaEvent){
			dZoomscax=dscalaxDiagrama/lNumDias;
		}else{
			dZoomscax=dscalaxBolletino/lNumDias;
		}

		// Tipo max de intervalli
		if (lType==iDiagrama||lType==iDiagramaEvent){
			iMaxIntervals=16;
		}else{
			iMaxIntervals=15;
		}
		
		
	    
	    // All column vectors are read by the same index. vMeasuresSeries, vDates, vValues,
	    // vDatesRes and vValuesRes must be at least as long as vItemColumn.
	    for (int li=0;li<vItemColumn.size();li++){
	    	strMeasureNameReserv = "";
	    	refItemColumn=(CensapTemplateItemColumn)vItemColumn.get(li);
	    	strMeasureName = (String)vMeasuresSeries.get(li);
	    	vDateRes=(Vector)vDatesRes.get(li);
	    	vValueRes=(Vector)vValuesRes.get(li);
	    	lDate=(List)vDates.get(li);
	    	lValue=(List)vValues.get(li);
	    	iTipoGrafico=(int)refItemColumn.getGraphType();
	    	long lDap;
	    	// A column without a dap uses 60. The value only reaches the decadal calculations.
	    	if(refItemColumn.isNullDap()) { 
	    		lDap = 60L;
	    	}else {
	    		lDap = refItemColumn.getDap();
	    	}
	    	// Point vectors are recreated for each column, so isolated points never carry over
	    	// between columns.
	    	vValuePoint = new Vector();
	    	vDatePoint = new Vector();
	    	vValuePointRes = new Vector();
	    	vDatePointRes = new Vector();
	    	
	    	//Nos quedamos con los puntos aislados -
	    	//si los datos se mostraran con puntos y lineas,
	    	//los puntos aislados se verian mal
	    	if (iTipoGrafico==1){
		    	// Only type 1 (points and lines) splits off isolated points into the extra
		    	// vectors.
		    	getAislatedPoints(lDate, lValue, vDateRes, vValueRes, vDatePoint, vValuePoint, 
		    			vDatePointRes, vValuePointRes);
	    	}
	    	
	    	// A reserve measure counts only when it is neither empty nor "-2". It must be numeric
	    	// for new Long. The name is the description plus the unit abbreviation in brackets, or
	    	// "()" when there is no unit.
	    	if (!refItemColumn.isNullReservMeasure()&&(!refItemColumn.getReservMeasure().equals("")&&!refItemColumn.getReservMeasure().equals("-2"))){
	    		CenbdmMedidas refMedida= CenbdmMedidas.read(conn,new Long(refItemColumn.getReservMeasure()));
	    		CenbdtUnidad refUnidad = CenbdtUnidad.read (conn, refMedida.getCodUnidad());
	    		if (refUnidad==null){
	    			strMeasureNameReserv = refMedida.getDesMedida() + "()";
	    		}
	    		else{
	    			strMeasureNameReserv = refMedida.getDesMedida() + "(" + refUnidad.getArvUnidad() + ")";
	    		}
	    	}
	    	// A column with a measure code shows its own header instead of the series name.
	    	if ((refItemColumn.isNullMeasureCode()) || (refItemColumn.getMeasureCode().equals("")))
	    		strMeasureName = (String)vMeasuresSeries.get(li);
	    	else{
	    		strMeasureName = refItemColumn.getHeader();
	    	}
	    	// The value is kept for each column, so only the last column's interval reaches the
	    	// axis.
	    	if(refItemColumn.isNullNumIntervals()) { 
	    		lNumIntervals = -1;
	    	}else {
	    		lNumIntervals = new Double(refItemColumn.getNumIntervals()).doubleValue();
	    	}
	    	lsVerso = refItemColumn.getVerso();
	    	// A verso becomes the bracketed Y label; without one, the label is a line break.
	    	if (lsVerso!=null&&!lsVerso.equals(""))
	    		lsVerso="[" + lsVerso + "]";
	    	else
	    		lsVerso="\n";
	    	// Decadal preparation runs before the series are built, and it uses the reserve data
	    	// only when a reserve name exists.
	    	if (iTipoGrafico==2){
	    		if (vDateRes != null && !vDateRes.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals("")))
	    			calculateDecadaleReserv(lDate, lValue, vDateRes, vValueRes, lDap);
	    		else
	    			calculateDecadale(lDate, lValue, lDap);
	    	}
			// douMinValue is a one-element in/out holder. It is seeded with the running minimum
			// and read back after the series is built. The point series built after that read do
			// not feed douMinimoAux.
			douMinValue[0] = douMinimoAux;
			if (iTipoGrafico==2){
				// Type 2 builds decadal series. Type 3 builds daily bars, or minute series on an
				// event diagram. Every other type builds minute series on an event diagram and
				// plain series otherwise.
				lMaximoAux = crearSerieDecadale (lDate, lValue, strMeasureName, douMinValue, timeseriescollection);
			}
			else if (iTipoGrafico==3){
				if (lType==iDiagramaEvent)
					lMaximoAux = crearSerieMinute (lDate, lValue, strMeasureName, douMinValue, timeseriescollection);
				else
					lMaximoAux = crearSerieDiaria (lDate, lValue, strMeasureName, douMinValue, timeseriescollection);
			}
			else{
				
				if (lType==iDiagramaEvent){
					lMaximoAux = crearSerieMinute (lDate, lValue, strMeasureName, douMinValue, timeseriescollection);
				}
				else{
					lMaximoAux = crearSerie (lDate, lValue, strMeasureName, douMinValue, timeseriescollection);
				}
				
			}
			douMinimoAux = douMinValue[0];//This value is updated in crearSerie
			if (iTipoGrafico==1){
				//Puntos
				crearSerie (vDatePoint, vValuePoint, "", douMinValue, timeseriescollection);
			}
			// The reserve series only exists when reserve dates and a non-blank name are both
			// present. Its "[RIS]" label keeps it non-empty, so it stays in the legend. Once
			// bReserv is set, it stays true for the remaining columns.
			if (vDateRes != null && !vDateRes.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
				bReserv = true;
				douMinValue[0] = douMinResAux;
				if (iTipoGrafico==2){
					lMaxResAux = crearSerieDecadale (vDateRes, vValueRes, "[RIS]" + strMeasureNameReserv, douMinValue, timeseriescollection);
				}
				else if (iTipoGrafico==3){
					if (lType==iDiagramaEvent)
						lMaxResAux = crearSerieMinute (vDateRes, vValueRes, "[RIS]" + strMeasureNameReserv, douMinValue, timeseriescollection);
					else
						lMaxResAux = crearSerieDiaria (vDateRes, vValueRes, "[RIS]" + strMeasureNameReserv, douMinValue, timeseriescollection);
				}
				else{
					if (lType==iDiagramaEvent){
						lMaxResAux = crearSerieMinute (vDateRes, vValueRes, "[RIS]" + strMeasureNameReserv, douMinValue, timeseriescollection);
					}
					else{
						lMaxResAux = crearSerie(vDateRes, vValueRes, "[RIS]" + strMeasureNameReserv, douMinValue, timeseriescollection);
					}
				}
				douMinResAux = douMinValue[0];//updated in crearSerie
				if (iTipoGrafico==1){
					//Puntos
					crearSerie(vDatePointRes, vValuePointRes, "", douMinValue, timeseriescollection);
				}
			}
		
			// The first column seeds the overall extremes and later columns only widen them.
			if (li==0){
				//Se han creado las gráficas, guardamos el máximo y el mínimo y los actualizamos
				lMaximo = lMaximoAux;
				douMinimo = douMinimoAux;
				if (bReserv){
					lMaximoReserv = lMaxResAux;
					douMinimoReserv = douMinResAux;
				}
	    	}
			else{
				if (lMaximoAux>lMaximo)
					lMaximo = lMaximoAux;
				if (bReserv && lMaxResAux>lMaximoReserv)
					lMaximoReserv = lMaxResAux;
				if (douMinimoAux<douMinimo)
					douMinimo = douMinimoAux;
				if (bReserv && douMinResAux<douMinimoReserv)
					douMinimoReserv = douMinResAux;
			}
	    }
	  
		// Main and reserve series share one Y axis, so the reserve extremes are merged in.
		if (bReserv && lMaximoReserv>lMaximo)
			lMaximo = lMaximoReserv;
		if (bReserv && douMinimoReserv<douMinimo)
			douMinimo = douMinimoReserv;
		
	    XYItemRenderer xyitemrenderer = null;
	    // iTipoGrafico and refItemColumn now hold the last column's values, so the chart kind and
	    // all axis settings follow that column. Type 3 builds a bar chart; other values above 0
	    // build the line chart.
	    if (iTipoGrafico>0 && iTipoGrafico!=3){
		    grafico = ChartFactory.createTimeSeriesChart("", "Date", lsVerso, timeseriescollection, true, true, true);
		       
			Log.getInstance().trace("JFreeChart graphic created from class CenSapReportHelper.");	    
		    xyplot = (XYPlot)grafico.getPlot();
	        grafico.setBackgroundPaint(Color.white);
	        grafico.setAntiAlias(true);
		    xyplot = grafico.getXYPlot();
		    xyplot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));
			xyplot.setRangeGridlinePaint(defaultGridColor);
			xyplot.setDomainGridlinePaint(defaultGridColor);
			xyplot.setRangeGridlineStroke(new BasicStroke(1.0f));
			xyplot.setDomainGridlineStroke(new BasicStroke(1.0f));
	        xyplot.setBackgroundPaint(Color.white);
	        xyplot.setDomainGridlinesVisible(true);
	        xyplot.setRangeGridlinesVisible(true);
	        xyplot.setOutlinePaint(Color.black);
	        xyplot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		    xyitemrenderer = xyplot.getRenderer();
		    StandardXYToolTipGenerator standardxytooltipgenerator = new StandardXYToolTipGenerator("{1} = {2}", new SimpleDateFormat("yy"), new DecimalFormat("0"));
		    xyitemrenderer.setBaseToolTipGenerator(standardxytooltipgenerator);
		    xyitemrenderer.setBaseItemLabelFont(new Font("Arial",Font.PLAIN,lSizeFont));
		    //************************************************************************
		    //se configura el render que vamos a usar
		    //************************************************************************
		    XYLineAndShapeRenderer xylineandshaperenderer=(XYLineAndShapeRenderer)xyplot.getRenderer();
		    xylineandshaperenderer.setBaseShapesVisible(true);
		    xylineandshaperenderer.setUseFillPaint(true);
		    Shape shape = null;
		    int iContSeries=0;
		    // Renderer settings are positional. This pass must count series in the same order the
		    // first loop added them: main, main points, reserve, reserve points. Only the first
		    // three columns get explicit colours.
		    for (int li=0;li<vDates.size();li++){
		    	Vector vRes1=(Vector)vDatesRes.get(li);
		    	strMeasureNameReserv = "";
		    	refItemColumn=(CensapTemplateItemColumn)vItemColumn.get(li);
		    	if (!refItemColumn.isNullReservMeasure()&&(!refItemColumn.getReservMeasure().equals("")&&!refItemColumn.getReservMeasure().equals("-2"))){
		    		CenbdmMedidas refMedida= CenbdmMedidas.read(conn,new Long(refItemColumn.getReservMeasure()));
		    		CenbdtUnidad refUnidad = CenbdtUnidad.read (conn, refMedida.getCodUnidad());
		    		if (refUnidad!=null){
		    			strMeasureNameReserv = refMedida.getDesMedida() + "(" + refUnidad.getArvUnidad() + ")";
		    		}
		    		else{
		    			strMeasureNameReserv = refMedida.getDesMedida() + "()";
		    		}
		    	}
			    // iContSeries ends each column one past that column's last series. Index -1 is the
			    // last series added, -2 the one before it.
			    iContSeries=iContSeries+1;
		    	iTipoGrafico=(int)refItemColumn.getGraphType();
		    	switch (li) {
				case 0:
					// With a reserve, the main series takes the darker colour and the reserve
					// takes the lighter one. With points as well, four series exist: -4 main line,
					// -3 main points, -2 reserve line, -1 reserve points.
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){//Plus serie reserve first The return is black
					    iContSeries++;
					    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.blue);
				    	xyitemrenderer.setSeriesPaint(iContSeries-2, Color.black);
						xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.blue);
						xylineandshaperenderer.setSeriesFillPaint(iContSeries-2, Color.black);
						xyitemrenderer.setSeriesOutlinePaint(iContSeries-2, Color.black);
						//When Points call new series in different color will be created a
						//more for lines and a more for points
						if (iTipoGrafico==1){
							iContSeries=iContSeries+2;
						    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.blue);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.blue);
							xyitemrenderer.setSeriesPaint(iContSeries-2, Color.blue);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-2, Color.blue);
							xyitemrenderer.setSeriesPaint(iContSeries-3, Color.black);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-3, Color.black);
							xyitemrenderer.setSeriesPaint(iContSeries-4, Color.black);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-4, Color.black);
						}
						break;
					}
					xyitemrenderer.setSeriesPaint(iContSeries-1, Color.black);
					xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.black);
					//When Points call new series in different color will be created one
					//more for points
					if (iTipoGrafico==1){
						iContSeries=iContSeries+1;
					    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.black);
						xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.black);
					}
					
					break;
				case 1:
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){//Plus serie reserve first The return is red
					    iContSeries++;
					    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.orange);
						xyitemrenderer.setSeriesPaint(iContSeries-2, Color.red);
						xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.orange);
						xylineandshaperenderer.setSeriesFillPaint(iContSeries-2, Color.red);
						//When Points call new series in different color will be created a
						//more for lines and a more for points
						if (iTipoGrafico==1){
							iContSeries=iContSeries+2;
						    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.orange);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.orange);
							xyitemrenderer.setSeriesPaint(iContSeries-2, Color.orange);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-2, Color.orange);
							xyitemrenderer.setSeriesPaint(iContSeries-3, Color.red);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-3, Color.red);
							xyitemrenderer.setSeriesPaint(iContSeries-4, Color.red);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-4, Color.red);
						}
						break;
					}
					xyitemrenderer.setSeriesPaint(iContSeries-1, Color.red);
					xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.red);
					//When Points call new series in different color will be created one
					//more for points
					if (iTipoGrafico==1){
						iContSeries=iContSeries+1;
					    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.red);
						xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.red);
					}
					break;
				case 2:
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){//Plus serie reserve first The return is gray
					    iContSeries++;
					    xyitemrenderer.setSeriesPaint(iContSeries-1,Color.cyan);
						xyitemrenderer.setSeriesPaint(iContSeries-2, Color.gray);
						xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.cyan);
						xylineandshaperenderer.setSeriesFillPaint(iContSeries-2, Color.gray);
						//When Points call new series in different color will be created a
						//more for lines and a more for points
						if (iTipoGrafico==1){
							iContSeries=iContSeries+2;
						    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.cyan);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.cyan);
							xyitemrenderer.setSeriesPaint(iContSeries-2, Color.cyan);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-2, Color.cyan);
							xyitemrenderer.setSeriesPaint(iContSeries-3, Color.gray);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-3, Color.gray);
							xyitemrenderer.setSeriesPaint(iContSeries-4, Color.gray);
							xylineandshaperenderer.setSeriesFillPaint(iContSeries-4, Color.gray);
						}
						break;
					}
					xyitemrenderer.setSeriesPaint(iContSeries-1,Color.gray);
					xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.gray);
					//When Points call new series in different color will be created one
					//more for points
					if (iTipoGrafico==1){
						iContSeries=iContSeries+1;
					    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.gray);
						xylineandshaperenderer.setSeriesFillPaint(iContSeries-1, Color.gray);
					}
					break;
				default:
					break;
				}
		    	switch (iTipoGrafico) {
		    	case 1: //puntos
		    		if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){//Se reservas aun no se comparten escala en el grafico
		    			// Lines without shapes go on -4 and -2. The cross marker without lines
		    			// goes on -3 and -1, which matches the four-series order used for the
		    			// colours.
		    			xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
						xylineandshaperenderer.setSeriesShapesVisible(iContSeries-2,false);
						xyitemrenderer.setSeriesStroke(iContSeries-4, new BasicStroke(anchoLinea));
						xylineandshaperenderer.setSeriesShapesVisible(iContSeries-4,false);
					    // Twelve-vertex cross centred on the point, spanning -6 to 6 on both axes.
					    shape = new java.awt.Polygon(new int[] {-2,-6,-4,0,4,6,2,6,4,0,-4,-6}, new int[] {0,-4,-6,-2,-6,-4,0,4,6,2,6,4},12);
						xylineandshaperenderer.setSeriesLinesVisible(iContSeries-3,Boolean.FALSE);
						xyitemrenderer.setSeriesStroke(iContSeries-3, new BasicStroke(anchoLinea));
					    xylineandshaperenderer.setSeriesShape(iContSeries-3, shape);
						xylineandshaperenderer.setSeriesLinesVisible(iContSeries-1,Boolean.FALSE);
						xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
					    xylineandshaperenderer.setSeriesShape(iContSeries-1, shape);
		    			break;
		    		}
		    		// Without a reserve, a type 1 column has two series: -2 is the line and -1
		    		// holds the isolated points drawn as crosses.
		    		xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
					xylineandshaperenderer.setSeriesShapesVisible(iContSeries-2,false);
					shape = new java.awt.Polygon(new int[] {-2,-6,-4,0,4,6,2,6,4,0,-4,-6}, new int[] {0,-4,-6,-2,-6,-4,0,4,6,2,6,4},12);
					xylineandshaperenderer.setSeriesLinesVisible(iContSeries-1,Boolean.FALSE);
					xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
				    xylineandshaperenderer.setSeriesShape(iContSeries-1, shape);
	    			break;
		    	case 2: //rectangulos
				    shape = new Rectangle(-1,-1, 2, 2);
				    xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
				    xylineandshaperenderer.setSeriesShape(iContSeries-1, shape);
					// For the other types, a reserve is always the series just added (-1), and the
					// main series is -2.
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
					    xylineandshaperenderer.setSeriesShape(iContSeries-2, shape);
					}
					break;
		    	case 4: //linea discontinua
					// Dashed line: 5 units drawn, 5 units skipped.
					xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_BEVEL,0f,new float[] {5,5},0f));
					xylineandshaperenderer.setSeriesShapesVisible(iContSeries-1,false);
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_BEVEL,0f,new float[] {5,5},0f));
						xylineandshaperenderer.setSeriesShapesVisible(iContSeries-2,false);
					}
					break;
		    	case 5: //linea discontinua punto
					// Dash-dot line: a 5-unit dash, a 1.5 gap, a 1.5 dot and a 1.5 gap.
					xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1f,new float[] {5,1.5f,1.5f,1.5f},0f));
					xylineandshaperenderer.setSeriesShapesVisible(iContSeries-1,false);
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1f,new float[] {5,1.5f,1.5f,1.5f},0f));
						xylineandshaperenderer.setSeriesShapesVisible(iContSeries-2,false);
					}
					break;
		    	case 6: //cruces
				    shape = new java.awt.Polygon(new int[] { -2,-6,-4,0,4,6,2,6,4,0,-4,-6 },new int[] { 0,-4,-6,-2,-6,-4,0,4,6,2,6,4 },12);
				    xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
				    xylineandshaperenderer.setSeriesShape(iContSeries-1,shape);
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
						xylineandshaperenderer.setSeriesShape(iContSeries-2,shape);
					}
	    			break;
		    	case 7: //bolas
		    		shape = new Ellipse2D.Double(-2, -2, 4, 4);
			    	xylineandshaperenderer.setSeriesShape(iContSeries-1, shape);
			    	xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
				    	xylineandshaperenderer.setSeriesShape(iContSeries-2, shape);
						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
					}
					break;
		    	case 8: //cuadrado
		    		shape = new Rectangle(-2,-2, 4, 4);
			    	xyitemrenderer.setSeriesStroke(iContSeries-1,new BasicStroke(anchoLinea));
			    	xylineandshaperenderer.setSeriesShape(iContSeries-1,shape);
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
				    	xylineandshaperenderer.setSeriesShape(iContSeries-2,shape);
					}
			    	break;
		    	case 9: //cruces, sin lineas
		    		ploly = new java.awt.Polygon(new int[] { -2,-6,-4,0,4,6,2,6,4,0,-4,-6 },new int[] { 0,-4,-6,-2,-6,-4,0,4,6,2,6,4 },12);
		    		xylineandshaperenderer.setSeriesLinesVisible(iContSeries-1, Boolean.FALSE);
					xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
			    	xylineandshaperenderer.setSeriesShape(iContSeries-1,ploly);
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
						xylineandshaperenderer.setSeriesLinesVisible(iContSeries-2, Boolean.FALSE);
						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
						xylineandshaperenderer.setSeriesShape(iContSeries-2,ploly);
					}
	    			break;
		    	case 10://bolas, sin lineas
		    		shape = new Ellipse2D.Double(-2, -2, 4, 4);
		    		xylineandshaperenderer.setSeriesLinesVisible(iContSeries-1, Boolean.FALSE);
			    	xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
					xylineandshaperenderer.setSeriesShape(iContSeries-1, shape);
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
						xylineandshaperenderer.setSeriesLinesVisible(iContSeries-2, Boolean.FALSE);
						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
				    	xylineandshaperenderer.setSeriesShape(iContSeries-2,shape);
					}
	    			break;
		    	case 11://cuadrado, sin lineas
		    		shape = new Rectangle(-2, -2, 4, 4);
		    		xylineandshaperenderer.setSeriesLinesVisible(iContSeries-1, Boolean.FALSE);
			    	xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
			    	xylineandshaperenderer.setSeriesShape(iContSeries-1,shape);
					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
						xylineandshaperenderer.setSeriesLinesVisible(iContSeries-2, Boolean.FALSE);
					    xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
				    	xylineandshaperenderer.setSeriesShape(iContSeries-2,shape);
					}
			    	break;
		    	default:
			    	shape = new Rectangle(-1,-1, 2, 2);
			    	xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
				    xylineandshaperenderer.setSeriesShape(iContSeries-1, shape);
				    if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){
				    	xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
						xylineandshaperenderer.setSeriesShape(iContSeries-2, shape);
					}
					break;
		    	}
			}

			// Only series 0 to 5 get the item label font.
			xyitemrenderer.setSeriesItemLabelFont(0, new Font("Arial",Font.PLAIN,lSizeFont));
			xyitemrenderer.setSeriesItemLabelFont(1, new Font("Arial",Font.PLAIN,lSizeFont));
			xyitemrenderer.setSeriesItemLabelFont(2, new Font("Arial",Font.PLAIN,lSizeFont));
			xyitemrenderer.setSeriesItemLabelFont(3, new Font("Arial",Font.PLAIN,lSizeFont));
			xyitemrenderer.setSeriesItemLabelFont(4, new Font("Arial",Font.PLAIN,lSizeFont));
			xyitemrenderer.setSeriesItemLabelFont(5, new Font("Arial",Font.PLAIN,lSizeFont));
		
			//************************************************************************
		    //se insertan las etiquetas en el eje de las Y
		    //************************************************************************
		    TickUnits tickUnits=new TickUnits();
		    NumberAxis numberaxis = (NumberAxis)xyplot.getRangeAxis();
		    DecimalFormat df = new DecimalFormat(); 
		    // The tick format shows at least 2 decimals and at most 8. More than 2 are used when
		    // the interval itself needs them; if iPrecision is 3, every tick shows 3.
		    int iPrecision = calculaCifrasDecimales(lNumIntervals);
		    df.applyPattern("###0.00######");
		    df.setMaximumFractionDigits(8);
		    if (iPrecision>2){
		    	df.setMinimumFractionDigits(iPrecision);
		    }
		    else{
		    	df.setMinimumFractionDigits(2);
		    }
		    numberaxis.setNumberFormatOverride(df);
			numberaxis.setVerticalTickLabels(false);
			numberaxis.setLabelFont(new Font("Arial",Font.PLAIN,lSizeFont));
			numberaxis.setTickLabelFont(new Font("Arial",Font.PLAIN,lSizeFont));
		    // A sentido of 0 draws the Y axis upside down.
		    if (refItemColumn.getSentido()==0)
		    	numberaxis.setInverted(true);

		    numberaxis.setAutoRange(false);
			if (!refItemColumn.isNullMinimumValue()){
				numberaxis.setAutoRange(false);
				numberaxis.setLowerBound(refItemColumn.getMinimumValue());
				dMinimumValue = refItemColumn.getMinimumValue();
			}
			else{
				numberaxis.setAutoRange(false);

				dMinimumValue = douMinimo;
				if (Double.compare(dMinimumValue, 9999999d) == 0){
					bNoMin = true;
				}
				dMinimumValue = ajustaValor (dMinimumValue, iPrecision);
				Double dAux = new Double(redondearValor((dMinimumValue/lNumIntervals)));
				if (calculaCifrasDecimales(dAux.doubleValue()) == 0 ){
				}
				else{
					// Snaps the data minimum down to a multiple of lNumIntervals when the quotient
					// is not whole. With interval 2, 7.3 gives 7.3 % 2 = 1.3, so the bound becomes
					// 6. With -7.3 the remainder branch subtracts 2 - 1.3 = 0.7, giving -8. A
					// whole quotient, such as 8 / 2 = 4, leaves the minimum as it is.
					dMinimumValue = redondearValor(dMinimumValue - Math.round(dMinimumValue - (dAux.doubleValue()*lNumIntervals)));
					if (dMinimumValue < 0){
						dMinimumValue = redondearValor(dMinimumValue-(lNumIntervals-(Math.abs(dMinimumValue))%lNumIntervals));
					}
					else{
						dMinimumValue = redondearValor((dMinimumValue - (dMinimumValue%lNumIntervals)));
					}
				}
				numberaxis.setLowerBound(dMinimumValue);
			}
			
			if (!refItemColumn.isNullMaximumValue()){
				numberaxis.setAutoRange(false);
				numberaxis.setUpperBound(refItemColumn.getMaximumValue());
				// When bNoMin is set, or the derived minimum is not below the configured maximum,
				// the lower bound becomes one interval under the maximum.
				if (bNoMin){
					numberaxis.setLowerBound(redondearValor(refItemColumn.getMaximumValue()-lNumIntervals));
				}
				else if (redondearValor(dMinimumValue)>=numberaxis.getUpperBound()){
					numberaxis.setLowerBound(redondearValor(refItemColumn.getMaximumValue()-lNumIntervals));
				}
			}
			else{
				numberaxis.setAutoRange(false);
				// The maximum still at -9999999 is replaced by one unit above the minimum, or one
				// interval above it when the interval is below 1. The range then still has height.
				if (Double.compare(lMaximo, -9999999d) == 0){
					if (!refItemColumn.isNullMinimumValue()){
						if (lNumIntervals>=1){
							lMaximo = (refItemColumn.getMinimumValue()+1);
						}
						else{
							lMaximo = (refItemColumn.getMinimumValue()+lNumIntervals);
						}
					}
					else{
						if (lNumIntervals>=1){
							lMaximo = (dMinimumValue+1);
						}
						else{
							lMaximo = (dMinimumValue+lNumIntervals);
						}
					}
				}
				// Rounds the maximum up to a whole number of intervals above the lower bound. With
				// min 6, max 13.2 and interval 2, the quotient 3.6 has decimals, so dMax = 6 +
				// (3+1)*2 = 14. A max of 14 gives quotient 4 and stays at 14.
				Double dAux = new Double(redondearValor(((lMaximo-dMinimumValue)/lNumIntervals)));
				double dMax = 0 ;
				if (calculaCifrasDecimales(dAux.doubleValue()) == 0 ){
					dMax = redondearValor(dMinimumValue+dAux.longValue()*lNumIntervals);
				}
				else{
					dMax = redondearValor(dMinimumValue+(dAux.longValue()+1)*lNumIntervals);
				}
				// If rounding left the top at or under the lower bound, the axis gets a
				// three-interval span instead.
				if (dMax<=numberaxis.getLowerBound()){
					numberaxis.setUpperBound(redondearValor(numberaxis.getLowerBound()+(3*lNumIntervals)));
				}
				else{
					numberaxis.setUpperBound(dMax);
				}
	    	}

			// With both bounds derived from data, a span under three intervals is replaced by
			// exactly three intervals from the minimum.
			if (refItemColumn.isNullMinimumValue() && refItemColumn.isNullMaximumValue() &&
					redondearValor(numberaxis.getRange().getUpperBound()-numberaxis.getRange().getLowerBound())<redondearValor(lNumIntervals*3)){
				numberaxis.setAutoRange(false);
				if (bNoMin){
					dMinimumValue = 0D;
				}
				numberaxis.setLowerBound(dMinimumValue);
				numberaxis.setUpperBound(redondearValor(dMinimumValue + 3*lNumIntervals));
			}

			double dblMax = 0, dblMin = 0, dblSize = 0; 
			// Pads the axis by 1e-11, and dblMin/dblMax by another 1e-11. Values reached by
			// repeated addition that land on a bound then still compare as inside it.
			numberaxis.setLowerBound(numberaxis.getLowerBound()-0.00000000001);
			numberaxis.setUpperBound(numberaxis.getUpperBound()+0.00000000001);
			Range rango = numberaxis.getRange();
			dblMax = rango.getUpperBound()+0.00000000001;
			dblMin = rango.getLowerBound()-0.00000000001;
			// dblSize is the number of intervals on the axis. Above iMaxIntervals the axis is cut
			// to exactly iMaxIntervals steps. For example, interval 1 over a span of 40 keeps 16
			// steps on a diagram. The cut anchors at the configured maximum when only the maximum
			// is set, otherwise at the lower bound.
			dblSize = redondearValor((dblMax - dblMin)/lNumIntervals);
			if ((new Double(dblSize)).longValue()>iMaxIntervals){
				dblSize = (double)iMaxIntervals;
				numberaxis.setAutoRange(false);
				if (refItemColumn.isNullMinimumValue() && !refItemColumn.isNullMaximumValue()){
					numberaxis.setUpperBound(dblMax);
					numberaxis.setLowerBound(redondearValor(dblMax-(iMaxIntervals*lNumIntervals)));
					dblMin = redondearValor(dblMax-(iMaxIntervals*lNumIntervals))-0.00000000001;
				}
				else{
					numberaxis.setLowerBound(dblMin);
					numberaxis.setUpperBound(redondearValor(dblMin+(iMaxIntervals*lNumIntervals)));
					dblMax = redondearValor(dblMin+(iMaxIntervals*lNumIntervals))+0.00000000001;
				}
			}
			// -1 marks an unset interval. It is replaced here by a third of the final span, giving
			// three intervals.
			if (Double.compare(lNumIntervals, -1.0) == 0){
				lNumIntervals = redondearValor((dblMax - dblMin)/3D);
			}
			
			// Threshold lines are drawn only when they fall inside the axis, as thick red dashes
			// behind the data.
			if (!refItemColumn.isNullMaxValore() && refItemColumn.getMaxValore()<numberaxis.getUpperBound()){
				Double dblValue=new Double(refItemColumn.getMaxValore());
				ValueMarker valuemarker=new ValueMarker(dblValue);
				valuemarker.setPaint(Color.red);
				valuemarker.setStroke(new BasicStroke(5.5f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 0.0f, new float[] { 15.0f, 10.0f }, 0.0f));
				valuemarker.setAlpha(1.0f);
		    	xyplot.addRangeMarker(valuemarker, Layer.BACKGROUND);
			}
			if (!refItemColumn.isNullMinValore() && refItemColumn.getMinValore()>numberaxis.getLowerBound()){
				Double dblValue=new Double(refItemColumn.getMinValore());
				ValueMarker valuemarker=new ValueMarker(dblValue);
				valuemarker.setPaint(Color.red);
				valuemarker.setStroke(new BasicStroke(5.5f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 0.0f, new float[] { 15.0f, 10.0f }, 0.0f));
				valuemarker.setAlpha(1.0f);
		    	xyplot.addRangeMarker(valuemarker, Layer.BACKGROUND);
			}

		    // Below 3 intervals the range is stretched to 3. It grows away from the configured
		    // bound, or upwards from dblMin when neither bound is configured. With both bounds
		    // set, only the 1e-9 padding is applied.
		    if (dblSize<3){
		    	dblSize = 3;
		    	if (refItemColumn.isNullMaximumValue() && !refItemColumn.isNullMinimumValue()){
			    	dblMax = redondearValor(dblMin + lNumIntervals*3);
				}
		    	else if (refItemColumn.isNullMinimumValue() && !refItemColumn.isNullMaximumValue()){
					dblMin = redondearValor(dblMax - lNumIntervals*3);
				}
		    	else if (refItemColumn.isNullMinimumValue() && refItemColumn.isNullMaximumValue()){
		    		dblMax = redondearValor(dblMin + lNumIntervals*3);
		    	}
		    	dblMax = dblMax + 0.000000001;
		    	dblMin = dblMin - 0.000000001;
			}
		    
		    // Fixed tick size equal to the interval; automatic tick selection is turned off.
		    numberaxis.setAutoTickUnitSelection(false);
		    numberaxis.setTickUnit(new NumberTickUnit(lNumIntervals));
		    
		    numberaxis.setRange(dblMin,dblMax);
	    	// Collects one tick value per interval from dblMin upwards, with the last one clamped
	    	// to dblMax. The step is lNumIntervals, so it must be positive here or the loop never
	    	// ends.
	    	for (double intervalos = dblMin;intervalos<=dblMax;) {
	    		if(redondearValor(intervalos+lNumIntervals)>dblMax){
	    			tickUnits.add(new NumberTickUnit(dblMax));
	    		}
	    		else{
	    			tickUnits.add(new NumberTickUnit(intervalos));
	    		}
	    		intervalos=redondearValor(intervalos+lNumIntervals);
	    		
	    	}            
			// The number of intervals sets the graphic height through getGraphicLength.
			lCountInterval = redondearValor((dblMax - dblMin)/lNumIntervals);
		    // The text from getMeasuresOutOfRange is placed at the head of endLabel just before
		    // returning.
		    strEndLabel = getMeasuresOutOfRange(dblMin, dblMax, vDates, vValues, vDatesRes, vValuesRes, dMaxMinValues, bundle);
	    	numberaxis.setStandardTickUnits(tickUnits);
			//************************************************************************
		    //se ponen las marcas del eje Y
		    //************************************************************************
		    numberaxis.setTickMarksVisible(true);
		    numberaxis.setTickMarkPaint(Color.black);
		    numberaxis.setAxisLinePaint(Color.black);
		    numberaxis.setTickLabelPaint(Color.BLACK);
		    numberaxis.setLabelPaint(Color.BLACK);
		    xyplot.setRangeAxis(numberaxis);
			//************************************************************************
		    //se insertan las etiquetas en el eje de las X
		    //************************************************************************
		    xyplot.setDomainAxisLocation(0, AxisLocation.TOP_OR_LEFT );
		    PeriodAxis periodaxis = new PeriodAxis("");
		    periodaxis.setLocale(bundle.getLocale());
		    periodaxis.setTickMarkOutsideLength(0);
		    periodaxis.setLabelFont(new Font("Arial",Font.BOLD,lSizeFont));
		    periodaxis.setTickLabelFont(new Font("Arial",Font.BOLD,lSizeFont));
		    //************************************************************************
		    //se configuran las etiquetas del eje x de acuerdo con la escala
		    //************************************************************************
		    PeriodAxisLabelInfo[] aperiodaxislabelinfo=null;
		    PeriodAxisLabelInfo[] aperiodaxislabelinfoaux=null;
		    // Scale bands by units per day: above 5 days, above 0.25 months, above 0.1 months with
		    // typeScale 2, above 0.03 years, otherwise years with typeScale 4. A 3650-day diagram
		    // gives 238/3650 = 0.065, which falls in the year band with typeScale 3.
		    if (dZoomscax > 5){  // dZoomscax > 5 : rango de dias
		    	TimeSeries lts = null;
		    	boolean booMinute = false;
		    	if (lType == iDiagramaEvent){
		    		// An event diagram switches to hour labels as soon as any series in the
		    		// collection uses Minute periods.
		    		for (int i=0; i<timeseriescollection.getSeriesCount() && !booMinute; i++){
		    			lts = timeseriescollection.getSeries(i);
		    			if (lts.getTimePeriodClass().equals(Minute.class)){
		    				booMinute = true;
		    			}
		    		}
		    		
		    	}
		    	if (lType == iDiagramaEvent && booMinute){
		    		periodaxis.setTypeScale(0);
			    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Hour.class);
			    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Hour.class);
			    	periodaxis.setMinorTickTimePeriodClass(org.jfree.data.time.Day.class);	    	
			    	periodaxis.setMinorTickMarksVisible(true);	
					aperiodaxislabelinfo=new PeriodAxisLabelInfo[2];
					aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Hour.class, new SimpleDateFormat("HH"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
					aperiodaxislabelinfo[1]=new PeriodAxisLabelInfo(org.jfree.data.time.Day.class, new SimpleDateFormat("MMM.dd.yyyy",bundle.getLocale()), PeriodAxisLabelInfo.DEFAULT_INSETS, new Font("Arial",Font.BOLD,14), PeriodAxisLabelInfo.DEFAULT_LABEL_PAINT, true, new BasicStroke(2.5F), Color.black);
					aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];					
		    	}
		    	else{
			    	periodaxis.setTypeScale(0);
			    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Day.class);
			    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Day.class);
			    	periodaxis.setMinorTickTimePeriodClass(org.jfree.data.time.Month.class);	    	
			    	periodaxis.setMinorTickMarksVisible(true);
					aperiodaxislabelinfo=new PeriodAxisLabelInfo[2];
					aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Day.class, new SimpleDateFormat("d"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
					aperiodaxislabelinfo[1]=new PeriodAxisLabelInfo(org.jfree.data.time.Month.class, new SimpleDateFormat("MMM.yyyy"), PeriodAxisLabelInfo.DEFAULT_INSETS, new Font("Arial",Font.BOLD,14), PeriodAxisLabelInfo.DEFAULT_LABEL_PAINT, true, new BasicStroke(2.5F), Color.black);
					aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
		    	}
		    }
		    else if (0.25 < dZoomscax && dZoomscax <= 5){
		    	periodaxis.setTypeScale(1);
		    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Month.class);
		    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Month.class);
		    	periodaxis.setMinorTickTimePeriodClass(org.jfree.data.time.Year.class);	    	
		    	periodaxis.setMinorTickMarksVisible(true);
				aperiodaxislabelinfo=new PeriodAxisLabelInfo[2];
				aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Month.class, new SimpleDateFormat("M"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
				aperiodaxislabelinfo[1]=new PeriodAxisLabelInfo(org.jfree.data.time.Year.class, new SimpleDateFormat("yyyy"), PeriodAxisLabelInfo.DEFAULT_INSETS, new Font("Arial",Font.BOLD,14), PeriodAxisLabelInfo.DEFAULT_LABEL_PAINT, true, new BasicStroke(2.5F), Color.black);
				aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
		    }
		    else if (0.1 < dZoomscax && dZoomscax <= 0.25){
		    	periodaxis.setTypeScale(2);
		    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Month.class);
		    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Month.class);
		    	periodaxis.setMinorTickTimePeriodClass(org.jfree.data.time.Year.class);	    	
		    	periodaxis.setMinorTickMarksVisible(true);
				aperiodaxislabelinfo=new PeriodAxisLabelInfo[2];
				aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Month.class, new SimpleDateFormat("M"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
				aperiodaxislabelinfo[1]=new PeriodAxisLabelInfo(org.jfree.data.time.Year.class, new SimpleDateFormat("yyyy"), PeriodAxisLabelInfo.DEFAULT_INSETS, new Font("Arial",Font.BOLD,14), PeriodAxisLabelInfo.DEFAULT_LABEL_PAINT, true, new BasicStroke(2.5F), Color.black);
				aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
		    }
		    else if (0.03 < dZoomscax && dZoomscax <= 0.1){
		    	periodaxis.setTypeScale(3);
		    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Year.class);
		    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Year.class);
		    	periodaxis.setMinorTickMarksVisible(false);
				aperiodaxislabelinfo=new PeriodAxisLabelInfo[1];
				aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Year.class, new SimpleDateFormat("yyyy"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
				aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
		    }
		    else if (dZoomscax <= 0.03){
		    	 periodaxis.setTypeScale(4);
		    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Year.class);
		    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Year.class);
		    	periodaxis.setMinorTickMarksVisible(false);
				aperiodaxislabelinfo=new PeriodAxisLabelInfo[1];
				aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Year.class, new SimpleDateFormat("yyyy"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
				aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
		    }
		    periodaxis.setLabelInfo(aperiodaxislabelinfo);
		    periodaxis.setTickMarksVisible(true);
		    //linea eje X
		    periodaxis.setTickMarkPaint(Color.black);
		    periodaxis.setTickMarkStroke(new BasicStroke(1.0F));
		    periodaxis.setAxisLineVisible(true);
		    periodaxis.setAxisLinePaint(Color.black);
		    periodaxis.setAxisLineStroke(new BasicStroke(1.0F));
	
		    periodaxis.setVerticalTickLabels(true);
		    //Trim value
		    if (Hour.class.equals(periodaxis.getMajorTickTimePeriodClass()) && (CenBdiShared.getSAPDiagrammaEventTrimValueHour())){
		    	periodaxis.setRange(dFIni.getTime(), dFFin.getTime()-1);
		    }
		    
		    xyplot.setDomainAxis(periodaxis);
	
		    //Incluye las caracteristicas tecnicas
		    Vector vCharsGraphic=CensapTemplateTecChars.search(conn,"id_item = "+refItem.getIdItem(),"");
		    CensapTemplateTecChars tchar=null;
		    for (int ii=0; ii<vCharsGraphic.size(); ii++){
		    	tchar=(CensapTemplateTecChars)vCharsGraphic.get(ii);
		    	// The characteristic code must be numeric, because new Long is applied to it.
		    	CenbdeTipoResto refTipoResto = CenbdeTipoResto.read(conn, new Long(tchar.getCodCaracteristica()));
		    	String lsValueBD = getTechnicalChar(conn,tchar.getCodCaracteristica(), tchar.getIdNode(), bundle);
			    // In this branch the value is translated before parsing, so the translation must
			    // still be a number.
			    String lsValue = CenBdiLanguagesHelper.translate(conn, lsValueBD, bundle.getLocale().getLanguage());
		    	if (lsValue!=null&&!lsValue.equals("")){
					Double dblValue=new Double(lsValue);
					ValueMarker valuemarker=new ValueMarker(dblValue);
					valuemarker.setPaint(Color.green);
					valuemarker.setStroke(new BasicStroke(2.5F));
					valuemarker.setAlpha(1.0f);
					valuemarker.setLabel(refTipoResto.getDesCaracteristica());
					valuemarker.setLabelFont(new Font("Arial",Font.PLAIN, 18));
					valuemarker.setLabelAnchor(RectangleAnchor.BOTTOM_LEFT);
					valuemarker.setLabelTextAnchor(TextAnchor.BOTTOM_LEFT);
			    	xyplot.addRangeMarker(valuemarker);
			    	
		    	}
		    }
		    // The clone is the second template. Its X axis gets an empty label-info array, so it
		    // is drawn without date label rows. Cloning must come after all configuration so both
		    // charts match apart from that.
		    graficoaux = (JFreeChart)grafico.clone();
		    xyplotaux=graficoaux.getXYPlot();
		    periodaxis=(PeriodAxis)xyplotaux.getDomainAxis(); 
		    periodaxis.setLabelInfo(aperiodaxislabelinfoaux);	    
	    }
    	else if (iTipoGrafico==3){
    		// The collection is used directly as the bar dataset, with no conversion.
    		IntervalXYDataset xyDataSet = (IntervalXYDataset)timeseriescollection;
    		grafico = ChartFactory.createXYBarChart("", "Date", true, lsVerso,  xyDataSet, PlotOrientation.VERTICAL,
    			        true, false, false);
			Log.getInstance().trace("JFreeChart graphic created from class CenSapReportHelper.");	    
    		    xyplot = grafico.getXYPlot();
    	        grafico.setBackgroundPaint(Color.white);
    		    xyplot = grafico.getXYPlot();
    		    xyitemrenderer = xyplot.getRenderer();
    		    ((XYBarRenderer)xyitemrenderer).setShadowVisible(false);
    	        ((XYBarRenderer)xyitemrenderer).setBarPainter(new StandardXYBarPainter());
    		    int iContSeries=0;
    		    for (int li=0;li<vDates.size();li++){
    		    	Vector vRes1=(Vector)vDatesRes.get(li);
    		    	strMeasureNameReserv = "";
    		    	refItemColumn=(CensapTemplateItemColumn)vItemColumn.get(li);
    		    	if (!refItemColumn.isNullReservMeasure()&&(!refItemColumn.getReservMeasure().equals("")&&!refItemColumn.getReservMeasure().equals("-2"))){
    		    		CenbdmMedidas refMedida= CenbdmMedidas.read(conn,new Long(refItemColumn.getReservMeasure()));
    		    		CenbdtUnidad refUnidad = CenbdtUnidad.read (conn, refMedida.getCodUnidad());
    		    		if (refUnidad!=null){
    		    			strMeasureNameReserv = refMedida.getDesMedida() + "(" + refUnidad.getArvUnidad() + ")";
    		    		}
    		    		else{
    		    			strMeasureNameReserv = refMedida.getDesMedida() + "()";
    		    		}
    		    	}
    			    iContSeries=iContSeries+1;
    		    	switch (li) {
    				case 0:
    					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){//Plus serie reserve first The return is black
    					    iContSeries++;
    					    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.blue);
    				    	xyitemrenderer.setSeriesPaint(iContSeries-2, Color.black);
    						xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
    						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
    						break;
    					}
    					xyitemrenderer.setSeriesPaint(iContSeries-1, Color.black);
						xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
    					break;
    				case 1:
    					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){//Plus serie reserve first The return is red
    					    iContSeries++;
    					    xyitemrenderer.setSeriesPaint(iContSeries-1, Color.orange);
    						xyitemrenderer.setSeriesPaint(iContSeries-2, Color.red);
    						xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
    						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
    						break;
    					}
    					xyitemrenderer.setSeriesPaint(iContSeries-1, Color.red);
    					xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
    					break;
    				case 2:
    					if (vRes1 != null && !vRes1.isEmpty() && strMeasureNameReserv != null && (!strMeasureNameReserv.trim().equals(""))){//Plus serie reserve first The return is gray
    					    iContSeries++;
    					    xyitemrenderer.setSeriesPaint(iContSeries-1,Color.cyan);
    						xyitemrenderer.setSeriesPaint(iContSeries-2, Color.gray);
    						xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
    						xyitemrenderer.setSeriesStroke(iContSeries-2, new BasicStroke(anchoLinea));
    						break;
    					}
    					xyitemrenderer.setSeriesPaint(iContSeries-1,Color.gray);
    					xyitemrenderer.setSeriesStroke(iContSeries-1, new BasicStroke(anchoLinea));
    					break;
    				default:
    					break;
    				}
    			}
    		
    			xyitemrenderer.setSeriesItemLabelFont(0, new Font("Arial",Font.PLAIN,lSizeFont));
    			xyitemrenderer.setSeriesItemLabelFont(1, new Font("Arial",Font.PLAIN,lSizeFont));
    			xyitemrenderer.setSeriesItemLabelFont(2, new Font("Arial",Font.PLAIN,lSizeFont));
    			xyitemrenderer.setSeriesItemLabelFont(3, new Font("Arial",Font.PLAIN,lSizeFont));
    			xyitemrenderer.setSeriesItemLabelFont(4, new Font("Arial",Font.PLAIN,lSizeFont));
    			xyitemrenderer.setSeriesItemLabelFont(5, new Font("Arial",Font.PLAIN,lSizeFont));
		
    			StandardXYToolTipGenerator standardxytooltipgenerator = new StandardXYToolTipGenerator("{1} = {2}", new SimpleDateFormat("yy"), new DecimalFormat("0"));
    			xyitemrenderer.setBaseToolTipGenerator(standardxytooltipgenerator);
    			xyplot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));
    			xyplot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));
    			xyplot.setRangeGridlinePaint(defaultGridColor);
    			xyplot.setDomainGridlinePaint(defaultGridColor);
    			xyplot.setRangeGridlineStroke(new BasicStroke(1.0f));
    			xyplot.setDomainGridlineStroke(new BasicStroke(1.0f));
    			xyplot.setBackgroundPaint(Color.white);
    			xyplot.setDomainGridlinesVisible(true);
    			xyplot.setRangeGridlinesVisible(true);
    			xyplot.setOutlinePaint(Color.black);
    		    //************************************************************************
    		    //se insertan las etiquetas en el eje de las Y
    		    //************************************************************************
    			TickUnits tickUnits=new TickUnits();
    			NumberAxis numberaxis = (NumberAxis)xyplot.getRangeAxis();
    		    DecimalFormat df = new DecimalFormat(); 
	    		int iPrecision = calculaCifrasDecimales(lNumIntervals);
    		    df.applyPattern("###0.00######");
    		    df.setMaximumFractionDigits(8);
    		    if (iPrecision>2){
    		    	df.setMinimumFractionDigits(iPrecision);
    		    }
    		    else{
    		    	df.setMinimumFractionDigits(2);
    		    }
    		    numberaxis.setNumberFormatOverride(df);
    			numberaxis.setVerticalTickLabels(false);
    			numberaxis.setLabelFont(new Font("Arial",Font.PLAIN,lSizeFont));
    			numberaxis.setTickLabelFont(new Font("Arial",Font.PLAIN,lSizeFont));
    		    if (refItemColumn.getSentido()==0)
    		    	numberaxis.setInverted(true);

    		    numberaxis.setAutoRange(false);
    			if (!refItemColumn.isNullMinimumValue()){
    				numberaxis.setAutoRange(false);
    				numberaxis.setLowerBound(refItemColumn.getMinimumValue());
    				dMinimumValue = refItemColumn.getMinimumValue();
    			}
    			else{
    				numberaxis.setAutoRange(false);

    				dMinimumValue = douMinimo;
    				if (Double.compare(dMinimumValue, 9999999.0) == 0){
    					bNoMin = true;
    				}
    				dMinimumValue = ajustaValor (dMinimumValue, iPrecision);
    				Double dAux = new Double(redondearValor((dMinimumValue/lNumIntervals)));
    				if (calculaCifrasDecimales(dAux.doubleValue()) == 0 ){
    				}
    				else{
    					dMinimumValue = redondearValor(dMinimumValue - Math.round(dMinimumValue - (dAux.doubleValue()*lNumIntervals)));
    					if (dMinimumValue < 0){
    						dMinimumValue = redondearValor(dMinimumValue-(lNumIntervals-(Math.abs(dMinimumValue))%lNumIntervals));
    					}
    					else{
    						dMinimumValue = redondearValor((dMinimumValue - (dMinimumValue%lNumIntervals)));
    					}
    				}
    				numberaxis.setLowerBound(dMinimumValue);
    			}
			
    			if (!refItemColumn.isNullMaximumValue()){
    				numberaxis.setAutoRange(false);
    				numberaxis.setUpperBound(refItemColumn.getMaximumValue());
    				if (bNoMin){
    					numberaxis.setLowerBound(redondearValor(refItemColumn.getMaximumValue()-lNumIntervals));
    				}
    				else if (redondearValor(dMinimumValue)>=numberaxis.getUpperBound()){
    					numberaxis.setLowerBound(redondearValor(refItemColumn.getMaximumValue()-lNumIntervals));
    				}
    			}
    			else{
    				numberaxis.setAutoRange(false);
    				if (Double.compare(lMaximo, -9999999d) == 0){
    					if (!refItemColumn.isNullMinimumValue()){
    						if (lNumIntervals>=1){
    							lMaximo = (refItemColumn.getMinimumValue()+1);
    						}
    						else{
    							lMaximo = (refItemColumn.getMinimumValue()+lNumIntervals);
    						}
    					}
    					else{
    						if (lNumIntervals>=1){
    							lMaximo = (dMinimumValue+1);
    						}
    						else{
    							lMaximo = (dMinimumValue+lNumIntervals);
    						}
    					}
    				}
    				Double dAux = new Double(redondearValor(((lMaximo-dMinimumValue)/lNumIntervals)));
    				double dMax = 0 ;
    				if (calculaCifrasDecimales(dAux.doubleValue()) == 0 ){
    					dMax = redondearValor(dMinimumValue+dAux.longValue()*lNumIntervals);
    				}
    				else{
    					dMax = redondearValor(dMinimumValue+(dAux.longValue()+1)*lNumIntervals);
    				}
    				if (dMax<=numberaxis.getLowerBound()){
    					numberaxis.setUpperBound(redondearValor(numberaxis.getLowerBound()+(3*lNumIntervals)));
    				}
    				else{
    					numberaxis.setUpperBound(dMax);
    				}
    	    	}
			
    			if (refItemColumn.isNullMinimumValue() && refItemColumn.isNullMaximumValue() &&
    					redondearValor(numberaxis.getRange().getUpperBound()-numberaxis.getRange().getLowerBound())<redondearValor(lNumIntervals*3)){
    				numberaxis.setAutoRange(false);
    				if (bNoMin){
    					dMinimumValue = 0;
    				}
    				numberaxis.setLowerBound(dMinimumValue);
    				numberaxis.setUpperBound(redondearValor(dMinimumValue + 3*lNumIntervals));
    			}

    			double dblMax = 0, dblMin = 0, dblSize = 0 ;
    			numberaxis.setLowerBound(numberaxis.getLowerBound()-0.00000000001);
    			numberaxis.setUpperBound(numberaxis.getUpperBound()+0.00000000001);
    			Range rango = numberaxis.getRange();
    			dblMax = rango.getUpperBound()+0.00000000001;
    			dblMin = rango.getLowerBound()-0.00000000001;
    			dblSize = redondearValor((dblMax - dblMin)/lNumIntervals);
    			if ((new Double(dblSize)).longValue()>iMaxIntervals){
    				dblSize = (double)iMaxIntervals;
    				numberaxis.setAutoRange(false);
    				if (refItemColumn.isNullMinimumValue() && !refItemColumn.isNullMaximumValue()){
    					numberaxis.setUpperBound(dblMax);
    					numberaxis.setLowerBound(redondearValor(dblMax-(iMaxIntervals*lNumIntervals)));
    					dblMin = redondearValor(dblMax-(iMaxIntervals*lNumIntervals))-0.00000000001;
    				}
    				else{
    					numberaxis.setLowerBound(dblMin);
    					numberaxis.setUpperBound(redondearValor(dblMin+(iMaxIntervals*lNumIntervals)));
    					dblMax = redondearValor(dblMin+(iMaxIntervals*lNumIntervals))+0.00000000001;
    				}
    			}
    			if (Double.compare(lNumIntervals, -1.0) == 0){
    				lNumIntervals = redondearValor((dblMax - dblMin)/3D);
    			}
			
    			if (!refItemColumn.isNullMaxValore() && refItemColumn.getMaxValore()<numberaxis.getUpperBound()){
    				Double dblValue=new Double(refItemColumn.getMaxValore());
    				ValueMarker valuemarker=new ValueMarker(dblValue);
    				valuemarker.setPaint(Color.red);
    				valuemarker.setStroke(new BasicStroke(5.5f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 0.0f, new float[] { 15.0f, 10.0f }, 0.0f));
    				valuemarker.setAlpha(1.0f);
    		    	xyplot.addRangeMarker(valuemarker, Layer.BACKGROUND);
    			}
    			if (!refItemColumn.isNullMinValore() && refItemColumn.getMinValore()>numberaxis.getLowerBound()){
    				Double dblValue=new Double(refItemColumn.getMinValore());
    				ValueMarker valuemarker=new ValueMarker(dblValue);
    				valuemarker.setPaint(Color.red);
    				valuemarker.setStroke(new BasicStroke(5.5f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 0.0f, new float[] { 15.0f, 10.0f }, 0.0f));
    				valuemarker.setAlpha(1.0f);
    		    	xyplot.addRangeMarker(valuemarker, Layer.BACKGROUND);
    			}

    		    if (dblSize<3){
    		    	dblSize = 3;
    		    	if (refItemColumn.isNullMaximumValue() && !refItemColumn.isNullMinimumValue()){
    			    	dblMax = redondearValor(dblMin + lNumIntervals*3);
    				}
    		    	else if (refItemColumn.isNullMinimumValue() && !refItemColumn.isNullMaximumValue()){
    					dblMin = redondearValor(dblMax - lNumIntervals*3);
    				}
    		    	else if (refItemColumn.isNullMinimumValue() && refItemColumn.isNullMaximumValue()){
    		    		dblMax = redondearValor(dblMin + lNumIntervals*3);
    		    	}
    		    	dblMax = dblMax + 0.000000001;
    		    	dblMin = dblMin - 0.000000001;
    			}

    		    numberaxis.setAutoTickUnitSelection(false);
    		    numberaxis.setTickUnit(new NumberTickUnit(lNumIntervals));
    		    
    		    numberaxis.setRange(dblMin,dblMax);
    	    	for (double intervalos = dblMin;intervalos<=dblMax;) {
    	    		if(redondearValor(intervalos+lNumIntervals)>dblMax){
    	    			tickUnits.add(new NumberTickUnit(dblMax));
    	    		}
    	    		else{
    	    			tickUnits.add(new NumberTickUnit(intervalos));
    	    		}
    	    		intervalos=redondearValor(intervalos+lNumIntervals);
    	    		
    	    	}  
    	    	
    	    	lCountInterval = redondearValor((dblMax - dblMin)/lNumIntervals);
		    	strEndLabel = getMeasuresOutOfRange(dblMin, dblMax, vDates, vValues, vDatesRes, vValuesRes, dMaxMinValues, bundle);
		    	numberaxis.setStandardTickUnits(tickUnits);
    			//************************************************************************
    		    //se ponen las marcas del eje Y
    		    //************************************************************************
    			numberaxis.setTickMarksVisible(true);
    			numberaxis.setTickMarkPaint(Color.black);
    			numberaxis.setAxisLinePaint(Color.black);
    			numberaxis.setTickLabelPaint(Color.BLACK);
    			numberaxis.setLabelPaint(Color.BLACK);

    		    xyplot.setRangeAxis(numberaxis);
    			//************************************************************************
    		    //se insertan las etiquetas en el eje de las X
    		    //************************************************************************
    		    xyplot.setDomainAxisLocation(0, AxisLocation.TOP_OR_LEFT );
    		    PeriodAxis periodaxis = new PeriodAxis("");
    		    periodaxis.setLocale(bundle.getLocale());
    		    periodaxis.setTickMarkOutsideLength(0);
    		    periodaxis.setLabelFont(new Font("Arial",Font.BOLD,lSizeFont));
    		    periodaxis.setTickLabelFont(new Font("Arial",Font.BOLD,lSizeFont));
    		    //************************************************************************
    		    //se configuran las etiquetas del eje x de acuerdo con la escala
    		    //************************************************************************
    		    
    		    PeriodAxisLabelInfo[] aperiodaxislabelinfo=null;
    		    PeriodAxisLabelInfo[] aperiodaxislabelinfoaux=null;
    		    if (dZoomscax > 5){  // dZoomscax > 5 : rango de dias
    		    	
			    	periodaxis.setTypeScale(0);

    		    	TimeSeries lts = null;
    		    	boolean booMinute = false;
    		    	if (lType == iDiagramaEvent){
    		    		for (int i=0; i<timeseriescollection.getSeriesCount() && !booMinute; i++){
    		    			lts = timeseriescollection.getSeries(i);
    		    			if (lts.getTimePeriodClass().equals(Minute.class)){
    		    				booMinute = true;
    		    			}
    		    		}
    		    	}
    		    	
    		    	if (lType == iDiagramaEvent && booMinute){
    			    	periodaxis.setTypeScale(0);
    		    		periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Hour.class);
    			    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Hour.class);
    			    	periodaxis.setMinorTickTimePeriodClass(org.jfree.data.time.Day.class);	    	
    			    	periodaxis.setMinorTickMarksVisible(true);	
    					aperiodaxislabelinfo=new PeriodAxisLabelInfo[2];
    					aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Hour.class, new SimpleDateFormat("HH"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
    					aperiodaxislabelinfo[1]=new PeriodAxisLabelInfo(org.jfree.data.time.Day.class, new SimpleDateFormat("MMM.dd.yyyy",bundle.getLocale()), PeriodAxisLabelInfo.DEFAULT_INSETS, new Font("Arial",Font.BOLD,14), PeriodAxisLabelInfo.DEFAULT_LABEL_PAINT, true, new BasicStroke(2.5F), Color.black);
    					aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
    		    	}
    		    	else {
    		    		periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Day.class);
    			    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Day.class);
    			    	periodaxis.setMinorTickTimePeriodClass(org.jfree.data.time.Month.class);	    	
    			    	periodaxis.setMinorTickMarksVisible(true);	
    					aperiodaxislabelinfo=new PeriodAxisLabelInfo[2];
    					aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Day.class, new SimpleDateFormat("d"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
    					aperiodaxislabelinfo[1]=new PeriodAxisLabelInfo(org.jfree.data.time.Month.class, new SimpleDateFormat("MMM.yyyy"), PeriodAxisLabelInfo.DEFAULT_INSETS, new Font("Arial",Font.BOLD,14), PeriodAxisLabelInfo.DEFAULT_LABEL_PAINT, true, new BasicStroke(2.5F), Color.black);
    					aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
    		    	}
    		    }
    		    else if (0.25 < dZoomscax && dZoomscax <= 5){
    		    	periodaxis.setTypeScale(1);
    		    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Month.class);
    		    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Month.class);
    		    	periodaxis.setMinorTickTimePeriodClass(org.jfree.data.time.Year.class);	    	
    		    	periodaxis.setMinorTickMarksVisible(true);
    				aperiodaxislabelinfo=new PeriodAxisLabelInfo[2];
    				aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Month.class, new SimpleDateFormat("M"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
    				aperiodaxislabelinfo[1]=new PeriodAxisLabelInfo(org.jfree.data.time.Year.class, new SimpleDateFormat("yyyy"), PeriodAxisLabelInfo.DEFAULT_INSETS, new Font("Arial",Font.BOLD,14), PeriodAxisLabelInfo.DEFAULT_LABEL_PAINT, true, new BasicStroke(2.5F), Color.black);
    				aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
    		    }
    		    else if (0.1 < dZoomscax && dZoomscax <= 0.25){
    		    	periodaxis.setTypeScale(2);
    		    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Month.class);
    		    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Month.class);
    		    	periodaxis.setMinorTickTimePeriodClass(org.jfree.data.time.Year.class);	    	
    		    	periodaxis.setMinorTickMarksVisible(true);
    				aperiodaxislabelinfo=new PeriodAxisLabelInfo[2];
    				aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Month.class, new SimpleDateFormat("M"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
    				aperiodaxislabelinfo[1]=new PeriodAxisLabelInfo(org.jfree.data.time.Year.class, new SimpleDateFormat("yyyy"), PeriodAxisLabelInfo.DEFAULT_INSETS, new Font("Arial",Font.BOLD,14), PeriodAxisLabelInfo.DEFAULT_LABEL_PAINT, true, new BasicStroke(2.5F), Color.black);
    				aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
    		    }
    		    else if (0.03 < dZoomscax && dZoomscax <= 0.1){
    		    	periodaxis.setTypeScale(3);
    		    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Year.class);
    		    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Year.class);
    		    	periodaxis.setMinorTickMarksVisible(false);
    				aperiodaxislabelinfo=new PeriodAxisLabelInfo[1];
    				aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Year.class, new SimpleDateFormat("yyyy"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
    				aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
    		    }
    		    else if (dZoomscax <= 0.03){
    		    	 periodaxis.setTypeScale(4);
    		    	periodaxis.setAutoRangeTimePeriodClass(org.jfree.data.time.Year.class);
    		    	periodaxis.setMajorTickTimePeriodClass(org.jfree.data.time.Year.class);
    		    	periodaxis.setMinorTickMarksVisible(false);
    				aperiodaxislabelinfo=new PeriodAxisLabelInfo[1];
    				aperiodaxislabelinfo[0]=new PeriodAxisLabelInfo(org.jfree.data.time.Year.class, new SimpleDateFormat("yyyy"), new RectangleInsets(1D, 1D, 1D, 1D), new Font("Arial",Font.PLAIN,14), Color.black, false, new BasicStroke(1.0F),Color.black);
    				aperiodaxislabelinfoaux=new PeriodAxisLabelInfo[0];
    		    }
    		    //Trim value
    		    if (Hour.class.equals(periodaxis.getMajorTickTimePeriodClass()) && (CenBdiShared.getSAPDiagrammaEventTrimValueHour())){
    		    	periodaxis.setRange(dFIni.getTime(), dFFin.getTime()-1);
    		    }
    		    
    		    
    		    periodaxis.setLabelInfo(aperiodaxislabelinfo);
    		    periodaxis.setTickMarksVisible(true);
    		    //linea eje X
    		    periodaxis.setTickMarkPaint(Color.black);
    		    periodaxis.setTickMarkStroke(new BasicStroke(1.0F));
    		    periodaxis.setAxisLineVisible(true);
    		    periodaxis.setAxisLinePaint(Color.black);
    		    periodaxis.setAxisLineStroke(new BasicStroke(1.0F));
    	
    		    periodaxis.setVerticalTickLabels(true);
    		    xyplot.setDomainAxis(periodaxis);
    	
    		    //Incluye las caracteristicas tecnicas
    		    Vector vCharsGraphic=CensapTemplateTecChars.search(conn,"id_item = "+refItem.getIdItem(),"");
    		    CensapTemplateTecChars tchar=null;
    		    for (int ii=0; ii<vCharsGraphic.size(); ii++){
    		    	tchar=(CensapTemplateTecChars)vCharsGraphic.get(ii);
    		    	CenbdeTipoResto refTipoResto = CenbdeTipoResto.read(conn, new Long(tchar.getCodCaracteristica()));
    		    	// Unlike the line-chart branch, the stored value is parsed here without
    		    	// translation.
    		    	String lsValue = getTechnicalChar(conn,tchar.getCodCaracteristica(), tchar.getIdNode(), bundle);
    		    	if (lsValue!=null&&!lsValue.equals("")){
    					Double dblValue=new Double(lsValue);
    					ValueMarker valuemarker=new ValueMarker(dblValue);
    					valuemarker.setPaint(Color.green);
    					valuemarker.setStroke(new BasicStroke(2.5F));
    					valuemarker.setAlpha(1.0f);
    					valuemarker.setLabel(refTipoResto.getDesCaracteristica());
    					valuemarker.setLabelFont(new Font("Arial",Font.PLAIN, 18));
    					valuemarker.setLabelAnchor(RectangleAnchor.BOTTOM_LEFT);
    					valuemarker.setLabelTextAnchor(TextAnchor.BOTTOM_LEFT);
    			    	xyplot.addRangeMarker(valuemarker);
    			    	
    		    	}
    		    }
    		    graficoaux = (JFreeChart)grafico.clone();
    		    xyplotaux=graficoaux.getXYPlot();
    		    periodaxis=(PeriodAxis)xyplotaux.getDomainAxis(); 
    		    periodaxis.setLabelInfo(aperiodaxislabelinfoaux);    		        	

    	}	// else if (iTipoGrafico==3)
	    LegendTitle legend = grafico.getLegend();
	    // Diagram legends use a smaller font than other report types.
	    if (lType==iDiagrama||lType==iDiagramaEvent){
		    legend.setItemFont(new Font("Arial", Font.PLAIN, 20));
	    }else{
		    legend.setItemFont(new Font("Arial", Font.PLAIN, 25));
	    }
	    legend.setItemPaint(Color.BLACK);
	    LegendTitle legendaux = graficoaux.getLegend();
	    if (lType==iDiagrama||lType==iDiagramaEvent){
	    	legendaux.setItemFont(new Font("Arial", Font.PLAIN, 20));
	    }else{
	    	legendaux.setItemFont(new Font("Arial", Font.PLAIN, 25));
	    }
	    legendaux.setItemPaint(Color.BLACK);
	    //Las series sin nombre (puntos aislados) no aparecen en la leyenda
	    LegendItemCollection licOrig = xyplot.getLegendItems();
	    LegendItemCollection lic = new LegendItemCollection();
	    LegendItem li = null;
	    int numberOfLegendItems = licOrig.getItemCount();
	    for (int itemCount = 0; itemCount < numberOfLegendItems; itemCount++) {
	    	li = licOrig.get(itemCount);
	    	if (!li.getLabel().equals("")){
	    		lic.add(li);
	    	}
	    }
	    xyplot.setFixedLegendItems(lic);
	    xyplotaux.setFixedLegendItems(lic);
	    
	    // Index 0 is the height with X labels, index 1 the height without them.
	    int[] lSizes = getGraphicLength(lType, lCountInterval, iDiagrama, iDiagramaEvent);
	    int lSize = lSizes[0];
	    int lSizeNoScale = lSizes[1];
	    	
	    PdfTemplate tp=null;
	    PdfTemplate tpsin=null;
	    
    	// Diagram types are 1860 wide and 25 shorter than twice the computed height; other types
    	// are 1820 wide and exactly twice the height.
    	if (lType==iDiagrama||lType==iDiagramaEvent){
    		tp = writeChartAsPdf(grafico,1860,(lSize*2-25),new DefaultFontMapper(),pdfWriter, lType, iDiagrama, iDiagramaEvent);
    	}
    	else{
    		tp = writeChartAsPdf(grafico,1820,lSize*2,new DefaultFontMapper(),pdfWriter, lType, iDiagrama, iDiagramaEvent);
    	}
    	if (lType==iDiagrama||lType==iDiagramaEvent){
    		tpsin = writeChartAsPdf(graficoaux,1860,(lSizeNoScale*2-25),new DefaultFontMapper(),pdfWriter, lType, iDiagrama, iDiagramaEvent);
    	}
    	else{
    		tpsin = writeChartAsPdf(graficoaux,1820,lSizeNoScale*2,new DefaultFontMapper(),pdfWriter, lType, iDiagrama, iDiagramaEvent);
    	}
    	// endLabel is an out parameter; the caller reads the label at index 0.
    	endLabel.add(0, strEndLabel);
	    Vector vtemplate=new Vector();
	    vtemplate.add(tp);
	    vtemplate.add(tpsin);
	    return vtemplate;
	}


	/*
	 * Static helpers for the reports: chart sizing and PDF drawing, month names, file saving, and unit
	 * and technical characteristic lookups.
	 */
    /**
     * Calculates the chart size.
     * @param lvTipoGrafico The chart's type.
     * @param dbNumIntervalos The number of intervals that the chart has.
     * @param iDiagrama Chart's type for the diagram.
     * @param iDiagramaEvent Chart's type for the event diagram.
     * @return An array with the chart size and the chart size without scale.
     */
    @SuppressWarnings({  "deprecation" })
    private static int [] getGraphicLength (long lvTipoGrafico, double dbNumIntervalos, int iDiagrama, int iDiagramaEvent){
        // Index 0 is the scaled size and index 1 the size without scale. For non-diagram types,
        // index 1 never gets an interval sum, so it stays at the base size. For example, 6
        // intervals give {130 + 199, 130} = {329, 130}.
        int [] lTam = new int[2];
        // The base size truncates the interval count, but the switches below round it. For 6.6
        // intervals the base is 100 + 6*5 = 130, while the switch takes case 7 and adds 14 + 6*38
        // = 242, giving 372.
        double dSize = 100 + new Double (dbNumIntervalos).intValue() * 5;
        long lSumInterval = 0;
        long lSumIntervalNoScale = 0;
        if (lvTipoGrafico!=iDiagrama && lvTipoGrafico!=iDiagramaEvent){
            switch (new Double(Math.round(dbNumIntervalos)).intValue ()) {
            case 4:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*34;
                break;
            case 5:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*36;
                break;
            case 6:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*37;
                break;
            case 7:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*38;
                break;
            case 8:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*39;
                break;
            case 9:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*39;
                break;
            case 10:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*40;
                break;
            case 11:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*41;
                break;
            case 12:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*41;
                break;
            case 13:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*41;
                break;
            case 14:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*42;
                break;
            case 15:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*42;
                break;
            // Counts outside 4..15 fall back to 28 per interval. For 3 intervals that is 115 + (14
            // + 2*28) = 185. For 0 intervals the -1 factor makes it 100 + 14 - 28 = 86.
            default:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*28;
                break;
            }
        }else{
            // Diagram and event diagram types grow more slowly per interval and also get a
            // separate no-scale length. For 6 intervals this gives 130 + (14 + 5*27) = 279 and 130
            // + (14 + 5*23) = 259.
            switch (new Double(Math.round(dbNumIntervalos)).intValue ()) {
            case 4:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*21;
                lSumIntervalNoScale = 14 + (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*16;
                break;
            case 5:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*24;
                lSumIntervalNoScale = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*20;
                break;
            case 6:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*27;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*23;
                break;
            case 7:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*27;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*25;
                break;
            case 8:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*28;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*26;
                break;
            case 9:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*29;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*28;
                break;
            case 10:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*29;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*29;
                break;
            case 11:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*30;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*30;
                break;
            case 12:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*30;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*30;
                break;
            case 13:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                break;
            case 14:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*32;
                break;
            case 15:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*32;
                break;
            case 16:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                break;
                // Counts outside 4..16 use 16 per interval scaled and 8 unscaled. For 3 intervals
                // that gives 115 + 46 = 161 and 115 + 30 = 145.
                default:
                    lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*16;
                    lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*8;
                break;
            }
        }
        int lSize = new Double (dSize).intValue();
        int lSizeNoScale = new Double (dSize).intValue();
        lSize = lSize + new Double (lSumInterval).intValue();
        lSizeNoScale = lSizeNoScale + new Double (lSumIntervalNoScale).intValue();
        lTam[0] = lSize;
        lTam[1] = lSizeNoScale;
        return lTam;
    }

 /**
  * Draws the chart into a template on the writer's direct content and returns it for the caller to
  * place. The template height may exceed the requested height, depending on the measured legend
  * height.
  */
 @SuppressWarnings("unchecked")

    private static PdfTemplate writeChartAsPdf(JFreeChart chart, int width, int height, FontMapper mapper, PdfWriter pdfWriter, long lvTipoGrafico, int iDiagrama, int iDiagramaEvent)
    throws IOException {
        PdfTemplate tp = null;
        PdfContentByte cb = null;
        ByteArrayOutputStream out = null;
        out = new ByteArrayOutputStream();
        cb = pdfWriter.getDirectContent();
        tp = cb.createTemplate(width, height);
        Graphics2D g2 = tp.createGraphics(width, height, mapper);
        Rectangle2D r2D = new Rectangle2D.Double(0, 0, width, height);
        RectangleConstraint rc = new RectangleConstraint(width,new Range(0,width),LengthConstraintType.RANGE,height,new Range(0,height),LengthConstraintType.RANGE);
        // The legend is measured against the requested size before its position, padding and
        // margin are changed below. The height compared here therefore reflects the legend's
        // settings at call time. Moving those setters above this line changes which template
        // height is chosen.
        Size2D d2 = chart.getLegend().arrange(g2,rc);
        if (lvTipoGrafico!= iDiagrama && lvTipoGrafico!=iDiagramaEvent){
        	// Non-diagram charts get a taller template when the legend is taller than 73: heights
        	// 74 to 107 add 35, and 108 or more add 70. The chart is then drawn into the whole
        	// enlarged area.
        	if (d2.getHeight()>73){
        		if (d2.getHeight()<108){
                    tp = cb.createTemplate(width, height+35);
                    g2 = tp.createGraphics(width, height+35, mapper);
                    r2D = new Rectangle2D.Double(0, 0, width, height+35);
        		}else{
                    tp = cb.createTemplate(width, height+70);
                    g2 = tp.createGraphics(width, height+70, mapper);
                    r2D = new Rectangle2D.Double(0, 0, width, height+70);
        		}
        	}
        }else{
        	// Diagram and event diagram charts use lower limits of 61 and 90, with steps of 29 and
        	// 58.
        	if (d2.getHeight()>61){
        		if (d2.getHeight()<90){
                    tp = cb.createTemplate(width, height+29);
                    g2 = tp.createGraphics(width, height+29, mapper);
                    r2D = new Rectangle2D.Double(0, 0, width, height+29);
        		}else{
                    tp = cb.createTemplate(width, height+58);
                    g2 = tp.createGraphics(width, height+58, mapper);
                    r2D = new Rectangle2D.Double(0, 0, width, height+58);
        		}
        	}
        }
        chart.getLegend().setPosition(RectangleEdge.BOTTOM);
        chart.getLegend().setPadding(0,2,0,0);
        chart.getLegend().setMargin(0,120,0,0);
        chart.draw(g2, r2D);
        // The graphics are disposed before returning, so the template content is complete when the
        // caller uses it.
        g2.dispose();
        out.close();
        return tp;
    }
    /**
     * Gets the description of a month depending on the specified resource bundle.
     * @param iMonth Month to search.
     * @param bundle Resource bundle to use.
     * @return The month's description.
     */
    public static String getDescMonth (int iMonth, ResourceBundle bundle) {
        // Months are zero-based: 0 maps to the January key and 11 to the December key. Any other
        // number returns "".
        String lsMonth = "";
        switch (iMonth) {
        case 0:
            // ResourceBundle.getString throws MissingResourceException if the key is absent.
            lsMonth = bundle.getString("EneroUpper");
            break;
        case 1:
            lsMonth = bundle.getString("FebreroUpper");
            break;
        case 2:
            lsMonth = bundle.getString("MarzoUpper");
            break;
        case 3:
            lsMonth = bundle.getString("AbrilUpper");
            break;
        case 4:
            lsMonth = bundle.getString("MayoUpper");
            break;
        case 5:
            lsMonth = bundle.getString("JunioUpper");
            break;
        case 6:
            lsMonth = bundle.getString("JulioUpper");
            break;
        case 7:
            lsMonth = bundle.getString("AgostoUpper");
            break;
        case 8:
            lsMonth = bundle.getString("SeptiembreUpper");
            break;
        case 9:
            lsMonth = bundle.getString("OctubreUpper");
            break;
        case 10:
            lsMonth = bundle.getString("NoviembreUpper");
            break;
        case 11:
            lsMonth = bundle.getString("DiciembreUpper");
            break;
        default:
            break;
        }

        return lsMonth;
    }
    /**
     * Writes the stream's bytes to fileName, replacing any existing file. Failures are only
     * logged, so callers cannot tell whether the file was written.
     */
    public static void saveFile (ByteArrayOutputStream out, String fileName) {
        byte[] byteResultado=null;
        byteResultado=out.toByteArray();
        FileOutputStream fichSalida = null;
        try //Se guarda el archivo en el servidor
        {
                // A missing directory or an unwritable path fails here. The error is logged and
                // nothing is written.
                fichSalida = new FileOutputStream(fileName);
                for (int i=0;i<byteResultado.length;i++)
                  fichSalida.write(byteResultado[i]);
                fichSalida.flush ();
                byteResultado = null;
        } catch(Exception ex) {
                Log.getInstance().error(Exception_helper.getStackTrace(ex));
        } finally {
                // Closing in finally releases the file handle even when a write fails.
                try {
                  if (fichSalida != null) {
                    fichSalida.close();
                  }
                } catch (IOException ex) {
                    Log.getInstance().error(Exception_helper.getStackTrace(ex));
                }
        }
    }

    /**
     * Gets the unit from the database.
     * @param conn Connection to use.
     * @param sUnit Code of the unit that it should be returned.
     * @param bundle Resource bundle to use.
     * @return The unit's description.
     * @throws CenBusinessRuleException Embedded exception.
     */
    public static String getUnit(Connection conn, String sUnit, ResourceBundle bundle) throws CenBusinessRuleException {
        Log log = Log.getInstance();
        ResourceBundle errorBundle = null;
        String lsUnit= "";
        // Quotes are doubled so the code cannot break out of the SQL literal
        String lsSql= "SELECT ARV_UNIDAD AS DESCRIPCION "+
        "FROM CENBDT_UNIDAD_IDIOMA "+
        "WHERE COD_UNIDAD = '"+(sUnit == null ? null : sUnit.replace("'", "''"))+"' "+
        "AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
        // The SQL above is built before this guard but runs only for a non-blank code other than
        // "-2". Every other input returns "" without touching the database.
        if (sUnit != null && !sUnit.trim().equals("") && !sUnit.equals("-2")) {
            try {
                DynamicQueryObject.ExecuteSentenceOptions opt = new DynamicQueryObject.ExecuteSentenceOptions ();
                // The query options carry the bundle locale's language.
                opt.setLanguage(bundle.getLocale().getLanguage());
                ArrayList result = DynamicQueryObject.executeTempSentence(conn, lsSql, opt);
                RegOutBD stTempRow = null;
                // Only the first row is used. No row, or a null description, yields "".
                if (!result.isEmpty()){
                    stTempRow = (RegOutBD) result.get(0);
                    lsUnit = stTempRow.getString();
                }
            } // (try)
            catch(SQLException e) {
                log.error(Exception_helper.getStackTrace(e));
                log.error("SQL:" + lsSql);
                log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"));
            }
            catch (BusinessRuleException e) {
                // En caso de que de alguna excepcion se lanza el error.
                log.error(Exception_helper.getStackTrace(e)); // Imprime por logs
                log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

                throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"));
            }

            if (lsUnit==null){
                lsUnit="";
            }
        }else{
            lsUnit="";
        }
        return lsUnit;
    }

    /**
     * Gets a technical characteristic of an element from the database.
     * @param idNode Identifier of the element.
     * @param charactCode Code of the characteristic's type.
     * @param conn Connection to use.
     * @param bundle Resource bundle to use.
     * @return The technical characteristic.
     * @throws CenBusinessRuleException Embedded exception.
     */
    public static String getTechnicalChar(Connection conn, String charactCode, long idNode, ResourceBundle bundle) throws CenBusinessRuleException{
        Log log = Log.getInstance();
        ResourceBundle errorBundle = null;
        String lsCharact= "";
        String lsCharactFull= "";
        String lsSqlVista= "";
        String lsCharacReturn="";
        // Only "", a single space and "-2" count as no code. Any other value must parse as a long,
        // or NumberFormatException propagates from the next line.
        if (charactCode!=null && !charactCode.equals("") && !charactCode.equals(" ") && !charactCode.equals("-2")){
            long lCharactCode = Long.parseLong(charactCode);
            String lsSql=  "SELECT (SELECT VALOR_CARACTERISTICA "+
            "FROM CENBDE_VALOR_CARAC_TIPO VALOR "+
            "WHERE VALOR.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO "+
            "AND VALOR.ID_TIPO_RESTO = "+lCharactCode+") AS VALORTIPO,"+
            " (SELECT VALOR_CARACTERISTICA" +
            " FROM CENBDE_VALOR_CARAC_LARGA VALOR" +
            " WHERE VALOR.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
            " AND VALOR.ID_TIPO_RESTO = "+lCharactCode+") VALOR_LARGA," +
            " (SELECT NUM_DECIMALES FROM CENBDE_TIPO_RESTO" +
            " WHERE ID_TIPO_RESTO = "+ lCharactCode+") AS DECIMALES" +
            " FROM CENBDE_V_ELEMENTOS ELEMENTOS" +
            " WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = " + idNode;
            ArrayList result = null;
            RegOutBD stTempRow = null;
            int iDecimales=0;
            try {
                result = DynamicQueryObject.executeTempSentence(conn, lsSql);
                if (!result.isEmpty()){
                    stTempRow = (RegOutBD) result.get(0);
                    int nValores = stTempRow.get_numero();
                    // Columns are read in query order: 0 is the short value, 1 the long value, and
                    // 2 the decimal count.
                    for(int i = 0; i < nValores; i++) {
                        switch (i) {
                        case 0:
                            lsCharact= stTempRow.getString();
                            break;
                        case 1:
                            lsCharactFull= stTempRow.getString();
                            break;
                        // This case has no break and falls into default. Default only breaks, so
                        // anything added there would also run for column 2.
                        case 2:
                            String lsDecimales = stTempRow.getString();
                            if (lsDecimales!=null){
                                // A non-integer DECIMALES value throws NumberFormatException. A
                                // null value leaves the decimal count at 0.
                                iDecimales=Integer.parseInt(lsDecimales);
                            }
                        default:
                            break;
                        }
                    }
                    // The long value replaces the short one when it is non-empty and not the
                    // literal text "null".
                    if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                        lsCharact=lsCharactFull;
                    }
                    if (charactCode!=null&&!charactCode.equals("")&& !charactCode.equals(" ")){
                        // When DECOD_CONTRA is set, it names the table or view used to turn the
                        // stored code into its DESCRIPCION. The decoded text then replaces both
                        // the short and long values.
                        lsSqlVista = "SELECT DECOD_CONTRA FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO = "+lCharactCode;
                        result = DynamicQueryObject.executeTempSentence(conn, lsSqlVista);
                        if (!result.isEmpty()){
                            stTempRow = null;
                            stTempRow = (RegOutBD) result.get(0);
                            String lsVista = stTempRow.getString();
                            if (lsVista!=null && !lsVista.equals("")){
                                if (lsCharact!=null && !lsCharact.equals("")){
                                    // Quotes are doubled so the value cannot break out of the SQL literal
                                    lsSql = "SELECT DESCRIPCION FROM "+lsVista+" WHERE CODIGO = '"+lsCharact.replace("'", "''")+"'";
                                    result = DynamicQueryObject.executeTempSentence(conn, lsSql);
                                    if (!result.isEmpty()){
                                        stTempRow = null;
                                        stTempRow = (RegOutBD) result.get(0);
                                        lsCharact = stTempRow.getString();
                                        lsCharactFull=lsCharact;
                                    }
                                }
                            }
                        }
                    }
                }
                // The type record is read even when no element row was found. In that case both
                // values are still empty, and none of the branches below changes them.
                CenbdeTipoResto refTipoResto = CenbdeTipoResto.read(conn, new Long(charactCode));
                if (refTipoResto.getCodTipoDato().equals("DAT")){
                    if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                        // Only a 10-character value with a hyphen after position 0 is treated as a
                        // date. Its YYYY-MM-DD layout is rearranged by substring to DD/MM/YYYY.
                        // Other values pass through unchanged.
                        if (lsCharactFull.indexOf('-')>0 && lsCharactFull.length()==10){
                            String lsFormattedDate = "";
                            lsFormattedDate = lsCharactFull.substring(8,10)+"/"+lsCharactFull.substring(5,7)+"/"+lsCharactFull.substring(0,4);
                            lsCharactFull = lsFormattedDate;
                        }
                    }else{
                        if (lsCharact!=null && !lsCharact.equals("") && !lsCharact.equals("null")){
                            if (lsCharact.indexOf('-')>0 && lsCharact.length()==10){
                                String lsFormattedDate = "";
                                lsFormattedDate = lsCharact.substring(8,10)+"/"+lsCharact.substring(5,7)+"/"+lsCharact.substring(0,4);
                                lsCharact = lsFormattedDate;
                            }
                        }
                    }
                }else if (refTipoResto.getCodTipoDato().equals("ENU")){
                    // Enumerated values are first resolved by getCaractEnum and then translated
                    // into the bundle locale's language.
                    String lsCharactBD;
                    if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                        lsCharactBD = getCaractEnum(conn, (lsCharactFull));
                        lsCharactFull=CenBdiLanguagesHelper.translate(conn, lsCharactBD, bundle.getLocale().getLanguage());
                    }else{
                        if (lsCharact!=null && !lsCharact.equals("") && !lsCharact.equals("null")){
                            lsCharactBD = getCaractEnum(conn, (lsCharact));
                            lsCharact=CenBdiLanguagesHelper.translate(conn, lsCharactBD, bundle.getLocale().getLanguage());
                        }
                    }
                }else if (refTipoResto.getCodTipoDato().equals("NUD")){
                    // Numeric values go through rellenar with the decimal count from the first
                    // query.
                    if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                        lsCharactFull = rellenar (lsCharactFull, iDecimales);
                    }else{
                        if (lsCharact!=null && !lsCharact.equals("") && !lsCharact.equals("null")){
                            lsCharact = rellenar (lsCharact, iDecimales);
                        }
                    }
                }
            } // (try)
            catch(SQLException e) {
                log.error(Exception_helper.getStackTrace(e));
                log.error("SQL:" + lsSql);
                log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"));
            }
            catch (BusinessRuleException e) {
                // En caso de que de alguna excepcion se lanza el error.
                log.error(Exception_helper.getStackTrace(e)); // Imprime por logs
                log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

                throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"));
            }

            // The long value is returned whenever it is usable. Otherwise the short value is
            // returned, which may be null if the row held no value.
            if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                lsCharacReturn = lsCharactFull;
            }else{
                lsCharacReturn = lsCharact;
            }
        }else{
            lsCharacReturn="";
        }
        return lsCharacReturn;
    }



	public static String getCaractEnum(Connection conn,String codigo) throws CenBusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
		ResourceBundle errorBundle = null;
	
	
		String strCodigo=codigo;
		// A null or empty code is replaced by "-1", so the SQL always has a literal to compare.
		if (strCodigo==null || strCodigo.equals("")) strCodigo="-1";
	
		// Escape quotes so the code cannot break out of the SQL literal
		String lsSql = "select descripcion from cenbdt_v_valores_enumerados where codigo = '" + strCodigo.replace("'", "''") + "'";
		String lsCharact="";
	
		try
		{
			try
			{
				ArrayList result = DynamicQueryObject.executeTempSentence (conn, lsSql);
				if ( !result.isEmpty () )
				{
					RegOutBD stTempRow = null;
	
					stTempRow = (RegOutBD)result.get ( 0 );
					// Only the first row is used if several match.
					lsCharact = stTempRow.getString ();
				}
			}
			catch ( SQLException e )
			{
				/*
				 * Algo anduvo mal con la base de datos
				 */
				logInstance.error ( Exception_helper.getStackTrace ( e ) );
				logInstance.error ( "SQL:" + lsSql );
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + e.toString () + "]" );
	
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
			catch ( BusinessRuleException e )
			{
				/*
				 * Algo anduvo mal con la base de datos
				 */
				logInstance.error ( Exception_helper.getStackTrace ( e ) );
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + e.toString () + "]" );
	
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
		}
		catch ( Throwable e )
		{
			if (lsCharact == null)
				lsCharact = "";
			// Any failure, including the conversions thrown above, ends here and returns what was
			// read so far, or an empty string.
			return lsCharact;
		}
	
		// The row value may be null, and callers always receive a non-null string.
		if (lsCharact == null)
			lsCharact = "";
	
		return lsCharact;
	}

	public static String[][] getAnnotations (Connection conn,long idAnnotation, long tempType, long idArbol, Date fechaIni, Date fechaFin, long lTimeZone) throws CenBusinessRuleException
	{
	
		// Stays null when the query returns no rows.
		String[][] arrAnnotations=null;
	
		Log logInstance = null;
		logInstance = Log.getInstance();
		ResourceBundle errorBundle = null;
	
		String lsSql = "";
		String lsFecIni="";
		String lsFecFin="";
	
		Calendar calendar = Calendar.getInstance();
	
		calendar.setTime(fechaIni);
	
		// Day and month are not zero-padded, for example "5/3/", which to_date with dd/mm/yyyy
		// still accepts. The Calendar uses the default time zone.
		lsFecIni=calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.YEAR);
	
		calendar.setTime(fechaFin);
		// One day is added because the query uses a strict "<". This makes the whole end day
		// inclusive; for example, an end day of 31 January becomes "1/2/" of that year.
		calendar.add(Calendar.DAY_OF_MONTH,1);
	
		lsFecFin=calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.YEAR);
	
		lsSql = "select date_annotation, annotation" + " from censap_annotations" +
		" where  censap_annotations.id_secuencial_elementos = " + idAnnotation+" and date_annotation >= to_date ('"+lsFecIni+"','dd/mm/yyyy')"+" and date_annotation < to_date ('"+lsFecFin+"','dd/mm/yyyy')";
		try
		{
			try
			{
				if (tempType==1) {
					lsSql+=" and flg_report_diag = 1";
				}
				else {
					// tempType 1 selects the diagram flag, the configured event-diagram type
					// selects the event flag, and any other type selects the bulletin flag. A
					// non-numeric constant makes parseInt throw, which ends in the outer catch.
					if (tempType==Integer.parseInt(CenSapReportHelper.readGlobalCte (conn,"SAP_report_type_diagramma_evento" ))) {
						lsSql+=" and flg_report_diag_evt = 1";
					} else {
						lsSql+=" and flg_report_bol = 1";
					}
				}
	
				lsSql+=" order by date_annotation";
	
				SimpleDateFormat df = new SimpleDateFormat ( "dd/MM/yyyy" );
				SimpleDateFormat df2 = new SimpleDateFormat ( "yyyy-MM-dd HH:mm:ss" );
				String dDateAnnotation;
	
				ArrayList result = DynamicQueryObject.executeTempSentence (conn, lsSql);
				if ( result != null && !result.isEmpty () )
				{
					arrAnnotations = new String[result.size ()][2];
	
					RegOutBD stTempRow = null;
	
					for (int i=0;i < result.size ();i++) {
						stTempRow = (RegOutBD)result.get ( i );
	
						// Columns are read in the order of the select list: the first getString
						// yields date_annotation and the second yields annotation.
						dDateAnnotation = stTempRow.getString();
						dDateAnnotation = CenBdiTimeZoneHelper.getInstance ().convertToClientDateByIdTimeZone(dDateAnnotation, lTimeZone);
	
						// The converted date is expected as "yyyy-MM-dd HH:mm:ss", and only the
						// day part is kept. A parse failure ends in the outer catch with the rows
						// filled so far.
						arrAnnotations[i][0] = df.format ( df2.parse(dDateAnnotation));
						arrAnnotations[i][1] = stTempRow.getString ();
					}
				}
			}
			catch ( CenDynamicQueryNoDataFoundException e )
			{
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
			catch ( SQLException e )
			{
				/*
				 * Algo anduvo mal con la base de datos
				 */
				logInstance.error ( Exception_helper.getStackTrace ( e ) );
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + e.toString () + "]" );
	
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
			catch ( BusinessRuleException e )
			{
				/*
				 * Algo anduvo mal con la base de datos
				 */
				logInstance.error ( Exception_helper.getStackTrace ( e ) );
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + e.toString () + "]" );
	
				throw Exception_helper.convertToCenBusinessRuleException ( e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle)errorBundle).getString ( "ErrorWhileOperatingDatabase" ) );
			}
		}
		catch ( Throwable e )
		{
			// Every failure, including the conversions thrown above, ends here, so callers get
			// null or a partly filled array instead of an exception.
			return arrAnnotations;
		}
	  return arrAnnotations;
	}

	public static void getMeasures(Connection conn, Request request, String measureCode,Date dFIni,Date dFFin,Vector vDate,Vector vValue,ArrayList alCodsValidacion) throws InvalidRequest,InvalidResult, BusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
		ArrayList listaMedReading = null;
		CenRqHeaderData stHeader = null;
	
		stHeader = new CenRqHeaderData ( request, conn );
	
		ArrayList listaMedidasRq=null;
			
		listaMedidasRq = new ArrayList ();
		CenBdiMeasureReadingsRequestData measureRead = new CenBdiMeasureReadingsRequestData ();
		// The code must parse as a long, or an unchecked NumberFormatException is thrown.
		Long lCodMedida=new Long(measureCode);
	
		measureRead.setMeasureCode (lCodMedida);
		measureRead.setIniDate (new Timestamp (dFIni.getTime()));
		measureRead.setEndDate (new Timestamp (dFFin.getTime()));
	
		listaMedidasRq.add (measureRead);
	
		try
		{
			listaMedReading = CenBdiMeasureReadingsHelper.getMeasurementReadings ( stHeader, listaMedidasRq, false);
		}
		catch ( BusinessRuleException bre )
		{
			logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + bre.toString () + " in method measureReadingSession]" );
			throw bre;
		}
	
		Date dFechaMedida = null;
	
		Iterator it=listaMedReading.iterator();

		while (it.hasNext()) {
	
			CenBdiMeasureReadingsValuesData elem=(CenBdiMeasureReadingsValuesData)it.next();
	
			if (elem.getValueIsNull() == false) {
	
				try{
					// A missing quality flag is taken from the PI flag. If that text is not
					// numeric, the flag falls back to the shared temporary code instead of
					// dropping the reading.
					if (elem.getFlagCalidadIsNull() && (elem.getFlagPiIsNull() == false)){
						elem.setFlagCalidad(Long.parseLong(elem.getFlagPi()));
					}
				}catch(NumberFormatException e){
					elem.setFlagCalidad(CenBdiShared.getBdiCvTemp());
				}
	
				// An empty list accepts every reading. Otherwise the flag must be present as a
				// Long, because contains compares with equals, so Integer entries never match.
				// Readings with null values were already skipped. Dates and values are appended in
				// pairs, so both vectors keep the same length.
				if (alCodsValidacion.isEmpty() || (alCodsValidacion.contains(new Long(elem.getFlagCalidad())))){
					dFechaMedida = elem.getMeasureDate();
					double lValor = elem.getValue();
					vDate.add(dFechaMedida);
					vValue.add(new Double(lValor));
				}
			}
		}
		return;
	}
	/*
	 * Metodo para agregar los puntos aislados.
	 */
		public static void getAislatedPoints(List lDates,
					List lValues,
					Vector vDatesRes,
					Vector vValuesRes,
					Vector vDatesPoint,
					Vector vValuesPoint,
					Vector vDatesPointRes,
					Vector vValuesPointRes)
		{

				int iCont=0;
				int iTotal=0;

				// lValues, vValuesRes and vDatesRes must each have at least lDates.size() entries,
				// since all are indexed by the same position. Worked example: values [5, null, 7,
				// 8] take 5 (its only neighbour is null) but not 7 or 8. A single-entry list
				// always takes its value.
				iTotal=lDates.size();

				/*
				 Recorro las fechas y tomo los puntos aislados.
				 */
		for (iCont=0; iCont<iTotal; iCont++){
				/*
				 Si entre las valores hay algún punto aislado lo tomo.
				 */
			if (lValues.get(iCont) != null){
				//Si es el primer valor y todavía no existe padre solo compara con el siguiente valor para asegurarse de ser un punto aislado.
				if (iCont-1 >= 0){
			 if (iCont+1 < iTotal){
				 //Si no es el siguiente los demás compara también con su anterior.
				 if ((lValues != null)){
				 // A point in the middle is isolated only when both neighbours are null.
				 if (((lValues.get(iCont-1)==null) && (lValues.get(iCont+1)==null))){
				 vDatesPoint.add(lDates.get(iCont));
				 vValuesPoint.add(lValues.get(iCont));
				 }
				 }
			 }
			 else{
				 if (lValues.get(iCont-1)==null){
					 vDatesPoint.add(lDates.get(iCont));
					 vValuesPoint.add(lValues.get(iCont));
				 }
			 }
				}
			else{
				if (iCont+1 < iTotal){
								if (lValues.get(iCont+1)==null){
								vDatesPoint.add(lDates.get(iCont));
								vValuesPoint.add(lValues.get(iCont));
						}
				}
				else{
					vDatesPoint.add(lDates.get(iCont));
								vValuesPoint.add(lValues.get(iCont));
												}
						}
					}
			/*
						 Si entre las reservas hay algún punto aislado lo tomo.
			*/
			if (vValuesRes.get(iCont) != null){
					//Si es el primer valor y todavía no existe padre solo compara con el siguiente valor para asegurarse de ser un punto aislado.
						if (iCont-1 >= 0){
			if (iCont+1 < iTotal){
				//Si no es el siguiente los demás compara también con su anterior.
				if ((vValuesRes != null)){
					if (((vValuesRes.get(iCont-1)==null) && (vValuesRes.get(iCont+1)==null))){
						vDatesPointRes.add(vDatesRes.get(iCont));
						vValuesPointRes.add(vValuesRes.get(iCont));
					}
				}
			}
			else{
				if (vValuesRes.get(iCont-1)==null){
					vDatesPointRes.add(vDatesRes.get(iCont));
					vValuesPointRes.add(vValuesRes.get(iCont));
				}
			}
										}
									else{
											if (iCont+1 < iTotal){
																if (vValuesRes.get(iCont+1)==null){
																vDatesPointRes.add(vDatesRes.get(iCont));
																vValuesPointRes.add(vValuesRes.get(iCont));
															}
										}
										else{
										vDatesPointRes.add(vDatesRes.get(iCont));
																vValuesPointRes.add(vValuesRes.get(iCont));
																	}
											}
						}
		}
	return;
		}

	public static void getMeasuresForGraphic(Connection conn, Request request, CensapTemplateItemColumn refItemColumn,Date dFIni,Date dFFin,Vector vDate,Vector vValue,CensapTemplatesReport refTempReport, boolean booRes, Vector vOrigDat, Vector vOrigVal, ArrayList alCodsValidacion, boolean bDecadal, boolean bFreq, double dIncT) throws InvalidRequest,InvalidResult, BusinessRuleException
	{
			Log logInstance = null;
			logInstance = Log.getInstance();
			Vector		vDateRes = new Vector();
			Vector		vValueRes = new Vector();
			Vector		vType = new Vector();
			Vector		vOriginalDateRes = new Vector();
			Vector		vOriginalValueRes = new Vector();
			long lDap;

	// The DAP is in days, and it falls back to 60 days when the column has none configured.
	if (refItemColumn.isNullDap() == false){
							lDap = refItemColumn.getDap();
							}
						else{
							lDap = 60;
								}
						String measureCode="";
						if (booRes == false){
									measureCode= refItemColumn.getMeasureCode();
			 }
		 else{
						 measureCode= refItemColumn.getReservMeasure();
			}
			ArrayList listaMedReading = null;
			CenRqHeaderData stHeader = null;

			stHeader = new CenRqHeaderData ( request, conn );

			ArrayList listaMedidasRq=null;

			listaMedidasRq = new ArrayList ();
			CenBdiMeasureReadingsRequestData measureRead = new CenBdiMeasureReadingsRequestData ();
			// The code must parse as a long. A non-numeric code throws NumberFormatException,
			// which is unchecked and not covered by the catch below.
			Long lCodMedida=new Long(measureCode);
			measureRead.setMeasureCode (lCodMedida);
			measureRead.setIniDate (new Timestamp (dFIni.getTime()));
			measureRead.setEndDate (new Timestamp (dFFin.getTime()));
			listaMedidasRq.add (measureRead);
			try
			{
				 Log.getInstance().trace("Pido mediciones");
				 listaMedReading = CenBdiMeasureReadingsHelper.getMeasurementReadings ( stHeader, listaMedidasRq, false);
				 Log.getInstance().trace("Vuelvo de pedir mediciones");
			}
			catch ( BusinessRuleException bre )
			{
				logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + bre.toString () + " in method measureReadingSession]" );
				throw bre;
			}
			Log.getInstance().trace("Saliendo 1");

			Date dFechaMedida = null;

	Iterator it=listaMedReading.iterator();

		/*
		 Agregamos punto inicial para marcar inicia sincronizacion.
		 */
	vOrigDat.add(dFIni);
	// The null value marks the start for synchronisation; readings appended after it are sorted
	// together with it.
	vOrigVal.add(null);
	if (booRes)
		vType.add("R");
	else
		vType.add("P");


	while (it.hasNext()) {

				CenBdiMeasureReadingsValuesData elem=(CenBdiMeasureReadingsValuesData)it.next();

		if (elem.getValueIsNull() == false) {

						try{
							if (elem.getFlagCalidadIsNull() && (elem.getFlagPiIsNull() == false)){
								elem.setFlagCalidad(Long.parseLong(elem.getFlagPi()));
						 }
							}catch(NumberFormatException e){
								elem.setFlagCalidad(CenBdiShared.getBdiCvTemp());
						 }

			if (alCodsValidacion.isEmpty() || (alCodsValidacion.contains(new Long(elem.getFlagCalidad())))){
							dFechaMedida = elem.getMeasureDate();
				double lValor = elem.getValue();
							vOrigDat.add(dFechaMedida);
				vOrigVal.add(new Double(lValor));
							if (booRes)
								vType.add("R");
				else
						vType.add("P");
			 }
				}
			}

			/*
			 Ordeno las mediciones de menor a mayor
			 */
	sort (vOrigDat, vOrigVal);
	// The reserve merge runs only for primary (non-reserve), non-decadal columns. Otherwise
	// vDateRes is just a copy of the primary series.
	Log.getInstance().trace("Saliendo 2");
			/*
			 Solo se consultan las reservas si es pluviometro.
			 */
	if ((booRes == false) && (bDecadal == false)){
			/*
						Chequeo si hay punto config de reserva para compararlo o por el contrario hago la comparacion solo con las mediciones de pluviometro.
			*/
						if ((refItemColumn.isNullReservMeasure() == false ) && (refItemColumn.getReservMeasure().equals("")== false) && (refItemColumn.getReservMeasure().equals("-2") == false))
						{
						/*
			 Si el punto tiene configurado un punto de reserva leo las medidas de reservas.
			 */

			int lPos=0;
			listaMedidasRq = null;
			listaMedidasRq = new ArrayList ();
			measureRead = new CenBdiMeasureReadingsRequestData ();
			lCodMedida=new Long(refItemColumn.getReservMeasure());
			measureRead.setMeasureCode (lCodMedida);
			measureRead.setIniDate (new Timestamp (dFIni.getTime()));
			measureRead.setEndDate (new Timestamp (dFFin.getTime()));
			listaMedidasRq.add (measureRead);
			try
			{
						 listaMedReading = CenBdiMeasureReadingsHelper.getMeasurementReadings ( stHeader, listaMedidasRq, false);
			}
			catch ( BusinessRuleException bre )
			{
						logInstance.error ( "[" + new Timestamp ( System.currentTimeMillis () ).toString () + "]: Error [" + bre.toString () + " in method measureReadingSession]" );
						throw bre;
			}

			it=listaMedReading.iterator();

			while (it.hasNext()) {

						CenBdiMeasureReadingsValuesData elem=(CenBdiMeasureReadingsValuesData)it.next();

				if (elem.getValueIsNull() == false) {

				try{
									if (elem.getFlagCalidadIsNull() && (elem.getFlagPiIsNull() == false)){
										elem.setFlagCalidad(Long.parseLong(elem.getFlagPi()));
							}
				}catch(NumberFormatException e){
									elem.setFlagCalidad(CenBdiShared.getBdiCvTemp());
							}

						if (alCodsValidacion.isEmpty() || (alCodsValidacion.contains(new Long(elem.getFlagCalidad())))){
										dFechaMedida = elem.getMeasureDate();
										double lValor = elem.getValue();
										vOriginalDateRes.add(dFechaMedida);
							vOriginalValueRes.add(new Double(lValor));
									}
				}
			}

			// A dIncT of -1 turns off the frequency selection even when bFreq is set.
			if (bFreq && (Double.compare(dIncT, -1) != 0)) {
				selectMeasuresFrequenze (dIncT, dFIni, dFFin, vOrigDat, vOrigVal, vOriginalDateRes, vOriginalValueRes);
			}

				/*
				 Genero la lista con las mediciones de reserva no comprendidas entre las mediciones de pluviometro.
				 */
			for (int i=0; i < vOrigVal.size () ; i++)
			{
				vDateRes.add (vOrigDat.get (i));
				vValueRes.add (vOrigVal.get (i));
			}
			for (int i=0; i < vOriginalDateRes.size () ; i++)
			{
					dFechaMedida = (Date) vOriginalDateRes.get (i);
					double lValor = ((Double) vOriginalValueRes.get (i)).doubleValue ();
					boolean bEnc=false;
					Date dIni=null;
					Date dFin=null;
					if (vOrigDat.size() > 1){
						// Index 0 is skipped because it holds the dFIni entry added before the
						// readings were appended. A reserve reading that matches no case for this
						// pair moves on to the next pair.
						for (lPos=1; (lPos < vOrigDat.size()) && (bEnc == false); lPos++){
							dIni = (Date)vOrigDat.get(lPos);
							if (lPos+1 < vOrigDat.size()){
								dFin = (Date)vOrigDat.get(lPos+1);
							}else{
								dFin=null;
							}

							if (dFechaMedida.before(dIni)){
								bEnc=true;
								/*
								 Si el punto de reserva estaba antes del arranque del punto de pluviometro mas un DAP sumo la reserva.
								 */
								if (dIni.getTime() > (dFIni.getTime()+(lDap*24*60*60*1000))){
									vDateRes.add(dFechaMedida);
									vValueRes.add(new Double(lValor));
									vType.add("R");
								}
							}else{
								if (dFechaMedida.equals(dIni)){
									bEnc=true;
									/*
									 Si la medicion de reserva tiene la misma hora de una medicion de pluvi es porque se cayo el pluvi por lo cual tomo el valor de la reserva.
									 */
									if (vOrigVal.get(lPos)==null){
										vDateRes.add(dFechaMedida);
										vValueRes.add(new Double(lValor));
										vType.add("R");
									}
								}
								else{
									/*
									 Si el punto de reserva estaba despues del ultimo del punto pluvi lo sumo si mi fecha final es menor al ultimo del pluvi mas los dias de dap.
									 ya que si no los dias de pluvi dentro del dap fueron sumados y la caida el los siguientes es lo que no me permite tomar la reserva.
									 */
									if (dFin == null){
										bEnc=true;
										if (dFFin.getTime() > (dIni.getTime()+(lDap*24*60*60*1000))){
											vDateRes.add(dFechaMedida);
											vValueRes.add(new Double(lValor));
											vType.add("R");
										}
									}else{
										/*
										 Si la reserva es mayor al ultimo punto del punto pluvi y es menor al siguiente punto pluvi y el siguiente punto pluvi es mayor a
										 la fecha del punto pluvi anterior mas los dias de DAP sumo el punto de reserva.
										 */
									if (dFechaMedida.before(dFin)){
										bEnc=true;
										if (dFin.getTime() > (dIni.getTime()+(lDap*24*60*60*1000))){
											vDateRes.add(dFechaMedida);
											vValueRes.add(new Double(lValor));
											vType.add("R");
										}
									}
								}
							}
						}
						}
					}else{
						// Only the start entry is present, meaning there are no primary readings,
						// so every reserve reading is kept.
						vDateRes.add(dFechaMedida);
						vValueRes.add(new Double(lValor));
						vType.add("R");
					}
				}
				}
			else
			{
			/*
			 Si no hay configurado punto de reserva para este punto cargo las mediciones de reserva con las mismas fechas que las mediciones de pluviometro.
			 */
			if (bFreq && (Double.compare(dIncT, -1) != 0)) {
					selectMeasuresFrequenze (dIncT, dFIni, dFFin, vOrigDat, vOrigVal, vOriginalDateRes, vOriginalValueRes);
			}

			for (int i=0; i < vOrigVal.size () ; i++)
			{
				vDateRes.add (vOrigDat.get (i));
							vValueRes.add (vOrigVal.get (i));
						}
				 	}
				}
			else
			{
			 for (int i=0; i < vOrigVal.size () ; i++)
			 {
				vDateRes.add (vOrigDat.get (i));
				vValueRes.add (vOrigVal.get (i));
				}
			}
		Log.getInstance().trace("Saliendo 3");
								/*
			 Agregamos punto final para marcar fin de sincronizacion.
			 */
			vDateRes.add(dFFin);
			// This null end entry is what carries the fill loop below up to dFFin, and it becomes
			// the value of the last vDate entry.
			vValueRes.add(null);

			vOrigDat.add(dFFin);
	vOrigVal.add(null);

						if (booRes)
								vType.add("R");
		else
							vType.add("P");

		/*
		 Agregamos punto inicial para marcar inicia sincronizacion.
		 */
	vDate.add(dFIni);
	vValue.add(null);

			if (booRes)
				vType.add("R");
		else
				vType.add("P");
								/*
			 Agrego todas las mediciones tanto de la reserva como de pluviometro sincronizadas dias de dap
			 */
	sort (vDateRes, vValueRes);

	int iSize = vDateRes.size ();
	// From here lDap holds milliseconds instead of days, so any new code after this line must not
	// multiply it by 24*60*60*1000 again; code above it expects days.
	lDap=lDap*24*60*60*1000;
	long lMiliIni=0;
	long lMiliEnd=0;
				long lMiliDap=0;

				for (int i=1; i < iSize ; i++)
		{
		lMiliIni = ((Date)vDateRes.get (i - 1)).getTime ();
		lMiliEnd = ((Date)vDateRes.get (i)).getTime ();
		// Worked example: with the default 60-day DAP, points on day 0 and day 100 leave a gap
		// wider than 60 days, so null entries are added for days 1 to 99 before the day-100 point.
		// Points on day 0 and day 40 add no fillers.
		lMiliDap = lMiliIni + lDap;

		/*
		 Si la fecha de la primer medicion mas el dap es menor a la segunda significa que sus dias DAP no son compartidos por otra fecha de ahi se rellena.
		 */
		if ( lMiliDap < lMiliEnd){
			/*
			 Agrego un valor null con fecha un dia siguiente a la medicion hasta la fecha de la medicion siguiente -1 dia por esto de incrementar 24hs.
			 */
			for (lMiliIni+=24*60*60*1000; lMiliIni < lMiliEnd; lMiliIni+=24*60*60*1000){
							vDate.add(new Date (lMiliIni));
								vValue.add(null);
							if (booRes)
								vType.add("R");
						else
								vType.add("P");
			}
		}
		/*
		 Agrego un valor de la fecha de la mediciones si la medicion es la primera se la agrego como la siguiente si no directamente.
		 */
		if (i > 1){
			/*
			 Si es una fecha final y esta habilitado para recursos evento mostrar hasta las 00:00 le resto un milisegundo para que no se encime con el inicial del recurso evento siguiente cayendo en el mismo slice
			 */
			if ((lMiliEnd == dFFin.getTime()) && (CenBdiShared.getSAPDiagrammaEventTrimValueHour())){
		 // The 1 ms trim applies only to a point whose time equals dFIni's counterpart dFFin
		 // exactly.
		 vDate.add(new Date (lMiliEnd-1));
						 }else{
						vDate.add(new Date (lMiliEnd));
						}
			vValue.add((Double)vValueRes.get(i));

			if (booRes)
				vType.add("R");
			else
				vType.add("P");
								}
		else{
						/*
						 Si vDate no incluye aun la fecha inicial ni esta toqueteada la primera medicion la agrego a vDate si no seteo su valor y tipo con la fecha de la primera medicion.
						 */
			if (dFIni.equals(vDateRes.get(i))== false){
											vDate.add(new Date (lMiliEnd));
										vValue.add((Double)vValueRes.get(i));

								if (booRes)
											vType.add("R");
									else
											vType.add("P");
			}else{
											// The first measurement falls exactly on dFIni, so it
											// overwrites the start entry at index 0 instead of
											// adding a second entry with the same date. This
											// assumes vDate and vValue were empty on entry;
											// otherwise a caller's own first entry is overwritten.
											vValue.set(0, (Double)vValueRes.get(i));

										if (booRes)
									vType.set(0, "R");
								else
										vType.set(0, "P");
							}
				}
	}
	Log.getInstance().trace("Saliendo 4");
	return;
	}


	
	public static String readGlobalCte(Connection conn, String code) throws SQLException{
		//se duplican las comillas simples para que el codigo no altere la condicion
		String safeCode = (code != null) ? code.replace("'", "''") : null;
		// The value is always matched together with MODULOS='SAP'. Only the first matching row is
		// read.
		Vector vRes = CenbdtGlobalCte.search(conn, "GLOBAL_CTE = '"+safeCode+"' and MODULOS='SAP'",null);
		// Missing rows and null values both give "", never null.
		String strCte = "";
		if(!vRes.isEmpty()){
			CenbdtGlobalCte refGlobalCte = (CenbdtGlobalCte)vRes.get(0);
			if(refGlobalCte.getValor()!=null){
				strCte = refGlobalCte.getValor();
			}
			else{
				strCte="";
			}
		}
		else{
			strCte = "";
		}
		return strCte;
	}
		
	public static String getLogoFile(Connection conn)throws Exception{
		
		String lsLogo = "";
			
		// Only the first configuration row is read. If none exists, "" is returned.
		Vector vRes = CenbdtSypConfig.search(conn,"",null);
		if(!vRes.isEmpty()){
			CenbdtSypConfig refConfig = (CenbdtSypConfig) vRes.get(0);
			if(refConfig!=null&&refConfig.getDirCompanyLogo()!=null){
				lsLogo = refConfig.getDirCompanyLogo();
				// The ".\images\" prefix is removed so the result is a path relative to that
				// folder.
				if(lsLogo.startsWith(".\\images\\")){
									lsLogo=lsLogo.substring(".\\images\\".length(),lsLogo.length());
				}
			}
				
		}
		return lsLogo;
			
	}

	/**
	 * Column iPos of the target receives column 1 of the matching new row.
	 */
	public static void addMeasure(String[][] strAllMeasurement,	String[][] strNewMeasurement, int iPos) 
	{
		long lMaxRow;
		
		if(strNewMeasurement.length < strAllMeasurement.length)
			lMaxRow = strNewMeasurement.length;
		else
			lMaxRow = strAllMeasurement.length;
			
		for(int i=0;i<lMaxRow;i++)
		{	
			// Rows are matched by position only. Row i is updated only if both first columns hold
			// the same key, and rows past the shorter array are left untouched.
			if(strAllMeasurement[i][0].equals(strNewMeasurement[i][0]))
				strAllMeasurement[i][iPos] = strNewMeasurement[i][1];
		}
			
	}
	
	public static byte[] getImage(Connection conn,long idDocum, String lsPath)
			throws CenBusinessRuleException {
		Log logInstance = null;
		logInstance = Log.getInstance();
		ResourceBundle errorBundle = null;
		// The result stays null when the read fails before out.toByteArray() runs.
		byte[] byteResultado = null;
		
		try{
			CampoBinarioOracle pCB = new CampoBinarioOracle();
			ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			pCB.obtenerCampoBinario(out, conn, "CENBDT_DOCUMENTOS",
					"DOC_BYTES", "ID_DOCUM =" + idDocum);
			byteResultado = out.toByteArray();

		}catch (SQLException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}catch (BusinessRuleException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}catch (Exception e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}finally{
			//cualquier error se descarta y se devuelve lo obtenido
			return byteResultado;
		}
	}
	
	public static void checkImagePDFMultipage(Connection conn, ResourceBundle bundle, long idDocum) throws Exception{

		PdfReader reader = null;
		byte[] byteResultado = null;
		String docTitle = "Not found";
		String docPath = null;
		String docExt = null;

		// When no document has this id, the method returns without any check.
		CenbdtDocumentos doc = CenbdtDocumentos.read(conn, idDocum);
		if(doc != null){
			docTitle = doc.getTituloDocum();
			docPath = doc.getPathDocum();
			// An empty or null path falls back to the file name.
			if(docPath == null || docPath.equals(""))
				docPath = doc.getNombreFichero();
			// The extension is taken from the last dot, and only when a dot appears after the
			// first character. Only a lowercase ".pdf" triggers the page check.
			if(docPath != null && !docPath.equals("") && docPath.indexOf('.') > 0)
				docExt = docPath.substring(docPath.lastIndexOf('.'), docPath.length());
			
			if(".pdf".equals(docExt)){
				byteResultado = getImage(conn, idDocum, null);
				
				reader = new PdfReader(byteResultado);
				
				// A PDF with more than one page is rejected, and the message names the document
				// title.
				if(reader.getNumberOfPages() > 1){
					Object[] msgArgs = {docTitle};
					throw new CenBusinessRuleException(-100,
							"BollErrorImgPDFMultiPage", ((CenSapResourceBundle)bundle).getString("BollErrorImgPDFMultiPage", msgArgs));
				}
			}
		}
	}
	
	//vSelectedMeasure -> R Reservada, P Principal
	public static void getMeasurementForDay(Date dFecha, Vector vFechas, Vector vValores, 
			Vector vReservFecha, Vector vReservValores, Vector vResDates, Vector vResValues, Vector vSelectedMeasure)
	{
		String strRes = "-,--";
		int i = 0;
		boolean bEnc = false;
		String lsCurDate = "";
		String lsDate = "";
		DecimalFormat df = new DecimalFormat("00");
		Calendar calendarCur = Calendar.getInstance();
		Calendar calendarFec = Calendar.getInstance();
	    
		calendarFec.setTime(dFecha);
	    
	    lsDate = df.format(calendarFec.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarFec.get(Calendar.MONTH)+1)+"/"+calendarFec.get(Calendar.YEAR);
		
	    if(!vFechas.isEmpty()){	    
		    	i=0;	    	
			    for(i=0;i<vFechas.size();i++){
			    	
			    	calendarCur.setTime((Date) vFechas.get(i));
			    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
			    	// Days are compared as dd/MM/yyyy strings, so the time of day is ignored.
			    	// Every main reading on that day is appended, not only the first.
			    	if (lsDate.equals(lsCurDate)){
			    		strRes = String.valueOf((Double) vValores.get(i));
			    		bEnc = true;
			    		vResDates.add((Date) vFechas.get(i));
			    		//nel caso siano numeri con la virgola mettiamo al posto del 
			    		//.(punto) la ,(virgola)
			    		strRes = strRes.replace('.',',');
			    		vResValues.add(strRes);
			    		vSelectedMeasure.add("P");
			       }
			    }
		    }
	    
	    if(!vReservFecha.isEmpty()){
		    for(i=0;i<vReservFecha.size();i++){
		    	
		    	calendarCur.setTime((Date) vReservFecha.get(i));
		    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
		    
		    	if (lsDate.equals(lsCurDate)){
		    		strRes = String.valueOf((Double) vReservValores.get(i));
		    		bEnc = true;
		    		// A reserve reading is added only when its exact instant is not already among
		    		// the appended dates.
		    		if(!vResDates.contains((Date)vReservFecha.get(i))){
		    			vResDates.add((Date) vReservFecha.get(i));
		    			//nel caso siano numeri con la virgola mettiamo al posto del 
		    			//.(punto) la ,(virgola)
		    			strRes = strRes.replace('.',',');
		    			vResValues.add(strRes);
			            vSelectedMeasure.add("R");
		    		}
		        }
		    }
    	}
	    // If no reading falls on the day, dFecha is added with the placeholder "-,--" and marked
	    // "P". The three output vectors always grow in step.
	    if(!bEnc){
	    	vResDates.add(dFecha);
    		//nel caso siano numeri con la virgola mettiamo al posto del 
    		//.(punto) la ,(virgola)
	    	strRes = strRes.replace('.',',');
    		vResValues.add(strRes);
            vSelectedMeasure.add("P");
	    }
	}
	
	//Obtiene un solo valor por día
	public static void getMeasureDay(Calendar calendarIni, Calendar calendarEnd, Vector vFechas, Vector vValores,	 
			Vector vResDates, Vector vResValues)
	{
		int i = 0;
		boolean bEnc = false;
		String lsCurDate = "";
		String lsDate = "";
		Date dFecha = null;
		DecimalFormat df = new DecimalFormat("00");
		Calendar calendarCur = Calendar.getInstance();
		Calendar calendarFec = Calendar.getInstance();
	    
		// This loop advances the caller's calendarIni, which ends at or past calendarEnd. The end
		// is exclusive: from day 1 00:00 to day 3 00:00 it visits days 1 and 2. Equal start and
		// end give no days.
		while(calendarIni.getTime().before(calendarEnd.getTime()))
		{
			i=0;
			bEnc = false;
			dFecha = calendarIni.getTime();
			calendarFec.setTime(dFecha);
		    
			lsDate = df.format(calendarFec.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarFec.get(Calendar.MONTH)+1)+"/"+calendarFec.get(Calendar.YEAR);
			
		    if(!vFechas.isEmpty()){	    
			    	i=0;	    	
				    // Only the first reading of each day is taken. Its time is truncated to
				    // midnight, and the value is copied without formatting.
				    for(i=0;i<vFechas.size()&&!bEnc;i++){
				    	
				    	calendarCur.setTime((Date) vFechas.get(i));
				    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
				    	if (lsDate.equals(lsCurDate)){
				    		bEnc = true;
			    			calendarCur.set(Calendar.HOUR_OF_DAY, 0);
			    			calendarCur.set(Calendar.MINUTE, 0);
			    			calendarCur.set(Calendar.SECOND, 0);
			    			calendarCur.set(Calendar.MILLISECOND, 0);
				    		vResDates.add(calendarCur.getTime());
				    		vResValues.add(vValores.get(i));
				       }
				    }
			    }
		    calendarIni.add(Calendar.DAY_OF_MONTH,1);
		}
	}
	
	//Devuelve la medida reservada del día si no existe una medida principal con valor para ese día
	public static Vector getReservMeasure(Date dFecha, Vector vFechas, Vector vValores, Vector vReservFecha,
			Vector vReservValores)
	{
		Vector vRes = new Vector();
		int i = 0;
		boolean bEnc = false;
		String lsCurDate = "";
		String lsDate = "";
		DecimalFormat df = new DecimalFormat("00");
		Calendar calendarCur = Calendar.getInstance();
		Calendar calendarFec = Calendar.getInstance();
		Vector vResultado = null;
	    
		calendarFec.setTime(dFecha);
	    
	    lsDate = df.format(calendarFec.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarFec.get(Calendar.MONTH)+1)+"/"+calendarFec.get(Calendar.YEAR);
		
	    if(!vFechas.isEmpty()){	    
		    	i=0;	    	
			    // A main reading on the day counts only if its value is non-null. In that case the
			    // method returns null and the reserve list is never searched.
			    for(i=0;i<vFechas.size()&&!bEnc;i++){
			    	
			    	calendarCur.setTime((Date) vFechas.get(i));
			    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
			    	if (lsDate.equals(lsCurDate))
			    		if(vValores.get(i)!=null) 
			    		{
				    		bEnc = true;
			    			vResultado = null;
			    		}
			       }
		    }
	    
		if (!bEnc&&!vReservFecha.isEmpty())
		    for(i=0;i<vReservFecha.size()&&!bEnc;i++){
		    	
		    	calendarCur.setTime((Date) vReservFecha.get(i));
		    	lsCurDate = df.format(calendarCur.get(Calendar.DAY_OF_MONTH))+"/"+ df.format(calendarCur.get(Calendar.MONTH)+1)+"/"+calendarCur.get(Calendar.YEAR);
		    
		    	if (lsDate.equals(lsCurDate))
		    		if(vReservValores.get(i)!=null)
		    		{	
		    			bEnc = true;
		    			vRes.add(0, (Date) vReservFecha.get(i));
		    			vRes.add(1, (Double) vReservValores.get(i));
		    			vResultado = vRes;
		    		}
		    }
		
		// Returns null when no reserve is needed or found. Otherwise it returns a two-element
		// vector: the reserve Date, then its Double.
		return vResultado;
	}
	
	//Obtiene las medidas reservadas (salvo si la medida reservada es "" o -2) y anula su valor
	//cuando en esa hora existe una medida principal con valor o cuando la hora no está entre las principales.
	//Las horas principales que quedan en huecos de más de un día entre reservadas se añaden sin valor
	public static void processReservMeasure(Connection conn, Request request, CensapTemplateItemColumn refItemColumn, CensapTemplatesReport refTempReport,
			Date fIni, Date fFin, Vector vDate, Vector vValue, Vector vFinDateRes, Vector vFinValueRes, Vector vOrigDat, Vector vOrigVal,
			ArrayList alCodsValidacion) throws InvalidResult, InvalidRequest, BusinessRuleException
			{
		
		Vector vTmpA = new Vector();
		Vector vTmpB = new Vector();
		
		// The reserve vectors go through getMeasuresForGraphic only when a reserve measure is set
		// and is neither "" nor "-2". Otherwise the vectors passed in are processed as they are.
		if(!refItemColumn.isNullReservMeasure()&&
			!refItemColumn.getReservMeasure().equals("")&&
			!refItemColumn.getReservMeasure().equals("-2")){
				getMeasuresForGraphic(conn, request, refItemColumn, fIni, fFin, vFinDateRes, vFinValueRes, refTempReport, true, vTmpA, vTmpB, alCodsValidacion, false, false, -1.0);	
			}
			
		int iPos = 0;
		for(int i=0,finDatesResSize=vFinDateRes.size();i<finDatesResSize;i++){
			// Matching uses Date.equals, so a main and a reserve reading match only at the same
			// millisecond. The reserve value is cleared when the main reading exists and is
			// non-null.
			iPos = vOrigDat.indexOf((Date)vFinDateRes.get(i));
			if(iPos>-1){
				if(vOrigVal.get(iPos)!=null){
					vFinValueRes.set(i, null);
				}
			}
			else{
				// A reserve instant that is absent from both the original and the final main dates
				// also loses its value. Its date stays in the list.
				iPos = vDate.indexOf((Date)vFinDateRes.get(i));
				if(iPos==-1){					
					vFinValueRes.set(i,null);
				}
			}
		}
		Vector vDatesBetween = null;
		Vector vResult = null;
		long lDayDif = 0;
		long lIni = 0;
		long lFin = 0;
		long lDatesBetSize = 0;
		// The limit is read once before the loop, so dates appended inside it are never checked
		// for gaps themselves.
		for(int i=0,finDatesResSize=vFinDateRes.size();i<finDatesResSize-1;i++){
			lIni = ((Date)vFinDateRes.get(i)).getTime();
			lFin = ((Date)vFinDateRes.get(i+1)).getTime();
			lDayDif = (lFin-lIni);
			// A gap is longer than 86,400,000 ms (one day). Only main instants strictly inside
			// such a gap are appended, each with a null value.
			if(lDayDif>1000*60*60*24){
				vResult = hasMainMeasures(vOrigDat, vOrigVal, (Date)vFinDateRes.get(i), (Date)vFinDateRes.get(i+1));
				vDatesBetween = (Vector)vResult.get(0);
				if(vDatesBetween!=null){
					lDatesBetSize = vDatesBetween.size();
				}
				for(int k=0;k<lDatesBetSize;k++){
					vFinDateRes.add((Date)vDatesBetween.get(k));
					vFinValueRes.add(null);
				}
			}
		}
		sort(vFinDateRes, vFinValueRes);		
	}
	
	private static Vector hasMainMeasures(Vector vDate, Vector vValue, Date dFIni, Date dFFin){
		
		Date dFecAct = null;
		Vector vDates = new Vector();
		Vector vValues  = new Vector();
		for(int j=0;j<vDate.size();j++){
			dFecAct = (Date)vDate.get(j);
				// Both bounds are exclusive. The early break assumes vDate is in ascending order.
				if(dFecAct.after(dFIni)&&dFecAct.before(dFFin))
				{
					vDates.add(dFecAct);
					vValues.add((Double)vValue.get(j));		
				}
				if(dFecAct.after(dFFin))
					break;
		}
		// Index 0 holds the dates and index 1 the matching values, with nulls kept. Both are empty
		// when nothing lies inside the range.
		Vector vResult = new Vector();
		vResult.add(0,vDates);
		vResult.add(1,vValues);
		return vResult;
	}
	
	public static byte[] getLogo(Connection conn)
	throws CenBusinessRuleException {
		Log logInstance = null;
		logInstance = Log.getInstance();
		ResourceBundle errorBundle = null;
		byte[] byteResultado = null;
		
		try{
			CampoBinarioOracle pCB = new CampoBinarioOracle();
			ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			pCB.obtenerCampoBinario(out, conn, "CENBDT_DOCUMENTOS",
					"DOC_BYTES", "COD_DOCUM ='VMG-I'");
			byteResultado = out.toByteArray();

		}catch (SQLException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}catch (BusinessRuleException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}catch (Exception e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, "ErrorWhileOperatingDatabase",
					((CenSapResourceBundle) errorBundle)
							.getString("ErrorWhileOperatingDatabase"));
		}finally{
			//cualquier error se descarta y se devuelve lo obtenido
			return byteResultado;
		}
	}
	
	public static String getMeasuresOutOfRange(double dblMin,double dblMax, Vector vDates,Vector vMeasuress,
			 Vector vDatesRes,Vector vMeasuressRes, double[] dMaxMinValues, ResourceBundle bundle){
				
		long lCounter = 1L;
		double dblMaxMeasure = 0.;
		double dblMinMeasure = 0.;
		double dblMeasure = 0.;
		String strMeasureVal = "";
		List vDate = null;
		List vMeasures = null;
		Vector vDateRes = null;
		Vector vMeasuresRes = null;
		Calendar calendar = Calendar.getInstance();
		String strMeasureList = "";
		String strHora = "";
		String strMinuto = "";
			
		// vDates, vMeasuress, vDatesRes and vMeasuressRes are parallel by index, and each inner
		// date list is parallel to its value list.
		for(int j=0;j<vDates.size();j++){
			vDate = (List)vDates.get(j);
			vMeasures = (List)vMeasuress.get(j);
			vDateRes = (Vector)vDatesRes.get(j);
			vMeasuresRes = (Vector)vMeasuressRes.get(j);
		      
			for(int i=0;i<vDate.size();i++){

				calendar.setTime((Date)vDate.get(i));
				//si la medida es null, no se marca fuera de rango
				if(vMeasures.get(i)!=null){	
					dblMeasure = ((Double)vMeasures.get(i)).doubleValue();
										
					// Both bounds are exclusive, so a value equal to dblMin or dblMax is not
					// reported.
					if((dblMeasure<dblMin)||(dblMeasure>dblMax)){
						strMeasureVal = String.valueOf(dblMeasure);
						strHora = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
						if(strHora.length()<2)
							strHora = "0"+strHora;            	
						strMinuto = String.valueOf(calendar.get(Calendar.MINUTE));
						if(strMinuto.length()<2)
							strMinuto = "0"+strMinuto;
						if(lCounter == 1L){
							dblMaxMeasure = dblMeasure;
							dblMinMeasure = dblMeasure;
							// Each entry reads d/M/yyyy HH:mm value. Day and month are not
							// zero-padded, and the hour is 24-hour.
							strMeasureList += calendar.get(Calendar.DAY_OF_MONTH)+"/"
							+(calendar.get(Calendar.MONTH)+1)+"/"
							+calendar.get(Calendar.YEAR)+" "
							+strHora+":"+strMinuto+" "
							+strMeasureVal;
						}else{
							if(dblMeasure>dblMaxMeasure)
								dblMaxMeasure = dblMeasure;
							if(dblMeasure<dblMinMeasure)
								dblMinMeasure = dblMeasure;
							strMeasureList += " , "
							+calendar.get(Calendar.DAY_OF_MONTH)+"/"
							+(calendar.get(Calendar.MONTH)+1)+"/"
							+calendar.get(Calendar.YEAR)+" "
							+ strHora+":"+strMinuto+" "
							+strMeasureVal;
						}
						lCounter = lCounter + 1L;
					}
				}
			}
			
			for(int i=0;i<vDateRes.size();i++){

				calendar.setTime((Date)vDateRes.get(i));
				if(vMeasuresRes.get(i)!=null){	
					dblMeasure = ((Double)vMeasuresRes.get(i)).doubleValue();
					
					if((dblMeasure<dblMin)||(dblMeasure>dblMax)){
						strMeasureVal = String.valueOf(dblMeasure);
						strHora = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
						if(strHora.length()<2)
							strHora = "0"+strHora;            	
						strMinuto = String.valueOf(calendar.get(Calendar.MINUTE));
						if(strMinuto.length()<2)
							strMinuto = "0"+strMinuto;
						if(lCounter == 1L){
							dblMaxMeasure = dblMeasure;
							dblMinMeasure = dblMeasure;
							strMeasureList += calendar.get(Calendar.DAY_OF_MONTH)+"/"
							+(calendar.get(Calendar.MONTH)+1)+"/"
							+calendar.get(Calendar.YEAR)+" "
							+strHora+":"+strMinuto+" "
							+strMeasureVal;
						}else{
							if(dblMeasure>dblMaxMeasure)
								dblMaxMeasure = dblMeasure;
							if(dblMeasure<dblMinMeasure)
								dblMinMeasure = dblMeasure;
							strMeasureList += " , "
							+calendar.get(Calendar.DAY_OF_MONTH)+"/"
							+(calendar.get(Calendar.MONTH)+1)+"/"
							+calendar.get(Calendar.YEAR)+" "
							+ strHora+":"+strMinuto+" "
							+strMeasureVal;
						}
						lCounter = lCounter + 1L;
					}
				}
			}
		      
		}		
		// lCounter starts at 1, so after n out-of-range values it holds n+1. The list is replaced
		// by the summary once n reaches 5, and both the message argument and dMaxMinValues[2]
		// receive n+1. With no out-of-range values, min and max stay 0.
		if(lCounter>5L)
		{
			strMeasureList = MessageFormat.format(bundle.getString("ValoreMassimoScala"), lCounter);
			strMeasureVal = String.valueOf(dblMaxMeasure);
			strMeasureList += strMeasureVal;
			strMeasureList += ", "+bundle.getString("ValoreMinimo");
			strMeasureVal = String.valueOf(dblMinMeasure);
			strMeasureList += strMeasureVal;
		}
		dMaxMinValues[0] = dblMinMeasure;
		dMaxMinValues[1] = dblMaxMeasure;
		dMaxMinValues[2] = lCounter;
		return  strMeasureList;
	}


	/*
	 * Static helpers that thin measurement series to one value per time step and format numbers. Each
	 * main ("P") or reserve ("R") series is a pair of parallel date and measure vectors that is edited
	 * in place.
	 */

	
	/**
     * Selecciona los valores que serán mostrados en el gráfico en un determinado intervalo de tiempo.
     * Se escoge el último valor que se encuentre en dicho intervalo.
     * @param dIncT  Incremento de tiempo, indicado en días
     * @param tin fecha inicial del intervalo
     * @param tfn fecha final del intervalo
     * @param vDates Vector con las fechas de las medidas del principal
     * @param vMeasures Vector con los valores del principal
     * @param vDatesRes Vector con las fechas de las medidas del reserva
     * @param vMeasuresRes Vector con los valores del reserva
     */
	public static void selectMeasuresFrequenze(double dIncT, Date tin, Date tfn, 
			Vector vDates, Vector vMeasures, Vector vDatesRes, Vector vMeasuresRes) {
		//Variables calendario
		Calendar tr = null;
		Calendar tci = null;
		Calendar tcoi = null;
		Calendar tcni = null;
		Calendar ctin = null;
		Calendar ctfn = null;
		Calendar ctininc = null;
		//se buscará el dato siguiente a la posición dada
		List lDatoSig = null; 
		String sDatoSig = null;	//indica el vector en el que se encuentra el siguiente dato
		Date dDatoSig = null; 	//valor de la fecha del siguiente dato
		int iPosSig = -1;		//posicion del siguiente dato
		Vector vDatesSelected = new Vector();
		Vector vValuesSelected = new Vector();
		Vector vDatesSelectedRes = new Vector();
		Vector vValuesSelectedRes = new Vector();
		//factor milliseg a dias
		int incTSeconds = (int)((dIncT * 86400000)/1000); //incremento de tiempo en segundos
		//Variables fechas
		ctin = Calendar.getInstance();
		ctin.setTime(tin);
		ctfn = Calendar.getInstance();
		ctfn.setTime(tfn);
		ctininc = Calendar.getInstance();
		ctininc.setTime(tin);
		// With dIncT = 0.5 the step is 43200 seconds, so the first window runs from tin to tin
		// plus 12 hours. The int cast drops fractions of a second.
		ctininc.add(Calendar.SECOND,incTSeconds);
		
		// Each pass picks at most one value and moves tci to its date. The loop ends when a pass
		// finds nothing or the next window end passes tfn.
		do{
			if (tci == null) {
				//no hay dato (el primero ya se ha considerado)
				tcoi=null;
			}else{
				// tcoi is the end of the current window: the last selected date plus the step.
				tcoi = Calendar.getInstance();
				tcoi.setTime(tci.getTime());
				tcoi.add(Calendar.SECOND,incTSeconds);
			}
			if (tci == null) {
				//es el primero: 							
				// se guarda el primero que haya a partir de la fecha inicial dada
				if(areNullMeasures(vDates,vMeasures,vDatesRes,vMeasuresRes)){
					// With no non-null value in either series the loop ends on the first pass, and
					// the deletion below keeps only the index-0 entries.
					tcni = null;
				}else{
					// On the first pass this takes the earliest non-null value at or after tin,
					// from main or reserve. ctininc only matters for choosing between the two.
					lDatoSig = buscarDatoSiguiente(tin, ctininc.getTime(), vDates,
     		    			vMeasures, vDatesRes, vMeasuresRes, true);	    		    
		    		iPosSig = ((Integer)lDatoSig.get(0)).intValue();
		    		sDatoSig = (String)lDatoSig.get(1);	//indica el vector en el que se encuentra el siguiente dato		    		
		    		dDatoSig = (Date)lDatoSig.get(2); //valor de la fecha del siguiente dato
		    		
		    		if(dDatoSig != null){
		    			//se ensambla la fecha
		    			tcni = Calendar.getInstance();
		    			tcni.setTime(dDatoSig);
		    		}
				}                    				
	       	}else{
	       		//no es el primero: se busca el dato siguiente que cumpla mayor valor a la fecha indicada
	    		if(tcoi.getTime().getTime() > tfn.getTime()){
	    			//se ha pasado del valor final
	    			tcni = null;
	    		}else{
	    			// Later passes take the last non-null value in (tci, tcoi], or the first one
	    			// after tcoi if that window is empty.
	    			lDatoSig = buscarUltimoDatoIntervalo(tci.getTime(), tcoi.getTime(), 
	    					vDates,	vMeasures, vDatesRes, vMeasuresRes);
			    		 //dato mas proximo a la fecha indicada
			    		 iPosSig = ((Integer)lDatoSig.get(0)).intValue();
			    		 sDatoSig = (String)lDatoSig.get(1);	//indica el vector en el que se encuentra el siguiente dato			    		 
			    		 dDatoSig = (Date)lDatoSig.get(2);		//valor de la fecha del siguiente dato
			    		 
				    	  if(dDatoSig == null){
				    		  tcni = null;				
				    	  }else{
				    		  //se ensambla la fecha
				    		  tcni = Calendar.getInstance();
				    		  tcni.setTime(dDatoSig);
				    	  }
				      }	    		  
	       		}	                    	    
			//Fin Else
			if(tcni == null){
				tr = null;
			}else{
				tr = tcni;	
			}	        	            			
			if (tr != null){            				
//				añadir valor a un nuevo vector
				if (sDatoSig.equals("P")) {
					if (vMeasures.get(iPosSig) != null) {
						vDatesSelected.add(dDatoSig);
						vValuesSelected.add(vMeasures.get(iPosSig));
					}
				} else {
					if (vMeasuresRes.get(iPosSig) != null) {
						vDatesSelectedRes.add(dDatoSig);
						vValuesSelectedRes.add(vMeasuresRes.get(iPosSig));
					}
				}

//				añadir tc
				if (sDatoSig.equals("P")){
					// tci always advances here, because both search methods return only positions
					// whose measure is non-null. If it did not advance, the next pass would search
					// the same window and the do-while would not end.
					if (vMeasures.get(iPosSig)!=null){
						tci = tr;
					}	             					
				}else{
					if (vMeasuresRes.get(iPosSig)!=null){
						tci = tr;
					}
				}				       				
			}
		} while (tr!=null);
		
		//copiar los valores seleccionados a los vectores originales
		//recorrido de las fechas para su borrado
		for(int i=1; i<vDates.size(); i++){
			// The loop starts at index 1, so the first main date and its measure are always kept,
			// whether or not they were selected.
			Date dat = (Date)vDates.get(i);
			if(!vDatesSelected.contains(dat)){
				// The measure is removed before the date at the same index so both vectors stay
				// aligned; i is then stepped back because the removal shifts the next element into
				// position i.
				vMeasures.remove(i);
				vDates.remove(i);
				i--;
			}
		}
		//recorrido de las fechas para su borrado
		for(int i=1; i<vDatesRes.size(); i++){
			// As with the main series, index 0 of the reserve series is never removed.
			Date dat = (Date)vDatesRes.get(i);
			if(!vDatesSelectedRes.contains(dat)){
				vMeasuresRes.remove(i);
				vDatesRes.remove(i);
				i--;
			}
		}
	}
	
	/**
     * Selecciona los valores que serán mostrados en las tablas en un determinado intervalo de tiempo.
     * Se escoge el último valor que se encuentre en dicho intervalo.
     * @param dIncT  Incremento de tiempo, indicado en días
     * @param tin fecha inicial del intervalo
     * @param tfn fecha final del intervalo
     * @param vDates Vector[] con las fechas de las medidas del principal
     * @param vMeasures Vector[] con los valores del principal
     * @param vDatesRes Vector[] con las fechas de las medidas del reserva
     * @param vMeasuresRes Vector[] con los valores del reserva
     */
	public static void selectMeasuresFrequenzeForTable(double dIncT, Date tin, Date tfn, 
			Vector[] vDates, Vector[] vMeasures, Vector[] vDatesRes, Vector[] vMeasuresRes){		
		//Variables calendario
		Calendar tr = null;		
		Calendar ctin = null;
		Calendar ctfn = null;
		Calendar ctininc = null;				
		
		//Variables de calendario distintas para cada medida		
		int iNumMeasures = vMeasures.length;
		// Each measure keeps its own cursor tc, window end tco and candidate tcn, indexed like
		// vMeasures. All four input arrays need at least vMeasures.length entries.
		Calendar[] tc = new Calendar[iNumMeasures];
		Calendar[] tco = new Calendar[iNumMeasures];
		Calendar[] tcn = new Calendar[iNumMeasures];
		List[] lDatoSig = new List[iNumMeasures];
		String[] sDatoSig = new String[iNumMeasures];	//indica el vector en el que se encuentra el siguiente dato		    		
		Date[] dDatoSig = new Date[iNumMeasures]; //valor de la fecha del siguiente dato
		int[] iPosSig = new int[iNumMeasures];
		Vector[] vDatesSelected = new Vector[iNumMeasures];
		Vector[] vValuesSelected = new Vector[iNumMeasures];
		Vector[] vDatesSelectedRes = new Vector[iNumMeasures];
		Vector[] vValuesSelectedRes = new Vector[iNumMeasures];
		for (int i=0; i<iNumMeasures; i++){
			lDatoSig[i] = null;
			sDatoSig[i] = null;		    		
			dDatoSig[i] = null;
			iPosSig[i] = -1;
			vDatesSelected[i] = new Vector();
			vValuesSelected[i] = new Vector();
			vDatesSelectedRes[i] = new Vector();
			vValuesSelectedRes[i] = new Vector();
		}				
	
		//factor milliseg a dias
		int incTSeconds = (int)((dIncT * 86400000)/1000); //incremento de tiempo en segundos
		
		ctin = Calendar.getInstance();
		ctin.setTime(tin);
		ctfn = Calendar.getInstance();
		ctfn.setTime(tfn);
		ctininc = Calendar.getInstance();
		ctininc.setTime(tin);
		ctininc.add(Calendar.SECOND,incTSeconds);
		
		do{
			for (int i=0; i<iNumMeasures; i++){
				if (tc[i] == null) {
					//no hay dato (el primero ya se ha considerado)
					tco[i]=null;
				}else{
					tco[i] = Calendar.getInstance();
					tco[i].setTime(tc[i].getTime());
                    tco[i].add(Calendar.SECOND,incTSeconds);
				}                    				
			}			
			for(int i=0; i<iNumMeasures; i++){
				// This is the same per-series selection as in selectMeasuresFrequenze. A null
				// tcn[i] means that series has nothing more to offer.
				if (tc[i] == null) {
                    //es el primero: 							
                    // se guarda el primero que haya a partir de la fecha inicial dada
                    if(areNullMeasures(vDates[i],vMeasures[i],vDatesRes[i],vMeasuresRes[i])){
                        tcn[i] = null;
                    }else{
                        lDatoSig[i] = buscarDatoSiguiente(tin, ctininc.getTime(), vDates[i],
                                vMeasures[i], vDatesRes[i], vMeasuresRes[i], true);	    		    
                        iPosSig[i] = ((Integer)lDatoSig[i].get(0)).intValue();
                        sDatoSig[i] = (String)lDatoSig[i].get(1);	//indica el vector en el que se encuentra el siguiente dato		    		
                        dDatoSig[i] = (Date)lDatoSig[i].get(2); //valor de la fecha del siguiente dato

                        if(dDatoSig[i] != null){
                            //se ensambla la fecha
                            tcn[i] = Calendar.getInstance();
                            tcn[i].setTime(dDatoSig[i]);
                        }
                    }                    				
	       	    }else{
	       		    //no es el primero: se busca el dato siguiente que cumpla mayor valor a la fecha indicada
                    if(tco[i].getTime().getTime() > tfn.getTime()){
                        //se ha pasado del valor final
                        tcn[i] = null;
                    }else{
                        lDatoSig[i] = buscarUltimoDatoIntervalo(tc[i].getTime(), tco[i].getTime(), 
                                vDates[i],	vMeasures[i], vDatesRes[i], vMeasuresRes[i]);
                            //dato mas proximo a la fecha indicada
                            iPosSig[i] = ((Integer)lDatoSig[i].get(0)).intValue();
                            sDatoSig[i] = (String)lDatoSig[i].get(1); //indica el vector en el que se encuentra el siguiente dato			    		 
                            dDatoSig[i] = (Date)lDatoSig[i].get(2);  //valor de la fecha del siguiente dato

                            if(dDatoSig[i] == null){
                                tcn[i] = null;				
                            }else{
                                //se ensambla la fecha
                                tcn[i] = Calendar.getInstance();
                                tcn[i].setTime(dDatoSig[i]);
                            }
                    }	    		  
                }//Fin else				                					
	    	}//Fin for
			
			// tr is the earliest candidate across all measures, so the table advances one shared
			// timestamp per pass. Series whose candidate is later keep their cursor and offer the
			// same candidate again next pass.
			tr = minDateArray(tcn);
				
			if (tr != null){
				for(int i=0; i<iNumMeasures; i++){
					// Every series holding exactly this date takes it, not only the one that
					// produced it, so series with equal timestamps advance together. Main is
					// checked first; the reserve is used only when the main dates lack tr.
					if(vDates[i].contains(tr.getTime())){
						iPosSig[i] = vDates[i].indexOf(tr.getTime()); 						
						if (vMeasures[i].get(iPosSig[i])!=null){	
							//añadir valor a un nuevo vector
							vDatesSelected[i].add(tr.getTime());
							vValuesSelected[i].add(vMeasures[i].get(iPosSig[i]));	
							//añadir tc
							tc[i] = tr;
						}	
					}else
					if(vDatesRes[i].contains(tr.getTime())){												
						iPosSig[i] = vDatesRes[i].indexOf(tr.getTime());
						if (vMeasuresRes[i].get(iPosSig[i])!=null){				
							//añadir valor a un nuevo vector
							vDatesSelectedRes[i].add(tr.getTime());
							vValuesSelectedRes[i].add(vMeasuresRes[i].get(iPosSig[i]));
							//añadir tc				
							tc[i] = tr;
						}	
					}					
				}
			}
		} while (tr!=null);
		
		//copiar los valores seleccionados a los vectores originales
		for(int i=0; i<iNumMeasures; i++){
			//recorrido de las fechas para su borrado
			for(int j=0; j<vDates[i].size(); j++){
				Date dat = (Date)vDates[i].get(j);
				// Date.equals compares milliseconds, so the copy matches the stored date. Unlike
				// the single-series version this loop starts at 0, so an unselected first date is
				// removed too.
				if(!vDatesSelected[i].contains(new Date(dat.getTime()))){
					vMeasures[i].remove(j);
					vDates[i].remove(j);
					j--;
				}
			}
			//recorrido de las fechas para su borrado
			for(int j=0; j<vDatesRes[i].size(); j++){
				Date dat = (Date)vDatesRes[i].get(j);
				if(!vDatesSelectedRes[i].contains(new Date(dat.getTime()))){
					vMeasuresRes[i].remove(j);
					vDatesRes[i].remove(j);
					j--;
				}
			}
		}
	}
                        
    /**
     * Selecciona y devuelve el Calendario con la fecha más temprana del array
     * @param cal Array de valores donde buscar
     * @return Fecha mínima encontrada, o null si no hay ninguna
     */
    private static Calendar minDateArray(Calendar[] cal){
        Calendar calSelect = null;
        for (int i=0; i<cal.length; i++){
           if(calSelect == null){
            if (cal[i]!=null){	
                //el primero
                calSelect =  Calendar.getInstance();
                // A copy is returned, so changing the result leaves every entry of cal untouched.
                // Ties keep the earlier index because before is strict. All-null or empty input
                // gives null.
                calSelect.setTime(cal[i].getTime());
            } 	
           }else{
                if (cal[i]!=null){	
                    //no es el primero: se escoge la fecha anterior
                    if(cal[i].getTime().before(calSelect.getTime())){
                        calSelect.setTime(cal[i].getTime());
                    } 					
                }              
           }
        }
        return calSelect;
    }
    
	/**
	 * Comprueba si todas las medidas del principal y del reserva son nulas
	 * @param vDates Vector con las fechas del principal
	 * @param vMeasures Vector con los valores del principal
	 * @param vDatesRes Vector con las fechas del reserva
	 * @param vMeasuresRes Vector con los valores del reserva
	 */
	private static boolean areNullMeasures(Vector vDates, Vector vMeasures, Vector vDatesRes, Vector vMeasuresRes){				
		boolean bNull = false;
		// Null or empty date vectors count as having no data, so both absent gives true.
		if((vDates==null || vDates.isEmpty()) && (vDatesRes==null || vDatesRes.isEmpty())){
			bNull = true;
		}else{
			//alguno tiene datos: comprobar
			boolean bNullMain = true;
			boolean bNullReserv = true;
			if(vDates!=null && !vDates.isEmpty()){
				for(int i=0; i<vDates.size() && bNullMain; i++){
					// Measures are read at the date indices, so each measure vector must be at
					// least as long as its date vector.
					if(vMeasures.get(i)!=null){
						bNullMain = false;
					}
				}
			}
			// The reserve is scanned only when every main measure is null. One non-null value in
			// either series makes the result false.
			if(bNullMain){
				if(vDatesRes!=null && !vDatesRes.isEmpty()){
					for(int i=0; i<vDatesRes.size() && bNullMain; i++){
						if(vMeasuresRes.get(i)!=null){
							bNullReserv = false;
						}
					}
				}
			}			
			bNull = bNullMain && bNullReserv;
		}
		return bNull;
	}
	
	
	/**
     * Busca el valor que se halla muy cercano a la fecha indicada
     * @param dFecIni Fecha que indica el intervalo inicial
     * @param dFecFin Fecha que indica el intervalo final
     * @param vDates Vector con las fechas del principal
     * @param vMeasures Vector con los valores del principal
     * @param vDatesRes Vector con las fechas del reserva
     * @param vMeasuresRes Vector con los valores del reserva
     * @param bIncIni <code>boolean</code> indicando si está incluido o no el valor en el intervalo
     * @return Lista que incluye: <br> - Posición siguiente dentro del vector seleccionado <br>
     *  							- Tipo de vector en el que se encuentra <br>
     *  							- Valor de la fecha seleccioanda
     */
    private static List buscarDatoSiguiente(Date dFecIni, Date dFecFin, 
    		Vector vDates, Vector vMeasures, Vector vDatesRes, Vector vMeasuresRes, 
    		boolean bIncIni){
    	//contiene la posición del dato encontrado
    	List lValor = new ArrayList();
    	// iPos stays -1 and dateEnc stays null when neither series has a qualifying non-null
    	// value.
    	int iPos = -1;
    	int iPosMain = -1;
    	int iPosReserv = -1;
    	String sVector = "P";
    	Date dateEnc = null;
    	Date dateEncMain = null;
    	Date dateEncReserv = null;
    	
    	// buscar la primera fecha más cercana a dFecIni, marcando su posición dentro 
    	// del vector y si es del Principal o Reserva.
    	// (la primera > = dFecIni)
    	boolean bEnc = false;
    	    	
    	if(vDates!=null){
    		for(int i=0; i<vDates.size() && !bEnc; i++){
        		Date d = (Date)vDates.get(i);    		
        		if(bIncIni){
        			// With bIncIni true a date equal to dFecIni qualifies; with false it must be
        			// strictly later. The first qualifying non-null entry ends the scan, so dates
        			// are expected in ascending order.
        			if(d.getTime()>=dFecIni.getTime()){	        				
        				if (vMeasures.get(i)!=null){
        					bEnc = true;
        					iPosMain = i;
        					dateEncMain = d;
        				}
        			}
        		}else{
        			if(d.getTime()>dFecIni.getTime()){
        				if (vMeasures.get(i)!=null){
        					bEnc = true;
        					iPosMain = i;
        					dateEncMain = d;
        				}        				
        			}
        		}	        		        		
        	}
		}
    	    	
    	bEnc = false;
    	if(vDatesRes!=null){
	    	for(int i=0; i<vDatesRes.size() && !bEnc; i++){
	    		Date d = (Date)vDatesRes.get(i);
	    		if(bIncIni){
	    			if(d.getTime()>=dFecIni.getTime()){
	    				if (vMeasuresRes.get(i)!=null){
	        				bEnc = true;
	        				iPosReserv = i;
	        				dateEncReserv = d;
	        			}	    				
	    			}
	    		}else{
		    		if(d.getTime()>dFecIni.getTime()){
		    			if (vMeasuresRes.get(i)!=null){
	        				bEnc = true;
	        				iPosReserv = i;
	        				dateEncReserv = d;
	        			}	    			
		    		}
	    		}
			}
    	}
    	
    	//comparar
    	if(iPosMain==-1){
    		// Main wins when its date is not later than the reserve date. When the reserve is
    		// earlier, main still wins if both lie at or before dFecFin. Reserve is taken only
    		// when at least one of them is past dFecFin.
    		if(iPosReserv!=-1){
    			//no existe principal, pero sí reserva: cojo el reserva
    			iPos = iPosReserv;
    			sVector = "R";
    			dateEnc = dateEncReserv;
    		}
    		//si ambos son -1: no entrará en ninguno
    	}else{
    		//hay principal
    		if(iPosReserv==-1){
    			//no hay reserva: principal
    			iPos = iPosMain;
    			sVector = "P";
    			dateEnc = dateEncMain;
    		}else{
    			//existe principal y reserva
    			if(dateEncMain.getTime()<=dateEncReserv.getTime()){
    				//está el principal más cerca: se escoge ese
    				iPos = iPosMain;
        			sVector = "P";
        			dateEnc = dateEncMain;
				}else{
					//está el reserva más cerca que el principal
					//se comprueba si ambos están antes de fecha hasta
					if(dateEncMain.getTime()<=dFecFin.getTime() && dateEncReserv.getTime()<=dFecFin.getTime()){
						//están antes de la fecha hasta: escojo el principal (condición superior)
						iPos = iPosMain;
	        			sVector = "P";
	        			dateEnc = dateEncMain;
					}else{
						//están después de la fecha hasta: se escoge el reserva que es el más cercano a la fecha
						//a pesar de ser posterior al principal
						iPos = iPosReserv;
	        			sVector = "R";
	        			dateEnc = dateEncReserv;
					}					
				}
    		}    		
		} 
    	
    	// guardar los datos encontrados
    	lValor.add(new Integer(iPos));
    	// The result holds the position as Integer (-1 when nothing is found), then "P" or "R",
    	// then the Date or null. The tag stays "P" when nothing is found, so the date, not the
    	// tag, tells whether a value exists.
    	lValor.add(sVector);
    	lValor.add(dateEnc);
    	
    	return lValor;
    }
    
    
    /**
     * Busca el valor que se halla justamente antes de la fecha indicada
     * de dentro del intervalo de tiempo, siguiente a Fecha hasta
     * Incluye la fecha 
     * @param dFecIni Fecha que indica el intervalo inicial
     * @param dFecFin Fecha que indica el intervalo final
     * @param vDates Vector con las fechas del principal
     * @param vMeasures Vector con los valores del principal
     * @param vDatesRes Vector con las fechas del reserva
     * @param vMeasuresRes Vector con los valores del reserva
    
     * @return Lista que incluye: <br> - Posición siguiente dentro del vector seleccionado <br>
     *  							- Tipo de vector en el que se encuentra <br>
     *  							- Valor de la fecha seleccioanda
     */
    private static List buscarUltimoDatoIntervalo(Date dFecIni, Date dFecFin, 
    		Vector vDates, Vector vMeasures, Vector vDatesRes, Vector vMeasuresRes){
    	//contiene la posición del dato encontrado
    	List lValor = new ArrayList();
    	int iPos = -1;
    	int iPosMain = -1;
    	int iPosReserv = -1;
    	int ultimaPos = -1;
    	int ultimaPosRes = -1;
    	String sVector = "P";
    	Date dateEnc = null;
    	Date dateEncMain = null;
    	Date dateEncReserv = null;
    	
    	// buscar la última fecha dentro del intervalo (dFecIni, dFecFin], marcando su posición
    	// dentro del vector y si es del Principal o Reserva.
    	boolean bEnc = false;
    	boolean bFin = false;
        
    	if(vDates!=null){    	
    		for(int i=0; i<vDates.size() && !bFin; i++){
        		Date d = (Date)vDates.get(i);  
        		// The scan stops at the first date after dFecFin and records its index in
        		// ultimaPos. Any later date inside the window would be missed, so dates are
        		// expected in ascending order.
        		if(d.getTime()>dFecFin.getTime()){
        			//se ha pasado de la fecha hasta
        			bFin = true;
        			ultimaPos = i;
        		}else{
        			// Later matches overwrite earlier ones, so the last non-null value in the
        			// window wins. The start date itself is excluded.
        			if(d.getTime()>dFecIni.getTime()){
        				if (vMeasures.get(i)!=null){
        					iPosMain = i;
        					dateEncMain = d;
        				}
        			}
        		}	        		        		
        	}
    		// No date passed dFecFin, so the fallback below starts at size() and finds nothing.
    		if(!bFin){
    			//llegado al final sin superar fecha fin
    			ultimaPos = vDates.size();
    		}
		}
    	
    	bFin = false;
    	if(vDatesRes!=null){
    		for(int i=0; i<vDatesRes.size() && !bFin; i++){
    			Date d = (Date)vDatesRes.get(i);
	    		if(d.getTime()>dFecFin.getTime()){
	    			//se ha pasado de la fecha hasta
	    			bFin=true;
	    			ultimaPosRes = i;
	    		}else if(d.getTime()>dFecIni.getTime()){
	    			if (vMeasuresRes.get(i)!=null){
        				iPosReserv = i;
        				dateEncReserv = d;
        			}	    			
	    		}	    		
			}
    		if(!bFin){
    			//llegado al final sin superar fecha hasta
    			ultimaPosRes = vDatesRes.size();
    		}
    	}
    	
    	if(iPosMain==-1 && vDates!=null){
    		//no hemos encontrado ninguna fecha de este vector.
    		//buscar el momento en el que la fecha es >>= a la inicial desde el final
    		//y recorrer los datos hasta encontrar uno que no sea nulo.
    		if (ultimaPos == -1){
    			//no se ha fijado posición: se empieza desde el principio
    			ultimaPos++;
			}
    		// When the window (dFecIni, dFecFin] holds no non-null main value, the scan resumes at
    		// the first date past dFecFin. An empty window therefore jumps to the next available
    		// value, and the next window starts from there.
    		for (int i=ultimaPos; i<vDates.size() && !bEnc; i++){		    			
    			Date d = (Date)vDates.get(i);
    			if(d.getTime()>dFecIni.getTime()){
    				if (vMeasures.get(i)!=null){
    					bEnc = true;
    					iPosMain = i;
    					dateEncMain = d;
    				}	    					
    			}    				    			    		     			
    		}
    	}
    	    	
    	bEnc = false;
    	if(iPosReserv==-1 && vDatesRes!=null){
    		//no hemos encontrado ninguna fecha de este vector.
    		//buscar el momento en el que la fecha es >>= a la inicial desde el final
    		//y recorrer los datos hasta encontrar uno que no sea nulo.
    		if (ultimaPosRes == -1){
    			//no se ha fijado posición: se empieza desde el principio
    			ultimaPosRes++;
			}
    		for (int i=ultimaPosRes; i<vDatesRes.size() && !bEnc; i++){		    			
    			Date d = (Date)vDatesRes.get(i);
    			if(d.getTime()>dFecIni.getTime()){
    				if (vMeasuresRes.get(i)!=null){
	    				bEnc = true;
	    				iPosReserv = i;
	    				dateEncReserv = d;
	    			}	    					
    			}    				    			    		     			
    		}
    	}
    	
    	//comparar
    	if(iPosMain==-1){
    		if(iPosReserv!=-1){
    			//no existe principal, pero sí reserva: cojo el reserva
    			iPos = iPosReserv;
    			sVector = "R";
    			dateEnc = dateEncReserv;
    		}
    		//si ambos son -1: no entrará en ninguno
    	}else{
    		//hay principal
    		if(iPosReserv==-1){
    			//no hay reserva: principal
    			iPos = iPosMain;
    			sVector = "P";
    			dateEnc = dateEncMain;
    		}else{
    			//existe principal y reserva
    			if(dateEncMain.getTime()<=dateEncReserv.getTime()){
    				//está el principal más cerca: se escoge ese
    				iPos = iPosMain;
        			sVector = "P";
        			dateEnc = dateEncMain;
				}else{
					//está el reserva más cerca que el principal
					//se comprueba si ambos están antes de fecha hasta
					if(dateEncMain.getTime()<=dFecFin.getTime() && dateEncReserv.getTime()<=dFecFin.getTime()){
						//están antes de la fecha hasta: escojo el principal (condición superior)
						iPos = iPosMain;
	        			sVector = "P";
	        			dateEnc = dateEncMain;
					}else{
						//están después de la fecha hasta: se escoge el reserva que es el más cercano a la fecha
						//a pesar de ser posterior al principal
						iPos = iPosReserv;
	        			sVector = "R";
	        			dateEnc = dateEncReserv;
					}					
				}
    		}    		
		} 
    	
    	// guardar los datos encontrados
    	lValor.add(new Integer(iPos));
    	// This has the same three-element layout as buscarDatoSiguiente. A null date means neither
    	// series has a non-null value after dFecIni.
    	lValor.add(sVector);
    	lValor.add(dateEnc);
    	
    	return lValor;
    }
    
    //------- TOOLKIT ------------------
    
    /**
     * Redondea a 8 decimales los valores liquidados
     * 
     * @param vValores valores liquidados
     */
    public static void redondearValores(Vector vValores){
        if (vValores!=null){
            for(int j=0; j<vValores.size(); j++){
                // Elements must be Double or null; nulls are left in place.
                Double dValue = (Double)vValores.get(j);
                if (dValue != null){
                    try{
                    	// The value is scaled by 10^8, rounded to the nearest long and scaled
                    	// back: 0.123456784 gives 12345678.4, then 12345678, then 0.12345678.
                    	// Because Math.round returns a long, this holds only for magnitudes below
                    	// about 9.2e10.
                    	dValue = new Double((Math.round(dValue.doubleValue() * Math.pow(10, 8)))/Math.pow(10, 8));
                    }catch (NumberFormatException ex){
                    	dValue = null;
                    }finally{
                    	// The finally block writes the value back on every path, so a caught
                    	// exception leaves null in that slot.
                    	vValores.set(j, dValue);
                    }
                }
            }
        }        
    }
    
    /**
     * Redondea a 8 decimales un valor
     * 
     * @param dValue valor a redondear
     */
    public static double redondearValor(double dValue){
        double dResult = 0D;
        
           // This uses the same scaling as redondearValores: 3.141592653589 becomes
           // 314159265.3589, then 314159265, then 3.14159265.
           dResult = new Double((Math.round(dValue * Math.pow(10, 8)))/Math.pow(10, 8));
                        
        return dResult;
    }
    
    /**
     * Rellena con 0s (si es necesario) y redondea a nDec decimales un número.
     * Por ejemplo: números 20,5 y 20,55556,
     * nº de decimales 3
     * entonces los números quedan así: 20.500 y 20.556
     * @param sNumber número en forma de texto
     * @param nDec nº de decimales límites
     * @return número con el punto como separador decimal y nDec decimales
     */
    private static String rellenar(String sNumber, int nDec){
        String sRellenado = null;
        int decimales = 0;
        int iPos=0;
        String sDecimales=null;
        double dRellenado=0;
        DecimalFormat dFNumber=null;
        
        // Commas are turned into points below so that "20,5" and "20.5" behave alike and
        // Double.parseDouble accepts the text.
        sRellenado = sNumber;
        
        //comprobamos el separador decimal
		sRellenado = sRellenado.replace(',','.');
		
		//comprobar la posición del punto decimal
		iPos = sRellenado.indexOf('.');	
		// Only a point after the first character counts here; a string beginning with the point
		// takes the no-point branch.
		if (iPos>0){									
			//extraer los decimales (a partir del punto)
			sDecimales = sRellenado.substring(iPos);			
			// For "20.5" the substring is ".5" and decimales is 1; with nDec 3, two zeros are
			// appended to give "20.500".
			decimales = sDecimales.length()-1; 	//el primer lugar es el '.'							
			//comprobar el numero de decimales
			if(decimales<nDec){						
				//rellenar
				for(int i=decimales; i < nDec; i++){
					sRellenado = sRellenado + '0';
				}	
			}else if (decimales > nDec){
				//redondeo necesario
				String nDecimales = "#########0.";
				for(int i=0; i<nDec; i++){
					nDecimales = nDecimales + "0" ;
				}
				// The pattern has no grouping, so no thousands separators appear. With nDec 3 it
				// is "#########0.000", and 20.55556 formats as 20.556. DecimalFormat rounds
				// half-even by default.
				dFNumber = new DecimalFormat(nDecimales);				
				dRellenado = Double.parseDouble(sRellenado);
				// DecimalFormat follows the default locale and may print a comma, so the separator
				// is normalised again below.
				sRellenado = (dFNumber.format(dRellenado));
				//comprobamos el separador decimal
				sRellenado = sRellenado.replace(',','.');
			}
			
		}else{
			//no existe el punto
			sRellenado = sRellenado + '.';				
			//comprobar el numero de decimales
			for(int i=decimales; i < nDec; i++){
				// Without a point, decimales is still 0, so "20" with nDec 3 becomes "20.000".
				sRellenado = sRellenado + '0';
			}																			
		}
		
        return sRellenado;
    }
    
    /**
	 * Obtención del bundle correspondiente al usuario
	 * @return Bundle de recurso correspondiente al usuario 
	 */
	public static ResourceBundle getResourceBundleUser(Locale localeUser, String nameProperties, String nameLanguage, String nameCountry, String nameBundle) 
	throws SQLException{
		java.util.ResourceBundle obundle = null;
			// Without a user locale, the language and country come from the properties named
			// nameProperties, under the keys nameLanguage and nameCountry.
			if(localeUser==null){
				//no hay usuario-sistema definido: idioma y país del fichero de propiedades
				Properties properties = PropertiesLoader.getInstance().getProperties(nameProperties);
				String sLanguage = properties.getProperty(nameLanguage);
				String sCountry = properties.getProperty(nameCountry);
				// Locale rejects null arguments with NullPointerException, so both keys must be
				// present.
				obundle = ResourceBundle.getBundle(nameBundle, new Locale(sLanguage, sCountry));
			}else{
				// Only language and country are carried over; any variant of localeUser is
				// dropped.
				obundle = ResourceBundle.getBundle(nameBundle, new Locale(localeUser.getLanguage(), localeUser.getCountry()));
			}
		
		return obundle;
	}
}
