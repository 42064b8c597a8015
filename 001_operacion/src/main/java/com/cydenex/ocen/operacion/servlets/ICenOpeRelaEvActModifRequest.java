/*
 * Describes the shape of a CenOpeRelaEvActModif request as a tree of ExchangeStructure3 nodes and
 * gives typed, read-only access to it. The root holds one nodoDatos, which declares 31 scalar
 * variables and seven child structures, two of which nest further. Each constructor appends its
 * variable and child definitions to the superclass and keeps the base index that the append
 * returns. The public no-argument constructor then names the node, passes its repeatable flag and
 * installs a StructureArrangerNudeImpl2. Accessors read at base index plus a fixed offset and cast
 * to the Java type of the matching definition, and every exists method turns an InvalidRequest
 * into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request contract that joins Request and IValidable with read access to the single nodoDatos
 * node. The nested classes below define that node and everything under it.
 */
public interface ICenOpeRelaEvActModifRequest
	extends Request, IValidable {

	/**
	 * Throws InvalidRequest when the node cannot be read; callers that only need to know whether
	 * it is there can use existsNodoDatos, which does not throw.
	 */
	public NodoDatos getNodoDatos () throws InvalidRequest;

	public boolean existsNodoDatos ();

	/**
	 * Root structure of the tree. It appends no scalar variables of its own, only one complex
	 * definition, NodoDatos, so all request values are reached through getNodoDatos.
	 */
	class __CenOpeRelaEvActModif__ extends ExchangeStructure3 {
		/**
		 * Base position returned by appendComplexDefinitions. Accessors add a fixed offset to it
		 * rather than assuming the child sits at position 0.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Held per instance, so each instance keeps its own Session. The anonymous subclass
		 * overrides initialValue to hand out a fresh Session.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Only registers the child definitions. It installs no arranger, so building through this
		 * constructor alone leaves that step to the caller.
		 */
		protected __CenOpeRelaEvActModif__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new NodoDatos()
			};
			// The returned index is the position of the first appended definition; getNodoDatos
			// adds 0 to it because NodoDatos is the first and only entry of the array above.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Passes the structure name together with false for both bRepeatable and bMandatory, which
		 * is why the root exposes a single getter rather than a count and an index.
		 */
		public __CenOpeRelaEvActModif__() {
			this("CenOpeRelaEvActModif", false, false);
			// Runs after this(...) has appended the definitions, so the arranger is handed a
			// structure whose children are already registered.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the SESSION of this instance only.
		 */
		void writeSession (Session session) {
			SESSION = session;
		}

		/**
		 * Returns whatever SESSION currently refers to: the instance created with the object, or
		 * the last one passed to writeSession.
		 */
		Session readSession () {
			return SESSION;
		}

		/**
		 * Reads instance 0 of the complex definition at base+0 and casts it to NodoDatos.
		 * nodoDatos is declared non-repeatable, so only that first instance is read.
		 */
		public NodoDatos getNodoDatos () throws InvalidRequest {
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		/**
		 * Converts the throwing getter into a probe. A null instance and an InvalidRequest both
		 * give false, so a true result guarantees that getNodoDatos returned a non-null node on
		 * this call.
		 */
		public boolean existsNodoDatos () {
			try {
				return getNodoDatos() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/**
	 * Main data node. It tracks two independent base indexes, one for the scalar variables read
	 * through readFieldValue and one for the seven child structures read through
	 * readFinalStructureForRead.
	 */
	class NodoDatos extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// The position of each entry in this array is what the getters below rely on. Offsets
			// 0 to 30 follow this order, so prioridad, the last entry, is read at offset 30.
			// Inserting or removing an entry in the middle shifts every later getter onto the
			// wrong definition.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_rela_ev_act", "", true),
				new ExchangeVariable_String("cod_tipo_apunte", "", true),
				new ExchangeVariable_String("cod_tipo_generacion", "", true),
				new ExchangeVariable_String("des_nombre_ev_act", "", true),
				new ExchangeVariable_String("cod_instalacion", "", true),
				new ExchangeVariable_String("cod_nodo_asociado", ""),
				new ExchangeVariable_String("des_plantilla", ""),
				new ExchangeVariable_Boolean("ind_activado", "", true),
				new ExchangeVariable_Boolean("ind_relevante", "", true),
				new ExchangeVariable_Boolean("ind_anomalia", "", true),
				new ExchangeVariable_Boolean("ind_anomalia_auto", "", true),
				new ExchangeVariable_String("cod_equipo_afectado", ""),
				new ExchangeVariable_Long("optimist_lock", "", true),
				new ExchangeVariable_Long("id_comun_formula", "", true),
				new ExchangeVariable_Long("val_operador", "validación operador"),
				new ExchangeVariable_String("cod_tipo_ev_act", ""),
				new ExchangeVariable_Long("sms", ""),
				new ExchangeVariable_Boolean("bloq_mensual", "", true),
				new ExchangeVariable_Boolean("ind_anomalia_obli", "", true),
				new ExchangeVariable_String("cod_tipo_odc", ""),
				new ExchangeVariable_Boolean("iae", ""),
				new ExchangeVariable_String("tipo_alarma", ""),
				new ExchangeVariable_String("subtipo_alarma", ""),
				new ExchangeVariable_Boolean("doce", ""),
				new ExchangeVariable_Boolean("alarma_com", ""),
				new ExchangeVariable_Boolean("activo", ""),
				new ExchangeVariable_Boolean("activo_consulta", ""),
				new ExchangeVariable_Long("ind_adm", ""),
				new ExchangeVariable_Long("ind_vege", ""),
				new ExchangeVariable_Long("ind_email_auto", ""),
				new ExchangeVariable_String("prioridad", "")
			};
			// Base index of the first scalar definition. Every scalar getter reads
			// simpleDefinitions at this base plus its offset.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// Child order sets the complex offsets: DatosComunes +0, DatosPropios +1, ParamInfo
			// +2, Formula +3, RefFormulador +4, DatosRelaTipo +5, DatosAdm +6. Reordering here
			// requires changing those offsets too.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new DatosComunes(),
				new DatosPropios(),
				new ParamInfo(),
				new Formula(),
				new RefFormulador(),
				new DatosRelaTipo(),
				new DatosAdm()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public NodoDatos() {
			// The name is nodoDatos and the flags are false, false, so the node is read as a
			// single instance.
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * datos_comunes is built with bRepeatable true, so this returns how many instances are
		 * present, and they are read one by one through getDatosComunes.
		 */
		public int getDatosComunesCount () throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		/**
		 * n is passed straight to readInstance with no range check of its own; any bounds handling
		 * comes from readInstance.
		 */
		public DatosComunes getDatosComunes (int n) throws InvalidRequest {
			return (DatosComunes)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
		}

		/**
		 * For repeatable children, existence means a count above zero rather than a non-null
		 * instance. Zero instances and an InvalidRequest both give false.
		 */
		public boolean existsDatosComunes () {
			try {
				return getDatosComunesCount() > 0;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * datos_propios is the second child, offset 1, and is repeatable like datos_comunes.
		 */
		public int getDatosPropiosCount () throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount();
		}

		public DatosPropios getDatosPropios (int n) throws InvalidRequest {
			return (DatosPropios)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(n);
		}

		public boolean existsDatosPropios () {
			try {
				return getDatosPropiosCount() > 0;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * param_info is at offset 2 and repeatable, so it is read through a count and an index.
		 */
		public int getParamInfoCount () throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+2).readInstanceCount();
		}

		public ParamInfo getParamInfo (int n) throws InvalidRequest {
			return (ParamInfo)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(n);
		}

		public boolean existsParamInfo () {
			try {
				return getParamInfoCount() > 0;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * formula is at offset 3 and repeatable; the same count-then-index pattern applies.
		 */
		public int getFormulaCount () throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+3).readInstanceCount();
		}

		public Formula getFormula (int n) throws InvalidRequest {
			return (Formula)readFinalStructureForRead(nInitialComplexDefinition+3).readInstance(n);
		}

		public boolean existsFormula () {
			try {
				return getFormulaCount() > 0;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * refFormulador is built non-repeatable, so only instance 0 at offset 4 is read and there
		 * is no count accessor.
		 */
		public RefFormulador getRefFormulador () throws InvalidRequest {
			return (RefFormulador)readFinalStructureForRead(nInitialComplexDefinition+4).readInstance(0);
		}

		public boolean existsRefFormulador () {
			try {
				return getRefFormulador() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * datos_rela_tipo is single at offset 5; its repeatable content sits one level deeper, in
		 * RelaTipo.
		 */
		public DatosRelaTipo getDatosRelaTipo () throws InvalidRequest {
			return (DatosRelaTipo)readFinalStructureForRead(nInitialComplexDefinition+5).readInstance(0);
		}

		public boolean existsDatosRelaTipo () {
			try {
				return getDatosRelaTipo() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * datos_adm is the last child at offset 6 and is read as a single instance.
		 */
		public DatosAdm getDatosAdm () throws InvalidRequest {
			return (DatosAdm)readFinalStructureForRead(nInitialComplexDefinition+6).readInstance(0);
		}

		public boolean existsDatosAdm () {
			try {
				return getDatosAdm() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Reads the scalar at offset 0 with false as the second argument and casts to Long,
		 * matching the ExchangeVariable_Long used for id_rela_ev_act. If a definition's type
		 * changes, the cast here must change with it.
		 */
		public Long getIdRelaEvAct () throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		/**
		 * Same probe pattern as the structure checks: a null value and an InvalidRequest both give
		 * false.
		 */
		public boolean existsIdRelaEvAct () {
			try {
				return getIdRelaEvAct() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 1. Strings are cast from the same readFieldValue call; only the offset and the
		 * cast differ between scalar getters.
		 */
		public String getCodTipoApunte () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}

		public boolean existsCodTipoApunte () {
			try {
				return getCodTipoApunte() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodTipoGeneracion () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
		}

		public boolean existsCodTipoGeneracion () {
			try {
				return getCodTipoGeneracion() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getDesNombreEvAct () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
		}

		public boolean existsDesNombreEvAct () {
			try {
				return getDesNombreEvAct() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodInstalacion () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
		}

		public boolean existsCodInstalacion () {
			try {
				return getCodInstalacion() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodNodoAsociado () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
		}

		public boolean existsCodNodoAsociado () {
			try {
				return getCodNodoAsociado() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getDesPlantilla () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
		}

		public boolean existsDesPlantilla () {
			try {
				return getDesPlantilla() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 7, the first of the Boolean variables. It returns a boxed Boolean, so an absent
		 * value can come back as null rather than false.
		 */
		public Boolean getIndActivado () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
		}

		public boolean existsIndActivado () {
			try {
				return getIndActivado() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getIndRelevante () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
		}

		public boolean existsIndRelevante () {
			try {
				return getIndRelevante() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getIndAnomalia () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
		}

		public boolean existsIndAnomalia () {
			try {
				return getIndAnomalia() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getIndAnomaliaAuto () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
		}

		public boolean existsIndAnomaliaAuto () {
			try {
				return getIndAnomaliaAuto() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodEquipoAfectado () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
		}

		public boolean existsCodEquipoAfectado () {
			try {
				return getCodEquipoAfectado() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 12, a Long definition declared with the extra true argument, read the same way as
		 * the others.
		 */
		public Long getOptimistLock () throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
		}

		public boolean existsOptimistLock () {
			try {
				return getOptimistLock() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getIdComunFormula () throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
		}

		public boolean existsIdComunFormula () {
			try {
				return getIdComunFormula() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 14. This is the only definition in the array with a non-empty second constructor
		 * argument; the getter reads it like any other Long.
		 */
		public Long getValOperador () throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], false);
		}

		public boolean existsValOperador () {
			try {
				return getValOperador() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodTipoEvAct () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15], false);
		}

		public boolean existsCodTipoEvAct () {
			try {
				return getCodTipoEvAct() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Long getSms () throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+16], false);
		}

		public boolean existsSms () {
			try {
				return getSms() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getBloqMensual () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+17], false);
		}

		public boolean existsBloqMensual () {
			try {
				return getBloqMensual() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getIndAnomaliaObli () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+18], false);
		}

		public boolean existsIndAnomaliaObli () {
			try {
				return getIndAnomaliaObli() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodTipoOdc () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+19], false);
		}

		public boolean existsCodTipoOdc () {
			try {
				return getCodTipoOdc() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getIae () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+20], false);
		}

		public boolean existsIae () {
			try {
				return getIae() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getTipoAlarma () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+21], false);
		}

		public boolean existsTipoAlarma () {
			try {
				return getTipoAlarma() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getSubtipoAlarma () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+22], false);
		}

		public boolean existsSubtipoAlarma () {
			try {
				return getSubtipoAlarma() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getDoce () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+23], false);
		}

		public boolean existsDoce () {
			try {
				return getDoce() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getAlarmaCom () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+24], false);
		}

		public boolean existsAlarmaCom () {
			try {
				return getAlarmaCom() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getActivo () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+25], false);
		}

		public boolean existsActivo () {
			try {
				return getActivo() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		public Boolean getActivoConsulta () throws InvalidRequest {
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+26], false);
		}

		public boolean existsActivoConsulta () {
			try {
				return getActivoConsulta() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Unlike the Long getters above, this passes true to readFieldValue and unboxes the result
		 * to a primitive long, so callers get a plain number rather than a nullable Long.
		 */
		public long getIndAdm () throws InvalidRequest {
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+27], true)).longValue();
		}

		/**
		 * Does not compare with null. It reports true whenever getIndAdm completes and false only
		 * when InvalidRequest is thrown.
		 */
		public boolean existsIndAdm () {
			try {
				getIndAdm();
				return true;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 28, read the same way as getIndAdm: flag true and unboxed to long.
		 */
		public long getIndVege () throws InvalidRequest {
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+28], true)).longValue();
		}

		/**
		 * Like existsIndAdm, this only tests whether the read completes without InvalidRequest.
		 */
		public boolean existsIndVege () {
			try {
				getIndVege();
				return true;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 29, the last of the three primitive-long getters.
		 */
		public long getIndEmailAuto () throws InvalidRequest {
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+29], true)).longValue();
		}

		/**
		 * The existence result rests only on the absence of InvalidRequest, as in the two methods
		 * above.
		 */
		public boolean existsIndEmailAuto () {
			try {
				getIndEmailAuto();
				return true;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Reads the nodoDatos scalar prioridad at offset 30. DatosAdm declares its own prioridad,
		 * which is a separate definition with a separate getter, so the two values are never read
		 * from each other.
		 */
		public String getPrioridad () throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+30], false);
		}

		public boolean existsPrioridad () {
			try {
				return getPrioridad() != null;
			}
			catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Repeatable leaf with two Long fields. Leaf structures register their variables through
		 * appendFields and read them from the fields array, not from simpleDefinitions.
		 */
		public static class DatosComunes extends ExchangeStructure3 {
			private int nInitialField;

			protected DatosComunes(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_rela_datos_comunes", "", true),
					new ExchangeVariable_Long("ind_obligatorio", "", true)
				};
				// Base index for this structure's fields; the getters read fields at this base
				// plus 0 and 1.
				nInitialField = appendFields(fields);
			}

			public DatosComunes() {
				// bRepeatable is true here, which matches the count and indexed getters NodoDatos
				// offers for datos_comunes.
				this("datos_comunes", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * fields here is the array visible to the class, not the constructor's local of the
			 * same name, which is out of scope in this method.
			 */
			public Long getIdRelaDatosComunes () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+0], false);
			}

			public boolean existsIdRelaDatosComunes () {
				try {
					return getIdRelaDatosComunes() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * ind_obligatorio is also declared in DatosPropios at offset 5. Each structure holds
			 * its own definition, so this getter only ever sees the datos_comunes value.
			 */
			public Long getIndObligatorio () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+1], false);
			}

			public boolean existsIndObligatorio () {
				try {
					return getIndObligatorio() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
		}

		/**
		 * Repeatable entry with eight scalar fields plus one nested nodoPerfil child. It keeps
		 * separate base indexes for fields and child structures, like NodoDatos does.
		 */
		public static class DatosPropios extends ExchangeStructure3 {
			private int nInitialField;
			private int nInitialComplexDefinition;

			protected DatosPropios(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Field offsets 0 to 7 follow this order, with num_orden last at 7; the getters
				// below depend on it.
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("cod_tipo_campo", "", true),
					new ExchangeVariable_String("cod_tipo_enum", ""),
					new ExchangeVariable_String("cod_unidad", "", true),
					new ExchangeVariable_String("des_campo_propio", "", true),
					new ExchangeVariable_Long("ind_descripcion", "", true),
					new ExchangeVariable_Long("ind_obligatorio", "", true),
					new ExchangeVariable_Long("ind_reperibilita", ""),
					new ExchangeVariable_Long("num_orden", "", true)
				};
				// Fields are appended before the child definitions; each call's returned base is
				// kept separately, so the two kinds are addressed independently.
				nInitialField = appendFields(fields);
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new NodoPerfil()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public DatosPropios() {
				this("datos_propios", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getCodTipoCampo () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+0], false);
			}

			public boolean existsCodTipoCampo () {
				try {
					return getCodTipoCampo() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodTipoEnum () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+1], false);
			}

			public boolean existsCodTipoEnum () {
				try {
					return getCodTipoEnum() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodUnidad () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+2], false);
			}

			public boolean existsCodUnidad () {
				try {
					return getCodUnidad() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getDesCampoPropio () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+3], false);
			}

			public boolean existsDesCampoPropio () {
				try {
					return getDesCampoPropio() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getIndDescripcion () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+4], false);
			}

			public boolean existsIndDescripcion () {
				try {
					return getIndDescripcion() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getIndObligatorio () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+5], false);
			}

			public boolean existsIndObligatorio () {
				try {
					return getIndObligatorio() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getIndReperibilita () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+6], false);
			}

			public boolean existsIndReperibilita () {
				try {
					return getIndReperibilita() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getNumOrden () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+7], false);
			}

			public boolean existsNumOrden () {
				try {
					return getNumOrden() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * nodoPerfil is non-repeatable, so only instance 0 of the child at offset 0 is read.
			 */
			public NodoPerfil getNodoPerfil () throws InvalidRequest {
				return (NodoPerfil)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
			}

			public boolean existsNodoPerfil () {
				try {
					return getNodoPerfil() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Wrapper with no fields whose only child is the repeatable perfil list. An id_perfil
			 * is reached through nodoDatos, then datos_propios[i], then nodoPerfil, then
			 * perfil[j].
			 */
			public static class NodoPerfil extends ExchangeStructure3 {
				private int nInitialComplexDefinition;

				protected NodoPerfil(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
						new Perfil()
					};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public NodoPerfil() {
					this("nodoPerfil", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Number of perfil entries under this nodoPerfil; getPerfil takes an index into
				 * the same list.
				 */
				public int getPerfilCount () throws InvalidRequest {
					return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
				}

				public Perfil getPerfil (int n) throws InvalidRequest {
					return (Perfil)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
				}

				public boolean existsPerfil () {
					try {
						return getPerfilCount() > 0;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}

				/**
				 * Repeatable leaf holding a single Long, id_perfil, at field offset 0.
				 */
				public static class Perfil extends ExchangeStructure3 {
					private int nInitialField;

					protected Perfil(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);
						ExchangeVariable[] fields = new ExchangeVariable[] {
							new ExchangeVariable_Long("id_perfil", "", true)
						};
						nInitialField = appendFields(fields);
					}

					public Perfil() {
						this("perfil", true, false);
						writeArranger(new StructureArrangerNudeImpl2(this));
					}

					public Long getIdPerfil () throws InvalidRequest {
						return (Long)readFieldValue(fields[nInitialField+0], false);
					}

					public boolean existsIdPerfil () {
						try {
							return getIdPerfil() != null;
						}
						catch (InvalidRequest ex) {
							return false;
						}
					}
				}
			}
		}

		/**
		 * Repeatable leaf with three fields. ind_descripcion is a Boolean here but a Long in
		 * DatosPropios, so getIndDescripcion returns a different type depending on the structure.
		 */
		public static class ParamInfo extends ExchangeStructure3 {
			private int nInitialField;

			protected ParamInfo(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("cod_param_info", "", true),
					new ExchangeVariable_Boolean("ind_descripcion", ""),
					new ExchangeVariable_Long("num_orden", "", true)
				};
				nInitialField = appendFields(fields);
			}

			public ParamInfo() {
				this("param_info", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getCodParamInfo () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+0], false);
			}

			public boolean existsCodParamInfo () {
				try {
					return getCodParamInfo() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public Boolean getIndDescripcion () throws InvalidRequest {
				return (Boolean)readFieldValue(fields[nInitialField+1], false);
			}

			public boolean existsIndDescripcion () {
				try {
					return getIndDescripcion() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getNumOrden () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+2], false);
			}

			public boolean existsNumOrden () {
				try {
					return getNumOrden() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
		}

		/**
		 * Repeatable leaf with eight fields, all read with flag false into boxed String, Long or
		 * Boolean values.
		 */
		public static class Formula extends ExchangeStructure3 {
			private int nInitialField;

			protected Formula(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("cod_operador", "", true),
					new ExchangeVariable_String("cod_operador_f", "", true),
					new ExchangeVariable_String("des_operando", "", true),
					new ExchangeVariable_String("des_operando_f", "", true),
					new ExchangeVariable_String("des_sql", ""),
					new ExchangeVariable_Long("id_formula", ""),
					new ExchangeVariable_Long("id_parametro", "", true),
					new ExchangeVariable_Boolean("inicio_indisp", "", true)
				};
				nInitialField = appendFields(fields);
			}

			public Formula() {
				this("formula", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getCodOperador () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+0], false);
			}

			public boolean existsCodOperador () {
				try {
					return getCodOperador() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getCodOperadorF () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+1], false);
			}

			public boolean existsCodOperadorF () {
				try {
					return getCodOperadorF() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getDesOperando () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+2], false);
			}

			public boolean existsDesOperando () {
				try {
					return getDesOperando() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getDesOperandoF () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+3], false);
			}

			public boolean existsDesOperandoF () {
				try {
					return getDesOperandoF() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getDesSql () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+4], false);
			}

			public boolean existsDesSql () {
				try {
					return getDesSql() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * id_formula is declared without the extra third argument that id_parametro carries;
			 * both are read the same way and may come back null.
			 */
			public Long getIdFormula () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+5], false);
			}

			public boolean existsIdFormula () {
				try {
					return getIdFormula() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public Long getIdParametro () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+6], false);
			}

			public boolean existsIdParametro () {
				try {
					return getIdParametro() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public Boolean getInicioIndisp () throws InvalidRequest {
				return (Boolean)readFieldValue(fields[nInitialField+7], false);
			}

			public boolean existsInicioIndisp () {
				try {
					return getInicioIndisp() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
		}

		/**
		 * Single-instance leaf with one Long field, cod_for, read at offset 0.
		 */
		public static class RefFormulador extends ExchangeStructure3 {
			private int nInitialField;

			protected RefFormulador(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("cod_for", "")
				};
				nInitialField = appendFields(fields);
			}

			public RefFormulador() {
				this("refFormulador", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Long getCodFor () throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+0], false);
			}

			public boolean existsCodFor () {
				try {
					return getCodFor() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
		}

		/**
		 * Non-repeatable wrapper with no fields whose only child is the repeatable rela_tipo list,
		 * read by count and index.
		 */
		public static class DatosRelaTipo extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected DatosRelaTipo(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new RelaTipo()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public DatosRelaTipo() {
				this("datos_rela_tipo", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public int getRelaTipoCount () throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}

			public RelaTipo getRelaTipo (int n) throws InvalidRequest {
				return (RelaTipo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
			}

			public boolean existsRelaTipo () {
				try {
					return getRelaTipoCount() > 0;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Repeatable leaf holding one String field, cod_rela_tipo.
			 */
			public static class RelaTipo extends ExchangeStructure3 {
				private int nInitialField;

				protected RelaTipo(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields = new ExchangeVariable[] {
						new ExchangeVariable_String("cod_rela_tipo", "")
					};
					nInitialField = appendFields(fields);
				}

				public RelaTipo() {
					this("rela_tipo", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public String getCodRelaTipo () throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField+0], false);
				}

				public boolean existsCodRelaTipo () {
					try {
						return getCodRelaTipo() != null;
					}
					catch (InvalidRequest ex) {
						return false;
					}
				}
			}
		}

		/**
		 * Single-instance leaf with four String fields. Its prioridad at offset 3 is separate from
		 * the nodoDatos scalar of the same name.
		 */
		public static class DatosAdm extends ExchangeStructure3 {
			private int nInitialField;

			protected DatosAdm(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("codigo_intervencion", ""),
					new ExchangeVariable_String("efecto_instalacion", ""),
					new ExchangeVariable_String("grupo_intervencion", ""),
					new ExchangeVariable_String("prioridad", "")
				};
				nInitialField = appendFields(fields);
			}

			public DatosAdm() {
				this("datos_adm", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public String getCodigoIntervencion () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+0], false);
			}

			public boolean existsCodigoIntervencion () {
				try {
					return getCodigoIntervencion() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getEfectoInstalacion () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+1], false);
			}

			public boolean existsEfectoInstalacion () {
				try {
					return getEfectoInstalacion() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			public String getGrupoIntervencion () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+2], false);
			}

			public boolean existsGrupoIntervencion () {
				try {
					return getGrupoIntervencion() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Reads this structure's own prioridad at field offset 3. It has no link to
			 * NodoDatos.getPrioridad, which reads simpleDefinitions at offset 30.
			 */
			public String getPrioridad () throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+3], false);
			}

			public boolean existsPrioridad () {
				try {
					return getPrioridad() != null;
				}
				catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}
}
