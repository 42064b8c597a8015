/*
 * Describes the shape of an insert request and reads its values. A top-level structure holds one
 * list, the list holds repeatable registers of sixteen scalar fields, and each register holds a
 * list of repeatable two-field registers. Each class appends its field or child definitions in its
 * protected constructor and keeps the returned base index; every getter then reads at that base
 * plus a fixed offset. Each existsX method calls its getter and turns an InvalidRequest into
 * false. The two date getters convert values using the user id of the session in a static
 * inheritable thread-local, so writeSession must run on the reading thread, or on a thread that
 * started it after the write.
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

public interface ICenOpeDeinInsertRequest extends Request, IValidable {
	public DeinInsertList getDeinInsertList() throws InvalidRequest;
	public boolean existsDeinInsertList();

	static class __CenOpeDeinInsert__ extends ExchangeStructure3 {
		/**
		 * Base index returned by appendComplexDefinitions; getters add 0 to it because only one
		 * child definition is appended.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Shared by every class in this file, since the register getters read it directly.
		 * initialValue gives a thread that never called writeSession its own new Session on the
		 * first get, and a thread started after a write inherits the writer's value.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Flags go to ExchangeStructure3 in the order received; a fresh DeinInsertList is appended
		 * as the only child definition.
		 */
		protected __CenOpeDeinInsert__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new DeinInsertList() };

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * By the parameter names, neither repeatable nor mandatory. The arranger is built only
		 * after the protected constructor has appended the child, so it is created over the
		 * finished structure.
		 */
		public __CenOpeDeinInsert__() {
			this("CenOpeDeinInsert", false, false);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {
			// Replaces the current thread's session for all instances, not just this one.
			THREAD_SESSION.set(session);
		}

		/**
		 * Returns the Session last set on this thread, or the per-thread default from
		 * initialValue.
		 */
		Session readSession() {
			return THREAD_SESSION.get();
		}

		/**
		 * Reads only instance 0, which matches the list's non-repeatable flag.
		 */
		public DeinInsertList getDeinInsertList() throws InvalidRequest {
			return (DeinInsertList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * False when the list reads as null or reading it raises InvalidRequest; other exceptions
		 * are not caught.
		 */
		public boolean existsDeinInsertList() {
			try {
				return getDeinInsertList() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/**
	 * Mandatory, non-repeatable list whose one child definition is the repeatable DeinInsertReg.
	 */
	static class DeinInsertList extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected DeinInsertList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new DeinInsertReg() };

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public DeinInsertList() {
			this("DeinInsertList", false, true);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Use this count to bound the index passed to getDeinInsertReg.
		 */
		public int getDeinInsertRegCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public DeinInsertReg getDeinInsertReg(int n) throws InvalidRequest {
			return (DeinInsertReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * True only for a count of one or more, so an empty list and an InvalidRequest both give
		 * false.
		 */
		public boolean existsDeinInsertReg() {
			try {
				return getDeinInsertRegCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Repeatable register; its fields are appended first and its OtRelDescList child after,
		 * each with its own base index.
		 */
		public static class DeinInsertReg extends ExchangeStructure3 {
			private int nInitialField;
			private int nInitialComplexDefinition;

			protected DeinInsertReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// This local array shadows the inherited fields member only inside this
				// constructor. Its order fixes every getter offset: fec_hor_fin_ts is the twelfth
				// entry, so getFecHorFinTs reads fields[nInitialField + 11]. Inserting or moving
				// an entry shifts the offset of every getter after it.
				ExchangeVariable[] fields = new ExchangeVariable[] {
						new ExchangeVariable_String("cod_act_fisico", "", true),
						new ExchangeVariable_String("cod_autorizante", ""),
						new ExchangeVariable_String("cod_dein_descargo_usu", "", true),
						new ExchangeVariable_String("cod_nodo_asociado", "", true),
						new ExchangeVariable_String("cod_serv_solicitante", ""),
						new ExchangeVariable_String("cod_usu_agente", ""),
						new ExchangeVariable_String("cod_usu_resp_trabajo", ""),
						new ExchangeVariable_String("cod_usu_solicitante", ""),
						new ExchangeVariable_String("des_comentario", ""),
						new ExchangeVariable_String("des_motivo", ""),
						new ExchangeVariable_String("des_usu_agente", ""),
						new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
						new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
						new ExchangeVariable_Long("id_dein_tipos_desc", ""),
						new ExchangeVariable_Long("ind_reposicion", "", true),
						new ExchangeVariable_Long("num_min_repos_emerg", "")
				};

				// Getters add their offset, 0 to 15, to this base.
				nInitialField = this.appendFields(fields);

				// Appended after the fields, with a separate base index from
				// appendComplexDefinitions.
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new OtRelDescList() };

				nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public DeinInsertReg() {
				this("DeinInsertReg", true, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * String getters pass false to readFieldValue and return the value as read, so a null
			 * result is reported as false by the matching existsX.
			 */
			public String getCodActFisico() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodActFisico() {
				try {
					return getCodActFisico() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodAutorizante() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 1], false);
			}

			public boolean existsCodAutorizante() {
				try {
					return getCodAutorizante() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodDeinDescargoUsu() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 2], false);
			}

			public boolean existsCodDeinDescargoUsu() {
				try {
					return getCodDeinDescargoUsu() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodNodoAsociado() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 3], false);
			}

			public boolean existsCodNodoAsociado() {
				try {
					return getCodNodoAsociado() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodServSolicitante() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 4], false);
			}

			public boolean existsCodServSolicitante() {
				try {
					return getCodServSolicitante() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodUsuAgente() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 5], false);
			}

			public boolean existsCodUsuAgente() {
				try {
					return getCodUsuAgente() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodUsuRespTrabajo() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 6], false);
			}

			public boolean existsCodUsuRespTrabajo() {
				try {
					return getCodUsuRespTrabajo() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodUsuSolicitante() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 7], false);
			}

			public boolean existsCodUsuSolicitante() {
				try {
					return getCodUsuSolicitante() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getDesComentario() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 8], false);
			}

			public boolean existsDesComentario() {
				try {
					return getDesComentario() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getDesMotivo() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 9], false);
			}

			public boolean existsDesMotivo() {
				try {
					return getDesMotivo() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getDesUsuAgente() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 10], false);
			}

			public boolean existsDesUsuAgente() {
				try {
					return getDesUsuAgente() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public Date getFecHorFinTs() throws InvalidRequest {
				// The raw value is converted to server time for the user of the session.
				// The result therefore depends on the session last written on this thread.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 11], false), __CenOpeDeinInsert__.THREAD_SESSION.get().getUser().getId());
			}

			public boolean existsFecHorFinTs() {
				try {
					return getFecHorFinTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Reads offset 12 and converts it in the same way as getFecHorFinTs.
			 */
			public Date getFecHorIniTs() throws InvalidRequest {
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 12], false), __CenOpeDeinInsert__.THREAD_SESSION.get().getUser().getId());
			}

			/**
			 * Only InvalidRequest is caught; anything thrown by the session lookup or the
			 * conversion leaves this method.
			 */
			public boolean existsFecHorIniTs() {
				try {
					return getFecHorIniTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * A boxed Long read with false, so unlike the primitive getters below it can return
			 * null.
			 */
			public Long getIdDeinTiposDesc() throws InvalidRequest {
				return (Long) readFieldValue(fields[nInitialField + 13], false);
			}

			public boolean existsIdDeinTiposDesc() {
				try {
					return getIdDeinTiposDesc() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Read with true and unboxed to a primitive long, so there is no null result;
			 * existsIndReposicion therefore tests only whether the call throws InvalidRequest.
			 */
			public long getIndReposicion() throws InvalidRequest {
				return (Long) readFieldValue(fields[nInitialField + 14], true);
			}

			public boolean existsIndReposicion() {
				try {
					getIndReposicion();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Same pattern as getIndReposicion, at offset 15, the last field.
			 */
			public long getNumMinReposEmerg() throws InvalidRequest {
				return (Long) readFieldValue(fields[nInitialField + 15], true);
			}

			public boolean existsNumMinReposEmerg() {
				try {
					getNumMinReposEmerg();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Reads instance 0 of the child definition that was appended after the fields.
			 */
			public OtRelDescList getOtRelDescList() throws InvalidRequest {
				return (OtRelDescList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public boolean existsOtRelDescList() {
				try {
					return getOtRelDescList() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Mandatory, non-repeatable list of OtRelDescReg entries inside each DeinInsertReg,
			 * built the same way as DeinInsertList.
			 */
			public static class OtRelDescList extends ExchangeStructure3 {
				private int nInitialComplexDefinition;

				protected OtRelDescList(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new OtRelDescReg() };

					nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
				}

				public OtRelDescList() {
					this("OtRelDescList", false, true);

					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public int getOtRelDescRegCount() throws InvalidRequest {
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public OtRelDescReg getOtRelDescReg(int n) throws InvalidRequest {
					return (OtRelDescReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}

				/**
				 * True only when at least one OtRelDescReg is present.
				 */
				public boolean existsOtRelDescReg() {
					try {
						return getOtRelDescRegCount() > 0;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				/**
				 * Repeatable two-field register: action at offset 0 and id_ot at offset 1.
				 */
				public static class OtRelDescReg extends ExchangeStructure3 {
					private int nInitialField;

					protected OtRelDescReg(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);
						ExchangeVariable[] fields = new ExchangeVariable[] {
								new ExchangeVariable_String("action", "", true),
								new ExchangeVariable_Long("id_ot", "", true)
						};

						nInitialField = this.appendFields(fields);
					}

					public OtRelDescReg() {
						this("OtRelDescReg", true, false);

						this.writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public String getAction() throws InvalidRequest {
						return (String) readFieldValue(fields[nInitialField + 0], false);
					}

					public boolean existsAction() {
						try {
							return getAction() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * A primitive result read with true; existsIdOt is true whenever this call
					 * does not throw InvalidRequest.
					 */
					public long getIdOt() throws InvalidRequest {
						return (Long) readFieldValue(fields[nInitialField + 1], true);
					}

					public boolean existsIdOt() {
						try {
							getIdOt();
							return true;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
				}
			}
		}
	}
}
