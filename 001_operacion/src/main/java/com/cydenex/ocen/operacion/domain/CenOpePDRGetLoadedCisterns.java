/*
 * Configures the loaded-cisterns variant of CenOpePDR by overriding the subsection identifier
 * lookup and the daily, monthly and annual measure codes.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;

public final class CenOpePDRGetLoadedCisterns extends CenOpePDR {
    @Override
    public final String toString()  {
        return ObjectAnalyzer.toString( this, false, true );
    }

    @Override
    protected String getIdApartado() {
        String strValue = null;
        // If reading the shared constant fails, the exception is only traced and null is returned,
        // so callers must tolerate a null subsection identifier.
        try {
            strValue = CenOpeShared.getSaggasLoadedCisterns();
         }
         catch( CenBusinessRuleException e ){
            Log.getInstance().trace( "[Se ha producido un error al recoger la cte: OPE_PDR_ID_APARTADO_LOADED_CISTERNS]" );
         }
         return( strValue );
    }

    @Override
    protected String getDiaryMeasure() {
        // Fixed measure code for the daily figure.
        return "REGAS-LC-D";
    }

    @Override
    protected String getMonthlyMeasure() {
        return "REGAS-LC-M";
    }

    @Override
    protected String getAnnualMeasure() {
        return "REGAS-LC-A";
    }
}
