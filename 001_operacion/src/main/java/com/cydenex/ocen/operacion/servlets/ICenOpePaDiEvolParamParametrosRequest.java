/*
 * Defines the CenOpePaDiEvolParamParametros request, which carries one string field, cod_grupo,
 * read through getCodGrupo. The nested class registers that single definition in its constructor
 * and reads it back by the index the registration returned.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz de la estructura <code>CenOpePaDiEvolParamParametros</code>.
 */
public interface ICenOpePaDiEvolParamParametrosRequest extends Request, IValidable {

	public String getCodGrupo() throws InvalidRequest;

	public static class __CenOpePaDiEvolParamParametros__ extends ExchangeStructure {
		//{{FIELDS_DECLARATIONS
		private int									nInitialSimpleDefinition;
		//}}FIELDS_DECLARATIONS

		protected __CenOpePaDiEvolParamParametros__(String nameAlias, boolean repeatable, boolean mandatory) {
			super(nameAlias, mandatory, repeatable);
			//{{SIMPLE_STRUCT
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				  new ExchangeVariable_String("cod_grupo", "", true)
			};
			// getCodGrupo reads at offset 0 from this index, which is the cod_grupo entry above.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions); 
			//}}SIMPLE_STRUCT
		}

		//{{CONSTRUCTORS
		public __CenOpePaDiEvolParamParametros__() {
			this("CenOpePaDiEvolParamParametros", false, false);
			// Only the public constructor installs the arranger, and it passes false for both
			// flags.
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		//}}CONSTRUCTORS

		//{{GETTERS
		public String getCodGrupo() throws InvalidRequest {
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
		}
		//}}GETTERS
	} // __CenOpePaDiEvolParamParametros__
}
