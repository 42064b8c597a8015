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

public class CenOpeInInHelper {
    private static Log logInstance = Log.getInstance();

    public static final long ESTADO_INCIDENCIA_ABIERTA = 1;

    public static final String ID_INCIDENCIA = "ID_INCIDENCIA";

    public static final String REFLEJAR_RELATORIO = "REFLEJAR_RELATORIO";

    public static final String INCIDENCIAS_INTERNAS = "II";

    static final String NOMBRE_INTERFAZ = "TIBPINT009";

    static final String NOMBRE_ARGUMENTO = "CREAADM";

    private static final int INITIAL_CAPACITY = 10;

    private static final String PADIINDISP = "PADIINDISP";

    public static CenopeIninIncidencias insertIncidencia(CenOpeRqHeaderData header, CenOpeInInIncidenciaData incidenciaData, CenOpeInInRelaListAsoc eventos, Connection con, ResourceBundle errorBundle, Request argRequest) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidResult, GcgcCorruptedRegisterException, InvalidRequest, ParseException {
        CenopeIninIncidencias incidenciasTable = null;
        CenopeIninRelEstInc estadoTable = null;
        // Autocommit is turned off so the incidence, its state row and its events are not
        // committed one by one; this method itself neither commits nor rolls back.
        con.setAutoCommit(false);
        incidenciasTable = new CenopeIninIncidencias();
        estadoTable = new CenopeIninRelEstInc();
        // The incidence must be loaded first: it gets its new id here, and the state row built
        // next is taken from this table.
        loadIncidenciaTable(incidenciasTable, incidenciaData, header);
        loadEstadoTable(estadoTable, incidenciasTable, header);
        // The user code depends on the node and start timestamp loaded above, so this cannot move
        // before loadIncidenciaTable.
        com.cydenex.ocen.operacion.persistence.CenOpeDeinIninCodUsuHelper codUsuHelper = new com.cydenex.ocen.operacion.persistence.CenOpeDeinIninCodUsuHelper(header, incidenciasTable.getCodNodoAsociado(), "ININ", incidenciasTable.getFecHorIniTs());
        String codIninIncidenciasUsu = codUsuHelper.generaCodDetalleUsu(header, incidenciaData, errorBundle);
        incidenciasTable.setCodIninIncidenciasUsu(codIninIncidenciasUsu);
        // A positive PTR indicator with an empty PTR code means a new PTR code and year are
        // generated; a code that is already supplied is kept as loaded.
        if (incidenciaData.getIndPtr() != null && incidenciaData.getIndPtr().intValue() > 0 && incidenciaData.getIndCodPtr().equals("")) {
            loadDataPtr(header, incidenciasTable, incidenciaData, errorBundle);
        }
        // This replaces any responsible user taken from the request data with the id of the
        // requesting user.
        incidenciasTable.setCodUsuarioRespon(String.valueOf(header.getUser().getId()));
        incidenciasTable.setEstado(incidenciaData.getCodFundEstado());
        incidenciasTable.setProvoca(incidenciaData.getCodFundProvoca());
        incidenciasTable.setSistema(incidenciaData.getCodFundSistema());
        incidenciasTable.setSubsistema(incidenciaData.getCodFundSubsistema());
        incidenciasTable.setComunicante(incidenciaData.getCodFundComunicante());
        // A SAP code is set only when both provoca and sistema are non-empty; otherwise it stays
        // unset.
        if (incidenciaData.getCodFundProvoca() != null && !incidenciaData.getCodFundProvoca().equals("") && incidenciaData.getCodFundSistema() != null && !incidenciaData.getCodFundSistema().equals("")) {
            CenbdtTabla pCenbdtTabla = obtenerDatosVista("OC5", incidenciaData.getCodFundProvoca(), header.getCountry().getCountryCode(), header.getConn());
            incidenciasTable.setCodigoSap(pCenbdtTabla.getCodAlter());
            // Comparisons ignore case. For the AmbExterno system with a Disparo or Parada provoca,
            // the fixed DE code replaces the code read from the view.
            if (incidenciaData.getCodFundSistema().equalsIgnoreCase(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeIninSistemaAmbExterno()) && (incidenciaData.getCodFundProvoca().equalsIgnoreCase(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeIninProvocaDisparo()) || incidenciaData.getCodFundProvoca().equalsIgnoreCase(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeIninProvocaParada()))) {
                incidenciasTable.setCodigoSap(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeIninCodigoSapDE());
            }
        }
        // The incidence row is inserted before its state row, and its generated id is copied back
        // to the request data.
        incidenciasTable.insert(con);
        incidenciaData.setId(incidenciasTable.getIdIncidencia());
        estadoTable.insert(con);
        incidenciaData.setCodigoIncidencia(codIninIncidenciasUsu);
        incidenciaData.setFecHorAltaTs(incidenciasTable.getFecHorAltaTs());
        insertSitGroups(header, incidenciaData);
        // Events are written only when the list id is positive. The first entry then receives the
        // new incidence id before the update runs.
        if (eventos.getId() > 0) {
            eventos.getInsert(0).setId(incidenciasTable.getIdIncidencia());
            modifyIncidenciaEventos(header, eventos, con, errorBundle, true);
        }
        incidenciaData.setCodigoIncidencia(codIninIncidenciasUsu);
        incidenciaData.setFecHorAltaTs(incidenciasTable.getFecHorAltaTs());
        insertRegisterEventLog(incidenciasTable, header, errorBundle);
        // The Monarch call runs last, after every database write above has been issued.
        if (activaIntegMonarch(incidenciaData.getCodNodoAsociado(), header, errorBundle)) {
            com.cydenex.ocen.operacion.helper.CenOpeIntMonarchHelper monarchHelper = new com.cydenex.ocen.operacion.helper.CenOpeIntMonarchHelper();
            monarchHelper.callIntMonarch(incidenciasTable, "1", con, argRequest, errorBundle);
        }
        return incidenciasTable;
    }

