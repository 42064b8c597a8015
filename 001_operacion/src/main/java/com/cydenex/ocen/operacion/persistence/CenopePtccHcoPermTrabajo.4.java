package com.cydenex.ocen.operacion.persistence;

/**
 * Holds one record as a set of fields. Each field has a Null flag, and the first block of fields
 * also has a Modified flag declared beside it. The two flags are independent: a field can be null
 * and modified, or hold a value and be unmodified.
 */
public class CenopePtccHcoPermTrabajo {
    /**
     * Every Null flag starts true and every Modified flag starts false. A freshly built instance
     * reads as all null and unchanged until something sets a field.
     */
    private boolean idHcoPermTrabajoNull = true;
    private boolean idHcoPermTrabajoModified = false;
    private boolean idPermTrabajoNull = true;
    private boolean idPermTrabajoModified = false;
    private boolean codPermTrabajoNull = true;
    private boolean codPermTrabajoModified = false;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;
    private boolean codElementoNull = true;
    private boolean codElementoModified = false;
    private boolean itemElementoNull = true;
    private boolean itemElementoModified = false;
    private boolean fecHorSolicitudNull = true;
    private boolean fecHorSolicitudModified = false;
    private boolean idEstadoNull = true;
    private boolean idEstadoModified = false;
    private boolean codSolicitanteNull = true;
    private boolean codSolicitanteModified = false;
    private boolean codAreaNull = true;
    private boolean codAreaModified = false;
    private boolean fecHorIniNull = true;
    private boolean fecHorIniModified = false;
    private boolean duracionNull = true;
    private boolean duracionModified = false;
    private boolean indDescargoNull = true;
    private boolean indDescargoModified = false;
    private boolean idDeinTiposDescNull = true;
    private boolean idDeinTiposDescModified = false;
    private boolean indPruebasNull = true;
    private boolean indPruebasModified = false;
    private boolean indRiesgosEspNull = true;
    private boolean indRiesgosEspModified = false;
    private boolean codRiesgoEspNull = true;
    private boolean codRiesgoEspModified = false;
    private boolean alcanceNull = true;
    private boolean alcanceModified = false;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private boolean otrosNull = true;
    private boolean otrosModified = false;
    private boolean codEjecutorNull = true;
    private boolean codEjecutorModified = false;
    private boolean desEjecutorNull = true;
    private boolean desEjecutorModified = false;
    private boolean otInterfaceNull = true;
    private boolean otInterfaceModified = false;
    private boolean codSupervisorNull = true;
    private boolean codSupervisorModified = false;
    private boolean genericoNull = true;
    private boolean genericoModified = false;
    private boolean elementDescNull = true;
    private boolean elementDescModified = false;
    private boolean codAreaEjecNull = true;
    private boolean codAreaEjecModified = false;
    private boolean desAreaEjecNull = true;
    private boolean desAreaEjecModified = false;
    private boolean copiaSolicitanteNull = true;
    private boolean copiaSolicitanteModified = false;
    private boolean indDescargadoNull = true;
    private boolean indDescargadoModified = false;
    private boolean indTierraNull = true;
    private boolean indTierraModified = false;
    private boolean tomasTierraNull = true;
    private boolean tomasTierraModified = false;
    private boolean pruebasAutNull = true;
    private boolean pruebasAutModified = false;
    private boolean descargoAutNull = true;
    private boolean descargoAutModified = false;
    private boolean elementosAdicionalesNull = true;
    private boolean elementosAdicionalesModified = false;
    private boolean ejecutorExternoNull = true;
    private boolean ejecutorExternoModified = false;
    private boolean otrasCondicionesNull = true;
    private boolean otrasCondicionesModified = false;
    private boolean codAreaSupervisorNull = true;
    private boolean codAreaSupervisorModified = false;
    private boolean elemAdicAutorizanteNull = true;
    private boolean elemAdicAutorizanteModified = false;
    private boolean numDiasDevNull = true;
    private boolean numDiasDevModified = false;
    private boolean idPtccTipoNull = true;
    private boolean idPtccTipoModified = false;
    private boolean auxiliarNull = true;
    private boolean auxiliarModified = false;
    private boolean otExternaNull = true;
    private boolean otExternaModified = false;
    private boolean fechaFinAcordadaNull = true;
    private boolean fechaFinAcordadaModified = false;
    private boolean devDiariaNull = true;
    private boolean devFindeNull = true;
    private boolean sistemasControlNull = true;
    private boolean remotasTelecNull = true;
    private boolean comunicacionesNull = true;
    private boolean descDelegadoNull = true;
    private boolean comprobCcphNull = true;
    private boolean numZonasTrabNull = true;
    private boolean motivoAplazNull = true;
    private boolean tramitacionNull = true;
    private boolean observacionNull = true;
    private boolean observProgramNull = true;
    private boolean indMobileNull = true;
    private boolean accionNull = true;
    private boolean tabletOrigenNull = true;
    private boolean tabletDestinoNull = true;
    private boolean observacionesNull = true;
    private boolean userDestinoNull = true;
    private boolean userOrigenNull = true;
    private boolean agenteDescNull = true;
    private boolean fechaDescargaNull = true;
    private boolean autorizadoElectrNull = true;
    private boolean modMobileNull = true;
    private boolean codHroNull = true;

