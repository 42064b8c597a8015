/*
 * Holds the data of one LD process as field pairs: a value plus a boolean that stays true until a
 * setter stores something, so an unset number can be told apart from a real zero. The constructor
 * that takes an ICenShpCreateModifyLDRequest reads the request's Process, ProcessBefore and
 * ProcessAfter parts and then its tanks. It copies each present value through the matching setter
 * and builds one CenShpLoadDischargeTankData entry per tank in a Vector. Callers read values with
 * the get methods and presence with the IsNull methods, and the init methods or initAll return
 * fields to the unset state.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpCreateModifyLDRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

/**
 * A mutable holder with no validation beyond null checks; nothing is synchronized, so one instance
 * should not be filled and read from different threads without outside locking.
 */
public class CenShpLDData {
	
		//********** PROCESS Variables **********
		private long	_lIdProcess				= 	(long)0;
		private boolean _bIdProcessNull			=	true;
		private String	_szFlagLD				=	null;
		private boolean _bFlagLDNull			=	true;
		private long 	_lIdVessel				=	(long)0;
		private boolean _bIdVesselNull			=	true;
		private String 	_szCargo				=	null;
		private boolean _bCargoNull				=	true;
		private String 	_szCountry				=	null;
		private boolean _bCountryNull			=	true;
		private String 	_szConsig				=	null;
		private boolean _bConsigNull			=	true;
		private String 	_szCargaDescarga		=	null;
		private boolean _bCargaDescargaNull		=	true;
		private long 	_lPort					=	(long)0;
		private boolean _bPortNull				=	true;
		private long 	_lOptimistLock			=	(long)0;
		private boolean _bOptimistLockNull		=	true;
		private long 	_lIdGcNumSeq			=	(long)0;
		private boolean _bIdGcNumSeqNull		=	true;
		private long 	_lOptimistLockSeq		=	(long)0;
		private boolean _bOptimistLockSeqNull	=	true;
		private long 	_lIdGcNumSeqPrevious	=	(long)0;
		private boolean _bIdGcNumSeqPreviousNull =	true;
		private String 	_szReferenceCond		=	null;
		private boolean _bReferenceCondNull		=	true;
		private String 	_szFlagAD				=	null;
		private boolean _bFlagADNull			=	true;
		private Timestamp _tsDateBefore			=	null;
		private boolean _bDateBeforeNull		=	true;
		private Timestamp _tsDateAfter			=	null;
		private boolean _bDateAfterNull			=	true;
		private double 	_dConsumptionBefore		=	0;
		private boolean _bConsumptionBeforeNull	=	true;
		/**
		 * The consumption unit and anomaly values are held as long, although their names carry the
		 * d prefix used for the double fields around them.
		 */
		private long 	_dConsumptionBeforeUnit	=	(long)0;
		private long 	_dConsumptionAfterUnit	=	(long)0;
		private boolean _bConsumptionBeforeUnitNull =	true;
		private boolean _bConsumptionAfterUnitNull =	true;
		private long 	_dConsumptionBeforeAnomaly =	(long)0;
		private long 	_dConsumptionAfterAnomaly =	(long)0;
		private boolean _bConsumptionBeforeAnomalyNull =	true;
		private boolean _bConsumptionAfterAnomalyNull =	true;
		private double 	_dConsumptionAfter		=	0;
		private boolean _bConsumptionAfterNull	=	true;
		private double 	_dSteamTempBefore		=	0;
		private boolean _bSteamTempBeforeNull	=	true;
		private double 	_dSteamTempAfter		=	0;
		private boolean _bSteamTempAfterNull	=	true;
		private double 	_dLiquidTempBefore		=	0;
		private boolean _bLiquidTempBeforeNull	=	true;
		private double 	_dLiquidTempAfter		=	0;
		private boolean _bLiquidTempAfterNull	=	true;
		private double _dPressureBefore			=	0;
		private boolean _bPressureBeforeNull	=	true;
		private double _dPressureAfter			=	0;
		private boolean _bPressureAfterNull		=	true;
		private Timestamp _tsLaytimeStart		=	null;
		private boolean _bLaytimeStartNull		=	true;
		private Timestamp _tsLaytimeEnd			=	null;
		private boolean _bLaytimeEndNull		=	true;
		private double 	_dCooldown				=	0;
		private boolean _bCooldownNull			=	true;
		private long	_lOptimistLockBefore	=	(long)0;
		private boolean _bOptimistLockBeforeNull=	true;
		private long	_lOptimistLockAfter		=	(long)0;
		private boolean _bOptimistLockAfterNull	=	true;
		private long 	_lIdTank				=	(long)0;
		private boolean _bIdTankNull			=	true;
		private double 	_dVolumeTank			=	0;
		private boolean _bVolumeTankNull		=	true;

        private double _dLecAntorchaBefore		=	0;
        private boolean _bLecAntorchaBeforeNull	=	true;
        private double _dLecAntorchaAfter		=	0;
        private boolean _bLecAntorchaAfterNull	=	true;

		/**
		 * Holds CenShpLoadDischargeTankData entries when filled by the request constructor; the
		 * Vector is raw, so readers must cast each element back to that type.
		 */
		private Vector _vProcessTankList		=	null;
		private boolean _bProcessTankListNull	=	true;		

	//********** *************** **********	
		
	private CenShpLoadDischargeTankData m_InnerClass = null;
	
	
	/**
	 * Non-static inner class, so every instance is tied to an enclosing CenShpLDData and can read
	 * that object's fields, as _bConsigNull() and _bCargaDescargaNull() do below.
	 */
	public class CenShpLoadDischargeTankData {
		
