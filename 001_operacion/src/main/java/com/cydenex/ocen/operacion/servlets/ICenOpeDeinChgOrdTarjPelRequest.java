/*
 * Describes a request that reorders cards: a root holds one TarjPelChgOrdList, whose repeatable
 * TarjPelChgOrdReg records carry three Long fields. Definitions are assigned directly, so the list
 * getter and the record getters read at indexes from zero in array order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinChgOrdTarjPelRequest extends Request, IValidable {
    public TarjPelChgOrdList getTarjPelChgOrdList() throws InvalidRequest;

    public static class TarjPelChgOrdList extends ExchangeStructure {
	public TarjPelChgOrdList() {
	    super("TarjPelChgOrdList", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new TarjPelChgOrdReg()
	    };
	    // The record definition lands at index 0, which the count and instance getters read.
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public int getTarjPelChgOrdRegCount() throws InvalidRequest {
	    return readFinalStructureForRead(0).readInstanceCount();
	}
	public TarjPelChgOrdReg getTarjPelChgOrdReg(int n) throws InvalidRequest {
	    // Keep n between 0 and getTarjPelChgOrdRegCount() minus 1; each call returns the record
	    // read at that position.
	    return (TarjPelChgOrdReg) readFinalStructureForRead(0).readInstance(n);
	}
	
	public static class TarjPelChgOrdReg extends ExchangeStructure {
	    public TarjPelChgOrdReg() {
		super("TarjPelChgOrdReg", true, true);
		ExchangeVariable axvFields[] = {
		     new ExchangeVariable_Long("id_dein_agr_tarj", "", true)
		    ,new ExchangeVariable_Long("num_orden_new", "", true)
		    ,new ExchangeVariable_Long("optimist_lock", "", true)
		};
		this.fields = axvFields;
	    }
	    
	    public long getIdDeinAgrTarj() throws InvalidRequest {
		// Reads index 0, id_dein_agr_tarj, and unboxes it; index 1 is num_orden_new and index 2 is
		// optimist_lock, matching axvFields.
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
    
    
    public static class __CenOpeDeinChgOrdTarjPel__ extends ExchangeStructure {
	public __CenOpeDeinChgOrdTarjPel__() {
	    super("CenOpeDeinChgOrdTarjPel", false, false);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new TarjPelChgOrdList()
	    };
	    this.complexDefinitions = axsComplexDefinitions;
	}
	
	public TarjPelChgOrdList getTarjPelChgOrdList() throws InvalidRequest {
	    // Returns the first list instance, the only one the root defines.
	    return (TarjPelChgOrdList) readFinalStructureForRead(0).readInstance(0);
	}
    }
}
