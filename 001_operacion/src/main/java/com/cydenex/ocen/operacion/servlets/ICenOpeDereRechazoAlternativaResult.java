/*
 * Declares the setters of a result and the nested exchange structures that hold its data: a top
 * structure with an int salida and one documentos child, which holds repeatable documento entries
 * with two Long fields. Each structure registers its field definitions in its protected
 * constructor and keeps the start index that the append call returns, and setters address a slot
 * as that start plus a fixed offset. The public constructors run the protected one first and only
 * then install a StructureArrangerNudeImpl2, so the arranger is created after all definitions
 * exist.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDereRechazoAlternativaResult extends Result, IValidable {

    public void setSalida(int mySalida) throws InvalidResult;
    public void setDocumentos(Documentos myDocumentos) throws InvalidResult;
    public static class __CenOpeDereRechazoAlternativa__ extends ExchangeStructure3 {

        /**
         * Registers one simple field, salida, and one complex child, a fresh Documentos, recording
         * where each block starts so the setters index relative to these starts rather than from
         * zero.
         */
        protected __CenOpeDereRechazoAlternativa__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // This local array shadows the inherited simpleDefinitions that the setters read; it
            // is only the batch handed to appendSimpleDefinitions.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
            simpleDefinitions[0] = new ExchangeVariable_Int("salida", "", true);
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Documentos();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeDereRechazoAlternativa__() {
            this("CenOpeDereRechazoAlternativa", false/*repeatable*/, false/*mandatory*/);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Package-private; readSession returns whatever was last written here, or the anonymous
         * Session the field starts with.
         */
        void writeSession(Session session) {
            SESSION = session;
        }

        Session readSession() {
            return SESSION;
        }

        /**
         * This field belongs to each instance, so writeSession replaces only the session seen by
         * this instance.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };
        
        /**
         * The int is boxed into an Integer before writing, and offset 0 of this block must stay
         * the salida definition registered in the constructor.
         */
        public void setSalida(int mySalida) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(mySalida));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        /**
         * Both calls use the same complex offset, so the update always targets the slot that
         * writeOnlyInstance just filled.
         */
        public void setDocumentos(Documentos myDocumentos) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myDocumentos);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
    }
    /**
     * Container whose only child is the repeatable documento; entries are added with addDocumento
     * and removed by index with removeDocumento.
     */
    public static class Documentos extends ExchangeStructure3 {

        protected Documentos(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Documento();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Documentos() {
            this("documentos", false/*repeatable*/, false/*mandatory*/);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public void addDocumento(Documento myDocumento) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myDocumento);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * i goes straight to removeInstance; no range check happens here.
         */
        public void removeDocumento(int i) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        private int nInitialComplexDefinition;

        /**
         * Per their descriptions, id is the position of the document in the list and idDocum its
         * identifier in document management.
         */
        public static class Documento extends ExchangeStructure3 {

            protected Documento(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];
                simpleDefinitions[0] = new ExchangeVariable_Long("id", "Identifica el orden del documento en la lista de documentos");
                simpleDefinitions[1] = new ExchangeVariable_Long("idDocum", "Idenficador del documento en Gestión Documental");
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Documento() {
                // Repeatable, so one Documentos can hold several of these, and not mandatory.
                this("documento", true/*repeatable*/, false/*mandatory*/);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Takes a boxed Long, unlike setSalida, so the value is written as given with no
             * conversion.
             */
            public void setId(Long myId) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myId);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
            public void setIdDocum(Long myIdDocum) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myIdDocum);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }
            private int nInitialSimpleDefinition;
        }
    }
}
