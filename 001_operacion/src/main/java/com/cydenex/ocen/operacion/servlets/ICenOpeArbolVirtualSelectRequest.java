package com.cydenex.ocen.operacion.servlets;

/**
 * Defines an interface for process a request message of operation
 */
public interface ICenOpeArbolVirtualSelectRequest extends isf.servlets.Request, isf.servlets.IValidable {

	/** Structure: CenOpeArbolVirtualSelect Estructura raíz */
	public static class __CenOpeArbolVirtualSelect__ extends isf.servlets.ExchangeStructure3 {
		/**
		 * Base offset returned by appendComplexDefinitions. getNodoDatos adds 0 to it, so
		 * NodoDatos must stay at slot 0.
		 */
		private int nInitialComplexDefinition;

		/** Constructor de la estructura: CenOpeArbolVirtualSelect Estructura raíz */
		protected __CenOpeArbolVirtualSelect__(String strName, boolean bRepeatable, boolean bMandatory) {
			// ExchangeStructure3 receives the flags in this constructor's own order: repeatable,
			// then mandatory. The result classes on ExchangeStructure swap them.
			super(strName, bRepeatable, bMandatory);
			// This local array hides the inherited complexDefinitions. Its slots are appended at
			// the returned offset.
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[1];

			complexDefinitions[0] = new NodoDatos();
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/** Constructor por defecto de la estructura: CenOpeArbolVirtualSelect Estructura raíz */
		public __CenOpeArbolVirtualSelect__() {
			this("CenOpeArbolVirtualSelect", false, false);
			// Request structures pair ExchangeStructure3 with StructureArrangerNudeImpl2, while
			// the result structures pair ExchangeStructure with StructureArrangerNudeImpl.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		/**
		 * Obtiene el campo correspondiente a la estructura NodoDatos
		 * @return Retorna el valor del campo correspondiente a la estructura NodoDatos
		 * @throws isf.servlets.InvalidRequest
		 */
		public NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest {
			// Only instance 0 is read. NodoDatos is constructed with bRepeatable false, so a
			// single block is expected.
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	
		 }

		/**
		 * @return Indica si esta presente un campo correspondiente a la estructura NodoDatos
		 */
		public boolean existsNodoDatos() {
			// Any InvalidRequest becomes false, so callers cannot tell an absent NodoDatos from
			// one that failed to read.
			try {
				return getNodoDatos() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }

	 }

	/**
	 * Obtiene el campo correspondiente a la estructura NodoDatos
	 * @return Retorna el valor del campo correspondiente a la estructura NodoDatos
	 * @throws isf.servlets.InvalidRequest
	 */
	public NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest;

	/**
	 * @return Indica si esta presente un campo correspondiente a la estructura NodoDatos
	 */
	public boolean existsNodoDatos();

	/** Structure: NodoDatos */
	public static class NodoDatos extends isf.servlets.ExchangeStructure3 {
		/**
		 * Base offset of the 11 simple definitions. Each getter adds its definition's array
		 * position, 0 to 10.
		 */
		private int nInitialSimpleDefinition;

		/** Constructor de la estructura: NodoDatos */
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Getters read by position, so reordering or inserting entries shifts every later
			// getter onto another field. The size must match the 11 entries.
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[11];

			// Only the first four definitions take the extra true argument. These are exactly the
			// four whose getters are documented as mandatory.
			simpleDefinitions[0] = new isf.servlets.ExchangeVariable_Long("ind_empresa", "", true);
			simpleDefinitions[1] = new isf.servlets.ExchangeVariable_Long("cod_empresa", "", true);
			simpleDefinitions[2] = new isf.servlets.ExchangeVariable_Long("cod_inicial", "", true);
			simpleDefinitions[3] = new isf.servlets.ExchangeVariable_Long("cod_final", "", true);
			// From here on, definitions omit the extra argument and their getters carry no
			// mandatory tag. Callers should check the matching exists method before unboxing.
			simpleDefinitions[4] = new isf.servlets.ExchangeVariable_Long("cod_caracteristica", "");
			simpleDefinitions[5] = new isf.servlets.ExchangeVariable_String("valor_caracteristica", "");
			simpleDefinitions[6] = new isf.servlets.ExchangeVariable_String("valor_asociado", "");
			simpleDefinitions[7] = new isf.servlets.ExchangeVariable_Long("id_arbol", "");
			simpleDefinitions[8] = new isf.servlets.ExchangeVariable_Long("nodo_inicial", "");
			simpleDefinitions[9] = new isf.servlets.ExchangeVariable_String("cod_tecnologia", "");
			simpleDefinitions[10] = new isf.servlets.ExchangeVariable_String("caract_tipo_elem", "");
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		/** Constructor por defecto de la estructura: NodoDatos */
		public NodoDatos() {
			this("NodoDatos", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * Obtiene el campo ind_empresa
		 * @return Retorna el valor del campo ind_empresa
		 * @throws isf.servlets.InvalidRequest
		 * @mandatory
		 * @nullValueExpr 0
		 */
		public Long getIndEmpresa() throws isf.servlets.InvalidRequest {
			// The value comes back boxed. The exists methods treat null as absent, and unboxing a
			// null Long throws NullPointerException.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo ind_empresa
		 */
		public boolean existsIndEmpresa() {
			// An InvalidRequest from the getter is reported as not present, the same as a null
			// value.
			try {
				return getIndEmpresa() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo cod_empresa
		 * @return Retorna el valor del campo cod_empresa
		 * @throws isf.servlets.InvalidRequest
		 * @mandatory
		 * @nullValueExpr 0
		 */
		public Long getCodEmpresa() throws isf.servlets.InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo cod_empresa
		 */
		public boolean existsCodEmpresa() {
			try {
				return getCodEmpresa() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo cod_inicial
		 * @return Retorna el valor del campo cod_inicial
		 * @throws isf.servlets.InvalidRequest
		 * @mandatory
		 * @nullValueExpr 0
		 */
		public Long getCodInicial() throws isf.servlets.InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo cod_inicial
		 */
		public boolean existsCodInicial() {
			try {
				return getCodInicial() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo cod_final
		 * @return Retorna el valor del campo cod_final
		 * @throws isf.servlets.InvalidRequest
		 * @mandatory
		 * @nullValueExpr 0
		 */
		public Long getCodFinal() throws isf.servlets.InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo cod_final
		 */
		public boolean existsCodFinal() {
			try {
				return getCodFinal() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo cod_caracteristica
		 * @return Retorna el valor del campo cod_caracteristica
		 * @throws isf.servlets.InvalidRequest
		 * @nullValueExpr 0
		 */
		public Long getCodCaracteristica() throws isf.servlets.InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo cod_caracteristica
		 */
		public boolean existsCodCaracteristica() {
			try {
				return getCodCaracteristica() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo valor_caracteristica
		 * @return Retorna el valor del campo valor_caracteristica
		 * @throws isf.servlets.InvalidRequest
		 */
		public String getValorCaracteristica() throws isf.servlets.InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo valor_caracteristica
		 */
		public boolean existsValorCaracteristica() {
			try {
				return getValorCaracteristica() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo valor_asociado
		 * @return Retorna el valor del campo valor_asociado
		 * @throws isf.servlets.InvalidRequest
		 */
		public String getValorAsociado() throws isf.servlets.InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo valor_asociado
		 */
		public boolean existsValorAsociado() {
			try {
				return getValorAsociado() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo id_arbol
		 * @return Retorna el valor del campo id_arbol
		 * @throws isf.servlets.InvalidRequest
		 * @nullValueExpr 0
		 */
		public Long getIdArbol() throws isf.servlets.InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo id_arbol
		 */
		public boolean existsIdArbol() {
			try {
				return getIdArbol() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo nodo_inicial
		 * @return Retorna el valor del campo nodo_inicial
		 * @throws isf.servlets.InvalidRequest
		 * @nullValueExpr 0
		 */
		public Long getNodoInicial() throws isf.servlets.InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo nodo_inicial
		 */
		public boolean existsNodoInicial() {
			try {
				return getNodoInicial() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo cod_tecnologia
		 * @return Retorna el valor del campo cod_tecnologia
		 * @throws isf.servlets.InvalidRequest
		 */
		public String getCodTecnologia() throws isf.servlets.InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo cod_tecnologia
		 */
		public boolean existsCodTecnologia() {
			try {
				return getCodTecnologia() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
		/**
		 * Obtiene el campo caract_tipo_elem
		 * @return Retorna el valor del campo caract_tipo_elem
		 * @throws isf.servlets.InvalidRequest
		 */
		public String getCaractTipoElem() throws isf.servlets.InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
	
		 }
	
		/**
		 * @return Indica si esta presente el campo caract_tipo_elem
		 */
		public boolean existsCaractTipoElem() {
			try {
				return getCaractTipoElem() != null;
			}
			catch (isf.servlets.InvalidRequest exception) {
				return false;
			}
	
		 }
	
	}
	
}
