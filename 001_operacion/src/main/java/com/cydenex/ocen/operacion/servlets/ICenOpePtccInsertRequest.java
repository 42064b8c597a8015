/*
 * Models a nested request as a tree of exchange structures and gives typed read access to every
 * value in it: one PtccInsertReg record holding scalar values and the child structures OtList,
 * AgrupOTExterna, EspRisk, InstrSeg, Interlocutores and Coordinacion. Each structure builds its
 * template in its protected constructor. It appends its variables and child definitions to
 * ExchangeStructure3 and keeps the starting position each append returns, and every getter reads
 * the entry at that base plus its fixed position in the declaration array. Constructing the root
 * therefore constructs the whole definition tree at once, and each public no-argument constructor
 * then attaches a StructureArrangerNudeImpl2 to itself. Single children are read as instance 0,
 * repeatable ones through a count and an index, and every exists method maps InvalidRequest to
 * false. The date getters alone reach outside their own structure, into a per-thread session
 * stored as a static on the root class.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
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
 * Declares only the two accessors for the top-level record, on top of whatever Request and
 * IValidable require. The nested __CenOpePtccInsert__ has methods with these exact signatures, but
 * its declaration names only ExchangeStructure3 as supertype, so that declaration alone does not
 * make it an ICenOpePtccInsertRequest.
 */
public interface ICenOpePtccInsertRequest extends Request, IValidable
{
	/**
	 * Contract for reading the single top-level record. Implementations may fail with
	 * InvalidRequest, which callers either propagate or avoid by testing existsPtccInsertReg
	 * first.
	 */
	public PtccInsertReg getPtccInsertReg() throws InvalidRequest;
	/**
	 * Declared without a throws clause, so an implementation has to absorb InvalidRequest itself.
	 * The root structure's version of this method does so by mapping it to false.
	 */
	public boolean existsPtccInsertReg();

	/**
	 * Root structure named "CenOpePtccInsert", neither repeatable nor mandatory. It holds exactly
	 * one complex definition, PtccInsertReg, and owns the per-thread SESSION that every date getter in
	 * the tree reads its user id from.
	 */
	public static class __CenOpePtccInsert__ extends ExchangeStructure3
	{
		/**
		 * Position returned by appendComplexDefinitions for the one-entry definition array built
		 * in the constructor, and getPtccInsertReg adds offset 0 to it. It is assigned before the
		 * public constructor installs the arranger, so no getter can run while it is still unset.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Static, but held per thread: on each thread one Session is shared by every instance and
		 * every nested class that names __CenOpePtccInsert__.SESSION. The anonymous subclass overrides
		 * initialValue to return a fresh Session; what the base type does with that value is up to
		 * Session itself.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
									{
										// ThreadLocal.get calls this only when the calling thread
										// has no entry yet. Because the variable is an
										// InheritableThreadLocal and childValue is not overridden,
										// a thread started from one that already holds a session
										// begins with the same Session reference and never reaches
										// this method.
										protected Session initialValue()
										{
											// A new object for each thread that reads before it
											// writes, so two such threads never share a session
											// through this path.
											return new Session();
										}
									};

		/**
		 * Appends the single PtccInsertReg definition but installs no arranger, because only the
		 * public constructor does that. A subclass that goes through this constructor gets no
		 * arranger unless it writes one itself.
		 */
		protected __CenOpePtccInsert__(String strName,
										boolean bRepeatable,
										boolean bMandatory)
		{
			// Name and flags reach ExchangeStructure3 before anything is appended, as Java
			// requires the super call to come first.
			super(strName, bRepeatable, bMandatory);

			// Array position equals getter offset, so PtccInsertReg sits at 0, matching
			// nInitialComplexDefinition + 0 in getPtccInsertReg. Creating it here also creates
			// every definition nested below it, down to the Data and Elementos types.
			ExchangeStructure __aComplexDefinitions[] = 
			{
				new PtccInsertReg()

			};

			// Keeps the starting position that getPtccInsertReg adds its offset to.
			nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
		}

