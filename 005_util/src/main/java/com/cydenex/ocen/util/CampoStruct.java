/*
 * Keeps one column value as a private copy plus a separate null flag: each constructor copies a
 * non-null argument into a new object (cloning dates), keeps a null argument as null, and the two
 * getters return the flag and the stored object.
 */
package com.cydenex.ocen.util;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * <p>Título: CampoStruct</p>
 * <p>Descripción: Almacena informacion de 1 campo dado de la tabla</p>
 */
class CampoStruct {
	/**
	 * Taken as given from the caller and never checked against _valor, so it can disagree with
	 * whether the value is null.
	 */
	private boolean _isnull;
	private Object _valor = null;
	
	public CampoStruct(Integer valor, boolean isnull) {
		_isnull = isnull;
		if (valor != null){
			_valor = new Integer(valor.intValue());
		} else _valor=valor;
	}

	public CampoStruct(Long valor, boolean isnull) {
		_isnull = isnull;
		if (valor != null){
			_valor = new Long(valor.longValue());
		} else _valor=valor;
	}

	public CampoStruct(Float valor, boolean isnull) {
		_isnull = isnull;
		if (valor != null){
			_valor = new Float(valor.floatValue());
		} else _valor=valor;
	}

	public CampoStruct(Double valor, boolean isnull) {
		_isnull = isnull;
		if (valor != null){
			_valor = new Double(valor.doubleValue());
		} else _valor=valor;
	}

	public CampoStruct(String valor, boolean isnull) {
		_isnull = isnull;
		if (valor != null){
			_valor = new String(valor);
		} else _valor=valor;
	}

	public CampoStruct(Boolean valor, boolean isnull) {
		_isnull = isnull;
		if (valor != null){
			_valor = new Boolean(valor.booleanValue());
		} else _valor=valor;
	}

	public CampoStruct(Date valor, boolean isnull) {
		_isnull = isnull;
		if (valor != null){
			_valor = (Date)valor.clone();
		} else _valor=valor;
	}

	public CampoStruct(BigDecimal valor, boolean isnull) {
		_isnull = isnull;
		if (valor != null){
			// Rebuilding from toString keeps the scale, so 1.50 stays 1.50.
			_valor = new BigDecimal(valor.toString());
		} else _valor=valor;
	}

	public CampoStruct(Timestamp valor, boolean isnull) {
		_isnull = isnull;
		if (valor != null){
			_valor = (Timestamp)valor.clone();
		} else _valor=valor;
	}

	public boolean is_null() {
		return _isnull;
	}
	
	/**
	 * Returns the stored object itself, so changes to a returned Date or Timestamp alter this
	 * field.
	 */
	public Object get_valor() {
		return _valor;
	}
}
