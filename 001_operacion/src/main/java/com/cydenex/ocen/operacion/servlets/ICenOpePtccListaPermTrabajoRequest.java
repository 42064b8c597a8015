/*
 * Models the body of a work-permit list query as a tree of exchange structures and gives typed
 * getters over it. The root structure holds one FiltroPermTrabajo. That filter registers forty
 * simple fields and six nested list structures, and each list holds repeatable items of one field,
 * or two for Elemento. Every getter reads by position: each constructor keeps the base index
 * returned when its definitions are appended, and each getter adds a fixed offset, so the order of
 * every definition array is part of the contract. Date getters convert values with the user from a
 * per-thread session, which must be set on that thread before they run.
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
 * Request contract for the list query. The nested root class defines methods with these same two
 * signatures, and they behave as described there.
 */
public interface ICenOpePtccListaPermTrabajoRequest extends Request, IValidable {
	public FiltroPermTrabajo getFiltroPermTrabajo() throws InvalidRequest;
	public boolean existsFiltroPermTrabajo();

	/**
	 * Root of the request tree. Its only child definition is one FiltroPermTrabajo, and it owns
	 * the per-thread SESSION that the filter's date getters read.
	 */
	static class __CenOpePtccListaPermTrabajo__ extends ExchangeStructure3 {
		/**
		 * Base index returned by appendComplexDefinitions. The FiltroPermTrabajo child sits at
		 * this base + 0.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * SESSION is held per thread, so each thread has one Session for this class and for
		 * FiltroPermTrabajo. The date getters below read it at call time to get the user id, so it
		 * must hold a session with a user before any date field is read. The anonymous subclass
		 * only overrides initialValue to return a fresh Session.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Appends the child definitions before any getter can run. Subclasses can use this
		 * constructor to choose another name or other repeat and mandatory flags.
		 */
		protected __CenOpePtccListaPermTrabajo__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// A single entry, so getFiltroPermTrabajo uses offset 0. Putting another structure in
			// front would shift that offset.
			final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new FiltroPermTrabajo()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Public entry point with the fixed name, not repeatable and not mandatory. The arranger
		 * is attached only after the delegated constructor has appended the child definition, so
		 * it is built over a structure that already has that child.
		 */
		public __CenOpePtccListaPermTrabajo__() {
			this("CenOpePtccListaPermTrabajo", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the calling thread's SESSION, not a per-instance value. Every later date
		 * conversion in FiltroPermTrabajo on that thread uses the user from this session.
		 */
		void writeSession(Session session) {
			SESSION.set(session);
		}

		/**
		 * Because SESSION is an InheritableThreadLocal, a thread started by a thread that holds a
		 * session begins with that same Session reference. A thread with nothing set gets a new
		 * Session from initialValue on its first read.
		 */
		Session readSession() {
			return SESSION.get();
		}

		/**
		 * Reads instance 0 of the child at base + 0. That is the only instance read, since
		 * FiltroPermTrabajo is registered as not repeatable.
		 */
		public FiltroPermTrabajo getFiltroPermTrabajo() throws InvalidRequest {
			return ((FiltroPermTrabajo)readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0));
		}

		/**
		 * Returns false in two cases: the read throws InvalidRequest, or it yields null. Any other
		 * exception passes through to the caller.
		 */
		public boolean existsFiltroPermTrabajo() {
			try {
				return getFiltroPermTrabajo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
	
	/**
	 * Filter payload. Its simple fields hold flags, date ranges and text criteria, and its complex
	 * children are six lists of codes or ids. Getters for simple fields index the inherited
	 * simpleDefinitions array, and getters for children use readFinalStructureForRead, both from
	 * the bases stored below.
	 */
	static class FiltroPermTrabajo extends ExchangeStructure3 {
		/**
		 * Base index of the first simple field. With base b, getIndFecSol reads b + 0 and
		 * getIndisponibilidades reads b + 39.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index of the first child list. With base c, Estados is at c + 0 and
		 * ListaTramitacion is at c + 5.
		 */
		private int nInitialComplexDefinition;

		protected FiltroPermTrabajo(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Array order fixes every getter offset. Offsets 0 to 23 are eight groups of one flag
			// followed by its start and end date: sol, eje, cierre, auto, descarga, ini, fin,
			// periodo. Offsets 24 to 39 are the remaining flags and strings in the order listed.
			// Inserting or removing an entry anywhere shifts every later getter onto the wrong
			// field.
			final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Long("ind_fec_sol", "", true),
					new ExchangeVariable_DateTime("fec_sol_desde", ""),
					new ExchangeVariable_DateTime("fec_sol_hasta", ""),
					new ExchangeVariable_Long("ind_fec_eje", "", true),
					new ExchangeVariable_DateTime("fec_eje_desde", ""),
					new ExchangeVariable_DateTime("fec_eje_hasta", ""),
					new ExchangeVariable_Long("ind_fec_cierre", "", true),
					new ExchangeVariable_DateTime("fec_cierre_desde", ""),
					new ExchangeVariable_DateTime("fec_cierre_hasta", ""),
					new ExchangeVariable_Long("ind_fec_auto", ""),
					new ExchangeVariable_DateTime("fec_auto_desde", ""),
					new ExchangeVariable_DateTime("fec_auto_hasta", ""),
					new ExchangeVariable_Long("ind_fec_descarga",""),
					new ExchangeVariable_DateTime("fec_ini_descarga",""),
					new ExchangeVariable_DateTime("fec_fin_descarga",""),
					new ExchangeVariable_Long("ind_fec_ini", "", true),
					new ExchangeVariable_DateTime("fec_ini_desde", ""),
					new ExchangeVariable_DateTime("fec_ini_hasta", ""),
					new ExchangeVariable_Long("ind_fec_fin", "", true),
					new ExchangeVariable_DateTime("fec_fin_desde", ""),
					new ExchangeVariable_DateTime("fec_fin_hasta", ""),
					new ExchangeVariable_Long("ind_fec_periodo", "", true),
					new ExchangeVariable_DateTime("fec_periodo_desde", ""),
					new ExchangeVariable_DateTime("fec_periodo_hasta", ""),
					new ExchangeVariable_Long("ind_mobile_si", ""),
					new ExchangeVariable_Long("ind_mobile_no", ""),
					new ExchangeVariable_String("tipos",""),
					new ExchangeVariable_Long("ind_con_ot", "", true),
					new ExchangeVariable_Long("ind_descargo", "", true),
					new ExchangeVariable_Long("ind_todos_elementos", "", true),
					new ExchangeVariable_Boolean("called_from_visualizacion", "", true),
					new ExchangeVariable_Long("ptre", "", true),
					new ExchangeVariable_String("itemKKs", ""),
					new ExchangeVariable_String("codPt", ""),
					new ExchangeVariable_String("numOt", ""),
					new ExchangeVariable_String("alcance", "Alcance del PT"),
					new ExchangeVariable_Long("ind_tipo_auxiliar", ""),
					new ExchangeVariable_Long("ind_ot_externa", ""),
					new ExchangeVariable_Long("ind_riesgos", ""),
					new ExchangeVariable_Long("indisponibilidades", "")
			};
			// The value returned here is the base that every simple getter adds its offset to.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// Child order sets the complex offsets: Estados 0, ListaAreas 1, ListaElementos 2,
			// ListaInstalaciones 3, TiposPt 4, ListaTramitacion 5.
			final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Estados(),
					new ListaAreas(),
					new ListaElementos(),
					new ListaInstalaciones(),
					new TiposPt(),
					new ListaTramitacion()	};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Uses the name FiltroPermTrabajo, not repeatable and not mandatory, which matches the
		 * instance the root constructor registers.
		 */
		public FiltroPermTrabajo() {
			this("FiltroPermTrabajo", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Reads instance 0 of the child at offset 0. Estados is the only child whose public
		 * constructor marks it as mandatory.
		 */
		public Estados getEstados() throws InvalidRequest {
			return ((Estados)readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0));
		}

		/**
		 * Like the other exists methods for children, this turns both InvalidRequest and a null
		 * instance into false.
		 */
		public boolean existsEstados() {
			try {
				return getEstados() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Reads instance 0 of the child at offset 1.
		 */
		public ListaAreas getListaAreas() throws InvalidRequest {
			return ((ListaAreas)readFinalStructureForRead(
					nInitialComplexDefinition + 1).readInstance(0));
		}

		public boolean existsListaAreas() {
			try {
				return getListaAreas() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Reads instance 0 of the child at offset 2.
		 */
		public ListaElementos getListaElementos() throws InvalidRequest {
			return ((ListaElementos)readFinalStructureForRead(
					nInitialComplexDefinition + 2).readInstance(0));
		}

		public boolean existsListaElementos() {
			try {
				return getListaElementos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Reads instance 0 of the child at offset 3.
		 */
		public ListaInstalaciones getListaInstalaciones() throws InvalidRequest {
			return ((ListaInstalaciones)readFinalStructureForRead(
					nInitialComplexDefinition + 3).readInstance(0));
		}

		public boolean existsListaInstalaciones() {
			try {
				return getListaInstalaciones() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Reads instance 0 of the child at offset 4. This structure is separate from the tipos
		 * string field at simple offset 26.
		 */
		public TiposPt getTiposPt() throws InvalidRequest {
			return ((TiposPt)readFinalStructureForRead(
					nInitialComplexDefinition + 4).readInstance(0));
		}

		public boolean existsTiposPt() {
			try {
				return getTiposPt() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Reads instance 0 of the last child, at offset 5.
		 */
		public ListaTramitacion getListaTramitacion() throws InvalidRequest {
			return ((ListaTramitacion)readFinalStructureForRead(
					nInitialComplexDefinition + 5).readInstance(0));
		}

		public boolean existsListaTramitacion() {
			try {
				return getListaTramitacion() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Reads offset 0 with true as the second argument, as every Long and Boolean getter here
		 * does. The boxed result is unboxed to a primitive, so the return type cannot express
		 * absence.
		 */
		public long getIndFecSol() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
		}

		/**
		 * A primitive result cannot be compared to null, so presence here means the read finished
		 * without throwing InvalidRequest. Every flag and id exists method in this file follows
		 * the same pattern.
		 */
		public boolean existsIndFecSol() {
			try {
				getIndFecSol();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Date fields are read with false as the second argument, so the raw value may be null.
		 * The value is passed through CenBdiTimeZoneHelper with the user id taken from the per-thread
		 * SESSION. Each ind_fec_* flag is followed by its own desde/hasta pair at the next two
		 * offsets, so this pair sits at + 1 and + 2 after ind_fec_sol at + 0.
		 */
		public Date getFecSolDesde() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecSolDesde() {
			try {
				return getFecSolDesde() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * End date of the sol group, at offset 2. It converts with the same session user as the
		 * start date.
		 */
		public Date getFecSolHasta() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecSolHasta() {
			try {
				return getFecSolHasta() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Flag of the second group, at offset 3. Its dates follow at 4 and 5.
		 */
		public long getIndFecEje() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
		}

		public boolean existsIndFecEje() {
			try {
				getIndFecEje();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Start date of the eje group, at offset 4. It converts through the thread's session user.
		 */
		public Date getFecEjeDesde() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		/**
		 * Also false when the converted date is null. An exception from the session or user lookup
		 * is not caught here.
		 */
		public boolean existsFecEjeDesde() {
			try {
				return getFecEjeDesde() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * End date of the eje group, at offset 5.
		 */
		public Date getFecEjeHasta() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecEjeHasta() {
			try {
				return getFecEjeHasta() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		/**
		 * Flag of the cierre group, at offset 6. Its dates are at 7 and 8.
		 */
		public long getIndFecCierre() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
		}

		public boolean existsIndFecCierre() {
			try {
				getIndFecCierre();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}	
		
		/**
		 * Start date of the cierre group, at offset 7.
		 */
		public Date getFecCierreDesde() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecCierreDesde() {
			try {
				return getFecCierreDesde() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * End date of the cierre group, at offset 8.
		 */
		public Date getFecCierreHasta() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecCierreHasta() {
			try {
				return getFecCierreHasta() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Flag of the auto group, at offset 9. Its dates are at 10 and 11.
		 */
		public long getIndFecAuto() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true);
		}

		public boolean existsIndFecAuto() {
			try {
				getIndFecAuto();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Start date of the auto group, at offset 10.
		 */
		public Date getFecAutoDesde() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecAutoDesde() {
			try {
				return getFecAutoDesde() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * End date of the auto group, at offset 11.
		 */
		public Date getFecAutoHasta() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecAutoHasta() {
			try {
				return getFecAutoHasta() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flag of the descarga group, at offset 12. Its two dates are named fec_ini_descarga and
		 * fec_fin_descarga rather than following the desde/hasta pattern, but they still sit at
		 * offsets 13 and 14.
		 */
		public long getIndFecDescarga() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true);
		}
		
		public boolean existsIndFecDescarga() {
			try {
				getIndFecDescarga();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * First date of the descarga group, at offset 13.
		 */
		public Date getFecIniDescarga() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecIniDescarga() {
			try {
				return getFecIniDescarga() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Second date of the descarga group, at offset 14.
		 */
		public Date getFecFinDescarga() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecFinDescarga() {
			try {
				return getFecFinDescarga() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Flag of the ini group, at offset 15. Its dates are at 16 and 17.
		 */
		public long getIndFecIni() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true);
		}
		
		public boolean existsIndFecIni() {
			try {
				getIndFecIni();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Start date of the ini group, at offset 16.
		 */
		public Date getFecIniDesde() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecIniDesde() {
			try {
				return getFecIniDesde() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * End date of the ini group, at offset 17.
		 */
		public Date getFecIniHasta() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecIniHasta() {
			try {
				return getFecIniHasta() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flag of the fin group, at offset 18. Its dates are at 19 and 20.
		 */
		public long getIndFecFin() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], true);
		}
		
		public boolean existsIndFecFin() {
			try {
				getIndFecFin();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Start date of the fin group, at offset 19.
		 */
		public Date getFecFinDesde() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecFinDesde() {
			try {
				return getFecFinDesde() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * End date of the fin group, at offset 20.
		 */
		public Date getFecFinHasta() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecFinHasta() {
			try {
				return getFecFinHasta() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flag of the periodo group, at offset 21. Its dates are at 22 and 23, which closes the
		 * date section.
		 */
		public long getIndFecPeriodo() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], true);
		}
		
		public boolean existsIndFecPeriodo() {
			try {
				getIndFecPeriodo();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Start date of the periodo group, at offset 22.
		 */
		public Date getFecPeriodoDesde() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecPeriodoDesde() {
			try {
				return getFecPeriodoDesde() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * End date of the periodo group, at offset 23, the last date field. Everything after it is
		 * a flag or a string.
		 */
		public Date getFecPeriodoHasta() throws InvalidRequest {

			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false),
					__CenOpePtccListaPermTrabajo__.SESSION.get().getUser().getId());
		}

		public boolean existsFecPeriodoHasta() {
			try {
				return getFecPeriodoHasta() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flag at offset 24. It is stored as its own field, separate from ind_mobile_no at offset
		 * 25.
		 */
		public long getIndMobileSi() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], true);
		}
		
		public boolean existsIndMobileSi() {
			try {
				getIndMobileSi();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flag at offset 25, read on its own and independent of offset 24.
		 */
		public long getIndMobileNo() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], true);
		}
		
		public boolean existsIndMobileNo() {
			try {
				getIndMobileNo();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * String at offset 26, read with false like the other strings. Its exists method reports
		 * false for a null value, which a primitive getter cannot do.
		 */
		public String getTipos() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false);
		}

		public boolean existsTipos() {
			try {
				return getTipos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flag at offset 27.
		 */
		public long getIndConOt() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], true);
		}
		
		public boolean existsIndConOt() {
			try {
				getIndConOt();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flag at offset 28.
		 */
		public long getIndDescargo() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], true);
		}
		
		public boolean existsIndDescargo() {
			try {
				getIndDescargo();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flag at offset 29.
		 */
		public long getIndTodosElementos() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], true);
		}
		
		public boolean existsIndTodosElementos() {
			try {
				getIndTodosElementos();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * The only Boolean field, at offset 30. The boxed value is unboxed to a primitive boolean.
		 */
		public boolean getCalledFromVisualizacion() throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 30], true);
		}
 
		public boolean existsCalledFromVisualizacion() {
			try {
				getCalledFromVisualizacion();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
 
		/**
		 * Long at offset 31.
		 */
		public long getPtre() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 31], true);
		}
 
		public boolean existsPtre() {
			try {
				getPtre();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * String at offset 32. A null value makes existsItemKKs return false.
		 */
		public String getItemKKs() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 32], false);
		}

		public boolean existsItemKKs() {
			try {
				return getItemKKs() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * String at offset 33.
		 */
		public String getCodPt() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 33], false);
		}

		public boolean existsCodPt() {
			try {
				return getCodPt() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * String at offset 34.
		 */
		public String getNumOt() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 34], false);
		}

		public boolean existsNumOt() {
			try {
				return getNumOt() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * String at offset 35. It is the only simple field defined with a non-empty second
		 * constructor argument.
		 */
		public String getAlcance() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 35], false);
		}

		public boolean existsAlcance() {
			try {
				return getAlcance() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * Flag at offset 36.
		 */
		public long getIndTipoAuxiliar() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 36], true);
		}
		
		public boolean existsIndTipoAuxiliar() {
			try {
				getIndTipoAuxiliar();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

        /**
         * Flag at offset 37.
         */
        public long getIndOtExterna() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 37], true);
        }

        public boolean existsIndOtExterna() {
            try {
                getIndOtExterna();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        /**
         * Flag at offset 38.
         */
        public long getIndRiesgos() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 38], true);
        }

        public boolean existsIndRiesgos() {
            try {
                getIndRiesgos();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        /**
         * Last simple field, at offset 39. A new field appended to the end of the array would take
         * offset 40 and leave all existing offsets valid.
         */
        public long getIndisponibilidades() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 39], true);
        }

        public boolean existsIndisponibilidades() {
            try {
                getIndisponibilidades();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }
        
		/**
		 * Wrapper for a repeatable list of Estado items, registered under the name estados. It
		 * follows the same single-child layout as the other list wrappers below.
		 */
		public static class Estados extends ExchangeStructure3 {
			/**
			 * Base index of the single Estado definition, which every accessor in this class reads
			 * at offset 0.
			 */
			private int nInitialComplexDefinition;

			protected Estados(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
						new Estado()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			/**
			 * Second argument false means the wrapper itself is not repeatable. Third argument
			 * true marks it as mandatory, unlike every other list wrapper here.
			 */
			public Estados() {
				this("estados", false, true);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Number of Estado instances read for this wrapper. Callers use it as the bound when
			 * looping over getEstado.
			 */
			public int getEstadoCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}			

			/**
			 * Returns the Estado at position nIndex among those instances, all of them sharing the
			 * one definition at offset 0.
			 */
			public Estado getEstado(int nIndex) throws InvalidRequest {
				return ((Estado)readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(nIndex));
			}

			/**
			 * True only when at least one Estado was read. An empty list and an InvalidRequest
			 * both give false.
			 */
			public boolean existsEstado() {
				try {
					return getEstadoCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * One list item carrying a single Long code. Item fields go through appendFields and
			 * the inherited fields array, not simpleDefinitions.
			 */
			public static class Estado extends ExchangeStructure3 {
				private int nInitialField;

				protected Estado(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					final ExchangeVariable[] fields = new ExchangeVariable[] {
							new ExchangeVariable_Long("cod_estado", "", true)
					};
					nInitialField = appendFields(fields);
				}

				/**
				 * Marked repeatable, which is what lets the wrapper hold several instances of it.
				 */
				public Estado() {
					this("estado", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Reads the only field, at offset 0, and unboxes it to a primitive long.
				 */
				public long getCodEstado() throws InvalidRequest {
					return (Long)readFieldValue(fields[nInitialField + 0], true);
				}

				public boolean existsCodEstado() {
					try {
						getCodEstado();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}

		/**
		 * Wrapper for a repeatable list of Area items, using the same layout as Estados but not
		 * mandatory.
		 */
		public static class ListaAreas extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected ListaAreas(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
						new Area()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public ListaAreas() {
				this("lista_areas", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Number of Area instances read. It bounds the index passed to getArea.
			 */
			public int getAreaCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			

			/**
			 * Returns the Area at position nIndex, all instances sharing the definition at offset
			 * 0.
			 */
			public Area getArea(int nIndex) throws InvalidRequest {
				return ((Area)readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(nIndex));
			}

			/**
			 * False when the list is empty or the count read throws InvalidRequest.
			 */
			public boolean existsArea() {
				try {
					return getAreaCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Item holding a String code. It is read with false, so its exists method tests for
			 * null rather than catching a failed read.
			 */
			public static class Area extends ExchangeStructure3 {
				private int nInitialField;

				protected Area(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					final ExchangeVariable[] fields = new ExchangeVariable[] {
							new ExchangeVariable_String("cod_area", "", true)
					};
					nInitialField = appendFields(fields);
				}

				public Area() {
					this("area", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Reads the single field at offset 0 and casts it to String.
				 */
				public String getCodArea() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsCodArea() {
					try {
						return getCodArea() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}

		/**
		 * Wrapper for a repeatable list of Elemento items. These are the only items with two
		 * fields.
		 */
		public static class ListaElementos extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected ListaElementos(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
						new Elemento()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public ListaElementos() {
				this("lista_elementos", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Number of Elemento instances read. It bounds the index passed to getElemento.
			 */
			public int getElementoCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			

			/**
			 * Returns the Elemento at position nIndex from the definition at offset 0.
			 */
			public Elemento getElemento(int nIndex) throws InvalidRequest {
				return ((Elemento)readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(nIndex));
			}

			/**
			 * False when there are no items or the count read throws InvalidRequest.
			 */
			public boolean existsElemento() {
				try {
					return getElementoCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Item with a String id at field offset 0 and a Long flag at field offset 1. Swapping
			 * the two array entries would break both getters.
			 */
			public static class Elemento extends ExchangeStructure3 {
				private int nInitialField;

				protected Elemento(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					final ExchangeVariable[] fields = new ExchangeVariable[] {
							new ExchangeVariable_String("id_elemento", "", true),
							new ExchangeVariable_Long("ind_hijos", "", true)
					};
					nInitialField = appendFields(fields);
				}

				public Elemento() {
					this("elemento", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Reads field offset 0 as a String. The value may be null, and existsIdElemento
				 * reports that as absent.
				 */
				public String getIdElemento() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsIdElemento() {
					try {
						return getIdElemento() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}
				
				/**
				 * Reads field offset 1 with true and unboxes it to a primitive long.
				 */
				public long getIndHijos() throws InvalidRequest {
					return (Long)readFieldValue(fields[nInitialField + 1], true);
				}

				public boolean existsIndHijos() {
					try {
						getIndHijos();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}
		
		/**
		 * Wrapper for a repeatable list of Instalacion items, each carrying a Long id.
		 */
		public static class ListaInstalaciones extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected ListaInstalaciones(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
						new Instalacion()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public ListaInstalaciones() {
				this("lista_instalaciones", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Number of Instalacion instances read. It bounds the index passed to getInstalacion.
			 */
			public int getInstalacionCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			

			/**
			 * Returns the Instalacion at position nIndex from the definition at offset 0.
			 */
			public Instalacion getInstalacion(int nIndex) throws InvalidRequest {
				return ((Instalacion)readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(nIndex));
			}

			/**
			 * False when there are no items or the count read throws InvalidRequest.
			 */
			public boolean existsInstalacion() {
				try {
					return getInstalacionCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Item whose single field is a Long id, read as a primitive, so existence means the
			 * read did not throw InvalidRequest.
			 */
			public static class Instalacion extends ExchangeStructure3 {
				private int nInitialField;

				protected Instalacion(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					final ExchangeVariable[] fields = new ExchangeVariable[] {
							new ExchangeVariable_Long("id_instalacion", "", true)
					};
					nInitialField = appendFields(fields);
				}

				public Instalacion() {
					this("instalacion", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Reads the only field at offset 0 and unboxes it to a primitive long.
				 */
				public long getIdInstalacion() throws InvalidRequest {
					return (Long)readFieldValue(fields[nInitialField + 0], true);
				}

				public boolean existsIdInstalacion() {
					try {
						getIdInstalacion();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}

		/**
		 * Wrapper for a repeatable list of Tipo items. Its registered name tiposPt is in camel
		 * case, unlike the underscore names of the other lists.
		 */
		public static class TiposPt extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected TiposPt(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
						new Tipo()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public TiposPt() {
				this("tiposPt", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Number of Tipo instances read. It bounds the index passed to getTipo.
			 */
			public int getTipoCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			

			/**
			 * Returns the Tipo at position nIndex from the definition at offset 0.
			 */
			public Tipo getTipo(int nIndex) throws InvalidRequest {
				return ((Tipo)readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(nIndex));
			}

			/**
			 * False when there are no items or the count read throws InvalidRequest.
			 */
			public boolean existsTipo() {
				try {
					return getTipoCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Item whose single field is a Long type id.
			 */
			public static class Tipo extends ExchangeStructure3 {
				private int nInitialField;

				protected Tipo(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					final ExchangeVariable[] fields = new ExchangeVariable[] {
							new ExchangeVariable_Long("id_ptcc_tipo", "", true)
					};
					nInitialField = appendFields(fields);
				}

				public Tipo() {
					this("tipo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Reads field offset 0 and unboxes it to a primitive long.
				 */
				public long getIdPtccTipo() throws InvalidRequest {
					return (Long)readFieldValue(fields[nInitialField + 0], true);
				}

				public boolean existsIdPtccTipo() {
					try {
						getIdPtccTipo();
						return true;
					} catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}
		
		/**
		 * Wrapper for a repeatable list of Tramitacion items, each carrying a String code.
		 */
		public static class ListaTramitacion extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected ListaTramitacion(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
						new Tramitacion()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public ListaTramitacion() {
				this("lista_tramitacion", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Number of Tramitacion instances read. It bounds the index passed to getTramitacion.
			 */
			public int getTramitacionCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			

			/**
			 * Returns the Tramitacion at position nIndex from the definition at offset 0.
			 */
			public Tramitacion getTramitacion(int nIndex) throws InvalidRequest {
				return ((Tramitacion)readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(nIndex));
			}

			/**
			 * False when there are no items or the count read throws InvalidRequest.
			 */
			public boolean existsTramitacion() {
				try {
					return getTramitacionCount() > 0;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Item whose single field is a String code, read with false so that a null value
			 * counts as absent.
			 */
			public static class Tramitacion extends ExchangeStructure3 {
				private int nInitialField;

				protected Tramitacion(String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);

					final ExchangeVariable[] fields = new ExchangeVariable[] {
							new ExchangeVariable_String("cod_tramitacion", "", true)
					};
					nInitialField = appendFields(fields);
				}

				public Tramitacion() {
					this("tramitacion", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Reads field offset 0 and casts it to String. The result may be null.
				 */
				public String getCodTramitacion() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsCodTramitacion() {
					try {
						return getCodTramitacion() != null;
					} catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}
		
	}
	
}
