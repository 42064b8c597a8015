/*
 * Describes the nested request for updating apuntes records and gives typed read access to it. The
 * root holds one apuntesList, which holds repeatable apuntesReg entries. Each entry has ten scalar
 * fields plus a datoPropioList, a paramInfoList and one datosFactEvOdc block. Every structure
 * registers its child definitions in its constructor and keeps the base index that call returns;
 * each getter reads at base index plus a fixed offset, so the order of the definition arrays is
 * the contract. The two date getters of ApuntesReg read the root's per-thread Session, so that
 * session must be written on the reading thread before they run.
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
 * Callers reach the data only through getApuntesList, which signals a missing or unreadable
 * structure by throwing InvalidRequest; existsApuntesList gives the same answer as a boolean.
 */
public interface ICenOpeRelaUpdateApuntesRequest extends Request, IValidable {

	public ICenOpeRelaUpdateApuntesRequest.ApuntesList getApuntesList() throws InvalidRequest;

	public boolean existsApuntesList();

	/**
	 * Root exchange structure. The date getters of ApuntesReg also read its per-thread SESSION, so the
	 * session stored here decides their time-zone conversion.
	 */
	static class __CenOpeRelaUpdateApuntes__ extends ExchangeStructure3 {

		/**
		 * Base index returned by appendComplexDefinitions; getApuntesList reads the complex
		 * definition at this index + 0, the single ApuntesList registered in the constructor.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Static, but held per thread, so each thread has its own value. writeSession
		 * replaces it for every instance on the calling thread.
		 */
		static ThreadLocal<Session> SESSION;

		static {
			// As an InheritableThreadLocal, a thread created by a thread that already holds a
			// session starts with that same Session reference. A thread with no value of its own
			// gets a fresh Session from initialValue on its first get.
			SESSION = new InheritableThreadLocal<Session>() {
				@Override
				protected Session initialValue() {
					return new Session();
				}
			};
		}

		/**
		 * Registers the single ApuntesList child definition, whose base index getApuntesList uses.
		 * A caller of this constructor gets the child definition but no arranger, because only the
		 * no-arg constructor installs one.
		 */
		protected __CenOpeRelaUpdateApuntes__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			/*Composed elementary structures*/
			nInitialComplexDefinition = this.appendComplexDefinitions(
					new ExchangeStructure[] { new ICenOpeRelaUpdateApuntesRequest.ApuntesList() });
		}