		//********** PROCESS_TANK Variables **********
		private long _lIdTank			=	(long) 0;
		private boolean _bIdTankNull	=	true;
		private String _szFlagAD		=	null;
		private boolean _bFlagADNull	=	true;
		private double _dVolume			=	0;
		private boolean _bVolumeNull	=	true;
		private long _lOptimistLock		=	(long)0;
		private boolean _bOptimistLockNull =	true;
		private double _dLiquidTemp		=	0;
		private boolean _bLiquidTempNull=	true;
		private double _dVaporTemp		=	0;
		private boolean _bVaporTempNull	=	true;
		// set methods
		public void setIdTank(long lData) {
			
			// Primitive setters clear the flag unconditionally, so setIdTank(0) marks the tank id
			// as present with value 0.
			_lIdTank		=	lData;
			_bIdTankNull = false;
		}
		
		public void setFlagAD (String szData) {
			
			// A null argument is ignored: the previous text and flag stay as they were, so
			// setFlagAD(null) can never mark the field unset; initFlagAD does that.
			if(szData != null) {
				_szFlagAD = szData;
				_bFlagADNull = false;
			}
			
		}
		
		public void setVolume (double dData) {
			
			_dVolume	= dData;
			_bVolumeNull = false;
			
		}
		
		public void setOptimistLock (long lData) {
			
			_lOptimistLock		= lData;
			_bOptimistLockNull= false;
			
		}
		
		public void setLiquidTemp (double dData) {
			
			_dLiquidTemp	= dData;
			_bLiquidTempNull= false;
					
		}

		public void setVaporTemp (double dData) {
			
			_dVaporTemp			= dData;
			_bVaporTempNull		= false;
					
		}
		//------------get methods------------------------
		public long getIdTank() {
			return _lIdTank;
		}
		
		/**
		 * Returns the raw field, which is null when never set; unlike the outer getFlagAD there is
		 * no mapping of null or "null" to an empty string.
		 */
		public String getFlagAD() {
			
			return _szFlagAD;
		}
		
		public double getVolume() {
			
			return _dVolume;
		}
		
		public long getOptimistLock() {
			return _lOptimistLock;
		}
		
		public double getLiquidTemp() {
			
			return _dLiquidTemp;
			
		}
		
		public double getVaporTemp() {
			
			return _dVaporTemp;
					
		}
		
		/**
		 * Each IsNull getter reports whether the matching setter has stored a value since creation
		 * or the last init call; getters above return 0 or null when this is true.
		 */
		public boolean getIdTankIsNull() {
			
			return _bIdTankNull;
		}
		
		public boolean getFlagADIsNull() {
			
			return _bFlagADNull;
		}
		
		public boolean getVolumeIsNull() {
			
			return _bVolumeNull;
			
		}
		
		public boolean getOptimistLockIsNull() {
			
			return _bOptimistLockNull;
			
		}
		
		public boolean getLiquidTempIsNull() {
			
			return _bLiquidTempNull;
			
		}
		
		public boolean getVaporTempIsNull() {
			
	return _bVaporTempNull;
			
			
		}
		
		// null flags of the enclosing process data
		
		public boolean _bConsigNull() {
			
			// No field of this name exists in the inner class, so this resolves to the enclosing
			// CenShpLDData's flag and reflects that object's Consig state, not the tank's.
			return _bConsigNull;
		}
		
		public boolean _bCargaDescargaNull() {
				
			// Likewise reads the enclosing object's CargaDescarga flag.
			return _bCargaDescargaNull;
		}
		
		/**
		 * Each init method restores one pair to its starting state of 0 or null with the flag set
		 * back to true.
		 */
		public void initIdTank() {
			_lIdTank		=	(long) 0;
			_bIdTankNull = true;
		}
		
		public void initFlagAD () {
			_szFlagAD = null;
			_bFlagADNull = true;

		}
		
		public void initVolume () {
			_dVolume		= 0;
			_bVolumeNull	= true;
			
		}
		
		public void initOptimistLock () {
			
			_lOptimistLock			= (long)0;
			_bOptimistLockNull		= true;
			
		}
		
		public void initLiquidTemp () {
			
			_dLiquidTemp	= 0;
			_bLiquidTempNull= true;
					
		}

		public void initVaporTemp () {
			
			_dVaporTemp		= 0;
			_bVaporTempNull	= true;
					
		}
		
		/**
		 * Resets all six value-and-flag pairs of this tank entry at once, giving the same state as
		 * a newly created entry.
		 */
		public void initAll() {
			
			_lIdTank			=	(long) 0;
			_bIdTankNull		= true;
			_szFlagAD 	= null;
			_bFlagADNull= true;
			_dVolume		= 0;
			_bVolumeNull= true;
			_lOptimistLock	= (long)0;
			_bOptimistLockNull= true;
			_dLiquidTemp	= 0;
			_bLiquidTempNull= true;
			_dVaporTemp		= 0;
			_bVaporTempNull	= true;

					
		}
		
	
		
	}//end of inner class

	/**
	 * Leaves every pair unset; fields are then filled with the setters one by one.
	 */
	public CenShpLDData() {
		
	}
	
