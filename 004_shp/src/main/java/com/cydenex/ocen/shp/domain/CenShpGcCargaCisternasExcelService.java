/*
 * Loads a tank spreadsheet and reports the outcome. executeBusiness builds the file path from the
 * directory in a properties file plus the file name in the request, passes it to a helper together
 * with an empty error list, then calls processErrors. processErrors commits the ExecuteObject's
 * work when the list is still empty and rolls it back otherwise. It builds a result code and
 * message from the list, and it emails the full list when there are more than 31 errors. The
 * result is stored on the ExecuteObject, where getResult later reads it.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.domain.CenShpStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.helper.CenShpGcCargaCisternasExcelHelper;
import com.cydenex.ocen.shp.servlets.CenShpGcCargaCisternasExcelServiceRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenShpGcCargaCisternasExcelServiceResultDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenShpGcCargaCisternasExcelServiceRequest;
import com.cydenex.ocen.shp.servlets.ICenShpGcCargaCisternasExcelServiceResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;

import isf.persistence.gcss.GcssUser;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Servicio de Carga de Cisternas. Se encarga de procesar todo el fichero Excel especificado.
 */
public class CenShpGcCargaCisternasExcelService extends CenShpStandardService {

    /**
     * Error code used when InvalidRequest or InvalidResult is turned into a
     * CenBusinessRuleException.
     */
    private final static int ERROR_BUSINESS_CODE = -100;

    /**
     * Keys looked up in the ExecuteObject's bundle to build the user message and the mail body.
     */
    private static final String CISTERNAS_EXCEL_ERROR_DATA          ="CISTERNAS_EXCEL_ERROR_DATA";
    private static final String CISTERNAS_EXCEL_ERROR_MULTIPLE      ="CISTERNAS_EXCEL_ERROR_MULTIPLE";
    private static final String CISTERNAS_EXCEL_OK                  ="CISTERNAS_EXCEL_OK";

    //Fichero que contiene los datos con las constantes obtenidas por la aplicación
    private final static String _SZCISTERNASPROPERTIES = "ocen.shp.CenShpGcCargaCisternas.properties";

    //Nombre de la propiedad que contiene el path donde se encuentran los ficheros de Cisternas
    private final static String _CTE_DIR_FILE = "dirFile";

    /**
     * Line separator placed after the header and after each error, both in the result message and
     * in the mail text.
     */
    private final static String _CTE_INTRO  = "\r\n";


