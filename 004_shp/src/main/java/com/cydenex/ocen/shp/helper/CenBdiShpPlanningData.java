/*
 * Turns one create/modify planning request into a header object and one detail object, copying
 * only the fields the request actually carries. The request constructor reads the header from
 * getPlanif and one entry of the update list, and passes each value to a setter on the nested
 * CenShpPlanifData or CenShpDetailData. Each value field in the nested classes has a boolean flag
 * that starts true and is cleared by the matching setter, so callers can tell an untouched field
 * from a supplied one. The init methods restore that pair. Detail string getters turn null or the
 * text "null" into "", while header getters return the stored value as is.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyPlanningRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;

/**
 * Planning header and detail data taken from a create/modify planning request
 */
public class CenBdiShpPlanningData {
	
	/* PRIVATE DATA */

	private CenShpPlanifData planifData;
	
	/**
	 * Detail built from the single update-list entry chosen by the constructor's index. Like
	 * planifData, it is null only when the no-argument constructor was used.
	 */
	private CenShpDetailData detailData;
	
	
	/** Public constructor
	 */
	public CenBdiShpPlanningData () {
		// Nothing else shown here assigns these two fields, so an instance built this way returns
		// null from both getters.
		planifData = null;
		detailData = null;				
	}
	
    /* get method */

	public CenShpPlanifData getPlanifData() { return (planifData); }
	
	public CenShpDetailData getDetailData() { return (detailData); }
    
    
	/* VALIDATION */
	
