/*
 * Defines the request layout for an operation that carries one SecoAltaAc structure, as nested
 * exchange structures: the root holds one SecoAltaAc, which holds one Seco and a repeatable list
 * of SecoAcciones, each of which may hold one Nueva. Each protected constructor appends its child
 * structures or fields to the base class and keeps the start index it gets back, and each getter
 * reads at that index plus a fixed offset. The two date getters convert values using the user id
 * from the root's thread-local session, so writeSession must run on the reading thread, or on a
 * parent thread, before they are called. Every exists method turns an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Request contract exposing the single SecoAltaAc structure, implemented by the nested root class
 * below.
 */
public interface ICenOpeSecoAltaAcRequest extends Request, IValidable{
public SecoAltaAc getSecoAltaAc() throws InvalidRequest;
public boolean existsSecoAltaAc();
/**
 * Root structure named "CenOpeSecoAltaAc", neither repeatable nor mandatory; its only complex
 * child is SecoAltaAc, at offset 0.
 */
public class __CenOpeSecoAltaAc__ extends ExchangeStructure3{
	protected __CenOpeSecoAltaAc__(String strName, boolean bRepeatable, boolean bMandatory){
		super(strName, bRepeatable, bMandatory);
	    ExchangeStructure[] complexDefinitions  = { 
	    new SecoAltaAc()
	    };
	    // The returned start index is what the getter adds its offset to, so the offsets rely on
	    // the order of this array.
	    this.nInitialComplexDefinition =  appendComplexDefinitions(complexDefinitions);
	}
	public __CenOpeSecoAltaAc__(){
		this("CenOpeSecoAltaAc", false, false);
		// In this file only the public no-argument constructors attach an arranger; the protected
		// constructors just declare the definitions.
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
	private int nInitialComplexDefinition;
	// Session of the current request, used to convert dates to the server time zone
	static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
		@Override
		protected Session initialValue() {
			return new Session();
		}
	};
	/**
	 * Must be called before any SecoAcciones date getter runs on this thread, since those getters
	 * read this session directly.
	 */
	void writeSession(Session session){
		SESSION.set(session);
	}
	Session readSession(){
		return SESSION.get();
	}

