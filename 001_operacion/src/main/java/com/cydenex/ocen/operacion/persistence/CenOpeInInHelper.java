/*
 * Static helper that creates, edits, changes the state of and deletes internal incidence records
 * (CenopeIninIncidencias), and keeps their dependent rows in step: state history, links to events,
 * links to general incidences, indicator links, situation groups, corrective actions, antecedents,
 * documents, comments and versioned reports. Most edit methods follow one pattern: read the
 * record, reject it if missing or not in state 1, set each changed field, pass the changed column
 * to getInforme2Update and then desactualizaInformes so dependent reports are flagged as outdated,
 * then put the caller's optimistic-lock value on the record and update it. No method here commits
 * or rolls back, and several switch autocommit off, so the caller owns the transaction. Other
 * methods build the payloads for the outbound maintenance-notice interfaces.
 */
package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import java.util.List;
import com.cydenex.ocen.operacion.helper.CenOpeIntMonarchHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyEstadoRequest;
import com.cydenex.ocen.operacion.helper.CenOpeIninPreJasperReportHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.UtilReport;
import isf.util.DateConverse;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DataFormatException;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import java.util.Collections;
import java.util.Comparator;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeInventario;
import com.cydenex.ocen.bdi.persistence.CenbdeSistemasSap;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSapPmCreaAdmData;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSearchElementsHelper;
import java.util.ArrayList;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_Notification;
import com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_NotificationSapPmCreaAdm;
import java.util.Iterator;
import java.util.Locale;

public class CenOpeInInHelper {
    /**
     * Shared logger; the catch blocks write a timestamped error line to it before they wrap or
     * rethrow the exception.
     */
    private static Log logInstance = Log.getInstance();

    /**
     * The value 1 of ID_ININ_ESTADO. Almost every modify and delete method below refuses to work
     * unless the stored state equals 1, though they test the literal 1 and not this constant.
     */
    public static final long ESTADO_INCIDENCIA_ABIERTA = 1;

    public static final String ID_INCIDENCIA = "ID_INCIDENCIA";

    public static final String REFLEJAR_RELATORIO = "REFLEJAR_RELATORIO";

    /**
     * Same value that insertRegisterEventLog writes as the entry type code, so event-log entries
     * made for incidences can be told apart.
     */
    public static final String INCIDENCIAS_INTERNAS = "II";

    /**
     * Equals the interface name that loadValoresInterfaceIn passes to
     * CenBdiInterfaceLaunchHelper.launchInterfaceByName.
     */
    static final String NOMBRE_INTERFAZ = "TIBPINT009";

    /**
     * Equals the name under which loadValoresInterfaceIn passes its single payload argument to
     * that interface.
     */
    static final String NOMBRE_ARGUMENTO = "CREAADM";

    private static final int INITIAL_CAPACITY = 10;

    /**
     * Equals the COD_PARAMETRO that insertRelInge and deleteRelInge look up to choose between the
     * two unavailable-energy query definitions.
     */
    private static final String PADIINDISP = "PADIINDISP";

    /**
     * Creates a new incidence from form data. loadIncidenciaTable copies the fields and reserves
     * the id, loadEstadoTable prepares the first state-history row, a user-facing code is
     * generated, and the incidence is inserted before its state row, its situation groups and its
     * event links, all of which carry its id. The method then writes an event-log entry and, if
     * the node's area is configured for it, calls the Monarch integration with "1". It switches
     * autocommit off and does not commit, so every insert done here stays in one transaction that
     * the caller must finish.
     */
    public static CenopeIninIncidencias insertIncidencia(CenOpeRqHeaderData header, CenOpeInInIncidenciaData incidenciaData, CenOpeInInRelaListAsoc eventos, Connection con, ResourceBundle errorBundle, Request argRequest) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidResult, GcgcCorruptedRegisterException, InvalidRequest, ParseException {
        CenopeIninIncidencias incidenciasTable = null;
        CenopeIninRelEstInc estadoTable = null;
        con.setAutoCommit(false);
        incidenciasTable = new CenopeIninIncidencias();
        estadoTable = new CenopeIninRelEstInc();
        loadIncidenciaTable(incidenciasTable, incidenciaData, header);
        // Must come after loadIncidenciaTable, because the state row copies the id, the state and
        // the users from the incidence row. The state row keeps the responsible user as it is at
        // this point; the override further down does not reach it.
        loadEstadoTable(estadoTable, incidenciasTable, header);
        // The code generator is given the node, the "ININ" kind and the start timestamp.
        // generaCodDetalleUsu then returns the readable code that is stored in
        // COD_ININ_INCIDENCIAS_USU and copied back to the caller's data.
        com.cydenex.ocen.operacion.persistence.CenOpeDeinIninCodUsuHelper codUsuHelper = new com.cydenex.ocen.operacion.persistence.CenOpeDeinIninCodUsuHelper(header, incidenciasTable.getCodNodoAsociado(), "ININ", incidenciasTable.getFecHorIniTs());
        String codIninIncidenciasUsu = codUsuHelper.generaCodDetalleUsu(header, incidenciaData, errorBundle);
        incidenciasTable.setCodIninIncidenciasUsu(codIninIncidenciasUsu);
        // A PTR code is generated only when the PTR indicator is positive and the form sent no
        // code of its own. For example, indicator 1 with an empty code calls loadDataPtr, while
        // indicator 1 with a supplied code keeps the code that loadIncidenciaTable already copied.
        if (incidenciaData.getIndPtr() != null && incidenciaData.getIndPtr().intValue() > 0 && (incidenciaData.getIndCodPtr() == null || incidenciaData.getIndCodPtr().equals(""))) {
            loadDataPtr(header, incidenciasTable, incidenciaData, errorBundle);
        }
        // Replaces the responsible user that loadIncidenciaTable copied from the form with the id
        // of the user in the session.
        incidenciasTable.setCodUsuarioRespon(String.valueOf(header.getUser().getId()));
        incidenciasTable.setEstado(incidenciaData.getCodFundEstado());
        incidenciasTable.setProvoca(incidenciaData.getCodFundProvoca());
        incidenciasTable.setSistema(incidenciaData.getCodFundSistema());
        incidenciasTable.setSubsistema(incidenciaData.getCodFundSubsistema());
        incidenciasTable.setComunicante(incidenciaData.getCodFundComunicante());
        // The SAP code is derived only when both the "provoca" and the "sistema" codes are
        // non-empty. It is normally COD_ALTER of the OC5 lookup row for the provoca code in the
        // session's country. It is replaced by the fixed DE code when the system is the configured
        // external-environment system and provoca is either the configured trip code or the
        // configured stop code, compared without regard to case.
        if (incidenciaData.getCodFundProvoca() != null && !incidenciaData.getCodFundProvoca().equals("") && incidenciaData.getCodFundSistema() != null && !incidenciaData.getCodFundSistema().equals("")) {
            CenbdtTabla pCenbdtTabla = obtenerDatosVista("OC5", incidenciaData.getCodFundProvoca(), header.getCountry().getCountryCode(), header.getConn());
            incidenciasTable.setCodigoSap(pCenbdtTabla.getCodAlter());
            if (incidenciaData.getCodFundSistema().equalsIgnoreCase(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeIninSistemaAmbExterno()) && (incidenciaData.getCodFundProvoca().equalsIgnoreCase(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeIninProvocaDisparo()) || incidenciaData.getCodFundProvoca().equalsIgnoreCase(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeIninProvocaParada()))) {
                incidenciasTable.setCodigoSap(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeIninCodigoSapDE());
            }
        }
        // Inserting the incidence first matters because the state row, the situation groups and
        // the event links inserted next all refer to this id.
        incidenciasTable.insert(con);
        incidenciaData.setId(incidenciasTable.getIdIncidencia());
        estadoTable.insert(con);
        // The generated code and the creation timestamp are copied back into the caller's data;
        // insertSitGroups reads that timestamp to stamp the creation and update dates of each
        // group row.
        incidenciaData.setCodigoIncidencia(codIninIncidenciasUsu);
        incidenciaData.setFecHorAltaTs(incidenciasTable.getFecHorAltaTs());
        insertSitGroups(header, incidenciaData);
        // A positive id on the event list marks that links were requested. The new incidence id is
        // written onto the first entry to insert, and then modifyIncidenciaEventos runs with
        // bMensaje true, so a link that already exists raises RelationExists.
        if (eventos.getId() > 0) {
            eventos.getInsert(0).setId(incidenciasTable.getIdIncidencia());
            modifyIncidenciaEventos(header, eventos, con, errorBundle, true);
        }
        incidenciaData.setCodigoIncidencia(codIninIncidenciasUsu);
        incidenciaData.setFecHorAltaTs(incidenciasTable.getFecHorAltaTs());
        // Writes an entry in the event log only if the node's state configuration for the new
        // state asks for it (see insertRegisterEventLog).
        insertRegisterEventLog(incidenciasTable, header, errorBundle);
        // activaIntegMonarch maps the node to its area and checks it against the configured area
        // list. The "1" sent to callIntMonarch is the same flag that modifyIncidenciaEstado sends
        // on a path that is not a close.
        if (activaIntegMonarch(incidenciaData.getCodNodoAsociado(), header, errorBundle)) {
            com.cydenex.ocen.operacion.helper.CenOpeIntMonarchHelper monarchHelper = new com.cydenex.ocen.operacion.helper.CenOpeIntMonarchHelper();
            monarchHelper.callIntMonarch(incidenciasTable, "1", con, argRequest, errorBundle);
        }
        return incidenciasTable;
    }

