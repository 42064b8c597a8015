package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Pairs each field with a null flag so that a null value can be told apart from a field that was
 * never set.
 */
public final class CenOpeDDNGSData {
	private String _period = null;
	private boolean _periodNull = true;
	private Timestamp _dateTs = null;
	private boolean _dateTsNull = true;
	
	private final static int _TAM_INICIAL = 0;
	
	public String toString(){
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Getter: Recupera el campo PERIODO.
	 * @return el campo PERIODO.
	 */
	public final String getPeriod() {
		return _period;
	}
	/**
	 * Setter: Establece el campo PERIODO.
	 * @param sValue valor del campo PERIODO.
	 */
	public final void setPeriod(String sValue) {
		_period = sValue;
		// The flag is cleared even when sValue is null, unlike setDateTs.
		_periodNull = false;
	}	
	public final void setNullPeriod() {
		_period = null;
		_periodNull = true;
	}	
	public final boolean isNullPeriod() {
		return _periodNull;
	}
	/**
	 * Getter: Recupera el campo FECHA.
	 * @return el campo FECHA.
	 */
	public final Timestamp getDateTs() {
		return _dateTs;
	}
	/**
	 * Setter: Establece el campo FECHA.
	 * @param tsValue valor del campo FECHA.
	 */
	public final void setDateTs(Timestamp tsValue) {
		_dateTs = tsValue;
		// The flag follows the value, so passing null marks the field as null.
		_dateTsNull = (_dateTs==null)?true:false;		
	}	
	public final void setNullDateTs() {
		_dateTs = null;
		_dateTsNull = true;
	}	
	public final boolean isNullDateTs() {
		return _dateTsNull;
	}
	/**
	 * Carga valores de un objeto ResultSet.
	 * @param _rs objeto ResultSet.
	 * @exception SQLException Excepci\u00f3n durante la carga de datos.
	 */
	public final void loadResultSet(ResultSet _rs) throws SQLException {
		_period = _rs.getString("PERIODO");
		// wasNull must be called right after getString, before any other column is read.
		_periodNull = _rs.wasNull();
		if(_rs.getTimestamp("FECHA")!=null){
			_dateTs = _rs.getTimestamp("FECHA");
		}else{
			_dateTs = null;
		}
		// wasNull reflects the last getTimestamp call on FECHA.
		_dateTsNull = _rs.wasNull();
	}
}
