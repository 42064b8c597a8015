/*
 * Builds the SIMMER interface XML for a window of dates starting now and uploads it as a file by
 * FTP, as a standalone batch run. main opens a monitored execution, calls start and closes the
 * execution as OK. start reads properties, builds the request header, computes the date window and
 * asks CenOpeInGeIndisp for the result DOM. It then resolves the file name with getFileName and
 * hands the XML to sendFTP, which writes a temp file and calls sendFile to upload it. One pooled
 * connection, opened in start, is shared by every database lookup and is committed and released
 * only in start's finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.operacion.persistence.CenopeInterfaseFtp;
import com.cydenex.ocen.operacion.servlets.CenOpeInterfaseSGMERExtResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.FTPConnection;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * All work happens in static members; instances are created only to get the class name that tags
 * the pooled connection.
 */
public class CenOpeSimmerBatch {

    /**
     * Keys read from the general properties file; the same language and country values build both
     * the bundle Locale and the request header.
     */
    private static final String _CTE_LANGUAGE_CODE="language_code";
    private static final String _CTE_COUNTRY_CODE="country_code";
    /** nombre del FICHERO de propiedades */
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.processBG.properties";
    /** nombre de la dirección del FICHERO de mensajes */
    private static final String _SZFILEPROPERTIESBUNDLE = "ocen.operacion.bundle.properties";
    private static final String _SZBUNDLEPACKAGE = "com.cydenex.ocen.util.bundle";
    private static final String _CTE_BUNDLE_NAME = "baseNameBundle";
    private static final String _DATE_FORMAT_DATE="yyyyMMdd";

    @Override
    public String toString() {
        return (ObjectAnalyzer.toString(this, false, true));
    }

    /**
     * Genera el fichero del SIMMER y lo envía por FTP.
     * 
     * @throws CenBusinessRuleException
     * @throws SQLException
     */

    private static void start() throws CenBusinessRuleException,
            SQLException {
        // Pool and connection are declared outside the try because the finally block commits and
        // releases them.
        Pool dbPool=null;
        Connection conn=null;
        String sLoginName = "";
        String sLanguage = "";
        String sCountry = "";
        Properties propiedades=null;
        ResourceBundle errorBundle=null;
        PropertiesLoader propertiesLoader=null;
        String bundleClass=null;

        CenRqHeaderData rqHeader=new CenRqHeaderData();
        StringBuffer sDataFileBuffer=null;
        Timestamp tsFechaIni=null;
        Timestamp tsFechaFin=null;
        Timestamp tsFechaActual=null;
        CenOpeInGeIndisp inGeIndisp=new CenOpeInGeIndisp();
        String sFileName="";
        String sCodFTPInterfaseSimmer="";

        try{
            dbPool = Pool.getInstance();
            // The class name is the owner tag for the pooled connection, and the same tag is
            // passed when it is freed. With autocommit off, writes made through this connection
            // persist only when finally commits.
            conn =dbPool.getConnection("dbcenope", new CenOpeSimmerBatch().getClass().getName());
            conn.setAutoCommit(false);
            propertiesLoader = PropertiesLoader.getInstance();
            propiedades=propertiesLoader.getProperties(_SZFILEPROPERTIESBUNDLE);
            // The bundle name comes from the bundle properties file, prefixed with the package.
            // For example, a baseNameBundle of "Msgs" gives "com.cydenex.ocen.util.bundle.Msgs".
            bundleClass = _SZBUNDLEPACKAGE+"."+propiedades.getProperty(_CTE_BUNDLE_NAME);
            propiedades=propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);

                // The Locale comes from the general file's language_code and country_code. The
                // resulting bundle is passed to interfaseSIMMER.
                errorBundle=ResourceBundle.getBundle(bundleClass,
                        new Locale(  propiedades.getProperty( _CTE_LANGUAGE_CODE)
                        , propiedades.getProperty(_CTE_COUNTRY_CODE)));
                propiedades=null;
                // After this reload, propiedades again holds the general properties, which supply
                // the identity values read next.
                propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIESGENERAL);

