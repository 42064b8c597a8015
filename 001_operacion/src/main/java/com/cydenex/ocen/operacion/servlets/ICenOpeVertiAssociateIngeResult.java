/*
 * Builds the reply for associating Inge records with a Spill as a three-level tree. A root
 * structure holds one spill_inge_added_list, which holds any number of spill_inge_added entries,
 * and each entry carries a single Long id_verti_inge. Every structure follows the same pattern: a
 * protected constructor registers its child definitions and remembers the index where they landed.
 * The public no-argument constructor then supplies the wire name and flags and installs a
 * StructureArrangerNudeImpl. A caller fills entries with setIdVertiInge, adds them to the list,
 * then hands the list to the root through setSpillIngeAddedList.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeVertiAssociateIngeResult extends Result, IValidable{
	public void setSpillIngeAddedList (SpillIngeAddedList spill_inge_added_list) throws InvalidResult;

	static class __CenOpeVertiAssociateInge__ extends ExchangeStructure {

		/**
		 * Offset returned by appendComplexDefinitions; adding 0 to it selects the list definition
		 * in the inherited complexDefinitions array.
		 */
		private int nInitialComplexDefinition;
		protected __CenOpeVertiAssociateInge__(String strName, boolean bRepeatable, boolean bMandatory){
			// Flags are passed on in the order name, mandatory, repeatable, not in this
			// constructor's parameter order.
			super(strName, bMandatory, bRepeatable);
			// This local array shadows the inherited complexDefinitions field that the setters
			// index; only appendComplexDefinitions links the two.
			ExchangeStructure[] complexDefinitions = {
				new SpillIngeAddedList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeVertiAssociateInge__(){
			this("CenOpeVertiAssociateInge", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void setSpillIngeAddedList (SpillIngeAddedList spill_inge_added_list) throws InvalidResult{
			// Writes the given list as the only instance of the slot, then passes the same
			// definition to updateComplexStructure.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance((ExchangeStructure)spill_inge_added_list);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}


	static class SpillIngeAddedList extends ExchangeStructure {

		private int nInitialComplexDefinition;
		protected SpillIngeAddedList(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new SpillIngeAdded()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public SpillIngeAddedList(){
			this("spill_inge_added_list", true, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void addSpillIngeAdded(SpillIngeAdded spill_inge_added) throws InvalidResult{
			// Appends one more entry to the repeatable slot, then updates the structure with the
			// same definition.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance((ExchangeStructure)spill_inge_added);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		public void removeSpillIngeAdded (int nIndex) throws InvalidResult{
			// Drops the entry at nIndex, counted from 0, and updates the structure in the same way
			// as addSpillIngeAdded.
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}


		public static class SpillIngeAdded extends ExchangeStructure {

			private int nInitialSimpleDefinition;
			protected SpillIngeAdded(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_verti_inge", "id_verti_inge field of CENOPE_VERTI_INGE table", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			public SpillIngeAdded(){
				// Each entry is built as repeatable and mandatory, while the list itself is
				// repeatable but not mandatory.
				this("spill_inge_added", true, true);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			public void setIdVertiInge (Long id_verti_inge) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_verti_inge);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
		}
	}

}
