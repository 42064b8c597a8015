/*
 * Reads a nested request made of a descargo record, a list of groups with their tramos, a
 * funcion_grupo record and a cambio block of repeated registros. Each structure's protected
 * constructor registers its scalar variables with appendFields and its child structures with
 * appendComplexDefinitions, and keeps the base offset each call returns. Its getters then read at
 * that base plus a fixed position, so array order and getter constants must stay in step. Every
 * exists method wraps its getter and turns InvalidRequest into false. Date getters in every nested
 * type convert the raw value through CenBdiTimeZoneHelper, using the user id of the Session in the
 * root type's per-thread SESSION, so that session must be set on the reading thread first.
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
 * Contract for reading the four top-level parts of the request; each getter may throw
 * InvalidRequest, and each paired exists method answers the same question without throwing.
 */
public interface ICenOpeDegeModifCamEstadoRequest extends Request, IValidable 
{
	/**
	 * Returns the single descargo instance; callers that cannot handle InvalidRequest should test
	 * existsDescargo first.
	 */
	public Descargo getDescargo() throws InvalidRequest;
	public boolean existsDescargo(); 
	/**
	 * Returns the wrapper of the repeated groups, not a group itself; individual groups are
	 * reached through ListaGrupos.getGrupo.
	 */
	public ListaGrupos getListaGrupos() throws InvalidRequest;
	public boolean existsListaGrupos(); 
	public FuncionGrupo getFuncionGrupo() throws InvalidRequest;
	public boolean existsFuncionGrupo(); 
	/**
	 * Returns the cambio block, the only top-level part whose public constructor passes bMandatory
	 * as true.
	 */
	public CenOpeDegeCambio getCenOpeDegeCambio() throws InvalidRequest;
	public boolean existsCenOpeDegeCambio(); 

	/**
	 * Root structure named CenOpeDegeModifCamEstado that owns the four child definitions and the
	 * per-thread session used by every Date getter below it in the tree.
	 */
	public static class __CenOpeDegeModifCamEstado__ extends ExchangeStructure3
	{
		/**
		 * This field is static but held per thread, and that value serves this type and all the
		 * nested types. The Date getters read the user id from it, so it must hold the current
		 * session before any date field is read. The anonymous subclass supplies a new Session
		 * from initialValue().
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

			// Runs only when a thread reads SESSION with no value set and none inherited from the
			// thread that created it; that thread then works with this fresh Session rather than
			// the request's session.
			@Override
			protected Session initialValue() 
			{
				return new Session();
			}
		};

		/**
		 * Base index returned by appendComplexDefinitions. The getters add 0 to 3 to it in the
		 * same order as the complexDefinitions array, so with a base of 0 getCenOpeDegeCambio
		 * reads slot 3.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Builds the root as neither repeatable nor mandatory, then installs the arranger only
		 * after the protected constructor has appended the child definitions. A subclass that
		 * calls the protected constructor directly gets no arranger unless it writes one itself.
		 */
		public __CenOpeDegeModifCamEstado__()
		{
			this("CenOpeDegeModifCamEstado", false, false);		
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Lets a subclass choose the name and the repeatable and mandatory flags while keeping the
		 * same four children at the same relative positions.
		 */
		protected __CenOpeDegeModifCamEstado__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			// The order of this array fixes each child's offset from nInitialComplexDefinition:
			// Descargo 0, ListaGrupos 1, FuncionGrupo 2, CenOpeDegeCambio 3. Reordering it without
			// changing the getter constants makes the casts in the getters fail.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
				new Descargo(), 
				new ListaGrupos(), 
				new FuncionGrupo(), 
				new CenOpeDegeCambio()			
			};			

			// Stores the base offset so the getters stay correct even if the superclass already
			// registered definitions before these four.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Replaces the static session for the calling thread only, in all instances and nested
		 * types.
		 */
		void writeSession(Session session) { SESSION.set(session); }

		/**
		 * Returns the calling thread's session, creating one through initialValue if none is set;
		 * the nested Date getters read SESSION directly rather than through this method.
		 */
		Session readSession() { return SESSION.get(); }

