/*
 * Describes a request that carries one ListaConceptos block, which holds a repeatable list of
 * Concepto records with eight simple fields each. On every level, getters find their data at the
 * start index returned when the definitions were appended, plus a fixed offset. The definition
 * arrays and the offsets must therefore stay aligned. The outer structure also keeps a per-thread
 * Session. Concepto.getFecha uses that session when converting the stored date to a server date,
 * so the caller must write a session with a user on the same thread before reading any fecha.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePadiListaConceptosRequest extends Request,IValidable{
static class __CenOpePadiListaConceptos__ extends ExchangeStructure3 {
private int nInitialComplexDefinition;
/**
 * Static, but held per thread, so each thread has its own Session. Concepto.getFecha reads its
 * user.
 */
static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
protected Session initialValue(){
return new Session();
}
};
/**
 * Sets the per-thread field through this, so the new session replaces it for all instances on the
 * calling thread, not just this one.
 */
void writeSession(Session SESSION){
this.SESSION.set(SESSION);
}
Session readSession(){
return this.SESSION.get();
}
protected __CenOpePadiListaConceptos__(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeStructure[] complexes =
{
new ListaConceptos()
};
// Only one complex entry is appended, so offset 0 addresses ListaConceptos.
nInitialComplexDefinition = appendComplexDefinitions(complexes);
}
public __CenOpePadiListaConceptos__(){
this("CenOpePadiListaConceptos",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public ListaConceptos getListaConceptos()throws InvalidRequest{
// ListaConceptos is built as non-repeatable, so only instance 0 is read.
return (ListaConceptos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
}
public boolean existsListaConceptos(){
try{
return getListaConceptos()!=null;
}catch(InvalidRequest e){
return false;
}
}
}
static class ListaConceptos extends ExchangeStructure3{
private int nInitialComplexDefinition;
protected ListaConceptos(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeStructure[] complexes =
{
new Concepto()
};
nInitialComplexDefinition = appendComplexDefinitions(complexes);
}
public ListaConceptos(){
this("ListaConceptos",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public int getConceptoCount()throws InvalidRequest{
return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
}
public Concepto getConcepto(int lPosicion)throws InvalidRequest{
return (Concepto)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(lPosicion);
}
public boolean existsConcepto(){
try{
// Zero instances and a failed read both give false.
return getConceptoCount()>0;}catch(InvalidRequest e){return false;}
}
static public class Concepto extends ExchangeStructure3{
private int nInitialSimpleDefinition;
protected Concepto(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeVariable[] simples = 
{
new ExchangeVariable_Long("version","Version del concepto", true),
new ExchangeVariable_Long("optimist_lock","Optimist lock del concepto", true),
new ExchangeVariable_String("observaciones","Comentarios del concepto"),
new ExchangeVariable_String("valor","Valor del concepto"),
new ExchangeVariable_DateTime("fecha","Fecha del concepto"),
new ExchangeVariable_Long("cod_central","Codigo del nodo", true),
new ExchangeVariable_String("des_medida","Descripcion del concepto", true),
new ExchangeVariable_Long("id_padi_conceptos","Identificador del concepto", true)
};
// The offsets below follow this array. For example, getFecha reads the start index plus 4, the
// fifth entry (fecha), and getIdPadiConceptos reads the start index plus 7, the last entry.
nInitialSimpleDefinition = appendSimpleDefinitions(simples);
}
public Concepto(){
// Concepto is built as repeatable, which matches the count-and-position access in ListaConceptos.
this("Concepto",true,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public Long getVersion()throws InvalidRequest{
return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 0],false);
}
public boolean existsVersion(){
try{
return getVersion()!=null;
}catch(InvalidRequest e){
return false;
}
}
public Long getOptimistLock()throws InvalidRequest{
return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 1],false);
}
public boolean existsOptimistLock(){
try{
return getOptimistLock()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getObservaciones()throws InvalidRequest{
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 2],false);
}
public boolean existsObservaciones(){
try{
return getObservaciones()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getValor()throws InvalidRequest{
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 3],false);
}
public boolean existsValor(){
try{
return getValor()!=null;
}catch(InvalidRequest e){
return false;
}
}
/**
 * The stored value is converted with the id of the user in the per-thread SESSION, so a session
 * with a user must be written before this is called.
 */
public java.util.Date getFecha() throws InvalidRequest{
// Concepto holds no session of its own, so the code reaches the static SESSION through the outer
// class by name.
return  CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 4],false),__CenOpePadiListaConceptos__.SESSION.get().getUser().getId());
}
public boolean existsFecha(){
try{
// existsFecha calls getFecha, so it also depends on the per-thread session having a user.
return getFecha()!=null;
}catch(InvalidRequest e){
return false;
}
}
public Long getCodCentral()throws InvalidRequest{
return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 5],false);
}
public boolean existsCodCentral(){
try{
return getCodCentral()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getDesMedida()throws InvalidRequest{
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 6],false);
}
public boolean existsDesMedida(){
try{
return getDesMedida()!=null;
}catch(InvalidRequest e){
return false;
}
}
public Long getIdPadiConceptos()throws InvalidRequest{
return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 7],false);
}
public boolean existsIdPadiConceptos(){
try{
return getIdPadiConceptos()!=null;
}catch(InvalidRequest e){
return false;
}
}
}
}
public ListaConceptos getListaConceptos()throws InvalidRequest;
public boolean existsListaConceptos();
}
