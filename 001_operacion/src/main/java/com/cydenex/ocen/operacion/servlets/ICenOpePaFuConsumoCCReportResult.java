package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
*   Interface for Result <code>CenOpePaFuConsumoCCReport</code>
*/
public interface ICenOpePaFuConsumoCCReportResult
extends Result, IValidable
{

	/**	Create the structure exchange for result CenOpePaFuConsumoCCReport	*/
	public static class __CenOpePaFuConsumoCCReport__ extends ExchangeStructure {
		/**
		 * Offset where this structure's simple variables start in simpleDefinitions. Every simple
		 * setter below adds its fixed index to it.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		/**
		 *	Constructor
		 */
		protected __CenOpePaFuConsumoCCReport__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The flags are handed to super in the order mandatory, then repeatable, which is the
			// reverse of this constructor's own parameter order. Keep that swap if the signature
			// changes.
			super(strName, bMandatory, bRepeatable);
			// The order of this array fixes each setter's index. urlLogo is +0 and
			// cod_unidades_consumo is +9, so inserting or reordering an entry means renumbering
			// every setter after it.
			ExchangeVariable[] variableDefinitions = {
				new ExchangeVariable_String("urlLogo", ""),
				new ExchangeVariable_String("nom_funcional_central", ""),
				new ExchangeVariable_String("nom_funcional_grupo", ""),
				new ExchangeVariable_String("dia_aplicacion", ""),
				new ExchangeVariable_String("hora_aplicacion", ""),
				new ExchangeVariable_String("fec_edicion", ""),
				new ExchangeVariable_String("num_revision", ""),
				new ExchangeVariable_String("tipo_arranque_desc_corta", ""),
				new ExchangeVariable_String("tipo_arranque_desc_larga", ""),
				new ExchangeVariable_String("cod_unidades_consumo", "")
			};
			// Store the offset returned by appendSimpleDefinitions and never assume 0, because the
			// superclass may already hold definitions.
			nInitialSimpleDefinition = appendSimpleDefinitions(variableDefinitions);
		
			// The order here is the index contract for the complex setters: Fases is +0,
			// DatosInforme is +1 and Grafico is +2.
			ExchangeStructure[] structureDefinition = {
				new Fases(),
				new DatosInforme(),
				new Grafico()
			};
			// Complex definitions get their own offset, independent of the simple one. The two
			// must not be mixed when indexing.
			nInitialComplexDefinition = appendComplexDefinitions(structureDefinition);
		}

		/**
		 *	Constructor
		 */
		public __CenOpePaFuConsumoCCReport__() {
			// Only this public constructor installs an arranger. A subclass that calls the
			// protected constructor must call writeArranger itself.
			this("CenOpePaFuConsumoCCReport", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**	Method to set value for complex field: fases	*/
		public void setFases(Fases fases) throws InvalidResult {
			// writeOnlyInstance is used for single-valued children, whereas list containers such
			// as Fases use addInstance and removeInstance. The same index is then passed to
			// updateComplexStructure, so both calls must be edited together.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(fases);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**	Method to set value for complex field: datos_informe	*/
		public void setDatosInforme(DatosInforme datos_informe) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(datos_informe);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		/**	Method to set value for complex field: grafico	*/
		public void setGrafico(Grafico grafico) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(grafico);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

		/**	Method to set value for simple field: urlLogo	*/
		public void setUrlLogo(String urlLogo) throws InvalidResult {
			// The write comes first and the update follows with the same definition. Changing one
			// index without the other would update a field that was never written.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], urlLogo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		/**	Method to set value for simple field: nom_funcional_central	*/
		public void setNomFuncionalCentral(String nom_funcional_central) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], nom_funcional_central);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		/**	Method to set value for simple field: nom_funcional_grupo	*/
		public void setNomFuncionalGrupo(String nom_funcional_grupo) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], nom_funcional_grupo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		/**	Method to set value for simple field: dia_aplicacion	*/
		public void setDiaAplicacion(String dia_aplicacion) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], dia_aplicacion);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}

		/**	Method to set value for simple field: hora_aplicacion	*/
		public void setHoraAplicacion(String hora_aplicacion) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], hora_aplicacion);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
		}

		/**	Method to set value for simple field: fec_edicion	*/
		public void setFecEdicion(String fec_edicion) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], fec_edicion);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
		}

		/**	Method to set value for simple field: num_revision	*/
		public void setNumRevision(String num_revision) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], num_revision);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
		}

		/**	Method to set value for simple field: tipo_arranque_desc_corta	*/
		public void setTipoArranqueDescCorta(String tipo_arranque_desc_corta) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], tipo_arranque_desc_corta);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
		}

		/**	Method to set value for simple field: tipo_arranque_desc_larga	*/
		public void setTipoArranqueDescLarga(String tipo_arranque_desc_larga) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], tipo_arranque_desc_larga);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
		}

		/**	Method to set value for simple field: cod_unidades_consumo	*/
		public void setCodUnidadesConsumo(String cod_unidades_consumo) throws InvalidResult {
			// Index 9 is the last of the ten simple variables. The highest index must stay below
			// the array length.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], cod_unidades_consumo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
		}
	}

	/**
	 * Create the structure exchange for result Fases
	 */
	public static class Fases
	extends ExchangeStructure {
		/**
		 * Fases holds only a list of Fase children and no simple fields, so it keeps a complex
		 * offset only.
		 */
		private int nInitialComplexDefinition;

		/**	Constructor	*/
		protected Fases(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] structureDefinition = {
				new Fases.Fase()
			};
			nInitialComplexDefinition = appendComplexDefinitions(structureDefinition);
		}

		/**	Constructor	*/
		public Fases() {
			this("fases", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**	Method to add an instance to complex field: fase	*/
		public void addFase(Fase fase) throws InvalidResult {
			// Each call appends one more Fase instance instead of replacing the previous one,
			// unlike the writeOnlyInstance setters on the parent.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(fase);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**	Method to remove an instance from complex field: fase	*/
		public void removeFase(int nIndex) throws InvalidResult {
			// nIndex refers to the instances held in the fase list, and any InvalidResult from the
			// removal is passed on to the caller.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Create the structure exchange for result Fase
		 */
		public static class Fase
		extends ExchangeStructure {
			private int nInitialSimpleDefinition;

			/**
			 * Unlike its siblings, this constructor has no doc comment. It still forwards the
			 * flags to super in the same swapped order.
			 */
			protected Fase(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] variableDefinitions = {
					new ExchangeVariable_String("cod_fase", ""),
					new ExchangeVariable_String("desc_fase", "")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(variableDefinitions);
			}

			/**
			 *	Constructor
			 */
			public Fase() {
				// The list items Fase, Tiempo and Consumo are the only structures built with true
				// as the third argument. Every container and single child passes false, false.
				this("fase", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**	Method to set value for simple field: cod_fase	*/
			public void setCodFase(String cod_fase) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], cod_fase);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**	Method to set value for simple field: desc_fase	*/
			public void setDescFase(String desc_fase) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], desc_fase);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
		}
	}

	/**
	 * Create the structure exchange for result DatosInforme
	 */
	public static class DatosInforme
	extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		/**	Constructor	*/
		protected DatosInforme(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// The index contract is total_min_mt at +0 through total_consumo at +4. The five
			// setters below depend on this exact order.
			ExchangeVariable[] variableDefinitions = {
				new ExchangeVariable_String("total_min_mt", ""),
				new ExchangeVariable_String("total_horas_mt", ""),
				new ExchangeVariable_String("total_min_pc", ""),
				new ExchangeVariable_String("total_horas_pc", ""),
				new ExchangeVariable_String("total_consumo", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(variableDefinitions);
		
			// ListaTiempos is +0 and ListaConsumos is +1, matching setListaTiempos and
			// setListaConsumos.
			ExchangeStructure[] structureDefinition = {
				new DatosInforme.ListaTiempos(),
				new DatosInforme.ListaConsumos()
			};
			nInitialComplexDefinition = appendComplexDefinitions(structureDefinition);
		}

		/**	Constructor	*/
		public DatosInforme() {
			this("datos_informe", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**	Method to set value for complex field: lista_tiempos	*/
		public void setListaTiempos(ListaTiempos lista_tiempos) throws InvalidResult {
			// This replaces the single lista_tiempos child. Individual tiempo entries are added
			// through ListaTiempos.addTiempo.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lista_tiempos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**	Method to set value for complex field: lista_consumos	*/
		public void setListaConsumos(ListaConsumos lista_consumos) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(lista_consumos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		/**	Method to set value for simple field: total_min_mt	*/
		public void setTotalMinMt(String total_min_mt) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], total_min_mt);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		/**	Method to set value for simple field: total_horas_mt	*/
		public void setTotalHorasMt(String total_horas_mt) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], total_horas_mt);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		/**	Method to set value for simple field: total_min_pc	*/
		public void setTotalMinPc(String total_min_pc) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], total_min_pc);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		/**	Method to set value for simple field: total_horas_pc	*/
		public void setTotalHorasPc(String total_horas_pc) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], total_horas_pc);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}

		/**	Method to set value for simple field: total_consumo	*/
		public void setTotalConsumo(String total_consumo) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], total_consumo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
		}

		/**
		 * Create the structure exchange for result ListaTiempos
		 */
		public static class ListaTiempos
		extends ExchangeStructure {
			/**
			 * Like Fases, this container carries only one complex definition, the repeated Tiempo
			 * item.
			 */
			private int nInitialComplexDefinition;

			/**	Constructor	*/
			protected ListaTiempos(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] structureDefinition = {
					new ListaTiempos.Tiempo()
				};
				nInitialComplexDefinition = appendComplexDefinitions(structureDefinition);
			}

			/**	Constructor	*/
			public ListaTiempos() {
				this("lista_tiempos", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**	Method to add an instance to complex field: tiempo	*/
			public void addTiempo(Tiempo tiempo) throws InvalidResult {
				// Appends another Tiempo, so the list grows with each call.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(tiempo);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**	Method to remove an instance from complex field: tiempo	*/
			public void removeTiempo(int nIndex) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * Create the structure exchange for result Tiempo
			 */
			public static class Tiempo
			extends ExchangeStructure {
				private int nInitialSimpleDefinition;

				/**
				 * Tiempo and Consumo declare the same two variables in the same order, cod_fase
				 * and then valor. A change to one layout is not carried over to the other.
				 */
				protected Tiempo(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					// cod_fase is +0 and valor is +1. The field name cod_fase also appears in
					// Fase, but nothing in this class links the two.
					ExchangeVariable[] variableDefinitions = {
						new ExchangeVariable_String("cod_fase", ""),
						new ExchangeVariable_String("valor", "")
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(variableDefinitions);
				}

				/**
				 *	Constructor
				 */
				public Tiempo() {
					// The name "tiempo" is the element name used for this item, distinct from the
					// container name "lista_tiempos".
					this("tiempo", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				/**	Method to set value for simple field: cod_fase	*/
				public void setCodFase(String cod_fase) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], cod_fase);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				/**	Method to set value for simple field: valor	*/
				public void setValor(String valor) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], valor);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
			}
		}

		/**
		 * Create the structure exchange for result ListaConsumos
		 */
		public static class ListaConsumos
		extends ExchangeStructure {
			private int nInitialComplexDefinition;

			/**	Constructor	*/
			protected ListaConsumos(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] structureDefinition = {
					new ListaConsumos.Consumo()
				};
				nInitialComplexDefinition = appendComplexDefinitions(structureDefinition);
			}

			/**	Constructor	*/
			public ListaConsumos() {
				this("lista_consumos", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**	Method to add an instance to complex field: consumo	*/
			public void addConsumo(Consumo consumo) throws InvalidResult {
				// Appends another Consumo to lista_consumos.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(consumo);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**	Method to remove an instance from complex field: consumo	*/
			public void removeConsumo(int nIndex) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * Create the structure exchange for result Consumo
			 */
			public static class Consumo
			extends ExchangeStructure {
				private int nInitialSimpleDefinition;

				/**
				 * The layout matches Tiempo: cod_fase at +0 and valor at +1.
				 */
				protected Consumo(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] variableDefinitions = {
						new ExchangeVariable_String("cod_fase", ""),
						new ExchangeVariable_String("valor", "")
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(variableDefinitions);
				}

				/**
				 *	Constructor
				 */
				public Consumo() {
					// The same flag pattern as the other list items, true and then true.
					this("consumo", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				/**	Method to set value for simple field: cod_fase	*/
				public void setCodFase(String cod_fase) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], cod_fase);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				/**	Method to set value for simple field: valor	*/
				public void setValor(String valor) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], valor);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
			}
		}
	}

	/**
	 * Create the structure exchange for result Grafico
	 */
	public static class Grafico
	extends ExchangeStructure {
		/**
		 * Grafico registers its variable through appendFields, not appendSimpleDefinitions. This
		 * offset therefore indexes the fields array, not simpleDefinitions.
		 */
		private int nInitialField;

		/**	Constructor	*/
		protected Grafico(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] fieldDefinitions = {
				new ExchangeVariable_String("ruta", "")
			};
			// ruta is the only field, so setRuta always uses nInitialField + 0.
			nInitialField = appendFields(fieldDefinitions);
		}

		/**	Constructor	*/
		public Grafico() {
			this("grafico", false, false);
			// The element name is "grafico", and it is both non-repeatable and non-mandatory, like
			// the other single children.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**	Method to set value for field: ruta	*/
		public void setRuta(String ruta) throws InvalidResult {
			// This pairs writeFieldValueObj with updateField rather than updateSimpleStructure,
			// because the value lives in fields. Switching to the simple-definition calls would
			// address the wrong array.
			writeFieldValueObj(fields[nInitialField + 0], ruta);
			updateField(fields[nInitialField + 0]);
		}
	}

	/**	Method to set value for complex field: fases	*/
	public void setFases(Fases fases) throws InvalidResult;

	/**	Method to set value for complex field: datos_informe	*/
	public void setDatosInforme(DatosInforme datos_informe) throws InvalidResult;

	/**	Method to set value for complex field: grafico	*/
	public void setGrafico(Grafico grafico) throws InvalidResult;

	/**	Method to set value for simple field: urlLogo	*/
	public void setUrlLogo(String urlLogo) throws InvalidResult;

	/**	Method to set value for simple field: nom_funcional_central	*/
	public void setNomFuncionalCentral(String nom_funcional_central) throws InvalidResult;

	/**	Method to set value for simple field: nom_funcional_grupo	*/
	public void setNomFuncionalGrupo(String nom_funcional_grupo) throws InvalidResult;

	/**	Method to set value for simple field: dia_aplicacion	*/
	public void setDiaAplicacion(String dia_aplicacion) throws InvalidResult;

	/**	Method to set value for simple field: hora_aplicacion	*/
	public void setHoraAplicacion(String hora_aplicacion) throws InvalidResult;

	/**	Method to set value for simple field: fec_edicion	*/
	public void setFecEdicion(String fec_edicion) throws InvalidResult;

	/**	Method to set value for simple field: num_revision	*/
	public void setNumRevision(String num_revision) throws InvalidResult;

	/**	Method to set value for simple field: tipo_arranque_desc_corta	*/
	public void setTipoArranqueDescCorta(String tipo_arranque_desc_corta) throws InvalidResult;

	/**	Method to set value for simple field: tipo_arranque_desc_larga	*/
	public void setTipoArranqueDescLarga(String tipo_arranque_desc_larga) throws InvalidResult;

	/**	Method to set value for simple field: cod_unidades_consumo	*/
	public void setCodUnidadesConsumo(String cod_unidades_consumo) throws InvalidResult;
}
