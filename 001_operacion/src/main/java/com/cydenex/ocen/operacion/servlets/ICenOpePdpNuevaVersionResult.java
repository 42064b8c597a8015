/*
 * Builds the result of creating a new PDP version as one optional, non-repeatable structure named
 * CenOpePdpNuevaVersion. It holds two simple values, a Long idPdp and a String codPdp, and each
 * has its own setter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePdpNuevaVersionResult extends Result, IValidable {

public void setIdPdp(Long myIdPdp) throws InvalidResult;
public void setCodPdp(String myCodPdp) throws InvalidResult;

class __CenOpePdpNuevaVersion__ extends ExchangeStructure3 {

  private int nInitialSimpleDefinition;

  /**
   * Held per instance, so each request keeps its own Session; writeSession replaces it for
   * that instance only.
   */
  Session SESSION = new Session() {
    protected Session initialValue() {
      return new Session();
    }
  };

  protected __CenOpePdpNuevaVersion__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);

    ExchangeVariable s1[] = {
      new ExchangeVariable_Long("idPdp", "Identificador de la nueva versión de la PDP CENOPE_PDP_PRESUPUESTOS")
      ,new ExchangeVariable_String("codPdp", "")
    };
    // appendSimpleDefinitions returns the index where s1 starts. setIdPdp writes at that index
    // plus 0 and setCodPdp at plus 1, so the order of s1 must match those offsets.
    nInitialSimpleDefinition = appendSimpleDefinitions(s1);
  }

  public __CenOpePdpNuevaVersion__() {
    this("CenOpePdpNuevaVersion", false, false);
    // Only the public constructor installs the arranger. Anything built through the protected
    // constructor has none unless it sets one.
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  void writeSession(Session session) {
    SESSION = session;
  }
 
  Session readSession() {
    return SESSION;
  }

  public void setIdPdp(Long myIdPdp) throws InvalidResult {
    // Each setter writes its value and then calls updateSimpleStructure on the same definition.
    // Keep that pairing when adding setters.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myIdPdp);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  }


  public void setCodPdp(String myCodPdp) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myCodPdp);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
  }


}

}
