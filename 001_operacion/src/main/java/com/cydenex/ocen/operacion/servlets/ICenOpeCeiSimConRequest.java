/*
 * Declares the request for the CenOpeCeiSimCon structure: three Long identifiers, a data_ready
 * flag and a key string. The nested structure registers these five definitions in its constructor
 * and keeps the start offset that appendSimpleDefinitions returns. Each getter reads the start
 * offset plus its own position and casts the value to the type of the definition at that position.
 * The array literal and the getter offsets must therefore stay in the same order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiSimConRequest extends Request, IValidable {

	Long getIdSecuencialElementos() throws InvalidRequest;

	Long getIdGraFam() throws InvalidRequest;

	Long getIdGruEve() throws InvalidRequest;

	Boolean getDataReady() throws InvalidRequest;
	
	String getKey() throws InvalidRequest;

	/**
	 * Exposes only getters, one for each definition, in array order.
	 */
	class __CenOpeCeiSimCon__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiSimCon__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Positions: id_secuencial_elementos is 0, id_gra_fam 1, id_gru_eve 2, data_ready 3
			// and key 4. The data_ready and key definitions are built without the third argument
			// that the Long fields pass.
			ExchangeVariable simpleDefinitions[] =
			/* Identifiers for simple variables */
			{
				new ExchangeVariable_Long("id_secuencial_elementos", "", true),
				new ExchangeVariable_Long("id_gra_fam", "Identificador de la familia para los cálculos", true),
				new ExchangeVariable_Long("id_gru_eve", "Identificador del período o evento para los cálculos", true),
				new ExchangeVariable_Boolean("data_ready",
						"Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"),
				new ExchangeVariable_String("key",
						"Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeCeiSimCon__() {
			this("CenOpeCeiSimCon", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Example: with a start offset of 0, this reads index 0 and casts the value to Long.
		 */
		public Long getIdSecuencialElementos() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition
					+ 0], false);
		}

		public Long getIdGraFam() throws InvalidRequest {
			return (Long) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 1],
					false);
		}

		public Long getIdGruEve() throws InvalidRequest {
			return (Long) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 2],
					false);
		}

		public Boolean getDataReady() throws InvalidRequest {
			return (Boolean) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 3],
					false);
		}

		/**
		 * Example: with a start offset of 0, this reads index 4, the key string. A stored value of
		 * any other type would fail the String cast.
		 */
		public String getKey() throws InvalidRequest {
			return (String) readFieldValue(
					simpleDefinitions[nInitialSimpleDefinition + 4],
					false);
		}
	}
}