	public CenShpLoadDischargeTankData getLoadDischargeTankData() {
		return m_InnerClass;
	} 
	
//----------------- Constructor from a create/modify request ------------------
    public CenShpLDData(ICenShpCreateModifyLDRequest createModifyRequest)
                        throws InvalidRequest {
		    	
    	// myTankData and myTank are reassigned on each loop pass; vTanks collects the entries and
    	// is created here, so it is non-null even when the request has no tanks.
    	CenShpLoadDischargeTankData myTankData = null;
    	Vector vTanks = new Vector();
    	int iTanks = 0;

            
    	    // get request data
    	ICenShpCreateModifyLDRequest.Process myProcessAttributes = createModifyRequest.getProcess();
    	// The Process, ProcessBefore and ProcessAfter objects are dereferenced below without a
    	// null check, so the request must supply all three.
    	ICenShpCreateModifyLDRequest.ProcessBefore myProcessBeforeAttributes = createModifyRequest.getProcessBefore();
    	ICenShpCreateModifyLDRequest.ProcessAfter myProcessAfterAttributes = createModifyRequest.getProcessAfter();
    	ICenShpCreateModifyLDRequest.Tank myTank = null;

           
        // Setting the LD attributes
    	    if(myProcessAttributes.getIdProcess() !=null && !myProcessAttributes.getIdProcess().equals("")) {
    	    	// A field is copied only when the request value is neither null nor equal to "";
    	    	// otherwise the setter is skipped and the field stays flagged as unset.
    	    	this.setIdProcess(myProcessAttributes.getIdProcess());
    	    }
            // The same null-and-empty guard repeats for each Process attribute; the order of these
            // calls does not matter because each setter touches only its own pair.
            if(myProcessAttributes.getLDFlag() !=null && !myProcessAttributes.getLDFlag().equals("")) {
            	this.setFlagLD(myProcessAttributes.getLDFlag());
            }
        	if(myProcessAttributes.getIdVessel() !=null && !myProcessAttributes.getIdVessel().equals("")) {
        		this.setIdVessel(myProcessAttributes.getIdVessel());
        	}
        	if(myProcessAttributes.getCargo() !=null && !myProcessAttributes.getCargo().equals("")) {
        		this.setCargo(myProcessAttributes.getCargo());
        	}
        	if(myProcessAttributes.getCountry() !=null && !myProcessAttributes.getCountry().equals("")) {
        		this.setCountry(myProcessAttributes.getCountry());
        	}
        	if(myProcessAttributes.getPort() !=null && !myProcessAttributes.getPort().equals("")) {
        		this.setPort(myProcessAttributes.getPort());
        	}
        	if(myProcessAttributes.getOptimistLock() !=null && !myProcessAttributes.getOptimistLock().equals("")) {
            	// The process, sequence and previous sequence lock and id values are copied the
            	// same way, and a missing one leaves its flag true.
            	this.setOptimistLock(myProcessAttributes.getOptimistLock());
            }
            if(myProcessAttributes.getIdGcNumSeq() !=null && !myProcessAttributes.getIdGcNumSeq().equals("")) {
            	this.setIdGcNumSeq(myProcessAttributes.getIdGcNumSeq());
            }
            if(myProcessAttributes.getOptimistLockSeq() !=null && !myProcessAttributes.getOptimistLockSeq().equals("")) {
            	this.setOptimistLockSeq(myProcessAttributes.getOptimistLockSeq());
            }
            if(myProcessAttributes.getIdGcNumSeqPrevious() !=null && !myProcessAttributes.getIdGcNumSeqPrevious().equals("")) {
            	this.setIdGcNumSeqPrevious(myProcessAttributes.getIdGcNumSeqPrevious());
            }
            if(myProcessAttributes.getReferenceCond() !=null && !myProcessAttributes.getReferenceCond().equals("")) {
            	this.setReferenceCond(myProcessAttributes.getReferenceCond());
            }
            if(myProcessAttributes.getConsignatario() !=null && !myProcessAttributes.getConsignatario().equals("")) {
            	// getConsignatario feeds the Consig pair and getFlgCargaDescarga feeds the
            	// CargaDescarga pair.
            	this.setConsig(myProcessAttributes.getConsignatario());
            }
            if(myProcessAttributes.getFlgCargaDescarga() !=null && !myProcessAttributes.getFlgCargaDescarga().equals("")) {
            	this.setFlgCargaDescarga(myProcessAttributes.getFlgCargaDescarga());
            }
            
            // Process Before Atributes
            if(myProcessBeforeAttributes.getDateBefore() !=null && !myProcessBeforeAttributes.getDateBefore().equals("")) {
            	// Timestamp.valueOf needs text in the form yyyy-[m]m-[d]d hh:mm:ss[.f...]; any
            	// other non-empty text throws IllegalArgumentException, which leaves the
            	// constructor and no object is produced.
            	this.setDateBefore(Timestamp.valueOf(myProcessBeforeAttributes.getDateBefore()));
            }
            if(myProcessBeforeAttributes.getConsumption() !=null && !myProcessBeforeAttributes.getConsumption().equals("")) {
            	// The ProcessBefore consumption, unit and anomaly values go to the Before fields;
            	// the ProcessAfter block below fills the After fields the same way.
            	this.setConsumptionBefore(myProcessBeforeAttributes.getConsumption());
            }
            if(myProcessBeforeAttributes.getConsumUnit() !=null && !myProcessBeforeAttributes.getConsumUnit().equals("")) {
            	this.setConsumptionBeforeUnit(myProcessBeforeAttributes.getConsumUnit());
            }
            if(myProcessBeforeAttributes.getConsumAnomaly() !=null && !myProcessBeforeAttributes.getConsumAnomaly().equals("")) {
            	this.setConsumptionBeforeAnomaly(myProcessBeforeAttributes.getConsumAnomaly());
            }
            if(myProcessBeforeAttributes.getSteamTemp() !=null && !myProcessBeforeAttributes.getSteamTemp().equals("")) {
            	this.setSteamTempBefore(myProcessBeforeAttributes.getSteamTemp());
            }
            if(myProcessBeforeAttributes.getLiquidTemp() !=null && !myProcessBeforeAttributes.getLiquidTemp().equals("")) {
            	this.setLiquidTempBefore( myProcessBeforeAttributes.getLiquidTemp());
            }
            if(myProcessBeforeAttributes.getPressure() !=null && !myProcessBeforeAttributes.getPressure().equals("")) {
            	this.setPressureBefore(myProcessBeforeAttributes.getPressure());
            }
            if(myProcessBeforeAttributes.getLaytimeStart() !=null && !myProcessBeforeAttributes.getLaytimeStart().equals("")) {
            	// Laytime start comes from the ProcessBefore part and laytime end from the
            	// ProcessAfter part, each parsed with Timestamp.valueOf under the same format
            	// rule.
            	this.setLaytimeStart(Timestamp.valueOf(myProcessBeforeAttributes.getLaytimeStart()));
            }
            if(myProcessBeforeAttributes.getCooldown() !=null && !myProcessBeforeAttributes.getCooldown().equals("")) {
            	// Cooldown and the Before lock value exist only on the ProcessBefore side.
            	this.setCooldown(myProcessBeforeAttributes.getCooldown());
            }
            if (myProcessBeforeAttributes.getOptimistLock() !=null && !myProcessBeforeAttributes.getOptimistLock().equals("")){
            	this.setOptimistLockBefore(myProcessBeforeAttributes.getOptimistLock());
            }

            if (myProcessBeforeAttributes.getLecAntorcha() != null){
                // Only a null check guards this value, not the empty-string check used for the
                // other attributes.
                this.setLecAntorchaBefore(myProcessBeforeAttributes.getLecAntorcha());
            }
            
            // Process After Attributes
            if(myProcessAfterAttributes.getDateAfter() !=null && !myProcessAfterAttributes.getDateAfter().equals("")) {
            	// Parsed like the before date; badly formed text throws IllegalArgumentException
            	// out of the constructor.
            	this.setDateAfter(Timestamp.valueOf(myProcessAfterAttributes.getDateAfter()));
            }
            if(myProcessAfterAttributes.getConsumption() !=null && !myProcessAfterAttributes.getConsumption().equals("")) {
            	this.setConsumptionAfter(myProcessAfterAttributes.getConsumption());
            }
            if(myProcessAfterAttributes.getConsumUnit() !=null && !myProcessAfterAttributes.getConsumUnit().equals("")) {
            	this.setConsumptionAfterUnit(myProcessAfterAttributes.getConsumUnit());
            }
            if(myProcessAfterAttributes.getConsumAnomaly() !=null && !myProcessAfterAttributes.getConsumAnomaly().equals("")) {
            	this.setConsumptionAfterAnomaly(myProcessAfterAttributes.getConsumAnomaly());
            }
            if(myProcessAfterAttributes.getSteamTemp() !=null && !myProcessAfterAttributes.getSteamTemp().equals("")) {
            	this.setSteamTempAfter(myProcessAfterAttributes.getSteamTemp());
            }
            if(myProcessAfterAttributes.getLiquidTemp() !=null && !myProcessAfterAttributes.getLiquidTemp().equals("")) {
            	this.setLiquidTempAfter( myProcessAfterAttributes.getLiquidTemp());
            }
            if(myProcessAfterAttributes.getPressure() !=null && !myProcessAfterAttributes.getPressure().equals("")) {
            	this.setPressureAfter(myProcessAfterAttributes.getPressure());
            }
            if(myProcessAfterAttributes.getLaytimeEnd() !=null && !myProcessAfterAttributes.getLaytimeEnd().equals("")) {
            	this.setLaytimeEnd(Timestamp.valueOf(myProcessAfterAttributes.getLaytimeEnd()));
            }
            if (myProcessAfterAttributes.getOptimistLock() !=null && !myProcessAfterAttributes.getOptimistLock().equals("")){
            	this.setOptimistLockAfter(myProcessAfterAttributes.getOptimistLock());
            }

            if (myProcessAfterAttributes.getLecAntorcha() != null){
                // Same null-only guard as the before reading.
                this.setLecAntorchaAfter(myProcessAfterAttributes.getLecAntorcha());
            }

            // Tanks process
            iTanks = createModifyRequest.getTankCount();
		    // Runs getTankCount times, reading tanks by index from 0; a count of 0 or less adds no
		    // entries.
		    for (int i = 0; i < iTanks; i++) {
			    // The inner-class instance is created with this object as its enclosing instance.
			    myTankData = new CenShpLoadDischargeTankData();
			    myTank = createModifyRequest.getTank(i);
			    // Each tank attribute uses the same null-and-empty guard, so an absent attribute
			    // leaves that pair of the tank entry unset.
			    if (myTank.getIdTank() !=null && !myTank.getIdTank().equals("")) {
			    	myTankData.setIdTank(myTank.getIdTank());
			    }
			    if (myTank.getFlagAd() !=null && !myTank.getFlagAd().equals("")) {
			    	myTankData.setFlagAD(myTank.getFlagAd());
			    }
			    if (myTank.getVolume() !=null && !myTank.getVolume().equals("")) {
			    	myTankData.setVolume(myTank.getVolume());
			    }
			    if (myTank.getTGnl() !=null && !myTank.getTGnl().equals("")) {
			    	// getTGnl feeds the tank's liquid temperature and getTBoilOff its vapor
			    	// temperature.
			    	myTankData.setLiquidTemp(myTank.getTGnl());
			    }
			    if (myTank.getTBoilOff() !=null && !myTank.getTBoilOff().equals("")) {
			    	myTankData.setVaporTemp(myTank.getTBoilOff());
			    }
			    if (myTank.getOptimistLock() !=null && !myTank.getOptimistLock().equals("")) {
			    	myTankData.setOptimistLock(myTank.getOptimistLock());
			    }
			    
			    // The entry is added even if no attribute was present, so the list length always
			    // equals the number of loop passes.
			    vTanks.addElement(myTankData);
		    }
		        
		    // vTanks is never null here, so getProcessTankListIsNull returns false after this
		    // constructor even when the list is empty.
		    this.setProcessTankList(vTanks);
		    
		  
    }

	
	// ------------------------------------------------
	public void setIdProcess(long lData){
	// Stores the id and marks it present; any long, 0 included, counts as a value.
	_lIdProcess	=	lData;
	_bIdProcessNull=	false;
	}