	/** Copy the non-empty values of the planning request and of one of its
	 * details into the planning and detail data
	 * 
	 * @param createModifyPlanningRequest
	 * @param index position of the detail in the update list
	 */
	public CenBdiShpPlanningData(ICenBdiShpCreateModifyPlanningRequest createModifyPlanningRequest, int index) throws InvalidRequest {
		
		// The header is read before the detail. Its result is dereferenced at once in the first
		// test below, so a request without a header stops the constructor with a
		// NullPointerException.
		ICenBdiShpCreateModifyPlanningRequest.Planif planifRequest = createModifyPlanningRequest.getPlanif();
		ICenBdiShpCreateModifyPlanningRequest.UpdateList.DetailUpdateList.Detail detailRequest = null;
		
		// New inner instances start with every IsNull flag true, so any field skipped below is
		// still reported as unset. Both classes are inner (non-static), so each instance is tied
		// to this outer object.
		planifData = new CenShpPlanifData();
		detailData = new CenShpDetailData();
		
		// Every block below follows the same rule: a value is copied only when it is neither null
		// nor equal to "". An absent value leaves the target field at its default and its IsNull
		// flag true.
		if (planifRequest.getIdGcPlanif() != null && !planifRequest.getIdGcPlanif().equals("")) {
			planifData.setIdGcPlanif(planifRequest.getIdGcPlanif());
		}			
		
		if (planifRequest.getIdGcCabeceras() != null && !planifRequest.getIdGcCabeceras().equals("")) {
			planifData.setIdGcCabeceras(planifRequest.getIdGcCabeceras());
		}			
		
		if (planifRequest.getTipoProg() != null && !planifRequest.getTipoProg().equals("")) {
			planifData.setTipoProg(planifRequest.getTipoProg());
		}			
		
		if (planifRequest.getDetalle() != null && !planifRequest.getDetalle().equals("")) {
			planifData.setDetalle(planifRequest.getDetalle());
		}			
		
		if (planifRequest.getIdCliente() != null && !planifRequest.getIdCliente().equals("")) {
			planifData.setIdCliente(planifRequest.getIdCliente());
		}			
		
		// The header's lock value goes to planifData. The detail's own lock is copied separately
		// further down into detailData.
		if (planifRequest.getOptimistLock() != null && !planifRequest.getOptimistLock().equals("")) {
			planifData.setOptimistLock(planifRequest.getOptimistLock());
		}			
		
		// Without adjustment the programme type is forced to "5"
		if (planifRequest.getTiporv() != null && !planifRequest.getTiporv().equals("")) {
			// Only reached when tiporv is present, so ajuste is not looked at otherwise. With
			// ajuste 0, tipoProg is replaced by "5" and tiporv itself is not stored, so
			// getTiporvIsNull stays true. For example, tipoProg "2", tiporv "X" and ajuste 0 end
			// as tipoProg "5" with tiporv unset. With ajuste 1, tipoProg stays "2" and tiporv
			// becomes "X". This block must stay after the tipoProg block, or the forced "5" would
			// be overwritten.
			if (planifRequest.getAjuste() == 0) {
				planifData.setTipoProg("5");
			}
			else {
				planifData.setTiporv(planifRequest.getTiporv());
			}
		}			
		
		if (planifRequest.getMercado() != null && !planifRequest.getMercado().equals("")) {
			planifData.setMercado(planifRequest.getMercado());
		}			
		
		if (planifRequest.getEstructura() != null && !planifRequest.getEstructura().equals("")) {
			planifData.setEstructura(planifRequest.getEstructura());
		}			
		
		if (planifRequest.getCodigo() != null && !planifRequest.getCodigo().equals("")) {
			planifData.setCodigo(planifRequest.getCodigo());
		}			
		
		if (planifRequest.getVersion() != null && !planifRequest.getVersion().equals("")) {
			planifData.setVersion(planifRequest.getVersion());
		}			
		
		if (planifRequest.getFechaInicial() != null && !planifRequest.getFechaInicial().equals("")) {
			// Timestamp.valueOf accepts only the JDBC text form yyyy-[m]m-[d]d hh:mm:ss[.f...].
			// Any other text throws IllegalArgumentException, which nothing here catches, so the
			// constructor stops with that exception rather than InvalidRequest.
			planifData.setFechaInicial(Timestamp.valueOf(planifRequest.getFechaInicial()));
		}			
		
		if (planifRequest.getFechaFinal() != null && !planifRequest.getFechaFinal().equals("")) {
			planifData.setFechaFinal(Timestamp.valueOf(planifRequest.getFechaFinal()));
		}			
		
		if (planifRequest.getEstado() != null && !planifRequest.getEstado().equals("")) {
			planifData.setEstado(planifRequest.getEstado());
		}			
		
		if (planifRequest.getObservaciones() != null && !planifRequest.getObservaciones().equals("")) {
			planifData.setObservaciones(planifRequest.getObservaciones());
		}			
		
		if (planifRequest.getObservViabilidad() != null && !planifRequest.getObservViabilidad().equals("")) {
			planifData.setObservViabilidad(planifRequest.getObservViabilidad());
		}			
		
		if (planifRequest.getCongestion() != null && !planifRequest.getCongestion().equals("")) {
			planifData.setCongestion(planifRequest.getCongestion());
		}			
		
		// Only the entry at position index is copied. A request with several details needs one
		// instance of this class per index, each with its own copy of the same header values.
		detailRequest = createModifyPlanningRequest.getUpdateList().getDetailUpdateList(index).getDetail();
		
		if (detailRequest.getIdGcPlanifDet() != null && !detailRequest.getIdGcPlanifDet().equals("")) {
			detailData.setIdGcPlanifDet(detailRequest.getIdGcPlanifDet());
		}			
		
		if (detailRequest.getDiaGas() != null && !detailRequest.getDiaGas().equals("")) {
			// Same text-to-Timestamp conversion as the header dates, with the same
			// IllegalArgumentException on a malformed value.
			detailData.setDiaGas(Timestamp.valueOf(detailRequest.getDiaGas()));
		}			
		
		if (detailRequest.getPuntoConex() != null && !detailRequest.getPuntoConex().equals("")) {
			detailData.setPuntoConex(detailRequest.getPuntoConex());
		}			
		
		if (detailRequest.getEnergia() != null && !detailRequest.getEnergia().equals("")) {
			detailData.setEnergia(detailRequest.getEnergia());
		}			
		
		if (detailRequest.getEnergiaMaxHora() != null && !detailRequest.getEnergiaMaxHora().equals("")) {
			detailData.setEnergiaMaxHora(detailRequest.getEnergiaMaxHora());
		}			
		
		if (detailRequest.getViabilidad() != null && !detailRequest.getViabilidad().equals("")) {
			detailData.setViabilidad(detailRequest.getViabilidad());
		}			
		
		if (detailRequest.getMotivo() != null && !detailRequest.getMotivo().equals("")) {
			detailData.setMotivo(detailRequest.getMotivo());
		}			
		
		// Goes through detailData's setOptimistLock, so it is read back with
		// detailData.getOptimistLock. The header's lock is kept apart in planifData.
		if (detailRequest.getOptimistLock() != null && !detailRequest.getOptimistLock().equals("")) {
			detailData.setOptimistLock(detailRequest.getOptimistLock());
		}			
		
		if (detailRequest.getContrato() != null && !detailRequest.getContrato().equals("")) {
			detailData.setContrato(detailRequest.getContrato());
		}			
		
		if (detailRequest.getDetalleLista() != null && !detailRequest.getDetalleLista().equals("")) {
			detailData.setDetalleLista(detailRequest.getDetalleLista());
		}			
		
		if (detailRequest.getIndicador() != null && !detailRequest.getIndicador().equals("")) {
			detailData.setIndicador(detailRequest.getIndicador());
		}			
		
		if (detailRequest.getCodCasacion() != null && !detailRequest.getCodCasacion().equals("")) {
			detailData.setCodCasacion(detailRequest.getCodCasacion());
		}			
		
		if (detailRequest.getProcedencia() != null && !detailRequest.getProcedencia().equals("")) {
			detailData.setProcedencia(detailRequest.getProcedencia());
		}			
		
		if (detailRequest.getFechaCasacion() != null && !detailRequest.getFechaCasacion().equals("")) {
			// Same JDBC timestamp text rule as diaGas; a bad value aborts the constructor before
			// the remaining detail fields are copied.
			detailData.setFechaCasacion(Timestamp.valueOf(detailRequest.getFechaCasacion()));
		}			
		
		if (detailRequest.getContraparte() != null && !detailRequest.getContraparte().equals("")) {
			detailData.setContraparte(detailRequest.getContraparte());
		}			
		
		if (detailRequest.getEnergiaEstimada() != null && !detailRequest.getEnergiaEstimada().equals("")) {
			detailData.setEnergiaEstimada(detailRequest.getEnergiaEstimada());
		}			
		
		if (detailRequest.getBuque() != null && !detailRequest.getBuque().equals("")) {
			detailData.setBuque(detailRequest.getBuque());
		}			
		
		if (detailRequest.getCisternas() != null && !detailRequest.getCisternas().equals("")) {
			detailData.setCisternas(detailRequest.getCisternas());
		}			
		
		if (detailRequest.getResto() != null && !detailRequest.getResto().equals("")) {
			detailData.setResto(detailRequest.getResto());
		}			
		
		if (detailRequest.getInfraestructura() != null && !detailRequest.getInfraestructura().equals("")) {
			// The request's infraestructura value is stored in the detail under the shorter
			// infraestruct name, and read back with getInfraestruct.
			detailData.setInfraestruct(detailRequest.getInfraestructura());
		}			
		
		if (detailRequest.getPlanta() != null && !detailRequest.getPlanta().equals("")) {
			detailData.setPlanta(detailRequest.getPlanta());
		}			
		
		if (detailRequest.getPlantaDesc() != null && !detailRequest.getPlantaDesc().equals("")) {
			// Last copy step. Any detail field not copied above keeps its default value and a true
			// IsNull flag.
			detailData.setPlantaDesc(detailRequest.getPlantaDesc());
		}			
		
	}	
	
	
	/**
	 * Validated request: detail values of a planning
	 */
	public class CenShpDetailData {
	    
