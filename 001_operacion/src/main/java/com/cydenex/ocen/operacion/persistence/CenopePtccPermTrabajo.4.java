package com.cydenex.ocen.operacion.persistence;

/**
 * Persistence bean that tracks, for each column, two flags: whether the column is null and whether
 * it has been modified. Adding a column means updating the flag declarations, copy(),
 * resetModifiedFlags() and setModifiedFlags() together. A column left out of any of them is
 * skipped by that operation.
 */
public class CenopePtccPermTrabajo {

	/**
	 * Null flags start true and Modified flags start false, so a new object reads as every column
	 * null with nothing changed.
	 */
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
	private boolean idVersionLaaNull = true;
	private boolean idVersionLaaModified = false;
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
	private boolean ordEjecucionNull = true;
	private boolean ordEjecucionModified = false;
	private boolean ordLevantamientoNull = true;
	private boolean ordLevantamientoModified = false;
	private boolean ordPruebasNull = true;
	private boolean ordPruebasModified = false;
	private boolean ordVueltaDescNull = true;
	private boolean ordVueltaDescModified = false;
	private boolean indDescargadoNull = true;
	private boolean indDescargadoModified = false;
	private boolean indTierraNull = true;
	private boolean indTierraModified = false;
	private boolean tomasTierraNull = true;
	private boolean tomasTierraModified = false;
	private boolean fecAutorizacionNull = true;
	private boolean fecAutorizacionModified = false;
	/**
	 * From here on only the Null flag is declared in this list. The matching Modified flags are
	 * still cleared by resetModifiedFlags() and set by setModifiedFlags().
	 */
	private boolean desMedicionesNull = true;
	private boolean observacionesNull = true;
	private boolean ejecutorExternoNull = true;
	private boolean descargoAutNull = true;
	private boolean pruebasAutNull = true;
	private boolean elementosAdicionalesNull = true;
	private boolean otrasCondicionesNull = true;
	private boolean codAreaSupervisorNull = true;
	private boolean elemAdicAutorizanteNull = true;
	private boolean numDiasDevNull = true;
	private boolean idPtccTipoNull = true;
	private boolean impresoNull = true;
	private boolean auxiliarNull = true;
	private boolean permTrAuxNull = true;
	private boolean pruebasLaaNull = true;
	private boolean otExternaNull = true;
	private boolean fechaFinAcordadaNull = true;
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
	private boolean tabletOrigenNull = true;
	private boolean tabletDestinoNull = true;
	private boolean userDestinoNull = true;
	private boolean userOrigenNull = true;
	private boolean fechaDescargaNull = true;
	private boolean agenteDescNull = true;
	private boolean codHroNull = true;
	private boolean sistemaOrigenNull = true;

