/*
 * Reads the input of an authorization insert: an outer structure that holds one nested Data block
 * with two long states and two user strings. The outer class registers a Data definition and keeps
 * its offset, and getData returns instance 0 of it. Data's getters read each field by its position
 * from nInitialSimpleDefinition. No exists checks are declared, so any InvalidRequest reaches the
 * caller directly from getData or a getter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request interface.
 */
public interface ICenOpePeTrInsertAuthorizationInRequest extends Request,IValidable
{
  public abstract Data getData() throws InvalidRequest;

  static class __CenOpePeTrInsertAuthorizationIn__ extends ExchangeStructure{
    /**
     * Offset of the Data definition among the complex definitions; getData reads slot +0 from
     * here.
     */
    private int nInitialComplexDefinition;

    protected __CenOpePeTrInsertAuthorizationIn__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bMandatory,bRepeatable);
      ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
          new Data()
        };
      this.nInitialComplexDefinition=this.appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePeTrInsertAuthorizationIn__(){
      this("CenOpePeTrInsertAuthorizationIn",false,false);
      this.writeArranger(new StructureArrangerNudeImpl(this));
    }

    public Data getData() throws InvalidRequest
    {
      // Reads instance 0, the only Data block, which is declared non-repeatable; the cast relies
      // on the constructor having registered a Data at this slot.
      return  (Data)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
    }

  }

  static class Data extends ExchangeStructure{
    /**
     * Base index of current_state; change_state, authorized and authorizer follow at +1, +2 and
     * +3, in the order of the array below.
     */
    private int nInitialSimpleDefinition;

    protected Data(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bMandatory,bRepeatable);
      ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
          new ExchangeVariable_Long("current_state","Estado actual",true),
          new ExchangeVariable_Long("change_state","Estado cambio",true),
          new ExchangeVariable_String("authorized","Usuario Autorizado",true),
          new ExchangeVariable_String("authorizer","Usuario Autorizante",true)
        };
      this.nInitialSimpleDefinition=this.appendSimpleDefinitions(simpleDefinitions);
    }

    public Data(){
      this("Data",false,false);
      this.writeArranger(new StructureArrangerNudeImpl(this));
    }

    public long getCurrentState() throws InvalidRequest
    {
      // The Long from readFieldValue is unboxed to long on return, so a null value here raises
      // NullPointerException rather than InvalidRequest.
      return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],true);
    }

    public long getChangeState() throws InvalidRequest
    {
      return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],true);
    }

    public String getAuthorized() throws InvalidRequest
    {
      // Read with false, where the long getters pass true, and returned as a String with no
      // unboxing step.
      return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2],false);
    }

    public String getAuthorizer() throws InvalidRequest
    {
      return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+3],false);
    }

  }

}