            sLoginName = propiedades.getProperty(_CTE_USER_ID);
            sLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE);
            sCountry = propiedades.getProperty(_CTE_COUNTRY_CODE);
            // The profile is kept in a static field. Long.parseLong throws NumberFormatException
            // if it is missing or not numeric, and the catch-all handler below catches that.
            _strProfile = propiedades.getProperty(_CTE_PROFILE);

            User user = new User();
            user.setName(sLoginName);
            Language language = new Language();
            language.setLanguageCode(sLanguage);
            Country country = new Country();
            country.setCountryCode(sCountry);
            Profile profile = new Profile();
            profile.setId(Long.parseLong(_strProfile));

            // The header carries the open connection together with user, language, profile and
            // country. interfaseSIMMER receives both the header and the same connection.
            rqHeader.setConn(conn);
            rqHeader.setUser(user);
            rqHeader.setLanguage(language);
            rqHeader.setProfile(profile);
            rqHeader.setCountry(country);


            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(System.currentTimeMillis()));
            // The current and start timestamps are the same instant. The end is that instant moved
            // by the configured number of years, so an interval of 5 gives an end five years after
            // the start, at the same time of day.
            tsFechaActual=new Timestamp(cal.getTime().getTime());
            tsFechaIni=new Timestamp(cal.getTime().getTime());
            int INT_ANYOS_INTERVAL = CenOpeShared.getOpeIntervaloAnyosInterfaseSimmer();
            cal.add(Calendar.YEAR, INT_ANYOS_INTERVAL);
            tsFechaFin=new Timestamp(cal.getTime().getTime());



            CenOpeInterfaseSGMERExtResultDOMImpl domSIMMER = inGeIndisp.interfaseSIMMER(rqHeader, conn,
            		errorBundle,tsFechaIni,tsFechaFin,tsFechaActual);

            // The DOM's toString output is the exact content written to the file.
            String sXML=domSIMMER.toString();
            sDataFileBuffer=new StringBuffer(sXML);
            // The file name is looked up by COD_INTERFASE. sendFTP looks up the FTP settings by
            // COD_FICHERO, and both use the same code value.
            sFileName = getFileName(conn);
            sCodFTPInterfaseSimmer = CenOpeShared.getCodFTPInterfaseSimmer();
            sendFTP(conn, sFileName,sDataFileBuffer,sCodFTPInterfaseSimmer,_logInstance);
        }
        catch (CenBusinessRuleException e){
            // Each handler logs a critical error and returns early; finally still runs.
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (GcqsQuerySystemException e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (BusinessRuleException e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (GcgcCorruptedRegisterException e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (FileNotFoundException e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (IOException e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (SecurityException e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (SQLException e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (MissingMandatoryFieldException e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (InvalidValueFormatException e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (InvalidRequest e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (InvalidResult e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }
        catch (Exception e){
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e),true);
            return;
        }

        finally
        {
            // This runs after success and after every early return. It dumps the shared trace log,
            // then commits, so writes made before a failure are also kept. Finally it releases the
            // connection under the same owner tag.
            _logInstance.dump();
            conn.commit();
            dbPool.freeConnection("dbcenope",  new CenOpeSimmerBatch().getClass().getName(),conn);
            conn=null;
        }



    }

    /**
     * envia por FTP el fichero al cliente.
     *
     * @param _conn Representa la conexion a la BBDD.  de la base de datos.
     * @param _str_NameFile Representa el nombre del fichero que va a contener los registros
     * @param _strb_datas Representa los registros que pueden contener.
     * @param _str_codFile Representa el código del fichero
     * @param _log Representa la información que puede llegar a utilizar el sistema.
     * @throws BusinessRuleException
     */
    private static void sendFTP(Connection _conn, String _str_NameFile, StringBuffer _strb_datas,String _str_codFile, Log _log) throws BusinessRuleException {
        _log.trace("BEGIN sendFTP");
        try {
            CenopeInterfaseFtp opeInterfaseFtp = null;
            // Only the first matching row is used. With no match, a parameter error is logged and
            // no file is written or sent.
            String str_where = "COD_FICHERO = '"+ _str_codFile +"'";
            List aFtp = CenopeInterfaseFtp.search(_conn,str_where,"");
            if ( aFtp.size() >0) {
                opeInterfaseFtp = (CenopeInterfaseFtp)aFtp.get(0);
            }else{
                CenBdiLogMonitor.paramError("Error, no hay datos en la tabla o hay datos en CenOpeInterfaseFtp",true);
            }
            if (opeInterfaseFtp!=null){
                // The local copy goes in the JVM temp directory. Deleting any old file lets
                // createNewFile succeed; if it still returns false, nothing is sent and no error
                // is reported.
                String sPathLocal = System.getProperty("java.io.tmpdir");
                File fileSend = new File(sPathLocal, _str_NameFile);
                if (fileSend.exists()) {
                    fileSend.delete();
                }
                if(fileSend.createNewFile()) {
                    FileOutputStream fileOutput = new FileOutputStream(fileSend);
                    DataOutputStream dataOutput= new DataOutputStream(fileOutput);
                    // writeBytes keeps only the low eight bits of each char, so the file holds one
                    // byte per XML character.
                    dataOutput.writeBytes(_strb_datas.toString());
                    dataOutput.flush();
                    dataOutput.close();
                    fileOutput.close();
                    sendFile(opeInterfaseFtp, _str_NameFile, sPathLocal, _log);
                }
            }
        }catch (IOException e) {
            // This IOException covers both the local file write and the upload, and both are
            // reported with the same FTP message.
            CenBdiLogMonitor.endExecutionNOK("Problemas en el acceso FTP con el SIMMER");
        }catch (SQLException e) {
            CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }
        _log.trace("END sendFTP");
    }

    /**
     * Envia el fichero al servidor.
     *
     * @param _opeInterfaseFtp Objeto.Esta clase se relaciona con la tabla OPE_INTERFASE_FTP de base de datos.
     * @param _str_FileName Representa el nombre del fichero a enviar.
     * @param _str_Path  Representa la Dirección del fichero que se va a enviar
     * @param _log Representa la información que puede llegar a utilizar el sistema.
     * @throws UnknownHostException
     * @throws IOException
     * @throws BusinessRuleException
     */
    private static void sendFile(CenopeInterfaseFtp _opeInterfaseFtp, String _str_FileName, String _str_Path, Log _log) throws UnknownHostException, IOException, BusinessRuleException {
        // Host, user and password go through the translate helper before use. The port is narrowed
        // to int.
        String sHost = CenBdiTranslateFilesHelper.getInstance().translate(_opeInterfaseFtp.getHost());
        int PUERTO = (int)_opeInterfaseFtp.getPuerto();
        String sUsuario = CenBdiTranslateFilesHelper.getInstance().translate(_opeInterfaseFtp.getUsuario());
        String sPassword = CenBdiTranslateFilesHelper.getInstance().translate(_opeInterfaseFtp.getPassword());

        FTPConnection ftpConnection = new FTPConnection();
        ftpConnection.connect(sHost, PUERTO);
        // On a failed login an error is logged and the execution ends as failed; the upload is
        // skipped, and disconnect below still runs.
        if (!ftpConnection.login(sUsuario, sPassword)) {
            _log.error("FTP login (" + sHost + ":" + PUERTO + " usr: " + sUsuario
                + ")");
            CenBdiLogMonitor.endExecutionNOK("Problemas en el acceso FTP con el SIMMER "+"ftp://"+sHost+":"+PUERTO);
        }else{
            String str_FicheroRemoto = null;
            if(_opeInterfaseFtp.isNullExtensionFichero()){
                // The remote path is the translated directory plus "/" plus the name, with the
                // configured extension added when present. For example, directory "out", name
                // "simmer" and extension ".xml" give "out/simmer.xml".
                str_FicheroRemoto = CenBdiTranslateFilesHelper.getInstance().translate(_opeInterfaseFtp.getDirectorio())+"/"+_str_FileName;
            }else{
                str_FicheroRemoto = CenBdiTranslateFilesHelper.getInstance().translate(_opeInterfaseFtp.getDirectorio())+"/"+_str_FileName+_opeInterfaseFtp.getExtensionFichero();
            }
            // This rebuilds the path of the temp file that sendFTP wrote, from the same directory
            // and name.
            String str_FicheroLocal = _str_Path + "/" + _str_FileName;
            if(!ftpConnection.uploadFile(str_FicheroRemoto, str_FicheroLocal)){
                CenBdiLogMonitor.endExecutionNOK("Problemas en el acceso FTP con el SIMMER "+"ftp://"+sHost+":"+PUERTO+str_FicheroRemoto);
            }else{
                _log.trace(str_FicheroLocal + " uploaded to " +
                        str_FicheroRemoto);
            }
        }
        // disconnect runs after either branch. An exception thrown by connect, login or uploadFile
        // leaves this method before reaching it.
        if(ftpConnection != null)
            ftpConnection.disconnect();
    }

    /**
     * Obtiene el nombre del fichero
     * @param _conn Representa la conexión de la base de datos.
     * @return Devuelve el nombre del fichero enviado.
     * @throws SQLException
     * @throws CenBusinessRuleException
     */
    private static String getFileName(Connection _conn) throws SQLException, CenBusinessRuleException{
        // The name stays empty when no row matches the code.
        String str_fileName="";
        // Obtenemos los registros de la tabla cenOpeInterfaseFtp
        List vFtp = CenopeInterfaseFtp.search(_conn, "COD_INTERFASE = '"+ CenOpeShared.getCodFTPInterfaseSimmer() +"'","");
        if (vFtp.size()>0){
            Iterator iFtp = vFtp.iterator();
            CenopeInterfaseFtp opeFtp = (CenopeInterfaseFtp)iFtp.next();
            str_fileName= opeFtp.getNombreFichero();
        }
        return str_fileName;
    }
    /**
     * A single shared log: sendFTP and sendFile write traces to it, and start's finally block
     * dumps it.
     */
    private static Log _logInstance = Log.getInstance();
    private static final String _STR_NEW_LINE = "\n";
    private static final String _STR_SEPARATOR = ";";

    /**
     * Set by start from the profile_id property before it is parsed into the request profile.
     */
    private static String _strProfile ="";
    private static final String _CTE_USER_ID="user_id";
    private static final String _CTE_PROFILE="profile_id";
    private static final int _INITIAL_SIZE=10;

    private static final char _CHAR_POINT='.';

    /**
     * endExecutionOK runs whenever start returns normally. That includes returns after start has
     * already logged a critical error and returned early.
     */
    public static void main(String[] args) {
        _logInstance.trace("INI CenOpeSimmerBatch");
        try {
            // The execution is opened before start so that every error path inside it is logged
            // under this run.
            CenBdiLogMonitor.initExecution("OCENOPSI");
            CenOpeSimmerBatch.start();
            CenBdiLogMonitor.endExecutionOK();
        } catch (SQLException ex) {
            CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
        } catch (CenBusinessRuleException ex) {
            CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
        }
        _logInstance.trace("END CenOpeSimmerBatch");
    }




}
