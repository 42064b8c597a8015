package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Static and instance helpers that write permit rows, their history rows and OT association rows
 * through the header's connection. Only insertPtccPermBorrador commits; the other methods leave
 * the commit or rollback to the caller.
 */
public class CenOpePtccHelper {
	   
	/**
     * Inserts a draft permit together with its history rows and its register book entry,
     * then commits.
     */
    public static synchronized Long insertPtccPermBorrador(CenOpeRqHeaderData header,
                                                           CenOpePtccPermisoData permiso, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {
        long lIdPermiso = 0;
        long lCodNodoAsociado=0;
        Long LIdPermiso = null;
        String szPtccCode = null;
        CenopePtccPermTrabajo permDb = new CenopePtccPermTrabajo();
        lCodNodoAsociado = permiso.getCodNodoAsociado();
        // The returned record replaces permDb. Its id, code, state and dates are what every row
        // below copies.
        permDb = createPtccPermTrabajo(header, "BORR_PTCC", errorBundle,
                                       "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL", "CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL",
                                       permiso, 4, permDb, 0L, 0L);
        lIdPermiso = permDb.getIdPermTrabajo();
        szPtccCode = permDb.getCodPermTrabajo();

        // A state-history row is written only when getActPtccMobile returns false for the request
        // timestamp. Otherwise the initial state is recorded only in the permit history row.
        if (!getActPtccMobile(permDb.getFecHorSolicitud())) {
            CenopePtccHcoEstados pCenopePtccHcoEstados = new CenopePtccHcoEstados();
            pCenopePtccHcoEstados.newId(header.getConn());
            pCenopePtccHcoEstados.setIdPermTrabajo(permDb.getIdPermTrabajo());
            pCenopePtccHcoEstados.setIdEstado(permDb.getIdEstado());
            pCenopePtccHcoEstados.setFecHorCambioExtended(permDb.getFecHorSolicitud());
            pCenopePtccHcoEstados.setCodUsuCambio(permDb.getCodSolicitante());
            pCenopePtccHcoEstados.setComentario(permDb.getAlcance());
            pCenopePtccHcoEstados.setCodUsuAct(permDb.getCodUsuAct());
            pCenopePtccHcoEstados.setFecHorActExtended(permDb.getFecHorAct());
            // New rows start their optimistic lock counter at 1.
            pCenopePtccHcoEstados.setOptimistLock(1L);
            pCenopePtccHcoEstados.insert(header.getConn());
        }
        
        // This boxed id is both the return value and the key for the register book entry.
        LIdPermiso = new Long(lIdPermiso);
        CenopePtccHcoPermTrabajo permHcoDb = new CenopePtccHcoPermTrabajo();
        permHcoDb.newId(header.getConn());

        permHcoDb.newId(header.getConn());
        permHcoDb.setIdPermTrabajo(permDb.getIdPermTrabajo());
        permHcoDb.setIdEstado(permDb.getIdEstado());
        permHcoDb.setFecHorActExtended(permDb.getFecHorSolicitud());
        permHcoDb.setCodUsuAct(permDb.getCodSolicitante());
        permHcoDb.setAlcance(permDb.getAlcance());
        permHcoDb.setCodUsuAct(permDb.getCodUsuAct());
        permHcoDb.setFecHorActExtended(permDb.getFecHorAct());
        permHcoDb.setOptimistLock(1);
        permHcoDb.setCodPermTrabajo(szPtccCode);
        permHcoDb.setCodNodoAsociado(lCodNodoAsociado);
        permHcoDb.setFecHorSolicitudExtended(permDb.getFecHorAct());
        permHcoDb.setCodElemento(permDb.getCodElemento());
        permHcoDb.setCodRiesgoEsp(permDb.getCodRiesgoEsp());
        permHcoDb.setCodEjecutor(permDb.getCodEjecutor());
        permHcoDb.setDesEjecutor(permDb.getDesEjecutor());
        permHcoDb.setOtros(permDb.getOtros());
        // The item element is copied only when permits are not unified. With unified permits the
        // column is stored null.
        if(!CenOpeShared.getPtccUnificados())
            permHcoDb.setItemElemento(permDb.getItemElemento());
        else
            permHcoDb.setNullItemElemento();
        permHcoDb.setCodSolicitante(permDb.getCodSolicitante());
        permHcoDb.setCodArea(permDb.getCodArea());
        permHcoDb.setFecHorIniExtended(permDb.getFecHorIni());
        permHcoDb.setDuracion(permDb.getDuracion());
        permHcoDb.setOtInterface(permDb.getOtInterface());
        permHcoDb.setOptimistLock(1L);
        permHcoDb.setCodSupervisor(permDb.getCodSupervisor());
        permHcoDb.setGenerico(permDb.getGenerico());
        permHcoDb.setIndDescargo(permDb.getIndDescargo());
        permHcoDb.setIndRiesgosEsp(permDb.getIndRiesgosEsp());
        permHcoDb.setIndPruebas(permDb.getIndPruebas());
        permHcoDb.setElementDesc(permDb.getElementDesc());
        // The numeric request flag maps 0 to false and any other value to true. When the request
        // carries null, the column is left unset.
        if (!permiso.isNullCopiaSolicitante()) {
            if (permiso.getCopiaSolicitante() == 0)
                permHcoDb.setCopiaSolicitante(false);
            else
                permHcoDb.setCopiaSolicitante(true);
        }
        permHcoDb.setIndDescargado(permDb.getIndDescargado());
        permHcoDb.setIndTierra(permDb.getIndTierra());
        permHcoDb.setTomasTierra(permDb.getTomasTierra());
        if (permDb.getElementosAdicionales() != null)
            permHcoDb.setElementosAdicionales(permDb.getElementosAdicionales());
        if (permDb.getOtrasCondiciones() != null)
            permHcoDb.setOtrasCondiciones(permDb.getOtrasCondiciones());
        if (new Long(permDb.getEjecutorExterno()) != null)
            permHcoDb.setEjecutorExterno(permDb.getEjecutorExterno());
        if (!permDb.isNullCodAreaEjec())
            permHcoDb.setCodAreaEjec(permDb.getCodAreaEjec());
        else
            permHcoDb.setNullCodAreaEjec();
        if (!permDb.isNullDesAreaEjec())
            permHcoDb.setDesAreaEjec(permDb.getDesAreaEjec());
        else
            permHcoDb.setNullDesAreaEjec();
        if (!permDb.isNullCodAreaSupervisor())
            permHcoDb.setCodAreaSupervisor(permDb.getCodAreaSupervisor());
        else
            permHcoDb.setNullCodAreaSupervisor();
        /* el descargo autorizado solo se setea cuando unificados es true */
        if (CenOpeShared.getPtccUnificados() && permDb.getDescargoAut() == 1)
            permHcoDb.setDescargoAut(1L);
        // Return days come from the request, not from the stored permit, and are stored null when
        // the request has none.
        if (!permiso.isNullNumDiasDevolucion())
            permHcoDb.setNumDiasDev(permiso.getNumDiasDevolucion());
        else
            permHcoDb.setNullNumDiasDev();
        if (permDb.getOtExterna())
            permHcoDb.setOtExterna(true);
        else
            permHcoDb.setOtExterna(false);
        if (permDb.getFechaFinAcordada() != null)
            permHcoDb.setFechaFinAcordadaExtended(permDb.getFechaFinAcordada());
        if (!permDb.isNullDevDiaria())
            permHcoDb.setDevDiaria(permDb.getDevDiaria());
        if (!permDb.isNullDevFinde())
            permHcoDb.setDevFinde(permDb.getDevFinde());
        if (permDb.getSistemasControl())
            permHcoDb.setSistemasControl(true);
        else
            permHcoDb.setSistemasControl(false);
        if (permDb.getRemotasTelec())
            permHcoDb.setRemotasTelec(true);
        else
            permHcoDb.setRemotasTelec(false);
        if (permDb.getComunicaciones())
            permHcoDb.setComunicaciones(true);
        else
            permHcoDb.setComunicaciones(false);
        if (permDb.getDescDelegado())
            permHcoDb.setDescDelegado(true);
        else
            permHcoDb.setDescDelegado(false);
        if (permDb.getComprobCcph() != null)
            permHcoDb.setComprobCcph(permDb.getComprobCcph());
        if (new Long(permDb.getNumZonasTrab()) != null)
            permHcoDb.setNumZonasTrab(permDb.getNumZonasTrab());
        if (permDb.getMotivoAplaz() != null)
            permHcoDb.setMotivoAplaz(permDb.getMotivoAplaz());
        if (permDb.getTramitacion() != null)
            permHcoDb.setTramitacion(permDb.getTramitacion());
        if (!permDb.isNullIdPtccTipo())
            permHcoDb.setIdPtccTipo(permDb.getIdPtccTipo());
        if (permDb.getObservacion() != null)
            permHcoDb.setObservacion(permDb.getObservacion());
        if (permDb.getObservProgram() != null)
            permHcoDb.setObservProgram(permDb.getObservProgram());
        if (permDb.getIndMobile()) {//registro de cambios mobile
            permHcoDb.setIndMobile(true);
        } else {
            permHcoDb.setIndMobile(false);
        }
        
        /*Insertamos el campo accion*/
        String strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_ALTA", header.getCountry().getCountryCode(),
                                                             header.getConn());
        permHcoDb.setAccion(strAccion);
        /*Insertamos los demas campos*/
        if (!permDb.isNullTabletOrigen())
            permHcoDb.setTabletOrigen(permDb.getTabletOrigen());
        else
            permHcoDb.setNullTabletOrigen();
        if (!permDb.isNullUserOrigen())
            permHcoDb.setUserOrigen(permDb.getUserOrigen());
        else
            permHcoDb.setNullUserOrigen();
        // The initial history row never carries observations.
        permHcoDb.setNullObservaciones();
        // ModMobile is true only when the request value is exactly 1.
        if(permiso.getModMobile() == 1)
            permHcoDb.setModMobile(true);
        else
            permHcoDb.setModMobile(false); 
        // The high-risk operation code is copied only when that switch is active. Otherwise it
        // stays unset.
        if(CenOpeShared.getPtccActHighRiskOperation()) 
            permHcoDb.setCodHro(permDb.getCodHro()); 
        // Order matters: history row, then register book, then commit, all on the same connection.
        // If insertRegBook throws, the commit is not reached and every row written above stays
        // uncommitted for the caller to handle. The method is static synchronized, so concurrent
        // draft inserts in this JVM run one at a time.
        permHcoDb.insert(header.getConn());
        // Registro en los Libros.          
        insertRegBook(LIdPermiso.longValue(), header, permiso.getIdEstado());
        header.getConn().commit();
        return LIdPermiso;
    }

