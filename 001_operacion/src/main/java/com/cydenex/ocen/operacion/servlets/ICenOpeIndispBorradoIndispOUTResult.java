/*
 * Describes a result that keeps its id_indisp values in one simple variable rather than in a child
 * structure. addIdIndisp appends a value, and removeIdIndisp removes one by index. Each change is
 * followed by updateSimpleStructure on that variable. Like the request counterpart, the top-level
 * object holds a replaceable Session that the shown methods do not use.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeIndispBorradoIndispOUTResult
extends Result, IValidable
{
  public void addIdIndisp(Long myIdIndisp) throws InvalidResult;
  public void removeIdIndisp(int indexIdIndisp) throws InvalidResult;
  
  
  
  static class __CenOpeIndispBorradoIndispOUT__
    extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;
    
    protected __CenOpeIndispBorradoIndispOUT__(String strName, boolean repeatable, boolean mandatory)
    {
      super(strName, repeatable, mandatory);
      ExchangeVariable[] _simpleDefinitions =
      {
        new ExchangeVariable_Long("id_indisp", "id of indisp", true)
      };
      nInitialSimpleDefinition= appendSimpleDefinitions(_simpleDefinitions);
      
      
      
    }//__CenOpeIndispBorradoIndispOUT__
    public __CenOpeIndispBorradoIndispOUT__()
    {
      this("CenOpeIndispBorradoIndispOUT", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
      
    }
    /**
     * Per instance, as in the request class: writeSession affects this instance only.
     */
    Session SESSION= new Session()
    {
      protected Session initialValue()
      { return new Session(); }//initialValue
    }//Session
    ;
    
    /**
     * Package-private; swaps the Session of this instance.
     */
    void writeSession(Session asession)
    { SESSION= asession; }//writeSession
    
    Session readSession()
    { return SESSION; }//readSession
    
    
    /**
     * Uses appendFieldValueObj instead of the writeFieldValueObj used by single-value setters, so
     * each call adds a value to id_indisp rather than replacing it.
     */
    public void addIdIndisp(Long myIdIndisp) throws InvalidResult
    {
      appendFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdIndisp);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }//addIdIndisp
    
    /**
     * The index goes to removeFieldValueObj for the same variable, and the update call afterwards
     * mirrors addIdIndisp.
     */
    public void removeIdIndisp(int indexIdIndisp) throws InvalidResult
    {
      removeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], indexIdIndisp);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }//removeIdIndisp
    
    
    
  }//__CenOpeIndispBorradoIndispOUT__
  
}//ICenOpeIndispBorradoIndispOUTResult
