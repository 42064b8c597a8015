/*
 * Defines the input structure of the CenOpeImprMultiplePdf operation: a root element with one text
 * field, cabeceraPaginas, and a list of documentImpr entries, each carrying urlExcel, idDocum and
 * idPtccEsquema. Both classes register their definitions in the constructor and keep the base
 * index each append call returns. Every getter then reads at that base plus a fixed position, so
 * getter offsets must match the declaration order of the arrays. Getters report read failures as
 * InvalidRequest, while each exists method turns such a failure into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Representa la estructura de entrada de la operación CenOpeImprMultiplePdf
 */
public interface ICenOpeImprMultiplePdfRequest extends Request, IValidable {

    public int getDocumentImprCount() throws InvalidRequest;
    public DocumentImpr getDocumentImpr(int idx) throws InvalidRequest;
    public boolean existsDocumentImpr();

    public String getCabeceraPaginas() throws InvalidRequest;
    public boolean existsCabeceraPaginas();

    @SuppressWarnings("unchecked")
    static public class __CenOpeImprMultiplePdf__ extends ExchangeStructure3 {

        /**
         * Base index returned by appendSimpleDefinitions; getCabeceraPaginas reads
         * simpleDefinitions at this base plus 0 because cabeceraPaginas is the first and only
         * entry of esv.
         */
        private int nInitialSimpleDefinition;

        /**
         * Base index of the complex definitions; the documentImpr list sits at this base plus 0,
         * and both the count getter and the indexed getter read it there.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeImprMultiplePdf__(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bRepeatable, bOptional);
            ExchangeVariable esv[] = {new ExchangeVariable_String("cabeceraPaginas","")};
            nInitialSimpleDefinition = appendSimpleDefinitions(esv);

            ExchangeStructure ecs[] = {new DocumentImpr()};
            nInitialComplexDefinition = appendComplexDefinitions(ecs);
        }

        public __CenOpeImprMultiplePdf__()
        {
            this("CenOpeImprMultiplePdf", false, false);
            // Installs the arranger after the protected constructor has registered the text field
            // and the nested structure.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is held per instance, so writeSession replaces the session of that instance only.
         */
        Session SESSION = new Session()
        {
            protected Session initialValue()
            {
                return new Session();
            }
        };

        void writeSession(Session _session) {
            SESSION = _session;
        }

        Session readSession() {
            return SESSION;
        }

        public int getDocumentImprCount() throws InvalidRequest {
            // Counts the documentImpr instances received; a request with no entries yields 0,
            // which existsDocumentImpr reports as false.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public DocumentImpr getDocumentImpr(int idx) throws InvalidRequest {
            // idx is passed straight to readInstance, so valid values run from 0 to
            // getDocumentImprCount() minus 1; with 3 documents these are 0, 1 and 2.
            return (DocumentImpr)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
        }

        public boolean existsDocumentImpr() {
            try {
                // True only when at least one document is present; an InvalidRequest from the
                // count is mapped to false instead of propagating.
                return getDocumentImprCount() > 0;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }

        public String getCabeceraPaginas() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public boolean existsCabeceraPaginas() {
            try {
                // A null value counts as absent, and so does any InvalidRequest raised by the
                // read.
                return getCabeceraPaginas() != null;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }

    }

    static public class DocumentImpr extends ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        protected DocumentImpr(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bRepeatable, bOptional);
            ExchangeVariable esv[] = {new ExchangeVariable_String("urlExcel",""),
                                      new ExchangeVariable_Long("idDocum",""),
                                      new ExchangeVariable_Long("idPtccEsquema","")};
            // Getters read at this base plus the field's position in esv: urlExcel at +0, idDocum
            // at +1, idPtccEsquema at +2; adding or reordering entries means shifting these
            // offsets.
            nInitialSimpleDefinition = appendSimpleDefinitions(esv);
        }

        public DocumentImpr()
        {
            // Passes true as bRepeatable and false as bOptional, in the order the protected
            // constructor forwards them to ExchangeStructure3.
            this("documentImpr", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public String getUrlExcel() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public boolean existsUrlExcel() {
            try {
                return getUrlExcel() != null;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }

        public Long getIdDocum() throws InvalidRequest {
            // Both id fields are declared with ExchangeVariable_Long, so the value is cast to Long
            // and may be null, which is the case existsIdDocum checks for.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsIdDocum() {
            try {
                return getIdDocum() != null;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }

        public Long getIdPtccEsquema() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public boolean existsIdPtccEsquema() {
            try {
                return getIdPtccEsquema() != null;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }

    }
}
