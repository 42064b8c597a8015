/*
 * Builds the result side of a mobile detail exchange as a tree of ExchangeStructure3 nodes. A root
 * structure holds two single child groups, and each group holds one repeatable list whose rows
 * carry a Long id and a String text field. Every constructor registers its children or fields
 * through appendComplexDefinitions or appendSimpleDefinitions and keeps the returned base index.
 * Every setter, adder or remover then reaches its slot as that base plus the slot's position in
 * the constructor's array. Each change first writes through the framework (writeOnlyInstance,
 * addInstance, removeInstance or writeFieldValueObj) and then calls the matching update method for
 * the same definition.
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

//*********************************************************************
// MODEL or similar                                                  */
//*********************************************************************
public interface ICenOpePTMobileDetallePTBuzonesResult extends Result, IValidable
{
    /**
     * Contract for placing the mailbox group in the result; the nested root structure has a method
     * with this signature that stores the group as the single instance of its slot.
     */
    public void setDetalleBuzones(DetalleBuzones myDetalleBuzones) throws InvalidResult;
    /**
     * Same contract for the generic group, placed in the slot after the mailbox group; callers of
     * either setter must handle InvalidResult.
     */
    public void setDetallePtsGenericos(DetallePtsGenericos myDetallePtsGenericos) throws InvalidResult;

