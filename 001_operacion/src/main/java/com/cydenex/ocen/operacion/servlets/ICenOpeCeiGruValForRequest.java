/*
 * Defines the request contract for the CenOpeCeiGruValFor service and the structures that read its
 * input. The root exposes the group's id_secuencial_elementos value and one nested lis_for list.
 * That list holds form entries, each carrying a single cod_for Long. A caller gets the list from
 * the root with getLisFor, then walks it with getFormCount and getForm(i). All getters read from
 * slots found at a stored base offset plus a fixed index tied to definition order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGruValForRequest extends Request, IValidable {
    LisFor getLisFor() throws InvalidRequest;
    Long getIdSecuencialElementos() throws InvalidRequest;


    class __CenOpeCeiGruValFor__ extends ExchangeStructure {
        /**
         * Base offsets returned by the append calls in the constructor; the getters add fixed
         * indexes to them.
         */
        private  int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected  __CenOpeCeiGruValFor__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            // A single simple definition, so getIdSecuencialElementos reads it at offset +0.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo", true)

            };
            nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

            // A single LisFor prototype registers the nested list that getLisFor reads.
            com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForRequest.LisFor complexDefinitions[] = {
                new com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForRequest.LisFor()
            };
            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public  __CenOpeCeiGruValFor__() {
            this("CenOpeCeiGruValFor", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Reads instance 0 because the list is registered once on the root; the cast to LisFor
         * matches the prototype appended in the constructor.
         */
        public LisFor getLisFor() throws InvalidRequest {
            return (LisFor) (readFinalStructureForRead (nInitialComplexDefinition + 0)).readInstance (0);
        }

        /**
         * The cast to Long matches the ExchangeVariable_Long definition at this index.
         */
        public Long getIdSecuencialElementos() throws InvalidRequest {
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

    }

    class LisFor extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected  LisFor(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForRequest.LisFor.Form complexDefinitions[] = {
                new com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForRequest.LisFor.Form()
            };
            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public  LisFor() {
            this("lis_for", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Use this together with getForm to iterate: with a count of 3, call getForm(0),
         * getForm(1) and getForm(2).
         */
        public int getFormCount() throws InvalidRequest {
            return (readFinalStructureForRead (nInitialComplexDefinition + 0)).readInstanceCount();
        }

        /**
         * The cast to Form matches the Form prototype appended in this structure's constructor.
         */
        public Form getForm(int i) throws InvalidRequest {
            return (Form) (readFinalStructureForRead (nInitialComplexDefinition + 0)).readInstance (i);
        }

        public static class Form extends ExchangeStructure {
            private  int nInitialSimpleDefinition;

            protected  Form(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_Long("cod_for", "Código de la fórmula", true)

                };
                nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
            }

            public  Form() {
                // Created with both the repeatable and mandatory flags true, unlike the lis_for
                // and root structures, which pass false for both.
                this("form", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Offset +0 is the only simple field, cod_for.
             */
            public Long getCodFor() throws InvalidRequest {
                return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

        }
    }

}