		/**
		 * Each value field is paired with a flag that is true while the field has not been set.
		 * Long fields start at 0, and String and Timestamp fields at null, so a caller must check
		 * the flag, not the value, to know whether a field was supplied.
		 */
		private Long _lIdGcPlanif = new Long(0);
		private boolean _bIdGcPlanifNull = true;
		private Long _lIdGcCabeceras = new Long(0);
		private boolean _bIdGcCabecerasNull = true;
		private String _szTipoProg = null;
		private boolean _bTipoProgNull = true;
		private String _szDetalle = null;
		private boolean _bDetalleNull = true;	
		private Long _lIdCliente = new Long(0);
		private boolean _bIdClienteNull = true;
		private Long _lOptimistLock = new Long(0);
		private boolean _bOptimistLockNull = true;
		
		private String _szTiporv = null;
		private boolean _bTiporvNull = true;
		private String _szMercado = null;
		private boolean _bMercadoNull = true;
		private String _szEstructura = null;
		private boolean _bEstructuraNull = true;
		private String _szCodigo = null;
		private boolean _bCodigoNull = true;
		private Long _lVersion = null;
		private boolean _bVersionNull = true;
		private Timestamp _tsFechaInicial = null;
		private boolean _bFechaInicialNull = true;
		private Timestamp _tsFechaFinal = null;
		private boolean _bFechaFinalNull = true;
		private String _szObservaciones = null;
		private boolean _bObservacionesNull = true;
		private String _szObservViabilidad = null;
		private boolean _bObservViabilidadNull = true;
		
		/**
		 * Fields from here on are the ones the detail setters, getters and init methods work on.
		 */
		private Long _lIdGcPlanifDet = new Long(0);
		private boolean _bIdGcPlanifDetNull = true;
		private Timestamp _tsDiaGas = null;
		private boolean _bDiaGasNull = true;
		private String _szPuntoConex = null;
		private boolean _bPuntoConexNull = true;
		private Long  _lEnergia = new Long(0);
		private boolean _bEnergiaNull = true;		
		private Long _lEnergiaMaxHora = new Long(0);
		private boolean _bEnergiaMaxHoraNull = true;
		private String _szViabilidad = null;
		private boolean _bViabilidadNull = true;
		private String _szMotivo = null;
		private boolean _bMotivoNull = true;
		private Long _lOptimistLockDetail = new Long(0);
		private boolean _bOptimistLockDetailNull = true;
		private String _szContrato = null;
		private boolean _bContratoNull = true;
		private String _szDetalleLista = null;
		private boolean _bDetalleListaNull = true;
		private String _szIndicador = null;
		private boolean _bIndicadorNull = true;
		private Long _lCodCasacion = new Long(0);
		private boolean _bCodCasacionNull = true;
		private String _szProcedencia = null;
		private boolean _bProcedenciaNull = true;
		private Timestamp _tsFechaCasacion = null;
		private boolean _bFechaCasacionNull = true;
		private String _szContraparte = null;
		private boolean _bContraparteNull = true;
		private Long _lEnergiaEstimada = new Long(0);
		private boolean _bEnergiaEstimadaNull = true;
		private Long _lBuque = new Long(0);
		private boolean _bBuqueNull = true;
		private Long _lCisternas = new Long(0);
		private boolean _bCisternasNull = true;
		private Long _lResto = new Long(0);
		private boolean _bRestoNull = true;
		private String _szInfraestruct = null;
		private boolean _bInfraestructNull = true;
		private String szPlanta = null;					
		private boolean bPlantaNull = true;
		private String szPlantaDesc = null;					
		private boolean bPlantaDescNull = true;
		
		
	    /* set methods */
	    
		public void setIdGcPlanifDet (Long lData) {
			// Unlike the String and Timestamp setters, this Long setter does not test for null.
			// Passing null stores null and still clears the flag, so the getter can then return
			// null while the IsNull check reports false.
			_lIdGcPlanifDet = lData;
			_bIdGcPlanifDetNull = false;
		}
	    
		public void setDiaGas (Timestamp tsData) {
			// A null argument is ignored and leaves both value and flag as they were, so a setter
			// call cannot mark a field unset. Use the matching init method for that.
			if (tsData != null) {
				_tsDiaGas = tsData;
				_bDiaGasNull = false;
			}
		}
	    
