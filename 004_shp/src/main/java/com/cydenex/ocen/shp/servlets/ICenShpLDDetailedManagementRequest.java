/*
 * Defines a typed, read-only view of a request describing one load or discharge process, built on
 * the framework's ExchangeStructure classes. The root structure registers seven child definitions
 * in a fixed order and keeps the index where they start. Each getter adds a constant offset to
 * that index, fetches the child definition and returns one instance or an indexed one. Each child
 * structure registers its own typed variables the same way and reads them back by start index plus
 * offset, casting to the variable's Java type. Array order in every constructor is therefore the
 * contract all getters depend on, and every accessor may throw InvalidRequest.
 */
package com.cydenex.ocen.shp.servlets;

/**
 * Combines the framework's Request and IValidable contracts with getters for one process record,
 * its before and after snapshots, its detail and three repeatable lists; each getter may throw
 * InvalidRequest instead of returning a value.
 */
public interface ICenShpLDDetailedManagementRequest extends isf.servlets.Request, isf.servlets.IValidable
{
	/**
	 * Single-occurrence sections: Process, ProcessBefore, ProcessAfter and Detail are each fetched
	 * without an index.
	 */
	Process getProcess() throws isf.servlets.InvalidRequest;
	ProcessBefore getProcessBefore() throws isf.servlets.InvalidRequest;
	ProcessAfter getProcessAfter() throws isf.servlets.InvalidRequest;
	Detail getDetail() throws isf.servlets.InvalidRequest;
	/**
	 * Repeatable sections come as count and index pairs, so a caller reads the count first and
	 * then asks for each entry by position; comments and document distribution entries follow the
	 * same pattern.
	 */
	int getFactCount() throws isf.servlets.InvalidRequest;
	Fact getFact(int cual) throws isf.servlets.InvalidRequest;
	int getCommentCount() throws isf.servlets.InvalidRequest;
	Comment getComment(int cual) throws isf.servlets.InvalidRequest;
	int getDocDistribCount() throws isf.servlets.InvalidRequest;
	DocDistrib getDocDistrib(int cual) throws isf.servlets.InvalidRequest;

