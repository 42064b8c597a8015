/*
 * Declares the request contract for adding a comment to a descargo, built on ExchangeStructure3
 * and StructureArrangerNudeImpl2. The root holds a CenOpeDegeAltaComList, which holds one
 * CenOpeDegeComReg with user code, comment text, a timestamp and the descargo id. Each getter has
 * an exists companion that returns false instead of letting InvalidRequest escape. The timestamp
 * getter converts the received date through CenBdiTimeZoneHelper, using the user id from a
 * per-thread Session held in the root class. writeSession must therefore run on the handling
 * thread, or on a parent thread, before that getter is called.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeDegeAltaComRequest extends Request, IValidable
{
	public CenOpeDegeAltaComList getCenOpeDegeAltaComList() throws InvalidRequest;

	public boolean existsCenOpeDegeAltaComList();

	public static class __CenOpeDegeAltaCom__ extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		/**
		 * Inheritable, so threads started after writeSession on their parent begin with the same
		 * Session; a thread with no value gets a fresh Session from initialValue.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
				protected Session initialValue()
				{	 return (new Session());}
			};

		protected __CenOpeDegeAltaCom__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			

			ExchangeStructure[] complexDefinitions = {(ExchangeStructure) new CenOpeDegeAltaComList()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDegeAltaCom__()
		{
			this("CenOpeDegeAltaCom", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
		}

		/**
		 * Sets the Session for the current thread.
		 */
		void writeSession(Session session)
		{	 THREAD_SESSION.set(session);}

		/**
		 * Returns the calling thread's Session; getFecHorComentarioTs reads THREAD_SESSION
		 * directly rather than going through this method.
		 */
		Session readSession()
		{	 return(THREAD_SESSION.get());}

		public CenOpeDegeAltaComList getCenOpeDegeAltaComList() throws InvalidRequest
		{	return (CenOpeDegeAltaComList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);}

		/**
		 * Only InvalidRequest is turned into false; any other runtime exception from the getter
		 * still propagates.
		 */
		public boolean existsCenOpeDegeAltaComList()
		{
			try
			{
				return (null != getCenOpeDegeAltaComList());
			}
			catch(InvalidRequest e)
			{
				return false;
			}
		}

	}

	public static class CenOpeDegeAltaComList extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		protected CenOpeDegeAltaComList(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			

			ExchangeStructure[] complexDefinitions = {(ExchangeStructure) new CenOpeDegeComReg()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public CenOpeDegeAltaComList()
		{
			// Passes false for bRepeatable and true for bMandatory, making this the only block of
			// the request built as mandatory.
			this("CenOpeDegeAltaComList", false, true);
			this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
		}

		public CenOpeDegeComReg getCenOpeDegeComReg() throws InvalidRequest
		{	return (CenOpeDegeComReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);}

		public boolean existsCenOpeDegeComReg()
		{
			try
			{
				return (null != getCenOpeDegeComReg());
			}
			catch(InvalidRequest e)
			{
				return false;
			}
		}

		public static class CenOpeDegeComReg extends ExchangeStructure3
		{
			private int nInitialField;

			protected CenOpeDegeComReg(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				

				// Field offsets used by the getters: cod_usuario_comentario 0, des_comentario 1,
				// fec_hor_comentario_ts 2, id_dege_descargo 3.
				ExchangeVariable[] fields = {(ExchangeVariable) new ExchangeVariable_String("cod_usuario_comentario", "", true),(ExchangeVariable) new ExchangeVariable_String("des_comentario", "", true),(ExchangeVariable) new ExchangeVariable_DateTime("fec_hor_comentario_ts", "", true),(ExchangeVariable) new ExchangeVariable_Long("id_dege_descargo", "", true)};
				nInitialField = appendFields(fields);
			}

			public CenOpeDegeComReg()
			{
				this("CenOpeDegeComReg", false, false);
				this.writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure3)this));
			}

			public String getCodUsuarioComentario() throws InvalidRequest
			{	return (String)this.readFieldValue(fields[nInitialField + 0], false);}

			public boolean existsCodUsuarioComentario()
			{
				try
				{
					return (null != getCodUsuarioComentario());
				}
				catch(InvalidRequest e)
				{
					return false;
				}
			}

			public String getDesComentario() throws InvalidRequest
			{	return (String)this.readFieldValue(fields[nInitialField + 1], false);}

			public boolean existsDesComentario()
			{
				try
				{
					return (null != getDesComentario());
				}
				catch(InvalidRequest e)
				{
					return false;
				}
			}

			/**
			 * Reads the stored date at offset 2 and returns what convertToServerDate gives for it
			 * and the id of the user in the calling thread's Session.
			 */
			public java.util.Date getFecHorComentarioTs() throws InvalidRequest
			{	return (CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(fields[nInitialField + 2], false), __CenOpeDegeAltaCom__.THREAD_SESSION.get().getUser().getId()));}

			public boolean existsFecHorComentarioTs()
			{
				try
				{
					return (null != getFecHorComentarioTs());
				}
				catch(InvalidRequest e)
				{
					return false;
				}
			}

			public long getIdDegeDescargo() throws InvalidRequest
			{	return ((Long)this.readFieldValue(fields[nInitialField + 3], true)).longValue();}

			/**
			 * The getter returns a primitive and cannot yield null, so existence here means only
			 * that the read did not throw InvalidRequest.
			 */
			public boolean existsIdDegeDescargo()
			{
				try
				{
					this.getIdDegeDescargo();
					return true;
				}
				catch(InvalidRequest e)
				{
					return false;
				}
			}

		}

	}

}
