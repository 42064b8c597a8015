/*
 * Describes a request message that carries one long field, id_nodo, and exposes it through
 * getIdNodo and existsIdNodo. The nested __CenOpePtMobileListDescTip__ registers that single
 * variable when it is constructed and reads it back by the offset it got from
 * appendSimpleDefinitions. existsIdNodo tests presence by attempting getIdNodo, so both rest on
 * the same read. Its Session sits in a thread-local of its own, separate from the class of the
 * same simple name in the result interface.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtMobileListDescTipRequest extends Request, IValidable
{
    long getIdNodo() throws InvalidRequest;
    boolean existsIdNodo();

    public class __CenOpePtMobileListDescTip__ extends ExchangeStructure3
    {
        private int nInitialSimpleDefinition;
        /**
         * This is a distinct static from the one in
         * ICenOpePtMobileListDescTipResult.__CenOpePtMobileListDescTip__, even though the class
         * names match, so setting one leaves the other unchanged.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
        {
            protected Session initialValue()
            {
                return new Session();
            }
        };

        protected __CenOpePtMobileListDescTip__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                {
                    new ExchangeVariable_Long("id_nodo", "", true)
                };
            // The returned offset is the slot of id_nodo, the only simple definition here.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpePtMobileListDescTip__()
        {
            this("CenOpePtMobileListDescTip", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session)
        {
            ICenOpePtMobileListDescTipRequest.__CenOpePtMobileListDescTip__.SESSION.set(session);
        }

        Session readSession()
        {
            return ICenOpePtMobileListDescTipRequest.__CenOpePtMobileListDescTip__.SESSION.get();
        }

        public long getIdNodo() throws InvalidRequest
        {
            // Reads slot offset+0, casts the stored object to Long and unboxes it.
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }

        public boolean existsIdNodo()
        {
            // Returns true when getIdNodo completes normally. Only InvalidRequest is turned into
            // false; any other exception propagates to the caller.
            try
            {
                getIdNodo();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
    }
}
