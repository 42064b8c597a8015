/*
 * Builds the result tree for an insulation state change: a root holding one insulations_list,
 * which holds any number of insulation entries with two Long fields each. Each constructor
 * registers its child definitions and keeps the returned index as a base. Each setter adds a fixed
 * offset to that base, writes, and then calls the matching update method on the same definition.
 * Callers fill Insulation objects, add them to an InsulationsList, then set that list on the root.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePeTrChangeInsuStateOutResult extends isf.servlets.Result, isf.servlets.IValidable {
	public void setInsulationsList(InsulationsList insulations_list) throws isf.servlets.InvalidResult;
	public static class __CenOpePeTrChangeInsuStateOut__ extends isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected __CenOpePeTrChangeInsuStateOut__ (String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			isf.servlets.ExchangeStructure[] complexDefinitions = {new InsulationsList()};
			// The returned value is this class's base index. The setter uses it with offset 0, so
			// the array order here decides which slot it reaches.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpePeTrChangeInsuStateOut__ () {
			this("CenOpePeTrChangeInsuStateOut",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public void setInsulationsList(InsulationsList insulations_list) throws isf.servlets.InvalidResult {
			// The list is declared with bRepeatable false and is written with writeOnlyInstance,
			// while the entries inside it are added one at a time.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(insulations_list);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
	public static class InsulationsList extends isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected InsulationsList (String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			isf.servlets.ExchangeStructure[] complexDefinitions = {new Insulation()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public InsulationsList () {
			this("insulations_list",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public void addInsulation(Insulation insulation) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(insulation);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeInsulation(int idx) throws isf.servlets.InvalidResult {
			// idx selects which previously added insulation entry to drop, and the definition is
			// updated after removal just as after adding.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(idx);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	/**
	 * Declared inside InsulationsList, so other code reaches it through that class. Its true
	 * repeatable flag matches the addInstance calls that put several entries in one list.
	 */
	public static class Insulation extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		protected Insulation (String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			isf.servlets.ExchangeVariable[] simpleDefinitions = {new  isf.servlets.ExchangeVariable_Long("insulation_id","Id. del aislamiento que cambia de estado",true), 				new  isf.servlets.ExchangeVariable_Long("optimist_lock","",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public Insulation () {
			this("insulation",true,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public void setInsulationId(Long insulation_id) throws isf.servlets.InvalidResult {
			// Offset 0 is insulation_id and offset 1 is optimist_lock, following the array order
			// in the constructor.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],insulation_id);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(Long optimist_lock) throws isf.servlets.InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
	}
}
