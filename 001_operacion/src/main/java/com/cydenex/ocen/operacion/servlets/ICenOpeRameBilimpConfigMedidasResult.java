/*
 * Defines the result for the same operation: a root whose single nested Global carries two longs,
 * id_secuencial_elementos and optimist_lock. A caller builds a Global and fills it through its
 * setters. It then passes the Global to setGlobal on the root, which stores it as the only
 * instance of the complex slot and calls updateComplexStructure. Every write uses the base index
 * saved at construction plus the field's position in the array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRameBilimpConfigMedidasResult
 extends Result, IValidable {

	public void setGlobal(Global global)
	 throws InvalidResult;

	public static class __CenOpeRameBilimpConfigMedidas__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeRameBilimpConfigMedidas__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName,
			      bMandatory,
			      bRepeatable
			);

			final ExchangeStructure[] complexDefinitions = {
			 new ICenOpeRameBilimpConfigMedidasResult.Global()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRameBilimpConfigMedidas__() {

			this("CenOpeRameBilimpConfigMedidas",
			     false,
			     false
			);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setGlobal(Global global)
		 throws InvalidResult {
			// writeOnlyInstance installs the given Global as the single instance. The
			// complexDefinitions lookup on the next line repeats offset 0 because Global is the
			// only complex definition appended.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(global);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	public static class Global extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName,
			      bMandatory,
			      bRepeatable
			);

			final ExchangeVariable[] simpleDefinitions = {
			 new ExchangeVariable_Long("id_secuencial_elementos", "Identificador de registro", true),
			 new ExchangeVariable_Long("optimist_lock", "Optimist", true)
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Global() {

			this("Global",
			     false,
			     false
			);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdSecuencialElementos(long id_secuencial_elementos)
		 throws InvalidResult {
			// Boxes the primitive before writing; updateSimpleStructure then receives the same
			// definition at offset 0.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_secuencial_elementos));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long optimist_lock)
		 throws InvalidResult {
			// Offset 1 is optimist_lock, the second entry in the constructor's array.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}
