/*
 * Reads an update request from a tree of ExchangeStructure3 nodes. The root holds Long
 * id_secuencial_elementos, Long id_con, a date_con DateTime and one lis_par list, and lis_par
 * holds par entries of four Long fields. Each getter reads the slot at a base index kept from the
 * constructor's append calls, plus a fixed offset. Each exists method calls its getter and turns
 * null or InvalidRequest into false. getDateCon converts the date through CenBdiTimeZoneHelper for
 * the user of the session held at read time, and writeSession replaces the shared default.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/***************************************************************************************************
** Interfaz: ICenOpeCeiParConValGruUpdateRequest                                                  **
****************************************************************************************************/
public interface ICenOpeCeiParConValGruUpdateRequest extends Request, IValidable
{


    //---------------------------------------------------------------------------------------------
    abstract LisPar getLisPar () throws InvalidRequest;
    abstract boolean existsLisPar();


    //---------------------------------------------------------------------------------------------
    public abstract Long getIdSecuencialElementos() throws InvalidRequest;
    public abstract boolean existsIdSecuencialElementos();

    //---------------------------------------------------------------------------------------------
    public abstract Long getIdCon() throws InvalidRequest;
    public abstract boolean existsIdCon();

    //---------------------------------------------------------------------------------------------
    public abstract Date getDateCon() throws InvalidRequest;
    public abstract boolean existsDateCon();

    //*********************************************************************************************
    class __CenOpeCeiParConValGruUpdate__ extends ExchangeStructure3
    {
        /**
         * Base from appendSimpleDefinitions; the getters add offsets 0, 1 and 2 to it.
         */
        private int nInitialSimpleDefinition;
        /**
         * Base from appendComplexDefinitions; only offset 0, for lis_par, is used.
         */
        private int nInitialComplexDefinition;
        /**
         * This field is static, so one Session is shared by every instance of this class.
         * Each instance starts from it and keeps its own session below.
         */
        static Session SESSION = new Session() { protected Session initialValue() { return new Session(); } };
        /**
         * Starts as the shared SESSION. writeSession swaps it, and getDateCon takes the user from
         * whichever session is held here at that moment.
         */
        private Session session = SESSION;


