/*
 * Defines the request message that carries comments into the servlet: a root holding one
 * comentarioList, which holds repeatable comentarioReg records with six fields. Each getter reads
 * its slot by base index plus offset through readFieldValue with false as the second argument.
 * Each exists method returns false when the read throws InvalidRequest; otherwise it tests for a
 * non-null value or, for the list, a positive count. The comment timestamp is converted from
 * client to server time using the user id from this file's own per-thread SESSION, so writeSession
 * on this root must run on the reading thread before that getter is called.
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

/**
 * Read-only contract: callers can fetch the comment list or ask whether one is present.
 */
public interface ICenOpePaDiModComentarioRequest extends Request, IValidable {
	public ComentarioList getComentarioList()
			throws InvalidRequest;

	public boolean existsComentarioList();

	static class __CenOpePaDiModComentario__ extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		/**
		 * A separate static SESSION from the result structure's one, held per thread.
		 * getFecHorComentarioTs converts using its user id, so writeSession must run before that
		 * field is read.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			}
		};

		
		protected __CenOpePaDiModComentario__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new ComentarioList()
			};
			// The single ComentarioList definition sits at offset 0 from this base, which
			// getComentarioList uses.
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpePaDiModComentario__() {
			this("CenOpePaDiModComentario", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {
			SESSION.set(session);
		}
		Session readSession() {
			return SESSION.get();
		}

		/**
		 * Reads instance 0 only, since comentarioList is defined as non-repeatable.
		 */
		public ComentarioList getComentarioList()
				throws InvalidRequest {
			return (ComentarioList) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Returns false both when the list is absent and when reading it throws, so callers cannot
		 * tell these cases apart.
		 */
		public boolean existsComentarioList() {
			try {
				return getComentarioList() != null;
			} catch (InvalidRequest ex) {
			}
			return false;
		}
	}

	static class ComentarioList extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ComentarioList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new ComentarioReg()
			};
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ComentarioList() {
			this("comentarioList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * The number of comentarioReg instances received.
		 */
		public int getComentarioRegCount()
				throws InvalidRequest {
			return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Valid positions run from 0 to getComentarioRegCount() - 1.
		 */
		public ComentarioReg getComentarioReg(int n)
				throws InvalidRequest {
			return (ComentarioReg) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * True only when at least one record is present, so an empty list counts as absent.
		 */
		public boolean existsComentarioReg() {
			try {
				return getComentarioRegCount() > 0;
			} catch (InvalidRequest ex) {
			}
			return false;
		}

		public static class ComentarioReg extends ExchangeStructure3 {
			private int nInitialField;

			protected ComentarioReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Offsets 0 to 5 follow this order, and the getters below depend on it. The last
				// two longs are built without the third constructor argument that the others pass
				// as true.
				ExchangeVariable[] fields = { new ExchangeVariable_String("cod_nodo_asociado", "", true), new ExchangeVariable_String("cod_usu_comentario", "", true), new ExchangeVariable_String("des_comentario", "", true), new ExchangeVariable_DateTime("fec_hor_comentario_ts", "", true), new ExchangeVariable_Long("id_padi_comentarios", ""), new ExchangeVariable_Long("optimist_lock", "")
				};
				this.nInitialField = appendFields(fields);
			}

			public ComentarioReg() {
				this("comentarioReg", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getCodNodoAsociado()
					throws InvalidRequest {
				return (String) readFieldValue(this.fields[(this.nInitialField + 0)], false);
			}

			public boolean existsCodNodoAsociado() {
				try {
					return getCodNodoAsociado() != null;
				} catch (InvalidRequest ex) {
				}
				return false;
			}

			public String getCodUsuComentario()
					throws InvalidRequest {
				return (String) readFieldValue(this.fields[(this.nInitialField + 1)], false);
			}

			public boolean existsCodUsuComentario() {
				try {
					return getCodUsuComentario() != null;
				} catch (InvalidRequest ex) {
				}
				return false;
			}

			public String getDesComentario()
					throws InvalidRequest {
				return (String) readFieldValue(this.fields[(this.nInitialField + 2)], false);
			}

			public boolean existsDesComentario() {
				try {
					return getDesComentario() != null;
				} catch (InvalidRequest ex) {
				}
				return false;
			}

			public Date getFecHorComentarioTs()
					throws InvalidRequest {
				// The stored client-side date is read first and then converted to server time
				// using the user held in this file's SESSION, not the result file's.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(this.fields[(this.nInitialField + 3)], false), __CenOpePaDiModComentario__.SESSION.get().getUser().getId());
			}

			/**
			 * Only InvalidRequest is caught here; anything else thrown while converting the date
			 * passes through to the caller.
			 */
			public boolean existsFecHorComentarioTs() {
				try {
					return getFecHorComentarioTs() != null;
				} catch (InvalidRequest ex) {
				}
				return false;
			}

			public Long getIdPadiComentarios()
					throws InvalidRequest {
				return (Long) readFieldValue(this.fields[(this.nInitialField + 4)], false);
			}

			public boolean existsIdPadiComentarios() {
				try {
					return getIdPadiComentarios() != null;
				} catch (InvalidRequest ex) {
				}
				return false;
			}

			/**
			 * Returns the boxed Long as stored, so it may be null when the field was not sent;
			 * existsOptimistLock tests for exactly that.
			 */
			public Long getOptimistLock()
					throws InvalidRequest {
				return (Long) readFieldValue(this.fields[(this.nInitialField + 5)], false);
			}

			public boolean existsOptimistLock() {
				try {
					return getOptimistLock() != null;
				} catch (InvalidRequest ex) {
				}
				return false;
			}
		}
	}
}
