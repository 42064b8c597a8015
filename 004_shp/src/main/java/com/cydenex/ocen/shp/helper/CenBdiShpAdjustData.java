/*
 * Holds the input data for a load adjustment request, one value per field, and builds it from an
 * ICenBdiShpAdjustRequest. The request constructor reads the CONTROL and final-results sections as
 * scalars, then turns three row sections into Vectors of tank and temperature rows. Every value is
 * paired with a boolean flag that starts true and is cleared by that value's setter, so a consumer
 * can tell "not supplied" from a real zero. The getters return the raw value whatever the flag
 * says, so callers must check the matching IsNull getter first. The init methods restore both the
 * value and its flag to the starting state.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpAdjustRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

/*<p>Título: CenBdiShpAdjustData.java</p>
 *<p>Descripcion: Clase con los datos para carga y transación de AJUSTE DE CARGA  a BDI (Ocen_Shp)</p>*/

public class CenBdiShpAdjustData {
	//Variables de entrada- Con control
	private long   _lIdLoad           		  = 0;
	/**
	 * Flag for the field above: true while no value has been stored. Each value/flag pair below
	 * follows this rule, and the setter and init method for a field must always move both
	 * together.
	 */
	private boolean _bIdLoadNull               = true;

	/**
	 * The only scalar the request constructor never fills: it stays null with its flag true unless
	 * setCodLoad is called afterwards.
	 */
	private String   _szCodLoad           	  = null;
	private boolean _bCodLoadNull               = true;

	private long   _lOptimistLock             = 0;
	private boolean _bOptimistLockNull        = true;

	private long   _lIdAdjust                 = 0;
	private boolean _bIdAdjustNull            = true;

	private long   _lStep                     = 0;
	private boolean _bStepNull                = true;

	private double _dVolumeLoaded             = 0;
	private boolean _bVolumeLoadedNull        = true;

	private double _dPlantAccuracy            = 0;
	private boolean _bPlantAccuracyNull       = true;

	private double _dEnergy	                  = 0;
	private boolean _bEnergyNull              = true;

	private double _dMass                     = 0;
	private boolean _bMassNull                = true;

	private double _dLngHhv                   = 0;
	private boolean _bLngHhvNull              = true;

	private double _dLngDensity               = 0;
	private boolean _bLngDensityNull          = true;

	private double _dWobbe                    = 0;
	private boolean _bWobbeNull               = true;

	private double _dEnergyConsumed	          = 0;
	private boolean _bEnergyConsumedNull      = true;

	private double _dLngVolConsumed           = 0;
	private boolean _bLngVolConsumedNull      = true;

	private double _dBoilOffConsumtion        = 0;
	private boolean _bBoilOffConsumtionNull   = true;

	private double _dBoilOffReturned          = 0;
	private boolean _bBoilOffReturnedNull     = true;

	private double _dBoilOffDensity           = 0;
	private boolean _bBoilOffDensityNull      = true;

	private double _dBoilOffHhv               = 0;
	private boolean _bBoilOffHhvNull          = true;

	private double _dMeasuredVolume           = 0;
	private boolean _bMeasuredVolumeNull      = true;

	private double _dCooldownMass             = 0;
	private boolean _bCooldownMassNull        = true;

	/**
	 * Tank rows built from the volume-difference section. Only the tank id and volume of each row
	 * are ever filled; every other flag in those rows stays true.
	 */
	private Vector  _vDifVolume               = null;
	private boolean _bDifVolumeNull           = true;

	/**
	 * Tank rows from the calculated-measures section, with all ten tank fields read when present.
	 */
	private Vector  _vMedTanks                 = null;
	private boolean _bMedTanksNull            = true;

	/**
	 * CenBdiShpAdjustTemperaturesData rows, one per row of the calculated-temperature section.
	 */
	private Vector  _vMedTemperatures            = null;
	private boolean _bMedTemperaturesNull       = true;

	/**
	 * Leaves every flag true and every value at zero or null; fill the object through the setters.
	 */
	public CenBdiShpAdjustData() {

	}

