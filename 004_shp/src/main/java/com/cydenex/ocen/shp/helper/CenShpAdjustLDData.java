/*
 * Holds one adjustment record as identifiers, a text flag, a lock value and a series of numeric
 * results, each paired with a boolean that says whether the value is absent. A field counts as
 * absent while its boolean is true: the no-argument constructor, the init methods and initAll set
 * it to true and zero the value, and any setter sets it to false. The request constructor starts
 * from that all-absent state and fills only the fields whose request text is neither null nor
 * empty, parsing it as a long or a double. Callers must ask the IsNull getters, since the plain
 * getters return 0 for an unset field, the same as a real zero.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpAdjustLDRequest;

import isf.servlets.InvalidRequest;

public class CenShpAdjustLDData 
{

	/**
	 * Each value field is paired with the boolean declared right after it; that boolean is true
	 * while the value is unset, and no getter consults it.
	 */
	private long	_lIdAdjust;
	private boolean	_bIdAdjustNull;

	/**
	 * The only reference-typed value: when unset it is null as well as flagged, so getLD_flag
	 * needs no separate check for it.
	 */
	private String	_szLD_flag;
	private boolean	_bLD_flagNull;

	private long	_lIdProcess;
	private boolean	_bIdProcessNull;

	/**
	 * Read from the control part of the request, like the two identifiers above; the double fields
	 * from here on come from the final-results part.
	 */
	private long	_lOptimistLock;
	private boolean	_bOptimistLockNull;

	private double _dLngHhv;
	private boolean _bLngHhvNull;

	private double _dLngHhvMjM3;
	private boolean _bLngHhvMjM3Null;

	private double _dLngDensity;
	private boolean _bLngDensityNull;

	private double _dWobbe;
	private boolean _bWobbeNull;

	private double _dK1;
	private boolean _bK1Null;

	private double _dK2;
	private boolean _bK2Null;

	private double _dBoilOffReturned;
	private boolean _bBoilOffReturnedNull;

	private double _dBoilOffDensity;
	private boolean _bBoilOffDensityNull;

	private double _dBoilOffVolume;
	private boolean _bBoilOffVolumeNull;

	private double _dBoilOffEnergy;
	private boolean _bBoilOffEnergyNull;

	private double _dMass;
	private boolean _bMassNull;

	private double _dEnergy;
	private boolean _bEnergyNull;

	private double _dVolumeConsumed;
	private boolean _bVolumeConsumedNull;

	private double _dEnergyConsumed;
	private boolean _bEnergyConsumedNull;

	private double _dFinalEnergy;
	private boolean _bFinalEnergyNull;

	//
	// constructor
	//
	public CenShpAdjustLDData()
	{
		//
		// inicializa la clase
		//
		_lIdAdjust				= 0;
		// The zero is only a placeholder; the true flag is what marks the field as absent.
		_bIdAdjustNull			= true;

		_szLD_flag				= null;
		_bLD_flagNull			= true;

		_lIdProcess				= 0;
		_bIdProcessNull			= true;

		_lOptimistLock			= 0;
		_bOptimistLockNull		= true;

		_dLngHhv				= 0;
		_bLngHhvNull			= true;

		_dLngHhvMjM3			= 0;
		_bLngHhvMjM3Null		= true;

		_dLngDensity			= 0;
		_bLngDensityNull		= true;

		_dWobbe					= 0;
		_bWobbeNull				= true;

		_dK1					= 0;
		_bK1Null				= true;

		_dK2					= 0;
		_bK2Null				= true;

		_dBoilOffReturned		= 0;
		_bBoilOffReturnedNull	= true;

		_dBoilOffDensity		= 0;
		_bBoilOffDensityNull	= true;

		_dBoilOffVolume			= 0;
		_bBoilOffVolumeNull		= true;

		_dBoilOffEnergy			= 0;
		_bBoilOffEnergyNull		= true;

		_dMass					= 0;
		_bMassNull				= true;

		_dEnergy				= 0;
		_bEnergyNull			= true;

		_dVolumeConsumed		= 0;
		_bVolumeConsumedNull	= true;

		_dEnergyConsumed		= 0;
		_bEnergyConsumedNull	= true;

		_dFinalEnergy			= 0;
		_bFinalEnergyNull		= true;
	}


	//
	// constructor desde el ICenShpAdjustLDRequest
	//
	public CenShpAdjustLDData(ICenShpAdjustLDRequest rAdjLDRequest )
	throws InvalidRequest 
	{
		// Runs the no-argument constructor first, so every field the request leaves empty keeps
		// the absent state instead of Java's bare default of false for the flags.
		this();
		ICenShpAdjustLDRequest.Adjust.Control rAdjControlInfo; 
		ICenShpAdjustLDRequest.Adjust.FinalResults rAdjFinalResults;

		//
		// desagregamos la informacion de rAdjLDRequest
		//
		rAdjControlInfo		=rAdjLDRequest.getAdjust().getControl();
		// Both parts are dereferenced below without a null check, so the request must carry an
		// adjust element with both a control part and a final-results part.
		rAdjFinalResults	=rAdjLDRequest.getAdjust().getFinalResults();

		//
		// inicializa los atributos
		//
		if( rAdjControlInfo.getIdAdjust()!=null
			&& !rAdjControlInfo.getIdAdjust().equals(""))
			setIdAdjust(new Long(rAdjControlInfo.getIdAdjust()).longValue());
	
		// The flag text is copied unchanged; an empty string is skipped here, so it stays null and
		// absent.
		if( rAdjControlInfo.getLDFlag()!=null
			&& !rAdjControlInfo.getLDFlag().equals(""))
			setLD_flag(rAdjControlInfo.getLDFlag());
	
		// Text such as "42" becomes 42L, but text that is not a plain whole number, such as "4.2"
		// or " 42", makes the Long constructor throw NumberFormatException, which escapes this
		// constructor unchanged.
		if( rAdjControlInfo.getIdProcess()!=null
			&& !rAdjControlInfo.getIdProcess().equals(""))
			setIdProcess(new Long(rAdjControlInfo.getIdProcess()).longValue());
	
		if( rAdjControlInfo.getOptimistLock()!=null
			&& !rAdjControlInfo.getOptimistLock().equals(""))
			setOptimistLock(new Long(rAdjControlInfo.getOptimistLock()).longValue());
	
		// The request getter carries "Avg" in its name while the stored field does not. Double
		// parsing trims blanks and accepts forms like "12.5" or "1e3" (giving 12.5 and 1000.0);
		// other text throws NumberFormatException.
		if( rAdjFinalResults.getLngAvgHhv()!=null
			&& !rAdjFinalResults.getLngAvgHhv().equals(""))
			setLngHhv(new Double(rAdjFinalResults.getLngAvgHhv()).doubleValue());
	
		if( rAdjFinalResults.getLngAvgHhvMjM3()!=null
			&& !rAdjFinalResults.getLngAvgHhvMjM3().equals(""))
			setLngHhvMjM3(new Double(rAdjFinalResults.getLngAvgHhvMjM3()).doubleValue());
	
		if( rAdjFinalResults.getLngAvgDensity()!=null
			&& !rAdjFinalResults.getLngAvgDensity().equals(""))
			setLngDensity(new Double(rAdjFinalResults.getLngAvgDensity()).doubleValue());
	
		if( rAdjFinalResults.getWobbe()!=null
			&& !rAdjFinalResults.getWobbe().equals(""))
			setWobbe(new Double(rAdjFinalResults.getWobbe()).doubleValue());
	
		if( rAdjFinalResults.getK1()!=null
			&& !rAdjFinalResults.getK1().equals(""))
			setK1(new Double(rAdjFinalResults.getK1()).doubleValue());
	
		if( rAdjFinalResults.getK2()!=null
			&& !rAdjFinalResults.getK2().equals(""))
			setK2(new Double(rAdjFinalResults.getK2()).doubleValue());
	
		if( rAdjFinalResults.getBoilOffReturned()!=null
			&& !rAdjFinalResults.getBoilOffReturned().equals(""))
			setBoilOffReturned(new Double(rAdjFinalResults.getBoilOffReturned()).doubleValue());
	
		if( rAdjFinalResults.getBoilOffDensity()!=null
			&& !rAdjFinalResults.getBoilOffDensity().equals(""))
			setBoilOffDensity(new Double(rAdjFinalResults.getBoilOffDensity()).doubleValue());
	
		if( rAdjFinalResults.getBoilOffVolume()!=null
			&& !rAdjFinalResults.getBoilOffVolume().equals(""))
			setBoilOffVolume(new Double(rAdjFinalResults.getBoilOffVolume()).doubleValue());
	
		if( rAdjFinalResults.getBoilOffEnergy()!=null
			&& !rAdjFinalResults.getBoilOffEnergy().equals(""))
			setBoilOffEnergy(new Double(rAdjFinalResults.getBoilOffEnergy()).doubleValue());
	
		if( rAdjFinalResults.getMass()!=null
			&& !rAdjFinalResults.getMass().equals(""))
			setMass(new Double(rAdjFinalResults.getMass()).doubleValue());
	
		if( rAdjFinalResults.getEnergy()!=null
			&& !rAdjFinalResults.getEnergy().equals(""))
			setEnergy(new Double(rAdjFinalResults.getEnergy()).doubleValue());
	
		// The request's consumption volume is stored as VolumeConsumed, and the next block stores
		// consumption energy as EnergyConsumed.
		if( rAdjFinalResults.getConsumptionVolume()!=null
			&& !rAdjFinalResults.getConsumptionVolume().equals(""))
			setVolumeConsumed(new Double(rAdjFinalResults.getConsumptionVolume()).doubleValue());
	
		if( rAdjFinalResults.getConsumptionEnergy()!=null
			&& !rAdjFinalResults.getConsumptionEnergy().equals(""))
			setEnergyConsumed(new Double(rAdjFinalResults.getConsumptionEnergy()).doubleValue());
	
		if( rAdjFinalResults.getFinalEnergy()!=null
			&& !rAdjFinalResults.getFinalEnergy().equals(""))
			setFinalEnergy(new Double(rAdjFinalResults.getFinalEnergy()).doubleValue());
	}

	/**
	 *	metodos set de los elementos
	 *
	 */
	public void setIdAdjust(long lData)
	{
		// Any long is accepted, including 0, which then counts as a present value rather than an
		// absent one.
		_lIdAdjust		=lData;
		_bIdAdjustNull	=false;
	}

	public void setLD_flag(String szData)
	{
		// A null argument is ignored, so it neither clears a value set earlier nor marks the field
		// absent; initLD_flag is how to clear it. An empty string is stored here, unlike in the
		// request constructor.
		if (szData!=null) {
			_szLD_flag		=szData;
			_bLD_flagNull	=false;
		} 
	}

	public void setIdProcess(long lData)
	{
		_lIdProcess		=lData;
		_bIdProcessNull	=false;
	}

	public void setOptimistLock(long lData)
	{
		_lOptimistLock		=lData;
		_bOptimistLockNull	=false;
	}

	/**
	 * The double setters store whatever they get, NaN and infinities included, with no range
	 * check.
	 */
	public void setLngHhv(double dData)
	{
	_dLngHhv		=dData;
	_bLngHhvNull	=false;
	}

	public void setLngHhvMjM3(double dData)
	{
	_dLngHhvMjM3		=dData;
	_bLngHhvMjM3Null	=false;
	}

	public void setLngDensity(double dData)
	{
	_dLngDensity		=dData;
	_bLngDensityNull	=false;
	}

	public void setWobbe(double dData)
	{
	_dWobbe			=dData;
	_bWobbeNull		=false;
	}

	public void setK1(double dData)
	{
	_dK1			=dData;
	_bK1Null		=false;
	}

	public void setK2(double dData)
	{
	_dK2			=dData;
	_bK2Null		=false;
	}

	public void setBoilOffReturned(double dData)
	{
	_dBoilOffReturned		=dData;
	_bBoilOffReturnedNull	=false;
	}

	public void setBoilOffDensity(double dData)
	{
	_dBoilOffDensity		=dData;
	_bBoilOffDensityNull	=false;
	}

	public void setBoilOffVolume(double dData)
	{
	_dBoilOffVolume			=dData;
	_bBoilOffVolumeNull		=false;
	}

	public void setBoilOffEnergy(double dData)
	{
	_dBoilOffEnergy		=dData;
	_bBoilOffEnergyNull	=false;
	}

	public void setMass(double dData)
	{
	_dMass			=dData;
	_bMassNull		=false;
	}

	public void setEnergy(double dData)
	{
	_dEnergy		=dData;
	_bEnergyNull	=false;
	}

	public void setVolumeConsumed(double dData)
	{
	_dVolumeConsumed		=dData;
	_bVolumeConsumedNull	=false;
	}

	public void setEnergyConsumed(double dData)
	{
	_dEnergyConsumed		=dData;
	_bEnergyConsumedNull	=false;
	}

	public void setFinalEnergy(double dData)
	{
	_dFinalEnergy		=dData;
	_bFinalEnergyNull	=false;
	}

	/**
	 *	metodos get de los elementos
	 *
	 */
	public long getIdAdjust() { return _lIdAdjust; }

	/**
	 * Returns null when the flag was never set or was reset by an init method.
	 */
	public String getLD_flag() { return _szLD_flag; }

	public long getIdProcess() { return _lIdProcess; }

	public long getOptimistLock() { return _lOptimistLock; }

	/**
	 * Returns 0.0 both when unset and when set to zero; getLngHhvIsNull tells the two apart. The
	 * same holds for every numeric getter below.
	 */
	public double getLngHhv() { return _dLngHhv; }

	public double getLngHhvMjM3() { return _dLngHhvMjM3; }

	public double getLngDensity() { return _dLngDensity; }

	public double getWobbe() { return _dWobbe; }

	public double getK1() { return _dK1; }

	public double getK2() { return _dK2; }

	public double getBoilOffReturned() { return _dBoilOffReturned; }

	public double getBoilOffDensity() { return _dBoilOffDensity; }

	public double getBoilOffVolume() { return _dBoilOffVolume; }

	public double getBoilOffEnergy() { return _dBoilOffEnergy; }

	public double getMass() { return _dMass; }

	public double getEnergy() { return _dEnergy; }

	public double getVolumeConsumed() { return _dVolumeConsumed; }

	public double getEnergyConsumed() { return _dEnergyConsumed; }

	public double getFinalEnergy() { return _dFinalEnergy; }

	/**
	 *	metodos que indican si el prm esta en null o no
	 *
	 */
	public boolean getIdAdjustIsNull()
	{
		// True from construction or the last initIdAdjust or initAll call until setIdAdjust runs;
		// the other IsNull methods follow the same rule for their own fields.
		return _bIdAdjustNull;
	}

	public boolean getLD_flagIsNull()
	{
		return _bLD_flagNull;
	}

	public boolean getIdProcessIsNull()
	{
		return _bIdProcessNull;
	}

	public boolean getOptimistLockIsNull()
	{
		return _bOptimistLockNull;
	}

	public boolean getLngHhvIsNull()
	{
		return _bLngHhvNull;
	}

	public boolean getLngHhvMjM3IsNull()
	{
		return _bLngHhvMjM3Null;
	}

	public boolean getLngDensityIsNull()
	{
		return _bLngDensityNull;
	}

	public boolean getWobbeIsNull()
	{
		return _bWobbeNull;
	}

	public boolean getK1IsNull()
	{
		return _bK1Null;
	}

	public boolean getK2IsNull()
	{
		return _bK2Null;
	}

	public boolean getBoilOffReturnedIsNull()
	{
		return _bBoilOffReturnedNull;
	}

	public boolean getBoilOffDensityIsNull()
	{
		return _bBoilOffDensityNull;
	}

	public boolean getBoilOffVolumeIsNull()
	{
		return _bBoilOffVolumeNull;
	}

	public boolean getBoilOffEnergyIsNull()
	{
		return _bBoilOffEnergyNull;
	}

	public boolean getMassIsNull()
	{
		return _bMassNull;
	}

	public boolean getEnergyIsNull()
	{
		return _bEnergyNull;
	}

	public boolean getVolumeConsumedIsNull()
	{
		return _bVolumeConsumedNull;
	}

	public boolean getEnergyConsumedIsNull()
	{
		return _bEnergyConsumedNull;
	}

	public boolean getFinalEnergyIsNull()
	{
		return _bFinalEnergyNull;
	}

	/**
	 *	metodos de inicializacion de cada uno de los parametros
	 */
	public void initIdAdjust()
	{
		// Undoes a set for this one field, putting it back exactly in the state the no-argument
		// constructor leaves it in.
		_lIdAdjust		=0;
		_bIdAdjustNull	=true;
	}

	public void initLD_flag()
	{
		// Unlike setLD_flag, this really clears the text, so it is the only single-field way back
		// to null.
		_szLD_flag		=null;
		_bLD_flagNull	=true;
	}

	public void initIdProcess()
	{
		_lIdProcess		=0;
		_bIdProcessNull	=true;
	}

	public void initOptimistLock()
	{
		_lOptimistLock		=0;
		_bOptimistLockNull	=true;
	}

	public void initLngHhv()
	{
	_dLngHhv		=0;
	_bLngHhvNull	=true;
	}

	public void initLngHhvMjM3()
	{
	_dLngHhvMjM3		=0;
	_bLngHhvMjM3Null	=true;
	}

	public void initLngDensity()
	{
	_dLngDensity		=0;
	_bLngDensityNull	=true;
	}

	public void initWobbe()
	{
	_dWobbe		=0;
	_bWobbeNull	=true;
	}

	public void initK1()
	{
	_dK1		=0;
	_bK1Null	=true;
	}

	public void initK2()
	{
	_dK2		=0;
	_bK2Null	=true;
	}

	public void initBoilOffReturned()
	{
	_dBoilOffReturned		=0;
	_bBoilOffReturnedNull	=true;
	}

	public void initBoilOffDensity()
	{
	_dBoilOffDensity		=0;
	_bBoilOffDensityNull	=true;
	}

	public void initBoilOffVolume()
	{
	_dBoilOffVolume			=0;
	_bBoilOffVolumeNull		=true;
	}

	public void initBoilOffEnergy()
	{
	_dBoilOffEnergy		=0;
	_bBoilOffEnergyNull	=true;
	}

	public void initMass()
	{
	_dMass		=0;
	_bMassNull	=true;
	}

	public void initEnergy()
	{
	_dEnergy		=0;
	_bEnergyNull	=true;
	}

	public void initVolumeConsumed()
	{
	_dVolumeConsumed		=0;
	_bVolumeConsumedNull	=true;
	}

	public void initEnergyConsumed()
	{
	_dEnergyConsumed		=0;
	_bEnergyConsumedNull	=true;
	}

	public void initFinalEnergy()
	{
	_dFinalEnergy		=0;
	_bFinalEnergyNull	=true;
	}

	// Se inicializa todo el conjunto de valores generados
	public void initAll()
	{
		// Repeats the no-argument constructor's assignments, so a reused object ends up in the
		// same state as a new one. A field added to the class must be reset here, in the
		// constructor and in its own init method, or a reset would leave it holding an old value.
		_lIdAdjust		=0;
		_bIdAdjustNull	=true;

		_szLD_flag		=null;
		_bLD_flagNull	=true;

		_lIdProcess		=0;
		_bIdProcessNull	=true;

		_lOptimistLock		=0;
		_bOptimistLockNull	=true;

		_dLngHhv			=0;
		_bLngHhvNull		=true;

		_dLngHhvMjM3		=0;
		_bLngHhvMjM3Null	=true;

		_dLngDensity		=0;
		_bLngDensityNull	=true;

		_dWobbe		=0;
		_bWobbeNull	=true;

		_dK1		=0;
		_bK1Null	=true;

		_dK2		=0;
		_bK2Null	=true;

		_dBoilOffReturned		=0;
		_bBoilOffReturnedNull	=true;

		_dBoilOffDensity		=0;
		_bBoilOffDensityNull	=true;

		_dBoilOffVolume			=0;
		_bBoilOffVolumeNull		=true;

		_dBoilOffEnergy		=0;
		_bBoilOffEnergyNull	=true;

		_dMass		=0;
		_bMassNull	=true;

		_dEnergy		=0;
		_bEnergyNull	=true;

		_dVolumeConsumed		=0;
		_bVolumeConsumedNull	=true;

		_dEnergyConsumed		=0;
		_bEnergyConsumedNull	=true;

		_dFinalEnergy		=0;
		_bFinalEnergyNull	=true;
	}
}
