/*
 * Keeps one set of blend measurement data: pressure, temperature and three air values, each a
 * double paired with a boolean null flag, plus a shared CenShpLNGComponentData object that holds
 * the blend-level properties, plus a table of molar fractions for each component. The table is
 * indexed by component id (0 to 55), and a compact id list records which ids are set, in the order
 * they were first set. The constructor ends by calling initAll, so the blend object and the
 * component arrays exist as soon as an instance is built. All blend-level setters, getters and
 * init methods pass straight through to that shared object.
 */
package com.cydenex.ocen.shp.helper;

public class CenShpLNGBlendData
{
    /**
     * Each scalar uses the pair convention: while its flag is true the value is 0.0 and counts as
     * unset; the setter clears the flag and the matching init method sets it again.
     */
    private double                      _dPressure;
    private boolean                     _bPressureNull;
    private double                      _dTemperature;
    private boolean                     _bTemperatureNull;
    private double                      _dAirMolarMass;
    private boolean                     _bAirMolarMassNull;
    private double                      _dAirCompressFactor;
    private boolean                     _bAirCompressFactorNull;
    private double                      _dAirRealDensity;
    private boolean                     _bAirRealDensityNull; 
    /**
     * The object that the blend-level setters, getters and init methods act on; its flag is
     * reported by getBlendPropertiesIsNull.
     */
    private CenShpLNGComponentData      _stBlendProperties;
    private boolean                     _bBlendPropertiesNull; 
    /**
     * Number of live entries at the front of _iComponentsIdList; setComponent and deleteComponent
     * keep the positions at and beyond this count at 0.
     */
    private int                         _iNumComponents; 
    /**
     * Holds component ids, not fractions, packed from position 0 in the order they were first set.
     */
    private int                         _iComponentsIdList[]; 
    /**
     * Indexed by component id, not by list position, so reading an id that was never set gives 0.
     */
    private double                      _dComponentsMolarFraction[];
    /**
     * True means the id is not in _iComponentsIdList; setComponent relies on this to avoid adding
     * an id twice.
     */
    private boolean                     _bComponentsMolarFractionNull[];
    private String    				        _sMeasureType;
    
    public void setPressure(double dData) {_dPressure = dData; _bPressureNull = false;}
    public void setTemperature(double dData) {_dTemperature = dData; _bTemperatureNull = false;}
    public void setAirMolarMass(double dData) {_dAirMolarMass = dData; _bAirMolarMassNull = false;}
    public void setAirCompressFactor(double dData) {_dAirCompressFactor = dData; _bAirCompressFactorNull = false;}
    public void setAirRealDensity(double dData) {_dAirRealDensity = dData; _bAirRealDensityNull = false;}
    /**
     * A null argument is ignored, so the previous object and its flag stay as they were.
     */
    public void setBlendProperties(CenShpLNGComponentData stData) 
                            {if (stData != null) { _stBlendProperties = stData; _bBlendPropertiesNull = false;}}
 
    /**
     * If initBlendProperties has cleared the object, this call and every other pass-through throws
     * NullPointerException until setBlendProperties supplies a new one.
     */
    public void setMolarFraction(double dData) {_stBlendProperties.setMolarFraction(dData);}
    public void setMolarMass(double dData) {_stBlendProperties.setMolarMass(dData);}
    public void setCompressFactor(double dData) {_stBlendProperties.setCompressFactor(dData);}
    public void setAdditionFactor(double dData) {_stBlendProperties.setAdditionFactor(dData);}
    public void setMolarPCS(double dData) {_stBlendProperties.setMolarPCS(dData);}
    public void setMolarPCI(double dData) {_stBlendProperties.setMolarPCI(dData);}
    public void setMassPCS(double dData) {_stBlendProperties.setMassPCS(dData);}
    public void setMassPCI(double dData) {_stBlendProperties.setMassPCI(dData);}
    public void setVolumPCS(double dData) {_stBlendProperties.setVolumPCS(dData);}
    public void setVolumPCI(double dData) {_stBlendProperties.setVolumPCI(dData);}
    public void setIdealVolumPCS(double dData) {_stBlendProperties.setIdealVolumPCS(dData);}
    public void setIdealVolumPCI(double dData) {_stBlendProperties.setIdealVolumPCI(dData);}
    public void setIdealDensity(double dData) {_stBlendProperties.setIdealDensity(dData);}
    public void setRealDensity(double dData) {_stBlendProperties.setRealDensity(dData);}
    public void setRealRelativeDensity(double dData) {_stBlendProperties.setRealRelativeDensity(dData);}
    public void setInfWobbeIndex(double dData) {_stBlendProperties.setInfWobbeIndex(dData);}
    public void setSupWobbeIndex(double dData) {_stBlendProperties.setSupWobbeIndex(dData);}
    
