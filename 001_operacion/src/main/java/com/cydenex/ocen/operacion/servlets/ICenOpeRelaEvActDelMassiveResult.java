/*
 * Declares the output shape for the bulk delete of relation activities: a root structure named
 * CenOpeRelaEvActDelMassive that collects ev_act entries, each carrying only an id_rela_ev_act
 * long. Result code builds an EvAct, sets its id with setIdRelaEvAct, and appends it with
 * addEvAct, or drops one by index with removeEvAct. Every setter and list change is followed by
 * the matching update call on the same definition. The root keeps a Session reachable through
 * writeSession and readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaEvActDelMassiveResult extends Result,IValidable {

  public void addEvAct(EvAct myEvAct) throws InvalidResult;
  public void removeEvAct(int index)  throws InvalidResult;


  public class __CenOpeRelaEvActDelMassive__ extends ExchangeStructure3 {
    /**
     * Base index from appendComplexDefinitions; the ev_act list is at offset 0.
     */
    private int nInitialComplexDefinition;
    /**
     * This field is separate from the request class's SESSION of the same name, so
     * writeSession here changes only this one.
     */
    Session SESSION = new Session(){
      protected Session initialValue(){ return new Session();}
    };

    protected __CenOpeRelaEvActDelMassive__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName, bRepeatable,bMandatory);
      ExchangeStructure[] complexDefinitions;
      complexDefinitions = new ExchangeStructure[]{new EvAct()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRelaEvActDelMassive__(){
      this("CenOpeRelaEvActDelMassive", false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    void writeSession(Session mySession) {
      SESSION=mySession;
    }

    Session readSession() {
      return SESSION;
    }

    public void addEvAct(EvAct myEvAct) throws InvalidResult {//Result
      // Appends through addInstance and then runs the structure update on the same slot, so the
      // update follows every change to the list.
      readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myEvAct);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
    public void removeEvAct(int index) throws InvalidResult {//Result
      // index is a position in the ev_act list; the update runs after removal just as it does
      // after adding.
      readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }

  }

  public class EvAct extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    protected EvAct(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName, bRepeatable,bMandatory);
      ExchangeVariable[] simpleDefinitions;
      // Unlike the request's ev_act, this one declares only id_rela_ev_act and has no
      // optimist_lock field.
      simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_rela_ev_act","", true)
        };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public EvAct(){
      this("ev_act", true,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public void setIdRelaEvAct(long myIdRelaEvAct) throws InvalidResult {//Result
      // The long is boxed into a Long for writeFieldValueObj before the update call on the same
      // definition.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(myIdRelaEvAct));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
  }

}
