/*
 * Declares the request side of CenOpeModifDesvios as a nested tree. The root
 * __CenOpeModifDesvios__ holds one Global, which holds a repeatable list of Desvio records with
 * twelve fields each. Building the root constructs a Global prototype, whose constructor in turn
 * constructs a Desvio prototype. Each level registers its definitions and records the start index
 * to which its accessors add fixed offsets. Reads go from root to leaf: getGlobal, then
 * getDesvioCount and getDesvio(index), then the Desvio field getters. Every existsX method turns
 * an InvalidRequest from its getter into false instead of propagating it.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeModifDesviosRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public abstract Global getGlobal() throws isf.servlets.InvalidRequest;

	public abstract boolean existsGlobal();

	public static class __CenOpeModifDesvios__ extends isf.servlets.ExchangeStructure3 {
		/**
		 * Start index of the single child definition, Global, which getGlobal uses at offset 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeModifDesvios__(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
			super(strName, bRepeatable, bMandatory);

			isf.servlets.ExchangeStructure[] complexDefinitions = { new Global() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeModifDesvios__(/* 2NSWRI */) {
			this("CenOpeModifDesvios", false, false); // rootStructure
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this)); // 2NSWRI
		}


		/** SESSION */
		isf.servlets.Session SESSION = new isf.servlets.Session() {
			protected isf.servlets.Session initialValue() {
				return new isf.servlets.Session();
			}
		};

		void writeSession(isf.servlets.Session value) {
			SESSION = value;
		}

		isf.servlets.Session readSession() {
			return SESSION;
		}

		public Global getGlobal() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL
			// Always reads instance 0 of the Global definition.
			return (Global) readFinalStructureForRead(nInitialComplexDefinition + 0/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL */).readInstance(0);
		}

		public boolean existsGlobal() {
			try {
				// A null instance and a thrown InvalidRequest both count as absent.
				return (getGlobal() != null) ? true : false;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}
	}

	public static class Global extends isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
			super(strName, bRepeatable, bMandatory);

			// Constructing Global also constructs a Desvio prototype, registered at offset 0 for
			// the count and indexed reads below.
			isf.servlets.ExchangeStructure[] complexDefinitions = { new Desvio() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Global(/* 2NSWRI */) {
			this("Global", false, false); // rootStructure
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this)); // 2NSWRI
		}

		public int getDesvioCount() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO
			// Counts the Desvio entries in the list at offset 0; existsDesvio treats a count of
			// zero the same as a read failure.
			return readFinalStructureForRead(nInitialComplexDefinition + 0/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO */).readInstanceCount();
		}

		public Desvio getDesvio(int index) throws isf.servlets.InvalidRequest {
			// Passes the index straight to readInstance on the same definition that getDesvioCount
			// counts, with no check of its own.
			return (Desvio) readFinalStructureForRead(nInitialComplexDefinition + 0/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO */).readInstance(index);
		}

		public boolean existsDesvio() {
			try {
				return (getDesvioCount() > 0) ? true : false;
			} catch (isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public static class Desvio extends isf.servlets.ExchangeStructure3 {
			/**
			 * Base index for the twelve field definitions, to which each getter adds its offset.
			 * For example, getNota reads base+8, the ninth entry nota, and getTrimestreRelevante
			 * reads base+11, the last one.
			 */
			private int nInitialSimpleDefinition;

			protected Desvio(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
				super(strName, bRepeatable, bMandatory);

				// Array order fixes the getter offsets, so reordering or inserting entries
				// misaligns every getter after the change. The ten entries built with a third
				// argument of true are the ones read as required; comentario and nota, built
				// without it, are read as optional.
				isf.servlets.ExchangeVariable[] simpleDefinitions = { new isf.servlets.ExchangeVariable_Long("id_desvio", "", true) // 1
						, new isf.servlets.ExchangeVariable_Long("id_subquarter", "", true) // 2
						, new isf.servlets.ExchangeVariable_Long("cod_estado", "", true) // 3
						, new isf.servlets.ExchangeVariable_Long("id_causa_te", "", true) // 4
						, new isf.servlets.ExchangeVariable_Long("id_causa_pro", "", true) // 5
						, new isf.servlets.ExchangeVariable_Long("id_causa_pl", "", true) // 6
						, new isf.servlets.ExchangeVariable_Boolean("segn", "", true) // 7
						, new isf.servlets.ExchangeVariable_String("comentario", "") // 8
						, new isf.servlets.ExchangeVariable_String("nota", "") // 9
						, new isf.servlets.ExchangeVariable_Long("ol_desvio", "", true) // 10
						, new isf.servlets.ExchangeVariable_Long("ol_sub", "", true) // 11
						, new isf.servlets.ExchangeVariable_Long("trimestre_relevante", "", true) // 12
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Desvio(/* 2NSWRI */) {
				this("Desvio", true, true); // repeatableStructure & mandatoryStructure
				writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this)); // 2NSWRI
			}

			public long getIdDesvio() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_DESVIO
				// The stored object is cast to Long and unboxed to long; the other Long getters
				// repeat this pattern with only the offset changing.
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_DESVIO */],
						true)/* REQUIRED */).longValue();
			}

			/**
			 * Tests presence by calling the getter and discarding the value: a thrown
			 * InvalidRequest gives false, and any return gives true.
			 */
			public boolean existsIdDesvio() {
				try {
					getIdDesvio();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public long getIdSubquarter() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_SUBQUARTER
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_SUBQUARTER */],
						true)/* REQUIRED */).longValue();
			}

			public boolean existsIdSubquarter() {
				try {
					getIdSubquarter();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public long getCodEstado() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_COD_ESTADO
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_COD_ESTADO */],
						true)/* REQUIRED */).longValue();
			}

			public boolean existsCodEstado() {
				try {
					getCodEstado();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public long getIdCausaTe() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_CAUSA_TE
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_CAUSA_TE */],
						true)/* REQUIRED */).longValue();
			}

			public boolean existsIdCausaTe() {
				try {
					getIdCausaTe();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public long getIdCausaPro() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_CAUSA_PRO
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_CAUSA_PRO */],
						true)/* REQUIRED */).longValue();
			}

			public boolean existsIdCausaPro() {
				try {
					getIdCausaPro();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public long getIdCausaPl() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_CAUSA_PL
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_ID_CAUSA_PL */],
						true)/* REQUIRED */).longValue();
			}

			public boolean existsIdCausaPl() {
				try {
					getIdCausaPl();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public boolean getSegn() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_SEGN
				// The only Boolean field: the object at offset 6 is cast to Boolean, so a
				// definition of another type at that offset would fail the cast.
				return ((java.lang.Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_SEGN */],
						true)/* REQUIRED */).booleanValue();
			}

			public boolean existsSegn() {
				try {
					getSegn();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public java.lang.String getComentario() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_COMENTARIO
				// Optional read: the result is returned as it is, without unboxing, so the String
				// getters can return null.
				return (java.lang.String) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 7/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_COMENTARIO */], false)/* OPTIONAL */;
			}

			/**
			 * Unlike the required fields, presence here also needs a non-null value, so a getter
			 * result of null reports false.
			 */
			public boolean existsComentario() {
				try {
					return (getComentario() != null) ? true : false;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public java.lang.String getNota() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_NOTA
				return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_NOTA */],
						false)/* OPTIONAL */;
			}

			public boolean existsNota() {
				try {
					return (getNota() != null) ? true : false;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public long getOlDesvio() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_OL_DESVIO
				// ol_desvio and ol_sub, at offsets 9 and 10, are two separate Long values read the
				// same way; keep their offsets in step with the array.
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_OL_DESVIO */],
						true)/* REQUIRED */).longValue();
			}

			public boolean existsOlDesvio() {
				try {
					getOlDesvio();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public long getOlSub() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_OL_SUB
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_OL_SUB */],
						true)/* REQUIRED */).longValue();
			}

			public boolean existsOlSub() {
				try {
					getOlSub();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

			public long getTrimestreRelevante() throws isf.servlets.InvalidRequest { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_TRIMESTRE_RELEVANTE
				// Reads the last of the twelve definitions, at offset 11.
				return ((java.lang.Long) readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 11/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_DESVIO_TRIMESTRE_RELEVANTE */], true)/* REQUIRED */)
						.longValue();
			}

			public boolean existsTrimestreRelevante() {
				// Same catch-to-false pattern as the other required fields.
				try {
					getTrimestreRelevante();
					return true;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}
		}
	}
}