		/**
		 * Fetches the Descargo definition at base plus 0 and reads its first instance. Descargo is
		 * not repeatable, so index 0 is the only instance taken.
		 */
		public Descargo getDescargo() throws InvalidRequest 
		{
			return (Descargo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Returns false both when the getter throws InvalidRequest and when it yields null, so
		 * callers cannot tell a malformed request from an absent descargo.
		 */
		public boolean existsDescargo() 
		{
			try
			{
				return getDescargo() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}			
		}

		/**
		 * Reads instance 0 at base plus 1; the groups themselves are repeated inside this wrapper,
		 * not at this level.
		 */
		public ListaGrupos getListaGrupos() throws InvalidRequest 
		{
			return (ListaGrupos)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		/**
		 * False on InvalidRequest or a null wrapper; a present wrapper with zero groups still
		 * returns true here, and only ListaGrupos.existsGrupo detects an empty list.
		 */
		public boolean existsListaGrupos() 
		{
			try 
			{
				return getListaGrupos() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}			
		}

		/**
		 * Reads instance 0 at base plus 2 and casts it to FuncionGrupo.
		 */
		public FuncionGrupo getFuncionGrupo() throws InvalidRequest 
		{
			return (FuncionGrupo)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}

		/**
		 * Same null-or-exception test as the other exists methods, applied to the funcion_grupo
		 * part.
		 */
		public boolean existsFuncionGrupo() 
		{
			try 
			{
				return getFuncionGrupo() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}			
		}

		/**
		 * Reads instance 0 at base plus 3; the repeated registros live inside the returned block.
		 */
		public CenOpeDegeCambio getCenOpeDegeCambio() throws InvalidRequest 
		{
			return (CenOpeDegeCambio)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
		}

		/**
		 * Returns true for a present cambio block even when it holds no CenOpeDegeReg entries; use
		 * existsCenOpeDegeReg for that check.
		 */
		public boolean existsCenOpeDegeCambio() 
		{
			try 
			{
				return getCenOpeDegeCambio() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}			
		}
	}

	/**
	 * Flat descargo record of 54 scalar variables and no child structures, so it keeps only a
	 * field offset.
	 */
	public static class Descargo extends ExchangeStructure3 
	{
		/**
		 * Base index returned by appendFields; the getters add 0 to 53 to it following the order
		 * of the array in the constructor.
		 */
		private int nInitialField;

		/**
		 * Builds the descargo as neither repeatable nor mandatory and installs the arranger after
		 * the fields are appended.
		 */
		public Descargo() 
		{
			this("descargo", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		protected Descargo(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);

			// This local array shadows the inherited fields array that the getters index. Its
			// order defines every getter constant, so inserting an entry shifts all later
			// positions and each affected getter's constant must move with it.
			ExchangeVariable[] fields = new ExchangeVariable[]{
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
				new ExchangeVariable_Long("id_causa", ""),
				new ExchangeVariable_Long("id_dege_comentario", ""),
				new ExchangeVariable_Long("id_dege_descargo", "", true),
				new ExchangeVariable_Long("id_inge_rel_motivo_tipogr", ""),
				new ExchangeVariable_Long("nec_diurnos", ""),
				new ExchangeVariable_Long("nec_gestionable", ""),
				new ExchangeVariable_Long("nec_laborable", ""),
				new ExchangeVariable_String("nota", ""),
				new ExchangeVariable_Long("num_min_rep_emerg", ""),
				new ExchangeVariable_Long("ons", ""),
				new ExchangeVariable_Long("optimist_lock", "", true),
				new ExchangeVariable_Long("origen", ""),
				new ExchangeVariable_String("preaviso", ""),
				new ExchangeVariable_Long("recurso_ext", ""),
				new ExchangeVariable_String("repos_emerg", ""),
				new ExchangeVariable_String("responsable", ""),
				new ExchangeVariable_String("telefono", "")			
			};

			// With a base of 0, getAfectaComent reads fields[0] and getTelefono reads fields[53],
			// the last of the 54 entries.
			nInitialField = appendFields(fields);
		}

		/**
		 * Reads the variable at position 0 and casts it to String. Each cast must match the
		 * ExchangeVariable type at that position, or the read fails with ClassCastException.
		 */
		public String getAfectaComent() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 0], false);
		}

		/**
		 * Pattern used by every nullable getter's exists method: a null value or an InvalidRequest
		 * both give false.
		 */
		public boolean existsAfectaComent() 
		{
			try
			{
				return getAfectaComent() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Position 1 is declared as ExchangeVariable_Long, hence the cast to the Long wrapper,
		 * which can carry null to existsAfectaGrupos.
		 */
		public Long getAfectaGrupos() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 1], false);
		}

