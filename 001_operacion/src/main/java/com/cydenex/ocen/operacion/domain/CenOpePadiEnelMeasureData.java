package com.cydenex.ocen.operacion.domain;

/**
 * Measure object for Enel report
 *
 */
public class CenOpePadiEnelMeasureData {
	
	/**
	 * Primitive, so it holds 0 until set; the other fields stay null until set.
	 */
	private long loCodMeasure = 0;
	private String strDesMeasure = null;
	/**
	 * Compared with equals against the Long stored for the descriptor, so it must be a Long of the
	 * same value to pass the source check.
	 */
	private Long loCodSource = null;
	private Long loCodUnit = null;
	private Long loCodMagnitude = null;
	/**
	 * Its string form followed by the descriptor makes the key under which the measure is stored
	 * and looked up.
	 */
	private Long loIdSeqElements = null;	

	/**
	 * Creates an empty measure.
	 */
	public CenOpePadiEnelMeasureData() {
		super();
	}

	/**
	 * Creates a measure with all its fields.
	 *
	 * @param lonCodMeasure --> Measure code
	 * @param strDesMeasure --> Unique string identifier for measure
	 * @param lonCodSource --> Measure source code
	 * @param lonCodUnit --> Measure unit code
	 * @param lonCodMagnitude --> Magnitude code
	 * @param lonIdSeqElements --> Sequence of measure in node element
	 */
	public CenOpePadiEnelMeasureData(
			long lonCodMeasure,
			String strDesMeasure,
			Long lonCodSource,
			Long lonCodUnit,
			Long lonCodMagnitude,
			Long lonIdSeqElements) {
		super();			
		// Fields are stored as given; null Long values are kept as null.
		this.loCodMeasure = lonCodMeasure;
		this.strDesMeasure = strDesMeasure;
		this.loCodSource = lonCodSource;
		this.loCodUnit = lonCodUnit;
		this.loCodMagnitude = lonCodMagnitude;
		this.loIdSeqElements = lonIdSeqElements;
	}

	/**
	 * Get measure code
	 *
	 * @return --> Measure code
	 */
	public long getCodMeasure() {
		return loCodMeasure;
	}

	/**
	 * Set measure code
	 *
	 * @param lonCodMeasure --> Measure code
	 */
	public void setCodMeasure(long lonCodMeasure) {
		this.loCodMeasure = lonCodMeasure;
	}

	/**
	 * Get unique string identifier for measure
	 *
	 * @return --> Unique string identifier for measure
	 */
	public String getDesMeasure() {
		return strDesMeasure;
	}

	/**
	 * Set unique string identifier for measure
	 *
	 * @param strDesMeasure --> Unique string identifier for measure
	 */
	public void setDesMeasure(String strDesMeasure) {
		this.strDesMeasure = strDesMeasure;
	}

	/**
	 * Get measure source code
	 *
	 * @return --> Measure source code
	 */
	public Long getCodSource() {
		return loCodSource;
	}

	/**
	 * Set measure source code
	 *
	 * @param lonCodSource --> Measure source code
	 */
	public void setCodSource(Long lonCodSource) {
		this.loCodSource = lonCodSource;
	}

	/**
	 * Get measure unit code
	 *
	 * @return --> Measure unit code
	 */
	public Long getCodUnit() {
		return loCodUnit;
	}

	/**
	 * Set measure unit code
	 *
	 * @param lonCodUnit --> Measure unit code
	 */
	public void setCodUnit(Long lonCodUnit) {
		this.loCodUnit = lonCodUnit;
	}

	/**
	 * Get magnitude code
	 *
	 * @return --> Magnitude code
	 */
	public Long getCodMagnitude() {
		return loCodMagnitude;
	}

	/**
	 * Set magnitude code
	 *
	 * @param lonCodMagnitude --> Magnitude code
	 */
	public void setCodMagnitude(Long lonCodMagnitude) {
		this.loCodMagnitude = lonCodMagnitude;
	}

	/**
	 * Get measure sequence in node element
	 *
	 * @return --> Measure sequence in node element
	 */
	public Long getIdSeqElements() {
		return loIdSeqElements;
	}

	/**
	 * Set measure sequence in node element
	 *
	 * @param lonIdSeqElements --> Measure sequence in node element
	 */
	public void setIdSeqElements(Long lonIdSeqElements) {
		this.loIdSeqElements = lonIdSeqElements;
	}
}
