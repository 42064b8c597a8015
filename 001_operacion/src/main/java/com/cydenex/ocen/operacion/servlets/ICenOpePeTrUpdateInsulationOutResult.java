/*
 * Builds the result of an insulation update: a structure named CenOpePeTrUpdateInsulationOut with
 * two long fields, id and optimist_lock. Each setter boxes its value, writes it to its definition
 * at the appended offset, and then calls updateSimpleStructure for that same definition.
 */
package com.cydenex.ocen.operacion.servlets;


public interface ICenOpePeTrUpdateInsulationOutResult extends isf.servlets.Result, isf.servlets.IValidable {
  void setId(long id) throws isf.servlets.InvalidResult;
  void setOptimistLock(long optimist_lock) throws isf.servlets.InvalidResult;

  class __CenOpePeTrUpdateInsulationOut__ extends isf.servlets.ExchangeStructure {
    /**
     * Start offset from appendSimpleDefinitions; id is at +0 and optimist_lock at +1, matching
     * their positions in the constructor array.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpePeTrUpdateInsulationOut__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      isf.servlets.ExchangeVariable[] simpleDefinitions= new isf.servlets.ExchangeVariable[2];
      simpleDefinitions[0]= new isf.servlets.ExchangeVariable_Long("id", "Id del aislamiento del permiso de trabajo", true);
      simpleDefinitions[1]= new isf.servlets.ExchangeVariable_Long("optimist_lock", "Optimist_lock", true);
      nInitialSimpleDefinition= appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpePeTrUpdateInsulationOut__() {
      this("CenOpePeTrUpdateInsulationOut", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public void setId(long id) throws isf.servlets.InvalidResult {
      // The write is followed by updateSimpleStructure on the same definition; a new setter should
      // keep both calls in this order.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

    public void setOptimistLock(long optimist_lock) throws isf.servlets.InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
  }
}
