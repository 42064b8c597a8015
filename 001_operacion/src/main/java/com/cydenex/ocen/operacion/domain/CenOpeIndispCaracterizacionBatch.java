package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiStartupInterfacesLauncher;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispCaractCasesHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispCaracterizacionHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispConfig;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Lógica principal del batch de Caracterización
 */
public class CenOpeIndispCaracterizacionBatch
{
  /** Nombre de la base de datos */
  private static final String DB = "dbcenope";
    /** Prefijo de los mensajes de error */
    private static final String ERROR = "Error inesperado: ";
    /** Nombre de la clase para log*/
  private final static String NAME_CLASS =
    "CenOpeIndispCaracterizacionBatch";
  /** Error de negocio **/
  private final static int ERROR_BUSSINES_CODE = -100;


  /**
   * Método principal del batch de Caracterización de Indisponibilidades
   *
   * @param args Array de parámetros de entrada al método
   *
   */
  public static void main(String[] args)
  {
    // Entry point of the batch. Every failure, including a malformed number in the arguments, ends
    // in one of the handlers below, which close the monitor as NOK instead of propagating.
    try
    {
      //inicializar log
      CenBdiLogMonitor.initExecution("OCENOPCAR");
      Log.getInstance().info("INICIO BATCH CenOpeIndispCaracterizacionBatch.");

      //Levanta los comunes
      CenBdiStartupInterfacesLauncher.startup();

      Date dFecha = null;
      long lManual = 0;
      //!= -1 si hay que limitar la caracterizacion a la zona horaria
      long lTimeZone = -1;

      // Two or more arguments mean date (dd/MM/yyyy), manual flag and an optional time-zone id. A
      // single argument is only the time zone. With no arguments the run is automatic over all
      // time zones.
      if( args != null && args.length > 1 )
      {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        try
        {
          dFecha = df.parse(args[ 0 ]);
        }
        catch( ParseException e )
        {
          // An unreadable date falls back to the current instant instead of failing the run. With
          // the manual flag this characterizes today.
          dFecha = new Date();
        }

        // booManual
        lManual = new Long(args[ 1 ]).longValue();

        // Zona horaria
        if(args.length > 2 && args[ 2 ] != null)
        {
          lTimeZone =new Long(args[ 2 ]).longValue();
        }
      }
      else
      {
        //Si solo hay un parametro es el timezone
        if( args != null && args.length == 1 )
        {
          // A non-numeric value throws NumberFormatException, which ends in the generic handler.
          lTimeZone = new Long(args[ 0 ]).longValue();
        }
      }

      Log.getInstance().trace("--- Parámetros batch ---");
      Log.getInstance().trace("- dFecha = " + dFecha);
      Log.getInstance().trace("- lManual = " + lManual);
      Log.getInstance().trace("- lTimeZone = " + lTimeZone);

      //Inicia el proceso
      start(dFecha, // Fecha
            lManual, // Ejecución manual
            lTimeZone, // Zona horaria
            null); // Usuario principal
      Log.getInstance().info("FIN BATCH CenOpeIndispCaracterizacionBatch.");

      //Borra las trazas de ejecución antiguas
      CenOpeLogProcess.deleteOldLog();

      //cierra log
      CenBdiLogMonitor.endExecutionOK();
      Log.getInstance().dump();
    }
    catch( SQLException ex ) // Error en BD
    {
      CenBdiLogMonitor.endExecutionNOK(ERROR +
        CenBdiLogMonitor.standardMessage(ex.toString(), ex));
    }
    catch( CenBusinessRuleException ex )
    {
      CenBdiLogMonitor.endExecutionNOK(ERROR +
        CenBdiLogMonitor.standardMessage(ex.toString(), ex));
    }
    catch( BusinessRuleException e )
    {
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +
        CenBdiLogMonitor.standardMessage(e.toString(),e));
    }
    catch( GcqsQuerySystemException e )
    {
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +
        CenBdiLogMonitor.standardMessage(e.toString(),e));
    }
    catch( GcgcCorruptedRegisterException e )
    {
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +
        CenBdiLogMonitor.standardMessage(e.toString(),e));
    }
    catch( InvalidRequest e )
    {
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +
        CenBdiLogMonitor.standardMessage(e.toString(),e));
    }
    catch( Exception e )
    {
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +
        CenBdiLogMonitor.standardMessage(e.toString(),e));
    }
  }//[end] main

  /**
   * Método principal del batch de Caracterización de Indisponibilidades
   *
   * @param fecha Fecha por la que se va a realizar la caracterización de
   *        indisponibilidades
   * @param lManual valor que indica si es una ejecución manual
   * @param lIdTimeZone si es -1 se caracterizan todas las indisponibilidades,
   * en otro caso solo las que pertenecen a esa zona horaria
   * @param lUserId: Id del usuario que lanza el proceso, o null si es una
   * ejecución batch
   *
   */
  public static void start(Date fecha, long lManual, long lIdTimeZone,
    Long lUserId) throws SQLException, BusinessRuleException,
    GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
  {
    //Variable pool de conexion a Base de datos
    Pool dbPool = null;
    //Conexion a Base de datos de OCEN
    Connection conn = null;
    //Conexion auxiliar para actualizar CENOPE_ALAR_INDISP_CONFIG
    Connection connAux = null;
    // Computes the date window, then runs the enabled steps in a fixed order on one connection
    // with auto-commit off, and commits at the end. A null date without the manual flag reads the
    // window from CENOPE_ALAR_INDISP_CONFIG. An lIdTimeZone of -1 means all zones.
    Calendar cal = Calendar.getInstance();
    Date dFechaIni = null;
    Date dFechaFin = null;
    List lConfig = null;
    Map hashIndisp = new HashMap();
    CenopeAlarIndispConfig pCenopeConfig = null;
    boolean booAyerFin = false;
    boolean booNullIni = false;
    BusinessRuleException e = null;
    String strComment=null;
    String strUserId=null;
    try
    {
      //Parametros del header genérico
      CenOpeRqHeaderData header = null;

      //Conexion a Base de datos --> asocia la conexion de BBDD OCEN
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection(DB, "CenOpeIndispCaracterizacionBatch");
      // With auto-commit off, the steps' work is kept only by the commit below or discarded by the
      // rollback in the handlers.
      conn.setAutoCommit(false);

     //inicializamos los parametros de la cabecera
      header = CenOpeIndispCaracterizacionHelper.initialize(conn,
        CenOpeIndispCaracterizacionHelper.getErrorBundleOPE());

      //Calculamos las fechas ini fin del proceso
      //1. Caso batch manual
      if(lManual == 1)
      {
        // Only the value 1 selects manual; any other value is automatic. The start is the date
        // truncated to 00:00:00.000, while the end is computed by the helper from the date as
        // received, not from the truncated start.
        cal.setTime(fecha);
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MILLISECOND,0);
        dFechaIni = cal.getTime();
        dFechaFin = CenBdiDateFunctionsHelper.moveDate(fecha,0,0,0,23,59,59);
      }
      //Caso automático
      else
      {
        if( fecha == null )
        {
          // Only the first row returned is used, although the filter reads every row.
          lConfig = CenopeAlarIndispConfig.search(header.getConn(),
            "1=1",
            null);

          //Tenemos un registro de configuracion
          if(!lConfig.isEmpty())
          {
            //Obtenemos el registro de  CENOPE_ALAR_INDISP_CONFIG
            pCenopeConfig = (CenopeAlarIndispConfig)lConfig.get(0);

            //Si no tiene valor se recoge toda la información del día anterior
            dFechaIni = pCenopeConfig.getFechaUltCaract();
            // A config row without a last-characterization date behaves like no row at all: a
            // one-day window ending yesterday.
            if(dFechaIni == null)
            {
              //La fecha inicio es un día antes de la fecha fin
              booNullIni = true;
            }
            //La fecha fin es el final del día anterior
            booAyerFin = true;
          }
          else
          {
            //La fecha inicio es un día antes de la fecha fin
            booNullIni = true;
            //La fecha fin es el final del día anterior
            booAyerFin = true;
          }
        }
        else
        {
          // This is an automatic run with an explicit date. The end is that instant as given and
          // the start is one day before it, with no truncation. From main the date is parsed as
          // dd/MM/yyyy, so 15/03 gives 14/03 00:00:00 to 15/03 00:00:00.
          dFechaFin = fecha;
          booNullIni = true;
        }

        //Caso de calculo automatico
        if(booAyerFin)
        {
          // The automatic end is always the end of yesterday, whatever time the batch runs. A run
          // on day D at any hour gives D-1 23:59:59.000. The stored last-characterization date
          // only moves the start, never the end.
          dFechaFin = new Date();
          cal.setTime(dFechaFin);
          cal.add(Calendar.DAY_OF_YEAR,-1);
          cal.set(Calendar.HOUR_OF_DAY,23);
          cal.set(Calendar.MINUTE,59);
          cal.set(Calendar.SECOND,59);
          cal.set(Calendar.MILLISECOND,0);
          dFechaFin = cal.getTime();
        }

        //Caso de calculo automatico del dia anterior
        if( booNullIni )
        {
          // This must run after the end is fixed, because the start is derived from it: exactly
          // one day earlier, not midnight. With no stored date, a run on day D covers D-2
          // 23:59:59.000 to D-1 23:59:59.000. Calendar.add carries across month and year
          // boundaries.
          cal.setTime( dFechaFin );
          cal.add( Calendar.DAY_OF_YEAR, -1 );
          dFechaIni = cal.getTime();
        }
      }

      //traza del intervalo de fechas seleccionado
      Log.getInstance().info("********* INTERVALO DE FECHAS *********");
      Log.getInstance().info("Fecha/Hora Inicio:" + dFechaIni );
      Log.getInstance().info("Fecha/Hora Fin:" + dFechaFin );
  
      Log.getInstance().info("TimeZone: " + lIdTimeZone);

      // A null user id marks a batch run, logged under the header user. A web run logs the
      // caller's id instead.
      if(lUserId==null) {
    	  strComment="Ejecución BATCH";
    	  strUserId=header.getUser().getId() + "";
      }
      else {
    	  strComment ="Ejecución WEB";
    	  strUserId = lUserId+"";
      }
      
      CenOpeLogProcess.initMainExecution("OCENOPCAR",(lManual == 1),fecha,lIdTimeZone,
      		strUserId,dFechaIni, dFechaFin, strComment);
      // --------- Ejecutar proceso de asociación de Indisponibilidades
      if(CenOpeShared.getOpeRunAsociaIndisp())
      {
        // The association steps run before characterization, all over the same window and
        // time-zone filter.
        Log.getInstance().trace("[INICIO] Proceso Asociación "+
          "Indisponibilidades");
        // Iniciar proceso
        CenOpeLogProcess.initSubProcess("OCENOPCAR_ALARM",true,null);
        // Ejecutar logica
        CenOpeAlarIndispAssociation.associateUnavToAlarms(
          dFechaIni,dFechaFin,header,lIdTimeZone,null);

        Log.getInstance().trace("[FIN] Proceso Asociación Indisponibilidades");
      }
      else
      {
        // A disabled step is still registered with the false flag, so the execution log lists
        // every step whether it ran or not.
        CenOpeLogProcess.initSubProcess("OCENOPCAR_ALARM",false,null);
      }

      //--------- Ejecutar proceso de asociación de Ot's a Indisponibilidades
      if( CenOpeShared.getOpeRunAsociaOts() )
      {
        Log.getInstance().trace("[INICIO] Proceso Asociacion Ot's "+
           "a Indisponibilidades" );

        CenOpeOtsIndispAssociation.associateOtsToIndisp(
          dFechaIni, dFechaFin, header, lIdTimeZone, null);

        Log.getInstance().trace( "[FIN] Proceso Asociacion Ot's "+
         "a Indisponibilidades" );
      }
      else
      {
        CenOpeLogProcess.initSubProcess("OCENOPCAR_OTS",false,null);
      }

      // --------- Ejecutar proceso de asociación automatica de Limitaciones
      // a Indisponibilidades
      if( CenOpeShared.getOpeRunAsociaAutoLimit() )
      {
        Log.getInstance().trace("[INICIO] Proceso Asociacion "+
          "Automática de Limitaciones a Indisponibilidades" );

        CenOpeDeliIndispAssociation.associateLimitToIndisp(
          dFechaIni, dFechaFin, header, lIdTimeZone, null);

        Log.getInstance().trace( "[FIN] Proceso Asociacion Automática "+
          "de Limitaciones a Indisponibilidades" );
      }
      else
      {
        CenOpeLogProcess.initSubProcess("OCENOPCAR_ASOC_LIM",false,null);
      }

      // --------- Ejecutar proceso de asociación automatica
      // de descargos a Indisponibilidades
      if( CenOpeShared.getOpeRunAsociaAutoDesc() )
      {
        Log.getInstance().trace("[INICIO] Proceso Asociacion "+
          "Automática de Descargos a Indisponibilidades");

        CenOpeDeliIndispAssociation.associateDescToIndisp(
          dFechaIni, dFechaFin, header, lIdTimeZone, null);

        Log.getInstance().trace("[FIN] Proceso Asociacion Automática "+
          "de Descargos a Indisponibilidades");
      }
      else
      {
        CenOpeLogProcess.initSubProcess("OCENOPCAR_ASOC_DESC",false,null);
      }


      // Caracterización de Indisponibilidades
      if( CenOpeShared.getOpeRunBatchCaract() )
      {
        Log.getInstance().info("Const OPE_RUN_BATCH_CARACTERIZACION "+
          "activada. Se empieza a caracterizar");
        // Iniciar proceso
        CenOpeLogProcess.initSubProcess("OCENOPCAR_CARAC",true,null);

        // Obtenemos las indisponibilidades a caracterizar
        hashIndisp = getIndispCharact(dFechaIni, dFechaFin,
          header, lIdTimeZone, null);

        CenOpeLogProcess.registerLog("Número de indisp a caracterizar: " +
          String.valueOf(hashIndisp.size()));

        Log.getInstance().info("NÚMERO DE INDISP A EVALUAR: " +
          hashIndisp.size());
        // setCharact catches its checked exceptions itself, so only unchecked ones reach here.
        // They close the subprocess and the main execution as NOK, then are rethrown to the
        // catch-all below.
        try
        {
          // Ejecutar lógica
          e = setCharact(hashIndisp, header);
        }
        catch( Exception ex )
        {
          CenOpeLogProcess.endSubProcess("NOK",ex.getMessage());
          CenOpeLogProcess.endMainExecutionNOK("OCENOPCAR");
          throw ex;
        }

        // The stored date is only written when characterization is enabled and a config row
        // exists. If it is disabled, the date does not advance. If no row exists, nothing is
        // written and the next automatic run falls back to the one-day window.
        Log.getInstance().info("Abrimos una nueva conexión de BBDD para "+
          "actualizar CENOPE_ALAR_INDISP_CONFIG.");
        // Obtener conexion  (Conexión a Base de datos )
        connAux = CenOpeLogProcess.openConn();

        // Leer / actualizar fecha de ultima caracterización
        lConfig = CenopeAlarIndispConfig.search(connAux,"1=1",null);

        if(e == null && !lConfig.isEmpty())
        {
          pCenopeConfig = (CenopeAlarIndispConfig)lConfig.get(0);
          // The end of this run becomes the stored last-characterization date. The next automatic
          // run without a date uses it as its start, so consecutive runs cover contiguous windows.
          // It is committed on its own connection only after the main connection commits, and
          // only when setCharact returned no error and the date moves forward.
          if(pCenopeConfig.getFechaUltCaract() == null ||
             dFechaFin.after(pCenopeConfig.getFechaUltCaract()))
          {
            pCenopeConfig.setFechaUltCaractExtended(
              new java.sql.Date(dFechaFin.getTime()));
            pCenopeConfig.setUpdateProgram(
              new CenOpeIndispCaracterizacionBatch().getClass().getName());
            pCenopeConfig.setUpdateDateExtended(
              CenOpeComunHelper.getSystemDate(header));
            // The update user is always the header user, also for web runs started with a user id.
            pCenopeConfig.setUpdateUser(String.valueOf(header.getUser().getId()));

            // Actualizar
            pCenopeConfig.update(connAux);
          }
        }
      }
      else
      {
        Log.getInstance().info("Constante OPE_RUN_BATCH_CARACTERIZACION "+
           "desactivada. No se caracteriza.");
        CenOpeLogProcess.initSubProcess( "OCENOPCAR_CARAC", false, null);
      }

      // -------- Caracterízación de Agrupación
      // automatica de indisponibilidades
      if( CenOpeShared.getOpeRunAgrupIndispDescCaract() )
      {
        Log.getInstance().info( "Constante "+
          "OPE_RUN_AGRUP_INDISP_DESC_CARACT activada." );
        // Iniciar proceso
        CenOpeLogProcess.initSubProcess(
          "OCENOPCAR_AGRUP_DESC",true,null);

        // Ejecutar lógica
        CenOpeIndispAutoGenDescargo.generateGroupIndisp(
          dFechaIni, dFechaFin, header, lIdTimeZone, null);
      }
      else
      {
        Log.getInstance().info("Constante "+
          "OPE_RUN_AGRUP_INDISP_DESC_CARACT desactivada. No se agrupa.");
        CenOpeLogProcess.initSubProcess("OCENOPCAR_AGRUP_DESC",false,null);
      }

      if( CenOpeShared.getOpeRunAsociaEnergiasIndisp() )
      {
        Log.getInstance().trace("[INICIO] Proceso Asociación Energías a "+
          "Indisponibilidades");
        CenOpeAlarIndispEnergyLostAsoc.associateIndispEnergyLost(
          dFechaIni, dFechaFin, header, lIdTimeZone, lManual, null, null);
        Log.getInstance().trace("[FIN] Proceso Asociación Energías a "+
          " Indisponibilidades");
      }
      else
      {
        CenOpeLogProcess.initSubProcess("OCENOPCAR_ENERGY",false,null);
      }

      // Hacer commit de la conexion
      conn.commit();

      if(connAux != null)
      {
        // Hacer commit de la conexion auxiliar y cerrarla
        connAux.commit();
        CenOpeLogProcess.closeConn(connAux);
        connAux = null;
      }

      // e holds only the last error recorded by setCharact. Earlier failures appear only in the
      // subprocess log.
      if(e != null)
      {
        CenOpeLogProcess.endMainExecutionNOK("OCENOPCAR");
        throw e;
      }
      else
      {
        CenOpeLogProcess.endMainExecutionOK("OCENOPCAR");
      }
    }
    catch( SQLException ex )
    {
      // The rollback does not undo work committed earlier in the run, such as the per-indisp
      // commits made by setCharact.
      conn.rollback();
      CenOpeLogProcess.endMainExecution("NOK","OCENOPCAR",
        CenBdiLogMonitor.standardMessage(ex.toString(), ex));
      throw ex;
    }
    catch( CenBusinessRuleException ex )
    {
      conn.rollback();
      CenOpeLogProcess.endMainExecution("NOK","OCENOPCAR",
        CenBdiLogMonitor.standardMessage(ex.toString(), ex));
      throw ex;
    }
    catch( BusinessRuleException ex )
    {
      conn.rollback();
      CenOpeLogProcess.endMainExecution("NOK","OCENOPCAR",
        CenBdiLogMonitor.standardMessage(ex.toString(), ex));
      throw ex;
    }
    catch( GcqsQuerySystemException ex )
    {
      conn.rollback();
      CenOpeLogProcess.endMainExecution("NOK","OCENOPCAR",
        CenBdiLogMonitor.standardMessage(ex.toString(), ex));
      throw ex;
    }
    catch( GcgcCorruptedRegisterException ex )
    {
      conn.rollback();
      CenOpeLogProcess.endMainExecution("NOK","OCENOPCAR",
        CenBdiLogMonitor.standardMessage(ex.toString(), ex));
      throw ex;
    }
    catch( Exception ex ) // Error de aplicación
    {
      conn.rollback();
      CenBdiLogMonitor.endExecutionNOK(ERROR +
        CenBdiLogMonitor.standardMessage(ex.toString(), ex));
      CenOpeLogProcess.endMainExecution("NOK","OCENOPCAR",
        CenBdiLogMonitor.standardMessage(ex.toString(), ex));
      if( ex instanceof RuntimeException )
      {
        throw (RuntimeException) ex;
      }
      return;
    }
    finally
    {
      if(connAux != null)
      {
        connAux.rollback();
        CenOpeLogProcess.closeConn(connAux);
        connAux = null;
      }
      Log.getInstance().dump();
      //Liberamos la conexion
      dbPool.freeConnection(DB, "CenOpeIndispCaracterizacionBatch",conn);
      conn = null;
    }
  }//[-end-] start()

   /**
   * M&eacute;todo que caracteriza cada indisponibilidad aplicando los casos
   * de caracterizaci&oacute;n y, si ninguno aplica, el caso por defecto.
   *
   * @param hashIndisp Map<Long, CenOpeIndispCaractData> para cada Id de indisp
   *       objeto Data con  tdos los datos de la indisp
   * @param header Objeto CenOpeRqHeaderData con datos de la cabecera
   *        necesarios para la ejecucion.
   * @return la &uacute;ltima excepci&oacute;n producida, o null si no hubo
   *         errores
   */
  public static BusinessRuleException setCharact(Map hashIndisp,
                                CenOpeRqHeaderData header)
  {
    // Every indisp in the map is processed even if others fail. Each failure is logged and added
    // to the error list, and only the last one is returned. Checked exceptions other than
    // BusinessRuleException are wrapped with code -100. An empty map returns null and logs zero.
    // Unchecked exceptions are not caught; they stop the loop before the subprocess is closed.
    CenopeIndispIndisp pIndisp = null;
    BusinessRuleException ex = null;
    //Objeto que encapsula los datos de la indisp
    CenOpeIndispCaractData objIndisp = null;
    // With the HashMap built by getIndispCharact the processing order is unspecified, not by id.
    Iterator iterator = hashIndisp.values().iterator();
    List lErrores = new ArrayList();
    // This counts only indisps that fell to a default case. Those characterized by a numbered case
    // are not counted, so the summary number excludes them.
    long lNumCarac = 0;
    while(iterator.hasNext())
    {
      objIndisp = (CenOpeIndispCaractData)iterator.next();

      Log.getInstance().info("INDISP A EVALUAR: " + objIndisp.getIdIndisp());

      // The cases are tried in priority order, and && stops at the first one returning nonzero,
      // which means it applied. Reordering them changes which case wins. The default is applied
      // only when all thirteen return 0.
      try
      {
        // Se prueban los casos en orden; si ninguno aplica se usa el
        // caso por defecto
        //1 Es shortLength
        if(CenOpeIndispCaractCasesHelper.
          setCharactCaseShortLength(header,objIndisp)==0 &&
          //2 caso 11
          CenOpeIndispCaractCasesHelper.
            setCharactCase11(header,objIndisp) == 0 &&
          //3.- CASO 1
          CenOpeIndispCaractCasesHelper.
           setCharactCase1(header,objIndisp) == 0 &&
          //4.- CASO 2.1
           CenOpeIndispCaractCasesHelper.
           setCharactCase21(header,objIndisp) == 0 &&
          //5.- CASO 2
           CenOpeIndispCaractCasesHelper.
           setCharactCase2(header,objIndisp) == 0 &&
          //6.- CASO 3
           CenOpeIndispCaractCasesHelper.
           setCharactCase3(header,objIndisp) == 0 &&
          //7.- CASO 4
           CenOpeIndispCaractCasesHelper.
           setCharactCase4(header,objIndisp) == 0 &&
          //8.- CASO 5
           CenOpeIndispCaractCasesHelper.
           setCharactCase5(header,objIndisp) == 0 &&
          //9.- CASO 6
           CenOpeIndispCaractCasesHelper.
           setCharactCase6(header,objIndisp) == 0 &&
          //10.- CASO 7
           CenOpeIndispCaractCasesHelper.
           setCharactCase7(header,objIndisp) == 0 &&
          //11.- CASO 8
           CenOpeIndispCaractCasesHelper.
           setCharactCase8(header,objIndisp) == 0 &&
          //12.- CASO 9
           CenOpeIndispCaractCasesHelper.
           setCharactCase9(header,objIndisp) == 0 &&
          //13.- CASO 10
           CenOpeIndispCaractCasesHelper.
          setCharactCase10(header,objIndisp) == 0)
        {
          //Obtenemos la indisp
          pIndisp = CenopeIndispIndisp.read(header.getConn(),
            objIndisp.getIdIndisp());

          // The default case depends on the getCasacionEnergia flag read from the database for
          // this indisp: CASE_11_DEFAULT when it is set, CASE_DEFAULT otherwise.
          if(!pIndisp.getCasacionEnergia())
          {
            //CASO POR DEFECTO
            CenOpeIndispCaractCasesHelper.updateIndisp("CASE_DEFAULT",
                                                      objIndisp,
                                                      header);
            //Incrementamos la cuenta de indisp caracterizadas
            lNumCarac++;

            Log.getInstance().trace("Indisp  -" +
              String.valueOf(objIndisp.getIdIndisp()) +
              "- caracterizada con el caso por defecto.");
          }
          else
          {
              //CASO POR DEFECTO
              CenOpeIndispCaractCasesHelper.updateIndisp("CASE_11_DEFAULT",
                                                        objIndisp, header);

              //Incrementamos la cuenta de indisp caracterizadas
              lNumCarac++;

              Log.getInstance().trace("Indisp  -" +
                String.valueOf(objIndisp.getIdIndisp()) +
                "- caracterizada con el caso por defecto de Energía no casada.");
          }
        }
        else
        {
          Log.getInstance().trace("Indisponibilidad -" +
            String.valueOf(objIndisp.getIdIndisp()) +"- caracterizada.");
        }

        // Each indisp is committed on its own, so a later failure does not undo earlier ones.
        header.getConn().commit();
      }
      catch(BusinessRuleException e)
      {
        Log.getInstance().trace("ERROR - Indisponibilidad - " +
          objIndisp.getIdIndisp() + ":  " + e.toString());

        lErrores.add("Error carac id_indisp = " + objIndisp.getIdIndisp());
        // Registramos excepcion
        ex = e;
      }

      catch(GcqsQuerySystemException e)
      {
        Log.getInstance().trace("ERROR - Indisponibilidad -" +
          objIndisp.getIdIndisp()+ ": " + e.toString());
        lErrores.add("Error carac id_indisp = " + objIndisp.getIdIndisp());
        // Registramos excepcion
        ex = new BusinessRuleException(ERROR_BUSSINES_CODE, e.getMessage(),
          e.getDescription());
      }
      catch(InterruptedException e)
      {
        Log.getInstance().trace("ERROR - Indisponibilidad -" +
          objIndisp.getIdIndisp() + ":  " + e.toString());

        lErrores.add("Error caract id_indisp = " + objIndisp.getIdIndisp());
        // Registramos excepcion
        ex = new BusinessRuleException(e.getMessage(), ERROR_BUSSINES_CODE);
      }
      catch (SQLException e)
      {
        Log.getInstance().trace("ERROR - Indisponibilidad -" +
          objIndisp.getIdIndisp() + ":   " + e.toString());

        lErrores.add("Error caract id_indisp = " + objIndisp.getIdIndisp());
        // Registramos excepcion
        ex = new BusinessRuleException(e.getMessage(), ERROR_BUSSINES_CODE);
      }
      catch(GcgcCorruptedRegisterException e)
      {
        Log.getInstance().trace("ERROR AL ACTUALIZAR - Indisponibilidad -" +
          objIndisp.getIdIndisp() + ":  " +e.toString());

        lErrores.add("Error caract id_indisp = " + objIndisp.getIdIndisp());
        // Registramos excepcion
        ex = new BusinessRuleException(e.getMessage(), ERROR_BUSSINES_CODE);
      }
    }// fin while

    // The summary line goes first, ahead of the per-indisp error lines.
    lErrores.add(0,"Se han caracterizado " + lNumCarac + " indisponibilidades ");

    //Fin del subproceso
    CenOpeLogProcess.endSubProcess("OK",lErrores,lNumCarac);

    return ex;
  }

 /**
  * Método para obtener las indisponibilidades a caracterizar
  *
  *  @param fechaIni  Fecha de incio del intervalo en el que obtener las
  *  indisponibilidades a caracterizar.
  *  @param fechaFin  Fecha fin del intervalo en el que obtener las
  *  indisponibilidades a caracterizar.
  *  @param header  CenOpeRqHeaderData de donde obtenemos los datos
  *  necesarios para la ejecucion
  *  @param lIdTimeZone si es igual a -1 caracterizamos todo, en otro caso
  *   solo las indisponibilidades de ese lIdTimeZone
  *  @param strIndisp  Array con los ID de las indisponibilidades
  *  @return Map<Long,CenOpeIndispCaractData >
  *    -> HashMap con los datos de las indis a queHay que caracterizar,
  *
  *  @exception CenBusinessRuleException, InvalidRequest,
  *  GcqsQuerySystemException, SQLException
  */
  public static Map getIndispCharact (Date fechaIni, Date fechaFin,
      CenOpeRqHeaderData header,long lIdTimeZone,String[] strIndisp)
      throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException,
      SQLException
  {
    //Objeto a devolver en el que están las Indisponibilidades a caracterizar
    //con los datos necesarios para la caracterizacion de cada una
    Map hashIndisp=null;
    //Nombre de la query
    String strMethodName = "";
    //Parametros de la query
    Object[][] obQueryValue = null;
    //Todos los datos correspodientes a una Indisp obtenidos de la consulta
    Object[] record = null;
    //objeto iterator
    Iterator iterator = null;
    //Objeto data con los datos necesarios para caracterizar una indisp.
    CenOpeIndispCaractData objDataIndisp = null;
    //Map<Long,CenOpeIndispCaractData o>
    //Hash en el que se almacenan las indis a caracrterizar
    hashIndisp = new HashMap();
    // Returns id_indisp mapped to its data for each row that passes the time-zone filter. Without
    // ids the query covers the window. With ids it reads those indisps and forces them to be
    // characterized again. A null query result gives an empty map, and a repeated id keeps the
    // last row.
    Long lIdZonaHoraria=null;

    // Se obtienen las indis del intervalo de fechas o, si se indican,
    // las indis con esos id_indisp
    if(strIndisp == null)
    {
      // The interval query takes start and end as two Timestamp values in a single parameter row.
      // The id query takes the whole array as its only parameter.
      obQueryValue = new Object[1][2];
      strMethodName = "CENOPE_MET_GET_INDISP_FOR_CHARACTERIZATION";
      obQueryValue[0][0] = new Timestamp(fechaIni.getTime());
      obQueryValue[0][1] = new Timestamp(fechaFin.getTime());
    }
    else
    {
      obQueryValue = new Object[1][1];
      strMethodName = "CENOPE_MET_GET_INDISP_FOR_CHARACT_INDISP";
      obQueryValue[0][0] = strIndisp;
    }

    Log.getInstance().trace("getIndispCharact() -- Obtenemos las indisponibilidades "+
      "pendientes de caracterizar");
    Log.getInstance().trace("- Ejecutamos la query "+strMethodName+" -");
    Log.getInstance().trace(" PARAMETROS: ");

    if(strIndisp == null)
    {
      Log.getInstance().trace("[0][0] - " + obQueryValue[0][0]);
      Log.getInstance().trace("[0][1] - " + obQueryValue[0][1]);
    }
    else
    {
      Log.getInstance().trace("[0][0] - " + strIndisp);
    }
    // Invocamos la query con sus parametros
    List vecQS =CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,
        strMethodName, header);

    //Analizamos los resultados obtenidos
    if(vecQS != null)
    {
      Log.getInstance().trace("___Recorremos la lista que devuelve la consulta___");

      // Only the first result list of the query is read.
      List queryResult = (List)vecQS.get(0);
      // Todos los datos correspodientes a una Indisp obtenidos de la consulta
      iterator = queryResult.iterator();

      while(iterator.hasNext())
      {
        // The row layout is by position: 0 id_indisp, 1 installation type, 2 installation node, 3
        // group node, 4 H_CARACTERIZACIÓN, 5 H_VALIDACIÓN, 6 and 7 start and end dates, and 8 to
        // 23 optional measures, tags and flags. Columns 6 and 7 are cast to java.util.Date without
        // a null check. Changing the query column order breaks this mapping.
        record = (Object[])iterator.next();

        Log.getInstance().trace("@ Indisponibilidad = " + record[0].toString());

        // This runs one time-zone query per row, on the installation node in column 2. It is
        // skipped entirely when all zones are wanted (-1).
        if(lIdTimeZone != -1)
        {
          //obtenemos el timeZone del nodo de la instalacion
          lIdZonaHoraria = getIdTimeZone(new Long(record[2].toString()).longValue(),
              header);

          Log.getInstance().trace("@ Zona Horaria = " + lIdZonaHoraria);
        }
        else
        {
        Log.getInstance().trace("@ El timeZone es igual a -1.");
        }

        /*
           Si (TimeZone = -1)
              se caracterizan todas las indisponibilidades
           else
              solo se caracterizan aquellas cuyo nodo de la instalacion
              pertenece a esa TimeZone
        */
        if( lIdTimeZone == -1 || ( lIdTimeZone != -1 &&
            lIdZonaHoraria.longValue()== lIdTimeZone ))
        {
          objDataIndisp = new CenOpeIndispCaractData();

          //a.- Id_indisp
          objDataIndisp.setIdIndisp(new Long(record[0].toString()));

          //b.- Tipo de instalacion
          objDataIndisp.setTipoInstal(new Long(record[1].toString()));

          //c.- Id_nodo de la instalacion
          objDataIndisp.setIdNodoInstal(new Long(record[2].toString()));

          //d.- Id_nodo del grupo, solo si tipo instalación = 1
          if(objDataIndisp.getTipoInstal().longValue()==1)
          {
            // Column 3 is read only for installation type 1. For other types the group node stays
            // unset.
            objDataIndisp.setIdNodoGrupo(new Long(record[3].toString()));
          }

          //e.- Caracterizacion (Si lo está o no)
          //H_CARACTERIZACIÓN: nulo o 0 = no caracterizada
          if( record[4] != null )
          {
            if(new Long(record[4].toString()).longValue()==0)
            {
              objDataIndisp.setCaracterizado(false);
            }
            else
            {
              //Si se indican los id_indisp se vuelven a caracterizar
              if(strIndisp != null)
              {
                // Explicit ids reset an already characterized indisp to not characterized, so it
                // goes through the cases again. Rows from the interval query keep their stored
                // state.
                objDataIndisp.setCaracterizado(false);
              }
              else
              {
             objDataIndisp.setCaracterizado(true);
              }
            }
          }
          else
          {
            objDataIndisp.setCaracterizado(false);
          }
          //f.- Se obtiene si está validada o no
          //H_VALIDACIÓN: nulo o 0 = no validada
          if( record[5] != null )
          {
            if(new Long(record[5].toString()).longValue()==0)
            {
              objDataIndisp.setValidado(false);
            }
            else
            {
              objDataIndisp.setValidado(true);
            }
          }
          else
          {
            objDataIndisp.setValidado(false);
          }
          //g.- Start Date
          objDataIndisp.setStartDate(new Timestamp(
            ((java.util.Date)record[6]).getTime()));

          Log.getInstance().trace("@ Start Date = " + record[6].toString());

          //h.- End Date
          objDataIndisp.setEndDate(new Timestamp(
            ((java.util.Date)record[7]).getTime()));

          Log.getInstance().trace("@ End Date = " + record[7].toString());

          //i.- Id_Medida - INTERVAL PI
          if(record[8] != null )
          {
            objDataIndisp.setCodMedIntervalPI(new Long(record[8].toString()));

            Log.getInstance().trace("@ CodMedIntervalPI = " + record[8].toString());
          }

          //j.- Id_Medida - Última Potencia Obtenida
          if( record[9] != null )
          {
            objDataIndisp.setCodMedUltValorPI( new Long(record[9].toString()));

            Log.getInstance().trace("@ CodMedUltValorPI = " + record[9].toString());
          }

          //k.- Potencia Nominal
          if( record[10] != null)
          {
            objDataIndisp.setPowerNomValue(new Double(record[10].toString()));
            Log.getInstance().trace( "@ PowerNomValue = " + record[10].toString());
          }

          //l.- Medida SCADA parque
          if(record[11] != null)
          {
            objDataIndisp.setCodMedScadaParq(new Long(record[11].toString()));
            Log.getInstance().trace("@ CodMedScadaParq = " + record[11].toString());
          }

          //m.- Medida SCADA aerogenerador
          if(record[12] != null)
          {
            objDataIndisp.setCodMedScadaAero(new Long(record[12].toString()));

            Log.getInstance().trace("@ CodMedScadaAero = " +
              record[12].toString());
          }

          //n.-Tag Medida Potencia Producible aero
          if( record[13] != null)
          {
            objDataIndisp.setCodTagPotProducibleAero(record[13].toString());
            Log.getInstance().trace("@ CodTagPotProducibleAero = " +
              record[13].toString());
          }

          //o.- Tag Medida Potencia Producida aero
          if(record[14] != null )
          {
            objDataIndisp.setCodTagPotProducidaAero(record[14].toString());

            Log.getInstance().trace("@ CodTagPotProducidaAero = " +
              record[14].toString());
          }

          //p.- Tag Medida Potencia Producible parque
          if(record[15] != null)
          {
            objDataIndisp.setCodTagPotProducibleSet(record[15].toString());

            Log.getInstance().trace("@ CodTagPotProducibleSet = " +
              record[15].toString());
          }

          //q.- Tag Medida Potencia Producida parque
          if(record[16] != null)
          {
            objDataIndisp.setCodTagPotProducidaSet(record[16].toString());
            Log.getInstance().trace("@ CodTagPotProducidaSet = " +
              record[16].toString());
          }

          //r.- Medida Interrupciones parque
          if(record[17] != null)
          {
            objDataIndisp.setCodMedInterrParque(record[17].toString());
            Log.getInstance().trace("@ CodMedInterrParque = " +
              record[17].toString());
          }

          //s.- Medida Interrupciones zona
          if(record[18] != null)
          {
            objDataIndisp.setCodMedInterrZona(record[18].toString());
            Log.getInstance().trace("@ CodMedInterrZona = " +
              record[18].toString());
          }

          //t.- Medida Interrupciones linea
          if(record[19] != null)
          {
            objDataIndisp.setCodMedInterrLinea(record[19].toString());
            Log.getInstance().trace("@ CodMedInterrLinea = " +
              record[19].toString());
          }

          //u.- Id_Medida Alarma Limitar a Potencia aero
          if(record[20] != null)
          {
            objDataIndisp.setCodMedAlarmaLimitAero(new Long(record[20].toString()));

            Log.getInstance().trace("@ CodMedAlarmaLimitAero = " +
              record[20].toString());
          }

          //v.- Valor Alarma para limitar a potencia
          if( record[21] != null )
          {
            objDataIndisp.setValorAlarmaLimit(record[21].toString());
            Log.getInstance().trace("@ ValorAlarmaLimit = " +
              record[21].toString());
          }

          //w.- Id_Medida Casacion de energía
          if(record[22] != null)
          {
            objDataIndisp.setCodMedCasacionEnergia(new Long(record[22].toString()));
            Log.getInstance().trace("@ CodMedCasacionEnergia = " +
             record[22].toString());
          }

          //x .- Short Length
          if(record[23] != null)
          {
            // Only the value 1 marks short length. Any other number sets false, and a null leaves
            // the object's default.
            objDataIndisp.
             setShortLength((new Long(record[23].toString()).intValue()==1?true:false));
            Log.getInstance().trace("@ ShortLength = " +
             record[23].toString());
          }
          //Se almacena en el hash indisp los datos obtenidos de la consulta para
          // un indisponibilidad a caracterizar
          //  Map<Id_indisp,CenOpeIndispCaractData i>
          hashIndisp.put(objDataIndisp.getIdIndisp(),objDataIndisp);
          Log.getInstance().trace("______________________________________________________");
        }
      }
    }
    return hashIndisp;
  }
  /**
  * M&eacute;todo que obtiene la zona horaria a partir del id del nodo
  * @param lIdNode id del nodo
  * @param rqHeader CenOpeRqHeaderData
  * @return id de la zona horaria del nodo, o la zona horaria de referencia
  * si no se encuentra
  *
  * @exception CenBusinessRuleException
  * @exception InvalidRequest
  * @exception GcqsQuerySystemException
  * @exception SQLException
  */
  private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader)
      throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException,
      SQLException
  {
    // Looks up the node's time zone with the query system on the header's connection instead of
    // opening a new one. Returns the reference zone from CenBdiShared when no row is found.
    String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
    Vector vecResults = null;
    Vector vecArgumentsValues = null;
    Vector vecArgumentsForQuery = null;
    GcqsQuerySystem querySystem = null;
    long lIdTimeZone = -1;

    vecArgumentsForQuery = new Vector(1);
    vecArgumentsForQuery.add(String.valueOf(lIdNode));

    vecArgumentsValues = new Vector(1);
    vecArgumentsValues.add(vecArgumentsForQuery);
    try
    {
    querySystem = new GcqsQuerySystem(stQuery,vecArgumentsValues,
                               rqHeader.getUser().getId(),
                                rqHeader.getUser().getName(),
                                rqHeader.getProfile().getId(),
                                rqHeader.getLanguage().toString(),
                                rqHeader.getCountry().toString());

    //Asignamos la conexion q ya hemos iniciado
    querySystem.setConnection(rqHeader.getConn());
    querySystem.execute();
    vecResults = querySystem.getResults();

    int intResultSize = vecResults.size();
    if(intResultSize > 0)
    {
      Vector vecAux = (Vector)vecResults.elementAt(0);
      // The ResultSet is taken from position 1 of the first result entry.
      ResultSet rs = (ResultSet) vecAux.elementAt(1);

      try
      {
        if (rs.next())
        {
          // Per JDBC, getLong returns 0 for a NULL column. A row with a null zone therefore yields
          // 0 and does not fall back to the reference zone.
          lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
        }
      }
      finally
      {
        try
        {
          // Close failures are swallowed so they do not hide the result or an exception raised by
          // the query.
          rs.close();
        }
        catch(SQLException ex)
        {
          rs = null;
        }
      }
    }
    }
    finally
    {
      try
      {
        // This runs even when execute fails, so the statements opened on the shared connection are
        // released.
        querySystem.closeStatements();
      }
      catch(SQLException ex)
      {
        querySystem = null;
      }
    }
    //Si no se encuentra se usa la zona horaria de referencia
    if(lIdTimeZone==-1)
    {
     // -1 is the not-found sentinel, so the fallback applies only when the query returned no row.
     lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
    }
    return lIdTimeZone;
  }
}
