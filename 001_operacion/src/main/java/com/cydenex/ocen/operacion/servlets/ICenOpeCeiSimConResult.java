/*
 * Declares the result for the CenOpeCeiSimCon structure: three Double values, a data_ready flag
 * and a key string. The last two share names with the last two fields of the matching request. The
 * nested structure has the same name as the request structure and appends five simple definitions
 * in its constructor. Each setter writes through the stored start offset plus its position, then
 * calls updateSimpleStructure on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiSimConResult extends Result, IValidable {
	void setValConEspRef(Double val_con_esp_ref) throws InvalidResult;

	void setValConEspEfe(Double val_con_esp_efe) throws InvalidResult;

	void setValConEspOpt(Double val_con_esp_opt) throws InvalidResult;
	
	void setDataReady(Boolean data_ready) throws InvalidResult;
	
	void setKey(String key) throws InvalidResult;

	/**
	 * Exposes only setters besides its constructors, one for each definition.
	 */
	class __CenOpeCeiSimCon__ extends ExchangeStructure {

		protected __CenOpeCeiSimCon__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Positions used by the setters: val_con_esp_ref is 0, val_con_esp_efe 1,
			// val_con_esp_opt 2, data_ready 3 and key 4.
			ExchangeVariable simpleDefinitions[] =
			/* Identifiers for simple variables */
			{
				new ExchangeVariable_Double("val_con_esp_ref", "del Consumo Específico de Referencia"),
				new ExchangeVariable_Double("val_con_esp_efe", "del Consumo Específico Efectivo"),
				new ExchangeVariable_Double("val_con_esp_opt", "del Consumo Específico Óptimo"),
				new ExchangeVariable_Boolean("data_ready","Indicador de si los datos están listos ,true, o no, false"),
				new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeCeiSimCon__() {
			this("CenOpeCeiSimCon", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * @param val_con_esp_ref
		 * @exception InvalidResult
		 */
		public void setValConEspRef(Double val_con_esp_ref) throws InvalidResult {
			// Example: with a start offset of 0, this writes index 0. The update call below must
			// name the same index.
			writeFieldValueObj(
					simpleDefinitions[nInitialSimpleDefinition
							+ 0],
					val_con_esp_ref);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition
					+ 0]);
		}

		/**
		 * @param val_con_esp_efe
		 * @exception InvalidResult
		 */
		public void setValConEspEfe(Double val_con_esp_efe) throws InvalidResult {
			writeFieldValueObj(
					simpleDefinitions[nInitialSimpleDefinition
							+ 1],
					val_con_esp_efe);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition
					+ 1]);
		}

		/**
		 * @param val_con_esp_opt
		 * @exception InvalidResult
		 */
		public void setValConEspOpt(Double val_con_esp_opt) throws InvalidResult {
			writeFieldValueObj(
					simpleDefinitions[nInitialSimpleDefinition
							+ 2],
					val_con_esp_opt);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition
					+ 2]);
		}

		/**
		 * Declared after the setters that use it, which Java allows for fields. It is assigned in
		 * the constructor, before any setter can be called on the object.
		 */
		private int nInitialSimpleDefinition;

		public void setDataReady(Boolean data_ready) throws InvalidResult {
			writeFieldValueObj(
					simpleDefinitions[nInitialSimpleDefinition + 3],
					data_ready);
			updateSimpleStructure(
					simpleDefinitions[nInitialSimpleDefinition + 3]);
		}

		/**
		 * key sits at position 4 here, as it does in the request structure.
		 */
		public void setKey(String key) throws InvalidResult {
			writeFieldValueObj(
					simpleDefinitions[nInitialSimpleDefinition + 4],
					key);
			updateSimpleStructure(
					simpleDefinitions[nInitialSimpleDefinition + 4]);
		}

	}

}
