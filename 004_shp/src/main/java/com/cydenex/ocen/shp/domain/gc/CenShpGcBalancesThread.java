/*
 * Runs Gas Control balance batches on a worker from a managed work pool and reports their progress
 * through a Hashtable shared with the caller. generate schedules a work item that writes a
 * two-element status list under the caller's key, chooses one balance routine from the
 * balance-type string, and writes a final status when that routine ends or throws. Each routine
 * validates the request, takes a registry lock for its balance through GclsRegisterBlock, checks
 * the lock table for the full-update lock, starts its batch with the request's end date and
 * releases its lock in a finally block. The full update holds its own lock while it runs the
 * enabled routines one after another.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcBalanceEnPlantaBatch;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcBalanceEnPlantaPorContratoBatch;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcBalanceInformeDiarioAgregadoBatch;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcBalanceTransporteBatch;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.domain.gcls.GclsRegisterBlock;
import isf.persistence.gcls.GcgcLock;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.gcls.ResultLockRegisterDOMImp;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.w3c.dom.Document;

/**
 * Holds no per-run state apart from the shared status table, so one instance can schedule several
 * runs as long as each uses its own key.
 */
public class CenShpGcBalancesThread{

  /**
  * Construye la clase donde la variable hsDatos es el Hashtable con los datos
  * compartidos para la comunicacion del resultado
  */
  public CenShpGcBalancesThread(Hashtable hsDatos) {
    // The caller keeps this same Hashtable and polls it: each key maps to a list whose index 0 is
    // a Long status and index 1 a message. Every write replaces the whole list for the key, and
    // Hashtable's synchronized put lets the polling thread read it while the worker writes.
    hshDATOSAUX=hsDatos;
  }