	public void setFlagLD(String szData){
		// Text setters of this class skip null input, keeping both the earlier value and its flag;
		// for example setCargo("X") then setCargo(null) still leaves "X" with the flag false.
		if(szData != null){
			_szFlagLD = szData;
			_bFlagLDNull	=	false;
		}
	}

	
        public void setIdVessel(long lData){
        _lIdVessel	=	lData;
        _bIdVesselNull	=	false;
        }


	public void setCargo(String szData){
		if(szData!=null){
			_szCargo	=	szData;
			_bCargoNull	=	false;
		}
	}


	public void setCountry(String szData){
		if(szData!=null){
			_szCountry	=	szData;
			_bCountryNull	=	false;
		}
	}


	public void setPort(long lData){
	// Port is held as a number, so it is set like the other long fields with no null case.
	_lPort	=	lData;
	_bPortNull	=	false;
	}

/**
 * Stored under the Consig pair; there is no single init method for this pair, only initAll resets
 * it.
 */
public void setConsig(String szData){
	if(szData!=null){
		_szConsig	=	szData;
		_bConsigNull	=	false;
	}
}

	/**
	 * The value is read back with getCargaDescarga and checked with getCargaDescargaIsNull; like
	 * Consig it has no init method of its own.
	 */
	public void setFlgCargaDescarga(String szData){
	if(szData!=null){
		_szCargaDescarga	=	szData;
		_bCargaDescargaNull		=	false;
	}
	}

