/*
 * Describes a request carrying a list of DeleteAlarmsVarForDef entries, each with three Long
 * fields: Cod_For, Cod_Orden and Optimist_Lock. The root class exposes the list through a count
 * getter and an index getter. Each entry reads its fields through readFieldValue with the flag set
 * to true, unlike the other request classes here, which pass false. The entry getters return
 * primitive long, so a caller loops from 0 to the count and reads the values of each entry.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapDeleteAlarmsVarForDefRequest extends Request, IValidable {

    int getDeleteAlarmsVarForDefCount() throws InvalidRequest;

    DeleteAlarmsVarForDef getDeleteAlarmsVarForDef(int nIdx) throws InvalidRequest;

    public static class __CenSapDeleteAlarmsVarForDef__ extends ExchangeStructure {

        /**
         * Index of the DeleteAlarmsVarForDef list among the complex definitions.
         */
        private int nInitialComplexDefinition;

        protected __CenSapDeleteAlarmsVarForDef__(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bMandatory, bRepeatable);

            final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new DeleteAlarmsVarForDef()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        } 

        public __CenSapDeleteAlarmsVarForDef__() {
            this("CenSapDeleteAlarmsVarForDef", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getDeleteAlarmsVarForDefCount () throws InvalidRequest {
            // Number of entries in the list; with a count of 2, getDeleteAlarmsVarForDef is read
            // at 0 and 1.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public DeleteAlarmsVarForDef getDeleteAlarmsVarForDef (int nIdx) throws InvalidRequest {
            return (DeleteAlarmsVarForDef) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIdx);
        }

    }

    public static class DeleteAlarmsVarForDef extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected DeleteAlarmsVarForDef(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bMandatory, bRepeatable);

            // Offsets follow this order: Cod_For +0, Cod_Orden +1, Optimist_Lock +2. All three are
            // declared with the boolean flag true.
            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] {
                new ExchangeVariable_Long("Cod_For", "Contiene el Codigo de la formula", true),
                new ExchangeVariable_Long("Cod_Orden", "Contiene el orden de la constante en la Formula", true),
                new ExchangeVariable_Long("Optimist_Lock", "Contiene un numero de control de actualización", true),
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        } 

        public DeleteAlarmsVarForDef() {
            // Passes bRepeatable true and bMandatory true in this constructor's order. They reach
            // super swapped.
            this("DeleteAlarmsVarForDef", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public long getCodFor() throws InvalidRequest {
            // The Long from readFieldValue is unboxed to long on return, so a null value here
            // throws NullPointerException instead of reaching the caller.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
        }

        
        public long getCodOrden() throws InvalidRequest {
            // Same unboxing as getCodFor, at offset +1.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
        }

        
        public long getOptimistLock() throws InvalidRequest {
            // Same unboxing at offset +2.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
        }

    }
}
