/*
 * Runs one background worker that reconciles unavailability records with status files published on
 * an FTP server. getInstance creates the single CenOpeIndispQueue under a lock. Its constructor
 * builds a request header and error bundle, then schedules a CenOpeIndispThread on the default
 * work manager; a new instance replaces the old one once that worker's alive flag is false. The
 * worker loads the names of records without a status into two parallel vectors used as a queue. It
 * then repeatedly fetches the OK, not-OK or bare file for the head name, updates the matching
 * records, and either drops the name or rotates it to the back with a retry counter. It stops when
 * the queue is still empty after a reload, when every queued name has reached three retries, or on
 * an error.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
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
import isf.util.ftp.FTPClientFactory;
import isf.util.ftp.FilesFTPClient;
import isf.util.ftp.IFTPClient;
import isf.util.ftp.UnavailableFTPClientException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * <p>Description: Esta clase modela la cola de comunicaciones de ficheros de mantenimiento de estados
 *                de OS</p>
 */
public class CenOpeIndispQueue
{
  /**
   * Monitor guarding creation and replacement of queueObject in getInstance, so concurrent callers
   * cannot schedule two workers at once.
   */
  private static Object _objCreationCriticalRegion = new Object();
  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
   /**
    * Shared by every instance; each construction overwrites it with the bundle for the caller's
    * language and country, and getInstance also uses it to build its error messages.
    */
   private static ResourceBundle errorBundle=null;
  private static Log logInstance = Log.getInstance();

  //Estados de la comnicacion
  public static final String _LESS_STATE             = "-";
  /**
   * Status values stored through setIndOkOpsis: S for accepted, N for rejected. The dash above,
   * like null or an empty string, marks a record that updateIndisp may still set.
   */
  public static final String _OK_STATE               = "S";
  public static final String _NOOK_STATE             = "N";

  /**
   * The single live queue; read and replaced only inside the synchronized block of getInstance.
   */
  private static CenOpeIndispQueue queueObject = null;
  /**
   * Worker scheduled by the constructor; getInstance reads its alive flag to decide whether this
   * instance must be rebuilt.
   */
  private CenOpeIndispThread thread = null;
  private CenOpeRqHeaderData header = null;


 /**
  * <p>Description:Clase que implementa la tarea a realizar con la cola </p>
  */

  private static class CenOpeIndispThread implements IWork
  {
     private Log logInstance = Log.getInstance();
     private ResourceBundle errorBundle = null;
     /**
      * Pending file names. vStates holds, at the same index, a Long retry counter for each name,
      * and every queue method below changes both vectors together so the indexes stay aligned.
      */
     private Vector vFileNames = null;
     private Vector vStates    = null;
     /**
      * Header shared with the outer instance; processFile stores each new connection on it so that
      * helpers taking the header work on that connection.
      */
     private CenOpeRqHeaderData _header = null;
     /**
      * Module id passed to CenOpeConfParamHelper to select the configuration values read in
      * loadIniData.
      */
     private long _lIdModule;
     /**
      * Remote directory, host, user and password for the FTP session, filled once by loadIniData
      * and reused for every file.
      */
     private String _sHostDirectory = null;
     private String _sHost = null;
     private String _sUser = null;
     private String _sPass = null;
     /**
      * Local directory prefix. Local paths are built by plain concatenation with file names, so
      * the configured value has to end with a path separator.
      */
     private String _sFileRoot = null;
     /**
      * Suffixes appended after a dot to the remote base name to look for the not-OK and OK status
      * files.
      */
     private String _sSufixNOOK = null;
     private String _sSufixOK = null;
     /**
      * Lower-cased code placed in every file name as indisp, the code, an underscore and the
      * queued name.
      */
     private String _sCodAG = null;
     private File   _fFile = null;
     /**
      * True until the first processFile call has loaded the configuration through loadIniData.
      */
     private boolean _booInicio = false;
     private CenOpeIndispLog logIndispInstance = CenOpeIndispLog.getInstance();
     /**
      * Volatile because getInstance reads it from a caller's thread while run writes it from the
      * worker thread; it is false once run has left its loop.
      */
     private volatile boolean _bThreadAlive = false;

