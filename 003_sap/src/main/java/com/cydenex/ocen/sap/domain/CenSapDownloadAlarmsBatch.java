/*
 * Runs as a batch that sends reports of scheduled alarm downloads. main takes a pooled connection
 * with autocommit off, builds a request header and error bundle from a properties file, picks the
 * launch date (now, or args[0]) and calls executeSchedule. executeSchedule reads every scheduled
 * download paired with its external server, skips inactive rows and rows whose periodicity does
 * not match the launch date, and resolves relative date ranges. For each remaining row it queries
 * the alarms, writes a tab-separated file with an xls extension (zipped when a mail address is
 * set), then either uploads it by FTP or mails the zip, and finally stamps, deletes or deactivates
 * the schedule row. A failure in one download is logged and the loop moves on; the final commit
 * and the release of the connection happen in main.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiExternalServerData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.bdi.persistence.CenbdtServidoresExternos;
import com.cydenex.ocen.sap.helper.CenSapAlarmData;
import com.cydenex.ocen.sap.helper.CenSapAlarmsHelper;
import com.cydenex.ocen.sap.helper.CenSapDownloadAlarmsData;
import com.cydenex.ocen.sap.helper.CenSapSearchAlertData;
import com.cydenex.ocen.sap.persistence.CensapDescargasProgramadas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDBPoolToFile;
import com.cydenex.ocen.util.CenFilesManagementHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.ftp.FTPClientFactory;
import isf.util.ftp.FTPCommandInterpreter;
import isf.util.ftp.IFTPClient;
import isf.util.ftp.UnavailableFTPClientException;
import isf.util.log.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Calase que se utiliza para la descarga de informe de alarma desde un proceso diferido.
 * La descarga de alarmas la realiza por completo (obtener las alarmas, 
 * crear el fichero Excel, generar el zip y enviar el fichero correspondiente
 * (por FTP o por email)
 */
public class CenSapDownloadAlarmsBatch {

  // Define Constantes
  private static final String _BATCH_PROCESSS_NAME = "CenSapDownloadAlarmsBatch";
  /**
   * Properties file name built from the batch name; fillHeader, obtenerConexion, liberarConexion
   * and executeSchedule (for the local path) all read it.
   */
  private static final String _SZ_FILE_PROPERTIES = "ocen.sap." + _BATCH_PROCESSS_NAME + ".properties";
  /**
   * Base name of the bundle loaded in main; every lookup casts the bundle to CenSapResourceBundle,
   * so the loaded class must be of that type.
   */
  private static final String _SZ_BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";

  /**
   * Property key for the pool profile; obtenerConexion and liberarConexion both read it so a
   * connection goes back to the same profile it came from.
   */
  private static final String CTE_DB = "dbProfile";

  /**
   * Property keys read by fillHeader to build the batch user, language and country of the header.
   */
  private static final String CTE_LOGIN_NAME = "loginName";
  private static final String CTE_LANGUAGE_CODE = "languageCode";
  private static final String CTE_COUNTRY_CODE = "countryCode";
  /**
   * Bundle key for database errors; obtenerConexion also uses the key text itself as the message
   * when no bundle is loaded yet.
   */
  private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
  /**
   * Message of the plain Exception fillHeader throws when the configured login has no user row.
   */
  private static final String CEN_ERR_USER_NOT_FOUND = "UserNotFound";

  //properties:
  private static final String CTE_PROFILE = "profileQS";
  /**
   * Query-system method run by getScheduleDownloads; the next constant names the result set it
   * reads, which must expose every column read there.
   */
  private static final String CTE_METHOD  = "CENSAP_GET_DESCARGAS_PROGRAM_METHOD";
  private static final String CTE_QUERY   = "CENSAP_GET_DESCARGAS_PROGRAM_QUERY";

  /**
   * Compared with the configured minimum periodicity; when they are equal, isDateToExecute also
   * requires the launch hour to match.
   */
  private static final String _PERIODICITY_HOURLY      = "HOR";
  /**
   * Shared constant key whose value is the minimum periodicity used in isDateToExecute.
   */
  private static final String _BDM_MIN_PERIODICITY     = "BDM_MeaDownPeriodicityOfBatch";

  /**
   * Property key of the local directory where files are created; the same path is also the local
   * directory for FTP lcd.
   */
  private static final String CTE_PATH = "path";
  /**
   * Applied to every file name first; what is written is tab-separated text rows, not a binary
   * workbook.
   */
  private static final String _EXCEL_EXTENSION = "xls";
  /**
   * Bundle key of the error raised when the alarm query comes back blank.
   */
  private static final String _CEN_ERR_CORRUPTED_DATA = "CorruptedData";

  /**
   * Field and row separators for the text written to the file.
   */
  private static final String _SEPARADOR_CAMPO = "\t";
  private static final String _SALTO_LINEA     = "\n";
  
  /**
   * Transfer-mode command sent right after the FTP login.
   */
  private static final String _CTE_OPEN_FTP_ASCII = "ascii";
  /**
   * Bundle key used when any step of the FTP upload throws.
   */
  private static final String _CEN_ERR_FTP_ERROR  = "FTPConnectionError";

  /**
   * Key passed to CenbdtRefCodParam.read to get the confirmation-file extension.
   */
  private static final long _CTE_EXT_FILE = 10485 ;

  /**
   * Bundle key for mail failures in both mail methods.
   */
  private static final String _CEN_ERR_MAIL = "MailNotSent";
  /**
   * Bundle key of the subject of the mail that carries the zip.
   */
  private static final String _SUBJECT      = "MailSubjectDownloadAlarm";
  /**
   * Bundle keys of the successive text parts of the notification mail, used in this order by
   * sendMailNotifDownload.
   */
  private static final String _CONFIRM_MAIL1 = "MailConfirmString1";
  private static final String _CONFIRM_MAIL2 = "MailConfirmString2";
  private static final String _CONFIRM_MAIL3 = "MailConfirmString3";
  private static final String _CONFIRM_MAIL4 = "MailConfirmString4";
  private static final String _CONFIRM_MAIL5 = "MailConfirmString5";
  /**
   * Shared constant key; a value of "1" deletes a one-off download after use, and any other value
   * only deactivates it.
   */
  private static final String _BDM_DELETE_PUNTUAL = "BDM_MeaDownDeletePuntual";

  /**
   * Extension given to the file on disk when it is mailed; the xls name then becomes the entry
   * name inside the zip.
   */
  private static final String _CTE_EXT_FILE_ZIP   = "zip" ;

