package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.helper.CenOpePaDiGlobal3Pdf;
import com.cydenex.ocen.operacion.helper.CenOpePaDiGlobal3PdfHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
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
import isf.util.log.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Título:  CenOpePaDiGlobal3
 * Descripción: Este servlet genera el PDF solicitado del Parte Diario de Cada Central (Global3)
 *
 */

public class CenOpePaDiGlobal3 extends HttpServlet 
{		
	/** Clave del mensaje de error en el Bundle de mensajes*/
    private static final String _ERRORWHILEEXECUTINGMETHOD="ErrorWhileExecutingMethod";
    
    /** Constante*/
    private static final String _PARAM="PAR";
    
    /** Nombre del fichero properties donde se tienen las ocurrencias para la generación del PDF*/
    private static final String _SZFILEPROPERTIES = "ocen.operacion.processBG";
    
    /** Nombre del fichero properties de configuración*/
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.general";
    
    /** Constante para identificar el DB */
    private static final String _CTE_DB = "dbProfileName";
    
    /** Variables para obtener el idioma del fichero de propiedades*/
    private static final String _CTE_LANGUAGE_CODE="language_code";
    
    /** Variables para obtener el country code del fichero de propiedades*/
	private static final String _CTE_COUNTRY_CODE="country_code";
	
	/** Variables para obtener el user name del fichero de propiedades*/
	private static final String _CTE_USER_NAME="user_name";
    
    /** Variables para obtener el user id del fichero de propiedades*/
    private static final String _CTE_USER_ID="user_id";
    
    /** Variables para obtener el profile id del fichero de propiedades*/
    private static final String _CTE_PROFILE_ID="profile_id";
    
    /** Variable para obtener el fichero de mensajes de error */
    private static final String _SZBUNDLECLASSNAME="com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    
    /** Variable para cargar la página de error */
    private static final String _REPORT_ERROR = "GetBlobWithErrorReport.htm";
    
    /** Variable para cargar el mensjae de error */
    private static final String _PARAM_REPORT_MESSAGE = "DES_ERROR";
    
    /** Extender el mensaje de error incluye la traza en la impresión del mismo*/ 
    private static final String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";
    
    /** Name del fichero de un informe*/
    private static final String _PARAM_REPORT_NAME_FILE = "NAME_FILE";
    
    /** Tamaño minimo del vector */
    private static final int  _MINIMUM_VECTOR_SIZE = 10;
    
    /** Tamaño máximo del vector */
    private static final int  _MAXIMUM_VECTOR_SIZE=4096;

	 /**  
	 *	Constructor
	 */	
	public CenOpePaDiGlobal3()
	{
		super();
	}
	
	/**
	 * Devuelve los datos del objeto en una cadena de caracteres
	 * @return La cadena de salida
	 */	
	public String toString()
	{
		return ObjectAnalyzer.toString(this,false,true);
	}
	
    //Método doGet del servlet
    public void doGet(HttpServletRequest req, 
                      HttpServletResponse res) throws IOException
    {
        // GET requests are handled exactly like POST, so the PDF can be requested either way with
        // the same parameters.
        doPost(req, res); //El doPost se encarga de la lógica
    }
    
