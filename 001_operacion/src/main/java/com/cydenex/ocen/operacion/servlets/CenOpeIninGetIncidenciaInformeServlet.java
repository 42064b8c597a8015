package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.util.log.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Este metodo obtiene los campos necesarios para el informe.<br> Tambien
 * estan los parametros usados para retornar del servlet, tanto en caso de exito
 * como en caso de error.<br>
 *
 */
public class CenOpeIninGetIncidenciaInformeServlet extends HttpServlet{
  
  private static final long serialVersionUID = 4916994706507311012L;
  //    copia el nombre de los bundles para la localizacion
  private static final String SZBUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
  
  //Clave del campo ID_VERSION
  private static final String PARAM_ID_VERSION                  = "ID_VERSION";
  
  //Clave fichero para errores                                          
  private static final String ERRORWHILEEXECUTINGMETHOD  = "ErrorWhileExecutingMethod";
  
  //Clave del nombre del fichero
  private static final String PARAM_REPORT_NAME_FILE    = "NAME_FILE";
  //Pagina que se muestra en caso de error
  private static final String REPORT_ERROR              = "GetBlobWithErrorReport.htm";
  //Clave del informe para enviar mensaje
  private static final String PARAM_REPORT_MESSAGE      = "DES_ERROR";
  private static final String PARAM_REPORT_EXTENDED_MESSAGE  = "EXTENDED_ERROR";
  
    public final String toString(){
      return(ObjectAnalyzer.toString(this, false, true));
    }

    
    /**
     * 
     *  Este metodo permite ser llamado por un mantenimiento navegable.
     *  Se ha de ejecutar sobre unJServlet de la siguiente manera:
     *  http://<hostmachine>/<servlet>?<param>
     *  donde:
     *  <hostmachine> :nombre de la maquina, con alias o sin el,
     *  <servlet> : nombre del servlet,
     *  <param> : conjunto de parametros cuyo valor ha de ser conocido.
     *  
     *  La estructura es la siguiente,
     *  ID_VERSION=<value>
     *  
     *
     *  @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     *  @throws IOException 
     * 
     */


