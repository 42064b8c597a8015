/*
 * Describes a group tied to a node code, with a maximum power, a grouped flag and an ordered list
 * of tramo records. Each constructor sets only some fields, and the rest keep 0, the empty string,
 * false or an empty list. Records added through addTramo are read back by position with
 * getListaTramosCount and getTramo.
 */
package com.cydenex.ocen.operacion.persistence;

import java.util.Vector;

public class CenOpeInGeGrupoData {
	
	private long _id = 0;
	private String _codNodoAsociado = "";
	private boolean _agrupado = false;
	private float _potenciaMaxima = 0;
	private Vector _listaTramos = new Vector();
	
	public CenOpeInGeGrupoData (String codigo, float potenciaMaxima){
		setCodNodoAsociado (codigo);
		setPotenciaMaxima (potenciaMaxima);
	}
	
	public CenOpeInGeGrupoData (long id) {
		setId (id);
	}
	
	public CenOpeInGeGrupoData (long id, boolean agrupado) {
		setId (id);
		setAgrupado (agrupado);
	}
	
	public long getId () {
		return _id;
	}
	
	public String getCodNodoAsociado () {
		return _codNodoAsociado;
	}
	
	public boolean getAgrupado () {
		return _agrupado;
	}
	
	public float getPotenciaMaxima () {
		return _potenciaMaxima;
	}
		
	public int getListaTramosCount () {
		return _listaTramos.size();
	}
	
	/**
	 * Valid indexes run from 0 to getListaTramosCount() - 1, and any other index makes Vector
	 * throw; the cast holds because addTramo only accepts tramo records.
	 */
	public CenOpeInGeTramoData getTramo (int index) {
		return (CenOpeInGeTramoData) _listaTramos.elementAt(index);
	}
	
	public void setId (long argId) {
		_id = argId;
	}

	public void setCodNodoAsociado (String argCodigo) {
		_codNodoAsociado = argCodigo;
	}

	public void setAgrupado (boolean argAgrupado) {
		_agrupado = argAgrupado;
	}
	
	public void setPotenciaMaxima (float argPotenciaMaxima) {
		_potenciaMaxima = argPotenciaMaxima;
	}

	public void addTramo (CenOpeInGeTramoData argTramo) {
		_listaTramos.addElement(argTramo);
	}
}
