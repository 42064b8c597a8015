package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyLoadRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

/** 
 * CenBdiShpLoadData componente
 * 
**/
public class CenBdiShpLoadData {
  /**
   * Each value has a companion flag that stays true until a setter stores something. A long or
   * double field cannot itself be null, so the flag is what tells "not given" apart from a real
   * zero: 0 with its flag true means absent, and 0 with its flag false is a stored zero. Getters
   * return the raw field whatever the flag says, so callers check the matching IsNull getter
   * before trusting a 0 or a null.
   */
  private long _lIdLoad 						= 0;
  private boolean _bIdLoadNull 					= true;
  private String _szCodLoad 					= null;
  private boolean _bCodLoadNull 				= true;
  private long _lIdVessel 						= 0;
  private boolean _bIdVesselNull 				= true;
  private long _lTollerLoad 					= 0;
  private boolean _bTollerLoadNull 				= true;
  private Timestamp _tsDateBefore 				= null;
  private boolean _bDateBeforeNull 				= true;
  private Timestamp _tsDateAfter 				= null;
  private boolean _bDateAfterNull 				= true;
  /**
   * These fields are doubles despite their l prefix. A 0 here is only meaningful when the matching
   * flag is false.
   */
  private double _lTemperatureBefore 			= 0;
  private boolean _bTemperatureBeforeNull 		= true;
  private double _lTemperatureAfter 			= 0;
  private boolean _bTemperatureAfterNull 		= true;
  private double _lPressureBefore 				= 0;
  private boolean _bPressureBeforeNull 			= true;
  private double _lPressureAfter 				= 0;
  private boolean _bPressureAfterNull 			= true;
  private double _lListBefore 					= 0;
  private boolean _bListBeforeNull 				= true;
  private double _lListAfter 					= 0;
  private boolean _bListAfterNull 				= true;
  private double _lTrimBefore 					= 0;
  private boolean _bTrimBeforeNull 				= true;
  private double _lTrimAfter 					= 0;
  private boolean _bTrimAfterNull 				= true;
  private double _lConsumptionBefore 			= 0;
  private boolean _bConsumptionBeforeNull 		= true;
  private double _lConsumptionAfter 			= 0;
  private boolean _bConsumptionAfterNull 		= true;
  private double _lDensity 						= 0;
  private boolean _bDensityNull 				= true;
  private double _lCooldown 					= 0;
  private boolean _bCooldownNull 				= true;
  private double _lBoilOffHHV 					= 0;
  private boolean _bBoilOffHHVNull 				= true;
  private long _lBoilOffType 					= 0;
  private boolean _bBoilOffTypeNull 			= true;
  private double _lBoilOffDensity 				= 0;
  private boolean _bBoilOffDensityNull 			= true;
  private long _lOptimistLockBefore 			= 0;
  private boolean _bOptimistLockBeforeNull 		= true;
  private long _lOptimistLockAfter 				= 0;
  private boolean _bOptimistLockAfterNull 		= true;
  private long _lReferenceBefore				= 0;
  private boolean _bReferenceBeforeNull 		= true;
  private long _lReferenceAfter					= 0;
  private boolean _bReferenceAfterNull 			= true;
  /**
   * The three lists hold the inner tank, gauge and toller objects in request order. The setters
   * keep the caller's Vector itself and the getters hand that same Vector back. Adding to it or
   * removing from it outside this object therefore changes what this object holds.
   */
  private Vector _vLoadTankList					= null;
  private boolean _bLoadTankListNull 			= true;
  private Vector _vLoadGaugeList				= null;
  private boolean _bLoadGaugeListNull 			= true;
  private Vector _vLoadTollerList				= null;
  private boolean _bLoadTollerListNull 			= true;
  private String _szCharge						= null;
  private boolean _bChargeNull					= true;
	  
    /**
     * Inner, non-static class: an instance needs an enclosing CenBdiShpLoadData. The request
     * constructor supplies that enclosing object implicitly; code outside this class must write
     * outer.new CenShpLoadTankData(). It follows the same value-plus-null-flag rule as the outer
     * class.
     */
    public class CenShpLoadTankData  {
    	private long _lIdTank 					= 0;
		private boolean _bIdTankNull 			= true;
		private String _szFlagAD 				= null;
		private boolean _bFlagADNull 			= true;
		private double _lPressureVapor			= 0;
		private boolean _bPressureVaporNull 	    = true;
		private long _lOptimistLock 			= 0;
		private boolean _bOptimistLockNull 	    = true;
    
        /**
        * Set the IdTank attribute of the CenShpLoadTank object
        *
        * @param  lData  the new IdTank value
        */
        public void setIdTank(long lData) {
            _lIdTank = lData;
            _bIdTankNull = false;
        }
        

        /**
        * Set the FlagAD attribute of the CenShpLoadTank object
        *
        * @param  szData  the new FlagAD value
        */
        public void setFlagAD(String szData) {
            // Null is ignored rather than clearing the field, so an earlier flag value survives a
            // null call. initFlagAD() is the way to clear it.
            if (szData != null) {
              _szFlagAD = szData;
              _bFlagADNull = false;
            }
        }
        

        /**
        * Set the PressureVapor attribute of the CenShpLoadTank object
        *
        * @param  lData  the new PressureVapor value
        */
        public void setPressureVapor(double lData) {
            _lPressureVapor = lData;
            _bPressureVaporNull = false;
        }      
   
        public void setOptimistLock(long lData) {
            _lOptimistLock = lData;
            _bOptimistLockNull = false;
        }
  
        public long getIdTank() {
            return _lIdTank;
        }
                
        public String getFlagAD() {
            return _szFlagAD;
        }
                
        public double getPressureVapor() {
            return _lPressureVapor;
        }
               
        public long getOptimistLock() {
            return _lOptimistLock;
        }
                
        public boolean getIdTankIsNull() {
            return _bIdTankNull;
        }
                
        public boolean getFlagADIsNull() {
            return _bFlagADNull;
        }
                
        public boolean getPressureVaporIsNull() {
            return _bPressureVaporNull;
        }
                
        public boolean getOptimistLockIsNull() {
            return _bOptimistLockNull;
        }
                
        /**
         * Resets only the id and its flag; the other fields of the entry are untouched.
         */
        public void initIdTank() {
            _lIdTank = 0;
            _bIdTankNull = true;
        }
                
