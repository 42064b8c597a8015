/*
 * Builds JFreeChart line charts from lists of DataGraph points whose x value is either a number or
 * a timestamp string. A caller constructs the helper with grid and point-drawing options, adds
 * series through addXYPlot or addTimeXYPlot, and then calls the matching generateGraphic or
 * generateTimeGraphic. Series must be added before generating, because the generators read the
 * collections those methods fill. Each series goes to the first collection or to a second one, and
 * the second is drawn against an extra range axis with its own palette. A static helper shifts a
 * timestamp string by a number of seconds using the same per-thread formatter.
 */
package com.cydenex.ocen.operacion.domain;

import isf.util.log.Log;

import java.awt.Color;
import java.awt.Font;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.AbstractIntervalXYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleEdge;

/**
**  CenOpeCeiGraphRenderHelper
**/
public class CenOpeCeiGraphRenderHelper
{


//**************************************************************************
//  subclases y clases internas
//**************************************************************************

	/**
	* Esta es la clase que contiene lo que es un dato para dibujar en un grafico : su valor en cada eje 
	*/
  public static class DataGraph
  {
    /**
     * Either argument may be null. The x value is kept as text and is only parsed when a series is
     * built.
     */
    public DataGraph(String x, Double y)
    {
    			valueX = x;
    			valueY = y;
    }
    
    public DataGraph()
    {
    		super();
    	  
    }

    /**
     * Held as a String because the same point type serves both chart kinds: addXYPlot parses it as
     * a Double, addTimeXYPlot as a "yyyy-MM-dd HH:mm:ss" timestamp.
     */
    private String valueX = null;
    private Double valueY = null;
    
    /**
	  * Getter for attribute valueX
	  * @return String
	 **/
    public String getValueX() {
	    	return valueX;
    }
       	
    /**
	  * Setter for attribute valueX
	  * @param value
	 **/
    public void setValueX(String value) {
	    	valueX = value;
    }
       	
    /**
	  * Getter for attribute valueY
	  * @return Double
	 **/
    public Double getValueY() {
	    	return valueY;
    }
       	
    /**
	  * Setter for attribute valueY
	  * @param value
	 **/
    public void setValueY(Double value) {
	    	valueY = value;
    }
    

  }
            	
//*******************************************************************
//  Instance variables
//*******************************************************************



  private XYSeriesCollection _xySeriesCollection = null;
  /**
   * Stays null until a series is added with an index other than 1, so the two-axis generateGraphic
   * needs at least one such call first.
   */
  private XYSeriesCollection _xySeriesCollection2;
  
  /**
   * The first collections are created in the constructor; the second ones are created lazily by
   * the add methods.
   */
  private TimeSeriesCollection _timeSeriesCollection = null;
  private TimeSeriesCollection _timeSeriesCollection2 = null;
  
  
  	
  /**
   * Only _GRID_OFF is tested; any other value leaves the light gray gridlines visible.
   */
  public int _grid = 0;
  public static final int _GRID_OFF = 0;
  public static final int _GRID_ON = 1;
  
  /**
  * If this is _POINTSDRAWN_ON, a shape is drawn
  * at each point besides the lines.
  **/ 
  public int _pointsDrawn = 1; 
  public static final int _POINTSDRAWN_OFF = 0;
  public static final int _POINTSDRAWN_ON = 1;
  
  private static final String _DATE_FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
  /**
   * This formatter is shared by all instances and by the static addSecondsToDateString, one per
   * thread. The pattern has no milliseconds, so time points resolve to whole seconds.
   */
  private static final ThreadLocal<SimpleDateFormat> formatter = new ThreadLocal<SimpleDateFormat>() {
    protected SimpleDateFormat initialValue() { return new SimpleDateFormat (_DATE_FORMAT_YMDHMS); }
  };
  
