/*
 * Describes a request that deletes entries: a root holds one DeinDelList, whose repeatable
 * DeinDelReg records each carry an id and an optimist_lock value. Arrays are assigned directly, so
 * getters read fixed indexes that follow array order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinDelRequest extends Request, IValidable {
    public DeinDelList getDeinDelList() throws InvalidRequest;

    public static class DeinDelList extends ExchangeStructure {
	public DeinDelList() {
	    super("DeinDelList", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new DeinDelReg()
	    };
	    // The record definition sits at index 0, the index both getters below use.
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public int getDeinDelRegCount() throws InvalidRequest {
	    return readFinalStructureForRead(0).readInstanceCount();
	}
	public DeinDelReg getDeinDelReg(int n) throws InvalidRequest {
	    // Keep n below getDeinDelRegCount(); each call returns one record to delete.
	    return (DeinDelReg) readFinalStructureForRead(0).readInstance(n);
	}
	
	public static class DeinDelReg extends ExchangeStructure {
	    public DeinDelReg() {
		super("DeinDelReg", true, true);
		ExchangeVariable axvFields[] = {
		     new ExchangeVariable_Long("id_dein_descargo", "", true)
		    ,new ExchangeVariable_Long("optimist_lock", "", true)
		};
		this.fields = axvFields;
	    }
	    
	    public long getIdDeinDescargo() throws InvalidRequest {
		// Index 0 is id_dein_descargo and index 1 optimist_lock; each getter unboxes the Long read
		// at its position.
		return ((Long)(readFieldValue(fields[0], true))).longValue();
	    }
	    public long getOptimistLock() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[1], true))).longValue();
	    }
	}
    }
    
    
    public static class __CenOpeDeinDel__ extends ExchangeStructure {
	public __CenOpeDeinDel__() {
	    super("CenOpeDeinDel", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new DeinDelList()
	    };
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public DeinDelList getDeinDelList() throws InvalidRequest {
	    return (DeinDelList) readFinalStructureForRead(0).readInstance(0);
	}
    }
}
