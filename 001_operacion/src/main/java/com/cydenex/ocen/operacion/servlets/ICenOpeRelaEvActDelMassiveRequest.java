/*
 * Declares the input shape for a bulk delete of relation activities: a root structure named
 * CenOpeRelaEvActDelMassive holding a list of ev_act entries, each with id_rela_ev_act and
 * optimist_lock long fields. The root also carries its own Session, set with writeSession and read
 * back with readSession. A caller reads getEvActCount and then calls getEvAct for each index it
 * needs. existsEvAct reports whether at least one entry is present.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaEvActDelMassiveRequest extends Request,IValidable {

  public int getEvActCount() throws InvalidRequest;
  public EvAct getEvAct(int index)  throws InvalidRequest;
  public boolean existsEvAct();

  public class __CenOpeRelaEvActDelMassive__ extends ExchangeStructure3 {
    /**
     * Base index returned by appendComplexDefinitions; the ev_act list is at offset 0.
     */
    private int nInitialComplexDefinition;
    /**
     * Held per instance, so each request keeps its own SESSION, and writeSession replaces
     * it for that instance only.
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
      // Package-private, so only code in this package can replace the session; passing null makes
      // readSession return null.
      SESSION=mySession;
    }

    Session readSession() {
      return SESSION;
    }

    public int getEvActCount() throws InvalidRequest {//Request
      // Counts the instances read into the ev_act slot, the same slot that getEvAct indexes into.
      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }
    public EvAct getEvAct(int index) throws InvalidRequest {//Request
      return (EvAct) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
    }
    public boolean existsEvAct(){
      // An empty list gives false just as an InvalidRequest does, so callers cannot tell the two
      // apart from this result.
      try { return getEvActCount()>0; } catch (InvalidRequest ex) { return false; }
    }

  }

  public class EvAct extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    protected EvAct(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName, bRepeatable,bMandatory);
      ExchangeVariable[] simpleDefinitions;
      simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_rela_ev_act","", true)
        ,new ExchangeVariable_Long("optimist_lock","", true)
        };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public EvAct(){
      // Passes true for bRepeatable, unlike the root, which matches its use as a counted, indexed
      // list.
      this("ev_act", true,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public long getIdRelaEvAct() throws InvalidRequest {//Request
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
    }
    public boolean existsIdRelaEvAct(){
      try { getIdRelaEvAct(); return true; } catch (InvalidRequest ex) { return false; }
    }

    public long getOptimistLock() throws InvalidRequest {//Request
      // Offset 1 is optimist_lock, the second definition declared above.
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
    }
    public boolean existsOptimistLock(){
      try { getOptimistLock(); return true; } catch (InvalidRequest ex) { return false; }
    }

  }

}