  /**
   * The two palettes are indexed by series position within one collection, so the first series of
   * each axis gets blue or orange.
   */
  private static Object[] colorsArray1 = {Color.blue,Color.red,Color.magenta,Color.yellow,Color.lightGray,Color.darkGray};
  
  private static Object[] colorsArray2 = {Color.orange,Color.green,Color.cyan,Color.gray,Color.black,Color.pink};
  
  /**
   * Must match the length of both colour arrays, since setSeriesColor indexes them up to this
   * count.
   */
  private static int numberOfColorsDefined = 6;


  /**
   * Constructor
   */
  public CenOpeCeiGraphRenderHelper(int grid, int pointsDrawn) {
    // The second-axis collections are not created here; they stay null until needed.
    _timeSeriesCollection = new TimeSeriesCollection();
    _xySeriesCollection = new XYSeriesCollection();
    _grid = grid;
    _pointsDrawn = pointsDrawn;
  }

  /**
	  * adds a new XYPlot to the first axis
	  * @param data
	 **/
  public void addXYPlot(List data, String description)
  {
  	// Index 1 selects the first collection, the one drawn against the main range axis.
  	addXYPlot( data, description, 1);
  }
  
  /**
	  * adds a new XYPlot to the specified axis
	  * @param data
	 **/
  public void addXYPlot(List data, String description, int index)
  {

  		XYSeries series = null;

	    // A null description still yields a series, keyed by a single space, so the legend shows a
	    // blank entry.
	    if (description != null)
	    {
	    	series = new XYSeries(description);
	    }
	    else
	    {
		    series = new XYSeries(" ");
			}
    
	    for (int i=0; i < data.size(); i++)
	    {
	    		// new Double(String) throws NumberFormatException when the x text is not numeric,
	    		// for example a timestamp meant for addTimeXYPlot.
	    		Double valueX = new Double( ((DataGraph)data.get(i)).getValueX() );
	    		Double valueY = ((DataGraph)data.get(i)).getValueY();
	    		
	    		series.add(valueX, valueY );
	    }   
	    // Only the value 1 selects the first collection; 0, 2 or any other value goes to the
	    // second.
	    if (index == 1)
	    {
	    		_xySeriesCollection.addSeries(series);
	    }
	    else
	    {
	    		if (_xySeriesCollection2 == null)
	    		{
							_xySeriesCollection2 = new XYSeriesCollection();	    			
	    		}
	    		
	    		_xySeriesCollection2.addSeries(series);
	    }

    return;
  }

  /**
	  * adds a new XYPlot to the first axis
	  * @param data
	 **/
  public void addTimeXYPlot(List data, String description)
  {
  	addTimeXYPlot( data, description, 1);
  }
  
  /**
	  * adds a new XYPlot to the specified axis
	  * @param data
	 **/
  public void addTimeXYPlot(List data, String description, int index)
  {

  		TimeSeries series = null;

	    if (description != null)
	    {
	    	series = new TimeSeries(description, Second.class);
	    }
	    else
	    {
		    series = new TimeSeries(" ", Second.class);
			}
    
	    for (int i=0; i < data.size(); i++)
	    {
	    		// The formatter has no milliseconds, so each point falls into one whole Second.
	    		// Two points in the same second map to the same period, which TimeSeries.add
	    		// rejects.
	    		Second second = new Second( 
	    					formatter.get().parse( ((DataGraph)data.get(i)).getValueX(), new ParsePosition(0)));

	    		Double valueY = ((DataGraph)data.get(i)).getValueY();

	    		series.add(second, valueY );
	    }   

	    
	    // Routing works as in addXYPlot: 1 selects the main collection, and every other index
	    // selects the lazily created second one.
	    if (index == 1)
	    {
	    		_timeSeriesCollection.addSeries(series);
	    }
	    else
	    {
	    		if (_timeSeriesCollection2 == null)
	    		{
	    			_timeSeriesCollection2 = new TimeSeriesCollection();	    			
	    		}
	    		
	    		_timeSeriesCollection2.addSeries(series);	    		
	    }

    return;
  }

