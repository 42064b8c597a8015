/*
 * Defines the request of CenOpeRelaDeleteDetalleTurno on ExchangeStructure3: a root structure
 * holds one Turno child carrying two long fields, id_rela_config_turnos and optimist_lock.
 * Constructors append their definitions and keep the returned start index, and getters read at
 * that index plus an offset that follows the array order. Each exists method calls its getter and
 * turns an InvalidRequest into false, so a caller can test for a value before reading it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaDeleteDetalleTurnoRequest extends Request, IValidable {
   public boolean existsTurno();

   public Turno getTurno() throws InvalidRequest;

   public static class Turno extends ExchangeStructure3{
      
      /**
       * Any exception other than InvalidRequest thrown by the getter is not caught and reaches the
       * caller.
       */
      public boolean existsIdRelaConfigTurnos() { try { getIdRelaConfigTurnos(); return true; } catch (InvalidRequest ig) { return false; } }

      /**
       * Offset 0 is id_rela_config_turnos; the stored Long is cast and unboxed to long.
       */
      public long getIdRelaConfigTurnos() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();}

      public boolean existsOptimistLock() { try { getOptimistLock(); return true; } catch (InvalidRequest ig) { return false; } }

      /**
       * Offset 1 is optimist_lock, the second definition in the constructor's array.
       */
      public long getOptimistLock() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();}

        protected Turno(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            
//            base definition for simple fields
            ExchangeVariable[] simpleDefinitions = 
            {
                new ExchangeVariable_Long("id_rela_config_turnos", "Codigo del turno", true)
                ,new ExchangeVariable_Long("optimist_lock", "", true)
            };
            // For example a returned index of 2 makes the getters read simpleDefinitions[2] and
            // simpleDefinitions[3].
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public Turno() {
            this("Turno", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }    

        private int nInitialSimpleDefinition;

   }

   public static class __CenOpeRelaDeleteDetalleTurno__ extends ExchangeStructure3{

	/**
	 * Returns false both when getTurno throws InvalidRequest and when it returns null.
	 */
	public boolean existsTurno() { try { return getTurno() != null; } catch (InvalidRequest ig) { return false; }} 

	public Turno getTurno() throws InvalidRequest { return (Turno) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);}

    private int nInitialComplexDefinition;

    protected __CenOpeRelaDeleteDetalleTurno__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        // base definition for complex fields
        ExchangeStructure[] complexDefinitions = { new Turno() };
        // getTurno reads instance 0 at the offset-0 position stored here.
        nInitialComplexDefinition =  appendComplexDefinitions(complexDefinitions);
    }
    
    public __CenOpeRelaDeleteDetalleTurno__() {
        this("CenOpeRelaDeleteDetalleTurno", false, false);
        // The arranger is set only after the protected constructor has appended the Turno
        // definition.
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
   }

}
