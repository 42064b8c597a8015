/*
 * Builds generation periods for level-3 groups over a time range and stores them as
 * CenopeCeiGruEve records. calculateGruEve groups the elements by UP code. Once per UP it fills a
 * shared table from element id to periods, using copied GRUEVE records, the PROCA query, or
 * unavailabilities matched against the UP's dispositions. Each requested group's list is then
 * sorted, gap-filled with not-available periods and split at midnight. calculateGruEveForBatch
 * runs that calculation with no type filter and replaces the stored records in the range through
 * getGruEveRegisters, deleteTramos and insertGruEve. insertGruEve writes only the start of each
 * period, and setFecFinToEvents rebuilds ends from the next start when records are read back.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeDispositionElem;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * All members are static and keep no state between calls; data moves only through arguments, above
 * all the Hashtable from element id (Long) to an ArrayList of EventData that every loader appends
 * to and that calculateGruEve finally rewrites per group.
 */
public class CenOpeCeiGruEveGruGenPerCalHelper {
    /**
     * Keys looked up in the header's error bundle to format the message of the
     * CenBusinessRuleException raised for database, query system and corrupted-register failures
     * respectively.
     */
    private static final String _KEY_DATABASE_ERROR                = "ErrorWhileOperatingDatabase";
    private static final String _KEY_QS_ERROR                      = "ErrorWhileOperatingQuerySystem";
    private static final String _KEY_CORRUPTED_ERROR               = "CorruptedRegister";
    
    /**
     * Business code given to every CenBusinessRuleException this class raises, whatever the
     * failure kind.
     */
    private static final int _ERROR_BUSINESS_CODE                   = -100;
    
    /**
     * Each pair holds a query-system method name, passed to the GcqsQuerySystem constructor, and a
     * query name, used after execute to fetch that query's ResultSet; a method and its query must
     * be changed together.
     */
    private static final String _STR_METHOD_PROCA_TRAMOS_ESIM_BY_UP    = "CENOPE_MET_CEI_PROCA_TRAMOS_ESIM_BY_UP";
    private static final String _STR_QRY_PROCA_TRAMOS_ESIM_BY_UP        = "CENOPE_QRY_CEI_PROCA_TRAMOS_ESIM_BY_UP";
    private static final String _STR_METHOD_DEGE_INGE_TRAMOS_INDISP     = "CENOPE_MET_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES";
    private static final String _STR_QRY_DEGE_INGE_TRAMOS_INDISP         = "CENOPE_QRY_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES";
    private static final String _STR_METHOD_DISPOSITIONS_OF_UP           = "CENOPE_MET_CEI_GET_DISPOSITIONS_OF_UP";
    private static final String _STR_QRY_DISPOSITIONS_OF_UP               = "CENOPE_QRY_CEI_GET_DISPOSITIONS_OF_UP";
    
    /**
     * Stored as the updating program on every record written by insertGruEve.
     */
    private static final String _CLASS_NAME                    = "com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruGenPerCalHelper";
    
    
    /** Genera automáticamente los tramos de eventos generación por grupo entre las fechas iniciales y finales
     * pasadas, para el elmento pasado.
     * 
     * @param header
     * @param idSecEle
     * @param tsFecIni
     * @param tsFecFin
     * @throws CenBusinessRuleException 
     */
    static public void calculateGruEveForBatch(CenOpeRqHeaderData header, long idSecEle, Timestamp tsFecIni, Timestamp tsFecFin) throws CenBusinessRuleException {
        // Filled by calculateGruEve with element id to its finished period list; only the keys of
        // the returned groups are read back here.
        Hashtable htEleTramos           = new Hashtable();
        // A null type code selects every level-3 group under the element, and false skips copying
        // existing GRUEVE records, so periods come from PROCA or are generated from
        // unavailabilities.
        Vector vGrupos                    = calculateGruEve(header, idSecEle, tsFecIni, tsFecFin, null, htEleTramos, false);
        
        for(int iGru=0; iGru<vGrupos.size(); iGru++) {
            Long idSecGrupo             = (Long)vGrupos.get(iGru);
            // Reads stored records whose start lies in the closed range from tsFecIni to tsFecFin,
            // so a record starting exactly at tsFecFin is also removed and not written back.
            Vector vRegs                 = getGruEveRegisters( header, idSecGrupo.longValue(), tsFecIni, tsFecFin );
            ArrayList alTramos             = (ArrayList)htEleTramos.get(idSecGrupo);
            
            // Deletion happens before the key check below, so a group for which no period was
            // computed ends up with no records at all in the range.
            deleteTramos(header, vRegs);
            
            if(htEleTramos.containsKey(idSecGrupo)) {
                // Periods are inserted in list order; after calculateGruEve the list is sorted,
                // gapless and split at each midnight, and each insert stores only the start of its
                // period.
                for(int iTramo=0; iTramo<alTramos.size(); iTramo++) {
                    EventData tramo = (EventData)alTramos.get(iTramo);
                    insertGruEve(header, idSecGrupo.longValue(), tramo);
                }
            }
        }
    }
    
    /** Extrae de la entrada los elementos y los separa por el UP al que pertenecen.
     *
     * @param vGroups
     * @param htEleUp
     * @return
     */
    private static Hashtable getHtUpEle(Vector vGroups, Hashtable htEleUp) {
        // Maps each UP code to the distinct element ids of that UP, in the order of vGroups;
        // elements with no UP code in htEleUp are left out of every list.
        Hashtable htUpEle                 = new Hashtable();
        
        for(int iGroup=0; iGroup<vGroups.size(); iGroup++) {
            ArrayList alGroups            = null;
            Long idEleGru               = (Long)vGroups.get(iGroup);
            
            if(htEleUp.containsKey(idEleGru)) {
                String codUpGrupo          = (String)htEleUp.get(idEleGru);
                
                if(htUpEle.containsKey(codUpGrupo)) {
                    alGroups                 = (ArrayList)htUpEle.get(codUpGrupo);
                } else {
                    alGroups                 = new ArrayList();
                }
                
                if(!alGroups.contains(idEleGru)) {
                    alGroups.add(idEleGru);
                }
                
                // Needed when the list was just created; for an existing list it puts back the
                // same reference, which changes nothing.
                htUpEle.put(codUpGrupo, alGroups);
            }
        }
        
        return htUpEle;
    }
    
