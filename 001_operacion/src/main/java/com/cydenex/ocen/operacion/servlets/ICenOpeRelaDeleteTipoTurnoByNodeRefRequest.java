/*
 * Defines the request of CenOpeRelaDeleteTipoTurnoByNodeRef on ExchangeStructure3 as a flat root
 * structure with two long fields, id_tipo_turno and optimist_lock, with no child structures.
 * Getters read at the start index saved by the constructor plus an offset that follows the
 * definition order, and each exists method calls its getter and returns false on InvalidRequest.
 * The root also holds a Session that package code reads and swaps.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaDeleteTipoTurnoByNodeRefRequest extends Request, IValidable {

   public boolean existsIdTipoTurno();

   public long getIdTipoTurno() throws InvalidRequest;

   public boolean existsOptimistLock();

   public long getOptimistLock() throws InvalidRequest;

   public static class __CenOpeRelaDeleteTipoTurnoByNodeRef__ extends ExchangeStructure3{

	/**
	 * Only InvalidRequest is caught; other exceptions from the getter propagate.
	 */
	public boolean existsIdTipoTurno() { try { getIdTipoTurno(); return true; } catch (InvalidRequest ig) { return false; } }

	/**
	 * Offset 0 is id_tipo_turno, the first definition appended by the constructor, cast to Long
	 * and unboxed.
	 */
	public long getIdTipoTurno() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();}

	public boolean existsOptimistLock() { try { getOptimistLock(); return true; } catch (InvalidRequest ig) { return false; } }

	/**
	 * Offset 1 is optimist_lock; reordering the definitions array would exchange these two values.
	 */
	public long getOptimistLock() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();}

    private int nInitialSimpleDefinition;
   	/**
   	 * SESSION is per instance, so writeSession swaps the session for that instance only.
   	 */
   	Session SESSION = new Session() { protected Session initialValue() { return new Session(); }; };
	void writeSession(Session session) { SESSION = session; }
	Session readSession() { return  SESSION; }  

    protected __CenOpeRelaDeleteTipoTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        
//        base definition for simple fields
        ExchangeVariable[] simpleDefinitions = 
            {
                new ExchangeVariable_Long("id_tipo_turno", "", true)
                ,new ExchangeVariable_Long("optimist_lock", "", true)
            };
        // For example a returned index of 4 makes getIdTipoTurno read simpleDefinitions[4] and
        // getOptimistLock simpleDefinitions[5].
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    
    public __CenOpeRelaDeleteTipoTurnoByNodeRef__() {
        this("CenOpeRelaDeleteTipoTurnoByNodeRef", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
   }

}
