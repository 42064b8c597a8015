/*
 * Builds the reply as a single string field. The constructor creates innerField named
 * CenOpeRelaShiftNotRead, and set writes the given text into it through writeFieldValueObj,
 * passing any InvalidResult to the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaShiftNotReadResult extends Result, IValidable
{

  void set(String CenOpeRelaShiftNotRead) throws InvalidResult;


  /** 
   * Clase base que representa un mensaje de intercambio.
   */
  static class __CenOpeRelaShiftNotRead__ extends ExchangeStructure3
  {

    protected __CenOpeRelaShiftNotRead__(
      final String strName, final boolean bRepeatable, final boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      // innerField has to be assigned here, before any call to set, because set writes through it.
      innerField =  new ExchangeVariable_String("CenOpeRelaShiftNotRead", "");
    }
	
    public __CenOpeRelaShiftNotRead__()
    {
      this("CenOpeRelaShiftNotRead", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void set(String CenOpeRelaShiftNotRead) throws InvalidResult
    {
      writeFieldValueObj(innerField, CenOpeRelaShiftNotRead);
    }

  }
}