	public void setOptimistLock(long lData){
		// Process-level lock value; the Seq, Before and After lock values below have separate
		// fields and flags.
		_lOptimistLock	=	lData;
		_bOptimistLockNull	=	false;
	}

	public void setIdGcNumSeq(long lData){
		_lIdGcNumSeq	=	lData;
		_bIdGcNumSeqNull	=	false;
	}

	public void setOptimistLockSeq(long lData){
		_lOptimistLockSeq	=	lData;
		_bOptimistLockSeqNull	=	false;
	}


	public void setIdGcNumSeqPrevious(long lData){
		_lIdGcNumSeqPrevious	=	lData;
		_bIdGcNumSeqPreviousNull	=	false;
	}


	public void setReferenceCond(String szData){
		if(szData!=null){
			_szReferenceCond	=	szData;
			_bReferenceCondNull	=	false;
		}
	}


	public void setFlagAD(String szData){
		if(szData!=null){
			_szFlagAD	=	szData;
			_bFlagADNull	=	false;
		}
	} 


	public void setDateBefore(Timestamp tsData){
		// Timestamp setters follow the text rule: null is ignored and leaves the prior value in
		// place.
		if(tsData!=null){
			_tsDateBefore	=	tsData;
			_bDateBeforeNull	=	false;
		}
	}


	public void setDateAfter(Timestamp tsData){
		if(tsData!=null){
			_tsDateAfter	=	tsData;
			_bDateAfterNull	=	false;
		}
	}


	public void setConsumptionBefore(double dData){
		// Double setters store any value, including NaN or negative numbers, with no range check.
		_dConsumptionBefore	=	dData;
	
		_bConsumptionBeforeNull	=	false;
	}

	// consumption before unit
	public void setConsumptionBeforeUnit(long dData){
		// Before and after unit values are kept in separate pairs so either side can be present
		// alone.
		_dConsumptionBeforeUnit	=	dData;
		_bConsumptionBeforeUnitNull	=	false;
	}

	// consumption after unit
		public void setConsumptionAfterUnit(long dData){
			_dConsumptionAfterUnit	=	dData;
			_bConsumptionAfterUnitNull	=	false;
		}
	
	public void setConsumptionBeforeAnomaly(long dData){
		// Anomaly values are separate from the consumption amount; setting one does not change the
		// other's flag.
		_dConsumptionBeforeAnomaly	=	dData;
		_bConsumptionBeforeAnomalyNull	=	false;
	}

	public void setConsumptionAfterAnomaly(long dData){
		_dConsumptionAfterAnomaly	=	dData;
		_bConsumptionAfterAnomalyNull	=	false;
	}

	public void setConsumptionAfter(double dData){
		_dConsumptionAfter	=	dData;
		_bConsumptionAfterNull	=	false;
	}




	public void setSteamTempBefore(double dData){
		_dSteamTempBefore	=	dData;
		_bSteamTempBeforeNull	=	false;
	}


	public void setSteamTempAfter(double dData){
		_dSteamTempAfter	=	dData;
		_bSteamTempAfterNull	=	false;
	}


	public void setLiquidTempBefore(double dData){
		_dLiquidTempBefore	=	dData;
		_bLiquidTempBeforeNull	=	false;
	}


	public void setLiquidTempAfter(double dData){
		_dLiquidTempAfter	=	dData;
		_bLiquidTempAfterNull	=	false;
	}


	public void setPressureBefore(double dData){
		_dPressureBefore	=	dData;
		_bPressureBeforeNull	=	false;
	}


	public void setPressureAfter(double dData){
		_dPressureAfter	=	dData;
		_bPressureAfterNull	=	false;
	}


	public void setLaytimeStart(Timestamp tsData){
		if(tsData!=null){
			_tsLaytimeStart	=	tsData;
			_bLaytimeStartNull	=	false;
		}
	}

	public void setLaytimeEnd(Timestamp tsData){
		if(tsData!=null){
			_tsLaytimeEnd	=	tsData;
			_bLaytimeEndNull	=	false;
		}
	}

	public void setCooldown(double dData){
		// Cooldown has only a process-before source in the request constructor.
		_dCooldown	=	dData;
		_bCooldownNull	=	false;
	}

	public void setOptimistLockBefore(long lData){
		_lOptimistLockBefore	=	lData;
		_bOptimistLockBeforeNull	=	false;
	}

	
	public void setOptimistLockAfter(long lData){
		_lOptimistLockAfter	=	lData;
		_bOptimistLockAfterNull	=	false;
	}

    public void setLecAntorchaAfter(double lData){
        // The LecAntorcha pairs have no single init methods; only initAll resets them.
        _dLecAntorchaAfter =	lData;
        _bLecAntorchaAfterNull =	false;
    }

    public void setLecAntorchaBefore(double lData){
        _dLecAntorchaBefore =	lData;
        _bLecAntorchaBeforeNull =	false;
    }

