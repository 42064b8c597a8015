/*
 * Builds a tree of magnitude, then periodicity, then element. setData reads one composite code and
 * routes the value down to a single CenOpeLiGaPlantBalElementData leaf. The constructor creates
 * every branch up front, so the getters return empty leaves rather than null.
 */
package com.cydenex.ocen.operacion.persistence;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CenOpeLiGaPlantBalMagnitudeData
{
	private CenOpeLiGaPlantBalPeriodicityData _energyData;
	private CenOpeLiGaPlantBalPeriodicityData _massData;
	private CenOpeLiGaPlantBalPeriodicityData _volumeData;

	public CenOpeLiGaPlantBalMagnitudeData(){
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

	/**
	 * Splits the code on "_". Token 0 is the measure, token 1 is ignored, token 2 is the magnitude
	 * letter (E, M or V) and token 3 is the periodicity. Example: "FEEDGAS_x_E_D" stores the value
	 * in energy, then daily, then feedGas. A code with fewer than four tokens makes get throw. An
	 * underscore inside the measure shifts every later token.
	 */
	public void setData(String sCodMedida, double dValue) {
		StringTokenizer sToken = new StringTokenizer(sCodMedida, "_");		
        int iTokens = sToken.countTokens();
        ArrayList tokenList = new ArrayList(iTokens);
        
        for (int i = 0; i < iTokens; ++i)
          tokenList.add(sToken.nextToken());
        
        String sCodMeasure = (String)tokenList.get(0);
        String sCodMagnitude = (String)tokenList.get(2);
        String sCodPeriodicity = (String)tokenList.get(3);

        // An unrecognised magnitude letter drops the value without any error.
        if (sCodMagnitude.equals("E"))
        	getEnergyData().setData(sCodMeasure, sCodPeriodicity, dValue);
        else
        	if (sCodMagnitude.equals("M"))
            	getMassData().setData(sCodMeasure, sCodPeriodicity, dValue);
            else
            	if (sCodMagnitude.equals("V"))
                	getVolumeData().setData(sCodMeasure, sCodPeriodicity, dValue);
	}
	
	private void setEnergyData(CenOpeLiGaPlantBalPeriodicityData energyData)
	{
		_energyData = energyData;
	}

	private void setMassData(CenOpeLiGaPlantBalPeriodicityData massData)
	{
		_massData = massData;
	}

	/**
	 * This setter is public, unlike the other two. Replacing the branch with null makes later "V"
	 * codes fail in setData.
	 */
	public void setVolumeData(CenOpeLiGaPlantBalPeriodicityData volumeData)
	{
		_volumeData = volumeData;
	}
}
