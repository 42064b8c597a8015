package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
*  Interfaz del objeto CenBdi_Shp_Nom_DeleteNomination para generar objetos Request a Servlet
*/
public interface ICenBdiShpNomDeleteNominationRequest extends Request, IValidable {

	/**
	 * Only readers exist. The request carries the nomination id and the lock value, and it offers
	 * no setters.
	 */
	public Long getNNominacion() throws InvalidRequest;
	public Long getOptimistLock() throws InvalidRequest;

	/**
	 * Nested in an interface, so this class is implicitly public and static. It shares its name
	 * with the result's nested class, but the two are separate types.
	 */
	class __CenBdiShpNomDeleteNomination__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		/**
		* Constructor base
		* @param strName Nombre del variable
		* @param bRepeatable Indica si puede aparecer mas de una ocurrencia
		* @param bMandatory Indica si la estructura es obligatoria
		*/
		protected __CenBdiShpNomDeleteNomination__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The base receives mandatory before repeatable, the reverse of this signature.
			super(strName, bMandatory, bRepeatable );
		
			//Definicion de variables simples
			ExchangeVariable[] aoSimpleDef = {
          			new ExchangeVariable_Long("n_nominacion","id de la nominacion"),
          			new ExchangeVariable_Long("optimist_lock","optimist_lock")
			};
			// Index 0 is n_nominacion and index 1 is optimist_lock, following aoSimpleDef.
			nInitialSimpleDefinition = appendSimpleDefinitions(aoSimpleDef);
		}

		/**
		* Constructor base por defecto
		*/
		public __CenBdiShpNomDeleteNomination__() {
			this("CenBdi_Shp_Nom_DeleteNomination", false, false );
                    writeArranger(new StructureArrangerNudeImpl(this));
		}


		public Long getNNominacion() throws InvalidRequest {
		      //Obtener el/la N_NOMINACION
		      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}

		public Long getOptimistLock() throws InvalidRequest {
		      //Obtener el/la OPTIMIST_LOCK
		      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}

	}

}
