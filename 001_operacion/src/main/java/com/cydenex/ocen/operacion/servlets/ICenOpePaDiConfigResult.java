package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Models the result structure "CenOpePaDiConfig".
 */
public interface ICenOpePaDiConfigResult extends Result, IValidable {

/**
 * Modifies the value of the "ret" field.
 *
 * @param myRet "ret" field new value
 *
 * @throws InvalidResult if an error happens during the invocation
 */
public void setRet(long myRet)
				throws InvalidResult;

/**
 * Models structure "CenOpePaDiConfig".<br>
 *
 * Structure fields:<br>
 *
 * <ul>
 *  <li>"ret": {@link ExchangeVariable_Long}</li>
 * </ul><br>
 *
 * @see ExchangeVariable_Long
 */
public static class __CenOpePaDiConfig__ extends ExchangeStructure {
  private int nInitialSimpleDefinition;

  protected __CenOpePaDiConfig__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName,bMandatory,bRepeatable);
    ExchangeVariable[] arrSimpleFields = new ExchangeVariable[1];
    // The only simple field, at offset 0. setRet depends on that position.
    arrSimpleFields[0] = new ExchangeVariable_Long("ret","",true);
    nInitialSimpleDefinition = appendSimpleDefinitions(arrSimpleFields);
  }

  public __CenOpePaDiConfig__() {
    this("CenOpePaDiConfig",false,false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  public void setRet(long myRet)
  throws InvalidResult {
    // The long is boxed before it is stored, so this setter never writes ret as null.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(myRet));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  }

}

}
