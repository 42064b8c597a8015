/*
 * Holds one component record as a set of value slots, each paired with a boolean flag that says
 * whether the slot is still unset. A new object starts with the id and every number at zero, the
 * name null and every flag true. Each setter stores a value and clears its flag, each init method
 * puts one slot back to that starting state, and initAll does it for all slots at once. Getters
 * return the stored value whatever the flag says, so a reader checks the matching IsNull getter
 * first to tell an unset slot from a real zero.
 */
package com.cydenex.ocen.shp.helper;

/**
 * No method is synchronized and every slot can be changed after construction, so sharing one
 * instance between threads needs locking outside this class.
 */
public class CenShpLNGComponentData {
    
	/**
	 * Id slot. Zero here is also the unset value, so only _bComponentIdNull shows whether an id
	 * was actually given; an id of 0 set on purpose reads the same through getComponentId.
	 */
	private int    	 _iComponentId;
	private boolean  _bComponentIdNull;

    /**
     * Name slot. It stays null until setComponentName receives a non-null string.
     */
    private String   _szComponentName;
	private boolean  _bComponentNameNull;

    /**
     * Every double slot from here down follows the same pairing: the value holds 0.0 and its flag
     * holds true until the matching setter runs.
     */
    private double   _dMolarFraction;
	private boolean  _bMolarFractionNull;

    private double   _dMolarMass;
	private boolean  _bMolarMassNull;

	private double   _dCompressFactor;
	private boolean  _bCompressFactorNull;

    private double   _dAdditionFactor;
	private boolean  _bAdditionFactorNull;

    private double   _dMolarPCS;
	private boolean  _bMolarPCSNull;

    private double   _dMolarPCI;
	private boolean  _bMolarPCINull;

    private double   _dMassPCS;
	private boolean  _bMassPCSNull;

    private double   _dMassPCI;
	private boolean  _bMassPCINull;

    private double   _dVolumPCS;
	private boolean  _bVolumPCSNull;

    private double   _dVolumPCI;
	private boolean  _bVolumPCINull;

    private double   _dIdealVolumPCS;
	private boolean  _bIdealVolumPCSNull;

    private double   _dIdealVolumPCI;
	private boolean  _bIdealVolumPCINull;

    private double   _dIdealDensity;
	private boolean  _bIdealDensityNull;

    private double   _dRealDensity;
	private boolean  _bRealDensityNull;

    private double   _dRealRelativeDensity;
	private boolean  _bRealRelativeDensityNull;

    private double   _dInfWobbeIndex;
	private boolean  _bInfWobbeIndexNull;

    private double   _dSupWobbeIndex;
	private boolean  _bSupWobbeIndexNull;

    private double   _dMolecularWeight;
	private boolean  _bMolecularWeightNull;

    private double   _dCondRefDensity;
	private boolean  _bCondRefDensityNull;
    
    /**
     * Starts all 21 slots unset. The flags have to be set to true explicitly, because Java would
     * otherwise leave booleans false and every slot would read as filled. The same assignments
     * appear again in initAll, so a slot added to the class has to be added there, here and in its
     * own init method, or a reset object keeps stale data.
     */
    public CenShpLNGComponentData(){

    	_iComponentId         = 0;
        _bComponentIdNull     = true;
        _szComponentName      = null;
        _bComponentNameNull   = true;
        _dMolarFraction       = 0.0;
        _bMolarFractionNull   = true;
        _dMolarMass           = 0.0;
        _bMolarMassNull       = true;
        _dCompressFactor      = 0.0;
        _bCompressFactorNull  = true;
        _dAdditionFactor      = 0.0;
        _bAdditionFactorNull  = true;
        _dMolarPCS            = 0.0;
        _bMolarPCSNull        = true;
        _dMolarPCI            = 0.0;
        _bMolarPCINull        = true;
        _dMassPCS             = 0.0;
        _bMassPCSNull         = true;
        _dMassPCI             = 0.0;
        _bMassPCINull         = true;
        _dVolumPCS            = 0.0;
        _bVolumPCSNull        = true;
        _dVolumPCI            = 0.0;
        _bVolumPCINull        = true;
        _dIdealVolumPCS       = 0.0;
        _bIdealVolumPCSNull   = true;
        _dIdealVolumPCI       = 0.0;
        _bIdealVolumPCINull   = true;
        _dIdealDensity        = 0.0;
        _bIdealDensityNull    = true;
        _dRealDensity         = 0.0;
        _bRealDensityNull     = true;
        _dRealRelativeDensity = 0.0;
        _bRealRelativeDensityNull = true;
        _dInfWobbeIndex       = 0.0;
        _bInfWobbeIndexNull   = true;
        _dSupWobbeIndex       = 0.0;
        _bSupWobbeIndexNull   = true;
        _dMolecularWeight     = 0.0;
        _bMolecularWeightNull = true;
        _dCondRefDensity      = 0.0;
        _bCondRefDensityNull  = true;
    }
        