		public boolean existsAfectaGrupos() 
		{
			try
			{
				return getAfectaGrupos() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getCambioCausa() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 2], false);
		}

		public boolean existsCambioCausa() 
		{
			try
			{
				return getCambioCausa() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getCambioDatosEjec() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 3], false);
		}

		public boolean existsCambioDatosEjec() 
		{
			try
			{
				return getCambioDatosEjec() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getCambioDatosOns() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 4], false);
		}

		public boolean existsCambioDatosOns() 
		{
			try
			{
				return getCambioDatosOns() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getCambioTrabajo() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 5], false);
		}

		public boolean existsCambioTrabajo() 
		{
			try
			{
				return getCambioTrabajo() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 6 as a nullable Long.
		 */
		public Long getCambios() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 6], false);
		}

		public boolean existsCambios() 
		{
			try
			{
				return getCambios() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 7 as a nullable Long.
		 */
		public Long getCargarCentral() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 7], false);
		}

		public boolean existsCargarCentral() 
		{
			try
			{
				return getCargarCentral() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * The cod_ strings at positions 8 to 14 all follow the same String read with no
		 * conversion.
		 */
		public String getCodCaracterizacion() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 8], false);
		}

		public boolean existsCodCaracterizacion() 
		{
			try
			{
				return getCodCaracterizacion() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getCodClaseTrab() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 9], false);
		}

		public boolean existsCodClaseTrab() 
		{
			try
			{
				return getCodClaseTrab() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getCodMotivacion() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 10], false);
		}

		public boolean existsCodMotivacion() 
		{
			try
			{
				return getCodMotivacion() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getCodNaturaleza() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 11], false);
		}

		public boolean existsCodNaturaleza() 
		{
			try
			{
				return getCodNaturaleza() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getCodRepos() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 12], false);
		}

		public boolean existsCodRepos() 
		{
			try
			{
				return getCodRepos() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getCodTipoIntervencion() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 13], false);
		}

		public boolean existsCodTipoIntervencion() 
		{
			try
			{
				return getCodTipoIntervencion() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getCodTipoTrab() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 14], false);
		}

		public boolean existsCodTipoTrab() 
		{
			try
			{
				return getCodTipoTrab() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 15 with the false flag and returns a nullable String, so
		 * existsCodUsuarioAct relies on a null check like the optional fields.
		 */
		public String getCodUsuarioAct() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 15], false);
		}

		public boolean existsCodUsuarioAct() 
		{
			try
			{
				return getCodUsuarioAct() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getCondicionEsp() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 16], false);
		}

		public boolean existsCondicionEsp() 
		{
			try
			{
				return getCondicionEsp() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getCondicionFin() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 17], false);
		}

		public boolean existsCondicionFin() 
		{
			try
			{
				return getCondicionFin() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getCondicionPrev() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 18], false);
		}

		public boolean existsCondicionPrev() 
		{
			try
			{
				return getCondicionPrev() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getConsecuencia() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 19], false);
		}

		public boolean existsConsecuencia() 
		{
			try
			{
				return getConsecuencia() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getDesComentario() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 20], false);
		}

		public boolean existsDesComentario() 
		{
			try
			{
				return getDesComentario() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getDesTrabajoARealizar() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 21], false);
		}

		public boolean existsDesTrabajoARealizar() 
		{
			try
			{
				return getDesTrabajoARealizar() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Returns the Boolean wrapper; existsDiferible checks only for null, so a stored false
		 * still counts as present.
		 */
		public Boolean getDiferible() throws InvalidRequest 
		{
			return (Boolean)readFieldValue(fields[nInitialField + 22], false);
		}

		public boolean existsDiferible() 
		{
			try
			{
				return getDiferible() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * The duracion value at position 23 is declared as a String and is returned as text, not
		 * as a number or time span.
		 */
		public String getDuracion() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 23], false);
		}

		public boolean existsDuracion() 
		{
			try
			{
				return getDuracion() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 24 as a nullable Long.
		 */
		public Long getEquipoPrincipal() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 24], false);
		}

		public boolean existsEquipoPrincipal() 
		{
			try
			{
				return getEquipoPrincipal() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Declared as a String variable, so unlike the fec_ fields it is returned unchanged, with
		 * no time zone conversion.
		 */
		public String getFFRepos() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 25], false);
		}

		public boolean existsFFRepos() 
		{
			try
			{
				return getFFRepos() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Same as getFFRepos: a String at position 26, returned without conversion.
		 */
		public String getFIRepos() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 26], false);
		}

		public boolean existsFIRepos() 
		{
			try
			{
				return getFIRepos() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads the raw Date at position 27 and passes it, with the user id of the thread's
		 * session, to convertToServerDate; what that call returns is the result. Reading this on a
		 * thread without the request's session set uses another user's id or a fresh Session.
		 */
		public Date getFecFinNota() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 27], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		/**
		 * Also returns false when convertToServerDate yields null, not only when the raw field is
		 * absent or invalid.
		 */
		public boolean existsFecFinNota() 
		{
			try
			{
				return getFecFinNota() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Positions 28 to 36 are all DateTime variables and each getter repeats the same
		 * conversion through the session's user id.
		 */
		public Date getFecHorFinIntTs() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 28], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorFinIntTs() 
		{
			try
			{
				return getFecHorFinIntTs() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Date getFecHorFinRepos() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 29], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorFinRepos() 
		{
			try
			{
				return getFecHorFinRepos() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Date getFecHorFinRevTs() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 30], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorFinRevTs() 
		{
			try
			{
				return getFecHorFinRevTs() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 31 through the same session-based conversion.
		 */
		public Date getFecHorFinTs() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 31], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorFinTs() 
		{
			try
			{
				return getFecHorFinTs() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Date getFecHorIniIntTs() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 32], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorIniIntTs() 
		{
			try
			{
				return getFecHorIniIntTs() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Date getFecHorIniRepos() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 33], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorIniRepos() 
		{
			try
			{
				return getFecHorIniRepos() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Date getFecHorIniRevTs() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 34], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorIniRevTs() 
		{
			try
			{
				return getFecHorIniRevTs() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Date getFecHorIniTs() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 35], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorIniTs() 
		{
			try
			{
				return getFecHorIniTs() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Position 36 is the last Date field; the next positions return to Long identifiers.
		 */
		public Date getFecNota() throws InvalidRequest 
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 36], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
		}

		public boolean existsFecNota() 
		{
			try
			{
				return getFecNota() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 37 as a nullable Long.
		 */
		public Long getIdCausa() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 37], false);
		}

		public boolean existsIdCausa() 
		{
			try
			{
				return getIdCausa() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getIdDegeComentario() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 38], false);
		}

		public boolean existsIdDegeComentario() 
		{
			try
			{
				return getIdDegeComentario() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 39 with the true flag and unboxes the Long into a primitive long, so the
		 * method cannot return null.
		 */
		public long getIdDegeDescargo() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 39], true);
		}

		/**
		 * No null check is possible on a primitive, so this returns true whenever the read throws
		 * no InvalidRequest.
		 */
		public boolean existsIdDegeDescargo() 
		{
			try
			{
				getIdDegeDescargo();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 40 as a nullable Long.
		 */
		public Long getIdIngeRelMotivoTipogr() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 40], false);
		}

		public boolean existsIdIngeRelMotivoTipogr() 
		{
			try
			{
				return getIdIngeRelMotivoTipogr() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getNecDiurnos() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 41], false);
		}

		public boolean existsNecDiurnos() 
		{
			try
			{
				return getNecDiurnos() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getNecGestionable() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 42], false);
		}

		public boolean existsNecGestionable() 
		{
			try
			{
				return getNecGestionable() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getNecLaborable() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 43], false);
		}

		public boolean existsNecLaborable() 
		{
			try
			{
				return getNecLaborable() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getNota() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 44], false);
		}

		public boolean existsNota() 
		{
			try
			{
				return getNota() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 45 as a nullable Long.
		 */
		public Long getNumMinRepEmerg() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 45], false);
		}

		public boolean existsNumMinRepEmerg() 
		{
			try
			{
				return getNumMinRepEmerg() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 46 as a nullable Long.
		 */
		public Long getOns() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 46], false);
		}

		public boolean existsOns() 
		{
			try
			{
				return getOns() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 47 with the true flag into a primitive long, unlike FuncionGrupo's
		 * optimist_lock, which stays a nullable Long.
		 */
		public long getOptimistLock() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 47], true);
		}

		/**
		 * True whenever the read succeeds without InvalidRequest; there is no null case to test.
		 */
		public boolean existsOptimistLock() 
		{
			try
			{
				getOptimistLock();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Reads position 48 as a nullable Long.
		 */
		public Long getOrigen() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 48], false);
		}

		public boolean existsOrigen() 
		{
			try
			{
				return getOrigen() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getPreaviso() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 49], false);
		}

		public boolean existsPreaviso() 
		{
			try
			{
				return getPreaviso() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getRecursoExt() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 50], false);
		}

		public boolean existsRecursoExt() 
		{
			try
			{
				return getRecursoExt() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getReposEmerg() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 51], false);
		}

		public boolean existsReposEmerg() 
		{
			try
			{
				return getReposEmerg() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getResponsable() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 52], false);
		}

		public boolean existsResponsable() 
		{
			try
			{
				return getResponsable() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Position 53 is the last entry of the array; adding a field after it only requires a
		 * getter at position 54.
		 */
		public String getTelefono() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 53], false);
		}

		public boolean existsTelefono() 
		{
			try
			{
				return getTelefono() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

	/**
	 * Wrapper named lista_grupos whose only child is the repeated Grupo definition; it has no
	 * scalar fields.
	 */
	public static class ListaGrupos extends ExchangeStructure3 
	{
		/**
		 * Base index of the single Grupo definition; every method here reads at base plus 0.
		 */
		private int nInitialComplexDefinition;

		public ListaGrupos() 
		{
			this("lista_grupos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		protected ListaGrupos(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
				new Grupo()			
			};			

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Returns how many Grupo instances the request carries. Valid indexes for getGrupo run
		 * from 0 to this count minus 1, so with 3 groups getGrupo(2) is the last.
		 */
		public int getGrupoCount() throws InvalidRequest 
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Reads the n-th Grupo instance of the same definition whose count getGrupoCount reports.
		 */
		public Grupo getGrupo(int n) throws InvalidRequest 
		{
			return (Grupo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Based on the count rather than a null check, so an empty list gives false and any
		 * InvalidRequest also gives false.
		 */
		public boolean existsGrupo() 
		{
			try
			{
				return getGrupoCount() > 0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Repeated group record with three scalar fields and a repeated Tramo child, so it keeps
		 * separate offsets for fields and for child definitions.
		 */
		public static class Grupo extends ExchangeStructure3 
		{
			private int nInitialField;
			/**
			 * Counted separately from nInitialField because appendComplexDefinitions returns its
			 * own base; the two must not be mixed when adding getters.
			 */
			private int nInitialComplexDefinition;

			public Grupo() 
			{
				// Built as repeatable and not mandatory, which lets ListaGrupos hold any number of
				// groups, zero included.
				this("grupo", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			protected Grupo(String strName, boolean bRepeatable, boolean bMandatory) 
			{
				super(strName, bRepeatable, bMandatory);

				// Positions 0 to 2 back getCodNodoAsociado, getIdDegeDetalle and getPotDisponible
				// in that order.
				ExchangeVariable[] fields = new ExchangeVariable[]{
					new ExchangeVariable_String("cod_nodo_asociado", "", true),
					new ExchangeVariable_Long("id_dege_detalle", "", true),
					new ExchangeVariable_Double("pot_disponible", "", true)			
				};

				nInitialField = appendFields(fields);

				// The fields must be appended before the child definitions here only because each
				// append call returns the base its own getters use.
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
					new Tramo()			
				};			

				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public String getCodNodoAsociado() throws InvalidRequest 
			{
				return (String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodNodoAsociado() 
			{
				try
				{
					return getCodNodoAsociado() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Unboxes position 1 into a primitive long, so existsIdDegeDetalle only tests whether
			 * the read throws.
			 */
			public long getIdDegeDetalle() throws InvalidRequest 
			{
				return (Long)readFieldValue(fields[nInitialField + 1], true);
			}

			public boolean existsIdDegeDetalle() 
			{
				try
				{
					getIdDegeDetalle();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Unboxes position 2 into a primitive double; this is the group's own pot_disponible,
			 * separate from the Tramo field of the same name.
			 */
			public double getPotDisponible() throws InvalidRequest 
			{
				return (Double)readFieldValue(fields[nInitialField + 2], true);
			}

			public boolean existsPotDisponible() 
			{
				try
				{
					getPotDisponible();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Counts the Tramo instances of this group only; each Grupo has its own list.
			 */
			public int getTramoCount() throws InvalidRequest 
			{
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			/**
			 * Valid n runs from 0 to getTramoCount() minus 1 for the same group.
			 */
			public Tramo getTramo(int n) throws InvalidRequest 
			{
				return (Tramo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}

			/**
			 * False for a group with no tramos or when the count read throws InvalidRequest.
			 */
			public boolean existsTramo() 
			{
				try
				{
					return getTramoCount() > 0;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Repeated tramo record with twelve scalar fields and no children, read through one
			 * field offset.
			 */
			public static class Tramo extends ExchangeStructure3 
			{
				private int nInitialField;

				public Tramo() 
				{
					this("tramo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				protected Tramo(String strName, boolean bRepeatable, boolean bMandatory) 
				{
					super(strName, bRepeatable, bMandatory);

					// Order here fixes the getter positions 0 to 11; the getters with primitive
					// return types are the ones that read with the true flag.
					ExchangeVariable[] fields = new ExchangeVariable[]{
						new ExchangeVariable_Long("acum", ""),
						new ExchangeVariable_Double("ene_indisponible", "", true),
						new ExchangeVariable_DateTime("fecha_fin_tramo", "", true),
						new ExchangeVariable_DateTime("fecha_ini_tramo", "", true),
						new ExchangeVariable_Long("id_dege_tramos", ""),
						new ExchangeVariable_Long("id_dege_tramos_repos", ""),
						new ExchangeVariable_Long("num_orden", "", true),
						new ExchangeVariable_Double("pot_disponible", "", true),
						new ExchangeVariable_Double("pot_indisponible", "", true),
						new ExchangeVariable_Double("pot_nominal", "", true),
						new ExchangeVariable_String("tipo_inspeccion", ""),
						new ExchangeVariable_Double("vapor", "")				
					};

					nInitialField = appendFields(fields);
				}

				/**
				 * Reads position 0 as a nullable Long.
				 */
				public Long getAcum() throws InvalidRequest 
				{
					return (Long)readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsAcum() 
				{
					try
					{
						return getAcum() != null;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Unboxes position 1 into a primitive double; existsEneIndisponible only tests for
				 * InvalidRequest.
				 */
				public double getEneIndisponible() throws InvalidRequest 
				{
					return (Double)readFieldValue(fields[nInitialField + 1], true);
				}

				public boolean existsEneIndisponible() 
				{
					try
					{
						getEneIndisponible();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Converts the raw Date through the root type's SESSION, so even a Tramo reached
				 * deep in the tree depends on the session set for the calling thread.
				 */
				public Date getFechaFinTramo() throws InvalidRequest 
				{
					return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 2], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
				}

				public boolean existsFechaFinTramo() 
				{
					try
					{
						return getFechaFinTramo() != null;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Same conversion as getFechaFinTramo applied to position 3; a null from
				 * convertToServerDate makes existsFechaIniTramo false.
				 */
				public Date getFechaIniTramo() throws InvalidRequest 
				{
					return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 3], false), __CenOpeDegeModifCamEstado__.SESSION.get().getUser().getId());
				}

				public boolean existsFechaIniTramo() 
				{
					try
					{
						return getFechaIniTramo() != null;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Reads position 4 as a nullable Long.
				 */
				public Long getIdDegeTramos() throws InvalidRequest 
				{
					return (Long)readFieldValue(fields[nInitialField + 4], false);
				}

				public boolean existsIdDegeTramos() 
				{
					try
					{
						return getIdDegeTramos() != null;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Reads position 5 as a nullable Long.
				 */
				public Long getIdDegeTramosRepos() throws InvalidRequest 
				{
					return (Long)readFieldValue(fields[nInitialField + 5], false);
				}

				public boolean existsIdDegeTramosRepos() 
				{
					try
					{
						return getIdDegeTramosRepos() != null;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Reads position 6 with the false flag and returns a nullable Long, so
				 * existsNumOrden uses a null check.
				 */
				public Long getNumOrden() throws InvalidRequest 
				{
					return (Long)readFieldValue(fields[nInitialField + 6], false);
				}

				public boolean existsNumOrden() 
				{
					try
					{
						return getNumOrden() != null;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Unboxes position 7 into a primitive double.
				 */
				public double getPotDisponible() throws InvalidRequest 
				{
					return (Double)readFieldValue(fields[nInitialField + 7], true);
				}

				public boolean existsPotDisponible() 
				{
					try
					{
						getPotDisponible();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Unboxes position 8 into a primitive double.
				 */
				public double getPotIndisponible() throws InvalidRequest 
				{
					return (Double)readFieldValue(fields[nInitialField + 8], true);
				}

				public boolean existsPotIndisponible() 
				{
					try
					{
						getPotIndisponible();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Unboxes position 9 into a primitive double.
				 */
				public double getPotNominal() throws InvalidRequest 
				{
					return (Double)readFieldValue(fields[nInitialField + 9], true);
				}

				public boolean existsPotNominal() 
				{
					try
					{
						getPotNominal();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Reads position 10 as a nullable String.
				 */
				public String getTipoInspeccion() throws InvalidRequest 
				{
					return (String)readFieldValue(fields[nInitialField + 10], false);
				}

				public boolean existsTipoInspeccion() 
				{
					try
					{
						return getTipoInspeccion() != null;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}

				/**
				 * Reads position 11 with the true flag and unboxes it into a primitive double, so
				 * existsVapor returns true whenever the read throws no InvalidRequest.
				 */
				public double getVapor() throws InvalidRequest 
				{
					return (Double)readFieldValue(fields[nInitialField + 11], true);
				}

				public boolean existsVapor() 
				{
					try
					{
						getVapor();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			}
		}
	}

	/**
	 * Flat funcion_grupo record of two nullable fields, both read with the false flag.
	 */
	public static class FuncionGrupo extends ExchangeStructure3 
	{
		private int nInitialField;

		public FuncionGrupo() 
		{
			this("funcion_grupo", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		protected FuncionGrupo(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] fields = new ExchangeVariable[]{
				new ExchangeVariable_String("cod_modo_funcionam", ""),
				new ExchangeVariable_Long("optimist_lock", "")			
			};

			nInitialField = appendFields(fields);
		}

		public String getCodModoFuncionam() throws InvalidRequest 
		{
			return (String)readFieldValue(fields[nInitialField + 0], false);
		}

		public boolean existsCodModoFuncionam() 
		{
			try
			{
				return getCodModoFuncionam() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Returns a nullable Long, unlike the primitive optimist_lock getters in Descargo and
		 * CenOpeDegeReg, so callers must handle null here.
		 */
		public Long getOptimistLock() throws InvalidRequest 
		{
			return (Long)readFieldValue(fields[nInitialField + 1], false);
		}

		public boolean existsOptimistLock() 
		{
			try
			{
				return getOptimistLock() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

	/**
	 * Container for the repeated registros; its public constructor is the only one among the four
	 * top-level parts that passes bMandatory as true.
	 */
	public static class CenOpeDegeCambio extends ExchangeStructure3 
	{
		private int nInitialComplexDefinition;

		public CenOpeDegeCambio() 
		{
			this("CenOpeDegeCambio", false, true);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		protected CenOpeDegeCambio(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
				new CenOpeDegeReg()			
			};			

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Counts the CenOpeDegeReg instances; getCenOpeDegeReg accepts indexes 0 to this count
		 * minus 1.
		 */
		public int getCenOpeDegeRegCount() throws InvalidRequest 
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Reads the n-th registro from the single child definition at base plus 0.
		 */
		public CenOpeDegeReg getCenOpeDegeReg(int n) throws InvalidRequest 
		{
			return (CenOpeDegeReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Empty block or InvalidRequest both give false.
		 */
		public boolean existsCenOpeDegeReg() 
		{
			try
			{
				return getCenOpeDegeRegCount() > 0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * Repeated registro record of nine scalar fields; five getters return primitive long and
		 * the other four return nullable String values.
		 */
		public static class CenOpeDegeReg extends ExchangeStructure3 
		{
			private int nInitialField;

			public CenOpeDegeReg() 
			{
				this("CenOpeDegeReg", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			protected CenOpeDegeReg(String strName, boolean bRepeatable, boolean bMandatory) 
			{
				super(strName, bRepeatable, bMandatory);

				// Positions 0 to 8 back the getters below in this order.
				ExchangeVariable[] fields = new ExchangeVariable[]{
					new ExchangeVariable_Long("acuerdo_planificacion", ""),
					new ExchangeVariable_String("cod_usuario_act", "", true),
					new ExchangeVariable_Long("comunicata_terna", ""),
					new ExchangeVariable_String("des_comentario", ""),
					new ExchangeVariable_Long("id_dege_descargo", "", true),
					new ExchangeVariable_Long("id_dege_estado", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_String("responsable", ""),
					new ExchangeVariable_String("telefono", "")				
				};

				nInitialField = appendFields(fields);
			}

			/**
			 * Reads position 0 with the true flag and unboxes it into a primitive long, so the
			 * exists method below can only report whether the read threw.
			 */
			public long getAcuerdoPlanificacion() throws InvalidRequest 
			{
				return (Long)readFieldValue(fields[nInitialField + 0], true);
			}

			public boolean existsAcuerdoPlanificacion() 
			{
				try
				{
					getAcuerdoPlanificacion();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Reads position 1 as a nullable String, checked by existsCodUsuarioAct for null.
			 */
			public String getCodUsuarioAct() throws InvalidRequest 
			{
				return (String)readFieldValue(fields[nInitialField + 1], false);
			}

			public boolean existsCodUsuarioAct() 
			{
				try
				{
					return getCodUsuarioAct() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Unboxes position 2 into a primitive long.
			 */
			public long getComunicataTerna() throws InvalidRequest 
			{
				return (Long)readFieldValue(fields[nInitialField + 2], true);
			}

			public boolean existsComunicataTerna() 
			{
				try
				{
					getComunicataTerna();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Reads position 3 as a nullable String.
			 */
			public String getDesComentario() throws InvalidRequest 
			{
				return (String)readFieldValue(fields[nInitialField + 3], false);
			}

			public boolean existsDesComentario() 
			{
				try
				{
					return getDesComentario() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Unboxes position 4 into a primitive long; this registro's id_dege_descargo is read
			 * separately from the one in Descargo.
			 */
			public long getIdDegeDescargo() throws InvalidRequest 
			{
				return (Long)readFieldValue(fields[nInitialField + 4], true);
			}

			public boolean existsIdDegeDescargo() 
			{
				try
				{
					getIdDegeDescargo();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Unboxes position 5 into a primitive long.
			 */
			public long getIdDegeEstado() throws InvalidRequest 
			{
				return (Long)readFieldValue(fields[nInitialField + 5], true);
			}

			public boolean existsIdDegeEstado() 
			{
				try
				{
					getIdDegeEstado();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Unboxes position 6 into a primitive long, like Descargo's optimist_lock and unlike
			 * FuncionGrupo's.
			 */
			public long getOptimistLock() throws InvalidRequest 
			{
				return (Long)readFieldValue(fields[nInitialField + 6], true);
			}

			public boolean existsOptimistLock() 
			{
				try
				{
					getOptimistLock();
					return true;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Reads position 7 as a nullable String.
			 */
			public String getResponsable() throws InvalidRequest 
			{
				return (String)readFieldValue(fields[nInitialField + 7], false);
			}

			public boolean existsResponsable() 
			{
				try
				{
					return getResponsable() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

			/**
			 * Reads position 8, the last entry of the registro array, as a nullable String.
			 */
			public String getTelefono() throws InvalidRequest 
			{
				return (String)readFieldValue(fields[nInitialField + 8], false);
			}

			public boolean existsTelefono() 
			{
				try
				{
					return getTelefono() != null;
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
		}
	}
}
