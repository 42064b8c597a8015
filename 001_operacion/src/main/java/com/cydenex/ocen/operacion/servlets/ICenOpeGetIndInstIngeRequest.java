/*
 * Describes a request made of thirty named simple fields and six nested structures, each read
 * through a getter that may throw InvalidRequest and an exists check that returns a boolean
 * instead. The interface declares these accessors. The nested class __CenOpeGetIndInstInge__
 * defines methods with the same names by registering the field and structure definitions in its
 * constructor and reading them back by fixed offsets from the base index it stored. Five of the
 * nested structures are repeatable lists read by count and index. ListGrupos is read as one
 * instance whose cod_grupo field can hold several values. Date getters pass the stored date and
 * the user id from the instance's session to CenBdiTimeZoneHelper before returning it.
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
 * Extends Request and IValidable. Each value is exposed as a getter plus an exists method; list
 * values add a count method, and the getter takes an index into that count.
 */
public interface ICenOpeGetIndInstIngeRequest extends Request, IValidable {

	/**
	 * Each repeatable list uses three methods: the count, an indexed getter and an exists check.
	 * In the nested structure class, exists is true only when the count is above zero.
	 */
	public int getListEstadosCount() throws InvalidRequest;

	public ListEstados getListEstados(int iListEstS) throws InvalidRequest;

	public boolean existsListEstados();

	public int getListCausasCount() throws InvalidRequest;

	public ListCausas getListCausas(int iListCausasS) throws InvalidRequest;

	public boolean existsListCausas();

	public int getListIntvCount() throws InvalidRequest;

	public ListIntv getListIntv(int iListIntvS) throws InvalidRequest;

	public boolean existsListIntv();

	public int getListCodIngeCount() throws InvalidRequest;

	public ListCodInge getListCodInge(int iListCodIngeS) throws InvalidRequest;

	public boolean existsListCodInge();

	public int getListCodDegeCount() throws InvalidRequest;

	public ListCodDege getListCodDege(int iListCodDegeS) throws InvalidRequest;

	public boolean existsListCodDege();

	/**
	 * ListGrupos has no count or index; a single instance is returned, and any repetition happens
	 * inside it in its cod_grupo field.
	 */
	public ListGrupos getListGrupos() throws InvalidRequest;

	public boolean existsListGrupos();

	/**
	 * Numeric fields return a primitive long. In the nested structure class, their exists check
	 * only confirms that the getter throws no InvalidRequest; it does not compare the value with
	 * anything.
	 */
	public long getNodoConexion() throws InvalidRequest;

	public boolean existsNodoConexion();

	public long getFilterCodModoFuncion() throws InvalidRequest;

	public boolean existsFilterCodModoFuncion();

	/**
	 * String fields return the object itself. In the nested structure class, exists also requires
	 * a non-null value.
	 */
	public String getCodModoFuncionam() throws InvalidRequest;

	public boolean existsCodModoFuncionam();

	public long getFilterCodEstado() throws InvalidRequest;

	public boolean existsFilterCodEstado();

	public long getFilterIndIndPot() throws InvalidRequest;

	public boolean existsFilterIndIndPot();

	public long getIndIndPot() throws InvalidRequest;

	public boolean existsIndIndPot();

	public long getFilterIndSfioro() throws InvalidRequest;

	public boolean existsFilterIndSfioro();

	public long getIndSfioro() throws InvalidRequest;

	public boolean existsIndSfioro();

	public long getFilterIdCausa() throws InvalidRequest;

	public boolean existsFilterIdCausa();

	public long getFilterIdIntv() throws InvalidRequest;

	public boolean existsFilterIdIntv();

	/**
	 * Three date-filter groups follow, each made of a long selector and a from/to pair of dates:
	 * ini, then fin, then int. The nested structure class returns those dates already passed
	 * through the time zone helper.
	 */
	public long getFiltrarFechaIni() throws InvalidRequest;

	public boolean existsFiltrarFechaIni();

	public Date getFechaDesdeIni() throws InvalidRequest;

	public boolean existsFechaDesdeIni();

	public Date getFechaHastaIni() throws InvalidRequest;

	public boolean existsFechaHastaIni();

