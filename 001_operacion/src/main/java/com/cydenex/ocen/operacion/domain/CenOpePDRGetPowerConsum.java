/*
 * Supplies a CenOpePDR subclass with the section id and the daily, monthly and annual measure
 * descriptors, each read through a CenOpeShared getter. Every getter follows the same pattern: a
 * CenBusinessRuleException is caught, a trace message is logged and null is returned in place of
 * the value.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;

public final class CenOpePDRGetPowerConsum extends CenOpePDR {

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	protected String getIdApartado()  {
		String strValue = null;
		
		try{
			strValue = CenOpeShared.getSaggasConsumoElectrico();
		}catch(CenBusinessRuleException e){
			Log.getInstance().trace("[Se ha producido un error al recoger la cte: OPE_PDR_ID_APARTADO_CONSUMO_ELECTRICO]");
		}		
		return strValue;
	}
	
	/**
	 * Unlike the operation-hours and ship classes, which return literal codes such as REGAS-OH-D,
	 * this descriptor comes from a shared constant.
	 */
	protected String getDiaryMeasure()  {
		String strDescripcion = null;
		
		try{
			strDescripcion = CenOpeShared.getSaggasDescApartCEDiaryMeasure();
			
		}catch(CenBusinessRuleException e){
			// Each trace names the constant whose getter failed, so the text must change if the
			// getter above changes.
			Log.getInstance().trace("[Se ha producido un error al recoger la cte: OPE_PDR_APART_CONSUMO_ELECT_DIARY_MEASURE]");
		}		
		
		return strDescripcion;	
	}	
	
	protected String getMonthlyMeasure()  {
		String strDescripcion = null;
		try{
			strDescripcion = CenOpeShared.getSaggasDescApartCEMensualMeasure();
			
		}catch(CenBusinessRuleException e){
			Log.getInstance().trace("[Se ha producido un error al recoger la cte: OPE_PDR_APART_CONSUMO_ELECT_MENSUAL_MEASURE]");
		}	
		
		return strDescripcion;
	}	
	
	/**
	 * A null result here means no value is available for the annual descriptor.
	 */
	protected String getAnnualMeasure()  {
		String strDescripcion = null;
		
		try{
			strDescripcion = CenOpeShared.getSaggasDescApartCEAnnualMeasure();
			
		}catch(CenBusinessRuleException e){
			Log.getInstance().trace("[Se ha producido un error al recoger la cte: OPE_PDR_APART_CONSUMO_ELECT_ANNUAL_MEASURE]");
		}		
		
		return strDescripcion;	
	}


}