		/**
		 * The root is neither repeatable nor mandatory. The arranger is installed only after
		 * this(...) has registered the child definition.
		 */
		public __CenOpeRelaUpdateApuntes__() {
			this("CenOpeRelaUpdateApuntes", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/*package*/ void writeSession(Session session) {
			// Changes this thread's SESSION for all readers, including the date conversion in all ApuntesReg
			// instances, not only for this object.
			SESSION.set(session);
		}

		/*package*/ Session readSession() {
			// Returns this thread's session, falling back to the Session created by initialValue
			// when nothing was set or inherited on this thread.
			return SESSION.get();
		}

		public ICenOpeRelaUpdateApuntesRequest.ApuntesList getApuntesList() throws InvalidRequest {
			// readInstance(0) is used because apuntesList is declared non-repeatable, so only its
			// first instance is read.
			return (ICenOpeRelaUpdateApuntesRequest.ApuntesList)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Gives false both when the getter returns null and when it throws InvalidRequest; the
		 * exception is swallowed here, not passed on.
		 */
		public boolean existsApuntesList() {
			boolean bExists = false;
			try {
				bExists = this.getApuntesList() != null;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

	}

	/**
	 * Holds the repeatable apuntesReg entries. Callers read the count first, then index each
	 * entry.
	 */
	static class ApuntesList extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		protected ApuntesList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			/*Composed elementary structures*/
			nInitialComplexDefinition = this.appendComplexDefinitions(
					new ExchangeStructure[] { new ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg() });
		}

		public ApuntesList() {
			// apuntesList is registered as not repeatable but mandatory.
			this("apuntesList", false, true);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getApuntesRegCount() throws InvalidRequest {
			// Number of apuntesReg instances read; valid indexes for getApuntesReg run from 0 to
			// this count - 1.
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg getApuntesReg(int n) throws InvalidRequest {
			// n selects the instance. For example, with a count of 3, getApuntesReg(0) is the
			// first entry and getApuntesReg(2) is the last.
			return (ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * True only when at least one apuntesReg is present; a count of 0 and an InvalidRequest
		 * both give false.
		 */
		public boolean existsApuntesReg() {
			boolean bExists = false;
			try {
				bExists = this.getApuntesRegCount() > 0;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

		/**
		 * One apuntes entry. Ten scalar values are registered with appendFields and three child
		 * structures with appendComplexDefinitions, and each group is addressed from its own base
		 * index.
		 */
		public static class ApuntesReg extends ExchangeStructure3 {

			/**
			 * Base into the inherited fields array. Getter offsets 0 to 9 follow the order of the
			 * appendFields array: for example, offset 5 is fec_hor_fin and offset 7 is
			 * id_rela_apuntes. Inserting or reordering an entry would shift every later getter
			 * onto the wrong field.
			 */
			private int nInitialField;
			/**
			 * Base for the three child definitions: +0 is datoPropioList, +1 is paramInfoList and
			 * +2 is datosFactEvOdc, in the order of the array passed to appendComplexDefinitions.
			 */
			private int nInitialComplexDefinition;

			protected ApuntesReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				/*elementary structures with fields*/
				nInitialField = this.appendFields(new ExchangeVariable[] {
						new ExchangeVariable_String("cod_equipo_afectado", ""),
						new ExchangeVariable_String("cod_usuario", ""),
						new ExchangeVariable_String("des_apunte", ""),
						new ExchangeVariable_String("des_descripcion", ""),
						new ExchangeVariable_Long("envio_libro_dg", ""),
						new ExchangeVariable_DateTime("fec_hor_fin", "", true),
						new ExchangeVariable_DateTime("fec_hor_fin_prevista", ""),
						new ExchangeVariable_Long("id_rela_apuntes", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true),
						new ExchangeVariable_String("password", "") });

				/*Composed elementary structures*/
				nInitialComplexDefinition = this.appendComplexDefinitions(
						new ExchangeStructure[] {
								new ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatoPropioList(),
								new ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.ParamInfoList(),
								new ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatosFactEvOdc() });
			}

			public ApuntesReg() {
				// apuntesReg is repeatable and not mandatory, so the list may carry any number of
				// entries, including none.
				this("apuntesReg", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Returns the raw String, which may be null; existsCodEquipoAfectado treats null as
			 * absent.
			 */
			public String getCodEquipoAfectado() throws InvalidRequest {
				return (String)this.readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodEquipoAfectado() {
				boolean bExists = false;
				try {
					bExists = this.getCodEquipoAfectado() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			public String getCodUsuario() throws InvalidRequest {
				return (String)this.readFieldValue(fields[nInitialField + 1], false);
			}

			public boolean existsCodUsuario() {
				boolean bExists = false;
				try {
					bExists = this.getCodUsuario() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			public String getDesApunte() throws InvalidRequest {
				return (String)this.readFieldValue(fields[nInitialField + 2], false);
			}

			public boolean existsDesApunte() {
				boolean bExists = false;
				try {
					bExists = this.getDesApunte() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			public String getDesDescripcion() throws InvalidRequest {
				return (String)this.readFieldValue(fields[nInitialField + 3], false);
			}

			public boolean existsDesDescripcion() {
				boolean bExists = false;
				try {
					bExists = this.getDesDescripcion() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			/**
			 * Returns a boxed Long, unlike the long getters below, so an absent value comes back
			 * as null instead of being unboxed.
			 */
			public Long getEnvioLibroDg() throws InvalidRequest {
				return (Long)this.readFieldValue(fields[nInitialField + 4], false);
			}

			public boolean existsEnvioLibroDg() {
				boolean bExists = false;
				try {
					bExists = this.getEnvioLibroDg() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			public Date getFecHorFin() throws InvalidRequest {
				Date dtLocal = (Date)this.readFieldValue(fields[nInitialField + 5], false);
				// Returns the value converted to server time for the user of the root structure's
				// per-thread SESSION, not the raw value received. The session stored there when this
				// is called decides the result.
				dtLocal = CenBdiTimeZoneHelper.getInstance().convertToServerDate(dtLocal, __CenOpeRelaUpdateApuntes__.SESSION.get().getUser().getId());
				return dtLocal;
			}

			/**
			 * Goes through getFecHorFin, so the time-zone conversion also runs here and the answer
			 * depends on the thread's current session.
			 */
			public boolean existsFecHorFin() {
				boolean bExists = false;
				try {
					bExists = this.getFecHorFin() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			public Date getFecHorFinPrevista() throws InvalidRequest {
				Date dtLocal = (Date)this.readFieldValue(fields[nInitialField + 6], false);
				// Same conversion as getFecHorFin, keyed on the same session user.
				dtLocal = CenBdiTimeZoneHelper.getInstance().convertToServerDate(dtLocal, __CenOpeRelaUpdateApuntes__.SESSION.get().getUser().getId());
				return dtLocal;
			}

			/**
			 * Like existsFecHorFin, this check runs the session-based conversion before testing
			 * for null.
			 */
			public boolean existsFecHorFinPrevista() {
				boolean bExists = false;
				try {
					bExists = this.getFecHorFinPrevista() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			/**
			 * Unboxes with longValue(), so this getter never returns null. existsIdRelaApuntes
			 * therefore tests for an InvalidRequest from the read instead of comparing with null.
			 */
			public long getIdRelaApuntes() throws InvalidRequest {
				Long lVal = (Long)this.readFieldValue(fields[nInitialField + 7], true);
				return lVal.longValue();
			}

			/**
			 * Presence means only that the getter completed; any value, 0 included, counts as
			 * present.
			 */
			public boolean existsIdRelaApuntes() {
				boolean bExists = false;
				try {
					this.getIdRelaApuntes();
					bExists = true;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			/**
			 * Offset 8, read and unboxed the same way as getIdRelaApuntes.
			 */
			public long getOptimistLock() throws InvalidRequest {
				Long lVal = (Long)this.readFieldValue(fields[nInitialField + 8], true);
				return lVal.longValue();
			}

			public boolean existsOptimistLock() {
				boolean bExists = false;
				try {
					this.getOptimistLock();
					bExists = true;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			/**
			 * Offset 9, the last entry of the appendFields array.
			 */
			public String getPassword() throws InvalidRequest {
				return (String)this.readFieldValue(fields[nInitialField + 9], false);
			}

			public boolean existsPassword() {
				boolean bExists = false;
				try {
					bExists = this.getPassword() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			/**
			 * Reads the first instance of the child definition at base + 0; datoPropioList is
			 * declared non-repeatable.
			 */
			public ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatoPropioList getDatoPropioList() throws InvalidRequest {
				return (ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatoPropioList)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public boolean existsDatoPropioList() {
				boolean bExists = false;
				try {
					bExists = this.getDatoPropioList() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			/**
			 * +1 selects paramInfoList, the second element of the array passed to
			 * appendComplexDefinitions.
			 */
			public ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.ParamInfoList getParamInfoList() throws InvalidRequest {
				return (ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.ParamInfoList)this.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
			}

			public boolean existsParamInfoList() {
				boolean bExists = false;
				try {
					bExists = this.getParamInfoList() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			/**
			 * +2 selects datosFactEvOdc. This block is neither repeatable nor mandatory, so
			 * existsDatosFactEvOdc is the way to test for it before reading.
			 */
			public ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatosFactEvOdc getDatosFactEvOdc() throws InvalidRequest {
				return (ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatosFactEvOdc)this.readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
			}

			public boolean existsDatosFactEvOdc() {
				boolean bExists = false;
				try {
					bExists = this.getDatosFactEvOdc() != null;
				}catch(InvalidRequest ir) {
					bExists = false;
				}
				return bExists;
			}

			/**
			 * Mandatory, non-repeatable wrapper around repeatable datoPropioReg entries, read with
			 * the same count-then-index pattern as ApuntesList.
			 */
			public static class DatoPropioList extends ExchangeStructure3 {

				private int nInitialComplexDefinition;

				protected DatoPropioList(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					/*Composed elementary structures*/
					nInitialComplexDefinition = this.appendComplexDefinitions(
							new ExchangeStructure[] { new ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatoPropioList.DatoPropioReg() });
				}

				public DatoPropioList() {
					this("datoPropioList", false, true);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * The count bounds the valid n for getDatoPropioReg: 0 to count - 1.
				 */
				public int getDatoPropioRegCount() throws InvalidRequest {
					return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatoPropioList.DatoPropioReg getDatoPropioReg(int n) throws InvalidRequest {
					return (ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.DatoPropioList.DatoPropioReg)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}

				/**
				 * True only for a count above 0.
				 */
				public boolean existsDatoPropioReg() {
					boolean bExists = false;
					try {
						bExists = this.getDatoPropioRegCount() > 0;
					}catch(InvalidRequest ir) {
						bExists = false;
					}
					return bExists;
				}

				/**
				 * Five fields at offsets 0 des_campo_propio, 1 des_unidad, 2 des_valor, 3
				 * id_rela_datos_propios and 4 ind_descripcion. Only des_unidad is registered
				 * without the third true argument.
				 */
				public static class DatoPropioReg extends ExchangeStructure3 {

					private int nInitialField;

					protected DatoPropioReg(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);

						/*elementary structures with fields*/
						nInitialField = this.appendFields(new ExchangeVariable[] {
								new ExchangeVariable_String("des_campo_propio", "", true),
								new ExchangeVariable_String("des_unidad", ""),
								new ExchangeVariable_String("des_valor", "", true),
								new ExchangeVariable_Long("id_rela_datos_propios", "", true),
								new ExchangeVariable_Long("ind_descripcion", "", true) });
					}

					public DatoPropioReg() {
						this("datoPropioReg", true, false);
						this.writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public String getDesCampoPropio() throws InvalidRequest {
						return (String)this.readFieldValue(fields[nInitialField + 0], false);
					}

					public boolean existsDesCampoPropio() {
						boolean bExists = false;
						try {
							bExists = this.getDesCampoPropio() != null;
						}catch(InvalidRequest ir) {
							bExists = false;
						}
						return bExists;
					}

					public String getDesUnidad() throws InvalidRequest {
						return (String)this.readFieldValue(fields[nInitialField + 1], false);
					}

					public boolean existsDesUnidad() {
						boolean bExists = false;
						try {
							bExists = this.getDesUnidad() != null;
						}catch(InvalidRequest ir) {
							bExists = false;
						}
						return bExists;
					}

					public String getDesValor() throws InvalidRequest {
						return (String)this.readFieldValue(fields[nInitialField + 2], false);
					}

					public boolean existsDesValor() {
						boolean bExists = false;
						try {
							bExists = this.getDesValor() != null;
						}catch(InvalidRequest ir) {
							bExists = false;
						}
						return bExists;
					}

					/**
					 * Offset 3, unboxed to a primitive long.
					 */
					public long getIdRelaDatosPropios() throws InvalidRequest {
						Long lVal = (Long)this.readFieldValue(fields[nInitialField + 3], true);
						return lVal.longValue();
					}

					public boolean existsIdRelaDatosPropios() {
						boolean bExists = false;
						try {
							this.getIdRelaDatosPropios();
							bExists = true;
						}catch(InvalidRequest ir) {
							bExists = false;
						}
						return bExists;
					}

					/**
					 * Offset 4; ind_descripcion is declared as a Long here and returned as a long.
					 */
					public long getIndDescripcion() throws InvalidRequest {
						Long lVal = (Long)this.readFieldValue(fields[nInitialField + 4], true);
						return lVal.longValue();
					}

					public boolean existsIndDescripcion() {
						boolean bExists = false;
						try {
							this.getIndDescripcion();
							bExists = true;
						}catch(InvalidRequest ir) {
							bExists = false;
						}
						return bExists;
					}

				}

			}

			/**
			 * Mandatory, non-repeatable wrapper around repeatable paramInfoReg entries, read by
			 * count and then by index.
			 */
			public static class ParamInfoList extends ExchangeStructure3 {

				private int nInitialComplexDefinition;

				protected ParamInfoList(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					/*Composed elementary structures*/
					nInitialComplexDefinition = this.appendComplexDefinitions(
							new ExchangeStructure[] { new ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.ParamInfoList.ParamInfoReg() });
				}

				public ParamInfoList() {
					this("paramInfoList", false, true);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public int getParamInfoRegCount() throws InvalidRequest {
					return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.ParamInfoList.ParamInfoReg getParamInfoReg(int n) throws InvalidRequest {
					return (ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.ParamInfoList.ParamInfoReg)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}

				/**
				 * False for an empty list and for an InvalidRequest alike.
				 */
				public boolean existsParamInfoReg() {
					boolean bExists = false;
					try {
						bExists = this.getParamInfoRegCount() > 0;
					}catch(InvalidRequest ir) {
						bExists = false;
					}
					return bExists;
				}

				/**
				 * Registers a single field, so nInitialField + 0 is its only valid offset.
				 */
				public static class ParamInfoReg extends ExchangeStructure3 {

					private int nInitialField;

					protected ParamInfoReg(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);

						/*elementary structures with fields*/
						nInitialField = this.appendFields(new ExchangeVariable[] {
								new ExchangeVariable_Long("id_rela_param_info", "", true) });
					}

					public ParamInfoReg() {
						this("paramInfoReg", true, false);
						this.writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public long getIdRelaParamInfo() throws InvalidRequest {
						Long lVal = (Long)this.readFieldValue(fields[nInitialField + 0], true);
						return lVal.longValue();
					}

					public boolean existsIdRelaParamInfo() {
						boolean bExists = false;
						try {
							this.getIdRelaParamInfo();
							bExists = true;
						}catch(InvalidRequest ir) {
							bExists = false;
						}
						return bExists;
					}

				}

			}

			/**
			 * Uses appendSimpleDefinitions instead of appendFields, so its getters index the
			 * simpleDefinitions array, not fields. The offsets are 0 cod_usu_act, 1
			 * id_rela_apuntes, 2 facturable and 3 observaciones.
			 */
			public static class DatosFactEvOdc extends ExchangeStructure3 {

				/**
				 * Base into simpleDefinitions returned by appendSimpleDefinitions.
				 */
				private int nInitialSimpleDefinition;

				protected DatosFactEvOdc(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					/*Elementary structure without fields*/
					nInitialSimpleDefinition = this.appendSimpleDefinitions(new ExchangeVariable[] {
							new ExchangeVariable_String("cod_usu_act", ""),
							new ExchangeVariable_Long("id_rela_apuntes", ""),
							new ExchangeVariable_Long("facturable", ""),
							new ExchangeVariable_String("observaciones", "") });
				}

				public DatosFactEvOdc() {
					// datosFactEvOdc is neither repeatable nor mandatory.
					this("datosFactEvOdc", false, false);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public String getCodUsuAct() throws InvalidRequest {
					return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}

				public boolean existsCodUsuAct() {
					boolean bExists = false;
					try {
						bExists = this.getCodUsuAct() != null;
					}catch(InvalidRequest ir) {
						bExists = false;
					}
					return bExists;
				}

				/**
				 * This id_rela_apuntes is a separate entry from ApuntesReg's field of the same
				 * name; it is read from simpleDefinitions at offset 1.
				 */
				public long getIdRelaApuntes() throws InvalidRequest {
					Long lVal = (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
					return lVal.longValue();
				}

				public boolean existsIdRelaApuntes() {
					boolean bExists = false;
					try {
						this.getIdRelaApuntes();
						bExists = true;
					}catch(InvalidRequest ir) {
						bExists = false;
					}
					return bExists;
				}

				/**
				 * facturable is declared as a Long and returned unboxed to a primitive long.
				 */
				public long getFacturable() throws InvalidRequest {
					Long lVal = (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
					return lVal.longValue();
				}

				/**
				 * Counts as present whenever the read succeeds, whatever the value.
				 */
				public boolean existsFacturable() {
					boolean bExists = false;
					try {
						this.getFacturable();
						bExists = true;
					}catch(InvalidRequest ir) {
						bExists = false;
					}
					return bExists;
				}

				/**
				 * Offset 3, the last simple definition registered.
				 */
				public String getObservaciones() throws InvalidRequest {
					return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}

				public boolean existsObservaciones() {
					boolean bExists = false;
					try {
						bExists = this.getObservaciones() != null;
					}catch(InvalidRequest ir) {
						bExists = false;
					}
					return bExists;
				}

			}

		}

	}

}
