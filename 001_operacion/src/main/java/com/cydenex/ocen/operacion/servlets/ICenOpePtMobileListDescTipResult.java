/*
 * Describes a result message as a four-level tree of ExchangeStructure3 subclasses. The root holds
 * one lista_descargos_tipif, which holds repeatable descargo_tipif entries; each entry has four
 * scalar fields and one listado_laa, which in turn holds repeatable laa entries of 27 fields. Each
 * constructor registers its child variables or structures and stores the offset it is given back,
 * and every setter addresses a slot as that offset plus the entry's position in the registration
 * array. A result is assembled by building Laa entries, adding them with addLaa, attaching the
 * list with setListadoLaa, adding each DescargoTipif with addDescargoTipif, and setting the list
 * on the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Declares only the root setter; the nested classes below give the message its shape.
 */
public interface ICenOpePtMobileListDescTipResult extends Result, IValidable
{
    void setListaDescargosTipif(ListaDescargosTipif myListaDescargosTipif) throws InvalidResult;

    public class __CenOpePtMobileListDescTip__ extends ExchangeStructure3
    {
        /**
         * Offset of the root's first complex definition; lista_descargos_tipif sits at this offset
         * plus 0.
         */
        private int nInitialComplexDefinition;
        /**
         * Per-thread Session for this class alone; the request interface's class of the same
         * simple name has a separate one, so a Session set for the request is not seen here.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
        {
            protected Session initialValue()
            {
                // Supplies a new Session on a thread's first get when none was set or inherited
                // from the thread that created it.
                return new Session();
            }
        };

        protected __CenOpePtMobileListDescTip__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // The template's position in this local array fixes the slot that
            // setListaDescargosTipif later reads from the inherited complexDefinitions field; the
            // local array only shadows that field during construction.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
                {
                    new ICenOpePtMobileListDescTipResult.ListaDescargosTipif()
                };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePtMobileListDescTip__()
        {
            // The root is not repeatable and not mandatory; the arranger goes on only after the
            // protected constructor has appended the definitions.
            this("CenOpePtMobileListDescTip", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session)
        {
            // This changes the Session seen by every instance of this class on the calling thread.
            ICenOpePtMobileListDescTipResult.__CenOpePtMobileListDescTip__.SESSION.set(session);
        }

        Session readSession()
        {
            // A thread started from another inherits the parent's value at creation, as
            // InheritableThreadLocal does, so it may share the parent's Session.
            return ICenOpePtMobileListDescTipResult.__CenOpePtMobileListDescTip__.SESSION.get();
        }

        public void setListaDescargosTipif(ListaDescargosTipif myListaDescargosTipif) throws InvalidResult
        {
            // The list is a single child, so it is written with writeOnlyInstance, and the paired
            // updateComplexStructure call must name the same slot.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaDescargosTipif);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    /**
     * Implicitly static because it is nested in an interface, which lets the root build it without
     * an outer instance.
     */
    public class ListaDescargosTipif extends ExchangeStructure3
    {
        /**
         * Offset at which the descargo_tipif definition was appended; add and remove both use this
         * offset plus 0.
         */
        private int nInitialComplexDefinition;

