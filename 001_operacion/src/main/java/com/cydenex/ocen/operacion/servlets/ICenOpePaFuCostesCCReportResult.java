/*
 * Defines the result payload for printing a consumption-cost report as exchange structures with
 * setters only. The root __CenOpePaFuCostesCCReport__ holds nine header strings and one
 * DatosInforme child. DatosInforme holds a repeatable list of Dato rows, each carrying ten strings
 * for descriptions, consumptions and costs. Every setter writes its value through the
 * ExchangeStructure base and then calls the matching update method. Callers therefore fill Dato
 * rows, add them to a DatosInforme and pass that to setDatosInforme. Slots are found by adding
 * fixed offsets to the start indexes returned when the definitions were appended.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Parámetros de impresión del parte de consumos
 * <p>
 *
 */
public interface ICenOpePaFuCostesCCReportResult extends Result, IValidable {


	/**
	 * Stores the given report-data block as the instance of the root's only complex child.
	 */
	public void setDatosInforme(DatosInforme datos_informe) throws InvalidResult;


	/**
	 * Each header setter fills one root string; the nested root class writes them at offsets 0 to
	 * 8 in the order they are declared here.
	 */
	public void setUrlLogo(String value) throws InvalidResult;




	public void setNomFuncionalCentral(String value) throws InvalidResult;




	public void setNomFuncionalGrupo(String value) throws InvalidResult;




	public void setDiaAplicacion(String value) throws InvalidResult;




	public void setHoraAplicacion(String value) throws InvalidResult;




	public void setFecEdicion(String value) throws InvalidResult;




	public void setNumRevision(String value) throws InvalidResult;




	public void setCodUnidadesConsumo(String value) throws InvalidResult;




	public void setObservaciones(String value) throws InvalidResult;




	/**
	 * Obtiene el objeto de exchange que representa la estructura raíz en memoria de intercambio
	 * <p>
	 *
	 */
	class __CenOpePaFuCostesCCReport__ extends ExchangeStructure {

		/**
		 * Start index of the nine header strings; a structure holding both kinds of definition
		 * keeps a separate start for each block.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Start index of the DatosInforme child among the complex definitions.
		 */
		private int nInitialComplexDefinition;



		/**
		 * Same repeatable/mandatory swap as the other constructors. Scalars are appended before
		 * the complex child and each block gets its own start index, so header offsets 0 to 8
		 * follow the array order from urlLogo to observaciones.
		 */
		protected __CenOpePaFuCostesCCReport__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions =
			{
				new ExchangeVariable_String("urlLogo", ""),
				new ExchangeVariable_String("nom_funcional_central", ""),
				new ExchangeVariable_String("nom_funcional_grupo", ""),
				new ExchangeVariable_String("dia_aplicacion", ""),
				new ExchangeVariable_String("hora_aplicacion", ""),
				new ExchangeVariable_String("fec_edicion", ""),
				new ExchangeVariable_String("num_revision", ""),
				new ExchangeVariable_String("cod_unidades_consumo", ""),
				new ExchangeVariable_String("observaciones", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions =
			{
				new DatosInforme()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}



		/**
		 * Root named CenOpePaFuCostesCCReport with both flags false; the arranger is installed
		 * once both definition blocks exist.
		 */
		public __CenOpePaFuCostesCCReport__() {
			this("CenOpePaFuCostesCCReport", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}




		/**
		 * Uses writeOnlyInstance, not the addInstance that addDato uses, and then updates the same
		 * complex definition. Both calls use offset 0 and must stay paired.
		 */
		public void setDatosInforme(DatosInforme datos_informe) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(datos_informe);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}




		/**
		 * Each header setter writes the value and then calls updateSimpleStructure on the same
		 * definition; both calls must use the same offset, here 0 for urlLogo.
		 */
		public void setUrlLogo(String value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}





		public void setNomFuncionalCentral(String value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}





		public void setNomFuncionalGrupo(String value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}





		public void setDiaAplicacion(String value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}





		public void setHoraAplicacion(String value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
		}





		public void setFecEdicion(String value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
		}





		public void setNumRevision(String value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
		}





		public void setCodUnidadesConsumo(String value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
		}





		/**
		 * Offset 8, the last of the nine header strings.
		 */
		public void setObservaciones(String value) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
		}



	}

