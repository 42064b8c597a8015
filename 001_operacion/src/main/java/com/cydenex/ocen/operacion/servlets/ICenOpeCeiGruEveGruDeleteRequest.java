/*
 * Declares a request contract with two Long values, id_gru_eve and optimist_lock. A nested
 * structure registers both when it is built and returns each one by adding its fixed offset to the
 * index where the fields were appended.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGruEveGruDeleteRequest extends Request, IValidable
{

	public Long getIdGruEve() throws InvalidRequest;

	public Long getOptimistLock() throws InvalidRequest;


	public static class __CenOpeCeiGruEveGruDelete__ extends ExchangeStructure
	{

		private int nInitialSimpleDefinition;

		protected __CenOpeCeiGruEveGruDelete__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable v[] = {
				new ExchangeVariable_Long("id_gru_eve", "Campo ID_GRU_EVE de la tabla CENOPE_CEI_GRU_EVE" , true),
				new ExchangeVariable_Long("optimist_lock", "Campo OPTIMIST_LOCK de la tabla CENOPE_CEI_GRU_EVE" , true),
			};
			// This keeps the start index of these two fields. getIdGruEve reads offset 0 and
			// getOptimistLock reads offset 1, so any entry added or reordered above must keep
			// those offsets in step.
			nInitialSimpleDefinition  = appendSimpleDefinitions (v);
		};

		public __CenOpeCeiGruEveGruDelete__()
		{
			this("CenOpeCeiGruEveGruDelete",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		};

		public Long getIdGruEve() throws InvalidRequest
		{
			return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public Long getOptimistLock() throws InvalidRequest
		{
			return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
	}
}
