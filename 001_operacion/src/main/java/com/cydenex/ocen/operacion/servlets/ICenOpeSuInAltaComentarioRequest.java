/*
 * Reads an incoming request that carries a list of comments, each with a user code, a text, a
 * timestamp and an incident id. The root structure holds one ComentarioList, and that list holds
 * repeatable ComentarioReg entries. A caller goes from getComentarioList to getComentarioRegCount
 * and getComentarioReg(i), then to the field getters. Each exists method calls its getter and
 * turns an InvalidRequest into false. The timestamp getter converts the stored date with the user
 * id of the session in the root class's SESSION, so writeSession must run on the same thread
 * first.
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

public interface ICenOpeSuInAltaComentarioRequest extends Request, IValidable
{
	public ComentarioList getComentarioList() throws InvalidRequest;
	public boolean existsComentarioList();
	
static class __CenOpeSuInAltaComentario__ extends ExchangeStructure3
{
	/**
	 * Start index returned when the ComentarioList definition is appended; the list getters add
	 * offset 0 to reach it.
	 */
	private int nInitialComplexDefinition;
	/**
	 * Static but held per thread: writeSession replaces the session of the calling thread. The
	 * date getter in ComentarioReg takes the user id from here, so a session with its user must be
	 * written before any timestamp is read.
	 */
	static ThreadLocal<Session> SESSION =
		new InheritableThreadLocal<Session> () {protected Session initialValue() {return new Session();}};
	
	protected __CenOpeSuInAltaComentario__ (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsRepeatable, fIsMandatory);
	
		ExchangeStructure complexDefinitions [] = { new ComentarioList()};
		// Keep the returned index, because the getters locate the list by this index plus an
		// offset rather than by name.
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	/**
	 * Builds the root as not repeatable and not mandatory, then attaches an arranger created from
	 * this instance.
	 */
	public __CenOpeSuInAltaComentario__ ()
	{
		this("CenOpeSuInAltaComentario", false, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	/**
	 * SESSION is an InheritableThreadLocal, so threads started from this thread after the call
	 * start with the same Session reference; other threads are unaffected.
	 */
	void writeSession (Session session)
	{
		SESSION.set(session);
	}

	/**
	 * On a thread where nothing was written or inherited, this returns the fresh Session made by
	 * initialValue, not null.
	 */
	Session readSession ()
	{
		return SESSION.get();
	}

	public ComentarioList getComentarioList() throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		// Only instance 0 is read, since the list is declared non-repeatable and a request carries
		// at most one.
		return (ComentarioList) structure.readInstance(0);
	}
	
	/**
	 * Gives false both when the list is absent and when reading it throws.
	 */
	public boolean existsComentarioList()
	{
		try
		{
			return getComentarioList() != null;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}
}
	
static class ComentarioList extends ExchangeStructure3
{
	private int nInitialComplexDefinition;

	protected ComentarioList (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsRepeatable, fIsMandatory);
	
		ExchangeStructure complexDefinitions [] = { new ComentarioReg()};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	public ComentarioList()
	{
		this("comentarioList", false, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	public int getComentarioRegCount() throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		return structure.readInstanceCount();
	}	

	/**
	 * nInstance goes straight to readInstance with no check here, so callers keep it between 0 and
	 * getComentarioRegCount() - 1.
	 */
	public ComentarioReg getComentarioReg(int nInstance) throws InvalidRequest
	{
		ExchangeStructure structure = readFinalStructureForRead(nInitialComplexDefinition+0);
		return (ComentarioReg) structure.readInstance(nInstance);
	}	
	
	public boolean existsComentarioReg()
	{
		try
		{
			// True only when at least one entry exists; a failed read also gives false.
			return getComentarioRegCount() > 0;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

static public class ComentarioReg extends ExchangeStructure3
{
	private int nInitialField;
	protected ComentarioReg (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsRepeatable, fIsMandatory);
	
		ExchangeVariable fields [] = {
		new ExchangeVariable_String("cod_usu_comentario", "", true),
		new ExchangeVariable_String("des_comentario", "", true),
		new ExchangeVariable_DateTime("fec_hor_comentario_ts", "", true),
		new ExchangeVariable_Long("id_suin_incidencias", "", true),
			};
		// Fields are reached by position from this index: +0 user code, +1 text, +2 timestamp, +3
		// incident id. The getter offsets must follow the array order above.
		nInitialField = appendFields(fields);
	}

	public ComentarioReg()
	{
		// Repeatable, so one list can carry several comment entries.
		this("comentarioReg", true, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	public String getCodUsuComentario() throws InvalidRequest
	{
		return (String) readFieldValue(
			fields[nInitialField+0], false);
	}
		
	public boolean existsCodUsuComentario()
	{
		try
		{
			return getCodUsuComentario() != null;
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

	/**
	 * Reads the raw date and the session user id in the same expression and returns only the
	 * converted date.
	 */
	public Date getFecHorComentarioTs() throws InvalidRequest
	{
	   		return 
		    CenBdiTimeZoneHelper.getInstance().convertToServerDate(
	   (Date) readFieldValue(fields[nInitialField+2], false),
	   __CenOpeSuInAltaComentario__.SESSION.get().getUser().getId());
	}

		
	/**
	 * Because this calls the converting getter, the check also depends on the session user of the
	 * current thread.
	 */
	public boolean existsFecHorComentarioTs()
	{
		try
		{
			return getFecHorComentarioTs() != null;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

	public long getIdSuinIncidencias() throws InvalidRequest
	{
		return ((Long) readFieldValue(
			fields[nInitialField+3], true)).longValue();
	}

		
	public boolean existsIdSuinIncidencias()
	{
		try
		{
			// The getter returns a primitive long, so presence is judged only by whether the read
			// throws, not by a null check.
			getIdSuinIncidencias();
			return true;
		}
		catch(InvalidRequest exc)
		{
			return false;
		}
	}

}}
}
