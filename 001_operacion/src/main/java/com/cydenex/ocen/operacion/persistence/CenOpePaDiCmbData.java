package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;

/**

 * Objeto que almacena los datos de medida de un código CMB
 */
public class CenOpePaDiCmbData implements Comparable{

	private String				codCmb;
	private String				desMed;
	private long 				unit;
	private CenBdiMeasureReadingsValuesData	measureData;
	
/**
 * There is the data container.
 */
	public CenOpePaDiCmbData() {
		super();

		unit = 0;
		codCmb = null;
		desMed = null;
		measureData = null;
	}


	/**
	 * Argument order is measure, description, code, unit, which differs from the field order.
	 */
	public CenOpePaDiCmbData(CenBdiMeasureReadingsValuesData _measure, String _desMed, String _codCmb, long _unit) {
		super();

		unit  = _unit;
  		codCmb = _codCmb;
		desMed = _desMed;
		measureData = _measure;
	}

	/**
		* Compares by codCmb.
		*
		* @param	obj1	The object to compare with.
		* @return	The result of comparing the codCmb values.
		*/
	public int compareTo(Object obj1){
		// Orders by codCmb. The argument must be a CenOpePaDiCmbData, and codCmb must be set on
		// both sides, or compareTo throws. The no-arg constructor leaves codCmb null.
		CenOpePaDiCmbData cMedida1= ((CenOpePaDiCmbData)obj1);
		 return this.codCmb.compareTo(cMedida1.getCodCmb());
	}


	/**
		* Compares by codCmb.
		*
		* @param	cMedida1	The data to compare with.
		* @return	The result of comparing the codCmb values.
		*/
	public int compareTo(CenOpePaDiCmbData cMedida1){
	 // Sorting through the raw Comparable calls compareTo(Object); both overloads give the same
	 // result.
	 return this.codCmb.compareTo(cMedida1.getCodCmb());
	}
	
	/**
	 * Gets the value of codCmb
	 *
	 * @return Returns a String
	 */
	public String getCodCmb() {
		return codCmb;
	}
	/**
	 * Sets the value of codCmb
	 *
	 * @param _codCmb The value to assign codCmb.
	 */
	public void setCodCmb(String _codCmb) {
		this.codCmb = _codCmb;
	}
	/**
	 * Gets the value of unit
	 *
	 * @return Returns a long
	 */
	public long getUnit() {
		return unit;
	}
	/**
	 * Sets the value of unit
	 *
	 * @param _unit The value to assign unit.
	 */
	public void setUnit(long _unit) {
		this.unit = _unit;
	}	

	/**
	 * Gets the value of desMed
	 *
	 * @return Returns a String
	 */
	public String getDesMed() {
		return desMed;
	}
	/**
	 * Sets the value of desMed
	 *
	 * @param _desMed The value to assign desMed.
	 */
	public void setDesMed(String _desMed) {
		this.desMed = _desMed;
	}
	
	/**
	 * Gets the value of measureData
	 *
	 * @return Returns a CenBdiMeasureReadingsValuesData
	 */
	public CenBdiMeasureReadingsValuesData getMeasureData() {
		return measureData;
	}
	/**
	 * Sets the value of measureData
	 *
	 * @param _measure The value to assign measureData.
	 */
	public void setMeasureData(CenBdiMeasureReadingsValuesData _measure) {
		this.measureData = _measure;
	}	
	
}
