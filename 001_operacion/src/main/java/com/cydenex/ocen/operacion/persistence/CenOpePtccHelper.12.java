package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Keeps the working copy of a PTCC in the history tables. Draft history rows for the PTCC are
 * removed, then one new history header is written from the current PTCC row, plus its OT rows when
 * the element type calls for them.
 */
public class CenOpePtccHelper {
    /**
    * Borra los registros temporales de cambios sin finalizar de esta PTCC,
    * e inserta en la tabla temporal de cambios los datos vigentes de esta PTCC.
    *
    * @param  header Contiene la información de la cabecera del request XML.
    * @param  lIdPtccPermTrabajo Id de la PTCC.
    * @param  bModMobile Determina si se trata de una modificación de una PTCC desde Cen Mobile.
    * @throws GcgcCorruptedRegisterException Excepción.
    * @throws SQLException Excepción.
    * @throws GcqsQuerySystemException Excepción.
    * @throws BusinessRuleException Excepción.
    */
    public static void deletePtccRelHcoCambios(CenOpeRqHeaderData header, long lIdPtccPermTrabajo, boolean bModMobile) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException {

        // The ids are boxed only so they can be written into the SQL filter text.
        Long idPtcc = new Long(lIdPtccPermTrabajo);
        // The draft state id comes from CenOpeShared, so the filter follows whatever value that
        // class defines.
        Long lBorrador = new Long(CenOpeShared.getOpeEstadoPtccBorrador());

        CenopePtccHcoPermTrabajo pHcoCambio = new CenopePtccHcoPermTrabajo();
        CenopePtccHcoInstrSeg pHcoInstr = new CenopePtccHcoInstrSeg();
        CenopePtccHcoRelRiesgos pHcoRelRiesgos = new CenopePtccHcoRelRiesgos();
        CenopePtccHcoRiesgosEsp pHcoRiesgosEsp = new CenopePtccHcoRiesgosEsp();
        CenopePtccHcoOt pHcoOT = new CenopePtccHcoOt();
        CenopePtccHcoCoordinacion pHcoCoordinacion = null ;
        CenopePtccHcoEsquemas pHcoEsquemas = null;
        CenopePtccHcoIngeRel pHcoIngeRel = null;
        CenopePtccHcoInterlocutores pHcoInter = null;
        CenopePtccHcoLaa pHcoLaa = null;
        String sWhere = "";
        String sSort = "";
        Vector vecHcoCambios = new Vector();
        List list = null;

        sWhere = "ID_PERM_TRABAJO = " + idPtcc.toString();
        // Only history headers in the draft state are selected, so finished history rows for the
        // same PTCC are kept. Draft rows from earlier unfinished edits are discarded, not merged.
        sWhere = sWhere + " AND ID_ESTADO = " + lBorrador.toString();

        // An empty result skips the delete loop. The copy below still runs, so a PTCC with no
        // pending draft still gets a fresh history header.
        vecHcoCambios = CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, sSort);

        int numCambios = vecHcoCambios.size();

