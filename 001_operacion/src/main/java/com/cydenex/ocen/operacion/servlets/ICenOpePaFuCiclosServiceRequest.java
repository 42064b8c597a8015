/*
 * Describes the request data of the ciclos service as a tree of exchange structures and gives
 * typed read access to it. The root __CenOpePaFuCiclosService__ holds one nodoDatos node, which
 * holds seventeen simple variables and the arranques, ene_desac_pc, ene_desac_mt, observaciones
 * and preavisos substructures, some of which nest further. Each constructor registers its variable
 * and child definitions with the ExchangeStructure3 base and keeps the start index it gets back.
 * Every getter reads by that index plus a fixed offset, so array order and getter offsets must
 * stay in step. The three NodoDatos date getters also convert their value through
 * CenBdiTimeZoneHelper, using the user id from the per-thread session that writeSession sets.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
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
 * Request contract for the ciclos service: it exposes only the single nodoDatos node and, through
 * IValidable, whatever validation that base type defines.
 */
public interface ICenOpePaFuCiclosServiceRequest extends Request, IValidable
{
	/**
	 * Returns the single nodoDatos instance. It throws InvalidRequest when the underlying read
	 * fails, so callers that only need presence should use existsNodoDatos.
	 */
	public NodoDatos getNodoDatos() throws InvalidRequest;
	/**
	 * Gives true only when getNodoDatos returns a non-null node without throwing. A failed read is
	 * reported as false, not as an exception.
	 */
	public boolean existsNodoDatos();


	/**
	 * Root structure of the request, named CenOpePaFuCiclosService. Its only child definition is
	 * NodoDatos, and it also owns the static per-thread session that the date getters deeper in
	 * the tree depend on.
	 */
	public static class __CenOpePaFuCiclosService__ extends ExchangeStructure3
	{
		/**
		 * Start index the base returned when NodoDatos was appended as a complex definition.
		 * Offset 0 from it is the nodoDatos child.
		 */
		private int nInitialComplexDefinition;
		/**
		 * One static session per thread for every instance of this class. The NodoDatos date
		 * getters take the user id from it, so they use the session writeSession last stored on
		 * this thread. Until then they use the Session from initialValue.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
		{
			// Runs on the first get in a thread that has no value yet, whether set or inherited,
			// so each such thread gets its own new Session rather than a shared one. Because the
			// holder is an InheritableThreadLocal, a thread started after writeSession carries the
			// parent's Session reference from the start.
			protected Session initialValue()
			{
				return new Session();
			}
		};
		/**
		 * Builds the definition tree without attaching an arranger; only the public constructor
		 * attaches one. Constructing this also constructs NodoDatos and, through it, every nested
		 * definition class, so one root instance builds the whole tree.
		 */
		protected __CenOpePaFuCiclosService__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new NodoDatos() };
			// The returned index is the base position of this structure's complex definitions.
			// getNodoDatos adds 0 to it, matching NodoDatos's place as the first and only entry of
			// the array above.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpePaFuCiclosService__()
		{
			// Fixes the structure name CenOpePaFuCiclosService, with both the repeatable and
			// mandatory flags set to false, before the arranger is attached.
			this("CenOpePaFuCiclosService", false, false);
			// Runs only after the delegating constructor has appended all definitions, so the
			// arranger is created for a structure whose definition tree is already complete.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the static session for the calling thread, including the one every NodoDatos
		 * date getter reads on that thread, not just for this object.
		 */
		void writeSession(Session session)
		{
			SESSION.set(session);
		}

		/**
		 * Returns the session stored for the calling thread, or the one initialValue creates there
		 * if none was set or inherited.
		 */
		Session readSession()
		{
			return SESSION.get();
		}

		/**
		 * Reads instance 0 of the complex definition at offset 0. Only one instance is read
		 * because nodoDatos is registered as not repeatable.
		 */
		public NodoDatos getNodoDatos()
			throws InvalidRequest
		{
			// The cast holds only while offset 0 is the NodoDatos definition; adding entries ahead
			// of it in the constructor array would break this read.
			return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);

		}

