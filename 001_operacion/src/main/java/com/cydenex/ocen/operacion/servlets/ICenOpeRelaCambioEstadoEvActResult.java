/*
 * Defines the result structure that carries two Long values, optimist_lock and estado, which the
 * two setters write at offsets 0 and 1 in the order of the constructor's array. Each setter stores
 * its value first and then calls updateSimpleStructure for the same definition.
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

public interface ICenOpeRelaCambioEstadoEvActResult extends Result, IValidable {
  public void setOptimistLock(final Long optimistLock) throws InvalidResult;

  public void setEstado(final Long estado) throws InvalidResult;


    public static class __CenOpeRelaCambioEstadoEvAct__ extends ExchangeStructure3 {
  // simple definitions:
  private int nInitialSimpleDefinition;
  /**
   * Unlike the request side, this session is a plain per-instance field. writeSession replaces it
   * for this object only.
   */
  Session SESSION = new Session(){
    protected Session initialValue(){
      return new Session();
    } 
  };
  
  protected __CenOpeRelaCambioEstadoEvAct__(String strName, boolean bRepeatable, boolean bMandatory){
    super(strName, bRepeatable, bMandatory);
    ExchangeVariable[] simpleDefinitionsToAdd = 
    new ExchangeVariable[]{
          new ExchangeVariable_Long("optimist_lock", "", true),
        
          new ExchangeVariable_Long("estado", "", true)
      };
    // Value returned by appendSimpleDefinitions, used as the base for both setters.
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsToAdd);
  }
  public __CenOpeRelaCambioEstadoEvAct__(){
    this("CenOpeRelaCambioEstadoEvAct", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }
  
  void writeSession(Session session) {
    SESSION = session;
  }
  Session readSession() {
    return SESSION;
  }
  
  
  
    public void setOptimistLock(final Long optimistLock) throws InvalidResult{
    // The value goes through writeFieldValueObj as given, null included, before the structure is
    // updated for that definition.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], optimistLock);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  }
     
      public void setEstado(final Long estado) throws InvalidResult{
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], estado);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  }
     
  
    
}
}