	public void setIdTank(long lData){
		// Sets the outer tank id, which is separate from the ids inside the tank list entries; the
		// request constructor does not set it.
		_lIdTank	=	lData;
		_bIdTankNull	=	false;
	}


	public void setVolumeTank(double dData){
		// Outer volume pair, likewise not filled by the request constructor.
		_dVolumeTank	=	dData;
		_bVolumeTankNull	=	false;
	}

	public void setProcessTankList(Vector vData){
	// Stores the caller's Vector reference itself, so later changes made through that reference
	// show up here; a null argument leaves the old list and flag.
	if(vData!=null){
		_vProcessTankList	=	vData;
		_bProcessTankListNull	=	false;
	}
	}

	
	//*********************************************
	
	public long getIdProcess(){
		// Getters return the stored value whether or not it was set, so a 0 from a long or double
		// getter must be checked against the matching IsNull method.
		return _lIdProcess;
	}


	public String getFlagLD(){
		// Returns null when never set, as do the other text and Timestamp getters except
		// getFlagAD.
		return _szFlagLD;
	}


	public long getIdVessel(){
		return _lIdVessel;
	}


	public String getCargo(){
		return _szCargo;
	}

	public String getCountry(){
		return _szCountry;
	}

    public long getPort(){
        return _lPort;
    }

// get consignatario
    public String getConsig(){
	    return _szConsig;
	}

	// get carga o descarga
    public String getCargaDescarga(){
	    return _szCargaDescarga;
	}

    public long getOptimistLock(){
        return _lOptimistLock;
    }

    public long getIdGcNumSeq(){
        return _lIdGcNumSeq;
    }

    public long getOptimistLockSeq(){
        return _lOptimistLockSeq;
    }

    public long getIdGcNumSeqPrevious(){
        return _lIdGcNumSeqPrevious;
    }

    public String getReferenceCond(){
        return _szReferenceCond;
    }

	// null and the literal text "null" are both returned as an empty string
	public String getFlagAD(){
		// For example, after setFlagAD("null") this returns "" while getFlagADIsNull returns
		// false, because the setter only rejects a real null.
		if (_szFlagAD == null){
			return "";
		}
	    if (_szFlagAD.equals("null")){
		    return "";
	    }
		// Any other stored text, including whitespace, is returned unchanged.
		return _szFlagAD;
	}

	public Timestamp getDateBefore(){
		return _tsDateBefore;
	}


        public Timestamp getDateAfter(){
        return _tsDateAfter;
        }


        public double getConsumptionBefore(){
        return _dConsumptionBefore;
        }

    // get consumption Unit in Process Before
	public long getConsumptionBeforeUnit(){
		// Returned as long, matching setConsumptionBeforeUnit.
		return _dConsumptionBeforeUnit;
	}

	    //get consumption Anomaly in Process Before
		public long getConsumptionBeforeAnomaly(){
			return _dConsumptionBeforeAnomaly;
		}


	    //get consumption Anomaly in Process After
		public long getConsumptionAfterAnomaly(){
			return _dConsumptionAfterAnomaly;
		}


        public long getConsumptionAfterUnit(){
		
		    return _dConsumptionAfterUnit;
        }

        public double getConsumptionAfter(){
        return _dConsumptionAfter;
        }


        public double getSteamTempBefore(){
        return _dSteamTempBefore;
        }


        public double getSteamTempAfter(){
        return _dSteamTempAfter;
        }


        public double getLiquidTempBefore(){
        return _dLiquidTempBefore;
        }


        public double getLiquidTempAfter(){
        return _dLiquidTempAfter;
        }


        public double getPressureBefore(){
        return _dPressureBefore;
        }


        public double getPressureAfter(){
        return _dPressureAfter;
        }


        public Timestamp getLaytimeStart(){
        	return _tsLaytimeStart;
        }


        public Timestamp getLaytimeEnd(){
        	return _tsLaytimeEnd;
        }


        public double getCooldown(){
        	return _dCooldown;
        }


        public long getOptimistLockBefore(){
        	return _lOptimistLockBefore;
        }


        public double getLecAntorchaAfter(){
            return _dLecAntorchaAfter;
        }

        public double getLecAntorchaBefore(){
            return _dLecAntorchaBefore;
        }

        public long getOptimistLockAfter(){
        	return _lOptimistLockAfter;
        }


        public long getIdTank(){
        	return _lIdTank;
        }


        public double getVolumeTank(){
        	return _dVolumeTank;
        }

        public Vector getProcessTankList(){
        	// Returns the same Vector that was stored, not a copy; null when unset or after
        	// initProcessTankList or initAll.
        	return _vProcessTankList;
        }

////////////////////////////////////////		
	
	public boolean getIdProcessIsNull(){
		// Each IsNull method reports the flag of its pair: true from creation until the setter
		// runs, and true again after the matching init call.
		return _bIdProcessNull;
	}


	public boolean getFlagLDIsNull(){
		return _bFlagLDNull;
	}


	public boolean getIdVesselIsNull(){
		return _bIdVesselNull;
	}


	public boolean getCargoIsNull(){
		return _bCargoNull;
	}

	public boolean getCountryIsNull(){
		return _bCountryNull;
	}

	public boolean getPortIsNull(){
		return _bPortNull;
	}
	// consignatario
	public boolean getConsigIsNull(){
		return _bConsigNull;
	}
	// carga o descarga
	public boolean getCargaDescargaIsNull(){
		return _bCargaDescargaNull;
	}


        public boolean getOptimistLockIsNull(){
        return _bOptimistLockNull;
        }


        public boolean getIdGcNumSeqIsNull(){
        return _bIdGcNumSeqNull;
        }


        public boolean getOptimistLockSeqIsNull(){
        return _bOptimistLockSeqNull;
        }


        public boolean getIdGcNumSeqPreviousIsNull(){
        return _bIdGcNumSeqPreviousNull;
        }


        public boolean getReferenceCondIsNull(){
        return _bReferenceCondNull;
        }


