/*
 * Reads the request for opening shifts as nested exchange structures. The root CenOpeRelaOpenShift
 * holds one shiftListTurnos, which carries the boolean cerrar_intermedios and a repeatable list of
 * shiftList entries, each holding repeatable shiftReg records. A shiftReg gives the installation,
 * occupation, user, shift configuration id and optimist_lock of one record. Callers walk the tree
 * by index, for example
 * getShiftListTurnos().getShiftList(i).getShiftReg(j).getIdRelaConfigTurnos(), using the count
 * methods for bounds. Constructors register definitions and keep the base indexes that the getters
 * add to.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.Session;

public interface ICenOpeRelaOpenShiftRequest extends isf.servlets.Request, isf.servlets.IValidable {

  public abstract ShiftListTurnos getShiftListTurnos() throws isf.servlets.InvalidRequest;
  public abstract boolean existsShiftListTurnos();

public class __CenOpeRelaOpenShift__ extends isf.servlets.ExchangeStructure3 {

  private int nInitialComplexDefinition;
  /**
   * This is a per-instance reference, unlike the thread-local used by the modify-turnos request;
   * writeSession replaces it for this object only.
   */
  Session SESSION = new Session() { protected Session initialValue() { return new Session(); } };

  protected __CenOpeRelaOpenShift__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    ExchangeStructure[] complexDefinitions = {
    new ShiftListTurnos()
};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

  public __CenOpeRelaOpenShift__() {
    this("CenOpeRelaOpenShift", false, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }

  void writeSession(Session session) { SESSION = session; }
  Session readSession() { return SESSION; }

  public ShiftListTurnos getShiftListTurnos() throws isf.servlets.InvalidRequest {
    return ((ShiftListTurnos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
  }
  public boolean existsShiftListTurnos() {
    try { return getShiftListTurnos() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

};

public class ShiftListTurnos extends isf.servlets.ExchangeStructure3 {

  private int nInitialSimpleDefinition;
  private int nInitialComplexDefinition;

  protected ShiftListTurnos(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    isf.servlets.ExchangeVariable[] simpleDefinitions = {
    new isf.servlets.ExchangeVariable_Boolean("cerrar_intermedios", "")
};
    // Simple and complex definitions are counted separately, each with its own stored base, so
    // cerrar_intermedios sits at simple base + 0 and ShiftList at complex base + 0.
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    isf.servlets.ExchangeStructure[] complexDefinitions = {
    new ShiftList()
};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

  public ShiftListTurnos() {
    this("shiftListTurnos", false, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }

  public int getShiftListCount() throws isf.servlets.InvalidRequest {
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  public ShiftList getShiftList(int n) throws isf.servlets.InvalidRequest {
    // n is passed straight to readInstance; valid values run from 0 to getShiftListCount() - 1.
    return ((ShiftList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
  }
  public boolean existsShiftList() {
    try { return getShiftListCount() > 0; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }


  public boolean getCerrarIntermedios() throws isf.servlets.InvalidRequest {
    return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).booleanValue();
  }
  public boolean existsCerrarIntermedios() {
    // A boolean primitive cannot be null, so presence means only that the getter did not throw
    // InvalidRequest.
    try { getCerrarIntermedios(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }


public static class ShiftList extends isf.servlets.ExchangeStructure3 {

  private int nInitialComplexDefinition;

  protected ShiftList(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    isf.servlets.ExchangeStructure[] complexDefinitions = {
    new ShiftReg()
};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

  public ShiftList() {
    // Built repeatable, so one shiftListTurnos may hold several shiftList entries; a count of 0
    // makes existsShiftList false.
    this("shiftList", true, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }

  public int getShiftRegCount() throws isf.servlets.InvalidRequest {
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  public ShiftReg getShiftReg(int n) throws isf.servlets.InvalidRequest {
    return ((ShiftReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
  }
  public boolean existsShiftReg() {
    try { return getShiftRegCount() > 0; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }


public static class ShiftReg extends isf.servlets.ExchangeStructure3 {

  private int nInitialField;

  protected ShiftReg(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    isf.servlets.ExchangeVariable[] fields = {
    new isf.servlets.ExchangeVariable_String ("cod_instalacion", "", true),
    new isf.servlets.ExchangeVariable_String ("cod_ocupacion", ""),
    new isf.servlets.ExchangeVariable_String ("cod_usuario", "", true),
    new isf.servlets.ExchangeVariable_Long ("id_rela_config_turnos", "", true),
    new isf.servlets.ExchangeVariable_Long ("optimist_lock", "")
};
    // ShiftReg registers its values with appendFields and reads them from fields, not
    // simpleDefinitions. Its getters therefore index fields from nInitialField, from
    // cod_instalacion at + 0 through optimist_lock at + 4.
    nInitialField = appendFields(fields);
  }

  public ShiftReg() {
    // Repeatable, so each shiftList can hold several shiftReg records, reached by getShiftReg(n)
    // for n below getShiftRegCount().
    this("shiftReg", true, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }


  public String getCodInstalacion() throws isf.servlets.InvalidRequest {
    // String fields may come back null, which existsCodInstalacion and the other String checks
    // report as false.
    return ((String) readFieldValue(fields[nInitialField + 0], false));
  }
  public boolean existsCodInstalacion() {
    try { return getCodInstalacion() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public String getCodOcupacion() throws isf.servlets.InvalidRequest {
    return ((String) readFieldValue(fields[nInitialField + 1], false));
  }
  public boolean existsCodOcupacion() {
    try { return getCodOcupacion() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public String getCodUsuario() throws isf.servlets.InvalidRequest {
    return ((String) readFieldValue(fields[nInitialField + 2], false));
  }
  public boolean existsCodUsuario() {
    try { return getCodUsuario() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public long getIdRelaConfigTurnos() throws isf.servlets.InvalidRequest {
    // The two long fields are unboxed, so their exists methods only check that reading did not
    // throw InvalidRequest.
    return ((Long) readFieldValue(fields[nInitialField + 3], true)).longValue();
  }
  public boolean existsIdRelaConfigTurnos() {
    try { getIdRelaConfigTurnos(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public long getOptimistLock() throws isf.servlets.InvalidRequest {
    return ((Long) readFieldValue(fields[nInitialField + 4], true)).longValue();
  }
  public boolean existsOptimistLock() {
    try { getOptimistLock(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

};

};

};

}