  public JFreeChart generateGraphic(int width, int height, String strXAxisName, String strYAxisName, String chartName)
  {

	JFreeChart graphic = null;
   	XYPlot xyplot = null;

	// The width and height arguments are not passed to the chart. Only the first XY collection is
	// plotted here.
	graphic = ChartFactory.createXYLineChart(
    	  chartName,		// chart title
	      strXAxisName,		// domain axis label
    	  strYAxisName,		// range axis label
    	  _xySeriesCollection,		// data
	      PlotOrientation.VERTICAL,	// orientation
	      true,					// include legend
	      true,					// tooltips
	      false);				// urls

	Log.getInstance().trace("JFreeChart graphic created from class CenOpeCeiGraphRenderHelper.");
    
//  This shows the legend at the right of the graphic.
    graphic.getLegend().setPosition(RectangleEdge.RIGHT);

    xyplot = (XYPlot) graphic.getPlot();

    xyplot.setRangeGridlinePaint(Color.LIGHT_GRAY);
    xyplot.setDomainGridlinePaint(Color.LIGHT_GRAY);
  	// Gridlines are first set to light gray and then repainted white when the grid is off. On the
  	// white plot background that makes them invisible without removing them.
  	if (_grid == _GRID_OFF)
	{
	   	xyplot.setDomainGridlinePaint(Color.white);
    	xyplot.setRangeGridlinePaint(Color.white);
  	}
  			

	// Installs the renderer for dataset 0 with palette 1. Above six series it returns early,
	// leaving the factory's renderer and colours in place.
	setSeriesColor(xyplot,_xySeriesCollection,1);
  	xyplot.setBackgroundPaint(Color.WHITE);

    xyplot.getDomainAxis().setTickLabelFont(new Font("SansSerif", Font.PLAIN, 10));
    xyplot.getDomainAxis().setLabelFont(new Font("SansSerif", Font.PLAIN, 12));

    xyplot.getRangeAxis().setTickLabelFont(new Font("SansSerif", Font.PLAIN, 10));
    xyplot.getRangeAxis().setLabelFont(new Font("SansSerif", Font.PLAIN, 12));

	graphic.setBackgroundPaint(Color.LIGHT_GRAY);

	return graphic;
	
  }
  
