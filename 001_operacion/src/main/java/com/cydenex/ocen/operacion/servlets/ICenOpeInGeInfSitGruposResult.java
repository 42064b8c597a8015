/*
 * Defines the shape of a result made of repeatable row entries. Each row holds sixteen typed
 * fields: text codes and descriptions, double power values, an integer flag and two date-times.
 * Row setters write one value into its field definition and then refresh the structure, and the
 * root structure collects rows through addRow and removeRow. The two date setters convert their
 * argument for the current session's user before storing it. They read that session from a
 * thread-local set by writeSession, with a static fallback, so writeSession must run before any
 * date is set on a row.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeInGeInfSitGruposResult extends Result, IValidable {
 public void addRow(Row myRow) throws InvalidResult;
 public void removeRow(int nIndex) throws InvalidResult;
 /**
  * Each instance is one element tagged row, declared repeatable and not mandatory. Its setters
  * address fields by a fixed position added to nInitialSimpleDefinition.
  */
 public static class Row extends ExchangeStructure3 {
  public Row() {
   this("row", true, false);
   writeArranger(new StructureArrangerNudeImpl2(this));
  }
  /**
   * Positions in this array fix which field each setter writes: setCodigoCentral uses position 0
   * and setFechaFin position 15. Inserting or reordering an entry here shifts every setter after
   * it onto the wrong field.
   */
  protected Row(String rouTag, boolean bRepeatable, boolean bMandatory) {
   super(rouTag, bRepeatable, bMandatory);
   ExchangeVariable simpleDefinitions[] = new ExchangeVariable[16];
   simpleDefinitions[0] = new ExchangeVariable_String("codigo_central", "Codigo de la central", true);
   simpleDefinitions[1] = new ExchangeVariable_String("des_central", "Descripcion de la central", true);
   simpleDefinitions[2] = new ExchangeVariable_String("cod_grupo", "C\u00f3digo del grupo", true);
   simpleDefinitions[3] = new ExchangeVariable_String("des_grupo", "Descripci\u00f3n del grupo", true);
   simpleDefinitions[4] = new ExchangeVariable_Double("potencia_bruta", "Valor de la potencia bruta", true);
   simpleDefinitions[5] = new ExchangeVariable_Double("potencia_neta", "Valor de la potencia neta", true);
   simpleDefinitions[6] = new ExchangeVariable_Int("flg_vapor", "", true);
   simpleDefinitions[7] = new ExchangeVariable_Double("potencia_indisponible_vapor", "Valor de la potencia indisponible", true);
   simpleDefinitions[8] = new ExchangeVariable_Double("potencia_disponible", "Valor de la potencia disponible", true);
   simpleDefinitions[9] = new ExchangeVariable_Double("potencia_no_disponible", "Valor de la potencia no disponible", true);
   simpleDefinitions[10] = new ExchangeVariable_Double("potencia_efectiva", "Valor de la potencia efectiva", true);
   simpleDefinitions[11] = new ExchangeVariable_Double("variacion_potencia_efectiva", "Valor de variaci\u00f3n de la potencia efectiva", true);
   simpleDefinitions[12] = new ExchangeVariable_String("clasificacion", "Codigo de la causa de indisponibilidad", true);
   simpleDefinitions[13] = new ExchangeVariable_String("descripcion", "Descripci\u00f3n de la causa de indisponibilidad", true);
   simpleDefinitions[14] = new ExchangeVariable_DateTime("fecha_inicio", "Fecha hora de inicio de la indisponibilidad", true);
   simpleDefinitions[15] = new ExchangeVariable_DateTime("fecha_fin", "Fecha hora de fin de la indisponibilidad", true);
   // appendSimpleDefinitions returns where these sixteen entries start, and the setters add their
   // own position to it. For example, if it returns 3, setFechaInicio writes entry 3 + 14 = 17.
   // The setters index the structure's simpleDefinitions field, not this constructor-local array
   // of the same name.
   nInitialSimpleDefinition = super.appendSimpleDefinitions(simpleDefinitions);
  }
  /**
   * Every setter pairs writeFieldValueObj with updateSimpleStructure on the same definition, and a
   * new field's setter should keep both steps in that order.
   */
  public void setCodigoCentral(String myCodigoCentral) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myCodigoCentral);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  }
  public void setDesCentral(String myDesCentral) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesCentral);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  }
  public void setCodGrupo(String myCodGrupo) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myCodGrupo);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
  }
  public void setDesGrupo(String myDesGrupo) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesGrupo);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
  }
  public void setPotenciaBruta(Double myPotenciaBruta) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myPotenciaBruta);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
  }
  public void setPotenciaNeta(Double myPotenciaNeta) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myPotenciaNeta);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
  }
  /**
   * Takes a primitive int and boxes it, so unlike the String and Double setters this field can
   * never be handed null.
   */
  public void setFlgVapor(int myFlgVapor) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new java.lang.Integer(myFlgVapor));
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
  }
  public void setPotenciaIndisponibleVapor(Double myPotenciaIndisponibleVapor) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myPotenciaIndisponibleVapor);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
  }
  public void setPotenciaDisponible(Double myPotenciaDisponible) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myPotenciaDisponible);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
  }
  public void setPotenciaNoDisponible(Double myPotenciaNoDisponible) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myPotenciaNoDisponible);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
  }
  public void setPotenciaEfectiva(Double myPotenciaEfectiva) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myPotenciaEfectiva);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
  }
  public void setVariacionPotenciaEfectiva(Double myVariacionPotenciaEfectiva) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myVariacionPotenciaEfectiva);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
  }
  public void setClasificacion(String myClasificacion) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myClasificacion);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
  }
  public void setDescripcion(String myDescripcion) throws InvalidResult {
   super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myDescripcion);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
  }
  public void setFechaInicio(Date myFechaInicio) throws InvalidResult {
	  // Dates are stored in the time zone of the session's user
	  CenBdiTimeZoneHelper bdiTimeZoneHelper = CenBdiTimeZoneHelper.getInstance(); 
	  // The converted date, not the argument, is what gets stored. The user id comes from the
	  // session set by writeSession on the current thread, so writeSession must already have set a
	  // session with a user before any date is written.
	  myFechaInicio = bdiTimeZoneHelper.convertToClientDate(myFechaInicio, __CenOpeInGeInfSitGrupos__.currentSession().getUser().getId());
	  super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myFechaInicio);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
  }
  /**
   * Applies the same user time-zone conversion as setFechaInicio, stored at position 15. If
   * currentSession() yields null or a session whose getUser() is null, the chained call throws
   * NullPointerException before anything is written.
   */
  public void setFechaFin(Date myFechaFin) throws InvalidResult {
	  CenBdiTimeZoneHelper bdiTimeZoneHelper = CenBdiTimeZoneHelper.getInstance(); 
	  myFechaFin = bdiTimeZoneHelper.convertToClientDate(myFechaFin, __CenOpeInGeInfSitGrupos__.currentSession().getUser().getId());
	  super.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myFechaFin);
   super.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
  }
  /**
   * Start offset returned by appendSimpleDefinitions in the constructor; it is set once there and
   * only read by the setters.
   */
  private int nInitialSimpleDefinition;
 }
 /**
  * Root element tagged CenOpeInGeInfSitGrupos, neither repeatable nor mandatory, whose single
  * complex definition is the Row list.
  */
 static class __CenOpeInGeInfSitGrupos__ extends ExchangeStructure3 {
  protected __CenOpeInGeInfSitGrupos__(String rotTag, boolean bRepeatable, boolean bMandatory) {
   super(rotTag, bRepeatable, bMandatory);
   ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
   complexDefinitions[0] = new Row();
   // The stored offset lets addRow and removeRow find the Row definition at
   // nInitialComplexDefinition + 0.
   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  public __CenOpeInGeInfSitGrupos__() {
   this("CenOpeInGeInfSitGrupos", false, false);
   writeArranger(new StructureArrangerNudeImpl2(this));
  }
  /**
   * Sets the session read by every Row date setter running on the current thread.
   */
  void writeSession(Session session) { SESSION = session; THREAD_SESSION.set(session); }
  /**
   * Returns the session of the calling thread when one is set, otherwise the shared static
   * SESSION.
   */
  Session readSession() { return currentSession();  }
  /**
   * Because this is an InheritableThreadLocal, a thread started after writeSession ran on its
   * parent begins with the parent's session. Threads without one see only the static fallback.
   */
  private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();
  /**
   * Prefers the thread-local value. When this thread never had a session written or inherited, it
   * falls back to SESSION, which holds the last session written from any thread.
   */
  private static Session currentSession() {
   Session session = THREAD_SESSION.get();
   return session != null ? session : SESSION;
  }
  /**
   * Appends myRow as one more instance of the repeatable Row definition, then refreshes that
   * definition.
   */
  public void addRow(Row myRow) throws InvalidResult {
   super.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myRow);
   super.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  }
  /**
   * Removes the Row instance at position nIndex in the Row list, then refreshes the definition in
   * the same way addRow does.
   */
  public void removeRow(int nIndex) throws InvalidResult {
   super.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
   super.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  }
  /**
   * Shared fallback read by currentSession when the thread has no session of its own. It holds a
   * new anonymous Session until the first writeSession call replaces it for all threads.
   */
  static Session SESSION = new Session() {
   protected Session initialValue() {
    return new Session();
   }
  };
  /**
   * Offset of the Row definition returned by appendComplexDefinitions; it is only read after
   * construction.
   */
  private int nInitialComplexDefinition;
 }
}