  /**
   * Punto de entrada del proceso batch de descarga de alarmas (ver CensapDescargasProgramadas)
   **/
  public static void main(String[] args) throws BusinessRuleException {
    // Stays null until the header exists, so obtenerConexion receives null and falls back to the
    // bare key text in its error message.
    ResourceBundle errorBundle      = null;
    CenRqHeaderData header          = null;

    // The finally block hands whatever value this holds to liberarConexion.
    Connection conn                 =null;
    Date dtLaunchDate               = null;
    Log logInstance                 = Log.getInstance();

    //Habrá que inicializar antes de hacer nada la clase CenBdiLogMonitor
    try {
      // Registers the run with the monitor before any other call, so the later criticalError and
      // endExecution calls have a run to attach to.
      CenBdiLogMonitor.initExecution("OCENDAP");

    	//	Obtiene una conexion de la pool
    	conn = obtenerConexion("conn",errorBundle);

    	//	Obtiene la cabecera de la peticion
    	header = new CenRqHeaderData();
    	// Must run before the bundle is loaded, because the bundle locale is built from the
    	// header's language and country codes.
    	fillHeader(conn,header);

    	//Obtenemos el bundle para los mensajes de error.
    	errorBundle = ResourceBundle.getBundle(_SZ_BUNDLE_CLASS_NAME,new Locale(header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode()));
    	// Adicion de errorBundle al header.
    	header.setErrBundle(errorBundle);
    	// Adicion de connection al header.
    	header.setConn(conn);

    	// Default launch date is the current instant; an argument can replace it below.
    	dtLaunchDate = new Date(System.currentTimeMillis());
      /* recoger la fecha que el usuario haya querido */
    	if(args.length >= 1) {
    	  //ok, se ha pasado como argumento la fecha. Tenemos que hayarla
    	  try {
            // The argument must be year-month-day, a colon, then hours:minutes:seconds in 24-hour
            // form; only args[0] is read and any further arguments are ignored.
            dtLaunchDate = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss").parse(args[0]);
    	    }
    	  catch(ParseException e) {
    	    // A parse failure is only traced; the run goes on with the current instant as launch
    	    // date.
    	    logInstance.trace("[Parse exception ["+e.toString()+"]");
    	    }
    	  }

    	//Llamada a un método genérico que realiza todo el proceso del día de lanzamiento
    	executeSchedule(conn, errorBundle, header, dtLaunchDate);

    	// Hace el commit de la trama pasada
    	try {
    	    // One commit for the whole run; it covers the schedule-row updates executeSchedule
    	    // makes after the last in-loop commit.
    	    conn.commit();
    	  }
    	catch(SQLException e) {
          // A failed commit becomes a business exception, which the catch below logs before ending
          // the run as failed.
          throw Exception_helper.convertToCenBusinessRuleException(e,  -100, CEN_ERR_OPERATING_DB,
          		   	((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
          }
        // Reached only when executeSchedule returned and the commit succeeded.
        CenBdiLogMonitor.endExecutionOK();
      }/*try*/
    catch (BusinessRuleException e) {
      // Both catches log the stack trace, close the run as failed and return, so main itself ends
      // without throwing.
      CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(e));
      CenBdiLogMonitor.endExecutionNOK(CenBdiLogMonitor.standardMessage("Batch de descarga de alarmas finalizado con errores",e));
      return;
      }
    catch (Exception e) {
      CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(e));
      CenBdiLogMonitor.endExecutionNOK(CenBdiLogMonitor.standardMessage("Batch de descarga de alarmas finalizado con errores",e));
      return;
      }
    finally {
      // Runs on every outcome, before the connection is freed, so the pool trace reflects the
      // connection still held.
      CenDBPoolToFile.printTracePool(_BATCH_PROCESSS_NAME);

      // Libera la conexion de la pool.
      liberarConexion("conn",conn);
      // Flushes the buffered log as the very last step.
      logInstance.dump();
      }/*finally*/
    }/*main*/

  /**
   * Ejecuta las descargas programadas que correspondan a la fecha de lanzamiento: genera el fichero
   * de alarmas y lo envia por FTP o por correo.
   *
   * @param conn (Connection) conexion a base de datos
   * @param errorBundle (ResourceBundle) mensajes de error
   * @param header (CenRqHeaderData) cabecera de la peticion
   * @param dtLaunchDate (Date) fecha de lanzamiento
   */
  private static void executeSchedule(Connection conn, ResourceBundle errorBundle, CenRqHeaderData header, Date dtLaunchDate) throws BusinessRuleException {
    Log logInstance                = Log.getInstance();
    // Two-element list taken from lstSchedule on each pass: index 0 is the download, index 1 its
    // external server.
    ArrayList lstDownload          = new ArrayList();
    // List of the pairs built by getScheduleDownloads, one per schedule row.
    ArrayList lstSchedule          = new ArrayList();
    CenSapDownloadAlarmsData download = null;
    CenBdiExternalServerData cenBdiExternalServerData = null;
    String szNombreFichero         = null;
    String szNombreFicheroZip                 = null ;
    String szRutaAcceso            = null;
    String szFTPOpen               = null;
    String szCtePuntualPer         = null;
    String sTexto                  = null;
    String szExtension             = null;
    StringBuffer sbTexto           = null;
    File fileNew                   = null;
    File fileConfirmation          = null;
    FTPCommandInterpreter ftpCommand  = null;
    FileOutputStream fileOutputStream = null;
    ZipOutputStream  zipOutputStream  = null ;
    OutputStream outputStream         = null ;
    ByteArrayOutputStream out         = null ;

    CenSapSearchAlertData stSearchAlert   = null;
    List lstAlarms                        = null;
    String szQuery                        = null;
    Statement sentencia                   = null;
    ResultSet resultado                   = null;
    CenSapAlarmData alarm                 = null;
    CensapDescargasProgramadas descargas  = null;

    try {
      // Obtenemos todas:
      logInstance.detail("Fecha:["+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dtLaunchDate)+"]");
      // A failure here is not inside the per-download try, so it reaches the outer catch and no
      // download runs.
      lstSchedule = getScheduleDownloads(header);

      // Each iteration has its own try, so an exception in one download is logged and the loop
      // continues with the next.
      for(int i = 0; i < lstSchedule.size(); i++) {

      	//    Comienza el bloque progreso. Se escribe el registro de progreso en el log.
          try{

      	// Order inside the pair is fixed by getScheduleDownloads: data first, server second.
      	lstDownload = (ArrayList)lstSchedule.get(i);
      	// obtenemos la download
      	download = (CenSapDownloadAlarmsData) lstDownload.get(0);
      	// obtenemos el servidor externo:
      	cenBdiExternalServerData = (CenBdiExternalServerData) lstDownload.get(1);

        //Es esta descarga activa y toca ejecutarse?
        if(((download.getActivo() == 0) || (! isDateToExecute(download, dtLaunchDate)))) {
        // Inactive or not-due rows are skipped without creating a file or touching the schedule
        // row.
        continue;
        }/*if*/

        // From here on the download counts as running, and any failure is reported with its id.
        logInstance.detail("Descarga en ejecucion:["+download.getIdDownload()+"]");
        // Aplicamos el truncado y los offets al los postular de descarga.

        applyTruncationsAndOffsetsToDates(download, dtLaunchDate);

        // Obtenemos el Nombre del Fichero:
        szNombreFichero = download.getNombreFichero();
        // Only a value of 1 adds the date to the name through the helper; any other value keeps
        // the configured name.
        if(download.getConcatFecha() == 1) {
        	// Ponemos la Fecha
          szNombreFichero = CenFilesManagementHelper.concatFechaInName(szNombreFichero, true, null);
        }/*if*/
        logInstance.detail("Nombre del Fichero: "+szNombreFichero);

        // The properties are read again for every download; the path is the same configured
        // directory each time.
        Properties properties = PropertiesLoader.getInstance().getProperties(_SZ_FILE_PROPERTIES);
        szRutaAcceso = properties.getProperty(CTE_PATH);

        // Logs the local directory that receives the file and, for FTP, becomes the lcd target.
        logInstance.detail("Ruta de acceso: "+szRutaAcceso);

        /*************************************************************************************************************************************/
	        //La idea será crear el fichero y meter dentro tantas filas como resultados nos salgan.
	        //creación de la hoja de cálculo   
          szNombreFichero = CenFilesManagementHelper.replaceExtension(szNombreFichero, _EXCEL_EXTENSION);

          // Caso que sea por ZIP.. Entonces hacemos el fichero zip y llevamos el fichero excel dentro.
          if(download.getCorreo() != null) {
          	  // szNombreFicheroZip keeps the xls name, used below as the entry inside the zip,
          	  // while szNombreFichero gets the zip extension and names the file on disk and the
          	  // attachment.
          	  szNombreFicheroZip = szNombreFichero ;
          	  szNombreFichero    = CenFilesManagementHelper.replaceExtension( szNombreFichero , _CTE_EXT_FILE_ZIP) ;
          }

          // The file is created in the configured directory before any alarm is read.
          fileNew = CenFilesManagementHelper.createFileIntoPath(szRutaAcceso, szNombreFichero);
          // Salva el fichero a un File Output Stream
          fileOutputStream = new FileOutputStream(fileNew);

          // Si no hay correo entonces salvamos el stream del fichero, en otro caso el stream ZIP
          if(download.getCorreo() == null) {
          	// Without a mail address the raw file stream receives the bytes directly.
          	outputStream = fileOutputStream ;
          }
          else { // Caso Correo
	          // With a mail address a buffered zip stream wraps the file stream, and a single
	          // entry is opened so all content lands inside that one entry.
	          zipOutputStream = new ZipOutputStream( new BufferedOutputStream( fileOutputStream ));
	          ZipEntry entry  = new ZipEntry(szNombreFicheroZip);
	          zipOutputStream.putNextEntry(entry);
          	  outputStream    = zipOutputStream ;
          }


        // At this point the file exists on disk but is still empty.
        logInstance.detail("Fichero Creado.");

          //Obtener todas las alarmas que se mostrarían en la Tarea "Búsqueda de Alarmas" para el rango de fechas determinado
          //por la descarga
          stSearchAlert = new CenSapSearchAlertData();
          //Todos los tipos de alarma
          stSearchAlert.setCodTypeAlert("");
          //Todos los estados de alarma
          stSearchAlert.setStateAlert("");
          //El rango de fechas
          stSearchAlert.setDateIniAlert(download.getDateStart());
          // These are the dates as adjusted by applyTruncationsAndOffsetsToDates, or as loaded for
          // fixed-date rows.
          stSearchAlert.setDateFinAlert(download.getDateEnd());
          // A row without a measures group is searched by instrument and dependents flag; a row
          // with one uses the group query, which also needs the connection.
          if(download.getGrupoMedida() == null) {
            // A fixed instrument type code is set for the instrument search.
            stSearchAlert.setCodInstrumentType("1");
            // Instrumento y dependientes:
            stSearchAlert.setCodInstrument(download.getElementoId());
            // The stored dependents flag is passed through unchanged.
            stSearchAlert.setFlagDependents(new Long(download.getDependientes()));
            // Obtenemos la consulta:
            szQuery = CenSapAlarmsHelper.searchAlertsQuery(stSearchAlert,errorBundle);
          }
          else {
            // The group search is handed only the group plus the shared fields set above.
            stSearchAlert.setMeasuresGroup(download.getGrupoMedida());
            szQuery = CenSapAlarmsHelper.searchAlertsMeasuresGroupQuery(stSearchAlert, conn, errorBundle);
          }
          // A blank query aborts only this download, through the per-download catch.
          if (szQuery.trim().compareTo("") == 0) {
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error [Error en la generación del SQL (searchAlertsXML)]");
            throw new BusinessRuleException(((CenSapResourceBundle)errorBundle).getString(_CEN_ERR_CORRUPTED_DATA), 100L);
          }
              // Creamos el Statemente:
              sentencia = conn.createStatement();
            // esejecuta el SQL
            resultado = sentencia.executeQuery(szQuery);

            // Every row of the result becomes one CenSapAlarmData, in the order the query returns
            // them.
            lstAlarms = new ArrayList();
            // Lee cada fila del resultado:
            while(resultado.next()) {
              // Crea una alarma
              alarm =  new CenSapAlarmData();
              // The header is passed so the row loader has the request context.
              alarm.loadResultSet(resultado, header);
              lstAlarms.add(alarm);
            }/*while*/

            // Besides ending the read, this commit also makes permanent any schedule-row update
            // left pending by the previous download in this run.
            conn.commit();
            logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Commit realizado");

              /*****************creación del fichero***********************************************/

          //escribir datos del fichero
          out = new ByteArrayOutputStream();
            //Escribimos la cabecera del fichero
          sbTexto = new StringBuffer();
          // Nine column titles; their order must match the nine fields appended per alarm below.
          sbTexto.append("Fecha");
          sbTexto.append(_SEPARADOR_CAMPO);
          sbTexto.append("Presa");
          sbTexto.append(_SEPARADOR_CAMPO);
          sbTexto.append("Instrumento");
          sbTexto.append(_SEPARADOR_CAMPO);
          sbTexto.append("Medida");
          sbTexto.append(_SEPARADOR_CAMPO);
          sbTexto.append("Valor");
          sbTexto.append(_SEPARADOR_CAMPO);
          sbTexto.append("Estado Alarma");
          sbTexto.append(_SEPARADOR_CAMPO);
          sbTexto.append("Texto Alarma");
          sbTexto.append(_SEPARADOR_CAMPO);
          sbTexto.append("Limite");
          sbTexto.append(_SEPARADOR_CAMPO);
          sbTexto.append("Reconocida por usuario");
          sbTexto.append(_SALTO_LINEA);
          sTexto = sbTexto.toString();
          // getBytes uses the platform default charset for header and rows alike.
          out.write(sTexto.getBytes());

          //escribimos las alarmas
          for (int j = 0; j < lstAlarms.size(); j++) {
            alarm = new CenSapAlarmData();
            alarm = (CenSapAlarmData) lstAlarms.get(j);
            sbTexto = new StringBuffer();
            // A null dam leaves an empty field, but the separator is still written so later
            // columns stay aligned.
            sbTexto.append(alarm.getFechaAlarma());
            sbTexto.append(_SEPARADOR_CAMPO);
            if(alarm.getPresa()!=null)
            sbTexto.append(alarm.getPresa());
            sbTexto.append(_SEPARADOR_CAMPO);
            sbTexto.append(alarm.getInstrumento());
            sbTexto.append(_SEPARADOR_CAMPO);
            sbTexto.append(alarm.getMedida());
            sbTexto.append(_SEPARADOR_CAMPO);
            // Measured value, then alarm state, alarm text and limit, matching the header order.
            sbTexto.append(alarm.getValorMedida());
            sbTexto.append(_SEPARADOR_CAMPO);
            sbTexto.append(alarm.getEstadoAlarma());
            sbTexto.append(_SEPARADOR_CAMPO);
            sbTexto.append(alarm.getTipoAlarma());
            sbTexto.append(_SEPARADOR_CAMPO);
            sbTexto.append(alarm.getLimite());
            sbTexto.append(_SEPARADOR_CAMPO);
            // A null recognising user leaves the last column empty before the line break.
            if(alarm.getRecUsuario()!=null)
            sbTexto.append(alarm.getRecUsuario());
            sbTexto.append(_SALTO_LINEA);
            sTexto = sbTexto.toString();
            out.write(sTexto.getBytes());
          }/*for*/

          // The whole content is built in memory and written to the target stream in one call.
          outputStream.write( out.toByteArray() );
          outputStream.flush();
          // Closing the zip stream also ends the entry and closes the file stream beneath it; a
          // close failure is only logged, and sending continues.
          try {
          	  if(download.getCorreo() == null) fileOutputStream.close();
          	  else                             zipOutputStream.close();
          	}
          catch(IOException e) {
 		        // Reported as critical but not rethrown.
 		        CenBdiLogMonitor.criticalError(CenBdiLogMonitor.standardMessage("Error al cerrar el fichero", e));
               logInstance.error(Exception_helper.getStackTrace(e));
          	}
          //fin escribir datos del fichero
          logInstance.detail("Escritos los datos en el fichero");

          //enviamos los datos
          if(download.getCorreo() == null) {

	          //Conectamos con FTP
	          if (cenBdiExternalServerData.getEsFTP() > 0) {
	            // The upload always uses ascii mode.
	            szFTPOpen = _CTE_OPEN_FTP_ASCII;
	            try {
	              // Open and login, then cd to the remote path and lcd to the local path, then put
	              // the file by its bare name relative to that local directory.
	              ftpCommand = openFTPConnection(cenBdiExternalServerData.getNombreMaquina(), cenBdiExternalServerData.getUsuario(), cenBdiExternalServerData.getPassword(), szFTPOpen);
	              setFTPRemoteAndLocalDirectories(ftpCommand, cenBdiExternalServerData.getRutaAcceso(), szRutaAcceso);
	              executeFTPOperations(ftpCommand, null, szNombreFichero, null, null);
	            }
	            catch(Exception e) {
	              // Any exception from the three FTP steps becomes this business exception and
	              // aborts the download before notification, deletion and the schedule update.
	              throw new CenBusinessRuleException(-100, _CEN_ERR_FTP_ERROR,
	                        errorBundle.getString(_CEN_ERR_FTP_ERROR), Exception_helper.getStackTrace(e));
	              }
	            // Logged only on the FTP path; without an external server nothing is uploaded and
	            // the file stays in the local directory.
	            logInstance.detail("Fichero uploaded.");
	          }/*if*/

	          // Enviamos el fichero de confirmación si se requiere:
	          // Tenemos que obtener la extension:
	          CenbdtRefCodParam cenbdtRefCodParam = new CenbdtRefCodParam();
	          // The extension is read from the parameter table again for each download; a blank
	          // value disables the confirmation file.
	          cenbdtRefCodParam = CenbdtRefCodParam.read(conn, _CTE_EXT_FILE);
	          // A missing dot is added first, then the helper swaps the extension into
	          // szNombreFichero, so from here that variable holds the confirmation name.
	          szExtension       = cenbdtRefCodParam.getCodigo();
	          // Enviamos el fichero de confirmacion:
	          if(download.getEnviarFichero() > 0 && szExtension != null && ! szExtension.trim().equals("")) {
	            // Ponemos un punto si no lo tiene
	            if(! szExtension.startsWith(".")) szExtension = "." + szExtension;
	            // Sustituimos la extension del fichero.
	            szNombreFichero = CenFilesManagementHelper.replaceExtension(szNombreFichero, szExtension);
	            // Creamos el fichero
	            if(cenBdiExternalServerData.getEsFTP() > 0)
	            fileConfirmation = CenFilesManagementHelper.createFileIntoPath(szRutaAcceso, szNombreFichero);
	            // Subimos el fichero por FTP:
	            if(cenBdiExternalServerData.getEsFTP() > 0)
	            executeFTPOperations(ftpCommand, null, szNombreFichero, null, null);
	            // Logged whenever sending was requested and an extension exists, even without FTP,
	            // where nothing is created or uploaded.
	            logInstance.detail("Fichero de confirmación enviado: " + szNombreFichero);
	          }/*if*/

	          // Only on the non-mail path; a failing notification throws and aborts the download
	          // before the temp files are deleted and the row is updated.
	          String correoNotif = download.getCorreoNotif();
	          if (correoNotif != null) {
	            sendMailNotifDownload(download, lstAlarms, conn, errorBundle);
	            // szNombreFichero may by now hold the confirmation name rather than the data file
	            // name.
	            logInstance.trace("Email de confirmación enviado: "+szNombreFichero+"; Direcccion: " + correoNotif);
	          }

	          //Cerrar la conexión
	          if (cenBdiExternalServerData.getEsFTP() > 0) closeFTPConnection(ftpCommand);

          	}
          
          // Hay correo: enviamos el fichero zip por correo
          else {

        	  // The zip, already closed above, is read back whole into a byte array sized from the
        	  // file length, with one read call.
        	  BufferedInputStream entradaZip         = null;
        	  // Creamos un fileInputStream al fichero:
        	  FileInputStream fi = new FileInputStream(szRutaAcceso + '/' + szNombreFichero);
        	  // Podemos el tamaño:
        	  int longFichero  = new Long(fileNew.length()).intValue();
        	  // Declaramos el array
        	  byte[] data = new byte[longFichero];
        	  // Convertimos a Buffered Input Stream.
        	  entradaZip = new BufferedInputStream(fi, longFichero);
        	  // Leemos:
        	  entradaZip.read(data, 0, longFichero);
        	  // The reading stream is closed before the mail is built.
        	  entradaZip.close(); //close the file

          	  // hacemos el send:
        	  logInstance.detail("Enviando correo a " + download.getCorreo());
              // The address field may hold several recipients separated by ';', which
              // sendMailDownload splits.
              sendMailDownload(download.getCorreo(), szNombreFichero, data, errorBundle);
  	          // A mail failure throws before this line and skips the deletion and schedule update
  	          // below.
  	          logInstance.detail("Correo enviado.");

          	}

          //Borrar el archivo
          //y el fichero de confirmación
          if (cenBdiExternalServerData.getEsFTP() > 0 || download.getCorreo() != null) {
          	// The data file is removed only once it was uploaded or mailed; otherwise it stays in
          	// the local directory as the delivered output.
          	fileNew.delete();
            // Same conditions under which the confirmation file was created, so it is deleted only
            // when it exists.
            if(download.getCorreo() == null && cenBdiExternalServerData.getEsFTP() > 0 && download.getEnviarFichero() > 0 && szExtension != null && ! szExtension.trim().equals("")) {
         	   fileConfirmation.delete();
            }/*if*/
  // Logged only when files were actually deleted.
  logInstance.detail("Borrados archivos en directorio temporal.");
         }/*if*/
            
          logInstance.detail("Borrados archivos en directorio temporal.");

          // Actualizamos la fecha de ultima descarga
          descargas = CensapDescargasProgramadas.read(conn, download.getIdDownload());
          descargas.setUltimaDescarga(new java.sql.Date(System.currentTimeMillis()));
          descargas.update(conn);
          // Borramos o desactivamos una descarga puntual despues de usarla
          szCtePuntualPer = CenBdiShared.getCteValue("BDM_type_periodicity_pun");
          // For example, with the shared value set to "1", a one-off row is deleted; with "0" it
          // stays but is inactive and is skipped from then on.
          if(download.getPeriodicidad().equals(szCtePuntualPer)) {
            descargas = CensapDescargasProgramadas.read(conn, download.getIdDownload());
            if(descargas != null) {
              String lDeletePuntual = CenBdiShared.getCteValue(_BDM_DELETE_PUNTUAL);
              // Only the exact string "1" deletes.
              if(lDeletePuntual.equals("1")) {
            	descargas.delete(conn);
                }
              else {
                descargas.setActivo(false);
                descargas.update(conn);
                }
              }
            }
        //fin crear fichero

      }//try fila
      catch(Exception e){
        // The id is reported when the download had been read; the stack trace is logged in both
        // cases.
        if(download != null){
          CenBdiLogMonitor.businessError("La descarga con id " + download.getIdDownload() + "no se ha generado correctamente",true);
        }else{
          CenBdiLogMonitor.businessError("La descarga no se ha generado correctamente",true);
        }
        // After logging, the loop moves on to the next scheduled download.
        logInstance.error(Exception_helper.getStackTrace(e));
      }//cath 

      }/*for*/

      } catch (Exception e) {
        // Handles failures outside the per-download try, mainly while loading the schedule; it
        // ends the run as failed here and returns normally to main.
        CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(e));
        CenBdiLogMonitor.endExecutionNOK(CenBdiLogMonitor.standardMessage("Batch de descarga de alarmas finalizado con errores",e));
        }/*catch*/
  }/*executeSchedule*/

  /**
   * Obtenemos todas las descargas instaladas
   **/
  private static ArrayList getScheduleDownloads(CenRqHeaderData rqHeader) throws BusinessRuleException {
    // The argument list holds one empty parameter vector, so the query-system method runs with no
    // parameters.
    Vector listArguments              = new Vector();
    Vector lstParametro               = new Vector();
    ArrayList lstSchedule             = new ArrayList();
    ArrayList lstDownload             = new ArrayList();
    // Locals are reused across rows, but each value reaches the row's object only inside the same
    // non-null check, so an earlier row's value never leaks into a later row.
    long idDescarga                   = 0;
    Timestamp fechaDesde              = null;
    Timestamp fechaHasta              = null;
    long idServidor                   = 0;
    String nombreFichero              = null;
    long enviarFichero                = 0;
    String correo                     = null;
    String desServidor                = null;
    String rutaAcceso                 = null;
    String nombreMaquina              = null;
    long puerto                       = 0;
    String usuario                    = null;
    String password                   = null;
    String periodicidad               = null;
    long diaMes                       = 0;
    String diaSemana                  = null;
    String mes                        = null;
    String tipoFecha                  = null;
    long offsetAniosDesde             = 0;
    long offsetMesesDesde             = 0;
    long offsetDiasDesde              = 0;
    long offsetHorasDesde             = 0;
    long offsetMinsDesde              = 0;
    String tipoTruncadoDesde          = null;
    long offsetAniosHasta             = 0;
    long offsetMesesHasta             = 0;
    long offsetDiasHasta              = 0;
    long offsetHorasHasta             = 0;
    long offsetMinsHasta              = 0;
    String tipoTruncadoHasta          = null;
    GcqsQuerySystem querySystem       = null;
    ResultSet rsetObtained            = null;
    // The header must already carry the error bundle, as main sets it before calling.
    ResourceBundle bundle = rqHeader.getErrBundle();
    Log logInstance = Log.getInstance();

    try {
    	try {
      // obtiene los datos necesarios de la cabecera
      long idUser = rqHeader.getUser().getId();
      // User, profile, language and country from the header give the query system its execution
      // context.
      String nameUser = rqHeader.getUser().getName();
      long idProfile = rqHeader.getProfile().getId();
      String codeLanguage = rqHeader.getLanguage().getLanguageCode();
      String codeCountry = rqHeader.getCountry().getCountryCode();

      //Ejecuta la query system
      //con los argumentos obtenidos
      listArguments.add(lstParametro);

        // The method name selects the query definition; its result set is read by name below.
        querySystem = new GcqsQuerySystem(CTE_METHOD, listArguments,
                                          idUser, nameUser,
                                          idProfile, codeLanguage,
                                          codeCountry);
        // Runs on the header's connection, so it shares the batch transaction.
        querySystem.setConnection(rqHeader.getConn());
        logInstance.detail("Ejecutando metodo QS: [" + CTE_METHOD + "]");
        // Runs the method; statements are closed in the finally block.
        querySystem.execute();
       //Se obtiene el resultado y se prepara la respuesta
      rsetObtained = querySystem.getResultSet(CTE_QUERY);
      // One download/server pair is built per row, in the order the query returns them.
      while (rsetObtained.next()) {
        // Alarm de Descarga
        lstDownload = new ArrayList();
        CenSapDownloadAlarmsData alarm = new CenSapDownloadAlarmsData();
        CenBdiExternalServerData cenBdiExternalServerData = new CenBdiExternalServerData();
        //Cargamos los datos obtenidos de la query en la clase CenSapDownloadAlarmsData
        if (rsetObtained.getString("ID_DESCARGAS_PROGRAMADAS") != null) {
          // Each getString null check runs before getLong or getTimestamp because those return 0
          // or null for SQL NULL; skipping the setter leaves the object's own default.
          idDescarga = rsetObtained.getLong("ID_DESCARGAS_PROGRAMADAS");
          alarm.setIdDownload(idDescarga) ;
        }
        // Tenyo las fechas:
        if (rsetObtained.getString("FECHA_INI") != null) {
          // Stored as the start date; relative rows overwrite it later in
          // applyTruncationsAndOffsetsToDates.
          fechaDesde = rsetObtained.getTimestamp("FECHA_INI");
          alarm.setDateStart(fechaDesde);
        }
        if (rsetObtained.getString("FECHA_FIN") != null) {
          fechaHasta = rsetObtained.getTimestamp("FECHA_FIN");
          alarm.setDateEnd(fechaHasta);
        }
        if (rsetObtained.getString("NOMBRE_DESCARGA") != null) {
          nombreFichero = rsetObtained.getString("NOMBRE_DESCARGA");
          alarm.setNombreFichero(nombreFichero);
          }
        if (rsetObtained.getString("ID_SERVIDOR") != null) {
          idServidor = rsetObtained.getLong("ID_SERVIDOR");
          // The server id goes into both objects; sendMailNotifDownload later reads the server
          // again by it.
          alarm.setIdServidor(idServidor) ;
          cenBdiExternalServerData.setIdServidor(idServidor);
          }
        if (rsetObtained.getString("ENVIAR_FICH") != null) {
          enviarFichero = rsetObtained.getLong("ENVIAR_FICH");
          alarm.setEnviarFichero(enviarFichero) ;
          }
        // A non-null mail address switches executeSchedule to the zip-and-mail path.
        if (rsetObtained.getString("CORREO") != null) {
          correo = rsetObtained.getString("CORREO");
          alarm.setCorreo(correo) ;
          }
        //Obtencion de los datos del servidor externo
        if (rsetObtained.getString("SERVIDOR_EXT") != null) {
          desServidor = rsetObtained.getString("SERVIDOR_EXT");
          cenBdiExternalServerData.setDesServidor(desServidor);
          }
        else desServidor = null;
        // The FTP flag comes only from whether SERVIDOR_EXT is present: 1 when it is, 0 when it is
        // null; it drives upload, confirmation file, deletion and closing in executeSchedule.
        if (desServidor == null) cenBdiExternalServerData.setEsFTP(0);
        else                     cenBdiExternalServerData.setEsFTP(1);
        if (rsetObtained.getString("RUTA_ACCESO") != null) {
          rutaAcceso = rsetObtained.getString("RUTA_ACCESO");
          cenBdiExternalServerData.setRutaAcceso(rutaAcceso);
          }
        if (rsetObtained.getString("NOMBRE_MAQUINA") != null) {
          nombreMaquina = rsetObtained.getString("NOMBRE_MAQUINA");
          cenBdiExternalServerData.setNombreMaquina(nombreMaquina);
          }
        // Port is stored but the open command in openFTPConnection sends only the host name.
        if (rsetObtained.getString("PUERTO") != null) {
          puerto = rsetObtained.getLong("PUERTO");
          cenBdiExternalServerData.setPuerto(puerto);
          }
        if (rsetObtained.getString("USUARIO") != null) {
          usuario = rsetObtained.getString("USUARIO");
          cenBdiExternalServerData.setUsuario(usuario);
          }
        // The password is used in the FTP login command.
        if (rsetObtained.getString("PASSWORD") != null) {
          password = rsetObtained.getString("PASSWORD");
          cenBdiExternalServerData.setPassword(password);
          }
        //Obtencion de los datos de periodicidad
        if (rsetObtained.getString("PERIODICIDAD") != null) {
          // Compared against the shared periodicity codes in isDateToExecute.
          periodicidad = rsetObtained.getString("PERIODICIDAD");
          alarm.setPeriodicidad(periodicidad) ;
          }
        if (rsetObtained.getString("DIA_MES") != null) {
          // Day of month, compared with Calendar.DATE, which runs from 1.
          diaMes = rsetObtained.getLong("DIA_MES");
          alarm.setPerMensual(diaMes) ;
          }
        if (rsetObtained.getString("DIA_SEMANA") != null) {
          // Kept as text and parsed to a number in isDateToExecute.
          diaSemana = rsetObtained.getString("DIA_SEMANA");
          alarm.setPerSemanal(diaSemana) ;
          }
        if (rsetObtained.getString("MES") != null) {
          // Compared with Calendar.MONTH, which is zero-based, so a stored 0 means January and 11
          // December.
          mes = rsetObtained.getString("MES");
          alarm.setPerAnual(mes) ;
          }
        //Obtencion de los datos del Rango de fechas
        if (rsetObtained.getString("TIPO_FECHA") != null) {
          tipoFecha = rsetObtained.getString("TIPO_FECHA");
          // Compared, ignoring case, with the relative-date constant to decide whether offsets
          // apply.
          alarm.setTipoFecha(tipoFecha) ;
          }
        if (rsetObtained.getString("OFFSET_ANIO_DESDE") != null) {
          offsetAniosDesde = rsetObtained.getLong("OFFSET_ANIO_DESDE");
          alarm.setOffsetAnioDesde(offsetAniosDesde) ;
          }
        if (rsetObtained.getString("OFFSET_MES_DESDE") != null) {
          offsetMesesDesde = rsetObtained.getLong("OFFSET_MES_DESDE");
          alarm.setOffsetMesDesde(offsetMesesDesde) ;
          }
        if (rsetObtained.getString("OFFSET_DIA_DESDE") != null) {
          offsetDiasDesde = rsetObtained.getLong("OFFSET_DIA_DESDE");
          alarm.setOffsetDiaDesde(offsetDiasDesde) ;
          }
        if (rsetObtained.getString("OFFSET_HORA_DESDE") != null) {
          offsetHorasDesde = rsetObtained.getLong("OFFSET_HORA_DESDE");
          alarm.setOffsetHoraDesde(offsetHorasDesde) ;
          }
        if (rsetObtained.getString("OFFSET_MIN_DESDE") != null) {
          offsetMinsDesde = rsetObtained.getLong("OFFSET_MIN_DESDE");
          alarm.setOffsetMinDesde(offsetMinsDesde) ;
          }
        if (rsetObtained.getString("TIPO_TRUNC_DESDE") != null) {
          tipoTruncadoDesde = rsetObtained.getString("TIPO_TRUNC_DESDE");
          alarm.setTipoTruncDesde(tipoTruncadoDesde) ;
          }
        if (rsetObtained.getString("OFFSET_ANIO_HASTA") != null) {
          offsetAniosHasta = rsetObtained.getLong("OFFSET_ANIO_HASTA");
          alarm.setOffsetAnioHasta(offsetAniosHasta) ;
          }
        if (rsetObtained.getString("OFFSET_MES_HASTA") != null) {
          offsetMesesHasta = rsetObtained.getLong("OFFSET_MES_HASTA");
          alarm.setOffsetMesHasta(offsetMesesHasta) ;
          }
        if (rsetObtained.getString("OFFSET_DIA_HASTA") != null) {
          offsetDiasHasta = rsetObtained.getLong("OFFSET_DIA_HASTA");
          alarm.setOffsetDiaHasta(offsetDiasHasta) ;
          }
        if (rsetObtained.getString("OFFSET_HORA_HASTA") != null) {
          offsetHorasHasta = rsetObtained.getLong("OFFSET_HORA_HASTA");
          alarm.setOffsetHoraHasta(offsetHorasHasta) ;
          }
        if (rsetObtained.getString("OFFSET_MIN_HASTA") != null) {
          offsetMinsHasta = rsetObtained.getLong("OFFSET_MIN_HASTA");
          alarm.setOffsetMinHasta(offsetMinsHasta) ;
          }
        if (rsetObtained.getString("TIPO_TRUNC_HASTA") != null) {
          tipoTruncadoHasta = rsetObtained.getString("TIPO_TRUNC_HASTA");
          alarm.setTipoTruncHasta(tipoTruncadoHasta) ;
          }
        if(rsetObtained.getString("EMAIL_NOTIF") != null)
            alarm.setCorreoNotif(rsetObtained.getString("EMAIL_NOTIF"));
        // Hour compared with HOUR_OF_DAY, 0 to 23, when the minimum periodicity is hourly.
        if(rsetObtained.getString("HORA_DIA") != null)
            alarm.setPerDiario(rsetObtained.getLong("HORA_DIA"));
        // A value of 1 makes executeSchedule add the date to the file name.
        if(rsetObtained.getString("CONCAT_FECHA") != null)
            alarm.setConcatFecha(rsetObtained.getLong("CONCAT_FECHA"));
        // obtiene los campos relativos a dependientes:
        if(rsetObtained.getString("DEPENDIENTES") != null)
          alarm.setDependientes(rsetObtained.getLong("DEPENDIENTES"));
        // Obtenemos instrumento:
        if(rsetObtained.getString("ELEMENTO_ID")  != null)
          alarm.setElementoId (rsetObtained.getString("ELEMENTO_ID")) ;
        // Obtenemos el GrupoMedida:
        if(rsetObtained.getString("GRUPO_MEDIDA") != null)
          alarm.setGrupoMedida(rsetObtained.getString("GRUPO_MEDIDA")) ;
        // A stored 0 makes executeSchedule skip the row.
        if(rsetObtained.getString("ACTIVO") != null)
          alarm.setActivo(rsetObtained.getLong("ACTIVO")) ;
        
        //Añadimos todos los datos obtenidos de la query
        lstDownload.add(alarm);
        lstDownload.add(cenBdiExternalServerData);
        lstSchedule.add(lstDownload);
      }/*while*/
    }
    catch (SQLException e){
        // SQL and query-system failures both become the same database business exception.
        throw Exception_helper.convertToCenBusinessRuleException(e,  -100, CEN_ERR_OPERATING_DB,
            ((CenSapResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB));
    }
    catch(GcqsQuerySystemException e){
      throw Exception_helper.convertToCenBusinessRuleException(e,  -100, CEN_ERR_OPERATING_DB,
          ((CenSapResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB));
    }
    }
    finally {
      //Cierra las conexiones, resultados y libera recursos
      try {
        // Closed in finally; a failure here is converted and thrown, replacing any exception
        // already leaving the try.
        if (rsetObtained != null) rsetObtained.close();
        if (querySystem  != null) querySystem.closeStatements();
        }
      catch(SQLException e){
        throw Exception_helper.convertToCenBusinessRuleException(e,  -100, CEN_ERR_OPERATING_DB,
            ((CenSapResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB));
        }/*catch*/
      }/*finally*/

   // Empty when the query returns no rows, in which case executeSchedule does nothing.
   return lstSchedule;
  }

  //Obtener los datos de cabecera de la peticion
  private static void fillHeader(Connection conn, CenRqHeaderData header)
          throws SQLException, Exception
  {

    String sWhere = null;
    Vector vUser = null;

    // Login, language, country and profile all come from the batch properties file.
    Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZ_FILE_PROPERTIES);
    String loginName        = propiedades.getProperty(CTE_LOGIN_NAME);
    String sLanguage        = propiedades.getProperty(CTE_LANGUAGE_CODE);
    String sCountry         = propiedades.getProperty(CTE_COUNTRY_CODE);
    // Parsed as a number below; a non-numeric value throws and reaches main's generic catch.
    String szProfile        = propiedades.getProperty(CTE_PROFILE);

    // obtiene el usuario de la tabla de usuarios GCSS_USER a partir del login
    sWhere = "LOGIN_NAME = '" + loginName + "'";
    // Users are looked up by login name in a where clause built from the property value.
    vUser = GcssUser.search(conn, sWhere, "");

    // Only the first match is used, and only its id; the name comes from the property.
    if ((vUser != null) && (vUser.size() > 0)) {

      // crea un objeto perfil, usuario, lenguaje
      // y pais. se usa el perfil configurado en el fichero de propiedades
      Profile profile = new Profile();
      // The profile id comes straight from the properties, not from the user row.
      profile.setId((new Long(szProfile)).longValue());
      User user = new User();
      // First matching user's id.
      user.setId( ( (GcssUser) vUser.elementAt(0)).getUserId());
      // The name is the configured login text.
      user.setName(loginName);
      Language language = new Language();
      language.setLanguageCode(sLanguage);
      Country country = new Country();
      country.setCountryCode(sCountry);

      // completa la cabecera de la peticion.
      header.setConn(conn);
      // The connection set here is set again in main, along with the bundle.
      header.setUser(user);
      header.setLanguage(language);
      header.setCountry(country);
      header.setProfile(profile);
      }
    else {
      // Logged as a data error, then thrown as a plain Exception that main's generic catch
      // handles.
      CenBdiLogMonitor.dataError("User not found: " + loginName);
      throw new Exception(CEN_ERR_USER_NOT_FOUND);
      }/*else*/
  }

  //Obtiene una conexión de la pool
  private static Connection obtenerConexion(String assignedTo, ResourceBundle errorBundle)
    throws BusinessRuleException
  {
    // A single pool instance supplies connections by profile and assignee name.
    Pool refPool = null;
    Connection refConnection = null;

    // Profile read fresh from the properties on every call.
    Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZ_FILE_PROPERTIES);
    String profileDb = propiedades.getProperty(CTE_DB);

    try {
    refPool = Pool.getInstance();
    refConnection = refPool.getConnection(profileDb,assignedTo);
    // Autocommit is off, so changes persist only through the explicit commits in executeSchedule
    // and main.
    refConnection.setAutoCommit(false);
    // The caller owns the connection until liberarConexion returns it.
    return  refConnection;
    }
    catch(SQLException sqle) {
      // El bundle aun no esta cargado cuando se pide la conexion inicial
      String szMessage = (errorBundle != null) ? ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB) : CEN_ERR_OPERATING_DB;
      // Code -100 with the raw SQL exception text as detail.
      throw new BusinessRuleException(-100L, szMessage,sqle.toString());
   }
  }/*obtenerConexion*/

  //Libera una conexión de la pool
  private static Connection liberarConexion(String assignedTo, Connection connection) {
          // Reads the same profile key as obtenerConexion so the connection returns to its own
          // pool profile.
          Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZ_FILE_PROPERTIES);
          String profileDb = propiedades.getProperty(CTE_DB);
      Pool refPool = null;
      refPool = Pool.getInstance();
      // Freed under the same assignee name used when it was taken.
      refPool.freeConnection(profileDb,assignedTo,connection);
      // Always null; main ignores the result.
      return null;
  }

  /**
   * Halla si la fecha de lanzamiento, se debe ejectuar en función de la periodicidad.
   */
  private static boolean isDateToExecute(CenSapDownloadAlarmsData alarm, Date dtLaunchDate)
      throws SQLException, BusinessRuleException {

    // Starts false and turns true only when every check of the matching periodicity passes.
    boolean res         = false;
    // Default time zone and locale decide the month, day, weekday and hour fields.
    Calendar cLaunchDate        = new GregorianCalendar();
    String szPeriodicity        = null;
    long iFieldDate       = 0;
    String szCteAnualPer        = null;
    String szCteMensualPer      = null;
    String szCteSemanalPer      = null;
    String szCteDiariaPer       = null;
    String szCteHorariaPer      = null;

    // The periodicity codes are shared constants read on each call, not literals.
    szCteAnualPer        = CenBdiShared.getCteValue("BDM_type_periodicity_year");
    szCteMensualPer      = CenBdiShared.getCteValue("BDM_type_periodicity_month");
    szCteSemanalPer      = CenBdiShared.getCteValue("BDM_type_periodicity_week");
    szCteDiariaPer       = CenBdiShared.getCteValue("BDM_type_periodicity_day");
    szCteHorariaPer      = CenBdiShared.getCteValue("BDM_type_periodicity_hour");
    // When this equals the hourly code, every non-hourly periodicity also requires the launch hour
    // to match.
    String szMinimumPeriodicity = CenBdiShared.getCteValue(_BDM_MIN_PERIODICITY);

    // All comparisons below use calendar fields of the launch date.
    cLaunchDate.setTime(dtLaunchDate);

    szPeriodicity = alarm.getPeriodicidad();
    // Annual: month, then day, then the hour when the minimum is hourly; for example perAnual "2",
    // day 15, hour 8 and an hourly minimum match only a launch on 15 March between 08:00 and
    // 08:59.
    if (szPeriodicity.equals(szCteAnualPer)) {
      //Habrá que recuperar el mes
      iFieldDate = Long.parseLong(alarm.getPerAnual());
      if (cLaunchDate.get(Calendar.MONTH) == iFieldDate) {
        //Habrá que recuperar el día
        iFieldDate = alarm.getPerMensual();
        // Day of month from 1; a stored 31 never matches in shorter months.
        if (cLaunchDate.get(Calendar.DATE) == iFieldDate) {
          // Minutes are never checked, so any launch within the matching hour passes.
          if (szMinimumPeriodicity.equals(_PERIODICITY_HOURLY)) {
            //Habrá que recuperar la hora
            iFieldDate = alarm.getPerDiario();
            if (cLaunchDate.get(Calendar.HOUR_OF_DAY) == iFieldDate)
              res = true;
            }/*if*/
          else
            res = true;
          }/* - Comprobar Día*/
        }/*if - Comprobar Mes*/
      }/* - Anual*/
    else
      if (szPeriodicity.equals(szCteMensualPer)) {
        //habrá que recuperar el día
        iFieldDate = alarm.getPerMensual();
        // Monthly: same day and hour checks as annual, without the month.
        if (cLaunchDate.get(Calendar.DATE) == iFieldDate) {
          // Without an hourly minimum, the matching day is enough.
          if (szMinimumPeriodicity.equals(_PERIODICITY_HOURLY)) {
            //Habrá que recuperar la hora
            iFieldDate = alarm.getPerDiario();
            if (cLaunchDate.get(Calendar.HOUR_OF_DAY) == iFieldDate)
              res = true;
            }/*if*/
          else
            res = true ;
          }/* if - Comprobar Día*/
        } /*if*/
       else
         if (szPeriodicity.equals(szCteSemanalPer)) {
           //habrá que Recrueparar el día de la semana 3 - martes
           iFieldDate = Long.parseLong(alarm.getPerSemanal());
           // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a stored "1" means Sunday.
           if (cLaunchDate.get(Calendar.DAY_OF_WEEK) == iFieldDate) {
             if (szMinimumPeriodicity.equals(_PERIODICITY_HOURLY)) {
               //Habrá que recuperar la hora
               iFieldDate = alarm.getPerDiario();
               if (cLaunchDate.get(Calendar.HOUR_OF_DAY) == iFieldDate)
                res = true;
               }/*if*/
             else
               res = true;
             }/* Comprobar Día de la Semana*/
            }/*Si Semanal*/
           else
             if (szPeriodicity.equals(szCteDiariaPer)) {
               // Daily: the hour is checked only when the minimum is hourly; otherwise every
               // launch passes.
               if (szMinimumPeriodicity.equals(_PERIODICITY_HOURLY)) {
                 //Habrá que recuperar la hora
                 iFieldDate = alarm.getPerDiario();
                 if (cLaunchDate.get(Calendar.HOUR_OF_DAY) == iFieldDate)
                   res = true;
                 }/*if */
               else
                 res = true;
               }/*Si diario*/
             else
               if (szPeriodicity.equals(szCteHorariaPer)) {
                 // Hourly rows pass on every launch.
                 res = true;
                 }/*Si horario*/
               else
                 res = true;// puntual: se ejecuta en cada llamada

    // Any periodicity that matches no shared code falls into the last else and returns true.
    return res;
    }

  /**
   * Aplicamos el truncado y los offets al los postular de descarga.
   */
  private static void applyTruncationsAndOffsetsToDates(CenSapDownloadAlarmsData alarm, Date dtLaunchDate)
            throws SQLException, BusinessRuleException {
    // Holds the computed start and then the end date; null means the stored date is kept.
    Timestamp tsRelativeTime    = null ;
    int iDateField        = 0 ;
    int iOffsetAnio       = 0 ;
    int iOffsetMes        = 0 ;
    int iOffsetDia        = 0 ;
    int iOffsetHora       = 0 ;
    int iOffsetMin        = 0 ;
    int iOffsetSeg        = 0 ;

    // Fixed-date rows skip the whole method and keep FECHA_INI and FECHA_FIN as loaded.
    String szCteDesMedTipoFechaRela   = CenBdiShared.getCteValue("BDM_type_date_relative");
    // Modificacion de las fechas...
    //El tipo de fecha es FIJA O RELATIVA
    if (alarm.getTipoFecha().equalsIgnoreCase(szCteDesMedTipoFechaRela)) {
      //Recoger las fechas y aplicar los truncados y los offets.
      tsRelativeTime = null ;
       //Obtener dateStart truncada
      if(alarm.getTipoTruncDesde() != null) {
  	    // The truncation type is parsed as an integer field code and passed to truncDate together
  	    // with the launch date.
  	    iDateField = Integer.parseInt(alarm.getTipoTruncDesde());
  	    // The truncated launch date becomes the base for the start offsets.
  	    tsRelativeTime = new Timestamp(CenBdiDateFunctionsHelper.truncDate(dtLaunchDate,iDateField).getTime());
          }/* if */

      //Obtener los offsets.
      iOffsetAnio     = (int)alarm.getOffsetAnioDesde();
      // Offsets are narrowed from long to int before moving the date.
      iOffsetMes      = (int)alarm.getOffsetMesDesde();
      iOffsetDia      = (int)alarm.getOffsetDiaDesde();
      iOffsetHora     = (int)alarm.getOffsetHoraDesde();
      iOffsetMin      = (int)alarm.getOffsetMinDesde();
      // Seconds are never offset; the argument is always zero.
      iOffsetSeg      = 0;
      // Offsets are applied only when one is non-zero; with no truncation and all offsets zero,
      // tsRelativeTime stays null and dateStart keeps FECHA_INI.
      if (iOffsetAnio != 0 || iOffsetMes  != 0 || iOffsetDia  != 0 ||
          iOffsetHora != 0 || iOffsetMin  != 0 || iOffsetSeg  != 0) {
        // With no truncation the offsets are applied to the launch date itself.
        if (tsRelativeTime == null)tsRelativeTime = new Timestamp(dtLaunchDate.getTime());
        // The moved timestamp replaces the base and is assigned to dateStart below.
        tsRelativeTime = CenBdiDateFunctionsHelper.moveDate  (tsRelativeTime,
                iOffsetAnio, iOffsetMes, iOffsetDia, iOffsetHora, iOffsetMin, iOffsetSeg);
        }/*if*/
      //Volver a reasignar la fecha que le hemos aplicado el truncado y el offset.
      if (tsRelativeTime != null) alarm.setDateStart(tsRelativeTime);

      // Reset so the end date is computed from the launch date on its own, not from the start just
      // computed.
      tsRelativeTime  = null ;

      if(alarm.getTipoTruncHasta() != null) {
  	    // Same steps as for the start, using the end truncation type and end offsets.
  	    iDateField = Integer.parseInt(alarm.getTipoTruncHasta());
  	    tsRelativeTime = new Timestamp(CenBdiDateFunctionsHelper.truncDate(dtLaunchDate,iDateField).getTime());
          }/* if */

      //Obtener los offsets.
      iOffsetAnio     = (int)alarm.getOffsetAnioHasta();
      iOffsetMes      = (int)alarm.getOffsetMesHasta();
      iOffsetDia      = (int)alarm.getOffsetDiaHasta();
      iOffsetHora     = (int)alarm.getOffsetHoraHasta();
      iOffsetMin      = (int)alarm.getOffsetMinHasta();
      iOffsetSeg      = 0;

      if ( iOffsetAnio != 0 || iOffsetMes  != 0 || iOffsetDia != 0 ||
           iOffsetHora != 0 || iOffsetMin  != 0 || iOffsetSeg != 0 ) {
        // Base for the end offsets when no end truncation is set.
        if (tsRelativeTime == null) tsRelativeTime = new Timestamp(dtLaunchDate.getTime());
        // With all end offsets zero and no end truncation, dateEnd keeps FECHA_FIN.
        tsRelativeTime = CenBdiDateFunctionsHelper.moveDate  (tsRelativeTime, iOffsetAnio, iOffsetMes, iOffsetDia,
                                                               iOffsetHora, iOffsetMin, iOffsetSeg);
        }/*if*/
      //Volver a reasignar la fecha que le hemos aplicado el truncado y el offset.
      if(tsRelativeTime != null)alarm.setDateEnd(tsRelativeTime);

      }/*if*/
    }

  /***************************************************************************

 					M E T O D O S  F T P

 ***************************************************************************/
 /**
  *
  * Abre una conexion FTP con el servidor indicado y fija el modo de transferencia.
  *
  * @param szHost (String) nombre del host del servidor
  * @param szFTPUser (String) usuario para la conexion por FTP
  * @param szFTPPassw (String) password para la conexion por FTP
  * @param szFTPOpen (String) el modo de open: "ascii" o "binary"
  * @return FTPCommandInterpreter
  * 
  */
  private static FTPCommandInterpreter openFTPConnection(String szHost, String szFTPUser,
                                                         String szFTPPassw, String szFTPOpen)
     throws UnavailableFTPClientException, IOException {
    // The factory supplies the client, and the interpreter sends it text commands like an
    // interactive FTP session.
    FTPClientFactory ftpFactory = FTPClientFactory.getInstance();
    IFTPClient ftpClient = ftpFactory.getFTPClient();
    FTPCommandInterpreter ftpCommand = new FTPCommandInterpreter(ftpClient);
    Log logInstance = null;

    logInstance = Log.getInstance();

    try {
      // Interactive prompting is turned off first, before the connection is opened.
      ftpCommand.interpreteCommand("prompt off off");
      logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
      		"]: Interactive Mode Off");

      // Only the host name is sent; no port is given.
      ftpCommand.interpreteCommand("open "+szHost);
      logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
      		"]: Opened ["+ szHost +"]");

      // User and password go in one login command; the trace logs only the user.
      ftpCommand.interpreteCommand("login " + szFTPUser + " " + szFTPPassw);
      logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
      		"]: Logged["+ szFTPUser+"]");

      // The mode text is sent as a command verbatim; executeSchedule passes "ascii".
      ftpCommand.interpreteCommand(szFTPOpen);
      logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
      		"]: Transfer set to "+ szFTPOpen + "");

      // The caller owns the open session and closes it with closeFTPConnection.
      return ftpCommand;
    }
    catch(IOException e){
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+
            "]: Error [" + e.toString() +"]");
      // IOExceptions are logged and rethrown; a failure to get a client happens before the try and
      // is not logged here.
      throw e;
    }

  }

  /**
   * cd sets the remote target and lcd the local source, so later file names can be bare names.
   */
  private static void setFTPRemoteAndLocalDirectories(FTPCommandInterpreter ftpCommand,
          String szRemotePath, String szLocalPath) throws IOException {
    Log logInstance = null;

    logInstance = Log.getInstance();

    try {
      // Changes the remote directory to the server's configured access path.
      ftpCommand.interpreteCommand("cd "+szRemotePath);
      logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
      	"]: Remote Path is now:["+ szRemotePath+"]");

      // Changes the local directory to the batch's file path, where put reads from.
      ftpCommand.interpreteCommand("lcd "+szLocalPath);
      logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
      	"]: Local Path is now:["+ szLocalPath+"]");
    }
    catch(IOException e){
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+
            "]: Error [" + e.toString() +"]");
      throw e;
    }

  }

  /**
   * Each non-null argument issues one command in the fixed order mget, put, mdelete, rename;
   * executeSchedule passes only the put name.
   */
  private static void executeFTPOperations(FTPCommandInterpreter ftpCommand,
                                             String szMGetFiles, String szMPutFiles,
                                             String szMDelFiles, String szRenameFile) throws IOException {
    Log logInstance = null;

    logInstance = Log.getInstance();

    try {
      if (szMGetFiles != null) {
        // Issued only when a get pattern is given.
        ftpCommand.interpreteCommand("mget "+szMGetFiles);
        logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
            "]: Obtained files ["+ szMGetFiles +"]");
        }/*if*/

      if (szMPutFiles != null) {
        // Sends a single file with put, relative to the local directory set by lcd.
        ftpCommand.interpreteCommand("put "+szMPutFiles);
        logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
            "]: Sent files ["+ szMPutFiles +"]");
        }/*if*/

      if (szMDelFiles != null) {
        // Issued only when a delete pattern is given.
        ftpCommand.interpreteCommand("mdelete "+szMDelFiles);
        logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
            "]: Deleted files ["+ szMDelFiles +"]");
        }/*if*/

      if (szRenameFile != null) {
        // The argument is passed to rename as one string.
        ftpCommand.interpreteCommand("rename "+szRenameFile);
        logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
            "]: Renamed file ["+ szRenameFile +"]");
        }/*if*/
      }
    catch(IOException e) {
      // The first failing command stops the rest; the error is logged and rethrown.
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+
            "]: Error [" + e.toString() +"]");
      throw e;
      }
    }

  /**
   * Enviar mail notificacion a la descarga
   * @param download
   * @param lstAlarmas
   * @param conn
   * @param errorBundle
   * @throws BusinessRuleException
   */
  private static void sendMailNotifDownload(CenSapDownloadAlarmsData download, List lstAlarmas,
                                            Connection conn, ResourceBundle errorBundle)
   throws BusinessRuleException {

    // The notification carries text only, with no attachment.
    CenMailHelper objMail       = null;
    StringBuffer messageDocument = null;
    CenSapAlarmData alarm         = null;
    String[] sDir                 = null;

    try {
      // Obtenemos el nombre del asunto
      StringBuffer subject = new StringBuffer(((CenSapResourceBundle)errorBundle).getString(_CONFIRM_MAIL1));
      subject.append(" \"");
      subject.append(download.getNombreFichero());
      subject.append('"');

      // Obtenemos el cuerpo del texto.
      messageDocument = new StringBuffer(((CenSapResourceBundle)errorBundle).getString(_CONFIRM_MAIL2));
      messageDocument.append(" \"");
      messageDocument.append(download.getNombreFichero());
      messageDocument.append("\" ");

    // The date range appears only when both dates are set; for relative rows these are the
    // adjusted dates.
    if (!download.isDateStartNull() && !download.isDateEndNull()) {
        messageDocument.append(((CenSapResourceBundle)errorBundle).getString(_CONFIRM_MAIL3));
        messageDocument.append(": \"");
        // Day/month/year with 24-hour time.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        messageDocument.append(formatter.format(download.getDateStart()));
        messageDocument.append(" - ");
        messageDocument.append(formatter.format(download.getDateEnd() ));
      messageDocument.append("\" ");
      }/*if*/
      // One line per alarm follows, showing its alarm text, duplicates included; an empty list
      // leaves only the label.
      messageDocument.append(((CenSapResourceBundle)errorBundle).getString(_CONFIRM_MAIL4));
      messageDocument.append(":\n\n");

      // Alarms are listed in the order the query returned them.
      for (int i = 0; i < lstAlarmas.size(); i++) {
        alarm = new CenSapAlarmData();
        alarm = (CenSapAlarmData)lstAlarmas.get(i);
        messageDocument.append(alarm.getTipoAlarma());
        messageDocument.append("\n");
        }/*for*/

      messageDocument.append("\n");
      messageDocument.append(((CenSapResourceBundle)errorBundle).getString(_CONFIRM_MAIL5));
      messageDocument.append(": \"");
      // The server is read by id; when no row exists, only the label and opening quote are
      // written.
      CenbdtServidoresExternos bdtServidoresExternos = CenbdtServidoresExternos.read(conn, download.getIdServidor());
      if(bdtServidoresExternos != null) {
      	  messageDocument.append(bdtServidoresExternos.getRutaAcceso());
      	  messageDocument.append(" - ");
      	  messageDocument.append(bdtServidoresExternos.getDesServidor());
          messageDocument.append('"');
      }/*if*/
      messageDocument.append("\n");


      // Envia el correo.
      objMail = new CenMailHelper(errorBundle);

      // Creamos la lista de los elementos para el send:
      sDir = new String[1];
      // The notification field is used as one recipient, without splitting on ';' as
      // sendMailDownload does.
      sDir[0] = download.getCorreoNotif(); 

      objMail.setBufTo(sDir);
      objMail.setSubject(subject.toString());
      objMail.setText(messageDocument.toString());
      // An empty attachment table, so only the text is sent.
      objMail.setHNomBytesFich(new Hashtable());
      // Sends with the recipient, subject and body set above.
      objMail.sendMailAttachment();

    }/*try*/
    catch(BusinessRuleException e) {
        // Business exceptions are logged and rethrown unchanged; any other exception is logged and
        // converted to the mail error.
        CenBdiLogMonitor.businessError(CenBdiLogMonitor.standardMessage("Error el enviar correo de notificación de la descarga", e), true);
        	throw e;
      }/*catch*/
    catch(Exception e) {
        CenBdiLogMonitor.businessError(CenBdiLogMonitor.standardMessage("Error el enviar correo de notificación de la descarga", e), true);
        throw Exception_helper.convertToCenBusinessRuleException(e,  -100, _CEN_ERR_MAIL,
                errorBundle.getString(_CEN_ERR_MAIL));
    }/*catch*/
  }/*sendMailNotifDownload*/

  /**
   * Enviar el mail desde la Descarga.
   * @param mailSupport
   * @param nameFile
   * @param contentFile
   * @param errorBundle
   * @throws BusinessRuleException
   */
  private static void sendMailDownload(String mailSupport, String nameFile, byte[] contentFile, ResourceBundle errorBundle)
            throws BusinessRuleException {

    // Sends the zip as the only content of the mail.
    CenMailHelper objMail       = null;
    String[] bufTo              = null;
    InputStream is              = null;

    try {
      // The body is empty; the subject and the attachment carry everything.
      String messageDocument     = "";
      // Subject is a fixed bundle text, the same for every download.
      String subject             = ((CenSapResourceBundle)errorBundle).getString(_SUBJECT);
      // Obtener Tantos Targes como correos haya:
      bufTo = parseAddressList(mailSupport);

      // Creamos el objeto:
      objMail = new CenMailHelper(errorBundle);
      // Every address parsed from the ';' list becomes a recipient.
      objMail.setBufTo(bufTo);
      objMail.setSubject(subject);
      objMail.setText(messageDocument);
      // Necesitamos un InputStream al byte, asociado al nombre del fichero:
      Map hNomBytesDocum = null;
      is = new ByteArrayInputStream(contentFile);
      // The attachment map links the zip file name to a stream over its bytes.
      hNomBytesDocum = new HashMap();
      hNomBytesDocum.put(nameFile,is);
      objMail.setHNomBytesFich(hNomBytesDocum);
      // The stream over the bytes is handed to the mail helper.
      objMail.sendMailAttachment();

      // Reached only when the send did not throw.
      return;
    }/*try*/
    catch(BusinessRuleException e) {
        // Business exceptions are logged and rethrown as they are; others are wrapped with the
        // mail error key.
        CenBdiLogMonitor.businessError(CenBdiLogMonitor.standardMessage("Error el enviar correo con la descarga", e), true);
        throw e;
    }
    catch(Exception e) {
        CenBdiLogMonitor.businessError(CenBdiLogMonitor.standardMessage("Error el enviar correo con la descarga", e), true);
        throw Exception_helper.convertToCenBusinessRuleException(e,  -100, _CEN_ERR_MAIL,
                errorBundle.getString(_CEN_ERR_MAIL));
    }
  }/*sendMailDownload*/

    /**
     * Esta función obtiene un String y devuelve un array de subStrings separados por ';'.
     * @param list (String con los direccion de correo de los destinatarios a los que se quiere enviar la descarga
     * @throws BusinessRuleException
     * @return String []
     */
    private static String[] parseAddressList( String list )
		throws BusinessRuleException
	{
		// Collects the trimmed addresses in order.
		Vector v = new Vector();

		try
		{
			// Splits on ';' and trims each part; empty parts between two ';' are skipped, so
			// "first; second;" gives {"first", "second"}.
			StringTokenizer st = new StringTokenizer( list, ";" );
			while( st.hasMoreTokens() )
			{
				String token = st.nextToken().trim();
				v.addElement( token );
				}

			// Sized to the token count and filled in the same order as the string.
			String []array = new String[v.size()];
			v.copyInto( array );
			return array;
			}
		 catch( Exception e )
		{
		    // The exception text serves as both the key and the message of the converted
		    // exception.
		    throw Exception_helper.convertToCenBusinessRuleException(e,  -100, e.toString(),
                e.toString());
        }
	}	/*parseAddressList*/

  /**
   * Called only on the FTP path, after the upload and the notification have finished.
   */
  private static void closeFTPConnection(FTPCommandInterpreter ftpCommand) throws IOException {
    Log logInstance = null;

    logInstance = Log.getInstance();

    try {
      // Sends bye; an IOException is logged and rethrown to the per-download catch.
      ftpCommand.interpreteCommand("bye");
      logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+
      	"]: Good-bye");
    }
    catch(IOException e){
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+
            "]: Error [" + e.toString() +"]");
      throw e;
    }
  }

}