        protected ListaDescargosTipif(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
                {
                    new ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif()
                };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public ListaDescargosTipif()
        {
            this("lista_descargos_tipif", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public void addDescargoTipif(DescargoTipif myDescargoTipif) throws InvalidResult
        {
            // DescargoTipif is constructed repeatable, hence addInstance: each call adds one more
            // entry.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myDescargoTipif);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeDescargoTipif(int index) throws InvalidResult
        {
            // Removes the entry at the given position, then refreshes the same slot, as
            // addDescargoTipif does.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Mixes scalar fields with one nested list, so it keeps two offsets: one into the simple
         * definitions and one into the complex definitions.
         */
        public static class DescargoTipif extends ExchangeStructure3
        {
            /**
             * The two counters are independent: field slots count from this one and listado_laa
             * counts from nInitialComplexDefinition, which is why both start at +0.
             */
            private int nInitialSimpleDefinition;
            private int nInitialComplexDefinition;

            protected DescargoTipif(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // Slots are id_ptcc_tipo_desc 0, des_tipo_desc 1, des_elemento 2 and item 3. Each
                // is built with a trailing true, unlike the laa fields.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                    {
                        new ExchangeVariable_Long("id_ptcc_tipo_desc", "", true), new ExchangeVariable_String("des_tipo_desc", "", true), new ExchangeVariable_String("des_elemento", "", true), new ExchangeVariable_String("item", "", true)
                    };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                // Registered into a separate list after the simple definitions, so its slot is the
                // complex offset plus 0 however many fields come before it.
                ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
                    {
                        new ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif.ListadoLaa()
                    };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public DescargoTipif()
            {
                this("descargo_tipif", true, false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public void setListadoLaa(ListadoLaa myListadoLaa) throws InvalidResult
            {
                // listado_laa is built non-repeatable, so the list goes in through
                // writeOnlyInstance rather than addInstance.
                readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListadoLaa);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            /**
             * Takes a boxed Long and stores it unchanged, so a null argument reaches
             * writeFieldValueObj as null; Laa.setIdPtccTipoDesc instead takes a primitive long and
             * boxes it.
             */
            public void setIdPtccTipoDesc(Long myIdPtccTipoDesc) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdPtccTipoDesc);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setDesTipoDesc(String myDesTipoDesc) throws InvalidResult
            {
                // String setters pass the value straight through without boxing.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesTipoDesc);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setDesElemento(String myDesElemento) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myDesElemento);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setItem(String myItem) throws InvalidResult
            {
                // Slot 3 is the last of the four scalar fields.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myItem);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            /**
             * Wraps repeatable laa entries under one non-repeatable listado_laa node, which a
             * DescargoTipif receives through setListadoLaa.
             */
            public static class ListadoLaa extends ExchangeStructure3
            {
                private int nInitialComplexDefinition;

                protected ListadoLaa(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
                        {
                            new ICenOpePtMobileListDescTipResult.ListaDescargosTipif.DescargoTipif.ListadoLaa.Laa()
                        };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }

                public ListadoLaa()
                {
                    this("listado_laa", false, false);
                    this.writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public void addLaa(Laa myLaa) throws InvalidResult
                {
                    // Each call adds one laa entry, since Laa is constructed repeatable.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myLaa);
                    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
                }

                public void removeLaa(int index) throws InvalidResult
                {
                    // Drops the entry at the given position, then refreshes the same slot.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
                    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
                }

                /**
                 * The deepest node has only scalar fields and no children, so it keeps a single
                 * simple-definition offset.
                 */
                public static class Laa extends ExchangeStructure3
                {
                    private int nInitialSimpleDefinition;

                    protected Laa(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bRepeatable, bMandatory);
                        // 27 entries occupy slots 0 to 26 in this order. Slots 6 to 15 hold
                        // orden_ejec, the nine sec_ejec_* values and otros_ejec, and slots 16 to
                        // 25 repeat that pattern for the _lev names, so each lev setter's slot is
                        // its ejec twin plus 10. None of these pass the trailing true that the
                        // descargo_tipif fields use.
                        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
                            {
                                new ExchangeVariable_Long("id_ptcc_tipo_desc", ""), new ExchangeVariable_String("ind_accion_tarjeta", ""), new ExchangeVariable_Long("num_tarjeta", ""), new ExchangeVariable_Long("id_secuencial_elementos", ""), new ExchangeVariable_String("nom_funcional", ""), new ExchangeVariable_String("kks", ""), new ExchangeVariable_Long("orden_ejec", ""), new ExchangeVariable_Long("sec_ejec_valv_ab", ""), new ExchangeVariable_Long("sec_ejec_valv_ce", ""), new ExchangeVariable_Long("sec_ejec_valv_bl", ""), new ExchangeVariable_Long("sec_ejec_int_ab", ""), new ExchangeVariable_Long("sec_ejec_int_ce", ""), new ExchangeVariable_Long("sec_ejec_int_ex", ""), new ExchangeVariable_Long("sec_ejec_int_pt", ""), new ExchangeVariable_Long("sec_ejec_int_bl", ""), new ExchangeVariable_String("otros_ejec", ""), new ExchangeVariable_Long("orden_lev", ""), new ExchangeVariable_Long("sec_lev_valv_ab", ""), new ExchangeVariable_Long("sec_lev_valv_ce", ""), new ExchangeVariable_Long("sec_lev_valv_bl", ""), new ExchangeVariable_Long("sec_lev_int_ab", ""), new ExchangeVariable_Long("sec_lev_int_ce", ""), new ExchangeVariable_Long("sec_lev_int_ex", ""), new ExchangeVariable_Long("sec_lev_int_pt", ""), new ExchangeVariable_Long("sec_lev_int_bl", ""), new ExchangeVariable_String("otros_lev", ""), new ExchangeVariable_String("observaciones", "")
                            };
                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                    }

                    public Laa()
                    {
                        // Repeatable, so one listado_laa can hold many laa entries through addLaa.
                        this("laa", true, false);
                        this.writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    public void setIdPtccTipoDesc(long myIdPtccTipoDesc) throws InvalidResult
                    {
                        // Slot 0 shares the name id_ptcc_tipo_desc with a descargo_tipif field,
                        // but it is a separate variable in this entry's own definition list.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdPtccTipoDesc));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
                    }

                    public void setIndAccionTarjeta(String myIndAccionTarjeta) throws InvalidResult
                    {
                        // Slot 1 holds a String, so the value is stored without boxing.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myIndAccionTarjeta);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
                    }

                    public void setNumTarjeta(long myNumTarjeta) throws InvalidResult
                    {
                        // Slot 2 is num_tarjeta; for example, 7 is stored as Long 7.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myNumTarjeta));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
                    }

                    public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Long(myIdSecuencialElementos));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
                    }

                    public void setNomFuncional(String myNomFuncional) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myNomFuncional);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
                    }

                    public void setKks(String myKks) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myKks);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
                    }

                    public void setOrdenEjec(long myOrdenEjec) throws InvalidResult
                    {
                        // Slot 6 opens the ejec block, which runs to otros_ejec at slot 15.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myOrdenEjec));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
                    }

                    public void setSecEjecValvAb(long mySecEjecValvAb) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Long(mySecEjecValvAb));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
                    }

                    public void setSecEjecValvCe(long mySecEjecValvCe) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Long(mySecEjecValvCe));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
                    }

                    public void setSecEjecValvBl(long mySecEjecValvBl) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], new Long(mySecEjecValvBl));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
                    }

