package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeAlarConfigExecutePaidINRequest extends Request, IValidable {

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
 * __CenOpeAlarConfigExecutePaidIN__ is the internal implementation of instruction CenOpeAlarConfigExecutePaidIN
 */


static class __CenOpeAlarConfigExecutePaidIN__ extends ExchangeStructure3 {

  private int nInitialComplexDefinition;

  /**
   * Static but held per thread, so each thread has its own Session. writeSession replaces it for
   * the calling thread only.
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
  protected __CenOpeAlarConfigExecutePaidIN__(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeStructure[] complexDefinitions = { new Execute() };
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  } /* end-method */

/**
 * Default constructor
 */
  public __CenOpeAlarConfigExecutePaidIN__() {
    this("CenOpeAlarConfigExecutePaidIN",false,false);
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
    // The index order is date 0, zona_horaria 1, manual 2, nueva_peticion 3, key_thread 4.
    // Compared with the CaracIndisp request, manual sits at 2 and pushes the last two fields one
    // place down. For example, getKeyThread reads offset + 4, the fifth entry.
    ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Date("date","",true),new ExchangeVariable_Long("zona_horaria","",true),new ExchangeVariable_Long("manual",""),new ExchangeVariable_Boolean("nueva_peticion",""),new ExchangeVariable_String("key_thread","") };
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
    // The flag is false here, as for the other getters that return an object. The value is
    // returned as read, which may be null.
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
   * Gets and returns the value of this request klatework structure element: ZonaHoraria<br>
   * 
   * @return the zona_horaria class instance read
   * @throws InvalidRequest if you have and invalid request instance for ZonaHoraria
   */
  public long getZonaHoraria() throws InvalidRequest {
    // Unboxed to long. As with the other primitive getters, the flag is true.
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue();
  } /* end-method */

  /**
   * Checks if this request structure element exists: ZonaHoraria
   * 
   * @return true if the ZonaHoraria instruction exists in this request structure instance
   */
  public boolean existsZonaHoraria() {
    // Reports only whether the read throws InvalidRequest. A null value would surface as a
    // NullPointerException from the unboxing, not as false.
    try { getZonaHoraria(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  /**
   * Gets and returns the value of this request klatework structure element: Manual<br>
   * 
   * @return the manual class instance read
   * @throws InvalidRequest if you have and invalid request instance for Manual
   */
  public long getManual() throws InvalidRequest {
    // manual is declared as a long, not a boolean, and no range is checked when it is read.
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],true)).longValue();
  } /* end-method */

  /**
   * Checks if this request structure element exists: Manual
   * 
   * @return true if the Manual instruction exists in this request structure instance
   */
  public boolean existsManual() {
    // Same rule as existsZonaHoraria: only InvalidRequest yields false.
    try { getManual(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  /**
   * Gets and returns the value of this request klatework structure element: nueva_peticion<br>
   * 
   * @return the nueva_peticion class instance read
   * @throws InvalidRequest if you have and invalid request instance for NuevaPeticion
   */
  public boolean getNuevaPeticion() throws InvalidRequest {
    // nueva_peticion moved from index 2 to index 3 here because manual was inserted before it.
    return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],true)).booleanValue();
  } /* end-method */

  /**
   * Checks if this request structure element exists: NuevaPeticion
   * 
   * @return true if the NuevaPeticion instruction exists in this request structure instance
   */
  public boolean existsNuevaPeticion() {
    try { getNuevaPeticion(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  /**
   * Gets and returns the value of this request klatework structure element: KeyThread<br>
   * 
   * @return the key_thread class instance read
   * @throws InvalidRequest if you have and invalid request instance for KeyThread
   */
  public String getKeyThread() throws InvalidRequest {
    // Returns the String as read, which may be null. existsKeyThread treats null as absent.
    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false);
  } /* end-method */

  /**
   * Checks if this request structure element exists: KeyThread
   * 
   * @return true if the KeyThread instruction exists in this request structure instance
   */
  public boolean existsKeyThread() {
    // Returns false both on InvalidRequest and on a null value.
    try { return getKeyThread() != null; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

} /* end-class */


} /* end-interface */
