/*
 * Builds the result of the CenOpeConfigDeinTiposDesc operation: a root holds one lista_sal, which
 * holds a repeatable list of Datos rows, each with four string fields and two long fields. Callers
 * fill a Datos through its setters, append it with addDatos, and set the list on the root with
 * setListaSal. Datos registers its values with appendFields and refreshes them with updateField.
 * The other structures in these files use appendSimpleDefinitions and updateSimpleStructure
 * instead.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface  ICenOpeConfigDeinTiposDescResult extends Result, IValidable
{
void setListaSal(ListaSal listaSal)throws InvalidResult;
public static class __CenOpeConfigDeinTiposDesc__ extends ExchangeStructure
{
private int nInitialComplexDefinition;
protected __CenOpeConfigDeinTiposDesc__( String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bMandatory, bRepeatable );
ExchangeStructure[] complexDefinitions={new ListaSal()};
nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
}
public __CenOpeConfigDeinTiposDesc__(){
this("CenOpeConfigDeinTiposDesc",false,false);
writeArranger(new StructureArrangerNudeImpl(this));
}
public void setListaSal(ListaSal lista_sal)throws InvalidResult{
 readFinalStructureForWrite(nInitialComplexDefinition+ 0).writeOnlyInstance(lista_sal);
 updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
}
}
// end of class
public static class ListaSal extends ExchangeStructure
{
private int nInitialComplexDefinition;
protected ListaSal(  String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bMandatory, bRepeatable );
ExchangeStructure[] complexDefinitions={new Datos()};
nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
}
public ListaSal(){this("lista_sal",false,false);
writeArranger(new StructureArrangerNudeImpl(this));
}
/**
 * addDatos and removeDatos both reach the Datos slot through the offset plus 0, because Datos is
 * the only complex child registered in the constructor.
 */
public void addDatos(Datos Datos)throws InvalidResult{
 readFinalStructureForWrite(nInitialComplexDefinition+ 0).addInstance(Datos );
 updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
}
public void removeDatos(int nIndex)throws InvalidResult{
readFinalStructureForWrite(nInitialComplexDefinition+ 0).removeInstance(nIndex);
updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
}
public static class Datos extends ExchangeStructure
{
/**
 * Base index returned by appendFields. The setters add 0 to 5 to it in the order of the fields
 * array, so inserting a field in the constructor shifts the index of every later setter.
 */
private int nInitialField;
protected Datos(  String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bMandatory, bRepeatable );
ExchangeVariable[] fields={
new isf.servlets.ExchangeVariable_String( "cod_act_fisico",""),
new isf.servlets.ExchangeVariable_String( "cod_tipo_desc_usu",""),
new isf.servlets.ExchangeVariable_String( "des_act_fisico",""),
new isf.servlets.ExchangeVariable_String( "des_tipo_descargo",""),
new isf.servlets.ExchangeVariable_Long( "id_dein_tipos_desc",""),
new isf.servlets.ExchangeVariable_Long( "optimist_lock","")};
nInitialField = appendFields( fields );
}
/**
 * Passes true for both flags, so a Datos is both repeatable and mandatory within lista_sal.
 */
public Datos(){this("Datos",true,true);
writeArranger(new StructureArrangerNudeImpl(this));
}
public void setCodActFisico(String cod_act_fisico)throws InvalidResult{
 writeFieldValueObj(fields[nInitialField + 0],cod_act_fisico);
 updateField(fields[nInitialField + 0]);
}
public void setCodTipoDescUsu(String cod_tipo_desc_usu)throws InvalidResult{
 writeFieldValueObj(fields[nInitialField + 1],cod_tipo_desc_usu);
 updateField(fields[nInitialField + 1]);
}
public void setDesActFisico(String des_act_fisico)throws InvalidResult{
 writeFieldValueObj(fields[nInitialField + 2],des_act_fisico);
 updateField(fields[nInitialField + 2]);
}
public void setDesTipoDescargo(String des_tipo_descargo)throws InvalidResult{
 writeFieldValueObj(fields[nInitialField + 3],des_tipo_descargo);
 updateField(fields[nInitialField + 3]);
}
public void setIdDeinTiposDesc(long id_dein_tipos_desc)throws InvalidResult{
 // The id is boxed into a Long before writing, and so is optimist_lock below. The string setters
 // pass their argument as it is, including null.
 writeFieldValueObj(fields[nInitialField + 4],new Long(id_dein_tipos_desc));
 updateField(fields[nInitialField + 4]);
}
public void setOptimistLock(long optimist_lock)throws InvalidResult{
 writeFieldValueObj(fields[nInitialField + 5],new Long(optimist_lock));
 updateField(fields[nInitialField + 5]);
}
} // end of class
} // end of class
} // end of interface
