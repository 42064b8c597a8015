package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpeGraphRender_Helper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcrs.ConfigurationManager;
import isf.servlets.InvalidRequest;
import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.w3c.dom.Document;

public class CenOpeGraphRenderService extends HttpServlet
{
	/** Default x size */
	private final static int _DEFAULT_SIZE_X = 900;
	/** Default y size */
	private final static int _DEFAULT_SIZE_Y = 500;
	/** Bundle key for the generic error message */
	private final static String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
	/** The blank string*/
	private final static String _BLANK = "";
	/** Property key of the language code*/ 
	private static final String _CTE_LANGUAGE_CODE = "language_code";
	/** Property key of the country code*/
	private static final String _CTE_COUNTRY_CODE = "country_code";
	/** The package where is the bundle */
    private static final String _SZBUNDLEPACKAGE = "com.cydenex.ocen.util.bundle";
    /** The properties file bundle*/
    private static final String _SZFILEPROPERTIESBUNDLE = "ocen.operacion.bundle.properties";
    /** The general properties file*/
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.processBG.properties";
    /** Property key of the bundle base name*/
	private static final String _CTE_BUNDLE_NAME  = "baseNameBundle";
	/** The html report for errors*/
	private static final String _REPORT_ERROR = "GetBlobWithError.htm";
	/** Report parameter for the error message*/
	private static final String _PARAM_REPORT_MESSAGE = "DES_ERROR";
	/** Report parameter for the extended error message*/
	private static final String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";
	/** Report parameter for the file name*/
	private static final String _PARAM_REPORT_NAME_FILE = "NAME_FILE";
	/** The minimum vector size */
	private final static int _MINIMUM_VECTOR_SIZE = 10;
	/** The maximum vector size */
	private final static int _MAXIMUM_VECTOR_SIZE = 4096;
	/** Bundle key for corrupted data errors */
	private final static String _BUN_ERR_CORRUPTED_DATA = "CorruptedData";
	/** Bundle key for a properties file not found*/
	private static final String _BUN_ERR_READ_BUNDLE = "PropFileNotFound";
	/** Bundle key for stream I/O errors*/
	private static final String _BUN_ERR_IOSTREAM = "IOErrorStream";
	/** The serial Id*/
	private static final long serialVersionUID = 1L;

