/*
 * Defines the request read by the CenopePaDiSendReporTemplate call. It holds fecha_generacion as a
 * date-time and N_BATCH_PLANTILLA as a long, and both are built with the extra true argument.
 * getFechaGeneracion converts the stored date through CenBdiTimeZoneHelper using the id of the
 * user in this instance's session, so a session with a user has to be in place before the date is
 * read. The existsX methods turn both a null value and InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenopePaDiSendReporTemplateRequest extends Request, IValidable
{
	public Date getFechaGeneracion() throws InvalidRequest;
	public boolean existsFechaGeneracion();
	public Long getNBATCHPLANTILLA() throws InvalidRequest;
	public boolean existsNBATCHPLANTILLA();

	static public class __CenopePaDiSendReporTemplate__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
                /**
                 * SESSION is held per instance, so each request keeps its own. initialValue
                 * supplies a new Session as the default.
                 */
                Session SESSION = new Session() {
                    @Override
			protected Session initialValue()
			{
				return new Session();
				
			}
		     };

		protected __CenopePaDiSendReporTemplate__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			// Offset 0 is fecha_generacion and offset 1 is N_BATCH_PLANTILLA; the getters depend
			// on this order.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				new ExchangeVariable_DateTime("fecha_generacion", "", true),
				new ExchangeVariable_Long("N_BATCH_PLANTILLA", "", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenopePaDiSendReporTemplate__()
		{
			this("CenopePaDiSendReporTemplate", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
                
                /**
                 * Replaces the session of this instance only.
                 */
                void writeSession(Session session)
		{
			SESSION = session;
		}
		
		/**
		 * Returns whatever writeSession last stored, or the session built with the field if
		 * writeSession was never called.
		 */
		Session readSession()
		{
			return SESSION;
		}


		public Date getFechaGeneracion() throws InvalidRequest
		{
                    // Reads the raw date at offset 0 first, then passes it with the session user's
                    // id to convertToServerDate and returns that result.
                    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false),SESSION.getUser().getId());        
		}
		/**
		 * Only InvalidRequest is caught, so any other exception from the session lookup or the
		 * conversion reaches the caller.
		 */
		public boolean existsFechaGeneracion()
		{
			try
			{
				return getFechaGeneracion() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public Long getNBATCHPLANTILLA() throws InvalidRequest
		{
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);		
		}
		public boolean existsNBATCHPLANTILLA()
		{
			try
			{
				return getNBATCHPLANTILLA() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


	}


}
