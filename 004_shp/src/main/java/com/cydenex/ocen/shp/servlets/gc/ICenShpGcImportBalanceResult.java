/*
 * Result side of CenShpGcImportBalance, with one String output, errores, set through setErrores,
 * which writes the field and then updates the structure for it. The backing node mirrors the
 * request root: it extends ExchangeStructure3, is arranged by StructureArrangerNudeImpl2, and
 * holds its own Session reached through writeSession and readSession.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * This interface is the expected root for class Result_Dom.
 */
public interface ICenShpGcImportBalanceResult extends Result, IValidable {


    public void setErrores (String theValue) throws isf.servlets.InvalidResult;
 
        
    static class __CenShpGcImportBalance__ 
        extends ExchangeStructure3
    {
        
        /**
         * Index of errores within simpleDefinitions; offset 0 is the only one used.
         */
        private int nInitialSimpleDefinition;
        
        protected __CenShpGcImportBalance__ (String myName, boolean isRepeatable, boolean isOptional) {
            super(myName, isRepeatable, isOptional);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                new ExchangeVariable_String("errores","tipo del balance")
        
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenShpGcImportBalance__ () {
            this("CenShpGcImportBalance", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
        /**
         * Held per instance, like SESSION on the request side. This
         * is a separate field, so writing one does not change the other.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * Replaces the reference outright; nothing here copies fields over from the previous
         * session.
         */
        void writeSession (Session theSession) {
            SESSION = theSession;
        }

        Session readSession () {
            return SESSION;
        }
        

        /**
         * Both calls target offset 0, so the write and the update always concern the same
         * definition.
         */
        public void setErrores (String theValue) throws isf.servlets.InvalidResult {
            writeFieldValueObj(
                simpleDefinitions[
                    nInitialSimpleDefinition +
                    0],
                theValue);
            updateSimpleStructure(
                simpleDefinitions[
                    nInitialSimpleDefinition +
                    0]);
        }
    }
    
}