	/**
	 * Returns a string representation of this Service. Useful for debugging purposes.
	 * @return String A string representation for this Service
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true );
	}
    /**
     * Implements doGet method of servlets.
     * 
     * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest, HttpServletResponse)
     */
	protected void doGet(HttpServletRequest req, HttpServletResponse res)  throws ServletException, IOException
	{
		doPost(req, res);
	}
    /**
     * Implements doPost method of servlets.
     * 
     * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest, HttpServletResponse)
     */
    protected void doPost(HttpServletRequest req,HttpServletResponse res) throws ServletException, IOException
	{
    	 String str_nameFile 					= "";
		 Properties propiedades         		= null;
		 ResourceBundle errorBundle           	= null;
    	 boolean boo_got_error    				=false;
		 String str_message      				=" ";
    	String str_extendedMessage				=" ";
		PropertiesLoader propertiesLoader 		= null;
		  String bundleClass = null;
			
    	res.setHeader("expires", "0");
    	res.setContentType("image/jpeg");
    	res.setHeader("pragma", "no-cache");
    	res.setHeader("Pragma", "public");
    	res.setHeader("max-age", "0");
    	res.setHeader("Cache-Control", "must-revalidate");

    	try
    	{
    	    // Inicializar objeto properties.
			propertiesLoader = PropertiesLoader.getInstance();
			
			//obtenemos el baseNameBundle
			propiedades = propertiesLoader
					.getProperties(_SZFILEPROPERTIESBUNDLE);
			bundleClass = _SZBUNDLEPACKAGE + "."
					+ propiedades
							.getProperty(_CTE_BUNDLE_NAME);
			
			propiedades = propertiesLoader
					.getProperties(_SZFILEPROPERTIESGENERAL);
			// Obtener el bundle con los mensajes de error.
			errorBundle = ResourceBundle.getBundle(bundleClass,
					new Locale(propiedades.getProperty(_CTE_LANGUAGE_CODE),
							propiedades.getProperty(_CTE_COUNTRY_CODE)));
    	    getGraphic(res,req,errorBundle);

    	    // Liberar cualquier referencia hacia elementos internos.
            errorBundle            = null;
            propiedades            = null;
            propertiesLoader       = null;
    	}
    	
    	 /*
    	 * Captura de Excepciones gestionables (son relanzadas por clases anidadas y
    	 * son componibles entre ellas).
    	 */
    	catch( CenBusinessRuleException ex )
		 {	

          ex.printStackTrace();
          boo_got_error = true;

          str_message = ex.getErrorDescription( );
          //Si el mensaje viene nulo o vacio, se pone uno generico = falla en...
          if(str_message == null || _BLANK.equals(str_message) )
          {
          	str_message = errorBundle.getString( _ERRORWHILEEXECUTINGMETHOD);
          }
          Log.getInstance().error(Exception_helper.getStackTrace( ex ));
		}
    	catch( ResourceFileNotFound e )
		{
    		boo_got_error   = true;
    		// El bundle aun no esta cargado si fallo la lectura de las propiedades.
    		str_message     = errorBundle != null ? errorBundle.getString( _BUN_ERR_READ_BUNDLE) : _BUN_ERR_READ_BUNDLE;
    		Log.getInstance().error(Exception_helper.getStackTrace( e ));
		}
    	// Para el caso de que hubiera ocurrido un error, generarlo en formato html.
    	if( boo_got_error )
	     {
	    	returnMessage(res, str_message,str_extendedMessage,str_nameFile);
	     }	
	}
    /**
	 * Reads the XML request, builds the graph and writes it as image to the response. <br>
	 * @param res
	 * @param req
	 * @param errorBundle
	 * @throws CenBusinessRuleException
	 */
	private static void getGraphic(HttpServletResponse res, HttpServletRequest req,ResourceBundle errorBundle) throws CenBusinessRuleException
	{
		String str_req      = "";
	    ICenOpeGraphDataRequest REQUEST = null;
	    JFreeChart grafico                   				= null;
	    int []iDimensions						= new int[2];
		iDimensions[0]							= 0;
		iDimensions[1]							= 0;

	    try
	    {
	   	 str_req = readData(req);
	   	Log.getInstance().trace( "Generating graph for the next XML: " + str_req);

	   	 if(str_req == null || "".equals(str_req.trim() ))
	   	 {
	   		throw new CenBusinessRuleException( -100,
	  	  		 						_BUN_ERR_CORRUPTED_DATA,
	  	  		 						errorBundle.getString(_BUN_ERR_CORRUPTED_DATA));
	   	 }
	     REQUEST = buildRequest(str_req,errorBundle);
	     grafico = createGraph( REQUEST, iDimensions);
	     returnImage(grafico,iDimensions[0],iDimensions[1],res,errorBundle);
	    }
	    catch(CenBusinessRuleException bex)
	    {
	    	throw  bex;
	    }
	    catch (IOException nex)
	     {
	    	throw  new CenBusinessRuleException( -100,
	    			 						_BUN_ERR_IOSTREAM,
	    			 						errorBundle.getString(_BUN_ERR_IOSTREAM),
	    			 						Exception_helper.getStackTrace( nex ));
	     }
	    catch(InvalidRequest e)
		{
	    	throw  new CenBusinessRuleException( -100,
					 						_BUN_ERR_CORRUPTED_DATA,
					 						errorBundle.getString(_BUN_ERR_CORRUPTED_DATA),
					 						Exception_helper.getStackTrace( e ));
		}
	}

