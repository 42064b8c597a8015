/*
 * Sets up the shared CenOpePDR processing for the section whose id comes from
 * CenOpeShared.getSaggasGasQuality, with "REGAS-QG" daily, monthly and annual descriptors.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;

public final class CenOpePDRGetGasQuality extends CenOpePDR {
    public final String toString() { return ObjectAnalyzer.toString( this, false, true ); }
    
    /**
     * If the constant cannot be read, a trace is logged and null is returned.
     */
    protected String getIdApartado(){
        String strValue = null;
        try{
            strValue = com.cydenex.ocen.operacion.domain.CenOpeShared.getSaggasGasQuality();
        } catch( CenBusinessRuleException objEx ) {
            Log.getInstance().trace( "[Se ha producido un error al recoger la cte: OPE_PDR_ID_APARTADO_SHIP]" );
        }
        return strValue;
    }

    protected String getDiaryMeasure() {
        return "REGAS-QG-D";
    }

    protected String getMonthlyMeasure() {
        return "REGAS-QG-M";
    }
    
    protected String getAnnualMeasure() {
        return "REGAS-QG-A";
    }
}
