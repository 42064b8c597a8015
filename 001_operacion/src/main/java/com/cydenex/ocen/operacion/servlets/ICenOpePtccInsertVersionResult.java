/*
 * Builds the result of inserting a version as a single top-level Long value named set. The value
 * is declared as a simple definition rather than as a nested structure, so this result needs no
 * inner field class.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccInsertVersionResult extends Result, IValidable
{

  public void setSet(long set) throws InvalidResult;


  class __CenOpePtccInsertVersion__ extends ExchangeStructure
  {
    private int nInitialSimpleDefinition;

    protected __CenOpePtccInsertVersion__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
      {
        new ExchangeVariable_Long("set", "")
      };

      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public __CenOpePtccInsertVersion__()
    {
      this("CenOpePtccInsertVersion", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setSet(long set) throws InvalidResult
    {
      // Boxes the value and writes it at offset 0 from nInitialSimpleDefinition, then calls
      // updateSimpleStructure on that same definition.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(set));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

  }

}
