package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import java.util.ArrayList;
import java.util.List;
import com.cydenex.ocen.operacion.domain.CenOpeIngeFuncionHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerError;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;
import java.sql.Connection;
import java.util.Iterator;
import isf.domain.gcqs.GcqsQuerySystem;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.sql.Statement;
import com.cydenex.ocen.operacion.helper.CenOpeDegeIngeConfEstMailHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.util.UtilReport;
import java.io.FileNotFoundException;
import java.util.Hashtable;
import java.util.Locale;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import com.cydenex.ocen.bdi.comun.helper.CenBdiComunHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiServiceIndexManagerHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.util.RegOutBD;
import isf.servlets.Request;
import java.text.ParseException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInterfReturnData;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIngeIncidenciaRequest;
import isf.domain.gcrs.ResolveReportService;
import isf.servlets.Result;
import isf.servlets.gcrs.ReportRequestDOMImp;
import isf.util.PropertiesLoader;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiBdmWsPI;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidaTag;
import com.cydenex.ocen.bdi.persistence.CenbdmTag;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfase;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateReportHelper;
import com.cydenex.ocen.operacion.domain.CenOpeVertiHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Static persistence helper for INGE incidents. All writes go through the connection of the
 * request header passed in.
 */
public class CenOpeInGeHelper {

    /**
     * Incident state ids; new incidents always start as ESTADO_INCIDENCIA_ABIERTA.
     */
    public static final long ESTADO_INCIDENCIA_ABIERTA = 1;
    public static final long ESTADO_INCIDENCIA_CERRADA = 2;

    public static final String ID_INCIDENCIA = "ID_INGE_INCIDENCIA";
    public static final String ID_INCIDENCIA_GEN = "ID_INCIDENCIA_GEN";

    private static final String _BITMAP_INDISP_DESCARGO = "D";
    private static final String _BITMAP_INDISP_INCIDENCIA = "I";
    private static final String _BITMAP_INDISP_PREVISTA = "V";
    private static final String _BITMAP_INDISP_ENCURSO = "R";
    private static final String _BITMAP_INDISP_FINALIZADA = "N";

    private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    private static final String _INGE_CODE = "INGE";

    private static final String _TIPO_VARIACION_NUOVA = "NUOVA";
    private static final String _TIPO_VARIACION_CANCELLAZIONE = "CANCELLAZIONE";
    private static final String _TIPO_VARIACION_VARIAZIONE = "VARIAZIONE";
    private static final String _TIPO_VARIACION_CHIUSURA = "CHIUSURA";
    private static final String _TIPO_VARIACION_CAMBIO_STATO = "CAMBIO_STATO";
    private static final String _ENVIO_OK = "OK";
    private static final String _ENVIO_NOK = "NoOK";
    public static final String _ENVIO_PENDING = "PENDING";
    private static final String _UNDEFINED_MEASURE = "No se ha configurado medida en la tabla CENOPE_INGE_GROUP PI para ese nodo";
    private static final String _UNDEFINED_TAG = "No existe tag para la medida configurada en la tabla CENOPE_INGE_GROUP PI para ese nodo";
    /**
     * Sentinel meaning that no measure code is configured.
     */
    private static final long _NO_COD_MEDIDA = -1;
    private static final String _NO_TAG = "";

    // Manejo de operaciones realizadas sobre los grupos
    public static final String finalNew = "NEW";
    public static final String finalUpdate = "UPDATE";
    public static final String finalDelete = "DELETE";

    private static final String _SEPARATOR_MAIL = ";";
    private static final String _SEPARATOR_QS = ",";

    private static final String _MODE_INSERT = "INSERT";
    private static final String _MODE_CHANGE = "CHANGE";

    private static final String _CODE_URL_CROSS = "inge_det";

    /**
     * Creates a new incident in the open state. It writes, all on the request's connection: the
     * incident row, an initial comment, the opening state row, one detail row per group with its
     * tramos, an optional PT link per detail, and the history copy. Returns a vector of three
     * parallel vectors: names, detail ids and node codes.
     */
    public static Vector insertInGe(CenOpeInGeIncidenciaData aInGeIncidenciaData, String sTexto, CenOpeRqHeaderData admPeticionCabecera, ResourceBundle _rb)
            throws SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, GcgcCorruptedRegisterException {

        CenopeIngeIncidencias tablaCenopeIngeIncidencias = new CenopeIngeIncidencias();
        CenopeIngeRelEstInc tablaCenopeIngeRelEstInc = new CenopeIngeRelEstInc();
        CenopeIngeComentarios tablaCenopeIngeComentarios = new CenopeIngeComentarios();

        boolean bCambiosCampos = false;
        long lCambioTrabajo = 0L, lCambioDatosEjec = 0L, lCambioDatosOns = 0L, lCambioCausa = 0L;

        String comentarios = new String("");
        Date dFechaActual = null;
        CenopeIngeTramos tablaCenopeIngeTramos;
        Vector listadetalles, listanom, listacod, listagru;

        listadetalles = null;
        listanom = null;
        listacod = null;
        listagru = null;

        // A null or empty comment falls back to sTexto. Because of string concatenation, a null
        // sTexto is stored as the text "null".
        if (aInGeIncidenciaData.getComentario() == null || aInGeIncidenciaData.getComentario().compareTo("") == 0) {
            comentarios = comentarios + sTexto;
        } else {
            comentarios = aInGeIncidenciaData.getComentario();
        }

        // One system date is taken once and reused, so the incident, comment, state, detail, tramo
        // and history rows all carry the same instant.
        dFechaActual = CenOpeComunHelper.getSystemDate(admPeticionCabecera);

        tablaCenopeIngeIncidencias.newId(admPeticionCabecera.getConn());

        tablaCenopeIngeIncidencias.setIdIngeEstado(ESTADO_INCIDENCIA_ABIERTA);

        // A new incident starts with zero unavailabilities.
        tablaCenopeIngeIncidencias.setNumIndisp(0L);

        if (aInGeIncidenciaData.getUsuarioSolicitud() != null) {
            tablaCenopeIngeIncidencias.setCodUsuSolicitud(aInGeIncidenciaData.getUsuarioSolicitud());
        } else {
            tablaCenopeIngeIncidencias.setNullCodUsuSolicitud();
        }

        tablaCenopeIngeIncidencias.setFecHorSolicitudTs(new Timestamp(dFechaActual.getTime()));

        if (aInGeIncidenciaData.getCodNodoAsociado() != null) {
            tablaCenopeIngeIncidencias.setCodNodoAsociado(aInGeIncidenciaData.getCodNodoAsociado());
        } else {
            tablaCenopeIngeIncidencias.setNullCodNodoAsociado();
        }

        if (aInGeIncidenciaData.getFechaInicioEjecucion() != null) {
            tablaCenopeIngeIncidencias.setFecHorIniTs(new Timestamp(aInGeIncidenciaData.getFechaInicioEjecucion().getTime()));
        } else {
            tablaCenopeIngeIncidencias.setNullFecHorIniTs();
        }

        if (aInGeIncidenciaData.getFechaFinEjecucion() != null) {
            tablaCenopeIngeIncidencias.setFecHorFinTs(new Timestamp(aInGeIncidenciaData.getFechaFinEjecucion().getTime()));
        } else {
            tablaCenopeIngeIncidencias.setNullFecHorFinTs();
        }

        if (aInGeIncidenciaData.getCodigoReposicion() != null) {
            tablaCenopeIngeIncidencias.setCodRepos(aInGeIncidenciaData.getCodigoReposicion());
        } else {
            tablaCenopeIngeIncidencias.setNullCodRepos();
        }

        if (aInGeIncidenciaData.getFechaInicioReposicion() != null) {
            tablaCenopeIngeIncidencias.setFecHorIniReposTs(new Timestamp(aInGeIncidenciaData.getFechaInicioReposicion().getTime()));
        } else {
            tablaCenopeIngeIncidencias.setNullFecHorIniReposTs();
        }

        if (aInGeIncidenciaData.getFechaFinReposicion() != null) {
            tablaCenopeIngeIncidencias.setFecHorFinReposTs(new Timestamp(aInGeIncidenciaData.getFechaFinReposicion().getTime()));
        } else {
            tablaCenopeIngeIncidencias.setNullFecHorFinReposTs();
        }

        if (aInGeIncidenciaData.getTiempoReposicion() != null) {
            tablaCenopeIngeIncidencias.setNumMinRepEmerg(aInGeIncidenciaData.getTiempoReposicion());
        } else {
            tablaCenopeIngeIncidencias.setNullNumMinRepEmerg();
        }

        if (aInGeIncidenciaData.getCodigoVMDiaria() != null) {
            tablaCenopeIngeIncidencias.setIndVmDiaria(aInGeIncidenciaData.getCodigoVMDiaria());
        } else {
            tablaCenopeIngeIncidencias.setNullIndVmDiaria();
        }

        if (aInGeIncidenciaData.getCodigoVMIntradiaria() != null) {
            tablaCenopeIngeIncidencias.setIndVmIntradiaria(aInGeIncidenciaData.getCodigoVMIntradiaria());
        } else {
            tablaCenopeIngeIncidencias.setNullIndVmIntradiaria();
        }

        if (aInGeIncidenciaData.getCodigoVMSecundaria() != null) {
            tablaCenopeIngeIncidencias.setIndVmSecundaria(aInGeIncidenciaData.getCodigoVMSecundaria());
        } else {
            tablaCenopeIngeIncidencias.setNullIndVmSecundaria();
        }

        if (aInGeIncidenciaData.getCodigoVMDesvios() != null) {
            tablaCenopeIngeIncidencias.setIndVmDesvios(aInGeIncidenciaData.getCodigoVMDesvios());
        } else {
            tablaCenopeIngeIncidencias.setNullIndVmDesvios();
        }

        if (aInGeIncidenciaData.getCodigoVMTerciaria() != null) {
            tablaCenopeIngeIncidencias.setIndVmTerciaria(aInGeIncidenciaData.getCodigoVMTerciaria());
        } else {
            tablaCenopeIngeIncidencias.setNullIndVmTerciaria();
        }

        if (aInGeIncidenciaData.getCodigoMargenSustitucion() != null) {
            tablaCenopeIngeIncidencias.setCodMargenSust(aInGeIncidenciaData.getCodigoMargenSustitucion());
        } else {
            tablaCenopeIngeIncidencias.setNullCodMargenSust();
        }

        if (aInGeIncidenciaData.getCodigoNota() != null) {
            tablaCenopeIngeIncidencias.setCodNota(aInGeIncidenciaData.getCodigoNota());
        } else {
            tablaCenopeIngeIncidencias.setNullCodNota();
        }

        if (aInGeIncidenciaData.getCodigoLimitacion() != null) {
            tablaCenopeIngeIncidencias.setCodLimitacion(aInGeIncidenciaData.getCodigoLimitacion());
        } else {
            tablaCenopeIngeIncidencias.setNullCodLimitacion();
        }

        if (aInGeIncidenciaData.getFechaInicioRevision() != null) {
            tablaCenopeIngeIncidencias.setFecHorIniRevTs(new Timestamp(aInGeIncidenciaData.getFechaInicioRevision().getTime()));
        } else {
            tablaCenopeIngeIncidencias.setNullFecHorIniRevTs();
        }

        if (aInGeIncidenciaData.getFechaFinRevision() != null) {
            tablaCenopeIngeIncidencias.setFecHorFinRevTs(new Timestamp(aInGeIncidenciaData.getFechaFinRevision().getTime()));
        } else {
            tablaCenopeIngeIncidencias.setNullFecHorFinRevTs();
        }

        if (aInGeIncidenciaData.getTrabajoRealizar() != null) {
            tablaCenopeIngeIncidencias.setDesTrabajoARealizar(aInGeIncidenciaData.getTrabajoRealizar());
        } else {
            tablaCenopeIngeIncidencias.setNullDesTrabajoARealizar();
        }

        // When this flag is off, none of the three note fields is set, not even to null.
        if (CenOpeShared.getOpeActivaNotaEjercicio()) {
            if (aInGeIncidenciaData.getFecNota() != null) {
                tablaCenopeIngeIncidencias.setFecNotaTs(new java.sql.Timestamp(aInGeIncidenciaData.getFecNota().getTime()));
            } else {
                tablaCenopeIngeIncidencias.setNullFecNotaTs();
            }

            if (aInGeIncidenciaData.getNotaEjercicio() != null) {
                tablaCenopeIngeIncidencias.setNotaEjercicio(aInGeIncidenciaData.getNotaEjercicio());
            } else {
                tablaCenopeIngeIncidencias.setNullNotaEjercicio();
            }

            if (aInGeIncidenciaData.getFecFinNota() != null) {
                tablaCenopeIngeIncidencias.setFecFinNotaTs(new java.sql.Timestamp(aInGeIncidenciaData.getFecFinNota().getTime()));
            } else {
                tablaCenopeIngeIncidencias.setNullFecFinNotaTs();
            }
        }

        // Exactly one classification is stored. With the causes flag on, IdCausa is required and
        // the motive is forced to null; with it off, the motive is required and IdCausa is forced
        // to null. A missing value throws before the first insert, so nothing is written.
        if (CenOpeShared.getOpeActivateReqManagementCauses()) {

            if (aInGeIncidenciaData.getIdCausa() != null) {
                tablaCenopeIngeIncidencias.setIdCausa(aInGeIncidenciaData.getIdCausa());
                tablaCenopeIngeIncidencias.setNullIdIngeRelMotivoTipogr();
            } else {
                throw new BusinessRuleException();
            }

        } else {

            if (aInGeIncidenciaData.getMotivo() != null) {
                tablaCenopeIngeIncidencias.setIdIngeRelMotivoTipogr(aInGeIncidenciaData.getMotivo());
                tablaCenopeIngeIncidencias.setNullIdCausa();
            } else {
                throw new BusinessRuleException();
            }

        }

        if (aInGeIncidenciaData.getCodMotivacion() != null) {
            tablaCenopeIngeIncidencias.setCodMotivacion(aInGeIncidenciaData.getCodMotivacion());
        } else {
            tablaCenopeIngeIncidencias.setNullCodMotivacion();
        }

        if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
            // Only a positive origin is written; zero or negative leaves the column untouched.
            if (aInGeIncidenciaData.getOrigen() > 0) {
                tablaCenopeIngeIncidencias.setOrigen(new Long(aInGeIncidenciaData.getOrigen()).toString());
            }
        }

        // These ONS codes are written only when present; a null leaves the column untouched
        // instead of setting it to null explicitly.
        if (CenOpeShared.getOpeIngeDatosOns()) {

            if (aInGeIncidenciaData.getCodNaturaleza() != null) {
                tablaCenopeIngeIncidencias.setCodNaturaleza(aInGeIncidenciaData.getCodNaturaleza());
            }

            if (aInGeIncidenciaData.getCodTipoIntervencion() != null) {
                tablaCenopeIngeIncidencias.setCodTipoIntervencion(aInGeIncidenciaData.getCodTipoIntervencion());
            }

            if (aInGeIncidenciaData.getCodCaracterizacion() != null) {
                tablaCenopeIngeIncidencias.setCodCaracterizacion(aInGeIncidenciaData.getCodCaracterizacion());
            }
        }

        if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()) {

            // Zero means no main equipment, so the column is left untouched.
            if (aInGeIncidenciaData.getEquipoPrincipal() != 0) {
                tablaCenopeIngeIncidencias.setEquipoPrincipal(aInGeIncidenciaData.getEquipoPrincipal());
            }
        }

        // Marca de INGE dado de alta por ONS
        if (CenOpeShared.getOpeIngeDatosOns()) {

            // Only a true ONS mark is written; false leaves the column untouched.
            if (aInGeIncidenciaData.getOns()) {
                tablaCenopeIngeIncidencias.setOns(aInGeIncidenciaData.getOns());
            }
        }

        /*Razones de reposicion */
        if (CenOpeShared.getOpePeriodicidade()) {
            if (aInGeIncidenciaData.getCodReposEmerg() != null) {
                tablaCenopeIngeIncidencias.setCodReposEmerg(aInGeIncidenciaData.getCodReposEmerg());
            }
        }

        tablaCenopeIngeIncidencias.setCargarCentral(aInGeIncidenciaData.getCargarCentral());

        // Only the value 1 counts as relevant; every other value stores false.
        boolean relevante = aInGeIncidenciaData.getRelevante() == 1;
        tablaCenopeIngeIncidencias.setRelevante(relevante);

        if (aInGeIncidenciaData.getIndInterrupcion() != null) {
            tablaCenopeIngeIncidencias.setIndInterrupcion(aInGeIncidenciaData.getIndInterrupcion());
        }

        tablaCenopeIngeIncidencias.setCodTipoInterrupcion(aInGeIncidenciaData.getCodTipoInterrupcion());

        tablaCenopeIngeIncidencias.setNeomante(aInGeIncidenciaData.getNeomante());

        tablaCenopeIngeIncidencias.setCodUsuarioAct(aInGeIncidenciaData.getCodigoUsuarioAct());
        tablaCenopeIngeIncidencias.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));

        tablaCenopeIngeIncidencias.insert(admPeticionCabecera.getConn());
        // The generated incident id is copied back into the input data, and every later row links
        // to it, so the incident must be inserted before any of them.
        aInGeIncidenciaData.setId(tablaCenopeIngeIncidencias.getIdIngeIncidencia());

        tablaCenopeIngeComentarios.newId(admPeticionCabecera.getConn());
        // The comment and state rows record the requesting user, which can be null because the
        // incident accepts a null requester.
        tablaCenopeIngeComentarios.setCodUsuarioComentario(aInGeIncidenciaData.getUsuarioSolicitud());
        tablaCenopeIngeComentarios.setIdIngeIncidencia(tablaCenopeIngeIncidencias.getIdIngeIncidencia());
        tablaCenopeIngeComentarios.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
        tablaCenopeIngeComentarios.setDesComentario(comentarios);
        tablaCenopeIngeComentarios.setCodUsuarioAct(aInGeIncidenciaData.getCodigoUsuarioAct());
        tablaCenopeIngeComentarios.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
        tablaCenopeIngeComentarios.insert(admPeticionCabecera.getConn());

        tablaCenopeIngeRelEstInc.newId(admPeticionCabecera.getConn());

        tablaCenopeIngeRelEstInc.setIdIngeIncidencia(tablaCenopeIngeIncidencias.getIdIngeIncidencia());
        // This must stay equal to the state set on the incident above, so the state history starts
        // with the incident's current state.
        tablaCenopeIngeRelEstInc.setIdIngeEstado(new Long(ESTADO_INCIDENCIA_ABIERTA));
        tablaCenopeIngeRelEstInc.setFecHorEstadoTs(new java.sql.Timestamp(dFechaActual.getTime()));
        tablaCenopeIngeRelEstInc.setCodUsuario(aInGeIncidenciaData.getUsuarioSolicitud());
        // The state row points to the comment just inserted, so the comment insert must come
        // first.
        tablaCenopeIngeRelEstInc.setIdIngeComentario(tablaCenopeIngeComentarios.getIdIngeComentario());
        tablaCenopeIngeRelEstInc.setCodUsuarioAct(aInGeIncidenciaData.getCodigoUsuarioAct());
        tablaCenopeIngeRelEstInc.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));

        tablaCenopeIngeRelEstInc.insert(admPeticionCabecera.getConn());

        listadetalles = new Vector();
        listanom = new Vector();
        listacod = new Vector();
        listagru = new Vector();

        Vector vDetalles = null, vDetallesInge = null;

        CenOpeDegeIngeCodDetalleUsuHelper hlpCodDetalleUsu = new CenOpeDegeIngeCodDetalleUsuHelper(admPeticionCabecera);
        String codDetalleUsu = null;

        boolean indAgrupacion = false;

        // The grouping flag is shared by every detail row. Three groups mark all three rows true;
        // a single group marks its row false.
        if (aInGeIncidenciaData.getListaGruposCount() > 1) {
            indAgrupacion = true;
        }

        for (int i = 0; i < aInGeIncidenciaData.getListaGruposCount(); i++) {

            CenopeIngeDetalle tablaCenopeIngeDetalle = new CenopeIngeDetalle();

            tablaCenopeIngeDetalle.newId(admPeticionCabecera.getConn());

            String sCodNodoAsociado = aInGeIncidenciaData.getGrupo(i).getCodNodoAsociado();
            tablaCenopeIngeDetalle.setCodNodoAsociado(sCodNodoAsociado);

            tablaCenopeIngeDetalle.setIndAgrupacion(indAgrupacion);

            tablaCenopeIngeDetalle.setIdIngeIncidencia(tablaCenopeIngeIncidencias.getIdIngeIncidencia());
            tablaCenopeIngeDetalle.setPotNominal(aInGeIncidenciaData.getGrupo(i).getPotenciaMaxima());
            tablaCenopeIngeDetalle.setCodUsuarioAct(aInGeIncidenciaData.getCodigoUsuarioAct());
            tablaCenopeIngeDetalle.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));

            // The auxiliary code is the last 10 characters of this code, so the code must be
            // non-null and at least 10 characters long. Otherwise the substring call throws before
            // the detail row is inserted. For example, "ABCDEFGHIJKL" (12 characters) gives
            // "CDEFGHIJKL".
            codDetalleUsu = getCodIngeDetalleUsu(admPeticionCabecera, sCodNodoAsociado);
            tablaCenopeIngeDetalle.setCodIngeDetalleUsu(codDetalleUsu);
            // Los ultimos 10 caracteres del codigo forman el codigo auxiliar
            tablaCenopeIngeDetalle.setCodIngeDetalleUsuAux(codDetalleUsu.substring(codDetalleUsu.length() - 10));

            try {
                tablaCenopeIngeDetalle.insert(admPeticionCabecera.getConn());
            } catch (SQLException e) {

                // Violacion de restriccion unica
                if (e.getErrorCode() == 1) {

                    // Error code 1 is turned into a business error with code -100 and the bundle
                    // message "ErrorRestrictUniqueInge". The cast requires _rb to be a
                    // CenOpeResourceBundle; any other ResourceBundle raises ClassCastException
                    // here.
                    throw new BusinessRuleException(((CenOpeResourceBundle) _rb).getString("ErrorRestrictUniqueInge"), -100);

                }

            }

            // A PT relation row is created for each group's detail only when the PT id is
            // positive; zero or negative means no link.
            if (aInGeIncidenciaData.getIdPt() > 0) {
                // Creamos la relacion
                CenopePtccIngeRel ptccIngeRel = new CenopePtccIngeRel();

                ptccIngeRel.setIdIngeDetalle(tablaCenopeIngeDetalle.getIdIngeDetalle());
                ptccIngeRel.setIdPtcc(aInGeIncidenciaData.getIdPt());

                // These audit times come from the local JVM clock, not from the system date used
                // by the other rows, so they can differ from it.
                ptccIngeRel.setCreateDateTs(new Timestamp(new Date().getTime()));
                ptccIngeRel.setUpdateDateTs(new Timestamp(new Date().getTime()));
                // The update program is recorded as this class's fully qualified name.
                ptccIngeRel.setUpdateProgram(new CenOpeInGeHelper().getClass().getName());
                ptccIngeRel.setUpdateUser(String.valueOf(admPeticionCabecera.getUser().getId()));
                ptccIngeRel.newId(admPeticionCabecera.getConn());

                ptccIngeRel.insert(admPeticionCabecera.getConn());
            }

            // The three lists grow together once per group, so index i in each refers to the same
            // detail. The id is converted through a String into a Long.
            listanom.addElement(tablaCenopeIngeDetalle.getCodIngeDetalleUsu());
            listacod.addElement(new Long(new String("") + tablaCenopeIngeDetalle.getIdIngeDetalle()));
            listagru.addElement(tablaCenopeIngeDetalle.getCodNodoAsociado());

            // Each tramo references both its detail and the incident. The tramos are inserted
            // after their detail, whose id they use.
            for (int j = 0; j < aInGeIncidenciaData.getGrupo(i).getListaTramosCount(); j++) {
                // Se graba el tramo.
                tablaCenopeIngeTramos = new CenopeIngeTramos();

                tablaCenopeIngeTramos.newId(admPeticionCabecera.getConn());
                tablaCenopeIngeTramos.setIdIngeDetalle(tablaCenopeIngeDetalle.getIdIngeDetalle());
                tablaCenopeIngeTramos.setIdIngeIncidencia(tablaCenopeIngeIncidencias.getIdIngeIncidencia());

                if (aInGeIncidenciaData.getGrupo(i).getTramo(j).getFechaInicio() != null) {
                    tablaCenopeIngeTramos.setFecHorIniTs(new Timestamp(aInGeIncidenciaData.getGrupo(i).getTramo(j).getFechaInicio().getTime()));
                } else {
                    tablaCenopeIngeTramos.setNullFecHorIniTs();
                }

                if (aInGeIncidenciaData.getGrupo(i).getTramo(j).getFechaFin() != null) {
                    tablaCenopeIngeTramos.setFecHorFinTs(new Timestamp(aInGeIncidenciaData.getGrupo(i).getTramo(j).getFechaFin().getTime()));
                } else {
                    tablaCenopeIngeTramos.setNullFecHorFinTs();
                }

                if (aInGeIncidenciaData.getGrupo(i).getTramo(j).getPotenciaDisponible() != null) {
                    // The available power is narrowed to float before storing.
                    tablaCenopeIngeTramos.setPotDisponible(aInGeIncidenciaData.getGrupo(i).getTramo(j).getPotenciaDisponible().floatValue());
                } else {
                    tablaCenopeIngeTramos.setNullPotDisponible();
                }

                tablaCenopeIngeTramos.setNumOrden(aInGeIncidenciaData.getGrupo(i).getTramo(j).getOrden());
                tablaCenopeIngeTramos.setEneIndisponible(aInGeIncidenciaData.getGrupo(i).getTramo(j).getEneIndisponible());

                if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()) {
                    tablaCenopeIngeTramos.setTipoInspeccion(aInGeIncidenciaData.getGrupo(i).getTramo(j).getTipoInspeccion());
                }

                // The reposition link is stored only when the feature is on and a value is
                // present.
                if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && aInGeIncidenciaData.getGrupo(i).getTramo(j).getIdIngeTramosRepos() != null) {
                    tablaCenopeIngeTramos.setIdIngeTramosRepos(aInGeIncidenciaData.getGrupo(i).getTramo(j).getIdIngeTramosRepos());
                }

                if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && aInGeIncidenciaData.getGrupo(i).getTramo(j).getAcuerdoEjecucion() != null) {
                    // The execution agreement is true only when the value equals 1; any other
                    // non-null value stores false.
                    tablaCenopeIngeTramos.setAcuerdoEjecucion(aInGeIncidenciaData.getGrupo(i).getTramo(j).getAcuerdoEjecucion().equals(new Long(1L)));
                }
                if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
                    if (aInGeIncidenciaData.getGrupo(i).getTramo(j).getPotIndisponible() != null) {
                        tablaCenopeIngeTramos.setPotIndisponible(aInGeIncidenciaData.getGrupo(i).getTramo(j).getPotIndisponible());
                    }
                    if (aInGeIncidenciaData.getGrupo(i).getTramo(j).getAcum() != null) {
                        tablaCenopeIngeTramos.setAcum(aInGeIncidenciaData.getGrupo(i).getTramo(j).getAcum());
                    }
                    if (aInGeIncidenciaData.getGrupo(i).getTramo(j).getVapor() != null) {
                        tablaCenopeIngeTramos.setVapor(aInGeIncidenciaData.getGrupo(i).getTramo(j).getVapor());
                    }
                }

                tablaCenopeIngeTramos.setCodUsuarioAct(aInGeIncidenciaData.getCodigoUsuarioAct());
                tablaCenopeIngeTramos.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));

                tablaCenopeIngeTramos.insert(admPeticionCabecera.getConn());
            }
        }
        // The order here (names, ids, node codes) is the order callers read the returned vector
        // in.
        listadetalles.addElement(listanom);
        listadetalles.addElement(listacod);
        listadetalles.addElement(listagru);

        // Almacenar los datos de la incidencia en tablas historico
        CenOpeInGeHelper.guardarEnHistorico(admPeticionCabecera.getConn(), aInGeIncidenciaData.getId(), aInGeIncidenciaData.getCodigoUsuarioAct(), tablaCenopeIngeComentarios.getIdIngeComentario(), dFechaActual, bCambiosCampos, lCambioTrabajo, lCambioDatosEjec, lCambioDatosOns, lCambioCausa);

        // History is stored with no field-change flags, because a newly created incident has no
        // earlier values to compare.
        return (listadetalles);

    }


	/**
	 * Insert of values from indisponibilidad.
	 * 
	 * @param data
	 *            CenOpeInGeIncidenciaData
	 * @param sTexto
	 *            String
	 * @param header
	 *            CenOpeRqHeaderData
	 * @param bundle
	 *            ResourceBundle
	 * @return lista con los nombres, identificadores y nodos asociados de los
	 *         detalles insertados
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static Vector insertInGeOutage(CenOpeInGeIncidenciaData data,
			String sTexto, CenOpeRqHeaderData header,
			ResourceBundle bundle) throws SQLException,
			BusinessRuleException, InvalidResult, GcqsQuerySystemException,
			GcgcCorruptedRegisterException {

		CenopeIngeIncidencias cenopeIngeIncidencias = new CenopeIngeIncidencias();
		CenopeIngeRelEstInc cenopeIngeRelEstInc = new CenopeIngeRelEstInc();
		CenopeIngeComentarios cenopeIngeComentario = new CenopeIngeComentarios();
		CenopeIngeTramos cenopeIngeTramo = null;
		CenopeIngeDetalle cenopeIngeDetalle = null;
		CenopeDegeDescargos pDege = null;
		Vector listadetalles = null;
		Vector listanom = null;
		Vector listacod = null;
		Vector listagru = null;
		String codDetalleUsu = null;
		String comentarios = new String("");
		String where = null;
		boolean bCambiosCampos = false;
		long lCambioTrabajo = 0L;
		long lCambioDatosEjec = 0L;
		long lCambioDatosOns = 0L;
		long lCambioCausa = 0L;

		// A null or empty comment falls back to sTexto.
		if (data.getComentario() != null
				&& data.getComentario().compareTo("") != 0) {
			comentarios = data.getComentario();
		} else {
			comentarios += sTexto;
		}

		// A single timestamp is used for every row written below, so the incidence, comment,
		// state, details, sections and history share the same time.
		Date dFechaActual = new Date(CenOpeComunHelper.getSystemDate(header)
				.getTime());
		cenopeIngeIncidencias.newId(header.getConn());
		// The initial state 1 here must match the state written to the state-relation row.
		cenopeIngeIncidencias.setIdIngeEstado(1);
		// No es obligatorio informarlo
		if (data.getNeomante() != null) {
			cenopeIngeIncidencias.setNeomante(data.getNeomante());
		} else {
			cenopeIngeIncidencias.setNullNeomante();
		}
		cenopeIngeIncidencias.setNumIndisp(0);

		if (data.getUsuarioSolicitud() != null) {
			cenopeIngeIncidencias.setCodUsuSolicitud(data
					.getUsuarioSolicitud());
		} else {
			cenopeIngeIncidencias.setNullCodUsuSolicitud();
		}
		cenopeIngeIncidencias.setFecHorSolicitudTs(new Timestamp(dFechaActual
				.getTime()));

		// When the flag is off or the origin is 0 or negative, no origin is set, and no explicit
		// null is set either.
		if (CenOpeShared.getOpeActivateOrigenIngeDege() && data.getOrigen() > 0){
			cenopeIngeIncidencias.setOrigen(new Long(data.getOrigen()).toString());
		}

		if (data.getCodNodoAsociado() != null) {
			cenopeIngeIncidencias.setCodNodoAsociado(data
					.getCodNodoAsociado());
		} else {
			cenopeIngeIncidencias.setNullCodNodoAsociado();
		}

		if (data.getFechaInicioEjecucion() != null){
			cenopeIngeIncidencias.setFecHorIniTs(
					new Timestamp(data.getFechaInicioEjecucion().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorIniTs();
		}
		if (data.getFechaFinEjecucion() != null){
			cenopeIngeIncidencias.setFecHorFinTs(
					new Timestamp(data.getFechaFinEjecucion().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorFinTs();
		}

		if (data.getCodigoReposicion() != null) {
			cenopeIngeIncidencias.setCodRepos(data
					.getCodigoReposicion());
		} else {
			cenopeIngeIncidencias.setNullCodRepos();
		}

		if (data.getFechaInicioReposicion() != null) {
			cenopeIngeIncidencias.setFecHorIniReposTs(new Timestamp(data
					.getFechaInicioReposicion().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorIniReposTs();
		}
		if (data.getFechaFinReposicion() != null) {
			cenopeIngeIncidencias.setFecHorFinReposTs(new Timestamp(data
					.getFechaFinReposicion().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorFinReposTs();
		}
		if (data.getTiempoReposicion() != null) {
			cenopeIngeIncidencias.setNumMinRepEmerg(data
					.getTiempoReposicion());
		} else {
			cenopeIngeIncidencias.setNullNumMinRepEmerg();
		}
		if (data.getCodigoVMDiaria() != null) {
			cenopeIngeIncidencias.setIndVmDiaria(data.getCodigoVMDiaria());
		} else {
			cenopeIngeIncidencias.setNullIndVmDiaria();
		}
		if (data.getCodigoVMIntradiaria() != null) {
			cenopeIngeIncidencias.setIndVmIntradiaria(data
					.getCodigoVMIntradiaria());
		} else {
			cenopeIngeIncidencias.setNullIndVmIntradiaria();
		}
		if (data.getCodigoVMSecundaria() != null) {
			cenopeIngeIncidencias.setIndVmSecundaria(data
					.getCodigoVMSecundaria());
		} else {
			cenopeIngeIncidencias.setNullIndVmSecundaria();
		}
		if (data.getCodigoVMDesvios() != null) {
			cenopeIngeIncidencias.setIndVmDesvios(data.getCodigoVMDesvios());
		} else {
			cenopeIngeIncidencias.setNullIndVmDesvios();
		}
		if (data.getCodigoVMTerciaria() != null) {
			cenopeIngeIncidencias.setIndVmTerciaria(data
					.getCodigoVMTerciaria());
		} else {
			cenopeIngeIncidencias.setNullIndVmTerciaria();
		}
		if (data.getCodigoMargenSustitucion() != null) {
			cenopeIngeIncidencias.setCodMargenSust(data
					.getCodigoMargenSustitucion());
		} else {
			cenopeIngeIncidencias.setNullCodMargenSust();
		}
		if (data.getCodigoNota() != null) {
			cenopeIngeIncidencias.setCodNota(data.getCodigoNota());
		} else {
			cenopeIngeIncidencias.setNullCodNota();
		}
		if (data.getCodigoLimitacion() != null) {
			cenopeIngeIncidencias.setCodLimitacion(data.getCodigoLimitacion());
		} else {
			cenopeIngeIncidencias.setNullCodLimitacion();
		}

		// Exactly one of cause or motive is stored, chosen by the flag, and the other column is
		// set to null. A missing value throws BusinessRuleException before any row is inserted, so
		// nothing is written in that case.
		if (CenOpeShared.getOpeActivateReqManagementCauses()) {
			if (data.getIdCausa() == null) {
				throw new BusinessRuleException();
			} else {
				cenopeIngeIncidencias.setIdCausa(data.getIdCausa()
						.longValue());
				cenopeIngeIncidencias.setNullIdIngeRelMotivoTipogr();
			}
		} else {
			if (data.getMotivo() == null) {
				throw new BusinessRuleException();
			} else {
				cenopeIngeIncidencias.setIdIngeRelMotivoTipogr(data.getMotivo()
						.longValue());
				cenopeIngeIncidencias.setNullIdCausa();
			}
		}

		if (data.getCodMotivacion() != null) {
			cenopeIngeIncidencias.setCodMotivacion(data.getCodMotivacion());
		} else {
			cenopeIngeIncidencias.setNullCodMotivacion();
		}
		if (data.getFechaInicioRevision() != null) {
			cenopeIngeIncidencias.setFecHorIniRevTs(new Timestamp(data
					.getFechaInicioRevision().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorIniRevTs();
		}
		if (data.getFechaFinRevision() != null){
			cenopeIngeIncidencias.setFecHorFinRevTs(
					new Timestamp(data.getFechaFinRevision().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorFinRevTs();
		}
		if (data.getTrabajoRealizar() != null) {
			cenopeIngeIncidencias.setDesTrabajoARealizar(data
					.getTrabajoRealizar());
		} else {
			cenopeIngeIncidencias.setNullDesTrabajoARealizar();
		}
		
		if(CenOpeShared.getOpeActivaNotaEjercicio()){

			if (data.getFecNota()!= null){
				cenopeIngeIncidencias.setFecNotaTs(new Timestamp(data.getFecNota().getTime()));
			}else{
				cenopeIngeIncidencias.setNullFecNotaTs();
			}
			if(data.getNotaEjercicio() != null){
				cenopeIngeIncidencias.setNotaEjercicio(data.getNotaEjercicio());
			}else{
				cenopeIngeIncidencias.setNullNotaEjercicio();
			}
			if(data.getFecFinNota() != null){
				cenopeIngeIncidencias.setFecFinNotaTs(new Timestamp(data.getFecFinNota().getTime()));
			}else{
				cenopeIngeIncidencias.setNullFecFinNotaTs();
			}
		}
		
		// Unlike the fields above, null values here are left unset rather than set to null.
		if (CenOpeShared.getOpeIngeDatosOns()) {
			if (data.getCodNaturaleza() != null) {
				cenopeIngeIncidencias.setCodNaturaleza(data.getCodNaturaleza());
			}
    		if (data.getCodTipoIntervencion() != null) {
    			cenopeIngeIncidencias.setCodTipoIntervencion(data.getCodTipoIntervencion());
    		}
    		if (data.getCodCaracterizacion() != null) {
    			cenopeIngeIncidencias.setCodCaracterizacion(data.getCodCaracterizacion());
    		}
		}

		if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
			// An equipment value of 0 is treated as absent and left unset.
			if (data.getEquipoPrincipal() != 0){
				cenopeIngeIncidencias.setEquipoPrincipal(data.getEquipoPrincipal());
			}
		}
		
		// The ONS indicator is written only when it is true. A false value is left unset.
		if (CenOpeShared.getOpeIngeDatosOns()) {
			if (data.getOns()){
				cenopeIngeIncidencias.setOns(data.getOns());
			}
		}
		
		cenopeIngeIncidencias.setCargarCentral(data.getCargarCentral());
		// Relevance is true only when the value is exactly 1. Any other number gives false.
		cenopeIngeIncidencias.setRelevante(data.getRelevante() == 1);
		
		if (data.getIndInterrupcion() != null) {
			cenopeIngeIncidencias.setIndInterrupcion(data.getIndInterrupcion());				
		}
		
		cenopeIngeIncidencias.setCodTipoInterrupcion(data.getCodTipoInterrupcion());
		
		cenopeIngeIncidencias.setNeomante(data.getNeomante());

		cenopeIngeIncidencias.setCodUsuarioAct(data.getCodigoUsuarioAct());
		cenopeIngeIncidencias.setFecHorActExtended(
				new java.sql.Date(dFechaActual.getTime()));
		// Insert order matters. The comment row needs the incidence id, the state row needs the
		// comment id, details need the incidence id, and sections need the detail id.
		cenopeIngeIncidencias.insert(header.getConn());

		// Damos el ID de la incidencia a la clase que usamos para pasar los datos
		data.setId(cenopeIngeIncidencias.getIdIngeIncidencia());

		cenopeIngeComentario.newId(header.getConn());
		cenopeIngeComentario.setCodUsuarioComentario(data
				.getUsuarioSolicitud());
		cenopeIngeComentario.setIdIngeIncidencia(cenopeIngeIncidencias
				.getIdIngeIncidencia());
		cenopeIngeComentario.setFecHorComentarioTs(new Timestamp(
				dFechaActual.getTime()));
		cenopeIngeComentario.setDesComentario(comentarios);
		cenopeIngeComentario.setCodUsuarioAct(data.getCodigoUsuarioAct());
		cenopeIngeComentario.setFecHorActExtended(new java.sql.Date(
				dFechaActual.getTime()));
		cenopeIngeComentario.insert(header.getConn());

		cenopeIngeRelEstInc.newId(header.getConn());
		cenopeIngeRelEstInc.setIdIngeIncidencia(cenopeIngeIncidencias
				.getIdIngeIncidencia());
		// Same initial state as the incidence row.
		cenopeIngeRelEstInc.setIdIngeEstado(1);
		cenopeIngeRelEstInc.setFecHorEstadoTs(new Timestamp(dFechaActual
				.getTime()));
		cenopeIngeRelEstInc.setCodUsuario(data.getUsuarioSolicitud());
		cenopeIngeRelEstInc.setIdIngeComentario(cenopeIngeComentario
				.getIdIngeComentario());
		cenopeIngeRelEstInc.setCodUsuarioAct(data.getCodigoUsuarioAct());
		cenopeIngeRelEstInc.setFecHorActExtended(new java.sql.Date(
				dFechaActual.getTime()));
		cenopeIngeRelEstInc.insert(header.getConn());

		listadetalles = new Vector();
		listanom = new Vector();
		listacod = new Vector();
		listagru = new Vector();

		boolean indAgrupacion = false;
		
		// The grouping flag is true only when there is more than one group, and every detail row
		// gets the same value.
		if (data.getListaGruposCount() > 1) {
			indAgrupacion = true;
		} else {
			indAgrupacion = false;
		}

		String sCodNodoAsociado;
		// Each group produces one detail row, followed by its sections. The three result vectors
		// get one entry per detail, added after the insert so the detail id is already assigned.
		for(int i = 0; i < data.getListaGruposCount();i++){
			cenopeIngeDetalle = new CenopeIngeDetalle();
			cenopeIngeDetalle.newId(header.getConn());
			// Nodo asociado del grupo
			sCodNodoAsociado = data.getGrupo(i).getCodNodoAsociado();
			cenopeIngeDetalle.setCodNodoAsociado(sCodNodoAsociado);
			cenopeIngeDetalle.setIndAgrupacion(indAgrupacion);
			cenopeIngeDetalle.setIdIngeIncidencia(cenopeIngeIncidencias
					.getIdIngeIncidencia());
			cenopeIngeDetalle.setPotNominal((data.getGrupo(i).getPotenciaMaxima()));
			cenopeIngeDetalle.setCodUsuarioAct(data.getCodigoUsuarioAct());
			cenopeIngeDetalle.setFecHorActExtended(new java.sql.Date(
					dFechaActual.getTime()));

			/*
			 * El código de usuario del detalle se toma del detalle del DEGE
			 * con el mismo nodo asociado, buscado por [ID_DEGE_DESCARGO]
			 */
			where = new String("ID_DEGE_DESCARGO = ")
					+ data.getDegeData().getIdDegeDescargo() + 
					" AND COD_NODO_ASOCIADO = '"
					+ (sCodNodoAsociado == null ? null : sCodNodoAsociado.replace("'", "''"))
					+ "'";
			Vector vDetalleDege = CenopeDegeDetalle.search(
					header.getConn(), where, "");

			// Only the first matching DEGE detail supplies the user code. With no match, the
			// detail gets an empty code, and its auxiliary code is then empty too.
			if (vDetalleDege != null && vDetalleDege.size() > 0) {
				codDetalleUsu = new String(
						((CenopeDegeDetalle)vDetalleDege.elementAt(0))
						.getCodDegeDescargosUsu());
			} else {
				codDetalleUsu = new String("");
			}

			// For example, a 12-character code keeps characters from index 2 onward, which is its
			// last 10.
			cenopeIngeDetalle.setCodIngeDetalleUsu(codDetalleUsu);
			// Últimos 10 caracteres del código (o el código entero si es más corto)
			cenopeIngeDetalle.setCodIngeDetalleUsuAux(
					codDetalleUsu.substring(Math.max(0, codDetalleUsu.length() - 10)));

			try {
				cenopeIngeDetalle.insert(header.getConn());
			} catch (SQLException ex) {
				// Error code 1 is turned into a BusinessRuleException with the
				// ErrorRestrictUniqueInge message and code -100. The bundle is cast to
				// CenOpeResourceBundle only on this path, so the caller must pass that type.
				if (ex.getErrorCode() == 1) {
					throw new BusinessRuleException
					(((CenOpeResourceBundle) bundle)
							.getString("ErrorRestrictUniqueInge"),
							-100);
				}
			}
			listanom.addElement(cenopeIngeDetalle.getCodIngeDetalleUsu());
			listacod.addElement(new Long(cenopeIngeDetalle.getIdIngeDetalle()
					+ ""));
			listagru.addElement(cenopeIngeDetalle.getCodNodoAsociado());

			// Each section points to both its detail and the incidence.
			for(int j = 0; j < data.getGrupo(i).getListaTramosCount(); j++){
					cenopeIngeTramo =  new CenopeIngeTramos();
					cenopeIngeTramo.newId(header.getConn());
					
					cenopeIngeTramo.setIdIngeDetalle(cenopeIngeDetalle.getIdIngeDetalle());
					cenopeIngeTramo.setIdIngeIncidencia(cenopeIngeIncidencias.getIdIngeIncidencia());
					
					if (data.getGrupo(i).getTramo(j).getFechaInicio() != null) {
						cenopeIngeTramo.setFecHorIniTs(new Timestamp(
								data.getGrupo(i).getTramo(j).getFechaInicio().getTime()));
					} else {
						cenopeIngeTramo.setNullFecHorIniTs();
					}
					if (data.getGrupo(i).getTramo(j).getFechaFin() != null) {
						cenopeIngeTramo.setFecHorFinTs(new Timestamp(
								data.getGrupo(i).getTramo(j).getFechaFin().getTime()));
					} else {
						cenopeIngeTramo.setNullFecHorFinTs();
					}
					if (data.getGrupo(i).getTramo(j).getPotenciaDisponible() != null) {
						cenopeIngeTramo.setPotDisponible(data.getGrupo(i).getTramo(j)
								.getPotenciaDisponible().floatValue());
					} else {
						cenopeIngeTramo.setNullPotDisponible();
					}
					cenopeIngeTramo.setNumOrden(data.getGrupo(i).getTramo(j).getOrden());
					cenopeIngeTramo.setEneIndisponible(data.getGrupo(i).getTramo(j)
							.getEneIndisponible());
					
					if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
						cenopeIngeTramo.setTipoInspeccion(
								data.getGrupo(i).getTramo(j).getTipoInspeccion());
					}
					
					// The reposition section id is copied only when the flag is on and the id is
					// non-null.
					if (CenOpeShared.getActivarGestionIndispTiempoReposicion()) {
						// Obtenemos id tramo reposición y lo guardamos
						if (data.getGrupo(i).getTramo(j).getIdIngeTramosRepos() != null) {
							cenopeIngeTramo.setIdIngeTramosRepos(
									data.getGrupo(i).getTramo(j).getIdIngeTramosRepos());
						}
					}
					
					// Indisponibilidad técnica
					if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()) {
						if (data.getGrupo(i).getTramo(j).getAcuerdoEjecucion() != null) {
							// The execution agreement is true only when the value equals 1. A null
							// value leaves it unset.
							cenopeIngeTramo.setAcuerdoEjecucion(data.getGrupo(i).getTramo(j)
									.getAcuerdoEjecucion().equals(new Long(1)));
						}
					}
					
					// Potencia indisponible
					if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
						if (data.getGrupo(i).getTramo(j).getPotIndisponible() != null) {
							cenopeIngeTramo.setPotIndisponible(data.getGrupo(i).getTramo(j)
									.getPotIndisponible());
						}
						if (data.getGrupo(i).getTramo(j).getAcum() != null) {
							cenopeIngeTramo.setAcum(data.getGrupo(i).getTramo(j)
									.getAcum());
						}
						if (data.getGrupo(i).getTramo(j).getVapor() != null) {
							cenopeIngeTramo.setVapor(data.getGrupo(i).getTramo(j)
									.getVapor());
						}
					}	
					
					
					cenopeIngeTramo.setCodUsuarioAct(data.getCodigoUsuarioAct());
					cenopeIngeTramo.setFecHorActExtended(
							new java.sql.Date(dFechaActual.getTime()));
					cenopeIngeTramo.insert(header.getConn());
			}
		}

		// The result holds three index-aligned vectors in this order: detail user codes, detail
		// ids as Long, and node codes. Callers read them by position.
		listadetalles.addElement(listanom);
		listadetalles.addElement(listacod);
		listadetalles.addElement(listagru);
		
		// Guardar datos en histórico
		guardarEnHistorico(header.getConn(), data.getId(), data.getCodigoUsuarioAct(),
				cenopeIngeComentario.getIdIngeComentario(), dFechaActual, bCambiosCampos, 
				lCambioTrabajo, lCambioDatosEjec, lCambioDatosOns, lCambioCausa);
		
		return listadetalles;
	}


	/**
	 * Inserta una incidencia masiva al insertar el descargo DEGE (De forma masiva)
	 *@param descDb, CenopeDegeDescargos Registro de la tabla CENOPE_DEGE_DESCARGOS del descargo afectado
	 *@param sTexto, String Texto incluido en el comentario asociado por defecto a este descargo
	 *@param inc, CenopeIngeIncidencias Incidencia en la que se devuelve el identificador de la incidencia creada
	 *@param header, header
	 *@param bundle, Recurso bundle para internalizar los mensajes
	 *
	 *@return Vector con las listas de los nombres, códigos y grupos de los detalles asociados al descargo
	 *
	 */

	public static Vector insertInGeOutageMassive(CenopeDegeDescargos descDb, String sTexto, CenopeIngeIncidencias inc, CenOpeRqHeaderData header,ResourceBundle bundle) throws SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, GcgcCorruptedRegisterException
	{

		CenopeIngeIncidencias incidencia = new CenopeIngeIncidencias();
		CenopeIngeRelEstInc estado = new CenopeIngeRelEstInc();
		CenopeIngeComentarios comentario = new CenopeIngeComentarios();
		CenopeDegeDetalle detalleDege = null;
		ArrayList listSolapes = null;
		String comentarios = new String("");
		List vDetalles=null;
		List vTramos=null;
		String strWhere = null;


		//variables para el historico
		boolean bCambiosCampos = false;
		// These history change markers are never modified in this method, so the history record
		// always reports no field changes.
		long lCambioTrabajo = 0;
		long lCambioDatosEjec = 0;
		long lCambioDatosOns=0;
		long lCambioCausa=0;


		// The comment text is an empty string plus sTexto. A null sTexto would therefore become
		// the text "null".
		comentarios = comentarios + sTexto;

		// This one instant stamps every row written below, so the incidence, comment, state,
		// details, segments and history all share the same time.
		Date dFechaActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());


		incidencia.newId(header.getConn());
		// The incidence starts in state 1, the same state written to its first state row below.
		incidencia.setIdIngeEstado(1L);
                // The caller's incidence object is an output parameter, and receives the new id
                // before any insert takes place.
                inc.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());

                // La incidencia sera inicialmente independiente.
                incidencia.setNumIndisp(0L);

                // The user id, as a string, is the requester here and the last updater on every
                // row.
                incidencia.setCodUsuSolicitud(String.valueOf(header.getUser().getId()));
                incidencia.setFecHorSolicitudTs( new Timestamp(dFechaActual.getTime()) );

                // Each nullable outage field is either copied or explicitly set to null, so no
                // column keeps a default value.
                if (descDb.getCodNodoAsociado()!=null) incidencia.setCodNodoAsociado(descDb.getCodNodoAsociado());
                else incidencia.setNullCodNodoAsociado();
                if (descDb.getFecHorIniTs() != null) incidencia.setFecHorIniTs( new Timestamp(descDb.getFecHorIniTs().getTime()) );
                else incidencia.setNullFecHorIniTs();
                if (descDb.getFecHorFinTs() != null) incidencia.setFecHorFinTs( new Timestamp(descDb.getFecHorFinTs().getTime()) );
                else incidencia.setNullFecHorFinTs();
                if (descDb.getCodRepos()!=null) incidencia.setCodRepos(descDb.getCodRepos());
                else incidencia.setNullCodRepos();
                if (descDb.getFecHorIniReposTs() !=null) incidencia.setFecHorIniReposTs( new Timestamp(descDb.getFecHorIniReposTs().getTime()));
                else incidencia.setNullFecHorIniReposTs();
                if (descDb.getFecHorFinReposTs() !=null) incidencia.setFecHorFinReposTs( new Timestamp(descDb.getFecHorFinReposTs().getTime()));
                else incidencia.setNullFecHorFinReposTs();
                if (new Long(descDb.getNumMinRepEmerg()) !=null) incidencia.setNumMinRepEmerg(descDb.getNumMinRepEmerg());
                else incidencia.setNullNumMinRepEmerg();

                //dejar vacios marcas vm
                incidencia.setIndVmDiaria(false);
                incidencia.setIndVmIntradiaria(false);
                incidencia.setIndVmSecundaria(false);
                incidencia.setIndVmDesvios(false);
                incidencia.setIndVmTerciaria(false);

                // Marca margen de sustitucion
                incidencia.setCodMargenSust("000");

                // Se le va asociar un código de Nota y un código de limitación por defecto
                incidencia.setCodNota("01");

                incidencia.setCodLimitacion("AS");

                // Boton Causa - Añadir nuevo
                if (CenOpeShared.getOpeActivateReqManagementCauses()) {
                	// With cause management on, the outage's cause is copied and the motive/type
                	// link is cleared. With it off, only the cause is cleared.
                	if (new Long(descDb.getIdCausa()) != null){
                        	incidencia.setIdCausa(descDb.getIdCausa());
                        }else {
                        	throw new BusinessRuleException();
                        }
		        incidencia.setNullIdIngeRelMotivoTipogr();
                } else {
                	incidencia.setNullIdCausa();
                }

                // Se le va a asociar la motivacion del descargo
                if (descDb.getCodMotivacion()!=null) incidencia.setCodMotivacion(descDb.getCodMotivacion());
                else incidencia.setNullCodMotivacion();

                if (descDb.getFecHorIniRevTs()!=null) incidencia.setFecHorIniRevTs(new Timestamp(descDb.getFecHorIniRevTs().getTime()));
                else incidencia.setNullFecHorIniRevTs();
                if (descDb.getFecHorFinRevTs()!=null) incidencia.setFecHorFinRevTs(new Timestamp(descDb.getFecHorFinRevTs().getTime()));
                else incidencia.setNullFecHorFinRevTs();
                if (descDb.getDesTrabajoARealizar()!=null) incidencia.setDesTrabajoARealizar(descDb.getDesTrabajoARealizar());
                else incidencia.setNullDesTrabajoARealizar();
                // Relevance is copied only when the flag feature is active and the source value is
                // not null. Otherwise it is left unset, with no explicit null.
                if (CenOpeShared.getOpeIngeDegeActFlagRelevante() && !descDb.isNullRelevante()) { incidencia.setRelevante(descDb.getRelevante()); }
                if (descDb.getNeomante() != null) { incidencia.setNeomante(descDb.getNeomante()); }

		incidencia.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		// The update date is stored as a java.sql.Date built from the same instant as the
		// timestamps.
		incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
		

		// The incidence is inserted first because the comment, state, details and segments all
		// carry its id.
		incidencia.insert(header.getConn());

		// Tomo los datos para generar el comentario asociado a la incidencia
		comentario.newId(header.getConn());
		comentario.setCodUsuarioComentario(String.valueOf(header.getUser().getId()));
		comentario.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
		comentario.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
		comentario.setDesComentario(comentarios);
		comentario.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));


		comentario.insert(header.getConn());

		// Toma los datos para generar el estado asociado a la incidencia

		estado.newId(header.getConn());
		estado.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
		// Se le indica que el correspondiente estado es el indicativo de "En Servicio"
		estado.setIdIngeEstado(1L);
		estado.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
		estado.setCodUsuario(String.valueOf(header.getUser().getId()));
		// The state row points at the comment, so the comment must already have its id and be
		// inserted.
		estado.setIdIngeComentario(comentario.getIdIngeComentario());
		estado.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		estado.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));


		estado.insert(header.getConn());

		// Generacion de los detalles para la incidencia generada

		// Defino los Vectores que contendran los nombres, los identificadores y los grupos de los detalles generados
                Vector listadetalles = new Vector();
                // The three lists are parallel and hold one entry per detail at the same index:
                // user code, detail id and associated node. They are returned in that order.
                Vector listanom = new Vector();
                Vector listacod = new Vector();
                Vector listagru = new Vector();
                String codDetalleUsu = null;

                // Por cada descargo, recorrere todos y cada uno de los registros DETALLE,
                // asociados a esos descargos.
		boolean indAgrupacion=false;
		strWhere ="ID_DEGE_DESCARGO = " + descDb.getIdDegeDescargo();
		vDetalles=CenopeDegeDetalle.search(header.getConn(), strWhere,"");
		// Every detail of the incidence is flagged as grouped only when the outage has more than
		// one detail. With no details, no detail or segment rows are written and the three
		// returned lists are empty.
		if (vDetalles.size()>1) indAgrupacion=true;

                // The overlaps are worked out once for all details before the loop, then reused
                // for every segment's available-power calculation.
                listSolapes = CenOpeInGeHelper.obtainIngesSolapes(descDb, header.getConn(), header,vDetalles) ;

		for (int i = 0; i < vDetalles.size(); i++) {

			CenopeIngeDetalle detalle = new CenopeIngeDetalle();
                        detalleDege = new CenopeDegeDetalle();

			detalleDege = (CenopeDegeDetalle)vDetalles.get(i);
			detalle.newId(header.getConn());
			// Obtengo el codigo del nodo asociado al detalle
			String sCodNodoAsociado = detalleDege.getCodNodoAsociado();

			// Asigno este valor
			detalle.setCodNodoAsociado(sCodNodoAsociado);

                        detalle.setIndAgrupacion(indAgrupacion);
                        detalle.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
                        // Generare tambien un campo adicional con la Potencia Nominal del grupo
                        detalle.setPotNominal(detalleDege.getPotNominal());
                        detalle.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
                        detalle.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));

			// Obtenemos el identificador supuestamente unico de la solicitud o descargo desde el detalle del descargo
			if(detalleDege != null) codDetalleUsu = detalleDege.getCodDegeDescargosUsu();
			else codDetalleUsu = new String("");

			detalle.setCodIngeDetalleUsu(codDetalleUsu);
                        // Tambien se almacena en el campo CodIngeDetallesAux 10 últimos caracteres para buscar
                        // por si la cadena tiene menos de 10 caracteres se toma entera
                        detalle.setCodIngeDetalleUsuAux(codDetalleUsu.substring(Math.max(0, codDetalleUsu.length()-10))); 

                        try{
                            detalle.insert(header.getConn());
                	}catch(SQLException ex){
                		//codError= '00001': unique constraint (N1CICS.IDX_INGE_DETALLE_USU) violated
 		         	if(ex.getErrorCode() == 1 ) {
 		         		throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString("ErrorRestrictUniqueInge"), -100L);
 		        	}

                	}

                        // Añado el nombre a la lista
                        listanom.addElement(detalle.getCodIngeDetalleUsu());
                        // Añado el codigo a la lista
			listacod.addElement( new Long( new String("") +  detalle.getIdIngeDetalle() )  );
                        // Añado el codigo del grupo al que pertenece la incidencia
                        listagru.addElement(detalle.getCodNodoAsociado());


			strWhere = "ID_DEGE_DETALLE = "+detalleDege.getIdDegeDetalle();
			// Segments are read in descending available power. Their order number is copied from
			// the source rather than taken from this loop index.
			vTramos = CenopeDegeTramos.search(header.getConn(), strWhere, "POT_DISPONIBLE DESC");

			for (int j = 0; j < vTramos.size(); j++) {

				CenopeIngeTramos tramo = new CenopeIngeTramos();
				CenopeDegeTramos tramoDege = new CenopeDegeTramos();
				tramoDege = (CenopeDegeTramos)vTramos.get(j);
				tramo.newId(header.getConn());
				tramo.setIdIngeDetalle(detalle.getIdIngeDetalle());
				tramo.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());

                                if(tramoDege.getFecHorIniTs() != null){
					tramo.setFecHorIniTs(tramoDege.getFecHorIniTs());
				}
				else{
					tramo.setNullFecHorIniTs();
				}

				if(tramoDege.getFecHorFinTs() != null){
					tramo.setFecHorFinTs(tramoDege.getFecHorFinTs());
				}
				else{
					tramo.setNullFecHorFinTs();
				}

				/* CALCULO DE LA POTENCIA DISPONIBLE DEGENERADOS-INCIDENCIAS
				 * teniendo en cuenta los solapes con otras incidencias. */
				CenOpeDegeIngeEnergyHelper.setPotDisp(tramo, tramoDege, detalleDege,listSolapes, header.getConn(),header);
				tramo.setNumOrden(tramoDege.getNumOrden());

				//gestion indispon tramos
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && new Long(tramoDege.getIdDegeTramosRepos()) != null){
					// The reposition segment link is copied only when reposition-time management
					// is active.
					tramo.setIdIngeTramosRepos(tramoDege.getIdDegeTramosRepos());
	            }

				tramo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
				tramo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
				tramo.insert(header.getConn());


			}

		}

                // Añado el nombre de la incidencia al Vector que se va a devolver
		listadetalles.addElement(listanom);
                // Añado el Id de la incidencia al Vector que se va a devolver
		listadetalles.addElement(listacod);
                // Añado el nombre del grupo de la incidencia al Vector que se va a devolver
		listadetalles.addElement(listagru);

        //Guarda un registro de history
		guardarEnHistorico(header.getConn(), incidencia.getIdIngeIncidencia(), String.valueOf(header.getUser().getId()), comentario.getIdIngeComentario(),  dFechaActual, bCambiosCampos, lCambioTrabajo,  lCambioDatosEjec, lCambioDatosOns, lCambioCausa);

                // Me devuelvo el Vector con los identificadores generados de las incidencias en logica
        return listadetalles;
   }


    // Stores a new incidence with its comment, its state, its groups and their intervals,
    // and then updates any linked outage and applications.
    public static long insertInGeFromRela(Vector vecInge,
                                          ICenOpeRelaInsertEvActRequest.Inge inge,
                                          CenOpeRqHeaderData header,
                                          ResourceBundle resource,
                                          Log logInstance
                                          ) throws SQLException,
            BusinessRuleException,
            InvalidResult,
            GcqsQuerySystemException,
            InvalidRequest,
            IllegalArgumentException,
            WorkManagerError,
            WorkException,
            GcgcCorruptedRegisterException{
        ICenOpeRelaInsertEvActRequest.Inge.Descargo descargo = null;
        CenOpeDegeData dege = null;
        CenopeIngeIncidencias incidencia = new CenopeIngeIncidencias();
        CenopeIngeRelEstInc estado = new CenopeIngeRelEstInc();
        CenopeIngeComentarios comentario = new CenopeIngeComentarios();
        boolean bCambiosCampos = false;
        long lCambioTrabajo = 0;
        long lCambioDatosEjec = 0;
        long lCambioDatosOns = 0;
        long lCambioCausa = 0;
        boolean booRet = false;
        String strWhere = null;

        // The cast requires resource to be a CenOpeResourceBundle, or a ClassCastException is
        // thrown. The same text is used both as the outage comment and as the incidence comment.
        Object[] dato = {((CenOpeResourceBundle )resource).getString("Incidence")};
        String sTexto = new String("") + ((CenOpeResourceBundle )resource).getString("IngeDegeCommentInsert", dato);
        String comentarios = new String("");
        comentarios += sTexto;

        Date dFechaActual = null;
        // One system date stamps every row written below, so all rows of this request share a
        // single instant.
        dFechaActual= CenOpeComunHelper.getSystemDate(header);
        // The outage is handled only when the request both declares it and returns a non-null
        // value.
        if(inge.existsDescargo() && inge.getDescargo() != null){
            descargo = inge.getDescargo();
            dege = new CenOpeDegeData(8);
            dege.setIdDegeDescargo(descargo.getIdDegeDescargo());
            // When the request gives state 0, state 7 is used instead.
            if (descargo.getIdDegeEstado() != 0){
                dege.setIdDegeEstado(descargo.getIdDegeEstado());
            }else{
                dege.setIdDegeEstado(7);
            }

            dege.setDesComentario(sTexto);

            dege.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            dege.setCodUsuarioAct(new String(inge.getUsuario()));

            dege.setCodUsuarioComentario(new String(inge.getUsuario()));
            dege.setFecHorCambioTs(new Timestamp(dege.getFecHorAct().getTime()));
            dege.setOptimistLock(descargo.getOptimistLock());
            dege.setCodUsuCambio(inge.getUsuario());
            if(descargo.existsModInge()){
                dege.setCheckModReale(descargo.getModInge());
            }
        }

        // A new incidence always starts in state 1 with numIndisp 0. The state row inserted
        // further down repeats state 1 and must match it.
        incidencia.newId(header.getConn());
            incidencia.setIdIngeEstado(1);
            incidencia.setNumIndisp(0);

        if (inge.getUsuario() != null){
            incidencia.setCodUsuSolicitud(inge.getUsuario());
        }else{
            incidencia.setNullCodUsuSolicitud();
        }
        incidencia.setFecHorSolicitudTs(new Timestamp(dFechaActual.getTime()));
        if (inge.getCodNodoAsociado() != null){
            incidencia.setCodNodoAsociado(inge.getCodNodoAsociado());
        }else{
            incidencia.setNullCodNodoAsociado();
        }
        if(inge.getFechaInicioEjecucion() != null){
            incidencia.setFecHorIniTs(new Timestamp (inge.getFechaInicioEjecucion().getTime()));
        }else{
            incidencia.setNullFecHorIniTs();
        }
        if(inge.getFechaFinEjecucion() != null){
            incidencia.setFecHorFinTs(new Timestamp (inge.getFechaFinEjecucion().getTime()));
        }else{
            incidencia.setNullFecHorFinTs();
        }
        if(CenOpeShared.getOpeActivateReqManagementCauses()){

            // When cause management is active, a missing cause aborts the request before anything
            // is inserted. When a cause is given, the motive type is cleared.
            if(inge.getIdCausa() == null){
                throw new BusinessRuleException();
            }else{
                incidencia.setIdCausa(inge.getIdCausa());
                incidencia.setNullIdIngeRelMotivoTipogr();
            }
        }
        if(inge.getTrabajoRealizar() != null){
            incidencia.setDesTrabajoARealizar(inge.getTrabajoRealizar());
        }else{
            incidencia.setNullDesTrabajoARealizar();
        }
        if(inge.getEquipoPrincipal() != null){
            incidencia.setEquipoPrincipal(inge.getEquipoPrincipal());
        }else{
            incidencia.setNullEquipoPrincipal();
        }
        if(inge.getNatureza() != null){
            incidencia.setCodNaturaleza(inge.getNatureza());
        }else{
            incidencia.setNullCodNaturaleza();
        }
        if(inge.getTipoInter() != null){
            incidencia.setCodTipoIntervencion(inge.getTipoInter());
        }else{
            incidencia.setNullCodTipoIntervencion();
        }

        if(inge.getCaract() != null){
            incidencia.setCodCaracterizacion(inge.getCaract());
        }else{
            incidencia.setNullCodCaracterizacion();
        }
        if(inge.getCargarCentral() != null){
            incidencia.setCargarCentral(inge.getCargarCentral());
        }else{
            incidencia.setNullCargarCentral();
        }
        // Ons is true only for the value 1. A null or any other value gives false.
        if(inge.getOns() != null ) {
            if(inge.getOns().longValue()==1){
                incidencia.setOns(true);
            }else{
                incidencia.setOns(false);
            }
        }else{
            incidencia.setOns(false);
        }
        if(inge.getCodigoReposicion() != null){
            incidencia.setCodRepos(inge.getCodigoReposicion());
        }else{
            incidencia.setNullCodRepos();
        }
        if(inge.getFechaInicioReposicion() != null){
            incidencia.setFecHorIniReposTs(new Timestamp (inge.getFechaInicioReposicion().getTime()));
        }else{
            incidencia.setNullFecHorIniReposTs();
        }
        if(inge.getFechaFinReposicion() != null){
            incidencia.setFecHorFinReposTs (new Timestamp (inge.getFechaFinReposicion().getTime()));
        }else{
            incidencia.setNullFecHorFinReposTs();
        }
        if(inge.getTiempoReposicion() != null){
            incidencia.setNumMinRepEmerg(inge.getTiempoReposicion());
        }else{
            incidencia.setNullNumMinRepEmerg();
        }
        // The emergency restoration code is written only when both the flag and a value are
        // present. Otherwise it is left untouched.
        if(CenOpeShared.getOpePeriodicidade()){
            if (inge.getReposEmerg() != null){
                incidencia.setCodReposEmerg(inge.getReposEmerg());
            }
        }
        if(CenOpeShared.getOpeIngeDegeActFlagRelevante()){
            if (inge.existsRelevante()){
                // Relevante is true only for the value 1. When the flag is active and the field is
                // absent, it defaults to true.
                incidencia.setRelevante(inge.getRelevante() == 1);
            }else{
                incidencia.setRelevante(true);
            }
        }
        // The audit user is the id of the session user from the header, while the requesting user
        // comes from the request itself.
        incidencia.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
        // The incidence row goes in first because the comment, state, detail and interval rows all
        // reference its id.
        incidencia.insert(header.getConn());//inserta en las tablas INGE_INCIDENCIA

        //INGE_COMENTARIOS
        comentario.newId(header.getConn());
        comentario.setCodUsuarioComentario(inge.getUsuario());
        comentario.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
        comentario.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
        comentario.setDesComentario(comentarios);
        comentario.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
        comentario.insert(header.getConn());

        //INGE_REL_EST_INC
        estado.newId(header.getConn());
        estado.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
        estado.setIdIngeEstado(1);
        estado.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
        estado.setCodUsuario(inge.getUsuario());
        // The state row references the comment just inserted, so the comment has to be written
        // before it.
        estado.setIdIngeComentario(comentario.getIdIngeComentario());
        estado.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        estado.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
        estado.insert(header.getConn());

        Vector listadetalles = new Vector();
        Vector listanom = new Vector();
        Vector listacod= new Vector();
        Vector listagru = new Vector();
        Vector vDetalles = null;
        Vector vDetallesInge = null;
        new CenOpeDegeIngeCodDetalleUsuHelper(header);
        String codDetalleUsu = null;
        List vAplicaciones = null;
        CenopeComunAplicaciones pAplicacion = null;
        boolean indAgrupacion = false;
        // All details are marked as grouped only when the request has more than one group.
        if (inge.getListaGrupos().getGrupoCount()>1){
            indAgrupacion = true;
        }

        for(int i=0; i<inge.getListaGrupos().getGrupoCount(); i++) {
            CenopeIngeDetalle detalle = new  CenopeIngeDetalle();
            detalle.newId(header.getConn());

            String sCodNodoAsociado = inge.getListaGrupos().getGrupo(i).getCodNodoAsociado();

            detalle.setCodNodoAsociado( sCodNodoAsociado );
            detalle.setIndAgrupacion(indAgrupacion);
            detalle.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
            detalle.setPotNominal(inge.getListaGrupos().getGrupo(i).getPotenciaMaxima());
            detalle.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
            detalle.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                // A group is tied to the outage only when the outage has a positive id. It then
                // reuses the user code of the outage detail for the same node, taking the first
                // match. Otherwise a new code is generated.
                if(descargo != null && descargo.existsIdDegeDescargo() && descargo.getIdDegeDescargo()>0){
			detalle.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                // quotes in the node code are doubled so it stays inside the SQL literal
                String sCodNodoSql = sCodNodoAsociado == null ? null : sCodNodoAsociado.replace("'", "''");
                strWhere = new String("ID_DEGE_DESCARGO = ") + descargo.getIdDegeDescargo() + " AND COD_NODO_ASOCIADO = '" + sCodNodoSql + "'" ;
                List vDetalleDege = CenopeDegeDetalle.search(header.getConn(), strWhere, "");

                if ((vDetalleDege != null)&&( vDetalleDege.size()>0)){
                    codDetalleUsu = new String (((CenopeDegeDetalle)vDetalleDege.get(0)).getCodDegeDescargosUsu());
                }else{
                    codDetalleUsu = new String ("");
                }
            }else{
                codDetalleUsu = getCodIngeDetalleUsu(header, sCodNodoAsociado);
            }
            detalle.setCodIngeDetalleUsu(codDetalleUsu);
            // The auxiliary code keeps the last 10 characters of the user code. Any code shorter
            // than 10 characters makes substring throw StringIndexOutOfBoundsException.
            detalle.setCodIngeDetalleUsuAux(codDetalleUsu.substring(codDetalleUsu.length() - 10));

            try{
                // A unique-key violation, error code 1, is reported as a business error carrying
                // code -100.
                detalle.insert(header.getConn());//inserta en las tablas INGE_DETALLE
            }catch(SQLException ex){
                if (ex.getErrorCode() == 1 ){//Error in bbdd: control unique fields
                    throw new BusinessRuleException(((CenOpeResourceBundle )resource).getString("ErrorRestrictUniqueInge"),-100);
                }
            }

            // vecInge is filled for the caller with one user code per group, in the same order as
            // the groups in the request.
            vecInge.addElement(codDetalleUsu);
            listanom.addElement(detalle.getCodIngeDetalleUsu());
            listacod.addElement(new Long(new String("") +detalle.getIdIngeDetalle()));
            listagru.addElement(detalle.getCodNodoAsociado());



            // Intervals are inserted after their detail so that they can reference its id. Their
            // order comes from the request's getOrden, not from the loop index.
            for(int j = 0; j<inge.getListaGrupos().getGrupo(i).getTramoCount(); j++) {
                CenopeIngeTramos tramo= new CenopeIngeTramos();
                tramo.newId(header.getConn());

                tramo.setIdIngeDetalle(detalle.getIdIngeDetalle());
                tramo.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
                if(inge.getListaGrupos().getGrupo(i).getTramo(j).getFechaInicio() != null) {
                    tramo.setFecHorIniTs(new Timestamp(inge.getListaGrupos().getGrupo(i).getTramo(j).getFechaInicio().getTime()));
                }else{
                    tramo.setNullFecHorIniTs();
                }
                if(inge.getListaGrupos().getGrupo(i).getTramo(j).getFechaFin() != null) {
                    tramo.setFecHorFinTs(new Timestamp(inge.getListaGrupos().getGrupo(i).getTramo(j).getFechaFin().getTime()));
                }else{
                    tramo.setNullFecHorFinTs();
                }
                if(inge.getListaGrupos().getGrupo(i).getTramo(j).getPotenciaDisponible() != null) {
                    tramo.setPotDisponible(inge.getListaGrupos().getGrupo(i).getTramo(j).getPotenciaDisponible().floatValue());
                }else{
                    tramo.setNullPotDisponible();
                }
                tramo.setNumOrden(inge.getListaGrupos().getGrupo(i).getTramo(j).getOrden());
                tramo.setEneIndisponible(inge.getListaGrupos().getGrupo(i).getTramo(j).getEneIndisponible());
                // These optional values are set only when present. When absent they are left unset
                // rather than set to null.
                if (inge.getListaGrupos().getGrupo(i).getTramo(j).existsPotenciaIndisponible()){
                    tramo.setPotIndisponible(inge.getListaGrupos().getGrupo(i).getTramo(j).getPotenciaIndisponible());
                }
                if (inge.getListaGrupos().getGrupo(i).getTramo(j).existsAcum()){
                    tramo.setAcum(inge.getListaGrupos().getGrupo(i).getTramo(j).getAcum());
                }
                if (inge.getListaGrupos().getGrupo(i).getTramo(j).existsVapor()){
                    tramo.setVapor(inge.getListaGrupos().getGrupo(i).getTramo(j).getVapor());
                }

                tramo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
                tramo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                tramo.insert(header.getConn());//inserta en las tablas INGE_TRAMOS
            }
        }

        // listadetalles holds three parallel vectors of names, ids and nodes. Index k in each of
        // them refers to the same group, so they must be filled together.
        listadetalles.addElement(listanom);
        listadetalles.addElement(listacod);
        listadetalles.addElement(listagru);

        if(CenOpeShared.getOpeActivateManagementFunctionGroup()){
            String codModoFuncionam = inge.getCodModoFuncionam();
            String user = String.valueOf(header.getUser().getId());
            CenOpeIngeFuncionHelper.newCenopeIngeFuncionGrupo(header.getConn(), user, new Long(incidencia.getIdIngeIncidencia()), codModoFuncionam);
        }

        if(descargo != null && descargo.existsIdDegeDescargo() && descargo.getIdDegeDescargo()>0){
            Vector nombres = new Vector();
            Vector grupos = new Vector();

            // nombres and grupos are filled by the call itself and are not read again in this
            // method.
            getDetallesIncidencia(header.getConn(), incidencia.getIdIngeIncidencia(), nombres, grupos);

            CenopeDegeDescargos descDb = CenOpeDegeHelper.existDege(header.getConn(), descargo.getIdDegeDescargo());
            // An outage already in state 5 or 7 is rejected. By this point the incidence rows have
            // been inserted on the same connection, so undoing them depends on the caller's
            // transaction.
            if((descDb.getIdDegeEstado() == 5) || (descDb.getIdDegeEstado() == 7) ){
                throw new BusinessRuleException(((CenOpeResourceBundle )resource).getString("NonValidChangeState"),-100);
            }else{
                // The status change receives the parallel vectors together with the new incidence
                // id. A false result aborts with the message OutageCantChangeStatus.
                booRet = CenOpeDegeHelper.changerStatusDescargosGeneracion(header.getConn(), descDb, dege, listadetalles, resource, incidencia.getIdIngeIncidencia(), header);
                if (!booRet){
                    throw new BusinessRuleException(((CenOpeResourceBundle )resource).getString("OutageCantChangeStatus"),-100);
                }
                if(!CenOpeDegeHelper.insertRelEstDesc(header.getConn(), descDb, dege)){
                    Object[] errores = {((CenOpeResourceBundle )resource).getString("OutageStatus"), ((CenOpeResourceBundle )resource).getString("Insert")};
                    throw new BusinessRuleException(((CenOpeResourceBundle )resource).getString("ErrorMakeingActionIn", errores),-100);
                }
                // The event log entry is written only after both the status change and the state
                // relation have succeeded.
                CenOpeDegeHelper.insertRegisterEventLog(header.getConn(), 5, new String("DESGE"), dege, header, "CHANGE");
            }
        }

                // A new incidence has no earlier values, so the history row is written with no
                // changed fields and every change counter at zero.
                guardarEnHistorico(header.getConn(), incidencia.getIdIngeIncidencia(), incidencia.getCodUsuarioAct(), dFechaActual, bCambiosCampos, lCambioTrabajo, lCambioDatosEjec, lCambioDatosOns, lCambioCausa);

        Vector vIdIngeDetalle = null;
        insertRegisterEventLog(header.getConn(), incidencia, header, listagru, listanom);

        //Energia Disponible:
        if (!CenOpeShared.getOpeDegeIngeActivaPotIndisp()){
            CenOpeDegeIngeEnergyHelper.updateIngeEnergies(incidencia.getIdIngeIncidencia(),
                    header.getConn(), header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode(), resource, false);
        }

        if(CenOpeShared.getActivateRequirementsEnel().longValue() == 1){
            // One "NUOVA" variation is recorded for each registered application. No applications
            // means no variations.
            vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
            if (vAplicaciones != null && vAplicaciones.size()>0){
                for(int j=0;j<vAplicaciones.size();j++){
                    pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(j);
                    insertVariaciones(header, incidencia.getIdIngeIncidencia(), "NUOVA", pAplicacion.getIdAplicacion());
                }
            }
        }

        // Returns the id generated for the new incidence.
        return incidencia.getIdIngeIncidencia();
    }


 	 /**
	    * M&eacute;todo que env&iacute;a a un nuevo hilo de ejecucion el env&iacute;o a PI
	    * @param lIdInge ID de la incidencia de generaci&oacute;n
	    * @param ldFechaIni Nueva fecha de inicio de la incidencia
	    * @param ldFechaFin Nueva fecha de fin de la incidencia
	    * @param ldFechaIniOld Antigua fecha de inic&oacute; de la incidencia (UPDATE)
	    * @param ldFechaFinOld Antigua fecha de fin de la incidencia (UPDATE)
	    * @param vGroups VIncidencias existentes anteriormente (DELETE)
	    * @param resourceBundle Bundle con el texto de la p&aacute;gina
	    * @param language Idioma de la p&aacute;gina
	    * @param country Pa&iacute;s de la p&aacute;gina
	    * @param user Usuario loggado
        * @param profile Perf&iacute;l del usuario
	    * @param strAction Indica si la acci&oacute;n es NEW/DELETE/UPDATE
	    * */
	public static void sendStateGroupPI(final long lIdInge,
			final Date ldFechaIni,
			final Date ldFechaFin,
			final Date ldFechaIniOld,
			final Date ldFechaFinOld,
			final List vGroups,
			ResourceBundle resourceBundle,
			Language language,
			Country country,
			User user,
			Profile profile,
			final String strAction) {

        // Final copies so the local work class can capture the parameters.
        final ResourceBundle bundle = resourceBundle;
        final Language finalLanguage = language;
        final Country finalCountry = country;
        final User finalUser = user;
        final Profile finalProfile = profile;

        // The method only schedules the work and returns at once. Everything below runs later on
        // another thread, and failures there are logged and rolled back but never reach the
        // caller.
        Log.getInstance().trace("[sendStateGroupPI] Se lanza el hilo");
		// METODO AL QUE SE LLAMA PARA MANDAR A PI LA INFORMACI&Oacute;N DE LOS GRUPOS AFECTADOS
		
		// SE LANZA EN OTRO HILO
		class GenerationThread implements IWork {

			// THREAD DEL SISTEMA
			public void run() {
				Pool dbPool = null;
				Connection conn = null;
				String DB = null;
				boolean bError = false;
				long lMode = -1;
				List vList = null;
				List vDetalles = null;
				Iterator iterator = null;
				CenopeIngeDetalle pDet = null;
				boolean bOrigDege = false;
				
				try
				{
					DB = CenFilePropertiesHelper.getProfileNameOPE(bundle);
					dbPool = Pool.getInstance();
					conn = dbPool.getConnection(DB,getClass().getName());
					// Autocommit is off so every query and send for all nodes is one transaction.
					// It is committed only if no step throws.
					conn.setAutoCommit(false);
					
					// Built on the transactional connection opened above, and passed to every
					// query and send below.
					CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn,finalUser,finalProfile,finalLanguage,finalCountry);
					
					Log.getInstance().trace("-- PARÁMETROS RECIBIDOS --");
					Log.getInstance().trace(" ID_INGE = "+lIdInge);
					// The new start and end dates are dereferenced for every action, so a null
					// fails the work before anything is sent.
					Log.getInstance().trace(" NUEVA FI = "+ldFechaIni.toString());
					Log.getInstance().trace(" NUEVA FF = "+ldFechaFin.toString());
					// strAction must be non-null. Any value other than NEW, UPDATE or DELETE sends
					// nothing but still commits.
					if (strAction.equals("UPDATE")) {
						// Old dates are read only for UPDATE. A null there throws, and the whole
						// transaction is rolled back.
						Log.getInstance().trace(" ANTIGUA FI = "+ldFechaIniOld.toString());
						Log.getInstance().trace(" ANTIGUA FF = "+ldFechaFinOld.toString());
					}
					Log.getInstance().trace(" ACCIÓN = "+strAction);
					
					// ENVIO A PI
					
					if (strAction.equals("NEW")) {

						// SE RECUPERAN TODOS LOS NODOS LIGADOS A LA INCIDENCIA
						vDetalles = CenopeIngeDetalle.search(conn,"ID_INGE_INCIDENCIA = "+lIdInge,"");
						
						// SE ENVIA SU INFORMACI&Oacute;N A PI
						for (int i=0 ; i<vDetalles.size() ; i++) {
							pDet = (CenopeIngeDetalle)vDetalles.get(i);
							bOrigDege = false;
							// SE RECUPERA LA RELACION `A PARTIR DE LA INCIDENCIA
							vList = CenopeDegeIngeRel.search(conn, "ID_INGE_DETALLE = " + pDet.getIdIngeDetalle(), "");
							// bOrigDege is true when the detail has at least one relation row. It
							// decides whether the start date may be sent as maintenance.
							if (!vList.isEmpty())
							{ 
								bOrigDege = true;
							}
							if (bOrigDege)
							{
								// Start-date check with position flag 1, only for details that
								// have a relation. Example: no overlap at the start, then overlaps
								// under both flags at the end gives maintenance at the start,
								// intermediate mode 3, and unavailability at the end.
								Object[][] obQueryValue = new Object[1][4];
								obQueryValue[0][0] = new Timestamp(ldFechaIni.getTime());
								obQueryValue[0][1] = pDet.getCodNodoAsociado();
								obQueryValue[0][2] = new Long(lIdInge);
								obQueryValue[0][3] = new Integer(1); // Parametro 1 o -1 posicion
								vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
								iterator = vList.iterator();
								// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
								if (!iterator.hasNext()) {	
									Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Mantenimiento) *");
									sendToPI(header,
											 lIdInge,
											 ldFechaIni,
											 new Long(pDet.getCodNodoAsociado()).longValue(),
											 CenOpeShared.getIngeSendStatePIMant());
									lMode = 3;
								}
								else {
									Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Indisponibilidad) *");
									sendToPI(header,
											 lIdInge,
											 ldFechaIni,
											 new Long(pDet.getCodNodoAsociado()).longValue(),
											 CenOpeShared.getIngeSendStatePIIndisp());
									lMode = 1;
								}
							}
							else
							{
								// A detail with no relation always starts as unavailability with
								// mode 1, and no overlap query is run for it.
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Indisponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaIni,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIIndisp());
								lMode = 1;
							}
							// Sent after the start state and before the end checks. lMode is
							// always set by one of the branches above, so no value carries over
							// from an earlier detail.
							sendIntermediateStateGroupPI(header,   // PARAM HEADER
									 lIdInge,                   // PARAM IDINCIDENCIA
									 new Long(pDet.getCodNodoAsociado()),     // PARAM CODNODOASOCIADO
									 new Timestamp(ldFechaIni.getTime()),     // PARAM FECHAINI
									 new Timestamp(ldFechaFin.getTime()),     // PARAM FECHAFIN
									 lMode);					// PARAM MODO
							Object[][] obQueryValue = new Object[1][4];
							obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
							obQueryValue[0][1] = pDet.getCodNodoAsociado();
							obQueryValue[0][2] = new Long(lIdInge);
							// Position flag -1 at the end date: an empty result means no other
							// incident overlaps, so the node is sent the available state at the
							// end.
							obQueryValue[0][3] = new Integer(-1); // Parametro 1 o -1 posicion
							vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
							if (!iterator.hasNext()) {	
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Disponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaFin,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIDisp());
							}
							else
							{
							// SE COMPRUEBA EL TIPO DE INCIDENCIA OVERLAPPED
								obQueryValue = new Object[1][4];
							obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
							obQueryValue[0][1] = pDet.getCodNodoAsociado();
							obQueryValue[0][2] = new Long(lIdInge);
							// Second check at the same end date with flag 1. If nothing is found,
							// the end is sent as maintenance; otherwise it is sent as
							// unavailability.
							obQueryValue[0][3] = new Integer(1); // Parametro 1 o -1 posicion
							vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
							if (!iterator.hasNext()) {	
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Mantenimiento) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaFin,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIMant());
							}
							else {
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Indisponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaFin,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIIndisp());
							}
							}
						}	
					}
					else if (strAction.equals("UPDATE")) {
					// SE RECUPERAN TODOS LOS NODOS LIGADOS A LA INCIDENCIA
						vDetalles = CenopeIngeDetalle.search(conn,"ID_INGE_INCIDENCIA = "+lIdInge,"");
						
						// SE ENVIA SU INFORMACI&Oacute;N A PI
						for (int i=0 ; i<vDetalles.size() ; i++) {
							pDet = (CenopeIngeDetalle)vDetalles.get(i);
							bOrigDege = false;
							// SE RECUPERA LA RELACION `A PARTIR DE LA INCIDENCIA
							vList = CenopeDegeIngeRel.search(conn, "ID_INGE_DETALLE = " + pDet.getIdIngeDetalle(), "");
							if (!vList.isEmpty())
							{ 
								bOrigDege = true;;
							}
						// On UPDATE the old interval is first sent with mode 2. The new dates then
						// go through the same start, intermediate and end sequence as NEW.
						sendIntermediateStateGroupPI(header,   // PARAM HEADER
									 lIdInge,                   // PARAM IDINCIDENCIA
									 new Long(pDet.getCodNodoAsociado()),     // PARAM CODNODOASOCIADO
								 new Timestamp(ldFechaIniOld.getTime()),  // PARAM FECHAINI
								 new Timestamp(ldFechaFinOld.getTime()),  // PARAM FECHAFIN
									 2);						// PARAM MODO
								if (bOrigDege)
								{
							Object[][] obQueryValue = new Object[1][4];
							obQueryValue[0][0] = new Timestamp(ldFechaIni.getTime());
							obQueryValue[0][1] = pDet.getCodNodoAsociado();
							obQueryValue[0][2] = new Long(lIdInge);
							obQueryValue[0][3] = new Integer(1); // Parametro 1 o -1 posicion
							vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
							if (!iterator.hasNext()) {	
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Mantenimiento) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaIni,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIMant());
								lMode = 3;
							}
							else {
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Indisponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaIni,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIIndisp());
								lMode = 1;
							}
						}
						else
						{
							Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Indisponibilidad) *");
							sendToPI(header,
									 lIdInge,
									 ldFechaIni,
									 new Long(pDet.getCodNodoAsociado()).longValue(),
									 CenOpeShared.getIngeSendStatePIIndisp());
							lMode = 1;
						}
						sendIntermediateStateGroupPI(header,   // PARAM HEADER
								 lIdInge,                   // PARAM IDINCIDENCIA
									 new Long(pDet.getCodNodoAsociado()),     // PARAM CODNODOASOCIADO
									 new Timestamp(ldFechaIni.getTime()),     // PARAM FECHAINI
									 new Timestamp(ldFechaFin.getTime()),     // PARAM FECHAFIN
								 lMode);					// PARAM MODO
						Object[][] obQueryValue;
						obQueryValue = new Object[1][4];
						obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
						obQueryValue[0][1] = pDet.getCodNodoAsociado();
						obQueryValue[0][2] = new Long(lIdInge);
						obQueryValue[0][3] = new Integer(-1); // Parametro 1 o -1 posicion
						vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
						iterator = vList.iterator();
						// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
						if (!iterator.hasNext()) {	
							Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Disponibilidad) *");
							sendToPI(header,
									 lIdInge,
									 ldFechaFin,
									 new Long(pDet.getCodNodoAsociado()).longValue(),
									 CenOpeShared.getIngeSendStatePIDisp());
						}
						else
						{
						// SE COMPRUEBA EL TIPO DE INCIDENCIA OVERLAPPED
							obQueryValue = new Object[1][4];
						obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
						obQueryValue[0][1] = pDet.getCodNodoAsociado();
						obQueryValue[0][2] = new Long(lIdInge);
						obQueryValue[0][3] = new Integer(1); // Parametro 1 o -1 posicion
						vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
						iterator = vList.iterator();
						// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
						if (!iterator.hasNext()) {	
							Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Mantenimiento) *");
							sendToPI(header,
									 lIdInge,
									 ldFechaFin,
									 new Long(pDet.getCodNodoAsociado()).longValue(),
									 CenOpeShared.getIngeSendStatePIMant());
						}
						else {
							Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Indisponibilidad) *");
							sendToPI(header,
									 lIdInge,
									 ldFechaFin,
									 new Long(pDet.getCodNodoAsociado()).longValue(),
									 CenOpeShared.getIngeSendStatePIIndisp());
				}
					}
					}
					}
					else if (strAction.equals("DELETE")) {
						
						// DELETE does not read the detail rows and works from the caller's
						// vGroups. Each element is cast to String and parsed with new Long, so a
						// non-numeric entry throws and rolls back everything sent so far.
						for (int i=0 ; i<vGroups.size() ; i++) {
							// SE ENVIA EL COMODIN AL GRUPO EN CUESTION
							sendIntermediateStateGroupPI(header,     // PARAM HEADER
														 lIdInge,            // PARAM IDINCIDENCIA
														 new Long((String)vGroups.get(i)),    // PARAM CODNODOASOCIADO
														 new Timestamp(ldFechaIni.getTime()), // PARAM FECHAINI
														 new Timestamp(ldFechaFin.getTime()), // PARAM FECHAFIN
														 2);                   // PARAM MODO
							
							// SE COMPRUEBA EL TIPO DE INCIDENCIA OVERLAPPED
							Object[][] obQueryValue = new Object[1][4];
							obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
							obQueryValue[0][1] = (String)vGroups.get(i);
							obQueryValue[0][2] = new Long(lIdInge);
							obQueryValue[0][3] = new Integer(-1); // Parametro 1 o -1 posicion
							// On DELETE only the end date is checked, with flag -1. If an overlap
							// exists, nothing beyond the mode 2 intermediate state is sent for
							// that group.
							vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
							if (!iterator.hasNext()) {	
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Disponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaFin,
										 new Long((String)vGroups.get(i)).longValue(),
										 CenOpeShared.getIngeSendStatePIDisp());
							}
						}
					}
					
					Log.getInstance().trace("** FIN del envío de información a PI **");
					
					// Reached only when no exception was thrown. Otherwise the finally block rolls
					// back.
					conn.commit();
				} catch (Exception e){
					//Muestra el error por consola y por el log, al tiempo que sube el flag de error 
					e.printStackTrace();
					Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					bError = true;
				} finally {
					// Rollback runs only after a caught error. A successful run has already
					// committed.
					try { if (bError) conn.rollback(); } catch (SQLException e) {
						e.printStackTrace();
						Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					}
					// The connection goes back to the pool only if it was obtained and the profile
					// name was resolved.
					if (conn!=null && DB!=null) dbPool.freeConnection(DB,getClass().getName(),conn);
					conn = null;
				}
			}
			
			// Libera el trabajo. Le pide que desista de proseguir.
			public void release() {} 
			// True si es un hilo tipo deamon.
			public boolean isDaemon() {return false;} 
		}
		GenerationThread thread = new GenerationThread();
		
		try
		{
			// Scheduling errors are logged and swallowed here, so the caller cannot tell the work
			// was never queued.
			IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
			IWorkManager workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());
			workManager.schedule(thread);
	
		} catch (WorkException e) {
			Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+
            "Error ["+e.toString()+"]"+" Exception [WorkException e]");
			e.printStackTrace();
	    } catch (CenBusinessRuleException e) {
            Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+
                "Error ["+e.toString()+"]"+" Exception [CenBusinessRuleException e]");
            e.printStackTrace();
	    } catch (WorkManagerError e) {
            Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+
                "Error ["+e.toString()+"]"+" Exception [WorkManagerError e]");
            e.printStackTrace();
        }
	}
	
	/**
	 * LLAMADA AL HILO PARA RECALCULO DE ENERGIA
	 * @param idInge incidencia
	 * @param language language
	 * @param country country
	 * @param user user
	 * @param profile profile
	 * @param bCalcPot indica si se hace calculo
	 * @param resource resource
	 * @param log
	 * @param bDelete {boolean} Indica si se llama desde delete
	 * @param bDeletePi {boolean} Indica si se recalculan las tecnologias a 0 
	 * @param bOns {boolean} Indica si se lanza el alter system en la recalculaci&oacute;n
	 * @param bDelMea {boolean} Indica si se deshacen los registros de SOT_MEASURES
     * @param bChangeDet {booelan} indica si se modifica el detalle
	 * @param pfFecIniOld Fecha inicio anterior
	 * @param pfFecFinOld Fecha fin anterior
     * @param arrOldDates detalles a cambiar
     * @param lGroups lista de grupos que se borran
	 */
	public static void recalculateEnergyInsert(final long idInge,
	        final Language language,
	        final Country country,
	        final User user,
	        final Profile profile,
	        boolean bCalcPot,
	        final ResourceBundle resource,
	        Log log,
	        final boolean bDelete,
	        final boolean bDeletePi,
	        boolean bOns,
	        boolean bDelMea,
	        final boolean bChangeDet,
	        Timestamp pfFecIniOld,
            Timestamp pfFecFinOld,
            ArrayList arrOldDates,
            List lGroups)
    throws CenBusinessRuleException, WorkManagerError, IllegalArgumentException, WorkException {

        // Final copies so the local work class can capture the parameters.
        final ResourceBundle bundle = resource;
        final long idIngeIncidencia = idInge;
        final Language finalLanguage = language;
        final  Country finalCountry = country;
        final User finalUser = user;
        final Profile finalProfile = profile;
        // Language and country are read on the caller's thread, so a null for either throws before
        // any work is scheduled.
        final String codLanguage = language.getLanguageCode();
        final String codCountry = country.getCountryCode();
        final Log logInstance = log;
        final boolean bCalc = bCalcPot;
        final boolean finalDelete = bDelete;
        final boolean finalOns = bOns;
        final boolean finalDelMea = bDelMea;
        final boolean finalChangeDet = bChangeDet;
        final boolean finalDeletePi = bDeletePi;
        final Timestamp fFecIniOld = pfFecIniOld;
        final Timestamp fFecFinOld = pfFecFinOld;
        final ArrayList finalArrOldDates = arrOldDates;
        final List finalLGroups = lGroups;
      
		class GenerationThread implements IWork {
			public void run() {
				Pool dbPool = null;
				Connection conn = null;
				String DB = null;
				boolean bError = false;
				try
				{
					DB = CenFilePropertiesHelper.getProfileNameOPE(bundle);
					dbPool = Pool.getInstance();
					conn = dbPool.getConnection(DB,getClass().getName());
					conn.setAutoCommit(false);
					
					CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn,finalUser,finalProfile,finalLanguage,
					        finalCountry);
				// Energies are updated only when the available-power switch is off and available
				// power management is "1". This runs before the power calculation and in the same
				// transaction.
				if (!CenOpeShared.getOpeDegeIngeActivaPotIndisp()&&CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {
                        CenOpeDegeIngeEnergyHelper.updateIngeEnergies(idIngeIncidencia,
                            conn,codLanguage,codCountry,bundle,false);
                    }
				
				// SE RECALCULA LA POTENCIA TOTAL DE LAS TECNOLOGIAS ASOCIADAS A LAS UGS DE LA INCIDENCIA
					if (CenOpeShared.getOpeActCalculoPotencias() && bCalc) {
					    CenOpeDegeIngeEnergyHelper.calculatePowers(idIngeIncidencia,
					        "INGE", finalDelete, finalDeletePi, conn, header, bundle,
                            finalOns, finalDelMea, finalChangeDet, fFecIniOld, fFecFinOld, finalArrOldDates,
                            finalLGroups);
					}
					// The energy update and the power recalculation are committed together, or
					// both are rolled back.
					conn.commit();
				} catch (SQLException e){
					e.printStackTrace();
					logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					bError = true;
				} catch (BusinessRuleException ex) {
				    ex.printStackTrace();
                    logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
                    bError = true;
				} catch (Exception e){
					e.printStackTrace();
					logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					bError = true;
				} finally {
					// Rollback runs only when one of the handlers above set bError.
					try { if (bError) conn.rollback(); } catch (SQLException e) {
						e.printStackTrace();
						logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					}
					// The connection goes back to the pool only if it was obtained and the profile
					// name was resolved.
					if (conn!=null && DB!=null) dbPool.freeConnection(DB,getClass().getName(),conn);
					conn = null;
				}
			}
			
			// Libera el trabajo. Le pide que desista de proseguir.
			public void release() {
			    
			} 
			
			// True si es un hilo tipo deamon.
			public boolean isDaemon() {return false;} 
		}
		GenerationThread thread = new GenerationThread();
		
		// Unlike sendStateGroupPI, scheduling exceptions here are not caught and propagate to the
		// caller as declared.
		IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
		IWorkManager workManager =
		        workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());
		workManager.schedule(thread);
			
	}


  /**
   * Returns the incidence tramos whose period overlaps the descargo's start and end time, filtered
   * by the descargo's node groups and function mode. bDelete is always false here.
   */
  public static ArrayList obtainIngesSolapes(CenopeDegeDescargos descDb,
                Connection conn, CenOpeRqHeaderData header, List vDetalles) throws
            CenBusinessRuleException, SQLException, GcqsQuerySystemException{
        Timestamp tsFecHorIni = null;
        Timestamp tsFecHorFin = null;
        CenopeDegeDetalle pCenopeDegeDetalle = null;
        CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;
        String sWhereIdDescargo = null;
        Vector vFuncion = null;
        String sFuncion = null;
        ArrayList listGroups = null;
        ArrayList listTramosTemp = null;
        ArrayList listTramosGrupos = null;
        String[] arrWhereGroups = null;
        ArrayList listTramosInge = null;
        boolean bDelete = false;

        tsFecHorIni = descDb.getFecHorIniTs();
        tsFecHorFin = descDb.getFecHorFinTs();

        sWhereIdDescargo = "ID_DEGE_DESCARGO = " + descDb.getIdDegeDescargo();
        vFuncion = CenopeDegeFuncionGrupodesc.search(conn, sWhereIdDescargo, null);
        // Only the first function row's mode is used. With no rows, sFuncion stays null.
        if (vFuncion.size() > 0) {
            pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) vFuncion.get(0);
            sFuncion = pCenopeDegeFuncionGrupodesc.getCodModoFuncionam();
        }

        if (vDetalles.size() > 0) {
            listGroups = new ArrayList();
            arrWhereGroups = new String[vDetalles.size()];
            for (int iDet = 0; iDet < vDetalles.size(); iDet++) {
                pCenopeDegeDetalle = (CenopeDegeDetalle) vDetalles.get(iDet);
                if (!listGroups.contains(pCenopeDegeDetalle.getCodNodoAsociado())) {
                    listGroups.add(pCenopeDegeDetalle.getCodNodoAsociado());
                    // Slots are indexed by detail position, so when a node code repeats, its later
                    // slots stay null. When vDetalles is empty, both listGroups and arrWhereGroups
                    // are passed on as null.
                    arrWhereGroups[iDet] = pCenopeDegeDetalle.getCodNodoAsociado();
                }
            }
        }

        // Obtiene el listado de tramos de incidencia
        listTramosInge = CenOpeDegeIngeEnergyHelper.obtainIngeTramosSolapadas(conn,
                header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(),
                listGroups, sFuncion, tsFecHorIni, tsFecHorFin, descDb.getIdDegeDescargo(), bDelete, arrWhereGroups);

        // Ordena la lista de tramos de incidencia por Pot_Disp ASC
        listTramosGrupos = CenOpeDegeIngeEnergyHelper.orderListByPotDispAsc(listTramosInge);

        return listTramosGrupos;
    }

  /**
   * Reads the incidence first so that a missing id gives an "IncedenceNotFound" error, then
   * deletes it by id with the state and descargo checks.
   */
  public static void deleteInGe(CenOpeInGeIncidenciaData data, Connection con,
      ResourceBundle errorBundle, CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException,
      SQLException, BusinessRuleException {

    CenopeIngeIncidencias incidencia = null;

    incidencia = CenopeIngeIncidencias.read(con, data.getId());
    if (incidencia == null){
      // The id is passed as the message argument of the not-found error.
      Object[] errores = {new String("")+data.getId()};

      throw new BusinessRuleException(
          ( (CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores),
          -100);
    }
    deleteInGe(incidencia.getIdIngeIncidencia(), con, errorBundle, header);
  }

  /**
   * When checkIndModificable is true this takes the checked path. Otherwise it deletes without
   * checking the incidence state.
   */
  public static void deleteInGe(CenOpeInGeIncidenciaData data, Connection con,
      ResourceBundle errorBundle, boolean checkIndModificable, CenOpeRqHeaderData header) throws
      GcgcCorruptedRegisterException, SQLException, BusinessRuleException {

    if (checkIndModificable) {
      deleteInGe(data, con, errorBundle, header);
      return;
    }
    CenopeIngeIncidencias incidencia = null;

    incidencia = CenopeIngeIncidencias.read(con, data.getId());
    if (incidencia == null) {
      Object[] errores = {
          new String("") + data.getId()};

      throw new BusinessRuleException(
          ( (CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound",
          errores),
          -100);
    }
    deleteInGe(incidencia.getIdIngeIncidencia(), con, errorBundle, checkIndModificable, header);
  }

  public static void deleteInGe(long loIdIngeIncidencia, Connection con,
                                ResourceBundle errorBundle, CenOpeRqHeaderData header) throws
      GcgcCorruptedRegisterException,
      SQLException,
      BusinessRuleException {
      CenopeIngeIncidencias incidencia = null;
      CenopeDegeDescargos pDegeDescargo = null;
      List vAplicaciones = null;
      CenopeComunAplicaciones pAplicacion = null;
      try {
         // Auto-commit is turned off and this method never commits or rolls back, so the caller
         // owns the transaction and decides whether the deletes persist.
         con.setAutoCommit(false);

        incidencia = CenopeIngeIncidencias.read(con, loIdIngeIncidencia);
        if (incidencia == null)
            throw new BusinessRuleException(java.text.MessageFormat.format(errorBundle.getString("RegisterNotFound"),
                new Object[] { "INGE_INCIDENCIAS: " + loIdIngeIncidencia }), 100L);
        // Only incidences in state 1 may be deleted on this path; any other state stops the delete
        // before anything is removed.
        if (incidencia.getIdIngeEstado() != ESTADO_INCIDENCIA_ABIERTA) {
          throw new BusinessRuleException(
              ( (CenOpeResourceBundle) errorBundle).getString(
              "IncidenceIsClosed"), -100);
        }

        /* obtain the indisponibilidades (cenope_inge_indisp asociated to tramos asociated to this incidencia) */
        String where = "ID_INGE_TRAMOS IN (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = " + loIdIngeIncidencia + ")";
        // The indisponibilidades are read here, while their tramos still exist, because the
        // subquery finds them through CENOPE_INGE_TRAMOS. Those tramos are removed further down,
        // after which this query would return nothing.
        Vector v = CenopeIngeIndisp.search(con, where, "");


        // Obtengo unidades de generacion de la incidencia.
        String where2= new String("ID_INGE_INCIDENCIA = ")+loIdIngeIncidencia;

        Vector vres=CenopeIngeDetalle.search(con, where2, "");
        // vres contiene los detalles de unidades de generacion incluidas en la incidencia que se intenta borrar
        if(vres!=null && vres.size() > 0)
        {
              for(int s=0; s<vres.size(); s++)
              {
                   CenopeIngeDetalle det = (CenopeIngeDetalle) vres.elementAt(s);
                   String where3 = new String("ID_INGE_DETALLE = ") + det.getIdIngeDetalle();
                   Vector vres2 = CenopeDegeIngeRel.search(con, where3, "");

                   if(vres2!=null && vres2.size() > 0)
                   {
                      // ESTA INGE TIENE RELACIONES CON DESCARGOS
                      if(!CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1"))
                         throw new BusinessRuleException((( CenOpeResourceBundle )errorBundle).getString("CantDeleteInGeOutageAssociated"),-100);
                      else
                      {
                          // si se activa la gestion de potencia disponible, hay que recuperar el id del descargo y
                          // cambiar su estado
                          long idDegeDetalle  = 0;
                          // Every relation of this detail is deleted, but only the last one's
                          // detail id is kept to find the descargo.
                          int numRelDege = vres2.size();
                          for(int iRelDege=0; iRelDege<numRelDege; iRelDege++)
                          {
                              CenopeDegeIngeRel degeIngeRel = (CenopeDegeIngeRel)vres2.get(iRelDege);
                              // guarda el valor por si hubiere mas de un registro
                              idDegeDetalle = degeIngeRel.getIdDegeDetalle();
                              // Borra cada una de las relaciones
                              degeIngeRel.delete(con);
                          }
                          // ya he recuperado el id de uno de los detalles de descargo
                          CenopeDegeDetalle pDegeDetalle = CenopeDegeDetalle.read(con,idDegeDetalle);
                          // recuperar el descargo antes de borrado de todas sus relaciones
                          long idDegeDescargo = pDegeDetalle.getIdDegeDescargo();
                          // pDegeDescargo is overwritten for each related detail, so only the
                          // descargo found last gets the status change below.
                          pDegeDescargo = CenopeDegeDescargos.read(con,idDegeDescargo);

                      }

                   }
              }

         }


        Vector objectList = new Vector();
        CenopeIngeRelEstInc getIngeRel = new CenopeIngeRelEstInc();
        objectList.addElement(getIngeRel.getClass().getName());
        CenopeIngeCambiosDet getCamDet = new CenopeIngeCambiosDet();
        objectList.addElement(getCamDet.getClass().getName());
        CenopeIngeCambiosInc getCamInc = new CenopeIngeCambiosInc();
        objectList.addElement(getCamInc.getClass().getName());
        CenopeIngeComentarios getComenInc = new CenopeIngeComentarios();
        objectList.addElement(getComenInc.getClass().getName());
        CenopeIngeTramos getIntTramo = new CenopeIngeTramos();
        objectList.addElement(getIntTramo.getClass().getName());
        
        /*
         * Registra la cancelacion de la incidencia como variacion para cada aplicacion
         */
        if(CenOpeShared.getActivateRequirementsEnel() == 1){
            
            // The applications are read through header.getConn(), not con, so this lookup may run
            // outside the transaction used for the deletes.
            vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
            if(vAplicaciones!=null&& vAplicaciones.size()>0)
            {
                for(int j=0;j<vAplicaciones.size();j++)
                {
                    pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(j);
                    // One "CANCELLAZIONE" variation is recorded per application, before any
                    // dependent row is deleted.
                    insertVariaciones(header,loIdIngeIncidencia,"CANCELLAZIONE",pAplicacion.getIdAplicacion());
                }
            }
        }    
        if (CenOpeShared.getActivateUpFromInge().longValue() == 1) {
            deleteUpAssetoTramos(con, loIdIngeIncidencia);
          }
          deleteIngeFuncionGrupo(con, loIdIngeIncidencia);
          deleteIngeRelRela(con, loIdIngeIncidencia);
          deleteVertiInge(con, loIdIngeIncidencia);
          deleteRegisterEventLog(con, loIdIngeIncidencia);

          if(CenOpeShared.getOpePtccActIndisponibilidades()){
        	  deletePtccIngeRel(con, loIdIngeIncidencia);
          }


          if (v.size() > 0) {
              Log.getInstance().trace(
                  "Se borra la incidencia con ID_INGE_INCIDENCIA = " +
                  loIdIngeIncidencia);
              deleteIngeIndisp(con, v);
            }

          // CenopeIngeDetalle is added after the other dependent classes, and the relation
          // cleanups above run before these bulk deletes.
          objectList.addElement(new CenopeIngeDetalle().getClass().getName());
          CenOpePersistenceHelper.deleteRelatedObjects(con, objectList, "ID_INGE_INCIDENCIA=" + loIdIngeIncidencia);

        /* Borrado de la tabla CENOPE_ININ_REL_INGE */
        objectList = new Vector();
        CenopeIninRelInge iniRel = new CenopeIninRelInge();
        objectList.addElement(iniRel.getClass().getName());

        // Rows in CENOPE_ININ_REL_INGE point to the incidence through ID_INCIDENCIA_GEN rather
        // than ID_INGE_INCIDENCIA, so they need a separate delete.
        CenOpePersistenceHelper.deleteRelatedObjects(con, objectList, "ID_INCIDENCIA_GEN="+loIdIngeIncidencia);
        CenopeIngeIncidencias.read(con, loIdIngeIncidencia);
        incidencia.delete(con);
        // The descargo's status change runs only after the incidence row has been deleted, and
        // only when a relation to a descargo was found above.
        if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1") && pDegeDescargo != null)
        {
          java.sql.Date dat_actual = new java.sql.Date(new Date().getTime());

          CenOpeDegeData estructura_trabajo = new CenOpeDegeData(5);
          estructura_trabajo.setCodUsuarioAct(""+header.getUser().getId());
          estructura_trabajo.setFecHorActExtended(dat_actual);
          estructura_trabajo.setCodUsuarioComentario(""+header.getUser().getId());
          estructura_trabajo.setDesComentario( ( (CenOpeResourceBundle) errorBundle)
                                              .getString("AutomaticStatusChange"));
          estructura_trabajo.setFecHorCambioTs(new Timestamp(dat_actual.getTime()));
          estructura_trabajo.setCodUsuCambio(""+header.getUser().getId());
          estructura_trabajo.setIdDegeDescargo(pDegeDescargo.getIdDegeDescargo());
          estructura_trabajo.setIdDegeEstado(new Long(CenOpeShared.
              getOPEDegeStateAutorizado()));
          // The optimistic lock is copied from the descargo read during this delete, so a
          // concurrent change to it after that read can make the status change fail.
          estructura_trabajo.setOptimistLock(pDegeDescargo.getOptimistLock());

          try{
            CenOpeDegeHelper.changerStatusDescargosGeneracion(con, pDegeDescargo, estructura_trabajo, errorBundle, header,null);
            CenOpeDegeHelper.insertRelEstDesc(con, pDegeDescargo, estructura_trabajo);
        }
        catch(GcqsQuerySystemException e)
        {
          // Query-system errors become business errors with code -100, carrying the query's
          // description.
          throw new CenBusinessRuleException( -100,
                                ( (CenOpeResourceBundle) errorBundle).
                                getString("ErrorWhileOperatingDatabase"),
                                e.getDescription());
        }
          catch (InvalidResult e)
          {
              // InvalidResult and InvalidRequest from the status change are both reported as an
              // invalid XML format.
              throw new BusinessRuleException( ( (CenOpeResourceBundle)
                    errorBundle).getString("InvalidXMLFormat"), -100);
         }
        catch (InvalidRequest e)
        {
          throw new BusinessRuleException( ( (CenOpeResourceBundle)
                    errorBundle).getString("InvalidXMLFormat"), -100);
        }
        }
      }
      catch (CenOpeClassMethodBadUseException e)
      {
        Log logInstance = Log.getInstance();
        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                          "]: Error [" + e.toString() + "]");
        throw new SQLException(e.getMessage());
      }
      catch(GcqsQuerySystemException e)
      {
        throw new CenBusinessRuleException( -100,
                              ( (CenOpeResourceBundle) errorBundle).
                              getString("ErrorWhileOperatingDatabase"),
                              e.getDescription());
      }


  }

  /**
   * With checkIndModificable false, the state check, the descargo relation check, the variation
   * records, the PTCC relations and the indisponibilidad rows are all skipped. Only the dependent
   * rows listed here and the incidence itself are removed.
   */
  public static void deleteInGe(long loIdIngeIncidencia,
      Connection con,
      ResourceBundle errorBundle, boolean checkIndModificable, CenOpeRqHeaderData header) throws
      GcgcCorruptedRegisterException,
      SQLException,
      BusinessRuleException {

    CenopeIngeIncidencias incidencia = null;

    if (checkIndModificable) {
      deleteInGe(loIdIngeIncidencia, con, errorBundle, header);
      return;
    }
    try {
      con.setAutoCommit(false);

      incidencia = CenopeIngeIncidencias.read(con, loIdIngeIncidencia);
      if (incidencia == null)
          throw new BusinessRuleException(java.text.MessageFormat.format(errorBundle.getString("RegisterNotFound"),
              new Object[] { "INGE_INCIDENCIAS: " + loIdIngeIncidencia }), 100L);

      Vector objectList = new Vector();
      CenopeIngeRelEstInc getIngeRel = new CenopeIngeRelEstInc();
      objectList.addElement(getIngeRel.getClass().getName());
      CenopeIngeCambiosDet getCamDet = new CenopeIngeCambiosDet();
      objectList.addElement(getCamDet.getClass().getName());
      CenopeIngeCambiosInc getCamInc = new CenopeIngeCambiosInc();
      objectList.addElement(getCamInc.getClass().getName());
      CenopeIngeComentarios getComenInc = new CenopeIngeComentarios();
      objectList.addElement(getComenInc.getClass().getName());
      CenopeIngeTramos getIntTramo = new CenopeIngeTramos();
      objectList.addElement(getIntTramo.getClass().getName());
          if (CenOpeShared.getActivateUpFromInge().longValue() == 1) {
            deleteUpAssetoTramos(con, loIdIngeIncidencia);
          }
          deleteIngeFuncionGrupo(con, loIdIngeIncidencia);
          deleteIngeRelRela(con, loIdIngeIncidencia);
          deleteVertiInge(con, loIdIngeIncidencia);
          deleteRegisterEventLog(con, loIdIngeIncidencia);

          objectList.addElement(new CenopeIngeDetalle().getClass().getName());
          CenOpePersistenceHelper.deleteRelatedObjects(con, objectList, "ID_INGE_INCIDENCIA=" + loIdIngeIncidencia);

      objectList = new Vector();
      CenopeIninRelInge iniRel = new CenopeIninRelInge();
      objectList.addElement(iniRel.getClass().getName());

      CenOpePersistenceHelper.deleteRelatedObjects(con, objectList,
          "ID_INCIDENCIA_GEN=" + loIdIngeIncidencia);
      CenopeIngeIncidencias.read(con, loIdIngeIncidencia);
      incidencia.delete(con);

    }
    catch (CenOpeClassMethodBadUseException e)
    {
      Log logInstance = Log.getInstance();
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                        "]: Error [" + e.toString() + "]");
      throw new SQLException(e.getMessage());
    }

  }

  /**
   * Deletes the event log entry of type 'IG' for this incidence. Only the first matching entry is
   * handled, and its CENOPE_RELA_REL_EST_RELAT rows are deleted before the entry itself. It always
   * returns true.
   */
  private static boolean deleteRegisterEventLog(Connection conn, long lIdIngeIncidencia)
                    throws GcgcCorruptedRegisterException, SQLException{
        boolean booRet = true;
        List vList = null;
        String strWhere = null;
        CenopeRelaApuntes pRela = null;
        CenopeRelaRelEstRelat pRelEst =null;

        strWhere = "COD_TIPO_APUNTE = 'IG' AND ID_APUNTE_AUX = " + lIdIngeIncidencia;
        vList = CenopeRelaApuntes.search(conn, strWhere, "");
        if (vList != null && vList.size() > 0) {
            // retrieve related rows from CENOPE_RELA_REL_EST_RELAT
            pRela = (CenopeRelaApuntes) vList.get(0);
            strWhere = "ID_RELA_APUNTES = " + pRela.getIdRelaApuntes();
            vList = CenopeRelaRelEstRelat.search(conn, strWhere, "");
            for (int i = 0; i < vList.size(); i++) {
                pRelEst =(CenopeRelaRelEstRelat) vList.get(i);
                pRelEst.delete(conn);
            }
            pRela.delete(conn);
        }

        return booRet;
    }


  /**
   * Updates incidence data.getId() and everything hanging from it, all through con. Nothing here
   * commits or rolls back, so an exception leaves already-executed writes to the caller's
   * transaction handling. Missing cause or motive throws BusinessRuleException. Deleting a tramo
   * with no registers to restore throws code -100.
   */
  public static void updateInGe(
      CenOpeInGeIncidenciaData data,
      Connection con,
      ResourceBundle errorBundle,
      String sTexto,
      CenOpeRqHeaderData header)
      throws GcgcCorruptedRegisterException,
          SQLException,
          BusinessRuleException,
          GcqsQuerySystemException {

    boolean bAdd = false;
    Date dFechaActual = null;
    // Never changes in this method, so guardarEnHistorico always receives true.
    boolean bCambiosCampos = true;

    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getId());
    CenopeIngeComentarios comentario = null;

    // One timestamp from the header's system date is reused for every row written below, so the
    // comment, incidence, discharge and tramos all carry the same update time.
    dFechaActual = new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());

    String comentarios = new String("");
    // Created per call because SimpleDateFormat keeps mutable state. It renders the unavailability
    // start in the text form that findIdTramo receives.
    SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // A new comment row is created only when history is kept and the comment is non-empty.
    // Otherwise the latest existing comment is reused.
    if ((data.getGuardarHistorico())
        && ((data.getComentario() != null) && (data.getComentario().compareTo("") != 0))) {
      comentario = new CenopeIngeComentarios();
      comentario.newId(con);
      comentario.setFecHorComentarioTs(new java.sql.Timestamp(dFechaActual.getTime()));
      bAdd = true;
    } else {
      // With history of alterations on and no comment text, the comment with the greatest
      // FEC_HOR_ACT for this incidence is taken. If the incidence has no comment rows,
      // elementAt(0) throws.
      if (CenOpeShared.getOpeHistoricoAlteraciones()
          && ((data.getComentario() == null) || (data.getComentario().compareTo("") == 0))) {
        String where =
            new String("ID_INGE_INCIDENCIA = ")
                + incidencia.getIdIngeIncidencia()
                + " AND FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_INGE_COMENTARIOS "
                + " WHERE ID_INGE_INCIDENCIA = "
                + incidencia.getIdIngeIncidencia()
                + ")";
        Vector resul = CenopeIngeComentarios.search(con, where, "");
        comentario = (CenopeIngeComentarios) resul.elementAt(0);
      } else {
        long lIdComentario = getLastComentario(incidencia.getIdIngeIncidencia(), header);
        comentario = CenopeIngeComentarios.read(con, lIdComentario);
      }
    }

    if (bAdd) {
      comentario.setCodUsuarioComentario(data.getUsuarioSolicitud());
      comentario.setIdIngeIncidencia(data.getId());
      comentario.setCodUsuarioAct(data.getCodigoUsuarioAct());
      comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    }
    if (comentario != null) {
      comentarios = comentarios + data.getComentario();
      comentario.setDesComentario(comentarios);
    }
    // Insert happens after the description is set, so the new row is stored with its text.
    if (bAdd) comentario.insert(con);

    // Only a reused comment with new text is written back. A reused comment with an empty text
    // gets its description set in memory but is not updated.
    if ((!data.getGuardarHistorico())
        && ((data.getComentario() != null) && (data.getComentario().compareTo("") != 0))) {
      comentario.update(con);
    }

    // With history of alterations on, an update that reports no changes skips everything below:
    // fields, tramos, unavailabilities and history.
    if (!CenOpeShared.getOpeHistoricoAlteraciones() || data.getCambios()) {

      // Izo que no se almacene un null
      if (data.getCodigoReposicion() != null) incidencia.setCodRepos(data.getCodigoReposicion());
      else incidencia.setNullCodRepos();

      // Each optional field is set to NULL explicitly when absent, so clearing a value in the
      // request clears it in the row instead of keeping the old one.
      if (data.getFechaInicioReposicion() != null)
        incidencia.setFecHorIniReposTs(
            new java.sql.Timestamp(data.getFechaInicioReposicion().getTime()));
      else incidencia.setNullFecHorIniReposTs();

      if (data.getFechaFinReposicion() != null)
        incidencia.setFecHorFinReposTs(
            new java.sql.Timestamp(data.getFechaFinReposicion().getTime()));
      else incidencia.setNullFecHorFinReposTs();

      if (data.getTiempoReposicion() != null)
        incidencia.setNumMinRepEmerg(data.getTiempoReposicion());
      else incidencia.setNullNumMinRepEmerg();

      if (data.getFechaInicioEjecucion() != null)
        incidencia.setFecHorIniTs(new java.sql.Timestamp(data.getFechaInicioEjecucion().getTime()));
      else incidencia.setNullFecHorIniTs();

      if (data.getFechaFinEjecucion() != null)
        incidencia.setFecHorFinTs(new java.sql.Timestamp(data.getFechaFinEjecucion().getTime()));
      else incidencia.setNullFecHorFinTs();

      if (data.getFechaInicioRevision() != null)
        incidencia.setFecHorIniRevTs(
            new java.sql.Timestamp(data.getFechaInicioRevision().getTime()));
      else incidencia.setNullFecHorIniRevTs();

      if (data.getFechaFinRevision() != null)
        incidencia.setFecHorFinRevTs(new java.sql.Timestamp(data.getFechaFinRevision().getTime()));
      else incidencia.setNullFecHorFinRevTs();

      if (data.getCodigoVMDiaria() != null) incidencia.setIndVmDiaria(data.getCodigoVMDiaria());
      else incidencia.setNullIndVmDiaria();

      if (data.getCodigoVMIntradiaria() != null)
        incidencia.setIndVmIntradiaria(data.getCodigoVMIntradiaria());
      else incidencia.setNullIndVmIntradiaria();

      if (data.getCodigoVMSecundaria() != null)
        incidencia.setIndVmSecundaria(data.getCodigoVMSecundaria());
      else incidencia.setNullIndVmSecundaria();

      if (data.getCodigoVMDesvios() != null)
        incidencia.setIndVmDesvios(data.getCodigoVMDesvios());
      else incidencia.setNullIndVmDesvios();

      if (data.getCodigoVMTerciaria() != null)
        incidencia.setIndVmTerciaria(data.getCodigoVMTerciaria());
      else incidencia.setNullIndVmTerciaria();

      if (data.getCodigoMargenSustitucion() != null)
        incidencia.setCodMargenSust(data.getCodigoMargenSustitucion());
      else incidencia.setNullCodMargenSust();

      if (data.getCodigoNota() != null) incidencia.setCodNota(data.getCodigoNota());
      else incidencia.setNullCodNota();

      if (data.getCodigoLimitacion() != null)
        incidencia.setCodLimitacion(data.getCodigoLimitacion());
      else incidencia.setNullCodLimitacion();

      if (data.getTrabajoRealizar() != null)
        incidencia.setDesTrabajoARealizar(data.getTrabajoRealizar());
      else incidencia.setNullDesTrabajoARealizar();

      // Exactly one of cause and motive is stored, and the other is nulled. The flag chooses which
      // one is mandatory. The throw happens before incidencia.update, but after the comment was
      // already inserted or updated.
      if (CenOpeShared.getOpeActivateReqManagementCauses()) {
        if (data.getIdCausa() == null) throw new BusinessRuleException();
        incidencia.setIdCausa(data.getIdCausa());
        incidencia.setNullIdIngeRelMotivoTipogr();
      } else {
        if (data.getMotivo() == null) throw new BusinessRuleException();
        incidencia.setIdIngeRelMotivoTipogr(data.getMotivo());
        incidencia.setNullIdCausa();
      }

      if (data.getCodMotivacion() != null) incidencia.setCodMotivacion(data.getCodMotivacion());
      else incidencia.setNullCodMotivacion();

      // Origen de la incidencia
      if (CenOpeShared.getOpeActivateOrigenIngeDege() && (data.getOrigen() > 0))
        incidencia.setOrigen(new Long(data.getOrigen()).toString());

      // Comprobar si Activada nota de ejercicio y modificar los datos correspondientes
      if (CenOpeShared.getOpeActivaNotaEjercicio()) {
        if (data.getNotaEjercicio() != null) incidencia.setNotaEjercicio(data.getNotaEjercicio());
        else incidencia.setNullNotaEjercicio();

        if (data.getFecNota() != null)
          incidencia.setFecNotaTs(new java.sql.Timestamp(data.getFecNota().getTime()));
        else incidencia.setNullFecNotaTs();

        if (data.getFecFinNota() != null)
          incidencia.setFecFinNotaTs(new java.sql.Timestamp(data.getFecFinNota().getTime()));
        else incidencia.setNullFecFinNotaTs();
      } // fin if nota ejercicio

      if (CenOpeShared.getOpeIngeDatosOns()) {
        // Unlike the fields above, these three are only overwritten when present. A null keeps the
        // stored value.
        if (data.getCodNaturaleza() != null) incidencia.setCodNaturaleza(data.getCodNaturaleza());
        if (data.getCodTipoIntervencion() != null)
          incidencia.setCodTipoIntervencion(data.getCodTipoIntervencion());
        if (data.getCodCaracterizacion() != null)
          incidencia.setCodCaracterizacion(data.getCodCaracterizacion());
      }

      // Zero means no main equipment was chosen, and the stored one is kept.
      if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal() && (data.getEquipoPrincipal() != 0))
        incidencia.setEquipoPrincipal(data.getEquipoPrincipal());

      // Only a true value is written, so this path can never reset ons to false.
      if (CenOpeShared.getOpeIngeDatosOns() && (data.getOns()))
        incidencia.setOns(data.getOns());

      if (CenOpeShared.getOpePeriodicidade() && (data.getCodReposEmerg() != null))
        incidencia.setCodReposEmerg(data.getCodReposEmerg());

      incidencia.setCargarCentral(data.getCargarCentral());

      // Activar flag relevante
      if (CenOpeShared.getOpeIngeDegeActFlagRelevante())
        incidencia.setRelevante(data.getRelevante() == 1L);

      if (data.getIndInterrupcion() != null)
        incidencia.setIndInterrupcion(data.getIndInterrupcion());

      incidencia.setCodTipoInterrupcion(data.getCodTipoInterrupcion());

      incidencia.setNeomante(data.getNeomante());

      incidencia.setCodUsuarioAct(data.getCodigoUsuarioAct());
      incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      // Set just before update, with the value sent in the request, not the one read on line 39.
      incidencia.setOptimistLock(data.getOptimistLock());

      incidencia.update(con);

      // Descargo asociado
      if (new Long(data.getModInge()) != null) {
        CenopeDegeDescargos descDB = CenopeDegeDescargos.read(con, data.getIdDegeDescargo());
        // A discharge id with no row is skipped without error.
        if (descDB != null) {
          descDB.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
          descDB.setCodUsuarioAct(data.getCodigoUsuarioAct());
          descDB.setModInge(data.getModInge());
          if (CenOpeShared.getOpeIngeDegeActFlagRelevante())
            descDB.setRelevante(data.getRelevante() == 1L);
          descDB.update(con);
        }
      } else if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
        CenopeDegeDescargos descDB = CenopeDegeDescargos.read(con, data.getIdDegeDescargo());
        if (descDB != null) {
          descDB.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
          descDB.setCodUsuarioAct(data.getCodigoUsuarioAct());
          descDB.setRelevante(data.getRelevante() == 1L);
          descDB.update(con);
        }
      }

      Vector vTramo = null;
      Vector vTramos = new Vector();
      List vAplicaciones = null;
      CenopeComunAplicaciones pAplicacion = null;
      for (int i = 0; i < data.getListaGruposCount(); i++) {
        for (int j = 0; j < data.getGrupo(i).getListaTramosCount(); j++) {
          CenOpeInGeTramoData tramo = data.getGrupo(i).getTramo(j);
          // Actions are matched case-insensitively. Tramos with any other action are left
          // untouched.
          if (tramo.getAction().equalsIgnoreCase("INSERT")) {
            // inserting new records
            CenopeIngeTramos rec = new CenopeIngeTramos();
            rec.newId(con);
            rec.setIdIngeDetalle(data.getGrupo(i).getId());
            rec.setIdIngeIncidencia(data.getId());
            rec.setFecHorIniTs(new java.sql.Timestamp(tramo.getFechaInicio().getTime()));
            rec.setFecHorFinTs(new java.sql.Timestamp(tramo.getFechaFin().getTime()));
            // Available power is stored as float, which matters for the change check on UPDATE.
            rec.setPotDisponible(tramo.getPotenciaDisponible().floatValue());
            rec.setNumOrden(tramo.getOrden());
            rec.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            rec.setCodUsuarioAct(data.getCodigoUsuarioAct());
            rec.setEneIndisponible(tramo.getEneIndisponible());

            // asignamos el tipo de inspeccion a la tabla del tramo
            if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()) {

              rec.setTipoInspeccion(tramo.getTipoInspeccion());
            }

            if (CenOpeShared.getActivarGestionIndispTiempoReposicion()) {
              if (tramo.getIdIngeTramosRepos() != null)
                rec.setIdIngeTramosRepos(tramo.getIdIngeTramosRepos());
            }

            // Activacion Flag Indisponibilidad por acuerdo de ejecucion
            if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()) {
              if (data.getGrupo(i).getTramo(j).getAcuerdoEjecucion() != null)
                rec.setAcuerdoEjecucion(
                    data.getGrupo(i).getTramo(j).getAcuerdoEjecucion().equals(new Long(1)));
            }

            // Guardar datos para interruptible de ingestion
            if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
              if (data.getGrupo(i).getTramo(j).getPotIndisponible() != null) {
                rec.setPotIndisponible(data.getGrupo(i).getTramo(j).getPotIndisponible());
              }
              if (data.getGrupo(i).getTramo(j).getAcum() != null) {
                rec.setAcum(data.getGrupo(i).getTramo(j).getAcum());
              }
              if (data.getGrupo(i).getTramo(j).getVapor() != null) {
                rec.setVapor(data.getGrupo(i).getTramo(j).getVapor());
              }
            }

            rec.insert(con);

            // Modulo de interruptible
            if (CenOpeShared.getActivateRequirementsEnel() == 1) {

              // Looked up on header.getConn(), not con, and repeated for every tramo. One NUOVA
              // variation is written per application.
              vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");

              if (vAplicaciones != null && vAplicaciones.size() > 0)
                for (int k = 0; k < vAplicaciones.size(); k++) {
                  pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
                  insertVariacionesModif(
                      con,
                      header,
                      tramo,
                      data.getGrupo(i).getId(),
                      rec.getIdIngeTramos(),
                      data.getId(),
                      "NUOVA",
                      pAplicacion.getIdAplicacion());
                }
            }

            // Pair of id and start timestamp. ComparadorIngeTramos reads the timestamp at index 1.
            // Deleted tramos are never added.
            vTramo = new Vector(2);
            vTramo.addElement(new Long(rec.getIdIngeTramos()));
            vTramo.addElement(rec.getFecHorIniTs());
            vTramos.addElement(vTramo);
          } else if (tramo.getAction().equalsIgnoreCase("UPDATE")) {
            // updating the records
            boolean bCambio = false;
            CenopeIngeTramos rec = CenopeIngeTramos.read(con, tramo.getId());

            // Modulo de interruptible
            if (CenOpeShared.getActivateRequirementsEnel() == 1) {
              // The change check must run before the setters below overwrite rec with the request
              // values.
              double dValor = tramo.getPotenciaDisponible().doubleValue();

              // Rounds to three decimals before comparing with the stored float. Example: 12.34567
              // becomes 12345.67, rounds to 12346, and gives 12.346.
              dValor = Math.round(dValor * Math.pow(10, 3));
              dValor = dValor / Math.pow(10, 3);

              if (rec.getPotDisponible() != dValor) bCambio = true;

              if (rec.getFecHorIniTs().compareTo(tramo.getFechaInicio()) != 0) bCambio = true;

              if (rec.getFecHorFinTs().compareTo(tramo.getFechaFin()) != 0) bCambio = true;
            }

            rec.setIdIngeDetalle(data.getGrupo(i).getId());
            rec.setIdIngeIncidencia(data.getId());
            rec.setFecHorIniTs(new java.sql.Timestamp(tramo.getFechaInicio().getTime()));
            rec.setFecHorFinTs(new java.sql.Timestamp(tramo.getFechaFin().getTime()));
            rec.setPotDisponible(tramo.getPotenciaDisponible().floatValue());
            rec.setNumOrden(tramo.getOrden());
            rec.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            rec.setCodUsuarioAct(data.getCodigoUsuarioAct());
            rec.setEneIndisponible(tramo.getEneIndisponible());

            if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()) {

              rec.setTipoInspeccion(tramo.getTipoInspeccion());
            }

            // Activacion Flag Indisponibilidad por tiempo de reposicion
            if (CenOpeShared.getActivarGestionIndispTiempoReposicion()) {
              if (tramo.getIdIngeTramosRepos() != null)
                rec.setIdIngeTramosRepos(tramo.getIdIngeTramosRepos());
            }

            // Activacion Flag Indisponibilidad por acuerdo de ejecucion
            if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()) {
              if (data.getGrupo(i).getTramo(j).getAcuerdoEjecucion() != null)
                rec.setAcuerdoEjecucion(
                    data.getGrupo(i).getTramo(j).getAcuerdoEjecucion().equals(new Long(1)));
            }

            // Guardar datos para interruptible de ingestion
            if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
              if (data.getGrupo(i).getTramo(j).getPotIndisponible() != null) {
                rec.setPotIndisponible(data.getGrupo(i).getTramo(j).getPotIndisponible());
              }
              if (data.getGrupo(i).getTramo(j).getAcum() != null) {
                rec.setAcum(data.getGrupo(i).getTramo(j).getAcum());
              }
              if (data.getGrupo(i).getTramo(j).getVapor() != null) {
                rec.setVapor(data.getGrupo(i).getTramo(j).getVapor());
              }
            }
            rec.update(con);

            // Modulo de interruptible
            if (CenOpeShared.getActivateRequirementsEnel() == 1) {
              // VARIAZIONE rows are written only when power, start or end actually changed.
              if (bCambio) {
                vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");

                if (vAplicaciones != null && vAplicaciones.size() > 0)
                  for (int k = 0; k < vAplicaciones.size(); k++) {
                    pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
                    insertVariacionesModif(
                        con,
                        header,
                        tramo,
                        data.getGrupo(i).getId(),
                        rec.getIdIngeTramos(),
                        data.getId(),
                        "VARIAZIONE",
                        pAplicacion.getIdAplicacion());
                  }
              }
            }

            vTramo = new Vector(2);
            vTramo.addElement(new Long(rec.getIdIngeTramos()));
            vTramo.addElement(rec.getFecHorIniTs());
            vTramos.addElement(vTramo);
          } else if (tramo.getAction().equalsIgnoreCase("DELETE")) {
            long lIdTramo = tramo.getId();
            // Restaurar las indisponibilidades antes de borrar el Tramo
            long lRes = searchIndisp(con, lIdTramo);
            if (lRes == 0) {
              throw new BusinessRuleException(
                  ((CenOpeResourceBundle) errorBundle).getString("CantDeleteIncidRegistersAssociated"),
                  -100);
            }

            // Looks for related unavailabilities whose latest send is in state 'AI'. If any exist,
            // every unavailability of the tramo is re-read and updated below.
            Vector vRes =
                searchIndispAnul(
                    con,
                    new String("C.id_inge_tramos = ")
                        + tramo.getId()
                        + "AND "
                        + "(C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) FROM "
                        + "CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP)) "
                        + "AND C.COD_INGE_ESTADO_IND = 'AI'",
                    "");

            // Actualizar las indisponibilidades relacionadas
            if (vRes != null && vRes.size() > 0) {
              vRes = searchIndispAnul(con, new String("C.id_inge_tramos = ") + tramo.getId(), "");

              long lIdIngeIncidencia = data.getId();
              updateIngeIndisp(con, vRes, lIdIngeIncidencia);
            }

            // borrando registros
            CenopeIngeTramos rec = CenopeIngeTramos.read(con, tramo.getId());
            // The request's lock value is applied before delete.
            rec.setOptimistLock(tramo.getOptimistLock());

            // Modulo de interruptible
            if (CenOpeShared.getActivateRequirementsEnel() == 1) {
              vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");

              if (vAplicaciones != null && vAplicaciones.size() > 0)
                for (int k = 0; k < vAplicaciones.size(); k++) {
                  pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
                  // The tramo id is taken from the request, and the CANCELLAZIONE variations are
                  // written before the row is deleted.
                  insertVariacionesModif(
                      con,
                      header,
                      tramo,
                      data.getGrupo(i).getId(),
                      tramo.getId(),
                      data.getId(),
                      "CANCELLAZIONE",
                      pAplicacion.getIdAplicacion());
                }
            }

            rec.delete(con);
          }
        }
      }

      // Ordenar vector de tramos por fecha
      ComparadorIngeTramos comparador = new ComparadorIngeTramos();
      // Sorted by start time. Equal starts compare as 0 and keep their insertion order, since
      // Collections.sort is stable.
      Collections.sort(vTramos, comparador);

      // Cargar las indisponibilidades asociadas y actualizar su tramo
      GcqsQuerySystem querySystem = null;
      ResultSet rs = null;
      Vector vArgumentsForQuery = null;
      Vector vArguments = new Vector(1);
      long idIncidencia = 0;
      idIncidencia = incidencia.getIdIngeIncidencia();
      try {
        // ejecutar la query para saber si hay indisponiblidades
        vArgumentsForQuery = new Vector(1);
        // The query system expects a vector of argument vectors, with the incidence id passed as a
        // string.
        vArgumentsForQuery.addElement(String.valueOf(idIncidencia));
        vArguments.addElement(vArgumentsForQuery);

        String sMethodName = "CENOPE_MET_INGE_INDISP_ASOCIADAS_INCID";
        querySystem =
            new GcqsQuerySystem(
                sMethodName,
                vArguments,
                header.getUser().getId(),
                header.getUser().getName(),
                header.getProfile().getId(),
                header.getLanguage().getLanguageCode(),
                header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();

        Vector vResults = querySystem.getResults();
        String name = null;
        if (vResults.size() > 0) {
          Vector vAux = (Vector) vResults.elementAt(0);
          name = (String) vAux.elementAt(0);

          // Only the first result is used, and only when it is the expected query and carries a
          // ResultSet.
          if (name.equals("CENOPE_QRY_INGE_INDISP_ASOCIADAS_INCID")
              && vAux.elementAt(1) != null) {
            // Hay recuperado un resultSet
            rs = (ResultSet) vAux.elementAt(1);

            while (rs.next()) {
              int j = vTramos.size() - 1;

              long idIngeIndisp = rs.getLong("ID_INGE_INDISP");
              long idIngeDetalle = rs.getLong("ID_INGE_DETALLE");

              Log.getInstance().info("ID_INGE_INDISP: " + idIngeIndisp);
              Log.getInstance().info("ID_INGE_DETALLE: " + idIngeDetalle);

              java.sql.Timestamp fechaIniIndisp = rs.getTimestamp("FEC_HOR_INI_TS");

              String sFecHorIniIndisp = DateTimeFormat.format(fechaIniIndisp);
              Log.getInstance().info("HORA INI INDISP: " + sFecHorIniIndisp);
              CenopeIngeIndisp indispPersistence =
                  CenopeIngeIndisp.read(header.getConn(), idIngeIndisp);

              Log.getInstance().info("Buscamos el tramo al cual se tiene que asociar la indisp.");
              // Relocates each unavailability to the tramo of its detail that covers its start
              // time, since tramos may have been inserted, moved or deleted above.
              long lIdTramos =
                  CenOpeInGeIndispHelper.findIdTramo(
                      con, (CenOpeResourceBundle) header.getErrBundle(), idIngeDetalle, sFecHorIniIndisp);

              // A non-positive id means no covering tramo was found, and the unavailability keeps
              // its current tramo.
              if (lIdTramos > 0) {
                Log.getInstance()
                    .info("Actualizamos el id_inge_tramos: " + lIdTramos + " de la cenope_inge_indisp.");
                indispPersistence.setIdIngeTramos(lIdTramos);
                indispPersistence.update(con);
              }
            }
          }
        }

        // Keeping history adds a new history entry, linked to the comment when one exists.
        // Otherwise the latest entry of the incidence is modified.
        if (data.getGuardarHistorico()) {
          if (comentario != null)
            guardarEnHistorico(
                con,
                data.getId(),
                data.getCodigoUsuarioAct(),
                comentario.getIdIngeComentario(),
                dFechaActual,
                bCambiosCampos,
                data.getCambioTrabajo(),
                data.getCambioDatosEjec(),
                data.getCambioDatosOns(),
                data.getCambioCausa());
          else
            guardarEnHistorico(
                con,
                data.getId(),
                data.getCodigoUsuarioAct(),
                dFechaActual,
                bCambiosCampos,
                data.getCambioTrabajo(),
                data.getCambioDatosEjec(),
                data.getCambioDatosOns(),
                data.getCambioCausa());
        } else
          modificarEnHistorico(
              con,
              incidencia,
              dFechaActual,
              data.getCambioTrabajo(),
              data.getCambioDatosEjec(),
              data.getCambioDatosOns(),
              data.getCambioCausa());
      } finally {
        // Runs even when the query or an update throws. Statements are closed first, then the
        // ResultSet.
        if (querySystem != null) querySystem.closeStatements();
        if (rs != null) rs.close();
      }
    }
  }

  /**
   * Orders [id, start timestamp] vectors by start timestamp, ascending. Elements of any other
   * shape fail with ClassCastException, and a null timestamp fails with NullPointerException.
   */
  public static class ComparadorIngeTramos implements Comparator {
    @Override
    public int compare(Object la, Object lb) {
      java.sql.Timestamp f1 = (java.sql.Timestamp) ((Vector) la).elementAt(1);
      java.sql.Timestamp f2 = (java.sql.Timestamp) ((Vector) lb).elementAt(1);

      int comparacion = 0;

      // Equal instants fall through both tests and return 0.
      if (f1.before(f2)) {
        comparacion = -1;
      } else if (f1.after(f2)) {
        comparacion = 1;
      }

      return comparacion;
    }
  }

	

    /**
     * Obtiene el listado de indisponibilidades anuladas
     *
     *
     * @param _connection Conexion a la base de datos
     * @param _where Sentencia where que definen los registros a cargar. En caso de ser nulo
                     o de longitud 0, seleccionará todos los registros.
     * @param _sort Sentencia order by. Si es nulo o de longitud 0 no ordena
     * @return
     * @throws SQLException
    */
    public static Vector searchIndispAnul(Connection _connection, String _where,
                            String _sort) throws SQLException{

        String query = "SELECT * FROM CENOPE_INGE_INDISP C";

        if(_where != null && _where.trim().length()>0){
            query = query + " WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length()>0){
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIngeIndispes = new Vector();

        while(ls_rs.next()){
                CenopeIngeIndisp myCenopeIngeIndisp = new CenopeIngeIndisp();
                myCenopeIngeIndisp.loadResultSet(ls_rs);
                myCenopeIngeIndispes.addElement(myCenopeIngeIndisp);
        }
        ls_rs.close();
        myStatement.close();

        return myCenopeIngeIndispes;
    }
    
    /**
      * @param _connection 
      * @param _idTramo 
      * @return 1 si todas las indisponibilidades del tramo estan en estado 'AI'
      * (el tramo se puede borrar), 0 en caso contrario 
      * @throws SQLException 
      */ 
    public static long searchIndisp(Connection _connection, long _idTramo)  
        throws SQLException{ 
        
        String query = "select decode (cont1,(" +
        							  "select count(COD_INDISP) from CENOPE_INGE_INDISP" +
						                             " where ID_INGE_TRAMOS " +
						                             " in (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS" +
						                             " WHERE ID_INGE_TRAMOS = " + _idTramo +
						                             ") and  CENOPE_INGE_INDISP.COD_INGE_ESTADO_IND = 'AI'),1,0) as borrable" +
	             		" from (select count (distinct COD_INDISP) as cont1" +
	             		" from CENOPE_INGE_INDISP" +
	             		" where ID_INGE_TRAMOS in " +
	             		" (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS" +
	             		" WHERE ID_INGE_TRAMOS =" + _idTramo + ")" + ")aux";

        Statement myStatement = _connection.createStatement(); 
        ResultSet ls_rs = myStatement.executeQuery(query); 
        long lBorrable = 0; 
         
        while(ls_rs.next()){ 
            String sBorrable = ls_rs.getString("borrable");
            lBorrable = Long.parseLong(sBorrable);
        } 
        
        ls_rs.close(); 
        myStatement.close(); 
        
        return lBorrable; 
    }
    
    public static void guardarEnHistorico(Connection con, long idIncidencia, String usuarioAct, long idComentario,
                   Date dFechaActual, boolean cambiosCampos,
                   long cambioTrabajo, long cambioDatosEjec,
                   long cambioDatosOns, long cambioCausa)
    throws SQLException, CenBusinessRuleException {
        CenopeIngeCambiosInc cambiosInc = new CenopeIngeCambiosInc();
        CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con,idIncidencia);
        
        cambiosInc.newId(con);
        cambiosInc.setIdIngeIncidencia(idIncidencia);
        if(incidencia.isNullIdIngeRelMotivoTipogr())
        	cambiosInc.setNullIdIngeRelMotivoTipogr();
        else
        	cambiosInc.setIdIngeRelMotivoTipogr(incidencia.getIdIngeRelMotivoTipogr());
        cambiosInc.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
            
        if(incidencia.isNullCodRepos())
        	cambiosInc.setNullCodRepos();
        else
        	cambiosInc.setCodRepos(incidencia.getCodRepos());
        
        if(!incidencia.isNullFecHorIniReposTs())
        	cambiosInc.setFecHorIniReposTs(incidencia.getFecHorIniReposTs());
        else
        	cambiosInc.setNullFecHorIniReposTs();
		
        if(!incidencia.isNullFecHorFinReposTs())
        	cambiosInc.setFecHorFinReposTs(incidencia.getFecHorFinReposTs());
        else
        	cambiosInc.setNullFecHorFinReposTs();
        
        if(incidencia.isNullNumMinRepEmerg())
        	cambiosInc.setNullNumMinRepEmerg();
        else
        	cambiosInc.setNumMinRepEmerg(incidencia.getNumMinRepEmerg());
        
        if(!incidencia.isNullFecHorIniTs())
        	cambiosInc.setFecHorIniTs(incidencia.getFecHorIniTs());
        else
        	cambiosInc.setNullFecHorIniTs();

        if(!incidencia.isNullFecHorFinTs())
        	cambiosInc.setFecHorFinTs(incidencia.getFecHorFinTs());
        else
        	cambiosInc.setNullFecHorFinTs();
        
        if(!incidencia.isNullFecHorIniRevTs())
        	cambiosInc.setFecHorIniRevTs(incidencia.getFecHorIniRevTs());
        else
        	cambiosInc.setNullFecHorIniRevTs();
        
        if(!incidencia.isNullFecHorFinRevTs())
        	cambiosInc.setFecHorFinRevTs(incidencia.getFecHorFinRevTs());
        else
        	cambiosInc.setNullFecHorFinRevTs();
        
        if(incidencia.isNullIndVmDiaria())
        	cambiosInc.setNullIndVmDiaria();
        else
        	cambiosInc.setIndVmDiaria(incidencia.getIndVmDiaria());
		
        if(incidencia.isNullIndVmIntradiaria())
        	cambiosInc.setNullIndVmIntradiaria();
        else
        	cambiosInc.setIndVmIntradiaria(incidencia.getIndVmIntradiaria());
        
        if(incidencia.isNullIndVmSecundaria())
        	cambiosInc.setNullIndVmSecundaria();
        else
        	cambiosInc.setIndVmSecundaria(incidencia.getIndVmSecundaria());

        if(incidencia.isNullIndVmDesvios())
        	cambiosInc.setNullIndVmDesvios();
        else
        	cambiosInc.setIndVmDesvios(incidencia.getIndVmDesvios());
		
        if(incidencia.isNullIndVmTerciaria())
        	cambiosInc.setNullIndVmTerciaria();
        else
        	cambiosInc.setIndVmTerciaria(incidencia.getIndVmTerciaria());
		
        if(incidencia.isNullCodMargenSust())
        	cambiosInc.setNullCodMargenSust();
        else
        	cambiosInc.setCodMargenSust(incidencia.getCodMargenSust());
        
        if(incidencia.isNullCodNota())
        	cambiosInc.setNullCodNota();
        else
        	cambiosInc.setCodNota(incidencia.getCodNota());
        
        if(incidencia.isNullCodLimitacion())
        	cambiosInc.setNullCodLimitacion();
        else
        	cambiosInc.setCodLimitacion(incidencia.getCodLimitacion());
        
        if(incidencia.isNullDesTrabajoARealizar())
        	cambiosInc.setNullDesTrabajoARealizar();
        else
        	cambiosInc.setDesTrabajoARealizar(incidencia.getDesTrabajoARealizar());

        if(incidencia.isNullIdCausa())
        	cambiosInc.setNullIdCausa();
        else
        	cambiosInc.setIdCausa(incidencia.getIdCausa());
        
        if(incidencia.isNullCodMotivacion())
        	cambiosInc.setNullCodMotivacion();
        else
        	cambiosInc.setCodMotivacion(incidencia.getCodMotivacion());
        
        if(incidencia.isNullOrigen())
        	cambiosInc.setNullOrigen();
        else
        	cambiosInc.setOrigen(incidencia.getOrigen());
    
            
        cambiosInc.setIdIngeComentario(idComentario);
        //INFORME DE INTERVENCIONES - Campos especiales
        if(CenOpeShared.getOpeInformeIntervenciones() && cambiosCampos){//informe de intervenciones, añadimos el parametro de cambios de campos true 
        	if(cambioTrabajo==1)
    			cambiosInc.setCambioTrabajo(true);
    		else 
    			cambiosInc.setCambioTrabajo(false);
    		if(cambioDatosEjec==1)
    			cambiosInc.setCambioDatosEjec(true);
    		else
    			cambiosInc.setCambioDatosEjec(false);
    		if(cambioDatosOns==1)
    			cambiosInc.setCambioDatosOns (true);
    		else
    			cambiosInc.setCambioDatosOns(false);
    		if(cambioCausa==1)
    			cambiosInc.setCambioCausa(true);
    		else
    			cambiosInc.setCambioCausa(false);
        }
        
        
        //NOTA_EJERCICIO/FEC_NOTA/FEC_FIN_NOTA
        if(CenOpeShared.getOpeActivaNotaEjercicio()){
        	//si tiene en campo NotaEjercicio o en alguna de las fechas el dato asociado, lo metemos en el histórico
            if(incidencia.getNotaEjercicio()!= null)
            	cambiosInc.setNotaEjercicio(incidencia.getNotaEjercicio());
            else{
            	cambiosInc.setNullNotaEjercicio();
            }
        	
        	if(incidencia.getFecNotaTs()!=null)
        		cambiosInc.setFecNotaTs(incidencia.getFecNotaTs());
            else{
            	cambiosInc.setNullFecNotaTs();
            }
            	
        	
        	if(incidencia.getFecFinNotaTs()!=null)
        		cambiosInc.setFecFinNotaTs(incidencia.getFecFinNotaTs());
            else{
            	cambiosInc.setNullFecFinNotaTs();
            }
        	
        }
        
        if(CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
        	if(!incidencia.isNullEquipoPrincipal())
					cambiosInc.setEquipoPrincipal(incidencia.getEquipoPrincipal());
        }
         	
        // Códigos ONS
        if(CenOpeShared.getOpeIngeDatosOns()){
        	if(!incidencia.isNullCodNaturaleza())
        		cambiosInc.setCodNaturaleza(incidencia.getCodNaturaleza());
        	if(!incidencia.isNullCodTipoIntervencion())
        		cambiosInc.setCodTipoIntervencion(incidencia.getCodTipoIntervencion());
        	if(!incidencia.isNullCodCaracterizacion())
        		cambiosInc.setCodCaracterizacion(incidencia.getCodCaracterizacion());
        }
         	
        if(CenOpeShared.getOpeIngeDegeActFlagRelevante()){
        	// flag de relevantes para ambito de generacion
        	if(!incidencia.isNullRelevante())
        		cambiosInc.setRelevante(incidencia.getRelevante());
        }
        
        if(! incidencia.isNullIndInterrupcion()){
        	cambiosInc.setIndInterrupcion(incidencia.getIndInterrupcion());
		}
		
		if(! incidencia.isNullCodTipoInterrupcion()){
			cambiosInc.setCodTipoInterrupcion(incidencia.getCodTipoInterrupcion());
		}
		
		if(! incidencia.isNullNeomante()){
			cambiosInc.setNeomante(incidencia.getNeomante());
        }
        
        cambiosInc.setCodUsuarioAct(usuarioAct);
        cambiosInc.setCodUsuCambio(usuarioAct);
        cambiosInc.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));     

        
        cambiosInc.insert(con);
        
        Vector v = CenopeIngeTramos.search(con,"ID_INGE_INCIDENCIA=" + idIncidencia, "");
        for (int i=0; i<v.size(); i++ ){
            CenopeIngeTramos tramo = (CenopeIngeTramos)v.elementAt(i);
            CenopeIngeCambiosDet cambiosDet = new CenopeIngeCambiosDet();
            cambiosDet.newId(con);
            cambiosDet.setIdIngeCambiosInc(cambiosInc.getIdIngeCambiosInc());
            cambiosDet.setIdIngeIncidencia(tramo.getIdIngeIncidencia());
            cambiosDet.setFecHorIniTs(tramo.getFecHorIniTs());
            cambiosDet.setFecHorFinTs(tramo.getFecHorFinTs());
            cambiosDet.setPotDisponible(tramo.getPotDisponible());
            cambiosDet.setIdIngeDetalle(tramo.getIdIngeDetalle());
            cambiosDet.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
            cambiosDet.setCodUsuarioAct(usuarioAct);
            cambiosDet.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            cambiosDet.setIdIngeTramos(tramo.getIdIngeTramos());
            cambiosDet.setEneIndisponible(tramo.getEneIndisponible());
            if (CenOpeShared.getActivoIngeDegeMotivoInspeccion())
            	cambiosDet.setTipoInspeccion(tramo.getTipoInspeccion());
            if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && !tramo.isNullAcuerdoEjecucion())
            	cambiosDet.setAcuerdoEjecucion(tramo.getAcuerdoEjecucion());            	     

        if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
                if (!tramo.isNullPotIndisponible()) {
                    cambiosDet.setPotIndisponible(tramo.getPotIndisponible());
                }

                if (!tramo.isNullAcum()) {
                    cambiosDet.setAcum(tramo.getAcum());
                }

                if (!tramo.isNullVapor()) {
                    cambiosDet.setVapor(tramo.getVapor());
                }
            }

            cambiosDet.insert(con);
        }
    } 


	/**
	 *Metodo para guardar los datos en las tablas historicas de cambios 
	 * en las incidencias
	 */
	static public void guardarEnHistorico(Connection con,
	                                       long idIncidencia, String usuarioAct, 
	                                       java.util.Date dFechaActual,
	                                       boolean cambiosCampos, long cambioTrabajo,
	                                       long cambioDatosEjec, long cambioDatosOns,
	                                       long cambioCausa)                                       
	                            		 throws SQLException, CenBusinessRuleException
	{
		CenopeIngeCambiosInc cambiosInc = new CenopeIngeCambiosInc();
		//Obtenemos la incidencia
	    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, idIncidencia);
	    //Insertamos el cambio
	    cambiosInc.newId(con);
	    cambiosInc.setIdIngeIncidencia(idIncidencia);
	    if (incidencia.isNullIdIngeRelMotivoTipogr())
	    	cambiosInc.setNullIdIngeRelMotivoTipogr();
	    else
	      cambiosInc.setIdIngeRelMotivoTipogr(incidencia.getIdIngeRelMotivoTipogr());
	    // The header row and all its detail rows take their change time from the same
	    // dFechaActual. This keeps one change's header and details on one matching timestamp.
	    cambiosInc.setFecHorCambioTs(new java.sql.Timestamp(dFechaActual.getTime()));
	    if (incidencia.isNullCodRepos())
	    	cambiosInc.setNullCodRepos();
	    else
	      cambiosInc.setCodRepos(incidencia.getCodRepos());
	    if (!incidencia.isNullFecHorIniReposTs())
	    {
	    	cambiosInc.setFecHorIniReposTs(incidencia.getFecHorIniReposTs());
	    }
	    else
	    	cambiosInc.setNullFecHorIniReposTs();
	    if (!incidencia.isNullFecHorFinReposTs())
	    {
	      cambiosInc.setFecHorFinReposTs(incidencia.getFecHorFinReposTs());
	  	}
	    else
	    	cambiosInc.setNullFecHorFinReposTs();
	    if (incidencia.isNullNumMinRepEmerg())
	    	cambiosInc.setNullNumMinRepEmerg();
	    else
	      cambiosInc.setNumMinRepEmerg(incidencia.getNumMinRepEmerg());
	    if (!incidencia.isNullFecHorIniTs())
	    {
	    	cambiosInc.setFecHorIniTs(incidencia.getFecHorIniTs());
	    }
	    else
	    	cambiosInc.setNullFecHorIniTs();
	    if (!incidencia.isNullFecHorFinTs())
	    {	
	     cambiosInc.setFecHorFinTs(incidencia.getFecHorFinTs());
	    }
	    else
	    	cambiosInc.setNullFecHorFinTs();
	    if (!incidencia.isNullFecHorIniRevTs())
	    {
	      cambiosInc.setFecHorIniRevTs(incidencia.getFecHorIniRevTs());
	    }
	    else
	    	cambiosInc.setNullFecHorIniRevTs();
	    if (!incidencia.isNullFecHorFinRevTs())
	    {
	      cambiosInc.setFecHorFinRevTs(incidencia.getFecHorFinRevTs());
	    }
	    else
	    	cambiosInc.setNullFecHorFinRevTs();
	    if (incidencia.isNullIndVmDiaria())
	    	cambiosInc.setNullIndVmDiaria();
	    else
	      cambiosInc.setIndVmDiaria(incidencia.getIndVmDiaria());
	    if (incidencia.isNullIndVmIntradiaria())
	    	cambiosInc.setNullIndVmIntradiaria(); 
	    else
	      cambiosInc.setIndVmIntradiaria(incidencia.getIndVmIntradiaria());
	    if (incidencia.isNullIndVmSecundaria())
	    	cambiosInc.setNullIndVmSecundaria();
	    else
	      cambiosInc.setIndVmSecundaria(incidencia.getIndVmSecundaria());
	    if (incidencia.isNullIndVmDesvios())
	    	cambiosInc.setNullIndVmDesvios();
	    else
	      cambiosInc.setIndVmDesvios(incidencia.getIndVmDesvios());
	    if (incidencia.isNullIndVmTerciaria())
	    	cambiosInc.setNullIndVmTerciaria(); 
	    else
	      cambiosInc.setIndVmTerciaria(incidencia.getIndVmTerciaria());
	    if (incidencia.isNullCodMargenSust())
	    	cambiosInc.setNullCodMargenSust();
	    else
	      cambiosInc.setCodMargenSust(incidencia.getCodMargenSust());
	    if (incidencia.isNullCodNota())
	    	cambiosInc.setNullCodNota(); 
	    else
	      cambiosInc.setCodNota(incidencia.getCodNota());
	    if (incidencia.isNullCodLimitacion())
	    	cambiosInc.setNullCodLimitacion();
	    else
	      cambiosInc.setCodLimitacion(incidencia.getCodLimitacion());
	    if (incidencia.isNullDesTrabajoARealizar())
	    	cambiosInc.setNullDesTrabajoARealizar();
	    else
	      cambiosInc.setDesTrabajoARealizar(incidencia.getDesTrabajoARealizar());
	    // Origin, the note fields, the principal equipment and the ONS codes are only copied when
	    // the incidence has a cause. Otherwise they stay unset on the new history row.
	    if (incidencia.isNullIdCausa())
	    	cambiosInc.setNullIdCausa();
	    else
	    {
	      cambiosInc.setIdCausa(incidencia.getIdCausa());	      
	      if (incidencia.isNullOrigen())
	        cambiosInc.setNullOrigen();
	      else  
	        cambiosInc.setOrigen(incidencia.getOrigen());
	      if (incidencia.getNotaEjercicio() != null)
	        cambiosInc.setNotaEjercicio(incidencia.getNotaEjercicio());
	      else
	        cambiosInc.setNullNotaEjercicio();
	      if (incidencia.getFecNotaTs() != null)
	        cambiosInc.setFecNotaTs(incidencia.getFecNotaTs());
	      else
	        cambiosInc.setNullFecNotaTs();
	      if (incidencia.getFecFinNotaTs() != null)
	        cambiosInc.setFecFinNotaTs(incidencia.getFecFinNotaTs());
	      else
	        cambiosInc.setNullFecFinNotaTs();
  	      // Fields in this block are set only when the option is on and the incidence has a value.
  	      // They are never set to null explicitly.
  	      if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal() &&
	        (!incidencia.isNullEquipoPrincipal()))
	       cambiosInc.setEquipoPrincipal(incidencia.getEquipoPrincipal());
	    
	      if (CenOpeShared.getOpeIngeDatosOns()){
		     if (!incidencia.isNullCodNaturaleza())	
		      cambiosInc.setCodNaturaleza(incidencia.getCodNaturaleza());
		     if (!incidencia.isNullCodTipoIntervencion())	
		      cambiosInc.setCodTipoIntervencion(incidencia.getCodTipoIntervencion());
		     if (!incidencia.isNullCodCaracterizacion())
		      cambiosInc.setCodCaracterizacion(incidencia.getCodCaracterizacion());
		  }
	    }
	    // The change flags are set only when the option is active and the caller reports field
	    // changes. Only the value 1 means true, so 0, 2 or -1 all give false.
	    if (CenOpeShared.getOpeInformeIntervenciones() && (cambiosCampos))
	    {
	    	if(cambioTrabajo==1)cambiosInc.setCambioTrabajo(true);
	    	else cambiosInc.setCambioTrabajo(false);
	    	
	    	if(cambioDatosEjec==1)cambiosInc.setCambioDatosEjec(true);
	    	else cambiosInc.setCambioDatosEjec(false);
	    	
	    	if(cambioDatosOns==1)cambiosInc.setCambioDatosOns(true);
	    	else cambiosInc.setCambioDatosOns(false);
	    	
	    	if(cambioCausa==1)cambiosInc.setCambioCausa(true);
	    	else cambiosInc.setCambioCausa(false);
	    	
	    }
	    if (CenOpeShared.getOpeIngeDegeActFlagRelevante() &&
	            !incidencia.isNullRelevante())
	    	cambiosInc.setRelevante(incidencia.getRelevante());
	    // These fields are copied only when present, so a null in the incidence leaves them unset
	    // on the new history row.
	    if (!incidencia.isNullIndInterrupcion())
		    cambiosInc.setIndInterrupcion(incidencia.getIndInterrupcion());
	    if (!incidencia.isNullCodTipoInterrupcion())
		    cambiosInc.setCodTipoInterrupcion(incidencia.getCodTipoInterrupcion());
	    if (!incidencia.isNullNeomante())
		    cambiosInc.setNeomante(incidencia.getNeomante());
	    
	    // The same user is stored as both the updating user and the user who made the change.
	    cambiosInc.setCodUsuarioAct(usuarioAct);
        cambiosInc.setCodUsuCambio(usuarioAct);
	    cambiosInc.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
	    // The header is inserted before the details, which carry its id in setIdIngeCambiosInc.
	    cambiosInc.insert(con);
	    
	    // One detail row is written per tramo of the incidence. An incidence with no tramos gets a
	    // header row only.
	    Vector v = CenopeIngeTramos.search(con, "ID_INGE_INCIDENCIA="+idIncidencia, "");
  	    for (int i = 0; i < v.size(); i++)
        {
  	      CenopeIngeTramos tramo = (CenopeIngeTramos)v.elementAt(i);
	      CenopeIngeCambiosDet cambiosDet = new CenopeIngeCambiosDet();
	      cambiosDet.newId(con);
	      cambiosDet.setIdIngeCambiosInc(cambiosInc.getIdIngeCambiosInc());
	      cambiosDet.setIdIngeIncidencia(tramo.getIdIngeIncidencia());
	      cambiosDet.setFecHorIniTs(tramo.getFecHorIniTs());
	      cambiosDet.setFecHorFinTs(tramo.getFecHorFinTs());
	      cambiosDet.setPotDisponible(tramo.getPotDisponible());
	      cambiosDet.setIdIngeDetalle(tramo.getIdIngeDetalle());
	      cambiosDet.setFecHorCambioTs(new java.sql.Timestamp(dFechaActual.getTime()));
	      cambiosDet.setCodUsuarioAct(usuarioAct);
	      cambiosDet.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
	      cambiosDet.setIdIngeTramos(tramo.getIdIngeTramos());
	      cambiosDet.setEneIndisponible(tramo.getEneIndisponible());
	      // The execution agreement is only copied when the technical unavailability option is on
	      // and the tramo has a value.
	      if(CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica())
	      {
	    	  if (!tramo.isNullAcuerdoEjecucion())
	  	    	cambiosDet.setAcuerdoEjecucion(tramo.getAcuerdoEjecucion());
	      }
	      // Potencia indisponible, Acum y vapor
	      if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
		      if (!tramo.isNullPotIndisponible()) 
		        cambiosDet.setPotIndisponible(tramo.getPotIndisponible());
		      if (!tramo.isNullAcum()) 
			    cambiosDet.setAcum(tramo.getAcum());
		      if (!tramo.isNullVapor())
		        cambiosDet.setVapor(tramo.getVapor());
		    }
	      cambiosDet.insert(con);
        }
	}
	
    /**
	 * Modificar el historico de una Incidencia
	 */ 
	static public void modificarEnHistorico(Connection con,
   											 CenopeIngeIncidencias incidencia,
   											 java.util.Date dFechaActual, 
   											 long cambioTrabajo, long cambioDatosEjec,
   											 long cambioDatosOns, long cambioCausa)
   											throws GcgcCorruptedRegisterException, SQLException, CenBusinessRuleException
	{
	   	// Picks the history row of this incidence with the latest change time. If two rows share
	   	// that latest time, both are returned, and only the first one found is updated below.
	   	String where = new StringBuilder()
		   		.append(new String("ID_INGE_INCIDENCIA = "))
		   		.append(incidencia.getIdIngeIncidencia())
		   		.append(" AND FEC_HOR_CAMBIO_TS = (SELECT MAX(FEC_HOR_CAMBIO_TS) FROM CENOPE_INGE_CAMBIOS_INC ")
		   		.append(" WHERE ID_INGE_INCIDENCIA = ").append(incidencia.getIdIngeIncidencia()).append(")").toString();
		Vector resul = CenopeIngeCambiosInc.search(con, where, "");
		// When the incidence has no history row yet, nothing is written at all. This method never
		// creates the first snapshot.
		if (resul !=null && resul.size() >0)
		{
			// Only the first matching row is modified.
			CenopeIngeCambiosInc cambiosInc = (CenopeIngeCambiosInc)resul.elementAt(0);
		    if (incidencia.isNullIdIngeRelMotivoTipogr())
		        cambiosInc.setNullIdIngeRelMotivoTipogr();
		      else
		      	cambiosInc.setIdIngeRelMotivoTipogr(incidencia.getIdIngeRelMotivoTipogr());
		      if (incidencia.isNullCodRepos())
		    	  cambiosInc.setNullCodRepos();
		      else
		        cambiosInc.setCodRepos(incidencia.getCodRepos());
		      if (!incidencia.isNullFecHorIniReposTs())
	    	     cambiosInc.setFecHorIniReposTs(incidencia.getFecHorIniReposTs());
		      else
		    	  cambiosInc.setNullFecHorIniReposTs();
		      if (!incidencia.isNullFecHorFinReposTs())
		    	  cambiosInc.setFecHorFinReposTs(incidencia.getFecHorFinReposTs());
		      else
		    	  cambiosInc.setNullFecHorFinReposTs();
		      if (incidencia.isNullNumMinRepEmerg())
		    	  cambiosInc.setNullNumMinRepEmerg();
		      else
		        cambiosInc.setNumMinRepEmerg(incidencia.getNumMinRepEmerg());
              if (!incidencia.isNullFecHorIniTs())
	    	     cambiosInc.setFecHorIniTs(incidencia.getFecHorIniTs());
		      else
		    	  cambiosInc.setNullFecHorIniTs();
		      if (!incidencia.isNullFecHorFinTs())
		    	  cambiosInc.setFecHorFinTs(incidencia.getFecHorFinTs());
		      else
		    	  cambiosInc.setNullFecHorFinTs();
		      if (!incidencia.isNullFecHorIniRevTs())
		    	  cambiosInc.setFecHorIniRevTs(incidencia.getFecHorIniRevTs());
		      else
		    	  cambiosInc.setNullFecHorIniRevTs();
		      if (!incidencia.isNullFecHorFinRevTs())
		    	  cambiosInc.setFecHorFinRevTs(incidencia.getFecHorFinRevTs());
		      else
		    	  cambiosInc.setNullFecHorFinRevTs();
		      if (incidencia.isNullIndVmDiaria())
		    	  cambiosInc.setNullIndVmDiaria();
		      else
		        cambiosInc.setIndVmDiaria(incidencia.getIndVmDiaria());
		      if (incidencia.isNullIndVmIntradiaria())
		    	  cambiosInc.setNullIndVmIntradiaria(); 
		      else
		        cambiosInc.setIndVmIntradiaria(incidencia.getIndVmIntradiaria());
		      if (incidencia.isNullIndVmSecundaria())
		    	  cambiosInc.setNullIndVmSecundaria();
		      else
		        cambiosInc.setIndVmSecundaria(incidencia.getIndVmSecundaria());
		      if (incidencia.isNullIndVmDesvios())
		    	  cambiosInc.setNullIndVmDesvios();
		      else
		        cambiosInc.setIndVmDesvios(incidencia.getIndVmDesvios());
		      if (incidencia.isNullIndVmTerciaria())
		    	  cambiosInc.setNullIndVmTerciaria(); 
		      else
		        cambiosInc.setIndVmTerciaria(incidencia.getIndVmTerciaria());
		      if (incidencia.isNullCodMargenSust())
		    	  cambiosInc.setNullCodMargenSust();
		      else
		        cambiosInc.setCodMargenSust(incidencia.getCodMargenSust());
		      if (incidencia.isNullCodNota())
		    	  cambiosInc.setNullCodNota(); 
		      else
		        cambiosInc.setCodNota(incidencia.getCodNota());
		      if (incidencia.isNullCodLimitacion())
		    	  cambiosInc.setNullCodLimitacion();
		      else
		        cambiosInc.setCodLimitacion(incidencia.getCodLimitacion());
		      if (incidencia.isNullDesTrabajoARealizar())
		    	  cambiosInc.setNullDesTrabajoARealizar();
		      else
		        cambiosInc.setDesTrabajoARealizar(incidencia.getDesTrabajoARealizar());
		      // Origin and the note fields are only copied when a cause is set. Without a cause
		      // they keep whatever the stored history row already holds.
		      if (incidencia.isNullIdCausa())
		    	  cambiosInc.setNullIdCausa();
		      else
		      {
		        cambiosInc.setIdCausa(incidencia.getIdCausa());	      
		        if (incidencia.isNullOrigen())
		          cambiosInc.setNullOrigen();
		        else  
		          cambiosInc.setOrigen(incidencia.getOrigen());
		        if (incidencia.getNotaEjercicio() != null)
		          cambiosInc.setNotaEjercicio(incidencia.getNotaEjercicio());
		        else
		          cambiosInc.setNullNotaEjercicio();
		        if (incidencia.getFecNotaTs() != null)
		          cambiosInc.setFecNotaTs(incidencia.getFecNotaTs());
		        else
		          cambiosInc.setNullFecNotaTs();
		        if (incidencia.getFecFinNotaTs() != null)
		          cambiosInc.setFecFinNotaTs(incidencia.getFecFinNotaTs());
		        else
		          cambiosInc.setNullFecFinNotaTs();
		      }
		      // Here the change flags are rewritten whenever the option is active.
		      // guardarEnHistorico also requires cambiosCampos before it sets them.
		      if (CenOpeShared.getOpeInformeIntervenciones())
				{
				  if(cambioTrabajo==1)cambiosInc.setCambioTrabajo(true);
				  else cambiosInc.setCambioTrabajo(false);
				    
				  if(cambioDatosEjec==1)cambiosInc.setCambioDatosEjec(true);
				  else cambiosInc.setCambioDatosEjec(false);
				    
				  if(cambioDatosOns==1)cambiosInc.setCambioDatosOns(true);
				  else cambiosInc.setCambioDatosOns(false);
				    
				  if(cambioCausa==1)cambiosInc.setCambioCausa(true);
				  else cambiosInc.setCambioCausa(false);
				    
				}
			  // These three fields are only written when the incidence has a value. A null here
			  // leaves the value already stored on the history row unchanged.
			  if (!incidencia.isNullIndInterrupcion())
				    cambiosInc.setIndInterrupcion(incidencia.getIndInterrupcion());
			  if (!incidencia.isNullCodTipoInterrupcion())
					cambiosInc.setCodTipoInterrupcion(incidencia.getCodTipoInterrupcion());
			  if (!incidencia.isNullNeomante())
				    cambiosInc.setNeomante(incidencia.getNeomante());
		      // The user comes from the incidence itself, since this method takes no user
		      // parameter.
		      cambiosInc.setCodUsuarioAct(incidencia.getCodUsuarioAct());
              cambiosInc.setCodUsuCambio(incidencia.getCodUsuarioAct());
		      cambiosInc.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
		      cambiosInc.update(con);
		      
		      where = new String("ID_INGE_CAMBIOS_INC = ")+ cambiosInc.getIdIngeCambiosInc();
		 	  // Every detail row of the updated history row is deleted and then rebuilt from the
		 	  // current tramos. Afterwards the details match the tramos as they are now, not as
		 	  // they were at the earlier change.
		 	  Vector vres = CenopeIngeCambiosDet.search(con, where, "");
		 	  CenopeIngeCambiosDet detABorrar = null;
		 	  for(int y=0; y < vres.size(); y++)
		 	  {
		 		  detABorrar = (CenopeIngeCambiosDet)vres.elementAt(y);
		 		  detABorrar.delete(con);
		 	  }
		 	  //Poner los tramos al historico
		 	  Vector v = CenopeIngeTramos.search(con, "ID_INGE_INCIDENCIA="+incidencia.getIdIngeIncidencia(), "");
		 	  for (int i = 0; i < v.size(); i++)
		      {
		 		  CenopeIngeTramos tramo = (CenopeIngeTramos)v.elementAt(i);
			      CenopeIngeCambiosDet cambiosDet = new CenopeIngeCambiosDet();
			      cambiosDet.newId(con);
			      cambiosDet.setIdIngeCambiosInc(cambiosInc.getIdIngeCambiosInc());
			      cambiosDet.setIdIngeIncidencia(tramo.getIdIngeIncidencia());
			      cambiosDet.setFecHorIniTs(tramo.getFecHorIniTs());
			      cambiosDet.setFecHorFinTs(tramo.getFecHorFinTs());
			      cambiosDet.setPotDisponible(tramo.getPotDisponible());
			      cambiosDet.setIdIngeDetalle(tramo.getIdIngeDetalle());
			      cambiosDet.setFecHorCambioTs(new java.sql.Timestamp(dFechaActual.getTime()));
			      cambiosDet.setCodUsuarioAct(incidencia.getCodUsuarioAct());
			      cambiosDet.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
			      cambiosDet.setIdIngeTramos(tramo.getIdIngeTramos());
			      cambiosDet.setEneIndisponible(tramo.getEneIndisponible());
			      // Unlike the copy made in guardarEnHistorico, this rebuild does not copy
			      // PotIndisponible, Acum or Vapor. The same holds for EquipoPrincipal, the ONS
			      // codes and Relevante on the header row.
			      if(CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica())
			      {
			    	  if (!tramo.isNullAcuerdoEjecucion())
			  	    	cambiosDet.setAcuerdoEjecucion(tramo.getAcuerdoEjecucion());
			      }
			      cambiosDet.insert(con);
		      }
		}//resul
	}
    
    /**
	 * Metodo que crea un nuevo comentario en la incidencia
	 */ 
	static public long insertComentario(CenOpeInGeComentarioData data, 
							     Connection con,
                                 ResourceBundle resource, String sTexto, CenOpeRqHeaderData header) throws SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		java.util.Date dFechaActual = null;
						
		// The comment time comes from the system date resolved for the request header, not from
		// the local clock.
		dFechaActual = new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());
	    CenopeIngeComentarios comentario = new CenopeIngeComentarios();
	    String comentarios = new String("");
	    // A null or empty text in data falls back to sTexto. If sTexto is also null, the string
	    // concatenation stores the text "null".
	    if (data.getTexto() != null && data.getTexto().compareTo("") != 0)
	      comentarios += data.getTexto(); 
	    else
	      comentarios += sTexto;
	    comentario.newId(con);    
	    comentario.setIdIngeIncidencia(data.getIdIncidencia());
	    comentario.setDesComentario(comentarios);
	    comentario.setCodUsuarioComentario(data.getUsuario());
	    // The comment timestamp and the update date are both derived from the same instant.
	    comentario.setFecHorComentarioTs(new java.sql.Timestamp(dFechaActual.getTime()));
	    comentario.setCodUsuarioAct(data.getUsuarioAct());
	    comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
	    comentario.insert(con);  
	    // Returns the id given by newId, so the caller can refer to the new comment.
	    return comentario.getIdIngeComentario();
	}

  public static void updateEstado(CenOpeInGeEstadoData data, Connection con, ResourceBundle resource, String sTexto, CenOpeRqHeaderData header)
  throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest
  {
    CenopeIngeEstados pEstado = null;
    CenopeIngeDetalle pDetalle = null;
    List vList = null;
    String strValue = null;
    long lIdEstadoAnterior = 0;
    boolean booIndCalcPot = false;
    // One timestamp is used for the incidence, the comment and the state row, so all three carry
    // the same instant.
    Date dFechaActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
    CenopeIngeComentarios comentario = new CenopeIngeComentarios();
    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getIdIncidencia());
    CenopeIngeRelEstInc estado = new CenopeIngeRelEstInc();
    List vAplicaciones = null;
    CenopeComunAplicaciones pAplicacion = null;
    lIdEstadoAnterior = incidencia.getIdIngeEstado();
    String comentarios = new String("");
    // A null or empty description falls back to sTexto.
    if (data.getDescripcion() != null && data.getDescripcion().compareTo("") != 0)
    comentarios = comentarios + data.getDescripcion();
    else
    {
      comentarios = comentarios + sTexto;
    }
    // Going from state 1 to state 2 is refused while the incidence's end time is later than the
    // requested date. For example, an end at 18:00 with a date of 17:00 throws. Equal times pass.
    if ((incidencia.getIdIngeEstado() == ESTADO_INCIDENCIA_ABIERTA) && (data.getCodigoEstado() == 2) && (incidencia.getFecHorFinTs().compareTo(new Timestamp(data.getFecha().getTime())) > 0))
    throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("EndDateAfterActualDate"), -100);
    
    
    // This check applies to every target state. It runs before any write, so a refusal here leaves
    // the incidence, comments and states unchanged.
    if (indisponibilidadesAbiertas(con, data.getIdIncidencia(), header))
    {
      throw new BusinessRuleException( ((CenOpeResourceBundle)resource).getString("IndispNotKill"), -100);
    }
    incidencia.setIdIngeEstado(data.getCodigoEstado());
    incidencia.setOptimistLock(data.getOptimistLock());
    incidencia.setCodUsuarioAct(data.getCodigoUsuarioActual());
    incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    incidencia.update(con);
    // The comment is inserted first because the state row stores its id.
    comentario.newId(con);
    comentario.setIdIngeIncidencia(data.getIdIncidencia());
    comentario.setDesComentario(comentarios);
    comentario.setCodUsuarioComentario(data.getCodigoUsuario());
    comentario.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
    comentario.setCodUsuarioAct(data.getCodigoUsuarioActual());
    comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    comentario.insert(con);
    estado.newId(con);
    estado.setIdIngeIncidencia(data.getIdIncidencia());
    estado.setIdIngeEstado(data.getCodigoEstado());
    estado.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
    estado.setCodUsuario(data.getCodigoUsuario());
    estado.setIdIngeComentario(comentario.getIdIngeComentario());
    estado.setCodUsuarioAct(data.getCodigoUsuarioActual());
    estado.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    estado.insert(con);
    ArrayList listDege = new ArrayList();
    if(existDege(data.getIdIncidencia(), listDege, header))
    {
       CenOpeDegeHelper.changerStatusDegeInge(con, header, data, listDege, resource);
    }
    // Each application returned gets one variation: "CHIUSURA" when the new state equals the
    // closed state, otherwise "CAMBIO_STATO".
    if(CenOpeShared.getActivateRequirementsEnel().longValue() == 1)
    {
      if(incidencia.getIdIngeEstado() == CenOpeShared.getIngeEstadoCerrado())
      {
        vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
        if(vAplicaciones != null && vAplicaciones.size() > 0)
        {
          for(int k = 0; k < vAplicaciones.size(); k++)
          {
            pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
            insertVariaciones(header, incidencia.getIdIngeIncidencia(), "CHIUSURA", pAplicacion.getIdAplicacion());
          }
        }
      }
      else
      {
        vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
        if(vAplicaciones != null && vAplicaciones.size() > 0)
        {
          for(int k = 0; k < vAplicaciones.size(); k++)
          {
            pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
            insertVariaciones(header, incidencia.getIdIngeIncidencia(), "CAMBIO_STATO", pAplicacion.getIdAplicacion());
          }
        }
      }
    }
    // Mail processing runs last, after all rows of the change are written.
    if(CenOpeShared.getOpeDegeIngeActConfEstMail())
    {
      CenOpeDegeIngeConfEstMailHelper.processIngeConfEstMail(incidencia, header);
    }
  }
  
  /**
   * Returns true as soon as one tramo of the incidence has its latest unavailability, by send
   * date, not in state "AI" and ending after the current system time. Older unavailabilities of
   * that tramo are never looked at. No tramos, or tramos with no unavailabilities, gives false.
   */
  public static boolean indisponibilidadesAbiertas(Connection con, long idIncidencia, CenOpeRqHeaderData header)
  throws SQLException, GcqsQuerySystemException, BusinessRuleException
  {
    CenopeIngeTramos tmpTramo = null;
    CenopeIngeIndisp tmpIndisp = null;
    Vector indisponibilidades = null;
    boolean isAbierta= false;
    Timestamp currentDate = CenOpeComunHelper.getSystemDateTs(header);
    Vector tramos = CenopeIngeTramos.search(con,"ID_INGE_INCIDENCIA="+idIncidencia,"");
    for (int i=0;i<tramos.size();i++)
    {
      tmpTramo = (CenopeIngeTramos)tramos.elementAt(i);
      if (CenOpeShared.getActivateValidFechasIndispCierreInge())
      {
        /*
        * Obtengo solo las indisponibilidades enviadas a OpSis. Se ira ordenando, de tal forma que primero salgan las más recientes.
        * (el orden de salida es por fecha de envio descendente)
        */
        indisponibilidades = CenopeIngeIndisp.search(con,"IND_OK_OPSIS = 'S' AND ID_INGE_TRAMOS="+tmpTramo.getIdIngeTramos(),"FEC_HOR_ENVIO_TS DESC");
      }
      else
      {
        /*
        * Obtengo todas las indisponibilidades del tramo. Se ira ordenando, de tal forma que primero salgan las más recientes.
        * (el orden de salida es por fecha de envio descendente)
        */
        indisponibilidades = CenopeIngeIndisp.search(con,"ID_INGE_TRAMOS="+tmpTramo.getIdIngeTramos(),"FEC_HOR_ENVIO_TS DESC");
      }
      if (indisponibilidades.size() > 0)
      {
        // Because of the DESC order, element 0 is the most recently sent unavailability.
        tmpIndisp = (CenopeIngeIndisp)indisponibilidades.elementAt(0);
        // The comparison is strict, so an end time equal to the current time counts as not open.
        if ((!tmpIndisp.getCodIngeEstadoInd().equals("AI")) && tmpIndisp.getFecHorFinTs().compareTo(currentDate)>0)
        {
          /*
          * La indisponibilidad mas reciente no esta en estado AI y su fecha fin
          * supera la fecha actual: sigue abierta.
          */
          isAbierta = true;
          return isAbierta;
        }
      }
      if ( isAbierta )
      break;
    }
    return isAbierta;
  }
  
  /**
   * Splits the groups of an open incidence (state 1) into separate incidences. In total mode,
   * group 0 stays on the original and each further group gets a copy. Otherwise only groups with
   * agrupado false get copies. The Dege data is gathered per group and sent once at the end.
   */
  public static void desagrupar(CenOpeInGeDesagrupacionData data, Connection con, ResourceBundle resource, CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException
    {
    long newIdIncidencia;
    Date dFechaActual = null;
    dFechaActual = CenOpeComunHelper.getSystemDate(header);
    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getIdIncidencia());
    //controllo la consistenza dell'incidencia
    if(incidencia == null)
    {
      Object[] errores = {(new String("")+data.getIdIncidencia())};
      throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("IncedenceNotFound", errores), -100);
    }
    if(incidencia.getIdIngeEstado() != ESTADO_INCIDENCIA_ABIERTA)
    {
      throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("IncidenceIsClosed"), -100);
    }
    CenOpeDegeData dataDesc = new CenOpeDegeData(7);
    dataDesc.setFecHorAct(new java.sql.Date(dFechaActual.getTime()));
    if (data.isTotal())
    {
    
      // A null or "-1" motivation leaves the original incidence's motivation as it is.
      if(data.getCodMotivacion(0)!=null && !data.getCodMotivacion(0).equals("-1"))
      {
        CenopeIngeIncidencias first_incid = CenopeIngeIncidencias.read(con,data.getIdIncidencia());
        first_incid.setCodMotivacion(data.getCodMotivacion(0));
        first_incid.update(con);
        }
    
      // Group 0 is reassigned to the same incidence id, so its tramos stay put. Only its grouping
      // flag and audit fields change.
      updateGrupoSeparado(con, data.getGrupo(0).getId(), data.getIdIncidencia(), data, dFechaActual);
      cargarDatosDesagrupar(con, dataDesc, data.getGrupo(0).getId(), data.getCodigoUsuarioAct(), dFechaActual);
      // With a single group, no copies are made.
      for(int i = 1; i < data.getListaGruposCount(); i++)
      {
        newIdIncidencia = copyIncidencia(con, data, dFechaActual, i);
        updateGrupoSeparado(con, data.getGrupo(i).getId(), newIdIncidencia, data, dFechaActual);
        // copyEstados and copyHistoricoIncidencia must run before copyComentarios. The comment
        // copy remaps comment ids only on state and change rows already on the new incidence, so
        // reversing the order leaves those rows pointing at the original's comments.
        copyEstados(con, data, newIdIncidencia, dFechaActual);
        if(CenOpeShared.getOpeActivateManagementFunctionGroup())
        {
          copyFuncionesGrupo(con, data, newIdIncidencia, dFechaActual);
        }
        copyHistoricoIncidencia(con, data, data.getGrupo(i).getId(), newIdIncidencia, dFechaActual);
        copyComentarios(con, data, newIdIncidencia, dFechaActual);
        cargarDatosDesagrupar(con, dataDesc, data.getGrupo(i).getId(), data.getCodigoUsuarioAct(), dFechaActual);
      }
    }
    else
    {
    
      // Among groups that remain grouped, only the first usable motivation is written to the
      // original incidence.
      boolean updated_motiv=false;
      for(int i = 0; i < data.getListaGruposCount(); i++)
      {
        if(!data.getGrupo(i).getAgrupado())
        {
          newIdIncidencia = copyIncidencia(con, data, dFechaActual, i);
          updateGrupoSeparado(con, data.getGrupo(i).getId(), newIdIncidencia, data, dFechaActual);
          copyEstados(con, data, newIdIncidencia, dFechaActual);
          if(CenOpeShared.getOpeActivateManagementFunctionGroup())
          {
            copyFuncionesGrupo(con, data, newIdIncidencia, dFechaActual);
          }
          copyHistoricoIncidencia(con, data, data.getGrupo(i).getId(), newIdIncidencia, dFechaActual);
          copyComentarios(con, data, newIdIncidencia, dFechaActual);
          cargarDatosDesagrupar(con, dataDesc, data.getGrupo(i).getId(), data.getCodigoUsuarioAct(), dFechaActual);
        }
        else
        if(data.getCodMotivacion(i)!=null && !data.getCodMotivacion(i).equals("-1") && !updated_motiv)
        {
          CenopeIngeIncidencias first_incid = CenopeIngeIncidencias.read(con,data.getIdIncidencia());
          first_incid.setCodMotivacion(data.getCodMotivacion(i));
          first_incid.update(con);
          updated_motiv=true;
        }    
      }
    }
        // The motivation list is set only in this overload. The checkIndModificable=false path
        // sends the Dege data without it.
        dataDesc.setCodMotivacionReg(data.getVecMotivacion());
        desagruparDege(con, dataDesc, header);
    }
  
  
  
  /**
   *   Versión especializada para que la incidencia original no cambie en
   *   ninguno de sus datos salvo que vaya a pasar a ser una incidencia con
   *   grupos agrupados. Todos los demás grupos se crearan como incidencias
   *   desagrupadas. El parametro que controla el cambio es el propiedad:
   *   checkIndModificable.
   *   @param data
   *   @param con
   *   @param resource
   *   @param header
   *   @param checkIndModificable
   *  @throws SQLException 
   *  @throws BusinessRuleException 
   *   @throws GcqsQuerySystemException 
   *   @throws GcgcCorruptedRegisterException 
   */
  
  public static void desagrupar(CenOpeInGeDesagrupacionData data, Connection con, ResourceBundle resource, CenOpeRqHeaderData header, boolean checkIndModificable)
  throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException
  {
    // When true, the whole four-argument behaviour applies, including the state-1 check and the
    // motivation update. When false, there is no state check and the original incidence's
    // motivation is never written.
    if(checkIndModificable)
    {
      desagrupar(data, con, resource, header);
      return;
    }
    long newIdIncidencia;
    Date dFechaActual = null;
    dFechaActual = CenOpeComunHelper.getSystemDate(header);
    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getIdIncidencia());
    //controllo la consistenza dell'incidencia
    if(incidencia == null)
    {
      Object[] errores = {(new String("")+data.getIdIncidencia())};
      throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("IncedenceNotFound", errores), -100);
    }
    CenOpeDegeData dataDesc = new CenOpeDegeData(7);
    dataDesc.setFecHorAct(new java.sql.Date(dFechaActual.getTime()));
    if (data.isTotal())
    {
      updateGrupoSeparado(con, data.getGrupo(0).getId(), data.getIdIncidencia(), data, dFechaActual);
      cargarDatosDesagrupar(con, dataDesc, data.getGrupo(0).getId(), data.getCodigoUsuarioAct(), dFechaActual);
      for(int i = 1; i < data.getListaGruposCount(); i++)
      {
        newIdIncidencia = copyIncidencia(con, data, dFechaActual, i);
        updateGrupoSeparado(con, data.getGrupo(i).getId(), newIdIncidencia, data, dFechaActual);
        copyEstados(con, data, newIdIncidencia, dFechaActual);
        if(CenOpeShared.getOpeActivateManagementFunctionGroup())
        {
          copyFuncionesGrupo(con, data, newIdIncidencia, dFechaActual);
        }
        copyHistoricoIncidencia(con, data, data.getGrupo(i).getId(), newIdIncidencia, dFechaActual);
        copyComentarios(con, data, newIdIncidencia, dFechaActual);
        cargarDatosDesagrupar(con, dataDesc, data.getGrupo(i).getId(), data.getCodigoUsuarioAct(), dFechaActual);
      }
    }
    else
    {
      for(int i = 0; i < data.getListaGruposCount(); i++)
      {
        if(!data.getGrupo(i).getAgrupado())
        {
          newIdIncidencia = copyIncidencia(con, data, dFechaActual, i);
          updateGrupoSeparado(con, data.getGrupo(i).getId(), newIdIncidencia, data, dFechaActual);
          copyEstados(con, data, newIdIncidencia, dFechaActual);
          if(CenOpeShared.getOpeActivateManagementFunctionGroup())
          {
            copyFuncionesGrupo(con, data, newIdIncidencia, dFechaActual);
          }
          copyHistoricoIncidencia(con, data, data.getGrupo(i).getId(), newIdIncidencia, dFechaActual);
          copyComentarios(con, data, newIdIncidencia, dFechaActual);
          cargarDatosDesagrupar(con, dataDesc, data.getGrupo(i).getId(), data.getCodigoUsuarioAct(), dFechaActual);
        }
      }
    }
    desagruparDege(con, dataDesc, header);
  }
  
  /**
   * The group leaves its grouping and moves to idIncidencia. Its tramos are then moved too,
   * matched on the original incidence id from data.
   */
  private static void updateGrupoSeparado(Connection con, long idGrupo, long idIncidencia, CenOpeInGeDesagrupacionData data, Date dFechaActual)
  throws SQLException, GcgcCorruptedRegisterException
  {
    CenopeIngeDetalle grupo = CenopeIngeDetalle.read(con, idGrupo);
    grupo.setIndAgrupacion(false);
    grupo.setIdIngeIncidencia(idIncidencia);
    grupo.setCodUsuarioAct(data.getCodigoUsuarioAct());
    grupo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    grupo.update(con);
    updateTramos(con, idGrupo, idIncidencia, data, dFechaActual);
  }
  
  /**
   * Inserts a copy of the original incidence under a new id and returns it. The group's
   * motivation, when set, overrides the copied one. The main equipment comes from the group's
   * associated node. If the group is not found, the copied value is kept.
   */
  private static long copyIncidencia(Connection con, CenOpeInGeDesagrupacionData data, Date dFechaActual, int i)
    throws SQLException
  {
    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getIdIncidencia()).copy();
    incidencia.newId(con);
    incidencia.setCodUsuarioAct(data.getCodigoUsuarioAct());
    if((data.getCodMotivacion(i) != null) && (!data.getCodMotivacion(i).equals("-1")))
    {
      incidencia.setCodMotivacion(data.getCodMotivacion(i));
    }
    incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    CenopeIngeDetalle grupo = CenopeIngeDetalle.read(con, data.getGrupo(i).getId());

    if (grupo != null)
    {
      incidencia.setEquipoPrincipal(new Long(grupo.getCodNodoAsociado()));
    }

    incidencia.insert(con);
    return incidencia.getIdIngeIncidencia();
  }
  
  private static void copyEstados(Connection con, CenOpeInGeDesagrupacionData data, long newIdIncidencia, Date dFechaActual)
  throws SQLException
  {
    // All state rows of the original are copied. Their comment ids still point at the original's
    // comments until copyComentarios remaps them.
    Vector v = CenopeIngeRelEstInc.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia(), "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeRelEstInc estado = ((CenopeIngeRelEstInc)v.elementAt(i)).copy();
      estado.newId(con);
      estado.setIdIngeIncidencia(newIdIncidencia);
      estado.setCodUsuarioAct(data.getCodigoUsuarioAct());
      estado.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      estado.insert(con);
    }
  }
  /*************************************************************************************
  * Copio las funciones de grupo de la incidencia original a la nueva incidencia
  **************************************************************************************/
  private static void copyFuncionesGrupo(Connection con, CenOpeInGeDesagrupacionData data, long newIdIncidencia, Date dFechaActual)
  throws SQLException
  {
    Vector v = CenopeIngeFuncionGrupo.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia(), "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeFuncionGrupo funcionGrupo = ((CenopeIngeFuncionGrupo)v.elementAt(i)).copy();
      funcionGrupo.newId(con);
      funcionGrupo.setIdIngeIncidencia(newIdIncidencia);
      funcionGrupo.setCodUsuarioAct(data.getCodigoUsuarioAct());
      funcionGrupo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      funcionGrupo.insert(con);
    }
  }
  
  private static void updateTramos(Connection con, long idGrupo, long newIdIncidencia, CenOpeInGeDesagrupacionData data, Date dFechaActual)
    throws SQLException, GcgcCorruptedRegisterException
  {
    // Tramos are moved in place, not copied, so they leave the original incidence.
    Vector v = CenopeIngeTramos.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia() + " AND ID_INGE_DETALLE=" + idGrupo, "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeTramos tramo = (CenopeIngeTramos)v.elementAt(i);
      tramo.setIdIngeIncidencia(newIdIncidencia);
      tramo.setCodUsuarioAct(data.getCodigoUsuarioAct());
      tramo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      tramo.update(con);
    }
  }

  private static void copyComentarios(Connection con, CenOpeInGeDesagrupacionData data, long newIdIncidencia, Date dFechaActual)
    throws SQLException, GcgcCorruptedRegisterException
  {
    Vector v = CenopeIngeComentarios.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia(), "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeComentarios comment = ((CenopeIngeComentarios)v.elementAt(i)).copy();
      // Keep the old id before newId replaces it; it is the key used to find the rows to remap.
      long oldIdComentario = comment.getIdIngeComentario();
      comment.newId(con);
      long newIdComentario = comment.getIdIngeComentario();
      comment.setIdIngeIncidencia(newIdIncidencia);
      comment.setCodUsuarioAct(data.getCodigoUsuarioAct());
      comment.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      comment.insert(con);
      switchEstadoComentario(con, newIdIncidencia, oldIdComentario, newIdComentario);
      switchCambioComentario(con, newIdIncidencia, oldIdComentario, newIdComentario);
    }
  }

  /**
   * Only rows of the new incidence are touched, so the original incidence keeps its own comment
   * links.
   */
  private static void switchEstadoComentario(Connection con, long idIncidencia, long oldIdComentario, long newIdComentario)
    throws SQLException, GcgcCorruptedRegisterException
  {
    Vector v = CenopeIngeRelEstInc.search(con, "ID_INGE_COMENTARIO=" + oldIdComentario + " AND ID_INGE_INCIDENCIA=" + idIncidencia, "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeRelEstInc estado = (CenopeIngeRelEstInc)v.elementAt(i);
      estado.setIdIngeComentario(newIdComentario);
      estado.update(con);
    }
  }

  private static void switchCambioComentario(Connection con, long idIncidencia, long oldIdComentario, long newIdComentario)
    throws SQLException, GcgcCorruptedRegisterException
  {
    Vector v = CenopeIngeCambiosInc.search(con, "ID_INGE_COMENTARIO=" + oldIdComentario + " AND ID_INGE_INCIDENCIA=" + idIncidencia, "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeCambiosInc cambio = (CenopeIngeCambiosInc)v.elementAt(i);
      cambio.setIdIngeComentario(newIdComentario);
      cambio.update(con);
    }
  }

  /**
   * Recupero tutte le correlazioni con le variazioni, devo copiare tutta la storia
   * del gruppo anche sulla nuova incidenza.
   * @param con
   * @param data
   * @param idGrupo
   * @param newIdIncidencia
   * @param dFechaActual
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  private static void copyHistoricoIncidencia(Connection con, CenOpeInGeDesagrupacionData data, long idGrupo, long newIdIncidencia, Date dFechaActual)
    throws SQLException, GcgcCorruptedRegisterException
  {
    // Every change row of the original incidence is copied, whatever group it belongs to. idGrupo
    // is only passed on to switchHistoricoGrupo with the old and new change ids.
    Vector v = CenopeIngeCambiosInc.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia(), "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeCambiosInc cambio = ((CenopeIngeCambiosInc)v.elementAt(i)).copy();
      long oldIdCambio = cambio.getIdIngeCambiosInc();
      cambio.newId(con);
      long newIdCambio = cambio.getIdIngeCambiosInc();
      cambio.setIdIngeIncidencia(newIdIncidencia);
      cambio.setCodUsuarioAct(data.getCodigoUsuarioAct());
      // The copied change is attributed to the user doing the split, not to the one who made the
      // original change.
      cambio.setCodUsuCambio(data.getCodigoUsuarioAct());
      cambio.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      cambio.insert(con);
      switchHistoricoGrupo(con, data, idGrupo, newIdIncidencia, oldIdCambio, newIdCambio, dFechaActual);
    }
  }






    /**
     * Moves every change-history row of group idGrupo under oldIdCambio to the new incidencia and
     * cambio, stamping the user and the date. Each row is updated on its own.
     */
    private static void switchHistoricoGrupo(Connection con, CenOpeInGeDesagrupacionData data, long idGrupo, long newIdIncidencia, long oldIdCambio, long newIdCambio, Date dFechaActual) throws SQLException, GcgcCorruptedRegisterException{
		CenopeIngeCambiosDet cambio;
		Vector v = CenopeIngeCambiosDet.search(con,"ID_INGE_DETALLE=" + idGrupo + " AND ID_INGE_CAMBIOS_INC=" + oldIdCambio,"");
		for (int i=0; i< v.size();i++){//por cada uno que tenga un historico del punto
			cambio=((CenopeIngeCambiosDet)v.elementAt(i));
			cambio.setIdIngeIncidencia(newIdIncidencia);
			cambio.setIdIngeCambiosInc(newIdCambio);
			cambio.setCodUsuarioAct(data.getCodigoUsuarioAct());
			cambio.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
			cambio.update(con);
		}
	}
    
    /**
     * Appends one element per detail to each caller vector in the same order, so index i of
     * nombres matches index i of grupos. The vectors are left untouched when search returns null.
     */
    public static void getDetallesIncidencia(Connection conn, long lIdIncidencia, Vector nombres, Vector grupos)
	throws SQLException{

		String where = new String("ID_INGE_INCIDENCIA = ");
		where = where + lIdIncidencia;
		String sAux = null;
		Vector vResul = CenopeIngeDetalle.search(conn,where,"");
		if (vResul == null)
			return;
		int iTam = vResul.size();
		for (int i = 0; i < iTam; i++){
			sAux = new String (((CenopeIngeDetalle)(vResul.elementAt(i))).getCodIngeDetalleUsu());
			nombres.addElement(sAux);
			
			sAux = new String (((CenopeIngeDetalle)(vResul.elementAt(i))).getCodNodoAsociado());
			grupos.addElement(sAux);
		}	
	}


    /**
     * Same as above, and also appends each detail id as a decimal string, kept parallel to the
     * other two vectors.
     */
    public static void getDetallesIncidencia(Connection conn, long lIdIncidencia, Vector nombres, Vector grupos, Vector vIdIngeDetalle)
	throws SQLException{

		String where = new String("ID_INGE_INCIDENCIA = ");
		where = where + lIdIncidencia;
		String sAux = null;
		Vector vResul = CenopeIngeDetalle.search(conn,where,"");
		if (vResul == null)
			return;
		int iTam = vResul.size();
		for (int i = 0; i < iTam; i++){
			sAux = new String (((CenopeIngeDetalle)(vResul.elementAt(i))).getCodIngeDetalleUsu());
			nombres.addElement(sAux);
			
			
			sAux = new String (((CenopeIngeDetalle)(vResul.elementAt(i))).getCodNodoAsociado());
			grupos.addElement(sAux);
			
			sAux = Long.toString(((CenopeIngeDetalle)(vResul.elementAt(i))).getIdIngeDetalle());
			vIdIngeDetalle.addElement(sAux);
		
		}	
	}


    /**
     * Builds log entries for an incidencia, and does nothing unless grupos is non-null. grupos and
     * nombres must be parallel, because nombres.elementAt(i) is read for the same i as grupos. It
     * can insert one entry per distinct reference installation, one entry for the element found
     * through the parameter lookup, and one entry for the dem element.
     */
    public static void insertRegisterEventLog(Connection conn, CenopeIngeIncidencias inc,
      CenOpeRqHeaderData data,
      Vector grupos,
      Vector nombres)
      throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest {
      Timestamp maxEstado = null;
      Vector vRelat = null;
      Vector vecDesc = null;
      Vector vecDescNodo = new Vector();
      Vector vecDescGrupos = new Vector();
      CenopeIngeEstados comRelatInge = null;
      CenOpeRelaApuntesData relaApuntes = null;
      String where = null;
      String whereEst = null;
      String sDesc = null;
      String sDescParcial = null;
      long lEstado = 0;
      String sGrupos = null;
      String sCode = null;
      CenopeIngeConfEstMail confEstMail;
      String idSecuencialElemDem = null;
      GcqsQuerySystem querySystem = null;
      ResultSet rs = null;
      boolean booRelaGrupo = false;
      boolean booRelaGrupoDem = false;
      Hashtable tablaInstRef = new Hashtable();
      List vRelat2 = null;
      String _szBundleClassName =
       "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
      Language language = data.getLanguage();
      Country country = data.getCountry();
      ResourceBundle resourceBundle =
       ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode() , country.getCountryCode()));
      java.sql.Date dFecActual = null;

      dFecActual = CenOpeComunHelper.getSystemDate(data);

      comRelatInge = CenopeIngeEstados.read(conn, inc.getIdIngeEstado());
      whereEst = "ID_INGE_INCIDENCIA = " +inc.getIdIngeIncidencia();
      // The latest state time of the incidencia. If it has no states yet, the system date is used
      // instead.
      Object maxEstadoTmp = CenopeIngeRelEstInc.maxByCriteria(conn, whereEst, "FEC_HOR_ESTADO_TS");
      if(maxEstadoTmp != null){
    	  maxEstado = new Timestamp(((java.sql.Date)maxEstadoTmp).getTime());
      }else{
    	  maxEstado = new Timestamp(dFecActual.getTime());
      }  

      relaApuntes = new CenOpeRelaApuntesData();
      relaApuntes.setCodTipoApunte(new String("IG"));
      lEstado = inc.getIdIngeEstado();
      // State 1 gets rela state 8 and an open end. Any other state gets 9 and an end equal to
      // maxEstado.
      if (lEstado == 1)
       {
         relaApuntes.setIdRelaEstados(8);
         relaApuntes.setNullFecHorFin();
       }
      else
       {
         relaApuntes.setIdRelaEstados(9);
         relaApuntes.setFecHorFinExtended(new java.sql.Date(maxEstado.getTime()));
       }

      // Entry time and start time both come from maxEstado, so for states other than 1 the start
      // equals the end.
      relaApuntes.setFecHorApunteExtended(new java.sql.Date(maxEstado.getTime()));

      relaApuntes.setFecHorIniExtended(new java.sql.Date(maxEstado.getTime()));

      relaApuntes.setCodUsuario(inc.getCodUsuarioAct());

      if (grupos != null)
       {
         try
         {
           vecDesc = CenOpeComunHelper.getElementDesc(inc.getCodNodoAsociado(), data);
           vecDescNodo = (Vector)vecDesc.elementAt(1);
           String nombreInstalacion = (String)vecDescNodo.elementAt(0);
           sDesc = new String("");
           sGrupos = new String("");
           sCode = new String("");
           sDescParcial = new String("");
           String sGrupo = null;


           for (int i = 0; i < grupos.size(); i++)
            {
              sGrupo = (String)grupos.elementAt(i);
              // Group codes are put inside a SQL string literal, so single quotes are doubled
              // first. For example, O'X becomes O''X.
              String sGrupoLiteral = quoteLiteral(sGrupo);
              where = "COD_NODO_ASOCIADO = '" + sGrupoLiteral + "' AND ID_INGE_ESTADO = " + inc.getIdIngeEstado();
              vRelat = CenopeIngeConfigEstados.search(conn, where, "");

              where = new String("COD_NODO_ASOCIADO = '");
              where = where + sGrupoLiteral + "' AND ID_INGE_ESTADO = " + inc.getIdIngeEstado();

              vRelat2 = CenopeIngeConfEstMail.search(conn, where, "");

              // The flag picks which configuration table decides. With the flag off, a group
              // counts when CenopeIngeConfigEstados has a row for its node and the current state.
              // With the flag on, CenopeIngeConfEstMail must have such a row. Only groups that
              // count enter the text.
              if (((!CenOpeShared.getOpeDegeIngeActConfEstMail() && (vRelat != null) && (vRelat.size() > 0))
               || (CenOpeShared.getOpeDegeIngeActConfEstMail() && !vRelat2.isEmpty())))
               {
                 vecDesc = CenOpeComunHelper.getElementDesc(sGrupo, data);
                 vecDescGrupos = (Vector)vecDesc.elementAt(1);

                 // The first group that counts writes the prefix, and later groups add ", "
                 // separators. With groups G1 and G2 and names C1 and C2, the result is
                 // "AssociatedNode: N Unit: G1, G2 Code: C1, C2 Status: S", with the labels and
                 // state translated.
                 if (sDesc.compareTo("") == 0)//Variable auxiliar para identificar la instalacion y los grupos
                  {
                    sDesc = sDesc + ((CenOpeResourceBundle)resourceBundle).getString("AssociatedNode") + ": "
                      + nombreInstalacion + " " + ((CenOpeResourceBundle)resourceBundle).getString("Unit") + ": ";
                  }
                 else
                  {
                    sGrupos = sGrupos + ", ";
                    sCode = sCode + ", ";
                  }

                 sGrupos = sGrupos + (String)vecDescGrupos.elementAt(0);
                 sCode = sCode + (String)nombres.elementAt(i);
                 
                 // Only the first configuration row is consulted. If several groups carry the dem
                 // flag, idSecuencialElemDem keeps the last one.
                 if (!CenOpeShared.getOpeDegeIngeActConfEstMail() && (vRelat.size() > 0))
                  {
                    if (((CenopeIngeConfigEstados)vRelat.elementAt(0)).getIndRelatorio())
                     {
                       booRelaGrupo = true;
                     }

                    if (((CenopeIngeConfigEstados)vRelat.elementAt(0)).getIndRelatorioDem())
                     {
                       booRelaGrupoDem = true;
                       idSecuencialElemDem = sGrupo;
                     }
                  }
                 else if (CenOpeShared.getOpeDegeIngeActConfEstMail() && !vRelat2.isEmpty())
                  {
                    confEstMail = ((CenopeIngeConfEstMail)vRelat2.get(0));
                    if (confEstMail.getIndEnvioLibro())
                     {
                       booRelaGrupo = true;
                     }
                  }
               }
            }

           // sDesc is non-empty only when at least one group counted.
           if ((sDesc != null) && (sDesc.equals("") == false))
            {
              sDesc = sDesc + sGrupos + " " + ((CenOpeResourceBundle)resourceBundle).getString("Code") + ": " + sCode
               + " " + ((CenOpeResourceBundle)resourceBundle).getString("Status") + ": "
               + CenBdiLanguagesHelper.translate(conn, comRelatInge.getDesEstado(), language.getLanguageCode());

              // sDescParcial stays "" unless some group that counts has its flag set, and in that
              // case the per-installation entries below are skipped.
              if (booRelaGrupo)
               {
                 sDescParcial = new String(sDesc);
               }
            }

           if ((sDescParcial != null) && (sDescParcial.equals("") == false) && (grupos != null) && (grupos.size() > 0))
            {
              String sCodInst = null;
              String sCodInstRef = null;

              relaApuntes.setDesApunte(sDescParcial);

              // booRelaGrupo is already true here, so the loop runs over every group, including
              // groups skipped in the loop above. tablaInstRef keeps one entry per reference
              // installation when several groups share one.
              for (int i = 0; (i < grupos.size()) && (booRelaGrupo == true); i++)
               {
                 sCodInst = (String)grupos.elementAt(i);
                 sCodInstRef = new String(String.valueOf(CenOpeComunHelper.findRefNode(7L, sCodInst, data)));
                 if (tablaInstRef.containsKey(sCodInstRef) == false)
                  {
                    // relaApuntes is reused for every insert in this method. Each insert first
                    // overwrites installation, aux id and equipment, and later inserts also reset
                    // the description.
                    relaApuntes.setCodInstalacion(sCodInstRef);
                    relaApuntes.setIdApunteAux(inc.getIdIngeIncidencia());
                    relaApuntes.setCodEquipoAfectado(inc.getCodNodoAsociado());
                    CenOpeRelaHelper helper = new CenOpeRelaHelper();
                    helper.insertRelaApuntes(data, relaApuntes);  
                    tablaInstRef.put(sCodInstRef, "1");
                  }
               }
            }

           // The general entry is written only when the state has IndRelatorioDg set. It takes two
           // lookups: parameter "1000" gives codigo, then codigo gives ID_SECUENCIAL_ELEMENTOS. An
           // empty result from either lookup raises BusinessRuleException -100.
           if (((sDesc != null) && (sDesc.equals("") == false))
            && ((comRelatInge != null) && comRelatInge.getIndRelatorioDg()))
            {
              relaApuntes.setDesApunte(sDesc);
              String idSecuencial = null;
              String codigo = null;
              Vector vArguments = new Vector(1);
              Vector vArgumentsForQuery = new Vector(1);
              vArgumentsForQuery.addElement("1000");
              vArguments.addElement(vArgumentsForQuery);
              String sMethodName = "CENOPE_MET_BDI_COD_PARAM";
              querySystem =
               new GcqsQuerySystem(sMethodName, vArguments, data.getUser().getId(), data.getUser().getName(), data.getProfile().getId(),
               data.getLanguage().getLanguageCode(), data.getCountry().getCountryCode());
              querySystem.setConnection(conn);
              querySystem.execute();
              Vector vResults = querySystem.getResults();
              Vector vAux = (Vector)vResults.elementAt(0);
              String name = (String)vAux.elementAt(0);
              if (name.equals("CENOPE_QRY_BDI_COD_PARAM") && (vAux.elementAt(1) != null))
               {
                 rs = (ResultSet)vAux.elementAt(1);
                 if (rs.next())
                  {
                    codigo = rs.getString("CODIGO");
                  }

                 if (rs != null)
                  {
                    rs.close();
                  }
               }

              if ((codigo == null) || codigo.equals(""))
               {
                 Object errores[] =
                 {"CODIGO"};
                 throw new BusinessRuleException(
                   ((CenOpeResourceBundle)resourceBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
               }

              //Se ejecuta 2da QUERY
              vArgumentsForQuery.clear();
              vArguments.clear();
              vArgumentsForQuery.addElement(codigo);
              vArguments.addElement(vArgumentsForQuery);
              sMethodName = "CENOPE_MET_COD_TIPO_ELEMENTO";
              if (querySystem != null) querySystem.closeStatements();
              querySystem =
               new GcqsQuerySystem(sMethodName, vArguments, data.getUser().getId(), data.getUser().getName(), data.getProfile().getId(),
               data.getLanguage().getLanguageCode(), data.getCountry().getCountryCode());
              querySystem.setConnection(conn);
              querySystem.execute();
              vResults = querySystem.getResults();
              vAux = (Vector)vResults.elementAt(0);
              name = (String)vAux.elementAt(0);
              if (name.equals("CENOPE_QRY_COD_TIPO_ELEMENTO") && (vAux.elementAt(1) != null))
               {
                 rs = (ResultSet)vAux.elementAt(1);
                 if (rs.next())
                  {
                    idSecuencial = rs.getString("ID_SECUENCIAL_ELEMENTOS");
                  }

                 if (rs != null)
                  {
                    rs.close();
                  }
               }

              if ((idSecuencial == null) || idSecuencial.equals(""))
               {
                 Object errores[] =
                 {"ID_SECUENCIAL_ELEMENTOS"};
                 throw new BusinessRuleException(
                   ((CenOpeResourceBundle)resourceBundle).getString("RegisterNotFound", errores), -100);
               }

              relaApuntes.setCodInstalacion(idSecuencial);
              relaApuntes.setIdApunteAux(inc.getIdIngeIncidencia());
              relaApuntes.setCodEquipoAfectado(inc.getCodNodoAsociado());
              CenOpeRelaHelper helper = new CenOpeRelaHelper();
              helper.insertRelaApuntes(data, relaApuntes);  
            }

           // Skipped without error when no dem element id is found for the chosen group.
           if ((sDesc != null) && (sDesc.equals("") == false) && (booRelaGrupoDem == true))
            {
              String idSecuencialDem = null;
              CenOpeRelaHelper helper = new CenOpeRelaHelper();
              idSecuencialDem = helper.getIdSecuencialElemDem(data,conn, idSecuencialElemDem);
              if (idSecuencialDem != null)
               {
                 relaApuntes.setDesApunte(sDesc);
                 relaApuntes.setCodInstalacion(idSecuencialDem);
                 relaApuntes.setIdApunteAux(inc.getIdIngeIncidencia());
                 relaApuntes.setCodEquipoAfectado(inc.getCodNodoAsociado());
                 helper.insertRelaApuntes(data,relaApuntes);
               }
            }
         }
        finally
         {
           // Runs on every exit, including the BusinessRuleException throws above.
           if (querySystem != null)
            {
              querySystem.closeStatements();
            }
         }
       }

    }


    /**
     * Doubles each single quote for use inside a quoted SQL literal. Null is returned as null.
     */
    private static String quoteLiteral(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Uses only the first relation row. The descargo header is loaded only while
     * getIdDegeDescargo() is 0, so later calls for other groups only add a detail.
     */
    private static void cargarDatosDesagrupar(Connection conn, CenOpeDegeData data,long lIdIngeDetalle,String usuarioact,Date dFechaActual) throws SQLException {

		String where = new String("ID_INGE_DETALLE = ")+lIdIngeDetalle;
		CenopeDegeIngeRel rel;
		CenopeDegeDetalle det;
		CenopeDegeDescargos desc;
		Vector vMotiv = new Vector();

		Vector vRes = CenopeDegeIngeRel.search(conn,where,"");
		if (vRes != null && vRes.size()>0 ){//Si existe algun descargo asociado al grupo de la incidencia
			rel =(CenopeDegeIngeRel)vRes.elementAt(0);
			CenOpeDegeData._DescargoData descargo;
			if (data.getIdDegeDescargo()==0 ){//Si no se cargo ya el descargo (Deberian ser todos el mismo)
	            det = CenopeDegeDetalle.read(conn, rel.getIdDegeDetalle());
	            desc = CenopeDegeDescargos.read(conn,det.getIdDegeDescargo());
	            data.setIdDegeDescargo(desc.getIdDegeDescargo());
	            vMotiv.addElement(desc.getCodMotivacion());
	            data.setCodMotivacionReg(vMotiv);
	            data.setCodUsuarioAct(new String( usuarioact));
	            java.sql.Date dFechaActualISF = new java.sql.Date(dFechaActual.getTime());
	            data.setFecHorAct(dFechaActualISF);
	            data.setOptimistLock(desc.getOptimistLock());
			}
            descargo = new CenOpeDegeData._DescargoData();
            descargo.setIdDegeDetalle(rel.getIdDegeDetalle());
            data.getDetalle().addElement(descargo);
		}//Fin if (vRes != null && vRes.size()>0 )
	}

    /**
     * Does nothing when the descargo no longer exists. The id list is filled by the callee and not
     * read here.
     */
    private static void desagruparDege(Connection conn, CenOpeDegeData data, CenOpeRqHeaderData header)
                                throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException {

        CenopeDegeDescargos descDb = CenOpeDegeHelper.existDege(conn, data.getIdDegeDescargo());
        if(descDb == null) { //No existe el descargo.
            return;
        }
        Vector listaIds = null;
        listaIds = new Vector();
        CenOpeDegeHelper.disagroupDescargosGeneracion(conn, descDb, data, header, listaIds); //El Vector de los identificadores de las solicitudes de descargo no lo usamos; se pasa un Vector vacio que rellenara.
    }




//funcion que devuelve un booleano indicando si existe algun descargo para una incidencia y
//si es asi, devuelve el o los identificadores de los descargo en la lista que se le pasa como parametro
    private static boolean existDege(long _idIngeIncidencia, ArrayList _listDege, CenOpeRqHeaderData _header)
                              throws GcqsQuerySystemException, SQLException
    {
      Vector vQueries = new Vector();
      Vector vArguments = new Vector();
      ResultSet rs = null;
      GcqsQuerySystem querySystem = null;

      try
       {
         vArguments.addElement(String.valueOf(_idIngeIncidencia));
         vQueries.addElement(vArguments);

         String sMethodName = "CENOPE_MET_INGE_DEGE_ASOC";
         querySystem =
          new GcqsQuerySystem(sMethodName, vQueries, _header.getUser().getId(), _header.getUser().getName(), _header.getProfile().getId(),
          _header.getLanguage().getLanguageCode(), _header.getCountry().getCountryCode());
         querySystem.setConnection(_header.getConn());
         querySystem.execute();
         Vector vResults = querySystem.getResults();
         if (vResults.size() > 0)
          {
            Vector vQuery = (Vector)vResults.elementAt(0);
            String queryName = (String)vQuery.elementAt(0);
            if (queryName.equals("CENOPE_QRY_INGE_DEGE_ASOC") && (vQuery.elementAt(1) != null))
             {
               rs = (ResultSet)vQuery.elementAt(1);

               while (rs.next())
                {
                  _listDege.add(new Long(rs.getLong("ID_DEGE_DESCARGO")));
                }
             }
          }
       }
      finally
       {
         if (querySystem != null)
          {
            querySystem.closeStatements();
          }
         if (rs != null)
          {
            rs.close();
          }
       }

      // _listDege is appended to and never cleared, so this also returns true when the caller
      // passed a list that already held ids.
      if (_listDege.size() == 0)
       {
         return false;
       }

      return true;
    }
        
    /**
     * Maps each mail failure to BusinessRuleException -100 with a localized message. errorBundle
     * must be a CenOpeResourceBundle for the cast to succeed.
     */
    public void sendReport(CenOpeRqHeaderData header, CenOpeInGeReportData reportData, ResourceBundle errorBundle) 
                    throws BusinessRuleException {
        try{
            UtilReport.sendInforme(reportData.getReceivers(),reportData.getReport(),reportData.getSenderMail(),reportData.getSubject(),reportData.getBody());
            }catch (FileNotFoundException e){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FileNotFound"), -100);
            }catch(AddressException e1){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("WrongEmailAddress"), -100);
            }catch (MessagingException e2){
                 throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MailNotSent"), -100);
            }
        }
    
    public void sendReport(CenOpeRqHeaderData header, CenOpeInGeReportData reportData,ResourceBundle errorBundle,String sCodIncidencia)
                    throws BusinessRuleException {
        try{
            String sInforme = "";
            String sLocal = "";
            String sRemoto = "";
            int indice = 0;
            
            sInforme = reportData.getReport();
            // When logo export is on, the first occurrence of the local logo path is replaced by
            // the URL built from three parts. For example, with path P and URL U, "src='./P'"
            // becomes "src='U'".
            if (CenOpeShared.getOpeLogoReportExport()){
                sLocal = CenOpeShared.getOpePathLogo();
                indice = sInforme.indexOf(sLocal);
                if (indice > -1){
                    sRemoto = CenOpeShared.getOpeUrlLogo1();
                    sRemoto = sRemoto + CenOpeShared.getOpeUrlLogo2();
                    sRemoto = sRemoto + CenOpeShared.getOpeUrlLogo3();
                    // The indice >= 2 check keeps the substring start from going negative.
                    // Including the "./" prefix makes it part of the text that gets replaced.
                    if (indice >= 2 && sInforme.substring(indice - 2, indice).equals("./"))
                        sLocal = "./" + sLocal;
                    sInforme = sInforme.replaceFirst(sLocal, sRemoto);
                }
            }
            
            // Same as the plain overload, but also tags the mail with the incidencia code.
            UtilReport.sendInforme(reportData.getReceivers(),sInforme,reportData.getSenderMail(),reportData.getSubject(),reportData.getBody(),"Incidencia",sCodIncidencia);
            }catch (FileNotFoundException e){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FileNotFound"), -100);
            }catch(AddressException e1){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("WrongEmailAddress"), -100);
            }catch (MessagingException e2){
                 throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MailNotSent"), -100);
            }
        }


	/**
	 * Returns a Vector of CenOpeInGeRegIncidenciaData that is never null. It is empty when neither
	 * list is requested or no row passes the group filter. All checked exceptions from reflection,
	 * parsing and database access propagate unchanged.
	 */
	public Vector getListIncidencias (Connection conn, CenOpeRqHeaderData header, Request request) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, CenBusinessRuleException, ParseException, ClassNotFoundException {

		long lIndDescargo=0, lIndIncidencia=0;
		long lIndFechaInicio=0, lIndFechaFin=0, lIndIntervalo=0, lIndAgrupados=0, lIndTodos=0;
		Timestamp tsFechaDesde=null, tsFechaHasta=null;
		int iNumNodos=0, iNumCausas=0;
		Vector vNodos=null, vCausas=null;
		long lIdEstado=0, lIndCerradasHoy=0;
		Timestamp tsFechaActual=null;
		long lIndIngeSinIndisp=0, lIndIngeConIndisp=0;
		Vector vDescargos=null, vIncidencias=null;
		int iReg=0;
		Vector vDatos=null;
		// The date strings stay empty unless a date indicator equals 1.
		String sFechaActual = "";
		String sFechaDesde = "";
        String sFechaHasta = "";
		String sFechaAux = "";
		String sDay = "";
        String sMonth = "";
        String sYear = "";
		String codModoFuncionam = "";
		String sCodTrabajo = null;
		long lIndFiltroOns=0;
		String sFiltroOns="";
		Vector vAux = new Vector();

		//Obtiene los posibles filtros
	    List listGroups = null;

		//Comprobar si trabajo con StaxRequest
		boolean bActivarStaxRequest = false;
		// The Stax flag is looked up by the runtime class name of the request. It decides, for
		// every getter below, whether the method is resolved on the Stax request interface or on
		// the concrete class.
		bActivarStaxRequest = CenBdiServiceIndexManagerHelper.getActivarInterfaceStaxRequest(request.getClass().getName());

		Object refFiltro = null;
		// methodName is reused for every reflective call and must be reassigned before each one.
		String methodName = "getFiltro";

		if (bActivarStaxRequest) {
		    
		    // The interface is loaded by name on each call. If it is not on the classpath,
		    // ClassNotFoundException propagates out of this method. The Stax path uses the
		    // five-argument callMethod, with null arguments and null parameter types.
		    Class[] paramIU5 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    
            refFiltro = CenBdiComunHelper.callMethod(request,
                                                     paramIU5[0],
                                                     methodName,
                                                     null,
                                                     null);
		} else {
			// The non-Stax path resolves getFiltro on the request's runtime class, using the
			// four-argument callMethod.
			refFiltro = CenBdiComunHelper.callMethod(request,
                                                     request.getClass(),
                                                     methodName,
                                                     null);
		}
		
		// En modo Stax el filtro se lee a traves del primer tipo anidado de la interfaz de la peticion
		Long lIdNodoConexion = null;
		methodName = "getIdNodoConexion";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIdNodoConexion = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                  paramIU[0].getClasses()[0],
                                                                  methodName,
                                                                  null,
                                                                  null);
		} else {
			lIdNodoConexion = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                  methodName,
                                                                  null);
		}
   
		methodName = "getIndDescargo";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    // The getter must return a non-null Long, because the cast result is unboxed into a
		    // primitive long. The same applies to every indicator read into a long below.
		    lIndDescargo = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                               paramIU1[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
		} else {
			lIndDescargo = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                               methodName,
                                                               null);
		}
 
		methodName = "getIndIncidencia";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndIncidencia = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                 paramIU1[0].getClasses()[0],
                                                                 methodName,
                                                                 null,
                                                                 null);
		} else {
			lIndIncidencia = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                 methodName,
                                                                 null);
		}
 
		methodName = "getIndFechaInicio";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndFechaInicio = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                  paramIU1[0].getClasses()[0],
                                                                  methodName,
                                                                  null,
                                                                  null);
		} else {
			lIndFechaInicio = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                  methodName,
                                                                  null);
		}
 
		methodName = "getIndFechaFin";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndFechaFin = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                               paramIU1[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
		} else {
			lIndFechaFin = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                               methodName,
                                                               null);
		}
 
		methodName = "getIndIntervalo";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndIntervalo = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                paramIU1[0].getClasses()[0],
                                                                methodName,
                                                                null,
                                                                null);
		} else {
			lIndIntervalo = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                methodName,
                                                                null);
		}
		// Both range dates are read only when at least one date indicator equals 1, and then both
		// must be non-null. Otherwise sFechaDesde and sFechaHasta stay "" and are passed to the
		// queries that way.
		if ( lIndFechaInicio == 1 || lIndFechaFin == 1 || lIndIntervalo == 1 ) {
		   
    		       Date dFechaInicioDesde = null;
    		       methodName = "getFechaInicioDesde";
    		       if (bActivarStaxRequest) {
    		           
    		           Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
    		           dFechaInicioDesde = (Date) CenBdiComunHelper.callMethod(refFiltro,
                                                                                   paramIU1[0].getClasses()[0],
                                                                                   methodName,
                                                                                   null,
                                                                                   null);
    		       } else {
    	    	       dFechaInicioDesde = (Date) CenBdiComunHelper.callMethod(refFiltro,
    			    		refFiltro.getClass(),
                                                                               methodName,
                                                                               null);
    		       }
			
    		       Date dFechaInicioHasta = null;
    		       methodName = "getFechaInicioHasta";
    		       if (bActivarStaxRequest) {
    		           
    		           Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
    		           dFechaInicioHasta = (Date) CenBdiComunHelper.callMethod(refFiltro,
                                                                                   paramIU1[0].getClasses()[0],
                                                                                   methodName,
                                                                                   null,
                                                                                   null);
    		       } else {
    		    	   dFechaInicioHasta = (Date) CenBdiComunHelper.callMethod(refFiltro,
    			    		refFiltro.getClass(),
                                                                               methodName,
                                                                               null);
    		       }
			
    		       tsFechaDesde = new Timestamp(dFechaInicioDesde.getTime());
    		       tsFechaHasta = new Timestamp(dFechaInicioHasta.getTime());
    		       
    		       // Timestamp.toString() yields "yyyy-mm-dd hh:mm:ss.fffffffff", so these fixed
    		       // substrings reorder it to "dd/mm/yyyy hh:mm:ss" and drop the fraction. For
    		       // example, "YYYY-MM-DD hh:mm:ss.0" becomes "DD/MM/YYYY hh:mm:ss". Changing the
    		       // Timestamp formatting breaks these offsets.
    		       sFechaAux = tsFechaDesde.toString();
    		       sYear = sFechaAux.substring( 0, 4 );
    	           sMonth = sFechaAux.substring( 5, 7 );
    	           sDay = sFechaAux.substring( 8, 10 );
    	           sFechaDesde = sDay + "/" + sMonth + "/" + sYear + " " + sFechaAux.substring( 11, 19 );
    		       sFechaAux = tsFechaHasta.toString();
    		       sYear = sFechaAux.substring( 0, 4 );
    	           sMonth = sFechaAux.substring( 5, 7 );
    	           sDay = sFechaAux.substring( 8, 10 );
    	           sFechaHasta = sDay + "/" + sMonth + "/" + sYear + " " + sFechaAux.substring( 11, 19 );
		}
		
		methodName = "getIndTodos";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndTodos = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                            paramIU1[0].getClasses()[0],
                                                            methodName,
                                                            null,
                                                            null);
		} else {
			lIndTodos = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                            methodName,
                                                            null);
		}
 
		methodName = "getIndAgrupados";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndAgrupados = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                paramIU1[0].getClasses()[0],
                                                                methodName,
                                                                null,
                                                                null);
		} else {
			lIndAgrupados = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                methodName,
                                                                null);
		}
 
		// The element record is read for every node, but its company fields are only used in the
		// non-despacho branch. lIdNodoConexion must be non-null here and on the next line.
		CenbdeElementos dbElem = CenbdeElementos.read(conn, lIdNodoConexion);

		// The node id is compared as a string with the despacho node id. The despacho node gets an
		// empty group list and needs no tree id. Its rows are not filtered by group later.
		if ( lIdNodoConexion.toString().equals( CenOpeShared.getIdNodoDespacho() )) {
			listGroups = new ArrayList();
		} else {
			Long lIdArbol=null;
			methodName = "getIdArbol";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIdArbol = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                               paramIU1[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
			} else {
				lIdArbol = (Long) CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                               methodName,
                                                               null);
			}
 
		    // A positive tree id selects the getNodosRef overload restricted to that tree. A null,
		    // zero or negative id uses the overload without a tree.
		    if(lIdArbol != null && lIdArbol > 0){
		    	listGroups = CenOpeComunHelper.getNodosRef( conn, 
				                                            true, 
				                                            dbElem.getEsEmpresa() , 
				                                            dbElem.getIdSecuencialEmpresa() , 
				                                            lIdNodoConexion.longValue() , 
				                                            CenOpeShared.getIdComunModulosInge().longValue(), vAux, lIdArbol.longValue());
		    }
		    else{
		    	listGroups = CenOpeComunHelper.getNodosRef( conn, 
		                                                    true, 
		                                                    dbElem.getEsEmpresa() , 
		                                                    dbElem.getIdSecuencialEmpresa() , 
		                                                    lIdNodoConexion.longValue() , 
		                                                    CenOpeShared.getIdComunModulosInge().longValue(), vAux );
		    }
		    	
		}

		// vNodos collects the group codes (RegOutBD.getString) this node may see. It serves as the
		// membership set when filtering rows by getCodGrupo.
		iNumNodos = listGroups.size();
		vNodos = new Vector();
		if (iNumNodos > 0 && listGroups != null && !listGroups.isEmpty()) {
			for (int i = 0; i < listGroups.size(); i++) {
				RegOutBD regAux = (RegOutBD) listGroups.get(i);
				vNodos.add(regAux.getString());
			}
		}

		// The count is cast to Integer and unboxed, so the getter must return a non-null value.
		methodName = "getCausaCount";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    iNumCausas = (Integer) CenBdiComunHelper.callMethod(refFiltro,
                                                                paramIU1[0].getClasses()[0],
                                                                methodName,
                                                                null,
                                                                null);
		} else {
    		iNumCausas = (Integer) CenBdiComunHelper.callMethod(refFiltro,
    				refFiltro.getClass(),
                                                                methodName,
                                                                null);
		}
 
		// vCausas is created only when the count is positive. With a zero count it stays null and
		// the loop body never runs, so add is only reached after the vector exists.
		if (iNumCausas > 0) {
			vCausas = new Vector();
		}

		Object[] methodParamList = null;
		Class[] methodTypeParamList = null;
		Object refCausa = null;
		Long lIdCausa = null;
		for (int i=0; i<iNumCausas; i++) {
			methodParamList = new Object[1];
			methodParamList[0]= new Integer(i);
			
			// getCausa is looked up with a primitive int parameter, so the type list must say
			// int.class even though the argument is passed boxed as an Integer.
			methodTypeParamList = new Class[] {int.class};
			methodName = "getCausa";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    refCausa = CenBdiComunHelper.callMethod(refFiltro,
                                                                 paramIU1[0].getClasses()[0],
                                                                 methodName,
                                                                 methodParamList,
                                                                 methodTypeParamList);
			} else {
			    refCausa = CenBdiComunHelper.callMethod(refFiltro,
			            refFiltro.getClass(),
                                                                 methodName,
                                                                 methodParamList,
                                                                 methodTypeParamList);
			}
 
			methodName = "getIdCausa";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    // In Stax mode the cause getter is resolved two nesting levels down: the first
			    // nested type of the filter type, which is itself the first nested type of the
			    // request interface. In the other mode it is resolved on the cause object's
			    // runtime class.
			    lIdCausa = (Long) CenBdiComunHelper.callMethod(refCausa,
                                                               paramIU1[0].getClasses()[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
			} else {
			    lIdCausa = (Long) CenBdiComunHelper.callMethod(refCausa,
			            refCausa.getClass(),
                                                               methodName,
                                                               null);
			}

			vCausas.add(lIdCausa);
		}

		methodName = "getIndEstado";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIdEstado = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                            paramIU1[0].getClasses()[0],
                                                            methodName,
                                                            null,
                                                            null);
		} else {
			lIdEstado = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                            methodName,
                                                            null);
		}
 
		methodName = "getIndCerradasHoy";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndCerradasHoy = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                  paramIU1[0].getClasses()[0],
                                                                  methodName,
                                                                  null,
                                                                  null);
		} else {
			lIndCerradasHoy = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                  methodName,
                                                                  null);
		}
 
		Date dFechaActual = null;
		
		methodName = "getFechaActual";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    dFechaActual = (Date) CenBdiComunHelper.callMethod(refFiltro,
                                                               paramIU1[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
		} else {
			dFechaActual = (Date) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                               methodName,
                                                               null);
		}
 
		tsFechaActual = new Timestamp(dFechaActual.getTime());
		sFechaAux = tsFechaActual.toString();
		sYear = sFechaAux.substring( 0, 4 );
        sMonth = sFechaAux.substring( 5, 7 );
        sDay = sFechaAux.substring( 8, 10 );
        // The current date is formatted "dd/mm/yyyy" without a time part, unlike the range bounds,
        // which keep "hh:mm:ss". The Timestamp form is passed alongside it.
        sFechaActual = sDay + "/" + sMonth + "/" + sYear;

		methodName = "getIndIndispSin";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndIngeSinIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                    paramIU1[0].getClasses()[0],
                                                                    methodName,
                                                                    null,
                                                                    null);
		} else {
			lIndIngeSinIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                    methodName,
                                                                    null);
		}
 
		methodName = "getIndIndispCon";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndIngeConIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                    paramIU1[0].getClasses()[0],
                                                                    methodName,
                                                                    null,
                                                                    null);
		} else {
			lIndIngeConIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                    methodName,
                                                                    null);
		}
 
		String sCodModoFuncionam = null;
		methodName = "getCodModoFuncionam";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    sCodModoFuncionam = (String) CenBdiComunHelper.callMethod(refFiltro,
                                                                      paramIU1[0].getClasses()[0],
                                                                      methodName,
                                                                      null,
                                                                      null);
		} else {
			sCodModoFuncionam = (String) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                      methodName,
                                                                      null);
		}
 
		// codModoFuncionam starts as "" but always ends up holding the getter's result, null
		// included. The empty default never reaches the queries.
		if ( sCodModoFuncionam == null ) {
		    codModoFuncionam = null;
		} else {
		    codModoFuncionam = sCodModoFuncionam;
		}

		// These defaults (origin 0, all origins 1) are what the queries receive when the origin
		// feature flag is off.
		long lIndOrigen = 0;
		long lIndTodosOrigen = 1; // TODOS por defecto
		if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
		    
			methodName = "getIndTodosOrigen";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIndTodosOrigen = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                     paramIU1[0].getClasses()[0],
                                                                     methodName,
                                                                     null,
                                                                     null);
			} else {
				lIndTodosOrigen = (Long)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                     methodName,
                                                                     null);
			}
 
			methodName = "getIndOrigen";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIndOrigen = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                paramIU1[0].getClasses()[0],
                                                                methodName,
                                                                null,
                                                                null);
			} else {
				lIndOrigen = (Long)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                methodName,
                                                                null);
			}
 
		}
		// The work code stays null unless this flag is on. A non-empty code forces both lists to
		// be fetched even when their indicators are 0.
		if (CenOpeShared.getActivaFiltroIngeCodigo()) {
			methodName = "getCodTrabajo";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    sCodTrabajo = (String)CenBdiComunHelper.callMethod(refFiltro,
                                                                   paramIU1[0].getClasses()[0],
                                                                   methodName,
                                                                   null,
                                                                   null);
			} else {
				sCodTrabajo = (String)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                   methodName,
                                                                   null);
			}
 
		}
		// When this flag is off, the ONS filter stays at indicator 0 and an empty string.
		if (CenOpeShared.getIngeColumnasPetrobras()) {
			methodName = "getIndFiltroOns";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIndFiltroOns = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                   paramIU1[0].getClasses()[0],
                                                                   methodName,
                                                                   null,
                                                                   null);
			} else {
				lIndFiltroOns = (Long)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                   methodName,
                                                                   null);
			}
 
			methodName = "getFiltroOns";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    sFiltroOns = (String)CenBdiComunHelper.callMethod(refFiltro,
                                                                  paramIU1[0].getClasses()[0],
                                                                  methodName,
                                                                  null,
                                                                  null);
			} else {
				sFiltroOns = (String)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                  methodName,
                                                                  null);
			}
 
		}
		//Filtro por relevancia: -1 si no se lee del filtro
		long lIndRelevante = (long)-1;
	    if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
	    	methodName = "getIndRelevante";
	    	if (bActivarStaxRequest) {
	    	    
	    	    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
	    	    lIndRelevante = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                   paramIU1[0].getClasses()[0],
                                                                   methodName,
                                                                   null,
                                                                   null);
	    	} else {
	    		lIndRelevante = (Long)CenBdiComunHelper.callMethod(refFiltro,
	    				refFiltro.getClass(),
                                                                   methodName,
                                                                   null);
	    	}
 
	    }
	    // The indicator stays 0 unless the PT availability flag is on.
	    long lIndPt = 0;
	    if (CenOpeShared.getOpePtccActIndisponibilidades()){
	    	methodName = "getIndPt";
	    	if (bActivarStaxRequest) {
	    	    
	    	    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
	    	    lIndPt = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                            paramIU1[0].getClasses()[0],
                                                            methodName,
                                                            null,
                                                            null);
	    	} else {
	    		lIndPt = (Long)CenBdiComunHelper.callMethod(refFiltro,
	    				refFiltro.getClass(),
                                                            methodName,
                                                            null);
	    	}
 
	    }
	    // The indicator stays 0 unless the energy-unavailability filter flag is on.
	    long lIndEnerIndisp = 0;
	    if (CenOpeShared.getIngeFiltraEnerIndisp()) {
			methodName = "getIndEnerIndisp";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIndEnerIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                     paramIU1[0].getClasses()[0],
                                                                     methodName,
                                                                     null,
                                                                     null);
			} else {
				lIndEnerIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                     methodName,
                                                                     null);
			}
 
	    }
	    
	    Long lIndInterrupcion = null;
	    String sCodTipoInterrupcion = null;
	    // Both interruption filters stay null unless this flag is on.
	    if (CenOpeShared.getIngeFiltraTipoInterrupcion()) {
	    	Log.getInstance().trace("ABC: despues de comprobar la cte (dentro del if)");
		    methodName = "getIndInterrupcion";
		    if (bActivarStaxRequest) {
		        
		        Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		        lIndInterrupcion = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                      paramIU1[0].getClasses()[0],
                                                                      methodName,
                                                                      null,
                                                                      null);
		    } else {
		    	lIndInterrupcion = (Long)CenBdiComunHelper.callMethod(refFiltro,
		    			refFiltro.getClass(),
                                                                      methodName,
                                                                      null);
		    }
 
		    // An interruption indicator of -1 is passed to the queries as null. Any other value is
		    // passed unchanged.
		    if (lIndInterrupcion == -1) lIndInterrupcion=null;
		    methodName = "getCodTipoInterrupcion";
		    if (bActivarStaxRequest) {
		        
		        Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		        sCodTipoInterrupcion = (String)CenBdiComunHelper.callMethod(refFiltro,
                                                                            paramIU1[0].getClasses()[0],
                                                                            methodName,
                                                                            null,
                                                                            null);
		    } else {
		    	sCodTipoInterrupcion = (String)CenBdiComunHelper.callMethod(refFiltro,
		    			refFiltro.getClass(),
                                                                            methodName,
                                                                            null);
		    }
 
	    }
	    
	    String sNeomante = null;
	    methodName = "getNeomante";
	    if (bActivarStaxRequest) {
	        
	        Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
	        sNeomante = (String)CenBdiComunHelper.callMethod(refFiltro,
                                                             paramIU1[0].getClasses()[0],
                                                             methodName,
                                                             null,
                                                             null);
	    } else {
	    	sNeomante = (String)CenBdiComunHelper.callMethod(refFiltro,
	    			refFiltro.getClass(),
                                                             methodName,
                                                             null);
	    }
 
	    // A blank or whitespace-only value is turned into null, so the queries never receive an
	    // empty string for this field.
	    if(sNeomante != null && sNeomante.trim().equals("")){
	    	sNeomante = null;
	    }
		// Descargos are fetched when the indicator is 1, or when it is 0 and a non-empty work code
		// was read. Any other indicator value skips them even if a code is present. The query runs
		// on header.getConn(), not on the conn parameter used for the node lookups above.
		if ( lIndDescargo == 1 || ( lIndDescargo == 0 && sCodTrabajo != null && !sCodTrabajo.equals("") ) ) {
			vDescargos = getListadoDescargos(header.getConn(), lIndFechaInicio, lIndFechaFin,
					lIndIntervalo, 
					sFechaDesde, sFechaHasta, lIndTodos, lIndAgrupados, codModoFuncionam,
			        vCausas, lIndTodosOrigen, lIndOrigen, sCodTrabajo,
			        lIndFiltroOns,
			        sFiltroOns,
                                                 header.getLanguage().getLanguageCode(), header.getUser().getId(), lIndRelevante, lIndPt, lIndEnerIndisp, sNeomante); 
		}

		// Incidencias follow the same rule as descargos: indicator 1, or indicator 0 with a
		// non-empty work code. They additionally receive the state, the closed-today flag, both
		// forms of the current date, the connection node and the header.
		if ( lIndIncidencia == 1 || ( lIndIncidencia == 0 && sCodTrabajo != null && !sCodTrabajo.equals("") )) { 
			vIncidencias = getListadoIncidencias(header.getConn(), lIndFechaInicio,
					lIndFechaFin, lIndIntervalo, sFechaDesde, sFechaHasta, lIndTodos,
					lIndAgrupados, lIdEstado, lIndCerradasHoy, 
					sFechaActual, lIndIngeSinIndisp, lIndIngeConIndisp, tsFechaActual,
					codModoFuncionam, vCausas, lIdNodoConexion, lIndTodosOrigen, lIndOrigen,
			        sCodTrabajo,
                    lIndFiltroOns,
                    sFiltroOns, header.getLanguage().getLanguageCode(), header.getUser().getId(), lIndRelevante, lIndPt, lIndEnerIndisp, lIndInterrupcion, sCodTipoInterrupcion, sNeomante, header  ); 
		}

		vDatos = new Vector();
		
        CenOpeInGeRegIncidenciaData refInge = null;
        
 		// Rows are kept in a fixed order, descargos first and then incidencias. The despacho node
 		// keeps every row; any other node keeps only rows whose group code is in vNodos. Rows
 		// present in both lists are added twice, because nothing de-duplicates them.
 		if (vDescargos != null || vIncidencias != null) {

			if (vDescargos != null) {
				iReg = vDescargos.size();
				for ( int i=0; i<iReg; i++) {
					refInge = (CenOpeInGeRegIncidenciaData) vDescargos.get(i);
					// The despacho test gives the same result for every row. It is evaluated per
					// row only to pick between keeping all rows and checking group membership.
					if (lIdNodoConexion.toString().equals(CenOpeShared.getIdNodoDespacho())) {
						vDatos.add(refInge);
					}
					else if (vNodos.contains(refInge.getCodGrupo())) {
						vDatos.add(refInge);
					}
				}
			}

			if (vIncidencias != null) {
				iReg = vIncidencias.size();
				for ( int i=0; i<iReg; i++) {
					refInge = (CenOpeInGeRegIncidenciaData) vIncidencias.get(i);
					if (lIdNodoConexion.toString().equals(CenOpeShared.getIdNodoDespacho())) {
						vDatos.add(refInge);
					}
					else if (vNodos.contains(refInge.getCodGrupo())) {
						vDatos.add(refInge);
					}
				}
			}
		}

		// vDatos is created unconditionally above, so callers always receive a Vector.
		return vDatos;

	}


    /**
     * Obtencion de Listado DEGEs
     */
    private Vector getListadoDescargos(Connection conn, long lIndFechaInicio, long lIndFechaFin, long lIndIntervalo,
            String sFechaDesde, String sFechaHasta, long lIndTodos, long lIndAgrupados, String codModoFuncionam, Vector vCausas,
            long lIndTodosOrigen, long lIndOrigen, String sCodTrabajo, long lIndFiltroOns, String sFiltroOns,
            String sCodIdioma, long lIdUser, long lIndRelevante, long lIndPt, long lIndEnerIndisp, String sNeomante)
            throws SQLException, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
            CenDynamicQueryNoDataFoundException, CenBusinessRuleException {

        Vector vDatos = null;
        ArrayList lstDatos = new ArrayList();
        RegOutBD reg = null;

        StringBuffer sSelectDege = new StringBuffer();
        StringBuffer sWhereDege = new StringBuffer();
        StringBuffer sSelectDegeUnion = null;
        StringBuffer sWhereDegeUnion = null;
        StringBuffer sSelect = new StringBuffer();
        String sOrder = "";

        sSelectDege.append(" SELECT B.ID_DEGE_DETALLE AS ID_DETAIL, ");
        sSelectDege.append(" 0 AS IND_ININ,");
        sSelectDege.append(" 0 AS IND_EVE,");
        sSelectDege.append(" 'I' AS ORIGEN, ");
        sSelectDege.append("\t\tB.OPTIMIST_LOCK AS DETAIL_OL, ");
        sSelectDege.append("\t    B.COD_DEGE_DESCARGOS_USU AS COD_TRABAJO, ");
        sSelectDege.append("\t\tB.COD_NODO_ASOCIADO AS COD_GRUPO, ");
        sSelectDege.append("\t\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
        sSelectDege.append("\t\t WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO))");
        sSelectDege.append("\t\t AS DES_GRUPO, ");
        sSelectDege.append("\t\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
        sSelectDege.append("\t\t WHERE COD_TIPO_ELEMENTO = '");
        sSelectDege.append(CenOpeShared.getCodStationNet());
        sSelectDege.append("' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)");
        sSelectDege.append("\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)");
        sSelectDege.append("\t\t AS DES_CENTRAL_GRUPO, ");
        sSelectDege.append("\t\tB.IND_AGRUPACION AS IND_AGRUPACION, ");
        sSelectDege.append("\t\t'D' AS TIPO_TRABAJO, ");
        sSelectDege.append("\t\tA.COD_NODO_ASOCIADO AS COD_CENTRAL, ");
        sSelectDege.append("\t\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
        sSelectDege.append("\t\t WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_NODO_ASOCIADO))");
        sSelectDege.append("\t\t AS DES_CENTRAL, ");
        sSelectDege.append("\t\tA.ID_DEGE_DESCARGO AS ID_PRINCIPAL, ");
        sSelectDege.append("\t\tA.OPTIMIST_LOCK AS PRINCIPAL_OL, ");
        sSelectDege.append("\t\tA.ID_DEGE_ESTADO AS ID_ESTADO, ");
        sSelectDege.append("\t\tCENBDT_TRASLATE_TEXT(D.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO, ");
        if (CenOpeComunHelper.getActivateHusosHorarios()) {
            sSelectDege.append("\t\tCENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI_TS," + lIdUser + ") AS FEC_HOR_INI, ");
            sSelectDege.append("\t\tCENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_FIN_TS," + lIdUser + ") AS FEC_HOR_FIN, ");
            sSelectDege.append("\t\tCENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_SOLICITUD_TS," + lIdUser + ") AS FEC_HOR_SOLICITUD, ");
        } else {
            sSelectDege.append("\t\tA.FEC_HOR_INI_TS AS FEC_HOR_INI, ");
            sSelectDege.append("\t\tA.FEC_HOR_FIN_TS AS FEC_HOR_FIN, ");
            sSelectDege.append("\t\tA.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, ");
        }
        sSelectDege.append("\t\tA.COD_USU_SOLICITUD AS COD_USU_SOLICITUD, ");
        sSelectDege.append("\t\tA.ID_INGE_REL_MOTIVO_TIPOGR AS ID_MOTIVO, ");
        sSelectDege.append("\t\tE.COD_MOTIVOS AS COD_MOTIVO, ");
        sSelectDege.append(
                "    CENBDT_TRASLATE_VIEWID('O1I', 'DES',  E.COD_MOTIVOS,  'LAN_i18N') AS DES_MOTIVO,");

        if (CenOpeComunHelper.getActivateHusosHorarios()) {
            sSelectDege.append("\t\tCENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_ACT," + lIdUser + ") AS FEC_HOR_MODIF, ");
        } else {
            sSelectDege.append("\t\tA.FEC_HOR_ACT AS FEC_HOR_MODIF, ");
        }
        sSelectDege.append("\t\t0 AS NUM_INDISP, ");
        sSelectDege.append("\t\tA.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO, ");
        if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
            sSelectDege.append("\t\tTRUNC(B.POT_NOMINAL," + CenOpeShared.getOpeNumDecPotIngeDege() + ") AS POT_NOMINAL, ");
            sSelectDege
                    .append("\t\tTRUNC(B.POT_DISPONIBLE, " + CenOpeShared.getOpeNumDecPotIngeDege() + ") AS POT_DISPONIBLE, ");
            sSelectDege.append(
                    "\t\tTRUNC((B.POT_NOMINAL - B.POT_DISPONIBLE), " + CenOpeShared.getOpeNumDecPotIngeDege() + ") AS POT_INDISPONIBLE, ");
        } else {
            sSelectDege.append("\t\tTRUNC(B.POT_NOMINAL,2) AS POT_NOMINAL, ");
            sSelectDege.append("\t\tTRUNC(B.POT_DISPONIBLE, 2) AS POT_DISPONIBLE, ");
            sSelectDege.append("\t\tTRUNC((B.POT_NOMINAL - B.POT_DISPONIBLE), 2) AS POT_INDISPONIBLE, ");
        }

        if (CenOpeShared.getOpeActivateNewColumnsCtGi()) {
            sSelectDege.append("(SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA");
            sSelectDege.append("    WHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = ");
            sSelectDege.append(
                    "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi')");
            sSelectDege.append(
                    "    AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ");
            sSelectDege.append(
                    "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))) AS CODICE_GAUDI, ");
        }
        sSelectDege.append("            TRUNC ((SELECT SUM ( ENE_INDISPONIBLE ) FROM CENOPE_DEGE_TRAMOS");
        if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
            sSelectDege.append(
                    "        WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE  AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO),"
                            + CenOpeShared.getOpeNumDecPotIngeDege() + ")");
        } else {
            sSelectDege.append(
                    "        WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE  AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO),2)");
        }
        sSelectDege.append("\t\t AS ENE_INDISPONIBLE, ");
        sSelectDege.append("\t\t0 AS TRAMO ");

        sSelectDege.append(",(SELECT G.COD_MODO_FUNCIONAM ");
        sSelectDege.append("    FROM CENOPE_DEGE_FUNCION_GRUPODESC G ");
        sSelectDege.append("    WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) ");
        sSelectDege.append("    AS MOD_FUNCION");
        sSelectDege.append(",(SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES',  G.COD_MODO_FUNCIONAM,  'LAN_i18N') AS DESCRIPCION ");
        sSelectDege.append("    FROM CENOPE_DEGE_FUNCION_GRUPODESC G ");
        sSelectDege.append("    WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) ");
        sSelectDege.append("    AS DES_FUNCION ");
        sSelectDege.append("        , COCA.ID_CAUSA AS ID_CAUSA ");
        sSelectDege.append("        , COCA.CODIGO AS COD_CAUSA ");
        sSelectDege.append("        , CENBDT_TRASLATE_TEXT(COCA.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA ");

        sSelectDege.append(", (SELECT COUNT(ID_DEGE_DESCARGO)");
        sSelectDege.append("   FROM CENOPE_DEGE_DETALLE");
        sSelectDege.append("   WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO");
        sSelectDege.append("  ) AS NUM_GRUPOS ");
        if (CenOpeComunHelper.getActivateHusosHorarios()) {
            sSelectDege.append(", CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI_TS," + lIdUser + ") AS FEC_HOR_INI_DESCARGO ");
            sSelectDege.append(", CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_FIN_TS," + lIdUser + ") AS FEC_HOR_FIN_DESCARGO ");
        } else {
            sSelectDege.append(", A.FEC_HOR_INI_TS AS FEC_HOR_INI_DESCARGO ");
            sSelectDege.append(", A.FEC_HOR_FIN_TS AS FEC_HOR_FIN_DESCARGO ");
        }

        long ll_tipo_resto = CenOpeShared.getRestTypeUP();
        sSelectDege.append(", (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA");
        sSelectDege.append("   FROM CENBDE_VALOR_CARAC_TIPO, CENBDT_V_UNIDADES_DE_OFERTA");
        sSelectDege.append("   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = " + ll_tipo_resto);
        sSelectDege.append("   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = ");
        sSelectDege.append("       (SELECT ID_SECUENCIAL_INVENTARIO");
        sSelectDege.append("        FROM CENBDE_V_ELEMENTOS");
        sSelectDege.append("        WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))");
        sSelectDege.append(
                "   AND CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA = CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA) AS UP");

        sSelectDege.append(
                "   , NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES',  A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL), ");
        sSelectDege.append(
                "   (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) AS MOTIVACION");
        if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
            sSelectDege.append(", ");
            sSelectDege.append(
                    " CENBDT_TRASLATE_VIEWID('O99', 'DES',A.ORIGEN, 'LAN_i18N') AS DES_ORIGEN ");
        }
        sSelectDege.append(", ");

        sSelectDege.append("   0 AS ORIG_DEGE,");
        sSelectDege.append("   0 AS ORIG_DEGE_CDM,");
        sSelectDege.append("   0 AS CDM,");
        sSelectDege.append("   0 AS CDM_DEGE,");
        sSelectDege.append("   0 AS INGE_ASOC,");
        sSelectDege.append("   0 AS INGE_ORIG,");
        sSelectDege.append(" NOTA_EJERCICIO AS NOTA");

        sSelectDege.append(", A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ");

        if (CenOpeShared.getIngeColumnasPetrobras()) {
            sSelectDege.append(", A.ONS AS IND_ONS");

            // Los siguientes datos (COD_ONS,FEC_HOR_INI_COM y FEC_HOR_FIN_COM)provienen
            // de la tabla auxiliar;
            // para las operaciones UNION y UNION ALL, el número y las columnas (y los
            // datatypes de las columnas) deben coincidir.
            sSelectDegeUnion = new StringBuffer(sSelectDege);

            sSelectDege.append(", INDISP.COD_ONS");
            sSelectDege.append(", INDISP.COD_EST_ONS");
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sSelectDege.append(", CENBDT_F_SRV_TO_USR_DATE(INDISP.FEC_HOR_INI_COM," + lIdUser + ") AS FEC_HOR_INI_COM ");
                sSelectDege.append(", CENBDT_F_SRV_TO_USR_DATE(INDISP.FEC_HOR_FIN_COM," + lIdUser + ") AS FEC_HOR_FIN_COM ");
            } else {
                sSelectDege.append(", INDISP.FEC_HOR_INI_COM");
                sSelectDege.append(", INDISP.FEC_HOR_FIN_COM");
            }
            sSelectDege.append(", A.CARGAR_CENTRAL");

            // Se rellena el objeto que tendra que rellenarse en la unión
            sSelectDegeUnion.append(", NULL AS COD_ONS");
            sSelectDegeUnion.append(",  NULL AS COD_EST_ONS");
            sSelectDegeUnion.append(",  NULL AS FEC_HOR_INI_COM");
            sSelectDegeUnion.append(",  NULL AS FEC_HOR_FIN_COM");
            sSelectDegeUnion.append(", A.CARGAR_CENTRAL");
        }

        if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
            sSelectDege.append(", NVL(A.RELEVANTE, 0) AS RELEVANTE");
        }

        sSelectDege.append(
                ", (SELECT COUNT(*) FROM CENOPE_VERTI_DEGE VERTI_DEGE WHERE VERTI_DEGE.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND ROWNUM=1) "
                        + "AS IND_VERTI");
        sSelectDege.append(" , A.OPTIMIST_LOCK ");
        if (CenOpeShared.getIngeFiltraTipoInterrupcion()) {
            sSelectDege.append(" , null as IND_INTERRUPCION, null as COD_TIPO_INTERRUPCION ");
        }

        sSelectDege.append(" , A.NEOMANTE");

        sSelectDege.append(
                " , ROUND(((SYSDATE + (CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_FIN_TS, 0) - CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_INI_TS, 0))*24 - SYSDATE)),2) AS HORAS ");
        sSelectDege.append(
                " , ROUND(((SYSDATE + (CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_FIN_TS, 0) - CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_INI_TS, 0)) - SYSDATE)),2) AS DIAS ");

        sSelectDege.append(" FROM CENOPE_DEGE_DESCARGOS A, ");
        sSelectDege.append("\t  CENOPE_DEGE_DETALLE B, ");
        sSelectDege.append("\t  CENOPE_DEGE_ESTADOS_GEN D, ");
        sSelectDege.append("\t  CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
        sSelectDege.append("      CENOPE_COMUN_CAUSA COCA");

        if (CenOpeShared.getIngeColumnasPetrobras()) {
            sSelectDegeUnion.append(" FROM CENOPE_DEGE_DESCARGOS A, ");
            sSelectDegeUnion.append("      CENOPE_DEGE_DETALLE B, ");
            sSelectDegeUnion.append("      CENOPE_DEGE_ESTADOS_GEN D, ");
            sSelectDegeUnion.append("      CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
            sSelectDegeUnion.append("      CENOPE_COMUN_CAUSA COCA");
        }

        if (!CenOpeShared.getActivaFiltroIngeCodigo() && codModoFuncionam != null && !codModoFuncionam.equals("")) {
            sSelectDege.append(" , CENOPE_DEGE_FUNCION_GRUPODESC FUNCGRUPO");

            if (CenOpeShared.getIngeColumnasPetrobras()) {
                sSelectDegeUnion.append(" , CENOPE_DEGE_FUNCION_GRUPODESC FUNCGRUPO");
            }

        }

        if (CenOpeShared.getIngeColumnasPetrobras()) {
            sSelectDege.append(", (SELECT IND.ID_ENTIDAD, ");
            sSelectDege.append(" IND.COD_ONS,");
            sSelectDege.append(" IND.COD_ESTADO_ONS AS COD_EST_ONS,");
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sSelectDege.append(
                        " CENBDT_F_SRV_TO_USR_DATE(IND.FEC_HOR_INI_TS," + lIdUser + ") AS FEC_HOR_INI_COM, ");
                sSelectDege.append(
                        " CENBDT_F_SRV_TO_USR_DATE(IND.FEC_HOR_FIN_TS," + lIdUser + ") AS FEC_HOR_FIN_COM, IND.EXP ");
            } else {
                sSelectDege.append(" IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM,");
                sSelectDege.append(" IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM, IND.EXP ");
            }
            sSelectDege.append(" FROM CENOPE_INDISP_COMERCIALES IND,");

            // La siguiente consulta selecciona una indisponibilidad por entidad
            sSelectDege.append(
                    " (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS ");
            sSelectDege.append(
                    "  FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST, ");
            sSelectDege.append(" (SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD ");
            sSelectDege.append(
                    " FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST");
            sSelectDege.append(" WHERE IND.TIPO_ENTIDAD = ");
            sSelectDege.append(
                    "  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')");
            sSelectDege.append("AND IND.COD_ESTADO_ONS <>  ");
            sSelectDege.append(
                    " (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') ");
            sSelectDege.append("AND EST.CODIGO = IND.COD_ESTADO_ONS  ");
            sSelectDege.append(" GROUP BY ID_ENTIDAD) AUX2  ");
            sSelectDege.append(" WHERE IND.TIPO_ENTIDAD = ");
            sSelectDege.append(
                    "  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') ");
            sSelectDege.append(
                    " AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') ");
            sSelectDege.append(" AND EST.CODIGO = IND.COD_ESTADO_ONS  ");
            sSelectDege.append(" AND EST.ORDEN = AUX2.ORDEN ");
            sSelectDege.append(" AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD ");
            sSelectDege.append(" GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS ) AUX ");
            sSelectDege.append(" WHERE IND.TIPO_ENTIDAD = ");
            sSelectDege
                    .append("(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')  ");
            sSelectDege.append(" AND IND.COD_ESTADO_ONS <>");
            sSelectDege.append(
                    "  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')");
            sSelectDege.append(" AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD  ");
            sSelectDege.append(" AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS");
            sSelectDege.append(" AND IND.CREATE_DATE_TS = AUX.FECHA) INDISP  ");
        }

        sWhereDege.append(" WHERE A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO");
        sWhereDege.append("   AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+)");
        sWhereDege.append("   AND D.ID_DEGE_ESTADO = " + CenOpeShared.getOPEDegeStateAutorizado());
        sWhereDege.append("   AND A.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO");
        sWhereDege.append("   AND A.ID_CAUSA = COCA.ID_CAUSA (+)");

        // se escapan las comillas de los literales que se concatenan en la sentencia
        if (sFechaDesde != null) {
            sFechaDesde = sFechaDesde.replace("'", "''");
        }
        if (sFechaHasta != null) {
            sFechaHasta = sFechaHasta.replace("'", "''");
        }

        if (lIndFechaInicio == 1) {
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") <= A.FEC_HOR_INI_TS");
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") > A.FEC_HOR_INI_TS");
            } else {
                sWhereDege.append("   AND TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') <= A.FEC_HOR_INI_TS");
                sWhereDege.append("   AND TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS') > A.FEC_HOR_INI_TS");
            }
        }

        if (lIndFechaFin == 1) {
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") <= A.FEC_HOR_FIN_TS");
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") > A.FEC_HOR_FIN_TS");
            } else {
                sWhereDege.append("   AND TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') <= A.FEC_HOR_FIN_TS");
                sWhereDege.append("   AND TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS') > A.FEC_HOR_FIN_TS");
            }
        }

        if (lIndIntervalo == 1) {
            if (CenOpeComunHelper.getActivateHusosHorarios()) {
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") <= A.FEC_HOR_FIN_TS");
                sWhereDege.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS'), "
                        + lIdUser + ") > A.FEC_HOR_INI_TS");
            } else {
                sWhereDege.append("   AND TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') <= A.FEC_HOR_FIN_TS");
                sWhereDege.append("   AND TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS') > A.FEC_HOR_INI_TS");
            }
        }

        // Si no se especifica ningún intervalo, fecha de ahora - X días a la hora hasta
        // el final.
        // X 2000 con control para que si hubiera otro valor por defecto sea utilizado.
        if (lIndIntervalo == 0 && lIndFechaInicio == 0 && lIndFechaFin == 0) {
            sWhereDege.append(
                    "   AND SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'))) < A.FEC_HOR_INI_TS");
        }

        if (lIndTodos == 0) {
            sWhereDege.append("   AND B.IND_AGRUPACION = " + lIndAgrupados);
        }

        if (vCausas != null) {
            sWhereDege.append("   AND A.ID_CAUSA IN (");
            int iCausas = vCausas.size();
            String sCausas = "";
            for (int i = 0; i < iCausas; i++) {
                String id_causa = vCausas.get(i).toString();
                sCausas = sCausas + id_causa + ", ";
            }
            sCausas = sCausas.substring(0, sCausas.length() - 2);
            sWhereDege.append(sCausas + ")");
        }
        if ((!CenOpeShared.getActivaFiltroIngeCodigo()) && (codModoFuncionam != null)
                && (!codModoFuncionam.equals(""))) {
            sWhereDege.append(" AND funcgrupo.COD_MODO_FUNCIONAM = '");
            sWhereDege.append(codModoFuncionam.replace("'", "''"));
            sWhereDege.append("' AND A.ID_DEGE_DESCARGO = FUNCGRUPO.ID_DEGE_DESCARGO ");
        }

        if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
            if (lIndTodosOrigen != 1) {
                sWhereDege.append(" AND A.ORIGEN  = '");
                sWhereDege.append(lIndOrigen);
                sWhereDege.append("'");
            }
        }

        sWhereDege.append(sOrder);

        if (CenOpeShared.getActivaFiltroIngeCodigo() && sCodTrabajo != null) {
            // se resetea la cadena where
            sWhereDege = new StringBuffer();
            if (CenOpeShared.getIngeFiltroCodigoAgrupadas()) {
                sWhereDege.append(
                        " WHERE B.ID_DEGE_DESCARGO IN (SELECT ID_DEGE_DESCARGO FROM CENOPE_DEGE_DETALLE WHERE COD_DEGE_DESCARGOS_USU LIKE '%");
                sWhereDege.append(sCodTrabajo.replace("'", "''"));
                sWhereDege.append("%')  ");
            } else {
                sWhereDege.append(" WHERE B.COD_DEGE_DESCARGOS_USU LIKE '%");
                sWhereDege.append(sCodTrabajo.replace("'", "''"));
                sWhereDege.append("%'");
            }

            sWhereDege.append(" AND a.id_dege_descargo = b.id_dege_descargo AND d.id_dege_estado = ");
            sWhereDege.append(CenOpeShared.getOPEDegeStateAutorizado() + " ");

            sWhereDege.append(" AND a.id_inge_rel_motivo_tipogr = e.id_inge_rel_motivo_tipogr(+)");
            sWhereDege.append(" AND a.id_dege_estado = d.id_dege_estado");
            sWhereDege.append(" AND a.id_causa = coca.id_causa(+)");
        }

        if ((CenOpeShared.getOpeIngeDegeActFlagRelevante()) && (lIndRelevante != -1)) {
            sWhereDege.append(" AND NVL(A.RELEVANTE, 0) = " + lIndRelevante);
        }

        if (CenOpeShared.getIngeColumnasPetrobras()) {

            sWhereDegeUnion = new StringBuffer(sWhereDege);

            // la union recoge los descargos sin indisponibilidades comerciales
            sWhereDegeUnion.append(
                    " AND NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_COMERCIALES WHERE ID_ENTIDAD = A.ID_DEGE_DESCARGO)  ");

            // se a\u00F1ade filtro para recuperar las indisponibilidades comerciales de la
            // tabla CENOPE_INDISP_COMERCIALES
            sWhereDege.append(" AND A.ID_DEGE_DESCARGO = INDISP.ID_ENTIDAD");

            if (lIndFiltroOns > 0) {
                if (sFiltroOns.equals("SI")) {
                    sWhereDege.append(" AND INDISP.EXP = 1");
                    sWhereDegeUnion = null;
                    sSelectDegeUnion = null;
                } else if (sFiltroOns.equals("NO")) {
                    sWhereDege.append(" AND (INDISP.EXP = 0 OR INDISP.EXP IS NULL)");
                }
            }
        }

        // concatena las dos queries
        sSelect.append(sSelectDege);
        sSelect.append(sWhereDege);

        if (sSelectDegeUnion != null && sWhereDegeUnion != null) {
            sSelect.append(" UNION ALL");

            sSelect.append(sSelectDegeUnion);
            sSelect.append(sWhereDegeUnion);
        }

        // para incidencias con energia indisponible 1-mayor, otro valor-igual a cero
        if (lIndEnerIndisp > 0) {
            StringBuffer sQuery = new StringBuffer();

            sQuery.append("SELECT * FROM (");
            sQuery.append(sSelect);
            sQuery.append(") WHERE ene_indisponible ");

            if (lIndEnerIndisp == 1) {
                sQuery.append(" > 0");
            } else {
                sQuery.append(" = 0");
            }

            sSelect = sQuery;
        }

        // para filtrar por neomante
        if (sNeomante != null) {
            sSelect.append(" AND UPPER(A.NEOMANTE) like UPPER('");
            sSelect.append(sNeomante.replace("'", "''"));
            sSelect.append("')");
        }

        Log.getInstance().trace("/////La sentencia es: " + sSelect.toString());

        try {
            lstDatos = DynamicQueryObject.executeTempSentence(conn, sSelect.toString(), true, sCodIdioma);

            int iRegistros = lstDatos.size();

            if (iRegistros > 0) {
                vDatos = new Vector();
                for (int i = 0; i < iRegistros; i++) {
                    reg = (RegOutBD) lstDatos.get(i);
                    CenOpeInGeRegIncidenciaData refInge = guardarRegistro(reg);
                    refInge.setBitmapIndisp("D");
                    vDatos.add(refInge);
                }
            }
        } catch (CenDynamicQueryNoDataFoundException e) {
            Log.getInstance().trace("No se han encontrado descargos.");
        }

        return vDatos;
    }


	/**
	 * Devuelve el listado de incidencias, teniendo en cuenta los filtros
	 * seleccionados por el usuario.
	 * 
	 * @param lIndFechaInicio indicador de si se ha seleccionado el fltro de fecha de
	 *            inicio
	 * @param lIndFechaFin indicador de si se iha seleccionado el filtro de fecha
	 *            de fin
	 * @param lIndIntervalo indicador de si se ha seleccionado el filtro de intervalo
	 *            de fechas
	 * @param sFechaDesde fecha desde
	 * @param sFechaHasta fecha hasta
	 * @param lIndTodos indicador de si se ha seleccionado el filtro de todos
	 * @param lIndAgrupados indicador de si se ha seleccionado el filtro de agrupados
	 * @param lIdEstado Id del Estado de la incidencia sobre Generacion
	 * @param lIndCerradasHoy indicador de que se ven las incidencias cerradas
	 *            durante el día de hoy
	 * @param sFechaActual Fecha actual
	 * @param lIndIngeSinIndisp indicador de si se han seleccionado solo las incidencias
	 *            sin indisponibilidades
	 * @param lIndIngeConIndisp indicador de si se han seleccionado solo las incidencias
	 *            que tienen indisponibilidades
	 * @param tsFechaActual Fecha/Hora actual
	 * @param codModoFuncionam Modo de funcionamiento
	 * @param vCausas Filtro causas
	 * @param lIdNodoConexion Nodo de conexion
	 * @param lIndTodosOrigen indicador de si se han seleccionado todos los origenes
	 * @param lIndOrigen Filtro por Origen (Despacho, Entre Centrales..)
	 * @param sCodTrabajo Filtro de codigo de trabajo
	 * @param lIndFiltroOns Filtro de ONs
	 * @param sFiltroOns El valor del filtro de ONs
	 * @param lIndRelevante Filtro de Relevante
	 * @param lIndPt Filtro de PT
	 * @return Vector con las incidencias.
	 * @exception SQLException si se produce un error a nivel de base de datos.
	 * @exception CenDynamicQueryTooManyRowsException Si la consulta devuelve
	 *                demasiados registros
	 * @exception CenDynamicQueryTimeOutException Si se ha excedido el tiempo
	 *                máximo asociado a la sentencia.
	 * @exception CenDynamicQueryNoDataFoundException Error por no encontrar ningún
	 *                registro con los parámetros de entrada
	 * @exception CenBusinessRuleException
	 * @exception ParseException 
	 */
	
	private Vector getListadoIncidencias(Connection conn, long lIndFechaInicio, long lIndFechaFin, long lIndIntervalo,
			String sFechaDesde, String sFechaHasta, long lIndTodos, long lIndAgrupados, long lIdEstado,
			long lIndCerradasHoy, String sFechaActual, long lIndIngeSinIndisp, long lIndIngeConIndisp,
			Timestamp tsFechaActual, String codModoFuncionam, Vector vCausas, Long lIdNodoConexion,
			long lIndTodosOrigen, long lIndOrigen, String sCodTrabajo, long lIndFiltroOns, String sFiltroOns,
			String sCodIdioma, long lIdUser, long lIndRelevante, long lIndPt, long lIndEnerIndisp,
			Long lIndInterrrupcion, String sCodTipoInterrupcion, String sNeomante, CenOpeRqHeaderData header)
			throws SQLException, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
			CenDynamicQueryNoDataFoundException, CenBusinessRuleException, ParseException {

		final String INI_FECHA = "'DD/MM/YYYY HH24:MI:SS'";
		final String INI_HORA = "'DD/MM/YYYY HH24;MI:SS'";
		final String FIN_HORA = " 23:59:59";
		final String PRIMER_DIA_MES = " 00:00:00";

		// Se escapan las comillas de los valores que se insertan en literales SQL
		sFechaDesde = sFechaDesde == null ? null : sFechaDesde.replace("'", "''");
		sFechaHasta = sFechaHasta == null ? null : sFechaHasta.replace("'", "''");
		sFechaActual = sFechaActual == null ? null : sFechaActual.replace("'", "''");
		codModoFuncionam = codModoFuncionam == null ? null : codModoFuncionam.replace("'", "''");
		sCodTrabajo = sCodTrabajo == null ? null : sCodTrabajo.replace("'", "''");
		sCodTipoInterrupcion = sCodTipoInterrupcion == null ? null : sCodTipoInterrupcion.replace("'", "''");
		sNeomante = sNeomante == null ? null : sNeomante.replace("'", "''");

		Vector vDatos = null;
		StringBuffer sSelect = new StringBuffer();
		StringBuffer sSelectTramo = new StringBuffer();
		StringBuffer sSelectNoTramo = new StringBuffer();
		StringBuffer sFrom = new StringBuffer();
		StringBuffer sWhereComun = new StringBuffer();
		StringBuffer sWhere = new StringBuffer();
		StringBuffer sWhereExc = new StringBuffer();
		String sOrder = "";
		StringBuffer sSelectInge = new StringBuffer();
		StringBuffer sSelectFuncGrupo = new StringBuffer();
		StringBuffer sSelectNumGrupos = new StringBuffer();
		StringBuffer sSelectFechasDescargo = new StringBuffer();
		StringBuffer sSelectUPMotivazione = new StringBuffer();
		StringBuffer sSelectOrigen = new StringBuffer();
		StringBuffer sSelectCdM = new StringBuffer();
		StringBuffer sSelectCdMUnion = null;
		StringBuffer sWhereUnion = null;

		sSelect.append(" SELECT B.ID_INGE_DETALLE AS ID_DETAIL, ");
		// DECODE turns the count into a 0/1 flag: 1 when at least one related row exists.
		sSelect.append(" (SELECT DECODE(COUNT(ID_INCIDENCIA_INT),0,0,1)");
		sSelect.append(" FROM CENOPE_ININ_REL_INGE");
		sSelect.append(" WHERE ID_INCIDENCIA_GEN = A.ID_INGE_INCIDENCIA) AS IND_ININ,");
		sSelect.append(" (SELECT DECODE(COUNT(ID_RELA_APUNTES),0,0,1)");
		sSelect.append("  FROM CENOPE_INGE_REL_RELA");
		sSelect.append(" WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS IND_EVE,");
		sSelect.append(" (SELECT B.ID_INGE_DETALLE FROM CENOPE_DEGE_DETALLE WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = B.COD_INGE_DETALLE_USU AND CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO = B.COD_NODO_ASOCIADO) AS ORIGEN, ");
		sSelect.append(" 		B.OPTIMIST_LOCK AS DETAIL_OL, ");
		sSelect.append("        B.COD_INGE_DETALLE_USU AS COD_TRABAJO, ");
		sSelect.append("		B.COD_NODO_ASOCIADO AS COD_GRUPO, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))");
		sSelect.append("		 AS DES_GRUPO, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		// Walks up from the group through COD_FUNCIONAL_PADRE and keeps the ancestor whose element
		// type is the station type.
		sSelect.append("		 WHERE COD_TIPO_ELEMENTO = '").append(CenOpeShared.getCodStationNet())
				.append("' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)");
		sSelect.append("		 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)");
		sSelect.append("		 AS DES_CENTRAL_GRUPO, ");
		sSelect.append("		B.IND_AGRUPACION AS IND_AGRUPACION, ");
		sSelect.append("		'I' ").append(" AS TIPO_TRABAJO, ");
		sSelect.append("		A.COD_NODO_ASOCIADO AS COD_CENTRAL, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (A.COD_NODO_ASOCIADO))");
		sSelect.append("		 AS DES_CENTRAL, ");
		sSelect.append("		A.ID_INGE_INCIDENCIA AS ID_PRINCIPAL, ");
		sSelect.append("		A.OPTIMIST_LOCK AS PRINCIPAL_OL, ");
		sSelect.append("		A.ID_INGE_ESTADO AS ID_ESTADO, ");
		sSelect.append("		CENBDT_TRASLATE_TEXT(D.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO, ");
		if (CenOpeComunHelper.getActivateHusosHorarios()) {
			sSelect.append("		CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI_TS," + lIdUser + ") AS FEC_HOR_INI, ");
			sSelect.append("		CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_FIN_TS," + lIdUser + ") AS FEC_HOR_FIN, ");
			sSelect.append("		CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_SOLICITUD_TS," + lIdUser
					+ ") AS FEC_HOR_SOLICITUD, ");
		} else {
			sSelect.append("		A.FEC_HOR_INI_TS AS FEC_HOR_INI, ");
			sSelect.append("		A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, ");
			sSelect.append("		A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, ");
		}
		sSelect.append("		A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD, ");
		sSelect.append("		A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_MOTIVO, ");
		sSelect.append("		E.COD_MOTIVOS AS COD_MOTIVO, ");
		sSelect.append("    CENBDT_TRASLATE_VIEWID('O1I', 'DES',  E.COD_MOTIVOS,  'LAN_i18N') AS DES_MOTIVO,");
		if (CenOpeComunHelper.getActivateHusosHorarios()) {
			sSelect.append("		CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_ACT," + lIdUser + ") AS FEC_HOR_MODIF, ");
		} else {
			sSelect.append("		A.FEC_HOR_ACT AS FEC_HOR_MODIF, ");
		}
		sSelect.append("		A.NUM_INDISP AS NUM_INDISP, ");
		sSelect.append("		A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO, ");

		// Powers and energies are truncated, not rounded, to the configured number of decimals, or
		// to 2 when that setting is off. For example, 12.3456 becomes 12.34.
		if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
			sSelect.append("		TRUNC(B.POT_NOMINAL, ").append(CenOpeShared.getOpeNumDecPotIngeDege())
					.append(") AS POT_NOMINAL, ");
			sSelect.append("		(SELECT DISTINCT TRUNC(POT_DISPONIBLE, " + CenOpeShared.getOpeNumDecPotIngeDege()
					+ ")");
		} else {
			sSelect.append("		TRUNC(B.POT_NOMINAL, 2) AS POT_NOMINAL, ");
			sSelect.append("		(SELECT DISTINCT TRUNC(POT_DISPONIBLE, 2)");
		}
		// Available power comes from the tramo with the highest NUM_ORDEN for this detail and
		// incident.
		sSelect.append("      FROM CENOPE_INGE_TRAMOS");
		sSelect.append("		 WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelect.append("		 AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA");
		sSelect.append("		 AND NUM_ORDEN = (SELECT MAX(NUM_ORDEN) ");
		sSelect.append("		                  FROM CENOPE_INGE_TRAMOS  ");
		sSelect.append("		                  WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelect.append("						  AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA))");
		sSelect.append("		AS POT_DISPONIBLE,");
		sSelect.append("		0 AS POT_INDISPONIBLE, ");

		if (CenOpeShared.getOpeActivateNewColumnsCtGi()) {
			sSelect.append("(SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA");
			sSelect.append("    WHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = ");
			sSelect.append(
					"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi')");
			sSelect.append(
					"    AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ");
			sSelect.append(
					"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))) AS CODICE_GAUDI, ");
		}

		// Summary rows carry the energy summed over all tramos of the detail, with TRAMO = 0.
		if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
			sSelectNoTramo.append("(SELECT TRUNC(SUM(ENE_INDISPONIBLE), "
					+ CenOpeShared.getOpeNumDecPotIngeDege() + ") FROM CENOPE_INGE_TRAMOS ");
		} else {
			sSelectNoTramo.append("(SELECT TRUNC(SUM(ENE_INDISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS ");
		}
		sSelectNoTramo.append(" WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE ");
		sSelectNoTramo.append(" AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS ENE_INDISPONIBLE, ");
		sSelectNoTramo.append("0 AS TRAMO");

		if (CenOpeShared.getOpeActivateNumDecPotIngeDege()) {
			sSelectTramo.append("TRUNC(C.ENE_INDISPONIBLE, " + CenOpeShared.getOpeNumDecPotIngeDege()
					+ ") AS ENE_INDISPONIBLE, ");
		} else {
			sSelectTramo.append("TRUNC(C.ENE_INDISPONIBLE, 2) AS ENE_INDISPONIBLE, ");
		}
		sSelectTramo.append("1 AS TRAMO");

		// Obtenemos el modo de funcionamiento
		sSelectFuncGrupo.append(",(SELECT G.COD_MODO_FUNCIONAM ");
		sSelectFuncGrupo.append("    FROM CENOPE_INGE_FUNCION_GRUPO G ");
		sSelectFuncGrupo.append("    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) ");
		sSelectFuncGrupo.append("    AS MOD_FUNCION");
		sSelectFuncGrupo.append(
				",(SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES',  G.COD_MODO_FUNCIONAM,  'LAN_i18N') AS DESCRIPCION ");
		sSelectFuncGrupo.append("    FROM CENOPE_INGE_FUNCION_GRUPO G ");
		sSelectFuncGrupo.append("    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) ");
		sSelectFuncGrupo.append("    AS DES_FUNCION ");

		// Causas
		sSelectFuncGrupo.append("        , COCA.ID_CAUSA AS ID_CAUSA ");
		sSelectFuncGrupo.append("        , COCA.CODIGO AS COD_CAUSA ");
		sSelectFuncGrupo.append("        , CENBDT_TRASLATE_TEXT(COCA.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA ");

		// Número de grupos de la incidencia
		sSelectNumGrupos.append(", (SELECT COUNT(ID_INGE_INCIDENCIA)");
		sSelectNumGrupos.append("   FROM CENOPE_INGE_DETALLE");
		sSelectNumGrupos.append("   WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA");
		sSelectNumGrupos.append("  ) AS NUM_GRUPOS, ");

		if (CenOpeComunHelper.getActivateHusosHorarios()) {
			sSelectFechasDescargo.append("(SELECT CENBDT_F_SRV_TO_USR_DATE(DES.FEC_HOR_INI_TS," + lIdUser + ") ");
		} else {
			sSelectFechasDescargo.append("(SELECT DES.FEC_HOR_INI_TS");
		}
		sSelectFechasDescargo.append(" FROM CENOPE_DEGE_DESCARGOS DES,");
		sSelectFechasDescargo.append(" CENOPE_DEGE_DETALLE DET, CENOPE_DEGE_INGE_REL REL");
		sSelectFechasDescargo.append(" WHERE DES.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO");
		sSelectFechasDescargo.append(" AND DET.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE");
		sSelectFechasDescargo.append(" AND REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE)");
		sSelectFechasDescargo.append(" AS FEC_HOR_INI_DESCARGO, ");

		if (CenOpeComunHelper.getActivateHusosHorarios()) {
			sSelectFechasDescargo.append("(SELECT CENBDT_F_SRV_TO_USR_DATE(DES.FEC_HOR_FIN_TS," + lIdUser + ") ");
		} else {
			sSelectFechasDescargo.append("(SELECT DES.FEC_HOR_FIN_TS");
		}

		sSelectFechasDescargo.append(" FROM CENOPE_DEGE_DESCARGOS DES,");
		sSelectFechasDescargo.append(" CENOPE_DEGE_DETALLE DET, CENOPE_DEGE_INGE_REL REL");
		sSelectFechasDescargo.append(" WHERE DES.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO");
		sSelectFechasDescargo.append(" AND DET.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE");
		sSelectFechasDescargo.append(" AND REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE)");
		sSelectFechasDescargo.append(" AS FEC_HOR_FIN_DESCARGO, ");

		// UP + MOTIVAZIÓN
		long ll_tipo_resto = CenOpeShared.getRestTypeUP(); // tipo resto UP
		// unidades de oferta (usando tipo resto UP)
		sSelectUPMotivazione.append(" (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA");
		sSelectUPMotivazione.append("   FROM CENBDE_VALOR_CARAC_TIPO, CENBDT_V_UNIDADES_DE_OFERTA");
		sSelectUPMotivazione.append("   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = " + ll_tipo_resto);
		sSelectUPMotivazione.append("   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = ");
		sSelectUPMotivazione.append("       (SELECT ID_SECUENCIAL_INVENTARIO");
		sSelectUPMotivazione.append("        FROM CENBDE_V_ELEMENTOS");
		sSelectUPMotivazione.append("        WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))");
		sSelectUPMotivazione.append(
				"   AND CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA = CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA) AS UP");

		// MOTIVAZIÓN
		sSelectUPMotivazione.append("   , NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES',  "
				+ "A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL), ");
		// Used when the O55 lookup yields null.
		sSelectUPMotivazione.append("   (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', "
				+ "A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) AS MOTIVACION");

		// Obtenemos el origen de la incidencia
		if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
			sSelectOrigen.append(", ");
			sSelectOrigen
					.append(" CENBDT_TRASLATE_VIEWID('O99', 'DES',A.ORIGEN, 'LAN_i18N') AS DES_ORIGEN ");
		}

		sSelectCdM.append(", ");

		// Indicamos si la inge tiene al menos un descargo con ese ID_INGE_DETALLE
		sSelectCdM.append("   DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) FROM CENOPE_DEGE_INGE_REL REL");
		sSelectCdM.append("   WHERE B.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE,");

		// Indicamos si algún descargo asociado está en CDM
		sSelectCdM.append(
				"   DECODE(NVL((SELECT COUNT(DEGE_CDM.ID_DEGE_CDM)");
		sSelectCdM.append("   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE");
		sSelectCdM.append("   WHERE INGE_REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelectCdM.append("   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE");
		sSelectCdM.append("   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM), 0), 0, 0, 1) AS ORIG_DEGE_CDM,");

		// Obtenemos el campo CDM de la causa del descargo asociado
		sSelectCdM.append("   (SELECT CAU.CDM FROM CENOPE_COMUN_CAUSA CAU, CENOPE_DEGE_DESCARGOS DEGE");
		sSelectCdM.append("   WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA");
		sSelectCdM.append("   AND DEGE.ID_DEGE_DESCARGO = (SELECT DET_DEGE.ID_DEGE_DESCARGO");
		sSelectCdM.append("    FROM CENOPE_DEGE_INGE_REL REL, CENOPE_DEGE_DETALLE DET_DEGE");
		sSelectCdM.append("    WHERE B.ID_INGE_DETALLE = REL.ID_INGE_DETALLE");
		// ROWNUM = 1 picks a single related outage when the detail is linked to several, so CDM
		// reflects only one of them.
		sSelectCdM.append("    AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE AND ROWNUM = 1)) AS CDM,");

		// Obtenemos el ID_DEGE_CDM si existe
		sSelectCdM.append("   (SELECT DEGE_CDM.ID_DEGE_CDM");
		sSelectCdM.append(
				"   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE");
		sSelectCdM.append("   WHERE INGE_REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelectCdM.append("   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE");
		sSelectCdM.append("   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO) AS CDM_DEGE,");

		// Número de incidencias asociadas a una incidencia
		sSelectCdM.append("   (SELECT COUNT(*) FROM CENOPE_INGE_REL_INGE REL_INGE");
		sSelectCdM.append("   WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA ) AS INGE_ASOC,");

		// Obtenemos la incidencia original de una asociada
		sSelectCdM.append("   (SELECT REL_INGE.ID_INGE_ORIG FROM CENOPE_INGE_REL_INGE REL_INGE");
		sSelectCdM.append(
				"   WHERE REL_INGE.ID_INGE_ASOC = A.ID_INGE_INCIDENCIA ) AS INGE_ORIG,");

		// nota
		sSelectCdM.append(" NOTA_EJERCICIO AS NOTA,");

		// Obtenemos el id_dege por si existe
		sSelectCdM.append("(SELECT DES.ID_DEGE_DESCARGO");
		sSelectCdM.append(" FROM CENOPE_DEGE_DESCARGOS DES,");
		sSelectCdM.append(" CENOPE_DEGE_DETALLE DET, CENOPE_DEGE_INGE_REL REL");
		sSelectCdM.append(" WHERE DES.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO");
		sSelectCdM.append(" AND DET.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE");
		sSelectCdM.append(" AND REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE)");
		sSelectCdM.append(" AS ID_DEGE_DESCARGO ");

		// Indisponibilidades comerciales (ONS)
		if (CenOpeShared.getIngeColumnasPetrobras()) {
			// Union de datos no comerciales
			sSelectCdMUnion = new StringBuffer(sSelectCdM);
			// ONS
			sSelectCdM.append(", A.ONS AS IND_ONS");
			// sSelectCdMUnion was copied from sSelectCdM just before these ONS columns were
			// appended. The branch for incidents without a commercial unavailability therefore
			// gets NULL in their place. Columns appended to sSelectCdM after that copy do not
			// reach the union branch.
			sSelectCdM.append(", INDISP.COD_ONS");
			sSelectCdM.append(", INDISP.COD_EST_ONS");
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sSelectCdM.append(", CENBDT_F_SRV_TO_USR_DATE(INDISP.FEC_HOR_INI_COM," + lIdUser
						+ ") AS FEC_HOR_INI_COM ");
				sSelectCdM.append(", CENBDT_F_SRV_TO_USR_DATE(INDISP.FEC_HOR_FIN_COM," + lIdUser
						+ ") AS FEC_HOR_FIN_COM ");
			} else {
				sSelectCdM.append(", INDISP.FEC_HOR_INI_COM");
				sSelectCdM.append(", INDISP.FEC_HOR_FIN_COM");
			}
			sSelectCdM.append(", A.CARGAR_CENTRAL ");
			// ONS no comercial
			sSelectCdMUnion.append(", A.ONS AS IND_ONS");
			sSelectCdMUnion.append(", NULL AS COD_ONS");
			sSelectCdMUnion.append(", NULL AS COD_EST_ONS");
			sSelectCdMUnion.append(", NULL AS FEC_HOR_INI_COM");
			sSelectCdMUnion.append(", NULL AS FEC_HOR_FIN_COM ");
			sSelectCdMUnion.append(", NULL AS CARGAR_CENTRAL ");
			// The union branch carries its own FROM list without the INDISP derived table, so it
			// is appended with the select columns rather than taking sFrom.
			sSelectCdMUnion.append(" FROM CENOPE_INGE_INCIDENCIAS A, ");
			sSelectCdMUnion.append("      CENOPE_INGE_DETALLE B, ");
			sSelectCdMUnion.append("      CENOPE_INGE_ESTADOS D, ");
			sSelectCdMUnion.append("      CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
			sSelectCdMUnion.append("       CENOPE_COMUN_CAUSA COCA");
		}

		// Flag de relevancia...
		if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
			sSelectCdM.append(", NVL(A.RELEVANTE, 0) AS RELEVANTE");
		}

		// ROWNUM = 1 stops the count at the first match, so IND_VERTI is always 0 or 1.
		sSelectCdM.append(
				", (SELECT COUNT(*) FROM CENOPE_VERTI_INGE VERTI_INGE WHERE VERTI_INGE.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA AND ROWNUM=1) AS IND_VERTI");

		sSelectCdM.append(" , A.OPTIMIST_LOCK ");

		if (CenOpeShared.getIngeFiltraTipoInterrupcion()) {
			sSelectCdM.append(" , A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION ");
		}
		
		sSelectCdM.append(" , A.NEOMANTE");
		
		// Subtracting two dates gives days, so multiplying by 24 gives hours. SYSDATE is added and
		// then removed, so it cancels out. Both ends go through the same zone conversion. Example:
		// start 08:00, end 14:00 on the same day gives a difference of 0.25 days, so HORAS is 6
		// and DIAS is 0.25.
		sSelectCdM.append(" , ROUND(((SYSDATE + (CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_FIN_TS, 0) - CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_INI_TS, 0))*24 - SYSDATE)),2) AS HORAS ");
		
		sSelectCdM.append(" , ROUND(((SYSDATE + (CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_FIN_TS, 0) - CENBDT_F_SRV_TO_ZONA_DATE(A.FEC_HOR_INI_TS, 0)) - SYSDATE)),2) AS DIAS ");

		sFrom.append(" FROM CENOPE_INGE_INCIDENCIAS A, ");
		sFrom.append("		CENOPE_INGE_DETALLE B, ");
		sFrom.append("		CENOPE_INGE_ESTADOS D, ");
		sFrom.append("		CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
		sFrom.append("       CENOPE_COMUN_CAUSA COCA");

		// Indisponibilidades comerciales (ONS)
		if (CenOpeShared.getIngeColumnasPetrobras()) {
			// Derived table with the commercial unavailability of each incident. Among
			// non-cancelled records of the incident entity type, it keeps the state with the
			// highest ORDEN and, within that state, the record with the earliest CREATE_DATE_TS.
			// Because the first branch joins to INDISP, incidents without such a record appear
			// only through the union branch.
			sFrom.append(", (SELECT IND.ID_ENTIDAD, ");
			sFrom.append(" IND.COD_ONS,");
			sFrom.append(" IND.COD_ESTADO_ONS AS COD_EST_ONS,");
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sFrom.append(" CENBDT_F_SRV_TO_USR_DATE(IND.FEC_HOR_INI_TS," + lIdUser
						+ ") AS FEC_HOR_INI_COM, ");
				sFrom.append(" CENBDT_F_SRV_TO_USR_DATE(IND.FEC_HOR_FIN_TS," + lIdUser
						+ ") AS FEC_HOR_FIN_COM, IND.EXP ");
			} else {
				sFrom.append(" IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM,");
				sFrom.append(" IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM, IND.EXP ");
			}
			sFrom.append(" FROM CENOPE_INDISP_COMERCIALES IND,");
			sFrom.append(
					" (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS ");
			sFrom.append("  FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST, ");
			sFrom.append(" (SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD ");
			sFrom.append(" FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST");
			sFrom.append(" WHERE IND.TIPO_ENTIDAD = ");
			sFrom.append(
					"  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')");
			sFrom.append("AND IND.COD_ESTADO_ONS <>  ");
			sFrom.append(
					" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') ");
			sFrom.append("AND EST.CODIGO = IND.COD_ESTADO_ONS  ");
			sFrom.append(" GROUP BY ID_ENTIDAD) AUX2  ");
			sFrom.append(" WHERE IND.TIPO_ENTIDAD = ");
			sFrom.append(
					"  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge') ");
			sFrom.append(
					" AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') ");
			sFrom.append(" AND EST.CODIGO = IND.COD_ESTADO_ONS  ");
			sFrom.append(" AND EST.ORDEN = AUX2.ORDEN ");
			sFrom.append(" AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD ");
			sFrom.append(" GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS ) AUX ");
			sFrom.append(" WHERE IND.TIPO_ENTIDAD = ");
			sFrom.append("(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')  ");
			sFrom.append(" AND IND.COD_ESTADO_ONS <>");
			sFrom.append(
					"  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')");
			sFrom.append(" AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD  ");
			sFrom.append(" AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS");
			sFrom.append(" AND IND.CREATE_DATE_TS = AUX.FECHA) INDISP  ");
		}

		sWhereComun.append(" WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA");
		//  SE FILTRA EL NODO DE CONEXION 
		if (!lIdNodoConexion.toString().equals(CenOpeShared.getIdNodoDespacho())) {
			// lIdNodoConexion must not be null, since it is compared through toString. Any node
			// other than the dispatch node limits the list to groups under it in the element
			// hierarchy with NUM_NIVEL up to OPE_LEVEL_NODES. to_char is used because
			// COD_NODO_ASOCIADO is compared as text.
			sWhereComun.append(
					" AND B.COD_NODO_ASOCIADO IN (SELECT to_char(ID_SECUENCIAL_ELEMENTOS)  FROM CENBDE_ELEMENTOS WHERE NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_LEVEL_NODES')  START WITH ID_SECUENCIAL_ELEMENTOS = "
							+ lIdNodoConexion + " CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)");
		}

		// The outer joins keep incidents that have no motive or no cause, with those columns null.
		// The state join is inner, so an incident whose state is missing from CENOPE_INGE_ESTADOS
		// is not listed.
		sWhereComun.append("   AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+)");
		sWhereComun.append("   AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO");
		sWhereComun.append("   AND A.ID_CAUSA = COCA.ID_CAUSA (+)");

		// Si se ha seleccionado el filtro por fecha de inicio cerrada
		if (lIndFechaInicio == 1) {
			// Ranges are half-open: a timestamp equal to sFechaDesde is included, one equal to
			// sFechaHasta is not. With time zones active, the user's dates are converted to server
			// time before being compared with the _TS columns. Dates must follow DD/MM/YYYY
			// HH24:MI:SS.
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', " + INI_FECHA + "), "
						+ lIdUser + ") <= A.FEC_HOR_INI_TS");
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', " + INI_FECHA + "), "
						+ lIdUser + ") > A.FEC_HOR_INI_TS");
			} else {
				sWhere.append("   AND TO_DATE('" + sFechaDesde + "', " + INI_FECHA + ") <= A.FEC_HOR_INI_TS");
				sWhere.append("   AND TO_DATE('" + sFechaHasta + "', " + INI_FECHA + ") > A.FEC_HOR_INI_TS");
			}
		}

		// Si se ha seleccionado el filtro por fecha de fin cerrada
		if (lIndFechaFin == 1) {
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', " + INI_FECHA + "), "
						+ lIdUser + ") <= A.FEC_HOR_FIN_TS");
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', " + INI_FECHA + "), "
						+ lIdUser + ") > A.FEC_HOR_FIN_TS");
			} else {
				sWhere.append("   AND TO_DATE('" + sFechaDesde + "', " + INI_FECHA + ") <= A.FEC_HOR_FIN_TS");
				sWhere.append("   AND TO_DATE('" + sFechaHasta + "', " + INI_FECHA + ") > A.FEC_HOR_FIN_TS");
			}
		}

		// Si se ha seleccionado el filtro por intervalo de fecha cerrada
		if (lIndIntervalo == 1) {
			// Overlap test: an incident is kept when it ends at or after sFechaDesde and starts
			// before sFechaHasta. Incidents spanning the whole range are kept too.
			if (CenOpeComunHelper.getActivateHusosHorarios()) {
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaDesde + "', " + INI_FECHA + "), "
						+ lIdUser + ") <= A.FEC_HOR_FIN_TS");
				sWhere.append(" AND CENBDT_F_USR_TO_SRV_DATE(TO_DATE('" + sFechaHasta + "', " + INI_FECHA + "), "
						+ lIdUser + ") > A.FEC_HOR_INI_TS");
			} else {
				sWhere.append("   AND TO_DATE('" + sFechaDesde + "', " + INI_FECHA + ") <= A.FEC_HOR_FIN_TS");
				sWhere.append("   AND TO_DATE('" + sFechaHasta + "', " + INI_FECHA + ") > A.FEC_HOR_INI_TS");
			}
		}

		// With no date filter selected, only incidents started within the last
		// OPE_DAYS_INGE_LEFT_DEFAULT days are listed, or within 2000 days when that constant has
		// no value. For example, a value of 30 keeps incidents that started less than thirty days
		// before now.
		if (lIndIntervalo == 0 && lIndFechaInicio == 0 && lIndFechaFin == 0) {
			sWhere.append("   AND SYSDATE-(decode (" + "(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'),"
					+ "null,2000," + "(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'))"
					+ ") < A.FEC_HOR_INI_TS");
		}

		// Si no se han seleccionado todas, se filtra por IND_AGRUPACION
		if (lIndTodos == 0) {
			// lIndTodos 0 keeps only details whose IND_AGRUPACION equals lIndAgrupados. Any other
			// value lists grouped and ungrouped details alike.
			sWhere.append("   AND B.IND_AGRUPACION = " + lIndAgrupados);
		}

		// Filtro por código de trabajo
		if ((CenOpeShared.getActivaFiltroIngeCodigo()) && sCodTrabajo != null) {
			// The code is matched anywhere in COD_INGE_DETALLE_USU through % wildcards. With
			// grouped filtering, every detail of an incident with a matching code is listed;
			// otherwise only the matching details are.
			if (CenOpeShared.getIngeFiltroCodigoAgrupadas()) {
				sWhereExc.append(
						" AND B.ID_INGE_INCIDENCIA IN (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_DETALLE WHERE COD_INGE_DETALLE_USU LIKE '%");
				sWhereExc.append(sCodTrabajo);
				sWhereExc.append("%')  ");
			} else {
				sWhereExc.append(" AND B.COD_INGE_DETALLE_USU like '%");
				sWhereExc.append(sCodTrabajo);
				sWhereExc.append("%'");
				//  SE FILTRA EL NODO DE CONEXION
				if (!lIdNodoConexion.toString().equals(CenOpeShared.getIdNodoDespacho())) {
					sWhereExc.append(" AND B.COD_NODO_ASOCIADO IN (SELECT to_char(ID_SECUENCIAL_ELEMENTOS) ");
					sWhereExc.append(
							" FROM CENBDE_ELEMENTOS WHERE NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_LEVEL_NODES') ");
					sWhereExc.append(" START WITH ID_SECUENCIAL_ELEMENTOS = ").append(lIdNodoConexion);
					sWhereExc.append(" CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)");
				}
			}
		}

		// Filtro causas
		if (vCausas != null) {
			// When vCausas is not null it must hold at least one element. With an empty vector
			// there is no trailing ", " to trim, and substring throws. Example: ids 3 and 7 give
			// "IN (3, 7)".
			sWhere.append("   AND A.ID_CAUSA IN (");
			int iCausas = vCausas.size();
			String sCausas = "";
			for (int i = 0; i < iCausas; i++) {
				String id_causa = vCausas.get(i).toString();
				sCausas += id_causa + ", ";
			}
			sCausas = sCausas.substring(0, sCausas.length() - 2);
			sWhere.append(sCausas + ")");
		}

		// State 1 lists open incidents. When lIndCerradasHoy is also 1, it adds incidents in state
		// 2 or cancelled whose last update falls on sFechaActual between 00:00:00 and 23:59:59. A
		// state above 1 filters on that exact state; zero or a negative value applies no state
		// filter.
		if (lIdEstado == 1) {
			sWhere.append("   AND (A.ID_INGE_ESTADO = 1");
			if (lIndCerradasHoy == 1) {
				sWhere.append("   OR (A.FEC_HOR_ACT BETWEEN ");
				sWhere.append("		    TO_DATE('").append(sFechaActual).append(PRIMER_DIA_MES).append("', "
						+ INI_HORA + ") AND ");
				sWhere.append("		    TO_DATE('").append(sFechaActual).append(FIN_HORA).append("', "
						+ INI_HORA + ")");
				sWhere.append(" AND A.ID_INGE_ESTADO IN (2," + CenOpeShared.getOpeIngeEstadoCancelada() + "))");
			}
			sWhere.append(")");
		}

		if (lIdEstado > 1) {
			sWhere.append("   AND A.ID_INGE_ESTADO = " + lIdEstado);
		}
		if (lIndIngeSinIndisp == 1) {
			sWhere.append("   AND A.NUM_INDISP = 0");
		}
		if (lIndIngeConIndisp == 1) {
			sWhere.append("   AND A.NUM_INDISP > 0");
		}

		// The statement carries no ORDER BY, so rows come back in whatever order the database
		// returns them.
		sOrder = (" ");

		// Se comprueba si se ha seleccionado algún filtro modo de funcionamiento
		if (codModoFuncionam != null && !codModoFuncionam.equals("") && (!CenOpeShared.getActivaFiltroIngeCodigo())) {
			// The operating-mode join is added only while the work-code filter feature is off.
			// With it on, codModoFuncionam has no effect.
			sFrom.append(" , CENOPE_INGE_FUNCION_GRUPO FUNCGRUPO");
			sWhere.append(" AND funcgrupo.COD_MODO_FUNCIONAM = '");
			sWhere.append(codModoFuncionam);
			sWhere.append("'");
			sWhere.append(" AND A.ID_INGE_INCIDENCIA = FUNCGRUPO.ID_INGE_INCIDENCIA ");
		}
		// Applies only when the origin feature is on and not every origin is selected. lIndOrigen
		// is compared as a text literal.
		if ((CenOpeShared.getOpeActivateOrigenIngeDege()) && lIndTodosOrigen != 1) {
			sWhere.append(" AND A.ORIGEN  = '");
			sWhere.append(lIndOrigen);
			sWhere.append("'");
		}

		// Indisponibilidades comerciales: se cruza con INDISP y se une la consulta de
		// las incidencias sin indisponibilidad comercial
		if (CenOpeShared.getIngeColumnasPetrobras()) {
			if ((CenOpeShared.getActivaFiltroIngeCodigo()) && sCodTrabajo != null) {
				// Same split as the branch below, built from sWhereExc because that is the WHERE
				// used when the work-code filter is on.
				sWhereUnion = new StringBuffer(sWhereExc);
				sWhereUnion.append(
						" AND NOT EXISTS (SELECT 1  FROM CENOPE_INDISP_COMERCIALES  WHERE ID_ENTIDAD = A.ID_INGE_INCIDENCIA  ) ");
				sWhereExc.append(" AND A.ID_INGE_INCIDENCIA = INDISP.ID_ENTIDAD");
				// Filtros de EXP para ONs
				if (lIndFiltroOns > 0) {
					// Solo incidencias con ons
					if (sFiltroOns.equals("SI")) {
						sWhereExc.append(" AND INDISP.EXP = 1");
						sWhereUnion = null;
						sSelectCdMUnion = null;
						// Solo incidencias sin ons
					} else if (sFiltroOns.equals("NO")) {
						sWhereExc.append(" AND (INDISP.EXP = 0 OR INDISP.EXP IS NULL)");
					}
				}

			} else {

				// The union WHERE is copied before the INDISP join is added, so it keeps the
				// filters built so far but not the join. The NOT EXISTS keeps its rows apart from
				// the ones the first branch returns through INDISP. Conditions appended to sWhere
				// after this copy apply only to the first branch.
				sWhereUnion = new StringBuffer(sWhere);
				sWhereUnion.append(
						" AND NOT EXISTS (SELECT 1  FROM CENOPE_INDISP_COMERCIALES  WHERE ID_ENTIDAD = A.ID_INGE_INCIDENCIA  ) ");
				sWhere.append(" AND A.ID_INGE_INCIDENCIA = INDISP.ID_ENTIDAD");
				// Filtros de EXP para ONs
				if (lIndFiltroOns > 0) {
					// Solo incidencias con ons
					if (sFiltroOns.equals("SI")) {
						// sFiltroOns must not be null when lIndFiltroOns > 0. With "SI" the union
						// branch is dropped: its rows have no commercial record and so can never
						// have EXP = 1. With "NO" it stays, since those rows count as without ONs.
						sWhere.append(" AND INDISP.EXP = 1");
						sWhereUnion = null;
						sSelectCdMUnion = null;
						// Solo incidencias sin ons
					} else if (sFiltroOns.equals("NO")) {
						sWhere.append(" AND (INDISP.EXP = 0 OR INDISP.EXP IS NULL)");
					}
				}
			}
		}

		// -1 means no relevance filter; a null RELEVANTE counts as 0.
		if (CenOpeShared.getOpeIngeDegeActFlagRelevante() && lIndRelevante != -1) {
			sWhere.append(" AND NVL(A.RELEVANTE, 0) = " + lIndRelevante);
		}

		// Incidencias sin PT
		if (lIndPt == 1) {
			sWhere.append(
					" AND NOT EXISTS (SELECT * FROM CENOPE_PTCC_INGE_REL WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE)");
		}

		// Filtro por indicador de interrupcion
		if (lIndInterrrupcion != null) {
			sWhere.append(" AND NVL(A.IND_INTERRUPCION,0) = " + lIndInterrrupcion);
		}

		// Filtro por tipo de interrupcion
		if (sCodTipoInterrupcion != null) {
			sWhere.append(" AND A.COD_TIPO_INTERRUPCION  = '");
			sWhere.append(sCodTipoInterrupcion);
			sWhere.append("'");
		}
		
		// Case-insensitive LIKE. No wildcards are added here, so without any the match is exact
		// apart from case.
		if (sNeomante != null) {
			sWhere.append(" AND UPPER(A.NEOMANTE) like UPPER('");
			sWhere.append(sNeomante);
			sWhere.append("')");
		}
			

		// Formamos la sentencia que servirá para obtener todos los datos de las INGE
		// con o sin tramos
		sSelectInge.append(sSelect);
		sSelectInge.append(sSelectNoTramo);
		sSelectInge.append(sSelectFuncGrupo);
		sSelectInge.append(sSelectNumGrupos);
		sSelectInge.append(sSelectFechasDescargo);
		sSelectInge.append(sSelectUPMotivazione);
		if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
			sSelectInge.append(sSelectOrigen);
		}
		sSelectInge.append(sSelectCdM);
		sSelectInge.append(sFrom);
		// With the work-code filter feature on and a code given, only the common conditions plus
		// sWhereExc are used. Everything collected in sWhere is left out of this statement: dates,
		// state, causes, unavailabilities, relevance, interruption and the rest.
		if (CenOpeShared.getActivaFiltroIngeCodigo() && sCodTrabajo != null) {
			sSelectInge.append(sWhereComun);
			sSelectInge.append(sWhereExc);
		} else {
			sSelectInge.append(sWhereComun);
			sSelectInge.append(sWhere);
		}

		// Si hay un union de datos no comerciales...
		if ((sSelectCdMUnion != null) && (sWhereUnion != null)) {
			sSelectInge.append(" UNION ALL ");
			sSelectInge.append(sSelect);
			sSelectInge.append(sSelectNoTramo);
			sSelectInge.append(sSelectFuncGrupo);
			sSelectInge.append(sSelectNumGrupos);
			sSelectInge.append(sSelectFechasDescargo);
			sSelectInge.append(sSelectUPMotivazione);
			if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
				sSelectInge.append(sSelectOrigen);
			}
			sSelectInge.append(sSelectCdMUnion);
			sSelectInge.append(sWhereComun);
			sSelectInge.append(sWhereUnion);
		}

		sSelectInge.append(sOrder);

		// Filtro por energia indisponible: 1 con energia, otro valor sin energia
		if (lIndEnerIndisp > 0) {
			// The energy filter wraps the whole statement, union included, in an outer query. A
			// value of 1 keeps rows with energy above zero, any other positive value keeps rows
			// equal to zero, and zero or less applies no filter. A summary row whose detail has no
			// tramos sums to NULL and passes neither test.
			StringBuffer sQuery = new StringBuffer();
			sQuery.append("SELECT * FROM (");
			sQuery.append(sSelectInge);
			sQuery.append(") WHERE ene_indisponible ");
			if (lIndEnerIndisp == 1) {
				sQuery.append(" > 0");
			} else {
				sQuery.append(" = 0");
			}
			sSelectInge = sQuery;
		}

		ArrayList lstDatosNoTramos = new ArrayList();

		Log.getInstance().trace(sSelectInge.toString());

		// Finding no rows is not an error here. The list stays empty and the method returns null
		// rather than an empty Vector, so callers must check for null.
		try {
			lstDatosNoTramos = DynamicQueryObject.executeTempSentence(conn, sSelectInge.toString(), true, sCodIdioma);
		} catch (CenDynamicQueryNoDataFoundException ncqEx) {
			Log.getInstance().trace("No se han encontrado incidencias.");
		}

		// Vamos montando el vector con los registros
		int iRegNoTramos = lstDatosNoTramos.size();

		if (iRegNoTramos > 0) {
			vDatos = new Vector();

			// Obtenemos el registro sin tramos
			for (int i = 0; i < iRegNoTramos; i++) {
				RegOutBD reg = (RegOutBD) lstDatosNoTramos.get(i);
				CenOpeInGeRegIncidenciaData refInge = guardarRegistro(reg);
				String sIdIncidencia = refInge.getIdDetail();

				String sTipoBitmap = "";
				// header must not be null: it feeds the mini-hydraulic check here and the user id
				// of every tramo row.
				boolean boIsMiniHidraulica = isMiniHidraulica(refInge.getCodCentral(), header);
				if (CenOpeShared.getActivateShowIndispAccept_REE()) {
					sTipoBitmap = getAceptacionIndisponibilidades(conn, tsFechaActual, sIdIncidencia,
							boIsMiniHidraulica);
				} else {
					sTipoBitmap = getIndisponibilidades(conn, tsFechaActual, sIdIncidencia, boIsMiniHidraulica);
				}

				refInge.setBitmapIndisp(sTipoBitmap);

				// Ahora obtenemos los tramos
				boolean bTramos = false;
				// Despite the variable name, this is the detail id, so tramos are looked up per
				// detail and ordered by start time. Tramo rows are added only when there are two
				// or more; a detail with a single tramo appears only as its summary row. Each
				// summary row is followed in the vector by its tramo rows.
				String sWhereTramos = "ID_INGE_DETALLE = " + sIdIncidencia;
				Vector vTramos = CenopeIngeTramos.search(conn, sWhereTramos, "FEC_HOR_INI_TS");
				if (vTramos != null && vTramos.size() > 1) {
					bTramos = true;
				}
				vDatos.add(refInge);
				if (bTramos) {
					int iNumTramos = vTramos.size();
					for (int j = 0; j < iNumTramos; j++) {

						CenopeIngeTramos refTramo = (CenopeIngeTramos) vTramos.get(j);
						CenopeIndispComerciales refIndisp = null;

						// Indisponibilidad comercial del tramo
						Long loIndisp = null;
						String strQuery = null;
						int iRegistros = 0;
						List lstDatos = null;

						// A commercial unavailability is looked up per tramo only when the
						// commercial columns are on and the summary row has CARGAR_CENTRAL. The
						// union branch always leaves that column NULL. Among the tramos of the
						// same incident that start at the same time as this one, the first
						// non-cancelled record by ORDEN and creation date is taken.
						if (CenOpeShared.getIngeColumnasPetrobras() && refInge.getCargarCentral() != null) {
							strQuery = new StringBuilder()
									.append("select id_indisp from cenope_indisp_comerciales ind, cenbdt_v_ope_ind_com_estados est where ")
									.append(" ind.tipo_entidad = (select valor from cenbdt_global_cte where global_cte = 'ope_indisp_com_entidad_inge') and ind.cod_estado_ons <> (select valor from cenbdt_global_cte where global_cte = 'ope_cod_indisp_com_ons_cancelada') and est.codigo = ind.cod_estado_ons ")
									.append(" and ind.id_entidad = ").append(refTramo.getIdIngeIncidencia())
									.append("and ind.id_tramo in ( ")
									.append("select id_inge_tramos from cenope_inge_tramos where id_inge_incidencia =  ")
									.append(refTramo.getIdIngeIncidencia()).append("and ")
									.append("fec_hor_ini_ts = (select fec_hor_ini_ts from cenope_inge_tramos where id_inge_tramos =  ")
									.append(refTramo.getIdIngeTramos()).append(" )) order by orden, create_date_ts ")
									.toString();
							try {
								lstDatos = DynamicQueryObject.executeTempSentence(conn, strQuery);
								iRegistros = lstDatos.size();
							} catch (CenDynamicQueryNoDataFoundException ncqEx) {
								iRegistros = 0;
							}
							if (iRegistros > 0) {
								reg = (RegOutBD) lstDatos.get(0);
								loIndisp = reg.getLong();
							} else {
								loIndisp = null;
							}

							if (loIndisp != null) {
								refIndisp = CenopeIndispComerciales.read(conn, loIndisp);
							}
						}

						CenOpeInGeRegIncidenciaData refIngeTramo = guardarRegistro(refInge, refTramo, refIndisp,
								header.getUser().getId());
						vDatos.add(refIngeTramo);
					}
				}

			}
		}
		return vDatos;
	}
 

    /**
     * Builds one record by reading the columns of a query row in strict positional order. Every
     * getString call consumes the next column, so this order must match the SELECT column list
     * exactly. A column that is added, removed or reordered shifts every later field.
     */
    private CenOpeInGeRegIncidenciaData guardarRegistro (
        RegOutBD regIncidencia) 
        throws CenBusinessRuleException
    {
        CenOpeInGeRegIncidenciaData refInge = null;
        refInge = new CenOpeInGeRegIncidenciaData();
       
        refInge.setIdDetail(regIncidencia.getString());
        refInge.setIndInin(regIncidencia.getString());
        refInge.setIndEven(regIncidencia.getString());
        refInge.setOrigen(regIncidencia.getString());
        refInge.setDetailOl(regIncidencia.getString());
        refInge.setCodTrabajo(regIncidencia.getString());
        refInge.setCodGrupo(regIncidencia.getString());
        refInge.setDesGrupo(regIncidencia.getString());
        refInge.setDesCentralGrupo(regIncidencia.getString());
        refInge.setIndAgrupacion(regIncidencia.getString());
        refInge.setTipoTrabajo(regIncidencia.getString());
        refInge.setCodCentral(regIncidencia.getString());
        refInge.setDesCentral(regIncidencia.getString()); 
        refInge.setIdPrincipal(regIncidencia.getString());
        refInge.setPrincipalOl(regIncidencia.getString());
        refInge.setIdEstado(regIncidencia.getString());  
        refInge.setDesEstado(regIncidencia.getString());
        refInge.setFecHorIni(regIncidencia.getString());
        refInge.setFecHorFin(regIncidencia.getString());
        refInge.setFecHorSolicitud(regIncidencia.getString());
        refInge.setCodUsuSolicitud(regIncidencia.getString());
        refInge.setIdMotivo(regIncidencia.getString());
        refInge.setCodMotivo(regIncidencia.getString());
        refInge.setDesMotivo(regIncidencia.getString());
        refInge.setFecHorModif(regIncidencia.getString());
        refInge.setNumIndisp(regIncidencia.getString());
        refInge.setDesTrabajo(regIncidencia.getString());
        refInge.setPotNominal(regIncidencia.getString());
        refInge.setPotDisponible(regIncidencia.getString());
        refInge.setPotIndisponible(regIncidencia.getString());       
        // The flag-dependent reads below consume a column only when their flag is on. The query
        // feeding this method must include or omit the same columns under the same flags, or every
        // later field is read one position off.
        if (CenOpeShared.getOpeActivateNewColumnsCtGi()){
            refInge.setCodiceGaudi(regIncidencia.getString());
        }
        refInge.setEneIndisponible(regIncidencia.getString());
        refInge.setTramo(regIncidencia.getString());  
        refInge.setCodModoFuncionam(regIncidencia.getString());
        refInge.setDesModoFuncionam(regIncidencia.getString());          
        refInge.setIdCausa(regIncidencia.getString());
        refInge.setCodigoCausa(regIncidencia.getString());
        refInge.setDescripcionCausa(regIncidencia.getString());
        refInge.setNumGrupos(regIncidencia.getString());
        refInge.setFecHorIniDescargo(regIncidencia.getString());
        refInge.setFecHorFinDescargo(regIncidencia.getString());
        refInge.setUP(regIncidencia.getString());
        refInge.setMotivazione(regIncidencia.getString());
        if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
            refInge.setDesOrigen(regIncidencia.getString());
        }
        refInge.setOrigDege(regIncidencia.getString());
        refInge.setOrigDegeCdm(regIncidencia.getString());
        refInge.setCdm(regIncidencia.getString());
        refInge.setCdmDege(regIncidencia.getString());
        refInge.setIngeAsoc(regIncidencia.getString());
        refInge.setIngeOrig(regIncidencia.getString());
        refInge.setNota(regIncidencia.getString());
        refInge.setIdDegeDescargo(regIncidencia.getString());
        if (CenOpeShared.getIngeColumnasPetrobras()) {            
            refInge.setIndOns(regIncidencia.getString()); 
            refInge.setCodOns(regIncidencia.getString());
            refInge.setCodEstOns(regIncidencia.getString());
            refInge.setFecHorIniCom(regIncidencia.getString());
            refInge.setFecHorFinCom(regIncidencia.getString());
            refInge.setCargarCentral(regIncidencia.getString());
        }
        // Consumes no column. The value is derived from the descargo id read above: "1" when an id
        // is present, "0" when it is null.
        if (CenOpeShared.getIngeActivateIsFromDege()) {
            if (refInge.getIdDegeDescargo() != null){
                refInge.setIsFromDege("1");
            } else {
                refInge.setIsFromDege("0");
            }
        }
        if (CenOpeShared.getOpeIngeDegeActFlagRelevante()){
            refInge.setIndRelevante(regIncidencia.getString());
        }
        refInge.setIndVerti(regIncidencia.getString());
        refInge.setOptimistLock(regIncidencia.getString());
        if (CenOpeShared.getIngeFiltraTipoInterrupcion()){
            refInge.setIndInterrupcion(regIncidencia.getString());
            refInge.setCodTipoInterrupcion(regIncidencia.getString());
        }
        refInge.setNeomante(regIncidencia.getString());
        refInge.setHoras(regIncidencia.getString());
        refInge.setDias(regIncidencia.getString());
        return refInge;     	
    }

    /**
     * Builds one record for a single tramo of an incidencia. Most fields are copied from the
     * incidencia. The tramo supplies the start and end times, the available power and the
     * unavailable energy.
     */
    private CenOpeInGeRegIncidenciaData guardarRegistro (
        CenOpeInGeRegIncidenciaData refIncidencia,
        CenopeIngeTramos refTramo,
        CenopeIndispComerciales refIndispCom,
        long lIdUser)
        throws CenBusinessRuleException
    {
        CenOpeInGeRegIncidenciaData refInge = null;
        refInge = new CenOpeInGeRegIncidenciaData();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    
        /* Datos del tramo */
        refInge.setIdDetail(refIncidencia.getIdDetail());
        refInge.setIndInin(refIncidencia.getIndInin());
        refInge.setIndEven(refIncidencia.getIndEven());
        refInge.setOrigen(refIncidencia.getOrigen());
        refInge.setDetailOl(refIncidencia.getDetailOl());
        refInge.setCodTrabajo(refIncidencia.getCodTrabajo());
        refInge.setCodGrupo(refIncidencia.getCodGrupo());
        refInge.setDesGrupo(refIncidencia.getDesGrupo());
        refInge.setDesCentralGrupo(refIncidencia.getDesCentralGrupo());
        refInge.setIndAgrupacion(refIncidencia.getIndAgrupacion());
        refInge.setTipoTrabajo(refIncidencia.getTipoTrabajo());
        refInge.setCodCentral(refIncidencia.getCodCentral());
        refInge.setDesCentral(refIncidencia.getDesCentral()); 
        refInge.setIdPrincipal(refIncidencia.getIdPrincipal());
        refInge.setPrincipalOl(refIncidencia.getPrincipalOl());
        refInge.setIdEstado(refIncidencia.getIdEstado());  
        refInge.setDesEstado(refIncidencia.getDesEstado());
        // Tramo timestamps are converted to the zone of user lIdUser before formatting. The text
        // therefore shows the client's local time, not the stored time.
        refInge.setFecHorIni(sdf.format(CenBdiTimeZoneHelper.getInstance().convertToClientDate(
            refTramo.getFecHorIniTs(),lIdUser)));
        refInge.setFecHorFin(sdf.format(CenBdiTimeZoneHelper.getInstance().convertToClientDate(
            refTramo.getFecHorFinTs(),lIdUser)));
        refInge.setFecHorSolicitud(refIncidencia.getFecHorSolicitud());
        refInge.setCodUsuSolicitud(refIncidencia.getCodUsuSolicitud());
        refInge.setIdMotivo(refIncidencia.getIdMotivo());
        refInge.setCodMotivo(refIncidencia.getCodMotivo());
        refInge.setDesMotivo(refIncidencia.getDesMotivo());
        refInge.setFecHorModif(refIncidencia.getfecHorModif());
        refInge.setNumIndisp(refIncidencia.getNumIndisp());
        refInge.setDesTrabajo(refIncidencia.getDesTrabajo());
        refInge.setPotNominal(refIncidencia.getPotNominal());
        refInge.setPotDisponible(new String(new Double(refTramo.getPotDisponible()).toString()));
        // Unavailable power is the nominal power of the incidencia minus the power the tramo keeps
        // available. For example, nominal "100" with 40.0 available gives "60.0". The nominal
        // value must be numeric text: non-numeric text throws NumberFormatException, and null
        // throws NullPointerException.
        double dPotIndisponible = 
            new Double(refIncidencia.getPotNominal()).doubleValue() -
            refTramo.getPotDisponible();
        refInge.setPotIndisponible(new String(new Double(dPotIndisponible).toString()));
        refInge.setEneIndisponible(new String(new Double(refTramo.getEneIndisponible()).toString()));
        // Tramo is always "1" on records built here, which separates them from the copied values
        // read by the positional builder above.
        refInge.setTramo("1");  
        refInge.setBitmapIndisp(refIncidencia.getBitmapIndisp());
        /* Datos de la incidencia */
        refInge.setIdCausa(refIncidencia.getIdCausa());
        refInge.setCodigoCausa(refIncidencia.getCodigoCausa());
        refInge.setDescripcionCausa(refIncidencia.getDescripcionCausa());
        refInge.setNumGrupos(refIncidencia.getNumGrupos());
        refInge.setFecHorIniDescargo(refIncidencia.getFecHorIniDescargo());
        refInge.setFecHorFinDescargo(refIncidencia.getFecHorFinDescargo());
        refInge.setUP(refIncidencia.getUP());
        refInge.setMotivazione(refIncidencia.getMotivazione());
        if (CenOpeShared.getIngeColumnasPetrobras()){                    
            refInge.setIndOns(refIncidencia.getIndOns());
            // Commercial unavailability fields are filled only when a record is given. With null,
            // those fields stay unset.
            if (refIndispCom != null) { // Indisponibilidad comercial        
                refInge.setCodEstOns(refIndispCom.getCodEstadoOns());
                refInge.setCodOns( refIndispCom.getCodOns());
                refInge.setCodOns(refIndispCom.getCodOns());
                refInge.setFecHorIniCom(refIndispCom.getFecHorIniTs().toString());
                refInge.setFecHorFinCom(refIndispCom.getFecHorIniTs().toString());
            }
        }
        if (CenOpeShared.getOpeActivateNewColumnsCtGi()){
            refInge.setCodiceGaudi(refIncidencia.getCodiceGaudi());            
        }
        
        /* Flag indicativo de si deriva de DEGE */
        if (CenOpeShared.getIngeActivateIsFromDege()) {
            // Same rule as the positional builder: "1" when the incidencia carries a descargo id,
            // "0" when it does not.
            if (refIncidencia.getIdDegeDescargo() != null){
                refInge.setIsFromDege("1");
            } else {
                refInge.setIsFromDege("0");
            }
        }
        if (CenOpeShared.getOpeIngeDegeActFlagRelevante()){
            refInge.setIndRelevante(refIncidencia.getIndRelevante()); 
        }
        return refInge;
    }

    /**
     * Obtiene las indisponibilidades para una incidencia 
     * A partir de las indisponibilidades obtenemos el bitmap que se mostrará 
     * en el detalle
     * 
     * @param Connection conn
     * @param Timestamp tsFechaActual:  Fecha actual en zona horaria específica
     * @param String sIdIncidencia: Identificador único de incidencia
     * @param boolean boIsMiniHidraulica: Indica si estamos ante una mh
     * @return String sTipoBitmap: Tipo de bitmap a mostrar
     * @throws SQLException, CenDynamicQueryTooManyRowsException, 
     * CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, ParseException
     */
    private String getIndisponibilidades(
        java.sql.Connection conn,
        java.sql.Timestamp tsFechaActual,
        String sIdIncidencia,
        boolean boIsMiniHidraulica)
        throws 
            SQLException, 
            CenDynamicQueryTooManyRowsException, 
            CenDynamicQueryTimeOutException, 
            CenDynamicQueryNoDataFoundException, ParseException
    {
        String sTipoBitmap = "";
        StringBuffer sSelect = new StringBuffer();
        ArrayList lstIndisp = new ArrayList();
        int iNumIndisp = 0; 
        boolean bPrevistas = false;
        boolean bEnCurso = false;
        String sFechaInicio = "";
        String sFechaFin = "";         
        String sIdDetalle = toIdLiteral(sIdIncidencia);
    
        // In both branches the subquery keeps, for each COD_INDISP, only the row with the highest
        // ID_INGE_INDISP. The 'AI' filter applies to the outer rows, after that choice. If the
        // newest row for a code is 'AI', the code is dropped entirely and no older row takes its
        // place. Mini-hydro rows are linked through ID_INGE_INCIDENCIA, the others through
        // ID_INGE_TRAMOS.
        if (boIsMiniHidraulica) {
            /*  Búsqueda específica para mh: se relaciona por ID_INGE_INCIDENCIA. Para una relación 1..N 
            seleccionamos la ultima indisponibilidad. */
            sSelect.append(" SELECT a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS");
            sSelect.append(" FROM CENOPE_INGE_INDISP A1");
            sSelect.append(" WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN (");
            sSelect.append(" SELECT DISTINCT A1.COD_INDISP, MAX(A1.ID_INGE_INDISP)");
            sSelect.append(" FROM CENOPE_INGE_INDISP A1,");
            sSelect.append(" CENOPE_INGE_TRAMOS B1");
            sSelect.append(" WHERE A1.ID_INGE_INCIDENCIA = B1.ID_INGE_INCIDENCIA");
            sSelect.append(" AND B1.ID_INGE_DETALLE =  " + sIdDetalle);
            sSelect.append(" GROUP BY A1.COD_INDISP)");
            // Se descartan las indisponibilidades en estado 'AI'
            sSelect.append(" AND A1.COD_INGE_ESTADO_IND <> 'AI'");
        } else {
            /*  Como puede haber varias indisponibilidades asociadas al tramo seleccionamos la 
            ultima indisponibilidad. */
            sSelect.append(" SELECT a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS");
            sSelect.append(" FROM CENOPE_INGE_INDISP A1");
            sSelect.append(" WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN (");
            sSelect.append(" SELECT DISTINCT A1.COD_INDISP, MAX(A1.ID_INGE_INDISP)");
            sSelect.append(" FROM CENOPE_INGE_INDISP A1,");
            sSelect.append(" CENOPE_INGE_TRAMOS B1");
            sSelect.append(" WHERE A1.ID_INGE_TRAMOS = B1.ID_INGE_TRAMOS");
            sSelect.append(" AND B1.ID_INGE_DETALLE =  " + sIdDetalle);
            sSelect.append(" GROUP BY A1.COD_INDISP)");
            // Se descartan las indisponibilidades en estado 'AI'
            sSelect.append(" AND A1.COD_INGE_ESTADO_IND <> 'AI'");
        }
        try {
            // Each row holds two date strings in "yyyy-MM-dd HH:mm:ss" form. A value in any other
            // form makes parse throw ParseException, which reaches the caller.
            lstIndisp = DynamicQueryObject.executeTempSentence(conn, sSelect.toString());
            iNumIndisp = lstIndisp.size();
            // Prueba para debug
            if (sIdIncidencia.equals("17567"))
                Log.getInstance().trace("a");

            
            if(iNumIndisp > 0) { // Hay horario asociado
                for (int i = 0; i < iNumIndisp; i++) {
                    RegOutBD reg = (RegOutBD)lstIndisp.get(i);
                    sFechaInicio = reg.getString();
                    sFechaFin = reg.getString();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date dFechaInicio = sdf.parse(sFechaInicio);
                    Date dFechaFin = sdf.parse(sFechaFin);
                    // Both bounds are inclusive for "in progress". A current time equal to the
                    // start or the end counts as in progress, not as planned or finished.
                    if (tsFechaActual.compareTo(new java.sql.Timestamp(dFechaInicio.getTime())) < 0) {
                        bPrevistas = true;
                    } 
                    if (tsFechaActual.compareTo(new java.sql.Timestamp(dFechaInicio.getTime())) >= 0 &&
                        tsFechaActual.compareTo(new java.sql.Timestamp(dFechaFin.getTime())) <= 0) { 
                        bEnCurso = true;
                    }
                }
                if (bEnCurso) {
                    sTipoBitmap = "R";
                } else if (bPrevistas) {
                    sTipoBitmap = "V";
                } else {
                    sTipoBitmap = "N";
                }
            } 
        } catch (CenDynamicQueryNoDataFoundException e) {
            Log.getInstance().trace("No se han encontrado descargos.");
            sTipoBitmap = "I";
        } 
        
        return sTipoBitmap;
    }

    /**
     * Round-trips the id through long so only a plain integer reaches the SQL it is concatenated
     * into. For example, " 0042 " becomes "42". Non-numeric text and values outside the long range
     * raise SQLException. A null id fails on trim with NullPointerException.
     */
    private static String toIdLiteral(String sId) throws SQLException
    {
        try {
            return String.valueOf(Long.parseLong(sId.trim()));
        } catch (NumberFormatException e) {
            throw new SQLException("Identificador de incidencia no numérico: " + sId);
        }
    }

    /**
     * Deletes every row linked to the incidencia. The result is that of the last delete only, so
     * an earlier false is overwritten. With no rows found, or a null search result, it returns
     * true.
     */
    public static boolean deleteIngeFuncionGrupo(Connection _conn, long _idIngeIncidencia) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeIngeFuncionGrupo ingeFuncionGrupo = new CenopeIngeFuncionGrupo();
        Vector vecIngeFuncionGrupo = new Vector();

        String sWhere = "ID_INGE_INCIDENCIA = " + _idIngeIncidencia;
        String sSort = "";

        vecIngeFuncionGrupo = CenopeIngeFuncionGrupo.search(_conn, sWhere, sSort);
        if (vecIngeFuncionGrupo != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vecIngeFuncionGrupo.size();
            for (i = 0; i < intCount; i++) {
                ingeFuncionGrupo = (CenopeIngeFuncionGrupo)vecIngeFuncionGrupo.elementAt(i);
                booRet = ingeFuncionGrupo.delete(_conn);                }
          } else {   
            booRet = true; 
        }   

        return booRet;      
    }

    /**
     * Same pattern as deleteIngeFuncionGrupo: the result is that of the last delete only, and it
     * is true when nothing matches.
     */
    public static boolean deleteIngeRelRela(Connection _conn, long _idIngeIncidencia) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeIngeRelRela ingeRelRela = new CenopeIngeRelRela();
        Vector vecIngeRelRela = new Vector();

        String sWhere = "ID_INGE_INCIDENCIA = " + _idIngeIncidencia;
        String sSort = "";

        vecIngeRelRela = CenopeIngeRelRela.search(_conn, sWhere, sSort);
        if (vecIngeRelRela != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vecIngeRelRela.size();
            for (i = 0; i < intCount; i++) {
                ingeRelRela = (CenopeIngeRelRela)vecIngeRelRela.elementAt(i);
                booRet = ingeRelRela.delete(_conn);  
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }


    /**
     * Same pattern as deleteIngeFuncionGrupo: the result is that of the last delete only, and it
     * is true when nothing matches.
     */
    public static boolean deleteUpAssetoTramos(Connection _conn, long _idIngeIncidencia) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeUpAssetoTramos upAssetoTramos = new CenopeUpAssetoTramos();
        Vector vecUpAssetoTramos = new Vector();

        String sWhere = "ID_INGE_INCIDENCIA = " + _idIngeIncidencia;
        String sSort = "";

        vecUpAssetoTramos = CenopeUpAssetoTramos.search(_conn, sWhere, sSort);
        if (vecUpAssetoTramos != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vecUpAssetoTramos.size();
            for (i = 0; i < intCount; i++) {
                upAssetoTramos = (CenopeUpAssetoTramos)vecUpAssetoTramos.elementAt(i);
                booRet = upAssetoTramos.delete(_conn);
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }
    
    /**
     * Despite its name, vTramos must hold CenopeIngeIndisp objects, or the cast throws
     * ClassCastException. The result is that of the last delete, and it is true for null or empty
     * input.
     */
    public static boolean deleteIngeIndisp(Connection _conn, Vector vTramos) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeIngeIndisp ingeIndisp = new CenopeIngeIndisp();
       
        if (vTramos != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vTramos.size();
            for (i = 0; i < intCount; i++) {
                ingeIndisp = (CenopeIngeIndisp)vTramos.elementAt(i);
                Log.getInstance().trace("Indisponibilidad que se va a borrar COD_INDISP = " + ingeIndisp.getCodIndisp()
                    + " asociada a ID_INGE_TRAMOS = " + ingeIndisp.getIdIngeTramos());
                booRet = ingeIndisp.delete(_conn);  
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }
    
    /**
     * Moves each unavailability from its tramo to the incidencia itself: it clears the tramo id
     * and sets the incidencia id. Nominal power and group code come from the first detail row of
     * the incidencia. When no detail row exists, both are written as null.
     */
    public static boolean updateIngeIndisp(Connection _conn, Vector vTramos, long lIdIngeIncidencia) 
        throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        Double dPotNominal = null;
        String sCodGrupo = null;
        Vector vIncidencias = null;

        vIncidencias = CenopeIngeDetalle.search(_conn, "ID_INGE_INCIDENCIA = " + lIdIngeIncidencia,"");
        if (vIncidencias != null && vIncidencias.size()>0){
            CenopeIngeDetalle ingeDetalle = (CenopeIngeDetalle)vIncidencias.elementAt(0);
            if (ingeDetalle != null){
                dPotNominal = new Double (ingeDetalle.getPotNominal());
                sCodGrupo = new String (ingeDetalle.getCodNodoAsociado());            
            }
        }
       
        CenopeIngeIndisp ingeIndisp = new CenopeIngeIndisp();       
        if (vTramos != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vTramos.size();
            for (i = 0; i < intCount; i++) {
                ingeIndisp = (CenopeIngeIndisp)vTramos.elementAt(i);
                ingeIndisp.setNullIdIngeTramos(); // Ponemos a nulo el id tramos
                ingeIndisp.setPotNominal(dPotNominal); // Potencia nominal
                ingeIndisp.setIdIngeIncidencia(lIdIngeIncidencia); // Id de incidencia
                ingeIndisp.setCodNodoAsociado(sCodGrupo); // Código de grupo
                booRet = ingeIndisp.update(_conn);  
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }
    
    /**
     * Same pattern as deleteIngeFuncionGrupo: the result is that of the last delete only, and it
     * is true when nothing matches.
     */
    public static boolean deleteVertiInge(Connection _conn, long _idIngeIncidencia) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeVertiInge vertiInge = new CenopeVertiInge();
        Vector vecVertiInge = new Vector();

        String sWhere = "ID_INGE_INCIDENCIA = " + _idIngeIncidencia;
        String sSort = "";

        vecVertiInge = CenopeVertiInge.search(_conn, sWhere, sSort);
        if (vecVertiInge != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vecVertiInge.size();
            for (i = 0; i < intCount; i++) {
                vertiInge = (CenopeVertiInge)vecVertiInge.elementAt(i);
                booRet = vertiInge.delete(_conn);
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }
    
    /**
     * Records one report dispatch and one row per receiver. The dispatch row is inserted first so
     * its id exists before the receiver rows that reference it.
     */
    public void insertIngeInformados(
        CenOpeRqHeaderData header, 
        CenOpeInGeReportData reportData, 
        long lCodIncidencia, 
        Connection con) 
            throws BusinessRuleException, SQLException
    {
      CenopeIngeEnvioInforme envio = new CenopeIngeEnvioInforme();
      CenopeIngeInformados informados;
      String idEmailInformado;
      long lIdIngeIncidencia = lCodIncidencia;
      long lIdEmailRemitente = reportData.getIdSenderMail();
      
      // newId must run before getIdIngeEnvioInforme, because the id read back here is the one
      // newId assigned.
      envio.newId(con);
      long lIdIngeEnvioInforme = envio.getIdIngeEnvioInforme();
      envio.setIdIngeIncidencia(lIdIngeIncidencia);
      envio.setIdEmailRemitente(lIdEmailRemitente);
      envio.setCodUsarioAct(String.valueOf(header.getUser().getId()));
      // New rows start their optimistic lock counter at 1.
      envio.setOptimistLock(1L);
      envio.insert(con);
      
      Vector vInformados = reportData.getIdReceivers();
      // The loop bound comes from getReceivers but the ids come from getIdReceivers. Both lists
      // must have the same length and order, or elementAt throws or a receiver gets the wrong id.
      for (int i = 0; i < reportData.getReceivers().size(); i++)
      {
          informados = new CenopeIngeInformados();
          idEmailInformado = (String) vInformados.elementAt(i);
          informados.newId(con);
          informados.setIdIngeEnvioInforme(lIdIngeEnvioInforme);
          // Receiver ids arrive as text. Non-numeric text throws NumberFormatException after the
          // dispatch and earlier receivers are already inserted.
          informados.setIdEmailReceptor(new Long(idEmailInformado));
          informados.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
          informados.setOptimistLock(1L);
          informados.insert(con);
      }        
    }


	/**
	 * Always returns true; a failed insert surfaces as an exception instead.
	 */
	public static boolean insertIngeRelInge(CenOpeRqHeaderData header, long lCodIncidencia, long lCodIncidenciaRel) throws BusinessRuleException, SQLException {

		String strWhere = null;
		List vList = null;
		boolean bInsert = false;
		CenopeIngeRelInge relInge = new CenopeIngeRelInge();

		relInge.setIdIngeOrig(lCodIncidencia);
		relInge.setIdIngeAsoc(lCodIncidenciaRel);
		relInge.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		relInge.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
		relInge.insert(header.getConn());
		bInsert = true;

		return bInsert;
	}

	public static void insertIngeRelRela(CenOpeRqHeaderData header, long lCodIncidencia, long lIdRelaApuntes) throws BusinessRuleException, SQLException {

		CenopeIngeRelRela relInge = new CenopeIngeRelRela();
		relInge.setIdIngeIncidencia(lCodIncidencia);
		relInge.setIdRelaApuntes(lIdRelaApuntes);
		relInge.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		relInge.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
		// A new id is drawn before the insert, unlike insertIngeRelInge, where the row is built
		// from the two incidence ids alone.
		relInge.newId(header.getConn());
		relInge.insert(header.getConn());
	}

	/**
	 * Deletes only the first link found for the pair and returns false when there is none.
	 */
	public static boolean deleteIngeRelInge(CenOpeRqHeaderData header, long lCodIncidencia, long lCodIncidenciaRel) throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException {

		String strWhere = null;
		Vector vList = null;
		boolean bDelete = false;
		CenopeIngeRelInge relInge = new CenopeIngeRelInge();

		strWhere = "ID_INGE_ORIG = " + lCodIncidencia + " AND ID_INGE_ASOC = " + lCodIncidenciaRel;

		vList = CenopeIngeRelInge.search(header.getConn(), strWhere, "");
		if (vList != null && vList.size() > 0) {
			relInge = (CenopeIngeRelInge) vList.get(0);
			relInge.delete(header.getConn());

			bDelete = true;
		}

		return bDelete;
	}

	/**
	 * Writes one variation row for every tramo of every detail of the incidence. As soon as one
	 * insert returns false, no further tramos are written, in this detail or the following ones,
	 * and false is returned. An incidence with no details returns true without writing anything.
	 */
	public static boolean insertVariaciones(CenOpeRqHeaderData header, long idInge, String sTipoVariacion, long lIdAplicacion) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
		/**
		 * 0. Declaración de variables necesarias para las búsquedas
		 */
		List vInge = null;
		List vTramos = null;
		List vElem = null;
		List vEstados = null;
		List vRel = null;
		List vFuncion = null;
		List vValorCaract = null;
		boolean booRet = true;
		CenopeDegeIngeVariacion variacionDb = new CenopeDegeIngeVariacion();
		CenopeIngeDetalle pIngeDetalle = null;
		CenopeIngeTramos pIngeTramos = null;
		CenbdeElementos pElemento = null;
		CenopeIngeEstados pEstados = null;
		CenopeDegeIngeRel pRel = null;
		CenbdeValorCaracTipo pValorCaract = null;
		CenopeIngeFuncionGrupo pIngeFuncionGrupo = null;

		// FECHA ACTUAL
		java.sql.Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(header);
		/**
		 * 1. Usamos la información de la incidencia
		 */
		vInge = CenopeIngeDetalle.search(header.getConn(), "ID_INGE_INCIDENCIA = " + idInge, "");
		if (vInge != null) {
			for (int i = 0; i < vInge.size(); i++) {
				pIngeDetalle = (CenopeIngeDetalle) vInge.get(i);
				// TRAMOS DE LA INCIDENCIA
				vTramos = CenopeIngeTramos.search(header.getConn(), "ID_INGE_DETALLE = " + pIngeDetalle.getIdIngeDetalle(), "");
				// variacionDb is reused for every tramo; the newId call below gives each row its
				// own id.
				if (vTramos != null) {
					/**
					 * 2. Usamos la información de los tramos
					 */
					for (int j = 0; j < vTramos.size() && booRet; j++) {
						pIngeTramos = (CenopeIngeTramos) vTramos.get(j);
						// COMPROBAMOS SI EXISTE UNA VARIACION PARA DARLA DE
						// BAJA;
						if (sTipoVariacion.equals("CANCELLAZIONE") || sTipoVariacion.equals("CHIUSURA"))
							getDeleteVariaciones(header.getConn(), String.valueOf(pIngeDetalle.getIdIngeDetalle()).concat("-").concat(String.valueOf(pIngeTramos.getIdIngeTramos())));

							// INSERT EN TABLA DE VARIACIONES DEL TRAMO
							variacionDb.newId(header.getConn());
							// -- ID_INDISP_REALE

							variacionDb.setIdIndispReale(String.valueOf(pIngeDetalle.getIdIngeDetalle()).concat("-").concat(String.valueOf(pIngeTramos.getIdIngeTramos())));

							variacionDb.setDataInizioTs(new Timestamp(pIngeTramos.getFecHorIniTs().getTime()));

							variacionDb.setDataFineTs(new Timestamp(pIngeTramos.getFecHorFinTs().getTime()));

							variacionDb.setPotenzaDisponibile(pIngeTramos.getPotDisponible());

							// fechaActual is read once, so all rows of one call share the same
							// create and update time.
							variacionDb.setCreateDateTs(new Timestamp(fechaActual.getTime()));

							variacionDb.setUpdateProgram(new CenOpeInGeHelper().getClass().getName());

							variacionDb.setUpdateUser(String.valueOf(header.getUser().getId()));

							variacionDb.setUpdateDateTs(new Timestamp(fechaActual.getTime()));

							variacionDb.setOptimistLock(1L);

							variacionDb.setTipoVariacion(sTipoVariacion);

							// CHIUSURA takes the description of state 2 and every other type that
							// of state 1; it is stored in upper case.
							if (sTipoVariacion.equals("CHIUSURA")) {
								// ESTADO DE CIERRE
								vEstados = CenopeIngeEstados.search(header.getConn(), "ID_INGE_ESTADO = 2", "");
							} else {
								// ESTADO DE INGE
								vEstados = CenopeIngeEstados.search(header.getConn(), "ID_INGE_ESTADO = 1", "");
							}

							if (vEstados != null && vEstados.size() > 0) {
								pEstados = (CenopeIngeEstados) vEstados.get(0);
								variacionDb.setStato(pEstados.getDesEstado().toUpperCase());
							}

							vRel = CenopeDegeIngeRel.search(header.getConn(), "ID_INGE_DETALLE = " + pIngeDetalle.getIdIngeDetalle(), "");
							if (vRel != null && vRel.size() > 0) {
								pRel = (CenopeDegeIngeRel) vRel.get(0);
								variacionDb.setRelazionePianifReale(String.valueOf(pRel.getIdDegeDetalle()).concat("-").concat(String.valueOf(pRel.getIdIngeDetalle())));
							}

							vElem = CenbdeElementos.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + pIngeDetalle.getCodNodoAsociado(), "");
							if (vElem != null && vElem.size() > 0) {
								pElemento = (CenbdeElementos) vElem.get(0);
								variacionDb.setGruppo(pElemento.getCodFuncional());
								// BUSCAR EN CENBDE_VALOR_CARAC_TY
								vValorCaract = CenbdeValorCaracTipo.search(header.getConn(), "ID_TIPO_RESTO = " + CenOpeShared.getIdTipoRestoPtGestore() + " AND ID_SECUENCIAL_INVENTARIO = " + pElemento.getIdSecuencialInventario(), "");

								if (vValorCaract != null && vValorCaract.size() > 0) {
									pValorCaract = (CenbdeValorCaracTipo) vValorCaract.get(0);
									// The characteristic value is trimmed and parsed as a number;
									// a non-numeric value throws NumberFormatException.
									variacionDb.setIdSecuencialElementos(new Long(pValorCaract.getValorCaracteristica().trim()));
								}
							}

							// BUSCAR EN CENOPE_INGE_FUNCION_GRUPO
							vFuncion = CenopeIngeFuncionGrupo.search(header.getConn(), "ID_INGE_INCIDENCIA = " + idInge, "");
							if (vFuncion != null && vFuncion.size() > 0) {
								pIngeFuncionGrupo = (CenopeIngeFuncionGrupo) vFuncion.get(0);
								variacionDb.setFuncion(pIngeFuncionGrupo.getCodModoFuncionam());
							}

							variacionDb.setIdAplicacion(lIdAplicacion);

							booRet = variacionDb.insert(header.getConn());
						}
					}
			}
		}

		return booRet;
	}

	/**
	 * Writes a single variation for one tramo of detail lDetalleInge, with all reads and writes on
	 * conn. header supplies only the user and the current time.
	 */
	public static boolean insertVariacionesModif(Connection conn, CenOpeRqHeaderData header, CenOpeInGeTramoData tramo, long lDetalleInge, long lIdTramo, long lIdInge, String sTipoVariacion,
			long lIdAplicacion) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
		/**
		 * 0. Declaración de variables necesarias para las búsquedas
		 */
		List vElem = null;
		List vEstados = null;
		List vRel = null;
		List vValorCaract = null;
		List vFuncion = null;
		CenopeDegeIngeVariacion variacionDb = new CenopeDegeIngeVariacion();
		CenopeIngeDetalle pIngeDetalle = null;
		CenbdeElementos pElemento = null;
		CenopeIngeEstados pEstados = null;
		CenopeDegeIngeRel pRel = null;
		CenopeIngeTramos pTramo = null;
		CenbdeValorCaracTipo pValorCaract = null;
		CenopeIngeFuncionGrupo pIngeFuncionGrupo = null;

		// FECHA ACTUAL
		java.sql.Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(header);

		// EN CANCELACION O CIERRE SE ELIMINAN ANTES LAS VARIACIONES PENDIENTES
		// DEL TRAMO
		if (sTipoVariacion.equals("CANCELLAZIONE") || sTipoVariacion.equals("CHIUSURA"))
			getDeleteVariaciones(conn, String.valueOf(lDetalleInge).concat("-").concat(String.valueOf(lIdTramo)));

		// INSERT DE LA VARIACION DE LA DISPONIBILIDAD
		variacionDb.newId(conn);
		// The pending rows of this tramo are removed above before this row is written, so that
		// delete cannot take the new variation with it.
		variacionDb.setTipoVariacion(sTipoVariacion);
		// This uses the same "detail-tramo" key format that getDeleteVariaciones looks up, so both
		// must stay in step.
		variacionDb.setIdIndispReale(String.valueOf(lDetalleInge).concat("-").concat(String.valueOf(lIdTramo)));

		vRel = CenopeDegeIngeRel.search(conn, "ID_INGE_DETALLE = " + lDetalleInge, "");
		if (vRel != null && vRel.size() > 0) {
			pRel = (CenopeDegeIngeRel) vRel.get(0);
			variacionDb.setRelazionePianifReale(String.valueOf(pRel.getIdDegeDetalle()).concat("-").concat(String.valueOf(pRel.getIdIngeDetalle())));
		}

		// BUSCO EL INGE DETALLE
		pIngeDetalle = CenopeIngeDetalle.read(conn, lDetalleInge);
		if (pIngeDetalle != null) {
			vElem = CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + pIngeDetalle.getCodNodoAsociado(), "");
			if (vElem != null && vElem.size() > 0) {
				pElemento = (CenbdeElementos) vElem.get(0);
				variacionDb.setGruppo(pElemento.getCodFuncional());
				// BUSCAR EN CENBDE_VALOR_CARAC_TY
				vValorCaract = CenbdeValorCaracTipo.search(conn, "ID_TIPO_RESTO = " + CenOpeShared.getIdTipoRestoPtGestore() + " AND ID_SECUENCIAL_INVENTARIO = " + pElemento.getIdSecuencialInventario(),
						"");

				if (vValorCaract != null && vValorCaract.size() > 0) {
					pValorCaract = (CenbdeValorCaracTipo) vValorCaract.get(0);
					variacionDb.setIdSecuencialElementos(new Long(pValorCaract.getValorCaracteristica().trim()));
				}
			}
		}

		// A cancellation takes its dates and power from the stored tramo and ignores the incoming
		// one; if that tramo is not found, they stay unset. Other types use the incoming tramo,
		// which must then carry both dates and a power.
		if (sTipoVariacion.equals("CANCELLAZIONE")) {
			// COJO LA INFORMACION DEL TRAMO PARA ASOCIARLO AL REGISTRO DE
			// INSERT
			pTramo = CenopeIngeTramos.read(conn, lIdTramo);
			if (pTramo != null) {
				variacionDb.setDataInizioTs(new Timestamp(pTramo.getFecHorIniTs().getTime()));

				variacionDb.setDataFineTs(new Timestamp(pTramo.getFecHorFinTs().getTime()));

				variacionDb.setPotenzaDisponibile(pTramo.getPotDisponible());

			}
		} else {
			variacionDb.setDataInizioTs(new Timestamp(tramo.getFechaInicio().getTime()));

			variacionDb.setDataFineTs(new Timestamp(tramo.getFechaFin().getTime()));

			variacionDb.setPotenzaDisponibile(tramo.getPotenciaDisponible().floatValue());
		}

		// State 1 is used for every type here, while insertVariaciones uses state 2 for CHIUSURA.
		vEstados = CenopeIngeEstados.search(conn, "ID_INGE_ESTADO = 1", "");
		if (vEstados != null && vEstados.size() > 0) {
			pEstados = (CenopeIngeEstados) vEstados.get(0);
			variacionDb.setStato(pEstados.getDesEstado().toUpperCase());
		}

		// BUSCAR EN CENOPE_INGE_FUNCION_GRUPO
		vFuncion = CenopeIngeFuncionGrupo.search(conn, "ID_INGE_INCIDENCIA = " + lIdInge, "");
		if (vFuncion != null && vFuncion.size() > 0) {
			pIngeFuncionGrupo = (CenopeIngeFuncionGrupo) vFuncion.get(0);
			variacionDb.setFuncion(pIngeFuncionGrupo.getCodModoFuncionam());
		}

		variacionDb.setCreateDateTs(new Timestamp(fechaActual.getTime()));

		variacionDb.setUpdateProgram(new CenOpeInGeHelper().getClass().getName());

		variacionDb.setUpdateUser(String.valueOf(header.getUser().getId()));

		variacionDb.setUpdateDateTs(new Timestamp(fechaActual.getTime()));

		variacionDb.setOptimistLock(1L);

		variacionDb.setIdAplicacion(lIdAplicacion);

		return variacionDb.insert(conn);
	}

	/**
	 * Removes the pending variations of one ID_INDISP_REALE key. The key is the detail id, a
	 * hyphen and the tramo id, so detail 15 with tramo 7 gives "15-7". Nothing is removed unless
	 * the shared delete flag is on and at least one unsent NUOVA row exists for that key.
	 */
	public static void getDeleteVariaciones(Connection conn, String sIdIndispReale) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		String sWhere = null;
		List vVariacNew = null;
		List vVariaciones = null;

		if (CenOpeShared.getIngeDeleteVariacion()) {
			// Si existe una variación NUOVA sin enviar para el ID_INDISP
			// (IDINGEDETALLE-IDINGETRAMO), se borran todas las variaciones
			// de ese ID pendientes de envío
			sWhere = new StringBuilder().append("ID_INDISP_REALE = '").append(sIdIndispReale).append("' AND ESITO_INVIO IS NULL AND TIPO_VARIACION = '").append("NUOVA").append("'").toString();

			vVariacNew = CenopeDegeIngeVariacion.search(conn, sWhere, "");
			if (vVariacNew != null && vVariacNew.size() > 0) {
				// Once a NUOVA row is found, every unsent row of the key is removed, whatever its
				// TIPO_VARIACION.
				sWhere = "ID_INDISP_REALE = '" + sIdIndispReale + "' AND ESITO_INVIO IS NULL";

				vVariaciones = CenopeDegeIngeVariacion.search(conn, sWhere, "");
				if (vVariaciones != null && vVariaciones.size() > 0) {
					for (int v = 0; v < vVariaciones.size(); v++) {
						CenopeDegeIngeVariacion pVariacion = (CenopeDegeIngeVariacion) vVariaciones.get(v);
						pVariacion.delete(conn);
					}
				}

			}
		}
	}

	/**
	 * Classifies the latest accepted unavailabilities of a detail. It returns "R" if any is in
	 * progress, otherwise "V" if any starts later, otherwise "N". It returns "I" when the query
	 * reports no data, and "" when the query returns an empty list.
	 */
	private String getAceptacionIndisponibilidades(Connection conn, java.sql.Timestamp tsFechaActual, String sIdIncidencia, boolean boIsMiniHidraulica) throws SQLException, CenDynamicQueryTooManyRowsException,
			CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, ParseException {
		/**
		 * 0. Declaración de variables necesarias para las búsquedas
		 */
		String sTipoBitmap = "", sSelect;
		ArrayList lstIndisp = new ArrayList();
		int iNumIndisp = 0;
		boolean bPrevistas = false;
		boolean bEnCurso = false;
		String sFechaInicio = "", sFechaFin = "", sIndOkOpsis = "", sCodIndisp = "", sVersion = "";
		/**
		 * 1. Realizamos la query para la obtención de las indisponibilidades
		 */
		if (boIsMiniHidraulica) {
			// When boIsMiniHidraulica is set, tramos are joined through the incidence id instead
			// of the tramo id; otherwise both queries are the same. Both keep, per COD_INDISP, the
			// row with the highest ID_INGE_INDISP among those with IND_OK_OPSIS 'S', then drop
			// rows in state 'AI'.
			sSelect = "SELECT " + " A1.IND_OK_OPSIS," + "a1.cod_indisp, NUM_VERSION," + "a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS, FEC_HOR_ENVIO_TS"
					+ " FROM CENOPE_INGE_INDISP A1"
					+ " WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN ("
					+ " SELECT DISTINCT A1.COD_INDISP,MAX(A1.ID_INGE_INDISP)"
					+ "FROM CENOPE_INGE_INDISP A1,"
					+ " CENOPE_INGE_TRAMOS B1"
					+ " WHERE A1.ID_INGE_INCIDENCIA = B1.ID_INGE_INCIDENCIA"
					+ " AND B1.ID_INGE_DETALLE =  " + sIdIncidencia
					+ " AND IND_OK_OPSIS  = 'S'" + " GROUP BY A1.COD_INDISP)"
					+ "AND A1.COD_INGE_ESTADO_IND <> 'AI'";
		} else {
			sSelect = "SELECT " + " A1.IND_OK_OPSIS," + "a1.cod_indisp, NUM_VERSION," + "a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS, FEC_HOR_ENVIO_TS"
					+ " FROM CENOPE_INGE_INDISP A1"
					+ " WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN ("
					+ " SELECT DISTINCT A1.COD_INDISP,MAX(A1.ID_INGE_INDISP)"
					+ "FROM CENOPE_INGE_INDISP A1,"
					+ " CENOPE_INGE_TRAMOS B1"
					+ " WHERE A1.ID_INGE_TRAMOS = B1.ID_INGE_TRAMOS"
					+ " AND B1.ID_INGE_DETALLE =  " + sIdIncidencia
					+ " AND IND_OK_OPSIS  = 'S'" + " GROUP BY A1.COD_INDISP)"
					+ "AND A1.COD_INGE_ESTADO_IND <> 'AI'";
		}
		try {
			// HACEMOS LA BUSQUEDA DE LAS INDISPONIBILIDADES
			lstIndisp = DynamicQueryObject.executeTempSentence(conn, sSelect);
			iNumIndisp = lstIndisp.size();
			if (iNumIndisp > 0) {
				for (int i = 0; i < iNumIndisp; i++) {
					RegOutBD reg = (RegOutBD) lstIndisp.get(i);
					// Columns are read in select order, so the select list and these reads must
					// change together; FEC_HOR_ENVIO_TS is selected but not read.
					sIndOkOpsis = reg.getString();
					sCodIndisp = reg.getString();
					sVersion = reg.getString();
					sFechaInicio = reg.getString();
					sFechaFin = reg.getString();
					// Dates must come back as "yyyy-MM-dd HH:mm:ss"; any other form throws
					// ParseException out of the method.
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					java.util.Date dFechaInicio = sdf.parse(sFechaInicio);
					java.util.Date dFechaFin = sdf.parse(sFechaFin);
					if ( tsFechaActual.compareTo(
									new java.sql.Timestamp(dFechaInicio.getTime())) < 0) {
						bPrevistas = true;
					}
					// Both ends count as in progress. With now at 10:00, a range from 09:00 to
					// 10:00 gives "R", while one starting at 10:01 only marks the detail as
					// planned.
					if ( tsFechaActual.compareTo(
									new java.sql.Timestamp(dFechaInicio.getTime())) >= 0
							&& 	tsFechaActual.compareTo(
									new java.sql.Timestamp(dFechaFin.getTime())) <= 0) {
						bEnCurso = true;
					}

				}
				// COMPROBAMOS QUE ES LO QUE DEVOLVEMOS
				if (bEnCurso) {
					// RECORTE
					sTipoBitmap = "R";
				} else if (bPrevistas) {
					// VISIBLE
					sTipoBitmap = "V";
				} else {
					// SIN INDICADOR
					sTipoBitmap = "N";
				}
			}
		} catch (CenDynamicQueryNoDataFoundException e) {
			Log.getInstance().trace("No se han encontrado descargos.");
			sTipoBitmap = "I";
		}

		return sTipoBitmap;
	}

	/**
	 * Returns false when vGroups is null or when any element has OPR characteristic "0". Elements
	 * with no value are skipped, and an empty vector gives true.
	 */
	public static boolean checkNodeCaractOPR(Connection conn, Vector vGroups) throws SQLException, CenBusinessRuleException {

		boolean result = true;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Long loIdSecElem = null;
		String sTecCactOPR = null;

		if (vGroups != null) {
			for (int i = 0; i < vGroups.size(); i++) {
				// Each entry is turned into text and parsed, so entries must be numeric; anything
				// else throws NumberFormatException.
				loIdSecElem = Long.parseLong(String.valueOf(vGroups.get(i)));

				sTecCactOPR = CenOpeComunHelper.getCharacValueByIdElem(loIdSecElem, Long.valueOf(CenOpeShared.getOpeCodCaracOPR()), conn);
				if (sTecCactOPR != null)
					if (sTecCactOPR.equals("0"))
						result = false;
			}
		} else {
			result = false;
		}

		return result;
	}


  //'Envío del informe al alta de la incidencia
  /**
   * Genera el informe de una incidencia de ingesa recién creada y lo envía
   * por correo a los usuarios del grupo configurado.
   *
   * @param header header
   * @param idIngeIncidencia - Id de la incidencia que se da de alta
   * @param nombreHtml Nombre del HTML generado
   * @param nombreMetodo Nombre del método
   * @param str_ip - IP desde la que el usuario se conecta
   * @param errorBundle - ErrorBundle
   * @throws BusinessRuleException Si se produce un error en la construcción del XML o en la generación del informe.
   *
   */
  public static void enviarMailNewInforme(CenOpeRqHeaderData header, long idIngeIncidencia, String nombreHtml, String nombreMetodo, String str_ip, ResourceBundle errorBundle) throws BusinessRuleException, SQLException, GcqsQuerySystemException {

    Connection conn = header.getConn();
    String str_informe = "";
    long lIdLogoImagenReport = Long.valueOf(CenOpeShared.getIdLogoImage());
    String strSubject = null;

    String sCodIncidencia = "";
    String sElemento = null;


    Vector vIncidencias;
    CenopeIngeDetalle refInge;
    Log logInstance = Log.getInstance();

    // *************** Parseo XML para Informe BEGIN *************
    //Montamos el XML para transformarlo en el HTML del informe
    //Obtenemos el documento

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder builder;
    try {
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ReportSystemError"), -100);
    }
    Document document = builder.newDocument();
    Element root = document.createElement("content");
    root.setAttribute("method", "getReport");
    User user = header.getUser();
    root.setAttribute("user", Long.toString(user.getId()));
    root.setAttribute("userName", user.getName());
    Profile profile = header.getProfile();
    root.setAttribute("profileId", Long.toString(profile.getId()));
    root.setAttribute("sessionId", "1");
    root.setAttribute("language", header.getLanguage().getLanguageCode());
    root.setAttribute("country", header.getCountry().getCountryCode());
    // setAttribute replaces the earlier value, so the sessionId sent is the header's and not "1".
    root.setAttribute("sessionId", header.getSessionId());
    root.setAttribute("authorityId", header.getAuthorityId());

    Element query = document.createElement("Query");
    Element method = document.createElement("method");
    method.appendChild(document.createTextNode(nombreMetodo));
    query.appendChild(method);
    // Builds four ArgumentList elements, all holding the incident id. The first three carry one
    // argument and the fourth carries two. For id 57 the lists are (57), (57), (57), (57, 57).
    for (int i = 0; i < 4; i++) {
      Element argumentList = document.createElement("ArgumentList");
      Element argument = document.createElement("argument");
      if (i == 3) {
        argument = document.createElement("argument");
        argument.setAttribute("value", Long.toString(idIngeIncidencia));
        argumentList.appendChild(argument);
        argument = document.createElement("argument");
        argument.setAttribute("value", Long.toString(idIngeIncidencia));
        argumentList.appendChild(argument);
      }
      else {
        argument = document.createElement("argument");
        argument.setAttribute("value", Long.toString(idIngeIncidencia));
        argumentList.appendChild(argument);
      }
      query.appendChild(argumentList);
    }

    Element reportTemplate = document.createElement("ReportTemplate");
    reportTemplate.appendChild(document.createTextNode(nombreHtml));

    //Colocamos todos los parametros en el xml
    root.appendChild(query);
    root.appendChild(reportTemplate);

    document.appendChild(root);

    // Any failure while building or running the report becomes a BusinessRuleException with code
    // -100, so no mail is attempted.
    try {
      CenOpeComunHelper.printDocument(document);
      ReportRequestDOMImp request = new ReportRequestDOMImp(document);
      request.setIPAddress(str_ip);
      ResolveReportService reportService = new ResolveReportService();
      Result result = reportService.execute(request);
      //Obtenemos el informe
      str_informe = result.toString();

    }
    catch (Exception e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      e.printStackTrace();
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ReportSystemError"), -100);
    }

    // *************** Parseo XML para Informe END *************

    // *************** Buscar datos de envio mail BEGIN ***********

    vIncidencias = CenopeIngeDetalle.search(conn,
                                            "ID_INGE_INCIDENCIA = " +
                                            idIngeIncidencia,
                                            "");

    // Only the first detail found is used for the code and node. If there is none, the code stays
    // empty and the node stays null.
    if (vIncidencias != null & vIncidencias.size() > 0) {
      refInge = (CenopeIngeDetalle) vIncidencias.get(0);
      if (refInge != null) {
        sCodIncidencia = refInge.getCodIngeDetalleUsu();
        sElemento = refInge.getCodNodoAsociado();
      }
    }

    GcqsQuerySystem querySystem = null;
    String sMethodName = "CENBDT_CONSULTA_USU_CORREO_GRU";
    Vector vecResult = new Vector();
    Vector vecArgs = new Vector();
    Vector vecArgsList = new Vector();
    ResultSet rset = null;
    Vector vDestinatarios = new Vector();

    try {

      // *******************************************************
      //      BUSCO LOS DESTINANTARIOS DEL MAIL
      // *******************************************************

      vecArgs.addElement(new String("") +
                         CenOpeShared.getOpeIngeSendReportNewIngeIdGroup());

      vecArgsList.addElement(vecArgs);

      querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                                        header.getUser().getId(),
                                        header.getUser().getName(),
                                        header.getProfile().getId(),
                                        header.getLanguage().getLanguageCode(),
                                        header.getCountry().getCountryCode());

      querySystem.setConnection(conn);
      querySystem.execute();
      vecResult = querySystem.getResults();
      if (vecResult.size() != 0) {
        Vector queryNumber = (Vector) vecResult.get(0);
        rset = (ResultSet) queryNumber.elementAt(1);

        String to = null;
        // Adds one recipient per row. Duplicate addresses are kept as many times as they are
        // returned.
        while (rset.next()) {
          to = rset.getString("DIRECCION_CORREO");
          vDestinatarios.add(to);
        }
      }
    } // try
    finally {
      //  Cerramos el statement y el ResultSet
      if (querySystem != null) {
        querySystem.closeStatements();
      }
      if (rset != null) {
        rset.close();
      }
    }

    Properties props = PropertiesLoader.getInstance().getProperties(
        "ocen.mail.mail_bdi.properties");
    String str_mailUser = props.getProperty("from");

    // ************** Identificativo de la imagen *************************************
    Properties props_file = PropertiesLoader.getInstance().getProperties(
        "ocen.bdi.comun.CenBdiGenericReports.properties");
    String str_address = props_file.getProperty("DocumFileReadServlet");

    String _ADDRESS_IMAGE = "images/logo_company.bmp";
    String _ID_DOCUM = "?ID_DOCUM=";

    String str_address_new = str_address + _ID_DOCUM + lIdLogoImagenReport;
    // Only the first occurrence of the logo path in the report is rewritten, to the servlet
    // address followed by ?ID_DOCUM= and the logo id. For address A and id 12 it becomes
    // A?ID_DOCUM=12.
    str_informe = str_informe.replaceFirst(_ADDRESS_IMAGE, str_address_new);

    // ************** Rellenar parámetros para el subject **********************
    String sQuery = null;
    ArrayList lstViewCols = null;
    // Only the first two slots are filled, with the incident code and the station name. The rest
    // stay null.
    String[] sParams = new String[4];
    RegOutBD reg = null;

    // Walks up the parent chain (CONNECT BY PRIOR) from the incident's associated node and picks
    // the ancestor whose element type matches the OPE_station_net constant. That name goes into
    // the subject.
    sQuery = "SELECT  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
        "WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
        "START WITH ID_SECUENCIAL_ELEMENTOS = A.ID_SECUENCIAL_ELEMENTOS " +
        "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL " +
        "  FROM CENBDE_V_ELEMENTOS A " +
        "  WHERE A.ID_SECUENCIAL_ELEMENTOS = " + sElemento;

    lstViewCols = DynamicQueryObject.executeTempSentence(conn, sQuery, false);
    // Only the first row is used. If the query returns no row, get(0) throws
    // IndexOutOfBoundsException before any mail is sent.
    reg = (RegOutBD) lstViewCols.get(0);

    sParams[0] = sCodIncidencia;
    sParams[1] = reg.getString();

    // *************** Buscar datos de envio mail END ***********

    try {

      strSubject = ((CenOpeResourceBundle) errorBundle).getString(
          "SubjectIngeMailReportNewInge",
          sParams);

      // creo un envio de correo
      UtilReport.sendInforme(vDestinatarios,
                             str_informe, str_mailUser,
                             strSubject, null, "Report",
                             (((CenOpeResourceBundle) errorBundle).
                              getString("Indisponibilidad") +
                              "_" + sCodIncidencia));

    }
    catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    catch (AddressException e) {
      e.printStackTrace();
    }
    catch (MessagingException e) {
      e.printStackTrace();
    }
  }

  /**
   * Obtiene los nodos asociados de los grupos de la petición de alta de incidencia desde descargos.
   * @param request Petición recibida.
   * @param errorBundle ResourceBundle fichero de idioma.
   * @return Vector con los nodos asociados, o null si la petición no trae lista de grupos.
   * @throws BusinessRuleException Si el método de la petición no es el esperado.
   * @throws InvalidRequest
   */
  public static Vector obtainDataGroupFromXMLNewInGeFromDege(ICenOpeDegeIngeIncidenciaRequest request,
                                                            ResourceBundle errorBundle) throws BusinessRuleException,
      InvalidRequest {
    int i = 0;
    int numGroups = 0;
    Vector vGroups = null;

    // Only CenOpeInGeInsertDegeIncidencia requests are accepted. Any other method name raises
    // InvalidRequestXMLFormat.
    if (request.getMethod().getMethodName().compareTo("CenOpeInGeInsertDegeIncidencia") == 0) {
      if (request.getListaGrupos() != null) {
        ICenOpeDegeIngeIncidenciaRequest.ListaGrupos listGroups = request.getListaGrupos();
        vGroups = new Vector();
        numGroups = request.getListaGrupos().getGrupoCount();
        for (i = 0; i < numGroups; i++) {
          vGroups.add(new Long(listGroups.getGrupo(i).getCodNodoAsociado()));
        }
      }
      // Returns null when the request has no group list and an empty Vector when the list has zero
      // groups. Otherwise node codes are kept in request order.
      return vGroups;
    }
    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"),
                                    -100);
  }

  /**
   * Genera un Codigo de Incidencia de Ingesa para el nodo indicado,
   * repitiendo la generación mientras el código ya exista en la
   * tabla de incidencias o en la de descargos, para evitar duplicidades.
   * @param header token Request.
   * @param sCodNodo Id de nodo asociado.
   * @return String Codigo de Incidencia de Ingesa obtenido.
   * @throws BusinessRuleException Si se produce una excepcion en la operación, se lanza dicha excepción,
   * @throws InvalidResult
   * @throws SQLException
   *
   */
  public static synchronized String getCodIngeDetalleUsu(CenOpeRqHeaderData header, String sCodNodo) throws BusinessRuleException, InvalidResult, SQLException {

    String codDetalleUsu = "";
    java.util.Vector vDetalles = null;

    java.util.Vector vDetallesInge = null;
    // A new helper is created on each call. The language bundle is rebuilt on each attempt from
    // the header's language and country.
    CenOpeDegeIngeCodDetalleUsuHelper codDetalleHelper = new CenOpeDegeIngeCodDetalleUsuHelper(header);

    // The loop repeats until the generated code appears in neither the descargos table nor the
    // incidencias table. There is no retry limit, so it ends only when the generator yields an
    // unused code.
    do {
      // Genero el código de detalle.
      codDetalleUsu = codDetalleHelper.generaCodDetalleUsu(header, sCodNodo, "INGE", ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale( header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() )));

      // Compruebo duplicidad en el código de incidencia.
      vDetalles = CenopeDegeDetalle.search(header.getConn(), " COD_DEGE_DESCARGOS_USU = '" + codDetalleUsu + "' ", "");

      vDetallesInge = CenopeIngeDetalle.search(header.getConn(), " COD_INGE_DETALLE_USU = '" + codDetalleUsu + "' ", "");

    }
    while ( (vDetalles != null && vDetalles.size() > 0)
           || (vDetallesInge != null && vDetallesInge.size() > 0) );

    return codDetalleUsu;
  }

  /**
   * Actualización de incidencias de ingesa desde relaciones de eventos.
   * @param vecInge
   * @param inge
   * @param header
   * @param bundle
   * @throws InvalidRequest
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws BusinessRuleException
   * @throws GcgcCorruptedRegisterException
   */
  public static void updateIngeFromRela(List vecInge, ICenOpeRelaInsertEvActRequest.Inge inge, CenOpeRqHeaderData header,
                                        ResourceBundle bundle) throws InvalidRequest, GcqsQuerySystemException,
      SQLException, BusinessRuleException, GcgcCorruptedRegisterException {
    String strTexto = null;
    List vList = null;
    CenopeIngeIncidencias pInge = null;

    CenOpeInGeIncidenciaData incidencia = new CenOpeInGeIncidenciaData(inge);
    CenopeIngeDetalle pDetalle = null;
    incidencia.setCodigoUsuarioAct(String.valueOf(header.getUser().getId()));
    strTexto = ( (CenOpeResourceBundle) bundle).getString(
        "IncidenceCommentUpdate");

    // Actualizamos la incidencia y sus detalles asociados
    updateInGe(incidencia, header.getConn(), bundle, strTexto, header);

    // Detail codes are appended to the caller's list in ID_INGE_DETALLE order, so vecInge must be
    // mutable. Entries already in it are kept.
    vList = CenopeIngeDetalle.search(header.getConn(),
                                     "ID_INGE_INCIDENCIA = " +
                                     incidencia.getId(), "ID_INGE_DETALLE");
    //Recuperamos los códigos de usuario de los detalles
    for (int i = 0; i < vList.size(); i++) {
      pDetalle = (CenopeIngeDetalle) vList.get(i);
      vecInge.add(pDetalle.getCodIngeDetalleUsu());
    }

    // Energies are recalculated only when available-power management is set to "1". The
    // unavailable-power flag then selects which of the two updates runs.
    if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {
      if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
        CenOpeDegeIngeEnergyHelper.updateIngeEnergiesPotIndisp(inge.getId(),
            header.getConn(), header.getLanguage().getLanguageCode(),
            header.getCountry().getCountryCode(), bundle, false);
      }
      else {
        CenOpeDegeIngeEnergyHelper.updateIngeEnergies(inge.getId(),
            header.getConn(), header.getLanguage().getLanguageCode(),
            header.getCountry().getCountryCode(), bundle, false);
      }
    }
  }

  /**
   * Busca las fechas de inicio y fin de los tramos de la última fecha de cambio del detalle de cambios
   * @param lIdEntidad
   * @param bDelete
   * @param conn
   * @return ArrayList
   * @throws SQLException
   */
  public static ArrayList getTramosDates(long lIdEntidad, boolean bDelete,
                                         Connection conn) throws
      SQLException {

    boolean bSeguir = true;

    long lIdIngeCambios = 0;

    List vList = null;

    List vListDateIni = new Vector();
    List vListDateEnd = new Vector();

    ArrayList arrDates = new ArrayList();

    Timestamp tsFecCambio = null;

    CenopeIngeCambiosDet pCambio = null;

    //Recuperamos el id del detalle de cambios de la última actualizacion del cambio
    vList = CenopeIngeCambiosInc.search(conn,
                                        "ID_INGE_INCIDENCIA = " + lIdEntidad,
                                        "ID_INGE_CAMBIOS_INC DESC");
    lIdIngeCambios = ( (CenopeIngeCambiosInc) vList.get(0)).getIdIngeCambiosInc();

    //Recuperamos los tramos que tienen como última fecha de modificacióin, la igual que el último tramo
    vList = CenopeIngeCambiosDet.search(conn,
                                        "ID_INGE_CAMBIOS_INC = " +
                                        lIdIngeCambios, "FEC_HOR_ACT desc");

    //Recuperamos sólo los detalles de cambio con la misma fecha de actualización
    for (int i = 0; i < vList.size() && bSeguir; i++) {
      pCambio = (CenopeIngeCambiosDet) vList.get(i);
      if (i == 0) {
        tsFecCambio = pCambio.getFecHorCambioTs();
      }
      if (pCambio.getFecHorCambioTs().compareTo(tsFecCambio) == 0) {
        vListDateIni.add(pCambio.getFecHorIniTs());
        vListDateEnd.add(pCambio.getFecHorFinTs());
      }
      else {
        bSeguir = false;
      }
    }
    // The result always has two lists, start dates then end dates. Entries at the same index
    // belong to the same tramo.
    arrDates.add(vListDateIni);
    arrDates.add(vListDateEnd);

    return arrDates;

  }

  // Indica si el nodo pertenece a una central minihidráulica
  public static boolean isMiniHidraulica(String strNodo,
                                         CenOpeRqHeaderData header) throws
      CenBusinessRuleException {

    boolean boMiniHidraulica = false;

    // Returns false without querying when the mini-hydraulic option is disabled.
    if (CenOpeShared.getMiniHidraulica()) {

      GcqsQuerySystem querySystem = null;
      String sMethodName =
          "CENOPE_MET_INDISP_GET_CENTRAL_MINI_HIDRAULICA";
      Vector vecResult = new Vector();
      Vector vecArgs = new Vector();
      Vector vecArgsList = new Vector();
      ResultSet rset = null;

      try {

        // *******************************************************
        //   BUSCO LA CENTRAL A LA QUE PERTENECE El EQUIPO CON ESTE METODO
        // *******************************************************

        vecArgs.addElement(strNodo);

        vecArgsList.addElement(vecArgs);

        querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                                          header.getUser().getId(),
                                          header.getUser().getName(),
                                          header.getProfile().getId(),
                                          header.getLanguage().getLanguageCode(),
                                          header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();

        vecResult = querySystem.getResults();
        if (vecResult.size() != 0) {

          Vector queryNumber = (Vector) vecResult.get(0);
          rset = (ResultSet) queryNumber.elementAt(1);

          // Any returned row means the node belongs to a mini-hydraulic plant.
          while (rset.next()) {

            boMiniHidraulica = true;

          }
        }

      }
      catch (GcqsQuerySystemException sqlex) {

        sqlex.printStackTrace();
      }
      catch (SQLException ex) {

        ex.printStackTrace();
      }
      finally {
        // Cerramos el statement y el ResultSet
        try {
          if (querySystem != null) {
            querySystem.closeStatements();
          }
          if (rset != null) {
            rset.close();
          }
        }
        catch (SQLException sqlex) {
          sqlex.printStackTrace();
        }

      }
    }
    return boMiniHidraulica;
  }

  /**
   * Realiza una llamada al proceso que llama a infoportal con las trazas necesarias
   * @param rqHeaderData (CenOpeRqHeaderData)
   * @param lIdInge Id de la incidencia de ingesa
   * @param dFecha Fecha de la medida a insertar
   * @param lIdSecuencial Id del nodo a enviar informacion infoportal
   * @param strValue Valor a enviar a infoportal
   * @throws SQLException
   * @thows  GcqsQuerySystemException
   * @throws  BusinessRuleException
   * @throws  GcgcCorruptedRegisterException
   */
  public static void sendToPI(CenOpeRqHeaderData rqHeaderData, long lIdInge, Date dFecha, long lIdSecuencial,
                              String strValue) throws SQLException, GcqsQuerySystemException,
      BusinessRuleException, GcgcCorruptedRegisterException {

    // First attempt: there is no earlier failed-send record to update.
    sendToPI(rqHeaderData, lIdInge, dFecha, lIdSecuencial, strValue, null);
  }

  /**
   * Realiza una llamada al proceso que llama a infoportal con las trazas necesarias
   *
   * @param rqHeaderData - CenOpeRqHeaderData
   * @param lIdInge - Id de la incidencia de ingesa
   * @param dFecha - Fecha de la medida a insertar
   * @param lIdSecuencial - Id del nodo a enviar informacion infoportal
   * @param strValue - Valor a enviar a infoportal
   * @param objFailedSendPi - Objeto CenopeIngeFailedSendPi que se ha cargado desde el proceso de reintento infoportal
   * @throws SQLException
   * @thows  GcqsQuerySystemException
   * @throws  BusinessRuleException
   * @throws GcgcCorruptedRegisterException
   */
  public static void sendToPI(CenOpeRqHeaderData rqHeaderData, long lIdInge, Date dFecha, long lIdSecuencial,
                              String strValue,
                              CenopeIngeFailedSendPi objFailedSendPi) throws SQLException,
      GcqsQuerySystemException, BusinessRuleException,
      GcgcCorruptedRegisterException {
    long lCodMedida = 0;
    String strTagMedida = "";
    String[] strReturn = null;
    String strError = "";
    String strResultado = "NoOK";

    Log.getInstance().trace("Búsqueda de la configuración del nodo.");
    //Se recuperan el código de error, el código de la medida y el código del tag asociado a las incidencias del nodo.
    strReturn = searchSendPIinfo(rqHeaderData, lIdSecuencial);
    strError = strReturn[0]; //Código de error

    // This is parsed before the error code is checked, so the second slot must hold a number even
    // when the first slot reports an error; otherwise NumberFormatException is thrown and nothing
    // is recorded.
    lCodMedida = Long.parseLong(strReturn[1]);
    strTagMedida = strReturn[2];

    //Inicio llamada envío a PI
    if (strError.equals("")) {
      //Relleno el objeto CenBdiMeasureInterfReturnData con las características de la incidencia.
      CenBdiMeasureInterfReturnData request = new CenBdiMeasureInterfReturnData();
      request.setMeasureCode(lCodMedida);
      request.setTagCode(strTagMedida);
      request.setMeasureDate(new Timestamp(dFecha.getTime()));
      request.setEnumValueDesc(strValue);
      ArrayList arrReq = new ArrayList();
      arrReq.add(request);

      Log.getInstance().trace("Inicio de envío a PI");
      //Se realiza la llamada a infoportal y se devuelve el código de error si lo hubiese.
      strError = callInterfaseWWPI(rqHeaderData, arrReq);
      // Only an empty string from the interface counts as a successful send.
      if (strError.equals("")) {
        strResultado = "OK";
      }
    }
    //Siempre se registra el resultado del intento de envío.
    insertUpdateFailedSendPI(rqHeaderData, lIdInge, dFecha, strValue, lIdSecuencial, lCodMedida, strTagMedida, strError,
                             strResultado, objFailedSendPi);

    //Si ha fallado, se registra un nuevo envío pendiente.
    if (strResultado.equals("NoOK")) {
      insertUpdateFailedSendPI(rqHeaderData, lIdInge, dFecha, strValue, lIdSecuencial, lCodMedida, strTagMedida,
                               strError, "PENDING", null);
    }
  }


	//--------------------------------------------------------------------------- callInterfaseWWPI()
	// llama a la interfaceWW para enviar la información a PI; devuelve el error de la interfase
	// o cadena vacía si no lo hay
	private static String callInterfaseWWPI(CenRqHeaderData rqHeaderData, ArrayList arrReq) throws SQLException, BusinessRuleException {	
        String strCodInterfase = "";
        Long idInterfase = 0L;
        Vector vCenBdtInterfase;
        List inputLabels = new ArrayList(3);
        List inputParams = new ArrayList(3);
        List outputData = null;
        String strReturn = "";
        ArrayList alTemp = null;                     
                
        //consulta de la interfase
        strCodInterfase = CenOpeShared.getCodInterfaseWWSPI();
        Log.getInstance().trace("call Interfase " + strCodInterfase); 
        
        vCenBdtInterfase = CenbdtInterfase.search(rqHeaderData.getConn(), "COD_INTERFASE = '" + strCodInterfase + "'",null);    
        // Only the first matching interface is used. If the code is not configured the Vector is
        // empty and get(0) throws ArrayIndexOutOfBoundsException.
        idInterfase = ((CenbdtInterfase)vCenBdtInterfase.get(0)).getIdInterfase();     
        Log.getInstance().trace("* ID Interfase " + idInterfase);             
                    
        // Labels and parameters are matched by position, so both lists must keep the same order.
        inputLabels.add("REQUEST_WRITE");
        inputLabels.add("HEADER_DATA");
        inputLabels.add("ID_INTERFASE");
                        
        inputParams.add(arrReq);
        inputParams.add(rqHeaderData);
        inputParams.add(idInterfase);
                 
		//Llamada a la interfase    
	    outputData = CenBdiInterfaceLaunchHelper.launchInterface(rqHeaderData, 
    	                                                         strCodInterfase, 
        	                                                     (ArrayList)inputParams, 
            	                                                 (ArrayList)inputLabels);         
        Log.getInstance().trace("END call Interfase " + strCodInterfase);    
        
        // No output is treated as no error and returns the empty string.
        if(outputData != null && !outputData.isEmpty()){
        	// The result is expected as a list whose first element is a list holding the PI
        	// response first.
        	alTemp = (ArrayList)outputData.get(0);
	        CenBdiBdmWsPI.ResCenBdiBdmWsPI res = (CenBdiBdmWsPI.ResCenBdiBdmWsPI) alTemp.get(0);
				
		    // The error text is returned only when nothing was inserted; a partial insert counts
		    // as success and yields an empty string.
		    if (res.getNumInsert() == 0){
				strReturn = res.getError();
				Log.getInstance().trace("Error interfase " + strCodInterfase + ": " + strReturn);				
		    }                    	            	        
        }        
        return strReturn;                
    }

	//--------------------------------------------------------------------------- insertUpdateFailedSendPI()
	private static void insertUpdateFailedSendPI(CenOpeRqHeaderData rqHeaderData,
	                                  long lIdInge, Date dFecha, 
	                                  String strValue, long lIdSecuencial, long lCodMedida, 
	                                  String strTagMedida, String strError, 
	                                  String strResultado, CenopeIngeFailedSendPi pCenopeIngeFailedSendPi) throws SQLException, GcqsQuerySystemException, 
	    																										BusinessRuleException, GcgcCorruptedRegisterException{
			
		boolean bNuevo = false;
		CenopeIngeFailedSendPi pFailedSendPI = pCenopeIngeFailedSendPi;
		Date dFechaActual = CenOpeComunHelper.getSystemDate(rqHeaderData);
	    
		Log.getInstance().trace("Inicio insertUpdateFailedSendPI");
		            
		// With no existing record a new one is created with a fresh id and inserted; otherwise the
		// given record is updated in place.
		if(pFailedSendPI == null){
			pFailedSendPI = new CenopeIngeFailedSendPi();
			pFailedSendPI.newId(rqHeaderData.getConn());
			
			bNuevo = true;
		}
		
		pFailedSendPI.setIdIngeIncidencia(lIdInge);
		// The send timestamp is the system date, while dFecha below is the date of the reading
		// being sent.
		pFailedSendPI.setFechaEnvioTs(new Timestamp(dFechaActual.getTime()));
		pFailedSendPI.setIdSecuencialElementos(lIdSecuencial);
		// -1 means no measure, the same default searchSendPIinfo returns when the node has no
		// group configuration; the column is then left as it was.
		if(lCodMedida != -1)
			pFailedSendPI.setCodMedida(lCodMedida);
		// An empty tag leaves the column unset. A null tag would throw here, so callers pass ""
		// instead.
		if(!strTagMedida.equals(""))
			pFailedSendPI.setCodTagMedida(strTagMedida);	
		pFailedSendPI.setFechaTs(new Timestamp(dFecha.getTime()));			
		pFailedSendPI.setValor(strValue);
		pFailedSendPI.setResultadoEnvio(strResultado);
		pFailedSendPI.setError(strError);
		pFailedSendPI.setUpdateDateExtended(new java.sql.Date(dFechaActual.getTime()));
		// Stores this class's fully qualified name as the updating program.
		pFailedSendPI.setUpdateProgram(new CenOpeInGeHelper().getClass().getName());
		// The user is stored as the text form of its numeric id.
		pFailedSendPI.setUpdateUser(String.valueOf(rqHeaderData.getUser().getId()));		

		if(bNuevo){
			pFailedSendPI.setCreateDateExtended(new java.sql.Date(dFechaActual.getTime()));
			// New records start their optimistic lock at 1.
			pFailedSendPI.setOptimistLock(1L);
			
			Log.getInstance().trace("* Insertar envío en CENOPE_INGE_FAILED_SEND_PI: " + strResultado);
			
			pFailedSendPI.insert(rqHeaderData.getConn());
		}
		else{
			pFailedSendPI.setOptimistLock(pFailedSendPI.getOptimistLock());
			
			Log.getInstance().trace("* Actualizar envío en CENOPE_INGE_FAILED_SEND_PI: " + strResultado);
			
			pFailedSendPI.update(rqHeaderData.getConn());
		}
		
		Log.getInstance().trace("Fin insertUpdateFailedSendPI");
	}

	//--------------------------------------------------------------------------- callQuerySystem()
	// devuelve el primer resultado de la consulta, o null si no hay resultados
	public static List callQuerySystem(CenOpeRqHeaderData rqHeaderData, Object[][] obQueryValue, String strMethodName)
	throws CenBusinessRuleException{
		List vResults = null;
		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeaderData);
		if (vecQS != null){
			// Only the first result set is returned; any further result sets are ignored.
			vResults = (List) vecQS.get(0);
		}
		return vResults;
	}

	//--------------------------------------------------------------------------- sendIntermediateStateGroupPI()
	// Reenvía a PI los estados intermedios del nodo entre las fechas indicadas:
	// modo 1 -> indisponibilidad, modo 2 -> disponibilidad o mantenimiento según incidencias solapadas,
	// modo 3 -> mantenimiento
	public static void sendIntermediateStateGroupPI(CenOpeRqHeaderData header, long lIdInge, long lIdNodo,
	                                  Timestamp tsFecIni, Timestamp tsFecFin, long lMode) 
	throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException{
		List vList = null;
		List vMeasures = new ArrayList();
		List resultMeasures = null;
		Iterator iterator = null;

		//consulta de la medida configurada para el nodo
		vList = CenopeIngeGroupPi.search(header.getConn(), "id_secuencial_elementos = " + lIdNodo, "");
		// Without a configured measure for the node nothing is read or sent. Only the first
		// configuration row is used.
		if (!vList.isEmpty()){
			CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
			measureData.initAll();
			measureData.setMeasureCode(((CenopeIngeGroupPi) vList.get(0)).getCodMedida());
			measureData.setIniDate(tsFecIni);
			measureData.setEndDate(tsFecFin);
			vMeasures.add(measureData);

			//lecturas de la medida en el intervalo
			resultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) vMeasures, false);
			for (int i = 0; i < resultMeasures.size(); i++){
				CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) resultMeasures.get(i);
				// Mode 1 turns every availability or maintenance reading in the interval into
				// unavailability; unavailability readings are left alone.
				if (lMode == 1){
					if (value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIDisp())
							|| value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIMant())){
						Log.getInstance().trace("* ENVIO DE INF. A PI (Modo 1): " + lIdInge + " - " + value.getMeasureDate()
								+ " Indisponibilidad. *");
						sendToPI(header, lIdInge, value.getMeasureDate(), lIdNodo, CenOpeShared.getIngeSendStatePIIndisp());
					}
				}
				else if (lMode == 2){
					// Mode 2 reverts a reading to availability only when the first overlap query
					// finds no other incidence. Otherwise it asks again with flag 1 and sends
					// maintenance only if that is empty too. When both return rows, nothing is
					// sent for that date.
					if (value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIIndisp())
							|| value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIMant())){
						//incidencias solapadas en esa fecha
						Object[][] obQueryValue = new Object[1][4];
						obQueryValue[0][0] = value.getMeasureDate();
						obQueryValue[0][1] = String.valueOf(lIdNodo);
						obQueryValue[0][2] = lIdInge;
						obQueryValue[0][3] = -1;
						// vList is reused here; the group configuration it held is no longer
						// needed after the measure code was taken.
						vList = callQuerySystem(header, obQueryValue, "CENOPE_MET_GET_INGES_SOLAPADAS");
						iterator = vList.iterator();
						if (!iterator.hasNext()){
							Log.getInstance().trace("* ENVIO DE INF. A PI (Modo 2): " + lIdInge + " - " + value.getMeasureDate()
									+ " Disponibilidad. *");
							sendToPI(header, lIdInge, value.getMeasureDate(), lIdNodo, CenOpeShared.getIngeSendStatePIDisp());
						}
						else{
							obQueryValue = new Object[1][4];
							obQueryValue[0][0] = value.getMeasureDate();
							obQueryValue[0][1] = String.valueOf(lIdNodo);
							obQueryValue[0][2] = lIdInge;
							obQueryValue[0][3] = 1;
							vList = callQuerySystem(header, obQueryValue, "CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							if (!iterator.hasNext()){
								Log.getInstance().trace("* ENVIO DE INF. A PI (Modo 2): " + lIdInge + " - "
										+ value.getMeasureDate() + " Mantenimiento. *");
								sendToPI(header, lIdInge, value.getMeasureDate(), lIdNodo, CenOpeShared.getIngeSendStatePIMant());
							}
						}
					}
				}
				else if (lMode == 3 && value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIDisp())){
					Log.getInstance().trace("* ENVIO DE INF. A PI (Modo 3): " + lIdInge + " - " + value.getMeasureDate()
							+ " Mantenimiento. *");
					sendToPI(header, lIdInge, value.getMeasureDate(), lIdNodo, CenOpeShared.getIngeSendStatePIMant());
				}
			}
		}
	}

	//--------------------------------------------------------------------------- searchSendPIinfo()
	private static String[] searchSendPIinfo(CenOpeRqHeaderData rqHeaderData, long lIdSecuencial) throws SQLException{
		// Result layout: [0] error text, empty when measure and tag were found; [1] measure code
		// as text, "-1" when the node has no configuration; [2] tag code, empty when none was
		// found.
		String strReturn[] = new String[3];
		String strError = "";
		long lCodMedida =  -1;
		String strTagMedida = "";					
		
		Vector vCenopeIngeGroupPi;
		CenopeIngeGroupPi  pCenopeIngeGroupPi;
		Vector vCenbdmMedidaTag; 		
		CenbdmMedidaTag pCenbdmMedidaTag;
		CenbdmTag pCenbdmTag;
		//consulta de la tabla CENOPE_INGE_GROUP_PI
		vCenopeIngeGroupPi = CenopeIngeGroupPi.search(
			rqHeaderData.getConn(), "id_secuencial_elementos = " + lIdSecuencial, null);
	 
		if(!vCenopeIngeGroupPi.isEmpty()){ 
			
			pCenopeIngeGroupPi = (CenopeIngeGroupPi)vCenopeIngeGroupPi.get(0);
			lCodMedida = pCenopeIngeGroupPi.getCodMedida(); 
			
			//consulta de la tabla CENBDM_MEDIDA_TAG
			vCenbdmMedidaTag = CenbdmMedidaTag.search(
				rqHeaderData.getConn(), "COD_MEDIDA = " + lCodMedida, null);	
			// Only the first tag linked to the measure is used.
			if(!vCenbdmMedidaTag.isEmpty()){
				
				pCenbdmMedidaTag = (CenbdmMedidaTag)vCenbdmMedidaTag.get(0);
				pCenbdmTag = CenbdmTag.read(rqHeaderData.getConn(),pCenbdmMedidaTag.getIdTag());
				strTagMedida = pCenbdmTag.getCodTagMedida();		
			}
			else{
				strError = "No existe tag para la medida configurada en la tabla CENOPE_INGE_GROUP PI para ese nodo";
				Log.getInstance().trace(strError);
			}
		}
		else{
			strError = "No se ha configurado medida en la tabla CENOPE_INGE_GROUP PI para ese nodo";
			Log.getInstance().trace(strError);
		}
	
		Log.getInstance().trace("Configuración de envío a PI para el nodo: " + lIdSecuencial);
		Log.getInstance().trace(" - MEDIDA = " + lCodMedida); 
		Log.getInstance().trace(" - TAG = " + strTagMedida);

		strReturn[0] = strError;
		strReturn[1] = String.valueOf(lCodMedida);
		strReturn[2] = strTagMedida;
 
		return strReturn;
	}//fin searchSendPIinfo

	private static void deletePtccIngeRel(Connection conn, long lIdIngeIncidencia) 
	throws GcgcCorruptedRegisterException, SQLException{
		List vList = null;
		List vDetalles = null;
		List vHco = null;
		CenopeIngeDetalle pDet = null;
		CenopePtccIngeRel pRel = null;
		CenopeIngeCambiosInc pCambiosInc = null;
		CenopePtccHcoIngeRel pHcoIngeRel = null;

		//Traer los detalles de la incidencia
		vDetalles = CenopeIngeDetalle.search(conn, "ID_INGE_INCIDENCIA = " + lIdIngeIncidencia, "");
		// Only the relation rows are deleted; the details and change records they point to stay in
		// place.
		for (int i = 0; i < vDetalles.size(); i++){//Buscar todos los registros de la relacion
			pDet = (CenopeIngeDetalle) vDetalles.get(i);
			vList =  CenopePtccIngeRel.search(conn, "ID_INGE_DETALLE = " + pDet.getIdIngeDetalle(), "");
			for (int j = 0; j < vList.size(); j++){
				pRel = (CenopePtccIngeRel) vList.get(j);
				//Borrar los registros de la relación CenopePtccIngeRel de esa incidencia
				pRel.delete(conn);
			}
		}
		//Traer los cambios de la incidencia
		vHco = CenopeIngeCambiosInc.search(conn, "ID_INGE_INCIDENCIA = " + lIdIngeIncidencia, "");

		for (int i = 0; i < vHco.size(); i++){//Buscar todos los registros de la relacion 
			pCambiosInc = (CenopeIngeCambiosInc) vHco.get(i);

			vList =  CenopePtccHcoIngeRel.search(conn, "ID_INGE_CAMBIOS_INC = " + pCambiosInc.getIdIngeCambiosInc(), "");
			for (int j = 0; j < vList.size(); j++){
				pHcoIngeRel = (CenopePtccHcoIngeRel) vList.get(j);
				//Borrar los registros de la relación CenopePtccHcoIngeRel de esa incidencia
				pHcoIngeRel.delete(conn);
			}

		}  
	}
	
	/**
	 * Creates an incidence from a generation outage, moves the outage to its new status and
	 * records requirements, energies and logs for it.
	 */
	public static long insertIngeFromDege (CenOpeRqHeaderData header,  long lIdDege) 
	throws InvalidRequest, SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidResult, GcgcCorruptedRegisterException{

		CenopeIngeEstados pEstado = null;
		CenopeIngeIncidencias inc = null;
		CenopeIngeIncidencias incOld = null;
		CenopeDegeDescargos pDege = null;
		CenopeComunAplicaciones pAplicacion = null;
		Vector vDetalles = null;
		List vAplicaciones = null;
		List vFuncion = null;
		Vector vNombres = new Vector();
		Vector vGrupos = new Vector();
		Vector vNom = null;
		Vector vCod = null;
		Vector vGru = null;
		String strCodModoFuncionam = null;
		String strUser = null;
		Long idIngeIncidencia = null;
		ArrayList arrOldDates = new ArrayList();
		boolean booRet = false;
		CenOpeInGeIncidenciaData incidencia = new CenOpeInGeIncidenciaData( lIdDege, header);
		Object[] dato = new Object[]{((CenOpeResourceBundle) header.getErrBundle()).getString("Incidence")};
		String sTexto = new String("") + ((CenOpeResourceBundle) header.getErrBundle()).getString("IngeDegeCommentInsert", dato);

		// Crear la incidencia para este descargo
		vDetalles = insertInGeOutage(incidencia, sTexto, header, header.getErrBundle());
		inc = CenopeIngeIncidencias.read(header.getConn(), incidencia.getId());
		incOld = CenopeIngeIncidencias.read(header.getConn(), incidencia.getId());

		// creamos el vector de la inserción logLite
		// Log Lite
		vNom = (Vector) vDetalles.get(0);
		vCod = (Vector) vDetalles.get(1);
		vGru = (Vector) vDetalles.get(2);
		// vNombres and vGrupos are filled here for the event log written at the end.
		getDetallesIncidencia(header.getConn(), incidencia.getId(), vNombres, vGrupos);

		// END log
		idIngeIncidencia = new Long(incidencia.getId());

		// Crear el modo de funcionamiento para este grupo, habiendo creado antes el grupo con la incidencia
		// . CenopeDegeFuncionGrupodesc -->
		vFuncion = CenopeDegeFuncionGrupodesc.search(header.getConn(), "ID_DEGE_DESCARGO = " + lIdDege, "");
		// With no operating mode configured for the outage, the mode stays null and is stored as
		// such.
		if (!vFuncion.isEmpty()){
			strCodModoFuncionam = ((CenopeDegeFuncionGrupodesc) vFuncion.get(0)).getCodModoFuncionam();
		}

		// 1) cojo usuario de sesión
		strUser = String.valueOf(header.getUser().getId());
		// 2) insertar Un registro con esos datos y la nodal a la que pertenece.
		// insert CenopeIngeFuncionGrupo CenopeIngeFuncionGrupoPkData
		CenOpeIngeFuncionHelper.newCenopeIngeFuncionGrupo(header.getConn(), strUser, idIngeIncidencia,
				strCodModoFuncionam);
		// Modificar el descargo al estado Y

		// Recuperar el descargo
		pDege = CenOpeDegeHelper.existDege(header.getConn(), lIdDege);
		// Outages in state 5 or 7 are rejected here, after the incidence and its operating mode
		// were already written on this connection. Undoing them is left to the caller's
		// transaction.
		if (pDege.getIdDegeEstado() == 5 || pDege.getIdDegeEstado() == 7){
			throw new BusinessRuleException (((CenOpeResourceBundle) header.getErrBundle()).getString("NonValidChangeState"), -100);		
		}
		// necesitamos saber las fechas viejas de los tramos que se están cambiando.
		arrOldDates = CenOpeDegeHelper.getTramosDates(lIdDege, false, header.getConn());

		// Sabemos que dege en BD es desgef, poner ese en dege destino
		incidencia.getDegeData().setUser(header.getUser());
		// The status change must succeed before requirements, energies and logs are written;
		// failure aborts with code -100.
		booRet = CenOpeDegeHelper.changerStatusDescargosGeneracion(header.getConn(), pDege, incidencia.getDegeData(), vDetalles, header.getErrBundle(), incidencia.getId(), header);
		if (!booRet){
			throw new BusinessRuleException (((CenOpeResourceBundle) header.getErrBundle()).getString("OutageCantChangeStatus"), -100);
		}

		//Crear un requerimiento por cada una de las aplicaciones existentes
		if(CenOpeShared.getActivateRequirementsEnel()==1){
			vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
			if(vAplicaciones!= null && vAplicaciones.size()>0){
				for (int i=0;i<vAplicaciones.size();i++){
					pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(i);
					insertVariaciones(header, incidencia.getId(), "NUOVA", pAplicacion.getIdAplicacion());
				}
			}
		}

        // This flag is compared as text, unlike the numeric requirements flag above.
        if(CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")){
            
            //Informa el ponderado del campo energía garantizada de Descargo de Generación
            //cuando un descargo de generación pasa de Realizado a En Ejecución.
            CenOpeDegeIngeEnergyHelper.updateDegeEnergies(  lIdDege , header.getConn(),
                                                            header.getLanguage().getLanguageCode(),
                                                            header.getCountry().getCountryCode(),
                                                            header.getErrBundle(), true );
            
            //Al introducir una incidencia en estado en curso, con desconexión completa,
            //se deberá informar el ponderado del campo energía garantizada de la Incidencia
            CenOpeDegeIngeEnergyHelper.updateIngeEnergies( incidencia.getId(), header.getConn(),
                                                           header.getLanguage().getLanguageCode(),
                                                           header.getCountry().getCountryCode(),
                                                           header.getErrBundle(), false );
            
            
            // Zeroing the outage energy runs after both weighted energies have been updated.
            CenOpeDegeIngeEnergyHelper.setZeroEnergyValueDege( header.getConn(), lIdDege );
            
        }
              
		sTexto = new String("") + ((CenOpeResourceBundle) header.getErrBundle()).getString("IngeDegeCommentChangeStatus");

		// Failing to store the state relation aborts the whole insertion with code -100.
		if (!CenOpeDegeHelper.insertRelEstDesc(header.getConn(), pDege, incidencia.getDegeData())){
			Object[] errores = new Object[]{((CenOpeResourceBundle) header.getErrBundle()).getString("OutageStatus"),
					((CenOpeResourceBundle) header.getErrBundle()).getString("Insert")};
			throw new BusinessRuleException (((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorMakeingActionIn", errores), -100);
		}

		// registrar cambios de fechas de Desge
		CenOpeDegeHelper.insertRegisterEventLog(header.getConn(), incidencia.getDegeData().getOpcion(), new String("DESGE"), incidencia.getDegeData(), header, "CHANGE");

		Vector vIdIngeDetalle = null;
		insertRegisterEventLog(header.getConn(), inc, header, vGrupos, vNombres);

		// The id of the incidence created for the outage is returned.
		return incidencia.getId();
	}

	/**
	 * Returns the id of the latest comment of the incidence, or 0 when it has none.
	 */
	public static long getLastComentario(long lIdIncidencia, CenOpeRqHeaderData cenOpeRqData) throws SQLException, CenBusinessRuleException{
		long lIdComentario = 0;
		List vecQS = null;
		Object[][] obQueryValue = new Object[1][1];        
		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_MET_INGE_INCIDENCIA_COMENT_DET";   

		obQueryValue[0][0] = lIdIncidencia;

		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,
				strMethodName,
				cenOpeRqData);
		if (vecQS != null){        	   
			List queryNumberOne = (List) vecQS.get(0);

			iterator = queryNumberOne.iterator();
			while (iterator.hasNext()) {
				record = (Object[]) iterator.next();
				// Every row overwrites the value, so the result is the first column of the last
				// row in query order, or 0 when the query returns nothing. A null first column
				// becomes the text "null" and fails the Long parse.
				lIdComentario = new Long(String.valueOf(record[0])).longValue();
			}//while(iterator.hasNext())
		}

		return lIdComentario;
	}



  public static void asociaVertidos(CenOpeRqHeaderData header, long lIdInGe, long lIdDeGe)
      throws SQLException, GcqsQuerySystemException, BusinessRuleException {

    List lVertiDege = new Vector();
    CenopeVertiDege pVertiDege = null;
    CenopeVertiVertidos pVertido = null;
    // One timestamp is taken up front so every link row created in this call gets the same create
    // and update date.
    java.sql.Date ldFecActual = new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime());

    Log.getInstance().trace("Asociamos a la InGe los Vertidos de la DeGe");
    Log.getInstance().trace("ID_INGE_INCIDENCIA = " + lIdInGe +" // ID_DEGE_DESCARGO = " + lIdDeGe);

    // An empty result means the DeGe has no spills and nothing is inserted.
    lVertiDege = CenopeVertiDege.search(header.getConn(), "ID_DEGE_DESCARGO = " + lIdDeGe, "");

    if (!lVertiDege.isEmpty()) {
      Log.getInstance().trace("Se trata la lista de vertidos asociados a la DeGe. Total = " + lVertiDege.size() + " vertidos.");
      for (int v = 0; v < lVertiDege.size(); v++) {
        pVertiDege = (CenopeVertiDege) lVertiDege.get(v);

        pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiDege.getIdVertido());

        // Spills that cannot be read or are in the cancelled state are not linked; every other
        // spill of the DeGe gets one new link row.
        if ((pVertido != null) && (!pVertido.getCodEstado().equals(CenOpeShared.getOpeVertiCodEstadoAnulado()))) {

          CenopeVertiInge pVertiInGe = new CenopeVertiInge();

          pVertiInGe.setCreateDateExtended(ldFecActual);
          pVertiInGe.setUpdateDateExtended(ldFecActual);
          pVertiInGe.setUpdateProgram((new CenOpeInGeHelper()).getClass().getName());
          pVertiInGe.setUpdateUser(String.valueOf(header.getUser().getId()));
          pVertiInGe.setOptimistLock(pVertiInGe.getOptimistLock());
          pVertiInGe.setIdIngeIncidencia(lIdInGe);
          pVertiInGe.setIdVertido(pVertiDege.getIdVertido());

          // The id must be assigned before the insert.
          pVertiInGe.newId(header.getConn());
          pVertiInGe.insert(header.getConn());

        }

      }
    }

  }

  /**
   * Change causes SFIORI and check PDP's
   *
   * @param header : header data.
   * @param incidencia : CenOpeInGeIncidenciaData.
   * @throws NumberFormatException
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws GcqsQuerySystemException
   * @throws BusinessRuleException
   * @throws GcgcCorruptedRegisterException
   * @throws InvalidRequest
   * @throws InvalidResult
   */
  public static void changeCausesSfiori(CenOpeRqHeaderData header, CenOpeInGeIncidenciaData incidencia)
      throws NumberFormatException, CenBusinessRuleException, SQLException, GcqsQuerySystemException,
      BusinessRuleException, GcgcCorruptedRegisterException, InvalidRequest, InvalidResult {

      java.sql.Date ldFecActual = new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime());

      List lVertiInge = new Vector();
      CenopeVertiInge  pVertiInge = null;
      CenopeVertiVertidos pVertido = null;
      CenOpeVertiHelper vertiHelper = new CenOpeVertiHelper(header);
      CenopeComunCausa pCausas = null;
      List<CenopePdpPresupuestos> listaFin = new ArrayList();

      // When this property is off, the method changes nothing, not even the PdP list of the
      // incidence.
      if (CenOpeShared.getOpePDPVertiChangeCause()) {
        lVertiInge = CenopeVertiInge.search(header.getConn(), "ID_INGE_INCIDENCIA = " + incidencia.getId(), "");

        if (!lVertiInge.isEmpty()) {

          for (int i = 0; i < lVertiInge.size(); i++) {
            pVertiInge = (CenopeVertiInge) lVertiInge.get(i);

            pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiInge.getIdVertido());

            // Si existe causa en la incidencia la modificamos en los vertidos, de lo contrario la anulamos.
            if (incidencia.getIdCausa() == null) {
              // In this branch the cleared cause is not written back here; the update, history
              // entry and PdP collection below run only in the else-if branch.
              pVertido.setNullIdCausa();
            } else if (!pVertido.getIdCausa().equals(new Long(incidencia.getIdCausa()).toString())) {

              // The spill cause field receives the Tipo of the incidence cause, not its id; a null
              // or empty Tipo clears it, and an unknown cause leaves it as it was while the row is
              // still updated.
              pCausas = CenopeComunCausa.read(header.getConn(), incidencia.getIdCausa());
            if (pCausas != null) {
              if ((pCausas.isNullTipo()) || (pCausas.getTipo().equals(""))) {
                 pVertido.setNullIdCausa();
              } else {
                   pVertido.setIdCausa(pCausas.getTipo());
              }
            }

            pVertido.setUpdateDateExtended(ldFecActual);
            pVertido.setUpdateProgram((new CenOpeInGeHelper()).getClass().getName());
            pVertido.setUpdateUser(String.valueOf(header.getUser().getId()));
            pVertido.setOptimistLock(pVertido.getOptimistLock());

            pVertido.update(header.getConn());
            vertiHelper.insertHistSpill(pVertido, header.getUser().getId(),header.getConn());
            // Comprobamos si el vertido tiene PdP asociados y los acumulamos sin repetir
            List<CenopePdpPresupuestos> listaPdPs = vertiHelper.checkPdp(pVertido);
            // PdPs are merged across spills by getCodigoPdp, keeping the first one seen; for
            // example spills yielding [A,B] and [B,C] give [A,B,C].
            for (int j = 0; j < listaPdPs.size(); j++) {
              boolean lbEncontrado = false;
              for(int h = 0; h < listaFin.size(); h++) {
                if (listaFin.get(h).getCodigoPdp().equals(listaPdPs.get(j).getCodigoPdp())) {
                  lbEncontrado = true;
                }
              }
              if (lbEncontrado == false) {
                listaFin.add(listaPdPs.get(j));
              }
            }
          }

          }
      }
      }
      // The incidence list is replaced only when at least one PdP was found; otherwise any list it
      // already holds is kept.
      if(listaFin.size() > 0){
        incidencia.setListaPdPs(listaFin);
      }
  }

  /**
  * Realiza el envio de un mail con documento adjunto
  *
  * @exception SQLException Generated on technical failures
  * @exception BusinessRuleException Generated on business failure
  */
  public static void sendMailWithDocum(Connection conn, long lIdInge, String sMode, CenOpeRqHeaderData data)
      throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException,
      InvalidRequest {
    Vector vRelat = null;
    List vGrupos = null;
    List vDetalles = null;
    String where = null;
    String sGrupo = null;
    String sUserEmail = null;
    String sEmail = null;
    String sGruposEmail = null;
    String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    String sIdIngeDetalle = null;
    CenopeIngeIncidencias inc = null;
    CenopeIngeDetalle det = null;

    Language language = data.getLanguage();
    Country country = data.getCountry();
    // Mail texts are taken from the bundle for the request language and country.
    ResourceBundle resourceBundleOpe =
        ResourceBundle.getBundle(_szBundleClassName,
            new java.util.Locale(language.getLanguageCode(), country.getCountryCode()));

    inc = CenopeIngeIncidencias.read(conn, lIdInge);
    vDetalles =
        CenopeIngeDetalle.search(conn,
            "ID_INGE_INCIDENCIA = " + inc.getIdIngeIncidencia(),
        "COD_NODO_ASOCIADO");

    // Details come ordered by node, and each detail row whose node is configured for the current
    // state sends its own mail, so two rows for the same node send two mails.
    if (vDetalles != null) {
        Log.getInstance().trace("INGE_DEM, recorremos grupos para realizar envio de mail con documento adjunto.");
        for (int i = 0; i < vDetalles.size(); i++) {
            det = (CenopeIngeDetalle) vDetalles.get(i);
            sGrupo = det.getCodNodoAsociado();
            where = "COD_NODO_ASOCIADO = '" + quoteLiteral(sGrupo) + "'" + " AND ID_INGE_ESTADO = " + inc.getIdIngeEstado();

            vRelat = CenopeIngeConfigEstados.search(conn, where, "");

            if (vRelat != null && !vRelat.isEmpty()) {
                Log.getInstance().trace("INGE_sentMailWithDocum, el grupo " + sGrupo + " se encuentra parametrizado en Cenope_Inge_Config_Estados para el estado: "+inc.getIdIngeEstado());
                // Only the first configuration row for the node and state is used.
                sUserEmail = ( (CenopeIngeConfigEstados) vRelat.elementAt(0)).getUserEmail();
                sEmail = ( (CenopeIngeConfigEstados) vRelat.elementAt(0)).getEmail();
                sGruposEmail = ( (CenopeIngeConfigEstados) vRelat.elementAt(0)).getGruposEmail();

                CenOpeRelaHelper helper = new CenOpeRelaHelper();
                //Obtenermos los usarios y grupos destino.
                String sUserTo = helper.getUserDestino(conn,data,sUserEmail,sEmail,sGruposEmail);

                if(sUserTo != null && !sUserTo.equalsIgnoreCase("")) {
                  String [] strTo = null;
                  List<String> lisMailTo = new ArrayList<String>();
                  try {
                    strTo = sUserTo.split(";");
                    Log.getInstance().trace("sentMailWithDocum, destinatarios del mail: "+ sUserTo);
                    for (int j = 0; j < strTo.length; j++) {
                      Log.getInstance().trace("Destinatario "+ j + " - " + strTo[j]);
                      // Duplicate recipients are dropped in first-seen order, so "a;b;a" gives [a,
                      // b].
                      if(!lisMailTo.contains(strTo[j])) {
                        lisMailTo.add(strTo[j]);
                      }
                    }
                    strTo = lisMailTo.toArray(new String[] {});
                    // Pending work on this connection is committed before each mail, and the
                    // incidence is read again afterwards so the mail is built from its current
                    // row.
                    conn.commit();
                    inc = CenopeIngeIncidencias.read(conn, lIdInge);
                    sendMailInformeIngeDetail(conn,data,resourceBundleOpe,strTo,sGrupo,inc,sMode);
                    sUserTo = "";
                  } catch (BusinessRuleException e) {
                    throw CenOpeTreatExceptions.getBusinessRuleException(e);
                  }
                }
            }
        }
    }
  }

  /**
   * Envia un mail con el document plantilla.
   *
   * @param ingeIncidencia : Objeto CenopeIngeIncidencias.
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws NumberFormatException
   * @throws BusinessRuleException
   * @throws InvalidRequest
   * @throws GcqsQuerySystemException
   */
  private static void sendMailInformeIngeDetail(Connection conn, CenOpeRqHeaderData data,
      ResourceBundle resourceBundleOpe,String[] strTo, String sGrupo, CenopeIngeIncidencias ingeIncidencia, String sMode)
      throws CenBusinessRuleException, SQLException, BusinessRuleException, NumberFormatException, InvalidRequest, GcqsQuerySystemException{

    // Mail
    CenMailHelper objMail = new CenMailHelper(data.getErrBundle());
    String strSubject = "";
    String strBody = "";
    String szFileName = "";
    String stExtension = "";
    String sWhere = "";
    String sCodIndisp = "";
    String sCausa = "";
    String nombreInstalacion = "";
    String sEstado = "";
    String sSubjectBundle = "";
    String sBodyBundle = "";
    String sFileNameBundle = "";
    ByteArrayOutputStream baosInformeExcel = null;
    List lstParam = new ArrayList();
    Map hNomBytesDocum = new HashMap();
    CenBdiGenerateReportHelper objReportHelper = new CenBdiGenerateReportHelper();
    ResourceBundle oBundle = null;
    InputStream is = null;
    Vector vIngeDetalle = null;
    Vector vecDesc = null;
    Vector vecDescNodo = null;
    Long lIdZonaHoraria = null;
    CenopeComunCausa pCausas = null;
    CenopeIngeEstados pIngeEstado = null;
    CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
    // URL code and navigator
    boolean enableLinkCorreo = false;

    // Obtenemos el detalle de la incidencia para el grupo
    sWhere = "COD_NODO_ASOCIADO = '" +  quoteLiteral(sGrupo) + "'"
        + " AND ID_INGE_INCIDENCIA = " + ingeIncidencia.getIdIngeIncidencia();
    vIngeDetalle =  CenopeIngeDetalle.search(conn, sWhere, "");

    if (vIngeDetalle != null && !vIngeDetalle.isEmpty()) {
      // Propiedad que activa o no los ehipervinculos en el cuerpo del mail.
      enableLinkCorreo = CenOpeShared.getOpeEnableIndispEmailLink();

      // Only the first detail row for the node supplies the detail id and the user-facing code.
      long lIdIngeDetalle =( (CenopeIngeDetalle) vIngeDetalle.elementAt(0)).getIdIngeDetalle();
      sCodIndisp = ( (CenopeIngeDetalle) vIngeDetalle.elementAt(0)).getCodIngeDetalleUsu();
      // obtenemos el nombre del nodo
      vecDesc = CenOpeComunHelper.getElementDesc(sGrupo, data);
      // Element 1 of the description is itself a vector whose element 0 is the installation name.
      vecDescNodo = (Vector) vecDesc.elementAt(1);
      // Obtenemos el nombre de la instalacion
      nombreInstalacion = (String) vecDescNodo.elementAt(0);
      // Obtenemos la causa
      pCausas = CenopeComunCausa.read(conn, ingeIncidencia.getIdCausa());
      if (pCausas != null) {
        String sCausaDes = pCausas.getDescripcion();
        sCausaDes = relaHelper.getTraductionToDictionary(conn, data, sCausaDes);
        sCausa = pCausas.getCodigo();
        sCausa = sCausa.concat(" - ");
        sCausa = sCausa.concat(sCausaDes);
      }
      // Obtenemos el estado
      pIngeEstado = CenopeIngeEstados.read(conn, ingeIncidencia.getIdIngeEstado());
      if (pIngeEstado != null) {
        sEstado = pIngeEstado.getDesEstado();
        sEstado = relaHelper.getTraductionToDictionary(conn, data, sEstado);
      }
      Object[] argumentSubject = { nombreInstalacion };
      Object[] argumentBody = { sCodIndisp, nombreInstalacion, sCausa, sEstado };

      // Only INSERT and CHANGE select bundle keys; any other mode leaves all three keys empty.
      if (sMode.equals("INSERT")) {
        sSubjectBundle = "IngeMailReportSubjectCreate";
        sBodyBundle = "IngeMailReportBodyCreate";
        sFileNameBundle = "IngeMailReportFileNameCreate";
      } else if (sMode.equals("CHANGE")) {
        sSubjectBundle = "IngeMailReportSubjectChange";
        sBodyBundle = "IngeMailReportBodyChange";
        sFileNameBundle = "IngeMailReportFileNameChange";
      }
      // Subject
      strSubject = "";
      // The cast assumes the bundle loaded for this locale is a CenOpeResourceBundle, which is
      // needed for the formatted getString.
      strSubject = strSubject + ( (CenOpeResourceBundle) resourceBundleOpe).getString(sSubjectBundle, argumentSubject);

      // Body
      strBody = "";
      strBody = strBody + ( (CenOpeResourceBundle) resourceBundleOpe).getString(sBodyBundle, argumentBody);

      // Nombre fichero
      szFileName = "";
      // The file name is formatted with the same argument as the subject, the installation name.
      szFileName = szFileName + ( (CenOpeResourceBundle) resourceBundleOpe).getString(sFileNameBundle, argumentSubject);

      // obtenemos el doc. plantilla.
      long lIdDocum = CenOpeShared.getDemIdDocumTemplateInge();
      lIdZonaHoraria = CenBdiTimeZoneHelper.getInstance().getTimeZoneToNode(data, sGrupo, true);
      // The template receives its parameters by position: detail id, language code, then the node
      // time zone id.
      lstParam.add(Long.toString(lIdIngeDetalle));
      lstParam.add(data.getLanguage().getLanguageCode());
      lstParam.add(new Long(lIdZonaHoraria).toString());
      baosInformeExcel = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum,lstParam);

      // Convertir a un array de bytes el documento
      byte[] content = baosInformeExcel.toByteArray();

      // Obtnemos los mensajes de error
      CenRqHeaderHelper.getBundleBDI();
      oBundle = CenBdiResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle");
      stExtension = objReportHelper.extensionPlantilla(lIdDocum,conn,oBundle);
      // añadimos la extensión al nombre del fichero
      szFileName = szFileName + "." + stExtension;

      objMail.setBufTo(strTo);
      // le añadimos el cuerpo del mail.
      if(enableLinkCorreo) {
        // The HTML body and sendMailHTMLAttachment are chosen by the same flag, so the body format
        // always matches the send method.
        StringBuffer strHtmlBody = getHtmlBodyMail(ingeIncidencia.getIdIngeIncidencia(), strBody, sCodIndisp);
        objMail.setText(strHtmlBody.toString());
      } else {
        objMail.setText(strBody);
      }

      // le añadimos el asunto del mail.
      objMail.setSubject(strSubject);

      is = new ByteArrayInputStream(content);
      // Adjuntamos el fichero
      hNomBytesDocum.put(szFileName, is);
      // The map key is the attachment name and the value is its content stream.
      objMail.setHNomBytesFich(hNomBytesDocum);
      //enviamos el mail.
      if(enableLinkCorreo) {
        objMail.sendMailHTMLAttachment();
      } else {
        objMail.sendMailAttachment();
      }
      Log.getInstance().trace("El Mail se ha enviado correctamente");

    }
  }

  /**
    * Prepara el cuerpo del mail con hipervinculos.
    *
    * @param idparamExt : identificador de la incidencia enlazada.
    * @param strBody : cuerpo del mail.
    * @param sCode : codigo que se convierte en hipervinculo.
    * @return StringBuffer con el código html.
    * @throws CenBusinessRuleException : Excepciones lanzadas en caso de negocio.
   */
  private static StringBuffer getHtmlBodyMail(long idparamExt, String strBody, String sCode) throws CenBusinessRuleException {

    StringBuffer strHtmlBody = new StringBuffer();
    StringBuffer strCodeUrl = new StringBuffer();
    StringBuffer strUrlCode = new StringBuffer();

    // Preparamos la URL del hipervinculo.
    strUrlCode.append(CenBdiShared.getBdiUrlIngenCrossNavigation());
    // Example: base URL "X" and id 123 give "X?winExt=inge_det&paramExt=123".
    strUrlCode.append("?winExt=");
    strUrlCode.append("inge_det");
    strUrlCode.append("&paramExt=");
    strUrlCode.append(idparamExt);

    // Propio código con hipervínculos.
    strCodeUrl.append("<a href=");
    strCodeUrl.append(strUrlCode);
    strCodeUrl.append(">");
    strCodeUrl.append(sCode);
    strCodeUrl.append("</a>");

    // preparamos el texto del cuerpo del mail con los hipervínculos.
    strBody  = strBody.replaceAll(sCode, strCodeUrl.toString());

    // Montamos el html del cuerpo del mail.
    strHtmlBody.append("<html>");
    // The title holds a single invisible character (U+FEFF), so it is not empty yet shows nothing.
    strHtmlBody.append("<title>&#65279;</title>");
    strHtmlBody.append("<p>");
    strHtmlBody.append(strBody);
    strHtmlBody.append("</p>");
    strHtmlBody.append("<br>");
    strHtmlBody.append("</html>");

    return strHtmlBody;
  }

}