    /**
     * Only InvalidRequest and InvalidResult are caught here. Each is logged with a timestamp and
     * rethrown as a CenBusinessRuleException that carries ERROR_BUSINESS_CODE and the bundle text
     * for "InvalidXMLFormat".
     */
    protected void executeBusiness(ExecuteObject obj) throws CenBusinessRuleException
    {

        List lstErrors                                                       = null;
        String stNameFile                                                    = null;

        ICenShpGcCargaCisternasExcelServiceResult result                     = null;
        ICenShpGcCargaCisternasExcelServiceRequest request                   = null;

        Properties propiedades                                               = null;
        String strDirFile                                                    = null;


        try
        {

            lstErrors   = new ArrayList();
            // The cast requires the request to be the DOM implementation class, otherwise a
            // ClassCastException is thrown.
            request     = (CenShpGcCargaCisternasExcelServiceRequestDOMImpl)obj.getRequest();
            result      = new CenShpGcCargaCisternasExcelServiceResultDOMImpl();

            // Accedemos a el fichero properties "ocen.shp.CenShpGcCargaCisternas.properties" para obtener el path donde se encuentran
            // los ficheros Excel de cisternas.
            Log.getInstance().trace("Entrada a CenShpGcCargaCisternasExcelService con el usuario: "+obj.getRequest().getUser().getId());
            
            // The directory comes from the "dirFile" property. The next statements keep only the
            // last path component of the requested name, so "a/b/tanks.xls" becomes dirFile +
            // "/tanks.xls".
            propiedades = PropertiesLoader.getInstance().getProperties(_SZCISTERNASPROPERTIES);
            strDirFile  = propiedades.getProperty(_CTE_DIR_FILE);
            Log.getInstance().info("Directorio para subir plantillas de Carga de Cisternas: "+strDirFile);

            //Cargamos el nombre con el path donde se encuentra los ficheros Excel de Cisternas
            stNameFile =  strDirFile + "/" + new File(request.getCisternas().getNombreFichero()).getName();

            //Procesamos las cisternas
            CenShpGcCargaCisternasExcelHelper.processCisternas(stNameFile,lstErrors,obj);
            
            //---- Procesa los errores de la inserción de cisternas
            processErrors(lstErrors,result,request.getCisternas().getNombreFichero(),obj);


            // getResult returns this object, so it must be set before getResult is called.
            obj.setBusinessObject(result);
            
            
        }
        catch(InvalidRequest e)
        {
            e.printStackTrace();
            Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+ "]: Error :(" + e.toString() + ")");
            String key = "InvalidXMLFormat";
            String message = obj.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSINESS_CODE,key,message);
        }
        catch(InvalidResult e)
        {
            e.printStackTrace();
            Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+ "]: Error :(" + e.toString() + ")");
            String key = "InvalidXMLFormat";
            String message = obj.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSINESS_CODE,key,message);
        }

    }


    /**
     * Procesa los posibles errores del procedimiento
     * 
     * @param lstErrors Lista de los errores 
     * @param result
     * @param stNameFile
     * @param obj
     * @throws InvalidResult
     */
    private void processErrors(List lstErrors, ICenShpGcCargaCisternasExcelServiceResult result, String stNameFile, ExecuteObject obj) throws InvalidResult
    {
        String stMessage    = null;

        // Commits only when the helper reported no errors. A failed commit appends an "Error
        // inesperado" entry, so the checks below see a non-empty list and roll back instead.
        if(lstErrors.isEmpty()){
            commit(lstErrors,obj);
        }

        // The message is built after the commit so that a commit failure is included in it.
        stMessage    = getMessage(lstErrors,obj);

        if(lstErrors.isEmpty())
        {
            result.setResult(0L);
            result.setMessage(stMessage);
        }    
        else
        {                                  
            //---- Realiza el rollback
            rollback(lstErrors,obj);

            // Both error branches set result 1, and success sets 0. Past 31 errors the message
            // holds only the generic multiple-errors text, and the full list goes by mail.
            if(lstErrors.size() > 31){
                //---- Si hay más de 31 errores hay que enviar un correo con ellos
                result.setResult(1L);
                result.setMessage(stMessage);
                //---- Envía un correo con los errores
                sendErrors(lstErrors,stNameFile,obj);
            }
            else{
                result.setResult(1L);
                result.setMessage(stMessage);
            }                
        }    
    }

    /**
     * Every exception, including one from building or sending the mail, is logged and swallowed,
     * so a mail problem never changes the result already set.
     */
    private void sendErrors(List lstErrors, String stNameFile, ExecuteObject obj)
    {
        CenMailHelper   objMail     = null;
        String[]        bufTo       = null;
        String          stSubject   = null;
        StringBuffer    sbText      = null;            
        
        try{
                objMail = new CenMailHelper(obj.getBundle());
                sbText  = new StringBuffer(50);
                // getBufTo returns null when no address is found, and in that case the mail is
                // built but not sent.
                bufTo   = getBufTo(obj);
                stSubject = "Importación datos de cisternas del fichero: "+stNameFile; 

                sbText.append(getMultipleErrors(lstErrors,obj));            
                objMail.setBufTo(bufTo);
                objMail.setSubject(stSubject);
                objMail.setText(sbText.toString());

                //          ---- Si bufTo es null no hay destinatario y no se envía ningún email.
                if(bufTo!=null){                
                    objMail.sendMail();
                }
            }
        catch(Exception ex){
            Log.getInstance().error("Error al enviar el correo:"+Exception_helper.getStackTrace(ex));
            }
    }

    /**
     * Reads the current user, then searches that login's email records marked PRIVADO = 'N'. Any
     * exception is logged and yields null, as does finding no record.
     */
    private String[] getBufTo(ExecuteObject obj)
    {
        GcssUser            gcss        = null;
        CenbdtCorreoElectronico             correo      = null;
        List<CenbdtCorreoElectronico>               lstCorreos  = null;        
        String              stSearch    = null;
        String[]            stBufTo     = null;

        try{
            gcss        = GcssUser.read(obj.getConnection(),obj.getRequest().getUser().getId());
            // Se escapan las comillas simples del login para no alterar la condición
            stSearch    = "COD_USUARIO = '"+(gcss.getLoginName() == null ? null : gcss.getLoginName().replace("'", "''"))+"' AND PRIVADO = 'N'";
            lstCorreos  = CenbdtCorreoElectronico.search(obj.getConnection(),stSearch,null);

            // Only the first matching record is used, so at most one recipient is returned.
            if(!lstCorreos.isEmpty()){
                correo  = lstCorreos.get(0);
                stBufTo  = new String[1];
                stBufTo[0] = correo.getDireccionCorreo();
                }
            }
        catch(Exception ex){
            Log.getInstance().error("Error al obtener el correo: "+Exception_helper.getStackTrace(ex));
            }

        return stBufTo; 
    }
    /**
     * A commit failure is not thrown. It is recorded as an extra entry in the error list, which is
     * what makes processErrors then roll back.
     */
    private void commit(List lstErrors, ExecuteObject obj)
    {
        try{
            obj.commit();
           }
        catch(Exception ex)
          {
              lstErrors.add("Error inesperado: "+Exception_helper.getStackTrace(ex));
          }
    }

    /**
     * Like commit, a rollback failure is appended to the list. The message has not been built yet
     * at this point, so this entry appears in it.
     */
    private void rollback(List lstErrors, ExecuteObject obj)
    {
        try{
            obj.rollback();
           }
        catch(Exception ex)
          {
              lstErrors.add("Error inesperado: "+Exception_helper.getStackTrace(ex));
          }    
    }

    /**
     * Example with 3 errors: the DATA header, a CRLF, then each error followed by a CRLF. With 32
     * errors it is the DATA header, a CRLF and the MULTIPLE text. An empty list gives only the OK
     * text.
     */
    private String getMessage(List lstErrors, ExecuteObject obj)
    {
        StringBuffer sb    = new StringBuffer();
        
        if(lstErrors.isEmpty())
        { 
            sb.append(obj.getBundleValue(CISTERNAS_EXCEL_OK));
        }
        else
        {   
            sb.append(obj.getBundleValue(CISTERNAS_EXCEL_ERROR_DATA));
            sb.append(_CTE_INTRO);
            
            if(lstErrors.size() > 31){
                sb.append(obj.getBundleValue(CISTERNAS_EXCEL_ERROR_MULTIPLE));
                }
            else{
                for(int i=0; i < lstErrors.size(); i++){
                    sb.append(lstErrors.get(i).toString());
                    sb.append(_CTE_INTRO);
                    }
                }
        }
        return sb.toString();
    }


    /**
     * Same layout as getMessage with no 31-error cut-off, so the mail always lists every entry. An
     * empty list yields an empty string.
     */
    private String getMultipleErrors(List lstErrors, ExecuteObject obj)
    {
        StringBuffer sb = new StringBuffer();

        if(!lstErrors.isEmpty())
        {
            sb.append(obj.getBundleValue(CISTERNAS_EXCEL_ERROR_DATA));
            sb.append(_CTE_INTRO);
            for(int i=0; i < lstErrors.size(); i++){
                sb.append(lstErrors.get(i).toString());
                sb.append(_CTE_INTRO);
                }        
        }

        return sb.toString();
    }    

    /**
     * The cast assumes executeBusiness has stored a Result. If it has not, this returns null.
     */
    public Result getResult(ExecuteObject obj)
    {
        Result res = (Result)obj.getBusinessObject();
        return res;
    }

 }
