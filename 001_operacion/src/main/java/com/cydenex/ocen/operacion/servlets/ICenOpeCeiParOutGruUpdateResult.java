/*
 * Describes the result of a grouped update as a tree of exchange structures that a handler fills
 * in. The root has two list slots, lis_par_modi and lis_par_nue. Each list holds repeatable par
 * entries with two Long fields, id_par_out and optimist_lock. A handler sets the fields on each
 * par, adds the entries to a list with addPar, and then places each list on the root with its
 * setter. Every write finds its slot by adding a fixed position to a base offset stored at
 * construction, so those positions must follow the order of the definition arrays.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The two setters have the same signatures as the root structure's public methods, and both throw
 * InvalidResult.
 */
public interface ICenOpeCeiParOutGruUpdateResult extends Result, IValidable {
	
	void setLisParModi(LisParModi lis_par_modi) throws InvalidResult;
		
	void setLisParNue(LisParNue lis_par_nue) throws InvalidResult;
	
	static class __CenOpeCeiParOutGruUpdate__ extends ExchangeStructure {

		/**
		 * Base offset returned by appendComplexDefinitions. Position 0 is lis_par_modi and
		 * position 1 is lis_par_nue, in array order.
		 */
		private int nInitialComplexDefinition;
	
		protected __CenOpeCeiParOutGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The flags reach super as mandatory then repeatable, the reverse of this
			// constructor's order. The public constructor passes false for both, so the order does
			// not change them here.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = {
				new LisParModi(),
				new LisParNue()
			};
			
			// Stores the returned base so the setters can reach these slots as base plus 0 and
			// base plus 1.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		
		}
	
		public __CenOpeCeiParOutGruUpdate__() {
			this("CenOpeCeiParOutGruUpdate", false, false);
			// This runs after the delegated constructor has appended the definitions, so the
			// arranger gets a structure whose slots already exist.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setLisParModi(LisParModi lis_par_modi) throws InvalidResult {
			// writeOnlyInstance places one list in the slot, unlike addPar on the lists. The
			// updateComplexStructure call that follows names the same position, so both indexes
			// must change together.
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(lis_par_modi);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
		public void setLisParNue(LisParNue lis_par_nue) throws InvalidResult {
			// Position 1 follows from the array order. Swapping LisParModi and LisParNue in the
			// constructor would send this list to the lis_par_modi slot.
			readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(lis_par_nue);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 1]);
		}
		
	}


	/**
	 * List structure whose only complex slot holds repeatable Par entries.
	 */
	static class LisParModi extends ExchangeStructure {

		private int nInitialComplexDefinition;
	
		protected LisParModi(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = {
				new Par()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		
		}
	
		public LisParModi() {
			this("lis_par_modi", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void addPar(Par par) throws InvalidResult {
			// Adds one par entry to the slot at base plus 0, then updates that same slot.
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(par);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
		public void removePar(int nIndex) throws InvalidResult {
			// nIndex selects which par instance in the slot at base plus 0 is removed.
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
	
	
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;
		
			protected Par(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_Long("id_par_out", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				
				// Base for the two Long fields: id_par_out at plus 0 and optimist_lock at plus 1,
				// as the setters below use them.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			}
		
			public Par() {
				// Given this constructor's parameter order, the flags arrive as repeatable true
				// and mandatory true.
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			
			public void setIdParOut(Long id_par_out) throws InvalidResult {
				// Writes the value first, then calls updateSimpleStructure on the same definition.
				// The Long is handed to writeFieldValueObj as received, null included.
				writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], id_par_out);
				updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			
			
			public void setOptimistLock(Long optimist_lock) throws InvalidResult {
				// Same write-then-update pair, at position 1.
				writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], optimist_lock);
				updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
			
		
		}
		


	}

	
	/**
	 * Same shape as LisParModi, but with its own nested Par class, so the two list types cannot
	 * stand in for each other in the root's setters.
	 */
	static class LisParNue extends ExchangeStructure {

		private int nInitialComplexDefinition;
	
		protected LisParNue(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = {
				new Par()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		
		}
	
		public LisParNue() {
			this("lis_par_nue", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void addPar(Par par) throws InvalidResult {
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(par);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
		public void removePar(int nIndex) throws InvalidResult {
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
	
	
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;
		
			protected Par(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_Long("id_par_out", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			}
		
			public Par() {
				// Passes true for both flags, while the list constructors above pass false.
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			
			public void setIdParOut(Long id_par_out) throws InvalidResult {
				// Writes id_par_out at position 0, then updates that definition.
				writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], id_par_out);
				updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			
			
			public void setOptimistLock(Long optimist_lock) throws InvalidResult {
				writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], optimist_lock);
				updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
			
		
		}
		


	}

	
	
	
}
