/*
 * Orders CenSapElementsData objects ascending by getDistancia, comparing the two values as Double
 * objects.
 */
package com.cydenex.ocen.sap.helper;

import java.util.Comparator;

public class CenSapElementsDataComparator implements Comparator
{

	public int compare(Object o1, Object o2)
	{
		CenSapElementsData data1 = null;
		CenSapElementsData data2 = null;
		data1 = (CenSapElementsData) o1;
		data2 = (CenSapElementsData) o2;
		int result = new Double(data1.getDistancia()).compareTo(new Double(data2.getDistancia()));
		return result;
	}
}
