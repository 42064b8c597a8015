/*
 * Stores accumulated concept values and comments, looks up configured measures through named
 * GcqsQuerySystem queries, and builds day-by-day series and fuel tables for the response objects.
 * The find methods fill collections that the caller owns: a list of measure codes plus maps from
 * each code to its description, parameter, origin or fuel. The getEvolParam methods then request
 * readings for those codes from CenBdiMeasureReadingsHelper, group them by timestamp, and send
 * each point to writeEvolParmXMLReg. The fuel path runs launchInterface, then the load builders,
 * then the writeXML writers; the writers need maps keyed the way the matching loader keys them.
 * Every method works on the database connection and user context carried by the header, and the
 * class keeps no state that changes between calls.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.domain.CenOpePaDiCostesPrecios;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiBalEneResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiBalEneResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCmbCostsResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCmbCsmoResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCurvCargResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiHorFuncResult;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Has only static members and no per-instance state. None of the shown methods commits, rolls back
 * or closes the header connection, so the caller decides the transaction boundary around any
 * insert or update done here.
 */
public class CenOpePaDiHelper {
    
    /**
     * Together with the header's language and country, this class name loads the error bundle in
     * getEvolParamMedCsmoComb. The other methods cast header.getErrBundle() to
     * CenOpeResourceBundle instead.
     */
    private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    /**
     * Shared log instance, passed to CenOpePaDiCostesPrecios.getCodInterfaz whenever
     * obtenerMedidasCsmoCmb resolves the interface code.
     */
    private static Log logInstance = Log.getInstance();
    
    /**
     * Saves one accumulated concept value and returns its row id. getBooInsert selects the path:
     * insert with a newly generated id, or update of the caller's id using its optimistic lock
     * value. Both paths first stamp the updating user and the system date taken from the header.
     * When insert or update returns false, the method throws BusinessRuleException with code -100,
     * and the message names the operation and the table.
     */
    public static long modifyValorCptoAcu(CenOpeRqHeaderData header,CenOpePaDiValorCptoAcuData valorAcuCpto) 
        throws SQLException,BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException {
        
        long lIdPadiValorCptoAcu = 0;
        
        CenopePadiValorCptoAcu paDiValorCptoAcuDb = new CenopePadiValorCptoAcu();
        // Concatenating with an empty string turns the user id into text, whatever type getId
        // returns.
        paDiValorCptoAcuDb.setCodUsuarioAct(new String("")+header.getUser().getId());
        paDiValorCptoAcuDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

        // The concept configuration id, the value and its timestamp are copied on both paths, so
        // an update rewrites all three columns from the caller's data.
        paDiValorCptoAcuDb.setIdPadiConfigCptoAcu(valorAcuCpto.getIdPadiConfigCptoAcu());
        paDiValorCptoAcuDb.setNumValor(valorAcuCpto.getNumValor());
        paDiValorCptoAcuDb.setFecHorValorTs(valorAcuCpto.getFecHorValorTs());
        if (valorAcuCpto.getBooInsert()) {
            // newId must run before insert so the row carries a fresh id; the getter after the
            // insert then returns that id to the caller.
            paDiValorCptoAcuDb.newId(header.getConn());
            if (!paDiValorCptoAcuDb.insert(header.getConn()))
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CantMakeTheActionInTable",new Object[]{"INSERT","CENOPE_PADI_VALOR_CPTO_ACU"}),-100);
            lIdPadiValorCptoAcu = paDiValorCptoAcuDb.getIdPadiValorCptoAcu();
        } else {
            // On the update path the id comes from the caller, so the returned value is that same
            // id read back from the row object.
            paDiValorCptoAcuDb.setIdPadiValorCptoAcu(valorAcuCpto.getIdPadiValorCptoAcu());
            // The caller's optimistic lock value goes with the update. A false return from update
            // is reported in the same way as a failed insert.
            paDiValorCptoAcuDb.setOptimistLock(valorAcuCpto.getOptimistLock());
            if (!paDiValorCptoAcuDb.update(header.getConn()))
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CantMakeTheActionInTable",new Object[]{"UPDATE","CENOPE_PADI_VALOR_CPTO_ACU"}),-100);
            lIdPadiValorCptoAcu = paDiValorCptoAcuDb.getIdPadiValorCptoAcu();
        }
        return lIdPadiValorCptoAcu;
    }
    

