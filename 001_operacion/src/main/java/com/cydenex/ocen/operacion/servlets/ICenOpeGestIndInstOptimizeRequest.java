/*
 * Describes a request that carries a list of nodo entries, each naming an id_sol_intv and its
 * optimist_lock. Access runs from the outer structure to SolIntv to Nodo. getSolIntv returns the
 * first SolIntv, and the caller loops from 0 to getNodoCount() minus one through getNodo(n). Both
 * Nodo getters unbox to long, so they have no null result.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGestIndInstOptimizeRequest extends Request, IValidable {
    public abstract SolIntv getSolIntv() throws InvalidRequest;

    public static class __CenOpeGestIndInstOptimize__ extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected __CenOpeGestIndInstOptimize__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] aComplexDefinitions = { new SolIntv() };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeGestIndInstOptimize__() {
            this("CenOpeGestIndInstOptimize", false, false);
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Only instance 0 is read, although SolIntv's public constructor declares it repeatable;
         * further SolIntv instances are not reachable through this getter.
         */
        public SolIntv getSolIntv() throws InvalidRequest {
            return (SolIntv)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

    }

    public static class SolIntv extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected SolIntv(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] aComplexDefinitions = { new Nodo() };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(aComplexDefinitions);
        }

        public SolIntv() {
            this("SolIntv", true, false);
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Count of nodo instances read; valid indexes for getNodo run from 0 to this value minus
         * one, so a count of 3 allows 0, 1 and 2.
         */
        public int getNodoCount() throws InvalidRequest {
            return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * n must lie within the count reported by getNodoCount; the instance is cast to Nodo as it
         * is read.
         */
        public Nodo getNodo(int n) throws InvalidRequest {
            return (Nodo)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(n);
        }

        public static class Nodo extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] aSimpleDefinitions = {
                		new ExchangeVariable_Long("id_sol_intv", "Identificador de la solicitud de intervenci\u00f3n", true)
                		, new ExchangeVariable_Long("optimist_lock", "Optimist de la solicitud de intervenci\u00f3n", true) };               
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(aSimpleDefinitions);
            }

            public Nodo() {
                // Declared repeatable and mandatory under the lower-case name nodo, unlike the
                // capitalised names of the other structures.
                this("nodo", true, true);
                this.writeArranger(new StructureArrangerNudeImpl(this));
            }

            public long getIdSolIntv() throws InvalidRequest {
                // Offset 0 is id_sol_intv and offset 1 is optimist_lock, matching the order of the
                // array above.
                return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], true);
            }
            public long getOptimistLock() throws InvalidRequest {
                return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], true);
            }
        }
    }
}
