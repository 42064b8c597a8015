/*
 * Builds the result of a state change: a single optional structure whose only value is the String
 * des_estado, written through setDesEstado.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePdrCambioEstadoResult extends Result, IValidable {

public void setDesEstado(String myDesEstado) throws InvalidResult;

/**
 * Result for the state change. It is a distinct type from the request's nested class of the same
 * name and keeps its own SESSION per instance.
 */
class __CenOpePdrCambioEstado__ extends ExchangeStructure3 {

  private int nInitialSimpleDefinition;

  Session SESSION = new Session() {
    protected Session initialValue() {
      return new Session();
    }
  };

  protected __CenOpePdrCambioEstado__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);

    ExchangeVariable s1[] = {
      new ExchangeVariable_String("des_estado", "")
    };
    // s1 has one entry, so setDesEstado always targets this start index plus 0.
    nInitialSimpleDefinition = appendSimpleDefinitions(s1);
  }

  public __CenOpePdrCambioEstado__() {
    this("CenOpePdrCambioEstado", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  void writeSession(Session session) {
    SESSION = session;
  }
 
  Session readSession() {
    return SESSION;
  }

  public void setDesEstado(String myDesEstado) throws InvalidResult {
    // The value is written first, and then updateSimpleStructure is called for the same
    // definition, as in the other result setters.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myDesEstado);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  }


}

}
