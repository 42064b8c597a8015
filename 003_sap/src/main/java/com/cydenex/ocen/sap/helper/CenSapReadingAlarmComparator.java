/*
 * Orders CenBdiReadingsForSAPAlarmsData objects by ascending measure code.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.bdmef.helper.CenBdiReadingsForSAPAlarmsData;

import java.util.Comparator;

/**
 * 
 * Comparator of CenBdiReadingsForSAPAlarmsData by measure code
 */
public class CenSapReadingAlarmComparator implements Comparator {

	public int compare(Object stFirstArgument, Object stSecondArgument)
			throws ClassCastException {

		int iComparison = 0;

		if (stFirstArgument instanceof CenBdiReadingsForSAPAlarmsData &&
			stSecondArgument instanceof  CenBdiReadingsForSAPAlarmsData) {
			// Returns the difference of the codes cast to int; for example, codes 7 and 12 give
			// -5, so the first argument sorts earlier.
			iComparison = (int) (((CenBdiReadingsForSAPAlarmsData)stFirstArgument).getMeasureCode() -
					   ((CenBdiReadingsForSAPAlarmsData)stSecondArgument).getMeasureCode());
		}
		else {
			// Any other type, including null (which fails instanceof), throws ClassCastException.
			throw new ClassCastException(
					"Arguments are not valid com.cydenex.ocen.sap.helper.CenSapMeasureAlarmsData objects"); //$NON-NLS-1$
		}

		return iComparison;
	}
}
