/*
 * Describes the request side of the same mobile detail exchange as one flat structure with three
 * scalar fields, id_pt (Long), ind_detalle (Boolean) and cod_tablet (String), registered in that
 * order. Each getter reads its field at the base index plus its position and casts the value to
 * the declared type. Each exists method calls its getter and turns an InvalidRequest into false.
 * The interface states the getter and exists contract, and the nested structure supplies methods
 * with the same signatures plus package-private access to its own Session reference.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

//*********************************************************************
// MODEL or similar                                                  */
//*********************************************************************
public interface ICenOpePTMobileDetallePTRequest extends Request, IValidable
{
    //-------------------------------------------------------------------------
    public long getIdPt() throws InvalidRequest;
    /**
     * True when getIdPt completes without InvalidRequest; the value read is not kept.
     */
    public boolean existsIdPt();
    //-------------------------------------------------------------------------
    public boolean getIndDetalle() throws InvalidRequest;
    public boolean existsIndDetalle();
    //-------------------------------------------------------------------------
    public String getCodTablet() throws InvalidRequest;
    /**
     * Unlike the other two exists methods, this one also reports false when the value read is
     * null.
     */
    public boolean existsCodTablet();

    //=============================================================================
    // STRUCTURE CenOpePTMobileDetallePT
    //=============================================================================
    public static class __CenOpePTMobileDetallePT__ extends ExchangeStructure3
    //=============================================================================
    {
        /**
         * This is held per instance, so each request keeps its own. writeSession swaps it for
         * that instance only.
         */
        Session SESSION = new Session()
        {
            // The override returns a plain new Session on each call, not another instance of this
            // anonymous subclass.
            @Override
            protected Session initialValue()
            {
                return new Session();
            }
        };

        /**
         * Base index from appendSimpleDefinitions; offsets 0, 1 and 2 are id_pt, ind_detalle and
         * cod_tablet, so a base of 0 puts cod_tablet at index 2.
         */
        private int nInitialSimpleDefinition;

        protected __CenOpePTMobileDetallePT__(String strName, boolean bRepeatable, boolean bMandatory)
        //-------------------------------------------------------------------------
        {
            super(strName, bRepeatable, bMandatory);
            // Reordering this array would break the fixed offsets that the getters use to find
            // each field.
            ExchangeVariable[] simpleDefinitions =
            {
                new ExchangeVariable_Long("id_pt", "", true)
                ,new ExchangeVariable_Boolean("ind_detalle", "", true)
                ,new ExchangeVariable_String("cod_tablet", "", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpePTMobileDetallePT__()
        //-------------------------------------------------------------------------
        {
            // Wire name CenOpePTMobileDetallePT, neither repeatable nor mandatory; the arranger is
            // attached after all three fields are registered.
            this("CenOpePTMobileDetallePT", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session)
        //--------------------------------------------------
        {
            SESSION = session;
        }

        /**
         * Returns whatever writeSession last stored, or the anonymous Session from field
         * initialisation if writeSession was never called.
         */
        Session readSession()
        //--------------------------------------------------
        {
            return SESSION;
        }

        //-------------------------------------------------------------------------
        public long getIdPt() throws InvalidRequest
        //-------------------------------------------------------------------------
        {
            // Reads with the flag true and unboxes the result; the cast relies on the value at
            // offset 0 being a Long, as its ExchangeVariable_Long definition gives.
            return ((Long)readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+0], true)).longValue();
        }

        //-------------------------------------------------------------------------
        public boolean existsIdPt()
        //-------------------------------------------------------------------------
        {
            try
            {
                // Called only to see whether it throws InvalidRequest; the returned id is
                // discarded.
                this.getIdPt();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        //-------------------------------------------------------------------------
        public boolean getIndDetalle() throws InvalidRequest
        //-------------------------------------------------------------------------
        {
            // Same pattern as getIdPt, for the Boolean at offset 1.
            return ((Boolean)readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+1], true)).booleanValue();
        }

        //-------------------------------------------------------------------------
        public boolean existsIndDetalle()
        //-------------------------------------------------------------------------
        {
            try
            {
                this.getIndDetalle();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        //-------------------------------------------------------------------------
        public String getCodTablet() throws InvalidRequest
        //-------------------------------------------------------------------------
        {
            // Unlike the other getters, this one reads with the flag false and needs no unboxing,
            // so callers must be ready for null, as existsCodTablet is.
            return (String)readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+2], false);
        }

        //-------------------------------------------------------------------------
        public boolean existsCodTablet()
        //-------------------------------------------------------------------------
        {
            try
            {
                // False covers both a null value and an InvalidRequest; any non-null String counts
                // as present.
                return this.getCodTablet() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

    } // End strcuture CenOpePTMobileDetallePT ___________________________

} // End model ___________________________
