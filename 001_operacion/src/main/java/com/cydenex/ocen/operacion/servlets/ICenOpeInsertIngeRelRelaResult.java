/*
 * Declares the result that returns the same pair of ids per Enlace, filled by writing rather than
 * reading. The root holds EnlaceList instances that are added, or removed by index. Each list
 * holds an Enlace set through setEnlace, and each Enlace takes its two Long ids through setters.
 * Every mutator first writes, through readFinalStructureForWrite or writeFieldValueObj, and then
 * calls an update method on the same definition, so the two calls belong together. Children are
 * registered in protected constructors and addressed by the stored start index plus a fixed
 * offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInsertIngeRelRelaResult extends Result, IValidable {
	

public void addEnlaceList(EnlaceList enlaceList) 
	throws InvalidResult;
public void removeEnlaceList(int index) 
	throws InvalidResult;


public class __CenOpeInsertIngeRelRela__ extends ExchangeStructure {

	
/**
 * Start index returned by appendComplexDefinitions; offset 0 is the EnlaceList definition that
 * both add and remove use.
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


public void addEnlaceList(EnlaceList enlaceList) throws InvalidResult {
	readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(enlaceList);
	// Runs after every change to the instance list, on the definition at the same offset that was
	// just written.
	super.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}


public void removeEnlaceList(int index) throws InvalidResult {
	readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
	super.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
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
	// Here EnlaceList is built with both flags true and Enlace with both false, the reverse of the
	// request's EnlaceList and Enlace.
	this("EnlaceList", true, true);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public void setEnlace(Enlace enlace) throws InvalidResult {
	// Unlike the root, which adds instances, this setter goes through writeOnlyInstance and then
	// refreshes the same definition.
	readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(enlace);
	super.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}


public static class Enlace extends ExchangeStructure {

	
private int nInitialField;


protected Enlace(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bMandatory, bRepeatable);
	ExchangeVariable[] fields = {
	
		new ExchangeVariable_Long("IdRelaApuntes", "", true),
		
		new ExchangeVariable_Long("IdIngeIncidencia", "", true)	};
	// This class registers its ids with appendFields into fields, not simpleDefinitions, and its
	// setters call updateField to match; offsets 0 and 1 follow the array order.
	nInitialField = super.appendFields(fields);    
	}


public Enlace() {
	this("enlace", false, false);
	writeArranger(new StructureArrangerNudeImpl(this));
	}


public void setIdRelaApuntes(Long  IdRelaApuntes) throws InvalidResult {
	this.writeFieldValueObj(fields[nInitialField + 0], IdRelaApuntes);
	this.updateField(fields[nInitialField + 0]);
	}


public void setIdIngeIncidencia(Long  IdIngeIncidencia) throws InvalidResult {
	this.writeFieldValueObj(fields[nInitialField + 1], IdIngeIncidencia);
	this.updateField(fields[nInitialField + 1]);
	}


}


}


}
