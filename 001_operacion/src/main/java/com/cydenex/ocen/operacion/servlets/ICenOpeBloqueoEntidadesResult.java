/*
 * Holds the result-side definition of the CenOpeBloqueoEntidades structure: a root holds one
 * Central, which collects repeatable Datos records carrying a record id and an optimist_lock
 * value. Datos setters write one field each, Central.addDatos and removeDatos edit its Datos list,
 * and the root's setCentral writes its single Central. Every write is followed by an update call
 * on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeBloqueoEntidadesResult extends Result, IValidable {

	void setCentral (Central Central) throws InvalidResult;

class Central extends ExchangeStructure {


public static class Datos extends ExchangeStructure {
	private int nInitialSimpleDefinition;

	protected Datos (String strName, boolean bRepeatable, boolean bMandatory) {
		super (strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_Long ("id_cenope_bloqueo_entidades","Identificador de registro",true) ,
			new ExchangeVariable_Long ("optimist_lock","Optimist",true) 
		};

		// Both fields are declared with the third true argument, unlike the request-side Datos,
		// where the id and optimist_lock lack it.
		nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
	} 

	public Datos () {
		this ("Datos", true, true);
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 
 
	public void setIdCenopeBloqueoEntidades (long id_cenope_bloqueo_entidades) throws InvalidResult {
		writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],
			new Long (id_cenope_bloqueo_entidades));

		// Writes first, then hands the same definition to updateSimpleStructure; both calls must
		// use the same offset, position 0 for the id here.
		updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
	}
 
	public void setOptimistLock (long optimist_lock) throws InvalidResult {
		writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1],
			new Long (optimist_lock));

		updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
	}
}

	private int nInitialComplexDefinition;

	protected Central (String strName, boolean bRepeatable, boolean bMandatory) {
		super (strName, bMandatory, bRepeatable);

		ExchangeStructure[] complexDefinitions = {
			new Datos () 
		};

		nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
	} 

	public Central () {
		this ("Central", false, false);
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 

	public void addDatos (Datos Datos) throws InvalidResult {
		readFinalStructureForWrite (nInitialComplexDefinition + 0).addInstance (Datos);
		// The lookup uses the nInitialComplexDefinition index, while updateComplexStructure takes
		// the inherited complexDefinitions entry at that same position, so both must shift
		// together if definitions are added.
		updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public void removeDatos (int index) throws InvalidResult {
		readFinalStructureForWrite (nInitialComplexDefinition + 0).removeInstance (index);
		updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
	}
}

class __CenOpeBloqueoEntidades__ extends ExchangeStructure {

	private int nInitialComplexDefinition;

	protected __CenOpeBloqueoEntidades__ (String strName, boolean bRepeatable, boolean bMandatory) {
		super (strName, bMandatory, bRepeatable);

		ExchangeStructure[] complexDefinitions = {
			new Central () 
		};

		nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
	} 

	public __CenOpeBloqueoEntidades__ () {
		this ("CenOpeBloqueoEntidades", false, false);
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 

	public void setCentral (Central Central) throws InvalidResult {
		// Uses writeOnlyInstance rather than addInstance, since the Central definition is created
		// with repeatable set to false.
		readFinalStructureForWrite (nInitialComplexDefinition + 0).writeOnlyInstance (Central);
		updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
	}
}
}
