package com.cydenex.ocen.operacion.persistence;

/**
 * Each boolean here records whether the field of the same name (minus the Modified suffix) has
 * changed. A new instance starts with every flag false, so nothing counts as changed until a flag
 * is set.
 */
public class CenopePtccCondMedios {

    /**
     * Writing false explicitly only repeats the default a boolean field already has. It also shows
     * that a fresh object starts in the same state resetModifiedFlags produces.
     */
    private boolean idCondMediosModified = false;

    private boolean updateUserModified = false;

    private boolean createDateModified = false;

    private boolean updateDateModified = false;

    private boolean updateProgramModified = false;

    private boolean optimistLockModified = false;

    private boolean idOtModified = false;

    private boolean textoRiesgosModified = false;

    private boolean textoMediosModified = false;

    private boolean flgEvalRiesgosModified = false;

    private boolean flgPreventivoModified = false;

    private boolean flgPrevSupervModified = false;

    private boolean flgTecPrevModified = false;

    private boolean flgRiesgoEspModified = false;

    private boolean nombrePreventivoModified = false;

    private boolean fecPreventivoTsModified = false;

    private boolean nombrePrevSupervModified = false;

    private boolean fecPrevSupervTsModified = false;

    private boolean nombreTecSupervModified = false;

    private boolean fecTecSupervTsModified = false;

    private boolean observacionesModified = false;

    private boolean idSupervisorModified = false;

    private boolean idSolicitanteModified = false;

    private boolean flgDeletedModified = false;

    private boolean idPermTrabajoModified = false;

    private boolean idEjecutorModified = false;

    private boolean codServEjecutorModified = false;

    private boolean empresaModified = false;

    private boolean alcanceTrabajoModified = false;

    private boolean nomEjecutorModified = false;

    private boolean flgExternoModified = false;

    private boolean textoInstruccionesModified = false;

    private boolean flgPeligrosidadModified = false;

    private boolean textoPeligrosidadModified = false;

    private boolean concurrenciaModified = false;

    private boolean ausenciaTensionModified = false;

    private boolean informeIdsModified = false;

    private boolean indMobileModified = false;

    /**
     * The indFirma, idUser and indMobile groups each carry one flag per role suffix (Preventivo,
     * PrevSuperv, TecSuperv, PeligrSolic, RiesgJefeAutor, RiesgJefeSolic, RiesgJefeOm,
     * AusenciaTension). A role added to one group needs its flag in the other groups and in both
     * methods below.
     */
    private boolean indFirmaPreventivoModified = false;

    private boolean indFirmaPrevSupervModified = false;

    private boolean indFirmaTecSupervModified = false;

    private boolean indFirmaPeligrSolicModified = false;

    private boolean indFirmaRiesgJefeAutorModified = false;

    private boolean indFirmaRiesgJefeSolicModified = false;

    private boolean indFirmaRiesgJefeOmModified = false;

    private boolean indFirmaAusenciaTensionModified = false;

    private boolean idUserPreventivoModified = false;

    private boolean idUserPrevSupervModified = false;

    private boolean idUserTecSupervModified = false;

    private boolean idUserPeligrSolicModified = false;

    private boolean idUserRiesgJefeAutorModified = false;

    private boolean idUserRiesgJefeSolicModified = false;

    private boolean idUserRiesgJefeOmModified = false;

    private boolean flgEjecVerificaAusenciaModified = false;

    private boolean idUserEjecVerificaAusenciaModified = false;

    private boolean fecEjecVerificaAusenciaTsModified = false;

    private boolean idDeviceDataModified = false;

    /**
     * The fecFirma*Ts flags cover only the PeligrSolic, RiesgJefeAutor, RiesgJefeSolic,
     * RiesgJefeOm and AusenciaTension suffixes. The other three roles keep their timestamps in
     * fecPreventivoTs, fecPrevSupervTs and fecTecSupervTs above.
     */
    private boolean fecFirmaPeligrSolicTsModified = false;