    /**
     * Decides whether a node takes part in the Monarch integration. The query
     * CENOPE_MET_GET_AREA_FOR_NODO gives the node's area (ID_SECUENCIAL_ELEMENTOS of the first
     * row), and the result is true only when the global switch is on and that area equals one of
     * the ';'-separated entries in the configured area list. Example: list "10;20" and area "20"
     * gives true; no row leaves the area as "", which matches no token because StringTokenizer
     * skips empty ones. A query-system failure becomes a BusinessRuleException with code -100.
     */
    public static boolean activaIntegMonarch(String strNodo, CenOpeRqHeaderData header, ResourceBundle errorBundle) throws BusinessRuleException, SQLException {
        boolean boActivaMonarch = false;
        ResultSet rs = null;
        GcqsQuerySystem querySystem = null;
        String strResulArea = "";
        try {
            // The query system takes a vector holding one argument vector per query. Here there is
            // one query with one argument, the node code.
            Vector vArguments = new Vector(1);
            Vector vArgumentsForQuery = new Vector(1);
            rs = null;
            vArgumentsForQuery.addElement(strNodo);
            vArguments.addElement(vArgumentsForQuery);
            String sMethodName = "CENOPE_MET_GET_AREA_FOR_NODO";
            querySystem = new GcqsQuerySystem(sMethodName, vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            Vector vResults = querySystem.getResults();
            // Each result element is a Vector whose index 1 holds the ResultSet of one query; an
            // empty result list leaves the method returning false.
            if (vResults.size() > 0) {
                Vector vAux = (Vector) vResults.elementAt(0);
                rs = (ResultSet) vAux.elementAt(1);
                if (rs.next())
                    strResulArea = rs.getString("ID_SECUENCIAL_ELEMENTOS");
                if (rs != null)
                    rs.close();
                String strNodoAux = new String();
                boolean lbSeguir = true;
                String strListaAreas = com.cydenex.ocen.operacion.domain.CenOpeShared.getListaAreasMonarch();
                StringTokenizer strNodos = new StringTokenizer(strListaAreas, ";");
                // The global switch is read only after the area query has run, so the query also
                // runs when the integration is switched off.
                if (com.cydenex.ocen.operacion.domain.CenOpeShared.getActivaIntegMonarch()) {
                    while (strNodos.hasMoreTokens() && lbSeguir) {
                        strNodoAux = strNodos.nextToken();
                        if (strResulArea.equals(strNodoAux))
                            boActivaMonarch = true;
                    }
                }
            }
        } catch (GcqsQuerySystemException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            Object[] errores = { e.toString() };
            throw new BusinessRuleException(((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) header.getErrBundle()).getString("ErrorWhileOperatingDatabase", errores), -100L);
        } finally {
            // Statements are closed in finally so they are released on both the normal path and
            // the error path.
            if (querySystem != null)
                querySystem.closeStatements();
        }
        return boActivaMonarch;
    }

    /**
     * Fills the PTR fields of an incidence: a code generated with the "PTR" kind and no date for
     * the node, plus IND_PTR_DATE holding the year of the system date that CenOpeComunHelper
     * returns (not the year of the incidence start). It is called both on creation and from
     * modifyIncidenciaInfoGeneral when a code has to be generated again.
     */
    private static void loadDataPtr(CenOpeRqHeaderData header, CenopeIninIncidencias incidenciasTable, CenOpeInInIncidenciaData incidenciaData, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidResult, GcgcCorruptedRegisterException {
        com.cydenex.ocen.operacion.persistence.CenOpeDeinIninCodUsuHelper codUsuPtrHelper = new com.cydenex.ocen.operacion.persistence.CenOpeDeinIninCodUsuHelper(header, incidenciasTable.getCodNodoAsociado(), "PTR", null);
        String codPtrIncidenciasUsu = codUsuPtrHelper.generaCodDetalleUsu(header, incidenciasTable.getCodNodoAsociado(), "PTR", errorBundle);
        incidenciasTable.setIndPtrCodigoUsu(codPtrIncidenciasUsu);
        String year = null;
        Date fecActual = new Date(com.cydenex.ocen.operacion.helper.CenOpeComunHelper.getSystemDate(header).getTime());
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(fecActual);
        // The stored value is the year number as text.
        year = String.valueOf(calendario.get(Calendar.YEAR));
        incidenciasTable.setIndPtrDate(year);
    }

    /**
     * Copies the creation form into a new incidence row. newId runs first so that the id exists
     * for the state row and the code generator that follow. Each optional field is either copied
     * or explicitly set to null, so no column is left unset. The state always starts at 1, the
     * creation timestamp comes from the system date, and the update date is that same instant cut
     * to a java.sql.Date.
     */
    private static void loadIncidenciaTable(CenopeIninIncidencias it, CenOpeInInIncidenciaData data, CenOpeRqHeaderData header) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
        it.newId(header.getConn());
        it.setCodNodoAsociado(data.getCodNodoAsociado());
        if (data.getFechaInicioTs() != null) {
            it.setFecHorIniTs(data.getFechaInicioTs());
        } else {
            it.setNullFecHorIniTs();
        }
        if (data.getFechaFinTs() != null) {
            it.setFecHorFinTs(data.getFechaFinTs());
        } else {
            it.setNullFecHorFinTs();
        }
        if (data.getCodigoElemento() != null) {
            it.setCodActFisico(data.getCodigoElemento());
        } else {
            it.setNullCodActFisico();
        }
        // Every new incidence starts in state 1, the state the edit methods of this class require.
        it.setIdIninEstado(1L);
        if (data.getCodigoTipo() != null) {
            it.setCodTipo(data.getCodigoTipo());
        } else {
            it.setNullCodTipo();
        }
        if (data.getCodigoTipoPE() != null) {
            it.setCodTipoPe(data.getCodigoTipoPE());
        } else {
            it.setNullCodTipoPe();
        }
        if (data.getCodigoFallo() != null) {
            it.setCodFallo(data.getCodigoFallo());
        } else {
            it.setNullCodFallo();
        }
        if (data.getCodigoOrigen() != null) {
            it.setCodOrigen(data.getCodigoOrigen());
        } else {
            it.setNullCodOrigen();
        }
        if (data.getDescripcionPreliminar() != null) {
            it.setDesPrel(data.getDescripcionPreliminar());
        } else {
            it.setNullDesPrel();
        }
        if (data.getEfectosPreliminares() != null) {
            it.setDesEfectosPrel(data.getEfectosPreliminares());
        } else {
            it.setNullDesEfectosPrel();
        }
        if (data.getPlanesPreliminares() != null) {
            it.setDesPlanPrel(data.getPlanesPreliminares());
        } else {
            it.setNullDesPlanPrel();
        }
        if (data.getCausaAparente() != null) {
            it.setDesCausaAparente(data.getCausaAparente());
        } else {
            it.setNullDesCausaAparente();
        }
        if (data.getCausaRaiz() != null) {
            it.setDesCausaRaiz(data.getCausaRaiz());
        } else {
            it.setNullDesCausaRaiz();
        }
        if (data.getSituacionPrevia() != null) {
            it.setDesSituacionPrevia(data.getSituacionPrevia());
        } else {
            it.setNullDesSituacionPrevia();
        }
        if (data.getTiempoNoIndisponibilidad() != null) {
            it.setNumMinNoIndisponibilidad(data.getTiempoNoIndisponibilidad());
        } else {
            it.setNullNumMinNoIndisponibilidad();
        }
        if (data.getTiempoIndisponibilidad() != null) {
            it.setNumMinIndisponibilidad(data.getTiempoIndisponibilidad());
        } else {
            it.setNullNumMinIndisponibilidad();
        }
        if (data.getEnergiaIndisponible() != null) {
            it.setNumEnergIndisponible(data.getEnergiaIndisponible());
        } else {
            it.setNullNumEnergIndisponible();
        }
        if (data.getCodigoUsuarioResponsable() != null) {
            it.setCodUsuarioRespon(data.getCodigoUsuarioResponsable());
        } else {
            it.setNullCodUsuarioRespon();
        }
        if (data.getPotAfectada() != null) {
            it.setPotAfectada(data.getPotAfectada());
        } else {
            it.setNullPotAfectada();
        }
        if (data.getCodigoModoFuncionam() != null) {
            it.setCodModoFuncionam(data.getCodigoModoFuncionam());
        } else {
            it.setNullCodModoFuncionam();
        }
        if (data.getCodigoPrioridad() != null) {
            it.setCodPrioridad(data.getCodigoPrioridad());
        } else {
            it.setNullCodPrioridad();
        }
        // Each Long indicator becomes a boolean column: a positive value gives true, zero or a
        // negative value gives false, and null gives a null column. For example, IndPtr 2 is
        // stored as true and IndPtr 0 as false.
        if (data.getIndPtr() != null) {
            int intIndPtr = data.getIndPtr().intValue();
            boolean boIndPtr = false;
            if (intIndPtr > 0)
                boIndPtr = true;
            it.setIndPtr(boIndPtr);
        } else {
            it.setNullIndPtr();
        }
        if (data.getIndAvisoMtto() != null) {
            int intIndAvisoMtto = data.getIndAvisoMtto().intValue();
            boolean boIndAvisoMtto = false;
            if (intIndAvisoMtto > 0)
                boIndAvisoMtto = true;
            it.setIndAvisoMtto(boIndAvisoMtto);
        } else {
            it.setNullIndAvisoMtto();
        }
        if (data.getIndDatePtr() != null) {
            it.setIndPtrDate(data.getIndDatePtr());
        } else {
            it.setNullIndPtrDate();
        }
        if (data.getIndCodPtr() != null) {
            it.setIndPtrCodigoUsu(data.getIndCodPtr());
        } else {
            it.setNullIndPtrCodigoUsu();
        }
        if (data.getGiustFallimento() != null) {
            int intGiustFallimento = data.getGiustFallimento().intValue();
            boolean booGiustFallimento = false;
            if (intGiustFallimento > 0)
                booGiustFallimento = true;
            it.setGiustFallimento(booGiustFallimento);
        } else {
            it.setNullGiustFallimento();
        }
        if (data.getCodigoTipo() != null) {
            it.setCodTipo(data.getCodigoTipo());
        } else {
            it.setNullCodTipo();
        }
        // The same system timestamp serves as the creation time and, cut to a date, as the update
        // date, so both agree for a fresh row.
        Timestamp fecHorActual = com.cydenex.ocen.operacion.helper.CenOpeComunHelper.getSystemDateTs(header);
        it.setFecHorAltaTs(fecHorActual);
        // The update user is the numeric id of the current user turned into text.
        it.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
        it.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));
    }


  /**
   * Builds and inserts an incidence from an anomaly element of an event request; it returns the
   * new id and adds two entries to vecAnom. It copies fields the same way loadIncidenciaTable
   * does, then applies the optional codes only when the request element exists, derives the SAP
   * code, generates the user code, and inserts the incidence, its situation groups and its first
   * state row in that order. It neither switches autocommit nor calls the Monarch integration.
   */
  public static long insertInciTable(Vector vecAnom , CenopeIninIncidencias pInIn, ICenOpeRelaInsertEvActRequest.Anomalia rqAnomalia, CenOpeRqHeaderData header, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, InvalidResult {

    // The id is reserved before any other step because the state row, the situation groups and
    // vecAnom all use it.
    pInIn.newId(header.getConn());
    pInIn.setCodNodoAsociado(rqAnomalia.getCodNodoAsociado());
    if (rqAnomalia.getFechaInicioTs() != null)
    	pInIn.setFecHorIniTs(new Timestamp(rqAnomalia.getFechaInicioTs().getTime()));        
    else
    	pInIn.setNullFecHorIniTs();
    if (rqAnomalia.getFechaFinTs() != null)
    	pInIn.setFecHorFinTs(new Timestamp(rqAnomalia.getFechaFinTs().getTime()));        
    else
    	pInIn.setNullFecHorFinTs();
    if (rqAnomalia.getSituacionPrevia() != null)
      pInIn.setDesSituacionPrevia(rqAnomalia.getSituacionPrevia());
    else
      pInIn.setNullDesSituacionPrevia();
    if (rqAnomalia.getDescripcionPreliminar() != null)
      pInIn.setDesPrel(rqAnomalia.getDescripcionPreliminar());
    else
      pInIn.setNullDesPrel();          
    if (rqAnomalia.getUsuarioResponsable() != null)
      pInIn.setCodUsuarioRespon(rqAnomalia.getUsuarioResponsable());
    else{
      pInIn.setNullCodUsuarioRespon();   
    }
    if (rqAnomalia.getElemento() != null)
      pInIn.setCodActFisico(rqAnomalia.getElemento());
    else
      pInIn.setNullCodActFisico();
	pInIn.setIdIninEstado(1);
    if (rqAnomalia.getCodPrioridad() != null)
      pInIn.setCodPrioridad(rqAnomalia.getCodPrioridad());
    else
      pInIn.setNullCodPrioridad();
      
    if (rqAnomalia.getCodModoFuncionam() != null)
      pInIn.setCodModoFuncionam(rqAnomalia.getCodModoFuncionam());
    else
      pInIn.setNullCodModoFuncionam();
        
    if (new Long(rqAnomalia.getIndAvisoMtto()) != null){
        long intIndAvisoMtto = rqAnomalia.getIndAvisoMtto();
        boolean boIndAvisoMtto = false;
        // A positive flag value becomes true, and zero or a negative value becomes false.
        if (intIndAvisoMtto>0){
            boIndAvisoMtto = true;
        }
        pInIn.setIndAvisoMtto(boIndAvisoMtto);
    } 
    else{
        pInIn.setNullIndAvisoMtto();
    }
    
    if (new Long(rqAnomalia.getGiustFallim()) != null){
        long intGiustFallimento = rqAnomalia.getGiustFallim();
        boolean booGiustFallimento = false;
        if (intGiustFallimento>0){
            booGiustFallimento = true;
        }
        pInIn.setGiustFallimento(booGiustFallimento);
    } 
    else{
        pInIn.setNullGiustFallimento();
    }

    // Each optional element is applied only when it is present in the request. A present
    // preliminary description is therefore set a second time here, over the value written above.
    if (rqAnomalia.existsCodEstado()) pInIn.setEstado(rqAnomalia.getCodEstado());
    if (rqAnomalia.existsCodProvoca()) pInIn.setProvoca(rqAnomalia.getCodProvoca());
    if (rqAnomalia.existsCodSistema()) pInIn.setSistema(rqAnomalia.getCodSistema());
    if (rqAnomalia.existsCodSubsistema()) pInIn.setSubsistema(rqAnomalia.getCodSubsistema());
    if (rqAnomalia.existsCausaAparentePreliminar()) pInIn.setDesCausaAparente(rqAnomalia.getCausaAparentePreliminar());
    if (rqAnomalia.existsDescripcionPreliminar()) pInIn.setDesPrel(rqAnomalia.getDescripcionPreliminar());

    // Same SAP-code rule as in insertIncidencia: the OC5 COD_ALTER for the provoca code in the
    // session's country, replaced by the fixed DE code for the external-environment system
    // combined with trip or stop.
    if (rqAnomalia.getCodProvoca() != null && rqAnomalia.getCodSistema() != null && 
      !rqAnomalia.getCodProvoca().equals("") && !rqAnomalia.getCodSistema().equals("")) {
      CenbdtTabla pCenbdtTabla = obtenerDatosVista("OC5", rqAnomalia.getCodProvoca(), header.getCountry().getCountryCode(), header.getConn());
      pInIn.setCodigoSap(pCenbdtTabla.getCodAlter());
      if (rqAnomalia.getCodSistema().equalsIgnoreCase(CenOpeShared.getOpeIninSistemaAmbExterno()) &&
      		(rqAnomalia.getCodProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaDisparo()) || 
      		rqAnomalia.getCodProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaParada()) ) ){
      	pInIn.setCodigoSap(CenOpeShared.getOpeIninCodigoSapDE());
      }

    }
  
    Timestamp fecHorActual = CenOpeComunHelper.getSystemDateTs(header);
    pInIn.setFecHorAltaTs(fecHorActual);
    // Here the update user is the responsible user named in the request, not the numeric id of the
    // session user.
    pInIn.setCodUsuarioAct(rqAnomalia.getUsuarioResponsable());
    pInIn.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));

    // Generación de Código de incidencia para el usuario (deinIniCodusu)
    CenOpeDeinIninCodUsuHelper codUsuHelper = new CenOpeDeinIninCodUsuHelper(header, pInIn.getCodNodoAsociado(), "ININ", pInIn.getFecHorIniTs());
    // The code is generated after every field has been set, because the generator was built with
    // the node and the start timestamp read from the row.
    String codIninIncidenciasUsu = codUsuHelper.generaCodDetalleUsu(header, pInIn.getCodNodoAsociado(), "ININ", errorBundle);
    pInIn.setCodIninIncidenciasUsu(codIninIncidenciasUsu);

    // Insert ININ_REL_EST_INC
    CenopeIninRelEstInc pEstInIn = new CenopeIninRelEstInc();
    // The state row copies the id, the state and both users from the incidence, so it is filled
    // only after all of them are set.
    loadEstadoTable(pEstInIn, pInIn, header);

    pInIn.insert(header.getConn());

    // Situation-group rows take their creation date from the incidence's creation timestamp, which
    // is set above.
    insertSitGroupsRela( header,  rqAnomalia,  pInIn) ;

    // Two strings are added for each anomaly, first the id and then the user code, so a caller
    // that processes several anomalies gets the pairs in order in one Vector.
    vecAnom.addElement(new Long(pInIn.getIdIncidencia()).toString());
    vecAnom.addElement(pInIn.getCodIninIncidenciasUsu());
    // The first state-history row is inserted after the incidence it refers to.
    pEstInIn.insert(header.getConn());
  
    
    // Creamos el registro de Log.           
    CenOpeInInHelper.insertRegisterEventLog(pInIn, header, errorBundle);     
    
    return pInIn.getIdIncidencia();
  }
  
  /**
   * Same steps and the same result as the overload above: the incidence is built from the anomaly,
   * inserted with its situation groups and first state row, reported in vecAnom and logged.
   */
  public static long insertInciTable(Vector vecAnom , CenopeIninIncidencias pInIn, ICenOpeRelaInsertEvActRequest.Anomalia rqAnomalia, 
  		ICenOpeRelaInsertEvActRequest.AdM rqAdM, CenOpeRqHeaderData header, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, InvalidResult {

    // As in the overload above, newId runs first because the state row, the groups and vecAnom use
    // the id.
    pInIn.newId(header.getConn());
    pInIn.setCodNodoAsociado(rqAnomalia.getCodNodoAsociado());
    if (rqAnomalia.getFechaInicioTs() != null)
    	pInIn.setFecHorIniTs(new Timestamp(rqAnomalia.getFechaInicioTs().getTime()));        
    else
    	pInIn.setNullFecHorIniTs();
    if (rqAnomalia.getFechaFinTs() != null)
    	pInIn.setFecHorFinTs(new Timestamp(rqAnomalia.getFechaFinTs().getTime()));        
    else
    	pInIn.setNullFecHorFinTs();
    if (rqAnomalia.getSituacionPrevia() != null)
      pInIn.setDesSituacionPrevia(rqAnomalia.getSituacionPrevia());
    else
      pInIn.setNullDesSituacionPrevia();
    if (rqAnomalia.getDescripcionPreliminar() != null)
      pInIn.setDesPrel(rqAnomalia.getDescripcionPreliminar());
    else
      pInIn.setNullDesPrel();          
    if (rqAnomalia.getUsuarioResponsable() != null)
      pInIn.setCodUsuarioRespon(rqAnomalia.getUsuarioResponsable());
    else{
      pInIn.setNullCodUsuarioRespon();   
    }
    if (rqAnomalia.getElemento() != null)
      pInIn.setCodActFisico(rqAnomalia.getElemento());
    else
      pInIn.setNullCodActFisico();
	pInIn.setIdIninEstado(1);
    if (rqAnomalia.getCodPrioridad() != null)
      pInIn.setCodPrioridad(rqAnomalia.getCodPrioridad());
    else
      pInIn.setNullCodPrioridad();
      
    if (rqAnomalia.getCodModoFuncionam() != null)
      pInIn.setCodModoFuncionam(rqAnomalia.getCodModoFuncionam());
    else
      pInIn.setNullCodModoFuncionam();
        
    if (new Long(rqAnomalia.getIndAvisoMtto()) != null){
        long intIndAvisoMtto = rqAnomalia.getIndAvisoMtto();
        boolean boIndAvisoMtto = false;
        if (intIndAvisoMtto>0){
            boIndAvisoMtto = true;
        }
        pInIn.setIndAvisoMtto(boIndAvisoMtto);
    } 
    else{
        pInIn.setNullIndAvisoMtto();
    }
    
    if (new Long(rqAnomalia.getGiustFallim()) != null){
        long intGiustFallimento = rqAnomalia.getGiustFallim();
        boolean booGiustFallimento = false;
        if (intGiustFallimento>0){
            booGiustFallimento = true;
        }
        pInIn.setGiustFallimento(booGiustFallimento);
    } 
    else{
        pInIn.setNullGiustFallimento();
    }

    if (rqAnomalia.existsCodEstado()) pInIn.setEstado(rqAnomalia.getCodEstado());
    if (rqAnomalia.existsCodProvoca()) pInIn.setProvoca(rqAnomalia.getCodProvoca());
    if (rqAnomalia.existsCodSistema()) pInIn.setSistema(rqAnomalia.getCodSistema());
    if (rqAnomalia.existsCodSubsistema()) pInIn.setSubsistema(rqAnomalia.getCodSubsistema());
    if (rqAnomalia.existsCausaAparentePreliminar()) pInIn.setDesCausaAparente(rqAnomalia.getCausaAparentePreliminar());
    if (rqAnomalia.existsDescripcionPreliminar()) pInIn.setDesPrel(rqAnomalia.getDescripcionPreliminar());

    if (rqAnomalia.getCodProvoca() != null && rqAnomalia.getCodSistema() != null && 
      !rqAnomalia.getCodProvoca().equals("") && !rqAnomalia.getCodSistema().equals("")) {
      CenbdtTabla pCenbdtTabla = obtenerDatosVista("OC5", rqAnomalia.getCodProvoca(), header.getCountry().getCountryCode(), header.getConn());
      pInIn.setCodigoSap(pCenbdtTabla.getCodAlter());
      if (rqAnomalia.getCodSistema().equalsIgnoreCase(CenOpeShared.getOpeIninSistemaAmbExterno()) &&
      		(rqAnomalia.getCodProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaDisparo()) || 
      		rqAnomalia.getCodProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaParada())) ){
      	pInIn.setCodigoSap(CenOpeShared.getOpeIninCodigoSapDE());
      }

    }
  
    Timestamp fecHorActual = CenOpeComunHelper.getSystemDateTs(header);
    pInIn.setFecHorAltaTs(fecHorActual);
    pInIn.setCodUsuarioAct(rqAnomalia.getUsuarioResponsable());
    pInIn.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));

    // Generación de Código de incidencia para el usuario (deinIniCodusu)
    CenOpeDeinIninCodUsuHelper codUsuHelper = new CenOpeDeinIninCodUsuHelper(header, pInIn.getCodNodoAsociado(), "ININ", pInIn.getFecHorIniTs());
    String codIninIncidenciasUsu = codUsuHelper.generaCodDetalleUsu(header, pInIn.getCodNodoAsociado(), "ININ", errorBundle);
    pInIn.setCodIninIncidenciasUsu(codIninIncidenciasUsu);

    // Insert ININ_REL_EST_INC
    CenopeIninRelEstInc pEstInIn = new CenopeIninRelEstInc();
    loadEstadoTable(pEstInIn, pInIn, header);

    // The insert happens after the code and the state row are prepared and before the rows that
    // refer to the incidence.
    pInIn.insert(header.getConn());

    insertSitGroupsRela( header,  rqAnomalia,  pInIn) ;

    // Adds the id and then the user code, matching the pair layout of the other overload.
    vecAnom.addElement(new Long(pInIn.getIdIncidencia()).toString());
    vecAnom.addElement(pInIn.getCodIninIncidenciasUsu());
    pEstInIn.insert(header.getConn());
  
    
    // Creamos el registro de Log.           
    CenOpeInInHelper.insertRegisterEventLog(pInIn, header, errorBundle);     
    
    return pInIn.getIdIncidencia();
  }
  
    
  /**
   * Prepares the state-history row for an incidence row that is already filled: the id, the state,
   * the responsible user and the update user are copied from it, and the state time is the current
   * system timestamp. The row is only filled here; the caller inserts it after the incidence.
   */
  private static void loadEstadoTable(CenopeIninRelEstInc et, CenopeIninIncidencias incidenciaTable, CenOpeRqHeaderData header) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
    Timestamp fecHorActual = CenOpeComunHelper.getSystemDateTs(header);
    
    et.setIdIncidencia(incidenciaTable.getIdIncidencia());
    et.setIdIninEstado(incidenciaTable.getIdIninEstado());
    et.setFecHorEstadoTs(fecHorActual);
    et.setCodUsuario(incidenciaTable.getCodUsuarioRespon());
    et.setCodUsuarioAct(incidenciaTable.getCodUsuarioAct());
    et.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));
  }
  
  /**
   * Método que borra una incidencia (registro) cuando se solicita la baja o borrado de
   * una incidencia. Sólo se podrá borrar una incidencia cuyo estado sea 'abierta'.
   *
   * @param  header informacion sobre la sesion/usuario conectado
   * @param  data informacion necesaria para borrar la incidencia: identificador incidencia y bloqueo optimista
   * @param  con conexion
   * @param  errorBundle para obtencion de mensajes de error en ficheros de properties
   * @exception SQLException, BusinessRuleException,
   *            GcgcCorruptedRegisterException, GcqsQuerySystemException
   */
  public static boolean deleteIncidencia(CenOpeRqHeaderData header, CenOpeInInIncidenciaData data, Connection con, ResourceBundle errorBundle) 
  	throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException  {
    // Delete rule as coded: the record must exist and be in state 1, and it must have no
    // antecedent rows pointing at it, no general-incidence links, no indicator links, no spill
    // rows and no maintenance-notice flag set. Each of these cases throws before any row is
    // removed. After that the linked event is unflagged, the dependent rows are removed, and the
    // incidence is deleted last with the caller's lock.
    CenopeIninIncidencias incidenciaRecord = null;
    boolean isDeleted = false; 
    
    try {
      // Autocommit is switched off so that all the deletes below form one transaction, which the
      // caller must commit or roll back.
      con.setAutoCommit(false);
      
      incidenciaRecord = CenopeIninIncidencias.read(con, data.getId());
      
      if (incidenciaRecord == null) {
        Object[] errores = {new String("")};
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100);
      }
      
      if (incidenciaRecord.getIdIninEstado()!= 1){
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), 100);
      }

      // This looks for other incidences that list this one as their antecedent, because such
      // references would be left without a target.
      String sWhere = new String ("ID_INC_RELACIONADA=" + data.getId());
      String sSort  = new String ("");
      Vector v = CenopeIninIncAntecedentes.search(con, sWhere, sSort);
      if (v.size() > 0) {
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantDeleteRegistersAssociated"), 100);
      }
      
      v = CenopeIninRelInge.search(con, "ID_INCIDENCIA_INT=" + data.getId(), "");
      if (v.size() > 0) {
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantDeleteRegistersAssociated"), 100);
      }
      
      v = CenopeIninRelIndInst.search(con, "ID_INCIDENCIA=" + data.getId(), "");
      if (v.size() > 0) {
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantDeleteRegistersAssociated"), 100);
      }
      
      v = CenopeVertiAnomalias.search(con, "ID_INCIDENCIA=" + data.getId(), "");
      if (v.size() > 0) {
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantDeleteIninWithSpill"), 100);        
      }
      
    
    	// An incidence whose maintenance-notice flag is set cannot be deleted; a null flag does
    	// not block the delete.
    	if (!incidenciaRecord.isNullIndAvisoMtto() && incidenciaRecord.getIndAvisoMtto()){
    		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceHasAdm"), 100);        		
    	}
    	          
      v = CenopeIninRelRela.search(con, "ID_INCIDENCIA=" + incidenciaRecord.getIdIncidencia(), "");

      // Only the first linked event found is touched: its IND_INCIDENCIA is set to false and the
      // event is stamped with the current user and system date.
      if (v.size()>0) {
      	long lIdRelaApuntes = ((CenopeIninRelRela)v.get(0)).getIdRelaApuntes();
        java.sql.Date fecHorActual    = CenOpeComunHelper.getSystemDate(header);  // Fecha actual

        v = CenopeRelaApuntes.search(con, "ID_RELA_APUNTES=" + lIdRelaApuntes, "");

        if (!v.isEmpty()) {
          CenopeRelaApuntes pCenopeRelaApuntes = (CenopeRelaApuntes)v.get(0);
          // Rellenamos campo del usuario que está modificando
          pCenopeRelaApuntes.setCodUsuarioAct(new String("") + header.getUser().getId()); 
          pCenopeRelaApuntes.setFecHorActExtended(fecHorActual);
        	pCenopeRelaApuntes.setIndIncidencia(false);
          pCenopeRelaApuntes.update(con);
        }        	
      } 
      
      // The persistence helper deletes, by class name, every row of these six tables that matches
      // the same ID_INCIDENCIA condition.
      Vector objectList = new Vector();
      objectList.addElement( (new CenopeIninAccCorr()).getClass().getName());
      objectList.addElement( (new CenopeIninRelRela()).getClass().getName());
      objectList.addElement( (new CenopeIninIncAntecedentes()).getClass().getName());
      objectList.addElement( (new CenopeIninRelOtInc()).getClass().getName());
      objectList.addElement( (new CenopeIninRelDocInc()).getClass().getName());
      objectList.addElement( (new CenopeIninComentario()).getClass().getName());
      
      CenOpePersistenceHelper.deleteRelatedObjects(con, objectList, "ID_INCIDENCIA="+data.getId());

      // Borramos sus estados
      Vector vecEst = getEstados(header,data.getId(),errorBundle);
      isDeleted = deleteEstados (header,vecEst,errorBundle);
      
      //Se borran los registros de la tabla de conceptos de facturación
      if (incidenciaRecord.getInte()) {
        // Billing-concept value rows are only looked for when the incidence has its integration
        // flag set.
        Vector vAux = null;
        String sCond = "ID_ININ_INCIDENCIA = " + incidenciaRecord.getIdIncidencia();
        vAux = CenopeInteConceptosValores.search(con, sCond, "");
        for (int i = 0 ; i < vAux.size();  i++) {
          ((CenopeInteConceptosValores)vAux.get(i)).delete(con);
        }
      }

      //Se borran los registros acerca de la reapertura de incidencias
      if(incidenciaRecord.getIdIncidencia() > 1){
        Vector vAux = null;
        vAux = CenopeIninHistReopen.search(con, "ID_INCIDENCIA = " + incidenciaRecord.getIdIncidencia(), "");
        for (int i = 0 ; i < vAux.size();  i++) {
          ((CenopeIninHistReopen)vAux.get(i)).delete(con);
        }
      }
      
      // Situation groups are removed before the incidence so that no group row refers to a deleted
      // id.
      deleteSitGroups(header, incidenciaRecord.getIdIncidencia());
      // The lock value sent by the client is placed on the record just before the delete, as the
      // update methods of this class do before update.
      incidenciaRecord.setOptimistLock(data.getOptimistLock());        
      // The returned value is the outcome of this final delete alone.
      isDeleted = incidenciaRecord.delete(con);
              
    } catch(CenOpeClassMethodBadUseException e) {
      // Only CenOpeClassMethodBadUseException is turned into TableAccessError here; the other
      // exceptions reach the caller unchanged.
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TableAccessError"), -100);
    }

    return isDeleted;
  }  

    /**
     * Updates the general-information section of an open incidence. Each field follows one of
     * three cases: a null input clears the column only if it is not already null; a value with a
     * null column is set; a value with a column that has a value is set only if it differs. Every
     * actual change invalidates the reports that depend on that column. Example: stored start t1
     * and incoming t1 changes nothing, while incoming t2 sets the start and flags the reports that
     * use FEC_HOR_INI. After all fields, the SAP code and the situation groups are refreshed, and
     * the record is updated with the client's lock.
     */
    public static void modifyIncidenciaInfoGeneral(CenOpeRqHeaderData request, CenOpeInInIncidenciaData incidenciaData, Connection conn, ResourceBundle errorMessages) throws BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, InvalidResult {
        CenopeIninIncidencias incidenciaRecord = null;
        try {
            java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(request);
            // Autocommit is switched off so that the record update, the report flags and the group
            // changes commit together in the caller.
            conn.setAutoCommit(false);
            incidenciaRecord = CenopeIninIncidencias.read(conn, incidenciaData.getId());
            if (incidenciaRecord == null) {
                Object[] errores = {""};
                throw new BusinessRuleException(((CenOpeResourceBundle) errorMessages).getString("IncedenceNotFound", errores), -100L);
            }
            // Unlike deleteIncidencia, a closed incidence is reported here with code -100.
            if (incidenciaRecord.getIdIninEstado() != 1) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorMessages).getString("IncidenceIsClosed"), -100L);
            }
            // For this string field the equals test covers both the stored-null case and the
            // changed-value case, because equals(null) is false.
            String elemento = incidenciaData.getCodigoElemento();
            if (elemento == null) {
                if (!incidenciaRecord.isNullCodActFisico()) {
                    incidenciaRecord.setNullCodActFisico();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_ACT_FISICO",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!elemento.equals(incidenciaRecord.getCodActFisico())) {
                incidenciaRecord.setCodActFisico(elemento);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_ACT_FISICO",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            // Timestamps are compared with compareTo and not with equals, so only the instant
            // decides whether the value changed.
            Timestamp startDate = incidenciaData.getFechaInicioTs();
            if (startDate == null) {
                if (!incidenciaRecord.isNullFecHorIniTs()) {
                    incidenciaRecord.setNullFecHorIniTs();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_INI",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullFecHorIniTs()) {
                if (startDate.compareTo(incidenciaRecord.getFecHorIniTs()) != 0) {
                    incidenciaRecord.setFecHorIniTs(startDate);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_INI",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setFecHorIniTs(startDate);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_INI",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            Timestamp stopDate = incidenciaData.getFechaFinTs();
            if (stopDate == null) {
                if (!incidenciaRecord.isNullFecHorFinTs()) {
                    incidenciaRecord.setNullFecHorFinTs();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_FIN",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullFecHorFinTs()) {
                if (stopDate.compareTo(incidenciaRecord.getFecHorFinTs()) != 0) {
                    incidenciaRecord.setFecHorFinTs(stopDate);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_FIN",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setFecHorFinTs(stopDate);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_FIN",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            // The minutes are compared as primitive longs, so a Long holding the same number as
            // the stored value counts as unchanged.
            Long indTime = incidenciaData.getTiempoIndisponibilidad();
            if (indTime == null) {
                if (!incidenciaRecord.isNullNumMinIndisponibilidad()) {
                    incidenciaRecord.setNullNumMinIndisponibilidad();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "NUM_MIN_INDISPONIBILIDAD",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullNumMinIndisponibilidad()) {
                if (indTime.longValue() != incidenciaRecord.getNumMinIndisponibilidad()) {
                    incidenciaRecord.setNumMinIndisponibilidad(indTime);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "NUM_MIN_INDISPONIBILIDAD",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setNumMinIndisponibilidad(indTime);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "NUM_MIN_INDISPONIBILIDAD",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            Long noIndTime = incidenciaData.getTiempoNoIndisponibilidad();
            if (noIndTime == null) {
                if (!incidenciaRecord.isNullNumMinNoIndisponibilidad()) {
                    incidenciaRecord.setNullNumMinNoIndisponibilidad();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(),
                            "NUM_MIN_NO_INDISPONIBILIDAD", "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullNumMinNoIndisponibilidad()) {
                if (noIndTime.longValue() != incidenciaRecord.getNumMinNoIndisponibilidad()) {
                    incidenciaRecord.setNumMinNoIndisponibilidad(noIndTime);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(),
                            "NUM_MIN_NO_INDISPONIBILIDAD", "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setNumMinNoIndisponibilidad(noIndTime);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "NUM_MIN_NO_INDISPONIBILIDAD",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String tipo = incidenciaData.getCodigoTipo();
            if (tipo == null) {
                if (!incidenciaRecord.isNullCodTipo()) {
                    incidenciaRecord.setNullCodTipo();
                    desactualizaInformes(
                            getInforme2Update(request, incidenciaData.getId(), "COD_TIPO", "CENOPE_ININ_INCIDENCIAS"),
                            conn, request);
                }
            } else if (!tipo.equals(incidenciaRecord.getCodTipo())) {
                incidenciaRecord.setCodTipo(tipo);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_TIPO",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String fallo = incidenciaData.getCodigoFallo();
            if (fallo == null) {
                if (!incidenciaRecord.isNullCodFallo()) {
                    incidenciaRecord.setNullCodFallo();
                    desactualizaInformes(
                            getInforme2Update(request, incidenciaData.getId(), "COD_FALLO", "CENOPE_ININ_INCIDENCIAS"),
                            conn, request);
                }
            } else if (!fallo.equals(incidenciaRecord.getCodFallo())) {
                incidenciaRecord.setCodFallo(fallo);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_FALLO",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String origen = incidenciaData.getCodigoOrigen();
            if (origen == null) {
                if (!incidenciaRecord.isNullCodOrigen()) {
                    incidenciaRecord.setNullCodOrigen();
                    desactualizaInformes(
                            getInforme2Update(request, incidenciaData.getId(), "COD_ORIGEN", "CENOPE_ININ_INCIDENCIAS"),
                            conn, request);
                }
            } else if (!origen.equals(incidenciaRecord.getCodOrigen())) {
                incidenciaRecord.setCodOrigen(origen);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_ORIGEN",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String usuario = incidenciaData.getCodigoUsuarioResponsable();
            if (usuario == null) {
                if (!incidenciaRecord.isNullCodUsuarioRespon()) {
                    incidenciaRecord.setNullCodUsuarioRespon();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_USUARIO_RESPON",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!usuario.equals(incidenciaRecord.getCodUsuarioRespon())) {
                incidenciaRecord.setCodUsuarioRespon(usuario);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_USUARIO_RESPON",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            // Power is compared with != on doubles, so any difference, however small, counts as a
            // change and flags the reports.
            Double potAfectada = incidenciaData.getPotAfectada();
            if (potAfectada == null) {
                if (!incidenciaRecord.isNullPotAfectada()) {
                    incidenciaRecord.setNullPotAfectada();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "POT_AFECTADA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullPotAfectada()) {
                if (potAfectada.doubleValue() != incidenciaRecord.getPotAfectada()) {
                    incidenciaRecord.setPotAfectada(potAfectada);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "POT_AFECTADA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setPotAfectada(potAfectada);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "POT_AFECTADA",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codModFunc = incidenciaData.getCodigoModoFuncionam();
            // The form sends "-1" when no operating mode is chosen; it is handled like null, so it
            // clears a stored mode.
            if (codModFunc != null && codModFunc.compareTo("-1") == 0) {
                codModFunc = null;
            }
            if (codModFunc == null) {
                if (!incidenciaRecord.isNullCodModoFuncionam()) {
                    incidenciaRecord.setNullCodModoFuncionam();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_MODO_FUNCIONAM",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullCodModoFuncionam()) {
                if (codModFunc.compareTo(incidenciaRecord.getCodModoFuncionam()) != 0) {
                    incidenciaRecord.setCodModoFuncionam(codModFunc);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_MODO_FUNCIONAM",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setCodModoFuncionam(codModFunc);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_MODO_FUNCIONAM",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codPrioridad = incidenciaData.getCodigoPrioridad();
            if (codPrioridad == null) {
                if (!incidenciaRecord.isNullCodPrioridad()) {
                    incidenciaRecord.setNullCodPrioridad();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_PRIORIDAD",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codPrioridad.equals(incidenciaRecord.getCodPrioridad())) {
                incidenciaRecord.setCodPrioridad(codPrioridad);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_PRIORIDAD",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            // The stored boolean is mapped to 0 or 1 and compared with the incoming Long. Example:
            // incoming 0 against stored true gives 1 != 0, so the flag is set to false and the
            // reports are flagged.
            Long indPtr = incidenciaData.getIndPtr();
            Long longIndPtr = new Long(0);
            boolean boIndPtr = false;
            if (indPtr == null) {
                if (!incidenciaRecord.isNullIndPtr()) {
                    incidenciaRecord.setNullIndPtr();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                if (indPtr.intValue() > 0) {
                    boIndPtr = true;
                }
                if (!incidenciaRecord.isNullIndPtr()) {
                    if (incidenciaRecord.getIndPtr() == true) {
                        longIndPtr = new Long(1);
                    }
                    if (indPtr.longValue() != longIndPtr.longValue()) {
                        incidenciaRecord.setIndPtr(boIndPtr);
                        desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                                "CENOPE_ININ_INCIDENCIAS"), conn, request);
                    }
                } else {
                    incidenciaRecord.setIndPtr(boIndPtr);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            }
            // If a PTR code arrives and the indicator is on, the code is stored. Otherwise a
            // stored code is cleared, and when the code is null, or empty with the indicator on,
            // loadDataPtr generates a new code and year and booModifyNew is set.
            boolean booModifyNew = false;
            String strCodIndPtr = incidenciaData.getIndCodPtr();
            if (strCodIndPtr != null && !strCodIndPtr.equals("") && boIndPtr) {
                incidenciaRecord.setIndPtrCodigoUsu(strCodIndPtr);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR_CODIGO_USU",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            } else {
                if (!incidenciaRecord.isNullIndPtrCodigoUsu()) {
                    incidenciaRecord.setNullIndPtrCodigoUsu();
                }
                if (strCodIndPtr == null || strCodIndPtr.equals("") && boIndPtr) {
                    loadDataPtr(request, incidenciaRecord, incidenciaData, errorMessages);
                    booModifyNew = true;
                }
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR_CODIGO_USU",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            // The PTR year is handled only when loadDataPtr did not just set it: it is cleared
            // when no year arrives or the indicator is off, and otherwise set to the incoming
            // year.
            if (!booModifyNew) {
                String strDateIndPtr = incidenciaData.getIndDatePtr();
                if (strDateIndPtr == null || !boIndPtr) {
                    if (!incidenciaRecord.isNullIndPtrDate()) {
                        incidenciaRecord.setNullIndPtrDate();
                        desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR_DATE",
                                "CENOPE_ININ_INCIDENCIAS"), conn, request);
                    }
                } else {
                    incidenciaRecord.setIndPtrDate(strDateIndPtr);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR_DATE",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            }
            // Same three-case comparison as the PTR indicator, with the stored boolean mapped to 0
            // or 1.
            Long giustFallim = incidenciaData.getGiustFallimento();
            Long longGiustFallim = new Long(0);
            boolean booGiustFallim = false;
            if (giustFallim == null) {
                if (!incidenciaRecord.isNullGiustFallimento()) {
                    incidenciaRecord.setNullGiustFallimento();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                if (giustFallim.intValue() > 0) {
                    booGiustFallim = true;
                }
                if (!incidenciaRecord.isNullGiustFallimento()) {
                    if (incidenciaRecord.getGiustFallimento() == true) {
                        longGiustFallim = new Long(1);
                    }
                    if (giustFallim.longValue() != longGiustFallim.longValue()) {
                        incidenciaRecord.setGiustFallimento(booGiustFallim);
                        desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                                "CENOPE_ININ_INCIDENCIAS"), conn, request);
                    }
                } else {
                    incidenciaRecord.setGiustFallimento(booGiustFallim);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            }
            if (incidenciaData.getGiustFallimento() != null && incidenciaData.getGiustFallimento() > 0) {
                booGiustFallim = true;
            }
            // The four classification codes (state, provoca, system, subsystem) and the
            // communicant use the same null-or-changed rule as the other string fields.
            String codCFEstado = incidenciaData.getCodFundEstado();
            if (codCFEstado == null) {
                if (!incidenciaRecord.isNullEstado()) {
                    incidenciaRecord.setNullEstado();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "ESTADO",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFEstado.equals(incidenciaRecord.getEstado())) {
                incidenciaRecord.setEstado(codCFEstado);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "ESTADO",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codCFProvoca = incidenciaData.getCodFundProvoca();
            if (codCFProvoca == null) {
                if (!incidenciaRecord.isNullProvoca()) {
                    incidenciaRecord.setNullProvoca();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "PROVOCA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFProvoca.equals(incidenciaRecord.getProvoca())) {
                incidenciaRecord.setProvoca(codCFProvoca);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "PROVOCA",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codCFSistema = incidenciaData.getCodFundSistema();
            if (codCFSistema == null) {
                if (!incidenciaRecord.isNullSistema()) {
                    incidenciaRecord.setNullSistema();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "SISTEMA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFSistema.equals(incidenciaRecord.getSistema())) {
                incidenciaRecord.setSistema(codCFSistema);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "SISTEMA",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codCFSubSistema = incidenciaData.getCodFundSubsistema();
            if (codCFSubSistema == null) {
                if (!incidenciaRecord.isNullSubsistema()) {
                    incidenciaRecord.setNullSubsistema();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "SUBSISTEMA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFSubSistema.equals(incidenciaRecord.getSubsistema())) {
                incidenciaRecord.setSubsistema(codCFSubSistema);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "SUBSISTEMA",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codCFComunicante = incidenciaData.getCodFundComunicante();
            if (codCFComunicante == null) {
                if (!incidenciaRecord.isNullComunicante()) {
                    incidenciaRecord.setNullComunicante();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COMUNICANTE",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFComunicante.equals(incidenciaRecord.getComunicante())) {
                incidenciaRecord.setComunicante(codCFComunicante);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COMUNICANTE",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            // The stored creation timestamp is copied into the data so that updateSitGroups can
            // stamp the group rows it has to create.
            incidenciaData.setFecHorAltaTs(incidenciaRecord.getFecHorAltaTs());
            updateSitGroups(request, incidenciaData);
            // Same SAP-code rule as on creation, except that the lookup key passed as language
            // here is the session language code in upper case, not the country code.
            if (incidenciaData.getCodFundProvoca() != null && !incidenciaData.getCodFundProvoca().equals("")
                    && incidenciaData.getCodFundSistema() != null && !incidenciaData.getCodFundSistema().equals("")) {
                CenbdtTabla pCenbdtTabla = obtenerDatosVista("OC5", incidenciaData.getCodFundProvoca(),
                        request.getLanguage().getLanguageCode().toUpperCase(), request.getConn());
                incidenciaRecord.setCodigoSap(pCenbdtTabla.getCodAlter());
                if (incidenciaData.getCodFundSistema().equalsIgnoreCase(CenOpeShared.getOpeIninSistemaAmbExterno())
                        && (incidenciaData.getCodFundProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaDisparo())
                        || incidenciaData.getCodFundProvoca()
                        .equalsIgnoreCase(CenOpeShared.getOpeIninProvocaParada()))) {
                    incidenciaRecord.setCodigoSap(CenOpeShared.getOpeIninCodigoSapDE());
                }
            }
            // The client's lock, the current user and the system date are set last, so the single
            // update writes every change made above.
            incidenciaRecord.setOptimistLock(incidenciaData.getOptimistLock());
            incidenciaRecord.setCodUsuarioAct(new Long(incidenciaData.getCodigoUsuarioActual()).toString());
            incidenciaRecord.setFecHorActExtended(fecHorActual);
            incidenciaRecord.update(conn);
            // For integrated incidences, the billing-concept values dated outside the day range of
            // the incidence are deleted. The bounds are midnight of the start day and midnight of
            // the end day, and Calendar months start at 0, hence the +1. Example: with both start
            // and end on the same day, only the rows dated exactly at that midnight are kept.
            if (incidenciaRecord.getInte()) {
                // Remove integration values dated outside the incidence's start/end days
                Vector vAux = null;
                Calendar cIni = Calendar.getInstance();
                Calendar cFin = Calendar.getInstance();
                cIni.setTime(incidenciaRecord.getFecHorIniTs());
                cFin.setTime(incidenciaRecord.getFecHorFinTs());
                String sWhere = "ID_ININ_INCIDENCIA = " + incidenciaRecord.getIdIncidencia() +
                        " AND FECHA NOT BETWEEN TO_DATE('" + cIni.get(Calendar.YEAR) + "-" +
                        (cIni.get(Calendar.MONTH) + 1) + "-" +
                        cIni.get(Calendar.DAY_OF_MONTH) + "','YYYY-MM-DD') AND TO_DATE('" + cFin.get(Calendar.YEAR) + "-" + (cFin.get(Calendar.MONTH) + 1) + "-" +
                        cFin.get(Calendar.DAY_OF_MONTH) + "','YYYY-MM-DD') ";

                vAux = CenopeInteConceptosValores.search(conn, sWhere, "");
                for (int i = 0; i < vAux.size(); i++) {
                    ((CenopeInteConceptosValores) vAux.get(i)).delete(conn);
                }
            }
        } catch (BusinessRuleException e) {
            // Only business-rule errors are logged before they are rethrown; the other checked
            // exceptions reach the caller unlogged.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + e.toString() + "]");
            throw e;
        }
    }


    /**
     * Updates the descriptive texts of an open incidence. Unlike modifyIncidenciaInfoGeneral, a
     * null input leaves the stored text as it is, so texts can only be changed here, never
     * cleared. Each change flags the reports that depend on its column, and the record is then
     * updated with the client's lock.
     */
    public static void modifyIncidenciaDescripcion(CenOpeRqHeaderData header, CenOpeInInIncidenciaData incidenciaData, Connection con, ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        CenopeIninIncidencias incidenciaRecord = null;
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
        // Autocommit is not touched here, so the method takes part in whatever transaction mode
        // the caller set on the connection.
        incidenciaRecord = CenopeIninIncidencias.read(con, incidenciaData.getId());

        if (incidenciaRecord == null) {
            Object[] errores = {""};

            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound",
                            errores),
                    (long) -100);
        }

        if (incidenciaRecord.getIdIninEstado() != 1) { // Abierta = 1
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString(
                            "IncidenceIsClosed"), (long) -100);
        }

        // A value is written only when it is non-null and differs from the stored one, which also
        // keeps the report flags from being set for unchanged text.
        String situacionPrevia = incidenciaData.getSituacionPrevia();
        if ((situacionPrevia != null) &&
                !situacionPrevia.equals(incidenciaRecord.getDesSituacionPrevia())) {
            incidenciaRecord.setDesSituacionPrevia(situacionPrevia);

            desactualizaInformes(
                    getInforme2Update(header,
                            incidenciaData.getId(),
                            "DES_SITUACION_PREVIA",
                            "CENOPE_ININ_INCIDENCIAS"),
                    con,
                    header);
        }

        String descripcionPreliminar = incidenciaData.getDescripcionPreliminar();
        if ((descripcionPreliminar != null) &&
                !descripcionPreliminar.equals(incidenciaRecord.getDesPrel())) {
            incidenciaRecord.setDesPrel(descripcionPreliminar);

            desactualizaInformes(
                    getInforme2Update(header,
                            incidenciaData.getId(),
                            "DES_PREL",
                            "CENOPE_ININ_INCIDENCIAS"),
                    con,
                    header);
        }

        String descripcionFinal = incidenciaData.getDescripcionFinal();
        if ((descripcionFinal != null) &&
                !descripcionFinal.equals(incidenciaRecord.getDesFinal())) {
            incidenciaRecord.setDesFinal(descripcionFinal);

            desactualizaInformes(
                    getInforme2Update(header, incidenciaData.getId(), "DES_FINAL", "CENOPE_ININ_INCIDENCIAS"),
                    con,
                    header);
        }

        // Lock, update user and system date are set on every call, even when no text changed, so
        // the record is updated every time.
        incidenciaRecord.setOptimistLock(incidenciaData.getOptimistLock());
        incidenciaRecord.setCodUsuarioAct(new Long(incidenciaData.getCodigoUsuarioActual()).toString());
        incidenciaRecord.setFecHorActExtended(fecHorActual);
        incidenciaRecord.update(con);
    }

    /**
     * Adds and removes links between incidences and events, from either side. When the module code
     * is not 1, data's id is an incidence and each entry's id is an event; when it is 1, the roles
     * are swapped. A new link also sets the event's incidence flag, and copies general-incidence
     * links and indicator links in both directions between the event and the incidence. A removal
     * also drops the links of the event's DG and EM events to the same incidence and recomputes
     * the flag. On the event side the whole operation is repeated for the DG and EM events.
     */
    public static void modifyIncidenciaEventos(CenOpeRqHeaderData header, CenOpeInInRelaListAsoc data, Connection con, ResourceBundle errorBundle, boolean bMensaje) throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        boolean isInIn = false;
        boolean isAsocLeft = true;
        int intSize = 0;

        String sWhere = null;
        String sSort = null;
        Vector vecResults = new Vector();
        Vector vAux = null;
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
        CenOpeRelaHelper helper = new CenOpeRelaHelper();
        // On the incidence side the incidence must exist and be in state 1; on the event side no
        // state check is made here.
        if (data.getCodModule() != 1)
        {
            isInIn = true;
            CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(con, data.getId());
            if (incidencia == null) {
                Object[] errores = {""};

                throw new BusinessRuleException((
                        (CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), (long) -100);
            }
            if (incidencia.getIdIninEstado() != 1) {
                throw new BusinessRuleException(
                        ((CenOpeResourceBundle) errorBundle).getString(
                                "IncidenceIsClosed"), (long) -100);
            }
        }


        for (int i = 0; i < data.getInsertCount(); i++) {
            //Persistimos la relación en el objeto CenopeIninRelRela
            CenopeIninRelRela rel = new CenopeIninRelRela();

            // Comprueba si ya existe o no
            if (isInIn) {
                // The link table is always keyed as (event, incidence), so the where clause swaps
                // the ids according to which side data describes.
                sWhere = "ID_RELA_APUNTES = " + data.getInsert(i).getIdAsoc() + " AND ID_INCIDENCIA = " + data.getId();
            } else {
                sWhere = "ID_RELA_APUNTES = " + data.getId() + " AND ID_INCIDENCIA = " + data.getInsert(i).getIdAsoc();
            }

            sSort = "";
            vecResults = CenopeIninRelRela.search(con, sWhere, sSort);
            intSize = vecResults.size();
            // The link is created only when no row exists yet; an existing link either raises an
            // error or is passed over, depending on bMensaje.
            if (intSize == 0) {

                rel = new CenopeIninRelRela();
                if (isInIn) {
                    rel.setIdIncidencia(data.getId());
                    rel.setIdRelaApuntes(data.getInsert(i).getIdAsoc());
                } else {
                    rel.setIdIncidencia(data.getInsert(i).getIdAsoc());
                    rel.setIdRelaApuntes(data.getId());
                }
                // New links are stamped with the current user from data and the system date read
                // once at the start of the method.
                rel.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
                rel.setFecHorActExtended(fecHorActual);
                rel.insert(con);


                //Establecemos la relación también en el objeto CenopeRelaApuntes
                CenOpeRelaApuntesData eventosData = new CenOpeRelaApuntesData();
                if (isInIn) {
                    eventosData.setIdRelaApuntes(data.getInsert(i).getIdAsoc());
                } else {
                    eventosData.setIdRelaApuntes(data.getId());
                }

                // The event's lock comes from the request entry on the incidence side, and from a
                // fresh read of the event on the event side.
                if (isInIn) {
                    eventosData.setOptimistLock(data.getInsert(i).getOptimistLock());
                } else {
                    CenopeRelaApuntes apunteAux = CenopeRelaApuntes.read(header.getConn(), data.getId());
                    eventosData.setOptimistLock(apunteAux.getOptimistLock());
                }
                eventosData.setIndIncidencia(true);// True es Asociada

                // The helper marks the event as having an incidence (true) using the event id and
                // lock set above.
                helper.setIndIncidenciaRelaApuntes(header, eventosData);

                // Se obtienen las incidencias generales asociadas a la incidencia que
                // ha sido relacionada con un evento
                // y se relacionan con el evento
                String sWhere2 = "ID_INCIDENCIA_INT = " + rel.getIdIncidencia();
                // Every general incidence already linked to this incidence is now also linked to
                // the event. No existence check is made, so a new row is inserted for each one.
                Vector vIninrelinge = new Vector();
                vIninrelinge = CenopeIninRelInge.search(con, sWhere2, null);
                for (int j = 0; j < vIninrelinge.size(); j++) {
                    CenopeIninRelInge cenopeIninRelInge = (CenopeIninRelInge) vIninrelinge.get(j);
                    long lIdInge = cenopeIninRelInge.getIdIncidenciaGen();

                    CenopeIngeRelRela cenopeIngeRelRela = new CenopeIngeRelRela();
                    cenopeIngeRelRela.newId(con);
                    cenopeIngeRelRela.setIdIngeIncidencia(lIdInge);
                    cenopeIngeRelRela.setIdRelaApuntes(rel.getIdRelaApuntes());
                    cenopeIngeRelRela.setFecHorAct(fecHorActual);
                    cenopeIngeRelRela.setCodUsuarioAct(rel.getCodUsuarioAct());
                    cenopeIngeRelRela.insert(con);
                }

                // Se obtienen las incidencias generales asociadas al evento
                // y se relacionan con la incidencia si aún no lo están
                String sWhere5 = "ID_RELA_APUNTES = " + rel.getIdRelaApuntes();
                // In the other direction, each general incidence linked to the event is linked to
                // the incidence, but only if that pair is not already stored.
                Vector vIngeRelRela = new Vector();
                vIngeRelRela = CenopeIngeRelRela.search(con, sWhere5, null);
                for (int j = 0; j < vIngeRelRela.size(); j++) {
                    CenopeIngeRelRela cenopeIngeRelRela = (CenopeIngeRelRela) vIngeRelRela.get(j);
                    long lIdInge = cenopeIngeRelRela.getIdIngeIncidencia();
                    vAux = CenopeIninRelInge.search(con, "ID_INCIDENCIA_INT = " + rel.getIdIncidencia() + " AND ID_INCIDENCIA_GEN = " + lIdInge, null);
                    if (vAux.size() <= 0) {
                        CenopeIninRelInge cenopeIninRelInge = new CenopeIninRelInge();
                        cenopeIninRelInge.newId(con);
                        cenopeIninRelInge.setIdIncidenciaGen(lIdInge);
                        cenopeIninRelInge.setIdIncidenciaInt(rel.getIdIncidencia());
                        cenopeIninRelInge.setFecHorAct(fecHorActual);
                        cenopeIninRelInge.setCodUsuarioAct(rel.getCodUsuarioAct());
                        cenopeIngeRelRela.setOptimistLock(1L);
                        cenopeIninRelInge.insert(con);
                    }
                }

                // Se obtienen los indicadores según la incidencia relacionada y se
                // relacionan con el evento
                String sWhere3 = "ID_INCIDENCIA = " + rel.getIdIncidencia();
                // Every indicator tied to the incidence is tied to the event, unless the pair is
                // already stored.
                Vector vIninrelindinst = new Vector();
                vIninrelindinst = CenopeIninRelIndInst.search(con, sWhere3, null);
                for (int j = 0; j < vIninrelindinst.size(); j++) {
                    CenopeIninRelIndInst ininRelIndInst = (CenopeIninRelIndInst) vIninrelindinst.get(j);
                    long lIdIndInst = ininRelIndInst.getIdIndInst();
                    vAux = CenopeGestRelIndInstRela.search(con, "ID_IND_INS = " + lIdIndInst + " AND ID_RELA = " + rel.getIdRelaApuntes(), null);
                    if (vAux.size() <= 0) {
                        CenopeGestRelIndInstRela relIndInstRela = new CenopeGestRelIndInstRela();
                        relIndInstRela.newId(con);
                        relIndInstRela.setIdIndIns(lIdIndInst);
                        relIndInstRela.setIdRela(rel.getIdRelaApuntes());
                        relIndInstRela.setFecHorAct(fecHorActual);
                        relIndInstRela.setCodUsuarioAct(rel.getCodUsuarioAct());
                        relIndInstRela.setOptimistLock(1L);
                        relIndInstRela.insert(con);
                    }
                }

                // Paralelamente, se indican los indicadores que dependen del evento como indicadores que dependen
                // del evento relacionado con una incidencia
                String sWhere4 = "ID_RELA = " + rel.getIdRelaApuntes();
                // And every indicator tied to the event is tied to the incidence, unless the pair
                // is already stored.
                Vector vRelIndInstRela = new Vector();
                vRelIndInstRela = CenopeGestRelIndInstRela.search(con, sWhere4, null);
                for (int j = 0; j < vRelIndInstRela.size(); j++) {
                    CenopeGestRelIndInstRela relIndInstRela = (CenopeGestRelIndInstRela) vRelIndInstRela.get(j);
                    long lIdIndInst = relIndInstRela.getIdIndIns();
                    vAux = CenopeIninRelIndInst.search(con, "ID_IND_INST = " + lIdIndInst + " AND ID_INCIDENCIA = " + rel.getIdIncidencia(), null);
                    if (vAux.size() <= 0) {
                        CenopeIninRelIndInst ininRelIndInst = new CenopeIninRelIndInst();
                        ininRelIndInst.newId(con);
                        ininRelIndInst.setIdIndInst(lIdIndInst);
                        ininRelIndInst.setIdIncidencia(rel.getIdIncidencia());
                        ininRelIndInst.setOptimistLock(1L);
                        ininRelIndInst.setUpdateDate(fecHorActual);
                        ininRelIndInst.setUpdateUser(rel.getCodUsuarioAct());
                        ininRelIndInst.setUpdateProgram("CenOpeIninInsertRelIndInst");
                        ininRelIndInst.insert(con);
                    }
                }

            } else {
                // Mostrar error
                if (bMensaje) {
                    // bMensaje is true for user-driven calls and false in the recursive calls for
                    // DG and EM events, where an existing link is passed over silently.
                    throw new BusinessRuleException(
                            ((CenOpeResourceBundle) errorBundle).getString("RelationExists"),
                            (long) -100);
                }

            }

        }
        for (int i = 0; i < data.getDeleteCount(); i++) {
            //Borramos la relación en el objeto CenopeIninRelRela
            CenopeIninRelRela rel = new CenopeIninRelRela();
            // The link is read with the event id first and the incidence id second, and sWhere is
            // set to find the other incidence links of that event afterwards.
            if (isInIn) {
                rel = CenopeIninRelRela.read(con, data.getDelete(i).getIdAsoc(), data.getId());
                sWhere = "ID_RELA_APUNTES = " + data.getDelete(i).getIdAsoc();
            } else {
                rel = CenopeIninRelRela.read(con, data.getId(), data.getDelete(i).getIdAsoc());
                sWhere = "ID_RELA_APUNTES = " + data.getId();
            }

            long llIdIncidencia = 0;
            CenopeRelaApuntes relAdbP = new CenopeRelaApuntes();
            CenopeIninRelRela relInAdbP = new CenopeIninRelRela();

            if (isInIn) {
                llIdIncidencia = data.getId();
            } else {
                llIdIncidencia = data.getDelete(i).getIdAsoc();
            }
            // When no link is found, nothing is deleted, but the flag of the event is still
            // recomputed below.
            if (rel != null) {
                relAdbP = CenopeRelaApuntes.read(con, rel.getIdRelaApuntes());
                // If the event has a DG event and/or an EM event, their links to the same
                // incidence are deleted as well. The event is read again for each check.
                if (!relAdbP.isNullIdRelaDg()) {
                    relInAdbP = CenopeIninRelRela.read(con, relAdbP.getIdRelaDg(), llIdIncidencia);
                    if (relInAdbP != null) {
                        relInAdbP.delete(con);
                    }
                }

                relAdbP = CenopeRelaApuntes.read(con, rel.getIdRelaApuntes());
                if (!relAdbP.isNullIdRelaEm()) {
                    relInAdbP = CenopeIninRelRela.read(con, relAdbP.getIdRelaEm(), llIdIncidencia);
                    if (relInAdbP != null) {
                        relInAdbP.delete(con);
                    }

                }

                rel.delete(con);

            }
            // The flag stays true while the event keeps any incidence link. Example: an event
            // linked to incidences A and B keeps the flag after A is removed and loses it once B
            // is removed too.
            sSort = "";
            vecResults = CenopeIninRelRela.search(con, sWhere, sSort);
            intSize = vecResults.size();
            isAsocLeft = intSize != 0;

            //Actualizamos el indicador de incidencia en el objeto CenopeRelaApuntes
            CenOpeRelaApuntesData eventosData = new CenOpeRelaApuntesData();
            // The event's current lock is read again before the flag update, since the deletes
            // above may have run after the client read it.
            if (isInIn) {
                eventosData.setIdRelaApuntes(data.getDelete(i).getIdAsoc());
                CenopeRelaApuntes apunteAux = CenopeRelaApuntes.read(header.getConn(), data.getDelete(i).getIdAsoc());
                eventosData.setOptimistLock(apunteAux.getOptimistLock());
            } else {
                eventosData.setIdRelaApuntes(data.getId());
                CenopeRelaApuntes apunteAux = CenopeRelaApuntes.read(header.getConn(), data.getId());
                eventosData.setOptimistLock(apunteAux.getOptimistLock());
            }
            eventosData.setIndIncidencia(isAsocLeft);// True es Asociada

            helper.setIndIncidenciaRelaApuntes(header, eventosData);


        }

        //Se repite la operación con los eventos DG y EM
        //relacionados con este evento
        if (!isInIn) {
            // data is changed in place for the repeated calls: after this block its id is the DG
            // or EM event id, not the original event id.
            CenopeRelaApuntes rela = CenopeRelaApuntes.read(con, data.getId());
            if (rela.getIdRelaDg() > 0) {
                data.setId(rela.getIdRelaDg());
                modifyIncidenciaEventos(header, data, con, errorBundle, false);
            }
            if (rela.getIdRelaEm() > 0) {
                data.setId(rela.getIdRelaEm());
                modifyIncidenciaEventos(header, data, con, errorBundle, false);
            }
        }

    }

    /**
     * Asociar una Incidencia a un evento.
     *
     * @param lIdInIn        Id de la Incidencia.
     * @param lIdRelaApuntes Id de la Rela del apunte A DBP que van a asociarse, NO del apunte Adbp exactamente.
     * @param header         Cabecera.
     * @throws SQLException               SQLException
     * @throws GcqsQuerySystemException   GcqsQuerySystemException
     * @throws BusinessRuleException      BusinessRuleException
     * @throws GcgcCorruptedRegisterException GcgcCorruptedRegisterException
     */
    public static void asociaInInRela(long lIdInIn, long lIdRelaApuntes,
                                      CenOpeRqHeaderData header)
            throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {

        // Links an incidence to an event only if the pair is not stored yet, and then sets the
        // incidence flag on that event; a repeated call changes nothing.
        CenopeIninRelRela pRelInInRela = null;
        boolean bInsert = true;
        String sSearch = ""; //Searcher
        List lInInRela = null; //Resultado


        sSearch = "ID_INCIDENCIA = " + lIdInIn + " AND ID_RELA_APUNTES = " + lIdRelaApuntes;

        lInInRela = CenopeIninRelRela.search(header.getConn(),
                sSearch,
                "");

        if (null != lInInRela &&
                false == lInInRela.isEmpty()) {
            bInsert = false;
        }
        // The link row starts with lock 1 and is stamped with the session user and the JVM's
        // current time.
        if (true == bInsert) {
            //Insert
            pRelInInRela = new CenopeIninRelRela();
            pRelInInRela.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
            pRelInInRela.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
            pRelInInRela.setIdIncidencia(lIdInIn);
            pRelInInRela.setIdRelaApuntes(lIdRelaApuntes);
            pRelInInRela.setOptimistLock(1L);
            pRelInInRela.insert(header.getConn());
            // The event's flag is set to true and stamped with the system date; if the event row
            // is not found, only the link is written.
            Vector v = CenopeRelaApuntes.search(header.getConn(), "ID_RELA_APUNTES=" + lIdRelaApuntes, "");
            if (!v.isEmpty()) {
                java.sql.Date fecHorActual = new java.sql.Date(CenOpeComunHelper.getSystemDateTs(header).getTime());
                CenopeRelaApuntes pCenopeRelaApuntes = (CenopeRelaApuntes) v.get(0);
                pCenopeRelaApuntes.setCodUsuarioAct(new String("") + header.getUser().getId());
                pCenopeRelaApuntes.setFecHorActExtended(fecHorActual);
                pCenopeRelaApuntes.setIndIncidencia(true);
                pCenopeRelaApuntes.update(header.getConn());
            }
        }


    }

    /**
     * This method update an incidencia efectos field.
     *
     * @param header          CenOpeRqHeaderData with all the CECOEL needed to the web application.
     * @param incidenciaData  CenOpeInInIncidenciaData with the new incidence data.
     * @param con             Connection with the DB.
     * @param errorBundle   Resource Bundle with Error properties.
     * @throws SQLException                     SQL Exception
     * @throws BusinessRuleException            BusinessRule Exception
     * @throws GcqsQuerySystemException         QuerySystem Exception
     * @throws GcgcCorruptedRegisterException   Corrupted Register Exception
     */
    public static void modifyIncidenciaEfectos(CenOpeRqHeaderData header, CenOpeInInIncidenciaData incidenciaData, Connection con, ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        // Updates the preliminary and final effects texts of an open incidence; null inputs keep
        // the stored text, and each change flags the dependent reports.
        CenopeIninIncidencias incidenciaRecord = null;
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
        incidenciaRecord = CenopeIninIncidencias.read(con, incidenciaData.getId());

        if (incidenciaRecord == null) {
            Object[] errores = {""};

            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound",
                            errores),
                    (long) -100);
        }

        if (incidenciaRecord.getIdIninEstado() != 1) { // Abierta = 1
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString(
                            "IncidenceIsClosed"), (long) -100);
        }

        // Compared with equals, so the stored value may be null and a non-null input still counts
        // as a change.
        String efectosPreliminares = incidenciaData.getEfectosPreliminares();
        if ((efectosPreliminares != null) &&
                !efectosPreliminares.equals(incidenciaRecord.getDesEfectosPrel())) {
            incidenciaRecord.setDesEfectosPrel(efectosPreliminares);
            desactualizaInformes(
                    getInforme2Update(header,
                            incidenciaData.getId(),
                            "DES_EFECTOS_PREL",
                            "CENOPE_ININ_INCIDENCIAS"),
                    con,
                    header);
        }

        String efectosFinales = incidenciaData.getEfectosFinales();
        if ((efectosFinales != null) &&
                !efectosFinales.equals(incidenciaRecord.getDesEfectosFinal())) {
            incidenciaRecord.setDesEfectosFinal(efectosFinales);
            desactualizaInformes(
                    getInforme2Update(header,
                            incidenciaData.getId(),
                            "DES_EFECTOS_FINAL",
                            "CENOPE_ININ_INCIDENCIAS"),
                    con,
                    header);
        }

        // The lock, user and date are applied and the record is updated even when neither text
        // changed.
        incidenciaRecord.setOptimistLock(incidenciaData.getOptimistLock());
        incidenciaRecord.setCodUsuarioAct(new Long(incidenciaData.getCodigoUsuarioActual()).toString());
        incidenciaRecord.setFecHorActExtended(fecHorActual);
        incidenciaRecord.update(con);
    }

    /**
     * This method update an incidencia causes field.
     *
     * @param header          CenOpeRqHeaderData with all the CECOEL needed to the web application.
     * @param incidenciaData  CenOpeInInIncidenciaData with the new incidence data.
     * @param con             Connection with the DB.
     * @param errorBundle   Resource Bundle with Error properties.
     * @throws SQLException                     SQL Exception
     * @throws BusinessRuleException            BusinessRule Exception
     * @throws GcgcCorruptedRegisterException   Corrupted Register Exception
     * @throws GcqsQuerySystemException         QuerySystem Exception
     */
    public static void modifyIncidenciaCausas(CenOpeRqHeaderData header, CenOpeInInIncidenciaData incidenciaData, Connection con, ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
        // Updates the apparent, root and final cause texts of an open incidence; null inputs keep
        // the stored text, and each change flags the reports that depend on that column.
        CenopeIninIncidencias incidenciaRecord = null;
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
        incidenciaRecord = CenopeIninIncidencias.read(con, incidenciaData.getId());

        if (incidenciaRecord == null) {
            Object[] errores = {""};

            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), (long) -100);
        }

        if (incidenciaRecord.getIdIninEstado() != 1) { // Abierta = 1
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString("IncidenceIsClosed"), (long) -100);
        }

        // Each cause text is compared on its own, so only the reports tied to the changed columns
        // are flagged.
        String causaAparente = incidenciaData.getCausaAparente();
        if ((causaAparente != null) &&
                !causaAparente.equals(incidenciaRecord.getDesCausaAparente())) {
            incidenciaRecord.setDesCausaAparente(causaAparente);

            desactualizaInformes(
                    getInforme2Update(header,
                            incidenciaData.getId(),
                            "DES_CAUSA_APARENTE",
                            "CENOPE_ININ_INCIDENCIAS"),
                    con,
                    header);
        }


        String causaRaiz = incidenciaData.getCausaRaiz();
        if ((causaRaiz != null) &&
                !causaRaiz.equals(incidenciaRecord.getDesCausaRaiz())) {
            incidenciaRecord.setDesCausaRaiz(causaRaiz);
            desactualizaInformes(
                    getInforme2Update(header,
                            incidenciaData.getId(),
                            "DES_CAUSA_RAIZ",
                            "CENOPE_ININ_INCIDENCIAS"),
                    con,
                    header);
        }

        String causaFinal = incidenciaData.getCausaFinal();
        if ((causaFinal != null) &&
                !causaFinal.equals(incidenciaRecord.getDesCausaFinal())) {
            incidenciaRecord.setDesCausaFinal(causaFinal);
            desactualizaInformes(
                    getInforme2Update(header,
                            incidenciaData.getId(),
                            "DES_CAUSA_FINAL",
                            "CENOPE_ININ_INCIDENCIAS"),
                    con,
                    header);
        }

        incidenciaRecord.setOptimistLock(incidenciaData.getOptimistLock());
        incidenciaRecord.setCodUsuarioAct(new Long(incidenciaData.getCodigoUsuarioActual()).toString());
        incidenciaRecord.setFecHorActExtended(fecHorActual);
        incidenciaRecord.update(con);
    }


  /**
   * Adds a comment to an incidence and returns the new comment id. Only existence is checked, so
   * comments are accepted whatever the incidence's state.
   */
  public static long insertIncidenciaComentario(
      CenOpeInInComentarioData commentData, Connection con,
      ResourceBundle errorBundle, CenOpeRqHeaderData header)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException {
    CenopeIninIncidencias  incidenciaRecord = null;
    CenopeIninComentario   commentRecord = new CenopeIninComentario();
    java.sql.Date          fecHorActual = CenOpeComunHelper.getSystemDate(header);
    Object[]               errores;

    incidenciaRecord = CenopeIninIncidencias.read(con, commentData.getIdIncidencia());
    if (incidenciaRecord == null) {
      errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    // The id is reserved first so it can be returned after the insert.
    commentRecord.newId(con);
    commentRecord.setIdIncidencia(commentData.getIdIncidencia());
    commentRecord.setFecHorComentTs(commentData.getFecha());
    commentRecord.setCodUsuComent(commentData.getCodigoUsuario());
    commentRecord.setDesComentario(commentData.getDescripcion());
    commentRecord.setCodUsuarioAct(new Long(commentData.getCodigoUsuarioActual()).toString());
    commentRecord.setFecHorActExtended(fecHorActual);
    commentRecord.insert(con);
    return commentRecord.getIdComentario();
  }

  /**
   * Reads the state-history rows of an incidence through the query CENOPE_MET_ININ_ESTADOS and
   * turns each row into an unsaved CenopeIninRelEstInc that carries its key and lock. It returns
   * an empty Vector when the query gives no rows; deleteIncidencia passes the result to
   * deleteEstados.
   */
  public static Vector getEstados(CenOpeRqHeaderData header, long lCodIncidencia, ResourceBundle errorBundle)
      throws SQLException, GcqsQuerySystemException {

    Long codIn = new Long(lCodIncidencia);
    java.sql.Timestamp dFecHorEstado = null;
    Vector results = new Vector();
    Vector vecArgsList = new Vector();
    Vector vecArgs = new Vector();
    Vector vecAux = new Vector();
    Vector vecEstados = new Vector();
    GcqsQuerySystem gcqsQuery = null;
    ResultSet rset = null;
    String sMethodName = "CENOPE_MET_ININ_ESTADOS"; //$NON-NLS-1$
    // The incidence id is passed to the query as text, inside the usual vector of argument
    // vectors.
    vecArgs.addElement(codIn.toString());
    vecArgsList.addElement(vecArgs);
    try {
      gcqsQuery = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
          header.getUser().getName(), header.getProfile().getId(),
          header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
      gcqsQuery.setConnection(header.getConn());
      gcqsQuery.execute();
      results = gcqsQuery.getResults();
      if (results.size() > 0) {
        vecAux = (Vector)results.elementAt(0);
        rset = (ResultSet)vecAux.elementAt(1);
        // Columns are read by name, so the query definition must return every column listed here,
        // including OPTIMIST_LOCK, which deleteEstados needs.
        while (rset.next()) {
          dFecHorEstado = rset.getTimestamp("FEC_HOR_ESTADO"); //$NON-NLS-1$
          CenopeIninRelEstInc estado = new CenopeIninRelEstInc();

          estado.setIdIncidencia(rset.getLong("ID_INCIDENCIA")); //$NON-NLS-1$
          estado.setIdIninEstado(rset.getLong("ID_ININ_ESTADO")); //$NON-NLS-1$
          estado.setFecHorEstadoTs(dFecHorEstado);
          estado.setCodUsuario(rset.getString("COD_USUARIO")); //$NON-NLS-1$
          estado.setDesComentario(rset.getString("DES_COMENTARIO")); //$NON-NLS-1$
          estado.setCodUsuarioAct(rset.getString("COD_USUARIO_ACT")); //$NON-NLS-1$
          estado.setFecHorAct(rset.getDate("FEC_HOR_ACT")); //$NON-NLS-1$
          estado.setOptimistLock(rset.getLong("OPTIMIST_LOCK")); //$NON-NLS-1$
          vecEstados.addElement(estado);
        }
        if (rset!= null) {
          rset.close();
        }
      }
    }
    finally {
      // Statements are closed even when reading the rows fails.
      if (gcqsQuery != null) {
        gcqsQuery.closeStatements();
      }
    }

    return vecEstados;
  }

  /**
   * Deletes each state row by its key (incidence, state, state time) and stored lock. One record
   * object is reused for every row, and the value returned is the result of the last delete only;
   * an empty list returns true.
   */
  public static boolean deleteEstados(CenOpeRqHeaderData header, Vector vecEstados, ResourceBundle errorBundle)
      throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
    boolean booRet = true;
    int intCount = 0;
    int intNum = 0;
    CenopeIninRelEstInc estData = new CenopeIninRelEstInc();
    CenopeIninRelEstInc estRecord = new CenopeIninRelEstInc();

    intNum = vecEstados.size();
    for (intCount = 0;intCount < intNum; intCount++) {
      estData = (CenopeIninRelEstInc)vecEstados.elementAt(intCount);
      estRecord.setIdIncidencia(estData.getIdIncidencia());
      estRecord.setIdIninEstado(estData.getIdIninEstado());
      estRecord.setFecHorEstadoTs(estData.getFecHorEstadoTs());
      estRecord.setOptimistLock(estData.getOptimistLock());
      booRet = estRecord.delete(header.getConn());
    }
    return booRet;
  }

  /**
   * Attaches a document code to an incidence. It refuses with DocAlreadyDefined when the same code
   * is already attached, and it does not check the incidence's state.
   */
  public static void insertIncidenciaDocumento(
      CenOpeInInDocumentoData docData, Connection con,
      ResourceBundle errorBundle, CenOpeRqHeaderData header)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException {

    CenopeIninIncidencias incidenciaRecord = null;
    java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

    incidenciaRecord = CenopeIninIncidencias.read(con,docData.getIdIncidencia());
    if (incidenciaRecord == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    // Verificación de documentos en CENOPE_ININ_REL_DOC_INC
    // (comillas duplicadas para que el código quede como literal SQL)
    String where = "ID_INCIDENCIA=" + docData.getIdIncidencia() +  //$NON-NLS-1$
                " AND COD_DOCUMENTO=" + "'" + //$NON-NLS-1$ //$NON-NLS-2$
                String.valueOf(docData.getCodigoDocumento()).replace("'", "''") + "'"; //$NON-NLS-1$
    // The existence check and the insert below are two separate statements on the same connection.
    Vector v = CenopeIninRelDocInc.search(con, where, ""); //$NON-NLS-1$
    if (v.size() > 0) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DocAlreadyDefined"), -100L); //$NON-NLS-1$
    }
    CenopeIninRelDocInc docRecord = new CenopeIninRelDocInc();
    docRecord.setIdIncidencia(docData.getIdIncidencia());
    docRecord.setCodDocumento(docData.getCodigoDocumento());
    docRecord.setCodUsuarioAct(new Long(docData.getCodigoUsuarioActual()).toString());
    docRecord.setFecHorActExtended(fecHorActual);
    docRecord.insert(con);
  }

  /**
   * Saves the antecedents description of an open incidence and updates the record with the
   * client's lock.
   */
  public static void modifyIncidenciaAntecedentes(CenOpeRqHeaderData header, CenOpeInInRelacionData data, Connection con,
      ResourceBundle errorBundle)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
    java.sql.Date          fecHorActual = CenOpeComunHelper.getSystemDate(header);
    CenopeIninIncidencias  incidencia = null;

    incidencia = CenopeIninIncidencias.read(con, data.getIdIncidencia());
    if (incidencia == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    if (incidencia.getIdIninEstado() != 1) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), -100L); //$NON-NLS-1$
    }
    // The guard decides only whether the reports that depend on DES_ANTECEDENTES are flagged.
    String descripcionAntecedentes = data.getDescripcion();
    if (descripcionAntecedentes != null &&
        !descripcionAntecedentes.equals(incidencia.getDesAntecedentes())) {

      incidencia.setDesAntecedentes(data.getDescripcion());
      desactualizaInformes(getInforme2Update(header, data.getIdIncidencia(), "DES_ANTECEDENTES",
          "CENOPE_ININ_INCIDENCIAS"), con, header);
    }
    incidencia.setOptimistLock(data.getOptimistLock());
    // This assignment runs every time, so a null description clears the stored text even though
    // the guard above skipped it.
    incidencia.setDesAntecedentes(data.getDescripcion());
    incidencia.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
    incidencia.setFecHorActExtended(fecHorActual);
    incidencia.update(con);
  }

  /**
   * Removes the listed antecedent pairs of an open incidence, each with its own lock, and then
   * flags the reports that depend on ID_INC_RELACIONADA once. The flagging also happens when the
   * list is empty.
   */
  public static void deleteIncidenciaAntecedentes(CenOpeRqHeaderData header, CenOpeInInRelacionData data,
      ResourceBundle errorBundle)
      throws SQLException,
      BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
    CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidencia());
    if (incidencia == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    if (incidencia.getIdIninEstado() != 1) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), -100L); //$NON-NLS-1$
    }
    CenopeIninIncAntecedentes record;
    for (int i = 0; i < data.getListaAntecedentesCount(); i++) {
      record = new CenopeIninIncAntecedentes();
      record.setIdIncidencia(data.getIdIncidencia());
      record.setIdIncRelacionada(data.getAntecedente(i).getId());
      record.setOptimistLock(data.getAntecedente(i).getOptimistlock());
      record.delete(header.getConn());
    }
    desactualizaInformes(getInforme2Update(header, data.getIdIncidencia(), "ID_INC_RELACIONADA",
        "CENOPE_ININ_INC_ANTECEDENTES"), header.getConn(), header);
  }

  /**
   * Saves the antecedents description when it changed, inserts one antecedent row for each listed
   * related incidence, and flags the reports that depend on the antecedents table.
   */
  public static void insertIncidenciaAntecedentes(CenOpeRqHeaderData header, CenOpeInInRelacionData data,
      Connection con,
      ResourceBundle errorBundle)
      throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException,
      GcqsQuerySystemException{
    CenopeIninIncidencias incidencia = null;
    incidencia = CenopeIninIncidencias.read(con, data.getIdIncidencia());
    if (incidencia == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    if (incidencia.getIdIninEstado() != 1) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), -100L); //$NON-NLS-1$
    }
    String descripcionAntecedentes = data.getDescripcion();
    if (descripcionAntecedentes != null &&
        !descripcionAntecedentes.equals(incidencia.getDesAntecedentes())) {

      incidencia.setDesAntecedentes(data.getDescripcion());
      desactualizaInformes(getInforme2Update(header, data.getIdIncidencia(), "DES_ANTECEDENTES",
          "CENOPE_ININ_INCIDENCIAS"), con, header);
    }
    CenopeIninIncAntecedentes record;
    for (int i = 0; i < data.getListaAntecedentesCount(); i++) {
      record = new CenopeIninIncAntecedentes();
      record.setIdIncidencia(data.getIdIncidencia());
      record.setIdIncRelacionada(data.getAntecedente(i).getId());

      // Each antecedent row is stamped with the system timestamp read in its own loop pass, so
      // rows of one call can carry slightly different times.
      java.sql.Timestamp fecHorActual = CenOpeComunHelper.getSystemDateTs(header);
      record.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
      record.setFecHorIncidenciaTs(fecHorActual);
      record.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));
      record.insert(con);
    }
    desactualizaInformes(getInforme2Update(header, data.getIdIncidencia(), "ID_INC_RELACIONADA",
        "CENOPE_ININ_INC_ANTECEDENTES"), con, header);
  }

  /**
   * Moves an incidence to a new state. There is no state-1 check, since this is the method that
   * changes it. It updates the record, appends a state-history row, and on a move to the
   * configured open state saves a snapshot in the reopen history with four indicators. It then
   * writes the event-log entry and, for Monarch-enabled nodes, sends "0" on close or "1"
   * otherwise, each guarded by a flag on the record.
   */
  public static void modifyIncidenciaEstado(CenOpeInInEstadoData data,
      CenOpeRqHeaderData header,
      ResourceBundle errorBundle,
        ICenOpeInInModifyEstadoRequest modifyRequest)
      throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException,
      GcqsQuerySystemException, InvalidRequest, java.text.ParseException {
    List vList = null;
    boolean bIdInformes = false;
    String sIdsInge="";

    CenopeIninTiposInforme pIninTiposInforme = null;
    CenopeIninInformes pIninInformes = null;

      // Only existence is checked before the new state is applied.
      CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidencia());
    if (incidencia == null)
    {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    CenopeIninRelEstInc estado = new CenopeIninRelEstInc();

    incidencia.setIdIninEstado(data.getCodigoEstado());
    incidencia.setOptimistLock(data.getOptimistLock());
    incidencia.setFecBloqueoTs(data.getFechaBloqueo());
    // When the request asks for it, the event time becomes the end time, but only if the incidence
    // has no end time yet; an existing end is kept.
    if (data.getModFecFin()) {
      if (incidencia.isNullFecHorFinTs()) {
        incidencia.setFecHorFinTs(data.getFecha());
      }
    }
    incidencia.update(header.getConn());

    // The history row takes its time from the request's date, not from the system clock.
    estado.setIdIncidencia(data.getIdIncidencia());
    estado.setIdIninEstado(data.getCodigoEstado());
    estado.setFecHorEstadoTs(data.getFecha());
    estado.setCodUsuario(data.getCodigoUsuario());
    estado.setDesComentario(data.getDescripcion());
    estado.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
    estado.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
    estado.insert(header.getConn());
    // A move to the configured open state is a reopen, and the incidence is copied into
    // CenopeIninHistReopen before anything else changes it.
    if (data.getCodigoEstado() ==
        Long.valueOf(CenOpeShared.getIninStateOpen()).longValue()) {
      CenopeIninHistReopen historico = new CenopeIninHistReopen();
      historico.setCodUsuario(incidencia.getCodUsuarioAct());
      historico.setOptimistLock(incidencia.getOptimistLock());
      historico.setFecCreateDateTs(new Timestamp(
          CenOpeComunHelper.getSystemDate(header).getTime()));
      historico.setIdIncidencia(incidencia.getIdIncidencia());
      historico.setCodNodoAsociado(incidencia.getCodNodoAsociado());
      historico.setFecHorIniTs(incidencia.getFecHorIniTs());
      historico.setFecHorFinTs(incidencia.getFecHorFinTs());
      historico.setCodTipo(incidencia.getCodTipo());
      historico.setCodFallo(incidencia.getCodFallo());
      historico.setCodOrigen(incidencia.getCodOrigen());
      // The minute counts are copied only when set, so null values stay unset in the snapshot.
      if (!incidencia.isNullNumMinIndisponibilidad()) {
        historico.setNumMinIndisponibilidad(
            incidencia.getNumMinIndisponibilidad());
      }
      if (!incidencia.isNullNumMinNoIndisponibilidad()) {
        historico.setNumMinNoIndisponibilidad(
            incidencia.getNumMinNoIndisponibilidad());
      }

      // Indicador de indisponibilidad
      vList = CenopeIninRelInge.search(header.getConn(), "id_incidencia_int = " + data.getIdIncidencia(), "");

      // The unavailability indicator is true when the incidence has at least one general-incidence
      // link.
      if(vList.isEmpty())
        historico.setIndIndisp(false);
      else
        historico.setIndIndisp(true);

      // Indicador de indisponibilidad por fallo de órganos de seguridad
      for(int i = 0; i < vList.size(); i++) {
        // The ids are joined with commas and the last comma is removed. Example: general
        // incidences 4 and 9 give "4,9,", then "4,9" for the IN list.
        sIdsInge = sIdsInge.concat(String.valueOf(((CenopeIninRelInge) vList.get(i)).getIdIncidenciaGen()) + ",");
      }

      if(!vList.isEmpty()) {
        sIdsInge = sIdsInge.substring(0, sIdsInge.length() - 1);
        // The safety-device indicator is true only if those general incidences have stretches and
        // at least one of the stretches has unavailability rows.
        vList = CenopeIngeTramos.search(header.getConn(), " id_inge_incidencia in (" + sIdsInge + ")", "");

        String sIdsTramos = "";
        for(int i = 0; i < vList.size(); i++) {
          sIdsTramos = sIdsTramos.concat(String.valueOf(((CenopeIngeTramos) vList.get(i)).getIdIngeTramos()) + ",");
        }
        if(!vList.isEmpty()) {
          sIdsTramos = sIdsTramos.substring(0, sIdsTramos.length() - 1);
          vList = CenopeIngeIndisp.search(header.getConn(), " id_inge_tramos in (" + sIdsTramos + ")", "");
        }

        if(!vList.isEmpty())
          historico.setIndOs(true);
        else
          historico.setIndOs(false);
      }
      else
        historico.setIndOs(false);

      // Indicador de Informe Preliminar
      vList = CenopeIninTiposInforme.search(header.getConn(), "cod_nodo_asociado = " + incidencia.getCodNodoAsociado() +
              " AND (COD_TIPO_INFORME = 'TERMO_PREL' OR " + "COD_TIPO_INFORME = 'HIDRO_PREL')", "");

      // Only the first preliminary report type found for the node is used; the indicator copies
      // that report's IND_ACTUALIZADO and stays false when the type, the report or the flag is
      // missing.
      if(!vList.isEmpty()) {
        pIninTiposInforme = (CenopeIninTiposInforme) vList.get(0);
        long lIdTiposInforme = pIninTiposInforme.getIdIninTiposInforme();

        vList = CenopeIninInformes.search(header.getConn(), "id_incidencia = " + historico.getIdIncidencia() +
                " AND ID_ININ_TIPOS_INFORME = " + lIdTiposInforme, "");

        if(!vList.isEmpty()) {
          pIninInformes = (CenopeIninInformes) vList.get(0);

          if(!pIninInformes.isNullIndActualizado()) {
            bIdInformes = pIninInformes.getIndActualizado();
          }
        }
      }

      historico.setIndPrel(bIdInformes);
      // The variable is reset so that the final-report indicator does not inherit the preliminary
      // result.
      bIdInformes = false;

      // Indicador de Informe Final
      vList = CenopeIninTiposInforme.search(header.getConn(), "cod_nodo_asociado = " + incidencia.getCodNodoAsociado() +
              " AND (COD_TIPO_INFORME = 'TERMO_FIN' OR " + "COD_TIPO_INFORME = 'HIDRO_FIN')", "");

      if(!vList.isEmpty()) {
        pIninTiposInforme = (CenopeIninTiposInforme) vList.get(0);
        long lIdTiposInforme = pIninTiposInforme.getIdIninTiposInforme();

        vList = CenopeIninInformes.search(header.getConn(), "id_incidencia = " + historico.getIdIncidencia() +
                " AND ID_ININ_TIPOS_INFORME = " + lIdTiposInforme, "");

        if(!vList.isEmpty()) {
          pIninInformes = (CenopeIninInformes) vList.get(0);

          if(!pIninInformes.isNullIndActualizado()) {
            bIdInformes = pIninInformes.getIndActualizado();
          }
        }
      }

      historico.setIndFinal(bIdInformes);

      // The snapshot gets its own id just before it is inserted.
      historico.newId(header.getConn());
      historico.insert(header.getConn());
    }
    // The event-log entry is written for every state change, using the record after the update.
    insertRegisterEventLog(incidencia, header, errorBundle);

    if (activaIntegMonarch(incidencia.getCodNodoAsociado(), header, errorBundle)) {
      // The close branch calls the integration with "0" unless the record's FlgAbierta is set;
      // every other state calls it with "1" unless FlgCerrada is set.
      if (data.getCodigoEstado() ==
          Long.valueOf(CenOpeShared.getIninStateClose()).longValue()) {

        if (!incidencia.getFlgAbierta()) {
          /*Cerrar Incidencia Monarch*/
          CenOpeIntMonarchHelper monarchHelper = new CenOpeIntMonarchHelper();
          monarchHelper.callIntMonarch(incidencia, "0", header.getConn(), modifyRequest,
              errorBundle);
        }
      }
      else {

        if (!incidencia.getFlgCerrada()) {
          /*Abrir Incidencia Monarch*/
          CenOpeIntMonarchHelper monarchHelper = new CenOpeIntMonarchHelper();
          monarchHelper.callIntMonarch(incidencia, "1", header.getConn(), modifyRequest,
              errorBundle);
        }
      }
    }
  }

  /**
   * Convenience overload with no request object; it forwards null as the request passed on to the
   * Monarch call.
   */
  public static void modifyIncidenciaEstado(CenOpeInInEstadoData data,
                                            CenOpeRqHeaderData header,
                                            ResourceBundle errorBundle)
      throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException,
      GcqsQuerySystemException, InvalidRequest, java.text.ParseException{
    modifyIncidenciaEstado(data, header, errorBundle,null);
  }

  /**
   * Sets only the integration flag of an incidence, with no state check, and returns the lock
   * value the record holds after the update.
   */
  public static long modifyIncidenciaInte(CenOpeInInIncidenciaData data, Connection con,
      ResourceBundle errorBundle)
      throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
    long lOptimistLock = 0;

    CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(con, data.getId());
    if (incidencia == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    incidencia.setOptimistLock(data.getOptimistLock());
    incidencia.setInte(data.getInte());
    incidencia.update(con);
    lOptimistLock = incidencia.getOptimistLock();

    return lOptimistLock;
  }

    /**
     * Saves the corrective-action section of an open incidence: the three plan texts with the
     * usual report flagging, then the action rows to insert, update and delete. An action already
     * marked as sent cannot be updated or deleted (ActionSent). Such an error can come after
     * earlier writes of the same call, so the caller's transaction must be rolled back in that
     * case.
     */
    public static void modifyIncidenciaCorreccion(CenOpeRqHeaderData header, CenOpeInInCorreccionData in,
            Connection connection, ResourceBundle errorBundle) throws SQLException, BusinessRuleException,
            GcqsQuerySystemException, GcgcCorruptedRegisterException {

        // Records whether any action row changed, so that the DES_ACCION reports are flagged only
        // once at the end.
        boolean isModified = false;

        // Get the date
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

        // Get the incidence
        CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(connection, in.getIdIncidencia());
        if (incidencia == null) {
            Object[] errores = { "" };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        }

        // The incidence must still be open (state 1).
        if (incidencia.getIdIninEstado() != 1) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncidenceIsClosed"), -100);
        }

        // Update all texts that were input in the form
        String planPreliminar = in.getPlanPreliminar();
        // A null plan text keeps the stored value, and an equal text flags no reports.
        if (planPreliminar != null) {
            if (!planPreliminar.equals(incidencia.getDesPlanPrel())) {
                incidencia.setDesPlanPrel(planPreliminar);
                desactualizaInformes(getInforme2Update(header, in.getIdIncidencia(), "DES_PLAN_PREL",
                        "CENOPE_ININ_INCIDENCIAS"), connection, header);
            }
        }
        String planFinal = in.getPlanFinal();
        if (planFinal != null) {
            if (!planFinal.equals(incidencia.getDesPlanFinal())) {
                incidencia.setDesPlanFinal(planFinal);
                desactualizaInformes(getInforme2Update(header, in.getIdIncidencia(), "DES_PLAN_FINAL",
                        "CENOPE_ININ_INCIDENCIAS"), connection, header);
            }
        }
        String planNotas = in.getPlanNotas();
        if (planNotas != null) {
            if (!planNotas.equals(incidencia.getDesPlanNotes())) {
                incidencia.setDesPlanNotes(planNotas);
                desactualizaInformes(getInforme2Update(header, in.getIdIncidencia(), "DES_PLAN_NOTES",
                        "CENOPE_ININ_INCIDENCIAS"), connection, header);
            }
        }
        // The incidence is updated before the actions are processed, with the client's lock.
        incidencia.setOptimistLock(in.getOptimistLock());
        incidencia.setCodUsuarioAct(new Long(in.getCodigoUsuarioActual()).toString());
        incidencia.setFecHorActExtended(fecHorActual);
        incidencia.update(connection);

        // Insert new corrective actions.
        for (int i = 0; i < in.getAccionesInsertCount(); i++) {
            // Each new action gets a fresh id and starts with its sent flag false, so it can still
            // be edited or deleted later.
            CenopeIninAccCorr accion = new CenopeIninAccCorr();
            accion.newId(connection);
            accion.setIdIncidencia(in.getAccionInsert(i).getIdIncidencia());
            accion.setNumOrden(in.getAccionInsert(i).getNumeroOrden());
            accion.setDesAccion(in.getAccionInsert(i).getAccion());
            accion.setCodUsuRespon(in.getAccionInsert(i).getCodigoUsuario());
            accion.setFecHorPlazoEjecTs(in.getAccionInsert(i).getFecha());
            accion.setCodUsuarioAct(new Long(in.getCodigoUsuarioActual()).toString());
            accion.setFecHorActExtended(fecHorActual);
            accion.setIndEnviado(false);
            accion.insert(connection);
            isModified = true;
        }

        // Update corrective actions.
        for (int i = 0; i < in.getAccionesUpdateCount(); i++) {
            CenopeIninAccCorr accion = CenopeIninAccCorr.read(connection, in.getAccionUpdate(i).getIdAccionCorrectora());
            // The row is read again from the database, so the sent check uses the stored flag, not
            // the one the client holds.
            if (accion.getIndEnviado()) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ActionSent"), -100);
            }

            accion.setIdIncidencia(in.getAccionUpdate(i).getIdIncidencia());
            accion.setNumOrden(in.getAccionUpdate(i).getNumeroOrden());
            accion.setDesAccion(in.getAccionUpdate(i).getAccion());
            accion.setCodUsuRespon(in.getAccionUpdate(i).getCodigoUsuario());
            accion.setFecHorPlazoEjecTs(in.getAccionUpdate(i).getFecha());
            accion.setCodUsuarioAct(new Long(in.getCodigoUsuarioActual()).toString());
            accion.setFecHorActExtended(fecHorActual);
            accion.setOptimistLock(in.getAccionUpdate(i).getOptimistLock());
            accion.update(connection);
            isModified = true;
        }

        // Remove corrective actions.
        for (int i = 0; i < in.getAccionesDeleteCount(); i++) {
            CenopeIninAccCorr accion = CenopeIninAccCorr.read(connection, in.getAccionDelete(i).getIdAccionCorrectora());
            // The same sent check as for updates applies to deletes.
            if (accion.getIndEnviado()) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ActionSent"), -100);
            }
            accion.setOptimistLock(in.getAccionDelete(i).getOptimistLock());
            accion.delete(connection);
            isModified = true;
        }
        // The reports that depend on DES_ACCION are flagged only when at least one action was
        // inserted, updated or deleted.
        if (isModified) {
            desactualizaInformes(getInforme2Update(header, in.getIdIncidencia(), "DES_ACCION", "CENOPE_ININ_ACC_CORR"),
                    connection, header);
        }
    }

    /**
     * Turns one corrective action into a task of type "T" for the action's responsible user and
     * marks the action as sent when the task's recipient rows were stored. The task is tied to the
     * incidence's node and physical element, its text is the action, a label and the deadline, and
     * both its start and end are the current system date.
     */
    public static void sendIncidenciaAccionCorrectora(CenOpeRqHeaderData header, long idAccion, Connection connection,
            ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcqsQuerySystemException,
            GcgcCorruptedRegisterException {

        // Get the date
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

        // Get the corrective action
        CenopeIninAccCorr accion = CenopeIninAccCorr.read(connection, idAccion);
        // A missing action is reported with the same IncedenceNotFound message as a missing
        // incidence.
        if (accion == null) {
            Object[] errores = { "" };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        }

        // Get the incidence
        CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(connection, accion.getIdIncidencia());
        if (incidencia == null) {
            Object[] errores = { "" };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        }

        // Build the cota
        CenOpeCotaData cotaData = new CenOpeCotaData(0);
        // The task is stamped with the session user and the system date, and the incidence's
        // responsible user is set as the sender further down.
        cotaData.setFecHorAct(fecHorActual);
        cotaData.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
        cotaData.setCodNodoAsociado(incidencia.getCodNodoAsociado());
        cotaData.setCodActivoFisico(incidencia.getCodActFisico());
        cotaData.setCodTipoTarea("T");

        // Set topic and text of the cota
        cotaData.setDesAsunto(((CenOpeResourceBundle) errorBundle).getString("ActionCorrectora"));
        // Keep only the first 14 characters of the formatted deadline
        String fecha = DateConverse.dateToString_ddMMyyhhmmss(new Date(accion.getFecHorPlazoEjecTs()
                .getTime()));
        fecha = fecha.substring(0, 14);
        cotaData.setDesDescripcion(accion.getDesAccion() + ". "
                + ((CenOpeResourceBundle) errorBundle).getString("ExecutionDeadline") + ": " + fecha);

        cotaData.setCodEmisor(incidencia.getCodUsuarioRespon());

        // Set begin and end date equals to system date.
        cotaData.setFechaIni(fecHorActual);
        cotaData.setFechaFin(fecHorActual);
        cotaData.setIndRelatorio(false);

        // Add the responsible user as recipient
        Vector vUsuarios = cotaData.getUsuarios();
        // The responsible user of the action is the only recipient, with the shift-user flag 0.
        CenOpeCotaData._UsuarioDestino usuario = new CenOpeCotaData._UsuarioDestino();
        usuario.setCodReceptor(accion.getCodUsuRespon());
        usuario.setIndUsuTurno(0);
        vUsuarios.addElement(usuario);

        // The task is inserted first, then its recipient rows; the action is marked as sent only
        // when the second call returns true.
        CenOpeCotaHelper.insertCota(connection, cotaData);
        boolean valor = CenOpeCotaHelper.insertPeriodoDestino(connection, cotaData, header);
        if (valor) {
            accion.setIndEnviado(true);
            accion.update(connection);
        }
    }

    /**
     * Stores a new version of a report for an open incidence and returns the new version id. When
     * no report row of that type exists, one is created marked as up to date with version 1. When
     * exactly one exists, it is marked up to date and the version number becomes the highest
     * stored number plus one. When more than one exists, InformeRepeated is thrown.
     */
    public static long insertIncidenciaInforme(CenOpeInInInformeData data, Connection connection,
            ResourceBundle errorBundle, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException,
            GcqsQuerySystemException, GcgcCorruptedRegisterException {
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
        long numero = 0;
        long idVersion = 0;
        byte[] bytePdf = null;
        // The whole body is wrapped so that any throwable is printed and rethrown, either as one
        // of the declared types or as ErrorWhileOperatingDatabase.
        try {
            // Get the incidence
            CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(connection, data.getIdIncidencia());
            if (incidencia == null) {
                Object[] errores = { "" };
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
            }

            // The incidence must still be open (state 1).
            if (incidencia.getIdIninEstado() != 1) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncidenceIsClosed"), -100);
            }

            // Get all the informes of this type for this incidence.
            String where = "ID_INCIDENCIA=" + data.getIdIncidencia() + " AND "
                    + "ID_ININ_TIPOS_INFORME=" + data.getIdTipoInforme();
            // The report is identified by the pair (incidence, report type).
            Vector v = CenopeIninInformes.search(connection, where, "");
            if (v.size() == 0) { // There is none, so we have to create a new one.
                numero = 1;
                // Create the informe.
                CenopeIninInformes informe = new CenopeIninInformes();
                informe.newId(connection);
                informe.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
                informe.setFecHorActExtended(fecHorActual);
                informe.setIdIncidencia(data.getIdIncidencia());
                informe.setIdIninTiposInforme(data.getIdTipoInforme());
                // A report that was just written counts as up to date; desactualizaInformes later
                // sets the flag to false when a column it depends on changes.
                informe.setIndActualizado(true);
                informe.insert(connection);

                // Create the version.
                CenopeIninVersiones version = new CenopeIninVersiones();
                version.newId(connection);
                version.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
                version.setFecHorActExtended(fecHorActual);
                version.setIdIninInformes(informe.getIdIninInformes());
                version.setNumVersion(1L);
                // PDF content is rendered by the Jasper helper and stored as is; it is also copied
                // into data so the caller can send it. HTML content is stored compressed through
                // UtilReport.compress.
                if (data.isPdf()) {
                    CenOpeIninPreJasperReportHelper jasperHelper = new CenOpeIninPreJasperReportHelper();
                    long ilUser = data.getCodigoUsuarioActual();
                    String idUser = Long.toString(ilUser);
                    bytePdf = jasperHelper.getPdf(data.getIdIncidencia(), data.getIdEmpresa(), data.getIdElemento(), data
                            .isContratista(), header, idUser);
                    version.setDesXml(bytePdf);
                    data.setBytePdf(bytePdf);
                } else {
                    version.setDesXml(UtilReport.compress(data.getHtml()));
                }
                version.insert(connection);
                idVersion = version.getIdIninVersiones();
            } else if (v.size() == 1) { // Ok, we have one informe
                // An existing report is marked up to date again because a fresh version is being
                // added.
                CenopeIninInformes informe = (CenopeIninInformes) v.elementAt(0);
                informe.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
                informe.setFecHorActExtended(fecHorActual);
                informe.setIndActualizado(true);
                informe.update(connection);

                // Get the max version for this informe
                String maxWhere = "ID_ININ_INFORMES=" + informe.getIdIninInformes();
                numero = 0;
                // maxByCriteria returns a Double, or null when there is no version. Example:
                // versions 1 to 3 give 3.0, so the new version is 4; no version gives 0, then 1.
                Double dAux = (Double) CenopeIninVersiones.maxByCriteria(connection, maxWhere, "NUM_VERSION");
                if (dAux != null) {
                    numero = dAux.longValue();
                }
                numero++;

                // Create the version
                CenopeIninVersiones version = new CenopeIninVersiones();
                version.newId(connection);
                version.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
                version.setFecHorActExtended(fecHorActual);
                version.setIdIninInformes(informe.getIdIninInformes());
                version.setNumVersion(numero);

                if (data.isPdf()) {
                    CenOpeIninPreJasperReportHelper jasperHelper = new CenOpeIninPreJasperReportHelper();
                    long ilUser = data.getCodigoUsuarioActual();
                    String idUser = Long.toString(ilUser);
                    bytePdf = jasperHelper.getPdf(data.getIdIncidencia(), data.getIdEmpresa(), data.getIdElemento(), data
                            .isContratista(), header, idUser);
                    version.setDesXml(bytePdf);
                    data.setBytePdf(bytePdf);
                } else {
                    version.setDesXml(UtilReport.compress(data.getHtml()));
                }

                version.insert(connection);
                idVersion = version.getIdIninVersiones();
            } else { // There is more than one informe
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InformeRepeated"), -100);
            }
        } catch (Throwable ex) {
            // The stack trace is printed before the exception is rethrown or wrapped.
            ex.printStackTrace();
            if (ex instanceof BusinessRuleException) throw (BusinessRuleException) ex;
            if (ex instanceof SQLException) throw (SQLException) ex;
            if (ex instanceof GcqsQuerySystemException) throw (GcqsQuerySystemException) ex;
            if (ex instanceof GcgcCorruptedRegisterException) throw (GcgcCorruptedRegisterException) ex;
            // Other throwables, such as runtime or report-generation errors, become a
            // business-rule error that includes the original text.
            Object[] errores = { ex.toString() };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
        }
        // A new version is always inserted before this return is reached, so its id is returned.
        return idVersion;
    }

    /**
     * Returns the stored content of a version decompressed to a String; a DataFormatException
     * becomes DecompressProblem. PDF versions are written without compress, so
     * getIncidenciaInformeByte returns them as written.
     */
    public static String getIncidenciaInforme(long idVersion, Connection connection, ResourceBundle errorBundle)
            throws SQLException, BusinessRuleException {
        byte[] xmlZipped = null;
        try {
            xmlZipped = getIncidenciaInformeByte(idVersion, connection, errorBundle);
            // Not-found errors come from getIncidenciaInformeByte before any decompression is
            // tried.
            return UtilReport.decompress(xmlZipped);
        } catch (DataFormatException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("DecompressProblem"), -100);
        }
    }

    /**
     * Returns the raw stored bytes of a version: compressed HTML or plain PDF, depending on how
     * insertIncidenciaInforme wrote it. A missing version gives IncedenceNotFound.
     */
    public static byte[] getIncidenciaInformeByte(long idVersion, Connection connection, ResourceBundle errorBundle)
            throws SQLException, BusinessRuleException {
        byte[] xmlZipped = null;
        CenopeIninVersiones record = CenopeIninVersiones.read(connection, idVersion);
        if (record == null) {
            Object[] errores = { "" };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        } else {
            xmlZipped = record.getDesXml();
        }
        return xmlZipped;
    }

    /**
     * Tells whether a report of the given type for the incidence must be generated again: true
     * when no report exists or its up-to-date flag is false, false when the single report is
     * flagged up to date, and InformeRepeated when several exist.
     */
    public static boolean informeNeedsUpdate(CenOpeInInInformeData data, Connection connection, ResourceBundle errorBundle)
            throws SQLException, BusinessRuleException {
        boolean toUpdate = true;
        // Get the informe
        String where = "ID_INCIDENCIA=" + data.getIdIncidencia() + " AND "
                + "ID_ININ_TIPOS_INFORME=" + data.getIdTipoInforme();
        Vector v = CenopeIninInformes.search(connection, where, "");
        if (v.size() == 0) { // There is none, so a new one has to be created
            toUpdate = true;
        } else if (v.size() == 1) { // Ok, we have one informe
            CenopeIninInformes informe = (CenopeIninInformes) v.elementAt(0);
            // The flag read here is the one that desactualizaInformes sets to false when a column
            // the report depends on changes.
            if (informe.getIndActualizado()) {
                toUpdate = false;
            } else {
                toUpdate = true;
            }
        } else { // There is more than one informe
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InformeRepeated"), -100);
        }
        return toUpdate;
    }

    /**
     * Reads a version and returns its content decompressed; decompression errors become
     * DecompressProblem. The data argument is not read by the code shown here.
     */
    public static String createIncidenciaInforme(CenOpeInInInformeData data, long idVersion, Connection connection,
            ResourceBundle errorBundle) throws SQLException, BusinessRuleException {
        byte[] xmlZipped = null;

        CenopeIninVersiones version = CenopeIninVersiones.read(connection, idVersion);
        xmlZipped = version.getDesXml();

        try {
            String xml = UtilReport.decompress(xmlZipped);
            return xml;
        } catch (DataFormatException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("DecompressProblem"), -100);
        }
    }

    /**
     * Mails a report given as text to the recipients in data through UtilReport; address,
     * messaging and file errors are all reported as SendingError.
     */
    public static void sendIncidenciaInforme(CenOpeInInInformeData data, String informe, Connection connection,
            ResourceBundle errorBundle) throws SQLException, BusinessRuleException {
        Vector to = data.getCorreosUsuarios();
        String from = data.getFrom();
        String subject = data.getAsunto();
        String body = data.getDescripcion();

        try {
            UtilReport.sendInforme(to, informe, from, subject, body);
        } catch (AddressException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        } catch (MessagingException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        } catch (FileNotFoundException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        }
    }

    /**
     * Same as the overload above, but the report type description and the incidence code are
     * passed as well so that UtilReport can name the attachment.
     */
    public static void sendIncidenciaInforme(CenOpeInInInformeData data, String informe, Connection connection,
            ResourceBundle errorBundle, String sCodIncidencia) throws SQLException, BusinessRuleException {
        Vector to = data.getCorreosUsuarios();
        String from = data.getFrom();
        String subject = data.getAsunto();
        String body = data.getDescripcion();

        // Se envia la incidencia con el nombre del tipo de informe
        String type = CenopeIninTiposInforme.read(connection, data.getIdTipoInforme()).getDesTipoInforme();
        // Spaces in the type description become underscores. Example: "Informe Final" becomes
        // "Informe_Final".
        type = type.replace(' ', '_');
        try {
            UtilReport.sendInforme(to, informe, from, subject, body, type, sCodIncidencia);
        } catch (AddressException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        } catch (MessagingException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        } catch (FileNotFoundException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        }
    }

    /**
     * Mails a PDF report as an attachment through CenMailHelper. The file name is built from the
     * report type (spaces replaced by underscores) and the incidence code, and the content is
     * attached from memory. The recipient addresses are copied from data's Vector into the String
     * array the mail helper expects.
     */
    public static void sendIncidenciaInforme(CenOpeInInInformeData data, byte[] contentPdf, Connection connection,
            ResourceBundle errorBundle, String sCodIncidencia) throws SQLException, BusinessRuleException {

        // Se envia la incidencia con el nombre del tipo de informe
        String type = CenopeIninTiposInforme.read(connection, data.getIdTipoInforme()).getDesTipoInforme();
        type = type.replace(' ', '_');

        String szFileName = null;
        String[] bufTo = null;
        CenMailHelper objMail = null;
        InputStream is = null;

        //Se crea el objeto para enviar el correo
        objMail = new CenMailHelper(errorBundle);

        //Se Compone el correo con las personas hacia las que se quiere enviar
        bufTo = new String[data.getCorreosUsuarios().size()];
        // The recipient list is read again on each pass, so it must not change while this method
        // runs.
        for (int i = 0; i < data.getCorreosUsuarios().size(); i++) {
            bufTo[i] = (String) data.getCorreosUsuarios().get(i);            
        }
        objMail.setBufTo(bufTo);
        
        //Se compone el objeto de CenMail
        objMail.setSubject(data.getAsunto());
        objMail.setText(data.getDescripcion());
        objMail.setFrom(data.getFrom());
        
        //Se asigna el nombre del documento
        szFileName = UtilReport.obtenerNombreInformePdf(type, sCodIncidencia);
        
        Map hNomBytesDocum = new HashMap();
        is = new ByteArrayInputStream(contentPdf);
        // The map links the attachment file name to a stream over the PDF bytes; only one entry is
        // added.
        hNomBytesDocum.put(szFileName, is);
        objMail.setHNomBytesFich(hNomBytesDocum);
        // Mail errors are not caught here, unlike the text overloads above; they reach the caller
        // as thrown by the helper.
        objMail.sendMailAttachment();
    }

    
    /**
     * An unavailability stretch with a start, an end and a numeric parameter, used by
     * insertRelInge and deleteRelInge to merge overlapping stretches. It is an inner class, so
     * instances are created through a throwaway CenOpeInInHelper object.
     */
    private class TramoFechas{
        
        private Timestamp fecIni = null;
        private Timestamp fecFin = null;
        /**
         * The value read from the PARAMETER column; a stretch whose parameter is 0 adds one extra
         * minute when the stretches are summed.
         */
        private long parametro = 0;
        /**
         * @return Devuelve parametro.
         */
        public long getParametro() {
            return parametro;
        }
        /**
         * @param parametro The long value.
         */
        public void setParametro(long parametro) {
            this.parametro = parametro;
        }
        /**
         * @return Devuelve fecFin.
         */
        public Timestamp getFecFin() {
            return fecFin;
        }
        /**
         * @param tsFecFin The tsFecFin value.
         */
        public void setFecFin(Timestamp tsFecFin) {
            this.fecFin = tsFecFin;
        }
        /**
         * @return Devuelve fecIni.
         */
        public Timestamp getFecIni() {
            return fecIni;
        }
        /**
         * @param tsFecIni The tsFecIni value.
         */
        public void setFecIni(Timestamp tsFecIni) {
            this.fecIni = tsFecIni;
        }
    }
    
    /**
     * Orders TramoFechas objects by start time for the merge step in insertRelInge and
     * deleteRelInge.
     */
    private class ComparaFechas implements Comparator{
        /**
        * Metodo que implementa la compareTo 
        * @param o1 Primer objeto a comparar
        * @param o2 Segundo objeto a comparar
        * @return un valor menor 0 si el objeto es anterior, 0 si es igual y un valor mayor que 0 si es posterior
        */
        @Override
        public int compare(Object o1, Object o2){
            
            // Any failure during the comparison, such as a null start or an object of another
            // type, makes the two elements compare as equal rather than throwing.
            int result = 0;
            try
            {
                TramoFechas object1 = null;
                TramoFechas object2 = null;
                object1 = (TramoFechas) o1;
                object2 = (TramoFechas) o2;
                result = object1.getFecIni().compareTo(object2.getFecIni());
            }
            catch (Exception e){
                result = 0;
            }
            return result;
        }
    }
    
    /**
     * Obtiene los informes de la incidencia para el tipo de informe (campo) indicado que no estan actualizados
     * @param header the CenOpeRqHeaderData
     * @param idIncidencia the incidencia
     * @param campo the type of reports  
     * @param tabla the table to use in the query
     * @return the informes
     * @throws SQLException the SQLException exception 
     * @throws GcqsQuerySystemException the GcqsQuerySystemException exception
     */
    public static Vector getInforme2Update(CenOpeRqHeaderData header,long idIncidencia, String campo, String tabla) throws SQLException,GcqsQuerySystemException{
        
        // Runs the query CENOPE_MET_ININ_INFORMES_2_UPDATE for one incidence, table and column,
        // and returns a Vector of Long report ids (ID_ININ_INFORMES) whose content depends on that
        // column. The result is meant for desactualizaInformes.
        GcqsQuerySystem querySystem = null;
        ResultSet rset=null;
        Vector vecArgs = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecResults=new Vector();
        Vector vecAux = new Vector();
        Vector vecInformes = new Vector();
        String sMethodName="CENOPE_MET_ININ_INFORMES_2_UPDATE"; 
        // The arguments go in the order incidence id, table, column, which is not the order of the
        // method's parameters (column, then table).
        vecArgs.addElement(new Long(idIncidencia).toString());
        vecArgs.addElement(tabla);
        vecArgs.addElement(campo);
        vecArgsList.addElement(vecArgs);
        try{
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();
            if (vecResults.size() > 0){
                vecAux = (Vector)vecResults.elementAt(0);
                rset=(ResultSet)vecAux.elementAt(1); 
                while (rset.next()){
                    // Each id is boxed as a Long, which desactualizaInformes unboxes.
                    long informe=rset.getLong("ID_ININ_INFORMES");
                    vecInformes.addElement(new Long(informe));
                }
                if ( rset != null) rset.close();
            }
        }finally{
            if(querySystem!=null) querySystem.closeStatements();
        }
        return vecInformes;
    }
    
    /**Recibe un array con los informes que se desean desactualizar y los desactualiza
     * @param informes the array informes
     * @param con Conexion a la base de datos
     * @param header the CenOpeRqHeaderData
     * @throws GcgcCorruptedRegisterException the GcgcCorruptedRegisterException exception
     * @throws SQLException the SQLException exception
     * @throws BusinessRuleException the BusinessRuleException exception
     * @throws GcqsQuerySystemException the GcqsQuerySystemException
     */
    public static void desactualizaInformes(Vector informes,Connection con,CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException,SQLException,BusinessRuleException,GcqsQuerySystemException{
        // Flags each listed report as outdated and stamps its update date with the system date.
        // The list must hold Long ids, as getInforme2Update returns; an empty list does nothing.
        java.sql.Date fecHorActual=CenOpeComunHelper.getSystemDate(header);
        CenopeIninInformes record;
        for (int i = 0; i<informes.size(); i++){
            record=CenopeIninInformes.read(con,((Long)informes.elementAt(i)).longValue());
            record.getIdIncidencia(); 
            record.getIdIninInformes(); 
            // Setting the flag to false is what makes informeNeedsUpdate return true the next time
            // for this report.
            record.setIndActualizado(false);
            record.setFecHorActExtended(fecHorActual);
            record.update(con);
        }
    }
    
    /**Recibe los identificadores de incidencia, tipo de informe y la session (DDBB connection) y devuelve el identificador de la ultima version introducida
     * @param idIncidencia Identificador de incidencia
     * @param idTipoInforme identificador del tipo de informes
     * @param con Conexion a la base de datos
     * @param errorBundle identificador del bundle de errores
     * @return long el identificador de la ultima version del informe
     * @throws SQLException the SQLException exception
     * @throws BusinessRuleException the BusinessRuleException exception
     */
    public static long getIdVersionInforme(long idIncidencia, long idTipoInforme, Connection con, ResourceBundle errorBundle) throws SQLException,BusinessRuleException{
        // Returns the id of the highest-numbered version of the single report for the incidence
        // and report type. Cases: no report gives NotFound with the localized word "Report";
        // several reports give InformeRepeated; exactly one report, but not exactly one version
        // with the highest number, gives SendingError.
        String where="";
        long idVersion = 0; 
        where="ID_INCIDENCIA="+idIncidencia+" AND "+"ID_ININ_TIPOS_INFORME="+idTipoInforme;
        Vector v = CenopeIninInformes.search(con,where,"");
        if (v.size()==1){
            CenopeIninInformes informe=(CenopeIninInformes)v.elementAt(0);
            where="ID_ININ_INFORMES="+informe.getIdIninInformes();
            long lastVersion = 0;
            // A report with no versions gives null here, so lastVersion stays 0 and the search
            // below looks for version 0.
            Double dAux = (Double)CenopeIninVersiones.maxByCriteria(con,where,"NUM_VERSION");
            if (dAux != null){
                lastVersion = dAux.longValue();
            }
            where="ID_ININ_INFORMES="+informe.getIdIninInformes()+" AND "+"NUM_VERSION="+lastVersion;
            Vector vecTmp = CenopeIninVersiones.search(con,where,"");
            if (vecTmp.size() == 1){
                CenopeIninVersiones version = (CenopeIninVersiones)vecTmp.elementAt(0);
                idVersion = version.getIdIninVersiones();
            } else {
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("SendingError"),((long)-100));
            }
        }else if (v.size()==0){
            Object errores[]={((CenOpeResourceBundle)errorBundle).getString("Report")};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotFound",errores),((long)-100));
        }else{
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InformeRepeated"),((long)-100));    
        }
        return idVersion;
    }
    
    /**
     * Guarda las relaciones incidencia interna/incidencia general
     * @param header the CenOpeRqHeaderData
     * @param data the CenOpeIninRelIngeData
     * @param errorBundle the ErrorBundle
     * @throws SQLException the SQLException exception
     * @throws BusinessRuleException the BusinessRuleException exception
     * @throws GcgcCorruptedRegisterException the GcgcCorruptedRegisterException exception
     * @throws GcqsQuerySystemException the GcqsQuerySystemException exception
     */
    public static void insertRelInge(CenOpeRqHeaderData header, CenOpeIninRelIngeData data, ResourceBundle errorBundle) throws SQLException, BusinessRuleException,GcgcCorruptedRegisterException,GcqsQuerySystemException{
        // Links an internal incidence to one or more general incidences and recomputes its
        // unavailability. The added energy is summed onto the stored energy, while the unavailable
        // minutes are recomputed from 0 from merged stretches and capped at the incidence's
        // length. Available minutes become the remainder, and event links are copied to each
        // general incidence. Finally the incidence is updated with the client's lock and its
        // general-incidence flag set; the general incidence's user code may also be rewritten.
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
        Vector vResult2 = null;
        CenopeIngeRelRela pCenopeIngeRelRela = new CenopeIngeRelRela();
        // The incidence must exist; the open-state check applies only when the setting that allows
        // every state is off.
        CenopeIninIncidencias incidenciaPersistence = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidenciaInt());
        if (incidenciaPersistence == null){
            Object errores[] = {""};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores),-100);
        }else if (!(CenOpeShared.getOpeActIngeRelIninAllStatus())){
            if (incidenciaPersistence.getIdIninEstado() != 1L){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"),-100);
            }
        }
        CenopeIninRelInge relIngePersistence = new CenopeIninRelInge();
        relIngePersistence.setIdIncidenciaInt(data.getIdIncidenciaInt());
        try{
            String sMethodName = "";
            boolean bIndisponibilidades = true;
            // When PADIINDISP is missing or its first value is "S" (case ignored), the normal
            // query is used; any other value selects the _N query.
            Vector vParametros = CenopeComunParametros.search(header.getConn(),"COD_PARAMETRO = 'PADIINDISP'", "");
            
            if (vParametros.size() > 0){
                CenopeComunParametros dbParam = (CenopeComunParametros)vParametros.elementAt(0);
                if (dbParam.getDesParametro1().compareToIgnoreCase("S") != 0){
                    bIndisponibilidades = false;
                }
            }
            
            if(bIndisponibilidades){
                sMethodName = "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE";
            }else{
                sMethodName = "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N";                
            }
            
            // The stored energy is the starting point, so energy of newly linked general
            // incidences is added to it.
            double energIndisp = incidenciaPersistence.getNumEnergIndisponible();
            long minIndisp = incidenciaPersistence.getNumMinIndisponibilidad();
            long minNoIndisp = incidenciaPersistence.getNumMinNoIndisponibilidad();
            
            long minTotal = 0;
            // Total length in whole minutes, with the remainder dropped: 90 seconds count as 1.
            // When either date is missing, the total stays 0.
            if(!incidenciaPersistence.isNullFecHorIniTs() && !incidenciaPersistence.isNullFecHorFinTs()) {
                minTotal = (incidenciaPersistence.getFecHorFinTs().getTime() - incidenciaPersistence.getFecHorIniTs().getTime()) / 60000;
            } 
            // Unlike the energy, the unavailable minutes are rebuilt from 0 over the general
            // incidences passed in this call.
            minIndisp = 0;
            
            for (int i=0; i<data.numIncidenciasRelacionadas(); i++){
                long idIncidenciaGen = data.getIncidenciaRelacionada(i).getIdIncidenciaGen();
                // Two argument sets with the same values are built because the query definition
                // runs two queries: energy rows and dated stretches.
                Vector vArguments = new Vector(1);   
                Vector vArgumentsForQuery = new Vector(1);
                Vector vArgumentsForQuerySecond = new Vector(1);
                vArgumentsForQuery.addElement(String.valueOf(idIncidenciaGen));
                vArgumentsForQuerySecond.addElement(String.valueOf(idIncidenciaGen));
                vArgumentsForQuery.addElement(incidenciaPersistence.getCodNodoAsociado());
                vArgumentsForQuerySecond.addElement(incidenciaPersistence.getCodNodoAsociado());
                
                // The argument layout is general-incidence id, node, start, then "1" plus the
                // start again when there is no end, or "0" plus the end.
                vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorIniTs().toString());                
                vArgumentsForQuerySecond.addElement(incidenciaPersistence.getFecHorIniTs().toString());                
                
                if (incidenciaPersistence.isNullFecHorFinTs()){
                    vArgumentsForQuery.addElement("1");
                    vArgumentsForQuerySecond.addElement("1");
                    
                    vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorIniTs().toString());
                    vArgumentsForQuerySecond.addElement(incidenciaPersistence.getFecHorIniTs().toString());                    
                    
                }else{
                    vArgumentsForQuery.addElement("0");
                    vArgumentsForQuerySecond.addElement("0");
                    
                    vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorFinTs().toString());
                    vArgumentsForQuerySecond.addElement(incidenciaPersistence.getFecHorFinTs().toString());                    
                    
                }

                vArguments.addElement(vArgumentsForQuery);
                vArguments.addElement(vArgumentsForQuerySecond);

                // The query system from the previous pass is closed before a new one is created;
                // the finally block closes the last one.
                if (querySystem != null) querySystem.closeStatements();
                querySystem = new GcqsQuerySystem(sMethodName, vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
                querySystem.setConnection(header.getConn());
                querySystem.execute();
                
                Vector vResults = querySystem.getResults();
                Vector vTramosFechas = new Vector();
                for (int j=0; j<vResults.size(); j++){
                    Vector vAux = (Vector)vResults.elementAt(j);
                    String name = (String)vAux.elementAt(0);
                    if (vAux.elementAt(1) != null){
                                                
                        // Each result carries the query name at index 0, which tells the energy
                        // rows apart from the stretch rows.
                        if(name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE") || 
                           name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N")){
                            
                            rs = (ResultSet)vAux.elementAt(1);
                            while (rs.next()){
                                double ene = rs.getDouble("ENE_INDISPONIBLE");
                                energIndisp += ene;
                            }
                            rs.close();
                        }
                        
                        if(name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_FECHAS") ||
                           name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N_FECHAS")){
                            
                            rs = (ResultSet)vAux.elementAt(1);
                            while (rs.next()){
                                TramoFechas tr = (new CenOpeInInHelper()).new TramoFechas();
                                java.sql.Timestamp fecIni = rs.getTimestamp("FEC_HOR_INI_TS");
                                java.sql.Timestamp fecFin = rs.getTimestamp("FEC_HOR_FIN_TS");
                                // PARAMETER is read as text and converted through Double, so "2.0"
                                // becomes 2.
                                long param = (new Double(rs.getString("PARAMETER"))).longValue();
                                tr.setFecIni(fecIni);
                                tr.setFecFin(fecFin);
                                tr.setParametro(param);
                                vTramosFechas.add(tr);
                            }
                            rs.close();
                        }
                    }
                }
                
                // Se ordenan los tramos por fecha de inicio y se fusionan los que se solapan
                Collections.sort(vTramosFechas, (new CenOpeInInHelper()).new ComparaFechas());
                // Stretches sorted by start are merged when the current end is strictly after the
                // next start. Example: 10:00-10:30, 10:20-11:00 and 12:00-12:10 give 10:00-11:00
                // and 12:00-12:10; stretches that only touch stay separate.
                Vector vFechas = new Vector();
                TramoFechas tramo = null;
                for(int iTramo=0; iTramo < vTramosFechas.size(); iTramo++){
                    TramoFechas newTramo = (TramoFechas)vTramosFechas.get(iTramo);
                    if (tramo != null){
                        if (tramo.getFecFin().after(newTramo.getFecIni())){
                            // On overlap, the end is extended only when the next stretch ends
                            // later; a stretch fully inside the current one changes nothing.
                            if (!tramo.getFecFin().after(newTramo.getFecFin())){
                                tramo.setFecFin(newTramo.getFecFin());
                            }
                        }else{
                            vFechas.add(tramo);
                            tramo = newTramo;
                        }
                    }else{
                        tramo = newTramo;
                    }
                }
                // The last open stretch is added after the loop, because the loop adds a stretch
                // only when a gap follows it.
                if (tramo != null){
                    vFechas.add(tramo);
                }
                
                for(int iTramo=0; iTramo < vFechas.size(); iTramo++){
                    tramo = (TramoFechas)vFechas.get(iTramo);

                    // Minutes are summed per merged stretch, each truncated to whole minutes, plus
                    // 1 when the merged stretch's parameter (that of its first stretch) is 0. In
                    // the example above this gives 60 + 10 = 70, plus 1 for each such stretch.
                    minIndisp = minIndisp + (tramo.getFecFin().getTime() - tramo.getFecIni().getTime()) / 60000;
                    if (tramo.getParametro() == 0){
                        //Se suma 1 minuto por cada tramo con parametro 0
                        minIndisp = minIndisp + 1;
                    }
                }
                
                // Stretches are merged for one general incidence at a time, so stretches of
                // different general incidences are summed without merging; the cap to the total
                // length after the loop bounds the result.
                Vector vResult=null;
                vResult=CenopeIninRelInge.search(header.getConn(),"ID_INCIDENCIA_INT = "+data.getIdIncidenciaInt()+" AND ID_INCIDENCIA_GEN = "+idIncidenciaGen,"");                   
                // The link is inserted only if missing, so sending a general incidence that is
                // already linked recomputes the figures without adding a duplicate.
                if (vResult.isEmpty()){
                    relIngePersistence.setIdIncidenciaGen(idIncidenciaGen);
                    relIngePersistence.setCodUsuarioAct(data.getCodUsuarioAct());
                    relIngePersistence.setFecHorActExtended(fecHorActual);

                    relIngePersistence.insert(header.getConn());
                }
                //Recuperar los apuntes relacionados con la in
                vResult=CenopeIninRelRela.search(header.getConn(),"ID_INCIDENCIA = "+data.getIdIncidenciaInt(),"");                   
                // Every event linked to the internal incidence is linked to the general incidence
                // as well, if that pair is not stored yet.
                if (!vResult.isEmpty()){
                    for (int j = 0; j<vResult.size();j++) {
                        long lIdRelaApuntes = ((CenopeIninRelRela)vResult.get(j)).getIdRelaApuntes();
                        vResult2=CenopeIngeRelRela.search(header.getConn(),"ID_INGE_INCIDENCIA = "+idIncidenciaGen+" AND ID_RELA_APUNTES = "+lIdRelaApuntes,"");
                        if (vResult2.isEmpty()){
                            // One object is reused; newId runs before each insert so every row
                            // gets its own id.
                            pCenopeIngeRelRela.newId(header.getConn());
                            pCenopeIngeRelRela.setIdRelaApuntes(lIdRelaApuntes);
                            pCenopeIngeRelRela.setIdIngeIncidencia(idIncidenciaGen);
                            
                            pCenopeIngeRelRela.setCodUsuarioAct(header.getUser().getId()+"");
                            pCenopeIngeRelRela.setFecHorAct(fecHorActual);
                            
                            pCenopeIngeRelRela.insert(header.getConn());
                        }
                    }
                }
            }

            // Unavailable minutes cannot exceed the total length. Example: 70 unavailable minutes
            // on a 60-minute incidence become 60, which leaves 0 available.
            if(minIndisp > minTotal) {
                minIndisp = minTotal;
            }
                        
            minNoIndisp = minTotal - minIndisp;
            if(minNoIndisp < 0) {
                minNoIndisp = 0;
            }
            // Negative energy is stored as 0.
            if(energIndisp < 0){
                energIndisp = 0;
            }
            
            incidenciaPersistence.setNumEnergIndisponible(energIndisp);
            incidenciaPersistence.setNumMinIndisponibilidad(minIndisp);
            incidenciaPersistence.setNumMinNoIndisponibilidad(minNoIndisp);                        
            // The general-incidence flag is set to true, and deleteRelInge sets it back to false
            // when the last link is removed.
            incidenciaPersistence.setIndInge(true);
            incidenciaPersistence.setOptimistLock(data.getOptimistLock());
            incidenciaPersistence.setFecHorActExtended(fecHorActual);
            incidenciaPersistence.setCodUsuarioAct(data.getCodUsuarioAct());

            incidenciaPersistence.update(header.getConn());
            /*Cuando se crea la relacion apunte-IN se actualiza la clave INGE*/
            if (CenOpeShared.getOpeActEntityCodeFormatoMeses()) {
                // With the code-format setting on, each linked general incidence's user code gets
                // the configured literal in place of its first "-0". Example, with L as the
                // literal: "X-05" becomes "X-L5". A code that already contains "-L" is left as it
                // is.
                List vList = null;
                String replaceCaract="";
                replaceCaract = "-" + CenOpeShared.getIngeLiteralAsocInin();
                for (int i=0; i<data.numIncidenciasRelacionadas(); i++){
                    long idIncidenciaGen = data.getIncidenciaRelacionada(i).getIdIncidenciaGen();
                    vList = null;
                    CenopeIngeDetalle pIngeDetalle = new CenopeIngeDetalle();
                    vList = CenopeIngeDetalle.search(header.getConn(), "ID_INGE_INCIDENCIA = "+ idIncidenciaGen,"");                   
                    
                    if (!vList.isEmpty()) {
                        pIngeDetalle =(CenopeIngeDetalle)vList.get(0);
                        String codIngeDetalleUsu = pIngeDetalle.getCodIngeDetalleUsu();
                        if (!codIngeDetalleUsu.contains(replaceCaract)) {
                            // replaceFirst reads its first argument as a regular expression; "-0"
                            // has no special characters, so it matches the text literally.
                            codIngeDetalleUsu = codIngeDetalleUsu.replaceFirst("-0",replaceCaract);
                            pIngeDetalle.setCodIngeDetalleUsu(codIngeDetalleUsu);
                            pIngeDetalle.update(header.getConn());
                        }
                    }
                }
            }
        }finally{
            // Closes the statements of the last query even when an exception ended the loop.
            if(querySystem!=null) querySystem.closeStatements();
        }
    }

	
	
	
	/**
	 * Reverses insertRelInge for the listed general incidences. Their energy and their merged
	 * stretch minutes are subtracted from the stored figures, each link is deleted, the removed
	 * minutes are moved to the available minutes, and every figure is kept between 0 and the
	 * incidence's length. If no link is left, the general-incidence flag and the energy are
	 * cleared. The method returns the energy held by the record after the update.
	 */
	public static double deleteRelInge(CenOpeRqHeaderData header, CenOpeIninRelIngeData data, ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

        CenopeIninIncidencias incidenciaPersistence = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidenciaInt());
        if (incidenciaPersistence == null) {
            Object[] errores = {""};
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        }
        // The same state rule as in insertRelInge: the incidence must be in state 1 unless the
        // setting that allows every state is on.
        if (!CenOpeShared.getOpeActIngeRelIninAllStatus() && incidenciaPersistence.getIdIninEstado() != 1) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncidenceIsClosed"), -100);
        }
        
		String codNodoAsociado = incidenciaPersistence.getCodNodoAsociado();

		
        CenopeIninRelInge relIngePersistence = new CenopeIninRelInge();
        CenopeIninRelInge relIngeData = new CenopeIninRelInge();
        relIngePersistence.setIdIncidenciaInt(data.getIdIncidenciaInt());
        try {
            String sMethodName = "";
            boolean bIndisponibilidades = true;
            // The PADIINDISP parameter selects the query exactly as in insertRelInge, so the
            // amounts subtracted match the ones that were added.
            Vector vParametros = CenopeComunParametros.search(header.getConn(), "COD_PARAMETRO = 'PADIINDISP'", "");
            if (vParametros.size() > 0) {
                CenopeComunParametros dbParam = (CenopeComunParametros) vParametros.elementAt(0);
                if (dbParam.getDesParametro1().compareToIgnoreCase("S") != 0) {
                    bIndisponibilidades = false;
                }

            }

            if (bIndisponibilidades) {
                sMethodName = "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE";
            } else {
                sMethodName = "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N";
            }

            // Here the stored minutes are the starting point, because the removed stretches are
            // subtracted from them.
            double energIndisp = incidenciaPersistence.getNumEnergIndisponible();
            long minIndisp = incidenciaPersistence.getNumMinIndisponibilidad();
            long minNoIndisp = incidenciaPersistence.getNumMinNoIndisponibilidad();
            long minTotal = 0;

            if (incidenciaPersistence.isNullFecHorIniTs() == false && (incidenciaPersistence.isNullFecHorFinTs() == false)) {
                minTotal = ((incidenciaPersistence.getFecHorFinTs()).getTime() - (incidenciaPersistence.getFecHorIniTs()).getTime()) / 60000;
            }

            for (int i = 0; i < data.numIncidenciasRelacionadas(); i++) {
                long idIncidenciaGen = data.getIncidenciaRelacionada(i).getIdIncidenciaGen();
                Vector vArguments = new Vector(1);
                Vector vArgumentsForQuery = new Vector(1);
                vArgumentsForQuery.addElement(String.valueOf(idIncidenciaGen));
                vArgumentsForQuery.addElement(codNodoAsociado);
                vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorIniTs().toString());

                if (incidenciaPersistence.isNullFecHorFinTs()) {
                    vArgumentsForQuery.addElement("1");
                    vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorIniTs().toString());
                } else {
                    vArgumentsForQuery.addElement("0");
                    vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorFinTs().toString());
                }

                vArguments.addElement(vArgumentsForQuery);
                // The same argument vector fills both query slots, since both take identical
                // values.
                vArguments.addElement(vArgumentsForQuery);

                querySystem = new GcqsQuerySystem(sMethodName, vArguments,
                                                  header.getUser().getId(), header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
                querySystem.setConnection(header.getConn());
                querySystem.execute();
                Vector vResults = querySystem.getResults();
                Vector vTramosFechas = new Vector();

                for (int j = 0; j < vResults.size(); j++) {
                    Vector vAux = (Vector) vResults.elementAt(j);
                    String name = (String) vAux.elementAt(0);
                    if (vAux.elementAt(1) != null) {
                        if (name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE") ||
                            name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N")) {
                            rs = (ResultSet) vAux.elementAt(1);
                            while (rs.next()) {
                                double ene = rs.getDouble("ENE_INDISPONIBLE");
                                // Energy of each removed general incidence is subtracted from the
                                // stored energy.
                                energIndisp -= ene;
                            }
                            rs.close();
                        } else

                        if (name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_FECHAS") ||
                            name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N_FECHAS")) {

                            rs = (ResultSet) vAux.elementAt(1);
                            while (rs.next()) {
                            	
                            	TramoFechas tr = (new CenOpeInInHelper()).new TramoFechas();
                            	
                                Timestamp fecIni = rs.getTimestamp("FEC_HOR_INI_TS");
                                Timestamp fecFin = rs.getTimestamp("FEC_HOR_FIN_TS");
                                long param = (new Double(rs.getString("PARAMETER"))).longValue();
                                
                                tr.setFecIni(fecIni);
                                tr.setFecFin(fecFin);
                                tr.setParametro(param);
                                
                                vTramosFechas.add(tr);
                                
                            }
                            rs.close();

                        }
                    }

                }
                
                // Sorting is skipped when there are no stretches; the merge below then adds
                // nothing.
                if(!vTramosFechas.isEmpty())
                	Collections.sort(vTramosFechas, (new CenOpeInInHelper()).new ComparaFechas());
                
                // Merge overlapping date ranges before subtracting their minutes
                Vector vFechas = new Vector();
                // Stretches are merged the same way as in insertRelInge, so the minutes subtracted
                // equal the minutes that were added for this general incidence.
                TramoFechas tramo=null;
                for(int iTramo=0;iTramo<vTramosFechas.size();iTramo++){
                	
                	TramoFechas newTramo = (TramoFechas)vTramosFechas.get(iTramo);
                	
                	if(tramo!=null){
                		if(tramo.getFecFin().after(newTramo.getFecIni()))
                		{
                			if(!tramo.getFecFin().after(newTramo.getFecFin())){
                				tramo.setFecFin(newTramo.getFecFin());
                			}
                		}
                		else{
                			vFechas.add(tramo);
                			tramo = newTramo;
                		}
                	}else
                		tramo = newTramo;
                }
                if(tramo!=null){
        			vFechas.add(tramo);
                }

                
               
                for(int iTramo=0;iTramo<vFechas.size();iTramo++){
                	tramo = (TramoFechas)vFechas.get(iTramo);
                	
                	// Subtracts the merged minutes, plus 1 for each merged stretch whose parameter
                	// is 0, mirroring the additions in insertRelInge.
                	minIndisp -= (tramo.getFecFin().getTime() - tramo.getFecIni().getTime()) / 60000;
                    if (tramo.getParametro() == 0) {
                        minIndisp -= 1;
                    }
                }
               

                querySystem.closeStatements();


                // The link to delete is the first row matching the internal and general incidence
                // pair.
                relIngeData = (CenopeIninRelInge)
                                CenopeIninRelInge.search(header.getConn(),
                        "ID_INCIDENCIA_INT = " + data.getIdIncidenciaInt() +
                        " and ID_INCIDENCIA_GEN = " +
                        data.getIncidenciaRelacionada(i).getIdIncidenciaGen(),
                        "").get(0);
                relIngePersistence = relIngeData;

                relIngePersistence.delete(header.getConn());
            }

            if (incidenciaPersistence.isNullFecHorFinTs() == false) {
                // When the incidence has an end, the minutes removed from the unavailable total
                // are added to the available total. Example: stored unavailable 50 and available
                // 10; removing 20 minutes leaves 30 unavailable and 10 + (50 - 30) = 30 available.
                minNoIndisp += incidenciaPersistence.getNumMinIndisponibilidad() - minIndisp;
            }
            
            // The available minutes are capped at the incidence's total length, and negative
            // results become 0.
            if (minNoIndisp>minTotal)
            	minNoIndisp = minTotal;
           
            if (minIndisp < 0) {
                minIndisp = 0;
            }
            if (minNoIndisp < 0) {
                minNoIndisp = 0;
            }
            if (energIndisp < 0) {
                energIndisp = 0.0;
            }


            // The remaining links are counted after the deletes, so this count reflects the state
            // after this call.
            String sWhere = "ID_INCIDENCIA_INT =" + data.getIdIncidenciaInt();
            long numRelaciones = CenopeIninRelInge.countByCriteria(header.
                        getConn(), sWhere);

            // When no link is left, the flag is cleared, the energy becomes null and the
            // unavailable minutes become 0; the available minutes keep the value computed above.
            if (numRelaciones == 0) {
                incidenciaPersistence.setIndInge(false);
                incidenciaPersistence.setNullNumEnergIndisponible();
                minIndisp = 0;
            } else {
                incidenciaPersistence.setNumEnergIndisponible(energIndisp);
            }

            incidenciaPersistence.setNumMinIndisponibilidad(minIndisp);
            incidenciaPersistence.setNumMinNoIndisponibilidad(minNoIndisp);

            incidenciaPersistence.setOptimistLock(data.getOptimistLock());

            incidenciaPersistence.setFecHorActExtended(fecHorActual);
            incidenciaPersistence.setCodUsuarioAct(data.getCodUsuarioAct());

            incidenciaPersistence.update(header.getConn());
            
            // With the code-format setting on, the "-0" marker is restored in a general
            // incidence's user code only once no internal incidence at all is linked to it any
            // more.
            if(CenOpeShared.getOpeActEntityCodeFormatoMeses())
            {
            	List vList = null;
            	String replaceCaract = "-"+CenOpeShared.getIngeLiteralAsocInin();
	            for (int i = 0; i < data.numIncidenciasRelacionadas(); i++) 
	            {
	            	long idIncidenciaGen = data.getIncidenciaRelacionada(i).getIdIncidenciaGen();
	
	            	vList = null;
	            	vList = CenopeIninRelInge.search(header.getConn(),"ID_INCIDENCIA_GEN = "+idIncidenciaGen, "");
	            	if(vList.isEmpty())
	            	{
	            		vList = null;
	            		CenopeIngeDetalle pIngeDetalle = new CenopeIngeDetalle();
	            		
	            		vList = CenopeIngeDetalle.search(header.getConn(), "ID_INGE_INCIDENCIA = "+idIncidenciaGen, "");
	            		
	            		if(!vList.isEmpty())
	            		{
	            			pIngeDetalle = (CenopeIngeDetalle)vList.get(0);
	            			
	            			String codIngeDetalleUsu = pIngeDetalle.getCodIngeDetalleUsu();
	            			if(codIngeDetalleUsu.contains(replaceCaract))
	            			{
		            			// This is the reverse of insertRelInge: the first occurrence of
		            			// "-" plus the literal is replaced by "-0".
		            			codIngeDetalleUsu = codIngeDetalleUsu.replaceFirst(replaceCaract, "-0");
		            			pIngeDetalle.setCodIngeDetalleUsu(codIngeDetalleUsu);
		            			pIngeDetalle.update(header.getConn());
	            			}
	            		}
	            	}
	            }
            }
        } finally {
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }
        // After setNullNumEnergIndisponible, the value returned is whatever the record's getter
        // gives for a null column.
        return incidenciaPersistence.getNumEnergIndisponible();
    }

	/**
	 * Removes every general-incidence link of an open incidence at once. The record is updated
	 * first, with the flag off and the energy set to 0.0 rather than null as in deleteRelInge; the
	 * minute figures are left unchanged. Then all link rows are deleted, and the method returns
	 * the record's lock after its update.
	 */
	public static long deleteAllRelInge(CenOpeRqHeaderData header, CenOpeIninRelIngeData data, ResourceBundle errorBundle)
															throws	SQLException, 
																	BusinessRuleException, 
																	GcgcCorruptedRegisterException, 
																	GcqsQuerySystemException,
																	CenOpeClassMethodBadUseException
								{

		java.sql.Date				fecHorActual = CenOpeComunHelper.getSystemDate(header);
		CenopeIninIncidencias 		incidenciaPersistence = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidenciaInt());


		if(incidenciaPersistence == null) 	{
			Object[] errores = {""};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100);
		}
		// Here state 1 is required in every case; the setting that allows every state is not
		// consulted.
		if(incidenciaPersistence.getIdIninEstado() != 1){
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), -100);
		}
		
		
		incidenciaPersistence.setIndInge(false);
		incidenciaPersistence.setNumEnergIndisponible(0.0);
		

		
		incidenciaPersistence.setOptimistLock(data.getOptimistLock());

		incidenciaPersistence.setFecHorActExtended(fecHorActual);
		incidenciaPersistence.setCodUsuarioAct(data.getCodUsuarioAct());

		incidenciaPersistence.update(header.getConn());

		Vector objectList = new Vector();
		objectList.addElement(new CenopeIninRelInge().getClass().getName());
		// The persistence helper deletes every link row whose ID_INCIDENCIA_INT matches, however
		// many there are.
		CenOpePersistenceHelper.deleteRelatedObjects(header.getConn(),objectList, "ID_INCIDENCIA_INT = "+data.getIdIncidenciaInt());
		
		return incidenciaPersistence.getOptimistLock();
		}
	/**
	 * Records the users a report version was sent to: one row per listed user code, stamped with
	 * the system date as the send time.
	 */
	public static void insertUsuarioInforme(CenOpeInInInformeData usuariosData, long idIninVersiones, CenOpeRqHeaderData header)
															throws 	SQLException, 
																	GcqsQuerySystemException,
																	BusinessRuleException {
					
		java.sql.Date  fechaActual = CenOpeComunHelper.getSystemDate(header);
		CenopeIninUsuario usuarioPersistence = null;
			
		// The version-id test in the loop condition means nothing is inserted when the version id
		// is 0 or negative.
		for (int i = 0; i < usuariosData.getCodigosUsuarios().size() && idIninVersiones > 0; i++){

				usuarioPersistence = new CenopeIninUsuario();
				usuarioPersistence.newId(header.getConn());
				usuarioPersistence.setCodUsuario(usuariosData.getCodigoUsuario(i));
				usuarioPersistence.setIdIninVersiones(idIninVersiones);
				usuarioPersistence.setFecHorEnvioTs(new Timestamp(fechaActual.getTime()));

				usuarioPersistence.setCodUsuarioAct(String.valueOf(usuariosData.getCodigoUsuarioActual()));
				usuarioPersistence.setFecHorActExtended(fechaActual);
				usuarioPersistence.insert(header.getConn());

		}
	}

	/**
	 * Writes an entry in the event log for the incidence's current state, but only when the node's
	 * configuration row for that state has its IND_RELATORIO flag set. The entry is of type "II",
	 * points back to the incidence through its auxiliary id and starts on the incidence's creation
	 * date. Its text joins localized labels with the user code, the translated state name and the
	 * latest comment recorded for that state.
	 */
	public static void insertRegisterEventLog(CenopeIninIncidencias incidencia, CenOpeRqHeaderData header, ResourceBundle errorBundle)
															throws SQLException, BusinessRuleException, GcqsQuerySystemException{
		 Vector vEstados = null;
		 CenopeIninConfigEstados   ininConfigEstados = null;
		 CenopeIninEstados ininEstados = null;
		 CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
		 // The node code is quoted as text and the state is used as a number in this where clause.
		 String where = "COD_NODO_ASOCIADO = '" + incidencia.getCodNodoAsociado() + "' AND ID_ININ_ESTADO = " + incidencia.getIdIninEstado();
		 vEstados = CenopeIninConfigEstados.search(header.getConn(), where, "");
		 // When the node has no configuration row for the state, nothing is logged.
		 if(vEstados != null && vEstados.size() > 0) {
			ininConfigEstados = (CenopeIninConfigEstados) vEstados.elementAt(0);
			if(ininConfigEstados.getIndRelatorio()){
				relaApuntes.setFecHorApunte(incidencia.getFecHorAct());
				relaApuntes.setCodInstalacion(incidencia.getCodNodoAsociado());
				relaApuntes.setIndRelevante(false);
				relaApuntes.setCodUsuario(incidencia.getCodUsuarioRespon());
				relaApuntes.setNullIdRelaEvAct();
				relaApuntes.setFecHorIniExtended(new java.sql.Date(incidencia.getFecHorAltaTs().getTime()));
				relaApuntes.setNullFecHorFin();
				// The entry's state id and type code are fixed values written for every such
				// entry.
				relaApuntes.setIdRelaEstados(9L);
				relaApuntes.setCodTipoApunte("II");
				relaApuntes.setIndIncidencia(false);
				relaApuntes.setNullCodEquipoAfectado();
				// The auxiliary id holds the incidence id, which ties the entry back to its
				// incidence.
				relaApuntes.setIdApunteAux(incidencia.getIdIncidencia());
				relaApuntes.setIndCorregido(false);
				relaApuntes.setIndAlarma(false);
				relaApuntes.setNullDesDescripcion();
				
				StringBuffer sDescargo = null;
				String estado = "";
				// The state name is translated into the language of the error bundle's locale, not
				// the session language.
				String language = errorBundle.getLocale().getLanguage();		
				ininEstados = CenopeIninEstados.read(header.getConn(), incidencia.getIdIninEstado());
				if(ininEstados != null)
					estado = CenBdiLanguagesHelper.translate(header.getConn(), ininEstados.getDesEstado(), language);
				String comentario = "";
				String sWhere = " ID_INCIDENCIA = " + incidencia.getIdIncidencia() + " AND ID_ININ_ESTADO = " + incidencia.getIdIninEstado();
				String sOrderBy = "FEC_HOR_ESTADO_TS DESC";
				// The history is sorted newest first, so the first row gives the latest comment
				// for the current state; with no row the comment stays empty.
				Vector vIninRelEstInc = CenopeIninRelEstInc.search(header.getConn(), sWhere, sOrderBy);
				if (vIninRelEstInc!= null  && vIninRelEstInc.size() > 0){
					CenopeIninRelEstInc relEstInc = (CenopeIninRelEstInc) vIninRelEstInc.elementAt(0);
					comentario = relEstInc.getDesComentario();
				}
				
				 // The text has the form "<Cod_Incid label>: <code> <Status label>: <state>
				 // <Commentary label>: <comment>"; 10 is only the initial capacity of the buffer,
				 // which grows as needed.
				 sDescargo = new StringBuffer(10);
				 sDescargo.append(((CenOpeResourceBundle) errorBundle).getString("Cod_Incid"));
			     sDescargo.append(": ");
			     sDescargo.append(incidencia.getCodIninIncidenciasUsu());
			     sDescargo.append(" ");
			     sDescargo.append(((CenOpeResourceBundle) errorBundle).getString("Status"));
			     sDescargo.append(": ");
			     sDescargo.append(estado);
			     sDescargo.append(" ");
			     sDescargo.append(((CenOpeResourceBundle) errorBundle).getString("Commentary"));
			     sDescargo.append(": ");
			     sDescargo.append(comentario);
			     
			     relaApuntes.setDesApunte(sDescargo.toString());

			     CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
			     // CenOpeRelaHelper inserts the prepared entry; this method only fills its fields.
			     relaHelper.insertRelaApuntes(header, relaApuntes);
			 }
		 }
		
			
	}

	/**
	 * Ties an indicator to an incidence and, in the same call, to every event linked to that
	 * incidence. It returns false without writing anything when the pair already exists, and true
	 * after inserting.
	 */
	public static boolean insertRelIndInst(CenOpeRqHeaderData header, Long idIncidencia, Long idIndInst, ResourceBundle errorBundle)throws SQLException, GcqsQuerySystemException, BusinessRuleException{

	
		Vector vResult = null;
		Vector vResult2 = null;
		java.sql.Date fechaActual = CenOpeComunHelper.getSystemDate(header);
		CenopeIninRelIndInst pCenopeIninRelIndInst = new CenopeIninRelIndInst(); 
		CenopeGestRelIndInstRela  pCenopeGestRelIndInstRela = new CenopeGestRelIndInstRela();
		
		vResult = CenopeIninRelIndInst.search(header.getConn(), "ID_INCIDENCIA = "+idIncidencia+ " AND ID_IND_INST = "+idIndInst, "");

		if (vResult.isEmpty())
		{
			pCenopeIninRelIndInst.newId(header.getConn());
			pCenopeIninRelIndInst.setIdIncidencia(idIncidencia);
			pCenopeIninRelIndInst.setIdIndInst(idIndInst);
			pCenopeIninRelIndInst.setCreateDateExtended(fechaActual);
			pCenopeIninRelIndInst.setUpdateDateExtended(fechaActual);
			pCenopeIninRelIndInst.setUpdateUser(header.getUser().getId()+"");
			pCenopeIninRelIndInst.setUpdateProgram("CenOpeIninInsertRelIndInst");
			pCenopeIninRelIndInst.insert(header.getConn());
			
			vResult = CenopeIninRelRela.search(header.getConn(), "ID_INCIDENCIA = "+idIncidencia, "");
			if (!vResult.isEmpty())
			{
				for (int i = 0; i < vResult.size(); i++) {
					
					long lIdRelaApuntes = ((CenopeIninRelRela)vResult.get(i)).getIdRelaApuntes();
					
					// Each event receives the indicator only if that pair is not already stored.
					vResult2 = CenopeGestRelIndInstRela.search(header.getConn(), "ID_IND_INS = "+idIndInst + " AND ID_RELA = "+lIdRelaApuntes,"");
					if (vResult2.isEmpty())
					{
						
						// The same object is reused for each event; newId runs first so each
						// insert has its own id.
						pCenopeGestRelIndInstRela.newId(header.getConn());
						pCenopeGestRelIndInstRela.setIdIndIns(idIndInst);
						pCenopeGestRelIndInstRela.setIdRela(lIdRelaApuntes);
						pCenopeGestRelIndInstRela.setCodUsuarioAct(header.getUser().getId()+"");
						pCenopeGestRelIndInstRela.setFecHorAct(fechaActual);
						pCenopeGestRelIndInstRela.insert(header.getConn());
					}

				}
			}
			return true;
		}
	else
		return false;
}



	/**
	 * Builds the create-notice payload from a stored incidence and the AdM request, and sends it
	 * at once through the TIBPINT009 interface under the argument name CREAADM. The inventory
	 * entry of the incidence's element gives the technical site and the system id, which selects
	 * client, system and destination. The notice type comes from configuration or from a lookup by
	 * element or by system. When the element's ancestors are configured for it, the description
	 * and the cause text are enriched. The payload is returned after the interface is launched.
	 */
	public static CenTibSapPmCreaAdmData loadValoresInterfaceIn (CenOpeRqHeaderData header,
			CenopeIninIncidencias incidencia,
			ICenOpeRelaInsertEvActRequest.AdM rqAdM) throws SQLException, InvalidRequest, BusinessRuleException
			{

		CenTibSapPmCreaAdmData cenTibSapPmCreaAdmData = null;
		String codSedeTecnica = "";

		Long idSap = null;

		CenbdeSistemasSap sistema = null;

		// The element code must parse as a long, since it is used as the element's sequential id.
		CenbdeInventario cenbdeEle = CenTibSearchElementsHelper.searchInventarioByIDSeqElements
				(header.getConn(), new Long(incidencia.getCodActFisico()));

		// If the element is not in inventory, the site code stays "" and idSap stays null, so the
		// notice type is not looked up below.
		if(cenbdeEle != null) {
			codSedeTecnica = cenbdeEle.getCodInventario();
			idSap = cenbdeEle.getIdSap();
		}


		// Interface number 28 in the log lines refers to this create-notice call.
		Log.getInstance().trace("LLamada a la interfaz 28. Alta de Eventos.");

		cenTibSapPmCreaAdmData = new CenTibSapPmCreaAdmData();

		cenTibSapPmCreaAdmData.setCodAnomaliaOCEN(incidencia.getCodIninIncidenciasUsu());

		Log.getInstance().trace("Interfaz 28 - CodAnomaliaOcen: " +
				cenTibSapPmCreaAdmData.getCodAnomaliaOCEN());

		//Multi SAP
		if (cenbdeEle != null) {
			// The system id of the element selects the client and the system; a destination is set
			// only when the system row has an integration code.
			sistema = CenbdeSistemasSap.read(header.getConn(), cenbdeEle.getIdSap());

			cenTibSapPmCreaAdmData.setSapClient(sistema.getSapClient());
			cenTibSapPmCreaAdmData.setSapSystem(sistema.getSapSystem());

			if (sistema.getCodIntegracion() != null){
				cenTibSapPmCreaAdmData.setSistemaDestinatario(sistema.getCodIntegracion());
			}
		}

		cenTibSapPmCreaAdmData.setSistemaMittente( CenOpeShared.getOpeSistemaMittenteMultisap());


		// The cause, description and order-type codes are sent as null by this variant;
		// cargarValoresInterfaceInMode0 fills them from the incidence data.
		cenTibSapPmCreaAdmData.setCodCausa( null);
		cenTibSapPmCreaAdmData.setCodGrupoCausa(null);
		cenTibSapPmCreaAdmData.setCodCondiciones(rqAdM.getCodCondicionInter());
		cenTibSapPmCreaAdmData.setCodGrupoCondiciones(rqAdM.getCodGrupoCondicionInter());
		cenTibSapPmCreaAdmData.setCodDesc(null);
		cenTibSapPmCreaAdmData.setCodGrupoDesc(null);

		cenTibSapPmCreaAdmData.setCodTipoOt(null);
		cenTibSapPmCreaAdmData.setCodGrupoTipoOt(null);
		cenTibSapPmCreaAdmData.setDesTipoOt(null);
		cenTibSapPmCreaAdmData.setCodSedeTecnica(codSedeTecnica);

		Log.getInstance().trace("Interfaz 28 - CodSedeTecnica: " +
				cenTibSapPmCreaAdmData.getCodSedeTecnica());

		cenTibSapPmCreaAdmData.setDesAnomaliaOCEN(incidencia.getDesPrel());


		// Only the end date may be null; the start and creation timestamps are converted without a
		// null check.
		if(incidencia.getFecHorFinTs() != null) {
			cenTibSapPmCreaAdmData.setFechaFin(new Date(incidencia.getFecHorFinTs().getTime()));
		} else {
			cenTibSapPmCreaAdmData.setFechaFin(null);
		}

		cenTibSapPmCreaAdmData.setFechaIni(new Date (incidencia.getFecHorIniTs().getTime()));
		cenTibSapPmCreaAdmData.setFecHorVerif(new Date(incidencia.getFecHorAltaTs().getTime()));
		cenTibSapPmCreaAdmData.setPrioridad(incidencia.getCodPrioridad());

		//Si la parametrizacion de tipo de Aviso es "N", se utiliza el tipo de aviso parametrizado.
		//Si la parametrizacion de tipo de Aviso por Elemento es TRUE, se busca por elemento; si no, por sistema.
		if (CenOpeShared.getOpeIniTipoAviso().equals("N")){
			// When the type setting is "N", the configured fixed type is used. Otherwise, if the
			// element has a system id, the type is looked up either through the element's
			// hierarchy or per system, depending on the by-node setting; without a system id no
			// type is set.
			cenTibSapPmCreaAdmData.setTipoAviso(CenOpeShared.getIninadmTypeWarning());
		} else if (idSap != null) {
			if(CenOpeShared.getOpeIninActTipoAdmByNodo()){
				cenTibSapPmCreaAdmData.setTipoAviso(searchNotificationTypeByElem(incidencia.getCodActFisico(), idSap, header));
			} else {
				cenTibSapPmCreaAdmData.setTipoAviso(searchNotificationType(idSap, header));
			}
		}

		if(!cenTibSapPmCreaAdmData.getTipoAvisoIsNull()) {
			Log.getInstance().trace("Interfaz 28 - TipoAviso: " + cenTibSapPmCreaAdmData.getTipoAviso());
		}

		// The request's AdM alias is sent as the updating user. Machine-stop and
		// available-intervention are sent as empty strings.
		cenTibSapPmCreaAdmData.setCodUsuarioAct(rqAdM.getAliasAdm());
		cenTibSapPmCreaAdmData.setDetenerMaquina("");

		// The optional consumer site is another element id, resolved to its inventory code; when
		// it is absent, null is sent.
		if (rqAdM.getSedeTecnicaCons() != null && !rqAdM.getSedeTecnicaCons().equals("")){
			CenbdeInventario cenbdeElesede = CenTibSearchElementsHelper.searchInventarioByIDSeqElements
					(header.getConn(), new Long(rqAdM.getSedeTecnicaCons()));
			codSedeTecnica = cenbdeElesede.getCodInventario();
		}else{
			codSedeTecnica = null;
		}

		cenTibSapPmCreaAdmData.setSedeTecnicaCons(codSedeTecnica);
		cenTibSapPmCreaAdmData.setEfectoSobrePlanta(rqAdM.getEfectoSobrePlanta());
		cenTibSapPmCreaAdmData.setCodIntCentroTrabajo(rqAdM.getIntCentroTrabajo());
		cenTibSapPmCreaAdmData.setCodExtCentroTrabajo(rqAdM.getExtCentroTrabajo());
		cenTibSapPmCreaAdmData.setDivisionCentroTrabajo(rqAdM.getDivision());
		cenTibSapPmCreaAdmData.setIntervencionDisponible("");

		//Envio de campos adicionales a la Interfaz 28 si esta activado para el activo fisico

		String strNewDescripcion = "";
		String strTextoCausa = "";
		CenbdtTabla pCenbdtTabla = null;
		CenopeIninIncidencias pIninIncidencias = null;
		String strDesEstado = "";
		String strDesProvoca = "";
		String strDesSistema = "";
		String strDesSubSistema = "";

		// Extra fields are sent only when one of the element's ancestors is in the configured node
		// list (see isActIninAdmCampos).
		if (isActIninAdmCampos(header.getConn(), header, new Long(incidencia.getCodActFisico()))) {
			Log.getInstance().trace("Envio nuevos campos a Sap Interfaz 28");

			// The incidence is read again so that the codes saved by earlier updates, such as the
			// SAP code, are used.
			pIninIncidencias = CenopeIninIncidencias.read(header.getConn(),
					incidencia.getIdIncidencia());

			// DES_ANOMALIA_OCEN: codigo Sap + // + DES_PREL

			strNewDescripcion = pIninIncidencias.getCodigoSap().concat(" // " + incidencia.getDesPrel());

			// The description becomes "<SAP code> // <preliminary description>".
			cenTibSapPmCreaAdmData.setDesAnomaliaOCEN(strNewDescripcion);

			Log.getInstance().trace("DES_ANOMALIA_OCEN: " + strNewDescripcion);


			//TEXTO_CAUSA : ESTADO - PROVOCA - SISTEMA- SUBSISTEMA //CAUSA APARENTE
			pCenbdtTabla = new CenbdtTabla();

			//Se extraen los datos de la vista propia y se establecen los valores
			if (!pIninIncidencias.isNullEstado()) {
				// Each present code is turned into its long description from lookup tables OC4 to
				// OC7 for the session's country; a missing code leaves "".
				pCenbdtTabla = obtenerDatosVista("OC4", pIninIncidencias.getEstado(),
						header.getCountry().getCountryCode(), header.getConn());
				strDesEstado = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("ESTADO: " + strDesEstado);
			}

			pCenbdtTabla = new CenbdtTabla();

			if (!pIninIncidencias.isNullProvoca()) {
				pCenbdtTabla = obtenerDatosVista("OC5", pIninIncidencias.getProvoca(),
						header.getCountry().getCountryCode(), header.getConn());

				strDesProvoca = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("PROVOCA: " + strDesProvoca);
			}

			pCenbdtTabla = new CenbdtTabla();

			if (!pIninIncidencias.isNullSistema()) {
				pCenbdtTabla = obtenerDatosVista("OC6", pIninIncidencias.getSistema(),
						header.getCountry().getCountryCode(), header.getConn());

				strDesSistema = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("SISTEMA: " + strDesSistema);
			}

			pCenbdtTabla = new CenbdtTabla();

			if (!pIninIncidencias.isNullSubsistema()) {
				pCenbdtTabla = obtenerDatosVista("OC7", pIninIncidencias.getSubsistema(),
						header.getCountry().getCountryCode(), header.getConn());

				strDesSubSistema = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("SUBSISTEMA: " + strDesSubSistema);
			}



			String strDesCausaAparente = "";
			if (!pIninIncidencias.isNullDesCausaAparente()) {

				strDesCausaAparente = pIninIncidencias.getDesCausaAparente();

				Log.getInstance().trace("CAUSA APARENTE: " + strDesCausaAparente);
			}


			// The cause text always has four separators. Example: only state "E" and apparent
			// cause "C" give "E -  -  -  // C".
			strTextoCausa = (strDesEstado.concat(" - ").concat(strDesProvoca).concat(" - ")
					.concat(strDesSistema).concat(" - ").concat(strDesSubSistema).concat
					(" // ").concat(strDesCausaAparente));

			Log.getInstance().trace("TEXTO CAUSA: " + strTextoCausa);

			cenTibSapPmCreaAdmData.setTextoCausa(strTextoCausa);

		}


		ArrayList lstArguments = null;
		ArrayList lstArgumentsName = null;
		ArrayList lstResult = null;

		lstArguments = new ArrayList();
		lstArgumentsName = new ArrayList();

		lstArguments.add(cenTibSapPmCreaAdmData);
		lstArgumentsName.add("CREAADM");

		// The interface receives the payload under the name CREAADM; its result list is only
		// logged by size.
		lstResult = CenBdiInterfaceLaunchHelper.launchInterfaceByName (header, "TIBPINT009", lstArguments, lstArgumentsName);
		Log.getInstance().trace("El tamaño del vector devuelto al lanzar la interfaz es: " +
				lstResult.size());

		return cenTibSapPmCreaAdmData;

	}



	/**
	 * Deletes one incidence-indicator link by its id; an id that is not found is silently ignored.
	 */
	public static void deleteRelIndInst(CenOpeRqHeaderData header,
			Long idIninRelIndInst,
			ResourceBundle errorBundle)
	throws SQLException,
	GcgcCorruptedRegisterException {

		CenopeIninRelIndInst pCenopeIninRelIndInst = CenopeIninRelIndInst.read(header.getConn(),
				idIninRelIndInst);
		if (pCenopeIninRelIndInst != null) {
			/*Se da de baja el registro.*/
			pCenopeIninRelIndInst.delete(header.getConn());
		}

	}

	/**
	 * Inserts one situation-group row for each group in the incidence data, keyed by the incidence
	 * id and the element id. A checked group stores its situation code when one is given, and an
	 * unchecked group stores a null code. Both dates are the incidence's creation timestamp. A
	 * null group list inserts nothing.
	 */
	public static void insertSitGroups(CenOpeRqHeaderData header,
			CenOpeInInIncidenciaData incidenciaData)
	throws SQLException{
		List<CenOpeInInIncidenciaData.GrupoData> listSitGrupos=null;
		CenOpeInInIncidenciaData.GrupoData grupoData=null;
		CenopeIninSitGrupos pSitGrupo=null;

		if (incidenciaData.getSitGrupos()!=null){
			listSitGrupos=incidenciaData.getSitGrupos();
			for (int i=0;i<listSitGrupos.size();i++){
				grupoData=listSitGrupos.get(i);

				pSitGrupo=new CenopeIninSitGrupos();
				pSitGrupo.setIdIninIncidencia(incidenciaData.getId());
				pSitGrupo.setIdSecuencialElementos(grupoData.getIdSecuencialElementos());
				pSitGrupo.setIndCheck(grupoData.getIndCheck());

				// A checked group without a code leaves the code column unset rather than
				// explicitly null.
				if (grupoData.getIndCheck()){
					if (grupoData.getCodSituacion()!=null){
						pSitGrupo.setCodSitGrupo(grupoData.getCodSituacion());
					}
				}
				else{
					pSitGrupo.setNullCodSitGrupo();
				}
				pSitGrupo.setCreateDateTs (incidenciaData.getFecHorAltaTs());
				pSitGrupo.setUpdateDateTs(incidenciaData.getFecHorAltaTs());
				pSitGrupo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
				// Each row reserves its own id just before the insert.
				pSitGrupo.newId(header.getConn());
				pSitGrupo.insert(header.getConn());
			}
		}
	}

	/**
	 * Same as insertSitGroups, but reads the groups from an event request's anomaly and stamps the
	 * dates with the stored incidence's creation timestamp.
	 */
	public static void insertSitGroupsRela(CenOpeRqHeaderData header,
			ICenOpeRelaInsertEvActRequest.Anomalia rqAnomalia,
			CenopeIninIncidencias pInin)
	throws SQLException, InvalidRequest{
		List<CenOpeInInIncidenciaData.GrupoData> listSitGrupos=null;
		ICenOpeRelaInsertEvActRequest.Anomalia.SitGrupos rqSitGrupos=null;
		ICenOpeRelaInsertEvActRequest.Anomalia.SitGrupos.Grupo rqGrupo=null;
		CenopeIninSitGrupos pSitGrupo=null;

		if ((rqAnomalia.existsSitGrupos())&&(rqAnomalia.getSitGrupos()!=null)){
			rqSitGrupos=rqAnomalia.getSitGrupos();
			for (int i=0;i<rqSitGrupos.getGrupoCount();i++){
				rqGrupo=rqSitGrupos.getGrupo(i);

				pSitGrupo=new CenopeIninSitGrupos();
				pSitGrupo.setIdIninIncidencia(pInin.getIdIncidencia());
				pSitGrupo.setIdSecuencialElementos(rqGrupo.getIdSecuencialElementos());
				// A group without the check element is stored as unchecked, and its code is left
				// unset.
				if (rqGrupo.existsIndCheck()){
					pSitGrupo.setIndCheck(rqGrupo.getIndCheck());
					if (rqGrupo.getIndCheck()){
						if ((rqGrupo.existsCodSituacion())&&(rqGrupo.getCodSituacion()!=null))
							pSitGrupo.setCodSitGrupo(rqGrupo.getCodSituacion());
					}
					else{
						pSitGrupo.setNullCodSitGrupo();
					}
				}else{
					pSitGrupo.setIndCheck(false);
				}

				pSitGrupo.setCreateDateTs (pInin.getFecHorAltaTs());
				pSitGrupo.setUpdateDateTs(pInin.getFecHorAltaTs());
				pSitGrupo.setCodUsuarioAct (String.valueOf(header.getUser().getId()));
				pSitGrupo.newId(header.getConn());
				pSitGrupo.insert(header.getConn());
			}
		}
	}



	/**
	 * Brings the stored situation groups of an incidence in line with the incoming list. For each
	 * incoming group: lock 0 deletes any stored row and inserts a new one; a positive lock with a
	 * stored row updates it with that lock; no stored row inserts a new one. Afterwards, if the
	 * stored count differs from the incoming count, stored rows whose element is not in the list
	 * are deleted. A null list changes nothing.
	 */
	public static void updateSitGroups(CenOpeRqHeaderData header,
			CenOpeInInIncidenciaData incidenciaData)
	throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException{
		List<CenOpeInInIncidenciaData.GrupoData> listSitGrupos=null;
		List<CenopeIninSitGrupos> listIninGrupos=null;
		CenOpeInInIncidenciaData.GrupoData grupoData=null;
		CenopeIninSitGrupos pSitGrupo=null;
		long lIdInin=0;
		long lIdSecElem=0;
		boolean bDelete=true;


		if (incidenciaData.getSitGrupos()!=null){
			listSitGrupos=incidenciaData.getSitGrupos();
			for (int i=0;i<listSitGrupos.size();i++){
				pSitGrupo=null;
				grupoData=listSitGrupos.get(i);
				lIdInin=incidenciaData.getId();
				lIdSecElem=grupoData.getIdSecuencialElementos();

				// The stored row is found by the pair of incidence and element, and only the first
				// match is used.
				listIninGrupos = CenopeIninSitGrupos.search(header.getConn(),
						"ID_ININ_INCIDENCIA = " +
						lIdInin + " AND " +
						"ID_SECUENCIAL_ELEMENTOS = " +
						lIdSecElem, "");

				if (!listIninGrupos.isEmpty()){
					pSitGrupo=listIninGrupos.get(0);
					// A lock of 0 from the client means the row is rebuilt: it is deleted here and
					// then inserted again by the else branch below.
					if (grupoData.getOptimistLock()==0){
						pSitGrupo.delete(header.getConn());
					}
				}

				// An update is applied only to a stored row the client sent with a positive lock;
				// the client's lock then goes to the update.
				if ((pSitGrupo!=null)&&(grupoData.getOptimistLock()>0)){
					pSitGrupo.setIndCheck(grupoData.getIndCheck());

					if (grupoData.getIndCheck()){
						if (grupoData.getCodSituacion()!=null){
							pSitGrupo.setCodSitGrupo(grupoData.getCodSituacion());
						}
					}
					else{
						pSitGrupo.setNullCodSitGrupo();
					}
					pSitGrupo.setUpdateDateTs(CenOpeComunHelper.getSystemDateTs(header));
					pSitGrupo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
					pSitGrupo.setOptimistLock(grupoData.getOptimistLock());

					pSitGrupo.update(header.getConn());
				}
				else{
					// New rows take their creation and update dates from the incidence's creation
					// timestamp, which modifyIncidenciaInfoGeneral copies into the data
					// beforehand.
					pSitGrupo=new CenopeIninSitGrupos();
					pSitGrupo.setIdIninIncidencia(incidenciaData.getId());
					pSitGrupo.setIdSecuencialElementos(grupoData.getIdSecuencialElementos());
					pSitGrupo.setIndCheck(grupoData.getIndCheck());

					if (grupoData.getIndCheck()){
						if (grupoData.getCodSituacion()!=null){
							pSitGrupo.setCodSitGrupo(grupoData.getCodSituacion());
						}
					}
					else{
						pSitGrupo.setNullCodSitGrupo();
					}

					pSitGrupo.setCreateDateTs (incidenciaData.getFecHorAltaTs());
					pSitGrupo.setUpdateDateTs(incidenciaData.getFecHorAltaTs());
					pSitGrupo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
					pSitGrupo.newId(header.getConn());
					pSitGrupo.insert(header.getConn());
				}
			}

			listIninGrupos = CenopeIninSitGrupos.search(header.getConn(),
					"ID_ININ_INCIDENCIA = " +
					lIdInin, "");

			// Leftover rows are looked for only when the counts differ. Example: stored elements
			// 5, 7 and 9 against incoming 5 and 7 give 3 against 2, so the row for 9 is deleted.
			if (listIninGrupos.size()!=listSitGrupos.size()){
				for(int i=0;i<listIninGrupos.size();i++){
					bDelete=true;
					pSitGrupo=listIninGrupos.get(i);
					for (int j=0;(j<listSitGrupos.size()&&(bDelete));j++){
						grupoData=listSitGrupos.get(j);
						// Element ids are compared as primitives, and the inner loop stops at the
						// first match.
						if (pSitGrupo.getIdSecuencialElementos()==grupoData.getIdSecuencialElementos()){
							bDelete=false;
						}
					}
					if (bDelete){
						pSitGrupo.delete(header.getConn());
					}
				}

			}

		}
	}

	/**
	 * Deletes every situation-group row of an incidence; deleteIncidencia calls it before removing
	 * the incidence itself.
	 */
	public static void deleteSitGroups(CenOpeRqHeaderData header,
			long lIdInin)
	throws SQLException, GcgcCorruptedRegisterException{
		List<CenopeIninSitGrupos> listIninGrupos=null;
		CenopeIninSitGrupos pSitGrupo=null;

		listIninGrupos = CenopeIninSitGrupos.search(header.getConn(),
				"ID_ININ_INCIDENCIA = " +
				lIdInin, "");

		for(int i=0;i<listIninGrupos.size();i++){
			pSitGrupo=listIninGrupos.get(i);
			pSitGrupo.delete(header.getConn());
		}
	}


	/**
	 * Appends the user codes and mail addresses of a group's members to the two Vectors that are
	 * passed in, keeping them parallel (the same index is the same user). It returns the size of
	 * the code Vector, which also counts any entries it held before the call.
	 */
	public static int getUsuariosGrupo(CenOpeRqHeaderData header, String sGrupo,
			Vector vListaCod, Vector vListaCorreo, ResourceBundle errorBundle)
	throws SQLException, GcqsQuerySystemException{

		GcqsQuerySystem            querySystem = null;
		ResultSet                  rset = null;
		Vector vecResults = new Vector();
		Vector  vecArgsList = new Vector();
		Vector       vecArgs = new Vector();
		Vector vecAux = new Vector();

		String sMethodName = "CENBDT_CONSULTA_USU_CORREO_GRU";

		try{
			// The group code is the only argument of the query CENBDT_CONSULTA_USU_CORREO_GRU.
			vecArgs.addElement   (sGrupo);
			vecArgsList.addElement(vecArgs);

			querySystem =
					new GcqsQuerySystem(sMethodName, vecArgsList,
							header.getUser().getId(),
							header.getUser().getName(),
							header.getProfile().getId(),
							header.getLanguage().getLanguageCode(),
							header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();

			vecResults = querySystem.getResults();

			if (vecResults.size()>0){
				vecAux = (Vector) vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				while (rset.next()){
					vListaCod.addElement(rset.getString("COD_USUARIO"));
					vListaCorreo.addElement(rset.getString("DIRECCION_CORREO"));
				}
				if (rset!=null){
					rset.close();
				}
			}

		}finally{
			if( querySystem != null )
				querySystem.closeStatements();
		}
		// When the query returns no result set, nothing is added and the count is the Vector's
		// size at entry.
		int iTotal= vListaCod.size();
		return iTotal;
	}
	
	/**
	 * Obtiene el tipo de aviso configurado para el sistema SAP indicado
	 */
	private static String searchNotificationType(long idSap, CenOpeRqHeaderData rqHeader) 
			throws CenBusinessRuleException {
		// Returns the notice type of the first row in the type view for the given system id, or
		// null when there is none. Any failure is logged and turned into a
		// CenBusinessRuleException carrying the formatted ErrorOperarBBDD message.
		ArrayList listReg = null;
		String strSelect = null;
		String strNotificationType = null;
		
		// The system id is written into the SQL as a quoted literal; it is a long, so the literal
		// holds only digits and possibly a minus sign.
		strSelect = "SELECT TIPO_AVISO " +
					"FROM CENBDT_V_OPE_INI_TIPO_AVISO " +
					"WHERE ID_SAP = '" + idSap + "'";
			
		listReg = new ArrayList();
		
		try {
			listReg = DynamicQueryObject.executeTempSentence(rqHeader.getConn(), strSelect, false);
			if (!listReg.isEmpty()) {
				RegOutBD reg = (RegOutBD) listReg.get(0);
				strNotificationType = reg.getString();
			}
		} catch (Exception e) {
			String strKEY = "ErrorOperarBBDD";
			String strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY), e.getMessage());
			String logError = strMESSAGE + CenBdiLogMonitor.getFirstOcenErrorLine(e);
			Log.getInstance().trace(logError);	
			throw new CenBusinessRuleException(-100, strMESSAGE, CenBdiLogMonitor.getFirstOcenErrorLine(e));
		}
		return strNotificationType;
	}
	
	/**
	 * Obtiene el tipo de aviso del sistema SAP indicado cuyos nodos contienen el elemento o alguno de sus padres
	 */
	private static String searchNotificationTypeByElem(String idSecElem, long idSap, CenOpeRqHeaderData rqHeader) 
			throws CenBusinessRuleException {
		// Looks up the notice type whose NODOS list contains the element or one of its ancestors,
		// for the given system id; it returns null when nothing matches and wraps any failure as
		// in searchNotificationType.
		ArrayList listReg = null;
		String strSelect = null;
		String strNotificationType = null;
		
		listReg = new ArrayList();
		
		try {
			// Parsing first means a non-numeric element code fails here, and the catch below
			// reports it as a database error.
			long lIdSecElem = Long.parseLong(idSecElem);
			// The inner query walks from the element up through COD_FUNCIONAL_PADRE. The outer
			// query splits the comma-separated NODOS list with REGEXP_SUBSTR and keeps the type
			// whose list holds any id on that path. Example: NODOS "12,40,77" and element 90 whose
			// parent is 40 match.
			strSelect = "SELECT AVISO.TIPO_AVISO " + 
						"FROM CENBDT_V_OPE_INI_TIPO_AVISO AVISO, " +
						"(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = " + lIdSecElem + " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ELEM" +
						" WHERE ID_SAP = '" + idSap + "' " +
						"AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT DISTINCT " + 
						" REGEXP_SUBSTR(AVISO.NODOS, '[^,]+', 1, LEVEL) " +
						"FROM CENBDT_V_OPE_INI_TIPO_AVISO " +
						" WHERE ID_SAP = AVISO.ID_SAP " + 
						"CONNECT BY REGEXP_SUBSTR(AVISO.NODOS, '[^,]+', 1, LEVEL) " +
						" IS NOT NULL)";
			// Only the first matching row is used, since the query has no ordering.
			listReg = DynamicQueryObject.executeTempSentence(rqHeader.getConn(), strSelect, false);
			if (!listReg.isEmpty()) {
				RegOutBD reg = (RegOutBD) listReg.get(0);
				strNotificationType = reg.getString();
			}
		} catch (Exception e) {
			String strKEY = "ErrorOperarBBDD";
			String strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY), e.getMessage());
			String logError = strMESSAGE + CenBdiLogMonitor.getFirstOcenErrorLine(e);
			Log.getInstance().trace(logError);	
			throw new CenBusinessRuleException(-100, strMESSAGE, CenBdiLogMonitor.getFirstOcenErrorLine(e));
		}
		return strNotificationType;
	}
		
	/**
	 * Obtiene los datos necesarios para construir el mensaje del componente TIBCO
	 */
	public static CenTibSapPmCreaAdmData cargarValoresInterfaceInMode0(Connection con,Request altaRequest,CenOpeInInIncidenciaData incidencia)
		throws SQLException, InvalidRequest, CenBusinessRuleException {
		// Builds the create-notice payload from the incidence data of a creation request, without
		// launching any interface; the caller sends it. Compared with loadValoresInterfaceIn, it
		// also fills the cause, description and order-type codes, the technical-parameters flag
		// and the machine-stop and intervention values. Its code lookups use the request language
		// in upper case, and header objects are built on the fly from the request and the
		// connection.
		CenTibSapPmCreaAdmData cenTibSapPmCreaAdmData = null;
		Long loIndPtr = null;
		String codSedeTecnica = "";
		CenbdeInventario cenbdeEle = null;
		CenbdeSistemasSap sistema = null;
		Long idSap = null;
		String searchInView = CenOpeShared.getOpeIniTipoAviso();
		
		/*Buscamos el elemento*/
		cenbdeEle = CenTibSearchElementsHelper.searchInventarioByIDSeqElements(con,new Long(incidencia.getCodigoElemento()));
		
		// An element missing from the inventory leaves the site as "" and no system id, so no
		// system fields are set and no type lookup by system is made.
		if (cenbdeEle != null) {
			codSedeTecnica = cenbdeEle.getCodInventario();
			idSap = cenbdeEle.getIdSap();
		}
		
		cenTibSapPmCreaAdmData = new CenTibSapPmCreaAdmData();				
		cenTibSapPmCreaAdmData.setCodAnomaliaOCEN(incidencia.getCodigoIncidencia());
		Log.getInstance().trace("Interfaz 28 - CodAnomaliaOcen: "+cenTibSapPmCreaAdmData.getCodAnomaliaOCEN());
		
		/*Buscamos cliente y system*/
		if (cenbdeEle != null) {
			sistema = CenbdeSistemasSap.read(con,cenbdeEle.getIdSap());
			cenTibSapPmCreaAdmData.setSapClient(sistema.getSapClient());
			cenTibSapPmCreaAdmData.setSapSystem(sistema.getSapSystem());	
			if (sistema.getCodIntegracion() !=null) 
				cenTibSapPmCreaAdmData.setSistemaDestinatario(sistema.getCodIntegracion());
		}
		
		cenTibSapPmCreaAdmData.setSistemaMittente(CenOpeShared.getOpeSistemaMittenteMultisap());
		
		cenTibSapPmCreaAdmData.setCodCausa(incidencia.getCodCausaAve());
		cenTibSapPmCreaAdmData.setCodGrupoCausa(incidencia.getCodGrupoCausaAve());
		cenTibSapPmCreaAdmData.setCodCondiciones(incidencia.getCodCondicionInter());
		cenTibSapPmCreaAdmData.setCodGrupoCondiciones(incidencia.getCodGrupoCondicionInter());
		cenTibSapPmCreaAdmData.setCodDesc(incidencia.getCodDescripcionAve());
		cenTibSapPmCreaAdmData.setCodGrupoDesc(incidencia.getCodGrupoDescripcionAve());
		cenTibSapPmCreaAdmData.setCodTipoOt(incidencia.getCodTipoInter());
		cenTibSapPmCreaAdmData.setCodGrupoTipoOt(incidencia.getCodGrupoTipoInter());		
		cenTibSapPmCreaAdmData.setDesTipoOt(incidencia.getDescripcionTipoInter());
		
		cenTibSapPmCreaAdmData.setCodSedeTecnica(codSedeTecnica);
		Log.getInstance().trace("Interfaz 28 - CodSedeTecnica: "+cenTibSapPmCreaAdmData.getCodSedeTecnica());
		cenTibSapPmCreaAdmData.setDesAnomaliaOCEN(incidencia.getDescripcionPreliminar());
				
		loIndPtr = incidencia.getIndPtr();
		if (loIndPtr != null) {
			// Only the value 1 sends "SI"; any other value, including 2, and null send "NO".
			if ((loIndPtr.longValue() == 1L)) {
				cenTibSapPmCreaAdmData.setParametrosTecnicos("SI");
			}else{
				cenTibSapPmCreaAdmData.setParametrosTecnicos("NO");			
			}
		} else {
			cenTibSapPmCreaAdmData.setParametrosTecnicos("NO");	
		}

		if (incidencia.getFechaFinTs() != null) {
			cenTibSapPmCreaAdmData.setFechaFin(new Date(incidencia.getFechaFinTs().getTime()));
		} else {
			cenTibSapPmCreaAdmData.setFechaFin(null);
		}
		cenTibSapPmCreaAdmData.setFechaIni(new Date(incidencia.getFechaInicioTs().getTime()));
		cenTibSapPmCreaAdmData.setFecHorVerif(new Date(incidencia.getFecHorAltaTs().getTime()));
		cenTibSapPmCreaAdmData.setPrioridad(incidencia.getCodigoPrioridad());
		
		// Same notice-type rule as in loadValoresInterfaceIn: the fixed type for "N", otherwise a
		// lookup by element hierarchy or by system when a system id is known.
		if (searchInView.equals("N")) {
			cenTibSapPmCreaAdmData.setTipoAviso(CenOpeShared.getIninadmTypeWarning());
		} else if (idSap != null) {
			if (CenOpeShared.getOpeIninActTipoAdmByNodo()) {
				cenTibSapPmCreaAdmData.setTipoAviso(searchNotificationTypeByElem(incidencia.getCodigoElemento(), idSap, new CenOpeRqHeaderData(altaRequest, con)));
			} else {
				cenTibSapPmCreaAdmData.setTipoAviso(searchNotificationType(idSap, new CenOpeRqHeaderData(altaRequest, con)));
			}
		}
		if (!cenTibSapPmCreaAdmData.getTipoAvisoIsNull()) {
			Log.getInstance().trace("Interfaz 28 - TipoAviso: "+cenTibSapPmCreaAdmData.getTipoAviso());		
		}
		
		// The alias, machine-stop, consumer site, plant effect and work-centre values come from
		// the underscore-named getters of the incidence data.
		cenTibSapPmCreaAdmData.setCodUsuarioAct(incidencia.get_aliasAdm());
		
		cenTibSapPmCreaAdmData.setDetenerMaquina(incidencia.get_detenerMaquina());	
		
		if (incidencia.get_sedeTecnicaCons() != null && !incidencia.get_sedeTecnicaCons().equals("")) {
			cenbdeEle = CenTibSearchElementsHelper.searchInventarioByIDSeqElements(con,new Long(incidencia.get_sedeTecnicaCons()));
			codSedeTecnica = cenbdeEle.getCodInventario();
		} else {
			codSedeTecnica = null;
		}
		cenTibSapPmCreaAdmData.setSedeTecnicaCons(codSedeTecnica);
		cenTibSapPmCreaAdmData.setEfectoSobrePlanta(incidencia.get_efectoSobrePlanta());
		
		cenTibSapPmCreaAdmData.setCodIntCentroTrabajo(incidencia.get_codIntCentroTrabajo());
		cenTibSapPmCreaAdmData.setCodExtCentroTrabajo(incidencia.get_codExtCentroTrabajo());		
		cenTibSapPmCreaAdmData.setDivisionCentroTrabajo(incidencia.get_divisionCentroTrabajo());	
		cenTibSapPmCreaAdmData.setIntervencionDisponible(incidencia.get_intervencionDisponible());	
		
		String strNewDescripcion = "";
		String strTextoCausa  = "";
		CenbdtTabla pCenbdtTabla = null;
		CenopeIninIncidencias pIninIncidencias = null;
		String strDesEstado = "";
		String strDesProvoca  = "";
		String strDesSistema  = "";
		String strDesSubSistema  = "";
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(altaRequest, con);
		// The enriched description and cause text are built as in loadValoresInterfaceIn, but the
		// incidence is read by the id in the data.
		if (isActIninAdmCampos(con, header , new Long(incidencia.getCodigoElemento()))){
			Log.getInstance().trace("Envio nuevos campos a Sap Interfaz 28");
		
			//Descripcion Anomalia OCEN: CODIGOSAP //DESCRIPCION ABREVIADA

			pIninIncidencias = CenopeIninIncidencias.read(con, incidencia.getId());
			// The SAP code read from the stored row is the prefix of the description.
			strNewDescripcion = pIninIncidencias.getCodigoSap().concat(" // " + incidencia.getDescripcionPreliminar());

			cenTibSapPmCreaAdmData.setDesAnomaliaOCEN(strNewDescripcion);			
			Log.getInstance().trace("DES_ANOMALIA_OCEN: "+ strNewDescripcion);
			
			//Texto Causa: Campo descriptivo del parte de avería estado - Campo descriptivo del parte de avería provoca - Campo descriptivo del parte de avería sistema - Campo descriptivo del parte de avería subsistema // texto libre que rellena
			
			//1.- ESTADO
			pCenbdtTabla = new CenbdtTabla();
			if (!pIninIncidencias.isNullEstado()){
				// The code lookups here use the request language in upper case as the language
				// key, unlike the country code used in loadValoresInterfaceIn.
				pCenbdtTabla = obtenerDatosVista("OC4", pIninIncidencias.getEstado(), altaRequest.getLanguage().getLanguageCode().toUpperCase(), con);
				strDesEstado = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("ESTADO: " + strDesEstado);
			}		
			//2.- PROVOCA
			pCenbdtTabla = new CenbdtTabla();
			if (!pIninIncidencias.isNullProvoca()){				
				pCenbdtTabla = obtenerDatosVista("OC5", pIninIncidencias.getProvoca(), altaRequest.getLanguage().getLanguageCode().toUpperCase(), con);
				strDesProvoca = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("PROVOCA: " + strDesProvoca);
			}				
			//3.-SISTEMA 
			pCenbdtTabla = new CenbdtTabla();
			if (!pIninIncidencias.isNullSistema()){				
				pCenbdtTabla = obtenerDatosVista("OC6", pIninIncidencias.getSistema(), altaRequest.getLanguage().getLanguageCode().toUpperCase(), con);
				strDesSistema = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("SISTEMA: " + strDesSistema);
			}	
			//4.- SUBSISTEMA
			pCenbdtTabla = new CenbdtTabla();
			if (!pIninIncidencias.isNullSubsistema()){				
				pCenbdtTabla = obtenerDatosVista("OC7", pIninIncidencias.getSubsistema(), altaRequest.getLanguage().getLanguageCode().toUpperCase(), con);
				strDesSubSistema = pCenbdtTabla.getDesLarga();
				Log.getInstance().trace("SUBSISTEMA: " + strDesSubSistema);
			}	
			//5.- CAUSAS_APARENTES
			String strDesCausaAparente =""; 
			if (!pIninIncidencias.isNullDesCausaAparente()){				
				strDesCausaAparente = pIninIncidencias.getDesCausaAparente();
				Log.getInstance().trace("CAUSA APARENTE: " + strDesCausaAparente);
			}
			
			// The same four-separator format is used as in loadValoresInterfaceIn, with empty
			// parts for missing codes.
			strTextoCausa = strDesEstado.concat(" - ").concat(strDesProvoca).concat(" - ").concat(strDesSistema).concat(" - ").concat(strDesSubSistema).concat(" // ").concat(strDesCausaAparente);  
			cenTibSapPmCreaAdmData.setTextoCausa(strTextoCausa);
			Log.getInstance().trace("TEXTO CAUSA: "+ strTextoCausa);
		
		}
		return cenTibSapPmCreaAdmData;
		
	}

	/**
	 * Builds the SAP PM notification request from the incident data.
	 * 
	 * @param conn
	 * @param header
	 * @param daIncidencia
	 * @return the filled request
	 * @throws SQLException
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 */
	public static ZPMI200_Notification cargarValoresInterfaceInMode2(
			Connection conn, CenOpeRqHeaderData header,
			CenOpeInInIncidenciaData daIncidencia) throws SQLException,
			InvalidRequest, CenBusinessRuleException {

		// The notification object wraps the create-notice fields; its dates are text, not Date
		// values.
		ZPMI200_Notification dtRequest = new ZPMI200_Notification();
		ZPMI200_NotificationSapPmCreaAdm objAdm = new ZPMI200_NotificationSapPmCreaAdm();
		// The locale is built from the text forms of the header's language and country and is used
		// only to format the dates.
		Locale currentLocale = new Locale(header.getLanguage().toString(),
				header.getCountry().toString());

		String strFecha = null;
		// Every date is sent as text in this pattern; a null end is sent as null.
		String strFormat = "yyyy-MM-dd HH:mm:ss";
		Long loIndPtr = null;
		String codSedeTecnica = "";
		CenbdeSistemasSap sistema = null;
		Long idSap = null;

		String searchInView = CenOpeShared.getOpeIniTipoAviso();

		// Same element lookup as the other builders: the technical site and system id come from
		// the inventory, and a missing entry leaves "" and no system.
		CenbdeInventario cenbdeEle = CenTibSearchElementsHelper
				.searchInventarioByIDSeqElements(conn, new Long(daIncidencia
						.getCodigoElemento()));
		if (cenbdeEle != null) {
			codSedeTecnica = cenbdeEle.getCodInventario();
			idSap = cenbdeEle.getIdSap();
		}

		Log.getInstance().trace(
				"Interfaz SAPPM28 - CodAnomaliaOcen: "
						+ daIncidencia.getCodigoIncidencia());
		objAdm.setCodAnomaliaOCEN(daIncidencia.getCodigoIncidencia());

		if (cenbdeEle != null) {
			sistema = CenbdeSistemasSap.read(conn, cenbdeEle.getIdSap());

			Log.getInstance().trace(
					"Interfaz SAPPM28 - sapClient: " + sistema.getSapClient());
			objAdm.setSapClient(sistema.getSapClient());

			Log.getInstance().trace(
					"Interfaz SAPPM28 - sapSystem: " + sistema.getSapSystem());
			objAdm.setSapSystem(sistema.getSapSystem());

			if (sistema.getCodIntegracion() != null) {
				Log.getInstance()
						.trace(
								"Interfaz SAPPM28 - sistemaDestinatario: "
										+ sistema.getCodIntegracion());
				objAdm.setSistemaDestinatario(sistema.getCodIntegracion());
			}
		}

		Log.getInstance().trace(
				"Interfaz SAPPM28 - sistemaMittente: "
						+ CenOpeShared.getOpeSistemaMittenteMultisap());
		objAdm.setSistemaMittente(CenOpeShared.getOpeSistemaMittenteMultisap());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codCausa: " + daIncidencia.getCodCausaAve());
		objAdm.setCodCausa(daIncidencia.getCodCausaAve());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codGrupoCausa: "
						+ daIncidencia.getCodGrupoCausaAve());
		objAdm.setCodGrupoCausa(daIncidencia.getCodGrupoCausaAve());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codCondiciones: "
						+ daIncidencia.getCodCondicionInter());
		objAdm.setCodCondiciones(daIncidencia.getCodCondicionInter());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codGrupoCondiciones: "
						+ daIncidencia.getCodGrupoCondicionInter());
		objAdm.setCodGrupoCondiciones(daIncidencia.getCodGrupoCondicionInter());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codDesc: "
						+ daIncidencia.getCodDescripcionAve());
		objAdm.setCodDesc(daIncidencia.getCodDescripcionAve());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codGrupoDesc: "
						+ daIncidencia.getCodGrupoDescripcionAve());
		objAdm.setCodGrupoDesc(daIncidencia.getCodGrupoDescripcionAve());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codTipoOt: "
						+ daIncidencia.getCodTipoInter());
		objAdm.setCodTipoOt(daIncidencia.getCodTipoInter());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codGrupoTipoOt: "
						+ daIncidencia.getCodGrupoTipoInter());
		objAdm.setCodGrupoTipoOt(daIncidencia.getCodGrupoTipoInter());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - desTipoOt: "
						+ daIncidencia.getDescripcionTipoInter());
		objAdm.setDesTipoOt(daIncidencia.getDescripcionTipoInter());

		Log.getInstance().trace("Interfaz 28 - CodSedeTecnica: " + codSedeTecnica);
		objAdm.setCodSedeTecnica(codSedeTecnica);

		Log.getInstance().trace(
				"Interfaz 28 - DesAnomaliaOCEN: "
						+ daIncidencia.getDescripcionPreliminar());
		objAdm.setDesAnomaliaOCEN(daIncidencia.getDescripcionPreliminar());

		// Only the value 1 sends "SI"; other values and null send "NO".
		loIndPtr = daIncidencia.getIndPtr();

		if (loIndPtr != null) {
			if (loIndPtr.longValue() == 1) {
				objAdm.setParametrosTecnicos("SI");
			} else {
				objAdm.setParametrosTecnicos("NO");
			}
		} else {
			objAdm.setParametrosTecnicos("NO");
		}
		Log.getInstance().trace("Interfaz SAPPM28 - parametrosTecnico: NO");

		if (daIncidencia.getFechaFinTs() != null) {
			strFecha = CenOpeDateHelper.convertDateToString(new Date(
					daIncidencia.getFechaFinTs().getTime()), strFormat,
					currentLocale);
			objAdm.setFechaFin(strFecha);
		} else {
			objAdm.setFechaFin(null);
		}
		Log.getInstance().trace("Interfaz SAPPM28 - fechaFin: " + strFecha);
		objAdm.setFechaIni(CenOpeDateHelper.convertDateToString(new Date(
				daIncidencia.getFechaInicioTs().getTime()), strFormat,
				currentLocale));
		Log.getInstance().trace(
				"Interfaz SAPPM28 - fechaiNI: " + objAdm.getFechaIni());
		objAdm.setFecHorVerif(CenOpeDateHelper.convertDateToString(new Date(
				daIncidencia.getFecHorAltaTs().getTime()), strFormat,
				currentLocale));
		Log.getInstance().trace(
				"Interfaz SAPPM28 - fechaVerig: " + objAdm.getFecHorVerif());
		Log.getInstance().trace(
				"Interfaz SAPPM28 - prioridad: "
						+ daIncidencia.getCodigoPrioridad());
		objAdm.setPrioridad(daIncidencia.getCodigoPrioridad());

		// This variant chooses only between the fixed configured type and the lookup per system;
		// it never uses the lookup by element hierarchy.
		if (searchInView.equals("N")) {

			Log.getInstance().trace(
					"Interfaz SAPPM28 - tipoAviso: "
							+ CenOpeShared.getIninadmTypeWarning());
			objAdm.setTipoAviso(CenOpeShared.getIninadmTypeWarning());
		} else if (idSap != null) {
			objAdm.setTipoAviso(searchNotificationType(idSap, header));
			Log.getInstance().trace(
					"Interfaz SAPPM28 - tipoAviso: " + objAdm.getTipoAviso());
		}

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codUsuarioAct: "
						+ daIncidencia.get_aliasAdm());
		objAdm.setCodUsuarioAct(daIncidencia.get_aliasAdm());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - detenerMaquina: "
						+ daIncidencia.get_detenerMaquina());
		objAdm.setDetenerMaquina(daIncidencia.get_detenerMaquina());

		if (daIncidencia.get_sedeTecnicaCons() != null
				&& !daIncidencia.get_sedeTecnicaCons().equals("")) {
			CenbdeInventario cenbdeElesede = CenTibSearchElementsHelper
					.searchInventarioByIDSeqElements(conn, new Long(
							daIncidencia.get_sedeTecnicaCons()));
			codSedeTecnica = cenbdeElesede.getCodInventario();
		} else {
			codSedeTecnica = null;
		}

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codSedeTecnicaCons: " + codSedeTecnica);
		objAdm.setSedeTecnicaCons(codSedeTecnica);

		Log.getInstance().trace(
				"Interfaz SAPPM28 - efectoSobrePlanta: "
						+ daIncidencia.get_efectoSobrePlanta());
		objAdm.setEfectoSobrePlanta(daIncidencia.get_efectoSobrePlanta());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - CodIntCentroTrabajo: "
						+ daIncidencia.get_codIntCentroTrabajo());
		objAdm.setCodIntCentroTrabajo(daIncidencia.get_codIntCentroTrabajo());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - codExtCentroTrabajo: "
						+ daIncidencia.get_codExtCentroTrabajo());
		objAdm.setCodExtCentroTrabajo(daIncidencia.get_codExtCentroTrabajo());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - divisionCentroTrabajo: "
						+ daIncidencia.get_divisionCentroTrabajo());
		objAdm.setDivisionCentroTrabajo(daIncidencia.get_divisionCentroTrabajo());

		Log.getInstance().trace(
				"Interfaz SAPPM28 - intervencionDisponible: "
						+ daIncidencia.get_intervencionDisponible());
		objAdm.setIntervencionDisponible(daIncidencia.get_intervencionDisponible());

		// The filled create-notice block is the notification's only content here, and no enriched
		// description or cause text is added.
		dtRequest.setSapPmCreaAdm(objAdm);
		return dtRequest;
	}
	
	/**
	 * isActivatePe00409
	 * 
	 * @param daFecha
	 * @return
	 * @throws CenBusinessRuleException 
	 */
	public static boolean isActivatePe00409(Timestamp daFecha) throws CenBusinessRuleException{
		// True only when the Pe00409 switch is on and the configured date is strictly before the
		// given timestamp; an equal timestamp gives false.
		boolean bActivate = false;
		// The configured date is parsed before the switch is checked, so a date that cannot be
		// parsed fails even when the switch is off.
		Date daFechaImp = CenOpeDateHelper.convertStringToDate(CenOpeShared.getOpeIninDatePe00409());
		if(CenOpeShared.getOpeIninActivatePe00409()){
			if(daFechaImp.before(daFecha))
				bActivate = true;
			else
				bActivate = false;	
		}
		return bActivate;
	}
	
	/**
	 * isActReportPrelInInMex
	 * 
	 * @param lIdInin
	 * @param cenOpeRqHeader
	 * @return
	 * @throws CenBusinessRuleException 
	 * @throws SQLException 
	 */
	public static boolean isActReportPrelInInMex(Long lIdInin,CenOpeRqHeaderData cenOpeRqHeader)
	                             throws CenBusinessRuleException, SQLException{
		// True only when the incidence exists, the report switch is on, and the incidence's
		// creation timestamp is strictly after the configured date; otherwise false.
		boolean bActivate = false;
		CenopeIninIncidencias pInIn = null;		
		// A missing incidence gives false rather than an error.
		pInIn = CenopeIninIncidencias.read(cenOpeRqHeader.getConn(), lIdInin);
		Date daFechaImp = CenOpeDateHelper.convertStringToDate(CenOpeShared.getOpeIninDateReportPrelMex());
		
		if(pInIn!=null) {
			if(CenOpeShared.getOpeInInReportMx()){
				if(daFechaImp.before(pInIn.getFecHorAltaTs()))
					bActivate = true;
				else
					bActivate = false;
			}
		}
		return bActivate;
	}	
	
	
	/**
	 * Returns the first lookup-table row for the table id and code whose language is either null
	 * or the given one, or null when no row matches. Single quotes in the three values are doubled
	 * so they stay SQL literals.
	 */
	public static CenbdtTabla obtenerDatosVista(String idTab, 
			String strCampo, String strIdioma, Connection conn)
			throws SQLException {

		CenbdtTabla pCenbdtTabla = null;

		// quotes are doubled so the values stay SQL literals
		String strWhere = "IDTAB = '" + String.valueOf(idTab).replace("'", "''") + "' "
				+ " AND COD = '" + String.valueOf(strCampo).replace("'", "''")
				+ "' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = '"+ String.valueOf(strIdioma).replace("'", "''") + "')";
		
		// No sort order is passed, so when both a language-neutral row and a language-specific row
		// exist, which one comes first is up to the database.
		Vector vTabla = CenbdtTabla.search(conn,strWhere,null);
		
		if(!vTabla.isEmpty()){
			pCenbdtTabla = (CenbdtTabla)vTabla.get(0);
		}
		return pCenbdtTabla;
	}
	
	/**
	 *isActIninAdmCampos esta metodo validad si es necesario cargar los campos
	 * de NOTIFICAIONES ADMINISTRADAS
	 * 
	 */
	public static boolean isActIninAdmCampos(Connection conn,
			CenOpeRqHeaderData header, long lCodActivoFisico)
			throws CenBusinessRuleException, InvalidRequest {
		// True when the element or any ancestor up to the configured maximum level is in the
		// ';'-separated parent-node list from configuration. Example: list "100;200" and an
		// element whose ancestors include 100 give true. A null configured list gives false.
		Object[][] obQueryValue = new Object[1][2];
		Iterator iterator = null;
		Object[] record = null;
		String[] strListNodo = null;
		long lNodoPadre = 0;
		List vecQS = null;
		boolean boEncontrado = false;
		// The query takes one argument pair: the element id and the maximum number of levels to
		// climb.
		obQueryValue[0][0] = lCodActivoFisico;
		obQueryValue[0][1] = CenOpeShared.getMaxNivelElemGrupo();
		
		// The query system helper returns one list per query; the first list holds the rows, and
		// column 0 of each row is the node id.
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,
				"CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS", header);
		List queryNumberOne = (List) vecQS.get(0);
		iterator = queryNumberOne.iterator();
		String strParentNodo = CenOpeShared.getIninNodeParentSendSap();
		if (strParentNodo != null) {
			strListNodo = strParentNodo.split(";");
		}
		if (strListNodo != null) {
			while (iterator.hasNext()) {
				record = (Object[]) iterator.next();
				lNodoPadre = new Long(record[0].toString()).longValue();
				for (int i = 0; i < strListNodo.length; i++) {
					// Each configured entry is parsed as a long on every comparison, so a
					// non-numeric entry makes the method throw.
					if (lNodoPadre == new Long(strListNodo[i]).longValue()) {
						boEncontrado = true;
					}
				}
			}
		}
		return boEncontrado;
	}

}
