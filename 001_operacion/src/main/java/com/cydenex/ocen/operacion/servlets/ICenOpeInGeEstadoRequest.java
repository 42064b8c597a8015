/*
 * Describes the request body of the cen_ope_in_ge_estado exchange, built on the ExchangeStructure3
 * base with StructureArrangerNudeImpl2. A root node holds one incidencia carrying comentario,
 * estado, fecha, id, optimist_lock and usuario. Besides its getter, each item has an exists method
 * that turns an InvalidRequest, or a null for object values, into false, so callers can probe
 * optional data without catching. fecha is converted to server time using the id of the user in
 * the Session stored for the current thread, so writeSession must run on that thread before
 * getFecha is called.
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

public interface ICenOpeInGeEstadoRequest extends Request, IValidable {

	public Incidencia getIncidencia() throws InvalidRequest;

	public boolean existsIncidencia();

	public static class __CenOpeInGeEstado__ extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		/* Sesión de cada hilo, usada para convertir las fechas a la zona horaria del servidor */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
			// A thread with no written session gets a new Session here. Because the field is an
			// InheritableThreadLocal, threads created after writeSession start with their parent's
			// session instead.
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpeInGeEstado__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			ExchangeStructure[] complexDefinitions = {
					
					new Incidencia()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInGeEstado__() {
			this("cen_ope_in_ge_estado", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * The field is static, so the session is shared by every instance on the same thread, and
		 * a later call on that thread replaces it for every fecha read there.
		 */
		void writeSession(Session session) {
			__CenOpeInGeEstado__.THREAD_SESSION.set(session);
		}

		Session readSession() {
			return __CenOpeInGeEstado__.THREAD_SESSION.get();
		}

		public Incidencia getIncidencia() throws InvalidRequest {
			return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsIncidencia()  {
			try {
				// Returns false both when the incidencia is absent (null) and when the read throws
				// InvalidRequest.
				return getIncidencia() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

	}

	public static class Incidencia extends ExchangeStructure3 {

		private int nInitialField;

		protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			// Positions in this array fix the getter offsets: comentario +0, estado +1, fecha +2,
			// id +3, optimist_lock +4, usuario +5.
			ExchangeVariable[] fields = {
					new ExchangeVariable_String("comentario", ""),
					new ExchangeVariable_Long("estado", "", true),
					new ExchangeVariable_DateTime("fecha", "", true),
					new ExchangeVariable_Long("id", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_String("usuario", "", true)
			};
			
			nInitialField = appendFields(fields);
		}

		public Incidencia() {
			this("incidencia", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/*
		* Exchange variable comentario
		*/
					
		public String getComentario() throws InvalidRequest {
			return (String)readFieldValue(fields[nInitialField + 0], false);
		}

		public boolean existsComentario()  {
			try {
				return getComentario() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
					

		/*
		* Exchange variable estado
		*/
					
		public long getEstado() throws InvalidRequest {
			return (Long)readFieldValue(fields[nInitialField + 1], true);
		}

		public boolean existsEstado()  {
			try {
				// Only InvalidRequest is caught. If the read yielded null, unboxing to long would
				// throw NullPointerException, which is not caught and propagates.
				getEstado();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
					

		/*
		* Exchange variable fecha
		*/
					
		public Date getFecha() throws InvalidRequest {
			// The raw date is converted to server time for the id of the user in the session
			// written by the current thread, not a session held by this instance.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(fields[nInitialField + 2], false), __CenOpeInGeEstado__.THREAD_SESSION.get().getUser().getId());
		}

		/**
		 * Returns false when the converted date is null or the read throws InvalidRequest; other
		 * exceptions from the session lookup or the conversion propagate.
		 */
		public boolean existsFecha()  {
			try {
				return getFecha() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
					

		/*
		* Exchange variable id
		*/
					
		public long getId() throws InvalidRequest {
			return (Long)readFieldValue(fields[nInitialField + 3], true);
		}

		public boolean existsId()  {
			try {
				getId();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
					

		/*
		* Exchange variable optimist_lock
		*/
					
		public long getOptimistLock() throws InvalidRequest {
			return (Long)readFieldValue(fields[nInitialField + 4], true);
		}

		public boolean existsOptimistLock()  {
			try {
				getOptimistLock();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
					

		/*
		* Exchange variable usuario
		*/
					
		public String getUsuario() throws InvalidRequest {
			// usuario is read as optional here, so existsUsuario reports a missing value as false
			// through the null check rather than an exception.
			return (String)readFieldValue(fields[nInitialField + 5], false);
		}

		public boolean existsUsuario()  {
			try {
				return getUsuario() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
					

	}
}
