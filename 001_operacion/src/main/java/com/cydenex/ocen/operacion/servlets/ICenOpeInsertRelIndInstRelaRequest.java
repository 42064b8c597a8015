/*
 * Declares a read-only request whose root holds one IndInstRela carrying two Long ids, idIndInst
 * and idRela. The root registers IndInstRela in its protected constructor and keeps the start
 * index that appendComplexDefinitions returns. IndInstRela registers its two ids the same way and
 * reads each by start index plus offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInsertRelIndInstRelaRequest extends Request, IValidable {
	

public IndInstRela getIndInstRela() 
	throws InvalidRequest;


public class __CenOpeInsertRelIndInstRela__ extends ExchangeStructure {

	
private int nInitialComplexDefinition;


protected __CenOpeInsertRelIndInstRela__(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeStructure[] complexDefinitions = {
		
		new IndInstRela()	};
	nInitialComplexDefinition = super.appendComplexDefinitions(complexDefinitions);    
	}


public __CenOpeInsertRelIndInstRela__() {
	this("CenOpeInsertRelIndInstRela", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public IndInstRela getIndInstRela() throws InvalidRequest {
	// Only instance 0 is read, so any further IndInstRela instances are not reachable through this
	// interface.
	return  (IndInstRela)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(0);
	}


}


public class IndInstRela extends ExchangeStructure {

	
private int nInitialSimpleDefinition;


protected IndInstRela(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeVariable[] simpleDefinitions = {
		
		new ExchangeVariable_Long("idIndInst", "", true),
		
		new ExchangeVariable_Long("idRela", "", true)	};
	nInitialSimpleDefinition = super.appendSimpleDefinitions(simpleDefinitions);    
	}


public IndInstRela() {
	this("indInstRela", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public Long getIdIndInst () throws InvalidRequest {
	// Offsets 0 and 1 match the constructor's array order; the result counterpart lays out four
	// ids in another order, so its offsets differ.
	return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
	}


public Long getIdRela () throws InvalidRequest {
	return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
	}


}


}
