/*
 * Declares the result side of the alarm configuration exchange, where code fills one Config block
 * and stores it in a root structure. Config setters box each long, write it to the field found by
 * offset from where the field list was appended, then call updateSimpleStructure; setConfig stores
 * the block as the only instance and calls updateComplexStructure. The root keeps its session in a
 * static inheritable thread-local, so all root structures on one thread share it. Config's field
 * order differs from the request-side Config, so indices cannot be copied between them.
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

public interface ICenOpeAlarConfigProcesosAutomaticosOUTResult extends Result, IValidable {

  public void setConfig(Config myConfig) throws InvalidResult;

static class __CenOpeAlarConfigProcesosAutomaticosOUT__ extends ExchangeStructure3 {

  private int nInitialComplexDefinition;

  /**
   * Static and inheritable: the value is per thread, seen by every instance on that thread, and
   * threads started later receive the creating thread's value; a thread that reads before any
   * write gets a new Session from initialValue.
   */
  static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

                                 protected Session initialValue() { return new Session(); }

                             };

  protected __CenOpeAlarConfigProcesosAutomaticosOUT__(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeStructure[] complexDefinitions = { new Config() };
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  } /* end-method */

  public __CenOpeAlarConfigProcesosAutomaticosOUT__() {
    this("CenOpeAlarConfigProcesosAutomaticosOUT",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  } /* end-method */

  /**
   * Though called on an instance, this sets the shared thread-local, so it changes the session
   * seen by every root structure on the current thread.
   */
  void writeSession(Session SESSION) { this.SESSION.set(SESSION); }

  Session readSession() { return SESSION.get(); }

  /**
   * Writes myConfig as the single instance, then refreshes the complex definition at the same
   * index; both calls must use nInitialComplexDefinition + 0.
   */
  public void setConfig(Config myConfig) throws InvalidResult {
    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myConfig);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  } /* end-method */

} /* end-class */


public static class Config extends ExchangeStructure3 {

  /**
   * Offset where this class's field list starts; each setter adds its entry's array position.
   */
  private int nInitialSimpleDefinition;

  protected Config(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    // This order is the setter contract and differs from the request: opt_lock is second (offset +
    // 1) rather than last, and cod_origen_indisp is seventh (offset + 6) rather than fourteenth.
    ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_config","",true),new ExchangeVariable_Long("opt_lock","",true),new ExchangeVariable_Long("rango_inicio","",true),new ExchangeVariable_Long("rango_fin","",true),new ExchangeVariable_Long("dif_energia","",true),new ExchangeVariable_Long("rango_duracion","",true),new ExchangeVariable_String("cod_origen_indisp",""),new ExchangeVariable_Long("intervalo_anterior","",true),new ExchangeVariable_Long("intervalo_posterior","",true),new ExchangeVariable_Long("int_ant_des","",true),new ExchangeVariable_Long("int_post_des","",true),new ExchangeVariable_Long("int_ant_lim","",true),new ExchangeVariable_Long("int_pos_lim","",true),new ExchangeVariable_Long("int_ant_carac_des","",true),new ExchangeVariable_Long("int_pos_carac_des","",true) };
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  } /* end-method */

  public Config() {
    this("Config",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  } /* end-method */

  /**
   * Boxes the value, writes it, then calls updateSimpleStructure on the same definition; every
   * long setter below repeats this pair with its own index.
   */
  public void setIdConfig(long myIdConfig) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdConfig));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  } /* end-method */

  public void setOptLock(long myOptLock) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],new Long(myOptLock));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  } /* end-method */

  public void setRangoInicio(long myRangoInicio) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],new Long(myRangoInicio));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
  } /* end-method */

  public void setRangoFin(long myRangoFin) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],new Long(myRangoFin));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
  } /* end-method */

  public void setDifEnergia(long myDifEnergia) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4],new Long(myDifEnergia));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
  } /* end-method */

  public void setRangoDuracion(long myRangoDuracion) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5],new Long(myRangoDuracion));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
  } /* end-method */

  /**
   * The only setter that passes its argument without boxing; what a null string does is left to
   * writeFieldValueObj.
   */
  public void setCodOrigenIndisp(String myCodOrigenIndisp) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6],myCodOrigenIndisp);
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
  } /* end-method */

  public void setIntervaloAnterior(long myIntervaloAnterior) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7],new Long(myIntervaloAnterior));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
  } /* end-method */

  public void setIntervaloPosterior(long myIntervaloPosterior) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8],new Long(myIntervaloPosterior));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
  } /* end-method */

  public void setIntAntDes(long myIntAntDes) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9],new Long(myIntAntDes));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
  } /* end-method */

  public void setIntPostDes(long myIntPostDes) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10],new Long(myIntPostDes));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
  } /* end-method */

  public void setIntAntLim(long myIntAntLim) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11],new Long(myIntAntLim));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
  } /* end-method */

  public void setIntPosLim(long myIntPosLim) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12],new Long(myIntPosLim));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
  } /* end-method */

  public void setIntAntCaracDes(long myIntAntCaracDes) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13],new Long(myIntAntCaracDes));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
  } /* end-method */

  /**
   * int_pos_carac_des is the last entry, at offset + 14.
   */
  public void setIntPosCaracDes(long myIntPosCaracDes) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14],new Long(myIntPosCaracDes));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
  } /* end-method */

} /* end-class */

} /* end-interface */
