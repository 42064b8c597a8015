/*
 * Reads a creation request through getters only. The root holds one SegeAlta, which holds one Sege
 * with eleven scalar fields and a list of SegeDatosLista rows with four fields each. Callers go
 * through getSegeAlta, then getSege or getSegeDatosListaCount and getSegeDatosLista(index), and
 * may probe first with the exists methods, which turn an InvalidRequest into false. Date values
 * pass through CenBdiTimeZoneHelper with the user id from the static per-thread SESSION, so
 * writeSession must run on the reading thread before any date getter.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Creation request holding one mandatory SegeAlta, which carries one Sege and any number of
 * SegeDatosLista rows. Every Date getter passes the read value through convertToServerDate for the
 * user of the per-thread session.
 */
public interface ICenOpeSegeAltaRequest extends Request, IValidable {
    /**
     * The interface exposes only the root accessors; the nested classes are reached through the
     * returned SegeAlta.
     */
    boolean existsSegeAlta();

    SegeAlta getSegeAlta() throws InvalidRequest;

    public class __CenOpeSegeAlta__ extends ExchangeStructure3 {
        public __CenOpeSegeAlta__() {
            // The root is neither repeatable nor mandatory, and its arranger is attached after the
            // protected constructor has registered SegeAlta.
            this("CenOpeSegeAlta", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        protected __CenOpeSegeAlta__(String strName,
                                     boolean bRepeatable,
                                     boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexStructures;
            complexStructures = new ExchangeStructure[] {
                new SegeAlta()
            };
            // SegeAlta is the root's only complex child, at the returned offset + 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexStructures);
        }

        private int nInitialComplexDefinition;

        /**
         * This field is static but held per thread, so each thread's Session is read by the Date
         * getters of Sege and SegeDatosLista. The anonymous subclass only overrides initialValue
         * to return a new Session.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // InheritableThreadLocal hands a thread's current value to threads it creates.
            // initialValue runs only on the first get in a thread that holds no value, so a thread
            // that never called writeSession reads a fresh default Session.
            protected Session initialValue() {
                return new Session();
            }};

        /**
         * Replaces the thread's value, so every instance on it sees the new session, not just this one.
         */
        void writeSession(Session session) {
            SESSION.set(session);
        }

        Session readSession() {
            // Returns the value seen by the calling thread, which may differ from the one another
            // thread set.
            return SESSION.get();
        }

        public boolean existsSegeAlta() {
            try {
                // Gives false both when the read throws InvalidRequest and when it returns null;
                // the exception is not passed on.
                return getSegeAlta() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public SegeAlta getSegeAlta() throws InvalidRequest {
            // A single structure is read as instance 0, and the cast holds because the slot was
            // registered with a SegeAlta.
            return

             	(SegeAlta)
            	readFinalStructureForRead(nInitialComplexDefinition + 0).
            	readInstance(0);
        }
    }

    public class SegeAlta extends ExchangeStructure3 {
        public SegeAlta() {
            // SegeAlta is mandatory and not repeatable.
            this("SegeAlta", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        protected SegeAlta(String strName,
                           boolean bRepeatable,
                           boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexStructures;
            complexStructures = new ExchangeStructure[] {
                new Sege(),
                new SegeDatosLista()
            };
            // Sege lands at offset + 0 and SegeDatosLista at offset + 1; getSege and the list
            // accessors depend on this order.
            nInitialComplexDefinition = appendComplexDefinitions(complexStructures);
        }

        private int nInitialComplexDefinition;

        public boolean existsSege() {
            try {
                return getSege() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public Sege getSege() throws InvalidRequest {
            return

             	(Sege)
            	readFinalStructureForRead(nInitialComplexDefinition + 0).
            	readInstance(0);
        }

        public boolean existsSegeDatosLista() {
            try {
                // An empty list and a failed read both give false, so this method cannot tell them
                // apart.
                return getSegeDatosListaCount() > 0 ;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        /**
         * Counts the instances in the list slot at offset + 1, and existsSegeDatosLista treats a
         * count of 0 as absent.
         */
        public int getSegeDatosListaCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
        }

        /**
         * Valid indexes run from 0 to getSegeDatosListaCount() - 1; what happens outside that
         * range is decided by readInstance.
         */
        public SegeDatosLista getSegeDatosLista(int index) throws InvalidRequest {
            return

            	(SegeDatosLista)
            	readFinalStructureForRead(nInitialComplexDefinition + 1).
            	readInstance(index);
        }

        public static class Sege extends ExchangeStructure3 {
            public Sege() {
                // Sege is mandatory and single, and getSege reads it as instance 0.
                this("Sege", false, true);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            protected Sege(String strName,
                           boolean bRepeatable,
                           boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields;
                fields = new ExchangeVariable[] {
                    new ExchangeVariable_String("cod_estado", ""),
                    new ExchangeVariable_String("cod_maniobra_operacion", ""),
                    new ExchangeVariable_String("cod_nodo_asociado", "", true),
                    new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
                    new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
                    new ExchangeVariable_Double("num_energia", ""),
                    new ExchangeVariable_Double("num_pot_fin", ""),
                    new ExchangeVariable_Double("num_pot_inicio", ""),
                    new ExchangeVariable_Double("num_pot_programada", ""),
                    new ExchangeVariable_Double("num_rampa_max_bajar", ""),
                    new ExchangeVariable_Double("num_rampa_max_subir", "")
                };
                // Field slots follow this array order, from offset + 0 for cod_estado to offset +
                // 10 for num_rampa_max_subir; for example, getNumPotProgramada reads offset + 8.
                // Inserting or reordering entries shifts every getter after that point.
                nInitialField = appendFields(fields);
            }

            private int nInitialField;

            public boolean existsCodEstado() {
                try {
                    return getCodEstado() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public String getCodEstado() throws InvalidRequest {
                // The String and Date getters pass false to readFieldValue and return the object
                // as read, which is why their exists methods compare it with null.
                return (String) readFieldValue(fields[nInitialField + 0], false);
            }

            public boolean existsCodManiobraOperacion() {
                try {
                    return getCodManiobraOperacion() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public String getCodManiobraOperacion() throws InvalidRequest {
                return (String) readFieldValue(fields[nInitialField + 1], false);
            }

            public boolean existsCodNodoAsociado() {
                try {
                    return getCodNodoAsociado() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public String getCodNodoAsociado() throws InvalidRequest {
                return (String) readFieldValue(fields[nInitialField + 2], false);
            }

            public boolean existsFecHorFinTs() {
                try {
                    return getFecHorFinTs() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public Date getFecHorFinTs() throws InvalidRequest {
                // Reads the raw Date in slot offset + 3 and converts it with the id of the user in
                // the calling thread's SESSION. The session must carry a user, because
                // getUser().getId() is called with no null check.
                return
                	CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                		(Date)readFieldValue(fields[nInitialField + 3], false),
                		__CenOpeSegeAlta__.SESSION.get().getUser().getId());
            }

            public boolean existsFecHorIniTs() {
                try {
                    return getFecHorIniTs() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public Date getFecHorIniTs() throws InvalidRequest {
                // Same conversion for the timestamp in slot offset + 4.
                return
                	CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                		(Date)readFieldValue(fields[nInitialField + 4], false),
                		__CenOpeSegeAlta__.SESSION.get().getUser().getId());
            }

            /**
             * Unlike the object exists methods, the numeric ones only catch InvalidRequest and
             * return true whenever the getter completes.
             */
            public boolean existsNumEnergia() {
                try {
                    getNumEnergia();
                } catch (InvalidRequest e) {
                    return false;
                }
                return true;
            }

            public double getNumEnergia() throws InvalidRequest {
                // The numeric getters pass true to readFieldValue and unbox the result. The Double
                // cast relies on slot offset + 5 being declared as ExchangeVariable_Double.
                return ((Double) readFieldValue(fields[nInitialField + 5], true)).doubleValue();
            }

            public boolean existsNumPotFin() {
                try {
                    getNumPotFin();
                } catch (InvalidRequest e) {
                    return false;
                }
                return true;
            }

            public double getNumPotFin() throws InvalidRequest {
                return ((Double) readFieldValue(fields[nInitialField + 6], true)).doubleValue();
            }

            public boolean existsNumPotInicio() {
                try {
                    getNumPotInicio();
                } catch (InvalidRequest e) {
                    return false;
                }
                return true;
            }

            public double getNumPotInicio() throws InvalidRequest {
                return ((Double) readFieldValue(fields[nInitialField + 7], true)).doubleValue();
            }

            public boolean existsNumPotProgramada() {
                try {
                    getNumPotProgramada();
                } catch (InvalidRequest e) {
                    return false;
                }
                return true;
            }

            public double getNumPotProgramada() throws InvalidRequest {
                return ((Double) readFieldValue(fields[nInitialField + 8], true)).doubleValue();
            }

            public boolean existsNumRampaMaxBajar() {
                try {
                    getNumRampaMaxBajar();
                } catch (InvalidRequest e) {
                    return false;
                }
                return true;
            }

            public double getNumRampaMaxBajar() throws InvalidRequest {
                // num_rampa_max_bajar is slot offset + 9, just before num_rampa_max_subir at + 10.
                return ((Double) readFieldValue(fields[nInitialField + 9], true)).doubleValue();
            }

            public boolean existsNumRampaMaxSubir() {
                try {
                    getNumRampaMaxSubir();
                } catch (InvalidRequest e) {
                    return false;
                }
                return true;
            }

            public double getNumRampaMaxSubir() throws InvalidRequest {
                return ((Double) readFieldValue(fields[nInitialField + 10], true)).doubleValue();
            }
        }

        public static class SegeDatosLista extends ExchangeStructure3 {
            public SegeDatosLista() {
                // Rows are repeatable and optional, so a request may carry none.
                this("SegeDatosLista", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            protected SegeDatosLista(String strName,
                                     boolean bRepeatable,
                                     boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] simpleStructures;
                simpleStructures = new ExchangeVariable[] {
                    new ExchangeVariable_DateTime("fec_hor_planificacion_ts", ""),
                    new ExchangeVariable_Double("num_pot_plan", ""),
                    new ExchangeVariable_Double("num_energ_plan", ""),
                    new ExchangeVariable_Double("num_rampa", "")
                };
                // Row slots: fec_hor_planificacion_ts at offset + 0, num_pot_plan at + 1,
                // num_energ_plan at + 2, num_rampa at + 3.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleStructures);
            }

            private int nInitialSimpleDefinition;

            public boolean existsFecHorPlanificacionTs() {
                try {
                    return getFecHorPlanificacionTs() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            /**
             * Same conversion as the Sege dates, using the per-thread SESSION user.
             */
            public Date getFecHorPlanificacionTs() throws InvalidRequest {
                return
                	CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                		(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false),
                		__CenOpeSegeAlta__.SESSION.get().getUser().getId());
            }

            public boolean existsNumPotPlan() {
                try {
                    getNumPotPlan();
                } catch (InvalidRequest e) {
                    return false;
                }
                return true;
            }

            public double getNumPotPlan() throws InvalidRequest {
                // Unboxes the Double in slot offset + 1; existsNumPotPlan reports whether this
                // read completes without InvalidRequest.
                return
                	((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).doubleValue();
            }

            public boolean existsNumEnergPlan() {
                try {
                    getNumEnergPlan();
                } catch (InvalidRequest e) {
                    return false;
                }
                return true;
            }

            public double getNumEnergPlan() throws InvalidRequest {
                return
                	((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
            }

            public boolean existsNumRampa() {
                try {
                    getNumRampa();
                } catch (InvalidRequest e) {
                    return false;
                }
                return true;
            }

            public double getNumRampa() throws InvalidRequest {
                // num_rampa is the last row slot, offset + 3.
                return
                	((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
            }
        }
    }
}
