package com.cydenex.ocen.bdi.comun.helper;

import java.util.Date;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Hour;
import org.jfree.data.time.Minute;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Grafico temporal de los informes (JFreeChart): una serie por medida, con sus valores por hora
 * o por minuto, y el tamaño de la imagen que se genera de el.
 */
public class CenBdiReportChart
{
	private static final int _DEFAULT_WIDTH = 800;
	private static final int _DEFAULT_HEIGHT = 600;

	private final String graphName;
	private final String axisXName;
	private final String axisYName;
	private final TimeSeriesCollection dataset = new TimeSeriesCollection();
	private int widthImage = _DEFAULT_WIDTH;
	private int heightImage = _DEFAULT_HEIGHT;

	public CenBdiReportChart(String strGraphName, String strAxisXName, String strAxisYName)
	{
		graphName = strGraphName;
		axisXName = strAxisXName;
		axisYName = strAxisYName;
	}

	/**
	 * Serie con un valor (Number) por hora; fechas y valores van en el mismo orden.
	 */
	public void addSerieHour(String strName, List lstDates, List lstValues)
	{
		addSerie(strName, lstDates, lstValues, true);
	}

	/**
	 * Serie con un valor (Number) por minuto; fechas y valores van en el mismo orden.
	 */
	public void addSerieMinute(String strName, List lstDates, List lstValues)
	{
		addSerie(strName, lstDates, lstValues, false);
	}

	private void addSerie(String strName, List lstDates, List lstValues, boolean bHour)
	{
		TimeSeries serie = new TimeSeries(strName);
		for (int i = 0; i < lstDates.size() && i < lstValues.size(); i++)
		{
			Date date = (Date) lstDates.get(i);
			Number value = (Number) lstValues.get(i);
			RegularTimePeriod period = bHour ? (RegularTimePeriod) new Hour(date) : new Minute(date);
			serie.addOrUpdate(period, value);
		}
		dataset.addSeries(serie);
	}

	/**
	 * Grafico con las series añadidas, con leyenda.
	 */
	public JFreeChart getChart()
	{
		return ChartFactory.createTimeSeriesChart(graphName, axisXName, axisYName, dataset, true, false, false);
	}

	public int getWidthImage()
	{
		return widthImage;
	}

	public void setWidthImage(int iWidth)
	{
		widthImage = iWidth;
	}

	public int getHeightImage()
	{
		return heightImage;
	}

	public void setHeightImage(int iHeight)
	{
		heightImage = iHeight;
	}
}
