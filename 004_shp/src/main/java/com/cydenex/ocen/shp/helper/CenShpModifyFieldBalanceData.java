/*
 * Carries fifteen settings taken from an ICenShpModifyFieldBalanceRequest, each stored as a value
 * plus a flag that is true while the value has not been supplied. The object is built either empty
 * or from a request. In the second case each non-null, non-empty request value is copied in
 * through its setter, and every missing setting stays flagged as unset. Callers read values with
 * the plain getters and use the IsNull getters to tell which settings the request actually
 * carried. The init methods and initAll put slots back to the unset state.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpModifyFieldBalanceRequest;

import isf.servlets.InvalidRequest;

/**
 * No method is synchronized and all slots can be changed after construction, so one instance
 * should not be shared between threads without outside locking.
 */
public class CenShpModifyFieldBalanceData {
    /**
     * Id slot, filled from the request's getIdGcBalanceConfig. Zero doubles as the unset value, so
     * the flag below is what marks presence.
     */
    private long     _lIdGcBalance;
    private boolean  _bIdGcBalanceNull;
    
    private String   _szDescripcion;
    private boolean  _bDescripcionNull;
    
    private String   _szCodFormula;
    private boolean  _bCodFormulaNull;
    
    private String   _szCodTipoBalance;
    private boolean  _bCodTipoBalanceNull;
    
    private long   _lPosicionBalance;
    private boolean  _bPosicionBalanceNull;
    
    private long   _lVisible;
    private boolean  _bVisibleNull;
    
    /**
     * Filled from the request's getOptimistLock. The field, setter and getter here use the shorter
     * name OptLock.
     */
    private long     _lOptLock;
    private boolean  _bOptLockNull;
    
    private long   _lTotal;
    private boolean  _bTotalNull;
    
    private long   _lNivelDep;
    private boolean  _bNivelDepNull;
    
    private String   _szMascara;
    private boolean  _bMascaraNull;
    
    /**
     * Held as a long like the other numeric settings, with no range limit applied in this class.
     */
    private long   _lDecimales;
    private boolean  _bDecimalesNull;
    
    /**
     * Filled from the request's getPorContrato. Members here drop the Por prefix.
     */
    private long   _lContrato;
    private boolean  _bContratoNull;
    
    private long   _lDesglose;
    private boolean  _bDesgloseNull;
    
    private long   _lInfraestructura;
    private boolean  _bInfraestructuraNull;
    
    private long   _lPuntoConex;
    private boolean  _bPuntoConexNull;
    
    
    /**
     * Sets all fifteen slots unset. The flags have to be set to true explicitly, since Java would
     * default them to false and every slot would then look supplied.
     */
    public CenShpModifyFieldBalanceData(){
        
        _lIdGcBalance         = 0;
        _bIdGcBalanceNull     = true;
    
        _szDescripcion        = null;
        _bDescripcionNull     = true;
    
        _szCodFormula         = null;
        _bCodFormulaNull      = true;
    
        _szCodTipoBalance     = null;
        _bCodTipoBalanceNull  = true;
    
        _lPosicionBalance      = 0;
        _bPosicionBalanceNull  = true;
    
        _lVisible              = 0;
        _bVisibleNull          = true;

        _lOptLock              = 0;
        _bOptLockNull          = true;
    
        _lTotal                = 0;
        _bTotalNull            = true;
    
        _lNivelDep             = 0;
        _bNivelDepNull         = true;
    
        _szMascara             = null;
        _bMascaraNull          = true;
    
        _lDecimales            = 0;
        _bDecimalesNull        = true;
    
        _lContrato             = 0;
        _bContratoNull         = true;
    
        _lDesglose             = 0;
        _bDesgloseNull         = true;
    
        _lInfraestructura      = 0;
        _bInfraestructuraNull  = true;
    
        _lPuntoConex           = 0;
        _bPuntoConexNull       = true;
        
    }
    
