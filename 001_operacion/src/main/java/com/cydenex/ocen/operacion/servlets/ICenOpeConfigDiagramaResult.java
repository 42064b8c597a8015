/*
 * Builds the result of the CenOpeConfigDiagrama operation: a root structure with a single string
 * field, resultado, set through setResultado.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface  ICenOpeConfigDiagramaResult extends Result, IValidable
{
void setResultado(String resultado)throws InvalidResult;
public static class __CenOpeConfigDiagrama__ extends ExchangeStructure3
{
private int nInitialSimpleDefinition;
protected __CenOpeConfigDiagrama__( String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bRepeatable, bMandatory );
ExchangeVariable[] simpleDefinitions={
new isf.servlets.ExchangeVariable_String( "resultado","",true)};
nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
}
public __CenOpeConfigDiagrama__(){
this("CenOpeConfigDiagrama",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public void setResultado(String resultado)throws InvalidResult{
 // The string is written as it is given. updateSimpleStructure then acts on the same index 0
 // entry, the only field registered in the constructor.
 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],resultado);
updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
}
} // end of class
} // end of interface