		public __CenOpePtccInsert__()
		{
			this("CenOpePtccInsert", false, false);

			// Runs only after this(...) has appended every definition, so the arranger is created
			// over a fully populated structure.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the calling thread's SESSION for every instance, not just this one. After this call,
		 * every date getter anywhere in the tree converts on this thread using the user of this
		 * session.
		 */
		void writeSession(Session session)
		{
			// Only the calling thread's entry changes: threads already running keep theirs, while
			// threads started afterwards from this one inherit the new reference. Passing null
			// stores null, and later reads on this thread then return null rather than a fresh
			// Session, because initialValue runs only when the thread has no entry at all.
			__CenOpePtccInsert__.SESSION.set(session);
		}

		/**
		 * Returns the calling thread's session, not a per-instance one, so two root instances on one
		 * thread see the same value.
		 */
		Session readSession()
		{
			// On a thread with no entry this creates the session through initialValue, so a first
			// read returns a new Session and never null.
			return __CenOpePtccInsert__.SESSION.get();
		}

		public PtccInsertReg getPtccInsertReg() throws InvalidRequest
		{
			// Resolves the definition at base plus 0 and returns its first instance cast to
			// PtccInsertReg. Any InvalidRequest raised while resolving the definition or reading
			// the instance goes straight to the caller.
			return (PtccInsertReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsPtccInsertReg()
		{
			try
			{
				// Present means the read succeeded and produced a non-null instance.
				return (getPtccInsertReg() != null);
			}
			catch (InvalidRequest cce)
			{
				// Only InvalidRequest is mapped to absence, and any other exception still
				// propagates from this method.
				return false;
			}
		}

	}

	/**
	 * The one top-level record: a flat block of 52 variables appended through appendFields and
	 * read from the fields array, followed by six child structures. It is built by the root
	 * constructor, and its public constructor creates it neither repeatable nor mandatory.
	 */
	public static class PtccInsertReg extends ExchangeStructure3
	{
		/**
		 * Start of this record's block in fields. Each scalar getter adds its position in the
		 * variable array, from 0 for alcance up to 51 for user_origen.
		 */
		private int nInitialField;

		/**
		 * Start of the six child definitions, with OtList at offset 0 through Coordinacion at
		 * offset 5.
		 */
		private int nInitialComplexDefinition;

		protected PtccInsertReg(String strName,
										boolean bRepeatable,
										boolean bMandatory)
		{
			// Must precede both appends, since the base constructor has to run before anything is
			// added to the structure.
			super(strName, bRepeatable, bMandatory);

			// The order here is the contract with every getter below. For example, cod_elemento is
			// the sixth entry, position 5, and getCodElemento reads fields[nInitialField + 5].
			// Inserting an entry anywhere but the end shifts every later position, so each getter
			// after it would have to be renumbered. The entries built with a third argument of
			// true are cod_elemento, cod_nodo_asociado, ind_descargo, ind_riesgo_esp and
			// item_elemento, and in this code they differ from the rest only in that flag.
			ExchangeVariable __aFields[] = 
			{
				new ExchangeVariable_String("alcance", ""),
				new ExchangeVariable_String("cod_area", ""),
				new ExchangeVariable_String("cod_area_ejec", ""),
				new ExchangeVariable_String("cod_area_supervisor", ""),
				new ExchangeVariable_String("cod_ejecutor", ""),
				new ExchangeVariable_Long("cod_elemento", "", true),
				new ExchangeVariable_Long("cod_nodo_asociado", "", true),
				new ExchangeVariable_String("cod_riesgo_esp", ""),
				new ExchangeVariable_String("cod_solicitante", ""),
				new ExchangeVariable_String("cod_supervisor", ""),
				new ExchangeVariable_String("comprob_ccph", ""),
				new ExchangeVariable_Long("comunicaciones", ""),
				new ExchangeVariable_Long("copia_solicitante", ""),
				new ExchangeVariable_String("des_area_ejec", ""),
				new ExchangeVariable_String("des_ejecutor", ""),
				new ExchangeVariable_Long("desc_delegado", ""),
				new ExchangeVariable_Long("dev_diaria", ""),
				new ExchangeVariable_Long("dev_finde", ""),
				new ExchangeVariable_String("duracion", ""),
				new ExchangeVariable_Long("ejecutor_externo", ""),
				new ExchangeVariable_String("elem_adic", ""),
				new ExchangeVariable_String("element_desc", ""),
				new ExchangeVariable_DateTime("fec_fin_acord_ts", ""),
				new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
				new ExchangeVariable_Long("generico", ""),
				new ExchangeVariable_Long("id_ptcc_tipo", ""),
				new ExchangeVariable_Long("ind_cod_independ", ""),
				new ExchangeVariable_Long("ind_descargado", ""),
				new ExchangeVariable_Long("ind_descargo", "", true),
				new ExchangeVariable_Long("ind_pruebas", ""),
				new ExchangeVariable_Long("ind_riesgo_esp", "", true),
				new ExchangeVariable_Long("ind_tierra", ""),
				new ExchangeVariable_String("item_elemento", "", true),
				new ExchangeVariable_Boolean("mod_mobile", ""),
				new ExchangeVariable_String("motivo_aplaz", ""),
				new ExchangeVariable_Long("num_dias_dev", ""),
				new ExchangeVariable_Long("num_zonas_trab", ""),
				new ExchangeVariable_String("observ_program", ""),
				new ExchangeVariable_String("observacion", ""),
				new ExchangeVariable_Long("ot_externa", ""),
				new ExchangeVariable_String("ot_interface", ""),
				new ExchangeVariable_String("otras_cond", ""),
				new ExchangeVariable_String("otros", ""),
				new ExchangeVariable_String("prefijo", ""),
				new ExchangeVariable_Long("rem_control", ""),
				new ExchangeVariable_Long("sist_control", ""),
				new ExchangeVariable_String("tablet_destino", ""),
				new ExchangeVariable_String("tablet_origen", ""),
				new ExchangeVariable_Long("tomas_tierra", ""),
				new ExchangeVariable_String("tramitacion", ""),
				new ExchangeVariable_String("user_destino", ""),
				new ExchangeVariable_String("user_origen", "")

			};

			// appendFields returns the position at which this block starts, and all 52 scalar
			// getters use it as their base.
			nInitialField = appendFields(__aFields);

			// Child definitions listed in getter order. Each is constructed eagerly, so building
			// this record also builds the nested lists and Data types under OtList,
			// AgrupOTExterna, EspRisk and InstrSeg.
			ExchangeStructure __aComplexDefinitions[] = 
			{
				new OtList(),
				new AgrupOTExterna(),
				new EspRisk(),
				new InstrSeg(),
				new Interlocutores(),
				new Coordinacion()

			};

			// Base for readFinalStructureForRead in the six child getters further down.
			nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
		}

		public PtccInsertReg()
		{
			// Fixed name and flags for the usual construction path, while the protected
			// constructor lets a subclass pass others.
			this("PtccInsertReg", false, false);

			// Installed last, after both appends, following the same order as every public
			// constructor in this tree.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * String getters pass false as the second argument to readFieldValue, while the long and
		 * boolean getters pass true. What that flag changes happens inside readFieldValue.
		 */
		public java.lang.String getAlcance() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 0], false);
		}

		/**
		 * Reference-typed values use a null test, so absent means either that the read threw
		 * InvalidRequest or that it returned null.
		 */
		public boolean existsAlcance()
		{
			try
			{
				return (getAlcance() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getCodArea() throws InvalidRequest
		{
			// Offset 1, the second entry, cod_area. Its neighbours cod_area_ejec and
			// cod_area_supervisor follow at 2 and 3.
			return (String)readFieldValue(fields[nInitialField + 1], false);
		}

		public boolean existsCodArea()
		{
			try
			{
				return (getCodArea() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getCodAreaEjec() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 2], false);
		}

		public boolean existsCodAreaEjec()
		{
			try
			{
				return (getCodAreaEjec() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getCodAreaSupervisor() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 3], false);
		}

		public boolean existsCodAreaSupervisor()
		{
			try
			{
				return (getCodAreaSupervisor() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getCodEjecutor() throws InvalidRequest
		{
			// Offset 4, cod_ejecutor, the last of the leading String entries before the first Long
			// at offset 5.
			return (String)readFieldValue(fields[nInitialField + 4], false);
		}

		public boolean existsCodEjecutor()
		{
			try
			{
				return (getCodEjecutor() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getCodElemento() throws InvalidRequest
		{
			// Primitive getter: the Object from readFieldValue is cast to Long and unboxed into a
			// long, with the flag set to true as in every long and boolean getter in this tree.
			return (Long)readFieldValue(fields[nInitialField + 5], true);
		}

		/**
		 * A long cannot be null, so presence depends only on whether the read throws
		 * InvalidRequest, and the value itself is discarded. A stored zero still counts as
		 * present.
		 */
		public boolean existsCodElemento()
		{
			try
			{
				getCodElemento();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getCodNodoAsociado() throws InvalidRequest
		{
			// Offset 6, cod_nodo_asociado, one of the entries declared with the extra true flag.
			return (Long)readFieldValue(fields[nInitialField + 6], true);
		}

		public boolean existsCodNodoAsociado()
		{
			try
			{
				getCodNodoAsociado();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getCodRiesgoEsp() throws InvalidRequest
		{
			// Offset 7, cod_riesgo_esp, a String. The numeric ind_riesgo_esp at offset 30 is a
			// separate variable.
			return (String)readFieldValue(fields[nInitialField + 7], false);
		}

		public boolean existsCodRiesgoEsp()
		{
			try
			{
				return (getCodRiesgoEsp() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getCodSolicitante() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 8], false);
		}

		public boolean existsCodSolicitante()
		{
			try
			{
				return (getCodSolicitante() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getCodSupervisor() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 9], false);
		}

		public boolean existsCodSupervisor()
		{
			try
			{
				return (getCodSupervisor() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getComprobCcph() throws InvalidRequest
		{
			// Offset 10, comprob_ccph, the last String before the two Long entries at 11 and 12.
			return (String)readFieldValue(fields[nInitialField + 10], false);
		}

		public boolean existsComprobCcph()
		{
			try
			{
				return (getComprobCcph() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getComunicaciones() throws InvalidRequest
		{
			// Offset 11, comunicaciones, a Long entry declared without the extra flag but read
			// with true like every long getter.
			return (Long)readFieldValue(fields[nInitialField + 11], true);
		}

		public boolean existsComunicaciones()
		{
			// Like the other long checks, this is true whenever the read does not throw, including
			// for a stored zero.
			try
			{
				getComunicaciones();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getCopiaSolicitante() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 12], true);
		}

		public boolean existsCopiaSolicitante()
		{
			try
			{
				getCopiaSolicitante();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getDesAreaEjec() throws InvalidRequest
		{
			// Offset 13: des_area_ejec follows copia_solicitante at 12 in the declaration array.
			return (String)readFieldValue(fields[nInitialField + 13], false);
		}

		public boolean existsDesAreaEjec()
		{
			try
			{
				return (getDesAreaEjec() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getDesEjecutor() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 14], false);
		}

		public boolean existsDesEjecutor()
		{
			try
			{
				return (getDesEjecutor() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getDescDelegado() throws InvalidRequest
		{
			// Offset 15, desc_delegado. Despite the textual prefix it is declared as a Long, so it
			// arrives as a number.
			return (Long)readFieldValue(fields[nInitialField + 15], true);
		}

		public boolean existsDescDelegado()
		{
			try
			{
				getDescDelegado();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getDevDiaria() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 16], true);
		}

		public boolean existsDevDiaria()
		{
			try
			{
				getDevDiaria();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getDevFinde() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 17], true);
		}

		public boolean existsDevFinde()
		{
			try
			{
				getDevFinde();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getDuracion() throws InvalidRequest
		{
			// duracion is declared as a String variable, so it is returned as text and is not
			// parsed into a number here.
			return (String)readFieldValue(fields[nInitialField + 18], false);
		}

		public boolean existsDuracion()
		{
			try
			{
				return (getDuracion() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getEjecutorExterno() throws InvalidRequest
		{
			// Offset 19, ejecutor_externo, a Long between duracion at 18 and elem_adic at 20.
			return (Long)readFieldValue(fields[nInitialField + 19], true);
		}

		public boolean existsEjecutorExterno()
		{
			try
			{
				getEjecutorExterno();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getElemAdic() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 20], false);
		}

		public boolean existsElemAdic()
		{
			try
			{
				return (getElemAdic() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getElementDesc() throws InvalidRequest
		{
			// Offset 21, element_desc, the last entry before the two DateTime variables at 22 and
			// 23.
			return (String)readFieldValue(fields[nInitialField + 21], false);
		}

		public boolean existsElementDesc()
		{
			try
			{
				return (getElementDesc() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		/**
		 * The stored Date is converted by CenBdiTimeZoneHelper for the user id held in the per-thread
		 * __CenOpePtccInsert__.SESSION. The result therefore depends on which session this thread wrote
		 * last, not on this record. SESSION must carry a user before any date getter runs.
		 */
		public java.util.Date getFecFinAcordTs() throws InvalidRequest
		{
			// The helper instance is obtained first. Then the arguments are evaluated left to
			// right, so the raw Date at offset 22 is read before anything else. An InvalidRequest
			// from that read ends the call before the session is looked up or the conversion runs.
			// Only after a successful read are the thread's session, its user and that user's id
			// fetched and passed with the Date to convertToServerDate.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 22], false), __CenOpePtccInsert__.SESSION.get().getUser().getId());
		}

		public boolean existsFecFinAcordTs()
		{
			try
			{
				// Runs the full conversion, so this check also depends on the thread's session.
				// Present here means the helper returned a non-null Date, and only InvalidRequest
				// is turned into false.
				return (getFecFinAcordTs() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.util.Date getFecHorIniTs() throws InvalidRequest
		{
			// Same sequence as getFecFinAcordTs, applied to the DateTime variable at offset 23,
			// fec_hor_ini_ts.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 23], false), __CenOpePtccInsert__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorIniTs()
		{
			try
			{
				// Goes through the same session lookup as the getter, so any exception other than
				// InvalidRequest raised there passes through this check.
				return (getFecHorIniTs() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getGenerico() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 24], true);
		}

		public boolean existsGenerico()
		{
			try
			{
				getGenerico();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getIdPtccTipo() throws InvalidRequest
		{
			// Offset 25, id_ptcc_tipo. The two DateTime entries at 22 and 23 sit between it and
			// element_desc at 21.
			return (Long)readFieldValue(fields[nInitialField + 25], true);
		}

		public boolean existsIdPtccTipo()
		{
			try
			{
				getIdPtccTipo();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getIndCodIndepend() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 26], true);
		}

		public boolean existsIndCodIndepend()
		{
			try
			{
				getIndCodIndepend();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getIndDescargado() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 27], true);
		}

		public boolean existsIndDescargado()
		{
			try
			{
				getIndDescargado();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getIndDescargo() throws InvalidRequest
		{
			// ind_descargo, and ind_riesgo_esp at offset 30, are the only ind_ entries declared
			// with the extra true flag, while ind_cod_independ, ind_descargado, ind_pruebas and
			// ind_tierra are not.
			return (Long)readFieldValue(fields[nInitialField + 28], true);
		}

		public boolean existsIndDescargo()
		{
			try
			{
				getIndDescargo();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getIndPruebas() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 29], true);
		}

		public boolean existsIndPruebas()
		{
			try
			{
				getIndPruebas();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getIndRiesgoEsp() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 30], true);
		}

		public boolean existsIndRiesgoEsp()
		{
			try
			{
				getIndRiesgoEsp();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getIndTierra() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 31], true);
		}

		public boolean existsIndTierra()
		{
			try
			{
				getIndTierra();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getItemElemento() throws InvalidRequest
		{
			// item_elemento is the only String entry in this record declared with the extra true
			// flag, yet like every other String getter it is read with false.
			return (String)readFieldValue(fields[nInitialField + 32], false);
		}

		public boolean existsItemElemento()
		{
			try
			{
				return (getItemElemento() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public boolean getModMobile() throws InvalidRequest
		{
			// Declared through ExchangeVariable_Boolean, so the value is cast to Boolean and
			// unboxed. mod_mobile is the only boolean variable in this record.
			return (Boolean)readFieldValue(fields[nInitialField + 33], true);
		}

		public boolean existsModMobile()
		{
			try
			{
				// As with the long values, a stored false still counts as present, because only an
				// InvalidRequest makes this return false.
				getModMobile();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getMotivoAplaz() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 34], false);
		}

		public boolean existsMotivoAplaz()
		{
			try
			{
				return (getMotivoAplaz() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getNumDiasDev() throws InvalidRequest
		{
			// Offset 35, num_dias_dev, followed by num_zonas_trab at 36, both Long.
			return (Long)readFieldValue(fields[nInitialField + 35], true);
		}

		public boolean existsNumDiasDev()
		{
			try
			{
				getNumDiasDev();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getNumZonasTrab() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 36], true);
		}

		public boolean existsNumZonasTrab()
		{
			try
			{
				getNumZonasTrab();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getObservProgram() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 37], false);
		}

		public boolean existsObservProgram()
		{
			try
			{
				return (getObservProgram() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getObservacion() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 38], false);
		}

		public boolean existsObservacion()
		{
			try
			{
				return (getObservacion() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getOtExterna() throws InvalidRequest
		{
			// Offset 39, ot_externa, a Long. The adjacent ot_interface at 40 is a String.
			return (Long)readFieldValue(fields[nInitialField + 39], true);
		}

		public boolean existsOtExterna()
		{
			try
			{
				getOtExterna();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getOtInterface() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 40], false);
		}

		public boolean existsOtInterface()
		{
			try
			{
				return (getOtInterface() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getOtrasCond() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 41], false);
		}

		public boolean existsOtrasCond()
		{
			try
			{
				return (getOtrasCond() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getOtros() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 42], false);
		}

		public boolean existsOtros()
		{
			try
			{
				return (getOtros() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getPrefijo() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 43], false);
		}

		public boolean existsPrefijo()
		{
			try
			{
				return (getPrefijo() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getRemControl() throws InvalidRequest
		{
			// Offset 44, rem_control, followed by sist_control at 45, both Long without the extra
			// flag.
			return (Long)readFieldValue(fields[nInitialField + 44], true);
		}

		public boolean existsRemControl()
		{
			try
			{
				getRemControl();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getSistControl() throws InvalidRequest
		{
			return (Long)readFieldValue(fields[nInitialField + 45], true);
		}

		public boolean existsSistControl()
		{
			try
			{
				getSistControl();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getTabletDestino() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 46], false);
		}

		public boolean existsTabletDestino()
		{
			try
			{
				return (getTabletDestino() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getTabletOrigen() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 47], false);
		}

		public boolean existsTabletOrigen()
		{
			try
			{
				return (getTabletOrigen() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public long getTomasTierra() throws InvalidRequest
		{
			// Offset 48, tomas_tierra, the last Long entry in the record.
			return (Long)readFieldValue(fields[nInitialField + 48], true);
		}

		public boolean existsTomasTierra()
		{
			try
			{
				getTomasTierra();
				return true;
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getTramitacion() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 49], false);
		}

		public boolean existsTramitacion()
		{
			try
			{
				return (getTramitacion() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getUserDestino() throws InvalidRequest
		{
			return (String)readFieldValue(fields[nInitialField + 50], false);
		}

		public boolean existsUserDestino()
		{
			try
			{
				return (getUserDestino() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public java.lang.String getUserOrigen() throws InvalidRequest
		{
			// Offset 51, the last entry. A variable appended after user_origen would take offset
			// 52 without disturbing any existing getter.
			return (String)readFieldValue(fields[nInitialField + 51], false);
		}

		public boolean existsUserOrigen()
		{
			try
			{
				return (getUserOrigen() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public OtList getOtList() throws InvalidRequest
		{
			// Offset 0 among the children. OtList is a single, non-repeatable wrapper, so instance
			// 0 is read, and its repeated entries are reached through OtList itself.
			return (OtList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsOtList()
		{
			try
			{
				// True when the wrapper can be read and is non-null, so an OtList with no entries
				// still counts as present here, unlike OtList.existsOtReg, which needs at least
				// one entry.
				return (getOtList() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public AgrupOTExterna getAgrupOTExterna() throws InvalidRequest
		{
			// Offset 1, AgrupOTExterna, also read as its single instance 0.
			return (AgrupOTExterna)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		public boolean existsAgrupOTExterna()
		{
			try
			{
				return (getAgrupOTExterna() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public EspRisk getEspRisk() throws InvalidRequest
		{
			// Offset 2, EspRisk, whose own scalar values live in simpleDefinitions rather than
			// fields.
			return (EspRisk)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}

		public boolean existsEspRisk()
		{
			try
			{
				return (getEspRisk() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public InstrSeg getInstrSeg() throws InvalidRequest
		{
			// Offset 3, InstrSeg, a wrapper whose list entries are reached through its count and
			// index getters.
			return (InstrSeg)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
		}

		public boolean existsInstrSeg()
		{
			try
			{
				return (getInstrSeg() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public Interlocutores getInterlocutores() throws InvalidRequest
		{
			// Offset 4, Interlocutores, a single structure with only scalar values.
			return (Interlocutores)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
		}

		public boolean existsInterlocutores()
		{
			try
			{
				return (getInterlocutores() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		public Coordinacion getCoordinacion() throws InvalidRequest
		{
			// Offset 5, the last child. Its place in the constructor's definition array must stay
			// in step with this offset.
			return (Coordinacion)readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);
		}

		public boolean existsCoordinacion()
		{
			try
			{
				return (getCoordinacion() != null);
			}
			catch (InvalidRequest cce)
			{
				return false;
			}
		}

		/**
		 * Wrapper holding one repeatable definition, OtReg. It has no variables of its own, so it
		 * appends only a complex definition and offers count and index access instead of a single
		 * getter.
		 */
		public static class OtList extends ExchangeStructure3
		{
			private int nInitialComplexDefinition;

			protected OtList(String strName,
										boolean bRepeatable,
										boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				ExchangeStructure __aComplexDefinitions[] = 
				{
					new OtReg()

				};

				nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
			}

			public OtList()
			{
				this("OtList", false, false);

				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Number of OtReg instances currently held. The index getter below expects indices
			 * below this count.
			 */
			public int getOtRegCount() throws InvalidRequest
			{
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public OtReg getOtReg(int n) throws InvalidRequest
			{
				// Valid indices run from 0 to getOtRegCount() - 1, and what happens outside that
				// range is decided by readInstance. For example, with three entries getOtReg(2) is
				// the last one.
				return (OtReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}

			public boolean existsOtReg()
			{
				try
				{
					// A list counts as present only when it holds at least one entry. Zero entries
					// give false, as does any InvalidRequest raised while counting.
					return (getOtRegCount() > 0);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			/**
			 * One repeated entry: four variables in fields plus a single OtAgrup child. The
			 * offsets below are the same for every instance in the list.
			 */
			public static class OtReg extends ExchangeStructure3
			{
				private int nInitialField;

				private int nInitialComplexDefinition;

				protected OtReg(String strName,
										boolean bRepeatable,
										boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);

					// action, id_ot and num_ot carry the extra true flag and principal does not.
					// The order gives action offset 0 through principal offset 3.
					ExchangeVariable __aFields[] = 
					{
						new ExchangeVariable_String("action", "", true),
						new ExchangeVariable_Long("id_ot", "", true),
						new ExchangeVariable_Long("num_ot", "", true),
						new ExchangeVariable_Long("principal", "")

					};

					nInitialField = appendFields(__aFields);

					ExchangeStructure __aComplexDefinitions[] = 
					{
						new OtAgrup()

					};

					nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
				}

				public OtReg()
				{
					// Created with bRepeatable true, matching the count-and-index access that its
					// parent OtList provides.
					this("OtReg", true, false);

					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public java.lang.String getAction() throws InvalidRequest
				{
					// action is returned as text, and no check against a set of allowed values is
					// made here.
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsAction()
				{
					try
					{
						return (getAction() != null);
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				public long getIdOt() throws InvalidRequest
				{
					return (Long)readFieldValue(fields[nInitialField + 1], true);
				}

				public boolean existsIdOt()
				{
					try
					{
						getIdOt();
						return true;
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				public long getNumOt() throws InvalidRequest
				{
					return (Long)readFieldValue(fields[nInitialField + 2], true);
				}

				public boolean existsNumOt()
				{
					try
					{
						getNumOt();
						return true;
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				public long getPrincipal() throws InvalidRequest
				{
					// principal is a Long, so it comes back as a number and not as a boolean.
					return (Long)readFieldValue(fields[nInitialField + 3], true);
				}

				public boolean existsPrincipal()
				{
					try
					{
						getPrincipal();
						return true;
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				public OtAgrup getOtAgrup() throws InvalidRequest
				{
					// OtAgrup is the only child of each OtReg, sits at offset 0 and is read as a
					// single instance.
					return (OtAgrup)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
				}

				public boolean existsOtAgrup()
				{
					try
					{
						return (getOtAgrup() != null);
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				/**
				 * Groups a single Agrup at offset 0 and a repeatable Elementos list at offset 1.
				 * It has no variables of its own, so it keeps only a complex-definition base.
				 */
				public static class OtAgrup extends ExchangeStructure3
				{
					private int nInitialComplexDefinition;

					protected OtAgrup(String strName,
										boolean bRepeatable,
										boolean bMandatory)
					{
						super(strName, bRepeatable, bMandatory);

						ExchangeStructure __aComplexDefinitions[] = 
						{
							new Agrup(),
							new Elementos()

						};

						nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
					}

					public OtAgrup()
					{
						this("OtAgrup", false, false);

						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public Agrup getAgrup() throws InvalidRequest
					{
						// Offset 0 and single, so instance 0 is read and there is no count getter
						// for Agrup.
						return (Agrup)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
					}

					public boolean existsAgrup()
					{
						try
						{
							return (getAgrup() != null);
						}
						catch (InvalidRequest cce)
						{
							return false;
						}
					}

					public int getElementosCount() throws InvalidRequest
					{
						// Counts the Elementos instances at offset 1.
						return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
					}

					public Elementos getElementos(int n) throws InvalidRequest
					{
						// Indices run from 0 to getElementosCount() - 1. For example, with one
						// element only getElementos(0) refers to a stored entry.
						return (Elementos)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(n);
					}

					public boolean existsElementos()
					{
						try
						{
							// False for an empty list, even when the enclosing OtAgrup exists.
							return (getElementosCount() > 0);
						}
						catch (InvalidRequest cce)
						{
							return false;
						}
					}

					/**
					 * Two variables, both with the extra true flag: des_agrupacion as text at
					 * offset 0 and id_agrupacion as a long at offset 1. It has no children, so
					 * only a field base is kept.
					 */
					public static class Agrup extends ExchangeStructure3
					{
						private int nInitialField;

						protected Agrup(String strName,
										boolean bRepeatable,
										boolean bMandatory)
						{
							super(strName, bRepeatable, bMandatory);

							ExchangeVariable __aFields[] = 
							{
								new ExchangeVariable_String("des_agrupacion", "", true),
								new ExchangeVariable_Long("id_agrupacion", "", true)

							};

							nInitialField = appendFields(__aFields);
						}

						public Agrup()
						{
							this("Agrup", false, false);

							writeArranger(new StructureArrangerNudeImpl2(this));
						}

						public java.lang.String getDesAgrupacion() throws InvalidRequest
						{
							return (String)readFieldValue(fields[nInitialField + 0], false);
						}

						public boolean existsDesAgrupacion()
						{
							try
							{
								return (getDesAgrupacion() != null);
							}
							catch (InvalidRequest cce)
							{
								return false;
							}
						}

						public long getIdAgrupacion() throws InvalidRequest
						{
							return (Long)readFieldValue(fields[nInitialField + 1], true);
						}

						public boolean existsIdAgrupacion()
						{
							try
							{
								getIdAgrupacion();
								return true;
							}
							catch (InvalidRequest cce)
							{
								return false;
							}
						}

					}

					/**
					 * Repeatable entry with two long variables, id_secuencial_elementos at 0 and
					 * seleccionado at 1, both with the extra true flag.
					 */
					public static class Elementos extends ExchangeStructure3
					{
						private int nInitialField;

						protected Elementos(String strName,
										boolean bRepeatable,
										boolean bMandatory)
						{
							super(strName, bRepeatable, bMandatory);

							ExchangeVariable __aFields[] = 
							{
								new ExchangeVariable_Long("id_secuencial_elementos", "", true),
								new ExchangeVariable_Long("seleccionado", "", true)

							};

							nInitialField = appendFields(__aFields);
						}

						public Elementos()
						{
							// Created repeatable, which matches the count-and-index getters in
							// OtAgrup.
							this("Elementos", true, false);

							writeArranger(new StructureArrangerNudeImpl2(this));
						}

						public long getIdSecuencialElementos() throws InvalidRequest
						{
							return (Long)readFieldValue(fields[nInitialField + 0], true);
						}

						public boolean existsIdSecuencialElementos()
						{
							try
							{
								getIdSecuencialElementos();
								return true;
							}
							catch (InvalidRequest cce)
							{
								return false;
							}
						}

						public long getSeleccionado() throws InvalidRequest
						{
							// seleccionado is declared as a Long, not a Boolean, so the selection
							// state comes back as a number.
							return (Long)readFieldValue(fields[nInitialField + 1], true);
						}

						public boolean existsSeleccionado()
						{
							try
							{
								getSeleccionado();
								return true;
							}
							catch (InvalidRequest cce)
							{
								return false;
							}
						}

					}

				}
			}
		}

		/**
		 * Same shape as OtAgrup, with a single grouping at offset 0 and a repeatable element list
		 * at offset 1 using identical variable names and types. It is declared through separate
		 * classes under different structure names, so a change to one layout does not carry over
		 * to the other.
		 */
		public static class AgrupOTExterna extends ExchangeStructure3
		{
			private int nInitialComplexDefinition;

			protected AgrupOTExterna(String strName,
										boolean bRepeatable,
										boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				ExchangeStructure __aComplexDefinitions[] = 
				{
					new AgrupOTExt(),
					new ElementosOTExt()

				};

				nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
			}

			public AgrupOTExterna()
			{
				this("AgrupOTExterna", false, false);

				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public AgrupOTExt getAgrupOTExt() throws InvalidRequest
			{
				// Offset 0, the single AgrupOTExt, read as instance 0.
				return (AgrupOTExt)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public boolean existsAgrupOTExt()
			{
				try
				{
					return (getAgrupOTExt() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public int getElementosOTExtCount() throws InvalidRequest
			{
				// Counts the ElementosOTExt instances at offset 1.
				return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
			}

			public ElementosOTExt getElementosOTExt(int n) throws InvalidRequest
			{
				// Indices run from 0 to getElementosOTExtCount() - 1.
				return (ElementosOTExt)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(n);
			}

			public boolean existsElementosOTExt()
			{
				try
				{
					return (getElementosOTExtCount() > 0);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			/**
			 * Same two variables as Agrup, in the same order and with the same flags, under the
			 * name AgrupOTExt.
			 */
			public static class AgrupOTExt extends ExchangeStructure3
			{
				private int nInitialField;

				protected AgrupOTExt(String strName,
										boolean bRepeatable,
										boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);

					ExchangeVariable __aFields[] = 
					{
						new ExchangeVariable_String("des_agrupacion", "", true),
						new ExchangeVariable_Long("id_agrupacion", "", true)

					};

					nInitialField = appendFields(__aFields);
				}

				public AgrupOTExt()
				{
					this("AgrupOTExt", false, false);

					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public java.lang.String getDesAgrupacion() throws InvalidRequest
				{
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsDesAgrupacion()
				{
					try
					{
						return (getDesAgrupacion() != null);
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				public long getIdAgrupacion() throws InvalidRequest
				{
					return (Long)readFieldValue(fields[nInitialField + 1], true);
				}

				public boolean existsIdAgrupacion()
				{
					try
					{
						getIdAgrupacion();
						return true;
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

			}

			/**
			 * Same two long variables as Elementos, created repeatable under the name
			 * ElementosOTExt.
			 */
			public static class ElementosOTExt extends ExchangeStructure3
			{
				private int nInitialField;

				protected ElementosOTExt(String strName,
										boolean bRepeatable,
										boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);

					ExchangeVariable __aFields[] = 
					{
						new ExchangeVariable_Long("id_secuencial_elementos", "", true),
						new ExchangeVariable_Long("seleccionado", "", true)

					};

					nInitialField = appendFields(__aFields);
				}

				public ElementosOTExt()
				{
					this("ElementosOTExt", true, false);

					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public long getIdSecuencialElementos() throws InvalidRequest
				{
					return (Long)readFieldValue(fields[nInitialField + 0], true);
				}

				public boolean existsIdSecuencialElementos()
				{
					try
					{
						getIdSecuencialElementos();
						return true;
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				public long getSeleccionado() throws InvalidRequest
				{
					return (Long)readFieldValue(fields[nInitialField + 1], true);
				}

				public boolean existsSeleccionado()
				{
					try
					{
						getSeleccionado();
						return true;
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

			}

		}

		/**
		 * Unlike PtccInsertReg, its nine scalar values are appended with appendSimpleDefinitions
		 * and read from simpleDefinitions. A getter here that indexed fields, or one in
		 * PtccInsertReg that indexed simpleDefinitions, would read from the wrong array. Three
		 * single-instance list wrappers follow as complex definitions.
		 */
		public static class EspRisk extends ExchangeStructure3
		{
			/**
			 * Base in simpleDefinitions, with offsets 0 to 8 following the order of the array
			 * below.
			 */
			private int nInitialSimpleDefinition;

			private int nInitialComplexDefinition;

			protected EspRisk(String strName,
										boolean bRepeatable,
										boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				// Rec at offset 0 and SPM at offset 5 are the two long entries and the only ones
				// with the extra true flag, and the rest are strings. For example, getSPM reads
				// simpleDefinitions[nInitialSimpleDefinition + 5].
				ExchangeVariable __aSimpleDefinitions[] = 
				{
					new ExchangeVariable_Long("Rec", "", true),
					new ExchangeVariable_String("codRecPrev", ""),
					new ExchangeVariable_String("desRecPrev", ""),
					new ExchangeVariable_String("cod_area_rp", ""),
					new ExchangeVariable_String("des_area_rp", ""),
					new ExchangeVariable_Long("SPM", "", true),
					new ExchangeVariable_String("observaciones", ""),
					new ExchangeVariable_String("condiParalizacion", ""),
					new ExchangeVariable_String("rescEvac", "")

				};

				// Appended before the complex definitions. Each base is stored separately, so the
				// scalar getters and the child getters index independently.
				nInitialSimpleDefinition = appendSimpleDefinitions(__aSimpleDefinitions);

				// tipoTrabajoList at 0, riesgosList at 1 and mediosList at 2. Each wraps its own
				// repeatable Data type.
				ExchangeStructure __aComplexDefinitions[] = 
				{
					new TipoTrabajoList(),
					new RiesgosList(),
					new MediosList()

				};

				nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
			}

			public EspRisk()
			{
				this("EspRisk", false, false);

				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public TipoTrabajoList getTipoTrabajoList() throws InvalidRequest
			{
				// Here the child getters come before the scalar getters, the reverse of
				// PtccInsertReg. The offsets, not the order of the methods, tie each getter to its
				// definition.
				return (TipoTrabajoList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public boolean existsTipoTrabajoList()
			{
				try
				{
					return (getTipoTrabajoList() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public RiesgosList getRiesgosList() throws InvalidRequest
			{
				return (RiesgosList)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
			}

			public boolean existsRiesgosList()
			{
				try
				{
					return (getRiesgosList() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public MediosList getMediosList() throws InvalidRequest
			{
				return (MediosList)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
			}

			public boolean existsMediosList()
			{
				try
				{
					return (getMediosList() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public long getRec() throws InvalidRequest
			{
				// Reads simpleDefinitions rather than fields, using the same base-plus-offset
				// scheme.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
			}

			public boolean existsRec()
			{
				try
				{
					getRec();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getCodRecPrev() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsCodRecPrev()
			{
				try
				{
					return (getCodRecPrev() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getDesRecPrev() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsDesRecPrev()
			{
				try
				{
					return (getDesRecPrev() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getCodAreaRp() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsCodAreaRp()
			{
				try
				{
					return (getCodAreaRp() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getDesAreaRp() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public boolean existsDesAreaRp()
			{
				try
				{
					return (getDesAreaRp() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public long getSPM() throws InvalidRequest
			{
				// Offset 5, SPM, the second long value. observaciones, condiParalizacion and
				// rescEvac follow as strings at 6 to 8.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
			}

			public boolean existsSPM()
			{
				try
				{
					getSPM();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getObservaciones() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}

			public boolean existsObservaciones()
			{
				try
				{
					return (getObservaciones() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getCondiParalizacion() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
			}

			public boolean existsCondiParalizacion()
			{
				try
				{
					return (getCondiParalizacion() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getRescEvac() throws InvalidRequest
			{
				// Offset 8, the last simple definition. A new one appended after rescEvac would
				// take offset 9.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
			}

			public boolean existsRescEvac()
			{
				try
				{
					return (getRescEvac() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			/**
			 * Wraps a repeatable Data list, keeps only a complex base and exposes the list through
			 * count and index.
			 */
			public static class TipoTrabajoList extends ExchangeStructure3
			{
				private int nInitialComplexDefinition;

				protected TipoTrabajoList(String strName,
										boolean bRepeatable,
										boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);

					ExchangeStructure __aComplexDefinitions[] = 
					{
						new Data()

					};

					nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
				}

				public TipoTrabajoList()
				{
					// The name passed to the base class starts in lower case and so differs from
					// the class name, as do riesgosList and mediosList.
					this("tipoTrabajoList", false, false);

					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public int getDataCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				/**
				 * Indices run from 0 to getDataCount() - 1.
				 */
				public Data getData(int n) throws InvalidRequest
				{
					return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}

				public boolean existsData()
				{
					try
					{
						return (getDataCount() > 0);
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				/**
				 * A class of its own, distinct from the Data types under RiesgosList, MediosList
				 * and InstrSeg, although all four are registered under the name Data. This one
				 * holds a single long, idTipo, with the extra true flag.
				 */
				public static class Data extends ExchangeStructure3
				{
					private int nInitialSimpleDefinition;

					protected Data(String strName,
										boolean bRepeatable,
										boolean bMandatory)
					{
						super(strName, bRepeatable, bMandatory);

						ExchangeVariable __aSimpleDefinitions[] = 
						{
							new ExchangeVariable_Long("idTipo", "", true)

						};

						nInitialSimpleDefinition = appendSimpleDefinitions(__aSimpleDefinitions);
					}

					public Data()
					{
						// Created repeatable so that TipoTrabajoList can hold any number of
						// entries.
						this("Data", true, false);

						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public long getIdTipo() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
					}

					public boolean existsIdTipo()
					{
						try
						{
							getIdTipo();
							return true;
						}
						catch (InvalidRequest cce)
						{
							return false;
						}
					}

				}

			}

			/**
			 * Same layout as TipoTrabajoList, registered as riesgosList, over its own Data type.
			 */
			public static class RiesgosList extends ExchangeStructure3
			{
				private int nInitialComplexDefinition;

				protected RiesgosList(String strName,
										boolean bRepeatable,
										boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);

					ExchangeStructure __aComplexDefinitions[] = 
					{
						new Data()

					};

					nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
				}

				public RiesgosList()
				{
					this("riesgosList", false, false);

					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public int getDataCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Data getData(int n) throws InvalidRequest
				{
					return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}

				public boolean existsData()
				{
					try
					{
						return (getDataCount() > 0);
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				/**
				 * Holds a single long, idRiesgo, at offset 0 of its simpleDefinitions block.
				 */
				public static class Data extends ExchangeStructure3
				{
					private int nInitialSimpleDefinition;

					protected Data(String strName,
										boolean bRepeatable,
										boolean bMandatory)
					{
						super(strName, bRepeatable, bMandatory);

						ExchangeVariable __aSimpleDefinitions[] = 
						{
							new ExchangeVariable_Long("idRiesgo", "", true)

						};

						nInitialSimpleDefinition = appendSimpleDefinitions(__aSimpleDefinitions);
					}

					public Data()
					{
						this("Data", true, false);

						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public long getIdRiesgo() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
					}

					public boolean existsIdRiesgo()
					{
						try
						{
							getIdRiesgo();
							return true;
						}
						catch (InvalidRequest cce)
						{
							return false;
						}
					}

				}

			}

			/**
			 * Same layout again, registered as mediosList, over a Data type holding idMedio.
			 */
			public static class MediosList extends ExchangeStructure3
			{
				private int nInitialComplexDefinition;

				protected MediosList(String strName,
										boolean bRepeatable,
										boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);

					ExchangeStructure __aComplexDefinitions[] = 
					{
						new Data()

					};

					nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
				}

				public MediosList()
				{
					this("mediosList", false, false);

					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public int getDataCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Data getData(int n) throws InvalidRequest
				{
					return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}

				public boolean existsData()
				{
					try
					{
						return (getDataCount() > 0);
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

				/**
				 * Holds a single long, idMedio, declared with the extra true flag.
				 */
				public static class Data extends ExchangeStructure3
				{
					private int nInitialSimpleDefinition;

					protected Data(String strName,
										boolean bRepeatable,
										boolean bMandatory)
					{
						super(strName, bRepeatable, bMandatory);

						ExchangeVariable __aSimpleDefinitions[] = 
						{
							new ExchangeVariable_Long("idMedio", "", true)

						};

						nInitialSimpleDefinition = appendSimpleDefinitions(__aSimpleDefinitions);
					}

					public Data()
					{
						this("Data", true, false);

						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public long getIdMedio() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
					}

					public boolean existsIdMedio()
					{
						try
						{
							getIdMedio();
							return true;
						}
						catch (InvalidRequest cce)
						{
							return false;
						}
					}

				}

			}

		}

		/**
		 * Holds its repeatable Data list directly, without an intermediate single structure, and
		 * keeps only a complex base.
		 */
		public static class InstrSeg extends ExchangeStructure3
		{
			private int nInitialComplexDefinition;

			protected InstrSeg(String strName,
										boolean bRepeatable,
										boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				ExchangeStructure __aComplexDefinitions[] = 
				{
					new Data()

				};

				nInitialComplexDefinition = appendComplexDefinitions(__aComplexDefinitions);
			}

			public InstrSeg()
			{
				this("InstrSeg", false, false);

				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public int getDataCount() throws InvalidRequest
			{
				// Counts the Data entries, and an empty list makes existsData return false.
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Data getData(int n) throws InvalidRequest
			{
				return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}

			public boolean existsData()
			{
				try
				{
					return (getDataCount() > 0);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			/**
			 * Holds a single long, idInstr, read from simpleDefinitions at offset 0.
			 */
			public static class Data extends ExchangeStructure3
			{
				private int nInitialSimpleDefinition;

				protected Data(String strName,
										boolean bRepeatable,
										boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);

					ExchangeVariable __aSimpleDefinitions[] = 
					{
						new ExchangeVariable_Long("idInstr", "", true)

					};

					nInitialSimpleDefinition = appendSimpleDefinitions(__aSimpleDefinitions);
				}

				public Data()
				{
					this("Data", true, false);

					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public long getIdInstr() throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
				}

				public boolean existsIdInstr()
				{
					try
					{
						getIdInstr();
						return true;
					}
					catch (InvalidRequest cce)
					{
						return false;
					}
				}

			}

		}

		/**
		 * Thirty-five scalar values in simpleDefinitions, mostly strings, with boolean entries at
		 * offsets 4, 7, 12, 30, 31 and 34 and one long, rec_prev, at 25. Only solicitante and
		 * jefe_instal carry the extra true flag.
		 */
		public static class Interlocutores extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected Interlocutores(String strName,
										boolean bRepeatable,
										boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				// The jefe_trab, empresa_jefe, tlf_jefe and movil_jefe names come in threes at
				// offsets 13 to 15, 16 to 18, 19 to 21 and 22 to 24, so getJefeTrab2 reads offset
				// 14 and getMovilJefe3 reads offset 24.
				ExchangeVariable __aSimpleDefinitions[] = 
				{
					new ExchangeVariable_String("solicitante", "", true),
					new ExchangeVariable_String("movil_solic", ""),
					new ExchangeVariable_String("agente_desc", ""),
					new ExchangeVariable_String("movil_agente_desc", ""),
					new ExchangeVariable_Boolean("ext_agente_desc", ""),
					new ExchangeVariable_String("agente_suplente", ""),
					new ExchangeVariable_String("movil_agent_supl", ""),
					new ExchangeVariable_Boolean("ext_agent_supl", ""),
					new ExchangeVariable_String("jefe_instal", "", true),
					new ExchangeVariable_String("movil_jefe_instal", ""),
					new ExchangeVariable_String("jefe_v_p", ""),
					new ExchangeVariable_String("movil_jefe_v_p", ""),
					new ExchangeVariable_Boolean("ext_jefe_v_p", ""),
					new ExchangeVariable_String("jefe_trab_1", ""),
					new ExchangeVariable_String("jefe_trab_2", ""),
					new ExchangeVariable_String("jefe_trab_3", ""),
					new ExchangeVariable_String("empresa_jefe_1", ""),
					new ExchangeVariable_String("empresa_jefe_2", ""),
					new ExchangeVariable_String("empresa_jefe_3", ""),
					new ExchangeVariable_String("tlf_jefe_1", ""),
					new ExchangeVariable_String("tlf_jefe_2", ""),
					new ExchangeVariable_String("tlf_jefe_3", ""),
					new ExchangeVariable_String("movil_jefe_1", ""),
					new ExchangeVariable_String("movil_jefe_2", ""),
					new ExchangeVariable_String("movil_jefe_3", ""),
					new ExchangeVariable_Long("rec_prev", ""),
					new ExchangeVariable_String("rec_prev_1", ""),
					new ExchangeVariable_String("rec_prev_2", ""),
					new ExchangeVariable_String("movil_rp_1", ""),
					new ExchangeVariable_String("movil_rp_2", ""),
					new ExchangeVariable_Boolean("ext_rp_1", ""),
					new ExchangeVariable_Boolean("ext_rp_2", ""),
					new ExchangeVariable_String("supl_rec", ""),
					new ExchangeVariable_String("movil_supl_rec", ""),
					new ExchangeVariable_Boolean("ext_supl_rec", "")

				};

				nInitialSimpleDefinition = appendSimpleDefinitions(__aSimpleDefinitions);
			}

			public Interlocutores()
			{
				this("Interlocutores", false, false);

				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public java.lang.String getSolicitante() throws InvalidRequest
			{
				// Offset 0, solicitante, one of the two entries here declared with the extra true
				// flag.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsSolicitante()
			{
				try
				{
					return (getSolicitante() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilSolic() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsMovilSolic()
			{
				try
				{
					return (getMovilSolic() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getAgenteDesc() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsAgenteDesc()
			{
				try
				{
					return (getAgenteDesc() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilAgenteDesc() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsMovilAgenteDesc()
			{
				try
				{
					return (getMovilAgenteDesc() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getExtAgenteDesc() throws InvalidRequest
			{
				// Boolean at offset 4, cast and unboxed. A stored false still makes
				// existsExtAgenteDesc return true.
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
			}

			public boolean existsExtAgenteDesc()
			{
				try
				{
					getExtAgenteDesc();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getAgenteSuplente() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

			public boolean existsAgenteSuplente()
			{
				try
				{
					return (getAgenteSuplente() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilAgentSupl() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}

			public boolean existsMovilAgentSupl()
			{
				try
				{
					return (getMovilAgentSupl() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getExtAgentSupl() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
			}

			public boolean existsExtAgentSupl()
			{
				try
				{
					getExtAgentSupl();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getJefeInstal() throws InvalidRequest
			{
				// Offset 8, jefe_instal, the other entry with the extra true flag.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
			}

			public boolean existsJefeInstal()
			{
				try
				{
					return (getJefeInstal() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilJefeInstal() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
			}

			public boolean existsMovilJefeInstal()
			{
				try
				{
					return (getMovilJefeInstal() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getJefeVP() throws InvalidRequest
			{
				// Offset 10, jefe_v_p. The separate single letters of the variable name are joined
				// in the method name.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
			}

			public boolean existsJefeVP()
			{
				try
				{
					return (getJefeVP() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilJefeVP() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
			}

			public boolean existsMovilJefeVP()
			{
				try
				{
					return (getMovilJefeVP() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getExtJefeVP() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true);
			}

			public boolean existsExtJefeVP()
			{
				try
				{
					getExtJefeVP();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getJefeTrab1() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
			}

			public boolean existsJefeTrab1()
			{
				try
				{
					return (getJefeTrab1() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getJefeTrab2() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
			}

			public boolean existsJefeTrab2()
			{
				try
				{
					return (getJefeTrab2() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getJefeTrab3() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
			}

			public boolean existsJefeTrab3()
			{
				try
				{
					return (getJefeTrab3() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getEmpresaJefe1() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
			}

			public boolean existsEmpresaJefe1()
			{
				try
				{
					return (getEmpresaJefe1() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getEmpresaJefe2() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
			}

			public boolean existsEmpresaJefe2()
			{
				try
				{
					return (getEmpresaJefe2() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getEmpresaJefe3() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
			}

			public boolean existsEmpresaJefe3()
			{
				try
				{
					return (getEmpresaJefe3() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getTlfJefe1() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
			}

			public boolean existsTlfJefe1()
			{
				try
				{
					return (getTlfJefe1() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getTlfJefe2() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
			}

			public boolean existsTlfJefe2()
			{
				try
				{
					return (getTlfJefe2() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getTlfJefe3() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false);
			}

			public boolean existsTlfJefe3()
			{
				try
				{
					return (getTlfJefe3() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilJefe1() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false);
			}

			public boolean existsMovilJefe1()
			{
				try
				{
					return (getMovilJefe1() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilJefe2() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false);
			}

			public boolean existsMovilJefe2()
			{
				try
				{
					return (getMovilJefe2() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilJefe3() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false);
			}

			public boolean existsMovilJefe3()
			{
				try
				{
					return (getMovilJefe3() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public long getRecPrev() throws InvalidRequest
			{
				// rec_prev is a Long at offset 25, while rec_prev_1 and rec_prev_2 just after it
				// are strings, so the similar names do not share a type.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], true);
			}

			public boolean existsRecPrev()
			{
				try
				{
					getRecPrev();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getRecPrev1() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false);
			}

			public boolean existsRecPrev1()
			{
				try
				{
					return (getRecPrev1() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getRecPrev2() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false);
			}

			public boolean existsRecPrev2()
			{
				try
				{
					return (getRecPrev2() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilRp1() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], false);
			}

			public boolean existsMovilRp1()
			{
				try
				{
					return (getMovilRp1() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilRp2() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], false);
			}

			public boolean existsMovilRp2()
			{
				try
				{
					return (getMovilRp2() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getExtRp1() throws InvalidRequest
			{
				// ext_rp_1 and ext_rp_2 at offsets 30 and 31 are booleans, while movil_rp_1 and
				// movil_rp_2 just before them are strings.
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 30], true);
			}

			public boolean existsExtRp1()
			{
				try
				{
					getExtRp1();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getExtRp2() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 31], true);
			}

			public boolean existsExtRp2()
			{
				try
				{
					getExtRp2();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getSuplRec() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 32], false);
			}

			public boolean existsSuplRec()
			{
				try
				{
					return (getSuplRec() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getMovilSuplRec() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 33], false);
			}

			public boolean existsMovilSuplRec()
			{
				try
				{
					return (getMovilSuplRec() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getExtSuplRec() throws InvalidRequest
			{
				// Offset 34, the last simple definition in Interlocutores.
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 34], true);
			}

			public boolean existsExtSuplRec()
			{
				try
				{
					getExtSuplRec();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

		}

		/**
		 * Fourteen scalar values in simpleDefinitions: eight booleans, three strings, and three
		 * DateTime entries at offsets 2, 5 and 13, none with the extra flag.
		 */
		public static class Coordinacion extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected Coordinacion(String strName,
										boolean bRepeatable,
										boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable __aSimpleDefinitions[] = 
				{
					new ExchangeVariable_Boolean("coord_ccat", ""),
					new ExchangeVariable_String("jefe_ccat", ""),
					new ExchangeVariable_DateTime("fec_comunic", ""),
					new ExchangeVariable_Boolean("coord_ccr", ""),
					new ExchangeVariable_String("jefe_ccr", ""),
					new ExchangeVariable_DateTime("fec_coordin_ccat", ""),
					new ExchangeVariable_String("instalacion", ""),
					new ExchangeVariable_Boolean("ope_subest", ""),
					new ExchangeVariable_Boolean("otra_unidad", ""),
					new ExchangeVariable_Boolean("otra_empr", ""),
					new ExchangeVariable_Boolean("modif_esq", ""),
					new ExchangeVariable_Boolean("anula_reenganc", ""),
					new ExchangeVariable_Boolean("coord_cge", ""),
					new ExchangeVariable_DateTime("fec_coordin_cge", "")

				};

				nInitialSimpleDefinition = appendSimpleDefinitions(__aSimpleDefinitions);
			}

			public Coordinacion()
			{
				this("Coordinacion", false, false);

				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public boolean getCoordCcat() throws InvalidRequest
			{
				// Boolean at offset 0, cast and unboxed, and present whenever the read does not
				// throw InvalidRequest.
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
			}

			public boolean existsCoordCcat()
			{
				try
				{
					getCoordCcat();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getJefeCcat() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsJefeCcat()
			{
				try
				{
					return (getJefeCcat() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			/**
			 * This nested class reaches back to the root's per-thread SESSION. The conversion uses
			 * whichever session this thread last wrote through __CenOpePtccInsert__.writeSession,
			 * regardless of which root instance this structure hangs from.
			 */
			public java.util.Date getFecComunic() throws InvalidRequest
			{
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpePtccInsert__.SESSION.get().getUser().getId());
			}

			public boolean existsFecComunic()
			{
				try
				{
					// Runs the full date conversion, so it needs the same session state as
					// getFecComunic. Only InvalidRequest becomes false.
					return (getFecComunic() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getCoordCcr() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
			}

			public boolean existsCoordCcr()
			{
				try
				{
					getCoordCcr();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getJefeCcr() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public boolean existsJefeCcr()
			{
				try
				{
					return (getJefeCcr() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.util.Date getFecCoordinCcat() throws InvalidRequest
			{
				// Same conversion as getFecComunic on offset 5. These DateTime entries live in
				// simpleDefinitions, not fields, yet use the same session lookup as the record's
				// dates.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), __CenOpePtccInsert__.SESSION.get().getUser().getId());
			}

			public boolean existsFecCoordinCcat()
			{
				try
				{
					return (getFecCoordinCcat() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.lang.String getInstalacion() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}

			public boolean existsInstalacion()
			{
				try
				{
					return (getInstalacion() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getOpeSubest() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
			}

			public boolean existsOpeSubest()
			{
				try
				{
					getOpeSubest();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getOtraUnidad() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true);
			}

			public boolean existsOtraUnidad()
			{
				try
				{
					getOtraUnidad();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getOtraEmpr() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true);
			}

			public boolean existsOtraEmpr()
			{
				try
				{
					getOtraEmpr();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getModifEsq() throws InvalidRequest
			{
				// Offset 10, modif_esq, one of the eight booleans.
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true);
			}

			public boolean existsModifEsq()
			{
				try
				{
					getModifEsq();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getAnulaReenganc() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true);
			}

			public boolean existsAnulaReenganc()
			{
				try
				{
					getAnulaReenganc();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public boolean getCoordCge() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true);
			}

			public boolean existsCoordCge()
			{
				try
				{
					getCoordCge();
					return true;
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

			public java.util.Date getFecCoordinCge() throws InvalidRequest
			{
				// Last entry, at offset 13. This tree has five date getters in all, two in
				// PtccInsertReg and three here, and every one reads the same per-thread session.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false), __CenOpePtccInsert__.SESSION.get().getUser().getId());
			}

			public boolean existsFecCoordinCge()
			{
				try
				{
					// True only when the converted Date is non-null.
					return (getFecCoordinCge() != null);
				}
				catch (InvalidRequest cce)
				{
					return false;
				}
			}

		}

	}

}
