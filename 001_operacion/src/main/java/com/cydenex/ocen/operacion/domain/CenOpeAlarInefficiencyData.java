/*
 * Mutable carrier for a set id, an aero id and two measure ids, filled through setters and read
 * through getters; toString delegates to ObjectAnalyzer.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

public class CenOpeAlarInefficiencyData {

  private long loIdSet;
  private long loIdAero;
  /**
   * Both measure ids are boxed, so unlike the primitive ids they stay null rather than zero until
   * set.
   */
  private Long loIdMeaProducible;
  private Long loIdMeaProduced;
  
  public long getIdSet() {
    return loIdSet;
  }
  public void setIdSet(long loIdSet) {
    this.loIdSet = loIdSet;
  }
  public long getIdAero() {
    return loIdAero;
  }
  public void setIdAero(long loIdAero) {
    this.loIdAero = loIdAero;
  }
  public Long getIdMeaProducible() {
    return loIdMeaProducible;
  }
  public void setIdMeaProducible(Long loIdMeaProducible) {
    this.loIdMeaProducible = loIdMeaProducible;
  }
  public Long getIdMeaProduced() {
    return loIdMeaProduced;
  }
  public void setIdMeaProduced(Long loIdMeaProduced) {
    this.loIdMeaProduced = loIdMeaProduced;
  }
  
  @Override
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }
}