  /**
   * Lanza el Thread de lanzamiento del balance
   */
  public void generate(String stKey,ExecuteObject object,String strTipoBalance){
    //Definimos las variables a usar dentro de la clase
    final ExecuteObject exObject = object;
    // Copied into final locals so the anonymous IWork below can capture them; the balance work
    // runs later on a pool thread, after generate has returned.
    final String strKey = stKey;
    final String strBalance=strTipoBalance;
    try{
      Log log=Log.getInstance();

      IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
      // The work manager is looked up by the name that CenShpShared configures for balances, so
      // its pool settings decide how many balance runs can execute at the same time.
      IWorkManager workManager = workManagerFactory.getWorkManager(CenShpShared.getShpWorkManagerBalances());

      // schedule hands the work to the pool and generate returns without waiting for it, which is
      // why the outcome travels only through hshDATOSAUX.
      workManager.schedule(new IWork() {
        public void run() {
          /**  Definimos las variables utilizadas dentro del metodo run()       */
          CenRqHeaderData rqHeaderData=null;
          // Declared outside the try so the finally block can return both connections even when
          // the failure happens before they are assigned.
          Connection conn=null;

          try{
            String stMessage=null;
            //Recuperamos el valor de la BD case env
            String db = CenShpShared.DB;
            //Cargamos la instancia de conexion pool
            Pool dbPool = Pool.getInstance();
            //Obtenemos un identificador de conexión
            conn = dbPool.getConnection(db, this.getClass().getName());
            //Quitamos el commit de base de datos
            conn.setAutoCommit(false);
            List vResultado=new ArrayList(2);
            //Grabamos en el Hashtable en 0: estado 1: mensaje
            vResultado.add(0,new Long("0"));
            vResultado.add(1,null);
            // Status 0 is published before any balance work begins, so a caller polling right
            // after scheduling finds an entry for the key instead of nothing.
            hshDATOSAUX.put(strKey,vResultado);
            //otros posibles tratamientos de Header
            rqHeaderData = new CenRqHeaderData(exObject.getRequest(),exObject.getConnection(),exObject.getBundle());

            //Ejecutamos segun tipo de balance
            if(strBalance.equals("CenShpGcBalanceBatchEnPlanta")) {
              exeBalancePlanta(exObject,false);
            } else if(strBalance.equals("CenShpGcBalanceBatchEnPlantaContrato")) {
              exeBalancePlantaContrato(exObject,false);
            } else if(strBalance.equals("CenShpGcBalanceBatchInformeDAgregado")) {
              exeInformeDiario(exObject,false);
            } else {
              // Example: a request for "CenShpGcBalanceBatchEnPlantaContrato" stores [0, null],
              // runs exeBalancePlantaContrato(obj, false), which locks, finds a count of 0 for the
              // full-update lock, runs the batch and unlocks, and then [2, null] is stored under
              // the same key.
              actualizacionCompleta(exObject,strKey);
            }


            vResultado=new ArrayList(2);
            //Grabamos en el Hashtable en 0: estado 1: mensaje
            vResultado.add(0,new Long("2"));
            vResultado.add(1,stMessage);
            // Status 2 is written only after the chosen routine returns without throwing; the
            // lock-busy CenBusinessRuleException with code -100 ends up in the catch instead.
            hshDATOSAUX.put(strKey,vResultado);

          }
          catch(Exception ex){
            // Every failure inside the work, whether validation, a busy lock, a batch error or an
            // unlock error, is reported as status 1 with the exception message appended to the
            // fixed prefix.
            ex.printStackTrace();
            List vResultado=new ArrayList(2);
            //Grabamos en el Hashtable en 0: estado 1: mensaje
            vResultado.add(0,new Long("1"));
            vResultado.add(1,"Mensaje de ERROR: "+ex.getMessage());
            hshDATOSAUX.put(strKey,vResultado);
            // The return does not skip the finally block, so both connections are still released
            // on the error path.
            return;
          }
          finally{

            // The header connection is rolled back and returned first, then the worker's own pool
            // connection, each only if it was obtained.
            freeConnection(rqHeaderData);
            if(conn!=null){
              Pool.getInstance().freeConnection(CenShpShared.DB, this.getClass().getName(), conn);
            }
          }
        }

        // mandatory
        public void release () { }

        // mandatory
        // maintain as false
        // we want our thread to have normal priority
        public boolean isDaemon () { return false; }
      });
      // Logged once scheduling succeeds, which says nothing yet about the result of the balance
      // itself.
      log.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]:Thread Balance lanzado");

    }
    catch(Exception e){
      // Reached only when the work manager cannot be found or schedule throws; status -1 then
      // tells the caller that the work never started, unlike status 1, which is written by the
      // work itself.
      Log.getInstance().error("Error en Balance: "+Exception_helper.getStackTrace(e));
      List vResultado=new ArrayList(2);
      //Grabamos en el Hashtable en 0: estado 1: mensaje
      vResultado.add(0,new Long("-1"));
      vResultado.add(1,"Mensaje de ERROR");
      hshDATOSAUX.put(strKey,vResultado);
      return;

    }

  }

  /**
   * Método para la ejecución de los Balances de todas las áreas de Gas Control
   */
  private void actualizacionCompleta(ExecuteObject object, String strKey) throws Exception {
    Log.getInstance().trace("INICIO Actualización completa Gas Control");

    // The request is cast to the batch-balance interface; if the ExecuteObject carries some other
    // request type, this throws ClassCastException, which the worker reports as status 1.
    ICenshpGcBatchBalanceRequest rq = (ICenshpGcBatchBalanceRequest)object.getRequest();

    ResourceBundle bundleBlock = null;
    Locale locale = new Locale(object.getRequest().getLanguage().getLanguageCode(),
        object.getRequest().getCountry().getCountryCode());
    // The locale built from the request's language and country codes picks the message bundle that
    // the lock library uses for its own texts.
    bundleBlock = ResourceBundle.getBundle("isf.domain.gcls.GclsRegisterBlockBundle", locale);

    // The full-update lock is taken before any step runs. Each enabled step then takes its own
    // per-balance lock in boActComp mode, which skips the standalone check for the full-update
    // lock that this method holds at that point.
    if(!lockBalances(rq.getUser().getId(), rq.getUser().getName(), locale, bundleBlock, object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl", "CenShpGcBatchBalancesActualizacionCompleta")) {
    	Log.getInstance().trace("No Bloqueado");

    	try {
    	// Each step is switched on or off by its own CenShpShared flag and runs in a fixed order:
    	// plant, plant per contract, transport, then daily report. If a step throws, the steps
    	// after it are skipped and the exception leaves through the finally below.
    	if(CenShpShared.getActivaBalancePlantaActComp()){
	      exeBalancePlanta(object, true);
    	}

    	if(CenShpShared.getActivaBalancePlantaContratoActComp()){
	      exeBalancePlantaContrato(object, true);
    	}

    	if(CenShpShared.getActivaBalancePlantaTransporteActComp()){
    	  exeBalancePlantaTrans(object, true);
    	}

    	if(CenShpShared.getActivaInformeDiarioActComp()){
	      exeInformeDiario(object, true);
    	}

    	} finally {
      // The full-update lock is released whether or not the steps above succeed.
      unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl");
    	}
    }
    else {
      Log.getInstance().trace("Bloqueado");
      // A busy full-update lock is raised as code -100, with the same bundle text used for both
      // message arguments.
      throw new CenBusinessRuleException(-100, object.getBundleValue("errRegisterErrLockBalances"), object.getBundleValue("errRegisterErrLockBalances"));
    }
  }

  /**
   * Método para la ejecución del Balance en Planta
   * @param object
   * @throws Exception
   */
  private void exeBalancePlanta(ExecuteObject object, boolean boActComp) throws Exception {
    // The plant, per-contract and daily-report routines share one shape and differ only in their
    // lock codes and batch class, so a change to one usually belongs in all three.
    ICenshpGcBatchBalanceRequest rq = (ICenshpGcBatchBalanceRequest)object.getRequest();
    Log logInstance=Log.getInstance();
    ResourceBundle bundleBlock = null;
    logInstance.trace("Inicio Balance de Planta");

    // Validation runs before any lock is requested, so a request missing mandatory fields fails
    // without leaving a lock entry behind.
    rq.validateMandatoryFields();

    String sFechaHasta = rq.getBatch().getFechaHasta();

    Locale locale = new Locale(object.getRequest().getLanguage().getLanguageCode(),
        object.getRequest().getCountry().getCountryCode());
    bundleBlock = ResourceBundle.getBundle("isf.domain.gcls.GclsRegisterBlockBundle", locale);

    // The registry entry is identified by the lock-entity code and the entity code; the
    // balance-type name is passed as the label that lockRegister records for the holder.
    if(!lockBalances(rq.getUser().getId(), rq.getUser().getName(), locale, bundleBlock, object, "CENSHP_GC_BALANCES_EN_PLANTA", "CENSHP_GC_Lock_BalanceBatchEnPlanta", "CenShpGcBalanceBatchEnPlanta")) {
    	Log.getInstance().trace("No Bloqueado Balance de Planta");

    	//No venimos de la ejecución de todos los balances
    	if(!boActComp){
    		// In standalone mode a row for the full-update lock means a full update is in
    		// progress; this routine's own lock is released before throwing, so the refusal leaves
    		// nothing locked.
    		if(checklockBalances(object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl")){
		        unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_EN_PLANTA", "CENSHP_GC_Lock_BalanceBatchEnPlanta");
		        Log.getInstance().trace("Bloqueado Act. Completa Gas Control");
		        throw new CenBusinessRuleException(-100, object.getBundleValue("errRegisterErrLockBalances"), object.getBundleValue("errRegisterErrLockBalances"));
    		}
    		Log.getInstance().trace("No Bloqueado Act. Completa Gas Control");
    		//Ejecución del Balance en Planta
		    try {
		      // The batch receives only the request's end-date string; if it throws, the finally
		      // still releases this routine's lock, and the exception propagates to the worker.
		      CenShpGcBalanceEnPlantaBatch.start(sFechaHasta);
		    } finally {
		      unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_EN_PLANTA", "CENSHP_GC_Lock_BalanceBatchEnPlanta");
		    }
		    unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl");
    	} else{
    	//Venimos de todos los balances
		    try {
		      // In full-update mode the caller already holds the full-update lock, so the check is
		      // skipped and only this routine's own lock is released afterwards.
		      CenShpGcBalanceEnPlantaBatch.start(sFechaHasta);
		    } finally {
		      unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_EN_PLANTA", "CENSHP_GC_Lock_BalanceBatchEnPlanta");
		    }
    	}
      logInstance.trace("Finaliza la Ejecución de Balance de planta");
    }
    else {
      Log.getInstance().trace("Bloqueado");
      // Reached when lockBalances returns true for this routine's entry, and it is reported with
      // the same -100 code as a busy full update.
      throw new CenBusinessRuleException(-100, object.getBundleValue("errRegisterErrLockBalances"), object.getBundleValue("errRegisterErrLockBalances"));
    }
  }

  /**
   * Método para la ejecución del Balance Planta por Contrato
   * @param object
   * @throws Exception
   */
  private void exeBalancePlantaContrato(ExecuteObject object, boolean boActComp) throws Exception {

    ICenshpGcBatchBalanceRequest rq = (ICenshpGcBatchBalanceRequest)object.getRequest();
    Log logInstance=Log.getInstance();
    logInstance.trace("Inicio Desglose de Balance Planta por Contrato");

    rq.validateMandatoryFields();

    String sFechaHasta = rq.getBatch().getFechaHasta();

    Locale locale = new Locale(object.getRequest().getLanguage().getLanguageCode(),
        object.getRequest().getCountry().getCountryCode());
    ResourceBundle bundleBlock = ResourceBundle.getBundle("isf.domain.gcls.GclsRegisterBlockBundle", locale);

    // Same lock, check, run and release sequence as the plant balance, using the per-contract lock
    // codes and CenShpGcBalanceEnPlantaPorContratoBatch.
    if(!lockBalances(rq.getUser().getId(), rq.getUser().getName(), locale, bundleBlock, object, "CENSHP_GC_BALANCES_EN_PLANTA_CONTRATO", "CENSHP_GC_Lock_BalanceBatchEnPlantaContrato",  "CenShpGcBalanceBatchEnPlantaContrato")) {
    	Log.getInstance().trace("No Bloqueado");

    	//No venimos de la ejecución de todos los balances
    	if(!boActComp){
    		// A row for the full-update lock in the lock table blocks a standalone run; this
    		// routine's lock is released before the exception so it is not left behind.
    		if(checklockBalances(object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl")){
		        unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_EN_PLANTA_CONTRATO", "CENSHP_GC_Lock_BalanceBatchEnPlantaContrato");
		        Log.getInstance().trace("Bloqueado Act. Completa Gas Control");
		        throw new CenBusinessRuleException(-100, object.getBundleValue("errRegisterErrLockBalances"), object.getBundleValue("errRegisterErrLockBalances"));
    		}
    		Log.getInstance().trace("No Bloqueado Act. Completa Gas Control");
    		//Ejecución del Balance Planta por Contrato
		    try {
		      CenShpGcBalanceEnPlantaPorContratoBatch.start(sFechaHasta);
		    } finally {
		      unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_EN_PLANTA_CONTRATO", "CENSHP_GC_Lock_BalanceBatchEnPlantaContrato");
		    }
		    unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl");
    	} else{
    	//Venimos de todos los balances
		    try {
		      CenShpGcBalanceEnPlantaPorContratoBatch.start(sFechaHasta);
		    } finally {
		      unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_EN_PLANTA_CONTRATO", "CENSHP_GC_Lock_BalanceBatchEnPlantaContrato");
		    }
    	}

      logInstance.trace("Finaliza la ejecución Desglose de Balance Planta por Contrato");
    }
    else {
      Log.getInstance().trace("Bloqueado");
      throw new CenBusinessRuleException(-100, object.getBundleValue("errRegisterErrLockBalances"), object.getBundleValue("errRegisterErrLockBalances"));
    }
  }

  /**
   * Método para la ejecución del Informe Diario Agregado
   * @param object
   * @throws Exception
   */
  private void exeInformeDiario(ExecuteObject object, boolean boActComp) throws Exception {
    ICenshpGcBatchBalanceRequest rq = (ICenshpGcBatchBalanceRequest)object.getRequest();
    Log logInstance=Log.getInstance();
    logInstance.trace("Inicio Informe Diario");

    rq.validateMandatoryFields();

    String sFechaHasta = rq.getBatch().getFechaHasta();

    Locale locale = new Locale(object.getRequest().getLanguage().getLanguageCode(),
        object.getRequest().getCountry().getCountryCode());
    ResourceBundle bundleBlock = ResourceBundle.getBundle("isf.domain.gcls.GclsRegisterBlockBundle", locale);

    // Same sequence as the plant balance, using the daily aggregated report lock codes and
    // CenShpGcBalanceInformeDiarioAgregadoBatch.
    if(!lockBalances(rq.getUser().getId(),
                     rq.getUser().getName(),
                     locale,
                     bundleBlock,
                     object,
                     "CENSHP_GC_BALANCES_INFORME_DAGREGADO",
                     "CENSHP_GC_Lock_BalanceBatchInformeDAgregado",
                     "CenShpGcBalanceBatchInformeDAgregado")) {
    	Log.getInstance().trace("No Bloqueado");

    	//No venimos de la ejecución de todos los balances
    	if(!boActComp){
    		// The standalone guard again: releasing this routine's lock before throwing keeps a
    		// refused run from leaving its entry locked.
    		if(checklockBalances(object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl")){
		        unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_INFORME_DAGREGADO", "CENSHP_GC_Lock_BalanceBatchInformeDAgregado");
		        Log.getInstance().trace("Bloqueado Act. Completa Gas Control");
		        throw new CenBusinessRuleException(-100, object.getBundleValue("errRegisterErrLockBalances"), object.getBundleValue("errRegisterErrLockBalances"));
    		}
    		Log.getInstance().trace("No Bloqueado Act. Completa Gas Control");
    		//Ejecución del Informe Diario Agregado
		    try {
		      CenShpGcBalanceInformeDiarioAgregadoBatch.start(sFechaHasta);
		    } finally {
		      unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_INFORME_DAGREGADO", "CENSHP_GC_Lock_BalanceBatchInformeDAgregado");
		    }
		    unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl");
    	} else{
    	//Venimos de todos los balances
		    try {
		      CenShpGcBalanceInformeDiarioAgregadoBatch.start(sFechaHasta);
		    } finally {
		      unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_INFORME_DAGREGADO", "CENSHP_GC_Lock_BalanceBatchInformeDAgregado");
		    }
    	}
      logInstance.trace("Finaliza la ejecución de Informe Diario Agregado");
    }
    else {
      Log.getInstance().trace("Bloqueado");
      throw new CenBusinessRuleException(-100, object.getBundleValue("errRegisterErrLockBalances"), object.getBundleValue("errRegisterErrLockBalances"));
    }
  }

  /**
   * Método para la ejecución del Balance de Transporte
   * @param object
   * @throws Exception
   */
  private void exeBalancePlantaTrans(ExecuteObject object, boolean boActComp) throws Exception {
    // Unlike the other three routines, the transport balance only ever runs from inside a full
    // update; generate has no branch that calls it directly.
    ICenshpGcBatchBalanceRequest rq = (ICenshpGcBatchBalanceRequest)object.getRequest();
    Log logInstance=Log.getInstance();
    logInstance.trace("Inicio Balance de Transporte");

    rq.validateMandatoryFields();

    String sFechaHasta = rq.getBatch().getFechaHasta();

    Locale locale = new Locale(object.getRequest().getLanguage().getLanguageCode(),
        object.getRequest().getCountry().getCountryCode());
    ResourceBundle bundleBlock = ResourceBundle.getBundle("isf.domain.gcls.GclsRegisterBlockBundle", locale);

    if(!lockBalances(rq.getUser().getId(),
                     rq.getUser().getName(),
                     locale,
                     bundleBlock,
                     object,
                     "CENSHP_GC_BALANCES_TRANSPORTE",
                     "CENSHP_GC_Lock_BalanceBatchTransporte",
                     "CenShpGcBalanceBatchTransporte")) {
    	// The batch starts only when boActComp is true and a full-update lock row exists; any
    	// other combination releases this routine's lock and throws -100.
    	Log.getInstance().trace("No Bloqueado");

    	//Solo se ejecuta desde la ejecución de todos los balances
    	if(boActComp && checklockBalances(object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl")){
		    Log.getInstance().trace("No Bloqueado Act. Completa Gas Control");
		    //Ejecución del Balance en Transporte
		    try {
		      CenShpGcBalanceTransporteBatch.start(sFechaHasta);
		    } finally {
		      unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_TRANSPORTE", "CENSHP_GC_Lock_BalanceBatchTransporte");
		    }
		    unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_ACTUALIZACION_GC", "CENSHP_GC_Lock_ActCompletaGasControl");
		    logInstance.trace("Finaliza la ejecución Desglose de Balance Planta por Contrato");
    	}
    	else{
		    // Releasing before the throw means a refused transport run leaves no lock entry of its
		    // own.
		    unlockBalances(rq.getUser().getId(), bundleBlock, object, "CENSHP_GC_BALANCES_TRANSPORTE", "CENSHP_GC_Lock_BalanceBatchTransporte");
		    Log.getInstance().trace("Bloqueado Act. Completa Gas Control");
		    throw new CenBusinessRuleException(-100, object.getBundleValue("errRegisterErrLockBalances"), object.getBundleValue("errRegisterErrLockBalances"));
    	}
    }
    else {
      Log.getInstance().trace("Bloqueado");
      throw new CenBusinessRuleException(-100, object.getBundleValue("errRegisterErrLockBalances"), object.getBundleValue("errRegisterErrLockBalances"));
    }
  }

  /**
   * Método para activar un bloqueo
   * @param nUserId
   * @param sUserName
   * @param locale
   * @param resourceBundleLock
   * @param object
   * @return true si el bloqueo se ha obtenido
   * @throws BusinessRuleException
   */
  private boolean lockBalances(long nUserId, String sUserName, Locale locale, ResourceBundle resourceBundleLock, ExecuteObject object, String codLockEntity, String codEntity, String strTipoBalance)
      throws BusinessRuleException {
    // A fresh GclsRegisterBlock is created on every call, so no lock client state is kept between
    // calls.
    Log.getInstance().trace("BEGIN Bloqueo Balances");
    GclsRegisterBlock gcls = new GclsRegisterBlock();
    ResultLockRegisterDOMImp rsLock = null;

    Document documentXml = null;
    String resultLock = "";

    try {
      rsLock = new ResultLockRegisterDOMImp();
      // lockRegister is given the fixed timeOut and the user id as a decimal string, and its
      // result is cast to the DOM-backed result class so that its XML document can be read.
      rsLock = (ResultLockRegisterDOMImp) gcls.lockRegister(codLockEntity,
          codEntity,
          timeOut, Long.toString(nUserId), sUserName, strTipoBalance,
          locale,
          resourceBundleLock);

      documentXml = rsLock.getDocument();
      // The answer is the text of the node named by nodoResultLock in the returned document.
      resultLock = DOMHelper.getValueFromNode(documentXml, nodoResultLock);

    } catch (InvalidResult e) {
      Log.getInstance().trace(e.toString());
      e.printStackTrace();
      // Both catches turn any failure, including a failed cast, into a BusinessRuleException
      // carrying the errLockBalancesFunction bundle text and CenShpShared.ERROR_CODE, so callers
      // see one error type.
      throw new BusinessRuleException(object.getBundle().getString("errLockBalancesFunction"), CenShpShared.ERROR_CODE);
    } catch (Exception e) {
      Log.getInstance().trace(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(object.getBundle().getString("errLockBalancesFunction"), CenShpShared.ERROR_CODE);
    }
    Log.getInstance().trace("END Bloqueo Balances");
    // Returns true only when the node text is exactly "false"; callers go ahead with the batch
    // when this returns false.
    return "false".equals(resultLock);
  }

  /**
   * Método para desbloquear el registro
   * @param nUserId
   * @param resourceBundleLokc
   * @param object
   * @throws BusinessRuleException
   */
  private void unlockBalances(long nUserId, ResourceBundle resourceBundleLokc, ExecuteObject object, String codLockEntity, String codEntity) throws
      BusinessRuleException {
    Log.getInstance().trace("BEGIN Desbloqueo Balances");
    try {
      GclsRegisterBlock gcls = new GclsRegisterBlock();

      // The entry is removed by the same entity codes and user id that were used to lock it, so
      // the lock and unlock calls must pass matching codes.
      gcls.unlockRegister(codLockEntity,
          codEntity,
          Long.toString(nUserId), resourceBundleLokc);
    } catch (Exception e) {
      Log.getInstance().trace(e.toString());
      e.printStackTrace();
      // Because unlockBalances is called from finally blocks, a failure here replaces any
      // exception thrown by the batch, and the worker reports this unlock message instead.
      throw new BusinessRuleException(object.getBundle().getString("errUnlockBalancesFunction"), CenShpShared.ERROR_CODE);
    }
    Log.getInstance().trace("END Desbloqueo Balances");
  }

  /**
   * Método para comprobar si hay algún bloqueo activo en alguno de los balances
   * @param object
   * @param codLockEntity
   * @param codEntity
   * @return true si existe algún bloqueo
   * @throws BusinessRuleException
   */
  public boolean checklockBalances(ExecuteObject object, String codLockEntity, String codEntity) throws BusinessRuleException {

    Log.getInstance().trace("BEGIN Bloqueo Balances");
    boolean boBloqueo=false;
    //Preparamos la consulta
    String criteria = "COD_ENTITY='" + codLockEntity +  "' AND ENTITY_ID='"+codEntity+"'";
    long lBloqueos=0;

    try {
      // Counts through the request's own connection, not the worker's pool connection, so it sees
      // whatever lock rows that connection can read.
      lBloqueos=GcgcLock.countByCriteria(object.getConnection(), criteria);
      if(lBloqueos!=0){
        boBloqueo=true;
      }

    } catch (SQLException e) {
      // On SQLException the stack trace is printed and the method returns false, so a failed query
      // counts as no lock.
      e.printStackTrace();
    }

    return boBloqueo;
  }

  /**
   * Libera la conexión utilizada
   * @param rqHeaderData
   */
  private static void freeConnection(CenRqHeaderData rqHeaderData) {
    // Runs from the worker's finally block and never throws: rollback errors are only logged, so
    // the connection below is still returned to the pool.
    try {
      // rollback the connection if it exists and is open.
      if (rqHeaderData != null && rqHeaderData.getConn() != null &&
          !rqHeaderData.getConn().isClosed()) {
        // Rollback is attempted only on an open connection, which discards any uncommitted work
        // left on it.
        rqHeaderData.getConn().rollback();
      }
    } catch (Exception ex) {
      /* Rollback problem */
      Log.getInstance().error("Exception: " + ex.toString());
      Log.getInstance().error(Exception_helper.getStackTrace(ex));
    }
    // The header connection comes from the request's ExecuteObject, which lends a new one to this
    // worker once the service has released its own, so it goes back to the pool here.
    if (rqHeaderData != null && rqHeaderData.getConn() != null) {
      // The connection is returned even if it was already closed, as long as the header holds one.
      Pool.getInstance().freeConnection(CenShpShared.DB, CenShpGcBalancesThread.class.getName(), rqHeaderData.getConn());
    }
  }


   /**
    * Returns the result of businessObject.
    *
    * @param object
    * @return the business object as a Result.
    * @throws CenBusinessRuleException
    */
   protected Result getResult(ExecuteObject object)throws CenBusinessRuleException {
      // The business object is cast directly; a business object that is not a Result causes
      // ClassCastException, not the declared CenBusinessRuleException.
      Result result = (Result)object.getBusinessObject();
      return result;
   }


  // ---------------------------------------------------------------
  // -- Members the thread that generates System's Balance
  // ---------------------------------------------------------------
  private Hashtable hshDATOSAUX = null;

  //Constante para el bloqueo
  private final String codEntityBP = "CENSHP_GC_Lock_BalanceBatchEnPlanta";
  /**
   * Each pair below pairs an entity code with its lock-entity code and matches the literals that
   * the routines above pass to lockBalances, unlockBalances and checklockBalances.
   */
  private final String codLockEntityBP = "CENSHP_GC_BALANCES_EN_PLANTA";

  private final String codEntityBPCO = "CENSHP_GC_Lock_BalanceBatchEnPlantaContrato";
  private final String codLockEntityBPCO = "CENSHP_GC_BALANCES_EN_PLANTA_CONTRATO";

  private final String codEntityBID = "CENSHP_GC_Lock_BalanceBatchInformeDAgregado";
  private final String codLockEntityBID = "CENSHP_GC_BALANCES_INFORME_DAGREGADO";

  /**
   * Passed unchanged as a string to lockRegister as the lock timeout.
   */
  private final String timeOut = "1000000";
  /**
   * Name of the node in the lock result document whose text lockBalances compares with "false".
   */
  private final String nodoResultLock = "indLocked";

  /**
   * These match the balance-type strings compared in generate's dispatch and passed to
   * lockBalances as the holder's label.
   */
  private final String balancePlanta = "CenShpGcBalanceBatchEnPlanta";
  private final String balancePlantaContrato = "CenShpGcBalanceBatchEnPlantaContrato";
  private final String informeDiario = "CenShpGcBalanceBatchInformeDAgregado";
  private final String balanceTransporte = "CenShpGcBalanceBatchTransporte";

  private final String codEntityBT = "CENSHP_GC_Lock_BalanceBatchTransporte";

  private final String actCompGasControl = "CenShpGcBatchBalancesActualizacionCompleta";
  private final String codLockEntityBT = "CENSHP_GC_BALANCES_TRANSPORTE";
  private final String codEntityACGC = "CENSHP_GC_Lock_ActCompletaGasControl";
  private final String codLockEntityACGC = "CENSHP_GC_ACTUALIZACION_GC";


}
