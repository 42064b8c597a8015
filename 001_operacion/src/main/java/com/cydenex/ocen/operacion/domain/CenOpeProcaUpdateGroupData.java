/*
 * Root of the data tree built from one request. It holds one plan block, either update or new
 * (CenOpeProcaUpdateGroup sets the other to null), and the agrupaciones in request order. It is
 * passed whole to the helper that writes the plan.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.List;
import java.util.Vector;

public class CenOpeProcaUpdateGroupData {

  /* idPlan y olPlan */
  private CenOpeProcaUpdateGroupUpdatePlanData _updatePlan = null;

  private CenOpeProcaUpdateGroupNewPlanData _newPlan = null;

  /**
   * Created in the constructor, so addAgrupacion works at once; setListAgrupaciones can swap in
   * another list.
   */
  private List _lstAgrupaciones = null;

  private static final int _INITIAL_SIZE = 100;

  public CenOpeProcaUpdateGroupData() {

    _lstAgrupaciones = new Vector(_INITIAL_SIZE);
  }
  /**
   * Returns the live list, not a copy.
   */
  public List getListAgrupaciones() {
    return _lstAgrupaciones;
  }
  
  public CenOpeProcaUpdateGroupUpdatePlanData getUpdatePlan() {
    return _updatePlan;
  }
  
  public CenOpeProcaUpdateGroupNewPlanData getNewPlan() {
    return _newPlan;
  }
  
  public void addAgrupacion(CenOpeProcaUpdateGroupAgrupacionData Agrup){
    
    _lstAgrupaciones.add(Agrup);
  }
  public void setUpdatePlan(CenOpeProcaUpdateGroupUpdatePlanData updatePlan) {
    _updatePlan = updatePlan;
  }

  public void setNewPlan(CenOpeProcaUpdateGroupNewPlanData newPlan) {
    _newPlan = newPlan;
  }
  public void setListAgrupaciones(List lstAgrup) {
    _lstAgrupaciones = lstAgrup;
  }
}
