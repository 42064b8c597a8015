/*
 * Declares a result whose root holds one long id_deli_descargos and one repeatable list of
 * IndispAsoc entries, each carrying id_indisp and optimist_lock. Every member here writes rather
 * than reads. The root appends or removes list entries and sets the long, and IndispAsoc sets its
 * own two fields. Each write first locates its slot by adding a fixed offset to the start index
 * saved when the constructor registered the definitions, then calls the matching update method on
 * that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidResult;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Requires the list add and remove methods plus the long setter. The nested root class mirrors
 * these signatures without declaring this interface.
 */
public interface ICenOpeDeliAsocDesasocIndispsOUTResult extends isf.servlets.Result, isf.servlets.IValidable {

	public void addIndispAsoc(com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsOUTResult.IndispAsoc p_IndispAsoc) throws isf.servlets.InvalidResult;

	public void removeIndispAsoc(int p_index) throws isf.servlets.InvalidResult;

	public void setIdDeliDescargos(Long p_IdDeliDescargos) throws isf.servlets.InvalidResult;

	class __CenOpeDeliAsocDesasocIndispsOUT__ extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	/**
	 * Kept apart from nInitialSimpleDefinition because complex and simple definitions are counted
	 * in separate lists.
	 */
	private int nInitialComplexDefinition;
	protected __CenOpeDeliAsocDesasocIndispsOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_deli_descargos","id of id_deli_descargos",true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		// IndispAsoc is the only complex child, so the list methods use offset 0.
		ExchangeStructure[] complexDefinitions = {
		new IndispAsoc()
		};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
/************************************************************
 * __CenOpeDeliAsocDesasocIndispsOUT__
 ************************************************************/
	public __CenOpeDeliAsocDesasocIndispsOUT__() {
		// Root is registered with both flags false.
		this("CenOpeDeliAsocDesasocIndispsOUT",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * void addIndispAsoc(com.cydenex.ocen.operacion.servlets.ICenOpeDeliAsocDesasocIndispsOUTResult$IndispAsoc Indisp_asoc)
 ************************************************************/
	public void addIndispAsoc(IndispAsoc Indisp_asoc) throws InvalidResult {
		// addInstance appends, so each call adds one more entry to the list.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(Indisp_asoc);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
/************************************************************
 * void removeIndispAsoc(int nInstance)
 ************************************************************/
	public void removeIndispAsoc(int nInstance) throws InvalidResult {
		// nInstance goes straight to removeInstance with no range check here.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nInstance);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
/************************************************************
 * void setIdDeliDescargos(Long id_deli_descargos)
 ************************************************************/
	public void setIdDeliDescargos(Long id_deli_descargos) throws InvalidResult {
		// A null Long passes through unchanged.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],id_deli_descargos);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}
	}


/*************************************************************************
 * TYPE : IndispAsoc(__CenOpeDeliAsocDesasocIndispsOUT__)
 *************************************************************************/
	public static class IndispAsoc extends ExchangeStructure3 {
	/**
	 * Start of IndispAsoc's two fields in the superclass's simple list.
	 */
	private int nInitialSimpleDefinition;
	protected IndispAsoc(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// id_indisp is offset 0 and optimist_lock is offset 1. This class has the same wire name
		// as the request-side IndispAsoc but carries one more field.
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_indisp","id of id_indisp",true),
		new ExchangeVariable_Long("optimist_lock","optimist_lock",true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
/************************************************************
 * IndispAsoc
 ************************************************************/
	public IndispAsoc() {
		// Passes true for bRepeatable, matching the root's add and remove methods.
		this("Indisp_asoc",true,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * void setIdIndisp(Long id_indisp)
 ************************************************************/
	public void setIdIndisp(Long id_indisp) throws InvalidResult {
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],id_indisp);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}
/************************************************************
 * void setOptimistLock(Long optimist_lock)
 ************************************************************/
	public void setOptimistLock(Long optimist_lock) throws InvalidResult {
		// Offset 1 writes optimist_lock; reordering the constructor's array would redirect this
		// setter.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],optimist_lock);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	}
	}

}
