/*
 * Builds the INGE_INDISP_MSG reply as two file lists, OKFileList and NOOKFileList. Each list
 * registers one File definition and grows or shrinks through addFile and removeFile. The root
 * receives each finished list through its setter. OK entries carry only a name, while NOOK entries
 * carry content and then name. Every write is followed by an update call on the definition or
 * field just changed.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInGeIndispMSGRetResult extends Result, IValidable
{
    public void setOKFileList(OKFileList list) throws InvalidResult;
    public void setNOOKFileList(NOOKFileList list) throws InvalidResult;

    public class __CenOpeInGeIndispMSGRet__ extends ExchangeStructure
    {

        /**
         * Offsets follow the constructor's array: OKFileList is at +0 and NOOKFileList at +1.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeInGeIndispMSGRet__(String strName, boolean bRepeatable,
                boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            // The order of this array fixes the setters' offsets; swapping the entries would make
            // setOKFileList write into the NOOK slot.
            ExchangeStructure aComplexDefinitions[] = { new OKFileList(), new NOOKFileList()  };
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeInGeIndispMSGRet__()
        {
            this("CenOpeInGeIndispMSGRet", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setOKFileList(OKFileList OKFileList) throws InvalidResult
        {
            // Writes the list into definition +0 and updates that same definition; setNOOKFileList
            // does the same at +1.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(OKFileList);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        
        public void setNOOKFileList(NOOKFileList NOOKFileList) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(NOOKFileList);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }
    }

    public class OKFileList extends ExchangeStructure
    {

        /**
         * Offset of this list's single File definition.
         */
        private int nInitialComplexDefinition;

        protected OKFileList(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            // This File is OKFileList.File, a separate type from NOOKFileList.File even though
            // both are named File.
            ExchangeStructure aComplexDefinitions[] = { new File() };
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public OKFileList()
        {
            this("OKFileList", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addFile(File file) throws InvalidResult
        {
            // Uses addInstance where the root setters use writeOnlyInstance, then updates the
            // definition.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(file);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeFile(int index) throws InvalidResult
        {
            // Removes by index through removeInstance, then updates the definition as addFile
            // does.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public static class File extends ExchangeStructure
        {

            /**
             * Start index of this entry's fields; name is at +0.
             */
            private int nInitialField;

            protected File(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);
                // Entries use appendFields, fields and updateField rather than the definition
                // calls used by the lists and the root.
                ExchangeVariable aFields[] = { new ExchangeVariable_String("name", "", true) 
                                             };
                nInitialField = appendFields(aFields);
            }

            public File()
            {
                // bRepeatable is true and bMandatory is true here. They reach the superclass
                // swapped, as (true, true).
                this("file", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setName(String aValue) throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField + 0], aValue);
                updateField(fields[nInitialField + 0]);
            }
        }
    }

    public class NOOKFileList extends ExchangeStructure
    {

        private int nInitialComplexDefinition;

        protected NOOKFileList(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            // Registers NOOKFileList.File, whose fields are content and then name.
            ExchangeStructure aComplexDefinitions[] = { new File() };
            nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinitions);
        }

        public NOOKFileList()
        {
            this("NOOKFileList", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addFile(File file) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(file);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeFile(int index) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public static class File extends ExchangeStructure
        {

            /**
             * Start index: content is at +0 and name at +1.
             */
            private int nInitialField;

            protected File(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable aFields[] = { new ExchangeVariable_String("content", "", true),
                                               new ExchangeVariable_String("name", "", true) 
                                             };
                nInitialField = appendFields(aFields);
            }

            public File()
            {
                // Uses the same (true, true) flags as OKFileList.File, so the two entry types
                // differ only in their fields.
                this("file", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setContent(String aValue) throws InvalidResult
            {
                // Position 0 is content and setName writes position 1, so the field array must
                // keep the order content, name.
                writeFieldValueObj(fields[nInitialField + 0], aValue);
                updateField(fields[nInitialField + 0]);
            }

            public void setName(String aValue) throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField + 1], aValue);
                updateField(fields[nInitialField + 1]);
            }
        }
    }
    
}
