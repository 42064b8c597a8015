/*
 * Runs as a batch job that collects pending variation records for each application, turns each
 * group into one XML document, checks it against an XSD stored in the database, and uploads it as
 * a file over FTPS. Control flows main → start → getVariaciones → processVariac → enviar. One
 * CenRqHeaderData, built once in start, carries the shared JDBC connection, user, profile, locale
 * and message bundle to every step. A group is either one element of a configured type or, when
 * any server row of the application has no element, the whole application. After each upload
 * attempt the records are marked OK or KO, a failure sends an HTML mail, and all updates share one
 * transaction committed in start's finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoDestinatarios;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.bdi.persistence.CenbdtServidoresExternos;
import com.cydenex.ocen.operacion.persistence.CenopeComunAplicaciones;
import com.cydenex.ocen.operacion.persistence.CenopeComunPtServer;
import com.cydenex.ocen.operacion.persistence.CenopeDegeIngeVariacion;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.FTPSConnection;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;

/**
 * Demonio para la generación de variaciones e integración con esim.
 */
public class CenOpeDegeIngeVariacionesBatch
{
    /**
     * Query param: database 
     */
    private static final String DB                                 = "dbcenope";
  
    /**
     * propertie: language code
     */
    private static final String CTE_LANGUAGE_CODE                  = "language_code";
    
    /**
     * propertie: country code
     */
    private static final String CTE_COUNTRY_CODE                   = "country_code";
    
    /**
     * propertie: user name
     */
    private static final String CTE_USER_NAME                      = "user_name";
    
    /**
     * propertie: profile id
     */
    private static final String CTE_PROFILE                        = "profile_id";
    
    /**
     * package where is the properties bundle for this module.
     */
    private static final String SZ_BUNDLE_PACKAGE                  = "com.cydenex.ocen.util.bundle";
    
    /**
     * key for get the name of the properties for the bundle
     */
    private static final String CTE_BUNDLE_NAME                    = "baseNameBundle";
    
    /**
     * properties archive bundle
     */
    private static final String SZ_OPE_PROPERTIES_BUNDLE           = "ocen.operacion.bundle.properties";
    
    /**
     * properties archive for this module
     */
    private static final String SZ_FILE_PROPERTIES_GENERAL         = "ocen.operacion.DegeIngeVariacInterf.properties";
    
    /**
     * Method for get the max id_file.
     */
    private static final String METHOD_NAME                        = "CENOPE_MET_GET_MAX_FILE_PT_VARIACION";
    
    /**
     * properties archive for connection tu smtp configuration
     */
    private final static String STR_PROPERTIES_MAIL                = "ocen.mail.properties";

    /**
     * constant variable: string for the property mailuser
     */
    private final static String STR_USER_MAIL                      = "mailuser";

    /**
     * constant variable: string for the property mailpwd
     */
    private final static String STR_PASS_MAIL                      = "mailpwd";

    /**
     * constant variable: string for the property mail.smtp.host
     */
    private final static String STR_PROP_HOST                      = "mail.smtp.host";

    /**
     * constant variable: string for the property mail.smtp.auth
     */
    private final static String STR_PROP_AUTH                      = "mail.smtp.auth";

    /**
     * constant variable: string for the property mailserver
     */
    private final static String STR_SERVER_MAIL                    = "mailserver";

    /**
     * constant variable: string for the property mailauth
     */
    private final static String STR_AUTH_MAIL                      = "mailauth";
    
    /**
     * constant variable: string for the property from
     */
    private final static String STR_FROM_MAIL                      = "from";
    
    /**
     * constant variable: constant of the property VariazioneMailSubject
     */
    private final static String MAIL_SUBJECT                       = "VariazioneMailSubject";
    
    /**
     * constant variable: constant of the property VariazionePhraseIni
     */
    private final static String MAIL_PHRASE_INI                    = "VariazionePhraseIni";
                                                                             
    /**
     * constant variable: constant of the property VariazioneMode1
     */
    private final static String MAIL_MODE_1                        = "VariazioneMode1";
    
    /**
     * constant variable: constant of the property VariazioneMode2
     */
    private final static String MAIL_MODE_2                        = "VariazioneMode2";

    /**
     * constant variable: constant of the property VariazioneMode3
     */
    private final static String MAIL_MODE_3                        = "VariazioneMode3";
    
    /**
     * constant variable for initializate
     */
    private final static int TAM_INICIAL                           = 0;
    
    /**
     * constant variable: constant for OK
     */
    private static final String OK                                 ="OK";

    /**
     * constant variable: constant for KO
     */
    private static final String KO                                 = "KO";
    
    /**
     * constant variable: constant for error inesperado
     */
    private static final String ERROR                              = "Error inesperado: ";
    
    /**
     * Main.
     */
    public static void main(String[] args)
    {
        // start catches and logs the query, security, SQL, corrupted-register and I/O exceptions
        // of its own body, so those runs still reach endExecutionOK. Only a
        // CenBusinessRuleException, or an SQLException from the commit or pool release in start's
        // finally block, reaches these handlers and marks the run NOK.
        try
        {
            // The execution is registered with the monitor before any work, and each handled path
            // below closes it with endExecutionOK or endExecutionNOK.
            CenBdiLogMonitor.initExecution("OCENOPOASIS");
            Log.getInstance().info("INICIO BATCH CenOpeDegeIngeVariacionesBatch.");
            start();
            Log.getInstance().info("FIN BATCH CenOpeDegeIngeVariacionesBatch.");
            CenBdiLogMonitor.endExecutionOK();
        }catch(SQLException ex){
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
        }catch(CenBusinessRuleException ex){
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
        }
    }
    
