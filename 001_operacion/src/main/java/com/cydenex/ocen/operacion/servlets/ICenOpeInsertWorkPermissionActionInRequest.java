/*
 * Declares a read-only request whose root holds one Data structure with a Long action_type and a
 * String action_description. The root registers Data and keeps the start index; getData reads
 * instance 0. Data registers both values in array order and reads each by start index plus offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInsertWorkPermissionActionInRequest extends Request, IValidable {
	

public Data getData() 
	throws InvalidRequest;


public class __CenOpeInsertWorkPermissionActionIn__ extends ExchangeStructure {

	
private int nInitialComplexDefinition;


protected __CenOpeInsertWorkPermissionActionIn__(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeStructure[] complexDefinitions = {
		
		new Data()	};
	nInitialComplexDefinition = super.appendComplexDefinitions(complexDefinitions);    
	}


public __CenOpeInsertWorkPermissionActionIn__() {
	this("CenOpeInsertWorkPermissionActionIn", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public Data getData() throws InvalidRequest {
	return  (Data)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(0);
	}


}


public class Data extends ExchangeStructure {

	
private int nInitialSimpleDefinition;


protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeVariable[] simpleDefinitions = {
		
		new ExchangeVariable_Long("action_type", "", true),
		
		new ExchangeVariable_String("action_description", "", true)	};
	nInitialSimpleDefinition = super.appendSimpleDefinitions(simpleDefinitions);    
	}


public Data() {
	this("Data", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public long getActionType () throws InvalidRequest {
	// Unlike the other getters, this one passes true and unboxes to a primitive long, so a value
	// that comes back as null throws NullPointerException here instead of being returned.
	return ((Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
	}


public String getActionDescription () throws InvalidRequest {
	// Returns whatever object readFieldValue yields, with no unboxing, so a null value reaches the
	// caller as null.
	return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
	}


}


}
