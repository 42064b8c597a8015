/*
 * Reads a request that lists element types: a root holding one DAMS_ELEMENT_TYPE_LIST, which holds
 * repeated DAMS_ELEMENT_TYPE entries, each with two String fields, COD_ELEMENT_TYPE and
 * NAME_ELEMENT. Access is read-only: the root returns the list, the list gives a count and entries
 * by index, and each entry returns its two strings. Every child is located by the start index its
 * parent's constructor stored plus a fixed offset.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapAusculElemTypeRequest extends Request, IValidable
{

    public static class __CenSapAusculElemType__ extends ExchangeStructure
    {
        private int nInitialComplexDefinition;

        protected __CenSapAusculElemType__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            // Mandatory goes before repeatable here; every public constructor in this file passes
            // equal flags, so their order does not change the result.
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexDefinitions=
            {
                new DAMSELEMENTTYPELIST(),
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
        * Constructor público.
        */
        public __CenSapAusculElemType__()
        {
            this("CenSapAusculElemType", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public DAMSELEMENTTYPELIST getDAMSELEMENTTYPELIST() throws InvalidRequest
        {
            // Returns instance 0 of the list definition; there is no exists method here, so
            // callers deal with InvalidRequest directly.
            return (DAMSELEMENTTYPELIST)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
    }

    public DAMSELEMENTTYPELIST getDAMSELEMENTTYPELIST() throws InvalidRequest;

    public static class DAMSELEMENTTYPELIST extends ExchangeStructure
    {
        private int nInitialComplexDefinition;

        protected DAMSELEMENTTYPELIST(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexDefinitions=
            {
                new DAMSELEMENTTYPE(),
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
        * Constructor público.
        */
        public DAMSELEMENTTYPELIST()
        {
            this("DAMS_ELEMENT_TYPE_LIST", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Callers loop an index from 0 to this count minus one through getDAMSELEMENTTYPE; for a
         * count of 2 that means indexes 0 and 1.
         */
        public int getDAMSELEMENTTYPECount() throws InvalidRequest
        {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public DAMSELEMENTTYPE getDAMSELEMENTTYPE(int index) throws InvalidRequest
        {
            // index goes straight to readInstance, so any range check is left to it.
            return (DAMSELEMENTTYPE)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
        }

        public static class DAMSELEMENTTYPE extends ExchangeStructure
        {
            private int nInitialSimpleDefinition;

            protected DAMSELEMENTTYPE(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                // COD_ELEMENT_TYPE is offset 0 and NAME_ELEMENT offset 1, matching the two getters
                // below.
                ExchangeVariable[] simpleDefinitions=
                {
                    new ExchangeVariable_String("COD_ELEMENT_TYPE", ""),
                    new ExchangeVariable_String("NAME_ELEMENT", ""),
                };

                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            /**
            * Constructor público.
            */
            public DAMSELEMENTTYPE()
            {
                // Built repeatable and mandatory; the repeatable flag is what lets the list carry
                // several entries.
                this("DAMS_ELEMENT_TYPE", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public String getCODELEMENTTYPE() throws InvalidRequest
            {
                // Returns the String as read, with no trimming or checks; getNAMEELEMENT does the
                // same at offset 1.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            public String getNAMEELEMENT() throws InvalidRequest
            {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }
        }
    }
}
