package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpeCeiGraphRenderHelper;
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

/**
 * Servlet que genera un grafico JPEG a partir de los datos XML recibidos.
 */
public class CenOpeCeiGraphRenderService extends HttpServlet
{
  /**
   * Tama?o horizontal por defecto de una imagen.
   */
  private static final int _DEFAULT_SIZE_X = 1200;
  /**
   * Tama?o vertical por defecto de una imagen. 
   */
  private static final int _DEFAULT_SIZE_Y = 500;
  /**
   * Clave del mensaje de error<br>
   * "ErrorWhileExecutingMethod".
   */
  private static final String _ERRORWHILEEXECUTINGMETHOD = 
    "ErrorWhileExecutingMethod";
  /**
   * String vac?o: "".
   */
  private static final String _BLANK             =
    "";
  /**
   * Clave del codigo del idioma en el fichero de propiedades.
   */
  private static final String _CTE_LANGUAGE_CODE =
    "language_code";
  /**
   * Clave del codigo del pais en el fichero de propiedades.
   */
  private static final String _CTE_COUNTRY_CODE =
    "country_code";
  /**
   * paquete dentro del jar para los bundles de ocen.operativa.
   */
  private static final String _SZBUNDLEPACKAGE     =
    "com.cydenex.ocen.util.bundle";
  /**
   * fichero de propiedades para los bundles en ocen.operativa.
   */
  private static final String _SZFILEPROPERTIESBUNDLE =
    "ocen.operacion.bundle.properties";
  /**
   * fichero general de propiedades en ocen.operativa.
   */
  private static final String _SZFILEPROPERTIESGENERAL =
    "ocen.operacion.processBG.properties";
  /**
   * clave que nos dara el bundle exacto para los errores de ocen.operativa.
   */
  private static final String _CTE_BUNDLE_NAME         = "baseNameBundle";
  
  /**
   * Fichero relativo al PATH que se muestra en los errores.
   */
  private static final String _REPORT_ERROR = "GetBlobWithError.htm";
  /**
   * Parametro de devolucion de fallo:mensaje descrpcion de error.
   */
  private static final String _PARAM_REPORT_MESSAGE  = "DES_ERROR";
  /**
   * Parametro de devolucion de fallo:mensaje extendido de error.
   */
  private static final String _PARAM_REPORT_EXTENDED_MESSAGE  =
    "EXTENDED_ERROR";
  /** NAME_FILE. */
  private static final String _PARAM_REPORT_NAME_FILE = "NAME_FILE";
  
  /**
   * Tama?o m?nimo de un vector. 
   */
  private static final int _MINIMUM_VECTOR_SIZE = 10;
  /**
   * Tama?o m?ximo de un vector.
   */
  private static final int _MAXIMUM_VECTOR_SIZE = 4096;
  
  /**
   * Clave para los bundles de datos corruptos.
   */
  private static final String _BUN_ERR_CORRUPTED_DATA = "CorruptedData";
  /**
   * Clave para los bundles de no encontrar el fichero de propiedades.
   */
  private static final String _BUN_ERR_READ_BUNDLE = "PropFileNotFound";
  /**
   * Clave para los bundles de error de IOStream.
   */
  private static final String _BUN_ERR_IOSTREAM = "IOErrorStream";
  
  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 1L;
  
  /**
   * toString.
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }
  
  /**
   * doGet.
   * @throws IOException 
   * @throws ServletException 
   */
  protected void doGet(final HttpServletRequest req,
      final HttpServletResponse res) throws ServletException, IOException
  {
    doPost(req,res);
  }