    /**
     * Calls the no-arg constructor first so every flag starts true, then copies each setting the
     * request supplies. A setting whose getter returns null, or a value equal to the empty string,
     * is skipped and keeps its unset flag. Each request getter is called up to three times, so the
     * request must return the same value on repeated calls. No setter throws, so an InvalidRequest
     * can only come out of those getter calls.
     */
    public CenShpModifyFieldBalanceData(ICenShpModifyFieldBalanceRequest configBalanceRequest) throws InvalidRequest {
        // This must come before the copies below. Without it the flags would keep Java's default
        // false, and absent settings would look present.
        this();

        // The null test runs first and && short-circuits, so equals is never called on a null
        // result. The value goes straight into setIdGcBalance(long), so whatever the getter
        // returns has to convert to long.
        if (configBalanceRequest.getIdGcBalanceConfig() != null && !configBalanceRequest.getIdGcBalanceConfig().equals(""))
        {
            setIdGcBalance( configBalanceRequest.getIdGcBalanceConfig());
        }
    
        if (configBalanceRequest.getDescripcion() != null  && !configBalanceRequest.getDescripcion().equals(""))
        {
            setDescripcion (configBalanceRequest.getDescripcion());
        }
    
        // The order of these copies does not matter: each one writes only its own slot and flag,
        // and none reads another.
        if (configBalanceRequest.getCodTipoBalance() != null && !configBalanceRequest.getCodTipoBalance().equals(""))
        {
            setCodTipoBalance(configBalanceRequest.getCodTipoBalance());
        }
        
        if (configBalanceRequest.getCodFormula() != null  && !configBalanceRequest.getCodFormula().equals(""))
        {
            setCodFormula(configBalanceRequest.getCodFormula());
        }
    	
        // Example: a request with posicionBalance 3 and no visible value gives getPosicionBalance
        // 3 with its flag false, while getVisible returns 0 with getVisibleIsNull true.
        if (configBalanceRequest.getPosicionBalance() != null && !configBalanceRequest.getPosicionBalance().equals(""))
        {
            setPosicionBalance(configBalanceRequest.getPosicionBalance());
        }
        
        if (configBalanceRequest.getVisible() != null && 	!configBalanceRequest.getVisible().equals(""))
        {
            setVisible(configBalanceRequest.getVisible());
        }
        
        // The request names this setting OptimistLock, and it is stored in the OptLock slot.
        if (configBalanceRequest.getOptimistLock() != null && !configBalanceRequest.getOptimistLock().equals(""))
        {
            setOptLock(configBalanceRequest.getOptimistLock()); 
        }
        
        if (configBalanceRequest.getTotal() != null && !configBalanceRequest.getTotal().equals(""))
        {
            setTotal(configBalanceRequest.getTotal());
        }
    
        if (configBalanceRequest.getNivelDep() != null && !configBalanceRequest.getNivelDep().equals(""))
        {
            setNivelDep(configBalanceRequest.getNivelDep());
        }
        
        if (configBalanceRequest.getDecimales() != null && !configBalanceRequest.getDecimales().equals(""))
        {
            setDecimales(configBalanceRequest.getDecimales());
        }
        
        if (configBalanceRequest.getMascara() != null && 	!configBalanceRequest.getMascara().equals(""))
        {
            setMascara(configBalanceRequest.getMascara());
        }
    
        // Taken from getPorContrato and stored in the Contrato slot.
        if (configBalanceRequest.getPorContrato() != null && !configBalanceRequest.getPorContrato().equals("")) 
        {
            setContrato( configBalanceRequest.getPorContrato());
        }
    
        if (configBalanceRequest.getDesglose() != null && !configBalanceRequest.getDesglose().equals(""))
        {
            setDesglose (configBalanceRequest.getDesglose());
        }
    
        if (configBalanceRequest.getInfraestructura() != null && !configBalanceRequest.getInfraestructura().equals(""))
        {
            setInfraestructura(configBalanceRequest.getInfraestructura());
        }
    
        if (configBalanceRequest.getPuntoConex() != null && !configBalanceRequest.getPuntoConex().equals(""))
        {
            setPuntoConex(configBalanceRequest.getPuntoConex());
        }
    }
    