	public SecoAltaAc getSecoAltaAc() throws InvalidRequest{
	   // The structure is not repeatable, so only instance 0 is read.
	   return  (SecoAltaAc)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}
	/**
	 * Returns false both when the instance is null and when reading it throws.
	 */
	public boolean existsSecoAltaAc() {
		try {
		   return getSecoAltaAc() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}
}
/**
 * Mandatory, non-repeatable structure whose complex children are Seco at offset 0 and SecoAcciones
 * at offset 1.
 */
public class SecoAltaAc extends ExchangeStructure3{
	protected SecoAltaAc(String strName, boolean bRepeatable, boolean bMandatory){
		super(strName, bRepeatable, bMandatory);
	    ExchangeStructure[] complexDefinitions  = { 
	    new Seco()
	    ,
	    new SecoAcciones()
	    };
	    this.nInitialComplexDefinition =  appendComplexDefinitions(complexDefinitions);
	}
	public SecoAltaAc(){
		this("SecoAltaAc", false, true);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
	private int nInitialComplexDefinition;

public Seco getSeco() throws InvalidRequest{
   return  (Seco)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
}
public boolean existsSeco() {
	try {
	   return getSeco() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
/**
 * The valid indexes for getSecoAcciones run from 0 to this count minus one.
 */
public int getSecoAccionesCount() throws InvalidRequest{
	return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
}
public SecoAcciones getSecoAcciones(int idx) throws InvalidRequest{
   return  (SecoAcciones)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(idx);
}
/**
 * True only when at least one SecoAcciones instance is present; a read error also yields false.
 */
public boolean existsSecoAcciones() {
	try {
	   return getSecoAccionesCount() > 0;
	} catch (InvalidRequest e) {
		return false;
	}
}
/**
 * Four fields read by offset: 0 id_seco_sec_plan, 1 texto_acc, 2 texto_fec, 3 texto_sec.
 */
public static class Seco extends ExchangeStructure3{
	protected Seco(String strName, boolean bRepeatable, boolean bMandatory){
		super(strName, bRepeatable, bMandatory);
	    ExchangeVariable[] fields  = { 
	    new ExchangeVariable_Long("id_seco_sec_plan", "", true)
	    , 
	    new ExchangeVariable_String("texto_acc", "", true)
	    , 
	    new ExchangeVariable_String("texto_fec", "", true)
	    , 
	    new ExchangeVariable_String("texto_sec", "", true)
	    };
	    // Uses appendFields and the base-class fields array, whereas the other structures use
	    // appendSimpleDefinitions and simpleDefinitions.
	    this.nInitialField =  appendFields(fields);
	}
	public Seco(){
		this("Seco", false, true);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
	private int nInitialField;

public long getIdSecoSecPlan() throws InvalidRequest{
	// Across this file the flag passed to readFieldValue is true for every long or int getter and
	// false for every String or Date getter.
	return (long)readFieldValue(fields[nInitialField + 0], true);
}
/**
 * A primitive getter cannot return null, so presence here depends only on whether the read throws.
 */
public boolean existsIdSecoSecPlan(){
	try { 
		getIdSecoSecPlan();
		return true;
	} catch (InvalidRequest e) {
		return false;
	}
}
public String getTextoAcc() throws InvalidRequest{
	return (String)readFieldValue(fields[nInitialField + 1], false);
}
/**
 * For String fields, presence needs both a successful read and a non-null value.
 */
public boolean existsTextoAcc(){
	try { 
		   return getTextoAcc() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
public String getTextoFec() throws InvalidRequest{
	return (String)readFieldValue(fields[nInitialField + 2], false);
}
public boolean existsTextoFec(){
	try { 
		   return getTextoFec() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
public String getTextoSec() throws InvalidRequest{
	return (String)readFieldValue(fields[nInitialField + 3], false);
}
public boolean existsTextoSec(){
	try { 
		   return getTextoSec() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
}
/**
 * Repeatable, mandatory structure with six simple fields and one complex child; the two start
 * indexes are kept apart because each append returns its own position.
 */
public static class SecoAcciones extends ExchangeStructure3{
	protected SecoAcciones(String strName, boolean bRepeatable, boolean bMandatory){
		super(strName, bRepeatable, bMandatory);
	    ExchangeVariable[] simpleDefinitions  = { 
	    new ExchangeVariable_Long("id_seco_acciones", "", true)
	    , 
	    new ExchangeVariable_DateTime("fec_hor_ini_ts",  "")
	    , 
	    new ExchangeVariable_DateTime("fec_hor_fin_ts",  "")
	    , 
	    new ExchangeVariable_String("cod_estado", "", true)
	    , 
	    new ExchangeVariable_String("des_comentario", "", true)
	    , 
	    new ExchangeVariable_Long("optimist_lock", "", true)
	    };
	    this.nInitialSimpleDefinition =  appendSimpleDefinitions(simpleDefinitions);
	    ExchangeStructure[] complexDefinitions  = { 
	    new Nueva()
	    };
	    // Nueva sits at offset 0 of the complex definitions.
	    this.nInitialComplexDefinition =  appendComplexDefinitions(complexDefinitions);
	}
	public SecoAcciones(){
		this("SecoAcciones", true, true);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
	private int nInitialComplexDefinition;
	private int nInitialSimpleDefinition;

public Nueva getNueva() throws InvalidRequest{
   return  (Nueva)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
}
public boolean existsNueva() {
	try {
	   return getNueva() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
/**
 * Offsets follow the declaration order: 0 id, 1 start time, 2 end time, 3 state code, 4 comment, 5
 * optimist_lock.
 */
public long getIdSecoAcciones() throws InvalidRequest{
	return (long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
}
public boolean existsIdSecoAcciones(){
	try { 
		getIdSecoAcciones();
		return true;
	} catch (InvalidRequest e) {
		return false;
	}
}
public java.util.Date getFecHorIniTs() throws InvalidRequest{
	// Reads the raw date, then passes it with the id of the session user to
	// CenBdiTimeZoneHelper.convertToServerDate; the session is taken straight from the root
	// class's thread-local.
	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), __CenOpeSecoAltaAc__.SESSION.get().getUser().getId());
}
/**
 * This check performs the full conversion, so it also depends on the session being set for this
 * thread.
 */
public boolean existsFecHorIniTs(){
	try { 
		   return getFecHorIniTs() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
/**
 * Same conversion as getFecHorIniTs, applied to the field at offset 2.
 */
public java.util.Date getFecHorFinTs() throws InvalidRequest{
	return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpeSecoAltaAc__.SESSION.get().getUser().getId());
}
public boolean existsFecHorFinTs(){
	try { 
		   return getFecHorFinTs() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
public String getCodEstado() throws InvalidRequest{
	return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
}
public boolean existsCodEstado(){
	try { 
		   return getCodEstado() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
public String getDesComentario() throws InvalidRequest{
	return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
}
public boolean existsDesComentario(){
	try { 
		   return getDesComentario() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
/**
 * Primitive long read at offset 5, the last simple field of this structure.
 */
public long getOptimistLock() throws InvalidRequest{
	return (long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
}
public boolean existsOptimistLock(){
	try { 
		getOptimistLock();
		return true;
	} catch (InvalidRequest e) {
		return false;
	}
}
/**
 * Optional, non-repeatable child with eight simple fields at offsets 0 to 7, three of them ints.
 */
public static class Nueva extends ExchangeStructure3{
	protected Nueva(String strName, boolean bRepeatable, boolean bMandatory){
		super(strName, bRepeatable, bMandatory);
	    ExchangeVariable[] simpleDefinitions  = { 
	    new ExchangeVariable_Long("id_seco_accion", "", true)
	    , 
	    new ExchangeVariable_String("cod_act_fisico", "", true)
	    , 
	    new ExchangeVariable_String("cod_tipo_accion", "", true)
	    , 
	    new ExchangeVariable_String("cod_tipo_generacion", "", true)
	    , 
	    new ExchangeVariable_Int("ind_aparicion", "", true)
	    , 
	    new ExchangeVariable_String("des_comentario_c", "", true)
	    , 
	    new ExchangeVariable_Int("ind_relatorio", "", true)
	    , 
	    new ExchangeVariable_Int("ind_aviso", "", true)
	    };
	    this.nInitialSimpleDefinition =  appendSimpleDefinitions(simpleDefinitions);
	}
	public Nueva(){
		this("Nueva", false, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
	private int nInitialSimpleDefinition;

public long getIdSecoAccion() throws InvalidRequest{
	return (long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
}
public boolean existsIdSecoAccion(){
	try { 
		getIdSecoAccion();
		return true;
	} catch (InvalidRequest e) {
		return false;
	}
}
public String getCodActFisico() throws InvalidRequest{
	return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
}
public boolean existsCodActFisico(){
	try { 
		   return getCodActFisico() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
public String getCodTipoAccion() throws InvalidRequest{
	return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
}
public boolean existsCodTipoAccion(){
	try { 
		   return getCodTipoAccion() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
public String getCodTipoGeneracion() throws InvalidRequest{
	return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
}
public boolean existsCodTipoGeneracion(){
	try { 
		   return getCodTipoGeneracion() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
/**
 * The value is cast to int, matching its ExchangeVariable_Int definition at offset 4.
 */
public int getIndAparicion() throws InvalidRequest{
	return (int)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
}
public boolean existsIndAparicion(){
	try { 
		getIndAparicion();
		return true;
	} catch (InvalidRequest e) {
		return false;
	}
}
public String getDesComentarioC() throws InvalidRequest{
	return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
}
public boolean existsDesComentarioC(){
	try { 
		   return getDesComentarioC() != null;
	} catch (InvalidRequest e) {
		return false;
	}
}
public int getIndRelatorio() throws InvalidRequest{
	return (int)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
}
public boolean existsIndRelatorio(){
	try { 
		getIndRelatorio();
		return true;
	} catch (InvalidRequest e) {
		return false;
	}
}
/**
 * Offset 7 is the last entry of the simple definitions declared above.
 */
public int getIndAviso() throws InvalidRequest{
	return (int)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
}
public boolean existsIndAviso(){
	try { 
		getIndAviso();
		return true;
	} catch (InvalidRequest e) {
		return false;
	}
}
}
}
}
}
