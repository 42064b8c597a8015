/*
 * Defines the request that updates elements: a root carrying a usuario string and one nodoGeneral
 * node, which holds a repeatable list of nodoDatos records with seven fields. Each constructor
 * appends its definitions and keeps the base index each append returns. Each getter reads at that
 * base plus a fixed offset, so the order of the definition array and the getters' offsets must
 * stay in step. Exists methods turn a getter into a boolean: false on null or on InvalidRequest,
 * and for the list, false when the count is zero.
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

public interface ICenOpeRelaMeElementsRequest extends Request, IValidable
{

	public NodoGeneral getNodoGeneral() throws InvalidRequest;

	public boolean existsNodoGeneral();

	public String getUsuario() throws InvalidRequest;

	public boolean existsUsuario();

	class __CenOpeRelaMeElements__ extends ExchangeStructure3
	{

		/**
		 * Base index from appendSimpleDefinitions; getUsuario reads simpleDefinitions at this
		 * index plus 0.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index from appendComplexDefinitions; getNodoGeneral reads the definition at this
		 * index plus 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeRelaMeElements__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{	new ExchangeVariable_String("usuario", "", true)};
			// The local simpleDefinitions shadows the inherited array only inside this
			// constructor; getUsuario indexes the inherited one.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{	new NodoGeneral()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaMeElements__()
		{
			this("CenOpeRelaMeElements", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public NodoGeneral getNodoGeneral() throws InvalidRequest
		{
			// Only instance 0 is read, so one nodoGeneral is taken per request.
			return  (NodoGeneral) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * False is returned both for a null node and for an InvalidRequest, so callers cannot tell
		 * them apart.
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
		 * Base index of the repeatable nodoDatos definition, read at offset 0 by the count, the
		 * indexed getter and existsNodoDatos.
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
		 * i is meant to run from 0 to getNodoDatosCount() minus 1; with a count of 4 the last
		 * valid call is getNodoDatos(3).
		 */
		public NodoDatos getNodoDatos(int i) throws InvalidRequest
		{
			return  (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
		}

		/**
		 * Tests the instance count rather than a null value, so an empty list reports false.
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
				// Order sets the getter offsets, from id_elem_estado at 0 to deleted at 6;
				// id_rela_apuntes at offset 3 is the only entry built with the two-argument
				// constructor, so moving or copying it changes which field is defined that way.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
				{	new ExchangeVariable_Long("id_elem_estado", "", true),
								new ExchangeVariable_Long("id_secuencial_elementos", "", true),
								new ExchangeVariable_String("estado_actual", "", true),
								new ExchangeVariable_Long("id_rela_apuntes", ""),
								new ExchangeVariable_Long("num_unidad", "", true),
								new ExchangeVariable_Long("optimist_lock", "", true),
								new ExchangeVariable_Long("deleted", "When this value is 1, the register must be deleted.")};
				// If this append returned 1, getNumUnidad would read simpleDefinitions[5] and
				// getDeleted simpleDefinitions[7].
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public NodoDatos()
			{
				// Declared repeatable, which matches the count and index access that NodoGeneral
				// offers for this node.
				this("nodoDatos", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Returns a boxed Long rather than long, so a null field value reaches the caller and
			 * existsIdElemEstado can test it.
			 */
			public Long getIdElemEstado() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdElemEstado()
			{
				try
				{
					return getIdElemEstado() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			public Long getIdSecuencialElementos() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsIdSecuencialElementos()
			{
				try
				{
					return getIdSecuencialElementos() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			/**
			 * estado_actual is the only String field here; the cast must change if its definition
			 * type at offset 2 changes.
			 */
			public String getEstadoActual() throws InvalidRequest
			{
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsEstadoActual()
			{
				try
				{
					return getEstadoActual() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			/**
			 * Reads offset 3, the entry defined without the third constructor argument; like the
			 * others, a null value is returned as null.
			 */
			public Long getIdRelaApuntes() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsIdRelaApuntes()
			{
				try
				{
					return getIdRelaApuntes() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			public Long getNumUnidad() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			public boolean existsNumUnidad()
			{
				try
				{
					return getNumUnidad() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			public Long getOptimistLock() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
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

			/**
			 * Offset 6 is the last entry; adding a field after deleted keeps every existing offset
			 * valid, while inserting earlier would shift the offsets of the getters after it.
			 */
			public Long getDeleted() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}

			public boolean existsDeleted()
			{
				try
				{
					return getDeleted() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}
		}
	}
}
