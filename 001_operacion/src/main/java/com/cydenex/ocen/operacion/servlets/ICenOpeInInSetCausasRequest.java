/*
 * Describes the request for changing an incidencia's causas, and gives typed read access to it.
 * The outer structure holds one ModificacionCausas, whose five children carry the incidencia id,
 * three cause texts and an OptimistLock value. Each constructor assigns its definitions or fields
 * array directly instead of appending. Because of that, getters address children at literal
 * positions 0 to 4, and fields at index 0.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeInInSetCausasRequest extends Request, IValidable
{
    public ModificacionCausas getModificacionCausas() throws InvalidRequest;

    public static class __CenOpeInInSetCausas__ extends ExchangeStructure
    {

        public __CenOpeInInSetCausas__()
        {
            super("cen_ope_in_in_set_causas", false, false);

            {
                ExchangeStructure[] complexDefinitions =
                {
                    new ModificacionCausas ()
                };

                // Direct assignment puts ModificacionCausas at index 0, which
                // getModificacionCausas reads by literal.
                this.complexDefinitions = complexDefinitions;
            }

        }

        public ModificacionCausas getModificacionCausas()
            throws InvalidRequest
        {
            // Reads instance 0 of the only child definition.
            return (ModificacionCausas) readFinalStructureForRead(0).readInstance(0);
        }

    }

    static public class ModificacionCausas extends ExchangeStructure
    {

        public ModificacionCausas()
        {
            super("modificacion_causas", false, false);

            {
                ExchangeStructure[] complexDefinitions =
                {
                      new Incidencia ()
                    , new CausaAparente ()
                    , new CausaRaiz ()
                    , new CausaFinal ()
                    , new OptimistLock ()
                };

                // Positions match the getters below: Incidencia 0, CausaAparente 1, CausaRaiz 2,
                // CausaFinal 3, OptimistLock 4. Reordering this array means changing those literal
                // indexes too.
                this.complexDefinitions = complexDefinitions;
            }

        }

        public Incidencia getIncidencia()
            throws InvalidRequest
        {
            // Each getter here returns only instance 0 of its definition.
            return (Incidencia) readFinalStructureForRead(0).readInstance(0);
        }

        public CausaAparente getCausaAparente()
            throws InvalidRequest
        {
            return (CausaAparente) readFinalStructureForRead(1).readInstance(0);
        }

        public CausaRaiz getCausaRaiz()
            throws InvalidRequest
        {
            return (CausaRaiz) readFinalStructureForRead(2).readInstance(0);
        }

        public CausaFinal getCausaFinal()
            throws InvalidRequest
        {
            return (CausaFinal) readFinalStructureForRead(3).readInstance(0);
        }

        public OptimistLock getOptimistLock()
            throws InvalidRequest
        {
            return (OptimistLock) readFinalStructureForRead(4).readInstance(0);
        }

        static public class Incidencia extends ExchangeStructure
        {

            public Incidencia()
            {
                super("incidencia", false, false);

                ExchangeVariable[] fields =
                {
                        new ExchangeVariable_Long ("id", "", true)
                };

                this.fields = fields;
            }

            public long getId()
                throws InvalidRequest
            {
                // Unboxes the Long read, passing true as the second argument as the Long reads in
                // this file do; the three texto getters pass false.
                return (Long) readFieldValue(this.fields[0],true);
            }

        }

        static public class CausaAparente extends ExchangeStructure
        {

            public CausaAparente()
            {
                super("causa_aparente", false, false);

                ExchangeVariable[] fields =
                {
                        new ExchangeVariable_String ("texto", "")
                };

                // CausaAparente, CausaRaiz and CausaFinal share this shape: one String field texto
                // at index 0, declared without the extra true argument that id and value carry.
                this.fields = fields;
            }

            public String getTexto()
                throws InvalidRequest
            {
                // Returns texto read with false as the second argument; the same read appears in
                // CausaRaiz and CausaFinal.
                return (String) readFieldValue(this.fields[0],false);
            }

        }

        static public class CausaRaiz extends ExchangeStructure
        {

            public CausaRaiz()
            {
                super("causa_raiz", false, false);

                ExchangeVariable[] fields =
                {
                        new ExchangeVariable_String ("texto", "")
                };

                this.fields = fields;
            }

            public String getTexto()
                throws InvalidRequest
            {
                return (String) readFieldValue(this.fields[0],false);
            }

        }

        static public class CausaFinal extends ExchangeStructure
        {

            public CausaFinal()
            {
                super("causa_final", false, false);

                ExchangeVariable[] fields =
                {
                        new ExchangeVariable_String ("texto", "")
                };

                this.fields = fields;
            }

            public String getTexto()
                throws InvalidRequest
            {
                return (String) readFieldValue(this.fields[0],false);
            }

        }

        static public class OptimistLock extends ExchangeStructure
        {

            public OptimistLock()
            {
                super("optimist_lock", false, false);

                ExchangeVariable[] fields =
                {
                        new ExchangeVariable_Long ("value", "", true)
                };

                // One Long field named value, read by getValue at index 0.
                this.fields = fields;
            }

            public long getValue()
                throws InvalidRequest
            {
                // Returns the OptimistLock value unboxed to a primitive long.
                return (Long) readFieldValue(this.fields[0],true);
            }

        }

    }
}
