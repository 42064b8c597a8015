/*
 * Holds one row describing a PDR measure. Each value is paired with a null flag: setters clear the
 * flag, setNull methods store 0 or null and set it, and loadResultSet fills every pair from the
 * current row of a ResultSet.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class CenOpePDRData {
	
	/**
	 * Renders the fields through ObjectAnalyzer.
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString( this, false, true );
		
	}
	
	/**
	 * A zero return is ambiguous, so isNullCodMeasure tells a stored zero from an absent value.
	 */
	public long getCodMeasure() {
		return _codMeasure;
		
	}
	
	public void setCodMeasure( final long codMeasure_ ) {
		_codMeasure = codMeasure_;
		_codMeasureNull = false;
		
	}
	
	public void setNullCodMeasure() {
		_codMeasure = 0;
		_codMeasureNull = true;
		
	}
	
	public boolean isNullCodMeasure() {
		return _codMeasureNull;
		
	}
	
	public long getIdApartado() {
		return _idApartado;
		
	}
	
	public void setIdApartado( final long idApartado_ ) {
		_idApartado = idApartado_;
		_idApartadoNull = false;
		
	}
	
	public void setNullIdApartado() {
		_idApartado = 0;
		_idApartadoNull = true;
		
	}
	
	public boolean isNullIdApartado() {
		return _idApartadoNull;

	}
	
	public long getIdSubApartado() {
		return _idSubApartado;
		
	}
	
	public void setIdSubApartado( final long idSubApartado_ ) {
		_idSubApartado = idSubApartado_;
		_idSubApartadoNull = false;
		
	}
	
	public void setNullIdSubApartado() {
		_idSubApartado = 0;
		_idSubApartadoNull = true;
		
	}
	
	public boolean isNullIdSubApartado() {
		return _idSubApartadoNull;

	}
	
	public String getDescription() {
		return _description;
		
	}
	
	public void setDescription( final String description_ ) {
		_description = description_;
		_descriptionNull = false;
		
	}
	
	public void setNullDescription() {
		_description = null;
		_descriptionNull = true;
		
	}
	
	public boolean isNullDescription() {
		return _descriptionNull;
		
	}
	
	public String getUnit() {
		return _unit;
		
	}
	
	public void setUnit( final String unit_ ) {
		_unit = unit_;
		_unitNull = false;
		
	}
	
	public void setNullUnit() {
		_unit = null;
		_unitNull = true;
		
	}
	
	public boolean isNullUnit() {
		return _unitNull;
		
	}
	
	public String getDesMedidaOpe() {
		return _desMedidaOpe;
		
	}
	
	public void setDesMedidaOpe( final String desMedidaOpe_ ) {
		_desMedidaOpe = desMedidaOpe_;
		_desMedidaOpeNull = false;
		
	}
	
	public void setNullDesMedidaOpe() {
		_desMedidaOpe = null;
		_desMedidaOpeNull = true;
		
	}
	
	public boolean isNullDesMedidaOpe() {
		return _desMedidaOpeNull;
		
	}
	
	public long getCodMagnitud() {
		return _codMagnitud;
		
	}
	
	public void setCodMagnitud( final long codMagnitud_ ) {
		_codMagnitud = codMagnitud_;
		_codMagnitudNull = false;
		
	}
	
	public void setNullCodMagnitud() {
		_codMagnitud = 0;
		_codMagnitudNull = true;
		
	}
	
	public boolean isNullCodMagnitud() {
		return _codMagnitudNull;
		
	}
	
	/**
	 * Reads the row the cursor already points at and does not advance it. wasNull must follow each
	 * read directly, because it reports only the last column fetched. For example, a NULL
	 * COD_MAGNITUD gives getLong 0 and sets _codMagnitudNull to true.
	 */
	public void loadResultSet( final ResultSet _rs ) throws SQLException {
		_idApartado = _rs.getLong( "ID_APARTADO" );
		_idApartadoNull = _rs.wasNull();
		_idSubApartado = _rs.getLong( "ID_SUBAPARTADO" );
		_idSubApartadoNull = _rs.wasNull();
		_description = _rs.getString( "DESCRIPCION" );
		_descriptionNull = _rs.wasNull();
		_unit = _rs.getString( "UNIDAD" );
		_unitNull = _rs.wasNull();
		_codMeasure = _rs.getLong( "COD_MEDIDA_BDM" );
		_codMeasureNull = _rs.wasNull();
		_desMedidaOpe = _rs.getString( "DES_MEDIDA_OPE" );
		_desMedidaOpeNull = _rs.wasNull();
		_codMagnitud = _rs.getLong( "COD_MAGNITUD" );
		_codMagnitudNull = _rs.wasNull();
		
	}
	
	/**
	 * Every flag starts true, so a new object reports all values as null until they are set or
	 * loaded.
	 */
	private long _codMeasure = 0;
	private boolean _codMeasureNull = true;
	
	private long _idApartado = 0;
	private boolean _idApartadoNull = true;
	
	private long _idSubApartado = 0;
	private boolean _idSubApartadoNull = true;
	
	private String _description = null;
	private boolean _descriptionNull = true;
	
	private String _unit = null;
	private boolean _unitNull = true;
	
	private String _desMedidaOpe = null;
	private boolean _desMedidaOpeNull = true;
	
	private long _codMagnitud = 0;
	private boolean _codMagnitudNull = true;
	
}
