package com.cydenex.ocen.operacion.domain;

import isf.util.log.Log;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYStepRenderer;
import org.jfree.data.time.Hour;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.Week;

/**
 * Gathers lists of DataGraph points into time series, grouped by hour or week, and draws them as a
 * step chart.
 */
public class CenOpeGraphRender_Helper 
{
	/*	
	 * Constants for different time period's
	 * 	
	 */
	/**
	 * Hourly period
	 */
	public static final int _HOUR = 0;
	
	/**
	 * Weekly period
	 */
	public static final int _WEEK = 1;
	
	/** Number of days in a week */
	public static final int _WEEK_PERIOD = 7;
	
	/** Date format for hour period */
	private static final String _HOUR_FORMAT = "dd/MM/yyyy HH:mm";    	
	
	/** Date format for week period */
	private static final String _WEEK_FORMAT = "w";
	
	/**
	 * Data's structure for build lists of data graph
	 * Store date and value
	 *
	 */
	public static class DataGraph
	{
		/**
		 * Creator with data
		 * @param dateTime
		 * @param value
		 */
		public DataGraph(Date dateTime, Double value)
		{
			// Keeps the caller's Date object itself, unlike setDateTime, which stores a copy.
			this.dateTime = dateTime;
			this.value = value;
		}
		public DataGraph() {}
		
    	private Date dateTime = null;
    	private Double value = null;
    	
    	/**
    	 * DAte of data value
    	 * @return
    	 */
    	public Date getDateTime() 
    	{
			return dateTime;
		}
		public void setDateTime(Date dateTime) 
		{
			// A copy is stored so later changes to the caller's Date do not move the point. A null
			// argument throws NullPointerException.
			this.dateTime = new Date( dateTime.getTime());
		}
		
		/**
		 * Data value
		 * @return
		 */
		public Double getValue() 
		{
			return value;
		}
		public void setValue(Double value) 
		{
			this.value = value;
		}
		
    	
	}
	
	/*
	 * Constants's for graph's style
	 */
	private static final String STYLE_LINE ="line";
	private static final String STYLE_DASH ="dash";
	private static final String STYLE_DOT  ="dot";	
	
	/**
	 * TIME series collection fo storage values and period 
	 */
	private TimeSeriesCollection timeSeriesCollection = null;
	
	/**
	 * Type period 
	 */
	private	int period = _WEEK;
	
	/**
	 * Creator with the period type
	 *
	 */
	
	public CenOpeGraphRender_Helper(int period)
	{
		this.timeSeriesCollection = new TimeSeriesCollection();
		// The period decides both how points are grouped in add and how the date axis is labelled
		// in generateGraphic.
		this.period = period;
	}
	
	/**
	 * Add a set of data
	 * @param data
	 */
	public void add(List data, String description)
	{
		TimeSeries timeSeries = null;
		DataGraph dataGraph = null;
		Object o = null;
		
		// A null description becomes a one-space series key.
		if ( description != null)
			timeSeries = new TimeSeries(description);
		else
			timeSeries = new TimeSeries(" ");

		// Fill the timeSeries with its values
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			dataGraph = (DataGraph)it.next();
			
			// Regarding time period
			switch ( period)
			{
				case _HOUR:// HOUR
					o = new Hour(dataGraph.dateTime);
					break;
				
				case _WEEK: // WEEK
					Calendar cal = Calendar.getInstance();
					cal.setTime( dataGraph.dateTime);
					int year = cal.get(Calendar.YEAR);
					// Integer division of day-of-year by 7, plus one. Day 20 gives 3, day 6 gives
					// 1 and is raised to 2, day 365 gives 53 and is lowered to 51.
					int week = ( cal.get(Calendar.DAY_OF_YEAR) / 7) + 1;
					/*		Si la semana del a?o es menor que 2 o mayor que 51
					 *		se acota a 2 o 51 respectivamente.
					 */		
					if( week > 51)  week = 51;
					if( week < 2)  week = 2;
					
					o = new Week(week, year);					
					break;
			}	
			
			// addOrUpdate replaces an existing value, so for several points in the same hour or
			// week the last one wins.
			timeSeries.addOrUpdate((RegularTimePeriod)o, dataGraph.getValue() );
		}
		
