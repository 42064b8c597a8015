package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Interfaz de la clase Request 
 * 
 */
public interface ICenSapSeismicFileRequest extends Request, IValidable {

	/**
	 * @return ColumnList
	 */
	public ColumnList getColumnList()
		throws InvalidRequest;

	/**
	 * @return true si el campo columnList existe
	 */
	public boolean existsColumnList();

	/**
	 * @return Long
	 */
	public Long getNFile()
		throws InvalidRequest;

	/**
	 * @return true si el campo n_file existe
	 */
	public boolean existsNFile();

	/**
	 * @return Long
	 */
	public Long getMod()
		throws InvalidRequest;

	/**
	 * @return true si el campo mod existe
	 */
	public boolean existsMod();

	/**
	 * @return String
	 */
	public String getSeparadorCampo()
		throws InvalidRequest;

	/**
	 * @return true si el campo separador_campo existe
	 */
	public boolean existsSeparadorCampo();

	/**
	 * @return String
	 */
	public String getSeparadorDecimal()
		throws InvalidRequest;

	/**
	 * @return true si el campo separador_decimal existe
	 */
	public boolean existsSeparadorDecimal();

	/**
	 * @return String
	 */
	public String getFormato()
		throws InvalidRequest;

	/**
	 * @return true si el campo formato existe
	 */
	public boolean existsFormato();

	/**
	 * @return Long
	 */
	public Long getCabecera()
		throws InvalidRequest;

	/**
	 * @return true si el campo cabecera existe
	 */
	public boolean existsCabecera();

	/**
	 * @return Long
	 */
	public Long getIdPortal()
		throws InvalidRequest;

	/**
	 * @return true si el campo id_portal existe
	 */
	public boolean existsIdPortal();

	/**
	 * Estructura de intercambio
	 */
	public static class __CenSapSeismicFile__ extends ExchangeStructure3 {

		/**
		 * Posición de inicio de las definiciones simples de la estructura en
		 * la lista de definiciones simples totales
		 */
		private int nInitialSimpleDefinition;

		/**
		 * Posición de inicio de las definiciones complejas de la estructura
		 * en la lista de definiciones complejas totales
		 */
		private int nInitialComplexDefinition;

		/**
		 * Session asociada a la estructura
		 */
		Session SESSION = new Session() {

			/**
			 * @see Session
			 */
			protected Session initialValue() {
				// The initialValue override belongs only to this anonymous instance. Once
				// writeSession replaces SESSION, the replacement's own behaviour applies instead.
				return new Session();
			}
		};