    // Copies every field into a new instance, keeping each field's null state.
    public CenopePtccHcoPermTrabajo copy() {
        // A new instance starts with every Null flag true and every Modified flag false. Any field
        // the blocks below leave out therefore stays null in the copy.
        CenopePtccHcoPermTrabajo newObj = new CenopePtccHcoPermTrabajo();
        // The Null flag, not the getter's result, picks the branch. A field flagged null is copied
        // as null whatever value it still holds, and a field not flagged null is copied through
        // its setter even when its value is a default. Every block below follows this pattern, and
        // a new field needs its own block here.
        if (this.idHcoPermTrabajoNull) {
            newObj.setNullIdHcoPermTrabajo();
        } else {
            newObj.setIdHcoPermTrabajo(this.getIdHcoPermTrabajo());
        }

        if (this.idPermTrabajoNull) {
            newObj.setNullIdPermTrabajo();
        } else {
            newObj.setIdPermTrabajo(this.getIdPermTrabajo());
        }

        if (this.codPermTrabajoNull) {
            newObj.setNullCodPermTrabajo();
        } else {
            newObj.setCodPermTrabajo(this.getCodPermTrabajo());
        }

        if (this.codNodoAsociadoNull) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado(this.getCodNodoAsociado());
        }

        if (this.codElementoNull) {
            newObj.setNullCodElemento();
        } else {
            newObj.setCodElemento(this.getCodElemento());
        }

        if (this.itemElementoNull) {
            newObj.setNullItemElemento();
        } else {
            newObj.setItemElemento(this.getItemElemento());
        }

        if (this.fecHorSolicitudNull) {
            newObj.setNullFecHorSolicitud();
        } else {
            newObj.setFecHorSolicitud(this.getFecHorSolicitud());
        }

        if (this.idEstadoNull) {
            newObj.setNullIdEstado();
        } else {
            newObj.setIdEstado(this.getIdEstado());
        }

        if (this.codSolicitanteNull) {
            newObj.setNullCodSolicitante();
        } else {
            newObj.setCodSolicitante(this.getCodSolicitante());
        }

        if (this.codAreaNull) {
            newObj.setNullCodArea();
        } else {
            newObj.setCodArea(this.getCodArea());
        }

        if (this.fecHorIniNull) {
            newObj.setNullFecHorIni();
        } else {
            newObj.setFecHorIni(this.getFecHorIni());
        }

        if (this.duracionNull) {
            newObj.setNullDuracion();
        } else {
            newObj.setDuracion(this.getDuracion());
        }

        if (this.indDescargoNull) {
            newObj.setNullIndDescargo();
        } else {
            newObj.setIndDescargo(this.getIndDescargo());
        }

        if (this.idDeinTiposDescNull) {
            newObj.setNullIdDeinTiposDesc();
        } else {
            newObj.setIdDeinTiposDesc(this.getIdDeinTiposDesc());
        }

        if (this.indPruebasNull) {
            newObj.setNullIndPruebas();
        } else {
            newObj.setIndPruebas(this.getIndPruebas());
        }

        if (this.indRiesgosEspNull) {
            newObj.setNullIndRiesgosEsp();
        } else {
            newObj.setIndRiesgosEsp(this.getIndRiesgosEsp());
        }

        if (this.codRiesgoEspNull) {
            newObj.setNullCodRiesgoEsp();
        } else {
            newObj.setCodRiesgoEsp(this.getCodRiesgoEsp());
        }

        if (this.alcanceNull) {
            newObj.setNullAlcance();
        } else {
            newObj.setAlcance(this.getAlcance());
        }