    /**
     * Any int is stored, including 0 and negative numbers, and the id is then marked present.
     */
    public void setComponentId (int iData)  { _iComponentId = iData;  _bComponentIdNull = false; }

    /**
     * A null argument is ignored: the previous name and its flag stay as they were, so this setter
     * cannot clear a name and initComponentName is the way to do that. For example, after
     * setComponentName("A") followed by setComponentName(null), getComponentName still returns "A"
     * and getComponentNameIsNull stays false.
     */
    public void setComponentName (String szData)  { if (szData != null)  { _szComponentName = szData; _bComponentNameNull = false; } } 

    /**
     * Numeric setters store the argument as given, with no range check. A negative fraction or NaN
     * is stored and flagged as present like any other number.
     */
    public void setMolarFraction (double dData)  { _dMolarFraction = dData;                _bMolarFractionNull = false; }

    public void setMolarMass (double dData) { _dMolarMass = dData;                        _bMolarMassNull = false;}

    public void setCompressFactor (double dData)  { _dCompressFactor = dData;             _bCompressFactorNull = false;}

    public void setAdditionFactor (double dData)  { _dAdditionFactor = dData;             _bAdditionFactorNull = false; }

    public void setMolarPCS (double dData)  { _dMolarPCS = dData;                         _bMolarPCSNull = false;       }

    public void setMolarPCI (double dData)   { _dMolarPCI = dData;                        _bMolarPCINull = false;       } 

    public void setMassPCS (double dData)    { _dMassPCS = dData;                         _bMassPCSNull = false;        }

    public void setMassPCI (double dData)    { _dMassPCI = dData;                         _bMassPCINull  = false;       }

    public void setVolumPCS (double dData)   { _dVolumPCS = dData;                        _bVolumPCSNull  = false;      }

    public void setVolumPCI (double dData)   { _dVolumPCI = dData;                        _bVolumPCINull  = false;      }

    public void setIdealVolumPCS (double dData){ _dIdealVolumPCS = dData;                 _bIdealVolumPCSNull  = false; }

    public void setIdealVolumPCI (double dData){ _dIdealVolumPCI = dData;                 _bIdealVolumPCINull  = false; }

    public void setIdealDensity (double dData){ _dIdealDensity = dData;                   _bIdealDensityNull   = false; }

    public void setRealDensity (double dData){ _dRealDensity = dData;                     _bRealDensityNull    = false; }

    public void setRealRelativeDensity (double dData){ _dRealRelativeDensity = dData;     _bRealRelativeDensityNull = false; }

    public void setInfWobbeIndex (double dData) { _dInfWobbeIndex = dData;                _bInfWobbeIndexNull  = false; }

    public void setSupWobbeIndex (double dData) { _dSupWobbeIndex = dData;                _bSupWobbeIndexNull  = false; }

    public void setMolecularWeight (double dData){ _dMolecularWeight = dData;             _bMolecularWeightNull  = false; }

    public void setCondRefDensity (double dData){ _dCondRefDensity = dData;              _bCondRefDensityNull   = false; }