    public final void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException{   
      doPost(req, res);      
    }

    
    public final void doPost(HttpServletRequest req, 
                             HttpServletResponse res) 
         throws IOException{
      
      Pool  refPool = null;
      
      Connection conn =null;
      
      ResourceBundle errorBundle = null;
      
      String strNameFile = "";
      
      boolean   bError  = false;
      
      String    strMessage  = " ";
      
      String strExtendedMessage = " ";
      
      try{
        errorBundle = ResourceBundle.getBundle(  SZBUNDLE_CLASSNAME
                                               , new Locale(req.getLocale().getLanguage(),req.getLocale().getCountry())
                                               );
        //... Cojo una conexion a base de datos.
        refPool = Pool.getInstance();
        conn = refPool.getConnection("dbcenope",this.getClass().getName());
        getIncidenciaInforme(res, req, errorBundle, conn);
      }catch(Exception ex){
        ex.printStackTrace();
        bError=true;
        strMessage=errorBundle.getString(ERRORWHILEEXECUTINGMETHOD);
        Log.getInstance().error(com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));        
      }finally{
        //... Devuelvo la conexion a la base de datos al pool.      
        refPool.freeConnection("dbcenope",this.getClass().getName(), conn);
        conn = null;
      }
      if (bError){
        res.reset();
        returnMessage(res,strMessage,strExtendedMessage,strNameFile);
      }
    }// end doPost  
    
 /**
  * 
  * Este metodo permite obtener el informe
  * 
  * @param res Parametro de retorno.
  * @param req Parametro de entrada.
  * @param errorBundle Bundle con los mensajes de error.
  * @param conn Connection reservada a esta clase.
  * @throws IOException Error de entrada/salida.
  * @throws SQLException Error de base de datos.
  * @throws CenBusinessRuleException Error de negocio. 
  * 
  */  
    private static void getIncidenciaInforme(HttpServletResponse res, HttpServletRequest req, ResourceBundle errorBundle, 
                                             Connection conn) throws IOException ,
                                                                     SQLException,
                                                                     CenBusinessRuleException{
      // obtengo el informe en formato HTML o PDF dependiendo de la fecha de modificacion
      String strIdVersion = req.getParameter(PARAM_ID_VERSION);
      
      if(isReportPdf(strIdVersion, errorBundle, conn)){Log.getInstance().trace("Se genera informe en formato PDF");
        getIncidenciaInformePdf(res, strIdVersion, errorBundle, conn);
      }      
      else{Log.getInstance().trace("Se genera informe en formato HTML");
      	getIncidenciaInformeHtml(res, strIdVersion, errorBundle, conn);
      }
    }// fin getIncidenciaInforme   
    
 /**
  * 
  * Este metodo determina si el informe es en formato pdf.
  * 
  * @param strIdVersion Id de la version 
  * @param errorBundle Bundle con los mensajes de error.
  * @param conn Connection reservada a esta clase.
  * @throws SQLException Error de base de datos.
  * @throws CenBusinessRuleException Error de negocio. 
  * 
  */ 
    private static boolean isReportPdf (String strIdVersion,
                                        ResourceBundle errorBundle,
                                        Connection conn) throws SQLException,
                                                                CenBusinessRuleException{
      boolean isReportPdf = false;
      
      Date dActivePdf = null;
      
      com.cydenex.ocen.operacion.persistence.CenopeIninVersiones pVersion = null;
      
      try{
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("dd/MM/yyyy HH:mm");
        dActivePdf = sdf.parse(CenOpeShared.getOpeDateIninReportPdfActive());
        pVersion = com.cydenex.ocen.operacion.persistence.CenopeIninVersiones.read(conn, Long.parseLong(strIdVersion));
        if (pVersion != null && dActivePdf != null && pVersion.getFecHorAct().after(dActivePdf)){
          isReportPdf = true;
        }
      }
      catch (ParseException e) {        
        throw (com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions.getBusinessRuleException(e,errorBundle));
      }
      return isReportPdf;      
    }// fin isReportPdf
    
 /**
  * 
  * Este metodo permite obtener el informe en formato html y lo pinta
  * en el parametro res de salida.
  * 
  * @param res Parametro de retorno.  
  * @param strIdVersion Identificador de la version.
  * @param errorBundle Bundle con los mensajes de error.
  * @param conn Connection reservada e esta clase.
  * @throws IOException Error de entrada/salida.
  * @throws SQLException Error de base de datos.
  * 
  */ 
    private static void getIncidenciaInformeHtml(HttpServletResponse res, 
                                               String strIdVersion, 
                                               ResourceBundle errorBundle, 
                                               Connection conn) throws IOException,
                                                                       SQLException{
      boolean   bError  = false;
      
      String    strMessage  = " ";
      
      String strExtendedMessage = " ";
      
      String strNameFile = "";
      
      PrintWriter outWriter = null;
      
      String html = null;
      
      try{
        html = com.cydenex.ocen.operacion.persistence.CenOpeInInHelper.getIncidenciaInforme(new Long(strIdVersion),conn,errorBundle);
        res.setContentType("text/html");
        outWriter = new PrintWriter(res.getOutputStream(),true);
        outWriter.println(html);
      }catch (SQLException bex){
        bError=true;
        strMessage=bex.getMessage();
        strExtendedMessage = bex.getMessage();
      }
      catch (CenBusinessRuleException bex){
        bError=true;
        strMessage=bex.getErrorDescription();
        strExtendedMessage = bex.getExtendedErrorDescription();
      }
      catch(Exception nex){
        bError=true;
        strMessage=errorBundle.getString(ERRORWHILEEXECUTINGMETHOD);
        Log.getInstance().error(com.cydenex.ocen.util.Exception_helper.getStackTrace(nex));        
      }
      if (bError){
        res.reset();
        returnMessage(res,strMessage,strExtendedMessage,strNameFile);
      }
    }// end getIncidenciaInformeHtml  
    
 /**
  * 
  * Este metodo permite obtener el informe en formato pdf y lo pinta
  * en el parametro res de salida.
  * 
  * @param res Parametro de retorno.  
  * @param strIdVersion Identificador de la version.
  * @param errorBundle Bundle con los mensajes de error.
  * @param conn Connection reservada e esta clase.
  * @throws IOException Error de entrada/salida.
  * @throws CenBusinessRuleException  Error de negocio.
  * 
  */ 
    private static void getIncidenciaInformePdf(HttpServletResponse res, 
                                                String strIdVersion, 
                                                ResourceBundle errorBundle, 
                                                Connection conn) throws IOException,
                                                                        CenBusinessRuleException{
      
      boolean   booGotError=false;
      
      String    strMessage  = " ";
      
      String strExtendedMessage = " ";
      
      String strNameFile = "file";
      
      
      //no cachear
      res.setHeader("expires", "0");
      res.setHeader("Pragma", "public");
      res.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
      res.setHeader("max-age", "0");
      //fin no cachear
      res.setContentType("application/pdf");
      res.setHeader("Content-Disposition", "inline; filename=\"" + strNameFile + ".pdf\"");
      ServletOutputStream sos = res.getOutputStream();
      
      try{ 
        
        byte[] bytes = com.cydenex.ocen.operacion.persistence.CenOpeInInHelper.getIncidenciaInformeByte(new Long(strIdVersion), conn, errorBundle);
        
        sos.write(bytes, 0, bytes.length);
        sos.flush();
        sos.close();
      }catch(Exception nex){
        nex.printStackTrace();
        booGotError=true;
        strMessage=errorBundle.getString(ERRORWHILEEXECUTINGMETHOD);
        Log.getInstance().error(com.cydenex.ocen.util.Exception_helper.getStackTrace(nex));        
      }catch (Throwable t){
        t.printStackTrace();
        booGotError=true;
        strMessage=errorBundle.getString(ERRORWHILEEXECUTINGMETHOD);
        Log.getInstance().error(com.cydenex.ocen.util.Exception_helper.getStackTrace(t));        
      }
      if (booGotError){
        res.reset();
        returnMessage(res,strMessage,strExtendedMessage,strNameFile);
      }
    }// end getIncidenciaInformePdf
    
 /**
  * 
  * Este metodo devuelve un pagina html indicando el error producido. 
  * 
  * @param res Parametro de retorno.
  * @param strMessage Texto indicando brevemente el error producido.
  * @param strExtendedMessage Texto indicando extensamente el error producido.
  * @param strNameFile nombre del fichero.
  * @throws IOException Error de entrada/salida.
  * 
  */ 
    private static void returnMessage(HttpServletResponse res,
                                      String strMessage, 
                                      String strExtendedMessage,
                                      String strNameFile) throws IOException{
      
      PrintWriter out = null;
      
      String strReportOut = null;
      
      java.util.Hashtable datos = new java.util.Hashtable(10);
      
      com.cydenex.ocen.util.Od_Text_Analisis myOdTextAnalisis = new com.cydenex.ocen.util.Od_Text_Analisis();
      
      String strPath = ConfigurationManager.getInstance().getReportsURL().toString().trim();
      
      String strExtendedMessageOneLine = null; 
      
      datos.put(PARAM_REPORT_NAME_FILE, strNameFile);      
      
      Log.getInstance().trace(strMessage+"||"+strExtendedMessage);      
      
      strReportOut = REPORT_ERROR;
      
      datos.put(PARAM_REPORT_MESSAGE, strMessage);
      
      strExtendedMessageOneLine = com.cydenex.ocen.util.String_helper.replace(strExtendedMessage,System.getProperty("line.separator")," ");
      
      datos.put(PARAM_REPORT_EXTENDED_MESSAGE, strExtendedMessageOneLine);
      
      res.setContentType("text/html");
      
      try{
        out = new PrintWriter(res.getOutputStream(),true);
        myOdTextAnalisis.setPathHtml(strPath);
        myOdTextAnalisis.interpretaFicheroRelativoUrl(strReportOut,out,datos);
      }catch (java.net.MalformedURLException mex) {
        Log.getInstance().error(com.cydenex.ocen.util.Exception_helper.getStackTrace(mex));    
      }finally{
        out.close();      
      }
    }//end return Message

}
