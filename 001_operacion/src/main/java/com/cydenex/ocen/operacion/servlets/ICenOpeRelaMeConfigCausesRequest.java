/*
 * Defines the request that configures causes: a root carrying a usuario string and one nodoGeneral
 * node, which holds a repeatable list of nodoDatos records with six fields. Each constructor
 * appends its simple and complex definitions and keeps the base index each append returns. Getters
 * read at that base plus a fixed offset, so array order and offsets must change together. Every
 * exists method wraps its getter and gives false both when the getter returns null and when it
 * throws InvalidRequest.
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

public interface ICenOpeRelaMeConfigCausesRequest extends Request, IValidable
{

	public NodoGeneral getNodoGeneral() throws InvalidRequest;

	public boolean existsNodoGeneral();

	public String getUsuario() throws InvalidRequest;

	public boolean existsUsuario();

	class __CenOpeRelaMeConfigCauses__ extends ExchangeStructure3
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

		protected __CenOpeRelaMeConfigCauses__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{	new ExchangeVariable_String("usuario", "", true)};
			// The local simpleDefinitions shadows the inherited array of the same name only inside
			// this constructor; getUsuario indexes the inherited one.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{	new NodoGeneral()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaMeConfigCauses__()
		{
			this("CenOpeRelaMeConfigCauses", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public NodoGeneral getNodoGeneral() throws InvalidRequest
		{
			// Only instance 0 is read, so a single nodoGeneral is taken per request.
			return  (NodoGeneral) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * A null result and an InvalidRequest both yield false, so callers cannot tell an absent
		 * node from a failed read.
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
			// Returns whatever readFieldValue gives, cast to String, so a null passes through to
			// existsUsuario unchanged.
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
		 * Base index of the nodoDatos definition; the count, the indexed getter and
		 * existsNodoDatos all read at offset 0 from it.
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
		 * i is meant to run from 0 to getNodoDatosCount() minus 1.
		 */
		public NodoDatos getNodoDatos(int i) throws InvalidRequest
		{
			return  (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
		}

		/**
		 * Tests the instance count instead of a null value, so a present but empty list reports
		 * false.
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
				{	new ExchangeVariable_Long("id_me_causas", "", true),
								new ExchangeVariable_String("cod_tipo_causa", "", true),
								new ExchangeVariable_String("desc_causa", "", true),
								new ExchangeVariable_String("cod_tipo_produccion", "", true),
								new ExchangeVariable_Long("optimist_lock", "", true),
								new ExchangeVariable_Long("deleted", "When this value is 1, the register must be deleted.")};
				// The getters below depend on this order: offset 0 is id_me_causas and offset 5 is
				// deleted; if the append returned 2, getDeleted would read simpleDefinitions[7].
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
			 * existsIdMeCausas can test it.
			 */
			public Long getIdMeCausas() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public boolean existsIdMeCausas()
			{
				try
				{
					return getIdMeCausas() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			public String getCodTipoCausa() throws InvalidRequest
			{
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsCodTipoCausa()
			{
				try
				{
					return getCodTipoCausa() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			public String getDescCausa() throws InvalidRequest
			{
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsDescCausa()
			{
				try
				{
					return getDescCausa() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			public String getCodTipoProduccion() throws InvalidRequest
			{
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsCodTipoProduccion()
			{
				try
				{
					return getCodTipoProduccion() != null;
				}
				catch (InvalidRequest ex)
				{
				}
				return false;
			}

			public Long getOptimistLock() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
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
			 * Offset 5 is the last entry; a new field appended after deleted keeps every existing
			 * offset valid, while inserting earlier would shift the offsets of the getters after
			 * it.
			 */
			public Long getDeleted() throws InvalidRequest
			{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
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
