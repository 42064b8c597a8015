/*
 * Builds the result of a PDR deletion: one Long value named resultado, set from a primitive long.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePdrEliminarResult extends Result, IValidable {

public void setResultado(long myResultado) throws InvalidResult;

class __CenOpePdrEliminar__ extends ExchangeStructure3 {

  private int nInitialSimpleDefinition;

  /**
   * Held per instance, and distinct from the request type's field of the same
   * name.
   */
  Session SESSION = new Session() {
    protected Session initialValue() {
      return new Session();
    }
  };

  protected __CenOpePdrEliminar__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);

    // Per the description, 1 means OK and 0 means not OK. setResultado takes any long without
    // checking it.
    ExchangeVariable s1[] = {
      new ExchangeVariable_Long("resultado", "1 OK. 0 NoOK", true)
    };
    nInitialSimpleDefinition = appendSimpleDefinitions(s1);
  }

  public __CenOpePdrEliminar__() {
    this("CenOpePdrEliminar", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  void writeSession(Session session) {
    SESSION = session;
  }
 
  Session readSession() {
    return SESSION;
  }

  public void setResultado(long myResultado) throws InvalidResult {
    // The primitive is boxed to Long to match the Long variable; for example, setResultado(1)
    // stores Long 1.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new java.lang.Long(myResultado));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  }


}

}