    /**
     * Reads the data in the XML form
     * @param req The received servlet req
     * @return The data in the xml format
     * @throws IOException In case of error while reading the data
     */
    private static String readData(HttpServletRequest req) throws IOException
    {
    	// Truly read bytes 
    	int offset = 0;
    	int read = 0;
    	byte [] bin = null;
    	 ServletInputStream input = null;
    	 
        input = req.getInputStream();
        	
       	bin = new byte[_MAXIMUM_VECTOR_SIZE];
       	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
       	
        	
        for(read = 0; read >= 0; read = input.read(bin, 0, _MAXIMUM_VECTOR_SIZE))
        {
        		
       		// Continue only if actually read something
       		if(read > 0)
       		{
        		// Keep the bytes; they are decoded once after the loop
       			bytes.write(bin, 0, read);
       			// Next for offset
       			offset += read;
       		}
        }
        String encoding = req.getCharacterEncoding();
        return encoding != null ? bytes.toString(encoding) : bytes.toString();
    }

    /**
     * Creates the graph
     * @param request The data request
     * @return The graph
     */
    private static JFreeChart createGraph(ICenOpeGraphDataRequest request, int [] iDimensions) throws InvalidRequest
    {
    	JFreeChart grafico 								= null;
    	CenOpeGraphRender_Helper graphRender				= null;
    	int sizeX                                   		= _DEFAULT_SIZE_X;
    	int sizeY												= _DEFAULT_SIZE_Y;
    	ICenOpeGraphDataRequest.List list				= null;
    	List v_dataGraph                              	= null;
    	// 0 selects the hourly period, 1 the default one
    	int period 										= 1;
    	
    	// First, obtain the periodicity
        if(request.getPerioricity() != null)
        {
        	try
			{
        		String hourPeriodicity = "";
        		hourPeriodicity = CenOpeShared.getMeasurePeriodicityHour();
        		
        		if(request.getPerioricity().equals(hourPeriodicity))
        		{
        			period = 0;
        		}
			} catch (CenBusinessRuleException e)
			{
				// Default periodicity selected
				Log.getInstance().error("Error while getting periodicities.");
				period = 1;
			}
        }
		// Create the renderer
		graphRender = new CenOpeGraphRender_Helper(period);
		if(request.getSizeX() != null)
		{
    	   	sizeX = request.getSizeX().intValue();
		}
		if(request.getSizeY() != null)
		{
    	   	sizeY = request.getSizeY().intValue();
		}

		// Now, for each graph, generate it
    	int LIST_SIZE = request.getListCount();
    	
    	for(int i = 0;i < LIST_SIZE; i++)
    	{
    		list = request.getList(i);
    		v_dataGraph = transformIntoDataGraph(list);
    		graphRender.add(v_dataGraph, list.getTitle());
    	}
    	grafico = graphRender.generateGraphic(sizeX,sizeY, request.getXname(), request.getYname(), request.getTitle());
    	
    	// Now, save the sizes
    	iDimensions[0] = sizeX;
    	iDimensions[1] = sizeY;
    	
    	return grafico;
	}
	/**
	 * Returns as image the graph
	 * @param grafico
	 * @param height
	 * @param width
	 * @param res
	 * @throws IOException
	 */
	private static void returnImage(JFreeChart grafico, int width, int height, HttpServletResponse res,ResourceBundle errorBundle) throws IOException, CenBusinessRuleException
	{
		 ServletOutputStream imageOut = null;
		 byte[] byte_resultado = null;
		 ByteArrayOutputStream out = null;
		 
		// Flujo en memoria para la imagen.
		out = new ByteArrayOutputStream(); 

		// Tomar el JPEG como fichero y llevarlo a un array de byte.
		ChartUtilities.writeChartAsJPEG(out,grafico,width,height);
		
		byte_resultado = out.toByteArray();
		
		// Obtener el flujo del OutputStream hacia el navegador.
		try
		{
			imageOut = res.getOutputStream();	
	        for (int i = 0; i < byte_resultado.length; i++)
	       {
	       		imageOut.write(byte_resultado[i]);
	       }		
	
		}
		catch(IOException e)
		{
			throw new CenBusinessRuleException(-100, _BUN_ERR_IOSTREAM,
					 errorBundle.getString(_BUN_ERR_IOSTREAM),Exception_helper.getStackTrace(e));
		}
		finally
		{
			// Flush y close del imageOut.
			imageOut.flush();
			imageOut.close();
		}
	}
	/**
	 * Transforms the data form the data list into data graph (that it understands)
	 * @param list The data from the xml
	 * @return The data from the xml in the format that the graph understands (time, value)
	 * @throws InvalidRequest In case of not well formed xml
	 */
	private static List transformIntoDataGraph(ICenOpeGraphDataRequest.List list) throws InvalidRequest
	{
    	List retval = null;
    	ICenOpeGraphDataRequest.List.Data data         				= null;
		CenOpeGraphRender_Helper.DataGraph dataGraph              = null;
		retval = new ArrayList(_MINIMUM_VECTOR_SIZE);
			
    	int DATA_SIZE = list.getDataCount();
			
    	for(int i = 0; i < DATA_SIZE; i++)
    	{
    		data = list.getData(i);
    		
    		// Fill data object
    		dataGraph = new CenOpeGraphRender_Helper.DataGraph();
    		dataGraph.setDateTime(data.getDate());
    		dataGraph.setValue(data.getValue());
    		
    		// Add it
    		retval.add(dataGraph);
    	}
			
		return retval;
		
	}
	/**
	 * Generates an error output html file. <br>
	 * @param res
	 * @param str_message
	 * @param str_extendedMessage
	 * @param str_nameFile
	 * @throws IOException
	 */
	private static void returnMessage(HttpServletResponse res,String str_message,String str_extendedMessage,String str_nameFile) throws IOException
	{
		 PrintWriter out             = null;
	     String str_reportOut        = null;
	     Hashtable datos 			 = new Hashtable(_MINIMUM_VECTOR_SIZE);
	     Od_Text_Analisis my_Od_Text_Analisis = new Od_Text_Analisis();
	     String str_path				= ConfigurationManager.getInstance().getReportsURL().toString().trim();
		 String str_extendedMessageOneLine = null;
	     
	     datos.put(_PARAM_REPORT_NAME_FILE, str_nameFile);
	     Log.getInstance().trace(str_message+"||"+str_extendedMessage);
	     str_reportOut = _REPORT_ERROR;
	     datos.put(_PARAM_REPORT_MESSAGE, str_message);
	     str_extendedMessageOneLine = String_helper.replace( str_extendedMessage, System.getProperty("line.separator"), " " );
	     datos.put(_PARAM_REPORT_EXTENDED_MESSAGE,str_extendedMessageOneLine );
	    
	     res.setContentType("text/html");
	    
	    try
	    {
	    	out = new PrintWriter( res.getOutputStream( ), true );
	 
	    	// Establece como fijar los @ de los ficheros html
	    	my_Od_Text_Analisis.setPathHtml( str_path );
	    	my_Od_Text_Analisis.interpretaFicheroRelativoUrl( str_reportOut, out, datos );
	     }
	    catch(MalformedURLException mex)
		{
			Log.getInstance( ).error( Exception_helper.getStackTrace( mex ) );
		}
	     finally
	     {
	    	 // Cerrar el flujo de salida.
	    	 out.close();
	     }
	}
	/**
	 * Builds the request
	 * @param str_req
	 * @return The built request
	 * @throws CenBusinessRuleException In case of error building the request
	 */
	private static ICenOpeGraphDataRequest buildRequest(String str_req,ResourceBundle errorBundle) throws CenBusinessRuleException
	{
		 Document document                     		 = null;
		 ICenOpeGraphDataRequest req_return         	 = null; 

	    document = DOMHelper.stringToDOM(str_req);
	    if(document == null)
	    {
	    	throw new CenBusinessRuleException(-100, _BUN_ERR_CORRUPTED_DATA,
	    			 errorBundle.getString(_BUN_ERR_CORRUPTED_DATA));
	    }
	    req_return = new CenOpeGraphDataRequestDOMImpl(document);
	    return req_return;
	}
	
}
