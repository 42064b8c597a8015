package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface java correspondiente al formato protocolar: CenOpeNodosRefSelect
*/
public interface ICenOpeNodosRefSelectResult extends Result, IValidable {
    public void setListaSal(ListaSal ListaSal)
        throws InvalidResult;
    /**
     * Result holding one ListaSal at nInitialComplexDefinition+0.
     */
    public static class __CenOpeNodosRefSelect__
        extends ExchangeStructure
    {
        private int nInitialComplexDefinition;

        /**
         * CenOpeNodosRefSelect con nombre, repeticion y obligatoriedad indicadas
        */
        protected __CenOpeNodosRefSelect__(String strName, boolean bRepeatable,
            boolean bMandatory)
        {
            // Passes mandatory before repeatable, as the other ExchangeStructure classes here do
            // and unlike the ExchangeStructure3 ones.
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure complexDefinitions[] = {
                new ListaSal()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }//END CenOpeNodosRefSelect

        /**
         * CenOpeNodosRefSelect opcional y sin repeticion
        */
        public __CenOpeNodosRefSelect__()
        {
            this("CenOpeNodosRefSelect", false, false);
            //CONFIGURING PROTOCOL ARRANGER
            writeArranger(new StructureArrangerNudeImpl(this));
        }//END CenOpeNodosRefSelect

        /**
         * Escribe el valor de ListaSal
        */
        public void setListaSal(ListaSal ListaSal)
            throws InvalidResult
        {
            // writeOnlyInstance sets the single ListaSal instance. updateComplexStructure is then
            // called on the matching entry of complexDefinitions.
            readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(ListaSal);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }//END setListaSal

    }//END __CenOpeNodosRefSelect__

    /**
     * Container whose only complex entry is Row at offset +0. Rows are added and removed through
     * addInstance and removeInstance on that entry.
     */
    public static class ListaSal
        extends ExchangeStructure
    {
        private int nInitialComplexDefinition;

        /**
         * ListaSal con nombre, repeticion y obligatoriedad indicadas
        */
        protected ListaSal(String strName, boolean bRepeatable,
            boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure complexDefinitions[] = {
                new Row()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }//END ListaSal

        /**
         * ListaSal opcional y sin repeticion
        */
        public ListaSal()
        {
            this("ListaSal", false, false);
            //CONFIGURING PROTOCOL ARRANGER
            writeArranger(new StructureArrangerNudeImpl(this));
        }//END ListaSal

        /**
         * Añade un [Row]
        */
        public void addRow(Row Row)
            throws InvalidResult
        {
            // Appends the given Row as a new instance, followed by updateComplexStructure on the
            // same entry, as in every mutator here.
            readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(Row);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }

        /**
         * Elimina el [Row] de la posicion indicada
        */
        public void removeRow(int n)
            throws InvalidResult
        {
            // n is the instance position, passed straight to removeInstance; nothing in this
            // method checks its range.
            readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(n);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }

        /**
         * Row uses fields and nInitialField instead of simpleDefinitions. Its offsets run from
         * ID_SECUENCIAL_ELEMENTOS at +0 to ID_SECUENCIAL_INVENTARIO at +5.
         */
        public static class Row
            extends ExchangeStructure
        {
            private int nInitialField;

            /**
             * Row con nombre, repeticion y obligatoriedad indicadas
            */
            protected Row(String strName, boolean bRepeatable,
                boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                // The order here fixes the +0 to +5 offsets used by the setters below; moving an
                // entry requires renumbering them.
                ExchangeVariable fields[] = {
                    new ExchangeVariable_Long("ID_SECUENCIAL_ELEMENTOS", ""),
                    new ExchangeVariable_String("COD_FUNCIONAL", ""),
                    new ExchangeVariable_String("COD_FUNCIONAL_PADRE", ""),
                    new ExchangeVariable_String("NOM_FUNCIONAL", ""),
                    new ExchangeVariable_String("COD_TIPO_ELEMENTO", ""),
                    new ExchangeVariable_Long("ID_SECUENCIAL_INVENTARIO", "")
                };
                nInitialField = appendFields(fields);
            }//END Row

            /**
             * Row obligatorio y con repeticion
            */
            public Row()
            {
                // Unlike the other default constructors in these files, Row is created mandatory
                // (third argument true).
                this("Row", true, true);
                //CONFIGURING PROTOCOL ARRANGER
                writeArranger(new StructureArrangerNudeImpl(this));
            }//END Row

            /**
             * Escribe el valor de ID_SECUENCIAL_ELEMENTOS
            */
            public void setIDSECUENCIALELEMENTOS(long ID_SECUENCIAL_ELEMENTOS)
                throws InvalidResult
            {
                // The two id setters take a primitive long, so those columns cannot be written as
                // null through this class. The String setters pass their argument through as
                // given.
                writeFieldValueObj(fields[nInitialField+0], new Long(ID_SECUENCIAL_ELEMENTOS));
                // Entries added with appendFields are paired with updateField, not
                // updateSimpleStructure.
                updateField(fields[nInitialField+0]);
            }//END setIDSECUENCIALELEMENTOS

            /**
             * Escribe el valor de COD_FUNCIONAL
            */
            public void setCODFUNCIONAL(String COD_FUNCIONAL)
                throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField+1], COD_FUNCIONAL);
                updateField(fields[nInitialField+1]);
            }//END setCODFUNCIONAL

            /**
             * Escribe el valor de COD_FUNCIONAL_PADRE
            */
            public void setCODFUNCIONALPADRE(String COD_FUNCIONAL_PADRE)
                throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField+2], COD_FUNCIONAL_PADRE);
                updateField(fields[nInitialField+2]);
            }//END setCODFUNCIONALPADRE

            /**
             * Escribe el valor de NOM_FUNCIONAL
            */
            public void setNOMFUNCIONAL(String NOM_FUNCIONAL)
                throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField+3], NOM_FUNCIONAL);
                updateField(fields[nInitialField+3]);
            }//END setNOMFUNCIONAL

            /**
             * Escribe el valor de COD_TIPO_ELEMENTO
            */
            public void setCODTIPOELEMENTO(String COD_TIPO_ELEMENTO)
                throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField+4], COD_TIPO_ELEMENTO);
                updateField(fields[nInitialField+4]);
            }//END setCODTIPOELEMENTO

            /**
             * Escribe el valor de ID_SECUENCIAL_INVENTARIO
            */
            public void setIDSECUENCIALINVENTARIO(long ID_SECUENCIAL_INVENTARIO)
                throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField+5], new Long(ID_SECUENCIAL_INVENTARIO));
                updateField(fields[nInitialField+5]);
            }//END setIDSECUENCIALINVENTARIO

        }//END Row
    }//END ListaSal
}//END ICenOpeNodosRefSelectResult
