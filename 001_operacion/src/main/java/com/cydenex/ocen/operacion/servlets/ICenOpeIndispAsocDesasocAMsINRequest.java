/*
 * Describes a request that names one indisp through id_indisp and carries two lists, AM_asoc and
 * AM_desasoc, each entry holding id_accion_mejora plus either cod_accion_mejora or optimist_lock.
 * The root appends one simple definition and then two complex ones, AMAsoc at complex offset 0 and
 * AMDesasoc at offset 1. Its getters read these at those offsets from the stored bases. Every
 * getter here returns an object type, so each exists method tests for null as well as catching
 * InvalidRequest. Unlike the two structures above, no Session is held.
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
import isf.servlets.StructureArrangerNudeImpl2;

public  interface ICenOpeIndispAsocDesasocAMsINRequest extends Request, IValidable {

  // AM_asoc Methods

   public int getAMAsocCount()
		throws InvalidRequest;
   public AMAsoc getAMAsoc(int nIndex)
		throws InvalidRequest;
   public boolean existsAMAsoc();
   
  
  // AM_desasoc Methods

   public int getAMDesasocCount()
		throws InvalidRequest;
   public AMDesasoc getAMDesasoc(int nIndex)
		throws InvalidRequest;
   public boolean existsAMDesasoc();
   
  
  // id_indisp Methods

   public Long getIdIndisp()
		throws InvalidRequest;
   public boolean existsIdIndisp();
  static class __CenOpeIndispAsocDesasocAMsIN__ extends ExchangeStructure3 {
  
    /**
     * Simple and complex definitions are appended by separate calls, and each call's return value
     * is kept as its own base.
     */
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
  
    protected __CenOpeIndispAsocDesasocAMsIN__(String strName, boolean bRepeatable, boolean bMandatory){
      super (strName, bRepeatable, bMandatory);
      ExchangeVariable simpleDefinitions[] = new ExchangeVariable[1];
      simpleDefinitions [0] = new ExchangeVariable_Long ("id_indisp","id of indisp",true);
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      // AMAsoc must stay at position 0 and AMDesasoc at position 1, because the AM_asoc methods
      // add offset 0 and the AM_desasoc methods add offset 1. Swapping the two entries would mix
      // up the lists.
      ExchangeStructure complexDefinitions[] = new ExchangeStructure[2];
      complexDefinitions [0] = new AMAsoc ();
      complexDefinitions [1] = new AMDesasoc ();
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeIndispAsocDesasocAMsIN__() {
      this ("CenOpeIndispAsocDesasocAMsIN", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
   // AM_asoc  methods
  
    public int getAMAsocCount()
		throws InvalidRequest {
  
      // Counts only the AM_asoc records. The AM_desasoc count below reads a different structure.
      return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount ();
    }
  
    public AMAsoc getAMAsoc(int nIndex)
		throws InvalidRequest {
  
      return  (AMAsoc) readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (nIndex);
    }
  
    public boolean existsAMAsoc() {
      try {
        // Zero records and a read that throws InvalidRequest both yield false.
        return (getAMAsocCount() > 0);
      } catch (InvalidRequest e) {
        return false;
      }
    }
  
   // AM_desasoc  methods
  
    public int getAMDesasocCount()
		throws InvalidRequest {
  
      return readFinalStructureForRead (nInitialComplexDefinition + 1).readInstanceCount ();
    }
  
    public AMDesasoc getAMDesasoc(int nIndex)
		throws InvalidRequest {
  
      // Reads the second complex definition, at offset 1, and casts the result to AMDesasoc.
      return  (AMDesasoc) readFinalStructureForRead (nInitialComplexDefinition + 1).readInstance (nIndex);
    }
  
    public boolean existsAMDesasoc() {
      try {
        return (getAMDesasocCount() > 0);
      } catch (InvalidRequest e) {
        return false;
      }
    }
  
   // id_indisp Accessor methods
    
    public Long getIdIndisp()
		throws InvalidRequest {
  
      // Returned boxed, without unboxing, so a null from readFieldValue reaches the caller.
      // existsIdIndisp reports that null as absent.
      return (Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 0], false);
    }
    
    public boolean existsIdIndisp() {
      try {
        return (getIdIndisp() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
  }

  /**
   * One AM_asoc entry, holding a Long id and a String code. Both getters return objects, so both
   * exists methods null-check.
   */
  static class AMAsoc extends ExchangeStructure3 {
  
    private int nInitialSimpleDefinition;
  
    protected AMAsoc(String strName, boolean bRepeatable, boolean bMandatory){
      super (strName, bRepeatable, bMandatory);
      ExchangeVariable simpleDefinitions[] = new ExchangeVariable[2];
      // Both entries of this class pass true as the third constructor argument.
      simpleDefinitions [0] = new ExchangeVariable_Long ("id_accion_mejora","id",true);
      simpleDefinitions [1] = new ExchangeVariable_String ("cod_accion_mejora","codaccion_mejora",true);
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public AMAsoc() {
      this ("AM_asoc", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
   // id_accion_mejora Accessor methods
    
    public Long getIdAccionMejora()
		throws InvalidRequest {
  
      return (Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 0], false);
    }
    
    public boolean existsIdAccionMejora() {
      try {
        return (getIdAccionMejora() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // cod_accion_mejora Accessor methods
    
    public String getCodAccionMejora()
		throws InvalidRequest {
  
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 1], false);
    }
    
    public boolean existsCodAccionMejora() {
      try {
        return (getCodAccionMejora() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
  }

  static class AMDesasoc extends ExchangeStructure3 {
  
    private int nInitialSimpleDefinition;
  
    /**
     * AMDesasoc carries optimist_lock as a Long where AMAsoc carries a String code. The two share
     * only the id field at position 0.
     */
    protected AMDesasoc(String strName, boolean bRepeatable, boolean bMandatory){
      super (strName, bRepeatable, bMandatory);
      ExchangeVariable simpleDefinitions[] = new ExchangeVariable[2];
      simpleDefinitions [0] = new ExchangeVariable_Long ("id_accion_mejora","id",true);
      simpleDefinitions [1] = new ExchangeVariable_Long ("optimist_lock","optimist_lock",true);
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public AMDesasoc() {
      this ("AM_desasoc", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
   // id_accion_mejora Accessor methods
    
    public Long getIdAccionMejora()
		throws InvalidRequest {
  
      return (Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 0], false);
    }
    
    public boolean existsIdAccionMejora() {
      try {
        return (getIdAccionMejora() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // optimist_lock Accessor methods
    
    public Long getOptimistLock()
		throws InvalidRequest {
  
      // Returned boxed, so when no exception is thrown, a null result matches existsOptimistLock
      // returning false.
      return (Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 1], false);
    }
    
    public boolean existsOptimistLock() {
      try {
        return (getOptimistLock() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
  }
}
