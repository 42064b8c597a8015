/*
 * Reads a configuration request made of a node reference code and a repeatable list of parameters,
 * each with an id, a boolean flag and an optimist_lock value. The root appends two complex
 * definitions in a fixed order, and its getters reach them as offsets 0 and 1 from the stored
 * start index. A caller reads getCodNodoRef for the node code, then getParametroCount and
 * getParametro(i) for each parameter. No exists helpers or session state are involved; each read
 * error surfaces as InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSuInConfiguracionInRequest extends Request, IValidable
{
	public CodNodoRef getCodNodoRef() throws InvalidRequest;
	public int getParametroCount() throws InvalidRequest;
	public Parametro getParametro(int nInstance) throws InvalidRequest;
	
static class __CenOpeSuInConfiguracionIn__ extends ExchangeStructure
{
	/**
	 * Start index of the two appended children: +0 is CodNodoRef and +1 is Parametro, matching the
	 * array order in the constructor.
	 */
	private int nInitialComplexDefinition;

	protected __CenOpeSuInConfiguracionIn__ (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);
	
		// The order of this array fixes the offsets the getters use, so swapping the two entries
		// would make each getter cast the wrong structure.
		ExchangeStructure complexDefinitions [] = { 
		new CodNodoRef(),
		new Parametro()};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	public __CenOpeSuInConfiguracionIn__ ()
	{
		this("CenOpeSuInConfiguracionIn", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public CodNodoRef getCodNodoRef() throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		// Only instance 0 is read; the node reference is built as non-repeatable.
		return (CodNodoRef) structure.readInstance(0);
	}
	
	public int getParametroCount() throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+1);
		return structure.readInstanceCount();
	}	

	/**
	 * nInstance is passed through unchecked; keep it below getParametroCount().
	 */
	public Parametro getParametro(int nInstance) throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+1);
		return (Parametro) structure.readInstance(nInstance);
	}	
}
	
static public class CodNodoRef extends ExchangeStructure
{
	private int nInitialField;
	protected CodNodoRef (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);
	
		ExchangeVariable fields [] = {
		new ExchangeVariable_String("codigo", "", true),
			};
		// A single field, so the getter reads offset 0.
		nInitialField = appendFields(fields);
	}

	public CodNodoRef()
	{
		this("cod_nodo_ref", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public String getCodigo() throws InvalidRequest
	{
		return (String) readFieldValue(
			fields[nInitialField+0], false);
	}
		

}
static public class Parametro extends ExchangeStructure
{
	private int nInitialField;
	protected Parametro (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);
	
		ExchangeVariable fields [] = {
		new ExchangeVariable_Long("id", "", true),
		new ExchangeVariable_Boolean("indicativo", "", true),
		new ExchangeVariable_Long("optimist_lock", "", true),
			};
		nInitialField = appendFields(fields);
	}

	public Parametro()
	{
		// Both flags set, so the parameter definition allows several entries.
		this("parametro", true, true);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public long getId() throws InvalidRequest
	{
		return ((Long) readFieldValue(
			fields[nInitialField+0], true)).longValue();
	}
		

	/**
	 * The Boolean read is unboxed, so the caller gets a primitive flag.
	 */
	public boolean getIndicativo() throws InvalidRequest
	{
		return ((Boolean) readFieldValue(
			fields[nInitialField+1], true)).booleanValue();
	}
		

	public long getOptimistLock() throws InvalidRequest
	{
		return ((Long) readFieldValue(
			fields[nInitialField+2], true)).longValue();
	}
		

}
}
