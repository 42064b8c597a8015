/*
 * Holds one measure's code, unit, magnitude and description as a plain bean with no logic.
 */
package com.cydenex.ocen.operacion.segas.persistence;

public class CenOpeProdMeasureData {
	/**
	 * The ids are boxed Long, so each can be null when unset, and unboxing a null getter result
	 * into a long throws NullPointerException.
	 */
	private Long _lCodMedida; 
	private Long _lCodUnidad; 
	private Long _lCodMagnitud; 
	private String _sDesMedida;

	public Long getCodMedida() {
		return _lCodMedida;
	}

	public Long getCodUnidad() {
		return _lCodUnidad;
	}

	public Long getCodMagnitud() {
		return _lCodMagnitud;
	}

	public String getDesMedida() {
		return _sDesMedida;
	}

	public void setCodMedida(Long lCodMedida) {
		_lCodMedida = lCodMedida;
	}

	public void setCodUnidad(Long lCodUnidad) {
		_lCodUnidad = lCodUnidad;
	}

	public void setCodMagnitud(Long lCodMagnitud) {
		_lCodMagnitud = lCodMagnitud;
	}

	public void setDesMedida(String sDesMedida) {
		_sDesMedida = sDesMedida;
	}

}
