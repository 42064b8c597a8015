/*
 * Describes a request that reorders precaution cards: a root holds one TarjPrecChgOrdList, whose
 * repeatable TarjPrecChgOrdReg records carry three Long fields. Structures are wired by assigning
 * arrays directly, so every getter addresses its definition or field by a fixed index from zero.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinChgOrdTarjPrecRequest extends Request, IValidable {
    public TarjPrecChgOrdList getTarjPrecChgOrdList() throws InvalidRequest;

    public static class TarjPrecChgOrdList extends ExchangeStructure {
	public TarjPrecChgOrdList() {
	    super("TarjPrecChgOrdList", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new TarjPrecChgOrdReg()
	    };
	    // Direct assignment puts the single record definition at index 0 for both list getters.
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public int getTarjPrecChgOrdRegCount() throws InvalidRequest {
	    return readFinalStructureForRead(0).readInstanceCount();
	}
	public TarjPrecChgOrdReg getTarjPrecChgOrdReg(int n) throws InvalidRequest {
	    // n is handed straight to readInstance; callers should first read the count and stay below
	    // it.
	    return (TarjPrecChgOrdReg) readFinalStructureForRead(0).readInstance(n);
	}
	
	public static class TarjPrecChgOrdReg extends ExchangeStructure {
	    public TarjPrecChgOrdReg() {
		super("TarjPrecChgOrdReg", true, true);
		ExchangeVariable axvFields[] = {
		     new ExchangeVariable_Long("id_dein_tarj_prec", "", true)
		    ,new ExchangeVariable_Long("num_orden_new", "", true)
		    ,new ExchangeVariable_Long("optimist_lock", "", true)
		};
		this.fields = axvFields;
	    }
	    
	    public long getIdDeinTarjPrec() throws InvalidRequest {
		// Index 0 is id_dein_tarj_prec, index 1 num_orden_new and index 2 optimist_lock; inserting
		// a field before these shifts all three getters.
		return ((Long)(readFieldValue(fields[0], true))).longValue();
	    }
	    public long getNumOrdenNew() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[1], true))).longValue();
	    }
	    public long getOptimistLock() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[2], true))).longValue();
	    }
	}
    }
    
    
    public static class __CenOpeDeinChgOrdTarjPrec__ extends ExchangeStructure {
	public __CenOpeDeinChgOrdTarjPrec__() {
	    super("CenOpeDeinChgOrdTarjPrec", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new TarjPrecChgOrdList()
	    };
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public TarjPrecChgOrdList getTarjPrecChgOrdList() throws InvalidRequest {
	    // Reads instance 0, the one list this root holds.
	    return (TarjPrecChgOrdList) readFinalStructureForRead(0).readInstance(0);
	}
    }
}
