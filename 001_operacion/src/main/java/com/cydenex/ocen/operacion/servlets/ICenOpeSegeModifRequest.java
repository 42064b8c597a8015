/*
 * Describes a modification request that nests one SegeModif, which holds one Sege record and a
 * repeatable list of SegeDatosLista entries. Each level registers its children and stores a base
 * index, and its getters read a child at base plus position. The date getters do not return raw
 * values: they pass each date through CenBdiTimeZoneHelper using the user id of the Session held
 * in the shared per-thread SESSION. The calling thread therefore needs a suitable session in
 * place, for example via writeSession, before any date is read. Each exists method turns
 * InvalidRequest into false.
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

public interface ICenOpeSegeModifRequest extends Request, IValidable {
    SegeModif getSegeModif() throws InvalidRequest;
    boolean existsSegeModif();

    static class __CenOpeSegeModif__ extends ExchangeStructure3 {

        private int nInitialComplexDefinition;
        /**
         * This field is static but held per thread, so the date getters in Sege and SegeDatosLista
         * read the session of the calling thread. The anonymous subclass returns a new Session from
         * initialValue.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // If the thread never called set, its first get creates a fresh Session. Because the
            // holder is an InheritableThreadLocal, threads started after a set begin with the
            // parent thread's value.
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpeSegeModif__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                new SegeModif()
            };
            // Base index for the single SegeModif child, read with offset 0 and instance 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Names the structure CenOpeSegeModif with both flags false, then installs the arranger
         * once the child definition is registered.
         */
        public __CenOpeSegeModif__() {
            this("CenOpeSegeModif", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Replaces the calling thread's SESSION for all instances, not just this one. Date getters called
         * afterwards convert using the new session's user.
         */
        void writeSession(Session session) {
            SESSION.set(session);
        }
        /**
         * Returns the calling thread's session. If none was set, this is the new Session from
         * initialValue.
         */
        Session readSession() {
            return SESSION.get();
        }

        public SegeModif getSegeModif() throws InvalidRequest {
            // Reads only instance 0, so only the first SegeModif is ever exposed.
            return (SegeModif) readFinalStructureForRead(nInitialComplexDefinition + (0)).readInstance(0);
        }
        /**
         * False both when the read throws InvalidRequest and when instance 0 is null.
         */
        public boolean existsSegeModif() {
            try {
                return getSegeModif() != null;
            } catch (InvalidRequest nfe) {
                return false;
            }
        }

    }

        static class SegeModif extends ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected SegeModif(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                    new Sege(), new SegeDatosLista()
                };
                // Sege is registered first and SegeDatosLista second, so the getters use offsets 0
                // and 1. Swapping them in the array would swap what those getters return.
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public SegeModif() {
                // Passes bRepeatable false and bMandatory true.
                this("SegeModif", false, true);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public Sege getSege() throws InvalidRequest {
                // Like the parent, this reads only the first instance.
                return (Sege) readFinalStructureForRead(nInitialComplexDefinition + (0)).readInstance(0);
            }
            public boolean existsSege() {
                try {
                    return getSege() != null;
                } catch (InvalidRequest nfe) {
                    return false;
                }
            }

            /**
             * Counts entries at offset 1, the SegeDatosLista definition. Valid indexes for
             * getSegeDatosLista run from 0 to count minus 1.
             */
            public int getSegeDatosListaCount() throws InvalidRequest {
                return readFinalStructureForRead(nInitialComplexDefinition + (1)).readInstanceCount();
            }
            public SegeDatosLista getSegeDatosLista(int i) throws InvalidRequest {
                return (SegeDatosLista) readFinalStructureForRead(nInitialComplexDefinition + (1)).readInstance(i);
            }
            /**
             * Returns false for an empty list as well as for an InvalidRequest.
             */
            public boolean existsSegeDatosLista() {
                try {
                    return getSegeDatosListaCount() > 0;
                } catch (InvalidRequest nfe) {
                    return false;
                }
            }

            /**
             * Uses appendFields and the inherited fields array, unlike the other structures here,
             * which use simpleDefinitions. Its getters index fields at nInitialField plus
             * position.
             */
            public static class Sege extends ExchangeStructure3 {

                private int nInitialField;

                protected Sege(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] fields = new ExchangeVariable[]{
                        new ExchangeVariable_String("cod_estado", ""),
                        new ExchangeVariable_String("cod_maniobra_operacion", ""),
                        new ExchangeVariable_String("cod_usuario_act", "", true),
                        new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
                        new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
                        new ExchangeVariable_Long("id_sege_planificacion", "", true),
                        new ExchangeVariable_Double("num_energia", ""),
                        new ExchangeVariable_Double("num_pot_fin", ""),
                        new ExchangeVariable_Double("num_pot_inicio", ""),
                        new ExchangeVariable_Double("num_pot_programada", ""),
                        new ExchangeVariable_Double("num_rampa_max_bajar", ""),
                        new ExchangeVariable_Double("num_rampa_max_subir", ""),
                        new ExchangeVariable_Long("optimist_lock", "", true),
                    };
                    // Positions follow the array order, 0 to 12. For example, fec_hor_fin_ts is 3,
                    // id_sege_planificacion is 5 and optimist_lock is 12. Adding an entry in the
                    // middle shifts every later getter's offset.
                    nInitialField = appendFields(fields);
                }

                public Sege() {
                    // Passes bRepeatable false and bMandatory true, the same as SegeModif.
                    this("Sege", false, true);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public String getCodEstado() throws InvalidRequest {
                    // String getters pass false as the second argument and return null-able
                    // references, so the exists methods test for null.
                    return (String) readFieldValue(fields[nInitialField + 0], false);
                }
                public boolean existsCodEstado() {
                    try {
                        return getCodEstado() != null;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public String getCodManiobraOperacion() throws InvalidRequest {
                    return (String) readFieldValue(fields[nInitialField + 1], false);
                }
                public boolean existsCodManiobraOperacion() {
                    try {
                        return getCodManiobraOperacion() != null;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public String getCodUsuarioAct() throws InvalidRequest {
                    return (String) readFieldValue(fields[nInitialField + 2], false);
                }
                public boolean existsCodUsuarioAct() {
                    try {
                        return getCodUsuarioAct() != null;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                /**
                 * The raw value goes through CenBdiTimeZoneHelper with the id of the user held by
                 * the per-thread SESSION. A session with a user must therefore be in place before
                 * calling. The date returned is the converted one, not the value as sent.
                 */
                public Date getFecHorFinTs() throws InvalidRequest {
                    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 3], false), __CenOpeSegeModif__.SESSION.get().getUser().getId());
                }
                /**
                 * The check runs the full conversion, so it needs the same session user as the
                 * getter. Only InvalidRequest is mapped to false, and any other exception raised
                 * during conversion or session lookup propagates.
                 */
                public boolean existsFecHorFinTs() {
                    try {
                        return getFecHorFinTs() != null;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                /**
                 * Same conversion as getFecHorFinTs, applied to position 4, fec_hor_ini_ts.
                 */
                public Date getFecHorIniTs() throws InvalidRequest {
                    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 4], false), __CenOpeSegeModif__.SESSION.get().getUser().getId());
                }
                public boolean existsFecHorIniTs() {
                    try {
                        return getFecHorIniTs() != null;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public long getIdSegePlanificacion() throws InvalidRequest {
                    // Numeric getters pass true and unbox the result to a primitive value.
                    return (Long) readFieldValue(fields[nInitialField + 5], true);
                }
                /**
                 * True whenever the read does not throw InvalidRequest. The returned number is not
                 * checked.
                 */
                public boolean existsIdSegePlanificacion() {
                    try {
                        getIdSegePlanificacion();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public double getNumEnergia() throws InvalidRequest {
                    // Double fields start at position 6. Positions 6 to 11 run energia, pot_fin,
                    // pot_inicio, pot_programada, rampa_max_bajar and rampa_max_subir, in array
                    // order.
                    return (Double) readFieldValue(fields[nInitialField + 6], true);
                }
                public boolean existsNumEnergia() {
                    try {
                        getNumEnergia();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public double getNumPotFin() throws InvalidRequest {
                    return (Double) readFieldValue(fields[nInitialField + 7], true);
                }
                public boolean existsNumPotFin() {
                    try {
                        getNumPotFin();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public double getNumPotInicio() throws InvalidRequest {
                    return (Double) readFieldValue(fields[nInitialField + 8], true);
                }
                public boolean existsNumPotInicio() {
                    try {
                        getNumPotInicio();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public double getNumPotProgramada() throws InvalidRequest {
                    return (Double) readFieldValue(fields[nInitialField + 9], true);
                }
                public boolean existsNumPotProgramada() {
                    try {
                        getNumPotProgramada();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public double getNumRampaMaxBajar() throws InvalidRequest {
                    return (Double) readFieldValue(fields[nInitialField + 10], true);
                }
                public boolean existsNumRampaMaxBajar() {
                    try {
                        getNumRampaMaxBajar();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public double getNumRampaMaxSubir() throws InvalidRequest {
                    return (Double) readFieldValue(fields[nInitialField + 11], true);
                }
                public boolean existsNumRampaMaxSubir() {
                    try {
                        getNumRampaMaxSubir();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public long getOptimistLock() throws InvalidRequest {
                    // Position 12 is the last entry in the field array.
                    return (Long) readFieldValue(fields[nInitialField + 12], true);
                }
                public boolean existsOptimistLock() {
                    try {
                        getOptimistLock();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

            }

            /**
             * One repeatable entry of planning data. SegeModif reaches it at complex offset 1 and
             * exposes it by count and index.
             */
            public static class SegeDatosLista extends ExchangeStructure3 {

                private int nInitialSimpleDefinition;

                protected SegeDatosLista(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_Long("id_sege_datos_planif", "", true),
                        new ExchangeVariable_DateTime("fec_hor_planificacion_ts", ""),
                        new ExchangeVariable_Double("num_pot_plan", ""),
                        new ExchangeVariable_Double("num_energ_plan", ""),
                        new ExchangeVariable_Double("num_rampa", ""),
                    };
                    // Positions follow the array. id_sege_datos_planif is 0,
                    // fec_hor_planificacion_ts is 1, and the three doubles are 2 to 4.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

                public SegeDatosLista() {
                    // Passes bRepeatable true and bMandatory false, which suits a list read by
                    // index.
                    this("SegeDatosLista", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public long getIdSegeDatosPlanif() throws InvalidRequest {
                    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
                }
                public boolean existsIdSegeDatosPlanif() {
                    try {
                        getIdSegeDatosPlanif();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                /**
                 * Uses the same timezone conversion as the Sege dates, keyed on the user of the
                 * per-thread SESSION.
                 */
                public Date getFecHorPlanificacionTs() throws InvalidRequest {
                    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false),__CenOpeSegeModif__.SESSION.get().getUser().getId());
                }
                /**
                 * Like the Sege date checks, this converts the date first and only turns
                 * InvalidRequest into false.
                 */
                public boolean existsFecHorPlanificacionTs() {
                    try {
                        return getFecHorPlanificacionTs() != null;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public double getNumPotPlan() throws InvalidRequest {
                    // Reads position 2 and unboxes the Double.
                    return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
                }
                public boolean existsNumPotPlan() {
                    try {
                        getNumPotPlan();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public double getNumEnergPlan() throws InvalidRequest {
                    return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
                }
                public boolean existsNumEnergPlan() {
                    try {
                        getNumEnergPlan();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

                public double getNumRampa() throws InvalidRequest {
                    // Position 4 is the last simple definition of this entry.
                    return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
                }
                public boolean existsNumRampa() {
                    try {
                        getNumRampa();
                        return true;
                    } catch (InvalidRequest nfe) {
                        return false;
                    }
                }

            }

        }

}
