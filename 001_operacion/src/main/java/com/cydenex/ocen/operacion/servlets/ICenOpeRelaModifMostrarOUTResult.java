/*
 * Declares the result side of the CenOpeRelaModifMostrarOUT exchange.
 * __CenOpeRelaModifMostrarOUT__ holds one complex definition, a Rela filled by setRela, and a
 * Session field reached through writeSession and readSession. This Rela carries one long variable,
 * result, set by setResult. Each setter writes its value and then calls the update method on the
 * same definition index.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaModifMostrarOUTResult extends Result, IValidable {
  void setRela(Rela myRela) throws InvalidResult;

  static class __CenOpeRelaModifMostrarOUT__ extends ExchangeStructure3 {
    private int nInitialComplexDefinition;
    /**
     * Held per instance, as in the request class; writeSession swaps it for this instance only.
     */
    Session SESSION=new Session() {
        protected Session initialValue() {
          return new Session();
        }
      };

    protected __CenOpeRelaModifMostrarOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
        new Rela()
      };

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeRelaModifMostrarOUT__() {
      this("CenOpeRelaModifMostrarOUT", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    void writeSession(Session session) {
      SESSION = session;
    }

    Session readSession() {
      // Returns the Session last passed to writeSession, or the one built with the instance if
      // writeSession was never called.
      return SESSION;
    }

    public void setRela(Rela myRela) throws InvalidResult {
      // Stores myRela as the only instance, then updates the complex definition at the same
      // offset, 0 from the stored index.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myRela);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
  }

  public static class Rela extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;

    protected Rela(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_Long("result", "", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Rela() {
      this("rela", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void setResult(long myResult) throws InvalidResult {
      // Boxes the long for writeFieldValueObj, then updates the same definition at offset 0.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myResult));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
  }
}
