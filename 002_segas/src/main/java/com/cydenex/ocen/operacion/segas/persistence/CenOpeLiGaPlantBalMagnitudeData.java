/*
 * Routes one named numeric datum to one of three per-magnitude holders: energy, mass and volume.
 * The constructor builds each holder once, and callers reach them through the getters. setData
 * parses the name, picks the holder by the magnitude token and hands it the plant, periodicity
 * code and value.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CenOpeLiGaPlantBalMagnitudeData
{
	public CenOpeLiGaPlantBalMagnitudeData()
	{
		setEnergyData(new CenOpeLiGaPlantBalPeriodicityData());
		setMassData(new CenOpeLiGaPlantBalPeriodicityData());
		setVolumeData(new CenOpeLiGaPlantBalPeriodicityData());
	}
	public CenOpeLiGaPlantBalPeriodicityData getEnergyData()
	{
		return _energyData;
	}
	public CenOpeLiGaPlantBalPeriodicityData getMassData()
	{
		return _massData;
	}
	public CenOpeLiGaPlantBalPeriodicityData getVolumeData()
	{
		return _volumeData;
	}
	
	//Accept the name of the datum as "_"-separated tokens: plant, balance, magnitude, periodicity.
	public void setData(String datumName, double value)
	{
		// StringTokenizer skips empty tokens, so doubled underscores shift later positions; fewer
		// than four tokens makes the get calls below throw IndexOutOfBoundsException.
		StringTokenizer splitter = new StringTokenizer(datumName, "_");
		int totalTokens = splitter.countTokens();
		ArrayList parameters = new ArrayList(totalTokens);
		for (int i = 0; i < totalTokens; i++)
		{
			parameters.add(splitter.nextToken());
		}
		// Token 1 is not used; e.g. "P1_B_E_D" gives plant P1, magnitude E and periodicity D, and
		// ends in getEnergyData().setData("P1", "D", value).
		String plant_Id = (String)parameters.get(0);
		String magnitud = (String)parameters.get(2);
		String periodicity = (String)parameters.get(3);
		// Codes match case-sensitively; a magnitude other than E, M or V matches no branch and the
		// value is dropped.
		if (magnitud.equals("E"))
		{
			getEnergyData().setData(plant_Id, periodicity, value);
		} 
		else if (magnitud.equals("M"))
		{
			getMassData().setData(plant_Id, periodicity, value);
		} 
		else if (magnitud.equals("V"))
		{
			getVolumeData().setData(plant_Id, periodicity, value);
		}
	}
	private void setEnergyData(CenOpeLiGaPlantBalPeriodicityData energyData)
	{
		_energyData = energyData;
	}
	private void setMassData(CenOpeLiGaPlantBalPeriodicityData massData)
	{
		_massData = massData;
	}
	public void setVolumeData(CenOpeLiGaPlantBalPeriodicityData volumeData)
	{
		_volumeData = volumeData;
	}
	private CenOpeLiGaPlantBalPeriodicityData _energyData;
	private CenOpeLiGaPlantBalPeriodicityData _massData;
	private CenOpeLiGaPlantBalPeriodicityData _volumeData;	
}