	public long getFiltrarFechaFin() throws InvalidRequest;

	public boolean existsFiltrarFechaFin();

	public Date getFechaDesdeFin() throws InvalidRequest;

	public boolean existsFechaDesdeFin();

	public Date getFechaHastaFin() throws InvalidRequest;

	public boolean existsFechaHastaFin();

	public long getFiltrarFechaInt() throws InvalidRequest;

	public boolean existsFiltrarFechaInt();

	public Date getFechaDesdeInt() throws InvalidRequest;

	public boolean existsFechaDesdeInt();

	public Date getFechaHastaInt() throws InvalidRequest;

	public boolean existsFechaHastaInt();

	/**
	 * The remaining string fields use the same getter and exists pattern as cod_modo_funcionam.
	 */
	public String getInCursoIndisp() throws InvalidRequest;

	public boolean existsInCursoIndisp();

	public String getRealizattaIndisp() throws InvalidRequest;

	public boolean existsRealizattaIndisp();

	public String getConcordataIndisp() throws InvalidRequest;

	public boolean existsConcordataIndisp();

	public String getInCursoInge() throws InvalidRequest;

	public boolean existsInCursoInge();

	public String getRealizattaInge() throws InvalidRequest;

	public boolean existsRealizattaInge();

	public String getInCursoDege() throws InvalidRequest;

	public boolean existsInCursoDege();

	public String getRealizattaDege() throws InvalidRequest;

	public boolean existsRealizattaDege();

	public String getConcordataDege() throws InvalidRequest;

	public boolean existsConcordataDege();

	public String getCodInterv() throws InvalidRequest;

	public boolean existsCodInterv();

	public long getFiltroOns() throws InvalidRequest;

	public boolean existsFiltroOns();

	public long getRelevante() throws InvalidRequest;

	public boolean existsRelevante();

	/**
	 * Holds the request's fields as exchange definitions. Every accessor maps to a fixed slot: a
	 * simple slot at nInitialSimpleDefinition + 0..29 or a complex slot at
	 * nInitialComplexDefinition + 0..5.
	 */
	public class __CenOpeGetIndInstInge__ extends ExchangeStructure3 {
		/**
		 * Base index stored from appendSimpleDefinitions; getters add their offset to it. For
		 * example, getFechaDesdeIni reads base + 11, the twelfth entry, fecha_desde_ini.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index stored from appendComplexDefinitions: ListEstados is at +0, ListCausas at +1,
		 * ListIntv at +2, ListCodInge at +3, ListCodDege at +4 and ListGrupos at +5.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Each instance of this structure holds its own session. Each date getter reads the user
		 * id from it, and calling writeSession changes the conversion for that instance only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Registers the definitions only. The public no-argument constructor adds the arranger
		 * after this runs.
		 */
		protected __CenOpeGetIndInstInge__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// The position of each entry in this array is its offset in the getters below.
			// Inserting, removing or reordering an entry shifts every later offset, so each
			// matching getter must change with it.
			ExchangeVariable[] __simpleDefinitions__ = { new ExchangeVariable_Long("nodoConexion", ""),
					new ExchangeVariable_Long("filter_cod_modo_funcion", "Filtro"),
					new ExchangeVariable_String("cod_modo_funcionam", ""),
					new ExchangeVariable_Long("filter_cod_estado", ""),
					new ExchangeVariable_Long("filter_ind_ind_pot", ""),
					new ExchangeVariable_Long("ind_ind_pot", ""),
					new ExchangeVariable_Long("filter_ind_sfioro", ""),
					new ExchangeVariable_Long("ind_sfioro", "Valor del opmistLock"),
					new ExchangeVariable_Long("filter_id_causa", ""),
					new ExchangeVariable_Long("filter_id_intv", ""),
					new ExchangeVariable_Long("filtrar_fecha_ini", "", true),
					new ExchangeVariable_DateTime("fecha_desde_ini", ""),
					new ExchangeVariable_DateTime("fecha_hasta_ini", ""),
					new ExchangeVariable_Long("filtrar_fecha_fin", "", true),
					new ExchangeVariable_DateTime("fecha_desde_fin", ""),
					new ExchangeVariable_DateTime("fecha_hasta_fin", ""),
					new ExchangeVariable_Long("filtrar_fecha_int", "", true),
					new ExchangeVariable_DateTime("fecha_desde_int", ""),
					new ExchangeVariable_DateTime("fecha_hasta_int", ""),
					new ExchangeVariable_String("in_curso_indisp", ""),
					new ExchangeVariable_String("realizatta_indisp", ""),
					new ExchangeVariable_String("concordata_indisp", ""),
					new ExchangeVariable_String("in_curso_inge", ""),
					new ExchangeVariable_String("realizatta_inge", ""),
					new ExchangeVariable_String("in_curso_dege", ""),
					new ExchangeVariable_String("realizatta_dege", ""),
					new ExchangeVariable_String("concordata_dege", ""),
					new ExchangeVariable_String("cod_interv", ""), new ExchangeVariable_Long("filtro_ons", ""),
					new ExchangeVariable_Long("relevante", "") };
			// Storing the returned base keeps the offsets valid even if the superclass already
			// holds definitions before these are appended.
			nInitialSimpleDefinition = appendSimpleDefinitions(__simpleDefinitions__);
			// The array order fixes the complex offsets used by the list getters. ListGrupos must
			// stay sixth, because getListGrupos reads base + 5.
			ExchangeStructure[] __complexDefinitions__ = { new ListEstados(), new ListCausas(), new ListIntv(),
					new ListCodInge(), new ListCodDege(), new ListGrupos() };
			nInitialComplexDefinition = appendComplexDefinitions(__complexDefinitions__);
		}

