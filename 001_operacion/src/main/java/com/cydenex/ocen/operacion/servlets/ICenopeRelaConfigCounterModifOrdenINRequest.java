/*
 * Declares a request whose data is a three-level tree: a top structure holding one NodoDatos,
 * which holds a repeatable list of Param entries with three Long fields each. Every level appends
 * its children in its constructor and keeps the returned base index, and getters reach a child by
 * adding a fixed offset to that base. The data is reached through getNodoDatos, then getParamCount
 * and getParam(n), then the Param getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenopeRelaConfigCounterModifOrdenINRequest extends Request, IValidable {
    // nodoDatos
    public NodoDatos getNodoDatos() throws InvalidRequest;

    /**
     * Unlike the session-holding structures, this level extends plain ExchangeStructure, installs
     * StructureArrangerNudeImpl and keeps no Session.
     */
    static class __CenopeRelaConfigCounterModifOrdenIN__ extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected __CenopeRelaConfigCounterModifOrdenIN__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new NodoDatos(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenopeRelaConfigCounterModifOrdenIN__() {
            this("CenopeRelaConfigCounterModifOrdenIN", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Reads instance 0 of the single complex child, which is built as non-repeatable.
         */
        public NodoDatos getNodoDatos() throws InvalidRequest {
            return  (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

    }

	public static class NodoDatos extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Param(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public NodoDatos() {
            this("nodoDatos", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

		/**
		 * Callers pair this with getParam, looping n from 0 to getParamCount() - 1; for example, a
		 * count of 3 gives indexes 0, 1 and 2.
		 */
		public int getParamCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

		public Param getParam(int n) throws InvalidRequest {
            return  (Param) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

    	public static class Param extends ExchangeStructure {
        	private int nInitialField;

        	protected Param(String strName, boolean bRepeatable, boolean bMandatory) {
            	super(strName, bMandatory, bRepeatable);
            	ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_config_counter", "", true),
					new ExchangeVariable_Long("num_orden", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
				};
            	nInitialField = appendFields(fields);
	    	}

    	    public Param() {
        	    // Passed as repeatable and mandatory, by this class's own parameter names.
        	    this("param", true, true);
            	writeArranger(new StructureArrangerNudeImpl(this));
        	}

	       	/**
	       	 * Reads with the true flag and unboxes the Long to a primitive long. The three getters
	       	 * use offsets 0, 1 and 2, matching the constructor's order of id_config_counter,
	       	 * num_orden and optimist_lock.
	       	 */
	       	public long getIdConfigCounter() throws InvalidRequest {
    	        return (Long) readFieldValue(fields[nInitialField + 0], true);
        	}

	       	public long getNumOrden() throws InvalidRequest {
    	        return (Long) readFieldValue(fields[nInitialField + 1], true);
        	}

	       	public long getOptimistLock() throws InvalidRequest {
    	        return (Long) readFieldValue(fields[nInitialField + 2], true);
        	}

        }

    }

}
