/*
 * Describes a request as a tree of exchange structures and gives typed getters over it. The tree
 * holds one general-information block and three lists of entries. The root __CenOpeOperEsp__
 * registers four section definitions in its constructor and reads each section as instance 0 of
 * the matching complex definition. Each list section registers one repeatable item definition and
 * reads its items by index, with a count alongside. Leaf structures register simple variables in
 * an array, and the order of that array fixes each getter's offset from a stored base index. Every
 * date getter converts through CenBdiTimeZoneHelper using the user of the per-thread session in
 * the root's static SESSION, so that session has to be written on the reading thread before any
 * date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Pairs each section getter, which may throw InvalidRequest, with an exists method that returns a
 * plain boolean. The nested root class below has methods with these same names and signatures,
 * backed by its complex definitions.
 */
public interface ICenOpeOperEspRequest extends Request, IValidable {

    /**
     * The section read here is the first of the four complex definitions the root registers.
     */
    public abstract InfoGeneral getInfoGeneral()
            throws InvalidRequest;

    public abstract boolean existsInfoGeneral();

    public abstract FugasVenteos getFugasVenteos()
            throws InvalidRequest;

    public abstract boolean existsFugasVenteos();

    public abstract Limitaciones getLimitaciones()
            throws InvalidRequest;

    public abstract boolean existsLimitaciones();

    public abstract Otros getOtros()
            throws InvalidRequest;

    public abstract boolean existsOtros();

    /**
     * Root of the exchange tree. It registers the four sections in a fixed order and keeps the
     * base index that appendComplexDefinitions returns. The getters add 0 to 3 to that base, so
     * the order of the constructor array and the offsets in the getters must change together.
     */
    public static class __CenOpeOperEsp__ extends ExchangeStructure3 {

        /**
         * Base index of the first of the four section definitions. It is set once in the protected
         * constructor and only read afterwards.
         */
        private int nInitialComplexDefinition;