    /**
     * Overwrites the fraction every time but adds the id to the list only on its first set. For
     * example, setComponent(7, 0.1) then setComponent(7, 0.2) leaves the list as [7], the count as
     * 1 and fraction[7] as 0.2. An id outside 0 to 55 throws ArrayIndexOutOfBoundsException. The
     * list cannot overflow, because each of the 56 ids is added at most once.
     */
    public void setComponent(int iComponentId, double dMolarFraction)
    {
        _dComponentsMolarFraction[iComponentId] = dMolarFraction;
        if (_bComponentsMolarFractionNull[iComponentId])
        {
            _iComponentsIdList[_iNumComponents] = iComponentId;
            _iNumComponents++;        
            _bComponentsMolarFractionNull[iComponentId] = false; 
        
        }
    }
    
    /**
     * Stored as given, null included; initAll puts it back to null.
     */
    public void setMeasureType(String sMeasureType)
    {
    	_sMeasureType = sMeasureType;    	
    }

    public double getPressure() {return _dPressure;}
    public double getTemperature() {return _dTemperature;}
    public double getAirMolarMass() {return _dAirMolarMass;}
    public double getAirCompressFactor() {return _dAirCompressFactor;}
    public double getAirRealDensity() {return _dAirRealDensity;}
    /**
     * Returns the held reference itself, so a change made through it changes this blend's
     * properties.
     */
    public CenShpLNGComponentData getBlendProperties() {return _stBlendProperties;} 
        
    public double getMolarFraction() {return _stBlendProperties.getMolarFraction();}
    public double getMolarMass() {return _stBlendProperties.getMolarMass();}
    public double getCompressFactor() {return _stBlendProperties.getCompressFactor();}
    public double getAdditionFactor() {return _stBlendProperties.getAdditionFactor();}
    public double getMolarPCS() {return _stBlendProperties.getMolarPCS();}
    public double getMolarPCI() {return _stBlendProperties.getMolarPCI();}
    public double getMassPCS() {return _stBlendProperties.getMassPCS();}
    public double getMassPCI() {return _stBlendProperties.getMassPCI();}
    public double getVolumPCS() {return _stBlendProperties.getVolumPCS();}
    public double getVolumPCI() {return _stBlendProperties.getVolumPCI();}
    public double getIdealVolumPCS() {return _stBlendProperties.getIdealVolumPCS();}
    public double getIdealVolumPCI() {return _stBlendProperties.getIdealVolumPCI();}
    public double getIdealDensity() {return _stBlendProperties.getIdealDensity();}
    public double getRealDensity() {return _stBlendProperties.getRealDensity();}
    public double getRealRelativeDensity() {return _stBlendProperties.getRealRelativeDensity();}
    public double getInfWobbeIndex() {return _stBlendProperties.getInfWobbeIndex();}
    public double getSupWobbeIndex() {return _stBlendProperties.getSupWobbeIndex();}
    /**
     * These two values have no setter or null flag here; they are read only from the held object.
     */
    public double getMolecularWeight() {return _stBlendProperties.getMolecularWeight();} 
    public double getCondRefDensity() {return _stBlendProperties.getCondRefDensity();}
    
    public int getNumComponents() {return _iNumComponents;}
    
    /**
     * Takes a component id, not a list position, and builds a new snapshot each call. An id that
     * was never set gives fraction 0.
     */
    public InlineCenBdiLNGBlendCmptData getComponent(int iComponentId)
    {
        return new InlineCenBdiLNGBlendCmptData(iComponentId, _dComponentsMolarFraction[iComponentId]);
    }
    
    /**
     * Takes a list position from 0 to getNumComponents() minus 1; loop over that range to visit
     * the set ids in order.
     */
    public int getComponentId(int iIndex) {return _iComponentsIdList[iIndex];}
    
    /**
     * Maps a position to its id and then reads the fraction. With a list of [7, 3], position 1
     * reads fraction[3].
     */
    public double getComponentMolarFraction(int iIndex)
    {
        return _dComponentsMolarFraction[_iComponentsIdList[iIndex]];
    }

