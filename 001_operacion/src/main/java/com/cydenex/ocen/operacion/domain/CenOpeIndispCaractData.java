/*
 * Holds the state of one unavailability record as a mutable bean: node, group and stop
 * identifiers, start and end timestamps, status flags, measurement codes and tag strings, a
 * CenopeAlarAlarmas entity, and the descargo data used for overlaps. Each accessor reads or writes
 * only its own field, so no field depends on another and no call order is required; callers decide
 * which values get filled. Fields never set stay null, except the boolean flags (false), the
 * overlap counter (0) and codSubTipo (empty string), and getPowerNomValue reports an unset value
 * as 0.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;

import java.sql.Timestamp;

public class CenOpeIndispCaractData 
{
	private Long			idIndisp;
	private Long			idNodoInstal;
	private Long			idNodoGrupo;
	/**
	 * Both timestamps are kept by reference: the setters assign the caller's object, so a later
	 * setTime on that same Timestamp instance also changes what the getters here return.
	 */
	private Timestamp		ldtStartDate;
	private Timestamp		ldtEndDate;
	/**
	 * These flags start false, so getCaracterizado, getCase1TipoFecFin and getValidado return
	 * false on a fresh object until their setters are called.
	 */
	private boolean			booCaracterizado = false;
	private boolean			booCase1TipoFecFin = false;
	private boolean			booValidado = false;
	private Long			codMedIntervalPI;
	private Long			codMedUltValorPI;
	/**
	 * Boxed so that it stays null until setPowerNomValue is first called; the getter turns that
	 * null into 0 instead of exposing it.
	 */
	private Double			doPowerNomValue;
	private Long			lTipoInstal;
	private String			strNombre;
	private Long			indIAE;
	private Long			codMedScadaParq;
	private Long			codMedScadaAero;
	private String			codTagPotProducibleAero;
	private String			codTagPotProducidaAero;
	private String			codTagPotProducibleSet;
	private String			codTagPotProducidaSet;
	private String			codMedInterrZona;
	private String			codMedInterrParque;
	private String			codMedInterrLinea;
	/**
	 * Holds the persistence entity by reference, as given to setAlarPrincipal, so changes made to
	 * that entity elsewhere are seen through getAlarmaPrincipal.
	 */
	private CenopeAlarAlarmas			alarmaPrincipal;
	private String			strNameOTPrincipal;
	private Long			idParadaPrincipal;
	private String			strCodTipoOT;
	private String			strObservaciones;
	private Long			codMedAlarmaLimitAero;
	private String			strValorAlarmaLimit;

	
	
	/**
	* Campos para los solapamientos
	*/
	private Long 			idDescargo;
	private String			codDescargo;
	private Timestamp		ldtStartDateDescargo;
	private Timestamp		ldtEndDateDescargo;
	/**
	 * Primitive starting at 0, so getSecondSolapamiento returns 0 until setSecondSolapamiento is
	 * called, which cannot be told apart from an explicitly stored zero.
	 */
	private long 			lSecondSolapam = 0;
	private String			codCausa;
	private Long 			codMedCasacionEnergia;
	private boolean booShortLength;
	/**
	 * Starts as an empty string rather than null, so getCodSubTipo on a fresh object gives an
	 * empty string; setCodSubTipo(null) still stores null.
	 */
	private String codSubTipo = "";
	
	
	public Long getIdIndisp() {return idIndisp;}
	public void setIdIndisp( Long idIndisp ) {this.idIndisp = idIndisp;}
	public Long getIdNodoInstal() {return idNodoInstal;}
	public void setIdNodoInstal( Long idNodoInstal ) {this.idNodoInstal = idNodoInstal;}
	public Long getIdNodoGrupo() {return idNodoGrupo;}
	public void setIdNodoGrupo( Long idNodoGrupo ) {this.idNodoGrupo = idNodoGrupo;}
	public Timestamp getStartDate() {return ldtStartDate;}
	public void setStartDate( Timestamp ldtStartDate ) {this.ldtStartDate = ldtStartDate;}
	public Timestamp getEndDate() {return ldtEndDate;}
	public void setEndDate( Timestamp ldtEndDate ) {this.ldtEndDate = ldtEndDate;}
	public boolean getCaracterizado() {return booCaracterizado;}
	public void setCaracterizado( boolean caracterizado ) {booCaracterizado = caracterizado;}
	public boolean getCase1TipoFecFin() {return booCase1TipoFecFin;}
	public void setCase1TipoFecFin( boolean booCase1TipoFecFin ) {this.booCase1TipoFecFin = booCase1TipoFecFin;}
	public boolean getValidado() {return booValidado;}
	public void setValidado( boolean validado ) {booValidado = validado;}
	/**
	 * Unboxes with a null check: if the value was never set it returns 0.0, and after
	 * setPowerNomValue(12.5) it returns 12.5, so a caller cannot tell an unset value from an
	 * explicit 0.
	 */
	public double getPowerNomValue() {double dR = 0; if ( doPowerNomValue != null ) dR = doPowerNomValue; return dR; }
	/**
	 * Takes a primitive double, so once this is called the field can never go back to null.
	 */
	public void setPowerNomValue( double _doPowerNomValue ) {this.doPowerNomValue = new Double( _doPowerNomValue );}
	
	public Long getCodMedIntervalPI() 
	{
		return codMedIntervalPI;
	}
	public void setCodMedIntervalPI( Long codMedIntervalPI) 
	{
		this.codMedIntervalPI = codMedIntervalPI;
	}
	public Long getCodMedUltValorPI() 
	{
		return codMedUltValorPI;
	}
	public void setCodMedUltValorPI( Long codMedUltValorPI ) 
	{
		this.codMedUltValorPI = codMedUltValorPI;
	}

	
	
	public Long getTipoInstal() 
	{
		return lTipoInstal;
	}
	public void setTipoInstal( Long lTipoInstal ) 
	{
		this.lTipoInstal = lTipoInstal;
	}

	
	
	public String getNombre() 
	{
		return strNombre;
	}
	public void setNombre( String strNombre) 
	{
		this.strNombre = strNombre;
	}

	
	
	public Long getIAE() 
	{
		return indIAE;
	}
	public void setIAE( Long indIAE ) 
	{
		this.indIAE = indIAE;
	}
	

	
	public Long getCodMedScadaParq() 
	{
		return codMedScadaParq;
	}
	public void setCodMedScadaParq( Long _codMedScadaParq ) 
	{
		codMedScadaParq = _codMedScadaParq;
	}
	public Long getCodMedScadaAero() 
	{
		return codMedScadaAero;
	}
	public void setCodMedScadaAero( Long _codMedScadaAero ) 
	{
		codMedScadaAero = _codMedScadaAero;
	}
	
	
	
	public String getCodTagPotProducibleAero() 
	{
		return codTagPotProducibleAero;
	}
	/**
	 * Stores the given tag code under codTagPotProducibleAero despite the parameter name; the
	 * three other tag setters below follow the same pattern for their own fields.
	 */
	public void setCodTagPotProducibleAero( String codMedPotProducibleAero ) 
	{
		this.codTagPotProducibleAero = codMedPotProducibleAero;
	}
	public String getCodTagPotProducidaAero() 
	{
		return codTagPotProducidaAero;
	}
	public void setCodTagPotProducidaAero( String codMedPotProducidaAero ) 
	{
		this.codTagPotProducidaAero = codMedPotProducidaAero;
	}
	public String getCodTagPotProducibleSet() 
	{
		return codTagPotProducibleSet;
	}
	public void setCodTagPotProducibleSet( String codMedPotProducibleSet ) 
	{
		this.codTagPotProducibleSet = codMedPotProducibleSet;
	}
	public String getCodTagPotProducidaSet() 
	{
		return codTagPotProducidaSet;
	}
	public void setCodTagPotProducidaSet( String codMedPotProducidaSet ) 
	{
		this.codTagPotProducidaSet = codMedPotProducidaSet;
	}



	public String getCodMedInterrZona() {
		return codMedInterrZona;
	}
	public void setCodMedInterrZona(String codMedInterrZona) {
		this.codMedInterrZona = codMedInterrZona;
	}
	public String getCodMedInterrParque() {
		return codMedInterrParque;
	}
	public void setCodMedInterrParque(String codMedInterrParque) {
		this.codMedInterrParque = codMedInterrParque;
	}
	public String getCodMedInterrLinea() {
		return codMedInterrLinea;
	}
	public void setCodMedInterrLinea(String codMedInterrLinea) {
		this.codMedInterrLinea = codMedInterrLinea;
	}
	



	
	
	
	
	/**
	 * Getter and setter use different names (getAlarmaPrincipal, setAlarPrincipal), so JavaBeans
	 * introspection sees a read-only alarmaPrincipal and a write-only alarPrincipal rather than
	 * one read-write property.
	 */
	public CenopeAlarAlarmas getAlarmaPrincipal() 
	{
		return alarmaPrincipal;
	}
	public void setAlarPrincipal( CenopeAlarAlarmas _alarmaPrincipal ) 
	{
		this.alarmaPrincipal = _alarmaPrincipal;
	}
	
	
	
	public String getNameOTPrincipal() 
	{
		return strNameOTPrincipal;
	}
	public void setNameOTPrincipal( String _strNameOTPrincipal ) 
	{
		this.strNameOTPrincipal = _strNameOTPrincipal;
	}
	
	
	
	public Long getParadaPrincipal() 
	{
		return idParadaPrincipal;
	}
	public void setParadaPrincipal( Long _idParadaPrincipal ) 
	{
		this.idParadaPrincipal = _idParadaPrincipal;
	}
	
	
	
	public String getCodTipoOT() 
	{
		return strCodTipoOT;
	}
	public void setCodTipoOT( String _strCodTipo ) 
	{
		this.strCodTipoOT = _strCodTipo;
	}
	
	
	
	
	/**
	 * Exposed as the bean property observacionesOT while the backing field is strObservaciones.
	 */
	public String getObservacionesOT() 
	{
		return strObservaciones;
	}
	public void setObservacionesOT( String _strObservaciones ) 
	{
		this.strObservaciones = _strObservaciones;
	}

	
	public String getValorAlarmaLimit() {
		return strValorAlarmaLimit;
	}
	public void setValorAlarmaLimit(String strValorAlarmaLimit) {
		this.strValorAlarmaLimit = strValorAlarmaLimit;
	}
	
	
	
	public Long getCodMedAlarmaLimitAero() {
		return codMedAlarmaLimitAero;
	}
	public void setCodMedAlarmaLimitAero(Long codMedAlarmaLimitAero) {
		this.codMedAlarmaLimitAero = codMedAlarmaLimitAero;
	}
	
	
	
	public Long getIdDescargo() {
		return idDescargo;
	}
	public void setIdDescargo( Long idDescargo ) {
		this.idDescargo = idDescargo;
	}
	
	
	
	public String getCodDescargo() {
		return codDescargo;
	}
	public void setCodDescargo( String codDescargo ) {
		this.codDescargo = codDescargo;
	}
	
	
	public Timestamp getStartDateDescargo() {
		return ldtStartDateDescargo;
	}
	public void setStartDateDescargo( Timestamp ldtStartDateDescargo ) {
		this.ldtStartDateDescargo = ldtStartDateDescargo;
	}
	public Timestamp getEndDateDescargo() {
		return ldtEndDateDescargo;
	}
	public void setEndDateDescargo( Timestamp ldtEndDateDescargo ) {
		this.ldtEndDateDescargo = ldtEndDateDescargo;
	}
	
	
	public long getSecondSolapamiento()
	{
		return this.lSecondSolapam;
	}
	public void setSecondSolapamiento(long lSecondSolapam)
	{
		this.lSecondSolapam = lSecondSolapam;
	}

	
	public String getCodCausa() {
		return codCausa;
	}
	public void setCodCausa(String strCodCausa) {
		this.codCausa = strCodCausa;
	}
	
	
	public Long getCodMedCasacionEnergia() {
		return codMedCasacionEnergia;
	}
	public void setCodMedCasacionEnergia(Long codMedCasacionEnergia) {
		this.codMedCasacionEnergia = codMedCasacionEnergia;
	}
	/**
	 * Uses the is prefix, so the bean property is shortLength, whereas the other flags in this
	 * class are read through get methods.
	 */
	public boolean isShortLength() {
		return booShortLength;
	}
	public void setShortLength(boolean bShortLength) {
		this.booShortLength = bShortLength;
	}
	public String getCodSubTipo() 
	{
		return codSubTipo;
	}
	public void setCodSubTipo( String codSubTipo ) 
	{
		this.codSubTipo = codSubTipo;
	}
	
}
