/*
 * Reads the monthly lock request as a nested structure: the top level holds one Central, and each
 * Central holds a repeatable list of Datos rows. Each row carries the ids, year, month and lock
 * flags for one central. Getters index the inherited simpleDefinitions array by a fixed offset
 * from the base returned at construction. Callers get the Central through getCentral, then walk
 * its rows with getDatosCount and getDatos.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Request para bloquear/desbloquear de los meses de las centrales
 */
public interface ICenOpePaDiBloqueoMensualRequest extends isf.servlets.Request, isf.servlets.IValidable
{
    public Central getCentral() throws isf.servlets.InvalidRequest;

/**
 * Top-level structure named CenOpePaDiBloqueoMensual, built with both flags false, whose only
 * complex slot is Central.
 */
class __CenOpePaDiBloqueoMensual__ extends isf.servlets.ExchangeStructure
{
    private int nInitialComplexDefinition;

    protected __CenOpePaDiBloqueoMensual__(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName, bMandatory, bRepeatable);
        isf.servlets.ExchangeStructure[] complexDefinitions =
        {
            new Central()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePaDiBloqueoMensual__()
    {
        this("CenOpePaDiBloqueoMensual", false, false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public Central getCentral() throws isf.servlets.InvalidRequest
    {
        // Returns the first instance of the Central slot; no further instance can be reached
        // through this getter.
        return (Central)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
}

    public static class Central extends isf.servlets.ExchangeStructure
    {
        private int nInitialComplexDefinition;

        protected Central(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            isf.servlets.ExchangeStructure[] complexDefinitions =
            {
                new Datos()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Central()
        {
            this("Central", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /**
         * Number of Datos rows received. Valid indexes for getDatos run from 0 to this count minus
         * one, so with 3 rows they are 0, 1 and 2.
         */
        public int getDatosCount() throws isf.servlets.InvalidRequest
        {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        /**
         * Casts the instance at the given index of the Datos slot to Datos.
         */
        public Datos getDatos(int index) throws isf.servlets.InvalidRequest
        {
            return (Datos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
        }

        public static class Datos extends isf.servlets.ExchangeStructure
        {
            private int nInitialSimpleDefinition;

            /**
             * The array order fixes the getter offsets, from 0 for id_cenope_bloqueo_mensual to 8
             * for change_b_opr; reordering the entries would change what each getter returns.
             */
            protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);
                isf.servlets.ExchangeVariable[] simpleDefinitions =
                {
                    new isf.servlets.ExchangeVariable_Long("id_cenope_bloqueo_mensual", "Identificador del bloqueo mensual de la central"),
                    new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos", "Identificador de la central", true),
                    new isf.servlets.ExchangeVariable_Long("ano", "Anio del bloqueo", true),
                    new isf.servlets.ExchangeVariable_Long("mes", "Mes del bloqueo", true),
                    new isf.servlets.ExchangeVariable_Boolean("bloqueado", "Si vale uno indica que será bloqueado", true),
                    new isf.servlets.ExchangeVariable_Long("optimist_lock", "Optimist"),
                    new isf.servlets.ExchangeVariable_Boolean("bloq_opr", "Si vale uno indica que será bloqueado", true),
                    new isf.servlets.ExchangeVariable_Boolean("change_b", "", true),
                    new isf.servlets.ExchangeVariable_Boolean("change_b_opr", "", true)
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Datos()
            {
                // Both flags are true: one Central may carry several Datos rows, and the slot is
                // marked mandatory.
                this("Datos", true, true);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }

            /**
             * id_cenope_bloqueo_mensual and optimist_lock are the two variables built without a
             * third argument. Their getters pass false to readFieldValue and return a boxed Long,
             * while every other getter passes true and unboxes.
             */
            public java.lang.Long getIdCenopeBloqueoMensual() throws isf.servlets.InvalidRequest
            {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest
            {
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
            }

            public long getAno() throws isf.servlets.InvalidRequest
            {
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
            }

            /**
             * Worked offset: mes is the fourth entry in the array, so it is read at base plus 3.
             */
            public long getMes() throws isf.servlets.InvalidRequest
            {
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
            }

            public boolean getBloqueado() throws isf.servlets.InvalidRequest
            {
                return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).booleanValue();
            }

            public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest
            {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
            }

            /**
             * bloq_opr sits at offset 6; like bloqueado, it is read with true and unboxed to a
             * boolean.
             */
            public boolean getBloqOpr() throws isf.servlets.InvalidRequest
            {
                return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).booleanValue();
            }

            public boolean getChangeB() throws isf.servlets.InvalidRequest
            {
                return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).booleanValue();
            }

            public boolean getChangeBOpr() throws isf.servlets.InvalidRequest
            {
                return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).booleanValue();
            }

        }

    }
}
