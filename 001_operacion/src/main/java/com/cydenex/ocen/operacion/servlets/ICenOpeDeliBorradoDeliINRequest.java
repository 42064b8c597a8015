/*
 * Declares a request whose root carries two long fields, id_deli and optimist_lock, and no nested
 * structures. The constructor registers both fields and saves their start index. getIdDeli reads
 * offset 0 and getOptimistLock reads offset 1. Each exists method returns false when the value is
 * null or when the read throws InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidRequest;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Each getter has an exists partner. The nested root class provides these same signatures.
 */
public interface ICenOpeDeliBorradoDeliINRequest extends isf.servlets.Request, isf.servlets.IValidable {

	public Long getIdDeli() throws isf.servlets.InvalidRequest;

	public boolean existsIdDeli();

	public Long getOptimistLock() throws isf.servlets.InvalidRequest;

	public boolean existsOptimistLock();

	class __CenOpeDeliBorradoDeliIN__ extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected __CenOpeDeliBorradoDeliIN__(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// Array order sets the offsets: id_deli is 0 and optimist_lock is 1.
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_deli","id of indisp",true),
		new ExchangeVariable_Long("optimist_lock","optimist_lock",true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
/************************************************************
 * __CenOpeDeliBorradoDeliIN__
 ************************************************************/
	public __CenOpeDeliBorradoDeliIN__() {
		// Registered with both flags false under the name CenOpeDeliBorradoDeliIN.
		this("CenOpeDeliBorradoDeliIN",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * Long getIdDeli()
 ************************************************************/
	public Long getIdDeli() throws InvalidRequest {
		// Casts to Long, the type of the ExchangeVariable_Long registered at offset 0.
		return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
	}
/************************************************************
 * boolean existsIdDeli()
 ************************************************************/
	public boolean existsIdDeli() {
		try {
		// A thrown InvalidRequest and a null value both give false.
		return getIdDeli() != null;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
/************************************************************
 * Long getOptimistLock()
 ************************************************************/
	public Long getOptimistLock() throws InvalidRequest {
		// Offset 1 reads optimist_lock.
		return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
	}
/************************************************************
 * boolean existsOptimistLock()
 ************************************************************/
	public boolean existsOptimistLock() {
		try {
		// Returns false for a missing optimist_lock independently of whether id_deli is present.
		return getOptimistLock() != null;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
	}

}
