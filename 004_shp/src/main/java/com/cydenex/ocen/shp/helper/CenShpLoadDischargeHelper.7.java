package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpDescargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Computes and saves the final volume, mass, energy, boil-off, purge and consumption results of a
 * load or discharge, then marks it finished.
 */
public class CenShpLoadDischargeHelper {  
	 // Constantes
    private static double		dOUREFCONDTEMPKNORM		= 0;
    /**
     * Nothing in this class writes these. Until they are set they stay 0, and the purge and
     * boil-off divisions then yield Infinity or NaN.
     */
    private static double		dOUREFCONDTEMPKSTD		= 0;
    private static double		dOUREFCONDTEMPKBRSTD	= 0;
    private static double		dOUREFCONDPRESSMBARA	= 0;
	/** 
	* Calculates the final result of a process.
	*@param header
	*@param bundle
	*@param lIdProcess	 ID of the process
	*@param szLDFlag	 L, D or LD
	*@param dtDate
	*@throws BusinessRuleException
	*/
	public static void calculateFinalResults(
		CenRqHeaderData header, 
		ResourceBundle bundle,
		long lIdProcess,
		String szLDFlag,
		java.sql.Date dtDate
	)
		throws BusinessRuleException
	{
		CenshpCarga       	cargaData				= null;		// Load data.
		CenshpProcesoCarga 	procesoCargaBeforeData = null;
		CenshpProcesoCarga 	procesoCargaAfterData  = null;
		CenshpDescarga     	descargaData			= null;		
		CenshpProcesoDescarga procesoDescargaBeforeData = null;
		CenshpProcesoDescarga procesoDescargaAfterData  = null;
		CenshpEstados		estadosData				= null;
		Vector						vListFound				= null;		
		Log						logInstance				= null;
		String						szQuery					= "";
		String						szVolume				= "";
		String						szADFlag				= "";
		String						szLD					= "";
		String						szLNGMeasure			= "";
		String						szBoilOffMeasure		= "";
		String						szFormula				= "";
		long						lRefCond				= 0;
		int							iNumSum					= 0;
		ArrayList					aSumVolumen				= new ArrayList();
		ArrayList					aCoeff					= new ArrayList();
		double						dVolume					= 0;
		double						dLNGHHVMJkg				= 0;
		double						dLNGDensity				= 0;
		double						dLNGDensity0C			= 0;
		double				        dK1						= 0;
		double						dK2						= 0;
		double						dTempK					= 0;
		double						dBoilOffHHVMJkg			= 0;
		double						dBoilOffDensity			= 0;
		double						dBoilOffVolume			= 0;
		double						dBoilOffEnergy			= 0;
		double						dMass1					= 0;
		double						dMass2					= 0;
		double 						dEnergy 				= 0;
		double						dEnergy1				= 0;
		double						dEnergy2				= 0;
		double						dLNGVolumeConsumption	= 0;
		double						dFactorConsumo			= 0;
		double						dEnergyConsumptionAnomalia			= 0;
		double						dEnergyConsumption		= 0;
		double						dDeliveredMass			= 0;
		double						dDeliveredEnergy		= 0;
		double						dStdToBase				= 1;	// Default conversion from std to mass base is like mass base to std.
		double						dLNGHHVEkg				= 0;
		double						dLNGHHVEm3				= 0;
		double						dLNGwobbe				= 0;
		double						dBoilOffHHVEm3			= 0;
		double						dBoilOffHHVEkg			= 0;
		double						dLNGMolecularWeight		= 0;
		double						dBoilMolecularWeight	= 0;
		double						dLNGRefCondDensity		= 0;
		double						dExpansionRatio			= 0;
		double						dPRevap					= 0;
		double						dBoilWobbe				= 0;
		double						dMassNG					= 0;
		double						dDensityNG				= 0;
		double						dVolumeNG				= 0;
		double						dEnergyNG				= 0;

		logInstance    = Log.getInstance();
		try {
			// Only "L" takes the load path. "D", "LD" and any other flag read the discharge
			// tables. A null flag throws NullPointerException.
			if ( szLDFlag.equals( "L" ) ) {
				// Read the load.
				cargaData = CenshpCarga.read(header.getConn(), lIdProcess);

				// The before row is F_AD 'A' and the after row is 'D', and only the first match is
				// kept. If none is found, the variable stays null and the later getter calls throw
				// NullPointerException.
				szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'A'";
				vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
				if (!vListFound.isEmpty()) {
					procesoCargaBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0); 
				}
				
				szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'D'";
				vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
				if (!vListFound.isEmpty()) {
					procesoCargaAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);
				}
							
				lRefCond      = cargaData.getCondicionesRef();
				// This is the F_AD value counted as positive in the tank sum. For a load, a tank
				// with A = 100 and D = 4100 contributes 4000.
				szADFlag      = "D";
				szLD          = "CARGA";
				szLNGMeasure  = "L";
				szBoilOffMeasure = "B";
			}
			else {
				// Read the unloading.					  
				descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
				procesoDescargaBeforeData = CenshpProcesoDescarga.read( header.getConn(), lIdProcess, "A" );
				procesoDescargaAfterData = CenshpProcesoDescarga.read( header.getConn(), lIdProcess, "D" );
				

				lRefCond      = descargaData.getCondicionesRef();
				szADFlag      = "A";
				szLD          = "DESCARGA";
				// Lowercase selectors are passed for discharge and uppercase for load. The case is
				// significant to calculateProperties.
				szLNGMeasure  = "l";
				szBoilOffMeasure = "b";
			}

