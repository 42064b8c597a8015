/*
 * Stores gas-composition samples for a load or discharge and derives LNG and boil-off properties
 * from them. managementLngBoilOff writes each sample as a CenshpDatosPi row, rounded through
 * CenShpLDAccuracy. It then deletes rows of the same load that were not stamped during that call.
 * Both calculateProperties methods read the averaged rows of one measure type and turn them into
 * component fractions in a CenShpLNGBlendData. They set pressure and temperature from process
 * records or from reference conditions and hand the blend to CenShpLNGCalculationHelper. Reference
 * conditions are cached in static fields by getCalculationConfig, which every calculation calls
 * before reading them.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpDatosPi;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * All members are static; the connection and the acting user always come from the CenRqHeaderData
 * passed in, so each call works inside the caller's database session.
 */
public class CenShpGasCompositionHelper {

	/**
	 * Keys looked up in the CenShpResourceBundle to build the messages of the
	 * BusinessRuleExceptions thrown below.
	 */
	private static final String _CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private static final String _CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	private static final String _CEN_ERR_REG_MOD = "RegisterWasModified";
	private static final String _CEN_ERR_DWN_NO_LNG = "DWN_NoLNGSamplesToCalculate";
	private static final String _CEN_ERR_DWN_NO_BOIL = "DWN_NoBOILSamplesToCalculate";	
	/**
	 * Written as the program name on every row this class inserts.
	 */
	private static final String _NAME_CLASS = "com.cydenex.ocen.shp.helper.CenShpGasCompositionHelper";	

	/**
	 * Reference values filled lazily by getCalculationConfig and shared by every caller; a value
	 * still at 0 means it was not loaded, which makes getCalculationConfig read all four rows
	 * again on its next call.
	 */
	private static double dRefCondTempKNorm = 0;
	private static double dRefcondTempKStd = 0;
	private static double dRefcondTempKBrStd = 0;
	private static double dRefcondPressMbara = 0;	
	/**
	 * Fixed divisor applied to the real density only for iType 10 in the six-argument
	 * calculateProperties.
	 */
	private static double dRefconvFactorMbara = 1.0019574594482;
	/**
	 * Empty until getCalculationConfig loads it; "R" selects real and "I" ideal density or volume
	 * for boil-off results, and any other value leaves those results at 0.
	 */
	private static String gasDisplacedCconditions = "";
	
