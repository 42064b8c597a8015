/*
 * Defines an incoming request tagged cen_ope_in_ge_set_estados_mail with two children, read
 * through getEstados and getElementos. Estados holds a repeatable Config list, and each entry has
 * seven long fields, from id_inge_estado to optimist_lock. Elementos holds a repeatable
 * instalacion list, and each entry carries one installation code. Callers read instance 0 of each
 * child. They then loop over the Config and instalacion entries by index, up to the matching
 * count.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInGeSetEstadosMailRequest extends Request, IValidable {
 public Estados getEstados() throws InvalidRequest;
 public Elementos getElementos() throws InvalidRequest;
 /**
  * Non-repeatable wrapper tagged Estados whose only complex definition is the Config list.
  */
 public static class Estados extends ExchangeStructure {
  public Estados() {
   this("Estados", false, false);
   writeArranger(new StructureArrangerNudeImpl(this));
  }
  protected Estados(String strTag, boolean bRepeatable, boolean bMandatory) {
   super(strTag, bMandatory, bRepeatable);
   ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
   complexDefinitions[0] = new Config();
   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  /**
   * nIndex runs from 0 to getConfigCount() minus one over the parsed Config entries.
   */
  public Config getConfig(int nIndex) throws InvalidRequest {
   return (Config) super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
  }
  public int getConfigCount() throws InvalidRequest {
   return super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  /**
   * Getters return a primitive long by unboxing what readFieldValue returns. They pass true as its
   * second argument, where the String getters in this request pass false.
   */
  public static class Config extends ExchangeStructure {
   public Config() {
    this("Config", true, true);
    writeArranger(new StructureArrangerNudeImpl(this));
   }
   protected Config(String strTag, boolean bRepeatable, boolean bMandatory) {
    super(strTag, bMandatory, bRepeatable);
    // Positions 0 to 6 match the getter offsets in order, so reordering entries changes which
    // value each getter returns.
    ExchangeVariable simpleDefinitions[] = new ExchangeVariable[7];
    simpleDefinitions[0] = new ExchangeVariable_Long("id_inge_estado", "Id estado dege", true);
    simpleDefinitions[1] = new ExchangeVariable_Long("ind_envio_libro", "Ind envio libro", true);
    simpleDefinitions[2] = new ExchangeVariable_Long("ind_correo", "Ind envio correo", true);
    // id_lista_correo, id_lista_sms and optimist_lock use the two-argument constructor, unlike the
    // other four entries.
    simpleDefinitions[3] = new ExchangeVariable_Long("id_lista_correo", "Id grupo correos mail");
    simpleDefinitions[4] = new ExchangeVariable_Long("ind_sms", "Ind sms", true);
    simpleDefinitions[5] = new ExchangeVariable_Long("id_lista_sms", "Id grupo correos sms");
    simpleDefinitions[6] = new ExchangeVariable_Long("optimist_lock", "Optimist Lock");
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
   }
   public long getIdIngeEstado() throws InvalidRequest {
    return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
   }
   public long getIndEnvioLibro() throws InvalidRequest {
    return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
   }
   public long getIndCorreo() throws InvalidRequest {
    return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
   }
   public long getIdListaCorreo() throws InvalidRequest {
    // Calls longValue on the read result, so a null read for this field throws
    // NullPointerException rather than returning a default.
    return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
   }
   public long getIndSms() throws InvalidRequest {
    return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
   }
   public long getIdListaSms() throws InvalidRequest {
    return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
   }
   /**
    * Unboxed the same way as the other Config getters; this class only reads the optimist_lock
    * value and never writes it.
    */
   public long getOptimistLock() throws InvalidRequest {
    return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).longValue();
   }
   private int nInitialSimpleDefinition;
  }
  private int nInitialComplexDefinition;
 }
 /**
  * Non-repeatable wrapper tagged Elementos holding the repeatable instalacion list.
  */
 public static class Elementos extends ExchangeStructure {
  public Elementos() {
   this("Elementos", false, false);
   writeArranger(new StructureArrangerNudeImpl(this));
  }
  protected Elementos(String strTag, boolean bRepeatable, boolean bMandatory) {
   super(strTag, bMandatory, bRepeatable);
   ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
   complexDefinitions[0] = new Instalacion();
   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  /**
   * nIndex runs from 0 to getInstalacionCount() minus one over the parsed instalacion entries.
   */
  public Instalacion getInstalacion(int nIndex) throws InvalidRequest {
   return (Instalacion) super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
  }
  public int getInstalacionCount() throws InvalidRequest {
   return super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  /**
   * Declared repeatable and mandatory, and each entry holds only cod_instalacion.
   */
  public static class Instalacion extends ExchangeStructure {
   public Instalacion() {
    this("instalacion", true, true);
    writeArranger(new StructureArrangerNudeImpl(this));
   }
   protected Instalacion(String strTag, boolean bRepeatable, boolean bMandatory) {
    super(strTag, bMandatory, bRepeatable);
    ExchangeVariable simpleDefinitions[] = new ExchangeVariable[1];
    simpleDefinitions[0] = new ExchangeVariable_String("cod_instalacion", "Codigo de la instalacion", true);
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
   }
   public String getCodInstalacion() throws InvalidRequest {
    // Passes false and returns the String as read, with no unboxing step that could fail on null.
    return (String) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
   }
   private int nInitialSimpleDefinition;
  }
  private int nInitialComplexDefinition;
 }
 /**
  * Both children are appended in one array, so getEstados reads at the stored start plus 0 and
  * getElementos at the stored start plus 1.
  */
 static class __CenOpeInGeSetEstadosMail__ extends ExchangeStructure {
  protected __CenOpeInGeSetEstadosMail__(String strTag, boolean bRepeatable, boolean bMandatory) {
   super(strTag, bMandatory, bRepeatable);
   ExchangeStructure complexDefinitions[] = new ExchangeStructure[2];
   complexDefinitions[0] = new Estados();
   complexDefinitions[1] = new Elementos();
   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  public __CenOpeInGeSetEstadosMail__() {
   this("cen_ope_in_ge_set_estados_mail", false, false);
   writeArranger(new StructureArrangerNudeImpl(this));
  }
  public Estados getEstados() throws InvalidRequest {
   return (Estados) super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  }
  public Elementos getElementos() throws InvalidRequest {
   return (Elementos) super.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
  }
  private int nInitialComplexDefinition;
 }
}
