/*
 * Declares a result type as a tree of exchange structures. The root holds one ActionList slot,
 * ActionList holds a slot of Action entries, and each Action carries a single long field named
 * action_id. Each protected constructor registers its child definitions with the superclass and
 * keeps the start index that appendComplexDefinitions or appendSimpleDefinitions returns, and the
 * setters add a fixed offset to that index to reach their slot. The public no-argument
 * constructors fix the wire name and flags, then install a StructureArrangerNudeImpl2. Every write
 * is followed by an update call on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidResult;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Requires only setActionList. The nested root class below offers a method with the same signature
 * but does not declare that it implements this interface.
 */
public interface ICenOpeDeleteWorkPermissionActionOutResult extends isf.servlets.Result, isf.servlets.IValidable {

	/**
	 * The parameter type is the nested static ActionList class declared further down in this same
	 * interface.
	 */
	public void setActionList(com.cydenex.ocen.operacion.servlets.ICenOpeDeleteWorkPermissionActionOutResult.ActionList p_ActionList) throws isf.servlets.InvalidResult;

	class __CenOpeDeleteWorkPermissionActionOut__ extends ExchangeStructure3 {
	/**
	 * Start of this structure's complex definitions in the superclass's list; the setter's offset
	 * 0 is counted from here.
	 */
	private int nInitialComplexDefinition;
	protected __CenOpeDeleteWorkPermissionActionOut__(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// This local array is separate from the inherited complexDefinitions field that
		// setActionList reads. Its single entry becomes offset 0 from nInitialComplexDefinition.
		ExchangeStructure[] complexDefinitions = {
		new ActionList()
		};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
/************************************************************
 * __CenOpeDeleteWorkPermissionActionOut__
 ************************************************************/
	public __CenOpeDeleteWorkPermissionActionOut__() {
		// Passes false for both bRepeatable and bMandatory under the wire name
		// CenOpeDeleteWorkPermissionActionOut.
		this("CenOpeDeleteWorkPermissionActionOut",false,false);
		// Only this public constructor installs the arranger, and it does so after the protected
		// constructor has registered the definitions.
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * void setActionList(com.cydenex.ocen.operacion.servlets.ICenOpeDeleteWorkPermissionActionOutResult$ActionList ActionList)
 ************************************************************/
	public void setActionList(ActionList ActionList) throws InvalidResult {
		// Offset 0 selects the ActionList slot, the only complex definition registered for the
		// root.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(ActionList);
		// Both calls must use the same offset so that the refreshed definition is the one just
		// written.
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
	}


/*************************************************************************
 * TYPE : (__CenOpeDeleteWorkPermissionActionOut__)
 *************************************************************************/
	public static class ActionList extends ExchangeStructure3 {
	private int nInitialComplexDefinition;
	protected ActionList(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeStructure[] complexDefinitions = {
		new Action()
		};
		// Action is the only complex child, so it sits at offset 0 for addAction and removeAction.
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
/************************************************************
 * ActionList
 ************************************************************/
	public ActionList() {
		this("ActionList",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * void addAction(com.cydenex.ocen.operacion.servlets.ICenOpeDeleteWorkPermissionActionOutResult$ActionList$Action Action)
 ************************************************************/
	public void addAction(Action Action) throws InvalidResult {
		// Unlike setActionList's writeOnlyInstance, this calls addInstance, so each call adds one
		// more Action to the slot.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(Action);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
/************************************************************
 * void removeAction(int nInstance)
 ************************************************************/
	public void removeAction(int nInstance) throws InvalidResult {
		// nInstance goes straight to removeInstance with no range check here.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nInstance);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}


/*************************************************************************
 * TYPE : (__CenOpeDeleteWorkPermissionActionOut__)(ActionList)
 *************************************************************************/
	public static class Action extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected Action(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("action_id","",true)
		};
		// action_id is the only simple field, so setActionId uses offset 0.
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
/************************************************************
 * Action
 ************************************************************/
	public Action() {
		// Passes true for bRepeatable, the only structure in this file to do so, matching
		// ActionList's add and remove methods.
		this("Action",true,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * void setActionId(Long ActionId)
 ************************************************************/
	public void setActionId(Long ActionId) throws InvalidResult {
		// Takes a boxed Long, so a null value reaches writeFieldValueObj unchanged.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],ActionId);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}
	}
	}

}
