/*
 * Declares the result side of the CenOpeRelaModifEvidOUT exchange. __CenOpeRelaModifEvidOUT__
 * holds one complex definition, a Rela, which setRela writes as the only instance. This Rela
 * carries a single long variable, result, written by setResult. Each setter writes its value and
 * then calls the matching update method on the same definition index.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaModifEvidOUTResult extends Result, IValidable {
  void setRela(Rela rela) throws InvalidResult;

  static class __CenOpeRelaModifEvidOUT__ extends ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected __CenOpeRelaModifEvidOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
        new Rela()
      };

      // setRela adds 0 to this stored index to reach the Rela definition.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeRelaModifEvidOUT__() {
      this("CenOpeRelaModifEvidOUT", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void setRela(Rela rela) throws InvalidResult {
      // Writes the given Rela as the only instance, then updates the complex definition at the
      // same index, so both calls must use the same offset.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(rela);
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

    public void setResult(long result) throws InvalidResult {
      // Boxes the long because writeFieldValueObj takes an object, then updates the same simple
      // definition at offset 0.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(result));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
  }
}