        public void initFlagAD() {
            _szFlagAD = null;
            _bFlagADNull = true;
        }
                
        public void initPressureVapor() {
            _lPressureVapor = 0;
            _bPressureVaporNull = true;
        }       
                
        public void initOptimistLock() {
            _lOptimistLock = 0;
            _bOptimistLockNull = true;
        }
                
        /**
         * Returns this entry to the same state as a newly created one, with every flag true.
         */
        public void initAll() {
           _lIdTank = 0;
       	   _bIdTankNull = true;
       	   _szFlagAD = null;
       	   _bFlagADNull = true;
    	   _lPressureVapor = 0;
           _bPressureVaporNull = true;
           _lOptimistLock = 0;
      	   _bOptimistLockNull = true;		
        }
    }
  
      
  /**
   * Same value-plus-null-flag rule as the tank entry. It also needs an enclosing CenBdiShpLoadData
   * to be created.
   */
  public class CenShpLoadGaugeData  {
  	private long _lIdGauge 					= 0;
	private boolean _bIdGaugeNull 			= true;
	private String _szFlagAD 				= null;
	private boolean _bFlagADNull 			= true;
	private long _lTestNumber				= 0;
	private boolean _bTestNumberNull 	    	= true;
	private double _lValue				 	= 0;
	private boolean _bValueNull 			= true;
	private long _lOptimistLock 			= 0;
	private boolean _bOptimistLockNull 	    	= true;
    
        /**
        * Set the IdGauge attribute of the CenShpLoadGauge object
        *
        * @param  lData  the new IdGauge value
        */
        public void setIdGauge(long lData) {
           _lIdGauge = lData;
           _bIdGaugeNull = false;
        }
        

        /**
        * Set the FlagAD attribute of the CenShpLoadGauge object
        *
        * @param  szData  the new FlagAD value
        */
        public void setFlagAD(String szData) {
          // A null argument leaves the previous FlagAD and its flag unchanged.
          if (szData != null) {
            _szFlagAD = szData;
            _bFlagADNull = false;
           }
        }
        
         public void setTestNumber(long lData) {
            _lTestNumber = lData;
            _bTestNumberNull = false;
        }      
        
        public void setValue(double lData) {
            _lValue = lData;
            _bValueNull = false;
        }      
   
        public void setOptimistLock(long lData) {
            _lOptimistLock = lData;
            _bOptimistLockNull = false;
        }
                
        public long getIdGauge() {
            return _lIdGauge;
        }
                
        public String getFlagAD() {
            return _szFlagAD;
        }
                
        public long getTestNumber() {
            return _lTestNumber;
        }
                
        public double getValue() {
            return _lValue;
        }
               
        public long getOptimistLock() {
            return _lOptimistLock;
        }
                
        public boolean getIdGaugeIsNull() {
            return _bIdGaugeNull;
        }
                
        public boolean getFlagADIsNull() {
            return _bFlagADNull;
        }
                
        public boolean getTestNumberIsNull() {
            return _bTestNumberNull;
        }
                
          public boolean getValueIsNull() {
            return _bValueNull;
        }
                
        public boolean getOptimistLockIsNull() {
            return _bOptimistLockNull;
        }
                    
        public void initIdGauge() {
            _lIdGauge = 0;
            _bIdGaugeNull = true;
        }
                
        public void initFlagAD() {
            _szFlagAD = null;
            _bFlagADNull = true;
        }
                   
        public void initTestNumber() {
            _lTestNumber = 0;
            _bTestNumberNull = true;
        }       
        
        public void initValue() {
            _lValue = 0;
            _bValueNull = true;
        }      
                
        public void initOptimistLock() {
            _lOptimistLock = 0;
            _bOptimistLockNull = true;
        }
                
        /**
         * Returns this gauge entry to the state of a newly created one.
         */
        public void initAll() {
        	_lIdGauge = 0;
			_bIdGaugeNull = true;
			_szFlagAD = null;
			_bFlagADNull = true;
			_lTestNumber = 0;
			_bTestNumberNull = true;
			_lValue = 0;
           	_bValueNull = true;
			_lOptimistLock = 0;
			_bOptimistLockNull = true;
        }
    }
        
  /**
   * Holds one load owner's id and rate. Both start flagged as null until set.
   */
  public class CenShpLoadTollerData {
  	private long _lIdToller				    = 0;
	private boolean _bIdTollerNull 			= true;
	private double _lRate				 	= 0;
	private boolean _bRateNull 			    = true;
    
        /**
        * Set the IdToller attribute of the CenShpLoadToller object
        *
        * @param  lData  the new IdToller value
        */
        public void setIdToller(long lData) {
           _lIdToller = lData;
           _bIdTollerNull = false;
        }
        

        public void setRate(double lData) {
            _lRate = lData;
            _bRateNull = false;
        }      
   
        public long getIdToller() {
            return _lIdToller;
        }
                
        public double getRate() {
            return _lRate;
        }
               
        public boolean getIdTollerIsNull() {
            return _bIdTollerNull;
        }
                
        public boolean getRateIsNull() {
            return _bRateNull;
        }
                    
        public void initIdToller() {
            _lIdToller = 0;
            _bIdTollerNull = true;
        }
                
        public void initRate() {
            _lRate = 0;
            _bRateNull = true;
        }       
                          
        /**
         * Returns this toller entry to the state of a newly created one.
         */
        public void initAll() {
        	_lIdToller = 0;
			_bIdTollerNull = true;
			_lRate = 0;
           	_bRateNull = true;
        }
    }
		
	 /**
	 * Sets the idLoad attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new idLoad value
	 */
	public void setIdLoad( long lData ) {
		_lIdLoad = lData;
		_bIdLoadNull = false;
	}

	/**
	 * Sets the codLoad attribute of the CenBdiShpLoadData object
	 * 
	 * @param szData The new codLoad value
	 */
	public void setCodLoad( String szData ) {
		// A null argument is ignored, not stored. The earlier value and flag stay as they were, so
		// this setter can never mark codLoad as absent again; initCodLoad() is the only way back
		// to the null state. The same holds for every String, Timestamp and Vector setter in this
		// class.
		if( szData != null ) {
			_szCodLoad = szData;
			_bCodLoadNull = false;
		}
	}