		// Every call adds a separate series to the same collection.
		this.timeSeriesCollection.addSeries( timeSeries);
	}
	
	/**
	 * Generate and return a JFreeChart to draw 
	 * @param width 	- Graphic with in pixels
	 * @param height 	- Graphic height in pixels
	 * @param strXAxisName	-	X axis name
	 * @param strYAxisName	-	Y axis name
	 * @param chartName	-	Chart name
	 * @return
	 */
	public JFreeChart generateGraphic( int width, int height, String strXAxisName,
									String strYAxisName, String chartName)
	{
		// Declarations
    	JFreeChart graphic = null;
		XYStepRenderer xyrenderer = null;
        XYPlot xyplot = null;		
		DateFormat dateFormat = null;			
				
		// Chart's line style
		/*
		 * - lineStyle = "line" || "dash" || "dot"
		 */
		// TODO: This parameters should be changed on the image header.
		float lineWidth = 3;
		// This width is set only on the first two series below. Later series keep the renderer's
		// default stroke.
		BasicStroke stroke = new BasicStroke(lineWidth);	
		
		// Create a time series chart
		graphic = 	ChartFactory.createTimeSeriesChart(
			    	chartName,		// Ttile
					strXAxisName,			// X-Axis label
					strYAxisName,		// Y-Axis label
					this.timeSeriesCollection,	// Series dataset
					true,       		// Show legend
					false,				// Show tooltips
					false				// Show urls
					);
        
        Log.getInstance().trace( "JFreeChart graphic created from class CenOpeGraphRender_Helper." );
        
       	// Get a reference to the plot for further customisation
       	xyplot = (XYPlot)graphic.getPlot();   	

       	// Set the background color of the chart
       	graphic.setBackgroundPaint(Color.LIGHT_GRAY);
       	
       	// Set the grid lines color
       	xyplot.setRangeGridlinePaint(Color.LIGHT_GRAY);
       	xyplot.setDomainGridlinePaint(Color.LIGHT_GRAY);
       	
       	// Set the background color of the plot area
       	xyplot.setBackgroundPaint(Color.WHITE);

       	// Set the labels font
       	xyplot.getRangeAxis().setTickLabelFont( new Font( "SansSerif", Font.PLAIN, 10));   		
       	xyplot.getRangeAxis().setLabelFont( new Font( "SansSerif", Font.PLAIN, 12));
           
       	// Create a line XYStepRenderer
       	xyrenderer = new XYStepRenderer();

       	// /.. Set the default line strokes
       	xyrenderer.setSeriesStroke(0, stroke);
       	xyrenderer.setSeriesStroke(1, stroke);
 	
       	// Attach this renderer to the plot
       	xyplot.setDataset( 0, this.timeSeriesCollection);
       	// Replacing renderer 0 draws the series as steps rather than straight lines.
       	xyplot.setRenderer(0, xyrenderer);
       	
       	/*
       	 * 	Set data axis time aspects.
       	 */
		switch( period)
		{
			case _HOUR:
            	dateFormat = new SimpleDateFormat( _HOUR_FORMAT);
				break;
							
			case _WEEK:
				
				// "w" prints just the week-of-year number on each tick.
				dateFormat = new SimpleDateFormat( _WEEK_FORMAT);
				break;
			
			default:
				dateFormat = null;
		}
		
		if(dateFormat != null)
		{
			ValueAxis axis = xyplot.getDomainAxis(0);
			((DateAxis)axis).setDateFormatOverride( dateFormat);
			axis.setAutoTickUnitSelection(true);
			Font font = axis.getTickLabelFont();
			// Tick labels are two points smaller than the axis's current font.
			axis.setTickLabelFont(new Font(font.getName(),font.getStyle(),font.getSize()-2));
			if (period == _HOUR)
			{
				// Hour labels are long ("dd/MM/yyyy HH:mm"), so they are drawn vertically.
				axis.setVerticalTickLabels(true);
			}
			xyplot.setDomainAxis(0, axis);
		}		
		
		return ( graphic);
	}			
}
