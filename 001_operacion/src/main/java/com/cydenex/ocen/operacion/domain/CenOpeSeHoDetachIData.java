package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import java.util.HashMap;

/**
 * This class implements Data Object that will be passed to INTERFASE EXTERNA (BDI) Module
 */
public class CenOpeSeHoDetachIData {

	/** 
	* Implements the toString() method of the Object class
	* with all the information of this Data Object
	* @return String. The Data Object information
	*/            
	public String toString() {
		return (ObjectAnalyzer.toString(this,false,true));
	} 

	/**
	 * Field initializers run before this body, so every string field starts as "" here, and the
	 * parameter maps hold null only if a setter is given null.
	 */
	public CenOpeSeHoDetachIData() {			
		this._sCodInterfase = "";
		this._sUOF = "";
		this._sCodEmpresa = "";			
		this._sDate = "";
		this._sDateFormat = "";
	}

	public String getUOF() {
		return _sUOF;
	}

	public void setUOF(String sUOF) {
		this._sUOF = sUOF;
	}

	public String getCodEmpresa() {
		return _sCodEmpresa;
	}

	public void setCodEmpresa(String cod_empresa) {
		this._sCodEmpresa = cod_empresa;
	}

	public String getCodInterfase() {
		return _sCodInterfase;
	}

	public void setCodInterfase(String sCodInterfase) {
		_sCodInterfase = sCodInterfase;
	}

	private String _sCodInterfase = null;

	public String getDate() {
		return _sDate;
	}

	public void setDate(String sDate) {
		_sDate = sDate;
	}

	public String getDateFormat() {
		return _sDateFormat;
	}

	public void setDateFormat(String sDateFormat) {
		_sDateFormat = sDateFormat;
	}

	private String _sDate = null;	
	private String _sDateFormat = null;
	private String _sCodEmpresa = null;
	private String _sUOF = null;
	private HashMap _hmParamTable = null; // Hash for the parameters defined for a Table
	
	// This dataMap is used when a request to Tag Energy is made
	// PARAMNAME           PARAMVALUE
	// TAG_NAME		COD_UNIDAD_OFERTA
	// COD_EMPRESA	COD_EMPRESA
	// COD_UNIDAD_OFERTA	COD_UNIDAD_OFERTA
	// FECHA			FECHA	
	private final int _DETACH_ENERGY_MAP_SIZE = 4; 
		
	// This dataMap is used when a request to Tag Price is made
	// PARAMNAME           PARAMVALUE
	// TAG_NAME		COD_TAG_PRECIO
	// COD_EMPRESA	COD_EMPRESA
	// COD_UNIDAD_OFERTA	COD_UNIDAD_OFERTA
	// FECHA			FECHA	
	private final int _DETACH_PRICE_MAP_SIZE = 4; 
	
	// This dataMap is used when a request to Tag Energy Version is made
	// PARAMNAME           PARAMVALUE
	// TAG_NAME		COD_UNIDAD_OFERTA
	// COD_EMPRESA	COD_EMPRESA
	// COD_UNIDAD_OFERTA	COD_UNIDAD_OFERTA
	// FECHA			FECHA	
	private final int _DETACH_ENERGY_VER_MAP_SIZE = 4; 		
		
	// PARAMNAMES for TAG DETACH OPERATION OF ENERGY
	public static final String _COD_EMPRESA = "COD_EMPRESA";  	
	/**
	 * Key name FECHA; the value put under it is the date format, not the date.
	 */
	public static final String _DATE_FORMAT = "FECHA";
	public static final String _TAG_NAME = "TAG_NAME";
	public static final String _UOF = "COD_UNIDAD_OFERTA";
	
	/**
	 * Generates the parameter table for a Tag Energy request.
	 */
	public HashMap getEnergyParams() {		
		
		// Each call replaces the map, so a map returned by an earlier call is not changed by a
		// later one. The capacity of 4 matches the four keys put below.
		_hmParamTable = new HashMap(this._DETACH_ENERGY_MAP_SIZE);		
			
		// Insert Tag Name (Activar Variable Detach Energy)			
		_hmParamTable.put(_COD_EMPRESA, this._sCodEmpresa);			
		_hmParamTable.put(_UOF, this._sUOF);				
		// FECHA is filled from the date format field. _sDate is not sent in the parameters and is
		// only read through getDate.
		_hmParamTable.put(_DATE_FORMAT, this._sDateFormat);		
		// For energy requests TAG_NAME carries the same value as COD_UNIDAD_OFERTA.
		_hmParamTable.put(_TAG_NAME, this._sUOF);

		return _hmParamTable;
	}	
	
	/**
	 * Generates the parameter table for a Tag Price request.
	 */
	public HashMap getPriceParams() {	
		
		_hmParamTable = new HashMap(this._DETACH_PRICE_MAP_SIZE);
				
		// Insert Tag Name (Activar Variable Detach Price)			
		_hmParamTable.put(_COD_EMPRESA, this._sCodEmpresa);			
		_hmParamTable.put(_UOF, this._sUOF);				
		_hmParamTable.put(_DATE_FORMAT, this._sDateFormat);		
		// For price requests TAG_NAME takes the interface code instead of the UOF.
		_hmParamTable.put(_TAG_NAME, this._sCodInterfase);

		return _hmParamTable;
	}
    
	/**
	 * Generates the parameter table for a Tag Energy Version request.
	 */
	public HashMap getEnergyVersionParams() {
		_hmParamTable = new HashMap(this._DETACH_ENERGY_VER_MAP_SIZE);
		
		// Insert Tag Name (Activar Variable Detach Energy Version)			
		_hmParamTable.put(_COD_EMPRESA, this._sCodEmpresa);			
		_hmParamTable.put(_UOF, this._sUOF);				
		_hmParamTable.put(_DATE_FORMAT, this._sDateFormat);		
		// Same parameters as the energy request, so the two maps differ only in which OpenLink ID
		// they are sent with.
		_hmParamTable.put(_TAG_NAME, this._sUOF);

		return _hmParamTable;
	}

}
