/*
 * Builds a result tagged CenOpePeTrUpdateFieldOut that carries one FieldList, which collects Field
 * entries each holding a field_cod string. A caller creates Field objects, sets field_cod on each,
 * adds them with addField, and hands the list to setFieldList; the classes expose no getters. Each
 * writer stores through readFinalStructureForWrite or writeFieldValueObj and then calls an update
 * method on the same definition. These classes extend ExchangeStructure and use
 * StructureArrangerNudeImpl rather than ExchangeStructure3 and StructureArrangerNudeImpl2.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;

public interface ICenOpePeTrUpdateFieldOutResult
    extends isf.servlets.Result, isf.servlets.IValidable 
{

    public abstract void setFieldList (com.cydenex.ocen.operacion.servlets.ICenOpePeTrUpdateFieldOutResult.FieldList fieldList)
        throws isf.servlets.InvalidResult ;

    public static class __CenOpePeTrUpdateFieldOut__
        extends isf.servlets.ExchangeStructure
    {


        /**
         * Offset from appendComplexDefinitions; the FieldList entry is written at + 0.
         */
        private int nInitialComplexDefinition;

        protected __CenOpePeTrUpdateFieldOut__ (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bMandatory , bRepeatable); 

            ExchangeStructure [] arrkeystructures = { new FieldList() };

            this.nInitialComplexDefinition = appendComplexDefinitions (arrkeystructures);
        }

        public __CenOpePeTrUpdateFieldOut__ ()
        {
            this ("CenOpePeTrUpdateFieldOut" , false , false);

            writeArranger (new isf.servlets.StructureArrangerNudeImpl ((this)));
        }


        // <editor-fold defaultstate="collapsed" desc="fieldList (ExchangeComplexStructure)">

        public void setFieldList (final FieldList fieldlst)
            throws isf.servlets.InvalidResult 
        {

            // Writes fieldlst through writeOnlyInstance on the FieldList definition, then the next
            // line updates that same definition; keep both indexes equal.
            readFinalStructureForWrite (this.nInitialComplexDefinition + 0).writeOnlyInstance (fieldlst);
            updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);

        }

        // </editor-fold>

    }

    public static class FieldList
        extends isf.servlets.ExchangeStructure
    {


        /**
         * Offset of the Field definition; addField and removeField both act at + 0.
         */
        private int nInitialComplexDefinition;

        protected FieldList (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bMandatory , bRepeatable); 

            ExchangeStructure [] arrkeystructures = { new FieldList.Field() };

            this.nInitialComplexDefinition = appendComplexDefinitions (arrkeystructures);
        }

        public FieldList ()
        {
            this ("FieldList" , false , false);

            writeArranger (new isf.servlets.StructureArrangerNudeImpl ((this)));
        }


        // <editor-fold defaultstate="collapsed" desc="field (ExchangeComplexStructure)">

        public void addField (final FieldList.Field fld_loc)
            throws isf.servlets.InvalidResult 
        {

            // Appends fld_loc via addInstance, then updates the same complex definition.
            readFinalStructureForWrite (this.nInitialComplexDefinition + 0).addInstance (fld_loc);
            updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);

        }

        public void removeField (final int nIdx)
            throws isf.servlets.InvalidResult 
        {

            // nIdx is passed to removeInstance unchanged; no range check happens in this method.
            readFinalStructureForWrite (this.nInitialComplexDefinition + 0).removeInstance (nIdx);
            updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);

        }

        // </editor-fold>

        public static class Field
            extends isf.servlets.ExchangeStructure
        {


            /**
             * Base index of the single field_cod variable.
             */
            private int nInitialSimpleDefinition;

            protected Field (final String strTag , final boolean bRepeatable , final boolean bMandatory)
            {
                super (strTag , bMandatory , bRepeatable); 

                // field_cod is the only variable, so the setter uses index + 0.
                isf.servlets.ExchangeVariable [] arrvariables = { new isf.servlets.ExchangeVariable_String ("field_cod" , "Código del campo obligatorio" , true) };

                this.nInitialSimpleDefinition = appendSimpleDefinitions (arrvariables);
            }

            public Field ()
            {
                // This constructor's arguments name Field as repeatable and mandatory. Several
                // entries are still collected through FieldList.addField.
                this ("Field" , true , true);

                writeArranger (new isf.servlets.StructureArrangerNudeImpl ((this)));
            }


            // <editor-fold defaultstate="collapsed" desc="fieldCod (Variable)">

            public void setFieldCod (final String field_cod)
                throws isf.servlets.InvalidResult 
            {

                writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 0] , field_cod);
                // Follows the write and names the same definition index; both must change
                // together.
                updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 0]);

            }

            // </editor-fold>

        }

    }

}
