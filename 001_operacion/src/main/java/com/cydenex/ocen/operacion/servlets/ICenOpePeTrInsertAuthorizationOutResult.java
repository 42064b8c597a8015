/*
 * Builds the result structure for an authorization insert, with two long fields: authorization_id
 * and optimist_lock. The protected constructor registers both definitions and records their
 * starting offset. Each setter boxes its argument, writes it into the definition at its fixed
 * position from that offset, and then passes the same definition to updateSimpleStructure.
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
public interface ICenOpePeTrInsertAuthorizationOutResult extends Result,IValidable
{
  public abstract void setAuthorizationId(long authorization_id) throws InvalidResult;
  public abstract void setOptimistLock(long optimist_lock) throws InvalidResult;

  static class __CenOpePeTrInsertAuthorizationOut__ extends ExchangeStructure{
    /**
     * Base index of authorization_id in simpleDefinitions; optimist_lock is at +1.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpePeTrInsertAuthorizationOut__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bMandatory,bRepeatable);
      ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
          new ExchangeVariable_Long("authorization_id","",true),
          new ExchangeVariable_Long("optimist_lock","",true)
        };
      this.nInitialSimpleDefinition=this.appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpePeTrInsertAuthorizationOut__(){
      this("CenOpePeTrInsertAuthorizationOut",false,false);
      // The arranger is installed only here, after the protected constructor has appended the
      // field definitions.
      this.writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setAuthorizationId(long authorization_id) throws InvalidResult
    {
      // new Long boxes the primitive argument, so this field can never receive null through this
      // setter.
      this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],
          new Long(authorization_id));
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
