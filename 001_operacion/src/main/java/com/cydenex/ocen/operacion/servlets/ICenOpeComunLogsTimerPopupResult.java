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
 * Result of the logs timer popup. Its only field is id_logs_timer.
 */
public interface ICenOpeComunLogsTimerPopupResult extends Result, IValidable {

	//@S interface def {{{
	static class __CenOpeComunLogsTimerPopup__ extends ExchangeStructure3 {
		//@M NAME_CONSTRUCTOR
		protected __CenOpeComunLogsTimerPopup__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			//@M END_NAME_CONSTRUCTOR

			//just initializes the members
			ExchangeVariable simpleDefinitions[] = { 
				new ExchangeVariable_Long("id_logs_timer", "")
				};
			// setIdLogsTimer writes at this offset +0.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		//@M CONSTRUCTOR
		public __CenOpeComunLogsTimerPopup__() {
			this("CenOpeComunLogsTimerPopup", false, false);
			//@M END_CONSTRUCTOR

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Separate from the request's SESSION, so each one must be written on its own.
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
		public void setIdLogsTimer(long myIdLogsTimer) throws InvalidResult {
			// The long is boxed before writing, and the update call must follow the write.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdLogsTimer));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		//@M END_SETTERS
	}
	//@E interface def }}}

    //@M RESULTADO
    /**
     * Result field of the logs timer popup
     */
	void setIdLogsTimer(long myIdLogsTimer) throws InvalidResult;
    //@M END_RESULTADO

    //@S struct def {{{
	//@E struct def }}}

}