		public boolean existsNodoDatos()
		{
			// Any InvalidRequest from the read, as well as a null result, becomes false. Other
			// exception types still propagate.
			try{ return this.getNodoDatos() != null;}catch(InvalidRequest ex){ return false; }
		}

	}

	/**
	 * Main data node named nodoDatos. It holds seventeen simple variables, read through
	 * simpleDefinitions, and five child structures, read through the complex definition index:
	 * arranques, ene_desac_pc, ene_desac_mt, observaciones and preavisos.
	 */
	public static class NodoDatos extends ExchangeStructure3
	{
		/**
		 * Start index the base returned for this node's simple definitions. Getter offsets 0 to 16
		 * are added to it in the order of the array built in the constructor.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Start index for this node's five complex children. Offsets 0 to 4 follow the order
		 * Arranques, EneDesacPc, EneDesacMt, Observaciones, Preavisos.
		 */
		private int nInitialComplexDefinition;
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Array order fixes every getter offset. For example fec_hor_aplica is the fifteenth
			// entry, so getFecHorAplica reads offset 14. Only id_pafu_tipo_informe, cod_grupo and
			// cod_central pass the extra true argument, and that flag must move with its entry if
			// the array is reordered.
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("id_pafu_ciclos", ""),
				new ExchangeVariable_Long("id_pafu_tipo_informe", "", true),
				new ExchangeVariable_Long("opt_lock", ""),
				new ExchangeVariable_String("cod_grupo", "", true),
				new ExchangeVariable_String("cod_central", "", true),
				new ExchangeVariable_String("num_cap_ab_pc", ""),
				new ExchangeVariable_String("num_cap_ab_mc", ""),
				new ExchangeVariable_String("num_cap_ab_mt", ""),
				new ExchangeVariable_String("num_pro_re_pc", ""),
				new ExchangeVariable_String("num_pro_re_mc", ""),
				new ExchangeVariable_String("num_pro_re_mt", ""),
				new ExchangeVariable_String("prueba", ""),
				new ExchangeVariable_DateTime("fec_hor_realizada", ""),
				new ExchangeVariable_DateTime("fec_hor_publicada", ""),
				new ExchangeVariable_DateTime("fec_hor_aplica", ""),
				new ExchangeVariable_Double("a_subir", ""),
				new ExchangeVariable_Double("a_bajar", "")
			};
			// This local array shadows the inherited simpleDefinitions only inside the
			// constructor. The getters index the inherited one at the returned start index plus
			// their offset.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// EneDesacPc and EneDesacMt are registered as repeatable by their own constructors and
			// are read by count and index. The other three children are single and are read as
			// instance 0.
			ExchangeStructure[] complexDefinitions = { new Arranques(), new EneDesacPc(), new EneDesacMt(), new Observaciones(), new Preavisos() };
			// The offset order in the getters below follows this assignment: +0 arranques, +1
			// ene_desac_pc, +2 ene_desac_mt, +3 observaciones, +4 preavisos.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public NodoDatos()
		{
			// Registers this node under the name nodoDatos with the repeatable flag false, which
			// is why the parent reads only its instance 0.
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Arranques getArranques()
			throws InvalidRequest
		{
			// Reads instance 0 of complex offset 0. Arranques is single, so there is no count
			// getter for it.
			return (Arranques) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);

		}

		/**
		 * Null and InvalidRequest both count as absent, so false does not tell a missing node
		 * apart from a failed read.
		 */
		public boolean existsArranques()
		{
			try{ return this.getArranques() != null;}catch(InvalidRequest ex){ return false; }
		}

		public int getEneDesacPcCount()
			throws InvalidRequest
		{
			// Returns the number of ene_desac_pc entries present at complex offset 1. Use it as
			// the upper bound when looping getEneDesacPc from 0.
			return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
		}

		public EneDesacPc getEneDesacPc(int nIndex)
			throws InvalidRequest
		{
			// nIndex selects one repeated entry. Valid values run from 0 to getEneDesacPcCount()
			// minus 1.
			return (EneDesacPc) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(nIndex);

		}

		public boolean existsEneDesacPc()
		{
			// Uses the count instead of a null check because the node is repeatable. A count of 0
			// gives false, and so does an InvalidRequest.
			try{ return this.getEneDesacPcCount() > 0;}catch(InvalidRequest ex){ return false; }
		}

		public int getEneDesacMtCount()
			throws InvalidRequest
		{
			// Count of ene_desac_mt entries at complex offset 2. It bounds getEneDesacMt the same
			// way getEneDesacPcCount bounds getEneDesacPc.
			return readFinalStructureForRead(nInitialComplexDefinition + 2).readInstanceCount();
		}

		public EneDesacMt getEneDesacMt(int nIndex)
			throws InvalidRequest
		{
			return (EneDesacMt) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(nIndex);

		}

		public boolean existsEneDesacMt()
		{
			// True only when at least one ene_desac_mt entry is present; a failed count read also
			// gives false.
			try{ return this.getEneDesacMtCount() > 0;}catch(InvalidRequest ex){ return false; }
		}

		public Observaciones getObservaciones()
			throws InvalidRequest
		{
			// Reads the single observaciones node at complex offset 3.
			return (Observaciones) readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);

		}

		public boolean existsObservaciones()
		{
			try{ return this.getObservaciones() != null;}catch(InvalidRequest ex){ return false; }
		}

		public Preavisos getPreavisos()
			throws InvalidRequest
		{
			// Reads the single preavisos node at complex offset 4. Its repeated preaviso entries
			// are reached through the returned object.
			return (Preavisos) readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);

		}

		public boolean existsPreavisos()
		{
			try{ return this.getPreavisos() != null;}catch(InvalidRequest ex){ return false; }
		}

		public Long getIdPafuCiclos()
			throws InvalidRequest
		{
			// Simple offset 0, id_pafu_ciclos. The value comes back uncast from the base and is
			// cast to Long, so the ExchangeVariable_Long declaration must stay the type of this
			// entry.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public boolean existsIdPafuCiclos()
		{
			try{ return this.getIdPafuCiclos() != null;}catch(InvalidRequest ex){ return false; }
		}

		public Long getIdPafuTipoInforme()
			throws InvalidRequest
		{
			// Offset 1, id_pafu_tipo_informe, one of the three entries built with the extra true
			// argument.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public boolean existsIdPafuTipoInforme()
		{
			try{ return this.getIdPafuTipoInforme() != null;}catch(InvalidRequest ex){ return false; }
		}

		public Long getOptLock()
			throws InvalidRequest
		{
			// Offset 2, opt_lock, returned as Long without any conversion.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public boolean existsOptLock()
		{
			try{ return this.getOptLock() != null;}catch(InvalidRequest ex){ return false; }
		}

		public String getCodGrupo()
			throws InvalidRequest
		{
			// Offset 3, cod_grupo, read as a String and returned unchanged.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

		public boolean existsCodGrupo()
		{
			try{ return this.getCodGrupo() != null;}catch(InvalidRequest ex){ return false; }
		}

		public String getCodCentral()
			throws InvalidRequest
		{
			// Offset 4, cod_central, the last of the three entries built with the true argument.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

		public boolean existsCodCentral()
		{
			try{ return this.getCodCentral() != null;}catch(InvalidRequest ex){ return false; }
		}

		public String getNumCapAbPc()
			throws InvalidRequest
		{
			// Offsets 5 to 10 hold six num_ fields that are declared as ExchangeVariable_String,
			// so these getters return text, not numbers.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}

		public boolean existsNumCapAbPc()
		{
			try{ return this.getNumCapAbPc() != null;}catch(InvalidRequest ex){ return false; }
		}

		public String getNumCapAbMc()
			throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}

		public boolean existsNumCapAbMc()
		{
			try{ return this.getNumCapAbMc() != null;}catch(InvalidRequest ex){ return false; }
		}

		public String getNumCapAbMt()
			throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}

		public boolean existsNumCapAbMt()
		{
			try{ return this.getNumCapAbMt() != null;}catch(InvalidRequest ex){ return false; }
		}

		public String getNumProRePc()
			throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
		}

		public boolean existsNumProRePc()
		{
			try{ return this.getNumProRePc() != null;}catch(InvalidRequest ex){ return false; }
		}

		public String getNumProReMc()
			throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
		}

		public boolean existsNumProReMc()
		{
			try{ return this.getNumProReMc() != null;}catch(InvalidRequest ex){ return false; }
		}

		public String getNumProReMt()
			throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
		}

		public boolean existsNumProReMt()
		{
			try{ return this.getNumProReMt() != null;}catch(InvalidRequest ex){ return false; }
		}

		public String getPrueba()
			throws InvalidRequest
		{
			// Offset 11, prueba, a String returned unchanged.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
		}

		public boolean existsPrueba()
		{
			try{ return this.getPrueba() != null;}catch(InvalidRequest ex){ return false; }
		}

		// Las fechas se convierten a la zona horaria del servidor segun el usuario de la sesion
		public Date getFecHorRealizada()
			throws InvalidRequest
		{
			// Reads simple offset 12 and converts it using the id of the user held in the
			// static SESSION. existsFecHorRealizada catches only InvalidRequest, so anything else
			// thrown while reading the session or converting leaves that method as well.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false),
				__CenOpePaFuCiclosService__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorRealizada()
		{
			try{ return this.getFecHorRealizada() != null;}catch(InvalidRequest ex){ return false; }
		}

		public Date getFecHorPublicada()
			throws InvalidRequest
		{
			// Same pattern as getFecHorRealizada, but it reads offset 13, fec_hor_publicada, and
			// converts it with the user id from the current thread's session.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false),
				__CenOpePaFuCiclosService__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorPublicada()
		{
			// An exception other than InvalidRequest, thrown by the session lookup or the
			// conversion, is not caught here.
			try{ return this.getFecHorPublicada() != null;}catch(InvalidRequest ex){ return false; }
		}

		public Date getFecHorAplica()
			throws InvalidRequest
		{
			// Offset 14, fec_hor_aplica, converted the same way. Only these three date getters use
			// the session; every other getter returns the stored value unchanged.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false),
				__CenOpePaFuCiclosService__.SESSION.get().getUser().getId());
		}

		public boolean existsFecHorAplica()
		{
			try{ return this.getFecHorAplica() != null;}catch(InvalidRequest ex){ return false; }
		}

		public Double getASubir()
			throws InvalidRequest
		{
			// Offset 15, a_subir, returned as a Double. Offset 16, a_bajar, follows with the same
			// pattern.
			return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
		}

		public boolean existsASubir()
		{
			try{ return this.getASubir() != null;}catch(InvalidRequest ex){ return false; }
		}

		public Double getABajar()
			throws InvalidRequest
		{
			return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
		}

		public boolean existsABajar()
		{
			try{ return this.getABajar() != null;}catch(InvalidRequest ex){ return false; }
		}

		/**
		 * Single node named arranques whose only content is the repeatable tipo list.
		 */
		public static class Arranques extends ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected Arranques(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Tipo is the only complex definition here, so every Tipo accessor uses offset 0.
				ExchangeStructure[] complexDefinitions = { new Tipo() };
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Arranques()
			{
				this("arranques", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public int getTipoCount()
				throws InvalidRequest
			{
				// Number of tipo entries, which bounds the index passed to getTipo(int).
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Tipo getTipo(int nIndex)
				throws InvalidRequest
			{
				// Returns the nIndex-th Tipo structure. This is unrelated to Tipo.getTipo(), which
				// returns that entry's Long field named tipo.
				return (Tipo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);

			}

			public boolean existsTipo()
			{
				// Checks the count, so it reports whether any tipo entries exist. Tipo.existsTipo
				// instead checks a single field.
				try{ return this.getTipoCount() > 0;}catch(InvalidRequest ex){ return false; }
			}

			/**
			 * Repeatable entry named tipo with fourteen fields declared through appendFields, and
			 * read through the inherited fields array, plus a repeatable horas list.
			 */
			public static class Tipo extends ExchangeStructure3
			{
				/**
				 * Start index the base returned for these fourteen fields. Offsets 0 to 13 follow
				 * the order of the constructor array, from cons_elect to tipo.
				 */
				private int nInitialField;
				/**
				 * Start index of the single complex child, Horas, used with offset 0.
				 */
				private int nInitialComplexDefinition;
				protected Tipo(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					// The array is in alphabetical order of field name; getter offsets depend on
					// that exact order. For example t_par_ini is the eleventh entry and getTParIni
					// reads offset 10.
					ExchangeVariable[] fields = {
						new ExchangeVariable_Double("cons_elect", ""),
						new ExchangeVariable_Double("cons_gas_mt", ""),
						new ExchangeVariable_Double("cons_gas_pc", ""),
						new ExchangeVariable_String("descripcion", ""),
						new ExchangeVariable_Double("energia_a1", ""),
						new ExchangeVariable_Double("energia_a2", ""),
						new ExchangeVariable_Long("id_pafu_tipo_arr", ""),
						new ExchangeVariable_Long("t_eje_fin", ""),
						new ExchangeVariable_Long("t_eje_ini", ""),
						new ExchangeVariable_Long("t_par_fin", ""),
						new ExchangeVariable_Long("t_par_ini", ""),
						new ExchangeVariable_Double("tiempo_a1", ""),
						new ExchangeVariable_Double("tiempo_a2", ""),
						new ExchangeVariable_Long("tipo", "")
					};
					// These go through appendFields rather than appendSimpleDefinitions, so the
					// getters read the fields array, not simpleDefinitions as NodoDatos does.
					nInitialField = appendFields(fields);
					ExchangeStructure[] complexDefinitions = { new Horas() };
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public Tipo()
				{
					// The repeatable flag is true, which matches Arranques reading these entries
					// by count and index.
					this("tipo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Double getConsElect()
					throws InvalidRequest
				{
					return (Double) readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsConsElect()
				{
					try{ return this.getConsElect() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Double getConsGasMt()
					throws InvalidRequest
				{
					return (Double) readFieldValue(fields[nInitialField + 1], false);
				}

				public boolean existsConsGasMt()
				{
					try{ return this.getConsGasMt() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Double getConsGasPc()
					throws InvalidRequest
				{
					return (Double) readFieldValue(fields[nInitialField + 2], false);
				}

				public boolean existsConsGasPc()
				{
					try{ return this.getConsGasPc() != null;}catch(InvalidRequest ex){ return false; }
				}

				public String getDescripcion()
					throws InvalidRequest
				{
					return (String) readFieldValue(fields[nInitialField + 3], false);
				}

				public boolean existsDescripcion()
				{
					try{ return this.getDescripcion() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Double getEnergiaA1()
					throws InvalidRequest
				{
					return (Double) readFieldValue(fields[nInitialField + 4], false);
				}

				public boolean existsEnergiaA1()
				{
					try{ return this.getEnergiaA1() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Double getEnergiaA2()
					throws InvalidRequest
				{
					return (Double) readFieldValue(fields[nInitialField + 5], false);
				}

				public boolean existsEnergiaA2()
				{
					try{ return this.getEnergiaA2() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Long getIdPafuTipoArr()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 6], false);
				}

				public boolean existsIdPafuTipoArr()
				{
					try{ return this.getIdPafuTipoArr() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Long getTEjeFin()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 7], false);
				}

				public boolean existsTEjeFin()
				{
					try{ return this.getTEjeFin() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Long getTEjeIni()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 8], false);
				}

				public boolean existsTEjeIni()
				{
					try{ return this.getTEjeIni() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Long getTParFin()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 9], false);
				}

				public boolean existsTParFin()
				{
					try{ return this.getTParFin() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Long getTParIni()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 10], false);
				}

				public boolean existsTParIni()
				{
					try{ return this.getTParIni() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Double getTiempoA1()
					throws InvalidRequest
				{
					return (Double) readFieldValue(fields[nInitialField + 11], false);
				}

				public boolean existsTiempoA1()
				{
					try{ return this.getTiempoA1() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Double getTiempoA2()
					throws InvalidRequest
				{
					return (Double) readFieldValue(fields[nInitialField + 12], false);
				}

				public boolean existsTiempoA2()
				{
					try{ return this.getTiempoA2() != null;}catch(InvalidRequest ex){ return false; }
				}

				/**
				 * Returns the Long field tipo at offset 13, a value of this entry, not the list of
				 * Tipo structures that Arranques.getTipo(int) returns.
				 */
				public Long getTipo()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 13], false);
				}

				/**
				 * Tests only whether the field tipo is present in this entry.
				 */
				public boolean existsTipo()
				{
					try{ return this.getTipo() != null;}catch(InvalidRequest ex){ return false; }
				}

				public int getHorasCount()
					throws InvalidRequest
				{
					// Number of horas entries under this tipo entry; each tipo entry has its own
					// list.
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Horas getHoras(int nIndex)
					throws InvalidRequest
				{
					// Returns the nIndex-th Horas entry of this tipo. Valid indexes run from 0 to
					// getHorasCount() minus 1.
					return (Horas) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);

				}

				public boolean existsHoras()
				{
					try{ return this.getHorasCount() > 0;}catch(InvalidRequest ex){ return false; }
				}

				/**
				 * Repeatable entry named horas with seven fields. Only hora is read as Long; the
				 * other six are declared as Strings.
				 */
				public static class Horas extends ExchangeStructure3
				{
					private int nInitialField;
					protected Horas(String strName, boolean bRepeatable, boolean bMandatory)
					{
						super(strName, bRepeatable, bMandatory);
						// Offsets follow this array: cons_mt 0, cons_pc 1, ene_mt 2, ene_pc 3,
						// hora 4, pot_mt 5, pot_pc 6.
						ExchangeVariable[] fields = {
							new ExchangeVariable_String("cons_mt", ""),
							new ExchangeVariable_String("cons_pc", ""),
							new ExchangeVariable_String("ene_mt", ""),
							new ExchangeVariable_String("ene_pc", ""),
							new ExchangeVariable_Long("hora", ""),
							new ExchangeVariable_String("pot_mt", ""),
							new ExchangeVariable_String("pot_pc", "")
						};
						nInitialField = appendFields(fields);
					}

					public Horas()
					{
						// Registered as repeatable, which matches Tipo's count-and-index access.
						this("horas", true, false);
						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public String getConsMt()
						throws InvalidRequest
					{
						return (String) readFieldValue(fields[nInitialField + 0], false);
					}

					public boolean existsConsMt()
					{
						try{ return this.getConsMt() != null;}catch(InvalidRequest ex){ return false; }
					}

					public String getConsPc()
						throws InvalidRequest
					{
						return (String) readFieldValue(fields[nInitialField + 1], false);
					}

					public boolean existsConsPc()
					{
						try{ return this.getConsPc() != null;}catch(InvalidRequest ex){ return false; }
					}

					public String getEneMt()
						throws InvalidRequest
					{
						return (String) readFieldValue(fields[nInitialField + 2], false);
					}

					public boolean existsEneMt()
					{
						try{ return this.getEneMt() != null;}catch(InvalidRequest ex){ return false; }
					}

					public String getEnePc()
						throws InvalidRequest
					{
						return (String) readFieldValue(fields[nInitialField + 3], false);
					}

					public boolean existsEnePc()
					{
						try{ return this.getEnePc() != null;}catch(InvalidRequest ex){ return false; }
					}

					public Long getHora()
						throws InvalidRequest
					{
						// Offset 4, the only numeric field in this entry; the neighbouring values
						// are returned as text.
						return (Long) readFieldValue(fields[nInitialField + 4], false);
					}

					public boolean existsHora()
					{
						try{ return this.getHora() != null;}catch(InvalidRequest ex){ return false; }
					}

					public String getPotMt()
						throws InvalidRequest
					{
						return (String) readFieldValue(fields[nInitialField + 5], false);
					}

					public boolean existsPotMt()
					{
						try{ return this.getPotMt() != null;}catch(InvalidRequest ex){ return false; }
					}

					public String getPotPc()
						throws InvalidRequest
					{
						return (String) readFieldValue(fields[nInitialField + 6], false);
					}

					public boolean existsPotPc()
					{
						try{ return this.getPotPc() != null;}catch(InvalidRequest ex){ return false; }
					}

				}

			}

		}

		/**
		 * Repeatable entry named ene_desac_pc with four fields: consumo, energia and potencia as
		 * Strings, num_hora as Long.
		 */
		public static class EneDesacPc extends ExchangeStructure3
		{
			private int nInitialField;
			protected EneDesacPc(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = {
					new ExchangeVariable_String("consumo", ""),
					new ExchangeVariable_String("energia", ""),
					new ExchangeVariable_Long("num_hora", ""),
					new ExchangeVariable_String("potencia", "")
				};
				nInitialField = appendFields(fields);
			}

			public EneDesacPc()
			{
				// Only the definition name differs from EneDesacMt; the field layout and offsets
				// are identical.
				this("ene_desac_pc", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getConsumo()
				throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsConsumo()
			{
				try{ return this.getConsumo() != null;}catch(InvalidRequest ex){ return false; }
			}

			public String getEnergia()
				throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 1], false);
			}

			public boolean existsEnergia()
			{
				try{ return this.getEnergia() != null;}catch(InvalidRequest ex){ return false; }
			}

			public Long getNumHora()
				throws InvalidRequest
			{
				// Offset 2, num_hora, the only Long in this entry.
				return (Long) readFieldValue(fields[nInitialField + 2], false);
			}

			public boolean existsNumHora()
			{
				try{ return this.getNumHora() != null;}catch(InvalidRequest ex){ return false; }
			}

			public String getPotencia()
				throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 3], false);
			}

			public boolean existsPotencia()
			{
				try{ return this.getPotencia() != null;}catch(InvalidRequest ex){ return false; }
			}

		}

		/**
		 * Repeatable entry named ene_desac_mt, laid out exactly like EneDesacPc, with offsets 0 to
		 * 3 for consumo, energia, num_hora and potencia.
		 */
		public static class EneDesacMt extends ExchangeStructure3
		{
			private int nInitialField;
			protected EneDesacMt(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = {
					new ExchangeVariable_String("consumo", ""),
					new ExchangeVariable_String("energia", ""),
					new ExchangeVariable_Long("num_hora", ""),
					new ExchangeVariable_String("potencia", "")
				};
				nInitialField = appendFields(fields);
			}

			public EneDesacMt()
			{
				this("ene_desac_mt", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getConsumo()
				throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsConsumo()
			{
				try{ return this.getConsumo() != null;}catch(InvalidRequest ex){ return false; }
			}

			public String getEnergia()
				throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 1], false);
			}

			public boolean existsEnergia()
			{
				try{ return this.getEnergia() != null;}catch(InvalidRequest ex){ return false; }
			}

			public Long getNumHora()
				throws InvalidRequest
			{
				// Offset 2, num_hora, read as Long, the same as in EneDesacPc.
				return (Long) readFieldValue(fields[nInitialField + 2], false);
			}

			public boolean existsNumHora()
			{
				try{ return this.getNumHora() != null;}catch(InvalidRequest ex){ return false; }
			}

			public String getPotencia()
				throws InvalidRequest
			{
				return (String) readFieldValue(fields[nInitialField + 3], false);
			}

			public boolean existsPotencia()
			{
				try{ return this.getPotencia() != null;}catch(InvalidRequest ex){ return false; }
			}

		}

		/**
		 * Single node named observaciones. It holds one simple variable, desc_observ, and five
		 * single child structures at complex offsets 0 to 4.
		 */
		public static class Observaciones extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
			protected Observaciones(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String("desc_observ", "")
				};
				// desc_observ is the only simple definition, so getDescObserv reads offset 0 of
				// the inherited simpleDefinitions.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				// Order fixes the offsets: +0 pos_escalones, +1 pot_max_temp, +2 carga_exp_vap, +3
				// banda_regul, +4 auxiliares. All five are registered as not repeatable and are
				// read as instance 0.
				ExchangeStructure[] complexDefinitions = { new PosEscalones(), new PotMaxTemp(), new CargaExpVap(), new BandaRegul(), new Auxiliares() };
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Observaciones()
			{
				this("observaciones", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public PosEscalones getPosEscalones()
				throws InvalidRequest
			{
				// Reads the single pos_escalones child at offset 0.
				return (PosEscalones) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);

			}

			public boolean existsPosEscalones()
			{
				try{ return this.getPosEscalones() != null;}catch(InvalidRequest ex){ return false; }
			}

			public PotMaxTemp getPotMaxTemp()
				throws InvalidRequest
			{
				return (PotMaxTemp) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);

			}

			public boolean existsPotMaxTemp()
			{
				try{ return this.getPotMaxTemp() != null;}catch(InvalidRequest ex){ return false; }
			}

			public CargaExpVap getCargaExpVap()
				throws InvalidRequest
			{
				return (CargaExpVap) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);

			}

			public boolean existsCargaExpVap()
			{
				try{ return this.getCargaExpVap() != null;}catch(InvalidRequest ex){ return false; }
			}

			public BandaRegul getBandaRegul()
				throws InvalidRequest
			{
				return (BandaRegul) readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);

			}

			public boolean existsBandaRegul()
			{
				try{ return this.getBandaRegul() != null;}catch(InvalidRequest ex){ return false; }
			}

			public Auxiliares getAuxiliares()
				throws InvalidRequest
			{
				return (Auxiliares) readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);

			}

			public boolean existsAuxiliares()
			{
				try{ return this.getAuxiliares() != null;}catch(InvalidRequest ex){ return false; }
			}

			public String getDescObserv()
				throws InvalidRequest
			{
				// Reads desc_observ from simple offset 0, which sits apart from the five complex
				// children and their offsets.
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsDescObserv()
			{
				try{ return this.getDescObserv() != null;}catch(InvalidRequest ex){ return false; }
			}

			/**
			 * Single child named pos_escalones with comentario as a String at offset 0 and si_no
			 * as a Long at offset 1.
			 */
			public static class PosEscalones extends ExchangeStructure3
			{
				private int nInitialField;
				protected PosEscalones(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields = {
						new ExchangeVariable_String("comentario", ""),
						new ExchangeVariable_Long("si_no", "")
					};
					nInitialField = appendFields(fields);
				}

				public PosEscalones()
				{
					this("pos_escalones", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public String getComentario()
					throws InvalidRequest
				{
					return (String) readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsComentario()
				{
					try{ return this.getComentario() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Long getSiNo()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 1], false);
				}

				public boolean existsSiNo()
				{
					try{ return this.getSiNo() != null;}catch(InvalidRequest ex){ return false; }
				}

			}

			/**
			 * Single child named pot_max_temp in which both comentario and potencia are Strings.
			 * Auxiliares instead declares potencia as a Double.
			 */
			public static class PotMaxTemp extends ExchangeStructure3
			{
				private int nInitialField;
				protected PotMaxTemp(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields = {
						new ExchangeVariable_String("comentario", ""),
						new ExchangeVariable_String("potencia", "")
					};
					nInitialField = appendFields(fields);
				}

				public PotMaxTemp()
				{
					this("pot_max_temp", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public String getComentario()
					throws InvalidRequest
				{
					return (String) readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsComentario()
				{
					try{ return this.getComentario() != null;}catch(InvalidRequest ex){ return false; }
				}

				public String getPotencia()
					throws InvalidRequest
				{
					return (String) readFieldValue(fields[nInitialField + 1], false);
				}

				public boolean existsPotencia()
				{
					try{ return this.getPotencia() != null;}catch(InvalidRequest ex){ return false; }
				}

			}

			/**
			 * Single child named carga_exp_vap. Its order differs from the siblings: aplica, a
			 * Long, is at offset 0 and comentario at offset 1.
			 */
			public static class CargaExpVap extends ExchangeStructure3
			{
				private int nInitialField;
				protected CargaExpVap(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields = {
						new ExchangeVariable_Long("aplica", ""),
						new ExchangeVariable_String("comentario", "")
					};
					nInitialField = appendFields(fields);
				}

				public CargaExpVap()
				{
					this("carga_exp_vap", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Long getAplica()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsAplica()
				{
					try{ return this.getAplica() != null;}catch(InvalidRequest ex){ return false; }
				}

				public String getComentario()
					throws InvalidRequest
				{
					return (String) readFieldValue(fields[nInitialField + 1], false);
				}

				public boolean existsComentario()
				{
					try{ return this.getComentario() != null;}catch(InvalidRequest ex){ return false; }
				}

			}

			/**
			 * Single child named banda_regul with two Double fields, pot_desde at offset 0 and
			 * pot_hasta at offset 1.
			 */
			public static class BandaRegul extends ExchangeStructure3
			{
				private int nInitialField;
				protected BandaRegul(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields = {
						new ExchangeVariable_Double("pot_desde", ""),
						new ExchangeVariable_Double("pot_hasta", "")
					};
					nInitialField = appendFields(fields);
				}

				public BandaRegul()
				{
					this("banda_regul", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Double getPotDesde()
					throws InvalidRequest
				{
					return (Double) readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsPotDesde()
				{
					try{ return this.getPotDesde() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Double getPotHasta()
					throws InvalidRequest
				{
					return (Double) readFieldValue(fields[nInitialField + 1], false);
				}

				public boolean existsPotHasta()
				{
					try{ return this.getPotHasta() != null;}catch(InvalidRequest ex){ return false; }
				}

			}

			/**
			 * Single child named auxiliares with comentario as a String at offset 0 and potencia
			 * as a Double at offset 1.
			 */
			public static class Auxiliares extends ExchangeStructure3
			{
				private int nInitialField;
				protected Auxiliares(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields = {
						new ExchangeVariable_String("comentario", ""),
						new ExchangeVariable_Double("potencia", "")
					};
					nInitialField = appendFields(fields);
				}

				public Auxiliares()
				{
					this("auxiliares", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public String getComentario()
					throws InvalidRequest
				{
					return (String) readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsComentario()
				{
					try{ return this.getComentario() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Double getPotencia()
					throws InvalidRequest
				{
					// Cast to Double because this structure declares potencia with
					// ExchangeVariable_Double, unlike the String potencia of PotMaxTemp and the
					// EneDesac entries.
					return (Double) readFieldValue(fields[nInitialField + 1], false);
				}

				public boolean existsPotencia()
				{
					try{ return this.getPotencia() != null;}catch(InvalidRequest ex){ return false; }
				}

			}

		}

		/**
		 * Single node named preavisos whose only content is the repeatable preaviso list.
		 */
		public static class Preavisos extends ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected Preavisos(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions = { new Preaviso() };
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Preavisos()
			{
				this("preavisos", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public int getPreavisoCount()
				throws InvalidRequest
			{
				// Number of preaviso entries, which bounds the index for getPreaviso.
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Preaviso getPreaviso(int nIndex)
				throws InvalidRequest
			{
				// Returns the nIndex-th Preaviso. Valid indexes run from 0 to getPreavisoCount()
				// minus 1.
				return (Preaviso) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);

			}

			public boolean existsPreaviso()
			{
				// True only when the count is above 0; an InvalidRequest while counting also gives
				// false.
				try{ return this.getPreavisoCount() > 0;}catch(InvalidRequest ex){ return false; }
			}

			/**
			 * Repeatable entry named preaviso with five fields. delete_row, id_pafu_preaviso and
			 * optimist_lock are Longs, while des_preaviso and tipo_arranque are Strings.
			 */
			public static class Preaviso extends ExchangeStructure3
			{
				private int nInitialField;
				protected Preaviso(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					// Offsets follow this array: delete_row 0, des_preaviso 1, id_pafu_preaviso 2,
					// optimist_lock 3, tipo_arranque 4.
					ExchangeVariable[] fields = {
						new ExchangeVariable_Long("delete_row", ""),
						new ExchangeVariable_String("des_preaviso", ""),
						new ExchangeVariable_Long("id_pafu_preaviso", ""),
						new ExchangeVariable_Long("optimist_lock", ""),
						new ExchangeVariable_String("tipo_arranque", "")
					};
					nInitialField = appendFields(fields);
				}

				public Preaviso()
				{
					// Repeatable is true, which matches the count-and-index access in Preavisos.
					this("preaviso", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public Long getDeleteRow()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 0], false);
				}

				public boolean existsDeleteRow()
				{
					try{ return this.getDeleteRow() != null;}catch(InvalidRequest ex){ return false; }
				}

				public String getDesPreaviso()
					throws InvalidRequest
				{
					return (String) readFieldValue(fields[nInitialField + 1], false);
				}

				public boolean existsDesPreaviso()
				{
					try{ return this.getDesPreaviso() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Long getIdPafuPreaviso()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 2], false);
				}

				public boolean existsIdPafuPreaviso()
				{
					try{ return this.getIdPafuPreaviso() != null;}catch(InvalidRequest ex){ return false; }
				}

				public Long getOptimistLock()
					throws InvalidRequest
				{
					return (Long) readFieldValue(fields[nInitialField + 3], false);
				}

				public boolean existsOptimistLock()
				{
					try{ return this.getOptimistLock() != null;}catch(InvalidRequest ex){ return false; }
				}

				public String getTipoArranque()
					throws InvalidRequest
				{
					return (String) readFieldValue(fields[nInitialField + 4], false);
				}

				public boolean existsTipoArranque()
				{
					try{ return this.getTipoArranque() != null;}catch(InvalidRequest ex){ return false; }
				}

			}

		}

	}
}
