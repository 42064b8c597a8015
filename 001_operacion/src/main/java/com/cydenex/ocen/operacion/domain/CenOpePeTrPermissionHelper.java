package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeComunCodeMakingHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePetrAccion;
import com.cydenex.ocen.operacion.persistence.CenopePetrAislaGen;
import com.cydenex.ocen.operacion.persistence.CenopePetrAislamiento;
import com.cydenex.ocen.operacion.persistence.CenopePetrCfgEstadoApunte;
import com.cydenex.ocen.operacion.persistence.CenopePetrComentarios;
import com.cydenex.ocen.operacion.persistence.CenopePetrEstados;
import com.cydenex.ocen.operacion.persistence.CenopePetrHistorico;
import com.cydenex.ocen.operacion.persistence.CenopePetrOt;
import com.cydenex.ocen.operacion.persistence.CenopePetrPermiso;
import com.cydenex.ocen.operacion.persistence.CenopePetrPermisoAccion;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase que proporciona servicios de tramitacion de permisos de trabajo.
 */

public class CenOpePeTrPermissionHelper {

    /**
     * Entity key handed to the code generator, which builds new work permit codes from it, the
     * group and the permit id.
     */
    private static final String ENTITY_CODE = "PETR";

    /** The Constant CEN_ERR_OPERATING_DB. */
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

    /** The Constant CEN_ERR_CORRUPTED_DATA. */
    private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";

    /** The Constant CEN_ERR_REG_EXI. */
    private static final String CEN_ERR_REG_EXI = "RegisterNotFound";

    /** The Constant CEN_ERR_REG_MOD. */
    private static final String CEN_ERR_REG_MOD = "RegisterWasModified";

    /**
     * Message key for the rejection raised by delPermission when the permit is no longer in the
     * Solicitado state.
     */
    private static final String CEN_ERR_NOT_DEL = "OnlyDeleteRequestedPermission";

    /**
     * Constante que indica el estado de Anulado Consideramos que es baja lógica
     * de todos los elementos asociados al permiso de trabajo
     */
    private static final long COD_CANCELLED = 0;

    /** Constante que indica el estado de Solicitado */
    private static final long COD_REQUEST = 1;

    /** Constante que indica el estado de Pendiente */
    private static final long COD_PENDING = 2;

    /** Constante que indica el estado de Aprobado */
    private static final long COD_APPROVED = 3;

    /** Constante que indica el estado de Impreso */
    private static final long COD_PRINTED = 4;

    /** Constante que indica el estado de Vigente */
    private static final long COD_IN_FORCE = 5;

    /** Constante que indica el estado de Caducado */
    private static final long COD_EXPIRED = 6;

    /**
     * Name of this class
     */

    private static final String NAME_CLASS = "com.cydenex.ocen.operacion.helper.CenOpePeTrPermissionHelper";

    /** The Constant _INITIAL_CAPACITY. */
    private static final int _INITIAL_CAPACITY = 10;

    /** The Constant _CADENA_VACIA. */
    private static final String _CADENA_VACIA = "";

