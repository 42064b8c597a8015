/*
 * Splits one magnitude's data into daily, monthly and annual element objects, all created in the
 * constructor. setData picks the object by periodicity code.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeLiGaPlantBalPeriodicityData
{
	private CenOpeLiGaPlantBalElementData _annualData;
	private CenOpeLiGaPlantBalElementData _diaryData;
	private CenOpeLiGaPlantBalElementData _monthlyData;
	
	public CenOpeLiGaPlantBalPeriodicityData(){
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
	
	/**
	 * Passes the periodicity on to the element, so each slot's period label matches its slot.
	 * Example: "Y" sets the annual element's label to "Annualy". Codes other than D, M or Y are
	 * dropped.
	 */
	public void setData(String sCodMeasure, String sCodPeriodicity, double dValue) {
		if (sCodPeriodicity.equals("D"))
        	getDiaryData().setData(sCodMeasure, sCodPeriodicity, dValue);
        else
        	if (sCodPeriodicity.equals("M"))
            	getMonthlyData().setData(sCodMeasure, sCodPeriodicity, dValue);
        	else
        		if (sCodPeriodicity.equals("Y"))
                	getAnnualData().setData(sCodMeasure, sCodPeriodicity, dValue);
		
	}
	private void setDiaryData(CenOpeLiGaPlantBalElementData diaryData)
	{
		_diaryData = diaryData;
	}

	private void setMonthlyData(CenOpeLiGaPlantBalElementData montlyData)
	{
		_monthlyData = montlyData;
	}
}
