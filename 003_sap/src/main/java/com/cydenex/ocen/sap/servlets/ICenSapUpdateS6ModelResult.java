/*
 * Defines the result returned for an S6 model update: a single `Data` record carrying one
 * `optimist_lock` value. Writes go through setters, each of which stores the value and then calls
 * the matching update method on the same slot.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapUpdateS6ModelResult extends Result, IValidable
{
  public void setData(Data data) throws InvalidResult;

  public static class __CenSapUpdateS6Model__ extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;
    protected __CenSapUpdateS6Model__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
      new Data()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenSapUpdateS6Model__()
    {
      this("CenSapUpdateS6Model", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public void setData(Data data) throws InvalidResult
    {
      // Stores `data` as the only instance of the `Data` slot, then passes that same definition to
      // `updateComplexStructure`. The two calls must address the same offset + 0 slot.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(data);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
  }
  
  public static class Data extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;
    protected Data(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
      new ExchangeVariable_Long("optimist_lock", "", true)};
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Data()
    {
      this("Data", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Accepts null, since the parameter is a `Long` object.
     */
    public void setOptimistLock(Long optimist_lock) throws InvalidResult
    {
      // Writes into slot offset + 0 and then runs `updateSimpleStructure` on that same definition.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], optimist_lock);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
  }
}
