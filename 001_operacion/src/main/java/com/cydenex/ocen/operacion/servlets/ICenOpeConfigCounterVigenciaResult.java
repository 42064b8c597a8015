/*
 * Builds the result of the CenOpeConfigCounterVigencia operation: a root structure holds one
 * Global, Global holds a repeatable list of Measure entries, and each Measure carries three long
 * fields. Callers fill a Measure through its setters, add it to a Global with addMeasure, and
 * place that Global in the root with setGlobal. Each mutator first writes into the child slot or
 * field that its constructor registered, then calls an update method on that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface  ICenOpeConfigCounterVigenciaResult extends Result, IValidable
{
void setGlobal(Global global)throws InvalidResult;
public static class __CenOpeConfigCounterVigencia__ extends ExchangeStructure
{
/**
 * Offset returned by appendComplexDefinitions for this class's only complex child. The methods add
 * 0 to it to reach the Global slot in the inherited complexDefinitions array, so the order of
 * children in the constructor fixes the index.
 */
private int nInitialComplexDefinition;
protected __CenOpeConfigCounterVigencia__( String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bMandatory, bRepeatable );
ExchangeStructure[] complexDefinitions={new Global()};
nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
}
public __CenOpeConfigCounterVigencia__(){
this("CenOpeConfigCounterVigencia",false,false);
writeArranger(new StructureArrangerNudeImpl(this));
}
public void setGlobal(Global Global)throws InvalidResult{
 // writeOnlyInstance fills the single slot that Global occupies. The updateComplexStructure call
 // after it uses the same offset plus 0, so both calls act on the Global slot.
 readFinalStructureForWrite(nInitialComplexDefinition+ 0).writeOnlyInstance(Global);
 updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
}
}
// end of class
public static class Global extends ExchangeStructure
{
private int nInitialComplexDefinition;
protected Global(  String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bMandatory, bRepeatable );
ExchangeStructure[] complexDefinitions={new Measure()};
nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
}
public Global(){this("Global",false,false);
writeArranger(new StructureArrangerNudeImpl(this));
}
public void addMeasure(Measure Measure)throws InvalidResult{
 readFinalStructureForWrite(nInitialComplexDefinition+ 0).addInstance(Measure );
 updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
}
public void removeMeasure(int nIndex)throws InvalidResult{
readFinalStructureForWrite(nInitialComplexDefinition+ 0).removeInstance(nIndex);
updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
}
public static class Measure extends ExchangeStructure
{
private int nInitialSimpleDefinition;
protected Measure(  String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bMandatory, bRepeatable );
ExchangeVariable[] simpleDefinitions={
new isf.servlets.ExchangeVariable_Long( "Cod_Medida",""),
new isf.servlets.ExchangeVariable_Long( "bError",""),
new isf.servlets.ExchangeVariable_Long( "Optimist_Lock","")};
nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
}
/**
 * Passes repeatable as true, so a Global can hold several Measure entries through addInstance. The
 * root and Global pass false for both flags.
 */
public Measure(){this("Measure",true,false);
writeArranger(new StructureArrangerNudeImpl(this));
}
public void setCodMedida(long Cod_Medida)throws InvalidResult{
 // Each setter boxes its long into a Long before writing it. Index 0 is Cod_Medida, 1 is bError
 // and 2 is Optimist_Lock, following the array order in the constructor.
 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(Cod_Medida));
updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
}
public void setBError(long bError)throws InvalidResult{
 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],new Long(bError));
updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
}
public void setOptimistLock(long Optimist_Lock)throws InvalidResult{
 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],new Long(Optimist_Lock));
updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
}
} // end of class
} // end of class
} // end of interface