    private boolean fecFirmaRiesgJefeAutorTsModified = false;

    private boolean fecFirmaRiesgJefeSolicTsModified = false;

    private boolean fecFirmaRiesgJefeOmTsModified = false;

    private boolean fecFirmaAusenciaTensionTsModified = false;

    private boolean indMobilePreventivoModified = false;

    private boolean indMobilePrevSupervModified = false;

    private boolean indMobileTecSupervModified = false;

    private boolean indMobilePeligrSolicModified = false;

    private boolean indMobileRiesgJefeAutorModified = false;

    private boolean indMobileRiesgJefeSolicModified = false;

    private boolean indMobileRiesgJefeOmModified = false;

    /**
     * This is the last flag field. A new field's flag must also be added to resetModifiedFlags and
     * setModifiedFlags, or those calls silently skip it.
     */
    private boolean indMobileAusenciaTensionModified = false;

    /**
     * Va a setear todos los campos a false como campos modificados
     */
    protected void resetModifiedFlags() {
        // This list must name every flag field exactly once and match the list in
        // setModifiedFlags. A flag left out keeps its previous value across a reset, so it would
        // still read as changed afterwards. Each assignment is independent, so the order carries
        // no meaning.
        this.idCondMediosModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.updateProgramModified = false;
        this.optimistLockModified = false;
        this.idOtModified = false;
        this.textoRiesgosModified = false;
        this.textoMediosModified = false;
        this.flgEvalRiesgosModified = false;
        this.flgPreventivoModified = false;
        this.flgPrevSupervModified = false;
        this.flgTecPrevModified = false;
        this.flgRiesgoEspModified = false;
        this.nombrePreventivoModified = false;
        this.fecPreventivoTsModified = false;
        this.nombrePrevSupervModified = false;
        this.fecPrevSupervTsModified = false;
        this.nombreTecSupervModified = false;
        this.fecTecSupervTsModified = false;
        this.observacionesModified = false;
        this.idSupervisorModified = false;
        this.idSolicitanteModified = false;
        this.flgDeletedModified = false;
        this.idPermTrabajoModified = false;
        this.idEjecutorModified = false;
        this.codServEjecutorModified = false;
        this.empresaModified = false;
        this.alcanceTrabajoModified = false;
        this.nomEjecutorModified = false;
        this.flgExternoModified = false;
        this.textoInstruccionesModified = false;
        this.flgPeligrosidadModified = false;
        this.textoPeligrosidadModified = false;
        this.concurrenciaModified = false;
        this.ausenciaTensionModified = false;
        this.informeIdsModified = false;
        this.indMobileModified = false;
        this.indFirmaPreventivoModified = false;
        this.indFirmaPrevSupervModified = false;
        this.indFirmaTecSupervModified = false;
        this.indFirmaPeligrSolicModified = false;
        this.indFirmaRiesgJefeAutorModified = false;
        this.indFirmaRiesgJefeSolicModified = false;
        this.indFirmaRiesgJefeOmModified = false;
        this.indFirmaAusenciaTensionModified = false;
        this.idUserPreventivoModified = false;
        this.idUserPrevSupervModified = false;
        this.idUserTecSupervModified = false;
        this.idUserPeligrSolicModified = false;
        this.idUserRiesgJefeAutorModified = false;
        this.idUserRiesgJefeSolicModified = false;
        this.idUserRiesgJefeOmModified = false;
        this.flgEjecVerificaAusenciaModified = false;
        this.idUserEjecVerificaAusenciaModified = false;
        this.fecEjecVerificaAusenciaTsModified = false;
        this.idDeviceDataModified = false;
        this.fecFirmaPeligrSolicTsModified = false;
        this.fecFirmaRiesgJefeAutorTsModified = false;
        this.fecFirmaRiesgJefeSolicTsModified = false;
        this.fecFirmaRiesgJefeOmTsModified = false;
        this.fecFirmaAusenciaTensionTsModified = false;
        this.indMobilePreventivoModified = false;
        this.indMobilePrevSupervModified = false;
        this.indMobileTecSupervModified = false;
        this.indMobilePeligrSolicModified = false;
        this.indMobileRiesgJefeAutorModified = false;
        this.indMobileRiesgJefeSolicModified = false;
        this.indMobileRiesgJefeOmModified = false;
        this.indMobileAusenciaTensionModified = false;
    }

