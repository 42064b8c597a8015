package com.cydenex.ocen.sap.helper;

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
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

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
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;

/**
 * Static helpers that build report charts with JFreeChart and write them to iText PDF templates.
 */
public class CenSapReportHelper {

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
		    			lts = (TimeSeries)timeseriescollection.getSeries(i);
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
    		    			lts = (TimeSeries)timeseriescollection.getSeries(i);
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
	
}