  public JFreeChart generateGraphic(int width, int height, String strXAxisName, String strYAxisName, String strYAxisName2, String chartName)
  {

	JFreeChart graphic = null;
   	XYPlot xyplot = null;

	graphic = ChartFactory.createXYLineChart(
    	  chartName,		// chart title
	      strXAxisName,		// domain axis label
    	  strYAxisName,		// range axis label
    	  _xySeriesCollection,		// data
	      PlotOrientation.VERTICAL,	// orientation
	      true,					// include legend
	      true,					// tooltips
	      false);				// urls

	Log.getInstance().trace("JFreeChart graphic created from class CenOpeCeiGraphRenderHelper.");
    
//  This shows the legend at the right of the graphic.
    graphic.getLegend().setPosition(RectangleEdge.RIGHT);

    xyplot = (XYPlot) graphic.getPlot();

    xyplot.setRangeGridlinePaint(Color.LIGHT_GRAY);
    xyplot.setDomainGridlinePaint(Color.LIGHT_GRAY);
    
	// A second NumberAxis with auto range is placed at range-axis index 1, so the secondary values
	// get their own scale instead of sharing the first axis.
	final NumberAxis axis2 = new NumberAxis(strYAxisName2);
	axis2.setAutoRange(true);
    xyplot.setRangeAxis(1, axis2);
 	
    // Dataset index 1 holds _xySeriesCollection2 and is mapped to range axis 1. setSeriesColor
    // later reads its series count, so this collection must not be null.
    xyplot.setDataset(1, _xySeriesCollection2);
    xyplot.mapDatasetToRangeAxis(1, 1);
    
  	if (_grid == _GRID_OFF)
	{
	   	xyplot.setDomainGridlinePaint(Color.white);
    	xyplot.setRangeGridlinePaint(Color.white);
  	}
  	xyplot.setBackgroundPaint(Color.WHITE);

    xyplot.getDomainAxis().setTickLabelFont(new Font("SansSerif", Font.PLAIN, 10));
    xyplot.getDomainAxis().setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
    
    // Covers both range axes, 0 and 1, since getRangeAxis() alone would only style the primary
    // one.
    for (int i=0; i < xyplot.getRangeAxisCount(); i++ )
    {
    		xyplot.getRangeAxis(i).setTickLabelFont(new Font("SansSerif", Font.PLAIN, 10));
    		xyplot.getRangeAxis(i).setLabelFont(new Font("SansSerif", Font.PLAIN, 12));

    }
    
    setSeriesColor(xyplot,_xySeriesCollection,1);

	// Palette 2 and renderer index 1 keep the second-axis series visually distinct from the
	// first-axis series.
	setSeriesColor(xyplot,_xySeriesCollection2,2);
    
	graphic.setBackgroundPaint(Color.LIGHT_GRAY);

	return graphic;
	
  }
  
  
  public JFreeChart generateTimeGraphic(int width, int height, String strXAxisName, String strYAxisName, String chartName)
  {

	JFreeChart graphic = null;
   	XYPlot xyplot = null;
    int iData = 0;
	boolean bCount = false;
 	boolean bData = false;

	// Uses the factory's time-series chart, whose domain axis is a DateAxis; the casts further
	// down rely on that.
	graphic = ChartFactory.createTimeSeriesChart(
    	  chartName,		// chart title
	      strXAxisName,		// domain axis label
    	  strYAxisName,		// range axis label
    	  _timeSeriesCollection,		// data
	      true,					// include legend
	      true,					// tooltips
	      false);				// urls

	Log.getInstance().trace("JFreeChart graphic created from class CenOpeCeiGraphRenderHelper.");
    
//  This shows the legend at the right of the graphic.
    graphic.getLegend().setPosition(RectangleEdge.RIGHT);

    xyplot = (XYPlot) graphic.getPlot();

    xyplot.setRangeGridlinePaint(Color.LIGHT_GRAY);
    xyplot.setDomainGridlinePaint(Color.LIGHT_GRAY);
  	if (_grid == _GRID_OFF)
	{
	   	xyplot.setDomainGridlinePaint(Color.white);
    	xyplot.setRangeGridlinePaint(Color.white);
  	}
  			

	setSeriesColor(xyplot,_timeSeriesCollection,1);
  	xyplot.setBackgroundPaint(Color.WHITE);

    xyplot.getDomainAxis().setTickLabelFont(new Font("SansSerif", Font.PLAIN, 10));
    xyplot.getDomainAxis().setLabelFont(new Font("SansSerif", Font.PLAIN, 12));

    xyplot.getRangeAxis().setTickLabelFont(new Font("SansSerif", Font.PLAIN, 10));
    xyplot.getRangeAxis().setLabelFont(new Font("SansSerif", Font.PLAIN, 12));

	graphic.setBackgroundPaint(Color.LIGHT_GRAY);
    
    
    
    iData = _timeSeriesCollection.getSeriesCount();
    
    iData = _timeSeriesCollection.getSeriesCount();
    // The loop stops at the first series that has any time periods. Empty series have no items, so
    // bCount ends up telling whether that first non-empty series holds more than one point.
    for (int i =0; ((i < iData) && (!bData)); i ++)
    {
		TimeSeries  tsSeries = _timeSeriesCollection.getSeries(i);
		
		if (tsSeries.getTimePeriods().size() > 0)
		{
			bData = true;
		}
		
			if ( (!bCount) && (tsSeries.getItemCount() > 1) )
			{
				bCount = true;
			}
		
    }

    // When no series has data, the date tick labels are hidden so that an empty axis shows no
    // labels.
    if ( !bData )
    {
    		( ( org.jfree.chart.axis.DateAxis)  xyplot.getDomainAxis()).setTickLabelsVisible(false);
    }
    else
    {
    		// Reached when the first series holding data has a single point. A fixed date tick
    		// unit with a time-of-day label format is then set instead of automatic tick
    		// selection.
    		if (!bCount)
    		{
    			DateAxis daxis = ((org.jfree.chart.axis.DateAxis)  xyplot.getDomainAxis()) ;

    			daxis.setTickUnit(new DateTickUnit(2,1,new SimpleDateFormat("HH:mm:ss.SSS")));
    		}	    		
    }
    

	return graphic;
	
  }

