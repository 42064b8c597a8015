/*
 * Declares a request that carries one string cod_estado and a list of Deli entries, each holding
 * two longs: id_deli_descargos and optimist_lock. The root constructor registers the string as its
 * only simple field and Deli as its only complex slot, and the getters reach both at offset 0 of
 * their lists. The list is read by count and index. Each exists method returns false for an empty
 * or null value and also when the read throws InvalidRequest. cod_estado sits on the root once per
 * request, not on each Deli entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidRequest;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Each getter has an exists partner. The nested root class supplies these same signatures.
 */
public interface ICenOpeDeliCambioEstadoDeliINRequest extends isf.servlets.Request, isf.servlets.IValidable {

	public int getDeliCount() throws isf.servlets.InvalidRequest;

	/**
	 * The root's matching getter passes p_indx to readInstance with no range check, so compare it
	 * with getDeliCount first.
	 */
	public com.cydenex.ocen.operacion.servlets.ICenOpeDeliCambioEstadoDeliINRequest.Deli getDeli(int p_indx) throws isf.servlets.InvalidRequest;

	public boolean existsDeli();

	/**
	 * Returns the String field, or null when it is absent, which existsCodEstado reports as false.
	 */
	public String getCodEstado() throws isf.servlets.InvalidRequest;

	public boolean existsCodEstado();

	class __CenOpeDeliCambioEstadoDeliIN__ extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	/**
	 * Separate start indices are kept because the simple and complex lists are registered
	 * separately.
	 */
	private int nInitialComplexDefinition;
	protected __CenOpeDeliCambioEstadoDeliIN__(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// cod_estado is the only simple field, so getCodEstado uses offset 0.
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_String("cod_estado","estado",true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		// Deli is the only complex child, so the list getters use offset 0.
		ExchangeStructure[] complexDefinitions = {
		new Deli()
		};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
/************************************************************
 * __CenOpeDeliCambioEstadoDeliIN__
 ************************************************************/
	public __CenOpeDeliCambioEstadoDeliIN__() {
		// Root is registered with both flags false.
		this("CenOpeDeliCambioEstadoDeliIN",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * int getDeliCount()
 ************************************************************/
	public int getDeliCount() throws InvalidRequest {
		// Returns the instance count of the Deli slot. existsDeli maps a count of 0 to false and a
		// count of 2 to true.
		return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	}
/************************************************************
 * com.cydenex.ocen.operacion.servlets.ICenOpeDeliCambioEstadoDeliINRequest$Deli getDeli(int nInstance)
 ************************************************************/
	public Deli getDeli(int nInstance) throws InvalidRequest {
		// The cast matches the Deli type registered at offset 0.
		return (Deli)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
	}
/************************************************************
 * boolean existsDeli()
 ************************************************************/
	public boolean existsDeli() {
		try {
		// A swallowed InvalidRequest also yields false, so false does not prove the list is empty.
		return getDeliCount() > 0;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
/************************************************************
 * String getCodEstado()
 ************************************************************/
	public String getCodEstado() throws InvalidRequest {
		// Casts to String, matching the ExchangeVariable_String registered at this offset.
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
	}
/************************************************************
 * boolean existsCodEstado()
 ************************************************************/
	public boolean existsCodEstado() {
		try {
		// Returns false for a null value or a failed read.
		return getCodEstado() != null;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
	}


/*************************************************************************
 * TYPE : Deli(__CenOpeDeliCambioEstadoDeliIN__)
 *************************************************************************/
	public static class Deli extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected Deli(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// id_deli_descargos is offset 0 and optimist_lock is offset 1; both getters rely on this
		// order.
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_deli_descargos","id of Deli",true),
		new ExchangeVariable_Long("optimist_lock","optimist_lock",true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
/************************************************************
 * Deli
 ************************************************************/
	public Deli() {
		// Passes true for bRepeatable, consistent with the root reading Deli entries by count and
		// index.
		this("Deli",true,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * Long getIdDeliDescargos()
 ************************************************************/
	public Long getIdDeliDescargos() throws InvalidRequest {
		// Reads offset 0, id_deli_descargos, for this one entry.
		return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
	}
/************************************************************
 * boolean existsIdDeliDescargos()
 ************************************************************/
	public boolean existsIdDeliDescargos() {
		try {
		return getIdDeliDescargos() != null;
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
		// Returns false when optimist_lock is null or unreadable, regardless of id_deli_descargos.
		try {
		return getOptimistLock() != null;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
	}

}
