package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;

/**
 * CenOpeProcaTramosUpData contiene los datos de las programaciones por tramos.
 * 
 */
public class CenOpeProcaTramosUpData {

	/**
	 * Every field uses a wrapper type so that null can mean the value was not provided. No setter
	 * checks ranges or relations between fields, so a minimum above the maximum, or an end before
	 * the start, is stored as given.
	 */
	private Timestamp _fecIniTramo;
    private Timestamp _fecFinTramo;
    private String _nomAssetto;
    private String _disponibilidad;
    private Double _potMaxima;
    private Double _potImpuesta;
    private Double _potMinima;
    private Double _semiBanda;
    private Double _gradSal;
    private Double _gradDis;
    private Long _tiempoAvv;
    private Long _tiempoArr;
    private Long _tcaUp;
    private Long _tcaDw;
    /**
     * Kept as a plain String, so any code text is accepted without checking it against a fixed
     * set.
     */
    private String _codMotivacion;

    /**
	 * Constructor
	 */
	public CenOpeProcaTramosUpData() {
		// These nulls match the defaults Java already gives object fields; a new tramo starts with
		// nothing set.
		_fecIniTramo = null;
		_fecFinTramo = null;
	    _nomAssetto = null;
	    _disponibilidad = null;
	    _potMaxima = null;
	    _potImpuesta =null;
	    _potMinima = null;
	    _semiBanda = null;
	    _gradSal = null;
	    _gradDis = null;
	    _tiempoAvv = null;
	    _tiempoArr = null;
	    _tcaUp = null;
	    _tcaDw = null;
	    _codMotivacion = null;
	}	
	
    /**
     * Obtiene la fecha inicio tramo.
     * 
     * @return La fecha inicio tramo.
     */
	public Timestamp getFecIniTramo() {
		// Returns the stored Timestamp itself. Because Timestamp is mutable, changing it from
		// outside also changes this tramo.
		return _fecIniTramo;
	}


    /**
     * Establece la fecha inicio tramo.
     * 
     * @param fecIniTramo La nueva fecha inicio tramo.
     */
	public void setFecIniTramo(Timestamp fecIniTramo) {
		// Keeps the caller's Timestamp reference rather than a copy, so later changes to that
		// object are seen here.
		this._fecIniTramo = fecIniTramo;
	}


    /**
     * Obtiene la fecha fin tramo.
     * 
     * @return La fecha fin tramo.
     */
	public Timestamp getFecFinTramo() {
		return _fecFinTramo;
	}


    /**
     * Establece la fecha fin tramo.
     * 
     * @param fecFinTramo La nueva fecha fin tramo.
     */
	public void setFecFinTramo(Timestamp fecFinTramo) {
		this._fecFinTramo = fecFinTramo;
	}


    /**
     * Obtiene el nombre del assetto.
     * 
     * @return El nombre del assetto.
     */
	public String getNomAssetto() {
		return _nomAssetto;
	}


    /**
     * Establece el nombre del assetto.
     * 
     * @param nomAssetto El nuevo nombre del assetto.
     */
	public void setNomAssetto(String nomAssetto) {
		this._nomAssetto = nomAssetto;
	}


    /**
     * Obtiene la disponibilidad.
     * 
     * @return La disponibilidad.
     */
	public String getDisponibilidad() {
		return _disponibilidad;
	}


    /**
     * Establece la disponibilidad.
     * 
     * @param disponibilidad La nueva disponibilidad.
     */
	public void setDisponibilidad(String disponibilidad) {
		this._disponibilidad = disponibilidad;
	}


    /**
     * Obtiene la Potencia M&aacute;xima.
     * 
     * @return La potencia m&aacute;xima.
     */	
	public Double getPotMaxima() {
		// May return null. Unboxing into a primitive, as in double p = getPotMaxima(), throws
		// NullPointerException when the value was never set.
		return _potMaxima;
	}


    /**
     * Establece la potencia m&aacute;xima.
     * 
     * @param potMaxima La nueva potencia m&aacute;xima.
     */
	public void setPotMaxima(Double potMaxima) {
		this._potMaxima = potMaxima;
	}

	
	 /**
     * Obtiene la Potencia Impuesta.
     * 
     * @return La potencia impuesta.
     */	
	public Double getPotImpuesta() {
		return _potImpuesta;
	}


