/*
 * Generates unavailability records from limitation segments whose measured producible power
 * exceeds their limit value. generateLimitations is the entry point and calls three steps in
 * order. readLimitationsToGenerate runs a named query for the date window, optionally filters by
 * the node's time zone, and keys each segment by its id. obtainPowerValues fills each segment's
 * power value from PI readings. generateUnavToLimitations then creates one unavailability per
 * outage (id_deli_descargos), spanning that outage's first to last segment. The segment map and
 * the lstErrors message list are passed down through every step and filled in place.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInefficiencyHelper;
import com.cydenex.ocen.operacion.helper.CenOpePiReadingDataHelper;
import com.cydenex.ocen.operacion.helper.CenOpePiReadingRequestData;
import com.cydenex.ocen.operacion.helper.CenOpePiReadingResultData;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliTramos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Genera indisponibilidades a partir de las limitaciones cuya potencia producible supera el límite.
 *
 */
public class CenOpeAlarLimitationsGeneration {
   /**
     * Nombre de la clase
     */
    private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeAlarLimitationsGeneration" ; // NOI18N
    
    /**
     * Tamaño por defecto del conjunto 
     */
    private static final int _INITIAL_SIZE = 10;
    
    /** Condición de filtrado por id de descargo */
    private static final String _ID_TABLE_REF = " id_deli_descargos = ";
    
   /**
    * Método que devuelve la representación textual del objeto
    * @return Representación textual del objeto
    */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
    
    /**
     * Wraps the whole run in the "OCENOPAID_INDISP_LIM" log sub-process. The sub-process is closed
     * "OK" with the processed count, or "NOK" with the messages gathered so far when a
     * CenBusinessRuleException escapes. That exception is printed here and not rethrown, so the
     * caller gets no failure signal.
     */
    public static void generateLimitations(Date ldtStartDate , Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData, long lIdTimeZone) {
        //Limitaciones a procesar, indexadas por id de tramo.
        HashMap hashLimits = null; 
        //Recoge los errores del proceso
        List lstErrors = new ArrayList();
        //Número de limitaciones procesadas con éxito
        long loProcessed = 0;
        
        //Se monta el log del proceso.
        CenOpeLogProcess.initSubProcess("OCENOPAID_INDISP_LIM" , true , null);

        try {
            hashLimits = readLimitationsToGenerate( ldtStartDate ,  ldtEndDate,  cenOpeRqData,
            lIdTimeZone, lstErrors);
            
            // The size counts distinct segment ids that had a producible-power tag, because
            // records without a tag are never put in the map.
            CenOpeLogProcess.registerLog("Se van a procesar: " + hashLimits.size() + " limitaciones en estado <> SOLICITADO");
            
            //Se generan limitaciones.
            loProcessed = generateUnavToLimitations(hashLimits, cenOpeRqData,  lstErrors);
                        
            // The summary goes at index 0 so it heads the list, ahead of the per-segment messages
            // already added by the read and generate steps.
            lstErrors.add(0, "Se han procesado correctamente " + loProcessed + " limitaciones ");
            
            //Se finaliza sub-proceso.
            CenOpeLogProcess.endSubProcess("OK", lstErrors, loProcessed);
        }catch(CenBusinessRuleException e) {
            CenOpeLogProcess.endSubProcess("NOK", lstErrors);
            e.printStackTrace();
        }
    }
    