	public boolean getFlagADIsNull(){
		// Reflects only whether setFlagAD stored a non-null string; it does not look at the text,
		// so it can be false while getFlagAD returns "".
		return _bFlagADNull;
	}


	public boolean getDateBeforeIsNull(){
		return _bDateBeforeNull;
	}


	public boolean getDateAfterIsNull(){
		return _bDateAfterNull;
	}


        public boolean getConsumptionBeforeIsNull(){
        return _bConsumptionBeforeNull;
        }

    // get consumption Unit in Process Before
   	public boolean getConsumptionBeforeUnitIsNull(){
   		return _bConsumptionBeforeUnitNull;
   	}



    // get consumption Unit in Process After

    public boolean getConsumptionAfterUnitIsNull(){
		return  _bConsumptionAfterUnitNull;
    }

	    //get consumption Anomaly in Process Before
		public boolean getConsumptionBeforeAnomalyIsNull(){
			return _bConsumptionBeforeAnomalyNull;
		}

	    //get consumption Anomaly in Process After
		public boolean getConsumptionAfterAnomalyIsNull(){
			return _bConsumptionAfterAnomalyNull;
		}

        public boolean getConsumptionAfterIsNull(){
        return _bConsumptionAfterNull;
        }


        public boolean getSteamTempBeforeIsNull(){
        return _bSteamTempBeforeNull;
        }


        public boolean getSteamTempAfterIsNull(){
        return _bSteamTempAfterNull;
        }


        public boolean getLiquidTempBeforeIsNull(){
        return _bLiquidTempBeforeNull;
        }


        public boolean getLiquidTempAfterIsNull(){
        return _bLiquidTempAfterNull;
        }


        public boolean getPressureBeforeIsNull(){
        return _bPressureBeforeNull;
        }


        public boolean getPressureAfterIsNull(){
        return _bPressureAfterNull;
        }


        public boolean getLaytimeStartIsNull(){
        	return _bLaytimeStartNull;
        }


        public boolean getLaytimeEndIsNull(){
        	return _bLaytimeEndNull;
        }


        public boolean getCooldownIsNull(){
        	return _bCooldownNull;
        }

//************************************

        public boolean getOptimistLockBeforeIsNull(){
        	return _bOptimistLockBeforeNull;
        }

//*****************************************************


        public boolean getOptimistLockAfterIsNull(){
        	return _bOptimistLockAfterNull;
        }

        public boolean getLecAntorchaBeforeIsNull(){
                	return _bLecAntorchaBeforeNull;
                }


                public boolean getLecAntorchaAfterIsNull(){
                	return _bLecAntorchaAfterNull;
                }

        public boolean getIdTankIsNull(){
        	return _bIdTankNull;
        }


        public boolean getVolumeTankIsNull(){
        	return _bVolumeTankNull;
        }

        public boolean getProcessTankListIsNull(){
        	// False after the request constructor has run, since that constructor always stores a
        	// list, even an empty one.
        	return _bProcessTankListNull;
        }

///////////////////////////////////////////		
	
	
	// ------------------------------------------------
	public void initIdProcess() {
		
		// Each init method restores one pair to the starting values declared at the top of the
		// class: 0 or null, with the flag true.
		_lIdProcess = (long)0;
		_bIdProcessNull = true;
	}

	public void initFlagLD() {
		
		_szFlagLD = null;
		_bFlagLDNull	=	true;
	}
        public void initIdVessel() {
		
		_lIdVessel =(long)0;
		_bIdVesselNull	=	true;
	}

	public void initCargo() {
		
		_szCargo	= null;
		_bCargoNull	=	true;
	}

	public void initCountry() {
		
		_szCountry	= null;
		_bCountryNull	=	true;
	}

	public void initPort() {
		
		_lPort	= (long)0;
		_bPortNull	=	true;
	}

        public void initOptimistLock() {
		
		_lOptimistLock	= (long)0;
		_bOptimistLockNull	=	true;
	}

        public void initIdGcNumSeq() {
		
		_lIdGcNumSeq	= (long)0;
		_bIdGcNumSeqNull	=	true;
	}

        public void initOptimistLockSeq() {
		
		_lOptimistLockSeq	= (long)0;
		_bOptimistLockSeqNull	=	true;
	}

        public void initIdGcNumSeqPrevious() {
		
		_lIdGcNumSeqPrevious	= (long)0;
		_bIdGcNumSeqPreviousNull	=	true;
	}

        public void initReferenceCond() {
		
		_szReferenceCond	= null;
		_bReferenceCondNull	=	true;
	}

	public void initFlagAD(){
		
		_szFlagAD = null;
		// Clears the outer FlagAD pair only; tank entries keep their own FlagAD values.
		_bFlagADNull = true;
	
	}

	public void initDateBefore(){
		_tsDateBefore	=	null;
		_bDateBeforeNull	=	true;
	}


	public void initDateAfter(){
		_tsDateAfter	=	null;
		_bDateAfterNull	=	true;
	}


        public void initConsumptionBefore(){
        _dConsumptionBefore	=	0;

        _bConsumptionBeforeNull	=	true;
        }

	// initConsumption Unit Before
	public void initConsumptionBeforeUnit(){
		// The unit and anomaly init methods write 0 into long fields; each resets only its own
		// side, before or after.
		_dConsumptionBeforeUnit	=	0;
		_bConsumptionBeforeUnitNull	=	true;
	}


        // initConsumption Unit After

	public void initConsumptionAfterUnit(){
		_dConsumptionAfterUnit	=	0;
		_bConsumptionAfterUnitNull	=	true;
	}

	// initConsumption Anomaly in Before

		public void initConsumptionBeforeAnomaly(){
			_dConsumptionBeforeAnomaly	=	0;
			_bConsumptionBeforeAnomalyNull	=	true;
		}

	// initConsumption Anomaly After

			public void initConsumptionAfterAnomaly(){
				_dConsumptionAfterAnomaly	=	0;
				_bConsumptionAfterAnomalyNull	=	true;
			}

