/*
 * Reads a request made of a root holding one Global, which holds a list of Instalacion entries,
 * each with a code, a date-time, a boolean flag and an optional lock value. Unlike the reply
 * classes, these structures extend ExchangeStructure3, use StructureArrangerNudeImpl2, and pass
 * the repeatable and mandatory flags to super in their own parameter order. Each getter reads its
 * slot as the stored append index plus the entry's array position. Each exists method wraps a
 * getter and turns an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePaDiBloqueosRequest extends Request, IValidable
{
	public Global getGlobal() throws InvalidRequest;
	public boolean existsGlobal();


	public static class Global
		extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		protected Global(
			String pName, boolean pRepeatable, boolean pMandatory)
		{
			super(pName, pRepeatable, pMandatory);

			ExchangeStructure[] newComplexDefinitions =
			{
			new Global.Instalacion()
			 };

			nInitialComplexDefinition = appendComplexDefinitions(
			newComplexDefinitions);
		}

	public Global()
	{
		this("Global", false, false);

		this.writeArranger(
			new StructureArrangerNudeImpl2(this));
	}

	/**
	 * Counts the Instalacion entries in slot 0; getInstalacion reads the same slot, so this count
	 * bounds the positions worth asking for.
	 */
	public int getInstalacionCount() throws InvalidRequest
	{
		return this.readFinalStructureForRead(nInitialComplexDefinition + 0).
			readInstanceCount();
	}

	public Global.Instalacion getInstalacion(int pPosition)
		throws InvalidRequest
	{
		return (Global.Instalacion)this.readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstance(pPosition);
	}

	/**
	 * Returns false both when the list is empty and when reading the count throws InvalidRequest,
	 * so callers cannot tell the two cases apart.
	 */
	public boolean existsInstalacion()
	{
		try
		{
			return getInstalacionCount() > 0;
		}
		catch(InvalidRequest lExc)
		{
			return false;
		}
	}
		public static class Instalacion
			extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected Instalacion(
				String pName, boolean pRepeatable, boolean pMandatory)
			{
				super(pName, pRepeatable, pMandatory);

				// Array order gives the getter offsets 0 to 3. Only optimist_lock is built without
				// the trailing true; its getter, like getFecHorParte, passes false to
				// readFieldValue and returns the object without unboxing.
				ExchangeVariable [] newSimpleDefinitions =
				{
					new ExchangeVariable_Long("cod_instalacion","Codigo de la Instalacion",true),
					new ExchangeVariable_DateTime("fec_hor_parte","Fecha del Parte a bloquear",true),
					new ExchangeVariable_Boolean("ind_protegido","Indicador de Bloqueo. Puede ser 1 o 0",true),
					new ExchangeVariable_Long("optimist_lock","Optimist Lock para la modificacion")
				};

				nInitialSimpleDefinition = appendSimpleDefinitions(
					newSimpleDefinitions);
			}

		public Instalacion()
		{
			this("instalacion", true, true);

			this.writeArranger(
				new StructureArrangerNudeImpl2(this));
		}


		/**
		 * Casts to Long and unboxes, so a result other than a non-null Long surfaces as a runtime
		 * exception rather than as InvalidRequest.
		 */
		public long getCodInstalacion() throws InvalidRequest
		{
			return ((Long)readFieldValue(
					this.simpleDefinitions[nInitialSimpleDefinition + 0],
					true)).longValue();
		}

		/**
		 * Returns true whenever the read does not throw InvalidRequest; any other exception from
		 * getCodInstalacion passes straight through.
		 */
		public boolean existsCodInstalacion()
		{
			try
			{
				this.getCodInstalacion();
				return true;
			}
			catch (InvalidRequest lExc)
			{
				return false;
			}
		}


		public Date getFecHorParte() throws InvalidRequest
		{
			return (Date)this.readFieldValue(
				this.simpleDefinitions[nInitialSimpleDefinition + 1],
				false);
		}

		/**
		 * Unlike existsCodInstalacion, this also returns false when the value read is null.
		 */
		public boolean existsFecHorParte()
		{
			try
			{
				return getFecHorParte() != null;
			}
			catch (InvalidRequest lExc)
			{
				return false;
			}
		}


		public boolean getIndProtegido() throws InvalidRequest
		{
			return ((Boolean)readFieldValue(
					this.simpleDefinitions[nInitialSimpleDefinition + 2],
					true)).booleanValue();
		}

		public boolean existsIndProtegido()
		{
			try
			{
				this.getIndProtegido();
				return true;
			}
			catch (InvalidRequest lExc)
			{
				return false;
			}
		}


		public Long getOptimistLock() throws InvalidRequest
		{
			return (Long)this.readFieldValue(
				this.simpleDefinitions[nInitialSimpleDefinition + 3],
				false);
		}

		public boolean existsOptimistLock()
		{
			try
			{
				return getOptimistLock() != null;
			}
			catch (InvalidRequest lExc)
			{
				return false;
			}
		}
		};
	};

	public static class __CenOpePaDiBloqueos__
		extends ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		protected __CenOpePaDiBloqueos__(String pName,
			boolean pRepeatable, boolean pMandatory)
		{
			super(pName, pRepeatable, pMandatory);

			ExchangeStructure[] newComplexDefinitions = { new Global() };

			nInitialComplexDefinition = appendComplexDefinitions(
				newComplexDefinitions);
		}

		public __CenOpePaDiBloqueos__()
		{
			this("CenOpePaDiBloqueos", false, false);

			this.writeArranger(
				new StructureArrangerNudeImpl2(this));
		}
		/**
		 * This field is held per instance, so writeSession replaces only that instance's Session.
		 */
		Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
		/**
		 * This method and readSession are package-private, so only classes in this package can
		 * swap or read the Session. The initial value is an anonymous Session subclass that
		 * overrides initialValue.
		 */
		void writeSession(Session newSESSION){SESSION=newSESSION;
			}
		Session readSession(){return SESSION;
			}

		public Global getGlobal() throws InvalidRequest
		{
			return ((Global)this.readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstance(0));
		}

		public boolean existsGlobal()
		{
			try
			{
				return getGlobal() != null;
			}
			catch(InvalidRequest lExc)
			{
				return false;
			}
		}
	}
}
