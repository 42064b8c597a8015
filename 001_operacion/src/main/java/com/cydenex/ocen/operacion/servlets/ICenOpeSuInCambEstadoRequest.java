/*
 * Reads a request that changes the state of one or more incidents. Each entry carries a user code,
 * a comment, a state timestamp, the new state id, the incident id and an optimist_lock value. The
 * root holds one IncidenciaList, which holds repeatable IncidenciaReg entries, and the caller
 * walks list, count, entry and fields in that order. The state timestamp is converted with the
 * user id from the root class's thread-local SESSION, so a session has to be written on the
 * calling thread before dates are read. Exists methods map an InvalidRequest to false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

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

public interface ICenOpeSuInCambEstadoRequest extends Request, IValidable
{
	public IncidenciaList getIncidenciaList() throws InvalidRequest;
	public boolean existsIncidenciaList();
	
static class __CenOpeSuInCambEstado__ extends ExchangeStructure3
{
	/**
	 * Start index of the appended IncidenciaList definition; offset 0 from it is the only complex
	 * child.
	 */
	private int nInitialComplexDefinition;
	/**
	 * Static but held per thread, so writeSession affects the calling thread only.
	 * getFecHorEstadoTs reads the user id from here and needs the session set first.
	 */
	static ThreadLocal<Session> SESSION =
		new InheritableThreadLocal<Session> () {protected Session initialValue() {return new Session();}};
	
	protected __CenOpeSuInCambEstado__ (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsRepeatable, fIsMandatory);
	
		ExchangeStructure complexDefinitions [] = { new IncidenciaList()};
		// The stored index is what the list getters add their offsets to.
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	/**
	 * Builds the root as not repeatable and not mandatory, then attaches an arranger created from
	 * this instance.
	 */
	public __CenOpeSuInCambEstado__ ()
	{
		this("CenOpeSuInCambEstado", false, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	/**
	 * Threads started from this one after the call inherit the same Session reference, because
	 * SESSION is an InheritableThreadLocal.
	 */
	void writeSession (Session session)
	{
		SESSION.set(session);
	}

	/**
	 * Returns the Session built by initialValue when none was written or inherited on this thread.
	 */
	Session readSession ()
	{
		return SESSION.get();
	}

	public IncidenciaList getIncidenciaList() throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		// Reads instance 0 because the list is declared non-repeatable.
		return (IncidenciaList) structure.readInstance(0);
	}
	
	/**
	 * False both when the list is missing and when the read throws.
	 */
	public boolean existsIncidenciaList()
	{
		try
		{
			return getIncidenciaList() != null;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}
}
	
static class IncidenciaList extends ExchangeStructure3
{
	private int nInitialComplexDefinition;

	protected IncidenciaList (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsRepeatable, fIsMandatory);
	
		ExchangeStructure complexDefinitions [] = { new IncidenciaReg()};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	public IncidenciaList()
	{
		this("incidenciaList", false, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	public int getIncidenciaRegCount() throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		return structure.readInstanceCount();
	}	

	/**
	 * nInstance is not range-checked here; valid values run from 0 to getIncidenciaRegCount() - 1.
	 */
	public IncidenciaReg getIncidenciaReg(int nInstance) throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		return (IncidenciaReg) structure.readInstance(nInstance);
	}	
	
	public boolean existsIncidenciaReg()
	{
		try
		{
			// True only when at least one entry is present; a read error also gives false.
			return getIncidenciaRegCount() > 0;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

static public class IncidenciaReg extends ExchangeStructure3
{
	private int nInitialField;
	protected IncidenciaReg (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsRepeatable, fIsMandatory);
	
		// Unlike the other four, the user code and comment fields are built with the two-argument
		// constructor, without the trailing true flag.
		ExchangeVariable fields [] = {
		new ExchangeVariable_String("cod_usuario", ""),
		new ExchangeVariable_String("des_comentario", ""),
		new ExchangeVariable_DateTime("fec_hor_estado_ts", "", true),
		new ExchangeVariable_Long("id_suin_estado", "", true),
		new ExchangeVariable_Long("id_suin_incidencias", "", true),
		new ExchangeVariable_Long("optimist_lock", "", true),
			};
		// Positions from this index: +0 user, +1 comment, +2 timestamp, +3 state id, +4 incident
		// id, +5 optimist_lock. Reordering the array shifts every getter.
		nInitialField = appendFields(fields);
	}

	public IncidenciaReg()
	{
		// Repeatable, so one request can change the state of several incidents.
		this("incidenciaReg", true, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	public String getCodUsuario() throws InvalidRequest
	{
		return (String) readFieldValue(
			fields[nInitialField+0], false);
	}
		
	public boolean existsCodUsuario()
	{
		try
		{
			return getCodUsuario() != null;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

	public String getDesComentario() throws InvalidRequest
	{
		return (String) readFieldValue(
			fields[nInitialField+1], false);
	}
		
	public boolean existsDesComentario()
	{
		try
		{
			return getDesComentario() != null;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

	public Date getFecHorEstadoTs() throws InvalidRequest
	{
	   		// The stored timestamp is converted with the session user's id before it is returned,
	   		// so the value depends on which session was written last on this thread.
	   		return 
		    CenBdiTimeZoneHelper.getInstance().convertToServerDate(
	   (Date) readFieldValue(fields[nInitialField+2], false),
	   __CenOpeSuInCambEstado__.SESSION.get().getUser().getId());
	}

		
	/**
	 * Calls the converting getter, so it also relies on a session user being present on the
	 * thread.
	 */
	public boolean existsFecHorEstadoTs()
	{
		try
		{
			return getFecHorEstadoTs() != null;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

	public long getIdSuinEstado() throws InvalidRequest
	{
		return ((Long) readFieldValue(
			fields[nInitialField+3], true)).longValue();
	}

		
	public boolean existsIdSuinEstado()
	{
		try
		{
			// Primitive long result, so presence means only that the read did not throw.
			getIdSuinEstado();
			return true;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

	public long getIdSuinIncidencias() throws InvalidRequest
	{
		return ((Long) readFieldValue(
			fields[nInitialField+4], true)).longValue();
	}

		
	public boolean existsIdSuinIncidencias()
	{
		try
		{
			// Same rule as the state id: true unless reading throws InvalidRequest.
			getIdSuinIncidencias();
			return true;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

	/**
	 * Returns the optimist_lock value sent with the entry, unboxed from Long.
	 */
	public long getOptimistLock() throws InvalidRequest
	{
		return ((Long) readFieldValue(
			fields[nInitialField+5], true)).longValue();
	}

		
	public boolean existsOptimistLock()
	{
		try
		{
			// True unless the read throws InvalidRequest.
			getOptimistLock();
			return true;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

}}
}
