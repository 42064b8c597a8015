/*
 * Defines the shape of an incidents-query request as a tree of exchange structures. The root
 * "CenOpeInGeIncidencias" holds one optional, non-repeatable "filtro". The filter holds 34 scalar
 * definitions (long indicators, date-time bounds and strings) and a repeatable "causa" entry
 * carrying one id. Each constructor appends its definitions to the ExchangeStructure3 base and
 * stores the start index the base returns. Every getter reads at that start plus a fixed position,
 * so definition order and getter offsets must stay aligned. Getters declare InvalidRequest, and
 * the exists* wrappers turn that exception into false. The root also keeps a per-thread Session in
 * a static InheritableThreadLocal.
 */
package com.cydenex.ocen.operacion.servlets;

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
 * Request contract for this query; the filter is built as non-mandatory, so callers should check
 * existsFiltro before relying on getFiltro.
 */
public interface ICenOpeInGeIncidenciasRequest extends Request, IValidable
  {
    Filtro getFiltro () throws InvalidRequest;

    boolean existsFiltro ();

    /**
     * Named "filtro" by its public constructor, neither repeatable nor mandatory; it owns 34
     * scalar definitions plus one nested repeatable Causa list.
     */
    public static class Filtro extends ExchangeStructure3
      {
	/**
	 * Repeatable entry named "causa", so a filter can carry zero or more of them, each with a
	 * single optional id.
	 */
	public static class Causa extends ExchangeStructure3
	  {

	    /**
	     * Only declares the id field and records where the base placed it; it installs no
	     * arranger, so a subclass using this constructor must call writeArranger itself if it
	     * needs one.
	     */
	    protected Causa (final String strName,
			     final boolean bRepeatable,
			     final boolean bMandatory)
	      {
		super (strName, bRepeatable, bMandatory);

		final ExchangeVariable[] aFields = { new ExchangeVariable_Long (
										"id_causa", "") };
		// appendFields returns the index of the first appended field; getIdCausa reads
		// fields[nInitialField + 0], so this value must be set before any getter runs.
		nInitialField = appendFields (aFields);
	      }

	    public Causa ()
	      {
		this ("causa", true, false);
		// Runs after the protected constructor has registered the field, so the arranger is
		// created over a structure whose field list is already complete.
		writeArranger (new StructureArrangerNudeImpl2 (this));
	      }

	    /**
	     * Passes false to readFieldValue and returns the boxed Long without unboxing, so a null
	     * result from readFieldValue reaches the caller as null.
	     */
	    public Long getIdCausa () throws InvalidRequest
	      {
		return (Long) readFieldValue (fields[nInitialField + 0], false);
	      }

	    /**
	     * True only when the id reads without InvalidRequest and is non-null; the exception is
	     * swallowed and reported as false.
	     */
	    public boolean existsIdCausa ()
	      {
		try
		  {
		    return getIdCausa () != null;
		  }
		catch (final InvalidRequest exc)
		  {
		    return false;
		  }
	      }

	    /**
	     * Offset of the id within fields, written once by the protected constructor.
	     */
	    private int nInitialField;
	  }

	/**
	 * Registers the scalar definitions first and the Causa structure second; each append returns
	 * its own start index, kept in separate fields because scalars go to simpleDefinitions while
	 * structures are read back through readFinalStructureForRead.
	 */
	protected Filtro (final String strName,
			  final boolean bRepeatable,
			  final boolean bMandatory)
	  {
	    super (strName, bRepeatable, bMandatory);

	    // Array positions are the getter offsets: the entry at position n is what the getter using
	    // nInitialSimpleDefinition + n reads, e.g. position 3, "ind_fecha_fin", is read by
	    // getIndFechaFin. Inserting or reordering an entry shifts every later getter onto the
	    // wrong field, so new fields belong at the end with the array size raised to match.
	    final ExchangeVariable[] aSimpleDefinitions = new ExchangeVariable[34];
	    aSimpleDefinitions[0] = new ExchangeVariable_Long ("ind_descargo", "");
	    aSimpleDefinitions[1] = new ExchangeVariable_Long ("ind_incidencia", "");
	    aSimpleDefinitions[2] = new ExchangeVariable_Long (
								"ind_fecha_inicio", "");
	    aSimpleDefinitions[3] = new ExchangeVariable_Long ("ind_fecha_fin", "");
	    aSimpleDefinitions[4] = new ExchangeVariable_Long ("ind_intervalo", "");
	    aSimpleDefinitions[5] = new ExchangeVariable_DateTime (
								    "fecha_inicio_desde", "");
	    aSimpleDefinitions[6] = new ExchangeVariable_DateTime (
								    "fecha_inicio_hasta", "");
	    aSimpleDefinitions[7] = new ExchangeVariable_DateTime (
								    "fecha_fin_desde", "");
	    aSimpleDefinitions[8] = new ExchangeVariable_DateTime (
								    "fecha_fin_hasta", "");
	    aSimpleDefinitions[9] = new ExchangeVariable_DateTime (
								    "interval_desde", "");
	    aSimpleDefinitions[10] = new ExchangeVariable_DateTime (
								     "interval_hasta", "");
	    aSimpleDefinitions[11] = new ExchangeVariable_Long ("ind_todos", "");
	    aSimpleDefinitions[12] = new ExchangeVariable_Long ("ind_agrupados", "");
	    aSimpleDefinitions[13] = new ExchangeVariable_Long ("ind_todos_estados", "");
	    aSimpleDefinitions[14] = new ExchangeVariable_Long ("ind_estado", "");
	    aSimpleDefinitions[15] = new ExchangeVariable_Long ("ind_cerradas_hoy", "");
	    aSimpleDefinitions[16] = new ExchangeVariable_DateTime ("fecha_actual", "");
	    aSimpleDefinitions[17] = new ExchangeVariable_Long ("ind_indisp_todas", "");
	    aSimpleDefinitions[18] = new ExchangeVariable_Long ("ind_indisp_sin", "");
	    aSimpleDefinitions[19] = new ExchangeVariable_Long ("ind_indisp_con", "");
	    // The only definition built with the three-argument constructor; its getter still returns
	    // a nullable Long and existsIdNodoConexion still tests for null.
	    aSimpleDefinitions[20] = new ExchangeVariable_Long (
								"id_nodo_conexion", "", true);
	    aSimpleDefinitions[21] = new ExchangeVariable_Long ("id_arbol", "");
	    aSimpleDefinitions[22] = new ExchangeVariable_String (
								   "cod_modo_funcionam", "");
	    aSimpleDefinitions[23] = new ExchangeVariable_Long ("ind_todos_origen", "");
	    aSimpleDefinitions[24] = new ExchangeVariable_Long ("ind_origen", "");
	    aSimpleDefinitions[25] = new ExchangeVariable_String ("cod_trabajo", "");
	    aSimpleDefinitions[26] = new ExchangeVariable_Long ("ind_filtro_ons", "");
	    aSimpleDefinitions[27] = new ExchangeVariable_String ("filtro_ons", "");
	    aSimpleDefinitions[28] = new ExchangeVariable_Long ("ind_relevante", "");
	    aSimpleDefinitions[29] = new ExchangeVariable_Long ("ind_pt", "");
	    aSimpleDefinitions[30] = new ExchangeVariable_Long ("ind_ener_indisp", "");
	    aSimpleDefinitions[31] = new ExchangeVariable_Long ("ind_interrupcion",
								"-1 para no filtrar");
	    aSimpleDefinitions[32] = new ExchangeVariable_String (
								    "cod_tipo_interrupcion", "Vacío para no filtrar");
	    aSimpleDefinitions[33] = new ExchangeVariable_String ("neomante",
								  "Vacío para no filtrar");
	    // Start index shared by all 34 scalar getters below, each adding its fixed position to it.
	    nInitialSimpleDefinition = appendSimpleDefinitions (aSimpleDefinitions);

	    // The single complex definition of the filter, so getCausaCount and getCausa both use
	    // nInitialComplexDefinition + 0.
	    final ExchangeStructure[] aStructures = { new Causa () };
	    nInitialComplexDefinition = appendComplexDefinitions (aStructures);
	  }

	/**
	 * Names the structure "filtro", not repeatable and not mandatory, then attaches the arranger
	 * over the completed definitions.
	 */
	public Filtro ()
	  {
	    this ("filtro", false, false);
	    writeArranger (new StructureArrangerNudeImpl2 (this));
	  }

	/**
	 * Counts the Causa instances present; a count of zero is what existsCausa reports as false.
	 */
	public int getCausaCount () throws InvalidRequest
	  {
	    return readFinalStructureForRead (
						nInitialComplexDefinition + 0).readInstanceCount ();
	  }

	/**
	 * Returns the nIndex-th Causa; valid indexes run from 0 to getCausaCount() - 1, e.g. with a
	 * count of 2 only 0 and 1 address an instance.
	 */
	public Causa getCausa (final int nIndex) throws InvalidRequest
	  {
	    return (Causa) readFinalStructureForRead (
							     nInitialComplexDefinition + 0).readInstance (nIndex);
	  }

	public boolean existsCausa ()
	  {
	    try
	      {
		return getCausaCount () > 0;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	/**
	 * Passes true to readFieldValue and returns a primitive long, so the Long it yields is unboxed
	 * here; every getter for an ind_ field follows this same pattern.
	 */
	public long getIndDescargo () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 0], true);
	  }

	/**
	 * Reports only whether the read completes without InvalidRequest; the value is discarded, so a
	 * stored 0 or -1 still counts as existing. Exceptions other than InvalidRequest are not caught
	 * and reach the caller.
	 */
	public boolean existsIndDescargo ()
	  {
	    try
	      {
		getIndDescargo ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndIncidencia () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 1], true);
	  }

	public boolean existsIndIncidencia ()
	  {
	    try
	      {
		getIndIncidencia ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndFechaInicio () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 2], true);
	  }

	public boolean existsIndFechaInicio ()
	  {
	    try
	      {
		getIndFechaInicio ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndFechaFin () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 3], true);
	  }

	public boolean existsIndFechaFin ()
	  {
	    try
	      {
		getIndFechaFin ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndIntervalo () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 4], true);
	  }

	public boolean existsIndIntervalo ()
	  {
	    try
	      {
		getIndIntervalo ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	/**
	 * Date getters pass false and return the value unconverted, so a null from readFieldValue
	 * reaches the caller unchanged; existsFechaInicioDesde depends on that null test.
	 */
	public Date getFechaInicioDesde () throws InvalidRequest
	  {
	    return (Date) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 5], false);
	  }

	public boolean existsFechaInicioDesde ()
	  {
	    try
	      {
		return getFechaInicioDesde () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public Date getFechaInicioHasta () throws InvalidRequest
	  {
	    return (Date) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 6], false);
	  }

	public boolean existsFechaInicioHasta ()
	  {
	    try
	      {
		return getFechaInicioHasta () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public Date getFechaFinDesde () throws InvalidRequest
	  {
	    return (Date) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 7], false);
	  }

	public boolean existsFechaFinDesde ()
	  {
	    try
	      {
		return getFechaFinDesde () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public Date getFechaFinHasta () throws InvalidRequest
	  {
	    return (Date) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 8], false);
	  }

	public boolean existsFechaFinHasta ()
	  {
	    try
	      {
		return getFechaFinHasta () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public Date getIntervalDesde () throws InvalidRequest
	  {
	    return (Date) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 9], false);
	  }

	public boolean existsIntervalDesde ()
	  {
	    try
	      {
		return getIntervalDesde () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public Date getIntervalHasta () throws InvalidRequest
	  {
	    return (Date) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 10], false);
	  }

	public boolean existsIntervalHasta ()
	  {
	    try
	      {
		return getIntervalHasta () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndTodos () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 11], true);
	  }

	public boolean existsIndTodos ()
	  {
	    try
	      {
		getIndTodos ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndAgrupados () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 12], true);
	  }

	public boolean existsIndAgrupados ()
	  {
	    try
	      {
		getIndAgrupados ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndTodosEstados () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 13], true);
	  }

	public boolean existsIndTodosEstados ()
	  {
	    try
	      {
		getIndTodosEstados ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndEstado () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 14], true);
	  }

	public boolean existsIndEstado ()
	  {
	    try
	      {
		getIndEstado ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndCerradasHoy () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 15], true);
	  }

	public boolean existsIndCerradasHoy ()
	  {
	    try
	      {
		getIndCerradasHoy ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	/**
	 * Comes from the request like the other dates, not from the system clock.
	 */
	public Date getFechaActual () throws InvalidRequest
	  {
	    return (Date) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 16], false);
	  }

	public boolean existsFechaActual ()
	  {
	    try
	      {
		return getFechaActual () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndIndispTodas () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 17], true);
	  }

	public boolean existsIndIndispTodas ()
	  {
	    try
	      {
		getIndIndispTodas ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndIndispSin () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 18], true);
	  }

	public boolean existsIndIndispSin ()
	  {
	    try
	      {
		getIndIndispSin ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndIndispCon () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 19], true);
	  }

	public boolean existsIndIndispCon ()
	  {
	    try
	      {
		getIndIndispCon ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public Long getIdNodoConexion () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 20], false);
	  }

	public boolean existsIdNodoConexion ()
	  {
	    try
	      {
		return getIdNodoConexion () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public Long getIdArbol () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 21], false);
	  }

	public boolean existsIdArbol ()
	  {
	    try
	      {
		return getIdArbol () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	/**
	 * String getters follow the nullable pattern: false flag, plain cast, and an exists method
	 * that tests only for null.
	 */
	public String getCodModoFuncionam () throws InvalidRequest
	  {
	    return (String) readFieldValue (
					    simpleDefinitions[nInitialSimpleDefinition + 22], false);
	  }

	public boolean existsCodModoFuncionam ()
	  {
	    try
	      {
		return getCodModoFuncionam () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndTodosOrigen () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 23], true);
	  }

	public boolean existsIndTodosOrigen ()
	  {
	    try
	      {
		getIndTodosOrigen ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndOrigen () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 24], true);
	  }

	public boolean existsIndOrigen ()
	  {
	    try
	      {
		getIndOrigen ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public String getCodTrabajo () throws InvalidRequest
	  {
	    return (String) readFieldValue (
					    simpleDefinitions[nInitialSimpleDefinition + 25], false);
	  }

	public boolean existsCodTrabajo ()
	  {
	    try
	      {
		return getCodTrabajo () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndFiltroOns () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 26], true);
	  }

	public boolean existsIndFiltroOns ()
	  {
	    try
	      {
		getIndFiltroOns ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public String getFiltroOns () throws InvalidRequest
	  {
	    return (String) readFieldValue (
					    simpleDefinitions[nInitialSimpleDefinition + 27], false);
	  }

	public boolean existsFiltroOns ()
	  {
	    try
	      {
		return getFiltroOns () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndRelevante () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 28], true);
	  }

	public boolean existsIndRelevante ()
	  {
	    try
	      {
		getIndRelevante ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndPt () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 29], true);
	  }

	public boolean existsIndPt ()
	  {
	    try
	      {
		getIndPt ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public long getIndEnerIndisp () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 30], true);
	  }

	public boolean existsIndEnerIndisp ()
	  {
	    try
	      {
		getIndEnerIndisp ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	/**
	 * Returns whatever long the request holds, negative values included; existsIndInterrupcion is
	 * true for any of them as long as the read succeeds.
	 */
	public long getIndInterrupcion () throws InvalidRequest
	  {
	    return (Long) readFieldValue (
					  simpleDefinitions[nInitialSimpleDefinition + 31], true);
	  }

	public boolean existsIndInterrupcion ()
	  {
	    try
	      {
		getIndInterrupcion ();
		return true;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public String getCodTipoInterrupcion () throws InvalidRequest
	  {
	    return (String) readFieldValue (
					    simpleDefinitions[nInitialSimpleDefinition + 32], false);
	  }

	/**
	 * True for an empty string, because only null is tested; callers that treat empty as no filter
	 * must inspect the content themselves.
	 */
	public boolean existsCodTipoInterrupcion ()
	  {
	    try
	      {
		return getCodTipoInterrupcion () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	public String getNeomante () throws InvalidRequest
	  {
	    return (String) readFieldValue (
					    simpleDefinitions[nInitialSimpleDefinition + 33], false);
	  }

	/**
	 * Same null-only test as the other string fields, so an empty value still counts as existing.
	 */
	public boolean existsNeomante ()
	  {
	    try
	      {
		return getNeomante () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	/**
	 * Start of this structure's 34 scalar definitions in simpleDefinitions, written once by the
	 * protected constructor.
	 */
	private int nInitialSimpleDefinition;

	/**
	 * Start of the Causa definition among the complex definitions.
	 */
	private int nInitialComplexDefinition;
      }

    /**
     * Root structure, named "CenOpeInGeIncidencias" by its public constructor; it holds just one
     * nested Filtro plus the per-thread Session accessors. Its getFiltro and existsFiltro match
     * the interface's signatures.
     */
    public static class __CenOpeInGeIncidencias__ extends ExchangeStructure3
      {

	/**
	 * Registers a single Filtro definition; building it runs Filtro's public constructor, which in
	 * turn builds one Causa definition, so one root construction creates the whole template tree.
	 */
	protected __CenOpeInGeIncidencias__ (final String strName,
					     final boolean bRepeatable,
					     final boolean bMandatory)
	  {
	    super (strName, bRepeatable, bMandatory);

	    final ExchangeStructure[] aStructures = { new Filtro () };
	    nInitialComplexDefinition = appendComplexDefinitions (aStructures);
	  }

	public __CenOpeInGeIncidencias__ ()
	  {
	    this ("CenOpeInGeIncidencias", false, false);
	    writeArranger (new StructureArrangerNudeImpl2 (this));
	  }

	/**
	 * Static and thread-local, so each thread holds one Session shared by every instance of this
	 * class on that thread. A writeSession call replaces it only for the calling thread.
	 */
	static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session> ()
	  {
	    // Invoked by the first get on a thread that has neither set nor inherited a value, giving
	    // that thread a fresh Session. Because this is an InheritableThreadLocal, a thread created
	    // later starts with its parent's current Session reference instead.
	    @Override
	    protected Session initialValue ()
	      {
		return new Session ();
	      }
	  };

	/**
	 * Package-private; because the holder is static, this changes the Session seen by every
	 * instance of this class on the calling thread, not only this one.
	 */
	void writeSession (final Session session)
	  {
	    SESSION.set (session);
	  }

	/**
	 * Returns the calling thread's Session, creating one through initialValue on first use.
	 */
	Session readSession ()
	  {
	    return SESSION.get ();
	  }

	/**
	 * The filter is non-repeatable, so only instance 0 is read.
	 */
	public Filtro getFiltro () throws InvalidRequest
	  {
	    return (Filtro) readFinalStructureForRead (
						       nInitialComplexDefinition + 0).readInstance (0);
	  }

	/**
	 * False when the read throws InvalidRequest or yields null.
	 */
	public boolean existsFiltro ()
	  {
	    try
	      {
		return getFiltro () != null;
	      }
	    catch (final InvalidRequest exc)
	      {
		return false;
	      }
	  }

	/**
	 * Start of the Filtro definition among the complex definitions; getFiltro adds 0 to it.
	 */
	private int nInitialComplexDefinition;
      }

  }
