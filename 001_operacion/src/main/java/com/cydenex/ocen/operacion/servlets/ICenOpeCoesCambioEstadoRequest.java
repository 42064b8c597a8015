/*
 * Defines the request for a state change as a top-level structure holding one Global record, whose
 * six scalar fields are read through typed getters. Each structure's constructor appends its
 * definitions and keeps the start index that the append returns. Its getters add a fixed offset to
 * that index, so the definition order and the getter offsets must stay in step. Only the timestamp
 * getter depends on shared state. It converts the stored date using the user of the session held
 * in a static inheritable thread-local, which writeSession sets for the current thread.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeCoesCambioEstadoRequest extends Request, IValidable {

	//@S interface def {{{
	static class __CenOpeCoesCambioEstado__ extends ExchangeStructure3 {
		//@M NAME_CONSTRUCTOR
		protected __CenOpeCoesCambioEstado__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			//@M END_NAME_CONSTRUCTOR

			//just initializes the members
			ExchangeStructure complexDefinitions[] = { new Global()
				};
			// appendComplexDefinitions returns the position where Global landed, and getGlobal
			// adds 0 to it, so Global must stay first in this array.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		//@M CONSTRUCTOR
		public __CenOpeCoesCambioEstado__() {
			// Runs the definition-building constructor before writeArranger, so the arranger is
			// given a structure whose definitions are already appended.
			this("CenOpeCoesCambioEstado", false, false);
			//@M END_CONSTRUCTOR

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Static and inheritable: every instance on a thread shares one Session, and threads
		 * created from that thread start with its value. A thread that never wrote one gets a new
		 * Session from initialValue.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>(){
			protected Session initialValue() {
				return new Session();
			}
		};

		void writeSession(Session session){
			// Replaces the current thread's value for all instances, not just this one.
			THREAD_SESSION.set(session);
		}

		Session readSession(){
			return THREAD_SESSION.get();
		}


		private int nInitialComplexDefinition;
		//@M GETTERS
		public Global getGlobal() throws InvalidRequest {
			// Reads only instance 0 of the Global definition.
			return (Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsGlobal(){
		 	// A null Global gives false, and only InvalidRequest is turned into false.
		 	try{ return (getGlobal() != null);} catch(InvalidRequest ex){ return false;} 
		}

		//@M END_GETTERS

		//@M SETTERS
		//@M END_SETTERS
	}
	//@E interface def }}}

    //@M REQUEST
    Global getGlobal() throws InvalidRequest;
    boolean existsGlobal();

    //@M END_REQUEST

    //@S struct def {{{
	static class Global extends ExchangeStructure3 {
		//@M NAME_CONSTRUCTOR
		protected Global(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory);
			//@M END_NAME_CONSTRUCTOR

			//just initializes the members
			ExchangeVariable simpleDefinitions[] = { 
				new ExchangeVariable_Long("id_cond_esp", "Id de la tabla Condiciones Especiales", true),
				new ExchangeVariable_String("comentarios", "Campo comentarios en el cambio de estado"),
				new ExchangeVariable_Long("responsable_cierre", "Id del usuario responsable del cierre", true),
				new ExchangeVariable_DateTime("fec_hor_cambio_ts", "Fecha de cambio de estado", true),
				new ExchangeVariable_Long("id_estado", "Nuevo estado", true),
				new ExchangeVariable_Long("optimist_lock", "Optimist lock condición especial", true)
				};
			// With a start index of 0, getIdEstado reads slot 0 + 4, the fifth entry id_estado, so
			// reordering this array shifts which field every getter returns.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

	    //@M CONSTRUCTOR
		public Global() {
			this("Global", false, false);
			//@M END_CONSTRUCTOR

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		private int nInitialSimpleDefinition;
		//@M GETTERS
		public Long getIdCondEsp() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsIdCondEsp(){
		 	try{ return (getIdCondEsp() != null);} catch(InvalidRequest ex){ return false;} 
		}
		public String getComentarios() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		public boolean existsComentarios(){
		 	try{ return (getComentarios() != null);} catch(InvalidRequest ex){ return false;} 
		}
		public Long getResponsableCierre() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		public boolean existsResponsableCierre(){
		 	try{ return (getResponsableCierre() != null);} catch(InvalidRequest ex){ return false;} 
		}
		public Date getFecHorCambioTs() throws InvalidRequest {
			// Converts using the user id from the session written on this thread, so a session with
			// a user must be written before this is read.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false), __CenOpeCoesCambioEstado__.THREAD_SESSION.get().getUser().getId());
		}
		/**
		 * Goes through the time-zone conversion, so it also needs the thread's session user, and
		 * only InvalidRequest is caught here.
		 */
		public boolean existsFecHorCambioTs(){
		 	try{ return (getFecHorCambioTs() != null);} catch(InvalidRequest ex){ return false;} 
		}
		public Long getIdEstado() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}
		public boolean existsIdEstado(){
		 	try{ return (getIdEstado() != null);} catch(InvalidRequest ex){ return false;} 
		}
		public Long getOptimistLock() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}
		public boolean existsOptimistLock(){
		 	try{ return (getOptimistLock() != null);} catch(InvalidRequest ex){ return false;} 
		}

		//@M END_GETTERS

		//@M SETTERS
		//@M END_SETTERS
	}
	//@E struct def }}}

}
