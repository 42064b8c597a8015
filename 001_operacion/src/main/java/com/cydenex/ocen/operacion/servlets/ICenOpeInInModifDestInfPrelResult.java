/*
 * Builds the result for the destination change: a list of listDest entries, each carrying one
 * id_inin_env_inf value. The caller fills each ListDest through setIdIninEnvInf, then adds it to
 * the root with addListDest, or removes one by index with removeListDest. Every write calls the
 * matching update method on the same definition straight after it. The root also holds a
 * per-instance Session, as the request side does.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Write-only contract. It offers no getters, only adding and removing list entries.
 */
public interface ICenOpeInInModifDestInfPrelResult extends Result, IValidable {

    void addListDest(ListDest myListDest) throws InvalidResult;
    void removeListDest(int i) throws InvalidResult;

    /**
     * Root structure. Its single complex child, ListDest, sits at offset 0.
     */
    static class __CenOpeInInModifDestInfPrel__ extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        /**
         * Per instance, as in the request interface: one Session per instance, replaced by
         * writeSession.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };
        
        protected __CenOpeInInModifDestInfPrel__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] cmlxDefinitions = {
                    new ListDest(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(cmlxDefinitions);
        }
        
        public __CenOpeInInModifDestInfPrel__() {
            this("CenOpeInInModifDestInfPrel", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        void writeSession(Session mySession) {
            SESSION = mySession;
        }
        Session readSession() {
            return SESSION;
        }

        public void addListDest(ListDest myListDest) throws InvalidResult {
            // Gets the definition for writing, appends the instance, then calls
            // updateComplexStructure on the same definition. New write methods should keep this
            // pairing.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myListDest);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        public void removeListDest(int i) throws InvalidResult {
            // The index i is passed straight to removeInstance, followed by the same update call
            // that addListDest uses.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }
    /**
     * One output entry. It holds a single Long field at offset 0, and its flags are repeatable
     * true, mandatory false.
     */
    static class ListDest extends ExchangeStructure3 {
        
        private int nInitialSimpleDefinition;
        
        protected ListDest(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            
            ExchangeVariable[] outVars = {
                    new ExchangeVariable_Long("id_inin_env_inf", "", true),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(outVars);
        }
        
        public ListDest() {
            this("listDest", true, false);

            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //Métodos de escritura
        public void setIdIninEnvInf(long myIdIninEnvInf) throws InvalidResult {
            // Boxes the primitive, writes it, then calls updateSimpleStructure on the same
            // definition, in that order.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdIninEnvInf));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }

}