    /**
     * Runs CENOPE_MET_PADI_MEDIDAS for one utilization, group, period and date. Each measure code
     * it keeps is appended to vecCodMed, in result order, and stored in htCodMed mapped to its
     * DES_MEDIDA_OPE description. For BAL_ENE only the rows described ACT_NETA_D or ENE_PROG_D are
     * kept, which is what getEvolParamMedidasDesvProg relies on when it counts the measures. A
     * null description throws the MeasurementDuplicate error.
     */
    public static void findCodParamMedidasDesvProg(CenOpeRqHeaderData header,
                                        String sCodUtilizacion,
                                        String sCodGrupo,
                                        String sCodPeriodo,
                                        Timestamp tsFecValor,
                                        Vector vecCodMed, Hashtable htCodMed)
  throws SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException {
      GcqsQuerySystem querySystem = null; 
      ResultSet rset = null;
      int intCount = 0;
      int intSize = 0;
      Long lCodMedida = null;
      String sDesMedida = "";
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();
      // Arguments are positional: utilization, date, group, period. The date is passed as
      // Timestamp.toString() text in the form yyyy-mm-dd hh:mm:ss.fffffffff.
      vecArgs.addElement(sCodUtilizacion);
      vecArgs.addElement(tsFecValor.toString());
      vecArgs.addElement(sCodGrupo);
      vecArgs.addElement(sCodPeriodo);
      // The argument list holds a single argument set, so the named query runs once.
      vecArgsList.addElement(vecArgs);
      try{
        String sMethodName = "CENOPE_MET_PADI_MEDIDAS";
        querySystem = new GcqsQuerySystem(sMethodName,
                                                  vecArgsList, 
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
        // The query runs on the caller's connection from the header rather than on a connection of
        // its own.
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();
        // The first entry of the results is a Vector whose element at index 1 is the ResultSet. An
        // empty result list leaves both collections untouched.
        if (vecResults.size() > 0){
          vecAux = (Vector) vecResults.elementAt(0);
          rset = (ResultSet) vecAux.elementAt(1);
          while (rset.next())
          {
            sDesMedida =  rset.getString("DES_MEDIDA_OPE");
            lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
            // Throwing here stops the lookup, but entries added for earlier rows stay in the
            // caller's vector and map.
            if ((sDesMedida == null)||(htCodMed.containsKey(sDesMedida))) {
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"),-100);
            }
            // Caso especial BAL_ENE (Desvíos respecto a programa)
            if (sCodUtilizacion.equals("BAL_ENE")) {
                // Rows with any other description are skipped without error, so for BAL_ENE the
                // vector ends up holding only net activity and programmed energy codes.
                if ((sDesMedida.equals("ACT_NETA_D"))||(sDesMedida.equals("ENE_PROG_D"))) {
                    htCodMed.put(lCodMedida,sDesMedida);
                    vecCodMed.addElement(lCodMedida);
                }
            } else {
                htCodMed.put(lCodMedida,sDesMedida);
                vecCodMed.addElement(lCodMedida);
            }
          }
          if (rset != null)
            rset.close();
        }
      }finally{
        // The finally block closes the query statements even when a row raises an exception; the
        // ResultSet itself is closed only when the loop completes.
        if(querySystem != null){
          querySystem.closeStatements();
        }
      }
    }
	
    /**
     * Same query and argument order as findCodParamMedidasDesvProg but with no BAL_ENE filter, so
     * every returned row is kept. The first getEvolParamMedidas overload uses it and then requires
     * exactly two codes.
     */
    public static void findCodParamMedidas(CenOpeRqHeaderData header,
                                           String sCodUtilizacion,
                                           String sCodGrupo,
                                           String sCodPeriodo,
                                           Timestamp tsFecValor,
                                           Vector vecCodMed, Hashtable htCodMed)
    throws SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException {
      GcqsQuerySystem querySystem = null; 
      ResultSet rset = null;
      int intCount = 0;
      int intSize = 0;
      Long lCodMedida = null;
      String sDesMedida = "";
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();
      vecArgs.addElement(sCodUtilizacion);
      // The date is sent as Timestamp.toString() text, in the same position as in the other
      // CENOPE_MET_PADI_MEDIDAS call.
      vecArgs.addElement(tsFecValor.toString());
      vecArgs.addElement(sCodGrupo);
      vecArgs.addElement(sCodPeriodo);
      vecArgsList.addElement(vecArgs);
      try{
        String sMethodName = "CENOPE_MET_PADI_MEDIDAS";
        querySystem = new GcqsQuerySystem(sMethodName,
                                                  vecArgsList, 
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();
        if (vecResults.size() > 0){
          vecAux = (Vector) vecResults.elementAt(0);
          rset = (ResultSet) vecAux.elementAt(1);
          while (rset.next())
          {
            sDesMedida =  rset.getString("DES_MEDIDA_OPE");
            lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
            // A null description aborts the lookup with the MeasurementDuplicate message; rows
            // read before it stay in the caller's collections.
            if ((sDesMedida == null)||(htCodMed.containsKey(sDesMedida))) {
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"),-100);
            }
            htCodMed.put(lCodMedida,sDesMedida);
            vecCodMed.addElement(lCodMedida);
          }
          if (rset != null)
            rset.close();
        }
      }finally{
        if(querySystem != null){
          querySystem.closeStatements();
        }
      }
  }

	
	/**
	 * Array variant: joins all parameter codes into one comma-separated argument and runs
	 * CENOPE_MET_PADI_MEDIDAS_ARR for that set, filtered also by unit. It reads the DES_MEDIDA
	 * column, not DES_MEDIDA_OPE, and additionally records each measure's COD_PARAM in
	 * htCodMedPar.
	 */
	public static void findCodParamMedidas(CenOpeRqHeaderData header,
										   String[] sCodParam,
										   String sCodGrupo,
										   long lCodUnidad,
                                           String sCodPeriodo,
										   Timestamp tsFecValor,
										   Vector vecCodMed,
										   Hashtable htCodMed,
										   Hashtable htCodMedPar)
    throws SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException {
      GcqsQuerySystem querySystem = null; 
      ResultSet rset = null;
      int intCount = 0;
      int intSize = 0;
      Long lCodMedida = null;
      Long lCodParam = null;
      String sDesMedida = "";
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();
      new ArrayList();
      int iParam = 0;
      
      // Argumentos de entrada
      String sAux = sCodParam[0];
      // Builds the joined list, for example {"A","B","C"} becomes "A, B, C". Element 0 is read
      // unconditionally, so an empty array throws ArrayIndexOutOfBoundsException before any query
      // runs.
      for (iParam = 1; iParam < sCodParam.length; iParam++)
    	  sAux += ", " + sCodParam[iParam];
      vecArgs.addElement(sAux);
      vecArgs.addElement(tsFecValor.toString());
      vecArgs.addElement(sCodGrupo);
      // The unit code is sent as decimal text, between the group and the period.
      vecArgs.addElement(String.valueOf(lCodUnidad));
      vecArgs.addElement(sCodPeriodo);
      vecArgsList.addElement(vecArgs);
      try{
        String sMethodName = "CENOPE_MET_PADI_MEDIDAS_ARR";
        querySystem = new GcqsQuerySystem(sMethodName,
                                                  vecArgsList, 
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();
        if (vecResults.size() > 0){
          vecAux = (Vector) vecResults.elementAt(0);
          rset = (ResultSet) vecAux.elementAt(1);
          while (rset.next())
          {
            // This query exposes the description under DES_MEDIDA, unlike CENOPE_MET_PADI_MEDIDAS,
            // which uses DES_MEDIDA_OPE.
            sDesMedida =  rset.getString("DES_MEDIDA");
            lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
            lCodParam = new Long(rset.getLong("COD_PARAM"));
            if ((sDesMedida == null)||(htCodMed.containsKey(sDesMedida))) {
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"),-100);
            }
            htCodMed.put(lCodMedida,sDesMedida);
            // htCodMedPar is keyed by the same measure code as htCodMed, so a caller holding a
            // reading can look up both its description and its parameter.
            htCodMedPar.put(lCodMedida,lCodParam);
            vecCodMed.addElement(lCodMedida);
          }
          if (rset != null)
            rset.close();
        }
      }finally{
        if(querySystem != null){
          querySystem.closeStatements();
        }
      }
  }
    
    /**
     * Produces one graph point per calendar day between the two timestamps, each holding the
     * unavailable energy that calcEneIndisp sums for that day. Example: start at 10:30 on day D
     * and end at 08:00 on day D+2 give the days [D, D+1), [D+1, D+2) and [D+2, D+3), so three
     * queries run and three points labelled sDesMed are written.
     */
    public static void calcEneIndispGraph(CenOpeRqHeaderData header,
                                          Vector vListaNodosRef,
                                          java.sql.Timestamp tsFecHorIni,
                                          java.sql.Timestamp tsFecHorFin,
                                          String sDesMed,
                                          ICenOpePaDiEvolParamResult.GraphList graphList,
                                          boolean booREE)
    throws SQLException,InvalidResult,GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException {
        
        int intCount = 0;
        double dEneIndispDia = 0.0;
        
        String sFecHorIni = "", sFecHorFin = "";
        java.sql.Timestamp tsFecHorIniPer = null;
        java.sql.Timestamp tsFecHorFinPer = null;
        java.sql.Timestamp tsFecHorIniAux = null;
        java.sql.Timestamp tsFecHorFinAux = null;
        
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Formatting only the date and parsing it back with a zero time truncates both bounds to
        // midnight in the default time zone.
        sFecHorIni = DateFormat.format(tsFecHorIni);
        tsFecHorIniPer = java.sql.Timestamp.valueOf(sFecHorIni+" 00:00:00.0");
        sFecHorFin = DateFormat.format(tsFecHorFin);
        tsFecHorFinPer = java.sql.Timestamp.valueOf(sFecHorFin+" 00:00:00.0");
        
        cal.setTime(new java.util.Date(tsFecHorFinPer.getTime()));
        // Moving the end one day forward makes the loop include the last day even when the end
        // time is before the end of that day.
        cal.add(java.util.Calendar.DATE,1);
        tsFecHorFinPer = new java.sql.Timestamp(cal.getTime().getTime());
        
        // The loop stops once a day's upper bound reaches the shifted end. Since every day bound
        // is a midnight, the last day processed is exactly the end's own day.
        tsFecHorFinAux = tsFecHorIniPer;
        while (tsFecHorFinPer.after(tsFecHorFinAux)) {
            // Each day bound is recomputed from the period start plus intCount days through
            // Calendar.add(DATE), so a day with a clock shift still ends at the next midnight
            // instead of drifting by an hour.
            cal.setTime(new java.util.Date(tsFecHorIniPer.getTime()));
            cal.add(java.util.Calendar.DATE,intCount);
            tsFecHorIniAux = new java.sql.Timestamp(cal.getTime().getTime());
            cal.setTime(new java.util.Date(tsFecHorIniPer.getTime()));
            cal.add(java.util.Calendar.DATE,intCount+1);
            tsFecHorFinAux = new java.sql.Timestamp(cal.getTime().getTime());
            // Each day runs its own query, so an N-day range costs N round trips, each with its
            // own PADIINDISP lookup.
            dEneIndispDia = calcEneIndisp(header,vListaNodosRef,tsFecHorIniAux,tsFecHorFinAux,booREE);
            writeEvolParmXMLReg(graphList,tsFecHorIniAux,sDesMed,dEneIndispDia);
            intCount++;
        }
    }
    
    
    /**
     * Sums the unavailable energy of every incidence the chosen query returns for the nodes and
     * dates given. Each row's interval is clipped to [tsFecHorIni, tsFecHorFin] before
     * CenOpeDatoEnergia computes the energy from available power, nominal power and that interval.
     * booREE and the PADIINDISP parameter together decide whether one minute is added to the
     * clipped end.
     */
    public static double calcEneIndisp(CenOpeRqHeaderData header,
                                       Vector vListaNodosRef,
                                       java.sql.Timestamp tsFecHorIni,
                                       java.sql.Timestamp tsFecHorFin,
                                       boolean booREE)
              throws SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException {
      GcqsQuerySystem querySystem = null; 
      ResultSet rset = null;
      boolean booRet = false;
      String sFecHorIni = "", sFecHorFin = "";
      double energiaIndisponibleIncidencia = 0;
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();
      boolean booIndisp = true;
      int iSizeArray = 0;
      
      // Only the date part reaches the query, so the time of day of the bounds does not change
      // which rows are returned; the clipping below, however, uses the full timestamps.
      SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd");
      sFecHorIni = DateFormat.format(tsFecHorIni);
      sFecHorFin = DateFormat.format(tsFecHorFin);
      
      // The start and end date pair is repeated three times before the node array, and the named
      // query takes these values by position.
      vecArgs.addElement(sFecHorIni);
      vecArgs.addElement(sFecHorFin);
      vecArgs.addElement(sFecHorIni);
      vecArgs.addElement(sFecHorFin);
      vecArgs.addElement(sFecHorIni);
      vecArgs.addElement(sFecHorFin);
      iSizeArray = vListaNodosRef.size();
      // The node vector must contain Strings, since each element is cast to String when the array
      // is built.
      String[] arrayParam = new String[iSizeArray];
      for (int a = 0; a < iSizeArray; a++)
          arrayParam[a] = (String) vListaNodosRef.elementAt(a);
      vecArgs.addElement(arrayParam);
      vecArgsList.addElement(vecArgs);
      try{
        String sMethodName;
        // El parámetro PADIINDISP decide qué consulta de indisponibilidades se usa
        Vector vParam = CenopeComunParametros.search(header.getConn(),"COD_PARAMETRO = 'PADIINDISP'","");
        // If the PADIINDISP row is missing, the standard query is used. A row whose first
        // description is anything other than "S", compared without case, switches to the _N query.
        // The same flag also turns off the one-minute end extension further down.
        if (vParam.size() > 0) {
            CenopeComunParametros dbParam = (CenopeComunParametros)vParam.elementAt(0);
            if (dbParam.getDesParametro1().compareToIgnoreCase("S") != 0) booIndisp = false;
        } else booIndisp = true;   
        
        if (booIndisp) {
            sMethodName = "CENOPE_MET_INDISP_VALID_PADI";
        } else {
            sMethodName = "CENOPE_MET_INDISP_VALID_PADI_N";
        }
        querySystem = new GcqsQuerySystem(sMethodName,
                                                  vecArgsList, 
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();
        if (vecResults.size() > 0){
          vecAux = (Vector) vecResults.elementAt(0);
          rset = (ResultSet) vecAux.elementAt(1);
          while (rset.next())
          {
              CenOpeDatoEnergia datoEnergia = new CenOpeDatoEnergia();
              datoEnergia.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
              datoEnergia.setPotNominal(rset.getDouble("POT_NOMINAL"));
              java.sql.Timestamp tsFecHorIniIndisp = rset.getTimestamp("FEC_HOR_INI");
              java.sql.Timestamp tsFecHorFinIndisp = rset.getTimestamp("FEC_HOR_FIN");
              // Incidences that start before the range are clipped to the range start.
              if (tsFecHorIniIndisp.before(tsFecHorIni))
                  datoEnergia.setFecHorIni(tsFecHorIni);
              else datoEnergia.setFecHorIni(tsFecHorIniIndisp);
              // When the incidence runs past the range, the end is clipped. If booIndisp is set
              // and booREE is not, one minute (60000 ms) is added: a range ending at 00:00 then
              // closes at 00:01.
              if (tsFecHorFinIndisp.after(tsFecHorFin)) {
                  if (booIndisp && !booREE) datoEnergia.setFecHorFin(new java.sql.Timestamp(tsFecHorFin.getTime()+60000));    
                  else datoEnergia.setFecHorFin(tsFecHorFin);
              } else {
                  // Here the Timestamp returned by the ResultSet is shifted in place. For example,
                  // an incidence ending at 10:59 inside the range is counted up to 11:00 when the
                  // flag is set and booREE is false.
                  if (booIndisp && !booREE) tsFecHorFinIndisp.setTime(tsFecHorFinIndisp.getTime()+60000);
                  datoEnergia.setFecHorFin(tsFecHorFinIndisp);
              }
              datoEnergia.calcular();
              // Energies are added across all rows, so no rows gives 0.
              energiaIndisponibleIncidencia += datoEnergia.getEnergiaIndisponible();
          }
          if (rset != null)
            rset.close();
        }
      }finally{
        if(querySystem != null){
          querySystem.closeStatements();
        }
      }
      return energiaIndisponibleIncidencia;
  }
    
    /**
     * Builds a daily series for one utilization code from exactly two configured measures over
     * [tsFecHorIni, tsFecHorFin]. For PER_CSMO and FAC_UTIL, readings that share a timestamp are
     * paired into numerator and denominator, and each pair's getResult is written. For BAL_ENE the
     * absolute difference between net activity and programmed energy is written. Any count of
     * configured measures other than two throws MeasurementsNotConfig.
     */
    public static void getEvolParamMedidas(CenOpeRqHeaderData header,
                                           ICenOpePaDiEvolParamResult.GraphList graphList,
                                           String sCodUtil,
                                           String sCodGrupo,
                                           String sDesMedidaOpe,
                                           java.sql.Timestamp tsFecHorIni,
                                           java.sql.Timestamp tsFecHorFin)
    throws InvalidResult,InvalidRequest,InvalidValueFormatException,MissingMandatoryFieldException,SQLException,BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException {
        boolean booRet = true;
        int intSize = 0;
        int intCount = 0;
        long lIntervalos = 1;
        long lCodMed = 0;
        double dValMed = 0;
        String sDesMed = "";
        String sCodPeriod = "";
        java.sql.Timestamp tsFecHorVal = null;
        
        ArrayList lstMeasuresRequest = new ArrayList();
        Hashtable htCodMed = new Hashtable(25);
        Hashtable htDivData = new Hashtable(25);
        Vector vecListCodMed = new Vector();
        Vector vecDates = new Vector();
        
        java.util.Hashtable htDesvioProgramaAux = new java.util.Hashtable();
        java.util.Hashtable htDesvioPrograma = new java.util.Hashtable();
        
        Vector vEnergias = null;
        
        // The BDI layer takes its own header type, so the connection, user, language, profile and
        // country are copied into it.
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());
        
        CenBdiMeasureReadingsRequestData data = null ;
        CenBdiMeasureReadingsValuesData values = null ;
        
        CenOpePaDiDivisionData divisionData = null ;
       
        CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();
        CenbdtRefCodParam param = refCodParam;
        // Reads the reference row for the daily period; its code filters the measure lookup. A
        // null code throws CodPeriodoNotFound.
        refCodParam = CenbdtRefCodParam.read(header.getConn(),CenOpePaDiConfigHelper._lCodPerDaily);
        sCodPeriod = refCodParam.getCodigo();
        if (sCodPeriod == null)
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"),-100);

        
        // Búsqueda de códigos de medida
        findCodParamMedidas(header,sCodUtil,sCodGrupo,sCodPeriod,tsFecHorIni,vecListCodMed,htCodMed);
        // Exactly two measure codes must come back; zero, one, or three or more lead to the
        // MeasurementsNotConfig exception at the end.
        intSize = vecListCodMed.size();  
        if (intSize == 2) {
            // One request per measure, both covering the same time range.
            for(intCount = 0; intCount < intSize; intCount++) {
                lCodMed = ((Long)vecListCodMed.elementAt(intCount)).longValue();
                data = new CenBdiMeasureReadingsRequestData() ;
                data.initAll();
                data.setMeasureCode(lCodMed);
                data.setIniDate(tsFecHorIni);
                data.setEndDate(tsFecHorFin);
                lstMeasuresRequest.add(data);
            }
            java.util.ArrayList alMedidas = null;
            Log.getInstance().trace("CenOpePadiHelper - "+bdiHeader.getUser());

            // The readings come back as one list that mixes both measures, so the loop below pairs
            // them by timestamp rather than by position.
            alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);
            intSize = alMedidas.size();
                                    
            for(intCount = 0; intCount < intSize; intCount++) {
                values = new CenBdiMeasureReadingsValuesData();
                values  = (CenBdiMeasureReadingsValuesData)alMedidas.get(intCount) ;
                lCodMed = values.getMeasureCode();
                // The description is looked up by measure code, which decides the role the reading
                // plays below.
                sDesMed = (String)htCodMed.get(new Long(lCodMed));
                dValMed = values.getValue();
                tsFecHorVal = values.getMeasureDate();
                
                // One division object per timestamp is shared by both measures. vecDates records
                // each timestamp the first time it appears, which fixes the output order for the
                // ratio utilizations.
                if (htDivData.containsKey(tsFecHorVal)) 
                    divisionData = (CenOpePaDiDivisionData)htDivData.get(tsFecHorVal);    
                else {
                    vecDates.add(tsFecHorVal);
                    divisionData = new CenOpePaDiDivisionData();
                }
                divisionData.setValueDate(tsFecHorVal);
                // PER_CSMO pairs daily auxiliary consumption as the numerator with daily gross
                // active energy as the denominator.
                if(sCodUtil.equals("PER_CSMO")) {
                    if (sDesMed.equals(CenOpePaDiConfigHelper._sCsmoAuxDay))
                        divisionData.setNominator(dValMed);
                    if (sDesMed.equals(CenOpePaDiConfigHelper._sEneActBrutaDay))
                        divisionData.setDenominator(dValMed);
                }
                // FAC_UTIL pairs daily gross active energy as the numerator with daily possible
                // gross energy as the denominator.
                if(sCodUtil.equals("FAC_UTIL")) {
                    if (sDesMed.equals(CenOpePaDiConfigHelper._sEneActBrutaDay))
                        divisionData.setNominator(dValMed);
                    if (sDesMed.equals(CenOpePaDiConfigHelper._sEnePossibleBruteDay))
                        divisionData.setDenominator(dValMed);
                }
                if (sCodUtil.equals("BAL_ENE")) {
                    // Both bounds are inclusive: readings exactly at tsFecHorIni or tsFecHorFin
                    // are kept.
                    if ((tsFecHorVal.after(tsFecHorIni) || tsFecHorVal.equals(tsFecHorIni)) && (tsFecHorVal.before(tsFecHorFin)|| tsFecHorVal.equals(tsFecHorFin))) {
                         //cada hora guardo la actividad neta y energ¡a programada en los array
                         java.lang.Double[] dEnergia;
                         // Slot 0 holds net activity and slot 1 programmed energy; both start at
                         // 0.0 until their reading arrives.
                         if (htDesvioProgramaAux.containsKey(tsFecHorVal))
                             dEnergia = (java.lang.Double[])htDesvioProgramaAux.get(tsFecHorVal);
                         else {
                             dEnergia = new java.lang.Double[2];
                             dEnergia[0] = new java.lang.Double(0.0);
                             dEnergia[1] = new java.lang.Double(0.0);
                         }
                         if (sDesMed.equals("ACT_NETA_D"))
                             dEnergia[0] = new java.lang.Double(dValMed);
                         else if (sDesMed.equals("ENE_PROG_D"))
                             dEnergia[1] = new java.lang.Double(dValMed);
                         
                         htDesvioProgramaAux.put(tsFecHorVal,dEnergia);
                         
                         // The deviation is recomputed each time either measure arrives, so the
                         // stored value ends up using both readings. Example: net 120 and
                         // programmed 150 give |120 - 150| = 30. If only one measure has a reading
                         // at a timestamp, the result is that reading's absolute value.
                         double dENeta = dEnergia[0].doubleValue();
                         double dEProg = dEnergia[1].doubleValue();
                         double dDesvio = dENeta - dEProg;
                         dDesvio = (dDesvio < 0.0 ? dDesvio*-1:dDesvio);
                         htDesvioPrograma.put(tsFecHorVal,new java.lang.Double(dDesvio));
                    }   
                }
                // The division object is stored for every utilization, but only the PER_CSMO and
                // FAC_UTIL output reads it back.
                htDivData.put(tsFecHorVal,divisionData);
            }
            // Costes PER_CSMO y FAC_UTIL se guardan directamente
            if((sCodUtil.equals("PER_CSMO"))||(sCodUtil.equals("FAC_UTIL"))) {
                // Points are written in the order their timestamps were first seen in the
                // readings.
                intSize = vecDates.size();
                for (intCount = 0; intCount < intSize; intCount++) {
                    divisionData = (CenOpePaDiDivisionData)htDivData.get((Timestamp)vecDates.elementAt(intCount));
                    writeEvolParmXMLReg(graphList,divisionData.getValueDate(),sDesMedidaOpe,divisionData.getResult());
                }
            }
            // Costes BAL_ENE: Guardamos la resta entre ACT_NETA_D y ENE_PROG_D
            if (sCodUtil.equals("BAL_ENE")) {
                java.lang.Double dValor;
                // Hashtable enumeration order is unspecified, so BAL_ENE points reach the graph
                // list in no particular time order.
                java.util.Enumeration e = htDesvioPrograma.keys();
                while (e.hasMoreElements()) {
                    java.sql.Timestamp sKey = (java.sql.Timestamp) e.nextElement();
                    dValor = (java.lang.Double)htDesvioPrograma.get(sKey);
                    writeEvolParmXMLReg(graphList,sKey,sDesMedidaOpe,dValor.doubleValue());
                }
            }

        } else throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"),-100);
     
    }
    
    /**
     * Same processing as the first getEvolParamMedidas. The difference is that the measures come
     * from findCodParamMedidasDesvProg, which keeps only ACT_NETA_D and ENE_PROG_D for BAL_ENE.
     * The two-measure check therefore counts only those rows, and other measures configured for
     * BAL_ENE do not cause MeasurementsNotConfig.
     */
    public static void getEvolParamMedidasDesvProg(CenOpeRqHeaderData header,
                                           ICenOpePaDiEvolParamResult.GraphList graphList,
                                           String sCodUtil,
                                           String sCodGrupo,
                                           String sDesMedidaOpe,
                                           java.sql.Timestamp tsFecHorIni,
                                           java.sql.Timestamp tsFecHorFin)
    throws InvalidResult,InvalidRequest,InvalidValueFormatException,MissingMandatoryFieldException,SQLException,BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException {
        boolean booRet = true;
        int intSize = 0;
        int intCount = 0;
        long lIntervalos = 1;
        long lCodMed = 0;
        double dValMed = 0;
        String sDesMed = "";
        String sCodPeriod = "";
        java.sql.Timestamp tsFecHorVal = null;
        
        ArrayList lstMeasuresRequest = new ArrayList();
        Hashtable htCodMed = new Hashtable(25);
        Hashtable htDivData = new Hashtable(25);
        Vector vecListCodMed = new Vector();
        Vector vecDates = new Vector();
        
        java.util.Hashtable htDesvioProgramaAux = new java.util.Hashtable();
        java.util.Hashtable htDesvioPrograma = new java.util.Hashtable();
        
        Vector vEnergias = null;
        
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());
        
        CenBdiMeasureReadingsRequestData data = null ;
        CenBdiMeasureReadingsValuesData values = null ;
        
        CenOpePaDiDivisionData divisionData = null ;
       
        CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();
        CenbdtRefCodParam param = refCodParam;
        // Same daily-period lookup as the other overload; a null code stops the method before any
        // measure query runs.
        refCodParam = CenbdtRefCodParam.read(header.getConn(),CenOpePaDiConfigHelper._lCodPerDaily);
        sCodPeriod = refCodParam.getCodigo();
        if (sCodPeriod == null)
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"),-100);
        
        // Búsqueda de códigos de medida
        findCodParamMedidasDesvProg(header,sCodUtil,sCodGrupo,sCodPeriod,tsFecHorIni,vecListCodMed,htCodMed);
        intSize = vecListCodMed.size();  
        if (intSize == 2) {
            for(intCount = 0; intCount < intSize; intCount++) {
                lCodMed = ((Long)vecListCodMed.elementAt(intCount)).longValue();
                data = new CenBdiMeasureReadingsRequestData() ;
                data.initAll();
                data.setMeasureCode(lCodMed);
                data.setIniDate(tsFecHorIni);
                data.setEndDate(tsFecHorFin);
                lstMeasuresRequest.add(data);
            }
            java.util.ArrayList alMedidas = null;
            Log.getInstance().trace("CenOpePaDiHelper - "+bdiHeader.getUser());

            // As in the other variant, readings of both measures come back in one list and are
            // matched by timestamp.
            alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);
            intSize = alMedidas.size();
                                    
            for(intCount = 0; intCount < intSize; intCount++) {
                values = new CenBdiMeasureReadingsValuesData();
                values  = (CenBdiMeasureReadingsValuesData)alMedidas.get(intCount) ;
                lCodMed = values.getMeasureCode();
                sDesMed = (String)htCodMed.get(new Long(lCodMed));
                dValMed = values.getValue();
                tsFecHorVal = values.getMeasureDate();
                
                if (htDivData.containsKey(tsFecHorVal)) 
                    divisionData = (CenOpePaDiDivisionData)htDivData.get(tsFecHorVal);    
                else {
                    vecDates.add(tsFecHorVal);
                    divisionData = new CenOpePaDiDivisionData();
                }
                divisionData.setValueDate(tsFecHorVal);
                if(sCodUtil.equals("PER_CSMO")) {
                    if (sDesMed.equals(CenOpePaDiConfigHelper._sCsmoAuxDay))
                        divisionData.setNominator(dValMed);
                    if (sDesMed.equals(CenOpePaDiConfigHelper._sEneActBrutaDay))
                        divisionData.setDenominator(dValMed);
                }
                if(sCodUtil.equals("FAC_UTIL")) {
                    if (sDesMed.equals(CenOpePaDiConfigHelper._sEneActBrutaDay))
                        divisionData.setNominator(dValMed);
                    if (sDesMed.equals(CenOpePaDiConfigHelper._sEnePossibleBruteDay))
                        divisionData.setDenominator(dValMed);
                }
                if (sCodUtil.equals("BAL_ENE")) {
                    // Inclusive range check. Each timestamp's deviation is recomputed whenever net
                    // or programmed energy arrives, as in the worked 120 versus 150 case above.
                    if ((tsFecHorVal.after(tsFecHorIni) || tsFecHorVal.equals(tsFecHorIni)) && (tsFecHorVal.before(tsFecHorFin)|| tsFecHorVal.equals(tsFecHorFin))) {
                         //cada hora guardo la actividad neta y energ¡a programada en los array
                         java.lang.Double[] dEnergia;
                         if (htDesvioProgramaAux.containsKey(tsFecHorVal))
                             dEnergia = (java.lang.Double[])htDesvioProgramaAux.get(tsFecHorVal);
                         else {
                             dEnergia = new java.lang.Double[2];
                             dEnergia[0] = new java.lang.Double(0.0);
                             dEnergia[1] = new java.lang.Double(0.0);
                         }
                         if (sDesMed.equals("ACT_NETA_D"))
                             dEnergia[0] = new java.lang.Double(dValMed);
                         else if (sDesMed.equals("ENE_PROG_D"))
                             dEnergia[1] = new java.lang.Double(dValMed);
                         
                         htDesvioProgramaAux.put(tsFecHorVal,dEnergia);
                         
                         double dENeta = dEnergia[0].doubleValue();
                         double dEProg = dEnergia[1].doubleValue();
                         double dDesvio = dENeta - dEProg;
                         dDesvio = (dDesvio < 0.0 ? dDesvio*-1:dDesvio);
                         htDesvioPrograma.put(tsFecHorVal,new java.lang.Double(dDesvio));
                    }   
                }
                htDivData.put(tsFecHorVal,divisionData);
            }
            // Costes PER_CSMO y FAC_UTIL se guardan directamente
            if((sCodUtil.equals("PER_CSMO"))||(sCodUtil.equals("FAC_UTIL"))) {
                intSize = vecDates.size();
                for (intCount = 0; intCount < intSize; intCount++) {
                    divisionData = (CenOpePaDiDivisionData)htDivData.get((Timestamp)vecDates.elementAt(intCount));
                    writeEvolParmXMLReg(graphList,divisionData.getValueDate(),sDesMedidaOpe,divisionData.getResult());
                }
            }
            // Costes BAL_ENE: Guardamos la resta entre ACT_NETA_D y ENE_PROG_D
            if (sCodUtil.equals("BAL_ENE")) {
                java.lang.Double dValor;
                // Enumeration order is unspecified, so BAL_ENE deviations are not written in
                // chronological order.
                java.util.Enumeration e = htDesvioPrograma.keys();
                while (e.hasMoreElements()) {
                    java.sql.Timestamp sKey = (java.sql.Timestamp) e.nextElement();
                    dValor = (java.lang.Double)htDesvioPrograma.get(sKey);
                    writeEvolParmXMLReg(graphList,sKey,sDesMedidaOpe,dValor.doubleValue());
                }
            }

        } else throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"),-100);
     
    }
    
