package com.cydenex.ocen.operacion.servlets;

/**
 * Clases para importar peticion de la operacion.
 */
public interface ICenOpeInInInsertAntecedentesRequest extends isf.servlets.Request, isf.servlets.IValidable {

	/**
	 * Obtener estructura 'insert_antecedentes' de la peticion.
	 */
	InsertAntecedentes getInsertAntecedentes() throws isf.servlets.InvalidRequest;

	public static class InsertAntecedentes extends isf.servlets.ExchangeStructure {

		public static class Incidencia extends isf.servlets.ExchangeStructure {

			private int nInitialField;	// indice del primer campo propio

			/**
			 * Appends 'id' after any fields the superclass already holds and records where it
			 * starts. getId reads relative to that offset. Only the public constructor installs an
			 * arranger, so subclasses using this one must install their own.
			 */
			protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
					new isf.servlets.ExchangeVariable_Long("id","", true)
				};//fin de asignacion de campos.
				nInitialField = appendFields(fields);
			}

			public Incidencia() {
				this("incidencia", false, false);
				// This runs after this(...), so the fields are already appended when the arranger
				// is built on this object.
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			/**
			 * Obtener valor de 'id' de 'incidencia'.
			 */
			public long getId() throws isf.servlets.InvalidRequest {
				// Offset 0 is 'id', the only own field. Unboxing throws NullPointerException if
				// the value read is null.
				return ((java.lang.Long)this.readFieldValue(this.fields[nInitialField + 0], true)).longValue();
			}

		}

		public static class ListaRel extends isf.servlets.ExchangeStructure {

			public static class IncidenciaRel extends isf.servlets.ExchangeStructure {

				private int nInitialField;	// indice del primer campo propio

				protected IncidenciaRel(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
						new isf.servlets.ExchangeVariable_Long("id","", true)
					};//fin de asignacion de campos.
					nInitialField = appendFields(fields);
				}

				public IncidenciaRel() {
					// incidencia_rel is the list element read by index from lista_rel. Unlike the
					// other structures, its last flag is true.
					this("incidencia_rel", true, true);
					writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
				}

				/**
				 * Obtener valor de 'id' de 'incidencia_rel'.
				 */
				public long getId() throws isf.servlets.InvalidRequest {
					return ((java.lang.Long)this.readFieldValue(this.fields[nInitialField + 0], true)).longValue();
				}

			}

			private int nInitialComplexDefinition;	// indice de la primera estructura compleja propia

			protected ListaRel(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
					new IncidenciaRel()
				};//fin de asignacion de objetos complejos.
				// Getter offsets follow this array's order, and IncidenciaRel is at +0.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public ListaRel() {
				this("lista_rel", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			/**
			 * Obtener numero de instancias de 'incidencia_rel' en 'lista_rel'.
			 */
			public int getIncidenciaRelCount() throws isf.servlets.InvalidRequest {
				// Number of incidencia_rel entries. getIncidenciaRel takes indexes from 0 up to
				// this count minus 1.
				return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			/**
			 * Obtener la instancia (nIndex) de 'incidencia_rel' de 'lista_rel'.
			 */
			public IncidenciaRel getIncidenciaRel(int nIndex) throws isf.servlets.InvalidRequest {
				return (IncidenciaRel) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
			}

		}

		private int nInitialComplexDefinition;	// indice de la primera estructura compleja propia

		protected InsertAntecedentes(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new Incidencia(),
				new ListaRel()
			};//fin de asignacion de objetos complejos.
			// The getters use +0 for Incidencia and +1 for ListaRel, following this array's order.
			// Swapping the entries makes their casts throw ClassCastException.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public InsertAntecedentes() {
			this("insert_antecedentes", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * Obtener estructura 'incidencia' de 'insert_antecedentes'.
		 */
		public Incidencia getIncidencia() throws isf.servlets.InvalidRequest {
			return (Incidencia) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Obtener estructura 'lista_rel' de 'insert_antecedentes'.
		 */
		public ListaRel getListaRel() throws isf.servlets.InvalidRequest {
			return (ListaRel) this.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

	}

	/**
	 * A different type from the result-side class with the same simple name. Qualify it with
	 * ICenOpeInInInsertAntecedentesRequest.
	 */
	public static class __CenOpeInInInsertAntecedentes__ extends isf.servlets.ExchangeStructure {

		private int nInitialComplexDefinition;	// indice de la primera estructura compleja propia

		protected __CenOpeInInInsertAntecedentes__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new InsertAntecedentes()
			};//fin de asignacion de objetos complejos.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInInInsertAntecedentes__() {
			this("cen_ope_in_in_insert_antecedentes", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * Obtener estructura 'insert_antecedentes' de 'cen_ope_in_in_insert_antecedentes'.
		 */
		public InsertAntecedentes getInsertAntecedentes() throws isf.servlets.InvalidRequest {
			return (InsertAntecedentes) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

}	// public interface ICenOpeInInInsertAntecedentesRequest