	/**
	 * Copies the request field by field. Each optional text value is stored only when it is
	 * non-null and non-empty; otherwise the field keeps its zero value and a true flag. The number
	 * parsing can throw NumberFormatException, which is unchecked and ends construction. The three
	 * row sections always end up as non-null Vectors, so their IsNull flags are false after this
	 * constructor even when a section has zero rows.
	 */
	public CenBdiShpAdjustData(ICenBdiShpAdjustRequest in) throws InvalidRequest {
		// Scratch variables reused across the loops below; out2 is reassigned to a fresh object on
		// every row.
		CenBdiShpAdjustTemperaturesData out = null;
		CenBdiShpAdjustTanksData out2 = null;
		Vector v = new Vector();
		Vector vTemp = new Vector();
		Vector vTVolume = new Vector();
		int i =0, iTVolume = 0, iTemp = 0;

		// The five sections are fetched once from in.getADJUST(), which must return a non-null
		// ADJUST with non-null sections, or the calls below fail.
		ICenBdiShpAdjustRequest.ADJUST.CONTROL                             pCONTROL = in.getADJUST().getCONTROL();
		ICenBdiShpAdjustRequest.ADJUST.CENSHPFINALRESULTSDATA              pCENSHPFINALRESULTSDATA = in.getADJUST().getCENSHPFINALRESULTSDATA();
		ICenBdiShpAdjustRequest.ADJUST.CENSHPVOLUMENDIF                    pCENSHPVOLUMENDIF = in.getADJUST().getCENSHPVOLUMENDIF();
		ICenBdiShpAdjustRequest.ADJUST.CENSHPCALCULATEDMEASURESTANKS       pCENSHPCALCULATEDMEASURESTANKS = in.getADJUST().getCENSHPCALCULATEDMEASURESTANKS();
		ICenBdiShpAdjustRequest.ADJUST.CENSHPCALCULATEDMEASURESTEMPERATURE pCENSHPCALCULATEDMEASURESTEMPERATURE = in.getADJUST().getCENSHPCALCULATEDMEASURESTEMPERATURE();
		// The load id is passed straight to setIdLoad, with no string parsing, unlike the other
		// control values.
		if(pCONTROL.getIDCARGA() != null && !pCONTROL.getIDCARGA().equals(""))
			setIdLoad(pCONTROL.getIDCARGA());

		// new Long(String) parses decimal text, so "42" gives 42. Text such as "4.2" or "abc"
		// throws NumberFormatException.
		if(pCONTROL.getIDADJUST() != null && !pCONTROL.getIDADJUST().equals(""))
			setIdAdjust(new Long(pCONTROL.getIDADJUST()).longValue());

		if(pCONTROL.getSTEP() != null && !pCONTROL.getSTEP().equals(""))
			setStep(new Long(pCONTROL.getSTEP()).longValue());

		if(pCONTROL.getOPTIMISTLOCK() != null && !pCONTROL.getOPTIMISTLOCK().equals(""))
			setOptimistLock(new Long(pCONTROL.getOPTIMISTLOCK()).longValue());

		// Each final-results value is parsed with new Double. "1234.5" stores 1234.5 and clears
		// the flag. "" skips the setter, leaving 0 with the flag still true, so it reads as absent
		// rather than zero.
		if(pCENSHPFINALRESULTSDATA.getVOLUMELOADED() != null && !pCENSHPFINALRESULTSDATA.getVOLUMELOADED().equals(""))
			setVolumeLoaded(new Double(pCENSHPFINALRESULTSDATA.getVOLUMELOADED()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getPLANTACCURACY() != null && !pCENSHPFINALRESULTSDATA.getPLANTACCURACY().equals(""))
			setPlantAccuracy(new Double(pCENSHPFINALRESULTSDATA.getPLANTACCURACY()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getENERGY() != null && !pCENSHPFINALRESULTSDATA.getENERGY().equals(""))
			setEnergy(new Double(pCENSHPFINALRESULTSDATA.getENERGY()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getMASS() != null && !pCENSHPFINALRESULTSDATA.getMASS().equals(""))
			setMass(new Double(pCENSHPFINALRESULTSDATA.getMASS()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getLNGAVGHHV() != null && !pCENSHPFINALRESULTSDATA.getLNGAVGHHV().equals(""))
			setLngHhv(new Double(pCENSHPFINALRESULTSDATA.getLNGAVGHHV()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getLNGAVGDENSITTY() != null && !pCENSHPFINALRESULTSDATA.getLNGAVGDENSITTY().equals(""))
			setLngDensity(new Double(pCENSHPFINALRESULTSDATA.getLNGAVGDENSITTY()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getWOBBE() != null && !pCENSHPFINALRESULTSDATA.getWOBBE().equals(""))
			setWobbe(new Double(pCENSHPFINALRESULTSDATA.getWOBBE()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getENERGYCONSUMED() != null && !pCENSHPFINALRESULTSDATA.getENERGYCONSUMED().equals(""))
			setEnergyConsumed(new Double(pCENSHPFINALRESULTSDATA.getENERGYCONSUMED()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getLNGVOLCONSUMED() != null && !pCENSHPFINALRESULTSDATA.getLNGVOLCONSUMED().equals(""))
			setLngVolConsumed(new Double(pCENSHPFINALRESULTSDATA.getLNGVOLCONSUMED()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getBOILOFFCONSUMTION() != null && !pCENSHPFINALRESULTSDATA.getBOILOFFCONSUMTION().equals(""))
			setBoilOffConsumtion(new Double(pCENSHPFINALRESULTSDATA.getBOILOFFCONSUMTION()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getBOILOFFRETURNED() != null && !pCENSHPFINALRESULTSDATA.getBOILOFFRETURNED().equals(""))
			setBoilOffReturned(new Double(pCENSHPFINALRESULTSDATA.getBOILOFFRETURNED()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getBOILOFFDENSITY() != null && !pCENSHPFINALRESULTSDATA.getBOILOFFDENSITY().equals(""))
			setBoilOffDensity(new Double(pCENSHPFINALRESULTSDATA.getBOILOFFDENSITY()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getBOILOFFHHV() != null && !pCENSHPFINALRESULTSDATA.getBOILOFFHHV().equals(""))
			setBoilOffHhv(new Double(pCENSHPFINALRESULTSDATA.getBOILOFFHHV()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getMEASUREDVOLUME() != null && !pCENSHPFINALRESULTSDATA.getMEASUREDVOLUME().equals(""))
			setMeasuredVolume(new Double(pCENSHPFINALRESULTSDATA.getMEASUREDVOLUME()).doubleValue());

		if(pCENSHPFINALRESULTSDATA.getCOOLDOWNMASS() != null && !pCENSHPFINALRESULTSDATA.getCOOLDOWNMASS().equals(""))
			setCooldownMass(new Double(pCENSHPFINALRESULTSDATA.getCOOLDOWNMASS()).doubleValue());

		// Rows are read from index 0 up to getRowCount()-1, so the Vector keeps the request's row
		// order. A count of 0 skips the loop and leaves an empty Vector.
		iTVolume = pCENSHPVOLUMENDIF.getRowCount();
		for(i = 0; i < iTVolume; i++) {
			// A new object is needed on each pass: the Vector stores references, so reusing one
			// instance would make every element the same row.
			out2 = new CenBdiShpAdjustTanksData();
			if(pCENSHPVOLUMENDIF.getRow(i).getIDTANQUE() != null && !pCENSHPVOLUMENDIF.getRow(i).getIDTANQUE().equals(""))
				out2.setIdTanque(new Long(pCENSHPVOLUMENDIF.getRow(i).getIDTANQUE()).longValue());

			if(pCENSHPVOLUMENDIF.getRow(i).getVOLUMEN() != null && !pCENSHPVOLUMENDIF.getRow(i).getVOLUMEN().equals(""))
				out2.setVolumen(new Double(pCENSHPVOLUMENDIF.getRow(i).getVOLUMEN()).doubleValue());
			// The row is appended even when both fields were blank, so the Vector size always
			// equals the section's row count.
			vTVolume.addElement(out2);
		}
		// setDifVolume receives a non-null Vector, so the DifVolume flag is cleared here in every
		// case.
		setDifVolume(vTVolume);

		// iTVolume is reused for the second section's row count; i is reset by the for loop.
		iTVolume = pCENSHPCALCULATEDMEASURESTANKS.getRowCount();
		for(i = 0; i < iTVolume; i++) {
			out2 = new CenBdiShpAdjustTanksData();
			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getIDTANQUE() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getIDTANQUE().equals(""))
				 out2.setIdTanque(new Long(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getIDTANQUE()).longValue());

			// Each measurement is stored only if present. Blank cells leave that field's flag true
			// in this row alone, so rows in the same Vector can carry different sets of fields.
			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getMEDIANIVEL() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getMEDIANIVEL().equals(""))
				 out2.setMediaNivel(new Double(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getMEDIANIVEL()).doubleValue());

			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getDENSIDADC() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getDENSIDADC().equals(""))
				 out2.setDensidadC(new Double(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getDENSIDADC()).doubleValue());

			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getCONTRACCIONC() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getCONTRACCIONC().equals(""))
				 out2.setContraccionC(new Double(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getCONTRACCIONC()).doubleValue());

			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getASIENTOC() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getASIENTOC().equals(""))
				 out2.setAsientoC(new Double(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getASIENTOC()).doubleValue());

			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getESCORAC() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getESCORAC().equals(""))
				 out2.setEscoraC(new Double(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getESCORAC()).doubleValue());

			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getNIVELCORREGIDO() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getNIVELCORREGIDO().equals(""))
				 out2.setNivelCorregido(new Double(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getNIVELCORREGIDO()).doubleValue());

			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getVOLUMEN() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getVOLUMEN().equals(""))
				 out2.setVolumen(new Double(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getVOLUMEN()).doubleValue());

			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getCONTRACCIONSELFSUPC() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getCONTRACCIONSELFSUPC().equals(""))
				 out2.setContraccionSelfSupC(new Double(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getCONTRACCIONSELFSUPC()).doubleValue());

			if(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getVOLUMENFINAL() != null && !pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getVOLUMENFINAL().equals(""))
				 out2.setVolumenFinal(new Double(pCENSHPCALCULATEDMEASURESTANKS.getRow(i).getVOLUMENFINAL()).doubleValue());
			// Appended once per request row, under the same ordering and count rules as the
			// volume-difference loop.
			v.addElement(out2);
		}
		setMedTanks(v);

		// Third section, built the same way but into CenBdiShpAdjustTemperaturesData objects.
		iTemp = pCENSHPCALCULATEDMEASURESTEMPERATURE.getRowCount();
		for(i = 0; i < iTemp; i++) {
			out = new CenBdiShpAdjustTemperaturesData();
			if(pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getIDTANQUE() != null && !pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getIDTANQUE().equals(""))
				 out.setIdTanque(new Long(pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getIDTANQUE()).longValue());

			// The description is stored as the raw string, without parsing; only null or "" is
			// skipped.
			if(pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getDESCRIPCION() != null && !pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getDESCRIPCION().equals(""))
			    out.setDesc(pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getDESCRIPCION());

			if(pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getVAP() != null && !pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getVAP().equals(""))
				 out.setVap(new Double(pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getVAP()).doubleValue());

			if(pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getLIQ() != null && !pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getLIQ().equals(""))
		 		 out.setLiq(new Double(pCENSHPCALCULATEDMEASURESTEMPERATURE.getRow(i).getLIQ()).doubleValue());

			vTemp.addElement(out);
		}
		// As with the other two sections, a non-null Vector is always passed, so this flag ends
		// false.
		setMedTemperatures(vTemp);
	}

	/**
	 * Each setter stores the value and clears its flag. Storing 0 still marks the field as
	 * present.
	 */
	public void setIdLoad(long lData) {
		_lIdLoad		 = lData;
		_bIdLoadNull     = false;
	}

	/**
	 * A null argument is ignored, so an earlier code and its cleared flag stay in place; use
	 * initCodLoad to clear it.
	 */
	public void setCodLoad(String szData) {
		if(szData != null) {
			_szCodLoad 			= szData;
		  	_bCodLoadNull       = false;
		}
	}

	public void setOptimistLock(long lData) {
		_lOptimistLock		 = lData;
		_bOptimistLockNull   = false;
	}

	public void setIdAdjust(long lData) {
		_lIdAdjust	 		 = lData;
		_bIdAdjustNull       = false;
	}

	public void setStep(long lData) {
		_lStep  		     = lData;
		_bStepNull           = false;
	}

	/**
	 * The double setters take a parameter named lData; it holds a double value, not a long.
	 */
	public void setVolumeLoaded(double lData) {
	    _dVolumeLoaded 		 = lData;
		_bVolumeLoadedNull   = false;
	}

	public void setPlantAccuracy(double lData) {
		_dPlantAccuracy      = lData;
		_bPlantAccuracyNull  = false;
	}

	public void setEnergy(double lData){
		_dEnergy 		   	 = lData;
		_bEnergyNull         = false;
	}

	public void setMass(double lData){
	   _dMass	 		     = lData;
		_bMassNull           = false;
	}

	public void setLngHhv(double lData){
		_dLngHhv	 		 = lData;
		_bLngHhvNull         = false;
	}

	public void setLngDensity(double lData){
		_dLngDensity	 	 = lData;
		_bLngDensityNull     = false;
	}
	
	public void setWobbe(double lData){
		_dWobbe              = lData;
		_bWobbeNull          = false;
	}

	public void setEnergyConsumed(double lData){
		_dEnergyConsumed	 = lData;
		_bEnergyConsumedNull = false;
	}

	public void setLngVolConsumed(double lData){
		_dLngVolConsumed	 = lData;
		_bLngVolConsumedNull = false;
	}

	public void setBoilOffConsumtion(double lData){
		_dBoilOffConsumtion	  = lData;
		_bBoilOffConsumtionNull = false;
	}

	public void setBoilOffReturned(double lData){
		_dBoilOffReturned	 = lData;
		_bBoilOffReturnedNull = false;
	}

	public void setBoilOffDensity(double lData){
		_dBoilOffDensity	 = lData;
		_bBoilOffDensityNull = false;
	}

	public void setBoilOffHhv(double lData){
		_dBoilOffHhv	 	 = lData;
		_bBoilOffHhvNull     = false;
	}

	public void setMeasuredVolume(double lData){
		_dMeasuredVolume	 = lData;
		_bMeasuredVolumeNull = false;

	}

	public void setCooldownMass(double lData){
		_dCooldownMass	     = lData;
		_bCooldownMassNull     = false;
	}

	/**
	 * The Vector reference itself is kept, not a copy, so later changes the caller makes to that
	 * Vector show through getDifVolume. Null is ignored, as in setCodLoad.
	 */
	public void setDifVolume(Vector vData) {
		if(vData != null) {
			 _vDifVolume = vData;
			 _bDifVolumeNull = false;
		}
	}

	public void setMedTanks(Vector vData) {
		if(vData != null) {
			 _vMedTanks = vData;
			 _bMedTanksNull = false;
		}
	}

	public void setMedTemperatures(Vector vData) {
		if(vData != null) {
			 _vMedTemperatures = vData;
			 _bMedTemperaturesNull = false;
		}
	}

	/**
	 * The getters return the stored value with no flag check. An unset numeric field returns 0,
	 * the same as a supplied zero, so pair each call with its IsNull getter.
	 */
	public long getIdLoad() {
		return _lIdLoad;
	}

	/**
	 * Returns null both when the code was never set and when initCodLoad was called.
	 */
	public String getCodLoad() {
		return _szCodLoad;
	}

	public long getOptimistLock() {
		return _lOptimistLock;
	}

	public long getIdAdjust() {
		return _lIdAdjust;
	}

	public long getStep() {
		return _lStep ;
	}

	public double getVolumeLoaded() {
		return _dVolumeLoaded;
	}

	public double getPlantAccuracy() {
		return _dPlantAccuracy;
	}

	public double getEnergy() {
		return _dEnergy;
	}

	public double getMass() {
		return _dMass ;
	}

	public double getLngHhv() {
		return _dLngHhv ;
	}

	public double getLngDensity() {
		return _dLngDensity;
	}

	public double getWobbe() {
		return _dWobbe;
	}
	
	public double getEnergyConsumed() {
		return _dEnergyConsumed;
	}

	public double getLngVolConsumed() {
		return _dLngVolConsumed ;
	}

	public double getBoilOffConsumtion() {
		return _dBoilOffConsumtion ;
	}

	public double getBoilOffReturned() {
		return _dBoilOffReturned ;
	}

	public double getBoilOffDensity() {
		return _dBoilOffDensity;
	}

	public double getBoilOffHhv() {
		return _dBoilOffHhv ;
	}

	public double getMeasuredVolume() {
		return _dMeasuredVolume ;
	}

	public double getCooldownMass() {
		return _dCooldownMass ;
	}

	/**
	 * Returns the stored Vector itself, or null when unset. Its elements are
	 * CenBdiShpAdjustTanksData rows and must be cast, since the Vector is raw.
	 */
	public Vector getDifVolume() {
		return _vDifVolume;
	}

	public Vector getMedTanks() {
		return _vMedTanks;
	}

	/**
	 * Elements are CenBdiShpAdjustTemperaturesData rows; the raw Vector needs a cast on read.
	 */
	public Vector getMedTemperatures() {
		return _vMedTemperatures;
	}

	/**
	 * True until setIdLoad runs and true again after initIdLoad or initAll; this is the only way
	 * to tell an absent id from id 0.
	 */
	public boolean getIdLoadIsNull() {
		return _bIdLoadNull;
	}

	public boolean getCodLoadIsNull() {
		return _bCodLoadNull;
	}

	public boolean getOptimistLockIsNull() {
		return _bOptimistLockNull;
	}

	public boolean getIdAdjustIsNull() {
		return _bIdAdjustNull;
	}

	public boolean getStepIsNull() {
		return _bStepNull;
	}

	public boolean getVolumeLoadedIsNull() {
		return _bVolumeLoadedNull;
	}

	public boolean getPlantAccuracyIsNull() {
		return _bPlantAccuracyNull;
	}

	public boolean getEnergyIsNull() {
		return _bEnergyNull;
	}

	public boolean getMassIsNull() {
		return _bMassNull ;
	}

	public boolean getLngHhvIsNull() {
		return _bLngHhvNull;
	}

	public boolean getLngDensityIsNull(){
		return _bLngDensityNull;
	}

	public boolean getWobbeIsNull(){
		return _bWobbeNull;
	}
	
	public boolean getEnergyConsumedIsNull() {
		return _bEnergyConsumedNull;
	}

	public boolean getLngVolConsumedIsNull() {
		return _bLngVolConsumedNull;
	}

	public boolean getBoilOffConsumtionIsNull() {
		return _bBoilOffConsumtionNull;
	}

	public boolean getBoilOffReturnedIsNull() {
		return _bBoilOffReturnedNull;
	}

	public boolean getBoilOffDensityIsNull() {
		return _bBoilOffDensityNull;
	}

	public boolean getBoilOffHhvIsNull() {
		return _bBoilOffHhvNull;
	}

	public boolean getMeasuredVolumeIsNull() {
		return _bMeasuredVolumeNull;
	}

	public boolean getCooldownMassIsNull() {
		return _bCooldownMassNull;
	}

	/**
	 * False once any non-null Vector has been set, including an empty one, so an empty section
	 * still counts as present.
	 */
	public boolean getDifVolumeIsNull() {
		return _bDifVolumeNull;
	}

	public boolean getMedTanksIsNull() {
		return _bMedTanksNull;
	}

	public boolean getMedTemperaturesIsNull() {
		return _bMedTemperaturesNull;
	}

	/**
	 * Each init method puts one field back to its starting state: value 0 or null, flag true.
	 */
	public void initIdLoad() {
		_lIdLoad 		   = 0;
	   	_bIdLoadNull       = true;
	}

	public void initCodLoad() {
	   _szCodLoad		   = null;
	   _bCodLoadNull       = true;
	}

	public void initOptimistLock() {
		_lOptimistLock      = 0;
	    _bOptimistLockNull  = true ;
	}

	public void initIdAdjust() {
		_lIdAdjust	 		 = 0;
		_bIdAdjustNull      = true;
	}

	public void initStep() {
		_lStep	 		 	= 0;
		_bStepNull         = true;
	}

	public void initVolumeLoaded() {
		_dVolumeLoaded	   = 0;
		_bVolumeLoadedNull = true;
	}

	public void initPlantAccuracy() {
		_dPlantAccuracy	    = 0;
		_bPlantAccuracyNull = true;
	}

	public void initEnergy() {
		_dEnergy 		   = 0 ;
		_bEnergyNull       = true;
	}

	public void initMass() {
		_dMass	 		   = 0;
		_bMassNull         = true ;
	}

	public void initLngHhv() {
		_dLngHhv	 		= 0;
		_bLngHhvNull       = true;
	}

	public void initLngDensity() {
		_dLngDensity	 	= 0;
		_bLngDensityNull     = true;
	}

	public void initWobbe() {
		_dWobbe              = 0;
		_bWobbeNull          = true;
	}
	
	public void initEnergyConsumed() {
		_dEnergyConsumed	= 0;
		_bEnergyConsumedNull = true;
	}

	public void initLngVolConsumed() {
		_dLngVolConsumed	= 0;
		_bLngVolConsumedNull = true;
	}

	public void initBoilOffConsumtion() {
		_dBoilOffConsumtion	   = 0;
		_bBoilOffConsumtionNull = true;
	}

	public void initBoilOffReturned() {
		_dBoilOffReturned	    = 0;
		_bBoilOffReturnedNull = true;
	}

	public void initBoilOffDensity() {
		_dBoilOffDensity	 = 0;
		_bBoilOffDensityNull = true;
	}

	public void initBoilOffHhv() {
		_dBoilOffHhv	 	= 0;
		_bBoilOffHhvNull     = true;
	}

	public void initMeasuredVolume() {
		_dMeasuredVolume	 = 0;
		_bMeasuredVolumeNull = true;

	}

	public void initCooldownMass() {
		_dCooldownMass	     = 0;
		_bCooldownMassNull   = true;
	}

	public void initDifVolume() {
		 _vDifVolume = null;
		 _bDifVolumeNull = true;
	}

	public void initMedTanks() {
		 _vMedTanks = null;
		 _bMedTanksNull = true;
	}

	public void initMedTemperatures() {
		_vMedTemperatures = null;
		_bMedTemperaturesNull = true;
	}

	/**
	 * Resets all twenty-three scalar and Vector fields to their declared starting values, as the
	 * no-argument constructor leaves them. Vectors are dropped by reference, and the row objects
	 * they held are not changed.
	 */
	public void initAll(){
		_lIdLoad = 0;                _bIdLoadNull = true;
		_szCodLoad = null;           _bCodLoadNull = true;
		_lOptimistLock = 0;          _bOptimistLockNull = true;
		_lIdAdjust = 0;	             _bIdAdjustNull = true;
		_lStep = 0;	                 _bStepNull = true;
		_dVolumeLoaded = 0;          _bVolumeLoadedNull = true;
		_dPlantAccuracy = 0;         _bPlantAccuracyNull = true;
		_dEnergy = 0;                _bEnergyNull = true;
		_dMass = 0;                  _bMassNull = true;
		_dLngHhv = 0;                _bLngHhvNull = true;
		_dLngDensity = 0;            _bLngDensityNull = true;
		_dWobbe = 0;                 _bWobbeNull = true;
		_dEnergyConsumed = 0;        _bEnergyConsumedNull = true;
		_dLngVolConsumed = 0;        _bLngVolConsumedNull = true;
		_dBoilOffConsumtion = 0;     _bBoilOffConsumtionNull = true;
	    _dBoilOffReturned = 0;       _bBoilOffReturnedNull = true;
		_dBoilOffDensity = 0;        _bBoilOffDensityNull = true;
		_dBoilOffHhv = 0;            _bBoilOffHhvNull = true;
		_dMeasuredVolume = 0;        _bMeasuredVolumeNull = true;
		_dCooldownMass = 0;          _bCooldownMassNull = true;
	    _vDifVolume = null;          _bDifVolumeNull = true;
		_vMedTanks = null;           _bMedTanksNull = true;
		_vMedTemperatures = null;    _bMedTemperaturesNull = true;
	}
	/**
	 * One tank row with its own value/flag pairs. It is a non-static inner class, so each instance
	 * is bound to an enclosing CenBdiShpAdjustData; code outside this class needs an outer
	 * instance to create one.
	 */
	public class CenBdiShpAdjustTanksData{
		private long   _lIdTanque           	  = 0;
		private boolean _bIdTanqueNull            = true;

		private double _dMediaNivel           	  = 0;
		private boolean _bMediaNivelNull          = true;

		private double _dDensidadC                = 0;
		private boolean _bDensidadCNull           = true;

		private double _dContraccionC             = 0;
		private boolean _bContraccionCNull        = true;

		private double _dAsientoC                 = 0;
		private boolean _bAsientoCNull            = true;

		private double _dEscoraC                  = 0;
		private boolean _bEscoraCNull             = true;

		private double _dNivelCorregido           = 0;
		private boolean _bNivelCorregidoNull      = true;

		private double _dVolumen	          = 0;
		private boolean _bVolumenNull             = true;

		private double _dContraccionSelfSupC      = 0;
		private boolean _bContraccionSelfSupCNull = true;

		private double _dVolumenFinal	     	  = 0;
		private boolean _bVolumenFinalNull        = true;

		/**
		 * Same contract as the outer setters: store the value, clear its flag.
		 */
		public void setIdTanque(long lData){
			_lIdTanque		 = lData;
			_bIdTanqueNull   = false;
		}

		public void setMediaNivel(double lData){
			_dMediaNivel 		 = lData;
			_bMediaNivelNull     = false;
		}

		public void setDensidadC(double lData){
			_dDensidadC	 		 = lData;
			_bDensidadCNull      = false;
		}

		public void setContraccionC(double lData){
			_dContraccionC	 	 = lData;
			_bContraccionCNull     = false;
		}

		public void setAsientoC(double lData){
			_dAsientoC	 		 = lData;
			_bAsientoCNull       = false;
		}

		public void setEscoraC(double lData){
			_dEscoraC	 	     = lData;
			_bEscoraCNull        = false;
		}

		public void setNivelCorregido(double lData){
			_dNivelCorregido	 = lData;
			_bNivelCorregidoNull = false;
		}

		public void setVolumen(double lData){
			_dVolumen	 		= lData;
			_bVolumenNull       = false;
		}

		public void setContraccionSelfSupC(double lData){
		    _dContraccionSelfSupC	   = lData;
			_bContraccionSelfSupCNull  = false;
		}

		public void setVolumenFinal(double lData){
			_dVolumenFinal	   = lData;
	        _bVolumenFinalNull = false;

		}
		/**
		 * Returns 0 when unset. Rows from the volume-difference section only ever set the id and
		 * volume, so check the IsNull getters before using any other field from those rows.
		 */
		public long getIdTanque(){
		   return _lIdTanque;
		}

		public double getMediaNivel(){
		    return _dMediaNivel;
		}

		public double getDensidadC(){
		   return _dDensidadC;
		}

		public double getContraccionC(){
		    return _dContraccionC;
		}

		public double getAsientoC(){
		    return _dAsientoC;
		}

		public double getEscoraC(){
		    return _dEscoraC;
		}

		public double getNivelCorregido(){
			return _dNivelCorregido;
		}

		public double getVolumen(){
			return _dVolumen;
		}

		public double  getContraccionSelfSupC(){
			return  _dContraccionSelfSupC;
		}

		public double getVolumenFinal(){
			return _dVolumenFinal;
		}

		/**
		 * True until setIdTanque runs. A blank IDTANQUE in the request leaves it true, and the row
		 * keeps tank id 0.
		 */
		public boolean getIdTanqueIsNull(){
			return _bIdTanqueNull;
		}

		public boolean getMediaNivelIsNull(){
			return _bMediaNivelNull;
		}

		public boolean getDensidadCIsNull(){
			return _bDensidadCNull;
		}

		public boolean getContraccionCIsNull(){
			return _bContraccionCNull;
		}

		public boolean getAsientoCIsNull(){
			return _bAsientoCNull;
		}

		public boolean getEscoraCIsNull(){
			return _bEscoraCNull;
		}


		public boolean getNivelCorregidoIsNull(){
			return _bNivelCorregidoNull;
		}

		public boolean getVolumenIsNull(){
			return _bVolumenNull;
		}

		public boolean getContraccionSelfSupCIsNull(){
			return _bContraccionSelfSupCNull;
		}

		public boolean getVolumenFinalIsNull(){
			return _bVolumenFinalNull;
		}

		/**
		 * Restores the tank id to 0 with its flag true; the other init methods in this class do
		 * the same for their own fields.
		 */
		public void initIdTanque(){
		    _lIdTanque		 = 0;
			_bIdTanqueNull   = true;
		}

		public void initMediaNivel(){
			_dMediaNivel 		 = 0;
			_bMediaNivelNull     = true;
		}

		public void initDensidadC(){
			_dDensidadC	 		 = 0;
			_bDensidadCNull      = true;
		}

		public void initContraccionC(){
			_dContraccionC	 	 = 0;
			_bContraccionCNull     = true;
		}

		public void initAsientoC(){
			_dAsientoC	 		 = 0;
			_bAsientoCNull       = true;
		}

		public void initEscoraC(){
			_dEscoraC	 	     = 0;
			_bEscoraCNull         = true;
		}

		public void initNivelCorregido(){
			_dNivelCorregido	  = 0;
			_bNivelCorregidoNull  = true;
		}

		public void initVolumen(){
			_dVolumen	 		 = 0;
			_bVolumenNull         = true;
		}

		public void initContraccionSelfSupC(){
			_dContraccionSelfSupC	  = 0;
			_bContraccionSelfSupCNull = true;
		}

		public void initVolumenFinal(){
	        _dVolumenFinal= 0;
			_bVolumenFinalNull = true;
		}

		/**
		 * Clears all ten fields of this tank row; the enclosing object and its Vectors are not
		 * affected.
		 */
		public void initAll(){
			_lIdTanque = 0;	                                     _bIdTanqueNull = true;
			_dMediaNivel = 0;                                    _bMediaNivelNull = true;
			_dDensidadC = 0;                                     _bDensidadCNull = true;
			_dContraccionC = 0;                                  _bContraccionCNull = true;
			_dAsientoC = 0;                                      _bAsientoCNull = true;
			_dEscoraC = 0;                                       _bEscoraCNull = true;
			_dNivelCorregido = 0;                                _bNivelCorregidoNull = true;
			_dVolumen = 0;                                       _bVolumenNull = true;
			_dContraccionSelfSupC = 0;                           _bContraccionSelfSupCNull = true;
			_dVolumenFinal = 0;                                  _bVolumenFinalNull = true;
		}
	}

	/**
	 * One temperature row: a tank id, a text description and two numbers. Like the tank row, it is
	 * a non-static inner class tied to an enclosing instance.
	 */
	public class CenBdiShpAdjustTemperaturesData{
		private long   _lIdTanque             	  = 0;
		private boolean _bIdTanqueNull            = true;

		private String   _szDesc       	          = null;
 		private boolean _bDescNull                = true;

		private double _dVap	                  = 0;
		private boolean _bVapNull                 = true;

		private double _dLiq	                  = 0;
		private boolean _bLiqNull                 = true;

		public void setIdTanque(long lData){
			_lIdTanque		 = lData;
			_bIdTanqueNull   = false;
		}

		/**
		 * A null description is ignored and any earlier value is kept; the constructor never
		 * passes "" here because it skips blank text.
		 */
		public void setDesc(String szData){
			 if(szData != null){
			 	 _szDesc          = szData;
				 _bDescNull       = false;
			 }
		}

		public void setVap(double lData){
		    _dVap 		 = lData;
			_bVapNull        = false;
		}

		public void setLiq(double lData){
		    _dLiq 		 = lData;
			_bLiqNull        = false;
		}

		public long getIdTanque(){
		   return _lIdTanque;
		}

		/**
		 * Returns null until a description is set; getDescIsNull tells that case apart reliably.
		 */
		public String getDesc(){
		    return _szDesc;
		}

		/**
		 * Returns 0 when VAP was blank in the request, so confirm with getVapIsNull.
		 */
		public double getVap(){
		   return _dVap;
		}

		public double getLiq(){
		    return _dLiq;
		}

		public boolean getIdTanqueIsNull(){
			return _bIdTanqueNull;
		}

		public boolean getDescIsNull(){
			return _bDescNull;
		}

		public boolean getVapIsNull(){
			return _bVapNull;
		}

		public boolean getLiqIsNull(){
		   return _bLiqNull;
		}

		public void initIdTanque(){
			_lIdTanque		 = 0;
			_bIdTanqueNull   = true;
		}

		public void initDesc(){
			 _szDesc         = null;
			 _bDescNull       = true;
		}

		public void initVap(){
			_dVap 		 = 0;
			_bVapNull        = true;
		}

		public void initLiq(){
		    _dLiq 		 = 0;
			_bLiqNull        = true;
		}

		/**
		 * Resets all four fields of this temperature row to 0 or null, with every flag true.
		 */
		public void initAll(){
			_lIdTanque = 0;	                                 _bIdTanqueNull = true;
			_szDesc = null;                                  _bDescNull = true ;
			_dVap = 0;                                       _bVapNull = true ;
			_dLiq = 0;                                       _bLiqNull = true ;
		}
	}
}
