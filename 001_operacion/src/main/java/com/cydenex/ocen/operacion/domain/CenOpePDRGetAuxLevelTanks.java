/*
 * Supplies CenOpePDR with the auxiliary-level-tanks section id read from CenOpeShared and the
 * three measure codes used for daily, monthly and annual figures.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;

public final class CenOpePDRGetAuxLevelTanks extends CenOpePDR {
	
	@Override
	public final String toString() {
		return ObjectAnalyzer.toString( this, false, true );
		
	}
	
	/**
	 * If CenOpeShared throws, the error is only traced and null is returned, so callers must
	 * handle a missing id.
	 */
	protected String getIdApartado() {
		String strValue = null;
		try {
			strValue = CenOpeShared.getSaggasAuxLevelTanks();
			
		}
		catch( CenBusinessRuleException e_ ) {
			Log.getInstance().trace( "[Se ha producido un error al recoger la cte: OPE_PDR_ID_APARTADO_AUX_LEVEL_TANKS]" );
			
		}
		
		return strValue;
		
	}
	
	/**
	 * Code used for the daily figure; the monthly and annual codes below change only the last
	 * letter.
	 */
	protected String getDiaryMeasure() {
		return "REGAS-AT-D";
		
	}
	
	protected String getMonthlyMeasure() {
		return "REGAS-AT-M";
		
	}
	
	protected String getAnnualMeasure() {
		return "REGAS-AT-A";
		
	}
	
}