    /** Constructor de la clase CenOpeIndispThread
      * @param header Cabecera
      * @param lModule Identificador del modulo
      * @param _errorbundle Identificador del bundle
      */
     public CenOpeIndispThread(CenOpeRqHeaderData header, long lModule, ResourceBundle _errorbundle)
     {
       // Only stores state; no database or FTP access happens until run calls processFile.
       _header = header;
       _lIdModule = lModule;
       _booInicio = true;
       errorBundle = _errorbundle;
       vFileNames = new Vector();
       vStates = new Vector();
       _bThreadAlive = true;
     }


     /**
      * Relases this worker
     */
      public void release()
      {

      };


     /**
      * Tells if this worker is a Daemon (a long running method) or not (like a servlet)
      */
      public boolean isDaemon()
      {
        // Reported as long running, since run keeps looping with ten-second pauses until the queue
        // is exhausted.
        return true;
      }


      /**
     * Ejecuta el hilo correspondiente
     */
    public void run()
    {
      // Set again at entry; the finally block clears it however the loop ends, which is what lets
      // getInstance build a fresh worker.
      _bThreadAlive = true;
      Long lState = null;
      String sFileName = null;
      boolean booProcess = false;
      boolean booFirst = true;
      boolean booWhile = true;
      int iSize = 0;
      int iCuenta = 0;

      try
      {
      do
      {
        try
        {
          // Only before any name has been taken: loads the configuration and fills the queue from
          // the database.
          if (booFirst)
          {
             processFile(null, true);
          }

          iSize = sizeQueueFiles();
          if (iSize > 0)
          {
            booFirst = false;

            booProcess = false;
            sFileName = elementQueueFileName();
            lState = elementQueueState();

            // iCuenta counts consecutive heads whose retry counter is exactly 3; any head below 3
            // resets it to zero.
            if (lState.longValue() == 3)
            {
              iCuenta ++;
            }else
            {
              iCuenta = 0;
            }

            // Every head is either removed or rotated, so iSize consecutive heads at 3 means every
            // queued name has used up its retries. Example: two names both at 3 give iCuenta 1 on
            // one pass and 2 on the next, which ends the loop.
            if (iCuenta == iSize)
            {
              booWhile = false;
            }else
            {
              if (sFileName != null)
              {
                // A counter of 3 skips processing and leaves booProcess false, so the name is only
                // rotated.
                if ((lState != null) && (lState < 3))
                {
                  booProcess = processFile(sFileName, false);
                  // processFile returns false only when the bare file without suffix is still on
                  // the server, meaning the name has not been handled yet; that costs one retry.
                  if (!booProcess)    //No se ha procesado correctamente
                  {
                    sumElementQueueState();
                  }
                }
              }

              // Handled names leave the queue; the others go to the back so the next name is tried
              // on the next pass.
              if (booProcess)
              {
                deleteFileNameQueue();
              }else
              {
                moveFileNameQueue();
              }
            }
          }else
          {
            // Queue drained after at least one name was taken: query the database again for names
            // still without a status.
            if (!booFirst)
            {
               processFile(null, true);
            }

            // Nothing new was found, so the worker ends; a later getInstance call will schedule a
            // new one.
            if (sizeQueueFiles() == 0)
               booWhile = false;
          }

        // Each pass handles at most one name, so with n names queued the same name is retried
        // about every n times ten seconds.
        if (booWhile == true)
          Thread.sleep(10000);

        }catch (InterruptedException e)
        {
          // Interruption or any business error from processFile ends the loop; the names still
          // queued go with this worker, and a new worker reloads pending names from the database.
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          booWhile = false;
        } catch (BusinessRuleException e)
        {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          booWhile = false;
        }

      }while (booWhile);
      }finally
      {
      _bThreadAlive = false;
      }

    }


