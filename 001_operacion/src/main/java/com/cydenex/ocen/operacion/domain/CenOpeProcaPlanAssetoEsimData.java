/*
 * Holds one span, bounded by a start and an end timestamp, with a note, two Double values and a
 * list of CenOpeProcaPlanAssetoPosibleData entries filled through addAssetoPosible. The list is
 * created in the constructor and never replaced, so getListAssetosPosibles never returns null and
 * returns the stored list itself.
 */
package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

public class CenOpeProcaPlanAssetoEsimData {
  private Timestamp _fecIniTramo = null;
  private Timestamp _fecFinTramo = null;
  private String _nota           = null;
  /**
   * Both Double values stay null until set; unboxing one before its setter ran throws
   * NullPointerException.
   */
  private Double _gvr1           = null;
  private Double _gvr2           = null;

  private List _lstAssetosPosibles = null;
  private static final int _INITIAL_SIZE = 100;

  public CenOpeProcaPlanAssetoEsimData(){
    _lstAssetosPosibles = new Vector(_INITIAL_SIZE);
  }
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

  public String getNota(){
    return _nota;
  }
  public void setNota(String nota){
    _nota = nota;
  }
  
  public Double getGVR1(){
    return _gvr1;
  }
  public void setGVR1(Double gvr1){
    _gvr1 = gvr1;
  }

  public Double getGVR2(){
    return _gvr2;
  }
  public void setGVR2(Double gvr2){
    _gvr2 = gvr2;
  }

  public List getListAssetosPosibles(){
    return _lstAssetosPosibles;
  }

  public void addAssetoPosible(CenOpeProcaPlanAssetoPosibleData Asseto){
    _lstAssetosPosibles.add(Asseto);
  }
}