    /**
     * Establece la potencia impuesta.
     * 
     * @param potImpuesta La nueva potencia impuesta.
     */
	public void setPotImpuesta(Double potImpuesta) {
		this._potImpuesta = potImpuesta;
	}


    /**
     * Obtiene la potencia m&iacute;nima.
     * 
     * @return La potencia m&iacute;nima.
     */
	public Double getPotMinima() {
		return _potMinima;
	}


    /**
     * Establece la potencia m&iacute;nima.
     * 
     * @param potMinima La nueva potencia m&iacute;nima.
     */
	public void setPotMinima(Double potMinima) {
		this._potMinima = potMinima;
	}


    /**
     * Obtiene la semibanda.
     * 
     * @return La semibanda.
     */
	public Double getSemiBanda() {
		return _semiBanda;
	}


    /**
     * Establece la semibanda.
     * 
     * @param semiBanda La nueva semibanda.
     */
	public void setSemiBanda(Double semiBanda) {
		this._semiBanda = semiBanda;
	}


    /**
     * Obtiene el gradiente de salida.
     * 
     * @return El gradiente de salida.
     */
	public Double getGradSal() {
		return _gradSal;
	}


    /**
     * Establece el gradiente de salida.
     * 
     * @param gradSal El gradiente de salida.
     */
	public void setGradSal(Double gradSal) {
		this._gradSal = gradSal;
	}


    /**
     * Obtiene el gradiente de disminuci&oacute;n.
     * 
     * @return El gradiente de disminuci&oacute;n.
     */
	public Double getGradDis() {
		return _gradDis;
	}


    /**
     * Establece el gradiente de disminuci&oacute;n.
     * 
     * @param gradDis El gradiente de disminuci&oacute;n.
     */
	public void setGradDis(Double gradDis) {
		this._gradDis = gradDis;
	}


    /**
     * Obtiene el tiempo de avventamiento.
     * 
     * @return El tiempo de avventamiento.
     */
	public Long getTiempoAvv() {
		// Null when unset. Check for null before unboxing into a long, or the assignment throws
		// NullPointerException.
		return _tiempoAvv;
	}


    /**
     * Establece el tiempo de avventamiento.
     * 
     * @param tiempoAvv El tiempo de avventamiento.
     */
	public void setTiempoAvv(Long tiempoAvv) {
		this._tiempoAvv = tiempoAvv;
	}


    /**
     * Obtiene el tiempo de arranque.
     * 
     * @return El tiempo de arranque.
     */
	public Long getTiempoArr() {
		return _tiempoArr;
	}


    /**
     * Establece el tiempo de arranque.
     * 
     * @param tiempoArr El tiempo de arranque.
     */
	public void setTiempoArr(Long tiempoArr) {
		this._tiempoArr = tiempoArr;
	}


    /**
     * Obtiene el tca up.
     * 
     * @return El tca up.
     */
	public Long getTcaUp() {
		return _tcaUp;
	}


    /**
     * Establece el tca up.
     * 
     * @param tcaUp El tca up.
     */
	public void setTcaUp(Long tcaUp) {
		this._tcaUp = tcaUp;
	}


    /**
     * Obtiene el tca down.
     * 
     * @return El tca down.
     */
	public Long getTcaDw() {
		return _tcaDw;
	}


    /**
     * Establece el tca down.
     * 
     * @param tcaDw El tca down.
     */
	public void setTcaDw(Long tcaDw) {
		this._tcaDw = tcaDw;
	}


    /**
     * Obtiene el codigo de motivaci&oacute;n.
     * 
     * @return El codigo de motivaci&oacute;n.
     */
	public String getCodMotivacion() {
		return _codMotivacion;
	}


    /**
     * Establece el codigo de motivacion.
     * 
     * @param codMotivacion El codigo de motivacion.
     */
	public void setCodMotivacion(String codMotivacion) {
		this._codMotivacion = codMotivacion;
	}
}
