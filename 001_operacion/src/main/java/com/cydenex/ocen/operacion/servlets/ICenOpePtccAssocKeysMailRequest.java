/*
 * Declares the read side of a request carrying id_buzon and optimist_lock, plus a lista_llaves
 * list whose Data entries each hold id_llave and id_ptcc. It is built on ExchangeStructure with
 * StructureArrangerNudeImpl, and it has no session slot and no exists methods. Every getter
 * returns either a boxed Long or a child structure found by adding a fixed position to an offset
 * saved at construction, so the definition arrays and getter indices must stay in step.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccAssocKeysMailRequest extends Request, IValidable {

    public ListaLlaves getListaLlaves() throws InvalidRequest;

    public Long getIdBuzon() throws InvalidRequest;

    public Long getOptimistLock() throws InvalidRequest;

    static class __CenOpePtccAssocKeysMail__ extends ExchangeStructure {

        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected __CenOpePtccAssocKeysMail__(String strName, boolean bRepeatable, boolean bMandatory) {
            // The ExchangeStructure constructor receives name, mandatory, repeatable, the reverse
            // of this constructor's parameter order. Each class in this file passes them the same
            // way.
            super(strName, bMandatory, bRepeatable);

           // id_buzon sits at simple offset + 0 and optimist_lock at + 1. getIdBuzon and
           // getOptimistLock depend on this order.
           ExchangeVariable[] simpleDefinitions = {
            new ExchangeVariable_Long("id_buzon", "Identificador del buzón que estamos modificando", true),
            new ExchangeVariable_Long("optimist_lock", "Optimist lock", true)
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            ExchangeStructure[] complexDefinitions = {
                new ListaLlaves()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePtccAssocKeysMail__() {
            this("CenOpePtccAssocKeysMail", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public ListaLlaves getListaLlaves() throws InvalidRequest {
            ListaLlaves listaLlaves = (ListaLlaves) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
            return listaLlaves;
        }

        public Long getIdBuzon() throws InvalidRequest {
            // Passes false and returns the boxed Long without unboxing, so a null from
            // readFieldValue reaches the caller instead of failing here.
            Long idBuzon = (Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            return idBuzon;
        }

        public Long getOptimistLock() throws InvalidRequest {
            Long optimistLock = (Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            return optimistLock;
        }

    }

    static class ListaLlaves extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected ListaLlaves(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexDefinitions = {
                new Data()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public ListaLlaves() {
            this("lista_llaves", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Number of Data entries; getData accepts indexes from 0 to this count minus one.
         */
        public int getDataCount() throws InvalidRequest {
            int dataCount = readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            return dataCount;
        }

        public Data getData(int nIndex) throws InvalidRequest {
            Data data = (Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
            return data;
        }

        public static class Data extends ExchangeStructure {

            private int nInitialSimpleDefinition;

            protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                // getIdLlave reads offset + 0 and getIdPtcc reads offset + 1. Only id_llave is
                // built with the extra true argument.
                ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("id_llave", "Identificador de CENOPE_PTCC_LLAVE", true),
                new ExchangeVariable_Long("id_ptcc", "Identificador de CENOPE_PTCC_PERM_TRABAJO")
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Data() {
                // Both flags are true, so the reversed argument order makes no difference for this
                // class.
                this("Data", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public Long getIdLlave() throws InvalidRequest {
                Long idLlave = (Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                return idLlave;
            }

            public Long getIdPtcc() throws InvalidRequest {
                Long idPtcc = (Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                return idPtcc;
            }

        }

    }
}