    /**
     * The getters below return the raw slot even when it is unset, so an unset id reads as 0 and
     * an unset double reads as 0.0. Check the IsNull getter before trusting a value.
     */
    public int getComponentId() { return _iComponentId;}

    /**
     * Returns null both before any name is set and after initComponentName or initAll.
     */
    public String getComponentName() { return _szComponentName;}

    public double getMolarFraction() { return _dMolarFraction;}

    public double getMolarMass() { return _dMolarMass;}

    public double getCompressFactor() { return _dCompressFactor;}

    public double getAdditionFactor() { return _dAdditionFactor;}

    public double getMolarPCS() { return _dMolarPCS;}
    
    public double getMolarPCI() { return _dMolarPCI;}

    public double getMassPCS() { return _dMassPCS;}

    public double getMassPCI() { return _dMassPCI;}

    public double getVolumPCS() { return _dVolumPCS;}

    public double getVolumPCI() { return _dVolumPCI;}

    public double getIdealVolumPCS() { return _dIdealVolumPCS;}

    public double getIdealVolumPCI() { return _dIdealVolumPCI;}

    public double getIdealDensity() { return _dIdealDensity;}

    public double getRealDensity() { return _dRealDensity;}

    public double getRealRelativeDensity() { return _dRealRelativeDensity;}

    public double getInfWobbeIndex() { return _dInfWobbeIndex;}

    public double getSupWobbeIndex() { return _dSupWobbeIndex;}

    public double getMolecularWeight() { return _dMolecularWeight;}

    public double getCondRefDensity() { return _dCondRefDensity;}

    /**
     * Each IsNull getter reports true from construction, or from the last init call for that slot,
     * until the matching setter runs, and false after that.
     */
    public boolean getComponentIdIsNull() { return _bComponentIdNull;}

    /**
     * Because setComponentName skips null, this flag is false only while a non-null name is
     * stored.
     */
    public boolean getComponentNameIsNull() { return _bComponentNameNull;}    

    public boolean getMolarFractionIsNull() { return _bMolarFractionNull;}  
    
    public boolean getMolarMassIsNull() { return _bMolarMassNull;}  

    public boolean getCompressFactorIsNull() { return _bCompressFactorNull;}  

    public boolean getAdditionFactorIsNull() { return _bAdditionFactorNull;}  

    public boolean getMolarPCSIsNull() { return _bMolarPCSNull;}  

    public boolean getMolarPCIIsNull() { return _bMolarPCINull;}  

    public boolean getMassPCSIsNull() { return _bMassPCSNull;}  

    public boolean getMassPCIIsNull() { return _bMassPCINull;}  

    public boolean getVolumPCSIsNull() { return _bVolumPCSNull;}  

    public boolean getVolumPCIIsNull() { return _bVolumPCINull;}  

    public boolean getIdealVolumPCSIsNull() { return _bIdealVolumPCSNull;}  

    public boolean getIdealVolumPCIIsNull() { return _bIdealVolumPCINull;}  

    public boolean getIdealDensityIsNull() { return _bIdealDensityNull;}  

    public boolean getRealDensityIsNull() { return _bRealDensityNull;}  

    public boolean getRealRelativeDensityIsNull() { return _bRealRelativeDensityNull;}  

    public boolean getInfWobbeIndexIsNull() { return _bInfWobbeIndexNull;}  

    public boolean getSupWobbeIndexIsNull() { return _bSupWobbeIndexNull;}  

    public boolean getMolecularWeightIsNull() { return _bMolecularWeightNull;}  

    public boolean getCondRefDensityIsNull() { return _bCondRefDensityNull;}  

    /**
     * Each init method resets exactly one slot to its constructor state and leaves all other slots
     * untouched.
     */
    public void initComponentId(){ _iComponentId = 0;    _bComponentIdNull = true; }

    public void initComponentName() { _szComponentName = null; _bComponentNameNull = true; }
    
    public void initMolarFraction() { _dMolarFraction = 0.0;    _bMolarFractionNull = true; }
    
    public void initMolarMass() { _dMolarMass = 0.0;           _bMolarMassNull = true;  }
    
