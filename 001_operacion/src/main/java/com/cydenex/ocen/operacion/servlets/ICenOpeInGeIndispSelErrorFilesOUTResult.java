/*
 * Describes a result's output as nested exchange structures. The root holds one fileContent
 * structure, which holds one contentReg structure carrying a single string field named contenido.
 * A caller builds the tree from the bottom up: it fills a ContentReg with setContenido, places it
 * in a FileContent with setContentReg, and hands that FileContent to setFileContent on the result.
 * Each constructor registers its child definitions and keeps the offset returned by the append
 * call, and its setter adds to that offset to pick the definition it writes.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Callers see only setFileContent, and the nested classes below supply the structure it writes
 * into.
 */
public interface ICenOpeInGeIndispSelErrorFilesOUTResult extends Result, IValidable {

    public void setFileContent(FileContent fileContent) throws InvalidResult;

    public static class __CenOpeInGeIndispSelErrorFilesOUT__ extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected __CenOpeInGeIndispSelErrorFilesOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new FileContent()};
            // setFileContent uses this offset, and adding 0 selects the only entry of the array
            // built just above.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeInGeIndispSelErrorFilesOUT__() {
            this("CenOpeInGeIndispSelErrorFilesOUT", false, false);
            // The public constructor fixes the element name and sets both flags to false, then
            // attaches the arranger once the child definitions are registered.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setFileContent(FileContent fileContent) throws InvalidResult {
            // This write goes through writeOnlyInstance, while the monthly result's addRow calls
            // addInstance. Every setter in these files follows its write with an update call on
            // the same definition, in that order.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(fileContent);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    public static class FileContent extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected FileContent(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new ContentReg()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public FileContent() {
            this("fileContent", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setContentReg(ContentReg contentReg) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(contentReg);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public static class ContentReg extends ExchangeStructure {

            private int nInitialField;

            protected ContentReg(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] fields = {new ExchangeVariable_String("contenido", "", true)};
                nInitialField = appendFields(fields);
            }

            public ContentReg() {
                this("contentReg", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setContenido(String contenido) throws InvalidResult {
                // contenido is registered with appendFields, so it is reached through the fields
                // array and nInitialField rather than through simpleDefinitions.
                writeFieldValueObj(fields[nInitialField + 0], contenido);
                updateField(fields[nInitialField + 0]);
            }
        }
    }
}
