/*
 * Describes a request that deletes associated actions: a root holds one AccAsocDeleteList, whose
 * repeatable AccAsocDeleteReg records carry three Long fields. Definitions and fields are assigned
 * straight to arrays, so every getter reads a fixed index from zero that must match array order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinDeleteAccAsocRequest extends Request, IValidable {
    public AccAsocDeleteList getAccAsocDeleteList() throws InvalidRequest;

    public static class AccAsocDeleteList extends ExchangeStructure {
	public AccAsocDeleteList() {
	    super("AccAsocDeleteList", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new AccAsocDeleteReg()
	    };
	    // Direct assignment leaves the record definition at index 0 for the count and instance
	    // getters.
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public int getAccAsocDeleteRegCount() throws InvalidRequest {
	    return readFinalStructureForRead(0).readInstanceCount();
	}
	public AccAsocDeleteReg getAccAsocDeleteReg(int n) throws InvalidRequest {
	    // Keep n between 0 and getAccAsocDeleteRegCount() minus 1; no exists methods are defined,
	    // so absent data surfaces only as an InvalidRequest.
	    return (AccAsocDeleteReg) readFinalStructureForRead(0).readInstance(n);
	}
	
	public static class AccAsocDeleteReg extends ExchangeStructure {
	    public AccAsocDeleteReg() {
		super("AccAsocDeleteReg", true, true);
		ExchangeVariable axvFields[] = {
		     new ExchangeVariable_Long("id_agr_acc", "", true)
		    ,new ExchangeVariable_Long("id_dein_agr_acc", "", true)
		    ,new ExchangeVariable_Long("optimist_lock", "", true)
		};
		this.fields = axvFields;
	    }
	    
	    public long getIdAgrAcc() throws InvalidRequest {
		// Index 0 is id_agr_acc, index 1 id_dein_agr_acc and index 2 optimist_lock; reordering
		// axvFields would swap the values these getters return.
		return ((Long)(readFieldValue(fields[0], true))).longValue();
	    }
	    public long getIdDeinAgrAcc() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[1], true))).longValue();
	    }
	    public long getOptimistLock() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[2], true))).longValue();
	    }
	}
    }
    
    
    public static class __CenOpeDeinDeleteAccAsoc__ extends ExchangeStructure {
	public __CenOpeDeinDeleteAccAsoc__() {
	    super("CenOpeDeinDeleteAccAsoc", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new AccAsocDeleteList()
	    };
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public AccAsocDeleteList getAccAsocDeleteList() throws InvalidRequest {
	    // Reads instance 0, the single list the root defines.
	    return (AccAsocDeleteList) readFinalStructureForRead(0).readInstance(0);
	}
    }
}
