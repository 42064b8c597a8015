/*
 * Describes a one-field result holding id_indisp, set through setIdIndisp, on the
 * ExchangeStructure base with a StructureArrangerNudeImpl arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeIndispBorradoIndispComerciOUTResult
extends Result, IValidable
{
  
  
  public void setIdIndisp(Long id_indisp) throws InvalidResult;
  
  
  
  static class __CenOpeIndispBorradoIndispComerciOUT__
    extends ExchangeStructure
  {
    private int nInitialSimpleDefinition;
    
    protected __CenOpeIndispBorradoIndispComerciOUT__(String strName, boolean repeatable, boolean mandatory)
    {
      // Passes mandatory before repeatable, the same argument order as the matching request class.
      super(strName, mandatory, repeatable);
      ExchangeVariable[] _simpleDefinitions =
      {
        new ExchangeVariable_Long("id_indisp", "id of indisp", true)
      };
      nInitialSimpleDefinition= appendSimpleDefinitions(_simpleDefinitions);
      
      
      
    }//__CenOpeIndispBorradoIndispComerciOUT__
    public __CenOpeIndispBorradoIndispComerciOUT__()
    {
      this("CenOpeIndispBorradoIndispComerciOUT", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    
    
    /**
     * Writes the id at offset 0 and then calls updateSimpleStructure on that definition; a new
     * setter should follow both steps.
     */
    public void setIdIndisp(Long id_indisp) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_indisp);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }//setIdIndisp
    
    
  }//__CenOpeIndispBorradoIndispComerciOUT__
  
  
}//ICenOpeIndispBorradoIndispComerciOUTResult
