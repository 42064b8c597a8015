/*
 * Declares a request contract for five input values, and a nested structure that registers them as
 * simple definitions and reads each one back by its position. Every field has a getter plus an
 * exists method that turns the getter's result into a yes or no answer. The exists method gives
 * false both when the value is null and when reading it throws InvalidRequest. The date getter
 * converts the stored value to server time using the id of the session's user, so that session
 * must be set before the date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeCeiGruEveGruGenPerCalRequest extends Request, IValidable
{

	public Date getFecGenPerTs()throws InvalidRequest;

	public boolean existsFecGenPerTs();

	public Long getIdSecuencialElementos()throws InvalidRequest;

	public boolean existsIdSecuencialElementos();

	public String getCodTipGru()throws InvalidRequest;

	public boolean existsCodTipGru();

	public Boolean getFlgGenPerCal()throws InvalidRequest;

	public boolean existsFlgGenPerCal();

	public Boolean getFlgCopGruHer()throws InvalidRequest;

	public boolean existsFlgCopGruHer();


	public static class __CenOpeCeiGruEveGruGenPerCal__ extends ExchangeStructure3
	{

		/**
		 * This is the base index for the five fields, with offsets 0 to 4 following the array
		 * order. So fec_gen_per_ts is at the base and flg_cop_gru_her is at base + 4.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiGruEveGruGenPerCal__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Only cod_tip_gru is built without the trailing true argument that the other four
			// fields pass.
			ExchangeVariable v[] = {
				new ExchangeVariable_DateTime("fec_gen_per_ts", "Fecha en que se desean generar o comprobar los perídos de cálculo" , true),
				new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos. Se corresponderá con un elemento con nivel igual o superior a GRUPO" , true),
				new ExchangeVariable_String("cod_tip_gru", "Tipo de grupo que se desea analizar"),
				new ExchangeVariable_Boolean("flg_gen_per_cal", "" , true),
				new ExchangeVariable_Boolean("flg_cop_gru_her", "" , true),
			};
			nInitialSimpleDefinition  = appendSimpleDefinitions (v);
		};

		public __CenOpeCeiGruEveGruGenPerCal__()
		{
			this("CenOpeCeiGruEveGruGenPerCal",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		};

		/**
		 * Held by each instance. getFecGenPerTs and existsFecGenPerTs read the user
		 * from it, so the session must be set before either is called.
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

		public Date getFecGenPerTs()throws InvalidRequest
		{
			// The raw Date is read first and then converted. SESSION.getUser() is evaluated on
			// every call, including calls made through existsFecGenPerTs.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false)), SESSION.getUser().getId());
		}

		public boolean existsFecGenPerTs()
		{
			try
			{
				// Only InvalidRequest is caught here. Any other exception raised while converting
				// the date or reading the session user reaches the caller instead of producing
				// false.
				return getFecGenPerTs()!=null;
			}
			catch (InvalidRequest e)
			{
				return false;
			}
		}

		public Long getIdSecuencialElementos()throws InvalidRequest
		{
			return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public boolean existsIdSecuencialElementos()
		{
			try
			{
				return getIdSecuencialElementos()!=null;
			}
			catch (InvalidRequest e)
			{
				return false;
			}
		}

		public String getCodTipGru()throws InvalidRequest
		{
			return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public boolean existsCodTipGru()
		{
			try
			{
				return getCodTipGru()!=null;
			}
			catch (InvalidRequest e)
			{
				return false;
			}
		}

		public Boolean getFlgGenPerCal()throws InvalidRequest
		{
			return (Boolean) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

		public boolean existsFlgGenPerCal()
		{
			try
			{
				// A Boolean.FALSE flag still counts as present, because this check looks only for
				// null, not for the flag's value.
				return getFlgGenPerCal()!=null;
			}
			catch (InvalidRequest e)
			{
				return false;
			}
		}

		public Boolean getFlgCopGruHer()throws InvalidRequest
		{
			return (Boolean) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

		public boolean existsFlgCopGruHer()
		{
			try
			{
				return getFlgCopGruHer()!=null;
			}
			catch (InvalidRequest e)
			{
				return false;
			}
		}
	}
}
