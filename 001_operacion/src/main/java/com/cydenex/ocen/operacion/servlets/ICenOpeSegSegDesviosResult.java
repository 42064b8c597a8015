/*
 * Builds a result message as a tree of three nested exchange structures. The root holds one
 * Global, Global holds a list of Desvio entries, and each Desvio carries three long values. A
 * caller fills a Desvio with its setters, adds it to a Global with addDesvio, then places the
 * Global on the root with setGlobal. Each structure registers its children or fields in its
 * constructor and keeps the offset returned by the append call, and every accessor indexes from
 * that offset, so the array order in a constructor fixes which slot each accessor touches.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeSegSegDesviosResult extends Result, IValidable {
    public class __CenOpeSegSegDesvios__ extends ExchangeStructure3 {
        public __CenOpeSegSegDesvios__() {
            // The public constructor makes a root that is neither repeatable nor mandatory, and
            // attaches its arranger only after the protected constructor has registered Global.
            this("CenOpeSegSegDesvios", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        protected __CenOpeSegSegDesvios__(String strName,
                                          boolean bRepeatable,
                                          boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexStructures;
            complexStructures = new ExchangeStructure[] {
                new Global()
            };
            // The returned offset locates Global among the complex definitions, and setGlobal uses
            // slot offset + 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexStructures);
        }

        private int nInitialComplexDefinition;

        public void setGlobal(Global value) throws InvalidResult {
            // Writes the value as the only instance of the Global slot. updateComplexStructure
            // then runs with the same definition index, and both steps must keep using that index.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
            writeOnlyInstance(value);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    void setGlobal(Global value) throws InvalidResult;

    public class Global extends ExchangeStructure3 {
        public Global() {
            this("Global", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        protected Global(String strName,
                         boolean bRepeatable,
                         boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexStructures;
            complexStructures = new ExchangeStructure[] {
                new Desvio()
            };
            // Desvio is Global's first complex child, so addDesvio and removeDesvio both use
            // offset + 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexStructures);
        }

        private int nInitialComplexDefinition;
        public void addDesvio(Desvio value) throws InvalidResult {
            // Desvio is built as repeatable, so each call adds another instance, and removeDesvio
            // takes a position in that list.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeDesvio(int index) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public static class Desvio extends ExchangeStructure3 {
            public Desvio() {
                // Unlike Global and the root, Desvio is repeatable and mandatory.
                this("Desvio", true, true);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            protected Desvio(String strName,
                             boolean bRepeatable,
                             boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] simpleStructures;
                simpleStructures = new ExchangeVariable[] {
                    new ExchangeVariable_Long("id_desvio", "Identificador de registro", true),
                    new ExchangeVariable_Long("id_causa", "", true),
                    new ExchangeVariable_Long("optimist_lock", "Optimist", true)
                };
                // Fields sit at offset + 0, + 1 and + 2 in the order id_desvio, id_causa,
                // optimist_lock; for example, setOptimistLock writes simpleDefinitions[offset +
                // 2].
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleStructures);
            }

            private int nInitialSimpleDefinition;

            public void setIdDesvio(long value) throws InvalidResult {
                // The long is boxed into a Long before writing, and updateSimpleStructure follows
                // with the same definition, as in the other two setters.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],
                                   new Long(value));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setIdCausa(long value) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],
                                   new Long(value));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setOptimistLock(long value) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],
                                   new Long(value));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }
        }
    }
}
