package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.domain.CenOpePtccIntefazManPTClose;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeVisualDischargesHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePtccCambioEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccCambioEstadoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helper that applies a work permit (PTCC) state change. It synchronizes external work
 * orders, writes history, manages boxes and keys, notifies interfaces and mail, and commits unless
 * the change is automatic.
 */
public class CenOpePtccHelper {
    /**
     * <code>logInstance</code> A reference to the log util
     */
    private static Log logInstance = Log.getInstance();

    /**
     * Executes the Ptcc change state
     * @param conn Connection to database
     * @param bundle ResourceBundle
     * @return Result The result created
     * @exception InvalidRequest
     * @exception SQLException
     * @exception GcgcCorruptedRegisterException
     * @exception GcqsQuerySystemException
     * @exception BusinessRuleException
     * @exception InvalidResult
     * @exception RemoteException
     * @exception ParseException
     */
    public static Result ptccChangeState(
        Connection conn,
        ResourceBundle bundle,
        CenOpePtccCambioEstadoData rqCambioEstadoData,
        boolean bAutomatic,
        boolean bOffline)
        throws
            InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            GcqsQuerySystemException,
            BusinessRuleException,
            InvalidResult,
            RemoteException,
            ParseException {
        CenOpeRqHeaderData header = null;
        // This defaults to 1 for the web portal and becomes 0 only when closing.
        int iWorkPermit = 1;
        int iDischarge = 0;
        int iCEStatus = 0;
        int iOthers = 0;
        // The bundle must be a CenOpeResourceBundle, or this cast throws ClassCastException.
        CenOpeResourceBundle errorBundle = (CenOpeResourceBundle) bundle;
        CenopePtccBuzonAsig ptccBuzonAsig = null;
        CenopePtccLlaveAsig ptccLlaveAsig = null;
        CenopePtccLlaves ptccLlave = null;
        CenopePtccRelPermisos ptccRelPermisos = null;
        CenopeIngeIncidencias inc = null;
        List vList = null;
        List vList2 = null;
        List vList3 = null;
        long lIdBuzonOrig = 0;
        long lIdLlave = 0;
        boolean bActDispConsigna = false;
        List listBuzones = null;
        List listBuzonesAsig = null;
        long lIdBuzonOld = 0;
        long lIdBuzon = 0;
        long lIdLlaveAutOld = 0;
        long lIdLlaveAut = 0;
        long lIdLlaveEjecOld = 0;
        long lIdLlaveEjec = 0;
        String strLlaveAutMan = null;
        String strLlaveEjecMan = null;
        List vIndisp = null;
        List vIngesInsert = null;
        List vIngesChange = null;
        boolean resetearManiobras = false;
        CenopePtccHcoEstados pCenopePtccHcoEstados =
            new CenopePtccHcoEstados();
        CenopePtccPermTrabajo pCenopePtccPermTrabajo = null;
        // This is the default message code returned when the manual OT interface is not called.
        long lmensajeChangeState = 1L;
        ICenOpePtccCambioEstadoResult cambioEstadoResult =
            new CenOpePtccCambioEstadoResultDOMImpl();
        List listRel = null;
        List listLlaveAsig = null;
        CenopePtccRelPermisos pRelPt = null;
        CenopePtccLlaveAsig pLlaveAsig = null;
        long lUser = 0;

        // The list starts empty so the check at 1538 works when the interlocutor step is skipped.
        ArrayList arrResult = new ArrayList();
        CenOpePtccPermisoData permiso = new CenOpePtccPermisoData();

        // Se obtienen los valores de las constantes, para no obtenerlos en cada comparacion
        long lBorrador = CenOpeShared.getOpeEstadoPtccBorrador();
        long lSolicitado = CenOpeShared.getOpeEstadoPtccSolicitado();
        long lDevuelto = CenOpeShared.getOpeEstadoPtccDevuelto();
        long lAutorizado = CenOpeShared.getOpeEstadoPtccAutorizado();
        long lCerrado = CenOpeShared.getOpeEstadoPtccCerrado();
        long lPreparacion = CenOpeShared.getOpeEstadoPtccPreparacion();
        long lAislamiento = CenOpeShared.getOpeEstadoPtccAislamiento();
        long lAislamientoConfirmado =
            CenOpeShared.getOpeEstadoPtccAislamientoConfirmado();
        long lPruebas = CenOpeShared.getOpeEstadoPtccPruebas();
        long lDeposito = CenOpeShared.getOpeEstadoPtccDeposito();
        long lLevantado = CenOpeShared.getOpeEstadoPtccLevantado();
        long lDevolverPruebas = CenOpeShared.getOpeEstadoPtccDevolverPt();
        long lLevantamientoPruebas = CenOpeShared.getOpeEstadoPtccLevantamientoPruebas();
        long lLevantadoPruebas = CenOpeShared.getOpeEstadoPtccLevantadoPruebas();
        CenOpeShared.getOpeEstadoPtccFinTrabajoEjecutor();
        long lAislado = CenOpeShared.getOpeEstadoPtccAislado();
        long lLevantamiento = CenOpeShared.getOpeEstadoPtccLevantamiento();
        long lVueltaDescargo = CenOpeShared.getOpeEstadoPtccVueltaDescargo();

        // Miro que tipo de PTS es pues los PTS que no son de descargos no 
        // mueven o asocian ingenieria
        pCenopePtccPermTrabajo =
            CenopePtccPermTrabajo.read(
                conn,
                rqCambioEstadoData.getIdPermTrabajo());
        // The new state comes from the request and the old state from the stored record, which is
        // read before any update. Every transition test below compares this pair, so lOldState
        // must stay the pre-change value.
        long lNewState = rqCambioEstadoData.getIdEstado();
        long lOldState = pCenopePtccPermTrabajo.getIdEstado();

        header = rqCambioEstadoData.getHeader();
        // The error bundle is attached to the header so that helpers and the business-rule
        // messages below can read it through getErrBundle.
        header.setErrBundle(errorBundle);
        // lTipoPts gates the descargo-only work. Any value above 0 copies risks, instructions and
        // OTs into the history. Exactly 2 also gates the devuelto handling, the manual OT
        // interface, the work zone condition, the devuelto cleanup and the status mail.
        long lTipoPts =
            getTipoPts(
                header,
                pCenopePtccPermTrabajo.getCodElemento(),
                pCenopePtccPermTrabajo.getFecHorSolicitud(),
                errorBundle);

        // Para el caso de que el cambio de estado venga de la tableta (online)
        if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
			// The mobile validation runs before any insert or update in this method, so a
			// rejection there leaves the stored permit untouched.
			ptccValChangeStateMobile(
                header,
                rqCambioEstadoData,
                pCenopePtccPermTrabajo,
                lLevantado);
		}

		CenOpeChangeMaximoWOStateData dataMaxWOState =
			changeStatusMaximo(
				pCenopePtccPermTrabajo,
				rqCambioEstadoData,
				lOldState,
				lNewState,
				header,
				errorBundle);
		CenOpeChangeMaximoWOStateData dataApriProWOState =
			changeStatusApriPro(
				pCenopePtccPermTrabajo,
				rqCambioEstadoData,
				lOldState,
				lNewState,
				header,
				errorBundle);
		// Nothing below is written unless both external work-order state changes are either not
		// needed (null) or report success. If either one fails, the work permit keeps its stored
		// state, no history is written, nothing is committed, and only the optimistic lock and the
		// Maximo message reach the result.
		if ((dataMaxWOState == null
			|| (dataMaxWOState != null && dataMaxWOState.isOk()))
			&& (dataApriProWOState == null
				|| (dataApriProWOState != null && dataApriProWOState.isOk()))) {

            // Si se cumple solo al principio entonces se insertan en la historia los datos actuales
            // del PTS
            // Tambien se insertan eliminan los historicos de relacion de Hco-estados si los hubiera
            // y los historicos de cambios
            if (lOldState == lBorrador
                && (lNewState == lSolicitado || lNewState == lPreparacion)) {

                // Se eliminan todos los datos historicos de cambios y los de estados si los hubiera
                deletePtccRelHcoCambios(
                    header,
                    rqCambioEstadoData.getIdPermTrabajo(),
                    rqCambioEstadoData.getModMobile());
                // The change and state histories are wiped only on the first submission from
                // draft, so resubmitting a returned draft starts a clean history.
                deletePtccRelHcoEstados(
                    header,
                    rqCambioEstadoData.getIdPermTrabajo(),
                    bundle);
                // Para el caso de que el cambio de estado se lleve a cabo desde la tableta (online)
                if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
                    // With mobile support active for this permit's request date, a full snapshot
                    // of the permit goes into the permit history table, together with its child
                    // records. Otherwise only a state-history row is written, in the else branch.
                    CenopePtccHcoPermTrabajo insertHco =
                        new CenopePtccHcoPermTrabajo();
                    // The id is generated before the insert because every child history copy below
                    // is keyed by getIdHcoPermTrabajo().
                    insertHco.newId(conn);
                    if (!pCenopePtccPermTrabajo.isNullIdPermTrabajo())
                        insertHco.setIdPermTrabajo(
                            pCenopePtccPermTrabajo.getIdPermTrabajo());
                    if (!pCenopePtccPermTrabajo.isNullCodPermTrabajo())
                        insertHco.setCodPermTrabajo(
                            pCenopePtccPermTrabajo.getCodPermTrabajo());
                    if (!pCenopePtccPermTrabajo.isNullCodNodoAsociado())
                        insertHco.setCodNodoAsociado(
                            pCenopePtccPermTrabajo.getCodNodoAsociado());
                    if (!pCenopePtccPermTrabajo.isNullCodElemento())
                        insertHco.setCodElemento(
                            pCenopePtccPermTrabajo.getCodElemento());
                    if (!pCenopePtccPermTrabajo.isNullItemElemento())
                        insertHco.setItemElemento(
                            pCenopePtccPermTrabajo.getItemElemento());
                    if (!pCenopePtccPermTrabajo.isNullFecHorSolicitud())
                        insertHco.setFecHorSolicitudExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFecHorSolicitud()
                                    .getTime()));