		public void setPuntoConex (String szData) {
			if (szData != null) {
				_szPuntoConex = szData;
				_bPuntoConexNull = false;
			}
		}
	    
		public void setEnergia (Long lData) {
				// No null test: setEnergia(null) leaves getEnergia null with getEnergiaIsNull
				// false.
				_lEnergia = lData;
				_bEnergiaNull = false;
		}
	    
		public void setEnergiaMaxHora (Long lData) {
			_lEnergiaMaxHora = lData;
			_bEnergiaMaxHoraNull = false;
		}
	    
		public void setViabilidad (String szData) {
			if (szData != null) {
				_szViabilidad = szData;
				_bViabilidadNull = false;
			}
		}
	    
		public void setMotivo (String szData) {
			if (szData != null) {
				_szMotivo = szData;
				_bMotivoNull = false;
			}
		}
	    
		public void setOptimistLock (Long lData) {
			// Writes _lOptimistLock, the value returned by getOptimistLock; no null test, so a
			// null argument still marks the lock as set.
			_lOptimistLock = lData;
			_bOptimistLockNull = false;
		}
			
		public void setContrato (String szData) {
			if (szData != null) {
				_szContrato = szData;
				_bContratoNull = false;
			}
		}
	    
		public void setDetalleLista (String szData) {
			if (szData != null) {
				_szDetalleLista = szData;
				_bDetalleListaNull = false;
			}
		}
	    
		public void setIndicador (String szData) {
			if (szData != null) {
				_szIndicador = szData;
				_bIndicadorNull = false;
			}
		}
	    
		public void setCodCasacion (Long lData) {
			// This Long setter, unlike most others here, skips a null argument and leaves the
			// field untouched.
			if (lData != null) {
				_lCodCasacion = lData;
				_bCodCasacionNull = false;
			}
		}
	    
		public void setProcedencia (String szData) {
			if (szData != null) {
				_szProcedencia = szData;
				_bProcedenciaNull = false;
			}
		}
	    
		public void setFechaCasacion (Timestamp tsData) {
			if (tsData != null) {
				_tsFechaCasacion = tsData;
				_bFechaCasacionNull = false;
			}
		}
	    
		public void setContraparte (String szData) {
			if (szData != null) {
				_szContraparte = szData;
				_bContraparteNull = false;
			}
		}
	    
		public void setEnergiaEstimada (Long lData) {
			// The quantity setters from here to setResto take any Long, null included, and always
			// clear their flag.
			_lEnergiaEstimada = lData;
			_bEnergiaEstimadaNull = false;
		}
	    
		public void setBuque (Long lData) {
			_lBuque = lData;
			_bBuqueNull = false;
		}
	    
		public void setCisternas (Long lData) {
			_lCisternas = lData;
			_bCisternasNull = false;
		}
	    
		public void setResto (Long lData) {
			_lResto = lData;
			_bRestoNull = false;
		}
		
		public void setInfraestruct (String szData) {
			if (szData != null) {
				_szInfraestruct = szData;
				_bInfraestructNull = false;
			}
		}
	    
		public void setPlanta (String szData) {
			if (szData != null) {
				szPlanta = szData;
				bPlantaNull = false;
			}
		}
	    
		public void setPlantaDesc (String szData) {
			if (szData != null) {
				szPlantaDesc = szData;
				bPlantaDescNull = false;
			}
		}
	    
	    /* get methods */
		
		public Long getIdGcPlanifDet () { return(_lIdGcPlanifDet); }
	    
	    /**
	     * Returns null while unset, or after initDiaGas or initAll; unlike the String getters
	     * there is no substitution.
	     */
	    public Timestamp getDiaGas () { return (_tsDiaGas); }

	    public String getPuntoConex () { 
	    	// Both null and the literal text "null" come back as "", so the getter alone cannot
	    	// tell them apart from an empty value. The IsNull flag still separates a set "null"
	    	// string (flag false) from an unset field (flag true). The same pattern holds for
	    	// every String getter of this class.
	    	if (_szPuntoConex == null) {
	    		return("");
	    	}
	    	if (_szPuntoConex.equals("null")) {
	    		return(""); 
	    	}
	    	return (_szPuntoConex); 
	    }
	    
	    /**
	     * Returns 0 while unset or after init, or null if the setter was given null.
	     */
	    public Long getEnergia () { return (_lEnergia); }
	    
	    public Long getEnergiaMaxHora () { return (_lEnergiaMaxHora); }

	    public String getViabilidad () { 
	    	if (_szViabilidad == null) {
	    		return("");
	    	}
	    	if (_szViabilidad.equals("null")) {
	    		return(""); 
	    	}
	    	return (_szViabilidad); 
	    }
	    
	    public String getMotivo () { 
	    	if (_szMotivo == null) {
	    		return("");
	    	}
	    	if (_szMotivo.equals("null")) {
	    		return(""); 
	    	}
	    	return (_szMotivo); 
	    	}
	    
	    public Long getOptimistLock () { return (_lOptimistLock); }

	    public String getContrato () { 
	    	if (_szContrato == null) {
	    		return("");
	    	}
	    	if (_szContrato.equals("null")) {
	    		return(""); 
	    	}
	    	return (_szContrato); 
	    }
	    
	    public String getDetalleLista () { 
	    	if (_szDetalleLista == null) {
	    		return("");
	    	}
	    	if (_szDetalleLista.equals("null")) {
	    		return(""); 
	    	}
	    	return (_szDetalleLista); 
	    }
	    