	/**
	 * Sets the idVessel attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new idVessel value
	 */
	public void setIdVessel( long lData ) {
		_lIdVessel = lData;
		_bIdVesselNull = false;
	}

	/**
	 * Sets the tollerLoad attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new tollerLoad value
	 */
	public void setTollerLoad( long lData ) {
		_lTollerLoad = lData;
		_bTollerLoadNull = false;
	}

	/**
	 * Sets the tsDateBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @param tsData The new DateBefore value
	 */
	public void setDateBefore( Timestamp tsData ) {
		if( tsData != null ) {
			_tsDateBefore = tsData;
			_bDateBeforeNull = false;
		}
	}
	
	/**
	 * Sets the tsDateAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @param tsData The new DateAfter value
	 */
	public void setDateAfter( Timestamp tsData ) {
		if( tsData != null ) {
			_tsDateAfter = tsData;
			_bDateAfterNull = false;
		}
	}
	
	/**
	 * Sets the TemperatureBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new TemperatureBefore value
	 */
	public void setTemperatureBefore( double lData ) {
		_lTemperatureBefore = lData;
		_bTemperatureBeforeNull = false;
	}
	
	/**
	 * Sets the TemperatureAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new TemperatureAfter value
	 */
	public void setTemperatureAfter( double lData ) {
		_lTemperatureAfter = lData;
		_bTemperatureAfterNull = false;
	}
	
	/**
	 * Sets the PressureBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new PressureBefore value
	 */
	public void setPressureBefore( double lData ) {
		_lPressureBefore = lData;
		_bPressureBeforeNull = false;
	}
	
	/**
	 * Sets the PressureAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new PressureAfter value
	 */
	public void setPressureAfter( double lData ) {
		_lPressureAfter = lData;
		_bPressureAfterNull = false;
	}
	
	/**
	 * Sets the ListBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new ListBefore value
	 */
	public void setListBefore( double lData ) {
		_lListBefore = lData;
		_bListBeforeNull = false;
	}
	
	/**
	 * Sets the ListAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new ListAfter value
	 */
	public void setListAfter( double lData ) {
		_lListAfter = lData;
		_bListAfterNull = false;
	}
	
	/**
	 * Sets the TrimBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new TrimBefore value
	 */
	public void setTrimBefore( double lData ) {
		_lTrimBefore = lData;
		_bTrimBeforeNull = false;
	}
	
	/**
	 * Sets the TrimAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new TrimAfter value
	 */
	public void setTrimAfter( double lData ) {
		_lTrimAfter = lData;
		_bTrimAfterNull = false;
	}
	
	/**
	 * Sets the ConsumptionBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new ConsumptionBefore value
	 */
	public void setConsumptionBefore( double lData ) {
		_lConsumptionBefore = lData;
		_bConsumptionBeforeNull = false;
	}
	
	/**
	 * Sets the ConsumptionAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new ConsumptionAfter value
	 */
	public void setConsumptionAfter( double lData ) {
		_lConsumptionAfter = lData;
		_bConsumptionAfterNull = false;
	}
	
	/**
	 * Sets the Density attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new Density value
	 */
	public void setDensity( double lData ) {
		_lDensity = lData;
		_bDensityNull = false;
	}
	
	/**
	 * Sets the Cooldown attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new Cooldown value
	 */
	public void setCooldown( double lData ) {
		_lCooldown = lData;
		_bCooldownNull = false;
	}
	
	/**
	 * Sets the BoilOffHHV attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new BoilOffHHV value
	 */
	public void setBoilOffHHV( double lData ) {
		_lBoilOffHHV = lData;
		_bBoilOffHHVNull = false;
	}
	
	/**
	 * Sets the BoilOffType attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new BoilOffType value
	 */
	public void setBoilOffType( long lData ) {
		_lBoilOffType = lData;
		_bBoilOffTypeNull = false;
	}
	
	/**
	 * Sets the BoilOffDensity attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new BoilOffDensity value
	 */
	public void setBoilOffDensity( double lData ) {
		_lBoilOffDensity = lData;
		_bBoilOffDensityNull = false;
	}
	
	/**
	 * Sets the optimistLockBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new optimistLockBefore value
	 */
	public void setOptimistLockBefore( long lData ) {
		_lOptimistLockBefore = lData;
		_bOptimistLockBeforeNull = false;
	}

	/**
	 * Sets the optimistLockAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new optimistLockAfter value
	 */
	public void setOptimistLockAfter( long lData ) {
		_lOptimistLockAfter = lData;
		_bOptimistLockAfterNull = false;
	}
	
	/**
	 * Sets the ReferenceAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new ReferenceAfter value
	 */
	public void setReferenceAfter( long lData ) {
		_lReferenceAfter = lData;
		_bReferenceAfterNull = false;
	}
	
	/**
	 * Sets the ReferenceBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @param lData The new Reference Before value
	 */
	public void setReferenceBefore( long lData ) {
		_lReferenceBefore = lData;
		_bReferenceBeforeNull = false;
	}
	
	/**
	 * Sets the LoadTankList attribute of the CenBdiShpLoadData object
	 * 
	 * @param vData The new LoadTankList value
	 */
	public void setLoadTankList( Vector vData ) {
		if( vData != null ) {
			_vLoadTankList = vData;
			_bLoadTankListNull = false;
		}
	}
	
	/**
	 * Sets the LoadGaugeList attribute of the CenBdiShpLoadData object
	 * 
	 * @param vData The new LoadGaugeList value
	 */
	public void setLoadGaugeList( Vector vData ) {
		if( vData != null ) {
			_vLoadGaugeList = vData;
			_bLoadGaugeListNull = false;
		}
	}
	
	/**
	 * Sets the LoadTollerList attribute of the CenBdiShpLoadData object
	 * 
	 * @param vData The new LoadTollerList value
	 */
	public void setLoadTollerList( Vector vData ) {
		if( vData != null ) {
			_vLoadTollerList = vData;
			_bLoadTollerListNull = false;
		}
	}
	
	/**
	 * Sets the Charge attribute of the CenBdiShpLoadData object
	 * 
	 * @param szData The new Charge value
	 */
	public void setCharge( String szData ) {
		if( szData != null ) {
			_szCharge = szData;
			_bChargeNull = false;
		}
	}

