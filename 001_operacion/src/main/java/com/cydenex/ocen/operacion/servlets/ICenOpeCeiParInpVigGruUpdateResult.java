/*
 * Builds the result of the same group-validity update, mirroring the request structures but with
 * setters in place of getters. Each result Par carries only id_par_inp_vig and optimist_lock. A
 * caller fills each Par with its setters, adds it to a LisParVig with addPar, and passes the list
 * to the root's setLisParVig. Every setter writes its value and then calls the base's update
 * method for the same definition, so the two calls go together.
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
 * Actualizar vigencia grupo
 * 
 * 
 */
public interface ICenOpeCeiParInpVigGruUpdateResult extends Result, IValidable {

	/**
	 * lis_par_vig
	 *  
	 * @throws InvalidResult
	 */
	public void setLisParVig(LisParVig value) throws InvalidResult;

	public static class __CenOpeCeiParInpVigGruUpdate__ extends ExchangeStructure {

		/**
		 * Start index returned by appendComplexDefinitions; setters write at this index plus their
		 * offset.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeCeiParInpVigGruUpdate__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] definitions = { new LisParVig() };
			nInitialComplexDefinition = appendComplexDefinitions(definitions);
		}
		
		public __CenOpeCeiParInpVigGruUpdate__() {
			this("CenOpeCeiParInpVigGruUpdate", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}		

		/**
		 * lis_par_vig
		 * 
		 * @param value
		 * @throws InvalidResult
		 */
		public void setLisParVig(LisParVig value) throws InvalidResult {
			// Writes the list through writeOnlyInstance at offset 0, unlike LisParVig.addPar,
			// which calls addInstance.
			readFinalStructureForWrite(
					nInitialComplexDefinition + 0).writeOnlyInstance(value);
			// Notifies the base about the same definition that was just written, using the same
			// index plus 0.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	public static class LisParVig extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected LisParVig(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] definitions = { new Par() };
			nInitialComplexDefinition = appendComplexDefinitions(definitions);
		}

		public LisParVig() {
			this("lis_par_vig", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}		

		/**
		 * Lista de parametros parametros
		 * 
		 * @param value
		 * @throws InvalidResult
		 */
		public void addPar(Par value) throws InvalidResult {
			// Appends one Par via addInstance, then calls updateComplexStructure for the par
			// definition.
			readFinalStructureForWrite(
					nInitialComplexDefinition + 0).addInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removePar(int index) throws InvalidResult {
			// The index is passed to removeInstance unchecked here; it refers to the position
			// among the Par instances added so far.
			readFinalStructureForWrite(
					nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Nodo de estructura lista de parametros
		 */
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Par(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Only two fields: id_par_inp_vig at offset 0 and optimist_lock at offset 1, both
				// built with the extra true argument.
				ExchangeVariable[] definitions = { new ExchangeVariable_Long(
						"id_par_inp_vig", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true), };
				nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
			}

			public Par() {
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * Id_par_inp_vig
			 * 
			 * @param value
			 * @throws InvalidResult
			 */
			public void setIdParInpVig(Long value) throws InvalidResult {
				// The write is followed by updateSimpleStructure on the same definition, as in
				// every other setter. A new setter that skipped the update would break that
				// pattern.
				writeFieldValueObj(
						simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**
			 * Optimist_lock
			 * 
			 * @param value
			 * @throws InvalidResult
			 */
			public void setOptimistLock(Long value) throws InvalidResult {
				writeFieldValueObj(
						simpleDefinitions[nInitialSimpleDefinition + 1], value);
				// Offset 1 must stay paired with optimist_lock's position in the definitions array
				// above.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

		}
	}
}
