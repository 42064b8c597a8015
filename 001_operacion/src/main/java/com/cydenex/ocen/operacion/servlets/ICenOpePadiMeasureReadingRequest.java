/*
 * Describes a measure-reading request: one MEASURE_LIST block that holds repeatable, mandatory
 * MEASURE records. Each record has two numeric codes, a description and two dates kept as strings.
 * On each level, the code stores the start index returned by the base class when the definitions
 * are appended, then reads fields or blocks at fixed offsets from it. The definition arrays and
 * the offsets must therefore change together. The outer structure also keeps a per-thread Session,
 * which is set and read through writeSession and readSession.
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
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePadiMeasureReadingRequest extends Request,IValidable{
static class __CenOpePadiMeasureReading__ extends ExchangeStructure3 {
private int nInitialComplexDefinition;
/**
 * Static but held per thread; writeSession replaces it for the calling thread only.
 */
static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
protected Session initialValue(){
return new Session();
}
};
void writeSession(Session SESSION){
this.SESSION.set(SESSION);
}
Session readSession(){
return this.SESSION.get();
}
protected __CenOpePadiMeasureReading__(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeStructure[] complexes =
{
new MEASURELIST()
};
// Only MEASURELIST is appended, so getMEASURELIST uses offset 0.
nInitialComplexDefinition = appendComplexDefinitions(complexes);
}
public __CenOpePadiMeasureReading__(){
this("CenOpePadiMeasureReading",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public MEASURELIST getMEASURELIST()throws InvalidRequest{
// MEASURE_LIST is built as non-repeatable, so only instance 0 is read.
return (MEASURELIST)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
}
public boolean existsMEASURELIST(){
try{
return getMEASURELIST()!=null;
}catch(InvalidRequest e){
return false;
}
}
}
static class MEASURELIST extends ExchangeStructure3{
private int nInitialComplexDefinition;
protected MEASURELIST(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeStructure[] complexes =
{
new MEASURE()
};
nInitialComplexDefinition = appendComplexDefinitions(complexes);
}
public MEASURELIST(){
// The name given to the base class is MEASURE_LIST, with an underscore, which differs from the
// class name.
this("MEASURE_LIST",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public int getMEASURECount()throws InvalidRequest{
return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
}
public MEASURE getMEASURE(int lPosicion)throws InvalidRequest{
return (MEASURE)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(lPosicion);
}
public boolean existsMEASURE(){
try{
// No instances and a failed read both report false.
return getMEASURECount()>0;}catch(InvalidRequest e){return false;}
}
static public class MEASURE extends ExchangeStructure3{
private int nInitialSimpleDefinition;
protected MEASURE(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeVariable[] simples = 
{
new ExchangeVariable_Long("COD_MEDIDA",""),
new ExchangeVariable_Long("COD_PERIODO",""),
new ExchangeVariable_String("DESC_MEDIDA",""),
new ExchangeVariable_String("FECHA_DESDE",""),
new ExchangeVariable_String("FECHA_HASTA","")
};
// The offsets below follow this array: 0 is COD_MEDIDA, 1 is COD_PERIODO, 2 is DESC_MEDIDA, 3 is
// FECHA_DESDE and 4 is FECHA_HASTA.
nInitialSimpleDefinition = appendSimpleDefinitions(simples);
}
public MEASURE(){
// Unlike Concepto and Incidencia, MEASURE is built as both repeatable and mandatory.
this("MEASURE",true,true);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public Long getCODMEDIDA()throws InvalidRequest{
return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 0],false);
}
public boolean existsCODMEDIDA(){
try{
return getCODMEDIDA()!=null;
}catch(InvalidRequest e){
return false;
}
}
public Long getCODPERIODO()throws InvalidRequest{
return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 1],false);
}
public boolean existsCODPERIODO(){
try{
return getCODPERIODO()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getDESCMEDIDA()throws InvalidRequest{
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 2],false);
}
public boolean existsDESCMEDIDA(){
try{
return getDESCMEDIDA()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getFECHADESDE()throws InvalidRequest{
// FECHA_DESDE and FECHA_HASTA are returned as raw strings. Unlike Concepto.getFecha, these getters
// do no time-zone conversion and do not use the session.
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 3],false);
}
public boolean existsFECHADESDE(){
try{
return getFECHADESDE()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getFECHAHASTA()throws InvalidRequest{
return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+ 4],false);
}
public boolean existsFECHAHASTA(){
try{
return getFECHAHASTA()!=null;
}catch(InvalidRequest e){
return false;
}
}
}
}
public MEASURELIST getMEASURELIST()throws InvalidRequest;
public boolean existsMEASURELIST();
}
