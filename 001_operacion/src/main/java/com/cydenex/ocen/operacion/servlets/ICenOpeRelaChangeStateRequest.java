/*
 * Defines the reader for a request carrying a list of changes. A root structure holds one
 * ChangeList, which holds repeatable ChangeReg records of three Long fields: id_rela_apuntes,
 * optimist_lock and activo. The classes build on ExchangeStructure with StructureArrangerNudeImpl
 * rather than the ExchangeStructure3 variant, and they offer no exists methods. Callers therefore
 * see read problems only as InvalidRequest from the getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaChangeStateRequest extends Request, IValidable {
  public ChangeList getChangeList() throws InvalidRequest;


  public static class __CenOpeRelaChangeState__ extends ExchangeStructure {
  // complex definitions:
  private int nInitialComplexDefinition;
  
  protected __CenOpeRelaChangeState__(String strName, boolean bRepeatable, boolean bMandatory){
    // The flags reach the base constructor as bMandatory then bRepeatable, the reverse of this
    // constructor's own parameter order.
    super(strName, bMandatory, bRepeatable);
    ExchangeStructure[] complexDefinitionsToAdd = {new ChangeList()};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsToAdd);
  }
  
  public __CenOpeRelaChangeState__(){
    this("CenOpeRelaChangeState", false, false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }
  
  public ChangeList getChangeList() throws InvalidRequest{
    
    // Reads instance 0 of the only child definition, ChangeList.
    return (ChangeList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  }
}

    
  public static class ChangeList extends ExchangeStructure {
  // complex definitions:
  private int nInitialComplexDefinition;
  
  protected ChangeList(String strName, boolean bRepeatable, boolean bMandatory){
    super(strName, bMandatory, bRepeatable);
    ExchangeStructure[] complexDefinitionsToAdd = {new ChangeReg()};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsToAdd);
  }
  
  public ChangeList(){
    this("ChangeList", false, false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }
  
  /**
   * Number of ChangeReg entries. Valid indexes for getChangeReg run from 0 to this count minus
   * one.
   */
  public int getChangeRegCount() throws InvalidRequest{
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  
  public ChangeReg getChangeReg(int nIndex) throws InvalidRequest{
    return (ChangeReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
  }
  
    
  public static class ChangeReg extends ExchangeStructure {
  // fields definition:
  private int nInitialField;
  
  protected ChangeReg(String strName, boolean bRepeatable, boolean bMandatory){
    super(strName, bMandatory, bRepeatable);
    ExchangeVariable[] fieldsToAdd = 
    new ExchangeVariable[]{
          new ExchangeVariable_Long("id_rela_apuntes", "", true),
        
          new ExchangeVariable_Long("optimist_lock", "", true),
        
          new ExchangeVariable_Long("activo", "", true)
      };
    nInitialField = appendFields(fieldsToAdd);
  }
  
  public ChangeReg(){
    // ChangeReg passes true for both flags, while the root and ChangeList pass false for both.
    this("ChangeReg", true, true);
    writeArranger(new StructureArrangerNudeImpl(this));
  }
  
  
  
  /**
   * All three getters read with true and unbox the Long. Their offsets 0, 1 and 2 follow the array
   * in the constructor.
   */
  public long getIdRelaApuntes() throws InvalidRequest{
    return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
  }   
  public long getOptimistLock() throws InvalidRequest{
    return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
  }   
  public long getActivo() throws InvalidRequest{
    return ((Long) readFieldValue(fields[nInitialField + 2], true)).longValue();
  }   
    
}
  
}
  
}