	/**
	 * Groups the report rows. Its only complex child is the repeatable Dato, so rows are added
	 * through addDato and dropped by index through removeDato.
	 */
	class DatosInforme extends ExchangeStructure {

		/**
		 * Start index of the Dato definition among this structure's complex children.
		 */
		private int nInitialComplexDefinition;



		/**
		 * Registers a default Dato as the only child definition and records its start index.
		 */
		protected DatosInforme(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions =
			{
				new Dato()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}



		/**
		 * Named datos_informe with both flags false; the root constructor uses this constructor
		 * for its default child.
		 */
		public DatosInforme() {
			this("datos_informe", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}




		/**
		 * Añade una ocurrencia de la estructura de datos Dato.
		 *
		 * @param dato El objeto que contiene los datos a poner en la estructura.
		 */
		public void addDato(Dato dato) throws InvalidResult {
			// Appends the row to the Dato slot, then updates that definition.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(dato);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}





		/**
		 * Elimina una ocurrencia de la estructura de datos Dato.
		 *
		 * @param nIndex El índice de la ocurrencia a eliminar
		 */
		public void removeDato(int nIndex) throws InvalidResult {
			// Removes the row at nIndex and then updates the definition; an out-of-range index is
			// handled by removeInstance.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}





		/**
		 * One report row of ten strings. It is declared static so DatosInforme's constructor and
		 * callers can create it without an enclosing instance.
		 */
		public static class Dato extends ExchangeStructure {

			/**
			 * Position of the row's first string; offsets 0 to 9 follow the array order.
			 */
			private int nInitialSimpleDefinition;



			/**
			 * Appends the ten row strings in the order the setters index them: descriptions at 0
			 * and 1, consumptions at 2 to 6, costs at 7 to 9.
			 */
			protected Dato(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_String("arranque_desc_corta", ""),
					new ExchangeVariable_String("arranque_desc_larga", ""),
					new ExchangeVariable_String("consumo_gasoil", ""),
					new ExchangeVariable_String("consumo_gas", ""),
					new ExchangeVariable_String("consumo_aux", ""),
					new ExchangeVariable_String("consumo_energia", ""),
					new ExchangeVariable_String("consumo_agua", ""),
					new ExchangeVariable_String("coste_agua", ""),
					new ExchangeVariable_String("coste_prodq", ""),
					new ExchangeVariable_String("coste_eoh", "")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}



			public Dato() {
				// After the swap, super receives mandatory false and repeatable true.
				this("dato", true, false);
				// Installs the arranger after the definitions and flags are set, as every
				// no-argument constructor here does.
				writeArranger(new StructureArrangerNudeImpl(this));
			}




			/**
			 * Offset 0, the short start description. Like every setter here it writes the value
			 * and then updates the same definition.
			 */
			public void setArranqueDescCorta(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}





			public void setArranqueDescLarga(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}





			/**
			 * Offset 2, the first of five consumption strings, which end with consumo_agua at
			 * offset 6.
			 */
			public void setConsumoGasoil(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}





			public void setConsumoGas(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}





			public void setConsumoAux(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}





			public void setConsumoEnergia(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}





			public void setConsumoAgua(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}





			/**
			 * Offset 7, the first of three cost strings.
			 */
			public void setCosteAgua(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}





			public void setCosteProdq(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}





			/**
			 * Offset 9, the last row field. A new field would need a new entry at the end of the
			 * array and offset 10.
			 */
			public void setCosteEoh(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}



		}



	}

}