  /**
   * doPost.
   */
  protected void doPost(final HttpServletRequest req,
      final HttpServletResponse res) throws ServletException, IOException
  {
    boolean boo_got_error                   = false;
    String  str_message                     = " ";
    String  str_extendedMessage             = " ";
    //Cuando ocurra un error inesperado se utiliza el nombre de fichero 
	  //a servir.
	  String str_nameFile = _BLANK;
    PropertiesLoader            propertiesLoader = null;
    ResourceBundle              errorBundle      = null;
    Properties                  propiedades      = null;
    String                      bundleClass      = null;
    
      	
  	res.setHeader("expires","0");
  	res.setContentType("image/jpeg");
  	res.setHeader("pragma", "no-cache");
  	res.setHeader("Pragma", "public");
  	res.setHeader("max-age", "0");
  	res.setHeader("Cache-Control", "must-revalidate");
  
    try
    {
      propertiesLoader = PropertiesLoader.getInstance();
      
      //Obtenemos el BundleClass a cargar
      propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESBUNDLE);
      bundleClass = _SZBUNDLEPACKAGE + "." +
        propiedades.getProperty(_CTE_BUNDLE_NAME);
      //Leemos el fichero general de properties
      propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);
      //Generamos ErrorBundle
      //Cargamos el ResourceBundle correspondiente a ese idioma
	    errorBundle = ResourceBundle.getBundle(
	      bundleClass,
          new Locale(
	        propiedades.getProperty(_CTE_LANGUAGE_CODE),
            propiedades.getProperty(_CTE_COUNTRY_CODE))
	    );
      getGraphic(res,req, errorBundle);
      errorBundle = null;
      propiedades = null;
      propertiesLoader = null;
    }
    catch (final CenBusinessRuleException ex)
    {
      ex.printStackTrace();
      boo_got_error = true;
      str_message = ex.getErrorDescription();
      if (str_message == null || _BLANK.equals(str_message))
      {
        str_message = 
         errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
      }
      Log.getInstance().error(Exception_helper.getStackTrace(ex));
    }
    catch (final ResourceFileNotFound e)
    {
       boo_got_error = true;
       //El bundle aun no se ha podido cargar si falta el fichero de propiedades
       str_message = (errorBundle != null)
         ? errorBundle.getString(_BUN_ERR_READ_BUNDLE)
         : _BUN_ERR_READ_BUNDLE;
       Log.getInstance().error(Exception_helper.getStackTrace(e));
    }
    if (boo_got_error)
    { 
      //Existen errores, hay que notificarlos.
      returnMessage(
      		res,
          str_message,
          str_extendedMessage,
		  str_nameFile
      );
    }
    
  }
  
    
  /**
   * Genera un gr?fico.
   * @param res http servlet response.
   * @param req http servlet request.
   * @param errorBundle  bundle para los errores.
   * @throws CenBusinessRuleException .
   */
  private static void getGraphic(
      final HttpServletResponse res,
      final HttpServletRequest req,
      final ResourceBundle errorBundle)  throws CenBusinessRuleException
  {	
	/* Cadena contenida en la request */
    String str_req = _BLANK;
    
    /* Tama?os x e y de la imagen. Usados luego al devolver la imagen */
    int[] dimensions = new int[2];
    dimensions[0] = 0;
    dimensions[1] = 0;
    
    try
    {
      str_req = readData(req);
      Log.getInstance().trace(
        "Generating graph for the next XML: " +  str_req);
      if (str_req == null || _BLANK.equals(str_req.trim()))
      {
    	  throw new CenBusinessRuleException(
    		 -100,
    		 _BUN_ERR_CORRUPTED_DATA,
    		 errorBundle.getString(_BUN_ERR_CORRUPTED_DATA));
      }
      
      //Request sin eliminar caracteres 
      ICenOpeCeiGraphDataRequest REQUEST = buildRequest(str_req, errorBundle);
      
      // creamos el grafico con jFreeChart
      JFreeChart grafico = createGraph(REQUEST, dimensions);
      
      //devolvemos la imagen
      returnImage(grafico, dimensions[0], dimensions[1], res, errorBundle);
    }
    catch (final CenBusinessRuleException bex)
    {
    	throw bex;
    }
    catch (final IOException nex)
    {
      throw new CenBusinessRuleException(
         -100,
         _BUN_ERR_IOSTREAM,
         errorBundle.getString(_BUN_ERR_IOSTREAM),
         Exception_helper.getStackTrace(nex));
    }
    catch(final InvalidRequest e)
    {
    	throw new CenBusinessRuleException(
	       -100,
	       _BUN_ERR_CORRUPTED_DATA,
	       errorBundle.getString(_BUN_ERR_CORRUPTED_DATA),
	       Exception_helper.getStackTrace(e));
    }
  }
  
  /**
   * Lee los datos de entrada.
   * @param req http servlet request.
   * @return Cadena leida.
   * @throws IOException en caso de error.
   */
  private static String readData(final HttpServletRequest req) throws IOException
  {
    /* Total de bytes leidos */
    int offset = 0; 

    /* Longitud le?da por el servlet. Cuando llegue a -1 pues se para la 
     * lectura
     */
    int read = 0; 
    
    /* El buffer donde se leen los datos */
    byte[] bin = null;
    
    /* El stream de datos de entrada */
    ServletInputStream input = null;
    
    input = req.getInputStream();
    bin = new byte[_MAXIMUM_VECTOR_SIZE];
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(_MAXIMUM_VECTOR_SIZE);

    while (read >= 0)
    {
      read = input.read(bin, 0, _MAXIMUM_VECTOR_SIZE);
      if (read > 0)
      {
        bytes.write(bin, 0, read);
        offset += read;
      }
    }
    
    String encoding = req.getCharacterEncoding();
    return encoding != null ? bytes.toString(encoding) : bytes.toString();
  }
  
  /**
   * Crea el gr?fico a partir de una request.
   * @param request informaci?n a convertir.
   * @param dimensions si la request trae unas dimensiones, se devolver?n 
   * en este par?metro.
   * @return el gr?fico formado.
   * @throws InvalidRequest en caso de error
   */
  private static JFreeChart createGraph(
       final ICenOpeCeiGraphDataRequest request,
       int[] dimensions
  ) throws InvalidRequest
  {
    /* Resultado */
    JFreeChart grafico = null;
    
    /* El helper del grafico */
    CenOpeCeiGraphRenderHelper graphRenderH = null;
    
    /* Tama?os del gr?fico */
    int SIZE_X = _DEFAULT_SIZE_X;
    int SIZE_Y = _DEFAULT_SIZE_Y;
    
    /* Listas de datos y de puntos */
    List                                      v_dataGraph     = null;
    
    /* Tama?o de la malla */
    int grid = 0;
    
    /* Cantidad de puntos que se pintar?n en el grafo */
    int pointsDrawn = 0;
    
    ICenOpeCeiGraphDataRequest.List           list            = null;
    Boolean bDoubleAxis = request.getDoubleAxis();
    
    boolean bNumberFormat = true;
    Integer iXFormat = request.getXformat();
    //Si es null consideraremos que es Number Format
    if (iXFormat != null && iXFormat.intValue() == 2) bNumberFormat = false;
    
    
    if (request.getGrid() != null) grid = request.getGrid().intValue();
    if (request.getPointsDrawn() != null)
      pointsDrawn = request.getPointsDrawn().intValue();
    //Creamos el helper del graphRenderService
    graphRenderH = new CenOpeCeiGraphRenderHelper(grid, pointsDrawn);
    
    //Obtenemos el tama?o del grafico
    if (request.getSizeX() != null)
    {
      SIZE_X = request.getSizeX().intValue();
    }
    if (request.getSizeY() != null)
    {
      SIZE_Y = request.getSizeY().intValue();
    }
    
    /* Cantidad de listas en esta request */
    final int LIST_SIZE = request.getListCount();
    
    for(int i=0;i<LIST_SIZE;i++)
    {
      list = request.getList(i);
      v_dataGraph = transformIntoDataGraph(list,bNumberFormat);
      if (bNumberFormat)
      {
        graphRenderH.addXYPlot(v_dataGraph, list.getTitle());  
      }
      else
      {
        graphRenderH.addTimeXYPlot(v_dataGraph, list.getTitle());
      }
    }
    boolean bRetvalGenerated = false;
    if (bDoubleAxis != null && bDoubleAxis.booleanValue())
    {
      ICenOpeCeiGraphDataRequest.List2 list2 = null;
      final int LIST2_SIZE = request.getList2Count(); 
      for(int i=0;i<LIST2_SIZE;i++)
      {
        list2 = request.getList2(i);
        v_dataGraph = transformIntoDataGraph(list2,bNumberFormat);
        if (bNumberFormat)
        {
          graphRenderH.addXYPlot(v_dataGraph, list2.getTitle(),2);  
        }
        else
        {
          graphRenderH.addTimeXYPlot(v_dataGraph, list2.getTitle(),2);
        }
      }
      String sYname2 = request.getYname2();
      if (sYname2 == null) sYname2 = " ";
      if (bNumberFormat)
      {
        grafico = graphRenderH.generateGraphic(SIZE_X, SIZE_Y, request.getXname(), 
          request.getYname(), sYname2, request.getTitle());
      }
      else
      {
        grafico = graphRenderH.generateTimeGraphic(SIZE_X, SIZE_Y, request.getXname(), 
          request.getYname(), sYname2, request.getTitle());
      }
      bRetvalGenerated = true;
    }
    if (! bRetvalGenerated)
    {
      if (bNumberFormat)
      {
        grafico = graphRenderH.generateGraphic(SIZE_X, SIZE_Y, request.getXname(), 
          request.getYname(), request.getTitle());  
      }
      else
      {
        grafico = graphRenderH.generateTimeGraphic(SIZE_X, SIZE_Y, request.getXname(), 
          request.getYname(), request.getTitle());
      }
    }

    dimensions[0] = SIZE_X;
    dimensions[1] = SIZE_Y;
    return grafico;
  }
  
  /**
   * Devuelve la imagen por el OutputStream.
   * @param grafico Gr?fico a devolver.
   * @param width tama?o x de la imagen en pixels.
   * @param height tama?o y de la imagen en pixels.
   * @param res Http response.
   * @param errorBundle bundle donde se pueden obtener los errores.
   * @throws IOException en caso de error al pintar la imagen por el IOStream.
   * @throws CenBusinessRuleException .
   */
  private static void returnImage(
     final JFreeChart grafico,
     final int width,
     final int height,
     final HttpServletResponse res,
     final ResourceBundle errorBundle)
      throws IOException, CenBusinessRuleException
  {
    /* Stream de salida */
    ServletOutputStream imageOut = null;
    byte[]  byte_resultado = null;
    ByteArrayOutputStream out = null;

    out = new ByteArrayOutputStream();
    
    //generamos el JPG
    ChartUtilities.writeChartAsJPEG(out, grafico, width, height);
    byte_resultado = out.toByteArray();
  
    try
    {
      imageOut = res.getOutputStream();
      for (int i = 0; i < byte_resultado.length; i++)
      {
         imageOut.write(byte_resultado[i]);
      }
    }
    catch(final IOException e)
    {
      throw new CenBusinessRuleException(
        -100,
        _BUN_ERR_IOSTREAM,
        errorBundle.getString(_BUN_ERR_IOSTREAM),
        Exception_helper.getStackTrace(e));
    }
    finally
    {
      imageOut.flush();
      imageOut.close();
    }
  }
  
  /**
   * Transforma una lista v?lida en un array de datos.
   * @param list lista a transformar.
   * @return DataGraph[] de la lista parseada.
   * @throws InvalidRequest si al parsear uan request se produce un error.
   */
  private static List transformIntoDataGraph(
    final ICenOpeCeiGraphDataRequest.List list, boolean bNumberFormat
    ) throws InvalidRequest
  {
    
    List retval = null;
     
    ICenOpeCeiGraphDataRequest.List.Data data = null;
    ICenOpeCeiGraphDataRequest.List.Data dataAnterior = null;
    boolean bSetNull = false;
    boolean bSetNullDisc = false;
    CenOpeCeiGraphRenderHelper.DataGraph dataGraph = null;
    CenOpeCeiGraphRenderHelper.DataGraph dataGraph2 = null;
    
    retval = new ArrayList(_MINIMUM_VECTOR_SIZE);
    final int DATA_SIZE = list.getDataCount();

    for(int i=0;i<DATA_SIZE;i++)
    {
      data = list.getData(i);
      if (dataAnterior != null)
      {
        if (data.getValueX().equals(dataAnterior.getValueX()))
        {
          //se repite un elemento
          bSetNull = true;
        }
        else if (dataAnterior.getDiscontinuousX() != null 
                 && dataAnterior.getDiscontinuousX().booleanValue())
        {
          bSetNullDisc = true;
        }
      }
      dataGraph = new CenOpeCeiGraphRenderHelper. DataGraph();
      dataGraph.setValueX(data.getValueX());
      dataGraph.setValueY(data.getValueY());
      if (bSetNull)
      {
        //generamos un nuevo dato.
        dataGraph.setValueY(null);
        dataGraph2 = new CenOpeCeiGraphRenderHelper. DataGraph();
        dataGraph2.setValueY(data.getValueY());
        if (bNumberFormat)
        {
          dataGraph2.setValueX(data.getValueX());
        }
        else
        {
          //le sumamos un segundo y dos segundo a cada una de las fechas.
          String sFecha1 = CenOpeCeiGraphRenderHelper.addSecondsToDateString(data.getValueX(),1);
          String sFecha2 = CenOpeCeiGraphRenderHelper.addSecondsToDateString(data.getValueX(),2);
          dataGraph.setValueX(sFecha1);
          dataGraph2.setValueX(sFecha2);
          
        }
        
      }
      if (bSetNullDisc)
      {
        //si el dato anterior es discontinuo en X se mete un punto sin
        //valor Y para cortar la linea y despues el punto con su valor.
        dataGraph.setValueY(null);
        dataGraph2 = new CenOpeCeiGraphRenderHelper. DataGraph();
        dataGraph2.setValueX(data.getValueX());
        dataGraph2.setValueY(data.getValueY());
        if (bNumberFormat)
        {
          
          //generamos la media entre los dos valores
          double dValueX =  Double.parseDouble(data.getValueX());
          double dValueXAnterior =  Double.parseDouble(dataAnterior.getValueX());
          double dValueXNuevo = dValueXAnterior + ((dValueX-dValueXAnterior)/2.0f);
          dataGraph.setValueX(String.valueOf(dValueXNuevo));
        }
        else
        {
          //le sumamos un segundo a la fecha.
          String sFecha1 = CenOpeCeiGraphRenderHelper.addSecondsToDateString(data.getValueX(),1);
          dataGraph2.setValueX(sFecha1);
        }
      }
      retval.add(dataGraph);
      if (bSetNull || bSetNullDisc)
      {
        retval.add(dataGraph2);
      }
      bSetNull = false;
      bSetNullDisc = false;
      dataAnterior = data;
    }
    return retval;
  }
  
  /**
   * Transforma una lista v?lida en un array de datos.
   * @param list lista a transformar.
   * @param bNumberFormat booleano que indica si utilizamos
   *  un NumberFormat o un DateFormat para la X.
   * @return DataGraph[] de la lista parseada.
   * @throws InvalidRequest si al parsear uan request se produce un error.
   */
  private static List transformIntoDataGraph(
    final ICenOpeCeiGraphDataRequest.List2 list, boolean bNumberFormat
    ) throws InvalidRequest
  {
    
    List retval = null;
     
    ICenOpeCeiGraphDataRequest.List2.Data data = null;
    ICenOpeCeiGraphDataRequest.List2.Data dataAnterior = null;
    boolean bSetNull = false;
    boolean bSetNullDisc = false;
    CenOpeCeiGraphRenderHelper.DataGraph dataGraph = null;
    CenOpeCeiGraphRenderHelper.DataGraph dataGraph2 = null;
    
    retval = new ArrayList(_MINIMUM_VECTOR_SIZE);
    final int DATA_SIZE = list.getDataCount();

    for(int i=0;i<DATA_SIZE;i++)
    {
      data = list.getData(i);
      if (dataAnterior != null)
      {
        if (data.getValueX().equals(dataAnterior.getValueX()))
        {
          //se repite un elemento
          bSetNull = true;
        }
        else if (dataAnterior.getDiscontinuousX() != null 
                 && dataAnterior.getDiscontinuousX().booleanValue())
        {
          bSetNullDisc = true;
        }
      }
      dataGraph = new CenOpeCeiGraphRenderHelper. DataGraph();
      dataGraph.setValueX(data.getValueX());
      dataGraph.setValueY(data.getValueY());
      if (bSetNull)
      {
        //generamos un nuevo dato.
        dataGraph.setValueY(null);
        dataGraph2 = new CenOpeCeiGraphRenderHelper. DataGraph();
        dataGraph2.setValueY(data.getValueY());
        if (bNumberFormat)
        {
          dataGraph2.setValueX(data.getValueX());
        }
        else
        {
          //le sumamos un segundo y dos segundo a cada una de las fechas.
          String sFecha1 = CenOpeCeiGraphRenderHelper.addSecondsToDateString(data.getValueX(),1);
          String sFecha2 = CenOpeCeiGraphRenderHelper.addSecondsToDateString(data.getValueX(),2);
          dataGraph.setValueX(sFecha1);
          dataGraph2.setValueX(sFecha2);
          
        }
        
      }
      if (bSetNullDisc)
      {
        //si el dato anterior es discontinuo en X se mete un punto sin
        //valor Y para cortar la linea y despues el punto con su valor.
        dataGraph.setValueY(null);
        dataGraph2 = new CenOpeCeiGraphRenderHelper. DataGraph();
        dataGraph2.setValueX(data.getValueX());
        dataGraph2.setValueY(data.getValueY());
        if (bNumberFormat)
        {
          
          //generamos la media entre los dos valores
          double dValueX =  Double.parseDouble(data.getValueX());
          double dValueXAnterior =  Double.parseDouble(dataAnterior.getValueX());
          double dValueXNuevo = dValueXAnterior + ((dValueX-dValueXAnterior)/2.0f);
          dataGraph.setValueX(String.valueOf(dValueXNuevo));
        }
        else
        {
          //le sumamos un segundo a la fecha.
          String sFecha1 = CenOpeCeiGraphRenderHelper.addSecondsToDateString(data.getValueX(),1);
          dataGraph2.setValueX(sFecha1);
        }
      }
      retval.add(dataGraph);
      if (bSetNull || bSetNullDisc)
      {
        retval.add(dataGraph2);
      }
      bSetNull = false;
      bSetNullDisc = false;
      dataAnterior = data;
    }
    return retval;
  }

  /**
   * Devuelve un mensaje de error parcial en HTML.
   * @param res Http Response.
   * @param str_message Mensaje de error a mostrar.
   * @param str_extendedMessage Mensaje de error extendido.
   * @throws IOException en error en escritura a stream.
   */
  private static void returnMessage(
      final HttpServletResponse res,
      final String str_message,
      final String str_extendedMessage,
	  final String str_nameFile
      )
    throws IOException
  {
    /* Canal de salida */
    PrintWriter out = null;
    
    /** Fichero HTML de error a generar */
    String str_reportOut = null;
    
    /** Hashtable con los datos */
    Hashtable datos = new Hashtable(10);
    
    /** Analizador de textos */
    Od_Text_Analisis my_Od_Text_Analisis = new Od_Text_Analisis();
    
    //Recogemos el PATH del propertie.
    String str_path =
      ConfigurationManager.getInstance().getReportsURL().toString().trim();
    /* Extended message */
    String str_extendedMessageOneLine = null;
    //meto el nombre del fichero a la hasthable.
    datos.put(_PARAM_REPORT_NAME_FILE, str_nameFile);
    
    Log.getInstance().trace(str_message + "||" + str_extendedMessage);
    
    //Que fichero se va a devolver.
    str_reportOut = _REPORT_ERROR;
//  Montamos los datos que va a utilizar el Od_Text_Analisis
    datos.put(_PARAM_REPORT_MESSAGE, str_message);
    
    //El mensaje extendido lo escribimos de una pieza
    str_extendedMessageOneLine = String_helper.replace(
       str_extendedMessage,
       System.getProperty("line.separator"),
       " ");
    datos.put(
        _PARAM_REPORT_EXTENDED_MESSAGE,
        str_extendedMessageOneLine);
    
    //Recogemos el response.
    res.setContentType("text/html");
    try
    {
      // Obtenemos el canal de salida.
      out = new PrintWriter(res.getOutputStream(), true);
      //le indicamos el path donde se encuetra el fichero.
      my_Od_Text_Analisis.setPathHtml(str_path);
      //generamos el html a devolver al usuario.
      my_Od_Text_Analisis.interpretaFicheroRelativoUrl(
          str_reportOut,
          out,
          datos
      );
    }
    catch (final MalformedURLException mex)
    {
      Log.getInstance().error(Exception_helper.getStackTrace(mex));
    }
    finally
    {
      out.close();
    }

  }

  /**
   * Pasa un string a un DOM Document y crea una ICenOpeCeiGraphRequest
   * con dicho documento.
   * @param str_req datos recibidos
   * @param errorBundle bundle para obtener los errores.
   * @return un request.
   * @throws CenBusinessRuleException en caso de error al parsear.
   */
  private static ICenOpeCeiGraphDataRequest buildRequest(
     final String str_req,
     ResourceBundle errorBundle
  )
      throws CenBusinessRuleException
  {
	//Documento del DOM a procesar
    Document document = null;
    
    //Request a devolver
    ICenOpeCeiGraphDataRequest req_return = null;
    
    document = DOMHelper.stringToDOM(str_req);
    if (document == null)
    {
    	throw new CenBusinessRuleException(
    		-100,
    		_BUN_ERR_CORRUPTED_DATA, 
    		errorBundle.getString(_BUN_ERR_CORRUPTED_DATA));
    }
    req_return = new CenOpeCeiGraphDataRequestDOMImpl(document);
    return req_return;
    
  }

}
