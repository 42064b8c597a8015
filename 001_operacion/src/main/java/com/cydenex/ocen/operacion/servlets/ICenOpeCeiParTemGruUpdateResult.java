/*
 * Describes the result of a grouped update as a tree of exchange structures that a handler fills
 * in. The root has two list slots, lis_par_modi and lis_par_nue. In both lists, each repeatable
 * par entry has the Long fields id_par_tem and optimist_lock. A handler sets each par's fields,
 * adds the entries to a list with addPar, and places each list on the root with its setter. Every
 * write finds its slot as a stored base offset plus a fixed position, and is followed by an update
 * call on that same slot.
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
 * The two setters have the same signatures as the root structure's public methods.
 */
public interface ICenOpeCeiParTemGruUpdateResult extends Result, IValidable {
	
	void setLisParModi(LisParModi lis_par_modi) throws InvalidResult;
		
	void setLisParNue(LisParNue lis_par_nue) throws InvalidResult;
	
	static class __CenOpeCeiParTemGruUpdate__ extends ExchangeStructure {

		/**
		 * Base from appendComplexDefinitions: lis_par_modi at plus 0 and lis_par_nue at plus 1.
		 */
		private int nInitialComplexDefinition;
	
		protected __CenOpeCeiParTemGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The flags reach super as mandatory then repeatable. The public constructor passes
			// false for both.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = {
				new LisParModi(),
				new LisParNue()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		
		}
	
		public __CenOpeCeiParTemGruUpdate__() {
			this("CenOpeCeiParTemGruUpdate", false, false);
			// This runs after the definitions exist, so the arranger sees both list slots.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setLisParModi(LisParModi lis_par_modi) throws InvalidResult {
			// writeOnlyInstance places one list in the slot, whereas addPar on a list adds an
			// entry on each call.
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(lis_par_modi);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
		public void setLisParNue(LisParNue lis_par_nue) throws InvalidResult {
			readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(lis_par_nue);
			// The update names position 1, the same position that was written.
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 1]);
		}
		
	}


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
			// Each call adds one more par to the slot at base plus 0 and then updates that slot.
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
					new ExchangeVariable_Long("id_par_tem", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				
				// Base for id_par_tem at plus 0 and optimist_lock at plus 1.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			}
		
			public Par() {
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			
			public void setIdParTem(Long id_par_tem) throws InvalidResult {
				// Writes the value, then updates the same definition. The Long is passed on as
				// received.
				writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], id_par_tem);
				updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			
			
			public void setOptimistLock(Long optimist_lock) throws InvalidResult {
				writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], optimist_lock);
				updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
			
		
		}
		


	}

	
	/**
	 * Same fields as LisParModi, but a separate Par class, so an entry built for one list type
	 * cannot be passed to the other's addPar.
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
			// Adds to position 0, the only complex slot of this list.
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
					new ExchangeVariable_Long("id_par_tem", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				
				// Position order matches LisParModi.Par, and both setters below hard-code it.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			}
		
			/**
			 * Given this constructor's parameter order, the flags arrive as repeatable true and
			 * mandatory true.
			 */
			public Par() {
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			
			public void setIdParTem(Long id_par_tem) throws InvalidResult {
				// Writes id_par_tem at position 0, then updates that definition.
				writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], id_par_tem);
				updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			
			
			public void setOptimistLock(Long optimist_lock) throws InvalidResult {
				// Writes optimist_lock at position 1, then updates that definition.
				writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], optimist_lock);
				updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
			
		
		}
		


	}

	
	
}
