/*
 * Describes the request of CenOpeRelaDeleteAutomaticEvent as a tree of exchange structures: a root
 * holds one nodoDatos node, which holds a list of Datos entries, each with two long fields,
 * id_rela_apuntes and optimist_lock. Each constructor appends its child definitions and keeps the
 * returned start index. Every getter reads at that index plus a fixed offset, so the order of the
 * definition arrays and the offsets must stay in step. A caller goes from the root's getNodoDatos
 * to getDatosCount and getDatos(i), then to the two long getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The nested root class has methods with the same signatures as this interface but does not itself
 * declare that it implements it.
 */
public interface ICenOpeRelaDeleteAutomaticEventRequest extends Request, IValidable {

   public NodoDatos getNodoDatos() throws InvalidRequest;

   public static class NodoDatos extends ExchangeStructure{

      public static class Datos extends ExchangeStructure{

         /**
          * Reads the entry at offset 0 from the inherited fields array, casts it to Long and
          * unboxes it; a value of another type raises ClassCastException, not InvalidRequest.
          */
         public long getIdRelaApuntes() throws InvalidRequest { return ((Long) readFieldValue(fields[nInitialField+0], true)).longValue();}

         /**
          * Offset 1 matches optimist_lock, the second entry of the definitions array in the
          * constructor.
          */
         public long getOptimistLock() throws InvalidRequest { return ((Long) readFieldValue(fields[nInitialField+1], true)).longValue();}

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            
//            base definition for simple fields
            ExchangeVariable[] simpleDefinitions = 
            {
                new ExchangeVariable_Long("id_rela_apuntes", "", true)
                ,new ExchangeVariable_Long("optimist_lock", "", true)
            };
            // appendFields returns where these two definitions begin in fields; for example a
            // return of 0 puts id_rela_apuntes at fields[0] and optimist_lock at fields[1].
            nInitialField = appendFields(simpleDefinitions);
        }

        public Datos() {
            // Passes true for both flags; NodoDatos reads Datos as a list through getDatosCount
            // and getDatos(index).
            this("Datos", true, true);
            // The arranger is installed only here, after the protected constructor has appended
            // the field definitions.
            writeArranger(new StructureArrangerNudeImpl(this));
        }    

        private int nInitialField;

      }

      private int nInitialComplexDefinition;
    /**
     * Both list accessors use the single complex definition at offset 0, the Datos template; the
     * count bounds the index passed to getDatos.
     */
    public int getDatosCount() throws  InvalidRequest { return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();}
    public Datos getDatos(int index) throws  InvalidRequest { return (Datos) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index) ;} 

    protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);

        // base definition for complex fields
        ExchangeStructure[] complexDefinitions = { new Datos() };
        // The Datos instance built here acts as the definition of the child element, and the
        // stored start index is what the list accessors add their offset to.
        nInitialComplexDefinition =  appendComplexDefinitions(complexDefinitions);
    }
    
    public NodoDatos() {
        this("nodoDatos", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
    }
    
   }

   public static class __CenOpeRelaDeleteAutomaticEvent__ extends ExchangeStructure{

	/**
	 * Reads instance 0 of the single complex definition, the nodoDatos child appended by the
	 * constructor.
	 */
	public NodoDatos getNodoDatos() throws InvalidRequest { return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);}

    private int nInitialComplexDefinition;

    protected __CenOpeRelaDeleteAutomaticEvent__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);

        // base definition for complex fields
        ExchangeStructure[] complexDefinitions = { new NodoDatos() };
        nInitialComplexDefinition =  appendComplexDefinitions(complexDefinitions);
    }
    
    public __CenOpeRelaDeleteAutomaticEvent__() {
        this("CenOpeRelaDeleteAutomaticEvent", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
    }
    
   }

}
