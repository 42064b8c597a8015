/*
 * Declares a request whose root structure, CenOpeDeinPrintTarj, holds one printTarjList, and each
 * of that list's repeated printTarjReg records carries three long values. A reader calls
 * getPrintTarjList on the root, then getPrintTarjRegCount, then getPrintTarjReg for each index
 * below that count, and reads the three longs from each record. The classes here assign their
 * definition arrays directly, so every getter finds its data at a fixed array position. The order
 * of entries in each constructor's array is what the getters rely on.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinPrintTarjRequest extends Request, IValidable {
	/**
	 * The nested root class has a method with this same name and signature, which does the actual
	 * read.
	 */
	public PrintTarjList getPrintTarjList() throws InvalidRequest;

    public static class __CenOpeDeinPrintTarj__ extends ExchangeStructure {
        public __CenOpeDeinPrintTarj__() {
            super("CenOpeDeinPrintTarj", false, false); //$NON-NLS-1$
            ExchangeStructure[] esComplexDefinitions = new ExchangeStructure[] {
                new PrintTarjList()
            };
            complexDefinitions = esComplexDefinitions;
        }

        public PrintTarjList getPrintTarjList() throws InvalidRequest {
            // Slot 0 is the only complex definition, the PrintTarjList built in the constructor,
            // and only its instance 0 is returned.
            return (PrintTarjList)readFinalStructureForRead(0).readInstance(0);
        }

    } // class __CenOpeDeinPrintTarj__
	
    public static class PrintTarjList extends ExchangeStructure {
        static public class PrintTarjReg extends ExchangeStructure {
            public PrintTarjReg() {
                super("printTarjReg", true, true); //$NON-NLS-1$
                ExchangeVariable[] evFields = new ExchangeVariable[] {
                    new ExchangeVariable_Long("id_dein_descargo", "", true),  //$NON-NLS-1$ //$NON-NLS-2$
                    new ExchangeVariable_Long("ind_tarj", "", true), //$NON-NLS-1$ //$NON-NLS-2$
                    new ExchangeVariable_Long("optimist_lock", "", true) //$NON-NLS-1$ //$NON-NLS-2$
                };
                fields = evFields;
            }

            public long getIdDeinDescargo() throws InvalidRequest {
                // fields[0], fields[1] and fields[2] follow the order of evFields in the
                // constructor. The value is cast to Long and unboxed, so it must be a non-null
                // Long.
                return ((Long)readFieldValue(fields[0], true)).longValue();
            }

            public long getIndTarj() throws InvalidRequest {
                return ((Long)readFieldValue(fields[1], true)).longValue();
            }

            public long getOptimistLock() throws InvalidRequest {
                return ((Long)readFieldValue(fields[2], true)).longValue();
            }

        } // class PrintTarjReg
		
        public PrintTarjList() {
            super("printTarjList", false, false); //$NON-NLS-1$
            ExchangeStructure[] esComplexDefinitions = new ExchangeStructure[] {
                new PrintTarjReg()
            };
            complexDefinitions = esComplexDefinitions;
        }

        public int getPrintTarjRegCount() throws InvalidRequest {
            return readFinalStructureForRead(0).readInstanceCount();
        }

        public PrintTarjReg getPrintTarjReg(int nInstance) throws InvalidRequest {
            // nInstance should lie between 0 and getPrintTarjRegCount() minus 1; with a count of
            // 3, indexes 0, 1 and 2 reach the records.
            return (PrintTarjReg)readFinalStructureForRead(0).readInstance(nInstance);
        }

    } // class PrintTarjList

} // interface ICenOpeDeinPrintTarjRequest