	    public String getIndicador () { 
	    	if (_szIndicador == null) {
	    		return("");
	    	}
	    	if (_szIndicador.equals("null")) {
	    		return(""); 
	    	}
	    	return (_szIndicador); 
	    }
	    
	    /**
	     * Returns 0 on a new instance or after initAll, but null after initCodCasacion, so callers
	     * should check getCodCasacionIsNull before unboxing.
	     */
	    public Long getCodCasacion () { return (_lCodCasacion); }
	    
	    public String getProcedencia () { 
	    	if (_szProcedencia == null) {
	    		return("");
	    	}
	    	if (_szProcedencia.equals("null")) {
	    		return(""); 
	    	}
	    	return (_szProcedencia); 
	    }
	    
	    /**
	     * Null while unset; set only from a successfully parsed timestamp text in the constructor.
	     */
	    public Timestamp getFechaCasacion () { return (_tsFechaCasacion); }
	    
	    public String getContraparte () { 
	    	if (_szContraparte == null) {
	    		return("");
	    	}
	    	if (_szContraparte.equals("null")) {
	    		return(""); 
	    	}
	    	return (_szContraparte); 
	    }
	    
	    public Long getEnergiaEstimada () { return (_lEnergiaEstimada); }
	    
	    public Long getBuque () { return (_lBuque); }
	    
	    public Long getCisternas () { return (_lCisternas); }
	    
	    public Long getResto () { return (_lResto); }

	    public String getInfraestruct () { 
	    	if (_szInfraestruct == null) {
	    		return("");
	    	}
	    	if (_szInfraestruct.equals("null")) {
	    		return(""); 
	    	}
	    	return (_szInfraestruct); 
	    }
	    
	    public String getPlanta () { 
	    	if (szPlanta == null) {
	    		return("");
	    	}
	    	if (szPlanta.equals("null")) {
	    		return(""); 
	    	}
	    	return (szPlanta); 
	    }
	    
	    public String getPlantaDesc () { 
	    	if (szPlantaDesc == null) {
	    		return("");
	    	}
	    	if (szPlantaDesc.equals("null")) {
	    		return(""); 
	    	}
	    	return (szPlantaDesc); 
	    }
	    
	    /* isNull methods */
	    
		public boolean getIdGcPlanifDetIsNull () { return (_bIdGcPlanifDetNull); }
	    
		/**
		 * Each IsNull method returns its flag: true from construction until the matching setter
		 * stores a value, and true again after the matching init method or initAll.
		 */
		public boolean getDiaGasIsNull () { return (_bDiaGasNull); }
	    
		public boolean getPuntoConexIsNull () { return (_bPuntoConexNull); }
	    
		public boolean getEnergiaIsNull () { return (_bEnergiaNull); }
	    
		public boolean getEnergiaMaxHoraIsNull () { return (_bEnergiaMaxHoraNull); }
	    
		public boolean getViabilidadIsNull () { return (_bViabilidadNull); }
	    
		public boolean getMotivoIsNull () { return (_bMotivoNull); }
	    
		/**
		 * Reports the flag for the detail lock, which the constructor sets from the detail entry,
		 * not from the header.
		 */
		public boolean getOptimistLockIsNull () { return (_bOptimistLockNull); }
		
		public boolean getContratoIsNull () { return (_bContratoNull); }
		
		public boolean getDetalleListaIsNull () { return (_bDetalleListaNull); }
		
		public boolean getIndicadorIsNull () { return (_bIndicadorNull); }
		
		public boolean getCodCasacionIsNull () { return (_bCodCasacionNull); }
		
		public boolean getProcedenciaIsNull () { return (_bProcedenciaNull); }
		
		public boolean getFechaCasacionIsNull () { return (_bFechaCasacionNull); }
		
		public boolean getContraparteIsNull () { return (_bContraparteNull); }
		
		public boolean getEnergiaEstimadaIsNull () { return (_bEnergiaEstimadaNull); }
		
		public boolean getBuqueIsNull () { return (_bBuqueNull); }
		
		public boolean getCisternasIsNull () { return (_bCisternasNull); }
		
		public boolean getRestoIsNull () { return (_bRestoNull); }
		
		public boolean getInfraestructIsNull () { return (_bInfraestructNull); }
		
		public boolean getPlantaIsNull () { return (bPlantaNull); }
		
		public boolean getPlantaDescIsNull () { return (bPlantaDescNull); }
		
		/* init methods */
		
		public void initIdGcPlanifDet () { 
			// Each init method puts one field back to its starting value and sets its flag to
			// true. After that, the String getters give "" and the Timestamp getters give null.
			_lIdGcPlanifDet = new Long(0);
			_bIdGcPlanifDetNull = true;
		}
		
		public void initDiaGas () { 
			_tsDiaGas = null;
			_bDiaGasNull = true;
		}
		
		public void initPuntoConex () { 
			_szPuntoConex = null;
			_bPuntoConexNull = true;
		}
		
		public void initEnergia () { 
			_lEnergia = new Long(0);
			_bEnergiaNull = true;
		}
		
		public void initEnergiaMaxHora () { 
			_lEnergiaMaxHora = new Long(0);
			_bEnergiaMaxHoraNull = true;
		}
		
		public void initViabilidad () { 
			_szViabilidad = null;
			_bViabilidadNull = true;
		}
		
