/*
 * Builds the result of opening a shift: a root CenOpeRelaOpenShiftOut holding a single global
 * structure whose only field is the shift date fecha_turno. A caller creates a Global, fills it
 * with setFechaTurno, and passes it to setGlobal, which stores it as the root's one instance. The
 * root keeps its session in an ordinary instance field, so each result object carries its own
 * session reference rather than one per thread.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.Session;

public interface ICenOpeRelaOpenShiftOutResult extends isf.servlets.Result, isf.servlets.IValidable {

  public abstract void setGlobal(Global myGlobal) throws isf.servlets.InvalidResult;

public class __CenOpeRelaOpenShiftOut__ extends isf.servlets.ExchangeStructure3 {

  private int nInitialComplexDefinition;
  /**
   * Held per instance, so writeSession replaces the session reference of this instance only.
   */
  Session SESSION = new Session() { protected Session initialValue() { return new Session(); } };

  protected __CenOpeRelaOpenShiftOut__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    ExchangeStructure[] complexDefinitions = {
    new Global()
};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

  public __CenOpeRelaOpenShiftOut__() {
    this("CenOpeRelaOpenShiftOut", false, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }

  void writeSession(Session session) { SESSION = session; }
  Session readSession() { return SESSION; }

  public void setGlobal(Global myGlobal) throws isf.servlets.InvalidResult {
    // writeOnlyInstance places the given Global as the single instance of the child at base + 0,
    // and updateComplexStructure then runs on that same definition.
    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myGlobal);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  }

};

public class Global extends isf.servlets.ExchangeStructure3 {

  private int nInitialSimpleDefinition;

  protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    isf.servlets.ExchangeVariable[] simpleDefinitions = {
    new isf.servlets.ExchangeVariable_Date("fecha_turno", "")
};
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  }

  public Global() {
    this("global", false, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }


  public void setFechaTurno(java.util.Date fechaTurno) throws isf.servlets.InvalidResult {
    // The date is written as given, with no time-zone conversion, and the field is declared as a
    // Date rather than a DateTime.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], fechaTurno);
    updateSimpleStructure ( simpleDefinitions[nInitialSimpleDefinition + 0] );
  }

};

}