        public void initConsumptionAfter(){
        _dConsumptionAfter	=	0;
        _bConsumptionAfterNull	=	true;
        }


        public void initSteamTempBefore(){
        _dSteamTempBefore	=	0;
        _bSteamTempBeforeNull	=	true;
        }


        public void initSteamTempAfter(){
        _dSteamTempAfter	=	0;
        _bSteamTempAfterNull	=	true;
        }


        public	void initLiquidTempBefore(){
        _dLiquidTempBefore	=	0;
        _bLiquidTempBeforeNull	=	true;
        }


        public void initLiquidTempAfter(){
        _dLiquidTempAfter	=	0;
        _bLiquidTempAfterNull	=	true;
        }


        public void initPressureBefore(){
        _dPressureBefore	=	0;
        _bPressureBeforeNull	=	true;
        }


        public void initPressureAfter(){
        _dPressureAfter	=	0;
        _bPressureAfterNull	=	true;
        }


        public void initLaytimeStart(){
        	_tsLaytimeStart	=	null;
        	_bLaytimeStartNull	=	true;
        }

        public void initLaytimeEnd(){
        	_tsLaytimeEnd	=	null;
        	_bLaytimeEndNull	=	true;
        }

        public void initCooldown(){
        	_dCooldown	=   0;
        	_bCooldownNull	= true;
        }

        public void initOptimistLockBefore(){
        	_lOptimistLockBefore	=	(long)0;
        	_bOptimistLockBeforeNull	=	true;
        }

        public void initOptimistLockAfter(){
        	_lOptimistLockAfter	=	(long)0;
        	_bOptimistLockAfterNull	=	true;
        }

        public void initIdTank(){
        	_lIdTank	=	(long)0;
        	_bIdTankNull	=	true;
        }


        public void initVolumeTank(){
        	_dVolumeTank	=	0;	
        	_bVolumeTankNull	=	true;
        }

        public void initProcessTankList(){
        	// Drops the reference to the Vector without clearing it, so a caller still holding
        	// that Vector keeps its entries.
        	_vProcessTankList	=	null;	
        	_bProcessTankListNull	=	true;
        }
        
        /**
         * Resets every value and flag pair at once, giving the same state as the no-argument
         * constructor; for Consig, CargaDescarga and the LecAntorcha pairs this is the only reset
         * method.
         */
        public void initAll() {

    		// The values are cleared first and the flags afterwards; the order makes no difference
    		// because nothing reads them in between.
    		_lIdProcess = (long)0;
    		_szFlagLD	= null;
                _lIdVessel	= (long)0;
    		_szCargo		= null;
    		_szCountry		= null;
    		_lPort			= (long)0;
                _lOptimistLock	= (long)0;
                _lIdGcNumSeq	= (long)0;
                _lOptimistLockSeq	= (long)0;
                _lIdGcNumSeqPrevious	= (long)0;
                _szReferenceCond	= null;
    		_szFlagAD 				= null;
    		_tsDateBefore	=	null;
    		_tsDateAfter	=	null;
                _dConsumptionBefore	=	0;
    		_dConsumptionBeforeUnit	=	(long) 0;
    		_dConsumptionAfterUnit	=	(long) 0;
                _dConsumptionAfter	=	0;
                _dSteamTempBefore	=	0;
                _dSteamTempAfter	=	0;
                _dLiquidTempBefore	=	0;
                _dLiquidTempAfter	=	0;
                _dPressureBefore	=	0;
                _dPressureAfter	=	0;
                _tsLaytimeStart	=	null;
    		_tsLaytimeEnd	=	null;
                _dCooldown = 0;
    		_lOptimistLockBefore				= 	(long)0;
    		_lOptimistLockAfter				= 	(long)0;
    		_lIdTank					= 	(long)0;
    		_dVolumeTank					=	0;

			// The tank list is dropped here by reference only, as in initProcessTankList, and the
			// tank entries inside it are not reset.
			_vProcessTankList = null;
			_szConsig = null;
			_szCargaDescarga = null;
			_dConsumptionBeforeAnomaly = (long) 0;
			_dConsumptionAfterAnomaly = (long) 0;
			_dLecAntorchaBefore = 0;
			_dLecAntorchaAfter = 0;
			// All flags go back to true so the IsNull getters report every field as unset.
			_bIdProcessNull = true;
			_bFlagLDNull = true;
			_bIdVesselNull = true;
			_bCargoNull = true;
			_bCountryNull = true;
			_bConsigNull = true;
			_bCargaDescargaNull = true;
			_bPortNull = true;
			_bOptimistLockNull = true;
			_bIdGcNumSeqNull = true;
			_bOptimistLockSeqNull = true;
			_bIdGcNumSeqPreviousNull = true;
			_bReferenceCondNull = true;
			_bFlagADNull = true;
			_bDateBeforeNull = true;
			_bDateAfterNull = true;
			_bConsumptionBeforeNull = true;
			_bConsumptionBeforeUnitNull = true;
			_bConsumptionAfterUnitNull = true;
			_bConsumptionBeforeAnomalyNull = true;
			_bConsumptionAfterAnomalyNull = true;
			_bConsumptionAfterNull = true;
			_bSteamTempBeforeNull = true;
			_bSteamTempAfterNull = true;
			_bLiquidTempBeforeNull = true;
			_bLiquidTempAfterNull = true;
			_bPressureBeforeNull = true;
			_bPressureAfterNull = true;
			_bLaytimeStartNull = true;
			_bLaytimeEndNull = true;
			_bCooldownNull = true;
			_bOptimistLockBeforeNull = true;
			_bOptimistLockAfterNull = true;
			_bIdTankNull = true;
			_bVolumeTankNull = true;
			_bLecAntorchaBeforeNull = true;
			_bLecAntorchaAfterNull = true;
			_bProcessTankListNull = true;
    		
    	}
    		
}