    /**
     * Overload that takes the gross and net energy measure codes directly instead of looking them
     * up. For each timestamp found in both series it stores gross minus net (or 0 when net exceeds
     * gross) as the numerator and gross as the denominator, then writes getResult. Gross readings
     * with no net reading at the same timestamp produce no point.
     */
    public static void getEvolParamMedidas(CenOpeRqHeaderData header,
                                           ICenOpePaDiEvolParamResult.GraphList graphList,
                                           String sCodUtil,
                                           String sCodGrupo,
                                           String sDesMedidaOpe,
                                           java.sql.Timestamp tsFecHorIni,
                                           java.sql.Timestamp tsFecHorFin,
                                           Long lCodEb,
                                           Long lCodEn,
                                           Long lCodCA)
    throws InvalidResult,InvalidRequest,InvalidValueFormatException,MissingMandatoryFieldException,SQLException,BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException {
        boolean booRet = true;
        int intSize = 0;
        int intCount = 0;
        long lIntervalos = 1;
        long lCodMed = 0;
        Long lCodMedLong = null;
        double dValMed = 0.0;
        double dValMedBr = 0.0;
        double dValMedNe = 0.0;
        String sCodPeriod = "";
        java.sql.Timestamp tsFecHorVal = null;
        java.sql.Timestamp tsFecHorRefNe = null, tsFecHorRefBr = null;
        
        ArrayList lstMeasuresRequest = new ArrayList();
        Hashtable htCodMed = new Hashtable(25);
        Hashtable htDivData = new Hashtable(25);
        Vector vecListCodMed = new Vector();
        Vector vecDates = new Vector();
        
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());
        
