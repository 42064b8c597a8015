/*
 * Describes the result of a delete that carries one long value, deleted, and holds a nested
 * ExchangeStructure3 that stores it. The public constructor registers that single definition and
 * attaches a StructureArrangerNudeImpl2. setDeleted writes the value at the base index plus zero
 * and then updates the structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeInciIncidenciasDeleteResult extends Result, IValidable
{
	public void setDeleted(long myDeleted) throws InvalidResult;

	class __CenOpeInciIncidenciasDelete__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;

		Session SESSION = new Session()
		{

			protected Session initialValue()
			{
				return new Session();
			}
		};

		protected __CenOpeInciIncidenciasDelete__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_Long("deleted", "") };
			// appendSimpleDefinitions returns the base index of these entries in the inherited
			// simpleDefinitions table, and setDeleted adds offset 0 to it.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInciIncidenciasDelete__()
		{
			this("CenOpeInciIncidenciasDelete", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session)
		{
			// SESSION is held per instance, so this replaces the session of this instance only.
			SESSION = session;
		}

		Session readSession()
		{
			return SESSION;
		}

		public void setDeleted(long myDeleted) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myDeleted));
			// This follows the write, so the structure is updated from the value just stored.
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}

}
