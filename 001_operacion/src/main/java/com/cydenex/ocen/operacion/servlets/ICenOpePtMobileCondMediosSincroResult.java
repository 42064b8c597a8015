/*
 * Describes a result message as a tree of ExchangeStructure3 nodes, with one child node per level.
 * __CenOpePtMobileCondMediosSincro__ is the root and holds one lista_cond_medios node. That node
 * holds repeatable cond_medios entries, and each entry carries three long fields. Each protected
 * constructor registers its children with the superclass and keeps the offset it gets back, and
 * every setter addresses its slot as that offset plus a fixed position. A result is assembled by
 * filling CondMedios entries, adding them with addCondMedios, and attaching the list with
 * setListaCondMedios, while the root's Session lives in a per-class thread-local shared by
 * readSession and writeSession.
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
 * Only the root setter is declared here; the nested root class has a method of the same signature
 * that writes the list into its single complex slot.
 */
public interface ICenOpePtMobileCondMediosSincroResult extends Result, IValidable
{
    void setListaCondMedios(ListaCondMedios myListaCondMedios) throws InvalidResult;

    public class __CenOpePtMobileCondMediosSincro__ extends ExchangeStructure3
    {
        /**
         * Offset returned by appendComplexDefinitions for this class's first complex definition;
         * setListaCondMedios reaches the lista_cond_medios slot as this offset plus 0.
         */
        private int nInitialComplexDefinition;
        /**
         * Static but held per thread, so each thread has its own Session. The anonymous
         * subclass makes initialValue return a fresh Session.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
        {
            // A thread started from one that already holds a Session begins with that parent's
            // Session rather than calling this, because InheritableThreadLocal copies values to
            // child threads at creation.
            protected Session initialValue()
            {
                return new Session();
            }
        };

        protected __CenOpePtMobileCondMediosSincro__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // The local array shadows the inherited complexDefinitions field; the setter later
            // indexes the inherited field at the offset returned below, so the order of this array
            // fixes the slot numbers.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
                {
                    new ICenOpePtMobileCondMediosSincroResult.ListaCondMedios()
                };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePtMobileCondMediosSincro__()
        {
            // The root is neither repeatable nor mandatory, and the arranger is installed only
            // after this(...) has appended the definitions, since Java requires that call to come
            // first.
            this("CenOpePtMobileCondMediosSincro", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Package-private and paired with readSession on the same static, so a Session written
         * here is what readSession returns later on this thread.
         */
        void writeSession(Session session)
        {
            // This replaces the static Session for the calling thread only.
            ICenOpePtMobileCondMediosSincroResult.__CenOpePtMobileCondMediosSincro__.SESSION.set(session);
        }

        /**
         * Returns this thread's Session, creating one on first use; the value belongs to this
         * class's SESSION alone, not to those of other message classes.
         */
        Session readSession()
        {
            return ICenOpePtMobileCondMediosSincroResult.__CenOpePtMobileCondMediosSincro__.SESSION.get();
        }

        public void setListaCondMedios(ListaCondMedios myListaCondMedios) throws InvalidResult
        {
            // lista_cond_medios is built non-repeatable, so it is written as the only instance,
            // and the following update must name the same slot.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaCondMedios);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    /**
     * Nested in an interface, so it is implicitly public and static, which lets the root's
     * constructor build one as a definition template without an enclosing instance.
     */
    public class ListaCondMedios extends ExchangeStructure3
    {
        private int nInitialComplexDefinition;

        protected ListaCondMedios(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
                {
                    new ICenOpePtMobileCondMediosSincroResult.ListaCondMedios.CondMedios()
                };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public ListaCondMedios()
        {
            this("lista_cond_medios", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * CondMedios is constructed repeatable, so each call adds one more entry through
         * addInstance rather than replacing a single child.
         */
        public void addCondMedios(CondMedios myCondMedios) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myCondMedios);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeCondMedios(int index) throws InvalidResult
        {
            // Removes the entry at the given position and then refreshes the same slot, as
            // addCondMedios does.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public static class CondMedios extends ExchangeStructure3
        {
            private int nInitialSimpleDefinition;

            protected CondMedios(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // Array order is slot order: id_cond_medios is 0, optimist_lock is 1 and custodia
                // is 2. The setters below rely on these positions, so inserting an entry would
                // shift every later offset.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                    {
                        new ExchangeVariable_Long("id_cond_medios", "", true), new ExchangeVariable_Long("optimist_lock", "", true), new ExchangeVariable_Long("custodia", "1 si el usuario actual tiene la custodia de la CyMs")
                    };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public CondMedios()
            {
                this("cond_medios", true, false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public void setIdCondMedios(long myIdCondMedios) throws InvalidResult
            {
                // The primitive is boxed before it is stored; for example, 42 is written as Long
                // 42 into slot offset+0.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdCondMedios));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setOptimistLock(long myOptimistLock) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myOptimistLock));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setCustodia(long myCustodia) throws InvalidResult
            {
                // Slot 2 is custodia, the third and last entry of the array above.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myCustodia));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }
        }
    }
}
