/*
 * Holds one step row of a thermal record, built from a request node and the parent record's id.
 * The constructor sets only the parent id, net power and operating-condition text. All other
 * columns keep their initial state, with Null true and Modified false. Each column has a value
 * plus Null and Modified flags that the setter and setNull methods update together. The String
 * getters turn null and the literal "null" into "".
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuTermicasRequest;

public class CenOpePaFuEscalonesTermData { 


  public CenOpePaFuEscalonesTermData(ICenOpePaFuTermicasRequest.NodoDatos.Escalones paFuEscalon, long iPaFuTermicas) throws isf.servlets.InvalidRequest {
  	
	    // Zero means the parent has no id yet, so it is flagged null; any other value, including a
	    // negative one, is stored as given.
	    if (iPaFuTermicas == 0)
	      setNullIdPafuTermicas();
    	else 
      		setIdPafuTermicas(iPaFuTermicas);
      
        // The row's own id, audit columns and lock are left untouched here, so their Null flags
        // stay true until something else sets them.
        setNumPotNeta(paFuEscalon.getNumPotNeta());
        setDesCondFuncionamiento(paFuEscalon.getDesCondFuncionamiento());
        
  }    

  

  /**
   * Structure for CEN_OPE_PAFU_ESCALONES_TERM.
   */
  private long idPafuEscalonesTerm;
  /**
   * For every column, a setter marks it Modified and clears Null, while setNull resets the value
   * and sets Null again; Modified never returns to false in this class.
   */
  private boolean idPafuEscalonesTermNull = true;
  private boolean idPafuEscalonesTermModified = false;

  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private long idPafuTermicas;
  private boolean idPafuTermicasNull = true;
  private boolean idPafuTermicasModified = false;

  private double numPotNeta;
  private boolean numPotNetaNull = true;
  private boolean numPotNetaModified = false;

  private String desCondFuncionamiento;
  private boolean desCondFuncionamientoNull = true;
  private boolean desCondFuncionamientoModified = false;
  /**
   * Access methods for fields of 
   * CEN_OPE_PAFU_ESCALONES_TERM.
   */
  public long getIdPafuEscalonesTerm(){
    return this.idPafuEscalonesTerm;
  } 
  public void setIdPafuEscalonesTerm(long _idPafuEscalonesTerm){
    this.idPafuEscalonesTerm = _idPafuEscalonesTerm;
    this.idPafuEscalonesTermModified = true;
    this.idPafuEscalonesTermNull = false;
  } 
  public void setNullIdPafuEscalonesTerm() {
    this.idPafuEscalonesTerm = 0L;
    this.idPafuEscalonesTermModified = true;
    this.idPafuEscalonesTermNull = true;
  } 
  public boolean isNullIdPafuEscalonesTerm(){
      return this.idPafuEscalonesTermNull;
  } 
  public String getCodUsuarioAct(){
    // Null and the literal text "null" both come back as "", so only isNullCodUsuarioAct shows
    // whether a value was ever set.
    if (this.codUsuarioAct == null) {
		return "";
	} else
	if (this.codUsuarioAct.compareTo("null") == 0)	{
		return "";
	} 
	return this.codUsuarioAct;
  } 
  public void setCodUsuarioAct(String _codUsuarioAct){
    this.codUsuarioAct = _codUsuarioAct;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = false;
  } 
  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = true;
  } 
  public boolean isNullCodUsuarioAct(){
      return this.codUsuarioActNull;
  } 
  public java.sql.Date getFecHorAct(){
    return this.fecHorAct;
  } 
  public void setFecHorAct(java.sql.Date _fecHorAct){
    // Goes through SQLLanguageHelper.simpleDateWithoutTime, whereas setFecHorActExtended keeps the
    // date as passed.
    this.fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    this.fecHorActModified = true;
    this.fecHorActNull = false;
  } 
  public void setFecHorActExtended(java.sql.Date _fecHorAct){
    this.fecHorAct = _fecHorAct;
    this.fecHorActModified = true;
    this.fecHorActNull = false;
  } 
  public void setNullFecHorAct() {
    this.fecHorAct = null;
    this.fecHorActModified = true;
    this.fecHorActNull = true;
  } 
  public boolean isNullFecHorAct(){
      return this.fecHorActNull;
  } 
  public long getOptimistLock(){
    return this.optimistLock;
  } 
  public void setOptimistLock(long _optimistLock){
    // The lock value is only ever changed through these methods; the constructor never sets it, so
    // a freshly built step reports isNullOptimistLock true.
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  } 
  public void setNullOptimistLock() {
    this.optimistLock = 0L;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  } 
  public boolean isNullOptimistLock(){
      return this.optimistLockNull;
  } 
  public long getIdPafuTermicas(){
    return this.idPafuTermicas;
  } 
  public void setIdPafuTermicas(long _idPafuTermicas){
    this.idPafuTermicas = _idPafuTermicas;
    this.idPafuTermicasModified = true;
    this.idPafuTermicasNull = false;
  } 
  public void setNullIdPafuTermicas() {
    this.idPafuTermicas = 0L;
    this.idPafuTermicasModified = true;
    this.idPafuTermicasNull = true;
  } 
  public boolean isNullIdPafuTermicas(){
      return this.idPafuTermicasNull;
  } 
  public double getNumPotNeta(){
    return this.numPotNeta;
  } 
  public void setNumPotNeta(double _numPotNeta){
    this.numPotNeta = _numPotNeta;
    this.numPotNetaModified = true;
    this.numPotNetaNull = false;
  } 
  public void setNullNumPotNeta() {
    // Stores 0, so getNumPotNeta returns 0.0 both for a null and for a real zero; isNullNumPotNeta
    // tells them apart.
    this.numPotNeta = 0;
    this.numPotNetaModified = true;
    this.numPotNetaNull = true;
  } 
  public boolean isNullNumPotNeta(){
      return this.numPotNetaNull;
  } 
  public String getDesCondFuncionamiento(){
    // A request value of null goes in through setDesCondFuncionamiento and clears the Null flag,
    // yet this getter still returns "" for it.
    if (this.desCondFuncionamiento == null) {
		return "";
	} else
	if (this.desCondFuncionamiento.compareTo("null") == 0)	{
		return "";
	} 
	return this.desCondFuncionamiento;
  } 
  public void setDesCondFuncionamiento(String _desCondFuncionamiento){
    this.desCondFuncionamiento = _desCondFuncionamiento;
    this.desCondFuncionamientoModified = true;
    this.desCondFuncionamientoNull = false;
  } 
  public void setNullDesCondFuncionamiento() {
    this.desCondFuncionamiento = null;
    this.desCondFuncionamientoModified = true;
    this.desCondFuncionamientoNull = true;
  } 
  public boolean isNullDesCondFuncionamiento(){
      return this.desCondFuncionamientoNull;
  } 
}
