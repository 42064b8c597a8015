/*
 * Computes and stores the derived figures of an LNG download record: net volume from tank
 * movements, LNG and boil-off density, heating value and Wobbe index, boil-off volume and energy,
 * mass, energy, consumption and delivered totals. calculate stamps today's date and hands off to
 * calculateFinalResults. That method reads the download with its "A" (before) and "D" (after)
 * process records, calls calculateDensityHhv once per property, rounds and stores the results, and
 * moves the status from 11 to 12, logging the change through historicDownload. deleteCalculation
 * reverses this, shareDownload replaces the ownership percentages, and getMeasuredVolume derives a
 * volume from meter readings taken between the before and after times. Each method that reaches
 * the database turns SQLException into BusinessRuleException with code -100.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.shp.persistence.CenshpDatosPi;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoDescargas;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioDescarga;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenBdiShpDownloadCalculateHelper {

	//constantes
	private static final String _CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private static final String _CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	private static final String _CEN_ERR_REG_EXI = "RegisterNotFound";
	private static final String _CEN_ERR_DWN_NO_LNG =  "DWN_NoLNGSamplesToCalculate";
	private static final String _CEN_ERR_DWN_NO_BOIL =  "DWN_NoBOILSamplesToCalculate";
	/**
	 * Download status codes: 11 means the data is present but not yet calculated, 12 means
	 * calculated. History rows are written only on a change between the two.
	 */
	private static final long _COD_STATUS_NOT_CALCULATED = 11;
	private static final long _COD_STATUS_CALCULATED = 12;
	/**
	 * Keys of the CenshpEstados rows that hold, in order, the location code, location type,
	 * parameter code, period code and measure type that getMeasuredVolume uses to find its meter.
	 */
	private static final long _COD_STATUS_COD_UBICATION = 100;
	private static final long _COD_STATUS_TYPE_UBICATION = 101;
	private static final long _COD_STATUS_COD_PARAM = 102;
	private static final long _COD_STATUS_COD_PERIOD = 103;
	private static final long _COD_STATUS_COD_TYPE_MEASURE = 104;	
	/**
	 * Kelvin versions of the reference temperatures that calculateDensityHhv sets in Celsius (0,
	 * 15 and 15.5555), chosen by reference-condition code: 32 gives STD, 33 gives BR_STD and any
	 * other code gives NORM.
	 */
	private static final double _REFCOND_TEMP_K_NORM = 273.15;	// kelvin
	private static final double _REFCOND_TEMP_K_STD = 288.15;	// kelvin
	private static final double _REFCOND_TEMP_K_BR_STD = 288.71;	// kelvin
	/**
	 * Divisor that turns MJ into kWh, since 1 kWh is 3.6 MJ. For example, 54 MJ/kg / 3.6 = 15
	 * kWh/kg.
	 */
	private static final double _MJ_KG_TO_KWH_KG = 3.6;
	/**
	 * Written as the program name in the audit fields of every row this helper updates or inserts.
	 */
	private static final String _NAME_CLASS = "com.cydenex.ocen.bdi.shp.helper.CenBdiShpDownloadCalculateHelper";


	/*
	 * Función para calcular una carga
	 * 
	 *  Parámetros de entrada:
				
                lDownloadId  - Id Descarga
                
        Devuelve:
        	void
		 */
		public static void calculate(CenRqHeaderData header, ResourceBundle bundle, long lDownloadId) throws BusinessRuleException {

			// The date is taken once, so the download's update time and any history row it creates
			// share the same value.
			Date dtDate = new Date ( System.currentTimeMillis() ); 

			calculateFinalResults(header, bundle, lDownloadId, dtDate);

		}

		
		/*
		 * Función para calcular resultados globales de una carga
		 * 
		 *  Parámetros de entrada:
					
	                lDownId  - Id descarga
	                dtDate   - Fecha de actualización
	                
	        Devuelve:
	        	void
			 */
			public static void calculateFinalResults(CenRqHeaderData header, ResourceBundle bundle, long lDownId, Date dtDate) throws BusinessRuleException {
								
				// Intermediate results are kept in separate variables because later formulas reuse
				// both the rounded and the unrounded values.
				CenshpDescarga descargaData = null;				
				CenshpProcesoDescarga procesoDescargaBeforeData = null;
				CenshpProcesoDescarga procesoDescargaAfterData = null;
				Log logInstance = null;
				String szQuery = "";
				String szVolume = "";
				int iNumSum = 0;
				ArrayList aSumVolumen= new ArrayList();
				double dVolume = 0;
				double dLNGHHV = 0;
				double dLNGHhvMJKg = 0;
				double dLNGHhvMjm3 = 0;
				double dLNGDensity = 0;
				double dLNGDensity0C = 0;
				double dLNGwobbe = 0;
				double dK1 = 0;
				double dK2 = 0;
				double dBoilOffHHV = 0;
				double dBoilOffHhvMjKg = 0;
				double dBoilOffDensity = 0;
				double dTempK = 0;
				double dBoilOffVolume = 0;
				double dBoilOffEnergy = 0;
				double dMass = 0;
				double dMassExt = 0;
				double dEnergy = 0;
				double dLNGVolumeConsumption = 0;
				double dEnergyConsumption = 0;
				double dDeliveredMass = 0;
				double dDeliveredEnergy = 0;
				double dLNGMolecularWeight = 0;
				double dBoilMolecularWeight = 0;
				double dLNGRefCondDensity = 0;
				double dExpansionRatio = 0;
				double dPRevap = 0;
				double dBoilWobbe = 0;
				
							
				logInstance = Log.getInstance();

				try {					
								
					// Leemos descarga actual
					descargaData = CenshpDescarga.read(header.getConn(), lDownId);	
					
					// Obtenemos el volumen total
					szQuery = "SELECT SUM (VOLUMEN_CARGADO) " +
								"FROM (SELECT ID_TANQUE, SUM (VOLUMEN * (DECODE(F_AD, 'A', 1 , -1))) AS VOLUMEN_CARGADO  FROM CENSHP_DESCARGA_TANQUE  " +
								"WHERE ID_DESCARGA = " + descargaData.getIdDescarga() +
								" GROUP BY ID_TANQUE) ";					
											
					// Ejecutamos sentencia
					aSumVolumen = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
					// Only the last row is kept. The outer SUM returns a single row, and with no
					// rows dVolume stays 0.
					iNumSum = aSumVolumen.size();
					for (int i=0; i<iNumSum; i++)
					{
						RegOutBD reg = (RegOutBD) aSumVolumen.get(i);
						szVolume = reg.getString();
						// The SQL first nets each tank (rows flagged 'A' count +1, others -1) and
						// then adds the tank totals together.
						dVolume = new Double(szVolume).doubleValue(); 
					}
					// Rounds to 3 decimals: 1234.56789 becomes Math.round(1234567.89) = 1234568,
					// which is 1234.568.
					dVolume = Math.round(1000*dVolume);
					dVolume = dVolume/1000;
					descargaData.setVolumen(dVolume);
					
					// Leemos las medidas "Antes" y "Después"
					procesoDescargaBeforeData = CenshpProcesoDescarga.read(header.getConn(), lDownId, "A");
					// These reads must come before the boil-off formula, which uses the after
					// record's mean pressure, vapour temperature and consumption.
					procesoDescargaAfterData = CenshpProcesoDescarga.read(header.getConn(), lDownId, "D");

					// Each call rereads the "A" record and the LNG samples, so every property
					// costs its own round of queries. Type 0 is density at the before conditions,
					// 1 is mass HHV, 2 is Wobbe and 3 is density at 0 °C.
					dLNGDensity = calculateDensityHhv(header, bundle, lDownId, "l", 0);
					dLNGHhvMJKg = calculateDensityHhv(header, bundle, lDownId, "l", 1);
					dLNGwobbe = calculateDensityHhv(header, bundle, lDownId, "l", 2);
					dLNGDensity0C = calculateDensityHhv(header, bundle, lDownId, "l", 3);
					
					// The density is rounded to 2 decimals before it is used in the mass. For
					// example, 452.347 becomes 452.35.
					dLNGDensity = Math.round(100*dLNGDensity);
					dLNGDensity = dLNGDensity/100;

					// The stored HHV is in kWh per kg, rounded to 4 decimals: 54.5 / 3.6 =
					// 15.13888, which becomes 15.1389.
					dLNGHHV = Math.round(10000*(dLNGHhvMJKg/_MJ_KG_TO_KWH_KG));
					dLNGHHV = dLNGHHV/10000;
					// The volumetric HHV is the mass HHV (still in MJ) times the 0 °C density, not
					// the rounded measurement-condition density.
					dLNGHhvMjm3 = Math.round(10000*(dLNGHhvMJKg*dLNGDensity0C));
					dLNGHhvMjm3 = dLNGHhvMjm3/10000;
					dLNGwobbe = Math.round(10000*(dLNGwobbe/_MJ_KG_TO_KWH_KG));
					dLNGwobbe = dLNGwobbe/10000;
					
					// K1 and K2 are evaluated at the before pressure and liquid temperature (types
					// 4 and 5).
					dK1 = calculateDensityHhv(header, bundle, lDownId, "l", 4);
					dK2 = calculateDensityHhv(header, bundle, lDownId, "l", 5);
					
					// Asignamos los resultados a la descarga actual
					descargaData.setLngHhv(dLNGHHV);
					descargaData.setLngDensidad(dLNGDensity);
					descargaData.setLngHhvMjM3(dLNGHhvMjm3);
					descargaData.setWobbe(dLNGwobbe);
					descargaData.setK1(dK1);
					descargaData.setK2(dK2);
					
					// Recogemos las medidas de boil-off
					dBoilOffDensity = calculateDensityHhv(header, bundle, lDownId, "b", 0);
					// For the "b" flag, types 0 and 1 fall into the reference-condition branch of
					// calculateDensityHhv and return the real density and getVolumPCS
					// respectively.
					dBoilOffHhvMjKg = calculateDensityHhv(header, bundle, lDownId, "b", 1);

					// Converted by the same 3.6 divisor as the LNG HHV. The boil-off density keeps
					// 4 decimals, where the LNG density keeps 2.
					dBoilOffHHV = Math.round(10000*(dBoilOffHhvMjKg/_MJ_KG_TO_KWH_KG));
					dBoilOffHHV = dBoilOffHHV/10000;
					dBoilOffDensity = Math.round(10000*dBoilOffDensity);
					dBoilOffDensity = dBoilOffDensity/10000;
					
					// Asignamos las medidas de boil-off a la descarga actual
					descargaData.setBoilOffRetornado(dBoilOffHHV);
					descargaData.setBoilOffDensidad(dBoilOffDensity);
					
					// Condiciones de referencia: 32 = estándar, 33 = british standard, resto = normales
					if (descargaData.getCondicionesRef() == 32)
						dTempK = _REFCOND_TEMP_K_STD;
					else if (descargaData.getCondicionesRef() == 33)
						dTempK = _REFCOND_TEMP_K_BR_STD;
					else
						dTempK = _REFCOND_TEMP_K_NORM;
					
					// The tank volume is scaled by the after record's pressure (divided by 10,
					// then by 101.325) and by Tref / (Tref + mean vapour temperature), then
					// rounded to 3 decimals. For example, V = 1000, Tref = 273.15, pressure
					// 1013.25 and vapour temperature 0 give 1000 * 273.15 * 101.325 / (273.15 *
					// 101.325) = 1000.
					dBoilOffVolume = Math.round(1000*(dVolume*dTempK*procesoDescargaAfterData.getMediaPresion()/10/((dTempK+procesoDescargaAfterData.getMediaTempVapor())*101.325)));
					dBoilOffVolume = dBoilOffVolume/1000;
					descargaData.setBoilOffVolumen(dBoilOffVolume);	
					
					// The boil-off energy is HHV times volume, rounded to 4 decimals. It is stored
					// only: the energy below recomputes the same product without rounding.
					dBoilOffEnergy = Math.round(10000*(dBoilOffHHV*dBoilOffVolume));
					dBoilOffEnergy = dBoilOffEnergy/10000;

					descargaData.setBoilOffEnergia(dBoilOffEnergy);	
					
					// Mass is rounded to a whole number. Math.round returns a long and dividing by
					// 1 keeps it whole. For example, 1000 * 452.35 - 1000 * 1.7 = 450650.
					dMass = Math.round(1*(dVolume*dLNGDensity-dBoilOffVolume*dBoilOffDensity))/1;
					// The unrounded liquid mass is kept separately so the energy is not affected
					// by rounding the mass first.
					dMassExt = dVolume*dLNGDensity;
							
					// Energy is liquid mass times kWh/kg HHV, minus the boil-off HHV times its
					// volume, rounded to a whole number.
					dEnergy = Math.round(1*(dMassExt*dLNGHHV - (dBoilOffHHV*dBoilOffVolume)))/1;
										
					descargaData.setMasa(dMass);	
					descargaData.setEnergia(dEnergy);
					
					// The after-minus-before consumption is divided by the boil-off density.
					// Because this is double arithmetic, a zero density gives an infinite or NaN
					// volume rather than an exception.
					dLNGVolumeConsumption = (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo())/dBoilOffDensity;
					// Only the consumption volume is rounded, to a whole number, before it is
					// multiplied by the HHV. The stored consumption volume stays unrounded.
					dEnergyConsumption = dBoilOffHHV*(Math.round(1*dLNGVolumeConsumption)/1);
					descargaData.setConsumoVolumen(dLNGVolumeConsumption);
					descargaData.setConsumoEnergia(dEnergyConsumption);
					
					// Delivered mass subtracts the raw consumption difference, not the volume
					// derived from it. Delivered energy subtracts the consumption energy. Both are
					// rounded to whole numbers.
					dDeliveredMass = Math.round(1*(dMass-(procesoDescargaAfterData.getConsumo()-procesoDescargaBeforeData.getConsumo())))/1;
					dDeliveredEnergy = Math.round(1*(dEnergy-dEnergyConsumption))/1;

					descargaData.setMasaFinal(dDeliveredMass);	
					descargaData.setEnergiaFinal(dDeliveredEnergy);
					
					// Type 6 gives the molecular weight and type 8 gives the LNG density at
					// reference conditions. Type 7 gives the ratio of the density at the before
					// conditions to the density at reference conditions.
					dLNGMolecularWeight = calculateDensityHhv(header, bundle, lDownId, "l", 6);
					dBoilMolecularWeight = calculateDensityHhv(header, bundle, lDownId, "b", 6);
					dLNGRefCondDensity = calculateDensityHhv(header, bundle, lDownId, "l", 8);
					dExpansionRatio = calculateDensityHhv(header, bundle, lDownId, "l", 7);
					// With a ratio of exactly 0, dPRevap stays 0 instead of being computed as a
					// reciprocal.
					if (Double.compare(dExpansionRatio, 0.0) != 0)
						dPRevap = 1/dExpansionRatio;
					double dBoilWobbeAux = 0;
					dBoilWobbeAux = calculateDensityHhv(header, bundle, lDownId, "b", 2);
					// The boil-off Wobbe index is converted and rounded the same way as the LNG
					// Wobbe index.
					dBoilWobbe = Math.round(10000*(dBoilWobbeAux/_MJ_KG_TO_KWH_KG));
					dBoilWobbe = dBoilWobbe/10000;

					descargaData.setLngPesoMolecular(dLNGMolecularWeight);	
					descargaData.setBoilPesoMolecular(dBoilMolecularWeight);
					descargaData.setLngDensidadCondRef(dLNGRefCondDensity);	
					descargaData.setRatioExpansion(dExpansionRatio);
					descargaData.setPRevap(dPRevap);
					descargaData.setBoilWobbe(dBoilWobbe);

					// A history row is written only on the move from not-calculated to calculated.
					// Recalculating a download that is already at 12 refreshes its figures without
					// adding history.
					if (descargaData.getEstado() == _COD_STATUS_NOT_CALCULATED) {
						// Creamos informacion historica de la descarga
						historicDownload(header, bundle, lDownId, _COD_STATUS_CALCULATED, dtDate);
					}
					descargaData.setEstado(_COD_STATUS_CALCULATED);

					// Audit fields are set last so that the single update below writes the
					// results, the status and the audit data together.
					descargaData.setFecHorActExtended(dtDate);
					descargaData.setProgramaAct(_NAME_CLASS);
					descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

					descargaData.update(header.getConn());
				} catch (GcgcCorruptedRegisterException e) {
					// A corrupted register becomes a business error with the message code and
					// -100. The SQL branch also carries the exception text as detail.
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
					throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100);
				} catch (SQLException e) {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
					throw new BusinessRuleException(-100, ((CenBdiResourceBundle) bundle).getString(_CEN_ERR_OPERATING_DB), e.toString());
				} 
		}
		
		
		/*
		 * Función que calcula la densidad o HHV para sacar la carga
		 * 
		 *  Parámetros de entrada:
					
                lDownloadId  		- Id Descarga
                
               	szMeasure			- Tipo de la muestra ("l" LNG, "b" boil-off)
   				
   				iType				- Tipo de datos a calcular

						Tipos de datos a calcular:
	 							type=0  Densidad (LNG en las condiciones de la medida "Antes", boil-off en condiciones de referencia)
	 							type=1  HHV (másico en LNG, volumétrico en boil-off)
	 							type=2	Wobbe (en condiciones de referencia)
	 							type=3  Densidad del LNG a 0 ºC y 101.325 kPa
	 							type=4  K1
	 							type=5	K2
	 							type=6	Peso Molecular (LNG y BOIL) 	
	 							type=7	Ratio Expansion (solo LNG)
	 							type=8	Densidad en condiciones de referencia (LNG)

        Devuelve:
        	double
		 */
		public static double calculateDensityHhv(CenRqHeaderData header, ResourceBundle bundle, long lDownloadId, String szMeasure, int iType) throws BusinessRuleException {			
			// The blend is rebuilt from the samples on every call, so calls share no state beyond
			// the database.
			CenshpDatosPi datosPiData = null;
			Vector vListMeasurements = null;
			CenShpLNGBlendData blendData = null;
			CenShpLNGBlendData blendDataResult = null;
			CenshpDescarga descargaData = null;
			CenshpProcesoDescarga procesoDescargaDataBefore = null;
			Log logInstance = null;
			double dResult = 0;
			int iNMed=0;
			int iIdComponent = 0;
			
			logInstance = Log.getInstance();
			
			
			try {							
				
				// The "A" record is read before the branch is chosen because types 0, 4, 5 and 7
				// take their pressure and temperature from it.
				blendData = new CenShpLNGBlendData();
				// Buscamos la medida "Antes" de la descarga
				procesoDescargaDataBefore = CenshpProcesoDescarga.read(header.getConn(), lDownloadId, "A");
				
				// Buscamos la muestra por sus datos
				vListMeasurements = CenshpDatosPi.search(header.getConn(), "COD_CARGA = '" + lDownloadId + "' AND F_LNG_BOIL = '"+ szMeasure +"' AND F_MEDIA = " + 1, null);
				// Only samples flagged F_MEDIA = 1 for this download and this LNG/boil-off flag
				// are used.
				iNMed = vListMeasurements.size();
				if (iNMed != 0) {
					// Informamos el tipo de muestra
					blendData.setMeasureType(szMeasure);
					for (int i=0; i<vListMeasurements.size(); i++) {
						
						// Recorremos los componentes y los vamos informando
						datosPiData = (CenshpDatosPi)vListMeasurements.elementAt(i);
						// Each component name is mapped to the numeric component id that
						// CenShpLNGCalculationHelper expects.
						if (datosPiData.getCodComp().equals("nitrogen")) {
							iIdComponent = 52;
						} else if (datosPiData.getCodComp().equals("methane")) {
							iIdComponent = 1;
						} else if (datosPiData.getCodComp().equals("ethane")) {
							iIdComponent = 2;
						} else if (datosPiData.getCodComp().equals("propane")) {
							iIdComponent = 3;
						} else if (datosPiData.getCodComp().equals("n_butane")) {
							iIdComponent = 4;
						} else if (datosPiData.getCodComp().equals("i_butane")) {
							iIdComponent = 5;
						} else if (datosPiData.getCodComp().equals("n_pentane")) {
							iIdComponent = 6;
						} else if (datosPiData.getCodComp().equals("i_pentane")) {
							iIdComponent = 7;
						} else if (datosPiData.getCodComp().equals("hexane")) {
							iIdComponent = 9;
						} else if (datosPiData.getCodComp().equals("carbon_dioxide")) {
							iIdComponent = 54;
						}
						// Sample values are percentages and are stored as fractions. For example,
						// 89.5 becomes 0.895.
						blendData.setComponent(iIdComponent, datosPiData.getValor()/100);
					}

					// Obtenemos el tipo de resultados a retornar
					if (iType == 0 && szMeasure.equals("l")) {
						blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
						blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
						dResult = CenShpLNGCalculationHelper.calculateLNGBlendDensity(blendData);
					} else if (iType == 3 && szMeasure.equals("l")) {
						descargaData = CenshpDescarga.read(header.getConn(), lDownloadId);
						// Type 3 always uses 0 °C and 101.325 kPa, whatever the download's
						// reference-condition code.
						blendData.setTemperature(0.0);
						blendData.setPressure(101.325);
						blendDataResult = CenShpLNGCalculationHelper.calculateLNGBlendProperties(header, blendData);
						dResult = blendDataResult.getRealDensity();
					} else if (iType == 4 && szMeasure.equals("l")) {
						blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
						blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
						dResult = CenShpLNGCalculationHelper.calculate_K1_K2(blendData,1);
					} else if (iType == 5 && szMeasure.equals("l")) {
						blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
						blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
						dResult = CenShpLNGCalculationHelper.calculate_K1_K2(blendData,2);
					} else {
						// The reference temperature is chosen by the same codes (32, 33, other)
						// that calculateFinalResults uses for its Kelvin values.
						descargaData = CenshpDescarga.read(header.getConn(), lDownloadId);
						// Temperatura de las condiciones de referencia en grados centígrados
						if (descargaData.getCondicionesRef() == 32)
							blendData.setTemperature(15.0);
						else if (descargaData.getCondicionesRef() == 33)
							blendData.setTemperature(15.5555);
						else		
							blendData.setTemperature(0.0);
						blendData.setPressure(101.325);
						blendDataResult = CenShpLNGCalculationHelper.calculateLNGBlendProperties(header, blendData);
						// Within this chain, "l" with a type other than 2, 6, 7 or 8 returns
						// getMassPCS. "b" with a type other than 0, 1, 2, 6 or 8 leaves the result
						// at 0.
						if (blendDataResult != null && iType == 2)
							dResult = blendDataResult.getSupWobbeIndex();
						else if (blendDataResult != null && iType == 6)
							dResult = blendDataResult.getMolecularWeight();
						else if (iType == 7 && szMeasure.toUpperCase().equals("L")) {
							// For type 7, the reference-condition density is taken first. The
							// blend is then switched to the before conditions to get the liquid
							// density that is divided by it.
							double densityCondRef = blendDataResult.getCondRefDensity();
							blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
							blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
							double densityLNG = CenShpLNGCalculationHelper.calculateLNGBlendDensity(blendData);
							dResult = densityLNG / densityCondRef;
						} else if (blendDataResult != null && iType == 8)
							dResult = blendDataResult.getCondRefDensity();
						else if (blendDataResult != null && szMeasure.equals("l"))
							dResult = blendDataResult.getMassPCS();
						else if (blendDataResult != null && szMeasure.equals("b") && iType == 1)
							dResult = blendDataResult.getVolumPCS();
						else if (blendDataResult != null && szMeasure.equals("b") && iType == 0)
							dResult = blendDataResult.getRealDensity();
					}
				} else {
					// With no samples, the "l" and "b" flags throw business errors with code 100.
					// Any other flag returns 0.
					if (szMeasure.equals("l"))
						throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(_CEN_ERR_DWN_NO_LNG),100);
					else if (szMeasure.equals("b"))
						throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(_CEN_ERR_DWN_NO_BOIL),100);
				}
			} catch (SQLException e) {
				// Only SQLException is caught here, so business errors thrown above reach the
				// caller unchanged.
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) bundle).getString(_CEN_ERR_OPERATING_DB), e.toString());
			}
			
			return dResult;
		}
		
		
		/*
		 * Función para obtener el volumen realmente medido en una carga
		 * 
		 *  Parámetros de entrada:
					
                lDownloadId  		- Id Descarga
                
               	dLNGDensity			- Densidad de la muestra LNG
   				
        Devuelve:
        	dResult
		 */
		public static double getMeasuredVolume(CenRqHeaderData header, ResourceBundle bundle, long lDownloadId, double dLNGDensity) throws BusinessRuleException {
			// The volume is found by locating one meter from the configuration values, fetching
			// its readings between the before and after times, and converting the last reading to
			// a volume.
			CenshpEstados estadosData = null;
			CenBdiMeasureReadingsValuesData valueData = null;
			CenBdiMeasureReadingsRequestData requestData = null;
			CenshpProcesoDescarga procesoDescargaBeforeData = null;
			CenshpProcesoDescarga procesoDescargaAfterData = null;
			Log logInstance = null;
			double dResult = 0;
			long lTypeUbication = 0;
			long lCodParam = 0;
			long lCodPeriod = 0;
			long lTypeMeasure = 0;
			String szCodUbication = "";
			String szQuery = "";
			ArrayList aListMed = new ArrayList();
			ArrayList aListRequest = new ArrayList();
			ArrayList aListResults = new ArrayList();
			int iNumMed = 0;
			String szValor = "";
			long lCodMed = 0;
			long lTime = 0; // en horas
		
			requestData = new CenBdiMeasureReadingsRequestData();

			logInstance = Log.getInstance();
				
			
			try {
				// Obtenemos los datos de configuracion que vamos a necesitar
				estadosData = CenshpEstados.read(header.getConn(), _COD_STATUS_COD_UBICATION);
				if (estadosData != null)
					szCodUbication = estadosData.getCodEstado();
				
				estadosData = CenshpEstados.read(header.getConn(), _COD_STATUS_TYPE_UBICATION );
				if (estadosData != null)
					lTypeUbication = (new Long(estadosData.getCodEstado())).longValue();
				
				estadosData = CenshpEstados.read(header.getConn(), _COD_STATUS_COD_PARAM);
				if (estadosData != null)
					lCodParam = (new Long(estadosData.getCodEstado())).longValue();
				
				estadosData = CenshpEstados.read(header.getConn(), _COD_STATUS_COD_PERIOD);
				if (estadosData != null)
					lCodPeriod = (new Long(estadosData.getCodEstado())).longValue();

				estadosData = CenshpEstados.read(header.getConn(), _COD_STATUS_COD_TYPE_MEASURE);
				if (estadosData != null)
					lTypeMeasure = (new Long(estadosData.getCodEstado())).longValue();

				// Obtenemos el codigo de la medida
				
				szQuery = "SELECT COD_MEDIDA " +
							"FROM CENBDM_V_MEDIDAS " +
							"WHERE COD_UBICACION = '" + szCodUbication + "' " + 
							"AND COD_TIPO_UBICACION = " + lTypeUbication + " " + 
							"AND COD_PARAM = " + lCodParam + " " + 
							"AND COD_TIPO_MEDIDA = " + lTypeMeasure + " " + 
							"AND COD_PERIODO = " + lCodPeriod + " ";
							
				// Matching meters are read in turn and the last code wins. With no match, lCodMed
				// stays 0.
				aListMed = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
				iNumMed = aListMed.size();
				for (int i=0; i<iNumMed; i++) {
					RegOutBD reg = (RegOutBD) aListMed.get(i);
					szValor = reg.getString();
					lCodMed = (new Long(szValor)).longValue(); 
				}
				
				// Leemos las medidas "Antes" y "Después"
				procesoDescargaBeforeData = CenshpProcesoDescarga.read(header.getConn(), lDownloadId, "A");
				procesoDescargaAfterData = CenshpProcesoDescarga.read(header.getConn(), lDownloadId, "D");
				
				// The difference is truncated to whole hours by long division. For example, 5 h 59
				// min gives 5.
				lTime = (procesoDescargaAfterData.getFechaMediciones().getTime() -procesoDescargaBeforeData.getFechaMediciones().getTime())/(1000*60*60);	// horas 
				
							
				// Pedimos las lecturas de la medida entre las fechas "Antes" y "Después"
				requestData.setMeasureCode(lCodMed);
				requestData.setNumPeriod(lCodPeriod);
				// The before and after measurement times bound the readings that are requested.
				requestData.setIniDate(new Timestamp(procesoDescargaBeforeData.getFechaMediciones().getTime()));
				requestData.setEndDate(new Timestamp(procesoDescargaAfterData.getFechaMediciones().getTime()));
										
				aListRequest.add(requestData);

				// Get reading Values
				aListResults = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, aListRequest);
				
				// Analizamos la salida				
				for (int z=0; z < aListResults.size(); z++)
					valueData = (CenBdiMeasureReadingsValuesData)aListResults.get(z);

				// A zero density is replaced by 1 so that the division below never divides by
				// zero.
				if (Double.compare(dLNGDensity, 0.0) == 0) {
					dLNGDensity = 1;
				}
				
				// The reading is multiplied by the hours and divided by the density. For example,
				// 500 * 6 / 450 = 6.667.
				if (valueData == null)
					dResult = 0;
				else
					dResult = valueData.getValue()*(Math.round(1000000*lTime)/1000000)/dLNGDensity;
				
			} catch (SQLException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) bundle).getString(_CEN_ERR_OPERATING_DB), e.toString());
			}

			return dResult;
		}

	
		/*
		 * Función que va creando información histórica de una carga
		 * 
		 *  Parámetros de entrada:
					
                lDownloadId  		Id Descarga
                lStatus			Estado carga
                dtDate			Fecha del registro
   				
        Devuelve:
        	void
		 */
		public static void historicDownload(CenRqHeaderData header, ResourceBundle bundle, long lDownloadId, long lStatus, Date dtDate) throws BusinessRuleException {			
			// Records one status change of a download. It is called by calculateFinalResults with
			// status 12 and by deleteCalculation with status 11.
			CenshpHistoricoDescargas historicData = null;
			Log logInstance = null;

			logInstance = Log.getInstance();	
			logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del m\u00e9todo historicDownload");

			try {			
				// Estado actual
				historicData = new CenshpHistoricoDescargas();
				historicData.setIdDescarga(lDownloadId);
				historicData.setStatus(lStatus);
				historicData.setFecHorActExtended(dtDate);
				// Creation and update time are both set to the caller's date, which matches the
				// download's own update time.
				historicData.setFecHorCreacionExtended(dtDate);
				historicData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				historicData.setProgramaAct(_NAME_CLASS);

				// creamos el registro
				historicData.newId(header.getConn());														
				// newId must come before insert so the new row carries its assigned key.
				historicData.insert(header.getConn());
			} catch (SQLException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle) bundle).getString(_CEN_ERR_OPERATING_DB), e.toString());
			}
		}





	
	/*
	 * Función para compartir una carga 
	 * 
	 *  Parámetros de entrada:
				
                shareData  		-  Datos de compartir la carga
   				
        Devuelve:
        	void
		 */
		public static void shareDownload(CenRqHeaderData header, ResourceBundle bundle, CenBdiShpDownloadShareData shareData) throws BusinessRuleException {			
			// Replaces the whole ownership split of a download: the existing rows are deleted and
			// one row is inserted per entry in the list.
			CenshpPropietarioDescarga propietarioDescargaData = null;
			CenBdiShpDownloadShareData.CenShpDownloadTollerData downloadTollerData = null;
			Vector vListTollerDelete = null;
			Log logInstance = null;
			int iListDownloadTollers=0;
			long lDownloadId = 0;

			logInstance = Log.getInstance();	
			
			Date dtDate = new Date ( System.currentTimeMillis() ); 

			try {
				// A null list leaves the stored shares untouched. An empty list deletes them all
				// and inserts none.
				if (!shareData.getDownloadTollerListIsNull()){

					// Borramos los porcentajes que hubiese en la BBDD
					lDownloadId = shareData.getIdDownload();
					vListTollerDelete = CenshpPropietarioDescarga.search(header.getConn(), "ID_DESCARGA = " + lDownloadId, null);
					for (int z=0; z<vListTollerDelete.size(); z++) {
						propietarioDescargaData = (CenshpPropietarioDescarga)vListTollerDelete.elementAt(z);
						// Deleting comes before inserting so that the old and new shares never
						// exist side by side for the same download.
						propietarioDescargaData.delete(header.getConn());
					}

					// insertamos los nuevos datos
					iListDownloadTollers = shareData.getDownloadTollerList().size();

					for (int y=0; y<iListDownloadTollers; y++) {
						propietarioDescargaData = new CenshpPropietarioDescarga();
						downloadTollerData = (CenBdiShpDownloadShareData.CenShpDownloadTollerData)shareData.getDownloadTollerList().elementAt(y);
						
						propietarioDescargaData.setIdDescarga(lDownloadId);
						propietarioDescargaData.setIdCliente(downloadTollerData.getIdToller());
						// The rates are stored as given. Nothing here checks their total or looks
						// for duplicate clients.
						propietarioDescargaData.setPorcentaje(downloadTollerData.getRate());
						propietarioDescargaData.setFecHorActExtended(dtDate);
						propietarioDescargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
						propietarioDescargaData.setFecHorCreacionExtended(dtDate);
						propietarioDescargaData.setProgramaAct(_NAME_CLASS);
						
						// creamos el registro
						propietarioDescargaData.newId(header.getConn());														
						// Each new row receives its key from newId before the insert.
						propietarioDescargaData.insert(header.getConn());							
					}
				}
			} catch (GcgcCorruptedRegisterException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100);
			} catch (SQLException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100,((CenBdiResourceBundle) bundle).getString( _CEN_ERR_OPERATING_DB), e.toString());
			} 
		}

		
	/*
	 * Función para borrar los cálculos de una carga 
	 * 
	 *  Parámetros de entrada:
				
                lDownloadId  		- Id de la carga a borrar
   				
        Devuelve:
        	void
		 */
		public static void deleteCalculation(CenRqHeaderData header, ResourceBundle bundle, long lDownloadId) throws BusinessRuleException {			
			// Undoes calculateFinalResults: the computed figures are cleared and the status is
			// returned to 11.
			CenshpDescarga descargaData = null; 
			Log logInstance = null;

			logInstance = Log.getInstance();	
			
			Date dtDate = new Date ( System.currentTimeMillis() ); 
			
			try {
				// Rescatamos la descarga actual y comprobamos que tenga el estado correcto (calculado)
				descargaData = CenshpDescarga.read(header.getConn(), lDownloadId);
				// An unknown id is reported with the download id in the message arguments and code
				// 100.
				if (descargaData == null) {
					Object[] pArguments = { "DOWNLOAD: " + lDownloadId };
					throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(_CEN_ERR_REG_EXI, pArguments), 100L);
				}
				// Fields are cleared and history written only when the status is 12. Otherwise
				// only the status and audit fields change.
				if (!descargaData.isNullEstado() && descargaData.getEstado() == _COD_STATUS_CALCULATED) {

					// borramos los campos calculados de la BBDD
					descargaData.setNullVolumen();
					descargaData.setNullBoilOffRetornado();
					descargaData.setNullBoilOffDensidad();
					descargaData.setNullBoilOffVolumen();
					descargaData.setNullBoilOffEnergia();
					descargaData.setNullLngHhv();
					descargaData.setNullLngHhvMjM3();
					descargaData.setNullLngDensidad();
					descargaData.setNullWobbe();
					descargaData.setNullMasa();
					descargaData.setNullEnergia();
					descargaData.setNullConsumoVolumen();
					descargaData.setNullConsumoEnergia();
					descargaData.setNullMasaFinal();
					descargaData.setNullEnergiaFinal();

					historicDownload(header, bundle, lDownloadId, _COD_STATUS_NOT_CALCULATED, dtDate);
				}

				// Modificamos el estado a "descarga con datos sin calcular"
				descargaData.setEstado(_COD_STATUS_NOT_CALCULATED);
				descargaData.setFecHorActExtended(dtDate);
				descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

				// One update writes the cleared fields, the status and the audit data together.
				descargaData.update(header.getConn());
			} catch (GcgcCorruptedRegisterException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100);
			} catch (SQLException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100, ((CenBdiResourceBundle)bundle).getString(_CEN_ERR_OPERATING_DB), e.toString());
			} 
		}
		
	
}
