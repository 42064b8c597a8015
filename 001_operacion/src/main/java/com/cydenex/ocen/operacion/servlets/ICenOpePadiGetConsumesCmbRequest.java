/*
 * Defines a request structure: an outer CenOpePadiGetConsumesCmb structure with one consumo child,
 * which holds a long central id and a date-time string. These classes extend ExchangeStructure3
 * and attach StructureArrangerNudeImpl2. Each exists method turns an InvalidRequest from its
 * getter into false, so callers can test for a value without handling the exception. The outer
 * class also keeps a per-instance Session that code in the same package can read or replace.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePadiGetConsumesCmbRequest extends Request, IValidable{
	public Consumo getConsumo() throws InvalidRequest;
	public boolean existsConsumo();
	public static class __CenOpePadiGetConsumesCmb__ extends ExchangeStructure3{
	private int nInitialComplexDefinition;

	/**
	 * Instance field, so each instance of this class keeps its own Session. The anonymous
	 * subclass makes initialValue return a new Session.
	 */
	Session SESSION=new Session()
   	{
    	protected Session initialValue() { return new Session(); }
   	};

	protected __CenOpePadiGetConsumesCmb__(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);

		ExchangeStructure[] complexDefinitions={new Consumo(), };
		nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
	}

	public __CenOpePadiGetConsumesCmb__()
	{
		this("CenOpePadiGetConsumesCmb", false, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
			
	/**
	 * Replaces the Session of this instance only.
	 */
	void writeSession(Session pSession)
	{
		SESSION=pSession;
	}

	Session readSession()
	{
		return SESSION;
	}

public Consumo getConsumo() throws InvalidRequest
	{
		// Returns only the instance at position 0 of the consumo slot.
		return(Consumo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
	}


/**
 * Returns false both when getConsumo throws InvalidRequest and when it returns null.
 */
public boolean existsConsumo()
    	{
	try
	{
        	return getConsumo()!=null;
	}
	catch(InvalidRequest ex)
	{
		return false;
	}
    	}



	}

public static class Consumo	  extends ExchangeStructure3	{
	private int nInitialSimpleDefinition;

	protected Consumo(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);

		// Offsets follow this order: central +0 and fecha +1. These variables are built with no
		// third constructor argument, unlike the long fields in the other files.
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("central","IdSecuencialElementos de la central para la que se solicita el consumo de sus grupos"), new ExchangeVariable_String("fecha","Fecha para la que se solicita el consumo del grupo formato yyyy-mm-dd hh:mm:ss"), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public Consumo()
	{
		// The structure name here is lower-case consumo, unlike the capitalised names of the other
		// structures.
		this("consumo", false, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

			

public long getCentral() throws InvalidRequest
	{
		return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
	}


/**
 * Returns true whenever getCentral completes, discarding its value. Only InvalidRequest is caught.
 */
public boolean existsCentral()
    	{
	try
	{
        	getCentral();
		return true;
		}
	catch(InvalidRequest ex)
	{
		return false;
	}
    	}


public String getFecha() throws InvalidRequest
	{
		return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
	}


/**
 * Returns false when getFecha throws InvalidRequest or returns null.
 */
public boolean existsFecha()
    	{
	try
	{
        	return getFecha()!=null;
	}
	catch(InvalidRequest ex)
	{
		return false;
	}
    	}



		}

}