			// Each value is rounded right after it is computed, and later formulas use the rounded
			// value. Moving or dropping a rounding call changes every downstream result.
			CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance( header );
			
			// Without tank rows, the volume stored on the header is used. With tank rows, the
			// per-tank sum below replaces it.
			if(szLDFlag.equals("L")){
	    		vListFound = CenshpCargaTanque.search( header.getConn(), "ID_CARGA = " + lIdProcess, null );
	        	if(vListFound.isEmpty()){
	        		dVolume = cargaData.getVolumen();
	        	}
	    	}		
	    	else{
	    		vListFound = CenshpDescargaTanque.search( header.getConn(), "ID_DESCARGA = " + lIdProcess, null );
	    		if(vListFound.isEmpty()){
	    			dVolume = descargaData.getVolumen();
	    		}
	    	}	    

			// Calculate the global volume.
			if(!vListFound.isEmpty()){
				
				// For LD the discharge tables are summed, but 'D' rows count as positive as in a
				// load, whereas plain D counts 'A' rows as positive.
				if(szLDFlag.equals( "LD" )){
					// Select the total amount unloaded in the tank.
					szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM " +
							  "(SELECT ID_TANQUE, SUM ( VOLUMEN * ( DECODE ( F_AD , 'D', 1 , -1 ) ) )  AS VOLUMEN_CARGADO " +
							  " FROM CENSHP_" + szLD + "_TANQUE " +
							  " WHERE ID_" + szLD + " = " + lIdProcess +
							  " GROUP BY ID_TANQUE) ";		
				}else{
					// Select the total amount unloaded in the tank.
					szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM " +
							  "(SELECT ID_TANQUE, SUM ( VOLUMEN * ( DECODE ( F_AD , '"+szADFlag+"', 1 , -1 ) ) ) AS VOLUMEN_CARGADO " +
							  " FROM CENSHP_" + szLD + "_TANQUE " +
							  " WHERE ID_" + szLD + " = " + lIdProcess +
							  " GROUP BY ID_TANQUE) ";
				}			
				aSumVolumen = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );
				iNumSum = aSumVolumen.size();
				// SUM yields one row, and the loop keeps the last value. A non-numeric string
				// throws NumberFormatException, which none of the handlers here catch.
				for( int i = 0; i < iNumSum; i++ ) {
					RegOutBD reg = ( RegOutBD ) aSumVolumen.get( i );
					szVolume = reg.getString();
					dVolume = new Double( szVolume ).doubleValue();
				}
			}
			
			// Obtención del volumen en CNG
			dVolume = ldAccuracy.roundMagnitude( 39L, dVolume );

			// The rounded volume is saved and feeds every later mass and energy formula.
			if ( szLDFlag.equals( "L" ) ) {
				cargaData.setVolumen( dVolume );
			} else {
				descargaData.setVolumen( dVolume );
			}
				
			// Calculate the magnitudes that need correction.
			szQuery = "SELECT CTE_VALOR_MULT " +
					  "FROM CENBDT_V_UNIDADES_MAGN " +
					  "WHERE CODIGO = (" +
						  "SELECT COD_ESTADO " +
						  "FROM CENSHP_ESTADOS " +
						  "WHERE ID_ESTADO = 2011) ";
			// The stored multiplier is inverted. A value of 4 gives a factor of 0.25, so an HHV of
			// 15 becomes 3.75. With no row the factor stays 1, and a stored 0 gives Infinity.
			aCoeff = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );
			if ( !aCoeff.isEmpty() ) {
				RegOutBD reg = ( RegOutBD ) aCoeff.get( 0 );
				szVolume = reg.getString();
				dStdToBase = new Double( szVolume ).doubleValue();
				dStdToBase = 1/dStdToBase;
			}
	
			dLNGDensity = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
					0, szLDFlag );
	        dLNGHHVMJkg = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		1, szLDFlag );
	        dLNGwobbe = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		2, szLDFlag );
	        dLNGDensity0C = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		3, szLDFlag );

	        // The HHV is rounded before it is converted to the per-kg base, so the conversion
	        // works on the rounded value.
	        dLNGHHVMJkg = ldAccuracy.roundMagnitude( 65L, dLNGHHVMJkg );
			dLNGHHVEm3 = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
        		9, szLDFlag );
			dLNGHHVEkg = dStdToBase * dLNGHHVMJkg;
			
			dLNGDensity = ldAccuracy.roundMagnitude( 21L, dLNGDensity );
			// Two magnitudes are applied in sequence, and the precision of the second one is the
			// one that remains.
			dLNGHHVEkg = ldAccuracy.roundMagnitude( 102L, dLNGHHVEkg );
			dLNGHHVEkg = ldAccuracy.roundMagnitude( 17L, dLNGHHVEkg );
			dLNGHHVEm3 = ldAccuracy.roundMagnitude( 19L, dLNGHHVEm3 );
			dLNGwobbe = ldAccuracy.roundMagnitude( 33L, dLNGwobbe );
			dLNGDensity0C = ldAccuracy.roundMagnitude( 21L, dLNGDensity0C );

			dK1 = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
         			4, szLDFlag );
			dK2 = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
         			5, szLDFlag );
			dK1 = ldAccuracy.roundMagnitude( 35L, dK1 );
			dK2 = ldAccuracy.roundMagnitude( 37L, dK2 );

			dLNGMolecularWeight = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		6, szLDFlag );
			dLNGRefCondDensity = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		8, szLDFlag );

			dExpansionRatio = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		7, szLDFlag );
			
			dExpansionRatio = ldAccuracy.roundMagnitude( 87L, dExpansionRatio );
			
			// A ratio that rounds to exactly 0 leaves the inverse at 0 instead of dividing by
			// zero.
			if ( Double.compare( dExpansionRatio, 0 ) != 0 ) {
				dPRevap = 1/dExpansionRatio;
			}
			
			if ( szLDFlag.equals( "L" ) ) {
		        cargaData.setLngHhv( dLNGHHVEkg );
		        cargaData.setLngDensidad( dLNGDensity );
		        cargaData.setLngHhvMjM3( dLNGHHVEm3 );
		        cargaData.setWobbe( dLNGwobbe );
		        cargaData.setK1( dK1 );
		        cargaData.setK2( dK2 );
		        cargaData.setLngPesoMolecular( dLNGMolecularWeight );	
		        cargaData.setLngDensidadCondRef( dLNGRefCondDensity );
		        cargaData.setRatioExpansion( dExpansionRatio );
		        cargaData.setPRevap( dPRevap );
			} else {
		        descargaData.setLngHhv( dLNGHHVEkg );
		        descargaData.setLngDensidad( dLNGDensity );
		        descargaData.setLngHhvMjM3( dLNGHHVEm3 );
		        descargaData.setWobbe( dLNGwobbe );
		        descargaData.setK1( dK1 );
		        descargaData.setK2( dK2 );
		        descargaData.setLngPesoMolecular( dLNGMolecularWeight );
		        descargaData.setLngDensidadCondRef( dLNGRefCondDensity );
		        descargaData.setRatioExpansion( dExpansionRatio );
		        descargaData.setPRevap( dPRevap );
			}
	        
	        dBoilOffDensity = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
        		0, szLDFlag );
	        
	        // Obtención densidad NG
	        dDensityNG = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
        		10, szLDFlag );
	        ldAccuracy.roundMagnitude( 21L, dDensityNG );
			        
	        dBoilOffHHVEm3 = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
        		1, szLDFlag );
	        dBoilOffHHVMJkg = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
		        	11, szLDFlag);
			// The boil-off per-kg HHV uses the same inverted multiplier as the LNG one.
			dBoilOffHHVEkg = dStdToBase * dBoilOffHHVMJkg;
	        
			// The density is rounded before it is used in the mass and consumption formulas.
			dBoilOffDensity = ldAccuracy.roundMagnitude( 25L, dBoilOffDensity );
			dBoilOffHHVEm3 = ldAccuracy.roundMagnitude( 23L, dBoilOffHHVEm3 );	
			dBoilOffHHVEkg = ldAccuracy.roundMagnitude( 121L, dBoilOffHHVEkg );
	        
	        dBoilMolecularWeight = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
			        	6, szLDFlag);
	        
	        dBoilWobbe = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
			        	2, szLDFlag);
	        dBoilWobbe = ldAccuracy.roundMagnitude( 91L, dBoilWobbe );
	        
	        // Only discharge stores the per-kg boil-off HHV. Only load stores the NG density.
	        if ( szLDFlag.equals( "L" ) ) {
		        cargaData.setBoilOffRetornado( dBoilOffHHVEm3 );
		        cargaData.setBoilOffDensidad( dBoilOffDensity );
		        cargaData.setBoilPesoMolecular( dBoilMolecularWeight );
		        cargaData.setBoilWobbe( dBoilWobbe );
		        cargaData.setNgDensidad( dDensityNG );
	        } else {
		        descargaData.setBoilOffRetornado( dBoilOffHHVEm3 );
		        descargaData.setBoilOffRetornadoKwKg( dBoilOffHHVEkg );
		        descargaData.setBoilOffDensidad( dBoilOffDensity );
		        descargaData.setBoilPesoMolecular( dBoilMolecularWeight );
		        descargaData.setBoilWobbe( dBoilWobbe );
	        }	
	        
			// Get the reference temperature and pressure constants.
			getTempPressureCtes(header, bundle);
			// Reference condition 32 selects the STD temperature and 33 the BRSTD temperature. Any
			// other value falls back to NORM.
			if(lRefCond == 32L){
				dTempK = dOUREFCONDTEMPKSTD; 
			}
			else if(lRefCond == 33L){
				dTempK = dOUREFCONDTEMPKBRSTD; 
			}
			else{
				dTempK = dOUREFCONDTEMPKNORM; 
			}
			// If loading calculate the results for the purge.
			if(szLDFlag.equals("L")){					
				
				// Mass NG (kg) = Purge (Sm3)*[(Standard base temperature (K)/(Normal Reference temperature (K)+NG purge temperature (ºC))]*[NG purge pressure (bara)/Base pressure (bara)]*Mass Density NG (kg/Sm3)
				dMassNG = procesoCargaBeforeData.getNgPurge()* ( dOUREFCONDTEMPKBRSTD / (dOUREFCONDTEMPKNORM+procesoCargaBeforeData.getFinalTempPurge()))*(procesoCargaBeforeData.getFinalPressurePurge()/dOUREFCONDPRESSMBARA)* dDensityNG;
			    // The mass is rounded before the division by 1000. A computed 700 is stored as
			    // 0.7.
			    dMassNG = ldAccuracy.roundMagnitude( 113L, dMassNG ); 
			    // Divided by 1000 to change the unit.
			    dMassNG = dMassNG / 1000;
			    cargaData.setMasaPurge(dMassNG);
			    
			    // Volume NG = Mass NG * 1000 / LNG density
			    dVolumeNG = (dMassNG*1000)/dLNGDensity;
			    dVolumeNG = ldAccuracy.roundMagnitude( 111L, dVolumeNG ); 
			    
			    cargaData.setVolumenPurge(dVolumeNG);
			    
			    // Energy NG = Mass NG * LNG HHV * 1000
			    dEnergyNG = (dMassNG *dLNGHHVEkg)*1000;
			    dEnergyNG = ldAccuracy.roundMagnitude( 103L, dEnergyNG ); 
			    cargaData.setEnergiaPurge(dEnergyNG);
			    
			}					
			
			// Actualiza Boil Off Volumen						  
			if ( szLDFlag.equals( "L" ) ) {
				// The boil-off volume equals the volume × ref temp × mean pressure / ((norm temp +
				// vapour °C) × base pressure). With 1000, 288.15, 1.1, 273.15 + 15 and 1.0, it
				// gives 1100. Load uses the before readings, D the after readings and LD the
				// before readings.
				dBoilOffVolume = dVolume*dTempK*
				procesoCargaBeforeData.getMediaPresion()/((dOUREFCONDTEMPKNORM+procesoCargaBeforeData.getMediaTempVapor())*dOUREFCONDPRESSMBARA);
				dBoilOffVolume = ldAccuracy.roundMagnitude( 27L, dBoilOffVolume );			
				cargaData.setBoilOffVolumen(dBoilOffVolume);
			}
			else if ( szLDFlag.equals( "D" ) ) {			
				dBoilOffVolume = dVolume*dTempK*
				procesoDescargaAfterData.getMediaPresion()/((dOUREFCONDTEMPKNORM+procesoDescargaAfterData.getMediaTempVapor())*dOUREFCONDPRESSMBARA);											  
				dBoilOffVolume = ldAccuracy.roundMagnitude( 27L, dBoilOffVolume );			
				descargaData.setBoilOffVolumen(dBoilOffVolume);
			}
			else {			
				dBoilOffVolume = dVolume*dTempK*
				procesoDescargaBeforeData.getMediaPresion()/((dOUREFCONDTEMPKNORM+procesoDescargaBeforeData.getMediaTempVapor())*dOUREFCONDPRESSMBARA);											  
				dBoilOffVolume = ldAccuracy.roundMagnitude( 27L, dBoilOffVolume );			
				descargaData.setBoilOffVolumen(dBoilOffVolume);
			}
	        
			// Calculate the returned energy.								  
			dBoilOffEnergy = dBoilOffHHVEm3 * dBoilOffVolume;
			dBoilOffEnergy = ldAccuracy.roundMagnitude( 29L, dBoilOffEnergy );
			
			if ( szLDFlag.equals( "L" ) ) {
				cargaData.setBoilOffEnergia( dBoilOffEnergy );
			} else {
				descargaData.setBoilOffEnergia( dBoilOffEnergy );
			}			

			// Calculate the global mass and energy.
			// If you load mean that it is gas that the ship sends. 
			dMass1 = dVolume * dLNGDensity;
			dMass1 = ldAccuracy.roundMagnitude( 41L, dMass1 );
			
			// We substract EVI to calculate the mass that we really receive.
			if ( szLDFlag.equals( "L" ) ) {
				dMass2 = dMass1 - dBoilOffVolume * dBoilOffDensity;
			} else {
				dMass2 = dMass1 - dBoilOffVolume * dBoilOffDensity;
			}
			
			dMass2 = ldAccuracy.roundMagnitude( 41L, dMass2 );			
			
			// This uses the unrounded volume × density product, not the rounded mass above, so the
			// result can differ slightly from mass × HHV.
			dEnergy1 = dVolume * dLNGDensity * dLNGHHVEkg;
			dEnergy1 = ldAccuracy.roundMagnitude( 43L, dEnergy1 );			
			// The net energy is the gross energy minus the returned boil-off energy.
			dEnergy2 = dEnergy1 - dBoilOffEnergy;
			dEnergy2 = ldAccuracy.roundMagnitude( 43L, dEnergy2 );
			
			if ( szLDFlag.equals( "L" ) ) {
			    cargaData.setMasa( dMass1 );
			    cargaData.setMasa2( dMass2 );
			    cargaData.setEnergia( dEnergy1 );
			    cargaData.setEnergia2( dEnergy2 );
			} else {
			    descargaData.setMasa( dMass1 );
			    descargaData.setMasa2( dMass2 );
			    descargaData.setEnergia( dEnergy1 );
			    descargaData.setEnergia2( dEnergy2 );				    	
			}		 
			
			// Obtain the magnitude for the loaded mass / energy.
			estadosData = CenshpEstados.read( header.getConn(), 2050L );
			if ( estadosData != null && !estadosData.isNullCodEstado() ) {
				szFormula = estadosData.getCodEstado();
			}
			
			// Obtain the magnitude for the loaded mass / energy.
			estadosData = CenshpEstados.read( header.getConn(), 2051L );
			// A code read for 2051L replaces one read for 2050L. "2" selects the net energy (after
			// boil-off). Any other value, including empty, selects the gross energy.
			if ( estadosData != null && !estadosData.isNullCodEstado() ) {
				szFormula = estadosData.getCodEstado();
			}

			if ( szFormula.equals( "2" ) ) {
				dEnergy = dEnergy2;
			} else {
				dEnergy = dEnergy1;
			}		
						
			// Calculate the consumed energy.	
			if ( szLDFlag.equals( "L" ) ) {
				// For a load, the meter difference is a mass, and dividing by the boil-off density
				// turns it into a volume. A zero density gives Infinity or NaN.
				dLNGVolumeConsumption = ( procesoCargaAfterData.getConsumo()    - procesoCargaBeforeData.getConsumo() )/dBoilOffDensity;
			} else {
				if ( procesoDescargaBeforeData.getUnidadConsumo() ) {
					// When the unit flag is set, the readings are already volumes and are used as
					// they are.
					dLNGVolumeConsumption = procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo();
				} else {
					dLNGVolumeConsumption = ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() )/dBoilOffDensity;
				}
			}
				
			dLNGVolumeConsumption = ldAccuracy.roundMagnitude( 45L, dLNGVolumeConsumption );					
			if ( szLDFlag.equals( "L" ) ) {
				dEnergyConsumption = dBoilOffHHVEm3 * dLNGVolumeConsumption;
			} else {
				if ( procesoDescargaBeforeData.getUnidadConsumo() ) {
					dEnergyConsumption = dBoilOffHHVEm3 * dLNGVolumeConsumption;
				} else {
					// Without the unit flag, the energy comes from the per-kg HHV and the raw
					// reading difference, not from the rounded volume.
					dEnergyConsumption = dBoilOffHHVEkg * ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() );
				}
				// Consumption anomalies for unloading.											  							
				if ( !procesoDescargaBeforeData.isNullAnomaliaConsumo() ) {
					// Anomaly codes 0, 1 and 2 select a factor. Any other code leaves the factor
					// at 0. The consumption becomes the larger of the metered value and energy
					// times factor. For example, 1,000,000 × 0.001 = 1000 replaces a metered 800.
					if ( procesoDescargaBeforeData.getAnomaliaConsumo() == 0 ) {
						if ( szLDFlag.equals( "D" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getShpDwnAnomalyTypeOne( header.getConn(), header.getErrBundle() ) ).doubleValue();
                        } else if ( szLDFlag.equals( "LD" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getAnomaliaCargaTipo1() ).doubleValue();
                        }
					} else if ( procesoDescargaBeforeData.getAnomaliaConsumo() == 1 ) {
						if ( szLDFlag.equals( "D" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getShpDwnAnomalyTypeTwo( header.getConn(), header.getErrBundle() ) ).doubleValue();
                        } else if ( szLDFlag.equals( "LD" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getAnomaliaCargaTipo2() ).doubleValue();
                        }
					} else if ( procesoDescargaBeforeData.getAnomaliaConsumo() == 2 ) {
						if ( szLDFlag.equals( "D" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getShpDwnAnomalyTypeTree( header.getConn(), header.getErrBundle() ) ).doubleValue();
                        } else if ( szLDFlag.equals( "LD" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getAnomaliaCargaTipo3() ).doubleValue();
                        }
					}
					dEnergyConsumptionAnomalia = dEnergy * dFactorConsumo;
					if(dEnergyConsumptionAnomalia>dEnergyConsumption){
						dEnergyConsumption = dEnergyConsumptionAnomalia;
					}
				}
			}
			
			dEnergyConsumption = ldAccuracy.roundMagnitude( 47L, dEnergyConsumption );
			if ( szLDFlag.equals( "L" ) ) {
				cargaData.setLngConsumido( dLNGVolumeConsumption );
				cargaData.setConsumoEnergia( dEnergyConsumption );
			} else {
				descargaData.setConsumoVolumen( dLNGVolumeConsumption );
				descargaData.setConsumoEnergia( dEnergyConsumption );
			}
			
			// Calculate the delivered mass and energy.
			if ( szLDFlag.equals( "L" ) ) {
				// A load adds the consumed mass, D subtracts it and LD adds it. With the unit
				// flag, the volume difference is turned into mass through the boil-off density.
				dDeliveredMass = dMass1 + ( procesoCargaAfterData.getConsumo() - procesoCargaBeforeData.getConsumo() )  - dBoilOffVolume * dBoilOffDensity;
			}
			if ( szLDFlag.equals( "D" ) ) {
				if ( procesoDescargaBeforeData.getUnidadConsumo() ) {
					dDeliveredMass = dMass1 - ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() ) * dBoilOffDensity  - dBoilOffVolume * dBoilOffDensity;
				} else {
					dDeliveredMass = dMass1 - ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() ) - dBoilOffVolume * dBoilOffDensity;
				}
			}
			if ( szLDFlag.equals( "LD" ) ) {
				if ( procesoDescargaBeforeData.getUnidadConsumo() ) {
					dDeliveredMass = dMass1 + ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() ) * dBoilOffDensity  - dBoilOffVolume * dBoilOffDensity;
				} else {
					dDeliveredMass = dMass1 + ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() )  - dBoilOffVolume * dBoilOffDensity;
				}
			}
			
			dDeliveredMass = ldAccuracy.roundMagnitude( 49L, dDeliveredMass );
			
			if ( szLDFlag.equals( "L" ) || szLDFlag.equals( "LD" ) ) {
				// L and LD add the consumed energy, while D subtracts it. The boil-off energy is
				// always subtracted.
				dDeliveredEnergy = dEnergy1 + dEnergyConsumption  - dBoilOffEnergy;
			} else {
				dDeliveredEnergy = dEnergy1 - dEnergyConsumption  - dBoilOffEnergy;
			}
			
			dDeliveredEnergy = ldAccuracy.roundMagnitude( 51L, dDeliveredEnergy );
			
			if ( szLDFlag.equals( "L" ) ) {
			    cargaData.setMasaFinal( dDeliveredMass );
			    cargaData.setEnergiaFinal( dDeliveredEnergy );
			} else {
			    descargaData.setMasaFinal( dDeliveredMass );
			    descargaData.setEnergiaFinal( dDeliveredEnergy );
			}					  								  							     
				
			// Create the history of the load or discharge.
			if( szLDFlag.equals( "L" ) ) {
				// Label the shipment as finished.
				if( cargaData.getEstado() == 11L ) {
					// A history entry is written only when the state is 11. The state is set to 12
					// below regardless of its previous value.
					historicLoad( header, bundle, lIdProcess, cargaData.getCodCarga(), 12L, "", 0.0, 0.0, 0L, 0L, 0L, dtDate );
				}
				
			} else {
				// Label the shipment as finished.
				if( descargaData.getEstado() == 11L ) {
					historicDischarge( header, bundle, lIdProcess, 12L, dtDate );
				}
			}			
			// Erase date updates
			String strBorradoPlanta = "";
			String strBorradoDagregado = "";									
			String strFechaInicial = "";
			Date dBorradoPlanta = null;
			Date dBorradoDagregado = null;
			Date dFechaInicial = null;
			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
								
			strBorradoPlanta = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(), 
									CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA, header.getErrBundle()), 1); //tipo 1 = Borrado
			// Both erase dates must parse as yyyy-MM-dd. A ParseException skips the header update
			// and measurement inserts below and only logs, although the history entry above has
			// already been written.
			dBorradoPlanta = new Date(dat.parse(strBorradoPlanta).getTime());
			
			strBorradoDagregado = CenShpFechasBalancesHelper.getDatesReports(header.getConn(),  header.getErrBundle(),
										CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle()), 1); //tipo 1 = Borrado
			dBorradoDagregado = new Date(dat.parse(strBorradoDagregado).getTime());
			
			
			if( szLDFlag.equals( "L" ) ) {
				// Label the shipment as finished.
				cargaData.setEstado( 12L );
				cargaData.setFecHorActExtended( dtDate );
				
				cargaData.setProgramaAct( "com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper" );
				cargaData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
				// The header is saved before the erase dates and measurements are updated.
				cargaData.update( header.getConn() );
				
				// Erase date updates
				if(!procesoCargaBeforeData.isNullFechaMediciones()){
					dFechaInicial = procesoCargaBeforeData.getFechaMediciones();
					strFechaInicial = dat.format(dFechaInicial);
					// The erase date only ever moves earlier, and only when the measurement date
					// precedes it.
					if(dFechaInicial.before(dBorradoPlanta)){
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strFechaInicial); //tipo 1 = Borrado 
					}
					if(dFechaInicial.before(dBorradoDagregado)){
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO,bundle), 1, strFechaInicial); //tipo 1 = Borrado												
					}
				}
				
				
			} else {		
				
				// Label the shipment as finished.
				descargaData.setEstado( 12L );
				descargaData.setFecHorActExtended( dtDate );
				
				descargaData.setProgramaAct( "com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper" );
				descargaData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
				descargaData.update( header.getConn() );	
				
				// Erase date updates
				if(!procesoDescargaBeforeData.isNullFechaMediciones()){
					dFechaInicial = procesoDescargaBeforeData.getFechaMediciones();
					// The discharge path formats the gas day derived from the measurement
					// timestamp, but it compares the plain measurement date.
					strFechaInicial = dat.format( CenShpGcFicherosHelper.calcularDiaGas(procesoDescargaBeforeData.getFechaMedicionesTs()));
					if(dFechaInicial.before(dBorradoPlanta)){
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strFechaInicial); //tipo 1 = Borrado 															
					}
					if(dFechaInicial.before(dBorradoDagregado)){
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strFechaInicial); //tipo 1 = Borrado												
					}
				}
			}

			boolean[] bResult   = null;
			
			// Inserción de mediciones
			ArrayList listaMedidasInsert=new ArrayList();
			// This holds a numeric measure code.
			long	strMeasureCode=0;
			double doValorAcum=0;
			
			
			//volumen en CNG -> evolución desde primera medición hasta la ultima procesada
			if ( !szLDFlag.equals("L") ){
				Date dFechaFinal = procesoDescargaAfterData.getFechaMediciones();
				
				if(szLDFlag.equals( "LD" )) {
					// The measure code comes from a global constant. A non-numeric value throws
					// NumberFormatException.
					strMeasureCode=Long.valueOf(CenShpShared.getGlobalCteString( header.getConn(), CenShpShared.SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_CARGADO, header.getErrBundle()));
				} else if(szLDFlag.equals( "D" )) {	
					strMeasureCode=Long.valueOf(CenShpShared.getGlobalCteString( header.getConn(), "SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_DESCARGADO", header.getErrBundle()));
				}
				
				// Medición global del día; las medidas se insertan al final de la rutina
				CenBdiMeasureReadingsValuesData measureData = new CenBdiMeasureReadingsValuesData();
				measureData.setMeasureCode(strMeasureCode);
				measureData.setMeasureDate(new Timestamp(dFechaFinal.getTime()));
				doValorAcum = obtenerMedicion(strMeasureCode, dFechaInicial, dFechaFinal, header);
				// Only the increment is inserted: the total volume minus what is already
				// accumulated between the initial and final dates. For example, 5000 with 3200
				// already recorded inserts 1800.
				measureData.setValue((double) (dVolume - doValorAcum));
				listaMedidasInsert.add(measureData);				
				
				// Medición del gas de antorcha
				double dGasAntorcha = 0;
				if(szLDFlag.equals("LD")){
					strMeasureCode=CenShpShared.getCodMedidaCargaAntorchakg();
					
					measureData = new CenBdiMeasureReadingsValuesData();
					measureData.setMeasureCode(strMeasureCode);
					
					// Se carga por diferencia entre lecturas
					dGasAntorcha = procesoDescargaBeforeData.getLecAntorcha()-procesoDescargaAfterData.getLecAntorcha();
					doValorAcum = obtenerMedicion(strMeasureCode, dFechaInicial, dFechaFinal, header);
					measureData.setValue((double)dGasAntorcha-doValorAcum);
					
					dFechaFinal = procesoDescargaAfterData.getFechaMediciones();
					measureData.setMeasureDate(new Timestamp(dFechaFinal.getTime()));					
					
					listaMedidasInsert.add(measureData);	
					
				}
				// An InvalidResult is only printed. bResult stays null, the failure is traced and
				// the method still returns normally.
				try {
					bResult = CenBdiMeasurementHelper.insertMeasurement(header, listaMedidasInsert, false, true);
				} catch (InvalidResult e) {
					e.printStackTrace();
				}
				
				if (bResult != null && bResult[0] == true){
					Log.getInstance().trace("Se han realizado correctamente las inserciones de las mediciones");
				}
				else {
					Log.getInstance().trace("Se ha producido un error en la inserci\u00F3n de mediciones");
				}
			}
		} catch( GcgcCorruptedRegisterException e ) {
			// Corrupted records and SQL errors are both rethrown as BusinessRuleException with
			// code -100.
			logInstance.error("[" + new java.sql.Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException( ((CenShpResourceBundle)bundle).getString( "CorruptedData" ), -100 );
		} catch( SQLException e ) {
			logInstance.error("[" + new java.sql.Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException( -100, ((CenShpResourceBundle)bundle).getString( "ErrorWhileOperatingDatabase" ), e.toString() );
		} catch (ParseException e) {
			// ParseException is logged and swallowed, so the caller sees a normal return even
			// though the results may not have been saved.
			logInstance.error(e.toString());
			e.printStackTrace();
		}
		
	}//End calculateFinalResults
	
} // End class
