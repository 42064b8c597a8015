/*
 * Builds the result of a maintenance-work save: a structure named CenOpeTrabMant with four fields,
 * two longs and two strings, that the server fills through setters. Each setter writes its value
 * into its definition and then calls updateSimpleStructure on that same definition, so callers
 * only set values.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeTrabMantResult extends Result, IValidable
{
    public void setIdTrabMant(long myIdTrabMant) throws InvalidResult;
    public void setOptimistLock(long myOptimistLock) throws InvalidResult;
    public void setVersion(String myVersion) throws InvalidResult;
    public void setCodigo(String myCodigo) throws InvalidResult;
    public static class __CenOpeTrabMant__ extends ExchangeStructure3
    {
        /**
         * Start of this class's four definitions in the inherited array; the setters add 0 for
         * idTrabMant, 1 for optimistLock, 2 for version and 3 for codigo.
         */
        private int nInitialSimpleDefinition;

        /**
         * Per instance, so each instance keeps its own session, and writeSession replaces it for
         * that instance only.
         */
        Session SESSION = new Session()
        {

            protected Session initialValue()
            {
                return new Session();
            }
        };

        /**
         * The definition order here fixes the index each setter uses, so it must stay in step with
         * the setter positions.
         */
        protected __CenOpeTrabMant__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable [] simpleDefinitions = {
                new ExchangeVariable_Long ("idTrabMant", ""),
                new ExchangeVariable_Long ("optimistLock", ""),
                new ExchangeVariable_String ("version", ""),
                new ExchangeVariable_String ("codigo", "")
            };
            nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
        }


        public __CenOpeTrabMant__()
        {
            this ("CenOpeTrabMant", false, false);
            writeArranger (new StructureArrangerNudeImpl2(this));
        }

        void writeSession (Session session) /* package visibility */
        {
            SESSION = session;
        }

        Session readSession() /* package visibility */
        {
            return SESSION;
        }

        public void setIdTrabMant(long myIdTrabMant) throws InvalidResult
        {
            // The long is boxed before storing; updateSimpleStructure comes after the write so the
            // structure is refreshed with the new value.
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdTrabMant));
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setOptimistLock(long myOptimistLock) throws InvalidResult
        {
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myOptimistLock));
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setVersion(String myVersion) throws InvalidResult
        {
            // The string is stored as given, with no null check, so a null version goes straight
            // to writeFieldValueObj.
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2], myVersion);
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setCodigo(String myCodigo) throws InvalidResult
        {
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 3], myCodigo);
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

    }

}
