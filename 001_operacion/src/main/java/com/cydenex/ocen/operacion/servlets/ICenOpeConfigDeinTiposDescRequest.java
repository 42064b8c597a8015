/*
 * Describes the request read by the CenOpeConfigDeinTiposDesc operation: a root holds one
 * nodoDatos, which carries a cod_instalacion string and a repeatable list of elemento_afectado
 * entries. Each entry holds a cod_equipo string and an ind_hijos long. A handler calls
 * getNodoDatos, then reads getElementoAfectado for indexes from 0 up to getElementoAfectadoCount.
 * Each getter reads its definition at the offset that its constructor stored when it registered
 * the definitions, so the order of the definition arrays decides which index each getter uses.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface  ICenOpeConfigDeinTiposDescRequest extends Request, IValidable
{
NodoDatos getNodoDatos()throws InvalidRequest;
public static class __CenOpeConfigDeinTiposDesc__ extends ExchangeStructure
{
private int nInitialComplexDefinition;
protected __CenOpeConfigDeinTiposDesc__( String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bMandatory, bRepeatable );
ExchangeStructure[] complexDefinitions={new NodoDatos()};
nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
}
public __CenOpeConfigDeinTiposDesc__(){
this("CenOpeConfigDeinTiposDesc",false,false);
writeArranger(new StructureArrangerNudeImpl(this));
}
public NodoDatos getNodoDatos()throws InvalidRequest{
// Reads instance 0 of the nodoDatos slot, the only complex child registered in the constructor.
return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
}
}
// end of class
public static class NodoDatos extends ExchangeStructure
{
private int nInitialSimpleDefinition;
/**
 * NodoDatos registers both simple and complex definitions, so it keeps two separate offsets, one
 * into simpleDefinitions and one into complexDefinitions.
 */
private int nInitialComplexDefinition;
protected NodoDatos(  String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bMandatory, bRepeatable );
ExchangeVariable[] simpleDefinitions={
new isf.servlets.ExchangeVariable_String( "cod_instalacion","",true)};
nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
ExchangeStructure[] complexDefinitions={new ElementoAfectado()};
nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
}
public NodoDatos(){this("nodoDatos",false,false);
writeArranger(new StructureArrangerNudeImpl(this));
}
public int getElementoAfectadoCount()throws InvalidRequest{
return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
}
public ElementoAfectado getElementoAfectado(int nIndex)throws InvalidRequest{
return (ElementoAfectado)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
}
public String getCodInstalacion()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
}
public static class ElementoAfectado extends ExchangeStructure
{
private int nInitialSimpleDefinition;
protected ElementoAfectado(  String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bMandatory, bRepeatable );
ExchangeVariable[] simpleDefinitions={
new isf.servlets.ExchangeVariable_String( "cod_equipo","",true),
new isf.servlets.ExchangeVariable_Long( "ind_hijos","",true)};
nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
}
/**
 * Passes true for both flags, unlike the other structures in this file.
 */
public ElementoAfectado(){this("elemento_afectado",true,true);
writeArranger(new StructureArrangerNudeImpl(this));
}
public String getCodEquipo()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
}
public long getIndHijos()throws InvalidRequest{
        // Unlike getCodEquipo, this getter passes true as the second argument and unboxes the Long
        // into a primitive long.
        return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true);
}
} // end of class
} // end of class
} // end of interface