  public JFreeChart generateTimeGraphic(int width, int height, String strXAxisName, String strYAxisName, String strYAxisName2, String chartName)
  {

	JFreeChart graphic = null;
   	XYPlot xyplot = null;
    int iData = 0;
	boolean bCount = false;
 	boolean bData = false;

	graphic = ChartFactory.createTimeSeriesChart(
    	  chartName,		// chart title
	      strXAxisName,		// domain axis label
    	  strYAxisName,		// range axis label
    	  _timeSeriesCollection,		// data
	      true,					// include legend
	      true,					// tooltips
	      false);				// urls
	

	Log.getInstance().trace("JFreeChart graphic created from class CenOpeCeiGraphRenderHelper.");
    
//  This shows the legend at the right of the graphic.
    graphic.getLegend().setPosition(RectangleEdge.RIGHT);

    xyplot = (XYPlot) graphic.getPlot();

    xyplot.setRangeGridlinePaint(Color.LIGHT_GRAY);
    xyplot.setDomainGridlinePaint(Color.LIGHT_GRAY);
	// As in the numeric variant, the secondary collection gets its own auto-ranged axis at index
	// 1, mapped from dataset 1.
	final NumberAxis axis2 = new NumberAxis(strYAxisName2);
	axis2.setAutoRange(true);
    xyplot.setRangeAxis(1, axis2);

    // _timeSeriesCollection2 must already exist, because setSeriesColor and the data scan below
    // both call getSeriesCount on it.
    xyplot.setDataset(1, _timeSeriesCollection2);
    xyplot.mapDatasetToRangeAxis(1, 1);
   	if (_grid == _GRID_OFF)
	{
	   	xyplot.setDomainGridlinePaint(Color.white);
    	xyplot.setRangeGridlinePaint(Color.white);
  	}      	

	setSeriesColor(xyplot,_timeSeriesCollection,1);

	setSeriesColor(xyplot,_timeSeriesCollection2,2);
  	xyplot.setBackgroundPaint(Color.WHITE);

    xyplot.getDomainAxis().setTickLabelFont(new Font("SansSerif", Font.PLAIN, 10));
    xyplot.getDomainAxis().setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
	
    for (int i=0; i < xyplot.getRangeAxisCount(); i++ )
    {
    		xyplot.getRangeAxis(i).setTickLabelFont(new Font("SansSerif", Font.PLAIN, 10));
    		xyplot.getRangeAxis(i).setLabelFont(new Font("SansSerif", Font.PLAIN, 12));

    }

	graphic.setBackgroundPaint(Color.LIGHT_GRAY);

    
    iData = _timeSeriesCollection.getSeriesCount();
    
    for (int i =0; ((i < iData) && (!bData)); i ++)
    {
		TimeSeries  tsSeries = _timeSeriesCollection.getSeries(i);
		
		if (tsSeries.getTimePeriods().size() > 0)
		{
			bData = true;
		}
		
			if ( (!bCount) && (tsSeries.getItemCount() > 1) )
			{
				bCount = true;
			}
		
    }

    // The second scan only runs its body when the first collection had no series with data. The
    // loop condition checks bData, so a non-empty first collection decides bCount by itself.
    iData = _timeSeriesCollection2.getSeriesCount();
    
    for (int i =0; ((i < iData) && (!bData)); i ++)
    {
		TimeSeries  tsSeries = _timeSeriesCollection2.getSeries(i);
		
		if (tsSeries.getTimePeriods().size() > 0)
		{
			bData = true;
		}
					
		if ( (!bCount) && (tsSeries.getItemCount() > 1) )
		{
			bCount = true;
		}
				
    }
    
    
    if ( !bData )
    {
    		( ( org.jfree.chart.axis.DateAxis)  xyplot.getDomainAxis()).setTickLabelsVisible(false);
    }
    else
    {
    		if (!bCount)
    		{
    			DateAxis daxis = ((org.jfree.chart.axis.DateAxis)  xyplot.getDomainAxis()) ;

    			daxis.setTickUnit(new DateTickUnit(2,1,new SimpleDateFormat("HH:mm:ss.SSS")));
    		}	    		
    }

    
	return graphic;
	
  }

  
  
