/*
 * Holds the cooldown figures of one LD detail (volume, mass, energy, initial and final
 * temperature), read from a servlet request together with its identifier, LD flag, optimistic-lock
 * value and two manual-entry switches. Every value has a companion boolean that is true while the
 * value has not been supplied. The request constructor fills only the parameters that arrive,
 * setters clear the companion flag, and the init methods restore both the default and the flag.
 * Callers should check a value's IsNull getter before reading it, because 0, null and false are
 * also the defaults of unset fields.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpLDDetailedMngCooldownRequest;

import isf.servlets.InvalidRequest;

/**
 * Wrapper class data (parameters from servlet).
 */
public class CenShpLDDetailedCooldownData {

	private long		    		_lIdProcLD = 0;
	private boolean		    	  	_bIdProcLDNull = true;
	private String       			_szFlagLD = null;
	private boolean        			_bFlagLDNull = true;
	/**
	 * A default of 0 cannot be told apart from a real zero reading, which is why each number has
	 * its own _bXxxNull partner.
	 */
	private double          		_dCooldownVolume = 0;
	private boolean		      		_bCooldownVolumeNull = true;
	private double          		_dCooldownMass = 0;
	private boolean		      		_bCooldownMassNull = true;
	private double          		_dCooldownEnergy = 0;
	private boolean		      		_bCooldownEnergyNull = true;
	private double            		_dInitialTemp = 0;
	private boolean		      		_bInitialTempNull = true;
	private double          		_dFinalTemp = 0;
	private boolean		      		_bFinalTempNull = true;
	private long		        	_lOptimistLock = 0;
	private boolean		      		_bOptimistLockNull = true;
	
	/**
	 * Each manual switch uses two booleans: false with the flag true means not supplied, while
	 * false with the flag false means the request explicitly gave false.
	 */
	private boolean     		      _bManualVolCoolDown 			= false;
	private boolean		      		_bManualVolCoolDownNull 	= true;
	
	private boolean     		      _bManualEneCoolDown 			= false;
	private boolean		      		_bManualEneCoolDownNull 	= true;

  // Constructor of data

	public CenShpLDDetailedCooldownData() {
		super();
	}
		
	
		/**
		 * Constructor's of data.
		 *
		 * @param detailedLdCooldownRequest
		 */

	public CenShpLDDetailedCooldownData(ICenShpLDDetailedMngCooldownRequest detailedLdCooldownRequest) throws InvalidRequest {
		//Asignamos los valores. 

		if (detailedLdCooldownRequest.getIdProcLD() != null && ! detailedLdCooldownRequest.getIdProcLD().equals("")) {
			setIdProcLD(detailedLdCooldownRequest.getIdProcLD());
		}
		// Each text-backed parameter here follows the same rule: a null or empty value is skipped,
		// so the field keeps its default and stays flagged as not supplied.
		if (detailedLdCooldownRequest.getLDFlag() != null && ! detailedLdCooldownRequest.getLDFlag().equals("")) {
			setFlagLD(detailedLdCooldownRequest.getLDFlag());
		}
		if (detailedLdCooldownRequest.getCooldownVolume() != null && ! detailedLdCooldownRequest.getCooldownVolume().equals("")) {
			setCooldownVolume(detailedLdCooldownRequest.getCooldownVolume());
		}
		if (detailedLdCooldownRequest.getCooldownMass() != null && ! detailedLdCooldownRequest.getCooldownMass().equals("")) {
			setCooldownMass(detailedLdCooldownRequest.getCooldownMass());
		}
		if (detailedLdCooldownRequest.getCooldownEnergy() != null && ! detailedLdCooldownRequest.getCooldownEnergy().equals("")) {
			setCooldownEnergy(detailedLdCooldownRequest.getCooldownEnergy());
		}
		if (detailedLdCooldownRequest.getInitialTemp() != null && ! detailedLdCooldownRequest.getInitialTemp().equals("")) {
			setInitialTemp(detailedLdCooldownRequest.getInitialTemp());
		}
		if (detailedLdCooldownRequest.getFinalTemp() != null && ! detailedLdCooldownRequest.getFinalTemp().equals("")) {
			setFinalTemp(detailedLdCooldownRequest.getFinalTemp());
		}
		if (detailedLdCooldownRequest.getOptimistLock() != null && ! detailedLdCooldownRequest.getOptimistLock().equals("")) {
			setOptimistLock(detailedLdCooldownRequest.getOptimistLock()); 
		}

    // The manual switches are checked only against null, with no empty test, so any non-null value
    // reaches the setter.
    if (detailedLdCooldownRequest.getManualVolCooldown() != null ) {
			setManualVolCoolDown(detailedLdCooldownRequest.getManualVolCooldown()); 
		}
		
		if (detailedLdCooldownRequest.getManualEneCooldown() != null ) {
			setManualEneCoolDown(detailedLdCooldownRequest.getManualEneCooldown()); 
		}

	}
	
		/**
		 * Set input data.
		 *
		 * @param lData
		 */

	public void setIdProcLD(long lData) {
		_lIdProcLD = lData;
		_bIdProcLDNull = false;
	}
	
	public void setFlagLD(String szData) {
		// A null argument is ignored rather than stored, so the flag stays as it was; passing null
		// does not clear a flag set earlier, and only initAll resets it.
		if( szData != null ) { 
			_szFlagLD = szData;
			_bFlagLDNull = false;
		}
	}
	
