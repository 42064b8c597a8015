package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.servlets.BusinessRuleException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CenOpeDegeIngeEnergyHelper{

	/**
	 * Gathers the distinct reading dates of two measures for each element in listElem and merges
	 * them into alDates2 as [startDates, endDates]. Nothing happens when listElem or alDates2 is
	 * null. Elements of listElem must be Strings.
	 */
	private static void obtainInterDatesToCalculate(List alDates2, Timestamp tsFecHorIni, Timestamp tsFecHorFin, List listElem, CenRqHeaderData headerBdi) throws SQLException,BusinessRuleException{
    	long                                lCodMedida = 0;
    	CenBdiMeasureReadingsRequestData    measureRq = null;
    	ArrayList                           alMeasures = new ArrayList();
    	List                                alMeasurements = null;
    	CenBdiMeasureReadingsValuesData     measurement = null;
    	Timestamp                           ltsIni = null;
    	Timestamp                           ltsEnd = null;
    	List                                alIniDates = null;
    	List                                alEndDates = null;
    	
    	
    	
        // narrow the interval by one second at each end
        ltsIni = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, 0, 0, 0, 1);
        // For example, a 10:00:00–11:00:00 interval is requested as 10:00:01–10:59:59.
        ltsEnd = CenBdiDateFunctionsHelper.moveDate(tsFecHorFin, 0, 0, 0, 0, 0, -1);
      
        if (listElem != null && alDates2 != null){
            for (int i=0;i<listElem.size();i++){
	            lCodMedida = getCodMedida((String)listElem.get(i), "POT_DISPONIBLE_PI", headerBdi.getConn());
	            // A code of zero or less means the element has no such measure, so no request is
	            // added for it.
	            if ( lCodMedida > 0 ){
	                measureRq = setMeasurementReadingInterval(ltsIni, ltsEnd, lCodMedida);
	                alMeasures.add(measureRq);
	                
	            }
	            lCodMedida = getCodMedida((String)listElem.get(i), "POT_INDISPONIBLE_PI", headerBdi.getConn());
	            if ( lCodMedida > 0 ){
	                measureRq = setMeasurementReadingInterval(ltsIni, ltsEnd, lCodMedida);
	                alMeasures.add(measureRq);
	            }
            }
            alMeasurements =   CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBdi, alMeasures);
            
            // A non-empty alDates2 must already hold the start-date list at index 0 and the
            // end-date list at index 1. New dates are appended to those lists in place.
            if (alDates2 != null && alDates2.size() >0){
            	alIniDates = (List)alDates2.get(0);
            	alEndDates = (List) alDates2.get(1);
            }else{
                alIniDates = new Vector();
                alEndDates = new Vector();
            }            
            for (int i=0;i<alMeasurements.size();i++){
                measurement = (CenBdiMeasureReadingsValuesData) (alMeasurements.get(i));
                // A date is added only when it is in neither list, so both lists grow together and
                // hold the same date at the same index, each date once.
                if ((!alIniDates.contains(measurement.getMeasureDate())) && (!alEndDates.contains(measurement.getMeasureDate())) ){
                    alIniDates.add(measurement.getMeasureDate());
                    alEndDates.add(measurement.getMeasureDate());
                }
                // The new lists are attached only while alDates2 is empty, so this happens once.
                // If no readings come back, alDates2 stays empty.
                if (alDates2.isEmpty()){
                	alDates2.add(alIniDates);
                    alDates2.add(alEndDates);
                }
            }    
        }
    }	

	/**
	 * inner standard Bean
	 */
	private static class DegeIngeTramo{
		String _tipoIndisp = null;
		long _idTramo = 0;
		String _codNodoAsociado = null;
		Timestamp _tsFecIni = null;
		Timestamp _tsFecFin = null;
		double _potDisponible = 0;
		double _potMaxima = 0;
		Timestamp _tsFecCreacion = null;
		double _eneIndisponible = 0;
		double _potIndisponible = 0;
		Timestamp _tsFecHorModif = null;
		boolean _acum = false;
		long _idEntidad = 0;
		long _codCentral = 0;
		long _ons = 0;
		long _calcPot = 0;
		long _calcPotPi = 0;
		long _esDege = 0;
		

		public DegeIngeTramo() {
		}
		
		/**
		 * Only the first nine fields are copied. The rest keep their defaults (null, 0, false).
		 * The three timestamps are cloned, so changing the copy's dates leaves this object
		 * unchanged. All three must be non-null, or clone() throws a NullPointerException.
		 */
		public DegeIngeTramo getCopia(){
			DegeIngeTramo copia = new DegeIngeTramo();
			copia.setTipoIndisp(this._tipoIndisp);
			copia.setIdTramo(this._idTramo);
			copia.setCodNodoAsociado(this._codNodoAsociado);
			copia.setTsFecIni((Timestamp)this._tsFecIni.clone());
			copia.setTsFecFin((Timestamp)this._tsFecFin.clone());
			copia.setPotDisponible(this._potDisponible);
			copia.setPotMaxima(this._potMaxima);
			copia.setTsFecCreacion((Timestamp)this._tsFecCreacion.clone());
			copia.setEneIndisponible(this._eneIndisponible);
			return copia;
		}		
		
		
		
		
		public String getTipoIndisp(){
			return this._tipoIndisp;
		}
	
		public void setTipoIndisp(String tipoIndisp){
			this._tipoIndisp = tipoIndisp;
		}
	
		public long getIdTramo(){
			return this._idTramo;
		}
	
		public void setIdTramo(long idTramo){
			this._idTramo = idTramo;
		}
	
		public String getCodNodoAsociado(){
			return this._codNodoAsociado;
		}
	
		public void setCodNodoAsociado(String codNodoAsociado){
			this._codNodoAsociado = codNodoAsociado;
		}
	
		public Timestamp getTsFecIni(){
			return this._tsFecIni;
		}
	
		public void setTsFecIni(Timestamp tsFecIni){
			this._tsFecIni = tsFecIni;
		}
	
		public Timestamp getTsFecFin(){
			return this._tsFecFin;
		}
	
		public void setTsFecFin(Timestamp tsFecFin){
			this._tsFecFin = tsFecFin;
		}
	
		public Timestamp getTsFecCreacion(){
			return this._tsFecCreacion;
		}
	
		public void setTsFecCreacion(Timestamp tsFecCreacion){
			this._tsFecCreacion = tsFecCreacion;
		}
	
		public double getEneIndisponible(){
			return this._eneIndisponible;
		}
	
		public void setEneIndisponible(double eneIndisponible){
			this._eneIndisponible = eneIndisponible;
		}

		public double getPotDisponible(){
			return this._potDisponible;
		}

		public void setPotDisponible(double potDisponible){
			this._potDisponible = potDisponible;
		}
		
		public double getPotMaxima(){
			return this._potMaxima;
		}

		public void setPotMaxima(double potMaxima){
			this._potMaxima = potMaxima;
		}
		
		public double getPotIndisponible(){
			return this._potIndisponible;
		}

		public void setPotIndisponible(double potIndisponible){
			this._potIndisponible = potIndisponible;
		}
		
		public Timestamp getTsFecHorModif(){
			return this._tsFecHorModif;
		}

		public void setTsFecHorModif(Timestamp tsFecHorModif){
			this._tsFecHorModif = tsFecHorModif;
		}
		public boolean getAcum(){
			return this._acum;
		}

		public void setAcum(boolean acum){
			this._acum = acum;
		}
		public long getIdEntidad(){
			return this._idEntidad;
		}

		public void setIdEntidad(long idEntidad){
			this._idEntidad = idEntidad;
		}

		public long getCodCentral() {
			return _codCentral;
		}

		public void setCodCentral(long l) {
			_codCentral = l;
		}

		public long getOns() {
			return _ons;
		}

		public void setOns(long l) {
			_ons = l;
		}

		public long getCalcPot() {
			return _calcPot;
		}

		public long getCalcPotPi() {
			return _calcPotPi;
		}

		public void setCalcPot(long l) {
			_calcPot = l;
		}

		public void setCalcPotPi(long l) {
			_calcPotPi = l;
		}

		public long getEsDege() {
			return _esDege;
		}

		public void setEsDege(long l) {
			_esDege = l;
		}

	}	
	
}