    /**
     * Método que permite crear o modificar un permiso de trabajo
     *
     * @param header
     *            the header
     * @param bundle
     *            the bundle
     * @param permissionData
     *            The datos del permiso a crear o modificar
     * @return ArrayList of the permission data
     * @throws IllegalArgumentException
     *             the illegal argument exception
     * @throws SQLException
     *             the SQL exception
     * @throws GcqsQuerySystemException
     *             the gcqs query system exception
     * @throws InvalidResult
     *             the invalid result exception
     * @throws InvalidRequest
     *             the invalid request exception
     * @throws BusinessRuleException Cuando algunas de las reglas de negocio es incumplida
     */
    public static ArrayList managementPermission(CenOpeRqHeaderData header, ResourceBundle bundle,
            CenOpePeTrPermissionData permissionData) throws BusinessRuleException, InvalidResult, InvalidRequest,
            GcqsQuerySystemException, IllegalArgumentException, SQLException {

        CenopePetrPermiso permisoData = null;
        CenopePetrOt otData = null;
        CenopePetrPermisoAccion permActionData = null;
        CenopePetrAislamiento pAislamiento = null;
        CenopePetrAccion pAccion = null;
        CenopePetrAislaGen pAislaGen = null;
        ArrayList aResults = null;
        String szPermissionCode = null;

        Connection conn = null;
        PreparedStatement ps = null;

        Vector otActionsVectors = null;

        // Variables utilizadas para insertar en el libro de apuntes
        Vector vListStates = null;
        long lStatePerm = 0;
        boolean lbRegisterInsert = false;
        int iIndex = 1;
        long lState = 0;
        CenopePetrCfgEstadoApunte ptrCfgEstadoApunte = null;

        Log logInstance = null;

        aResults = new ArrayList();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String dateString = "";
        String FecHorActString = "";

        logInstance = Log.getInstance();

        Date dtDate = new Date(System.currentTimeMillis());

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Comienzo del m\u00e9todo managementPermission");

        try {

            // A null permit id means create; otherwise the stored permit is loaded and updated in
            // place.
            if (permissionData.getIdPermissionIsNull()) {

                permisoData = new CenopePetrPermiso();
                otData = new CenopePetrOt();

            } else {

                // When the stored permit is missing, the request fails with RegisterNotFound and
                // code 100, before any field is copied.
                permisoData = CenopePetrPermiso.read(header.getConn(), permissionData.getIdPermission());

                if (permisoData == null) {

                    Object registerNotFound_arg[] = { "PERMISSION: " + permissionData.getIdPermission() + "" };
                    throw new BusinessRuleException(
                            ((CenOpeResourceBundle) bundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);

                }

                // Optimistic concurrency check. The lock the client read must still match the
                // stored one; otherwise another change came in between, and the request is
                // rejected with code 100.
                if (permisoData.getOptimistLock() != permissionData.getOptimistLock()) {

                    throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100);

                }
            }

            // Rellenamos un primer paso todos los datos no nulos

            if (!permissionData.getGroupIsNull())
                permisoData.setGrupo(permissionData.getGroup());

            // Only fields the request marks as non-null are copied, so on update any omitted field
            // keeps its stored value.
            if (!permissionData.getStructureIsNull())
                permisoData.setEstructura(permissionData.getStructure());

            if (!permissionData.getIdElementIsNull())
                permisoData.setElemento(permissionData.getIdElement());

            if (!permissionData.getPermissionDescIsNull())
                permisoData.setDescTrabajo(permissionData.getPermissionDesc());

            if (!permissionData.getTypeIsNull())
                permisoData.setTipo(permissionData.getType());

            if (!permissionData.getServiceIsNull()) {
                permisoData.setServicioSolicitante(permissionData.getService());
            }

            if (!permissionData.getApplicantIsNull()) {
                permisoData.setSolicitante(permissionData.getApplicant());
            }

            if (!permissionData.getResponsibleIsNull()) {
                permisoData.setResponsableEjec(permissionData.getResponsible());
            }

            if (!permissionData.getAgentIsNull()) {
                permisoData.setAgenteEjec(permissionData.getAgent());
            }

            if (!permissionData.getAuthorizeIsNull()) {
                permisoData.setAreaAutoriz(permissionData.getAuthorize());
            }

            if (!permissionData.getObservationsIsNull()) {
                permisoData.setObservaciones(permissionData.getObservations());
            }

            if (!permissionData.getInitialDateIsNull()) {
                permisoData.setFInicioExtended(new Date(permissionData.getInitialDate().getTime()));
            }

            if (!permissionData.getFinalDateIsNull()) {
                permisoData.setFFinExtended(new Date(permissionData.getFinalDate().getTime()));
            }

            if (!permissionData.getBookIsNull()) {
                permisoData.setLibro(permissionData.getBook());
            }

            if (!permissionData.getDangerIsNull()) {
                permisoData.setPeligro(permissionData.getDanger());
            }

            // The modification timestamp is set on both the create and update paths, using the
            // same instant as every other row written in this call.
            permisoData.setFecHorActExtended(dtDate);

            // Si idPermiso es nulo ==> Se inserta nuevo permiso
            // Si idPermiso no es nulo ==> Se actualiza el permiso

            if (permissionData.getIdPermissionIsNull()) {

                // A la creacion se le asigna estado inicial siempre a estado Solicitado

                permisoData.setEstado(COD_REQUEST);

                // Se indica fecha de creacion optimista

                permisoData.setFecHorCreacionExtended(dtDate);

                // Se asigna valores a campos de auditoria

                permisoData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                // The audit user and program are set only when a permit is created.
                permisoData.setProgramaAct(NAME_CLASS);

                // Se asigna tipo de permiso de trabajo

                if (!permissionData.getDangerIsNull()) {

                    // On creation the type is derived from the danger flag and replaces any type
                    // copied above. A flag of "1" gives -2; any other value, or no flag, gives -1.
                    if (permissionData.getDanger().equals("1")) {

                        // Peligroso
                        permisoData.setTipo(-2);

                    } else {

                        // No peligroso
                        permisoData.setTipo(-1);

                    }

                } else {

                    // No peligroso
                    permisoData.setTipo(-1);

                }

                // Generamos los ids de permiso e insertamos

                permisoData.newId(header.getConn());

                // Generacion del codigo de permiso

                szPermissionCode = generatePermissionCode(header, bundle, permissionData.getGroup(),
                        permisoData.getIdPermiso());

                // The code is generated only after newId, because the fallback format embeds the
                // permit id.
                permisoData.setCodPermiso(szPermissionCode);

                // A new permit starts at version 1 in state Solicitado, matching the status 1 and
                // version 1 written to the history row after the insert.
                permisoData.setVersion(1);

                permisoData.setFSolicitudExtended(dtDate);

                // The permit row must exist before the history and OT rows that reference its id.
                // Creation requires a final date, because the history call reads getFinalDate()
                // without a null test.
                permisoData.insert(header.getConn());

                // Creamos un elemento de históricos.

                historicPermission(header, bundle, permisoData.getCodPermiso(), permisoData.getIdPermiso(), 1, 1,
                        new Date(permissionData.getFinalDate().getTime()), permissionData.getComment(), dtDate);

                // On creation only the single OT in the request is linked. The update path
                // replaces the whole OT list instead.
                if (!permissionData.getOtIsNull()) {

                    // Rellenamos un registro de OTs

                    otData.setFecHorCreacionExtended(dtDate);
                    otData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    otData.setProgramaAct(NAME_CLASS);
                    otData.setFecHorActExtended(dtDate);
                    otData.setIdPermiso(permisoData.getIdPermiso());
                    otData.setIdOt(permissionData.getOt());
                    otData.insert(header.getConn());

                }

            } else {

                // Actualizamos el permiso de trabajo

                permisoData.update(header.getConn());

                // On update the OT links are replaced as a whole. All existing rows are deleted
                // and the request list is reinserted, so an empty list leaves the permit with no
                // OTs.
                conn = header.getConn();
                // Borramos los registros de CenopePetrOt

                ps = conn.prepareStatement("DELETE FROM CENOPE_PETR_OT WHERE ID_PERMISO = "
                        + permissionData.getIdPermission());

                ps.executeUpdate();

                ps.close();

                // Insertamos de nuevo todos las relaciones con las OTs que nos devuelve la función

                otActionsVectors = permissionData.getPermissionOtList();

                // The OT list must not be null on update.
                int sizeOtActionsVectors = otActionsVectors.size();

                CenOpePeTrPermissionData.CenOpePeTrPermissionOTData itemOt = null;

                for (int i = 0; i < sizeOtActionsVectors; i++) {

                    itemOt = (CenOpePeTrPermissionData.CenOpePeTrPermissionOTData) otActionsVectors.elementAt(i);

                    otData = new CenopePetrOt();
                    otData.setIdOt(itemOt.getIdOt());
                    otData.setIdPermiso(permissionData.getIdPermission());
                    otData.setFecHorCreacionExtended(dtDate);
                    otData.setFecHorActExtended(dtDate);
                    otData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    otData.setProgramaAct(NAME_CLASS);

                    otData.insert(conn);

                }

                // Tratamos de nuevo los aislamientos, se borra la tabla y se rehace

                long insulationOrder = 1;

                CenOpePeTrPermissionData.CenOpePeTrPermissionInsulateData itemInsulate = null;

                CenopePetrAislamiento pPetrAislamiento = new CenopePetrAislamiento();

                List lKeptAislam = null;

                // Insulations are rebuilt when the request carries any, or when it carries a type
                // with an empty list, which clears them. With no type and an empty list, the
                // stored insulations are left untouched.
                if (permissionData.getPermissionInsulateList().size() > 0
                        || (!permissionData.getTypeIsNull() && permissionData.getPermissionInsulateList().size() == 0)) {

                    // Borramos todos aislamientos asociados a este permiso y creamos los nuevos datos asociados

                    List lPetrAislam = (List) CenopePetrAislamiento.search(header.getConn(),
                            "ID_PERMISO = " + permissionData.getIdPermission(), _CADENA_VACIA);

                    // Every stored insulation of this permit is removed before the new set is
                    // inserted.
                    if (lPetrAislam.size() > 0) {

                        for (int i = 0; i < lPetrAislam.size(); i++) {

                            pPetrAislamiento = (CenopePetrAislamiento) lPetrAislam.get(i);
                            pPetrAislamiento.delete(header.getConn());
                        }

                    }

                    List searchCenopePetrAislamiento = CenopePetrAislamiento.search(header.getConn(),
                            "ID_PERMISO = " + permissionData.getIdPermission(), "N_AISLAMIENTO ASC");

                    if (searchCenopePetrAislamiento.size() > 0) {

                        for (int j = 0; j < searchCenopePetrAislamiento.size(); j++) {

                            pPetrAislamiento = (CenopePetrAislamiento) searchCenopePetrAislamiento.get(j);
                            pPetrAislamiento.setNAislamiento((j + 1));
                            pPetrAislamiento.update(header.getConn());

                        }

                        // Actualizamos la secuencia para rellenar el campo de la tabla

                        insulationOrder = searchCenopePetrAislamiento.size() + 1;

                    }

                    // New insulations are numbered from insulationOrder upward, and each code is
                    // "[request permit code]-[order]". For example, three items starting at 1 give
                    // orders 1, 2, 3 and codes "X-1", "X-2", "X-3" for permit code "X".
                    for (int j = 0; j < permissionData.getPermissionInsulateList().size(); j++) {

                        itemInsulate = (CenOpePeTrPermissionData.CenOpePeTrPermissionInsulateData) permissionData
                                .getPermissionInsulateList().elementAt(j);

                        pAislamiento = new CenopePetrAislamiento();

                        // Generamos sus ids e insertamos
                        pAislamiento.newId(header.getConn());

                        // El codigo tiene la forma "[CODIGO PERMISO]-[ORDEN]"
                        pAislamiento.setCodTpeligro(permissionData.getCodPermission() + "-" + insulationOrder);
                        // The code prefix comes from the permit code in the request, so an update
                        // must carry the code.
                        pAislamiento.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                        pAislamiento.setElemento(itemInsulate.getIdElement());
                        pAislamiento.setEstadoAis(itemInsulate.getIdEstado());
                        pAislamiento.setFecHorActExtended(dtDate);
                        pAislamiento.setFecHorCreacionExtended(dtDate);

                        // A generic insulation id of 0 or less means none, and the column is
                        // stored as NULL.
                        if (itemInsulate.getIdAislaGen() > 0) {
                            pAislamiento.setIdAislaGen(itemInsulate.getIdAislaGen());
                        } else {
                            pAislamiento.setNullIdAislaGen();
                        }

                        pAislamiento.setIdPermiso(permissionData.getIdPermission());
                        pAislamiento.setLibro(itemInsulate.getLibro());
                        pAislamiento.setNAislamiento(insulationOrder);
                        // Every rebuilt insulation row starts with lock value 1.
                        pAislamiento.setOptimistLock(1);
                        pAislamiento.setPosicionConexion(itemInsulate.getPosCon());
                        pAislamiento.setPosicionDesconexion(itemInsulate.getPosDescon());
                        pAislamiento.setProgramaAct(NAME_CLASS);
                        // Each insulation item must carry a reposition date, because it is read
                        // without a null test.
                        pAislamiento.setReposicionEmrgExtended(new Date(itemInsulate.getReposicionDate().getTime()));
                        pAislamiento.setTrabajo(itemInsulate.getTrabajo());
                        pAislamiento.insert(header.getConn());

                        insulationOrder++;

                    }
                } else {

                    // Stored insulations are kept, so new rows continue after them
                    lKeptAislam = (List) CenopePetrAislamiento.search(header.getConn(),
                            "ID_PERMISO = " + permissionData.getIdPermission(), _CADENA_VACIA);
                    insulationOrder = lKeptAislam.size() + 1;
                }

                // Permit actions are replaced the same way as the OTs: all are deleted, then the
                // request list is reinserted with new ids.
                conn = header.getConn();

                // Borramos los registros de CenopePetrPermisoAccion

                ps = conn.prepareStatement("DELETE FROM CENOPE_PETR_PERMISO_ACCION WHERE ID_PERMISO = "
                        + permissionData.getIdPermission());

                ps.executeUpdate();

                ps.close();

                // Insertamos de nuevo todos los datos que nos vienen

                otActionsVectors = permissionData.getPermissionActionsList();

                sizeOtActionsVectors = otActionsVectors.size();

                CenOpePeTrPermissionData.CenOpePeTrPermissionActionsData itemAction = null;

                for (int i = 0; i < sizeOtActionsVectors; i++) {

                    itemAction = (CenOpePeTrPermissionData.CenOpePeTrPermissionActionsData) otActionsVectors
                            .elementAt(i);

                    permActionData = new CenopePetrPermisoAccion();

                    permActionData.newId(conn);

                    permActionData.setIdPermiso(permissionData.getIdPermission());
                    // The order comes from the request as given; it is not renumbered here.
                    permActionData.setOrden(itemAction.getPermissionOrder());

                    if (!itemAction.getIdActionIsNull()) {
                        permActionData.setIdAccion(itemAction.getIdAction());
                    }

                    permActionData.setDesAccion(itemAction.getActionDesc());

                    if (!itemAction.getIdTypeAccIsNull()) {
                        // A type is stored only when it equals the shared permit action type. Any
                        // other value, including the insulation action type, leaves the column
                        // unset.
                        if (itemAction.getIdTypeAcc() == CenOpeShared.getOpePetrAccType()) {
                            permActionData.setIdTipoAcc(CenOpeShared.getOpePetrAccType());
                        }
                    }

                    permActionData.setFecHorCreacionExtended(dtDate);
                    permActionData.setFecHorActExtended(dtDate);
                    permActionData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    permActionData.setProgramaAct(NAME_CLASS);

                    permActionData.insert(conn);

                    // En esta fase hay que insertar los datos de Aislamiento que vienen asociados a las Acciones

                    if (!itemAction.getIdTypeAccIsNull()
                            && itemAction.getIdTypeAcc() == CenOpeShared.getOpePetrTipoAccionAislamiento()) {

                        // Reset on each action, so a failed lookup cannot reuse the previous
                        // action's generic insulation.
                        pAislaGen = null;

                        // An action of insulation type adds an insulation row only when the action
                        // exists and points to a generic insulation. Otherwise nothing is added.
                        pAccion = CenopePetrAccion.read(conn, itemAction.getIdAction());

                        if (pAccion != null) {

                            if (!pAccion.isNullIdAislaGen()) {
                                pAislaGen = CenopePetrAislaGen.read(conn, pAccion.getIdAislaGen());
                            }
                        }

                        // A generic insulation already among the kept insulations is not added again.
                        if (pAislaGen != null && lKeptAislam != null) {
                            for (int k = 0; k < lKeptAislam.size(); k++) {
                                if (((CenopePetrAislamiento) lKeptAislam.get(k)).getIdAislaGen() == pAislaGen
                                        .getIdAislaGen()) {
                                    pAislaGen = null;
                                    break;
                                }
                            }
                        }

                        if (pAislaGen != null) {

                            pAislamiento = new CenopePetrAislamiento();

                            // Generamos sus ids e insertamos
                            pAislamiento.newId(header.getConn());
                            // The numbering continues from the counter left by the insulation
                            // rebuild or the kept insulations above, so these rows follow them in
                            // order and code suffix.
                            pAislamiento.setCodTpeligro(permissionData.getCodPermission() + "-" + insulationOrder);
                            pAislamiento.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                            pAislamiento.setElemento(pAislaGen.getElemento());
                            // Rows derived from actions start in insulation state 1 with the
                            // logbook flag "0", and their other fields are copied from the generic
                            // insulation.
                            pAislamiento.setEstadoAis(1L);
                            pAislamiento.setFecHorActExtended(dtDate);
                            pAislamiento.setFecHorCreacionExtended(dtDate);
                            pAislamiento.setIdAislaGen(pAislaGen.getIdAislaGen());
                            pAislamiento.setIdPermiso(permissionData.getIdPermission());
                            pAislamiento.setLibro("0");
                            pAislamiento.setNAislamiento(insulationOrder);
                            pAislamiento.setOptimistLock(1);
                            pAislamiento.setPosicionConexion(pAislaGen.getPosicionConexion());
                            pAislamiento.setPosicionDesconexion(pAislaGen.getPosicionDesconexion());
                            pAislamiento.setProgramaAct(NAME_CLASS);
                            pAislamiento.setTrabajo(pAislaGen.getTrabajo());
                            pAislamiento.insert(header.getConn());

                            insulationOrder++;

                        }

                    }

                }

            }

            // Funcionalidad necesaria para anyadir al libro de apunte los cambios de estado de un permiso
            if (permisoData.getLibro().equals("1")) {

                // This block runs only when the logbook flag is "1", and the flag must not be null
                // here. It applies to both created and updated permits.
                String sGroup = permisoData.getGrupo();
                lStatePerm = permisoData.getEstado();

                // Obtenemos los datos de configuración de estados del grupo
                String sGroupFilter;
                try {
                    // The group is parsed as a number to build the SQL filter, so " 07 " becomes
                    // "7". A non-numeric group fails with CorruptedData and code -100. A null
                    // group gives "GRUPO = NULL", which in SQL matches no rows, so it ends up in
                    // the flag reset below.
                    sGroupFilter = (sGroup == null) ? "NULL" : String.valueOf(Long.parseLong(sGroup.trim()));
                } catch (NumberFormatException nfe) {
                    throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA),
                            -100);
                }
                vListStates = CenopePetrCfgEstadoApunte.search(header.getConn(), "GRUPO = " + sGroupFilter, null);

                lbRegisterInsert = false;
                iIndex = 0;

                // Linear scan for a configuration row whose state equals the permit's current
                // state. It stops at the first match.
                while (!lbRegisterInsert && iIndex < vListStates.size()) {

                    ptrCfgEstadoApunte = (CenopePetrCfgEstadoApunte) vListStates.elementAt(iIndex);

                    lState = ptrCfgEstadoApunte.getEstado();

                    if (lStatePerm == lState) {

                        lbRegisterInsert = true;

                    } else {

                        iIndex++;

                    }
                }

                // When the current state is configured for the group, an entry is written.
                // Otherwise the flag is set back to "0" and saved, so the returned flag shows that
                // no entry was made.
                if (lbRegisterInsert) {
                    insertRegisterEventLog(header, bundle, permisoData);

                } else {
                    permisoData.setLibro("0");
                    permisoData.update(header.getConn());
                }

            }

