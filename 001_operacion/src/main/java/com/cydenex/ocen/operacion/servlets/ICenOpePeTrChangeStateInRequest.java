/*
 * Reads the request for a permission state change: a root structure holding one Data element,
 * whose seven fields carry the permission id and code, the new state, date, user, comment and
 * optimist_lock. Each getter reads its field by adding a fixed offset to the base index saved when
 * the constructor registered the definitions, and each existsX method wraps its getter. The date
 * getter also converts the value with CenBdiTimeZoneHelper, using the user id of the thread's
 * SESSION. The request thread therefore needs to call writeSession first, or the conversion uses
 * whatever Session the thread already holds.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

public interface ICenOpePeTrChangeStateInRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public Data getData() throws isf.servlets.InvalidRequest;
	public boolean existsData();
	public static class __CenOpePeTrChangeStateIn__ extends isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;
		/**
		 * This field is static but held per thread, so each thread has its own Session.
		 * writeSession replaces the calling thread's one, and getDate reads the user from it.
		 */
		static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session>() {
			// Threads that never set a value get a fresh Session. Because this is an
			// InheritableThreadLocal, threads created after a set start with their parent's
			// Session.
			protected isf.servlets.Session initialValue() {
			return new isf.servlets.Session();
			}
		};
		protected __CenOpePeTrChangeStateIn__ (String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			isf.servlets.ExchangeStructure[] complexDefinitions = {new Data()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpePeTrChangeStateIn__ () {
			this("CenOpePeTrChangeStateIn",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		void writeSession(isf.servlets.Session s) {
			SESSION.set(s);
		}

		isf.servlets.Session readSession() {
			return SESSION.get();
		}	

		public Data getData() throws isf.servlets.InvalidRequest {
			// Reads instance 0 of the Data definition. The cast relies on the constructor having
			// registered a Data object at this offset.
			return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsData() {
			try {
			// Returns false both when Data is absent and when reading it throws InvalidRequest, so
			// callers cannot tell the two apart. Every existsX method below follows this pattern.
			return getData()!=null;
			}
			catch(isf.servlets.InvalidRequest e) {
				return false;
			}
		}
	}
	public static class Data extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		protected Data (String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			// The array order fixes the getter offsets: permission_id 0, permission_cod 1,
			// new_state 2, date 3, user 4, comment 5, optimist_lock 6. Inserting a field here
			// shifts every later getter.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {new  isf.servlets.ExchangeVariable_Long("permission_id","Id. del permiso que cambia de estado",true), 				new  isf.servlets.ExchangeVariable_String("permission_cod","CÃ³digo del permiso que cambia de estado",true), 				new  isf.servlets.ExchangeVariable_Long("new_state","Nuevo estado del permiso de trabajo",true), 				new  isf.servlets.ExchangeVariable_DateTime("date","Fecha del cambio de estado",true), 				new  isf.servlets.ExchangeVariable_String("user","Usuario que ejecuta el cambio de estado",true), 				new  isf.servlets.ExchangeVariable_String("comment","Comentario del cambio de estado",true), 				new  isf.servlets.ExchangeVariable_Long("optimist_lock","",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public Data () {
			this("Data",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public Long getPermissionId() throws isf.servlets.InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
		}

		public boolean existsPermissionId() {
			try {
			return getPermissionId()!=null;
			}
			catch(isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public String getPermissionCod() throws isf.servlets.InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
		}

		public boolean existsPermissionCod() {
			try {
			return getPermissionCod()!=null;
			}
			catch(isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public Long getNewState() throws isf.servlets.InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
		}

		public boolean existsNewState() {
			try {
			return getNewState()!=null;
			}
			catch(isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		// Converts the received date to the server time zone using the session user's settings
		public java.util.Date getDate() throws isf.servlets.InvalidRequest {
			// The user id comes from the per-thread SESSION, so the conversion uses whichever session
			// this thread last wrote.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false)),((__CenOpePeTrChangeStateIn__.SESSION.get().getUser()).getId()));
		}

		/**
		 * Unlike the other checks, this one runs the time-zone conversion and so also reads the
		 * session user. Only InvalidRequest becomes false, so any other exception from the
		 * conversion reaches the caller.
		 */
		public boolean existsDate() {
			try {
			return getDate()!=null;
			}
			catch(isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		/**
		 * This is the user value sent in the request, separate from the session user that getDate
		 * uses for the conversion.
		 */
		public String getUser() throws isf.servlets.InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false);
		}

		public boolean existsUser() {
			try {
			return getUser()!=null;
			}
			catch(isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public String getComment() throws isf.servlets.InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false);
		}

		public boolean existsComment() {
			try {
			return getComment()!=null;
			}
			catch(isf.servlets.InvalidRequest e) {
				return false;
			}
		}

		public Long getOptimistLock() throws isf.servlets.InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false);
		}

		public boolean existsOptimistLock() {
			try {
			return getOptimistLock()!=null;
			}
			catch(isf.servlets.InvalidRequest e) {
				return false;
			}
		}
	}
	}