	/**
	 * Gets the idLoad attribute of the CenBdiShpLoadData object
	 * 
	 * @return The idLoad value
	 */
	public long getIdLoad() {
		// Returns 0 both when no id was given and when the id is really 0. getIdLoadIsNull() tells
		// the two apart.
		return _lIdLoad;
	}

	/**
	 * Gets the codLoad attribute of the CenBdiShpLoadData object
	 * 
	 * @return The codLoad value
	 */
	public String getCodLoad() {
		// Null until a non-null value is set. Only initCodLoad() or initAll() makes it null again.
		return _szCodLoad;
	}

	/**
	 * Gets the idVessel attribute of the CenBdiShpLoadData object
	 * 
	 * @return The idVessel value
	 */
	public long getIdVessel() {
		return _lIdVessel;
	}

	/**
	 * Gets the tollerLoad attribute of the CenBdiShpLoadData object
	 * 
	 * @return The tollerLoad value
	 */
	public long getTollerLoad() {
		return _lTollerLoad;
	}

	/**
	 * Gets the tsDAteBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @return The tsDAteBefore value
	 */
	public Timestamp getDateBefore() {
		// Null when no date was given. The request constructor leaves it null for a null or empty
		// date.
		return _tsDateBefore;
	}

	/**
	 * Gets the tsDAteAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @return The tsDAteAfter value
	 */
	public Timestamp getDateAfter() {
		return _tsDateAfter;
	}
	
	/**
	 * Gets the lTemperatureBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lTemperatureBefore value
	 */
	public double getTemperatureBefore() {
		return _lTemperatureBefore;
	}
	
	/**
	 * Gets the lTemperatureAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lTemperatureAfter value
	 */
	public double getTemperatureAfter() {
		return _lTemperatureAfter;
	}

	/**
	 * Gets the lPressureBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lPressureBefore value
	 */
	public double getPressureBefore() {
		return _lPressureBefore;
	}
	
	/**
	 * Gets the lPressureAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lPressureAfter value
	 */
	public double getPressureAfter() {
		return _lPressureAfter;
	}
	
	/**
	 * Gets the lListBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lListBefore value
	 */
	public double getListBefore() {
		return _lListBefore;
	}

	/**
	 * Gets the lListAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lListAfter value
	 */
	public double getListAfter() {
		return _lListAfter;
	}

	/**
	 * Gets the lTrimBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lTrimBefore value
	 */
	public double getTrimBefore() {
		return _lTrimBefore;
	}
	
	/**
	 * Gets the lTrimAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lTrimAfter value
	 */
	public double getTrimAfter() {
		return _lTrimAfter;
	}
	
	/**
	 * Gets the lConsumptionBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lConsumptionBefore value
	 */
	public double getConsumptionBefore() {
		return _lConsumptionBefore;
	}
	
	/**
	 * Gets the lConsumptionAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lConsumptionAfter value
	 */
	public double getConsumptionAfter() {
		return _lConsumptionAfter;
	}
	
	/**
	 * Gets the lDensity attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lDensity value
	 */
	public double getDensity() {
		return _lDensity;
	}
	
	/**
	 * Gets the lCooldown attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lCooldown value
	 */
	public double getCooldown() {
		return _lCooldown;
	}
	
	/**
	 * Gets the lBoilOffHHV attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lBoilOffHHV value
	 */
	public double getBoilOffHHV() {
		return _lBoilOffHHV;
	}
	
	/**
	 * Gets the lBoilOffType attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lBoilOffType value
	 */
	public long getBoilOffType() {
		return _lBoilOffType;
	}
	
	/**
	 * Gets the lBoilOffDensity attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lBoilOffDensity value
	 */
	public double getBoilOffDensity() {
		return _lBoilOffDensity;
	}
	
	/**
	 * Gets the lOptimistLockBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lOptimistLockBefore value
	 */
	public long getOptimistLockBefore() {
		return _lOptimistLockBefore;
	}
	
	/**
	 * Gets the lOptimistLockAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @return The lOptimistLockAfter value
	 */
	public long getOptimistLockAfter() {
		return _lOptimistLockAfter;
	}
	
	/**
	 * Gets the ReferenceBefore attribute of the CenBdiShpLoadData object
	 * 
	 * @return The ReferenceBefore value
	 */
	public long getReferenceBefore() {
		return _lReferenceBefore;
	}
	
	/**
	 * Gets the ReferenceAfter attribute of the CenBdiShpLoadData object
	 * 
	 * @return The ReferenceAfter value
	 */
	public long getReferenceAfter() {
		return _lReferenceAfter;
	}
	
	/**
	 * Gets the LoadTankList attribute of the CenBdiShpLoadData object
	 * 
	 * @return The LoadTankList value
	 */
	public Vector getLoadTankList() {
		// Null until a Vector is set. After the request constructor it is a Vector, possibly
		// empty, of CenShpLoadTankData.
		return _vLoadTankList;
	}
	
	/**
	 * Gets the LoadGaugeList attribute of the CenBdiShpLoadData object
	 * 
	 * @return The LoadGaugeList value
	 */
	public Vector getLoadGaugeList() {
		// Holds CenShpLoadGaugeData entries when filled by the request constructor.
		return _vLoadGaugeList;
	}
	
	/**
	 * Gets the LoadTollerList attribute of the CenBdiShpLoadData object
	 * 
	 * @return The LoadTollerList value
	 */
	public Vector getLoadTollerList() {
		// Holds CenShpLoadTollerData entries when filled by the request constructor.
		return _vLoadTollerList;
	}
	
	/**
	 * Gets the Charge attribute of the CenBdiShpLoadData object
	 * 
	 * @return The Charge value
	 */
	public String getCharge() {
		return _szCharge;
	}

	/**
	 * Gets the idLoadIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true if idLoad is null
	 */
	public boolean getIdLoadIsNull() {
		return _bIdLoadNull;
	}

	/**
	 * Gets the codLoadIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true if codLoad is null
	 */
	public boolean getCodLoadIsNull() {
		return _bCodLoadNull;
	}

	/**
	 * Gets the idVesselIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true if idVesselis null
	 */
	public boolean getIdVesselIsNull() {
		return _bIdVesselNull;
	}

	/**
	 * Gets the tollerLoadIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true if tollerLoad is null
	 */
	public boolean getTollerLoadIsNull() {
		return _bTollerLoadNull;
	}

