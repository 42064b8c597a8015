/*
 * Models a nested tree of request parameters and lets servlet code read it through typed getters.
 * The root __CenOpeSecoModif__ holds one SecoModif, which holds a single Seco header, a repeatable
 * SecoAccionesDelete list and a repeatable SecoAcciones list. Each SecoAcciones entry may carry
 * DatosAccion, repeatable Dependencias and two formula groups. Every constructor registers its
 * child structures or fields in a fixed order and keeps the offset it gets back, and each getter
 * reads the entry at that offset plus a fixed position. Date getters convert stored values through
 * CenBdiTimeZoneHelper using the user id of the thread-local SESSION, and the exists methods turn
 * an InvalidRequest from their getter into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Request contract that exposes the root SecoModif structure; getSecoModif may throw
 * InvalidRequest, while existsSecoModif reports the same lookup as a boolean.
 */
public interface ICenOpeSecoModifRequest
                        extends Request, IValidable
{
    public SecoModif getSecoModif()
                                                 throws InvalidRequest;

    public boolean existsSecoModif();

    /**
     * Root structure named CenOpeSecoModif, not repeatable and not mandatory, whose only complex
     * definition is SecoModif. It also owns the SESSION that every nested date getter reads, and
     * its getSecoModif and existsSecoModif match the two interface methods by name and signature.
     */
    static class __CenOpeSecoModif__
                        extends ExchangeStructure3
    {
        /**
         * Offset returned when SecoModif was registered; getSecoModif adds 0 to it, and the
         * constructor sets it before any getter can run.
         */
        private int nInitialComplexDefinition;
        /**
         * SESSION is held per thread, so each thread has one value rather than each request object
         * having its own. Every date getter in the nested structures takes the user id from it.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
        {
          	// Because this is an InheritableThreadLocal, a thread started from one that already
          	// holds a Session begins with that same Session reference. A thread with no value gets
          	// a fresh Session from this method on its first get.
          	protected Session initialValue()
          	{
          		return new Session();
          	}
        };

        /**
         * Protected constructor used by the public one; it hands the name and flags to the
         * superclass, then appends the single SecoModif definition and records where it landed, so
         * the getters stay correct whatever definitions the superclass already holds.
         */
        protected __CenOpeSecoModif__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new SecoModif() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        public __CenOpeSecoModif__()
        {
            // External name CenOpeSecoModif with bRepeatable and bMandatory both false; the
            // arranger is installed only after the definitions have been appended by the protected
            // constructor.
            this("CenOpeSecoModif", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This replaces this thread's SESSION, so the change is seen by every instance of this class
         * and of all nested structures, not only this one. It must run before any date getter is
         * called, because those getters read the user id from SESSION.
         */
        void writeSession(Session session)
        {
        	SESSION.set(session);
        }

        /**
         * Returns this thread's Session, or a new one from initialValue if nothing was set on or
         * inherited by this thread.
         */
        Session readSession()
        {
        	return SESSION.get();
        }

        public SecoModif getSecoModif()
                       throws InvalidRequest
        {
            // Always reads instance 0 of the single definition; the cast holds only while
            // SecoModif stays at position 0 of the constructor's array.
            return  (SecoModif)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }

        /**
         * A null instance and an InvalidRequest both give false, so callers cannot tell an absent
         * SecoModif from one whose lookup failed.
         */
        public boolean existsSecoModif()
        {
            try
            {   return getSecoModif() != null;
            }
            catch (InvalidRequest ex)
            {   return false;
            }
        }

    }

    /**
     * Request body named SecoModif, not repeatable but mandatory; it groups one Seco header with
     * two repeatable lists, SecoAccionesDelete and SecoAcciones, which are read by index.
     */
    static class SecoModif
                        extends ExchangeStructure3
    {
        /**
         * Start offset of the three child definitions; the positions 0, 1 and 2 used by the
         * getters must follow the array order in the constructor.
         */
        private int nInitialComplexDefinition;

        protected SecoModif(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // The order fixes the offsets: with a returned offset k, Seco is read at k,
            // SecoAccionesDelete at k + 1 and SecoAcciones at k + 2, so inserting or reordering
            // entries here means changing every getter index below.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Seco() , new SecoAccionesDelete() , new SecoAcciones() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        public SecoModif()
        {
            // Name SecoModif, not repeatable (false), mandatory (true).
            this("SecoModif", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Seco getSeco()
                       throws InvalidRequest
        {
            // Seco is a single-instance child, so only instance 0 is read.
            return  (Seco)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }

        public boolean existsSeco()
        {
            try
            {   return getSeco() != null;
            }
            catch (InvalidRequest ex)
            {   return false;
            }
        }

        /**
         * Number of SecoAccionesDelete instances in the request; pair it with
         * getSecoAccionesDelete, running nIndex from 0 up to this count minus one.
         */
        public int getSecoAccionesDeleteCount()
                         throws InvalidRequest
        {
            return readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount();
        }

        public SecoAccionesDelete getSecoAccionesDelete(int nIndex)
                            throws InvalidRequest
        {
            // The cast assumes position k + 1 holds SecoAccionesDelete instances, matching the
            // constructor's array.
            return  (SecoAccionesDelete)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(nIndex);
        }

        /**
         * True only when at least one entry is present: a count of 0 gives false, a count of 2
         * gives true, and an InvalidRequest from the count also gives false.
         */
        public boolean existsSecoAccionesDelete()
        {
            try
            {   return getSecoAccionesDeleteCount() > 0;
            }
            catch (InvalidRequest ex)
            {   return false;
            }
        }

        /**
         * Same count-then-index pattern as the delete list, applied to definition k + 2.
         */
        public int getSecoAccionesCount()
                         throws InvalidRequest
        {
            return readFinalStructureForRead(nInitialComplexDefinition+2).readInstanceCount();
        }

        public SecoAcciones getSecoAcciones(int nIndex)
                            throws InvalidRequest
        {
            return  (SecoAcciones)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(nIndex);
        }

        /**
         * An empty SecoAcciones list reports false here even though the definition is declared
         * mandatory.
         */
        public boolean existsSecoAcciones()
        {
            try
            {   return getSecoAccionesCount() > 0;
            }
            catch (InvalidRequest ex)
            {   return false;
            }
        }

        /**
         * Header structure named Seco, single and mandatory, holding seven scalar fields: three
         * strings, two date-times and two longs returned as primitives.
         */
        public static class Seco
                            extends ExchangeStructure3
        {
            /**
             * Offset into the inherited fields array where the seven Seco fields start.
             */
            private int nInitialField;

            protected Seco(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // This local array shadows the inherited fields only inside the constructor;
                // appendFields takes it, and the getters then index the inherited fields at
                // nInitialField plus 0 to 6 in exactly this order, so cod_estado is +0 and
                // optimist_lock is +6.
                ExchangeVariable[] fields = new ExchangeVariable[] { new ExchangeVariable_String("cod_estado", "", true) , new ExchangeVariable_String("cod_tipo_secuencia", "", true) , new ExchangeVariable_String("des_nombre", "", true) , new ExchangeVariable_DateTime("fec_hor_fin_p_ts", "", true) , new ExchangeVariable_DateTime("fec_hor_ini_p_ts", "", true) , new ExchangeVariable_Long("id_seco_sec_plan", "", true) , new ExchangeVariable_Long("optimist_lock", "", true) };
                nInitialField = appendFields(fields);

            }

            public Seco()
            {
                // Name Seco, not repeatable, mandatory.
                this("Seco", false, true);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public String getCodEstado()
                   throws InvalidRequest
            {
                // String getters pass false as the second readFieldValue argument and return the
                // object unchanged, so existsCodEstado treats null as absent.
                return (String)readFieldValue(fields[nInitialField+0],false);
            }

            public boolean existsCodEstado()
            {
                try
                {   return getCodEstado() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public String getCodTipoSecuencia()
                   throws InvalidRequest
            {
                return (String)readFieldValue(fields[nInitialField+1],false);
            }

            public boolean existsCodTipoSecuencia()
            {
                try
                {   return getCodTipoSecuencia() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public String getDesNombre()
                   throws InvalidRequest
            {
                return (String)readFieldValue(fields[nInitialField+2],false);
            }

            public boolean existsDesNombre()
            {
                try
                {   return getDesNombre() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            /**
             * Reads fec_hor_fin_p_ts at position +3; because existsFecHorFinPTs calls this getter,
             * the presence check also goes through the time-zone conversion and the SESSION
             * lookup.
             */
            public Date getFecHorFinPTs()
                   throws InvalidRequest
            {
                // The stored value goes through the time-zone helper keyed by the SESSION user.
                // The returned date therefore depends on whichever session this thread last wrote, not
                // only on this structure's data.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                    (Date)readFieldValue(fields[nInitialField+3],false),
                    __CenOpeSecoModif__.SESSION.get().getUser().getId());
            }

            public boolean existsFecHorFinPTs()
            {
                try
                {   return getFecHorFinPTs() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public Date getFecHorIniPTs()
                   throws InvalidRequest
            {
                // Same conversion as getFecHorFinPTs, applied to fec_hor_ini_p_ts at position +4
                // with the same SESSION user.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                    (Date)readFieldValue(fields[nInitialField+4],false),
                    __CenOpeSecoModif__.SESSION.get().getUser().getId());
            }

            public boolean existsFecHorIniPTs()
            {
                try
                {   return getFecHorIniPTs() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public long getIdSecoSecPlan()
                   throws InvalidRequest
            {
                // Long fields declared with the extra true argument are read with true, cast to
                // Long and unboxed into the primitive long return type.
                return (Long)readFieldValue(fields[nInitialField+5], true);
            }

            /**
             * The primitive result cannot be null, so presence here means only that the getter did
             * not throw InvalidRequest.
             */
            public boolean existsIdSecoSecPlan()
            {
                try
                {   getIdSecoSecPlan();
                    return true;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public long getOptimistLock()
                   throws InvalidRequest
            {
                // Last Seco field at +6; the delete entries carry a field with the same name at
                // their own offset, read separately.
                return (Long)readFieldValue(fields[nInitialField+6], true);
            }

            public boolean existsOptimistLock()
            {
                try
                {   getOptimistLock();
                    return true;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

        }

        /**
         * Repeatable entry named SecoAccionesDelete, declared with bMandatory false, holding two
         * long fields: id_seco_acciones at +0 and optimist_lock at +1.
         */
        public static class SecoAccionesDelete
                            extends ExchangeStructure3
        {
            private int nInitialField;

            protected SecoAccionesDelete(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // Both longs carry the extra true argument, so both getters below return primitive
                // long.
                ExchangeVariable[] fields = new ExchangeVariable[] { new ExchangeVariable_Long("id_seco_acciones", "", true) , new ExchangeVariable_Long("optimist_lock", "", true) };
                nInitialField = appendFields(fields);

            }

            public SecoAccionesDelete()
            {
                // Name SecoAccionesDelete, repeatable (true), not mandatory (false).
                this("SecoAccionesDelete", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public long getIdSecoAcciones()
                   throws InvalidRequest
            {
                // Same read-with-true and unboxing pattern as Seco.getIdSecoSecPlan.
                return (Long)readFieldValue(fields[nInitialField+0], true);
            }

            /**
             * Returns true whenever the read does not throw InvalidRequest.
             */
            public boolean existsIdSecoAcciones()
            {
                try
                {   getIdSecoAcciones();
                    return true;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public long getOptimistLock()
                   throws InvalidRequest
            {
                return (Long)readFieldValue(fields[nInitialField+1], true);
            }

            public boolean existsOptimistLock()
            {
                try
                {   getOptimistLock();
                    return true;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

        }

        /**
         * Repeatable, mandatory entry named SecoAcciones. Unlike Seco, it registers its scalars as
         * simple definitions and also has four complex children, so it keeps two separate offsets.
         */
        public static class SecoAcciones
                            extends ExchangeStructure3
        {
            /**
             * Start of the seven simple definitions in the inherited simpleDefinitions array.
             */
            private int nInitialSimpleDefinition;
            /**
             * Start of DatosAccion, Dependencias, Formula1 and Formula2, read at +0 to +3.
             */
            private int nInitialComplexDefinition;

            protected SecoAcciones(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // Only num_orden and num_min_duracion carry the extra true argument, and only
                // their getters return primitive long; id_seco_acciones lacks it and comes back as
                // a boxed Long that may be null. Positions: id +0, num_orden +1, the three
                // date-times +2 to +4, num_min_duracion +5, des_comentario +6.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_Long("id_seco_acciones", "") , new ExchangeVariable_Long("num_orden", "", true) , new ExchangeVariable_DateTime("fec_hor_ini_ts", "") , new ExchangeVariable_DateTime("fec_hor_fin_ts", "") , new ExchangeVariable_DateTime("fec_hor_tmdi_ts", "") , new ExchangeVariable_Long("num_min_duracion", "", true) , new ExchangeVariable_String("des_comentario", "") };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                // With a returned offset k, DatosAccion is at k, Dependencias at k + 1, Formula1
                // at k + 2 and Formula2 at k + 3; each formula group defines its own nested
                // Formula class.
                ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new DatosAccion() , new Dependencias() , new Formula1() , new Formula2() };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

            }

            public SecoAcciones()
            {
                // Name SecoAcciones, repeatable and mandatory.
                this("SecoAcciones", true, true);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public DatosAccion getDatosAccion()
                       throws InvalidRequest
            {
                // Optional single child read as instance 0; existsDatosAccion reports null or
                // InvalidRequest as absent.
                return  (DatosAccion)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
            }

            public boolean existsDatosAccion()
            {
                try
                {   return getDatosAccion() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            /**
             * Count of dependency instances under this one action, not across the whole request;
             * pair it with getDependencias(nIndex).
             */
            public int getDependenciasCount()
                         throws InvalidRequest
            {
                return readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount();
            }

            public Dependencias getDependencias(int nIndex)
                            throws InvalidRequest
            {
                // Valid nIndex values run from 0 to getDependenciasCount() minus one.
                return  (Dependencias)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(nIndex);
            }

            public boolean existsDependencias()
            {
                try
                {   return getDependenciasCount() > 0;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public Formula1 getFormula1()
                       throws InvalidRequest
            {
                // Formula1 and Formula2 sit at different positions and return different classes,
                // so code must choose the group it means.
                return  (Formula1)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
            }

            public boolean existsFormula1()
            {
                try
                {   return getFormula1() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public Formula2 getFormula2()
                       throws InvalidRequest
            {
                return  (Formula2)readFinalStructureForRead(nInitialComplexDefinition+3).readInstance(0);
            }

            public boolean existsFormula2()
            {
                try
                {   return getFormula2() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public Long getIdSecoAcciones()
                   throws InvalidRequest
            {
                // Boxed getter: unlike getNumOrden it passes false and returns Long, so a missing
                // id comes back as null and existsIdSecoAcciones returns false.
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
            }

            public boolean existsIdSecoAcciones()
            {
                try
                {   return getIdSecoAcciones() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public long getNumOrden()
                   throws InvalidRequest
            {
                // Primitive getter on position +1, read with true.
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
            }

            public boolean existsNumOrden()
            {
                try
                {   getNumOrden();
                    return true;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public Date getFecHorIniTs()
                   throws InvalidRequest
            {
                // Converted through CenBdiTimeZoneHelper with the SESSION user id, like the Seco
                // date getters; position +2 holds fec_hor_ini_ts.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                    (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false),
                    __CenOpeSecoModif__.SESSION.get().getUser().getId());
            }

            /**
             * Calls the converting getter, so the SESSION lookup runs even when only presence is
             * wanted.
             */
            public boolean existsFecHorIniTs()
            {
                try
                {   return getFecHorIniTs() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public Date getFecHorFinTs()
                   throws InvalidRequest
            {
                // Position +3, fec_hor_fin_ts, converted the same way.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                    (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false),
                    __CenOpeSecoModif__.SESSION.get().getUser().getId());
            }

            public boolean existsFecHorFinTs()
            {
                try
                {   return getFecHorFinTs() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public Date getFecHorTmdiTs()
                   throws InvalidRequest
            {
                // Position +4, fec_hor_tmdi_ts, converted the same way.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                    (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],false),
                    __CenOpeSecoModif__.SESSION.get().getUser().getId());
            }

            public boolean existsFecHorTmdiTs()
            {
                try
                {   return getFecHorTmdiTs() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public long getNumMinDuracion()
                   throws InvalidRequest
            {
                // Position +5, read with true and unboxed.
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], true);
            }

            public boolean existsNumMinDuracion()
            {
                try
                {   getNumMinDuracion();
                    return true;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            public String getDesComentario()
                   throws InvalidRequest
            {
                // Last simple definition at position +6, returned as stored without conversion.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6],false);
            }

            public boolean existsDesComentario()
            {
                try
                {   return getDesComentario() != null;
                }
                catch (InvalidRequest ex)
                {   return false;
                }
            }

            /**
             * Optional single structure registered under the name Datos_Accion, with three
             * strings, one long and three ints, in that order at +0 to +6.
             */
            public static class DatosAccion
                                extends ExchangeStructure3
            {
                private int nInitialField;

                protected DatosAccion(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    // The three ind_ fields are ExchangeVariable_Int, so their getters cast to
                    // Integer rather than Long; changing a variable type here means changing the
                    // cast in its getter.
                    ExchangeVariable[] fields = new ExchangeVariable[] { new ExchangeVariable_String("cod_act_fisico", "", true) , new ExchangeVariable_String("cod_tipo_accion", "", true) , new ExchangeVariable_String("cod_tipo_generacion", "", true) , new ExchangeVariable_Long("id_seco_accion", "", true) , new ExchangeVariable_Int("ind_aparicion", "", true) , new ExchangeVariable_Int("ind_aviso", "", true) , new ExchangeVariable_Int("ind_relatorio", "", true) };
                    nInitialField = appendFields(fields);

                }

                public DatosAccion()
                {
                    // The external name Datos_Accion differs from the class name, so code that
                    // looks the structure up by name must use this string.
                    this("Datos_Accion", false, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public String getCodActFisico()
                       throws InvalidRequest
                {
                    return (String)readFieldValue(fields[nInitialField+0],false);
                }

                public boolean existsCodActFisico()
                {
                    try
                    {   return getCodActFisico() != null;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

                public String getCodTipoAccion()
                       throws InvalidRequest
                {
                    return (String)readFieldValue(fields[nInitialField+1],false);
                }

                public boolean existsCodTipoAccion()
                {
                    try
                    {   return getCodTipoAccion() != null;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

                public String getCodTipoGeneracion()
                       throws InvalidRequest
                {
                    return (String)readFieldValue(fields[nInitialField+2],false);
                }

                public boolean existsCodTipoGeneracion()
                {
                    try
                    {   return getCodTipoGeneracion() != null;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

                public long getIdSecoAccion()
                       throws InvalidRequest
                {
                    // Position +3 is the only long in this structure, read with true and unboxed.
                    return (Long)readFieldValue(fields[nInitialField+3], true);
                }

                public boolean existsIdSecoAccion()
                {
                    try
                    {   getIdSecoAccion();
                        return true;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

                public int getIndAparicion()
                       throws InvalidRequest
                {
                    // Integer cast unboxed into int from position +4; +5 and +6 follow the same
                    // pattern.
                    return (Integer)readFieldValue(fields[nInitialField+4], true);
                }

                public boolean existsIndAparicion()
                {
                    try
                    {   getIndAparicion();
                        return true;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

                public int getIndAviso()
                       throws InvalidRequest
                {
                    return (Integer)readFieldValue(fields[nInitialField+5], true);
                }

                public boolean existsIndAviso()
                {
                    try
                    {   getIndAviso();
                        return true;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

                public int getIndRelatorio()
                       throws InvalidRequest
                {
                    return (Integer)readFieldValue(fields[nInitialField+6], true);
                }

                public boolean existsIndRelatorio()
                {
                    try
                    {   getIndRelatorio();
                        return true;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

            }

            /**
             * Repeatable, optional structure named dependencias, with num_orden_dep at +0 and
             * cod_tipo_modalidad at +1, both registered as simple definitions.
             */
            public static class Dependencias
                                extends ExchangeStructure3
            {
                private int nInitialSimpleDefinition;

                protected Dependencias(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_Long("num_orden_dep", "", true) , new ExchangeVariable_String("cod_tipo_modalidad", "", true) };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

                public Dependencias()
                {
                    // Lower-case name dependencias, repeatable, not mandatory.
                    this("dependencias", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public long getNumOrdenDep()
                       throws InvalidRequest
                {
                    // Primitive long read with true, as for the other longs declared with the
                    // extra true argument.
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
                }

                public boolean existsNumOrdenDep()
                {
                    try
                    {   getNumOrdenDep();
                        return true;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

                public String getCodTipoModalidad()
                       throws InvalidRequest
                {
                    // String at +1, returned as stored; null means absent to
                    // existsCodTipoModalidad.
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
                }

                public boolean existsCodTipoModalidad()
                {
                    try
                    {   return getCodTipoModalidad() != null;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

            }

            /**
             * Optional group named formula1 whose only child is a repeatable list of its own
             * Formula class.
             */
            public static class Formula1
                                extends ExchangeStructure3
            {
                private int nInitialComplexDefinition;

                protected Formula1(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Formula() };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                }

                public Formula1()
                {
                    this("formula1", false, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * Number of Formula entries in this group; iterate getFormula(nIndex) from 0 to
                 * this count minus one.
                 */
                public int getFormulaCount()
                             throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                }

                public Formula getFormula(int nIndex)
                                throws InvalidRequest
                {
                    return  (Formula)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
                }

                /**
                 * A group that is present but holds zero formulas still reports false here.
                 */
                public boolean existsFormula()
                {
                    try
                    {   return getFormulaCount() > 0;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

                /**
                 * Repeatable, optional formula entry with cod_operador at +0, des_operando at +1,
                 * des_sql at +2, id_formula at +3 and id_parametro at +4.
                 */
                public static class Formula
                                    extends ExchangeStructure3
                {
                    private int nInitialField;

                    protected Formula(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bRepeatable, bMandatory);
                        // des_sql and id_formula omit the extra true argument: des_sql still has a
                        // plain String getter, while id_formula returns a boxed Long read with
                        // false, unlike id_parametro, which is primitive.
                        ExchangeVariable[] fields = new ExchangeVariable[] { new ExchangeVariable_String("cod_operador", "", true) , new ExchangeVariable_String("des_operando", "", true) , new ExchangeVariable_String("des_sql", "") , new ExchangeVariable_Long("id_formula", "") , new ExchangeVariable_Long("id_parametro", "", true) };
                        nInitialField = appendFields(fields);

                    }

                    public Formula()
                    {
                        // Name formula, repeatable, not mandatory; the same name is used by the
                        // Formula class inside Formula2.
                        this("formula", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    public String getCodOperador()
                           throws InvalidRequest
                    {
                        return (String)readFieldValue(fields[nInitialField+0],false);
                    }

                    public boolean existsCodOperador()
                    {
                        try
                        {   return getCodOperador() != null;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                    public String getDesOperando()
                           throws InvalidRequest
                    {
                        return (String)readFieldValue(fields[nInitialField+1],false);
                    }

                    public boolean existsDesOperando()
                    {
                        try
                        {   return getDesOperando() != null;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                    public String getDesSql()
                           throws InvalidRequest
                    {
                        return (String)readFieldValue(fields[nInitialField+2],false);
                    }

                    public boolean existsDesSql()
                    {
                        try
                        {   return getDesSql() != null;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                    public Long getIdFormula()
                           throws InvalidRequest
                    {
                        // Boxed Long read with false, so a missing id returns null instead of
                        // being unboxed.
                        return (Long)readFieldValue(fields[nInitialField+3],false);
                    }

                    public boolean existsIdFormula()
                    {
                        try
                        {   return getIdFormula() != null;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                    public long getIdParametro()
                           throws InvalidRequest
                    {
                        // Primitive long from position +4; existsIdParametro reports only that no
                        // InvalidRequest was thrown.
                        return (Long)readFieldValue(fields[nInitialField+4], true);
                    }

                    public boolean existsIdParametro()
                    {
                        try
                        {   getIdParametro();
                            return true;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                }

            }

            /**
             * Same shape as Formula1 but registered as formula2 and with its own nested Formula
             * class, so a Formula1.Formula cannot be passed where a Formula2.Formula is expected.
             */
            public static class Formula2
                                extends ExchangeStructure3
            {
                private int nInitialComplexDefinition;

                protected Formula2(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Formula() };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                }

                public Formula2()
                {
                    // Name formula2, not repeatable, not mandatory.
                    this("formula2", false, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public int getFormulaCount()
                             throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                }

                public Formula getFormula(int nIndex)
                                throws InvalidRequest
                {
                    // The cast names Formula2.Formula, the class appended in this group's
                    // constructor.
                    return  (Formula)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
                }

                public boolean existsFormula()
                {
                    try
                    {   return getFormulaCount() > 0;
                    }
                    catch (InvalidRequest ex)
                    {   return false;
                    }
                }

                public static class Formula
                                    extends ExchangeStructure3
                {
                    private int nInitialField;

                    protected Formula(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bRepeatable, bMandatory);
                        // Identical field list to Formula1.Formula at the same positions; an edit
                        // to one list does not carry over to the other.
                        ExchangeVariable[] fields = new ExchangeVariable[] { new ExchangeVariable_String("cod_operador", "", true) , new ExchangeVariable_String("des_operando", "", true) , new ExchangeVariable_String("des_sql", "") , new ExchangeVariable_Long("id_formula", "") , new ExchangeVariable_Long("id_parametro", "", true) };
                        nInitialField = appendFields(fields);

                    }

                    public Formula()
                    {
                        this("formula", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    public String getCodOperador()
                           throws InvalidRequest
                    {
                        return (String)readFieldValue(fields[nInitialField+0],false);
                    }

                    public boolean existsCodOperador()
                    {
                        try
                        {   return getCodOperador() != null;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                    public String getDesOperando()
                           throws InvalidRequest
                    {
                        return (String)readFieldValue(fields[nInitialField+1],false);
                    }

                    public boolean existsDesOperando()
                    {
                        try
                        {   return getDesOperando() != null;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                    public String getDesSql()
                           throws InvalidRequest
                    {
                        return (String)readFieldValue(fields[nInitialField+2],false);
                    }

                    public boolean existsDesSql()
                    {
                        try
                        {   return getDesSql() != null;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                    public Long getIdFormula()
                           throws InvalidRequest
                    {
                        // Boxed getter at +3, null when the value is absent.
                        return (Long)readFieldValue(fields[nInitialField+3],false);
                    }

                    public boolean existsIdFormula()
                    {
                        try
                        {   return getIdFormula() != null;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                    public long getIdParametro()
                           throws InvalidRequest
                    {
                        // Primitive getter at +4, read with true and unboxed like the other
                        // required-style longs.
                        return (Long)readFieldValue(fields[nInitialField+4], true);
                    }

                    public boolean existsIdParametro()
                    {
                        try
                        {   getIdParametro();
                            return true;
                        }
                        catch (InvalidRequest ex)
                        {   return false;
                        }
                    }

                }

            }

        }

    }

}
