/*
 * Declares a result contract that carries four values back to the caller, and a nested structure
 * that registers them as simple definitions. Each setter writes one value by its position and then
 * calls updateSimpleStructure on that same definition. The date setter first converts its value
 * for the client using the user id from the instance's session. That session therefore has to hold
 * a user before setFecIniValConTs runs.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeCeiGruConGruDeleteResult extends Result, IValidable
{

	public void setIdGruCon(Long idGruCon) throws InvalidResult;

	public void setOptimistLock(Long optimistLock) throws InvalidResult;

	public void setIdCon(Long idCon) throws InvalidResult;

	public void setFecIniValConTs(Date fecIniValConTs) throws InvalidResult;


	public static class __CenOpeCeiGruConGruDelete__ extends ExchangeStructure3
	{

		/**
		 * This is the offset of id_gru_con in simpleDefinitions. For example, if
		 * appendSimpleDefinitions returned 5, optimist_lock would sit at index 6, id_con at 7 and
		 * fec_ini_val_con_ts at 8.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiGruConGruDelete__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable v[] = {
				new ExchangeVariable_Long("id_gru_con", "Campo id_gru_con correspondiente a la Configuración vigente del Grupo"),
				new ExchangeVariable_Long("optimist_lock", "OPTIMIST_LOCK de la tabla CENOPE_CEI_GRU_CON"),
				new ExchangeVariable_Long("id_con", ""),
				new ExchangeVariable_DateTime("fec_ini_val_con_ts", "Fecha de inicio válida de la Configuración"),
			};
			nInitialSimpleDefinition  = appendSimpleDefinitions (v);
		};

		public __CenOpeCeiGruConGruDelete__()
		{
			this("CenOpeCeiGruConGruDelete",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		};

		/**
		 * Per instance, so each instance of this class holds its own session. Calling writeSession
		 * on an instance replaces it for that instance only.
		 */
		Session SESSION = new Session()
		{
			@Override
			protected Session initialValue()
			{
				return new Session();
			}
		};

		void writeSession(Session session)
		{
			SESSION = session;
		}

		Session readSession()
		{
			return SESSION;
		}

		public void setIdGruCon(Long idGruCon) throws InvalidResult
		{
			// Writing the value and then calling updateSimpleStructure on the same definition is
			// the pattern that all four setters follow.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], idGruCon);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(Long optimistLock) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimistLock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public void setIdCon(Long idCon) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], idCon);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		public void setFecIniValConTs(Date fecIniValConTs) throws InvalidResult
		{
			// The Date parameter is reassigned to the client-converted value before it is written.
			// The conversion reads SESSION.getUser().getId(), so it uses whatever session was last
			// passed to writeSession, or the default one.
			fecIniValConTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(fecIniValConTs, SESSION.getUser().getId());
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], fecIniValConTs);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}
	}
}
