/*
 * Defines the request of CenOpeRelaDeleteTipoTurno on ExchangeStructure3 as a flat root structure
 * with two long fields, id_tipo_turno and optimist_lock. Getters read at the start index saved by
 * the constructor plus an offset following the definition order. Each exists method calls its
 * getter and reports false when it throws InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaDeleteTipoTurnoRequest extends Request, IValidable {

   public boolean existsIdTipoTurno();

   public long getIdTipoTurno() throws InvalidRequest;

   public boolean existsOptimistLock();

   public long getOptimistLock() throws InvalidRequest;

   public static class __CenOpeRelaDeleteTipoTurno__ extends ExchangeStructure3{

	/**
	 * Other exceptions from the getter, such as ClassCastException, are not caught.
	 */
	public boolean existsIdTipoTurno() { try { getIdTipoTurno(); return true; } catch (InvalidRequest ig) { return false; } }

	public long getIdTipoTurno() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();}

	public boolean existsOptimistLock() { try { getOptimistLock(); return true; } catch (InvalidRequest ig) { return false; } }

	/**
	 * Offset 1 is optimist_lock, the second entry of the constructor's definitions array.
	 */
	public long getOptimistLock() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();}

    private int nInitialSimpleDefinition;

    protected __CenOpeRelaDeleteTipoTurno__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        
//        base definition for simple fields
        ExchangeVariable[] simpleDefinitions = 
            {
                new ExchangeVariable_Long("id_tipo_turno", "", true)
                ,new ExchangeVariable_Long("optimist_lock", "", true)
            };
        // For example a returned index of 0 puts id_tipo_turno at simpleDefinitions[0] and
        // optimist_lock at simpleDefinitions[1].
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    
    public __CenOpeRelaDeleteTipoTurno__() {
        this("CenOpeRelaDeleteTipoTurno", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
   }

}