            // Devolvemos los datos del permiso generado/modificado
            aResults.add(permisoData.getIdPermiso() + "");
            // The result is positional: permit id, permit code, optimistic lock and logbook flag,
            // all as strings. Callers read them by index.
            aResults.add(permisoData.getCodPermiso());
            aResults.add(permisoData.getOptimistLock() + "");
            aResults.add(permisoData.getLibro());

            return aResults;

        } catch (GcgcCorruptedRegisterException ea) {

            // Corrupted records and SQL errors become BusinessRuleException with code -100. The
            // SQL case also carries the driver message.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + ea.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA), -100);

        } catch (SQLException ea) {

            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + ea.toString() + "]");
            throw new BusinessRuleException(-100,
                    ((CenOpeResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB), ea.toString());

        } catch (BusinessRuleException ea) {

            // Business rule errors are rethrown unchanged, so their codes and messages reach the
            // caller as raised.
            throw ea;

        }

    }

    /**
     * This method is only called from <code>managementPermission</code>. Insert the events generated in the management of
     * Permits in the Logbook.
     *
     * @param header
     *            Connection information
     * @param bundle
     *            CenOpeResourceBundle with output information
     * @param permisoData
     *            Data of permission to use on logbook
     * @throws IllegalArgumentException
     *             the illegal argument exception
     * @throws SQLException
     *             the SQL exception
     * @throws BusinessRuleException
     *             the business rule exception
     * @throws InvalidResult
     *             the invalid result exception
     * @throws GcqsQuerySystemException
     *             the gcqs query system exception
     * @throws InvalidRequest
     *             the invalid request exception
     */
    public static void insertRegisterEventLog(CenOpeRqHeaderData header, ResourceBundle bundle,
            CenopePetrPermiso permisoData) throws IllegalArgumentException, SQLException, BusinessRuleException,
            InvalidResult, GcqsQuerySystemException, InvalidRequest {

        // This method is called only when the entry is to be written, so the central logbook flag
        // is set to true without a check.
        boolean bInsertRelatorioCentral = false;
        boolean bInsertRelatorioDespacho = false;

        CenOpeRelaApuntesData relaApuntes = null;

        // El método de llamada sólo se ejecuta si se va a insertar en el libro, por lo tanto no es necesario
        // consultar si debemos o no hacer la insercion

        bInsertRelatorioCentral = true;

        bInsertRelatorioDespacho = false;

        // Si el libro de apuntes centrales está activo
        if (bInsertRelatorioCentral) {

            // The entry data is built once and reused by both logbook inserts.
            relaApuntes = setDataLogBook(header, permisoData, bundle);

            insertLogBookGroups(header, relaApuntes, permisoData.getGrupo());

        }

        // Comprobamos si debe de insertarse el libro de apuntes de despacho
        if (bInsertRelatorioDespacho) {

            if (relaApuntes == null) {

                relaApuntes = setDataLogBook(header, permisoData, bundle);

            }

            insertDGLogBook(header, bundle, relaApuntes, permisoData);

        }

    }

    /**
     * Fill relaApuntes object with the header information and the permission data that will be stored in the text.
     *
     * @param header
     *            Connection information
     * @param permisoData
     *            Data of permission to use on logbook
     * @param bundle
     *            CenOpeResourceBundle with output information
     * @return New filled CenOpeRelaApuntesData object
     * @throws IllegalArgumentException
     *             the illegal argument exception
     * @throws SQLException
     *             the SQL exception
     * @throws BusinessRuleException
     *             the business rule exception
     * @throws InvalidResult
     *             the invalid result exception
     * @throws GcqsQuerySystemException
     *             the gcqs query system exception
     * @throws InvalidRequest
     *             the invalid request exception
     */
    public static CenOpeRelaApuntesData setDataLogBook(CenOpeRqHeaderData header, CenopePetrPermiso permisoData,
            ResourceBundle bundle) throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult,
            GcqsQuerySystemException, InvalidRequest {

        CenOpeRelaApuntesData relaApuntes = null;

        List vecDesc = null;
        List vecDescGrupos = null;

        String sNombreInstalacion = _CADENA_VACIA;

        String sTrabajo = _CADENA_VACIA;

        StringBuffer sDesc = new StringBuffer(_INITIAL_CAPACITY);

        String sCode = _CADENA_VACIA;
        long lEstado = -1;

        CenopePetrEstados pCenopePetrEstados = null;

        // The request connection is used, so the state lookup runs in the same session as the
        // permit write.
        Connection conn = header.getConn();

        // Rellenamos los datos de cabecera
        relaApuntes = new CenOpeRelaApuntesData();
        // El código se corresponde con PT
        relaApuntes.setCodTipoApunte("PT");
        // El código de estado es el estado del permiso
        relaApuntes.setIdRelaEstados(permisoData.getEstado());
        // Fecha de creación, que es la fecha del sistema
        relaApuntes.setFecHorApunteExtended(CenOpeComunHelper.getSystemDate(header));
        // Fecha hora inicio, que es la fecha del sistema
        relaApuntes.setFecHorIniExtended(CenOpeComunHelper.getSystemDate(header));

        // Asignamos código de usuario del permiso
        relaApuntes.setCodUsuario(permisoData.getCodUsuarioAct());

        // El ID del permiso se usa como auxiliar
        relaApuntes.setIdApunteAux(permisoData.getIdPermiso());

        // Identificamos el código de instalación del grupo de permiso trabajo
        relaApuntes.setCodInstalacion(permisoData.getGrupo());
        // Generamos la descripción "[CODIGO PERMISO]: [ESTADO]"

        sCode = permisoData.getCodPermiso();

        // The description has the form "[label]: [code] [label]: [state]", followed by " [label]:
        // [work]" when work text exists. The labels come from the bundle keys CodPermiso, Status
        // and WorkToDo.
        sDesc.append(new String(((CenOpeResourceBundle) bundle).getString("CodPermiso")) + ": ");
        sDesc.append(sCode);

        sDesc.append(" ");

        sDesc.append(new String(((CenOpeResourceBundle) bundle).getString("Status")) + ": ");

        // Traducción a estado para mostrar el estado del permiso

        lEstado = permisoData.getEstado();

        // The permit's state must exist in the states table, because its description is read
        // without a null test.
        pCenopePetrEstados = CenopePetrEstados.read(conn, lEstado);

        sDesc.append(pCenopePetrEstados.getDesEstado());

        // Si el permiso tiene descripcion de trabajo se muestra
        if (!permisoData.isNullDescTrabajo()) {
            sTrabajo = permisoData.getDescTrabajo();
        }
        // A null or empty work description leaves out the whole work section, label included.
        if (!sTrabajo.equals("")) {

            sDesc.append(" ");

            sDesc.append(new String(((CenOpeResourceBundle) bundle).getString("WorkToDo")) + ": ");

            sDesc.append(sTrabajo);

        }

        // Descripción del permiso de trabajo
        relaApuntes.setDesApunte(sDesc.toString());

        return relaApuntes;

    }

    /**
     * Fix the log book to the connection node of the user and insert the new text that contains the log book using
     * object relaApuntes.
     *
     * @param data
     *            Connection information
     * @param relaApuntes
     *            Log book information to use on insertion
     * @param strCodNodoCentral
     *            Central of log book
     * @throws IllegalArgumentException
     *             the illegal argument exception
     * @throws SQLException
     *             the SQL exception
     * @throws BusinessRuleException
     *             the business rule exception
     * @throws InvalidResult
     *             the invalid result exception
     * @throws GcqsQuerySystemException
     *             the gcqs query system exception
     * @throws InvalidRequest
     *             the invalid request exception
     */
    public static void insertLogBookGroups(CenOpeRqHeaderData data, CenOpeRelaApuntesData relaApuntes,
            String strCodNodoCentral) throws IllegalArgumentException, SQLException, BusinessRuleException,
            InvalidResult, GcqsQuerySystemException, InvalidRequest {

        List liQuery = null;
        List liRows = null;

        String strConnetedNodeUser = null;
        String strCodeElementType = null;

        CenOpeRelaHelper helper = new CenOpeRelaHelper();

        String sCodUsuario = relaApuntes.getCodUsuario();

        // Obtener el nodo de conexión asociado al usuario
        String sMetodo = "CENOPE_MET_DERE_GET_NODE_CONNECTION_USER";

        // The query system takes a list of argument lists, one inner list per query of the method.
        // Here the only argument is the user code.
        List vArguments = new Vector(1);

        List vArgumentsForQuery = new Vector(1);

        vArgumentsForQuery.add(sCodUsuario);

        vArguments.add(vArgumentsForQuery);

        GcqsQuerySystem querySystem = null;

        try {

            // Query to obtain element of connection for indicated user

            querySystem = new GcqsQuerySystem(sMetodo, (Vector) vArguments, data.getUser().getId(),
                    data.getUser().getName(), data.getProfile().getId(), data.getLanguage().getLanguageCode(),
                    data.getCountry().getCountryCode());

            querySystem.setConnection(data.getConn());
            querySystem.execute();

            liQuery = querySystem.getResults();

            // The first result holds the query name at index 0 and its ResultSet at index 1.
            liRows = (Vector) liQuery.get(0);

            if (liRows.get(1) != null) {

                ResultSet rs = (ResultSet) liRows.get(1);

                // Only the first row is used. When the user has no connection node, the
                // installation is set to null.
                if (rs.next()) {

                    strConnetedNodeUser = rs.getString("ELEMENTO_BDI_INI");

                    strCodeElementType = rs.getString("COD_TIPO_ELEMENTO");

                }

                rs.close();

            }

            // This replaces the group code that setDataLogBook placed in the installation field.
            relaApuntes.setCodInstalacion(strConnetedNodeUser);

            helper.insertRelaApuntes(data, relaApuntes);

        } finally {

            // The query statements are closed even when the query or the insert fails.
            if (querySystem != null) {

                querySystem.closeStatements();

            }

        }

    }

    /**
     * inserta en el libro en el grupo de despacho.
     *
     * @param header
     *            Connection information
     * @param errorBundle
     *            CenOpeResourceBundle with output information
     * @param relaApuntes
     *            Log book information to use on insertion
     * @param permisoData
     *            Data of permission to use on logbook
     * @throws IllegalArgumentException
     *             the illegal argument exception
     * @throws SQLException
     *             the SQL exception
     * @throws BusinessRuleException
     *             the business rule exception
     * @throws InvalidResult
     *             the invalid result exception
     * @throws GcqsQuerySystemException
     *             the gcqs query system exception
     * @throws InvalidRequest
     *             the invalid request exception
     */
    public static void insertDGLogBook(CenOpeRqHeaderData header, ResourceBundle errorBundle,
            CenOpeRelaApuntesData relaApuntes, CenopePetrPermiso permisoData) throws IllegalArgumentException,
            SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest {

        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        String idSecuencial = null;
        String codigo = null;

        CenOpeRelaHelper helper = null;

        List vArguments = new Vector(1);
        List vArgumentsForQuery = new Vector(1);

        // The single argument of the parameter lookup that returns the dispatch code.
        vArgumentsForQuery.add("1000");
        vArguments.add(vArgumentsForQuery);

        // Obtenemos el código del despacho
        String sMethodName = "CENOPE_MET_BDI_COD_PARAM";

        try {

            querySystem = new GcqsQuerySystem(sMethodName, (Vector) vArguments, header.getUser().getId(),
                    header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());

            querySystem.setConnection(header.getConn());
            querySystem.execute();

            List vResults = querySystem.getResults();

            List vAux = (Vector) vResults.get(0);

            String name = (String) vAux.get(0);
            // The result is used only when it comes from the expected query and a ResultSet is
            // present.
            if (name.equals("CENOPE_QRY_BDI_COD_PARAM") && vAux.get(1) != null) {
                rs = (ResultSet) vAux.get(1);
                if (rs.next()) {
                    codigo = rs.getString("CODIGO");
                }
            }

            // A missing or empty dispatch code stops the insert with code -100.
            if (codigo == null || codigo.equals(_CADENA_VACIA)) {

                Object errores[] = { "CODIGO" };
                throw new BusinessRuleException(
                        ((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB, errores), -100);
            }

            // Obtenemos id secuencial del despacho
            vArgumentsForQuery.clear();
            // Both argument lists are cleared so that the second method receives only the dispatch
            // code.
            vArguments.clear();
            vArgumentsForQuery.add(codigo);
            vArguments.add(vArgumentsForQuery);

            sMethodName = "CENOPE_MET_COD_TIPO_ELEMENTO";

            if (querySystem != null) querySystem.closeStatements();
            querySystem = new GcqsQuerySystem(sMethodName, (Vector) vArguments, header.getUser().getId(),
                    header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());

            querySystem.setConnection(header.getConn());
            querySystem.execute();

            vResults = querySystem.getResults();

            vAux = (Vector) vResults.get(0);

            name = (String) vAux.get(0);
            if (name.equals("CENOPE_QRY_COD_TIPO_ELEMENTO") && vAux.get(1) != null) {
                rs = (ResultSet) vAux.get(1);
                if (rs.next()) {
                    idSecuencial = rs.getString("ID_SECUENCIAL_ELEMENTOS");
                }
            }

            // Without a sequential element id, nothing is inserted and the request fails with code
            // -100.
            if (idSecuencial == null || idSecuencial.equals(_CADENA_VACIA)) {

                Object errores[] = { "ID_SECUENCIAL_ELEMENTOS" };
                throw new BusinessRuleException(
                        ((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_REG_EXI, errores), -100);
            }

            // Insertamos en las entradas del libro el despacho

            relaApuntes.setCodInstalacion(idSecuencial);
            helper = new CenOpeRelaHelper();
            helper.insertRelaApuntes(header, relaApuntes);

        } finally {

            // Only the last ResultSet and query system assigned are closed here.
            if (rs != null) {
                rs.close();
            }

            if (querySystem != null) {
                querySystem.closeStatements();
            }

        }

    }

    /**
     * Método que genera un codigo de permiso de trabajo
     *
     * @param header
     *            the header
     * @param bundle
     *            the bundle
     * @param szGroupId
     *            numero de grupo
     * @param lPermissionId
     *            id del permiso de trabajo
     * @return string del código de permiso de trabajo
     * @throws BusinessRuleException
     *             Capturada para generar <code>BusinessException</code>
     */

    public static String generatePermissionCode(CenRqHeaderData header, ResourceBundle bundle, String szGroupId,
            long lPermissionId) throws BusinessRuleException {

        String szPermissionCode = _CADENA_VACIA;

        try {

            szPermissionCode = CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(header, ENTITY_CODE, szGroupId,
                    new Timestamp(System.currentTimeMillis()), lPermissionId + 0, bundle);

            // When the generator returns nothing, the code falls back to "[group]-[id]". For
            // example, group "12" and id 345 give "12-345". A null group gives "null-345" through
            // Java string concatenation.
            if (szPermissionCode == null || szPermissionCode.equals(_CADENA_VACIA)) {

                szPermissionCode = szGroupId + "-" + lPermissionId;

            }

            return szPermissionCode;

        } catch (BusinessRuleException ea) {

            throw ea;

        }
    }

    /**
     * Método que crea un registro de histórico de un permiso de trabajo.
     *
     * @param header
     *            the header
     * @param bundle
     *            the bundle
     * @param szCodePermission
     *            cadena de datos del código de permiso
     * @param lIdPermission
     *            identificador del permiso
     * @param lStatus
     *            estado actual
     * @param lVersion
     *            the l version
     * @param dtEnd_Permission
     *            valor de fin de permiso
     * @param szComments
     *            the sz comments
     * @param dtDate
     *            fecha del cambio
     * @throws BusinessRuleException
     *             the business rule exception
     */

    public static void historicPermission(CenRqHeaderData header, ResourceBundle bundle, String szCodePermission,
            long lIdPermission, long lStatus, long lVersion, Date dtEnd_Permission, String szComments, Date dtDate)
            throws BusinessRuleException {

        CenopePetrHistorico historicoData = null;
        Vector vListHist = null;
        Log logInstance = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String dateString = "";
        String FecHorActString = "";
        boolean bFound = false;

        logInstance = Log.getInstance();

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Comienzo del m\u00e9todo historicPermission");

        try {

            // Each history row gets its own id, so repeated calls for the same permit add rows and
            // never overwrite one.
            historicoData = new CenopePetrHistorico();

            historicoData.newId(header.getConn());

            historicoData.setCodPermiso(szCodePermission);
            historicoData.setIdPermiso(lIdPermission);
            historicoData.setEstado(lStatus);
            historicoData.setVersion(lVersion);
            historicoData.setFechaFinPtExtended(dtEnd_Permission);
            historicoData.setComentario(szComments);
            historicoData.setFechaCambioExtended(dtDate);
            historicoData.setFecHorActExtended(dtDate);
            historicoData.setFecHorCreacionExtended(dtDate);
            historicoData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            historicoData.setProgramaAct(NAME_CLASS);

            historicoData.insert(header.getConn());

        } catch (SQLException ea) {

            // Only SQL errors are converted here, to code -100 with the driver message.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + ea.toString() + "]");
            throw new BusinessRuleException(-100,
                    ((CenOpeResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB), ea.toString());

        }

    }

    /**
     * Deletes a permision and related data.
     *
     * @param header
     *            the header
     * @param bundle
     *            the bundle
     * @param lIdPermission
     *            Permiso de trabajo
     * @throws BusinessRuleException
     *             the business rule exception
     */

    public static void delPermission(CenRqHeaderData header, ResourceBundle bundle, long lIdPermission)
            throws BusinessRuleException {

        CenopePetrPermiso permisoData = null;
        CenopePetrHistorico historicoData = null;
        CenopePetrOt otData = null;
        CenopePetrAislamiento aislamientoData = null;
        CenopePetrPermisoAccion accionData = null;
        CenopePetrComentarios comentarioData = null;

        Vector vListOt = null;
        Vector vListHist = null;
        Vector vListInsulate = null;
        Vector vListActionsP = null;
        Vector vListComment = null;

        Log logInstance = null;

        logInstance = Log.getInstance();

        Date dActualDate = new Date(System.currentTimeMillis());

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Comienzo del m\u00e9todo delPermission");

        try {

            // Deletion works on the stored permit. A missing id fails with RegisterNotFound and
            // code 100.
            permisoData = CenopePetrPermiso.read(header.getConn(), lIdPermission);

            // Primero comprobamos si el permiso existe
            if (permisoData == null) {

                Object registerNotFound_arg[] = { "PERMISSION: " + lIdPermission + "" };
                throw new BusinessRuleException(
                        ((CenOpeResourceBundle) bundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);

            }

            // Si el estado es diferente de Solicitado no se puede borrar
            if (COD_REQUEST != permisoData.getEstado())

                throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString(CEN_ERR_NOT_DEL), 100);

            // Comenzamos borrando las tablas dependientes

            // Cenope_Petr_ot
            vListOt = CenopePetrOt.search(header.getConn(), "ID_PERMISO = " + lIdPermission, null);
            // Dependent rows are removed before the permit itself: OTs, history, insulations,
            // actions, then comments. The permit row goes last so that no dependent row is left
            // pointing to it.
            for (int i = 0; i < vListOt.size(); i++) {

                otData = (CenopePetrOt) vListOt.elementAt(i);

                otData.delete(header.getConn());
            }

            // Cenope_Petr_historico
            vListHist = CenopePetrHistorico.search(header.getConn(), "ID_PERMISO = " + lIdPermission, null);
            for (int j = 0; j < vListHist.size(); j++) {

                historicoData = (CenopePetrHistorico) vListHist.elementAt(j);
                historicoData.delete(header.getConn());

            }

            // Cenope_Petr_aislamiento
            vListInsulate = CenopePetrAislamiento.search(header.getConn(),
                    "ID_PERMISO = " + lIdPermission, null);
            for (int k = 0; k < vListInsulate.size(); k++) {

                aislamientoData = (CenopePetrAislamiento) vListInsulate.elementAt(k);
                aislamientoData.delete(header.getConn());
            }

            // Cenope_Petr_permiso_accion
            vListActionsP = CenopePetrPermisoAccion.search(header.getConn(),
                    "ID_PERMISO = " + lIdPermission, null);
            for (int m = 0; m < vListActionsP.size(); m++) {

                accionData = (CenopePetrPermisoAccion) vListActionsP.elementAt(m);
                accionData.delete(header.getConn());
            }

            // Cenope_Petr_comentarios
            vListComment = CenopePetrComentarios.search(header.getConn(),
                    "ID_PERMISO = " + lIdPermission, null);
            for (int n = 0; n < vListComment.size(); n++) {

                comentarioData = (CenopePetrComentarios) vListComment.elementAt(n);
                comentarioData.delete(header.getConn());

            }

            // The permit row is removed only after all its dependent rows.
            permisoData.delete(header.getConn());

        } catch (GcgcCorruptedRegisterException ea) {

            // As in managementPermission, corrupted records and SQL errors both map to code -100.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + ea.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA), -100);

        } catch (SQLException ea) {

            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + ea.toString() + "]");
            throw new BusinessRuleException(-100,
                    ((CenOpeResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB), ea.toString());

        } catch (BusinessRuleException ea) {

            throw ea;

        }

    }

}
