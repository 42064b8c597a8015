package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.helper.CenOpeIninPreJasperReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CenOpeIninPreJasperReportServlet extends HttpServlet {

	private static final long serialVersionUID = -4401095564177729308L;
	private static final String _ERRORWHILEEXECUTINGMETHOD= "ErrorWhileExecutingMethod";
	/**
	 * The name of the properties file that contains the configuration for this
	 * Class.
	 */
	private static final String _SZFILEPROPERTIESGENERAL										= "ocen.operacion.general";
	
	/**
	 * External property which point to the proper database.
	 */
	private static final String _CTE_DB															= "dbProfileName";
	
	//BLOB
	private static final String _PARAM_REPORT_NAME_FILE											= "NAME_FILE";
	private static final String _REPORT_ERROR													= "GetBlobWithErrorReport.htm";
	
	private static final String _PARAM_REPORT_MESSAGE											= "DES_ERROR";
	private static final String _PARAM_REPORT_EXTENDED_MESSAGE									= "EXTENDED_ERROR";	
	
	private static final String CTE_LANGUAGE_CODE = "languageCode";
	private static final String CTE_COUNTRY_CODE = "countryCode";
	private static final String CTE_USER_NAME = "userName";
	private static final String CTE_USER_ID = "userId";
	private static final String CTE_PROFILE = "profileId";
	
	/**
	 * Contains the base package for the bundle of properties that have the
	 * profile on each language
	 */
	private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";

	/**
	 * Property which specifies the bundle of properties of errors that will be
	 * used.
	 */
	private static final String CTE_BUNDLE_NAME = "baseNameBundle";

	/**
	 * The name of the properties file that contains bundles this Class.
	 */
	private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
	
	private static final String SZ_FILE_PROPERTIES_GENERAL						= "ocen.operacion.CenOpeReportPDF.properties";
	
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException
	{
		doPost(req, res);
	}
	
	public String toString()
	{
		return ObjectAnalyzer.toString(this,false,true);
	}

	public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {

		Pool refPool = null;
		Connection conn = null;
		String strNameFile = "";
		//Se usa para determinar si obtuvimos un error
		boolean booGotError = false;
		// Contendra el mensaje de error 
		String strMessage = " ";
		String strExtendedMessage = " ";
		ResourceBundle errorBundle = null;
		String profileDb = null;
		CenOpeRqHeaderData cenOpeHeader = null;

		try {
            String strArchivo = "Report";
			// Inicializamos la respuesta
			res.setHeader("expires", "0");
	    	res.setHeader("Pragma", "public");
	    	res.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
	    	res.setHeader("max-age", "0");
            res.setContentType("application/pdf");
            res.setHeader("Content-Disposition", "inline; filename=\"" + strArchivo + ".pdf\"");

			// Obtenemos la base de datos donde se ejecutaran todos lo cambios
			profileDb = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIESGENERAL,
					_CTE_DB);			
			// Obtenemos el bundle de errores
			errorBundle = getErrorBundleOPE();

			// Obtenemos una refrencia del pool de conexiones.
			refPool = Pool.getInstance();
			// Obtenemos una conexion de dicho pool
			conn = refPool.getConnection(profileDb, this.getClass()
					.getName());
			// Desabilitamos el autocommit
			conn.setAutoCommit(false);
			// Obtenemos la cabecera con los datos de sesion
			cenOpeHeader = CenOpeIninPreJasperReportServlet.initialize(conn, errorBundle);
			
			getPdf(res, req, cenOpeHeader);
			
		} catch (Exception ex) {
			// Mostramos el error en el log
			ex.printStackTrace();
			// Marcamos que hubo
			booGotError = true;
			// Generamos el mensaje extendido de error basandonos en la
			// excepcion general
			strExtendedMessage = Exception_helper.getStackTrace(ex);
		} finally {
			// Retornamos la conexion al pool
			if (refPool != null) {
				refPool.freeConnection(profileDb, this.getClass().getName(),
						conn);
			}
			conn = null;
		}

		// En caso de haber error el extended message ya tiene la traza;
		// se regresa el mensaje al usuario
		if (booGotError) {
			returnMessage(res, strMessage, strExtendedMessage, strNameFile);
		}
	}
	
	
	/**
	 * Obtiene el pdf del servidor
	 * @param res HttpServletResponse
	 * @param req HttpServletRequest
	 * @param cenOpeHeader cabecera con los datos de sesion
	 * @throws Exception Entrega una excepcion
	 */
	private void getPdf(HttpServletResponse res, HttpServletRequest req, CenOpeRqHeaderData cenOpeHeader) throws Exception {
		boolean booGotError = false;
		String strMessage = " ";
		String strExtendedMessage = " ";
		String strNameFile = "";
		ServletOutputStream servletOutputStream  = res.getOutputStream();
		byte[] bytes = null;
		try {
			// Inicializamos la respuesta al browser y 
			//construimos el pdf
            //Obtiene datos de de la incidencia
            String idIncidencia = req.getParameter("idIncidencia");
            String codEmpresa = req.getParameter("codEmpresa");
            String codElemento = req.getParameter("codElemento");
            //es contratista
            String esContratista = req.getParameter("esContratista");
            String idUser = req.getParameter("id_user");
            Log.getInstance().trace(" ARGUMENTO" + idIncidencia);
            CenOpeIninPreJasperReportHelper helper = new CenOpeIninPreJasperReportHelper();	
            if (codEmpresa.equals(""))
                codEmpresa = "0";
            if (codElemento.equals(""))
                codElemento = "0";
            bytes = helper.getPdf(idIncidencia, codEmpresa, codElemento, esContratista, cenOpeHeader, idUser);
            servletOutputStream.write(bytes, 0, bytes.length);
            servletOutputStream.flush();
            servletOutputStream.close();
		} 		
		catch (Exception nex) {			
			// Mostramos el error en el log
			nex.printStackTrace();
			// Marcamos que hubo
			booGotError = true;
			// Mensaje de error del bundle
			strMessage = cenOpeHeader.getErrBundle().getString(_ERRORWHILEEXECUTINGMETHOD);

			// Generamos el mensaje extendido de error basandonos en la
			// excepcion general
			strExtendedMessage = Exception_helper.getStackTrace(nex);

		}
		catch (Throwable nex) {
			// Mostramos el error en el log
			nex.printStackTrace();
			// Marcamos que hubo
			booGotError = true;
			// Mensaje de error del bundle
			strMessage = cenOpeHeader.getErrBundle().getString(_ERRORWHILEEXECUTINGMETHOD);
			// Generamos el mensaje extendido de error basandonos en la
			// excepcion general
			strExtendedMessage = Exception_helper.getStackTrace(nex);			
		}
		// En caso de haber error el extended message ya tiene la traza y
		// el mensaje localizado se encuentra en strMessage
		if (booGotError) {
			returnMessage(res, strMessage, strExtendedMessage, strNameFile);
		}
	}
	
	/**
	 * @param res
	 * @param strMessage
	 * @throws IOException 
	 * Regresa al usuario final un mensaje de error 
	 * 
	 */
	private static void returnMessage(HttpServletResponse res, String strMessage, String strExtendedMessage, String strNameFile) throws IOException 
	{
		PrintWriter out = null;		
		String strReportOut = null;
		// Tabla que define los componentes del blob.
		Hashtable datos = new Hashtable(10);	
		
		Od_Text_Analisis myOdTextAnalisis = new Od_Text_Analisis ();
		// Ruta de los reportes 

		String strPath = ConfigurationManager.getInstance().getReportsURL().toString().trim();
	    String strExtendedMessageOneLine = null;
		datos.put(_PARAM_REPORT_NAME_FILE, strNameFile);

        //Preparando el codigo HTML con el mensaje de error
		Log.getInstance().trace(strMessage+"||"+strExtendedMessage);
	    strReportOut = _REPORT_ERROR;
	    // Deplegamos el mensaje 
	    datos.put(_PARAM_REPORT_MESSAGE, strMessage);
	    // Only one line
        strExtendedMessageOneLine = String_helper.replace(strExtendedMessage, System.getProperty("line.separator"), " ");
	    // La traza queda solo en el log; no se envia al navegador
	    Log.getInstance().error(strExtendedMessageOneLine);
	    datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, " ");
 	    res.setContentType("text/html");   
	    try {         
	    	out = new PrintWriter(res.getOutputStream(), true);
	    	myOdTextAnalisis.setPathHtml(strPath);
		    myOdTextAnalisis.interpretaFicheroRelativoUrl(strReportOut, out, datos);
	    	}
	    	catch (MalformedURLException mex) 
	    	{
				Log.getInstance().error(Exception_helper.getStackTrace(mex));
				return;
				
			}
		    finally 
		    {
				out.close();
			}
		}
		/**
		 * Regresa el bundle de errores con el lenguaje y pais configurados
		 * @return Resource bundle pre cargado
		 * @throws CenBusinessRuleException Error al obtener el bundle 
		 */
		private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException {
			// Manager que organiza todos los archivos properties
			ResourceBundle errorBundle = null;
			// El properties loader que contendra las properties que usaremos
			PropertiesLoader propertiesLoader = null;
			// Cargaremos valores a traves de las distintas properties utilizadas
			Properties prop = null;
			// Variable donde guardamos el nombre completo del bundle en string 
			// format.
			String bundleClass = null;
			// Valores de lenguaje y pais configurados para este caso.
			String strLanguageCode = null;
			String strCountryCode = null;

			// Obtenemos el properties loader
			propertiesLoader = PropertiesLoader.getInstance();
			// Obtenemos el properties de bundles
			prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
			// Construyemos el bundle con el package y el nombre del bundle que se
			// configuro en la property de nombre baseNameBundle
			bundleClass = SZ_BUNDLE_PACKAGE + "."
					+ prop.getProperty(CTE_BUNDLE_NAME);
			// Ahora a traer el resto de la informacion
			prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
			// Obtenemos el language code y el country code donde el lenguaje y el
			// pais son propiedades del properties de nombre SZ_FILE_PROPERTIES_GENERAL
			strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
			strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
			// Obtenemos el archivo de errores con el lenguaje y pais
			// cargados de las properties
			errorBundle = ResourceBundle.getBundle(bundleClass,
					new Locale(strLanguageCode, strCountryCode));
			// Regresamos el bundle
			return errorBundle;
		}
	
	/**
	 * Genera un nuevo objeto CenOpeRqHeaderData con los datos de usuario,
	 * perfil, lenguaje y pais configurados
	 * 
	 * @param conn
	 * @param errorBundle
	 * @return cabecera con los datos de sesion
	 * @throws SQLException
	 */
	public static CenOpeRqHeaderData initialize(Connection conn,
			ResourceBundle errorBundle) throws SQLException {
		// Valor de la property cargada en este metodo
		Properties prop = null;
		// Valores de lenguaje y pais leidos del properties
		String strLanguageCode = null;
		String strCountryCode = null;
		// El nombre del usuario que usaremos
		String strLoginName = null;
		// Perfil configurado para esta batch
		String strProfile = null;
		// El id del usuario leido del properties.
		long userId = 0L;
		// Refrencia al objeto CenOpeRqHeaderData que regresaremos
		CenOpeRqHeaderData batchSessionObject = null;
		// El properties loader que contendra las properties que usaremos
		PropertiesLoader propertiesLoader = null;

		// Obtenemos el properties loader
		propertiesLoader = PropertiesLoader.getInstance();
		// Traemos las properties para obtener los parametros de entrada
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
		// Obtenemos los valores de lenguaje, pais y perfil
		strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
		// Capturamos el login
		strLoginName = prop.getProperty(CTE_USER_NAME);
		// Capturamos el profile. El profile es muy importante ya que sin el
		// puede entrar a la aplicacion pero no podra ni relacionarse con objetos
		// de la aplicacion, esta property referencia un perfil de aplicacion
		// con todos sus subperfiles
		strProfile = prop.getProperty(CTE_PROFILE);
		// Generamos un user id
		userId = (new Long (prop.getProperty(CTE_USER_ID)))
				.longValue();
		User user = new User();
		user.setName(strLoginName);
		user.setId(userId);

		// Generamos los objetos de lenguaje, pais y perfil
		Language selLanguage = new Language();
		selLanguage.setLanguageCode(strLanguageCode);
		Country selCountry = new Country();
		selCountry.setCountryCode(strCountryCode);

		Profile selProfile = new Profile();
		selProfile.setId(Long.parseLong(strProfile));

		// Creamos el objeto donde contendremos todos la informacion del usuario
		batchSessionObject = new CenOpeRqHeaderData(conn, user, selProfile,
				selLanguage, selCountry);
		
		// Procesamos el bundle
		batchSessionObject.setErrBundle(errorBundle);
		// Regresamos el objeto
		return batchSessionObject;
	}
}