	/**
	 * Upserts each CenBdiShpLngBoilOffData in aListData as a CenshpDatosPi row, then removes older
	 * rows of the same load; lTypeBoil decides which older rows are candidates for removal. An
	 * empty list writes and deletes nothing.
	 */
	public static void managementLngBoilOff (CenRqHeaderData header,  ResourceBundle bundle, ArrayList aListData, long lTypeBoil) throws BusinessRuleException 
	{	
		CenshpDatosPi datosPiData = null;
		CenshpDatosPi datosPiDataTemp = null;
		CenBdiShpLngBoilOffData compositionData = null; 		
		CenshpProcesoCarga procesoCargaData = null;
		Vector vListMeasurements = null;
		Vector vListProcCarga = null;
		Log logInstance = null;
		boolean bInsert = false;

		// Used only to compare timestamps to the second: an older row is kept only if its update
		// time formats to the same text as this call's time.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		String dateString = "";
		String fecHorActString = "";
		String szQuery = "";
		String szQuery2 = "";
		String szLDFlag = "";
		long lAccuracyCode = 0;

		logInstance = Log.getInstance();
		// One timestamp for the whole call; every row written below gets it as its update time,
		// and the cleanup step relies on this to spare the rows just written.
		java.sql.Date dtDate = new java.sql.Date(System.currentTimeMillis());

		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método managementLngBoilOff");

		try {

			CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(header);

			for (int i=0; i < aListData.size(); i ++) {

				bInsert = false;

				compositionData = (CenBdiShpLngBoilOffData) aListData.get(i);

				// A null id means a new row. An id that is not found in the table also becomes an
				// insert, and it gets a fresh id from newId, so the given id is not reused.
				if (compositionData.getIdPiIsNull()) {

					datosPiData = new CenshpDatosPi();

				} else {

					datosPiData = CenshpDatosPi.read(header.getConn(), compositionData.getIdPi());

					// For an existing row, a different optimistic-lock value means someone changed
					// it since it was read, so the whole call stops with code 100 before anything
					// else is written.
					if (datosPiData == null) {

						datosPiData = new CenshpDatosPi();
						bInsert = true;

					} else if (datosPiData.getOptimistLock() != compositionData.getOptimistLock())
						throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_REG_MOD), 100);
				}

				if (!compositionData.getCodLoadIsNull())
					datosPiData.setCodCarga(compositionData.getCodLoad());

				// The flag is compared case-insensitively, so "l" and "L" both give accuracy code
				// 1; it must be set before the value is rounded below, since the rounding uses
				// this code.
				if (!compositionData.getFLngBoilIsNull()) {
					datosPiData.setFLngBoil(compositionData.getFLngBoil());
					if (compositionData.getFLngBoil().toUpperCase().equals("L"))
						lAccuracyCode = 1;
					else if (compositionData.getFLngBoil().toUpperCase().equals("B"))
						lAccuracyCode = 3;
					else if (compositionData.getFLngBoil().toUpperCase().equals("M"))
						lAccuracyCode = 17;
					else if (compositionData.getFLngBoil().toUpperCase().equals("C"))
						lAccuracyCode = 23;
				}
				if (!compositionData.getCodCompIsNull())
					datosPiData.setCodComp(compositionData.getCodComp());

				if (!compositionData.getDesCompIsNull())
					datosPiData.setDesComp(compositionData.getDesComp());

				if (!compositionData.getValueIsNull()) {
					// The stored value is the rounded one, e.g. with code 3 the sample goes
					// through the same rounding that calculateProperties later applies to boil-off
					// rows.
					datosPiData.setValor(ldAccuracy.roundMagnitude(lAccuracyCode, compositionData.getValue()));
				}
				if (!compositionData.getFAverageIsNull())
					datosPiData.setFMedia(compositionData.getFAverage());

				if (!compositionData.getSampleTimeIsNull())
					datosPiData.setFechaLecturaExtended(new java.sql.Date(compositionData.getSampleTime().getTime()));

				datosPiData.setFecHorActExtended(dtDate);
				// The user id is stored as text, e.g. user 42 is saved as "42".
				datosPiData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

				// Only rows that were read successfully are updated; both new-id cases take the
				// insert branch, which also sets the creation date and program name.
				if (!compositionData.getIdPiIsNull() && !bInsert) {

					datosPiData.update(header.getConn());

				} else {

					datosPiData.setFecHorCreacionExtended(dtDate);
					datosPiData.setProgramaAct(_NAME_CLASS);
					// A new id must be assigned before insert, since the row read with the
					// caller's id was not found or no id was given.
					datosPiData.newId(header.getConn());
					datosPiData.insert(header.getConn());

				}
			}

