/*
 * Defines a request whose root holds one nested Global structure with three long fields:
 * id_secuencial_elementos, cod_medida and optimist_lock. Both levels extend ExchangeStructure, use
 * StructureArrangerNudeImpl and offer read accessors only. Each getter reads by the base index
 * stored at construction plus the field's position in the definition array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRameBilimpConfigMedidasRequest
 extends Request, IValidable {

	public Global getGlobal()
	 throws InvalidRequest;

	public static class __CenOpeRameBilimpConfigMedidas__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeRameBilimpConfigMedidas__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName,
			      bMandatory,
			      bRepeatable
			);

			final ExchangeStructure[] complexDefinitions = {
			 new ICenOpeRameBilimpConfigMedidasRequest.Global()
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

		public ICenOpeRameBilimpConfigMedidasRequest.Global getGlobal()
		 throws InvalidRequest {
			// Global is the sole complex definition, so the read uses offset 0 and takes instance
			// 0.
			return (ICenOpeRameBilimpConfigMedidasRequest.Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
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
			 new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true),
			 new ExchangeVariable_Long("cod_medida", "Measure code"),
			 new ExchangeVariable_Long("optimist_lock", "Optimist Lock")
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

		public long getIdSecuencialElementos()
		 throws InvalidRequest {
			// Unboxed to primitive long, so this getter never returns null. getCodMedida and
			// getOptimistLock instead return the boxed Long.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
		}

		public Long getCodMedida()
		 throws InvalidRequest {
			// Offset 1 reaches cod_medida, the second entry of the array built in the constructor;
			// optimist_lock follows at offset 2.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public Long getOptimistLock()
		 throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
	}
}
