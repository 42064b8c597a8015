package com.cydenex.ocen.util.graphics;

/**
 * Value axis of the charts built by ChartFactory: JFreeChart's NumberAxis, under the type the
 * report code casts the range axis to.
 */
public class NumberAxis extends org.jfree.chart.axis.NumberAxis {

	private static final long serialVersionUID = 1L;

	public NumberAxis(String label) {
		super(label);
	}
}
