package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/***************************************************************************************************************
 * Interface que representa de manera accesible al buffer del resultado <b><em>CenOpeBalanceSendReportPreview</em></b>.
 * <br>
 * La estructura raiz es <CODE>{@link ICenOpeBalanceSendReportPreviewResult.__CenOpeBalanceSendReportPreview__}</CODE>.
 **/
public interface ICenOpeBalanceSendReportPreviewResult extends Result, IValidable {
    /**
     * The argument is a String here, unlike the SendReports result, whose setResult takes a nested
     * Result structure.
     */
    public void setResult(String value)
        throws InvalidResult;
    /**
    * Clase que Representa y Encapsula la estructura raiz <em>CenOpeBalanceSendReportPreview</em>
    * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewResult} ) para 
    * mayor informacion.
    **/
    class __CenOpeBalanceSendReportPreview__ extends ExchangeStructure {
        /**
         * Offset of the single result variable in the inherited simpleDefinitions list. setResult
         * uses +0.
         */
        private int nInitialSimpleDefinition;
        /**
        * Constructor Protegido de la Clase
        * 
        * @param strName (String) Nombre de la estructura
        * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
        * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
        **/
        protected __CenOpeBalanceSendReportPreview__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[1];
            simpleDefinitions[0] = new ExchangeVariable_String("result","", true);
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        /**
        * Constructor Publico de la Clase
        **/
        public __CenOpeBalanceSendReportPreview__() {
            this("CenOpeBalanceSendReportPreview", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
        * Modifica el campo result
        **/
        public void setResult(String result)
            throws InvalidResult {
            // Both calls take the same definition at +0. Keep them on the same index and in this
            // order, write then update.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], result);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }

}
