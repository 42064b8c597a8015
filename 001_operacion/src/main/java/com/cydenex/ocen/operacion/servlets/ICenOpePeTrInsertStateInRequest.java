/*
 * Reads the input for inserting a state: an outer request that holds one Data block with a single
 * string field, state_descr. The outer class registers the Data definition and returns its
 * instance 0 from getData. Data reads state_descr from the first slot after its base offset. Both
 * exists methods report false for a null result or an InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request interface.
 */
public interface ICenOpePeTrInsertStateInRequest extends Request,IValidable
{
  public abstract boolean existsData();
  public abstract Data getData() throws InvalidRequest;

  static class __CenOpePeTrInsertStateIn__ extends ExchangeStructure3{
    /**
     * Offset of the Data definition among the complex definitions; getData reads slot +0.
     */
    private int nInitialComplexDefinition;

    protected __CenOpePeTrInsertStateIn__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);
      ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
          new Data()
        };
      this.nInitialComplexDefinition=this.appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePeTrInsertStateIn__(){
      this("CenOpePeTrInsertStateIn",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Data getData() throws InvalidRequest
    {
      return  (Data)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
    }

    public boolean existsData(){
      try{
        // True only when getData returns a non-null Data; any InvalidRequest becomes false.
        return this.getData()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

  }

  static class Data extends ExchangeStructure3{
    /**
     * Index of state_descr, the only simple definition, so getStateDescr reads position +0.
     */
    private int nInitialSimpleDefinition;

    protected Data(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);
      ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
          new ExchangeVariable_String("state_descr","Descripci\u00f3n del estado",true)
        };
      this.nInitialSimpleDefinition=this.appendSimpleDefinitions(simpleDefinitions);
    }

    public Data(){
      this("Data",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public String getStateDescr() throws InvalidRequest
    {
      // Read with false and returned as a String, with no conversion in between.
      return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false);
    }

    public boolean existsStateDescr(){
      try{
        // False both when the description is null and when reading it throws InvalidRequest.
        return this.getStateDescr()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

  }

}
