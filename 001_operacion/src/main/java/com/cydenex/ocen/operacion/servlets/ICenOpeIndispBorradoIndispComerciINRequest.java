/*
 * Describes a flat request with two Long fields, id_indisp and optimist_lock. It is built on the
 * ExchangeStructure base with a StructureArrangerNudeImpl arranger and read by base index plus
 * offset, without exists helpers.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeIndispBorradoIndispComerciINRequest
extends Request, IValidable
{
  
  
  public Long getIdIndisp() throws InvalidRequest;
  public Long getOptimistLock() throws InvalidRequest;
  
  
  static class __CenOpeIndispBorradoIndispComerciIN__
    extends ExchangeStructure
  {
    private int nInitialSimpleDefinition;
    
    protected __CenOpeIndispBorradoIndispComerciIN__(String strName, boolean repeatable, boolean mandatory)
    {
      // The ExchangeStructure constructor is passed mandatory second and repeatable third; the
      // no-arg constructor supplies false for both.
      super(strName, mandatory, repeatable);
      ExchangeVariable[] _simpleDefinitions =
      {
        new ExchangeVariable_Long("id_indisp", "id of indisp", true),
        new ExchangeVariable_Long("optimist_lock", "optimist_lock", true)
      };
      nInitialSimpleDefinition= appendSimpleDefinitions(_simpleDefinitions);
      
      
    }//__CenOpeIndispBorradoIndispComerciIN__
    public __CenOpeIndispBorradoIndispComerciIN__()
    {
      this("CenOpeIndispBorradoIndispComerciIN", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    
    
    
    
    
    /**
     * Offset 0 is id_indisp and offset 1 is optimist_lock; no exists method wraps these getters,
     * so callers handle an InvalidRequest or a null value themselves.
     */
    public Long getIdIndisp() throws InvalidRequest
    { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false); }//getIdIndisp
    
    
    public Long getOptimistLock() throws InvalidRequest
    { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false); }//getOptimistLock
    
    
  }//__CenOpeIndispBorradoIndispComerciIN__
  
}//ICenOpeIndispBorradoIndispComerciINRequest
