/*
 * Builds a result that is filled through setters rather than read: a top-level structure with
 * id_indisp and optimist_lock, plus a repeatable OT_asoc list. Every write targets a definition by
 * base index plus offset. Each write is followed by an update call, scalar or complex, on that
 * same definition. The child OTAsoc here is a class separate from the request's OTAsoc, with
 * optimist_lock instead of observ_ot.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeIndispAsocDesasocOTsOUTResult
extends Result, IValidable
{
  /**
   * OTAsoc in this interface resolves to the nested result class below, not to the request
   * interface's class of the same name.
   */
  public void addOTAsoc(OTAsoc Oasoc) throws InvalidResult;
  public void removeOTAsoc(int index) throws InvalidResult;
  
  public void setIdIndisp(Long id_indisp) throws InvalidResult;
  public void setOptimistLock(Long optimist_lock) throws InvalidResult;
  
  
  
  static class __CenOpeIndispAsocDesasocOTsOUT__
    extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    
    protected __CenOpeIndispAsocDesasocOTsOUT__(String strName, boolean repeatable, boolean mandatory)
    {
      super(strName, repeatable, mandatory);
      ExchangeVariable[] _simpleDefinitions =
      {
        new ExchangeVariable_Long("id_indisp", "id of indisp", true),
        new ExchangeVariable_Long("optimist_lock", "", true)
      };
      // Base index for setIdIndisp at offset 0 and setOptimistLock at offset 1.
      nInitialSimpleDefinition= appendSimpleDefinitions(_simpleDefinitions);
      
      
      
      ExchangeStructure[] _complexDefinitions =
      {
        new OTAsoc()
      };
      nInitialComplexDefinition= appendComplexDefinitions(_complexDefinitions);
    }//__CenOpeIndispAsocDesasocOTsOUT__
    public __CenOpeIndispAsocDesasocOTsOUT__()
    {
      this("CenOpeIndispAsocDesasocOTsOUT", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
    
    
    /**
     * Adds the instance to the list, then calls updateComplexStructure on the same complex
     * definition; a new list mutator should keep both steps in this order.
     */
    public void addOTAsoc(OTAsoc Oasoc) throws InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(Oasoc);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }//addOTAsoc
    
    /**
     * The index goes straight to removeInstance, and any InvalidResult raised there reaches the
     * caller.
     */
    public void removeOTAsoc(int index) throws InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }//removeOTAsoc
    
    
    
    
    /**
     * Writes the value, then refreshes the same simple definition with updateSimpleStructure, the
     * pattern every setter in this file follows.
     */
    public void setIdIndisp(Long id_indisp) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_indisp);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }//setIdIndisp
    
    public void setOptimistLock(Long optimist_lock) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }//setOptimistLock
    
    
  }//__CenOpeIndispAsocDesasocOTsOUT__
  
  /**
   * Result element named OT_asoc, with id_parada, optimist_lock and num_ot at offsets 0, 1 and 2;
   * it has setters only and no getters.
   */
  static class OTAsoc
    extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;
    
    protected OTAsoc(String strName, boolean repeatable, boolean mandatory)
    {
      super(strName, repeatable, mandatory);
      ExchangeVariable[] _simpleDefinitions =
      {
        new ExchangeVariable_Long("id_parada", "id of ot", true),
        new ExchangeVariable_Long("optimist_lock", "optimist_lock", true),
        new ExchangeVariable_Long("num_ot", "number of ot", true)
      };
      nInitialSimpleDefinition= appendSimpleDefinitions(_simpleDefinitions);
    }//OTAsoc
    public OTAsoc()
    {
      this("OT_asoc", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
    
    public void setIdParada(Long id_parada) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_parada);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }//setIdParada
    
    public void setOptimistLock(Long optimist_lock) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }//setOptimistLock
    
    /**
     * Offset 2 is num_ot, the third entry here, whereas in the request's OTAsoc num_ot sits at
     * offset 1.
     */
    public void setNumOt(Long num_ot) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], num_ot);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    }//setNumOt
    
    
  }//OTAsoc
  
}//ICenOpeIndispAsocDesasocOTsOUTResult
