/*
 * Links unavailability records to the alarms raised on the same installation during their real
 * time span. associateUnavToAlarms either takes the given unavailabilities or searches them by
 * period, and can keep only those whose node lies in a given time zone. For each one,
 * associateAlarms widens the real start and end by configured minutes through formatDatesDelay,
 * then searches alarms in that window not yet linked to it. updateAlarms then inserts one
 * association row per alarm found. Unvalidated unavailabilities that gained links are flagged for
 * recharacterization, and the run reports its count to CenOpeLogProcess. Every step reads and
 * writes through the request's single connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispAsoc;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispConfig;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Holds no instance state: all work is done by static methods driven from associateUnavToAlarms.
 */
public class CenOpeAlarIndispAssociation {
    /**
     * Name of the class
     */
    private final static String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeAlarIndispAssociation";
    /**
     * Format of the date
     */
    private final static String _DATE_FORMAT = "', 'yyyy-mm-dd hh24:mi:ss')";
    /**
     * Initial size of the StringBuffer
     */
    private final static int _INITIAL_SIZE = 100;

    /**
     * Give a string representation of this member
     *
     * @return A representative String
     */
    public String toString() {

        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Associate unavailable with the alarms of the period.
     *
     * @param ldtStartDate   Start date from which we are going to associate the
     *                       unavailable. If null, then it won't matter.
     * @param ldtEndDate     End date from which we are going to associate the
     *                       unavailable. If null, then it won't matter.
     * @param cenOpeRqData   data of the bdi Request
     * @param lIdTimeZone    Time zone identifier by which we must filter.
     * @param alUnavAux      Unavailabilities to process. If null, they are searched in the period.
     */
    public static void associateUnavToAlarms(Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData,
                                             long lIdTimeZone, List alUnavAux) {

        // loAlarms accumulates the alarms linked across all unavailabilities, and that total is
        // what the final log entry reports.
        List alUnav = null;
        Long lIdZonaHoraria = null;
        CenopeIndispIndisp cenopeIndisp = null;
        long loAlarms = 0;
        long loAssociateAlarm = 0;
        List lErrors = new ArrayList();

        try {
            if (alUnavAux == null) {
                // With no list supplied, the candidates come from the period query, whose text is
                // built from both dates.
                alUnav = searchUnavailToAssociate(ldtStartDate, ldtEndDate, cenOpeRqData);
            } else {
                alUnav = alUnavAux;
            }

            CenOpeLogProcess.registerLog("Se comprueban " + alUnav.size() + " indisponibilidades para asociar");
            //Calculate unassociated alarms
            for (int i = 0; i < alUnav.size(); i++) {
                cenopeIndisp = (CenopeIndispIndisp) alUnav.get(i);
                // A time zone of -1 means no filtering, so the node's zone is only looked up when
                // a real zone was requested.
                if (lIdTimeZone != -1) {
                    lIdZonaHoraria = getIdTimeZone(cenopeIndisp.getIdNodoInstal(), cenOpeRqData);
                }
                // When filtering, lIdZonaHoraria was set just above, so unboxing it here cannot
                // meet a null.
                if (lIdTimeZone == -1 ||
                        (lIdTimeZone != -1 && lIdZonaHoraria.longValue() == lIdTimeZone)) {
                    //Associate alarms
                    loAssociateAlarm = associateAlarms(cenopeIndisp, ldtEndDate, cenOpeRqData, lErrors);
                    loAlarms += loAssociateAlarm;
                    // Only unvalidated unavailabilities that actually received new alarms are
                    // touched. They are marked as not characterized, stamped with the processing
                    // date and this class as updater, and get the period start as calculation date
                    // when one was given. Validated ones keep their state even if alarms were
                    // linked.
                    if (loAssociateAlarm > 0 && !cenopeIndisp.getValidado()) {

                        cenopeIndisp.setCaracterizado(false);
                        cenopeIndisp.setUpdateDateExtended(
                                new java.sql.Date(CenOpeDateHelper.resetDateInProcess(new Date()).getTime()));
                        cenopeIndisp.setUpdateProgram(_CLASS_NAME);
                        if (ldtStartDate != null) {
                            cenopeIndisp.setCalcDate(new java.sql.Date(ldtStartDate.getTime()));
                        }
                        cenopeIndisp.update(cenOpeRqData.getConn());
                    }
                }

            }
            //Commit an execute log
            cenOpeRqData.getConn().commit();
            if (lErrors.isEmpty()) {
                CenOpeLogProcess.endSubProcess("OK", "Se asocian " + loAlarms + " a indisponibilidades ", loAlarms);
            } else {
                lErrors.add(0, "Se asocian " + loAlarms + " a indisponibilidades ");
                CenOpeLogProcess.endSubProcess("OK", lErrors);
            }
        } catch (InvalidRequest e) {
            CenOpeLogProcess.endSubProcess("NOK", "");
            e.printStackTrace();
        } catch (GcqsQuerySystemException e) {
            CenOpeLogProcess.endSubProcess("NOK", "");
            e.printStackTrace();
        } catch (SQLException e) {
            CenOpeLogProcess.endSubProcess("NOK", "");
            e.printStackTrace();
        } catch (GcgcCorruptedRegisterException e) {
            CenOpeLogProcess.endSubProcess("NOK", "");
            e.printStackTrace();
        } catch (CenBusinessRuleException e) {
            CenOpeLogProcess.endSubProcess("NOK", "");
            e.printStackTrace();
        }
    }

    /**
     * Associate the alarms with the unavailable.
     *
     * @param cenopeIndisp indisp which we are going to associate the alarm.
     * @param ldtDate      date to end alarm and start to associate
     * @param cenOpeRqData object with user and profile of the request
     * @param lErrors      list of errors of the process
     * @return number of associations.
     * @throws CenBusinessRuleException Bussiness exception
     */
    private static long associateAlarms(CenopeIndispIndisp cenopeIndisp, Date ldtDate, CenOpeRqHeaderData cenOpeRqData,
                                        List lErrors) throws CenBusinessRuleException {
        // Finds and links the alarms for one unavailability. Example: with a start range of 10 and
        // an end range of 5 minutes, a real span of 10:00 to 12:00 searches alarms stamped 09:50
        // to 12:05. If the unavailability has no real end, the given date is used as the end with
        // no range added.
        String strWhere = null;
        List alAlarm = null;
        Date ldtEndDate = null;
        Date ldtStartDate = null;
        StringBuffer stBuff = new StringBuffer(_INITIAL_SIZE);
        try {

        /*Calculate end date for the search*/
            if (cenopeIndisp.isNullFecHorFinRealTs()) {
                ldtEndDate = ldtDate;
            } else {
                ldtEndDate = formatDatesDelay(new Date(cenopeIndisp.getFecHorFinRealTs().getTime()), false, cenOpeRqData);
            }
            ldtStartDate = formatDatesDelay(new Date(cenopeIndisp.getFecHorIniRealTs().getTime()), true, cenOpeRqData);


            // Alarms must match node and installation type, must not already carry this
            // unavailability in id_indisp, and must have no association row for it. A rerun
            // therefore does not link the same alarm twice.
            strWhere = "fec_hor_alarma_ts between to_date('" +
                    SQLLanguageHelper.simpleDateToFullString(ldtStartDate) + _DATE_FORMAT +
                    " and to_date('" + SQLLanguageHelper.simpleDateToFullString(ldtEndDate) + _DATE_FORMAT +
                    " and id_nodo_instal = " + cenopeIndisp.getIdNodoInstal() +
                    " and tipo_instalacion = '" + cenopeIndisp.getTipoInstalacion() + "' " +
                    " and (id_indisp is null " +
                    "or id_indisp <> " + cenopeIndisp.getIdIndisp() + ")" +
                    " and id_alarma not in (SELECT ID_ALARMA FROM CENOPE_ALAR_INDISP_ASOC WHERE ID_INDISP = " +
                    cenopeIndisp.getIdIndisp() + ")";

            stBuff.append(strWhere);
            // For installation types other than the configured set type, the alarm must also
            // belong to the same node group. Set-type unavailabilities match across groups.
            if (!cenopeIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())) {
                strWhere = " and id_nodo_grupo = " + cenopeIndisp.getIdNodoGrupo();
                stBuff.append(strWhere);
            }
            Log.getInstance().trace("Pasa a buscar alarmas que asociar con consulta: " + stBuff.toString());
            alAlarm = CenopeAlarAlarmas.search(cenOpeRqData.getConn(), stBuff.toString(), null);
            updateAlarms(cenopeIndisp.getIdIndisp(), alAlarm, cenOpeRqData, lErrors);

            // updateAlarms inserts one row per alarm or throws, so the size of the search result
            // is the number of associations created.
            return alAlarm.size();
        } catch (SQLException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
        }
    }

