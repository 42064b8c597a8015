/*
 * Builds the result structure for a state-transition insert, with two long fields: state_flow_id
 * and optimist_lock. The protected constructor appends both definitions and keeps their starting
 * offset. Each setter writes its argument to the definition at its position from that offset, and
 * then calls updateSimpleStructure on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result interface.
 */
public interface ICenOpePeTrInsertStateFlowOutResult extends Result,IValidable
{
  public abstract void setStateFlowId(Long state_flow_id) throws InvalidResult;
  public abstract void setOptimistLock(Long optimist_lock) throws InvalidResult;

  static class __CenOpePeTrInsertStateFlowOut__ extends ExchangeStructure3{
    /**
     * Base index of state_flow_id in simpleDefinitions; optimist_lock is at +1.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpePeTrInsertStateFlowOut__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);
      ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
          new ExchangeVariable_Long("state_flow_id","Id. del flujo",true),
          new ExchangeVariable_Long("optimist_lock","",true)
        };
      this.nInitialSimpleDefinition=this.appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpePeTrInsertStateFlowOut__(){
      this("CenOpePeTrInsertStateFlowOut",false,false);
      // The arranger is installed only by this constructor, after the definitions are appended.
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void setStateFlowId(Long state_flow_id) throws InvalidResult
    {
      // The Long argument is passed as given, with no boxing, so a null argument reaches
      // writeFieldValueObj unchanged.
      this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],
          state_flow_id);
      this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
    }

    public void setOptimistLock(Long optimist_lock) throws InvalidResult
    {
      this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1],
          optimist_lock);
      this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
    }

  }

}
