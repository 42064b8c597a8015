/*
 * Declares the request that names one record by id together with a lock value, read through three
 * nested structures. The root holds one CenOpeDegeDelList, which holds one DegeDelReg with three
 * Long fields. None of these three structures is built repeatable, and each getter reads instance
 * 0, so one request carries one record. A caller walks getCenOpeDegeDelList, then getDegeDelReg,
 * then reads the id, the optimist_lock value and the check value.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeDelRequest extends isf.servlets.Request, isf.servlets.IValidable {
public CenOpeDegeDelList getCenOpeDegeDelList() throws isf.servlets.InvalidRequest;
static class __CenOpeDegeDel__ extends isf.servlets.ExchangeStructure {
      private int nInitialComplexDefinition;
      protected __CenOpeDegeDel__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
         
         isf.servlets.ExchangeStructure[] complexDefinitions = {
            new CenOpeDegeDelList(),
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        
        }
        public __CenOpeDegeDel__() {
            this( "CenOpeDegeDel", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        } // of constructor
        public CenOpeDegeDelList getCenOpeDegeDelList() throws isf.servlets.InvalidRequest {
            // Instance 0 only; the list is built non-repeatable, and no count getter is offered.
            return (CenOpeDegeDelList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        
   } // of class
static class  CenOpeDegeDelList extends isf.servlets.ExchangeStructure {
      private int nInitialComplexDefinition;
      protected CenOpeDegeDelList(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
         
         isf.servlets.ExchangeStructure[] complexDefinitions = {
            new DegeDelReg(),
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        
        }
        public CenOpeDegeDelList() {
            this( "CenOpeDegeDelList", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        } // of constructor
        public DegeDelReg getDegeDelReg() throws isf.servlets.InvalidRequest {
            // Instance 0 only; DegeDelReg is built with repeatable false, so there is no index or
            // count getter.
            return (DegeDelReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        
   public static class DegeDelReg extends isf.servlets.ExchangeStructure {
      private int nInitialField;
      protected DegeDelReg(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         // Getter offsets follow this order: id_dege_descargo at base + 0, optimist_lock at base +
         // 1 and check_ind_modificable at base + 2.
         isf.servlets.ExchangeVariable[] fields = {
            new isf.servlets.ExchangeVariable_Long("id_dege_descargo","", true),
            new isf.servlets.ExchangeVariable_Long("optimist_lock","", true),
            new isf.servlets.ExchangeVariable_Long("check_ind_modificable",""),
         };
         nInitialField = appendFields(fields);
      } // of constructor
      public DegeDelReg() {
         this("DegeDelReg",false,false);
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      } // of constructor
      
        public long getIdDegeDescargo() throws isf.servlets.InvalidRequest {
            return ((Long) (readFieldValue(fields[nInitialField + 0], true))).longValue();
        }
        
        public long getOptimistLock() throws isf.servlets.InvalidRequest {
            // Returned as primitive long, so a null read would fail on unboxing with
            // NullPointerException rather than reach the caller.
            return ((Long) (readFieldValue(fields[nInitialField + 1], true))).longValue();
        }
        
        public java.lang.Long getCheckIndModificable() throws isf.servlets.InvalidRequest {
            // Only this field stays a wrapper Long, so it can reach the caller as null where the
            // two above cannot.
            return (java.lang.Long) readFieldValue(fields[nInitialField + 2], false);
        }
        
   } // of class

   } // of class

} // of interface