	/**
	 * Gets the tsDateBeforeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true if tsDateBefore is null
	 */
	public boolean getDateBeforeIsNull() {
		return _bDateBeforeNull;
	}
	
	/**
	 * Gets the tsDateAfterIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true if tsDateAfter is null
	 */
	public boolean getDateAfterIsNull() {
		return _bDateAfterNull;
	}
	
	/**
	 * Gets the TemperatureBeforeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true Temperature value is null
	 */
	public boolean getTemperatureBeforeIsNull() {
		return _bTemperatureBeforeNull;
	}
	
	/**
	 * Gets the TemperatureAfterIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true Temperature value is null
	 */
	public boolean getTemperatureAfterIsNull() {
		return _bTemperatureAfterNull;
	}
	
	/**
	 * Gets the PressureBeforeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lPressure value is null
	 */
	public boolean getPressureBeforeIsNull() {
		return _bPressureBeforeNull;
	}
	
	/**
	 * Gets the PressureAfterIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lPressure value is null
	 */
	public boolean getPressureAfterIsNull() {
		return _bPressureAfterNull;
	}
	
	/**
	 * Gets the ListBeforeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lList value is null
	 */
	public boolean getListBeforeIsNull() {
		return _bListBeforeNull;
	}

	/**
	 * Gets the ListAfterIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lList value is null
	 */
	public boolean getListAfterIsNull() {
		return _bListAfterNull;
	}
	
	/**
	 * Gets the TrimBeforeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lTrim value is null
	 */
	public boolean getTrimBeforeIsNull() {
		return _bTrimBeforeNull;
	}
	
	/**
	 * Gets the TrimAfterIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lTrim value is null
	 */
	public boolean getTrimAfterIsNull() {
		return _bTrimAfterNull;
	}
	
	/**
	 * Gets the ConsuptionBeforeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lConsuption value is null
	 */
	public boolean getConsumptionBeforeIsNull() {
		return _bConsumptionBeforeNull;
	}
	
	/**
	 * Gets the ConsuptionAfterIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lConsuption value is null
	 */
	public boolean getConsumptionAfterIsNull() {
		return _bConsumptionAfterNull;
	}

	/**
	 * Gets the DensityIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lDensity Value is null
	 */
	public boolean getDensityIsNull() {
		return _bDensityNull;
	}
	
	/**
	 * Gets the CooldownIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lCooldown Value is null
	 */
	public boolean getCooldownIsNull() {
		return _bCooldownNull;
	}
	
	/**
	 * Gets the BoilOffHHVIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lBoilOffHHV Value is null
	 */
	public boolean getBoilOffHHVIsNull() {
		return _bBoilOffHHVNull;
	}
	
	/**
	 * Gets the BoilOffTypeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lBoilOffType Value is null
	 */
	public boolean getBoilOffTypeIsNull() {
		return _bBoilOffTypeNull;
	}
	
	/**
	 * Gets the BoilOffDensityIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lBoilOffDensity Value is null
	 */
	public boolean getBoilOffDensityIsNull() {
		return _bBoilOffDensityNull;
	}
	
	/**
	 * Gets the optimistLockBeforeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true optimistLockBefore is null
	 */
	public boolean getOptimistLockBeforeIsNull() {
		return _bOptimistLockBeforeNull;
	}

	/**
	 * Gets the optimistLockAfterIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true optimistLockAfter is null
	 */
	public boolean getOptimistLockAfterIsNull() {
		return _bOptimistLockAfterNull;
	}
	
	/**
	 * Gets the ReferenceBeforeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lReferenceBefore is null
	 */
	public boolean getReferenceBeforeIsNull() {
		return _bReferenceBeforeNull;
	}
	
	/**
	 * Gets the ReferenceAfterIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lReferenceAfter is null
	 */
	public boolean getReferenceAfterIsNull() {
		return _bReferenceAfterNull;
	}
	
	/**
	 * Gets the LoadTankListIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lTankList is null
	 */
	public boolean getLoadTankListIsNull() {
		return _bLoadTankListNull;
	}
	
	/**
	 * Gets the LoadGaugeListIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lGaugeList is null
	 */
	public boolean getLoadGaugeListIsNull() {
		return _bLoadGaugeListNull;
	}
	
	/**
	 * Gets the LoadTollerListIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true lTollerList is null
	 */
	public boolean getLoadTollerListIsNull() {
		return _bLoadTollerListNull;
	}
	
	/**
	 * Gets the ChargeIsNull attribute of the CenBdiShpLoadData object
	 * 
	 * @return true Charge is null
	 */
	public boolean getChargeIsNull() {
		return _bChargeNull;
	}

	/**
	 * Initialize idLoad
	 */
	public void initIdLoad() {
		_lIdLoad = 0;
		_bIdLoadNull = true;
	}

	/**
	 * Initialize codLoad
	 */
	public void initCodLoad() {
		// This is the only way, apart from initAll(), to make codLoad absent again, since
		// setCodLoad ignores null.
		_szCodLoad = null;
		_bCodLoadNull = true;
	}

	/**
	 * Initialize idVessel
	 */
	public void initIdVessel() {
		_lIdVessel = 0;
		_bIdVesselNull = true;
	}

	/**
	 * Initialize tollerLoad
	 */
	public void initTollerLoad() {
		_lTollerLoad = 0;
		_bTollerLoadNull = true;
	}

	/**
	 * Initialize DateBefore
	 */
	public void initDateBefore() {
		_tsDateBefore = null;
		_bDateBeforeNull = true;
	}
	
	/**
	 * Initialize DateAfter
	 */
	public void initDateAfter() {
		_tsDateAfter = null;
		_bDateAfterNull = true;
	}
	
	/**
	 * Initialize TemperatureBefore
	 */
	public void initTemperatureBefore() {
		_lTemperatureBefore = 0;
		_bTemperatureBeforeNull = true;
	}
	
	/**
	 * Initialize TemperatureAfter
	 */
	public void initTemperatureAfter() {
		_lTemperatureAfter = 0;
		_bTemperatureAfterNull = true;
	}
	
	/**
	 * Initialize PressureBefore
	 */
	public void initPressureBefore() {
		_lPressureBefore = 0;
		_bPressureBeforeNull = true;
	}
	
	/**
	 * Initialize PressureAfter
	 */
	public void initPressureAfter() {
		_lPressureAfter = 0;
		_bPressureAfterNull = true;
	}
	
