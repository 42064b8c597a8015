/*
 * Declares a request contract with two Long values, id_gru_con and optimist_lock. A nested
 * exchange structure registers both as simple definitions when it is built and returns each one by
 * its position through its getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGruConGruDeleteRequest extends Request, IValidable
{

	public Long getIdGruCon() throws InvalidRequest;

	public Long getOptimistLock() throws InvalidRequest;


	public static class __CenOpeCeiGruConGruDelete__ extends ExchangeStructure
	{

		/**
		 * This holds the index that appendSimpleDefinitions returns for the first field of this
		 * structure. The getters add 0 or 1 to it, so the order of the array below must match
		 * those offsets.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiGruConGruDelete__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable v[] = {
				new ExchangeVariable_Long("id_gru_con", "" , true),
				new ExchangeVariable_Long("optimist_lock", "" , true),
			};
			nInitialSimpleDefinition  = appendSimpleDefinitions (v);
		};

		public __CenOpeCeiGruConGruDelete__()
		{
			this("CenOpeCeiGruConGruDelete",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		};

		public Long getIdGruCon() throws InvalidRequest
		{
			return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public Long getOptimistLock() throws InvalidRequest
		{
			return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

	}

}
