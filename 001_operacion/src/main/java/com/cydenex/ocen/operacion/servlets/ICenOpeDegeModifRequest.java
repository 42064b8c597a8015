/*
 * Provides typed read access to a request that carries up to three structures: a flat Descargo
 * record, a ListaGrupos holding repeatable Grupo entries that each hold repeatable Tramo entries,
 * and a FuncionGrupo record. Each nested class registers its fields or child structures with the
 * ExchangeStructure3 base in its constructor and keeps the base index that call returns. Every
 * getter then reads at that base plus a fixed offset that follows the array order. Date getters
 * pass the raw value and the user id of a per-thread session held in __CenOpeDegeModif__ to
 * CenBdiTimeZoneHelper, so writeSession has to run on the reading thread before any of them. Each
 * existsX method calls its getter and turns an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Declares getter and exists pairs for the three top-level structures. __CenOpeDegeModif__ has
 * matching signatures, though its declaration extends ExchangeStructure3 without naming this
 * interface.
 */
public interface ICenOpeDegeModifRequest extends Request, IValidable {
	public Descargo getDescargo() throws InvalidRequest;

	public boolean existsDescargo();

	public ListaGrupos getListaGrupos() throws InvalidRequest;

	public boolean existsListaGrupos();

	public FuncionGrupo getFuncionGrupo() throws InvalidRequest;

	public boolean existsFuncionGrupo();

