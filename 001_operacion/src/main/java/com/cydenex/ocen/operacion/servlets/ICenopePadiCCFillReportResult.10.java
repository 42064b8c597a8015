package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Holds only nested structure types; each one builds its fields in its constructor and exposes
 * setters that address those fields by position.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable
{
	/**
	 * Declares no fields of its own; it only scopes the GrupoIII below, which is unrelated to the
	 * GrupoIII types nested in EstadoGrupo and Eventos.
	 */
	public static class HorasOperacion extends ExchangeStructure3
	{
		/**
		 * Twenty-one string fields in seven metric triples of Dia, Mes and Anio. Each setter's
		 * offset is its position in the constructor's array.
		 */
		public static class GrupoIII extends ExchangeStructure3
		{
			/**
			 * Base index returned by appendSimpleDefinitions. Every setter adds a fixed offset to
			 * it, so it must be assigned before any setter runs.
			 */
			private int nInitialSimpleDefinition;

			/**
			 * Registers the fields but installs no arranger. Only the no-argument constructor does
			 * that, so a subclass calling this one directly gets no arranger from here.
			 */
			protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// The order of this literal is the contract with the setters below. Inserting,
				// removing or swapping an entry shifts every later offset. For example, cargaDia
				// is the seventh triple, so its offset is 6 * 3 + 0 = 18. This local shares its
				// name with the array the setters read; the setters cannot see this local, so they
				// read the inherited one.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("vaporOHDia", ""),
						new ExchangeVariable_String("vaporOHMes", ""), new ExchangeVariable_String("vaporOHAnio", ""), new ExchangeVariable_String("gasOHDia", ""), new ExchangeVariable_String("gasOHMes", ""),
						new ExchangeVariable_String("gasOHAnio", ""), new ExchangeVariable_String("gasEOHDia", ""), new ExchangeVariable_String("gasEOHMes", ""),
						new ExchangeVariable_String("gasEOHAnio", ""), new ExchangeVariable_String("arranquesDia", ""), new ExchangeVariable_String("arranquesMes", ""),
						new ExchangeVariable_String("arranquesAnio", ""), new ExchangeVariable_String("factorizadosDia", ""), new ExchangeVariable_String("factorizadosMes", ""),
						new ExchangeVariable_String("factorizadosAnio", ""), new ExchangeVariable_String("utilDia", ""), new ExchangeVariable_String("utilMes", ""),
						new ExchangeVariable_String("utilAnio", ""), new ExchangeVariable_String("cargaDia", ""), new ExchangeVariable_String("cargaMes", ""),
						new ExchangeVariable_String("cargaAnio", "") };
				// Keep the returned base rather than assuming zero, because the setters index
				// relative to wherever these definitions were appended.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Fixed name "grupoI"/"grupoIII"-style node that is neither repeatable nor mandatory.
			 * The arranger is attached only after the full definition list exists.
			 */
			public GrupoIII()
			{
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Every setter follows the same pattern: write the value into the definition at base +
			 * offset, then update that same definition. Both calls must use the same index, or the
			 * value lands in one field and another is refreshed.
			 */
			public void setVaporOHDia(String vaporOHDia) throws InvalidResult
			{
				// Offset 0 is vaporOHDia, the first entry of the constructor's array.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], vaporOHDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setVaporOHMes(String vaporOHMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], vaporOHMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			public void setVaporOHAnio(String vaporOHAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 2], vaporOHAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}

			public void setGasOHDia(String gasOHDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 3], gasOHDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 3]);
			}

			public void setGasOHMes(String gasOHMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 4], gasOHMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 4]);
			}

			public void setGasOHAnio(String gasOHAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 5], gasOHAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 5]);
			}

			public void setGasEOHDia(String gasEOHDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 6], gasEOHDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 6]);
			}

			public void setGasEOHMes(String gasEOHMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 7], gasEOHMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 7]);
			}

			public void setGasEOHAnio(String gasEOHAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 8], gasEOHAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 8]);
			}

			public void setArranquesDia(String arranquesDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 9], arranquesDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 9]);
			}

			public void setArranquesMes(String arranquesMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 10], arranquesMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 10]);
			}

			public void setArranquesAnio(String arranquesAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 11], arranquesAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 11]);
			}

			public void setFactorizadosDia(String factorizadosDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 12], factorizadosDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 12]);
			}

			public void setFactorizadosMes(String factorizadosMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 13], factorizadosMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 13]);
			}

			public void setFactorizadosAnio(String factorizadosAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 14], factorizadosAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 14]);
			}

			public void setUtilDia(String utilDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 15], utilDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 15]);
			}

			public void setUtilMes(String utilMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 16], utilMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 16]);
			}

			public void setUtilAnio(String utilAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 17], utilAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 17]);
			}

			public void setCargaDia(String cargaDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 18], cargaDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 18]);
			}

			public void setCargaMes(String cargaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 19], cargaMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 19]);
			}

			/**
			 * Offset 20 is the last of the 21 entries. The array holds nothing beyond it.
			 */
			public void setCargaAnio(String cargaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 20], cargaAnio);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 20]);
			}
		}
	}

	/**
	 * Unqualified GrupoI, GrupoII and GrupoIII here resolve to the classes nested in EstadoGrupo,
	 * not to HorasOperacion.GrupoIII or Eventos' groups.
	 */
	public static class EstadoGrupo extends ExchangeStructure3
	{
		/**
		 * Base index of the three child structures. setGrupoI, setGrupoII and setGrupoIII add 0, 1
		 * and 2, matching the order in the constructor.
		 */
		private int nInitialComplexDefinition;

		protected EstadoGrupo(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Each parent creates its own child instances here, and their order fixes the offsets
			// the setters use.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new GrupoI(), new GrupoII(), new GrupoIII() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public EstadoGrupo()
		{
			this("estadoGrupo", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Hands the caller's instance to the child slot at base + 0, then updates the same slot.
		 * The readFinalStructureForWrite index and the complexDefinitions index must stay equal.
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(grupoI);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void setGrupoII(GrupoII grupoII) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(grupoII);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 1]);
		}

		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(grupoIII);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 2]);
		}

		/**
		 * Three string fields at offsets 0 to 2: estadoTV, estadoTG and potencia. GrupoII and
		 * GrupoIII repeat this layout and differ only in the node name.
		 */
		public static class GrupoI extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Order fixes the setter offsets: estadoTV 0, estadoTG 1, potencia 2.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("estadoTV", ""),
						new ExchangeVariable_String("estadoTG", ""), new ExchangeVariable_String("potencia", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoI()
			{
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setEstadoTV(String estadoTV) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], estadoTV);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setEstadoTG(String estadoTG) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], estadoTG);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			public void setPotencia(String potencia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 2], potencia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
		}

		/**
		 * Same layout as GrupoI under the node name "grupoII". A change to one group's field order
		 * must be mirrored in its own setters, not in the other groups'.
		 */
		public static class GrupoII extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("estadoTV", ""),
						new ExchangeVariable_String("estadoTG", ""), new ExchangeVariable_String("potencia", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoII()
			{
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setEstadoTV(String estadoTV) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], estadoTV);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setEstadoTG(String estadoTG) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], estadoTG);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			public void setPotencia(String potencia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 2], potencia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
		}

		/**
		 * Shares the node name "grupoIII" with HorasOperacion.GrupoIII, but has only three fields.
		 * The two types are not interchangeable.
		 */
		public static class GrupoIII extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("estadoTV", ""),
						new ExchangeVariable_String("estadoTG", ""), new ExchangeVariable_String("potencia", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoIII()
			{
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setEstadoTV(String estadoTV) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], estadoTV);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setEstadoTG(String estadoTG) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], estadoTG);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			public void setPotencia(String potencia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 2], potencia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
		}
	}

	/**
	 * Mirrors EstadoGrupo's child layout. Its GrupoI, GrupoII and GrupoIII resolve to the classes
	 * nested in Eventos, so the setters accept only those types.
	 */
	public static class Eventos extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		protected Eventos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Order fixes the offsets used by setGrupoI (0), setGrupoII (1) and setGrupoIII (2).
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new GrupoI(), new GrupoII(), new GrupoIII() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Eventos()
		{
			this("eventos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Passes the caller's instance to the slot at base + 0, then updates that same slot.
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(grupoI);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void setGrupoII(GrupoII grupoII) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(grupoII);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 1]);
		}

		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(grupoIII);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 2]);
		}

		/**
		 * Eighty-four string fields grouped as Dia, Mes, Anio triples, first the Odc set and then
		 * the Fact set.
		 */
		public static class GrupoI extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Position in this literal is the setter offset. For example, arranquesOdcDia is 0
				// and arranquesOdcMes is 1. A setter for rechazosGoFactAnio would use 83, the last
				// index.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String("arranquesOdcDia", ""),
						new ExchangeVariable_String("arranquesOdcMes", ""), new ExchangeVariable_String("arranquesOdcAnio", ""), new ExchangeVariable_String("arranquesGoOdcDia", ""),
						new ExchangeVariable_String("arranquesGoOdcMes", ""), new ExchangeVariable_String("arranquesGoOdcAnio", ""), new ExchangeVariable_String("arranquesFOdcDia", ""),
						new ExchangeVariable_String("arranquesFOdcMes", ""), new ExchangeVariable_String("arranquesFOdcAnio", ""), new ExchangeVariable_String("arranquesEOdcDia", ""),
						new ExchangeVariable_String("arranquesEOdcMes", ""), new ExchangeVariable_String("arranquesEOdcAnio", ""), new ExchangeVariable_String("disparosAcOdcDia", ""),
						new ExchangeVariable_String("disparosAcOdcMes", ""), new ExchangeVariable_String("disparosAcOdcAnio", ""), new ExchangeVariable_String("disparosAcGoOdcDia", ""),
						new ExchangeVariable_String("disparosAcGoOdcMes", ""), new ExchangeVariable_String("disparosAcGoOdcAnio", ""), new ExchangeVariable_String("disparosBcOdcDia", ""),
						new ExchangeVariable_String("disparosBcOdcMes", ""), new ExchangeVariable_String("disparosBcOdcAnio", ""), new ExchangeVariable_String("disparosBcGoOdcDia", ""),
						new ExchangeVariable_String("disparosBcGoOdcMes", ""), new ExchangeVariable_String("disparosBcGoOdcAnio", ""), new ExchangeVariable_String("plsOdcDia", ""),
						new ExchangeVariable_String("plsOdcMes", ""), new ExchangeVariable_String("plsOdcAnio", ""), new ExchangeVariable_String("plsGoOdcDia", ""),
						new ExchangeVariable_String("plsGoOdcMes", ""), new ExchangeVariable_String("plsGoOdcAnio", ""), new ExchangeVariable_String("esoOdcDia", ""),
						new ExchangeVariable_String("esoOdcMes", ""), new ExchangeVariable_String("esoOdcAnio", ""), new ExchangeVariable_String("esoGoOdcDia", ""),
						new ExchangeVariable_String("esoGoOdcMes", ""), new ExchangeVariable_String("esoGoOdcAnio", ""), new ExchangeVariable_String("rechazosOdcDia", ""),
						new ExchangeVariable_String("rechazosOdcMes", ""), new ExchangeVariable_String("rechazosOdcAnio", ""), new ExchangeVariable_String("rechazosGoOdcDia", ""),
						new ExchangeVariable_String("rechazosGoOdcMes", ""), new ExchangeVariable_String("rechazosGoOdcAnio", ""), new ExchangeVariable_String("arranquesFactDia", ""),
						new ExchangeVariable_String("arranquesFactMes", ""), new ExchangeVariable_String("arranquesFactAnio", ""), new ExchangeVariable_String("arranquesFFactDia", ""),
						new ExchangeVariable_String("arranquesFFactMes", ""), new ExchangeVariable_String("arranquesFFactAnio", ""), new ExchangeVariable_String("arranquesGoFactDia", ""),
						new ExchangeVariable_String("arranquesGoFactMes", ""), new ExchangeVariable_String("arranquesGoFactAnio", ""), new ExchangeVariable_String("disparosAcFactDia", ""),
						new ExchangeVariable_String("disparosAcFactMes", ""), new ExchangeVariable_String("disparosAcFactAnio", ""), new ExchangeVariable_String("disparosAcGoFactDia", ""),
						new ExchangeVariable_String("disparosAcGoFactMes", ""), new ExchangeVariable_String("disparosAcGoFactAnio", ""), new ExchangeVariable_String("disparosBcFactDia", ""),
						new ExchangeVariable_String("disparosBcFactMes", ""), new ExchangeVariable_String("disparosBcFactAnio", ""), new ExchangeVariable_String("disparosBcGoFactDia", ""),
						new ExchangeVariable_String("disparosBcGoFactMes", ""), new ExchangeVariable_String("disparosBcGoFactAnio", ""), new ExchangeVariable_String("plsFactDia", ""),
						new ExchangeVariable_String("plsFactMes", ""), new ExchangeVariable_String("plsFactAnio", ""), new ExchangeVariable_String("plsGoFactDia", ""),
						new ExchangeVariable_String("plsGoFactMes", ""), new ExchangeVariable_String("plsGoFactAnio", ""), new ExchangeVariable_String("esoFactDia", ""),
						new ExchangeVariable_String("esoFactMes", ""), new ExchangeVariable_String("esoFactAnio", ""), new ExchangeVariable_String("esoGoFactDia", ""),
						new ExchangeVariable_String("esoGoFactMes", ""), new ExchangeVariable_String("esoGoFactAnio", ""), new ExchangeVariable_String("rechazosFactDia", ""),
						new ExchangeVariable_String("rechazosFactMes", ""), new ExchangeVariable_String("rechazosFactAnio", ""), new ExchangeVariable_String("rechazosGoFactDia", ""),
						new ExchangeVariable_String("rechazosGoFactMes", ""), new ExchangeVariable_String("rechazosGoFactAnio", "") };
				// The setters below rely on this returned base, as in the other groups.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoI()
			{
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Offset 0 is arranquesOdcDia, the first entry of the constructor's array.
			 */
			public void setArranquesOdcDia(String arranquesOdcDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], arranquesOdcDia);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			/**
			 * Offset 1 is arranquesOdcMes. It is written and updated through the same index, as in
			 * every other setter.
			 */
			public void setArranquesOdcMes(String arranquesOdcMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 1], arranquesOdcMes);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
		}
	}
}