        if (this.codUsuActNull) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct(this.getCodUsuAct());
        }

        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(this.getFecHorAct());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.otrosNull) {
            newObj.setNullOtros();
        } else {
            newObj.setOtros(this.getOtros());
        }

        if (this.codEjecutorNull) {
            newObj.setNullCodEjecutor();
        } else {
            newObj.setCodEjecutor(this.getCodEjecutor());
        }

        if (this.desEjecutorNull) {
            newObj.setNullDesEjecutor();
        } else {
            newObj.setDesEjecutor(this.getDesEjecutor());
        }

        if (this.otInterfaceNull) {
            newObj.setNullOtInterface();
        } else {
            newObj.setOtInterface(this.getOtInterface());
        }

        if (this.codSupervisorNull) {
            newObj.setNullCodSupervisor();
        } else {
            newObj.setCodSupervisor(this.getCodSupervisor());
        }

        if (this.genericoNull) {
            newObj.setNullGenerico();
        } else {
            newObj.setGenerico(this.getGenerico());
        }

        if (this.elementDescNull) {
            newObj.setNullElementDesc();
        } else {
            newObj.setElementDesc(this.getElementDesc());
        }

        if (this.codAreaEjecNull) {
            newObj.setNullCodAreaEjec();
        } else {
            newObj.setCodAreaEjec(this.getCodAreaEjec());
        }

        if (this.desAreaEjecNull) {
            newObj.setNullDesAreaEjec();
        } else {
            newObj.setDesAreaEjec(this.getDesAreaEjec());
        }

        if (this.copiaSolicitanteNull) {
            newObj.setNullCopiaSolicitante();
        } else {
            newObj.setCopiaSolicitante(this.getCopiaSolicitante());
        }

        if (this.indDescargadoNull) {
            newObj.setNullIndDescargado();
        } else {
            newObj.setIndDescargado(this.getIndDescargado());
        }

        if (this.indTierraNull) {
            newObj.setNullIndTierra();
        } else {
            newObj.setIndTierra(this.getIndTierra());
        }

        if (this.tomasTierraNull) {
            newObj.setNullTomasTierra();
        } else {
            newObj.setTomasTierra(this.getTomasTierra());
        }

        if (this.pruebasAutNull) {
            newObj.setNullPruebasAut();
        } else {
            newObj.setPruebasAut(this.getPruebasAut());
        }

        if (this.descargoAutNull) {
            newObj.setNullDescargoAut();
        } else {
            newObj.setDescargoAut(this.getDescargoAut());
        }

        if (this.elementosAdicionalesNull) {
            newObj.setNullElementosAdicionales();
        } else {
            newObj.setElementosAdicionales(this.getElementosAdicionales());
        }

        if (this.ejecutorExternoNull) {
            newObj.setNullEjecutorExterno();
        } else {
            newObj.setEjecutorExterno(this.getEjecutorExterno());
        }

        if (this.otrasCondicionesNull) {
            newObj.setNullOtrasCondiciones();
        } else {
            newObj.setOtrasCondiciones(this.getOtrasCondiciones());
        }

        if (this.codAreaSupervisorNull) {
            newObj.setNullCodAreaSupervisor();
        } else {
            newObj.setCodAreaSupervisor(this.getCodAreaSupervisor());
        }

        if (this.elemAdicAutorizanteNull) {
            newObj.setNullElemAdicAutorizante();
        } else {
            newObj.setElemAdicAutorizante(this.getElemAdicAutorizante());
        }

        if (this.numDiasDevNull) {
            newObj.setNullNumDiasDev();
        } else {
            newObj.setNumDiasDev(this.getNumDiasDev());
        }

        if (this.idPtccTipoNull) {
            newObj.setNullIdPtccTipo();
        } else {
            newObj.setIdPtccTipo(this.getIdPtccTipo());
        }

        if (this.auxiliarNull) {
            newObj.setNullAuxiliar();
        } else {
            newObj.setAuxiliar(this.getAuxiliar());
        }

        if (this.otExternaNull) {
            newObj.setNullOtExterna();
        } else {
            newObj.setOtExterna(this.getOtExterna());
        }

        if (this.fechaFinAcordadaNull) {
            newObj.setNullFechaFinAcordada();
        } else {
            newObj.setFechaFinAcordada(this.getFechaFinAcordada());
        }

        if (this.devDiariaNull) {
            newObj.setNullDevDiaria();
        } else {
            newObj.setDevDiaria(this.getDevDiaria());
        }

        if (this.devFindeNull) {
            newObj.setNullDevFinde();
        } else {
            newObj.setDevFinde(this.getDevFinde());
        }

        if (this.sistemasControlNull) {
            newObj.setNullSistemasControl();
        } else {
            newObj.setSistemasControl(this.getSistemasControl());
        }

        if (this.remotasTelecNull) {
            newObj.setNullRemotasTelec();
        } else {
            newObj.setRemotasTelec(this.getRemotasTelec());
        }

        if (this.comunicacionesNull) {
            newObj.setNullComunicaciones();
        } else {
            newObj.setComunicaciones(this.getComunicaciones());
        }

        if (this.descDelegadoNull) {
            newObj.setNullDescDelegado();
        } else {
            newObj.setDescDelegado(this.getDescDelegado());
        }

        if (this.comprobCcphNull) {
            newObj.setNullComprobCcph();
        } else {
            newObj.setComprobCcph(this.getComprobCcph());
        }

        if (this.numZonasTrabNull) {
            newObj.setNullNumZonasTrab();
        } else {
            newObj.setNumZonasTrab(this.getNumZonasTrab());
        }

        if (this.motivoAplazNull) {
            newObj.setNullMotivoAplaz();
        } else {
            newObj.setMotivoAplaz(this.getMotivoAplaz());
        }

        if (this.tramitacionNull) {
            newObj.setNullTramitacion();
        } else {
            newObj.setTramitacion(this.getTramitacion());
        }

        if (this.observacionNull) {
            newObj.setNullObservacion();
        } else {
            newObj.setObservacion(this.getObservacion());
        }

        if (this.observProgramNull) {
            newObj.setNullObservProgram();
        } else {
            newObj.setObservProgram(this.getObservProgram());
        }

        if (this.indMobileNull) {
            newObj.setNullIndMobile();
        } else {
            newObj.setIndMobile(this.getIndMobile());
        }

        if (this.accionNull) {
            newObj.setNullAccion();
        } else {
            newObj.setAccion(this.getAccion());
        }

        if (this.tabletOrigenNull) {
            newObj.setNullTabletOrigen();
        } else {
            newObj.setTabletOrigen(this.getTabletOrigen());
        }

        if (this.tabletDestinoNull) {
            newObj.setNullTabletDestino();
        } else {
            newObj.setTabletDestino(this.getTabletDestino());
        }

        if (this.observacionesNull) {
            newObj.setNullObservaciones();
        } else {
            newObj.setObservaciones(this.getObservaciones());
        }

        if (this.userDestinoNull) {
            newObj.setNullUserDestino();
        } else {
            newObj.setUserDestino(this.getUserDestino());
        }

        if (this.userOrigenNull) {
            newObj.setNullUserOrigen();
        } else {
            newObj.setUserOrigen(this.getUserOrigen());
        }

        if (this.agenteDescNull) {
            newObj.setNullAgenteDesc();
        } else {
            newObj.setAgenteDesc(this.getAgenteDesc());
        }

        if (this.fechaDescargaNull) {
            newObj.setNullFechaDescarga();
        } else {
            newObj.setFechaDescarga(this.getFechaDescarga());
        }

        if (this.autorizadoElectrNull) {
            newObj.setNullAutorizadoElectr();
        } else {
            newObj.setAutorizadoElectr(this.getAutorizadoElectr());
        }

        if (this.modMobileNull) {
            newObj.setNullModMobile();
        } else {
            newObj.setModMobile(this.getModMobile());
        }

        if (this.codHroNull) {
            newObj.setNullCodHro();
        } else {
            newObj.setCodHro(this.getCodHro());
        }

        // The copy's Modified flags are whatever its setters left behind. This method never calls
        // resetModifiedFlags or setModifiedFlags on either object, so callers wanting a known
        // baseline must set it themselves.
        return newObj;
    }

    /**
     * Clears only the Modified flags. Null flags and field values are left as they are, so a field
     * that was null stays null afterwards. Being protected, it is reachable only from this package
     * or from subclasses.
     */
    protected void resetModifiedFlags() {
        // Each flag is cleared on its own line and the order has no effect. A field added to the
        // class needs a line here and a matching line in setModifiedFlags so both methods cover
        // the same set of fields.
        this.idHcoPermTrabajoModified = false;
        this.idPermTrabajoModified = false;
        this.codPermTrabajoModified = false;
        this.codNodoAsociadoModified = false;
        this.codElementoModified = false;
        this.itemElementoModified = false;
        this.fecHorSolicitudModified = false;
        this.idEstadoModified = false;
        this.codSolicitanteModified = false;
        this.codAreaModified = false;
        this.fecHorIniModified = false;
        this.duracionModified = false;
        this.indDescargoModified = false;
        this.idDeinTiposDescModified = false;
        this.indPruebasModified = false;
        this.indRiesgosEspModified = false;
        this.codRiesgoEspModified = false;
        this.alcanceModified = false;
        this.codUsuActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
        this.otrosModified = false;
        this.codEjecutorModified = false;
        this.desEjecutorModified = false;
        this.otInterfaceModified = false;
        this.codSupervisorModified = false;
        this.genericoModified = false;
        this.elementDescModified = false;
        this.codAreaEjecModified = false;
        this.desAreaEjecModified = false;
        this.copiaSolicitanteModified = false;
        this.indDescargadoModified = false;
        this.indTierraModified = false;
        this.tomasTierraModified = false;
        this.pruebasAutModified = false;
        this.descargoAutModified = false;
        this.elementosAdicionalesModified = false;
        this.ejecutorExternoModified = false;
        this.otrasCondicionesModified = false;
        this.codAreaSupervisorModified = false;
        this.elemAdicAutorizanteModified = false;
        this.numDiasDevModified = false;
        this.idPtccTipoModified = false;
        this.auxiliarModified = false;
        this.otExternaModified = false;
        this.fechaFinAcordadaModified = false;
        this.devDiariaModified = false;
        this.devFindeModified = false;
        this.sistemasControlModified = false;
        this.remotasTelecModified = false;
        this.comunicacionesModified = false;
        this.descDelegadoModified = false;
        this.comprobCcphModified = false;
        this.numZonasTrabModified = false;
        this.motivoAplazModified = false;
        this.tramitacionModified = false;
        this.observacionModified = false;
        this.observProgramModified = false;
        this.indMobileModified = false;
        this.accionModified = false;
        this.tabletOrigenModified = false;
        this.tabletDestinoModified = false;
        this.observacionesModified = false;
        this.userDestinoModified = false;
        this.userOrigenModified = false;
        this.agenteDescModified = false;
        this.fechaDescargaModified = false;
        this.autorizadoElectrModified = false;
        this.modMobileModified = false;
        this.codHroModified = false;
    }

    /**
     * Marks every field modified, including fields whose Null flag is still true. Afterwards the
     * Modified flags no longer tell fields given a value apart from fields never touched.
     */
    protected void setModifiedFlags() {
        this.idHcoPermTrabajoModified = true;
        this.idPermTrabajoModified = true;
        this.codPermTrabajoModified = true;
        this.codNodoAsociadoModified = true;
        this.codElementoModified = true;
        this.itemElementoModified = true;
        this.fecHorSolicitudModified = true;
        this.idEstadoModified = true;
        this.codSolicitanteModified = true;
        this.codAreaModified = true;
        this.fecHorIniModified = true;
        this.duracionModified = true;
        this.indDescargoModified = true;
        this.idDeinTiposDescModified = true;
        this.indPruebasModified = true;
        this.indRiesgosEspModified = true;
        this.codRiesgoEspModified = true;
        this.alcanceModified = true;
        this.codUsuActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
        this.otrosModified = true;
        this.codEjecutorModified = true;
        this.desEjecutorModified = true;
        this.otInterfaceModified = true;
        this.codSupervisorModified = true;
        this.genericoModified = true;
        this.elementDescModified = true;
        this.codAreaEjecModified = true;
        this.desAreaEjecModified = true;
        this.copiaSolicitanteModified = true;
        this.indDescargadoModified = true;
        this.indTierraModified = true;
        this.tomasTierraModified = true;
        this.pruebasAutModified = true;
        this.descargoAutModified = true;
        this.elementosAdicionalesModified = true;
        this.ejecutorExternoModified = true;
        this.otrasCondicionesModified = true;
        this.codAreaSupervisorModified = true;
        this.elemAdicAutorizanteModified = true;
        this.numDiasDevModified = true;
        this.idPtccTipoModified = true;
        this.auxiliarModified = true;
        this.otExternaModified = true;
        this.fechaFinAcordadaModified = true;
        this.devDiariaModified = true;
        this.devFindeModified = true;
        this.sistemasControlModified = true;
        this.remotasTelecModified = true;
        this.comunicacionesModified = true;
        this.descDelegadoModified = true;
        this.comprobCcphModified = true;
        this.numZonasTrabModified = true;
        this.motivoAplazModified = true;
        this.tramitacionModified = true;
        this.observacionModified = true;
        this.observProgramModified = true;
        this.indMobileModified = true;
        this.accionModified = true;
        this.tabletOrigenModified = true;
        this.tabletDestinoModified = true;
        this.observacionesModified = true;
        this.userDestinoModified = true;
        this.userOrigenModified = true;
        this.agenteDescModified = true;
        this.fechaDescargaModified = true;
        this.autorizadoElectrModified = true;
        this.modMobileModified = true;
        this.codHroModified = true;
    }

}
