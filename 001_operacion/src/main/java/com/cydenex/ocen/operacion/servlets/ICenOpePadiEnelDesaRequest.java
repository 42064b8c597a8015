/*
 * Defines a request structure: an outer CenOpePadiEnelDesa structure containing one Global child.
 * Global's getters read an element id, a date and two boolean flags. The outer getter returns the
 * child by slot offset. Each child getter reads its field by offset from the start index returned
 * when the definitions were appended, so array order and offsets must stay in step.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpePadiEnelDesaRequest extends Request, IValidable{
	public Global getGlobal() throws InvalidRequest;
	public static class __CenOpePadiEnelDesa__ extends ExchangeStructure{
	private int nInitialComplexDefinition;

	protected __CenOpePadiEnelDesa__(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		ExchangeStructure[] complexDefinitions={new Global(), };
		nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
	}

	public __CenOpePadiEnelDesa__()
	{
		this("CenOpePadiEnelDesa", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}
			

/**
 * Returns only the Global instance at position 0 of its slot, cast from the generic structure
 * read. Any further instances cannot be reached through this getter.
 */
public Global getGlobal() throws InvalidRequest
	{
		return(Global)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
	}


	}

public static class Global	  extends ExchangeStructure	{
	private int nInitialSimpleDefinition;

	protected Global(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		// Offsets follow this order: id_secuencial_elementos +0, date +1, commit +2 and ejecucion
		// +3.
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_secuencial_elementos","Reference Node. Normaly a group", true), new ExchangeVariable_Date("date","Fecha con formato YYYY-MM-DD"), new ExchangeVariable_Boolean("commit","valores TRUE o FALSE e indicará si se desea actualizar la base de datos después de calculadas las medidas"), new ExchangeVariable_Boolean("ejecucion","Verdadero si es para ejecución y falso al consultar"), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public Global()
	{
		// Unlike every other structure in these files, passes true as bRepeatable.
		this("Global", true, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

public long getIdSecuencialElementos() throws InvalidRequest
	{
		// Passes true to readFieldValue and unboxes the Long. getCommit and getEjecucion do the
		// same for Boolean, while getDate passes false and returns the object without unboxing.
		return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
	}


public java.util.Date getDate() throws InvalidRequest
	{
		return(java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
	}


public boolean getCommit() throws InvalidRequest
	{
		return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).booleanValue();
	}


public boolean getEjecucion() throws InvalidRequest
	{
		return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true)).booleanValue();
	}


		}

}