    public void initCompressFactor() { _dCompressFactor = 0.0;    _bCompressFactorNull = true;  }
    
    public void initAdditionFactor() { _dAdditionFactor = 0.0;     _bAdditionFactorNull = true; }
    
    public void initMolarPCS() { _dMolarPCS = 0.0;             _bMolarPCSNull = true;       }
    
    public void initMolarPCI() { _dMolarPCI = 0.0;             _bMolarPCINull = true;       }
    
    public void initMassPCS() { _dMassPCS = 0.0 ;              _bMassPCSNull = true;        }
    
    public void initMassPCI() { _dMassPCI = 0.0;               _bMassPCINull  = true;       }
    
    public void initVolumPCS() { _dVolumPCS = 0.0;              _bVolumPCSNull  = true;      }
    
    public void initVolumPCI() { _dVolumPCI = 0.0;              _bVolumPCINull  = true;      }
    
    public void initIdealVolumPCS(){ _dIdealVolumPCS = 0.0;      _bIdealVolumPCSNull  = true; }
    
    public void initIdealVolumPCI() { _dIdealVolumPCI = 0.0;      _bIdealVolumPCINull  = true; }
    
    public void initIdealDensity() { _dIdealDensity = 0.0;        _bIdealDensityNull   = true; }
    
    public void initRealDensity() { _dRealDensity = 0.0;          _bRealDensityNull    = true; }
    
    public void initRealRelativeDensity(){ _dRealRelativeDensity = 0.0;    _bRealRelativeDensityNull = true; }
    
    public void initInfWobbeIndex(){ _dInfWobbeIndex = 0.0;       _bInfWobbeIndexNull  = true; }
    
    public void initSupWobbeIndex(){ _dSupWobbeIndex = 0.0;       _bSupWobbeIndexNull  = true; }
    
    public void initMolecularWeight(){ _dMolecularWeight = 0.0;   _bMolecularWeightNull  = true; }
    
    public void initCondRefDensity(){ _dCondRefDensity = 0.0;     _bCondRefDensityNull   = true; }
        
	/**
	 * Resets all 21 slots at once, giving the same state as a newly built object, so one instance
	 * can be filled again with other values.
	 */
	public void initAll()
    {
        _iComponentId = 0;     _bComponentIdNull     = true;
        _szComponentName = null;    _bComponentNameNull   = true;
        _dMolarFraction = 0.0;       _bMolarFractionNull = true;
        _dMolarMass = 0.0 ;          _bMolarMassNull = true;
        _dCompressFactor = 0.0;      _bCompressFactorNull = true;
        _dAdditionFactor = 0.0;      _bAdditionFactorNull  = true;
        _dMolarPCS = 0.0;            _bMolarPCSNull  = true;
        _dMolarPCI = 0.0;            _bMolarPCINull  = true;
        _dMassPCS = 0.0 ;            _bMassPCSNull   = true;
        _dMassPCI = 0.0;            _bMassPCINull    = true;
        _dVolumPCS = 0.0;           _bVolumPCSNull   = true;
        _dVolumPCI = 0.0;           _bVolumPCINull   = true;
        _dIdealVolumPCS = 0.0;      _bIdealVolumPCSNull  = true;
        _dIdealVolumPCI = 0.0;      _bIdealVolumPCINull  = true;
        _dIdealDensity = 0.0;       _bIdealDensityNull   = true;
        _dRealDensity = 0.0;        _bRealDensityNull    = true;
        _dRealRelativeDensity = 0.0; _bRealRelativeDensityNull= true;
        _dInfWobbeIndex = 0.0;      _bInfWobbeIndexNull  = true;
        _dSupWobbeIndex = 0.0;      _bSupWobbeIndexNull  = true;
        _dMolecularWeight = 0.0;   _bMolecularWeightNull  = true;
        // Last slot in the reset list. Keep this list in step with the field declarations and the
        // constructor.
        _dCondRefDensity = 0.0;     _bCondRefDensityNull   = true;
    }
}
