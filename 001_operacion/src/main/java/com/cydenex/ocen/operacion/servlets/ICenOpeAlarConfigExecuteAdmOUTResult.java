package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeAlarConfigExecuteAdmOUTResult extends Result, IValidable {

  /**
   * Sets a value for this result structure element: Estado
   * 
   * @param myEstado the estado value to write
   * @throws InvalidResult if you have and invalid bean instance for Estado
   */
  public void setEstado(long myEstado) throws InvalidResult;

/**
 * __CenOpeAlarConfigExecuteAdmOUT__ is the internal implementation of instruction CenOpeAlarConfigExecuteAdmOUT
 */


static class __CenOpeAlarConfigExecuteAdmOUT__ extends ExchangeStructure3 {

  private int nInitialSimpleDefinition;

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
  protected __CenOpeAlarConfigExecuteAdmOUT__(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    // The description gives the meaning of estado: 0 not finished, 1 finished.
    ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("estado","0 no terminado, 1 terminado") };
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  } /* end-method */

/**
 * Default constructor
 */
  public __CenOpeAlarConfigExecuteAdmOUT__() {
    this("CenOpeAlarConfigExecuteAdmOUT",false,false);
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

} /* end-class */


} /* end-interface */
