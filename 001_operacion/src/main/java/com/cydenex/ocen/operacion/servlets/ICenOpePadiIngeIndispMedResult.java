/*
 * Describes the result of the incidencia operation: a single structure whose only field is the
 * boolean ok. setOk stores the value and then calls updateSimpleStructure on the same definition,
 * so both calls rely on ok staying at offset 0.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePadiIngeIndispMedResult extends Result,IValidable{
static class __CenOpePadiIngeIndispMed__ extends ExchangeStructure3 {
private int nInitialSimpleDefinition;
protected __CenOpePadiIngeIndispMed__(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeVariable[] simples =
{
new ExchangeVariable_Boolean("ok","", true)
};
nInitialSimpleDefinition = appendSimpleDefinitions(simples);
}
public __CenOpePadiIngeIndispMed__(){
this("CenOpePadiIngeIndispMed",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public void setOk(boolean ok)throws InvalidResult{
// The boolean is boxed because the field store takes an object.
writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+ 0],new Boolean(ok));
updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+ 0]);
}
}
public void setOk(boolean ok)throws InvalidResult;
}
