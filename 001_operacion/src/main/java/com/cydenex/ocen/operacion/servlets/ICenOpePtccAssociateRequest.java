/*
 * Declares the read side of a request that names a target idPermTrabajo, an associate flag, a
 * usuario and an idPermTrabajoList of Data entries, each carrying one idPT. The root
 * ExchangeStructure3 registers three simple definitions and one complex one, and the getters
 * locate them by adding fixed positions to offsets returned at construction. Long getters read
 * with the true flag and unbox. Each exists method reports presence by whether its getter throws
 * InvalidRequest. The root keeps a per-thread Session slot, though no getter in this file reads
 * it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccAssociateRequest extends Request, IValidable {

    public IdPermTrabajoList getIdPermTrabajoList() throws InvalidRequest;

    public boolean existsIdPermTrabajoList();

    public long getIdPermTrabajo() throws InvalidRequest;

    public boolean existsIdPermTrabajo();

    public long getAssociate() throws InvalidRequest;

    public boolean existsAssociate();

    public long getUsuario() throws InvalidRequest;

    public boolean existsUsuario();

    static class __CenOpePtccAssociate__ extends ExchangeStructure3 {

        /**
         * Offset of idPermTrabajo; associate is at + 1 and usuario at + 2.
         */
        private int nInitialSimpleDefinition;
        /**
         * Offset of idPermTrabajoList, the only complex definition.
         */
        private int nInitialComplexDefinition;
        /**
         * Static but held per thread, and writeSession replaces it for the calling thread only.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

            // Each thread that reads before calling writeSession gets a fresh Session, and threads
            // it starts inherit its current one.
            @Override
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpePtccAssociate__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // usuario is built without the third argument, unlike the other two, yet its getter
            // still reads with true and unboxes.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("idPermTrabajo", "id del PT al que se le van a asociar los PT's de la lista", true),
                new ExchangeVariable_Long("associate", "1 Asociar, 0 Desasociar", true),
                new ExchangeVariable_Long("usuario", ""),
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            ExchangeStructure[] complexDefinitions = {
                new IdPermTrabajoList()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePtccAssociate__() {
            this("CenOpePtccAssociate", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            __CenOpePtccAssociate__.SESSION.set(session);
        }

        Session readSession() {
            return __CenOpePtccAssociate__.SESSION.get();
        }

        public IdPermTrabajoList getIdPermTrabajoList() throws InvalidRequest {
            // Reads instance 0 only, as idPermTrabajoList is built as non-repeatable.
            IdPermTrabajoList idPermTrabajoList = (IdPermTrabajoList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
            return idPermTrabajoList;
        }

        public boolean existsIdPermTrabajoList() {
            try {
                return getIdPermTrabajoList() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public long getIdPermTrabajo() throws InvalidRequest {
            return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }

        /**
         * Returns true whenever getIdPermTrabajo returns. A null value would raise a
         * NullPointerException from longValue(), which is not caught here.
         */
        public boolean existsIdPermTrabajo() {
            try {
                getIdPermTrabajo();
                return true;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public long getAssociate() throws InvalidRequest {
            return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
        }

        public boolean existsAssociate() {
            try {
                getAssociate();
                return true;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public long getUsuario() throws InvalidRequest {
            return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
        }

        public boolean existsUsuario() {
            try {
                getUsuario();
                return true;
            } catch (InvalidRequest e) {
                return false;
            }
        }
    }

    static class IdPermTrabajoList extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected IdPermTrabajoList(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = {
                new Data()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public IdPermTrabajoList() {
            this("idPermTrabajoList", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public int getDataCount() throws InvalidRequest {
            // Count of Data entries. getData accepts 0 to this count minus one, and existsData is
            // false for an empty list or on InvalidRequest.
            int dataCount = readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            return dataCount;
        }

        public Data getData(int nIndex) throws InvalidRequest {
            Data data = (Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
            return data;
        }

        public boolean existsData() {
            try {
                return getDataCount() > 0;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public static class Data extends ExchangeStructure3 {

            private int nInitialSimpleDefinition;

            protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long("idPT", "", true)
                };

                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Data() {
                // Repeatable and not mandatory, so the list may hold zero or more ids.
                this("Data", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public long getIdPT() throws InvalidRequest {
                // Unboxes the single idPT at simple offset + 0.
                return ((Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
            }

            public boolean existsIdPT() {
                try {
                    getIdPT();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }
        }
    }
}
