/*
 * Declares the contract for a request whose data is one Global element holding a list of Desvio
 * entries. Each Desvio carries the fields cod_up, id_desvio and optimist_lock. The nested classes
 * describe that tree: each constructor registers its child definitions and remembers the offset
 * where they start. The getters then fetch values by that offset plus a fixed index. The
 * three-argument constructors register definitions, and the public no-argument ones add the name,
 * the repeat and mandatory flags, and a StructureArrangerNudeImpl2.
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

public interface ICenOpeAggSegDesviosRequest extends Request, IValidable
{
	// Global
	public Global getGlobal() throws InvalidRequest;
	public boolean existsGlobal();

	class __CenOpeAggSegDesvios__ extends ExchangeStructure3 {

		/**
		 * Offset of Global among this structure's complex definitions, as returned by
		 * appendComplexDefinitions.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeAggSegDesvios__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure complexDefinitions[] = {
				new Global()
			};

			// The returned start index lets getGlobal find Global even if the base class already
			// holds other definitions.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeAggSegDesvios__() 
		{
			this("CenOpeAggSegDesvios", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public Global getGlobal() throws InvalidRequest
		{
			// Returns instance 0, because Global is registered with bRepeatable false.
			return (Global) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		public boolean existsGlobal()
		{ 
			try {
	  			return getGlobal() != null; 
  			} catch (InvalidRequest e) { 
  				return false; 
  			}
		}
	}

	class Global extends ExchangeStructure3 {

		/**
		 * Start offset of the Desvio definition within Global's complex definitions.
		 */
		private int nInitialComplexDefinition;

		protected Global(java.lang.String strName, boolean bRepeatable, boolean bMandatory) 
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure complexDefinitions[] = {
				new Desvio()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Global() 
		{
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public int getDesvioCount() throws InvalidRequest
		{
			// Returns the count of Desvio instances, so valid indexes for getDesvio run from 0 to
			// count minus one.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public Desvio getDesvio(int nIdx) throws InvalidRequest
		{
			return (Desvio) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIdx);
		}
		public boolean existsDesvio()
		{ 
			try {
  				// The result is false when there are zero entries or when reading the count raises
  				// InvalidRequest.
  				return getDesvioCount() > 0; 
  			} catch (InvalidRequest e) { 
  				return false; 
  			}
		}

		/**
		 * Registered as repeatable and mandatory by its public constructor, unlike Global and the
		 * root.
		 */
		public static class Desvio extends ExchangeStructure3 {

			/**
			 * Start offset of the three simple fields: cod_up is at +0, id_desvio at +1 and
			 * optimist_lock at +2.
			 */
			private int nInitialSimpleDefinition;

			protected Desvio(java.lang.String strName, boolean bRepeatable, boolean bMandatory) 
			{
				super(strName, bRepeatable, bMandatory);

				// The getters depend on this array order; reordering the entries without changing
				// their offsets would make them read the wrong field.
				ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_String("cod_up", "", true),
					new ExchangeVariable_Long("id_desvio", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Desvio() 
			{
				this("Desvio", true, true);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public java.lang.String getCodUp() throws InvalidRequest
			{
				// Reads the String at offset +0, and existsCodUp treats null as absent.
				return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
			}
			public boolean existsCodUp()
			{ 
				try {
  					return getCodUp() != null; 
  				} catch (InvalidRequest e) { 
  					return false; 
  				}
			}
			public long getIdDesvio() throws InvalidRequest
			{
				// The Long at offset +1 is unboxed to a primitive long, so its exists check only
				// tests that no InvalidRequest is thrown.
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
			}
			public boolean existsIdDesvio()
			{ 
				try {
  					getIdDesvio(); return true; 
  				} catch (InvalidRequest e) { 
  					return false; 
  				}
			}
			public long getOptimistLock() throws InvalidRequest
			{
				// Reads optimist_lock at offset +2 and unboxes it the same way as id_desvio.
				return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).longValue();
			}
			public boolean existsOptimistLock()
			{ 
				try {
  					getOptimistLock(); return true; 
  				} catch (InvalidRequest e) { 
  					return false; 
  				}
			}

		}

	}
}
