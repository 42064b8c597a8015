/*
 * Builds the result structure that returns a permission id and its optimistic-lock value as two
 * long fields. The nested class registers both field definitions in its protected constructor and
 * keeps the offset that appendSimpleDefinitions returns. Each setter finds its field in
 * simpleDefinitions by a fixed position from that offset, writes the boxed value, and then calls
 * updateSimpleStructure on the same definition.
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
public interface ICenOpePeTrExtendPermissionOutResult extends Result,IValidable
{
  public abstract void setPermissionId(long permission_Id) throws InvalidResult;
  public abstract void setOptimistLock(long optimist_lock) throws InvalidResult;

  static class __CenOpePeTrExtendPermissionOut__ extends ExchangeStructure3{
    /**
     * Position of permission_Id in simpleDefinitions, taken from appendSimpleDefinitions;
     * optimist_lock sits in the next slot, so the setters read positions +0 and +1 from here.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpePeTrExtendPermissionOut__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);
      ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
        new ExchangeVariable_Long("permission_Id","Identificador del permiso de trabajo"),
        new ExchangeVariable_Long("optimist_lock","Optimist Lock del permiso de trabajo")
      };
      this.nInitialSimpleDefinition=this.appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpePeTrExtendPermissionOut__(){
      this("CenOpePeTrExtendPermissionOut",false,false);
      // Only this constructor installs the arranger, so a subclass that calls the protected
      // constructor gets no arranger from this class.
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void setPermissionId(long permission_Id) throws InvalidResult
    {
      // new Long boxes the primitive, so this field can never be set to null through this setter.
      this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],
          new Long(permission_Id));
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
