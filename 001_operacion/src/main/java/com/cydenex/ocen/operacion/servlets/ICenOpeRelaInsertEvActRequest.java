/*
 * Gives typed, read-only access to a nested request tree made of exchange structures. The root
 * holds six single sub-structures, and some of them hold lists of repeatable records, nested down
 * to four levels. Each getter finds its value by adding a fixed offset to the base index that the
 * constructor captured when it registered that level's definitions. Each date getter converts its
 * value with CenBdiTimeZoneHelper for the user of the thread's current session, so writeSession
 * must run on the reading thread before any date is read. Each exists method turns an
 * InvalidRequest from its getter into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Float;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * The contract a request object offers for this tree: a getter for each of the six top-level
 * parts, and a matching exists check that answers false instead of throwing.
 */
public interface ICenOpeRelaInsertEvActRequest extends Request, IValidable {
  /**
   * The getters may throw InvalidRequest; use the matching exists method first to branch without
   * handling the exception.
   */
  EvActList getEvActList() throws InvalidRequest;
  boolean existsEvActList();
  IndInst getIndInst() throws InvalidRequest;
  boolean existsIndInst();
  Inge getInge() throws InvalidRequest;
  boolean existsInge();
  Anomalia getAnomalia() throws InvalidRequest;
  boolean existsAnomalia();
  AdM getAdM() throws InvalidRequest;
  boolean existsAdM();
  CenOpeInGeEstado getCenOpeInGeEstado() throws InvalidRequest;
  boolean existsCenOpeInGeEstado();
  
  
  /**
   * The root structure of the tree, registered under the name "CenOpeRelaInsertEvAct". Its public
   * getters have the same signatures as the interface's methods, and it also holds the SESSION
   * value that every date getter in the file reads.
   */
  class __CenOpeRelaInsertEvAct__ extends ExchangeStructure3
  {	private int nInitialComplexDefinition; 
	/**
	 * This field is held per thread, and every date getter in the nested classes
	 * reads it as __CenOpeRelaInsertEvAct__.SESSION. Each thread starts with
	 * the new plain Session that initialValue returns.
	 */
	static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); } };
	/**
	 * Registers the six child definitions right after super. The order of the array fixes the
	 * offsets 0 to 5 that the getters below add to nInitialComplexDefinition.
	 */
	protected __CenOpeRelaInsertEvAct__(String strName, boolean bRepeatable, boolean bMandatory)
	{super(strName, bRepeatable, bMandatory);
	 // Each constructor call builds the whole subtree of that definition at once. For example, new
	 // EvActList() creates an EvActReg, which in turn creates a DatoPropioList and a
	 // ParamInfoList.
	 ExchangeStructure[] complexDefinitions = { new EvActList(), new IndInst(), new Inge(), new Anomalia(), new AdM(), new CenOpeInGeEstado() };
	 // The base index returned here is kept so that the getters can find their children by offset.
	 // Moving an entry in the array above without changing the offsets would make a getter cast
	 // the wrong structure.
	 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	/**
	 * Only this public constructor installs the arranger; the protected one builds the definitions
	 * without it. The root is neither repeatable nor mandatory.
	 */
	public __CenOpeRelaInsertEvAct__() 
	{this("CenOpeRelaInsertEvAct", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
	/**
	 * Because SESSION is held per thread, this replaces the session for every instance, and every later
	 * date conversion on the calling thread uses its user, not only this object.
	 */
	void writeSession(Session session) { SESSION.set(session); }
	/**
	 * Returns the session of the calling thread. A thread that never called writeSession gets the
	 * plain Session created by initialValue.
	 */
	Session readSession() { return SESSION.get(); }
	/**
	 * Reads instance 0 of the first registered child definition, offset 0. The child is not
	 * repeatable, so a single instance is expected.
	 */
	public EvActList getEvActList() throws InvalidRequest
	{ return (EvActList) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0); }
	/**
	 * Returns false both when the getter returns null and when it throws InvalidRequest, so the
	 * two cases look the same to the caller.
	 */
	public boolean existsEvActList()
	{ try { return getEvActList()!=null; } catch (InvalidRequest ex) { return false; } }
	public IndInst getIndInst() throws InvalidRequest
	{ return (IndInst) readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0); }
	public boolean existsIndInst()
	{ try { return getIndInst()!=null; } catch (InvalidRequest ex) { return false; } }
	public Inge getInge() throws InvalidRequest
	{ return (Inge) readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0); }
	public boolean existsInge()
	{ try { return getInge()!=null; } catch (InvalidRequest ex) { return false; } }
	public Anomalia getAnomalia() throws InvalidRequest
	{ return (Anomalia) readFinalStructureForRead(nInitialComplexDefinition+3).readInstance(0); }
	public boolean existsAnomalia()
	{ try { return getAnomalia()!=null; } catch (InvalidRequest ex) { return false; } }
	public AdM getAdM() throws InvalidRequest
	{ return (AdM) readFinalStructureForRead(nInitialComplexDefinition+4).readInstance(0); }
	public boolean existsAdM()
	{ try { return getAdM()!=null; } catch (InvalidRequest ex) { return false; } }
	public CenOpeInGeEstado getCenOpeInGeEstado() throws InvalidRequest
	{ return (CenOpeInGeEstado) readFinalStructureForRead(nInitialComplexDefinition+5).readInstance(0); }
	public boolean existsCenOpeInGeEstado()
	{ try { return getCenOpeInGeEstado()!=null; } catch (InvalidRequest ex) { return false; } }
  }

  /**
   * A container with no fields of its own that holds the repeatable evActReg records. Its public
   * constructor marks it as mandatory but not repeatable.
   */
  class EvActList extends ExchangeStructure3
  {	private int nInitialComplexDefinition; 
	/**
	 * Registers a single child definition, so the only offset used below is 0.
	 */
	protected EvActList(String strName, boolean bRepeatable, boolean bMandatory)
	{super(strName, bRepeatable, bMandatory);
	 ExchangeStructure[] complexDefinitions = { new EvActReg() };
	 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	/**
	 * Passes true for the mandatory flag, unlike the other single structures in this file, which
	 * all pass false.
	 */
	public EvActList() 
	{this("evActList", false, true); writeArranger(new StructureArrangerNudeImpl2(this));}
	/**
	 * Returns the number of evActReg instances. Use it to bound getEvActReg; for example, a count
	 * of 3 pairs with the indexes 0, 1 and 2.
	 */
	public int getEvActRegCount() throws InvalidRequest
	{ return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount(); }
	/**
	 * The index n chooses one record among the repeated instances. Any error on a bad index comes
	 * from readInstance, not from this method.
	 */
	public EvActReg getEvActReg(int n) throws InvalidRequest
	{ return (EvActReg) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n); }
	/**
	 * Checks the count instead of a null value, so it is true only when at least one record is
	 * present. An InvalidRequest while counting gives false.
	 */
	public boolean existsEvActReg()
	{ try { return getEvActRegCount()>0; } catch (InvalidRequest ex) { return false; } }
	
	/**
	 * One repeatable record with 26 scalar entries, followed by two nested lists. As a member of a
	 * member class of an interface it is implicitly accessible from outside without an instance.
	 */
	public static class EvActReg extends ExchangeStructure3
	{	private int nInitialField; 
		private int nInitialComplexDefinition; 
		/**
		 * Scalar entries are registered before the nested lists. They use separate base indexes,
		 * so an entry offset never collides with a list offset.
		 */
		protected EvActReg(String strName, boolean bRepeatable, boolean bMandatory)
		{super(strName, bRepeatable, bMandatory);
		 // The position in this array is the offset that each getter uses; for example, envio_em
		 // is the tenth entry and is read at nInitialField+9. Each getter's cast must match the
		 // type of the entry at its offset, or a ClassCastException results.
		 ExchangeVariable[] fields = { new ExchangeVariable_Long("cambio_descripcion", ""), new ExchangeVariable_Long("cambio_elemento", ""), new ExchangeVariable_String("cod_equipo_afectado", ""), new ExchangeVariable_String("cod_instalacion", "", true), new ExchangeVariable_String("cod_rela_tipo", ""), new ExchangeVariable_String("cod_tipo_apunte", "", true), new ExchangeVariable_String("cod_usuario", ""), new ExchangeVariable_String("des_apunte", ""), new ExchangeVariable_String("des_descripcion", ""), new ExchangeVariable_Long("envio_em", ""), new ExchangeVariable_Long("envio_libro_dg", ""), new ExchangeVariable_Long("estado", ""), new ExchangeVariable_DateTime("fec_hor_fin", ""), new ExchangeVariable_DateTime("fec_hor_fin_prevista", ""), new ExchangeVariable_DateTime("fec_hor_ini", "", true), new ExchangeVariable_Long("id_anomalia", ""), new ExchangeVariable_Long("id_apunte_aux", "", true), new ExchangeVariable_Long("id_apunte_estado", ""), new ExchangeVariable_Long("id_rela_apuntes_ev_act", ""), new ExchangeVariable_Long("id_rela_dg", ""), new ExchangeVariable_Long("id_rela_ev_act", "", true), new ExchangeVariable_Long("ind_corregido", "", true), new ExchangeVariable_Boolean("ind_relevante", ""), new ExchangeVariable_Long("ind_reten", ""), new ExchangeVariable_Long("optimist_lock_apunte_anterior", "", true), new ExchangeVariable_String("password", "") };
		 // Inside the constructor the local array shadows the inherited fields member. The getters
		 // read the inherited fields member at the base returned here, not the local array.
		 nInitialField = appendFields(fields);
		 // The two nested lists take the complex offsets 0 and 1, read by getDatoPropioList and
		 // getParamInfoList.
		 ExchangeStructure[] complexDefinitions = { new DatoPropioList(), new ParamInfoList() };
		 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Marked as repeatable, which is why EvActList reads it through a count and an index.
		 */
		public EvActReg() 
		{this("evActReg", true, false); writeArranger(new StructureArrangerNudeImpl2(this));}
		/**
		 * A nullable Long: it passes false to readFieldValue and returns the value without
		 * unboxing. In this file the flag is true exactly where the getter unboxes to a primitive.
		 */
		public Long getCambioDescripcion() throws InvalidRequest
		{ return (Long) readFieldValue(fields[nInitialField+0], false); }
		/**
		 * A null value counts as absent, in the same way as an InvalidRequest.
		 */
		public boolean existsCambioDescripcion()
		{ try { return getCambioDescripcion()!=null; } catch (InvalidRequest ex) { return false; } }
		public Long getCambioElemento() throws InvalidRequest
		{ return (Long) readFieldValue(fields[nInitialField+1], false); }
		public boolean existsCambioElemento()
		{ try { return getCambioElemento()!=null; } catch (InvalidRequest ex) { return false; } }
		public String getCodEquipoAfectado() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+2], false); }
		public boolean existsCodEquipoAfectado()
		{ try { return getCodEquipoAfectado()!=null; } catch (InvalidRequest ex) { return false; } }
		public String getCodInstalacion() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+3], false); }
		public boolean existsCodInstalacion()
		{ try { return getCodInstalacion()!=null; } catch (InvalidRequest ex) { return false; } }
		public String getCodRelaTipo() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+4], false); }
		public boolean existsCodRelaTipo()
		{ try { return getCodRelaTipo()!=null; } catch (InvalidRequest ex) { return false; } }
		public String getCodTipoApunte() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+5], false); }
		public boolean existsCodTipoApunte()
		{ try { return getCodTipoApunte()!=null; } catch (InvalidRequest ex) { return false; } }
		public String getCodUsuario() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+6], false); }
		public boolean existsCodUsuario()
		{ try { return getCodUsuario()!=null; } catch (InvalidRequest ex) { return false; } }
		public String getDesApunte() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+7], false); }
		public boolean existsDesApunte()
		{ try { return getDesApunte()!=null; } catch (InvalidRequest ex) { return false; } }
		public String getDesDescripcion() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+8], false); }
		public boolean existsDesDescripcion()
		{ try { return getDesDescripcion()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * Passes true and unboxes to a primitive long, so this getter never returns null to its
		 * caller.
		 */
		public long getEnvioEm() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+9], true)).longValue(); }
		/**
		 * Does not compare with null: it treats the value as present whenever the getter returns
		 * without an InvalidRequest. Only InvalidRequest is caught here.
		 */
		public boolean existsEnvioEm()
		{ try { getEnvioEm(); return true; } catch (InvalidRequest ex) { return false; } }
		public Long getEnvioLibroDg() throws InvalidRequest
		{ return (Long) readFieldValue(fields[nInitialField+10], false); }
		public boolean existsEnvioLibroDg()
		{ try { return getEnvioLibroDg()!=null; } catch (InvalidRequest ex) { return false; } }
		public Long getEstado() throws InvalidRequest
		{ return (Long) readFieldValue(fields[nInitialField+11], false); }
		public boolean existsEstado()
		{ try { return getEstado()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * Date getters pass the raw field value, which may be null, to convertToServerDate
		 * together with the user id of the per-thread SESSION. The id is read on every call,
		 * even when the field is absent, so the result depends on whichever session this thread last
		 * written through writeSession.
		 */
		public Date getFecHorFin() throws InvalidRequest
		{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+12], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
		/**
		 * Tests the converted date, not the raw entry, so the answer follows what
		 * convertToServerDate returns. An exception from the session lookup other than
		 * InvalidRequest passes through.
		 */
		public boolean existsFecHorFin()
		{ try { return getFecHorFin()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * Same conversion path as getFecHorFin, reading offset 13, fec_hor_fin_prevista.
		 */
		public Date getFecHorFinPrevista() throws InvalidRequest
		{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+13], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
		public boolean existsFecHorFinPrevista()
		{ try { return getFecHorFinPrevista()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * Reads offset 14, fec_hor_ini. It is the only date entry in this record built with a
		 * third argument true, and its getter still treats the value as nullable.
		 */
		public Date getFecHorIni() throws InvalidRequest
		{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+14], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
		public boolean existsFecHorIni()
		{ try { return getFecHorIni()!=null; } catch (InvalidRequest ex) { return false; } }
		public Long getIdAnomalia() throws InvalidRequest
		{ return (Long) readFieldValue(fields[nInitialField+15], false); }
		public boolean existsIdAnomalia()
		{ try { return getIdAnomalia()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * Unboxes offset 16, id_apunte_aux, so the primitive form of the exists check applies to
		 * it.
		 */
		public long getIdApunteAux() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+16], true)).longValue(); }
		/**
		 * True whenever the getter returns a value; a value of 0 still counts as present.
		 */
		public boolean existsIdApunteAux()
		{ try { getIdApunteAux(); return true; } catch (InvalidRequest ex) { return false; } }
		public Long getIdApunteEstado() throws InvalidRequest
		{ return (Long) readFieldValue(fields[nInitialField+17], false); }
		public boolean existsIdApunteEstado()
		{ try { return getIdApunteEstado()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * id_rela_apuntes_ev_act has no third argument in its definition, yet its getter uses the
		 * unboxing path with the flag true.
		 */
		public long getIdRelaApuntesEvAct() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+18], true)).longValue(); }
		public boolean existsIdRelaApuntesEvAct()
		{ try { getIdRelaApuntesEvAct(); return true; } catch (InvalidRequest ex) { return false; } }
		public Long getIdRelaDg() throws InvalidRequest
		{ return (Long) readFieldValue(fields[nInitialField+19], false); }
		public boolean existsIdRelaDg()
		{ try { return getIdRelaDg()!=null; } catch (InvalidRequest ex) { return false; } }
		public long getIdRelaEvAct() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+20], true)).longValue(); }
		public boolean existsIdRelaEvAct()
		{ try { getIdRelaEvAct(); return true; } catch (InvalidRequest ex) { return false; } }
		public long getIndCorregido() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+21], true)).longValue(); }
		public boolean existsIndCorregido()
		{ try { getIndCorregido(); return true; } catch (InvalidRequest ex) { return false; } }
		/**
		 * Offset 22 is the only Boolean entry in this record. It is returned as a nullable
		 * wrapper, unlike Tramo.getAcum, which unboxes.
		 */
		public Boolean getIndRelevante() throws InvalidRequest
		{ return (Boolean) readFieldValue(fields[nInitialField+22], false); }
		public boolean existsIndRelevante()
		{ try { return getIndRelevante()!=null; } catch (InvalidRequest ex) { return false; } }
		public long getIndReten() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+23], true)).longValue(); }
		public boolean existsIndReten()
		{ try { getIndReten(); return true; } catch (InvalidRequest ex) { return false; } }
		public long getOptimistLockApunteAnterior() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+24], true)).longValue(); }
		public boolean existsOptimistLockApunteAnterior()
		{ try { getOptimistLockApunteAnterior(); return true; } catch (InvalidRequest ex) { return false; } }
		/**
		 * A plain String read from offset 25, the last scalar entry. Any entry added after it
		 * takes offset 26.
		 */
		public String getPassword() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+25], false); }
		public boolean existsPassword()
		{ try { return getPassword()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * Reads instance 0 of complex offset 0. The list is not repeatable inside a single record,
		 * so each evActReg has at most this one datoPropioList.
		 */
		public DatoPropioList getDatoPropioList() throws InvalidRequest
		{ return (DatoPropioList) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0); }
		public boolean existsDatoPropioList()
		{ try { return getDatoPropioList()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * Complex offset 1. Swapping the two entries of the complex array in the constructor would
		 * swap what these two getters return.
		 */
		public ParamInfoList getParamInfoList() throws InvalidRequest
		{ return (ParamInfoList) readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0); }
		public boolean existsParamInfoList()
		{ try { return getParamInfoList()!=null; } catch (InvalidRequest ex) { return false; } }
		
		/**
		 * A list wrapper for the repeatable datoPropioReg records. Like EvActList, its public
		 * constructor marks it as mandatory.
		 */
		public static class DatoPropioList extends ExchangeStructure3
		{	private int nInitialComplexDefinition; 
			protected DatoPropioList(String strName, boolean bRepeatable, boolean bMandatory)
			{super(strName, bRepeatable, bMandatory);
			 ExchangeStructure[] complexDefinitions = { new DatoPropioReg() };
			 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			/**
			 * The name "datoPropioList" is the key this definition is registered under, as the
			 * other constructors' first arguments are.
			 */
			public DatoPropioList() 
			{this("datoPropioList", false, true); writeArranger(new StructureArrangerNudeImpl2(this));}
			/**
			 * Counts the datoPropioReg instances under this single list. Pair it with
			 * getDatoPropioReg(n) for n below the count.
			 */
			public int getDatoPropioRegCount() throws InvalidRequest
			{ return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount(); }
			public DatoPropioReg getDatoPropioReg(int n) throws InvalidRequest
			{ return (DatoPropioReg) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n); }
			/**
			 * True only when the count is above zero. An empty list and an InvalidRequest both
			 * give false.
			 */
			public boolean existsDatoPropioReg()
			{ try { return getDatoPropioRegCount()>0; } catch (InvalidRequest ex) { return false; } }
			
			/**
			 * One repeatable record with five scalar entries and no nested structures, so it keeps
			 * only a field base index.
			 */
			public static class DatoPropioReg extends ExchangeStructure3
			{	private int nInitialField; 
				protected DatoPropioReg(String strName, boolean bRepeatable, boolean bMandatory)
				{super(strName, bRepeatable, bMandatory);
				 // Offsets 0 to 4 follow this order: des_campo_propio, des_unidad, des_valor,
				 // id_rela_datos_propios, ind_descripcion.
				 ExchangeVariable[] fields = { new ExchangeVariable_String("des_campo_propio", "", true), new ExchangeVariable_String("des_unidad", ""), new ExchangeVariable_String("des_valor", ""), new ExchangeVariable_Long("id_rela_datos_propios", "", true), new ExchangeVariable_Long("ind_descripcion", "", true) };
				 nInitialField = appendFields(fields);
				}
				/**
				 * Repeatable but not mandatory. The mandatory flag sits on the enclosing list
				 * instead.
				 */
				public DatoPropioReg() 
				{this("datoPropioReg", true, false); writeArranger(new StructureArrangerNudeImpl2(this));}
				public String getDesCampoPropio() throws InvalidRequest
				{ return (String) readFieldValue(fields[nInitialField+0], false); }
				public boolean existsDesCampoPropio()
				{ try { return getDesCampoPropio()!=null; } catch (InvalidRequest ex) { return false; } }
				public String getDesUnidad() throws InvalidRequest
				{ return (String) readFieldValue(fields[nInitialField+1], false); }
				public boolean existsDesUnidad()
				{ try { return getDesUnidad()!=null; } catch (InvalidRequest ex) { return false; } }
				public String getDesValor() throws InvalidRequest
				{ return (String) readFieldValue(fields[nInitialField+2], false); }
				public boolean existsDesValor()
				{ try { return getDesValor()!=null; } catch (InvalidRequest ex) { return false; } }
				/**
				 * The two long entries at offsets 3 and 4 unbox, so their exists checks test only
				 * for an InvalidRequest, not for null.
				 */
				public long getIdRelaDatosPropios() throws InvalidRequest
				{ return ((Long) readFieldValue(fields[nInitialField+3], true)).longValue(); }
				public boolean existsIdRelaDatosPropios()
				{ try { getIdRelaDatosPropios(); return true; } catch (InvalidRequest ex) { return false; } }
				public long getIndDescripcion() throws InvalidRequest
				{ return ((Long) readFieldValue(fields[nInitialField+4], true)).longValue(); }
				public boolean existsIndDescripcion()
				{ try { getIndDescripcion(); return true; } catch (InvalidRequest ex) { return false; } }
			}
		}
		
		/**
		 * A second list wrapper in each evActReg record, for the repeatable paramInfoReg records.
		 * It is built the same way as DatoPropioList.
		 */
		public static class ParamInfoList extends ExchangeStructure3
		{	private int nInitialComplexDefinition; 
			protected ParamInfoList(String strName, boolean bRepeatable, boolean bMandatory)
			{super(strName, bRepeatable, bMandatory);
			 ExchangeStructure[] complexDefinitions = { new ParamInfoReg() };
			 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			/**
			 * Mandatory and not repeatable, matching datoPropioList.
			 */
			public ParamInfoList() 
			{this("paramInfoList", false, true); writeArranger(new StructureArrangerNudeImpl2(this));}
			/**
			 * Returns the number of paramInfoReg instances; getParamInfoReg(n) takes an index
			 * below this count.
			 */
			public int getParamInfoRegCount() throws InvalidRequest
			{ return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount(); }
			public ParamInfoReg getParamInfoReg(int n) throws InvalidRequest
			{ return (ParamInfoReg) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n); }
			public boolean existsParamInfoReg()
			{ try { return getParamInfoRegCount()>0; } catch (InvalidRequest ex) { return false; } }
			
			/**
			 * A repeatable triple of a date, a long and a String.
			 */
			public static class ParamInfoReg extends ExchangeStructure3
			{	private int nInitialField; 
				protected ParamInfoReg(String strName, boolean bRepeatable, boolean bMandatory)
				{super(strName, bRepeatable, bMandatory);
				 // The date is first (offset 0), so getFecha is the one getter in this record that
				 // needs the session of the thread.
				 ExchangeVariable[] fields = { new ExchangeVariable_DateTime("fecha", ""), new ExchangeVariable_Long("id_rela_param_info", "", true), new ExchangeVariable_String("valor", "") };
				 nInitialField = appendFields(fields);
				}
				/**
				 * Each record instance is read through ParamInfoList.getParamInfoReg(n).
				 */
				public ParamInfoReg() 
				{this("paramInfoReg", true, false); writeArranger(new StructureArrangerNudeImpl2(this));}
				/**
				 * Converts offset 0 with the user id of the thread's session, in the same way as
				 * the EvActReg dates. Reading it on a thread whose session has no user fails while
				 * looking up the id.
				 */
				public Date getFecha() throws InvalidRequest
				{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+0], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
				/**
				 * As with the other date checks, presence is judged on the converted value.
				 */
				public boolean existsFecha()
				{ try { return getFecha()!=null; } catch (InvalidRequest ex) { return false; } }
				/**
				 * Unboxed long at offset 1, id_rela_param_info.
				 */
				public long getIdRelaParamInfo() throws InvalidRequest
				{ return ((Long) readFieldValue(fields[nInitialField+1], true)).longValue(); }
				public boolean existsIdRelaParamInfo()
				{ try { getIdRelaParamInfo(); return true; } catch (InvalidRequest ex) { return false; } }
				public String getValor() throws InvalidRequest
				{ return (String) readFieldValue(fields[nInitialField+2], false); }
				public boolean existsValor()
				{ try { return getValor()!=null; } catch (InvalidRequest ex) { return false; } }
			}
		}
	}
  }

  /**
   * A single optional structure whose eight entries are registered as simple definitions, not as
   * fields. Its getters therefore index the inherited simpleDefinitions member.
   */
  class IndInst extends ExchangeStructure3
  {	private int nInitialSimpleDefinition; 
	protected IndInst(String strName, boolean bRepeatable, boolean bMandatory)
	{super(strName, bRepeatable, bMandatory);
	 // Unlike most entries in the file, several of these carry a non-empty second argument. The
	 // offsets run 0 to 7 in this order.
	 ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("elem_ind", "Elemento de la BDI"), new ExchangeVariable_String("cod_modo_funcionam", ""), new ExchangeVariable_Long("elem_intv", "Elemento de la BDI"), new ExchangeVariable_String("estado", "Estado inicial de la indisponibilidad"), new ExchangeVariable_Long("id_causa", "Identificador de la causa"), new ExchangeVariable_DateTime("fech_ini", "Fecha inicio de la indisponibilidad"), new ExchangeVariable_DateTime("fech_fin", "Fecha fin de la indisponibilidad"), new ExchangeVariable_String("observaciones", "") };
	 // This base comes from appendSimpleDefinitions, a different registry from appendFields, so
	 // nInitialSimpleDefinition must not be used with fields.
	 nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	/**
	 * The public constructor registers it as "IndInst", neither repeatable nor mandatory.
	 */
	public IndInst() 
	{this("IndInst", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
	/**
	 * Unboxes offset 0, elem_ind, which is defined as a Long.
	 */
	public long getElemInd() throws InvalidRequest
	{ return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue(); }
	public boolean existsElemInd()
	{ try { getElemInd(); return true; } catch (InvalidRequest ex) { return false; } }
	public String getCodModoFuncionam() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false); }
	public boolean existsCodModoFuncionam()
	{ try { return getCodModoFuncionam()!=null; } catch (InvalidRequest ex) { return false; } }
	public long getElemIntv() throws InvalidRequest
	{ return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).longValue(); }
	public boolean existsElemIntv()
	{ try { getElemIntv(); return true; } catch (InvalidRequest ex) { return false; } }
	/**
	 * estado here is a String, while EvActReg.getEstado returns a Long and Incidencia.getEstado
	 * returns a long. The same entry name carries a different type in each structure.
	 */
	public String getEstado() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false); }
	public boolean existsEstado()
	{ try { return getEstado()!=null; } catch (InvalidRequest ex) { return false; } }
	public long getIdCausa() throws InvalidRequest
	{ return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true)).longValue(); }
	public boolean existsIdCausa()
	{ try { getIdCausa(); return true; } catch (InvalidRequest ex) { return false; } }
	/**
	 * Offset 5, fech_ini, goes through the time-zone conversion for the session user.
	 */
	public Date getFechIni() throws InvalidRequest
	{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
	public boolean existsFechIni()
	{ try { return getFechIni()!=null; } catch (InvalidRequest ex) { return false; } }
	/**
	 * Offset 6, fech_fin. Inside this class it comes immediately after fech_ini.
	 */
	public Date getFechFin() throws InvalidRequest
	{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
	public boolean existsFechFin()
	{ try { return getFechFin()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getObservaciones() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false); }
	public boolean existsObservaciones()
	{ try { return getObservaciones()!=null; } catch (InvalidRequest ex) { return false; } }
  }

  /**
   * A single optional structure holding 23 scalar entries plus two nested single structures:
   * descargo, and lista_grupos with its repeatable grupo and tramo records.
   */
  class Inge extends ExchangeStructure3
  {	private int nInitialField; 
	private int nInitialComplexDefinition; 
	protected Inge(String strName, boolean bRepeatable, boolean bMandatory)
	{super(strName, bRepeatable, bMandatory);
	 // The array order fixes the offsets 0 to 22; the four dates sit at offsets 7 to 10, and
	 // usuario is the last entry at 22.
	 ExchangeVariable[] fields = { new ExchangeVariable_Long("cambios", ""), new ExchangeVariable_String("caract", ""), new ExchangeVariable_Boolean("cargar_central", ""), new ExchangeVariable_String("cod_modo_funcionam", ""), new ExchangeVariable_String("cod_nodo_asociado", "", true), new ExchangeVariable_String("codigo_reposicion", ""), new ExchangeVariable_Long("equipo_principal", ""), new ExchangeVariable_DateTime("fecha_fin_ejecucion", "", true), new ExchangeVariable_DateTime("fecha_fin_reposicion", ""), new ExchangeVariable_DateTime("fecha_inicio_ejecucion", "", true), new ExchangeVariable_DateTime("fecha_inicio_reposicion", ""), new ExchangeVariable_Long("id", ""), new ExchangeVariable_Long("id_causa", ""), new ExchangeVariable_String("modo", ""), new ExchangeVariable_String("natureza", ""), new ExchangeVariable_Long("ons", ""), new ExchangeVariable_Long("optimist_lock", ""), new ExchangeVariable_Long("relevante", ""), new ExchangeVariable_String("repos_emerg", ""), new ExchangeVariable_Long("tiempo_reposicion", ""), new ExchangeVariable_String("tipo_inter", ""), new ExchangeVariable_String("trabajo_realizar", ""), new ExchangeVariable_String("usuario", "", true) };
	 nInitialField = appendFields(fields);
	 // descargo takes complex offset 0 and lista_grupos takes offset 1, as read by getDescargo and
	 // getListaGrupos.
	 ExchangeStructure[] complexDefinitions = { new Descargo(), new ListaGrupos() };
	 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	/**
	 * Registered as "inge", neither repeatable nor mandatory.
	 */
	public Inge() 
	{this("inge", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
	public Long getCambios() throws InvalidRequest
	{ return (Long) readFieldValue(fields[nInitialField+0], false); }
	public boolean existsCambios()
	{ try { return getCambios()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCaract() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+1], false); }
	public boolean existsCaract()
	{ try { return getCaract()!=null; } catch (InvalidRequest ex) { return false; } }
	/**
	 * A nullable Boolean, passed with the flag false, unlike the unboxed booleans in Tramo and in
	 * Anomalia's Grupo.
	 */
	public Boolean getCargarCentral() throws InvalidRequest
	{ return (Boolean) readFieldValue(fields[nInitialField+2], false); }
	public boolean existsCargarCentral()
	{ try { return getCargarCentral()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodModoFuncionam() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+3], false); }
	public boolean existsCodModoFuncionam()
	{ try { return getCodModoFuncionam()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodNodoAsociado() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+4], false); }
	public boolean existsCodNodoAsociado()
	{ try { return getCodNodoAsociado()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodigoReposicion() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+5], false); }
	public boolean existsCodigoReposicion()
	{ try { return getCodigoReposicion()!=null; } catch (InvalidRequest ex) { return false; } }
	public Long getEquipoPrincipal() throws InvalidRequest
	{ return (Long) readFieldValue(fields[nInitialField+6], false); }
	public boolean existsEquipoPrincipal()
	{ try { return getEquipoPrincipal()!=null; } catch (InvalidRequest ex) { return false; } }
	/**
	 * All four Inge dates use the per-thread session user for conversion, whether or not the field is
	 * present.
	 */
	public Date getFechaFinEjecucion() throws InvalidRequest
	{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+7], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
	public boolean existsFechaFinEjecucion()
	{ try { return getFechaFinEjecucion()!=null; } catch (InvalidRequest ex) { return false; } }
	public Date getFechaFinReposicion() throws InvalidRequest
	{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+8], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
	public boolean existsFechaFinReposicion()
	{ try { return getFechaFinReposicion()!=null; } catch (InvalidRequest ex) { return false; } }
	public Date getFechaInicioEjecucion() throws InvalidRequest
	{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+9], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
	public boolean existsFechaInicioEjecucion()
	{ try { return getFechaInicioEjecucion()!=null; } catch (InvalidRequest ex) { return false; } }
	public Date getFechaInicioReposicion() throws InvalidRequest
	{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+10], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
	public boolean existsFechaInicioReposicion()
	{ try { return getFechaInicioReposicion()!=null; } catch (InvalidRequest ex) { return false; } }
	/**
	 * id is unboxed here, while getIdCausa at offset 12 stays a nullable Long.
	 */
	public long getId() throws InvalidRequest
	{ return ((Long) readFieldValue(fields[nInitialField+11], true)).longValue(); }
	public boolean existsId()
	{ try { getId(); return true; } catch (InvalidRequest ex) { return false; } }
	public Long getIdCausa() throws InvalidRequest
	{ return (Long) readFieldValue(fields[nInitialField+12], false); }
	public boolean existsIdCausa()
	{ try { return getIdCausa()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getModo() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+13], false); }
	public boolean existsModo()
	{ try { return getModo()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getNatureza() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+14], false); }
	public boolean existsNatureza()
	{ try { return getNatureza()!=null; } catch (InvalidRequest ex) { return false; } }
	public Long getOns() throws InvalidRequest
	{ return (Long) readFieldValue(fields[nInitialField+15], false); }
	public boolean existsOns()
	{ try { return getOns()!=null; } catch (InvalidRequest ex) { return false; } }
	/**
	 * The optimist_lock value at offset 16 is unboxed. Descargo and Tramo each declare their own
	 * optimist_lock entry, which is separate from this one.
	 */
	public long getOptimistLock() throws InvalidRequest
	{ return ((Long) readFieldValue(fields[nInitialField+16], true)).longValue(); }
	public boolean existsOptimistLock()
	{ try { getOptimistLock(); return true; } catch (InvalidRequest ex) { return false; } }
	public long getRelevante() throws InvalidRequest
	{ return ((Long) readFieldValue(fields[nInitialField+17], true)).longValue(); }
	public boolean existsRelevante()
	{ try { getRelevante(); return true; } catch (InvalidRequest ex) { return false; } }
	public String getReposEmerg() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+18], false); }
	public boolean existsReposEmerg()
	{ try { return getReposEmerg()!=null; } catch (InvalidRequest ex) { return false; } }
	public Long getTiempoReposicion() throws InvalidRequest
	{ return (Long) readFieldValue(fields[nInitialField+19], false); }
	public boolean existsTiempoReposicion()
	{ try { return getTiempoReposicion()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getTipoInter() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+20], false); }
	public boolean existsTipoInter()
	{ try { return getTipoInter()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getTrabajoRealizar() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+21], false); }
	public boolean existsTrabajoRealizar()
	{ try { return getTrabajoRealizar()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getUsuario() throws InvalidRequest
	{ return (String) readFieldValue(fields[nInitialField+22], false); }
	public boolean existsUsuario()
	{ try { return getUsuario()!=null; } catch (InvalidRequest ex) { return false; } }
	/**
	 * Reads the single instance of the descargo definition at complex offset 0.
	 */
	public Descargo getDescargo() throws InvalidRequest
	{ return (Descargo) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0); }
	public boolean existsDescargo()
	{ try { return getDescargo()!=null; } catch (InvalidRequest ex) { return false; } }
	public ListaGrupos getListaGrupos() throws InvalidRequest
	{ return (ListaGrupos) readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0); }
	public boolean existsListaGrupos()
	{ try { return getListaGrupos()!=null; } catch (InvalidRequest ex) { return false; } }
	
	/**
	 * A single nested structure of four entries. Three of them unbox to a long; mod_inge stays
	 * nullable.
	 */
	public static class Descargo extends ExchangeStructure3
	{	private int nInitialField; 
		protected Descargo(String strName, boolean bRepeatable, boolean bMandatory)
		{super(strName, bRepeatable, bMandatory);
		 // Offsets 0 to 3: id_dege_descargo, id_dege_estado, mod_inge, optimist_lock.
		 ExchangeVariable[] fields = { new ExchangeVariable_Long("id_dege_descargo", "", true), new ExchangeVariable_Long("id_dege_estado", "", true), new ExchangeVariable_Long("mod_inge", ""), new ExchangeVariable_Long("optimist_lock", "", true) };
		 nInitialField = appendFields(fields);
		}
		/**
		 * Registered as "descargo", neither repeatable nor mandatory.
		 */
		public Descargo() 
		{this("descargo", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
		public long getIdDegeDescargo() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+0], true)).longValue(); }
		public boolean existsIdDegeDescargo()
		{ try { getIdDegeDescargo(); return true; } catch (InvalidRequest ex) { return false; } }
		public long getIdDegeEstado() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+1], true)).longValue(); }
		public boolean existsIdDegeEstado()
		{ try { getIdDegeEstado(); return true; } catch (InvalidRequest ex) { return false; } }
		public Long getModInge() throws InvalidRequest
		{ return (Long) readFieldValue(fields[nInitialField+2], false); }
		public boolean existsModInge()
		{ try { return getModInge()!=null; } catch (InvalidRequest ex) { return false; } }
		public long getOptimistLock() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+3], true)).longValue(); }
		public boolean existsOptimistLock()
		{ try { getOptimistLock(); return true; } catch (InvalidRequest ex) { return false; } }
	}
	
	/**
	 * A wrapper that holds the repeatable grupo records under inge. It has no scalar entries.
	 */
	public static class ListaGrupos extends ExchangeStructure3
	{	private int nInitialComplexDefinition; 
		protected ListaGrupos(String strName, boolean bRepeatable, boolean bMandatory)
		{super(strName, bRepeatable, bMandatory);
		 ExchangeStructure[] complexDefinitions = { new Grupo() };
		 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Registered under the snake_case name "lista_grupos", unlike the camelCase list names
		 * under evActReg.
		 */
		public ListaGrupos() 
		{this("lista_grupos", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
		/**
		 * Counts the grupo instances; pair it with getGrupo(n) for n below the count.
		 */
		public int getGrupoCount() throws InvalidRequest
		{ return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount(); }
		/**
		 * Returns the Inge variant of Grupo, a different class from the Grupo nested in SitGrupos
		 * even though both are registered as "grupo".
		 */
		public Grupo getGrupo(int n) throws InvalidRequest
		{ return (Grupo) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n); }
		public boolean existsGrupo()
		{ try { return getGrupoCount()>0; } catch (InvalidRequest ex) { return false; } }
		
		/**
		 * A repeatable group with three fields and its own repeatable tramo records. Fields and
		 * complex definitions are again indexed from separate bases.
		 */
		public static class Grupo extends ExchangeStructure3
		{	private int nInitialField; 
			private int nInitialComplexDefinition; 
			protected Grupo(String strName, boolean bRepeatable, boolean bMandatory)
			{super(strName, bRepeatable, bMandatory);
			 // Offsets 0 to 2: cod_nodo_asociado, id, potencia_maxima. potencia_maxima is a Float
			 // entry.
			 ExchangeVariable[] fields = { new ExchangeVariable_String("cod_nodo_asociado", "", true), new ExchangeVariable_Long("id", ""), new ExchangeVariable_Float("potencia_maxima", "", true) };
			 nInitialField = appendFields(fields);
			 ExchangeStructure[] complexDefinitions = { new Tramo() };
			 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public Grupo() 
			{this("grupo", true, false); writeArranger(new StructureArrangerNudeImpl2(this));}
			public String getCodNodoAsociado() throws InvalidRequest
			{ return (String) readFieldValue(fields[nInitialField+0], false); }
			public boolean existsCodNodoAsociado()
			{ try { return getCodNodoAsociado()!=null; } catch (InvalidRequest ex) { return false; } }
			public long getId() throws InvalidRequest
			{ return ((Long) readFieldValue(fields[nInitialField+1], true)).longValue(); }
			public boolean existsId()
			{ try { getId(); return true; } catch (InvalidRequest ex) { return false; } }
			/**
			 * Casts to Float and unboxes. Changing the entry at offset 2 to another numeric type
			 * would make this cast fail.
			 */
			public float getPotenciaMaxima() throws InvalidRequest
			{ return ((Float) readFieldValue(fields[nInitialField+2], true)).floatValue(); }
			public boolean existsPotenciaMaxima()
			{ try { getPotenciaMaxima(); return true; } catch (InvalidRequest ex) { return false; } }
			/**
			 * Counts the tramo instances in this grupo. Each grupo keeps its own count.
			 */
			public int getTramoCount() throws InvalidRequest
			{ return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount(); }
			public Tramo getTramo(int n) throws InvalidRequest
			{ return (Tramo) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n); }
			public boolean existsTramo()
			{ try { return getTramoCount()>0; } catch (InvalidRequest ex) { return false; } }
			
			/**
			 * A repeatable segment with 13 entries of mixed type. Its two dates, at offsets 3 and
			 * 4, use the session-based conversion.
			 */
			public static class Tramo extends ExchangeStructure3
			{	private int nInitialField; 
				protected Tramo(String strName, boolean bRepeatable, boolean bMandatory)
				{super(strName, bRepeatable, bMandatory);
				 // The offsets follow this array: action=0, acum=1, ene_indisponible=2,
				 // fecha_fin=3, fecha_inicio=4, id=5, id_inge_tramos_repos=6, optimist_lock=7,
				 // orden=8, potencia_disponible=9, potencia_indisponible=10, tipo_inspeccion=11,
				 // vapor=12.
				 ExchangeVariable[] fields = { new ExchangeVariable_String("action", ""), new ExchangeVariable_Boolean("acum", ""), new ExchangeVariable_Double("ene_indisponible", "", true), new ExchangeVariable_DateTime("fecha_fin", ""), new ExchangeVariable_DateTime("fecha_inicio", ""), new ExchangeVariable_Long("id", ""), new ExchangeVariable_Long("id_inge_tramos_repos", ""), new ExchangeVariable_Long("optimist_lock", ""), new ExchangeVariable_Long("orden", "", true), new ExchangeVariable_Float("potencia_disponible", ""), new ExchangeVariable_Double("potencia_indisponible", ""), new ExchangeVariable_String("tipo_inspeccion", ""), new ExchangeVariable_Double("vapor", "") };
				 nInitialField = appendFields(fields);
				}
				/**
				 * Repeatable, so Grupo reaches it through getTramoCount and getTramo(n).
				 */
				public Tramo() 
				{this("tramo", true, false); writeArranger(new StructureArrangerNudeImpl2(this));}
				public String getAction() throws InvalidRequest
				{ return (String) readFieldValue(fields[nInitialField+0], false); }
				public boolean existsAction()
				{ try { return getAction()!=null; } catch (InvalidRequest ex) { return false; } }
				/**
				 * Unboxes the Boolean at offset 1, so the caller receives a primitive and the
				 * exists check tests only for an InvalidRequest.
				 */
				public boolean getAcum() throws InvalidRequest
				{ return ((Boolean) readFieldValue(fields[nInitialField+1], true)).booleanValue(); }
				public boolean existsAcum()
				{ try { getAcum(); return true; } catch (InvalidRequest ex) { return false; } }
				/**
				 * ene_indisponible is a Double entry and is unboxed. getPotenciaIndisponible and
				 * getVapor read Doubles in the same way.
				 */
				public double getEneIndisponible() throws InvalidRequest
				{ return ((Double) readFieldValue(fields[nInitialField+2], true)).doubleValue(); }
				public boolean existsEneIndisponible()
				{ try { getEneIndisponible(); return true; } catch (InvalidRequest ex) { return false; } }
				/**
				 * Offset 3; note that fecha_fin comes before fecha_inicio in this array.
				 */
				public Date getFechaFin() throws InvalidRequest
				{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+3], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
				public boolean existsFechaFin()
				{ try { return getFechaFin()!=null; } catch (InvalidRequest ex) { return false; } }
				public Date getFechaInicio() throws InvalidRequest
				{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+4], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
				public boolean existsFechaInicio()
				{ try { return getFechaInicio()!=null; } catch (InvalidRequest ex) { return false; } }
				public long getId() throws InvalidRequest
				{ return ((Long) readFieldValue(fields[nInitialField+5], true)).longValue(); }
				public boolean existsId()
				{ try { getId(); return true; } catch (InvalidRequest ex) { return false; } }
				public Long getIdIngeTramosRepos() throws InvalidRequest
				{ return (Long) readFieldValue(fields[nInitialField+6], false); }
				public boolean existsIdIngeTramosRepos()
				{ try { return getIdIngeTramosRepos()!=null; } catch (InvalidRequest ex) { return false; } }
				public long getOptimistLock() throws InvalidRequest
				{ return ((Long) readFieldValue(fields[nInitialField+7], true)).longValue(); }
				public boolean existsOptimistLock()
				{ try { getOptimistLock(); return true; } catch (InvalidRequest ex) { return false; } }
				public long getOrden() throws InvalidRequest
				{ return ((Long) readFieldValue(fields[nInitialField+8], true)).longValue(); }
				public boolean existsOrden()
				{ try { getOrden(); return true; } catch (InvalidRequest ex) { return false; } }
				/**
				 * The Float at offset 9 is left nullable, while the Double at offset 10 is
				 * unboxed.
				 */
				public Float getPotenciaDisponible() throws InvalidRequest
				{ return (Float) readFieldValue(fields[nInitialField+9], false); }
				public boolean existsPotenciaDisponible()
				{ try { return getPotenciaDisponible()!=null; } catch (InvalidRequest ex) { return false; } }
				public double getPotenciaIndisponible() throws InvalidRequest
				{ return ((Double) readFieldValue(fields[nInitialField+10], true)).doubleValue(); }
				public boolean existsPotenciaIndisponible()
				{ try { getPotenciaIndisponible(); return true; } catch (InvalidRequest ex) { return false; } }
				public String getTipoInspeccion() throws InvalidRequest
				{ return (String) readFieldValue(fields[nInitialField+11], false); }
				public boolean existsTipoInspeccion()
				{ try { return getTipoInspeccion()!=null; } catch (InvalidRequest ex) { return false; } }
				public double getVapor() throws InvalidRequest
				{ return ((Double) readFieldValue(fields[nInitialField+12], true)).doubleValue(); }
				public boolean existsVapor()
				{ try { getVapor(); return true; } catch (InvalidRequest ex) { return false; } }
			}
		}
	}
  }

  /**
   * A single optional structure with 16 simple definitions and one nested sit_grupos wrapper. It
   * uses the simpleDefinitions registry, like IndInst.
   */
  class Anomalia extends ExchangeStructure3
  {	private int nInitialSimpleDefinition; 
	private int nInitialComplexDefinition; 
	protected Anomalia(String strName, boolean bRepeatable, boolean bMandatory)
	{super(strName, bRepeatable, bMandatory);
	 // The two timestamps take offsets 0 and 1, and the String and Long entries follow from offset
	 // 2 to offset 15 in this order.
	 ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_DateTime("fecha_inicio_ts", ""), new ExchangeVariable_DateTime("fecha_fin_ts", ""), new ExchangeVariable_String("situacion_previa", ""), new ExchangeVariable_String("descripcion_preliminar", ""), new ExchangeVariable_String("usuario_responsable", ""), new ExchangeVariable_String("elemento", ""), new ExchangeVariable_String("cod_nodo_asociado", ""), new ExchangeVariable_Long("ind_aviso_mtto", ""), new ExchangeVariable_Long("giust_fallim", ""), new ExchangeVariable_String("cod_modo_funcionam", ""), new ExchangeVariable_String("cod_prioridad", ""), new ExchangeVariable_String("cod_estado", ""), new ExchangeVariable_String("cod_provoca", ""), new ExchangeVariable_String("cod_sistema", ""), new ExchangeVariable_String("cod_subsistema", ""), new ExchangeVariable_String("causa_aparente_preliminar", "") };
	 nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	 // A single complex definition, read by getSitGrupos at offset 0.
	 ExchangeStructure[] complexDefinitions = { new SitGrupos() };
	 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	/**
	 * Registered as "Anomalia", neither repeatable nor mandatory.
	 */
	public Anomalia() 
	{this("Anomalia", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
	/**
	 * Returns the single sit_grupos instance; its Grupo records are reached through getGrupoCount
	 * and getGrupo(n).
	 */
	public SitGrupos getSitGrupos() throws InvalidRequest
	{ return (SitGrupos) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0); }
	public boolean existsSitGrupos()
	{ try { return getSitGrupos()!=null; } catch (InvalidRequest ex) { return false; } }
	/**
	 * Both timestamps go through the per-thread session user's time-zone conversion.
	 */
	public Date getFechaInicioTs() throws InvalidRequest
	{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
	public boolean existsFechaInicioTs()
	{ try { return getFechaInicioTs()!=null; } catch (InvalidRequest ex) { return false; } }
	public Date getFechaFinTs() throws InvalidRequest
	{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
	public boolean existsFechaFinTs()
	{ try { return getFechaFinTs()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getSituacionPrevia() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false); }
	public boolean existsSituacionPrevia()
	{ try { return getSituacionPrevia()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getDescripcionPreliminar() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false); }
	public boolean existsDescripcionPreliminar()
	{ try { return getDescripcionPreliminar()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getUsuarioResponsable() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false); }
	public boolean existsUsuarioResponsable()
	{ try { return getUsuarioResponsable()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getElemento() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false); }
	public boolean existsElemento()
	{ try { return getElemento()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodNodoAsociado() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false); }
	public boolean existsCodNodoAsociado()
	{ try { return getCodNodoAsociado()!=null; } catch (InvalidRequest ex) { return false; } }
	/**
	 * ind_aviso_mtto (offset 7) and giust_fallim (offset 8) are the only Long entries here, and
	 * both unbox.
	 */
	public long getIndAvisoMtto() throws InvalidRequest
	{ return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], true)).longValue(); }
	public boolean existsIndAvisoMtto()
	{ try { getIndAvisoMtto(); return true; } catch (InvalidRequest ex) { return false; } }
	public long getGiustFallim() throws InvalidRequest
	{ return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], true)).longValue(); }
	public boolean existsGiustFallim()
	{ try { getGiustFallim(); return true; } catch (InvalidRequest ex) { return false; } }
	public String getCodModoFuncionam() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false); }
	public boolean existsCodModoFuncionam()
	{ try { return getCodModoFuncionam()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodPrioridad() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false); }
	public boolean existsCodPrioridad()
	{ try { return getCodPrioridad()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodEstado() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false); }
	public boolean existsCodEstado()
	{ try { return getCodEstado()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodProvoca() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false); }
	public boolean existsCodProvoca()
	{ try { return getCodProvoca()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodSistema() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false); }
	public boolean existsCodSistema()
	{ try { return getCodSistema()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodSubsistema() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], false); }
	public boolean existsCodSubsistema()
	{ try { return getCodSubsistema()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCausaAparentePreliminar() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15], false); }
	public boolean existsCausaAparentePreliminar()
	{ try { return getCausaAparentePreliminar()!=null; } catch (InvalidRequest ex) { return false; } }
	
	/**
	 * A wrapper for the repeatable grupo records under Anomalia, built like ListaGrupos but with a
	 * different Grupo class.
	 */
	public static class SitGrupos extends ExchangeStructure3
	{	private int nInitialComplexDefinition; 
		protected SitGrupos(String strName, boolean bRepeatable, boolean bMandatory)
		{super(strName, bRepeatable, bMandatory);
		 ExchangeStructure[] complexDefinitions = { new Grupo() };
		 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Registered as "sit_grupos", neither repeatable nor mandatory.
		 */
		public SitGrupos() 
		{this("sit_grupos", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
		public int getGrupoCount() throws InvalidRequest
		{ return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount(); }
		public Grupo getGrupo(int n) throws InvalidRequest
		{ return (Grupo) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n); }
		public boolean existsGrupo()
		{ try { return getGrupoCount()>0; } catch (InvalidRequest ex) { return false; } }
		
		/**
		 * A repeatable group of three simple definitions; unlike Inge's Grupo, it has no nested
		 * records.
		 */
		public static class Grupo extends ExchangeStructure3
		{	private int nInitialSimpleDefinition; 
			protected Grupo(String strName, boolean bRepeatable, boolean bMandatory)
			{super(strName, bRepeatable, bMandatory);
			 // Offsets 0 to 2: id_secuencial_elementos, ind_check, cod_situacion.
			 ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_secuencial_elementos", ""), new ExchangeVariable_Boolean("ind_check", ""), new ExchangeVariable_String("cod_situacion", "") };
			 nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			/**
			 * Shares the registered name "grupo" with Inge's Grupo; the enclosing wrapper decides
			 * which class is used.
			 */
			public Grupo() 
			{this("grupo", true, false); writeArranger(new StructureArrangerNudeImpl2(this));}
			public long getIdSecuencialElementos() throws InvalidRequest
			{ return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue(); }
			public boolean existsIdSecuencialElementos()
			{ try { getIdSecuencialElementos(); return true; } catch (InvalidRequest ex) { return false; } }
			/**
			 * Unboxes the Boolean at offset 1, so the caller receives a primitive value.
			 */
			public boolean getIndCheck() throws InvalidRequest
			{ return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).booleanValue(); }
			public boolean existsIndCheck()
			{ try { getIndCheck(); return true; } catch (InvalidRequest ex) { return false; } }
			public String getCodSituacion() throws InvalidRequest
			{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false); }
			public boolean existsCodSituacion()
			{ try { return getCodSituacion()!=null; } catch (InvalidRequest ex) { return false; } }
		}
	}
  }

  /**
   * A single optional structure of eleven String simple definitions and no nested structures, so
   * every getter returns a nullable String.
   */
  class AdM extends ExchangeStructure3
  {	private int nInitialSimpleDefinition; 
	protected AdM(String strName, boolean bRepeatable, boolean bMandatory)
	{super(strName, bRepeatable, bMandatory);
	 // cod_int_centro_trabajo (offset 0) and intCentroTrabajo (offset 7) are separate entries,
	 // read by getCodIntCentroTrabajo and getIntCentroTrabajo respectively.
	 ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("cod_int_centro_trabajo", ""), new ExchangeVariable_String("alias_adm", ""), new ExchangeVariable_String("efecto_sobre_planta", ""), new ExchangeVariable_String("sede_tecnica_cons", ""), new ExchangeVariable_String("cod_condicion_inter", ""), new ExchangeVariable_String("cod_grupo_condicion_inter", ""), new ExchangeVariable_String("division", ""), new ExchangeVariable_String("intCentroTrabajo", ""), new ExchangeVariable_String("extCentroTrabajo", ""), new ExchangeVariable_String("cod_descripcion_ave", ""), new ExchangeVariable_String("cod_grupo_descripcion_ave", "") };
	 nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	/**
	 * Registered as "AdM", neither repeatable nor mandatory.
	 */
	public AdM() 
	{this("AdM", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
	public String getCodIntCentroTrabajo() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false); }
	public boolean existsCodIntCentroTrabajo()
	{ try { return getCodIntCentroTrabajo()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getAliasAdm() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false); }
	public boolean existsAliasAdm()
	{ try { return getAliasAdm()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getEfectoSobrePlanta() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false); }
	public boolean existsEfectoSobrePlanta()
	{ try { return getEfectoSobrePlanta()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getSedeTecnicaCons() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false); }
	public boolean existsSedeTecnicaCons()
	{ try { return getSedeTecnicaCons()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodCondicionInter() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false); }
	public boolean existsCodCondicionInter()
	{ try { return getCodCondicionInter()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodGrupoCondicionInter() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false); }
	public boolean existsCodGrupoCondicionInter()
	{ try { return getCodGrupoCondicionInter()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getDivision() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false); }
	public boolean existsDivision()
	{ try { return getDivision()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getIntCentroTrabajo() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false); }
	public boolean existsIntCentroTrabajo()
	{ try { return getIntCentroTrabajo()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getExtCentroTrabajo() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false); }
	public boolean existsExtCentroTrabajo()
	{ try { return getExtCentroTrabajo()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodDescripcionAve() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false); }
	public boolean existsCodDescripcionAve()
	{ try { return getCodDescripcionAve()!=null; } catch (InvalidRequest ex) { return false; } }
	public String getCodGrupoDescripcionAve() throws InvalidRequest
	{ return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false); }
	public boolean existsCodGrupoDescripcionAve()
	{ try { return getCodGrupoDescripcionAve()!=null; } catch (InvalidRequest ex) { return false; } }
  }

  /**
   * A single optional wrapper that holds one incidencia structure.
   */
  class CenOpeInGeEstado extends ExchangeStructure3
  {	private int nInitialComplexDefinition; 
	protected CenOpeInGeEstado(String strName, boolean bRepeatable, boolean bMandatory)
	{super(strName, bRepeatable, bMandatory);
	 // A single complex definition at offset 0, read by getIncidencia.
	 ExchangeStructure[] complexDefinitions = { new Incidencia() };
	 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	/**
	 * Registered as "cen_ope_in_ge_estado", neither repeatable nor mandatory.
	 */
	public CenOpeInGeEstado() 
	{this("cen_ope_in_ge_estado", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
	public Incidencia getIncidencia() throws InvalidRequest
	{ return (Incidencia) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0); }
	public boolean existsIncidencia()
	{ try { return getIncidencia()!=null; } catch (InvalidRequest ex) { return false; } }
	
	/**
	 * A single structure of six entries, with its date at offset 2 converted through the session.
	 */
	public static class Incidencia extends ExchangeStructure3
	{	private int nInitialField; 
		protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory)
		{super(strName, bRepeatable, bMandatory);
		 // Offsets 0 to 5: comentario, estado, fecha, id, optimist_lock, usuario.
		 ExchangeVariable[] fields = { new ExchangeVariable_String("comentario", ""), new ExchangeVariable_Long("estado", ""), new ExchangeVariable_DateTime("fecha", ""), new ExchangeVariable_Long("id", ""), new ExchangeVariable_Long("optimist_lock", ""), new ExchangeVariable_String("usuario", "") };
		 nInitialField = appendFields(fields);
		}
		/**
		 * Not repeatable, so getIncidencia always reads instance 0.
		 */
		public Incidencia() 
		{this("incidencia", false, false); writeArranger(new StructureArrangerNudeImpl2(this));}
		public String getComentario() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+0], false); }
		public boolean existsComentario()
		{ try { return getComentario()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * estado is unboxed to a long here, unlike the nullable Long of the same name in EvActReg.
		 */
		public long getEstado() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+1], true)).longValue(); }
		public boolean existsEstado()
		{ try { getEstado(); return true; } catch (InvalidRequest ex) { return false; } }
		/**
		 * fecha uses the per-thread session user for conversion, like every other date getter
		 * in this file.
		 */
		public Date getFecha() throws InvalidRequest
		{ return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+2], false), __CenOpeRelaInsertEvAct__.SESSION.get().getUser().getId()); }
		public boolean existsFecha()
		{ try { return getFecha()!=null; } catch (InvalidRequest ex) { return false; } }
		/**
		 * id (offset 3) and optimist_lock (offset 4) both unbox; their exists checks return true
		 * for any value, 0 included.
		 */
		public long getId() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+3], true)).longValue(); }
		public boolean existsId()
		{ try { getId(); return true; } catch (InvalidRequest ex) { return false; } }
		public long getOptimistLock() throws InvalidRequest
		{ return ((Long) readFieldValue(fields[nInitialField+4], true)).longValue(); }
		public boolean existsOptimistLock()
		{ try { getOptimistLock(); return true; } catch (InvalidRequest ex) { return false; } }
		public String getUsuario() throws InvalidRequest
		{ return (String) readFieldValue(fields[nInitialField+5], false); }
		public boolean existsUsuario()
		{ try { return getUsuario()!=null; } catch (InvalidRequest ex) { return false; } }
	}
  }
  
}