    // Set
    public void setIdGcBalance (long lData)  { _lIdGcBalance = lData;     _bIdGcBalanceNull = false; }
    
    /**
     * String setters store the argument as given and always clear the flag. A direct
     * setDescripcion(null) therefore leaves getDescripcion returning null while
     * getDescripcionIsNull reports false. Only the request-based constructor filters out null and
     * empty input.
     */
    public void setDescripcion (String szData)  { _szDescripcion = szData;     _bDescripcionNull = false; }
    
    public void setCodTipoBalance (String szData)  { _szCodTipoBalance = szData;     _bCodTipoBalanceNull = false; }
    
    public void setCodFormula (String szData)  { _szCodFormula = szData;     _bCodFormulaNull = false; }
    
    /**
     * Long setters accept any value, zero and negative numbers included, and mark the slot
     * present.
     */
    public void setPosicionBalance (long lData)  { _lPosicionBalance = lData;     _bPosicionBalanceNull = false; }
    
    public void setVisible (long lData)  { _lVisible = lData;     _bVisibleNull = false; }
    
    public void setOptLock (long lData)  { _lOptLock = lData;     _bOptLockNull = false; }
    
    public void setTotal (long lData)  { _lTotal = lData;     _bTotalNull = false; }
    
    public void setNivelDep (long lData)  { _lNivelDep = lData;     _bNivelDepNull = false; }
    
    public void setMascara (String szData)  { _szMascara = szData;     _bMascaraNull = false; }
    
    public void setDecimales (long lData)  { _lDecimales = lData;     _bDecimalesNull = false; }
    
    public void setContrato (long lData)  { _lContrato = lData;     _bContratoNull = false; }
    
    public void setPuntoConex (long lData)  { _lPuntoConex = lData;     _bPuntoConexNull = false; }
    
    public void setInfraestructura (long lData)  { _lInfraestructura = lData;     _bInfraestructuraNull = false; }
    
    public void setDesglose (long lData)  { _lDesglose = lData;     _bDesgloseNull = false; }
    
    
    // get
    
    public long getIdGcBalance() { return _lIdGcBalance;}
    
    /**
     * Getters return the stored value even when the slot is unset, so an unset string reads as
     * null and an unset number reads as 0. Check the matching IsNull getter first.
     */
    public String getDescripcion() { return _szDescripcion;}
    
    public String getCodTipoBalance() { return _szCodTipoBalance;}
    
    public String getCodFormula() { return _szCodFormula;}
    
    public long getPosicionBalance() { return _lPosicionBalance;}
    
    public long getVisible() { return _lVisible;}
    
    public long getOptLock() { return _lOptLock;}
    
    public long getTotal() { return _lTotal;}
    
    public long getNivelDep() { return _lNivelDep;}
    
    public String getMascara() { return _szMascara;}
    
    public long getDecimales() { return _lDecimales;}
    
    public long getContrato() { return _lContrato;}
    
    public long getDesglose() { return _lDesglose;}
    
    public long getInfraestructura() { return _lInfraestructura;}
    
    public long getPuntoConex() { return _lPuntoConex; }
    
    
    // isNull
    public boolean getIdGcBalanceIsNull() { return _bIdGcBalanceNull;}
    
    /**
     * Each IsNull getter is true from construction, or from the last init call for that slot,
     * until its setter runs.
     */
    public boolean getDescripcionIsNull() { return _bDescripcionNull;}    
    
    public boolean getCodTipoBalanceIsNull() { return _bCodTipoBalanceNull;}  
    
    public boolean getCodFormulaIsNull() { return _bCodFormulaNull;}  
    
    public boolean getPosicionBalanceIsNull() { return _bPosicionBalanceNull;}  
    
    public boolean getVisibleIsNull() { return _bVisibleNull;}  
    
