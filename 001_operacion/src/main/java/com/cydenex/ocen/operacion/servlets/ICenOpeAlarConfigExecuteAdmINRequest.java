package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request side: getters only. Each getter has an exists counterpart that turns InvalidRequest into
 * false.
 */
public interface ICenOpeAlarConfigExecuteAdmINRequest extends Request, IValidable {

  /**
   * Gets and returns from this request structure element: Execute
   * 
   * @return the Execute class instance read
   * @throws InvalidRequest if you have and invalid bean instance for Execute
   */
  public Execute getExecute() throws InvalidRequest;

  /**
   * Checks if this request structure element exists: Execute
   * 
   * @return true if the Execute instruction exists in this request structure instance
   */
  public boolean existsExecute();

/**
 * __CenOpeAlarConfigExecuteAdmIN__ is the internal implementation of instruction CenOpeAlarConfigExecuteAdmIN
 */


static class __CenOpeAlarConfigExecuteAdmIN__ extends ExchangeStructure3 {

  private int nInitialComplexDefinition;

  /**
   * SESSION is held per thread, so each thread has its own value. writeSession called
   * through any instance replaces it for all of them on the calling thread.
   */
  static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

                                 // Anonymous subclass whose initialValue supplies a fresh Session.
                                 protected Session initialValue() { return new Session(); }

                             };

/**
 * Protected constructor
 * 
 * @param = Structure unique name
 * @param = Use repeatable structures for the instruction?
 * @param = The instruction is mandatory?
 */
  protected __CenOpeAlarConfigExecuteAdmIN__(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeStructure[] complexDefinitions = { new Execute() };
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  } /* end-method */

/**
 * Default constructor
 */
  public __CenOpeAlarConfigExecuteAdmIN__() {
    this("CenOpeAlarConfigExecuteAdmIN",false,false);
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
   * Gets and returns from this request structure element: Execute<br>
   * 
   * @return the Execute class instance read
   * @throws InvalidRequest if you have and invalid bean instance for Execute
   */
  public Execute getExecute() throws InvalidRequest {
    // Reads instance 0, the only one, since Execute is built non-repeatable.
    return (Execute)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  } /* end-method */

  /**
   * Checks if this request structure element exists: Execute
   * 
   * @return true if the Execute instruction exists in this request structure instance
   */
  public boolean existsExecute() {
    // Returns false both when the read throws InvalidRequest and when it yields null.
    try { return getExecute() != null; } catch (InvalidRequest ex) { return false; }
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
    // date is index 0 and nueva_peticion is index 1. getDate and getNuevaPeticion read offset + 0
    // and offset + 1, so they depend on this order.
    ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Date("date","",true),new ExchangeVariable_Boolean("nueva_peticion","") };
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
   * Gets and returns the value of this request klatework structure element: date
   * 
   * @return the date class instance read
   * @throws InvalidRequest if you have and invalid request instance for Date
   */
  public java.util.Date getDate() throws InvalidRequest {
    return (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
  } /* end-method */

  /**
   * Checks if this request structure element exists: Date
   * 
   * @return true if the Date instruction exists in this request structure instance
   */
  public boolean existsDate() {
    try { return getDate() != null; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  /**
   * Gets and returns the value of this request klatework structure element: nueva_peticion<br>
   * 
   * @return the nueva_peticion class instance read
   * @throws InvalidRequest if you have and invalid request instance for NuevaPeticion
   */
  public boolean getNuevaPeticion() throws InvalidRequest {
    // The flag passed to readFieldValue is true here and false in getDate. Across these files it
    // is true for every getter that unboxes to a primitive.
    return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).booleanValue();
  } /* end-method */

  /**
   * Checks if this request structure element exists: NuevaPeticion
   * 
   * @return true if the NuevaPeticion instruction exists in this request structure instance
   */
  public boolean existsNuevaPeticion() {
    // Only InvalidRequest yields false. If the read returned null, the unboxing in
    // getNuevaPeticion would throw NullPointerException, and that exception is not caught here.
    try { getNuevaPeticion(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

} /* end-class */


} /* end-interface */
