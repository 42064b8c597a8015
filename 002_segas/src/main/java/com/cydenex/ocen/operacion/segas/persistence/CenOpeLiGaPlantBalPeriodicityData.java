/*
 * Second level of the balance tree: it holds one element holder for each of daily, monthly and
 * annual periodicity, all built in the constructor. It forwards a plant value to the holder that
 * matches the periodicity code passed down from the magnitude level.
 */
package com.cydenex.ocen.operacion.segas.persistence;

public class CenOpeLiGaPlantBalPeriodicityData
{
	public CenOpeLiGaPlantBalPeriodicityData()
	{
		setDiaryData(new CenOpeLiGaPlantBalElementData());
		setMonthlyData(new CenOpeLiGaPlantBalElementData());
		setAnnualData(new CenOpeLiGaPlantBalElementData());
	}
	public CenOpeLiGaPlantBalElementData getAnnualData()
	{
		return _annualData;
	}
	public CenOpeLiGaPlantBalElementData getDiaryData()
	{
		return _diaryData;
	}
	public CenOpeLiGaPlantBalElementData getMonthlyData()
	{
		return _monthlyData;
	}
	public void setAnnualData(CenOpeLiGaPlantBalElementData annualData)
	{
		_annualData = annualData;
	}

	public void setData(String plant_Id, String periodicity, double value)
	{
		// D, M and Y match case-sensitively; any other code matches no branch and the value is not
		// stored. The code itself is passed on unchanged.
		if (periodicity.equals("D"))
		{
			getDiaryData().setData(plant_Id, periodicity, value);
		} 
		else if (periodicity.equals("M"))
		{
			getMonthlyData().setData(plant_Id, periodicity, value);
		} 
		else if (periodicity.equals("Y"))
		{
			getAnnualData().setData(plant_Id, periodicity, value);
		}
	}
	private void setDiaryData(CenOpeLiGaPlantBalElementData diaryData)
	{
		_diaryData = diaryData;
	}

	private void setMonthlyData(CenOpeLiGaPlantBalElementData monthlyData)
	{
		_monthlyData = monthlyData;
	}
	private CenOpeLiGaPlantBalElementData _annualData;
	private CenOpeLiGaPlantBalElementData _diaryData;
	private CenOpeLiGaPlantBalElementData _monthlyData;	
}