	/**
	 * Make a copy of this object.
	 * @return CenopePtccPermTrabajo
	 */
	public CenopePtccPermTrabajo copy()
	{
		// The copy is filled only through the public setters and setNull methods, never by
		// assigning fields directly. Its flags therefore end up however those methods leave them.
		// This object's Modified flags are never read, so dirty state is not carried over as such.
		CenopePtccPermTrabajo newObj = new CenopePtccPermTrabajo();

		// The Null flag decides which branch runs, not the getter's result. A column flagged null
		// is copied as null even if its getter would return some default value. Only a column
		// flagged non-null is copied by value through its getter.
		if (idPermTrabajoNull)
		{
			newObj.setNullIdPermTrabajo();
		}
		else
		{
			newObj.setIdPermTrabajo(this.getIdPermTrabajo());
		}
		// The same null-or-value pattern repeats for every column in declaration order. A column
		// that has no block here keeps, in the copy, whatever a freshly constructed object holds.
		// With the defaults above, that means null.
		if (codPermTrabajoNull)
		{
			newObj.setNullCodPermTrabajo();
		}
		else
		{
			newObj.setCodPermTrabajo(this.getCodPermTrabajo());
		}
		if (codNodoAsociadoNull)
		{
			newObj.setNullCodNodoAsociado();
		}
		else
		{
			newObj.setCodNodoAsociado(this.getCodNodoAsociado());
		}
		if (codElementoNull)
		{
			newObj.setNullCodElemento();
		}
		else
		{
			newObj.setCodElemento(this.getCodElemento());
		}
		if (itemElementoNull)
		{
			newObj.setNullItemElemento();
		}
		else
		{
			newObj.setItemElemento(this.getItemElemento());
		}
		if (fecHorSolicitudNull)
		{
			newObj.setNullFecHorSolicitud();
		}
		else
		{
			newObj.setFecHorSolicitud(this.getFecHorSolicitud());
		}
		if (idEstadoNull)
		{
			newObj.setNullIdEstado();
		}
		else
		{
			newObj.setIdEstado(this.getIdEstado());
		}
		if (codSolicitanteNull)
		{
			newObj.setNullCodSolicitante();
		}
		else
		{
			newObj.setCodSolicitante(this.getCodSolicitante());
		}
		if (codAreaNull)
		{
			newObj.setNullCodArea();
		}
		else
		{
			newObj.setCodArea(this.getCodArea());
		}
		if (fecHorIniNull)
		{
			newObj.setNullFecHorIni();
		}
		else
		{
			newObj.setFecHorIni(this.getFecHorIni());
		}
		if (duracionNull)
		{
			newObj.setNullDuracion();
		}
		else
		{
			newObj.setDuracion(this.getDuracion());
		}
		if (indDescargoNull)
		{
			newObj.setNullIndDescargo();
		}
		else
		{
			newObj.setIndDescargo(this.getIndDescargo());
		}
		if (idDeinTiposDescNull)
		{
			newObj.setNullIdDeinTiposDesc();
		}
		else
		{
			newObj.setIdDeinTiposDesc(this.getIdDeinTiposDesc());
		}
		if (idVersionLaaNull)
		{
			newObj.setNullIdVersionLaa();
		}
		else
		{
			newObj.setIdVersionLaa(this.getIdVersionLaa());
		}
		if (indPruebasNull)
		{
			newObj.setNullIndPruebas();
		}
		else
		{
			newObj.setIndPruebas(this.getIndPruebas());
		}
		if (indRiesgosEspNull)
		{
			newObj.setNullIndRiesgosEsp();
		}
		else
		{
			newObj.setIndRiesgosEsp(this.getIndRiesgosEsp());
		}
		if (codRiesgoEspNull)
		{
			newObj.setNullCodRiesgoEsp();
		}
		else
		{
			newObj.setCodRiesgoEsp(this.getCodRiesgoEsp());
		}
		if (alcanceNull)
		{
			newObj.setNullAlcance();
		}
		else
		{
			newObj.setAlcance(this.getAlcance());
		}
		if (codUsuActNull)
		{
			newObj.setNullCodUsuAct();
		}
		else
		{
			newObj.setCodUsuAct(this.getCodUsuAct());
		}
		if (fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorAct(this.getFecHorAct());
		}
		// Copied like any other column, so the copy carries the same optimistLock value as this
		// object.
		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (otrosNull)
		{
			newObj.setNullOtros();
		}
		else
		{
			newObj.setOtros(this.getOtros());
		}
		if (codEjecutorNull)
		{
			newObj.setNullCodEjecutor();
		}
		else
		{
			newObj.setCodEjecutor(this.getCodEjecutor());
		}
		if (desEjecutorNull)
		{
			newObj.setNullDesEjecutor();
		}
		else
		{
			newObj.setDesEjecutor(this.getDesEjecutor());
		}
		if (otInterfaceNull)
		{
			newObj.setNullOtInterface();
		}
		else
		{
			newObj.setOtInterface(this.getOtInterface());
		}
		if (codSupervisorNull)
		{
			newObj.setNullCodSupervisor();
		}
		else
		{
			newObj.setCodSupervisor(this.getCodSupervisor());
		}
		if (genericoNull)
		{
			newObj.setNullGenerico();
		}
		else
		{
			newObj.setGenerico(this.getGenerico());
		}
		if (elementDescNull)
		{
			newObj.setNullElementDesc();
		}
		else
		{
			newObj.setElementDesc(this.getElementDesc());
		}
		if (codAreaEjecNull)
		{
			newObj.setNullCodAreaEjec();
		}
		else
		{
			newObj.setCodAreaEjec(this.getCodAreaEjec());
		}
		if (desAreaEjecNull)
		{
			newObj.setNullDesAreaEjec();
		}
		else
		{
			newObj.setDesAreaEjec(this.getDesAreaEjec());
		}
		if (copiaSolicitanteNull)
		{
			newObj.setNullCopiaSolicitante();
		}
		else
		{
			newObj.setCopiaSolicitante(this.getCopiaSolicitante());
		}
		if (ordEjecucionNull)
		{
			newObj.setNullOrdEjecucion();
		}
		else
		{
			newObj.setOrdEjecucion(this.getOrdEjecucion());
		}
		if (ordLevantamientoNull)
		{
			newObj.setNullOrdLevantamiento();
		}
		else
		{
			newObj.setOrdLevantamiento(this.getOrdLevantamiento());
		}
		if (ordPruebasNull)
		{
			newObj.setNullOrdPruebas();
		}
		else
		{
			newObj.setOrdPruebas(this.getOrdPruebas());
		}
		if (ordVueltaDescNull)
		{
			newObj.setNullOrdVueltaDesc();
		}
		else
		{
			newObj.setOrdVueltaDesc(this.getOrdVueltaDesc());
		}
		if (indDescargadoNull)
		{
			newObj.setNullIndDescargado();
		}
		else
		{
			newObj.setIndDescargado(this.getIndDescargado());
		}
		if (indTierraNull)
		{
			newObj.setNullIndTierra();
		}
		else
		{
			newObj.setIndTierra(this.getIndTierra());
		}
		if (tomasTierraNull)
		{
			newObj.setNullTomasTierra();
		}
		else
		{
			newObj.setTomasTierra(this.getTomasTierra());
		}
		if (fecAutorizacionNull)
		{
			newObj.setNullFecAutorizacion();
		}
		else
		{
			newObj.setFecAutorizacion(this.getFecAutorizacion());
		}
		if (desMedicionesNull)
		{
			newObj.setNullDesMediciones();
		}
		else
		{
			newObj.setDesMediciones(this.getDesMediciones());
		}
		if (observacionesNull)
		{
			newObj.setNullObservaciones();
		}
		else
		{
			newObj.setObservaciones(this.getObservaciones());
		}
		if (ejecutorExternoNull)
		{
			newObj.setNullEjecutorExterno();
		}
		else
		{
			newObj.setEjecutorExterno(this.getEjecutorExterno());
		}
		if (descargoAutNull)
		{
			newObj.setNullDescargoAut();
		}
		else
		{
			newObj.setDescargoAut(this.getDescargoAut());
		}
		if (pruebasAutNull)
		{
			newObj.setNullPruebasAut();
		}
		else
		{
			newObj.setPruebasAut(this.getPruebasAut());
		}
		if (elementosAdicionalesNull)
		{
			newObj.setNullElementosAdicionales();
		}
		else
		{
			newObj.setElementosAdicionales(this.getElementosAdicionales());
		}
		if (otrasCondicionesNull)
		{
			newObj.setNullOtrasCondiciones();
		}
		else
		{
			newObj.setOtrasCondiciones(this.getOtrasCondiciones());
		}
		if (codAreaSupervisorNull)
		{
			newObj.setNullCodAreaSupervisor();
		}
		else
		{
			newObj.setCodAreaSupervisor(this.getCodAreaSupervisor());
		}
		if (elemAdicAutorizanteNull)
		{
			newObj.setNullElemAdicAutorizante();
		}
		else
		{
			newObj.setElemAdicAutorizante(this.getElemAdicAutorizante());
		}
		if (numDiasDevNull)
		{
			newObj.setNullNumDiasDev();
		}
		else
		{
			newObj.setNumDiasDev(this.getNumDiasDev());
		}
		if (idPtccTipoNull)
		{
			newObj.setNullIdPtccTipo();
		}
		else
		{
			newObj.setIdPtccTipo(this.getIdPtccTipo());
		}
		if (impresoNull)
		{
			newObj.setNullImpreso();
		}
		else
		{
			newObj.setImpreso(this.getImpreso());
		}
		if (auxiliarNull)
		{
			newObj.setNullAuxiliar();
		}
		else
		{
			newObj.setAuxiliar(this.getAuxiliar());
		}
		if (permTrAuxNull)
		{
			newObj.setNullPermTrAux();
		}
		else
		{
			newObj.setPermTrAux(this.getPermTrAux());
		}
		if (pruebasLaaNull)
		{
			newObj.setNullPruebasLaa();
		}
		else
		{
			newObj.setPruebasLaa(this.getPruebasLaa());
		}
		if (otExternaNull)
		{
			newObj.setNullOtExterna();
		}
		else
		{
			newObj.setOtExterna(this.getOtExterna());
		}
		if (fechaFinAcordadaNull)
		{
			newObj.setNullFechaFinAcordada();
		}
		else
		{
			newObj.setFechaFinAcordada(this.getFechaFinAcordada());
		}
		if (devDiariaNull)
		{
			newObj.setNullDevDiaria();
		}
		else
		{
			newObj.setDevDiaria(this.getDevDiaria());
		}
		if (devFindeNull)
		{
			newObj.setNullDevFinde();
		}
		else
		{
			newObj.setDevFinde(this.getDevFinde());
		}
		if (sistemasControlNull)
		{
			newObj.setNullSistemasControl();
		}
		else
		{
			newObj.setSistemasControl(this.getSistemasControl());
		}
		if (remotasTelecNull)
		{
			newObj.setNullRemotasTelec();
		}
		else
		{
			newObj.setRemotasTelec(this.getRemotasTelec());
		}
		if (comunicacionesNull)
		{
			newObj.setNullComunicaciones();
		}
		else
		{
			newObj.setComunicaciones(this.getComunicaciones());
		}
		if (descDelegadoNull)
		{
			newObj.setNullDescDelegado();
		}
		else
		{
			newObj.setDescDelegado(this.getDescDelegado());
		}
		if (comprobCcphNull)
		{
			newObj.setNullComprobCcph();
		}
		else
		{
			newObj.setComprobCcph(this.getComprobCcph());
		}
		if (numZonasTrabNull)
		{
			newObj.setNullNumZonasTrab();
		}
		else
		{
			newObj.setNumZonasTrab(this.getNumZonasTrab());
		}
		if (motivoAplazNull)
		{
			newObj.setNullMotivoAplaz();
		}
		else
		{
			newObj.setMotivoAplaz(this.getMotivoAplaz());
		}
		if (tramitacionNull)
		{
			newObj.setNullTramitacion();
		}
		else
		{
			newObj.setTramitacion(this.getTramitacion());
		}
		if (observacionNull)
		{
			newObj.setNullObservacion();
		}
		else
		{
			newObj.setObservacion(this.getObservacion());
		}
		if (observProgramNull)
		{
			newObj.setNullObservProgram();
		}
		else
		{
			newObj.setObservProgram(this.getObservProgram());
		}
		if (indMobileNull)
		{
			newObj.setNullIndMobile();
		}
		else
		{
			newObj.setIndMobile(this.getIndMobile());
		}
		if (tabletOrigenNull)
		{
			newObj.setNullTabletOrigen();
		}
		else
		{
			newObj.setTabletOrigen(this.getTabletOrigen());
		}
		if (tabletDestinoNull)
		{
			newObj.setNullTabletDestino();
		}
		else
		{
			newObj.setTabletDestino(this.getTabletDestino());
		}
		if (userDestinoNull)
		{
			newObj.setNullUserDestino();
		}
		else
		{
			newObj.setUserDestino(this.getUserDestino());
		}
		if (userOrigenNull)
		{
			newObj.setNullUserOrigen();
		}
		else
		{
			newObj.setUserOrigen(this.getUserOrigen());
		}
		if (fechaDescargaNull)
		{
			newObj.setNullFechaDescarga();
		}
		else
		{
			newObj.setFechaDescarga(this.getFechaDescarga());
		}
		if (agenteDescNull)
		{
			newObj.setNullAgenteDesc();
		}
		else
		{
			newObj.setAgenteDesc(this.getAgenteDesc());
		}
		if (codHroNull)
		{
			newObj.setNullCodHro();
		}
		else
		{
			newObj.setCodHro(this.getCodHro());
		}
		if (sistemaOrigenNull)
		{
			newObj.setNullSistemaOrigen();
		}
		else
		{
			newObj.setSistemaOrigen(this.getSistemaOrigen());
		}

		// The returned object is separate from this one. Later changes to this object's flags do
		// not affect it.
		return newObj;
	}

