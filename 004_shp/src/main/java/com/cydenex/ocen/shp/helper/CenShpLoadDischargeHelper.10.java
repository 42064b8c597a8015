package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpDescargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.servlets.CenShpDischargeAjustResultsRequestDOMImpl;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpLoadDischargeHelper {

	//Temperaturas (K) y presión de las condiciones de referencia, cargadas por getTempPressureCtes
	private static double dOUREFCONDTEMPKNORM 		= (double)0;
	private static double dOUREFCONDTEMPKSTD 		= (double)0;
	private static double dOUREFCONDTEMPKBRSTD 		= (double)0;
	private static double dOUREFCONDPRESSMBARA 		= (double)0;

	/**
	 * Recomputes volume, LNG and boil-off properties, masses, energies and consumption for the
	 * process, stores them on the discharge, and moves it to state 12. szLDFlag "D" follows the
	 * discharge formulas and any other value follows the load formulas.
	 */
	public static void adjustDischargeFinalResult(CenRqHeaderData header, ResourceBundle bundle, CenShpDischargeAjustResultsRequestDOMImpl rq) throws BusinessRuleException, InvalidRequest {
		
		CenshpDescarga descargaData = null;
		CenshpProcesoDescarga procesoDescargaBeforeData = null;
		CenshpProcesoDescarga procesoDescargaAfterData = null;
		long lIdProcess = rq.getIdProcess();
		CenshpEstados estadosData = null;
		Vector vListFound = null; 
		Date dtDate = new Date(System.currentTimeMillis());
		String szQuery = "";
		String szVolume = "";
		String szADFlag = "";
		String szLD = "";
		String szLNGMeasure = "";
		String szBoilOffMeasure = "";
		String szFormula = "";
		long lRefCond = (long)0;
		int iNumSum = 0;
		ArrayList aSumVolumen = new ArrayList();
		ArrayList aCoeff = new ArrayList();		
		double dVolume = (double)0;
		double dLNGHHVMJkg =(double)0;
		double dLNGDensity  = (double) 0;
		double dLNGDensity0C = (double) 0;
		double dK1 = (double) 0;
		double dK2 = (double) 0;
		double dTempK = (double) 0;
		double dBoilOffHHVMJkg = (double)0 ;
		double dBoilOffDensity = (double)0;
		double dBoilOffVolume = (double)0 ;
		double dBoilOffEnergy = (double)0 ;
		double dMass1 = (double)0;
		double dMass2 = (double)0;
		double dEnergy = (double)0;
		double dEnergy1 = (double)0;
		double dEnergy2 = (double)0;
		double dLNGVolumeConsumption = 0;
		double dFactorConsumo = 0;			
		double dEnergyConsumptionAnomalia = 0;
		double dEnergyConsumption = (double)0;
		double dDeliveredMass = (double)0;
		double dDeliveredEnergy = (double)0;
		double dStdToBase = (double)1;
		double dLNGHHVEkg = 0;
		double dLNGHHVEm3 = 0;
		double dLNGwobbe = 0;
		double dBoilOffHHVEm3 = 0;
		double dBoilOffHHVEkg = 0;
		double dLNGMolecularWeight = (double)0;
		double dBoilMolecularWeight = (double)0;
		double dLNGRefCondDensity = 0;
		double dExpansionRatio = 0;
		double dPRevap = 0;
		double dBoilWobbe = 0;
		String szLDFlag = "D";
		
		Log logInstance = Log.getInstance();
	
		try {
			
			//Leer datos descarga
			descargaData = CenshpDescarga.read(header.getConn(),lIdProcess);
			szLDFlag = descargaData.getFlgCargaDescarga();
			// The "A" record supplies the consumption unit, anomaly code and measurement date.
			// Consumption is always after minus before.
			procesoDescargaBeforeData = CenshpProcesoDescarga.read(header.getConn(),lIdProcess,"A");
			procesoDescargaAfterData = CenshpProcesoDescarga.read(header.getConn(),lIdProcess,"D");
			
			lRefCond = descargaData.getCondicionesRef();
			
			szADFlag = "A";
			szLD = "DESCARGA";
			szLNGMeasure = "l";
			szBoilOffMeasure = "b";
			CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(header);
			
			//Obtener el volumen total
			vListFound = CenshpDescargaTanque.search(header.getConn(),"ID_DESCARGA = " + lIdProcess,null);
			// With no tank rows, the stored volume is kept, but it is still rounded and written
			// back below.
			if(vListFound.isEmpty()){
				//Caso 0 tanques: se usa el volumen ya guardado en la descarga
				dVolume = descargaData.getVolumen();
			}
			if(!vListFound.isEmpty()){
				//Caso X tanques
				if (szLDFlag.equals("D")) szADFlag = "A";
				else szADFlag = "D";
				// Tank rows whose F_AD equals szADFlag count positive and all others negative,
				// netted per tank and then summed. A discharge counts "A" rows and a load counts
				// "D" rows. For example, a tank with 100 on the counted flag and 30 on the other
				// contributes 70.
				szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM " +
						"(SELECT ID_TANQUE, SUM ( VOLUMEN * ( DECODE ( F_AD , '" + szADFlag +"', 1 , -1 ) ) ) AS VOLUMEN_CARGADO " +
						" FROM CENSHP_" + szLD + "_TANQUE " +
						" WHERE ID_" + szLD + " = " + lIdProcess +" GROUP BY ID_TANQUE) ";
				aSumVolumen = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
				iNumSum = aSumVolumen.size();
				// The outer SUM returns a single row, so dVolume ends up holding that one total.
				for (int i=0 ; i < iNumSum ; i++){
					RegOutBD reg = (RegOutBD)aSumVolumen.get(i);
					szVolume = reg.getString();
					dVolume = new Double(szVolume).doubleValue();
				}
				
			}
			
			//Redondeo del volumen
			dVolume = ldAccuracy.roundMagnitude(39L,dVolume);
			descargaData.setVolumen(dVolume);
			
			//Conversión m3 base.
			szQuery = "SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2011) ";
			aCoeff = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
			// If the unit row is missing, dStdToBase stays 1. Otherwise it is the inverse of the
			// multiplier, so a multiplier of 2 gives 0.5.
			if (!aCoeff.isEmpty()){
				RegOutBD reg = (RegOutBD)aCoeff.get(0);
				szVolume = reg.getString();
				dStdToBase = new Double(szVolume).doubleValue();
				dStdToBase = (double) 1/dStdToBase;
			}
						
			//Densidad y HSL del LNG: se leen de la petición
			dLNGDensity = rq.getLngAvgDensity();
			dLNGHHVMJkg = rq.getLngAvgHhv();
			dLNGwobbe = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 2, szLDFlag);
			
			dLNGDensity0C = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 3, szLDFlag);
			dLNGHHVEm3 = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 9, szLDFlag);
			
			//Redondeo...
			dLNGHHVMJkg = ldAccuracy.roundMagnitude(65L,dLNGHHVMJkg);
			// The per-kg value is rounded twice in sequence, with code 102 and then code 17. The
			// second rounding works on the first result, so the order matters.
			dLNGHHVEkg = dLNGHHVMJkg;
			dLNGDensity = ldAccuracy.roundMagnitude(21L,dLNGDensity);
			dLNGHHVEkg = ldAccuracy.roundMagnitude(102L,dLNGHHVEkg); 
			dLNGHHVEkg = ldAccuracy.roundMagnitude(17L,dLNGHHVEkg); 
			dLNGHHVEm3 = ldAccuracy.roundMagnitude(19L,dLNGHHVEm3);
			dLNGwobbe = ldAccuracy.roundMagnitude(33L,dLNGwobbe);
			dLNGDensity0C = ldAccuracy.roundMagnitude(21L,dLNGDensity0C);
			
			//Obtener K1 y K2
			dK1 = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 4, szLDFlag);
			dK2 = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 5, szLDFlag);
			
			dK1 = ldAccuracy.roundMagnitude(35L,dK1);
			dK2 = ldAccuracy.roundMagnitude(37L,dK2);
			
			dLNGMolecularWeight = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 6, szLDFlag);		
			dLNGRefCondDensity = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 8, szLDFlag);
			dExpansionRatio =  CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 7, szLDFlag);
			dExpansionRatio = ldAccuracy.roundMagnitude(87L,dExpansionRatio);
			// dPRevap stays 0 when the rounded ratio is 0, which avoids a division by zero. A
			// ratio of 600 gives 1/600.
			if(Double.compare(dExpansionRatio,(double)0) != 0){
				
				dPRevap = (double) 1/dExpansionRatio;
			}
			
			//Rellenar la descarga con los datos del LNG
			descargaData.setLngHhv(dLNGHHVEkg);
			descargaData.setLngDensidad(dLNGDensity);
			descargaData.setLngHhvMjM3(dLNGHHVEm3);
			descargaData.setWobbe(dLNGwobbe);
			descargaData.setK1(dK1);
			descargaData.setK2(dK2);
			descargaData.setLngPesoMolecular(dLNGMolecularWeight);
			descargaData.setLngDensidadCondRef(dLNGRefCondDensity);
			descargaData.setRatioExpansion(dExpansionRatio);
			descargaData.setPRevap(dPRevap);
			
			//Obtener Densidad y HSL del boil-off
			dBoilOffDensity = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 0, szLDFlag);
			// The "A" record's consumption unit decides which boil-off value the request carries.
			// When it is true, the request value is per m3 and the per-kg value is derived through
			// dStdToBase. When it is false, the request value is per kg and the per-m3 value is
			// calculated.
			if (procesoDescargaBeforeData.getUnidadConsumo()) {
				dBoilOffHHVEm3 = rq.getBoilOffReturned();
				dBoilOffHHVMJkg = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 11, szLDFlag);
				dBoilOffHHVEkg = dStdToBase * dBoilOffHHVMJkg;				
			}
			else {
				dBoilOffHHVMJkg = rq.getBoilOffReturned();
				dBoilOffHHVEm3 = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 1, szLDFlag);
				dBoilOffHHVEkg = dBoilOffHHVMJkg;
			}
			
			dBoilOffDensity = ldAccuracy.roundMagnitude(25L,dBoilOffDensity);
			dBoilOffHHVEm3 = ldAccuracy.roundMagnitude(23L,dBoilOffHHVEm3);		
			dBoilOffHHVEkg = ldAccuracy.roundMagnitude(121L,dBoilOffHHVEkg);
			
			dBoilMolecularWeight = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 6, szLDFlag);	
			dBoilWobbe = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 2, szLDFlag);
			dBoilWobbe = ldAccuracy.roundMagnitude(91L,dBoilWobbe);
			
			//Rellenar la descarga con los datos del boil-off
			descargaData.setBoilOffRetornado(dBoilOffHHVEm3);
			descargaData.setBoilOffRetornadoKwKg(dBoilOffHHVEkg);
			descargaData.setBoilOffDensidad(dBoilOffDensity);
			descargaData.setBoilPesoMolecular(dBoilMolecularWeight);
			descargaData.setBoilWobbe(dBoilWobbe);
			
			//1-Obtener temperaturas y presion de referencia
			getTempPressureCtes(header, bundle);
			
			//2-Temperatura segun las condiciones de referencia
			if (lRefCond ==  32L) dTempK = dOUREFCONDTEMPKSTD;
			else if (lRefCond ==  33L) dTempK = dOUREFCONDTEMPKBRSTD;
			else dTempK = dOUREFCONDTEMPKNORM;
			
			// Boil-off volume is V * dTempK * mean pressure / ((norm K + mean vapour temperature)
			// * reference pressure). The vapour temperature is added to the Kelvin constant, so it
			// is an offset from it. For example, 1000 * 300 * 1000 / ((270 - 120) * 1000) = 2000.
			// A discharge uses the "D" process readings and a load uses the "A" ones.
			// getTempPressureCtes must run first, or the zero constants make the denominator zero.
			if (szLDFlag.equals("D")) {	 
				dBoilOffVolume = (dVolume * dTempK * procesoDescargaAfterData.getMediaPresion())/((dOUREFCONDTEMPKNORM + procesoDescargaAfterData.getMediaTempVapor()) * dOUREFCONDPRESSMBARA);
				
			}else {
				dBoilOffVolume = (dVolume * dTempK *procesoDescargaBeforeData.getMediaPresion()) /((dOUREFCONDTEMPKNORM + procesoDescargaBeforeData.getMediaTempVapor()) * dOUREFCONDPRESSMBARA);
				
			}
			
			//Round de la formula final
			dBoilOffVolume = ldAccuracy.roundMagnitude(27L,dBoilOffVolume);
			
			descargaData.setBoilOffVolumen(dBoilOffVolume);
			
			//Obtener Energia Boil-off
			dBoilOffEnergy = dBoilOffHHVEm3 * dBoilOffVolume;
			
			//Redondeo boil-off Energia
			dBoilOffEnergy = ldAccuracy.roundMagnitude(29L,dBoilOffEnergy);
			
			descargaData.setBoilOffEnergia(dBoilOffEnergy);
			
			//Obtener masa y masa2, energía y energía2.			
 			dMass1 = (dVolume * dLNGDensity);
 			
			//Redondeo masa y masa2
			dMass1 = ldAccuracy.roundMagnitude(41L,dMass1);
			
			// Boil-off mass is subtracted from the already rounded dMass1.
			dMass2 = (dMass1 - (dBoilOffVolume * dBoilOffDensity)); 
			
			dMass2 = ldAccuracy.roundMagnitude(41L,dMass2);
			
			// Energy1 uses the unrounded volume times density, not dMass1, so it can differ
			// slightly from dMass1 * HHV.
			dEnergy1 = (dVolume * dLNGDensity * dLNGHHVEkg); 
			
			dEnergy1 = ldAccuracy.roundMagnitude(43L,dEnergy1);
			
			dEnergy2 = (dEnergy1 - dBoilOffEnergy); 
			dEnergy2 = ldAccuracy.roundMagnitude(43L,dEnergy2);
			
			descargaData.setMasa(dMass1);
			descargaData.setMasa2(dMass2);
			descargaData.setEnergia(dEnergy1);
			descargaData.setEnergia2(dEnergy2);
			
			//Obtener la formula de CENSHP_ESTADOS
			estadosData = CenshpEstados.read(header.getConn(),2050L);
			if (estadosData != null && !estadosData.isNullCodEstado()) {
				szFormula = estadosData.getCodEstado();
			}
			// State 2051 is read after 2050, so when both have a code, 2051 wins. With neither,
			// szFormula stays empty and dEnergy1 is used.
			estadosData = CenshpEstados.read(header.getConn(),2051L);
			if (estadosData != null && !estadosData.isNullCodEstado()) {
				szFormula = estadosData.getCodEstado();
			}
			if (szFormula.equals("2")) dEnergy = dEnergy2;
			else dEnergy = dEnergy1;
			
			//Consumo en m3
			if (procesoDescargaBeforeData.getUnidadConsumo()) {
 				dLNGVolumeConsumption = procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo(); 				
			} 			
			//Consumo en kg
			else {
 				// In kg mode, the consumed mass is turned into volume through the rounded boil-off
 				// density.
 				dLNGVolumeConsumption = (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo())/ dBoilOffDensity;
 				
			}
			dLNGVolumeConsumption = ldAccuracy.roundMagnitude(45L,dLNGVolumeConsumption);
			
			//Consumo en m3			
			if (procesoDescargaBeforeData.getUnidadConsumo()) {
				dEnergyConsumption = dBoilOffHHVEm3 * dLNGVolumeConsumption;				
			} 			
			//Consumo en kg
			else {
 				// In kg mode, energy uses the raw mass difference times the per-kg HHV, not the
 				// rounded volume.
 				dEnergyConsumption = ((( (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) ) * dBoilOffHHVEkg ));
			}
			//Anomalia: se aplica el mayor entre el consumo y el factor de anomalia sobre la energia
			if (!procesoDescargaBeforeData.isNullAnomaliaConsumo()){
				// Only anomaly codes 0, 1 and 2 set a factor. Any other code leaves it at 0, so
				// the anomaly energy is 0.
				if (procesoDescargaBeforeData.getAnomaliaConsumo() == 0L) dFactorConsumo = new Double(CenShpShared.getShpDwnAnomalyTypeOne(header.getConn(), header.getErrBundle())).doubleValue();
				else if (procesoDescargaBeforeData.getAnomaliaConsumo() == 1L) dFactorConsumo = new Double(CenShpShared.getShpDwnAnomalyTypeTwo(header.getConn(), header.getErrBundle())).doubleValue();
				else if (procesoDescargaBeforeData.getAnomaliaConsumo() == 2L) dFactorConsumo = new Double(CenShpShared.getShpDwnAnomalyTypeTree(header.getConn(), header.getErrBundle())).doubleValue();
				// The larger of the metered and the anomaly energy is kept. For example, with
				// energy 1,000,000 and factor 0.001, the anomaly gives 1000 and replaces a metered
				// value of 800.
				dEnergyConsumptionAnomalia = dEnergy * dFactorConsumo;				
				if (dEnergyConsumptionAnomalia > dEnergyConsumption) dEnergyConsumption = dEnergyConsumptionAnomalia;
			} 
			
			dEnergyConsumption = ldAccuracy.roundMagnitude(47L,dEnergyConsumption);
            
            descargaData.setConsumoVolumen(dLNGVolumeConsumption);
			descargaData.setConsumoEnergia(dEnergyConsumption);
			
			if (procesoDescargaBeforeData.getUnidadConsumo()) {				
				dDeliveredMass = (dMass1 - (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) * dBoilOffDensity - dBoilOffVolume * dBoilOffDensity);				
			} 			
			else {
				dDeliveredMass = (dMass1 - (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) - dBoilOffVolume * dBoilOffDensity);				
			}
			//Carga cambia la f(x).
			if (szLDFlag.equals("D")) {
				if (procesoDescargaBeforeData.getUnidadConsumo()) {				
					dDeliveredMass = (dMass1 - (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) * dBoilOffDensity - dBoilOffVolume * dBoilOffDensity);				
				} 			
				else {
					dDeliveredMass = (dMass1 - (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) - dBoilOffVolume * dBoilOffDensity);				
				}
			} //Si es carga se suma el consumo.
			else {
				if (procesoDescargaBeforeData.getUnidadConsumo()) {				
					dDeliveredMass = (dMass1 + (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) * dBoilOffHHVEm3 - dBoilOffVolume * dBoilOffDensity);				
				} 			
				else {
					dDeliveredMass = (dMass1 + (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) * dBoilOffHHVEkg - dBoilOffVolume * dBoilOffDensity);				
				}
			}	
			
			dDeliveredMass = ldAccuracy.roundMagnitude(49L,dDeliveredMass);
			
 			// A discharge subtracts the consumption energy and a load adds it. Boil-off energy is
 			// subtracted in both cases.
 			if (szLDFlag.equals("D")) {
				dDeliveredEnergy = (dEnergy1 - dEnergyConsumption - dBoilOffEnergy);
			} 			
			else {
				dDeliveredEnergy = (dEnergy1 + dEnergyConsumption - dBoilOffEnergy);
			}	
			
			dDeliveredEnergy = ldAccuracy.roundMagnitude(51L,dDeliveredEnergy);
			
			descargaData.setMasaFinal(dDeliveredMass);
			descargaData.setEnergiaFinal(dDeliveredEnergy);
			
			//Si el estado anterior es 11 se audita el cambio de estado
			if (descargaData.getEstado() == 11L) {
			    historicDischarge(header, bundle, lIdProcess, 12L, dtDate);
			}
			//Fechas de borrado de los informes de planta y desagregado
			String strBorradoPlanta = "";
			String strBorradoDagregado = "";
			String strFechaInicial = "";		
			Date dBorradoPlanta = null;
			Date dBorradoDagregado = null;
			Date dFechaInicial = null;
			
			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
			// Both purge dates are parsed as yyyy-MM-dd before the update. A parse failure
			// therefore leaves the discharge unsaved, and the caller still gets a normal return.
			strBorradoPlanta = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(),CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, header.getErrBundle()),1); 
			dBorradoPlanta = new Date(dat.parse(strBorradoPlanta).getTime());
			strBorradoDagregado = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(),CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle()),1);
			dBorradoDagregado = new Date(dat.parse(strBorradoDagregado).getTime());
			//Grabar estado y datos de usuario-fecha
			descargaData.setEstado(12L);
			descargaData.setFecHorActExtended(dtDate);
			descargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));		
			// Results, state 12 and the user and date fields are all written in this single
			// update.
			descargaData.update(header.getConn());
			
			// When the "A" measurement date is before a report's date, that report's date is moved
			// back to the measurement's gas day. Nothing changes when no measurement date is
			// stored.
			if (!procesoDescargaBeforeData.isNullFechaMediciones()){
				//Fecha de medicion -> dia de gas
				dFechaInicial = procesoDescargaBeforeData.getFechaMediciones();
				strFechaInicial = dat.format(CenShpGcFicherosHelper.calcularDiaGas(procesoDescargaBeforeData.getFechaMedicionesTs()));				
				if (dFechaInicial.before(dBorradoPlanta))
					CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, bundle),1,strFechaInicial);
				if (dFechaInicial.before(dBorradoDagregado))
					CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle),1,strFechaInicial);
			}		
			
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100L);
		} catch (SQLException e) {
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(-100L,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (ParseException e) {			
			logInstance.error(e.toString());
			e.printStackTrace();
		} catch (InvalidRequest e) {
			logInstance.error(e.toString());
			e.printStackTrace();
		}
		
	}
	
}
