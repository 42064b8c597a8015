/*
 * Describes a request that carries a list of incidencia records: an outer structure holds one
 * repeatable Incidencia block, and each Incidencia holds six simple fields in a fixed order. Each
 * constructor registers its field or block definitions with the base class and keeps the returned
 * start index. Every getter then reads at that index plus a fixed offset, so the definition arrays
 * and the offsets must change together. The exists methods wrap the getters and turn an
 * InvalidRequest into false, so callers can test for presence without handling the exception.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePadiIngeIndispMedRequest extends Request,IValidable{
static class __CenOpePadiIngeIndispMed__ extends ExchangeStructure3 {
private int nInitialComplexDefinition;
protected __CenOpePadiIngeIndispMed__(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeStructure[] complexes = 
{
new Incidencia()
};
// Keeps the position where the Incidencia block was appended. Incidencia is the only complex
// entry, so the count and instance getters read it at offset 0.
nInitialComplexDefinition = appendComplexDefinitions(complexes);
}
public __CenOpePadiIngeIndispMed__(){
this("CenOpePadiIngeIndispMed",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public int getIncidenciaCount()throws InvalidRequest{
return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
}
public Incidencia getIncidencia(int lPosicion)throws InvalidRequest{
return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(lPosicion);
}
public boolean existsIncidencia(){
try{
// An empty list and a failed read both give false.
return getIncidenciaCount()>0;}catch(InvalidRequest e){return false;}
}
}
static class Incidencia extends ExchangeStructure3{
private int nInitialSimpleDefinition;
protected Incidencia(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeVariable[] simples = 
{
new ExchangeVariable_String("cod_usuario","", true),
new ExchangeVariable_String("fecha",""),
new ExchangeVariable_Long("id_inge",""),
new ExchangeVariable_Long("id_indisp",""),
new ExchangeVariable_String("eq_afectado",""),
new ExchangeVariable_String("comentario","")
};
// The offsets used below follow this array, from 0 for cod_usuario to 5 for comentario. For
// example, getEqAfectado reads the start index plus 4, the fifth entry.
nInitialSimpleDefinition = appendSimpleDefinitions(simples);
}
public Incidencia(){
// Incidencia is built as repeatable, which is why the outer structure exposes it through a count
// and a position rather than as a single instance.
this("incidencia",true,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public String getCodUsuario()throws InvalidRequest{
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 0],false);
}
public boolean existsCodUsuario(){
try{
return getCodUsuario()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getFecha()throws InvalidRequest{
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 1],false);
}
public boolean existsFecha(){
try{
return getFecha()!=null;
}catch(InvalidRequest e){
return false;
}
}
public long getIdInge()throws InvalidRequest{
return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 2],true)).longValue();
}
public boolean existsIdInge(){
try{
// Presence here means only that the read did not throw InvalidRequest; the value itself is
// discarded.
getIdInge();
return true;
}catch(InvalidRequest e){
return false;
}
}
public long getIdIndisp()throws InvalidRequest{
return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 3],true)).longValue();
}
public boolean existsIdIndisp(){
try{
getIdIndisp();
return true;
}catch(InvalidRequest e){
return false;
}
}
public String getEqAfectado()throws InvalidRequest{
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 4],false);
}
public boolean existsEqAfectado(){
try{
return getEqAfectado()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getComentario()throws InvalidRequest{
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 5],false);
}
public boolean existsComentario(){
try{
return getComentario()!=null;
}catch(InvalidRequest e){
return false;
}
}
}
/**
 * These declarations have the same signatures as the public methods of the outer structure class
 * above.
 */
public int getIncidenciaCount()throws InvalidRequest;
public Incidencia getIncidencia(int lPosicion)throws InvalidRequest;
public boolean existsIncidencia();
}