	/**
	 * Clears every Modified flag and leaves values and Null flags as they are. Afterwards the
	 * object holds the same data but reports no column as changed. It is protected, so only
	 * subclasses and classes in this package can call it. This list must name the same columns as
	 * setModifiedFlags(), or a column could stay marked as changed after a reset.
	 */
	protected void resetModifiedFlags()
	{
		idPermTrabajoModified = false;
		codPermTrabajoModified = false;
		codNodoAsociadoModified = false;
		codElementoModified = false;
		itemElementoModified = false;
		fecHorSolicitudModified = false;
		idEstadoModified = false;
		codSolicitanteModified = false;
		codAreaModified = false;
		fecHorIniModified = false;
		duracionModified = false;
		indDescargoModified = false;
		idDeinTiposDescModified = false;
		idVersionLaaModified = false;
		indPruebasModified = false;
		indRiesgosEspModified = false;
		codRiesgoEspModified = false;
		alcanceModified = false;
		codUsuActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		otrosModified = false;
		codEjecutorModified = false;
		desEjecutorModified = false;
		otInterfaceModified = false;
		codSupervisorModified = false;
		genericoModified = false;
		elementDescModified = false;
		codAreaEjecModified = false;
		desAreaEjecModified = false;
		copiaSolicitanteModified = false;
		ordEjecucionModified = false;
		ordLevantamientoModified = false;
		ordPruebasModified = false;
		ordVueltaDescModified = false;
		indDescargadoModified = false;
		indTierraModified = false;
		tomasTierraModified = false;
		fecAutorizacionModified = false;
		desMedicionesModified = false;
		observacionesModified = false;
		ejecutorExternoModified = false;
		descargoAutModified = false;
		pruebasAutModified = false;
		elementosAdicionalesModified = false;
		otrasCondicionesModified = false;
		codAreaSupervisorModified = false;
		elemAdicAutorizanteModified = false;
		numDiasDevModified = false;
		idPtccTipoModified = false;
		impresoModified = false;
		auxiliarModified = false;
		permTrAuxModified = false;
		pruebasLaaModified = false;
		otExternaModified = false;
		fechaFinAcordadaModified = false;
		devDiariaModified = false;
		devFindeModified = false;
		sistemasControlModified = false;
		remotasTelecModified = false;
		comunicacionesModified = false;
		descDelegadoModified = false;
		comprobCcphModified = false;
		numZonasTrabModified = false;
		motivoAplazModified = false;
		tramitacionModified = false;
		observacionModified = false;
		observProgramModified = false;
		indMobileModified = false;
		tabletOrigenModified = false;
		tabletDestinoModified = false;
		userDestinoModified = false;
		userOrigenModified = false;
		fechaDescargaModified = false;
		agenteDescModified = false;
		codHroModified = false;
		sistemaOrigenModified = false;
	}