    /**
	 * Realiza la lectura del fichero properties con la información relativa a la recuperación
	 * de los datos de las pantalla de Parte Diario de Cada Central (Global3) y genera el fichero PDF con impresión
	 * de la información recuperada.
	 * 
	 * @param req Parametros recibidos desde la pantalla
	 * @param res Salida a la pantalla
	 * @throws IOException
	 */	
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException
	{   
        // These are declared before the try so that the finally block and the error branch after
        // it can still reach them.
        Pool refPool=null;        
        Connection conn=null;
        String str_nameFile = "";
        Properties propiedades = null;
        boolean boo_got_error=false;
        String str_message=" "; 
        String str_extendedMessage=" ";
        ResourceBundle errorBundle = null;
        String profileDb=null;
        String strLanguage=null;
        String strCountry=null;
        String strProfileId=null;
        String strUserName=null;
        String strUserId=null;
        CenRqHeaderData header=null;
        
        try
        {
            //Le indica que no pueda cachear los datos al explorador       
            res.setHeader("expires","0");
            //Le indica que lo que se va a presentar es un PDF
            res.setContentType("application/pdf");
            // Headers must be set before anything is written to the output stream, because once
            // the response is committed the container ignores them.
            res.setHeader("Pragma", "public");
            res.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
            res.setHeader("max-age","0");        
                                                
            /* Obtencion de valores del fichero properties */
            // Permite obtener el perfil configurado de la BD
            profileDb=Properties_helper.getPropertyFromNode(_SZFILEPROPERTIESGENERAL,_CTE_DB);
                        
            // Se permite obtener el idioma y el papis de los dos siguientes ficheros properties
	        // Permite obtener el idioma con el cual se crearán las etiquetas del PDF
	        strLanguage=Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES,_CTE_LANGUAGE_CODE);
	        // Permite obtener el papis con el cual se crearán las etiquetas del PDF
	        strCountry=Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES,_CTE_COUNTRY_CODE);
	         // Permite obtener el username con el cual se crearán las etiquetas del PDF
	        strUserName=Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES,_CTE_USER_NAME);
	        // Permite obtener del userId con el cual se crearán las etiquetas del PDF
	        strUserId=Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES,_CTE_USER_ID);
	        // Permite obtener del profileId con el cual se crearán las etiquetas del PDF
	        strProfileId=Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES,_CTE_PROFILE_ID);	      
	        
	        // Permite obtener los mensajes de error por idioma
            errorBundle = ResourceBundle.getBundle(_SZBUNDLECLASSNAME,new Locale(strLanguage, strCountry));  
	        
	        // Permite obtener las referencias del POOL y la conexión
            refPool = Pool.getInstance();
            // The connection is borrowed under the profile from the general properties file, with
            // this class's name passed alongside it.
            conn = refPool.getConnection(profileDb,getClass().getName()); //Cogemos un gestor del pool
            // With auto-commit off, any database work done through the header's connection while
            // the PDF is built only becomes permanent at the commit in the finally block.
            conn.setAutoCommit(false); //Indicamos que todos los cambios se comiten al final
            
            // Genera los datos de cabecera con la información de idioma, papis, username, userId, profileId y la conexion a la BD
            header = new CenRqHeaderData();        
	            
	        // The profile and user ids come from the properties file, not from the request. A
	        // missing or non-numeric value makes Long.valueOf throw NumberFormatException, which
	        // the catch below turns into the error page.
	        Profile profile=new Profile();
	        profile.setId(Long.valueOf(strProfileId));
	            
	        User user=new User();
	        user.setId(Long.valueOf(strUserId));
	        user.setName(strUserName);
	        
	        Language language=new Language();
	        language.setLanguageCode(strLanguage);
	        
	        Country country=new Country();
	        country.setCountryCode(strCountry);
	        
	        // The header is what carries the pooled connection into getPdf, so the connection has
	        // to be obtained before this point.
	        header.setConn(conn);
	        header.setUser(user);
	        header.setLanguage(language);
	        header.setCountry(country);
	        header.setProfile(profile);
	 	      
	        //Realiza la lectura del fichero properties y generacion del fichero PDF
	        getPdf(res, req, errorBundle, header);
        }
        catch(Exception ex)
        {
            // Any failure during setup or generation ends up here. str_message stays a single
            // space in this path, so the error page shows only the stack trace.
            ex.printStackTrace();
            boo_got_error=true;
            str_extendedMessage=Exception_helper.getStackTrace(ex);
        }              
        finally
        {    
            // The commit runs whether or not the PDF was generated successfully.
            try
            {
                //Realiza la operación requerida y al final realiza un commit
                if (conn!=null) conn.commit();
            }
            catch(SQLException ex)
            {
                ex.printStackTrace();
                boo_got_error=true;
                str_extendedMessage=Exception_helper.getStackTrace(ex);
            }
                        
            //Devuelve el gestor al pool
            if (conn!=null) refPool.freeConnection(profileDb,(new CenOpePaDiGlobal3()).getClass().getName(),conn); //Liberamos la conexión                
            conn = null;
        }
        
        //En caso de error
        if (boo_got_error)
        {
            // This is only reached when the exception escaped getPdf or came from the commit.
            // getPdf writes its own error page for the failures it catches.
            returnMessage(res,str_message,str_extendedMessage,str_nameFile); //Informa de error
        } //if
	}
	
	/**
	 * Realiza la lectura del fichero properties con la información relativa a la recuperación
	 * de los datos de las pantalla de Parte Diario de Cada Central (Global3) y genera el fichero PDF con impresión
	 * de la información recuperada.
	 * 
	 * @param res Salida a la pantalla
	 * @param req Parametros recibidos desde la pantalla
	 * @param errorBundle Resource bundle (recibe las claves (idioma))
	 * @param header Datos de cabecera (user, profile, country, language, comunicación BD)
	 */
	private static void getPdf(HttpServletResponse res, HttpServletRequest req, ResourceBundle errorBundle, CenRqHeaderData header) throws IOException
    {
      long lon_id_docum=0; //Identificador del documento que estamos llevando a cabo
      boolean boo_got_error=false; 
      String str_req="";
      String str_message=" "; 
      String str_extendedMessage=" ";
      String str_nameFile = "";
	        	      	      
      try
      { 
    	  // A missing ID_NODO or VALIDADO, or a non-numeric one, makes Long.valueOf throw
    	  // NumberFormatException, which falls into the generic catch. A missing FECHA fails at
    	  // the substring calls below.
    	  String strFecGen=req.getParameter("FECHA");;
          String strDescCentral=req.getParameter("CENTRAL");
          long idNodo=Long.valueOf(req.getParameter("ID_NODO"));
          long validado=Long.valueOf(req.getParameter("VALIDADO"));
          
          // FECHA must be at least 10 characters long. The characters at positions 0-1, 3-4 and
          // 6-9 are taken, so a value of the form dd/mm/yyyy gives ParteDiarioG3_dd_mm_yyyy.pdf.
          String strArchivo="ParteDiarioG3_"+strFecGen.substring(0,2)+"_"+strFecGen.substring(3,5)+"_"+
          strFecGen.substring(6,10)+".pdf"; 	              
	      //Asigna el nombre del archivo
	      res.setHeader("Content-Disposition","filename="+strArchivo);	
	      
	      //Recupera el flujo de salida
	      ServletOutputStream out = res.getOutputStream();
	      
	      //Convierte la fecha recibida
	      Calendar calendar = CenOpePaDiGlobal3PdfHelper.convDateCal(errorBundle,strFecGen);	     	        	     
	     
	      //A partir de la información recibida del query genera la de salida
	      CenOpePaDiGlobal3Pdf refPdf = new CenOpePaDiGlobal3Pdf();
	      
	      //Se invoca al método createPDF que se encarga de buscar y escribir en el PDF los resultados obtenidos del Query
	      refPdf.createPdf(errorBundle, header, out, calendar.getTime(), strDescCentral, idNodo, validado);
	       	      
	      //Vacía el flujo y lo cierra
	      out.flush();
	      // The stream is only flushed and closed on success. On failure, returnMessage writes the
	      // error page through the same response.
	      out.close();	               
      }      
      catch(CenBusinessRuleException bex)
  	  {
          // Business rule exceptions supply their own user-facing and extended descriptions. Any
          // other exception gets the generic bundle message; its stack trace goes to the log.
          bex.printStackTrace();
          boo_got_error=true;
          str_message=bex.getErrorDescription();
          str_extendedMessage=bex.getExtendedErrorDescription();
  	  }
      catch(Exception nex)
      {
          nex.printStackTrace();
          boo_got_error=true;
          str_message=errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
          Log.getInstance().error(Exception_helper.getStackTrace(nex));
      }      
      
      //En caso de error
      if (boo_got_error)
      {
          returnMessage(res,str_message,str_extendedMessage,str_nameFile); //Informa de error
      } //if
	}
	
	/**
	 * Muestra en el navegador los mensajes de error generados durante el proceso.
	 * 
	 * @param res Salida a la pantalla
	 * @param str_message Mensaje
	 * @param str_extendedMessage Mensaje extendido
	 * @param str_nameFile Nombre del fichero
	 */
	private static void returnMessage(HttpServletResponse res,String str_message,String str_extendedMessage,String str_nameFile) throws IOException
	{
	  PrintWriter out=null; 
	  String str_reportOut=null;
	  // This holds the three values substituted into the error template: the file name, the
	  // message and the extended message.
	  Hashtable datos=new Hashtable(_MINIMUM_VECTOR_SIZE); //Hashtable de trabajo
	  Od_Text_Analisis my_Od_Text_Analisis=new Od_Text_Analisis(); 
	  // The error template GetBlobWithErrorReport.htm is resolved relative to the reports URL from
	  // the configuration.
	  String str_path=ConfigurationManager.getInstance().getReportsURL().toString().trim();
	  String str_extendedMessageOneLine=null; //Mensaje expandido pero todo en una línea
	  
	  //Prepara y rellena el vector con parámetros
	  datos.put(_PARAM_REPORT_NAME_FILE,str_nameFile); //Asigna el nombre del fichero
	    
      Log.getInstance().trace(str_message+"||"+str_extendedMessage);
	  str_reportOut=_REPORT_ERROR;

	  //Asigna el mensaje de error
	  datos.put(_PARAM_REPORT_MESSAGE,str_message);
	    
	  //Expande el mensaje de error con la traza correspondiente
	  str_extendedMessageOneLine = String_helper.replace(str_extendedMessage,System.getProperty("line.separator")," ");
	  datos.put(_PARAM_REPORT_EXTENDED_MESSAGE,str_extendedMessageOneLine);    

	  // The content type switches to HTML here. It only takes effect if the response has not been
	  // committed yet.
	  res.setContentType("text/html"); //Se asigna el tipo de contenido

	  try
	  {
	      // With autoflush on, each println goes straight to the response.
	      out = new PrintWriter(res.getOutputStream(),true); //Realiza la salida por el PrintWriter		
	      my_Od_Text_Analisis.setPathHtml(str_path); //Asigna la ruta del HTML
	      my_Od_Text_Analisis.interpretaFicheroRelativoUrl(str_reportOut,out,datos); //Interpreta el fichero asociado
	  }
	  catch(MalformedURLException exc)
	  {
	      // Only a malformed URL is caught here. Any other exception from rendering goes up to the
	      // caller after the finally block has closed the writer.
	      Log.getInstance().error(Exception_helper.getStackTrace(exc));      
	  }
	  finally
	  {
	      out.close();  //Cierra el PrintWriter
	  }  
	} 
}