		public __CenOpeGetIndInstInge__() {
			// Uses the structure name CenOpeGetIndInstInge and passes false for both the
			// repeatable and mandatory flags.
			this("CenOpeGetIndInstInge", false, false);
			// Runs after this(...) has registered every definition, so the arranger is built over
			// a fully defined structure.
			StructureArrangerNudeImpl2 strategyImpl = new StructureArrangerNudeImpl2(this);
			writeArranger(strategyImpl);
		}

		/**
		 * Replaces the session of this instance only; other instances keep their own.
		 */
		void writeSession(Session sessionS) {
			SESSION = sessionS;
		}

		Session readSession() {
			// Returns whatever writeSession stored last, or else the session created when the
			// field was initialised.
			return SESSION;
		}

		public int getListEstadosCount() throws InvalidRequest {
			// Takes the ListEstados definition and returns its number of read instances. The same
			// pattern, with offsets +1 to +4, serves the other four lists.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public ListEstados getListEstados(int iListEstS) throws InvalidRequest {
			// The index selects one of the instances counted by getListEstadosCount; callers loop
			// from 0 to count - 1.
			return (ListEstados) readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstance(iListEstS);
		}

		public boolean existsListEstados() {
			// Returns false both when the list has no instances and when reading it throws
			// InvalidRequest, so callers cannot tell those two cases apart.
			try {
				return getListEstadosCount() > 0;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public int getListCausasCount() throws InvalidRequest {
			// Same as getListEstadosCount, but for the second complex slot, ListCausas.
			return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
		}

		public ListCausas getListCausas(int iListCausasS) throws InvalidRequest {
			return (ListCausas) readFinalStructureForRead(nInitialComplexDefinition + 1)
					.readInstance(iListCausasS);
		}

		public boolean existsListCausas() {
			try {
				return getListCausasCount() > 0;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public int getListIntvCount() throws InvalidRequest {
			// Third complex slot, ListIntv.
			return readFinalStructureForRead(nInitialComplexDefinition + 2).readInstanceCount();
		}

		public ListIntv getListIntv(int iListIntvS) throws InvalidRequest {
			return (ListIntv) readFinalStructureForRead(nInitialComplexDefinition + 2)
					.readInstance(iListIntvS);
		}

		public boolean existsListIntv() {
			try {
				return getListIntvCount() > 0;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public int getListCodIngeCount() throws InvalidRequest {
			// Fourth complex slot, ListCodInge.
			return readFinalStructureForRead(nInitialComplexDefinition + 3).readInstanceCount();
		}

		public ListCodInge getListCodInge(int iListCodIngeS) throws InvalidRequest {
			return (ListCodInge) readFinalStructureForRead(nInitialComplexDefinition + 3)
					.readInstance(iListCodIngeS);
		}

		public boolean existsListCodInge() {
			try {
				return getListCodIngeCount() > 0;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public int getListCodDegeCount() throws InvalidRequest {
			// Fifth complex slot, ListCodDege.
			return readFinalStructureForRead(nInitialComplexDefinition + 4).readInstanceCount();
		}

		public ListCodDege getListCodDege(int iListCodDegeS) throws InvalidRequest {
			return (ListCodDege) readFinalStructureForRead(nInitialComplexDefinition + 4)
					.readInstance(iListCodDegeS);
		}

		public boolean existsListCodDege() {
			try {
				return getListCodDegeCount() > 0;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public ListGrupos getListGrupos() throws InvalidRequest {
			// Always reads instance 0. ListGrupos is registered as non-repeatable, so there is no
			// count to check first.
			return (ListGrupos) readFinalStructureForRead(nInitialComplexDefinition + 5)
					.readInstance(0);
		}

		public boolean existsListGrupos() {
			try {
				// Unlike the lists above, presence here depends on a non-null instance rather than
				// on a count.
				return getListGrupos() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getNodoConexion() throws InvalidRequest {
			// Numeric fields are read with true as the second argument and string or date fields
			// with false. The Long result is unboxed to a primitive long.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}

		public boolean existsNodoConexion() {
			try {
				// The value is discarded; only the fact that no InvalidRequest was thrown decides
				// the result.
				getNodoConexion();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getFilterCodModoFuncion() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
		}

		public boolean existsFilterCodModoFuncion() {
			try {
				getFilterCodModoFuncion();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getCodModoFuncionam() throws InvalidRequest {
			// Returned as stored, with no conversion; the string and date fields pass false to
			// readFieldValue.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public boolean existsCodModoFuncionam() {
			try {
				// A field that can be read but holds null still counts as absent.
				return getCodModoFuncionam() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getFilterCodEstado() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
		}

		public boolean existsFilterCodEstado() {
			try {
				getFilterCodEstado();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getFilterIndIndPot() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
		}

		public boolean existsFilterIndIndPot() {
			try {
				getFilterIndIndPot();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getIndIndPot() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
		}

		public boolean existsIndIndPot() {
			try {
				getIndIndPot();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getFilterIndSfioro() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).longValue();
		}

		public boolean existsFilterIndSfioro() {
			try {
				getFilterIndSfioro();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getIndSfioro() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
		}

		public boolean existsIndSfioro() {
			try {
				getIndSfioro();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getFilterIdCausa() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).longValue();
		}

		public boolean existsFilterIdCausa() {
			try {
				getFilterIdCausa();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getFilterIdIntv() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();
		}

		public boolean existsFilterIdIntv() {
			try {
				getFilterIdIntv();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		/**
		 * Offset 10 is the first of three selectors, each registered with an extra true argument.
		 * It is followed by its from/to dates at offsets 11 and 12.
		 */
		public long getFiltrarFechaIni() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue();
		}

		public boolean existsFiltrarFechaIni() {
			try {
				getFiltrarFechaIni();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public Date getFechaDesdeIni() throws InvalidRequest {
			// Reads the stored date at offset 11 and passes it, together with the id of the user
			// in SESSION, to convertToServerDate, then returns that call's result. The output
			// therefore depends on which session this instance currently holds.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false),
					SESSION.getUser().getId());
		}

		/**
		 * Calls the full getter, so the check also runs the time zone conversion and reads the
		 * session user. It is true only when the converted value is non-null.
		 */
		public boolean existsFechaDesdeIni() {
			try {
				return getFechaDesdeIni() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public Date getFechaHastaIni() throws InvalidRequest {
			// Same conversion as getFechaDesdeIni, applied to offset 12, the upper date of the ini
			// pair.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false),
					SESSION.getUser().getId());
		}

		public boolean existsFechaHastaIni() {
			try {
				return getFechaHastaIni() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		/**
		 * Offset 13 is the selector of the fin group, whose dates are at offsets 14 and 15.
		 */
		public long getFiltrarFechaFin() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], true)).longValue();
		}

		public boolean existsFiltrarFechaFin() {
			try {
				getFiltrarFechaFin();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public Date getFechaDesdeFin() throws InvalidRequest {
			// Converts offset 14 through the helper with the session user id, as the ini dates do.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false),
					SESSION.getUser().getId());
		}

		public boolean existsFechaDesdeFin() {
			try {
				return getFechaDesdeFin() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public Date getFechaHastaFin() throws InvalidRequest {
			// Converts offset 15, the upper date of the fin pair.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false),
					SESSION.getUser().getId());
		}

		public boolean existsFechaHastaFin() {
			try {
				return getFechaHastaFin() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		/**
		 * Offset 16 is the selector of the int group, whose dates are at offsets 17 and 18.
		 */
		public long getFiltrarFechaInt() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], true)).longValue();
		}

		public boolean existsFiltrarFechaInt() {
			try {
				getFiltrarFechaInt();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public Date getFechaDesdeInt() throws InvalidRequest {
			// Converts offset 17 with the session user id.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false),
					SESSION.getUser().getId());
		}

		public boolean existsFechaDesdeInt() {
			try {
				return getFechaDesdeInt() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public Date getFechaHastaInt() throws InvalidRequest {
			// Converts offset 18, the last date field; the string fields start at the next offset.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false),
					SESSION.getUser().getId());
		}

		public boolean existsFechaHastaInt() {
			try {
				return getFechaHastaInt() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getInCursoIndisp() throws InvalidRequest {
			// Offsets 19 to 27 are all strings, read with false and tested for null in their
			// exists methods.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
		}

		public boolean existsInCursoIndisp() {
			try {
				return getInCursoIndisp() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getRealizattaIndisp() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
		}

		public boolean existsRealizattaIndisp() {
			try {
				return getRealizattaIndisp() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getConcordataIndisp() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false);
		}

		public boolean existsConcordataIndisp() {
			try {
				return getConcordataIndisp() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getInCursoInge() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false);
		}

		public boolean existsInCursoInge() {
			try {
				return getInCursoInge() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getRealizattaInge() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false);
		}

		public boolean existsRealizattaInge() {
			try {
				return getRealizattaInge() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getInCursoDege() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false);
		}

		public boolean existsInCursoDege() {
			try {
				return getInCursoDege() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getRealizattaDege() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], false);
		}

		public boolean existsRealizattaDege() {
			try {
				return getRealizattaDege() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getConcordataDege() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false);
		}

		public boolean existsConcordataDege() {
			try {
				return getConcordataDege() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public String getCodInterv() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false);
		}

		public boolean existsCodInterv() {
			try {
				return getCodInterv() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getFiltroOns() throws InvalidRequest {
			// Offsets 28 and 29, filtro_ons and relevante, are the two last simple fields and both
			// numeric.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], true)).longValue();
		}

		public boolean existsFiltroOns() {
			try {
				getFiltroOns();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}

		public long getRelevante() throws InvalidRequest {
			// Offset 29 is the last simple slot. A new field appended to the definition array
			// would take offset 30.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], true)).longValue();
		}

		public boolean existsRelevante() {
			try {
				getRelevante();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}
	}

	/**
	 * One element of the repeatable list_estados list, holding a single string field,
	 * cod_estado_inim.
	 */
	public class ListEstados extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected ListEstados(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] __simpleDefinitions__ = { new ExchangeVariable_String("cod_estado_inim", "") };
			nInitialSimpleDefinition = appendSimpleDefinitions(__simpleDefinitions__);
		}

		public ListEstados() {
			// Passing true as the repeatable flag is what lets the parent read this structure by
			// count and index.
			this("list_estados", true, false);
			StructureArrangerNudeImpl2 strategyImpl = new StructureArrangerNudeImpl2(this);
			writeArranger(strategyImpl);
		}

		public String getCodEstadoInim() throws InvalidRequest {
			// Its only field sits at offset 0 from this structure's own base, independent of the
			// parent's offsets.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public boolean existsCodEstadoInim() {
			try {
				return getCodEstadoInim() != null;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}
	}

	/**
	 * One element of list_causas, holding a single numeric id_causa.
	 */
	public class ListCausas extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected ListCausas(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] __simpleDefinitions__ = { new ExchangeVariable_Long("id_causa", "") };
			nInitialSimpleDefinition = appendSimpleDefinitions(__simpleDefinitions__);
		}

		public ListCausas() {
			// Repeatable, so the parent reads it by count and index.
			this("list_causas", true, false);
			StructureArrangerNudeImpl2 strategyImpl = new StructureArrangerNudeImpl2(this);
			writeArranger(strategyImpl);
		}

		public long getIdCausa() throws InvalidRequest {
			// Unboxes the Long at this structure's offset 0.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}

		public boolean existsIdCausa() {
			try {
				getIdCausa();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}
	}

	/**
	 * One element of list_intv, holding a single numeric id_intv.
	 */
	public class ListIntv extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected ListIntv(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] __simpleDefinitions__ = { new ExchangeVariable_Long("id_intv", "") };
			nInitialSimpleDefinition = appendSimpleDefinitions(__simpleDefinitions__);
		}

		public ListIntv() {
			this("list_intv", true, false);
			StructureArrangerNudeImpl2 strategyImpl = new StructureArrangerNudeImpl2(this);
			writeArranger(strategyImpl);
		}

		public long getIdIntv() throws InvalidRequest {
			// Same read pattern as getIdCausa, within its own structure.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}

		public boolean existsIdIntv() {
			try {
				getIdIntv();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}
	}

	/**
	 * One element of list_cod_inge, holding a single numeric cod_estado_inge.
	 */
	public class ListCodInge extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected ListCodInge(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] __simpleDefinitions__ = { new ExchangeVariable_Long("cod_estado_inge", "") };
			nInitialSimpleDefinition = appendSimpleDefinitions(__simpleDefinitions__);
		}

		public ListCodInge() {
			this("list_cod_inge", true, false);
			StructureArrangerNudeImpl2 strategyImpl = new StructureArrangerNudeImpl2(this);
			writeArranger(strategyImpl);
		}

		public long getCodEstadoInge() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}

		public boolean existsCodEstadoInge() {
			try {
				getCodEstadoInge();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}
	}

	/**
	 * One element of list_cod_dege, holding a single numeric cod_estado_dege.
	 */
	public class ListCodDege extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected ListCodDege(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] __simpleDefinitions__ = { new ExchangeVariable_Long("cod_estado_dege", "") };
			nInitialSimpleDefinition = appendSimpleDefinitions(__simpleDefinitions__);
		}

		public ListCodDege() {
			this("list_cod_dege", true, false);
			StructureArrangerNudeImpl2 strategyImpl = new StructureArrangerNudeImpl2(this);
			writeArranger(strategyImpl);
		}

		public long getCodEstadoDege() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}

		public boolean existsCodEstadoDege() {
			try {
				getCodEstadoDege();
				return true;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}
	}

	/**
	 * A single non-repeatable structure whose one field, cod_grupo, can hold several values. The
	 * values are read straight from the definition rather than through readFieldValue.
	 */
	public class ListGrupos extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected ListGrupos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] __simpleDefinitions__ = {
					new ExchangeVariable_String("cod_grupo", "Codigos de los grupos sobre los que filtrar") };
			nInitialSimpleDefinition = appendSimpleDefinitions(__simpleDefinitions__);
		}

		public ListGrupos() {
			// Non-repeatable, which matches the parent always reading instance 0.
			this("list_grupos", false, false);
			StructureArrangerNudeImpl2 strategyImpl = new StructureArrangerNudeImpl2(this);
			writeArranger(strategyImpl);
		}

		public int getCodGrupoCount() throws InvalidRequest {
			// Counts the values held by the cod_grupo definition itself, not instances of the
			// structure.
			return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
		}

		public String getCodGrupo(int iCodGrupoS) throws InvalidRequest {
			// The index runs from 0 to getCodGrupoCount() - 1. The value object is cast to String.
			return (String) simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(iCodGrupoS);
		}

		public boolean existsCodGrupo() {
			try {
				// True only when cod_grupo holds at least one value. If reading throws
				// InvalidRequest, the result is false.
				return getCodGrupoCount() > 0;
			} catch (InvalidRequest invRequest) {
				return false;
			}
		}
	}
}
