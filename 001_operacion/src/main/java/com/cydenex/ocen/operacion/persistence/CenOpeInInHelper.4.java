package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers that edit an incidence and its links to events through the caller's connection.
 * Nothing here commits or rolls back, so transaction boundaries belong to the caller. Every
 * business error uses code -100.
 */
public class CenOpeInInHelper {

    /**
     * Updates the previous-situation and description texts of an open incidence. Only fields that
     * are non-null and differ from the stored value are written.
     */
    public static void modifyIncidenciaDescripcion(CenOpeRqHeaderData header, CenOpeInInIncidenciaData incidenciaData, Connection con, ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        CenopeIninIncidencias incidenciaRecord = null;
        // One timestamp is taken up front and used for the single update.
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
        incidenciaRecord = CenopeIninIncidencias.read(con, incidenciaData.getId());

        if (incidenciaRecord == null) {
            Object[] errores = {""};

            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound",
                            errores),
                    (long) -100);
        }

        // Only incidences in state 1 (open) may be edited. Any other state is rejected before a
        // field is touched.
        if (incidenciaRecord.getIdIninEstado() != 1) { // Abierta = 1
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString(
                            "IncidenceIsClosed"), (long) -100);
        }

        String situacionPrevia = incidenciaData.getSituacionPrevia();
        // Null means "leave unchanged". An equal value is skipped too, so getInforme2Update and
        // desactualizaInformes run only for fields that really change. An empty string still
        // counts as a change when it differs.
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

        // The lock value comes from the request, not from the record just read. The row is updated
        // even when no field changed, which still refreshes user and timestamp.
        incidenciaRecord.setOptimistLock(incidenciaData.getOptimistLock());
        // The numeric user code is stored as text.
        incidenciaRecord.setCodUsuarioAct(new Long(incidenciaData.getCodigoUsuarioActual()).toString());
        incidenciaRecord.setFecHorActExtended(fecHorActual);
        incidenciaRecord.update(con);
    }

    /**
     * Inserts and deletes incidence-event links for one incidence or one event, and keeps the
     * event's incidence indicator, general incidences and indicators in step. bMensaje decides
     * whether an existing link is an error.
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
        // A module code other than 1 means data.getId() is an incidence and each item's idAsoc is
        // an event (rela apuntes). With code 1 the roles swap: data.getId() is the event and each
        // idAsoc is an incidence. Only the incidence side is checked for existence and open state.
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


        // For each item to insert, the link row is created first. The event flag, general
        // incidences and indicators follow, and they use ids from that row.
        for (int i = 0; i < data.getInsertCount(); i++) {
            //Persistimos la relación en el objeto CenopeIninRelRela
            CenopeIninRelRela rel = new CenopeIninRelRela();

            // Comprueba si ya existe o no
            if (isInIn) {
                // The two column values swap with the mode so the lookup always finds the same
                // incidence-event pair.
                sWhere = "ID_RELA_APUNTES = " + data.getInsert(i).getIdAsoc() + " AND ID_INCIDENCIA = " + data.getId();
            } else {
                sWhere = "ID_RELA_APUNTES = " + data.getId() + " AND ID_INCIDENCIA = " + data.getInsert(i).getIdAsoc();
            }

            sSort = "";
            vecResults = CenopeIninRelRela.search(con, sWhere, sSort);
            intSize = vecResults.size();
            // A pair is inserted only when none exists. With bMensaje false a duplicate is skipped
            // silently; with true it aborts with RelationExists. Earlier items stay inserted on
            // the connection either way.
            if (intSize == 0) {

                rel = new CenopeIninRelRela();
                if (isInIn) {
                    rel.setIdIncidencia(data.getId());
                    rel.setIdRelaApuntes(data.getInsert(i).getIdAsoc());
                } else {
                    rel.setIdIncidencia(data.getInsert(i).getIdAsoc());
                    rel.setIdRelaApuntes(data.getId());
                }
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

                // In incidence mode the event's lock comes from the request item. In event mode it
                // is read fresh for data.getId().
                if (isInIn) {
                    eventosData.setOptimistLock(data.getInsert(i).getOptimistLock());
                } else {
                    CenopeRelaApuntes apunteAux = CenopeRelaApuntes.read(header.getConn(), data.getId());
                    eventosData.setOptimistLock(apunteAux.getOptimistLock());
                }
                eventosData.setIndIncidencia(true);// True es Asociada

                helper.setIndIncidenciaRelaApuntes(header, eventosData);

                // Se obtienen las incidencias generales asociadas a la incidencia que
                // ha sido relacionada con un evento
                // y se relacionan con el evento
                String sWhere2 = "ID_INCIDENCIA_INT = " + rel.getIdIncidencia();
                Vector vIninrelinge = new Vector();
                vIninrelinge = CenopeIninRelInge.search(con, sWhere2, null);
                // Every general incidence linked to the incidence is also linked to the event,
                // each as a new row with its own id.
                for (int j = 0; j < vIninrelinge.size(); j++) {
                    CenopeIninRelInge cenopeIninRelInge = (CenopeIninRelInge) vIninrelinge.get(j);
                    long lIdInge = cenopeIninRelInge.getIdIncidenciaGen();

                    CenopeIngeRelRela cenopeIngeRelRela = new CenopeIngeRelRela();
                    // Each new row gets its id from newId before insert.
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
                Vector vIngeRelRela = new Vector();
                vIngeRelRela = CenopeIngeRelRela.search(con, sWhere5, null);
                // General incidences already on the event are linked back to the incidence, but
                // only where that pair is not yet present.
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
                        // This row type records a program name along with the update user and
                        // date.
                        ininRelIndInst.setUpdateProgram("CenOpeIninInsertRelIndInst");
                        ininRelIndInst.insert(con);
                    }
                }

            } else {
                // Mostrar error
                if (bMensaje) {
                    throw new BusinessRuleException(
                            ((CenOpeResourceBundle) errorBundle).getString("RelationExists"),
                            (long) -100);
                }

            }

        }
        // Delete items use the same role swap. read takes the event id first and the incidence id
        // second.
        for (int i = 0; i < data.getDeleteCount(); i++) {
            //Borramos la relación en el objeto CenopeIninRelRela
            CenopeIninRelRela rel = new CenopeIninRelRela();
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
            // When the pair is missing, nothing is deleted, but the event's incidence indicator
            // below is still recomputed.
            if (rel != null) {
                relAdbP = CenopeRelaApuntes.read(con, rel.getIdRelaApuntes());
                // Links between the incidence and the event's DG and EM events are removed before
                // the main link. Each one is deleted only if it exists.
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
            // The indicator is recomputed from what remains. It stays true only while at least one
            // incidence is still linked to the event.
            sSort = "";
            vecResults = CenopeIninRelRela.search(con, sWhere, sSort);
            intSize = vecResults.size();
            isAsocLeft = intSize != 0;

            //Actualizamos el indicador de incidencia en el objeto CenopeRelaApuntes
            CenOpeRelaApuntesData eventosData = new CenOpeRelaApuntesData();
            if (isInIn) {
                eventosData.setIdRelaApuntes(data.getDelete(i).getIdAsoc());
                // The lock is read fresh here, not taken from the request, because the event row
                // may have changed earlier in this loop.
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
            // When the id is an event, the same inserts and deletes are repeated for its DG and EM
            // events, if any. The recursion reuses data and overwrites its id, so after this block
            // data.getId() no longer holds the caller's id. It passes false so relations that
            // already exist on those events are skipped instead of failing the whole call.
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

        CenopeIninRelRela pRelInInRela = null;
        boolean bInsert = true;
        String sSearch = ""; //Searcher
        List lInInRela = null; //Resultado


        sSearch = "ID_INCIDENCIA = " + lIdInIn + " AND ID_RELA_APUNTES = " + lIdRelaApuntes;

        lInInRela = CenopeIninRelRela.search(header.getConn(),
                sSearch,
                "");

        // A null result is treated like an empty one, meaning no link yet.
        if (null != lInInRela &&
                false == lInInRela.isEmpty()) {
            bInsert = false;
        }
        if (true == bInsert) {
            //Insert
            pRelInInRela = new CenopeIninRelRela();
            pRelInInRela.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
            // The link's timestamp comes from the JVM clock, while the event update below uses
            // CenOpeComunHelper's system date.
            pRelInInRela.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
            pRelInInRela.setIdIncidencia(lIdInIn);
            pRelInInRela.setIdRelaApuntes(lIdRelaApuntes);
            pRelInInRela.setOptimistLock(1L);
            pRelInInRela.insert(header.getConn());
            // The link is kept even if no event row matches. If several match, only the first is
            // updated.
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


        // Each field is checked on its own, so any mix of the three can change in one call, each
        // with its own desactualizaInformes call.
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
}
