/*
 * Declares the result side of CenOpeGestAssociateIndispPot as one flat structure with two long
 * fields and no nested structures. A handler sets the installation id and its optimistLock through
 * the two setters, which match the interface methods by signature. Each setter boxes the long into
 * a Long, writes it at its offset from the constructor's start index, and then updates that
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGestAssociateIndispPotResult extends Result, IValidable
{
	public void setCenOpeIndispInstId(long cenOpeIndispInstId)throws InvalidResult;
	public void setCenOpeIndispInstOptimist(long cenOpeIndispInstOptimist)throws InvalidResult;

	/** Estructura nude basada en el diseño "CenOpeGestAssociateIndispPot" */
	public static class __CenOpeGestAssociateIndispPot__ extends ExchangeStructure
	{
		/** Indice para obtener las variables simples*/
		private int		nInitialSimpleDefinition;

		protected __CenOpeGestAssociateIndispPot__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			// Unlike the request side, these definitions pass a non-empty second argument. Offset
			// 0 is the id and offset 1 is the optimistLock.
			ExchangeVariable[] simpleDefinitions = 
			{
				new ExchangeVariable_Long("CenOpeIndispInstId","Id de la indisponibilidad de instalacion",true),
			new ExchangeVariable_Long("CenOpeIndispInstOptimist","OptimistLock de la indisponibilidad de instalacion",true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		/** Constructor por defecto */
		public __CenOpeGestAssociateIndispPot__()
		{
			this("CenOpeGestAssociateIndispPot", false, false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}

		public void setCenOpeIndispInstId(long cenOpeIndispInstId) throws InvalidResult
		{
    		// Any long value is accepted here. The boxed value is written before
    		// updateSimpleStructure is called for the same definition.
    		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(cenOpeIndispInstId));
    		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setCenOpeIndispInstOptimist(long cenOpeIndispInstOptimist) throws InvalidResult
		{
    		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(cenOpeIndispInstOptimist));
    		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

	}

}
