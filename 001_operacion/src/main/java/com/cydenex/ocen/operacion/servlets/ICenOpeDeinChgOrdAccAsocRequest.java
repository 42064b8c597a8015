/*
 * Describes a request that sets a new order for associated actions: a root holds one
 * AccAsocChgOrdList, whose repeatable AccAsocChgOrdReg records each carry four Long fields.
 * Definitions are assigned straight to complexDefinitions and fields rather than appended, so
 * every getter reads at a fixed index counted from zero in array order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinChgOrdAccAsocRequest extends Request, IValidable {
    public AccAsocChgOrdList getAccAsocChgOrdList() throws InvalidRequest;

    public static class AccAsocChgOrdList extends ExchangeStructure {
	public AccAsocChgOrdList() {
	    super("AccAsocChgOrdList", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new AccAsocChgOrdReg()
	    };
	    // With direct assignment the record definition sits at index 0, which both getters below
	    // rely on.
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public int getAccAsocChgOrdRegCount() throws InvalidRequest {
	    return readFinalStructureForRead(0).readInstanceCount();
	}
	public AccAsocChgOrdReg getAccAsocChgOrdReg(int n) throws InvalidRequest {
	    // Keep n below getAccAsocChgOrdRegCount(); this list has no exists methods, so missing
	    // data shows up only as an InvalidRequest.
	    return (AccAsocChgOrdReg) readFinalStructureForRead(0).readInstance(n);
	}
	
	public static class AccAsocChgOrdReg extends ExchangeStructure {
	    public AccAsocChgOrdReg() {
		super("AccAsocChgOrdReg", true, true);
		ExchangeVariable axvFields[] = {
		     new ExchangeVariable_Long("id_agr_acc", "", true)
		    ,new ExchangeVariable_Long("id_dein_agr_acc", "", true)
		    ,new ExchangeVariable_Long("num_orden_new", "", true)
		    ,new ExchangeVariable_Long("optimist_lock", "", true)
		};
		this.fields = axvFields;
	    }
	    
	    public long getIdAgrAcc() throws InvalidRequest {
		// Index 0 is id_agr_acc; each getter unboxes the Long at its position, so reordering
		// axvFields changes what every getter returns.
		return ((Long)(readFieldValue(fields[0], true))).longValue();
	    }
	    public long getIdDeinAgrAcc() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[1], true))).longValue();
	    }
	    public long getNumOrdenNew() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[2], true))).longValue();
	    }
	    public long getOptimistLock() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[3], true))).longValue();
	    }
	}
    }
    
    
    public static class __CenOpeDeinChgOrdAccAsoc__ extends ExchangeStructure {
	public __CenOpeDeinChgOrdAccAsoc__() {
	    super("CenOpeDeinChgOrdAccAsoc", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new AccAsocChgOrdList()
	    };
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public AccAsocChgOrdList getAccAsocChgOrdList() throws InvalidRequest {
	    // Reads instance 0, the one list the root defines.
	    return (AccAsocChgOrdList) readFinalStructureForRead(0).readInstance(0);
	}
    }
}
