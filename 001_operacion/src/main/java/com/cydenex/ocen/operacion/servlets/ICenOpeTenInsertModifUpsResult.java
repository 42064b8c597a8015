/*
 * Builds the result of the ups insert-or-modify operation as a root structure holding one Global,
 * which holds a list of Ups entries that carry only id_ups and optimist_lock. Unlike the request,
 * these classes are written to: each setter writes through the framework and then calls an update
 * method on the same definition, so the two calls go together. Callers create Ups objects, set
 * their fields, add them to a Global with addUps, and pass that Global to setGlobal.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeTenInsertModifUpsResult extends Result,IValidable {

	void setGlobal(Global myGlobal) throws InvalidResult;

public class __CenOpeTenInsertModifUps__ extends ExchangeStructure  {
	
	private int nInitialComplexDefinition ;	
	
	protected __CenOpeTenInsertModifUps__ (String strName, boolean bRepeatable, boolean bMandatory) {
		// Passes bMandatory before bRepeatable to the ExchangeStructure constructor, the reverse
		// of this constructor's own parameter order; Global and Ups do the same.
		super(strName, bMandatory, bRepeatable);
		ExchangeStructure[] complexDefinitions = {
		      new Global()
		};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	
	public __CenOpeTenInsertModifUps__ () {
		this("CenOpeTenInsertModifUps",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	/**
	 * Writes the Global as the only instance, then updates the complex definition at the same
	 * index.
	 */
	public void setGlobal (Global myGlobal) throws InvalidResult{
		(readFinalStructureForWrite(nInitialComplexDefinition+0)).writeOnlyInstance(myGlobal);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
	}

	
}

public class Global extends ExchangeStructure {
	
	private int nInitialComplexDefinition ;	
	
	protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bMandatory, bRepeatable);
		ExchangeStructure[] complexDefinitions = {
			new Ups()
		};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	
	public Global() {
		this("Global",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public  void addUps(Ups myUps) throws InvalidResult{
		(readFinalStructureForWrite(nInitialComplexDefinition+0)).addInstance(myUps);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
	}
	/**
	 * Removes the entry at position i, then refreshes the list definition.
	 */
	public  void removeUps(int i) throws InvalidResult{
		(readFinalStructureForWrite(nInitialComplexDefinition+0)).removeInstance(i);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
	}
	
		public  static class Ups extends ExchangeStructure {
	
	private int nInitialSimpleDefinition ;	
	
	protected Ups(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bMandatory, bRepeatable);
		ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_Long("id_ups", "", true),
			new ExchangeVariable_Long("optimist_lock", "", true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	
	public Ups() {
		// Both flags are true, so the order of the arguments in the super call makes no difference
		// for Ups.
		this("ups",true,true);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public  void setIdUps(long myIdUps) throws InvalidResult{
		// Boxes the long as a Long before writing, and then calls updateSimpleStructure on the
		// same definition at offset 0.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myIdUps));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}
	public  void setOptimistLock(long myOptimistLock) throws InvalidResult{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(myOptimistLock));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}
	

}
	
}	
	
	
}