    /**
     * A true flag means the matching getter returns only the 0.0 placeholder.
     */
    public boolean getPressureIsNull() {return _bPressureNull;}
    public boolean getTemperatureIsNull() {return _bTemperatureNull;}
    public boolean getAirMolarMassIsNull() {return _bAirMolarMassNull;}
    public boolean getAirCompressFactorIsNull() {return _bAirCompressFactorNull;}
    public boolean getAirRealDensityIsNull() {return _bAirRealDensityNull;}
    public boolean getBlendPropertiesIsNull() {return _bBlendPropertiesNull;}
    
    public boolean getMolarFractionIsNull() {return _stBlendProperties.getMolarFractionIsNull();}
    public boolean getMolarMassIsNull() {return _stBlendProperties.getMolarMassIsNull();}
    public boolean getCompressFactorIsNull() {return _stBlendProperties.getCompressFactorIsNull();}
    public boolean getAdditionFactorIsNull() {return _stBlendProperties.getAdditionFactorIsNull();}
    public boolean getMolarPCSIsNull() {return _stBlendProperties.getMolarPCSIsNull();}
    public boolean getMolarPCIIsNull() {return _stBlendProperties.getMolarPCIIsNull();}
    public boolean getMassPCSIsNull() {return _stBlendProperties.getMassPCSIsNull();}
    public boolean getMassPCIIsNull() {return _stBlendProperties.getMassPCIIsNull();}
    public boolean getVolumPCSIsNull() {return _stBlendProperties.getVolumPCSIsNull();}
    public boolean getVolumPCIIsNull() {return _stBlendProperties.getVolumPCIIsNull();}
    public boolean getIdealVolumPCSIsNull() {return _stBlendProperties.getIdealVolumPCSIsNull();}
    public boolean getIdealVolumPCIIsNull() {return _stBlendProperties.getIdealVolumPCIIsNull();}
    public boolean getIdealDensityIsNull() {return _stBlendProperties.getIdealDensityIsNull();}
    public boolean getRealDensityIsNull() {return _stBlendProperties.getRealDensityIsNull();}
    public boolean getRealRelativeDensityIsNull() {return _stBlendProperties.getRealRelativeDensityIsNull();}
    public boolean getInfWobbeIndexIsNull() {return _stBlendProperties.getInfWobbeIndexIsNull();}
    public boolean getSupWobbeIndexIsNull() {return _stBlendProperties.getSupWobbeIndexIsNull();}
 
    public String getMeasureType() {return _sMeasureType;}
 
    public void initPressure() {_dPressure = 0.0; _bPressureNull = true;}
    public void initTemperature() {_dTemperature = 0.0; _bTemperatureNull = true;}
    public void initAirMolarMass() {_dAirMolarMass = 0.0; _bAirMolarMassNull = true;}
    public void initAirCompressFactor() {_dAirCompressFactor = 0.0; _bAirCompressFactorNull = true;}
    public void initAirRealDensity() {_dAirRealDensity = 0.0; _bAirRealDensityNull = true;}
    /**
     * Drops the object; every pass-through method after this one needs setBlendProperties first.
     */
    public void initBlendProperties() {_stBlendProperties = null; _bBlendPropertiesNull = true;}
    
    public void initMolarFraction() {_stBlendProperties.initMolarFraction();}
    public void initMolarMass() {_stBlendProperties.initMolarMass();}
    public void initCompressFactor() {_stBlendProperties.initCompressFactor();}
    public void initAdditionFactor() {_stBlendProperties.initAdditionFactor();}
    public void initMolarPCS() {_stBlendProperties.initMolarPCS();}
    public void initMolarPCI() {_stBlendProperties.initMolarPCI();}
    public void initMassPCS() {_stBlendProperties.initMassPCS();}
    public void initMassPCI() {_stBlendProperties.initMassPCI();}
    public void initVolumPCS() {_stBlendProperties.initVolumPCS();}
    public void initVolumPCI() {_stBlendProperties.initVolumPCI();}
    public void initIdealVolumPCS() {_stBlendProperties.initIdealVolumPCS();}
    public void initIdealVolumPCI() {_stBlendProperties.initIdealVolumPCI();}
    public void initIdealDensity() {_stBlendProperties.initIdealDensity();}
    public void initRealDensity() {_stBlendProperties.initRealDensity();}
    public void initRealRelativeDensity() {_stBlendProperties.initRealRelativeDensity();}
    public void initInfWobbeIndex() {_stBlendProperties.initInfWobbeIndex();}
    public void initSupWobbeIndex() {_stBlendProperties.initSupWobbeIndex();}
    
