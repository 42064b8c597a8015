package com.cydenex.ocen.operacion.servlets;

/**
 * Clases para importar peticion de la operacion.
 */
public interface ICenOpeInInInsertInformeRequest extends isf.servlets.Request, isf.servlets.IValidable {

	/**
	 * Obtener estructura 'datos_informe' de la peticion.
	 */
	DatosInforme getDatosInforme() throws isf.servlets.InvalidRequest;

	/**
	 * Request payload with the simple value 'html' and three nested structures. Simple and complex
	 * definitions keep separate offsets, each set by its own append call.
	 */
	public static class DatosInforme extends isf.servlets.ExchangeStructure {

		public static class Incidencia extends isf.servlets.ExchangeStructure {

			private int nInitialField;	// indice del primer campo propio

			protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Getter offsets: esContratista +0, id +1, idElemento +2, idEmpresa +3. Inserting
				// or reordering a field shifts the later offsets, and the getters then cast the
				// wrong value.
				isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
					new isf.servlets.ExchangeVariable_Boolean("esContratista",""),
					new isf.servlets.ExchangeVariable_Long("id",""),
					new isf.servlets.ExchangeVariable_Long("idElemento",""),
					new isf.servlets.ExchangeVariable_Long("idEmpresa","")
				};//fin de asignacion de campos.
				nInitialField = appendFields(fields);
			}

			public Incidencia() {
				this("incidencia", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			/**
			 * Obtener valor de 'esContratista' de 'incidencia'.
			 */
			public boolean getEsContratista() throws isf.servlets.InvalidRequest {
				// Unboxing throws NullPointerException if the value read is null. The same holds
				// for the Long getters below.
				return ((java.lang.Boolean)this.readFieldValue(this.fields[nInitialField + 0], true)).booleanValue();
			}

			/**
			 * Obtener valor de 'id' de 'incidencia'.
			 */
			public long getId() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long)this.readFieldValue(this.fields[nInitialField + 1], true)).longValue();
			}

			/**
			 * Obtener valor de 'idElemento' de 'incidencia'.
			 */
			public long getIdElemento() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long)this.readFieldValue(this.fields[nInitialField + 2], true)).longValue();
			}

			/**
			 * Obtener valor de 'idEmpresa' de 'incidencia'.
			 */
			public long getIdEmpresa() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long)this.readFieldValue(this.fields[nInitialField + 3], true)).longValue();
			}

		}

		/**
		 * id_informe and id_tipo_informe have the same shape, one Long 'valor', but are separate
		 * types so each cast in DatosInforme is checked.
		 */
		public static class IdInforme extends isf.servlets.ExchangeStructure {

			private int nInitialField;	// indice del primer campo propio

			protected IdInforme(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
					new isf.servlets.ExchangeVariable_Long("valor","")
				};//fin de asignacion de campos.
				nInitialField = appendFields(fields);
			}

			public IdInforme() {
				this("id_informe", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			/**
			 * Obtener valor de 'valor' de 'id_informe'.
			 */
			public long getValor() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long)this.readFieldValue(this.fields[nInitialField + 0], true)).longValue();
			}

		}

		public static class IdTipoInforme extends isf.servlets.ExchangeStructure {

			private int nInitialField;	// indice del primer campo propio

			protected IdTipoInforme(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
					new isf.servlets.ExchangeVariable_Long("valor","")
				};//fin de asignacion de campos.
				nInitialField = appendFields(fields);
			}

			public IdTipoInforme() {
				this("id_tipo_informe", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			/**
			 * Obtener valor de 'valor' de 'id_tipo_informe'.
			 */
			public long getValor() throws isf.servlets.InvalidRequest {
				return ((java.lang.Long)this.readFieldValue(this.fields[nInitialField + 0], true)).longValue();
			}

		}

		private int nInitialSimpleDefinition;	// indice de la primera definicion simple propia
		private int nInitialComplexDefinition;	// indice de la primera estructura compleja propia

		protected DatosInforme(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable[] simpleDefinitions  = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_String("html","", true)
			};//fin de asignacion de campos.
			// Records where 'html' starts among the simple definitions. getHtml reads it with flag
			// false, unlike the field getters, which pass true.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new Incidencia(),
				new IdInforme(),
				new IdTipoInforme()
			};//fin de asignacion de objetos complejos.
			// Getter offsets follow this order: incidencia +0, id_informe +1, id_tipo_informe +2.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DatosInforme() {
			this("datos_informe", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * Obtener valor de 'html' de 'datos_informe'.
		 */
		public String getHtml() throws isf.servlets.InvalidRequest {
			// The String cast passes a null result through to the caller.
			return (String) this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		/**
		 * Obtener estructura 'incidencia' de 'datos_informe'.
		 */
		public Incidencia getIncidencia() throws isf.servlets.InvalidRequest {
			return (Incidencia) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Obtener estructura 'id_informe' de 'datos_informe'.
		 */
		public IdInforme getIdInforme() throws isf.servlets.InvalidRequest {
			return (IdInforme) this.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		/**
		 * Obtener estructura 'id_tipo_informe' de 'datos_informe'.
		 */
		public IdTipoInforme getIdTipoInforme() throws isf.servlets.InvalidRequest {
			return (IdTipoInforme) this.readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}

	}

	public static class __CenOpeInInInsertInforme__ extends isf.servlets.ExchangeStructure {

		private int nInitialComplexDefinition;	// indice de la primera estructura compleja propia

		protected __CenOpeInInInsertInforme__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new DatosInforme()
			};//fin de asignacion de objetos complejos.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInInInsertInforme__() {
			this("cen_ope_in_in_insert_informe", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * Obtener estructura 'datos_informe' de 'cen_ope_in_in_insert_informe'.
		 */
		public DatosInforme getDatosInforme() throws isf.servlets.InvalidRequest {
			return (DatosInforme) this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

}	// public interface ICenOpeInInInsertInformeRequest
