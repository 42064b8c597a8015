/*
 * Builds the result structure for an insulation insert, with two long fields: id and
 * optimist_lock. The protected constructor appends both definitions and keeps their starting
 * offset. Each setter boxes its argument, writes it to the definition at its fixed position from
 * that offset, and then passes the same definition to updateSimpleStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Result interface.
 */
public interface ICenOpePeTrInsertInsulationOutResult extends Result,IValidable
{
  public abstract void setId(long id) throws InvalidResult;
  public abstract void setOptimistLock(long optimist_lock) throws InvalidResult;

  static class __CenOpePeTrInsertInsulationOut__ extends ExchangeStructure{
    /**
     * Base index of id in simpleDefinitions; optimist_lock follows at +1.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpePeTrInsertInsulationOut__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bMandatory,bRepeatable);
      ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
          new ExchangeVariable_Long("id","Id del aislamiento del permiso de trabajo",true),
          new ExchangeVariable_Long("optimist_lock","Optimist_lock",true)
        };
      this.nInitialSimpleDefinition=this.appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpePeTrInsertInsulationOut__(){
      this("CenOpePeTrInsertInsulationOut",false,false);
      // Only the public constructor installs the arranger, after the definitions exist.
      this.writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setId(long id) throws InvalidResult
    {
      // new Long boxes the primitive, so this setter never writes null into id.
      this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],
          new Long(id));
      this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
    }

    public void setOptimistLock(long optimist_lock) throws InvalidResult
    {
      this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1],
          new Long(optimist_lock));
      this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+1]);
    }

  }

}
