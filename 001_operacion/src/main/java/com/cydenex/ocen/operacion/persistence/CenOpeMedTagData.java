/*
 * Plain bean pairing an element identifier and functional name with a characteristic, a measure
 * code, a tag string and a characteristic value. Nothing is validated.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeMedTagData {
	/**
	 * Numeric fields start at 0 and text fields at null, so an unset field reads as zero or null
	 * rather than failing.
	 */
	private long 		idSecuencialElementos		= 0;
	private String 		nomFuncional				= null;
	private long 		codCaracteristica			= 0;
	private long 		codMedida					= 0;
	private String 		codTagMedidas				= null;
		
	/**
	 * Kept as text, while the characteristic and measure codes are longs.
	 */
	private String 		valorCarac					= null;
	
	public String getValorCarac() {
		return valorCarac;
	}
	public void setValorCarac(String valorCarac) {
		this.valorCarac = valorCarac;
	}
	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}
	public void setIdSecuencialElementos(long idSecuencialElementos) {
		this.idSecuencialElementos = idSecuencialElementos;
	}
	public String getNomFuncional() {
		return nomFuncional;
	}
	public void setNomFuncional(String nomFuncional) {
		this.nomFuncional = nomFuncional;
	}
	public long getCodCaracteristica() {
		return codCaracteristica;
	}
	public void setCodCaracteristica(long codCaracteristica) {
		this.codCaracteristica = codCaracteristica;
	}
	public long getCodMedida() {
		return codMedida;
	}
	public void setCodMedida(long codMedida) {
		this.codMedida = codMedida;
	}
	public String getCodTagMedidas() {
		return codTagMedidas;
	}
	public void setCodTagMedidas(String codTagMedidas) {
		this.codTagMedidas = codTagMedidas;
	}
}
