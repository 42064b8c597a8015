/*
 * Describes the request payload for a group's consumption report as exchange structures and gives
 * typed read access to it. The root structure __CenOpePaFuConsumos__ registers one NodoDatos
 * child, and its getNodoDatos reads the first instance of that child. NodoDatos registers 41
 * scalar variables and offers one getter for each. Every getter finds its variable by adding a
 * fixed offset to the start index that appendSimpleDefinitions returned, so the order of the
 * definition array and the offsets in the getters must stay in step. All reads go through the
 * ExchangeStructure base and declare InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Datos del parte de consumos de un grupo
 * <p>
 *
 */
public interface ICenOpePaFuConsumosRequest extends Request, IValidable {


	/**
	 * Gives callers the request's data node. The nested root class has a method with the same
	 * signature that reads instance 0 of its only complex child.
	 */
	public NodoDatos getNodoDatos() throws InvalidRequest;



	/**
	 * Obtiene el objeto de exchange que representa la estructura raíz en memoria de intercambio.
	 *
	 */
	class __CenOpePaFuConsumos__ extends ExchangeStructure {

		/**
		 * Start index of this structure's complex children, as returned by
		 * appendComplexDefinitions; getNodoDatos adds 0 to it to reach NodoDatos.
		 */
		private int nInitialComplexDefinition;



		/**
		 * Takes repeatable before mandatory but hands them to super as mandatory then repeatable,
		 * so callers must pass the flags in this constructor's order. Registers NodoDatos as the
		 * only complex child and records where its block starts.
		 */
		protected __CenOpePaFuConsumos__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions =
			{
				new NodoDatos()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}



		/**
		 * Builds the root under the name CenOpePaFuConsumos with both flags false. The arranger is
		 * installed only after this(...) has appended the child definitions, because Java requires
		 * the delegating call to come first.
		 */
		public __CenOpePaFuConsumos__() {
			this("CenOpePaFuConsumos", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}




		/**
		 * Reads the complex definition at offset 0 from the start index, takes its instance 0 and
		 * casts it to NodoDatos; any problem reading the structure is declared as InvalidRequest.
		 */
		public NodoDatos getNodoDatos() throws InvalidRequest {
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}



	}




	/**
	 * Holds 41 scalar variables: two Long identifiers, a group code, 36 num_ strings, a remark
	 * text and a Long optimist_lock. Each getter reads one of them by position.
	 */
	class NodoDatos extends ExchangeStructure {

		/**
		 * Position of this node's first scalar variable, as returned by appendSimpleDefinitions;
		 * every getter adds its own offset to it.
		 */
		private int nInitialSimpleDefinition;



		/**
		 * Same flag swap as the root constructor. The entries must keep their order:
		 * id_pafu_consumos is offset 0, id_pafu_tipos_informe 1, cod_grupo 2, the num_ strings 3
		 * to 38, des_observaciones 39 and optimist_lock 40. The local array exists only inside
		 * this constructor; the getters index the array member of the same name.
		 */
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// The num_ names run through four first segments (cg, cf, ce, cc). Each has three
			// middle segments (cfria, cemb, ccal), and each of those has three last segments
			// (tfria, ttemp, tcal), giving 4 × 3 × 3 = 36 entries.
			ExchangeVariable[] simpleDefinitions =
			{
				new ExchangeVariable_Long("id_pafu_consumos", ""),
				new ExchangeVariable_Long("id_pafu_tipos_informe", "", true),
				new ExchangeVariable_String("cod_grupo", "", true),
				new ExchangeVariable_String("num_cg_cfria_tfria", ""),
				new ExchangeVariable_String("num_cg_cfria_ttemp", ""),
				new ExchangeVariable_String("num_cg_cfria_tcal", ""),
				new ExchangeVariable_String("num_cg_cemb_tfria", ""),
				new ExchangeVariable_String("num_cg_cemb_ttemp", ""),
				new ExchangeVariable_String("num_cg_cemb_tcal", ""),
				new ExchangeVariable_String("num_cg_ccal_tfria", ""),
				new ExchangeVariable_String("num_cg_ccal_ttemp", ""),
				new ExchangeVariable_String("num_cg_ccal_tcal", ""),
				new ExchangeVariable_String("num_cf_cfria_tfria", ""),
				new ExchangeVariable_String("num_cf_cfria_ttemp", ""),
				new ExchangeVariable_String("num_cf_cfria_tcal", ""),
				new ExchangeVariable_String("num_cf_cemb_tfria", ""),
				new ExchangeVariable_String("num_cf_cemb_ttemp", ""),
				new ExchangeVariable_String("num_cf_cemb_tcal", ""),
				new ExchangeVariable_String("num_cf_ccal_tfria", ""),
				new ExchangeVariable_String("num_cf_ccal_ttemp", ""),
				new ExchangeVariable_String("num_cf_ccal_tcal", ""),
				new ExchangeVariable_String("num_ce_cfria_tfria", ""),
				new ExchangeVariable_String("num_ce_cfria_ttemp", ""),
				new ExchangeVariable_String("num_ce_cfria_tcal", ""),
				new ExchangeVariable_String("num_ce_cemb_tfria", ""),
				new ExchangeVariable_String("num_ce_cemb_ttemp", ""),
				new ExchangeVariable_String("num_ce_cemb_tcal", ""),
				new ExchangeVariable_String("num_ce_ccal_tfria", ""),
				new ExchangeVariable_String("num_ce_ccal_ttemp", ""),
				new ExchangeVariable_String("num_ce_ccal_tcal", ""),
				new ExchangeVariable_String("num_cc_cfria_tfria", ""),
				new ExchangeVariable_String("num_cc_cfria_ttemp", ""),
				new ExchangeVariable_String("num_cc_cfria_tcal", ""),
				new ExchangeVariable_String("num_cc_cemb_tfria", ""),
				new ExchangeVariable_String("num_cc_cemb_ttemp", ""),
				new ExchangeVariable_String("num_cc_cemb_tcal", ""),
				new ExchangeVariable_String("num_cc_ccal_tfria", ""),
				new ExchangeVariable_String("num_cc_ccal_ttemp", ""),
				new ExchangeVariable_String("num_cc_ccal_tcal", ""),
				new ExchangeVariable_String("des_observaciones", ""),
				new ExchangeVariable_Long("optimist_lock", "")
			};
			// Keeps the start index so the getters' relative offsets stay correct wherever the
			// base places this block.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}



