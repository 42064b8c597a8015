/*
 * Reads the input for inserting a state transition: an outer request that holds one Data block
 * with two ids, state_id and next_state_id. The outer class registers the Data definition and
 * returns its instance 0 from getData. Data's getters return boxed Long values by fixed position
 * from nInitialSimpleDefinition. The exists methods treat both a null value and an InvalidRequest
 * as absent.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request interface.
 */
public interface ICenOpePeTrInsertStateFlowInRequest extends Request,IValidable
{
  public abstract boolean existsData();
  public abstract Data getData() throws InvalidRequest;

  static class __CenOpePeTrInsertStateFlowIn__ extends ExchangeStructure3{
    /**
     * Offset of the Data definition among the complex definitions; getData reads slot +0.
     */
    private int nInitialComplexDefinition;

    protected __CenOpePeTrInsertStateFlowIn__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);
      ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
          new Data()
        };
      this.nInitialComplexDefinition=this.appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePeTrInsertStateFlowIn__(){
      this("CenOpePeTrInsertStateFlowIn",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Data getData() throws InvalidRequest
    {
      return  (Data)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
    }

    public boolean existsData(){
      try{
        // True only when getData returns a non-null block; an InvalidRequest is swallowed and
        // reported as false.
        return this.getData()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

  }

  static class Data extends ExchangeStructure3{
    /**
     * Base index of state_id; next_state_id is at +1.
     */
    private int nInitialSimpleDefinition;

    protected Data(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);
      ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
          new ExchangeVariable_Long("state_id","Id. del estado inicial",true),
          new ExchangeVariable_Long("next_state_id","Id. del estado siguiente",true)
        };
      this.nInitialSimpleDefinition=this.appendSimpleDefinitions(simpleDefinitions);
    }

    public Data(){
      this("Data",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Long getStateId() throws InvalidRequest
    {
      // Returned as a boxed Long read with false, so a null stored value reaches the caller as
      // null rather than as an unboxing error; existsStateId tests for that null.
      return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false);
    }

    public boolean existsStateId(){
      try{
        return this.getStateId()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    public Long getNextStateId() throws InvalidRequest
    {
      return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],false);
    }

    public boolean existsNextStateId(){
      // False both for a null id and for a read that throws InvalidRequest.
      try{
        return this.getNextStateId()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

  }

}
