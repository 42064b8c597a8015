/*
 * Defines the request of CenOpeRelaDeleteDetalleTurnoByNodeRef on ExchangeStructure3: a root
 * structure holds one Turno child with two long fields, id_rela_config_turnos and optimist_lock.
 * Each accessor reads at the start index its constructor saved when appending definitions, plus an
 * offset that matches the array order. The exists methods let a caller probe a value first, since
 * they turn an InvalidRequest from the getter into false. The root also keeps a per-instance
 * Session that package code reads and swaps through readSession and writeSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaDeleteDetalleTurnoByNodeRefRequest extends Request, IValidable {
   public boolean existsTurno();

   public Turno getTurno() throws InvalidRequest;

   public static class Turno extends ExchangeStructure3{
      
      /**
       * Calls the getter only to see whether it throws; InvalidRequest gives false, while any
       * other exception, such as ClassCastException from the cast, propagates.
       */
      public boolean existsIdRelaConfigTurnos() { try { getIdRelaConfigTurnos(); return true; } catch (InvalidRequest ig) { return false; } }

      /**
       * Offset 0 is id_rela_config_turnos, the first definition appended by the constructor; the
       * Long is unboxed to a primitive long.
       */
      public long getIdRelaConfigTurnos() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();}

      public boolean existsOptimistLock() { try { getOptimistLock(); return true; } catch (InvalidRequest ig) { return false; } }

      /**
       * Offset 1 is optimist_lock, the second definition; swapping the array entries would swap
       * what these two getters return.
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
            // The returned index is the base the getters add to; for example a return of 5 puts
            // id_rela_config_turnos at simpleDefinitions[5] and optimist_lock at
            // simpleDefinitions[6].
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public Turno() {
            this("Turno", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }    

        private int nInitialSimpleDefinition;

   }

   public static class __CenOpeRelaDeleteDetalleTurnoByNodeRef__ extends ExchangeStructure3{

	/**
	 * Unlike the field-level exists methods, this also returns false when getTurno returns null
	 * without throwing.
	 */
	public boolean existsTurno() { try { return getTurno() != null; } catch (InvalidRequest ig) { return false; }} 

	public Turno getTurno() throws InvalidRequest { return (Turno) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);}

    private int nInitialComplexDefinition;
   	/**
   	 * SESSION is held per instance, so writeSession replaces the session of the current
   	 * instance only.
   	 */
   	Session SESSION = new Session() { protected Session initialValue() { return new Session(); }; };
	/**
	 * Package-private; a null argument is stored as is, and readSession then returns null.
	 */
	void writeSession(Session session) { SESSION = session; }
	Session readSession() { return  SESSION; }  

    protected __CenOpeRelaDeleteDetalleTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        // base definition for complex fields
        ExchangeStructure[] complexDefinitions = { new Turno() };
        // Stores the start index of the Turno definition, which getTurno reads as instance 0 at
        // offset 0.
        nInitialComplexDefinition =  appendComplexDefinitions(complexDefinitions);
    }
    
    public __CenOpeRelaDeleteDetalleTurnoByNodeRef__() {
        this("CenOpeRelaDeleteDetalleTurnoByNodeRef", false, false);
        // The arranger is created after the Turno definition has been appended, and only for
        // instances made through this public constructor.
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
   }

}