    //=============================================================================
    // STRUCTURE CenOpePTMobileDetallePTBuzones
    //=============================================================================
    public static class __CenOpePTMobileDetallePTBuzones__ extends ExchangeStructure3
    //=============================================================================
    {
        /**
         * Each instance of this structure keeps its own Session.
         * writeSession replaces it for the caller only.
         */
        Session SESSION = new Session()
        {
            // The override hands back a plain new Session on each call, not another instance of
            // this anonymous subclass.
            @Override
            protected Session initialValue()
            {
                return new Session();
            }
        };

        /**
         * Base index returned by appendComplexDefinitions; offset 0 is DetalleBuzones and offset 1
         * is DetallePtsGenericos, following the order of the array built in the constructor.
         */
        private int nInitialComplexDefinition;

        protected __CenOpePTMobileDetallePTBuzones__(String strName, boolean bRepeatable, boolean bMandatory)
        //-------------------------------------------------------------------------
        {
            super(strName, bRepeatable, bMandatory);
            // This local array only feeds appendComplexDefinitions; the setters below reach the
            // registered children through a field of the same name that is not declared in this
            // class, not through this local.
            ExchangeStructure[] complexDefinitions =
            {
                new DetalleBuzones()
                ,new DetallePtsGenericos()
            };
            // Keep the array order in step with the +0 and +1 offsets in the setters: swapping the
            // two entries would make each setter write into the other group's slot.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePTMobileDetallePTBuzones__()
        //-------------------------------------------------------------------------
        {
            // Wire name CenOpePTMobileDetallePTBuzones, neither repeatable nor mandatory; the
            // arranger is attached only after the protected constructor has registered both
            // children.
            this("CenOpePTMobileDetallePTBuzones", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Package-private; it replaces the whole SESSION reference for this instance, so the
         * anonymous Session created when the field was initialised is no longer held here.
         */
        void writeSession(Session session)
        //--------------------------------------------------
        {
            SESSION = session;
        }

        Session readSession()
        //--------------------------------------------------
        {
            return SESSION;
        }

        //-------------------------------------------------------------------------
        public void setDetalleBuzones(DetalleBuzones myDetalleBuzones) throws InvalidResult
        //-------------------------------------------------------------------------
        {
            // The group was registered as not repeatable, so it is stored with writeOnlyInstance
            // rather than added; the update then runs on the definition at the same index, e.g.
            // with a base of 0 both calls use index 0.
            readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance(myDetalleBuzones);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
        }

        //-------------------------------------------------------------------------
        public void setDetallePtsGenericos(DetallePtsGenericos myDetallePtsGenericos) throws InvalidResult
        //-------------------------------------------------------------------------
        {
            // Same write-then-update pattern at offset 1: with a base of 2, for example, both the
            // write and the update use index 3.
            readFinalStructureForWrite(this.nInitialComplexDefinition+1).writeOnlyInstance(myDetallePtsGenericos);
			updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+1]);
        }

    } // End strcuture CenOpePTMobileDetallePTBuzones ___________________________

    //=============================================================================
    public static class DetalleBuzones extends ExchangeStructure3
    //=============================================================================
    {
        /**
         * Base index of the single list child, so offset 0 is the only one used here.
         */
        private int nInitialComplexDefinition;

        protected DetalleBuzones(String strName, boolean bRepeatable, boolean bMandatory)
        //-------------------------------------------------------------------------
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions =
            {
                new ListBuzones()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public DetalleBuzones()
        //-------------------------------------------------------------------------
        {
            // Wire name detalle_buzones, a single non-mandatory group that wraps the repeatable
            // list_buzones rows.
            this("detalle_buzones", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //-------------------------------------------------------------------------
        public void addListBuzones(ListBuzones myListBuzones) throws InvalidResult
        //-------------------------------------------------------------------------
        {
            // ListBuzones is registered as repeatable, so each call adds one more row instead of
            // replacing the last; the update follows on the same child definition.
            readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myListBuzones);
            updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
        }

        //-------------------------------------------------------------------------
        public void removeListBuzones(int n) throws InvalidResult
        //-------------------------------------------------------------------------
        {
            // n is passed to removeInstance without checks here, and the update on the same
            // definition runs only if that call returns normally.
            readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(n);
            updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
        }

        //=============================================================================
        public static class ListBuzones extends ExchangeStructure3
        //=============================================================================
        {
            /**
             * Base index of the two scalar fields: offset 0 is id_buzon (Long) and offset 1 is
             * desc_buzon (String).
             */
            private int nInitialSimpleDefinition;

            protected ListBuzones(String strName, boolean bRepeatable, boolean bMandatory)
            //-------------------------------------------------------------------------
            {
                super(strName, bRepeatable, bMandatory);
                ExchangeVariable[] simpleDefinitions =
                {
                    new ExchangeVariable_Long("id_buzon", "")
                    ,new ExchangeVariable_String("desc_buzon", "")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ListBuzones()
            //-------------------------------------------------------------------------
            {
                // The true argument marks list_buzones as repeatable, which is what lets
                // DetalleBuzones hold several rows through addInstance.
                this("list_buzones", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            //-------------------------------------------------------------------------
            public void setIdBuzon(long myIdBuzon) throws InvalidResult
            //-------------------------------------------------------------------------
            {
                // The primitive is boxed into a Long to match the ExchangeVariable_Long definition
                // at offset 0, and updateSimpleStructure then runs on that same definition.
                writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition+0], new Long(myIdBuzon));
                updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+0]);
            }

            //-------------------------------------------------------------------------
            public void setDescBuzon(String myDescBuzon) throws InvalidResult
            //-------------------------------------------------------------------------
            {
                // The String is stored as given with no null check in this method; offset 1 lines
                // up with desc_buzon.
                writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition+1], myDescBuzon);
                updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+1]);
            }

        } // End strcuture ListBuzones ___________________________

    } // End strcuture DetalleBuzones ___________________________

    //=============================================================================
    public static class DetallePtsGenericos extends ExchangeStructure3
    //=============================================================================
    {
        /**
         * Same pattern as DetalleBuzones: the base index of the single ListPtsGenericos child,
         * used with offset 0.
         */
        private int nInitialComplexDefinition;

        protected DetallePtsGenericos(String strName, boolean bRepeatable, boolean bMandatory)
        //-------------------------------------------------------------------------
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions =
            {
                new ListPtsGenericos()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public DetallePtsGenericos()
        //-------------------------------------------------------------------------
        {
            // Wire name detalle_pts_genericos, a single non-mandatory group of repeatable
            // list_pts_genericos rows.
            this("detalle_pts_genericos", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //-------------------------------------------------------------------------
        public void addListPtsGenericos(ListPtsGenericos myListPtsGenericos) throws InvalidResult
        //-------------------------------------------------------------------------
        {
            // Adds one more row rather than replacing, since list_pts_genericos was registered as
            // repeatable; the update then runs on the same child definition.
            readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myListPtsGenericos);
            updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
        }

        //-------------------------------------------------------------------------
        public void removeListPtsGenericos(int n) throws InvalidResult
        //-------------------------------------------------------------------------
        {
            // n goes to removeInstance unchecked; if that call throws, the update step is skipped.
            readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(n);
            updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
        }

        //=============================================================================
        public static class ListPtsGenericos extends ExchangeStructure3
        //=============================================================================
        {
            /**
             * Offset 0 is id_pt (Long) and offset 1 is cod_pt (String), in the order passed to
             * appendSimpleDefinitions.
             */
            private int nInitialSimpleDefinition;

            protected ListPtsGenericos(String strName, boolean bRepeatable, boolean bMandatory)
            //-------------------------------------------------------------------------
            {
                super(strName, bRepeatable, bMandatory);
                ExchangeVariable[] simpleDefinitions =
                {
                    new ExchangeVariable_Long("id_pt", "")
                    ,new ExchangeVariable_String("cod_pt", "")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public ListPtsGenericos()
            //-------------------------------------------------------------------------
            {
                this("list_pts_genericos", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            //-------------------------------------------------------------------------
            public void setIdPt(long myIdPt) throws InvalidResult
            //-------------------------------------------------------------------------
            {
                // Boxes the id into a Long for the id_pt definition before the matching update.
                writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition+0], new Long(myIdPt));
                updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+0]);
            }

            //-------------------------------------------------------------------------
            public void setCodPt(String myCodPt) throws InvalidResult
            //-------------------------------------------------------------------------
            {
                // Stores the code string at offset 1, cod_pt, with no null check in this method,
                // then updates that definition.
                writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition+1], myCodPt);
                updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+1]);
            }

        } // End strcuture ListPtsGenericos ___________________________

    } // End strcuture DetallePtsGenericos ___________________________

} // End model ___________________________