        CenBdiMeasureReadingsRequestData data = null ;
        CenBdiMeasureReadingsValuesData values = null ;
        
        CenOpePaDiDivisionData divisionData = null ;
       
        // Siempre se piden dos medidas: energía bruta y energía neta
        intSize = 2;
        
        if (intSize == 2) {        
            // Peticiones de lectura de las dos medidas
            data = new CenBdiMeasureReadingsRequestData() ;
            data.initAll();
            data.setMeasureCode(lCodEb);
            data.setIniDate(tsFecHorIni);
            data.setEndDate(tsFecHorFin);
            lstMeasuresRequest.add(data);
            data = new CenBdiMeasureReadingsRequestData() ;
            data.initAll();
            data.setMeasureCode(lCodEn);
            data.setIniDate(tsFecHorIni);
            data.setEndDate(tsFecHorFin);
            lstMeasuresRequest.add(data);
            
            java.util.ArrayList alMedidas = null;
            Log.getInstance().trace("CenOpePaDiHelper - "+bdiHeader.getUser());

            alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);
            intSize = alMedidas.size();
            
            // Búsqueda sobre resultados
            ArrayList lstBr = new ArrayList();
            ArrayList lstNe = new ArrayList();
            int c = 0, b = 0, n = 0, allCount = 0;
            // Splits the mixed result into gross and net lists by comparing each reading's code
            // with lCodEb and lCodEn; readings with any other code are dropped.
            for(int k = 0; k < intSize; k++) {
                values = null;
                values = (CenBdiMeasureReadingsValuesData)alMedidas.get(k);
                lCodMedLong = (new Long(values.getMeasureCode()));
                // Búsqueda de Energía Bruta
                if (lCodMedLong.compareTo(lCodEb) == 0) {
                    lstBr.add(values);
                    b++;
                } else if (lCodMedLong.compareTo(lCodEn) == 0) {
                       lstNe.add(values);
                       n++;
                }
            }
            // For each gross reading, the net list is searched linearly for the same timestamp, so
            // the cost grows as gross count times net count.
            for (int k = 0; k < b; k++) {
                values = null;
                values = (CenBdiMeasureReadingsValuesData)lstBr.get(k);
                lCodMedLong = new Long(values.getMeasureCode());
                tsFecHorRefBr = values.getMeasureDate();
                dValMedBr = values.getValue();
                for (int r = 0; r < n; r++) {
                    CenBdiMeasureReadingsValuesData valuesNe = null;
                    valuesNe = (CenBdiMeasureReadingsValuesData)lstNe.get(r);
                    tsFecHorRefNe = valuesNe.getMeasureDate();
                    if (tsFecHorRefBr.equals(tsFecHorRefNe)) {
                        dValMedNe = valuesNe.getValue();
                        break;
                    } else tsFecHorRefNe = null;
                }
                // Example: gross 200 and net 190 give a numerator of 10; net 210 against gross 200
                // gives 0, never a negative value.
                if (dValMedNe <= dValMedBr) 
                     dValMed = dValMedBr - dValMedNe;
                else dValMed = 0.0;  
                // tsFecHorRefNe is non-null only when the inner search found a matching net
                // timestamp, so unmatched gross readings are skipped here.
                if (tsFecHorRefNe != null) {
                    if (htDivData.containsKey(tsFecHorRefBr)) 
                        divisionData = (CenOpePaDiDivisionData)htDivData.get(tsFecHorRefBr);    
                    else {
                        vecDates.add(tsFecHorRefBr);
                        divisionData = new CenOpePaDiDivisionData();
                    }
                    divisionData.setValueDate(tsFecHorRefBr);
                    divisionData.setNominator(dValMed);
                    divisionData.setDenominator(dValMedBr);
                    htDivData.put(tsFecHorRefBr,divisionData);
                }
            }
            // Output follows the order in which gross timestamps were first recorded.
            intSize = vecDates.size();
            for (intCount = 0; intCount < intSize; intCount++) {
                divisionData = (CenOpePaDiDivisionData)htDivData.get((Timestamp)vecDates.elementAt(intCount));
                writeEvolParmXMLReg(graphList,divisionData.getValueDate(),sDesMedidaOpe,divisionData.getResult());
            }
        } else throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"),-100);
     
    }
    
    /**
     * Writes the daily unconverted consumption of one fuel for a group as graph points. The
     * interface is launched once per day from tsFecHorIni while the day is before tsFecHorFin, and
     * once more for tsFecHorFin itself. The results are collected into a date-keyed map and
     * written in that map's enumeration order.
     */
    public static void getEvolParamMedCsmoComb(CenOpeRqHeaderData header,
                                               ICenOpePaDiEvolParamResult.GraphList graphList,
                                               String sCodUtil,
                                               String sCodGrupo,
                                               String sDesMedidaOpe,
                                               String sCodCombustible,
                                               java.sql.Timestamp tsFecHorIni,
                                               java.sql.Timestamp tsFecHorFin)
    throws InvalidResult,InvalidRequest,InvalidValueFormatException,MissingMandatoryFieldException,SQLException,BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException{
        ArrayList lstCodCmb = new ArrayList();
        ArrayList lstArgCmb = new ArrayList();
        ArrayList lstArgCmbs = new ArrayList();
        ArrayList lstArgLabels = new ArrayList();
        ArrayList lstCmb = new ArrayList();
        ArrayList lstCmbData = new ArrayList();
        ArrayList lstCmbDataWithoutConvert = new ArrayList();
        Hashtable htCmbConfig = new Hashtable();
        Hashtable htCmbData = new Hashtable();
        Hashtable htCmbDataWithoutConvert = new Hashtable();
        int iNumCmb = 0;
        long lCodigo = 0L;
        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        Language language = header.getLanguage();
        Country country = header.getCountry();
        // The error bundle is loaded by class name for the header's locale and handed to the
        // interface code lookup.
        ResourceBundle errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
        
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());
        
        // Obtenemos datos de configuración de sus combustibles
        htCmbConfig = CenOpePaDiConfigHelper.getConfigCmb(header,sCodGrupo,true);
        
        // Obtenemos lista de combustibles de una unidad
        lstCodCmb = CenOpePaDiConfigHelper.getEnabledCmb(header,sCodGrupo);
        iNumCmb = lstCodCmb.size();
               
        //Llamamos a la interfaz para obtener la información necesaria
        lstArgLabels.add("ARRAY_ARGS");
        
        // A copy is used so that stepping the date does not alter the caller's start timestamp.
        java.sql.Timestamp tsFechaConsulta = new java.sql.Timestamp(tsFecHorIni.getTime());
        // Example: start 00:00 on day D and end 00:00 on day D+2 query day D and day D+1 here; the
        // block after the loop queries day D+2.
        while (tsFechaConsulta.before(tsFecHorFin)) {
            for (int i=0; i<iNumCmb; i++){
                if (sCodCombustible.equals((String) lstCodCmb.get(i))) {
                    interfazData = new CenBdiInterfazCmbOpeCEPCData();
                    interfazData.setComplexCodes((String) lstCodCmb.get(i));
                    // The group code must be numeric text, because Long.parseLong throws
                    // NumberFormatException otherwise.
                    interfazData.setCodGrupo(Long.parseLong(sCodGrupo));
                    // Only the date part of the timestamp reaches the interface, as a
                    // java.sql.Date.
                    interfazData.setDateConsult(new java.sql.Date(tsFechaConsulta.getTime()));    
                    lstArgCmb = new ArrayList();
                    lstArgCmb.add(interfazData);                
                    obtenerMedidasCsmoCmb(lstArgCmb,lstArgLabels,lstCmb,lstCmbData,lstCmbDataWithoutConvert,bdiHeader,header,htCmbConfig,htCmbData,htCmbDataWithoutConvert,errorBundle);
                }
            }
            // Steps a fixed 86400000 ms, which is 24 hours, rather than a calendar day, so across
            // a clock shift the consult time moves by an hour.
            tsFechaConsulta = new java.sql.Timestamp(tsFechaConsulta.getTime()+86400000);
        } 
        // Adds the end date itself, which the loop never reaches because it stops once the date is
        // no longer before the end.
        for (int i=0; i<iNumCmb; i++){
            if (sCodCombustible.equals((String) lstCodCmb.get(i))) {            
                interfazData = new CenBdiInterfazCmbOpeCEPCData();
                interfazData.setComplexCodes((String) lstCodCmb.get(i));
                interfazData.setCodGrupo(Long.parseLong(sCodGrupo));
                interfazData.setDateConsult(new java.sql.Date(tsFecHorFin.getTime()));    
                lstArgCmb = new ArrayList();
                lstArgCmb.add(interfazData);
                obtenerMedidasCsmoCmb(lstArgCmb,lstArgLabels,lstCmb,lstCmbData,lstCmbDataWithoutConvert,bdiHeader,header,htCmbConfig,htCmbData, htCmbDataWithoutConvert,errorBundle);
            }
        }         
        // Resultados
        Vector vRes = new Vector();
        java.util.Hashtable htCsmoCmb = new java.util.Hashtable();
        
        // Reads the unconverted map keyed by consult date. When two entries share a date, the
        // later one replaces the earlier one.
        guardarConsumosCombustibles(htCmbDataWithoutConvert,htCsmoCmb);
        
        java.lang.Double dValor;
        // Enumeration order is unspecified, so points are not added in date order.
        java.util.Enumeration e = htCsmoCmb.keys();
        while (e.hasMoreElements()) {
            java.sql.Timestamp tsFecha = (java.sql.Timestamp) e.nextElement();
            dValor = (java.lang.Double)htCsmoCmb.get(tsFecha);
            writeEvolParmXMLReg(graphList,tsFecha,sDesMedidaOpe,dValor.doubleValue());
        }
    }
    
    /**
     * Copies each usage entry's daily value into htConsumos under the same timestamp key,
     * producing date to Double pairs for the graph writer. Keys already present in htConsumos are
     * overwritten.
     */
    private static void guardarConsumosCombustibles(Hashtable htCmbData,Hashtable htConsumos) throws InvalidResult,BusinessRuleException {
        CenOpePaDiCmbUsageData usageData = null;
        double dConsumo = 0.0;

        java.util.Enumeration e = htCmbData.keys();
        while (e.hasMoreElements()) {
            java.sql.Timestamp tsFecha = (java.sql.Timestamp) e.nextElement();
            usageData = (CenOpePaDiCmbUsageData) htCmbData.get(tsFecha);
            dConsumo = usageData.getValDia();
            htConsumos.put(tsFecha,new java.lang.Double(dConsumo));            
        }        
    }
               
    /**
     * Appends one graph point to graphList. The timestamp is split into its date at midnight plus
     * separate hour, minute and second fields, and the value and label are attached.
     */
    public static void writeEvolParmXMLReg(ICenOpePaDiEvolParamResult.GraphList graphList,
                                           java.sql.Timestamp tsFecHorRef,
                                           String sDesMed,
                                           double dValMed)
    throws InvalidResult {
        String sFecHorAux = "";
        java.sql.Timestamp tsFecha = null;
        
        // All four formats use the default time zone, so a server in another zone would shift the
        // split fields.
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat HourFormat = new SimpleDateFormat("HH");
        SimpleDateFormat MinFormat = new SimpleDateFormat("mm");
        SimpleDateFormat SecFormat = new SimpleDateFormat("ss");
        ICenOpePaDiEvolParamResult.GraphList.GraphReg graphReg = new ICenOpePaDiEvolParamResult.GraphList.GraphReg();
        
        // Example: 14:05:30 on day D gives date D at 00:00:00.0, hour 14, minute 5 and second 30.
        // Parsing through Long removes leading zeros.
        sFecHorAux = DateFormat.format(tsFecHorRef);
        sFecHorAux = sFecHorAux+" 00:00:00.0";
        tsFecha = java.sql.Timestamp.valueOf(sFecHorAux);
        sFecHorAux = HourFormat.format(tsFecHorRef);
        long lHours = (new Long(sFecHorAux)).longValue();
        sFecHorAux = MinFormat.format(tsFecHorRef);
        long lMins = (new Long(sFecHorAux)).longValue();
        sFecHorAux = SecFormat.format(tsFecHorRef);
        long lSecs = (new Long(sFecHorAux)).longValue();
        
        graphReg.setFechaValor(tsFecha);
        graphReg.setHoraValor(lHours);
        graphReg.setMinutoValor(lMins);
        graphReg.setSegundoValor(lSecs);
        graphReg.setValor(dValMed);
        graphReg.setDesValor(sDesMed);
         
        graphList.addGraphReg(graphReg);
  }
    
    /**
     * Sends one measure value to the balance result. The parameter code picks a single day, month
     * or year setter, and the first match wins. The two hourly codes instead append an entry
     * carrying tsFec to the hourly net-activity or programmed-energy list. Codes that match
     * nothing are ignored, and tsFec is used only for the hourly codes.
     */
    public static void writeBalEneXMLField(CenOpePaDiBalEneResultDOMImpl rs,
                                           String sCodParam,
                                           double dValMed,
                                           java.sql.Timestamp tsFec,
                                           ICenOpePaDiBalEneResult.ActNetaHour actNetaHour,
                                           ICenOpePaDiBalEneResult.EneProgHour eneProgHour) throws InvalidResult {
         if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaDay)) rs.setActBrutaDia(dValMed);
         else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaMonth)) rs.setActBrutaMes(dValMed);
              else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaYear)) rs.setActBrutaAno(dValMed);
                   else if (sCodParam.equals(CenOpePaDiConfigHelper._sCsmoAuxDay)) rs.setCsmoAuxDia(dValMed);
                        else if (sCodParam.equals(CenOpePaDiConfigHelper._sCsmoAuxMonth)) rs.setCsmoAuxMes(dValMed);
                             else if (sCodParam.equals(CenOpePaDiConfigHelper._sCsmoAuxYear)) rs.setCsmoAuxAno(dValMed); 
                                  else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActNetDay)) rs.setActNetaDia(dValMed);
                                       else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActNetMonth)) rs.setActNetaMes(dValMed);
                                            else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActNetYear)) rs.setActNetaAno(dValMed);
                                                 else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneReActNetDay)) rs.setReactivaDia(dValMed);
                                                      else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneReActNetMonth)) rs.setReactivaMes(dValMed);
                                                           else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneReActNetYear)) rs.setReactivaAno(dValMed);
                                                                else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleDay)) rs.setEnePosDia(dValMed);
                                                                     else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleMonth)) rs.setEnePosMes(dValMed);
                                                                          else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleYear)) rs.setEnePosAno(dValMed);
                                                                               else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleBruteDay)) rs.setEnePosBrutaDia(dValMed);
                                                                                    else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleBruteMonth)) rs.setEnePosBrutaMes(dValMed);
                                                                                         else if (sCodParam.equals(CenOpePaDiConfigHelper._sEnePossibleBruteYear)) rs.setEnePosBrutaAno(dValMed);
                                                                                              else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneProgramDay)) rs.setEneProgDia(dValMed);
                                                                                                   else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneProgramMonth)) rs.setEneProgMes(dValMed);
                                                                                                        else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneProgramYear)) rs.setEneProgAno(dValMed);
                                                                                                             else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActNetHour)) {
                                                                                                                 ICenOpePaDiBalEneResult.ActNetaHour.DataE data_e = new ICenOpePaDiBalEneResult.ActNetaHour.DataE();
                                                                                                                 data_e.setValor(dValMed);
                                                                                                                 // The entry's date is built from the timestamp's
                                                                                                                 // milliseconds as a java.util.Date.
                                                                                                                 data_e.setFecha(new Date(tsFec.getTime()));
                                                                                                                 actNetaHour.addDataE(data_e);
                                                                                                            } else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneProgHour)) {
                                                                                                                 ICenOpePaDiBalEneResult.EneProgHour.DataP data_p = new ICenOpePaDiBalEneResult.EneProgHour.DataP();
                                                                                                                 data_p.setValor(dValMed);
                                                                                                                 data_p.setFecha(new Date(tsFec.getTime()));
                                                                                                                 eneProgHour.addDataP(data_p);
                                                                                                            }
  }
    
   /**
    * Saves one comment row and returns its id, following the same insert or optimistic-lock update
    * scheme as modifyValorCptoAcu. Author, comment timestamp, text and associated node are copied
    * on both paths. A false return throws BusinessRuleException -100 naming
    * CENOPE_PADI_COMENTARIOS.
    */
   public static long modifyComentario(CenOpeRqHeaderData header, CenOpePaDiComentariosData comentario)
        throws SQLException,BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException {
        
        long lIdPadiComentario = 0;
        
        CenopePadiComentarios paDiComentarioDb = new CenopePadiComentarios();
        paDiComentarioDb.setCodUsuarioAct(new String("")+header.getUser().getId());
        paDiComentarioDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

        paDiComentarioDb.setCodUsuComentario(comentario.getCodUsuComentario());
        paDiComentarioDb.setFecHorComentarioTs(comentario.getFecHorComentarioTs());
        paDiComentarioDb.setDesComentario(comentario.getDesComentario());
        paDiComentarioDb.setCodNodoAsociado(comentario.getCodNodoAsociado());
        
        if (comentario.getBooInsert()) {
            // The id must be generated before the insert so that getIdPadiComentarios returns it
            // afterwards.
            paDiComentarioDb.newId(header.getConn());
            if (!paDiComentarioDb.insert(header.getConn()))
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CantMakeTheActionInTable",new Object[]{"INSERT","CENOPE_PADI_COMENTARIOS"}),-100);
            lIdPadiComentario = paDiComentarioDb.getIdPadiComentarios();                
        } else {
            paDiComentarioDb.setIdPadiComentarios(comentario.getIdPadiComentarios());
            // The update carries the caller's id and lock value; a false return is reported as a
            // failed UPDATE.
            paDiComentarioDb.setOptimistLock(comentario.getOptimistLock());
            if (!paDiComentarioDb.update(header.getConn()))
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CantMakeTheActionInTable",new Object[]{"UPDATE","CENOPE_PADI_COMENTARIOS"}),-100);
            lIdPadiComentario = paDiComentarioDb.getIdPadiComentarios();                
        }    
        return lIdPadiComentario;
    }   
      

   
   /**
    * Sends one value to the operating-hours list. Operating-hours codes go to the day, month or
    * year hours setters, and the gross active energy codes go to the equivalent-hours setters for
    * the same period. Any other code leaves the list unchanged.
    */
   public static void writeHorFuncXMLField(ICenOpePaDiHorFuncResult.ListaDatos rs,
                                           String sCodParam,
                                           double dValMed) throws InvalidResult {
        if (sCodParam.equals(CenOpePaDiConfigHelper._sHoraFuncDay)) rs.setHorFuncDia(dValMed);
        else if (sCodParam.equals(CenOpePaDiConfigHelper._sHoraFuncMonth)) rs.setHorFuncMes(dValMed);
            else if (sCodParam.equals(CenOpePaDiConfigHelper._sHoraFuncYear)) rs.setHorFuncAno(dValMed);
                 else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaDay)) rs.setHorEqDia(dValMed);
                      else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaMonth)) rs.setHorEqMes(dValMed);
                           else if (sCodParam.equals(CenOpePaDiConfigHelper._sEneActBrutaYear)) rs.setHorEqAno(dValMed);
  }
    
   /**
    * Adds one load-curve point to the graph list and one row to the table list, both timestamped
    * to the whole minute. The graph point always carries the value and the sDesMedida label. The
    * table row gets the value as gross or net power depending on sDesMed, with the other column
    * set to 0.0.
    */
   public static void writeCurvCargXMLField(ICenOpePaDiCurvCargResult.GraphList graphList,
                                           ICenOpePaDiCurvCargResult.TableList tableList,
                                           java.sql.Timestamp tsFecHorVal,
                                           String sDesMed,
                                           double dValMed,
                                           String sDesMedida)
      throws InvalidResult {  
      String sFecHorValor = "";
      java.sql.Timestamp tsFecHorValor = null;
      
      SimpleDateFormat DayTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      
      // Formatting to minutes and appending ":00.0" truncates the time; for example, 10:15:42.5
      // becomes 10:15:00.0.
      sFecHorValor = DayTimeFormat.format(tsFecHorVal);
      sFecHorValor = (sFecHorValor+":00.0");
      tsFecHorValor = java.sql.Timestamp.valueOf(sFecHorValor);
      ICenOpePaDiCurvCargResult.GraphList.GraphReg graphReg = new ICenOpePaDiCurvCargResult.GraphList.GraphReg();
      ICenOpePaDiCurvCargResult.TableList.TableReg tableReg = new ICenOpePaDiCurvCargResult.TableList.TableReg();
      graphReg.setFecHorValor(tsFecHorValor);
      graphReg.setPotMedida(dValMed);
      graphReg.setTipPot(sDesMedida);
      // If sDesMed matches neither the gross nor the net power code, the table row is still added
      // but none of its fields is set.
      if (sDesMed.equals(CenOpePaDiConfigHelper._sPotBruta)) {
          tableReg.setFecHorValor(tsFecHorValor);
          tableReg.setPotBruta(dValMed);
          tableReg.setPotNeta(0.0);
      } else if (sDesMed.equals(CenOpePaDiConfigHelper._sPotNeta)) {
          tableReg.setFecHorValor(tsFecHorValor);
          tableReg.setPotBruta(0.0);
          tableReg.setPotNeta(dValMed);              
        }
      
      graphList.addGraphReg(graphReg);
      tableList.addTableReg(tableReg);       
  }
   
   /**
    * For each interface entry, builds usage data converted to the unit configured for that fuel.
    * The entry is appended to alCmbUsageData and also stored in htCmbUsageData under its fuel
    * code. A later entry with the same code replaces the earlier one in the map but both stay in
    * the list. htCmbConfig must contain every fuel code in alCmbUsage, or the unit lookup fails.
    */
   public static void loadUsageData(CenOpeRqHeaderData header,
                                    ArrayList alCmbUsage,
                                    Hashtable htCmbConfig,
                                    ArrayList alCmbUsageData,
                                    Hashtable htCmbUsageData)
   throws BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException{
        
        java.sql.Date dFechaConsulta = null;
        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        int intSize = alCmbUsage.size();
        
       // Por cada elemento del array cálculos
       for (int intCount = 0;intCount < intSize;intCount++) {
            interfazData = (CenBdiInterfazCmbOpeCEPCData)alCmbUsage.get(intCount);
            // The configured unit is what the usage data is converted to; a missing config entry
            // makes the get return null and throws NullPointerException.
            long lCodUnidadConfig = ((CenOpePaDiConfigCmbData)htCmbConfig.get(interfazData.getComplexCodes())).getCodUnidad();
            CenOpePaDiCmbUsageData usageData = new CenOpePaDiCmbUsageData(header,interfazData,lCodUnidadConfig);
            dFechaConsulta = interfazData.getDateConsult();
            alCmbUsageData.add(usageData);
            htCmbUsageData.put(interfazData.getComplexCodes(),usageData);
        }
   }
   
   /**
    * Same as loadUsageData, except that the map is keyed by consult date (a Timestamp at the
    * Date's milliseconds) instead of by fuel code. guardarConsumosCombustibles and the evolution
    * graph rely on that date key.
    */
   public static void loadUsageDataEvolParam(CenOpeRqHeaderData header,
                                    ArrayList alCmbUsage,
                                    Hashtable htCmbConfig,
                                    ArrayList alCmbUsageData,
                                    Hashtable htCmbUsageData)
   throws BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException{
        
        java.sql.Date dFechaConsulta = null;
        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        int intSize = alCmbUsage.size();
        
       // Por cada elemento del array cálculos
       for (int intCount = 0;intCount < intSize;intCount++) {
            interfazData = (CenBdiInterfazCmbOpeCEPCData)alCmbUsage.get(intCount);
            long lCodUnidadConfig = ((CenOpePaDiConfigCmbData)htCmbConfig.get(interfazData.getComplexCodes())).getCodUnidad();
            CenOpePaDiCmbUsageData usageData = new CenOpePaDiCmbUsageData(header,interfazData,lCodUnidadConfig);
            dFechaConsulta = interfazData.getDateConsult();
            alCmbUsageData.add(usageData);
            // Wrapping the date as a Timestamp makes the key match the Timestamp keys that
            // guardarConsumosCombustibles enumerates.
            htCmbUsageData.put(new java.sql.Timestamp(dFechaConsulta.getTime()),usageData);
        }
   }
   
   /**
    * Builds usage data without a target unit, which is why htCmbConfig is not needed. Entries are
    * keyed by fuel code, as in loadUsageData.
    */
   public static void loadUsageDataWithoutConvert(CenOpeRqHeaderData header,
                                    ArrayList alCmbUsage,
                                    ArrayList alCmbUsageData,
                                    Hashtable htCmbUsageData)
   throws BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException{
        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        int intSize = alCmbUsage.size();
        
       // Por cada elemento del array cálculos
       for (int intCount = 0;intCount < intSize;intCount++) {
            interfazData = (CenBdiInterfazCmbOpeCEPCData)alCmbUsage.get(intCount);
            CenOpePaDiCmbUsageData usageData = new CenOpePaDiCmbUsageData(header,interfazData);
            alCmbUsageData.add(usageData);
            htCmbUsageData.put(interfazData.getComplexCodes(),usageData);
        }
   }
   
   /**
    * Unconverted usage data keyed by consult date; getEvolParamMedCsmoComb reads this map to draw
    * its consumption series.
    */
   public static void loadUsageDataWithoutConvertEvolParam(CenOpeRqHeaderData header,
                                    ArrayList alCmbUsage,
                                    ArrayList alCmbUsageData,
                                    Hashtable htCmbUsageData)
   throws BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException{
        
        java.sql.Date dFechaConsulta = null;
        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        
        int intSize = alCmbUsage.size();
        
       // Por cada elemento del array cálculos
       for (int intCount = 0;intCount < intSize;intCount++) {
            interfazData = (CenBdiInterfazCmbOpeCEPCData)alCmbUsage.get(intCount);
            dFechaConsulta = interfazData.getDateConsult();
            CenOpePaDiCmbUsageData usageData = new CenOpePaDiCmbUsageData(header,interfazData);
            alCmbUsageData.add(usageData);
            htCmbUsageData.put(new java.sql.Timestamp(dFechaConsulta.getTime()),usageData);
        }
   }
   
   /**
    * Writes one consumption register per usage entry in list order, carrying the fuel and unit
    * codes, the day, month and year values, and the daily measure code. Duplicates in the list
    * produce duplicate registers.
    */
   public static void writeXMLCmbCsmoList(CenOpeRqHeaderData header,
                                   ArrayList alCmbUsageData,
                                   ICenOpePaDiCmbCsmoResult.CsmoList csmoList)
   throws InvalidResult,BusinessRuleException {

        int intCount = 0;
        int intSize = 0;
        
        ICenOpePaDiCmbCsmoResult.CsmoList.CsmoReg csmoReg = null;
        CenOpePaDiCmbUsageData usageData = null;
        
        intSize = alCmbUsageData.size();
        for (intCount = 0; intCount < intSize; intCount++) {
            csmoReg = new ICenOpePaDiCmbCsmoResult.CsmoList.CsmoReg();
            usageData = (CenOpePaDiCmbUsageData)alCmbUsageData.get(intCount);
            csmoReg.setCodCmb(usageData.getCodCmb());
            csmoReg.setCodUnidadConfig(usageData.getCodUnidad());
            csmoReg.setValDia(usageData.getValDia());
            csmoReg.setValMes(usageData.getValMes());
            csmoReg.setValAno(usageData.getValAno());
            csmoReg.setCodMedidaDia(usageData.getCodMeasure());
            csmoList.addCsmoReg(csmoReg);
        }
    }
   
   /**
    * Writes each fuel's consumption per unit of net energy for the day, month and year. Each ratio
    * is set to 0.0 when its net energy is zero. Example: a daily usage of 500 with daily net
    * energy of 250 gives 2.0.
    */
   public static void writeXMLCmbCsmoNetoList(CenOpeRqHeaderData header,
                                   ArrayList alCmbUsageData,
                                   double dEneNetoDia,
                                   double dEneNetoMes,
                                   double dEneNetoAno,
                                   long lCodUnidadEne,
                                   ICenOpePaDiCmbCsmoResult.CsmoNetoList csmoNetoList)
   throws InvalidResult,BusinessRuleException {

        int intCount = 0;
        int intSize = 0;
        
        ICenOpePaDiCmbCsmoResult.CsmoNetoList.CsmoNetoReg csmoNetoReg = null;
        CenOpePaDiCmbUsageData usageData = null;
        
        intSize = alCmbUsageData.size();
        for (intCount = 0; intCount < intSize; intCount++) {
            csmoNetoReg = new ICenOpePaDiCmbCsmoResult.CsmoNetoList.CsmoNetoReg();
            usageData = (CenOpePaDiCmbUsageData)alCmbUsageData.get(intCount);
            csmoNetoReg.setCodCmb(usageData.getCodCmb());
            csmoNetoReg.setCodUnidadConfigCmb(usageData.getCodUnidad());
            // The energy unit comes from the caller and is the same for every register, while the
            // fuel unit comes from each usage entry.
            csmoNetoReg.setCodUnidadConfigEne(lCodUnidadEne);
            if (dEneNetoDia != 0.0) csmoNetoReg.setValDia(usageData.getValDia()/dEneNetoDia);
            else csmoNetoReg.setValDia(0.0);
            if (dEneNetoMes != 0.0) csmoNetoReg.setValMes(usageData.getValMes()/dEneNetoMes);
            else csmoNetoReg.setValMes(0.0);
            if (dEneNetoAno != 0.0) csmoNetoReg.setValAno(usageData.getValAno()/dEneNetoAno);
            else csmoNetoReg.setValAno(0.0);
            csmoNetoList.addCsmoNetoReg(csmoNetoReg);
        }
    }
   
   /**
    * Builds stock data for each interface entry, converted to the fuel's configured unit and given
    * the dPercMult multiplier, and appends it to alCmbExistData. Every fuel code needs an entry in
    * htCmbConfig.
    */
   public static void loadExistData(CenOpeRqHeaderData header,
                             ArrayList alCmbExist,
                             Hashtable htCmbConfig,
                             ArrayList alCmbExistData,
                             double dPercMult)
    throws BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException{

        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        int intSize = alCmbExist.size();
        
        // Por cada elemento del array cálculos
        for (int intCount = 0;intCount < intSize;intCount++) {
             interfazData = new CenBdiInterfazCmbOpeCEPCData();
             interfazData = (CenBdiInterfazCmbOpeCEPCData)alCmbExist.get(intCount);
             long lCodUnidadConfig = ((CenOpePaDiConfigCmbData)htCmbConfig.get(interfazData.getComplexCodes())).getCodUnidad();
             CenOpePaDiCmbExistData existData = new CenOpePaDiCmbExistData(header,interfazData,lCodUnidadConfig,dPercMult);
             alCmbExistData.add(existData);
        }
    }
   
   /**
    * Same as loadExistData but without a target unit, so no configuration map is needed.
    */
   public static void loadExistDataWithoutConvert(CenOpeRqHeaderData header,
                             ArrayList alCmbExist,
                             ArrayList alCmbExistData,
                             double dPercMult)
    throws BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException{

        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        int intSize = alCmbExist.size();
        
        // Por cada elemento del array cálculos
        for (int intCount = 0;intCount < intSize;intCount++) {
             interfazData = new CenBdiInterfazCmbOpeCEPCData();
             interfazData = (CenBdiInterfazCmbOpeCEPCData)alCmbExist.get(intCount);
             CenOpePaDiCmbExistData existData = new CenOpePaDiCmbExistData(header,interfazData,dPercMult);
             alCmbExistData.add(existData);
        }
    }
   
   /**
    * Writes one stock register per stock entry, with reserve and inflow from the stock data and
    * outflow taken from the daily usage of the same fuel. htCmbUsage must be keyed by fuel code,
    * as loadUsageData and loadUsageDataWithoutConvert build it, and must hold every fuel in the
    * stock list.
    */
   public static void writeXMLCmbExistList(CenOpeRqHeaderData header,
                                    ArrayList alCmbExistData,
                                    Hashtable htCmbUsage,
                                    ICenOpePaDiCmbCsmoResult.ExistList existList)
    throws InvalidResult,BusinessRuleException,SQLException,GcqsQuerySystemException,GcgcCorruptedRegisterException {

        int intCount = 0;
        int intSize = 0;

        ICenOpePaDiCmbCsmoResult.ExistList.ExistReg existReg = null;
        CenOpePaDiCmbExistData existData = null;
        CenOpePaDiCmbUsageData usageData = null;

        intSize = alCmbExistData.size();
        for (intCount = 0; intCount < intSize; intCount++) {
             existReg = new ICenOpePaDiCmbCsmoResult.ExistList.ExistReg();
             existData = (CenOpePaDiCmbExistData)alCmbExistData.get(intCount);
             usageData = (CenOpePaDiCmbUsageData)htCmbUsage.get(existData.getCodCmb());
             existReg.setCodCmb(existData.getCodCmb());
             existReg.setCodUnidadConfig(existData.getCodUnidad());
             existReg.setValReserva(existData.getValRes());
             existReg.setValEntrada(existData.getValEnt());
             // Outflow is the usage's daily value, so it changes whenever usage is loaded for a
             // different date.
             existReg.setValSalida(usageData.getValDia());
             existList.addExistReg(existReg);
        }
    }
   
   /**
    * Builds price data for each interface entry, converted to the fuel's configured unit and to
    * the monetary unit lCodUnidadConfigMon, and appends it in input order. htCmbConfig must
    * contain each fuel code.
    */
   public static void loadPriceData(CenOpeRqHeaderData header,
                            ArrayList alCmbPrice,
                            Hashtable htCmbConfig,
                            ArrayList alCmbPriceData,
                            long lCodUnidadConfigMon)
     throws BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException{

        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        int intSize = alCmbPrice.size();
        
        // Por cada elemento del array cálculos
        for (int intCount = 0;intCount < intSize;intCount++) {
             interfazData = (CenBdiInterfazCmbOpeCEPCData)alCmbPrice.get(intCount);
             long lCodUnidadConfigCmb = ((CenOpePaDiConfigCmbData)htCmbConfig.get(interfazData.getComplexCodes())).getCodUnidad(); 
             CenOpePaDiCmbPriceData priceData = new CenOpePaDiCmbPriceData(header,interfazData,lCodUnidadConfigCmb,lCodUnidadConfigMon);
             alCmbPriceData.add(priceData);
        }
   }
   
   /**
    * Builds price data directly from each interface entry with no unit conversion and appends it
    * in input order.
    */
   public static void loadPriceDataWhitoutConvert(ArrayList alCmbPrice,
                            ArrayList alCmbPriceData)
     throws BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException{

        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        int intSize = alCmbPrice.size();
        
        // Por cada elemento del array cálculos
        for (int intCount = 0;intCount < intSize;intCount++) {
             interfazData = (CenBdiInterfazCmbOpeCEPCData)alCmbPrice.get(intCount);
             CenOpePaDiCmbPriceData priceData = new CenOpePaDiCmbPriceData(interfazData);
             alCmbPriceData.add(priceData);
        }
   }
   
   /**
    * Writes one price register per price entry, carrying the fuel and money units, the price and
    * its date, in list order.
    */
   public static void writeXMLCmbPriceList(CenOpeRqHeaderData header,
                                    ArrayList alCmbPriceData,
                                    ICenOpePaDiCmbCostsResult.PriceList priceList)
    throws InvalidResult {

        int intCount = 0;
        int intSize = 0;
        
        ICenOpePaDiCmbCostsResult.PriceList.PriceReg priceReg = null;
        CenOpePaDiCmbPriceData priceData = null;
        
        intSize = alCmbPriceData.size();
        for (intCount = 0; intCount < intSize; intCount++) {
            priceReg = new ICenOpePaDiCmbCostsResult.PriceList.PriceReg();
            priceData = (CenOpePaDiCmbPriceData)alCmbPriceData.get(intCount);
            priceReg.setCodCmb(priceData.getCodCmb());
            priceReg.setCodUnidadConfigCmb(priceData.getCodUnidadCmb());
            priceReg.setCodUnidadConfigMon(priceData.getCodUnidadMon());  
            priceReg.setPrecio(priceData.getVal());
            priceReg.setFecPrecio(priceData.getDFecValor());
            priceList.addPriceReg(priceReg);
        }
    }
   
   /**
    * Writes the variable cost per unit of net energy for each priced fuel: price times usage
    * divided by net energy, for the day, month and year. Each cost is 0.0 when its net energy is
    * zero. Example: price 3, daily usage 500 and daily net 250 give 3 × (500 / 250) = 6.
    */
   public static void writeXMLCmbCostVarList(CenOpeRqHeaderData header,
                                   ArrayList alCmbPriceData,
                                   Hashtable htCmbUsageData,
                                   double dEneNetoDia,
                                   double dEneNetoMes,
                                   double dEneNetoAno,
                                   long lCodUnidadEne,
                                   ICenOpePaDiCmbCostsResult.CostVarList costVarList)
    throws InvalidResult,BusinessRuleException {
        
        int intCount = 0;
        int intSize = 0;
        
        ICenOpePaDiCmbCostsResult.CostVarList.CostVarReg costVarReg = null;
        CenOpePaDiCmbPriceData priceData = null;
        CenOpePaDiCmbUsageData usageData = null;
        
        intSize = alCmbPriceData.size();
        for (intCount = 0; intCount < intSize; intCount++) {
            costVarReg = new ICenOpePaDiCmbCostsResult.CostVarList.CostVarReg();
            priceData = (CenOpePaDiCmbPriceData)alCmbPriceData.get(intCount);
            // Usage is matched by fuel code, so the map must come from a loader keyed by code, and
            // every priced fuel needs an entry.
            usageData = (CenOpePaDiCmbUsageData)htCmbUsageData.get(priceData.getCodCmb());
            costVarReg.setCodCmb(priceData.getCodCmb());
            costVarReg.setCodUnidadConfigMon(priceData.getCodUnidadMon());
            costVarReg.setCodUnidadConfigEne(lCodUnidadEne);
            if (dEneNetoDia != 0.0) costVarReg.setCostDia(priceData.getVal()*(usageData.getValDia()/dEneNetoDia));
            else costVarReg.setCostDia(0.0);
            if (dEneNetoMes != 0.0) costVarReg.setCostMes(priceData.getVal()*(usageData.getValMes()/dEneNetoMes));
            else costVarReg.setCostMes(0.0);
            if (dEneNetoAno != 0.0) costVarReg.setCostAno(priceData.getVal()*(usageData.getValAno()/dEneNetoAno));
            else costVarReg.setCostAno(0.0);
            costVarList.addCostVarReg(costVarReg);            
        }
    }
   
   /**
    * Runs CENOPE_MET_PADI_MEDIDAS_ECA and appends each row's description, measure code and
    * parameter code to three lists at the same index, so that position i in each list refers to
    * the same row. Repeated rows are kept; a null description throws MeasurementNull.
    */
   public static void findParamMedECA(CenOpeRqHeaderData header, 
                                      String sCodUtilizacion,
                                      String sCodGrupo,
                                      String sCodPeriodo,
                                      Timestamp tsFecValor,
                                      ArrayList lstMed,
                                      ArrayList lstDes,
                                      ArrayList lstPar)
        throws SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException {
      GcqsQuerySystem querySystem = null; 
      ResultSet rset = null;
      int intCount = 0;
      int intSize = 0;
      Long lCodMedida = null;
      Long lCodParam = null;
      String sDesMedidaOpe = "";
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();  
      
      // Same positional order as CENOPE_MET_PADI_MEDIDAS: utilization, date text, group, period.
      vecArgs.addElement(sCodUtilizacion);
      vecArgs.addElement(tsFecValor.toString());
      vecArgs.addElement(sCodGrupo);
      vecArgs.addElement(sCodPeriodo);
      vecArgsList.addElement(vecArgs);
      try{
        String sMethodName = "CENOPE_MET_PADI_MEDIDAS_ECA";
        querySystem = new GcqsQuerySystem(sMethodName,
                                                  vecArgsList, 
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();
        if (vecResults.size() > 0){
          vecAux = (Vector) vecResults.elementAt(0);
          rset = (ResultSet) vecAux.elementAt(1);
          while (rset.next())
          {
            sDesMedidaOpe =  rset.getString("DES_MEDIDA_OPE");
            lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
            lCodParam = new Long(rset.getLong("COD_PARAM")); 
            if (sDesMedidaOpe == null) 
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementNull"),-100);
            else {
                lstDes.add(sDesMedidaOpe);
                lstMed.add(lCodMedida);
                lstPar.add(lCodParam);
            }
          }
          if (rset != null)
            rset.close();
        }
      }finally{
        if(querySystem != null){
          querySystem.closeStatements();
        }
      }
  }
   
  /**
   * Runs CENOPE_MET_PADI_LISTA_NODOS for a group and utilization and appends each associated node
   * code, equivalent-hours indicator and functional name to three parallel vectors, in result
   * order.
   */
  public static void findCodNodosAsociados(CenOpeRqHeaderData header,
                                           String sCodUtilizacion,
                                           String sCodGrupo,
                                           Vector vListaNodos,
                                           Vector vHorasEq,
                                           Vector vListaNombres)
    throws GcqsQuerySystemException,SQLException{
      GcqsQuerySystem querySystem = null; 
      ResultSet rset = null;
      int intCount = 0;
      int intSize = 0;
      Long lCodNodo = null;
      Long lHorasEq = null;
      String sNombre = null;
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector(); 
      
      // The group comes before the utilization here, the reverse of the measure queries.
      vecArgs.addElement(sCodGrupo);
      vecArgs.addElement(sCodUtilizacion);
      vecArgsList.addElement(vecArgs);
      try{
        String sMethodName = "CENOPE_MET_PADI_LISTA_NODOS";
        querySystem = new GcqsQuerySystem(sMethodName,
                                                  vecArgsList, 
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();
        if (vecResults.size() > 0){
          vecAux = (Vector) vecResults.elementAt(0);
          rset = (ResultSet) vecAux.elementAt(1);
          while (rset.next())
          {
            lCodNodo = new Long(rset.getLong("COD_NODO_ASOCIADO")); 
            lHorasEq = new Long(rset.getLong("IND_HORAS_EQ"));  
            sNombre = rset.getString("NOM_FUNCIONAL");
            vListaNodos.addElement(lCodNodo);
            vHorasEq.addElement(lHorasEq);
            vListaNombres.addElement(sNombre);
          }
          if (rset != null)
            rset.close();
          // Setting the reference to null after closing tells the finally block that nothing is
          // left to close.
          rset = null;
        }
        // Statements are closed on the normal path and the reference cleared, so the finally block
        // only cleans up after an exception.
        querySystem.closeStatements();
        querySystem = null;
      } finally {   
        // An SQLException from closing in finally is swallowed, so it cannot replace the exception
        // that is already propagating.
        try{
        if (rset != null)
            rset.close();
        } catch (SQLException e) {}
        if(querySystem != null){
          querySystem.closeStatements();
        }
      }
    }
    /**
     * Runs CENOPE_MET_PADI_MEDIDAS_HORFUN for a utilization, group, equipment, date and period,
     * and fills the code vector and the code to description map. It returns the sum of IND_MANUAL
     * across all rows. A null description or a measure code already in htCodMed throws
     * MeasurementDuplicate.
     */
    public static int findCodParamMedidasHorFun(CenOpeRqHeaderData header,
                                        String sCodUtilizacion,
                                        String sCodGrupo,
                                        String sCodEquipo,
                                        String sCodPeriodo,
                                        Timestamp tsFecValor,
                                        Vector vecCodMed, Hashtable htCodMed)
    throws SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException {
      GcqsQuerySystem querySystem = null; 
      ResultSet rset = null;
      int intCount = 0;
      int intSize = 0;
      int iResul = 0;
      Long lCodMedida = null;
      String sDesMedida = "";
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();
     
      // Order differs from CENOPE_MET_PADI_MEDIDAS: utilization, group, equipment, date text,
      // period.
      vecArgs.addElement(sCodUtilizacion);
      vecArgs.addElement(sCodGrupo);
      vecArgs.addElement(sCodEquipo);
      vecArgs.addElement(tsFecValor.toString());
      vecArgs.addElement(sCodPeriodo);
      vecArgsList.addElement(vecArgs);
      try{
        String sMethodName = "CENOPE_MET_PADI_MEDIDAS_HORFUN";
        querySystem = new GcqsQuerySystem(sMethodName,
                                                  vecArgsList, 
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();
        if (vecResults.size() > 0){
          vecAux = (Vector) vecResults.elementAt(0);
          rset = (ResultSet) vecAux.elementAt(1);
          while (rset.next())
          {
            sDesMedida =  rset.getString("DES_MEDIDA_OPE");
            lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
            // The indicator is added before the row is validated. Example: three rows with values
            // 1, 0 and 1 return 2, while 0 means no row carried the indicator.
            iResul = iResul + rset.getInt("IND_MANUAL");
            // Keys are measure codes, so a repeated code in the result, or one already present in
            // the caller's map, aborts the lookup.
            if ((sDesMedida == null)||(htCodMed.containsKey(lCodMedida))) {
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"),-100);
            }
            htCodMed.put(lCodMedida,sDesMedida);
            vecCodMed.addElement(lCodMedida);
          }
          if (rset != null)
            rset.close();
            // Clearing the reference keeps finally from closing an already closed ResultSet.
            rset = null;
        }
        querySystem.closeStatements();
        querySystem = null;
      }finally{
        try{    
            if (rset != null)
                rset.close();
        }catch(SQLException e){}
        if(querySystem != null){
            querySystem.closeStatements();
        }
      }
      return iResul;
    }
    
    /**
     * Same query and checks as findCodParamMedidasHorFun, and likewise returns the IND_MANUAL sum.
     * It also records each measure's COD_PARAM in htMedParam and COD_ORIGEN in htMedOrigen, all
     * keyed by measure code.
     */
    public static int findCodParamMedidasHorFunExt(CenOpeRqHeaderData header,
                                        String sCodUtilizacion,
                                        String sCodGrupo,
                                        String sCodEquipo,
                                        String sCodPeriodo,
                                        Timestamp tsFecValor,
                                        Vector vecCodMed, Hashtable htCodMed, Hashtable htMedParam, Hashtable htMedOrigen)
    throws SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException {
      GcqsQuerySystem querySystem = null; 
      ResultSet rset = null;
      int intCount = 0;
      int intSize = 0;
      int iResul = 0;
      Long lCodMedida = null;
      Long lCodParam = null;
      Long lCodOrigen = null;
      String sDesMedida = "";
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();
     
      vecArgs.addElement(sCodUtilizacion);
      vecArgs.addElement(sCodGrupo);
      vecArgs.addElement(sCodEquipo);
      vecArgs.addElement(tsFecValor.toString());
      vecArgs.addElement(sCodPeriodo);
      vecArgsList.addElement(vecArgs);
      try{
        String sMethodName = "CENOPE_MET_PADI_MEDIDAS_HORFUN";
        querySystem = new GcqsQuerySystem(sMethodName,
                                                  vecArgsList, 
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();
        if (vecResults.size() > 0){
          vecAux = (Vector) vecResults.elementAt(0);
          rset = (ResultSet) vecAux.elementAt(1);
          while (rset.next())
          {
            sDesMedida =  rset.getString("DES_MEDIDA_OPE");
            lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
            lCodParam = new Long(rset.getLong("COD_PARAM"));
            lCodOrigen = new Long(rset.getLong("COD_ORIGEN"));
            // Accumulated before validation, so the total includes the row that triggers a
            // duplicate error only when that error is thrown, and the total is then lost.
            iResul = iResul + rset.getInt("IND_MANUAL");
            if ((sDesMedida == null)||(htCodMed.containsKey(lCodMedida))) {
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"),-100);
            }
            htCodMed.put(lCodMedida,sDesMedida);
            htMedParam.put(lCodMedida,lCodParam);
            htMedOrigen.put(lCodMedida,lCodOrigen);
            vecCodMed.addElement(lCodMedida);
          }
          if (rset != null)
            rset.close();
            rset = null;
        }
        querySystem.closeStatements();
        querySystem = null;
      }finally{
        try{    
            if (rset != null)
                rset.close();
        }catch(SQLException e){}
        if(querySystem != null){
            querySystem.closeStatements();
        }
      }
      return iResul;
    }
    
    /**
     * Runs CENOPE_MET_PADI_MEDIDAS_CMB for a group, fuel, date and period. Each measure code goes
     * into the vector and the description map, and htCodMedCmb links it to sCodCmb. A null
     * description or a code already present throws MeasurementDuplicate.
     */
    public static void findCodParamMedidasCmb(CenOpeRqHeaderData header,
                                        String sCodGrupo,
                                        String sCodCmb,                                        
                                        String sCodPeriodo,
                                        Timestamp tsFecValor,
                                        Vector vecCodMed, Hashtable htCodMed, Hashtable htCodMedCmb)
    throws SQLException,GcqsQuerySystemException,BusinessRuleException {
      GcqsQuerySystem querySystem = null; 
      ResultSet rset = null;
      int intCount = 0;
      int intSize = 0;
      Long lCodMedida = null;
      String sDesMedida = "";
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();
      
      // The group code fills two positions, first and fourth, around the fuel code and date text.
      vecArgs.addElement(sCodGrupo);
      vecArgs.addElement(sCodCmb);
      vecArgs.addElement(tsFecValor.toString());
      vecArgs.addElement(sCodGrupo);
      vecArgs.addElement(sCodPeriodo);
      vecArgsList.addElement(vecArgs);
      try{
        String sMethodName = "CENOPE_MET_PADI_MEDIDAS_CMB";
        querySystem = new GcqsQuerySystem(sMethodName,
                                                  vecArgsList, 
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();
        if (vecResults.size() > 0){
          vecAux = (Vector) vecResults.elementAt(0);
          rset = (ResultSet) vecAux.elementAt(1);
          while (rset.next())
          {
            sDesMedida =  rset.getString("DES_MEDIDA_OPE");
            lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
            if ((sDesMedida == null)||(htCodMed.containsKey(lCodMedida))) {
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"),-100);
            }
            htCodMed.put(lCodMedida,sDesMedida);
            // Every code found in this call is tagged with the same fuel, so calling once per fuel
            // builds a map from measure code to fuel.
            htCodMedCmb.put(lCodMedida,sCodCmb);
            vecCodMed.addElement(lCodMedida);
          }
          if (rset != null)
            rset.close();
            rset = null;
        }
        querySystem.closeStatements();
        querySystem = null;
      }finally{
        try{    
            if (rset != null)
                rset.close();
        }catch(SQLException e){}
        if(querySystem != null){
            querySystem.closeStatements();
        }
      }
  }
    
    /**
     * Looks up measures one parameter code at a time with CENOPE_MET_PADI_MEDIDAS_ARR, running one
     * query per array element instead of joining the codes as the findCodParamMedidas array
     * overload does. Results from all codes accumulate in the same vector and maps. An empty array
     * runs no query.
     */
    public static void findVariosCodParamMedidas(CenOpeRqHeaderData header,
										   String[] sCodParam,
										   String sCodGrupo,
										   long lCodUnidad,
                                           String sCodPeriodo,
										   Timestamp tsFecValor,
										   Vector vecCodMed,
										   Hashtable htCodMed,
										   Hashtable htCodMedPar)
     throws SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException {
      Vector vecArgs = null;
      GcqsQuerySystem querySystem = null; 
      Vector vecArgsList = null;
      Long lCodMedida = null;
      Long lCodParam = null;
      String sDesMedida = "";
      // A fresh argument set is built for each code, in the same order as the joined variant:
      // parameter, date text, group, unit, period.
      for (int iParam = 0; iParam < sCodParam.length; iParam++) {
          vecArgs = new Vector();
          vecArgsList = new Vector();
          vecArgs.addElement(sCodParam[iParam]);
          vecArgs.addElement(tsFecValor.toString());
          vecArgs.addElement(sCodGrupo);
          vecArgs.addElement(String.valueOf(lCodUnidad));
          vecArgs.addElement(sCodPeriodo);
          vecArgsList.addElement(vecArgs);
          try {
            Vector vecResults = new Vector();
            ResultSet rset = null;
            String sMethodName = "CENOPE_MET_PADI_MEDIDAS_ARR";
            querySystem = new GcqsQuerySystem(sMethodName,
                                              vecArgsList, 
                                              header.getUser().getId(),
                                              header.getUser().getName(),
                                              header.getProfile().getId(),
                                              header.getLanguage().getLanguageCode(),
                                              header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();
            if (vecResults.size() > 0){
              Vector vecAux = new Vector();
              vecAux = (Vector) vecResults.elementAt(0);
              rset = (ResultSet) vecAux.elementAt(1);
              while (rset.next())
              {
                sDesMedida =  rset.getString("DES_MEDIDA");
                lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
                lCodParam = new Long(rset.getLong("COD_PARAM"));
                if ((sDesMedida == null)||(htCodMed.containsKey(sDesMedida))) {
                    throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"),-100);
                }
                // Maps are shared across iterations, so codes found for later parameters are added
                // beside those found for earlier ones.
                htCodMed.put(lCodMedida,sDesMedida);
                htCodMedPar.put(lCodMedida,lCodParam);
                vecCodMed.addElement(lCodMedida);
              }
              if (rset != null)
                rset.close();
            }
          }finally{
            // Each iteration closes its statements before the next query starts, so at most one
            // query is open at a time.
            if(querySystem != null){
              querySystem.closeStatements();
            }
          }
      }
    
    } // find varios cod param
    
    /**
     * Launches the fuel interface for one prepared argument list, appends the returned entries to
     * lstCmb, and reloads both date-keyed usage maps and lists. lstCmb is shared across the calls
     * from getEvolParamMedCsmoComb, so each call processes every entry collected so far again. The
     * list outputs therefore grow with repeats, while the date-keyed maps just overwrite equal
     * dates.
     */
    private static void obtenerMedidasCsmoCmb(ArrayList lstArgCmb,
                                              ArrayList lstArgLabels,
                                              ArrayList lstCmb,
                                              ArrayList lstCmbData,
                                              ArrayList lstCmbDataWithoutConvert,
                                              CenRqHeaderData bdiHeader,
                                              CenOpeRqHeaderData header,
                                              Hashtable htCmbConfig,
                                              Hashtable htCmbData,
                                              Hashtable htCmbDataWithoutConvert,
                                              ResourceBundle errorBundle) throws SQLException,BusinessRuleException,GcqsQuerySystemException,GcgcCorruptedRegisterException {
        ArrayList lstInterfaz = new ArrayList();
        // The interface expects a list of argument lists, so the single argument list is wrapped
        // once more.
        lstInterfaz.add(lstArgCmb);
        // The interface code is resolved by key "59" on every call, using the BDI header, the
        // error bundle and the shared log.
        long lCodigo = CenOpePaDiCostesPrecios.getCodInterfaz("59",bdiHeader,errorBundle,logInstance);
        ArrayList lstOldInterface = new ArrayList();
        ArrayList lstNewInterface = new ArrayList();
        lstNewInterface = CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader, lCodigo, lstInterfaz, lstArgLabels);
        // Element 0 of the launch result is the list of returned interface entries, cast back to
        // CenBdiInterfazCmbOpeCEPCData below.
        lstOldInterface = (ArrayList)lstNewInterface.get(0);
        int intSize = lstOldInterface.size();
        for (int i = 0;i < intSize;i++) {
             CenBdiInterfazCmbOpeCEPCData interfazData = (CenBdiInterfazCmbOpeCEPCData)lstOldInterface.get(i);
             lstCmb.add(interfazData);
        }
        // Both loaders read the full accumulated lstCmb. The first converts to the unit configured
        // in htCmbConfig; the second keeps the original values that the graph uses.
        loadUsageDataEvolParam(header,lstCmb,htCmbConfig,lstCmbData,htCmbData);
        loadUsageDataWithoutConvertEvolParam(header,lstCmb,lstCmbDataWithoutConvert,htCmbDataWithoutConvert);
    }
}