                    public void setSecEjecIntAb(long mySecEjecIntAb) throws InvalidResult
                    {
                        // Slot 10 starts the five sec_ejec_int_* entries at slots 10 to 14, after
                        // the three valv entries at slots 7 to 9.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], new Long(mySecEjecIntAb));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
                    }

                    public void setSecEjecIntCe(long mySecEjecIntCe) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], new Long(mySecEjecIntCe));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
                    }

                    public void setSecEjecIntEx(long mySecEjecIntEx) throws InvalidResult
                    {
                        // Slot 12; its lev counterpart, setSecLevIntEx, writes slot 22.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], new Long(mySecEjecIntEx));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
                    }

                    public void setSecEjecIntPt(long mySecEjecIntPt) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], new Long(mySecEjecIntPt));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
                    }

                    public void setSecEjecIntBl(long mySecEjecIntBl) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], new Long(mySecEjecIntBl));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
                    }

                    public void setOtrosEjec(String myOtrosEjec) throws InvalidResult
                    {
                        // Slot 15 is the only String in the ejec block; every other ejec value is
                        // boxed as a Long.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myOtrosEjec);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
                    }

                    public void setOrdenLev(long myOrdenLev) throws InvalidResult
                    {
                        // Slot 16 starts the lev block at 6 + 10, mirroring setOrdenEjec.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], new Long(myOrdenLev));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
                    }

                    public void setSecLevValvAb(long mySecLevValvAb) throws InvalidResult
                    {
                        // Slots 17 to 19 are the valv entries of the lev block, each one its ejec
                        // valv slot plus 10.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], new Long(mySecLevValvAb));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
                    }

                    public void setSecLevValvCe(long mySecLevValvCe) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], new Long(mySecLevValvCe));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
                    }

                    public void setSecLevValvBl(long mySecLevValvBl) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], new Long(mySecLevValvBl));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
                    }

                    public void setSecLevIntAb(long mySecLevIntAb) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], new Long(mySecLevIntAb));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
                    }

                    public void setSecLevIntCe(long mySecLevIntCe) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], new Long(mySecLevIntCe));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
                    }

                    public void setSecLevIntEx(long mySecLevIntEx) throws InvalidResult
                    {
                        // Slot 22 is 12 + 10, matching setSecEjecIntEx's slot 12.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], new Long(mySecLevIntEx));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
                    }

                    public void setSecLevIntPt(long mySecLevIntPt) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], new Long(mySecLevIntPt));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
                    }

                    public void setSecLevIntBl(long mySecLevIntBl) throws InvalidResult
                    {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], new Long(mySecLevIntBl));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
                    }

                    public void setOtrosLev(String myOtrosLev) throws InvalidResult
                    {
                        // Slot 25 closes the lev block, mirroring otros_ejec at slot 15.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], myOtrosLev);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
                    }

                    public void setObservaciones(String myObservaciones) throws InvalidResult
                    {
                        // Slot 26 is the last entry of the 27-entry array; a field appended after
                        // it would need a setter at offset plus 27, while inserting one earlier
                        // would shift this slot.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], myObservaciones);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
                    }
                }
            }
        }
    }
}