	/**
	 * The double setters accept any value, including negatives or NaN, and check no range.
	 */
	public void setCooldownVolume( double dData ) {
		_dCooldownVolume = dData;
		_bCooldownVolumeNull = false;
	}
	
	public void setCooldownMass( double dData ) {
		_dCooldownMass = dData;
		_bCooldownMassNull = false;
	}
	
	public void setCooldownEnergy( double dData ) {
		_dCooldownEnergy = dData;
		_bCooldownEnergyNull = false;
	}
	
	public void setInitialTemp( double dData ) {
		_dInitialTemp = dData;
		_bInitialTempNull = false;
	}
	
	public void setFinalTemp( double dData ) {
		_dFinalTemp = dData;
		_bFinalTempNull = false;
	}
	
	public void setOptimistLock( long lData ) {
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}

	/**
	 * Storing false here still marks the switch as supplied, which is what separates an explicit
	 * false from an absent one.
	 */
	public void setManualVolCoolDown( boolean lData ) {
		_bManualVolCoolDown = lData;
		_bManualVolCoolDownNull = false;
	}
	
	public void setManualEneCoolDown( boolean lData ) {
		_bManualEneCoolDown = lData;
		_bManualEneCoolDownNull = false;
	}

	public long getIdProcLD() {
		return _lIdProcLD;
	}
	
	public String getFlagLD() {
		return _szFlagLD;
	}
	
	public double getCooldownVolume() {
		return _dCooldownVolume;
	}
	
	public double getCooldownMass() {
		return _dCooldownMass;
	}
   
	public double getCooldownEnergy() {
		return _dCooldownEnergy;
	}
	
	public double getInitialTemp() {
		return _dInitialTemp;
	}
	
	public double getFinalTemp() {
		return _dFinalTemp;
	}
	
	public long getOptimistLock() {
		return _lOptimistLock;
	}

  /**
   * Returns false both when the switch was sent as false and when it was never sent; use
   * getManualVolCoolDownIsNull to tell these cases apart.
   */
  public boolean getManualVolCoolDown() {
    return _bManualVolCoolDown;
  }
	
	public boolean getManualEneCoolDown() {
	  return _bManualEneCoolDown;
	}

	
	public boolean getIdProcLDIsNull() {
		return _bIdProcLDNull;
	}
	
	public boolean getFlagLDIsNull() {
		return _bFlagLDNull;
	}
	
	public boolean getCooldownVolumeIsNull() {
		return _bCooldownVolumeNull;
	}
	
	public boolean getCooldownMassIsNull() {
		return _bCooldownMassNull;
	}
   
	public boolean getCooldownEnergyIsNull() {
		return _bCooldownEnergyNull;
	}
	
	public boolean getInitialTempIsNull() {
		return _bInitialTempNull;
	}
   
	public boolean getFinalTempIsNull() {
		return _bFinalTempNull;
	}
	
	public boolean getOptimistLockIsNull() {
			return _bOptimistLockNull;
	}

  public boolean getManualVolCoolDownIsNull() {
    return _bManualVolCoolDownNull;
  }
	
	public boolean getManualEneCoolDownIsNull() {
	  return _bManualEneCoolDownNull;
	}

	/**
	 * Resets the identifier to 0 and marks it as not supplied; the other init methods do the same
	 * for their own field pair.
	 */
	public void initIdProcLD() {
		_lIdProcLD = 0;
		_bIdProcLDNull = true;
	}
	
	public void initCooldownVolume() {
		_dCooldownVolume = 0;
		_bCooldownVolumeNull = true;
	}
	
	public void initCooldownMass() {
		_dCooldownMass = 0;
		_bCooldownMassNull = true;
	}
   
	public void initCooldownEnergy() {
		_dCooldownEnergy = 0;
		_bCooldownEnergyNull = true;
	}
	
	public void initInitialTemp() {
		_dInitialTemp = 0;
		_bInitialTempNull = true;
	}
	
	public void initFinalTemp() {
		_dFinalTemp = 0;
		_bFinalTempNull = true;
	}
	
	public void initOptimistLock() {
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}
	
	public void initManualVolCoolDown() {
		_bManualVolCoolDown = false;
		_bManualVolCoolDownNull = true;
	}
	
	public void initManualEneCoolDown() {
	  _bManualEneCoolDown = false;
	  _bManualEneCoolDownNull = true;
	}

	/**
	 * Puts every value and flag back to its declared starting state, the same as a fresh instance
	 * from the no-argument constructor; it is the only method that resets the LD flag.
	 */
	public void initAll() {
		_lIdProcLD = 0;
		_bIdProcLDNull = true;
		_szFlagLD = null;
		_bFlagLDNull = true;
		_dCooldownVolume = 0;
		_dCooldownMass = 0;
		_dCooldownEnergy = 0;
		_dInitialTemp = 0;
		_dFinalTemp = 0;
		_bCooldownVolumeNull = true;
		_bCooldownMassNull = true;
		_bCooldownEnergyNull = true;
		_bInitialTempNull = true;
		_bFinalTempNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		_bManualVolCoolDown = false;
		_bManualVolCoolDownNull = true;
		_bManualEneCoolDown = false;
		_bManualEneCoolDownNull = true;
	}

}
