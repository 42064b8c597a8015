package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
*  Interfaz del objeto CenBdi_Shp_Nom_DeleteNomination para generar objetos Result a Servlet
*/
public interface ICenBdiShpNomDeleteNominationResult extends Result, IValidable {

	/**
	 * Only a setter exists. The result carries back nothing but n_nominacion.
	 */
	public void setNNominacion(Long n_nominacion)  throws InvalidResult ;

	/**
	 * Implicitly public and static. It is a separate type from the request's class with the same
	 * name.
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
			super(strName, bMandatory, bRepeatable );
		
			//Definicion de variables simples
			ExchangeVariable[] aoSimpleDef = {
          			new ExchangeVariable_Long("n_nominacion","n_nominacion",true)
			};
			// The single variable sits at offset +0. Unlike the request's variables, it is built
			// with an extra true argument.
			nInitialSimpleDefinition = appendSimpleDefinitions(aoSimpleDef);
		}

		/**
		* Constructor base por defecto
		*/
		public __CenBdiShpNomDeleteNomination__() {
			this("CenBdi_Shp_Nom_DeleteNomination", false, false );
                    writeArranger(new StructureArrangerNudeImpl(this));
		}


		public void setNNominacion(Long n_nominacion) throws InvalidResult {
		      //Set con el/la N_NOMINACION
		      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],n_nominacion);
		      // The update follows the write, as in every other setter here.
		      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

	}

}