    /**
     * Returns the first row that links the disposition to the element, or null when none exists,
     * in which case the caller falls back to the off modality.
     */
    private static CenopeDispositionElem getDispElem(CenOpeRqHeaderData header, long idSecDisposition, long idSecEle) throws CenBusinessRuleException {
        CenopeDispositionElem pDispElem    = null;
        String sWhere                     = "ID_SEC_DISPOSITION = " + idSecDisposition + " AND ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
        
        try {
            Vector vDispElem                 = CenopeDispositionElem.search(header.getConn(), sWhere, null);
            
            if(vDispElem.size() > 0) {
                pDispElem                    = (CenopeDispositionElem)vDispElem.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            String  MESSAGE              = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        }
        
        return pDispElem;
    }
    
    /** Método que consulta los periodos de generación por grupo para copiarlos y obtiene los eventos que
     * hacen falta para el resto de elementos. Si no existen datos en GRUEVE, se devuelve false para buscar
     * en otro origen.
     * 
     * @param header
     * @param alEle
     * @param tsFecIni
     * @param tsFecFin
     * @param htEleTramos
     * @return
     * @throws CenBusinessRuleException
     */
    private static boolean getCeiGruEveForCopy(CenOpeRqHeaderData header, ArrayList alEle, Timestamp tsFecIni, Timestamp tsFecFin, Hashtable htEleTramos) throws CenBusinessRuleException {
        // Stays true unless the search returns no rows at all; one record for one element is
        // enough to count as data for the whole UP and to skip PROCA and generation.
        boolean bExistData                 = true;
        // The range is start-inclusive and end-exclusive, unlike getGruEveRegisters, and the IN
        // list holds every element id of the UP separated by commas, e.g. ids 10, 20 and 30 give
        // IN (10,20,30).
        String sWhere                     = "FEC_INI_PER_TS >= TO_DATE('" + tsFecIni.toString() + "', 'YYYY-MM-DD HH24:MI:SS.?')" +
                                            " AND FEC_INI_PER_TS < TO_DATE('" + tsFecFin.toString() + "', 'YYYY-MM-DD HH24:MI:SS.?')" +
                                            " AND ID_SECUENCIAL_ELEMENTOS IN (";
        
        for(int iEle=0; iEle<alEle.size(); iEle++) {
            Long idSecEle               = (Long)alEle.get(iEle);
            
            sWhere                        += idSecEle.toString();
            
            if(iEle < alEle.size() - 1) {
                sWhere                    += ",";
            }
        }
        
        sWhere                            += ")";

        try {
            Vector vGruEve                 = CenopeCeiGruEve.search(header.getConn(), sWhere, null);
            
            if(vGruEve.size() > 0) {
                for(int iGruEve=0; iGruEve<vGruEve.size(); iGruEve++) {
                    ArrayList alTramos     = null;
                    CenopeCeiGruEve pGruEve = (CenopeCeiGruEve)vGruEve.get(iGruEve);
                    
                    // Rows are grouped by element id; each record becomes an EventData with start,
                    // disposition, modality and codes but no end yet.
                    if(!htEleTramos.containsKey(new Long(pGruEve.getIdSecuencialElementos()))) {
                        alTramos             = new ArrayList();
                    } else {
                        alTramos             = (ArrayList)htEleTramos.get(new Long(pGruEve.getIdSecuencialElementos()));
                    }
                    
                    EventData edEvent     = convertGruEveToEventData(pGruEve);
                    alTramos.add(edEvent);
                    
                    htEleTramos.put(new Long(pGruEve.getIdSecuencialElementos()), alTramos);
                }
                
                // After the loop below alTramos holds the completed list of the last element in
                // alEle order that had records, and that list is the template given to every
                // element without records.
                ArrayList alTramos         = null;
                ArrayList alElePendientes = new ArrayList();
                
                for(int iEle=0; iEle<alEle.size(); iEle++) {
                    Long idSecEle           = (Long)alEle.get(iEle);
                    
                    if(!htEleTramos.containsKey(idSecEle)) {
                        alElePendientes.add(idSecEle);
                    } else {
                        // Sorts by start and sets each end to the next start and the last end to
                        // tsFecFin, e.g. starts 00:00 and 08:00 with tsFecFin 24:00 give
                        // 00:00-08:00 and 08:00-24:00.
                        alTramos             = setFecFinToEvents((ArrayList)htEleTramos.get(idSecEle),tsFecFin);
                        htEleTramos.put(idSecEle, alTramos);
                    }
                }
                
                if(alTramos != null) {
                    for(int iElePend=0; iElePend<alElePendientes.size(); iElePend++) {
                        // Each pending element gets its own deep copies, so the later sorting,
                        // completing and day splitting of one element's list cannot alter
                        // another's.
                        ArrayList alTramosAux     = cloneEventDataList(alTramos);
                        Long idElePend             = (Long)alElePendientes.get(iElePend);
                        
                        for(int iTraAux=0; iTraAux<alTramosAux.size(); iTraAux++) {
                            EventData edEvent        = (EventData)alTramosAux.get(iTraAux);
                            CenopeDispositionElem pDispElem        = null;
                            
                            // The copy still holds the template element's id until this line
                            // reassigns it, so the element id must be set before the list is
                            // stored.
                            edEvent.setIdSecuencialElementos(idElePend);
                            
                            // Not-available periods keep the template's modality; any other period
                            // takes the modality the disposition gives to this element, or the off
                            // modality when the element is not part of that disposition.
                            if(!edEvent.getIdSecDisposition().equals(CenOpeShared.getDispositionNotAvailable())) {
                                pDispElem            = getDispElem(header, edEvent.getIdSecDisposition(), idElePend.longValue());
                            
                                if(pDispElem != null) {
                                    edEvent.setModality(pDispElem.getModality());
                                } else {
                                    edEvent.setModality(CenBdiShared.getReportAssetoModalityCodOff());
                                }
                            }
                        }
                        
                        htEleTramos.put(idElePend, alTramosAux);
                    }
                }
            } else {
                bExistData                 = false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            String  MESSAGE              = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        }
        
        return bExistData;
    }
    
    /** Se clona la lista de tramos para asociar por ellla una estructura similar entre varios elementos.
     * 
     * @param alEvents
     * @return
     */
    private static ArrayList cloneEventDataList(ArrayList alEvents) {
        // Built with EventData.getCopia, so the new list shares no EventData, Timestamp or group
        // list with the input; element ids, dispositions and strings are immutable and shared.
        ArrayList alEventsResult         = new ArrayList();
        
        for(int iEvent=0; iEvent<alEvents.size(); iEvent++) {
            EventData edEvent            = (EventData)alEvents.get(iEvent);
            
            alEventsResult.add(edEvent.getCopia());
        }
        
        return alEventsResult;
    }
    
    /** Se completa la lista de eventos de modo que cada uno de ellos tenga una fecha final válida.
     * 
     * @param alEvents
     * @param tsFecFin
     * @return
     */
    private static ArrayList setFecFinToEvents(ArrayList alEvents, Timestamp tsFecFin) {
        // The returned list is new but holds the same EventData objects, so the ends set below
        // also appear in the caller's original list.
        ArrayList alEventsComplete          = null;
        alEventsComplete                    = sortTramos(alEvents);
        
        for(int iEvent=0; iEvent<alEventsComplete.size(); iEvent++) {
            EventData edEvent                = (EventData)alEventsComplete.get(iEvent);
            
            // Chaining each end to the next start leaves no gaps and no overlaps; two records with
            // the same start give a zero-length first period.
            if(iEvent < alEventsComplete.size()-1) {
                EventData edEventNext        = (EventData)alEventsComplete.get(iEvent+1);
                edEvent.setTsFecFin(edEventNext.getTsFecIni());
            } else {
                edEvent.setTsFecFin(tsFecFin);
            }
        }
        
        return alEventsComplete;
    }
    
    /** Método que transforma un registro {@link com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve } a 
     * {@link com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruGenPerCalHelper.EventData }.
     * 
     * @param pGruEve
     * @return
     */
    private static EventData convertGruEveToEventData(CenopeCeiGruEve pGruEve) {
        // The end and the available groups stay null here; the end is filled afterwards by
        // setFecFinToEvents.
        EventData edConvert                 = new EventData();
        
        edConvert.setIdSecDisposition(new Long(pGruEve.getIdSecDisposition()));
        edConvert.setIdSecuencialElementos(new Long(pGruEve.getIdSecuencialElementos()));
        edConvert.setModality(pGruEve.getCodFunGruPer());
        edConvert.setTsFecIni(pGruEve.getFecIniPerTs());
        edConvert.setCodCauPer(pGruEve.getCodCauPer());
        edConvert.setCodTipPer(pGruEve.getCodTipPer());
        
        if(!pGruEve.isNullCodFunGruPer()) {
            edConvert.setModality(pGruEve.getCodFunGruPer());
        }
        
        return edConvert;
    }
    
    /** Si el elemento pasado no es de nivel 3 se devuelve el propio elemento, si es de nivel 3 se recoge
     * el id secuencial del padre.
     * 
     * @param header
     * @param idSecEle
     * @return
     * @throws CenBusinessRuleException
     */
    private static long getIdSecForSearchBrothers(CenOpeRqHeaderData header, long idSecEle) throws CenBusinessRuleException {
        // Defaults to the passed element, which is also what comes back when the element is not
        // level 3 or when no element has the parent's functional code.
        long idSecEleRet             = idSecEle;
        
        try {
            CenbdeElementos pEle         = CenbdeElementos.read(header.getConn(), idSecEle);
            
            if(pEle.getCodTipoElemento().equals(CenBdiShared.getCodTipoElementoNivel3())) {
                // The parent is found by functional code; if several elements share that code the
                // first one returned is taken.
                String sWhere             = "COD_FUNCIONAL = '" + pEle.getCodFuncionalPadre() + "'";
                Vector vFather             = CenbdeElementos.search(header.getConn(), sWhere, null);
                
                if(vFather.size() > 0) {
                    CenbdeElementos pEleFather    = (CenbdeElementos)vFather.get(0);
                    
                    idSecEleRet                 = pEleFather.getIdSecuencialElementos();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            String  MESSAGE              = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        }
        
        return idSecEleRet;
    }
    /** Método principal para generación de eventos por grupo. Primero se intenta recuperar eventos anteriores, 
     * si no, se ejecuta la query para buscar tramos de indisponibilidades y se complementan con las disposiciones
     * registradas para cada UP.
     * 
     * @param header
     * @param idSecEle
     * @param tsFecIni
     * @param tsFecFin
     * @return
     * @throws CenBusinessRuleException
     */
    public static Vector calculateGruEve(CenOpeRqHeaderData header, long idSecEle, Timestamp tsFecIni, Timestamp tsFecFin, String codTipGru, Hashtable htEleTramos, boolean flgCopGruHer) throws CenBusinessRuleException {
        // One-element arrays because getElementUnderNodeWithCarac receives the characteristic
        // codes as an array.
        String caracTipoGru[]             = new String[1];
        String caracUPGru[]                = new String[1];
        Hashtable htEleTipo                = new Hashtable();
        // Passed to the second search and then read here as level-3 element id to UP code, both to
        // find each group's UP and to build htUpEle.
        Hashtable htEleUp                = new Hashtable();
        Vector vGroups                    = null;
        long numGroups                    = 0;
        // UP codes already loaded, so each UP's sources are queried once even when several
        // requested groups belong to it.
        ArrayList alUPConsulted         = new ArrayList();
        boolean bTipGru                 = false;                    // Si es true en la búsqueda se usa el caracCode. False para todos los grupos
        boolean bExistProcaData         = false;
        boolean bExistGruEveData         = false;
        
        // A null type code turns the characteristic filter off in the first search; any other code
        // is matched as the single characteristic.
        if(codTipGru != null) {
            caracTipoGru[0]                = codTipGru;
            bTipGru = true;
        } else {
            caracTipoGru[0]            = "";
        }

        // Se recuperan todos los elementos de nivel 3 dentro del elemento pasado.
        vGroups                            = CenCeiComunHelper.getElementUnderNodeWithCarac(header, CenBdiShared.getCodTipoElementoNivel3(),
                                                                                            CenCeiShared.getIdTipoRestoTipoElementoNivel3(), bTipGru,
                                                                                            caracTipoGru,idSecEle, htEleTipo);
        // When idSecEle is itself level 3 its parent is used, so the second search reaches all
        // sibling groups of the same UP and not only the passed one.
        long idSecForUp                    = getIdSecForSearchBrothers(header, idSecEle);
        // Se recuperan todos los elementos de nivel 3 de la upp a la que pertenece
        caracUPGru[0]                    = "";
        // This search uses the UP restriction type and no characteristic filter; it gives the full
        // set of level-3 elements per UP that each UP's sources are loaded for.
        Vector vGroupsUP                = CenCeiComunHelper.getElementUnderNodeWithCarac(header, CenBdiShared.getCodTipoElementoNivel3(),
                                                                    String.valueOf(CenOpeShared.getRestTypeUP()), false,
                                                                    caracUPGru, idSecForUp, htEleUp);
        
        // Only groups from the first search are iterated and post-processed; the second search
        // just supplies their UPs and siblings.
        numGroups                       = vGroups.size();
        // Se separan los grupos encontrados en función del UP al que pertenecen.
        Hashtable htUpEle                 = null;
        htUpEle                        = getHtUpEle(vGroupsUP, htEleUp);
        
        // Se recorre la lista de grupos para cada uno de ellos consultar las tablas disponibles.
        for(int iGru=0; iGru<numGroups; iGru++) {
            Long idEleGru               = (Long)vGroups.get(iGru);
            String codUpGrupo             = (String)htEleUp.get(idEleGru);
            
            // Sources are tried in a fixed order, GRUEVE copy only when flgCopGruHer is set, then
            // PROCA, then generation from unavailabilities, and the first that yields data wins
            // for the whole UP.
            if(!alUPConsulted.contains(codUpGrupo)) {
                // Both flags are reset for every new UP so one UP's result cannot suppress the
                // sources of the next.
                bExistGruEveData         = false;
                bExistProcaData         = false;
                
                // Como es una nueva UP se recuperan sus elementos de nivel 3.
                ArrayList alEle              = (ArrayList)htUpEle.get(codUpGrupo);
                
                if(flgCopGruHer) {
                    // Besides the elements with records, the copy fills every other element of the
                    // UP from a template list, so after it all of alEle have periods.
                    bExistGruEveData         = getCeiGruEveForCopy(header, alEle, tsFecIni, tsFecFin, htEleTramos);
                }
                
                // Si no tiene datos extraídos ya de GRUEVE se buscan en PROCA
                if(!bExistGruEveData) {
                    // PROCA rows are stored under the element ids the query returns, which need
                    // not match alEle.
                    bExistProcaData         = getProcaTramos(header, codUpGrupo, tsFecIni, tsFecFin, htEleTramos);
                }
                
                // Si no tiene datos extraídos ni de GRUEVE ni de PROCA se generan los tramos a partir de indisponibilidades.
                if(!bExistGruEveData && !bExistProcaData) {
                    // alEle is passed so every element of the UP, including those never
                    // unavailable, receives an event for each UP period.
                    generateCurrentTramos(header, codUpGrupo, tsFecIni, tsFecFin, htEleTramos, alEle);
                }
                
                // Marked even when no source gave data, so the UP is not queried again for its
                // other requested groups.
                alUPConsulted.add(codUpGrupo);
            }
            
            // Siblings loaded with the UP but not requested stay in htEleTramos as raw lists,
            // neither sorted, completed nor split.
            if(htEleTramos.containsKey(idEleGru)) {
                ArrayList alTramos         = (ArrayList)htEleTramos.get(idEleGru);
                // Order matters: completeListTramos needs start-sorted input to find gaps, and
                // separateTramosInDays needs the gapless list so the midnight cuts apply across
                // the whole range.
                ArrayList alTramosSort    = sortTramos(alTramos);
                ArrayList alTramosComp    = completeListTramos(alTramosSort, tsFecIni, tsFecFin);
                
                separateTramosInDays(alTramosComp);
                
                htEleTramos.put(idEleGru, alTramosComp);
            }
        }
        
        // The returned ids are the requested groups; their finished lists are in htEleTramos under
        // the same keys.
        return vGroups;
    }
    
    /** Genera varios tramos de modo que ninguno de ellos salga del dia. Si sale del mismo se
     * divide por el 00:00:00 de cada día.
     * 
     * @param alEvents
     */
    private static void separateTramosInDays(ArrayList alEvents) {
        // The size is tracked by hand and raised on each insertion, so the inserted remainder is
        // visited next and split again if it still crosses midnight; e.g. 22:00 day 1 to 03:00 day
        // 3 becomes 22:00 day 1-00:00 day 2, 00:00 day 2-00:00 day 3 and 00:00 day 3-03:00 day 3.
        long alEventsSize                     = alEvents.size();
        for(int iEve=0; iEve<alEventsSize; iEve++) {
            EventData edEve                 = (EventData)alEvents.get(iEve);
            
            if(!isSameDay(edEve.getTsFecIni(), edEve.getTsFecFin())) {
                Calendar calIni             = Calendar.getInstance();
                Calendar calFin             = Calendar.getInstance();
                
                // The start is passed as both dates because only calIni is used: it becomes
                // 00:00:00 of the start day, and adding one day gives the next midnight.
                calculateDates(new Date(edEve.getTsFecIni().getTime()), new Date(edEve.getTsFecIni().getTime()), calIni, calFin);
                
                calIni.add(Calendar.DAY_OF_MONTH, 1);
                Timestamp tsFecIniAux     = new Timestamp(calIni.getTime().getTime());
                // Calendar.set leaves calIni's current milliseconds in place, so nanos are zeroed
                // to cut exactly at 00:00:00.000.
                tsFecIniAux.setNanos(0);
                
                // A period ending exactly at the cut point already stays within its day.
                if(edEve.getTsFecFin().after(tsFecIniAux)) {
                    // The copy keeps disposition, modality and codes, so both halves describe the
                    // same period on each side of midnight.
                    EventData edAux         = edEve.getCopia();
                    
                    edEve.setTsFecFin(tsFecIniAux);
                    edAux.setTsFecIni(tsFecIniAux);
                    
                    // Inserted right after the current entry to keep the list sorted by start.
                    alEvents.add(iEve+1,edAux);
                    alEventsSize++;
                }
            }
        }
    }
    
    /** Comprueba si ambos tramos pertenecen al mismo día.
     * 
     * @param tsFecIni
     * @param tsFecFin
     * @return
     */
    private static boolean isSameDay(Timestamp tsFecIni, Timestamp tsFecFin) {
        // Compares day, month and year in Calendar's default time zone, so a period ending exactly
        // at 00:00 of the next day counts as two days and reaches the cut check in
        // separateTramosInDays.
        boolean bSame                 = true;
        Calendar calIni                 = Calendar.getInstance();
        Calendar calFin                 = Calendar.getInstance();
        
        calIni.setTime(new Date(tsFecIni.getTime()));
        calFin.setTime(new Date(tsFecFin.getTime()));
        
        if(calIni.get(Calendar.DAY_OF_MONTH) != calFin.get(Calendar.DAY_OF_MONTH)) {
            bSame                     = false;
        } else if(calIni.get(Calendar.MONTH) != calFin.get(Calendar.MONTH)) {
            bSame                     = false;
        } else if(calIni.get(Calendar.YEAR) != calFin.get(Calendar.YEAR)) {
            bSame                     = false;
        }
        
        return bSame;
    }
    
    /** Se ejecuta la query CENOPE_QRY_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES, que recupera las
     * indisponibilidades para el UP pasado.
     * 
     * @param header
     * @param tsFecIni
     * @param tsFecFin
     * @param htEleTramos
     * @throws CenBusinessRuleException
     */
    private static void generateCurrentTramos(CenOpeRqHeaderData header, String codUP, Timestamp tsFecIni, Timestamp tsFecFin, Hashtable htEleTramos, ArrayList alUpEle) throws CenBusinessRuleException {
        // Starts with a single UP period spanning the whole range in which every group returned by
        // the unavailability query is available; each unavailability then splits UP periods at its
        // bounds and removes its group where it applies.
        EventData tramoInitial             = new EventData();
        Hashtable htEleIndisp             = new Hashtable();
        
        tramoInitial.setTsFecIni(tsFecIni);
        tramoInitial.setTsFecFin(tsFecFin);
        
        // Fills htEleIndisp with element id to unavailability periods and returns the distinct
        // element ids in result order, including elements whose rows have a null start.
        ArrayList alGrupos                 = getIndispTramos(header, tsFecIni, tsFecFin, codUP, htEleIndisp);
        // Cloned because delGroup removes ids from the UP period's list, while alGrupos must stay
        // whole to drive the loop below.
        tramoInitial.setAvailableGroups((ArrayList)alGrupos.clone());
        
        ArrayList alTramosUP             = new ArrayList();
        alTramosUP.add(tramoInitial);
        
        // Se recorren todos los grupos con indisponibilidades
        for(int iGru=0; iGru<alGrupos.size(); iGru++) {
            Long idSecGru                 = (Long)alGrupos.get(iGru);
            ArrayList alTramosEle         = (ArrayList)htEleIndisp.get(idSecGru);
            // The count grows when an unavailability is cut at a UP boundary, so the remainder
            // inserted after the current entry is handled in a later pass of this loop.
            long alTramosEleSize         = alTramosEle.size();
            
            // Se recorren las indisponibilidades para el grupo
            for(int iTra=0; iTra<alTramosEleSize; iTra++) {
                EventData tramo             = (EventData)alTramosEle.get(iTra);
                
                // A row with a null start leaves its group available for the whole range, since
                // nothing below removes it.
                if(tramo.getTsFecIni() != null) {
                    // Clamped to the requested range so that no UP period boundary falls outside
                    // it.
                    if(tramo.getTsFecIni().before(tsFecIni)) {
                        tramo.setTsFecIni(tsFecIni);
                    }
                    
                    if(tramo.getTsFecFin().after(tsFecFin)) {
                        tramo.setTsFecFin(tsFecFin);
                    }
                    
                    long alTramosUPSize = alTramosUP.size();
                    
                    // Se recorren todos los tramos disponibles en el UP.
                    for(int iTraUP=0; iTraUP<alTramosUPSize; iTraUP++) {
                        EventData tramoUP         = (EventData)alTramosUP.get(iTraUP);
                        
                        // Comprobar si el tramo del UP y la indisponibilidad se solapan
                        if(tramoUP.getTsFecIni().before(tramo.getTsFecFin()) && tramoUP.getTsFecFin().after(tramo.getTsFecIni())) {
                            // Si la fecha inicial del tramo del UP es igual a la fecha inicial de la indisponibilidad, se divide
                            if(tramoUP.getTsFecIni().equals(tramo.getTsFecIni())) {
                                // Si la fecha final del tramo del UP es anterior a la fecha final de la indisponibilidad,
                                // quitar en el UP el grupo.
                                if(tramoUP.getTsFecFin().before(tramo.getTsFecFin())) {
                                    // The unavailability covers this whole UP period, so the group
                                    // is dropped from it; the part beyond the UP period's end is
                                    // queued as a new unavailability starting at that end.
                                    tramoUP.delGroup(idSecGru);
                                    
                                    EventData tramoAux     = tramo.getCopia();
                                    tramoAux.setTsFecIni(tramoUP.getTsFecFin());
                                    tramo.setTsFecFin(tramoUP.getTsFecFin());
                                    alTramosEle.add(iTra+1,tramoAux);
                                    alTramosEleSize++;
                                } else if(tramoUP.getTsFecFin().equals(tramo.getTsFecFin())) {
                                    // Si la fecha final del tramo es igual a la fecha final de la
                                    // indisponibilidad se quita el grupo del tramo del UP.
                                    tramoUP.delGroup(idSecGru);
                                } else {
                                    // La indisponibilidad termina antes que el tramo en el UP. Se crea
                                    // un nuevo tramo con los mismos datos, pero sin el grupo en el UP.
                                    EventData tramoAux     = tramoUP.getCopia();
                                    // The copy takes the covered part without the group and is
                                    // inserted before the current period, which moves to iTraUP+1
                                    // and is revisited next; starting at the unavailability's end
                                    // it no longer overlaps.
                                    tramoAux.setTsFecFin(tramo.getTsFecFin());
                                    tramoAux.delGroup(idSecGru);
                                    tramoUP.setTsFecIni(tramo.getTsFecFin());
                                    alTramosUP.add(iTraUP,tramoAux);
                                    alTramosUPSize++;
                                }
                            } else {
                                // Si las fechas iniciales difieren, se divide el tramo del UP en 2
                                // por el inicio de la indisponibilidad.
                                EventData tramoAux     = tramoUP.getCopia();
                                // After this cut the later half at iTraUP+1 starts together with
                                // the unavailability, so the next pass takes the equal-start
                                // branch for it.
                                tramoAux.setTsFecIni(tramo.getTsFecIni());
                                tramoUP.setTsFecFin(tramo.getTsFecIni());
                                alTramosUP.add(iTraUP+1,tramoAux);
                                alTramosUPSize++;
                            }
                        }
                    }
                }
            }
        }
        
        // Generar la lista de disposiciones del UP
        Hashtable htDispEle            = new Hashtable();
        // Fills htDispEle with disposition id to its element entries and returns the distinct
        // disposition ids found for the UP and range, in result order.
        ArrayList alUPDisp             = getUPDisposition(header, tsFecIni, tsFecFin, codUP, htDispEle);
        
        // Appends one event per UP element for each UP period that has a matching disposition;
        // gaps left here are filled later by completeListTramos.
        buildUpEventsByGroup(alTramosUP, alUPDisp, htDispEle, htEleTramos, alUpEle);
    }
    
    /** Genera la lista de periodos generación pera cada grupo pendiente.
     * 
     * @param alTramosUP
     * @param alUPDisp
     * @param htDispEle
     * @param htEleTramos
     * @throws CenBusinessRuleException 
     */
    private static void buildUpEventsByGroup(ArrayList alTramosUP, ArrayList alUPDisp, Hashtable htDispEle, Hashtable htEleTramos, ArrayList alUpEle) throws CenBusinessRuleException {
        // Se recorre la lista de tramos de UP generada para un rango de fecha.
        for(int iUp=0; iUp<alTramosUP.size(); iUp++) {
            EventData edUp                 = (EventData)alTramosUP.get(iUp);
            
            // A UP period where every group is unavailable has no available groups and produces no
            // event for any group.
            if(edUp.getAvailableGroups().size() > 0) {
                // Se calcula la disposición más prioritaria del UP entre todas las disponibles.
                edUp.setIdSecDisposition(getIdDispForUPEvent(edUp.getAvailableGroups(),alUPDisp, htDispEle));
                
                // Se recorren todos los grupos del UP. Without a matching disposition the period
                // produces nothing and is later filled as not available.
                for(int iGru=0; iGru<alUpEle.size() && edUp.getIdSecDisposition() != null; iGru++) {
                    // Every element of the UP gets an event for this period, not only the
                    // available ones, so all their lists share the same boundaries.
                    Long idSecGru         = (Long)alUpEle.get(iGru);
                    ArrayList alEdEventGru = null;
                    
                    if(htEleTramos.containsKey(idSecGru)) {
                        alEdEventGru       = (ArrayList)htEleTramos.get(idSecGru);
                    } else {
                        alEdEventGru       = new ArrayList();
                    }
                    
                    // The new event shares the UP period's Timestamp objects; later steps replace
                    // them through setters rather than mutating them.
                    EventData edEvenGru                = new EventData();
                    edEvenGru.setIdSecDisposition(edUp.getIdSecDisposition());
                    edEvenGru.setTsFecIni(edUp.getTsFecIni());
                    edEvenGru.setTsFecFin(edUp.getTsFecFin());
                    
                    // An entry always exists here because getIdDispForUPEvent only returns ids
                    // taken from alUPDisp, and getUPDisposition fills htDispEle for each of those
                    // ids.
                    ArrayList alEdDispElems    = (ArrayList)htDispEle.get(edUp.getIdSecDisposition());
                    
                    // Se recorren todos los elementos que conforman la disposición
                    String modality            = CenBdiShared.getReportAssetoModalityCodOff();
                    // Modality defaults to off and is replaced by this element's entry in the
                    // disposition; since the disposition's elements equal the available groups,
                    // unavailable groups keep the off modality.
                    for(int iDispEle=0; iDispEle<alEdDispElems.size(); iDispEle++) {
                        EventData edDispEle    = (EventData)alEdDispElems.get(iDispEle);
                        
                        if(edDispEle.getIdSecuencialElementos().equals(idSecGru)) {
                            modality                        = edDispEle.getModality();
                        }
                    }
                    
                    edEvenGru.setModality(modality);
                    alEdEventGru.add(edEvenGru);
                    htEleTramos.put(idSecGru, alEdEventGru);
                }
            }
        }
    }
    
    /** Obtiene la disposición con mayor prioridad de entre las válidas para el UP.
     * 
     * @param alAvailableGroups
     * @param alUPDisp
     * @param htDispEle
     * @return
     */
    private static Long getIdDispForUPEvent(ArrayList alAvailableGroups, ArrayList alUPDisp, Hashtable htDispEle) {
        // Example: available groups {10,20}; disposition A {10,20} priority 3, B {10,30} priority
        // 1, C {20,10} priority 2. B has the right size but 30 is not available, so it is
        // rejected; A and C match and C wins with the lower value 2. Null is returned when no
        // disposition matches.
        Long idSecDisposition            = null;
        Long dispPriority                = null;
        
        // Se recorre la lista de disposiciones del UP en el periodo especificado
        for(int iDisp=0; iDisp<alUPDisp.size(); iDisp++) {
            Long idSecDisp                = (Long)alUPDisp.get(iDisp);
            Long dispPrior                = null;
            ArrayList alDispEle            = (ArrayList)htDispEle.get(idSecDisp);

            // Equal size plus containment of every element makes the disposition's elements match
            // the available groups exactly, as long as neither list repeats an id.
            if(alDispEle.size() == alAvailableGroups.size()) {
                boolean bMatch            = true;
                
                // Se recorre la lista de elementos que componen la disposición para no cogerla mal si tienen
                // el mismo tamaño.
                for(int iDispEle=0; iDispEle<alDispEle.size() && bMatch; iDispEle++) {
                    EventData edDispEle    = (EventData)alDispEle.get(iDispEle);
                    // Priority is read from each element entry in turn, so the value compared is
                    // that of the last entry checked.
                    dispPrior                = edDispEle.getPriority();
                    
                    if(!alAvailableGroups.contains(edDispEle.getIdSecuencialElementos())) {
                        bMatch                = false;
                    }
                }
                
                // Si es válida y menor que la anterior se guarda.
                if(bMatch) {
                    // The lower value wins; on a tie the disposition seen first in alUPDisp is
                    // kept because the test is strict.
                    if(dispPriority == null) {
                        dispPriority    = dispPrior;
                        idSecDisposition= idSecDisp;
                    } else if(dispPriority > dispPrior) {
                        dispPriority    = dispPrior;
                        idSecDisposition= idSecDisp;
                    }
                }
            }
        }
        
        return idSecDisposition;
    }
    
    /** Completa la lista pasada con eventos que cubran todo el rango entre las fechas pasadas.
     * 
     * @param alTramos
     * @param tsFecIni
     * @param tsFecFin
     * @return 
     * @throws CenBusinessRuleException 
     */
    private static ArrayList completeListTramos(ArrayList alTramos, Timestamp tsFecIni, Timestamp tsFecFin) throws CenBusinessRuleException {
        // Expects periods sorted by start. Example: range 00:00-24:00 with 02:00-05:00 and
        // 08:00-12:00 gives not-available 00:00-02:00, 02:00-05:00, not-available 05:00-08:00,
        // 08:00-12:00 and not-available 12:00-24:00. A gap is added only when the previous end is
        // strictly before the next start, so overlapping periods are kept unchanged.
        ArrayList alComplete             = new ArrayList();
        
        for(int iTramo=0; iTramo<alTramos.size(); iTramo++) {
            EventData tramo             = (EventData)alTramos.get(iTramo);
            
            if(alComplete.size() < 1) {
                if(tramo.getTsFecIni().after(tsFecIni)) {
                    EventData tramoAux         = new EventData();
                    
                    tramoAux.setTsFecIni(tsFecIni);
                    tramoAux.setTsFecFin(tramo.getTsFecIni());
                    tramoAux.setIdSecDisposition(CenOpeShared.getDispositionNotAvailable());
                    tramoAux.setModality(CenBdiShared.getReportAssetoModalityCodOff());
                    alComplete.add(tramoAux);
                }
                
                alComplete.add(tramo);
            } else {
                EventData tramoCom     = (EventData)alComplete.get(alComplete.size() - 1);
                
                if(tramoCom.getTsFecFin().before(tramo.getTsFecIni())) {
                    EventData tramoAux         = new EventData();
                        
                    tramoAux.setTsFecIni(tramoCom.getTsFecFin());
                    tramoAux.setTsFecFin(tramo.getTsFecIni());
                    tramoAux.setIdSecDisposition(CenOpeShared.getDispositionNotAvailable());
                    tramoAux.setModality(CenBdiShared.getReportAssetoModalityCodOff());
                    alComplete.add(tramoAux);
                }
                
                alComplete.add(tramo);
            }
        }
        
        // The tail check uses the last period added, so the filler starts where the list ends and
        // runs to tsFecFin.
        if(alComplete.size() > 0) {
            EventData tramoFin         = (EventData)alComplete.get(alComplete.size() - 1);
            
            if(tramoFin.getTsFecFin().before(tsFecFin)) {
                EventData tramoAux        = new EventData();
                tramoAux.setTsFecIni(tramoFin.getTsFecFin());
                tramoAux.setTsFecFin(tsFecFin);
                tramoAux.setIdSecDisposition(CenOpeShared.getDispositionNotAvailable());
                tramoAux.setModality(CenBdiShared.getReportAssetoModalityCodOff());
                alComplete.add(tramoAux);
            }
        } else {
            // An empty input yields one not-available period with the off modality over the whole
            // range, so every group always gets at least one period.
            EventData tramoAux                = new EventData();
            tramoAux.setTsFecIni(tsFecIni);
            tramoAux.setTsFecFin(tsFecFin);
            tramoAux.setIdSecDisposition(CenOpeShared.getDispositionNotAvailable());
            tramoAux.setModality(CenBdiShared.getReportAssetoModalityCodOff());
            alComplete.add(tramoAux);
        }
        
        return alComplete;
    }
    
    /** Se ordena la lista de tramos por fecha de inició.
     * 
     * @param alTramos
     * @return
     */
    private static ArrayList sortTramos(ArrayList alTramos) {
        // Insertion sort into a new list: each period goes before the first entry that starts
        // strictly later, so equal starts keep their input order; e.g. starts 08, 02, 08 give 02,
        // the first 08, the second 08.
        ArrayList alSort                = new ArrayList();
        
        for(int iTramo=0; iTramo<alTramos.size(); iTramo++) {
            EventData tramo            = (EventData)alTramos.get(iTramo);
            boolean bInsert            = false;
            
            for(int iSort=0; iSort<alSort.size() && !bInsert; iSort++) {
                EventData tramoSort    = (EventData)alSort.get(iSort);
                
                if(tramoSort.getTsFecIni().after(tramo.getTsFecIni())) {
                    alSort.add(iSort,tramo);
                    bInsert            = true;
                }
            }
            
            if(!bInsert) {
                alSort.add(tramo);
            }
        }
        
        return alSort;
    }
    
    /** Ejecuta la query normalizada CENOPE_QRY_CEI_PROCA_TRAMOS_ESIM_BY_UP para obtener los tramos
     * de los elementos del UP pasado.
     * 
     * @param header
     * @param codUp
     * @param tsFecIni
     * @param tsFecFin
     * @throws CenBusinessRuleException
     */
    private static boolean getProcaTramos(CenOpeRqHeaderData header, String codUp, Timestamp tsFecIni, Timestamp tsFecFin, Hashtable htEleTramos) throws CenBusinessRuleException {
        // Returns true when at least one row came back; rows are appended to each element's
        // existing list in htEleTramos, so entries already there are kept.
        GcqsQuerySystem querySystem        = null;
        ArrayList alTramos                 = null;
        boolean bExistData                 = false;
        
        try {
            Vector vElemQuery1             = new Vector();
        
            // Parameter order here is UP code, start, end, while getIndispTramos uses start, end,
            // UP code; keep each list in the order written.
            vElemQuery1.addElement(codUp);
            // String.valueOf of a Timestamp gives its toString form, yyyy-mm-dd
            // hh:mm:ss.fffffffff.
            vElemQuery1.addElement(String.valueOf(tsFecIni));
            vElemQuery1.addElement(String.valueOf(tsFecFin));
        
            Vector vElemMethod             = new Vector();
            vElemMethod.addElement(vElemQuery1);
            
            // The query system receives the method name, the parameter vector and the header's
            // language and country codes, and runs on the header's connection.
            querySystem                    = new GcqsQuerySystem(_STR_METHOD_PROCA_TRAMOS_ESIM_BY_UP, vElemMethod, 0L, "", 0L, header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
        
            ResultSet rs                 = querySystem.getResultSet(_STR_QRY_PROCA_TRAMOS_ESIM_BY_UP);
        
            while(rs.next()) {
                bExistData                 = true;
                Long idSecEle             = new Long(rs.getLong("ID_SECUENCIAL_ELEMENTOS"));
                
                if(htEleTramos.containsKey(idSecEle)) {
                    alTramos                 = (ArrayList)htEleTramos.get(idSecEle);
                } else {
                    alTramos                 = new ArrayList();
                }
                
                EventData tramo             = new EventData();
                
                // ResultSet.getLong returns 0 for an SQL NULL, so a missing disposition id arrives
                // as 0 rather than null.
                tramo.setIdSecDisposition(new Long(rs.getLong("ID_SEC_DISPOSITION")));
                tramo.setTsFecIni(rs.getTimestamp("FEC_INI_TRAMO_TS"));
                tramo.setTsFecFin(rs.getTimestamp("FEC_FIN_TRAMO_TS"));
                
                // A null MODALITY becomes the off modality, which insertGruEve later maps to the
                // getCodTipEveCalNoAnalizado calculation type.
                if(rs.getString("MODALITY") != null) {
                    tramo.setModality(rs.getString("MODALITY"));
                } else {
                    tramo.setModality(CenBdiShared.getReportAssetoModalityCodOff());
                }
                
                alTramos.add(tramo);
                
                htEleTramos.put(idSecEle, alTramos);
            }
        
            if(rs != null) {
                rs.close();
            }
        
            if(querySystem != null) {
                querySystem.closeStatements();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            String  MESSAGE              = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            String  MESSAGE              = String_helper.format(header.getErrBundle().getString(_KEY_QS_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_QS_ERROR, MESSAGE);
        }
        
        return bExistData;
    }
    
    /** Ejecuta la query normalizada CENOPE_QRY_CEI_DEGE_INGE_TRAMOS_INDISPONIBLES para obtener las
     * indisponibilidades generadas para cada elemento de nivel 3.
     * 
     * @param header
     * @param tsFecIni
     * @param tsFecFin
     * @throws CenBusinessRuleException
     */
    private static ArrayList getIndispTramos(CenOpeRqHeaderData header, Timestamp tsFecIni, Timestamp tsFecFin, String codUp, Hashtable htEleTramos) throws CenBusinessRuleException {
        // Periods read here carry only start and end; disposition and modality are assigned later
        // from the UP's dispositions.
        GcqsQuerySystem querySystem         = null;
        ArrayList alTramos                     = null;
        ArrayList alGrupos                     = new ArrayList();
        
        try {
            Vector vElemQuery1                 = new Vector();
        
            vElemQuery1.addElement(String.valueOf(tsFecIni));
            vElemQuery1.addElement(String.valueOf(tsFecFin));
            vElemQuery1.addElement(codUp);
            
        
            Vector vElemMethod                 = new Vector();
            vElemMethod.addElement(vElemQuery1);
            
            querySystem                     = new GcqsQuerySystem(_STR_METHOD_DEGE_INGE_TRAMOS_INDISP, vElemMethod, 0L, "", 0L, header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
        
            ResultSet rs                     = querySystem.getResultSet(_STR_QRY_DEGE_INGE_TRAMOS_INDISP);
        
            while(rs.next()) {
                Long idSecEle                 = new Long(rs.getLong("ID_SECUENCIAL_ELEMENTOS"));
                
                // The element id is collected before the timestamps are checked, so an element
                // whose row has a null start still counts as an available group.
                if(!alGrupos.contains(idSecEle)) {
                    alGrupos.add(idSecEle);
                }
                
                if(htEleTramos.containsKey(idSecEle)) {
                    alTramos                 = (ArrayList)htEleTramos.get(idSecEle);
                } else {
                    alTramos                 = new ArrayList();
                }
                
                EventData tramo                 = new EventData();
                
                tramo.setTsFecIni(rs.getTimestamp("FEC_INI_TRAMO"));
                tramo.setTsFecFin(rs.getTimestamp("FEC_FIN_TRAMO"));
                
                alTramos.add(tramo);
                
                htEleTramos.put(idSecEle, alTramos);
            }
        
            if(rs != null) {
                rs.close();
            }
        
            if(querySystem != null) {
                querySystem.closeStatements();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            String  MESSAGE                 = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            String  MESSAGE                 = String_helper.format(header.getErrBundle().getString(_KEY_QS_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_QS_ERROR, MESSAGE);
        }
        
        return alGrupos;
    }
    
    /** Ejecuta la query normalizada CENOPE_QRY_CEI_GET_DISPOSITIONS_OF_UP para obtener la lista de 
     * disposiciones de UP generadas para las fechas.
     * 
     * @param header
     * @param tsFecIni
     * @param tsFecFin
     * @throws CenBusinessRuleException
     */
    private static ArrayList getUPDisposition(CenOpeRqHeaderData header, Timestamp tsFecIni, Timestamp tsFecFin, String codUp, Hashtable htDispEle) throws CenBusinessRuleException {
        // Each returned disposition id has its element entries, with element id, modality and
        // priority, in htDispEle.
        GcqsQuerySystem querySystem        = null;
        ArrayList alDispElem             = null;
        ArrayList alDisp                 = new ArrayList();

        try {
            Vector vElemQuery1             = new Vector();
        
            vElemQuery1.addElement(codUp);
            vElemQuery1.addElement(String.valueOf(tsFecIni));
            vElemQuery1.addElement(String.valueOf(tsFecFin));
            
        
            Vector vElemMethod             = new Vector();
            vElemMethod.addElement(vElemQuery1);
            
            querySystem                    = new GcqsQuerySystem(_STR_METHOD_DISPOSITIONS_OF_UP, vElemMethod, 0L, "", 0L, header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            
            ResultSet rs                 = querySystem.getResultSet(_STR_QRY_DISPOSITIONS_OF_UP);
            
            while(rs.next()) {
                // Distinct ids are kept in first-seen order, which decides ties between equal
                // priorities in getIdDispForUPEvent.
                Long idSecDisp             = new Long(rs.getLong("ID_SEC_DISPOSITION"));
                if(!alDisp.contains(idSecDisp)) {
                    alDisp.add(idSecDisp);
                }
                
                if(htDispEle.containsKey(idSecDisp)) {
                    alDispElem             = (ArrayList)htDispEle.get(idSecDisp);
                } else {
                    alDispElem             = new ArrayList();
                }
                
                EventData dispElem         = new EventData();
                
                dispElem.setIdSecuencialElementos(new Long(rs.getLong("ID_SECUENCIAL_ELEMENTOS")));
                dispElem.setModality(rs.getString("MODALITY"));
                // getLong returns 0 for SQL NULL, so a missing DISP_PRIORITY becomes 0 and ranks
                // ahead of any positive priority.
                dispElem.setPriority(new Long(rs.getLong("DISP_PRIORITY")));
                
                alDispElem.add(dispElem);
                
                htDispEle.put(idSecDisp, alDispElem);
            }
            
            if(rs != null) {
                rs.close();
            }
            
            if(querySystem != null) {
                querySystem.closeStatements();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            String  MESSAGE             = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            String  MESSAGE             = String_helper.format(header.getErrBundle().getString(_KEY_QS_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_QS_ERROR, MESSAGE);
        }
        
        return alDisp;
    }
    
    /**
     *  Asigna un inicio de día a las fechas y un fin al segundo.
     *
     * @param      dateIni  Fecha inicial.
     * @param      dateFin  Fecha final.
     * @param      calIni   Clase Calendar con la fecha inicial.
     * @param      calFin   Clase Calendar con la fecha final.
     */
    public static void calculateDates(Date dateIni, Date dateFin, Calendar calIni, Calendar calFin){
        // Example: dates on day 5 at 14:30 give calIni 00:00:00 and calFin 23:59:59 of day 5.
        // Calendar.set with year to second leaves MILLISECOND as it was in the passed calendars,
        // so callers needing exact bounds must clear it, as separateTramosInDays does with
        // setNanos(0).
        Calendar calFecIni     = Calendar.getInstance();
        Calendar calFecFin     = Calendar.getInstance();
        
        calFecIni.setTime(dateIni);
        calFecFin.setTime(dateFin);
        
        calIni.set(calFecIni.get(Calendar.YEAR), calFecIni.get(Calendar.MONTH), calFecIni.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calFin.set(calFecFin.get(Calendar.YEAR), calFecFin.get(Calendar.MONTH), calFecFin.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
    }
    
    /** Mètodo que recupera de base de datos todos los registros {@link com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve } a 
     * partir de las fechas pasadas y el elemento de nivel 3 pasado por parámetro.
     * 
     * @param header the connection infraestructure information.
     * @param idSecEle the element id.
     * @param tsFecIni the current start date.
     * @param tsFecFin the current end date.
     * @return The vector with all {@link com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve } read. The vector can be an empty
     * vector if no data have been retrieved.
     * @throws CenBusinessRuleException exception capable of telling the user through the user interfce which was the business
     * rule problem.
     */
    public static Vector getGruEveRegisters(CenOpeRqHeaderData header, long idSecEle, Timestamp tsFecIni, Timestamp tsFecFin) throws CenBusinessRuleException{
        try {
            // Both bounds are inclusive here, unlike the end-exclusive range in
            // getCeiGruEveForCopy, and results come ordered by FEC_INI_PER_TS.
            String strWhere                     = "FEC_INI_PER_TS >= TO_DATE('" + tsFecIni.toString() + "', 'YYYY-MM-DD HH24:MI:SS.?') " +
                                                    "AND FEC_INI_PER_TS <= TO_DATE('" + tsFecFin.toString() + "', 'YYYY-MM-DD HH24:MI:SS.?') " +
                                                    " AND ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
            Vector vRegs                         = CenopeCeiGruEve.search(header.getConn(), strWhere, "FEC_INI_PER_TS");
            
            return vRegs;
        } catch (SQLException e) {
            e.printStackTrace();
            String  MESSAGE                 = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        }
    }
    
    /** Método que borra todos los registros de tipo {@link com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve } pasados.
     * 
     * @param header the connection infraestructure information.
     * @param vEvents the vector with all data.
     * @throws CenBusinessRuleException exception capable of telling the user through the user interfce which was the business
     * rule problem.
     */
    public static void deleteTramos(CenOpeRqHeaderData header, Vector vEvents) throws CenBusinessRuleException{
        // Records are deleted one at a time on the header's connection; a failure stops the loop
        // after the earlier deletes have been issued.
        try{
            for(int iEve=0; iEve<vEvents.size(); iEve++){
                CenopeCeiGruEve pGruEve = (CenopeCeiGruEve)vEvents.get(iEve);
                
                pGruEve.delete(header.getConn());
            }
        }catch(SQLException e){
            e.printStackTrace();
            String  MESSAGE                 = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        }catch(GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            String  MESSAGE                 = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
        }
    }
    
    /** Método que realiza un insert en base de datos de un registro {@link com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve } a partir
     * del id de elemento y el tramo pasado por parámetro.
     * 
     * @param header the connection infraestructure information.
     * @param idSecEle the element id.
     * @param tramo the object with all the data to translate into a {@link com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve }.
     * @return An array of 2 longs with the id generated for the new record and the optimistLock value.
     * @throws CenBusinessRuleException exception capable of telling the user through the user interfce which was the business
     * rule problem.
     */
    public static long[] insertGruEve(CenOpeRqHeaderData header, long idSecEle, EventData tramo) throws CenBusinessRuleException{ 
        long[] result = new long[2];
        CenopeCeiGruEve pGruEve = null;
        
        try{
            pGruEve = new CenopeCeiGruEve();
            java.sql.Date datActual = new java.sql.Date(new java.util.Date().getTime());
            
            // The id is generated on the connection before any field is set.
            pGruEve.newId(header.getConn());
            pGruEve.setIdSecuencialElementos(idSecEle);
            if(tramo.getIdSecDisposition() != null){
                pGruEve.setIdSecDisposition(tramo.getIdSecDisposition());
                
                if(tramo.getIdSecDisposition().longValue() == new Long(CenBdiShared.getReportAssetoModalityCodOff()).longValue()) {
                    tramo.setModality(CenBdiShared.getReportAssetoModalityCodOff());
                }
            }else{
                pGruEve.setNullIdSecDisposition();
            }
            // Only the start is stored; the end of a period is the start of the next record, as
            // setFecFinToEvents rebuilds it.
            pGruEve.setFecIniPerTs(tramo.getTsFecIni());
            // Copied periods keep their stored type; new ones get the getCodTipEveAut type.
            if(tramo.getCodTipPer() != null) {
                pGruEve.setCodTipPer(tramo.getCodTipPer());
            } else {
                pGruEve.setCodTipPer(CenCeiShared.getCodTipEveAut());
            }
            Calendar calIni                 = Calendar.getInstance();
            
            // Read in Calendar's default time zone, the same one isSameDay and
            // separateTramosInDays use for the midnight cuts.
            calIni.setTime(new java.util.Date(tramo.getTsFecIni().getTime()));
            
            if(tramo.getCodCauPer() != null) {
                pGruEve.setCodCauPer(tramo.getCodCauPer());
            } else {
                // A period starting at exactly 00:00:00 gets the getCodCauEveFinDia cause, which
                // marks the cuts made by separateTramosInDays; any other start, e.g. 06:00, gets
                // the getCodCauEveCamAssFun cause.
                if(calIni.get(Calendar.HOUR_OF_DAY) == 0 && calIni.get(Calendar.MINUTE) == 0 && calIni.get(Calendar.SECOND) == 0) {
                    pGruEve.setCodCauPer(CenCeiShared.getCodCauEveFinDia());
                } else {
                    pGruEve.setCodCauPer(CenCeiShared.getCodCauEveCamAssFun());
                }
            }
            
            // The off modality sets the getCodTipEveCalNoAnalizado type; any other modality, or
            // none, sets the pending type.
            if(tramo.getModality() != null){
                pGruEve.setCodFunGruPer(tramo.getModality());
                
                if(tramo.getModality().equals(CenBdiShared.getReportAssetoModalityCodOff())) {
                    pGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalNoAnalizado());
                } else {
                    pGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalPendiente());
                }
            }else{
                pGruEve.setNullCodFunGruPer();
                pGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalPendiente());
            }
            
            // Creation and update stamps receive the same current date.
            pGruEve.setFecHorCreacionExtended(datActual);
            pGruEve.setFecHorActExtended(datActual);
            pGruEve.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
            pGruEve.setProgramaAct(_CLASS_NAME);
            
            pGruEve.insert(header.getConn());
            
            result[0] = pGruEve.getIdGruEve();
            result[1] = pGruEve.getOptimistLock();
        }catch(SQLException e){
            e.printStackTrace();
            String  MESSAGE                 = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        }
        
        return result;
    }
    
    /** Método que compara una lista de tramos de hora con un registro de tipo {@link com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve }
     * pasado por parámetro para coprobar si hay algún cambio entre lo que hay en base de datos y la lista de tramos.
     * 
     * @param alTramos the current modified tracks list.
     * @param pGruEve the {@link com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve } to compare.
     * @return True if something has changed, false otherwise.
     */
    public static boolean isEventNotUpdated(ArrayList alTramos, CenopeCeiGruEve pGruEve, Timestamp tsFecFin){
        // Starts true and turns false once any period matches the record on start, on an end equal
        // to tsFecFin, on disposition (both null or the same value) and on modality (both null or
        // equal strings); with no match it stays true.
        boolean bVar                     = true;
        
        for(int iTramo=0; iTramo<alTramos.size(); iTramo++){
            EventData tramo             = (EventData)alTramos.get(iTramo);
            
            if(tramo.getTsFecIni().equals(pGruEve.getFecIniPerTs()) && tramo.getTsFecFin().equals(tsFecFin)){
                if(tramo.getIdSecDisposition() == null && pGruEve.isNullIdSecDisposition()){
                    if(tramo.getModality() == null && pGruEve.isNullCodFunGruPer()){
                        bVar                 = false;
                    }else if(tramo.getModality()!=null  && !pGruEve.isNullCodFunGruPer()){
                        if(tramo.getModality().equals(pGruEve.getCodFunGruPer())){
                            bVar             = false;
                        }
                    }
                }else if(tramo.getIdSecDisposition() != null  && !pGruEve.isNullIdSecDisposition()){
                    if(tramo.getIdSecDisposition().longValue() == pGruEve.getIdSecDisposition()){
                        if(tramo.getModality() == null && pGruEve.isNullCodFunGruPer()){
                            bVar             = false;
                        }else if(tramo.getModality()!=null  && !pGruEve.isNullCodFunGruPer()){
                            if(tramo.getModality().equals(pGruEve.getCodFunGruPer())){
                                bVar         = false;
                            }
                        }
                    }
                }
            }
        }
        
        return bVar;
    }
    
    /**
     * Mutable period record used in three roles: loaded or generated periods per element, UP
     * periods with their available groups, and disposition element entries carrying a priority;
     * fields a role does not use stay null.
     */
    static public class EventData{
        private Long                _idSecuencialElementos          = null;
        private Long                _idSecDisposition               = null;
        private Long                _priority                       = null;
        private Timestamp            _tsFecIni                      = null;
        private Timestamp            _tsFecFin                      = null;
        private String                _modality                      = null;
        /**
         * Element ids available in a UP period; null until set directly or until addGroup creates
         * the list.
         */
        private ArrayList            _availableGroups               = null;
        private String                _codTipPer                    = null;
        private String                _codCauPer                    = null;
    
        public EventData(){
            _idSecuencialElementos  = null;
            _idSecDisposition       = null;
            _tsFecIni               = null;
            _tsFecFin               = null;
            _modality               = null;
            _availableGroups        = null;
            _priority               = null;
            _codTipPer              = null;
            _codCauPer              = null;
        }
        
        public Long getIdSecDisposition(){
            return _idSecDisposition;
        }
    
        public Timestamp getTsFecIni(){
            return _tsFecIni;
        }
    
        public void setTsFecFin(Timestamp _tsFecFin) {
            this._tsFecFin = _tsFecFin;
        }
    
        public void setIdSecDisposition(Long _idSecDisposition) {
            this._idSecDisposition = _idSecDisposition;
        }
    
        public void setTsFecIni(Timestamp _tsFecIni) {
            this._tsFecIni = _tsFecIni;
        }
    
        public Timestamp getTsFecFin() {
            return _tsFecFin;
        }
    
        public String getModality() {
            return _modality;
        }
    
        public void setModality(String _modality) {
            this._modality = _modality;
        }
        
        public void setAvailableGroups(ArrayList _availableGroups) {
            this._availableGroups = _availableGroups;
        }
    
        public ArrayList getAvailableGroups() {
            return _availableGroups;
        }
        
        /**
         * Creates the list on first use and ignores an id already present.
         */
        public void addGroup(Long idGroup) {
            if(_availableGroups == null) {
                _availableGroups = new ArrayList();
            }
            
            if(!_availableGroups.contains(idGroup)) {
                _availableGroups.add(idGroup);
            }
        }
        
        /**
         * Takes a Long, so ArrayList.remove(Object) runs and removes the matching id; a primitive
         * long argument would select remove(int) and remove by index instead.
         */
        public void delGroup(Long idGroup) {
            _availableGroups.remove(idGroup);
        }
    
        public void setIdSecuencialElementos(Long _idSecuencialElementos) {
            this._idSecuencialElementos = _idSecuencialElementos;
        }
    
        public Long getIdSecuencialElementos() {
            return _idSecuencialElementos;
        }
        
        public void setPriority(Long _priority) {
            this._priority = _priority;
        }
    
        public Long getPriority() {
            return _priority;
        }
    
        public String getCodCauPer() {
            return _codCauPer;
        }
    
        public void setCodTipPer(String _codTipPer) {
            this._codTipPer = _codTipPer;
        }
    
        public void setCodCauPer(String _codCauPer) {
            this._codCauPer = _codCauPer;
        }
    
        public String getCodTipPer() {
            return _codTipPer;
        }
        
        /**
         * Timestamps and the group list are cloned, so the copy can be cut and trimmed without
         * touching the original; Long and String values are immutable and shared. Both timestamps
         * must be set before copying, as they are dereferenced to clone.
         */
        public EventData getCopia(){
            EventData copia = new EventData();
            
            if(_availableGroups!=null){
                copia.setAvailableGroups((ArrayList)_availableGroups.clone());
            }
            copia.setIdSecDisposition(_idSecDisposition);
            copia.setModality(_modality);
            copia.setTsFecIni((Timestamp)_tsFecIni.clone());
            copia.setTsFecFin((Timestamp)_tsFecFin.clone());
            copia.setIdSecuencialElementos(_idSecuencialElementos);
            copia.setPriority(_priority);
            copia.setCodCauPer(_codCauPer);
            copia.setCodTipPer(_codTipPer);
            
            return copia;
        }
    }
    
    /**
     *  Calcula el valor de COD_TIP_PER_CAL para el registro de eventos por grupo con el idGruEve
     *  pasado.
     */
    public static String getCodTipPerCal(CenOpeRqHeaderData header, long idGruEve) throws CenBusinessRuleException{
        // Decides the calculation type in order: off modality gives getCodTipEveCalNoAnalizado;
        // any input value not yet decoded gives pending; otherwise two parameter values are
        // compared, and if either is missing the result is pending.
        Long                        _idCon           = null;
        
        try{
            CenopeCeiGruEve     pGruEve     = CenopeCeiGruEve.read(header.getConn(),idGruEve);
            String              _codTipPerCal;
            
            // The null check comes first, so a record with no modality goes on to the parameter
            // checks.
            if(pGruEve.getCodFunGruPer() != null && pGruEve.getCodFunGruPer().equals(CenBdiShared.getReportAssetoModalityCodOff())){
                _codTipPerCal = CenCeiShared.getCodTipEveCalNoAnalizado();
            }else{
                // Any input parameter value of this event with a null VAL_PAR_INP_DECOD keeps the
                // record pending before any comparison is tried.
                Vector vParInpVal           = CenopeCeiParInpVal.search(header.getConn(),"ID_GRU_EVE = "+idGruEve+" AND VAL_PAR_INP_DECOD IS NULL",null);
                
                if(vParInpVal.size()>0){
                    _codTipPerCal           = CenCeiShared.getCodTipEveCalPendiente();
                }else{
                    long                _idGrupo        = pGruEve.getIdSecuencialElementos();   
                    String              _codParCla      = CenCeiShared.getCodEleClaInput();
                    String              _codParGen      = CenCeiShared.getCodParInpValCarBruMed();
                    // Value read for this event under the input class and the
                    // getCodParInpValCarBruMed code.
                    Double              _valCarBruMed   = CenCeiComunHelper.getValueParameter(header, new Long(_idGrupo), _codParCla, _codParGen, new Long(idGruEve));
                    
                    _codParCla                          = CenCeiShared.getCodEleClaConfig();
                    _codParGen                          = CenCeiShared.getCodParConValCarBruMedVal();
                    // The comparison value belongs to the group's current configuration, not to
                    // this event.
                    _idCon                              = CenCeiComunHelper.getCurrentGroupConf(header, _idGrupo, true);
                    Double              _valCarBruMedVal= CenCeiComunHelper.getValueParameter(header, new Long(_idGrupo), _codParCla, _codParGen, _idCon);
                        
                    // Example: 4.0 against 5.0 gives getCodTipEveCalNoAnalizado, while 5.0 against
                    // 5.0 gives getCodTipEveCalConvalidado because the test is strictly less than.
                    if(_valCarBruMed != null && _valCarBruMedVal != null){
                        if(_valCarBruMed<_valCarBruMedVal){
                            _codTipPerCal = CenCeiShared.getCodTipEveCalNoAnalizado();
                        }else{
                            _codTipPerCal = CenCeiShared.getCodTipEveCalConvalidado();
                        }
                    }else{
                        _codTipPerCal = CenCeiShared.getCodTipEveCalPendiente();
                    }
                }
            }
            
            return _codTipPerCal;
        }catch(SQLException e) {
            e.printStackTrace();
            String  MESSAGE             = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
                                                                e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        }
    }
}
