/*
 * Reads the request for modifying shifts as a tree of exchange structures: a root
 * CenOpeRelaModifyTurnos holding one DetalleTurnos, whose single header describes the installation
 * and the shift, and one Turnos carrying repeatable Turno entries with a user code, user name and
 * occupation. Each constructor registers its child definitions and keeps the returned base index,
 * and every getter reads at that base plus the child's position. Each exists method wraps its
 * getter and turns an InvalidRequest into false. The header's shift date is converted using the
 * session stored for the current thread, so writeSession must run on that thread before
 * getFecHorTurno is read.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.Session;

public interface ICenOpeRelaModifyTurnosRequest extends isf.servlets.Request, isf.servlets.IValidable {

  public abstract DetalleTurnos getDetalleTurnos() throws isf.servlets.InvalidRequest;
  public abstract boolean existsDetalleTurnos();

  public abstract Turnos getTurnos() throws isf.servlets.InvalidRequest;
  public abstract boolean existsTurnos();

public class __CenOpeRelaModifyTurnos__ extends isf.servlets.ExchangeStructure3 {

  private int nInitialComplexDefinition;
  /**
   * SESSION is static but held per thread; its value serves every instance and
   * Header.getFecHorTurno. writeSession replaces it for the calling thread only.
   */
  static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); } };

  protected __CenOpeRelaModifyTurnos__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    ExchangeStructure[] complexDefinitions = {
    new DetalleTurnos(),
    new Turnos()
};
    // The getters read DetalleTurnos at base + 0 and Turnos at base + 1, matching the order of
    // this array.
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

  public __CenOpeRelaModifyTurnos__() {
    // Only this public constructor attaches the arranger; the protected constructor registers the
    // children without one.
    this("CenOpeRelaModifyTurnos", false, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }

  /**
   * Because SESSION is an InheritableThreadLocal, threads started after this call begin with the
   * same session, while threads that already exist keep their own.
   */
  void writeSession(Session session) { SESSION.set(session); }
  Session readSession() { return SESSION.get(); }

  public DetalleTurnos getDetalleTurnos() throws isf.servlets.InvalidRequest {
    // Only instance 0 is read, since DetalleTurnos is built non-repeatable.
    return ((DetalleTurnos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
  }
  public boolean existsDetalleTurnos() {
    // Reports false both when the getter throws InvalidRequest and when it returns null.
    try { return getDetalleTurnos() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public Turnos getTurnos() throws isf.servlets.InvalidRequest {
    return ((Turnos) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0));
  }
  public boolean existsTurnos() {
    try { return getTurnos() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

};

public class DetalleTurnos extends isf.servlets.ExchangeStructure3 {

  private int nInitialComplexDefinition;

  protected DetalleTurnos(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    isf.servlets.ExchangeStructure[] complexDefinitions = {
    new Header()
};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

  public DetalleTurnos() {
    this("DetalleTurnos", false, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }

  public Header getHeader() throws isf.servlets.InvalidRequest {
    return ((Header) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
  }
  public boolean existsHeader() {
    try { return getHeader() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }


public static class Header extends isf.servlets.ExchangeStructure3 {

  private int nInitialSimpleDefinition;

  protected Header(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    isf.servlets.ExchangeVariable[] simpleDefinitions = {
    new isf.servlets.ExchangeVariable_String("cod_instalacion", "Codigo de la instalacion", true),
    new isf.servlets.ExchangeVariable_String("des_instalacion", "Descripcion de la instalacion", true),
    new isf.servlets.ExchangeVariable_Long("cod_turno", "Codigo del turno", true),
    new isf.servlets.ExchangeVariable_String("des_turno", "Descripcion del turno", true),
    new isf.servlets.ExchangeVariable_DateTime("fec_hor_turno", "Fecha del turno", true)
};
    // The getters index simpleDefinitions from this base in declaration order; for example,
    // cod_turno is third and is read at base + 2. New fields must be appended at the end of the
    // array to keep the existing offsets.
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  }

  public Header() {
    this("header", false, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }


  public String getCodInstalacion() throws isf.servlets.InvalidRequest {
    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
  }
  public boolean existsCodInstalacion() {
    try { return getCodInstalacion() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public String getDesInstalacion() throws isf.servlets.InvalidRequest {
    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
  }
  public boolean existsDesInstalacion() {
    try { return getDesInstalacion() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public long getCodTurno() throws isf.servlets.InvalidRequest {
    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
  }
  public boolean existsCodTurno() {
    // A primitive long cannot be null, so presence depends only on whether the getter throws
    // InvalidRequest.
    try { getCodTurno(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public String getDesTurno() throws isf.servlets.InvalidRequest {
    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
  }
  public boolean existsDesTurno() {
    try { return getDesTurno() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  // Converts the received date to server time for the session user
  public java.util.Date getFecHorTurno() throws isf.servlets.InvalidRequest {
    // The user id comes from whichever session writeSession last set on the reading thread, or
    // inherited from its parent. When neither applies, it comes from the new Session that
    // initialValue creates.
    return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false)), __CenOpeRelaModifyTurnos__.SESSION.get().getUser().getId());
  }
  public boolean existsFecHorTurno() {
    try { return getFecHorTurno() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

};

};

public class Turnos extends isf.servlets.ExchangeStructure3 {

  private int nInitialComplexDefinition;

  protected Turnos(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    isf.servlets.ExchangeStructure[] complexDefinitions = {
    new Turno()
};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

  public Turnos() {
    this("Turnos", false, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }

  public int getTurnoCount() throws isf.servlets.InvalidRequest {
    // The count comes from the repeatable Turno definition, and callers pass n from 0 to count - 1
    // to getTurno; a count of 3 gives indexes 0, 1 and 2.
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  public Turno getTurno(int n) throws isf.servlets.InvalidRequest {
    return ((Turno) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
  }
  public boolean existsTurno() {
    // Unlike the single-instance checks, this tests for at least one Turno rather than for a
    // non-null value.
    try { return getTurnoCount() > 0; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }


public static class Turno extends isf.servlets.ExchangeStructure3 {

  private int nInitialSimpleDefinition;

  protected Turno(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    isf.servlets.ExchangeVariable[] simpleDefinitions = {
    new isf.servlets.ExchangeVariable_String("cod_usuario", "Id del usuario", true),
    new isf.servlets.ExchangeVariable_String("des_usuario", "Nombre del usuario", true),
    new isf.servlets.ExchangeVariable_String("ocupacion", "Codigo de ocupacion", true)
};
    // cod_usuario, des_usuario and ocupacion are read at base + 0, + 1 and + 2 respectively.
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  }

  public Turno() {
    // Built repeatable, which lets Turnos hold several Turno entries read by index.
    this("Turno", true, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }


  public String getCodUsuario() throws isf.servlets.InvalidRequest {
    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
  }
  public boolean existsCodUsuario() {
    try { return getCodUsuario() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public String getDesUsuario() throws isf.servlets.InvalidRequest {
    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
  }
  public boolean existsDesUsuario() {
    try { return getDesUsuario() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

  public String getOcupacion() throws isf.servlets.InvalidRequest {
    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
  }
  public boolean existsOcupacion() {
    try { return getOcupacion() != null; } catch(isf.servlets.InvalidRequest ex) { return false; }
  }

};

};

}