    /**
     * Returns true only when the Monarch integration flag is on and the node's area equals one
     * entry of the ';'-separated area list. A query with no results, or no row, gives false; an
     * empty area never matches, because the tokenizer skips empty entries.
     */
    public static boolean activaIntegMonarch(String strNodo, CenOpeRqHeaderData header, ResourceBundle errorBundle) throws BusinessRuleException, SQLException {
        boolean boActivaMonarch = false;
        ResultSet rs = null;
        GcqsQuerySystem querySystem = null;
        String strResulArea = "";
        try {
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
            if (vResults.size() > 0) {
                Vector vAux = (Vector) vResults.elementAt(0);
                // The result set is taken from position 1 of the first result entry; only its
                // first row is read.
                rs = (ResultSet) vAux.elementAt(1);
                if (rs.next())
                    strResulArea = rs.getString("ID_SECUENCIAL_ELEMENTOS");
                if (rs != null)
                    rs.close();
                String strNodoAux = new String();
                boolean lbSeguir = true;
                String strListaAreas = com.cydenex.ocen.operacion.domain.CenOpeShared.getListaAreasMonarch();
                StringTokenizer strNodos = new StringTokenizer(strListaAreas, ";");
                if (com.cydenex.ocen.operacion.domain.CenOpeShared.getActivaIntegMonarch()) {
                    while (strNodos.hasMoreTokens() && lbSeguir) {
                        strNodoAux = strNodos.nextToken();
                        if (strResulArea.equals(strNodoAux))
                            boActivaMonarch = true;
                    }
                }
            }
        } catch (GcqsQuerySystemException e) {
            // Query failures are logged and rethrown as a BusinessRuleException with code -100.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            Object[] errores = { e.toString() };
            throw new BusinessRuleException(((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) header.getErrBundle()).getString("ErrorWhileOperatingDatabase", errores), -100L);
        } finally {
            if (querySystem != null)
                querySystem.closeStatements();
        }
        return boActivaMonarch;
    }

    /**
     * Generates a PTR user code for the incidence's node and stores the current year as the PTR
     * date.
     */
    private static void loadDataPtr(CenOpeRqHeaderData header, CenopeIninIncidencias incidenciasTable, CenOpeInInIncidenciaData incidenciaData, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidResult, GcgcCorruptedRegisterException {
        com.cydenex.ocen.operacion.persistence.CenOpeDeinIninCodUsuHelper codUsuPtrHelper = new com.cydenex.ocen.operacion.persistence.CenOpeDeinIninCodUsuHelper(header, incidenciasTable.getCodNodoAsociado(), "PTR", null);
        String codPtrIncidenciasUsu = codUsuPtrHelper.generaCodDetalleUsu(header, incidenciasTable.getCodNodoAsociado(), "PTR", errorBundle);
        incidenciasTable.setIndPtrCodigoUsu(codPtrIncidenciasUsu);
        String year = null;
        // The year comes from the helper's system date, not from the incidence start date.
        Date fecActual = new Date(com.cydenex.ocen.operacion.helper.CenOpeComunHelper.getSystemDate(header).getTime());
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(fecActual);
        // Field 1 is Calendar.YEAR, so the stored value is the year number as text.
        year = String.valueOf(calendario.get(1));
        incidenciasTable.setIndPtrDate(year);
    }

    /**
     * Fills the incidence table from the request data. newId must run first so the id exists
     * before anything uses this table. Each optional value that is null is written as an explicit
     * SQL null instead of being left unset.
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
        // Every new incidence starts in state 1, the same value as ESTADO_INCIDENCIA_ABIERTA.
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
        // Integer indicators map to booleans: any value above 0 is true, while 0 or a negative
        // value is false. A null indicator becomes SQL null.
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
        // The creation timestamp and the update date come from the same system time, so the two
        // always agree.
        Timestamp fecHorActual = com.cydenex.ocen.operacion.helper.CenOpeComunHelper.getSystemDateTs(header);
        it.setFecHorAltaTs(fecHorActual);
        it.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
        it.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));
    }

}