  /**
	  * Set the colour of the series ( depending on the ordinal of axis )
	 **/
  private void setSeriesColor(XYPlot plot, AbstractIntervalXYDataset seriesCollection, int arrayNumber)
  {
  
  		Object array[] = {""};

		// Only 1 and 2 are passed by the generators. Any other value keeps the one-element
		// placeholder, which is not a Color.
		if (arrayNumber == 1)
	    {
	    		array = colorsArray1;
	    }
	    else
	    if (arrayNumber == 2)
	    {
	    		array = colorsArray2;	    		
	    }
	    
	    // With _pointsDrawn equal to 1, the same value as _POINTSDRAWN_ON, XYLineAndShapeRenderer
	    // is used so each point gets a shape. Otherwise the lines-only standard renderer is kept.
	    XYItemRenderer renderer = new StandardXYItemRenderer();
	    
	    if (_pointsDrawn == 1)
	    {
					renderer = new XYLineAndShapeRenderer();
	    }
	    
	  	int iCount = seriesCollection.getSeriesCount();
	  	
	  	// Collections with more than six series are left untouched, because the palettes have only
	  	// six entries; indexing further would run past the array.
	  	if (iCount > numberOfColorsDefined )
	  	{
	  		return;
	  	}
	  	
	   	for (int i = 0; i < iCount; i++)
	   	{
	    	renderer.setSeriesPaint(i, (Color)array[i]);
	    }
	    // Renderer index is arrayNumber minus one, so palette 1 goes to dataset 0 and palette 2 to
	    // dataset 1, matching the datasets set in the generators.
	    plot.setRenderer(arrayNumber - 1, renderer);
  }



	/**
	 * Adds a number of seconds (parameter iNumSeconds) to a date
	 * @param  sDate - date in format "yyyy-MM-dd HH:mm:ss"
	 * @param  iNumSeconds - number of seconds to add
	 * @return date and seconds added, in format "yyyy-MM-dd HH:mm:ss"
	 */   
	public static String addSecondsToDateString(String sDate, int iNumSeconds)
	{
	   		// Negative iNumSeconds moves the time backwards. Both parsing and formatting use the
	   		// JVM default time zone, through the shared formatter and Calendar.getInstance().
	   		String sResultDate = null;
	   		 
	   		//Parse the string to an object.
	   		Date dDate =  formatter.get().parse(sDate, new ParsePosition(0));

	   		//Sum the seconds wanted.
	   		Calendar cal = Calendar.getInstance();
	   		cal.setTime(dDate);
	   		// Calendar carries overflow into the larger fields: a time of 23:59:50 plus 15 seconds
	   		// becomes 00:00:05 on the following day.
	   		cal.add(Calendar.SECOND, iNumSeconds);
	   		dDate = cal.getTime();
	   		
	   		//Parse to string
	   		sResultDate = formatter.get().format(dDate);
	   		
	   		return sResultDate;
    		
	}

}
