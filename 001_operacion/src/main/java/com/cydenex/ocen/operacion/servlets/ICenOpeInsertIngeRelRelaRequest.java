/*
 * Declares a read-only request whose root structure holds one EnlaceList, which in turn holds
 * Enlace entries that each carry two Long ids, IdRelaApuntes and IdIngeIncidencia. Each structure
 * registers its children in its protected constructor and stores the start index that the append
 * call returns. Getters then address a child by that index plus a fixed offset. The public
 * no-argument constructors fix each structure's name and flags, then install a
 * StructureArrangerNudeImpl on it. Reading runs from getEnlaceList on the root, to getEnlaceCount
 * and getEnlace(index) on the list, to the two id getters on each entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInsertIngeRelRelaRequest extends Request, IValidable {
	

public EnlaceList getEnlaceList() 
	throws InvalidRequest;


public class __CenOpeInsertIngeRelRela__ extends ExchangeStructure {

	
/**
 * Start index of this structure's complex definitions, as returned by appendComplexDefinitions;
 * offset 0 is the EnlaceList.
 */
private int nInitialComplexDefinition;


protected __CenOpeInsertIngeRelRela__(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeStructure[] complexDefinitions = {
		
		new EnlaceList()	};
	nInitialComplexDefinition = super.appendComplexDefinitions(complexDefinitions);    
	}


public __CenOpeInsertIngeRelRela__() {
	this("CenOpeInsertIngeRelRela", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public EnlaceList getEnlaceList() throws InvalidRequest {
	// Reads instance 0 of the EnlaceList definition, so only the first list is reachable through
	// this getter.
	return  (EnlaceList)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(0);
	}


}


public class EnlaceList extends ExchangeStructure {

	
private int nInitialComplexDefinition;


protected EnlaceList(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeStructure[] complexDefinitions = {
		
		new Enlace()	};
	nInitialComplexDefinition = super.appendComplexDefinitions(complexDefinitions);    
	}


public EnlaceList() {
	this("EnlaceList", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


/**
 * Pair with getEnlace: indexes 0 to this count minus 1 address the Enlace instances counted here.
 */
public int getEnlaceCount() throws InvalidRequest {
	return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
	}


public Enlace getEnlace(int index) throws InvalidRequest {
	return  (Enlace)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(index);
	}


public static class Enlace extends ExchangeStructure {

	
private int nInitialSimpleDefinition;


protected Enlace(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeVariable[] simpleDefinitions = {
		
		new ExchangeVariable_Long("IdRelaApuntes", "", true),
		
		new ExchangeVariable_Long("IdIngeIncidencia", "", true)	};
	nInitialSimpleDefinition = super.appendSimpleDefinitions(simpleDefinitions);    
	}


public Enlace() {
	// Enlace is the only structure in this request built with both flags set to true; the root and
	// EnlaceList pass false for both.
	this("Enlace", true, true);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public Long getIdRelaApuntes () throws InvalidRequest {
	// Offsets 0 and 1 follow the order of the array given to appendSimpleDefinitions, so
	// reordering that array changes which id each getter reads.
	return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
	}


public Long getIdIngeIncidencia () throws InvalidRequest {
	return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
	}


}


}


}
