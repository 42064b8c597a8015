package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Java definition for instruction CenOpeAggSegDesvios
 */
public interface ICenOpeAggSegDesviosResult extends Result, IValidable {

  /**
   * Sets a value for this result structure element: Global
   * 
   * @param intObj0Tmp the Global class instance to write
   * @throws InvalidResult if you have and invalid structure instance for that result
   */
  public void setGlobal(Global intObj0Tmp) throws InvalidResult;

/**
 * __CenOpeAggSegDesvios__ is the internal implementation of instruction CenOpeAggSegDesvios
 */
public static class __CenOpeAggSegDesvios__ extends ExchangeStructure3 {

  /**
   * Offset returned by appendComplexDefinitions. setGlobal adds Global's position in the
   * constructor's array, 0, so the order of that array is part of the contract.
   */
  private int nInitialComplexDefinition;

/**
 * Protected constructor
 * 
 * @param = Structure unique name
 * @param = Use repeatable structures for the instruction?
 * @param = The instruction is mandatory?
 */
  protected __CenOpeAggSegDesvios__(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    // This local array hides the inherited complexDefinitions field only inside the constructor.
    // The setters reach Global through the inherited field at the returned offset.
    ExchangeStructure[] complexDefinitions = { new Global() };
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  } /* end-method */

/**
 * Default constructor
 */
  public __CenOpeAggSegDesvios__() {
    this("CenOpeAggSegDesvios",false,false);
    // Only the default constructor attaches an arranger, and it does so after the protected
    // constructor has appended the definitions. Callers of the protected constructor get no
    // arranger.
    writeArranger(new StructureArrangerNudeImpl2(this));
  } /* end-method */

  /**
   * Sets a value for this result structure element: Global
   * 
   * @param Global the Global class instance to write
   * @throws InvalidResult if you have and invalid bean instance for Global
   */
  public void setGlobal(Global Global) throws InvalidResult {
    // The parameter shares the class name, so here Global is the argument, not the type. The write
    // and the update both use offset + 0, and the two must change together.
    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(Global);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  } /* end-method */

} /* end-class */



public static class Global extends ExchangeStructure3 {

  private int nInitialComplexDefinition;

/**
 * Protected constructor
 * 
 * @param = Structure unique name
 * @param = Use repeatable structures for the instruction?
 * @param = The instruction is mandatory?
 */
  protected Global(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeStructure[] complexDefinitions = { new Desvio() };
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  } /* end-method */

/**
 * Default constructor
 */
  public Global() {
    // Built neither repeatable nor mandatory. setGlobal writes it with writeOnlyInstance instead
    // of adding it to a list.
    this("Global",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  } /* end-method */

  /**
   * Adds a Desvio class instance to this result structure element: Desvio<br>
   * 
   * @param Desvio the Desvio class instance to write
   * @throws InvalidResult if you have and invalid bean instance for Desvio
   */
  public void addDesvio(Desvio Desvio) throws InvalidResult {
    // This uses addInstance rather than writeOnlyInstance, in line with Desvio being built
    // repeatable. Each call adds one more Desvio.
    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(Desvio);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  } /* end-method */

  /**
   * Removes a Desvio class instance to this result structure element with offset 'nOffset'
   * 
   * @param nOffset the offset of the Desvio class instance to remove
   * @throws InvalidResult if you have and invalid bean instance for Desvio
   */
  public void removeDesvio(int nOffset) throws InvalidResult {
    // nOffset selects one of the Desvio instances added so far. No range check is done here; a bad
    // offset is handled by removeInstance.
    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nOffset);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  } /* end-method */


/**
 * Each instance carries three long fields in this order: id_desvio, id_causa, optimist_lock. The
 * setters address them as offset + 0, + 1 and + 2, so reordering the array breaks them.
 */
public static class Desvio extends ExchangeStructure3 {

  private int nInitialSimpleDefinition;

/**
 * Protected constructor
 * 
 * @param = Structure unique name
 * @param = Use repeatable structures for the instruction?
 * @param = The instruction is mandatory?
 */
  protected Desvio(String strName,boolean bRepeatable,boolean bMandatory) {
    super(strName,bRepeatable,bMandatory);
    ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_desvio","Identificador de registro",true),new ExchangeVariable_Long("id_causa","",true),new ExchangeVariable_Long("optimist_lock","Optimist",true) };
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  } /* end-method */

/**
 * Default constructor
 */
  public Desvio() {
    // Unlike Global, Desvio is built repeatable and mandatory.
    this("Desvio",true,true);
    writeArranger(new StructureArrangerNudeImpl2(this));
  } /* end-method */

  /**
   * Sets a value for this result structure element: IdDesvio<br>(Identificador de registro)
   * 
   * @param id_desvio the id_desvio class instance to write
   * @throws InvalidResult if you have and invalid bean instance for IdDesvio
   */
  public void setIdDesvio(long id_desvio) throws InvalidResult {
    // The primitive is boxed because writeFieldValueObj takes an object. The same index goes to
    // the update on the next line.
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(id_desvio));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  } /* end-method */

  /**
   * Sets a value for this result structure element: IdCausa<br>()
   * 
   * @param id_causa the id_causa class instance to write
   * @throws InvalidResult if you have and invalid bean instance for IdCausa
   */
  public void setIdCausa(long id_causa) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],new Long(id_causa));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  } /* end-method */

  /**
   * Sets a value for this result structure element: OptimistLock<br>(Optimist)
   * 
   * @param optimist_lock the optimist_lock class instance to write
   * @throws InvalidResult if you have and invalid bean instance for OptimistLock
   */
  public void setOptimistLock(long optimist_lock) throws InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],new Long(optimist_lock));
    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
  } /* end-method */

} /* end-class */


} /* end-class */


} /* end-interface */
