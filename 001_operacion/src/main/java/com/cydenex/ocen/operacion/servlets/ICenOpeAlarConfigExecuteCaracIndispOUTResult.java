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

public interface ICenOpeAlarConfigExecuteCaracIndispOUTResult extends Result, IValidable {

  /**
   * Sets a value for this result structure element: Execute
   * 
   * @param myExecute the Execute class instance to write
   * @throws InvalidResult if you have and invalid bean instance for Execute
   */
  public void setExecute(Execute myExecute) throws InvalidResult;

/**
 * __CenOpeAlarConfigExecuteCaracIndispOUT__ is the internal implementation of instruction CenOpeAlarConfigExecuteCaracIndispOUT
 */


static class __CenOpeAlarConfigExecuteCaracIndispOUT__ extends ExchangeStructure3 {

  private int nInitialComplexDefinition;

  /**
   * Static, but held per thread: writeSession replaces it for every instance on the calling
   * thread.
   */
  static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

                                 protected Session initialValue() { return new Session(); }

                             };

/**
 * Protected constructor
 * 
 * @param = Structure unique name
 * @param = Use repeatable structures for the instruction?
 * @param = The instruction is mandatory?
 */
  protected __CenOpeAlarConfigExecuteCaracIndispOUT__(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeStructure[] complexDefinitions = { new Execute() };
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  } /* end-method */

/**
 * Default constructor
 */
  public __CenOpeAlarConfigExecuteCaracIndispOUT__() {
    this("CenOpeAlarConfigExecuteCaracIndispOUT",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  } /* end-method */

/**
 * Writes the session
 */
  void writeSession(Session SESSION) { this.SESSION.set(SESSION); }

/**
 * Reads the session
 */
  Session readSession() { return SESSION.get(); }

  /**
   * Sets a value for this result structure element: Execute
   * 
   * @param myExecute the Execute class instance to write
   * @throws InvalidResult if you have and invalid bean instance for Execute
   */
  public void setExecute(Execute myExecute) throws InvalidResult {
    // Execute is built non-repeatable, so it is written with writeOnlyInstance. The write and the
    // update both use offset + 0 and must change together.
    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myExecute);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  } /* end-method */

} /* end-class */



public static class Execute extends ExchangeStructure3 {

  private int nInitialSimpleDefinition;

/**
 * Protected constructor
 * 
 * @param = Structure unique name
 * @param = Use repeatable structures for the instruction?
 * @param = The instruction is mandatory?
 */
  protected Execute(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    // estado is index 0 and key_thread is index 1. setEstado and setKeyThread rely on this order.
    ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("estado","0 no terminado, 1 terminado"),new ExchangeVariable_String("key_thread","") };
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  } /* end-method */

/**
 * Default constructor
 */
  public Execute() {
    this("Execute",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  } /* end-method */

  /**
   * Sets a value for this result structure element: Estado<br>(0 no terminado, 1 terminado)
   * 
   * @param myEstado the myEstado class instance to write
   * @throws InvalidResult if you have and invalid bean instance for Estado
   */
  public void setEstado(long myEstado) throws InvalidResult {
    // No range check is made. Any long, not only 0 or 1, is boxed and written.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myEstado));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  } /* end-method */

  /**
   * Sets a value for this result structure element: KeyThread<br>()
   * 
   * @param myKeyThread the myKeyThread class instance to write
   * @throws InvalidResult if you have and invalid bean instance for KeyThread
   */
  public void setKeyThread(String myKeyThread) throws InvalidResult {
    // The String needs no boxing and is passed on as given, null included.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myKeyThread);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  } /* end-method */

} /* end-class */


} /* end-interface */
