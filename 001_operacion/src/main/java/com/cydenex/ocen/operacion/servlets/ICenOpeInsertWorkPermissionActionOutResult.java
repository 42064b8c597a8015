/*
 * Declares the result that returns the created action's id and its lock value inside a
 * CenOpeWorkPermissionActionId structure. The root registers that one structure.
 * setCenOpeWorkPermissionActionId stores it as the root's instance, then refreshes the definition.
 * The two setters take primitive longs, box them and write them by start index plus offset, each
 * followed by updateSimpleStructure on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInsertWorkPermissionActionOutResult extends Result, IValidable {
	

public void setCenOpeWorkPermissionActionId(CenOpeWorkPermissionActionId cenOpeWorkPermissionActionId) 
	throws InvalidResult;


public class __CenOpeInsertWorkPermissionActionOut__ extends ExchangeStructure {

	
private int nInitialComplexDefinition;


protected __CenOpeInsertWorkPermissionActionOut__(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeStructure[] complexDefinitions = {
		
		new CenOpeWorkPermissionActionId()	};
	nInitialComplexDefinition = super.appendComplexDefinitions(complexDefinitions);    
	}


public __CenOpeInsertWorkPermissionActionOut__() {
	this("CenOpeInsertWorkPermissionActionOut", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public void setCenOpeWorkPermissionActionId(CenOpeWorkPermissionActionId cenOpeWorkPermissionActionId) throws InvalidResult {
	readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(cenOpeWorkPermissionActionId);
	// Refreshes the complex definition at the same offset right after the instance is written.
	super.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}


}


public class CenOpeWorkPermissionActionId extends ExchangeStructure {

	
private int nInitialSimpleDefinition;


protected CenOpeWorkPermissionActionId(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeVariable[] simpleDefinitions = {
		
		new ExchangeVariable_Long("id", "Código de la acción del permiso de trabajo", true),
		
		new ExchangeVariable_Int("optimist_lock", "Optimist_lock", true)	};
	// Start index for id (offset 0) and optimist_lock (offset 1); both setters depend on this
	// array order.
	nInitialSimpleDefinition = super.appendSimpleDefinitions(simpleDefinitions);    
	}


public CenOpeWorkPermissionActionId() {
	this("CenOpeWorkPermissionActionId", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public void setId(long  id) throws InvalidResult {
	// The primitive parameter means id can never be null here; it is boxed with new Long before
	// being written.
	this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id));
	this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}


public void setOptimistLock(long  optimist_lock) throws InvalidResult {
	this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
	this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	}


}


}
