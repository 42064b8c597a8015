/*
 * Reads a request that deletes incidents. Each entry names an incident id and carries its
 * optimist_lock value. The root holds one IncidenciaList, which holds repeatable IncidenciaReg
 * entries; the caller takes the list, reads the count and walks the entries by index. No exists
 * helpers are defined here, so a missing or invalid value surfaces as InvalidRequest from the
 * getter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSuInDelIncidenciaRequest extends Request, IValidable
{
	public IncidenciaList getIncidenciaList() throws InvalidRequest;
	
static class __CenOpeSuInDelIncidencia__ extends ExchangeStructure
{
	/**
	 * Start index of the single IncidenciaList definition; getIncidenciaList reads offset 0 from
	 * it.
	 */
	private int nInitialComplexDefinition;

	protected __CenOpeSuInDelIncidencia__ (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);
	
		ExchangeStructure complexDefinitions [] = { new IncidenciaList()};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	public __CenOpeSuInDelIncidencia__ ()
	{
		this("CenOpeSuInDelIncidencia", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public IncidenciaList getIncidenciaList() throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		// Reads only instance 0, so a request carries one list.
		return (IncidenciaList) structure.readInstance(0);
	}
}
	
static public class IncidenciaList extends ExchangeStructure
{
	/**
	 * Start index of the IncidenciaReg definition, reached by both the count and the indexed
	 * getter at offset 0.
	 */
	private int nInitialComplexDefinition;

	protected IncidenciaList (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);
	
		ExchangeStructure complexDefinitions [] = { new IncidenciaReg()};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	public IncidenciaList()
	{
		this("incidenciaList", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public int getIncidenciaRegCount() throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		return structure.readInstanceCount();
	}	

	/**
	 * nInstance is not checked here; valid values are 0 to getIncidenciaRegCount() - 1.
	 */
	public IncidenciaReg getIncidenciaReg(int nInstance) throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		return (IncidenciaReg) structure.readInstance(nInstance);
	}	
	
static public class IncidenciaReg extends ExchangeStructure
{
	private int nInitialField;
	protected IncidenciaReg (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);
	
		ExchangeVariable fields [] = {
		new ExchangeVariable_Long("id_suin_incidencias", "", true),
		new ExchangeVariable_Long("optimist_lock", "", true),
			};
		// Positions from this index: +0 incident id, +1 optimist_lock. The getter offsets depend
		// on this array order.
		nInitialField = appendFields(fields);
	}

	public IncidenciaReg()
	{
		// Passed as repeatable true and mandatory true. The base constructor receives the two
		// flags in swapped order.
		this("incidenciaReg", true, true);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public long getIdSuinIncidencias() throws InvalidRequest
	{
		return ((Long) readFieldValue(
			fields[nInitialField+0], true)).longValue();
	}
		

	/**
	 * Returns the optimist_lock value of the entry, unboxed from Long.
	 */
	public long getOptimistLock() throws InvalidRequest
	{
		return ((Long) readFieldValue(
			fields[nInitialField+1], true)).longValue();
	}
		

}}
}