	/**
	 * Initialize ListBefore
	 */
	public void initListBefore() {
		_lListBefore = 0;
		_bListBeforeNull = true;
	}

	/**
	 * Initialize ListAfter
	 */
	public void initListAfter() {
		_lListAfter = 0;
		_bListAfterNull = true;
	}
	
	/**
	 * Initialize TrimBefore
	 */
	public void initTrimBefore() {
		_lTrimBefore = 0;
		_bTrimBeforeNull = true;
	}
	
	/**
	 * Initialize TrimAfter
	 */
	public void initTrimAfter() {
		_lTrimAfter = 0;
		_bTrimAfterNull = true;
	}
	
	/**
	 * Initialize ConsumptionBefore
	 */
	public void initConsumptionBefore() {
		_lConsumptionBefore = 0;
		_bConsumptionBeforeNull = true;
	}
	
	/**
	 * Initialize ConsumptionAfter
	 */
	public void initConsumptionAfter() {
		_lConsumptionAfter = 0;
		_bConsumptionAfterNull = true;
	}
	
	/**
	 * Initialize Density
	 */
	public void initDensity() {
		_lDensity = 0;
		_bDensityNull = true;
	}
	
	/**
	 * Initialize Cooldown
	 */
	public void initCooldown() {
		_lCooldown = 0;
		_bCooldownNull = true;
	}
	
	/**
	 * Initialize BoilOffHHV
	 */
	public void initBoilOffHHV() {
		_lBoilOffHHV = 0;
		_bBoilOffHHVNull = true;
	}
	
	/**
	 * Initialize BoilOffType
	 */
	public void initBoilOffType() {
		_lBoilOffType = 0;
		_bBoilOffTypeNull = true;
	}
	
	/**
	 * Initialize BoilOffDensity
	 */
	public void initBoilOffDensity() {
		_lBoilOffDensity = 0;
		_bBoilOffDensityNull = true;
	}

	/**
	 * Initialize optimistLockBefore
	 */
	public void initOptimistLockBefore() {
		_lOptimistLockBefore = 0;
		_bOptimistLockBeforeNull = true;
	}

	/**
	 * Initialize optimistLockAfter
	 */
	public void initOptimistLockAfter() {
		_lOptimistLockAfter = 0;
		_bOptimistLockAfterNull = true;
	}
	
	/**
	 * Initialize ReferenceBefore
	 */
	public void initReferenceBefore() {
		_lReferenceBefore = 0;
		_bReferenceBeforeNull = true;
	}
	
	/**
	 * Initialize ReferenceAfter
	 */
	public void initReferenceAfter() {
		_lReferenceAfter = 0;
		_bReferenceAfterNull = true;
	}
	
	/**
	 * Initialize LoadTankList
	 */
	public void initLoadTankList() {
		// Only the reference is dropped; the Vector it pointed to is left as it was.
		_vLoadTankList = null;
		_bLoadTankListNull = true;
	}
	
	/**
	 * Initialize LoadGaugeList
	 */
	public void initLoadGaugeList() {
		_vLoadGaugeList = null;
		_bLoadGaugeListNull = true;
	}
	
	/**
	 * Initialize LoadTollerList
	 */
	public void initLoadTollerList() {
		_vLoadTollerList = null;
		_bLoadTollerListNull = true;
	}
	
	/**
	 * Initialize Charge
	 */
	public void initCharge() {
		_szCharge = null;
		_bChargeNull = true;
	}

	/**
	 * Initialize all Fields
	 */
	public void initAll() {
		// Puts the object back into the state of a freshly built one. The three Vectors are
		// dropped, not cleared, so a caller still holding one keeps its contents.
		_lIdLoad = 0;
		_bIdLoadNull = true;
		_szCodLoad = null;
		_bCodLoadNull = true;
		_lIdVessel = 0;
		_bIdVesselNull = true;
		_lTollerLoad = 0;
		_bTollerLoadNull = true;
		_tsDateBefore = null;
		_bDateBeforeNull = true;
		_tsDateAfter = null;
		_bDateAfterNull = true;
		_lTemperatureBefore = 0;
		_bTemperatureBeforeNull = true;
		_lTemperatureAfter = 0;
		_bTemperatureAfterNull = true;
		_lPressureBefore = 0;
		_bPressureBeforeNull = true;
		_lPressureAfter = 0;
		_bPressureAfterNull = true;
		_lListBefore = 0;
		_bListBeforeNull = true;
		_lListAfter = 0;
		_bListAfterNull = true;
		_lTrimBefore = 0;
		_bTrimBeforeNull = true;
		_lTrimAfter = 0;
		_bTrimAfterNull = true;
		_lConsumptionBefore = 0;
		_bConsumptionBeforeNull = true;
		_lConsumptionAfter = 0;
		_bConsumptionAfterNull = true;
		_lDensity = 0;
		_bDensityNull = true;
		_lCooldown = 0;
		_bCooldownNull = true;
		_lBoilOffHHV = 0;
		_bBoilOffHHVNull = true;
		_lBoilOffType = 0;
		_bBoilOffTypeNull = true;
		_lBoilOffDensity = 0;
		_bBoilOffDensityNull = true;
		_lOptimistLockBefore = 0;
		_bOptimistLockBeforeNull = true;
		_lOptimistLockAfter = 0;
		_bOptimistLockAfterNull = true;
		_lReferenceBefore = 0;
		_bReferenceBeforeNull = true;
		_lReferenceAfter = 0;
		_bReferenceAfterNull = true;
		_vLoadTankList = null;
		_bLoadTankListNull = true;
		_vLoadGaugeList = null;
		_bLoadGaugeListNull = true;
		_vLoadTollerList = null;
		_bLoadTollerListNull = true;
		_szCharge = null;
		_bChargeNull = true;
	}

/**
 * Leaves every field in its declared initial state, which is the same state initAll() produces:
 * all values 0 or null and all flags true.
 */
public CenBdiShpLoadData() {
}

