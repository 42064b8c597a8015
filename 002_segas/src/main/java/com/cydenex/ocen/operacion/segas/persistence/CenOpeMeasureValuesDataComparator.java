/*
 * Orders measure reading values by their measure date, ascending, by delegating to that date's
 * compareTo, so sorting with it puts readings in time order.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;

import java.util.Comparator;

public class CenOpeMeasureValuesDataComparator implements Comparator
{
	public int compare(Object o1, Object o2) throws ClassCastException 
	{
	     // instanceof is false for null, so a null argument also ends in the ClassCastException
	     // below.
	     if (o1 instanceof CenBdiMeasureReadingsValuesData &&
	    	 o2 instanceof CenBdiMeasureReadingsValuesData)
	     {
	    	 CenBdiMeasureReadingsValuesData dt_1 = (CenBdiMeasureReadingsValuesData)o1;
	    	 CenBdiMeasureReadingsValuesData dt_2 = (CenBdiMeasureReadingsValuesData)o2; 
	    	 return dt_1.getMeasureDate().compareTo(dt_2.getMeasureDate());
	     }
	     else 
	     {
	         throw new ClassCastException("Arguments are not valid com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData objects");
	     }
	}
}
