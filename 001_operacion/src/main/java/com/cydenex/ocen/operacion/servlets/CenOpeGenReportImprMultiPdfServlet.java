/*
 * Serves a POST that turns a list of requested documents into one merged PDF and returns it
 * inline. doPost picks the locale, loads the message bundles and takes a pooled "dbcenope"
 * connection, then hands over to doExeContent; any failure becomes an error page, and the finally
 * block frees the connection. doExeContent builds the request object, clears temporary files and,
 * for each item, makes one PDF for every source it carries, then merges them together with the
 * names of the items that failed. All PDF work goes by reflection to a converter class named in
 * the constants, with a fresh instance created on every call.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenReportImprMultiPdfBean;
import com.cydenex.ocen.operacion.helper.CenOpeGenReportImprMultiPdfHelper;
import com.cydenex.ocen.operacion.persistence.CenopePtccEsquemas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.servlets.InvalidRequest;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CenOpeGenReportImprMultiPdfServlet extends HttpServlet
{
	private static final long serialVersionUID = -2101067781439366494L;

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/** Descripción: método doPost 		
	 * - Método de llamada principal desde html que controla la excepcion hay que llamar a doExeContent desde donde realmente se ejecuta.
	 * */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
	{	
		// Declared before the try so that the finally block can free the connection and the catch
		// blocks can read the bundle.
		Connection connOpe = null;
		Pool dbPool = null;
		ResourceBundle oBundleBdi = null;
		ResourceBundle oBundleOpe = null;
		String strLanguageBDI = null;
		Locale locale = null;
		
		Log.getInstance().trace("OPE - Inicio del proceso de generacion de informes pdf multiple....");
					try
					{
						try
						{
							   PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();
							   // Lee el idioma que debe usarse, de Propiedades
							   try
							   {
								   // If the shared properties fail to load, or languageCode is
								   // missing so that new Locale(null) throws NullPointerException,
								   // the catch falls back to Spanish; for example, languageCode=en
								   // gives Locale "en".
								   Properties propComun = propertiesLoader.getProperties(_SZ_FILE_PROP_COM);
								   strLanguageBDI = propComun.getProperty(_CTE_LANG_NAME);
								   locale = new Locale(strLanguageBDI);
							   }
							   // Si no existe fichero de propiedades coge por defecto espanol
							   catch(Exception e)
							   {
								   locale = new Locale("es");
							   }
					
							   // The BDI bundle supplies every error-page message used in the
							   // catch blocks below; the OPE bundle, built from the request, is
							   // passed on to doExeContent.
							   oBundleBdi = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle", locale);
							   oBundleOpe = CenOpeGenReportImprMultiPdfHelper.getErrorBundleOPE(request);
							   
							   dbPool = Pool.getInstance();
							   connOpe = dbPool.getConnection("dbcenope", this.getClass().getName());
							   connOpe.setAutoCommit(false);
								
							   // Business-rule and request errors thrown from here reach the
							   // generic Exception catch; each catch logs the stack trace, sends
							   // an error page instead of a PDF and returns.
							   doExeContent(connOpe, request, response, oBundleBdi, oBundleOpe);
								
						}catch (SQLException ex)
							{
								Log.getInstance().error(Exception_helper.getStackTrace(ex));
								CenOpeGenReportImprMultiPdfHelper.getPageError(response, oBundleBdi.getString("noGenerateReport"), null, null);
								return;
							}
							catch (Exception e) 
					        {
					        	Log.getInstance().error(Exception_helper.getStackTrace(e));
					        	CenOpeGenReportImprMultiPdfHelper.getPageError(response, oBundleBdi.getString("noGenerateReport"), null, null);
								return;	
							} 
							catch (OutOfMemoryError e)
							{
								// OutOfMemoryError is an Error, not an Exception, so it needs its
								// own catch, and it uses the errorSizeFile message key rather than
								// noGenerateReport.
								Log.getInstance().error(Exception_helper.getStackTrace(e));
								CenOpeGenReportImprMultiPdfHelper.getPageError(response, oBundleBdi.getString(errorSizeFile), null, null);
								return;	
							}
					}
					
		 finally
		 {
			 // Libera siempre la conexion
			  try 
			  {
					// The null and closed checks keep a failure before getConnection, or an
					// already closed connection, from being handed back to the pool.
					if (connOpe != null && !connOpe.isClosed())
					{
						Pool.getInstance().freeConnection("dbcenope", this.getClass().getName(), connOpe);
					}  
			  }
			  catch (SQLException e) {
					  Log.getInstance().error("Exception: " + e.toString());
					  // A failure while returning the connection also produces an error page, with
					  // the exception text as its detail.
					  CenOpeGenReportImprMultiPdfHelper.getPageError(response, oBundleBdi.getString("noGenerateReport"), "Exception: " + e.toString() , null);
			  }								
			  Log.getInstance().trace("OPE - Fin del proceso de generacion de informes pdf multiple....");
		}
		
	}
		
				
	/** Descripción: método doExeContent 
	 * - genera los informes pdf solicitados y los une en un unico documento */
	
	private void  doExeContent(Connection connOpe, HttpServletRequest request, HttpServletResponse response, ResourceBundle oBundleBdi, ResourceBundle oBundleOpe) throws IOException, SQLException, CenBusinessRuleException, InvalidRequest
	{
			//Atributos de la peticion
			ICenOpeImprMultiplePdfRequest requestData = null;
			ICenOpeImprMultiplePdfRequest.DocumentImpr documentImpr = null;
			//Lista para tener referencia de los informes pdf generados
			List lreportGenerate = new ArrayList();
			//lista para tener los informes con fallos
			List lErrorFiles = new ArrayList();
			//lista para tener toda la informacion de configuracion de los documentos
			List lConfigDocument = new ArrayList();
			
			// Filled only by the final merge call, and it is the only content written to the
			// response.
			ByteArrayOutputStream baosPdfComplete = null;
			File file = null;
			
			//Informacion referente al forumulario pdf
			CenBdiGenReportImprMultiPdfBean reportConfigBean = null;
			
			//proceso
			requestData = CenOpeGenReportImprMultiPdfHelper.buildRequest(request, oBundleBdi);
			// A count of zero skips all generation and shows a noReceivedParam error page instead,
			// in the else branch.
			int documentImprNum = requestData.getDocumentImprCount();
			
			Log.getInstance().trace("OPE - Generacion de informes pdf multiple, nodos a procesar: "+documentImprNum);
			//Comprueba si tiene informes a generar
			if (documentImprNum>0)
			{
				// Read once and passed unchanged to the merge as the page header.
				String pageHeader = requestData.getCabeceraPaginas();
				String urlExcel = null;
				Long idDocum = null;
				Long idPtccEsquema = null;
		
				try 
				{
					// Null parameter types and arguments make reflection look up and invoke a
					// no-argument method; it runs once before the first report, and because it
					// sits inside the try, its reflection failures are wrapped like the others.
					deleteTempFilesByReflection(null, null);
					
					// The three source checks below are independent, so an item with both an Excel
					// URL and an idDocum yields two PDFs, while an item with none yields nothing
					// and adds no error entry.
					for(int i=0; i<documentImprNum; i++)
					{
						documentImpr = requestData.getDocumentImpr(i);
						// A null or empty URL skips the Excel source; equalsIgnoreCase against ""
						// matches only the empty string.
						urlExcel = documentImpr.getUrlExcel();
						//para generar los informes desde la base de datos
						idDocum = documentImpr.getIdDocum();
						// para generar informes desde PTCC_ESQUEMAS
						idPtccEsquema = documentImpr.getIdPtccEsquema();
						
						// solo se generaran informes desde:
						// --datos excel
						// --idDocum
						// --idPtccEsquema
						
						if (urlExcel != null && !urlExcel.equalsIgnoreCase(""))
						{
							Log.getInstance().trace("OPE - Pdf multiple "+(i+1)+" generate with <urlExcel>: "+urlExcel);
								
							Object[] argList = { urlExcel };	
							// getDeclaredMethod matches declared parameter types exactly, so the
							// type is resolved from its name to String.
							Class[] paramList = { Class.forName(_JAVA_LANG_STRING) };
							file = generateReportByReflection(argList, paramList, _CLASS_METHOD_URL);
							//Evalua si se encontro el documento para imprimirlo o no 
							if (file == null)
							{
								// A failure is recorded by name only, and processing goes on with
								// the later sources and items.
								lErrorFiles.add(urlExcel);
							}
							else
							{
								// Each generated file is added together with a config bean, which
								// keeps lreportGenerate and lConfigDocument aligned by index for
								// the merge; Excel reports get (false, false) and the other two
								// sources get (true, true).
								lreportGenerate.add(file);
								//crea bean de configuracion del pdf para pintarlo debidamente
								reportConfigBean = new CenBdiGenReportImprMultiPdfBean(false, false);
								lConfigDocument.add(reportConfigBean);
							}
						}
						if (idDocum != null)
						{
							Log.getInstance().trace("OPE - Pdf multiple "+(i+1)+" generate with <idDocum>: "+idDocum);
							
							Object[] argList = { idDocum };	
							Class[] paramList = { Class.forName(_JAVA_LANG_LONG) };
							file = generateReportByReflection(argList, paramList, _CLASS_METHOD_ID_DOCUM);
							//Evalua si se encontro el documento para imprimirlo o no
							if (file == null)
							{
								// With no file, the document record is read through connOpe only
								// to put its file name in the error list.
								CenbdtDocumentos pCenbdtDocumentos = CenbdtDocumentos.read(connOpe, idDocum);
								lErrorFiles.add(pCenbdtDocumentos.getNombreFichero());
							}
							else
							{
								lreportGenerate.add(file);
								//crea bean de configuracion del pdf para pintarlo debidamente
								reportConfigBean = new CenBdiGenReportImprMultiPdfBean(true, true);
								lConfigDocument.add(reportConfigBean);
							}
						}
						
						//para generar informes desde esquema ptcc_esquema
						if (idPtccEsquema != null)
						{
							Log.getInstance().trace("OPE - Pdf multiple "+(i+1)+" generate with <idPtccEsquema>: "+idPtccEsquema);
							CenopePtccEsquemas ptccEsquemas = null;
							// getReportPdfByPtccSchema returns null when this row is missing or
							// its document content is null, which leads to the error branch below.
							ptccEsquemas = CenopePtccEsquemas.read(connOpe, idPtccEsquema);
							
							file = getReportPdfByPtccSchema(connOpe, ptccEsquemas, oBundleOpe);
							//Evalua si se encontro el documento para imprimirlo o no
							if (file == null)
							{
								// The error name falls back to the id, then to the stored title,
								// and the extension is appended unless the title already contains
								// it: title "Acta" with extension "pdf" becomes "Acta.pdf", while
								// "Acta.pdf" or "pdf_Acta" stays as it is.
								String tituloDoc ="Error idPtccEsquema: "+idPtccEsquema;
								if (ptccEsquemas != null && ptccEsquemas.getTituloDoc() != null)
								{
									tituloDoc =ptccEsquemas.getTituloDoc();
								}
								
								if (ptccEsquemas != null && ptccEsquemas.getExtension() != null && !tituloDoc.contains(ptccEsquemas.getExtension()))
								{
									tituloDoc = tituloDoc +"." + ptccEsquemas.getExtension();
								}
									
								lErrorFiles.add(tituloDoc);
							}
							else
							{
								lreportGenerate.add(file);
								//crea bean de configuracion del pdf para pintarlo debidamente
								reportConfigBean = new CenBdiGenReportImprMultiPdfBean(true, true);
								lConfigDocument.add(reportConfigBean);
							}
						}
					}
					
					//realiza merge de los archivos pdf generados dejandolos en un solo array de byte 
					Object[] argList = { lreportGenerate, lConfigDocument, pageHeader, lErrorFiles };
					// The parameter types follow the merge signature (List, List, String, List) in
					// order, and argList must keep the same order.
					Class[] paramList = { Class.forName(_JAVA_UTIL_LIST), Class.forName(_JAVA_UTIL_LIST), Class.forName(_JAVA_LANG_STRING), Class.forName(_JAVA_UTIL_LIST) };
					
					// This runs even when every item failed, so the merge can receive empty file
					// and config lists plus the error names.
					baosPdfComplete = generateReportByReflection(argList, paramList);
				} 
				catch (InvocationTargetException e) {
					// Each reflection failure is logged and rethrown as CenBusinessRuleException
					// with code -100 and the stack trace as detail, which the generic catch in
					// doPost turns into an error page.
					Log.getInstance().error(_SERRORGENERIC+Exception_helper.getStackTrace(e));
					throw new CenBusinessRuleException(-100, _SERRORGENERIC, _SERRORGENERIC+Exception_helper.getStackTrace(e));
					}
				catch (SecurityException e) {
					Log.getInstance().error(_SERRORGENERIC+Exception_helper.getStackTrace(e));
					throw new CenBusinessRuleException(-100, _SERRORGENERIC, _SERRORGENERIC+Exception_helper.getStackTrace(e));
				} catch (NoSuchMethodException e) {
					Log.getInstance().error(_SERRORGENERIC+Exception_helper.getStackTrace(e));
					throw new CenBusinessRuleException(-100, _SERRORGENERIC, _SERRORGENERIC+Exception_helper.getStackTrace(e));
				} catch (ClassNotFoundException e) {
					Log.getInstance().error(_SERRORGENERIC+Exception_helper.getStackTrace(e));
					throw new CenBusinessRuleException(-100, _SERRORGENERIC, _SERRORGENERIC+Exception_helper.getStackTrace(e));
				} catch (IllegalArgumentException e) {
					Log.getInstance().error(_SERRORGENERIC+Exception_helper.getStackTrace(e));
					throw new CenBusinessRuleException(-100, _SERRORGENERIC, _SERRORGENERIC+Exception_helper.getStackTrace(e));
				} catch (IllegalAccessException e) {
					Log.getInstance().error(_SERRORGENERIC+Exception_helper.getStackTrace(e));
					throw new CenBusinessRuleException(-100, _SERRORGENERIC, _SERRORGENERIC+Exception_helper.getStackTrace(e));
				} catch (InstantiationException e) {
					Log.getInstance().error(_SERRORGENERIC+Exception_helper.getStackTrace(e));
					throw new CenBusinessRuleException(-100, _SERRORGENERIC, _SERRORGENERIC+Exception_helper.getStackTrace(e));
				}
				

				// Reached only after a successful merge; any exception above skips writing the
				// PDF.
				responseFlush(response, baosPdfComplete);
				
			}
			else
			{
				Log.getInstance().trace(oBundleBdi.getString("noReceivedParam"));
				// The same bundle key supplies both the message and the detail of the error page.
				CenOpeGenReportImprMultiPdfHelper.getPageError(response, oBundleBdi.getString("noReceivedParam"), oBundleBdi.getString("noReceivedParam") , null);
			}
			
	}

	
	/** Descripción: responseFlush
	 *  escribe bytes de salida al response y hacer flush.
	 *  */
	
	private void responseFlush(HttpServletResponse response, ByteArrayOutputStream baosPdfComplete) throws IOException
	{
		// The PDF is shown inline under the fixed name Informe.pdf, and the expiry and cache
		// headers ask the client not to reuse a stored copy.
		response.setHeader("Content-Disposition", "inline; filename=\""+_REPOR_FILE_NAME+"\"");
		response.setHeader("expires", "0");			
		response.setContentType("application/pdf");  
		response.setHeader("Pragma", "public");
		response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
		response.setHeader("pragma", "no-cache");
		response.setHeader("max-age","0");
		response.setContentType("application/pdf");  
		
		// escribe en el response
		// Informa del tamaño del array de bytes
		response.setContentLength(baosPdfComplete.size());
		// The length header above comes from the same buffer, so it matches the bytes written here
		// exactly; flush sends them before the finally block in doPost runs.
		response.getOutputStream().write(baosPdfComplete.toByteArray());  
		response.getOutputStream().flush(); 

		
	}

	
	
	/**
	 * Loads the converter class by name, finds the method declared as classMethod with exactly
	 * these parameter types, creates a new instance with its no-argument constructor and invokes
	 * it, casting the result to File; an exception thrown inside the target arrives wrapped in
	 * InvocationTargetException.
	 */
	private static File generateReportByReflection(Object[] argList, Class[] paramList, String classMethod) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException{
		
		Class classGeneratePdf=null;
		Method generateReportPdf=null;
		Object createInstance=null;
		
		classGeneratePdf = Class.forName(_CLASS_NAME);
		//se indica classMethod para seleccionar el metodo a invocar
		generateReportPdf =  classGeneratePdf.getDeclaredMethod(classMethod, paramList);
		
		createInstance = classGeneratePdf.newInstance();
		return (File) generateReportPdf.invoke(createInstance, argList);
	}
	
	
	
	/**
	 * Same lookup as the File variant, but fixed to the merge method and returning the merged
	 * bytes as a ByteArrayOutputStream.
	 */
	private ByteArrayOutputStream generateReportByReflection(Object[] argList, Class[] paramList) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException{
            
            Class classGeneratePdf=null;
            Method generateReportPdf=null;
            Object createInstance=null;
            
            classGeneratePdf = Class.forName(_CLASS_NAME);
            generateReportPdf =  classGeneratePdf.getDeclaredMethod(_CLASS_METHOD_UNI, paramList);
            
            createInstance = classGeneratePdf.newInstance();
            return (ByteArrayOutputStream) generateReportPdf.invoke(createInstance, argList);
	}	



	/*
	 * Descripcion: se cargan los datos del esquema en un InputStream para crear un pdf
	 * */
	private File  getReportPdfByPtccSchema(Connection conn, CenopePtccEsquemas ptccEsquemas, ResourceBundle errorBundleOpe) throws IOException, SQLException, CenBusinessRuleException, ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException
	{
		// datos binarios del fichero
				byte[] fileByte;
				// Wraps the stored bytes in an in-memory stream and passes it with the document
				// title to the converter; it returns null without calling the converter when the
				// row or its document is null.
				InputStream inputStream = null;
				
				if (ptccEsquemas != null){
					if (!ptccEsquemas.isNullDoc())
					{
						fileByte = ptccEsquemas.getDoc();
						inputStream = new ByteArrayInputStream(fileByte);
						
						Object[] argList = { inputStream, ptccEsquemas.getTituloDoc() };	
						Class[] paramList = { Class.forName(_JAVA_IO_INPUTSTR), Class.forName(_JAVA_LANG_STRING) };
						File resultFile = generateReportByReflection(argList, paramList, _CLASS_METHOD_SCHEMA);
						return resultFile;
					} else{
						return null;
					}
				} else{
					return null;
				}
	}
	
	/**
	 * Same reflective call pattern, fixed to the temp-file method, with the Boolean result unboxed
	 * on return.
	 */
	private boolean deleteTempFilesByReflection(Object[] argList, Class[] paramList) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException{
		
		Class classGeneratePdf=null;
		Method generateReportPdf=null;
		Object createInstance=null;
		
		classGeneratePdf = Class.forName(_CLASS_NAME);
		generateReportPdf =  classGeneratePdf.getDeclaredMethod(_CLASS_METHOD_DEL_TEMP, paramList);
		
		createInstance = classGeneratePdf.newInstance();
		return (Boolean) generateReportPdf.invoke(createInstance, argList);
	}
	
	/**
	 * Bundle key for the error page shown when generation runs out of memory.
	 */
	private static String errorSizeFile = "errorSizeFile";
	/**
	 * Properties file and key read in doPost to choose the locale.
	 */
	private static final String _SZ_FILE_PROP_COM = "ocen.bdi.comun.Shared.properties";
	private static final String _CTE_LANG_NAME = "languageCode";
	private static final String _REPOR_FILE_NAME = "Informe.pdf";
	// constantes para generar los pdf con la clase CenBdiGenReportPDFConverter
	private static final String _JAVA_LANG_LONG = "java.lang.Long";
	private static final String _JAVA_LANG_STRING = "java.lang.String";
	private static final String _JAVA_UTIL_LIST = "java.util.List";
	/**
	 * These method names are looked up on the class in _CLASS_NAME with getDeclaredMethod; each
	 * must match a declared method exactly, or NoSuchMethodException is raised and wrapped as
	 * error -100.
	 */
	private static final String _CLASS_METHOD_URL = "generarPDFExcel";
	private static final String _CLASS_METHOD_ID_DOCUM = "generarPDFIdDocum";
	private static final String _CLASS_METHOD_SCHEMA = "generarPDFInputStream";
	private static final String _CLASS_METHOD_UNI = "mergePDF";
	private static final String _CLASS_NAME = "com.cydenex.ocen.bdi.report.helper.CenBdiGenReportPDFConverter";
	private static final String _SERRORGENERIC = "Error calling com.cydenex.ocen.bdi.report.helper.CenBdiGenReportPDFConverter";
	private static final String _JAVA_IO_INPUTSTR = "java.io.InputStream";
	private static final String _CLASS_METHOD_DEL_TEMP = "deleteTempFiles";
	
}
