/*
 * Describes a request with a single date value, fecha, on a root built on ExchangeStructure3 and
 * arranged by StructureArrangerNudeImpl2.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePadiCCErrorMeasuresInRequest extends Request, IValidable {
  public Date getFecha() throws InvalidRequest;
  public boolean existsFecha();
  static class __CenOpePadiCCErrorMeasuresIn__ extends ExchangeStructure3 {
    protected __CenOpePadiCCErrorMeasuresIn__(String strName, boolean bRepeatable, boolean bMandatory) {
      // Unlike the ExchangeStructure classes in the other files, the flags reach the superclass in
      // this constructor's own parameter order.
      super(strName, bRepeatable, bMandatory);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_Date("fecha", "", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpePadiCCErrorMeasuresIn__() {
      this("CenOpePadiCCErrorMeasuresIn", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    private int nInitialSimpleDefinition;

    public Date getFecha() throws InvalidRequest {
      return(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
    }

    public boolean existsFecha() {
      // Any InvalidRequest while reading becomes false, so callers cannot tell a date that fails
      // to read from a missing one.
      try { return getFecha() != null; } catch (InvalidRequest e) { return false; }
    }
  }
}
