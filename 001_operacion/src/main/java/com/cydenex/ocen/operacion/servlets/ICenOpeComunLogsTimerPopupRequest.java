package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Unlike the state-change request, the four fields sit directly on the top-level structure, so
 * there is no nested getter such as getGlobal.
 */
public interface ICenOpeComunLogsTimerPopupRequest extends Request, IValidable {

	//@S interface def {{{
	static class __CenOpeComunLogsTimerPopup__ extends ExchangeStructure3 {
		//@M NAME_CONSTRUCTOR
		protected __CenOpeComunLogsTimerPopup__(String strName, boolean bRepeatable, boolean bMandatory) {
			// Repeatable is passed before mandatory, as in the other ExchangeStructure3 classes.
			super(strName, bRepeatable, bMandatory);
			//@M END_NAME_CONSTRUCTOR

			//just initializes the members
			ExchangeVariable simpleDefinitions[] = { 
				new ExchangeVariable_String("object_timer", ""),
				new ExchangeVariable_String("info_chequeo", ""),
				new ExchangeVariable_String("mensaje", ""),
				new ExchangeVariable_String("nombre_pc", "")
				};
			// The getters read offsets +0 to +3 in this array order.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		//@M CONSTRUCTOR
		public __CenOpeComunLogsTimerPopup__() {
			this("CenOpeComunLogsTimerPopup", false, false);
			//@M END_CONSTRUCTOR

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Held per instance. It is independent of the SESSION in the
		 * result's nested class of the same name.
		 */
		Session SESSION = new Session(){
			protected Session initialValue() {
				return new Session();
			}
		};

		void writeSession(Session session){
			// Replaces the session for this instance only.
			SESSION = session;
		}

		Session readSession(){
			return SESSION;
		}


		private int nInitialSimpleDefinition;
		//@M GETTERS
		public String getObjectTimer() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsObjectTimer(){
		 	// False covers both an absent field and an InvalidRequest raised while reading it.
		 	try{ return (getObjectTimer() != null);} catch(InvalidRequest ex){ return false;} 
		}
		public String getInfoChequeo() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		public boolean existsInfoChequeo(){
		 	try{ return (getInfoChequeo() != null);} catch(InvalidRequest ex){ return false;} 
		}
		public String getMensaje() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		public boolean existsMensaje(){
		 	try{ return (getMensaje() != null);} catch(InvalidRequest ex){ return false;} 
		}
		public String getNombrePc() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		public boolean existsNombrePc(){
		 	try{ return (getNombrePc() != null);} catch(InvalidRequest ex){ return false;} 
		}

		//@M END_GETTERS

		//@M SETTERS
		//@M END_SETTERS
	}
	//@E interface def }}}

    //@M REQUEST
    /* 
     * Request field of the logs timer popup
     */
    String getObjectTimer() throws InvalidRequest;

    boolean existsObjectTimer();

    
    /* 
     * Request field of the logs timer popup
     */
    String getInfoChequeo() throws InvalidRequest;

    boolean existsInfoChequeo();

    
    /* 
     * Request field of the logs timer popup
     */
    String getMensaje() throws InvalidRequest;

    boolean existsMensaje();

    
    /* 
     * Request field of the logs timer popup
     */
    String getNombrePc() throws InvalidRequest;

    boolean existsNombrePc();

    
    //@M END_REQUEST

    //@S struct def {{{
	//@E struct def }}}

}
