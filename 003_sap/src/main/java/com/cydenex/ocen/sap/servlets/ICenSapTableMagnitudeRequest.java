package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz de la clase Request 
 * 
 */
public interface ICenSapTableMagnitudeRequest extends Request, IValidable {

	/**
	 * @return MagnitudeList
	 */
	public MagnitudeList getMagnitudeList()
		throws InvalidRequest;

	/**
	 * Estructura de intercambio
	 */
	public static class __CenSapTableMagnitude__ extends ExchangeStructure {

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
		protected __CenSapTableMagnitude__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			/**
			 * Definición de las estructuras complejas de la estructura
			 */
			ExchangeStructure[] complexDefinitions = {new MagnitudeList()};
			// MagnitudeList is the only complex definition; getMagnitudeList reads it at offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Constructor por defecto de la estructura
		 */
		public __CenSapTableMagnitude__() {

			this("CenSapTableMagnitude", false, false);
			// This request uses StructureArrangerNudeImpl with ExchangeStructure, where the other
			// requests pair StructureArrangerNudeImpl2 with ExchangeStructure3. The arranger is
			// set only here, not in the protected constructor.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * @see com.cydenex.ocen.sap.servlets.ICenSapTableMagnitudeRequest
		 */
		public MagnitudeList getMagnitudeList()
			throws InvalidRequest {

			// Only instance 0 is read. This request has no exists methods, so callers handle
			// InvalidRequest themselves.
			return
				(MagnitudeList) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	/**
	 * Estructura magnitudeList
	 */
	public static class MagnitudeList extends ExchangeStructure {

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
		protected MagnitudeList(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			/**
			 * Definición de las estructuras complejas de la estructura
			 */
			ExchangeStructure[] complexDefinitions = {new Magnitude()};
			// Magnitude is the single complex definition at offset 0. All magnitude instances are
			// read through it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Constructor por defecto de la estructura
		 */
		public MagnitudeList() {

			this("magnitudeList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Cuenta la cantidad de estructuras magnitude existentes en la lista
		 * @return int La cantidad de estructuras magnitude existentes en la lista
		 */
		public int getMagnitudeCount()
			throws InvalidRequest {

			// Number of magnitude instances. getMagnitude takes indexes from 0 to this count minus
			// 1.
			return readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Devuelve la estructura de tipo magnitude indicada
		 * @return Magnitude La estructura de tipo magnitude indicada
		 */
		public Magnitude getMagnitude(int n)
			throws InvalidRequest {

			// n counts from 0, as getMagnitudeList reads instance 0 as the first.
			return
				(Magnitude) readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Estructura magnitude
		 */
		public static class Magnitude extends ExchangeStructure {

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
			protected Magnitude(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				/**
				 * Definición de las variables simples de la estructura
				 */
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long(
						"magnitud",
						"Valor de la magnitud del seísmo"),
					new ExchangeVariable_Long(
						"radio",
						"Valor del radio de influencia del seísmo"),
					new ExchangeVariable_Long(
						"radio_seg",
						"Valor del radio de seguridad del seísmo"),
					new ExchangeVariable_String(
						"tipo_accion",
						"Tipo de acción"),
					new ExchangeVariable_Long(
						"n_table",
						"Id de la tabla magnitud/radio")};
				// Getter offsets: magnitud 0, radio 1, radio_seg 2, tipo_accion 3, n_table 4.
				// Every numeric field here is Long, so magnitud holds whole numbers only, unlike
				// the Double magnitud of depth.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Constructor por defecto de la estructura
			 */
			public Magnitude() {

				this("magnitude", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * Devuelve el valor de la variable simple de tipo Long
			 * cargada con valor de la magnitud del seísmo
			 * @return Long Valor de la variable simple de tipo Long
			 * cargada con valor de la magnitud del seísmo
			 */
			public Long getMagnitud()
				throws InvalidRequest {

				// The Long cast must match the variable at offset 0. A ClassCastException is not
				// an InvalidRequest and reaches the caller as such.
				return(Long) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			/**
			 * Devuelve el valor de la variable simple de tipo Long
			 * cargada con valor del radio de influencia del seísmo
			 * @return Long Valor de la variable simple de tipo Long
			 * cargada con valor del radio de influencia del seísmo
			 */
			public Long getRadio()
				throws InvalidRequest {

				return(Long) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			/**
			 * Devuelve el valor de la variable simple de tipo Long
			 * cargada con valor del radio de seguridad del seísmo
			 * @return Long Valor de la variable simple de tipo Long
			 * cargada con valor del radio de seguridad del seísmo
			 */
			public Long getRadioSeg()
				throws InvalidRequest {

				// radio_seg is at offset 2, after radio at 1. Both are read as Long.
				return(Long) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 2], false);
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
			 * Devuelve el valor de la variable simple de tipo Long
			 * cargada con id de la tabla magnitud/radio
			 * @return Long Valor de la variable simple de tipo Long
			 * cargada con id de la tabla magnitud/radio
			 */
			public Long getNTable()
				throws InvalidRequest {

				// n_table is the last entry, at offset 4.
				return(Long) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}
		}
	}
}