		public void initMotivo () { 
			_szMotivo = null;
			_bMotivoNull = true;
		}
		
		public void initOptimistLock () { 
			_lOptimistLock = new Long(0);
			_bOptimistLockNull = true;
		}
		
		public void initContrato () { 
			_szContrato = null;
			_bContratoNull = true;
		}
		
		public void initDetalleLista () { 
			_szDetalleLista = null;
			_bDetalleListaNull = true;
		}
		
		public void initIndicador () { 
			_szIndicador = null;
			_bIndicadorNull = true;
		}
		
		public void initCodCasacion () { 
			// Unlike the other Long init methods, this one stores null rather than 0, so
			// getCodCasacion returns null afterwards. initAll stores 0 for the same field.
			_lCodCasacion = null;
			_bCodCasacionNull = true;
		}
		
		public void initProcedencia () { 
			_szProcedencia = null;
			_bProcedenciaNull = true;
		}
		
		public void initFechaCasacion () { 
			_tsFechaCasacion = null;
			_bFechaCasacionNull = true;
		}
		
		public void initContraparte () { 
			_szContraparte = null;
			_bContraparteNull = true;
		}
		
		public void initEnergiaEstimada () { 
			_lEnergiaEstimada = new Long(0);
			_bEnergiaEstimadaNull = true;
		}
		
		public void initBuque () { 
			_lBuque = new Long(0);
			_bBuqueNull = true;
		}
		
		public void initCisternas () { 
			_lCisternas = new Long(0);
			_bCisternasNull = true;
		}
		
		public void initResto () { 
			_lResto = new Long(0);
			_bRestoNull = true;
		}
		
		public void initInfraestruct () { 
			_szInfraestruct = null;
			_bInfraestructNull = true;
		}
		
		public void initPlanta () { 
			szPlanta = null;
			bPlantaNull = true;
		}
		
		public void initPlantaDesc () { 
			szPlantaDesc = null;
			bPlantaDescNull = true;
		}
		
		public void initAll () { 
			// Resets every field that has a setter to 0 or null and sets all of their flags to
			// true. For example, after setEnergia(7L) and then initAll, getEnergia returns 0 and
			// getEnergiaIsNull returns true.
			_lIdGcPlanifDet = new Long(0);
			_bIdGcPlanifDetNull = true;
			_tsDiaGas = null;
			_bDiaGasNull = true;
			_szPuntoConex = null;
			_bPuntoConexNull = true;
			_lEnergia = new Long(0);
			_bEnergiaNull = true;
			_lEnergiaMaxHora = new Long(0);
			_bEnergiaMaxHoraNull = true;
			_szViabilidad = null;
			_bViabilidadNull = true;
			_szMotivo = null;
			_bMotivoNull = true;
			_lOptimistLock = new Long(0);
			_bOptimistLockNull = true;
			_szContrato = null;
			_bContratoNull = true;
			_szDetalleLista = null;
			_bDetalleListaNull = true;
			_szIndicador = null;
			_bIndicadorNull = true;
			_lCodCasacion = new Long(0);
			_bCodCasacionNull = true;
			_szProcedencia = null;
			_bProcedenciaNull = true;
			_tsFechaCasacion = null;
			_bFechaCasacionNull = true;
			_szContraparte = null;
			_bContraparteNull = true;
			_lEnergiaEstimada = new Long(0);
			_bEnergiaEstimadaNull = true;
			_lBuque = new Long(0);
			_bBuqueNull = true;
			_lCisternas = new Long(0);
			_bCisternasNull = true;
			_lResto = new Long(0);
			_bRestoNull = true;
			_szInfraestruct = null;
			_bInfraestructNull = true;
			szPlanta = null;
			bPlantaNull = true;
			szPlantaDesc = null;
			bPlantaDescNull = true;
		}
		
	}
	
	
	/**
	 * Validated request: header values of a planning
	 */
	public class CenShpPlanifData {
	    
		/**
		 * Same value-plus-flag pairing as the detail class. Here the String and Timestamp getters
		 * return the stored value unchanged, so they can return null.
		 */
		private Long _lIdGcPlanif = new Long(0);
		private boolean _bIdGcPlanifNull = true;
		private Long _lIdGcCabeceras = new Long(0);
		private boolean _bIdGcCabecerasNull = true;
		private String _szTipoProg = null;
		private boolean _bTipoProgNull = true;
		private String _szDetalle = null;
		private boolean _bDetalleNull = true;	
		private Long _lIdCliente = new Long(0);
		private boolean _bIdClienteNull = true;
		private Long _lOptimistLock = new Long(0);
		private boolean _bOptimistLockNull = true;
		
		private String _szTiporv = null;
		private boolean _bTiporvNull = true;
		private String _szMercado = null;
		private boolean _bMercadoNull = true;
		private String _szEstructura = null;
		private boolean _bEstructuraNull = true;
		private String _szCodigo = null;
		private boolean _bCodigoNull = true;
		/**
		 * Starts as null, unlike the other Long fields. initVersion and initAll store 0 instead,
		 * so getVersion returns null on a new instance and 0 after a reset.
		 */
		private Long _lVersion = null;
		private boolean _bVersionNull = true;
		private Long _lEstado = new Long(0);
		private boolean _bEstadoNull = true;
		private String _szObservaciones = null;
		private boolean _bObservacionesNull = true;
		private String _szObservViabilidad = null;
		private boolean _bObservViabilidadNull = true;
		
