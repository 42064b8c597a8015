/*
 * Declares a request that carries one long id_deli_descargos and two lists of Indisp entries, all
 * read through getters. The root constructor registers the simple field first, then the two
 * complex slots: IndispAsoc at offset 0 and IndispDesasoc at offset 1. Every getter reaches its
 * slot by adding that offset to the index saved at registration. Count and item getters may throw
 * InvalidRequest. Each exists method folds both a thrown InvalidRequest and an absent value into
 * false, so callers can test before reading. IndispAsoc holds only id_indisp, while IndispDesasoc
 * also holds optimist_lock.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidRequest;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Each getter is paired with an exists method. The nested root class supplies methods with these
 * same signatures.
 */
public interface ICenOpeDeliAsocDesasocIndispsINRequest extends isf.servlets.Request, isf.servlets.IValidable {

	public int getIndispAsocCount() throws isf.servlets.InvalidRequest;

	/**
	 * The root's matching getter passes the index to readInstance with no range check of its own,
	 * so compare it against getIndispAsocCount first.
	 */
	public com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsINRequest.IndispAsoc getIndispAsoc(int p_indx) throws isf.servlets.InvalidRequest;

	public boolean existsIndispAsoc();

	public int getIndispDesasocCount() throws isf.servlets.InvalidRequest;

	public com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsINRequest.IndispDesasoc getIndispDesasoc(int p_indx) throws isf.servlets.InvalidRequest;

	public boolean existsIndispDesasoc();

	/**
	 * Returns a boxed Long. existsIdDeliDescargos treats a null result as absent.
	 */
	public Long getIdDeliDescargos() throws isf.servlets.InvalidRequest;

	public boolean existsIdDeliDescargos();

	class __CenOpeDeliAsocDesasocIndispsIN__ extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	/**
	 * Separate start indices are kept because simple and complex definitions are registered in two
	 * different lists.
	 */
	private int nInitialComplexDefinition;
	protected __CenOpeDeliAsocDesasocIndispsIN__(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_deli_descargos","id of Deli",true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		// IndispAsoc is offset 0 and IndispDesasoc is offset 1 from nInitialComplexDefinition. The
		// getters below hard-code these offsets, so reordering this array would swap the lists.
		ExchangeStructure[] complexDefinitions = {
		new IndispAsoc(),
		new IndispDesasoc()
		};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
/************************************************************
 * __CenOpeDeliAsocDesasocIndispsIN__
 ************************************************************/
	public __CenOpeDeliAsocDesasocIndispsIN__() {
		// The root is registered with both flags false, under the name
		// CenOpeDeliAsocDesasocIndispsIN.
		this("CenOpeDeliAsocDesasocIndispsIN",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * int getIndispAsocCount()
 ************************************************************/
	public int getIndispAsocCount() throws InvalidRequest {
		// Returns the instance count of slot 0. existsIndispAsoc turns a count of 0 into false and
		// a count of 3 into true.
		return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	}
/************************************************************
 * com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsINRequest$IndispAsoc getIndispAsoc(int nInstance)
 ************************************************************/
	public IndispAsoc getIndispAsoc(int nInstance) throws InvalidRequest {
		// The cast matches the IndispAsoc type registered at offset 0. If the registered type and
		// the cast disagreed, Java would throw ClassCastException.
		return (IndispAsoc)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
	}
/************************************************************
 * boolean existsIndispAsoc()
 ************************************************************/
	public boolean existsIndispAsoc() {
		try {
		// Any InvalidRequest raised while counting is swallowed. A false result therefore means
		// either no entries or an unreadable slot, and callers cannot tell these apart.
		return getIndispAsocCount() > 0;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
/************************************************************
 * int getIndispDesasocCount()
 ************************************************************/
	public int getIndispDesasocCount() throws InvalidRequest {
		// Offset 1 selects IndispDesasoc, the second complex definition.
		return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
	}
/************************************************************
 * com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsINRequest$IndispDesasoc getIndispDesasoc(int nInstance)
 ************************************************************/
	public IndispDesasoc getIndispDesasoc(int nInstance) throws InvalidRequest {
		// Uses the same unchecked index handling as getIndispAsoc, but on slot 1.
		return (IndispDesasoc)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(nInstance);
	}
/************************************************************
 * boolean existsIndispDesasoc()
 ************************************************************/
	public boolean existsIndispDesasoc() {
		try {
		return getIndispDesasocCount() > 0;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
/************************************************************
 * Long getIdDeliDescargos()
 ************************************************************/
	public Long getIdDeliDescargos() throws InvalidRequest {
		// Offset 0 of the simple list is id_deli_descargos, the root's only simple field. Every
		// getter in this file passes false as readFieldValue's second argument.
		return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
	}
/************************************************************
 * boolean existsIdDeliDescargos()
 ************************************************************/
	public boolean existsIdDeliDescargos() {
		try {
		// Returns false both when the value is null and when the read throws.
		return getIdDeliDescargos() != null;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
	}


/*************************************************************************
 * TYPE : IndispAsoc(__CenOpeDeliAsocDesasocIndispsIN__)
 *************************************************************************/
	public static class IndispAsoc extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected IndispAsoc(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_indisp","id of id_indisp",true)
		};
		// id_indisp is this entry's only field, at offset 0.
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
/************************************************************
 * IndispAsoc
 ************************************************************/
	public IndispAsoc() {
		// Passes true for bRepeatable, consistent with the root reading these entries by count and
		// index.
		this("Indisp_asoc",true,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * Long getIdIndisp()
 ************************************************************/
	public Long getIdIndisp() throws InvalidRequest {
		return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
	}
/************************************************************
 * boolean existsIdIndisp()
 ************************************************************/
	public boolean existsIdIndisp() {
		try {
		return getIdIndisp() != null;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
	}


/*************************************************************************
 * TYPE : IndispDesasoc(__CenOpeDeliAsocDesasocIndispsIN__)
 *************************************************************************/
	public static class IndispDesasoc extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected IndispDesasoc(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// id_indisp is offset 0 and optimist_lock is offset 1; getIdIndisp and getOptimistLock
		// rely on this order.
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_indisp","id of id_indisp",true),
		new ExchangeVariable_Long("optimist_lock","optimist_lock",true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
/************************************************************
 * IndispDesasoc
 ************************************************************/
	public IndispDesasoc() {
		// Registered as repeatable under the wire name Indisp_desasoc.
		this("Indisp_desasoc",true,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * Long getIdIndisp()
 ************************************************************/
	public Long getIdIndisp() throws InvalidRequest {
		return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
	}
/************************************************************
 * boolean existsIdIndisp()
 ************************************************************/
	public boolean existsIdIndisp() {
		try {
		return getIdIndisp() != null;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
/************************************************************
 * Long getOptimistLock()
 ************************************************************/
	public Long getOptimistLock() throws InvalidRequest {
		// Offset 1 reads optimist_lock, a field that this file's IndispAsoc does not have.
		return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
	}
/************************************************************
 * boolean existsOptimistLock()
 ************************************************************/
	public boolean existsOptimistLock() {
		// Returns false when optimist_lock is null or unreadable, even if id_indisp is present.
		try {
		return getOptimistLock() != null;
		} catch (InvalidRequest ex) {
		return false;
		}
	}
	}

}
