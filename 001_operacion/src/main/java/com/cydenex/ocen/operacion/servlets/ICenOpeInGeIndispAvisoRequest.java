/*
 * Builds the request structure that a servlet reads: a top __CenOpeInGeIndispAviso__ holds one
 * IndispList, which holds IndispReg records of three long fields. Every accessor is a read: it
 * adds a fixed offset to a base index kept from the constructor, looks up that child or field, and
 * casts the result.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInGeIndispAvisoRequest extends isf.servlets.Request, isf.servlets.IValidable {
  public IndispList getIndispList() throws isf.servlets.InvalidRequest;
  
  public static class __CenOpeInGeIndispAviso__ extends isf.servlets.ExchangeStructure {
    private int nInitialComplexDefinition;
    
    protected __CenOpeInGeIndispAviso__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      
      isf.servlets.ExchangeStructure[] complexDefinitions = { new IndispList() };
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeInGeIndispAviso__() {
      this("CenOpeInGeIndispAviso", false, false);
      
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
    
    /**
     * Reads instance 0, the single IndispList, and casts it. The cast holds only while offset 0 is
     * the IndispList registered in the constructor.
     */
    public IndispList getIndispList() throws isf.servlets.InvalidRequest {
      return (IndispList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
  }
  
  public static class IndispList extends isf.servlets.ExchangeStructure {
    private int nInitialComplexDefinition;
    
    protected IndispList(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      
      isf.servlets.ExchangeStructure[] complexDefinitions = { new IndispReg() };
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public IndispList() {
      this("indispList", false, false);
      
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
    
    public int getIndispRegCount() throws isf.servlets.InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    /**
     * Positions count from zero, as getIndispList's readInstance(0) reads the first one, and
     * getIndispRegCount gives how many there are.
     */
    public IndispReg getIndispReg(int n) throws isf.servlets.InvalidRequest {
      return (IndispReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
    }
    
    public static class IndispReg extends isf.servlets.ExchangeStructure {
      private int nInitialField;
      
      protected IndispReg(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        
        // The field order sets the getter offsets: id_inge_indisp is 0, ind_aviso is 1 and
        // optimist_lock is 2.
        isf.servlets.ExchangeVariable[] fields = { new isf.servlets.ExchangeVariable_Long("id_inge_indisp", "", true), new isf.servlets.ExchangeVariable_Long("ind_aviso", "", true), new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true) };
        this.nInitialField = appendFields(fields);
      }
      public IndispReg() {
        this("indispReg", true, true);
        
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }
      
      /**
       * Unboxes the stored Long, so if readFieldValue returns null, longValue throws
       * NullPointerException rather than giving a default. The next two getters do the same.
       */
      public long getIdIngeIndisp() throws isf.servlets.InvalidRequest {
        return ((Long) readFieldValue(this.fields[nInitialField + 0], true)).longValue();
      }
      public long getIndAviso() throws isf.servlets.InvalidRequest {
        return ((Long) readFieldValue(this.fields[nInitialField + 1], true)).longValue();
      }
      public long getOptimistLock() throws isf.servlets.InvalidRequest {
        return ((Long) readFieldValue(this.fields[nInitialField + 2], true)).longValue();
      }
    }
  }
}
