/*
 * Describes the request for updating a group's validity parameters as nested exchange structures:
 * a root holding one lis_par_vig list, the list holding repeatable par items, and each par holding
 * eight typed fields. Each constructor registers its children with the ExchangeStructure base and
 * keeps the returned start index. Every getter reads back at that index plus a fixed offset.
 * Reading goes root getLisParVig, then getParCount and getPar(index) on the list, then the typed
 * getters on each Par.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Actualizar vigencia grupo
 * 
 * 
 */
public interface ICenOpeCeiParInpVigGruUpdateRequest extends Request, IValidable {

	/**
	 * lis_par_vig
	 * 
	 * Puede ser usado como condicion de repeticion
	 *  
	 * @throws InvalidRequest
	 */
	public LisParVig getLisParVig() throws InvalidRequest;

	public static class __CenOpeCeiParInpVigGruUpdate__ extends ExchangeStructure {

		/**
		 * Start index of this structure's complex definitions, as returned by
		 * appendComplexDefinitions; getters add their fixed offset to it.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeCeiParInpVigGruUpdate__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// LisParVig is the only child, so it sits at offset 0.
			ExchangeStructure[] definitions = { new LisParVig() };
			nInitialComplexDefinition = appendComplexDefinitions(definitions);
		}
		
		public __CenOpeCeiParInpVigGruUpdate__() {
			this("CenOpeCeiParInpVigGruUpdate", false, false);
			// this(...) runs first, so the arranger is attached only after the child definitions
			// have been appended.
			writeArranger(new StructureArrangerNudeImpl(this));
		}		

		/**
		 * lis_par_vig
		 * 
		 * Peticion: condition no
		 * 
		 * @return LisParVig
		 * @throws InvalidRequest
		 */
		public LisParVig getLisParVig() throws InvalidRequest {
			// Reads instance 0 of the definition at offset 0; lis_par_vig is built with both flags
			// false, so no other index is used here.
			return (LisParVig) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0);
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
		 * Puede ser usado como condicion de repeticion
		 */
		public int getParCount() throws InvalidRequest {
			// Number of par instances read; use it as the bound for getPar, e.g. a count of 3
			// allows indexes 0 to 2.
			return (readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount());
		}

		/**
		 * parametros parametros
		 * 
		 * Peticion: mandatory
		 * Peticion: condition no
		 * 
		 * respuesta: repeatable
		 */
		public Par getPar(int index) throws InvalidRequest {
			// The index goes straight to readInstance with no range check in this method.
			Par current = (Par) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(index);
			return current;
		}

		/**
		 * Nodo de estructura lista de parametros
		 */
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			protected Par(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// The order of this array fixes the offsets the getters use, from 0 for
				// id_par_inp_vig to 7 for lim_val_sup_par_inp. Inserting or moving an entry shifts
				// every later getter onto the wrong field or type. Only the two Long ids get the
				// extra true argument, and their getter comments mark them mandatory.
				ExchangeVariable[] definitions = {
						new ExchangeVariable_Long("id_par_inp_vig", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true),
						new ExchangeVariable_Boolean("flg_par_inp_adq_man", ""),
						new ExchangeVariable_Boolean("flg_par_inp_adq_aut", ""),
						new ExchangeVariable_Long("id_par_inp_cal", "Si flg_par_inp_adq_aut es TRUE entonces este nodo es obligatorio"),
						new ExchangeVariable_String("val_par_inp_adq_con_decod", ""),
						new ExchangeVariable_Double("lim_val_inf_par_inp", ""),
						new ExchangeVariable_Double("lim_val_sup_par_inp", ""), 
				};
				// Start index of this item's simple definitions, the base for every field getter's
				// offset.
				nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
			}

			public Par() {
				// The flags reach the super as mandatory true and repeatable true.
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * Id_par_inp_vig
			 * 
			 * Peticion: mandatory
			 * Peticion: condition no
			 */
			public Long getIdParInpVig() throws InvalidRequest {
				// The cast to Long must match the variable type registered at offset 0, or the
				// cast fails at run time.
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 0], false));
			}

			/**
			 * Optimist_lock
			 * 
			 * Peticion: mandatory
			 * Peticion: condition no
			 */
			public Long getOptimistLock() throws InvalidRequest {
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 1], false));
			}

			/**
			 * flg_par_inp_adq_man
			 * 
			 * Peticion: condition no
			 */
			public Boolean getFlgParInpAdqMan() throws InvalidRequest {
				return (Boolean) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 2], false));
			}

			/**
			 * flg_par_inp_adq_aut
			 * 
			 * Peticion: condition no
			 */
			public Boolean getFlgParInpAdqAut() throws InvalidRequest {
				return (Boolean) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 3], false));
			}

			/**
			 * id_par_inp_cal
			 * 
			 * Peticion: condition no
			 */
			public Long getIdParInpCal() throws InvalidRequest {
				// The definition text ties this field to flg_par_inp_adq_aut, but this getter
				// reads it on its own, with no check against that flag.
				return (Long) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 4], false));
			}

			/**
			 * val_par_inp_adq_con_decod
			 * 
			 * Peticion: condition no
			 */
			public String getValParInpAdqConDecod() throws InvalidRequest {
				return (String) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 5], false));
			}

			/**
			 * lim_val_inf_par_inp
			 * 
			 * Peticion: condition no
			 */
			public Double getLimValInfParInp() throws InvalidRequest {
				// Lower limit is read independently of the upper limit; nothing in this structure
				// compares the two.
				return (Double) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 6], false));
			}

			/**
			 * lim_val_sup_par_inp
			 * 
			 * Peticion: condition no
			 */
			public Double getLimValSupParInp() throws InvalidRequest {
				// Offset 7 is the last entry in the definitions array; a getter for a new field
				// would use offset 8.
				return (Double) (readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 7], false));
			}

		}
	}
}
