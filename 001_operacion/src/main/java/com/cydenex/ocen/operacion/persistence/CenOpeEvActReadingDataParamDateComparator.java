/*
 * Orders CenOpeRelaEvActGetParamReadingsData objects by parameter code and then by reading date,
 * oldest first, for use in sorting. Nulls and objects of any other type throw ClassCastException.
 * A null reading date throws the same exception, but only when the codes are equal.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeEvActReadingDataParamDateComparator implements java.util.Comparator {

public CenOpeEvActReadingDataParamDateComparator() {
		super();
}
/**
 * @param stFirstArgument java.lang.Object
 * @param stSecondArgument java.lang.Object
 */
	public int compare(Object stFirstArgument, Object stSecondArgument) 
			throws ClassCastException {
				
		int iComparison = 0;
		long lComparison = 0;
				
		if (stFirstArgument!=null && stSecondArgument!=null &&
				 (stFirstArgument instanceof CenOpeRelaEvActGetParamReadingsData) &&
				 (stSecondArgument instanceof CenOpeRelaEvActGetParamReadingsData)) {
			// The difference is kept as a long and reduced to its sign below, so the result is
			// always -1, 0 or 1.
			lComparison = ((CenOpeRelaEvActGetParamReadingsData)stFirstArgument).getParameterCode() -
																	((CenOpeRelaEvActGetParamReadingsData)stSecondArgument).getParameterCode();
			if (lComparison==0) {
				// Reading dates are checked only for equal codes, so a null date on a reading
				// whose code differs goes unnoticed.
				if (((CenOpeRelaEvActGetParamReadingsData)stFirstArgument).getReadingDateIsNull() ||
						((CenOpeRelaEvActGetParamReadingsData)stSecondArgument).getReadingDateIsNull()) {
					throw new java.lang.ClassCastException
							("Arguments are not valid "+
							 "com.cydenex.ocen.operacion.persistence.CenOpeRelaEvActGetParamReadingsData"+
							 " objects");
				} else {
					lComparison = ((CenOpeRelaEvActGetParamReadingsData)stFirstArgument).getReadingDate().getTime() -
													((CenOpeRelaEvActGetParamReadingsData)stSecondArgument).getReadingDate().getTime();
				}
			}
			
			if (lComparison>0) iComparison = 1;
			else if (lComparison<0) iComparison = -1;
			else iComparison = 0;
	
			return iComparison;	
				
		} else {
			throw new java.lang.ClassCastException
					("Arguments are not valid "+
					 "com.cydenex.ocen.operacion.persistence.CenOpeRelaEvActGetParamReadingsData"+
					 " objects");
		}
	}
}
