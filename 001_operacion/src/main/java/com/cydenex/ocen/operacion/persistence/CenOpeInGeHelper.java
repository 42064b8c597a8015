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

}
