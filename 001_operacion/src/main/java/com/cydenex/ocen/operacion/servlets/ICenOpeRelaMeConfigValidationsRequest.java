/*
 * Defines the request that configures validations: a root carrying a usuario string and one
 * nodoGeneral node, which holds a repeatable list of nodoDatos records of three long fields.
 * Constructors append their definitions and keep the base index each append returns; getters read
 * at that base plus a fixed offset, so the array order fixes each getter's offset. Every exists
 * method gives false when its getter returns null or throws InvalidRequest, and existsNodoDatos
 * instead tests for a count above zero.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaMeConfigValidationsRequest extends Request, IValidable
{

	public NodoGeneral getNodoGeneral() throws InvalidRequest;

	public boolean existsNodoGeneral();

	public String getUsuario() throws InvalidRequest;

	public boolean existsUsuario();

	class __CenOpeRelaMeConfigValidations__ extends ExchangeStructure3
	{

		/**
		 * Base index for the usuario definition; getUsuario reads at this index plus 0.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index for the nodoGeneral definition; getNodoGeneral reads at this index plus 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeRelaMeConfigValidations__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{	new ExchangeVariable_String("usuario", "", true)};
			// The local array shadows the inherited simpleDefinitions only here; getUsuario reads
			// the inherited array.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{	new NodoGeneral()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaMeConfigValidations__()
		{
			this("CenOpeRelaMeConfigValidations", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public NodoGeneral getNodoGeneral() throws InvalidRequest
		{
			// Only instance 0 is read, so one nodoGeneral is taken per request.
			return  (NodoGeneral) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * False covers both a null node and an InvalidRequest, so the two cases look the same to
		 * callers.
		 */
		public boolean existsNodoGeneral()
		{
			try
			{
				return getNodoGeneral() != null;
			}
			catch (InvalidRequest ex)
			{
			}
			return false;
		}

		public String getUsuario() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public boolean existsUsuario()
		{
			try
			{
				return getUsuario() != null;
			}
			catch (InvalidRequest ex)
			{
			}
			return false;
		}
	}

	class NodoGeneral extends ExchangeStructure3
	{

		/**
		 * Base index of the repeatable nodoDatos definition shared by the count, the indexed
		 * getter and existsNodoDatos.
		 */
		private int nInitialComplexDefinition;

		protected NodoGeneral(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{	new NodoDatos()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public NodoGeneral()
		{
			this("nodoGeneral", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getNodoDatosCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * i is meant to run from 0 to getNodoDatosCount() minus 1; with a count of 2 the calls are
		 * getNodoDatos(0) and getNodoDatos(1).
		 */
		public NodoDatos getNodoDatos(int i) throws InvalidRequest
		{
			return  (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
		}

		/**
		 * An empty list yields a count of 0 and so false, the same as a failed read.
		 */
		public boolean existsNodoDatos()
		{
			try
			{
				return getNodoDatosCount() > 0;
			}
			catch (InvalidRequest ex)
			{
			}
			return false;
		}

		public static class NodoDatos extends ExchangeStructure3
		{

			private int nInitialSimpleDefinition;

			protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
				{	new ExchangeVariable_Long("id_validacion", "", true),
								new ExchangeVariable_Long("indicativo", "", true),
								new ExchangeVariable_Long("optimist_lock", "", true)};
				// Order sets the offsets: id_validacion 0, indicativo 1, optimist_lock 2; if the
				// append returned 0, getOptimistLock reads simpleDefinitions[2].
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public NodoDatos()
			{
				// Declared repeatable so that several nodoDatos records can sit under one
				// nodoGeneral.
				this("nodoDatos", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Returns a boxed Long, so a null field value is passed back and existsIdValidacion
			 * can test it.
			 */
			public Long getIdValidacion() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdValidacion()
			{
				try
				{
					return getIdValidacion() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			public Long getIndicativo() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsIndicativo()
			{
				try
				{
					return getIndicativo() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			public Long getOptimistLock() throws InvalidRequest
			{
				// Offset 2 is the last entry; adding a field after it keeps the earlier offsets
				// valid.
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsOptimistLock()
			{
				try
				{
					return getOptimistLock() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}
		}
	}
}
