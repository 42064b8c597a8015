/*
 * Describes a request whose root CenOpePetrMarkActivo holds a repeatable activoList. Each list
 * holds repeatable activoReg records of id_permiso, optimist_lock and ind_activo. Callers take the
 * list count, fetch each list by index, then walk its records the same way. The exists methods
 * report false when the count is zero or reading throws InvalidRequest. Records register their
 * values through appendFields and the fields array, while the two list levels use complex
 * definitions.
 */
package com.cydenex.ocen.operacion.servlets;


public interface ICenOpePetrMarkActivoRequest extends isf.servlets.Request, isf.servlets.IValidable {
  int getActivoListCount() throws isf.servlets.InvalidRequest;
  ActivoList getActivoList(int _index) throws isf.servlets.InvalidRequest;
  boolean existsActivoList();

  class __CenOpePetrMarkActivo__ extends isf.servlets.ExchangeStructure3 {
    /**
     * Offset of the activoList definition among the root's complex definitions.
     */
    private int nInitialComplexDefinition;

    protected __CenOpePetrMarkActivo__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      isf.servlets.ExchangeStructure[] complexDefinitions= { new ActivoList() };
      nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePetrMarkActivo__() {
      this("CenOpePetrMarkActivo", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    public int getActivoListCount() throws isf.servlets.InvalidRequest {
      // Number of activoList instances received; getActivoList takes an index into these same
      // instances.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }

    public ActivoList getActivoList(int _index) throws isf.servlets.InvalidRequest {
      return (ActivoList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(_index);
    }

    public boolean existsActivoList() {
      try {
        // Zero instances and a failed read both give false.
        return getActivoListCount() > 0;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }

  class ActivoList extends isf.servlets.ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected ActivoList(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      isf.servlets.ExchangeStructure[] complexDefinitions= { new ActivoReg() };
      nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
    }

    public ActivoList() {
      // Unlike the root, activoList is built repeatable, which is why the root reads it by count
      // and index instead of instance 0.
      this("activoList", true, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    public int getActivoRegCount() throws isf.servlets.InvalidRequest {
      // Counts the activoReg records inside this one list instance, not across all lists.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }

    public ActivoReg getActivoReg(int _index) throws isf.servlets.InvalidRequest {
      return (ActivoReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(_index);
    }

    public boolean existsActivoReg() {
      try {
        return getActivoRegCount() > 0;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }

    public static class ActivoReg extends isf.servlets.ExchangeStructure3 {
      /**
       * Offset from appendFields; id_permiso is at +0, optimist_lock at +1 and ind_activo at +2.
       */
      private int nInitialField;

      protected ActivoReg(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        isf.servlets.ExchangeVariable[] fields= new isf.servlets.ExchangeVariable[3];
        fields[0]= new isf.servlets.ExchangeVariable_Long("id_permiso", "", true);
        fields[1]= new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true);
        fields[2]= new isf.servlets.ExchangeVariable_String("ind_activo", "", true);
        nInitialField= appendFields(fields);
      }

      public ActivoReg() {
        // Each record is marked repeatable so one list may carry several.
        this("activoReg", true, false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }

      public long getIdPermiso() throws isf.servlets.InvalidRequest {
        // Long fields are read with the flag true and unboxed; existsIdPermiso returns true
        // whenever this does not throw.
        return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
      }

      public boolean existsIdPermiso() {
        try {
          getIdPermiso();
          return true;
        }
        catch(isf.servlets.InvalidRequest ex) {
          return false;
        }
      }

      public long getOptimistLock() throws isf.servlets.InvalidRequest {
        return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
      }

      public boolean existsOptimistLock() {
        try {
          getOptimistLock();
          return true;
        }
        catch(isf.servlets.InvalidRequest ex) {
          return false;
        }
      }

      public String getIndActivo() throws isf.servlets.InvalidRequest {
        return (String) readFieldValue(fields[nInitialField + 2], false);
      }

      public boolean existsIndActivo() {
        try {
          // ind_activo counts as present only when the read gives a non-null string.
          return getIndActivo() != null;
        }
        catch(isf.servlets.InvalidRequest ex) {
          return false;
        }
      }
    }
  }
}