		private Timestamp _tsFechaInicial = null;
		private boolean _bFechaInicialNull = true;
		private Timestamp _tsFechaFinal = null;
		private boolean _bFechaFinalNull = true;
		
		private Long _lCongestion = new Long(0);
		private boolean _bCongestionNull = true;
		
		
	    /* set methods */
	    
		public void setIdGcPlanif (Long lData) {
			// No null test: a null argument is stored and the flag is still cleared. The same
			// holds for setIdGcCabeceras, setIdCliente, setOptimistLock and setEstado.
			_lIdGcPlanif = lData;
			_bIdGcPlanifNull = false;
		}
	    
		public void setIdGcCabeceras (Long lData) {
			_lIdGcCabeceras = lData;
			_bIdGcCabecerasNull = false;
		}
	    
		public void setTipoProg (String szData) {
			// May be called twice by the outer constructor: once from the request's tipoProg and
			// once with "5" by the tiporv rule. The later call wins.
			if (szData != null) {
				_szTipoProg = szData;
				_bTipoProgNull = false;
			}
		}
	    
		public void setDetalle (String szData) {
			if (szData != null) {
				_szDetalle = szData;
				_bDetalleNull = false;
			}
		}
	    
		public void setIdCliente (Long lData) {
				_lIdCliente = lData;
				_bIdClienteNull = false;
		}
	    
		public void setOptimistLock (Long lData) {
			_lOptimistLock = lData;
			_bOptimistLockNull = false;
		}
			
		public void setTiporv (String szData) {
			// The outer constructor calls this only when ajuste is non-zero, so a request with
			// ajuste 0 leaves the flag true.
			if (szData != null) {
				_szTiporv = szData;
				_bTiporvNull = false;
			}
		}
	    
		public void setMercado (String szData) {
			if (szData != null) {
				_szMercado = szData;
				_bMercadoNull = false;
			}
		}
	    
		public void setEstructura (String szData) {
			if (szData != null) {
				_szEstructura = szData;
				_bEstructuraNull = false;
			}
		}
	    
		public void setCodigo (String szData) {
			if (szData != null) {
				_szCodigo = szData;
				_bCodigoNull = false;
			}
		}
	    
		public void setVersion (Long lData) {
			// Null is skipped here, so a null version leaves both the value and its flag
			// unchanged.
			if (lData != null) {
				_lVersion = lData;
				_bVersionNull = false;
			}
		}
	    
		public void setFechaInicial (Timestamp tsData) {
			// Both date setters ignore null. The constructor passes only parsed Timestamps, never
			// null.
			if (tsData != null) {
				_tsFechaInicial = tsData;
				_bFechaInicialNull = false;
			}
		}
	    
		public void setFechaFinal (Timestamp tsData) {
			if (tsData != null) {
				_tsFechaFinal = tsData;
				_bFechaFinalNull = false;
			}
		}
	    
		public void setEstado (Long lData) {
			// Stores any Long, null included. The outer constructor feeds it the request's estado
			// whenever that value is not null.
			_lEstado = lData;
			_bEstadoNull = false;
		}
	    
		public void setObservaciones (String szData) {
			if (szData != null) {
				_szObservaciones = szData;
				_bObservacionesNull = false;
			}
		}
	    
		public void setObservViabilidad (String szData) {
			if (szData != null) {
				_szObservViabilidad = szData;
				_bObservViabilidadNull = false;
			}
		}
	    
		public void setCongestion (Long lData) {
			// Skips null, like setVersion, so the flag is cleared only by a real value.
			if (lData != null) {
				_lCongestion = lData;
				_bCongestionNull = false;
			}
		}
	    
	    /* get methods */
		
		public Long getIdGcPlanif () { return(_lIdGcPlanif); }
	    
		public Long getIdGcCabeceras () { return(_lIdGcCabeceras); }
	    
	    public String getTipoProg () { 
	    	// Returns null while unset or after initTipoProg or initAll; there is no ""
	    	// substitution as in the detail class.
	    	return (_szTipoProg); 
	    }

	    public String getDetalle () { 
	    	return (_szDetalle); 
	    }
	    
	    public Long getIdCliente () { return (_lIdCliente); }
	    
	    public Long getOptimistLock () { return (_lOptimistLock); }

	    public String getTiporv () { 
	    	return (_szTiporv); 
	    }
	    
	    public String getMercado () { 
	    	return (_szMercado); 
	    }
	    
	    public String getEstructura () { 
	    	return (_szEstructura); 
	    	}
	    
	    public String getCodigo () { 
	    	return (_szCodigo); 
	    }
	    
	    public Long getVersion () { 
	    	// Null on a new instance or when never set, but 0 after initVersion or initAll, so
	    	// callers should rely on getVersionIsNull.
	    	return (_lVersion); 
	    }
		
	    public Timestamp getFechaInicial () { 
	    	return (_tsFechaInicial); 
	    }
		
	    public Timestamp getFechaFinal () { 
	    	return (_tsFechaFinal); 
	    }
	    
	    /**
	     * Returns 0 while unset, or null if setEstado was given null.
	     */
	    public Long getEstado () { 
	    	return (_lEstado); 
	    }
		
	    public String getObservaciones () { 
	    	return (_szObservaciones); 
	    }
	    
	    public String getObservViabilidad () { 
	    	return (_szObservViabilidad); 
	    }
	    
