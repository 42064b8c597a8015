/*
 * Describes the outbound result of the same indisp operation: a list of Indisp records, each with
 * four writable fields. The root registers one Indisp prototype and offers addIndisp and
 * removeIndisp. Each of these changes the list and then calls updateComplexStructure on that
 * definition, and each setter likewise writes its value and then calls updateSimpleStructure. The
 * Session is held in an InheritableThreadLocal, so it follows the calling thread rather than the
 * instance.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public  interface ICenOpeIndispAltaModOUTResult extends Result, IValidable {

  // indisp Methods

   public void addIndisp(Indisp myIndisp)
		throws InvalidResult;
   public void removeIndisp(int nIndex)
		throws InvalidResult;
  static class __CenOpeIndispAltaModOUT__ extends ExchangeStructure3 {
  
    private int nInitialComplexDefinition;
    /**
     * Static, as on the request side, but held per thread: writeSession changes the Session seen
     * by every instance of this class on the calling thread.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session> () {
      // A thread that has not called writeSession, and did not inherit a value from the thread
      // that created it, gets a new Session on its first readSession.
      protected Session initialValue() {
        return new Session ();
      }
    };
  
    protected __CenOpeIndispAltaModOUT__(String strName, boolean bRepeatable, boolean bMandatory){
      super (strName, bRepeatable, bMandatory);
      ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
      complexDefinitions [0] = new Indisp ();
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeIndispAltaModOUT__() {
      this ("CenOpeIndispAltaModOUT", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
  
    void writeSession (Session session) {
      SESSION.set (session);
    }
  
    Session  readSession () {
      return SESSION.get ();
    }
    
    
   // indisp  methods
  
    public void addIndisp(Indisp myIndisp)
		throws InvalidResult {
  
      // The write view is changed before updateComplexStructure runs, so the update sees the added
      // record. removeIndisp below keeps the same order.
      readFinalStructureForWrite (nInitialComplexDefinition + 0).addInstance (myIndisp);
      updateComplexStructure (complexDefinitions [nInitialComplexDefinition + 0]);
    }
  
    public void removeIndisp(int nIndex)
		throws InvalidResult {
  
      readFinalStructureForWrite (nInitialComplexDefinition + 0).removeInstance (nIndex);
      updateComplexStructure (complexDefinitions [nInitialComplexDefinition + 0]);
    }
  }

  /**
   * Unlike the request-side Indisp, this one has only setters and four fields. It includes
   * cod_indisp, which the request side does not carry.
   */
  static class Indisp extends ExchangeStructure3 {
  
    private int nInitialSimpleDefinition;
  
    protected Indisp(String strName, boolean bRepeatable, boolean bMandatory){
      super (strName, bRepeatable, bMandatory);
      // Positions 0 to 3 in this array are the offsets the four setters add to the base.
      ExchangeVariable simpleDefinitions[] = new ExchangeVariable[4];
      simpleDefinitions [0] = new ExchangeVariable_Long ("id_indisp","");
      simpleDefinitions [1] = new ExchangeVariable_String ("cod_indisp","");
      simpleDefinitions [2] = new ExchangeVariable_Long ("opt_lock","");
      simpleDefinitions [3] = new ExchangeVariable_Long ("linea_zona",".");
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Indisp() {
      this ("indisp", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
   // id_indisp Accessor methods
    
    public void setIdIndisp(long myIdIndisp)
		throws InvalidResult {
  
      // The long is boxed into a Long before it is written, and updateSimpleStructure follows the
      // write for the same entry.
      writeFieldValueObj(simpleDefinitions [nInitialSimpleDefinition + 0], new Long(myIdIndisp));
      updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 0]);
    }
    
   // cod_indisp Accessor methods
    
    public void setCodIndisp(String myCodIndisp)
		throws InvalidResult {
  
      // myCodIndisp is written unchanged, with no null or content check here.
      writeFieldValueObj(simpleDefinitions [nInitialSimpleDefinition + 1], myCodIndisp);
      updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 1]);
    }
    
   // opt_lock Accessor methods
    
    public void setOptLock(long myOptLock)
		throws InvalidResult {
  
      writeFieldValueObj(simpleDefinitions [nInitialSimpleDefinition + 2], new Long(myOptLock));
      updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 2]);
    }
    
   // linea_zona Accessor methods
    
    public void setLineaZona(long myLineaZona)
		throws InvalidResult {
  
      // linea_zona sits at position 3 here, while the request-side Indisp holds it at position 19.
      // The two classes keep separate offsets.
      writeFieldValueObj(simpleDefinitions [nInitialSimpleDefinition + 3], new Long(myLineaZona));
      updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 3]);
    }
  }
}