     /**
    * Procesa el fichero correspondiente.
    * @param sFileName Nombre del fichero a procesar
    * @param booIni Si es true se realiza la carga inicial de ficheros
    * @return false si el fichero existe pero aun no ha sido procesado
    * @throws BusinessRuleException  Si ocurre algún error
    */
     private boolean processFile(String sFileName, boolean booIni) throws BusinessRuleException
     {
        // Starts true, so the initial load, an OK file, a not-OK file and the no-file default all
        // report the name as handled; only a bare file on the server turns it false.
        boolean booRet = true;
        boolean booFind = false;

        FTPClientFactory ftpFac = FTPClientFactory.getInstance();
        IFTPClient       iFtpCliente = null;
        FilesFTPClient   ftpCliente = null;
        File             fFileAux;
        GcqsQuerySystem   querySystem          = null;
        Date              dSysdate = null;
        SimpleDateFormat   sdFormato = new SimpleDateFormat("yyyy");

        String DB = null;
        Vector vTextos = null;
        // Database profile name used both to borrow the pooled connection and to give it back.
        DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

        Pool dbPool = null;
        Connection conn = null;

        String sNameFic         = null;
        String sNameFicCompleto = null;


        try {
          dbPool = Pool.getInstance();
          conn = dbPool.getConnection(DB, this.getClass().getName());
          // Manual commit: the updates for one name are committed together at the end, and the
          // rollback in finally discards them if anything fails before that.
          conn.setAutoCommit(false);
          _header.setConn(conn);

          // Configuration is read once, on the first connection, and reused for every later call.
          if (_booInicio)      //Primera ejecucion
          {
             loadIniData(conn);
             _booInicio = false;
          }

          // With booIni only the queue is refilled; nothing is written, and the connection is
          // rolled back and freed in finally.
          if (booIni)    //Carga inicial de todos los ficheros de la tabla de Indisp para la AG
          {
             loadFileNameIni(conn);
          }else          //Obtiene datos del fichero pasado
          {
            //Nombre del fichero
            sNameFic = ("indisp"+_sCodAG+"_"+sFileName);
            // The remote base name is indisp plus the lower-cased code, an underscore and the
            // queued name; the status files add a dot and a suffix to it.
            if (sNameFic != null)
            {
              //Obtenemos primero la fecha del sistema para los logs y updates
               dSysdate = CenOpeComunHelper.getSystemDate(_header);
               // The database system date stamps the updated records and the log lines, and its
               // four-digit year is passed with every log entry.
               String sTexto = new String("[processFile] ") + sNameFic + " ";
               String sYear = sdFormato.format(dSysdate);

               sNameFicCompleto = sNameFic+"."+_sSufixOK;

               // A new FTP client is obtained and logged in for each file, and closed before the
               // method returns.
               iFtpCliente = ftpFac.getFTPClient();
               ftpCliente = new FilesFTPClient(iFtpCliente,_fFile);

               // Connects to the first address the host name resolves to; an unresolved host
               // raises UnknownHostException, which is reported below as an FTP connection
               // failure.
               ftpCliente.open(InetAddress.getAllByName(_sHost)[0]);
               ftpCliente.login(_sUser, _sPass);
               ftpCliente.setCurrentPath(_sHostDirectory);

               booFind = false;
               try
               { //Primero intentamos coger el fichero _OK
                 // Three files are tried in order: OK suffix, not-OK suffix, then the bare name. A
                 // failed get throws IOException, which here only means moving on to the next
                 // candidate.
                 ftpCliente.get(sNameFicCompleto);
                 booFind = true;  //Se ha podido coger este fichero

                 // Records are updated only when the local copy exists under _sFileRoot after the
                 // download.
                 File fFileAux1 = new File(_sFileRoot+sNameFic+"."+_sSufixOK);
                 if (fFileAux1.exists())
                 {
                    // OK file: every record of this name still without a status is set to S.
                    updateIndisp(conn, sFileName, _OK_STATE, dSysdate, null);

                    fFileAux1.delete(); //Borramos el fichero

                    logIndispInstance.writeSentence(sTexto + "[Process OK] [Usuario BG] [" + (new Timestamp(dSysdate.getTime())).toString() + "]", sYear, errorBundle);
                 }
               }catch (IOException e)
               { //No se ha encontrado este fichero por lo que pasamos al siguiente _NOOK
                 //Modificar el directorio de entrada
                 fFileAux = new File(_sFileRoot+sNameFic+"."+_sSufixOK);
                 // Removes any local file of that name before the next attempt.
                 fFileAux.delete();
               }

               if (!booFind)
               { //Probamos con el segundo
                 try
                 {
                   sNameFicCompleto = sNameFic+"."+_sSufixNOOK;
                   ftpCliente.get(sNameFicCompleto);
                   booFind = true;  //Se ha podido coger este fichero

                   fFileAux = new File(_sFileRoot+sNameFic+"."+_sSufixNOOK);
                   if (fFileAux.exists())
                   {
                     // updateIndisp reads this local not-OK file to decide each record, so the
                     // file is deleted only afterwards. The lines it returns describe rejected
                     // records and are logged one entry each.
                     vTextos = updateIndisp(conn, sFileName, _NOOK_STATE, dSysdate, (_sFileRoot+sNameFic+"."+_sSufixNOOK));
                     //Borramos el fichero
                     fFileAux.delete();

                     for (int s = 0; s < vTextos.size(); s++)
                     {
                       logIndispInstance.writeSentence(sTexto + "[Process noOK] [Usuario BG] [" + (new Timestamp(dSysdate.getTime())).toString() + "] [" + (String) vTextos.elementAt(s) + "]", sYear, errorBundle);
                     }
                   }
                 }catch (IOException e)
                 {  //No se ha encontrado este fichero por lo que pasamos al siguiente simple
                   //Modificar el directorio de entrada
                   fFileAux = new File(_sFileRoot+sNameFic+"."+_sSufixNOOK);
                   fFileAux.delete();
                 }

                 if (!booFind)
                 { //Probamos con el tercero
                   try
                   {
                     // A bare name with no suffix means the status has not been produced yet.
                     sNameFicCompleto = sNameFic;
                     ftpCliente.get(sNameFicCompleto);

                     fFileAux = new File(_sFileRoot+sNameFic);
                     if (fFileAux.exists())
                     {
                        // Not yet processed: nothing is updated, and run charges the name one
                        // retry.
                        booRet = false;
                        //Borramos el fichero
                        fFileAux.delete();

                        logIndispInstance.writeSentence(sTexto + "[Not Process] [Usuario BG] [" + (new Timestamp(dSysdate.getTime())).toString() + "]", sYear, errorBundle);
                     }
                   }catch (IOException e)
                   {  //No se ha encontrado este fichero por lo que damos el OK
                      // No file of any kind on the server: the name is treated as accepted and its
                      // records are set to S.
                      updateIndisp(conn, sFileName, _OK_STATE, dSysdate, null);

                     //Modificar el directorio de entrada
                     fFileAux = new File(_sFileRoot+sNameFic);
                     fFileAux.delete();

                     logIndispInstance.writeSentence(sTexto + "[Process OK default] [Usuario BG] [" + (new Timestamp(dSysdate.getTime())).toString() + "]", sYear, errorBundle);
                   }
                 }
               }

               //Cerrar conexiones
               ftpCliente.close();
               ftpCliente = null;

               // The commit comes only after the three lookups, so a failure anywhere before it
               // leaves the records unchanged.
               conn.commit();
            }
          }
        } catch (UnavailableFTPClientException e)
        {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          // Each failure is logged and rethrown as a BusinessRuleException with code -100, which
          // run treats as the end of its loop.
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("UnavailableFTPClient"), -100);
        }catch (UnknownHostException e)
        {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FTPConexFailed"), -100);
        }catch (IOException e)
        {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IOErrorStream"),-100);
        }catch (GcgcCorruptedRegisterException e)
        {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),-100);
        }catch (GcqsQuerySystemException e)
        {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100);
        }catch (SQLException e)
        {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100);
        } finally
        {
          //bloque utilizado para liberar los recursos ocupados
          try
          {
            if(querySystem!=null)
              querySystem.closeStatements();
          }catch(SQLException e)
          {
             logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          }

          try
          {
             // ftpCliente is set to null after the normal close, so this closes it only when an
             // exception skipped that step.
             if (ftpCliente != null)
               ftpCliente.close();
          }catch (Exception e)
          {
             logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          }

          try
          {
            // After a successful commit this rollback has nothing left to undo; after a failure it
            // discards the partial updates.
            if (conn != null)
              conn.rollback();
          }catch(SQLException e)
          {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          }

          // The connection is returned to the pool under the same profile and caller name used to
          // borrow it.
          dbPool.freeConnection(DB, this.getClass().getName(), conn);

          conn = null;
        }

        return booRet;
     }


    /**
     * Carga inicial de todos los ficheros de la tabla CENOPE_INGE_INDISP donde el estado OPSIS es ISNULL
     * @param conn
     * @throws BusinessRuleException
     */
     private void loadFileNameIni(Connection conn) throws BusinessRuleException
     {
         GcqsQuerySystem querySystem = null;
         ResultSet rset = null;
         // Named query listing unavailability records with no status; its result set is picked out
         // by name among the query system's results.
         String sMethodName = "CENOPE_MET_INGE_LIST_INDISP_SINEST";
         Vector vecResults = new Vector();
         Vector vecArgsList = new Vector();
         Vector vecArgs = new Vector();
         Vector vecAux = new Vector();
         String    name = null;

         // A single argument set with no arguments, since the query takes no parameters.
         vecArgsList.addElement(vecArgs);

         try
         {
           querySystem = new GcqsQuerySystem(sMethodName,
                                             vecArgsList,
                                             _header.getUser().getId(),
                                             _header.getUser().getName(),
                                             _header.getProfile().getId(),
                                             _header.getLanguage().getLanguageCode(),
                                             _header.getCountry().getCountryCode());
           querySystem.setConnection(conn);
           querySystem.execute();
           vecResults = querySystem.getResults();

           int iTam = vecResults.size();
           for (int a = 0; a < iTam; a++)
           {
              vecAux = (Vector)vecResults.elementAt(a);
              name = (String)vecAux.elementAt(0);
              // Only the result entry with this query name is read. Each row's FILE_NAME is
              // appended with a retry counter of zero, without filtering duplicates.
              if (name.compareTo("CENOPE_QRY_INGE_LIST_INDISP_SINEST") == 0)
              {
                rset=(ResultSet) vecAux.elementAt(1);
                while (rset.next())
                {
                   String sFileName = rset.getString("FILE_NAME");
                   addFileNameQueue(sFileName);
                }
                if(rset!=null)
                  rset.close();
              }
           }

           // Statements are closed on success as well and the reference cleared, so finally does
           // not close them a second time.
           querySystem.closeStatements();
           querySystem=null;
         }catch (GcqsQuerySystemException e)
         {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100);
         }catch(SQLException e)
         {
           logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
           throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100);
         }finally
         {
           //bloque utilizado para liberar los recursos ocupados
           try
           {
             if(querySystem!=null)
               querySystem.closeStatements();
           }catch(SQLException e)
           {
              logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
           }
         }
     }


    /**
     * Actualiza todos los registros correspondientes al fichero dado con el estado correspondiente.
     * Si el estado es noOK, lo consultaremos en la tabla de indisponibilidades, en el resto se pondrá el
     * estado directamente.
     * @param conn
     * @param sFileName
     * @param _state
     * @param dSysdate
     * @param sNameFile
     * @return Vector
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws BusinessRuleException
     */
    private Vector updateIndisp(Connection conn, String sFileName, String _state, Date dSysdate, String sNameFile) throws GcgcCorruptedRegisterException,
                                                                                                                          GcqsQuerySystemException,
                                                                                                                          SQLException,
                                                                                                                          BusinessRuleException
    {
       // Returns the lines collected by findRealState for rejected records; for an OK status the
       // returned vector stays empty.
       int iConta = 0;
       CenopeIngeIndisp indispDB = null;
       String sWhere = null;
       String sRealState = null;

       String sStart = null;
       String sContains = null;
       String sAcept = null;
       Vector vRes = new Vector();

       //Obtencion fecha
       String sFecha = sFileName.substring(0, 8);
       //Obtencion version
       String sVersion = sFileName.substring(9);

       // The queued name holds the send date as yyyyMMdd in its first eight characters, skips one
       // character, and holds the version from index 9 on. So a name ending in _12 selects
       // NUM_VERSION = 12, and names shorter than nine characters throw. Both parts go into the
       // SQL text as they are.
       sWhere = new String("TRUNC(FEC_HOR_ENVIO_TS) = TO_DATE('"+sFecha+"','YYYYMMDD')"+" AND NUM_VERSION = "+sVersion);

       // search may return null, which leaves iConta at zero so nothing is updated.
       Vector vListaIndisp = CenopeIngeIndisp.search(conn, sWhere, "");
       if (vListaIndisp != null)
          iConta = vListaIndisp.size();

       for (int a = 0; a < iConta; a++)
       {
         indispDB = (CenopeIngeIndisp) vListaIndisp.elementAt(a);
         if (indispDB != null)
         {
            // Only records with no status yet are changed; records already at S or N keep their
            // value.
            if ((indispDB.getIndOkOpsis() == null) || (indispDB.getIndOkOpsis().compareTo("") == 0) || (indispDB.getIndOkOpsis().compareTo(_LESS_STATE) == 0))
            { //Los estamos marcando a la vez
              // OK sets S on every such record without reading any file.
              if (_state.compareTo(_OK_STATE) == 0)  //Todo para un mismo estado
              {
                indispDB.setIndOkOpsis(_state);
                indispDB.setCodUsuarioAct(""+_header.getUser().getId());
                indispDB.setFecHorActExtended(dSysdate);
                indispDB.update(conn);
              }else
              {//Estado noOK -> habra que verlo

                // The three markers are loaded from CenopeComunParametros once per call and reused
                // for the remaining records; each missing parameter falls back to a built-in
                // default.
                if ((sStart == null) || (sContains == null) || (sAcept == null))
                {
                  //Obtenemos los miembros que identifican en el fichero para un fallo o un acerto
                  //Inicio de linea de error
                  sWhere = " COD_PARAMETRO = 'IND_STARTS'";
                  Vector vParam = CenopeComunParametros.search(conn, sWhere, "");
                  if (vParam.size() > 0)
                  {
                    CenopeComunParametros paramDB = (CenopeComunParametros) vParam.elementAt(0);
                    sStart = paramDB.getDesParametro1();
                  }else sStart = new String("INDISPONIBILIDAD:");


                  sWhere = " COD_PARAMETRO = 'IND_INVALI'";
                  vParam = CenopeComunParametros.search(conn, sWhere, "");
                  if (vParam.size() > 0)
                  {
                    CenopeComunParametros paramDB = (CenopeComunParametros) vParam.elementAt(0);
                    sContains = paramDB.getDesParametro1();
                  } else sContains = new String("invalida");

                  sWhere = " COD_PARAMETRO = 'IND_ACEPTA'";
                  vParam = CenopeComunParametros.search(conn, sWhere, "");
                  if (vParam.size() > 0)
                  {
                    CenopeComunParametros paramDB = (CenopeComunParametros) vParam.elementAt(0);
                    sAcept = paramDB.getDesParametro1();
                  } else sAcept = new String("aceptada");
                }

                //Buscamos en el fichero _NOOK los mensajes de esta indisponibilidad
                sRealState = findRealState(sNameFile, indispDB.getCodIndisp(), sStart, sContains, sAcept, vRes);

                // Each record gets its own S or N from the file, stamped with the header user's id
                // and the system date.
                indispDB.setIndOkOpsis(sRealState);
                indispDB.setCodUsuarioAct(""+_header.getUser().getId());
                indispDB.setFecHorActExtended(dSysdate);
                indispDB.update(conn);
              }
            }
         }
       }

      return vRes;
    }


   /**
    * Busca si la indisponibilidad representada por el codigo de indisponibilidad ha sido aceptada o no segun
    * el fichero pasado.
    * @param sNameFile
    * @param sCodIndisp
    * @param sStart
    * @param sContains
    * @param sAcept
    * @return String 'S'/'N'
    */
    private String findRealState(String sNameFile, String sCodIndisp, String sStart, String sContains, String sAcept, Vector vRes)
    {
      BufferedReader in = null;
      FileReader fr = null;
      String sLine = null;
      // Defaults to N, so a missing file, or a record whose code never appears with either marker,
      // counts as rejected.
      String sRealState = new String("N");
      int iPos = -1;

      try
      {
        fr = new FileReader(sNameFile);
        in = new BufferedReader(fr);

        sLine = in.readLine();
        while (sLine != null)
        {
          // A line matches when it begins with sStart and holds the record code and a marker after
          // position 0. Example with the defaults: a line starting with INDISPONIBILIDAD: followed
          // by the code and invalida gives N; the same line with aceptada instead gives S.
          if (sLine.startsWith(sStart))
          {
            iPos = sLine.indexOf(sCodIndisp);
            if (iPos > 0)
            {
              iPos = sLine.indexOf(sContains);
              // The rejection marker is checked before the acceptance marker, so a line holding
              // both counts as rejected.
              if (iPos > 0)
              {
                sRealState = new String("N");
                // The matching line and the line after it, if there is one, go back to the caller
                // for logging.
                vRes.add(sLine);
                sLine = in.readLine();
                if (sLine != null)
                {
                  vRes.add(sLine);
                }
                break;
              }else
              {
                iPos = sLine.indexOf(sAcept);
                if (iPos > 0)
                {
                  sRealState = new String("S");
                  break;
                }
              }
            }
          }

          // Lines that mention the code without either marker are skipped, and the search goes on.
          sLine = in.readLine();
        }

        in.close();

      }catch (FileNotFoundException e)
      {
         if (fr != null)
         {
            try
            {
              fr.close();
            } catch (IOException e1)
            {}
         }
         sRealState = new String("N");
      }catch (IOException e)
      {
        // On a read error the state found so far is returned.
        if (in != null)
        {
           try
           {
             in.close();
           } catch (IOException e1)
           {}
         }
      }

      return sRealState;
     }


    /**
     * Se obtienen todos los datos necesarios para el tratamiento de las colas.
     * @param conn
     * @throws SQLException
     * @throws BusinessRuleException
     */
    private void loadIniData(Connection conn) throws SQLException, BusinessRuleException
    {
      Vector vecDesc = null;

      // The helpers below read configuration through the header, so it must carry the open
      // connection first.
      _header.setConn(conn);

      // Each parameter takes the first value returned for this module, so an empty result throws
      // ArrayIndexOutOfBoundsException. Directory, host, user, password and local root pass
      // through translate, while the suffixes and code are used as stored.
      vecDesc = CenBdiTranslateFilesHelper.getInstance().translate( CenOpeConfParamHelper.getParamDescs(_header,_lIdModule,
                                                            "DIR_OS_OK") );
      _sHostDirectory = (String)vecDesc.elementAt(0);

      vecDesc = CenBdiTranslateFilesHelper.getInstance().translate( CenOpeConfParamHelper.getParamDescs(_header,_lIdModule,
                                                            "DIREC_SERV") );
      _sHost = (String)vecDesc.elementAt(0);

      vecDesc = CenBdiTranslateFilesHelper.getInstance().translate( CenOpeConfParamHelper.getParamDescs(_header,_lIdModule,
                                                            "USU_CON") );
      _sUser = (String)vecDesc.elementAt(0);

      vecDesc = CenBdiTranslateFilesHelper.getInstance().translate( CenOpeConfParamHelper.getParamDescs(_header,_lIdModule,
                                                            "PASSW_CON") );
      _sPass = (String)vecDesc.elementAt(0);

      vecDesc = CenOpeConfParamHelper.getParamDescs(_header,_lIdModule, "SUFIX_NOOK" );
      _sSufixNOOK = (String)vecDesc.elementAt(0);

      vecDesc = CenOpeConfParamHelper.getParamDescs(_header,_lIdModule, "SUFIX_OK" );
      _sSufixOK = (String)vecDesc.elementAt(0);

      vecDesc = CenOpeConfParamHelper.getParamDescs(_header,_lIdModule, "COD_AG" );
      // Lower-cased before it is placed in every file name.
      _sCodAG = ((String)vecDesc.elementAt(0)).toLowerCase();

      vecDesc = CenBdiTranslateFilesHelper.getInstance().translate( CenOpeConfParamHelper.getParamDescs(_header,_lIdModule,
                "DIR_ENTR") );
      _sFileRoot = (String)vecDesc.elementAt(0);

      // Directory handed to FilesFTPClient for each download.
      _fFile = new File(_sFileRoot);
    }


   /**
    * Añade un fichero al final de la cola con el contador de reintentos a cero.
    * @param sFileName
    */
    private void addFileNameQueue(String sFileName)
    {
       // No duplicate check: a name loaded twice is queued twice, with separate counters.
       vFileNames.add(new String(sFileName));
       vStates.add(new Long(0));
     }


   /**
    * @return Numero de ficheros en la cola
    */
    private int sizeQueueFiles()
    {
       return vFileNames.size();
     }


   /**
    * @return Nombre del primer fichero de la cola, o null si esta vacia
    */
    private String elementQueueFileName()
    {
       // Returns null on an empty queue, but run only calls it after checking the size.
       if (vFileNames.size() > 0)
          return (String)vFileNames.elementAt(0);
       else
          return null;
     }


   /**
    * @return Contador de reintentos del primer fichero de la cola, o null si esta vacia
    */
    private Long elementQueueState()
    {
       if (vStates.size() > 0)
         return (Long)vStates.elementAt(0);
       else
          return null;
     }


   /**
    * Incrementa el contador de reintentos del primer fichero de la cola.
    */
    private void sumElementQueueState()
    {
       Long lState = (Long)vStates.elementAt(0);
       // Long is immutable, so the head counter is replaced: the new value is inserted at 0 and
       // the old one, now at 1, is removed. Example: a counter of 1 becomes 2.
       vStates.add(0, new Long(lState.longValue()+1));
       vStates.remove(1);
     }


   /**
    * Elimina el primer fichero de la cola.
    */
    private void deleteFileNameQueue()
    {
       if (vFileNames.size() > 0)
       {
          // Both vectors drop their head, so names and counters stay aligned.
          vFileNames.removeElementAt(0);
          vStates.removeElementAt(0);
       }
     }


   /**
    * Mueve el primer fichero de la cola al final.
    */
    private void moveFileNameQueue()
    {
       if (vFileNames.size() > 0)
       {
         String ele = (String)vFileNames.elementAt(0);
         Long   state = (Long)vStates.elementAt(0);

         // Rotation keeps each counter with its name: both are appended before the heads are
         // removed.
         vFileNames.add(ele);
         vStates.add(state);

         vFileNames.removeElementAt(0);
         vStates.removeElementAt(0);
       }
     }
  }


 /**
  * Constructor de la clase CenOpeIndispQueue
  */
  private CenOpeIndispQueue (Language language, Country country, User usuario, Profile profile, long lModulo) throws SQLException, BusinessRuleException {
    // The header starts without a connection; processFile supplies one on each call.
    header = new CenOpeRqHeaderData(null, usuario, profile, language, country);
    //Coger el bundle para el locale considerado
    errorBundle=ResourceBundle.getBundle(_szBundleClassName, new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode()));

    // The worker shares this header and bundle with the outer instance.
    thread = new CenOpeIndispThread(header, lModulo,errorBundle);

    IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
    // Scheduling on the default work manager starts the worker; a scheduling failure becomes a
    // BusinessRuleException, and no instance is kept.
    IWorkManager workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());
    try {
      workManager.schedule(thread);
    } catch (WorkException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileExecutingMethod"),-100);
    }
  }


  /**
   * Patron Singleton. Devuelve la referencia al objeto gestor de la cola de indisp para esa AG.
   * Solo se producira una unica instancia.
   * Control Multithreading. Bloques sincronizados para evitar condiciones de carrera.
   */
  public static CenOpeIndispQueue getInstance(Language language, Country country, User usuario,
                                                           Profile profile, long lModulo ) throws BusinessRuleException
  {
    // The lock makes check, creation and replacement one step, so two callers cannot both schedule
    // a worker.
    synchronized (_objCreationCriticalRegion)
    {
      // When an instance exists and its worker is alive, the arguments are ignored and the
      // existing instance is returned.
      if(queueObject==null) {
        try
        {
           queueObject = new CenOpeIndispQueue(language,country, usuario, profile, lModulo);
        } catch (BusinessRuleException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw e;
        } catch (SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100);
        }
      }else
      {
         // A finished worker is replaced by a new instance built from this call's arguments; it
         // schedules a fresh worker that reloads the pending names.
         if (queueObject.getThread()._bThreadAlive == false)
         {
           // Cleared first, so if construction fails the next call starts over and builds a new
           // instance.
           queueObject = null;
           try
           {
              queueObject = new CenOpeIndispQueue(language,country, usuario, profile, lModulo);
           } catch (BusinessRuleException e) {
               logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
               throw e;
           } catch (SQLException e) {
               logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
               throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100);
           }
         }
      }
      return queueObject;
    }
  }


 /**
  * <p>Method: getThread</p>
  * <p>Description: Devuelve la tarea de la cola</p>
  * <p>Returns: CenOpeIndispThread</p>
  */
  private CenOpeIndispThread getThread()
  {
     return this.thread;
  }
}
