package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.StructureArrangerNudeImpl;

/***************************************************************************************************************
 * Interface que representa de manera accesible al buffer del resultado <b><em>CenOpeBalanceSendReports</em></b>.
 * <br>
 * La estructura raiz es <CODE>{@link ICenOpeBalanceSendReportsResult.__CenOpeBalanceSendReports__}</CODE>.
 **/
public interface ICenOpeBalanceSendReportsResult extends isf.servlets.Result, IValidable {
    /**
     * Result here resolves to the nested class ICenOpeBalanceSendReportsResult.Result, which hides
     * the library type of the same name. That is why the extends clause names isf.servlets.Result
     * in full.
     */
    public void setResult(Result value)
        throws InvalidResult;
    /**
    * Clase que Representa y Encapsula la estructura raiz <em>CenOpeBalanceSendReports</em>
    * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportsResult} ) para 
    * mayor informacion.
    **/
    class __CenOpeBalanceSendReports__ extends ExchangeStructure {
        private int nInitialComplexDefinition;
        /**
        * Constructor Protegido de la Clase
        * 
        * @param strName (String) Nombre de la estructura
        * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
        * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
        **/
        protected __CenOpeBalanceSendReports__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
            // The qualified name makes explicit that the child is the nested Result, not the
            // library type.
            complexDefinitions[0] = new ICenOpeBalanceSendReportsResult.Result();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        /**
        * Constructor Publico de la Clase
        **/
        public __CenOpeBalanceSendReports__() {
            this("CenOpeBalanceSendReports", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
        * Modifica la estructura result
        **/
        public void setResult(Result result)
            throws InvalidResult {
            // Writes a single instance into the complex slot at +0, and the update call receives
            // the same definition. Both must move together if another child is added.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(result);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }
    /**
    * Clase que Representa y Encapsula la estructura <em>result</em>
    * (ver {@link com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportsResult} ) para 
    * mayor informacion.
    **/
    class Result extends ExchangeStructure {
        /**
         * isAlive lives in the fields list and error_description in the simple-definition list.
         * Each setter therefore uses the offset and the update call of its own list.
         */
        private int nInitialField;
        private int nInitialSimpleDefinition;
        /**
        * Constructor Protegido de la Clase
        * 
        * @param strName (String) Nombre de la estructura
        * @param bRepeatable (boolean) <em>true</em> si la estructura es repetible
        * @param bMandatory (boolean) <em>true</em> si la estructura es mandatoria
        **/
        protected Result(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable fields[] = new ExchangeVariable[1];
            // Only isAlive gets the three-argument form with true. error_description uses the
            // two-argument form.
            fields[0] = new ExchangeVariable_Boolean("isAlive","", true);
            nInitialField = appendFields(fields);
            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[1];
            simpleDefinitions[0] = new ExchangeVariable_String("error_description","");
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        /**
        * Constructor Publico de la Clase
        **/
        public Result() {
            this("result", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
        * Modifica el campo isAlive
        **/
        public void setIsAlive(Boolean isAlive)
            throws InvalidResult {
            writeFieldValueObj(fields[nInitialField + 0], isAlive);
            // updateField pairs with the fields list, and updateSimpleStructure pairs with the
            // simple-definition list in setErrorDescription. Swapping them would point the update
            // at a list that does not hold the variable.
            updateField(fields[nInitialField + 0]);
        }

        /**
        * Modifica el campo error_description
        **/
        public void setErrorDescription(String error_description)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], error_description);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }

}