		/**
		 * Builds the node under the name nodoDatos with both flags false; the root constructor
		 * uses this constructor for its default child, then installs the arranger.
		 */
		public NodoDatos() {
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}




		/**
		 * Returns the boxed Long as read, with false as the second argument, so a null from
		 * readFieldValue reaches the caller as null.
		 */
		public Long getIdPafuConsumos() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}





		/**
		 * Reads offset 1 with true as the second argument and unboxes to primitive long. If
		 * readFieldValue yielded null here, the unboxing would throw NullPointerException instead
		 * of InvalidRequest.
		 */
		public long getIdPafuTiposInforme() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
		}





		/**
		 * Offset 2 is cod_grupo, the third definition entry; the stored String is passed through
		 * with a cast.
		 */
		public String getCodGrupo() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}





		/**
		 * Offset 3 begins the 36-entry num_ block. Each following getter moves one slot, so
		 * getNumCgCfriaTtemp reads 4 and getNumCgCcalTcal reads 11.
		 */
		public String getNumCgCfriaTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}





		public String getNumCgCfriaTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}





		public String getNumCgCfriaTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}





		public String getNumCgCembTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}





		public String getNumCgCembTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}





		public String getNumCgCembTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
		}





		public String getNumCgCcalTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
		}





		public String getNumCgCcalTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
		}





		public String getNumCgCcalTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
		}





		/**
		 * Offset 12 starts the cf group, nine slots after the cg group at 3.
		 */
		public String getNumCfCfriaTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
		}





		public String getNumCfCfriaTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
		}





		public String getNumCfCfriaTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
		}





		public String getNumCfCembTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
		}





		public String getNumCfCembTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
		}





		public String getNumCfCembTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
		}





		public String getNumCfCcalTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
		}





		public String getNumCfCcalTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
		}





		public String getNumCfCcalTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
		}





		/**
		 * Offset 21 starts the ce group, again nine slots on.
		 */
		public String getNumCeCfriaTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false);
		}





		public String getNumCeCfriaTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false);
		}





		public String getNumCeCfriaTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false);
		}





		public String getNumCeCembTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false);
		}





		public String getNumCeCembTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], false);
		}





		public String getNumCeCembTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false);
		}





		public String getNumCeCcalTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false);
		}





		public String getNumCeCcalTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], false);
		}





		public String getNumCeCcalTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], false);
		}





		/**
		 * Offset 30 starts the cc group, whose last getter at 38 closes the num_ block.
		 */
		public String getNumCcCfriaTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 30], false);
		}





		public String getNumCcCfriaTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 31], false);
		}





		public String getNumCcCfriaTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 32], false);
		}





		public String getNumCcCembTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 33], false);
		}





		public String getNumCcCembTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 34], false);
		}





		public String getNumCcCembTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 35], false);
		}





		public String getNumCcCcalTfria() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 36], false);
		}





		public String getNumCcCcalTtemp() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 37], false);
		}





		public String getNumCcCcalTcal() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 38], false);
		}





		/**
		 * Offset 39, the remark text right after the num_ block.
		 */
		public String getDesObservaciones() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 39], false);
		}





		/**
		 * Last entry, at offset 40. Like getIdPafuTiposInforme it passes true and unboxes to long,
		 * so a null read would throw NullPointerException.
		 */
		public long getOptimistLock() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 40], true);
		}



	}



}