                    // El estado es el nuevo estado, pero el historico es anterior al cambio de estado
                    if (!pCenopePtccPermTrabajo.isNullIdEstado())
                        insertHco.setIdEstado(lNewState);

                    if (!pCenopePtccPermTrabajo.isNullCodSolicitante())
                        insertHco.setCodSolicitante(
                            pCenopePtccPermTrabajo.getCodSolicitante());
                    if (!pCenopePtccPermTrabajo.isNullCodArea())
                        insertHco.setCodArea(
                            pCenopePtccPermTrabajo.getCodArea());
                    if (!pCenopePtccPermTrabajo.isNullFecHorIni())
                        insertHco.setFecHorIniExtended(
                            new Date(
                                pCenopePtccPermTrabajo.getFecHorIni().getTime()));
                    if (!pCenopePtccPermTrabajo.isNullDuracion())
                        insertHco.setDuracion(
                            pCenopePtccPermTrabajo.getDuracion());
                    if (!pCenopePtccPermTrabajo.isNullIndDescargo())
                        insertHco.setIndDescargo(
                            pCenopePtccPermTrabajo.getIndDescargo());
                    if (!pCenopePtccPermTrabajo.isNullIdDeinTiposDesc())
                        insertHco.setIdDeinTiposDesc(
                            pCenopePtccPermTrabajo.getIdDeinTiposDesc());
                    if (!pCenopePtccPermTrabajo.isNullIndPruebas())
                        insertHco.setIndPruebas(
                            pCenopePtccPermTrabajo.getIndPruebas());
                    if (!pCenopePtccPermTrabajo.isNullIndRiesgosEsp())
                        insertHco.setIndRiesgosEsp(
                            pCenopePtccPermTrabajo.getIndRiesgosEsp());
                    if (!pCenopePtccPermTrabajo.isNullCodRiesgoEsp())
                        insertHco.setCodRiesgoEsp(
                            pCenopePtccPermTrabajo.getCodRiesgoEsp());
                    if (!pCenopePtccPermTrabajo.isNullAlcance())
                        insertHco.setAlcance(pCenopePtccPermTrabajo.getAlcance());
                    // The snapshot is attributed to the request's change user, and its activity
                    // time is the server clock.
                    insertHco.setCodUsuAct(
                        String.valueOf(rqCambioEstadoData.getCodUsuCambio()));
                    insertHco.setFecHorActExtended(
                        new Date(new java.util.Date().getTime()));
                    // A new history row starts at optimistic lock 1.
                    insertHco.setOptimistLock(1L);
                    if (!pCenopePtccPermTrabajo.isNullOtros())
                        insertHco.setOtros(pCenopePtccPermTrabajo.getOtros());
                    if (!pCenopePtccPermTrabajo.isNullCodEjecutor())
                        insertHco.setCodEjecutor(
                            pCenopePtccPermTrabajo.getCodEjecutor());
                    if (!pCenopePtccPermTrabajo.isNullDesEjecutor())
                        insertHco.setDesEjecutor(
                            pCenopePtccPermTrabajo.getDesEjecutor());
                    if (!pCenopePtccPermTrabajo.isNullOtInterface())
                        insertHco.setOtInterface(
                            pCenopePtccPermTrabajo.getOtInterface());
                    if (!pCenopePtccPermTrabajo.isNullCodSupervisor())
                        insertHco.setCodSupervisor(
                            pCenopePtccPermTrabajo.getCodSupervisor());
                    if (!pCenopePtccPermTrabajo.isNullGenerico())
                        insertHco.setGenerico(
                            pCenopePtccPermTrabajo.getGenerico());
                    if (!pCenopePtccPermTrabajo.isNullElementDesc())
                        insertHco.setElementDesc(
                            pCenopePtccPermTrabajo.getElementDesc());
                    if (!pCenopePtccPermTrabajo.isNullCodAreaEjec())
                        insertHco.setCodAreaEjec(
                            pCenopePtccPermTrabajo.getCodAreaEjec());
                    if (!pCenopePtccPermTrabajo.isNullDesAreaEjec())
                        insertHco.setDesAreaEjec(
                            pCenopePtccPermTrabajo.getDesAreaEjec());
                    if (!pCenopePtccPermTrabajo.isNullCopiaSolicitante())
                        insertHco.setCopiaSolicitante(
                            pCenopePtccPermTrabajo.getCopiaSolicitante());
                    if (!pCenopePtccPermTrabajo.isNullIndDescargado())
                        insertHco.setIndDescargado(
                            pCenopePtccPermTrabajo.getIndDescargado());
                    if (!pCenopePtccPermTrabajo.isNullIndTierra())
                        insertHco.setIndTierra(
                            pCenopePtccPermTrabajo.getIndTierra());
                    if (!pCenopePtccPermTrabajo.isNullTomasTierra())
                        insertHco.setTomasTierra(
                            pCenopePtccPermTrabajo.getTomasTierra());
                    if (!pCenopePtccPermTrabajo.isNullPruebasAut())
                        insertHco.setPruebasAut(
                            pCenopePtccPermTrabajo.getPruebasAut());
                    if (!pCenopePtccPermTrabajo.isNullDescargoAut())
                        insertHco.setDescargoAut(
                            pCenopePtccPermTrabajo.getDescargoAut());
                    if (!pCenopePtccPermTrabajo.isNullElementosAdicionales())
                        insertHco.setElementosAdicionales(
                            pCenopePtccPermTrabajo.getElementosAdicionales());
                    if (!pCenopePtccPermTrabajo.isNullEjecutorExterno())
                        insertHco.setEjecutorExterno(
                            pCenopePtccPermTrabajo.getEjecutorExterno());
                    if (!pCenopePtccPermTrabajo.isNullOtrasCondiciones())
                        insertHco.setOtrasCondiciones(
                            pCenopePtccPermTrabajo.getOtrasCondiciones());
                    if (!pCenopePtccPermTrabajo.isNullCodAreaSupervisor())
                        insertHco.setCodAreaSupervisor(
                            pCenopePtccPermTrabajo.getCodAreaSupervisor());
                    if (!pCenopePtccPermTrabajo.isNullElemAdicAutorizante())
                        insertHco.setElemAdicAutorizante(
                            pCenopePtccPermTrabajo.getElemAdicAutorizante());
                    if (!pCenopePtccPermTrabajo.isNullNumDiasDev()) {
                        insertHco.setNumDiasDev(
                            pCenopePtccPermTrabajo.getNumDiasDev());
                    }
                    if (!pCenopePtccPermTrabajo.isNullIdPtccTipo())
                        insertHco.setIdPtccTipo(
                            pCenopePtccPermTrabajo.getIdPtccTipo());
                    if (!pCenopePtccPermTrabajo.isNullAuxiliar())
                        insertHco.setAuxiliar(
                            pCenopePtccPermTrabajo.getAuxiliar());
                    if (!pCenopePtccPermTrabajo.isNullOtExterna())
                        insertHco.setOtExterna(
                            pCenopePtccPermTrabajo.getOtExterna());
                    if (!pCenopePtccPermTrabajo.isNullFechaFinAcordada())
                        insertHco.setFechaFinAcordadaExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFechaFinAcordada()
                                    .getTime()));
                    if (!pCenopePtccPermTrabajo.isNullDevDiaria())
                        insertHco.setDevDiaria(
                            pCenopePtccPermTrabajo.getDevDiaria());
                    if (!pCenopePtccPermTrabajo.isNullDevFinde())
                        insertHco.setDevFinde(
                            pCenopePtccPermTrabajo.getDevFinde());
                    if (!pCenopePtccPermTrabajo.isNullSistemasControl()) {
                        insertHco.setSistemasControl(
                            pCenopePtccPermTrabajo.getSistemasControl());
                    }
                    if (!pCenopePtccPermTrabajo.isNullRemotasTelec()) {
                        insertHco.setRemotasTelec(
                            pCenopePtccPermTrabajo.getRemotasTelec());
                    }
                    if (!pCenopePtccPermTrabajo.isNullComunicaciones()) {
                        insertHco.setComunicaciones(
                            pCenopePtccPermTrabajo.getComunicaciones());
                    }
                    if (!pCenopePtccPermTrabajo.isNullDescDelegado()) {
                        insertHco.setDescDelegado(
                            pCenopePtccPermTrabajo.getDescDelegado());
                    }
                    if (!pCenopePtccPermTrabajo.isNullComprobCcph()) {
                        insertHco.setComprobCcph(
                            pCenopePtccPermTrabajo.getComprobCcph());
                    }
                    if (!pCenopePtccPermTrabajo.isNullNumZonasTrab()) {
                        insertHco.setNumZonasTrab(
                            pCenopePtccPermTrabajo.getNumZonasTrab());
                    }
                    if (!pCenopePtccPermTrabajo.isNullMotivoAplaz()) {
                        insertHco.setMotivoAplaz(
                            pCenopePtccPermTrabajo.getMotivoAplaz());
                    }
                    if (!pCenopePtccPermTrabajo.isNullTramitacion()) {
                        insertHco.setTramitacion(
                            pCenopePtccPermTrabajo.getTramitacion());
                    }
                    if (!pCenopePtccPermTrabajo.isNullObservacion()) {
                        insertHco.setObservacion(
                            pCenopePtccPermTrabajo.getObservacion());
                    }
                    if (!pCenopePtccPermTrabajo.isNullObservProgram()) {
                        insertHco.setObservProgram(
                            pCenopePtccPermTrabajo.getObservProgram());
                    }
                    if (!pCenopePtccPermTrabajo.isNullIndMobile()) {
                        insertHco.setIndMobile(
                            pCenopePtccPermTrabajo.getIndMobile());
                    }

                    // The action text is looked up by the header's country code.
                    insertHco.setAccion(
                        CenOpeComunHelper.obtenerErrorCli(
                            "OPE_PTCC_ACCION_CAMBIO_ESTADO",
                            header.getCountry().getCountryCode(),
                            conn));
                    if (!pCenopePtccPermTrabajo.isNullSistemasControl())
                        insertHco.setSistemasControl(
                            pCenopePtccPermTrabajo.getSistemasControl());
                    if (!pCenopePtccPermTrabajo.isNullAgenteDesc())
                        insertHco.setAgenteDesc(
                            pCenopePtccPermTrabajo.getAgenteDesc());
                    if (!pCenopePtccPermTrabajo.isNullFechaDescarga())
                        insertHco.setFechaDescarga(
                            pCenopePtccPermTrabajo.getFechaDescarga());
                    // The comment becomes the snapshot's observations only when it is non-empty.
                    if (rqCambioEstadoData.getComentario() != null
                        && !rqCambioEstadoData.getComentario().equals(""))
                        insertHco.setObservaciones(
                            rqCambioEstadoData.getComentario());
                    // When present, an electronic authorization value of 1 maps to true and any
                    // other value to false. When absent, the field is left unset.
                    if (rqCambioEstadoData.existsAutorizElectr()) {
                        if (rqCambioEstadoData
                            .getAutorizElectr()
                            .longValue()
                            == 1L)
                            insertHco.setAutorizadoElectr(true);
                        else
                            insertHco.setAutorizadoElectr(false);
                    }
                    insertHco.setModMobile(
                        rqCambioEstadoData.getModMobile());
                    // Tablet and user of origin are copied only for changes made in mobile mode.
                    if (rqCambioEstadoData.getModMobile()) {
                        if (!pCenopePtccPermTrabajo.isNullTabletOrigen())
                            insertHco.setTabletOrigen(
                                pCenopePtccPermTrabajo.getTabletOrigen());
                        if (!pCenopePtccPermTrabajo.isNullUserOrigen())
                            insertHco.setUserOrigen(
                                pCenopePtccPermTrabajo.getUserOrigen());
                    }
                    
                    // The header row must exist before the risk, instruction, OT, interlocutor,
                    // coordination, schema, engineering and LAA copies, because they all reference
                    // its id.
                    insertHco.insert(conn);

                    // Si es de descargos se copian al historico riesgos, instrucciones y OTs
                    if (lTipoPts > 0L) {
                        // Riesgos especiales
                        insertHcoSpecialRisks(
                            header,
                            insertHco.getIdPermTrabajo(),
                            insertHco.getIdHcoPermTrabajo());

                        // Instrucciones Seguridad
                        insertHcoInstrSeg(
                            header,
                            insertHco.getIdPermTrabajo(),
                            insertHco.getIdHcoPermTrabajo());

                        // Ots de un ptcc
                        Vector vPtccOt = null;
                        vPtccOt =
                            CenopePtccOt.search(
                                header.getConn(),
                                "ID_PERM_TRABAJO="
                                    + insertHco.getIdPermTrabajo(),
                                "");
                        if (vPtccOt.size() > 0) {
                            for (int i = 0; i < vPtccOt.size(); i++) {
                                CenopePtccOt ptOT =
                                    (CenopePtccOt) vPtccOt.elementAt(i);
                                insertPtccHcoOT(
                                    header,
                                    ptOT.getIdOt(),
                                    ptOT.getNumOt(),
                                    insertHco.getIdHcoPermTrabajo(),
                                    insertHco.getIdPermTrabajo(),
                                    errorBundle,
                                    ptOT.getOtPrincipal());
                            }
                        }
                    }

                    //Insert intelocutores
                    Vector vInterlocutores =
                        CenopePtccInterlocutores.search(
                            header.getConn(),
                            "ID_PERM_TRABAJO = " + insertHco.getIdPermTrabajo(),
                            "");

                    // Only the first interlocutor row of the permit is copied into the history.
                    // The same applies to coordination at 495.
                    if (!vInterlocutores.isEmpty()) {
                        CenopePtccInterlocutores pInterlocutores =
                            (CenopePtccInterlocutores) vInterlocutores.get(0);
                        insertHcoInterl(
                            insertHco.getIdHcoPermTrabajo(),
                            pInterlocutores,
                            header);
                    }

                    //Insert coordinacion
                    Vector vCoordinacion =
                        CenopePtccCoordinacion.search(
                            header.getConn(),
                            "ID_PERM_TRABAJO = " + insertHco.getIdPermTrabajo(),
                            "");

                    if (!vCoordinacion.isEmpty()) {
                        CenopePtccCoordinacion pCoord =
                            (CenopePtccCoordinacion) vCoordinacion.get(0);
                        insertHcoCoord(
                            insertHco.getIdHcoPermTrabajo(),
                            pCoord,
                            insertHco.getIdPermTrabajo(),
                            header);
                    }

                    //Insert Schemas
                    insertHcoSchema(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());

                    //Insert relaciones ingenieria
                    insertHcoPtccIngeRel(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());

                    //Insert Laa
                    insertHcoLaa(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());
                } else {
                    // Se inserta el registro en el historico de estados
                    // como el de sota cuando se crea el ptcc
                    CenopePtccHcoEstados pCenopePtccHcoEst =
                        new CenopePtccHcoEstados();
                    pCenopePtccHcoEst.newId(conn);
                    pCenopePtccHcoEst.setIdPermTrabajo(
                        rqCambioEstadoData.getIdPermTrabajo());

                    // The enclosing condition only admits requested or preparation, so exactly one
                    // of these two assignments applies.
                    if (lNewState == lSolicitado)
                        pCenopePtccHcoEst.setIdEstado(lSolicitado);
                    if (lNewState == lPreparacion)
                        pCenopePtccHcoEst.setIdEstado(lPreparacion);

                    pCenopePtccHcoEst.setFecHorCambioExtended(
                        new Date(new java.util.Date().getTime()));
                    // This state-history row is attributed to the header user. The snapshot rows
                    // use the request's change user.
                    pCenopePtccHcoEst.setCodUsuCambio(
                        String.valueOf(header.getUser().getId()));
                    pCenopePtccHcoEst.setComentario(
                        rqCambioEstadoData.getComentario());
                    pCenopePtccHcoEst.setCodUsuAct(
                        String.valueOf(header.getUser().getId()));
                    pCenopePtccHcoEst.setFecHorActExtended(
                        new Date(new java.util.Date().getTime()));
                    pCenopePtccHcoEst.setOptimistLock(1L);

                    if (rqCambioEstadoData.getDesEjecutor() != null) {
                        pCenopePtccHcoEst.setDesServEjec(
                            rqCambioEstadoData.getDesEjecutor());
                    }
                    pCenopePtccHcoEst.insert(header.getConn());
                }
                pCenopePtccPermTrabajo.setFecHorSolicitudExtended(
                    new Date(new java.util.Date().getTime()));
            }

            // Se actualiza el estado y se guarda
            pCenopePtccPermTrabajo.setIdEstado(
                rqCambioEstadoData.getIdEstado());
            // The client's optimistic lock value is written back unchanged, so the update works
            // against the version the client last read.
            pCenopePtccPermTrabajo.setOptimistLock(
                rqCambioEstadoData.getOptimistLock());
            // The activity date normally takes the request's change date. Online mobile changes
            // overwrite it with the server clock, while offline changes keep the device timestamp.
            pCenopePtccPermTrabajo.setFecHorActExtended(
                new Date(rqCambioEstadoData.getFechaCambio().getTime()));

            if (rqCambioEstadoData.getModMobile() && !bOffline) {
                pCenopePtccPermTrabajo.setFecHorActExtended(
                    new Date(new java.util.Date().getTime()));
            }
            
            // Se rellena la fecha de autorizacion al pasar a autorizado
            if (lNewState == lAutorizado) {
            	// The authorization date always uses the request's change date, even for online
            	// mobile changes whose activity date was replaced with the server time.
            	pCenopePtccPermTrabajo.setFecAutorizacionExtended(
                       new Date(rqCambioEstadoData.getFechaCambio().getTime()));
            }

            // si se cumple solo al principio entonces se inserta el registro y
            // se reescribe la fecha
            if (lOldState == lBorrador
                && (lNewState == lSolicitado || lNewState == lPreparacion)) {
                // On the first submission, the request date is set to the current time again, just
                // before the update. A register-book entry records the new state.
                pCenopePtccPermTrabajo.setFecHorSolicitudExtended(
                    new Date(new java.util.Date().getTime()));

                // Inserto un registro en el libro de relaciones
                insertRegBook(
                    rqCambioEstadoData.getIdPermTrabajo().longValue(),
                    header,
                    rqCambioEstadoData.getIdEstado().longValue());
            }

            // Si es el paso de autorizado a devolver y es un Ptcc de descargo
            // Es una version corregida A1 si esta en devuelto las pruebas no se autorizan
            // Y permito setear el valor de descargos
            // se puede estar en estado Solicitado y enviar el mail de devuelto
            if (((lNewState == lDevuelto)
                    || ((lNewState == lSolicitado)
                        && (lOldState == lDevuelto)))
                    && (lTipoPts == 2L)) {
                // On a return (devuelto), or on a new request coming from devuelto, for type 2:
                // DescargoAut mirrors IndDescargo as 1 or 0, and PruebasAut is reset to 0. Tests
                // must therefore be authorized again.
                if (pCenopePtccPermTrabajo.getIndDescargo()) {
                    pCenopePtccPermTrabajo.setDescargoAut(1L);
                } else {
                    pCenopePtccPermTrabajo.setDescargoAut(0L);
                }
                pCenopePtccPermTrabajo.setPruebasAut(0L);
            }

            // The permit is reloaded only when the update reports success, so later steps see the
            // stored values. If the update returns false, the in-memory object with the values set
            // above is kept.
            if (pCenopePtccPermTrabajo.update(header.getConn())) {
                pCenopePtccPermTrabajo =
                    CenopePtccPermTrabajo.read(
                        conn,
                        rqCambioEstadoData.getIdPermTrabajo());
            }

            // Se calcula el codigo funcional
            pCenopePtccPermTrabajo =
                createPtccPermTrabajo(
                    header,
                    "NORMAL_PTCC",
                    errorBundle,
                    "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL",
                    "CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL",
                    permiso,
                    3,
                    pCenopePtccPermTrabajo,
                    lOldState,
                    lNewState);

            // Se insertan los datos del PTS en la historia
            if (lOldState != CenOpeShared.getOpeEstadoPtccBorrador()) {
                // History is written here for every change whose old state is not draft. A draft
                // moving to requested or preparation gets its history in the block above. A draft
                // moving to any other state gets no history row.
                if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
                    CenopePtccHcoPermTrabajo insertHco =
                        new CenopePtccHcoPermTrabajo();
                    insertHco.newId(conn);
                    if (!pCenopePtccPermTrabajo.isNullIdPermTrabajo())
                        insertHco.setIdPermTrabajo(
                            pCenopePtccPermTrabajo.getIdPermTrabajo());
                    if (!pCenopePtccPermTrabajo.isNullCodPermTrabajo())
                        insertHco.setCodPermTrabajo(
                            pCenopePtccPermTrabajo.getCodPermTrabajo());
                    if (!pCenopePtccPermTrabajo.isNullCodNodoAsociado())
                        insertHco.setCodNodoAsociado(
                            pCenopePtccPermTrabajo.getCodNodoAsociado());
                    if (!pCenopePtccPermTrabajo.isNullCodElemento())
                        insertHco.setCodElemento(
                            pCenopePtccPermTrabajo.getCodElemento());
                    if (!pCenopePtccPermTrabajo.isNullItemElemento())
                        insertHco.setItemElemento(
                            pCenopePtccPermTrabajo.getItemElemento());
                    if (!pCenopePtccPermTrabajo.isNullFecHorSolicitud())
                        insertHco.setFecHorSolicitudExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFecHorSolicitud()
                                    .getTime()));

                    // El estado es el del PTS ya actualizado
                    if (!pCenopePtccPermTrabajo.isNullIdEstado())
                        insertHco.setIdEstado(
                            pCenopePtccPermTrabajo.getIdEstado());
                    if (!pCenopePtccPermTrabajo.isNullCodSolicitante())
                        insertHco.setCodSolicitante(
                            pCenopePtccPermTrabajo.getCodSolicitante());
                    if (!pCenopePtccPermTrabajo.isNullCodArea())
                        insertHco.setCodArea(
                            pCenopePtccPermTrabajo.getCodArea());
                    if (!pCenopePtccPermTrabajo.isNullFecHorIni())
                        insertHco.setFecHorIniExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFecHorIni()
                                    .getTime()));
                    if (!pCenopePtccPermTrabajo.isNullDuracion())
                        insertHco.setDuracion(
                            pCenopePtccPermTrabajo.getDuracion());
                    if (!pCenopePtccPermTrabajo.isNullIndDescargo())
                        insertHco.setIndDescargo(
                            pCenopePtccPermTrabajo.getIndDescargo());
                    if (!pCenopePtccPermTrabajo.isNullIdDeinTiposDesc())
                        insertHco.setIdDeinTiposDesc(
                            pCenopePtccPermTrabajo.getIdDeinTiposDesc());
                    if (!pCenopePtccPermTrabajo.isNullIndPruebas())
                        insertHco.setIndPruebas(
                            pCenopePtccPermTrabajo.getIndPruebas());
                    if (!pCenopePtccPermTrabajo.isNullIndRiesgosEsp())
                        insertHco.setIndRiesgosEsp(
                            pCenopePtccPermTrabajo.getIndRiesgosEsp());
                    if (!pCenopePtccPermTrabajo.isNullCodRiesgoEsp())
                        insertHco.setCodRiesgoEsp(
                            pCenopePtccPermTrabajo.getCodRiesgoEsp());
                    if (!pCenopePtccPermTrabajo.isNullAlcance())
                        insertHco.setAlcance(pCenopePtccPermTrabajo.getAlcance());
                    insertHco.setCodUsuAct(
                        String.valueOf(rqCambioEstadoData.getCodUsuCambio()));
                    // The same rule applies to the history row as at 563: the request's change
                    // date by default, and the server clock for online mobile changes.
                    insertHco.setFecHorActExtended(
                        new Date(rqCambioEstadoData.getFechaCambio().getTime()));

                    if (rqCambioEstadoData.getModMobile() && !bOffline) {
                        insertHco.setFecHorActExtended(
                            new Date(new java.util.Date().getTime()));
                    }

                    insertHco.setOptimistLock(1L);
                    if (!pCenopePtccPermTrabajo.isNullOtros())
                        insertHco.setOtros(pCenopePtccPermTrabajo.getOtros());
                    if (!pCenopePtccPermTrabajo.isNullCodEjecutor())
                        insertHco.setCodEjecutor(
                            pCenopePtccPermTrabajo.getCodEjecutor());
                    if (!pCenopePtccPermTrabajo.isNullDesEjecutor())
                        insertHco.setDesEjecutor(
                            pCenopePtccPermTrabajo.getDesEjecutor());
                    if (!pCenopePtccPermTrabajo.isNullOtInterface())
                        insertHco.setOtInterface(
                            pCenopePtccPermTrabajo.getOtInterface());
                    if (!pCenopePtccPermTrabajo.isNullCodSupervisor())
                        insertHco.setCodSupervisor(
                            pCenopePtccPermTrabajo.getCodSupervisor());
                    if (!pCenopePtccPermTrabajo.isNullGenerico())
                        insertHco.setGenerico(
                            pCenopePtccPermTrabajo.getGenerico());
                    if (!pCenopePtccPermTrabajo.isNullElementDesc())
                        insertHco.setElementDesc(
                            pCenopePtccPermTrabajo.getElementDesc());
                    if (!pCenopePtccPermTrabajo.isNullCodAreaEjec())
                        insertHco.setCodAreaEjec(
                            pCenopePtccPermTrabajo.getCodAreaEjec());
                    if (!pCenopePtccPermTrabajo.isNullDesAreaEjec())
                        insertHco.setDesAreaEjec(
                            pCenopePtccPermTrabajo.getDesAreaEjec());
                    if (!pCenopePtccPermTrabajo.isNullCopiaSolicitante())
                        insertHco.setCopiaSolicitante(
                            pCenopePtccPermTrabajo.getCopiaSolicitante());
                    if (!pCenopePtccPermTrabajo.isNullIndDescargado())
                        insertHco.setIndDescargado(
                            pCenopePtccPermTrabajo.getIndDescargado());
                    if (!pCenopePtccPermTrabajo.isNullIndTierra())
                        insertHco.setIndTierra(
                            pCenopePtccPermTrabajo.getIndTierra());
                    if (!pCenopePtccPermTrabajo.isNullTomasTierra())
                        insertHco.setTomasTierra(
                            pCenopePtccPermTrabajo.getTomasTierra());
                    if (!pCenopePtccPermTrabajo.isNullPruebasAut())
                        insertHco.setPruebasAut(
                            pCenopePtccPermTrabajo.getPruebasAut());
                    if (!pCenopePtccPermTrabajo.isNullDescargoAut())
                        insertHco.setDescargoAut(
                            pCenopePtccPermTrabajo.getDescargoAut());
                    if (!pCenopePtccPermTrabajo.isNullElementosAdicionales())
                        insertHco.setElementosAdicionales(
                            pCenopePtccPermTrabajo.getElementosAdicionales());
                    if (!pCenopePtccPermTrabajo.isNullEjecutorExterno())
                        insertHco.setEjecutorExterno(
                            pCenopePtccPermTrabajo.getEjecutorExterno());
                    if (!pCenopePtccPermTrabajo.isNullOtrasCondiciones())
                        insertHco.setOtrasCondiciones(
                            pCenopePtccPermTrabajo.getOtrasCondiciones());
                    if (!pCenopePtccPermTrabajo.isNullCodAreaSupervisor())
                        insertHco.setCodAreaSupervisor(
                            pCenopePtccPermTrabajo.getCodAreaSupervisor());
                    if (!pCenopePtccPermTrabajo.isNullElemAdicAutorizante())
                        insertHco.setElemAdicAutorizante(
                            pCenopePtccPermTrabajo.getElemAdicAutorizante());
                    if (!pCenopePtccPermTrabajo.isNullNumDiasDev())
                        insertHco.setNumDiasDev(
                            pCenopePtccPermTrabajo.getNumDiasDev());
                    if (!pCenopePtccPermTrabajo.isNullIdPtccTipo())
                        insertHco.setIdPtccTipo(
                            pCenopePtccPermTrabajo.getIdPtccTipo());
                    if (!pCenopePtccPermTrabajo.isNullAuxiliar())
                        insertHco.setAuxiliar(
                            pCenopePtccPermTrabajo.getAuxiliar());
                    if (!pCenopePtccPermTrabajo.isNullOtExterna())
                        insertHco.setOtExterna(
                            pCenopePtccPermTrabajo.getOtExterna());
                    if (!pCenopePtccPermTrabajo.isNullFechaFinAcordada())
                        insertHco.setFechaFinAcordadaExtended(
                            new Date(
                                pCenopePtccPermTrabajo
                                    .getFechaFinAcordada()
                                    .getTime()));
                    if (!pCenopePtccPermTrabajo.isNullDevDiaria())
                        insertHco.setDevDiaria(
                            pCenopePtccPermTrabajo.getDevDiaria());
                    if (!pCenopePtccPermTrabajo.isNullDevFinde())
                        insertHco.setDevFinde(
                            pCenopePtccPermTrabajo.getDevFinde());
                    if (!pCenopePtccPermTrabajo.isNullSistemasControl())
                        insertHco.setSistemasControl(
                            pCenopePtccPermTrabajo.getSistemasControl());
                    if (!pCenopePtccPermTrabajo.isNullRemotasTelec())
                        insertHco.setRemotasTelec(
                            pCenopePtccPermTrabajo.getRemotasTelec());
                    if (!pCenopePtccPermTrabajo.isNullComunicaciones())
                        insertHco.setComunicaciones(
                            pCenopePtccPermTrabajo.getComunicaciones());
                    if (!pCenopePtccPermTrabajo.isNullDescDelegado())
                        insertHco.setDescDelegado(
                            pCenopePtccPermTrabajo.getDescDelegado());
                    if (!pCenopePtccPermTrabajo.isNullComprobCcph())
                        insertHco.setComprobCcph(
                            pCenopePtccPermTrabajo.getComprobCcph());
                    if (!pCenopePtccPermTrabajo.isNullNumZonasTrab())
                        insertHco.setNumZonasTrab(
                            pCenopePtccPermTrabajo.getNumZonasTrab());
                    if (!pCenopePtccPermTrabajo.isNullMotivoAplaz())
                        insertHco.setMotivoAplaz(
                            pCenopePtccPermTrabajo.getMotivoAplaz());
                    if (!pCenopePtccPermTrabajo.isNullTramitacion())
                        insertHco.setTramitacion(
                            pCenopePtccPermTrabajo.getTramitacion());
                    if (!pCenopePtccPermTrabajo.isNullObservacion())
                        insertHco.setObservacion(
                            pCenopePtccPermTrabajo.getObservacion());
                    if (!pCenopePtccPermTrabajo.isNullObservProgram())
                        insertHco.setObservProgram(
                            pCenopePtccPermTrabajo.getObservProgram());
                    if (!pCenopePtccPermTrabajo.isNullIndMobile())
                        insertHco.setIndMobile(
                            pCenopePtccPermTrabajo.getIndMobile());

                    insertHco.setAccion(
                        CenOpeComunHelper.obtenerErrorCli(
                            "OPE_PTCC_ACCION_CAMBIO_ESTADO",
                            header.getCountry().getCountryCode(),
                            conn));
                    if (!pCenopePtccPermTrabajo.isNullSistemasControl())
                        insertHco.setSistemasControl(
                            pCenopePtccPermTrabajo.getSistemasControl());
                    if (!pCenopePtccPermTrabajo.isNullAgenteDesc())
                        insertHco.setAgenteDesc(
                            pCenopePtccPermTrabajo.getAgenteDesc());
                    if (!pCenopePtccPermTrabajo.isNullFechaDescarga())
                        insertHco.setFechaDescarga(
                            pCenopePtccPermTrabajo.getFechaDescarga());
                    if (rqCambioEstadoData.getComentario() != null
                        && !rqCambioEstadoData.getComentario().equals(""))
                        insertHco.setObservaciones(
                            rqCambioEstadoData.getComentario());
                    if (rqCambioEstadoData.existsAutorizElectr()) {
                        if (rqCambioEstadoData
                            .getAutorizElectr()
                            .longValue()
                            == 1L)
                            insertHco.setAutorizadoElectr(true);
                        else
                            insertHco.setAutorizadoElectr(false);
                    }
                    insertHco.setModMobile(rqCambioEstadoData.getModMobile());
                    if (rqCambioEstadoData.getModMobile()) {
                        if (!pCenopePtccPermTrabajo.isNullTabletOrigen())
                            insertHco.setTabletOrigen(
                                pCenopePtccPermTrabajo.getTabletOrigen());
                        if (!pCenopePtccPermTrabajo.isNullUserOrigen())
                            insertHco.setUserOrigen(
                                pCenopePtccPermTrabajo.getUserOrigen());
                    }
                    insertHco.insert(conn);

                    // Si es de descargos se copian al historico riesgos, instrucciones y OTs
                    if (lTipoPts > 0L) {
                        // Riesgos especiales
                        insertHcoSpecialRisks(
                            header,
                            insertHco.getIdPermTrabajo(),
                            insertHco.getIdHcoPermTrabajo());
                        // Instrucciones Seguridad
                        insertHcoInstrSeg(
                            header,
                            insertHco.getIdPermTrabajo(),
                            insertHco.getIdHcoPermTrabajo());

                        // Ots de un ptcc
                        Vector vPtccOt = null;
                        vPtccOt =
                            CenopePtccOt.search(
                                header.getConn(),
                                "ID_PERM_TRABAJO="
                                    + insertHco.getIdPermTrabajo(),
                                "");
                        if (vPtccOt.size() > 0) {
                            for (int i = 0; i < vPtccOt.size(); i++) {
                                CenopePtccOt ptOT =
                                    (CenopePtccOt) vPtccOt.elementAt(i);
                                insertPtccHcoOT(
                                    header,
                                    ptOT.getIdOt(),
                                    ptOT.getNumOt(),
                                    insertHco.getIdHcoPermTrabajo(),
                                    insertHco.getIdPermTrabajo(),
                                    errorBundle,
                                    ptOT.getOtPrincipal());
                            }
                        }
                    }

                    //Insert intelocutores
                    Vector vInterlocutores =
                        CenopePtccInterlocutores.search(
                            header.getConn(),
                            "ID_PERM_TRABAJO = " + insertHco.getIdPermTrabajo(),
                            "");

                    if (!vInterlocutores.isEmpty()) {
                        CenopePtccInterlocutores pInterlocutores =
                            (CenopePtccInterlocutores) vInterlocutores.get(0);
                        insertHcoInterl(
                            insertHco.getIdHcoPermTrabajo(),
                            pInterlocutores,
                            header);
                    }

                    //Insert coordinacion
                    Vector vCoordinacion =
                        CenopePtccCoordinacion.search(
                            header.getConn(),
                            "ID_PERM_TRABAJO = " + insertHco.getIdPermTrabajo(),
                            "");

                    if (!vCoordinacion.isEmpty()) {
                        CenopePtccCoordinacion pCoord =
                            (CenopePtccCoordinacion) vCoordinacion.get(0);
                        insertHcoCoord(
                            insertHco.getIdHcoPermTrabajo(),
                            pCoord,
                            insertHco.getIdPermTrabajo(),
                            header);
                    }

                    //Insert Schemas
                    insertHcoSchema(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());

                    //Insert relaciones ingenieria
                    insertHcoPtccIngeRel(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());

                    //Insert Laa
                    insertHcoLaa(
                        header,
                        insertHco.getIdPermTrabajo(),
                        insertHco.getIdHcoPermTrabajo());
                } else {
                    // This object was created once at the start and is inserted at most once per
                    // call.
                    pCenopePtccHcoEstados.newId(conn);
                    pCenopePtccHcoEstados.setIdPermTrabajo(
                        rqCambioEstadoData.getIdPermTrabajo());
                    pCenopePtccHcoEstados.setIdEstado(
                        rqCambioEstadoData.getIdEstado());
                    // The change date comes from the request, while the activity date below uses
                    // the system clock.
                    pCenopePtccHcoEstados.setFecHorCambioExtended(
                        new Date(rqCambioEstadoData.getFechaCambio().getTime()));
                    pCenopePtccHcoEstados.setComentario(
                        rqCambioEstadoData.getComentario());

                    pCenopePtccHcoEstados.setCodUsuCambio(
                        String.valueOf(rqCambioEstadoData.getCodUsuCambio()));
                    pCenopePtccHcoEstados.setCodUsuAct(
                        String.valueOf(rqCambioEstadoData.getCodUsuCambio()));
                    pCenopePtccHcoEstados.setFecHorActExtended(
                        new Date(System.currentTimeMillis()));

                    if (rqCambioEstadoData.getDesEjecutor() != null) {
                        pCenopePtccHcoEstados.setDesServEjec(
                            rqCambioEstadoData.getDesEjecutor());
                    }

                    pCenopePtccHcoEstados.setOptimistLock(1L);

                    if (rqCambioEstadoData.existsAutorizElectr()) {
                        if (rqCambioEstadoData
                            .getAutorizElectr()
                            .longValue()
                            == 1L)
                            pCenopePtccHcoEstados.setAutorizadoElectr(true);
                        else
                            pCenopePtccHcoEstados.setAutorizadoElectr(false);
                    }
                    logInstance.detail(
                        "com.cydenex.ocen.operacion.domain.CenOpePtccHelper: changing state");
                    pCenopePtccHcoEstados.insert(conn);
                }
            }

            cambioEstadoResult.setUser(header.getUser());

            // This register-book entry is written on every transition. The one at 581 is added
            // only on the first submission from draft.
            insertRegBook(rqCambioEstadoData, header);

            // Si el PT no tiene OT externa y se pasa a cerrado se lanza el interfaz de cierre de sus OTs
            CenopePtccOt pCenopePtccOt = new CenopePtccOt();
            // The close interface runs only when the permit has no external OT, the interface flag
            // is on, and the new state is cerrado. It is called once per OT with an id above 0.
            if (!pCenopePtccPermTrabajo.getOtExterna()
                && CenOpeShared.getActivateInterfOpeManPtsClosed()
                && lNewState == lCerrado) {
                String where =
                    "ID_PERM_TRABAJO = "
                        + rqCambioEstadoData.getIdPermTrabajo().toString();
                Vector resultado = CenopePtccOt.search(conn, where, "");
                if (resultado.size() != 0) {
                    for (int i = 0; i < resultado.size(); i++) {
                        pCenopePtccOt = (CenopePtccOt) resultado.get(i);
                        if (pCenopePtccOt.getIdOt() > 0) {
                            // A fresh header carries connection, user, language, profile and
                            // country to the interface. The error bundle set at 145 is not copied
                            // onto it.
                            CenRqHeaderData bdiHeader = new CenRqHeaderData();
                            bdiHeader.setConn(header.getConn());
                            bdiHeader.setUser(header.getUser());
                            bdiHeader.setLanguage(header.getLanguage());
                            bdiHeader.setProfile(header.getProfile());
                            bdiHeader.setCountry(header.getCountry());

                            CenOpePtccIntefazManPTClose.lanzarInterfazPt(
                                pCenopePtccOt.getIdOt(),
                                pCenopePtccPermTrabajo.getCodPermTrabajo(),
                                rqCambioEstadoData.getComentario(),
                                conn,
                                bdiHeader);
                        }
                    }
                }
            }

            // Para el caso de que el cambio de estado se lleve a cabo desde la tableta (online)
            // Se comprueba de que estado se pasa y a que estado se pasa; si es el caso la secuencia de ejecucion y levantamiento
            // se marca como ejecutada (aislamiento y levantamiento) o se borra la secuencia de ejecucion y levantamiento (aislamiento y levantamiento)
            if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud())) {
                // Las secuencias se marcan como ejecutadas cuando:
                // 1.- Se procede de "Aislamiento" a estado "Aislado"
                if (lOldState == lAislamiento && lNewState == lAislado)
                    marcarSecuenciasEjecLev(
                        header,
                        rqCambioEstadoData,
                        1,
                        pCenopePtccPermTrabajo.getAgenteDesc());
                // 2.- Se pasa a estado "Levantado"
                if (lNewState == lLevantado)
                    marcarSecuenciasEjecLev(
                        header,
                        rqCambioEstadoData,
                        2,
                        pCenopePtccPermTrabajo.getAgenteDesc());
                // 3.- Se pasa a estado "Levantado de pruebas"
                if (lNewState == lLevantadoPruebas)
                    marcarSecuenciasEjecLev(
                        header,
                        rqCambioEstadoData,
                        3,
                        pCenopePtccPermTrabajo.getAgenteDesc());
                // 4.- Se procede de "Vuelta a aislamiento" a estado "Aislado"
                if (lOldState == lVueltaDescargo && lNewState == lAislado)
                    marcarSecuenciasEjecLev(
                        header,
                        rqCambioEstadoData,
                        4,
                        pCenopePtccPermTrabajo.getAgenteDesc());
                // Las secuencias se borran cuando:
                // 1.- Se procede de "Aislado" a estado "Aislamiento"
                if (lOldState == lAislado && lNewState == lAislamiento)
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 1);
                // 2.- Se procede de "Levantado" a estado "Levantamiento"
                if (lOldState == lLevantado && lNewState == lLevantamiento)
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 2);
                // 3.- Se procede de "Levantado de pruebas" a estado "Levantamiento pruebas"
                if (lOldState == lLevantadoPruebas && lNewState == lLevantamientoPruebas)
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 3);
                // 4.- Se procede de "Aislado" a estado "Vuelta a aislamiento"
                if (lOldState == lAislado && lNewState == lVueltaDescargo)
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 4);
                // 5.- Se pasa a estado "Devolver pruebas"
                if (lNewState == lDevolverPruebas) {
                    // Returning the tests clears both the test-lifting sequence (3) and the
                    // return-to-isolation sequence (4).
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 3);
                    borrarSecuenciasEjecLev(header, rqCambioEstadoData, 4);
                }
            }
            
            // Like the mobile flag, consigna-device handling is decided by the permit's request
            // date, so older permits keep the earlier behaviour.
            bActDispConsigna = getActDispConsigna(pCenopePtccPermTrabajo.getFecHorSolicitud());
            // Con dispositivos de consigna activos, al autorizar o preparar se actualiza
            // la asociacion del buzon y las llaves del PT
            if(bActDispConsigna && (lNewState == lAutorizado || lNewState == lPreparacion)){
                // Null or non-positive ids are treated as 0, meaning "no box". Two missing ids
                // therefore compare equal and take the key branch.
                if(rqCambioEstadoData.getIdBuzonOld() != null && rqCambioEstadoData.getIdBuzonOld() > 0){
                    lIdBuzonOld = rqCambioEstadoData.getIdBuzonOld();
                }
                if(rqCambioEstadoData.getIdBuzon() != null && rqCambioEstadoData.getIdBuzon() > 0){
                    lIdBuzon = rqCambioEstadoData.getIdBuzon();
                }
                // A changed box, or a box removed (id 0), first drops every box and key
                // association of the permit. The new box is then attached only if no other permit
                // holds it and this permit has no box left.
                if(lIdBuzon != lIdBuzonOld){
                    // Borrar asociaciones buzon / llave-> IdPermiso
                    desasociaDispConsigna(rqCambioEstadoData.getIdPermTrabajo(), lNewState, pCenopePtccPermTrabajo.getGenerico(), header.getConn(), errorBundle);
                    // ASOCIAR DISPOSITIVO
                    if(lIdBuzon > 0){
                        // 1. comprobar que no este cableado a otro PT
                        listBuzones = CenopePtccBuzonAsig.search(header.getConn(), "ID_BUZON = " + rqCambioEstadoData.getIdBuzon(), "");
                        // The box must not already be wired to any permit; otherwise
                        // PtccBuzonYaAsignado is raised.
                        if(listBuzones.isEmpty()){
                            // 2. comprobar que el PT no se le asigna uno
                            listBuzonesAsig = CenopePtccBuzonAsig.search(header.getConn(), "ID_PERM_TRABAJO = " + pCenopePtccPermTrabajo.getIdPermTrabajo(), "");
                            // This permit must have no box assignment after the detach above;
                            // otherwise PtccConBuzonAsignado is raised.
                            if(listBuzonesAsig.isEmpty()){
                                // 3. asociar PT buzon llaves
                                asociaDispConsigna(rqCambioEstadoData, pCenopePtccPermTrabajo.getGenerico(), conn, errorBundle);                            
                            } else {
                                String strKey = "PtccConBuzonAsignado";
                                String strMessage = String_helper.format(header.getErrBundle().getString(strKey), new Integer(0));                            
                                // Throwing here leaves the method before the commit at 1491, after
                                // desasociaDispConsigna has already run on the same connection.
                                throw new CenBusinessRuleException(100, strKey, strMessage);                            
                            }
                        } else {
                            String strKey = "PtccBuzonYaAsignado";
                            String strMessage = String_helper.format(header.getErrBundle().getString(strKey), new Integer(0));                            
                            throw new CenBusinessRuleException(100, strKey, strMessage);
                        }
                    }
                } else {
                    // When the box is unchanged, the authorizing and executing keys are compared
                    // one by one. A null or non-positive key id counts as 0, so a null and a 0
                    // never trigger a reassignment.
                    if(rqCambioEstadoData.getIdLlaveAutOld() != null && rqCambioEstadoData.getIdLlaveAutOld() > 0){
                        lIdLlaveAutOld = rqCambioEstadoData.getIdLlaveAutOld();
                    }
                    if(rqCambioEstadoData.getIdLlaveAut() != null && rqCambioEstadoData.getIdLlaveAut() > 0){
                        lIdLlaveAut = rqCambioEstadoData.getIdLlaveAut();
                    }
                    if(rqCambioEstadoData.getIdLlaveEjecOld() != null && rqCambioEstadoData.getIdLlaveEjecOld() > 0){
                        lIdLlaveEjecOld = rqCambioEstadoData.getIdLlaveEjecOld();
                    }
                    if(rqCambioEstadoData.getIdLlaveEjec() != null && rqCambioEstadoData.getIdLlaveEjec() > 0){
                        lIdLlaveEjec = rqCambioEstadoData.getIdLlaveEjec();
                    }
                    if(rqCambioEstadoData.getLlaveAutMan() != null){
                        strLlaveAutMan = rqCambioEstadoData.getLlaveAutMan();
                    }
                    if(rqCambioEstadoData.getLlaveEjecMan() != null){
                        strLlaveEjecMan = rqCambioEstadoData.getLlaveEjecMan();
                    }
                    // ASIGNAR LLAVE AUTORIZANTE
                    // DESASIGNAR LLAVE
                    if(lIdLlaveAutOld != lIdLlaveAut){
                        desasignaLlave(pCenopePtccPermTrabajo.getIdPermTrabajo(), lIdLlaveAutOld, conn);
                        if(lIdLlaveAut > 0 || strLlaveAutMan != null){
                            asignaLlave(rqCambioEstadoData.getIdPermTrabajo(), lIdBuzon, lIdLlaveAut, strLlaveAutMan, errorBundle.getString("PtccAutorizante"), rqCambioEstadoData.getCodUsuCambio(), conn);
                        }
                    }
                    if(lIdLlaveEjecOld != lIdLlaveEjec){
                        desasignaLlave(pCenopePtccPermTrabajo.getIdPermTrabajo(), lIdLlaveEjecOld, conn);
                        if(lIdLlaveEjec > 0 || strLlaveEjecMan != null){
                            asignaLlave(pCenopePtccPermTrabajo.getIdPermTrabajo(), lIdBuzon, lIdLlaveEjec, strLlaveEjecMan, errorBundle.getString("PtccEjecutor"), rqCambioEstadoData.getCodUsuCambio(), conn);
                        }
                    }
                    // asignar llaves genericas
                    asignaLlaveGenericos(rqCambioEstadoData, pCenopePtccPermTrabajo.getGenerico(), conn, errorBundle);
                }
                               
            }

            // Si se pasa a cerrado o anulado y es un ptcc auxiliar quitar llaves y buzones
            if ((lNewState == lCerrado)
                || (lNewState == CenOpeShared.getOpeEstadoPtccAnulado())) {
                // For an auxiliary permit, only the first key assignment found is removed. A
                // manual key is deleted only when no other assignment still references it.
                if (pCenopePtccPermTrabajo.getAuxiliar()) {
                    vList =
                        CenopePtccLlaveAsig.search(
                            conn,
                            "ID_PERM_TRABAJO = "
                                + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                            "");
                    if (!vList.isEmpty()) {
                        ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get(0);
                        ptccLlave =
                            CenopePtccLlaves.read(
                                conn,
                                ptccLlaveAsig.getIdLlave());
                        ptccLlaveAsig.delete(conn);
                        if (ptccLlave.getManual()) {
                            vList =
                                CenopePtccLlaveAsig.search(
                                    conn,
                                    "ID_LLAVE = " + ptccLlave.getIdLlave(),
                                    "");
                            if (vList.isEmpty())
                                ptccLlave.delete(conn);
                        }
                    }
                } else {
                    // Se desasocian los buzones
                    vList =
                        CenopePtccBuzonAsig.search(
                            conn,
                            "ID_PERM_TRABAJO = "
                                + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                            "CREATE_DATE ASC");
                    // For other permits, the oldest box assignment is taken (CREATE_DATE ASC,
                    // element 0). For each key in that box, its first assignment is removed, and
                    // manual keys are deleted without checking for other references.
                    if (!vList.isEmpty()) {
                        ptccBuzonAsig = (CenopePtccBuzonAsig) vList.get(0);
                        vList =
                            CenopePtccLlaves.search(
                                conn,
                                "ID_BUZON = " + ptccBuzonAsig.getIdBuzon(),
                                "");
                        for (int j = 0; j < vList.size(); j++) {
                            ptccLlave = (CenopePtccLlaves) vList.get(j);
                            vList2 =
                                CenopePtccLlaveAsig.search(
                                    conn,
                                    "ID_LLAVE = " + ptccLlave.getIdLlave(),
                                    "");
                            if (!vList2.isEmpty()) {
                                ptccLlaveAsig =
                                    (CenopePtccLlaveAsig) vList2.get(0);
                                ptccLlaveAsig.delete(conn);
                                if (ptccLlave.getManual())
                                    ptccLlave.delete(conn);
                            }
                        }
                        ptccBuzonAsig.delete(conn);
                    }
                    // For non-generic permits, each related permit is examined. Keys handed to
                    // this permit under the PtccPtAsociado label, belonging to boxes of the
                    // related permit, are unassigned.
                    if(!pCenopePtccPermTrabajo.getGenerico()){
                        vList =
                            CenopePtccRelPermisos.search(
                                conn,
                                "ID_PERM_TRABAJO = "
                                    + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                                "");
                        for (int i = 0; i < vList.size(); i++) {
                            ptccRelPermisos = (CenopePtccRelPermisos) vList.get(i);
          
                            vList2 =
                                CenopePtccBuzonAsig.search(
                                    conn,
                                    " ID_PERM_TRABAJO = "
                                        + ptccRelPermisos.getIdPermTrAsoc(),
                                    "CREATE_DATE DESC");
                            // The list is ordered by CREATE_DATE DESC, so the last element is the
                            // earliest-created box assignment of the associated PT. If the
                            // associated PT has no box, lIdBuzonOrig keeps the value from the
                            // previous iteration, or 0 on the first one.
                            if (!vList2.isEmpty()) {
                                ptccBuzonAsig =
                                    (CenopePtccBuzonAsig) vList2.get(
                                        vList2.size() - 1);
                                // El buzon original es el ultimo que se cablea al ptcc asociado
                                lIdBuzonOrig = ptccBuzonAsig.getIdBuzon();
                            }
                            //Si tenia llaves asignadas al ptcc asociado, eliminar asignacion
                            vList3 =
                                CenopePtccLlaveAsig.search(
                                    conn,
                                    "ID_PERM_TRABAJO = "
                                        + pCenopePtccPermTrabajo
                                            .getIdPermTrabajo()
                                        + " AND "
                                        + "ENTREGADA_A = '"
                                        + errorBundle.getString(
                                            "PtccPtAsociado")
                                        + "' AND "
                                        + "ID_LLAVE IN ("
                                        + "SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES "
                                        + "WHERE ID_BUZON IN ("
                                        + "SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG "
                                        + "WHERE ID_PERM_TRABAJO = "
                                        + ptccRelPermisos.getIdPermTrAsoc()
                                        + ")"
                                        + ")",
                                    "");
                            if (!vList3.isEmpty()) {
                                //Eliminar asignacion de la llave
                                ptccLlaveAsig =
                                    (CenopePtccLlaveAsig) vList3.get(0);
                                lIdLlave = ptccLlaveAsig.getIdLlave();
                                ptccLlave =
                                    CenopePtccLlaves.read(conn, lIdLlave);
                                ptccLlaveAsig.delete(conn);
                                //Si la llave es manual y no hay ningun registro asignado a ella, eliminar la llave
                                if (ptccLlave.getManual()) {
                                    vList2 =
                                        CenopePtccLlaveAsig.search(
                                            conn,
                                            "ID_LLAVE = "
                                                + ptccLlave.getIdLlave(),
                                            "");
                                    if (vList2.isEmpty())
                                        ptccLlave.delete(conn);
                                }
                                //Si el buzon se ha cambiado, liberar buzon y llaves asociadas
                                if (ptccLlave.getIdBuzon() != lIdBuzonOrig) {
                                    if (bActDispConsigna) {
                                        liberarDispConsigna(ptccLlave
                                                .getIdBuzon(),
                                                lIdBuzonOrig,
                                                conn,
                                                errorBundle);
                                    } else {
                                        liberarBuzon(
                                                conn,
                                                rqCambioEstadoData.getHeader()
                                                        .getErrBundle(),
                                                ptccLlave.getIdBuzon(),
                                                lIdBuzonOrig);
                                    }
                                }
                                // The permit relation is deleted only when permit types are active
                                // and a matching key assignment was found for it.
                                if (CenOpeShared.getOpeActivarTiposPtcc())
                                    ptccRelPermisos.delete(conn);
                            }
                        }
                    }
                    
                    // Borrar borrador o relacion entre asignacion de buzones y llaves.
                    if(CenOpeShared.getOpeActivarTiposPtcc()){
                    	// A generic permit with permit types active loses all its permit relations
                    	// and all its key assignments.
                    	if(pCenopePtccPermTrabajo.getGenerico()){
                    		listRel =
                            CenopePtccRelPermisos.search(conn,
                                    "ID_PERM_TRABAJO = "
                                        + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                                "");
    	                    if (!listRel.isEmpty()) {
    	                        for (int i = 0; i < listRel.size(); i++) {
    	                            pRelPt = (CenopePtccRelPermisos) listRel.get(i);
    	                            pRelPt.delete(conn);
    	                        }
    	                    }
    	                    listLlaveAsig =
                            CenopePtccLlaveAsig.search(conn,
                                    "ID_PERM_TRABAJO = "
                                        + pCenopePtccPermTrabajo.getIdPermTrabajo(),
                                "");
    	                    if (!listLlaveAsig.isEmpty()) {
    	                        for (int i = 0; i < listLlaveAsig.size(); i++) {
    	                            pLlaveAsig = (CenopePtccLlaveAsig) listLlaveAsig.get(i);
    	                            pLlaveAsig.delete(conn);
    	                        }
    	                    }
                    	}
                    }
                }

            }

            //Se realiza El InterfazManualPtcc
            //Se comprueba si es de descargos antes de llamar al procedimiento y se pasa a estado autorizado
            if (lTipoPts == 2L
                && ((lOldState == lSolicitado)
                    || (lOldState == lPreparacion)
                    || (lOldState == lDeposito)
                    || (lOldState == lAislamientoConfirmado)
                    || (lOldState == lLevantadoPruebas)
                    || (lOldState == lPruebas))
                && lNewState == lAutorizado) {
                if (!pCenopePtccPermTrabajo.getOtExterna()) {
                    lmensajeChangeState =
                        llamadaInterfazManCambioOts(header, pCenopePtccPermTrabajo);
                }
                cambioEstadoResult.setUser(header.getUser());
                cambioEstadoResult.setMensaje(lmensajeChangeState);
            }

            // Se inserta la condicion equipo zona trabajo para el eap.
            if (lTipoPts == 2L && lNewState == lAutorizado) {
                // The work zone condition is inserted on every type 2 move to autorizado, whatever
                // the old state.
                insertCondiEquipoZonaTrabajo(
                    header,
                    rqCambioEstadoData,
                    pCenopePtccPermTrabajo,
                    rqCambioEstadoData.getIdPermTrabajo());
            }

            // Limpieza de buzones/llaves si se devuelve
            if (lNewState == lDevuelto && (lTipoPts == 2L)) {
                // On a type 2 return, the consigna-device detach is used only when devices are
                // active and the old state is preparation. Every other case uses the plain box
                // detach.
                if (bActDispConsigna
                    && (lOldState == lPreparacion)) {
                        desasociaDispConsigna(pCenopePtccPermTrabajo.getIdPermTrabajo(),
                            lNewState,
                            pCenopePtccPermTrabajo.getGenerico(),
                            header.getConn(),
                            errorBundle);
                    } else {
                        desasociaBuzon(
                            rqCambioEstadoData.getIdPermTrabajo().longValue(),
                            pCenopePtccPermTrabajo.getGenerico(),
                            rqCambioEstadoData.getHeader().getConn(),
                            rqCambioEstadoData.getHeader().getErrBundle());
                    }
                // Tambien borrar las relaciones del PT actual y de los PT que las poseian
                deletePtccRelAccAislam(
                    header,
                    rqCambioEstadoData.getIdPermTrabajo(),
                    header.getErrBundle());
                // Associated permits are removed after the isolation relations of this permit and
                // of the permits that held them.
                deletePTsAsociados(conn, rqCambioEstadoData.getIdPermTrabajo());
            }

            ArrayList aListOTs = new ArrayList();
            CenopePtccOt ptccOt = null;

            // Llamar procedimiento para cambiar el Interlocutor con el Centro Control
            if (CenOpeShared.getOpePtccActModInterlocutor()
                && lNewState == lSolicitado) {
                Vector vListOTs =
                    CenopePtccOt.search(
                        conn,
                        "ID_PERM_TRABAJO = "
                            + rqCambioEstadoData.getIdPermTrabajo(),
                        "");
                // The interlocutor is updated only for non-generic permits that have OTs and no
                // external OT.
                if (!pCenopePtccPermTrabajo.getGenerico()
                    && !vListOTs.isEmpty()
                    && !pCenopePtccPermTrabajo.getOtExterna()) {
                    for (int i = 0; i < vListOTs.size(); i++) {
                        ptccOt = (CenopePtccOt) vListOTs.get(i);

                        aListOTs.add(new Long(ptccOt.getIdOt()));
                    }
                    //se coge usuario del supervisor por defecto y, si no hay, el del ejecutor
                    if (!pCenopePtccPermTrabajo
                        .getCodSupervisor()
                        .equals(""))
                        lUser = Long.valueOf(pCenopePtccPermTrabajo.getCodSupervisor()).longValue();
                    else
                        lUser = Long.valueOf(pCenopePtccPermTrabajo.getCodEjecutor()).longValue();

                    // Element 0 of the result is a Long code. For code 3, element 1 is a list of
                    // Object[] {OT number, OT state}, rendered at 1546. For code 2, the message
                    // names the user looked up at 1559.
                    arrResult =
                        updateUserInterlocutorOT(
                            new Long(lUser),
                            aListOTs,
                            conn,
                            header);
                }
            }

            if (CenOpeShared.getOpePtccActIndisponibilidades()) {
                //consultar las incindencias a las que se ha renovar el estado
                vIndisp = rqCambioEstadoData.getPtccCambioEstadoIndisp();
                // Unavailabilities are processed only when the request lists some. Moving to curso
                // associates the permit with them. Moving to pruebas, cerrado or reposicion closes
                // them.
                if (vIndisp != null && !vIndisp.isEmpty()) {
                    //si el nuevo estado es en curso, se asocia el PTCC a las indisponibilidades
                    if (rqCambioEstadoData
                        .getIdEstado()
                        .longValue() == CenOpeShared.getOpePtccEstadoCurso()) {
                        // The returned engineering ids are mailed as INSERT after the commit. Ids
                        // from cierraIndisp are mailed as CHANGE.
                        vIngesInsert =
                            associateIndisp(
                                vIndisp,
                                rqCambioEstadoData
                                    .getIdPermTrabajo()
                                    .longValue(),
                                header);
                        
                        // En caso de cambio de estado a Curso, se copia el PT al historico;
                        // resetearManiobras indica si se resetea el indicador de maniobras
                        // y los PT derivados de las mismas.
                        copyHcoPtcc(rqCambioEstadoData.getIdPermTrabajo(), header.getUser().getId(), header.getConn(), resetearManiobras);
                        
                    } else if (
                        //si el nuevo estado es en Pruebas o Cerrado o  Reposición, se cierran las indisponibilidades asociadas a al PTCC
                        rqCambioEstadoData
                            .getIdEstado()
                            .longValue()
                            == CenOpeShared.getOpeEstadoPtccPruebas()
                            || rqCambioEstadoData
                            .getIdEstado()
                            .longValue()
                            == CenOpeShared.getOpeEstadoPtccCerrado()
                            || rqCambioEstadoData.getIdEstado().longValue() == CenOpeShared
                            .getOpePtccEstadoReposicion()) {

                        vIngesChange =
                            cierraIndisp(
                                rqCambioEstadoData
                                    .getIdEstado()
                                    .longValue(),
                                vIndisp,
                                header);

                                // Al cerrar las indisponibilidades tambien se copia el PT al historico
                                copyHcoPtcc(rqCambioEstadoData.getIdPermTrabajo(), header.getUser().getId(), header.getConn(), resetearManiobras);
                    }
                }
            }
            // Llamada al servicio del manager de los descargos para indicar el estado del PT.
            if(CenOpeShared.getOpePtccActDescargos()&& lNewState == CenOpeShared.getOpePtccEstadoCurso() && lOldState == CenOpeShared.getOpeEstadoPtccPruebas()){
                // The descargo manager is notified on pruebas to curso and on curso to reposicion
                // only, and only when that integration flag is on.
                inicioDescargo(rqCambioEstadoData.getIdPermTrabajo(), header);
                resetearManiobras = true;
            }
            // Igual al pasar de Curso a Reposicion
            
            if(CenOpeShared.getOpePtccActDescargos() && lNewState == CenOpeShared.getOpePtccEstadoReposicion() && lOldState == CenOpeShared.getOpePtccEstadoCurso()){
                inicioDescargo(rqCambioEstadoData.getIdPermTrabajo(), header);
                resetearManiobras = true;
            }

            if (CenOpeShared.getOpePtccActInterlocutores()) {
                setAprobadorCC(
                    rqCambioEstadoData.getIdPermTrabajo(),
                    pCenopePtccPermTrabajo.getIdPtccTipo(),
                    lOldState,
                    lNewState,
                    rqCambioEstadoData.getCodUsuCambio(),
                    header);
            }

            // Envio de correo
            if (lTipoPts == 2L) {
                sendMailChangeStatus(
                    header,
                    new Long(pCenopePtccPermTrabajo.getCodSolicitante()),
                    lNewState,
                    pCenopePtccPermTrabajo.getCodPermTrabajo(),
                    bAutomatic,
                    rqCambioEstadoData,
                    pCenopePtccPermTrabajo);
            }

            // In automatic mode the caller owns the transaction and no commit happens here. All
            // writes in this method, and any exception thrown before this point, fall inside that
            // caller's unit of work.
            if (!bAutomatic)
                conn.commit();

            // El envio de los emails de las ingenierias se realiza despues del COMMIT
            long lIdInge = -1;
            // The engineering mails are sent only after the commit. In automatic mode there is no
            // commit here, so these mails go out before the caller's own commit.
            if (vIngesInsert != null) {
                for (int i = 0; i < vIngesInsert.size(); i++) {
                    lIdInge = ((Long) vIngesInsert.get(i)).longValue();
                    CenOpeInGeHelper.sendMailWithDocum(
                        header.getConn(),
                        lIdInge,
                        "INSERT",
                        header);
                }
            }

            if (vIngesChange != null) {
                for (int i = 0; i < vIngesChange.size(); i++) {
                    lIdInge = ((Long) vIngesChange.get(i)).longValue();
                    CenOpeInGeHelper.sendMailWithDocum(
                        header.getConn(),
                        lIdInge,
                        "CHANGE",
                        header);
                }
            }

            //Disponibilidad web
            if(CenOpeShared.getOpePtccSendCambioEstadoToWebPortal() && (lNewState == lAutorizado || lNewState == lCerrado))
            {
                // Example: moving to autorizado with IndDescargo true sends workPermit 1 and
                // discharge 1. Moving to cerrado sends 0 and 0. The CE status and other flags are
                // always 0.
                if(lNewState == lCerrado)
                	iWorkPermit = 0;
                
                if(pCenopePtccPermTrabajo.getIndDescargo() && lNewState == lAutorizado)
                	iDischarge = 1;
                
            	CenOpeVisualDischargesHelper.sendChangesToWebPortal(header, rqCambioEstadoData.getIdPermTrabajo(), iWorkPermit, iDischarge, iCEStatus, iOthers, errorBundle);
            }
        }
        // The Maximo message is copied whenever that result exists, whether or not it succeeded.
        // The ApriPro result's message is never placed in the response.
        if (dataMaxWOState != null){
        	cambioEstadoResult.setErrorDescription(dataMaxWOState.getMessage());
        }
    // When the update at 607 succeeded, this is the reloaded value. When the update did not
    // succeed, it is the value the request supplied at 561. When the guard at 178 blocked the
    // change, it is the value read at the start.
    cambioEstadoResult.setOptimistLock(pCenopePtccPermTrabajo.getOptimistLock());
    
    ICenOpePtccCambioEstadoResult.CenOpePtccModifInterlocutor rsModInt =
        new ICenOpePtccCambioEstadoResult.
            CenOpePtccModifInterlocutor();
    if (!arrResult.isEmpty()) {
        long loResultado = 0;

        loResultado = ((Long) arrResult.get(0)).longValue();

        if (loResultado == 3L) {
            ArrayList arrListOTs = (ArrayList) arrResult.get(1);

            for (int i = 0; i < arrListOTs.size(); i++) {
                Object[] objOT = (Object[]) arrListOTs.get(i);

                String strNumOt = String.valueOf(objOT[0]);
                String strEstadoOt = String.valueOf(objOT[1]);
                Object[] argError = { strNumOt, strEstadoOt };
                String strError =
                    errorBundle.getString(
                        "ErrorPtccModifInterlocutorOT",
                        argError);
                rsModInt.addErrorModifOt(strError);
            }
        } else if (loResultado == 2L) {
            // arrResult is only non-empty when the update at 1401 ran, so lUser holds the user
            // passed there.
            Vector vGcssUser = GcssUser.search(conn, "USER_ID = " + lUser, "");
            if (!vGcssUser.isEmpty()) {
                GcssUser pUser = (GcssUser) vGcssUser.get(0);

                Object[] argError = { pUser.getName() };
                String strError =
                    errorBundle.getString(
                        "ErrorPtccModifInterlocutor",
                        argError);
                rsModInt.setErrorModifInter(strError);
            }
        }
    }
    // The interlocutor block is always attached to the result, and is empty when no interlocutor
    // errors occurred.
    cambioEstadoResult.setCenOpePtccModifInterlocutor(rsModInt);

    return cambioEstadoResult;
}
}