        //---------------------------------------------------------------------------------------------
        protected __CenOpeCeiParConValGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bRepeatable, bMandatory);
            // The order sets the offsets: id_secuencial_elementos 0, id_con 1 and date_con 2. Only
            // the first has a description and the extra true argument.
            ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo", true), new ExchangeVariable_Long("id_con", ""), new ExchangeVariable_DateTime("date_con","") };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure[] complexDefinitions = { new LisPar() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        //---------------------------------------------------------------------------------------------
        public __CenOpeCeiParConValGruUpdate__()
        {
            this("CenOpeCeiParConValGruUpdate", false, false);
            // Installs StructureArrangerNudeImpl2 once the delegated constructor has registered
            // the fields and lis_par.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }


        //---------------------------------------------------------------------------------------------
        void writeSession(Session session)
        {
            // Assigns the instance field, so the new session is seen by this instance only.
            this.session = session;
        }

        //---------------------------------------------------------------------------------------------
        Session readSession()
        {
            // Returns the shared SESSION until writeSession has been called on this instance.
            return session;
        }


        //---------------------------------------------------------------------------------------------
        public LisPar getLisPar() throws InvalidRequest
        {
            // lis_par is created with both flags false, and its instance is read at index 0 of
            // complex offset 0.
            return (LisPar)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsLisPar()
        {
            // Absent and invalid both give false, so this result cannot tell them apart; every
            // exists method here follows the same pattern.
            try { return getLisPar() != null; } catch(InvalidRequest e) { return false; }
        }

        public Long getIdSecuencialElementos() throws InvalidRequest
        {
            // Casts the raw value to Long, which matches the ExchangeVariable_Long at offset 0.
            // Every getter here passes false as the second argument.
            return (java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public boolean existsIdSecuencialElementos()
        {
            try { return getIdSecuencialElementos() != null; } catch(InvalidRequest e) { return false; }
        }

        public Long getIdCon() throws InvalidRequest
        {
            // id_con is read at offset 1 in the same way.
            return (java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsIdCon()
        {
            try { return getIdCon() != null; } catch(InvalidRequest e) { return false; }
        }

        public Date getDateCon() throws InvalidRequest
        {
            // Whatever readFieldValue returns at offset 2, null included, is passed to
            // convertToServerDate together with the id of the held session's user.
            Date resul = (java.util.Date)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], false);
            // Converts the received date to server time for the session's user
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate(resul, session.getUser().getId());
        }

        public boolean existsDateCon()
        {
            // Goes through getDateCon, so it depends on the session and the conversion as well. Only
            // InvalidRequest is caught, so anything else thrown there propagates.
            try { return getDateCon() != null; } catch(InvalidRequest e) { return false; }
        }


    }

    //*********************************************************************************************
    // Interfaces para las estructuras internas de la clase
    //---------------------------------------------------------------------------------------------
    class LisPar extends ExchangeStructure3
    {
        /**
         * Base index for the single Par child, so every read uses offset 0.
         */
        private int nInitialComplexDefinition;



        //---------------------------------------------------------------------------------------------
        protected LisPar(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bRepeatable, bMandatory);
            // Resolves to LisPar.Par, the entry type with four Long fields.
            ExchangeStructure[] complexDefinitions = { new Par() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        //---------------------------------------------------------------------------------------------
        public LisPar()
        {
            // Names the list lis_par with both flags false and installs
            // StructureArrangerNudeImpl2.
            this("lis_par", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }


        //---------------------------------------------------------------------------------------------
        public int getParCount() throws InvalidRequest
        {
            // Count of par instances in the slot. For example, a count of 3 means entries 0, 1 and
            // 2 for getPar.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Par getPar(int nIndex) throws InvalidRequest
        {
            // Reads the par at position nIndex and casts it to this class's nested Par.
            return (Par)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }

        public boolean existsPar()
        {
            // True only for a positive count; an InvalidRequest raised while counting also gives
            // false.
            try { return getParCount() > 0; } catch(InvalidRequest e) { return false; }
        }


        //*********************************************************************************************
        // Interfaces para las estructuras internas de la clase
        //---------------------------------------------------------------------------------------------
        public static class Par extends ExchangeStructure3
        {
            /**
             * Base of the four Long fields; Par registers no child structures.
             */
            private int nInitialSimpleDefinition;




            //-------------------------------------------------------------------------------------
            protected Par(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName,bRepeatable, bMandatory);
                // Offsets are id_par_con_val 0, optimist_lock 1, id_par_con 2 and
                // id_par_con_est_val 3. Only id_par_con_est_val has the extra true argument, and
                // optimist_lock's description ties it to id_par_con_val having a value.
                ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_par_con_val", ""), new ExchangeVariable_Long("optimist_lock", "Este campo es obligatorio si id_par_con_val tiene valor"), new ExchangeVariable_Long("id_par_con", ""), new ExchangeVariable_Long("id_par_con_est_val", "", true) };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            //-------------------------------------------------------------------------------------
            public Par()
            {
                // Passes true for bRepeatable and false for bMandatory, the order in which the
                // constructor hands them to super.
                this("par", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }



            //-------------------------------------------------------------------------------------
            public Long getIdParConVal() throws InvalidRequest
            {
                // id_par_con_val at offset 0, cast to Long.
                return (java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            public boolean existsIdParConVal()
            {
                try { return getIdParConVal() != null; } catch(InvalidRequest e) { return false; }
            }

            public Long getOptimistLock() throws InvalidRequest
            {
                // optimist_lock at offset 1, read independently of id_par_con_val.
                return (java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }

            public boolean existsOptimistLock()
            {
                try { return getOptimistLock() != null; } catch(InvalidRequest e) { return false; }
            }

            public Long getIdParCon() throws InvalidRequest
            {
                // id_par_con at offset 2, cast to Long.
                return (java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], false);
            }

            public boolean existsIdParCon()
            {
                try { return getIdParCon() != null; } catch(InvalidRequest e) { return false; }
            }

            public Long getIdParConEstVal() throws InvalidRequest
            {
                // id_par_con_est_val at offset 3, the last of the four fields.
                return (java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 3], false);
            }

            public boolean existsIdParConEstVal()
            {
                try { return getIdParConEstVal() != null; } catch(InvalidRequest e) { return false; }
            }

        }


    }


}
