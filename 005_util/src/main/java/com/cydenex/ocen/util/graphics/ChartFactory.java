package com.cydenex.ocen.util.graphics;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.XYDataset;

/**
 * JFreeChart's ChartFactory, with the range axis of the XY charts built as a
 * com.cydenex.ocen.util.graphics.NumberAxis.
 */
public class ChartFactory extends org.jfree.chart.ChartFactory {

	public static JFreeChart createTimeSeriesChart(String title, String timeAxisLabel, String valueAxisLabel,
			XYDataset dataset, boolean legend, boolean tooltips, boolean urls) {
		JFreeChart chart = org.jfree.chart.ChartFactory.createTimeSeriesChart(title, timeAxisLabel,
				valueAxisLabel, dataset, legend, tooltips, urls);
		NumberAxis valueAxis = new NumberAxis(valueAxisLabel);
		// As JFreeChart builds it: a time series range need not reach zero.
		valueAxis.setAutoRangeIncludesZero(false);
		return withRangeAxis(chart, valueAxis);
	}

	public static JFreeChart createXYBarChart(String title, String xAxisLabel, boolean dateAxis, String yAxisLabel,
			IntervalXYDataset dataset, PlotOrientation orientation, boolean legend, boolean tooltips, boolean urls) {
		JFreeChart chart = org.jfree.chart.ChartFactory.createXYBarChart(title, xAxisLabel, dateAxis,
				yAxisLabel, dataset, orientation, legend, tooltips, urls);
		return withRangeAxis(chart, new NumberAxis(yAxisLabel));
	}

	/**
	 * Puts the axis on the plot and applies the current chart theme again, so it is styled like
	 * the axis it replaces.
	 */
	private static JFreeChart withRangeAxis(JFreeChart chart, NumberAxis axis) {
		XYPlot plot = chart.getXYPlot();
		plot.setRangeAxis(axis);
		getChartTheme().apply(chart);
		return chart;
	}
}