	    public Long getCongestion () { 
	    	// Returns 0 while unset or after a reset. setCongestion ignores null, so a null value
	    	// cannot be stored here.
	    	return (_lCongestion); 
	    }
	    
	    /* isNull methods */
	    	    
		public boolean getIdGcPlanifIsNull () { return (_bIdGcPlanifNull); }

		/**
		 * Each flag is true from construction until its setter stores a value, and true again
		 * after the matching init method or initAll.
		 */
		public boolean getIdGcCabecerasIsNull () { return (_bIdGcCabecerasNull); }
	    
		public boolean getTipoProgIsNull () { return (_bTipoProgNull); }
	    
		public boolean getDetalleIsNull () { return (_bDetalleNull); }
	    
		public boolean getIdClienteIsNull () { return (_bIdClienteNull); }
	    
		public boolean getOptimistLockIsNull () { return (_bOptimistLockNull); }

		public boolean getTiporvIsNull () { return (_bTiporvNull); }
	    
		public boolean getMercadoIsNull () { return (_bMercadoNull); }
	    
		public boolean getEstructuraIsNull () { return (_bEstructuraNull); }
	    
		public boolean getCodigoIsNull () { return (_bCodigoNull); }
	    
		public boolean getVersionIsNull () { return (_bVersionNull); }
		
		public boolean getFechaInicialIsNull () { return (_bFechaInicialNull); }
		
		public boolean getFechaFinalIsNull () { return (_bFechaFinalNull); }
	    
		public boolean getEstadoIsNull () { return (_bEstadoNull); }
		
		public boolean getObservacionesIsNull () { return (_bObservacionesNull); }
		
		public boolean getObservViabilidadIsNull () { return (_bObservViabilidadNull); }
	    
		public boolean getCongestionIsNull () { return (_bCongestionNull); }
		
		/* init methods */
		
		public void initIdGcPlanif () { 
			// Each header init method puts its field back to 0 or null and sets its flag to true,
			// so the next copy or setter call starts from an unset state.
			_lIdGcPlanif = new Long(0);
			_bIdGcPlanifNull = true;
		}
		
		public void initIdGcCabeceras () { 
			_lIdGcCabeceras = new Long(0);
			_bIdGcCabecerasNull = true;
		}
		
		public void initTipoProg () { 
			_szTipoProg = null;
			_bTipoProgNull = true;
		}
		
		public void initDetalle () { 
			_szDetalle = null;
			_bDetalleNull = true;
		}
		
		public void initIdCliente () { 
			_lIdCliente = new Long(0);
			_bIdClienteNull = true;
		}
		
		public void initOptimistLock () { 
			_lOptimistLock = new Long(0);
			_bOptimistLockNull = true;
		}
		
		public void initTiporv () { 
			_szTiporv = null;
			_bTiporvNull = true;
		}
		
		public void initMercado () { 
			_szMercado = null;
			_bMercadoNull = true;
		}
		
		public void initEstructura () { 
			_szEstructura = null;
			_bEstructuraNull = true;
		}
		
		public void initCodigo () { 
			_szCodigo = null;
			_bCodigoNull = true;
		}
		
		public void initVersion () { 
			// Stores 0 rather than the null the field started with, so the value after a reset
			// differs from a new instance while the flag is the same.
			_lVersion = new Long(0);
			_bVersionNull = true;
		}
		
		public void initFechaInicial () { 
			_tsFechaInicial = null;
			_bFechaInicialNull = true;
		}
		
		public void initFechaFinal () { 
			_tsFechaFinal = null;
			_bFechaFinalNull = true;
		}
		
		public void initEstado () { 
			_lEstado = new Long(0);
			_bEstadoNull = true;
		}
		
		public void initObservaciones () { 
			_szObservaciones = null;
			_bObservacionesNull = true;
		}
		
		public void initObservViabilidad () { 
			_szObservViabilidad = null;
			_bObservViabilidadNull = true;
		}
		
		public void initCongestion () { 
			_lCongestion = new Long(0);
			_bCongestionNull = true;
		}
		
		public void initAll () { 
			// Resets all header fields and sets every flag to true. Values match the single init
			// methods, so version ends at 0, not null.
			_lIdGcPlanif = new Long(0);
			_bIdGcPlanifNull = true;
			_lIdGcCabeceras = new Long(0);
			_bIdGcCabecerasNull = true;
			_szTipoProg = null;
			_bTipoProgNull = true;
			_szDetalle = null;
			_bDetalleNull = true;
			_lIdCliente = new Long(0);
			_bIdClienteNull = true;
			_lOptimistLock = new Long(0);
			_bOptimistLockNull = true;
			
			_szTiporv = null;
			_bTiporvNull = true;
			_szMercado = null;
			_bMercadoNull = true;
			_szEstructura = null;
			_bEstructuraNull = true;
			_szCodigo = null;
			_bCodigoNull = true;
			_lVersion = new Long(0);
			_bVersionNull = true;
			_tsFechaInicial = null;
			_bFechaInicialNull = true;
			_tsFechaFinal = null;
			_bFechaFinalNull = true;
			_lEstado = new Long(0);
			_bEstadoNull = true;
			_szObservaciones = null;
			_bObservacionesNull = true;
			_szObservViabilidad = null;
			_bObservViabilidadNull = true;
			_lCongestion = new Long(0);
			_bCongestionNull = true;
		}
		
	}
	
}