	/**
	 * Root exchange structure that owns the seven child definitions; its accessors have the same
	 * names and signatures as the interface's getters.
	 */
	class __CenShpLDDetailedManagement__  extends isf.servlets.ExchangeStructure
	{
		/**
		 * Start index returned when the child definitions were registered; every accessor adds a
		 * fixed offset to it, and the constructor sets it before any getter can run.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Parameters arrive as (name, repeatable, mandatory) but reach super as (name, mandatory,
		 * repeatable), so callers must follow this constructor's order, not the superclass's.
		 */
		protected __CenShpLDDetailedManagement__(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			// Array position is each child's accessor offset: Process 0, ProcessBefore 1,
			// ProcessAfter 2, Detail 3, Fact 4, Comment 5, DocDistrib 6. Inserting or reordering
			// entries shifts every later offset and breaks the casts below.
			isf.servlets.ExchangeStructure complexDefinitions[] = {
					new Process(),
					new ProcessBefore(),
					new ProcessAfter(),
					new Detail(),
					new Fact(),
					new Comment(),
					new DocDistrib()
			};
			// Offsets are kept relative to the returned start rather than fixed at zero; with a
			// return of 2, getDetail would read definition 5 and getDocDistrib definition 8.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Public constructor names the root CenShpLDDetailedManagement, marks it neither
		 * repeatable nor mandatory and then installs the nude arranger; the protected constructor
		 * installs none.
		 */
		public __CenShpLDDetailedManagement__()
		{
			this("CenShpLDDetailedManagement",false,false);
			// The arranger is written only after this(...) returns, so it is attached to a
			// structure whose child definitions are already registered.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public Process getProcess() throws isf.servlets.InvalidRequest
		{
			// Reads only instance 0 of the definition at offset 0; the cast holds because that
			// slot was filled by the Process entry in the constructor array.
			return (Process)(readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public ProcessBefore getProcessBefore() throws isf.servlets.InvalidRequest
		{
			return (ProcessBefore)(readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0));
		}
		public ProcessAfter getProcessAfter() throws isf.servlets.InvalidRequest
		{
			return (ProcessAfter)(readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0));
		}
		public Detail getDetail() throws isf.servlets.InvalidRequest
		{
			return (Detail)(readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0));
		}
		/**
		 * Offset 4 is the Fact definition, which its own constructor marks repeatable, so this
		 * count and getFact below address the same list of instances.
		 */
		public int getFactCount() throws isf.servlets.InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 4).readInstanceCount();
		}
		/**
		 * cual is passed unchanged to readInstance, the same call the single-section getters make
		 * with 0; no range check is done here.
		 */
		public Fact getFact(int cual) throws isf.servlets.InvalidRequest
		{
			return (Fact)(readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(cual));
		}
		/**
		 * Offsets 5 and 6 pair Comment and DocDistrib with their counts in the same way offset 4
		 * pairs Fact.
		 */
		public int getCommentCount() throws isf.servlets.InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 5).readInstanceCount();
		}
		public Comment getComment(int cual) throws isf.servlets.InvalidRequest
		{
			return (Comment)(readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(cual));
		}
		public int getDocDistribCount() throws isf.servlets.InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 6).readInstanceCount();
		}
		public DocDistrib getDocDistrib(int cual) throws isf.servlets.InvalidRequest
		{
			return (DocDistrib)(readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(cual));
		}
	}

	/**
	 * Top-level process record with ten typed fields: identifier, load or discharge flag, vessel,
	 * cargo, country, port, current and scheduled volume, toller and an optimist_lock value.
	 */
	class Process extends isf.servlets.ExchangeStructure
	{
		/**
		 * Start index assigned by appendFields; each getter reads fields[nInitialField + k], where
		 * k is the entry's position in the constructor array.
		 */
		private int nInitialField;
		protected Process(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			// This local array exists only inside the constructor; the getters' fields refers to a
			// different member. Order here fixes each offset, e.g. volume is entry 6, so getVolume
			// reads offset 6.
			isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("id_process","Identificador de la carga o la descarga"),
					new isf.servlets.ExchangeVariable_String("LD_flag","L-load D-discharge"),
					new isf.servlets.ExchangeVariable_Long("id_vessel","identificador del buque"),
					new isf.servlets.ExchangeVariable_String("cargo","Número de cargo"),
					new isf.servlets.ExchangeVariable_String("country","Pais"),
					new isf.servlets.ExchangeVariable_Long("port","Puerto"),
					new isf.servlets.ExchangeVariable_Double("volume","Volumen de gas en tanques"),
					new isf.servlets.ExchangeVariable_Double("volume_scheduled","Volumen programado de gas en tanques"),
					new isf.servlets.ExchangeVariable_Long("toller","Identificador del toller"),
					new isf.servlets.ExchangeVariable_Long("optimist_lock","optimist carga o descarga")
			};
			// Stores the start index returned by appendFields; with a return of 3, getVolume would
			// read fields[9] and getOptimistLock fields[12].
			nInitialField = appendFields(fields);
		}
		public Process()
		{
			// Not repeatable and not mandatory, matching the root's single read of instance 0 for
			// this section.
			this("Process",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public Long getIdProcess() throws isf.servlets.InvalidRequest
		{
			// The Long cast relies on entry 0 being the ExchangeVariable_Long for id_process;
			// changing a variable's type means changing the matching getter's cast and return type
			// together.
			return (Long) readFieldValue(fields[nInitialField + 0],false);
		}
		/**
		 * Returns the flag as a raw String; no check against the L and D values named in its
		 * description is made here.
		 */
		public String getLDFlag() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
		public Long getIdVessel() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 2],false);
		}
		public String getCargo() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 3],false);
		}
		public String getCountry() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 4],false);
		}
		public Long getPort() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 5],false);
		}
		public Double getVolume() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 6],false);
		}
		public Double getVolumeScheduled() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 7],false);
		}
		public Long getToller() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 8],false);
		}
		public Long getOptimistLock() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 9],false);
		}
	}

	/**
	 * Snapshot taken before the process: nineteen fields at offsets 0 to 18 covering start dates,
	 * temperatures, vapour pressure, cooldown quantities with two manual flags, and purge data.
	 */
	class ProcessBefore extends isf.servlets.ExchangeStructure
	{
		private int nInitialField;
		protected ProcessBefore(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			// Dates such as date_before, laytime_start, begin_purge and end_purge are declared as
			// strings, so their getters return the text without parsing it.
			isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("id_proc_ld","Identificador del proceso"),
					new isf.servlets.ExchangeVariable_String("date_before","Fecha de Inicio"),
					new isf.servlets.ExchangeVariable_String("laytime_start","Inicio Tiempo de Plancha"),
					new isf.servlets.ExchangeVariable_Double("temperature","Temperatura"),
					new isf.servlets.ExchangeVariable_Double("steam_temp","Temperatura Vapor"),
					new isf.servlets.ExchangeVariable_Double("liquid_temp","Temperatura Liquido"),
					new isf.servlets.ExchangeVariable_Double("pressure","Presión Vapor"),
					new isf.servlets.ExchangeVariable_Double("cooldown_volume","Volumen de Cooldown"),
					new isf.servlets.ExchangeVariable_Double("cooldown_mass","Masa de Cooldown"),
					new isf.servlets.ExchangeVariable_Double("cooldown_energy","Energía de Cooldown"),
					new isf.servlets.ExchangeVariable_Boolean("Manual_vol_cooldown","Flag volumen de Cooldown"),
					new isf.servlets.ExchangeVariable_Boolean("Manual_ene_cooldown","Flag volumen de Cooldown"),
					new isf.servlets.ExchangeVariable_Double("cooldown_volume_scheduled","Volumen Programado de Cooldown"),
					new isf.servlets.ExchangeVariable_Long("optimist_lock","optimist descarga before"),
					new isf.servlets.ExchangeVariable_String("begin_purge","Fecha inicio de la Purga"),
					new isf.servlets.ExchangeVariable_String("end_purge","Fecha fin de la purga"),
					new isf.servlets.ExchangeVariable_Double("ng_purge","NG requerido para la purga"),
					new isf.servlets.ExchangeVariable_Long("final_pressure_purge","Presión Final de la Purga"),
					new isf.servlets.ExchangeVariable_Double("final_temp_purge","Temperatura final de la purga")
			};
			nInitialField = appendFields(fields);
		}
		public ProcessBefore()
		{
			// The structure name passed on is Process_Before, which differs from the class name.
			this("Process_Before",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public Long getIdProcLd() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 0],false);
		}
		public String getDateBefore() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
		public String getLaytimeStart() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 2],false);
		}
		public Double getTemperature() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 3],false);
		}
		public Double getSteamTemp() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 4],false);
		}
		public Double getLiquidTemp() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 5],false);
		}
		public Double getPressure() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 6],false);
		}
		public Double getCooldownVolume() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 7],false);
		}
		public Double getCooldownMass() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 8],false);
		}
		public Double getCooldownEnergy() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 9],false);
		}
		/**
		 * Reads the Boolean at offset 10; the second manual flag sits at offset 11, so swapping
		 * the two array entries would silently swap what these getters return.
		 */
		public Boolean getManualVolCooldown() throws isf.servlets.InvalidRequest
		{
			return (Boolean) readFieldValue(fields[nInitialField + 10],false);
		}
		public Boolean getManualEneCooldown() throws isf.servlets.InvalidRequest
		{
			return (Boolean) readFieldValue(fields[nInitialField + 11],false);
		}
		public Double getCooldownVolumeScheduled() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 12],false);
		}
		public Long getOptimistLock() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 13],false);
		}
		public String getBeginPurge() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 14],false);
		}
		public String getEndPurge() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 15],false);
		}
		public Double getNgPurge() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 16],false);
		}
		/**
		 * Returns Long, unlike the neighbouring Double purge values, because entry 17 is declared
		 * as ExchangeVariable_Long.
		 */
		public Long getFinalPressurePurge() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 17],false);
		}
		public Double getFinalTempPurge() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 18],false);
		}
	}

	/**
	 * Snapshot taken after the process: offsets 0 to 6 line up with ProcessBefore's, with end date
	 * and laytime end in place of the start values, and offset 7 holds its own optimist_lock.
	 */
	class ProcessAfter extends isf.servlets.ExchangeStructure
	{
		private int nInitialField;
		protected ProcessAfter(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("id_proc_ld","Identificador del proceso"),
					new isf.servlets.ExchangeVariable_String("date_after","Fecha de Fin"),
					new isf.servlets.ExchangeVariable_String("laytime_end","Fin Tiempo de Plancha"),
					new isf.servlets.ExchangeVariable_Double("temperature","Temperatura"),
					new isf.servlets.ExchangeVariable_Double("steam_temp","Temperatura Vapor"),
					new isf.servlets.ExchangeVariable_Double("liquid_temp","Temperatura Liquido"),
					new isf.servlets.ExchangeVariable_Double("pressure","Presión Vapor"),
					new isf.servlets.ExchangeVariable_Long("optimist_lock","optimist descarga after")
			};
			nInitialField = appendFields(fields);
		}
		public ProcessAfter()
		{
			// The structure name passed on is Process_After, matching the underscored form used by
			// ProcessBefore.
			this("Process_After",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public Long getIdProcLd() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 0],false);
		}
		public String getDateAfter() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
		public String getLaytimeEnd() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 2],false);
		}
		public Double getTemperature() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 3],false);
		}
		public Double getSteamTemp() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 4],false);
		}
		public Double getLiquidTemp() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 5],false);
		}
		public Double getPressure() throws isf.servlets.InvalidRequest
		{
			return (Double) readFieldValue(fields[nInitialField + 6],false);
		}
		public Long getOptimistLock() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 7],false);
		}
	}

	/**
	 * Descriptive record of the process with twenty-seven fields at offsets 0 to 26, mostly free
	 * text for parties, ports, contacts and notes, plus a few Long values.
	 */
	class Detail extends isf.servlets.ExchangeStructure
	{
		private int nInitialField;
		protected Detail(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			// pilot_time and connection_time, offsets 22 and 23, are described as durations in
			// seconds and come back as Long values exactly as stored.
			isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("id_ld_detail","Identificador de la carga o la descarga en LD_DETAIL"),
					new isf.servlets.ExchangeVariable_String("landing_number","Conocimiento de embarque"),
					new isf.servlets.ExchangeVariable_String("landing_date","Fecha de embarque"),
					new isf.servlets.ExchangeVariable_String("charter_date","Fecha de fletado"),
					new isf.servlets.ExchangeVariable_String("consignee","Consignatario"),
					new isf.servlets.ExchangeVariable_String("consignor","Consignador"),
					new isf.servlets.ExchangeVariable_String("charterer","Fletador"),
					new isf.servlets.ExchangeVariable_String("shipper","Exportador"),
					new isf.servlets.ExchangeVariable_String("flag","Bandera"),
					new isf.servlets.ExchangeVariable_String("master","Capitán"),
					new isf.servlets.ExchangeVariable_String("terminal_representative","Representación Terminal"),
					new isf.servlets.ExchangeVariable_String("independent_surveyor","Inspecctor Independiente"),
					new isf.servlets.ExchangeVariable_String("prev_country","País previo"),
					new isf.servlets.ExchangeVariable_String("prev_port","Puerto previo"),
					new isf.servlets.ExchangeVariable_String("next_country","País siguiente"),
					new isf.servlets.ExchangeVariable_String("next_port","Siguiente puerto"),
					new isf.servlets.ExchangeVariable_String("scac","Código SCAC"),
					new isf.servlets.ExchangeVariable_String("n_process","Número de carga/descarga, correlativo. Puede llevar texto"),
					new isf.servlets.ExchangeVariable_Long("arrival_status","Estado del buque a la llegada Cold,Warm"),
					new isf.servlets.ExchangeVariable_String("production_plan","Plan de producción del turno"),
					new isf.servlets.ExchangeVariable_String("mobile","móvil"),
					new isf.servlets.ExchangeVariable_String("extension","extensión"),
					new isf.servlets.ExchangeVariable_Long("pilot_time","Tiempo en segundos desde PBS a salida del buque"),
					new isf.servlets.ExchangeVariable_Long("connection_time","Tiempo en segundos desde todo atado a LA desconectado"),
					new isf.servlets.ExchangeVariable_String("surveyor","Perito"),
					new isf.servlets.ExchangeVariable_String("notes","notas, programado"),
					new isf.servlets.ExchangeVariable_Long("optimist_lock","optimist lock")
			};
			nInitialField = appendFields(fields);
		}
		public Detail()
		{
			this("Detail",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public Long getIdLdDetail() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 0],false);
		}
		public String getLandingNumber() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
		public String getLandingDate() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 2],false);
		}
		public String getCharterDate() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 3],false);
		}
		public String getConsignee() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 4],false);
		}
		public String getConsignor() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 5],false);
		}
		public String getCharterer() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 6],false);
		}
		public String getShipper() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 7],false);
		}
		public String getFlag() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 8],false);
		}
		public String getMaster() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 9],false);
		}
		public String getTerminalRepresentative() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 10],false);
		}
		public String getIndependentSurveyor() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 11],false);
		}
		public String getPrevCountry() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 12],false);
		}
		public String getPrevPort() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 13],false);
		}
		public String getNextCountry() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 14],false);
		}
		public String getNextPort() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 15],false);
		}
		public String getScac() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 16],false);
		}
		/**
		 * Kept as String because its description allows text alongside the sequence number.
		 */
		public String getNProcess() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 17],false);
		}
		/**
		 * Returns the arrival state as a Long code; no mapping from number to state is made in
		 * this class.
		 */
		public Long getArrivalStatus() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 18],false);
		}
		public String getProductionPlan() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 19],false);
		}
		public String getMobile() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 20],false);
		}
		public String getExtension() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 21],false);
		}
		public Long getPilotTime() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 22],false);
		}
		public Long getConnectionTime() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 23],false);
		}
		public String getSurveyor() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 24],false);
		}
		public String getNotes() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 25],false);
		}
		public Long getOptimistLock() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 26],false);
		}
	}

	/**
	 * One entry of a repeatable list of tasks or events, each with a type, actual and scheduled
	 * dates, the gap from the previous entry, a remark and an optimist_lock value.
	 */
	class Fact extends isf.servlets.ExchangeStructure
	{
		private int nInitialField;
		protected Fact(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("id_fact","Identificador secuencial de la tarea"),
					new isf.servlets.ExchangeVariable_Long("fact_type","Tipo de tarea o hecho"),
					new isf.servlets.ExchangeVariable_String("actual_date","Fecha real"),
					new isf.servlets.ExchangeVariable_String("schedule_date","Fecha programada"),
					new isf.servlets.ExchangeVariable_Long("diff","Tiempo en segundos que transcurre desde la tarea anterior a la actual"),
					new isf.servlets.ExchangeVariable_String("remark",""),
					new isf.servlets.ExchangeVariable_Long("optimist_lock","optimist lock")
			};
			nInitialField = appendFields(fields);
		}
		public Fact()
		{
			// Here bRepeatable is true and bMandatory is true, and they reach super as (name,
			// true, true). Comment and DocDistrib pass the same pair.
			this("Fact",true,true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public Long getIdFact() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 0],false);
		}
		public Long getFactType() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 1],false);
		}
		public String getActualDate() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 2],false);
		}
		public String getScheduleDate() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 3],false);
		}
		/**
		 * diff is read as stored; it is not derived here from actual_date and schedule_date, which
		 * stay unparsed strings.
		 */
		public Long getDiff() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 4],false);
		}
		public String getRemark() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 5],false);
		}
		public Long getOptimistLock() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 6],false);
		}
	}

	/**
	 * Repeatable remark made of an order number, an entity code for its kind and the text itself.
	 */
	class Comment extends isf.servlets.ExchangeStructure
	{
		private int nInitialField;
		protected Comment(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("order","Orden de la observación"),
					new isf.servlets.ExchangeVariable_String("entity_code","Entidad que describe el tipo de comentario"),
					new isf.servlets.ExchangeVariable_String("obs_text","Texto del comentario")
			};
			nInitialField = appendFields(fields);
		}
		public Comment()
		{
			this("Comment",true,true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		/**
		 * order is only read; this class does not sort instances by it, so getComment returns
		 * entries in the order the framework holds them.
		 */
		public Long getOrder() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 0],false);
		}
		public String getEntityCode() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
		public String getObsText() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 2],false);
		}
	}

	/**
	 * Repeatable entry giving a document type together with its number of originals and copies, at
	 * offsets 0 to 2.
	 */
	class DocDistrib extends isf.servlets.ExchangeStructure
	{
		private int nInitialField;
		protected DocDistrib(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_String("doc_type","Tipo de documento"),
					new isf.servlets.ExchangeVariable_Long("n_original","Número de originales"),
					new isf.servlets.ExchangeVariable_Long("n_copies","Número de copias")
			};
			nInitialField = appendFields(fields);
		}
		public DocDistrib()
		{
			this("DocDistrib",true,true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public String getDocType() throws isf.servlets.InvalidRequest
		{
			return (String) readFieldValue(fields[nInitialField + 0],false);
		}
		public Long getNOriginal() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 1],false);
		}
		public Long getNCopies() throws isf.servlets.InvalidRequest
		{
			return (Long) readFieldValue(fields[nInitialField + 2],false);
		}
	}
}
