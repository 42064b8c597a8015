/*
 * Declares a result listing CenOpeDeinTarjId records, each pairing two longs, idAgrTarj and
 * idTarjeta. A caller creates a record, sets both ids, and passes it to addCenOpeDeinTarjId on the
 * root once per record. The root adds it under its only complex slot and refreshes the arranger
 * after every add.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeDeinTarjIdResult extends Result, IValidable {
    public void addCenOpeDeinTarjId(CenOpeDeinTarjId CenOpeDeinTarjId) throws InvalidResult;

    public static class __CenOpeDeinTarjId__ extends ExchangeStructure {


        public __CenOpeDeinTarjId__() {
            // The container and its record both use the name "CenOpeDeinTarjId". They differ
            // in both flags, which are true on the record, as on printTarjReg.
            super("CenOpeDeinTarjId", false, false); //$NON-NLS-1$
            ExchangeStructure[] esComplexDefinitions = new ExchangeStructure[] {
                new CenOpeDeinTarjId()
            };
            complexDefinitions = esComplexDefinitions;
        }

        public void addCenOpeDeinTarjId(CenOpeDeinTarjId CenOpeDeinTarjId) throws InvalidResult {
            // Slot 0 is the CenOpeDeinTarjId definition built in the constructor; each call adds
            // one instance there.
            complexDefinitions[0].addInstance(CenOpeDeinTarjId);

            readArranger().updateComplexStructure(complexDefinitions[0]);
        }

    } // class __CenOpeDeinTarjId__

    public static class CenOpeDeinTarjId extends ExchangeStructure {


        public CenOpeDeinTarjId() {
            super("CenOpeDeinTarjId", true, true); //$NON-NLS-1$
            ExchangeVariable[] evFields = new ExchangeVariable[] {
                new ExchangeVariable_Long("idAgrTarj", "", true),  //$NON-NLS-1$ //$NON-NLS-2$
                new ExchangeVariable_Long("idTarjeta", "", true)  //$NON-NLS-1$ //$NON-NLS-2$
            };
            // fields[0] is idAgrTarj and fields[1] is idTarjeta, the positions the two setters
            // write to.
            fields = evFields;
        }

        public void setIdAgrTarj(long lIdAgrTarj) throws InvalidResult {
            // The primitive is boxed into a Long before being handed to writeFieldValueObj.
            writeFieldValueObj(fields[0], new Long(lIdAgrTarj));
        }

        public void setIdTarjeta(long lIdTarjeta) throws InvalidResult {
            writeFieldValueObj(fields[1], new Long(lIdTarjeta));
        }

    } // class CenOpeDeinTarjId

} // interface ICenOpeDeinTarjIdResult