        if (numCambios > 0) {

            for (int i = 0; i < numCambios; i++) {
                // For each draft history header, the rows in the nine child tables that carry its
                // ID_HCO_PERM_TRABAJO are deleted first and the header itself last. Reversing this
                // would leave child rows pointing at a header that no longer exists.
                pHcoCambio = (CenopePtccHcoPermTrabajo)vecHcoCambios.elementAt(i);

                    // 1. PTCC_HCO_INSTR_SEG
                    sWhere = "ID_HCO_PERM_TRABAJO = " + pHcoCambio.getIdHcoPermTrabajo();
                    // The same filter on the current header id is reused for all nine child
                    // searches. It is rebuilt only when the loop moves to the next header.
                    list = CenopePtccHcoInstrSeg.search(header.getConn(), sWhere, "");

                    if (!list.isEmpty()) {
                        for (int j = 0; j < list.size(); j++) {
                            pHcoInstr = (CenopePtccHcoInstrSeg) list.get(j);
                            pHcoInstr.delete(header.getConn());
                        }
                    }

                    // 2. PTCC_HCO_REL_RIESGOS
                    list = CenopePtccHcoRelRiesgos.search(header.getConn(), sWhere, "");

                    if (!list.isEmpty()) {
                        for (int j = 0; j < list.size(); j++) {
                            pHcoRelRiesgos = (CenopePtccHcoRelRiesgos) list.get(j);
                            pHcoRelRiesgos.delete(header.getConn());
                        }
                    }

                    // 3. PTCC_HCO_RIESGOS_ESP
                    list = CenopePtccHcoRiesgosEsp.search(header.getConn(), sWhere, "");

                    if (!list.isEmpty()) {
                        for (int j = 0; j < list.size(); j++) {
                            pHcoRiesgosEsp = (CenopePtccHcoRiesgosEsp) list.get(j);
                            pHcoRiesgosEsp.delete(header.getConn());
                        }
                    }

                    // 4. PTCC_HCO_OT
                    list = CenopePtccHcoOt.search(header.getConn(), sWhere, "");

                    if (!list.isEmpty()) {
                        for (int j = 0; j < list.size(); j++) {
                            pHcoOT = (CenopePtccHcoOt) list.get(j);
                            pHcoOT.delete(header.getConn());
                        }
                    }

                    // 5. PTCC_HCO_COORDINACION
                    list = CenopePtccHcoCoordinacion.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                        pHcoCoordinacion = (CenopePtccHcoCoordinacion) list.get(j);
                        pHcoCoordinacion.delete(header.getConn());
                    }

                    // 6. PTCC_HCO_ESQUEMAS
                    list = CenopePtccHcoEsquemas.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                        pHcoEsquemas = (CenopePtccHcoEsquemas) list.get(j);
                        pHcoEsquemas.delete(header.getConn());
                    }

