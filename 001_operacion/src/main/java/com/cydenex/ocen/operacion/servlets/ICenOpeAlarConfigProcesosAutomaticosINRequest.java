/*
 * Declares the request side of an alarm configuration exchange, where callers read a single Config
 * block of fifteen fields: fourteen long values and one string. The nested root structure
 * registers one Config definition and reads its first instance. Config registers its fields in a
 * fixed order, and each getter reaches its field by an offset from the position where that list
 * was appended. Getters throw InvalidRequest when a field cannot be read, and each exists method
 * turns that exception into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeAlarConfigProcesosAutomaticosINRequest extends Request, IValidable {

  public Config getConfig() throws InvalidRequest;

  public boolean existsConfig();

static class __CenOpeAlarConfigProcesosAutomaticosIN__ extends ExchangeStructure3 {

  /**
   * Position returned by appendComplexDefinitions; getConfig adds 0 because Config is the only
   * entry in the array.
   */
  private int nInitialComplexDefinition;

  /**
   * Each instance keeps its own session in a plain field that writeSession replaces outright, so
   * unlike the result-side root, sessions are not shared between instances or threads.
   */
  Session SESSION = new Session() {

                                 protected Session initialValue() { return new Session(); }

                             };

  /**
   * Installs no arranger; only the public constructor below does, so a subclass calling this one
   * gets none from here.
   */
  protected __CenOpeAlarConfigProcesosAutomaticosIN__(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeStructure[] complexDefinitions = { new Config() };
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  } /* end-method */

  /**
   * Names the root structure, marks it neither repeatable nor mandatory, and attaches the arranger
   * only after the other constructor has appended the Config definition.
   */
  public __CenOpeAlarConfigProcesosAutomaticosIN__() {
    this("CenOpeAlarConfigProcesosAutomaticosIN",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  } /* end-method */

  void writeSession(Session SESSION) { this.SESSION = SESSION; }

  Session readSession() { return SESSION; }

  /**
   * Returns instance 0 of the Config definition; an InvalidRequest raised while reading passes to
   * the caller.
   */
  public Config getConfig() throws InvalidRequest {
    return (Config)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  } /* end-method */

  /**
   * False both when reading throws InvalidRequest and when the instance comes back null.
   */
  public boolean existsConfig() {
    try { return getConfig() != null; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

} /* end-class */


public static class Config extends ExchangeStructure3 {

  /**
   * Offset of id_config among this structure's simple definitions; each getter adds the field's
   * array position, e.g. getRangoFin uses offset + 2 because rango_fin is the third entry.
   */
  private int nInitialSimpleDefinition;

  protected Config(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    // Array order is the contract for the getters: moving an entry shifts every index after it.
    // The long fields get a third argument of true that cod_origen_indisp does not.
    ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_config","",true),new ExchangeVariable_Long("rango_inicio","",true),new ExchangeVariable_Long("rango_fin","",true),new ExchangeVariable_Long("intervalo_anterior","",true),new ExchangeVariable_Long("intervalo_posterior","",true),new ExchangeVariable_Long("int_ant_des","",true),new ExchangeVariable_Long("int_post_des","",true),new ExchangeVariable_Long("int_ant_lim","",true),new ExchangeVariable_Long("int_pos_lim","",true),new ExchangeVariable_Long("int_ant_carac_des","",true),new ExchangeVariable_Long("int_pos_carac_des","",true),new ExchangeVariable_Long("dif_energia","",true),new ExchangeVariable_Long("rango_duracion","",true),new ExchangeVariable_String("cod_origen_indisp",""),new ExchangeVariable_Long("opt_lock","",true) };
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  } /* end-method */

  public Config() {
    this("Config",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  } /* end-method */

  /**
   * Reads with flag true, casts to Long and unboxes. The exists companion returns true whenever
   * this returns without InvalidRequest, so it tests readability, not a non-null value; every long
   * getter below works the same way.
   */
  public long getIdConfig() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue();
  } /* end-method */

  public boolean existsIdConfig() {
    try { getIdConfig(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getRangoInicio() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue();
  } /* end-method */

  public boolean existsRangoInicio() {
    try { getRangoInicio(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getRangoFin() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],true)).longValue();
  } /* end-method */

  public boolean existsRangoFin() {
    try { getRangoFin(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getIntervaloAnterior() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],true)).longValue();
  } /* end-method */

  public boolean existsIntervaloAnterior() {
    try { getIntervaloAnterior(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getIntervaloPosterior() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],true)).longValue();
  } /* end-method */

  public boolean existsIntervaloPosterior() {
    try { getIntervaloPosterior(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getIntAntDes() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],true)).longValue();
  } /* end-method */

  public boolean existsIntAntDes() {
    try { getIntAntDes(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getIntPostDes() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],true)).longValue();
  } /* end-method */

  public boolean existsIntPostDes() {
    try { getIntPostDes(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getIntAntLim() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7],true)).longValue();
  } /* end-method */

  public boolean existsIntAntLim() {
    try { getIntAntLim(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getIntPosLim() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8],true)).longValue();
  } /* end-method */

  public boolean existsIntPosLim() {
    try { getIntPosLim(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getIntAntCaracDes() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9],true)).longValue();
  } /* end-method */

  public boolean existsIntAntCaracDes() {
    try { getIntAntCaracDes(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getIntPosCaracDes() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10],true)).longValue();
  } /* end-method */

  public boolean existsIntPosCaracDes() {
    try { getIntPosCaracDes(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getDifEnergia() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11],true)).longValue();
  } /* end-method */

  public boolean existsDifEnergia() {
    try { getDifEnergia(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  public long getRangoDuracion() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12],true)).longValue();
  } /* end-method */

  public boolean existsRangoDuracion() {
    try { getRangoDuracion(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  /**
   * Reads with flag false and returns the String as stored, possibly null; offset + 13 makes it
   * the fourteenth entry, a different position from the result-side Config.
   */
  public String getCodOrigenIndisp() throws InvalidRequest {
    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13],false);
  } /* end-method */

  /**
   * Unlike the long fields, presence here also needs a non-null value.
   */
  public boolean existsCodOrigenIndisp() {
    try { return getCodOrigenIndisp() != null; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

  /**
   * opt_lock is the last entry, at offset + 14.
   */
  public long getOptLock() throws InvalidRequest {
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14],true)).longValue();
  } /* end-method */

  public boolean existsOptLock() {
    try { getOptLock(); return true; } catch (InvalidRequest ex) { return false; }
  } /* end-method */

} /* end-class */

} /* end-interface */