		/**
		 * Constructor adaptado para subclases de la estructura
		 * @param strName Literal asociado a la estructura
		 * @param bRepeatable true Estructura repetible
		 * @param bMandatory true Estructura obligatoria
		 */
		protected __CenSapSeismicFile__(String strName, boolean bRepeatable, boolean bMandatory) {

			// The superclass is built first. The definitions below are then appended to whatever
			// it has already registered.
			super(strName, bRepeatable, bMandatory);

			/**
			 * Definición de las variables simples de la estructura
			 */
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long(
					"n_file",
					"Id de la configuración general del fichero"),
				new ExchangeVariable_Long(
					"mod",
					"La configuración general del fichero se ha modificado"),
				new ExchangeVariable_String(
					"separador_campo",
					"Separador de campo"),
				new ExchangeVariable_String(
					"separador_decimal",
					"Separador decimal"),
				new ExchangeVariable_String(
					"formato",
					"Formato del fichero"),
				new ExchangeVariable_Long(
					"cabecera",
					"Indica si el fichero muestra la cabecera con los títulos"),
				new ExchangeVariable_Long(
					"id_portal",
					"Id del portal sismico")};
			// The getters add fixed offsets to the start returned here, in array order: n_file 0,
			// mod 1, separador_campo 2, separador_decimal 3, formato 4, cabecera 5, id_portal 6.
			// With a start of 0, id_portal is read at position 6. Inserting or reordering an entry
			// shifts every getter after it.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			/**
			 * Definición de las estructuras complejas de la estructura
			 */
			ExchangeStructure[] complexDefinitions = {new ColumnList()};
			// ColumnList is the only complex definition, so getColumnList reads it at offset 0
			// from this start.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Constructor por defecto de la estructura
		 */
		public __CenSapSeismicFile__() {

			// The top structure is created neither repeatable nor mandatory.
			this("CenSapSeismicFile", false, false);
			// Only this no-argument constructor sets the arranger. A subclass built through the
			// protected constructor has none unless it writes its own.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public ColumnList getColumnList()
			throws InvalidRequest {

			// columnList is declared non-repeatable, so only instance 0 is read.
			return
				(ColumnList) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public boolean existsColumnList() {

			// Any InvalidRequest is reported as false, so a columnList that cannot be read looks
			// the same as an absent one.
			try {
				return getColumnList() != null;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public Long getNFile()
			throws InvalidRequest {

			// simpleDefinitions here is the inherited field; the constructor's local array is out
			// of scope. The Long cast must match the ExchangeVariable_Long at offset 0. A
			// ClassCastException is not caught by existsNFile, which only handles InvalidRequest.
			return(Long) readFieldValue(
				simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public boolean existsNFile() {

			// A null value and an InvalidRequest both give false.
			try {
				return getNFile() != null;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public Long getMod()
			throws InvalidRequest {

			return(Long) readFieldValue(
				simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public boolean existsMod() {

			try {
				return getMod() != null;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public String getSeparadorCampo()
			throws InvalidRequest {

			// The String cast matches the ExchangeVariable_String at offset 2. Offsets 0, 1, 5 and
			// 6 hold Long values instead.
			return(String) readFieldValue(
				simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public boolean existsSeparadorCampo() {

			try {
				return getSeparadorCampo() != null;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public String getSeparadorDecimal()
			throws InvalidRequest {

			return(String) readFieldValue(
				simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public boolean existsSeparadorDecimal() {

			try {
				return getSeparadorDecimal() != null;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public String getFormato()
			throws InvalidRequest {

			return(String) readFieldValue(
				simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public boolean existsFormato() {

			try {
				return getFormato() != null;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public Long getCabecera()
			throws InvalidRequest {

			return(Long) readFieldValue(
				simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public boolean existsCabecera() {

			try {
				return getCabecera() != null;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public Long getIdPortal()
			throws InvalidRequest {

			return(Long) readFieldValue(
				simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest
		 */
		public boolean existsIdPortal() {

			try {
				return getIdPortal() != null;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * @param tSession Session asociada a la estructura
		 */
		void writeSession(Session tSession) {

			// SESSION is held per instance, so this replaces the session of this instance only.
			SESSION = tSession;
		}

		/**
		 * @return Session
		 */
		Session readSession() {

			return SESSION;
		}
	}

	/**
	 * Estructura columnList
	 */
	public static class ColumnList extends ExchangeStructure3 {

		/**
		 * Posición de inicio de las definiciones complejas de la estructura
		 * en la lista de definiciones complejas totales
		 */
		private int nInitialComplexDefinition;

		/**
		 * Constructor adaptado para subclases de la estructura
		 * @param strName Literal asociado a la estructura
		 * @param bRepeatable true Estructura repetible
		 * @param bMandatory true Estructura obligatoria
		 */
		protected ColumnList(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			/**
			 * Definición de las estructuras complejas de la estructura
			 */
			ExchangeStructure[] complexDefinitions = {new Column()};
			// Column is the single complex definition at offset 0. All column instances are read
			// through it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Constructor por defecto de la estructura
		 */
		public ColumnList() {

			// columnList is neither repeatable nor mandatory. The repetition comes from its column
			// children.
			this("columnList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Cuenta la cantidad de estructuras column existentes en la lista
		 * @return int La cantidad de estructuras column existentes en la lista
		 */
		public int getColumnCount()
			throws InvalidRequest {

			// existsColumn relies on this count and treats 0 as no columns.
			return readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Devuelve la estructura de tipo column indicada
		 * @return Column La estructura de tipo column indicada
		 */
		public Column getColumn(int n)
			throws InvalidRequest {

			// n counts from 0, as getColumnList shows by reading instance 0 as the first. Loop it
			// up to getColumnCount() - 1.
			return
				(Column) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Detecta la existencia de la estructura column
		 * @return boolean <code>true</code> si existe algún una estructura column
		 */
		public boolean existsColumn() {

			// Returns false both for zero columns and when the count cannot be read.
			try {
				return getColumnCount() > 0;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * Estructura column
		 */
		public static class Column extends ExchangeStructure3 {

			/**
			 * Posición de inicio de las definiciones simples de la estructura en
			 * la lista de definiciones simples totales
			 */
			private int nInitialSimpleDefinition;

			/**
			 * Constructor adaptado para subclases de la estructura
			 * @param strName Literal asociado a la estructura
			 * @param bRepeatable true Estructura repetible
			 * @param bMandatory true Estructura obligatoria
			 */
			protected Column(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);

				/**
				 * Definición de las variables simples de la estructura
				 */
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String(
						"parametros_sismicos",
						"Nombre del parámetro sísmico"),
					new ExchangeVariable_Long(
						"posicion",
						"Posicion de la columna"),
					new ExchangeVariable_String(
						"titulo",
						"Titulo de la columna"),
					new ExchangeVariable_String(
						"tipo_accion",
						"Tipo de acción"),
					new ExchangeVariable_Long(
						"n_col",
						"Id de la tabla de configuración de columnas")};
				// Getter offsets: parametros_sismicos 0, posicion 1, titulo 2, tipo_accion 3,
				// n_col 4. Keep this order when adding fields, and append new ones at the end.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Constructor por defecto de la estructura
			 */
			public Column() {

				// column is created repeatable and not mandatory. Being repeatable is what lets
				// one columnList carry several columns.
				this("column", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Devuelve el valor de la variable simple de tipo String
			 * cargada con nombre del parámetro sísmico
			 * @return String Valor de la variable simple de tipo String
			 * cargada con nombre del parámetro sísmico
			 */
			public String getParametrosSismicos()
				throws InvalidRequest {

				return(String) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			/**
			 * Detecta si existe la variable simple de tipo String
			 * cargada con nombre del parámetro sísmico
			 * @return boolean <code>true</code> si existe la variable simple de tipo String
			 * cargada con nombre del parámetro sísmico
			 */
			public boolean existsParametrosSismicos() {

				try {
					return getParametrosSismicos() != null;
				}
				catch (InvalidRequest tExc) {
					return false;
				}
			}

			/**
			 * Devuelve el valor de la variable simple de tipo Long
			 * cargada con posicion de la columna
			 * @return Long Valor de la variable simple de tipo Long
			 * cargada con posicion de la columna
			 */
			public Long getPosicion()
				throws InvalidRequest {

				// posicion is read as Long, matching the ExchangeVariable_Long at offset 1, while
				// titulo beside it is a String.
				return(Long) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			/**
			 * Detecta si existe la variable simple de tipo Long
			 * cargada con posicion de la columna
			 * @return boolean <code>true</code> si existe la variable simple de tipo Long
			 * cargada con posicion de la columna
			 */
			public boolean existsPosicion() {

				try {
					return getPosicion() != null;
				}
				catch (InvalidRequest tExc) {
					return false;
				}
			}

			/**
			 * Devuelve el valor de la variable simple de tipo String
			 * cargada con titulo de la columna
			 * @return String Valor de la variable simple de tipo String
			 * cargada con titulo de la columna
			 */
			public String getTitulo()
				throws InvalidRequest {

				return(String) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			/**
			 * Detecta si existe la variable simple de tipo String
			 * cargada con titulo de la columna
			 * @return boolean <code>true</code> si existe la variable simple de tipo String
			 * cargada con titulo de la columna
			 */
			public boolean existsTitulo() {

				try {
					return getTitulo() != null;
				}
				catch (InvalidRequest tExc) {
					return false;
				}
			}

			/**
			 * Devuelve el valor de la variable simple de tipo String
			 * cargada con tipo de acción
			 * @return String Valor de la variable simple de tipo String
			 * cargada con tipo de acción
			 */
			public String getTipoAccion()
				throws InvalidRequest {

				return(String) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			/**
			 * Detecta si existe la variable simple de tipo String
			 * cargada con tipo de acción
			 * @return boolean <code>true</code> si existe la variable simple de tipo String
			 * cargada con tipo de acción
			 */
			public boolean existsTipoAccion() {

				try {
					return getTipoAccion() != null;
				}
				catch (InvalidRequest tExc) {
					return false;
				}
			}

			/**
			 * Devuelve el valor de la variable simple de tipo Long
			 * cargada con id de la tabla de configuración de columnas
			 * @return Long Valor de la variable simple de tipo Long
			 * cargada con id de la tabla de configuración de columnas
			 */
			public Long getNCol()
				throws InvalidRequest {

				// n_col is the last entry, at offset 4, and is read as Long.
				return(Long) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			/**
			 * Detecta si existe la variable simple de tipo Long
			 * cargada con id de la tabla de configuración de columnas
			 * @return boolean <code>true</code> si existe la variable simple de tipo Long
			 * cargada con id de la tabla de configuración de columnas
			 */
			public boolean existsNCol() {

				try {
					return getNCol() != null;
				}
				catch (InvalidRequest tExc) {
					return false;
				}
			}
		}
	}
}
