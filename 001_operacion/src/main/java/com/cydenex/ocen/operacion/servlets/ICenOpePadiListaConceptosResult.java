/*
 * Describes the result of the concept-list operation: a single structure whose only field is the
 * boolean ok, written through setOk. The structure also has its own per-thread Session. That
 * session is a separate static field from the one in the matching request type, so writing one
 * does not set the other.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePadiListaConceptosResult extends Result,IValidable{
static class __CenOpePadiListaConceptos__ extends ExchangeStructure3 {
private int nInitialSimpleDefinition;
/**
 * Static, but held per thread: writeSession replaces it for every instance on the calling
 * thread.
 */
static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
protected Session initialValue(){
return new Session();
}
};
void writeSession(Session SESSION){
// The value is set through the static thread-local, so it does not matter which instance is used
// to call this.
this.SESSION.set(SESSION);
}
Session readSession(){
return this.SESSION.get();
}
protected __CenOpePadiListaConceptos__(String strName,boolean bRepeatable,boolean bMandatory){
super(strName,bRepeatable,bMandatory);
ExchangeVariable[] simples =
{
new ExchangeVariable_Boolean("ok","", true)
};
nInitialSimpleDefinition = appendSimpleDefinitions(simples);
}
public __CenOpePadiListaConceptos__(){
this("CenOpePadiListaConceptos",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public void setOk(boolean myOk)throws InvalidResult{
// Writes the value and then updates the structure for the same definition. Both calls use offset
// 0, the only entry.
writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+ 0],new Boolean(myOk));
updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+ 0]);
}
}
public void setOk(boolean myOk)throws InvalidResult;
}