	/**
	 * Root structure named CenOpeDegeModif, neither repeatable nor mandatory in its public
	 * constructor. It has one child slot each for Descargo, ListaGrupos and FuncionGrupo, and it
	 * owns the thread-local session that every date getter in this interface reads.
	 */
	public static class __CenOpeDegeModif__ extends ExchangeStructure3 {
		/**
		 * Base index returned when the three child definitions are appended. The getters add 0, 1
		 * and 2 to it, in the same order as the array in the constructor.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Lets the caller choose the name and flags, but installs no arranger; only the public
		 * constructor calls writeArranger.
		 */
		protected __CenOpeDegeModif__(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// This order fixes the slots: Descargo at base+0, ListaGrupos at base+1, FuncionGrupo
			// at base+2. With a base of 4, getFuncionGrupo reads slot 6. Reordering these entries
			// without changing the offsets would make the casts in the getters fail with
			// ClassCastException.
			ExchangeStructure[] complexDefinitions = { new Descargo(),
					new ListaGrupos(), new FuncionGrupo() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDegeModif__() {
			this("CenOpeDegeModif", false, false);
			// The arranger is created after this(...) has appended the child definitions, so it
			// receives a structure whose children are already registered.
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Because the ThreadLocal is inheritable, a thread created from a thread that already
		 * holds a session starts with that same session object. A thread with no session written
		 * and nothing inherited gets a fresh Session from initialValue rather than null. The field
		 * is private, yet Descargo and Tramo read it directly, because Java allows private access
		 * anywhere within the same top-level interface.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Call this with the current session before reading any DateTime getter, because those
		 * getters take the user id from the session written on the current thread.
		 */
		void writeSession(Session session) {
			// Replaces whatever session this thread held. Nothing in this class clears it, so on a
			// reused thread the last written session stays in place until the next call.
			THREAD_SESSION.set(session);
		}

		Session readSession() {
			// Returns the session written on this thread, the one inherited at thread creation, or
			// a fresh Session if neither exists. The date getters call THREAD_SESSION.get()
			// directly, which yields the same object.
			return THREAD_SESSION.get();
		}

		public Descargo getDescargo() throws InvalidRequest {
			// Descargo is registered as not repeatable, so instance 0 is the only one read. Any
			// InvalidRequest from locating the slot propagates to the caller.
			return (Descargo) readFinalStructureForRead(
					this.nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsDescargo() {
			try {
				// Reports false both when the read throws InvalidRequest and when it returns null.
				// Other exception types are not caught.
				return getDescargo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public ListaGrupos getListaGrupos() throws InvalidRequest {
			// Slot base+1 holds the lista_grupos wrapper as a single instance. Its repeatable
			// grupo entries are reached through getGrupo on the returned object.
			return (ListaGrupos) readFinalStructureForRead(
					this.nInitialComplexDefinition + 1).readInstance(0);
		}

		public boolean existsListaGrupos() {
			try {
				return getListaGrupos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public FuncionGrupo getFuncionGrupo() throws InvalidRequest {
			// Slot base+2, the last of the three definitions appended in the constructor.
			return (FuncionGrupo) readFinalStructureForRead(
					this.nInitialComplexDefinition + 2).readInstance(0);
		}

		public boolean existsFuncionGrupo() {
			try {
				return getFuncionGrupo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/**
	 * Flat structure of 56 fields with no nested structures. Its dates are converted to server
	 * time through the session written on the current thread.
	 */
	public static class Descargo extends ExchangeStructure3 {
		/**
		 * Base index returned by appendFields. Getters add offsets 0 to 55 in the order of the
		 * array below.
		 */
		private int nInitialField;

		protected Descargo(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// The array order defines the offsets, for example: afecta_coment 0, cod_usuario_act
			// 15, fec_fin_nota 27, fec_nota 36, id_dege_descargo 40, optimist_lock 49, telefono
			// 55. Inserting an entry shifts every later offset by one, so every getter after it
			// must change with it. The three entries given a third argument of true are
			// cod_usuario_act, id_dege_descargo and optimist_lock.
			ExchangeVariable[] fields = {
					new ExchangeVariable_String("afecta_coment", ""),
					new ExchangeVariable_Long("afecta_grupos", ""),
					new ExchangeVariable_Long("cambio_causa", ""),
					new ExchangeVariable_Long("cambio_datos_ejec", ""),
					new ExchangeVariable_Long("cambio_datos_ons", ""),
					new ExchangeVariable_Long("cambio_trabajo", ""),
					new ExchangeVariable_Long("cambios", ""),
					new ExchangeVariable_Long("cargar_central", ""),
					new ExchangeVariable_String("cod_caracterizacion", ""),
					new ExchangeVariable_String("cod_clase_trab", ""),
					new ExchangeVariable_String("cod_motivacion", ""),
					new ExchangeVariable_String("cod_naturaleza", ""),
					new ExchangeVariable_String("cod_repos", ""),
					new ExchangeVariable_String("cod_tipo_intervencion", ""),
					new ExchangeVariable_String("cod_tipo_trab", ""),
					new ExchangeVariable_String("cod_usuario_act", "", true),
					new ExchangeVariable_String("condicion_esp", ""),
					new ExchangeVariable_String("condicion_fin", ""),
					new ExchangeVariable_String("condicion_prev", ""),
					new ExchangeVariable_String("consecuencia", ""),
					new ExchangeVariable_String("des_comentario", ""),
					new ExchangeVariable_String("des_trabajo_a_realizar", ""),
					new ExchangeVariable_Boolean("diferible", ""),
					new ExchangeVariable_String("duracion", ""),
					new ExchangeVariable_Long("equipo_principal", ""),
					new ExchangeVariable_String("f_f_repos", ""),
					new ExchangeVariable_String("f_i_repos", ""),
					new ExchangeVariable_DateTime("fec_fin_nota", ""),
					new ExchangeVariable_DateTime("fec_hor_fin_int_ts", ""),
					new ExchangeVariable_DateTime("fec_hor_fin_repos", ""),
					new ExchangeVariable_DateTime("fec_hor_fin_rev_ts", ""),
					new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
					new ExchangeVariable_DateTime("fec_hor_ini_int_ts", ""),
					new ExchangeVariable_DateTime("fec_hor_ini_repos", ""),
					new ExchangeVariable_DateTime("fec_hor_ini_rev_ts", ""),
					new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
					new ExchangeVariable_DateTime("fec_nota", ""),
					new ExchangeVariable_Boolean("flg_relevante", ""),
					new ExchangeVariable_Long("id_causa", ""),
					new ExchangeVariable_Long("id_dege_comentario", ""),
					new ExchangeVariable_Long("id_dege_descargo", "", true),
					new ExchangeVariable_Long("id_inge_rel_motivo_tipogr", ""),
					new ExchangeVariable_Long("nec_diurnos", ""),
					new ExchangeVariable_Long("nec_gestionable", ""),
					new ExchangeVariable_Long("nec_laborable", ""),
					new ExchangeVariable_String("neomante", ""),
					new ExchangeVariable_String("nota", ""),
					new ExchangeVariable_Long("num_min_rep_emerg", ""),
					new ExchangeVariable_Long("ons", ""),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_Long("origen", ""),
					new ExchangeVariable_String("preaviso", ""),
					new ExchangeVariable_Long("recurso_ext", ""),
					new ExchangeVariable_String("repos_emerg", ""),
					new ExchangeVariable_String("responsable", ""),
					new ExchangeVariable_String("telefono", "") };
			// The constructor is the only place these fields are appended, so nInitialField is
			// fixed before any getter can run.
			this.nInitialField = appendFields(fields);
		}

		public Descargo() {
			// The tag name is descargo. This constructor registers it as neither repeatable nor
			// mandatory, and sets the arranger after the fields are in place.
			this("descargo", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public String getAfectaComent() throws InvalidRequest {
			// Offset 0. The fields array used here is the one inherited from the base class, not
			// the local array in the constructor, so the index is nInitialField plus the offset
			// rather than the plain offset.
			return (String) readFieldValue(fields[(this.nInitialField + 0)], false);
		}

		public boolean existsAfectaComent() {
			try {
				return getAfectaComent() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getAfectaGrupos() throws InvalidRequest {
			// Long fields in this class are returned boxed, so a null from the read reaches the
			// caller unchanged rather than being unboxed.
			return (Long) readFieldValue(fields[(this.nInitialField + 1)], false);
		}

		public boolean existsAfectaGrupos() {
			try {
				return getAfectaGrupos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getCambioCausa() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 2)], false);
		}

		public boolean existsCambioCausa() {
			try {
				return getCambioCausa() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getCambioDatosEjec() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 3)], false);
		}

		public boolean existsCambioDatosEjec() {
			try {
				return getCambioDatosEjec() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getCambioDatosOns() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 4)], false);
		}

		public boolean existsCambioDatosOns() {
			try {
				return getCambioDatosOns() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getCambioTrabajo() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 5)], false);
		}

		public boolean existsCambioTrabajo() {
			try {
				return getCambioTrabajo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getCambios() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 6)], false);
		}

		public boolean existsCambios() {
			try {
				return getCambios() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getCargarCentral() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 7)], false);
		}

		public boolean existsCargarCentral() {
			try {
				return getCargarCentral() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodCaracterizacion() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 8)], false);
		}

		public boolean existsCodCaracterizacion() {
			try {
				return getCodCaracterizacion() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodClaseTrab() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 9)], false);
		}

