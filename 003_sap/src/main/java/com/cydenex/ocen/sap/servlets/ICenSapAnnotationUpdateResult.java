/*
 * Builds the result of an annotation update: a root structure holding one CenSapAnnotation with
 * two Long fields, id_annotation and optimist_lock, the same names the update request carries.
 * Callers fill a CenSapAnnotation through its setters and store it on the root with
 * setCenSapAnnotation, which keeps it as the single instance.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapAnnotationUpdateResult extends Result, IValidable
{

    static public class __CenSapAnnotationUpdate__ extends ExchangeStructure
    {

        private int nInitialComplexDefinition;

        protected __CenSapAnnotationUpdate__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            // Passes the mandatory flag before the repeatable one; the public constructor gives
            // false for both, so their order changes nothing here.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions ={ new CenSapAnnotation() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenSapAnnotationUpdate__()
        {
            this("CenSapAnnotationUpdate", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Stores cenSapAnnotation as the only instance at offset 0, then updates that definition.
         */
        public void setCenSapAnnotation(CenSapAnnotation cenSapAnnotation) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(cenSapAnnotation);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    public void setCenSapAnnotation(CenSapAnnotation cenSapAnnotation) throws InvalidResult;

    static public class CenSapAnnotation extends ExchangeStructure
    {

        private int nInitialSimpleDefinition;

        protected CenSapAnnotation(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            // Offset 0 is id_annotation and offset 1 optimist_lock; both setters depend on this
            // order.
            ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_Long("id_annotation", "", true), new ExchangeVariable_Long("optimist_lock", "", true) };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public CenSapAnnotation()
        {
            this("CenSapAnnotation", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Boxes the long into a Long before writing, then updates the same definition;
         * setOptimistLock does the same at offset 1.
         */
        public void setIdAnnotation(long id_annotation) throws InvalidResult
        {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_annotation));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setOptimistLock(long optimist_lock) throws InvalidResult
        {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }
    }
}
