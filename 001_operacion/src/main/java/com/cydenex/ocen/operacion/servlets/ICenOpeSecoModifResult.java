/*
 * Defines the result message of the modification: one root structure with a single int field,
 * salida, which the handler fills in through setSalida.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSecoModifResult extends Result, IValidable
{
  void setSalida(int mySalida) throws InvalidResult;
  
  class __CenOpeSecoModif__ extends ExchangeStructure
  {
    private int nInitialSimpleDefinition;

    protected __CenOpeSecoModif__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Int("salida", "", true)};
      this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public __CenOpeSecoModif__()
    {
      this("CenOpeSecoModif", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setSalida(int mySalida) throws InvalidResult
    {
      // Boxes the int and writes it to the field at offset 0, then passes that same definition to
      // updateSimpleStructure, so the update always follows the write.
      writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], new Integer(mySalida));
      updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
    }
  }
}