		public boolean existsCodClaseTrab() {
			try {
				return getCodClaseTrab() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodMotivacion() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 10)], false);
		}

		public boolean existsCodMotivacion() {
			try {
				return getCodMotivacion() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodNaturaleza() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 11)], false);
		}

		public boolean existsCodNaturaleza() {
			try {
				return getCodNaturaleza() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodRepos() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 12)], false);
		}

		public boolean existsCodRepos() {
			try {
				return getCodRepos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodTipoIntervencion() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 13)], false);
		}

		public boolean existsCodTipoIntervencion() {
			try {
				return getCodTipoIntervencion() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodTipoTrab() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 14)], false);
		}

		public boolean existsCodTipoTrab() {
			try {
				return getCodTipoTrab() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodUsuarioAct() throws InvalidRequest {
			// Offset 15. The definition passes a third argument of true, but this getter reads
			// with false and returns a nullable String, in the same way as the optional fields.
			return (String) readFieldValue(
					fields[(this.nInitialField + 15)], false);
		}

		public boolean existsCodUsuarioAct() {
			try {
				return getCodUsuarioAct() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCondicionEsp() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 16)], false);
		}

		public boolean existsCondicionEsp() {
			try {
				return getCondicionEsp() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCondicionFin() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 17)], false);
		}

		public boolean existsCondicionFin() {
			try {
				return getCondicionFin() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCondicionPrev() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 18)], false);
		}

		public boolean existsCondicionPrev() {
			try {
				return getCondicionPrev() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getConsecuencia() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 19)], false);
		}

		public boolean existsConsecuencia() {
			try {
				return getConsecuencia() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getDesComentario() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 20)], false);
		}

		public boolean existsDesComentario() {
			try {
				return getDesComentario() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getDesTrabajoARealizar() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 21)], false);
		}

		public boolean existsDesTrabajoARealizar() {
			try {
				return getDesTrabajoARealizar() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getDiferible() throws InvalidRequest {
			// Returned boxed. Using a null result directly in a condition would unbox it and throw
			// NullPointerException.
			return (Boolean) readFieldValue(fields[(this.nInitialField + 22)], false);
		}

		public boolean existsDiferible() {
			try {
				return getDiferible() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getDuracion() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 23)], false);
		}

		public boolean existsDuracion() {
			try {
				return getDuracion() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getEquipoPrincipal() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 24)], false);
		}

		public boolean existsEquipoPrincipal() {
			try {
				return getEquipoPrincipal() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getFFRepos() throws InvalidRequest {
			// f_f_repos is a String at offset 25, separate from the DateTime entries at offsets 27
			// through 36.
			return (String) readFieldValue(fields[(this.nInitialField + 25)], false);
		}

		public boolean existsFFRepos() {
			try {
				return getFFRepos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getFIRepos() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 26)], false);
		}

		public boolean existsFIRepos() {
			try {
				return getFIRepos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Each DateTime getter reads the raw value as optional. It passes that value and the user
		 * id from the current thread's session to CenBdiTimeZoneHelper and returns the server-time
		 * result. The string fields f_f_repos and f_i_repos get no such conversion.
		 */
		public Date getFecFinNota() throws InvalidRequest {
			// Java evaluates the arguments left to right, so a failing field read throws
			// InvalidRequest before the session is looked up.
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 27)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		/**
		 * The check runs through the conversion. Any exception other than InvalidRequest, raised
		 * while reading the session user or while converting, escapes this method instead of
		 * producing false.
		 */
		public boolean existsFecFinNota() {
			try {
				return getFecFinNota() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorFinIntTs() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 28)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFecHorFinIntTs() {
			try {
				return getFecHorFinIntTs() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorFinRepos() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 29)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFecHorFinRepos() {
			try {
				return getFecHorFinRepos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorFinRevTs() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 30)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFecHorFinRevTs() {
			try {
				return getFecHorFinRevTs() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorFinTs() throws InvalidRequest {
			// Offset 31. The ten date getters differ only in their offset, which runs from 27 for
			// fec_fin_nota to 36 for fec_nota.
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 31)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFecHorFinTs() {
			try {
				return getFecHorFinTs() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorIniIntTs() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 32)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFecHorIniIntTs() {
			try {
				return getFecHorIniIntTs() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorIniRepos() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 33)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFecHorIniRepos() {
			try {
				return getFecHorIniRepos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorIniRevTs() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 34)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFecHorIniRevTs() {
			try {
				return getFecHorIniRevTs() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorIniTs() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 35)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFecHorIniTs() {
			try {
				return getFecHorIniTs() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecNota() throws InvalidRequest {
			// fec_nota at offset 36 is the last DateTime entry. The next offset, 37, is the
			// Boolean flg_relevante.
			return CenBdiTimeZoneHelper.getInstance()
					.convertToServerDate(
							(Date) readFieldValue(fields[(this.nInitialField + 36)], false),
							__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFecNota() {
			try {
				return getFecNota() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getFlgRelevante() throws InvalidRequest {
			return (Boolean) readFieldValue(fields[(this.nInitialField + 37)], false);
		}

		public boolean existsFlgRelevante() {
			try {
				return getFlgRelevante() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getIdCausa() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 38)], false);
		}

		public boolean existsIdCausa() {
			try {
				return getIdCausa() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getIdDegeComentario() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 39)], false);
		}

		public boolean existsIdDegeComentario() {
			try {
				return getIdDegeComentario() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public long getIdDegeDescargo() throws InvalidRequest {
			// Reads with true and unboxes to a primitive long, so no null can be returned. A null
			// from the read would make longValue throw NullPointerException, which is not an
			// InvalidRequest.
			return ((Long) readFieldValue(fields[(this.nInitialField + 40)],
					true)).longValue();
		}

		public boolean existsIdDegeDescargo() {
			try {
				// The value is discarded and only whether the read throws matters, so an id of 0
				// still counts as present.
				getIdDegeDescargo();
				return true;
			} catch (InvalidRequest ex) {
			}
			// Reached only after an InvalidRequest has been caught.
			return false;
		}

		public Long getIdIngeRelMotivoTipogr() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 41)], false);
		}

		public boolean existsIdIngeRelMotivoTipogr() {
			try {
				return getIdIngeRelMotivoTipogr() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getNecDiurnos() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 42)], false);
		}

		public boolean existsNecDiurnos() {
			try {
				return getNecDiurnos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getNecGestionable() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 43)], false);
		}

		public boolean existsNecGestionable() {
			try {
				return getNecGestionable() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getNecLaborable() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 44)], false);
		}

		public boolean existsNecLaborable() {
			try {
				return getNecLaborable() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getNeomante() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 45)], false);
		}

		public boolean existsNeomante() {
			try {
				return getNeomante() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getNota() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 46)], false);
		}

		public boolean existsNota() {
			try {
				return getNota() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getNumMinRepEmerg() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 47)], false);
		}

		public boolean existsNumMinRepEmerg() {
			try {
				return getNumMinRepEmerg() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getOns() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 48)], false);
		}

		public boolean existsOns() {
			try {
				return getOns() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public long getOptimistLock() throws InvalidRequest {
			// Offset 49, unboxed to a primitive long in the same way as id_dege_descargo.
			// FuncionGrupo has a field of the same name that is returned boxed.
			return ((Long) readFieldValue(fields[(this.nInitialField + 49)],
					true)).longValue();
		}

		public boolean existsOptimistLock() {
			try {
				getOptimistLock();
				return true;
			} catch (InvalidRequest ex) {
			}
			return false;
		}

		public Long getOrigen() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 50)], false);
		}

		public boolean existsOrigen() {
			try {
				return getOrigen() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getPreaviso() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 51)], false);
		}

		public boolean existsPreaviso() {
			try {
				return getPreaviso() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getRecursoExt() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 52)], false);
		}

		public boolean existsRecursoExt() {
			try {
				return getRecursoExt() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getReposEmerg() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 53)], false);
		}

		public boolean existsReposEmerg() {
			try {
				return getReposEmerg() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getResponsable() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 54)], false);
		}

		public boolean existsResponsable() {
			try {
				return getResponsable() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getTelefono() throws InvalidRequest {
			// Offset 55 is the last of the 56 entries. A field appended after telefono would take
			// offset 56 and leave every existing offset unchanged.
			return (String) readFieldValue(fields[(this.nInitialField + 55)], false);
		}

		public boolean existsTelefono() {
			try {
				return getTelefono() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/**
	 * Wrapper named lista_grupos that has no fields of its own, only one child definition, the
	 * repeatable Grupo.
	 */
	public static class ListaGrupos extends ExchangeStructure3 {
		/**
		 * Base index of the single Grupo definition. Both getGrupoCount and getGrupo add 0 to it.
		 */
		private int nInitialComplexDefinition;

		protected ListaGrupos(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new Grupo() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListaGrupos() {
			this("lista_grupos", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getGrupoCount() throws InvalidRequest {
			// Number of grupo instances read. Valid indexes for getGrupo run from 0 to this count
			// minus 1, so with 3 entries getGrupo(2) is the last.
			return readFinalStructureForRead(
					this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Grupo getGrupo(int index) throws InvalidRequest {
			// The index is passed to readInstance without any check here, so callers should keep
			// it below getGrupoCount.
			return (Grupo) readFinalStructureForRead(
					this.nInitialComplexDefinition + 0).readInstance(index);
		}

		public boolean existsGrupo() {
			try {
				// Uses the count rather than a null check, so a list that is present but empty
				// reports false.
				return getGrupoCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Repeatable entry with three fields, each defined with a third argument of true, plus a
		 * repeatable Tramo child list. Fields and child definitions are appended separately, and
		 * each keeps its own base index.
		 */
		public static class Grupo extends ExchangeStructure3 {
			private int nInitialField;
			private int nInitialComplexDefinition;

			protected Grupo(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] fields = {
						new ExchangeVariable_String("cod_nodo_asociado", "",
								true),
						new ExchangeVariable_Long("id_dege_detalle", "", true),
						new ExchangeVariable_Double("pot_disponible", "", true) };
				// Fields are appended before the child definition. The getters for fields add to
				// nInitialField and those for Tramo add to nInitialComplexDefinition, so the two
				// offset sequences never mix.
				this.nInitialField = appendFields(fields);

				ExchangeStructure[] complexDefinitions = { new Tramo() };
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Grupo() {
				// Registered as repeatable, which matches the indexed getGrupo access in
				// ListaGrupos.
				this("grupo", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getCodNodoAsociado() throws InvalidRequest {
				return (String) readFieldValue(fields[(this.nInitialField + 0)], false);
			}

			public boolean existsCodNodoAsociado() {
				try {
					return getCodNodoAsociado() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIdDegeDetalle() throws InvalidRequest {
				// Offset 1, read with true and unboxed to a primitive long. existsIdDegeDetalle
				// therefore depends only on whether the read throws.
				return ((Long) readFieldValue(
						fields[(this.nInitialField + 1)], true)).longValue();
			}

			public boolean existsIdDegeDetalle() {
				try {
					getIdDegeDetalle();
					return true;
				} catch (InvalidRequest ex) {
				}
				return false;
			}

			public double getPotDisponible() throws InvalidRequest {
				// Offset 2, read with true and unboxed from Double to a primitive double.
				return ((Double) readFieldValue(
						fields[(this.nInitialField + 2)], true)).doubleValue();
			}

			public boolean existsPotDisponible() {
				try {
					getPotDisponible();
					return true;
				} catch (InvalidRequest ex) {
				}
				return false;
			}

			public int getTramoCount() throws InvalidRequest {
				// Count of tramo instances under this grupo. getTramo accepts indexes from 0 to
				// this count minus 1.
				return readFinalStructureForRead(
						this.nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Tramo getTramo(int index) throws InvalidRequest {
				// Each Grupo reads from its own Tramo definition, so index 0 here means the first
				// tramo of this grupo only.
				return (Tramo) readFinalStructureForRead(
						this.nInitialComplexDefinition + 0).readInstance(index);
			}

			public boolean existsTramo() {
				try {
					// An empty tramo list reports false, just as an empty grupo list does in
					// ListaGrupos.
					return getTramoCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Repeatable segment with twelve fields, seven of which are defined with a third
			 * argument of true.
			 */
			public static class Tramo extends ExchangeStructure3 {
				private int nInitialField;

				protected Tramo(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					// Offsets follow this order: acum 0, ene_indisponible 1, fecha_fin_tramo 2,
					// fecha_ini_tramo 3, id_dege_tramos 4, id_dege_tramos_repos 5, num_orden 6,
					// pot_disponible 7, pot_indisponible 8, pot_nominal 9, tipo_inspeccion 10,
					// vapor 11.
					ExchangeVariable[] fields = {
							new ExchangeVariable_Long("acum", ""),
							new ExchangeVariable_Double("ene_indisponible", "",
									true),
							new ExchangeVariable_DateTime("fecha_fin_tramo",
									"", true),
							new ExchangeVariable_DateTime("fecha_ini_tramo", "",
									true),
							new ExchangeVariable_Long("id_dege_tramos", ""),
							new ExchangeVariable_Long("id_dege_tramos_repos",
									""),
							new ExchangeVariable_Long("num_orden", "", true),
							new ExchangeVariable_Double("pot_disponible", "",
									true),
							new ExchangeVariable_Double("pot_indisponible", "",
									true),
							new ExchangeVariable_Double("pot_nominal", "", true),
							new ExchangeVariable_String("tipo_inspeccion", ""),
							new ExchangeVariable_Double("vapor", "") };
					this.nInitialField = appendFields(fields);
				}

				public Tramo() {
					// The tag name is tramo, registered as repeatable so that getTramo can index
					// several instances.
					this("tramo", true, false);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Long getAcum() throws InvalidRequest {
					return (Long) readFieldValue(fields[(this.nInitialField + 0)], false);
				}

				public boolean existsAcum() {
					try {
						return getAcum() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				public double getEneIndisponible() throws InvalidRequest {
					// Offset 1, read with true and unboxed to a primitive double.
					return ((Double) readFieldValue(
							fields[(this.nInitialField + 1)], true))
							.doubleValue();
				}

				public boolean existsEneIndisponible() {
					try {
						getEneIndisponible();
						return true;
					} catch (InvalidRequest ex) {
					}
					return false;
				}

				/**
				 * Converted to server time with the session user's id, the same way as the
				 * Descargo dates. The session must be written on this thread before this is read.
				 */
				public Date getFechaFinTramo() throws InvalidRequest {
					return CenBdiTimeZoneHelper
							.getInstance()
							.convertToServerDate(
									(Date) readFieldValue(fields[(this.nInitialField + 2)], false),
									__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
				}

				/**
				 * fecha_fin_tramo is defined with a third argument of true, yet existence is
				 * judged by whether the converted value is non-null.
				 */
				public boolean existsFechaFinTramo() {
					try {
						return getFechaFinTramo() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				public Date getFechaIniTramo() throws InvalidRequest {
					// Offset 3. Like the other date getters, it reads the raw value before looking
					// up the thread's session.
					return CenBdiTimeZoneHelper
							.getInstance()
							.convertToServerDate(
									(Date) readFieldValue(fields[(this.nInitialField + 3)], false),
									__CenOpeDegeModif__.THREAD_SESSION.get().getUser().getId());
				}

				public boolean existsFechaIniTramo() {
					try {
						return getFechaIniTramo() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				public Long getIdDegeTramos() throws InvalidRequest {
					return (Long) readFieldValue(fields[(this.nInitialField + 4)], false);
				}

				public boolean existsIdDegeTramos() {
					try {
						return getIdDegeTramos() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				public Long getIdDegeTramosRepos() throws InvalidRequest {
					return (Long) readFieldValue(fields[(this.nInitialField + 5)], false);
				}

				public boolean existsIdDegeTramosRepos() {
					try {
						return getIdDegeTramosRepos() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				public Long getNumOrden() throws InvalidRequest {
					// num_orden is defined with a third argument of true, but it is read with
					// false and returned boxed. Unlike the Double getters, it can pass a null
					// through to the caller.
					return (Long) readFieldValue(fields[(this.nInitialField + 6)], false);
				}

				public boolean existsNumOrden() {
					try {
						return getNumOrden() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				public double getPotDisponible() throws InvalidRequest {
					// Offset 7. This Tramo field shares its name with a field in Grupo, but each
					// class reads from its own base index.
					return ((Double) readFieldValue(
							fields[(this.nInitialField + 7)], true))
							.doubleValue();
				}

				public boolean existsPotDisponible() {
					try {
						getPotDisponible();
						return true;
					} catch (InvalidRequest ex) {
					}
					return false;
				}

				public double getPotIndisponible() throws InvalidRequest {
					return ((Double) readFieldValue(
							fields[(this.nInitialField + 8)], true))
							.doubleValue();
				}

				public boolean existsPotIndisponible() {
					try {
						getPotIndisponible();
						return true;
					} catch (InvalidRequest ex) {
					}
					return false;
				}

				public double getPotNominal() throws InvalidRequest {
					return ((Double) readFieldValue(
							fields[(this.nInitialField + 9)], true))
							.doubleValue();
				}

				public boolean existsPotNominal() {
					try {
						getPotNominal();
						return true;
					} catch (InvalidRequest ex) {
					}
					return false;
				}

				public String getTipoInspeccion() throws InvalidRequest {
					return (String) readFieldValue(fields[(this.nInitialField + 10)], false);
				}

				public boolean existsTipoInspeccion() {
					try {
						return getTipoInspeccion() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				public double getVapor() throws InvalidRequest {
					// vapor is defined without a third argument, yet it is read with true and
					// unboxed like the Double fields that have one.
					return ((Double) readFieldValue(
							fields[(this.nInitialField + 11)], true))
							.doubleValue();
				}

				public boolean existsVapor() {
					try {
						getVapor();
						return true;
					} catch (InvalidRequest ex) {
					}
					return false;
				}
			}
		}
	}

	/**
	 * Single funcion_grupo record with two fields. Both are defined without a third argument and
	 * returned boxed.
	 */
	public static class FuncionGrupo extends ExchangeStructure3 {
		private int nInitialField;

		protected FuncionGrupo(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] fields = {
					new ExchangeVariable_String("cod_modo_funcionam", ""),
					new ExchangeVariable_Long("optimist_lock", "") };
			this.nInitialField = appendFields(fields);
		}

		public FuncionGrupo() {
			this("funcion_grupo", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public String getCodModoFuncionam() throws InvalidRequest {
			return (String) readFieldValue(fields[(this.nInitialField + 0)], false);
		}

		public boolean existsCodModoFuncionam() {
			try {
				return getCodModoFuncionam() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Unlike the optimist_lock in Descargo, this value is read with false and returned as a
		 * Long, so null is a possible result.
		 */
		public Long getOptimistLock() throws InvalidRequest {
			return (Long) readFieldValue(fields[(this.nInitialField + 1)], false);
		}

		public boolean existsOptimistLock() {
			try {
				return getOptimistLock() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
}
