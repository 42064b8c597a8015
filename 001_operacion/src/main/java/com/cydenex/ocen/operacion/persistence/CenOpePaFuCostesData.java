/*
 * Holds one cost-sheet record in memory, with its list of child cost entries, for a persistence
 * helper to write out. The constructor copies the report type, group code, observations and, for
 * an existing record, the id and lock value from a request node. It then builds one
 * CenOpePaFuConstCostesData per request child, giving each the parent id as it stands. Each column
 * keeps a value plus two flags, Null and Modified, which the setter and setNull methods keep in
 * step. The String getters turn null and the literal text "null" into "".
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesRequest;

import java.util.Vector;

public class CenOpePaFuCostesData { 

  /**
   * One entry per child in the request, kept in request order; only the constructor fills it, and
   * numConstCostes and getConstCostes read it back.
   */
  private Vector vConstCostes = null;  


  public CenOpePaFuCostesData(ICenOpePaFuCostesRequest.NodoDatos paFu) throws isf.servlets.InvalidRequest {
	  
	  	// Capacity comes from the request count so the loop below fills the vector without
	  	// regrowth; a count of zero leaves an empty vector.
	  	this.vConstCostes = new Vector(paFu.getConstCostesCount());

	  
	  // A missing or zero id marks a new record, so the id is flagged null and optimistLock is
	  // never set, which leaves isNullOptimistLock true. Only an existing id copies the lock value
	  // from the request.
	  if (paFu.getIdPafuCostes()==null || paFu.getIdPafuCostes().longValue()==0){
	  	setNullIdPafuCostes();
	  }
		else{
	  	setIdPafuCostes(paFu.getIdPafuCostes().longValue());
		setOptimistLock(paFu.getOptimistLock());
		}	  
	  
      setIdPafuTiposInforme(paFu.getIdPafuTiposInforme());
      setCodGrupo(paFu.getCodGrupo());     

      // Both null and empty observations become a flagged null; any other text, including blanks,
      // is stored as given.
      if (paFu.getDesObservaciones() == null || paFu.getDesObservaciones().equals(""))
        setNullDesObservaciones();
      else 
        setDesObservaciones(paFu.getDesObservaciones());
        		


	  
      for (int i=0; i<paFu.getConstCostesCount(); i++){
      	

      	// Each child gets getIdPafuCostes(), which is 0 for a new record because
      	// setNullIdPafuCostes stored 0L; the helper later overwrites the child id with the id of
      	// the persisted parent.
      	CenOpePaFuConstCostesData constCostes = new CenOpePaFuConstCostesData(paFu.getConstCostes(i),this.getIdPafuCostes());

      	this.vConstCostes.addElement(constCostes);
      }
	  
	  
  }    
  
  public int numConstCostes()
  {
      return vConstCostes.size();
  }

  public CenOpePaFuConstCostesData getConstCostes(int i)
  {
      // elementAt throws ArrayIndexOutOfBoundsException when i is outside 0 to numConstCostes()-1.
      return (CenOpePaFuConstCostesData) vConstCostes.elementAt(i); 
   }   


  /**
   * Structure for CEN_OPE_PAFU_COSTES.
   */
  private long idPafuCostes;
  /**
   * Every column follows the same three-field pattern: the value, a Null flag that starts true and
   * a Modified flag that starts false. No method in this class sets Modified back to false, so
   * once a column is touched it stays marked.
   */
  private boolean idPafuCostesNull = true;
  private boolean idPafuCostesModified = false;

  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private long idPafuTiposInforme;
  private boolean idPafuTiposInformeNull = true;
  private boolean idPafuTiposInformeModified = false;

  private String codGrupo;
  private boolean codGrupoNull = true;
  private boolean codGrupoModified = false;

  private java.sql.Timestamp fecHorAplicacionTs;
  private boolean fecHorAplicacionTsNull = true;
  private boolean fecHorAplicacionTsModified = false;

  private java.sql.Date fecEdicion;
  private boolean fecEdicionNull = true;
  private boolean fecEdicionModified = false;

  private long numRevision;
  private boolean numRevisionNull = true;
  private boolean numRevisionModified = false;

  private String codUsuResponsable;
  private boolean codUsuResponsableNull = true;
  private boolean codUsuResponsableModified = false;

  private boolean indDesactualizado;
  private boolean indDesactualizadoNull = true;
  private boolean indDesactualizadoModified = false;

  private String desObservaciones;
  private boolean desObservacionesNull = true;
  private boolean desObservacionesModified = false;
  /**
   * Access methods for fields of 
   * CEN_OPE_PAFU_COSTES.
   */
  public long getIdPafuCostes(){
    return this.idPafuCostes;
  } 
  public void setIdPafuCostes(long _idPafuCostes){
    this.idPafuCostes = _idPafuCostes;
    this.idPafuCostesModified = true;
    this.idPafuCostesNull = false;
  } 
  /**
   * setNull resets the value to 0L but still sets Modified, so assigning null counts as a change
   * just like assigning a value.
   */
  public void setNullIdPafuCostes() {
    this.idPafuCostes = 0L;
    this.idPafuCostesModified = true;
    this.idPafuCostesNull = true;
  } 
  public boolean isNullIdPafuCostes(){
      return this.idPafuCostesNull;
  } 
  public String getCodUsuarioAct(){
    // Returns "" for a null reference and also for the literal text "null", so callers cannot tell
    // these from an empty code; isNullCodUsuarioAct reports the flag instead.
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
    // Passes the date through SQLLanguageHelper.simpleDateWithoutTime, while setFecHorActExtended
    // stores the date exactly as given; callers pick whichever of the two they need.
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
  public long getIdPafuTiposInforme(){
    return this.idPafuTiposInforme;
  } 
  public void setIdPafuTiposInforme(long _idPafuTiposInforme){
    this.idPafuTiposInforme = _idPafuTiposInforme;
    this.idPafuTiposInformeModified = true;
    this.idPafuTiposInformeNull = false;
  } 
  public void setNullIdPafuTiposInforme() {
    this.idPafuTiposInforme = 0L;
    this.idPafuTiposInformeModified = true;
    this.idPafuTiposInformeNull = true;
  } 
  public boolean isNullIdPafuTiposInforme(){
      return this.idPafuTiposInformeNull;
  } 
  public String getCodGrupo(){
    // Same rule as the other String getters: null or "null" come back as "", so the helper copies
    // "" into persistence for a group that was never set.
    if (this.codGrupo == null) {
		return "";
	} else
	if (this.codGrupo.compareTo("null") == 0)	{
		return "";
	} 
	return this.codGrupo;
  } 
  public void setCodGrupo(String _codGrupo){
    this.codGrupo = _codGrupo;
    this.codGrupoModified = true;
    this.codGrupoNull = false;
  } 
  public void setNullCodGrupo() {
    this.codGrupo = null;
    this.codGrupoModified = true;
    this.codGrupoNull = true;
  } 
  public boolean isNullCodGrupo(){
      return this.codGrupoNull;
  } 
  public java.sql.Timestamp getFecHorAplicacionTs(){
    return this.fecHorAplicacionTs;
  } 
  public void setFecHorAplicacionTs(java.sql.Timestamp _fecHorAplicacionTs){
    this.fecHorAplicacionTs = _fecHorAplicacionTs;
    this.fecHorAplicacionTsModified = true;
    this.fecHorAplicacionTsNull = false;
  } 
  public void setNullFecHorAplicacionTs() {
    this.fecHorAplicacionTs = null;
    this.fecHorAplicacionTsModified = true;
    this.fecHorAplicacionTsNull = true;
  } 
  public boolean isNullFecHorAplicacionTs(){
      return this.fecHorAplicacionTsNull;
  } 
  public java.sql.Date getFecEdicion(){
    return this.fecEdicion;
  } 
  public void setFecEdicion(java.sql.Date _fecEdicion){
    // Same pair as fecHorAct: this setter goes through simpleDateWithoutTime, and
    // setFecEdicionExtended keeps the value untouched.
    this.fecEdicion = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecEdicion);
    this.fecEdicionModified = true;
    this.fecEdicionNull = false;
  } 
  public void setFecEdicionExtended(java.sql.Date _fecEdicion){
    this.fecEdicion = _fecEdicion;
    this.fecEdicionModified = true;
    this.fecEdicionNull = false;
  } 
  public void setNullFecEdicion() {
    this.fecEdicion = null;
    this.fecEdicionModified = true;
    this.fecEdicionNull = true;
  } 
  public boolean isNullFecEdicion(){
      return this.fecEdicionNull;
  } 
  public long getNumRevision(){
    return this.numRevision;
  } 
  public void setNumRevision(long _numRevision){
    this.numRevision = _numRevision;
    this.numRevisionModified = true;
    this.numRevisionNull = false;
  } 
  public void setNullNumRevision() {
    this.numRevision = 0L;
    this.numRevisionModified = true;
    this.numRevisionNull = true;
  } 
  public boolean isNullNumRevision(){
      return this.numRevisionNull;
  } 
  public String getCodUsuResponsable(){
    if (this.codUsuResponsable == null) {
		return "";
	} else
	if (this.codUsuResponsable.compareTo("null") == 0)	{
		return "";
	} 
	return this.codUsuResponsable;
  } 
  public void setCodUsuResponsable(String _codUsuResponsable){
    this.codUsuResponsable = _codUsuResponsable;
    this.codUsuResponsableModified = true;
    this.codUsuResponsableNull = false;
  } 
  public void setNullCodUsuResponsable() {
    this.codUsuResponsable = null;
    this.codUsuResponsableModified = true;
    this.codUsuResponsableNull = true;
  } 
  public boolean isNullCodUsuResponsable(){
      return this.codUsuResponsableNull;
  } 
  public boolean getIndDesactualizado(){
    // setNullIndDesactualizado stores false, so this getter returns false both for a null and for
    // a real false; check isNullIndDesactualizado to tell them apart.
    return this.indDesactualizado;
  } 
  public void setIndDesactualizado(boolean _indDesactualizado){
    this.indDesactualizado = _indDesactualizado;
    this.indDesactualizadoModified = true;
    this.indDesactualizadoNull = false;
  } 
  public void setNullIndDesactualizado() {
    this.indDesactualizado = false;
    this.indDesactualizadoModified = true;
    this.indDesactualizadoNull = true;
  } 
  public boolean isNullIndDesactualizado(){
      return this.indDesactualizadoNull;
  } 
  public String getDesObservaciones(){
    // Because the constructor stores empty observations as null, this getter hands back "" for
    // them, so the Null flag is the only trace that the field was absent.
    if (this.desObservaciones == null) {
		return "";
	} else
	if (this.desObservaciones.compareTo("null") == 0)	{
		return "";
	} 
	return this.desObservaciones;
  } 
  public void setDesObservaciones(String _desObservaciones){
    this.desObservaciones = _desObservaciones;
    this.desObservacionesModified = true;
    this.desObservacionesNull = false;
  } 
  public void setNullDesObservaciones() {
    this.desObservaciones = null;
    this.desObservacionesModified = true;
    this.desObservacionesNull = true;
  } 
  public boolean isNullDesObservaciones(){
      return this.desObservacionesNull;
  } 
}