    /**
     * Replaces the arrays with new 56-slot ones. The loop's int and double assignments repeat
     * Java's defaults, but the flags must be set true because a new boolean array starts false;
     * without that, setComponent would never add an id.
     */
    public void initAllComponents()
    {
        _iNumComponents = 0;
        _iComponentsIdList = new int[56];
        _dComponentsMolarFraction  = new double[56];
        _bComponentsMolarFractionNull  = new boolean[56];

        for (int iIndex = 0; iIndex < 56; iIndex++)   
        {
            _iComponentsIdList[iIndex] = 0;
            _dComponentsMolarFraction[iIndex] = 0; 
            _bComponentsMolarFractionNull[iIndex] = true; 
        }
    }    
    
    /**
     * Resets the id's fraction and flag, then closes the gap in the list by shifting later entries
     * left. Trace with list [4, 9, 2], count 3, deleting 9: position 1 matches, so the count drops
     * to 2; position 2 copies 2 into position 1, giving [4, 2, 2]; the final step zeroes position
     * 2, giving [4, 2, 0]. An id not in the list still has its slot reset, but the list is left
     * alone.
     */
    public void deleteComponent(int iComponentId)
    {
        boolean bFound = false;
        int     iOldComptNumber = 0;
        
        _bComponentsMolarFractionNull[iComponentId] = true;
        _dComponentsMolarFraction[iComponentId] = 0;
        
        iOldComptNumber = _iNumComponents;
        
        for (int iIndex = 0; iIndex < iOldComptNumber; iIndex++)
        {            
            if (bFound)
                _iComponentsIdList[iIndex-1] = _iComponentsIdList[iIndex];
            else if (_iComponentsIdList[iIndex] == iComponentId)
            {
                bFound = true;
                _iNumComponents--;
            }
        }
        if (bFound)
            _iComponentsIdList[_iNumComponents] = 0;         
    }
        
    /**
     * Puts every condition back to unset, installs a new empty blend object (flag false, so it
     * counts as present) and reallocates the component arrays.
     */
    public void initAll()
    {
        _dPressure = 0.0;
        _bPressureNull = true;
    	_dTemperature = 0.0;
        _bTemperatureNull = true;
    	_dAirMolarMass = 0.0;
        _bAirMolarMassNull = true;
    	_dAirCompressFactor = 0.0;
        _bAirCompressFactorNull = true;
    	_dAirRealDensity = 0.0;
        _bAirRealDensityNull = true;
    	_stBlendProperties = new CenShpLNGComponentData();
        _bBlendPropertiesNull = false;
        
        _sMeasureType = null;
        
        initAllComponents();
    }
    
    /**
     * These assignments are all overwritten by initAll at the end; afterwards the blend object and
     * the arrays are non-null.
     */
    public CenShpLNGBlendData()
    {
        super();  
        _dPressure = 0.0;
        _bPressureNull = true;
    	_dTemperature = 0.0;
        _bTemperatureNull = true;
    	_dAirMolarMass = 0.0;
        _bAirMolarMassNull = true;
    	_dAirCompressFactor = 0.0;
        _bAirCompressFactorNull = true;
    	_dAirRealDensity = 0.0;
        _bAirRealDensityNull = true;
    	_stBlendProperties = null;
        _bBlendPropertiesNull = false;

        _iNumComponents = 0;
        _iComponentsIdList = null;
        _dComponentsMolarFraction  = null;
        _bComponentsMolarFractionNull  = null;

        _sMeasureType = null;
         
         initAll();        
    }

    /**
     * Holds the molar fraction of a single blend component
     */
    public class InlineCenBdiLNGBlendCmptData
    {
        /**
         * These fields have package access, so the id can be read only as a field; the only
         * accessor is for the fraction.
         */
        int              _iComponentId = 0;
        double           _dMolarFraction = 0;
                             
        /**
         * Leaves both fields at the 0 values given by their initializers.
         */
        private InlineCenBdiLNGBlendCmptData()
        {
            super();
        }
        
        public InlineCenBdiLNGBlendCmptData(int iComponentId, double dMolarFraction)
        {
            super();
            _iComponentId = iComponentId;
            _dMolarFraction = dMolarFraction;
        }
        
        public double getMolarFraction() { return _dMolarFraction; }                
    }   
}
