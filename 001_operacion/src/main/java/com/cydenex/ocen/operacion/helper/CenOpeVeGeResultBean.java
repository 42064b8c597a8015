/*
 * Returns the id and code of the record that updateDatabase inserted or updated, which is all the
 * caller receives.
 */
package com.cydenex.ocen.operacion.helper;

public class CenOpeVeGeResultBean {
	
	private long idVegeVertido;

	private String codVegeVertido;


	public CenOpeVeGeResultBean(long idVegeVertido, String codVegeVertido) {
		super();
		this.idVegeVertido = idVegeVertido;
		this.codVegeVertido = codVegeVertido;
	}

	public CenOpeVeGeResultBean() {
		super();
	}

	public long getIdVegeVertido() {
		return idVegeVertido;
	}

	public void setIdVegeVertido(long idVegeVertido) {
		this.idVegeVertido = idVegeVertido;
	}

	public String getCodVegeVertido() {
		return codVegeVertido;
	}

	public void setCodVegeVertido(String codVegeVertido) {
		this.codVegeVertido = codVegeVertido;
	}
}
