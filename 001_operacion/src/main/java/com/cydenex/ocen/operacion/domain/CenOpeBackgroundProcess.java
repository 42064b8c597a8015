/*
 * On each timer event, reads the measurement readings for the time window not yet processed and
 * evaluates the configured formulas on them with SELECT ... FROM DUAL. Whenever a formula yields a
 * positive whole number, it inserts an entry for the linked event or activity. manejarEvento fixes
 * the order: reload formulas and parameters when the RELA module's change stamp moves, compute the
 * window from the RELASECO process row, fetch readings, evaluate formulas, then advance the
 * process launch time. Loaded formulas, parameters, readings, window bounds, the cached process
 * and the error flag live in instance fields and carry across runs. CenOpeShared flags pick the
 * loader, the evaluator and whether commits happen per step or once.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiAdquisitionExceptionData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementReadingsData;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtForDet;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApunteDatoPropioData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunFormula;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.persistence.CenopeComunProcesos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApunteParamInfo;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaDatosPropios;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.operacion.persistence.CenopeRelaParamInfo;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenOpeCharactsDb;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.DateHelper;
import isf.util.GcqsQuerySystemException;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CenOpeBackgroundProcess extends CenOpeTimer {
   /**
    * Pool name used both to borrow the connection in manejarEvento and to give it back in its
    * finally block.
    */
   private final String DB = "dbcenope";

   /**
    * Code passed to CenbdtRefCodParam.read in actualizarFormulasYParametrosComun; when no row has
    * it, that loader returns without touching the formula and parameter lists.
    */
   private final long COD_HYDRA = new Long(1020).longValue();

   /**
    * Change stamp last seen by comprobarCambios; it stays null until the first check, which is why
    * the first run of this instance always reloads formulas.
    */
   private Timestamp tsFecHorActTs = null;

   /**
    * Optimistic-lock value paired with tsFecHorActTs; a different value in the table counts as a
    * change even when the timestamp has not moved.
    */
   private long lOptimistLock = 0;

   private String sModulo = null;

   /**
    * CenOpeParametro list whose ids are the measure codes requested in extraerMedidas; each loader
    * replaces it with a new list.
    */
   private Vector vParametros = null;

   /**
    * CenOpeFormula list evaluated by ejecutarFormulas or ejecutarMultiFormulas; it is rebuilt only
    * when comprobarCambios reports a change, otherwise the list from an earlier run is reused.
    */
   private Vector vFormulas = null;

   /**
    * Readings for the current window; extraerMedidas sets it to null before requesting and leaves
    * it null when no interval is due.
    */
   private ArrayList vMedidas = null;

   /**
    * Cached RELASECO process rows; once non-null, getProcess stops searching the table and reuses
    * the cached proceso.
    */
   private Vector procesos = null;

   /**
    * Start of the reading window; after a run without acquisition errors it is moved to the window
    * end, which also becomes the stored launch time.
    */
   private Timestamp tsFecHorRef = null;

   /**
    * End of the reading window, possibly pulled back by the OFFSETRELA offset in getProcess.
    */
   private Timestamp tsFecHorRefAux = null;

   /**
    * Number of period boundaries counted by getProcess since the launch time; extraerMedidas
    * requests readings only when it is positive.
    */
   private long lIntervalos = 0;

   /**
    * Process period, added to millisecond times in getProcess, so it is a length in milliseconds.
    */
   private long lPeriodo = 0;

   /**
    * Process row whose launch time is advanced after each run; it is kept in memory between runs
    * and reused by getProcess.
    */
   private CenopeComunProcesos proceso = null;

   private long lNumeroEntrada = 0;

   /**
    * Placeholder prefix in single-formula SQL: the text DEF_MED followed by a measure code is
    * swapped for that reading's value before evaluation, and calculateSQL receives it when those
    * formulas are built.
    */
   private final String DEF_MED = "XMEDX";

   /**
    * Location id and its description, filled by findUbicacion and passed to insertarApunte;
    * sDesUbicacion is also read by findDatosComunes.
    */
   private long lIdUbicacion = 0;

   private String sDesUbicacion = null;

   /**
    * Slash-joined functional names built by findUbicacion; findDatosComunes uses it as the
    * starting text of an entry description.
    */
   private String sCentralGrupo = null;

   /**
    * Set when the acquisition reports any exception; while it is true neither evaluator advances
    * the process, so the next run reads the same window again.
    */
   private boolean bErrors = false;

   private static final String _KEY_ACTUAL_DATE = "sysdate";

   private static final String _DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

   private static final String _DATE_FORMAT_SQL = "'yyyy/mm/dd hh24:mi:ss'";

   public CenOpeBackgroundProcess() {
      super();

      // The pool name and a class-based name are registered with the timer base before any event
      // runs.
      setDB(DB);
      setName(this.getClass().getName());

      liberarConexiones();

      // Empty lists rather than null, so a loader that returns early still leaves extraerMedidas
      // with zero parameters to request.
      vParametros = new Vector();
      vFormulas = new Vector();
      vMedidas = null;
      tsFecHorActTs = null;
      lOptimistLock = 0;
      sModulo = null;
      tsFecHorRef = null;
      tsFecHorRefAux = null;
      lIntervalos = 0;
      lPeriodo = 0;
      procesos = null;
      proceso = null;
      lNumeroEntrada = 0;
      lIdUbicacion = 0;
      sDesUbicacion = null;
      sCentralGrupo = null;
   }

   @Override
   public void manejarEvento() throws InterruptedException {
      Pool dbPool = null;
      Connection conn = null;
      bErrors = false;
      try {
         dbPool = Pool.getInstance();
         conn = dbPool.getConnection(DB, this.getClass().getName());
         // Autocommit is off so the commit flag decides where work is committed, and anything not
         // yet committed is undone by the rollback in finally.
         conn.setAutoCommit(false);
         // Header handed to the acquisition helper and to insertarApunte; its connection must
         // follow conn whenever reconnect replaces it.
         CenRqHeaderData header = new CenRqHeaderData();
         header.setConn(conn);
         header.setUser(usuario);
         header.setLanguage(language);
         header.setProfile(profile);
         header.setCountry(country);

         Log
               .getInstance()
               .trace(
                     "manejarEvento-> Entra en manejar evento. INICIO DE EJECUCION DEL DEMONIO\n");
         Log.getInstance().trace("CHA: Entra en manejar Evento");
         // Formulas and parameters are reloaded only on a detected change; between changes the
         // lists loaded in an earlier run are used as they are.
         if (comprobarCambios(conn)) {
            actualizarFormulasYParametros(conn);
         }
         Log.getInstance().trace("CHA: Sale de actualizarFormulasYParametros");
         printTrace("manejarEvento-> Antes de extraer Medidas.\n");

         // The result of reconnect replaces conn and is pushed into the header, because later
         // steps read the connection both from their argument and from stHeader.getConn().
         conn = reconnect(conn);
         header.setConn(conn);
         // getProcess must run before extraerMedidas, since it sets proceso, lIntervalos and the
         // window bounds that extraerMedidas checks and sends.
         getProcess(conn);
         Log.getInstance().trace("CHA: Vamos a extraeMedidas");

         extraerMedidas(conn, header);

         Log.getInstance().trace("CHA:  Sale de extraerMedidas");

         conn = reconnect(conn);
         header.setConn(conn);
         printTrace("manejarEvento-> Tras extraer medidas.\n");

         Log.getInstance()
               .trace(
                     "CHA Valor de CenOpeShared.getOPEMultiformulaAllowed() : "
                           + CenOpeShared.getOPEMultiformulaAllowed());

         // ejecutarMultiFormulas looks for cenbdm_f_1 calls in each formula's SQL, while
         // ejecutarFormulas substitutes DEF_MED placeholders, so each expects formulas in the form
         // its matching loader produces.
         if (CenOpeShared.getOPEMultiformulaAllowed()) {
            Log.getInstance().trace("CHA Entra en ejecutar MultiFormulas");
            ejecutarMultiFormulas(conn, header);
            Log.getInstance().trace("CHA Sale de ejecutar MultiFormulas");
         } else
            ejecutarFormulas(conn, header);

         // In one-commit mode this is the only commit of the run; it covers the process row and
         // the inserted entries, including entries from a run where bErrors held back the process
         // update.
         if (CenOpeShared.getOpeDaemonActivateOneCommit()) {
            conn.commit();
         }

         Log
               .getInstance()
               .trace(
                     "manejarEvento-> Sale de manejar Evento. FIN DE EJECUCION DEL DEMONIO\n");

      } catch (GcqsQuerySystemException e) {
         // Checked failures are logged and swallowed so the timer keeps running, and the rollback
         // in finally discards whatever was not yet committed; InterruptedException and runtime
         // exceptions leave the method once finally has run.
         Log.getInstance().trace(
               "Excepci\u00f3n GcqsQuerySystemException producida en manejarEvento");
         printTrace("Excepci\u00f3n GcqsQuerySystemException producida en manejarEvento");
         e.printStackTrace();
      } catch (GcgcCorruptedRegisterException e) {
         Log.getInstance().trace(
               "Excepci\u00f3n GcgcCorruptedRegisterException producida en manejarEvento");
         printTrace("Excepci\u00f3n GcgcCorruptedRegisterException producida en manejarEvento");
      } catch (SQLException e) {
         Log.getInstance().trace("Excepci\u00f3n SQL producida en manejarEvento");
         printTrace("Excepci\u00f3n SQL producida en manejarEvento");
         e.printStackTrace();
      } catch (BusinessRuleException e) {
         Log.getInstance().trace("Excepci\u00f3n BusinessRule producida en manejarEvento");
         printTrace("Excepci\u00f3n BusinessRule producida en manejarEvento");
      } catch (ParseException e) {
         Log.getInstance().trace("Excepci\u00f3n Parser producida en manejarEvento");
         printTrace("Excepci\u00f3n Parse producida en manejarEvento");
      } finally {
         // The rollback runs on success too. After a commit it has nothing left to undo, but in
         // per-step mode it discards the entries of a run whose process update was skipped because
         // of bErrors.
         try {
            if (conn != null) {
               conn.rollback();
            }
         } catch (SQLException e) {
            Log.getInstance().trace("SQLExcepci\u00f3n producida en manejarEvento [finally]");
            printTrace("SQLExcepci\u00f3n producida en manejarEvento [finally]");
         }
         // The connection returns to the pool under the same name it was borrowed with.
         dbPool.freeConnection(DB, this.getClass().getName(), conn);
         conn = null;
      }
   }

   public void release() {
   }

   public boolean isDaemon() {
      return false;
   }

   /**
    * Reports whether the RELA module's change stamp (FEC_HOR_ACT and OPTIMIST_LOCK) differs from
    * the one remembered in the fields, and stores the new stamp. The first call always returns
    * true because tsFecHorActTs starts null. Example: with lock 5 at 10:00 remembered, a row with
    * lock 6 at 10:00 returns true and stores lock 6, while a row with lock 5 at 09:59 returns
    * false.
    */
   private boolean comprobarCambios(Connection conn) throws GcqsQuerySystemException,
         SQLException, InterruptedException {
      boolean booRet = false;
      GcqsQuerySystem querySystem = null;
      ResultSet rset = null;
      Timestamp tsAux = null;
      long lAux = 0;
      String sModAux = null;
      String[] aModulos = null;
      String sMethodName;

      sMethodName = "CENOPE_MET_AUTOMATIC_ACT";

      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();

      Vector vecAux = new Vector();

      String name = null;

      // The query method receives the module list as one array argument holding the single module
      // RELA.
      aModulos = new String[1];
      aModulos[0] = "RELA";

      try {
         vecArgs.addElement(aModulos);
         vecArgsList.addElement(vecArgs);

         querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, getUser().getId(),
               getUser().getName(), getProfile().getId(), getLanguage().getLanguageCode(),
               getCountry().getCountryCode());
         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();

         int iTam = vecResults.size();

         // Only the result set named CENOPE_QRY_AUTOMATIC_ACT is read; any other result of the
         // method is ignored.
         for (int i = 0; i < iTam; i++) {
            vecAux = (Vector) vecResults.elementAt(i);
            name = (String) vecAux.elementAt(0);

            if (name.compareTo("CENOPE_QRY_AUTOMATIC_ACT") == 0) {
               rset = (ResultSet) vecAux.elementAt(1);

               while (rset.next()) {
                  tsAux = new Timestamp(rset.getTimestamp("FEC_HOR_ACT").getTime());
                  lAux = rset.getLong("OPTIMIST_LOCK");
                  sModAux = rset.getString("COD_MODULO");

                  Log.getInstance().trace(
                        "CHA: comprobarCambios tsFecHorActTs == null ? "
                              + (tsFecHorActTs == null));

                  if (tsFecHorActTs == null) // Inicialmente no tenemos datos
                  {
                     tsFecHorActTs = new Timestamp(tsAux.getTime());

                     lOptimistLock = lAux;
                     sModulo = new String(sModAux);
                     booRet = true;
                  }

                  Log.getInstance().trace(
                        "CHA: comprobarCambios tsFecHorActTs.compareTo(tsAux) < 0 ? "
                              + (tsFecHorActTs.compareTo(tsAux) < 0));
                  Log.getInstance().trace(
                        "CHA: comprobarCambios tsFecHorActTs = " + tsFecHorActTs);
                  Log.getInstance().trace("CHA: comprobarCambios tsAux = " + tsAux);
                  Log.getInstance().trace("CHA: comprobarCambios lAux = " + lAux);
                  Log.getInstance().trace("CHA: comprobarCambios lOptimistLock = " + lOptimistLock);

                  // For a row that just initialised the fields this test is false, but booRet is
                  // already true from the branch above; each later row is compared with whatever
                  // stamp is stored at that point.
                  if ((tsFecHorActTs.compareTo(tsAux) < 0) || (lAux != lOptimistLock)) {
                     tsFecHorActTs = tsAux;
                     lOptimistLock = lAux;
                     sModulo = new String(sModAux);
                     booRet = true;
                  }
               }

               if (rset != null) {
                  rset.close();
               }
            }
         }

         querySystem.closeStatements();
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }

         Log.getInstance().trace("CHA comprobarCambios -> Finally return [" + booRet + "].\n");
         printTrace("comprobarCambios -> Finally return [" + booRet + "].\n");
      }

      return booRet;
   }

   /**
    * Chooses the loader. With formula activation on, the multi-formula flag picks
    * actualizarMultiFormulas or actualizarFormulasYParametrosFormulador; with activation off,
    * actualizarFormulasYParametrosComun is used whatever the multi-formula flag says.
    */
   private void actualizarFormulasYParametros(Connection conn) throws GcqsQuerySystemException,
         SQLException, InterruptedException, BusinessRuleException {

      Log.getInstance().trace(
            "CHA: valor de CenOpeShared.getOpeRelaActivateFormula(): "
                  + CenOpeShared.getOpeRelaActivateFormula());

      if (CenOpeShared.getOpeRelaActivateFormula()) {
         Log.getInstance().trace(
               "CHA: valor de CenOpeShared.getOPEMultiformulaAllowed(): "
                     + CenOpeShared.getOPEMultiformulaAllowed());

         if (CenOpeShared.getOPEMultiformulaAllowed()) {
            Log.getInstance().trace("CHA: Entra en actualizarMultiFormulas");
            actualizarMultiFormulas(conn);
         } else {
            actualizarFormulasYParametrosFormulador(conn);
         }
      } else {
         actualizarFormulasYParametrosComun(conn);
      }
   }

   /**
    * Rebuilds vFormulas from CENOPE_QRY_LIST_FORMULAS_ENEL, keeping each formula's SQL text
    * exactly as returned, and rebuilds vParametros from the parameter result of the same query
    * method. Both lists are replaced before the query runs, so a failing query leaves them empty
    * or partly filled rather than holding the previous load.
    */
   private void actualizarMultiFormulas(Connection conn) throws GcqsQuerySystemException,
         SQLException, InterruptedException, BusinessRuleException {
      GcqsQuerySystem querySystem = null;
      ResultSet rset = null;
      long lIdFormula = 0;
      long lIdTabla = 0;
      String sDesFormula = null;
      CenOpeFormula f = null;
      CenOpeParametro param = null;

      vFormulas = new Vector();
      vParametros = new Vector();

      String sMethodName = "CENOPE_MET_LIST_FORMULAS_ENEL";

      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();

      Vector vecAux = new Vector();

      String name = null;

      // Se envian el codigo del formulador de operacion y el suplemento de medidas de las
      // formulas de operacion
      vecArgs.addElement("" + CenOpeShared.getFormuladorOperacion());
      // The two argument vectors are added in this order: first the formulator code, then the
      // measure supplement.
      vecArgsList.addElement(vecArgs);

      vecArgs = new Vector();
      vecArgs.addElement(String.valueOf(CenOpeShared.getOpeSuplementoMedidaFormulaOperacion()));
      vecArgsList.addElement(vecArgs);
      try {
         querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, getUser().getId(),
               getUser().getName(), getProfile().getId(), getLanguage().getLanguageCode(),
               getCountry().getCountryCode());
         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();

         int iTam = vecResults.size();

         for (int i = 0; i < iTam; i++) {
            vecAux = (Vector) vecResults.elementAt(i);
            name = (String) vecAux.elementAt(0);
            if (name.compareTo("CENOPE_QRY_LIST_FORMULAS_ENEL") == 0) {
               rset = (ResultSet) vecAux.elementAt(1);
               Log
                     .getInstance()
                     .trace(
                           "CHA: Obtiene los resultados de la consulta CENOPE_QRY_LIST_FORMULAS_ENEL");
               printTrace("actualizarMultiFormulas -> Entra " + name + " .\n");

               while (rset.next()) {
                  lIdFormula = rset.getLong("COD_FOR");
                  sDesFormula = rset.getString("DES_IDI_SQL");
                  lIdTabla = rset.getLong("ID_TABLA");

                  Log.getInstance().warning(
                        "CHA: Formula a verificar " + lIdFormula + " -> " + sDesFormula);

                  // No calculateSQL step here: the SQL is used as stored, and
                  // ejecutarMultiFormulas later replaces its cenbdm_f_1 calls with reading values.
                  f = new CenOpeFormula();
                  f.setIdFormula(lIdFormula);
                  f.setDesSQL(sDesFormula);
                  f.setIdTabla(lIdTabla);
                  vFormulas.addElement(f);
               }

               if (rset != null) {
                  rset.close();
               }
            } else if (name.equals("CENOPE_QRY_LIST_PARAMETROS_FORMULADOR")) {
               rset = (ResultSet) vecAux.elementAt(1);
               while (rset.next()) {
                  // Only the id is set; it is the measure code that extraerMedidas will request.
                  param = new CenOpeParametro();
                  param.setId(rset.getLong("parametro"));
                  vParametros.addElement(param);
                  Log.getInstance().warning(
                        "DFV: Parametro a verificar: " + param.getId() + ": " + param.getName());
               }

               Log.getInstance().warning(
                     "CHA: actualizarMultiFormulas recuperados " + vParametros.size()
                           + " parametros.");

               if (rset != null) {
                  rset.close();
               }
            }
         }
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }
      }

   }


   /**
    * Rebuilds vFormulas by grouping consecutive CENOPE_QRY_LIST_FORMULAS_PARAM rows that share
    * ID_COMUN_FORMULA into one CenOpeFormula. The group's first row supplies operator, operand,
    * table and auxiliary id, and every row adds its parameter. A formula is kept only when
    * calculateSQL(DEF_MED) returns true. Example: rows (10,p1), (10,p2), (11,p3) give formula 10
    * with p1 and p2, then formula 11 with p3.
    */
   private void actualizarFormulasYParametrosFormulador(Connection conn)
         throws GcqsQuerySystemException, SQLException, InterruptedException,
         BusinessRuleException {
      GcqsQuerySystem querySystem = null;
      ResultSet rset = null;
      long lAux = 0;
      long lFormula = 0;
      long lIdTabla = 0;
      long lIdAuxiliar = 0;
      String sCodOperador = null;
      String sDesOperando = null;
      CenOpeParametro param = null;
      CenOpeFormula f = new CenOpeFormula();
      CenopeComunFormula formula = null;

      vParametros = new Vector();
      vFormulas = new Vector();

      String sMethodName = "CENOPE_MET_LIST_FORMULADOR";

      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vec2Args = new Vector();

      Vector vecAux = new Vector();

      String name = null;

      // Both queries of the method receive the same measure supplement as their argument.
      vecArgs.addElement("" + CenOpeShared.getOpeSuplementoMedidaFormulaOperacion());
      vec2Args.addElement("" + CenOpeShared.getOpeSuplementoMedidaFormulaOperacion());

      vecArgsList.addElement(vecArgs);
      vecArgsList.addElement(vec2Args);

      try {
         querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, getUser().getId(),
               getUser().getName(), getProfile().getId(), getLanguage().getLanguageCode(),
               getCountry().getCountryCode());
         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();

         int iTam = vecResults.size();

         for (int i = 0; i < iTam; i++) {
            vecAux = (Vector) vecResults.elementAt(i);
            name = (String) vecAux.elementAt(0);
            if (name.compareTo("CENOPE_QRY_LIST_FORMULAS_PARAM") == 0) {
               lAux = 0;
               rset = (ResultSet) vecAux.elementAt(1);
               printTrace("actualizarFormulasYParametros -> Entra.\n");

               while (rset.next()) {
                  param = new CenOpeParametro();
                  param.setId(rset.getLong("ID_PARAMETRO"));
                  lAux = rset.getLong("ID_COMUN_FORMULA");
                  sCodOperador = rset.getString("COD_OPERADOR");
                  sDesOperando = rset.getString("DES_OPERANDO");
                  lIdTabla = rset.getLong("ID_TABLA");
                  lIdAuxiliar = rset.getLong("ID_AUXILIAR");

                  // A new formula id closes the group being built; lFormula starts at 0, so the
                  // first row closes nothing.
                  if (lFormula != lAux) {
                     if (lFormula != 0) {
                        if (f.calculateSQL(DEF_MED)) {
                           vFormulas.addElement(f);
                        }
                        f = new CenOpeFormula();
                     }
                     // The common formula row is read once per group; when it is missing, f is not
                     // filled and lFormula keeps the previous id.
                     formula = CenopeComunFormula.read(conn, lAux);

                     if (formula != null) {
                        f.setIdFormula(formula.getIdComunFormula());
                        f.setCodOperador(sCodOperador);
                        f.setDesOperando(sDesOperando);
                        f.setIdTabla(lIdTabla);
                        f.setIdAuxiliar(lIdAuxiliar);
                        f.addParam(param);
                        f.setIdParametro(param.getId());
                        lFormula = lAux;
                     }
                  } else
                     f.addParam(param);
               }

               if (rset != null) {
                  rset.close();
               }

               // The last group has no following row to close it, so it is finished here; formula
               // holds the record read for the most recent group.
               if (formula != null) {
                  if (f.calculateSQL(DEF_MED)) {
                     vFormulas.addElement(f);
                     printTrace("actualizarFormulasYParametros 3-> Operador["
                           + f.getCodOperador() + "]Operando[" + f.getDesOperando() + "].\n");
                  }
               }
            }
          
            // Not an else-if: each result is tested against both names, and a result matching
            // neither is skipped.
            if (name.compareTo("CENOPE_QRY_LIST_PARAMETROS_FORMULADOR") == 0) {
               rset = (ResultSet) vecAux.elementAt(1);
               while (rset.next()) {
                  CenOpeParametro param2 = new CenOpeParametro();
                  param2.setId(rset.getLong("parametro"));
                  vParametros.addElement(param2);
               }

               Log.getInstance().trace(
                     "CHA: actualizarFormulasYParametrosFormulador recuperados "
                           + vParametros.size() + " parametros.");

               if (rset != null) {
                  rset.close();
               }
            }
         }
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }
      }
   }

   /**
    * Same grouping as actualizarFormulasYParametrosFormulador, but both query arguments are the
    * code of the CenbdtRefCodParam row for COD_HYDRA, and parameters come from
    * CENOPE_QRY_LIST_PARAMETROS. When that row is missing, the method returns before replacing the
    * lists, so the formulas and parameters from the previous load stay in use.
    */
   private void actualizarFormulasYParametrosComun(Connection conn)
         throws GcqsQuerySystemException, SQLException, InterruptedException,
         BusinessRuleException {
      GcqsQuerySystem querySystem = null;
      ResultSet rset = null;
      long lAux = 0;
      long lFormula = 0;
      long lIdTabla = 0;
      long lIdAuxiliar = 0;
      String sCodOperador = null;
      String sDesOperando = null;
      CenOpeParametro param = null;
      CenOpeFormula f = new CenOpeFormula();
      CenopeComunFormula formula = null;
      CenbdtRefCodParam codParam = null;

      codParam = CenbdtRefCodParam.read(conn, COD_HYDRA);
      if (codParam == null)
         return;

      vParametros = new Vector();
      vFormulas = new Vector();

      String sMethodName = "CENOPE_MET_LIST_FORMULAS_PARAM";

      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vec2Args = new Vector();

      Vector vecAux = new Vector();

      String name = null;

      vecArgs.addElement("" + codParam.getCodigo());
      vec2Args.addElement("" + codParam.getCodigo());

      vecArgsList.addElement(vecArgs);
      vecArgsList.addElement(vec2Args);

      try {
         querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, getUser().getId(),
               getUser().getName(), getProfile().getId(), getLanguage().getLanguageCode(),
               getCountry().getCountryCode());
         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();

         int iTam = vecResults.size();

         for (int i = 0; i < iTam; i++) {
            vecAux = (Vector) vecResults.elementAt(i);
            name = (String) vecAux.elementAt(0);
            if (name.compareTo("CENOPE_QRY_LIST_FORMULAS_PARAM") == 0) {
               lAux = 0;
               rset = (ResultSet) vecAux.elementAt(1);
               printTrace("actualizarFormulasYParametros -> Entra.\n");

               while (rset.next()) {
                  param = new CenOpeParametro();
                  param.setId(rset.getLong("ID_PARAMETRO"));
                  lAux = rset.getLong("ID_COMUN_FORMULA");
                  sCodOperador = rset.getString("COD_OPERADOR");
                  sDesOperando = rset.getString("DES_OPERANDO");
                  lIdTabla = rset.getLong("ID_TABLA");
                  lIdAuxiliar = rset.getLong("ID_AUXILIAR");

                  if (lFormula != lAux) {
                     if (lFormula != 0) {
                        if (f.calculateSQL(DEF_MED)) {
                           vFormulas.addElement(f);
                        }
                        f = new CenOpeFormula();
                     }
                     formula = CenopeComunFormula.read(conn, lAux);

                     if (formula != null) {
                        f.setIdFormula(formula.getIdComunFormula());
                        f.setCodOperador(sCodOperador);
                        f.setDesOperando(sDesOperando);
                        f.setIdTabla(lIdTabla);
                        f.setIdAuxiliar(lIdAuxiliar);
                        f.addParam(param);
                        f.setIdParametro(param.getId());
                        lFormula = lAux;
                     }
                  } else
                     f.addParam(param);
               }

               if (rset != null) {
                  rset.close();
               }

               if (formula != null) {
                  if (f.calculateSQL(DEF_MED)) {
                     vFormulas.addElement(f);
                     printTrace("actualizarFormulasYParametros 3-> Operador["
                           + f.getCodOperador() + "]Operando[" + f.getDesOperando() + "].\n");
                  }
               }
            }
          
            if (name.compareTo("CENOPE_QRY_LIST_PARAMETROS") == 0) {
               rset = (ResultSet) vecAux.elementAt(1);
               while (rset.next()) {
                  CenOpeParametro param2 = new CenOpeParametro();
                  // Here the id column is ID_PARAMETRO, while the formulator loaders read a column
                  // named parametro.
                  param2.setId(rset.getLong("ID_PARAMETRO"));
                  vParametros.addElement(param2);
               }

               Log.getInstance().trace(
                     "CHA: actualizarFormulasYParametrosComun recuperados " + vParametros.size()
                           + " parametros.");

               if (rset != null) {
                  rset.close();
               }
            }
         }
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }
      }
   }

   /**
    * Requests the readings between tsFecHorRef and tsFecHorRefAux for every parameter in
    * vParametros in a single helper call, stores them in vMedidas, and raises bErrors when the
    * acquisition reports an exception. Nothing is requested when proceso is null or lIntervalos is
    * 0. In the second case vMedidas is null afterwards; in the first it is left as it was.
    */
   private void extraerMedidas(Connection conn, CenRqHeaderData stHeader) throws SQLException,
         InterruptedException, BusinessRuleException {

      int iTam = 0;
      ArrayList lstMeasuresRequest = null;
      CenOpeParametro param2 = null;
      if (proceso != null) {
         vMedidas = null;
         if (lIntervalos > 0) {
            iTam = vParametros.size();
            Log.getInstance().trace("CHA: extraerMedidas, tenemos " + iTam + " parametros");
            lstMeasuresRequest = new ArrayList();

            for (int g = 0; g < iTam; g++) {
               param2 = (CenOpeParametro) vParametros.elementAt(g);
               CenBdiMeasureReadingsRequestData data = new CenBdiMeasureReadingsRequestData();

               data.initAll();

               Log.getInstance().warning("CHA: ExtraerMedidas CodMedida: " + param2.getId());
               Log.getInstance().warning("CHA: ExtraerMedidas FechaInicio: " + tsFecHorRef.toString());
               Log.getInstance().warning("CHA: ExtraerMedidas FechaFin: " + tsFecHorRefAux.toString());
               
               data.setMeasureCode(param2.getId());
               data.setIniDate(tsFecHorRef);
               data.setEndDate(tsFecHorRefAux);

               lstMeasuresRequest.add(data);
            }

            // The helper reports acquisition exceptions through this object, and the loop below
            // reads them from it after the call.
            CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();
            measurementReadingsData.setExecutionType(1);

            vMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader,
                  lstMeasuresRequest, measurementReadingsData);

            // Si la adquisicion devuelve alguna excepcion no se actualiza el proceso
            CenBdiAdquisitionExceptionData eData = null;
            ArrayList excepciones = measurementReadingsData.getExceptions();
            // The scan stops at the first exception found; bErrors was reset at the start of
            // manejarEvento, so it reflects only this run.
            for (int i = 0; i < excepciones.size() && !bErrors; i++) {
               eData = (CenBdiAdquisitionExceptionData) excepciones.get(i);

               if (eData.getException() != null) {
                  bErrors = true;
               }
            }

            Log.getInstance().trace("CHA ------------------------------");
            if (vMedidas != null)
               printTrace("ejecutarFormulas Tras extraer medidas [" + vMedidas.size() + "]\n");
            else
               printTrace("ejecutarFormulas Tras extraer medidas [0 patatero]\n");

            Log.getInstance().warning(
                  "CHA ejecutarFormulas Tras extraer medidas [" + vMedidas.size() + "]\n");

            // This loop only logs each reading and leaves vMedidas unchanged.
            CenBdiMeasureReadingsValuesData cMedida = null;
            Iterator itm = vMedidas.iterator();
            while (itm.hasNext()) {
               cMedida = ((CenBdiMeasureReadingsValuesData) itm.next());

               Log.getInstance().warning(
                     "CHA Medida: " + cMedida.getMeasureCode());

               Log.getInstance().warning(
                     "CHA Medida fecha: " + cMedida.getMeasureDate());

               Log.getInstance().warning(
                     "CHA Medida valor: " + cMedida.getValue());

            }

            Log.getInstance().trace("CHA ejecutarFormulas Tras extraer medidas -----------------");
            Log.getInstance().dump();
         }

      }
   }

   /**
    * Walks the readings in order. For each measure code, it finds the common formulas whose
    * ID_PARAMETRO is that code and evaluates the matching loaded formula with the reading's value
    * in place of its DEF_MED placeholder. It inserts an entry when the result is a positive whole
    * number. Readings of one measure are expected next to each other, because the formula search
    * and the location lookup repeat only when the code differs from the previous reading's.
    * Without acquisition errors, the process launch time then moves to the window end.
    */
   private void ejecutarFormulas(Connection conn, CenRqHeaderData stHeader)
         throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException,
         BusinessRuleException, InterruptedException, ParseException {

      boolean booRet = false;
      int iTamM = vMedidas.size();
      int iTamF = vFormulas.size();
      int iFor = 0;
      CenOpeFormula f = null;

      long lCodMedida = -1;
      long lCodMedidaOld = -1;
      boolean booCambioMedida = false;

      CenBdiMeasureReadingsValuesData cMedida = null;
      CenopeComunFormula cAutomatic = null;

      Vector vAutomatic = null;

      String sFormulaSQL = null;
      String sFormulaSQLFinal = null;
      String where = null;

      ArrayList lstViewCols = null;

      for (int iCont = 0; iCont < iTamM; iCont++) {
         cMedida = (CenBdiMeasureReadingsValuesData) vMedidas.get(iCont);

         lCodMedida = cMedida.getMeasureCode();

         // lCodMedidaOld is updated only inside the formula loop below, so a code with no common
         // formulas is searched again for each of its readings. Example: codes 7, 7, 9 with
         // formulas for both search 7 once and 9 once, while 7, 9, 7 search 7 twice.
         if (lCodMedida != lCodMedidaOld) {
            booCambioMedida = true;
            where = new String("ID_PARAMETRO = ") + lCodMedida;
            vAutomatic = CenopeComunFormula.search(conn, where, "");

            if (vAutomatic != null) {
               iFor = vAutomatic.size();
            } else {
               iFor = 0;
            }
         }

         printTrace("ejecutarFormulas Otro For[" + iFor + "]\n");

         // For each common formula, a linear scan over vFormulas finds the loaded formula with the
         // same id; a common formula with no loaded counterpart is passed over.
         for (int y = 0; y < iFor; y++) {
            int i = 0;

            while (i < iTamF) {
               f = (CenOpeFormula) vFormulas.elementAt(i);

               if (((CenopeComunFormula) vAutomatic.elementAt(y)).getIdComunFormula() == f
                     .getIdFormula()) {
                  sFormulaSQL = f.getDesSQL();

                  // With enum validation on, the reading gets its CenbdmMedidas row attached if it
                  // has none, since getValueToStringEnum receives the reading itself.
                  if (CenOpeShared.getOpeDaemonValidateEnum()) {
                     if (cMedida.getMeasurePersistenceObjectIsNull()) {
                        cMedida.setMeasurePersistenceObject(CenbdmMedidas.read(stHeader.getConn(),
                              lCodMedida));
                     }

                     // Example: for measure 1234, the text XMEDX1234 in the formula SQL is
                     // replaced by the converted value of the reading.
                     sFormulaSQLFinal = StringHelper.replaceString(sFormulaSQL, DEF_MED
                           + lCodMedida, CenOpeCharactsDb.getValueToStringEnum(stHeader.getConn(),
                           cMedida));
                  } else {
                     sFormulaSQLFinal = StringHelper.replaceString(sFormulaSQL, DEF_MED
                           + lCodMedida, CenOpeCharactsDb.getValueToString(stHeader.getConn(),
                           cMedida));
                  }

                  // The formula is evaluated as a scalar expression over DUAL, and only the first
                  // column of the first returned row decides the outcome; SQL errors other than
                  // the three listed codes propagate out of the method.
                  try {
                     String sSQLSentence = new String("SELECT ") + sFormulaSQLFinal
                           + " FROM DUAL ";
                     printTrace("ejecutarFormulas SELECT[" + sSQLSentence + "]\n");
                     lstViewCols = DynamicQueryObject.executeTempSentence(conn, sSQLSentence);

                  } catch (SQLException e) {
                     // Sin datos o formula no evaluable: se trata como resultado vacio
                     if (e.getErrorCode() == 100 || e.getErrorCode() == 1722
                           || e.getErrorCode() == 904) {
                        lstViewCols = new ArrayList();
                     } else
                        throw e;
                  }

                  printTrace("ejecutarFormulas Tras SELECT [" + lstViewCols.size() + "]\n");

                  // The result text must parse as a whole number: a value above 0 inserts an
                  // entry, while 0 or a negative value does not.
                  if (lstViewCols.size() > 0) {
                     RegOutBD miVector = (RegOutBD) lstViewCols.get(0);

                     if (new Long(miVector.getString()).longValue() > 0) {
                        printTrace("ejecutarFormulas Inserto Apunte\n");
                        // The location is looked up once per change of measure and reused for
                        // later entries of the same measure; a negative result, meaning no row,
                        // becomes 0.
                        if (booCambioMedida) {
                           sDesUbicacion = new String("");
                           lIdUbicacion = findUbicacion(conn, lCodMedida);

                           if (lIdUbicacion < 0) {
                              lIdUbicacion = 0;
                           }

                           booCambioMedida = false;
                        }
                        boolean bInsert = false;
                        // Entries from this path use the single-formula state, and the reading
                        // time serves as their start, end and entry time.
                        bInsert = insertarApunte(conn, f.getIdTabla(), cMedida.getMeasureDate()
                              .getTime(), stHeader, lIdUbicacion, sDesUbicacion, false);

                        if (bInsert) {
                           printTrace("ejecutarFormulas Se ha Insertado un Apunte para el evento "
                                 + f.getIdTabla());

                        } else {
                           printTrace("ejecutarFormulas Se ha devuelto false al intentar insertar el Apunte para el evento "
                                 + f.getIdTabla());
                        }
                     }
                  }

                  // Only the first loaded formula with the matching id is evaluated for each
                  // common formula.
                  break;
               }

               i++;
            }
            lCodMedidaOld = lCodMedida;
         }
         printTrace("ejecutarFormulas Actualizo Proceso [" + tsFecHorRef.toString() + "]\n");
      }
      // Skipping the advance when acquisition failed keeps the stored launch time at the old
      // window start, so getProcess derives the same window on the next run.
      if (!bErrors) {
         // The new start equals the old end without the one-second step, because getProcess adds
         // that second when it next derives the window start.
         tsFecHorRef = new Timestamp(tsFecHorRefAux.getTime());

         proceso.setFecHorLanzamientoTs(tsFecHorRef);
         proceso.setCodUsuarioAct(new String("") + getUser().getId());
         proceso.setFecHorActExtended(new Date(DateHelper.getRelatedDateToActual(0).getTime()));
         proceso.update(conn);

         // In per-step mode, the entries of this run and the process update are committed together
         // here.
         if (!CenOpeShared.getOpeDaemonActivateOneCommit()) {
            conn.commit();
         }
      }
   }

   /**
    * Devuelve el valor de la ultima medida de la lista con el codigo indicado.
    * 
    * @param vMedidas
    * @param lCodMeasure
    * @return el valor, o null si no se encuentra
    */
   private Double obtainMeasurement(ArrayList vMedidas, long lCodMeasure) {
      // Every matching reading overwrites the result. Example: readings (5, 1.0) then (5, 2.0)
      // give 2.0 for code 5.
      Double douResult = null;

      CenBdiMeasureReadingsValuesData cMedida = null;
      Iterator itm = vMedidas.iterator();
      while (itm.hasNext()) {
         cMedida = ((CenBdiMeasureReadingsValuesData) itm.next());

         if (cMedida.getMeasureCode() == lCodMeasure)
            douResult = new Double(cMedida.getValue());
      }

      return douResult;
   }

   /**
    * Obtiene el codigo de medida, primer argumento de la llamada.
    * 
    * @param strCall
    * @return el codigo de medida, o 0 si la llamada esta mal configurada
    */
   private long obtainCodMeasure(String strCall) {
      // Takes the text between the first '(' and the first ',' of the whole string. Example:
      // cenbdm_f_1(1234,x) gives 1234, while cenbdm_f_1( 1234,x) gives 0 because Long.parseLong
      // rejects the leading space. A string with no comma after its first '(' also gives 0.
      long loCodMeasure = 0;
      String strCodMeasure = "";
      int intIni = 0, intEnd = 0;

      intIni = strCall.indexOf('(');
      intEnd = strCall.indexOf(',');
      if (intIni >= 0 && intEnd > intIni)
         strCodMeasure = strCall.substring(intIni + 1, intEnd);

      if (strCodMeasure != null && !strCodMeasure.equals("")) {
         try {
            loCodMeasure = Long.parseLong(strCodMeasure);
         } catch (NumberFormatException e) {
            Log.getInstance().trace(
                  "Error. La formula " + strCall + " esta mal configurada.");
         }
      } else
         Log.getInstance().trace(
               "Error. La formula " + strCall + " esta mal configurada.");

      return loCodMeasure;
   }

   /**
    * Extrae la llamada que empieza en intPos hasta el parentesis que la cierra.
    * 
    * @param strForm
    * @param intPos
    * @return la llamada, o cadena vacia si no se cierra
    */
   private String obtainCallFromString(String strForm, int intPos) {
      // Counts '(' and ')' from intPos and stops at the ')' that balances them. Example: from
      // position 0 in cenbdm_f_1(12,f(3))+1, the counts reach 2 opened and 2 closed at the second
      // ')' and cenbdm_f_1(12,f(3)) is returned.
      String strResult = "";
      int intNOpened = 0, intNClosed = 0;
      boolean booSalir = false;

      for (int i = intPos; i < strForm.length() && !booSalir; i++) {
         if (strForm.charAt(i) == '(')
            intNOpened++;

         // The increment of intNClosed sits after && so it runs only when the character is ')'.
         if (strForm.charAt(i) == ')' && intNOpened == ++intNClosed) {
            strResult = strForm.substring(intPos, i + 1);
            booSalir = true;
         }
      }

      return strResult;
   }

   /**
    * For every formula and every reading, replaces each cenbdm_f_1 call in the formula's SQL whose
    * measure code equals the reading's code with the reading value. It evaluates the result over
    * DUAL and inserts an entry when it yields a positive whole number. One reading is used per
    * evaluation, so a formula runs only when all its calls name that reading's measure; a formula
    * citing measures 10 and 20 is never executed. A formula with no cenbdm_f_1 call runs once per
    * reading as stored.
    */
   private void ejecutarMultiFormulas(Connection conn, CenRqHeaderData stHeader)
         throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException,
         BusinessRuleException, InterruptedException, ParseException {
      CenOpeFormula f = null;
      long lTime = 0;
      long lCodMeasure = 0;
      Double dValueMeasure = null;
      int intPosMed = 0;
      CenBdiMeasureReadingsValuesData cMedida = null;
      String sFormulaSQL = null;
      SimpleDateFormat simple_date_format = new SimpleDateFormat(_DATE_FORMAT);
      String strCallCENBDM_F_1 = "";

      ArrayList lstViewCols = null;
      boolean booEjecutar = true;

      Iterator itf = vFormulas.iterator();
      while (itf.hasNext()) {
         f = (CenOpeFormula) itf.next();

         // Collects, per formula, the codes of readings that could not fill one of its calls; the
         // list is only logged after the reading loop.
         List lstMedidasNoEncontrada = new ArrayList();
         Iterator itm = vMedidas.iterator();
         while (itm.hasNext()) {
            cMedida = ((CenBdiMeasureReadingsValuesData) itm.next());
            // The SQL restarts from the stored text for each reading, so substitutions made for
            // one reading do not carry into the next.
            sFormulaSQL = f.getDesSQL();
            booEjecutar = true;

            String _INICIO_FORMULA = "cenbdm_f_1";
            intPosMed = 0;

            // Matches cenbdm_f_1 in any letter case, searching from intPosMed onward.
            while (sFormulaSQL.toLowerCase().indexOf(_INICIO_FORMULA, intPosMed) >= 0) {
               intPosMed = sFormulaSQL.toLowerCase().indexOf(_INICIO_FORMULA, intPosMed);
               strCallCENBDM_F_1 = obtainCallFromString(sFormulaSQL, intPosMed);
               lCodMeasure = obtainCodMeasure(strCallCENBDM_F_1);

               /* Se obtiene el valor de la medida solicitada */
               dValueMeasure = null;
               if (cMedida.getMeasureCode() == lCodMeasure) {
                  dValueMeasure = new Double(cMedida.getValue());
               }

               if (dValueMeasure != null) {
                  // The value is inserted in Double's string form; for example, a reading of 3
                  // becomes 3.0.
                  sFormulaSQL = replaceString(sFormulaSQL, strCallCENBDM_F_1, ""
                        + dValueMeasure, true);
                  Log.getInstance().trace(
                        "CHA La formula (" + f.getIdFormula() + ") transformada es: "
                              + sFormulaSQL);
               } else {
                  booEjecutar = false;
                  lstMedidasNoEncontrada.add(new Long(cMedida.getMeasureCode()));
               }

               // Moves past the current call so the same occurrence is not found again; when the
               // call is unclosed and obtainCallFromString returns an empty string, the keyword
               // length still moves the position forward.
               intPosMed += Math.max(strCallCENBDM_F_1.length(), _INICIO_FORMULA.length());
            }

            strCallCENBDM_F_1 = "";

            if (booEjecutar) {
               try {
                  String sSQLSentence = new String("SELECT ") + sFormulaSQL + " FROM DUAL ";
                  Log.getInstance().warning("CHA ejecutarMultiFormulas SELECT[" + sSQLSentence + "]");
                  printTrace("ejecutarMultiFormulas SELECT[" + sSQLSentence + "]\n");
                  lstViewCols = DynamicQueryObject.executeTempSentence(conn, sSQLSentence);
               } catch (SQLException e) {
                  if (e.getErrorCode() == 100 || e.getErrorCode() == 1722
                        || e.getErrorCode() == 904) {
                     lstViewCols = new ArrayList();
                  } else
                     throw e;
               }

               Log.getInstance().warning("CHA Resultado despues de ejecutar MultiFormulas:" + lstViewCols.size());
               Log.getInstance().trace(
                     "ejecutarMultiFormulas Tras SELECT [" + lstViewCols.size() + "]\n");

               if (lstViewCols.size() > 0) {
                  RegOutBD miVector = (RegOutBD) lstViewCols.get(0);

                  long dbResult = 0;
                  try {
                	  // A result that is not a whole number is logged and left as 0, so no entry
                	  // is inserted for it.
                	  dbResult = new Long(miVector.getString()).longValue();
                	  Log.getInstance().trace("CHA Resultado de RegOutBD: " + dbResult);
                  }
                  catch (NumberFormatException e) {
                      Log.getInstance().trace(
                            "CHA ERRO ao recuperar o valor de RegOutBD. Medida: " + lCodMeasure);
                  }
                  
                  if (dbResult > 0 ) {
                     Log.getInstance().trace(
                           "ejecutarMultiFormulas Vamos a Insertar un Apunte para el evento "
                                 + f.getIdTabla());
                     Log
                           .getInstance()
                           .trace(
                                 "CHA ATENCION: INSERTAMOS APUNTE");

                     
                     // This path does not look up a location: entries get location 0 and an empty
                     // location description, and insertarApunte is told to use the multi-formula
                     // state without an end time.
                     sDesUbicacion = new String("");
                     lIdUbicacion = 0;
                     lTime = cMedida.getMeasureDate().getTime();
                     boolean bInsert = false;
                     bInsert = insertarApunte(conn, f.getIdTabla(), lTime, stHeader, lIdUbicacion,
                           sDesUbicacion, true);

                     if (bInsert) {
                        Log
                              .getInstance()
                              .trace(
                                    "ejecutarMultiFormulas Se ha Insertado un Apunte para el evento "
                                          + f.getIdTabla());

                     } else {
                        Log
                              .getInstance()
                              .trace(
                                    "ejecutarMultiFormulas Se ha devuelto false al intentar insertar el Apunte para el evento "
                                          + f.getIdTabla());
                     }
                  }
               }
            }
         }
         Log.getInstance().trace(
               "Formula " + f.getIdFormula() + " no asociada a las medidas: "
                     + lstMedidasNoEncontrada.toString());
      }
      if (!bErrors) {

         tsFecHorRef = new Timestamp(tsFecHorRefAux.getTime());

         CenopeComunProcesos procesoAux = null;
         // The process row is re-read and its OPTIMIST_LOCK is copied onto the cached proceso, so
         // the update carries the value now stored rather than the one held since the object was
         // loaded in an earlier run.
         procesoAux = CenopeComunProcesos.read(conn, proceso.getIdComunProcesos());

         proceso.setOptimistLock(procesoAux.getOptimistLock());
         proceso.setFecHorLanzamientoTs(tsFecHorRef);
         proceso.setCodUsuarioAct(new String("") + getUser().getId());
         proceso.setFecHorActExtended(new Date(DateHelper.getRelatedDateToActual(0).getTime()));
         proceso.update(conn);

         if (!CenOpeShared.getOpeDaemonActivateOneCommit()) {
            conn.commit();
         }
      }
   }

   /**
    * Returns the COD_FOR of each CENBDT_FOR_DET row whose NEW_COD_SUB_ELEM is one of the readings'
    * measure codes and whose COD_SUB_ELEM is the operation measure supplement. Codes are compared
    * as quoted strings; readings for 5 and 7 give the list '5','7'. With no readings no query runs
    * and the result is empty, and a formula linked to two of the codes appears once per matching
    * row.
    */
   private List getFormulasToExecute(Connection conn, List medidas)
         throws CenBusinessRuleException, SQLException {
      CenbdtForDet pCenbdtForDet = null;
      List vCenbdtForDet = null;
      StringBuffer sb_medidas = new StringBuffer();
      List retval = new ArrayList();
      Iterator it = null;

      CenBdiMeasureReadingsValuesData measure = null;

      it = medidas.iterator();
      while (it.hasNext()) {
         measure = (CenBdiMeasureReadingsValuesData) it.next();

         sb_medidas.append('\'');
         sb_medidas.append(measure.getMeasureCode());
         sb_medidas.append('\'');

         // The comma is added only while another item follows, so the list never ends with one.
         if (it.hasNext()) {
            sb_medidas.append(',');
         }
      }

      if (sb_medidas.toString().length() > 0) {
         String where = "NEW_COD_SUB_ELEM in (" + sb_medidas.toString() + ") AND COD_SUB_ELEM = "
               + CenOpeShared.getOpeSuplementoMedidaFormulaOperacion();
         Log.getInstance().trace(
               "Se va a lanzar una b\u00fasqueda con lo siguiente: SELECT * FROM CENBDT_FOR_DET WHERE "
                     + where);
         vCenbdtForDet = CenbdtForDet.search(conn, where, null);

         it = vCenbdtForDet.iterator();
         while (it.hasNext()) {
            pCenbdtForDet = (CenbdtForDet) it.next();
            retval.add(new Long(pCenbdtForDet.getCodFor()));
         }

      }

      return retval;
   }

   /**
    * True when at least one CENBDT_FOR_DET row links the formula to the measure code, compared as
    * a quoted string; a null search result counts as no link.
    */
   private boolean isMeasureInMultiformula(Connection conn, long idFormula, long measureCode)
         throws SQLException {
      List vCenbdtForDet = null;
      String where = "COD_FOR = " + idFormula + " AND NEW_COD_SUB_ELEM = '" + measureCode + "'";

      vCenbdtForDet = CenbdtForDet.search(conn, where, null);

      return (vCenbdtForDet != null && vCenbdtForDet.size() > 0);
   }

   /**
    * Inserta un apunte para el evento/actividad indicado, con sus parametros
    * informativos y sus datos propios.
    * 
    * @return true si se ha insertado el apunte
    */
   private boolean insertarApunte(Connection conn, long lId, long lTime, CenRqHeaderData header,
         long lIdUbicacion, String sDesUbicacion, boolean bMulti) throws SQLException,
         GcqsQuerySystemException, BusinessRuleException, InterruptedException,
         GcgcCorruptedRegisterException, ParseException {
      CenBdiMeasureReadingsValuesData cMedida = null;
      long lCodMedida = 0;
      Long lCodMedidaApunte = null;
      String sValueMedApunte = null;

      // lId is the formula's table id, read here as the id of the event or activity; without that
      // row no entry is created and false is returned.
      CenopeRelaEvAct evAct = CenopeRelaEvAct.read(conn, lId);
      if (evAct == null) {
         Log
               .getInstance()
               .trace(
                     "insertarApunte: Error, No se ha encontrado el Evento/Actividad asociado a ID = "
                           + lId + " El apunte no se insertar\u00e1.");
         return false;
      }
      // With the requirements flag at 1, an event that is not activated produces no entry.
      if (CenOpeShared.getActivateRequirementsEnel() == 1 && !evAct.getIndActivado()) {
         Log.getInstance().trace(
               "insertarApunte: El evento ID = " + lId
                     + " No est\u00e1 activado. El apunte no se insertar\u00e1.");
         return false;
      }

      CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
      relaApuntes.setCodTipoApunte(evAct.getCodTipoApunte());
      relaApuntes.setIdRelaEvAct(evAct.getIdRelaEvAct());
      relaApuntes.setCodInstalacion(evAct.getCodNodoAsociado());
      relaApuntes.setIndRelevante(evAct.getIndRelevante());
      // With an affected equipment, the description is the functional name of the first element
      // with that sequential id; otherwise findDatosComunes builds it from the central and group
      // names, the location and the configured template.
      if (!evAct.isNullCodEquipoAfectado()) {
         relaApuntes.setCodEquipoAfectado(evAct.getCodEquipoAfectado());
         Vector vSearch = CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = "
               + evAct.getCodEquipoAfectado(), null);
         relaApuntes.setDesApunte(((CenbdeElementos) vSearch.get(0)).getNomFuncional());
      } else
         findDatosComunes(conn, relaApuntes);

      // Single-formula entries are written with state 9 and an end time equal to the reading time;
      // multi-formula entries get state 8 and no end time.
      if (!bMulti) {
         relaApuntes.setIdRelaEstados(9);
         relaApuntes.setFecHorFinExtended(new Date(lTime));
      } else
         relaApuntes.setIdRelaEstados(8);
      // Start and entry times are both the reading time, not the time the daemon runs.
      relaApuntes.setFecHorIniExtended(new Date(lTime));
      relaApuntes.setFecHorApunteExtended(new Date(lTime));
      relaApuntes.setCodUsuario(new String("") + getUser().getId());

      CenOpeRelaHelper helper = new CenOpeRelaHelper();
      CenOpeRqHeaderData data = new CenOpeRqHeaderData(conn, getUser(), getProfile(),
            getLanguage(), getCountry());
      Log.getInstance().trace("Antes de insertar el apunte");

      Log.getInstance().trace("DFV -> Insertamos el apunte: ID_RELA_EV_ACT = " + relaApuntes.getIdRelaEvAct() + 
    		  "; COD_INSTALACION = " + relaApuntes.getCodInstalacion() + "; COD_FOR = " + evAct.getCodFor() + 
    		  "; ID_EV_ACT_REF = " + evAct.getIdEvActRef() + "; DES_NOMBRE_EV_ACT = " + evAct.getDesNombreEvAct());
      relaApuntes.setClassUser("CenOpeBackgroundProcess");
      // The returned id links the parameter info, own data and template update below; a value of 0
      // or less skips all of them and the method returns false.
      long lIdRelaApunte = helper.insertRelaApuntes(data, relaApuntes);
      Log.getInstance().trace("Ha insertado el apunte con ID = " + lIdRelaApunte);

      Log.getInstance().trace(
            "Enviar al libro de COE : " + CenOpeShared.getOpeDaemonEnvCopyAutomaticDG());

      if (CenOpeShared.getOpeDaemonEnvCopyAutomaticDG()) {
         Log.getInstance().trace("Antes de Crear la copia del apunte para DG");
         long lIdRelaApunteDG = CenOpeRelaHelper.duplicaRelaApuntesDG(data, lIdRelaApunte);
         // Only a positive copy id is logged; the method's result does not depend on the copy.
         if (lIdRelaApunteDG > 0)
            Log.getInstance().trace(
                  "Insertamos el apunte: ID_RELA_APUNTE = " + lIdRelaApunteDG
                        + " copia ID_RELA_APUNTE = " + lIdRelaApunte + " en el libro de registros de DG. " + evAct.getDesNombreEvAct());		
      }

      if (lIdRelaApunte > 0) {
         String where = new String("ID_RELA_EV_ACT = ") + evAct.getIdRelaEvAct();
         Vector vParamInfo = CenopeRelaParamInfo.search(conn, where, "");

         if (vParamInfo != null && vParamInfo.size() > 0) {
            CenOpeRqHeaderData stHeader = new CenOpeRqHeaderData(conn, usuario, profile, language,
                  country);
            int iTam = vParamInfo.size();
            CenopeRelaParamInfo item = null;
            CenopeRelaApunteParamInfo paramInfo = null;

            // Each configured informative parameter becomes a request for one period starting at
            // the entry time, so the stored values are those at the moment of the reading.
            ArrayList lstMeasuresRequest = new ArrayList();

            for (int g = 0; g < iTam; g++) {
               CenBdiMeasureReadingsRequestData dataM = new CenBdiMeasureReadingsRequestData();

               dataM.initAll();

               dataM.setMeasureCode(new Long(((CenopeRelaParamInfo) vParamInfo.elementAt(g))
                     .getCodParamInfo()));
               dataM.setIniDate(new Timestamp(lTime));
               dataM.setNumPeriod(1);
               lstMeasuresRequest.add(dataM);
            }

            // Se leen los parametros informativos en la fecha del apunte
            ArrayList vMasMedidas = null;
            vMasMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,
                  lstMeasuresRequest);
            int iTamM = vMasMedidas.size();
            // Each reading is matched to the first configured item with the same code, and the
            // break stops the item scan, so one reading stores at most one value.
            for (int iCont = 0; iCont < iTamM; iCont++) {
               cMedida = (CenBdiMeasureReadingsValuesData) vMasMedidas.get(iCont);
               lCodMedida = cMedida.getMeasureCode();

               for (int g = 0; g < iTam; g++) {
                  item = (CenopeRelaParamInfo) vParamInfo.elementAt(g);

                  if (new Long(item.getCodParamInfo()).longValue() == lCodMedida) {
                     paramInfo = new CenopeRelaApunteParamInfo();
                     paramInfo.setIdRelaApuntes(lIdRelaApunte);
                     paramInfo.setIdRelaParamInfo(item.getIdRelaParamInfo());
                     paramInfo.setCodUsuarioAct(new String("") + getUser().getId());
                     paramInfo.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(
                           stHeader).getTime()));
                     // New rows start with lock 1 and store the reading's value as text.
                     paramInfo.setOptimistLock(1);
                     paramInfo.setDesValor(cMedida.getValueString());
                     paramInfo.insert(conn);

                     // El parametro marcado como descripcion se añade luego a la plantilla
                     if (item.getIndDescripcion()) {
                        // When several items are marked as description, the last matching reading
                        // supplies the code and value.
                        lCodMedidaApunte = lCodMedida;
                        sValueMedApunte = paramInfo.getDesValor();
                     }

                     break;
                  }
               }
            }
         }

         // Datos propios del evento
         String sWhereDatosPropios = new String("ID_RELA_EV_ACT = ")
               + evAct.getIdRelaEvAct();
         Vector vDatosPropios = CenopeRelaDatosPropios
               .search(conn, sWhereDatosPropios, "");

         if (vDatosPropios != null && vDatosPropios.size() > 0) {
            CenOpeRqHeaderData stHeader = new CenOpeRqHeaderData(conn, usuario, profile, language,
            country);
            
            CenOpeRelaApunteDatoPropioData apunteDatoPropio = null;

            int datosPropios = vDatosPropios.size();

            Log.getInstance().trace("Introducimos los datos propios del evento con ID_RELA_EV_ACT = " 
                  + evAct.getIdRelaEvAct() + "del apunte con ID_RELA_APUNTES = " + lIdRelaApunte);
            // Every own-data field configured for the event gets a row with a null value tied to
            // the new entry.
            for (int iProp = 0; iProp < datosPropios; iProp++) {
               CenopeRelaDatosPropios datosPropiosDb = (CenopeRelaDatosPropios) vDatosPropios.get(iProp);
               apunteDatoPropio = new CenOpeRelaApunteDatoPropioData();
               apunteDatoPropio.setIdRelaDatosPropios(datosPropiosDb.getIdRelaDatosPropios());
               apunteDatoPropio.setIdRelaApuntes(lIdRelaApunte);
               apunteDatoPropio.setDesValor(null);
               helper.insertRelaApunteDatoPropio(stHeader, apunteDatoPropio);
               Log.getInstance().trace("Ha sido introducido el dato propio '" 
                     + datosPropiosDb.getDesCampoPropio() 
                     + "'; ID_RELA_DATOS_PROPIOS = " + datosPropiosDb.getIdRelaDatosPropios());
            }
         }

         // With the template flag on, the description is replaced even when no parameter info was
         // stored; both values are then null and only the template is set.
         if (CenOpeShared.getActNameEvPlantilla()) {
            updateApuntePlantilla(lCodMedidaApunte, sValueMedApunte,
                  evAct.getDesPlantilla(), lIdRelaApunte, conn);
         }

         Log.getInstance().dump();
         return true;
      }
      return false;
   }

   /**
    * Sets the stored entry's description to the template, or to null, and appends a new line with
    * the measure description and value to DesApunte when both a code and a value are given.
    * Example: DesApunte A/B with measure description Temp and value 7 becomes A/B, a line break,
    * then Temp 7.
    */
   private void updateApuntePlantilla(Long lCodMedida, String sValue, String sPlantilla,
         long loIdRelaApunte, Connection conn) throws SQLException, GcgcCorruptedRegisterException {
      // A missing entry makes the method do nothing.
      CenopeRelaApuntes pApunte = CenopeRelaApuntes.read(conn, loIdRelaApunte);
      CenbdmMedidas pMedida = null;
      if (pApunte != null) {
         if (sPlantilla != null)
            pApunte.setDesDescripcion(sPlantilla);
         else
            pApunte.setNullDesDescripcion();
         Log.getInstance().trace("Valor campo Descripcion = " + pApunte.getDesDescripcion());

         if (lCodMedida != null && sValue != null) {
            pMedida = CenbdmMedidas.read(conn, lCodMedida);
            if (pMedida != null) {
               pApunte.setDesApunte(pApunte.getDesApunte() + "\n" + pMedida.getDesMedida() + " "
                     + sValue);
               // Comprobamos que no estamos ocupando de más.
               if (pApunte.getDesApunte().getBytes().length >= 3900) {
                  // The length test counts bytes in the platform default charset and the cut keeps
                  // characters; for example, a 4000-character single-byte text is cut to its first
                  // 3900 characters.
                  pApunte.setDesApunte(pApunte.getDesApunte().substring(0,
                        Math.min(pApunte.getDesApunte().length(), 3900)));
               }
            }
         }
         Log.getInstance().trace("Valor campo Des Apunte = " + pApunte.getDesApunte());

         pApunte.update(conn);
      }
   }

   /**
    * Looks up the location of a measure through CENOPE_MET_DETAIL_MEASURE and stores its
    * description in sDesUbicacion. It then lists the functional names tied to that location
    * through CENOPE_MET_RELA_CENTRAL_GRUPO into sCentralGrupo. It returns the location id, or -1
    * when the measure has no row, and the second query still runs with -1 as its argument. With
    * several rows, the last row's id and description are kept.
    */
   private long findUbicacion(Connection conn, long lCodMedida) throws SQLException,
         GcqsQuerySystemException {
      long lResul = -1;
      int iconta = 0;
      GcqsQuerySystem querySystem = null;
      ResultSet rset = null;

      String sMethodName = "CENOPE_MET_DETAIL_MEASURE";

      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();

      Vector vecAux = new Vector();

      String name = null;

      try {
         vecArgs.addElement(new Long(lCodMedida).toString());
         vecArgsList.addElement(vecArgs);
         querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, getUser().getId(),
               getUser().getName(), getProfile().getId(), getLanguage().getLanguageCode(),
               getCountry().getCountryCode());
         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();

         int iTam = vecResults.size();

         for (int i = 0; i < iTam; i++) {
            vecAux = (Vector) vecResults.elementAt(i);
            name = (String) vecAux.elementAt(0);

            if (name.compareTo("CENOPE_QRY_DETAIL_MEASURE") == 0) {
               rset = (ResultSet) vecAux.elementAt(1);

               while (rset.next()) {
                  lResul = rset.getLong("COD_UBICACION");
                  sDesUbicacion = new String(rset.getString("DES_UBICACION"));
               }

               if (rset != null) {
                  rset.close();
               }
            }
         }

         // The first method's statements are closed before querySystem is reused for the second
         // query method.
         querySystem.closeStatements();
         querySystem = null;
         sMethodName = "CENOPE_MET_RELA_CENTRAL_GRUPO";
         vecResults = new Vector();
         vecArgsList = new Vector();
         vecArgs = new Vector();
         vecAux = new Vector();
         name = null;

         // Reset before the query, so a location without rows leaves an empty string instead of
         // the previous measure's names.
         sCentralGrupo = new String("");

         vecArgs.addElement("" + lResul);
         vecArgsList.addElement(vecArgs);
         querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, getUser().getId(),
               getUser().getName(), getProfile().getId(), getLanguage().getLanguageCode(),
               getCountry().getCountryCode());
         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();
         iTam = vecResults.size();

         for (int i = 0; i < iTam; i++) {
            vecAux = (Vector) vecResults.elementAt(i);
            name = (String) vecAux.elementAt(0);

            if (name.compareTo("CENOPE_QRY_RELA_CENTRAL_GRUPO") == 0) {
               rset = (ResultSet) vecAux.elementAt(1);

               while (rset.next()) {
                  // Names are joined with '/': rows A, B and C give A/B/C.
                  if (iconta == 0) {
                     sCentralGrupo = new String("") + rset.getString("NOM_FUNCIONAL");
                  } else {
                     sCentralGrupo += ("/" + rset.getString("NOM_FUNCIONAL"));
                  }

                  iconta++;
               }

               if (rset != null) {
                  rset.close();
               }
            }
         }

         querySystem.closeStatements();
         querySystem = null;
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }

         querySystem = null;
      }

      return lResul;
   }

   /**
    * Builds the entry description starting from sCentralGrupo as left by the latest findUbicacion
    * call. For each CENOPE_QRY_DETAIL_DATOS_COMUNES row, it appends the location description when
    * COD_CAMPO is COD_EQUIPO_AFECTADO, or the row's template when it is COMENTARIO,
    * comma-separated and skipping empty parts. The result is written into relaApuntes, and the
    * return value is -1 on every path.
    */
   private long findDatosComunes(Connection conn, CenOpeRelaApuntesData relaApuntes)
         throws SQLException, GcqsQuerySystemException {
      long lResul = -1;
      String sDesApunte = null;
      String sDesPlantilla = null;
      String sCodCampo = null;
      GcqsQuerySystem querySystem = null;
      ResultSet rset = null;

      String sMethodName = "CENOPE_MET_DETAIL_DATOS_COMUNES";

      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();

      Vector vecAux = new Vector();

      String name = null;

      // In the multi-formula path findUbicacion is not called, so this is whatever sCentralGrupo
      // holds from an earlier single-formula entry, or null.
      relaApuntes.setDesApunte(sCentralGrupo);

      // Se añaden a la descripcion del apunte la ubicacion y/o el comentario
      // segun los datos comunes configurados para el evento.
      try {
         vecArgs.addElement(new Long(relaApuntes.getIdRelaEvAct()).toString());
         vecArgsList.addElement(vecArgs);
         querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, getUser().getId(),
               getUser().getName(), getProfile().getId(), getLanguage().getLanguageCode(),
               getCountry().getCountryCode());
         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();

         int iTam = vecResults.size();

         for (int i = 0; i < iTam; i++) {
            vecAux = (Vector) vecResults.elementAt(i);
            name = (String) vecAux.elementAt(0);

            if (name.compareTo("CENOPE_QRY_DETAIL_DATOS_COMUNES") == 0) {
               rset = (ResultSet) vecAux.elementAt(1);

               while (rset.next()) {
                  // Re-read for each row so that each row appends to the text built by the
                  // previous one; a null start is treated as empty.
                  sDesApunte = relaApuntes.getDesApunte();

                  if (sDesApunte == null) {
                     sDesApunte = "";
                  }

                  sDesPlantilla = new String("");

                  if (rset.getString("DES_PLANTILLA") != null) {
                     sDesPlantilla += rset.getString("DES_PLANTILLA");
                  }

                  sCodCampo = new String("");

                  if (rset.getString("COD_CAMPO") != null) {
                     sCodCampo += rset.getString("COD_CAMPO");
                  }

                  // Example: starting from A/B with location X, a COD_EQUIPO_AFECTADO row gives
                  // A/B,X, and a later COMENTARIO row with template T gives A/B,X,T.
                  if ((sCodCampo.compareTo("COD_EQUIPO_AFECTADO") == 0)
                        && !sDesUbicacion.equals("")) {
                     if (!sDesApunte.equals("")) {
                        sDesApunte = sDesApunte + "," + sDesUbicacion;
                     } else {
                        sDesApunte = sDesUbicacion;
                     }
                  }

                  if ((sCodCampo.compareTo("COMENTARIO") == 0) && !sDesPlantilla.equals("")) {
                     if (!sDesApunte.equals("")) {
                        sDesApunte = sDesApunte + "," + sDesPlantilla;
                     } else {
                        sDesApunte = sDesPlantilla;
                     }
                  }

                  relaApuntes.setDesApunte(sDesApunte);
               }

               if (rset != null) {
                  rset.close();
               }
            }
         }

         querySystem.closeStatements();
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }
      }

      return lResul;
   }

   /**
    * Works out the reading window from the RELASECO process row by counting periods from its
    * launch time to now, and sets tsFecHorRef, tsFecHorRefAux and lIntervalos. The row is searched
    * only while procesos is null; later calls reuse the cached proceso, whose launch time the
    * evaluators advance. When no row exists, one is created with its launch time at the start of
    * the current day.
    */
   private void getProcess(Connection conn) throws SQLException,
         GcgcCorruptedRegisterException, CenBusinessRuleException {
      long lTimeOffset = 0;
      boolean bBuscar = false;
      Vector vResComunParam = null;
      String sWhere = null;
      String sWhere1 = new String("COD_PARAMETRO = 'OFFSETRELA'");
      CenopeComunParametros comunParamDB = null;

      // Obtenemos el offset de tiempo para las peticiones.
      vResComunParam = CenopeComunParametros.search(conn, sWhere1, "");

      if ((vResComunParam == null) || (vResComunParam.size() <= 0)) {
         lTimeOffset = 0;
      } else {
         comunParamDB = (CenopeComunParametros) vResComunParam.elementAt(0);
         // The OFFSETRELA value is parsed as a whole number of milliseconds to subtract from now
         // when capping the window end; a non-numeric value throws NumberFormatException.
         lTimeOffset = new Long(comunParamDB.getDesParametro1()).longValue();
      }

      // Obtenemos el último registro de los procesos RELASECO
      sWhere = new String("DES_PROCESO = 'RELASECO'");

      try {
         if (procesos == null) {
            procesos = CenopeComunProcesos.search(conn, sWhere, "");
            bBuscar = true;
         }
      } catch (SQLException e) {
         // An SQL error with code 100 is tolerated; procesos then stays null and a new process row
         // is created below.
         if (e.getErrorCode() != 100)
            throw e;
      }

      if ((procesos == null) || (procesos.size() == 0)) {
         procesos = new Vector();
         proceso = new CenopeComunProcesos();

         // The launch time below drops the remainder of this millisecond time modulo one day; for
         // example, 03:00 UTC becomes 00:00 UTC of the same day.
         Date fecAux = new Date(DateHelper.getRelatedDateToActual(0).getTime());

         proceso.setCodUsuarioAct(new String("") + getUser().getId());
         proceso.setFecHorActExtended(new Date(fecAux.getTime()));
         proceso.setDesProceso(new String("RELASECO"));

         // Primer lanzamiento al inicio del dia
         proceso.setFecHorLanzamientoTs(new Timestamp(fecAux.getTime() - (fecAux.getTime() % 86400000)));

         // The period stored on the row comes from the timer base's getTime().
         proceso.setPeriodo(getTime());

         proceso.newId(conn);
         proceso.insert(conn);

         if (!CenOpeShared.getOpeDaemonActivateOneCommit()) {
            conn.commit();
         }

         procesos.addElement(proceso);
      } else {
         // Only on the call that searched: the first row found is refreshed with the current
         // period and user, updated, and then cached alone in procesos.
         if (bBuscar) {
            proceso = (CenopeComunProcesos) procesos.elementAt(0);

            proceso.setPeriodo(getTime());
            proceso.setCodUsuarioAct(new String("") + getUser().getId());
            proceso.setFecHorActExtended(new Date(DateHelper.getRelatedDateToActual(0).getTime()));
            proceso.update(conn);

            if (!CenOpeShared.getOpeDaemonActivateOneCommit()) {
               conn.commit();
            }

            procesos = new Vector();
            procesos.addElement(proceso);
         }
      }

      if (proceso != null) {
         Timestamp tsFecHasta = new Timestamp(proceso.getFecHorLanzamientoTs().getTime());
         lPeriodo = proceso.getPeriodo();

         long lInt = 0; // Intervalos

         Timestamp tsActual = new Timestamp(DateHelper.getRelatedDateToActual(0).getTime());

         // Requires a positive lPeriodo; the loop counts the period boundaries at or before now.
         // Example: launch 10:00, period 15 min, now 10:40: the boundaries 10:00, 10:15 and 10:30
         // give lInt 3 and tsFecHasta 10:45.
         while (tsActual.compareTo(tsFecHasta) >= 0) {
            lInt++;
            tsFecHasta.setTime(tsFecHasta.getTime() + lPeriodo);
         }

         // Continuing the example, the start is 10:45 minus 45 min plus 1 s, giving 10:00:01, and
         // the end is 10:30, so only fully elapsed periods are read; when now is before the launch
         // time, lInt is 0 and no readings are requested.
         tsFecHorRef = new Timestamp((tsFecHasta.getTime() - (lInt * lPeriodo)) + 1000);
         tsFecHorRefAux = new Timestamp(tsFecHasta.getTime() - lPeriodo);

         // Restamos el offset de tiempo solicitado.
         if ((tsActual.getTime() - lTimeOffset) < tsFecHorRefAux.getTime()) {
            // Example: an offset of 20 min pulls the end back to 10:20, since 10:40 minus 20 min
            // is before 10:30.
            tsFecHorRefAux = new Timestamp(tsActual.getTime() - lTimeOffset);
         }

         lIntervalos = lInt;
         Log.getInstance().trace(
               "getProcess Intervalo [" + lIntervalos + "] Fec Ref [" + tsFecHorRef.toString()
                     + "]\n");
         printTrace("getProcess Intervalo [" + lIntervalos + "] Fec Ref [" + tsFecHorRef.toString()
               + "]\n");
      }
   }

   /**
    * Replaces a substring by a given replacement string
    * 
    * @param src
    *           the source string
    * @param tmpl
    *           the substring to replace
    * @param replacement
    *           a replacement string for tmpl
    * @param ignoreCase
    *           whether the case is important on search
    * @return the original string with the first occurrence of the template
    *         replaced.
    */
   private static String replaceString(String src, String tmpl, Object replacement,
         boolean ignoreCase) {

      // Example: src A+CENBDM_F_1(5,x)*2, tmpl cenbdm_f_1(5,x), replacement 7.0 and ignoreCase
      // true give A+7.0*2; the match position comes from the lower-cased copy and is applied to
      // src.
      StringBuffer retval = new StringBuffer(3);
      int pos = 0;

      if (ignoreCase) {
         pos = src.toLowerCase().indexOf(tmpl.toLowerCase());
      } else {
         pos = src.indexOf(tmpl);
      }

      if (pos >= 0) {
         retval.append(src.substring(0, pos));
         retval.append(replacement);
         retval.append(src.substring(pos + tmpl.length()));
      } else {
         retval.append(src);
      }

      return retval.toString();
   }

   /**
    * Builds a comma separated list with the codes of the measures that have a
    * date; the returned list is always empty.
    * 
    * @param vMedidas
    *           A list of <code>CenBdiMeasureReadingsValuesData</code> contining
    *           the retrieved measures
    * @return an empty list.
    */
   private static List getMeasurementList(List vMedidas) {
      List retval = new ArrayList();

      CenBdiMeasureReadingsValuesData cMedida = null;
      StringBuffer sb_id_measures = new StringBuffer();
      boolean first_element = true;

      Iterator it = vMedidas.iterator();
      while (it.hasNext()) {
         cMedida = ((CenBdiMeasureReadingsValuesData) it.next());

         if (cMedida.getMeasureDateIsNull()) {
            Log.getInstance().trace("Invalid data for measure" + cMedida.getMeasureCode());
            continue;
         }

         if (!first_element) {
            sb_id_measures.append(',');
         }

         sb_id_measures.append(cMedida.getMeasureCode());

      }

      return retval;
   }
}