                    // 7. PTCC_HCO_INGE_REL
                    list = CenopePtccHcoIngeRel.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                        pHcoIngeRel = (CenopePtccHcoIngeRel) list.get(j);
                        pHcoIngeRel.delete(header.getConn());
                    }

                    // 8. PTCC_HCO_INTERLOCUTORES
                    list = CenopePtccHcoInterlocutores.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                        pHcoInter = (CenopePtccHcoInterlocutores) list.get(j);
                        pHcoInter.delete(header.getConn());
                    }

                    // 9. PTCC_HCO_LAA
                    list = CenopePtccHcoLaa.search(header.getConn(), sWhere, "");
                    for (int j = 0; j < list.size(); j++) {
                      pHcoLaa = (CenopePtccHcoLaa) list.get(j);
                      pHcoLaa.delete(header.getConn());
                    }

                    // 0. Borrado principal
                    pHcoCambio.delete(header.getConn());
            } // for
        } // if
        // Copiar los datos de la permiso a los cambios.
        CenopePtccPermTrabajo pCenopePtccPermTrabajo = (CenopePtccPermTrabajo)
            CenopePtccPermTrabajo.read(header.getConn(),
                                       lIdPtccPermTrabajo);

        // Regitro por el que se guardan los datos
        CenopePtccHcoPermTrabajo permHcoDb = new CenopePtccHcoPermTrabajo();

        // The branch is chosen from the PTCC's request date. The first branch copies almost every
        // column and checks each one for null first. The second branch copies a smaller set, and
        // many of its fields are copied without a null check.
        if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
            // Generar identificado HCO
            permHcoDb.newId(header.getConn());
            if (!pCenopePtccPermTrabajo.isNullIdPermTrabajo()) {
                permHcoDb.setIdPermTrabajo(pCenopePtccPermTrabajo.getIdPermTrabajo());
            }
            if (!pCenopePtccPermTrabajo.isNullCodPermTrabajo()) {
                permHcoDb.setCodPermTrabajo(pCenopePtccPermTrabajo.getCodPermTrabajo()); 
            }
            if (!pCenopePtccPermTrabajo.isNullCodNodoAsociado()) {
                permHcoDb.setCodNodoAsociado(pCenopePtccPermTrabajo.getCodNodoAsociado());
            }
            if (!pCenopePtccPermTrabajo.isNullCodElemento()) { 
                permHcoDb.setCodElemento(pCenopePtccPermTrabajo.getCodElemento());
            }
            if (!pCenopePtccPermTrabajo.isNullItemElemento()) { 
                permHcoDb.setItemElemento(pCenopePtccPermTrabajo.getItemElemento());
            }                          
            if (!pCenopePtccPermTrabajo.isNullFecHorSolicitud()) {
                // The request, start and agreed end dates go through the Extended setters as
                // java.sql.Date values. These are built from the same millisecond value as the
                // source date.
                permHcoDb.setFecHorSolicitudExtended(
                    new java.sql.Date(pCenopePtccPermTrabajo.getFecHorSolicitud().getTime()));
            }
            if (!pCenopePtccPermTrabajo.isNullIdEstado()) {
                permHcoDb.setIdEstado(pCenopePtccPermTrabajo.getIdEstado());

            }
            if (!pCenopePtccPermTrabajo.isNullCodSolicitante()) {
                permHcoDb.setCodSolicitante(pCenopePtccPermTrabajo.getCodSolicitante());
            }
            if (!pCenopePtccPermTrabajo.isNullCodArea()) {
                permHcoDb.setCodArea(pCenopePtccPermTrabajo.getCodArea());
            }
            if (!pCenopePtccPermTrabajo.isNullFecHorIni()) {
                permHcoDb.setFecHorIniExtended(
                    new java.sql.Date(pCenopePtccPermTrabajo.getFecHorIni().getTime()));
            }
            if (!pCenopePtccPermTrabajo.isNullDuracion()) {
                permHcoDb.setDuracion(pCenopePtccPermTrabajo.getDuracion());
            }
            if (!pCenopePtccPermTrabajo.isNullIndDescargo()) {
                permHcoDb.setIndDescargo(pCenopePtccPermTrabajo.getIndDescargo());
            }
            if (!pCenopePtccPermTrabajo.isNullIdDeinTiposDesc()) {
                permHcoDb.setIdDeinTiposDesc(pCenopePtccPermTrabajo.getIdDeinTiposDesc());
            }
            if (!pCenopePtccPermTrabajo.isNullIndPruebas()) {
                permHcoDb.setIndPruebas(pCenopePtccPermTrabajo.getIndPruebas());
            }
            if (!pCenopePtccPermTrabajo.isNullIndRiesgosEsp()) {
                permHcoDb.setIndRiesgosEsp(pCenopePtccPermTrabajo.getIndRiesgosEsp());
            }
            if (!pCenopePtccPermTrabajo.isNullCodRiesgoEsp()) {
                permHcoDb.setCodRiesgoEsp(pCenopePtccPermTrabajo.getCodRiesgoEsp());
            }

            if (!pCenopePtccPermTrabajo.isNullAlcance()) {
                permHcoDb.setAlcance(pCenopePtccPermTrabajo.getAlcance());
            }
            permHcoDb.setCodUsuAct(pCenopePtccPermTrabajo.getCodUsuAct());
            // In this branch the update timestamp is taken from the PTCC's request date. The other
            // branch stamps the current time instead.
            permHcoDb.setFecHorActExtended(pCenopePtccPermTrabajo.getFecHorSolicitud());
            // A new history row always starts with optimistic lock version 1, in both branches.
            permHcoDb.setOptimistLock(1);
            if (!pCenopePtccPermTrabajo.isNullOtros()) {
                permHcoDb.setOtros(pCenopePtccPermTrabajo.getOtros());
            }
            if (!pCenopePtccPermTrabajo.isNullCodEjecutor()) {
                permHcoDb.setCodEjecutor(pCenopePtccPermTrabajo.getCodEjecutor());
            }
            if (!pCenopePtccPermTrabajo.isNullDesEjecutor()) {
                permHcoDb.setDesEjecutor(pCenopePtccPermTrabajo.getDesEjecutor());
            }
            if (!pCenopePtccPermTrabajo.isNullOtInterface()) {
                permHcoDb.setOtInterface(pCenopePtccPermTrabajo.getOtInterface());
            }
            if (!pCenopePtccPermTrabajo.isNullCodSupervisor()) {
                permHcoDb.setCodSupervisor(pCenopePtccPermTrabajo.getCodSupervisor());
            }
            if (!pCenopePtccPermTrabajo.isNullGenerico()) {
                permHcoDb.setGenerico(pCenopePtccPermTrabajo.getGenerico());
            }
            if (!pCenopePtccPermTrabajo.isNullElementDesc()) {
                permHcoDb.setElementDesc(pCenopePtccPermTrabajo.getElementDesc());
            }
            if (!pCenopePtccPermTrabajo.isNullCodAreaEjec()) {
                permHcoDb.setCodAreaEjec(pCenopePtccPermTrabajo.getCodAreaEjec());
            }
            if (!pCenopePtccPermTrabajo.isNullDesAreaEjec()) {
                permHcoDb.setDesAreaEjec(pCenopePtccPermTrabajo.getDesAreaEjec());

            }
            if (!pCenopePtccPermTrabajo.isNullCopiaSolicitante()) {
                permHcoDb.setCopiaSolicitante(pCenopePtccPermTrabajo.getCopiaSolicitante());
            }
            if (!pCenopePtccPermTrabajo.isNullIndDescargado()) {
                permHcoDb.setIndDescargado(pCenopePtccPermTrabajo.getIndDescargado());
            }
            if (!pCenopePtccPermTrabajo.isNullIndTierra()) {
                permHcoDb.setIndTierra(pCenopePtccPermTrabajo.getIndTierra());
            }
                        
            if (!pCenopePtccPermTrabajo.isNullTomasTierra()) {
                permHcoDb.setTomasTierra(pCenopePtccPermTrabajo.getTomasTierra());
            }
            
            if (!pCenopePtccPermTrabajo.isNullPruebasAut()) {
                permHcoDb.setPruebasAut(pCenopePtccPermTrabajo.getPruebasAut());
            }
            if (!pCenopePtccPermTrabajo.isNullDescargoAut()) {
                permHcoDb.setDescargoAut(pCenopePtccPermTrabajo.getDescargoAut());
            }
            if (!pCenopePtccPermTrabajo.isNullElementosAdicionales()) {
                permHcoDb.setElementosAdicionales(pCenopePtccPermTrabajo.getElementosAdicionales());
            }
            if (!pCenopePtccPermTrabajo.isNullEjecutorExterno()) {
                permHcoDb.setEjecutorExterno(pCenopePtccPermTrabajo.getEjecutorExterno());
            }
            if (!pCenopePtccPermTrabajo.isNullOtrasCondiciones()) {
                permHcoDb.setOtrasCondiciones(pCenopePtccPermTrabajo.getOtrasCondiciones());
            }
            if (!pCenopePtccPermTrabajo.isNullCodAreaSupervisor()) {
                permHcoDb.setCodAreaSupervisor(pCenopePtccPermTrabajo.getCodAreaSupervisor());
            }
            if (!pCenopePtccPermTrabajo.isNullElemAdicAutorizante()) {
                permHcoDb.setElemAdicAutorizante(pCenopePtccPermTrabajo.getElemAdicAutorizante());
            }
            if (!pCenopePtccPermTrabajo.isNullNumDiasDev()) {
                permHcoDb.setNumDiasDev(pCenopePtccPermTrabajo.getNumDiasDev());
            }
            if (!pCenopePtccPermTrabajo.isNullIdPtccTipo()) {
                permHcoDb.setIdPtccTipo(pCenopePtccPermTrabajo.getIdPtccTipo());
            }
            if (!pCenopePtccPermTrabajo.isNullAuxiliar()) {
                permHcoDb.setAuxiliar(pCenopePtccPermTrabajo.getAuxiliar());
            }
            if (!pCenopePtccPermTrabajo.isNullOtExterna()) {
                permHcoDb.setOtExterna(pCenopePtccPermTrabajo.getOtExterna());
            }
            if (!pCenopePtccPermTrabajo.isNullFechaFinAcordada()) {
                permHcoDb.setFechaFinAcordadaExtended(new java.sql.Date(pCenopePtccPermTrabajo.getFechaFinAcordada().getTime()));
            }
            if (!pCenopePtccPermTrabajo.isNullDevDiaria()) {
                permHcoDb.setDevDiaria(pCenopePtccPermTrabajo.getDevDiaria());
            }
            if (!pCenopePtccPermTrabajo.isNullDevFinde()) {
                permHcoDb.setDevFinde(pCenopePtccPermTrabajo.getDevFinde());
            }
            if (!pCenopePtccPermTrabajo.isNullSistemasControl()) {
                permHcoDb.setSistemasControl(pCenopePtccPermTrabajo.getSistemasControl());
            }
            if (!pCenopePtccPermTrabajo.isNullRemotasTelec()) {
                permHcoDb.setRemotasTelec(pCenopePtccPermTrabajo.getRemotasTelec());
            }
            if (!pCenopePtccPermTrabajo.isNullComunicaciones()) {
                permHcoDb.setComunicaciones(pCenopePtccPermTrabajo.getComunicaciones());
            }
            if (!pCenopePtccPermTrabajo.isNullDescDelegado()) {
                permHcoDb.setDescDelegado(pCenopePtccPermTrabajo.getDescDelegado());
            }
            if (!pCenopePtccPermTrabajo.isNullComprobCcph()) {
                permHcoDb.setComprobCcph(pCenopePtccPermTrabajo.getComprobCcph());
            }
            if (!pCenopePtccPermTrabajo.isNullNumZonasTrab()) {
                permHcoDb.setNumZonasTrab(pCenopePtccPermTrabajo.getNumZonasTrab());
            }
            if (!pCenopePtccPermTrabajo.isNullMotivoAplaz()) {
                permHcoDb.setMotivoAplaz(pCenopePtccPermTrabajo.getMotivoAplaz());
            }
            if (!pCenopePtccPermTrabajo.isNullTramitacion()) {
                permHcoDb.setTramitacion(pCenopePtccPermTrabajo.getTramitacion());
            }
            if (!pCenopePtccPermTrabajo.isNullObservacion()) {
                permHcoDb.setObservacion(pCenopePtccPermTrabajo.getObservacion());
            }
            if (!pCenopePtccPermTrabajo.isNullObservProgram()) {
                permHcoDb.setObservProgram(pCenopePtccPermTrabajo.getObservProgram());
            }
            
            if (!pCenopePtccPermTrabajo.isNullIndMobile()) {
                permHcoDb.setIndMobile(pCenopePtccPermTrabajo.getIndMobile());
            }
            // The action value is not a constant. It is looked up by key and the request's country
            // code, so each country can store its own text for the same key.
            permHcoDb.setAccion(CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_ALTA", header.getCountry().getCountryCode(), header.getConn()));
            if (!pCenopePtccPermTrabajo.isNullTabletOrigen()) {
                permHcoDb.setTabletOrigen(pCenopePtccPermTrabajo.getTabletOrigen());
            }
            if (!pCenopePtccPermTrabajo.isNullUserOrigen()) {
                permHcoDb.setUserOrigen(pCenopePtccPermTrabajo.getUserOrigen());
            }
            if (!pCenopePtccPermTrabajo.isNullSistemasControl()) {
                permHcoDb.setSistemasControl(pCenopePtccPermTrabajo.getSistemasControl());
            }
            if (!pCenopePtccPermTrabajo.isNullAgenteDesc()) {
                permHcoDb.setAgenteDesc(pCenopePtccPermTrabajo.getAgenteDesc());
            }
            if (!pCenopePtccPermTrabajo.isNullFechaDescarga()) {
                permHcoDb.setFechaDescarga(pCenopePtccPermTrabajo.getFechaDescarga());
            }
            if (!pCenopePtccPermTrabajo.isNullObservaciones()) {
                permHcoDb.setObservaciones(pCenopePtccPermTrabajo.getObservaciones());
            }
            // The mobile flag is stored on the history row in both cases. The tablet and user of
            // origin are copied whether or not the flag is set.
            permHcoDb.setModMobile(bModMobile);
            if (bModMobile ) {
                if (!pCenopePtccPermTrabajo.isNullTabletOrigen()) {
                    permHcoDb.setTabletOrigen(pCenopePtccPermTrabajo.getTabletOrigen());
                }
                if (!pCenopePtccPermTrabajo.isNullUserOrigen()) {
                    permHcoDb.setUserOrigen(pCenopePtccPermTrabajo.getUserOrigen());
                }
            }
            
            // Guardar el registro con los datos de la Ptcc
            permHcoDb.insert(header.getConn());
        }
        else {
             // Generar identificado HCO
            permHcoDb.newId(header.getConn());
            // The new history id was already generated by newId, so the setters below only fill
            // data columns.
            permHcoDb.setIdPermTrabajo(pCenopePtccPermTrabajo.getIdPermTrabajo());
            permHcoDb.setIdEstado(pCenopePtccPermTrabajo.getIdEstado());
            permHcoDb.setCodUsuAct(pCenopePtccPermTrabajo.getCodSolicitante());
            permHcoDb.setAlcance(pCenopePtccPermTrabajo.getAlcance());
            permHcoDb.setCodUsuAct(pCenopePtccPermTrabajo.getCodUsuAct()); 
            // The update timestamp here is the server's current time at the moment the copy is
            // made.
            permHcoDb.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
            permHcoDb.setOptimistLock(1);
            permHcoDb.setCodPermTrabajo(pCenopePtccPermTrabajo.getCodPermTrabajo());
            permHcoDb.setCodNodoAsociado(pCenopePtccPermTrabajo.getCodNodoAsociado());
            // This branch assumes the request date is not null. A null here would throw
            // NullPointerException before the insert.
            permHcoDb.setFecHorSolicitudExtended(new java.sql.Date(pCenopePtccPermTrabajo.getFecHorSolicitud().getTime()));
            permHcoDb.setCodElemento(pCenopePtccPermTrabajo.getCodElemento());
            permHcoDb.setCodEjecutor(pCenopePtccPermTrabajo.getCodEjecutor());
            permHcoDb.setCodSolicitante(pCenopePtccPermTrabajo.getCodSolicitante());
            permHcoDb.setCodArea(pCenopePtccPermTrabajo.getCodArea());
            permHcoDb.setDuracion(pCenopePtccPermTrabajo.getDuracion());
            permHcoDb.setOtros(pCenopePtccPermTrabajo.getOtros());
            permHcoDb.setFecHorIni(pCenopePtccPermTrabajo.getFecHorIni());
            permHcoDb.setCodRiesgoEsp(pCenopePtccPermTrabajo.getCodRiesgoEsp());
            permHcoDb.setDesEjecutor(pCenopePtccPermTrabajo.getDesEjecutor());
            permHcoDb.setIndRiesgosEsp(pCenopePtccPermTrabajo.getIndRiesgosEsp());

            if (!pCenopePtccPermTrabajo.isNullEjecutorExterno()) {
                permHcoDb.setEjecutorExterno(pCenopePtccPermTrabajo.getEjecutorExterno());
            }
            if (!pCenopePtccPermTrabajo.isNullDescargoAut()) {
                permHcoDb.setDescargoAut(pCenopePtccPermTrabajo.getDescargoAut());
            }
            if (!pCenopePtccPermTrabajo.isNullPruebasAut()) {
                permHcoDb.setPruebasAut(pCenopePtccPermTrabajo.getPruebasAut());
            }
            if (!pCenopePtccPermTrabajo.isNullElementosAdicionales()) {
                permHcoDb.setElementosAdicionales(pCenopePtccPermTrabajo.getElementosAdicionales());
            }
            if (!pCenopePtccPermTrabajo.isNullOtrasCondiciones()) {
                permHcoDb.setOtrasCondiciones(pCenopePtccPermTrabajo.getOtrasCondiciones());
            }
            if (!pCenopePtccPermTrabajo.isNullGenerico()) {
                permHcoDb.setGenerico(pCenopePtccPermTrabajo.getGenerico());
            }
            if (!pCenopePtccPermTrabajo.isNullCodAreaEjec()) {
                permHcoDb.setCodAreaEjec(pCenopePtccPermTrabajo.getCodAreaEjec());
            }
            if (!pCenopePtccPermTrabajo.isNullDesAreaEjec()) {
                permHcoDb.setDesAreaEjec(pCenopePtccPermTrabajo.getDesAreaEjec());
            }
            if (!pCenopePtccPermTrabajo.isNullCodAreaSupervisor()) {
                permHcoDb.setCodAreaSupervisor(pCenopePtccPermTrabajo.getCodAreaSupervisor());
            }
            if (!pCenopePtccPermTrabajo.isNullCodSupervisor()) {
                permHcoDb.setCodSupervisor(pCenopePtccPermTrabajo.getCodSupervisor());
            }
            permHcoDb.setIndPruebas(pCenopePtccPermTrabajo.getIndPruebas());
            permHcoDb.setOtExterna(pCenopePtccPermTrabajo.getOtExterna());
            // Guardar el registro con los datos de la Ptcc
            permHcoDb.insert(header.getConn());
        }        

        // Copiar OT de la tabla OPE_PTCC_OT a la tabla OPE_PTCC_HCO_OT
        if (getTipoPts(header,pCenopePtccPermTrabajo.getCodElemento(),pCenopePtccPermTrabajo.getFecHorSolicitud(),header.getErrBundle()) != 0L)
        { 
        
                // The OT rows are copied only after the new history header has been inserted, and
                // only when getTipoPts returns non-zero. Each copy is linked to the header id that
                // newId generated above, so the header must exist before these calls.
                Vector vPtccOt = null;
            
                // Only OT rows belonging to this PTCC's id are copied. If there are none, no
                // history OT row is written.
                vPtccOt=  CenopePtccOt.search(header.getConn() , "ID_PERM_TRABAJO=" + pCenopePtccPermTrabajo.getIdPermTrabajo(),"");
                if (vPtccOt.size() > 0){
                    for (int k=0; k<vPtccOt.size(); k++){
                        CenopePtccOt ptOT = (CenopePtccOt) vPtccOt.elementAt(k);
                        // The OT id, OT number and principal flag come from the live OT row. The
                        // history and PTCC ids come from the record just inserted, not from the
                        // deleted draft headers.
                        insertPtccHcoOT(header,ptOT.getIdOt(),ptOT.getNumOt(), permHcoDb.getIdHcoPermTrabajo(),permHcoDb.getIdPermTrabajo(),header.getErrBundle(),ptOT.getOtPrincipal());
                    }
                }
        }

    }

} // class CenOpePtccHelper
