/*
 * Defines the request read from a "CenOpeInGeIndisp" exchange. Its top-level structure holds a
 * string path and one indispList, and that list holds repeatable indispReg records of seventeen
 * typed fields each. Each constructor registers its fields or child structures with the base class
 * and keeps the start index it gets back. Every getter reads at that index plus the entry's
 * position in the array, and each exists method wraps its getter so that an InvalidRequest becomes
 * false. The two date getters of a record convert through CenBdiTimeZoneHelper using the user of a
 * session stored per thread, so writeSession must run on the calling thread before those dates are
 * read.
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
 * Decription -> Request
 */
public interface ICenOpeInGeIndispRequest
        extends Request, IValidable
{
	
	/**
	 * The nested __CenOpeInGeIndisp__ class offers these same getter names but does not declare
	 * that it implements this interface.
	 */
	public IndispList getIndispList() throws InvalidRequest;

	public boolean existsIndispList();

	public String getPath() throws InvalidRequest;

	public boolean existsPath();

	/**
	 * Clase base para extender
	 */
	public static class __CenOpeInGeIndisp__
	        extends ExchangeStructure3
	{

		/**
		 * Start index returned by appendSimpleDefinitions; path is read at this index plus 0.
		 */
		private int nInitialSimpleDefinition;

		/**
		 * Start index of the complex definitions; the indispList child is read at this index plus
		 * 0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Registers the simple definitions first and then the indispList child, and keeps both
		 * start indices. The getters rely on these indices, so reordering either array changes
		 * what each getter reads.
		 */
		protected __CenOpeInGeIndisp__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] simpleDefinitions = {
			        new ExchangeVariable_String("path", "", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			ExchangeStructure[] complexDefinitions = {
			        new IndispList(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Usar esta clase como Request
		 */
		public __CenOpeInGeIndisp__()
		{
			// The top level is neither repeatable nor mandatory, and the arranger is attached only
			// after the delegated constructor has appended every definition.
			this("CenOpeInGeIndisp", false, false);
			writeArranger(new StructureArrangerNudeImpl2(__CenOpeInGeIndisp__.this));
		}

		/**
		 * Session of the current thread; the IndispReg date getters read their user id from it.
		 */
		private static final ThreadLocal<Session> SESSION_BY_THREAD = new InheritableThreadLocal<Session>()
		{
			// A thread that reads before any writeSession gets a new Session instead of null.
			// Threads started later inherit the parent's Session reference at creation, as
			// InheritableThreadLocal does.
			protected Session initialValue()
			{
				return new Session();
			}
		};

		/**
		 * Sets the session for the current thread. It must be set before the IndispReg date
		 * getters run, since they read its user.
		 */
		void writeSession(Session session)
		{
			// The field is static, so this call replaces the session for every instance used on
			// this thread, not only for this one.
			SESSION_BY_THREAD.set(session);
		}

		Session readSession()
		{
			return SESSION_BY_THREAD.get();
		}

		public IndispList getIndispList() throws InvalidRequest
		{
			// Reads instance 0 of the indispList definition; IndispList is built as not
			// repeatable, and no other instance is read.
			return (IndispList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsIndispList()
		{
			try {
				// A null child and an InvalidRequest both give false.
				return (getIndispList() != null);
			}
			catch (InvalidRequest ir) {
				return false;
			}
		}

		public String getPath() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public boolean existsPath()
		{
			try {
				return (getPath() != null);
			}
			catch (InvalidRequest ir) {
				return false;
			}
		}

	}

	/**
	 * Clase base para extender
	 */
	public static class IndispList
	        extends ExchangeStructure3
	{

		/**
		 * Start index of the single indispReg definition inside this list.
		 */
		private int nInitialComplexDefinition;

		protected IndispList(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = {
			        new IndispReg(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Usar esta clase como Estructura
		 */
		public IndispList()
		{
			this("indispList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(IndispList.this));
		}

		public int getIndispRegCount() throws InvalidRequest
		{
			// Number of indispReg instances held in the list; existsIndispReg builds on this
			// count.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public IndispReg getIndispReg(int index) throws InvalidRequest
		{
			// Valid index values run from 0 to getIndispRegCount() - 1, and this method passes
			// index straight to readInstance without checking it.
			return (IndispReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}

		public boolean existsIndispReg()
		{
			try {
				// An empty list gives false, the same as a list that cannot be read.
				return (getIndispRegCount() > 0);
			}
			catch (InvalidRequest ir) {
				return false;
			}
		}

		public static class IndispReg
		        extends ExchangeStructure3
		{

			/**
			 * Start index of the 17 fields. For example, pot_disponible is the 17th entry and is
			 * read at nInitialField + 16.
			 */
			private int nInitialField;

			protected IndispReg(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				// The offsets used by the getters below follow this order: cod_indisp is 0,
				// fec_hor_fin_ts is 4, fec_hor_ini_ts is 5, id_inge_detalle is 6 and
				// pot_disponible is 16.
				ExchangeVariable[] fields = {
				        new ExchangeVariable_String("cod_indisp", ""),
				        new ExchangeVariable_String("cod_inge_estado_ind", "", true),
				        new ExchangeVariable_String("cod_motivo_indisp", ""),
				        new ExchangeVariable_String("des_comentario", ""),
				        new ExchangeVariable_DateTime("fec_hor_fin_ts", "", true),
				        new ExchangeVariable_DateTime("fec_hor_ini_ts", "", true),
				        new ExchangeVariable_Long("id_inge_detalle", "", true),
				        new ExchangeVariable_Long("id_inge_incidencia", ""),
				        new ExchangeVariable_Long("id_inge_tramos", "", true),
				        new ExchangeVariable_Long("ind_ajeno", "", true),
				        new ExchangeVariable_Long("ind_aviso", "", true),
				        new ExchangeVariable_Long("ind_etiqvalor", ""),
				        new ExchangeVariable_Long("ind_val_fec", "", true),
				        new ExchangeVariable_Boolean("miniHidraulica", ""),
				        new ExchangeVariable_Long("periodo_fin", "", true),
				        new ExchangeVariable_Long("periodo_ini", "", true),
				        new ExchangeVariable_Double("pot_disponible", "", true),
				};
				nInitialField = appendFields(fields);
			}

			/**
			 * Usar esta clase como Estructura
			 */
			public IndispReg()
			{
				// Records are built as repeatable, which lets IndispList hold several indispReg
				// instances.
				this("indispReg", true, false);
				writeArranger(new StructureArrangerNudeImpl2(IndispReg.this));
			}

			public String getCodIndisp() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodIndisp()
			{
				try {
					return (getCodIndisp() != null);
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public String getCodIngeEstadoInd() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 1], false);
			}

			public boolean existsCodIngeEstadoInd()
			{
				try {
					return (getCodIngeEstadoInd() != null);
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public String getCodMotivoIndisp() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 2], false);
			}

			public boolean existsCodMotivoIndisp()
			{
				try {
					return (getCodMotivoIndisp() != null);
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public String getDesComentario() throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 3], false);
			}

			public boolean existsDesComentario()
			{
				try {
					return (getDesComentario() != null);
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public Date getFecHorFinTs() throws InvalidRequest
			{
				// The raw value is converted to server time with the user id from the session
				// set for the current thread.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 4], false), __CenOpeInGeIndisp__.SESSION_BY_THREAD.get().getUser().getId());
			}

			public boolean existsFecHorFinTs()
			{
				try {
					return (getFecHorFinTs() != null);
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public Date getFecHorIniTs() throws InvalidRequest
			{
				// Applies the same conversion as getFecHorFinTs to fec_hor_ini_ts at offset 5.
				// Both read the static session of the outer request class, not anything stored on
				// this record.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 5], false), __CenOpeInGeIndisp__.SESSION_BY_THREAD.get().getUser().getId());
			}

			public boolean existsFecHorIniTs()
			{
				try {
					return (getFecHorIniTs() != null);
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public long getIdIngeDetalle() throws InvalidRequest
			{
				// The String and Date getters pass false to readFieldValue, while the numeric and
				// boolean getters pass true and then unbox the result to a primitive.
				return ((Long) readFieldValue(fields[nInitialField + 6], true)).longValue();
			}

			/**
			 * A primitive return has no null to test, so true only means the getter finished
			 * without an InvalidRequest.
			 */
			public boolean existsIdIngeDetalle()
			{
				try {
					getIdIngeDetalle();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public long getIdIngeIncidencia() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 7], true)).longValue();
			}

			public boolean existsIdIngeIncidencia()
			{
				try {
					getIdIngeIncidencia();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public long getIdIngeTramos() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 8], true)).longValue();
			}

			public boolean existsIdIngeTramos()
			{
				try {
					getIdIngeTramos();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public long getIndAjeno() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 9], true)).longValue();
			}

			public boolean existsIndAjeno()
			{
				try {
					getIndAjeno();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public long getIndAviso() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 10], true)).longValue();
			}

			public boolean existsIndAviso()
			{
				try {
					getIndAviso();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public long getIndEtiqvalor() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 11], true)).longValue();
			}

			public boolean existsIndEtiqvalor()
			{
				try {
					getIndEtiqvalor();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public long getIndValFec() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 12], true)).longValue();
			}

			public boolean existsIndValFec()
			{
				try {
					getIndValFec();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public boolean getMiniHidraulica() throws InvalidRequest
			{
				// miniHidraulica is the only boolean field, at offset 13.
				return ((Boolean) readFieldValue(fields[nInitialField + 13], true)).booleanValue();
			}

			public boolean existsMiniHidraulica()
			{
				try {
					getMiniHidraulica();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public long getPeriodoFin() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 14], true)).longValue();
			}

			public boolean existsPeriodoFin()
			{
				try {
					getPeriodoFin();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public long getPeriodoIni() throws InvalidRequest
			{
				return ((Long) readFieldValue(fields[nInitialField + 15], true)).longValue();
			}

			public boolean existsPeriodoIni()
			{
				try {
					getPeriodoIni();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

			public double getPotDisponible() throws InvalidRequest
			{
				// pot_disponible is the only double field, at the last offset, 16.
				return ((Double) readFieldValue(fields[nInitialField + 16], true)).doubleValue();
			}

			public boolean existsPotDisponible()
			{
				try {
					getPotDisponible();
					return true;
				}
				catch (InvalidRequest ir) {
					return false;
				}
			}

		}

	}

}
