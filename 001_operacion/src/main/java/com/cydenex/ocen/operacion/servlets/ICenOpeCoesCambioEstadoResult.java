package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result of the state change. Its single field resultado is set through setResultado.
 */
public interface ICenOpeCoesCambioEstadoResult extends Result, IValidable {

	//@S interface def {{{
	static class __CenOpeCoesCambioEstado__ extends ExchangeStructure3 {
		//@M NAME_CONSTRUCTOR
		protected __CenOpeCoesCambioEstado__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			//@M END_NAME_CONSTRUCTOR

			//just initializes the members
			ExchangeVariable simpleDefinitions[] = { 
				new ExchangeVariable_Long("resultado", "")
				};
			// setResultado writes at this offset +0, the position of resultado in the array.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		//@M CONSTRUCTOR
		public __CenOpeCoesCambioEstado__() {
			this("CenOpeCoesCambioEstado", false, false);
			//@M END_CONSTRUCTOR

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Each instance keeps its own Session, separate from the request's SESSION, so writing one
		 * does not change another.
		 */
		Session SESSION = new Session(){
			protected Session initialValue() {
				return new Session();
			}
		};

		void writeSession(Session session){
			SESSION = session;
		}

		Session readSession(){
			return SESSION;
		}


		private int nInitialSimpleDefinition;
		//@M GETTERS
		//@M END_GETTERS

		//@M SETTERS
		public void setResultado(long myResultado) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myResultado));
			// Follows the write in every setter of this package. Keep the two steps in this order.
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		//@M END_SETTERS
	}
	//@E interface def }}}

    //@M RESULTADO
	void setResultado(long myResultado) throws InvalidResult;
    //@M END_RESULTADO

    //@S struct def {{{
	//@E struct def }}}

}