    /**
     * Copies the source history record into pHcoPTDb under a new id and returns that id. The
     * acting user and update time are taken from the current request, not from the source.
     * Nullable columns are copied with explicit null setters, so nulls in the source stay null.
     * Does not commit.
     */
    public long insertHcoPTDB(CenopePtccHcoPermTrabajo pHcoPTDb, 
                              CenopePtccHcoPermTrabajo pHcoPermTrab, 
                              CenOpeRqHeaderData header) throws SQLException, 
                                                                GcqsQuerySystemException, 
                                                                BusinessRuleException {
        pHcoPTDb.newId(header.getConn());
        pHcoPTDb.setAlcance(pHcoPermTrab.getAlcance());
        pHcoPTDb.setCodArea(pHcoPermTrab.getCodArea()); 
        pHcoPTDb.setCodAreaEjec(pHcoPermTrab.getCodAreaEjec()); 
        pHcoPTDb.setCodEjecutor(pHcoPermTrab.getCodEjecutor()); 
        pHcoPTDb.setCodElemento(pHcoPermTrab.getCodElemento()); 
        pHcoPTDb.setCodNodoAsociado(pHcoPermTrab.getCodNodoAsociado()); 
        pHcoPTDb.setCodPermTrabajo(pHcoPermTrab.getCodPermTrabajo()); 
        pHcoPTDb.setCodRiesgoEsp(pHcoPermTrab.getCodRiesgoEsp()); 
        pHcoPTDb.setCodSolicitante(pHcoPermTrab.getCodSolicitante()); 
        pHcoPTDb.setCodSupervisor(pHcoPermTrab.getCodSupervisor()); 
        // The acting user is the header user, not the user recorded on the source row.
        pHcoPTDb.setCodUsuAct(String.valueOf(header.getUser().getId())); 
        pHcoPTDb.setDesAreaEjec(pHcoPermTrab.getDesAreaEjec()); 
        pHcoPTDb.setDesEjecutor(pHcoPermTrab.getDesEjecutor()); 
        pHcoPTDb.setDuracion(pHcoPermTrab.getDuracion()); 
        pHcoPTDb.setElementDesc(pHcoPermTrab.getElementDesc()); 
        pHcoPTDb.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime())); 
        pHcoPTDb.setFecHorIniExtended(pHcoPermTrab.getFecHorIni()); 
        pHcoPTDb.setFecHorSolicitudExtended(pHcoPermTrab.getFecHorSolicitud()); 
        pHcoPTDb.setGenerico(pHcoPermTrab.getGenerico()); 
        pHcoPTDb.setIdDeinTiposDesc(pHcoPermTrab.getIdDeinTiposDesc()); 
        pHcoPTDb.setIdEstado(pHcoPermTrab.getIdEstado()); 
        pHcoPTDb.setIdPermTrabajo(pHcoPermTrab.getIdPermTrabajo()); 
        pHcoPTDb.setIndDescargo(pHcoPermTrab.getIndDescargo()); 
        pHcoPTDb.setIndPruebas(pHcoPermTrab.getIndPruebas()); 
        pHcoPTDb.setIndRiesgosEsp(pHcoPermTrab.getIndRiesgosEsp());
        // Same rule as the draft insert: with unified permits the item element is always stored
        // null.
        if(!CenOpeShared.getPtccUnificados())
            pHcoPTDb.setItemElemento(pHcoPermTrab.getItemElemento());
        else
            pHcoPTDb.setNullItemElemento();
        pHcoPTDb.setOptimistLock(1L); 
        pHcoPTDb.setOtInterface(pHcoPermTrab.getOtInterface()); 
        pHcoPTDb.setOtros(pHcoPermTrab.getOtros()); 
        if (!pHcoPermTrab.isNullIdPtccTipo())
            pHcoPTDb.setIdPtccTipo(pHcoPermTrab.getIdPtccTipo());
        if (pHcoPermTrab.isNullCopiaSolicitante())
            pHcoPTDb.setNullCopiaSolicitante();
        else
            pHcoPTDb.setCopiaSolicitante(pHcoPermTrab.getCopiaSolicitante());
        if (pHcoPermTrab.isNullIndDescargado())
            pHcoPTDb.setNullIndDescargado();
        else
            pHcoPTDb.setIndDescargado(pHcoPermTrab.getIndDescargado());
        if (pHcoPermTrab.isNullIndTierra())
            pHcoPTDb.setNullIndTierra();
        else
            pHcoPTDb.setIndTierra(pHcoPermTrab.getIndTierra());
        if (pHcoPermTrab.isNullTomasTierra())
            pHcoPTDb.setNullTomasTierra();
        else
            pHcoPTDb.setTomasTierra(pHcoPermTrab.getTomasTierra());
        if (pHcoPermTrab.isNullPruebasAut())
            pHcoPTDb.setNullPruebasAut();
        else
            pHcoPTDb.setPruebasAut(pHcoPermTrab.getPruebasAut());
        if (pHcoPermTrab.isNullPruebasAut())
            pHcoPTDb.setNullPruebasAut();
        else
            pHcoPTDb.setPruebasAut(pHcoPermTrab.getPruebasAut());
        if (pHcoPermTrab.isNullDescargoAut())
            pHcoPTDb.setNullDescargoAut();
        else
            pHcoPTDb.setDescargoAut(pHcoPermTrab.getDescargoAut());
        if (pHcoPermTrab.isNullOtrasCondiciones())
            pHcoPTDb.setNullOtrasCondiciones();
        else
            pHcoPTDb.setOtrasCondiciones(pHcoPermTrab.getOtrasCondiciones());
        if (pHcoPermTrab.isNullElementosAdicionales())
            pHcoPTDb.setNullElementosAdicionales();
        else
            pHcoPTDb.setElementosAdicionales(pHcoPermTrab.getElementosAdicionales());
        if (pHcoPermTrab.isNullEjecutorExterno())
            pHcoPTDb.setNullEjecutorExterno();
        else
            pHcoPTDb.setEjecutorExterno(pHcoPermTrab.getEjecutorExterno());
        if (!pHcoPermTrab.isNullCodAreaSupervisor())
            pHcoPTDb.setCodAreaSupervisor(pHcoPermTrab.getCodAreaSupervisor());
        else
            pHcoPTDb.setNullCodAreaSupervisor();
        if (pHcoPermTrab.getOtExterna())
            pHcoPTDb.setOtExterna(true);
        else
            pHcoPTDb.setOtExterna(false);
        if (pHcoPermTrab.getIndMobile()) { //registro de cambios mobile
            pHcoPTDb.setIndMobile(true);
        } else {
            pHcoPTDb.setIndMobile(false);
        }
        /*Se añade el campo acción*/
        if (!pHcoPermTrab.isNullAccion())
            pHcoPTDb.setAccion(pHcoPermTrab.getAccion());
        else
            pHcoPTDb.setNullAccion();
        /*Se añaden los demás campos*/
        if (!pHcoPermTrab.isNullTabletOrigen())
            pHcoPTDb.setTabletOrigen(pHcoPermTrab.getTabletOrigen());
        else
            pHcoPTDb.setNullTabletOrigen();
        if (!pHcoPermTrab.isNullUserOrigen())
            pHcoPTDb.setUserOrigen(pHcoPermTrab.getUserOrigen());
        else
            pHcoPTDb.setNullUserOrigen();
        if (!pHcoPermTrab.isNullObservaciones())
            pHcoPTDb.setObservaciones(pHcoPermTrab.getObservaciones());
        else
            pHcoPTDb.setNullObservaciones();
        /* Incluimos el campo agente descargador */
        if (!pHcoPermTrab.isNullAgenteDesc())
            pHcoPTDb.setAgenteDesc(pHcoPermTrab.getAgenteDesc());
        else
            pHcoPTDb.setNullAgenteDesc();
        if (!pHcoPermTrab.isNullFechaDescarga())
            pHcoPTDb.setFechaDescarga(pHcoPermTrab.getFechaDescarga());
        else
            pHcoPTDb.setNullFechaDescarga();
        pHcoPTDb.setModMobile(pHcoPermTrab.getModMobile());
        pHcoPTDb.insert(header.getConn());
        return pHcoPTDb.getIdHcoPermTrabajo();
    }

    /**
     * Writes one OT history row that links the permit to one of its history rows and returns the
     * new id. Does not commit.
     */
    public static long insertPtccHcoOT(CenOpeRqHeaderData header, 
                                       long lIdOt, 
                                       long lNumOt, 
                                       long lIdHcoPermTrabajo, 
                                       long lIdPermTrabajo, 
                                       ResourceBundle errorBundle, 
                                       boolean bOtPrincipal) throws SQLException, 
                                                                    GcqsQuerySystemException, 
                                                                    BusinessRuleException {
        CenopePtccHcoOt pHcoOTDb = new CenopePtccHcoOt();
        long lIdHcoOT = 0;
        pHcoOTDb.newId(header.getConn()); 
        pHcoOTDb.setIdPermTrabajo(lIdPermTrabajo); 
        pHcoOTDb.setIdHcoPermTrabajo(lIdHcoPermTrabajo);
        // With the OpePtccActSinMan switch on, the OT id is stored null whatever lIdOt holds.
        // insertPtccOt applies the same rule.
        if (CenOpeShared.getOpePtccActSinMan())
            pHcoOTDb.setNullIdOt();
        else
            pHcoOTDb.setIdOt(lIdOt); 
        // In external-OT mode the number is stored as text and NumOt gets -1, e.g. lNumOt 12345
        // gives NumOtExt "12345" and NumOt -1.
        if (CenOpeShared.getPtccActOtsExt()) {
            pHcoOTDb.setNumOtExt(String.valueOf(lNumOt)); 
            pHcoOTDb.setNumOt(-1);
        } else {
            pHcoOTDb.setNumOt(lNumOt); 
        }
        pHcoOTDb.setCodUsuAct(String.valueOf(header.getUser().getId())); 
        // Timestamp comes from the JVM clock, whereas insertHcoPTDb takes it from
        // CenOpeComunHelper.getSystemDate(header).
        pHcoOTDb.setFecHorActExtended(new Date(System.currentTimeMillis())); 
        pHcoOTDb.setOptimistLock(1L); 
        pHcoOTDb.setOtPrincipal(bOtPrincipal);
        //cuando se trata de una ot individual con ot externa se guarda el idot -1
        if (lIdOt == -1) {
            pHcoOTDb.setOtExterna(true);
        } else {
            pHcoOTDb.setOtExterna(false);
        }
        pHcoOTDb.insert(header.getConn());
        lIdHcoOT = pHcoOTDb.getIdHcoOt();
        return lIdHcoOT;
    }

    /**
     * Inserts one permit-to-OT association, writes the generated id back into ptccOtData and
     * returns it. When the interface switch is on, it also registers the association with action
     * "A". Does not commit.
     */
    public Long insertPtccOt(CenOpeRqHeaderData header,
                             CenOpePtccOtData ptccOtData, ResourceBundle errorBundle, 
                                                 boolean bOtPrincipal) throws SQLException, 
                             GcqsQuerySystemException, 
                             BusinessRuleException {
        long lIdPtccOt = 0;
        long lIdPermTrabajo = 0;
        Long LIdPtccOt = null;
        java.sql.Date dFecActual = null;
        CenopePtccOt ptccOtDb = new CenopePtccOt();
            ptccOtDb.newId(header.getConn());
            lIdPtccOt = ptccOtDb.getIdPtccOt();
            // Side effect: the caller's data object receives the new association id.
            ptccOtData.setIdPtccOt(lIdPtccOt);
            lIdPermTrabajo = ptccOtData.getIdPermTrabajo();
            ptccOtDb.setIdPermTrabajo(lIdPermTrabajo);
            if (!CenOpeShared.getOpePtccActSinMan())
                ptccOtDb.setIdOt(ptccOtData.getIdOt());
            else
                ptccOtDb.setNullIdOt();
            ptccOtDb.setNumOt(ptccOtData.getNumOt());
            if (ptccOtData.getOtExterna())
                ptccOtDb.setOtExterna(true);
            else
                ptccOtDb.setOtExterna(false);
            ptccOtDb.setCodUsuAct(Long.toString(header.getUser().getId()));
            // ptccOtData.getFecHorAct() must be non-null, or getTime throws NullPointerException
            // before the insert.
            dFecActual = new Date(ptccOtData.getFecHorAct().getTime());
            ptccOtDb.setFecHorActExtended(dFecActual);
            ptccOtDb.setOptimistLock(1);
            ptccOtDb.setOtPrincipal(bOtPrincipal);
            ptccOtDb.insert(header.getConn());
            LIdPtccOt = new Long(lIdPtccOt);
        // The id passed here is the one set on ptccOtDb, so with the OpePtccActSinMan switch on it
        // is the value left after setNullIdOt.
        if (CenOpeShared.getOpePtccActivaInterManOtsPts()) {
            ArrayList arrResult = new ArrayList();
            arrResult =
                    updateAsociacionPtOt(header, ptccOtDb.getIdOt(), ptccOtDb.getIdPermTrabajo(), "A");
            // An empty result counts as success, and only an exact "1" in the first element fails.
            // The association row was already inserted when the exception is thrown, and nothing
            // here rolls it back.
            if (!arrResult.isEmpty()) {
                String sResultado = (String)arrResult.get(0);
                if (sResultado.equals("1"))
                    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), 
                                                    -100L);
            }
        }
        return LIdPtccOt;
    }
}