    /**
     * Creates one association row per alarm, recording the requesting user, the system date, this
     * class as program and an id obtained through newId before insert. Each row is committed on
     * its own, so a failure partway keeps the rows already inserted. SQL, business-rule and
     * query-system errors are all rethrown as CenBusinessRuleException.
     */
    private static void updateAlarms(long loIdIndisp, List alAlarm,
                                     CenOpeRqHeaderData cenOpeRqData, List lErrors) throws CenBusinessRuleException {
        CenopeAlarAlarmas cenopeAlarm = null;
        CenopeAlarIndispAsoc pAlarIndisp = null;
        try {
            for (int i = 0; i < alAlarm.size(); i++) {
                cenopeAlarm = (CenopeAlarAlarmas) alAlarm.get(i);
                pAlarIndisp = new CenopeAlarIndispAsoc();
                pAlarIndisp.setIdAlarma(cenopeAlarm.getIdAlarma());
                pAlarIndisp.setIdIndisp(loIdIndisp);
                pAlarIndisp.setCreateUser(String.valueOf(cenOpeRqData.getUser().getId()));
                pAlarIndisp.setCreateDateTs(new Timestamp(CenOpeComunHelper.getSystemDate(cenOpeRqData).getTime()));
                pAlarIndisp.setUpdateProgram(_CLASS_NAME);
                pAlarIndisp.newId(cenOpeRqData.getConn());
                pAlarIndisp.insert(cenOpeRqData.getConn());
                cenOpeRqData.getConn().commit();

            }
        } catch (SQLException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
        } catch (BusinessRuleException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e);
        } catch (GcqsQuerySystemException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
        }

    }

    /*Calculate date if there were delay*/
    private static Date formatDatesDelay(Date ldtDate, boolean booStartDate, CenOpeRqHeaderData cenOpeRqData)
            throws CenBusinessRuleException {
        Date ldtDateReturn = null;
        int nMinutes = 0;
        CenopeAlarIndispConfig cenopeConfig = null;
        List lConfig = null;
        Calendar cal = Calendar.getInstance();

        cal.setTime(ldtDate);

        try {

            // The condition 1=1 reads every configuration row and only the first is used. The
            // table is read again on every call, so twice per unavailability when it has a real
            // end.
            lConfig = CenopeAlarIndispConfig.search(cenOpeRqData.getConn(), "1=1", null);
            // With no configuration row, nMinutes stays 0 and the date comes back unchanged.
            if (!lConfig.isEmpty()) {
                cenopeConfig = (CenopeAlarIndispConfig) lConfig.get(0);

                if (booStartDate) {
                    nMinutes = (new Long(cenopeConfig.getRangoInicio())).intValue() * -1;
                } else {
                    nMinutes = (new Long(cenopeConfig.getRangoFin())).intValue();
                }
            }
            cal.add(Calendar.MINUTE, nMinutes);
            ldtDateReturn = cal.getTime();

            return ldtDateReturn;

        } catch (SQLException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
        }
    }

    /**
     * Selects unavailabilities touching the period. A record qualifies if its create_date,
     * date_user_ts or calc_date falls in the period. It also qualifies if it started no later than
     * the period end and is still open or ended within the period. Example: one that began before
     * the period and has no real end is included.
     */
    private static List searchUnavailToAssociate(Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData)
            throws CenBusinessRuleException {
        List alUnav = null;
        String strWhere = null;
        Log.getInstance().trace("Pasa a buscar indisponibilidades que asociar");
        try {
            strWhere = " ((create_date between to_date('" +
                    SQLLanguageHelper.simpleDateToFullString(ldtStartDate) + _DATE_FORMAT +
                    " and to_date('" + SQLLanguageHelper.simpleDateToFullString(ldtEndDate) + _DATE_FORMAT + ") or " +
                    "(date_user_ts between to_date('" +
                    SQLLanguageHelper.simpleDateToFullString(ldtStartDate) + _DATE_FORMAT +
                    "  and to_date('" + SQLLanguageHelper.simpleDateToFullString(ldtEndDate) + _DATE_FORMAT + ") or " +
                    "( fec_hor_ini_real_ts <= to_date('" +
                    SQLLanguageHelper.simpleDateToFullString(ldtEndDate) + _DATE_FORMAT +
                    ") and (fec_hor_fin_real_ts is null or " +
                    "(fec_hor_fin_real_ts between to_date('" +
                    SQLLanguageHelper.simpleDateToFullString(ldtStartDate) + _DATE_FORMAT +
                    "  and to_date('" + SQLLanguageHelper.simpleDateToFullString(ldtEndDate) + _DATE_FORMAT + "))" +
                    " or (calc_date between to_date('" +
                    SQLLanguageHelper.simpleDateToFullString(ldtStartDate) + _DATE_FORMAT +
                    "  and to_date('" + SQLLanguageHelper.simpleDateToFullString(ldtEndDate) + _DATE_FORMAT + "))";
            Log.getInstance().trace("Consulta indisponibilidades: " + strWhere);
            alUnav = CenopeIndispIndisp.search(cenOpeRqData.getConn(), strWhere, null);

            return alUnav;
        } catch (SQLException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
        }
    }

    /**
     * Resolves a node's time zone through the named query CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE,
     * using the node id as its only argument. When no row comes back, the reference zone from
     * CenBdiShared is used instead.
     */
    private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException,
            InvalidRequest,
            GcqsQuerySystemException,
            SQLException {
        String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        GcqsQuerySystem querySystem = null;
        long lIdTimeZone = -1;


        // The query system takes a vector of argument sets, each itself a vector. Here a single
        // set holds the node id as a string.
        vecArgumentsForQuery = new Vector(1);
        vecArgumentsForQuery.add(String.valueOf(lIdNode));
        vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);
        try {
            // Runs the query with the requester's user, profile, language and country taken from
            // the request header.
            querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, rqHeader.getUser().getId(), rqHeader.getUser().getName(), rqHeader.getProfile().getId(), rqHeader.getLanguage().toString(), rqHeader.getCountry().toString());
            querySystem.setConnection(rqHeader.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();

            int intResultSize = vecResults.size();
            if (intResultSize > 0) {
                // Each result entry is a vector whose element at index 1 holds the ResultSet. Only
                // the first entry and its first row are read.
                Vector vecAux = (Vector) vecResults.elementAt(0);
                ResultSet rs = (ResultSet) vecAux.elementAt(1);
                try {
                    if (rs.next()) {
                        // Under JDBC, a NULL in this column reads as 0, which is not -1, so that
                        // value is returned as is rather than replaced by the reference zone.
                        lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
                    }
                } finally {
                    // The result set is closed even when reading fails, and a failure to close it
                    // is ignored.
                    try {
                        rs.close();
                    } catch (SQLException ex) {
                        rs = null;
                    }
                }
            }

        } finally {
            // Statements opened by the query system are released on every exit path, and errors
            // while closing them are ignored.
            try {
                querySystem.closeStatements();
            } catch (SQLException ex) {
                querySystem = null;
            }
        }
        if (lIdTimeZone == -1) {
            lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
        }
        return lIdTimeZone;
    }

}
