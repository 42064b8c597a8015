/*
 * Supplies a CenOpePDR subclass with the section id from CenOpeShared.getSaggasOperationHours and
 * three fixed measure codes for daily, monthly and annual values.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;

public final class CenOpePDRGetOperationHours extends CenOpePDR {

	public final String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	protected String getIdApartado()  {
		String strValue = null;
	
		try{
			strValue = CenOpeShared.getSaggasOperationHours();
		}catch(CenBusinessRuleException e){
			// A lookup failure is only traced, not rethrown, so this method returns null instead
			// of a section id.
			Log.getInstance().trace("[Se ha producido un error al recoger la cte: OPE_PDR_ID_APARTADO_OPERATION_HOURS]");
		}
		return strValue;
	}

	protected String getDiaryMeasure()  { return "REGAS-OH-D";}
	
	protected String getMonthlyMeasure()  { return "REGAS-OH-M";}
	
	protected String getAnnualMeasure()  { return "REGAS-OH-A";}

}
