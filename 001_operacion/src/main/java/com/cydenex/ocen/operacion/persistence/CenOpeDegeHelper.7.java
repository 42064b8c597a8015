package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDegeIngeConfEstMailHelper;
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helper for state changes of generation descargos. Every read and write goes through the
 * caller's connection; this class itself never commits or closes it.
 */
public class CenOpeDegeHelper {

    /**
     * Moves the stored descargo descDb to the state requested in descRq and persists it. It then
     * writes the change comments, the alternatives, the detail links and the events. It returns
     * false when descDb is null, when the history deletion or the update fails, or when an
     * alternative insert fails. It throws BusinessRuleException when the alternative lookup or a
     * comment insert fails. descRq2, when present, is a second request that gets its own
     * timestamp, comment and alternative.
     */
    public static boolean changerStatusDescargosGeneracion(Connection conn, CenopeDegeDescargos descDb,
            CenOpeDegeData descRq, ResourceBundle errorBundle, CenOpeRqHeaderData header, CenOpeDegeData descRq2)
            throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, BusinessRuleException,
            InvalidResult, InvalidRequest {
        boolean booRet = false;
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        long STATUS_BOZZA = CenOpeShared.getDegeStateDraft();

        // Nothing is changed on either request before this check.
        if (descDb == null) {
            return false;
        }
        long lCodEstado = descRq.getIdDegeEstado();
        long lCodEstadoOld = descDb.getIdDegeEstado();
        long lCodDescargo = descRq.getIdDegeDescargo();
        long loptimistlock = descRq.getOptimistLock();
        Timestamp fechaActual = null;
        // The request's own update time takes precedence over the system time from the header.
        // fechaActual is reused later as the solicitud time, the detail update date and the string
        // form sent back.
        if (descRq.getFecHorAct() != null) {
            fechaActual = new Timestamp(descRq.getFecHorAct().getTime());
        } else {
            fechaActual = CenOpeComunHelper.getSystemDateTs(header);
        }

        descRq.setFecHorSolicitudTs(fechaActual);

        if (descRq2 != null) {
            Timestamp fechaActual2 = null;
            if (descRq2.getFecHorAct() != null) {
                fechaActual2 = new Timestamp(descRq2.getFecHorAct().getTime());
            } else {
                fechaActual2 = CenOpeComunHelper.getSystemDateTs(header);
            }

            descRq2.setFecHorSolicitudTs(fechaActual2);
        }

        Vector vDetalle = descRq.getDetalle();
        int iTam = 0;

        long lIdResto = Long.valueOf(CenOpeShared.getTipoRestoUp()).longValue();

        try {

            // A 1 to 2 transition clears the stored history unless the deletion flag is "1". A
            // failed deletion ends the method before anything else is written.
            if (lCodEstadoOld == 1L && lCodEstado == 2L
                    && !"1".equals(CenOpeShared.getDegeHistoricStatusDeletion())) {
                Log.getInstance()
                        .trace("TRAZA - changerStatusDescargosGeneracion(1): " + descDb.getIdDegeDescargo());
                if (!deleteDeGeHistory(conn, descDb, descRq)) {
                    return false;
                }
            }

            // When modification by profile is enabled, the descargo stays modifiable in every
            // state.
            if (lCodEstado == 1L || lCodEstado == 2L || lCodEstado == STATUS_BOZZA
                    || CenOpeShared.getDegeIngeModifyByProfile()) {
                descDb.setIndModificable(true);
            } else {
                descDb.setIndModificable(false);
            }

            // The stored motivation replaces the request's value except when the target state is
            // 6.
            if (descRq.getIdDegeEstado() != 6L && descDb.getCodMotivacion() != null) {
                descRq.setCodMotivacion(descDb.getCodMotivacion());
            }

            // Leaving state 6 for 1, 2 or draft restores the header fields and detail rows from
            // the last alternative.
            if ((lCodEstado == 2L || lCodEstado == 1L || lCodEstado == STATUS_BOZZA) && lCodEstadoOld == 6L) {

                CenopeDegeDetalle descDet = null;

                String sMethodName = "CENOPE_MET_DEGE_ULT_ALTERNATIVE";
                Vector vecResults = new Vector();
                Vector vecArgsList = new Vector();
                Vector vecArgs = new Vector();
                Vector vecAux = new Vector();
                Long LCodDescargo = new Long(lCodDescargo);
                vecArgs.addElement(LCodDescargo.toString());
                vecArgs.addElement(LCodDescargo.toString());
                vecArgsList.addElement(vecArgs);
                Vector vParametroIrrelevante = new Vector();
                vParametroIrrelevante.addElement("0");
                vecArgsList.addElement(vParametroIrrelevante);

                querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, descRq.getUser().getId(),
                        descRq.getUser().getName(), descRq.getProfile().getId(),
                        descRq.getLanguage().getLanguageCode(), descRq.getCountry().getCountryCode());
                querySystem.setConnection(conn);
                querySystem.execute();
                vecResults = querySystem.getResults();

                // A non-empty alternative code in the request replaces the default query result
                // with that alternative's data.
                if (descRq.getCodAlternativa() != null && !descRq.getCodAlternativa().equals("")) {
                    Vector vecResults2 = new Vector();
                    vecResults2 = getDegeUltAlternativeByAlternativa(conn, descRq, LCodDescargo,
                            descRq.getCodAlternativa());
                    // Fails with a -100 rule error when the named alternative yields nothing, or
                    // when the default query did not return exactly two entries.
                    if (vecResults2 == null || vecResults2.isEmpty() || vecResults.size() != 2) {
                        Object[] errores = { "ALTERNATIVA" };
                        throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                .getString("ErrorWhileOperatingDatabase", errores), -100L);
                    }
                    vecResults = vecResults2;
                }
                int itam = vecResults.size();
                // Only a two-entry result is processed: element 0 holds a vector whose index 1 is
                // the ResultSet. Any other size leaves descDb and the details untouched, and the
                // method goes on without error.
                if (itam == 2) {
                    vecAux = (Vector) vecResults.elementAt(0);
                    rset = (ResultSet) vecAux.elementAt(1);

                    int aa = 0, icontador = 0;
                    while (rset.next()) {

                        // The header fields come from the first row only; every row still produces
                        // one detail.
                        if (aa == 0) {
                            aa = 1;
                            if (rset.getString("COD_MOTIVACION") != null) {
                                descDb.setCodMotivacion(rset.getString("COD_MOTIVACION"));
                            } else {
                                descDb.setNullCodMotivacion();
                            }
                            // JDBC getLong returns 0 for SQL NULL, so a stored 0 is treated the
                            // same as a missing value and cleared.
                            if (rset.getLong("COD_MOTIVO") != 0L) {
                                descDb.setIdIngeRelMotivoTipogr(rset.getLong("COD_MOTIVO"));
                            } else {
                                descDb.setNullIdIngeRelMotivoTipogr();
                            }
                            if (rset.getTimestamp("FEC_HOR_INI") != null) {
                                // Copying through getTime keeps millisecond precision and drops
                                // any finer nanoseconds.
                                descDb.setFecHorIniTs(new Timestamp(rset.getTimestamp("FEC_HOR_INI").getTime()));
                            } else {
                                descDb.setNullFecHorIniTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_FIN") != null) {
                                descDb.setFecHorFinTs(new Timestamp(rset.getTimestamp("FEC_HOR_FIN").getTime()));
                            } else {
                                descDb.setNullFecHorFinTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_INI_INT") != null) {
                                descDb.setFecHorIniIntTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_INI_INT").getTime()));
                            } else {
                                descDb.setNullFecHorIniIntTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_FIN_INT") != null) {
                                descDb.setFecHorFinIntTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_FIN_INT").getTime()));
                            } else {
                                descDb.setNullFecHorFinIntTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_INI_REPOS") != null) {
                                descDb.setFecHorIniReposTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_INI_REPOS").getTime()));
                            } else {
                                descDb.setNullFecHorIniReposTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_FIN_REPOS") != null) {
                                descDb.setFecHorFinReposTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_FIN_REPOS").getTime()));
                            } else {
                                descDb.setNullFecHorFinReposTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_INI_REV") != null) {
                                descDb.setFecHorIniRevTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_INI_REV").getTime()));
                            } else {
                                descDb.setNullFecHorIniRevTs();
                            }
                            if (rset.getTimestamp("FEC_HOR_FIN_REV") != null) {
                                descDb.setFecHorFinRevTs(
                                        new Timestamp(rset.getTimestamp("FEC_HOR_FIN_REV").getTime()));
                            } else {
                                descDb.setNullFecHorFinRevTs();
                            }
                            if (rset.getLong("NUM_MIN_REP_EMERG") != 0L) {
                                descDb.setNumMinRepEmerg(rset.getLong("NUM_MIN_REP_EMERG"));
                            } else {
                                descDb.setNullNumMinRepEmerg();
                            }
                            if (rset.getString("COD_REPOS") != null) {
                                descDb.setCodRepos(rset.getString("COD_REPOS"));
                            } else {
                                descDb.setNullCodRepos();
                            }
                            if (rset.getString("DES_TRABAJO_A_REALIZAR") != null) {
                                descDb.setDesTrabajoARealizar(rset.getString("DES_TRABAJO_A_REALIZAR"));
                            } else {
                                descDb.setNullDesTrabajoARealizar();
                            }
                            if (rset.getString("ORIGEN") != null) {
                                descDb.setOrigen(rset.getString("ORIGEN"));
                            } else {
                                descDb.setNullOrigen();
                            }
                            // The solicitud time is set to the current action time, never to the
                            // stored row's value.
                            descDb.setFecHorSolicitudTs(fechaActual);
                            // With the extra-fields flag off, these fields keep whatever descDb
                            // already held.
                            if (CenOpeShared.getOpeActivaFlagCamposExtra()) {
                                if (rset.getString("CONSECUENCIA") != null) {
                                    descDb.setConsecuencia(rset.getString("CONSECUENCIA"));
                                } else {
                                    descDb.setNullConsecuencia();
                                }
                                if (rset.getString("DURACION") != null) {
                                    descDb.setDuracion(rset.getString("DURACION"));
                                } else {
                                    descDb.setNullDuracion();
                                }
                                if (rset.getString("PREAVISO") != null) {
                                    descDb.setPreaviso(rset.getString("PREAVISO"));
                                } else {
                                    descDb.setNullPreaviso();
                                }
                                if (rset.getString("CONDICION_ESP") != null) {
                                    descDb.setCondicionEsp(rset.getString("CONDICION_ESP"));
                                } else {
                                    descDb.setNullCondicionEsp();
                                }
                                if (rset.getString("CONDICION_PREV") != null) {
                                    descDb.setCondicionPrev(rset.getString("CONDICION_PREV"));
                                } else {
                                    descDb.setNullCondicionPrev();
                                }
                                if (rset.getString("CONDICION_FIN") != null) {
                                    descDb.setCondicionFin(rset.getString("CONDICION_FIN"));
                                } else {
                                    descDb.setNullCondicionFin();
                                }
                                if (rset.getString("AFECTA_COMENT") != null) {
                                    descDb.setAfectaComent(rset.getString("AFECTA_COMENT"));
                                } else {
                                    descDb.setNullAfectaComent();
                                }
                                if (rset.getString("NEC_GESTIONABLE") != null) {
                                    // The null test reads the column as a string; the value itself
                                    // is read as a number, and any non-zero value means true.
                                    descDb.setNecGestionable(rset.getLong("NEC_GESTIONABLE") != 0L);
                                } else {
                                    descDb.setNullNecGestionable();
                                }
                                if (rset.getString("NEC_DIURNOS") != null) {
                                    descDb.setNecDiurnos(rset.getLong("NEC_DIURNOS") != 0L);
                                } else {
                                    descDb.setNullNecDiurnos();
                                }
                                if (rset.getString("NEC_LABORABLE") != null) {
                                    descDb.setNecLaborable(rset.getLong("NEC_LABORABLE") != 0L);
                                } else {
                                    descDb.setNullNecLaborable();
                                }
                                if (rset.getString("AFECTA_GRUPOS") != null) {
                                    descDb.setAfectaGrupos(rset.getLong("AFECTA_GRUPOS") != 0L);
                                } else {
                                    descDb.setNullAfectaGrupos();
                                }
                            }
                            if (rset.getString("NEOMANTE") != null) {
                                descDb.setNeomante(rset.getString("NEOMANTE"));
                            } else {
                                descDb.setNullNeomante();
                            }
                        }

                        Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(2): "
                                + descDb.getIdDegeDescargo());

                        // The stored lock on descDb does not change inside this loop, so the check
                        // either passes for every row or stops on the first one, after the header
                        // fields from that row have already been copied onto descDb.
                        if (descDb.getOptimistLock() != loptimistlock) {
                            break;
                        }
                        Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(3): "
                                + descDb.getIdDegeDescargo());
                        // The result is used without a null check, so every ID_DEGE_DETALLE in the
                        // rows must exist.
                        descDet = existDetalle(conn, rset.getLong("ID_DEGE_DETALLE"));

                        descDet.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
                        descDet.setFecHorActExtended(new Date(fechaActual.getTime()));
                        descDet.setCodUsuarioAct(descRq.getCodUsuarioAct());
                        descDet.update(conn);
                        CenOpeDegeData._DescargoData detalle = new CenOpeDegeData._DescargoData();
                        detalle.setIdDegeDetalle(descDet.getIdDegeDetalle());
                        detalle.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
                        detalle.setPotDisponible(descDet.getPotDisponible());
                        detalle.setCodNodoAsociado(descDet.getCodNodoAsociado());
                        // Appending here makes the restored details count towards iTam and the
                        // grouping flag further down.
                        vDetalle.addElement(detalle);
                        changerDegeTramos(conn, descRq, rset.getLong("ID_DEGE_DETALLE"), errorBundle);
                        icontador++;
                    }

                }
            }
            descDb.setIdDegeEstado(lCodEstado);
            // The request's lock value is written back, so the update below carries the lock the
            // client sent.
            descDb.setOptimistLock(loptimistlock);
            descDb.setFecHorActExtended(descRq.getFecHorAct());
            descDb.setCodUsuarioAct(descRq.getCodUsuarioAct());
            // Runs before descDb is persisted and receives both the old and the new state.
            changeStatesSfiori(header, descRq.getIdDegeDescargo(), lCodEstado, lCodEstadoOld);

            // GIS status is set only when the integration flag is 1 and checkNodosTerma returns
            // false. The first matching transition wins; any unlisted transition leaves the status
            // unchanged. The configured state codes are parsed with Long.parseLong, so they must
            // be numeric.
            if (CenOpeShared.getActivateIntGisEnel().longValue() == 1L
                    && !checkNodosTerma(descDb, header, errorBundle)) {
                if (lCodEstado == 6L && lCodEstadoOld == 4L) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisModEnel());
                } else if (lCodEstado == 5L
                        && (lCodEstadoOld == 3L || lCodEstadoOld == 4L || lCodEstadoOld == 6L ||
                                lCodEstadoOld == 2L)) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisEliEnel());
                } else if (lCodEstado == 4L
                        && (lCodEstadoOld == 2L || lCodEstadoOld == 3L)) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisConEnel());
                } else if (lCodEstado == Long.parseLong(CenOpeShared.getOPEDegeStateAutorizado())
                        && lCodEstadoOld == Long.parseLong(CenOpeShared.getOpeDegeStateAnnulled())) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisConEnel());
                } else if (lCodEstado == 5L && lCodEstadoOld == 1L) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisEliEnel());
                } else if (lCodEstado == 5L && lCodEstadoOld == STATUS_BOZZA) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisEliEnel());
                } else if (lCodEstado == 6L && lCodEstadoOld == 3L
                        && CenOpeShared.getOpeActivateNewColumnsCtGi()) {
                    descDb.setStatusGis(CenOpeShared.getIndisStatoGisModEnel());
                }

            }
            if (CenOpeShared.getOpeActivaFlagComunicataTerna()) {
                descDb.setComunicataTerna(descRq.getComunicataTerna());
            }

            if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()) {
                if (!descRq.IsNullAcuerdoPlanificacion()) {
                    descDb.setAcuerdoPlanificacion(descRq.getAcuerdoPlanificacion());
                }
            }

            // These request fields are copied only when the target state is 6.
            if (lCodEstado == 6L) {
                if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()) {
                    if (!descRq.isNullEquipamientoPrincipal()) {
                        descDb.setEquipoPrincipal(descRq.getEquipamientoPrincipal());
                    } else {
                        descDb.setNullEquipoPrincipal();
                    }
                }
                if (CenOpeShared.getDegeDatosOns()) {
                    if (!descRq.isNullOns()) {
                        descDb.setOns(descRq.getOns() == 1L);
                    } else {
                        // A null ONS value in the request is stored as false, not as null.
                        descDb.setOns(false);
                    }
                }
                if (CenOpeShared.getDegeDatosOns()) {
                    if (!descRq.isNullCodNaturaleza()) {
                        descDb.setCodNaturaleza(descRq.getCodNaturaleza());
                    } else {
                        descDb.setNullCodNaturaleza();
                    }
                }
                if (CenOpeShared.getDegeDatosOns()) {
                    if (!descRq.isNullCodTipoIntervencion()) {
                        descDb.setCodTipoIntervencion(descRq.getCodTipoIntervencion());
                    } else {
                        descDb.setNullCodTipoIntervencion();
                    }
                }
                if (CenOpeShared.getDegeDatosOns()) {
                    if (!descRq.isNullCodCaracterizacion()) {
                        descDb.setCodCaracterizacion(descRq.getCodCaracterizacion());
                    } else {
                        descDb.setNullCodCaracterizacion();
                    }
                }
                if (!descRq.isNullCargarCentral()) {
                    descDb.setCargarCentral(descRq.getCargarCentral() == 1L);
                } else {
                    descDb.setNullCargarCentral();
                }
                if (CenOpeShared.getOpeActivateReqManagementCauses()) {
                    // Only a positive cause is stored. Otherwise descDb keeps its cause and both
                    // requests are reset to 0.
                    if (descRq.getIdCausa() > 0L) {
                        descDb.setIdCausa(descRq.getIdCausa());
                    } else {
                        descRq.setIdCausa(0L);
                        if (descRq2 != null) {
                            descRq2.setIdCausa(0L);
                        }

                    }
                }
                if (CenOpeShared.getOpePeriodicidade()) {
                    if (!descRq.isNullCodReposEmerg()) {
                        descDb.setCodReposEmerg(descRq.getCodReposEmerg());
                    } else {
                        descDb.setNullCodReposEmerg();
                    }

                }

            }

            // Only descDb is written here. The history deletion, detail updates and tramo changes
            // above have already gone through conn and are not undone here if this returns false.
            booRet = descDb.update(conn);

            // The && clause binds first, so the second condition is old state 4 moving to 5. Mail
            // goes out only when the report group is not "0" and comprobarRequisitos passes.
            if ((lCodEstado == 2L && lCodEstadoOld == 1L) || lCodEstado == 5L && lCodEstadoOld == 4L) {

                descDb.setCodUsuSolicitud(descRq.getCodUsuCambio());
                descDb.setFecHorSolicitudTs(fechaActual);
                if (!CenOpeShared.getIdGrupoMailReportDege().equals("0")) {
                    long lIdCausa = descDb.getIdCausa();
                    boolean bOpr = false;
                    if (comprobarRequisitos(conn, header, lIdCausa, lIdResto, lCodDescargo, lCodEstado)) {
                        enviarMailInforme(header, lCodDescargo, lIdResto, "DEGE_INFORME_FUNGRUP_CAU",
                                "CENOPE_MET_DEGE_INFORME", descRq.getSTxtCodigo(), 4, errorBundle, lCodEstado);
                    }
                }
            }

            Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(4): " + descDb.getIdDegeDescargo()
                    + " - booRet: " + booRet);

            // The mail step above runs before this check, whatever the update returned.
            if (booRet == false) {
                return false;
            }

            // The energy recalculation that runs depends on the transition. Leaving 6 for 1 or 2,
            // entering 7, or 7 to 4 recalculates the whole descargo. 5 to 4 and entering 5 use the
            // dedicated tramo conversions.
            if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {

                if (((lCodEstado == 2L || lCodEstado == 1L) && lCodEstadoOld == 6L) ||
                        lCodEstado == 7L || (lCodEstado == 4L && lCodEstadoOld == 7L)) {
                    CenOpeDegeIngeEnergyHelper.updateDegeEnergies(descRq.getIdDegeDescargo(),
                            conn, header.getLanguage().getLanguageCode(),
                            header.getCountry().getCountryCode(), errorBundle, false);
                } else if (lCodEstado == 4L && lCodEstadoOld == 5L) {
                    CenOpeDegeIngeEnergyHelper.updateTramosEnergiesAnuConn(
                            descRq.getIdDegeDescargo(), conn, header.getLanguage().getLanguageCode(),
                            header.getCountry().getCountryCode(), errorBundle, false);
                } else if (lCodEstado == 5L && (lCodEstadoOld == 4L || lCodEstadoOld == 1L ||
                        lCodEstadoOld == 9L || lCodEstadoOld == 6L || lCodEstadoOld == 2L
                        || lCodEstadoOld == 3L)) {
                    CenOpeDegeIngeEnergyHelper.updateTramosEnergiesConnAnu(
                            descRq.getIdDegeDescargo(), conn, header.getLanguage().getLanguageCode(),
                            header.getCountry().getCountryCode(), errorBundle, false);
                }

            }
        } finally {
            // Closes only the statements of the restore query. querySystem stays null when that
            // branch did not run.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }

        // The second request's comment is inserted before the main one. Either failure throws a
        // -100 rule error.
        if (descRq2 != null) {
            String sTexto2 = new String("") + ((CenOpeResourceBundle) errorBundle)
                    .getString("IngeDegeCommentChangeStatus");
            if (!insertComentDege(conn, descRq2, descRq2.getIdDegeDescargo(), sTexto2)) {
                Object[] errores = { ((CenOpeResourceBundle) errorBundle).getString("OutageComment"),
                        ((CenOpeResourceBundle) errorBundle).getString("Insert") };
                throw new BusinessRuleException(
                        ((CenOpeResourceBundle) errorBundle).getString("ErrorMakeingActionIn", errores),
                        -100L);
            }
        }

        String sTexto = new String("") + ((CenOpeResourceBundle) errorBundle)
                .getString("IngeDegeCommentChangeStatus");
        if (!insertComentDege(conn, descRq, descRq.getIdDegeDescargo(), sTexto)) {
            Object[] errores = { ((CenOpeResourceBundle) errorBundle).getString("OutageComment"),
                    ((CenOpeResourceBundle) errorBundle).getString("Insert") };
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString("ErrorMakeingActionIn", errores),
                    -100L);
        }

        // The listed transitions (1 to 2 and 2 to 4) reload the descargo's data before the
        // alternatives are written.
        if (lCodEstado == 6L
                || (lCodEstadoOld == 1L && lCodEstado == 2L)
                || (lCodEstadoOld == 2L && lCodEstado == 4L)) {
            if (lCodEstadoOld == 1L && lCodEstado == 2L) {
                Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(5): "
                        + descDb.getIdDegeDescargo());
                chargeDescargoGeneracion(descRq, descRq.getIdDegeDescargo(), conn);
            }
            if (lCodEstadoOld == 2L && lCodEstado == 4L) {
                Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(6): "
                        + descDb.getIdDegeDescargo());
                chargeDescargoGeneracion(descRq, descRq.getIdDegeDescargo(), conn);
            }

            // In state 6 the main request becomes alternative 1 and the second request alternative
            // 2; otherwise both use 0.
            int iAlternativa1 = 0;
            int iAlternativa2 = 0;
            if (lCodEstado == 6L) {
                iAlternativa1 = 1;
                iAlternativa2 = 2;
            }
            // The second request's alternative is inserted before the main one.
            if (descRq2 != null && !insertAlternativeDescargosGeneracion(conn, descRq2, iAlternativa2)) {
                return false;
            }

            if (!insertAlternativeDescargosGeneracion(conn, descRq, iAlternativa1)) {
                return false;
            }

        }

        // This counts the details restored above plus those the request already carried.
        iTam = vDetalle.size();
        if (lCodEstado == 6L) {

            Log.getInstance().trace(
                    "TRAZA - changerStatusDescargosGeneracion(7): " + descDb.getIdDegeDescargo() + " - Tamano: "
                            + iTam);

            // In state 6 each detail's node and user code are refreshed from the stored row.
            for (int fg = 0; fg < iTam; fg++) {
                CenOpeDegeData._DescargoData descDato = (CenOpeDegeData._DescargoData) vDetalle.elementAt(fg);

                CenopeDegeDetalle midet = CenopeDegeDetalle.read(conn, descDato.getIdDegeDetalle());
                descDato.setCodNodoAsociado(midet.getCodNodoAsociado());
                descDato.setCodDegeDescargosUsu(midet.getCodDegeDescargosUsu());
            }
            Vector vTramos = null;
            CenOpeDegeData._TramoData refTramo = null;
            Vector vGrupos = descRq.getDetalle();
            for (int k = 0; k < vGrupos.size(); k++) {
                CenOpeDegeData._DescargoData refDegeDetalle = (CenOpeDegeData._DescargoData) vGrupos.get(k);
                vTramos = refDegeDetalle.getTramos();

                for (int iTramo = 0; iTramo < vTramos.size(); iTramo++) {
                    refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iTramo);

                    // Tramos without an id are skipped.
                    if (refTramo.getIdDegeTramo() != null) {
                        updateExpTramo(conn, refTramo.getIdDegeTramo(), header);
                    }
                }
            }
        }

        // With no details yet, or in state 7, all stored details of the descargo are loaded and
        // appended.
        if (iTam == 0 || lCodEstado == 7L) {
            String where = new String("ID_DEGE_DESCARGO = ");
            where = where + descDb.getIdDegeDescargo();

            Vector detalles = CenopeDegeDetalle.search(conn, where, "");
            int itamanio = detalles.size();

            Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(8): " + descDb.getIdDegeDescargo()
                    + " - Detalles: " + itamanio);

            for (int f = 0; f < itamanio; f++) {
                CenopeDegeDetalle midet = (CenopeDegeDetalle) detalles.elementAt(f);
                CenOpeDegeData._DescargoData descData = new CenOpeDegeData._DescargoData();
                descData.setIdDegeDetalle(midet.getIdDegeDetalle());
                descData.setCodNodoAsociado(midet.getCodNodoAsociado());
                descData.setPotDisponible(midet.getPotDisponible());
                descData.setCodDegeDescargosUsu(midet.getCodDegeDescargosUsu());
                vDetalle.addElement(descData);
                if (lCodEstado == 7L) {

                    Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(9): "
                            + descDb.getIdDegeDescargo() + " - Tam: " + iTam);

                    // Only the first iTam entries, the ones present before this loop began
                    // appending, are matched by node. If iTam was 0, state 7 inserts no relation
                    // rows. Example: with 2 entries present and 3 stored details, 3 entries are
                    // appended and each is compared against the original 2.
                    for (int g = 0; g < iTam; g++) {
                        CenOpeDegeData._DescargoData det = (CenOpeDegeData._DescargoData) vDetalle.elementAt(g);
                        // The node code of every original entry must be non-null here.
                        if (det.getCodNodoAsociado().compareTo(midet.getCodNodoAsociado()) == 0) {
                            CenopeDegeIngeRel rel = new CenopeDegeIngeRel();
                            rel.setIdDegeDetalle(midet.getIdDegeDetalle());
                            rel.setIdIngeDetalle(det.getIdDegeDetalle());
                            rel.setOptimistLock(loptimistlock);
                            rel.setFecHorActExtended(descRq.getFecHorAct());
                            rel.setCodUsuarioAct(descRq.getCodUsuarioAct());
                            rel.insert(conn);
                        }
                    }
                }
            }
        }

        // Grouping is true only when more than one detail remains after all appends.
        iTam = vDetalle.size();
        if (iTam > 1) {
            descRq.setIndAgrupacion(true);
        } else {
            descRq.setIndAgrupacion(false);
        }

        // Timestamp.toString always yields at least 21 characters, so 19 is in range; it keeps the
        // date and the time to the second and drops the fractional part.
        descRq.setSFecHorSolicitudTs(fechaActual.toString().substring(0, 19));

        if (descDb.getFecHorIniTs() != null) {
            descRq.setSFecHorIniTs(descDb.getFecHorIniTs().toString().substring(0, 19));
        } else {
            descRq.setSFecHorIniTs("");
        }

        if (descDb.getFecHorFinTs() != null) {
            descRq.setSFecHorFinTs(descDb.getFecHorFinTs().toString().substring(0, 19));
        } else {
            descRq.setSFecHorFinTs("");
        }

        // The request is handed back with the stored node, state and lock.
        descRq.setCodNodoAsociado(descDb.getCodNodoAsociado());
        descRq.setIdDegeEstado(descDb.getIdDegeEstado());
        descRq.setOptimistLock(descDb.getOptimistLock());
        // One event is written per detail.
        for (int h = 0; h < iTam; h++) {
            CenOpeDegeData._DescargoData descDatos = (CenOpeDegeData._DescargoData) vDetalle.elementAt(h);
            insertEvent(conn, 7, "DESGE", "U", descRq, descDatos);
        }

        List vCambEst = null;
        List vAplicaciones = null;
        String strWhere = "";
        CenopeComunAplicaciones pAplicacion = null;
        // Variations are inserted for every application on entering 7 or the authorized state. On
        // 5 or the WA-rejected state they are inserted only if a state row shows the descargo was
        // once authorized.
        if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1L) {

            if (descRq.getIdDegeEstado() == 7L
                    || descRq.getIdDegeEstado() == new Long(CenOpeShared.getOPEDegeStateAutorizado())
                            .longValue()) {
                Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(10): "
                        + descDb.getIdDegeDescargo());
                vAplicaciones = CenopeComunAplicaciones.search(conn, "", "");
                if (vAplicaciones != null && vAplicaciones.size() > 0) {

                    for (int i = 0; i < vAplicaciones.size(); i++) {
                        pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(i);
                        insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
                    }
                }
            } else if (descRq.getIdDegeEstado() == 5L
                    || descRq.getIdDegeEstado() == new Long(CenOpeShared.getDegeStatusRejectedWA())
                            .longValue()) {
                Log.getInstance().trace("TRAZA - changerStatusDescargosGeneracion(11): "
                        + descDb.getIdDegeDescargo());
                strWhere += "ID_DEGE_DESCARGO = " + descRq.getIdDegeDescargo() + " AND ID_DEGE_ESTADO = "
                        + CenOpeShared.getOPEDegeStateAutorizado();
                vCambEst = CenopeDegeRelEstDesc.search(conn, strWhere, "");
                if (vCambEst != null && vCambEst.size() > 0) {
                    vAplicaciones = CenopeComunAplicaciones.search(conn, "", "");
                    if (vAplicaciones != null && vAplicaciones.size() > 0) {
                        for (int i = 0; i < vAplicaciones.size(); i++) {
                            pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(i);
                            insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
                        }
                    }
                }
            }
        }

        // Runs last, after every write of this method.
        if (CenOpeShared.getOpeDegeIngeActConfEstMail()) {
            CenOpeDegeIngeConfEstMailHelper.processDegeConfEstMail(descRq, header);
        }

        return true;
    }

}
