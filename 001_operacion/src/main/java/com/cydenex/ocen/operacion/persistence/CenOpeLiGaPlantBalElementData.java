/*
 * Holds one plant-balance element: six numeric measures plus a period label. Values can only be
 * written through setData, which chooses the field from a text measure code and the label from a
 * periodicity code. Fields never written keep 0.0, and the period stays null.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeLiGaPlantBalElementData
{

	private double 	_feedGas;
	private double 	_lngAvailable;
	private double 	_lngRundown;
	/**
	 * Set only as a side effect of setData: "D" gives "Diary", "M" gives "Monthly", "Y" gives
	 * "Annualy". Any other code leaves the earlier value in place.
	 */
	private String 	_period;
	private double 	_plannedFeedGas;
	private double 	_plannedLngAvailable;
	private double 	_unavalCapacity;
	
	public double getFeedGas()
	{
		return _feedGas;
	}

	public double getLngAvailable()
	{
		return _lngAvailable;
	}

	public double getLngRundown()
	{
		return _lngRundown;
	}

	public String getPeriod()
	{
		return _period;
	}

	public double getPlannedFeedGas()
	{
		return _plannedFeedGas;
	}

	public double getPlannedLngAvailable()
	{
		return _plannedLngAvailable;
	}

	public double getUnavalCapacity()
	{
		return _unavalCapacity;
	}

	/**
	 * Example: setData("FEEDGAS", "M", 12.5) sets the period to "Monthly" and feedGas to 12.5. An
	 * unknown measure code stores nothing but still updates the period. A later call with the same
	 * code overwrites the value. A null code throws NullPointerException, because equals is called
	 * on the argument.
	 */
	public void setData(String sCodMeasure, String sCodPeriodicity, double dValue) {
	    if (sCodPeriodicity.equals("D"))
	    	setPeriod("Diary");		
	    else
	    	if (sCodPeriodicity.equals("M"))
	        	setPeriod("Monthly");		        	
	        else
	        	if (sCodPeriodicity.equals("Y"))
		        	setPeriod("Annualy");		
	        	
	    // Setear el dato
		if (sCodMeasure.equals("FEEDGAS"))
			setFeedGas(dValue);
		else
			if (sCodMeasure.equals("PLANNEDFEEDGAS"))
				setPlannedFeedGas(dValue);
			else
				if (sCodMeasure.equals("LNGRUNDOWN"))
					setLngRundown(dValue);
				else
					if (sCodMeasure.equals("LNGPLANNEDAVAILABLE"))
						setLngPlannedAvailable(dValue);
					else
						if (sCodMeasure.equals("LNGAVAILABLE"))
							setLngAvailable(dValue);
						else
							if (sCodMeasure.equals("UNAVALCAP"))
								setUnavalCapacity(dValue);							
			}

	private void setFeedGas(double feedGas)
	{
		_feedGas = feedGas;
	}

	private void setLngAvailable(double lngAvailable)
	{
		_lngAvailable = lngAvailable;
	}

	/**
	 * Takes the measure code "LNGPLANNEDAVAILABLE", which has a different word order from the
	 * field name.
	 */
	private void setLngPlannedAvailable(double plannedLngAvailable)
	{
		_plannedLngAvailable = plannedLngAvailable;
	}

	private void setLngRundown(double lngRundown)
	{
		_lngRundown = lngRundown;
	}

	private void setPeriod(String period)
	{
		_period = period;
	}

	private void setPlannedFeedGas(double plannedFeedGas)
	{
		_plannedFeedGas = plannedFeedGas;
	}

	private void setUnavalCapacity(double unavalCapacity)
	{
		_unavalCapacity = unavalCapacity;
	}
}
