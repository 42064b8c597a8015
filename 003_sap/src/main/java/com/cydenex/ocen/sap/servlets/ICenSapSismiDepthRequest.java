package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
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
public interface ICenSapSismiDepthRequest extends Request, IValidable {

	/**
	 * @return DepthList
	 */
	public DepthList getDepthList()
		throws InvalidRequest;

	/**
	 * @return true si el campo depthList existe
	 */
	public boolean existsDepthList();

	/**
	 * Estructura de intercambio
	 */
	public static class __CenSapSismiDepth__ extends ExchangeStructure3 {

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
				// The override applies only to this anonymous instance. After writeSession
				// replaces SESSION, the new object's behaviour applies.
				return new Session();
			}
		};

		/**
		 * Constructor adaptado para subclases de la estructura
		 * @param strName Literal asociado a la estructura
		 * @param bRepeatable true Estructura repetible
		 * @param bMandatory true Estructura obligatoria
		 */
		protected __CenSapSismiDepth__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			/**
			 * Definición de las estructuras complejas de la estructura
			 */
			ExchangeStructure[] complexDefinitions = {new DepthList()};
			// DepthList is the only complex definition; getDepthList reads it at offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Constructor por defecto de la estructura
		 */
		public __CenSapSismiDepth__() {

			// The top structure is neither repeatable nor mandatory.
			this("CenSapSismiDepth", false, false);
			// The arranger is set only by this no-argument constructor, not by the protected one.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSismiDepthRequest
		 */
		public DepthList getDepthList()
			throws InvalidRequest {

			// depthList is non-repeatable, so only instance 0 is read.
			return
				(DepthList) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapSismiDepthRequest
		 */
		public boolean existsDepthList() {

			// InvalidRequest is reported as false, the same as an absent depthList.
			try {
				return getDepthList() != null;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * @param tSession Session asociada a la estructura
		 */
		void writeSession(Session tSession) {

			// SESSION is held per instance, so this change is seen by this instance only.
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
	 * Estructura depthList
	 */
	public static class DepthList extends ExchangeStructure3 {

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
		protected DepthList(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			/**
			 * Definición de las estructuras complejas de la estructura
			 */
			ExchangeStructure[] complexDefinitions = {new Depth()};
			// Depth is the single complex definition at offset 0. Every depth instance is read
			// through it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Constructor por defecto de la estructura
		 */
		public DepthList() {

			this("depthList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Cuenta la cantidad de estructuras depth existentes en la lista
		 * @return int La cantidad de estructuras depth existentes en la lista
		 */
		public int getDepthCount()
			throws InvalidRequest {

			// existsDepth relies on this count and treats 0 as no depths.
			return readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Devuelve la estructura de tipo depth indicada
		 * @return Depth La estructura de tipo depth indicada
		 */
		public Depth getDepth(int n)
			throws InvalidRequest {

			// n counts from 0. Loop it up to getDepthCount() - 1.
			return
				(Depth) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Detecta la existencia de la estructura depth
		 * @return boolean <code>true</code> si existe algún una estructura depth
		 */
		public boolean existsDepth() {

			try {
				// False both for zero depths and when the count cannot be read.
				return getDepthCount() > 0;
			}
			catch (InvalidRequest tExc) {
				return false;
			}
		}

		/**
		 * Estructura depth
		 */
		public static class Depth extends ExchangeStructure3 {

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
			protected Depth(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);

				/**
				 * Definición de las variables simples de la estructura
				 */
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Double(
						"magnitud",
						"Valor de la magnitud del seísmo"),
					new ExchangeVariable_Double(
						"radio_1",
						"Valor del radio de influencia del seísmo para nivel 1"),
					new ExchangeVariable_Double(
						"radio_2",
						"Valor del radio de influencia del seísmo para nivel 2"),
					new ExchangeVariable_String(
						"tipo_accion",
						"Tipo de acción"),
					new ExchangeVariable_Long(
						"n_table",
						"Id de la tabla magnitud/prof")};
				// Getter offsets: magnitud 0, radio_1 1, radio_2 2, tipo_accion 3, n_table 4. The
				// first three are Double here, unlike the Long magnitud and radio of the magnitude
				// table request.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Constructor por defecto de la estructura
			 */
			public Depth() {

				// depth is repeatable and not mandatory, so one depthList may carry several.
				this("depth", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Devuelve el valor de la variable simple de tipo Double
			 * cargada con valor de la magnitud del seísmo
			 * @return Double Valor de la variable simple de tipo Double
			 * cargada con valor de la magnitud del seísmo
			 */
			public Double getMagnitud()
				throws InvalidRequest {

				// The Double cast must match the ExchangeVariable_Double at offset 0. A
				// ClassCastException would pass through existsMagnitud, which only catches
				// InvalidRequest.
				return(Double) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			/**
			 * Detecta si existe la variable simple de tipo Double
			 * cargada con valor de la magnitud del seísmo
			 * @return boolean <code>true</code> si existe la variable simple de tipo Double
			 * cargada con valor de la magnitud del seísmo
			 */
			public boolean existsMagnitud() {

				try {
					return getMagnitud() != null;
				}
				catch (InvalidRequest tExc) {
					return false;
				}
			}

			/**
			 * Devuelve el valor de la variable simple de tipo Double
			 * cargada con valor del radio de influencia del seísmo para nivel 1
			 * @return Double Valor de la variable simple de tipo Double
			 * cargada con valor del radio de influencia del seísmo para nivel 1
			 */
			public Double getRadio1()
				throws InvalidRequest {

				return(Double) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			/**
			 * Detecta si existe la variable simple de tipo Double
			 * cargada con valor del radio de influencia del seísmo para nivel 1
			 * @return boolean <code>true</code> si existe la variable simple de tipo Double
			 * cargada con valor del radio de influencia del seísmo para nivel 1
			 */
			public boolean existsRadio1() {

				try {
					return getRadio1() != null;
				}
				catch (InvalidRequest tExc) {
					return false;
				}
			}

			/**
			 * Devuelve el valor de la variable simple de tipo Double
			 * cargada con valor del radio de influencia del seísmo para nivel 2
			 * @return Double Valor de la variable simple de tipo Double
			 * cargada con valor del radio de influencia del seísmo para nivel 2
			 */
			public Double getRadio2()
				throws InvalidRequest {

				return(Double) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			/**
			 * Detecta si existe la variable simple de tipo Double
			 * cargada con valor del radio de influencia del seísmo para nivel 2
			 * @return boolean <code>true</code> si existe la variable simple de tipo Double
			 * cargada con valor del radio de influencia del seísmo para nivel 2
			 */
			public boolean existsRadio2() {

				try {
					return getRadio2() != null;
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
			 * cargada con id de la tabla magnitud/prof
			 * @return Long Valor de la variable simple de tipo Long
			 * cargada con id de la tabla magnitud/prof
			 */
			public Long getNTable()
				throws InvalidRequest {

				// n_table is Long at offset 4, while the three values before it are Double.
				return(Long) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			/**
			 * Detecta si existe la variable simple de tipo Long
			 * cargada con id de la tabla magnitud/prof
			 * @return boolean <code>true</code> si existe la variable simple de tipo Long
			 * cargada con id de la tabla magnitud/prof
			 */
			public boolean existsNTable() {

				try {
					return getNTable() != null;
				}
				catch (InvalidRequest tExc) {
					return false;
				}
			}
		}
	}
}
