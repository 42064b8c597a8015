/*
 * Reads a request that carries a repeatable, mandatory list of Sege entries, each with two long
 * values, id_sege_planificacion and optimist_lock. Callers loop over getSege(i) for i from 0 to
 * getSegeCount() - 1 and read both values. These classes extend ExchangeStructure with
 * StructureArrangerNudeImpl and offer no exists methods, so an InvalidRequest from any read
 * propagates to the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSegeBajaRequest extends Request, IValidable {
    int getSegeCount() throws InvalidRequest;

    Sege getSege(int index) throws InvalidRequest;

    public class __CenOpeSegeBaja__ extends ExchangeStructure {
        public __CenOpeSegeBaja__() {
            this("CenOpeSegeBaja", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        protected __CenOpeSegeBaja__(String strName,
                                     boolean bRepeatable,
                                     boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexStructures;
            complexStructures = new ExchangeStructure[] {
                new Sege()
            };
            // Sege is the only complex child, at offset + 0, which both getSegeCount and getSege
            // read.
            nInitialComplexDefinition = appendComplexDefinitions(complexStructures);
        }

        private int nInitialComplexDefinition;

        public int getSegeCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Sege getSege(int index) throws InvalidRequest {
            return

            	(Sege)
            	readFinalStructureForRead(nInitialComplexDefinition + 0).
            	readInstance(index);
        }
    }

    public class Sege extends ExchangeStructure {
        public Sege() {
            // Each Sege is repeatable and mandatory.
            this("Sege", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        protected Sege(String strName,
                       boolean bRepeatable,
                       boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            ExchangeVariable[] fields;
            fields = new ExchangeVariable[] {
                new ExchangeVariable_Long("id_sege_planificacion", "", true),
                new ExchangeVariable_Long("optimist_lock", "", true)
            };
            // id_sege_planificacion takes offset + 0 and optimist_lock takes offset + 1; each
            // getter passes true to readFieldValue and unboxes a Long.
            nInitialField = appendFields(fields);
        }

        private int nInitialField;

        public long getIdSegePlanificacion() throws InvalidRequest {
            return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
        }

        public long getOptimistLock() throws InvalidRequest {
            return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
        }
    }
}