			//Eliminar la muestra de composición anterior.
			if (aListData.size() != 0) {
				// The last item of the list decides the load/discharge flag for the whole cleanup:
				// an uppercase first letter of its boil-off flag gives "L", anything else "D",
				// matching the lowercase letters used for discharge rows elsewhere in this class.
				if (Character.isUpperCase(compositionData.getFLngBoil().charAt(0)))
					szLDFlag="L";
				else
					szLDFlag="D";
				
				dateString = formatter.format(dtDate);
				
				// lTypeBoil 2 limits the cleanup to boil-off rows ("B" for load, "b" for
				// discharge); 3 consults the load process record; 4 also clears stored
				// calculations; any other value targets every row of the load.
				if (lTypeBoil == 2 )  {
					
					if (szLDFlag.equals("L")) {
						szQuery = "COD_CARGA = '" + escapeSqlLiteral(compositionData.getCodLoad()) + "'" +
								   " AND F_LNG_BOIL = 'B'";
					}
					else {
						szQuery = "COD_CARGA = '" + escapeSqlLiteral(compositionData.getCodLoad()) +"'" +
								  " AND F_LNG_BOIL = 'b'";
					}
				}
				else if (lTypeBoil == 3 ) {
					
					if (szLDFlag.equals("L")) {
						// The load code must be numeric here, e.g. "1375" becomes 1375; a
						// non-numeric code raises NumberFormatException, which none of the catch
						// blocks below handle.
						szQuery2 = "ID_CARGA = "+Long.parseLong(compositionData.getCodLoad())+""+
								   " AND F_AD = 'D'";												 
							
						vListProcCarga = CenshpProcesoCarga.search(header.getConn(), szQuery2, null);

						if (!vListProcCarga.isEmpty())
						{
							procesoCargaData = (CenshpProcesoCarga) vListProcCarga.elementAt(0);
							// Only the first matching process record is used; boil-off type 2
							// restricts deletion to "L" rows, any other type or no record at all
							// targets every row of the load.
							if (procesoCargaData.getBoiloffTipo() == 2)	
								szQuery = "COD_CARGA = '" + escapeSqlLiteral(compositionData.getCodLoad()) + "'" +
										   " AND F_LNG_BOIL = 'L'" ;
							else
								szQuery = "COD_CARGA = '" + escapeSqlLiteral(compositionData.getCodLoad()) + "'";
						}
						else
							szQuery = "COD_CARGA = '" + escapeSqlLiteral(compositionData.getCodLoad()) + "'" ;
					}	
				}
				else if (lTypeBoil == 4) {
					// Eliminty original psotprocess Values					
					szQuery = "COD_CARGA = '" +  escapeSqlLiteral(compositionData.getCodLoad()) + "'";
					// Also clears the stored load/discharge calculations for this load, using the
					// same L/D flag; a null load code skips this call.
					if (!compositionData.getCodLoadIsNull()) 
						CenShpLoadDischargeHelper.deleteCalculationLD(header, bundle,Long.parseLong(compositionData.getCodLoad()), szLDFlag);

				}		
				else 
					szQuery = "COD_CARGA = '" + escapeSqlLiteral(compositionData.getCodLoad()) + "'";
					

				// An empty query occurs only for lTypeBoil 3 with a discharge flag, and then
				// nothing is searched or deleted.
				vListMeasurements = szQuery.equals("") ? new Vector() : CenshpDatosPi.search(header.getConn(), szQuery, null);

				if(!vListMeasurements.isEmpty())
				{
					for(int z = 0 ; z < vListMeasurements.size(); z++)
					{
						datosPiDataTemp = (CenshpDatosPi) vListMeasurements.elementAt(z);

						fecHorActString = formatter.format(datosPiDataTemp.getFecHorAct());					

						// Rows stamped with this call's time, both inserted and updated, survive;
						// every other matching row is deleted.
						if(!fecHorActString.equals(dateString))
							datosPiDataTemp.delete(header.getConn());
					}
				}				
			}
			
		} catch (GcgcCorruptedRegisterException exc) {

			// Corrupted-register errors are reported with code -100 and the generic corrupted-data
			// message; the cause is only logged.
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + exc.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100);

		} catch (SQLException exc) {

			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + exc.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString(_CEN_ERR_OPERATING_DB), exc.toString());

		} catch (BusinessRuleException exc) {

			// Business errors, such as the optimistic-lock conflict, pass through unchanged.
			throw exc;

		}
	}
	
	/**
	 * Computes one property of the averaged composition of measure szMeasure for process
	 * lIdProcess; iType picks the property and szLDFlag which process record supplies the
	 * operating conditions. Returns 0 when no branch matches.
	 */
	public static double calculateProperties (CenRqHeaderData header,  ResourceBundle bundle, long lIdProcess, String szMeasure, int iType, String szLDFlag) throws BusinessRuleException {
		
		CenshpDatosPi datosPiData = null;
		Vector vListMeasurements = null;
		CenShpLNGBlendData blendData = null;
		CenShpLNGBlendData blendDataResult = null;
		CenshpCarga cargaData = null;
		CenshpDescarga descargaData = null;
		CenshpProcesoCarga procesoCargaDataAfter = null;
		CenshpProcesoDescarga procesoDescargaDataBefore = null;
		CenshpProcesoDescarga procesoDescargaDataAfter = null;		
		Vector vListFound = null;
		Log logInstance = null;
		double dResult = 0;
		int iNMed = 0;
		int iIdComponent = 0;
		String szQuery = "";
		long lRefConditions = 0;
		long lAccuracyCode = 0;
		
		logInstance = Log.getInstance();
		
		try {
			
			blendData = new CenShpLNGBlendData();

			if(szLDFlag.equals("L"))
			{
				// For a load, only the first process record with F_AD 'D' is used; if none exists,
				// procesoCargaDataAfter stays null.
				szQuery = "ID_CARGA = " +  lIdProcess + " AND F_AD = 'D'"; 
				vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
				if (!vListFound.isEmpty())				
					procesoCargaDataAfter = (CenshpProcesoCarga) vListFound.elementAt(0);			
			}
			else
			{
				// For anything but "L", both discharge process records are read, with "A" and with
				// "D"; which one is used depends on whether szLDFlag is exactly "D".
				procesoDescargaDataBefore = CenshpProcesoDescarga.read(header.getConn(), lIdProcess, "A");
				procesoDescargaDataAfter = CenshpProcesoDescarga.read(header.getConn(), lIdProcess, "D");
			}
			
			CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(header);
			// Must run before the reference temperatures and pressure are read in the branches
			// below.
			getCalculationConfig(header, bundle);
			
			// Only averaged rows (F_MEDIA 1) are used; szMeasure goes into the query as given,
			// while the branches below compare it uppercased.
			vListMeasurements = CenshpDatosPi.search(header.getConn(), "COD_CARGA = '" + lIdProcess + "' AND F_LNG_BOIL = '" + escapeSqlLiteral(szMeasure) + "' AND F_MEDIA = 1",null);			
			iNMed = vListMeasurements.size();
			
			if( iNMed != 0)
			{
				blendData.setMeasureType(szMeasure);
				
				for(int i = 0; i < iNMed; i++)
				{
					datosPiData = (CenshpDatosPi) vListMeasurements.elementAt(i);
					
					if(datosPiData.getCodComp().equals("nitrogen"))
						iIdComponent = 52;
					else if(datosPiData.getCodComp().equals("methane"))
						iIdComponent = 1;
					else if(datosPiData.getCodComp().equals("ethane"))
						iIdComponent = 2;
					else if(datosPiData.getCodComp().equals("propane"))
						iIdComponent = 3;
					else if(datosPiData.getCodComp().equals("n_butane"))
						iIdComponent = 4;
					else if(datosPiData.getCodComp().equals("i_butane"))
						iIdComponent = 5;
					else if(datosPiData.getCodComp().equals("n_pentane"))
						iIdComponent = 6;
					else if(datosPiData.getCodComp().equals("i_pentane"))
						iIdComponent = 7;
					else if(datosPiData.getCodComp().equals("hexane"))
						iIdComponent = 9;
					else if(datosPiData.getCodComp().equals("carbon_dioxide"))
						iIdComponent = 54;

					if (szMeasure.toUpperCase().equals("B"))
						lAccuracyCode = 3;
					else
						lAccuracyCode = 1;
					// Values are percentages and become fractions, e.g. a rounded 91.2 for methane
					// is stored as 0.912 under component id 1.
					blendData.setComponent(iIdComponent, (ldAccuracy.roundMagnitude(lAccuracyCode, datosPiData.getValor())/100));		
				}
				
				// iType 0 for LNG: density at process conditions. Flag "L" uses the load record,
				// "D" the discharge record read with "A", any other flag the one read with "D".
				if(iType == 0 && szMeasure.toUpperCase().equals("L"))
				{
					if(szLDFlag.equals("L"))
					{
						blendData.setPressure(procesoCargaDataAfter.getMediaPresion());
						blendData.setTemperature(procesoCargaDataAfter.getMediaTempLiquido());						
					}
					else if( szLDFlag.equals("D"))
					{
						blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
						blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
						
					}
					else
					{
						blendData.setPressure(procesoDescargaDataAfter.getMediaPresion());
						blendData.setTemperature(procesoDescargaDataAfter.getMediaTempLiquido());
					}
					
					dResult = CenShpLNGCalculationHelper.calculateLNGBlendDensity(blendData);
				}
				else if(iType == 3 && szMeasure.toUpperCase().equals("L"))
				{
					if(szLDFlag.equals("L"))
						cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
					else
						descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);			
					
					// Temperature 0 with the reference pressure; the real density of the blend
					// properties is the result.
					blendData.setTemperature(0);
					blendData.setPressure(dRefcondPressMbara / 10);
					blendDataResult = CenShpLNGCalculationHelper.calculateLNGBlendProperties(header,blendData);
					
					dResult = blendDataResult.getRealDensity();
				}
				else if(iType == 10 && szMeasure.toUpperCase().equals("L"))
				{
					if(szLDFlag.equals("L"))
						cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
					else
						descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);			
					
					// Temperature is the difference of two reference values, e.g. stored values
					// 288.15 and 273.15 give 15.
					blendData.setTemperature(dRefcondTempKStd - dRefCondTempKNorm);
					blendData.setPressure(dRefcondPressMbara / 10);
					blendDataResult = CenShpLNGCalculationHelper.calculateLNGBlendProperties(header,blendData);
					
					// The real density is divided by the fixed factor in dRefconvFactorMbara.
					dResult = (blendDataResult.getRealDensity()) / dRefconvFactorMbara;
				}
				else if(iType == 4 && szMeasure.toUpperCase().equals("L"))
				{
					if(szLDFlag.equals("L"))
					{
						blendData.setPressure(procesoCargaDataAfter.getMediaPresion());
						blendData.setTemperature(procesoCargaDataAfter.getMediaTempLiquido());						
					}
					else if( szLDFlag.equals("D"))
					{
						blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
						blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
					}
					else
					{
						blendData.setPressure(procesoDescargaDataAfter.getMediaPresion());
						blendData.setTemperature(procesoDescargaDataAfter.getMediaTempLiquido());
					}
					
					// iTypes 4 and 5 use the same process conditions as iType 0 and differ only in
					// the selector passed to calculate_K1_K2, 1 here and 2 below.
					dResult = CenShpLNGCalculationHelper.calculate_K1_K2(blendData, 1);
				}
				else if(iType == 5 && szMeasure.toUpperCase().equals("L"))
				{
					if(szLDFlag.equals("L"))
					{
						blendData.setPressure(procesoCargaDataAfter.getMediaPresion());
						blendData.setTemperature(procesoCargaDataAfter.getMediaTempLiquido());
						
					}
					else if( szLDFlag.equals("D"))
					{
						blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
						blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
					}
					else
					{
						blendData.setPressure(procesoDescargaDataAfter.getMediaPresion());
						blendData.setTemperature(procesoDescargaDataAfter.getMediaTempLiquido());
					}
					dResult = CenShpLNGCalculationHelper.calculate_K1_K2(blendData, 2);
				}
				else
				{
					if(szLDFlag.equals("L"))
					{
						cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
						lRefConditions = cargaData.getCondicionesRef();
					}
					else
					{
						descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);				
						lRefConditions = descargaData.getCondicionesRef();
					}

					 
					// Codes 32 and 33 pick which reference temperature is offset from
					// dRefCondTempKNorm; any other code sets temperature 0.
					if(lRefConditions == 32)
						blendData.setTemperature(dRefcondTempKStd - dRefCondTempKNorm);
					else if (lRefConditions == 33)
						blendData.setTemperature(dRefcondTempKBrStd - dRefCondTempKNorm);
					else
						blendData.setTemperature(0);
					
					// The stored pressure is divided by ten, e.g. 1013.25 is passed as 101.325.
					blendData.setPressure(dRefcondPressMbara / 10);
					blendDataResult = CenShpLNGCalculationHelper.calculateLNGBlendProperties(header,blendData);				
					
					// The first matching test wins: iType 2 gives the Wobbe index and 6 the
					// molecular weight for any measure. Any LNG iType not caught earlier gives the
					// mass PCS, and boil-off gives it only for iType 11. A null result or an
					// unmatched combination leaves 0.
					if(blendDataResult != null && iType == 2)
						dResult = blendDataResult.getSupWobbeIndex();
					else if(blendDataResult != null && iType == 6)
						dResult = blendDataResult.getMolecularWeight();
					else if(iType == 7 && szMeasure.toUpperCase().equals("L"))	
					{
						// Specific density: LNG density at process conditions divided by the density at reference conditions.

						double densityCondRef = blendDataResult.getCondRefDensity();
						
						 // blendData is reused, so only pressure and temperature are overwritten
						 // with process conditions; the composition set above stays in place.
						 if(szLDFlag.equals("L"))
						 {
							blendData.setPressure(procesoCargaDataAfter.getMediaPresion());
							blendData.setTemperature(procesoCargaDataAfter.getMediaTempLiquido());						
						 }
						 else if( szLDFlag.equals("D"))
						 {
							blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
							blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());							
						 }
						 else
						 {
							blendData.setPressure(procesoDescargaDataAfter.getMediaPresion());
							blendData.setTemperature(procesoDescargaDataAfter.getMediaTempLiquido());							
						 }						 
						 
						 double densityLNG = CenShpLNGCalculationHelper.calculateLNGBlendDensity(blendData);
						 
						 // The ratio of process-condition density to reference-condition density,
						 // e.g. 450 over 470 gives about 0.957.
						 dResult = densityLNG / densityCondRef;
					}
					else if(blendDataResult != null && iType == 8)
						dResult = blendDataResult.getCondRefDensity();
					else if(blendDataResult != null && iType == 9)
						dResult = blendDataResult.getVolumPCS();
					else if(blendDataResult != null && (szMeasure.toUpperCase().equals("L") || 
													   (szMeasure.toUpperCase().equals("B") && 
													    iType == 11)))
						dResult = blendDataResult.getMassPCS();
					else if(blendDataResult != null && (szMeasure.toUpperCase().equals("B") && 
														iType == 1) )
						dResult = blendDataResult.getVolumPCS();
					else if(blendDataResult != null && (szMeasure.toUpperCase().equals("B") && 
														iType == 0) )
					{
						// Boil-off iType 0 returns real or ideal density depending on the cached
						// setting; any other setting returns 0.
						if( gasDisplacedCconditions.equals("R"))
							dResult = blendDataResult.getRealDensity();
						else if (gasDisplacedCconditions.equals("I"))
							dResult = blendDataResult.getIdealDensity();
					}
						
				}
			}
			else 
			{
				// No averaged rows is an error only for "L" and "B" (either case); other measure
				// letters fall through and return 0.
				if (szMeasure.toUpperCase().equals("L"))
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_DWN_NO_LNG), 100);
				else if ( szMeasure.toUpperCase().equals("B"))
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_DWN_NO_BOIL), 100);
			}

		} catch (SQLException exc) {
			
			// Database errors are logged and rethrown as a business error with code -100 and the
			// driver message attached.
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + exc.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString(_CEN_ERR_OPERATING_DB), exc.toString());
			
		}
			
		// Stays 0 when no branch assigned a value.
		return dResult;
	}
	
	/**
	 * Discharge-only variant: operating conditions always come from the discharge process record
	 * read with "A", and measures are compared exactly as lowercase "l" and "b". An uppercase
	 * measure still queries rows but matches no measure-specific branch.
	 */
	public static double calculateProperties (CenRqHeaderData header,  ResourceBundle bundle, long lIdProcess, String szMeasure, int iType) throws BusinessRuleException {
		
		CenshpDatosPi datosPiData = null;
		Vector vListMeasurements = null;
		CenShpLNGBlendData blendData = null;
		CenShpLNGBlendData blendDataResult = null;
		CenshpDescarga descargaData = null;
		CenshpProcesoDescarga procesoDescargaDataBefore = null;
		Log logInstance = null;
		double dResult = 0;
		int iNMed = 0;
		int iIdComponent = 0;

		logInstance = Log.getInstance();
		long lAccuracyCode = 0;		
		
		try
		{
			blendData = new CenShpLNGBlendData();

			// Unlike the six-argument form, the record read with "D" is never consulted.
			procesoDescargaDataBefore = CenshpProcesoDescarga.read(header.getConn(), lIdProcess, "A");
			CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(header);
			getCalculationConfig(header, bundle);			
			
			vListMeasurements = CenshpDatosPi.search(header.getConn(), "COD_CARGA = '" + lIdProcess + "' AND F_LNG_BOIL = '" + escapeSqlLiteral(szMeasure) + "' AND F_MEDIA = 1",null);			
			iNMed = vListMeasurements.size();
			
			if( iNMed != 0)
			{
				for(int i = 0; i < iNMed; i++)
				{
					datosPiData = (CenshpDatosPi) vListMeasurements.elementAt(i);
					
					if(datosPiData.getCodComp().equals("nitrogen"))
						iIdComponent = 52;
					else if(datosPiData.getCodComp().equals("methane"))
						iIdComponent = 1;
					else if(datosPiData.getCodComp().equals("ethane"))
						iIdComponent = 2;
					else if(datosPiData.getCodComp().equals("propane"))
						iIdComponent = 3;
					else if(datosPiData.getCodComp().equals("n_butane"))
						iIdComponent = 4;
					else if(datosPiData.getCodComp().equals("i_butane"))
						iIdComponent = 5;
					else if(datosPiData.getCodComp().equals("n_pentane"))
						iIdComponent = 6;
					else if(datosPiData.getCodComp().equals("i_pentane"))
						iIdComponent = 7;
					else if(datosPiData.getCodComp().equals("hexane"))
						iIdComponent = 9;
					else if(datosPiData.getCodComp().equals("carbon_dioxide"))
						iIdComponent = 54;

					if (szMeasure.toUpperCase().equals("B"))
						lAccuracyCode = 3;
					else
						lAccuracyCode = 1;
					blendData.setComponent(iIdComponent, (ldAccuracy.roundMagnitude(lAccuracyCode,datosPiData.getValor())/100));		
				}
				
				// Exact comparisons: only "l" reaches the four process-condition branches; any
				// other measure goes to the reference-condition branch.
				if(iType == 0 && szMeasure.equals("l"))
				{
					blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
					blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
					dResult = CenShpLNGCalculationHelper.calculateLNGBlendDensity(blendData);
				}
				else if(iType == 3 && szMeasure.equals("l"))
				{
					descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
					blendData.setTemperature(0);
					blendData.setPressure(dRefcondPressMbara / 10);
					blendDataResult = CenShpLNGCalculationHelper.calculateLNGBlendProperties(header,blendData);
					dResult = blendDataResult.getRealDensity();
				}
				else if(iType == 4 && szMeasure.equals("l"))
				{
					blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
					blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
					dResult = CenShpLNGCalculationHelper.calculate_K1_K2(blendData, 1);
				}
				else if(iType == 5 && szMeasure.equals("l"))
				{
					blendData.setPressure(procesoDescargaDataBefore.getMediaPresion());
					blendData.setTemperature(procesoDescargaDataBefore.getMediaTempLiquido());
					dResult = CenShpLNGCalculationHelper.calculate_K1_K2(blendData, 2);
				}
				else
				{
					// Reference temperature comes from the discharge's reference-condition code,
					// with the same 32/33 choice as the six-argument form.
					descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);				

					if(descargaData.getCondicionesRef() == 32)
						blendData.setTemperature(dRefcondTempKStd - dRefCondTempKNorm);
					else if (descargaData.getCondicionesRef() == 33)
						blendData.setTemperature(dRefcondTempKBrStd - dRefCondTempKNorm);
					else
						blendData.setTemperature(0);

					blendData.setPressure(dRefcondPressMbara / 10);
					blendDataResult = CenShpLNGCalculationHelper.calculateLNGBlendProperties(header,blendData);				

					// iType 2 gives the Wobbe index for any measure, every other LNG iType the
					// mass PCS, and boil-off returns volume for iType 1 or density for iType 0. In
					// both boil-off cases the cached setting chooses between real and ideal
					// values.
					if(blendDataResult != null && iType == 2)
						dResult = blendDataResult.getSupWobbeIndex();
					else if(blendDataResult != null && szMeasure.equals("l"))
						dResult = blendDataResult.getMassPCS();
					else if(blendDataResult != null && (szMeasure.equals("b") && iType == 1) )
					{
						if( gasDisplacedCconditions.equals("R"))
							dResult = blendDataResult.getVolumPCS();
						else if (gasDisplacedCconditions.equals("I"))							
							dResult = blendDataResult.getIdealVolumPCS();
					}
					else if(blendDataResult != null && (szMeasure.equals("b") && iType == 0) )
					{
						if( gasDisplacedCconditions.equals("R"))
							dResult = blendDataResult.getRealDensity();
						else if (gasDisplacedCconditions.equals("I"))
							dResult = blendDataResult.getIdealDensity();
					}
				}
			}
			else {
				// Throw error
				if (szMeasure.equals("l"))
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_DWN_NO_LNG), 100);
				else if ( szMeasure.equals("b"))
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_DWN_NO_BOIL), 100);

			}

		} catch (SQLException exc) {
			// SQL errors become a business error with code -100, as in the other methods.
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + exc.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString(_CEN_ERR_OPERATING_DB), exc.toString());
		}
		
		return dResult;		
	}
	
	/**
	 * Loads reference temperatures, pressure and the displaced-gas setting from CenshpEstados into
	 * the static fields. Once loaded they are not read again for the life of the loaded class, so
	 * later changes to those rows are not picked up.
	 */
	private static void getCalculationConfig(CenRqHeaderData header, ResourceBundle bundle) throws BusinessRuleException {
		
		Log logInstance = null;
		logInstance = Log.getInstance();
		
		CenshpEstados estadosData = null;
		String szCoefficient = "";

		try {
			
			// All four values are re-read if any one of them is still 0, so a missing row causes
			// the reads to repeat on every call.
			if (Double.compare(dRefCondTempKNorm, 0) == 0
					|| Double.compare(dRefcondTempKStd, 0) == 0 
					|| Double.compare(dRefcondTempKBrStd, 0) == 0 
					|| Double.compare(dRefcondPressMbara, 0) == 0 ) {
				
				
					estadosData = CenshpEstados.read(header.getConn(), 2131L);
				 
					if (estadosData != null && !estadosData.isNullCodEstado()) {
						 
						szCoefficient = estadosData.getCodEstado();
						// Stored values may use a decimal comma, e.g. "273,15" becomes "273.15"
						// and parses as 273.15.
						szCoefficient = szCoefficient.replace(',', '.');				
						// A value that still does not parse raises NumberFormatException, which is
						// not converted into a BusinessRuleException.
						dRefCondTempKNorm = new Double(szCoefficient).doubleValue();					
	
					}
	
					estadosData = CenshpEstados.read(header.getConn(), 2132L);
	
					if (estadosData != null && !estadosData.isNullCodEstado()) {
						 
						szCoefficient = estadosData.getCodEstado();
						szCoefficient = szCoefficient.replace(',', '.');				
						dRefcondTempKStd = new Double(szCoefficient).doubleValue();					
	
					}
	
					estadosData = CenshpEstados.read(header.getConn(), 2133L);
	
					if (estadosData != null && !estadosData.isNullCodEstado()) {
						 
						szCoefficient = estadosData.getCodEstado();
						szCoefficient = szCoefficient.replace(',', '.');				
						dRefcondTempKBrStd = new Double(szCoefficient).doubleValue();					
	
					}
	
					estadosData = CenshpEstados.read(header.getConn(), 2140L);
	
					if (estadosData != null && !estadosData.isNullCodEstado()) {
						 
						szCoefficient = estadosData.getCodEstado();
						szCoefficient = szCoefficient.replace(',', '.');				
						dRefcondPressMbara = new Double(szCoefficient).doubleValue();					
	
					}
			}
			
			// Read only while empty; if the row is missing or its code is null, "R" is used and
			// stays cached.
			if ( gasDisplacedCconditions.equals("")) {
				
				estadosData = CenshpEstados.read(header.getConn(), 2071L);

				if (estadosData != null && !estadosData.isNullCodEstado()) {
					 
					szCoefficient = estadosData.getCodEstado();
					gasDisplacedCconditions = szCoefficient;	
				}else
					gasDisplacedCconditions = "R";
				
			}
						

		} catch (SQLException exc) {

			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + exc.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString(_CEN_ERR_OPERATING_DB), exc.toString());

		}

	}
	
	// Doubles single quotes so the value can be embedded in a quoted SQL literal; null stays null.
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
