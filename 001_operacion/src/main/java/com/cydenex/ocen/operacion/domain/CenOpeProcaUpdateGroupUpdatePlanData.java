/*
 * Holds the update-plan block as four Long values, copied from the request unchanged. It is set on
 * the plan only when all four were read without an IncompleteRequestException.
 */
package com.cydenex.ocen.operacion.domain;

public class CenOpeProcaUpdateGroupUpdatePlanData {

  private Long idPlan = null;

  private Long olPlan = null;
  
  /**
   * This id and the one below are stored for the update path and carry the decadale pair alongside
   * the plan pair.
   */
  private Long idDecadale = null;

  private Long olDecadale = null;
  
  public CenOpeProcaUpdateGroupUpdatePlanData() {
  }

  public Long getOlPlan() {
    return olPlan;
  }

  public Long getIdPlan() {
    return idPlan;
  }

  public Long getIdDecadale()
  {
    return idDecadale;
  }
  
  public Long getOlDecadale()
  {
    return olDecadale;
  }
  
  public void setOlPlan(Long olPlan) {
    this.olPlan = olPlan;
  }

  public void setIdPlan(Long idPlan) {
    this.idPlan = idPlan;
  }
  
  public void setIdDecadale(Long idDecadale)
  {
    this.idDecadale = idDecadale;
  }

  public void setOlDecadale(Long olDecadale)
  {
    this.olDecadale = olDecadale;
  }
}
