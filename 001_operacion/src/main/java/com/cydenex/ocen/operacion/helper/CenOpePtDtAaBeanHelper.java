/*
 * Plain data holder for one row: identifiers, text descriptors and a state code of an element,
 * followed by two parallel groups of Long values, each with its own ordering value and free-text
 * field, plus a row marker string. It has no logic. Every getter returns its field and every
 * setter assigns it unchanged, so values pass through exactly as given, null included.
 */
package com.cydenex.ocen.operacion.helper;

public class CenOpePtDtAaBeanHelper {

	/**
	 * All numeric fields use the boxed Long type, so an unset value reads back as null rather than
	 * zero. Callers that unbox into a primitive long must check for null first.
	 */
	private Long idSecElemCen;
	private Long idSecElemEle;
	private String codigo;
	private String descripcion;
	private String codEstado;
	private String indAccionTarjeta;
	private Long numTarjeta;
	private String kks;
	private String nombreEquipo;
	private Long idSecElemEqu;
	/**
	 * ordenEjec leads the ejec group, which has eight Long fields and the String ejecOtros.
	 * ordenLev leads a matching lev group further down.
	 */
	private Long ordenEjec;
	private Long ejecVAb;
	private Long ejecVCr;
	private Long ejecVBl;
	private Long ejecIAbOff;
	private Long ejecICrOn;
	private Long ejecIEx;
	private Long ejecIPat;
	private Long ejecIBl;
	private String ejecOtros;
	/**
	 * observaciones sits between the two groups and is the only free-text field outside them.
	 */
	private String observaciones;
	/**
	 * The lev group mirrors the ejec group field for field, except that levIIn stands where
	 * ejecIEx stands. Code copying values between the groups therefore cannot map every name one
	 * to one by prefix alone.
	 */
	private Long ordenLev;
	private Long levVAb;
	private Long levVCr;
	private Long levVBl;
	private Long levIAbOff;
	private Long levICrOn;
	/**
	 * levIIn has no ejec counterpart of the same suffix; see the note on the lev group above.
	 */
	private Long levIIn;
	private Long levIPat;
	private Long levIBl;
	private String levOtros;
	/**
	 * intRow is exposed through getRow and setRow, not getIntRow, so bean-property tools see it as
	 * a property named row rather than intRow.
	 */
	private String intRow;
	
	public Long getIdSecElemCen() {
		return idSecElemCen;
	}
	public void setIdSecElemCen(Long idSecElemCen) {
		this.idSecElemCen = idSecElemCen;
	}
	public Long getIdSecElemEle() {
		return idSecElemEle;
	}
	public void setIdSecElemEle(Long idSecElemEle) {
		this.idSecElemEle = idSecElemEle;
	}
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getCodEstado() {
		return codEstado;
	}
	public void setCodEstado(String codEstado) {
		this.codEstado = codEstado;
	}
	public String getIndAccionTarjeta() {
		return indAccionTarjeta;
	}
	public void setIndAccionTarjeta(String indAccionTarjeta) {
		this.indAccionTarjeta = indAccionTarjeta;
	}
	public Long getNumTarjeta() {
		return numTarjeta;
	}
	public void setNumTarjeta(Long numTarjeta) {
		this.numTarjeta = numTarjeta;
	}
	public String getKks() {
		return kks;
	}
	public void setKks(String kks) {
		this.kks = kks;
	}
	public String getNombreEquipo() {
		return nombreEquipo;
	}
	public void setNombreEquipo(String nombreEquipo) {
		this.nombreEquipo = nombreEquipo;
	}
	public Long getIdSecElemEqu() {
		return idSecElemEqu;
	}
	public void setIdSecElemEqu(Long idSecElemEqu) {
		this.idSecElemEqu = idSecElemEqu;
	}
	public Long getOrdenEjec() {
		return ordenEjec;
	}
	public void setOrdenEjec(Long ordenEjec) {
		this.ordenEjec = ordenEjec;
	}
	public Long getEjecVAb() {
		return ejecVAb;
	}
	public void setEjecVAb(Long ejecVAb) {
		this.ejecVAb = ejecVAb;
	}
	public Long getEjecVCr() {
		return ejecVCr;
	}
	public void setEjecVCr(Long ejecVCr) {
		this.ejecVCr = ejecVCr;
	}
	public Long getEjecVBl() {
		return ejecVBl;
	}
	public void setEjecVBl(Long ejecVBl) {
		this.ejecVBl = ejecVBl;
	}
	public Long getEjecIAbOff() {
		return ejecIAbOff;
	}
	public void setEjecIAbOff(Long ejecIAbOff) {
		this.ejecIAbOff = ejecIAbOff;
	}
	public Long getEjecICrOn() {
		return ejecICrOn;
	}
	public void setEjecICrOn(Long ejecICrOn) {
		this.ejecICrOn = ejecICrOn;
	}
	public Long getEjecIEx() {
		return ejecIEx;
	}
	public void setEjecIEx(Long ejecIEx) {
		this.ejecIEx = ejecIEx;
	}
	public Long getEjecIPat() {
		return ejecIPat;
	}
	public void setEjecIPat(Long ejecIPat) {
		this.ejecIPat = ejecIPat;
	}
	public Long getEjecIBl() {
		return ejecIBl;
	}
	public void setEjecIBl(Long ejecIBl) {
		this.ejecIBl = ejecIBl;
	}
	public String getEjecOtros() {
		return ejecOtros;
	}
	public void setEjecOtros(String ejecOtros) {
		this.ejecOtros = ejecOtros;
	}
	public String getObservaciones() {
		return observaciones;
	}
	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
	public Long getOrdenLev() {
		return ordenLev;
	}
	public void setOrdenLev(Long ordenLev) {
		this.ordenLev = ordenLev;
	}
	public Long getLevVAb() {
		return levVAb;
	}
	public void setLevVAb(Long levVAb) {
		this.levVAb = levVAb;
	}
	public Long getLevVCr() {
		return levVCr;
	}
	public void setLevVCr(Long levVCr) {
		this.levVCr = levVCr;
	}
	public Long getLevVBl() {
		return levVBl;
	}
	public void setLevVBl(Long levVBl) {
		this.levVBl = levVBl;
	}
	public Long getLevIAbOff() {
		return levIAbOff;
	}
	public void setLevIAbOff(Long levIAbOff) {
		this.levIAbOff = levIAbOff;
	}
	public Long getLevICrOn() {
		return levICrOn;
	}
	public void setLevICrOn(Long levICrOn) {
		this.levICrOn = levICrOn;
	}
	public Long getLevIIn() {
		return levIIn;
	}
	public void setLevIIn(Long levIIn) {
		this.levIIn = levIIn;
	}
	public Long getLevIPat() {
		return levIPat;
	}
	public void setLevIPat(Long levIPat) {
		this.levIPat = levIPat;
	}
	public Long getLevIBl() {
		return levIBl;
	}
	public void setLevIBl(Long levIBl) {
		this.levIBl = levIBl;
	}
	public String getLevOtros() {
		return levOtros;
	}
	public void setLevOtros(String levOtros) {
		this.levOtros = levOtros;
	}
	/**
	 * Because the accessor names drop the int prefix, any code that reaches this value by property
	 * name must use row.
	 */
	public String getRow() {
		return intRow;
	}
	public void setRow(String intRow) {
		this.intRow = intRow;
	}
	
}