    public boolean getOptLockIsNull() { return _bOptLockNull;}  
    
    public boolean getTotalIsNull() { return _bTotalNull;}  
    
    public boolean getNivelDepIsNull() { return _bNivelDepNull;}  
    
    public boolean getMascaraIsNull() { return _bMascaraNull;}  
    
    public boolean getDecimalesIsNull() { return _bDecimalesNull;}  
    
    public boolean getContratoIsNull() { return _bContratoNull;}  

    public boolean getDesgloseIsNull() { return _bDesgloseNull;}  
    
    public boolean getInfraestructuraIsNull() { return _bInfraestructuraNull;}  
    
    public boolean getPuntoConexIsNull() { return _bPuntoConexNull;}  

  
    
    
    /**
     * Each init method restores one slot to its constructor state and leaves the other slots as
     * they are.
     */
    public void initIdGcBalance(){
        _lIdGcBalance = 0;   _bIdGcBalanceNull = true; 
    }
    
    public void initDescripcion(){
        _szDescripcion=null; _bDescripcionNull = true; 
    }
    
    public void initCodTipoBalance(){
        _szCodTipoBalance = null; _bCodTipoBalanceNull = true; 
    }
    
    public void initCodFormula(){
        _szCodFormula = null; _bCodFormulaNull = true; 
    }
    
    public void initPosicionBalance(){
        _lPosicionBalance = 0; _bPosicionBalanceNull = true; 
    }
    
    public void initVisible(){
        _lVisible = 0; _bVisibleNull = true; 
    }
    
    public void initOptLock(){
        _lOptLock = 0; _bOptLockNull = true; 
    }
    
    public void initTotal(){
        _lTotal = 0; _bTotalNull = true; 
    }
    
    public void initNivelDep(){
        _lNivelDep = 0; _bNivelDepNull = true; 
    }
    
    public void initMascara(){
        _szMascara = null; _bMascaraNull = true; 
    }
    
    public void initDecimales(){
        _lDecimales = 0; _bDecimalesNull = true; 
    }
    
    public void initContrato(){
        _lContrato = 0; _bContratoNull = true; 
    }
    
    public void initDesglose(){
        _lDesglose = 0; _bDesgloseNull = true;
    }
    
    public void initInfraestructura(){
        _lInfraestructura = 0;  _bInfraestructuraNull = true; 
    }
    
    public void initPuntoConex(){
        _lPuntoConex = 0;  _bPuntoConexNull = true; 
    }
    
    
    
    /**
     * Resets all fifteen slots to the constructor state so the object can be filled again. The
     * same assignments also appear in the no-arg constructor and the single-slot init methods, so
     * a new setting has to be added in all three places.
     */
    public void initAll(){

    	_lIdGcBalance   = 0;  	_bIdGcBalanceNull     = true;
    
        _szDescripcion = null;  _bDescripcionNull     = true;
    
        _szCodTipoBalance = null;  	_bCodTipoBalanceNull  = true;
    
        _szCodFormula = null;  	_bCodFormulaNull      = true;
    
        _lPosicionBalance = 0;   _bPosicionBalanceNull  = true;
    
        _lVisible = 0;  _bVisibleNull          = true;
    
        _lOptLock = 0;  _bOptLockNull          = true;
    
        _lTotal = 0;   	_bTotalNull            = true;
    
        _lNivelDep = 0;  	_bNivelDepNull         = true;
    
        _lDecimales = 0; 	_bDecimalesNull        = true;
    
        _szMascara = null;  	_bMascaraNull          = true;
    
        _lContrato = 0;  	_bContratoNull         = true;
    
        _lDesglose = 0;  	_bDesgloseNull         = true;
    
        _lInfraestructura = 0;  	_bInfraestructuraNull  = true;
    
        // Last slot in the reset list. It has to stay matched with the field declarations for the
        // reset to be complete.
        _lPuntoConex = 0;  	_bPuntoConexNull       = true;
    }
}