        /**
         * Takes any name and flags, but unlike the public constructor it installs no arranger. A
         * caller using it directly must call writeArranger itself.
         */
        protected __CenOpeOperEsp__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // A new instance of each section is built for every root, so roots do not share
            // definition objects. The positions are InfoGeneral 0, FugasVenteos 1, Limitaciones 2
            // and Otros 3.
            ExchangeStructure complexDefinitions[] = {
                new InfoGeneral(), new FugasVenteos(), new Limitaciones(), new Otros()
            };
            // The returned value becomes the base that every section getter offsets from. If it
            // returned 4, for example, getOtros would read definition 4 + 3 = 7.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Builds the top-level structure named CenOpeOperEsp, with false passed for both
         * bRepeatable and bMandatory.
         */
        public __CenOpeOperEsp__()
        {
            this("CenOpeOperEsp", false, false);
            // The arranger is attached only after this(...) has finished, so the four section
            // definitions already exist when StructureArrangerNudeImpl2 receives this structure.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is held per thread, so this replaces this thread's session for every instance and
         * every date getter in the nested structures. It must be set before any date field is read.
         */
        void writeSession(Session session)
        {
            // SESSION is an InheritableThreadLocal, so a thread started by this thread after the
            // call begins with the same Session reference.
            SESSION.set(session);
        }

        /**
         * Returns this thread's session. A thread that has neither written nor inherited one gets
         * a new Session from initialValue on its first read, and keeps that same object
         * afterwards.
         */
        Session readSession()
        {
            return SESSION.get();
        }

        public InfoGeneral getInfoGeneral()
                throws InvalidRequest
        {
            // A section is not repeatable, so only instance 0 is read. The cast matches the
            // InfoGeneral placed at position 0 of the constructor array.
            return (InfoGeneral)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsInfoGeneral()
        {
            try
            {
                // Returns false both when the section reads as null and when the read throws
                // InvalidRequest. A caller therefore cannot tell an absent section from an invalid
                // one through this method.
                return getInfoGeneral() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public FugasVenteos getFugasVenteos()
                throws InvalidRequest
        {
            // Offset 1 matches FugasVenteos's place in the constructor array. The result is the
            // list wrapper, not an individual item.
            return (FugasVenteos)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }

        public boolean existsFugasVenteos()
        {
            try
            {
                // Same null-or-exception rule as existsInfoGeneral. A present but empty list still
                // yields true here, because only the wrapper is checked.
                return getFugasVenteos() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Limitaciones getLimitaciones()
                throws InvalidRequest
        {
            // Offset 2 selects the Limitaciones wrapper, which is read like the other sections as
            // its single instance 0.
            return (Limitaciones)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
        }

        public boolean existsLimitaciones()
        {
            try
            {
                return getLimitaciones() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Otros getOtros()
                throws InvalidRequest
        {
            // Offset 3 is the last of the four sections. Adding a fifth section would need a new
            // array entry and a new offset after this one.
            return (Otros)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
        }

        public boolean existsOtros()
        {
            try
            {
                return getOtros() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        /**
         * Per-thread default session, built as an anonymous subclass whose initialValue() returns a
         * new Session. Date getters read the user from this object until writeSession replaces it.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

        	// Runs on the first get in a thread that has no value set and none inherited. Each
        	// such thread therefore gets its own fresh Session, not one shared object.
        	protected Session initialValue()
                {
                    return new Session();
                }
        };
    }
    /**
     * General block of the request, with twelve simple variables. Four integer fields are read as
     * long, four text fields as String, and four date-times are converted to server time.
     */
    public static class InfoGeneral extends ExchangeStructure3 {

        /**
         * Base index of the first of the twelve simple variables. Every getter in this class adds
         * its position in the constructor array to it.
         */
        private int nInitialSimpleDefinition;

        protected InfoGeneral(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // The position of each entry is the offset its getter uses. For example,
            // fechaIniPrevista is entry 7, so getFechaIniPrevista reads base + 7. Inserting an
            // entry earlier in the array would shift every later getter onto the wrong variable.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("idOperEsp", "", true), new ExchangeVariable_Long("optimistLock", "", true), new ExchangeVariable_String("estado", "", true), new ExchangeVariable_Long("posicion", "", true), new ExchangeVariable_String("tlfPosicion", ""), new ExchangeVariable_Long("ct", "", true), new ExchangeVariable_String("descripcion", "", true), new ExchangeVariable_DateTime("fechaIniPrevista", "", true), new ExchangeVariable_DateTime("fechaFinPrevista", ""), new ExchangeVariable_DateTime("fechaIniReal", ""), new ExchangeVariable_DateTime("fechaFinReal", ""), new ExchangeVariable_String("tipoInfraestructura", "", true)
            };
            // Stores the start index at which these variables were appended, in the same way as
            // the complex-definition base in the root.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public InfoGeneral()
        {
            // Named infoGeneral, with false passed for bRepeatable and true for bMandatory. This
            // is why the root reads it only as instance 0.
            this("infoGeneral", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public long getIdOperEsp()
                throws InvalidRequest
        {
            // Numeric getters pass true to readFieldValue and unbox the Long. The String and Date
            // getters pass false and return the object as read.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }

        /**
         * A long cannot be null, so this returns true whenever the getter finishes without
         * InvalidRequest. The String and Date variants test for null as well.
         */
        public boolean existsIdOperEsp()
        {
            try
            {
                getIdOperEsp();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public long getOptimistLock()
                throws InvalidRequest
        {
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
        }

        public boolean existsOptimistLock()
        {
            try
            {
                getOptimistLock();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getEstado()
                throws InvalidRequest
        {
            // May return null. existsEstado maps that null to false, in the same way it maps an
            // InvalidRequest.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public boolean existsEstado()
        {
            try
            {
                return getEstado() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public long getPosicion()
                throws InvalidRequest
        {
            // Entry 3 of the array, read the same way as the other long fields.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
        }

        public boolean existsPosicion()
        {
            try
            {
                getPosicion();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getTlfPosicion()
                throws InvalidRequest
        {
            // tlfPosicion is entry 4. It is a String, so a missing value comes back as null rather
            // than as an exception from unboxing.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        public boolean existsTlfPosicion()
        {
            try
            {
                return getTlfPosicion() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public long getCt()
                throws InvalidRequest
        {
            // Entry 5, ct, is read as a long through the numeric path.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
        }

        public boolean existsCt()
        {
            try
            {
                getCt();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getDescripcion()
                throws InvalidRequest
        {
            // Entry 6. It is a text field in spite of sitting between numeric and date entries.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        public boolean existsDescripcion()
        {
            try
            {
                return getDescripcion() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        /**
         * The stored date is converted with the id of the user in the per-thread SESSION. The result
         * therefore depends on whichever session this thread last wrote, not on this request instance.
         */
        public Date getFechaIniPrevista()
                throws InvalidRequest
        {
            // Java evaluates arguments left to right, so the stored Date is read first. An
            // InvalidRequest from the field is thrown before the session user is looked up.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
        }

        public boolean existsFechaIniPrevista()
        {
            try
            {
                // This calls the full conversion, so its answer also depends on the session user
                // of the current thread, not only on the stored field.
                return getFechaIniPrevista() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Date getFechaFinPrevista()
                throws InvalidRequest
        {
            // Entry 8. It is converted with the same thread's session user as fechaIniPrevista.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
        }

        public boolean existsFechaFinPrevista()
        {
            try
            {
                return getFechaFinPrevista() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Date getFechaIniReal()
                throws InvalidRequest
        {
            // Entry 9, converted in the same way. The planned dates and the real dates go through
            // an identical path.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
        }

        public boolean existsFechaIniReal()
        {
            try
            {
                return getFechaIniReal() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public Date getFechaFinReal()
                throws InvalidRequest
        {
            // Entry 10 is the last date-time in the general block.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
        }

        public boolean existsFechaFinReal()
        {
            try
            {
                return getFechaFinReal() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }

        public String getTipoInfraestructura()
                throws InvalidRequest
        {
            // Entry 11 is the last variable of the twelve. A new variable would be appended after
            // it with offset 12.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
        }

        public boolean existsTipoInfraestructura()
        {
            try
            {
                return getTipoInfraestructura() == null ? false : true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }
    }
    /**
     * Wrapper around a single repeatable definition. It exposes a count and indexed access so that
     * callers can iterate the entries.
     */
    public static class FugasVenteos extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected FugasVenteos(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure complexDefinitions[] = {
                new FugaVenteo()
            };
            // There is only one complex definition here, so every method in this wrapper uses
            // offset 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public FugasVenteos()
        {
            // Named fugasVenteos, with false passed for bRepeatable and true for bMandatory. The
            // repetition lives in the FugaVenteo definition inside it, not in the wrapper.
            this("fugasVenteos", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public int getFugaVenteoCount()
                throws InvalidRequest
        {
            // Number of FugaVenteo instances present in this wrapper. It is 0 for an empty list.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public FugaVenteo getFugaVenteo(int index)
                throws InvalidRequest
        {
            // Meant for use together with getFugaVenteoCount, iterating indexes from 0 up to the
            // count minus one.
            return (FugaVenteo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
        }

        public boolean existsFugaVenteo()
        {
            try
            {
                // True only when at least one entry exists. An empty list and an InvalidRequest
                // both give false.
                return getFugaVenteoCount() > 0;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }
        /**
         * One entry of the list, with eleven simple variables: four longs, two converted dates,
         * two Strings and three doubles.
         */
        public static class FugaVenteo extends ExchangeStructure3 {

            private int nInitialSimpleDefinition;

            protected FugaVenteo(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // Entry order fixes the getter offsets. In this order, presion is 5, pcs is 6 and
                // cantidad is 7.
                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_Long("idFugaVenteo", ""), new ExchangeVariable_Long("optimistLock", "", true), new ExchangeVariable_DateTime("fechaInicio", "", true), new ExchangeVariable_DateTime("fechaFin", ""), new ExchangeVariable_String("tipo", "", true), new ExchangeVariable_Double("presion", "", true), new ExchangeVariable_Double("pcs", "", true), new ExchangeVariable_Double("cantidad", "", true), new ExchangeVariable_String("duracion", ""), new ExchangeVariable_Long("accion", ""), new ExchangeVariable_Long("user", "")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public FugaVenteo()
            {
                // Named fugaVenteo, with true passed for bRepeatable and false for bMandatory.
                // This is what lets the wrapper hold any number of instances of it.
                this("fugaVenteo", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public long getIdFugaVenteo()
                    throws InvalidRequest
            {
                // Entry 0 is read through the numeric path like every long field.
                // existsIdFugaVenteo therefore only checks that no InvalidRequest is thrown.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
            }

            public boolean existsIdFugaVenteo()
            {
                try
                {
                    getIdFugaVenteo();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getOptimistLock()
                    throws InvalidRequest
            {
                // Each item carries its own optimistLock value, read the same way as the one in
                // the general block.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
            }

            public boolean existsOptimistLock()
            {
                try
                {
                    getOptimistLock();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public Date getFechaInicio()
                    throws InvalidRequest
            {
                // Dates in list items use the same per-thread SESSION user as the root, so every item
                // is converted for the same user.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaInicio()
            {
                try
                {
                    return getFechaInicio() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public Date getFechaFin()
                    throws InvalidRequest
            {
                // Entry 3 is converted with the current thread's session user. Two calls on
                // different threads can give different results for the same item.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaFin()
            {
                try
                {
                    return getFechaFin() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getTipo()
                    throws InvalidRequest
            {
                // Entry 4. It is returned unchanged and may be null.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
            }

            public boolean existsTipo()
            {
                try
                {
                    return getTipo() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public double getPresion()
                    throws InvalidRequest
            {
                // Doubles follow the long pattern: the value is read with true and unboxed, and
                // existsPresion tests only for an InvalidRequest.
                return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
            }

            public boolean existsPresion()
            {
                try
                {
                    getPresion();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public double getPcs()
                    throws InvalidRequest
            {
                // Entry 6 is unboxed as a double, in the same way as presion.
                return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
            }

            public boolean existsPcs()
            {
                try
                {
                    getPcs();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public double getCantidad()
                    throws InvalidRequest
            {
                // Entry 7 is the last of the three doubles in an item.
                return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
            }

            public boolean existsCantidad()
            {
                try
                {
                    getCantidad();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getDuracion()
                    throws InvalidRequest
            {
                // Entry 8. duracion is text in this item type, so it is not a number.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
            }

            public boolean existsDuracion()
            {
                try
                {
                    return getDuracion() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getAccion()
                    throws InvalidRequest
            {
                // Entry 9 is read as a long.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();
            }

            public boolean existsAccion()
            {
                try
                {
                    getAccion();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            /**
             * The user field of this item is a plain stored long. The user that drives date
             * conversion comes from SESSION instead.
             */
            public long getUser()
                    throws InvalidRequest
            {
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue();
            }

            public boolean existsUser()
            {
                try
                {
                    getUser();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }
        }
    }
    /**
     * Wrapper for the limitation list. It has the same count, index and exists shape as
     * FugasVenteos.
     */
    public static class Limitaciones extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected Limitaciones(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure complexDefinitions[] = {
                new Limitacion()
            };
            // This holds the only complex definition, so every accessor below uses base + 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Limitaciones()
        {
            // Named limitaciones, with false passed for bRepeatable and true for bMandatory.
            this("limitaciones", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public int getLimitacionCount()
                throws InvalidRequest
        {
            // Returns 0 when the list is present but has no Limitacion instances.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Limitacion getLimitacion(int index)
                throws InvalidRequest
        {
            // The index is passed straight to readInstance. Valid values run from 0 up to
            // getLimitacionCount() minus one.
            return (Limitacion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
        }

        public boolean existsLimitacion()
        {
            try
            {
                // Gives false for an empty list, and also when reading the count throws
                // InvalidRequest.
                return getLimitacionCount() > 0;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }
        /**
         * One limitation entry, with ten simple variables: six read as long, two as String and two
         * as converted dates.
         */
        public static class Limitacion extends ExchangeStructure3 {

            private int nInitialSimpleDefinition;

            protected Limitacion(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // Entry positions fix the offsets. For example, limitContrat is 5 and limitFisica
                // is 6, so getLimitFisica reads base + 6.
                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_Long("idLimitacion", ""), new ExchangeVariable_Long("optimistLock", "", true), new ExchangeVariable_DateTime("fechaInicio", "", true), new ExchangeVariable_DateTime("fechaFin", ""), new ExchangeVariable_Long("idServicio", ""), new ExchangeVariable_Long("limitContrat", ""), new ExchangeVariable_String("limitFisica", ""), new ExchangeVariable_String("descripcion", ""), new ExchangeVariable_Long("accion", ""), new ExchangeVariable_Long("user", "")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Limitacion()
            {
                // Named limitacion, with true passed for bRepeatable and false for bMandatory, the
                // same flag pair as the other list items.
                this("limitacion", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public long getIdLimitacion()
                    throws InvalidRequest
            {
                // Entry 0 goes through the numeric path, so its exists method cannot return false
                // for a null value.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
            }

            public boolean existsIdLimitacion()
            {
                try
                {
                    getIdLimitacion();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getOptimistLock()
                    throws InvalidRequest
            {
                // Offset 1 holds optimistLock, which sits in second place in every item type in
                // this file.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
            }

            public boolean existsOptimistLock()
            {
                try
                {
                    getOptimistLock();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public Date getFechaInicio()
                    throws InvalidRequest
            {
                // Converted with the per-thread SESSION user, as in every other date getter.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaInicio()
            {
                try
                {
                    return getFechaInicio() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public Date getFechaFin()
                    throws InvalidRequest
            {
                // Entry 3 uses the same per-thread conversion as fechaInicio. Both dates of one
                // item are converted for the same user only if the session is not changed between
                // the two calls.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaFin()
            {
                try
                {
                    return getFechaFin() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getIdServicio()
                    throws InvalidRequest
            {
                // Entry 4 is a long reference, read like the other numeric fields.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
            }

            public boolean existsIdServicio()
            {
                try
                {
                    getIdServicio();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getLimitContrat()
                    throws InvalidRequest
            {
                // limitContrat is read as a long, while the neighbouring limitFisica is a String.
                // Each getter's cast has to match the type of the variable at its offset.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
            }

            public boolean existsLimitContrat()
            {
                try
                {
                    getLimitContrat();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getLimitFisica()
                    throws InvalidRequest
            {
                // Entry 6 is returned as stored, and may be null.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
            }

            public boolean existsLimitFisica()
            {
                try
                {
                    return getLimitFisica() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getDescripcion()
                    throws InvalidRequest
            {
                // Entry 7 is the only free-text field of the item apart from limitFisica.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
            }

            public boolean existsDescripcion()
            {
                try
                {
                    return getDescripcion() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getAccion()
                    throws InvalidRequest
            {
                // Entry 8. Every item type in this file has accession and user longs as its two
                // last entries.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).longValue();
            }

            public boolean existsAccion()
            {
                try
                {
                    getAccion();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getUser()
                    throws InvalidRequest
            {
                // Offset 9 is the last entry of a Limitacion.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();
            }

            public boolean existsUser()
            {
                try
                {
                    getUser();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }
        }
    }
    /**
     * Wrapper for the list of other entries. It has the same structure as the two previous list
     * wrappers.
     */
    public static class Otros extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected Otros(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure complexDefinitions[] = {
                new Otro()
            };
            // Only one definition is appended, so base + 0 names the Otro definition in each
            // accessor.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Otros()
        {
            // Named otros, with false passed for bRepeatable and true for bMandatory.
            this("otros", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public int getOtroCount()
                throws InvalidRequest
        {
            // Count of Otro instances. Loops over getOtro should stop below this value.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Otro getOtro(int index)
                throws InvalidRequest
        {
            // The cast assumes that the single definition at base + 0 is Otro, as the constructor
            // array sets up.
            return (Otro)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
        }

        public boolean existsOtro()
        {
            try
            {
                // Empty list or InvalidRequest gives false. At least one entry gives true.
                return getOtroCount() > 0;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }
        /**
         * One miscellaneous entry, with eight simple variables: four longs, two converted dates
         * and two Strings.
         */
        public static class Otro extends ExchangeStructure3 {

            private int nInitialSimpleDefinition;

            protected Otro(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // Order sets the offsets: duracion is 4 and descripcion is 5, after the two dates
                // at 2 and 3.
                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_Long("idOtro", ""), new ExchangeVariable_Long("optimistLock", "", true), new ExchangeVariable_DateTime("fechaInicio", "", true), new ExchangeVariable_DateTime("fechaFin", ""), new ExchangeVariable_String("duracion", "", true), new ExchangeVariable_String("descripcion", ""), new ExchangeVariable_Long("accion", ""), new ExchangeVariable_Long("user", "")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Otro()
            {
                // Named otro, with true passed for bRepeatable and false for bMandatory, so any
                // number of instances may appear.
                this("otro", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public long getIdOtro()
                    throws InvalidRequest
            {
                // Entry 0, read as a long like the ids of the other item types.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
            }

            public boolean existsIdOtro()
            {
                try
                {
                    getIdOtro();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getOptimistLock()
                    throws InvalidRequest
            {
                // Offset 1, optimistLock, is read the same way as in the other item types.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
            }

            public boolean existsOptimistLock()
            {
                try
                {
                    getOptimistLock();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public Date getFechaInicio()
                    throws InvalidRequest
            {
                // Converted with the per-thread SESSION user, as in every other date getter.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaInicio()
            {
                try
                {
                    return getFechaInicio() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public Date getFechaFin()
                    throws InvalidRequest
            {
                // Entry 3, converted for the current thread's session user like every date-time in
                // the tree.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false), __CenOpeOperEsp__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaFin()
            {
                try
                {
                    return getFechaFin() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getDuracion()
                    throws InvalidRequest
            {
                // Entry 4 is text, as in FugaVenteo, and may come back null.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
            }

            public boolean existsDuracion()
            {
                try
                {
                    return getDuracion() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getDescripcion()
                    throws InvalidRequest
            {
                // Entry 5 is returned unchanged. existsDescripcion turns null into false.
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
            }

            public boolean existsDescripcion()
            {
                try
                {
                    return getDescripcion() == null ? false : true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getAccion()
                    throws InvalidRequest
            {
                // Entry 6 is unboxed as a long.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).longValue();
            }

            public boolean existsAccion()
            {
                try
                {
                    getAccion();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getUser()
                    throws InvalidRequest
            {
                // Offset 7 is the last of the eight entries. Appending a variable to the
                // constructor array would give it offset 8.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
            }

            public boolean existsUser()
            {
                try
                {
                    // The value is discarded. Only whether the read throws InvalidRequest decides
                    // the result.
                    getUser();
                    return true;
                }
                catch(InvalidRequest ex)
                {
                    return false;
                }
            }
        }
    }
}