    /**
     * Returns a map from segment id to CenOpeAlarDeliData that is never null, and empty if the
     * query returns nothing. Two rows with the same segment id leave only the last one in the map.
     * Rows without a tag are logged as parameter errors and reported in lstErrors instead of being
     * stored.
     */
    private static HashMap readLimitationsToGenerate(Date ldtStartDate, 
                                                     Date ldtEndDate, 
                                                     CenOpeRqHeaderData cenOpeRqData,
                                                     long lIdTimeZone, 
                                                     List lstErrors) throws CenBusinessRuleException {

        String strMethodName = "CENOPE_ALAR_GET_LIMIT_TO_PROCESS_METHOD";
        Iterator iterator = null;
        Object record[] = null;
        Object obQueryValue[][] = new Object[1][2];
        HashMap hashLimits = new HashMap(_INITIAL_SIZE);
        CenOpeAlarDeliData deliData = null;
        
        // Positional arguments for the named query: the end of the window goes first and the start
        // second, and swapping them changes the window that is searched.
        obQueryValue[0][0] = new Timestamp( ldtEndDate.getTime());
        obQueryValue[0][1] = new Timestamp( ldtStartDate.getTime());

        Long lIdZonaHoraria = null;
        try {            
            List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, cenOpeRqData);
            if (vecQS != null) {
                // Only the first result set from the query system is read; each row is an Object[]
                // whose columns are read by index below.
                List queryRows = (List)vecQS.get(0);
                iterator = queryRows.iterator();

                while(iterator.hasNext()){
                    record = (Object[])iterator.next();
                    // With lIdTimeZone = -1 no lookup is made and every row is kept. Otherwise the
                    // node id in column 6 is resolved to its zone, so with lIdTimeZone = 3 a row
                    // whose node resolves to 3 is kept and one resolving to 1 is skipped.
                    if (lIdTimeZone != -1)
                        lIdZonaHoraria = getIdTimeZone(new Long(record[6].toString()), cenOpeRqData);

                    if (lIdTimeZone == -1 || (lIdTimeZone == lIdZonaHoraria.longValue())) {
                        deliData = new CenOpeAlarDeliData();
                        deliData.setIdDeliDescargos(new Long(record[0].toString()));
                        deliData.setIdDeliTramos( new Long(record[1].toString()));
                        deliData.setStartDate(new Timestamp(((Date)record[2]).getTime()));
                        deliData.setEndDate(new Timestamp(((Date)record[3]).getTime()));
                        deliData.setLimitValue(new Double(record[4].toString()));
                        
                        if (record[5] != null) {
                            deliData.setTagPowerProducible(record[5].toString());
                            hashLimits.put(deliData.getIdDeliTramos(), deliData);
                        }
                        else {
                            CenBdiLogMonitor.paramError("No existe tag de Potencia Producible configurado para la limitación " + deliData.getIdDeliDescargos());
                            lstErrors.add(" Error conf id_deli_descargos = " + deliData.getIdDeliDescargos());
                        }
                    }
                }
                // Runs only when the query returned results, and writes the power values into the
                // same map objects in place.
                obtainPowerValues(hashLimits, cenOpeRqData);
            }
        }catch(SQLException e) {            
            // Each checked failure is turned into a CenBusinessRuleException using the request's
            // error bundle, which aborts generateLimitations.
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle() );
        }
        catch(GcqsQuerySystemException e) {            
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
        }
        catch(InvalidRequest e) {            
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle() );
        }
        
        return hashLimits;
    }
    
    /**
     * Builds one PI request per segment, using the segment id as entity id together with its
     * start, end and producible-power tag. It then copies the readings back onto the map entries
     * by entity id. A segment with no accepted reading keeps whatever power value it already had.
     */
    private static void obtainPowerValues(HashMap hashLimits, CenOpeRqHeaderData cenOpeRqData)throws CenBusinessRuleException {
        List alMeasuresValues = new ArrayList(_INITIAL_SIZE);
        List alLimits = new ArrayList(_INITIAL_SIZE);
        Iterator iteratorMea = hashLimits.values().iterator();
        CenOpeAlarDeliData objLimit = null;
        CenOpePiReadingRequestData objRequestPi = null;
        CenOpePiReadingResultData objResultPi = null;

        
        while (iteratorMea.hasNext()) {
            objRequestPi = new CenOpePiReadingRequestData();
            objLimit = (CenOpeAlarDeliData)iteratorMea.next();
            objRequestPi.setIdEntitiy(objLimit.getIdDeliTramos());
            objRequestPi.setEndDate(objLimit.getEndDate());
            objRequestPi.setStartDate(objLimit.getStartDate());
            // Every request uses the same interface code, taken from CenOpeShared.
            objRequestPi.setIdInterfase(new Long (CenOpeShared.getCodInterfaseOpenlinkMaximo()));
            objRequestPi.setTag(objLimit.getTagPowerProducible());
            alLimits.add(objRequestPi); 
        }
        Log.getInstance().trace("Pasa a recuperar los datos de PI");
        alMeasuresValues = CenOpePiReadingDataHelper.obtainValuesFromPi(alLimits, cenOpeRqData);

        for (int i = 0; i < alMeasuresValues.size(); i++) {            
            objResultPi = (CenOpePiReadingResultData)alMeasuresValues.get(i);
            Log.getInstance().trace ("FLAG_PI - Indica la calidad de la medida: " + objResultPi.getFlag());                                  
            //Se procesan únicamente las medidas con calidad válida.
            if (objResultPi.getValue() != null && objResultPi.getFlag() != null && objResultPi.getFlag() >= CenOpeShared.getOpeRangoValidoCalidadPi()) {
                // The lookup depends on the PI helper returning the same entity id that was set on
                // the request, which is the segment id used as the map key.
                objLimit = (CenOpeAlarDeliData)hashLimits.get(objResultPi.getIdEntitiy()); 
                objLimit.setPowerValue(objResultPi.getValue());
            }
        }        
    }
    
    /**
     * Returns how many distinct outages were handled, counting outages whose insert was skipped
     * because an existing unavailability fully covers them. A SQL error on one segment is recorded
     * in lstErrors and the loop moves on. A CenBusinessRuleException from createUnavailability is
     * not caught here and ends the loop.
     */
    private static long generateUnavToLimitations(HashMap hashLimits, 
                                                  CenOpeRqHeaderData cenOpeRqData,
                                                  List<String> lstErrors) throws CenBusinessRuleException {
        Iterator iteratorMea = hashLimits.values().iterator();
        CenOpeAlarDeliData objLimit = null;
        List alLimitsGenerated = new ArrayList(_INITIAL_SIZE);
        String strWhere = null;
        List alLimitsSearch = null;        
        Timestamp ltsStartDate = null;
        Timestamp ltsEndDate = null;
        Long loIdDeliDescargo = null; 

        
        Log.getInstance().trace("Pasa a generar indisponibilidades");
        while (iteratorMea.hasNext()) {
            try {
                objLimit = (CenOpeAlarDeliData)iteratorMea.next();
                loIdDeliDescargo = objLimit.getIdDeliDescargos();
                Log.getInstance().trace("Valor de potencia obtenido = " + objLimit.getPowerValue());
                Log.getInstance().trace("Valor de potencia en tramo = " + objLimit.getLimitValue());
                //Se genera indisponibilidad si la potencia supera el límite y el descargo no se ha tratado ya.
                if (objLimit.getPowerValue() > objLimit.getLimitValue() && !alLimitsGenerated.contains(loIdDeliDescargo)) {
                    // Finds the outage's segment with the earliest start; its start time becomes
                    // the unavailability start.
                    strWhere = _ID_TABLE_REF + loIdDeliDescargo + "and fec_hor_ini_ts = (select min(fec_hor_ini_ts) from cenope_deli_tramos where " + _ID_TABLE_REF + loIdDeliDescargo + ")";
                    alLimitsSearch = CenopeDeliTramos.search (cenOpeRqData.getConn() , strWhere , null); 

                    // ltsStartDate is assigned only when a segment is found.
                    if (!alLimitsSearch.isEmpty())
                        ltsStartDate = ((CenopeDeliTramos)alLimitsSearch.get(0)).getFecHorIniTs(); 

                    // Finds the segment with the latest start; its end time, not its start,
                    // becomes the unavailability end.
                    strWhere = _ID_TABLE_REF + loIdDeliDescargo + "and fec_hor_ini_ts = (select max(fec_hor_ini_ts) from cenope_deli_tramos where " + _ID_TABLE_REF + loIdDeliDescargo + ")";
                    alLimitsSearch = CenopeDeliTramos.search(cenOpeRqData.getConn() , strWhere , null); 

                    if (!alLimitsSearch.isEmpty())
                        ltsEndDate = ((CenopeDeliTramos)alLimitsSearch.get(0)).getFecHorFinTs();
                    
                    // The outage id is added only after createUnavailability returns, so an
                    // exception thrown from it leaves the id unrecorded.
                    createUnavailability(objLimit, ltsStartDate, ltsEndDate, lstErrors, cenOpeRqData);
                    alLimitsGenerated.add(loIdDeliDescargo);
                }
            }
            catch(SQLException e) {                            
                lstErrors.add("Error al procesar la limitación: " + loIdDeliDescargo);
                CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle() );
            }
        }   
        return alLimitsGenerated.size();
    }
    
    /**
     * Builds the unavailability from the outage's node, the given span, audit fields, origin and
     * installation type from CenOpeShared, and a newly generated code. Nothing is written when
     * updateLimitationDates vetoes it. Otherwise three writes happen in order: the unavailability
     * row, the outage flagged as having one, and the link row between them.
     */
    private static void createUnavailability(CenOpeAlarDeliData objLimit , 
                                             Timestamp ldtStartDate,
                                             Timestamp ldtEndDate,
                                             List lstErrors,
                                             CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException  {
        CenopeDeliDescargos cenopeDeli = null;
        CenopeIndispDeli cenopeRelation = null;
        boolean booInsert = true;
        CenopeIndispIndisp cenopeIndisp = new CenopeIndispIndisp();
        
        try {
            cenopeDeli = CenopeDeliDescargos.read(cenOpeRqData.getConn(), objLimit.getIdDeliDescargos());
                        
            cenopeIndisp.setCreateDateExtended(new java.sql.Date(CenOpeDateHelper.resetDateInProcess(new Date()).getTime())); 
            cenopeIndisp.setUpdateDateExtended(new java.sql.Date(CenOpeDateHelper.resetDateInProcess(new Date()).getTime())); 
            cenopeIndisp.setUpdateProgram(CenOpeAlarLimitationsGeneration.class.getName()); 
            cenopeIndisp.setUpdateUser(cenOpeRqData.getUser().getId() + "");
            cenopeIndisp.setOrigen(CenOpeShared.getProcessAlaIndispLimitationType());
            cenopeIndisp.setIdNodoInstal(cenopeDeli.getIdNodoInstal());
            cenopeIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispSetType());                              
            cenopeIndisp.setFecHorIniRealTs(ldtStartDate);
            cenopeIndisp.setFecHorFinRealTs(ldtEndDate);
            cenopeIndisp.setFecHorSolicitudTs(new Timestamp(CenOpeDateHelper.resetDateInProcess(new Date()).getTime()));
            cenopeIndisp.setIndicativoIae(true);
            // The code is generated from the span's original start date, before
            // updateLimitationDates may move the start.
            cenopeIndisp.setCodIndisp(CenOpeIndispDeliHelper.generateNextCodeIndisp(cenopeIndisp.getIdNodoInstal(), new Date(ldtStartDate.getTime()), cenOpeRqData));
            // This may shorten the span in cenopeIndisp, so the dates inserted below can differ
            // from the ones passed in.
            booInsert = updateLimitationDates (cenopeIndisp, cenOpeRqData);
            if (booInsert) {
                // newId must run before insert and before getIdIndisp is read for the link row.
                cenopeIndisp.newId( cenOpeRqData.getConn());
                // The flag mirrors whether the end date is null, after any trimming.
                cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
                cenopeIndisp.insert(cenOpeRqData.getConn());
                cenopeDeli.setTieneIndisp(true);
                cenopeDeli.setUpdateDateExtended(new java.sql.Date(CenOpeDateHelper.resetDateInProcess(new Date()).getTime())); 
                cenopeDeli.setUpdateProgram(CenOpeAlarLimitationsGeneration.class.getName()); 
                cenopeDeli.setUpdateUser(cenOpeRqData.getUser().getId() + "");
                cenopeDeli.update(cenOpeRqData.getConn());
                cenopeRelation = new CenopeIndispDeli();
                cenopeRelation.newId( cenOpeRqData.getConn());   
                cenopeRelation.setCreateDateExtended(new java.sql.Date(CenOpeDateHelper.resetDateInProcess(new Date()).getTime())); 
                cenopeRelation.setUpdateDateExtended(new java.sql.Date(CenOpeDateHelper.resetDateInProcess(new Date()).getTime())); 
                cenopeRelation.setUpdateProgram(CenOpeAlarLimitationsGeneration.class.getName()); 
                cenopeRelation.setUpdateUser(cenOpeRqData.getUser().getId() + "");
                cenopeRelation.setIdDeliDescargos(cenopeDeli.getIdDeliDescargos());
                cenopeRelation.setIdIndisp(cenopeIndisp.getIdIndisp());
                cenopeRelation.insert(cenOpeRqData.getConn());
                Log.getInstance().trace("Genera indisponibilidad asociada a la limitación " + cenopeDeli.getIdDeliDescargos() + " entre las fechas " + cenopeIndisp.getFecHorIniRealTs() + " y " + cenopeIndisp.getFecHorFinRealTs() );
                // Successful creations are also reported through lstErrors, which acts as the
                // process message list and not only as an error list.
                lstErrors.add("Genera indisponibilidad asociada a la limitación " + cenopeDeli.getCodDeli() + " entre las fechas " + cenopeIndisp.getFecHorIniRealTs() + " y " + cenopeIndisp.getFecHorFinRealTs() );
                // Called after the unavailability is stored, passing the stored record.
                CenOpeInefficiencyHelper.deleteInefficiency(cenopeIndisp , cenOpeRqData);
            }
            else {                
                Log.getInstance().trace("No se almacena la limitación " + cenopeDeli.getIdDeliDescargos() + " ya que coincide totalmente con una indisponibilidad" );
            }
        }
        catch(SQLException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle() );
        }
        catch(GcgcCorruptedRegisterException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle() );
        }
    }
    
    /**
     * Looks for existing unavailabilities on the same node and installation type that overlap the
     * new span, or that have no end date. Only the first match is considered. Returns false when
     * the new span lies fully inside it. Otherwise the overlap is removed by trimming one end, and
     * the method returns true. An SQLException leaves the result at true.
     */
    private static boolean updateLimitationDates (CenopeIndispIndisp cenopeIndisp, CenOpeRqHeaderData cenOpeRqData) {
        boolean booReturn = true;
        CenopeIndispIndisp cenopeIndispAux = null;
        List vIndisp = null;
        String strWhere = null;
        
         try {      
            // Overlap test: the existing start is at or before the new end, and the existing end
            // is at or after the new start or is null. The to_date pattern has to agree with the
            // string format returned by simpleDateToFullString.
            strWhere  = "id_nodo_instal = " + cenopeIndisp.getIdNodoInstal() + " and " +
                        "tipo_instalacion = " + cenopeIndisp.getTipoInstalacion() + " and " +
                        "fec_hor_ini_real_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString( cenopeIndisp.getFecHorFinRealTs()) + "', 'yyyy-mm-dd hh24:mi:ss') and " +
                        "(fec_hor_fin_real_ts >= to_date('" +  SQLLanguageHelper.simpleDateToFullString( cenopeIndisp.getFecHorIniRealTs()) + "', 'yyyy-mm-dd hh24:mi:ss') or " +
                         "fec_hor_fin_real_ts is null)";
             Log.getInstance().trace("Condición para buscar indisp de tipo SET " + strWhere);
            vIndisp = CenopeIndispIndisp.search(cenOpeRqData.getConn(), strWhere, null);
            
            if (!vIndisp.isEmpty()) {
                Log.getInstance().trace("Encuentra restricciones en indisponibilidades de tipo set ");
                cenopeIndispAux = (CenopeIndispIndisp)vIndisp.get(0);
                // An open-ended match does not cut or block the new span, which is then inserted
                // unchanged.
                if (cenopeIndispAux.isNullFecHorFinRealTs())
                    booReturn = true;
                else {
                    // With an existing span of 10:00–14:00: a new 10:30–13:00 is inside it and is
                    // skipped. A new 08:00–12:00 starts earlier and is cut to 08:00–10:00. A new
                    // 11:00–16:00 starts inside it and becomes 14:00–16:00. A new 08:00–16:00 that
                    // encloses it also becomes 08:00–10:00.
                    if (!cenopeIndisp.getFecHorIniRealTs().before(cenopeIndispAux.getFecHorIniRealTs()) && 
                        !cenopeIndisp.getFecHorFinRealTs().after(cenopeIndispAux.getFecHorFinRealTs())) 
                        booReturn = false;
                    else
                        if (cenopeIndisp.getFecHorIniRealTs().before(cenopeIndispAux.getFecHorIniRealTs()))
                            cenopeIndisp.setFecHorFinRealTs(cenopeIndispAux.getFecHorIniRealTs());
                        else
                            cenopeIndisp.setFecHorIniRealTs(cenopeIndispAux.getFecHorFinRealTs());
                }
            }
        }catch(SQLException e) {
            CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle() );
        }  
        return booReturn;
    }
    
    /**
     * Resolves a node's time zone through the named query, reading ID_ZONA_HORARIA from the first
     * row. The ResultSet and the statements are closed in finally blocks. When no row is found the
     * result stays -1, and the reference zone from CenBdiShared is returned instead.
     */
    private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader) 
                                                                throws CenBusinessRuleException, 
                                                                InvalidRequest, 
                                                                GcqsQuerySystemException, 
                                                                SQLException {        
        String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE"; 
        Vector vecResults = null;
        Vector vecAux;
        ResultSet rs;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        int intResultSize;
        GcqsQuerySystem querySystem = null; 
        
        long lIdTimeZone = -1;
        // The query system takes one inner vector of arguments per parameter set; here there is a
        // single set holding the node id as a string.
        vecArgumentsForQuery = new Vector(1);
        vecArgumentsForQuery.add(String.valueOf( lIdNode ) );
        
        vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);
        try {
            querySystem = new GcqsQuerySystem(stQuery, 
                                              vecArgumentsValues, 
                                              rqHeader.getUser().getId(),
                                              rqHeader.getUser().getName(),
                                              rqHeader.getProfile().getId(),
                                              rqHeader.getLanguage().toString(),
                                              rqHeader.getCountry().toString());

            querySystem.setConnection( rqHeader.getConn() );
            querySystem.execute();
            vecResults = querySystem.getResults();
            
            intResultSize =  vecResults.size();
            if( intResultSize > 0 ) {
                vecAux = (Vector)vecResults.elementAt(0);
                //en la posición 1 se encuentra el objeto ResultSet que contiene la información devuelta por la consulta
                rs = (ResultSet)vecAux.elementAt(1);
                try {                    
                    if (rs.next()) {
                        lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
                    }                
                } finally {
                    try {
                        rs.close();
                    }
                    catch (SQLException ex) { rs = null;}
                }        
            }                
        } 
        finally {
            try {
                querySystem.closeStatements();
            }
            catch (SQLException ex) { querySystem = null;}
        }
        // A stored zone id of -1 is treated the same as no row found.
        if(lIdTimeZone == -1)
            lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
        return lIdTimeZone;
    }
    
}
