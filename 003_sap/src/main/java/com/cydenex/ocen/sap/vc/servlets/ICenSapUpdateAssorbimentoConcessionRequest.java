package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

//////////////////////////////////
/** This interface declares the getter methods for the __CenSapUpdateAssorbimentoConcession__
(structurally equivalent to CenSapUpdateAssorbimentoConcession).*/

public interface ICenSapUpdateAssorbimentoConcessionRequest extends Request, IValidable
{
	/* Accessible fields:
	Simple: Global

	*/
	/** The implementor of this method must throw an InvalidRequest
	exception if the required field does not satisfy its
	metabusiness constraints; may return null. */
	String getGlobal() throws InvalidRequest;
	/** Returns true if the contained field is different than null. */
	boolean existsGlobal();

	//////////////////////////////////
	static class __CenSapUpdateAssorbimentoConcession__ extends ExchangeStructure3
	{
		/* Simple: Global */
		private int nInitialSimpleDefinition;

	/**
	 * Here Global is one nullable String. On the result side, Global is a complex structure
	 * holding a Long.
	 */
	protected __CenSapUpdateAssorbimentoConcession__(String strName, boolean bRepeatable,
		boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_String("Global", "")};
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}
		public __CenSapUpdateAssorbimentoConcession__()
		{
			this("CenSapUpdateAssorbimentoConcession", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Simple: Global, nullable: true */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getGlobal() throws InvalidRequest
		{
			// Reads offset 0, the only simple definition this constructor registers.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
		/* Simple: Global, nullable: true */
		/** Returns true if the contained field is different than null. */
		public boolean existsGlobal()
		{
			try
			{
				return getGlobal()!=null;
			}
			catch(InvalidRequest ex)
			{
				// An InvalidRequest is swallowed, so false covers both an absent value and one
				// that failed its constraints.
				return false;
			}
		}
	}
}
