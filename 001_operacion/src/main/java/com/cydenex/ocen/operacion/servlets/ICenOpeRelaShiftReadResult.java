/*
 * Holds the reply as one string field. The constructor creates innerField named
 * CenOpeRelaShiftRead, and set writes the caller's text into it with writeFieldValueObj, letting
 * InvalidResult propagate.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaShiftReadResult extends Result, IValidable
{

  void set(String CenOpeRelaShiftRead) throws InvalidResult;


  /** 
   * Clase base que representa un mensaje de intercambio.
   */
  static class __CenOpeRelaShiftRead__ extends ExchangeStructure
  {

    protected __CenOpeRelaShiftRead__(
      final String strName, final boolean bRepeatable, final boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      innerField = new ExchangeVariable_String("CenOpeRelaShiftRead", "");
    }

    public __CenOpeRelaShiftRead__()
    {
      // Both flags are false, so the order in which the super call passes them has no effect for
      // this constructor.
      this("CenOpeRelaShiftRead", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void set(String CenOpeRelaShiftRead) throws InvalidResult
    {
      writeFieldValueObj(innerField, CenOpeRelaShiftRead);
    }

  }
}