    /**
     * Starts Demonio.
     */
    private static void start() throws CenBusinessRuleException, SQLException
    {
        // dbPool and conn stay null until acquired, and the finally block tests conn, so it
        // commits and releases only a connection that was actually obtained.
        Pool dbPool = null;
        Connection conn = null;
        CenRqHeaderData header = null;
        
        try
        {
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(DB, new CenOpeDegeIngeVariacionesBatch().getClass().getName());
            // With auto-commit off, every variation update of the run stays in one transaction
            // until the commit in the finally block.
            conn.setAutoCommit(false);
            
            /*Get los datos generales*/
            header = getHeaderData(conn);
            
            /*Get las variaciones.*/
            getVariaciones(header);
                        
        }catch(GcqsQuerySystemException e){
            // Each of these handlers logs a critical error and returns normally, so control goes
            // on to the finally block and main still reports the run as OK.
            CenBdiLogMonitor.criticalError(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }catch(SecurityException e){
            CenBdiLogMonitor.criticalError(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }catch(SQLException e){
            CenBdiLogMonitor.criticalError(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }catch(GcgcCorruptedRegisterException e){
            CenBdiLogMonitor.criticalError(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }catch(IOException e){
            CenBdiLogMonitor.criticalError(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }finally{
            // The log buffer is dumped before the commit, so it is written even when the commit
            // throws.
            Log.getInstance().dump();            
            if (conn != null)
            {
                // The commit runs on every exit that holds a connection, including after a caught
                // exception, so records already marked OK or KO before the failure are kept.
                conn.commit();
                dbPool.freeConnection(DB, new CenOpeSimmerBatch().getClass().getName(), conn);
                conn = null;
            }
        }
    }
    
    /**
     * Function for get the variaciones pendientes de enviar.
     * @param header.
     * @throws CenBusinessRuleException.
     * @throws GcqsQuerySystemException.
     * @throws SQLException.
     * @throws GcgcCorruptedRegisterException.
     * @throws IOException.
     */
    private static void getVariaciones(CenRqHeaderData header) throws CenBusinessRuleException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException, IOException
    {
        List elemPTC          = null;
        List vVariaciones     = null;
        List vPtServer        = null;
        String sWhere         = null;
        CenbdeElementos pElem = null;
        CenopeComunPtServer pPtServer = null;
        // bOneFile lives across iterations of the application loop; the server scan sets it, and
        // only the single-file branch resets it to false, so the next application's scan does not
        // start out already true.
        boolean bOneFile      = false;
        CenopeComunAplicaciones pAplic= null;
        List vAplicaciones = null;
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 1");
        
        // Empty filter and order strings fetch every application, and each one is processed
        // independently below.
        vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 2");
        
        for(int k=0; k < vAplicaciones.size(); k++)
        {
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 3");
        	
            pAplic = (CenopeComunAplicaciones)vAplicaciones.get(k);
            
            /*Guardamos los diferentes servidores para el fichero global.*/
            vPtServer = CenopeComunPtServer.search(header.getConn(),"ID_APLICACION = " + pAplic.getIdAplicacion() , "");
            
            // The scan stops at the first server row without an element, because one such row is
            // enough to switch the application to single-file mode; with no server rows at all the
            // flag stays false and the per-element path is taken.
            for(int p=0; p < vPtServer.size() && !bOneFile; p++)
            {
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 4");
                pPtServer = (CenopeComunPtServer)vPtServer.get(p);
                
                /*Si se encuentra un servidor que no se encuentra asociado a ningún elemento de PT, se generará sólo un fichero global.*/
                if(pPtServer.isNullIdSecuencialElementosPt())
                {
                    Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 5");
                    bOneFile = true;
                }
            }
            
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 6");
            
            /*Si todos los servidores están asociados a un elemento PT,
             * se obtienen las variaciones NO ENVIADAS de cada elemento PT.*/
            if (!bOneFile)
            {
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 7");
                // The reference parameter supplies the element type code; when it is not found,
                // this application sends nothing in per-element mode and its pending variations
                // stay pending.
                CenbdtRefCodParam pRefCodParam = CenbdtRefCodParam.read(header.getConn(), 4030L);
                if(pRefCodParam!=null)
                {
                    Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 8");
                    // Elements are selected by type code across the whole table, not by
                    // application; the application filter is applied to the variations instead.
                    elemPTC = CenbdeElementos.search(header.getConn(),"COD_TIPO_ELEMENTO = '" + pRefCodParam.getCodigo() + "'", "");
                    
                    for(int e=0; e< elemPTC.size(); e++)
                    {
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 9");
                        pElem = (CenbdeElementos)elemPTC.get(e);
                        // Pending means ESITO_INVIO is anything but OK, including KO, so records
                        // marked KO by an earlier failed upload are selected again on the next
                        // run. NULL needs its own test because in SQL <> never matches a NULL.
                        sWhere = "ID_SECUENCIAL_ELEMENTOS = " + pElem.getIdSecuencialElementos() + " AND ID_APLICACION = " + pAplic.getIdAplicacion() + " AND (ESITO_INVIO <> '" + CenOpeDegeIngeVariacionesBatch.OK + "' OR ESITO_INVIO IS NULL)";
                        // Ascending creation time fixes the order of the Variazione entries inside
                        // the generated XML.
                        vVariaciones =  CenopeDegeIngeVariacion.search(header.getConn(),sWhere,"CREATE_DATE_TS ASC");
                        
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 10");
                            
                        // An element with no pending variations produces no file, since
                        // processVariac does nothing for an empty list.
                        processVariac(bOneFile, vVariaciones, pElem, pAplic.getIdAplicacion(), header);
                        
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 65");
                    }
                }
            }else if (bOneFile){
               
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 66");
                // Without an element condition, every pending variation of the application goes
                // into a single document.
                sWhere = "ID_APLICACION = " + pAplic.getIdAplicacion() + " AND (ESITO_INVIO <> '" + CenOpeDegeIngeVariacionesBatch.OK + "' OR ESITO_INVIO IS NULL)";
                vVariaciones =  CenopeDegeIngeVariacion.search(header.getConn(),sWhere,"CREATE_DATE_TS ASC");
                    
                // A null element is passed here; processVariac reads it only when bOneFile is
                // false, so it is never dereferenced on this path.
                processVariac(bOneFile, vVariaciones, null, pAplic.getIdAplicacion(), header);
                
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 67");
                bOneFile = false;
            }
        }
        
    }
    
    /**
     * Builds one XML document from all the given variations, validates it, and hands it to enviar;
     * a null or empty list returns without doing anything. When validation fails the method
     * returns quietly and no record is updated, so the same variations are tried again on the next
     * run. pElem is read only when bOneFile is false, which is why the single-file caller may pass
     * null.
     */
    private static void processVariac(boolean bOneFile, List vVariaciones, CenbdeElementos pElem, long lIdAplicacion, CenRqHeaderData header) throws CenBusinessRuleException, GcqsQuerySystemException, SQLException, IOException
    {
        
        String strXml         = null;
    	CenopeDegeIngeVariacion pVariacion= null;
    	
        if(vVariaciones != null && !vVariaciones.isEmpty())
        {
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 11");
            
            for(int v=0 ; v < vVariaciones.size() ; v++)
            {
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 12");
                
                /*Prefijo para el XML*/
                if (v == TAM_INICIAL)
                {
                    Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 13");
                    // The XML declaration and root element are written only on the first pass;
                    // strXml is null before then, so this prefix must exist before setVariacion
                    // appends to it.
                    strXml = "<?xml version='1.0' encoding='UTF-8'?>" ;
                    strXml = strXml.concat("<verIndisponibilita xsi:noNamespaceSchemaLocation=").concat("'ESIM_OASI.xsd'").concat(" xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'>");
                }
                    
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 14");
                pVariacion = (CenopeDegeIngeVariacion)vVariaciones.get(v);
                
                // Each call returns a new string with one more Variazione element appended.
                strXml = setVariacion(pVariacion, strXml);
            }
                
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 17");
                
            /*Sufijo para el XML*/
            strXml = strXml.concat("</verIndisponibilita>");
                
            if(!strXml.equals(""))
            {
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 18");
                
                if(validateXmlvsXsd(strXml.toString(), header))
                {
                    Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 22");
                        
                    // The per-element call passes the element id as the PT key for the server
                    // lookup and file numbering, while the single-file call passes null and enviar
                    // replaces it with -1.
                    if(!bOneFile)
                    {
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 23");
                        enviar(header, strXml.toString(), new Long(pElem.getIdSecuencialElementos()), vVariaciones, lIdAplicacion, bOneFile);
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 62");   
                    }else if (bOneFile){
                            
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 63");
                        enviar(header, strXml.toString(), null, vVariaciones, lIdAplicacion, bOneFile);   
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 64");
                    }
                }
            }
        }
    }
    
    /**
     * Get next id_file.
     * @param header.
     * @param lPT.
     * @param lIdAplicacion
     * @param bOneFile
     * @throws GcqsQuerySystemException.
     * @throws SQLException.
     */
    private static long getIdFileNext(CenRqHeaderData header, long lPT, long lIdAplicacion, boolean bOneFile) throws GcqsQuerySystemException, SQLException, CenBusinessRuleException
    {
        // Result rules: with no results or an empty result list the value stays 0. A result set
        // with no rows gives 0 + 1 = 1. With rows, it is the ID_FILE of the last row read plus
        // one, so a stored 41 gives 42.
        long             lIdFile   = 0L;
        GcqsQuerySystem querySystem = null;
        
        // The query takes one argument set, held as an inner list inside the outer list given to
        // GcqsQuerySystem. Its three entries are a mode flag, the PT key and the application id,
        // in that order.
        List  vecArgs         = new Vector(1);
        List  vecArgsList     = new Vector(1);
        ResultSet         rset        = null;
        
        try
        {
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 37");
            
            // Per-element mode sends flag 1 with the real PT key, and single-file mode sends flag
            // 0 with -1, the same -1 that enviar puts into lPT for that mode.
            if(!bOneFile){
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 38");
                vecArgs.add(String.valueOf(1));
                vecArgs.add(String.valueOf(lPT));
            }else if (bOneFile){
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 39");
                vecArgs.add(String.valueOf(0));
                vecArgs.add(String.valueOf(-1));
            }
            
            vecArgs.add(String.valueOf(lIdAplicacion));
            
            vecArgsList.add(vecArgs);
            
            // The header's user, profile and locale codes go with the query, so fillHeader must
            // have run before any id is requested.
            querySystem = new GcqsQuerySystem(CenOpeDegeIngeVariacionesBatch.METHOD_NAME, (Vector)vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            // The batch's own connection is used, so the query sees the uncommitted updates made
            // earlier in this run.
            querySystem.setConnection(header.getConn());
            querySystem.execute();
    
            if (querySystem.getResults() != null){
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 40");
                
                List  vecResult = (List)querySystem.getResults();
                
                if (!vecResult.isEmpty()){
                    Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 41");
                    
                    // The ResultSet sits at index 1 of the first result entry.
                    rset = (java.sql.ResultSet)((Vector)vecResult.get(0)).get(1);
                    // Each row overwrites lIdFile, so when several rows come back the last one
                    // wins.
                    while (rset.next()){
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 42");
                        lIdFile = rset.getLong("ID_FILE");
                    }
                    lIdFile = lIdFile + 1;
                }
            }
        }finally{
            // Statements and the ResultSet are released in the finally block, so they are closed
            // even when execute or reading throws.
            if (querySystem != null){
                    querySystem.closeStatements();
            }
                    
            if (rset != null){
                    rset.close();
            }
        }
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 43");
        return lIdFile;
    }
    
    /**
     * Get name file.
     * @param header
     * @param lPT
     * @param sNomFuncional
     * @param lIdAplicacion
     * @param sCodAplic
     * @param bOneFile
     * @throws GcqsQuerySystemException.
     * @throws SQLException.
     * @throws CenBusinessRuleException.
     */
    private static String getNameFile(CenRqHeaderData header, long lPT, String sNomFuncional, long lIdAplicacion, String sCodAplic, boolean bOneFile) throws GcqsQuerySystemException, SQLException, CenBusinessRuleException
    {
        // Builds a name of the form nextId_yyyyMMdd-HHmmss_ESIM-appCode_PTname.xml from the next
        // file id and the local clock.
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 28");
    	
        String sName            = null;
        String sIdFile          = null;
        // One Calendar instance supplies every field, so all parts of the timestamp come from the
        // same moment.
        Calendar cal            = Calendar.getInstance();
        StringBuffer strDia     = new StringBuffer(TAM_INICIAL);
        StringBuffer strMes     = new StringBuffer(TAM_INICIAL);
        StringBuffer strHora    = new StringBuffer(TAM_INICIAL);
        StringBuffer strMinuto  = new StringBuffer(TAM_INICIAL);
        StringBuffer strSegundo = new StringBuffer(TAM_INICIAL);
        
        // This id is requested before the upload; enviar calls getIdFileNext again after the
        // upload to get the id it stores on the records.
        sIdFile = String.valueOf(getIdFileNext(header, lPT, lIdAplicacion, bOneFile));
        
        String sDia     = Long.toString(cal.get(Calendar.DATE));
        // Calendar.MONTH counts from 0, so 1 is added; a MONTH of 2 becomes "3" here and "03"
        // after padding below.
        String sMes     = Long.toString(cal.get(Calendar.MONTH)+1);
        String sHora    = Long.toString(cal.get(Calendar.HOUR_OF_DAY));
        String sMinuto  = Long.toString(cal.get(Calendar.MINUTE));
        String sAnio    = Long.toString(cal.get(Calendar.YEAR));
        String sSegundo = Long.toString(cal.get(Calendar.SECOND));
        
        // Any part shorter than two characters gets one leading zero, so a day of 7 becomes "07"
        // while 12 stays as it is. The year is never padded.
        if(sDia.length() != 2)
        {
            strDia.append('0');
            strDia.append(sDia);
            sDia = strDia.toString();
        }
        if(sMes.length() != 2)
        {
            strMes.append('0');
            strMes.append(sMes);
            sMes = strMes.toString();
        }
        if(sHora.length() != 2)
        {
            strHora.append('0');
            strHora.append(sHora);
            sHora = strHora.toString();
        }
        if(sMinuto.length() != 2)
        {
            strMinuto.append('0');
            strMinuto.append(sMinuto);
            sMinuto = strMinuto.toString();
        }
        if(sSegundo.length() != 2)
        {
            strSegundo.append('0');
            strSegundo.append(sSegundo);
            sSegundo = strSegundo.toString();
        }
        
        // For id 42, application code A and PT name P, the result is
        // 42_yyyyMMdd-HHmmss_ESIM-A_P.xml with the current date and time digits filled in.
        sName = sIdFile + "_" + sAnio + sMes + sDia + "-" + sHora + sMinuto + sSegundo + "_ESIM-" +  sCodAplic + "_" + sNomFuncional + ".xml";
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 29");
        return sName;
    }
    
    /**
     * Function for add the variación.
     * @param pVariacion.
     * @param strXml
     */
    private static String setVariacion(CenopeDegeIngeVariacion pVariacion, String strXml)
    {
        // Appends one Variazione element whose children come straight from the record's getters,
        // in the fixed order the schema is checked against. Values are inserted as they are, and a
        // null String from a getter makes concat throw NullPointerException.
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 15");
        
        String strResult = strXml;
        strResult = strResult.concat("<Variazione>");
        
        /*Datos de la variacion.*/
        strResult = strResult.concat("<tipoVariazione>").concat(pVariacion.getTipoVariacion())        .concat("</tipoVariazione>");
        strResult = strResult.concat("<id_indisp_pianif>").concat(pVariacion.getIdIndispPianif())     .concat("</id_indisp_pianif>");
        strResult = strResult.concat("<id_indisp_reale>").concat(pVariacion.getIdIndispReale())       .concat("</id_indisp_reale>");
        strResult = strResult.concat("<relazione_pianif_reale>").concat(pVariacion.getRelazionePianifReale()).concat("</relazione_pianif_reale>");
        strResult = strResult.concat("<gruppo>").concat(pVariacion.getGruppo())                       .concat("</gruppo>");
        strResult = strResult.concat("<funzione_gruppo>").concat(pVariacion.getFuncion())             .concat("</funzione_gruppo>");
        // Each date is written as yyyy-MM-dd, a literal T, then HH:mm:ss. A null timestamp makes
        // convertDateToString return an empty string for both halves, leaving only T in the
        // element.
        strResult = strResult.concat("<dataInizio>").concat(convertDateToString(pVariacion.getDataInizioTs(), "yyyy-MM-dd")).concat("T").concat(convertDateToString(pVariacion.getDataInizioTs(), "HH:mm:ss"))  .concat("</dataInizio>");
        strResult = strResult.concat("<dataFine>").concat(convertDateToString(pVariacion.getDataFineTs(), "yyyy-MM-dd")).concat("T").concat(convertDateToString(pVariacion.getDataFineTs(), "HH:mm:ss"))  .concat("</dataFine>");
        strResult = strResult.concat("<statoval>").concat(pVariacion.getStato())                      .concat("</statoval>");
        strResult = strResult.concat("<potenzaDisponibile>").concat(String.valueOf(pVariacion.getPotenzaDisponibile())).concat("</potenzaDisponibile>");
        
        strResult = strResult.concat("</Variazione>");
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 16");
        return strResult;
    }
    
    /**
     * Creates the header and fills it from the properties files and the given connection. On
     * BusinessRuleException the stack trace is printed and the header object, possibly only partly
     * filled, is still returned.
     */
    private static CenRqHeaderData getHeaderData(Connection conn)
    {
        CenRqHeaderData header = null;
        try
        {
            header = new CenRqHeaderData();
            fillHeader(header, conn, getErrorBundleOPE());
        }catch(BusinessRuleException ex){
            ex.printStackTrace();
        }
        return header;
    }
    
    /**
     * Copies language, country, login name and profile id from the module's general properties
     * file into the header, plus the system user id from CenOpeShared, together with the
     * connection and the message bundle. profile_id must hold a number: a missing or non-numeric
     * value makes Long.parseLong throw NumberFormatException. Every later query and mail text
     * relies on the fields set here.
     */
    public static void fillHeader(CenRqHeaderData header, Connection conn, ResourceBundle errorBundle) throws CenBusinessRuleException
    {
        PropertiesLoader propertiesLoader = null;
        Properties prop = null;
        String strLanguageCode = null;
        String strCountryCode = null;
        String strLoginName = null;
        String strProfile = null;
        long userId = 0;
        
        propertiesLoader = PropertiesLoader.getInstance();
        
        prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
        strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
        strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
        strLoginName = prop.getProperty(CTE_USER_NAME);
        strProfile = prop.getProperty(CTE_PROFILE);
        
        userId = CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion();
        
        User user = new User();
        user.setName(strLoginName);
        user.setId(userId);
        Language language = new Language();
        language.setLanguageCode(strLanguageCode);
        Country country = new Country();
        country.setCountryCode(strCountryCode);
        Profile profile = new Profile();
        profile.setId(Long.parseLong(strProfile));
        
        header.setConn(conn);
        header.setErrBundle(errorBundle);
        header.setUser(user);
        header.setLanguage(language);
        header.setProfile(profile);
        header.setCountry(country);
        
    }
    
    /**
     * Resolves the message bundle by name and locale. The base name is the bundle package plus the
     * baseNameBundle property, and the locale uses the same language and country codes that
     * fillHeader reads. For example, a base name X with codes L and C looks up
     * com.cydenex.ocen.util.bundle.X for locale L_C; ResourceBundle.getBundle throws
     * MissingResourceException if nothing matches.
     */
    public static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException
    {
        ResourceBundle errorBundle = null;
        PropertiesLoader propertiesLoader = null;
        Properties prop = null;
        String bundleClass = null;
        String strLanguageCode = null;
        String strCountryCode = null;
        
        propertiesLoader = PropertiesLoader.getInstance();
        prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
        bundleClass = CenOpeDegeIngeVariacionesBatch.SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CenOpeDegeIngeVariacionesBatch.CTE_BUNDLE_NAME);
        prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
        strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
        strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
        errorBundle = ResourceBundle.getBundle(bundleClass, new Locale (strLanguageCode, strCountryCode));
        
        return errorBundle;
    }
    
    /**
     * Checks the string against the XSD.
     * @param strXML
     * @param rqHeaderData
     * @return boolean
     */
    private static boolean validateXmlvsXsd(String strXML, CenRqHeaderData rqHeaderData)
    {
        // valid starts true and becomes false only in the catch block, so any exception, whether
        // from parsing, loading the schema or validating, logs its stack trace and reports the
        // document as invalid.
        boolean valid = true;     
        try
        {
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 19");
            
            // This sets a JVM-wide system property, so every later
            // DocumentBuilderFactory.newInstance in the process also gets the Xerces
            // implementation, which recognises the disallow-doctype-decl feature set below.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory","org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
      
            DocumentBuilderFactory parserFactory = DocumentBuilderFactory.newInstance();
            // The validator works on the DOM built here, and namespace awareness lets the xsi
            // attribute on the root be read in its XML Schema instance namespace.
            parserFactory.setNamespaceAware(true);
            /*El XML generado no lleva DOCTYPE: se rechaza para evitar entidades externas.*/
            parserFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder parser = parserFactory.newDocumentBuilder();

            Document document = parser.parse(new ByteArrayInputStream(strXML.getBytes()));
            SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");

            // The schema comes from the database on every call and is given to the validator
            // directly, so the schema location named in the root element does not choose the
            // schema used.
            Source schemaFile = new StreamSource(getXSD(rqHeaderData));
            Schema schema = factory.newSchema(schemaFile);

            Validator validator = schema.newValidator();
            validator.validate(new DOMSource(document));
            
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 20");
            
        } catch (Exception e) {
            Log.getInstance().error(Exception_helper.getStackTrace(e));
            valid = false;
        }
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 21");
        
        return valid;
    }
    
    /**
     * Get the XSD from database.
     * @param rqHeaderData
     * @return ByteArrayInputStream.
     */
    private static ByteArrayInputStream getXSD(CenRqHeaderData rqHeaderData) throws Exception
    {
        // Streams the DOC_BYTES column of the CENBDT_DOCUMENTOS row whose ID_DOCUM comes from
        // CenOpeShared into memory and returns it as an input stream. Any failure propagates to
        // validateXmlvsXsd, where it counts as an invalid document.
        ByteArrayInputStream bInput = null;

        CampoBinarioOracle pCB  = new CampoBinarioOracle();
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        pCB.obtenerCampoBinario(out, rqHeaderData.getConn(), 
                                "CENBDT_DOCUMENTOS",
                                "DOC_BYTES", 
                                "ID_DOCUM = " + CenOpeShared.getVariacionesXSDDocum()); 

        out.flush();
        out.close();
        
        bInput =  new ByteArrayInputStream(out.toByteArray());

        return bInput;
    }
    
    /**
     * Writes the validated XML to a local file, uploads it over FTPS to the server chosen by the
     * application's PT server row, and records the outcome on every variation in the list.
     * lReturnFTPS holds the outcome: 0 sent, 1 server refused or unreachable, 2 any other FTPS
     * business error, 3 a record update failed. Any nonzero outcome triggers the warning mail.
     * bReturn is never changed, so the result is always true. Without a server row, a valid server
     * id or a server record, nothing is written and the variations stay pending.
     */
    private static boolean enviar(CenRqHeaderData header, String strXml, Long lPT, List vVariaciones, long lIdAplicacion, boolean bOneFile) throws GcqsQuerySystemException, SQLException, IOException, CenBusinessRuleException
    {
        CenopeComunPtServer pPTServer = null;
        CenbdtServidoresExternos pServidor = null;
        CenopeDegeIngeVariacion   pVariac  = null;
        CenopeComunAplicaciones pComunAplic= null;
        List vPTServer                = null;
        long lIdServidor              = 0;
        boolean bReturn               = true;
        String sNameFile                  = null;
        long lReturnFTPS                  = 0;
        long lIdFile                      = 0;
        
        // The local directory comes from CenOpeShared; the file is created there under the
        // generated name before the upload.
        String sFicheroLocal = CenOpeShared.getRutaLocalOasisEsim();
        
        if(!bOneFile){
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 24");
            vPTServer = CenopeComunPtServer.search(header.getConn(),"ID_APLICACION = " + lIdAplicacion + " AND ID_SECUENCIAL_ELEMENTOS_PT = " + lPT, "");   //Si existe mas de uno, solo cogemos el primero.
        }else if(bOneFile){
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 25");
            vPTServer = CenopeComunPtServer.search(header.getConn(),"ID_APLICACION = " + lIdAplicacion + " AND ID_SECUENCIAL_ELEMENTOS_PT IS NULL", "");     //Sólo entra si existe sólo un fichero para todos los PTs.
            // lPT becomes -1 so that getNameFile and getIdFileNext use the same key in single-file
            // mode, whatever the caller passed.
            lPT = new Long(-1);
        }
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 26");
        
        /*Obtenemos todos los datos pertinentes, de PTServer, Servidores y Aplicaciones*/
        if(vPTServer != null && !vPTServer.isEmpty()){
            
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 27");
            // This row supplies the PT name for the file name and the mail, and its usage flag
            // selects the server.
            pPTServer = (CenopeComunPtServer)vPTServer.get(0);
            
            String sNomFuncional = pPTServer.getNomFuncionalPt();
            pComunAplic = CenopeComunAplicaciones.read(header.getConn(), lIdAplicacion);
            // The file name, and with it a file id, is produced before the server is checked, so
            // it is computed even when no upload follows.
            sNameFile = getNameFile(header, lPT, sNomFuncional, lIdAplicacion, pComunAplic.getCodAplicacion(), bOneFile);
            
            // Flag 1 selects server 1 and flag 2 selects server 2. Any other value leaves
            // lIdServidor at 0, which skips the upload below and leaves the variations pending.
            if(pPTServer.getFlagUtilizacion() == 1)
            {
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 30");
                lIdServidor = pPTServer.getIdServidor1();
            }else if(pPTServer.getFlagUtilizacion() == 2){
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 31");
                lIdServidor = pPTServer.getIdServidor2();
            }else{
                Log.getInstance().trace("Para el PT: "+ pPTServer.getNomFuncionalPt()+ " no se encuentra " +
                                        "configurada en la tabla CENOPE_COMUN_PT_SERVER ningún ID_SERVIDOR válido.");
            }
            
            if(lIdServidor > 0)
            {
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 32");
                pServidor =  CenbdtServidoresExternos.read(header.getConn(), new Long (lIdServidor).longValue());
                if(pServidor != null)
                {
                    Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 33");
                        
                    // Remote path, user and password pass through CenBdiTranslateFilesHelper
                    // before use, while the host name is taken as stored.
                    String sFicheroRemoto  = CenBdiTranslateFilesHelper.getInstance().translate(pServidor.getRutaAcceso());
                    String sHost       = pServidor.getNombreMaquina();
                    String sUsuario    = CenBdiTranslateFilesHelper.getInstance().translate(pServidor.getUsuario());
                    String sPassword   = CenBdiTranslateFilesHelper.getInstance().translate(pServidor.getPassword());
                    int    inPuerto    = Integer.parseInt(String.valueOf(pServidor.getPuerto()));
                     
                    /*Escritura del Fichero*/    
                    File fileSend = new File(sFicheroLocal,sNameFile);
                    
                    // An existing local file with the same name is deleted first, so the uploaded
                    // file holds only this run's content.
                    if (fileSend.exists())
                    {
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 34");
                        fileSend.delete();
                    }
                    
                    FileOutputStream fileOutput = new FileOutputStream(fileSend);
                    DataOutputStream dataOutput = new DataOutputStream(fileOutput);
                    // writeBytes keeps only the low byte of each char, so only characters up to
                    // U+00FF reach the file unchanged.
                    dataOutput.writeBytes(strXml);
                    dataOutput.flush();
                    dataOutput.close();
                    fileOutput.close();
                    
                    /*Traza de la informacion para el envio FTP*/
                    Log.getInstance().trace("---- Envio del fichero ----");
                    Log.getInstance().trace("---- HOST: " + sHost);
                    Log.getInstance().trace("---- PUERTO: " + inPuerto);
                    Log.getInstance().trace("---- USUARIO: " + sUsuario);
                    Log.getInstance().trace("---- PASSWORD: ********");
                    Log.getInstance().trace("---- FICHERO REMOTO: " + sFicheroRemoto.concat("/").concat(sNameFile));
                    Log.getInstance().trace("---- FICHERO LOCAL: " + sFicheroLocal.concat("/").concat(sNameFile));
                    
                    /*Envio del Fichero FTP*/
                    try
                    {
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 35");
                        // Only CenBusinessRuleException is caught around the upload, so any other
                        // exception thrown here leaves enviar before any record is updated. Both
                        // paths are built as directory, slash and file name.
                        FTPSConnection.sendFileFTPS("true", sHost ,inPuerto,sUsuario ,sPassword,sFicheroRemoto.concat("/").concat(sNameFile),sFicheroLocal.concat("/").concat(sNameFile), false);
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 36");
                    }catch (CenBusinessRuleException e){
                        // The error code decides the mail mode: the two connection codes give 1
                        // and any other code gives 2. For example, ErrorFtpsServerNoConnect leads
                        // to KO records and a mail with the VariazioneMode1 text.
                        if (e.getCode().equals("ErrorFtpsServerRefused") || e.getCode().equals("ErrorFtpsServerNoConnect")){
                            lReturnFTPS = 1;
                        }else{
                            lReturnFTPS = 2;
                        }
                    }
                    Log.getInstance().trace("---- Resultado del Envio del fichero: " + lReturnFTPS);
                     
                    // The id is read again after the upload and is stored on the records only when
                    // the upload succeeded.
                    lIdFile = getIdFileNext(header, lPT, lIdAplicacion, bOneFile);
                        
                    for(int v=0 ; v < vVariaciones.size() ; v++)
                    {
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 44");
                        pVariac = (CenopeDegeIngeVariacion)vVariaciones.get(v);
                        // Every record gets the current time as its update timestamp, whatever the
                        // outcome.
                        pVariac.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
                            
                        // Success stores OK plus the file id, so the record drops out of the
                        // pending query. Failure stores KO without a file id, so the record is
                        // selected again on the next run.
                        if (lReturnFTPS == 0){
                            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 45");
                            pVariac.setEsitoInvio(OK);
                            pVariac.setIdFile(lIdFile);
                        } else {
                            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 46");
                            pVariac.setEsitoInvio(KO);
                        }
                        
                        try
                        {
                            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 47");
                            pVariac.update(header.getConn());
                            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 48");
                            
                        }catch (GcgcCorruptedRegisterException e){
                            // An update failure sets the outcome to 3 and ends the loop by moving
                            // v to the list size, so later records are left as they were. Records
                            // already updated keep their new values, which the commit in start
                            // persists.
                            lReturnFTPS = 3;
                            v = vVariaciones.size();
                            Log.getInstance().trace("Error al actualizar la variación " + pVariac.getIdVariacion() + ": " + e.toString());
                        }
                    }
            
                    // A nonzero outcome sends the mail with mode "1", "2" or "3". The server's
                    // machine name is what goes into writeSendMail's sIP parameter.
                    if (lReturnFTPS != 0){
                               
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 49");
                        writeSendMail(header, sNameFile, pPTServer.getNomFuncionalPt(), pServidor.getNombreMaquina(), String.valueOf(lReturnFTPS), pComunAplic.getCodAplicacion());
                        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 60");
                    }
                 
                    
                 }else{
                     Log.getInstance().trace("No existe ningún servidor configurado para el PT: " + pPTServer.getNomFuncionalPt());
                 }
            }
        }

        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 61");
        
        return bReturn;
    }
    
    /**
     * Write the message for send the mail.
     * @param rqHeaderData.
     * @param sNameFile.
     * @param sNomFuncional.
     * @param sIP.
     * @param sMode.
     * @param sCodAplic.
     */
    public static void writeSendMail(CenRqHeaderData rqHeaderData, String sNameFile, String sNomFuncional, String sIP , String sMode, String sCodAplic)
    {
        // Builds the HTML text first and then sends it. writeSend catches every exception itself,
        // so a mail failure never reaches enviar or changes the records.
        String stMail = null;
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 50");
        
        stMail = writeMail(sNameFile, sNomFuncional, sIP, sMode, sCodAplic, rqHeaderData);
        
        writeSend(stMail, rqHeaderData, sCodAplic);
    }
    
    /**
     * Write the message for send the mail.
     * @param sNameFile.
     * @param sNomFuncional.
     * @param sIP.
     * @param sMode.
     * @param sCodAplic.
     * @param rqHeaderData.
     * @return String.
     */
    private static String writeMail(String sNameFile, String sNomFuncional, String sIP , String sMode, String sCodAplic, CenRqHeaderData rqHeaderData)
    {
        // The mail is the header section from writeMailIni followed by the list built in
        // writeMailBody.
        StringBuffer sbMail = new StringBuffer();
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 51");
        /*Cabecera del correo*/
        sbMail.append(writeMailIni(sMode, sCodAplic, rqHeaderData));
        /*Cuerpo del correo*/
        sbMail.append(writeMailBody(sNomFuncional, sIP, sNameFile));
     
        return sbMail.toString();
    }
    
    /**
     * Write the header for send the mail.
     * @param strMode.
     * @param sCodAplic.
     * @param rqHeaderData.
     * @return String.
     */
    private static String writeMailIni(String strMode, String sCodAplic, CenRqHeaderData rqHeaderData)
    {
        // The phrase and subject lookups use the parameterised getString of CenOpeResourceBundle,
        // so the header's bundle must be of that class or the cast throws ClassCastException.
        // sCodAplic fills the single parameter.
        StringBuffer sbBuffer = new StringBuffer(642);
        String[] sParams = new String[1];
        sParams[0] = sCodAplic;
        
        String strPhraseIni = ((CenOpeResourceBundle)rqHeaderData.getErrBundle()).getString(CenOpeDegeIngeVariacionesBatch.MAIL_PHRASE_INI, sParams);
        
        sbBuffer.append("<html>" + 
                         "<head>" +
                           "<meta http-equiv=Content-Type content=\"text/html; charset=iso-8859-1\">" +
                           "<style>" +
                           "<!-- @font-face {font-family:Calibri; panose-1:2 15 5 2 2 2 4 3 2 4;}" +
                           "p.MsoNormal, li.MsoNormal, div.MsoNormal, br.MsoNormal {margin:0cm; margin-bottom:.0001pt; font-size:11.0pt; font-family:\"Calibri\",\"sans-serif\";} --></style></head>" +
                           "<body>" +
                           "<div class=MsoNormal>" +
                           "<p class=MsoNormal>" + strPhraseIni + "<br />" +
                           "<p class=MsoNormal><span>&nbsp;</span></p>");
       
        // strMode is compared as text: "1" gives VariazioneMode1, "2" gives VariazioneMode2, and
        // anything else, including "3" from an update failure, gives VariazioneMode3.
        if (strMode.equals("1")){
            sbBuffer.append(rqHeaderData.getErrBundle().getString(CenOpeDegeIngeVariacionesBatch.MAIL_MODE_1));
        } else if (strMode.equals("2")){
            sbBuffer.append(rqHeaderData.getErrBundle().getString(CenOpeDegeIngeVariacionesBatch.MAIL_MODE_2));
        } else {
            sbBuffer.append(rqHeaderData.getErrBundle().getString(CenOpeDegeIngeVariacionesBatch.MAIL_MODE_3));
        }
        
        sbBuffer.append("<p class=MsoNormal><span>&nbsp;</span></p>");
        
        return sbBuffer.toString();
        
    }
    
    /**
     * Adds four indented list lines: the PT name, the value passed as sIP after the word IP, the
     * current local time as dd/MM/yyyy HH:mm:ss, and the file name, followed by a blank paragraph.
     */
    private static String writeMailBody(String sNomFuncional, String sIP , String sNameFile)
    {
        StringBuffer sbBuffer = new StringBuffer(306);
        String sFecha = null;
        
        sFecha = convertDateToString(new Date(), "dd/MM/yyyy HH:mm:ss");
        
        sbBuffer.append("<div class=MsoNormal style='margin-left:40pt;'><li>" + sNomFuncional + "</li></div>");
        sbBuffer.append("<div class=MsoNormal style='margin-left:40pt;'><li>" + "IP " + sIP + "</li></div>" );
        sbBuffer.append("<div class=MsoNormal style='margin-left:40pt;'><li>" + "In data " + sFecha + "</li></div>" );
        sbBuffer.append("<div class=MsoNormal style='margin-left:40pt;'><li>" + "File " + sNameFile + "</li></div>" );
        sbBuffer.append("<p class=MsoNormal><span>&nbsp;</span></p>");
          
        return sbBuffer.toString();
    }
    
    /**
     * Get the direction of sent.
     * @return InternetAddress[].
     * @throws CenBusinessRuleException
     * @throws AddressException
     * @throws SQLException
     */
    private static InternetAddress[] mailBuffTo(CenRqHeaderData header) throws CenBusinessRuleException, AddressException, SQLException
    {
        // Finds recipients through a subquery on CENBDT_CORREO_CONCEPTOS whose TIPO_CONCEPTO
        // equals the concept from CenOpeShared, and keeps only the rows whose getEnviar is true.
        InternetAddress[] address = null;
        String sDesConcepto = null;
        List lAddress = new ArrayList();
        List lCorreoConcep = null;
        CenbdtCorreoDestinatarios pCorreo = null;
        
        sDesConcepto = CenOpeShared.getCorreoConceptoOASI();
        
        lCorreoConcep = CenbdtCorreoDestinatarios.search(header.getConn(),"ID_CORREO_CONCEPTOS = (SELECT ID_CORREO_CONCEPTOS FROM " +
                                                         "CENBDT_CORREO_CONCEPTOS WHERE TIPO_CONCEPTO = '"+ sDesConcepto +"')" ,"");
        
        if(lCorreoConcep != null)
        {
            for(int i = 0; i < lCorreoConcep.size(); i++)
            {
                pCorreo = (CenbdtCorreoDestinatarios)lCorreoConcep.get(i);
                
                if(pCorreo.getEnviar())
                {
                    lAddress.add(pCorreo.getEmail());
                }
            }
        }
        
        // When no recipient is enabled the array stays null, and null is returned instead of an
        // empty array.
        if (lAddress != null && !lAddress.isEmpty())
        {   
            address = new InternetAddress[lAddress.size()];
          
            for (int i = 0; i < lAddress.size(); i++)
            {
                // An address the InternetAddress constructor cannot parse throws AddressException,
                // which writeSend catches and logs, so in that case no mail goes out at all.
                address[i] = new InternetAddress((String)lAddress.get(i));
            }
            
        }
        
        return address;
    }
    
    /**
     * Write the send for the mail.
     * @param stMail.
     * @param rqHeaderData.
     */
    private static void writeSend(String stMail, CenRqHeaderData rqHeaderData, String sCodAplic)
    {
        // auth is true only when the mailauth property equals exactly true; any other text,
        // including TRUE, takes the unauthenticated path.
        boolean auth = false;
        
        // System.getProperties returns the live JVM properties, so the host and auth entries put
        // here stay set for the rest of the process.
        Properties properties   = System.getProperties();
        Properties propBdi      = PropertiesLoader.getInstance().getProperties(CenOpeDegeIngeVariacionesBatch.STR_PROPERTIES_MAIL);
        InternetAddress[] address        = null;
    
        String[] sParams = new String[1];
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 52");
        
        auth = propBdi.getProperty(CenOpeDegeIngeVariacionesBatch.STR_AUTH_MAIL).equals("true");

        properties.put(CenOpeDegeIngeVariacionesBatch.STR_PROP_HOST, propBdi.getProperty(CenOpeDegeIngeVariacionesBatch.STR_SERVER_MAIL));
        properties.put(CenOpeDegeIngeVariacionesBatch.STR_PROP_AUTH, propBdi.getProperty(CenOpeDegeIngeVariacionesBatch.STR_AUTH_MAIL));
        
        // No authenticator is given; when credentials are needed, the authenticated path passes
        // them directly to connect.
        Session    mailSession  = Session.getInstance(properties, null);
        MimeMessage mimemessage = null;
        MimeBodyPart  mimebodypart = null;
        MimeMultipart mimemultipart = null;
   
        try
        {
            Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 53");

            /*Obtener los destinatarios*/
            address = mailBuffTo(rqHeaderData);
            
            mimemessage = new MimeMessage(mailSession);
            mimemessage.setFrom(new InternetAddress(propBdi.getProperty(CenOpeDegeIngeVariacionesBatch.STR_FROM_MAIL)));
            mimemessage.addRecipients(Message.RecipientType.TO, address);
            
            sParams[0] = sCodAplic;
            
            String strSubject = ((CenOpeResourceBundle)rqHeaderData.getErrBundle()).getString(CenOpeDegeIngeVariacionesBatch.MAIL_SUBJECT, sParams);
            
            // Subject and body both use iso-8859-1, matching the charset in the meta tag written
            // by writeMailIni.
            mimemessage.setSubject(strSubject,"iso-8859-1");
            
            mimebodypart = new MimeBodyPart();
            mimebodypart.setContent(stMail,"text/html; charset=iso-8859-1");
            
            mimemultipart = new MimeMultipart();
            mimemultipart.addBodyPart(mimebodypart);
            mimemessage.setSentDate(new Date());
            // The HTML becomes the single part of a multipart message.
            mimemessage.setContent(mimemultipart);
            
            if (auth){
                
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 54");
                
                Transport tr = mailSession.getTransport("smtp");
                
                if (tr != null)
                {
                    Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 55");
                    
                    // Port -1: the session's SMTP port (mail.smtp.port, else 25), the one Transport.send uses.
                    tr.connect(propBdi.getProperty(CenOpeDegeIngeVariacionesBatch.STR_SERVER_MAIL),
                               -1,
                               propBdi.getProperty(CenOpeDegeIngeVariacionesBatch.STR_USER_MAIL),
                               propBdi.getProperty(CenOpeDegeIngeVariacionesBatch.STR_PASS_MAIL));
                    tr.sendMessage(mimemessage, mimemessage.getAllRecipients());
                    tr.close();
   
                    Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 56");
                }
            
            }else{
                
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 57");
                
                // Transport.send opens and closes its own connection from the session properties
                // set above.
                Transport.send(mimemessage); 
                
                Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 58");
            }        
   
        }catch(Exception ex){
            // Every failure, from the recipient lookup to delivery, is only logged here, and the
            // method returns normally.
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        }
        
        Log.getInstance().info("CenOpeDegeIngeVariacionesBatch - Traza 59");
        
    }
    
    /**
     * Converts from date format to string according the pattern.
     * @param date Date to convert.
     * @param pattern String to determine the format.
     * @return String The datetime formatted to the String.
     */
    public static String convertDateToString(final java.util.Date date, final String pattern) 
    {
        // A null date gives an empty string, and a null or empty pattern falls back to
        // yyyyMMdd_HHmmss.
        String sReturn = "";
        String sPatron = "";
        
        if(pattern == null || pattern.equals("") )
        {
            sPatron = "yyyyMMdd_HHmmss";
        }else{
            sPatron = pattern;
        }
        
        if(date != null)
        {
            // A new SimpleDateFormat per call uses the default locale and time zone. With the
            // pattern HH:mm:ss, a time of 9 hours, 5 minutes and 3 seconds gives 09:05:03.
            sReturn = new SimpleDateFormat(sPatron).format(date);
        }
        
        return sReturn;
    }
      
}
