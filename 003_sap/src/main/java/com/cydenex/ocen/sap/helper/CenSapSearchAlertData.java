/*
 * Holds optional alert search criteria, each value paired with a boolean flag that records whether
 * a setter has stored it. Setters record a value and clear its flag; the init methods put a value
 * back to null with its flag true; initAll resets every pair at once. The flags let a reader tell
 * an unset criterion apart from a set one without relying on the value alone.
 */
package com.cydenex.ocen.sap.helper;

import java.sql.Timestamp;

public class CenSapSearchAlertData {

	// CenocAlert
    private String 		_szCodInstrumentType 	= null;
    /**
     * Every flag starts true, matching its null value, so a new object has no criteria set.
     */
    private boolean 	_bCodInstrumentTypeNull = true;
    private String 		_szCodInstrument 		= null;
    private boolean 	_bCodInstrumentNull 	= true;
    private String 		_szCodTypeAlert 		= null;
    private boolean 	_bCodTypeAlertNull 		= true;
    private String 		_szStateAlert 			= null;
    private boolean 	_bStateAlertNull 		= true;
    private Timestamp 	_dtDateIniAlert 		= null;
    private boolean 	_bDateIniAlertNull 		= true;
    private Timestamp 	_dtDateFinAlert 		= null;
    private boolean 	_bDateFinAlertNull 		= true;
    /**
     * Boxed Long rather than long so that null can stand for an unset flag value.
     */
    private Long 		_lzFlagDependents 		= null;
    private boolean 	_bFlagDependentsNull 	= true;
    private String 		_szMeasuresGroup 		= null; 
    private boolean 	_bMeasuresGroupNull 	= true;
	
    // Setters
	public void setCodInstrumentType (String szData) { if (szData!=null) { this._szCodInstrumentType = szData; this._bCodInstrumentTypeNull=false; } }
	/**
	 * These setters ignore null: setCodInstrument("A") followed by setCodInstrument(null) keeps
	 * "A" and leaves the flag false, so a value can only be cleared through its init method.
	 */
	public void setCodInstrument (String szData) { if (szData!=null) { this._szCodInstrument = szData; this._bCodInstrumentNull=false; } }
	public void setCodTypeAlert (String szData) { if (szData!=null) { this._szCodTypeAlert = szData; this._bCodTypeAlertNull=false; } }
	public void setStateAlert (String szData) { if (szData!=null) { this._szStateAlert = szData; this._bStateAlertNull=false; } }
	public void setDateIniAlert (Timestamp dtData) { if (dtData!=null) { this._dtDateIniAlert = dtData; this._bDateIniAlertNull=false; } }
	public void setDateFinAlert (Timestamp dtData) { if (dtData!=null) { this._dtDateFinAlert = dtData; this._bDateFinAlertNull=false; } }
	public void setFlagDependents (Long lzData) { if (lzData!=null) { this._lzFlagDependents = lzData; this._bFlagDependentsNull=false; } }
	/**
	 * Unlike the other setters there is no null check, so setMeasuresGroup(null) stores null and
	 * still sets the flag false; isMeasuresGroupNull then returns false while getMeasuresGroup
	 * returns null.
	 */
	public void setMeasuresGroup (String szMeasuresGroup) { this._szMeasuresGroup = szMeasuresGroup; this._bMeasuresGroupNull=false; } 
		
	// Getters
	public String getCodInstrumentType () { return _szCodInstrumentType; }
	public String getCodInstrument () { return _szCodInstrument; }
	public String getCodTypeAlert () { return _szCodTypeAlert; }
	public String getStateAlert () { return _szStateAlert; }
	public Timestamp getDateIniAlert () { return _dtDateIniAlert; }
	public Timestamp getDateFinAlert () { return _dtDateFinAlert; }
	public Long getFlagDependents () { return _lzFlagDependents; }
	public String getMeasuresGroup () { return _szMeasuresGroup; }
	
	// Nulls
	public boolean getCodInstrumentTypeIsNull () { return _bCodInstrumentTypeNull; }
	/**
	 * Each IsNull getter reports the flag, not a test of the field, so it reflects whether a
	 * setter stored a value.
	 */
	public boolean getCodInstrumentIsNull () { return _bCodInstrumentNull; }
	public boolean getCodTypeAlertIsNull () { return _bCodTypeAlertNull; }
	public boolean getStateAlertIsNull () { return _bStateAlertNull; }
	public boolean getDateIniAlertIsNull () { return _bDateIniAlertNull; }
	public boolean getDateFinAlertIsNull () { return _bDateFinAlertNull; }
	public boolean getFlagDependentstIsNull () { return _bFlagDependentsNull; }
	public boolean isMeasuresGroupNull () { return _bMeasuresGroupNull; }

	
	/**
	 * Each init method resets a value and its flag together, keeping the pair consistent; the
	 * measures group pair is reset only by initAll.
	 */
	public void initCodInstrumentType () { this._szCodInstrumentType = null; this._bCodInstrumentTypeNull=true; } 
	public void initCodInstrument () { this._szCodInstrument = null; this._bCodInstrumentNull=true; } 
	public void initCodTypeAlert () { this._szCodTypeAlert = null; this._bCodTypeAlertNull=true; } 
	public void initStateAlert () { this._szStateAlert = null; this._bStateAlertNull=true; } 
	public void initDateIniAlert () { this._dtDateIniAlert = null; this._bDateIniAlertNull=true; } 
	public void initDateFinAlert () { this._dtDateFinAlert = null; this._bDateFinAlertNull=true; } 
	public void initFlagDependents () { this._lzFlagDependents = null; this._bFlagDependentsNull=true; } 
	
	/**
	 * Same effect as calling each init method above in turn, and also resets the measures group.
	 */
	public void initAll () 
	{
		 this._szCodInstrumentType 	= null; 
		 this._bCodInstrumentTypeNull   	= true;

		 this._szCodInstrument   	= null; 
		 this._bCodInstrumentNull   	= true;

		 this._szCodTypeAlert   	= null; 
		 this._bCodTypeAlertNull   	= true;

		 this._szStateAlert   	= null; 
		 this._bStateAlertNull   	= true;

		 this._dtDateIniAlert   	= null; 
		 this._bDateIniAlertNull   	= true;

		 this._dtDateFinAlert   	= null; 
		 this._bDateFinAlertNull   	= true;

		 this._lzFlagDependents   	= null; 
		 this._bFlagDependentsNull   	= true;

		 // The measures group is reset here as well, since it has no init method of its own.
		 this._szMeasuresGroup   	= null; 
		 this._bMeasuresGroupNull   	= true;
	} 
}