	/**
	 * Marks every column as modified in one step without touching values or Null flags. Columns
	 * that are currently null therefore also count as changed. It is the exact inverse of
	 * resetModifiedFlags() and must list the same columns in the same way.
	 */
	protected void setModifiedFlags()
	{
		idPermTrabajoModified = true;
		codPermTrabajoModified = true;
		codNodoAsociadoModified = true;
		codElementoModified = true;
		itemElementoModified = true;
		fecHorSolicitudModified = true;
		idEstadoModified = true;
		codSolicitanteModified = true;
		codAreaModified = true;
		fecHorIniModified = true;
		duracionModified = true;
		indDescargoModified = true;
		idDeinTiposDescModified = true;
		idVersionLaaModified = true;
		indPruebasModified = true;
		indRiesgosEspModified = true;
		codRiesgoEspModified = true;
		alcanceModified = true;
		codUsuActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		otrosModified = true;
		codEjecutorModified = true;
		desEjecutorModified = true;
		otInterfaceModified = true;
		codSupervisorModified = true;
		genericoModified = true;
		elementDescModified = true;
		codAreaEjecModified = true;
		desAreaEjecModified = true;
		copiaSolicitanteModified = true;
		ordEjecucionModified = true;
		ordLevantamientoModified = true;
		ordPruebasModified = true;
		ordVueltaDescModified = true;
		indDescargadoModified = true;
		indTierraModified = true;
		tomasTierraModified = true;
		fecAutorizacionModified = true;
		desMedicionesModified = true;
		observacionesModified = true;
		ejecutorExternoModified = true;
		descargoAutModified = true;
		pruebasAutModified = true;
		elementosAdicionalesModified = true;
		otrasCondicionesModified = true;
		codAreaSupervisorModified = true;
		elemAdicAutorizanteModified = true;
		numDiasDevModified = true;
		idPtccTipoModified = true;
		impresoModified = true;
		auxiliarModified = true;
		permTrAuxModified = true;
		pruebasLaaModified = true;
		otExternaModified = true;
		fechaFinAcordadaModified = true;
		devDiariaModified = true;
		devFindeModified = true;
		sistemasControlModified = true;
		remotasTelecModified = true;
		comunicacionesModified = true;
		descDelegadoModified = true;
		comprobCcphModified = true;
		numZonasTrabModified = true;
		motivoAplazModified = true;
		tramitacionModified = true;
		observacionModified = true;
		observProgramModified = true;
		indMobileModified = true;
		tabletOrigenModified = true;
		tabletDestinoModified = true;
		userDestinoModified = true;
		userOrigenModified = true;
		fechaDescargaModified = true;
		agenteDescModified = true;
		codHroModified = true;
		sistemaOrigenModified = true;
	}
}