    /**
     * Va a setear todos los campos a true como campos modificados.
     */
    protected void setModifiedFlags() {
        // This sets every flag, including idCondMedios, createDate and optimistLock, with no field
        // left out. After this call every field counts as changed until resetModifiedFlags runs.
        // It must cover the same set of flags as resetModifiedFlags, or the two methods leave the
        // object in different shapes.
        this.idCondMediosModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.updateProgramModified = true;
        this.optimistLockModified = true;
        this.idOtModified = true;
        this.textoRiesgosModified = true;
        this.textoMediosModified = true;
        this.flgEvalRiesgosModified = true;
        this.flgPreventivoModified = true;
        this.flgPrevSupervModified = true;
        this.flgTecPrevModified = true;
        this.flgRiesgoEspModified = true;
        this.nombrePreventivoModified = true;
        this.fecPreventivoTsModified = true;
        this.nombrePrevSupervModified = true;
        this.fecPrevSupervTsModified = true;
        this.nombreTecSupervModified = true;
        this.fecTecSupervTsModified = true;
        this.observacionesModified = true;
        this.idSupervisorModified = true;
        this.idSolicitanteModified = true;
        this.flgDeletedModified = true;
        this.idPermTrabajoModified = true;
        this.idEjecutorModified = true;
        this.codServEjecutorModified = true;
        this.empresaModified = true;
        this.alcanceTrabajoModified = true;
        this.nomEjecutorModified = true;
        this.flgExternoModified = true;
        this.textoInstruccionesModified = true;
        this.flgPeligrosidadModified = true;
        this.textoPeligrosidadModified = true;
        this.concurrenciaModified = true;
        this.ausenciaTensionModified = true;
        this.informeIdsModified = true;
        this.indMobileModified = true;
        this.indFirmaPreventivoModified = true;
        this.indFirmaPrevSupervModified = true;
        this.indFirmaTecSupervModified = true;
        this.indFirmaPeligrSolicModified = true;
        this.indFirmaRiesgJefeAutorModified = true;
        this.indFirmaRiesgJefeSolicModified = true;
        this.indFirmaRiesgJefeOmModified = true;
        this.indFirmaAusenciaTensionModified = true;
        this.idUserPreventivoModified = true;
        this.idUserPrevSupervModified = true;
        this.idUserTecSupervModified = true;
        this.idUserPeligrSolicModified = true;
        this.idUserRiesgJefeAutorModified = true;
        this.idUserRiesgJefeSolicModified = true;
        this.idUserRiesgJefeOmModified = true;
        this.flgEjecVerificaAusenciaModified = true;
        this.idUserEjecVerificaAusenciaModified = true;
        this.fecEjecVerificaAusenciaTsModified = true;
        this.idDeviceDataModified = true;
        this.fecFirmaPeligrSolicTsModified = true;
        this.fecFirmaRiesgJefeAutorTsModified = true;
        this.fecFirmaRiesgJefeSolicTsModified = true;
        this.fecFirmaRiesgJefeOmTsModified = true;
        this.fecFirmaAusenciaTensionTsModified = true;
        this.indMobilePreventivoModified = true;
        this.indMobilePrevSupervModified = true;
        this.indMobileTecSupervModified = true;
        this.indMobilePeligrSolicModified = true;
        this.indMobileRiesgJefeAutorModified = true;
        this.indMobileRiesgJefeSolicModified = true;
        this.indMobileRiesgJefeOmModified = true;
        this.indMobileAusenciaTensionModified = true;
    }

}
