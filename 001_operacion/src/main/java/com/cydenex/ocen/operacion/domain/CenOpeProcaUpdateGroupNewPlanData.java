/*
 * Holds the new-plan block: the plan date, a Long id and the start and end dates. Its setters
 * receive Timestamp values made from the request dates. It is filled only when the update block
 * could not be read.
 */
package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;

public class CenOpeProcaUpdateGroupNewPlanData {

  private Timestamp fecPlan = null;
  private Long idSecElemCentral = null;
  private Timestamp fecIni = null;
  private Timestamp fecFin = null;

  public CenOpeProcaUpdateGroupNewPlanData() {
  }

  public Long getIdSecElemCentral() {
    return idSecElemCentral;
  }


  public Timestamp getFecPlan() {
    return fecPlan;
  }

  public Timestamp getFecIni() {
    return fecIni;
  }

  public Timestamp getFecFin() {
    return fecFin;
  }


  public void setIdSecElemCentral(Long idSecElemCentral) {
    this.idSecElemCentral = idSecElemCentral;
  }

  public void setFecPlan(Timestamp fecPlan) {
    this.fecPlan = fecPlan;
  }

  public void setFecFin(Timestamp fecFin) {
    this.fecFin = fecFin;
  }

  public void setFecIni(Timestamp fecIni) {
    this.fecIni = fecIni;
  }

}