        /**
        * Creates a new CenBdiShpLoadData object
        *
        */
        public CenBdiShpLoadData(ICenBdiShpCreateModifyLoadRequest createModifyLoadRequest) throws InvalidRequest {
                
            // Builds a load from one create or modify request. A request value that is null or an
            // empty string is skipped, so the matching field keeps its null flag instead of
            // becoming 0. Numbers and dates are parsed with Long, Double and Timestamp.valueOf.
            // Their failures are unchecked exceptions (NumberFormatException,
            // IllegalArgumentException), and they leave this constructor as they are; nothing here
            // turns them into InvalidRequest.
            CenShpLoadTankData tankData  = null;
    		CenShpLoadGaugeData gaugeData = null;
    		CenShpLoadTollerData tollerData = null;	
    		Vector vTanks = new Vector();
    		Vector vGauges = new Vector();
    		Vector vTollers =  new Vector();
    		int iTanks = 0;
            int iGauges = 0;
            int iTollers = 0;
            // Both parts are fetched once and used without a null check. A request that lacks
            // either part stops the constructor with a NullPointerException at the first field
            // read from that part.
            ICenBdiShpCreateModifyLoadRequest.LoadBefore loadBeforeRequest = createModifyLoadRequest.getLoadBefore();
            ICenBdiShpCreateModifyLoadRequest.LoadAfter loadAfterRequest = createModifyLoadRequest.getLoadAfter();
            
        //Set Before
            if( loadBeforeRequest.getLoadId() != null && !loadBeforeRequest.getLoadId().equals("") )
                this.setIdLoad(loadBeforeRequest.getLoadId());
                
			// The vessel id, idLoad, density, cooldown and charge are filled only from the before
			// part, and the boil-off values only from the after part. codLoad and tollerLoad are
			// never filled here, so they keep their null flags on a request-built object.
			if( loadBeforeRequest.getIdVessel() != null && !loadBeforeRequest.getIdVessel().equals("") )
                this.setIdVessel(new Long(loadBeforeRequest.getIdVessel()).longValue());
                
            // Timestamp.valueOf accepts only the JDBC escape layout: date, a space, then hours,
            // minutes and seconds with optional fractional seconds. A date alone, or any other
            // layout, throws IllegalArgumentException. The text is read in the JVM's default time
            // zone.
            if( loadBeforeRequest.getDateBefore() != null && !loadBeforeRequest.getDateBefore().equals("") )
                this.setDateBefore(Timestamp.valueOf(loadBeforeRequest.getDateBefore()));
                
            if( loadBeforeRequest.getTemperature() != null && !loadBeforeRequest.getTemperature().equals("") )
                this.setTemperatureBefore((loadBeforeRequest.getTemperature()));
                
            if( loadBeforeRequest.getPressure() != null && !loadBeforeRequest.getPressure().equals("") )
                this.setPressureBefore((loadBeforeRequest.getPressure()));
            
           	if( loadBeforeRequest.getList() != null && !loadBeforeRequest.getList().equals("") )
                this.setListBefore((loadBeforeRequest.getList()));
                
            if( loadBeforeRequest.getTrim() != null && !loadBeforeRequest.getTrim().equals("") )
                this.setTrimBefore((loadBeforeRequest.getTrim()));
                            
            // new Double accepts decimal and exponent forms and ignores leading and trailing
            // whitespace: "12.5" gives 12.5 and "1e3" gives 1000.0. It also accepts "NaN" and
            // "Infinity". The wrapper is unboxed into the double parameter of the setter.
            if( loadBeforeRequest.getConsumption() != null && !loadBeforeRequest.getConsumption().equals("") )
                this.setConsumptionBefore(new Double(loadBeforeRequest.getConsumption()));
            
            if( loadBeforeRequest.getDensity() != null && !loadBeforeRequest.getDensity().equals("") )
                this.setDensity(new Double(loadBeforeRequest.getDensity()));
                
            if( loadBeforeRequest.getCooldown() != null && !loadBeforeRequest.getCooldown().equals("") )
                this.setCooldown(new Double(loadBeforeRequest.getCooldown()));
                
            // new Long accepts only an optional sign followed by decimal digits, read in base 10.
            // "007" gives 7, while "3.0" and " 3" throw NumberFormatException. The same parsing
            // applies to every id, lock, reference, type and test number in this constructor.
            if( loadBeforeRequest.getOptimistLock() != null && !loadBeforeRequest.getOptimistLock().equals("") )
                this.setOptimistLockBefore(new Long(loadBeforeRequest.getOptimistLock()).longValue());            
		    
            if( loadBeforeRequest.getReferenceCond() != null && !loadBeforeRequest.getReferenceCond().equals("") )
                this.setReferenceBefore(new Long(loadBeforeRequest.getReferenceCond()).longValue());
                
            // The charge is kept as text. A null or empty charge leaves the field flagged as null.
            if( loadBeforeRequest.getCharge() != null && !loadBeforeRequest.getCharge().equals("") )
                this.setCharge((loadBeforeRequest.getCharge()));
		
        //Set After
        	if( loadAfterRequest.getDateAfter() != null && !loadAfterRequest.getDateAfter().equals("") )
                this.setDateAfter(Timestamp.valueOf(loadAfterRequest.getDateAfter()));
                
            // After-part values go to the After fields only. The after part's optimistic lock and
            // reference are kept apart from the before ones, so the two parts can carry different
            // values.
            if( loadAfterRequest.getTemperature() != null && !loadAfterRequest.getTemperature().equals("") )
                this.setTemperatureAfter((loadAfterRequest.getTemperature()));
                
            if( loadAfterRequest.getPressure() != null && !loadAfterRequest.getPressure().equals("") )
                this.setPressureAfter((loadAfterRequest.getPressure()));
            
           	if( loadAfterRequest.getList() != null && !loadAfterRequest.getList().equals("") )
                this.setListAfter((loadAfterRequest.getList()));
                
            if( loadAfterRequest.getTrim() != null && !loadAfterRequest.getTrim().equals("") )
                this.setTrimAfter((loadAfterRequest.getTrim()));
                            
            if( loadAfterRequest.getConsumption() != null && !loadAfterRequest.getConsumption().equals("") )
                this.setConsumptionAfter(new Double(loadAfterRequest.getConsumption()));
                
            if( loadAfterRequest.getBoilOffHhv() != null && !loadAfterRequest.getBoilOffHhv().equals("") )
                this.setBoilOffHHV(new Double(loadAfterRequest.getBoilOffHhv()));
            
            // BoilOffType is parsed as a whole number, unlike the other boil-off values, so a
            // decimal value here throws NumberFormatException.
            if( loadAfterRequest.getBoilOffType() != null && !loadAfterRequest.getBoilOffType().equals("") )
                this.setBoilOffType(new Long(loadAfterRequest.getBoilOffType()).longValue());
            
            if( loadAfterRequest.getBoilOffDensity() != null && !loadAfterRequest.getBoilOffDensity().equals("") )
                this.setBoilOffDensity(new Double(loadAfterRequest.getBoilOffDensity()));
                
            // The after part's lock goes to OptimistLockAfter, separate from OptimistLockBefore.
            if( loadAfterRequest.getOptimistLock() != null && !loadAfterRequest.getOptimistLock().equals("") )
                this.setOptimistLockAfter(new Long(loadAfterRequest.getOptimistLock()).longValue());            
		    
            if( loadAfterRequest.getReferenceCond() != null && !loadAfterRequest.getReferenceCond().equals("") )
                this.setReferenceAfter(new Long(loadAfterRequest.getReferenceCond()).longValue());
                
               
        // Get list of lTanks
           	iTanks = createModifyLoadRequest.getTankCount();
            	// One tank entry is added for every index, even when all of its request fields are
            	// empty. Such an entry has every flag still true, so the list size always equals
            	// getTankCount(). Entries keep the request's index order.
            	for(int i=0; i<iTanks; i++){
            		tankData = new CenShpLoadTankData();
            		
            		// getTank(i) is called again for every check and every read. The code relies
            		// on it returning the same item each time for a given index.
            		if( createModifyLoadRequest.getTank(i).getIdTank() != null && !createModifyLoadRequest.getTank(i).getIdTank().equals("") )
                		tankData.setIdTank(new Long(createModifyLoadRequest.getTank(i).getIdTank()).longValue());
                		
                	if( createModifyLoadRequest.getTank(i).getFlagAd() != null && !createModifyLoadRequest.getTank(i).getFlagAd().equals("") )
                		tankData.setFlagAD(createModifyLoadRequest.getTank(i).getFlagAd());
                		
                	// The value is passed to the double setter as the request returns it, without
                	// a Double parse here.
                	if( createModifyLoadRequest.getTank(i).getPressureVap() != null && !createModifyLoadRequest.getTank(i).getPressureVap().equals("") )
                		tankData.setPressureVapor(createModifyLoadRequest.getTank(i).getPressureVap());
                		
                	// The tank's optimistic lock is parsed like the load's: only an optional sign
                	// and decimal digits are accepted.
                	if( createModifyLoadRequest.getTank(i).getOptimistLock() != null && !createModifyLoadRequest.getTank(i).getOptimistLock().equals("") )
                		tankData.setOptimistLock(new Long(createModifyLoadRequest.getTank(i).getOptimistLock()).longValue());
                		
            		// The entry is added even if none of its fields were set.
            		vTanks.addElement(tankData);
            	}
                // The list is stored even when the count is 0, so after this constructor
                // getLoadTankListIsNull() is false and the list is empty rather than null. The
                // gauge and toller lists below follow the same rule.
                setLoadTankList(vTanks);

        // Get list of lGauges
           	iGauges = createModifyLoadRequest.getGaugeCount();
            	for(int h=0; h<iGauges; h++){
            		gaugeData = new CenShpLoadGaugeData();
            		
            		if( createModifyLoadRequest.getGauge(h).getIdGauge() != null && !createModifyLoadRequest.getGauge(h).getIdGauge().equals("") )
                		gaugeData.setIdGauge(new Long(createModifyLoadRequest.getGauge(h).getIdGauge()).longValue());
                		
                	if( createModifyLoadRequest.getGauge(h).getFlagAd() != null && !createModifyLoadRequest.getGauge(h).getFlagAd().equals("") )
                		gaugeData.setFlagAD(createModifyLoadRequest.getGauge(h).getFlagAd());
                		
                	if( createModifyLoadRequest.getGauge(h).getTestNumber() != null && !createModifyLoadRequest.getGauge(h).getTestNumber().equals("") )
                		gaugeData.setTestNumber(new Long(createModifyLoadRequest.getGauge(h).getTestNumber()).longValue());
                		
                	// The value is passed to the double setter as the request returns it, without
                	// a Double parse here.
                	if( createModifyLoadRequest.getGauge(h).getValue() != null && !createModifyLoadRequest.getGauge(h).getValue().equals("") )
                		gaugeData.setValue(createModifyLoadRequest.getGauge(h).getValue());
                		
					// The gauge's optimistic lock is its own value. It is not linked to the load's
					// before or after lock.
					if( createModifyLoadRequest.getGauge(h).getOptimistLock() != null && !createModifyLoadRequest.getGauge(h).getOptimistLock().equals("") )
                		gaugeData.setOptimistLock(new Long(createModifyLoadRequest.getGauge(h).getOptimistLock()).longValue());
                		
            		// The entry is added even if none of its fields were set, so the list size
            		// equals getGaugeCount().
            		vGauges.addElement(gaugeData);
            	}
                 setLoadGaugeList(vGauges);
            	
        // Get list of lTollers
           	iTollers = createModifyLoadRequest.getLoadOwnerCount();
            	// Toller entries are read from the request's load owner items, one entry per
            	// owner. The same index-order and empty-entry rules apply as for tanks.
            	for(int k=0; k<iTollers; k++){
            		tollerData = new CenShpLoadTollerData();
            		
					// The owner id must be a plain base-10 whole number; anything else throws
					// NumberFormatException.
					if( createModifyLoadRequest.getLoadOwner(k).getToller() != null && !createModifyLoadRequest.getLoadOwner(k).getToller().equals("") ) 
                		tollerData.setIdToller(new Long(createModifyLoadRequest.getLoadOwner(k).getToller()).longValue());
                		
                	// Rate is parsed like the other decimal values, so "0.25" gives 0.25 and
                	// surrounding whitespace is ignored.
                	if( createModifyLoadRequest.getLoadOwner(k).getRate() != null && !createModifyLoadRequest.getLoadOwner(k).getRate().equals("") ) 
                		tollerData.setRate(new Double(createModifyLoadRequest.getLoadOwner(k).getRate()));
                		
            		// The entry is added even if none of its fields were set, so the list size
            		// equals getLoadOwnerCount().
            		vTollers.addElement(tollerData);
            	}
                 setLoadTollerList(vTollers);
    }
    
} // End of CenBdiShpLoadData
