/*
 * Declares the output shape for the document-relation sync: a root structure named
 * CenOpeRelaDocumSyncOUT with one rela child that carries a single long field, result. Callers
 * build a Rela, fill it with setResult, then pass it to setRela. Each setter writes the value and
 * then calls the matching update method on the same definition slot.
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

public interface ICenOpeRelaDocumSyncOUTResult extends Result,IValidable {

  public void setRela(Rela myRela)throws InvalidResult;


  public class __CenOpeRelaDocumSyncOUT__ extends ExchangeStructure3 {
    /**
     * Base index from appendComplexDefinitions; rela is at offset 0.
     */
    private int nInitialComplexDefinition;
    protected __CenOpeRelaDocumSyncOUT__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName, bRepeatable,bMandatory);
      ExchangeStructure[] complexDefinitions;
      complexDefinitions = new ExchangeStructure[]{new Rela()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRelaDocumSyncOUT__(){
      this("CenOpeRelaDocumSyncOUT", false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public void setRela(Rela myRela) throws InvalidResult {//Result
      // writeOnlyInstance stores the given Rela in the slot before the structure update runs on
      // that same definition.
      readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myRela);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
  }

  public class Rela extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    protected Rela(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName, bRepeatable,bMandatory);
      ExchangeVariable[] simpleDefinitions;
      simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("result","", true)
        };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Rela(){
      this("rela", false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public void setResult(long myResult) throws InvalidResult {//Result
      // The long is boxed into a Long because writeFieldValueObj takes an object; the update call
      // then runs on the same result definition.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(myResult));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
  }

}
