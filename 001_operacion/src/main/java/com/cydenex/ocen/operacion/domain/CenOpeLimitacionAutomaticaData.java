package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;

import java.sql.Timestamp;
import java.util.List;

/**
 * Holds one element's data for automatic limitation. getPotNominal returns the nominal power
 * reduced by the configured margin, not the value given to setPotNominal.
 */
public class CenOpeLimitacionAutomaticaData {

    
    private Long idSecuencialElementos;
    private String strNomFuncional;
    private Long medida;
    private Long timeZone; 
    private List listMeasurements;
    private Double dPotencia;
    private Timestamp tsFecFinTramo;
    private Long idDeli;
    private Double dPotNominal;
    
	/**
	 * @return the idSecElem
	 */
	public Long getIdSecElem() 
	{
		return idSecuencialElementos;
	}
	
	/**
	 * @param _idSecuencialElementos the idSecElem to set
	 */
	public void setIdSecElem(Long _idSecuencialElementos) 
	{
		this.idSecuencialElementos = _idSecuencialElementos;
	}
	
	/**
	 * @return the nomFuncional
	 */
	public String getNomFuncional() 
	{
		return strNomFuncional;
	}
	
	/**
	 * @param _strNomFuncional the nomFuncional to set
	 */
	public void setNomFuncional(String _strNomFuncional) 
	{
		this.strNomFuncional = _strNomFuncional;
	}
	
	/**
	 * @return the medida
	 */
	public Long getMedida() 
	{
		return medida;
	}
	
	/**
	 * @param _medida the medida to set
	 */
	public void setMedida(Long _medida) {
		this.medida = _medida;
	}
	
	/**
	 * @return the timeZone
	 */
	public Long getTimeZone() {
		return timeZone;
	}
	
	/**
	 * @param _timeZone the timeZone to set
	 */
	public void setTimeZone(Long _timeZone) {
		this.timeZone = _timeZone;
	}
	
	/**
	 * @return the listMeasurements
	 */
	public List getListMeasurements() {
		return listMeasurements;
	}
	
	/**
	 * @param _listMeasurements the listMeasurements to set
	 */
	public void setListMeasurements(List _listMeasurements) {
		this.listMeasurements = _listMeasurements;
	}
	
	/**
	 * @return the potenciaUltTramo
	 */
	public Double getPotenciaUltTramo() {
		return this.dPotencia;
	}
	
	/**
	 * @param _dPotencia the potenciaUltTramo to set
	 */
	public void setPotenciaUltTramo(Double _dPotencia) {
		this.dPotencia = _dPotencia;
	}
	
	/**
	 * @return the fecFinUltTramo
	 */
	public Timestamp getFecFinUltTramo() {
		return tsFecFinTramo;
	}
	
	/**
	 * @param _tsFecFinTramo the fecFinUltTramo to set
	 */
	public void setFecFinUltTramo(Timestamp _tsFecFinTramo) {
		this.tsFecFinTramo = _tsFecFinTramo;
	}
	
	public Long getIdDeliDescargo() {
		return idDeli;
	}

	public void setIdDeliDescargo(Long _idDeli) {
		this.idDeli = _idDeli;
	}

	/**
	 * @return the potNominal
	 */
	public double getPotNominal() throws CenBusinessRuleException{
		// Unboxing throws NullPointerException if setPotNominal was never called or was given
		// null.
		double dPotenciaNominal = dPotNominal;
		
			// restar margen potencia nominal
			dPotenciaNominal = dPotenciaNominal - (dPotenciaNominal*CenOpeShared.getRenMargenPotenciaVal()/100.0D);
		
		// The margin is a percentage read from CenOpeShared on every call. For example, nominal
		// 200.0 with margin 10 returns 180.0.
		return dPotenciaNominal;
	}
	
	/**
	 * @param _dPotNominal the potNominal to set
	 */
	public void setPotNominal(Double _dPotNominal) {
		this.dPotNominal = _dPotNominal;
	}
}
