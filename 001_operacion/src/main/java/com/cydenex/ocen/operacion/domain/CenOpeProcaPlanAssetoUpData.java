/*
 * Plain holder for the values of one span, bounded by a start and an end timestamp: a name, an
 * availability string, several Double and Long quantities and two code strings. It has no
 * constructor logic, no checks and no relations between fields. Every field starts null and keeps
 * whatever its setter is given, so nothing here keeps the minimum below the maximum or the start
 * before the end.
 */
package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;

public class CenOpeProcaPlanAssetoUpData {
  /**
   * Stored and returned as the same Timestamp instance, so a caller that changes the returned
   * object changes this holder's value too.
   */
  private Timestamp _fecIniTramo       = null;
  private Timestamp _fecFinTramo       = null;
  private String _nomAssetto           = null;
  private String _disponibilidad       = null;
  /**
   * Boxed Doubles, so null means not set; a caller that unboxes one of these before its setter ran
   * gets a NullPointerException.
   */
  private Double _potMaxima            = null;
  private Double _potImpuesta          = null;
  private Double _potMinima            = null;
  private Double _semiBanda            = null;
  private Double _gradSal              = null;
  private Double _gradDis              = null;
  /**
   * Long rather than Double, so these two hold whole numbers only; they too stay null until set.
   */
  private Long _tiempoAvv              = null;
  private Long _tiempoArr              = null;
  private Double _tcaUp                = null;
  private Double _tcaDw                = null;
  /**
   * Kept as raw strings, with no parsing or validation here.
   */
  private String _codMotivacion        = null;
  private String _valorCaractUp        = null;
  
  public Timestamp getFecIniTramo(){
    return _fecIniTramo;
  }
  public void setFecIniTramo(Timestamp fecIniTramo){
    _fecIniTramo = fecIniTramo;
  }
  public Timestamp getFecFinTramo(){
    return _fecFinTramo;
  }
  public void setFecFinTramo(Timestamp fecFinTramo){
    _fecFinTramo = fecFinTramo;
  }

  public String getNomAssetto(){
    return _nomAssetto;
  }
  public void setNomAssetto(String nomAssetto){
    _nomAssetto =  nomAssetto;
  }
  
  public String getDisponibilidad(){
    return _disponibilidad;
  }
  public void setDisponibilidad(String disponibilidad){
    _disponibilidad = disponibilidad;
  }

  public Double getPotMaxima(){
    return _potMaxima;
  }
  public void setPotMaxima(Double potMaxima){
    _potMaxima = potMaxima;
  }
  
  public Double getPotImpuesta(){
    return _potImpuesta;
  }
  public void setPotImpuesta(Double potImpuesta){
    _potImpuesta = potImpuesta;
  }

  public Double getPotMinima(){
    return _potMinima;
  }
  public void setPotMinima(Double potMinima){
    _potMinima = potMinima;
  }
  
  public Double getSemiBanda(){
    return _semiBanda;
  }
  public void setSemiBanda(Double semiBanda){
    _semiBanda = semiBanda;
  }
  
  public Double getGradSal(){
    return _gradSal;
  }
  public void setGradSal(Double gradSal){
    _gradSal = gradSal;
  }
  
  public Double getGradDis(){
    return _gradDis;
  }
  public void setGradDis(Double gradDis){
    _gradDis = gradDis;
  }
  
  public Long getTiempoAvv(){
    return _tiempoAvv;
  }
  public void setTiempoAvv(Long tiempoAvv){
    _tiempoAvv = tiempoAvv;
  }
  
  public Long getTiempoArr(){
    return _tiempoArr;
  }
  public void setTiempoArr(Long tiempoArr){
    _tiempoArr = tiempoArr;
  }
  
  public Double getTcaUp(){
    return _tcaUp;
  }
  public void setTcaUp(Double tcaUp){
    _tcaUp = tcaUp;
  }

  public Double getTcaDw(){
    return _tcaDw;
  }
  public void setTcaDw(Double tcaDw){
    _tcaDw = tcaDw;
  }
  public String getCodMotivacion(){
    return _codMotivacion;
  }
  public void setCodMotivacion(String codMotivacion){
    _codMotivacion = codMotivacion;
  }
  public String getValorCaractUp(){
    return _valorCaractUp;
  }
  public void setValorCaractUp(String valorCaractUp){
    _valorCaractUp = valorCaractUp;
  }
}
