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
 * Declares no members of its own beyond the inherited ones. The nested classes give the structure
 * layouts that fill this result.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable {

	/**
	 * Holds four nested structures, one per slot, in the order GrupoI, GrupoII, GrupoIII,
	 * AguaCruda. Each setter below reaches its slot by that position.
	 */
	static public class ConsumosGrupo extends ExchangeStructure3 {
		protected ConsumosGrupo(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// The order of this array is the contract for the setters: setGrupoI uses offset + 0,
			// up to setAguaCruda at offset + 3. Inserting or reordering an entry here without
			// shifting those offsets sends values into the wrong child.
			ExchangeStructure[] complexDefinitions = { new GrupoI(), new GrupoII(), new GrupoIII(), new AguaCruda() };
			// The returned value is kept as the index where this structure's own entries begin, so
			// the setters never assume they start at zero. The local array shares its name with
			// the complexDefinitions the setters read, but it is a separate variable.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Passes false for both bRepeatable and bMandatory.
		 */
		public ConsumosGrupo() {
			this("ConsumosGrupo", false, false);
			// Only this public constructor installs the arranger. A subclass that chains to the
			// protected constructor gets none from here and has to supply its own.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Writes the given instance into slot offset + 0, then calls the update for that same
		 * slot. Both calls must use the same index. An InvalidResult from either call is not
		 * caught here.
		 */
		public void setGrupoI(GrupoI pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setGrupoII(GrupoII pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		public void setGrupoIII(GrupoIII pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

        public void setAguaCruda(AguaCruda pms) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(pms);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
        }

		/**
		 * Field names are scoped to each structure: csmo_fo_d also appears in GrupoII. Each setter
		 * addresses its field by index within its own structure, never by name.
		 */
		static public class GrupoI extends ExchangeStructure3 {
			protected GrupoI(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Three string fields with an empty default, in the order the setters index them:
				// d at + 0, m at + 1, a at + 2.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("csmo_fo_d", ""), new ExchangeVariable_String("csmo_fo_m", ""), new ExchangeVariable_String("csmo_fo_a", "") };
				// Same offset rule as for the complex entries. With an offset of 5, setCsmoFoA
				// writes slot 5 + 2 = 7.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoI() {
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCsmoFoD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setCsmoFoM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setCsmoFoA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			/**
			 * Set once in the constructor and not changed afterwards.
			 */
			private int nInitialSimpleDefinition;
		}

		static public class GrupoII extends ExchangeStructure3 {
			protected GrupoII(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Six fields: the go triple at + 0 to + 2, then the fo triple at + 3 to + 5. The
				// fo setters here therefore use different indexes from the same-named setters in
				// GrupoI.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("csmo_go_d", ""), new ExchangeVariable_String("csmo_go_m", ""), new ExchangeVariable_String("csmo_go_a", ""), new ExchangeVariable_String("csmo_fo_d", ""), new ExchangeVariable_String("csmo_fo_m", ""), new ExchangeVariable_String("csmo_fo_a", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoII() {
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCsmoGoD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setCsmoGoM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setCsmoGoA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setCsmoFoD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setCsmoFoM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setCsmoFoA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			private int nInitialSimpleDefinition;
		}

		static public class GrupoIII extends ExchangeStructure3 {
			protected GrupoIII(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Shares the go triple at + 0 to + 2 with GrupoII, but + 3 to + 5 hold the gnerm
				// triple instead of fo.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("csmo_go_d", ""), new ExchangeVariable_String("csmo_go_m", ""), new ExchangeVariable_String("csmo_go_a", ""), new ExchangeVariable_String("csmo_gnerm_d", ""), new ExchangeVariable_String("csmo_gnerm_m", ""), new ExchangeVariable_String("csmo_gnerm_a", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoIII() {
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCsmoGoD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setCsmoGoM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setCsmoGoA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			
			public void setCsmoGnermD(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setCsmoGnermM(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setCsmoGnermA(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			private int nInitialSimpleDefinition;
		}

        /**
         * Unlike the other children, its fields are dia, mes and anio rather than csmo_ prefixed
         * names.
         */
        static public class AguaCruda extends ExchangeStructure3 {
            protected AguaCruda(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // The order dia, mes, anio matches setDia (+ 0), setMes (+ 1) and setAnio (+ 2).
                ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("dia", ""), new ExchangeVariable_String("mes", ""), new ExchangeVariable_String("anio", "") };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public AguaCruda() {
                this("aguaCruda", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public void setDia(java.lang.String value) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setMes(java.lang.String value) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setAnio(java.lang.String value) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            private int nInitialSimpleDefinition;
        }

		/**
		 * Starting index returned by appendComplexDefinitions. It is set once in the constructor
		 * and read by every setter.
		 */
		private int nInitialComplexDefinition;
	}

	/**
	 * Three children only. Unlike ConsumosGrupo, there is no fourth slot.
	 */
	static public class DisponibilidadComercial extends ExchangeStructure3 {
		protected DisponibilidadComercial(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// These GrupoI, GrupoII and GrupoIII are the classes nested in
			// DisponibilidadComercial, not the ConsumosGrupo ones of the same name. The setters
			// below accept only these.
			ExchangeStructure[] complexDefinitions = { new GrupoI(), new GrupoII(), new GrupoIII() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DisponibilidadComercial() {
			this("disponibilidadComercial", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Same write-then-update sequence as in ConsumosGrupo, with slots offset + 0 to + 2.
		 */
		public void setGrupoI(GrupoI pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setGrupoII(GrupoII pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		public void setGrupoIII(GrupoIII pms) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(pms);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

		/**
		 * All three children here declare the same nine field names in the same order. They differ
		 * only in the structure name passed to the constructor.
		 */
		static public class GrupoI extends ExchangeStructure3 {
			protected GrupoI(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Nine fields in three triples: indisp at + 0 to + 2, incid at + 3 to + 5, disp at
				// + 6 to + 8. With an offset of 4, setDispMes writes slot 4 + 7 = 11.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("indispDia", ""), new ExchangeVariable_String("indispMes", ""), new ExchangeVariable_String("indispAnio", ""), new ExchangeVariable_String("incidDia", ""), new ExchangeVariable_String("incidMes", ""), new ExchangeVariable_String("incidAnio", ""), new ExchangeVariable_String("dispDia", ""), new ExchangeVariable_String("dispMes", ""), new ExchangeVariable_String("dispAnio", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoI() {
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setIndispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setIndispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setIndispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setIncidDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setIncidMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setIncidAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			public void setDispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			public void setDispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			public void setDispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}

			private int nInitialSimpleDefinition;
		}

		/**
		 * Same layout as GrupoI. A change to the field list must be made in all three classes, or
		 * the same setter will map to different fields from one group to the next.
		 */
		static public class GrupoII extends ExchangeStructure3 {
			protected GrupoII(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("indispDia", ""), new ExchangeVariable_String("indispMes", ""), new ExchangeVariable_String("indispAnio", ""), new ExchangeVariable_String("incidDia", ""), new ExchangeVariable_String("incidMes", ""), new ExchangeVariable_String("incidAnio", ""), new ExchangeVariable_String("dispDia", ""), new ExchangeVariable_String("dispMes", ""), new ExchangeVariable_String("dispAnio", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoII() {
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setIndispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setIndispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setIndispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setIncidDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setIncidMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setIncidAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			public void setDispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			public void setDispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			public void setDispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}

			private int nInitialSimpleDefinition;
		}

		/**
		 * Same nine-field layout as GrupoI and GrupoII, named grupoIII.
		 */
		static public class GrupoIII extends ExchangeStructure3 {
			protected GrupoIII(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("indispDia", ""), new ExchangeVariable_String("indispMes", ""), new ExchangeVariable_String("indispAnio", ""), new ExchangeVariable_String("incidDia", ""), new ExchangeVariable_String("incidMes", ""), new ExchangeVariable_String("incidAnio", ""), new ExchangeVariable_String("dispDia", ""), new ExchangeVariable_String("dispMes", ""), new ExchangeVariable_String("dispAnio", "") };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoIII() {
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setIndispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setIndispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setIndispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setIncidDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setIncidMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setIncidAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			public void setDispDia(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			public void setDispMes(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			public void setDispAnio(java.lang.String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}

			private int nInitialSimpleDefinition;
		}

		/**
		 * Starting index returned by appendComplexDefinitions. It is set once in the constructor.
		 */
		private int nInitialComplexDefinition;
	}

}
