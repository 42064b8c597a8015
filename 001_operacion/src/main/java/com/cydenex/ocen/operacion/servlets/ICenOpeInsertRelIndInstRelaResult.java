/*
 * Declares the result for the same IndInstRela insert, which writes back four Long values:
 * idIndInstRela, idIndInst, idRela and optLock. The root registers one IndInstRela definition.
 * setIndInstRela places the supplied structure as its instance, then refreshes that definition.
 * Each setter on IndInstRela writes its value by start index plus offset and then calls
 * updateSimpleStructure on the same definition, so each pair of calls must stay together and use
 * the same offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInsertRelIndInstRelaResult extends Result, IValidable {
	

public void setIndInstRela(IndInstRela indInstRela) 
	throws InvalidResult;


public class __CenOpeInsertRelIndInstRela__ extends ExchangeStructure {

	
/**
 * Start index from appendComplexDefinitions; offset 0 is the IndInstRela definition written by
 * setIndInstRela.
 */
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


public void setIndInstRela(IndInstRela indInstRela) throws InvalidResult {
	readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(indInstRela);
	super.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}


}


public class IndInstRela extends ExchangeStructure {

	
private int nInitialSimpleDefinition;


protected IndInstRela(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	// Setters use offsets 0 to 3 in exactly this order, so idIndInst sits at offset 1 here though
	// it is at offset 0 in the request.
	ExchangeVariable[] simpleDefinitions = {
	
		new ExchangeVariable_Long("idIndInstRela", "", true),
		
		new ExchangeVariable_Long("idIndInst", "", true),
		
		new ExchangeVariable_Long("idRela", "", true),
		
		new ExchangeVariable_Long("optLock", "", true)	};
	nInitialSimpleDefinition = super.appendSimpleDefinitions(simpleDefinitions);    
	}


public IndInstRela() {
	// Built with the name indInstRela and both flags false, the same as the request's IndInstRela.
	this("indInstRela", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public void setIdIndInstRela(Long  idIndInstRela) throws InvalidResult {
	this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], idIndInstRela);
	this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}


public void setIdIndInst(Long  idIndInst) throws InvalidResult {
	this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], idIndInst);
	this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	}


public void setIdRela(Long  idRela) throws InvalidResult {
	this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], idRela);
	this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	}


public void setOptLock(Long  optLock) throws InvalidResult {
	this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], optLock);
	this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
	}


}


}
